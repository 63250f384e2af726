/*
 * Scores a record with a generalized linear model fitted as a general regression. score builds the
 * sparse design vector through the inherited helpers and forms the linear predictor from the first
 * beta row plus an offset. It maps that back through the inverse link and scales it by the number
 * of trials, then turns the value into either a two-category prediction or a real-valued
 * prediction with a standard error. The offset, trials, link and distribution settings are plain
 * fields set through the overridden accessors before scoring. finishSetup must succeed first,
 * because it allocates the indexes_X and values_X arrays that score reads.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Only betaArray[0] is read when scoring, so there is a single linear predictor whatever the
 * number of target categories.
 */
public class GeneralizedLinearModel extends GeneralRegressionModel
{
    //Trials
    protected int trialsVariableIndex = -1;
    /**
     * Trials are read only for a binomial distribution. The variable index is looked up in
     * varList, not in the predictor list used for the offset variable. A constant trials value
     * wins when useTrialsValue is also set.
     */
    protected boolean useTrialsVariable = false;
    //Attributes
    /**
     * Parameter of Negative Binomial distribution
     */
    protected double distParameter;
    /**
     * Parameter of power and odds power link functions
     */
    protected double linkParameter;
    /**
     * When true, the clamped inverse-link result is the probability of category index 1; otherwise
     * it is the probability of index 0, and the other category gets one minus it.
     */
    boolean targetCategoryTag = false;
    int targetReferenceCategory = -1;

    /**
     * Index into the list from getPredictors, not into varList; the record field is then found
     * through that variable's value index.
     */
    protected int offsetVariableIndex;
    protected boolean useOffsetVariable = false;
    /**
     * Constant offset; when useOffsetValue is set it replaces any offset read from the offset
     * variable, because score applies it second.
     */
    protected double offsetValue;
    protected boolean useOffsetValue = false;

    /**
     * Whole-number trials count used in place of the trials variable when useTrialsValue is set
     * and the distribution is binomial.
     */
    protected int trialsValue;
    protected boolean useTrialsValue = false;

    protected DistributionType distributionType;

    /**
     * Chooses the inverse link in score, and which of distParameter or linkParameter is handed to
     * the link factory.
     */
    protected LinkFunctionType linkFuncType;
    /*
     * Constructor of the model using models setting
     */

    public GeneralizedLinearModel(ScoreModel other)
    {
        super(other);
        // Both parameters start as the missing marker; score passes one on only when the link type
        // needs it, and passes 0.0 otherwise.
        distParameter = MissingValue.getMissing();
        linkParameter = MissingValue.getMissing();
    }

