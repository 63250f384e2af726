package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.output.NameItem;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * A mining model whose result comes from a segmentation: one or more segment models combined by
 * the multiple model method, optionally alongside a reference model. Scoring runs through the
 * scorer list built in finishSetup.
 */
public class SegmentationMiningModel extends MiningModel {
    private BaseModel referenceModel = null;
    /** segmentation */
    protected Segmentation segmentation = null;

    @Override
    public BaseModel getBaseModel() {
        if (getSegmentation() != null) {
            // The first segment stands for the whole ensemble; an empty segment list makes get(0)
            // throw.
            return getSegmentation().getSegments().get(0).getModelElement();
        }
        throw new ACException(ACMessages.INTERNAL_ERROR);
    }

    /** Scores */
    private List<MultiModelScorer> scorers = new ArrayList<MultiModelScorer>();
    /**
     * Constructor
     * 
     * @param model the base mining model
     */
    public SegmentationMiningModel(MiningModel model) {
        // The empty first argument is replaced by copying the wrapped model's dictionaries,
        // targets, output and id, so this object scores in place of that model.
        super("", model.getFunctionName(), model.getAlgorithmName(), model.getScorable(), model.getParent());
        this.varList = model.getVarList();
        this.transDict = model.getTransformations();
        this.parsingTransDict = model.getParsingTransformations();
        this.localTransDict = model.getLocalTransformations();
        this.target = model.getTarget();
        this.targets = model.getTargets();
        this.output = model.getOutput(); // Output of the ensemble
        this.id = model.getModelId(); // Id for the MiningModel
    }

