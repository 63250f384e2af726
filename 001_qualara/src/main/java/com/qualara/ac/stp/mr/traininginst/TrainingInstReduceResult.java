/*
 * Turns sorted reducer records into per-time-unit training instances. init reads the shared data
 * (design, locations, coefficients and transform matrix) from the input and sizes the buffers, so
 * it must run before mergeResult. Each record fed to mergeResult is accumulated in a
 * RefitRegRedMatrixes until it reports a complete time unit. computeTrainingInst then builds a
 * matrix with one row per location, holding the time, the coordinates, the transformed X columns
 * and the transformed residual. A successful matrix is stored under its time index, and
 * getReduceResult or finish drops the transient working state.
 */
package com.qualara.ac.stp.mr.traininginst;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.mr.Finishable;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.refitregressionmodel.RefitRegRedMatrixes;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.matrix.DenseRectColOrderMatrix;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TrainingInstReduceResult extends StpReduceResult implements Finishable {
    private static final Logger log = LogManager.getLogger(TrainingInstReduceResult.class);
    private TrainingInstRedResult reducerResult = null;
    private transient RefitRegRedMatrixes matrix = null;
    private transient DenseRectMatrix trainingInst = null;
    private transient TrainingInstRedShareData shareData = new TrainingInstRedShareData();
    private transient int maxTimeLag = 0;
    private transient int realValueSize = 0;
    private transient double[] designRowValues = null;

    @Override
    public void init(Parameters params, DataInput input) {
        super.init(params, input);

        ParamParser pp = ParamParser.getParser(params);
        // maxTimeLag comes from the "arLag" parameter and is exposed through its getter and
        // setter.
        maxTimeLag = pp.getInt("arLag");

        try {
            shareData.readObject(input);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Number of real-valued fields per record, used to parse each record: for example, 2
        // factors and 3 covariates give 2 + 3 + 1 = 6.
        realValueSize = shareData.getMatDesign().getFactors().size() + shareData.getMatDesign().getCovariates().size() + 1;
        // One buffer, one slot longer than the design's parameter count, is reused by every
        // matrix.update call instead of being reallocated per record.
        designRowValues = new double[shareData.getMatDesign().getNParameters() + 1];

        reducerResult = new TrainingInstRedResult();
        log.debug("init RefitRegressionModelReduceResult");
    }

    /* 
     * index parameters as following:
     *  - first is time
     *  - second is location
     * fields order is: binaryValueList(intValueList), realValueList
     */
    @Override
    public void mergeResult(Record data) {

        MultiSortRecord multiRecord =
                MultiSortRecord.readMultiSortRecord(1, 2, realValueSize, data, null);

        // The time index arrives as a RealVal and is truncated to int, while the location index
        // arrives as an IntVal.
        int timeIndex = (int) ((RealVal) multiRecord.getSecondarySortingFields().get(0)).getVal();
        int locIndex = (int) ((IntVal) multiRecord.getSecondarySortingFields().get(1)).getVal();

        double[] realValue = new double[multiRecord.getRealValueList().size()];
        for (int i = 0; i < realValue.length; i++) {
            realValue[i] = ((RealVal) multiRecord.getRealValueList().get(i)).getVal();
        }

        // The matrices are built lazily on the first record, and they are set to null again after
        // each completed time unit.
        if (matrix == null) {
            matrix = new RefitRegRedMatrixes(shareData);
        }

        matrix.update(timeIndex, locIndex, realValue, designRowValues, shareData.getMatDesign(),
                shareData.getRecordsQ());

        // The accumulator is discarded once a unit completes, whether or not the instance was
        // built. This covers the early false returns in computeTrainingInst, so the next record
        // starts a fresh time unit.
        if (matrix.updateFinished()) {

            if (computeTrainingInst(shareData.getMatHInvTransHInv(), timeIndex,
                    shareData.getStLocations(), shareData.getBetaArray())) {
                reducerResult.getMatrixes().put(timeIndex, trainingInst);
            }
            matrix = null;
        }
    }

    /**
     * Get samples with residual
     * samples format is : timeIndex, location, DX, residual(namely finalZ)
     * @param matHInvTransHInv matrix applied to X and to the residual
     * @param curTimeIndex is current time unit's index 
     * @param locations locations of the rows
     * @param fullBeta coefficients used to compute the residual
     * */
    public boolean computeTrainingInst(DenseSymMatrix matHInvTransHInv, int curTimeIndex,
            STLocations locations, double[] fullBeta) {

        // Get dimensions
        int nD = matrix.getMatX().getNCols();
        int nq = matrix.getMatI().getNCols();
        int nRows = matrix.getMatX().getNRows();
        int nDimension = locations.getDimension();
        // One time column, nDimension coordinate columns, nD transformed X columns and one
        // residual column: with 2-D locations and nD = 3 this gives 7 columns, and the residual
        // lands in column 6.
        int nColsInst = nDimension + nD + 2;

        // The transform must have one column per row of X; otherwise no instance is built for this
        // time unit.
        if (matHInvTransHInv.getNCols() != nRows) {
            return false;
        }

        DenseRectMatrix matX = matrix.getMatX();
        DenseRectMatrix matI = matrix.getMatI();
        DenseRectMatrix matY = matrix.getMatY();
        DenseRectMatrix finalX = new DenseRectMatrix(nRows, nD);
        DenseRectColOrderMatrix mat4STP = new DenseRectColOrderMatrix(matX);

        // computeSR writes the transformed X into finalX, and a false result abandons the time
        // unit.
        if (!mat4STP.computeSR(matHInvTransHInv, finalX)) {
            return false;
        }

        mat4STP = null;

        trainingInst = new DenseRectMatrix(nRows, nColsInst);

        for (int m = 0; m < nRows; m++) {
            // First column: time index
            trainingInst.setElem(m, 0, curTimeIndex);

            // Next columns: coordinates
            STPoint pnt = locations.getLocation(m);
            // Row m takes the coordinates of location m, so the row order of X must match the
            // order in locations.
            for (int n = 0; n < nDimension; n++) {
                trainingInst.setElem(m, n + 1, pnt.getCoordinate(n));
            }

            // Others: Normalized X' 
            for (int k = 0; k < finalX.getNCols(); k++) {
                trainingInst.setElem(m, nDimension + 1 + k, finalX.getElem(m, k));
            }
        }

        finalX = null;

        DenseRectMatrix fullX = new DenseRectMatrix(nRows, nD + nq);
        double[] tempZ = new double[nRows];

        for (int nRowX = 0; nRowX < nRows; nRowX++) {
            for (int nColX = 0; nColX < nD; nColX++) {
                fullX.setElem(nRowX, nColX, matX.getElem(nRowX, nColX));
            }

            for (int nColX = nD; nColX < nD + nq; nColX++) {
                fullX.setElem(nRowX, nColX, matI.getElem(nRowX, nColX - nD));
            }
        }

        matrix = null;

        tempZ = fullX.computeRV(fullBeta);
        fullX = null;

        for (int n = 0; n < tempZ.length; n++) {
            // Residual y minus fitted value, read from Y's backing array: for example, y = 5 with
            // a fitted value of 3.5 gives 1.5.
            tempZ[n] = matY.getMatrix()[n] - tempZ[n];
        }

        double[] finalZ = new double[nRows];

        // The raw residuals are transformed by the same matrix as X before being written as the
        // last column.
        if (!matHInvTransHInv.computeSV(tempZ, finalZ)) {
            return false;
        }

        tempZ = null;

        for (int m = 0; m < nRows; m++) {
            // Last column: residual
            trainingInst.setElem(m, nColsInst - 1, finalZ[m]);
        }
        finalZ = null;

        return true;
    }

    @Override
    public ACSerializable getReduceResult() {
        log.debug("get RefitRegressionModelReduceResult");

        // Transient working state is released, and only the accumulated reducerResult is handed
        // back.
        matrix = null;
        shareData = null;
        designRowValues = null;
        return reducerResult;
    }

    public int getMaxTimeLag() {
        return maxTimeLag;
    }

    public void setMaxTimeLag(int maxTimeLag) {
        this.maxTimeLag = maxTimeLag;
    }

    @Override
    public boolean finish() {
        log.debug("finish()");
        matrix = null;
        shareData = null;
        designRowValues = null;

        // Clears the same transient state as getReduceResult and always reports false.
        return false;
    }
}
