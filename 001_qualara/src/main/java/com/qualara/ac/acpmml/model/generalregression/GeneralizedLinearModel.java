/*
 * Scores one input record with a generalized linear model. It builds an effect vector from the
 * record, multiplies it by the first row of `betaArray`, adds an offset, applies the inverse link
 * and scales the result by a trials count. For classification, that value is clamped to [0,1] and
 * split into two category probabilities. For regression, a standard error can be derived from
 * `PCovMatrix`. `finishSetup` must succeed before `score`, because it fills `nEffectSize`,
 * `indexes_X`, the per-parameter covariate caches, `outputSize`, `isFinalResult` and
 * `isPredctionOnly`, which `score` reads on every call.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.record.ChainedRecord;
import com.qualara.ac.acmetadata.score.InvalidValueTreatmentMethod;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.OutputField;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.output.OutputUtils;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.record.ScoreRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.RegrParameter;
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
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Adds link, distribution, offset and trials settings to the general regression model, and
 * implements scoring as an inverse link applied to a linear predictor.
 */
public class GeneralizedLinearModel extends GeneralRegressionModel
{

    
    protected LinkFunctionType linkFuncType;
    /**
     * Read by `score` only for `ODDS_POWER` and `POWER` links; it starts as the missing value so
     * an unset parameter can be told apart from zero.
     */
    protected double linkParameter;
    /**
     * Index into `varList`, not into `getPredictors()`; read only when `useTrialsVariable` is set
     * and the distribution is `BINOMIAL`.
     */
    protected int trialsVariableIndex  = -1;
    protected boolean useTrialsVariable = false;
    /**
     * Fixed trials count; when both trials flags are set it wins, because `score` applies it after
     * the variable.
     */
    protected int trialsValue;
    protected boolean useTrialsValue = false;
    
    
    protected DistributionType distributionType;
    /**
     * Passed to the link function only when both the link and the distribution are `NEG_BINOMIAL`;
     * it starts as the missing value.
     */
    protected double distParameter;
    
    /**
     * Position in `getPredictors()` of the variable whose field supplies the offset.
     */
    protected int offsetVariableIndex;
    protected boolean useOffsetVariable = false;
    /**
     * Fixed offset; when both offset flags are set it replaces the variable's value, because
     * `score` applies it second.
     */
    protected double offsetValue;
    protected boolean useOffsetValue = false;
    
    
    /**
     * When true, the inverse-link result becomes the probability of category index 1; otherwise it
     * is the probability of index 0.
     */
    protected boolean targetCategoryTag = false;
    protected int targetReferenceCategory = -1; // -1 means not set

    /**
     * Covariate cache, indexed by parameter and then covariate position; filled by `finishSetup`
     * only when `isOnlyCovars` holds.
     */
    protected int[] covarSize;
    protected int[] paramCovarSize;
    protected Encoder[][] paramCovarEncoder;
    protected Variable[][] paramCovarPred;
    protected int[][] paramCovarMultiplicity;

    /**
     * Stays -1 until `finishSetup` finds an `output` list; `score` takes its single-output
     * shortcut only when this is exactly 1.
     */
    protected int outputSize = -1;
    protected boolean isFinalResult = false;

    /**
     * In the covariate-only case, `finishSetup` sets entry `p` to `p`, so parameter `p` maps to
     * effect `p`.
     */
    protected int[] indexes_X;
    protected Lock lock = new ReentrantLock();

    public GeneralizedLinearModel(ScoreModel other)
    {
        // Both parameters start missing, so only values that are explicitly set reach the link
        // function.
        super(other);
        distParameter = MissingValue.getMissing();
        linkParameter = MissingValue.getMissing();
    }

