/*
 * Fits a generalized linear model on one partition's records with the scale parameter held fixed
 * at 1.0, and turns its Type III Wald tests into (effect index, p-value) pairs. Both constructors
 * copy the effect list, total frequency, target counts and parallel flag from the shared data.
 * processRecordChannel builds the model. In serial mode it fills the pairs at once; in parallel
 * mode it keeps only the shared test data, and processAfterParallelWald must then be called with
 * the finished statistics to fill the pairs. Partial results are appended together by merge and
 * pass between workers as a count followed by int/double pairs.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.twowaytestpairsearchstrategy;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIISharedData;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.ac.generalizedlinear.modelpreparation.TargetDistCount;
import com.qualara.ac.generalizedlinear.modelselection.base.LiteModelBuilder;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectMRResult;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.statistics.TypeIIIStats;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BuildModelAndWaldMRResult implements ModelSelectMRResult {

	private static final long serialVersionUID = -4840532488277842845L;
	private GLESettings settings = null;
	private VarList varList = null;
	private int[] modelEffects = null;
	/**
	 * Starts at 1 because the result counts itself; merge adds one per result folded in.
	 */
	private int nMerged = 1;
	private int totalFreq = 0;
	private TargetDistCount targetDistCount = null;
	/**
	 * Keys are effect indices and values are p-values; the list stays null until
	 * processRecordChannel or readObject runs.
	 */
	private List<Tuple2<Integer, Double>> tupleList;
	private DistLinkFuncComb distLinkFunc = null;
	private boolean useParallel = false;
	private ModelTestTypeIIISharedData	modelEffectSharedData	= null;
	/**
	 * Keeps the settings' transform-effects flag while processRecordChannel has it switched off,
	 * so it can be put back later.
	 */
	private boolean							origTransFlag			= false;

	public BuildModelAndWaldMRResult() {
	}

	public BuildModelAndWaldMRResult(GLESettings settings, DistLinkFuncComb distLinkFunc, VarList varList,
			DataInput dataInput) {
		this.settings = settings;
		this.varList = varList;
		this.distLinkFunc = distLinkFunc;
		// The tests run with a fixed scale of 1.0. A negative binomial with an MLE ancillary
		// parameter has that parameter fixed instead; any other non-fixed scale estimate is fixed.
		// In both cases the distribution/link combination is rebuilt to match. The setters are
		// called on the settings object passed in, so the caller's instance carries the change.
		if (this.settings.getDistributionType().equals(DistributionType.NEG_BINOMIAL) && this.settings.getNegBinomAncParaEst().equals(ScaleParaEstType.MLE)) {
			this.settings.setNegBinomAncParaEst(ScaleParaEstType.FIXED);
			this.settings.setScaleParaFixedValue(1.0);
			this.distLinkFunc = new DistLinkFuncComb(settings.getDistributionType(), settings.getLinkFunctionType(), settings.getDistParam(), settings.getLinkParam(), ScaleParaEstType.FIXED,
					1.0, settings.getNegBinomAncParaEst());
		} else if (!this.settings.getScaleParaEstType().equals(ScaleParaEstType.FIXED)) {
			this.settings.setScaleParaEstType(ScaleParaEstType.FIXED);
			this.settings.setScaleParaFixedValue(1.0);
			this.distLinkFunc = new DistLinkFuncComb(settings.getDistributionType(), settings.getLinkFunctionType(), settings.getDistParam(), settings.getLinkParam(), ScaleParaEstType.FIXED,
					1.0, settings.getNegBinomAncParaEst());
		}
		// A failed read of the shared data surfaces as an ACException; with a null dataInput every
		// field keeps its default and modelEffects stays null.
		try {
			TestAllCandidateSharedData	sharedDataObj	= new TestAllCandidateSharedData();

			if (dataInput != null) {
				sharedDataObj.readObject(dataInput);
				this.modelEffects = this.transforIntArray(sharedDataObj.getEffects());
				this.totalFreq = sharedDataObj.getTotalFreq();
				this.targetDistCount = sharedDataObj.getTargetDistCount();
				this.useParallel = sharedDataObj.getUseParallel();
			}

		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}

	}

	/**
	 * Same setup as the DataInput constructor, but it takes shared data that is already decoded; a
	 * null sharedData leaves modelEffects null.
	 */
	public BuildModelAndWaldMRResult(GLESettings settings, DistLinkFuncComb distLinkFunc, VarList varList, TestAllCandidateSharedData sharedData) {
		this.settings = settings;
		this.varList = varList;
		this.distLinkFunc = distLinkFunc;
		if (this.settings.getDistributionType().equals(DistributionType.NEG_BINOMIAL) && this.settings.getNegBinomAncParaEst().equals(ScaleParaEstType.MLE)) {
			this.settings.setNegBinomAncParaEst(ScaleParaEstType.FIXED);
			this.settings.setScaleParaFixedValue(1.0);
			this.distLinkFunc = new DistLinkFuncComb(settings.getDistributionType(), settings.getLinkFunctionType(), settings.getDistParam(), settings.getLinkParam(), ScaleParaEstType.FIXED,
					1.0, settings.getNegBinomAncParaEst());
		} else if (!this.settings.getScaleParaEstType().equals(ScaleParaEstType.FIXED)) {
			this.settings.setScaleParaEstType(ScaleParaEstType.FIXED);
			this.settings.setScaleParaFixedValue(1.0);
			this.distLinkFunc = new DistLinkFuncComb(settings.getDistributionType(), settings.getLinkFunctionType(), settings.getDistParam(), settings.getLinkParam(), ScaleParaEstType.FIXED,
					1.0, settings.getNegBinomAncParaEst());
		}
		if (sharedData != null) {
			this.modelEffects = this.transforIntArray(sharedData.getEffects());
			this.totalFreq = sharedData.getTotalFreq();
			this.targetDistCount = sharedData.getTargetDistCount();
			this.useParallel = sharedData.getUseParallel();
		}
	}

	/**
	 * Unboxes the list into an int array in the same order.
	 */
	private int[] transforIntArray(List<Integer> list) {
		int[] effectsArray = new int[list.size()];

		for (int i = 0; i < list.size(); i++) {
			effectsArray[i] = list.get(i);
		}

		return effectsArray;
	}

	
	/**
	 * Writes the pair count, then each key as an int and each value as a double, which is the
	 * order readObject reads back. tupleList must already be set by processRecordChannel or
	 * readObject.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {

		dataOutput.writeInt(this.tupleList.size());
		for (int i = 0; i < this.tupleList.size(); i++) {
			dataOutput.writeInt(this.tupleList.get(i).first);
			dataOutput.writeDouble(this.tupleList.get(i).second);
		}

	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		int length = dataInput.readInt();
		this.tupleList = new ArrayList<Tuple2<Integer, Double>>();
		for (int i = 0; i < length; i++) {
			int first = dataInput.readInt();
			double second = dataInput.readDouble();
			tupleList.add(new Tuple2<Integer, Double>(first, second));
		}
		return this;
	}

	/**
	 * Appends the other result's pairs after this one's; the cast means the argument must be of
	 * this class.
	 */
	@Override
	public void merge(ModelSelectMRResult result) {
		if (result != null) {
			BuildModelAndWaldMRResult obj = (BuildModelAndWaldMRResult) result;
			for (Tuple2<Integer, Double> tuple : obj.getEffectsTupleList()) {
				this.tupleList.add(tuple);
			}
			this.nMerged++;
		}

	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	@Override
	public void processRecordChannel(RecordChannel recordChannel) {
		LiteModelBuilder modelBuilder;
		modelBuilder = new LiteModelBuilder(settings, varList, recordChannel, this.modelEffects, this.totalFreq, this.targetDistCount == null ? null : this.targetDistCount.getDistCounts(), true);
		modelBuilder.buildModel(distLinkFunc, false);

		// With an intercept, column 0 of the model is the intercept, so every effect index moves
		// up by one and 0 goes in front: {2,5} becomes {0,3,6}. This runs after buildModel, which
		// still sees the unshifted indices.
		if (this.settings.isIntercept()) {
			int[] effects = new int[this.modelEffects.length + 1];
			effects[0] = 0;
			for (int i = 0; i < this.modelEffects.length; i++) {
				effects[i + 1] = this.modelEffects[i] + 1;
			}

			this.modelEffects = effects;
		}
		// The list starts empty here so that processAfterParallelWald can append to it in the
		// parallel path.
		tupleList = new ArrayList<Tuple2<Integer, Double>>();
		DenseSymMatrix covMatrix = modelBuilder.getCovMatrix();
		double[] beta = modelBuilder.getBeta();
		// Bits 0 and 2 of a four-bit indicator are set and passed to backTransform, together with
		// the design matrix's scale matrix and its inverse, before the Type III statistics are
		// built from beta and the covariance.
		CCBitSet indicator = new CCBitSet(4);
		indicator.set(0, true);
		indicator.set(2, true);
		GLEUtility.backTransform(indicator, beta, null, null, covMatrix, settings, modelBuilder.getDesignMatrix().computeScaleMatrix(), modelBuilder.getDesignMatrix().ComputeScaleMatrixInv());
		// The transform-effects flag is cleared while TypeIIIStats is built. The serial branch
		// restores it right away; the parallel branch leaves it cleared until
		// processAfterParallelWald runs.
		this.origTransFlag = this.settings.isTransformEffects();
		this.settings.setTransformEffects(false);
		TypeIIIStats typeIII = new TypeIIIStats(this.settings, modelBuilder.getDesignMatrix(), beta, covMatrix, modelBuilder.getXtwxMat(), this.modelEffects);

		if (!this.useParallel) {
			typeIII.testModelEffectTypeIII();
			this.tupleList = typeIII.getTypeIIITestStats();
			this.settings.setTransformEffects(this.origTransFlag);
		} else {
			this.modelEffectSharedData = typeIII.getModelTestSharedData();
		}

	}

	public List<Tuple2<Integer, Double>> getEffectsTupleList() {
		return tupleList;
	}
	
	public ModelTestTypeIIISharedData getModelTestTypeIIISharedData() {
		return this.modelEffectSharedData;
	}

	/**
	 * Completes the parallel path, so it needs processRecordChannel to have run first with
	 * useParallel set. testStats must follow the order of the shifted modelEffects. Example with
	 * intercept: modelEffects {0,3,6} leads to testStats positions 1 and 2 being read, giving the
	 * pairs (2, p1) and (5, p2).
	 */
	public void processAfterParallelWald(List<TestStats> testStats) {
		int effectsCount = this.modelEffects.length;
		int startPos = 0;
		// With an intercept the count drops by one and the copy skips position 0 of
		// modelEffects, as the reading skips the intercept's test at position 0 of testStats. The
		// keys are shifted back by one to the effects' own indices.
		if (settings.isIntercept()) {
			effectsCount--;
			startPos = 1;
		}
		
		int[] effectInds = new int[effectsCount];
		System.arraycopy(this.modelEffects, startPos, effectInds, 0, effectInds.length);
		for (int i = 0; i < effectInds.length; i++) {
			// For an ordinal target the read position is always i+1. So even without an intercept,
			// when startPos is 0, position 0 of testStats is skipped.
			double pValue = testStats.get(settings.getDistributionType().equals(DistributionType.ORDINAL) ? i + 1 : i + startPos).getSig();
			this.tupleList.add(new Tuple2<Integer, Double>(effectInds[i] - startPos, pValue));
		}
		this.settings.setTransformEffects(this.origTransFlag);
	}
}
