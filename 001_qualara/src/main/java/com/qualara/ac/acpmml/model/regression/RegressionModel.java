/*
 * Scores records with a regression model made of one or more regression tables, each an intercept
 * plus a sum of predictor terms. The constructor sets the mining function, the target and the
 * normalization. finishSetup must succeed before score is called: it makes up a target if none
 * exists, builds the result descriptors, decides missing-value handling, picks the null prediction
 * and prunes invalid predictors. For regression, score evaluates the first table and applies the
 * normalization method as a link function. For classification, it evaluates every table, maps each
 * target category to its raw sum, and lets the RegressionNormalization turn these into
 * probabilities, a predicted category and a confidence equal to the largest probability.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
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
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegressionModel extends BaseModel
		implements
		Cloneable {
	private RegressionModelType regressionModelType = RegressionModelType.unknown;
	private RegressionNormalization normalization = null;
	private RegressionNormalizationMethod normalizationMethod = RegressionNormalizationMethod.none;
	private List<RegressionTable> regressionTables = new ArrayList<RegressionTable>();
	/**
	 * Filled by finishSetup from getPossibleResultDescriptors.
	 */
	List<ScoreResultDescriptor> scoreResultDescriptors = null;

	/**
	 * When true, getTarget falls back to the parent model's target if this model has none.
	 */
	boolean isEmbeded;
	/**
	 * Prediction reported when the evaluation is missing; set in finishSetup to match the target
	 * storage.
	 */
	DataVal nullPrediction = null;

	String targetName;

	/**
	 * The copy is shallow: the clone and the original share the same regressionTables list and
	 * descriptor list, so pruning or adding tables through one is seen by the other.
	 */
	@Override
	public RegressionModel clone() {
		try {
			RegressionModel result = (RegressionModel) super.clone();
			result.regressionModelType = this.regressionModelType;
			if (this.normalization != null) {
				result.normalization = this.normalization;
			}
			result.normalizationMethod = this.normalizationMethod;
			result.regressionTables = this.regressionTables;
			result.scoreResultDescriptors = this.scoreResultDescriptors;

			return result;
		} catch (Exception e) {
			throw new ACException(e,
					ACMessages.INTERNAL_ERROR);
		}
	}

	public RegressionModel(ScoreModel parent) {
		super(parent);
	}

	/**
	 * The target is looked up by name in the parent's variable list; if it is absent, no target is
	 * added and the normalization is built with a null target.
	 */
	public RegressionModel(String modelName, MiningFunction function,
			String algorithmName,
			RegressionModelType regModelType, String targetFiledName,
			RegressionNormalizationMethod normalizationMethod, ScoreModel parent) {
		super(parent);
		this.setFunctionName(function);
		this.setAlgorithmName(algorithmName);
		this.setRegressionModelType(regModelType);
		VarList vars = parent.getVarList();
		Variable target = vars.getVar(targetFiledName);
		if (null != target) {
			this.addTarget(target);
		}

		this.setNormalizationMethod(normalizationMethod);
		this.normalization = RegressionNormalizationMethod
				.getNormalizationFromName(normalizationMethod, target);
	}

	/**
	 * The parent's target is cached in this.target on first use, so later calls do not consult the
	 * parent again.
	 */
	@Override
	public Variable getTarget() {
		if (isEmbeded && super.getTarget() == null) {
			if (this.parent != null) {
				this.target = this.parent.getTarget();
			}
		}
		return this.target;
	}

	/**
	 * Descriptors from the base class win and are stored as they are; otherwise they are built
	 * from the output settings.
	 */
	@Override
	public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> result = super
				.getPossibleResultDescriptors();

		if (result != null) {
			this.setResultDescriptors(result);
			return result;
		}

		result = new ArrayList<ScoreResultDescriptor>();
		MiningFunction function = this.getFunctionName();
		Variable target = this.getTarget();
		ScoreResultDescriptor descriptor = null;
		if (settings.isOutputPrediction() || settings.isOutputAll()) {
			descriptor = new ScoreResultDescriptor(
					ScoreResultType.PredictedValue, target.getName(),
					target.getStorage());
			descriptor.setStorage(target.getStorage());

			result.add(descriptor);
		}

		if (MiningFunction.classification == function) {
			if (settings.isOutputConfidence() || settings.isOutputAll()) {
				descriptor = new ScoreResultDescriptor(
						ScoreResultType.Confidence, target.getName(),
						target.getStorage());
				descriptor.setTag("confidence");
				result.add(descriptor);
			}

			if (settings.isOutputProbabilityCategory()
					|| settings.isOutputAll()) {
				// For a target encoder with 3 categories, this adds 3 Probability descriptors for
				// the values decoded from codes 0, 1 and 2, in that order.
				Encoder targetEncoder = this.target.getEncoder();
				int targetCategoryCount = targetEncoder.getNumOfCategories();
				// one probability descriptor per target category
				for (int i = 0; i < targetCategoryCount; i++) {
					DataVal dv = targetEncoder.decode(i);
					descriptor = new ScoreResultDescriptor(
							ScoreResultType.Probability, target.getName(),
							target.getStorage(), dv);
					result.add(descriptor);
				}
			}
		}

		return result;
	}

	@Override
	public boolean finishSetup() {
		Variable target = this.getTarget();
		// With no target, one is made up: by default a continuous real variable named "Survival",
		// or else a copy of the name, level and storage of the first PredictedValue output field,
		// which then must exist.
		if (null == target) {
			String expectedTargetName = "Survival";
			MeasureLevel level = MeasureLevel.Continuous;
			VariableStorage storage = VariableStorage.Real;
			if (null != output) {
				List<OutputField> predictedValueList = output
						.getFieldsByResultFeature(ScoreResultType.PredictedValue);
				OutputField predictedField = predictedValueList.get(0);
				expectedTargetName = predictedField.getName();
				level = predictedField.getMeasureLevel();
				storage = predictedField.getStorage();
			}
			this.makeUpTarget(expectedTargetName, level, storage);
		}

		// The remaining setup runs only when the base setup succeeds; otherwise nothing here is
		// initialised and false is returned.
		if (super.finishSetup()) {
			this.scoreResultDescriptors = this.getPossibleResultDescriptors();

			// missing values are handled if any predictor has a replacement
			boolean isHandleMissing = false;
			List<Variable> vars = this.getPredictors();
			DataVal dataVal = null;
			// Stops at the first predictor whose encoder has a missing-value replacement; one is
			// enough to turn handling on.
			for (Variable v : vars) {
				dataVal = v.getEncoder().getMissingValueReplacement();
				if (dataVal != null) {
					isHandleMissing = true;
					break;
				}
			}
			this.isHandleMissing = isHandleMissing;
			VariableStorage targetStorage = this.getTarget().getStorage();
			// make sure the nullPrediction is real for integer targets
			if (VariableStorage.Integer == targetStorage) {
				this.nullPrediction = ScoreUtils
						.makeNullVal(VariableStorage.Real);
			} else {
				this.nullPrediction = ScoreUtils.makeNullVal(targetStorage);
			}
			this.targetName = this.getTarget().getName();

			// Invalid predictors are removed once here, so score never evaluates them.
			for (RegressionTable rt : regressionTables) {
				rt.filterInvalid();
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(
				inputVars, derivedVars, isHandleMissing, isHandleOutlier,
				isHandleFactorMissing, isHandleInvalidValue);
		inputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);
		// Any invalid input value makes the whole output record missing, and no table is
		// evaluated.
		if (missingOutlierHandler.isHasInvalidValues()) {
			return this.getOutputRecordWihtMissingValue();
		} else {
			EncodedRecord encodedRecord = this
					.createEncoder(missingOutlierHandler);
			double[] encodedValues = encodedRecord.encode(inputRecord,
					isEncoded);
			double[] probabilities = null;
			MiningFunction functionName = this.getFunctionName();
			// Starts as the null prediction, so a missing regression evaluation leaves it
			// unchanged.
			DataVal predicted = this.nullPrediction;
			RegressionNormalizationMethod method = this
					.getNormalizationMethod();
			double evaluation = Double.NaN;
			if (MiningFunction.regression == functionName) {
				// Regression scoring uses only the first table; any further tables are ignored.
				RegressionTable regTable = regressionTables.get(0);
				evaluation = getEvaluationOfRegressionTable(encodedValues,
						regTable, method, false);
				if (!MissingValue.isMissing(evaluation)) {
					predicted = new RealVal(evaluation);
				}
			} else if (MiningFunction.classification == functionName) {
				// Keyed by each table's target category code; two tables with the same code leave
				// only the later evaluation.
				Map<Double, Double> categoryToEvaluation = new HashMap<Double, Double>();
				int index = 0;
				for (RegressionTable regTable : regressionTables) {
					double targetCategory = regTable.getTargetCategory();
					evaluation = getEvaluationOfRegressionTable(encodedValues,
							regTable, method, true);
					categoryToEvaluation.put(targetCategory, evaluation);

					// A single missing evaluation makes the whole output record missing, even if
					// other categories have values.
					if (MissingValue.isMissing(evaluation)) {
						return this.getOutputRecordWihtMissingValue();
					}
				}
				// The normalization must be set for classification, since it is called without a
				// null check.
				probabilities = this.normalization.getProbabilities(
						this.target, categoryToEvaluation);
				predicted = this.normalization
						.getCategoryWithMaxProbability(probabilities);
			}
			double confidence = Double.NaN;
			if (probabilities != null && probabilities.length != 0) {
				confidence = ArrayUtils.max(probabilities);
				// A maximum of -Double.MAX_VALUE is reported as NaN, not as a confidence.
				if (confidence == -Double.MAX_VALUE) {
					confidence = Double.NaN;
				}
			}
			BasicScoreResult bsr = new BasicScoreResult();
			bsr.setPredictedValueOfTarget(targetName, predicted);
			bsr.setCategoryProbabilityOfTarget(targetName, probabilities);
			bsr.setPredictedConfidenceOfTarget(targetName, confidence);
			return this.getScoreRecord(inputRecord, bsr);
		}
	}

	@Override
	public ModelType getType() {
		return ModelType.RegressionModel;
	}

	/**
	 * Any mining function other than regression or classification yields the empty string.
	 */
	@Override
	public String getSubType() {
		String subType = "";
		if (this.functionName == MiningFunction.regression) {
			subType = "REG_REG";
		}

		else if (this.functionName == MiningFunction.classification) {
			subType = "REG_CLS";
		}

		return subType;
	}

	public RegressionModelType getRegressionModelType() {
		return regressionModelType;
	}

	public void setRegressionModelType(
			RegressionModelType regressionModelType) {
		this.regressionModelType = regressionModelType;
	}

	public RegressionNormalizationMethod getNormalizationMethod() {
		return normalizationMethod;
	}

	public void setNormalizationMethod(
			RegressionNormalizationMethod normalizationMethod) {
		this.normalizationMethod = normalizationMethod;
	}

	public List<RegressionTable> getRegressionTables() {
		return regressionTables;
	}

	/**
	 * Adds each predictor's term to the intercept. For classification the raw sum is returned, and
	 * the normalization converts it later. For regression the method acts as a link: with
	 * intercept 0.5 and terms 1.0 and -1.5 the sum is 0.0, which logit or softmax maps to 1 / (1 +
	 * e^0) = 0.5 and exp maps to 1.0.
	 */
	private static double getEvaluationOfRegressionTable(
			double[] encodedInputRecord, RegressionTable regTable,
			RegressionNormalizationMethod method, boolean isClassfication) {
		double intercept = regTable.getIntercept();
		List<Predictor> predictors = regTable.getPredictors();
		double predictedVal = intercept;
		double temp = 0.0;
		for (Predictor p : predictors) {
			temp = p.getEvaluation(encodedInputRecord, isClassfication);
			predictedVal += temp;
		}

		// A missing sum skips the link and is returned as missing.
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
			// Any other method gives a missing prediction.
			default:
				predictedVal = MissingValue.getMissing();
				break;
			}
		}

		return predictedVal;
	}

	/**
	 * @return the normalization
	 */
	public RegressionNormalization getNormalization() {
		return normalization;
	}

	/**
	 * @param normalization
	 *            the normalization to set
	 */
	public void setNormalization(RegressionNormalization normalization) {
		this.normalization = normalization;
	}

	public boolean isEmbeded() {
		return isEmbeded;
	}

	public void setEmbeded(boolean isEmbeded) {
		this.isEmbeded = isEmbeded;
	}
}
