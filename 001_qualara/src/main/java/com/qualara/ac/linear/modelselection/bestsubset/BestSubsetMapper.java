/*
 * Evaluates candidate linear models for best-subset selection on one mapper task and collects them
 * in a ModelManager. initMapper must run first. It reads the shared BestSubsetState, parses
 * BestSubsetSettings, copies the R matrix and sets up the sweep flags, either from the state
 * (hybrid searching) or from nothing swept. processRecords then reads an optional instruction
 * record that names first effects and scores the starting model. It builds a sweep sequence whose
 * running toggles define subsets, and each subset is swept from the starting state and scored by
 * processModel. The working R matrix and flag sets are shared mutable state that is restored after
 * every subset, and getMapperResults hands back the result that holds the ModelManager, keyed by
 * the task id.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * @brief The mapper of best subset.
 */
public class BestSubsetMapper implements Mapper, Cloneable {
	private static final Logger log = LogManager.getLogger(BestSubsetMapper.class);
	/**
	 * @brief The mapper result.
	 */
	private BestSubsetResult mapperResult;
	/**
	 * @brief The mapper state
	 */
	private BestSubsetState mapperState;
	/**
	 * @brief The builder utils
	 */
	private BuilderUtils builderUtils;
	/**
	 * @brief The matrix R.
	 */
	private DenseSymMatrix rMatrix;
	/**
	 * @brief The selected effects flags
	 */
	private CCBitSet selectedEffectFlags;
	/**
	 * @brief The redundancy
	 */
	private CCBitSet redundancy;
	/**
	 * @brief The index of Y
	 */
	private int indexOfY;
	/**
	 * @brief The start parameter position
	 */
	private int startPos;
	/**
	 * @brief The effects for model selection
	 */
	private int effects4ModelSelection[];
	/**
	 * @brief The bit set of swept indicators
	 */
	private CCBitSet bitSweep;
	/**
	 * @brief The select criteria
	 */
	private ModelSettings.SelectCriterion selectCriterion;

	
	/**
	 * @brief The instructions
	 */
	private int[] fstEffects;
	/**
	 * @brief The number of first effects.
	 */
	private int numOfFstEffects = 0;
	/**
	 * @brief The Task Id.
	 */
	private String taskId;
	/**
	 * @brief The best subset settings.
	 */
	private BestSubsetSettings settings;
	
	/**
	 * @see com.qualara.ac.acmapreduce.Mapper#getMapperResults()
	 */
	@Override
	public Map<String, ACSerializable> getMapperResults() {
		// LinearUtils.createResults wraps the accumulated mapperResult, which holds the
		// ModelManager filled by processRecords, into the result map under taskId.
		Map<String, ACSerializable> result = LinearUtils.createResults(taskId, mapperResult);
		return result;
	}

	/**
	 * @see com.qualara.ac.acmapreduce.Mapper#initMapper(Parameters, VarList, DataInput)
	 */
	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		this.taskId = LinearUtils.getTaskId(parameters);
		
		// The shared state supplies the R matrix, the effect layout, the training cross-products
		// and, for hybrid searching, the flags to start from; every later step reads it, so
		// sharedData must hold a serialized BestSubsetState.
		this.mapperState = LinearUtils.readObject(BestSubsetState.class, sharedData);
		
		// Fixed tolerance handed to BuilderUtils; it is not read from the settings.
		double tolerance = 1e-12;
		
		settings = new BestSubsetSettings();
		settings.parseParameters(parameters, varList);
		selectCriterion = settings.getSelectCriterion();
		// initialize R matrix 
		rMatrix = new DenseSymMatrix(this.mapperState.getRMatrix());
		int numOfFixedParams = this.mapperState.getNFixedParameters();
		boolean bInterceptUse = settings.isIntercept();
		// startPos is 1 with an intercept and 0 without, and indexOfY is the row of Y in R: with 5
		// fixed parameters and an intercept Y sits at 5 - 1 = 4, and without an intercept at 5.
		startPos = bInterceptUse ? 1 : 0;
		indexOfY = numOfFixedParams - startPos;
		
		// initialize the utils for builder
		int numOfEffects = this.mapperState.getNumOfParamInEffects().length;
		ProvMeans pTrainXProducts = this.mapperState.getTrainXProducts();
		builderUtils = new BuilderUtils(tolerance, 
					bInterceptUse, numOfEffects, selectCriterion,
					this.mapperState.getNumOfSamples(),  
					this.mapperState.getFirstIndicesOfEffects(), 
					this.mapperState.getNumOfParamInEffects(), 
					pTrainXProducts.getXProds(), 
					pTrainXProducts.getMeans(),
					numOfFixedParams);
		
