/*
 * Builds training instances for each time step on the reducer side. init reads the arLag parameter
 * and the shared design, locations and matrices. Each mergeResult call decodes one record (time
 * index, location index, real values) and feeds it to a RefitRegRedMatrixes accumulator. When the
 * accumulator reports it is finished, computeTrainingInst turns it into an instance matrix, which
 * is stored in reducerResult under its time index. getReduceResult and finish drop the transient
 * working state, and getReduceResult also returns the collected result.
 */
package com.qualara.ac.ppm.mr.traininginst;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.acstem.mr.Finishable;
import com.qualara.ac.ppm.base.PPMLocations;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.refitregression.RefitRegRedMatrixes;
import com.qualara.ac.ppm.mr.results.PPMReduceResult;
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

/**
 * REDUCER
 */
public class TrainingInstReduceResult extends PPMReduceResult implements Finishable {

    private static final Logger log = LogManager
            .getLogger(TrainingInstReduceResult.class);

    /**
     * This is the only field not marked transient; it collects one instance matrix per finished
     * time index.
     */
    private TrainingInstRedResult reducerResult = null;
    /**
     * Created on the first record, and set to null inside computeTrainingInst once its matrices
     * are taken, so the next record starts a new accumulator. The early false returns leave it in
     * place.
     */
    private transient RefitRegRedMatrixes matrix = null;
    /**
     * Replaced on every computation, so a matrix already stored in reducerResult is never
     * overwritten.
     */
    private transient DenseRectMatrix trainingInst = null;
    private transient TrainingInstRedShareData shareData =
            new TrainingInstRedShareData();
    private transient int maxTimeLag = 0;
    private transient int realValueSize = 0;
    private transient double[] designRowValues = null;

    @Override
    public void init(final Parameters parameters, final DataInput sharedData) {
        super.init(parameters, sharedData);

        ParamParser parser = ParamParser.getParser(parameters);
        maxTimeLag = parser.getInt("arLag");
        // get shared object from data input
        try {
            // On IOException the stack trace is printed and init goes on with whatever shareData
            // holds.
            shareData.readObject(sharedData);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // one real value per factor and covariate, plus one
        realValueSize = shareData.getMatDesign().getFactors().size()
                + shareData.getMatDesign().getCovariates().size() + 1;

        // This is a scratch buffer of nParameters + 1 doubles, reused by matrix.update for every
        // record.
        designRowValues = new double[shareData.getMatDesign().getNParameters() + 1];
        reducerResult = new TrainingInstRedResult();
        log.debug("init RefitRegressionModelReduceResult");
    }

    @Override
    public void mergeResult(final Record record) {

        // read one multisortrecord from record
        MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 2, realValueSize,
                record, null);
        // The time index arrives as a RealVal and is cut to an int, so 3.0 becomes 3. The location
        // index arrives as an IntVal.
        int timeIndex = (int) ((RealVal) multiRecord.getSecondarySortingFields()
                .get(0)).getVal();
        int locIndex = (int) ((IntVal) multiRecord.getSecondarySortingFields()
                .get(1)).getVal();

        // read the real values
        double[] realValue = new double[multiRecord.getRealValueList().size()];
        for (int i = 0; i < realValue.length; i++) {
            realValue[i] = ((RealVal) multiRecord.getRealValueList().get(i))
                    .getVal();
        }
        
        if (matrix == null) {
            matrix = new RefitRegRedMatrixes(shareData);
        }

        matrix.update(timeIndex, locIndex,
                realValue, designRowValues,
                shareData.getMatDesign(), shareData.getRecordsQ());
        // The instance uses the time index of the record that completed the accumulator. On a
        // false return nothing is stored for that time index.
        if (matrix.updateFinished()) {
        	    if (computeTrainingInst(shareData.getMatHInvTransHInv(), timeIndex, shareData.getStLocations(),
                        shareData.getBetaArray())) {
                reducerResult.getMatrixes().put(timeIndex,
                        trainingInst);
            }

        }
    }