    public boolean getScorable() {
        return isScorable;
    }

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
        return "SegmentationMiningModel [segmentation=" + segmentation + ", isScorable=" + isScorable + "]";
    }

    protected List<ScoreResultDescriptor> baseModelDescriptors;
    
    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        // Without a target the parent yields null, and the descriptors become the concatenation of
        // each scorer's, in scorer order, matching the field layout built in score.
        List<ScoreResultDescriptor> result = super.getPossibleResultDescriptors();
        /**
         * When no target variable in the MiningModel, there will be no result descriptors so far. 
         * The descriptors should come from scorers.
         */
        if (result == null) {
            result = new ArrayList<ScoreResultDescriptor>();
            for (MultiModelScorer scorer : this.scorers) {
                List<ScoreResultDescriptor> d = scorer.getPossibleResultDescriptors();
                if (d != null) {
                    result.addAll(d);
                }
            }
        }
        return result;
    }

    // if segmentationMethod is modelChain, then chainOutputs is not null
    List<Variable> chainOutputs = null;
    
    @Override
    public List<Variable> getPossiblePredictors() {
        // Order matters: raw predictors, then derived ones, then chain outputs, so later indexes
        // line up with the encoded record. Calling this also refreshes chainOutputs as a side
        // effect.
        List<Variable> result = new ArrayList<Variable>(getPredictors().size());
        result.addAll(getPredictors());
        result.addAll(getDerivedPredictors());
        if (segmentation.getMultipleModelMethod() == MultipleModelMethod.modelChain) {
            chainOutputs = getChainOutputs(result.size());
            result.addAll(chainOutputs);
        }
        return result;
    }
    
    public MultipleModelMethod getMultipleModelMethod() {
        return getSegmentation().getMultipleModelMethod();
    }

    /**
     * Determines whether the reference model is the active model.
     * 
     * @return if reference model is active
     */
    boolean isReferenceActive() {
        // True only when an active id is set and equals the reference model's id.
        if (referenceModel != null && getActiveModelId() != null && getActiveModelId().equals(referenceModel.getModelId())) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns the segment model with the given id, or null if there is none.
     * 
     * @param id the model id
     * @return the matching segment model
     */
    BaseModel getBaseModel(String id) {
        // Segments are searched in order and the first id match wins; a null id throws.
        for (Segment seg : segmentation.getSegments()) {
            BaseModel baseModel = seg.getModelElement();
            if (id.equals(baseModel.getModelId())) {
                return baseModel;
            }
        }
        return null;
    }

    
    /**
     * An inner model is active when there is an active model id that is
     * neither the reference model id nor the outer model id.
     * 
     * @return if an inner model is active
     */
    boolean isBaseModelActive() {
        String id = this.getActiveModelId();
        // No active model Id 
        if (id == null) {
            return false;
        }
        
        // The reference id and this model's own id both mean "not an inner model"; any other id is
        // taken as a segment model id.
        if (referenceModel == null || !id.equals(referenceModel.getModelId())) {
            // the active modelId is not equal to outer modelId which means it is an inner modelId 
            if (!id.equals(this.getModelId())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Builds scorers in a fixed order: ensemble (or the one active model), base model outputs,
     * reference model. score concatenates their fields in this same order, so reordering changes
     * the output layout.
     */
    private void createScorers() {

        // add an segmentation scorer
        if (settings.isOutputEnsemble()) {
            if (isReferenceActive()) {
                scorers.add(new BaseModelScorer(this, referenceModel));
            } else if (this.isBaseModelActive()) {
                // If the active id matches no segment, getBaseModel returns null and the scorer is
                // built with a null model.
                scorers.add(new BaseModelScorer(this, getBaseModel(this.getActiveModelId())));
            } else {
                scorers.add(createScorer(getMultipleModelMethod()));
            }
        }
        
        // add a scorer for all the base model outputs
        if (settings.isOutputBaseModels() && getMultipleModelMethod() != MultipleModelMethod.modelChain) {
            scorers.add(new BaseModelsScorer(this));
        }

        // add an scorer for the reference model
        if (settings.isOutputReferenceModel() && referenceModel != null) {
            scorers.add(new BaseModelScorer(this, referenceModel));
        }
    }

    private MultiModelScorer createScorer(MultipleModelMethod multipleModelMethod) {
        // Categorical targets map to classification scorers and others to regression. Without a
        // target the regression scorers are used, and max is refused.
        boolean categorical = target != null && target.isCategorical();
        switch (multipleModelMethod) {
        case selectAll:
        case selectFirst:
            return new SelectFirstMultiModelScorer(this);
        case average:
            if (categorical) {
                return new AverageClassificationScorer(this);
            }
            return new AverageRegressionScorer(this);
        case weightedAverage:
            if (categorical) {
                return new WeightedAverageClassificationScorer(this);
            }
            return new WeightedAverageRegressionScorer(this);
        case majorityVote:
            return new MajorityVoteClassificationScorer(this);
        // max combines class probabilities, so it needs a categorical target; a non-continuous sum
        // falls into modelChain.
        case max:
            if (categorical) {
                return new MaxClassificationScorer(this);
            }
            throw new ACException(Messages.INVALID_VALUE_FOR_ATT_MULTIPLEMODELMETHOD);
        case sum:
            if (target == null || target.isContinuous()) {
                return new SumRegressionScorer(this);
            } // else fall back to model chain.
        case modelChain:
            return new ModelChainScorer(this);
        case weightedMajorityVote:
            return new WeightedMajorityVoteClassificationScorer(this);
        case median:
            if (categorical) {
                return new MedianClassificationScorer(this);
            }
            return new MedianRegressionScorer(this);
        case weightedMedian:
            if (categorical) {
                return new WeightedMedianClassificationScorer(this);
            }
            return new WeightedMedianRegressionScorer(this);
        }
        throw new ACException(Messages.INVALID_VALUE_FOR_ATT_MULTIPLEMODELMETHOD);
    }

    @Override
    public Record score(Record inputRecord, boolean isEncoded) {
        OutputRecord outputRecord = getOutputRecord();
        // The parent score applies the transformation dictionaries; the ensemble scorers read this
        // transformed record, while single base model scorers get the raw input and transform it
        // themselves.
        Record transformedRecord = super.score(inputRecord, isEncoded);
        
        int index = 0;
        for (MultiModelScorer scorer : this.scorers) {
            Record record = null;
            if (scorer instanceof BaseModelScorer) {
                record = inputRecord;   // use the original input record
            } else {
                record = transformedRecord; // get outputRecord after TransformDictionary
            }
            Record baseOutput = scorer.score(record, isEncoded);
            // A lone scorer's record is returned as is, with no copy into the combined record.
            if (this.scorers.size() == 1) {
                return baseOutput;
            } else {
                int size = baseOutput.getNumFields();
                for (int i = 0; i < size; i ++) {
                    // copy this scorer's fields into the combined output record
                    outputRecord.setField(index + i, baseOutput.getField(i));
                }
                index += size;
            }
        }
        return outputRecord;
    }


    @Override
    public boolean finishSetup() {
        // Scorers must exist before the parent setup and getPossiblePredictors, since result
        // descriptors are collected from them.
        createScorers();
        super.finishSetup();
        matchIndexes();
        List<Variable> predictors = this.getPossiblePredictors();
        // Missing and outlier handling is switched off at this level, leaving it to the segment
        // models.
        this.missingOutlierHandler.setHandleMissing(false).setHandleOutlier(false);
        this.encodedRecord = new EncodedRecord(predictors, this.missingOutlierHandler);
        return true;
    }

    private List<Variable> getChainOutputs(int index) {
        List<Variable> result = new ArrayList<Variable>();
        List<Segment> segments = segmentation.getSegments();
        for (Segment seg : segments) {
            Output output = seg.getModelElement().getOutput();
            if (output != null) {
                for (Variable var : output) {
                    // Segment outputs are merged by variable; a name shared by several segments is
                    // kept once, from the first segment.
                    Variable exist = ScoreUtils.findVariable(result, var);
                    if (exist == null) {
                        result.add(var); // Add output variable if not already in list
                    }
                }
            }
        }
        return result;
    }

    
    public String getSubType() {
        // Except for model chains, the subtype and model id are those of the first segment model.
        if (getSegmentation() != null && getSegmentation().getMultipleModelMethod() != MultipleModelMethod.modelChain) {
            BaseModel baseModel = getSegmentation().getSegments().get(0).getModelElement();
            return baseModel.getType().toString();
        }
        
        return ModelType.MiningModel.toString();
    }
    
    /* 
     * @see com.qualara.ac.acpmml.model.miningmodel.MiningModel#getMiningModelType()
     */
    public MiningModelType getMiningModelType() {
        return MiningModelType.segementation;
    }
    
    /* 
     * @see com.qualara.ac.acpmml.model.miningmodel.MiningModel#getMiningModelId()
     */
    public String getMiningModelId() {
        Segmentation seg = this.getSegmentation();
        // we do not call super() because modelId should be same as first BaseModelElement  has 
        if (seg != null && seg.getMultipleModelMethod() != MultipleModelMethod.modelChain) {
        
            List<Segment> segmentList = seg.getSegments();
            Segment segment = segmentList.get(0);
            BaseModel baseModel = segment.getModelElement();

            return NameItem.NameModel.getModelId(baseModel);
        }
        return super.getMiningModelId();
    }
    
    public boolean preScore(VarList inputVarList) {
        this.inputVarList = inputVarList;
        // Fails if the parent or any segment model fails pre-scoring; checking stops at the first
        // failure.
        if (super.preScore(inputVarList)) {
            Segmentation seg = getSegmentation();
            if (null != seg) {
                List<Segment> segList = seg.getSegments();
                for (Segment segment : segList) {
                    BaseModel model = segment.getModelElement();
                    if (!model.preScore(inputVarList)) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Without a target the output data model comes from the first segment model;
     * for selectAll there is none.
     *          
     * @see com.qualara.ac.acpmml.model.miningmodel.MiningModel#getOutputDataModel(com.qualara.datamodel.DataModel)
     */
    public DataModel getOutputDataModel(DataModel inputDataModel) {
        DataModel datamodel = null;
        if (null != target) {
            datamodel =  super.getOutputDataModel(inputDataModel);
        } else {
            // Without a target, selectAll has no single output model, so null is returned.
            if (getSegmentation().getMultipleModelMethod() == MultipleModelMethod.selectAll) {
                return null;
            }
            BaseModel baseModel = getSegmentation().getSegments().get(0).getModelElement();
            datamodel = baseModel.getOutputDataModel(inputDataModel);
        }
        return datamodel;
    }
    
    public OutputRecord getOutputRecord() {
        if (null == outputRecord) {
            // Computed once and cached; descriptors are fixed on first call, so settings changed
            // later are not picked up.
            this.desiredDescriptors = this.getPossibleResultDescriptors();
            if (this.getTarget() != null) {
                outputRecord = super.getOutputRecord();
            } else {
                // With no target the record shape is borrowed from the first segment model.
                BaseModel baseModel = getSegmentation().getSegments().get(0).getModelElement();
                outputRecord = baseModel.getOutputRecord();
            }
        }
        return outputRecord;
    }
    /* (non-Javadoc)
     * @see com.qualara.ac.acpmml.model.ScoreModel#getEncodedRecord()
     */
    @Override
    public EncodedRecord getEncodedRecord() {
        return encodedRecord;
    }
    /* (non-Javadoc)
     * @see com.qualara.ac.acpmml.model.ScoreModel#setEncodedRecord(com.qualara.ac.acpmml.record.EncodedRecord)
     */
    @Override
    public void setEncodedRecord(EncodedRecord encodedRecord) {
        this.encodedRecord = encodedRecord;
    }

    public BaseModel getReferenceModel() {
        return referenceModel;
    }

    public void setReferenceModel(BaseModel referenceModel) {
        this.referenceModel = referenceModel;
    }

    public List<Variable> getChainOutputs() {
        return chainOutputs;
    }

}
