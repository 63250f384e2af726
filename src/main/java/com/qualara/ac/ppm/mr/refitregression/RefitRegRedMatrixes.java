package com.qualara.ac.ppm.mr.refitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.ppm.mr.detectmissing.RecordSTIndexes;
import com.qualara.ac.ppm.mr.traininginst.TrainingInstRedShareData;
import com.qualara.math.matrix.DenseRectColOrderMatrix;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.log4j.Logger;

public class RefitRegRedMatrixes implements ACSerializable {

	private static final long serialVersionUID = 7403694327719982462L;

    private final Logger log = Logger.getLogger(RefitRegRedMatrixes.class);
	
    private DenseRectMatrix matX = null;
	private DenseRectMatrix matI = null;
	private DenseRectMatrix matY = null;
	// count of all records.
	private transient int nRecords = 0;
	
	// Use transient keywords, as these parameters won't be serialized to Reducer store.
	private transient int nLocationNum = 0;
	private transient int nRecordsQSize = 0;
	private transient int nParameters = 0;
	
	public RefitRegRedMatrixes() {
	}
	
	/**
	 * Constructor to initialize matrixes
	 * @param shareData Shared data for refitting the regression model.
	 */
	public RefitRegRedMatrixes(RefitRegressionModelRedShareData shareData) {
		nLocationNum = shareData.getLocationNum();
		nRecordsQSize = shareData.getRecordsQ().calculateSize();
		nParameters = shareData.getMatDesign().getNParameters();
		matX = new DenseRectMatrix(shareData.getLocationNum(), shareData.getMatDesign().getNParameters());
		matY = new DenseRectMatrix(shareData.getLocationNum(), 1);
		matI = new DenseRectMatrix(shareData.getLocationNum(), shareData.getRecordsQ().calculateSize());
	}

	/**
	 * Constructor function for use in refit reduce results. All the fields are initialized.
	 * @param shareData Input shared data for reducers.
	 */
    public RefitRegRedMatrixes(TrainingInstRedShareData shareData) {
        nLocationNum = shareData.getStLocations().getNLocations();
        nRecordsQSize = shareData.getRecordsQ().calculateSize();
        nParameters = shareData.getMatDesign().getNParameters();
        matX = new DenseRectMatrix(nLocationNum, shareData.getMatDesign().getNParameters());
        matY = new DenseRectMatrix(nLocationNum, 1);
        matI = new DenseRectMatrix(nLocationNum, shareData.getRecordsQ().calculateSize());
    }
	
