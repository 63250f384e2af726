package com.qualara.ac.stp.mr.refitregressionmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.mr.detectmissing.RecordSTIndexes;
import com.qualara.ac.stp.mr.traininginst.TrainingInstRedShareData;
import com.qualara.math.matrix.DenseRectColOrderMatrix;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RefitRegRedMatrixes implements ACSerializable {

    private static final long serialVersionUID = 7403694327719982462L;

    private final Logger log = LogManager
            .getLogger(RefitRegRedMatrixes.class);

    private DenseRectMatrix matX = null;
    private DenseRectMatrix matI = null;
    private DenseRectMatrix matY = null;

    /**
     * Next row to fill; update advances it and updateFinished compares it with nLocationNum. Like
     * the sizes below it is transient, so a deserialized or copied instance starts with all four
     * at zero.
     */
    private transient int nRecords = 0;
    private transient int nLocationNum = 0;
    private transient int nRecordsQSize = 0;
    private transient int nParameters = 0;

    /**
     * Used before readObject; the matrices stay null until then.
     */
    public RefitRegRedMatrixes() {
    }

    /**
     * Both share-data constructors size the matrices the same way, with one row per location, so
     * one instance holds exactly one time slice.
     */
    public RefitRegRedMatrixes(RefitRegressionModelRedShareData shareData) {
        nLocationNum = shareData.getLocationNum();
        nRecordsQSize = shareData.getRecordsQ().calculateSize();
        nParameters = shareData.getMatDesign().getNParameters();

        matX = new DenseRectMatrix(shareData.getLocationNum(), shareData
                .getMatDesign().getNParameters());
        matY = new DenseRectMatrix(shareData.getLocationNum(), 1);
        matI = new DenseRectMatrix(shareData.getLocationNum(), shareData
                .getRecordsQ().calculateSize());
    }

    public RefitRegRedMatrixes(TrainingInstRedShareData shareData) {
        nLocationNum = shareData.getStLocations().getNLocations();
        nRecordsQSize = shareData.getRecordsQ().calculateSize();
        nParameters = shareData.getMatDesign().getNParameters();

        matX = new DenseRectMatrix(nLocationNum, shareData.getMatDesign()
                .getNParameters());
        matY = new DenseRectMatrix(nLocationNum, 1);
        matI = new DenseRectMatrix(nLocationNum, shareData.getRecordsQ()
                .calculateSize());
    }

    /**
     * designRowValues is scratch space reused by the caller, and its last slot receives the
     * response, so its length must be the parameter count plus one. Example: with 3 parameters the
     * buffer has 4 slots; slots 0 to 2 go to row nRecords of X and slot 3 goes to Y.
     */
    public void update(int timeIndex, int locIndex, double[] record,
            double[] designRowValues, LiteDesignMatrix matLD,
            RecordSTIndexes recordsQ) {
        // Cleared first so that no value from the previous record survives in a slot that
        // expandRowXY does not write.
        Arrays.fill(designRowValues, 0);
        if (!matLD.expandRowXY(record, designRowValues)) {
            log.error("Error occured when getting the row of design matrix of this record");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        for (int i = 0; i < designRowValues.length - 1; i++) {
            matX.setElem(nRecords, i, designRowValues[i]);
        }
        int IRecord = recordsQ.indexOfRecords(locIndex, timeIndex);
        if (IRecord != -1) {
            matI.setElem(nRecords, IRecord, 1);
        }

        matY.setElem(nRecords, 0, designRowValues[designRowValues.length - 1]);
        ++nRecords;
    }

    /**
     * Each matrix is multiplied in turn through the shared temp buffer, which must be sized to fit
     * each product before copyTo; if a product fails, the error is logged and raised as an
     * internal error.
     */
    public void multiplyMatHORMatHInv(DenseRectMatrix temp,
            DenseSymMatrix matHORHInv) {

        if (matHORHInv.computeLR(matX, temp)) {
            temp.copyTo(matX);
        } else {
            log.error("multiplyMatHORMatHInv X error");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        if (matHORHInv.computeLR(matI, temp)) {
            temp.copyTo(matI);
        } else {
            log.error("multiplyMatHORMatHInv I error");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        if (matHORHInv.computeLR(matY, temp)) {
            temp.copyTo(matY);
        } else {
            log.error("multiplyMatHORMatHInv Y error");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Forms the same three products as multiplyMatHORMatHInv, but each matrix is wrapped as a
     * column-ordered view and is the left-hand operand of computeLR. temp must fit each product
     * and is copied back after each one.
     */
    public void multiplyMatHORMatHInvHighSpeed(DenseRectMatrix temp,
            DenseSymMatrix matHORHInv) {

        if (new DenseRectColOrderMatrix(matX).computeLR(matHORHInv, temp)) {
            temp.copyTo(matX);
        } else {
            log.error("multiplyMatHORMatHInvHighSpeed X error");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        if (new DenseRectColOrderMatrix(matI).computeLR(matHORHInv, temp)) {
            temp.copyTo(matI);
        } else {
            log.error("multiplyMatHORMatHInvHighSpeed I error");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        if (new DenseRectColOrderMatrix(matY).computeLR(matHORHInv, temp)) {
            temp.copyTo(matY);
        } else {
            log.error("multiplyMatHORMatHInvHighSpeed Y error");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }
    
    /**
     * Variant without a scratch buffer: each matrix is both the source, through its column-ordered
     * wrapper, and the output of computeLR. A failure stops at once with an internal error, and
     * any earlier matrix has already been replaced by then.
     */
    public void multiplyMatHORMatHInvHighSpeed(DenseSymMatrix matHORHInv) {
        if (!new DenseRectColOrderMatrix(matX).computeLR(matHORHInv, matX)) {
            log.error("multiplyMatHORMatHInvHighSpeed X error");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        if (!new DenseRectColOrderMatrix(matI).computeLR(matHORHInv, matI)) {
            log.error("multiplyMatHORMatHInvHighSpeed I error");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        if (!new DenseRectColOrderMatrix(matY).computeLR(matHORHInv, matY)) {
            log.error("multiplyMatHORMatHInvHighSpeed Y error");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * True once update has run exactly once per location; the reducer uses this to treat a time
     * slice as complete.
     */
    public boolean updateFinished() {
        return nRecords == nLocationNum;
    }

    public ProvMeansState getProvMeans(DenseRectMatrix matXFinal,
            DenseRectMatrix matIFinal, DenseRectMatrix matYFinal,
            double[] tempProvRecord) {
        ProvMeansState provMeans = new ProvMeansState(new ProvMeans(nParameters
                + nRecordsQSize + 1, false));

        for (int i = 0; i < nLocationNum; i++) {
            // Zeroed per row so that a slot not covered by the given matrices reads 0 rather than
            // the previous row's value.
            Arrays.fill(tempProvRecord, 0);
            for (int j = 0; j < matXFinal.getNCols(); j++) {
                tempProvRecord[j] = matXFinal.getElem(i, j);
            }
            for (int k = 0; k < matIFinal.getNCols(); k++) {
                tempProvRecord[matXFinal.getNCols() + k] = matIFinal.getElem(
                        i, k);
            }
            tempProvRecord[tempProvRecord.length - 1] = matYFinal.getElem(i, 0);
            // A rejected observation aborts the whole fold, and no partial state is returned.
            if (!provMeans.getProvMeans().update(tempProvRecord)) {
                log.error("Failed to update cross-products matrix.");
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }

        return provMeans;
    }
    
    /**
     * Folds this instance's own matrices, which the multiply methods may already have replaced.
     */
    public ProvMeansState getProvMeans(double[] tempProvRecord) {
        return getProvMeans(this.matX, this.matI, this.matY, tempProvRecord);
    }

    public int getnRecords() {
        return nRecords;
    }

    public void setnRecords(int nRecords) {
        this.nRecords = nRecords;
    }

    public DenseRectMatrix getMatX() {
        return matX;
    }

    public void setMatX(DenseRectMatrix matX) {
        this.matX = matX;
    }

    public DenseRectMatrix getMatI() {
        return matI;
    }

    public void setMatI(DenseRectMatrix matI) {
        this.matI = matI;
    }

    public DenseRectMatrix getMatY() {
        return matY;
    }

    public void setMatY(DenseRectMatrix matY) {
        this.matY = matY;
    }

    /**
     * Copies only the three matrices; the counter and size fields keep their zero defaults.
     */
    public RefitRegRedMatrixes(RefitRegRedMatrixes matrix) {
        matX = new DenseRectMatrix(matrix.getMatX());
        matY = new DenseRectMatrix(matrix.getMatY());
        matI = new DenseRectMatrix(matrix.getMatI());
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        matX.writeObject(dataOutput);
        matI.writeObject(dataOutput);
        matY.writeObject(dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Allocates fresh matrices on each read, replacing any existing ones.
        matX = new DenseRectMatrix();
        matX.readObject(dataInput);
        matI = new DenseRectMatrix();
        matI.readObject(dataInput);
        matY = new DenseRectMatrix();
        matY.readObject(dataInput);
        return this;
    }
}