		// Only the ASE criterion needs the test-sample cross-products, so they are passed on just
		// in that case.
		if (selectCriterion == ModelSettings.SelectCriterion.ASE) {
			builderUtils.setSomeValsToComputeASE(mapperState.getTestXPrimeX(), mapperState.getTestXPrimeY(),
					mapperState.getTestYPrimeY());
		}
		// Hybrid searching starts from the flags stored in the state; they are cloned so the
		// state's copies stay intact and can be cloned again to restore each subset's starting
		// point.
		if (settings.isbIsHybridSearching()) {
			selectedEffectFlags = this.mapperState.getSelectedEffectFlags().clone();
			redundancy = this.mapperState.getParamRedundancyInfo().clone();
			bitSweep = this.mapperState.getBitSetOfSweptPivots().clone();
		} else {
			// Otherwise the search starts from nothing swept: no effects selected, every fixed
			// parameter set in redundancy except the intercept at position 0, and an empty sweep
			// set sized to the rows of R.
			this.selectedEffectFlags = new CCBitSet(this.mapperState.getFirstIndicesOfEffects().length);
			this.redundancy = new CCBitSet(numOfFixedParams);
			redundancy.negate();
			if (startPos == 1) {
				redundancy.set(0, false);
			}
			this.bitSweep = new CCBitSet(rMatrix.getNRows());
		}
		
		
		this.effects4ModelSelection = this.mapperState.getEffects4ModelSelection();
		
