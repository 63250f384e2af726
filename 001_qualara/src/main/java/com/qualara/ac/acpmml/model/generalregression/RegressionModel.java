/*
 * Scores a record with a linear regression. The prediction is the dot product of the sparse effect
 * vector with the single beta row betaArray[0]. For the regression mining function, a standard
 * error is also derived from the parameter covariance matrix. finishSetup sets nEffectSize from
 * the PP matrix, and that value sizes the sparse arrays that score fills.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * Regression model for General Regression Model
 *
 */
public class RegressionModel extends GeneralRegressionModel {


	public RegressionModel(ScoreModel GRModel) {
		super(GRModel);
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) { // for Numeric

		inputRecord = super.score(inputRecord, isEncoded);

		double[] predictors = convertRecordToPredictor(inputRecord, true, null);
		if (null == predictors) {
			// if the predictors are null, then mark the target to missing
			return getOutputRecordWihtMissingValue();
		}
		// just do not use dense beta for est
		int[] indexes_X = new int[nEffectSize];
		double[] values_X = new double[nEffectSize];
		if (!getXVector(predictors, indexes_X, values_X)) {
			return getOutputRecordWihtMissingValue();
		}

		// outputScore
		double result = Double.NaN;
		// The prediction is computed before values_X is edited below, so the zeroing affects only
		// the standard error input.
		result = GeneralRegressionModel.XMultiplyBeta(indexes_X, values_X, betaArray[0]);

		// The number is written as a string and parsed back according to the target's storage.
		DataVal predictedVal = ScoreUtils.makeDataValFromString(
				target.getStorage(), Double.toString(result));
		// effects with a zero beta do not contribute to the standard error
		for (int i = 0; i < indexes_X.length; i++) {
			if (0.0 == betaArray[0][indexes_X[i]]) {
				values_X[i] = 0.0;
			}
		}

		double standardError = 0.0;
		// For other mining functions the standard error stays 0.0; without a covariance matrix it
		// is NaN.
		if (MiningFunction.regression == getFunctionName()) {
			if(null != PCovMatrix){
				// The result of computeVSV is treated as a variance: it is clamped at zero and
				// then square-rooted. Example: 0.04 yields a standard error of 0.2.
				standardError = PCovMatrix
						.computeVSV(indexes_X, values_X);
				// clamp tiny negative variances caused by rounding to zero
				standardError = standardError < 0.0 ? 0.0 : standardError;
				standardError = Math.sqrt(standardError);
			}else{
				standardError = Double.NaN;
			}
		}

		String targetName = getTarget().getName();
		BasicScoreResult bsr = new BasicScoreResult();
		bsr.setPredictedValueOfTarget(targetName, predictedVal);
		bsr.setStandardError(targetName, standardError);
		return getScoreRecord(inputRecord, bsr);
	}
	
	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> result = super
				.getPossibleResultDescriptors();
		// When the parent supplies descriptors, only the predicted-value and standard-error ones
		// are kept and stored with setResultDescriptors, while the method returns the parent's
		// list.
		if (result != null) {
			List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList<>();
			for (ScoreResultDescriptor descriptor : result) {
				ScoreResultType type = descriptor.getResultType();
				if (type != ScoreResultType.PredictedValue
						&& type != ScoreResultType.StandardError) {
					continue;
				} else {
					possibleResultDescriptors.add(descriptor);
				}
			}
			setResultDescriptors(possibleResultDescriptors);
		} else {
			result = new ArrayList<>();
			if(settings.isOutputPrediction() || settings.isOutputAll()){
				ScoreResultDescriptor srd = new ScoreResultDescriptor(
						ScoreResultType.PredictedValue, target.getName(),
						target.getStorage());
				srd.setStorage(getTarget().getStorage());
				result.add(srd);
			}
			// A standard error descriptor is offered only when a covariance matrix exists.
			if((settings.isOutputStandardDeviation() || settings.isOutputAll()) && null != getPCovMatrix()){
				ScoreResultDescriptor srd = new ScoreResultDescriptor(
						ScoreResultType.StandardError, target.getName(),
						VariableStorage.Real);
				srd.setStorage(VariableStorage.Real);
				result.add(srd);
			}
		}
		return result;
	}

	@Override
	public boolean finishSetup() {
		if (super.finishSetup()) {
			// here please be sure that you should set the adequately value for
			// nEffectSize not the original ones
			nEffectSize = getPPMatrix().getNEffects();
			return true;
		}
		return false;
	}
	
	@Override
	public String getSubType() {
		return "LR";
	}
}
