package com.qualara.ac.acpmml.model;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.AdjustedPropensityByNN;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.common.Header;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.common.ResultFields;
import com.qualara.ac.acpmml.model.bayesnet.ParamLearnMethod;
import com.qualara.ac.acpmml.output.OutputUtils;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the models that score records: it holds what every model reads from its PMML
 * document (settings, header, data dictionary, transformations, mining schema, output section),
 * maps the model's fields on the fields of the data it scores, and builds the output record from
 * the result a model computes.
 * 
 */
public abstract class BaseModel implements ScoreModel, Cloneable
{
    protected static final Logger log = Logger.getLogger(BaseModel.class);

    protected ScoreSettings settings;

    /**
     * Null for a model that is not nested in another.
     */
    protected ScoreModel parent;

    protected String version;

    protected Header header;

    protected VarList varList;

    /** All transformations the model sees: the parent's ones and its local ones. */
    protected Transformations transDict;

    /**
     * Only the model's own transformations, without those of the parent.
     */
    protected Transformations localTransDict;

    /**
     * Falls back to transDict when not set; see getParsingTransformations.
     */
    protected Transformations parsingTransDict;

    /**
     * An empty list means the mining schema names none; getPossiblePredictors then takes the
     * inputs of the data dictionary.
     */
    protected List<Variable> predictors = new ArrayList<Variable>();

    /**
     * The first entry is the target that getTarget falls back on.
     */
    protected List<Variable> targets = new ArrayList<Variable>();

    protected Variable target;

    /** The input fields of the scored data the model reads (its predictors, once mapped). */
    protected List<Variable> inputVars;

    /** The fields the transformations compute. */
    protected List<TransformVar> derivedVars;

    /** How the handler of missing values that a model makes for each record treats them. */
    protected boolean isHandleMissing = false;

    protected boolean isHandleOutlier = false;

    protected boolean isHandleFactorMissing = false;

    protected boolean isHandleInvalidValue = false;

    /** The category values of the target, in the order of its encoder. */
    protected DataVal[] categories;

    /**
     * Filled on first use by getResultDescriptors.
     */
    protected List<ScoreResultDescriptor> resultDescriptors;

    protected List<ScoreResultDescriptor> desiredDescriptors;

    protected ResultFields resultFields;

    /**
     * Built on first use and dropped whenever the result descriptors change, so it is rebuilt with
     * the new fields.
     */
    protected OutputRecord outputRecord;

    protected String id;

    protected String modelName;

    protected MiningFunction functionName;

    protected String algorithmName;

    /**
     * Made by finishSetup; null until then, and score then skips the replacing of values.
     */
    protected MissingOutlierHandler missingOutlierHandler;

    protected Output output;

    protected boolean isComputeDerivedVars = false;

    protected ParamLearnMethod paramLearnMethod;

    protected List<Double> importance = new ArrayList<Double>();

    /** The lists of values that a model's document names as encoded alike, or null. */
    protected List<String[]> sameEncodingExtension = null;

    protected List<AdjustedPropensityByNN> adjustedPropensities = new ArrayList<AdjustedPropensityByNN>();

    /** The number of records scored, counted for trace logging. */
    protected long recordCount = 0;

    protected BaseModel()
    {
    }

    /**
     * A model nested in another one (a segment, an embedded model) takes the settings, version,
     * header, data dictionary and transformations of its parent.
     */
    protected BaseModel(ScoreModel parent)
    {
        // The parent's objects are shared, not copied. Predictors and targets are not inherited.
        this.parent = parent;
        if (parent != null)
        {
            this.settings = parent.getSettings();
            this.version = parent.getVersion();
            this.header = parent.getHeader();
            this.varList = parent.getVarList();
            this.transDict = parent.getTransformations();
        }
    }

    public ScoreSettings getSettings()
    {
        return settings;
    }

    public ScoreModel getParent()
    {
        return parent;
    }

    public String getVersion()
    {
        return version;
    }

    public Header getHeader()
    {
        return header;
    }

