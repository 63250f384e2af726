/*
 * Scores candidate linear models for a best-subset search in one mapper task. initMapper must run
 * first: it reads the shared BestSubsetState, builds a working R matrix and the selection,
 * redundancy and sweep bit sets, and sets up BuilderUtils and the top-N ModelManager.
 * processRecords reads an optional leading sweep sequence and scores the starting model. It then
 * builds the full sweep order and scores one model per distinct effect set, restoring the working
 * state from the shared state between sets.
 */
package com.qualara.ac.linear.modelselection.bestsubset;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.model.BuilderUtils;
import com.qualara.ac.linear.model.ModelInfo;
import com.qualara.ac.linear.model.ModelManager;
import com.qualara.ac.linear.model.SweepSeqHelper;
import com.qualara.ac.linear.model.ValueStatus;
import com.qualara.ac.linear.settings.BestSubsetSettings;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class BestSubsetMapper implements Mapper, Cloneable {
	private static final Logger log = Logger.getLogger(BestSubsetMapper.class);

	/**
	 * Created only when absent, so calling initMapper again keeps the models already gathered and
	 * only reconfigures the top-N limit.
	 */
	private BestSubsetResult mapperResult;
	private BestSubsetState mapperState;
	private BuilderUtils builderUtils;

	/* for sweeping */
	private DenseSymMatrix rMatrix;
	/**
	 * One bit per effect, marking the effects in the current model; cloned into each ModelInfo so
	 * later sweeps leave recorded models unchanged.
	 */
	private CCBitSet selectedEffectFlags;
	/**
	 * One bit per fixed parameter; a fresh search sets every bit except bit 0 when there is an
	 * intercept.
	 */
	private CCBitSet redundancy;
	/**
	 * Row and column of the response in rMatrix; its diagonal entry feeds the criterion and r2.
	 */
	private int indexOfY;
	private int startPos;
	private int[] effects4ModelSelection;
	private CCBitSet bitSweep;

	private ModelSettings.SelectCriterion selectCriterion;
	/**
	 * Leading sweep sequence parsed from the instruction record, or null when there is none;
	 * numOfFstEffects mirrors its length.
	 */
	private int[] fstEffects;
	private int numOfFstEffects = 0;
	private String taskId;

	private BestSubsetSettings settings;

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		Map<String, ACSerializable> result = LinearUtils.createResults(taskId,
				mapperResult);
		return result;
	}

	@Override
	public void initMapper(Parameters parameters, VarList varList,
			DataInput sharedData) {
		// mapper id
		taskId = LinearUtils.getTaskId(parameters);

		mapperState = LinearUtils.readObject(BestSubsetState.class, sharedData);
		double tolerance = 1E-12;
		settings = new BestSubsetSettings();
		settings.parseParameters(parameters, varList);
		selectCriterion = settings.getSelectCriterion();

		// Working matrix that sweeps change in place; the state's matrix stays the starting point
		// copied back after each candidate set.
		rMatrix = new DenseSymMatrix(mapperState.getRMatrix());

		int numOfFixedParams = mapperState.getNFixedParameters();
		boolean bInterceptUse = settings.isIntercept();

		startPos = (bInterceptUse) ? 1 : 0;
		// Example: 5 fixed parameters with an intercept give startPos 1 and indexOfY 4; without an
		// intercept indexOfY is 5.
		indexOfY = numOfFixedParams - startPos;

		int numOfEffects = mapperState.getNumOfParamInEffects().length;
		ProvMeans pTrainXProducts = mapperState.getTrainXProducts();

		builderUtils = new BuilderUtils(tolerance, bInterceptUse,
				numOfEffects, selectCriterion,
				mapperState.getNumOfSamples(),
				mapperState.getFirstIndicesOfEffects(),
				mapperState.getNumOfParamInEffects(), pTrainXProducts.getXProds(), pTrainXProducts.getMeans(),
				numOfFixedParams);

		if (selectCriterion == ModelSettings.SelectCriterion.ASE) {
			builderUtils.setSomeValsToComputeASE(mapperState.getTestXPrimeX(),
					mapperState.getTestXPrimeY(), mapperState.getTestYPrimeY());
		}

		// Hybrid searching starts from the selection stored in the state; cloning keeps the
		// state's sets intact so each reset can reuse them.
		if (settings.isbIsHybridSearching()) {
			selectedEffectFlags = mapperState.getSelectedEffectFlags().clone();
			redundancy = mapperState.getParamRedundancyInfo().clone();
			bitSweep = mapperState.getBitSetOfSweptPivots().clone();
		} else {
			// A fresh search has no effects selected, all parameters flagged in redundancy except
			// the intercept, and nothing swept; each reset in searchModelInLocalSpace2 repeats
			// this setup.
			selectedEffectFlags = new CCBitSet(
					mapperState.getFirstIndicesOfEffects().length);
			redundancy = new CCBitSet(numOfFixedParams);
			redundancy.negate();
			if (startPos == 1) {
				redundancy.set(0, false);
			}
			bitSweep = new CCBitSet(rMatrix.getNRows());
		}

		effects4ModelSelection = mapperState.getEffects4ModelSelection();

		if (mapperResult == null) {
			mapperResult = new BestSubsetResult();
		}
		ModelManager theModelManager = mapperResult.getModelManager();
		theModelManager.setForTopNModels(selectCriterion, settings.getNumOfTopNModels());
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {
		// Only the first record is read. With a null iterator, the prefix that setInstructions
		// last stored stays in use.
		if (recordIterator != null) {
			byte[] instrcutions = LinearUtils.createInstructions((Record) recordIterator.next());
			if (log.isDebugEnabled()) {
				log.debug("instrcutions: " + Arrays.toString(instrcutions));
			}
			setInstructions(instrcutions);
		}
		ModelManager theModelManager = mapperResult.getModelManager();

		processModel(theModelManager);

		// vSecondSweepSequence, number of sweep2 is numOfSndEffs
		int numOfSndEffs = effects4ModelSelection.length;

		int[] vSecondSweepSequence = SweepSeqHelper.generateOriginalSweepSequence(numOfSndEffs);

		// No result is taken, so this call works on vSecondSweepSequence in place, guided by
		// effects4ModelSelection.
		SweepSeqHelper.generateBestSubsetSweepSequence(effects4ModelSelection,
				vSecondSweepSequence);

		// The prefix runs first, so its toggles carry into every later set: prefix 0 followed by 2
		// yields the sets {0} and {0,2}.
		int[] allEffects = ( numOfFstEffects > 0) ? ArrayUtils.concat(
				fstEffects,
				vSecondSweepSequence) : vSecondSweepSequence;

		searchModelInLocalSpace2(theModelManager, allEffects);

		if (log.isDebugEnabled()) {
			log.debug("models = " + theModelManager.getNModels());
		}
	}


	public void setInstructions(byte[] instr) {
		if (log.isDebugEnabled()){
			log.debug("Instructions len: " + (instr != null ? instr.length : 0));
		}
		// Null or empty input clears the prefix so the search uses only the generated sequence.
		if (instr != null && instr.length > 0){
			fstEffects = SweepSeqHelper.parseByteSeqToIntSeq(instr);
			numOfFstEffects = fstEffects.length;
			if (log.isDebugEnabled()){
				log.debug("Instructions content: " + Arrays.toString(fstEffects));
			}
		} else {
			fstEffects = null;
			numOfFstEffects = 0;
		}
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	private void searchModelInLocalSpace(ModelManager theModelManager,
			int[] sweepIndices) {
		for (int i = 0; i < sweepIndices.length; i++) {
			int indexEffect = sweepIndices[i];
			boolean resOK = builderUtils.updateMatrixRAndFlags(indexEffect,
					selectedEffectFlags, bitSweep, redundancy, rMatrix);

			if (resOK) {
				processModel(theModelManager);
			}
		}
	}

	/**
	 * Collects the distinct effect sets reached along the sweep sequence
	 * (sweeping an effect twice removes it), evaluates a model for each set
	 * and restores the sweep state after every evaluation.
	 *
	 * @param theModelManager
	 *            receives the evaluated models
	 * @param sweepIndices
	 *            sequence of effect indices to sweep
	 */
	private void searchModelInLocalSpace2(ModelManager theModelManager,
			int[] sweepIndices) {

		// Each entry is the set of effects toggled an odd number of times up to that step; the
		// sequence 2, 3, 2 gives {2}, {2,3} and {3}. A set reached twice is kept once.
		Set<Set<Integer>> groups = new HashSet<Set<Integer>>(sweepIndices.length);
		Set<Integer> singleGroup = new HashSet<Integer>();

		for (int indexEffect : sweepIndices) {
			if (singleGroup.contains(indexEffect)) {
				singleGroup.remove(indexEffect);
			} else {
				singleGroup.add(indexEffect);
			}
			groups.add( new HashSet<Integer>(singleGroup) );
		}

		for (Set<Integer> group : groups) {
			boolean resOK = false;
			// Each set is swept from the starting state in hash-set order, stopping at the first
			// sweep BuilderUtils rejects.
			for (int indexEffect : group) {
				resOK = builderUtils.updateMatrixRAndFlags(indexEffect,
						selectedEffectFlags, bitSweep, redundancy, rMatrix);

				if (!resOK) {
					break;
				}
			}

  			// An empty set leaves resOK false, so like a rejected sweep it adds no model.
  			if (resOK) {
  				processModel(theModelManager);
  			}

  			// The sweeps above changed the bit sets, so they are rebuilt exactly as initMapper
  			// built them before the next set.
  			if (settings.isbIsHybridSearching()) {
				selectedEffectFlags = mapperState.getSelectedEffectFlags().clone();
				redundancy = mapperState.getParamRedundancyInfo().clone();
				bitSweep = mapperState.getBitSetOfSweptPivots().clone();
			} else {
				selectedEffectFlags.clear();
				redundancy.clear();
				redundancy.negate();
				if (startPos == 1) {
					redundancy.set(0, false);
				}
				bitSweep.clear();
			}
  			// Restores the working matrix from the state's matrix so the next set starts unswept.
  			mapperState.getRMatrix().copyTo(rMatrix);
  			builderUtils.clearIndexBack();
		}
	}

	private void processModel(ModelManager theModelManager) {
		int pAsterisk = 0;
		final double[] vBeta = builderUtils.getBeta(indexOfY,
				selectedEffectFlags, bitSweep, rMatrix);
		pAsterisk = bitSweep.inRange(0, bitSweep.size() - 1);
		final double ryys = rMatrix.getElem(indexOfY, indexOfY);

		double critV;
		// Single-element array letting the AICC and adjusted R2 helpers report a status; ASE
		// leaves it Normal, and any other criterion scores NaN.
		ValueStatus[] valueStatus = new ValueStatus[] { ValueStatus.Normal };

		switch (selectCriterion) {
		case ASE:
			critV = builderUtils.computeASE(vBeta);
			break;
		case AICC:
			critV = builderUtils.computeAICC(pAsterisk, ryys, valueStatus);
			break;
		case ARS:
			critV = builderUtils.computeAdjR2(pAsterisk, ryys, valueStatus);
			break;
		default:
			critV = Double.NaN;
			break;
		}

		final double critV2 = critV;

		// Models whose criterion is positive infinite or missing are dropped rather than ranked.
		if ((valueStatus[0] == ValueStatus.PositiveInfinite)
				|| (valueStatus[0] == ValueStatus.SysMissing)) {
			return;
		}
		// Anonymous subclass filled by an instance initializer; r2 is one minus the response's
		// diagonal entry.
		ModelInfo model = new ModelInfo() {
			{
				includedEffects = BestSubsetMapper.this.selectedEffectFlags.clone();
				beta = vBeta;
				criterion = critV2;
				redundancy = BestSubsetMapper.this.redundancy.clone();
				r2 = 1.0 - ryys;
			}
		};
		theModelManager.addModel(model);
	}

	/**
	 * Deep-copies each mutable field so clones can sweep independently; settings, selectCriterion
	 * and taskId stay shared. A CloneNotSupportedException yields null.
	 */
	@Override
	protected BestSubsetMapper clone() {
		try {
			BestSubsetMapper result = (BestSubsetMapper) super.clone();
			if (mapperResult != null){
				result.mapperResult = mapperResult.clone();
			}
			if (mapperState != null){
				result.mapperState = mapperState.clone();
			}
			if (builderUtils != null){
				result.builderUtils = builderUtils.clone();
			}

			if (rMatrix != null){
				result.rMatrix = rMatrix.clone();
			}
			if (selectedEffectFlags != null){
				result.selectedEffectFlags = selectedEffectFlags.clone();
			}
			if (redundancy != null){
				result.redundancy = redundancy.clone();
			}
			if (effects4ModelSelection != null){
				result.effects4ModelSelection = effects4ModelSelection.clone();
			}
			if (bitSweep != null){
				result.bitSweep= bitSweep.clone();
			}
			if (fstEffects != null){
				result.fstEffects = fstEffects.clone();
			}
			return result;
		} catch (CloneNotSupportedException e){
			return null;
		}
	}
}
