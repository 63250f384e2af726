/*
 * Shares the variable list, target and transformation dictionaries of another mining model and
 * scores through its own list of embedded models. Scoring first runs the parent score on the
 * input. It then hands the result to a lone embedded model, chains the embedded models so each
 * sees the earlier results, or scores each independently and gathers their results by descriptor
 * index. The embedded models must be set before setup, pre-scoring and scoring, and the
 * descriptors are those of each embedded model concatenated in list order.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.ResultFields;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.ChainedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * Mining model that scores its embedded models, sharing the dictionaries
 * and transformations of the mining model it is built from.
 *
 */
public class EmbeddedMiningModel extends MiningModel {

    /**
     * embeddedModels
     */
    private EmbeddedModels embeddedModels = null;

    @Override
    public BaseModel getBaseModel() {
        // The first embedded model stands as the base model, whatever the combining method.
        return getEmbeddedModels().get(0);
    }
    
    /**
     * Constructor
     * 
     * @param model
     */
    public EmbeddedMiningModel(MiningModel model) {
        // The name is empty, and the dictionaries, variable list and targets are the same objects
        // the given model holds.
        super("", model.getFunctionName(), model.getAlgorithmName(), model.getScorable(), model.getParent());
        this.varList = model.getVarList();
        this.transDict = model.getTransformations();
        this.parsingTransDict = model.getParsingTransformations();
        this.localTransDict = model.getLocalTransformations();
        this.target = model.getTarget();
        this.targets = model.getTargets();
    }

    @Override
    public String toString() {
        return "EmbeddedMiningModel [embeddedModels=, isScorable=" + isScorable + "]";
    }

    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {

        List<ScoreResultDescriptor> descriptors = null;
        descriptors = new ArrayList<>();
        // Descriptors follow the order of the embedded models, which the select path relies on
        // through each descriptor's index.
        for (BaseModel baseModel : getEmbeddedModels()) {
            descriptors.addAll(baseModel.getResultDescriptors());
        }
        return descriptors;
    }

    /**
     * Get score record
     * Transformation - Embedded Model  (n'th Embeded Model) 
     * @param inputRecord
     * @param isEncoded
     * @return
     */
    @Override
    public Record score(Record inputRecord, boolean isEncoded) {
        // The handler is built from the current input and derived variables and the handling
        // flags, and is queried only after the parent score has run.
        MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars, isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);
        // The record returned by the parent score replaces the caller's record, so every embedded
        // model scores that record.
        inputRecord = super.score(inputRecord, isEncoded);

        if (missingOutlierHandler.isHasInvalidValues()) {
            // When invalid values are reported, no embedded model runs.
            return getOutputRecordWihtMissingValue();
        }
        
        if (getEmbeddedModels() != null ) {
            // A single embedded model is scored directly, bypassing both the chain and the select
            // paths.
            if (getEmbeddedModels().size() == 1) {
                BaseModel baseModel = getEmbeddedModels().get(0);
                return baseModel.score(inputRecord, isEncoded);
            } else {
                MultipleModelMethod multipleModelMethod = getEmbeddedModels().getMultipleModelMethod();
                switch (multipleModelMethod) {
                case modelChain:
                    return scoreModelChain(inputRecord, getEmbeddedModels(), isEncoded);
                // Any method other than modelChain takes the select path.
                default:
                    return scoreModelSelect(inputRecord, getEmbeddedModels(), isEncoded);
                }
            }
        } else {
            // Scoring without embedded models is reported as an internal error.
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        
    }
    
    
    /**
     * Runs the embedded models in order on a growing record: each model scores the chained record
     * and its output is then appended, so later models can read earlier results. Each result
     * field's value index is set to its position in the chained record. With four input fields and
     * a first model with two results, those results sit at 4 and 5.
     */
    private OutputRecord scoreModelChain(Record inputRecord, EmbeddedModels embeddedModels, boolean isEncoded) {
        OutputRecord record = (OutputRecord)getOutputRecord();
            
        List<BaseModel> models = embeddedModels.getEmbeddedModels();
        
        ChainedRecord chainedRecord = new ChainedRecord(inputRecord);
        
        for (BaseModel model : models) {
            OutputRecord modelOutputRecord = (OutputRecord)model.score(chainedRecord, isEncoded);
            // The field count before appending is where this model's results begin.
            int index = chainedRecord.getNumFields();
            chainedRecord.addRecord(modelOutputRecord);
            
            ResultFields resultFields = model.getResultFields();
            if (resultFields != null) {
                for (Variable field : model.getResultFields()) {
                    field.setValueIndex(index++);
                }
            }
        }
        
        for (ScoreResultDescriptor descriptor : desiredDescriptors) {
            // Descriptor indexes count from the first appended result, so the input field count is
            // added: descriptor 0 reads chained field 4 when the input has four fields.
            DataVal val = chainedRecord.getField(descriptor.getIndex() + inputRecord.getNumFields());
            record.setField(descriptor.getIndex(), val);
        }
        return record;
    }
    