    public VarList getVarList()
    {
        return varList;
    }

    public Transformations getTransformations()
    {
        return transDict;
    }

    public Transformations getLocalTransformations()
    {
        return localTransDict;
    }

    /**
     * Sets the model's own transformations; they are added to those it has from its parent.
     */
    public void setLocalTransformations(Transformations dict)
    {
        this.localTransDict = dict;
        if (dict == null)
        {
            return;
        }
        // The first dictionary, or the same one set again, is taken as it is, without merging.
        if (transDict == null || transDict == dict)
        {
            transDict = dict;
            return;
        }
        // A new dictionary, so the parent's one is left unchanged. The parent's fields come first,
        // and a local field whose name is already there is dropped.
        Transformations all = new Transformations();
        for (Variable var : transDict)
        {
            all.addVar(var);
        }
        for (Variable var : dict)
        {
            if (all.getVar(var.getName()) == null)
            {
                all.addVar(var);
            }
        }
        transDict = all;
    }

    public Transformations getParsingTransformations()
    {
        // Falls back to the full dictionary when no parsing one is set.
        return parsingTransDict != null ? parsingTransDict : transDict;
    }

    public void setParsingTransformations(Transformations dict)
    {
        this.parsingTransDict = dict;
    }

    /**
     * The kind of model; a scope that only holds fields (a defined function's parameters) has none.
     */
    public ModelType getType()
    {
        return ModelType.Unknown;
    }

    public String getSubType()
    {
        return "";
    }

    public List<Variable> getPredictors()
    {
        return predictors;
    }

    public void setPredictors(List<Variable> predictors)
    {
        this.predictors = predictors;
    }

    public void addPredictor(Variable predictor)
    {
        // A predictor that equals one already listed is not added again.
        if (!predictors.contains(predictor))
        {
            predictors.add(predictor);
        }
    }

    /**
     * The predictors that the transformations compute.
     */
    public List<TransformVar> getDerivedPredictors()
    {
        List<TransformVar> result = new ArrayList<TransformVar>();
        Transformations trans = getTransformations();
        if (trans == null)
        {
            return result;
        }
        for (Variable var : trans)
        {
            if (var.isInput())
            {
                // The cast requires every input field of the transformations to be a TransformVar.
                result.add((TransformVar) var);
            }
        }
        return result;
    }

    /**
     * The predictors of the mining schema, or when it names none, every input field of the data
     * dictionary; then every input the transformations compute (a neural network's inputs, a
     * general regression's local transformations) that is not among them.
     */
    public List<Variable> getPossiblePredictors()
    {
        List<TransformVar> derived = getDerivedPredictors();
        // containsAll of an empty list is true. With no derived inputs, the schema's own list is
        // returned, not a copy.
        if (!predictors.isEmpty() && predictors.containsAll(derived))
        {
            return predictors;
        }
        List<Variable> result = new ArrayList<Variable>();
        if (!predictors.isEmpty())
        {
            result.addAll(predictors);
        }
        else if (varList != null)
        {
            result.addAll(varList.getInputs());
        }
        for (TransformVar var : derived)
        {
            // Derived inputs are appended after the others, and one already in the list is not
            // added again.
            if (!result.contains(var))
            {
                result.add(var);
            }
        }
        return result;
    }

    /**
     * The predictors that are fields of the data, without those the transformations compute.
     */
    public List<Variable> getRealPredictors()
    {
        List<Variable> result = new ArrayList<Variable>();
        for (Variable var : getPossiblePredictors())
        {
            // A TransformVar that is not derived is kept as a field of the data.
            if (!(var instanceof TransformVar && ((TransformVar) var).isDerived()))
            {
                result.add(var);
            }
        }
        return result;
    }

    public Variable getTarget()
    {
        if (target == null && !targets.isEmpty())
        {
            target = targets.get(0);
        }
        return target;
    }

