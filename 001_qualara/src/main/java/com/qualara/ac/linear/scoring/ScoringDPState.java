/*
 * Holds the fitted linear-model results and scoring options that a caller fills through setters
 * and hands to each scoring mapper as shared data. Model pieces (design matrix, estimated
 * parameters, G matrix, residual mean square, error degrees of freedom) sit beside run switches
 * (Cook's distance, matrix deletion, intercept, plots) and summary values (target range, case
 * count, response mean). writeObject and readObject move every field through a binary stream in
 * one fixed order, so the two methods must change together. The design matrix must be set before
 * setEstimatedParameters, which checks the estimates against it.
 */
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Shared data
 */
public class ScoringDPState implements ACSerializable {
	private static final Logger log = LogManager.getLogger(ScoringDPState.class);

	private LiteDesignMatrix fpDesignMatrix = null;
	/**
	 * -1 means there is no frequency weight variable; ScoringDPMapper checks for -1 before
	 * indexing a record with it, and the regression weight index below follows the same rule.
	 */
	private int fFreqWeightIndex = -1;
	private int fRegrWeightIndex = -1;
	private List<Integer> fRecordIDIndexList = null;
	/**
	 * Estimates in design-matrix order; setEstimatedParameters only stores them when their count
	 * matches the design matrix's parameter count.
	 */
	private double[] fvParams = null;
	private int fNNonRedundantParam = 0;
	private DenseSymMatrix fpGMatrix = null;
	/**
	 * Holds the library's missing-value marker until the fit supplies it; the mapper takes its
	 * square root as the residual scale for plots.
	 */
	private double fResidualMeanSquare = MissingValue.getMissing();
	// The minimal tolerance to calculate SSE
	private double fToleranceForSSE = 1e-06;
	private double fDegreesOfFreedomError = MissingValue.getMissing();
	private boolean fIsComputeCook = true;
	private boolean fbDeleteMatrices = true;
	//Whether to use intercept
	private boolean fbUseIntercept = true;

	/**
	 * Infinite defaults leave the target range unbounded until set; the mapper passes both ends to
	 * its plot setup.
	 */
	private double fMinTargetVal = Double.NEGATIVE_INFINITY;
	private double fMaxTargetVal = Double.POSITIVE_INFINITY;
	// number of cases in this analysis
	private long caseNumber = 0;
	private double yMean = Double.NaN;
	private boolean isRunPlot = true;

	public void setDesignMatrixObject(LiteDesignMatrix liteDesignMat) {
		fpDesignMatrix = liteDesignMat;
	}

	public LiteDesignMatrix getDesignMatrixObject() {
		return fpDesignMatrix;
	}

	/**
	 * Takes the regression weight first and the frequency weight second, the reverse of the field
	 * order, so swapping arguments at a call site would silently exchange the two weights.
	 */
	public void setWeightIndices(int regWeight, int freqWeight) {
		fFreqWeightIndex = freqWeight;
		fRegrWeightIndex = regWeight;
	}

	public int getFrequencyWeightVar() {
		return fFreqWeightIndex;
	}

	public int getRegrWeightVar() {
		return fRegrWeightIndex;
	}

	public List<Integer> getRecordIDIndexList() {
		return fRecordIDIndexList;
	}

	public void setRecordIDIndexList(List<Integer> fRecordIDIndexList) {
		this.fRecordIDIndexList = fRecordIDIndexList;
	}

	/**
	 * Needs the design matrix set first. The array is stored only when its length equals the
	 * design matrix's parameter count, so the method either returns true or throws; for example, a
	 * matrix with 5 parameters and an array of length 4 logs an error and throws an internal-error
	 * exception. The array is kept by reference, not copied.
	 */
	public boolean setEstimatedParameters(double[] params, int nonRedun) {
		boolean result = fpDesignMatrix.getNParameters() == params.length;
		if (result) {
			fvParams = params;
			fNNonRedundantParam = nonRedun;
		} else {
			log.error("Mismatch parameters' count");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		return result;
	}

	public double[] getEstimatedParameters() {
		return fvParams;
	}

	public int getNonParamsNum() {
		return fNNonRedundantParam;
	}

	public void setGMatrix(DenseSymMatrix pGMatrix) {
		fpGMatrix = pGMatrix;
	}

	public DenseSymMatrix getGMatrix() {
		return fpGMatrix;
	}

	public void setMeanSquareError(double rmse) {
		fResidualMeanSquare = rmse;
	}

	public double getMeanSquareError() {
		return fResidualMeanSquare;
	}
	
	public void setDegreesOfFreedomError( double df ) {
		fDegreesOfFreedomError = df;
	}
	
	public double getDegreesOfFreedomError() {
		return fDegreesOfFreedomError;
	}

	public void setIfComputeCooksDist(boolean ifCooks) {
		fIsComputeCook = ifCooks;
	}

	public boolean getIfComputeCooksDist() {
		return fIsComputeCook;
	}

	public void setToleranceForSSE(double tolForSSE) {
		fToleranceForSSE = tolForSSE;

	}

	public double getToleranceForSSE() {
		return fToleranceForSSE;
	}

	public void setIfDeleteMatrices(boolean bDeleteMatrices) {
		fbDeleteMatrices = bDeleteMatrices;
	}

	public boolean getIfDeleteMatrices() {
		return fbDeleteMatrices;
	}

	public void setInterceptUse(boolean interc) {
		fbUseIntercept = interc;
	}

	public boolean getInterceptUse() {
		return fbUseIntercept;
	}

	public void setMinTargetVal(double targetVal) {
		fMinTargetVal = targetVal;
	}

	public double getMinTargetVal() {
		return fMinTargetVal;
	}

	public void setMaxTargetVal(double targetVal) {
		fMaxTargetVal = targetVal;
	}

	public double getMaxTargetVal() {
		return fMaxTargetVal;
	}

	public long getCaseNumber() {
		return caseNumber;
	}

	public void setCaseNumber(long caseNumber) {
		this.caseNumber = caseNumber;
	}

	public void setYMean( double yMean ) {
		this.yMean = yMean;
	}
	
	public double getYMean() {
		return yMean;
	}
	
	/**
	 * Reads fields in exactly the order writeObject writes them; any reordering or new field must
	 * be mirrored there, or later values shift and are misread. Returns this so the caller
	 * receives the filled instance.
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
		isRunPlot = dataInput.readBoolean();
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(LiteDesignMatrix.class, fpDesignMatrix, dataOutput);
		dataOutput.writeInt(fFreqWeightIndex);
		dataOutput.writeInt(fRegrWeightIndex);
		ACSerializationUtils.writeIntList(fRecordIDIndexList, dataOutput);
		ACSerializationUtils.writeDoubleArray(fvParams, dataOutput);
		dataOutput.writeInt(fNNonRedundantParam);
		ACSerializationUtils.writeDenseSymMatrix(fpGMatrix,dataOutput);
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
		isRunPlot = runPlot;
	}
}
