/*
 * Scores records with regression models. finishSetup fixes the target, the result descriptors and
 * the record encoder, and only then can score encode each input and evaluate the regression
 * tables. For regression, the first table's intercept plus its predictor terms goes through the
 * link chosen by the normalization method. For classification, each table yields a raw value for
 * one target category, and the RegressionNormalization turns these into probabilities and a
 * predicted category. Results are put into a BasicScoreResult and written to the output record by
 * the base class, and an embedded model can borrow its parent's target when it has none.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.OutputField;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegressionModel extends BaseModel {
    private RegressionModelType regressionModelType = RegressionModelType.unknown;
    private RegressionNormalizationMethod normalizationMethod = RegressionNormalizationMethod.none;
    private RegressionNormalization normalization = null;
    /**
     * For regression only the first table is used; for classification there is one table per
     * target category, each tagged with that category's code.
     */
    private List<RegressionTable> regressionTables = new ArrayList<RegressionTable>();
    /**
     * Built at the end of a successful finishSetup from the possible predictors, so score cannot
     * run before that.
     */
    protected EncodedRecord encodedRecord;
    /**
     * Filled by finishSetup from getPossibleResultDescriptors.
     */
    List<ScoreResultDescriptor> scoreResultDescriptors = null;
    /** A model embedded in another one (a Regression element): it may take its parent's target. */
    boolean isEmbeded;

    public RegressionModel(ScoreModel parent) {
        super(parent);
    }

    /**
     * Looks the target up by name in the parent's variable list. An unknown name adds no target,
     * but the normalization is still created, with a null target. getNormalizationFromName returns
     * null for unknow.
     */
    public RegressionModel(String modelName, MiningFunction function, String algorithmName,
                           RegressionModelType regressionModelType, String targetFiledName,
                           RegressionNormalizationMethod normalizationMethod, ScoreModel parent) {
        super(parent);

        setFunctionName(function);
        setAlgorithmName(algorithmName);
        setRegressionModelType(regressionModelType);
        VarList vars = parent.getVarList();
        Variable target = vars.getVar(targetFiledName);
        if (null != target) {
            addTarget(target);
        }

        setNormalizationMethod(normalizationMethod);
        normalization = RegressionNormalizationMethod.getNormalizationFromName(normalizationMethod, target);
    }

    /**
     * Returns the base class descriptors when there are any and stores them. Otherwise it builds
     * them from the output settings: the predicted value, and for classification a confidence plus
     * one probability descriptor per target category. The categories are decoded from codes 0 to
     * n-1 in encoder order, so a three-category target gives three probability entries.
     */
    @Override
    public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        List<ScoreResultDescriptor> result = super.getPossibleResultDescriptors();
        if (result != null) {
            setResultDescriptors(result);
        } else {
            result = new ArrayList<ScoreResultDescriptor>();
            MiningFunction function = getFunctionName();
            Variable target = getTarget();

            ScoreResultDescriptor descriptor = null;
            if (settings.isOutputPrediction() || settings.isOutputAll()) {
                descriptor = new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), target.getStorage());
                descriptor.setStorage(target.getStorage());
                result.add(descriptor);
            }

            if (MiningFunction.classification == function) {
                if (settings.isOutputConfidence() || settings.isOutputAll()) {
                    descriptor = new ScoreResultDescriptor(ScoreResultType.Confidence, target.getName(), target.getStorage());
                    descriptor.setTag("confidence");
                    result.add(descriptor);
                }

                if (settings.isOutputProbabilityCategory() || settings.isOutputAll()) {
                    Encoder targetEncoder = this.target.getEncoder();
                    int targetCategoryCount = targetEncoder.getNumOfCategories();
                    for (int i = 0; i < targetCategoryCount; i++) {
                        DataVal dv = targetEncoder.decode(i);
                        descriptor = new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target.getStorage(), dv);
                        result.add(descriptor);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Runs in a set order. First it makes sure a target exists; calling getTarget first lets an
     * embedded model take its parent's target before one is made up. Then come base setup,
     * descriptors, missing-value handling and the encoder. Returns false, without building the
     * encoder, when base setup fails.
     */
    @Override
    public boolean finishSetup() {
        Variable target = getTarget();
        if (null == target) {
            // no target defined: make one up, taken from the predicted value output field if there is one
            String expectedTargetName = "Survival";
            MeasureLevel level = MeasureLevel.Continuous;
            VariableStorage storage = VariableStorage.Real;
            if (null != this.output) {
                List<OutputField> predictedValueList = this.output.getFieldsByResultFeature(ScoreResultType.PredictedValue);
                // Takes the first predicted value field; an output section with none keeps the
                // defaults.
                if (null != predictedValueList) {
                    OutputField predictedField = predictedValueList.get(0);
                    expectedTargetName = predictedField.getName();
                    level = predictedField.getMeasureLevel();
                    storage = predictedField.getStorage();
                }
            }
            makeUpTarget(expectedTargetName, level, storage);
        }
        if (super.finishSetup()) {
            scoreResultDescriptors = getPossibleResultDescriptors();
            boolean isHandleMissing = false;
            // Missing handling is switched on as soon as one predictor's encoder has a replacement
            // value; outliers and factor missing values are never handled here.
            for (Variable variable : getPredictors()) {
                DataVal dataVal = variable.getEncoder().getMissingValueReplacement();
                if (dataVal != null) {
                    isHandleMissing = true;
                    break;
                }
            }
            this.missingOutlierHandler.setHandleMissing(isHandleMissing).
                    setHandleOutlier(false).
                    setHandleFactorMissing(false);
            encodedRecord = new EncodedRecord(this.getPossiblePredictors(), missingOutlierHandler);
            return true;
        }
        return false;
    }

    @Override
    public Record score(Record inputRecord, boolean isEncoded) {
        inputRecord = super.score(inputRecord, isEncoded);

        double[] encodedRecord = this.encodedRecord.encode(inputRecord, isEncoded);

        int fieldIndex = 0;
        target.getEncoder();
        double[] probabilities = null;
        MiningFunction functionName = getFunctionName();
        VariableStorage targetStorage = getTarget().getStorage();
        DataVal predicted = null;
        // A regression prediction is a real number, so an integer target still gets a real null
        // value as its default.
        if (VariableStorage.Integer == targetStorage) {
            predicted = ScoreUtils.makeNullVal(VariableStorage.Real);
        } else {
            predicted = ScoreUtils.makeNullVal(targetStorage);
        }
        RegressionNormalizationMethod method = this.getNormalizationMethod();
        double evaluation = MissingValue.getMissing();
        // Only the first table is evaluated; a missing evaluation leaves the null predicted value
        // in place.
        if (MiningFunction.regression == functionName) {
            RegressionTable regTable = regressionTables.get(0);
            evaluation = getEvaluationOfRegressionTable(encodedRecord, regTable, method, false);
            if (!MissingValue.isMissing(evaluation)) {
                predicted = new RealVal(evaluation);
            }
        } else if (MiningFunction.classification == functionName) {
            // Raw evaluations keyed by target category; a later table with the same category
            // replaces the earlier value.
            Map<Double, Double> categoryToEvaluation = new HashMap<Double, Double>();
            for (RegressionTable regTable : regressionTables) {
                double targetCategory = regTable.getTargetCategory();
                evaluation = getEvaluationOfRegressionTable(encodedRecord, regTable, method, true);
                categoryToEvaluation.put(targetCategory, evaluation);
                // A single missing evaluation makes the whole output the missing-value record,
                // with no probabilities.
                if (MissingValue.isMissing(evaluation)) {
                    return getOutputRecordWihtMissingValue();
                }
            }
            // getCategoryWithMaxProbability reads state left by this getProbabilities call, so the
            // two must stay in this order.
            probabilities = this.normalization.getProbabilities(this.target, categoryToEvaluation);
            predicted = normalization.getCategoryWithMaxProbability();
        }
        // Confidence is the largest category probability; it stays NaN for regression, where no
        // probabilities exist.
        double confidence = Double.NaN;
        if (null != probabilities && 0 != probabilities.length) {
            confidence = ArrayUtils.max(probabilities);
            if (confidence == -Double.MAX_VALUE) {
                confidence = java.lang.Double.NaN;
            }
        }
        BasicScoreResult bsr = new BasicScoreResult();
        bsr.setPredictedValueOfTarget(this.getTarget().getName(), predicted);
        bsr.setCategoryProbabilityOfTarget(this.getTarget().getName(), probabilities);
        bsr.setPredictedConfidenceOfTarget(this.getTarget().getName(), confidence);
        return getScoreRecord(inputRecord, bsr);
    }

    @Override
    public ModelType getType() {
        return ModelType.RegressionModel;
    }

    /**
     * Any function other than regression or classification gives an empty string.
     */
    @Override
    public String getSubType() {
        String subType = "";
        if (functionName == MiningFunction.regression) {
            subType = "REG_REG";
        } else if (functionName == MiningFunction.classification) {
            subType = "REG_CLS";
        }
        return subType;
    }

    public RegressionModelType getRegressionModelType() {
        return regressionModelType;
    }

    public void setRegressionModelType(RegressionModelType modelType) {
        this.regressionModelType = modelType;
    }

    public RegressionNormalizationMethod getNormalizationMethod() {
        return normalizationMethod;
    }

    public void setNormalizationMethod(RegressionNormalizationMethod normalizationMethod) {
        this.normalizationMethod = normalizationMethod;
    }

    public List<RegressionTable> getRegressionTables() {
        return regressionTables;
    }

    /**
     * Adds each predictor's term to the intercept, and any missing term makes the result missing.
     * For regression the sum then goes through the link: softmax and logit both use the logistic
     * function, exp exponentiates, none keeps the sum, and any other method gives missing.
     * Example: intercept 0.5 with terms 1.0 and -1.5 gives 0, which logit maps to 1/(1+e^0) = 0.5.
     * Classification sums are returned raw for the normalization.
     */
    private static double getEvaluationOfRegressionTable(double[] encodedInputRecord,
                                                         RegressionTable regTable,
                                                         RegressionNormalizationMethod method,
                                                         boolean isClassfication) {
        double intercept = regTable.getIntercept();
        List<Predictor> predictors = regTable.getPredictors();
        double predictedVal = intercept;
        for (Predictor p : predictors) {
            double temp = p.getEvaluation(encodedInputRecord, isClassfication);
            if (MissingValue.isMissing(temp)) {
                predictedVal = MissingValue.getMissing();
                break;
            }
            predictedVal += temp;
        }
        if (!MissingValue.isMissing(predictedVal) && !isClassfication) {
            switch (method) {
                case none:
                    break;
                case softmax:
                case logit:
                    predictedVal = 1.0 / (1.0 + Math.exp(-1.0 * predictedVal));
                    break;
                case exp:
                    predictedVal = Math.exp(predictedVal);
                    break;
                default:
                    predictedVal = MissingValue.getMissing();
                    break;
            }
        }
        return predictedVal;
    }

    public RegressionNormalization getNormalization() {
        return normalization;
    }

    public void setNormalization(RegressionNormalization normalization) {
        this.normalization = normalization;
    }

    /**
     * For an embedded model with no target, copies the parent's target into this model on the
     * first call, so later calls return it directly.
     */
    @Override
    public Variable getTarget() {
        if (isEmbeded && super.getTarget() == null) {
            if (this.parent != null) {
                this.target = this.parent.getTarget();
            }
        }
        return super.getTarget();
    }

    public boolean isEmbeded() {
        return isEmbeded;
    }

    public void setEmbeded(boolean isEmbeded) {
        this.isEmbeded = isEmbeded;
    }
}