    /**
     * Builds an nRows-row matrix whose columns are: the time index, the location coordinates, S·X,
     * and a last column S·(Y − [X, I]·beta), where S is matHInvTransHInv. For example, 2-D
     * locations with nD = 3 give 2 + 3 + 2 = 7 columns: column 0 is time, columns 1–2 are
     * coordinates, columns 3–5 are S·X, and column 6 is z. It returns false when S's column count
     * differs from X's row count or when either product with S fails.
     */
    public boolean computeTrainingInst(DenseSymMatrix matHInvTransHInv, int curTimeIndex,
            PPMLocations locations, double[] fullBeta) {
        int nD = matrix.getMatX().getNCols();
        int nq = matrix.getMatI().getNCols();
        int nRows = matrix.getMatX().getNRows(); // nrows = number of locations
        int nDimension = locations.getDimension();
        int nColsInst = nDimension + nD + 2;

        if (matHInvTransHInv.getNCols() != nRows) {
            return false;   // invalid matH(i,j), number cols not equal number records
        }

        // Memory is logged again after each large matrix is released, to follow the heap across
        // the steps.
        Runtime rt = Runtime.getRuntime();
        log.debug("-before computing:");
        log.debug("---Max Memory  = " + rt.maxMemory());
        log.debug("---Total Memory= " + rt.totalMemory());
        log.debug("---Free Memory = " + rt.freeMemory());
        
        DenseRectMatrix matX = matrix.getMatX();
        DenseRectMatrix matI = matrix.getMatI();
        DenseRectMatrix matY = matrix.getMatY();

        // R(i+j+1 * d) = S(1+j+i * i+j+1) * X(i+j+1 * d);
        DenseRectMatrix finalX = new DenseRectMatrix(nRows, nD);
        DenseRectColOrderMatrix mat4PPM =
                new DenseRectColOrderMatrix(matX);
        // On failure it returns before trainingInst is replaced, so the accumulator in matrix is
        // kept.
        if (!mat4PPM.computeSR(matHInvTransHInv, finalX)) {
            return false;	// invalid matH(i,j)
        }
        // Dropping the local references lets the large arrays be collected before the next
        // allocation.
        mat4PPM = null;
        log.debug("-after DenseRectColOrderMatrix:");
        log.debug("---Max Memory  = " + rt.maxMemory());
        log.debug("---Total Memory= " + rt.totalMemory());
        log.debug("---Free Memory = " + rt.freeMemory());

        // trainingInst(i,j)
        // time index + location coordinates + r(i,j)0,r(i,j)1,r(i,j)2...r(i,j)d + z(i,j)
        trainingInst = new DenseRectMatrix(nRows, nColsInst);
        for (int m = 0; m < nRows; m++) {
            // write time index
            trainingInst.setElem(m, 0, curTimeIndex);

            // write location coordinates
            STPoint pnt = locations.getLocation(m);
            for (int n = 0; n < nDimension; n++) {
                trainingInst.setElem(m, n + 1, pnt.getCoordinate(n));
            }

            // write r(i,j)0,r(i,j)1,r(i,j)2...r(i,j)d
            for (int k = 0; k < finalX.getNCols(); k++) {
                // The offset nDimension + 1 skips the time column and the coordinate columns.
                trainingInst.setElem(m, nDimension+1 + k, finalX.getElem(m, k));
            }
        }
        finalX = null;
        log.debug("-after release finalX");
        log.debug("---Max Memory  = " + rt.maxMemory());
        log.debug("---Total Memory= " + rt.totalMemory());
        log.debug("---Free Memory = " + rt.freeMemory());

        // write z(i,j)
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
        log.debug("-new fullX");
        log.debug("---Max Memory  = " + rt.maxMemory());
        log.debug("---Total Memory= " + rt.totalMemory());
        log.debug("---Free Memory = " + rt.freeMemory());

        // The locals matX and matY still refer to the accumulator's matrices, so they stay usable
        // after the field is cleared.
        matrix = null; // release matrix
        log.debug("-release matrix");
        log.debug("---Max Memory  = " + rt.maxMemory());
        log.debug("---Total Memory= " + rt.totalMemory());
        log.debug("---Free Memory = " + rt.freeMemory());
            
        // need to multiply row by row to get array
        // [X, I]
        tempZ = fullX.computeRV(fullBeta);
        fullX = null;
        log.debug("-release fullX");
        log.debug("---Max Memory  = " + rt.maxMemory());
        log.debug("---Total Memory= " + rt.totalMemory());
        log.debug("---Free Memory = " + rt.freeMemory());

        // z(i,j) =Y-[X, I]*beta
        for (int n = 0; n < tempZ.length; n++) {
            // Y is read as a flat array indexed by row. For example, Y = 5.0 with a fitted value
            // of 4.2 gives a residual of 0.8.
            tempZ[n] = matY.getMatrix()[n] - tempZ[n];
        }

        // use S(i,j)*Z(i, j)
        double[] finalZ = new double[nRows];
        // On failure, trainingInst is left partly filled, but the caller does not store it because
        // it only stores on a true return.
        if (!matHInvTransHInv.computeSV(tempZ, finalZ)) {
            return false;   // invalid matS(i,j)
        }
        tempZ = null;
        log.debug("-release tempZ");
        log.debug("---Max Memory  = " + rt.maxMemory());
        log.debug("---Total Memory= " + rt.totalMemory());
        log.debug("---Free Memory = " + rt.freeMemory());

        // last col of instance, z(i,j)
        for (int m = 0; m < nRows; m++) {
            trainingInst.setElem(m, nColsInst - 1, finalZ[m]);
        }
        finalZ = null;
        log.debug("-release finalZ");
        log.debug("---Max Memory  = " + rt.maxMemory());
        log.debug("---Total Memory= " + rt.totalMemory());
        log.debug("---Free Memory = " + rt.freeMemory());

        return true;
    }

    /**
     * shareData and designRowValues become null here, and mergeResult reads both, so it must not
     * be called after this.
     */
    @Override
    public ACSerializable getReduceResult() {
        log.info("get RefitRegressionModelReduceResult");
        
        // Set null
        matrix = null;
        shareData = null;
        designRowValues = null;
        return reducerResult;
    }

    /**
     * This holds the arLag value read in init, unless setMaxTimeLag has replaced it.
     */
    public int getMaxTimeLag() {
        return maxTimeLag;
    }

    public void setMaxTimeLag(int maxTimeLag) {
        this.maxTimeLag = maxTimeLag;
    }

    /**
     * Releases the same working state as getReduceResult and logs memory, but leaves reducerResult
     * untouched.
     */
    @Override
    public boolean finish() {
        log.debug("finish()");
        log.debug("********************************************************");
        // Set null
        matrix = null;
        shareData = null;
        designRowValues = null;
        Runtime rt = Runtime.getRuntime();
        log.debug("-Finish() Memory Info:");
        log.debug("---Max Memory  = " + rt.maxMemory());
        log.debug("---Total Memory= " + rt.totalMemory());
        log.debug("---Free Memory = " + rt.freeMemory());
        return false;
    }
}