    /**
     * Scores every embedded model on the input record and copies each model's
     * results into the output record at the index of its descriptor.
     * 
     * For a PMML document such as:
     * <PMML version="4.0" 
     * xmlns="http://www.dmg.org/PMML-4_0" 
     * xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" 
     * xsi:schemaLocation="http://www.dmg.org/PMML-4_0 pmml-4-0.xsd"> 
     *   .... 
     * 
     *   <DataDictionary numberOfFields="1"> 
     *     ... 
     *     <TransformationDictionary> 
     *       ... 
     *     </TransformationDictionary> 
     *     <MiningModel modelName="MultipleModelsExample" functionName="classification"> 
     *       ... 
     * 
     *       <TransformationDictionary> 
     *         ... 
     *       </TransformationDictionary> 
     *       <MiningModel modelName="SVMonIris" functionName="regression"> 
     *         ... 
     *       </MiningModel> 
     *       <MiningModel modelName="TreeOnIris" functionName="regression"> 
     *         ... 
     *       </MiningModel> 
     *       <Segmentation multipleModelMethod="modelChain"> 
     *         <Segment id="SVM"> 
     *           <True/> 
     *           <SVMonIris> 
     *             ... 
     *           </SVMonIris> 
     *         </Segment> 
     * 
     *         <Segment id="Tree"> 
     *           <True/> 
     *           <TreeOnIris> 
     *             ... 
     *           </TreeOnIris> 
     *         </Segment> 
     *       </Segmentation> 
     * 
     *       <MiningSchema> 
     *         <... 
     *       </MiningSchema> 
     *     </MiningModel> 
     *   </DataDictionary> 
     * </PMML>
     *   
     *   both external modelChain(Embedded transformation dictionary in 
     *   "MultipleModelsExample" will be ignored) and embedded models of
     *   "MultipleModelsExample" can be inserted into the place: "<Segmentation multipleModelMethod="modelChain"> ..."
     * @param inputRecord
     * @param embeddedModels
     * @param isEncoded
     * @return
     */
    private OutputRecord scoreModelSelect(Record inputRecord, EmbeddedModels embeddedModels, boolean isEncoded) {
        OutputRecord record = (OutputRecord)getOutputRecord();
            
        List<BaseModel> models = embeddedModels.getEmbeddedModels();
        
        for (ScoreModel model : models) {
            // Each model is prepared with the stored input variable list before it scores.
            model.preScore(inputVarList);
            OutputRecord modelOutputRecord = (OutputRecord)model.score(inputRecord, isEncoded);
            int i = 0;
            for (ScoreResultDescriptor descriptor : modelOutputRecord.getResultDescriptors()) {
                DataVal val = modelOutputRecord.getField(i);
                // The i-th field of a model's record belongs to its i-th descriptor and is copied
                // to that descriptor's position in the combined record.
                record.setField(descriptor.getIndex(), val);
                i++;
            }
        }
        
        return record;
    }
    


    /**
     * Finish model setup
     */
    @Override
    public boolean finishSetup() {

        // set descriptors for embedded model
        for (BaseModel model : embeddedModels) {
            // Return values are discarded, and every embedded model is visited before the parent
            // setup runs. The field is iterated directly, so the embedded models must already be
            // set.
            model.getResultDescriptors();
        }

        // finish setup for base Model
        super.finishSetup(); 

        // True is returned whatever the parent setup does.
        return true;
    }
    
    @Override
    public ModelType getType() {        
        return ModelType.MiningModel;
    }
    
    @Override
    public MiningModelType getMiningModelType() {
        return MiningModelType.embeddedModel;
    }
    
    @Override
    public String getSubType() {
        // For any method but modelChain, the sub type is the type of the first embedded model.
        if (getEmbeddedModels().getMultipleModelMethod() != MultipleModelMethod.modelChain) {
            BaseModel baseModel = getEmbeddedModels().get(0);
            return (baseModel.getType()).toString();
        } else {
            return ModelType.MiningModel.toString();
        }
    }
    
    /**
     * Before score, do some pre-process.
     * 
     * @param inputVarList
     * @return
     */
    @Override
    public boolean preScore(VarList inputVarList) {
        
        // input variable list
        if (inputVarList != null) {
            // A null list keeps the one already stored, which the select path later passes to each
            // model; the parent and embedded models still receive the argument as given.
            this.inputVarList = inputVarList;
        }
       
        // prepare for scoring base model
        if (super.preScore(inputVarList)) {
            EmbeddedModels models = getEmbeddedModels();
            if (null != models) {
                for (BaseModel model : models) {
                    // Stops at the first embedded model that fails to prepare; having no embedded
                    // models counts as success.
                    if (!model.preScore(inputVarList)) {
                        return false;
                    }   
                }
            }
            return true;
        }

        return false;
    }

    public EmbeddedModels getEmbeddedModels() {
        return embeddedModels;
    }

    public void setEmbeddedModels(EmbeddedModels embeddedModels) {
        this.embeddedModels = embeddedModels;
    }

    
}