		// mapperResult is only created when absent, so a mapper that already holds a result keeps
		// adding to the same ModelManager.
		if (mapperResult == null) {
			mapperResult = new BestSubsetResult();
		}
		ModelManager theModelManager = mapperResult.getModelManager();
		// The manager is configured with the chosen criterion and the number of top models from
		// the settings.
		theModelManager.setForTopNModels(selectCriterion, settings.getNumOfTopNModels());
	}

	/**
	 * @see com.qualara.ac.acmapreduce.Mapper#processRecords(RecordIterator)
	 */
	@Override
	public void processRecords(RecordIterator recordIterator) {
		// A null iterator leaves the first effects from any earlier setInstructions call in place;
		// otherwise only the first record is read and turned into instruction bytes.
		if(recordIterator != null) {
			Record theRecord = (Record) recordIterator.next();
			byte[] instrcutions = LinearUtils.createInstructions(theRecord);
			if (log.isDebugEnabled()) {
				log.debug("instrcutions: " + Arrays.toString(instrcutions));
			}
			setInstructions(instrcutions);
		}
		ModelManager theModelManager = mapperResult.getModelManager();
		// Scores the starting model before any sweep from the search, since the subset loop never
		// scores an empty subset.
		processModel(theModelManager);
		int numOfSndEffs = effects4ModelSelection.length;
		// The sweep sequence for the effects under selection is built in two steps by
		// SweepSeqHelper, and any first effects from the instructions are placed ahead of it, so
		// they join the toggling.
		int[] vSecondSweepSequence = SweepSeqHelper.generateOriginalSweepSequence(numOfSndEffs);
		SweepSeqHelper.generateBestSubsetSweepSequence(effects4ModelSelection, vSecondSweepSequence);
		int[] allEffects = (numOfFstEffects > 0) ? ArrayUtils.concat(fstEffects, vSecondSweepSequence) : vSecondSweepSequence;
		searchModelInLocalSpace2(theModelManager, allEffects);
		if (log.isDebugEnabled()) {
			log.debug("models = " + theModelManager.getNModels());
		}
	}
	
	/**
	 * @brief Set the instructions.
	 * 
	 * @param instr the instructions
	 */
	public void setInstructions(byte[] instr) {
		
		if (log.isDebugEnabled()) {
			log.debug("Instructions len: " + (instr != null ? instr.length : 0));
		}
		
		// Null or empty instructions clear the first effects, so processRecords then sweeps only
		// the generated sequence.
		if (instr != null && instr.length > 0) {
			fstEffects = SweepSeqHelper.parseByteSeqToIntSeq(instr);
			numOfFstEffects = fstEffects.length;
			if (log.isDebugEnabled()) {
				log.debug("Instructions content: " + Arrays.toString(fstEffects));
			}
		} else {
			fstEffects = null;
			numOfFstEffects = 0;
		}
	}
	
	/**
	 * @brief Set the task id.
	 * 
	 * @param taskId the task id
	 */
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	
	/**
	 * @brief Search models in local fitting space specified by the sweep sequence.
	 * 
	 * @param theModelManager the model manager
	 * @param sweepIndices the sweep sequence
	 */
	private void searchModelInLocalSpace(ModelManager theModelManager, final int[] sweepIndices) {
		// Sweeps cumulatively without restoring state, so each successful step scores the model
		// built by all steps so far; a failed step is skipped and the next one continues from the
		// current matrix.
		for (int i = 0; i < sweepIndices.length; i++) {
			int indexEffect = sweepIndices[i];
			boolean resOK = builderUtils.updateMatrixRAndFlags(indexEffect, 
					this.selectedEffectFlags, this.bitSweep, this.redundancy, this.rMatrix);
			if (resOK) {
				processModel(theModelManager);
			}
		}
	}
	
	/**
	 * @brief Search models in local fitting space specified by the sweep sequence.
	 * 
	 * @param theModelManager the model manager
	 * @param sweepIndices the sweep sequence
	 */
	private void searchModelInLocalSpace2(ModelManager theModelManager, final int[] sweepIndices) {
		// Each prefix of the sequence, read as toggles, defines one subset: an index seen an odd
		// number of times is in, and one seen an even number of times is out. The set of sets
		// drops repeats. For [2, 5, 2, 7] the subsets are {2}, {2,5}, {5} and {5,7}.
		Set<Set<Integer>> groups = new HashSet<Set<Integer>>(sweepIndices.length);
		Set<Integer> singleGroup = new HashSet<Integer>();
		for (int indexEffect : sweepIndices) {
			if (singleGroup.contains(indexEffect)) {
				singleGroup.remove(indexEffect);
			} else {
				singleGroup.add(indexEffect);
			}
			groups.add(new HashSet<Integer>(singleGroup));
		}
		
		// HashSet order is not defined, so subsets are visited in no fixed order; each one starts
		// from the restored state.
		for (Set<Integer> group : groups) {
			// resOK starts false, so an empty subset, which arises when every index has been
			// toggled back out, is never scored.
			boolean resOK = false;
			for (int indexEffect : group) {
				resOK = builderUtils.updateMatrixRAndFlags(indexEffect, 
						this.selectedEffectFlags, this.bitSweep, this.redundancy, this.rMatrix);
				// A failed sweep abandons the rest of this subset and it is not scored, but the
				// state is still restored below.
				if (!resOK) {
					break;
				}
			}
			
			if (resOK) {
				processModel(theModelManager);
			}
			
			// restore the initial state before the next group
			if (settings.isbIsHybridSearching()) {
				selectedEffectFlags = mapperState.getSelectedEffectFlags().clone();
				redundancy = mapperState.getParamRedundancyInfo().clone();
				bitSweep = mapperState.getBitSetOfSweptPivots().clone();
			} else {
				// Repeats the fresh setup of initMapper in place on the same objects.
				selectedEffectFlags.clear();
				redundancy.clear();
				redundancy.negate();
				if (startPos == 1) {
					redundancy.set(0, false);
				}
				bitSweep.clear();
			}
			// The R matrix copy and clearIndexBack in BuilderUtils go with the flag reset; without
			// them the next subset would start from this subset's swept matrix.
			mapperState.getRMatrix().copyTo(rMatrix);
			builderUtils.clearIndexBack();
		}
	}
	
	/**
	 * @brief Process the model with the current flags for included model parameters.
	 * 
	 * @param theModelManager the model manager
	 */
	private void processModel(ModelManager theModelManager) {
		int pAsterisk = 0;
		// Beta for Y is read from the current swept R matrix and flags, pAsterisk is taken from
		// bitSweep over positions 0 to size - 1, and ryys is Y's diagonal entry in R, which the
		// criteria and r2 use.
		double vBeta[] = builderUtils.getBeta(indexOfY, selectedEffectFlags, bitSweep, rMatrix);
		
		pAsterisk = bitSweep.inRange(0, bitSweep.size() - 1);
		double ryys = rMatrix.getElem(indexOfY, indexOfY);
		double critV;
		// One-element array used as an out-parameter: computeAICC and computeAdjR2 may set it,
		// while ASE and the NaN default leave it Normal.
		ValueStatus[] valueStatus = new ValueStatus[] { ValueStatus.Normal };
		switch(selectCriterion) {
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
		
		// Models whose criterion is flagged as positive infinite or missing are dropped and never
		// reach the manager.
		if (valueStatus[0] == ValueStatus.PositiveInfinite || valueStatus[0] == ValueStatus.SysMissing) {
			// infinity or missing, skip
			return ;
		}
		
		// The flag sets are cloned because the search changes and resets them after this call. r2
		// is 1 - ryys, so 0.25 left on Y's diagonal gives 0.75.
		ModelInfo model = new ModelInfo() {
			{
				includedEffects = selectedEffectFlags.clone();
				beta = vBeta;
				criterion = critV;
				redundancy = BestSubsetMapper.this.redundancy.clone();
				r2 = 1 - ryys;
			}
		};
		theModelManager.addModel(model);
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	protected BestSubsetMapper clone() {
		try {
			// super.clone copies fields shallowly, then each mutable member is cloned so the copy
			// can search without touching this mapper's matrix, flags or results; settings,
			// selectCriterion and taskId stay shared. The catch cannot be reached because the
			// class implements Cloneable.
			BestSubsetMapper result = (BestSubsetMapper) super.clone();
			if(mapperResult != null) {
				result.mapperResult = mapperResult.clone();
			}
			if(mapperState != null) {
				result.mapperState = mapperState.clone();
			}
			if(builderUtils != null) {
				result.builderUtils = builderUtils.clone();
			}
			if(rMatrix != null) {
				result.rMatrix = rMatrix.clone();
			}
			if(selectedEffectFlags != null) {
				result.selectedEffectFlags = selectedEffectFlags.clone();
			}
			if(redundancy != null) {
				result.redundancy = redundancy.clone();
			}
			if(effects4ModelSelection != null) {
				result.effects4ModelSelection = effects4ModelSelection.clone();
			}
			if(bitSweep != null) {
				result.bitSweep = bitSweep.clone();
			}
			if(fstEffects != null) {
				result.fstEffects = fstEffects.clone();
			}
			return result;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

}