	/**
	 * Set a row in the design matrix (X, Y, I) with the specified input record.
	 * @param timeIndex Current time index.
	 * @param locIndex Current location index.
	 * @param record RealValue list of current record.
	 * @param designRowValues Reusable objects.
	 * @param matLD Refer to {@link com.qualara.ac.acregres.LiteDesignMatrix}, used to parse the current realvalue list into a row vector.
	 * @param recordsQ Record list of Q.
	 */
	public void update(int timeIndex, int locIndex, double[] record, double[] designRowValues, LiteDesignMatrix matLD, RecordSTIndexes recordsQ) {
		// The row is cleared first because the caller reuses this buffer across records.
		Arrays.fill(designRowValues, 0.0); // reset design row
		if (!matLD.expandRowXY(record, designRowValues)) {
			log.error("Error occured when getting the row of design matrix of this record");
            throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		// update the design matrix row
		for (int i = 0; i < designRowValues.length - 1; i++) {
			matX.setElem(nRecords, i, designRowValues[i]);
		}
		
		int IRecord = recordsQ.indexOfRecords(locIndex, timeIndex);
        if(IRecord != -1){
        	matI.setElem(nRecords, IRecord, 1.0);
        }

		// Callers must stop at nLocationNum rows; a further update writes past the matrices' row
		// count.
		matY.setElem(nRecords, 0, designRowValues[designRowValues.length - 1]);
		// x, i, y are updated at current row index.
		nRecords++;
	}
	
	/**
	 * Do the matrix multiplication in current block with the matHORMatHInv.
	 * @param temp Reusable matrix. 
	 * @param matHORHInv Matrix H^(-1)_OR.
	 */
	public void multiplyMatHORMatHInv(DenseRectMatrix temp, DenseSymMatrix matHORHInv) {
		// A failed product is logged and raised as an internal error.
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
	 * In return in previous function, the RowColumnOrderMatrix from refitting training instance is used.
	 * @param temp Reusable matrix.
	 * @param matHORHInv Matrix H^(-1)_OR.
	 */
	public void multiplyMatHORMatHInvHighSpeed(DenseRectMatrix temp, DenseSymMatrix matHORHInv) {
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
	 * In return in previous function, the RowColumnOrderMatrix from refitting training instance is used.
	 * The results are written back into the matrixes themselves.
	 * @param matHORHInv The matrix H^(-1)_OR to multiply with.
	 */
	public void multiplyMatHORMatHInvHighSpeed(DenseSymMatrix matHORHInv) {
		// The product is written into the same matrix it reads from, unlike the overload that goes
		// through a temp matrix.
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
	 * Check whether the collection of current block has finished, i.e. all the records in current location has been
	 * included.
	 * @return <code>true</code> if collection finished, <code>false</code> if there are unseen blocks.
	 */
	public boolean updateFinished() {
		// True only on an exact match, so it stays false once more rows than locations were added.
		return nRecords == nLocationNum;  
	}
	
	/**
	 * Get the {@link ProvMeansState} of current blocks.
	 * @param matXFinal The matrix X.
	 * @param matIFinal The matrix Q related to this block.
	 * @param matYFinal The matrix Y.
	 * @param tempProvRecord Reusable object.
	 * @return {@link ProvMeansState} updated with these information.
	 */
	public ProvMeansState getProvMeans(DenseRectMatrix matXFinal, DenseRectMatrix matIFinal, DenseRectMatrix matYFinal,
			double tempProvRecord[]) {
		// The vector length is parameters + Q size + 1, and tempProvRecord must have exactly this
		// length because the target goes to its last slot.
		ProvMeansState provMeans = new ProvMeansState(new ProvMeans(nParameters + nRecordsQSize + 1, false));
		// add the provMeans data according to x,i,y
		for (int i = 0; i < nLocationNum; i++) {
			// Cleared per row so values from the previous location never carry over.
			Arrays.fill(tempProvRecord, 0.0);
			for (int j = 0; j < matXFinal.getNCols(); j++) {
				tempProvRecord[j] = matXFinal.getElem(i, j);
			}
			for (int k = 0; k < matIFinal.getNCols(); k++) {
				tempProvRecord[matXFinal.getNCols() + k] = matIFinal.getElem(i, k);
			}
			tempProvRecord[tempProvRecord.length - 1] = matYFinal.getElem(i, 0);
			if (!provMeans.getProvMeans().update(tempProvRecord)) {
				log.error("Failed to update cross-products matrix.");
                throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		}
		return provMeans;
	}

	/**
	 * Get {@link ProvMeansState} of current block, with internal matX, matI and 
	 * matY.
	 * @param tempProvRecord Reusable object.
	 * @return Updated {@link ProvMeansState}
	 */
	public ProvMeansState getProvMeans(double tempProvRecord[]) {
		return getProvMeans(matX, matI, matY, tempProvRecord);
	}
	
	// default get/set functions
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
	 * Copy contructor.
	 * @param matrix Matrixes to copy X, Y and I from.
	 */
	public RefitRegRedMatrixes(RefitRegRedMatrixes matrix) {
		// Sizes and the row count are not copied, so the copy starts at zero rows with no sizes.
		matX = new DenseRectMatrix(matrix.getMatX());
		matY = new DenseRectMatrix(matrix.getMatY());
		matI = new DenseRectMatrix(matrix.getMatI());
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// do not store the temporary member variables.
		matX.writeObject(dataOutput);
		matI.writeObject(dataOutput);
		matY.writeObject(dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		matX = new DenseRectMatrix();
		matX.readObject(dataInput);
		matI = new DenseRectMatrix();
		matI.readObject(dataInput);
		matY = new DenseRectMatrix();
		matY.readObject(dataInput);
		return this;
	}

}