    /**
     * Returns the missing-value output record when the predictors cannot be formed or getXVector
     * fails; otherwise it fills a BasicScoreResult and returns the record built by getScoreRecord.
     * For regression the probabilities pair stays {0.0, 0.0}, and the prediction is the scaled
     * inverse-link value itself.
     */
    @Override
    public Record score(Record inputRecord, boolean isEncoded)
    {
        inputRecord = super.score(inputRecord,isEncoded);
        double[] record = encodedRecord.encode(inputRecord, isEncoded);
        double result = Double.NaN;
        List<Variable> predictorList = this.getPredictors();
        double[] predictors = convertRecordToPredictor(inputRecord,true,record);
        if(null == predictors)
        {
            return getOutputRecordWihtMissingValue();
        }
        if(!getXVector(predictors))
        {
            return getOutputRecordWihtMissingValue();
        }

        // The default offset of 0.0 leaves the linear predictor unchanged; the constant offset is
        // checked second, so it overrides the variable's value when both flags are on.
        double offset = 0.0;
        if(this.useOffsetVariable)
        {
            Variable offsetVariable = predictorList.get(this.offsetVariableIndex);
            int valueIndex = offsetVariable.getValueIndex();
            DataVal offsetVal = inputRecord.getField(valueIndex);
            offset = ACUtils.doubleValue(offsetVal);
        }
        if(this.useOffsetValue)
        {
            offset =this.offsetValue;
        }
        // Trials default to 1.0 so that non-binomial models are not scaled; the constant trials
        // value is checked second and wins over the variable.
        double trials = 1.0;
        if(this.useTrialsVariable && DistributionType.BINOMIAL == this.getDistributionType())
        {
            Variable trialsVariable =  this.varList.getVar(this.trialsVariableIndex);
            int valueIndex = trialsVariable.getValueIndex();
            DataVal trialsVal = inputRecord.getField(valueIndex);
            trials = ACUtils.doubleValue(trialsVal);
        }
        if(this.useTrialsValue && DistributionType.BINOMIAL == this.getDistributionType())
        {
            trials = this.trialsValue;
        }

        // The negative-binomial link takes the distribution parameter only when the distribution
        // is also negative binomial. Power and odds-power links take the link parameter, and every
        // other link gets 0.0.
        double param = 0.0;
        if(   LinkFunctionType.NEG_BINOMIAL ==  this.linkFuncType
           && DistributionType.NEG_BINOMIAL == this.distributionType)
        {
            param = this.distParameter;
        }
        if(LinkFunctionType.ODDS_POWER ==  this.linkFuncType  || LinkFunctionType.POWER == this.linkFuncType)
        {
            param = this.linkParameter;
        }

        // Each values_X entry is paired with the beta at its position in indexes_X. For example,
        // indexes {0,2}, values {1.0, 3.0} and beta {0.5, 9, 0.2} give 0.5 + 0.6 = 1.1 before the
        // offset is added.
        double linearPredictor = GeneralRegressionModel.XMultiplyBeta(indexes_X, values_X, betaArray[0]);
        linearPredictor += offset;
        LinkFunction linkfunction = LinkFunctionFactory.createLinkFunction(this.linkFuncType,param);
        // For example, an inverse-link value of 0.2 with 5 trials gives a result of 1.0; with the
        // default 1.0 trials, the inverse-link value is kept as is.
        result = linkfunction.getInverseValue(linearPredictor) * trials;

        double[] probabilities = new double[2];
        int predictedCategoryIndex = 0;
        MiningFunction function = this.getFunctionName();
        if(MiningFunction.classification == function)
        {
            // Clamping keeps the result a valid probability even when trials push it outside [0,
            // 1]; for example, 0.4 with 3 trials gives 1.2, which becomes 1.0.
            if(result < 0.0)
            {
                result = 0.0;
            }
            if(result > 1.0)
            {
                result = 1.0;
            }
            if(this.targetCategoryTag)
            {
                probabilities[1] = result;
                probabilities[0] = 1.0 - result;
            }
            else
            {
                probabilities[0] = result;
                probabilities[1] = 1.0 - result;
            }
        }

        // Ties go to index 0. For regression both entries are 0.0, so the index stays 0 and plays
        // no part in the prediction.
        if(probabilities[1] > probabilities[0])
        {
    	    predictedCategoryIndex = 1;
        }
        this.getOutputRecord();
        int index = 0;

        DataVal predictedVal = null;
        if(MiningFunction.classification == function)
        {
            // Decodes the encoded index 0 or 1 back to the target's category value.
            predictedVal = this.target.getEncoder().decode(predictedCategoryIndex);
        }
        else
        {
            predictedVal =  new RealVal(result);
        }

        double confidence = MissingValue.getMissing();
        if(MiningFunction.classification == function)
        {
            confidence = probabilities[predictedCategoryIndex];
            if(settings.getConfidencePolicy() == ConfidencePolicy.onIncrease)
            {
                // A copy goes to the helper so that whatever it does to its argument cannot alter
                // probabilities, which is stored in the result later.
                double[] probs = Arrays.copyOf(probabilities, probabilities.length);
                confidence = GeneralRegressionModel.getConfidenceOnIncrease(probs);
            }
        }

        //Values whose parameter estimate is zero do not contribute to the standard error
        for (int i = 0; i < indexes_X.length; i++) {
            // This runs after the linear predictor is computed, so changing values_X here cannot
            // alter it; the zeroed entries only drop out of the variance computation below.
            if(0.0 == betaArray[0][indexes_X[i]])
            {
                this.values_X[i] = 0.0;
            }
        }
        //Standard Error
        double stdErr = MissingValue.getMissing();
        if(MiningFunction.regression == this.getFunctionName())
        {
            if(null != PCovMatrix)
            {
                stdErr = PCovMatrix.computeVSV(indexes_X,values_X);
                // Clamping at 0 means a slightly negative value from rounding cannot make
                // Math.sqrt return NaN.
                stdErr = stdErr < 0.0 ? 0.0 :stdErr;
                stdErr = Math.sqrt(stdErr);
            }
        }
        double propensity = MissingValue.getMissing();
        // Propensity is the probability of the encoder's true value. For example, probabilities
        // {0.3, 0.7} predict index 1; if the true value encodes to 0, the propensity becomes 1 -
        // 0.7 = 0.3.
        if(MiningFunction.classification == this.getFunctionName())
        {
            Encoder targetEncoder = this.target.getEncoder();
            DataVal trueValue = targetEncoder.getTrueValue();
            propensity = probabilities[predictedCategoryIndex];
            // The cast requires the target encoder to be a CategoricalEncoder; any other encoder
            // throws ClassCastException here.
            CategoricalEncoder categoricalEndoer = (CategoricalEncoder) targetEncoder;
            int trueValueIndex = (int)categoricalEndoer.encodeConst(trueValue);
            if(trueValueIndex != predictedCategoryIndex)
            {
                propensity = 1.0 - propensity;
            }
        }

        String targetName = this.getTarget().getName();
        BasicScoreResult bsr = new BasicScoreResult();
        bsr.setPredictedValueOfTarget(targetName, predictedVal);
        bsr.setCategoryProbabilityOfTarget(targetName, probabilities);
        bsr.setPredictedConfidenceOfTarget(targetName, confidence);
        bsr.setStandardError(targetName, stdErr);
        bsr.setPropensity(targetName, propensity);
        return getScoreRecord(inputRecord, bsr);
    }

