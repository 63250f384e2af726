package com.qualara.ac.acpmml.model;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.common.AdjustedPropensityByNN;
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

import java.io.Serializable;
import java.util.List;

/**
 * The interface to all the predictive models.
 */
public interface ScoreModel extends InputDataModelProducer, OutputDataModelProducer, Serializable
{
	// return the settings of current model
	ScoreSettings getSettings();

	// return the parent model
	ScoreModel getParent();

	// return the version of PMML file
	String getVersion();

	// return the header
	Header getHeader();

	//return the var list
	VarList getVarList();

	// return the transformations of current model
	public Transformations getTransformations();
	// model local transformations and transformations can be processed separately
	public Transformations getLocalTransformations();
	/**
	 * Local transformations are kept apart from the model transformations so each can be processed
	 * on its own.
	 */
	public void setLocalTransformations(Transformations transformations);
	// transformations set while parsing PMML
	public Transformations getParsingTransformations();
	/**
	 * Holds the transformations collected while the PMML is parsed.
	 */
	public void setParsingTransformations(Transformations parsingTransformations);

	// return the model's type
	public ModelType getType();
	// return the model's subtype
	public String getSubType();

	// return the list of predictors. if there is no transformation, the predictors are the same as derived predictors
	public List<Variable> getPredictors();
	// return the list of real predictors, excluding the predictors derived from transformations
	public List<Variable> getRealPredictors();
	/**
	 * Predictors may include variables derived from transformations; getRealPredictors leaves
	 * those out.
	 */
	public void setPredictors(List<Variable> predictors);
	public void addPredictor(Variable predictor);
	// return the list of predictors derived from transformations
	List<TransformVar> getDerivedPredictors();
	// return the list of all the possible predictors that can be used for modeling
	public List<Variable> getPossiblePredictors();

	// return the target variable
	public Variable getTarget();
	// return the target variable(s)
	public List<Variable> getTargets();
	public void addTarget(Variable target);
	/**
	 * When true, getTargets holds more than one variable and getResultVarList merges them.
	 */
	public boolean hasMultiTargets();

	// return the variable with the given name. must be a real field in the data set
	public Variable getVar (String name);
	// return the variable with the given name that may be a derived variable
	public Variable getVar (String name, boolean includeDerivedVar);

	// return the result descriptors that describes the result fields
	public List<ScoreResultDescriptor> getResultDescriptors();
	/**
	 * The descriptors decide which result fields a score adds to the output.
	 */
	public void setResultDescriptors(List<ScoreResultDescriptor> resultFieldList);

	// return the variable list of current model, when there are multiclass or multitargets,
	// it is returned as the merged list of all the targets
    public VarList getResultVarList();

	// return the model's id
    public String getModelId();
    public void setModelId(String modelId);

	// return the model's optional name
    public String getModelName();
    public void setModelName(String modelName);

	// return the function name of the model
    public MiningFunction getFunctionName();
	public void setFunctionName(MiningFunction functionName);

	// return the algorithm name of the model
    public String getAlgorithmName();
    public void setAlgorithmName(String algorithm);

	// after all the elements defined in PMML have been loaded into memory, some setup work is still needed.
    public boolean finishSetup();

    //for prescore.
    public boolean preScore(VarList inputVarList);

	// whether score should output the input data as well
	public boolean isOutputInputData(boolean forPrediction);

	// return the result of record score
	// with the given error handler handling missing values
	public Record score(Record inputRecord, boolean forPrediction, MissingOutlierHandler errorHandler);

	// return the result of record score
    public Record score(Record inputRecord, boolean forPrediction);

	// return the scored record iterator
	public RecordIterator score(RecordIterator recordIterator, boolean forPrediction);

	// return the deriving value of the vars with the given input record
	// the order of derived vars follows the definition order
    public Record getValuesOfDerivedVars(Record inputRecord, boolean forPrediction);

    /**
     * Controls whether derived variable values are computed during scoring.
     */
    public boolean isComputeDerivedVars();

    public void setComputeDerivedVars(boolean computeDerivedVars);

	// return the model's output
	public Output getOutput();
	public void setOutput(Output output);

    public ParamLearnMethod getParamLearnMethod();
    public void setParamLearnMethod(ParamLearnMethod method);

	public List<Double> getImportance();
	public void addImportance(double importance);

	/**
	 * Tells whether scoring has to produce class probabilities.
	 */
	public boolean needProbabilities();

	// to add and save the adjusted propensity
	public void addAdjustedPropensity(AdjustedPropensityByNN adjustedPropensity);

	/**
	 * Returns a ScoreModel so callers can score with a copy.
	 */
	public ScoreModel clone();

	// used for parallel scoring
	public void updateThreads(int nodeNum);

	/**
	 * Asks every worker to stop; each leaves its loop only after its next wake-up.
	 */
	public void stopThreads();
}
