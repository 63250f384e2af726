/*
 * Scores PMML general regression models by turning an input record into a numeric predictor array
 * and then into a design-matrix row X, from which a linear predictor is formed as X times a beta
 * vector. A translator is expected to fill the matrices, index lists and maps through the setters
 * before finishSetup runs. finishSetup adjusts predictor encoders, configures missing-value
 * handling, allocates the reused encodedRecord and predictors buffers, and encodes the target
 * reference category. At scoring time convertRecordToPredictor fills the predictors buffer, and
 * getXVector expands it into the sparse pair indexes_X/values_X, for XMultiplyBeta to consume. The
 * multinomial and generalized-linear accessors here return fixed defaults for subclasses to
 * override.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.common.OutputField;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class GeneralRegressionModel extends BaseModel
{
    private static final Logger LOGGER = Logger.getLogger(GeneralRegressionModel.class);

    /**
     * Number of regression parameters; getXVector loops over exactly this many entries of the
     * ppMatrix parameter list and of indexes_X/values_X.
     */
    protected int parameterCount = 0;

    // Categorical predictors(factors) index array
    protected ArrayList<Integer> factorList = null;

    // Contrast Matrix return from PMML, Key:fieldIndex, Value:ContrastMatrix
    protected HashMap<Integer, DenseRectMatrix> contrastMatricesMap = null;

    // Categorical predictors(factors) top level map
    // Key: factor Index
    // Value: one level map, Key:category, Value: category Index.
    protected HashMap<Integer, HashMap<DataVal, Integer>> factorToCategoryIndicesMap = null;

    // Continuous Predictors(FieldRef), index array
    protected ArrayList<Integer> covariateList;

    // Matrix: Categories of categorical field per predictor; column count is same with PPMatrix
    // Matrix in sparse format
    protected LiteDesignMatrix ppMatrix;

    // Matrix: Parameter Correlation Matrix
    protected DenseSymMatrix PCovMatrix;

    double[][] betaArray; // parameterEstimate || parameterCount

    /**
     * Position of the target within the PPCell variable list, as set by the translator; it is only
     * stored and returned here.
     */
    protected int targetVariableIndex;

    protected GeneralRegressionModelType type;

    // Target reference category string from PMML, used when the target field is categorical.
    protected String targetReferenceStr;

    /**
     * Model degrees of freedom; only stored and returned here.
     */
    protected double modelDF;

    /**
     * Takes effect only together with a non-empty factorList, when finishSetup turns on
     * factor-missing handling.
     */
    protected boolean isAllowMissingFactors = false;

    /** The model has covariates only (no factors); set by the translator. */
    protected boolean isOnlyCovars = false;

    /** The predictors the parameter list keeps, when the translator filtered them. */
    protected List<Variable> realPredictorList = new ArrayList<Variable>();

    // Sparse X vector: column indexes of X that are multiplied with the beta matrix.
    protected int[] indexes_X;
    // Matrix X : 1 * ||parameterCount||
    protected double[] values_X;


    /**
     * Built in finishSetup from the possible predictors and the configured missingOutlierHandler;
     * it stays null until setup succeeds.
     */
    protected EncodedRecord encodedRecord;

    /**
     * Reused buffer with one slot per possible predictor, allocated in finishSetup.
     * convertRecordToPredictor overwrites and returns this same array for every record, so a
     * caller must copy it if the values are needed after the next record is converted.
     */
    protected double[] predictors;


    public static String transformedValueStr = "transformedValue";

    /**
     * Starts as the missing-value sentinel and keeps it until setCutoff is called.
     */
    protected double cutoff = MissingValue.getMissing();

    public GeneralRegressionModel(ScoreModel parent)
    {
        super(parent);
    }

    /**
     * Set the model type to GeneralRegression model
     *
     * @param type
     *            the type of GeneralRegression model
     */
    public void setModelType(GeneralRegressionModelType type)
    {
        this.type = type;
    }

    /**
     * Get type of General Regression model defined in PMML
     *
     * @return
     */
    public GeneralRegressionModelType getModelType()
    {
        return type;
    }

    public void setModelDF(double modelDF)
    {
        this.modelDF = modelDF;
    }

    public double getModelDF()
    {
        return modelDF;
    }

    public void setAllowMissingFactors(boolean allowMissingFactors)
    {
        isAllowMissingFactors = allowMissingFactors;
    }

    public boolean isAllowMissingFactors()
    {
        return isAllowMissingFactors;
    }

    /**
     * Set PhatTargetYes in PPCell variable index.
     *
     * @param index
     */
    public void setTargetVariableIndex(int index)
    {
        targetVariableIndex = index;
    }

    /**
     * Get PhatTargetYes variable in PPCell
     *
     * @return
     */
    public int getTargetVariableIndex()
    {
        return targetVariableIndex;
    }

    public void setFactorList(ArrayList<Integer> factorList)
    {
        this.factorList = factorList;
    }

    public ArrayList<Integer> getFactorList()
    {
        return factorList;
    }

    public LiteDesignMatrix getPPMatrix()
    {
        return ppMatrix;
    }

    public void setPPMatrix(LiteDesignMatrix PPMatrix)
    {
        this.ppMatrix = PPMatrix;
    }

    public DenseSymMatrix getPCovMatrix()
    {
        return PCovMatrix;
    }

    public void setPCovMatrix(DenseSymMatrix PCovMatrix)
    {
        this.PCovMatrix = PCovMatrix;
    }

    public void setBetaArray(double[][] betaArray)
    {
        this.betaArray = betaArray;
    }

    @Override
    public boolean finishSetup()
    {
        // When the output declares a PredictedValue field, the target is rebuilt from the first
        // such field's name, measure level and storage before the base setup runs, so the base
        // setup sees that target.
        Output output = getOutput();
        if (null != output)
        {
            List<OutputField> outputField = output.getFieldsByResultFeature(ScoreResultType.PredictedValue);
            if (null != outputField)
            {
                OutputField target = outputField.get(0);
                makeUpTarget(target.getName(), target.getMeasureLevel(), target.getStorage());
            }
        }

        // All predictor, handler and target-reference work below depends on the base setup
        // succeeding. When it fails, only the ppMatrix completion further down still runs.
        boolean isSetup = super.finishSetup();
        if (isSetup)
        {
            // Check whether any predictor has a missing value replacement
            boolean isHandleMissing = false;
            for (Variable variable : getPredictors())
            {
                Encoder varEncoder = variable.getEncoder();

                // when the predictor is categorical variable with no value in
                // DataDictionary,
                // set the Encoder to ContinuousEncoder
                if (variable.isOrdinal() && VariableStorage.Real == variable.getStorage() && varEncoder instanceof CategoricalEncoder)
                {
                    CategoricalEncoder categoricalEncoder = (CategoricalEncoder) varEncoder;
                    if (categoricalEncoder.isValidValuesEmpty())
                    {
                        Encoder encoder = new ContinuousEncoder();
                        // if have continue-type MissingValueReplacement, get it
                        encoder.setMissingValueReplacement(categoricalEncoder.getMissingValueReplacement());
                        // reset the ContinuousEncoder to variable
                        variable.setEncoder(encoder);
                    }
                }

                // The encoder is read again after the possible swap so that the replacement on the
                // new continuous encoder is the one counted.
                DataVal dataVal = variable.getEncoder().getMissingValueReplacement();
                if (dataVal != null)
                {
                    // One predictor with a replacement is enough to turn missing handling on.
                    isHandleMissing = true;
                }
            }

            // Factor-missing handling is turned on only when the model has at least one factor and
            // missing factors are allowed; an empty or null factorList leaves it off.
            boolean isHandelFactorMissing = false;
            if( null != factorList && factorList.size()>0)
            {
                if(isAllowMissingFactors)
                    isHandelFactorMissing = true;
            }

            // The handler is configured before EncodedRecord is built because the record takes the
            // handler. Outlier handling is always off for these models.
            missingOutlierHandler.
            setHandleMissing(isHandleMissing).
            setHandleOutlier(false).
            setHandleFactorMissing(isHandelFactorMissing);
            encodedRecord = new EncodedRecord(getPossiblePredictors(), missingOutlierHandler);

            predictors = new double[getPossiblePredictors().size()];

            // target reference category
            if (null != targetReferenceStr)
            {
                Variable target = getTarget();

                if (null != target)
                {
                    Encoder encoder = target.getEncoder();

                    if (encoder instanceof CategoricalEncoder)
                    {
                        DataVal dv = VarListHelper.toDataVal(targetReferenceStr, target.getStorage());
                        int encodedTargetReference = (int) encoder.encodeConst(dv);
                        setTargetReferenceCategory(encodedTargetReference);
                    }
                }
            }
        }

        if (null != ppMatrix)
        {
            // completeMatrix runs even when super.finishSetup fails, and the method returns the
            // outcome of the base setup.
            ppMatrix.completeMatrix();
        }

        return isSetup;
    }

    /**
     * Calculate xTbeta over the sparse x vector.
     *
     * @param indexes
     * @param values
     * @param beta
     * @return
     */
    public static double XMultiplyBeta(int[] indexes, double[] values, double[] beta)
    {
        // Only the first indexes.length entries of values are read, and each index must lie within
        // beta. Example: indexes {0,3}, values {1,2.5} and beta {0.5,_,_,2} give 0.5*1 + 2*2.5 =
        // 5.5.
        double sum = 0;
        for (int i = 0; i < indexes.length; i++)
        {
            sum += beta[indexes[i]] * values[i];
        }
        return sum;
    }

    public HashMap<Integer, DenseRectMatrix> getContrastMatricesMap()
    {
        return contrastMatricesMap;
    }

    public void setContrastMatricesMap(HashMap<Integer, DenseRectMatrix> map)
    {
        this.contrastMatricesMap = map;
    }

    /****************************
     * Multinomial Relevant code ***************************
     */

    // Multinomial start
    public void setTargetReferenceCategory(int category)
    {

    }

    /**
     * The base class has no reference category; -1 is returned until a subclass overrides this.
     */
    public int getTargetReferenceCategory()
    {
        return -1;
    }

    /**************************** GeneralizedLinear Relevent Code  *********************************/
    // For Generalized linear model
    public boolean isUseOffsetVariable()
    {
        // These generalized-linear accessors return neutral defaults. isRedundentPredictor
        // consults isUseOffsetVariable and isUseTrialsVariable, so with these defaults offset and
        // trials variables never count as used predictors unless a subclass overrides them.
        return false;
    }
    public boolean isUseOffsetVal()
    {
        return false;
    }

    public void setUseOffsetVariable(boolean tag)
    {

    }

    /**
     * Set OffsetVariable to PPCell in PPCell variable index.
     *
     * @param index
     */
    public void setOffsetVariableIndex(int index)
    {

    }

    /**
     * Get OffsetVariable in PPCell
     *
     * @return
     */
    public int getOffsetVariableIndex()
    {
        // The result is read only when isUseOffsetVariable is true, which the base class never
        // returns.
        return 0;
    }

    public void setUseOffsetValue(boolean useOffsetValue)
    {

    }

    public void setOffsetValue(double offsetValue)
    {

    }

    public double getOffsetValue()
    {
        return 0.0;
    }

    public LinkFunctionType getLinkFuncType()
    {
        return null;
    }

    public void setLinkFuncType(LinkFunctionType type)
    {

    }

    public void setLinkParameter(double param)
    {

    }

    public double getLinkParameter()
    {
        return 0.0;
    }
    // For Binomial Distribution
    public void setTrialsVariableIndex(int index)
    {

    }

    /**
     * Get TrialsVariable in PPCell
     * @return
     */
    public int getTrialsVariableIndex()
    {
        // -1 marks the absence of a trials variable in the base class.
        return -1;
    }

    public void setTrialsValue(int value)
    {
    }

    public int getTrialsValue()
    {
        return 0;
    }

    // Target Distribution type
    public DistributionType getDistributionType()
    {
        return null;
    }
    public void setDistributionType(DistributionType type)
    {
    }
    public void setDistributionParameter(double param)
    {
    }
    public double getDistributionParameter()
    {
        // The missing-value sentinel stands for an absent distribution parameter.
        return MissingValue.getMissing();
    }
    public void setCumulativeLinkFunctonType(LinkFunctionType type)
    {
    }
    public LinkFunctionType getCumulativeLinkFunctonType()
    {
        return null;
    }
    public boolean isUseTrialsVariable()
    {
        return false;
    }
    public void setUseTrialsVariable(boolean useTrialsVariable)
    {
    }
    public boolean isUseTrialsValue()
    {
        return false;
    }
    public void setUseTrialsValue(boolean useTrialsValue)
    {
    }
    /**********************************GeneralRegression*************************************/
    /**
     * Translate the record to double array.
     * @param inputRecord
     * @param hasTransformedValue
     * @param encodedRecord
     * @return
     */
    protected double[] convertRecordToPredictor(Record inputRecord, Boolean hasTransformedValue, double[] encodedRecord)
    {
        // Predictors are walked in getPossiblePredictors order, so slot i of the result lines up
        // with index i in factorList, covariateList and the contrast and category maps.
        // isRedundentPredictor resolves its index by name against the same list.
        List<Variable> predictorList = getPossiblePredictors();
        int i = 0;
        for(Variable pred : predictorList)
        {
            int index = pred.getValueIndex();
            double value = MissingValue.getMissing();
            // A transformed predictor is read from encodedRecord when the caller says it already
            // holds transformed values. Otherwise it is computed from the raw input record and
            // encoded with the variable's own encoder.
            if(pred instanceof TransformVar)
            {
                if (hasTransformedValue)
                    value = encodedRecord[index];
                else
                {
                    TransformVar transformVar = (TransformVar)pred;
                    DataVal transformedDataVal = transformVar.getValue(inputRecord);

                    // Encode the transformed value with the TransformVar's own encoder
                    Encoder encoder = transformVar.getEncoder();
                    double encodedVal = encoder.encodeConst(transformedDataVal);
                    value = encodedVal;
                }
            }
            else
            {
                // A plain predictor is read from the encoded array at its value index, not at its
                // position i in the predictor list.
                value = encodedRecord[index];
            }

            // A missing value aborts the conversion with null only when the predictor is one the
            // model uses. Example: with factorList [0] and covariateList [2], a missing value in
            // predictor 1 is stored as missing and the loop continues, while a missing value in
            // predictor 0 returns null.
            if (MissingValue.isMissing(value))
            {
                // Redundant predicators with DataDictionary missing value
                if (!isRedundentPredictor(pred))
                    return null;
            }
            // Writes into the shared buffer. Slots before an early null return already hold this
            // record's values.
            predictors[i] = value;
            i++;
        }
        return predictors;
    }

    public HashMap<Integer, HashMap<DataVal, Integer>> getFactorToCategoryIndicesMap()
    {
        return factorToCategoryIndicesMap;
    }

    public void setFactorToCategoryIndicesMap(HashMap<Integer, HashMap<DataVal, Integer>> map)
    {
        this.factorToCategoryIndicesMap = map;
    }

    public void setParameterCount(int count)
    {
        this.parameterCount = count;
    }

    public int getParameterCount()
    {
        return this.parameterCount;
    }

    @Override
    public ModelType getType()
    {
        return ModelType.GeneralRegressionModel;
    }

    public Record getOutputRecordWihtMissingValue()
    {
        // The model's single output record is cleared and returned rather than a fresh one, so its
        // previous contents are lost.
        OutputRecord outputRecord = getOutputRecord();
        outputRecord.clear();

        return outputRecord;
    }

    /**
     * Get model Output property.
     *
     * @return
     */
    @Override
    public Output getOutput()
    {
        return output;
    }

    /**
     * Set model output property.
     * @param output
     */
    @Override
    public void setOutput(Output output)
    {
        this.output = output;
    }

    protected boolean getXVector(double[] inputpredictors)
    {
        // Without contrast matrices, the design-matrix row is built by the ppMatrix itself into
        // the sparse arrays. A false result from it is logged and aborts scoring for the record.
        if (null == contrastMatricesMap)
        {
            if (!ppMatrix.expandRowX(inputpredictors, indexes_X, values_X))
            {
                LOGGER.error("Scoring for multinomialLogisticModel : ExpandRowX() return false!");
                return false;
            }
        }

        else
        {
            // With contrast matrices, X is dense: parameter i gets column i and starts at 1. Each
            // of its factors then multiplies in one contrast-matrix element, and each of its
            // covariates multiplies in a power of the predictor value.
            List<Variable> predictors = getPossiblePredictors();

            ArrayList<RegrParameter> regParamVec = ppMatrix.getParameters();
            for (int i = 0; i < parameterCount; ++i)
            {
                RegrParameter regParam = regParamVec.get(i);
                ArrayList<Integer> factors = regParam.getFactors();
                ArrayList<Integer> covariates = regParam.getCovariates();
                indexes_X[i] = i;
                values_X[i] = 1;
                if (null != factors && 0 < factors.size())
                    for (int j = 0; j < factors.size(); ++j)
                    {
                        int factorIndex = factors.get(j);
                        HashMap<DataVal, Integer> categoryToIndecesMap = null;

                        // When no category map is set, factors leave values_X[i] unchanged.
                        if (null != factorToCategoryIndicesMap)
                        {
                            categoryToIndecesMap = factorToCategoryIndicesMap.get(factorIndex);
                            // The predictor holds an encoded category code, which is decoded back
                            // to a category value because the map is keyed by value.
                            double v = inputpredictors[factorIndex];
                            Variable factor = predictors.get(factorIndex);
                            DataVal decodedV = factor.getEncoder().decode((int) v);
                            // factor's value may not equal indices, since some
                            // category may be filterd as missvalue setting
                            int row = categoryToIndecesMap.get(decodedV) - 1;

                            // The column comes from the category this parameter stands for, not
                            // from the record.
                            v = regParam.getFactorCategories().get(j);
                            decodedV = factor.getEncoder().decode((int) v);
                            int col = categoryToIndecesMap.get(decodedV) - 1;

                            DenseRectMatrix contrastMatrix = contrastMatricesMap.get(factorIndex);
                            values_X[i] *= contrastMatrix.getElem(row, col);
                        }
                    }
                if (null != covariates && 0 < covariates.size())
                    for (int j = 0; j < covariates.size(); ++j)
                    {
                        // Each covariate contributes its value raised to its multiplicity.
                        // Example: value 3 with multiplicity 2 multiplies values_X[i] by 9, so a
                        // repeated covariate in an interaction is expressed as a power.
                        int covariatesIndex = covariates.get(j);
                        double c = inputpredictors[covariatesIndex];
                        int r = regParam.getCovMultiplicities().get(j);
                        indexes_X[i] = i;
                        values_X[i] *= Math.pow(c, r);
                    }
            }

        }
        // The contrast path always reports success.
        return true;
    }

    protected boolean outputPropesity()
    {
        // A propensity is output only for a categorical target whose encoder defines a true value,
        // and only when settings ask for propensity or for all outputs. A continuous target
        // returns false before the encoder is cast.
        if (!target.isCategorical())
            return false;

        Encoder targetEncoder = target.getEncoder();
        CategoricalEncoder cateEncoder = (CategoricalEncoder) targetEncoder;
        DataVal trueValue = cateEncoder.getTrueValue();
        return (null != trueValue) && (settings.isOutputPropensity() || settings.isOutputAll());

    }
    /**
     * @return the covariateList
     */
    public ArrayList<Integer> getCovariateList()
    {
        return covariateList;
    }
    /**
     * @param covariateList the covariateList to set
     */
    public void setCovariateList(ArrayList<Integer> covariateList)
    {
        this.covariateList = covariateList;
    }


    /**
     * whether the variable is redundant predictor
     * @param var
     * @return
     */
    protected boolean isRedundentPredictor(Variable var)
    {
        // A predictor is redundant when its index in the possible predictor list is neither a
        // factor nor a covariate, nor the active offset or trials variable.
        // convertRecordToPredictor tolerates missing values only in redundant predictors.
        ArrayList<Integer> factors = getFactorList();
        ArrayList<Integer> covariates = getCovariateList();
        int varIndex = PMMLTranslator.getIndex(getPossiblePredictors(), var.getName());
        if (null != factors && factors.contains(varIndex))
            return false;
        if (null != covariates && covariates.contains(varIndex))
            return false;
        if (isUseOffsetVariable() && (getOffsetVariableIndex() == varIndex))
            return false;
        if (isUseTrialsVariable() && (getTrialsVariableIndex() == varIndex))
            return false;
        return true;
    }

    protected static double getConfidenceOnIncrease(double[] outProbabilities)
    {
        // The caller's array is sorted in place, so its order is lost. The confidence is the gap
        // between the two largest probabilities. Example: {0.2,0.5,0.3} sorts to {0.2,0.3,0.5} and
        // gives 0.5-0.3 = 0.2. A single entry returns that entry, and an empty array returns the
        // missing-value sentinel.
        int size = outProbabilities.length;
        if (size >= 2)
        {
            Arrays.sort(outProbabilities);
            double confidence = outProbabilities[size - 1] - outProbabilities[size - 2];
            return confidence;
        }
        else if (size == 1)
            return outProbabilities[0];
        else
            return MissingValue.getMissing();
    }

    /**
     * Get the cutoff
     *
     * @return the cutoff
     */
    public double getCutoff()
    {
        return cutoff;
    }
    /**
     * Set the cutoff
     *
     * @param cutoff
     *            the cutoff to set
     */
    public void setCutoff(double cutoff)
    {
        this.cutoff = cutoff;
    }


    /**
     * Set TargetReference string from PMML
     * @param targetReferenceStr
     */
    public void setTargetReferenceStr(String targetReferenceStr)
    {
        this.targetReferenceStr = targetReferenceStr;
    }

    public String getTargetReferenceStr()
    {
        return this.targetReferenceStr;
    }

    @Override
    public void setLocalTransformations(Transformations localTransDict)
    {
        // Every variable in the local transformations is given the Input role when the dictionary
        // is set, so the role has to be assigned here and not later.
        this.localTransDict = localTransDict;
        for (Variable var : this.localTransDict)
        {
            var.setRole(VariableRole.Input);
        }
    }

    public void setOnlyCovars(boolean onlyCovars)
    {
        isOnlyCovars = onlyCovars;
    }

    public void setRealPredictor(List<Variable> variables)
    {
        // The list is kept as passed, not copied.
        this.realPredictorList = variables;
    }

    /**
     * The predictor list the translator set takes precedence when it is non-empty.
     */
    @Override
    public List<Variable> getRealPredictors()
    {
        // An empty or null list from the translator falls back to the base class's predictor list.
        if (realPredictorList != null && !realPredictorList.isEmpty())
        {
            return realPredictorList;
        }
        return super.getRealPredictors();
    }
}