    /**
     * Returns the superclass list whenever it is non-null; only a null result makes this method
     * build its own list. Entries are added in the order prediction, confidence, probability,
     * per-category probabilities, standard error and propensity, each gated by its own setting or
     * by isOutputAll.
     */
    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors()
    {
        List<ScoreResultDescriptor> descriptors = super.getPossibleResultDescriptors();
        if(null == descriptors)
        {
            descriptors = new ArrayList<ScoreResultDescriptor>();
            Encoder targetEncoder = target.getEncoder();
            VariableStorage targetStorage = target.getStorage();
            if(this.settings.isOutputPrediction() || this.settings.isOutputAll())
            {
                MiningFunction function =   this.getFunctionName();
                if(function == MiningFunction.regression)
                {
                    ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.PredictedValue,target.getName(),VariableStorage.Real);
                    srd.setStorage(this.getTarget().getStorage());
                    descriptors.add(srd);
                }
                else
                {
                    ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.PredictedValue,target.getName(),targetStorage);
                    srd.setStorage(this.getTarget().getStorage());
                    descriptors.add(srd);
                }
            }
            MiningFunction function =  this.getFunctionName();
            if(this.settings.isOutputConfidence()|| this.settings.isOutputAll())
            {
                if(MiningFunction.classification == function)
                {
                    ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.Confidence,target.getName(), targetStorage);
                    srd.setStorage(VariableStorage.Real);
                    descriptors.add(srd);
                }
            }
            if(this.settings.isOutputProbability()|| this.settings.isOutputAll())
            {
                if(MiningFunction.classification == function)
                {
                    String targetName = target.getName();
                    ScoreResultDescriptor des = new ScoreResultDescriptor(ScoreResultType.Probability,targetName, targetStorage);
                    des.setStorage(VariableStorage.Real);
                    des.setLabel("Predicted Probability");
                    descriptors.add(des);
                }
            }
            if(this.settings.isOutputProbabilityCategory() || this.settings.isOutputAll())
            {
               if(MiningFunction.classification == function)
               {
                   String targetName = target.getName();
                   int count = targetEncoder.getNumOfCategories();
                   // Adds one descriptor per encoder category in encoded-index order, each tagged
                   // with the decoded category value.
                   for(int i=0; i<count; i++)
                   {
                       ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.Probability,targetName,   targetStorage,targetEncoder.decode(i));
                       srd.setStorage(VariableStorage.Real);
                       descriptors.add(srd);
                   }
               }
            }
            if(this.settings.isOutputStandardDeviation()|| this.settings.isOutputAll())
            {
                // Mirrors score, which computes a standard error only for regression with a
                // covariance matrix.
                if((MiningFunction.regression == this.getFunctionName()) && (null != PCovMatrix))
                {
                    ScoreResultDescriptor des = new ScoreResultDescriptor(ScoreResultType.StandardError,target.getName(),VariableStorage.Real);
                    des.setTag("stddev");
                    des.setStorage(VariableStorage.Real);
                    descriptors.add(des);
                }
            }

            if(outputPropesity())
            {
                ScoreResultDescriptor des = new ScoreResultDescriptor(ScoreResultType.Propensity,target.getName(), targetStorage);
                des.setTag("rawpropensity");
                des.setStorage(VariableStorage.Real);
                descriptors.add(des);
            }
        }
        return descriptors;
    }

    @Override
    public boolean finishSetup()
    {
        // The sparse design arrays get one slot per effect in the PP matrix, and only after the
        // superclass setup succeeds; score must not run before this method returns true.
        if(super.finishSetup())
        {
            int size = getPPMatrix().getNEffects();
            indexes_X = new int[size];
            values_X = new double[size];
            return true;
        }
        return false;
    }

    @Override
    public HashMap<Integer, HashMap<DataVal, Integer>> getFactorToCategoryIndicesMap()
    {
        // Returns the field itself, so changes a caller makes to the map are seen by the model.
        return factorToCategoryIndicesMap;
    }

    @Override
    public void setFactorToCategoryIndicesMap(HashMap<Integer, HashMap<DataVal, Integer>> factorToCategoryIndicesMap)
    {
        this.factorToCategoryIndicesMap = factorToCategoryIndicesMap;
    }

    @Override
    public ModelType getType() {
        // Reports the general regression model type; getSubType is what tells this variant apart.
        return ModelType.GeneralRegressionModel;
    }

    public boolean isTargetCategoryTag() {
        return targetCategoryTag;
    }

    public void setTargetCategoryTag(boolean targetCategoryTag) {
        this.targetCategoryTag = targetCategoryTag;
    }

    @Override
    public void setTargetReferenceCategory(int category) {
        this.targetReferenceCategory = category;
    }

    @Override
    public int getTargetReferenceCategory() {
        return targetReferenceCategory;
    }

    @Override
    public boolean isUseOffsetVariable() {
        return this.useOffsetVariable;
    }

    @Override
    public boolean isUseOffsetVal() {
        return this.useOffsetValue;
    }

    @Override
    public void setUseOffsetVariable(boolean tag) {
        this.useOffsetVariable = tag;
    }

    @Override
    public void setOffsetVariableIndex(int index)
    {
        this.offsetVariableIndex = index;
    }

    @Override
    public int getOffsetVariableIndex()
    {
        return this.offsetVariableIndex;
    }

    @Override
    public void setUseOffsetValue(boolean useOffsetValue)
    {
        this.useOffsetValue = useOffsetValue;
    }

    @Override
    public void setOffsetValue(double offsetValue)
    {
        // Unlike MultinomialModel, setting the value here does not turn on useOffsetValue;
        // setUseOffsetValue must also be called.
        this.offsetValue = offsetValue;
    }

    @Override
    public double getOffsetValue()
    {
        return this.offsetValue;
    }

    @Override
    public LinkFunctionType getLinkFuncType()
    {
        return this.linkFuncType;
    }

    @Override
    public void setLinkFuncType( LinkFunctionType type)
    {
        this.linkFuncType = type;
    }

    @Override
    public void setLinkParameter(double param)
    {
        this.linkParameter = param;
    }

    @Override
    public double getLinkParameter()
    {
        return this.linkParameter;
    }

    @Override
    public void setTrialsVariableIndex(int index)
    {
        this.trialsVariableIndex = index;
    }

    @Override
    public int getTrialsVariableIndex()
    {
        return this.trialsVariableIndex;
    }

    @Override
    public void setTrialsValue(int value)
    {
        // Does not turn on useTrialsValue; setUseTrialsValue must also be called for score to use
        // this value.
        this.trialsValue = value;
    }

    @Override
    public int getTrialsValue()
    {
        return this.trialsValue;
    }

    @Override
    public DistributionType getDistributionType()
    {
        return this.distributionType;
    }

    @Override
    public void setDistributionType(DistributionType type)
    {
        this.distributionType = type;
    }

    @Override
    public void setDistributionParameter(double param)
    {
        this.distParameter = param;
    }

    @Override
    public double getDistributionParameter()
    {
        return this.distParameter;
    }

    @Override
    public boolean isUseTrialsVariable()
    {
        return useTrialsVariable;
    }

    @Override
    public void setUseTrialsVariable(boolean useTrialsVariable)
    {
        this.useTrialsVariable = useTrialsVariable;
    }

    @Override
    public boolean isUseTrialsValue()
    {
        return useTrialsValue;
    }

    @Override
    public void setUseTrialsValue(boolean useTrialsValue)
    {
        this.useTrialsValue = useTrialsValue;
    }

    @Override
    public String getSubType()
    {
        return "GZLR";
    }
}
