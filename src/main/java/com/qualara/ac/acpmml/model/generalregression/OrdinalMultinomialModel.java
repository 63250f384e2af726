/*
 * Scores an ordinal multinomial regression in which each target category except the last has its
 * own threshold coefficient, all categories share the other effect coefficients, and an inverse
 * cumulative link turns each linear predictor into a cumulative probability. finishSetup must
 * succeed before score, because it sizes the shared y and probability buffers and builds linkFunc,
 * and score overwrites those buffers on every call. Category probabilities are differences of
 * consecutive cumulative values, with the last category taking the remainder to 1. The most
 * probable category is decoded as the prediction.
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

/**
 * 
 * Class representing Ordinal Multinomial model
 * 
 */
public class OrdinalMultinomialModel extends MultinomialModel {
	/**
	 * Design index whose coefficient is read per category from betaArray[0]; every other index
	 * reads the shared row betaArray[1]. Starts at -1 until set.
	 */
	protected int							interceptIndex				= -1;
	private boolean							ordinalSignChanged			= true;
	/**
	 * Built in finishSetup; score calls it with no null check, so finishSetup must run before
	 * scoring.
	 */
	LinkFunction							linkFunc					= null;
	/**
	 * Written by both setCumulativeLinkFunctonType and setLinkFuncType; finishSetup falls back to
	 * getLinkFuncType() when it is null or UNKNOWN.
	 */
	protected LinkFunctionType				cumulativeLinkType;

	public boolean isOrdinalSignChanged() {
		return ordinalSignChanged;
	}

	public void setOrdinalSignChanged(boolean ordinalSignChanged) {
		this.ordinalSignChanged = ordinalSignChanged;
	}

	public OrdinalMultinomialModel(ScoreModel other) {
		super(other);
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		double maxProb = 0;
		int maxProbIndex = -1;
		List<Variable> predictorList = getPredictors();
		int targetCategoryCount = getTargetCategoryCount();
		{
			// The parent's score runs first, and the record it returns replaces the input for the
			// rest of this method.
			inputRecord = super.score(inputRecord, isEncoded);

			double[] record = encodedRecord.encode(inputRecord, isEncoded);
			double[] predictors = convertRecordToPredictor(inputRecord, true, record);
			// A null predictor array or a failed design row ends scoring with the missing-value
			// output record.
			if (null == predictors) {
				return getOutputRecordWihtMissingValue();
			}

			// Xβ
			if (!getXVector(predictors)) {
				return getOutputRecordWihtMissingValue();
			}
		}

		double offset = 0.0;

		// With an offset variable, the offset is read from that predictor's field in the input
		// record; otherwise the constant offsetValue is added to every category.
		if (useOffsetVarialbe) {
			// read the offset from the input record
			Variable offsetVariable = predictorList.get(offsetVariableIndex);
			int valueIndex = offsetVariable.getValueIndex();
			DataVal offsetVal = inputRecord.getField(valueIndex);
			offset = ACUtils.doubleValue(offsetVal);
		}
		// When no offset variable is in use, the fixed offsetValue is applied instead.
		if (!useOffsetVarialbe) {
			offset = offsetValue;
		}
		int missingCategory = -1;
		{
			double beta = 0, x = 0;
			int index = 0;
			for (int category = 0; category < targetCategoryCount; category++) {
				y[category] = 0;
				// A missing threshold marks the category that gets no linear predictor, so its y
				// stays 0; if several are missing, the last such category is remembered.
				if (MissingValue.isMissing(betaArray[0][category])) {
					missingCategory = category;
				} else {
					for (int i = 0; i < indexes_X.length; i++) {
						index = indexes_X[i];
						x = values_X[i];
						// Example with thresholds (-1, 0.5, missing), an intercept value of 1 and
						// one effect with x=0.3 and shared beta 2: y[0] = -1+0.6 = -0.4 and y[1] =
						// 0.5+0.6 = 1.1, before the offset is added.
						if (getInterceptIndex() == index) {
							beta = betaArray[0][category];
						} else {
							beta = betaArray[1][index];
						}
						y[category] += x * beta;
					}
					y[category] += offset;
				}

			}
		}
		// Only the last category may have the missing threshold. If no threshold is missing,
		// missingCategory stays -1 and this also throws.
		if (missingCategory != targetCategoryCount - 1) {
			throw new ACException(Messages.MISSING_TARGET_CATEGORY_NOT_THE_LAST_ONE);
		}
		// Example with three categories, F(y0)=0.3 and F(y1)=0.7: the probabilities are 0.3,
		// 0.7-0.3=0.4 and 1-0.7=0.3, so index 1 is predicted.
		probability[0] = linkFunc.getInverseValue(y[0]);
		maxProb = probability[0];
		maxProbIndex = 0;
		double prev = probability[0];
		for (int j = 1; j < targetCategoryCount - 1; j++) {
			double t = linkFunc.getInverseValue(y[j]);
			// A missing or decreasing cumulative value is clamped to the previous one, so its
			// category gets 0 and the total still reaches 1. For example, F(y1)=0.2 after 0.3
			// gives 0, 0.3 is carried on, and the last category gets 0.7.
			if (MissingValue.isMissing(t) || t < prev) {
				t = prev;
				probability[j] = 0;
			} else {
				probability[j] = t - prev;
			}
			// The strict comparison keeps the lowest index on ties.
			if (maxProb < probability[j]) {
				maxProb = probability[j];
				maxProbIndex = j;
			}
			prev = t;

		}
		probability[missingCategory] = 1.0 - prev;
		if (maxProb < probability[missingCategory]) {
			maxProb = probability[missingCategory];
			maxProbIndex = missingCategory;
		}
		DataVal predictedVal = target.getEncoder().decode(maxProbIndex);
		double confidence = maxProb;
		if (settings.getConfidencePolicy() == ConfidencePolicy.onIncrease) {
			// A copy is passed so that nothing getConfidenceOnIncrease does to its array can alter
			// probability, which goes into the result below.
			double[] probs = Arrays.copyOf(probability, probability.length);
			confidence = getConfidenceOnIncrease(probs);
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
		this.interceptIndex = index;
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> descriptors = new ArrayList<ScoreResultDescriptor>();

		String targetName = target.getName();
		VariableStorage targetStorage = target.getStorage();
		Encoder targetEncoder = target.getEncoder();
		if (this.settings.isOutputPrediction() || settings.isOutputAll()) {
			ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.PredictedValue, targetName, targetStorage);
			srd.setStorage(getTarget().getStorage());
			descriptors.add(srd);
		}

		// Confidence outputs
		if (this.settings.isOutputConfidence() || settings.isOutputAll()) {
			ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.Confidence, targetName, targetStorage);
			srd.setStorage(VariableStorage.Real);
			descriptors.add(srd);
		}

