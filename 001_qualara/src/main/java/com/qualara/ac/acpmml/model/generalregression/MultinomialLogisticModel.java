/*
 * Scores a record with a multinomial logistic model. Each target category gets a linear score from
 * its own beta row, and a category with no row scores zero. A softmax turns the scores into
 * probabilities. The predicted category is the one with the largest score, which a cutoff rule on
 * the reference category may replace, and the confidence follows the configured policy. score
 * sizes its sparse effect arrays by nEffectSize, which finishSetup sets.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * Multinomial Logistic Regression:<br>
 *	<li> one beta vector per target category; a category without betas is the reference with score 0</li><br>
 *	<li> category probabilities are computed with the softmax of the category scores</li>
 *
 *
 */
public class MultinomialLogisticModel extends MultinomialModel{
	private static final Logger LOGGER = LogManager.getLogger(MultinomialLogisticModel.class);
	
	/**
	 * Equals ln(2^1023), about 709.09. Its exponential is 2^1023, which still fits in a double, so
	 * arguments up to it give a finite result.
	 */
	public static final double MaxExpArg = 1023.0 * Math.log(2.0);
	public static String subType_MLR = "MLR";
	public static String subType_BLR = "BLR";
	public static String strXContrastLogistic = "x-contrastLogistic";
	
	
	public MultinomialLogisticModel(ScoreModel GRModel){
		super(GRModel);
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) { 
		int targetCategoryCount = getTargetCategoryCount();
		inputRecord = super.score(inputRecord,isEncoded);  
		double[] predictors = convertRecordToPredictor(inputRecord,true,null);
		if (null == predictors) {
			//if the predictors are null, then mark the target to missing
			return getOutputRecordWihtMissingValue();
		}
		// just do not use dense beta for est
		int[] indexes_X = new int[nEffectSize];
		double[] values_X = new double[nEffectSize];
		double[] probability = new double[targetCategoryCount];
		double[] y = new double[targetCategoryCount];

		// getXVector fills the sparse effect indexes and values that XMultiplyBeta reads. A false
		// return yields the record with missing outputs.
		if (!getXVector(predictors, indexes_X, values_X)) {
			return getOutputRecordWihtMissingValue();
		}

		// outputScore
		int nullIndex = -1;
		// A category with a null beta row is left at 0.0 from the array's initial value. Example:
		// with rows only for categories 0 and 2, category 1 scores zero and acts as the reference.
		for (int j = 0; j < targetCategoryCount; j++) {
			if (null == betaArray[j]) {
				nullIndex = j;
			} else {
				y[j] = GeneralRegressionModel.XMultiplyBeta(indexes_X, values_X, betaArray[j]);
			}
		}

		if(nullIndex != -1) {
			y[nullIndex] = 0.0;
		}
		int fieldIndex = 0; // array index
		getOutputRecord();

		// calculate predicted value and confidence, find max according to Y_j
		int encodedPredictedValue = 0;
		// Ties keep the lowest index because only a strictly larger score moves the choice.
		// Softmax keeps the order of the scores, so this is also the most probable category.
		double max = y[0];
		for (int j = 1; j < targetCategoryCount; j++) {
			if (max < y[j]) {
				max = y[j];
				encodedPredictedValue = j;
			}
		}
		Variable target = getTarget();
		Encoder targetEncoder = target.getEncoder();
		DataVal predicted = targetEncoder.decode(encodedPredictedValue);
		
		// calculate probability and confidence
		double ssum = 0.0;
		double[] expValues = new double[targetCategoryCount];

		// deal with the possibility : exp(max) overflows
		if (max > MaxExpArg) {
			for (int i = 0; i < targetCategoryCount; i++) {
				y[i] -= max;
			}
		}
		// Example without shifting: scores 2, 0 and -1 give exponentials 7.389, 1 and 0.368, which
		// sum to 8.757, so the probabilities are about 0.844, 0.114 and 0.042.
		for (int i = 0; i < targetCategoryCount; i++) {
			// the exp underflows when y is very negative
			if(y[i] < -MaxExpArg){
				expValues[i] =0.0;
			} else {
				expValues[i] = Math.exp(y[i]);
			}
			ssum += expValues[i];
		}
		for (int i = 0; i < targetCategoryCount; i++) {
			if (expValues[i] <= Math.exp(-MaxExpArg)) {
				probability[i] = 0.0;
			} else if (expValues[i] >= Math.exp(MaxExpArg)) {
				probability[i] = 1.0;
			} else {
				probability[i] = expValues[i] / ssum;
			}
		}
		
		
		// apply the cutoff to the reference category
		int targetRef = getTargetReferenceCategory();
		// A reference of -1 or a missing cutoff skips this step. Otherwise the reference is
		// predicted when its probability exceeds the cutoff. If it does not, category 1 is chosen
		// when the reference is 0, and category 0 in every other case. Example: reference 0,
		// cutoff 0.5 and probability 0.4 give prediction 1.
		if (targetRef != -1) {
			double targetProbability = probability[targetRef];
			double cutoff = getCutoff();

			// check whether it is missing
			if (!MissingValue.isMissing(cutoff)) {
				if (targetProbability > cutoff) {
					predicted = targetEncoder.decode(targetRef);
					encodedPredictedValue = targetRef;
				} else {
					if (0 == targetRef) {
						encodedPredictedValue = 1;
					} else {
						encodedPredictedValue = 0;
					}
					predicted = targetEncoder.decode(encodedPredictedValue);
				}
			}
		}

		// Confidence value need to change accordingly.
		double confidence = probability[encodedPredictedValue];
		if (settings.getConfidencePolicy() == ConfidencePolicy.onIncrease) {
			// The copy keeps the reported probabilities apart from anything
			// getConfidenceOnIncrease does to its argument.
			double[] probs = Arrays.copyOf(probability, probability.length);
			confidence = GeneralRegressionModel.getConfidenceOnIncrease(probs);
		}

		String targetName = getTarget().getName();
		BasicScoreResult bsr = new BasicScoreResult();
		bsr.setPredictedValueOfTarget(targetName, predicted);
		bsr.setPredictedConfidenceOfTarget(targetName, confidence);
		bsr.setCategoryProbabilityOfTarget(targetName, probability);
		return getScoreRecord(inputRecord, bsr);
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		// Whenever the parent returns a list, it is used as it is; the settings are consulted only
		// when the parent returns null.
		List<ScoreResultDescriptor> descriptors = super.getPossibleResultDescriptors();
		if(null == descriptors){
			descriptors = new ArrayList<>();
			String targetName = target.getName();
			VariableStorage targetStorage = target.getStorage();
			Encoder targetEncoder = target.getEncoder();
			
			if(settings.isOutputPrediction() || settings.isOutputAll()){
				ScoreResultDescriptor srd = new ScoreResultDescriptor(
						ScoreResultType.PredictedValue, targetName, targetStorage);
				srd.setStorage(getTarget().getStorage());
				descriptors.add(srd);
			}
			
			if(settings.isOutputConfidence() || settings.isOutputAll()){
				ScoreResultDescriptor des = new ScoreResultDescriptor(
						ScoreResultType.Confidence, targetName, targetStorage);
				des.setStorage(VariableStorage.Real);
				des.setTag("confidence");
				descriptors.add(des);
			}
			
			if(settings.isOutputProbability() || settings.isOutputAll()){
				ScoreResultDescriptor des = new ScoreResultDescriptor(
						ScoreResultType.Probability, targetName, targetStorage);
				des.setStorage(VariableStorage.Real);
				des.setLabel("Predicted Probability");
				descriptors.add(des);
			}
			
			if(settings.isOutputProbabilityCategory() || settings.isOutputAll()){
				int targetCategoryCount = getTargetCategoryCount();
				// Adds one probability descriptor per category, in encoder index order from 0,
				// each labelled with the decoded category value.
				for(int i=0;i<targetCategoryCount;i++){
					DataVal dv = targetEncoder.decode(i);
					ScoreResultDescriptor des = new ScoreResultDescriptor(
							ScoreResultType.Probability, targetName, targetStorage,dv);
					des.setStorage(VariableStorage.Real);
					descriptors.add(des);
				}
			}
		}
		
		return descriptors;
	}

	@Override
	public boolean finishSetup() {
		if (super.finishSetup()) {
			// with contrast matrices every category uses a single beta of
			// parameterCount entries, otherwise the ppMatrix defines the size
			nEffectSize = -1;
			if (null != contrastMatricesMap) {
				nEffectSize = parameterCount; // single beta for every category
			} else {
				nEffectSize = getPPMatrix().getNEffects();
			}
			getTargetCategoryCount(); //call this function to check the validation of model
			return true;
		}
		return false;

	}

	@Override
	public int getTargetCategoryCount() {
		int targetCategoryCount = 0;
		Encoder targetEncoder = getTarget().getEncoder();
		if (targetEncoder.hasValueList()) {
			targetCategoryCount = targetEncoder.getNumOfCategories();
		} else {
			targetCategoryCount = targetEncoder.getNumOfCategories() + 1;
		}
		return targetCategoryCount;
	}

	@Override
	public String getSubType() {
		String subType = subType_MLR;
        String modelName = getModelName();
        //x-contrastLogistic
        if(null !=modelName && modelName.equals(strXContrastLogistic)){
        	subType = subType_BLR;
        }
		return subType;
	}
}
