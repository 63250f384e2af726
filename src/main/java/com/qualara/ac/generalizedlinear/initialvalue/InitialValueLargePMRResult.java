/*
 * Accumulates frequency-weighted sums over records: the total weight, each expanded design-matrix
 * column and the link-transformed target. writeObject and readObject ship partial results,
 * carrying only the merge count and these sums, and merge combines them. computeAfterMR then turns
 * the averages into starting coefficients whose dot product with the average design row equals the
 * average link value. This step needs the design matrix, link function, adapter and workspaces,
 * which only the settings-based constructors build through Init.
 */
package com.qualara.ac.generalizedlinear.initialvalue;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.base.GLEMRResult;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class InitialValueLargePMRResult implements GLEMRResult {

	private static final long serialVersionUID = 1L;

	private transient DesignMatrix designMatrix = null;
	/**
	 * Number of partial results held. At 0, merge adopts the incoming sums; at any other value it
	 * adds them.
	 */
	private int nResults = 0;
	private transient double linkParamter = 0;
	private double weightedCaseCount = 0;
	private LinkFunction lFunc = null;
	private YAdapter yAdapter = null;
	private boolean isTrans = false;

	/* workspaces */
	transient int[] nonZeroInds = null;
	transient double[] nonZeroVals = null;

	/** summary statistics for g(y) - sum(g(y)*freqweight) */
	private double tarLinkSum = 0;
	/** summary statistics for X - sum(x*freqweight) */
	private double[] paramSum = null;

	private double[] initParam = null;

	/**
	 * True when phi or the negative binomial k is estimated. computeAfterMR then adds one trailing
	 * initParam slot, which stays at 0.0.
	 */
	private boolean hasPhiK = false;

	public InitialValueLargePMRResult() {
	}

	public InitialValueLargePMRResult(GLESettings settings, VarList varList,
			InitialValueSharedData initSharedData) {
		Init(settings, varList, initSharedData);
	}

	/**
	 * Builds the result from serialized {@link InitialValueSharedData}.
	 */
	public InitialValueLargePMRResult(GLESettings settings, VarList varList,
			DataInput sharedData) {
		// If reading fails, the stack trace is printed and Init is skipped, so the design matrix,
		// link function and workspaces stay null.
		try {
			InitialValueSharedData initSharedData = new InitialValueSharedData();
			initSharedData.readObject(sharedData);
			Init(settings, varList, initSharedData);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void Init(GLESettings settings, VarList varList,
			InitialValueSharedData initSharedData) {
		LinkFunctionType linkfunctionType = settings.getLinkFunctionType();
		linkParamter = settings.getLinkParam();
		isTrans = settings.isTransformEffects();
		hasPhiK = settings.isEstNegbinK() || settings.isEstPhi();
		designMatrix = initSharedData.getDesignMatrix();

		// For a negative binomial link with k estimated by MLE,
		// use linkParam=1 as the initial link parameter.
		if (linkfunctionType == LinkFunctionType.NEG_BINOMIAL
				&& settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
			linkParamter = 1;
		}

		lFunc = LinkFunctionFactory.createLinkFunction(linkfunctionType,
				linkParamter);

		// workspace for retriving non-zero values from a sparse matrix.
		nonZeroInds = new int[designMatrix.getNFixedEffects()];
		nonZeroVals = new double[designMatrix.getNFixedEffects()];

		paramSum = new double[designMatrix.getNFixedParameters()];
		yAdapter = new YAdapter(settings, designMatrix, null);

		initParam = new double[designMatrix.getNFixedParameters()];

	}

	@Override
	public Object readObject(DataInput input) throws IOException {
		this.nResults = input.readInt();
		this.weightedCaseCount = input.readDouble();
		this.tarLinkSum = input.readDouble();
		this.paramSum = ACSerializationUtils.readDoubleArray(input);
		return this;
	}

	@Override
	public void writeObject(DataOutput output) throws IOException {
		output.writeInt(this.nResults);
		output.writeDouble(this.weightedCaseCount);
		output.writeDouble(this.tarLinkSum);
		ACSerializationUtils.writeDoubleArray(this.paramSum, output);
	}

	public double getWeightedCaseCount() {
		return weightedCaseCount;
	}

	@Override
	public int getNMerged() {
		return this.nResults;
	}

	public double getTarLinkSum() {
		return tarLinkSum;
	}

	public double[] getParamSum() {
		return paramSum;
	}

	/**
	 * Example: a record with weight 2, expanded entries 1 and 3 at indices 0 and 2, and a link
	 * value of 1.5 adds 2 to weightedCaseCount, 2 and 6 to paramSum[0] and paramSum[2], and 3 to
	 * tarLinkSum.
	 */
	public void updateForRecord(double[] record) {
		double weightValue = yAdapter.getFrequencyWeight(record);
		weightedCaseCount += weightValue;

		designMatrix.expandRowX(record, nonZeroInds, nonZeroVals, isTrans);
		double freqVal = yAdapter.getFrequencyWeight(record);
		double depVal = yAdapter.getY(record);

		for (int i = 0; i < nonZeroVals.length; i++) {
			paramSum[nonZeroInds[i]] += (nonZeroVals[i] * freqVal);
		}

		double eta = lFunc.compute(depVal);

		// A missing link value counts as 0 in tarLinkSum, while the record's weight still enters
		// weightedCaseCount, so such records pull the average link toward 0.
		if (MissingValue.isMissing(eta)) {
			eta = 0;
		}
		tarLinkSum += (eta * freqVal);
	}

	@Override
	public void merge(GLEMRResult result) {
		InitialValueLargePMRResult obj = (InitialValueLargePMRResult) result;
		double weightedCaseCount = obj.getWeightedCaseCount();
		double tarLinkSum = obj.getTarLinkSum();
		double[] paramSum = obj.getParamSum();

		// The first merge takes the other result's array itself rather than a copy, so later
		// additions also change that object's paramSum.
		if (nResults == 0) {
			this.weightedCaseCount = weightedCaseCount;
			this.tarLinkSum = tarLinkSum;
			this.paramSum = paramSum;
		} else {
			this.weightedCaseCount += obj.getWeightedCaseCount();
			this.tarLinkSum += obj.getTarLinkSum();

			// Indexing follows the incoming array, so this.paramSum must be at least as long.
			if (paramSum != null) {
				for (int i = 0; i < paramSum.length; i++) {
					this.paramSum[i] += paramSum[i];
				}
			}
		}
		nResults++;
	}

	@Override
	public void updateForIterator(Traversable<double[]> iter) {
		// Counts this partition as one result, so a later merge adds to the sums instead of
		// replacing them.
		if (nResults == 0) {
			nResults = 1;
		}

		while (iter.hasNext()) {
			final double[] record = iter.next();
			updateForRecord(record);
		}
	}

	/**
	 * Example: paramSum (4, 8) over weight 4 gives averages (1, 2), and tarLinkSum 10 gives 2.5.
	 * denom is 5, so initParam is (0.5, 1.0), whose dot product with (1, 2) is 2.5. A zero weight
	 * or all-zero averages gives NaN or infinite values.
	 */
	@Override
	public void computeAfterMR() {
		double[] paramAvg = new double[designMatrix.getNFixedParameters()];

		for (int i = 0; i < paramSum.length; i++) {
			paramAvg[i] = paramSum[i] / weightedCaseCount;
		}

		double tarLinkAvg = tarLinkSum / weightedCaseCount;

		double denom = 0.0;
		for (int i = 0; i < paramAvg.length; i++) {
			denom += paramAvg[i] * paramAvg[i];
		}

		int numOfParams = hasPhiK ? designMatrix.getNFixedParameters() + 1
				: designMatrix.getNFixedParameters(); // initParam includes
														// phi/K
		initParam = new double[numOfParams];
		for (int i = 0; i < paramAvg.length; i++) {
			initParam[i] = (paramAvg[i] * tarLinkAvg) / denom;
		}
	}

	/**
	 * Returns the initial parameter values computed by computeAfterMR().
	 */
	public double[] getInitParam() {
		return this.initParam;
	}
}