		if (this.settings.isOutputProbability() || settings.isOutputAll()) {
			// Probability output
			ScoreResultDescriptor des = new ScoreResultDescriptor(ScoreResultType.Probability, targetName, targetStorage);
			des.setStorage(VariableStorage.Real);
			des.setLabel("Predicted Probability");
			descriptors.add(des);
		}

		if (this.settings.isOutputProbabilityCategory() || settings.isOutputAll()) {
			// Adds one probability descriptor per column of the threshold row, each labelled with
			// the target value decoded from that column index.
			for (int i = 0; i < betaArray[0].length; i++) {
				DataVal dv = targetEncoder.decode(i);
				ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.Probability, targetName, targetStorage, dv);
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
		// Without a value list, one slot is added to the encoder's category count.
		if (targetEncoder.hasValueList()) {
			targetCategoryCount = targetEncoder.getNumOfCategories();
		} else {
			targetCategoryCount = targetEncoder.getNumOfCategories() + 1;
		}
		return targetCategoryCount;
	}

	@Override
	public boolean finishSetup() {
		if (super.finishSetup()) {
			// These buffers are reused by every score call: the design row is sized by the number
			// of effects, and y and probability by the target category count.
			int size = getPPMatrix().getNEffects();
			indexes_X = new int[size];
			values_X = new double[size];
			int targetCategoryCount = getTargetCategoryCount();
			probability = new double[targetCategoryCount];
			y = new double[targetCategoryCount];
			LinkFunctionType linkType = cumulativeLinkType;
			// The cumulative link type takes precedence, the general link type is only a fallback,
			// and having neither is a setup error.
			if (null == linkType || LinkFunctionType.UNKNOWN == linkType) {
				linkType = getLinkFuncType();
			}

			if (null == linkType || LinkFunctionType.UNKNOWN == linkType) {
				throw new ACException(Messages.MISSING_CUMULATIVE_FUNC_FOR_ORDINAL_MULTINOMIAL);
			}

			// Link Function
			linkFunc = LinkFunctionFactory.createLinkFunction(linkType, 0.0);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public String getSubType() {
		return "OR";
	}

	@Override
	public void setLinkFuncType(LinkFunctionType type) {
		cumulativeLinkType = type;
	}
}