    @Override
    public Record score(Record inputRecord, boolean isEncoded)
    {
        // A fresh handler is built on each call, and `super.score` returns the record after
        // missing, outlier and invalid-value handling.
        MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars, isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);
        inputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);

        double result = Double.NaN;
        int[] tmpIndexes_X = null;
        // The effect values are local to the call; only the index array `indexes_X` is shared
        // across calls.
        double[] values_X = new double[nEffectSize];

        // When factors are present, the superclass converts the record and `getXVector` picks the
        // effect indexes and values. A null result or a false return from either step yields a
        // missing-value record.
        if (!isOnlyCovars) {
            double[] predictors = convertRecordToPredictor(inputRecord, true, null);
            if (null == predictors) {
                return getOutputRecordWihtMissingValue();
            }

            tmpIndexes_X = new int[nEffectSize];
            if (!getXVector(predictors, tmpIndexes_X, values_X)) {
                return getOutputRecordWihtMissingValue();
            }
        } else {
            for (int p = 0; p < covarSize.length; p++) {
                // A parameter with no covariates keeps the value 1, so its beta acts as a constant
                // term.
                values_X[p] = 1;
                if (covarSize[p] > 0) {
                    for (int i = 0; i < paramCovarSize[p]; i++) {
                        double value = MissingValue.getMissing();
                        DataVal dataVal = inputRecord.getField(paramCovarPred[p][i].getValueIndex());
                        // A null covariate field aborts scoring, and the whole output becomes
                        // missing.
                        if (dataVal.isNull()) {
                            values_X[p] = Double.NaN;
                            return getOutputRecordWihtMissingValue();
                        } else {
                            Encoder encoder = paramCovarEncoder[p][i];
                            // `asIs` treatment uses the raw numeric value; any other treatment
                            // takes the encoder's value.
                            if (encoder.getInvalidValueTreatment() == InvalidValueTreatmentMethod.asIs) {
                                value = ACUtils.doubleValue(dataVal);
                            } else {
                                value = encoder.encodeConst(dataVal);
                            }

                            // A missing value aborts scoring unless the predictor is redundant; in
                            // that case the missing value goes into the product and scoring goes
                            // on.
                            if (MissingValue.isMissing(value) && !isRedundentPredictor(paramCovarPred[p][i])) {
                                return getOutputRecordWihtMissingValue();
                            }

                            int multiplicity = paramCovarMultiplicity[p][i];
                            // Multiplicity 1 multiplies the value in once, keeping any product
                            // built from earlier covariates of the same parameter.
                            if (multiplicity == 1) {
                                values_X[p] *= value;
                            } else {
                                // Raises the value to the multiplicity: a value of 3 with
                                // multiplicity 2 multiplies the product by 9, and multiplicity 0
                                // leaves the product unchanged.
                                for (int k = 0; k < multiplicity; k++) {
                                    values_X[p] *= value;
                                }
                            }
                        }
                    }
                }
            }
        }

        //resolve the Offset value
        double offset = 0d;
        // Without either offset flag, the offset stays 0.
        if (this.useOffsetVariable) {
            List<Variable> predictorList = getPredictors();
            Variable offsetVariable = predictorList.get(offsetVariableIndex);
            int valueIndex = offsetVariable.getValueIndex();
            DataVal offsetVal = inputRecord.getField(valueIndex);
            offset = ACUtils.doubleValue(offsetVal);
        }
        if (this.useOffsetValue) {
            offset = this.offsetValue;
        }

        //resolve the Trials value
        double trials = 1d;
        // Trials apply only to the `BINOMIAL` distribution; in every other case the multiplier
        // stays 1.
        if (this.useTrialsVariable && DistributionType.BINOMIAL == this.getDistributionType()) {
            Variable trialsVariable = varList.getVar(this.trialsVariableIndex);
            int valueIndex = trialsVariable.getValueIndex();
            DataVal trialsVal = inputRecord.getField(valueIndex);
            trials = ACUtils.doubleValue(trialsVal);
        }
        if (this.useTrialsValue && DistributionType.BINOMIAL == this.getDistributionType()) {
            trials = this.trialsValue;
        }

        // The link parameter defaults to 0. The negative binomial pairing takes `distParameter`,
        // and power or odds-power links take `linkParameter`.
        double param = 0;
        if (LinkFunctionType.NEG_BINOMIAL == linkFuncType && DistributionType.NEG_BINOMIAL == distributionType) {
            param = distParameter;
        }
        if (LinkFunctionType.ODDS_POWER == linkFuncType || LinkFunctionType.POWER == linkFuncType) {
            param = linkParameter;
        }

        // Linear predictor from the first beta row: effect values [1, 2] with betas [0.5, 0.25]
        // give 1.0, and an offset of 0.3 then makes it 1.3.
        double y = isOnlyCovars ? XMultiplyBeta(indexes_X, values_X, betaArray[0]) : XMultiplyBeta(tmpIndexes_X, values_X, betaArray[0]);

        y += offset;
        // A new link function is created on each call, from the current link type and parameter.
        LinkFunction linkfunction = LinkFunctionFactory.createLinkFunction(this.linkFuncType, param);
        // The inverse link maps the predictor back to the mean scale; for example, an inverse
        // value of 0.4 with 10 trials gives a result of 4.
        result = linkfunction.getInverseValue(y) * trials;

        double[] probabilities = new double[2];
        int predictedCategoryIndex = 0;
        MiningFunction function = getFunctionName();
        if (MiningFunction.classification == function) {
            // Classification clamps the result into [0,1], so 1.2 becomes 1 and -0.1 becomes 0.
            if (result < 0) {
                result = 0;
            }
            if (result > 1) {
                result = 1;
            }
            if (targetCategoryTag) {
                probabilities[1] = result;
                probabilities[0] = 1.0 - result;
            } else {
                probabilities[0] = result;
                probabilities[1] = 1.0 - result;
            }
        }

        // The strict comparison sends a tie to index 0. For regression both probabilities stay 0,
        // so the index is also 0.
        if (probabilities[1] > probabilities[0]) {
            predictedCategoryIndex = 1;
        }
        OutputRecord outputRecord = getOutputRecord();
        int index = 0;
        DataVal predictedVal = null;
        if (MiningFunction.classification == function) {
            // The predicted category index is turned back into the target's value by the target
            // encoder.
            predictedVal = target.getEncoder().decode(predictedCategoryIndex);
            // With a single final output field, only the predicted value is written and the rest
            // of scoring is skipped.
            if (outputSize == 1 && isFinalResult) {
                if (outputRecord == null) {
                    List<ScoreResultDescriptor> descriptors = getResultDescriptors();
                    outputRecord = new OutputRecord(OutputUtils.createOutput(this, descriptors, null), descriptors);
                }
                outputRecord.setField(0, predictedVal);
                return outputRecord;
            }
        } else {
            // Regression takes the same shortcut when the predicted value is the only result
            // descriptor.
            if (isPredctionOnly || (outputSize == 1 && isFinalResult)) {
                if (outputRecord == null) {
                    List<ScoreResultDescriptor> descriptors = getResultDescriptors();
                    outputRecord = new OutputRecord(OutputUtils.createOutput(this, descriptors, null), descriptors);
                }
                outputRecord.setField(0, result);
                return outputRecord;
            }
            predictedVal = new RealVal(result);
        }

        double confidence = MissingValue.getMissing();
        if (MiningFunction.classification == function) {
            confidence = probabilities[predictedCategoryIndex];
            // The `onIncrease` policy gets a copy, so `probabilities` reaches the output unchanged
            // whatever that call does.
            if (settings.getConfidencePolicy() == ConfidencePolicy.onIncrease) {
                double[] probs = Arrays.copyOf(probabilities, probabilities.length);
                confidence = getConfidenceOnIncrease(probs);
            }
        }

        double stdErr = MissingValue.getMissing();
        // The standard error is computed only for regression with a covariance matrix, which
        // matches the descriptor rule in `getPossibleResultDescriptors`.
        if (MiningFunction.regression == getFunctionName() && null != PCovMatrix) {
            if (isOnlyCovars) {
                for (int i = 0; i < indexes_X.length; i++) {
                    // Effects whose beta is exactly 0 are zeroed before being passed to
                    // `computeVSV`. Changing `values_X` here cannot affect the prediction, because
                    // `y` is already computed.
                    if (0.0d == betaArray[0][indexes_X[i]]) {
                        values_X[i] = 0d;
                    }
                }
                stdErr = PCovMatrix.computeVSV(indexes_X, values_X);
            } else {
                for (int i = 0; i < tmpIndexes_X.length; i++) {
                    if (0.0d == betaArray[0][tmpIndexes_X[i]]) {
                        values_X[i] = 0d;
                    }
                }
                stdErr = PCovMatrix.computeVSV(tmpIndexes_X, values_X);
            }

            // A negative value is raised to 0 before the square root, because `Math.sqrt` of a
            // negative number gives NaN.
            stdErr = stdErr < 0d ? 0d : stdErr;
            stdErr = Math.sqrt(stdErr);
        }

        String targetName = getTarget().getName();
        BasicScoreResult bsr = new BasicScoreResult();
        double propensity = MissingValue.getMissing();
        if (MiningFunction.classification == getFunctionName()) {
            Encoder targetEncoder = target.getEncoder();
            DataVal trueValue = targetEncoder.getTrueValue();
            // Propensity is reported for the encoder's true value. With probabilities [0.3, 0.7],
            // predicted index 1 and true-value index 0, it becomes 1 - 0.7 = 0.3.
            propensity = probabilities[predictedCategoryIndex];
            // The cast assumes a classification target has a `CategoricalEncoder`; the true
            // value's code is compared with the predicted index.
            CategoricalEncoder categoricalEndoer = (CategoricalEncoder) targetEncoder;
            int trueValueIndex = (int) categoricalEndoer.encodeConst(trueValue);
            if (trueValueIndex != predictedCategoryIndex) {
                propensity = 1.0 - propensity;
            }

            bsr.setCategoryProbabilityOfTarget(targetName, probabilities);
            bsr.setPredictedConfidenceOfTarget(targetName, confidence);
            bsr.setPropensity(targetName, propensity);
        }

        bsr.setPredictedValueOfTarget(targetName, predictedVal);
        bsr.setStandardError(targetName, stdErr);

        if (null != output) {
            if (outputRecord == null) {
                List<ScoreResultDescriptor> descriptors = getResultDescriptors();
                outputRecord = new OutputRecord(OutputUtils.createOutput(this, descriptors, null), descriptors);
            }
            List<ScoreResultDescriptor> allOutputFieldDesciptor = this.getAllOutputFieldDescriptor();
            int size = output.size();
            // Output fields are evaluated against the input record chained with a per-call record
            // of output values, so a later field can read earlier ones through `getScoreValueBy`.
            ChainedRecord chainedRecord = new ChainedRecord(2);
            chainedRecord.setRecord(0, inputRecord);
            ScoreRecord outputFieldsRecord = new ScoreRecord(output.size());
            chainedRecord.setRecord(1, outputFieldsRecord);
            // Value indexes for output fields continue after the input fields. A field still at -1
            // gets its position assigned here, and this changes the shared `OutputField` on the
            // first call.
            int valIndex = inputRecord.getNumFields();
            boolean ok = true;
            for (int i = 0; i < size; i++) {
                OutputField outputField = (OutputField) output.getVar(i);
                ScoreResultDescriptor srd = allOutputFieldDesciptor.get(i);
                DataVal value = getScoreValueBy(srd, bsr, inputRecord, i, chainedRecord);
                outputFieldsRecord.setField(i, value);
                if (outputField.getValueIndex() == -1) {
                    outputField.setValueIndex(valIndex++);
                }
                // Only final-result fields, or a sole field, are copied into `outputRecord`, in
                // list order starting at column 0.
                if (outputField.isFinalResult() || size == 1) {
                    outputRecord.setField(index++, value);
                }
            }
            return outputRecord;
        }

        return this.getScoreRecord(inputRecord, bsr, outputRecord);
    }

    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors()
    {
        List<ScoreResultDescriptor> descriptors = super.getPossibleResultDescriptors();
        if (null == descriptors) {
            descriptors = new ArrayList<>();
            Encoder targetEncoder = target.getEncoder();
            VariableStorage targetStorage = target.getStorage();
            if (settings.isOutputPrediction() || settings.isOutputAll()) {
                MiningFunction function = getFunctionName();
                if (function == MiningFunction.regression) {
                    // The regression descriptor is created as `Real`, but the next line replaces
                    // the storage with the target's.
                    ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), VariableStorage.Real);
                    srd.setStorage(getTarget().getStorage());
                    descriptors.add(srd);
                } else {
                    ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), targetStorage);
                    srd.setStorage(getTarget().getStorage());
                    descriptors.add(srd);
                }
            }

            MiningFunction function = this.getFunctionName();
            if (settings.isOutputConfidence() || settings.isOutputAll()) {
                if (MiningFunction.classification == function) {
                    ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.Confidence, target.getName(), targetStorage);
                    srd.setStorage(VariableStorage.Real);
                    descriptors.add(srd);
                }
            }
            if (settings.isOutputProbability() || settings.isOutputAll()) {
                if (MiningFunction.classification == function) {
                    String targetName = target.getName();
                    ScoreResultDescriptor des = new ScoreResultDescriptor(ScoreResultType.Probability, targetName, targetStorage);

                    des.setStorage(VariableStorage.Real);
                    des.setLabel("Predicted Probability");
                    descriptors.add(des);
                }
            }

            if (settings.isOutputProbabilityCategory() || settings.isOutputAll()) {
                if (MiningFunction.classification == function) {
                    String targetName = target.getName();
                    // Adds one probability descriptor per target category, keyed by the category
                    // value decoded from its index.
                    int count = targetEncoder.getNumOfCategories();
                    for (int i = 0; i < count; i++) {
                        ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.Probability, targetName, targetStorage, targetEncoder.decode(i));
                        srd.setStorage(VariableStorage.Real);
                        descriptors.add(srd);
                    }
                }
            }

            if (settings.isOutputStandardDeviation() || settings.isOutputAll()) {
                // Needs the same conditions as the standard-error step in `score`, so the column
                // exists only when a value can be computed.
                if (MiningFunction.regression == getFunctionName() && null != PCovMatrix) {
                    ScoreResultDescriptor des = new ScoreResultDescriptor(ScoreResultType.StandardError, target.getName(), VariableStorage.Real);
                    des.setTag("stddev");
                    des.setStorage(VariableStorage.Real);
                    descriptors.add(des);
                }
            }
            // Added for any mining function when `outputPropesity()` allows it; `score` fills a
            // propensity only for classification.
            if (this.outputPropesity()) {
                ScoreResultDescriptor des = new ScoreResultDescriptor(ScoreResultType.Propensity, target.getName(), targetStorage);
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
        if (super.finishSetup()) {
            nEffectSize = this.getPPMatrix().getNEffects();
            indexes_X = new int[nEffectSize];
            if (isOnlyCovars) {
                // Covariate-only models cache each parameter's covariate encoders, variables and
                // multiplicities here, so `score` avoids list lookups.
                ArrayList<RegrParameter> regrParameters = ppMatrix.getParameters();
                covarSize = new int[regrParameters.size()];
                paramCovarSize = new int[regrParameters.size()];
                paramCovarEncoder = new Encoder[regrParameters.size()][];
                paramCovarPred = new Variable[regrParameters.size()][];
                paramCovarMultiplicity = new int[regrParameters.size()][];
                for (int p = 0; p < regrParameters.size(); p++) {
                    indexes_X[p] = p;
                    RegrParameter param = regrParameters.get(p);
                    covarSize[p] = param.getNCovariates();
                    if (covarSize[p] > 0) {
                        ArrayList<Integer> paramCovars = param.getCovariates();
                        paramCovarSize[p] = paramCovars.size();
                        paramCovarEncoder[p] = new Encoder[paramCovars.size()];
                        paramCovarPred[p] = new Variable[paramCovars.size()];
                        paramCovarMultiplicity[p] = new int[paramCovars.size()];
                        for (int i = 0; i < paramCovars.size(); i++) {
                            int covar = paramCovars.get(i);
                            // Covariate numbers index `realPredictorList`, and multiplicities are
                            // matched to covariates by position.
                            Variable pred = realPredictorList.get(covar);
                            pred.getValueIndex();
                            paramCovarEncoder[p][i] = pred.getEncoder();
                            paramCovarPred[p][i] = pred;
                            paramCovarMultiplicity[p][i] = param.getCovMultiplicities().get(i);
                        }
                    }
                }
            }
            // `outputSize` and `isFinalResult` drive the single-output shortcut in `score`.
            if (output != null) {
                outputSize = output.size();
                if (outputSize == 1) {
                    OutputField outputField = (OutputField) output.getVar(0);
                    isFinalResult = outputField.isFinalResult();
                }
            }

            // True only when the one result descriptor is the predicted value, which lets
            // regression return right after computing the mean.
            isPredctionOnly = getResultDescriptors().size() == 1 && getResultDescriptors().get(0).getResultType() == ScoreResultType.PredictedValue;
            return true;
        }
        return false;
    }

    @Override
    public HashMap<Integer, HashMap<DataVal, Integer>> getFactorToCategoryIndicesMap()
    {
        // Returns the stored map object itself, not a copy.
        return this.factorToCategoryIndicesMap;
    }

    @Override
    public void setFactorToCategoryIndicesMap(HashMap<Integer, HashMap<DataVal, Integer>> map)
    {
        this.factorToCategoryIndicesMap = map;
    }

    @Override
    public ModelType getType()
    {
        return ModelType.GeneralRegressionModel;
    }

    /**
     * @return the targetCategoryTag
     */
    public boolean isTargetCategoryTag()
    {
        return targetCategoryTag;
    }

    /**
     * @param targetCategoryTag the targetCategoryTag to set
     */
    public void setTargetCategoryTag(boolean targetCategoryTag)
    {
        this.targetCategoryTag = targetCategoryTag;
    }

    @Override
    public void setTargetReferenceCategory(int category)
    {
        // Stored for callers only; `score` never reads it.
        this.targetReferenceCategory = category;

    }

    @Override
    public int getTargetReferenceCategory()
    {
        return this.targetReferenceCategory;
    }

    @Override
    public boolean isUseOffsetVariable()
    {
        return this.useOffsetVariable;
    }

    @Override
    public boolean isUseOffsetVal()
    {
        return this.useOffsetValue;
    }

    @Override
    public void setUseOffsetVariable(boolean tag)
    {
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
        return offsetVariableIndex;
    }

    @Override
    public void setUseOffsetValue(boolean useOffsetValue)
    {
        this.useOffsetValue = useOffsetValue;
    }

    @Override
    public void setOffsetValue(double offsetValue)
    {
        this.offsetValue = offsetValue;
    }

    @Override
    public double getOffsetValue()
    {
        return offsetValue;
    }

    @Override
    public LinkFunctionType getLinkFuncType()
    {
        return linkFuncType;
    }

    @Override
    public void setLinkFuncType(LinkFunctionType type)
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
        return linkParameter;
    }

    @Override
    public void setTrialsVariableIndex(int index)
    {
        this.trialsVariableIndex = index;
    }

    @Override
    public int getTrialsVariableIndex()
    {
        return trialsVariableIndex;
    }

    @Override
    public void setTrialsValue(int  value)
    {
        this.trialsValue =  value;
    }

    @Override
    public int getTrialsValue()
    {
        return trialsValue;
    }

    @Override
    public DistributionType getDistributionType()
    {
        return distributionType;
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
    
     /**
     * @return the useTrialsVariable
     */
    @Override
    public boolean isUseTrialsVariable()
    {
        return useTrialsVariable;
    }

    /**
     * @param useTrialsVariable the useTrialsVariable to set
     */
    @Override
    public void setUseTrialsVariable(boolean useTrialsVariable)
    {
        this.useTrialsVariable = useTrialsVariable;
    }

    /**
     * @return the useTrialsValue
     */
    @Override
    public boolean isUseTrialsValue()
    {
        return useTrialsValue;
    }

    /**
     * @param useTrialsValue the useTrialsValue to set
     */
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
