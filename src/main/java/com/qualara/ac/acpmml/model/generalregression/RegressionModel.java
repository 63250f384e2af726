/*
 * Scores a linear regression: the encoded record becomes a design row, and its product with the
 * coefficient row gives the predicted value. For the regression mining function, a standard error
 * is also derived from the parameter covariance matrix. finishSetup must succeed first, because it
 * allocates the indexes_X and values_X buffers that each score call refills.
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
 * 
 * Class representing Regression model
 * 
 */
public class RegressionModel extends GeneralRegressionModel {

	public RegressionModel(ScoreModel GRModel) {
		super(GRModel);
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		inputRecord = super.score(inputRecord, isEncoded);

		double[] record = encodedRecord.encode(inputRecord, isEncoded);
		getOutputRecord();

		// Xβ
		double[] predictors = convertRecordToPredictor(inputRecord, true, record);
		if (null == predictors) {
			return getOutputRecordWihtMissingValue();
		}
		if (!getXVector(predictors)) {
			return getOutputRecordWihtMissingValue();
		}

		double result = Double.NaN, standardError = 0;
		// The prediction is formatted as a string and parsed into the target's storage type.
		result = XMultiplyBeta(indexes_X, values_X, betaArray[0]);

		DataVal predictedVal = ScoreUtils.makeDataValFromString(target.getStorage(), Double.toString(result));

		// Entries whose coefficient is exactly 0 are zeroed after the prediction, so those effects
		// drop out of the variance computation below without changing the predicted value.
		for (int i = 0; i < indexes_X.length; i++) {
			if (0 == betaArray[0][indexes_X[i]]) {
				values_X[i] = 0;
			}
		}

		if (MiningFunction.regression == getFunctionName()) {
			// VSV
			if (null != PCovMatrix) {
				// A negative variance is clamped to 0 so the square root cannot be NaN. Without a
				// covariance matrix the error is NaN, and for other mining functions it stays 0.
				standardError = PCovMatrix.computeVSV(indexes_X, values_X);
				standardError = standardError < 0 ? 0 : standardError;
				standardError = Math.sqrt(standardError);
			} else {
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
		// When the parent supplies descriptors, only predicted-value and standard-error ones are
		// kept and stored through setResultDescriptors.
		List<ScoreResultDescriptor> result = super.getPossibleResultDescriptors();
		if (result != null) {
			List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList<ScoreResultDescriptor>();
			for (ScoreResultDescriptor descriptor : result) {
				ScoreResultType type = descriptor.getResultType();
				if (type == ScoreResultType.PredictedValue || type == ScoreResultType.StandardError) {
					possibleResultDescriptors.add(descriptor);
				} else {
					continue;
				}
			}
			this.setResultDescriptors(possibleResultDescriptors);
		} else {
			// Otherwise the list is built from the settings, and a standard-error descriptor is
			// added only when a covariance matrix exists.
			result = new ArrayList<ScoreResultDescriptor>();
			if (settings.isOutputPrediction() || settings.isOutputAll()) {
				ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), target
						.getStorage());
				srd.setStorage(getTarget().getStorage());
				result.add(srd);
			}

			if (settings.isOutputStandardDeviation() || settings.isOutputAll()) {
				if (null != getPCovMatrix()) {
					ScoreResultDescriptor srd = new ScoreResultDescriptor(ScoreResultType.StandardError, target.getName(),
							VariableStorage.Real);
					srd.setStorage(VariableStorage.Real);
					result.add(srd);
				}
			}
		}
		return result;
	}

	@Override
	public boolean finishSetup() {
		if (super.finishSetup()) {
			// Sized to the number of effects in the PP matrix and reused by every score call.
			int size = getPPMatrix().getNEffects();
			indexes_X = new int[size];
			values_X = new double[size];
		} else {
			return false;
		}
		return true;
	}

	@Override
	public String getSubType() {
		return "LR";
	}

}
