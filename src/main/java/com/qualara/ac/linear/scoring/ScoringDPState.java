package com.qualara.ac.linear.scoring;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The model data used by Scoring DP program.
 */
public class ScoringDPState implements ACSerializable {
	
	private static final Logger log = Logger.getLogger(ScoringDPState.class);
	
	/**
	 * Design matrix for fast updating.
	 */
	private LiteDesignMatrix fpDesignMatrix = null;
	/**
	 * Index of frequency weight variable.
	 */
	private int fFreqWeightIndex = -1;
	/**
	 * Index of regression weight variable.
	 */
	private int fRegrWeightIndex = -1;
	/**
	 * Index list of Record ID variables.
	 */
	private List<Integer> fRecordIDIndexList = null;
	/**
	 * Estimated parameters by linear model.
	 */
	private double[] fvParams = null;
	/**
	 * Non-redundant parameters count. Total parameters count - redundant parameters count
	 */
	private int fNNonRedundantParam = 0;
	/**
	 * G Matrix for computing standard error.
	 */
	private DenseSymMatrix fpGMatrix = null;
	/**
	 * Residual mean square.
	 */
	private double fResidualMeanSquare = MissingValue.getMissing();
	/**
	 * Tolerance check for computing sums of squares.
	 */
	private double fToleranceForSSE = 1.e-6;
	/**
	 * Degrees of freedom in error.
	 */
	private double fDegreesOfFreedomError = MissingValue.getMissing();
	/**
	 * If cooks distance needs to be computed.
	 */
	private boolean fIsComputeCook = true;
	/**
	 * If Lite Matrices need to be deleted.
	 */
	private boolean fbDeleteMatrices = true;
	/**
	 * If intercept parameter in model is used.
	 */
	private boolean fbUseIntercept = true;
	/**
	 * Target variable minimum value. 
	 */
	private double fMinTargetVal = Double.NEGATIVE_INFINITY;
	/**
	 * Target variable maximum value.
	 */
	private double fMaxTargetVal = Double.POSITIVE_INFINITY;
	/**
	 * The scored case number.
	 */
	private long caseNumber = 0;	
	/**
	 * The detected y mean.
	 */
	private double yMean = Double.NaN;
	/**
	 * Decide if run plot.
	 */
	private boolean isRunPlot = true;
	
	/**
	 * Stores the reference only; setEstimatedParameters depends on this matrix for its length
	 * check.
	 */
	public void setDesignMatrixObject( LiteDesignMatrix liteDesignMat) {
		this.fpDesignMatrix = liteDesignMat;
	}
	
	/**
	 * Get the design matrix.
	 * @return
	 */
	public LiteDesignMatrix getDesignMatrixObject() {
		return fpDesignMatrix;
	}
	/**
	 * Set weight indices.
	 * @param regWeight
	 * @param freqWeight
	 */
	public void setWeightIndices( int regWeight, int freqWeight) {
		fFreqWeightIndex = freqWeight;
		fRegrWeightIndex = regWeight;
	}
	/**
	 * Get the frequency weight index.
	 * @return The frequency weight variable index.
	 */
	public int getFrequencyWeightVar() {
		return fFreqWeightIndex;
	}
	/**
	 * Get the regression weight variable index.
	 * @return The regression weight variable index.
	 */
	public int getRegrWeightVar() {
		return fRegrWeightIndex;
	}
	
	/**
	 * Get the Record ID column.
	 * @return The Record ID column.
	 */
	public List<Integer> getRecordIDIndexList() {
		return fRecordIDIndexList;
	}

	/**
	 * Set Record ID column.
	 * @param fRecordIDIndexList
	 */
	public void setRecordIDIndexList(List<Integer> fRecordIDIndexList) {
		this.fRecordIDIndexList = fRecordIDIndexList;
	}

