/*
 * Scores a segmented ensemble by passing each record through a list of scorers chosen from the
 * settings and the combination method. finishSetup must run first: it builds the scorers, fills
 * the predictor and descriptor caches, and decides whether records are encoded once here and
 * shared. On each score call the superclass transforms the record, invalid values short-circuit to
 * an all-missing result, and each scorer then produces output. A single scorer's record is
 * returned as it is; several scorers' records are concatenated into one output record. clone
 * rebuilds the segments and scorers so that a copy can score on its own.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.output.NameItem;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class SegmentationMiningModel extends MiningModel implements Cloneable {
	@Override
	public BaseModel getBaseModel() {
		// Uses the first segment's model as the representative, so at least one segment is
		// required; a missing segmentation is an internal error.
		if(getSegmentation() != null) {
			return getSegmentation().getSegments().get(0).getModelElement();
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}
	
	/**
	 * Optional extra model. setReferenceModel marks it as a reference model, and it is scored when
	 * its id is the active model id or when reference output is turned on.
	 */
	private BaseModel referenceModel = null;
	
	protected Segmentation segmentation = null;
	/**
	 * Filled by createScorers in a fixed order (ensemble, then base models, then reference), and
	 * that order sets the field order in score's combined output.
	 */
	private List<MultiModelScorer> scorers = new ArrayList<MultiModelScorer>();
    /**
     * All outputs of the model chain include outputs of sub-models.
     * Outputs of base models have to be scored to get them.
     */
    List<Variable> chainOutputs = null;
	/**
	 * Lazily built caches where null means not yet computed; once built they are reused and not
	 * rebuilt.
	 */
	List<ScoreResultDescriptor> possibleResultDescriptors = null;
	List<Variable> possiblePredictors = null;
	
	
	
	
	
	@Override
	public String getMiningModelId() {
		Segmentation seg = getSegmentation();
		// For every method except modelChain, the id comes from the first segment's model; a chain
		// is identified by the superclass id.
		if(seg != null && seg.getMultipleModelMethod() != MultipleModelMethod.modelChain) {
			List<Segment> segmentList = seg.getSegments();
			Segment segment = segmentList.get(0);
			BaseModel baseModel = segment.getModelElement();
			return NameItem.NameModel.getModelId(baseModel);
		} else {
			return super.getMiningModelId();
		}
	}

	/**
	 * Copies variables, transformations, targets, output, id and predictors from an already parsed
	 * model and passes an empty string as the superclass's first argument; the segmentation is
	 * attached afterwards through setSegmentation.
	 */
	public SegmentationMiningModel(MiningModel model) {
		super("", model.getFunctionName(),
				model.getAlgorithmName(), model.getScorable(), model.getParent());
		this.varList = model.getVarList();
		this.transDict = model.getTransformations();
		this.parsingTransDict = model.getParsingTransformations();
		this.localTransDict = model.getLocalTransformations();
		this.target = model.getTarget();
		this.targets = model.getTargets();
		this.output = model.getOutput();
		this.id = model.getModelId();
		this.inputVars = model.getPredictors();
	}
	
	
	@Override
	public boolean getScorable() {
		return isScorable;
	}

	@Override
	public void setScorable(boolean isScorable) {
		this.isScorable = isScorable;
	}

	public Segmentation getSegmentation() {
		return segmentation;
	}

	public void setSegmentation(Segmentation segmentation) {
		this.segmentation = segmentation;
	}

	@Override
	public String toString() {
		return "SegmentationMiningModel [segmentation=" + segmentation
				+ ", isScorable=" + isScorable + "]";
	}	

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		// Concatenates the descriptors of each scorer in scorer order and skips nulls. Because the
		// first result is cached, this must be called after createScorers; otherwise an empty list
		// would be stored.
		if(possibleResultDescriptors == null) {
			possibleResultDescriptors = new ArrayList<ScoreResultDescriptor>();
			for(MultiModelScorer scorer : scorers) {
				List<ScoreResultDescriptor> d = scorer.getPossibleResultDescriptors();
				if(d != null)
					possibleResultDescriptors.addAll(d);
			}
		}
		return possibleResultDescriptors;
	}
	
	@Override
	public List<Variable> getPossiblePredictors() {
		// Order is raw predictors, then derived predictors, then (for model chains only) the
		// deduplicated outputs of all segments. The chain case also stores chainOutputs as a side
		// effect. This needs segmentation to be set.
		if(possiblePredictors == null) {
			possiblePredictors = new ArrayList<Variable>(getPredictors().size());
			possiblePredictors.addAll(getPredictors());
			possiblePredictors.addAll(getDerivedPredictors());
			if(segmentation.getMultipleModelMethod() == MultipleModelMethod.modelChain){
				chainOutputs = getChainOutputs(possiblePredictors.size());
				possiblePredictors.addAll(chainOutputs);
			}
		}
		return possiblePredictors;
	}
	@Override
	public MultipleModelMethod getMultipleModelMethod() {
		return getSegmentation().getMultipleModelMethod();
	}

	/**
	 * True only when an active model id is set and it equals the reference model's id.
	 */
	boolean isReferenceActive() {
		if(referenceModel != null && getActiveModelId() != null &&
				getActiveModelId().equals(referenceModel.getModelId())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Linear search over the segments by model id that returns null when none matches; id must not
	 * be null.
	 */
	BaseModel getBaseModel(String id) {
		for(Segment seg : segmentation.getSegments()) {
			BaseModel baseModel = seg.getModelElement();
			if(id.equals(baseModel.getModelId())) {
				return baseModel;
			}
		}
		return null;
	}
	
	/**
	 * True when an active id is set that names neither the reference model nor this model itself.
	 */
	boolean isBaseModelActive() {
		String id = getActiveModelId();
		if(id != null && (referenceModel == null || !id.equals(referenceModel.getModelId())) &&
				!id.equals(getModelId())) {
			return true;
		} else {
			return false;
		}
	}
	
	private void createScorers() {
		// The ensemble slot holds one scorer: the reference model if its id is active, a single
		// segment model if another id is active, and otherwise the combination scorer for the
		// method. Example: with ensemble, base-model and reference output all on, a non-chain
		// method and a reference model set, three scorers are created.
		if(settings.isOutputEnsemble()) {
			if(isReferenceActive()){
				scorers.add(new BaseModelScorer(this, referenceModel));
			} else if (isBaseModelActive()){
				scorers.add(new BaseModelScorer(this, getBaseModel(getActiveModelId())));
			} else {
				scorers.add(createScorer(getMultipleModelMethod()));
			}
		}
		if(settings.isOutputBaseModels() && getMultipleModelMethod() != MultipleModelMethod.modelChain) {
			scorers.add(new BaseModelsScorer(this));
		}
		if(settings.isOutputReferenceModel() && referenceModel != null) {
			scorers.add(new BaseModelScorer(this, referenceModel));
		}
	}
	
	private MultiModelScorer createScorer(MultipleModelMethod multipleModelMethod) {
		// selectAll shares the select-first scorer. average without a target falls back to
		// regression averaging. weightedAverage, median, max and weightedMedian read
		// target.isCategorical directly, so they require a non-null target.
		switch(multipleModelMethod) {
		case selectAll:
		case selectFirst:
			return new SelectFirstMultiModelScorer(this);
		case average:
			if(target != null) {
				if(target.isCategorical()) {
					return new AverageClassificationScorer(this);
				} else {
					return new AverageRegressionScorer(this);
				}
			} else {
				return new AverageRegressionScorer(this);
			}
		case majorityVote:
			return new MajorityVoteClassificationScorer(this);
		case weightedMajorityVote:
			return new WeightedMajorityVoteClassificationScorer(this);
		case weightedAverage:
			if(target.isCategorical()) {
				return new WeightedAverageClassificationScorer(this);
			} else {
				return new WeightedAverageRegressionScorer(this);
			}
		case median:
			if(target.isCategorical()) {
				return new MedianClassificationScorer(this);
			} else {
				return new MedianRegressionScorer(this);
			}
		// max needs a categorical target, and sum without a continuous target or regression
		// function falls through to modelChain; the missing break carries this.
		case max:
			if(target.isCategorical()) {
				return new MaxClassificationScorer(this);
			}
			throw new ACException(Messages.INVALID_VALUE_FOR_ATT_MULTIPLEMODELMETHOD);
		case sum:
			// && binds tighter than ||, so a regression function alone is enough. Example: target
			// null and function regression gives SumRegressionScorer, while a categorical target
			// with classification reaches ModelChainScorer.
			if(target != null && target.isContinuous() || getFunctionName() ==  MiningFunction.regression) {
				return new SumRegressionScorer(this);
			}
		case modelChain:
			return new ModelChainScorer(this);
		case weightedMedian:
			if(target.isCategorical()) {
				return new WeightedMedianClassificationScorer(this);
			} else {
				return new WeightedMedianRegressionScorer(this);
			}
		default:
			throw new ACException(Messages.INVALID_VALUE_FOR_ATT_MULTIPLEMODELMETHOD);
		}
	}
	
	
	
	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		// A fresh handler is built per call from the model's missing, outlier, factor-missing and
		// invalid-value flags, so no per-record state carries over between calls.
		return score(inputRecord, isEncoded, new MissingOutlierHandler(inputVars, derivedVars,
				isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue));
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded,
			MissingOutlierHandler missingOutlierHandler) {
		OutputRecord outputRecord = getOutputRecord();
		// The superclass applies the transformations and records on the handler whether the input
		// had invalid or missing values; those flags are read right after.
		Record transformedRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);
		if(missingOutlierHandler.isHasInvalidValues()) {
			return getOutputRecordWihtMissingValue();
		}

		EncodedRecord encodedRecord = null;
		// When every segment is a tree or general regression model, the record is encoded once
		// here and shared by all scorers. An input that is already an EncodedRecord is reused
		// without re-encoding.
		if(encodedOutside) {
			if(isEncoded && inputRecord instanceof EncodedRecord) {
				encodedRecord = (EncodedRecord)inputRecord;
			} else {
				encodedRecord = createEncoder(missingOutlierHandler);
				encodedRecord.encode(transformedRecord, isEncoded);
			}
		}
		
		// The field count of the combined output record caps how many scorer fields can be copied.
		int count = outputRecord.getNumFields();
		
		int index = 0;
		for(MultiModelScorer scorer : scorers) {
			Record baseOutput = null;
			if (encodedOutside) {
				baseOutput = scorer.score(encodedRecord, true, missingOutlierHandler.isHasMissingValues());
			} else {
				baseOutput = scorer.score(transformedRecord, isEncoded, missingOutlierHandler.isHasMissingValues());
			}

			// With a single scorer its record is returned directly, and the prepared outputRecord
			// goes unused.
			if(scorers.size() == 1) {
				return baseOutput;
			} else {
				// Example: count 5, first scorer returns 3 fields into slots 0 to 2, second
				// returns 4 fields and only slots 3 and 4 are written; index still advances by the
				// full size.
				int size = baseOutput.getNumFields();
				for(int i = 0; i < size; i++) {
					if(index + i < count) {
						outputRecord.setField(index + i, baseOutput.getField(i));	
					} else {
						break;
					}					
				}
				index += size;
			}
		}
		
		return outputRecord;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Each scorer's finalize is called after the superclass's.
		for(MultiModelScorer scorer : scorers) {
			scorer.finalize();
		}
	}

	@Override
	public boolean finishSetup() {
		// Scorers are created first, then superclass setup, index matching and the predictor
		// cache, which also fills chainOutputs for model chains.
		createScorers();
		super.finishSetup();
		
		matchIndexes();
		getPossiblePredictors();
		
		int maxDepth = 0;
		int minDepth = Integer.MAX_VALUE;
		
		// records are encoded once outside only if every base model is a tree or general regression model
		encodedOutside = true;
		// Example: a tree and a general regression model keep encodedOutside true; any other model
		// type sets it false and stops the loop. An empty segment list leaves it true.
		for(Segment seg : segmentation.getSegments()) {
			ScoreModel baseModel = seg.getModelElement();
			
			if(baseModel.getType() == ModelType.TreeModel ||
					baseModel.getType() == ModelType.GeneralRegressionModel) {
			} else {
				encodedOutside = false;
				break;
			}
		}
		return true;
	}
	
	/**
	 * Returns the list of variables that are outputs of a model chain.
	 * The variables will be scored by it to pass them downward chain.
	 * @param index	not used
	 * 
	 * @return the Outputs
	 */
	private List<Variable> getChainOutputs(int index) {
		// The first occurrence of each variable, in segment order, is kept, with duplicates
		// detected by ScoreUtils.findVariable. A segment without an Output element contributes its
		// result variable list instead.
		List<Variable> result = new ArrayList<Variable>();
		List<Segment> segments = segmentation.getSegments();
		for (Segment seg : segments) {
			Output output = seg.getModelElement().getOutput();
			if (output != null) {
				for (Variable var : output) {
					Variable exist = ScoreUtils.findVariable(result, var);
					if(exist == null) {
						result.add(var);
					}
				}
			} else {
				VarList varList = seg.getModelElement().getResultVarList();
				for (Variable var : varList) {
					Variable exist = ScoreUtils.findVariable(result, var);
					if(exist == null) {
						result.add(var);
					}
				}
			}
		}
		return result;
	}

	@Override
	public String getSubType() {
		// Non-chain methods report the first segment's model type; chains or a missing
		// segmentation report MiningModel.
		if(getSegmentation() != null && getSegmentation()
				.getMultipleModelMethod() != MultipleModelMethod.modelChain) {
			BaseModel baseModel = getSegmentation().getSegments().get(0).getModelElement();
			return baseModel.getType().toString();
		} else {
			return ModelType.MiningModel.toString();
		}
	}

	@Override
	public MiningModelType getMiningModelType() {
		return MiningModelType.segementation;
	}

	@Override
	public boolean preScore(VarList inputVarList) {
		// A null argument keeps the previously stored list, but null is still passed on to the
		// superclass and to each segment.
		if(inputVarList != null) {
			this.inputVarList = inputVarList;
		}
		// Stops and returns false at the first segment model whose preScore fails; later segments
		// are not prepared.
		if(super.preScore(inputVarList)) {
			Segmentation seg = getSegmentation();
			if(null != seg){
				List<Segment> segList = seg.getSegments();
				for (Segment segment : segList) {
					BaseModel model = segment.getModelElement();
					if(!model.preScore(inputVarList)) {
						return false;
					}
				}
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public DataModel getOutputDataModel(DataModel inputDataModel) {
		// With a target the superclass builds the data model; selectAll without a target has none;
		// otherwise the first segment's model decides.
		if(null != target) {
			return super.getOutputDataModel(inputDataModel);
		} else if(getSegmentation().getMultipleModelMethod() == MultipleModelMethod.selectAll) {
			return null;
		} else {
			BaseModel baseModel = getSegmentation().getSegments().get(0).getModelElement();
			return baseModel.getOutputDataModel(inputDataModel);
		}
	}

	@Override
	public OutputRecord getOutputRecord() {
		// desiredDescriptors is refreshed from the scorers on every call before the record is
		// built.
		desiredDescriptors = getPossibleResultDescriptors();
		if(getTarget() != null) {
			return super.getOutputRecord();
		} else {
			BaseModel baseModel = getSegmentation().getSegments().get(0).getModelElement();
			return baseModel.getOutputRecord();
		} 
	}

	public BaseModel getReferenceModel() {
		return referenceModel;
	}

	public void setReferenceModel(BaseModel referenceModel) {
		// The argument must not be null; it is flagged as a reference model and inputVars is
		// cleared.
		this.referenceModel = referenceModel;
		referenceModel.setReferenceModel(true);
		inputVars = null;
	}
	
	protected List<ScoreResultDescriptor> baseModelDescriptors;
	
	public List<Variable> getChainOutputs(){
		return chainOutputs;
	}
	
	@Override
	public boolean needProbabilities() {
		// These methods combine per-category probabilities, so base models must produce them.
		MultipleModelMethod mmd = segmentation.getMultipleModelMethod();
		return mmd == MultipleModelMethod.weightedAverage
				|| mmd == MultipleModelMethod.average
				|| mmd == MultipleModelMethod.max
				|| mmd == MultipleModelMethod.median;
	}
	
	@Override
	public SegmentationMiningModel clone() {
		try {
			// The reference model and segmentation are deep-copied, and each segment model's
			// parent is pointed at the copy.
			SegmentationMiningModel result = (SegmentationMiningModel)super.clone();
			if(referenceModel != null) {
				result.referenceModel = referenceModel.clone();
			}
			if(segmentation != null) {
				result.segmentation = segmentation.clone();
			}
			for(Segment seg : result.segmentation.getSegments()) {
				seg.getModelElement().setParent(result);
			}
			
			// super.clone shares the scorers list, so a new one is built, and the scorers are
			// created against the copy.
			result.scorers = new ArrayList<MultiModelScorer>();
			result.createScorers();

			List<Variable> inputVars = new ArrayList<Variable>(getPredictors().size());
			inputVars.addAll(getPredictors());
			inputVars.addAll(getDerivedPredictors());
			
			if (segmentation.getMultipleModelMethod() == MultipleModelMethod.modelChain) {
				this.chainOutputs = getChainOutputs(inputVars.size());
			}
			result.baseModelDescriptors = this.baseModelDescriptors;
			result.encodedOutside = this.encodedOutside;
			return result;
		} catch(Exception e) {
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
	}
	
	@Override
	public void updateThreads(int nThreads) {
		// Forwards the thread count to every scorer in list order.
		for (int i = 0; i < scorers.size(); i++) {
			scorers.get(i).reConfigureThreads(nThreads);
		}
	}
	
	@Override
	public void stopThreads() {
		for (int i = 0; i < scorers.size(); i++) {
			scorers.get(i).stopThreads();
		}
	}

	public List<MultiModelScorer> getScorers() {
		return scorers;
	}
	
	/**
	 * Set by finishSetup and carried over by clone; while false, each scorer receives the
	 * transformed record instead of a shared encoding.
	 */
	private boolean encodedOutside = false;
}