    public void setTarget(Variable target)
    {
        this.target = target;
        if (target != null && !targets.contains(target))
        {
            // Put first, so getTarget's fallback finds it. A target already listed keeps its
            // place.
            targets.add(0, target);
        }
    }

    public List<Variable> getTargets()
    {
        return targets;
    }

    public void addTarget(Variable target)
    {
        if (target == null || targets.contains(target))
        {
            return;
        }
        targets.add(target);
        // The first target added becomes the model's target when none is set.
        if (this.target == null)
        {
            this.target = target;
        }
    }

    public boolean hasMultiTargets()
    {
        return targets.size() > 1;
    }

    /**
     * Finds a field by name: in the data dictionary, then in the transformations.
     */
    public Variable getVar(String name)
    {
        if (name == null)
        {
            return null;
        }
        Variable result = varList != null ? varList.getVar(name) : null;
        if (result == null && getTransformations() != null)
        {
            result = getTransformations().getVar(name);
        }
        // Output fields are searched last, so a data or derived field with the same name hides
        // them.
        if (result == null && output != null)
        {
            result = output.getVar(name);
        }
        return result;
    }

    /**
     * Finds a field by name in the data dictionary, and when asked, also among the fields the
     * transformations derive and the output fields.
     */
    public Variable getVar(String name, boolean includeDerivedVar)
    {
        if (includeDerivedVar)
        {
            return getVar(name);
        }
        return (name != null && varList != null) ? varList.getVar(name) : null;
    }

    /**
     * The targets of the model as one list.
     */
    public VarList getResultVarList()
    {
        VarList result = new VarList();
        for (Variable var : targets)
        {
            result.addVar(var);
        }
        return result;
    }

    /**
     * A target that the model document does not name is made up and added to the data dictionary.
     */
    protected Variable makeUpTarget(String name, MeasureLevel level, VariableStorage storage)
    {
        Variable result = new Variable(name, name, level);
        result.setStorage(storage);
        result.setRole(VariableRole.Target);
        // Added to the dictionary only when its name is free there; it joins the targets either
        // way.
        if (varList != null && varList.getVar(name) == null)
        {
            varList.addVar(result);
        }
        addTarget(result);
        return result;
    }

    public List<ScoreResultDescriptor> getResultDescriptors()
    {
        if (resultDescriptors == null)
        {
            // The base getPossibleResultDescriptors returns this same field, so without an
            // override it stays null until set.
            resultDescriptors = getPossibleResultDescriptors();
        }
        return resultDescriptors;
    }

    public void setResultDescriptors(List<ScoreResultDescriptor> descriptors)
    {
        this.resultDescriptors = descriptors;
        // Dropped so the next getOutputRecord builds it with the new fields.
        this.outputRecord = null;
    }

    /**
     * The results the model gives: those set on the model already, or null so the model adds its
     * own.
     */
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors()
    {
        return resultDescriptors;
    }

    /**
     * The results the document's Output element gives, as set on the model; null when it gives
     * none.
     */
    protected List<ScoreResultDescriptor> getOutputDescriptor()
    {
        return resultDescriptors;
    }

    public ResultFields getResultFields()
    {
        return resultFields;
    }

    public void setResultFields(ResultFields resultFields)
    {
        this.resultFields = resultFields;
    }

    public String getModelId()
    {
        return id;
    }

    public void setModelId(String id)
    {
        this.id = id;
    }

    public String getModelName()
    {
        return modelName;
    }

    public void setModelName(String modelName)
    {
        this.modelName = modelName;
    }

    public MiningFunction getFunctionName()
    {
        return functionName;
    }

    public void setFunctionName(MiningFunction functionName)
    {
        this.functionName = functionName;
    }

    public String getAlgorithmName()
    {
        return algorithmName;
    }

    public void setAlgorithmName(String algorithmName)
    {
        this.algorithmName = algorithmName;
    }

    public DataVal[] getCategories()
    {
        return categories;
    }