	/**
	 * Set the estimated parameters and corresponding non-redundant parameters count.
	 * @param params Estimated parameter array.
	 * @param nonRedun Non-redundant parameters count.
	 * @return <code>true</code> if parameters length is valid; otherwise an exception is thrown.
	 */
	public boolean setEstimatedParameters( double[] params, int nonRedun) {
		// Throws NullPointerException if the design matrix has not been set first, so
		// setDesignMatrixObject must precede this call.
		boolean result = (fpDesignMatrix.getNParameters() == params.length);
		if( result) {
			// The array is stored by reference, so later changes by the caller show through this
			// state.
			fvParams = params;
			fNNonRedundantParam = nonRedun;
		} else {
			log.error("Mismatch parameters\' count");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		return result;
	}
	/**
	 * Get the estimated parameters.
	 * @return The linear model estimated parameters.
	 */
	public double[] getEstimatedParameters() {
		return fvParams;
	}
	/**
	 * Get non-redundant parameters count.
	 * @return number of non-redundant parameters.
	 */
	public int getNonParamsNum() {
		return fNNonRedundantParam;
	}
	/**
	 * Set the G matrix
	 * @param pGMatrix
	 */
	public void setGMatrix( DenseSymMatrix pGMatrix) {
		fpGMatrix = pGMatrix;
	}
	/**
	 * Get the G matrix
	 * @return
	 */
	public DenseSymMatrix getGMatrix() {
		return fpGMatrix;
	}
	/**
	 * Despite the parameter name, the value is stored as the residual mean square and is missing
	 * until set.
	 */
	public void setMeanSquareError( double rmse) {
		fResidualMeanSquare = rmse;
	}
	/**
	 * Get the model mean square error.
	 * @return The model mean square error.
	 */
	public double getMeanSquareError() {
		return fResidualMeanSquare;
	}
	/**
	 * In mean squared error computation, set the error degrees of freedom.
	 * @param df
	 */
	public void setDegreesOfFreedomError( double df) {
		fDegreesOfFreedomError = df;
	}
	/**
	 * In mean squared error computation, get the error degrees of freedom.
	 * @return
	 */
	public double getDegreesOfFreedomError() {
		return fDegreesOfFreedomError;
	}
	/**
	 * Set if we need to compute Cook's distance.
	 * @param ifCooks
	 */
	public void setIfComputeCooksDist( boolean ifCooks) {
		fIsComputeCook = ifCooks;
	}
	/**
	 * Get the status if we need to compute Cook's distance.
	 * @return
	 */
	public boolean getIfComputeCooksDist() {
		return fIsComputeCook;
	}
	
	/**
	 * Set tolerance for Sum of Squared Errors in model. 
	 * @param tolForSSE
	 */
	public void setToleranceForSSE( double tolForSSE) {
		fToleranceForSSE = tolForSSE;
	}
	/**
	 * Get tolerance for Sum of Squared Error in model.
	 * @return Tolerance for Sum of Squared Error in model.
	 */
	public double getToleranceForSSE() {
		return fToleranceForSSE;
	}
	/**
	 * Set if we need to delete matrices.
	 * @param bDeleteMatrices
	 */
	public void setIfDeleteMatrices( boolean bDeleteMatrices) {
		fbDeleteMatrices = bDeleteMatrices;
	}
	/**
	 * Get the status if need to delete matrices.
	 * @return
	 */
	public boolean getIfDeleteMatrices() {
		return fbDeleteMatrices;
	}
	
	/**
	 * Set if has intercept in linear model. 
	 * @param interc
	 */
	public void setInterceptUse( boolean interc) {
		fbUseIntercept = interc;
	}
	
	/**
	 * Get the status if linear model uses intercept. 
	 * @return The status if linear model uses intercept.
	 */
	public boolean getInterceptUse() {
		return fbUseIntercept;
	}
	
	/**
	 * Set target variable min value. 
	 * @param targetVal
	 */
	public void setMinTargetVal(double targetVal) {
		fMinTargetVal = targetVal;
	}
	
	/**
	 * Get target variable min value. 
	 * @return The target variable min value.
	 */
	public double getMinTargetVal() {
		return fMinTargetVal;
	}
	
	/**
	 * Set target variable max value. 
	 * @param targetVal The target variable max value.
	 */
	public void setMaxTargetVal(double targetVal) {
		fMaxTargetVal = targetVal;
	}
	
	/**
	 * Get target variable max value. 
	 * @return The target variable max value.
	 */
	public double getMaxTargetVal() {
		return fMaxTargetVal;
	}
	
	/**
	 * Get the total number of scored cases.
	 * @return
	 */
	public long getCaseNumber() {
		return caseNumber;
	}

	/**
	 * Set the total number of scored cases.
	 * @param caseNumber The number of scored cases.
	 */
	public void setCaseNumber(long caseNumber) {
		this.caseNumber = caseNumber;
	}

	/**
	 * Set yMean.
	 * @param yMean The y mean value.
	 */
	public void setYMean( double yMean) {
		this.yMean = yMean;
	}

	/**
	 * Get yMean.
	 * @return The y mean value.
	 */
	public double getYMean() {
		return yMean;
	}

	/**
	 * Fields are read in exactly the order writeObject writes them; any change to one method must
	 * be mirrored in the other or every later field is misread.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		fpDesignMatrix = ACSerializationUtils.readObject(LiteDesignMatrix.class, dataInput);
		fFreqWeightIndex = dataInput.readInt();
		fRegrWeightIndex = dataInput.readInt();
		fRecordIDIndexList = ACSerializationUtils.readIntArrayList(dataInput);
		
		fvParams = ACSerializationUtils.readDoubleArray(dataInput);
		fNNonRedundantParam = dataInput.readInt();
		
		fpGMatrix = ACSerializationUtils.readDenseSymMatrix(dataInput);
		fResidualMeanSquare = dataInput.readDouble();
		fToleranceForSSE = dataInput.readDouble();
		fDegreesOfFreedomError = dataInput.readDouble();
		fIsComputeCook = dataInput.readBoolean();
		fbDeleteMatrices = dataInput.readBoolean();
		fbUseIntercept = dataInput.readBoolean();
		
		fMinTargetVal = dataInput.readDouble();
		fMaxTargetVal = dataInput.readDouble();
		
		caseNumber = dataInput.readLong();
		yMean = dataInput.readDouble();
		// The plot flag is the last value in the stream and must stay last to match writeObject.
		isRunPlot = dataInput.readBoolean();
		
		return this;
	}

	/**
	 * The write order defines the stream layout read back by readObject; the trailing flags, case
	 * number and y mean come last, so new fields should be appended at the end of both methods.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(LiteDesignMatrix.class,fpDesignMatrix,dataOutput);
		dataOutput.writeInt(fFreqWeightIndex);
		dataOutput.writeInt(fRegrWeightIndex);
		ACSerializationUtils.writeIntList(fRecordIDIndexList, dataOutput);
		ACSerializationUtils.writeDoubleArray(fvParams, dataOutput);
		dataOutput.writeInt(fNNonRedundantParam);
		
		ACSerializationUtils.writeDenseSymMatrix(fpGMatrix, dataOutput);
		dataOutput.writeDouble(fResidualMeanSquare);
		dataOutput.writeDouble(fToleranceForSSE);
		dataOutput.writeDouble(fDegreesOfFreedomError);
		dataOutput.writeBoolean(fIsComputeCook);
		dataOutput.writeBoolean(fbDeleteMatrices);
		dataOutput.writeBoolean(fbUseIntercept);
		
		dataOutput.writeDouble(fMinTargetVal);
		dataOutput.writeDouble(fMaxTargetVal);
		
		dataOutput.writeLong(caseNumber);
		dataOutput.writeDouble(yMean);
		dataOutput.writeBoolean(isRunPlot);
	}

	public boolean isRunPlot() {
		return isRunPlot;
	}

	public void setRunPlot(boolean runPlot) {
		this.isRunPlot = runPlot;
	}
	
}
