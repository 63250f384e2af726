package com.qualara.ac.acpmml.model;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.common.Header;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.model.bayesnet.ParamLearnMethod;
import com.qualara.ac.acpmml.output.InputDataModelProducer;
import com.qualara.ac.acpmml.output.OutputDataModelProducer;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.util.List;

/**
 * Interface for model score
 * 
 */
public interface ScoreModel extends InputDataModelProducer,
        OutputDataModelProducer
{
    /**
     * ScoreSettings for the model
     * 
     * @return ScoreSettings for the model
     */
    public ScoreSettings getSettings();

    /**
     * Parent of current model
     * 
     * @return Parent of current model. null if no parent is available
     */
    public ScoreModel getParent();

    /**
     * PMML version
     * 
     * @return PMML version
     */
    public String getVersion();

    /**
     * Header of the model
     * 
     * @return Header of the model
     */
    public Header getHeader();

    /**
     * VarList of metadata
     * 
     * @return VarList of metadata
     */
    public VarList getVarList();

  
    /**
     * Get a Transformations of this model include parent's transformations
     * @return Transformations. any changes to this dictionary will not be valid 
     * when score any model.
     */
    public Transformations getTransformations();
    /**
     * Get a Transformations that defined in the model itself
     * @return Transformations. Any changes to this dictionary will be valid
     * when score the model.
     */
    public Transformations getLocalTransformations();
    /**
     * Set local transformation dictionary
     * @param dict Transformation dictionary need to set
     */
    public void setLocalTransformations(Transformations dict);
    /**
     * Get parsing transformations(Transformations from DataDictionary and 
     * TransformationDictionary)
     * @return The Transformations of the model
     */
    public Transformations getParsingTransformations();
    /**
     * Set Transformation dictionary for model parsing Transformations
     * @param dict Transformation dictionary need to set
     */
    public void setParsingTransformations(Transformations dict);
    
    /**
     * Type of the model
     * 
     * @return Type of the model
     */
    public ModelType getType();

    /**
     * SubType name of the model
     * 
     * @return SubType name of the model
     */
    public String getSubType();

    /**
     * The predictors of score model
     * 
     * @return The predictors of score model
     */
    public List<Variable> getPredictors();

    /**
     * Set predictors of the model
     * 
     * @param predictors The predictors of score model
     */
    public void setPredictors(List<Variable> predictors);
    
    /**
     * Add new predictor of the model
     * 
     * @param predictor The predictors of score model
     */
    public void addPredictor(Variable predictor);
    
    /**
     * Transformfields of transfomred predictors of the model
     * 
     * @return Transfomred predictors of this model
     */
    public List<TransformVar> getDerivedPredictors();

    /**
     * The possible predictors for the score model
     * 
     * @return The possible predictors for the score model
     */
    public List<Variable> getPossiblePredictors();

    /**
     * The target of score model for single-target model. Multi-target if
     * available should be get by getTargets()
     * 
     * @return The target of score model
     */
    public Variable getTarget();

    /**
     * The targets of score model
     * 
     * @return The targets of score model
     */
    public List<Variable> getTargets();
    
    /**
     * Add new target for model. please use this method instead of add directly.
     * 
     * @param target Variable need to add
     */
    public void addTarget(Variable target);

    /**
     * If the score model is multi-target model
     * 
     * @return If the score model is multi-target model
     */
    public boolean hasMultiTargets();
    
    /**
     * Get variable for specified field name from transformations, predictors and 
     * target
     * 
     * @param name Field name for specified Variable
     * @return Variable. null if var not available
     */
    public Variable getVar(String name);
    
    /**
     * Possible output variables for the score model
     * 
     * @return The possible output variables for the score model
     */
    public List<ScoreResultDescriptor> getResultDescriptors();

    /**
     * Set possible output variables for the score model
     * @param descriptors The possible output variables of the model
     */
    public void setResultDescriptors(
                    List<ScoreResultDescriptor> descriptors);
    
    /**
     * Model id in PMML
     *
     * @return Model id in PMML
     */
    public String getModelId();

    /**
     * @param id The id value need to set
     */
    public void setModelId(String id);
    
    /**
     * The model name of score model
     * 
     * @return The model name of score model
     */
    public String getModelName();

    /**
     * Set modelName attribute value
     * @param modelName The value for ModelName attribute
     */
    public void setModelName(String modelName);

    /**
     * The mining function name of score model
     * 
     * @return The mining function name of score model
     */
    public MiningFunction getFunctionName();

    /**
     * Set value of functionName attribute
     * @param functionName The mining function name of the model
     */
    public void setFunctionName(MiningFunction functionName);

    /**
     * The algorithm name of score model
     * 
     * @return The algorithm name of score model
     */
    public String getAlgorithmName();

    /**
     * Set algorithmName attribute
     * @param algorithmName The name of algorithm of the model
     */
    public void setAlgorithmName(String algorithmName);
    
    /**
     * Finish model setup. 
     * This step should be done for model scoring.
     */
    public boolean finishSetup();

    
    /**
     * Verify input data for model scoring if it comply with model's requirement
     * @param variables Input data need to be verified
     * @return is comply with model's requirement or not
     */
    public boolean preScore(VarList variables);
    
    /**
     * Score Option for outputing Input data in result record
     * @param isDiscard the discardFields Attribute from Settings of ModelEvaluation
     * @return isOutput Whether output input data or not
     */
    public boolean isOutputInputData(boolean isDiscard);
    
    /**
     * Score single record
     * 
     * @param inputRecord
     *            Test data for score
     * @param isOutputInputData
     *            Is output input data for model
     * 
     * @return The derived variable values and result variable values of the 
     * record 
     */
    public Record score(Record inputRecord, boolean isOutputInputData);

    /**
     * Score Record one by one
     *            
     * @param score
     *            The Iterator of Test data for score   
     * @param outputInput
     *            Whether discard Fields
     * @return the score result 
     */
    public RecordIterator score(RecordIterator score, boolean outputInput);
    
    /**
     * Score single record
     * 
     * @param inputRecord
     *            Test data for score
     * @param isOutputInputData
     *            Is output input data for model
     * @return The derived variable values of the record
     */
    public Record getValuesOfDerivedVars(Record inputRecord,
                                         boolean isOutputInputData);

    /**
     * Get missing value handler and outlier handler of the model
     *
     * @return Missing value handler and outlier handler of the model.
     * If no handler exists then return null
     */
    public MissingOutlierHandler getMissingOutlierHandler();
    
    /**
     * Whether model need compute derived variables or not.
     *
     * @return Whether model need compute derived variables or not
     */
    public boolean isComputeDerivedVars();

    /**
     * Set whether model need compute derived variables or not
     *
     * @param isComputeDerivedVars Whether model need compute derived variables or not
     */
    public void setComputeDerivedVars(boolean isComputeDerivedVars);
    /**
     * Get PMML Output
     * @return Output of the model. null if model is not root model
     */
    public Output getOutput();
    /**
     * Set PMML Output
     * @param output PMML Output of the model
     */
    public void setOutput(Output output);

    /**
     * Get Parameter Learn Method for Bayes Model
     * @return the ParamLearnMethod
     */
    public ParamLearnMethod getParamLearnMethod();
    /**
     * Set ParamLearnMethod for the model
     * @param paramLearnMethod ParamLearnMethod for the model
     */
    public void setParamLearnMethod(ParamLearnMethod paramLearnMethod);
    /**
     * Get Importances of the model.
     * @return The Importances of the model
     */
    public List<Double> getImportance();
    /**
     * Add new Importance to the model
     * @param importance The Importance value for the model
     */
    public void addImportance(double importance);
}
