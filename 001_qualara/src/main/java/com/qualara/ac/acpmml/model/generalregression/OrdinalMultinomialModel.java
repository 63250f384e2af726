/*
 * Scores a record with a cumulative ordinal model. Each category's linear score uses its own
 * intercept, plus effect betas shared by all categories, plus an optional offset. The inverse link
 * function turns these scores into cumulative probabilities. Category probabilities are the
 * differences of consecutive cumulative values, and the last category, whose intercept must be
 * missing, takes the remainder up to 1. finishSetup sizes nEffectSize and creates the link
 * function, so it must succeed before score is called.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrdinalMultinomialModel extends MultinomialModel {
	/**
	 * Effect index whose beta is taken per category from betaArray[0]; every other effect reads
	 * its beta from betaArray[1]. At -1 no effect matches, so no per-category term is added.
	 */
	protected int interceptIndex = -1;
	/**
	 * Whether the signs of the field betas are changed ("-1" before field betas).
	 */
	private boolean ordinalSignChanged = true;
	/**
	 * Created only in finishSetup, and score calls it without a null check.
	 */
	LinkFunction linkFunc = null;
	protected LinkFunctionType cumulativeLinkType;

	public boolean isOrdinalSignChanged() {
		return ordinalSignChanged;
	}

	public void setOrdinalSignChanged(boolean ordinalSignChanged) {
		this.ordinalSignChanged = ordinalSignChanged;
	}

	public OrdinalMultinomialModel(ScoreModel GRModel) {
		super(GRModel);
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		double maxProb = 0.0;
		int maxProbIndex = -1;
		List<Variable> predictorList = getPredictors();
		int targetCategoryCount = getTargetCategoryCount();

		inputRecord = super.score(inputRecord, isEncoded);

		double[] predictors = convertRecordToPredictor(inputRecord, true, null);
		if (null == predictors) {
			// if the predictors are null, then mark the target to missing
			return getOutputRecordWihtMissingValue();
		}
		// just do not use dense beta for est
		int[] indexes_X = new int[nEffectSize];
		double[] values_X = new double[nEffectSize];
		double[] probability = new double[targetCategoryCount];
		double[] y = new double[targetCategoryCount];

		if (!getXVector(predictors, indexes_X, values_X)) {
			return getOutputRecordWihtMissingValue();
		}

		// compute the value of offset
		double offsetAmount = 0;
		if (useOffsetVarialbe) {
			// The offset variable is found by its position in the predictor list, and its value is
			// read from the record field at the variable's value index.
			Variable offsetVariable = predictorList.get(offsetVariableIndex);
			int valueIndex = offsetVariable.getValueIndex();
			DataVal offset = inputRecord.getField(valueIndex);
			offsetAmount = ACUtils.doubleValue(offset);
		}
		// A fixed offset value, when set, overrides the one read from the record; with neither
		// set, the offset is 0.
		if (useOffsetValue) {
			offsetAmount = offsetValue;
		}
		// outputScore
		int missingCategory = -1;
		double beta = 0;
		double x = 0;
		int index = 0;
		// For a category with a present intercept, y is the sum over the sparse effects of x times
		// beta, plus the offset. Example: intercept effect x=1 with intercept -0.5, one shared
		// effect x=2 with beta 0.3 and offset 0 give y = -0.5 + 0.6 = 0.1. A category with a
		// missing intercept keeps y = 0.
		for (int category = 0; category < targetCategoryCount; category++) {
			y[category] = 0.0;
			// only one beta for all categories
			if (MissingValue.isMissing(betaArray[0][category])) {
				missingCategory = category;
			} else {
				for (int i = 0; i < indexes_X.length; i++) {
					index = indexes_X[i];
					x = values_X[i];
					// the intercept is taken per category, other betas are shared
					if (getInterceptIndex() == index) {
						beta = betaArray[0][category];
					} else {
						beta = betaArray[1][index];
					}
					y[category] += x * beta;
				}
				// finish the score computation for specific
				// category
				y[category] += offsetAmount;
			}
		}

		// the missing category must be the last one
		if (missingCategory != targetCategoryCount - 1) {
			throw new ACException(Messages.MISSING_TARGET_CATEGORY_NOT_THE_LAST_ONE);
		}
		// Category 0's probability is its cumulative value, and it is the starting maximum. Later
		// categories replace it only when strictly larger, so ties keep the lower index.
		probability[0] = linkFunc.getInverseValue(y[0]);
		maxProb = probability[0];
		maxProbIndex = 0;
		double prev = probability[0];
		// A missing or decreasing cumulative value gives probability 0 and leaves prev unchanged,
		// so the next difference starts from the last valid value. Example: with three categories
		// and cumulative values 0.2 and 0.5, the probabilities are 0.2, 0.3 and 0.5.
		for (int j = 1; j < targetCategoryCount - 1; j++) {
			double cumulative = linkFunc.getInverseValue(y[j]);
			// cumulative for prev and the current can't be missing and past
			// current
			if (MissingValue.isMissing(cumulative) || cumulative < prev) {
				// just set to 0 for error case
				cumulative = prev;
				probability[j] = 0;
			} else {
				probability[j] = cumulative - prev;
			}

			if (maxProb < probability[j]) {
				maxProb = probability[j];
				maxProbIndex = j;
			}
			prev = cumulative;
		}

		// the missing category
		probability[missingCategory] = 1 - prev;
		if (maxProb < probability[missingCategory]) {
			maxProb = probability[missingCategory];
			maxProbIndex = missingCategory;
		}
		DataVal predictedVal = target.getEncoder().decode(maxProbIndex);

		// Confidence value .
		double confidence = maxProb;
		if (settings.getConfidencePolicy() == ConfidencePolicy.onIncrease) {
			// Copying keeps the reported probabilities apart from anything the confidence helper
			// does to its argument.
			double[] probs = Arrays.copyOf(probability, probability.length);
			confidence = GeneralRegressionModel.getConfidenceOnIncrease(probs);
		}

		String targetName = getTarget().getName();
		BasicScoreResult bsr = new BasicScoreResult();
		bsr.setPredictedValueOfTarget(targetName, predictedVal);
		bsr.setPredictedConfidenceOfTarget(targetName, confidence);
		bsr.setCategoryProbabilityOfTarget(targetName, probability);

		return getScoreRecord(inputRecord, bsr);
	}

	@Override
	public void setCumulativeLinkFunctonType(LinkFunctionType type) {
		cumulativeLinkType = type;
	}

	@Override
	public LinkFunctionType getCumulativeLinkFunctonType() {
		return cumulativeLinkType;
	}

	public int getInterceptIndex() {
		return interceptIndex;
	}

	public void setInterceptIndex(int index) {
		interceptIndex = index;
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		// This list is always built from the output settings; the parent's descriptors are not
		// consulted.
		List<ScoreResultDescriptor> descriptors = new ArrayList<>();
		String targetName = target.getName();
		VariableStorage targetStorage = target.getStorage();
		Encoder targetEncoder = target.getEncoder();

		if(settings.isOutputPrediction() || settings.isOutputAll()){
			ScoreResultDescriptor srd = new ScoreResultDescriptor(
					ScoreResultType.PredictedValue, targetName, targetStorage);
			srd.setStorage(getTarget().getStorage());
			descriptors.add(srd);
		}
		if (settings.isOutputConfidence() || settings.isOutputAll()) {
			ScoreResultDescriptor srd = new ScoreResultDescriptor(
					ScoreResultType.Confidence, targetName, targetStorage);
			srd.setStorage(VariableStorage.Real);
			descriptors.add(srd);
		}
		if(settings.isOutputProbability() || settings.isOutputAll()){
			ScoreResultDescriptor des = new ScoreResultDescriptor(
					ScoreResultType.Probability, targetName, targetStorage);
			des.setStorage(VariableStorage.Real);
			des.setLabel("Predicted Probability");
			descriptors.add(des);
		}
		if (settings.isOutputProbabilityCategory()
				|| settings.isOutputAll()) {
			// The per-category descriptors follow the length of the intercept row betaArray[0],
			// one per entry, in index order.
			for (int i = 0; i < betaArray[0].length; i++) {
				DataVal dv = targetEncoder.decode(i);
				ScoreResultDescriptor srd = new ScoreResultDescriptor(
						ScoreResultType.Probability, targetName, targetStorage,
						dv);
				srd.setStorage(VariableStorage.Real);
				descriptors.add(srd);
			}
		}
		return descriptors;
	}

	@Override
	public int getTargetCategoryCount() {
		int targetCategoryCount = 0;
		Encoder targetEncoder = getTarget().getEncoder();
		if (targetEncoder.hasValueList()) {
			// use number of categories defined in PMML file
			targetCategoryCount = targetEncoder.getNumOfCategories();
		} else {
			// only valid if no value list, add 1 as missing category of target
			targetCategoryCount = targetEncoder.getNumOfCategories() + 1;
		}

		return targetCategoryCount;
	}

	@Override
	public boolean finishSetup() {
		if (super.finishSetup()) {
			// convert nEffectSize to ppMatrix size change
			nEffectSize = getPPMatrix().getNEffects();
			getTargetCategoryCount(); //call this function to check the validation

			// The cumulative link type is used when it is set and not UNKNOWN; otherwise the
			// model's general link type is used. If neither is available, setup throws instead of
			// returning false.
			LinkFunctionType linkType = cumulativeLinkType;
			if (null == linkType || LinkFunctionType.UNKNOWN == linkType) {
				linkType = getLinkFuncType();
			}
			if (null == linkType || LinkFunctionType.UNKNOWN == linkType) {
				// no link function is available
				throw new ACException(Messages.MISSING_CUMULATIVE_FUNC_FOR_ORDINAL_MULTINOMIAL);
			} else {
				linkFunc = LinkFunctionFactory.createLinkFunction(
						linkType, 0);
			}
			return true;
		}
		return false;
	}
	@Override
	public String getSubType() {
		return "OR";
	}
	
	@Override
	public void setLinkFuncType(LinkFunctionType type){
		// Writes the cumulative link type, so this setter and setCumulativeLinkFunctonType set the
		// same field that finishSetup reads.
		cumulativeLinkType = type;
	}
}