    /**
     * Ends the reading of the model: fields of the data dictionary take their roles from the
     * mining schema, the target's categories are listed and the missing value handler is made.
     */
    public boolean finishSetup()
    {
        for (Variable var : predictors)
        {
            // A predictor already marked as a target keeps that role.
            if (var.getRole() != VariableRole.Target)
            {
                var.setRole(VariableRole.Input);
            }
        }
        Variable t = getTarget();
        if (t != null)
        {
            // Set after the predictor loop, so the target ends up with the Target role even when
            // it is among the predictors.
            t.setRole(VariableRole.Target);
            // Categories are listed only for a categorical target that has an encoder; otherwise
            // they stay as they were.
            if (t.isCategorical() && t.getEncoder() != null)
            {
                categories = ScoreUtils.getCategories(t);
            }
        }
        // the handler of missing and outlying values sees the fields of the data; the derived
        // predictors it is given apart
        inputVars = new ArrayList<Variable>();
        for (Variable var : getPossiblePredictors())
        {
            if (!(var instanceof TransformVar && ((TransformVar) var).isDerived()))
            {
                inputVars.add(var);
            }
        }
        derivedVars = getDerivedPredictors();
        // A new handler on every call, replacing the previous one.
        missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars);
        return true;
    }

    /**
     * Maps the model's fields on the fields of the scored data by name. The model can score the
     * data only if each of its predictors is found there or computed by its transformations.
     */
    public boolean preScore(VarList variables)
    {
        if (variables == null || varList == null)
        {
            return false;
        }
        for (Variable var : varList)
        {
            // Every dictionary field gets its position in the scored data; a negative index means
            // it is absent, as the check below reads it.
            int index = variables.indexOf(var.getName());
            var.setValueIndex(index);
        }
        for (Variable var : getPossiblePredictors())
        {
            // Derived fields are computed rather than read, so they need not be in the data.
            if (var instanceof TransformVar && ((TransformVar) var).isDerived())
            {
                continue;
            }
            if (variables.indexOf(var.getName()) < 0)
            {
                log.error("Score error: the input field " + var.getName() + " of the model is not in the data");
                // Stops at the first missing field, so only that one is logged.
                return false;
            }
        }
        return true;
    }

    /**
     * The input fields are passed through ahead of the scores when the settings ask for it, unless
     * they are to be discarded.
     */
    public boolean isOutputInputData(boolean isDiscard)
    {
        return isDiscard;
    }

    /**
     * Replaces missing and outlying values of the input fields and computes the fields the
     * transformations derive. Models call it first and score the record it returns.
     */
    public Record score(Record inputRecord, boolean isEncoded)
    {
        if (log.isTraceEnabled())
        {
            // Counts only while trace logging is on, so the count is not the total number of
            // records scored.
            recordCount++;
            log.trace("Score input record(" + isEncoded + ") " + recordCount + ": " + ScoreUtils.toString(inputRecord));
        }
        Record result = inputRecord;
        if (missingOutlierHandler != null)
        {
            // Values are replaced before the transformations run, so derived fields are computed
            // from the replaced values.
            result = missingOutlierHandler.processRawDataValues(result, isEncoded);
        }
        Transformations trans = getTransformations();
        // An empty dictionary is skipped, and the record comes back as the handler left it.
        if (trans != null && trans.size() > 0)
        {
            result = trans.getValues(result, missingOutlierHandler, isEncoded);
        }
        return result;
    }

    /**
     * Scores the record as {@link #score(Record, boolean)} does, with the given handler of missing
     * and outlying values in place of the model's own.
     */
    public Record score(Record inputRecord, boolean isEncoded, MissingOutlierHandler handler)
    {
        // Unlike the two-argument score, this neither counts nor logs the record.
        Record result = inputRecord;
        if (handler != null)
        {
            result = handler.processRawDataValues(result, isEncoded);
        }
        Transformations trans = getTransformations();
        if (trans != null && trans.size() > 0)
        {
            result = trans.getValues(result, handler, isEncoded);
        }
        return result;
    }

    /**
     * Scores every record of the iterator.
     */
    public RecordIterator score(final RecordIterator records, final boolean outputInput)
    {
        return new RecordIterator()
        {
            public boolean hasNext()
            {
                return records.hasNext();
            }

            public Record next()
            {
                // Each record is scored only when next is called, as not encoded.
                return BaseModel.this.score(records.next(), false);
            }

            public void remove()
            {
                throw new UnsupportedOperationException();
            }

            public float getProgress()
            {
                return records.getProgress();
            }
        };
    }

    /**
     * The input record followed by the values of the fields the transformations derive.
     */
    public Record getValuesOfDerivedVars(Record inputRecord, boolean isOutputInputData)
    {
        Transformations trans = getTransformations();
        if (trans == null)
        {
            return inputRecord;
        }
        // Uses the model's own handler, with the values taken as not encoded.
        return trans.getValues(inputRecord, missingOutlierHandler, false);
    }

    public MissingOutlierHandler getMissingOutlierHandler()
    {
        return missingOutlierHandler;
    }

    public boolean isComputeDerivedVars()
    {
        return isComputeDerivedVars;
    }

    public void setComputeDerivedVars(boolean isComputeDerivedVars)
    {
        this.isComputeDerivedVars = isComputeDerivedVars;
    }

    public Output getOutput()
    {
        return output;
    }

    public void setOutput(Output output)
    {
        this.output = output;
    }

    public ParamLearnMethod getParamLearnMethod()
    {
        return paramLearnMethod;
    }

    public void setParamLearnMethod(ParamLearnMethod paramLearnMethod)
    {
        this.paramLearnMethod = paramLearnMethod;
    }

    public List<Double> getImportance()
    {
        return importance;
    }

    public void addImportance(double importance)
    {
        this.importance.add(importance);
    }

    /**
     * Class probabilities are computed only when they or the confidence are output.
     */
    public boolean needProbabilities()
    {
        // Without settings, probabilities are always computed.
        return settings == null || settings.isOutputAll() || settings.isOutputProbabilityCategory()
                || settings.isOutputConfidence();
    }

    public List<String[]> getSameEncodingExtension()
    {
        return sameEncodingExtension;
    }

    public void setSameEncodingExtension(List<String[]> sameEncodingExtension)
    {
        this.sameEncodingExtension = sameEncodingExtension;
    }

    public void addAdjustedPropensity(AdjustedPropensityByNN adjustedPropensity)
    {
        adjustedPropensities.add(adjustedPropensity);
    }

    /**
     * A copy that scores apart from this model: it shares the model's content but has its own
     * output record and handler of missing values.
     */
    public BaseModel clone()
    {
        try
        {
            // Every other field, including the lists, dictionaries and settings, is shared with
            // this model.
            BaseModel result = (BaseModel) super.clone();
            // Cleared so the copy builds its own record on first use rather than writing into this
            // model's one.
            result.outputRecord = null;
            if (missingOutlierHandler != null)
            {
                result.missingOutlierHandler = missingOutlierHandler.clone();
            }
            return result;
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Models that score with several threads start them here; a model that scores in the caller's
     * thread has none.
     */
    public void updateThreads(int nodeNum)
    {
    }

    public void stopThreads()
    {
    }

    /**
     * The record the scores are written into, one field per result descriptor; it is reused for
     * every record and cleared first.
     */
    public OutputRecord getOutputRecord()
    {
        if (outputRecord == null)
        {
            // one field per result, typed by the variable the output makes for it
            outputRecord = new OutputRecord(OutputUtils.createOutput(this, getResultDescriptors(), null),
                    getResultDescriptors());
        }
        // Cleared on every call, so a record returned earlier is wiped. Its values must be read
        // before the next call.
        outputRecord.clear();
        return outputRecord;
    }

    /**
     * The output record with every score missing, for a record the model cannot score.
     */
    protected Record getOutputRecordWihtMissingValue()
    {
        return getOutputRecord();
    }

    /**
     * The encoder of the predictors of a record, replacing values as the given handler does.
     */
    protected EncodedRecord createEncoder(MissingOutlierHandler handler)
    {
        return new EncodedRecord(getPossiblePredictors(), handler);
    }

    protected OutputRecord getScoreRecord(BasicScoreResult bsr)
    {
        return getScoreRecord(null, bsr);
    }

    /**
     * Writes the predicted value, confidence, probabilities and standard error of the target into
     * the output record.
     */
    protected OutputRecord getScoreRecord(Record inputRecord, BasicScoreResult bsr)
    {
        OutputRecord result = getOutputRecord();
        Variable t = getTarget();
        if (t == null)
        {
            // Without a target, the record comes back with every score cleared.
            return result;
        }
        String name = t.getName();
        for (ScoreResultDescriptor descriptor : getResultDescriptors())
        {
            ScoreResultType type = descriptor.getResultType();
            // A descriptor bound to another target is skipped; one bound to no target applies.
            if (descriptor.getTarget() != null && !descriptor.getTarget().equals(name))
            {
                continue;
            }
            if (type == ScoreResultType.PredictedValue)
            {
                DataVal predicted = bsr.getPredictedValueOfTarget(name);
                // A null prediction leaves the field as it was cleared.
                if (predicted != null)
                {
                    result.setPrediction(predicted);
                }
            }
            else if (type == ScoreResultType.Confidence)
            {
                result.setConfidence(bsr.getPredictedConfidenceOfTarget(name));
            }
            else if (type == ScoreResultType.StandardError)
            {
                result.setStdDev(bsr.getStandardError(name));
            }
            else if (type == ScoreResultType.Propensity)
            {
                result.setPropensity(bsr.getPropensity(name));
            }
            else if (type == ScoreResultType.Probability)
            {
                double[] probabilities = bsr.getCategoryProbabilityOfTarget(name);
                if (probabilities == null)
                {
                    // No probabilities for this target means the descriptor is left unset.
                    continue;
                }
                DataVal category = descriptor.getCategory();
                if (category == null)
                {
                    // A probability descriptor with no category takes the confidence of the
                    // predicted category.
                    result.setProbability(bsr.getPredictedConfidenceOfTarget(name));
                }
                else if (categories != null)
                {
                    // Matches the descriptor's category by its position in categories. Both arrays
                    // bound the loop, so a category past the end of probabilities gets no value.
                    for (int i = 0; i < categories.length && i < probabilities.length; i++)
                    {
                        if (category.equals(categories[i]))
                        {
                            result.setProbability(category, probabilities[i]);
                        }
                    }
                }
            }
        }
        return result;
    }

    public DataModel getInputDataModel()
    {
        VarList inputs = new VarList();
        for (Variable var : getPossiblePredictors())
        {
            if (var instanceof TransformVar && ((TransformVar) var).isDerived())
            {
                continue;
            }
            inputs.addVar(var);
        }
        return VarListHelper.createDataModel(inputs);
    }

    /**
     * The fields of the scores only.
     */
    public DataModel getOutputDataModel()
    {
        VarList outputs = OutputUtils.createOutput(this, getResultDescriptors(), new VarList());
        return VarListHelper.createDataModel(outputs);
    }

    /**
     * The fields of the input data followed by those of the scores, named apart from the input
     * fields.
     */
    public DataModel getOutputDataModel(DataModel inputDataModel)
    {
        if (inputDataModel == null)
        {
            return getOutputDataModel();
        }
        VarList inputs = VarListHelper.createVarList(inputDataModel);
        VarList outputs = OutputUtils.createOutput(this, getResultDescriptors(), inputs);
        return ScoreUtils.mergeDataModels(inputDataModel, VarListHelper.createDataModel(outputs));
    }

    @Override
    public String toString()
    {
        // The class's simple name, then the model name, function and algorithm; a field that is
        // not set prints as "null".
        return getClass().getSimpleName() + "[" + modelName + ", " + functionName + ", " + algorithmName + "]";
    }
}
