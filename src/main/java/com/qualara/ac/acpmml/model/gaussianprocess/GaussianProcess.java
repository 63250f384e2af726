/*
 * Gaussian process regression scorer. finishSetup builds the training kernel matrix from the
 * hyperparameters and the inline training table. score encodes each record, gathers its values in
 * the table's field order and gets the predictive mean and variance, reporting the mean as the
 * prediction and the variance's square root as the standard error. The field-to-index mapping is
 * built on the first score and reused.
 */
package com.qualara.ac.acpmml.model.gaussianprocess;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

public class GaussianProcess extends BaseModel implements ScoreModel, Cloneable {
	private GPScore gpScore = new GPScore();
	private GPHyperParameters hyperParameters;
	private GPTrainingInstances instTrain;
	/**
	 * Encoded-array index for each training field, in field order; null until the first score
	 * builds it.
	 */
	private int[] scoreValueIndex;
	/**
	 * Buffer of one record's values in training-column order, overwritten on every score.
	 */
	private double[] scoreValues;

	public GaussianProcess(ScoreModel parent) {
		super(parent);
	}

	@Override
	public boolean finishSetup() {
		boolean result = super.finishSetup();
		// The base setup result is combined with initScore's result. The
		// hyperparameters and training instances must be set before this call.
		result = gpScore.initScore(hyperParameters,instTrain.getInlineTable().getTrainDatas(),instTrain.getInlineTable().getTargetDatas()) && result;
		return result;
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		inputRecord = super.score(inputRecord, isEncoded);
		MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(
				inputVars, derivedVars, isHandleMissing, isHandleOutlier,
				isHandleFactorMissing, isHandleInvalidValue);
		// Overrides the model's flags: missing and outlier handling on, factor-missing handling
		// off.
		missingOutlierHandler.setHandleMissing(true).setHandleOutlier(true)
				.setHandleFactorMissing(false);
		EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
		/*
		 * InvalidValue加入 认为所有缺失值记录均无效
		 */
		if (missingOutlierHandler.isHasInvalidValues()) {
			// Records with invalid values get a missing-result output without running the Gaussian
			// process.
			return getOutputRecordWihtMissingValue();
		}
		if (scoreValueIndex == null) {
			String[] fieldsName = instTrain.getInlineTable().getFieldsName();
			if (fieldsName.length > 0) {
				scoreValueIndex = new int[fieldsName.length];
				scoreValues = new double[fieldsName.length];
				for (int i = 0; i < fieldsName.length; i ++) {
					// Each training field name is looked up among the model variables to find its
					// encoded index.
					Variable var = getVar(fieldsName[i]);
					scoreValueIndex[i] = var.getValueIndex();
				}
			}
		}
		encodedRecord.encode(inputRecord, isEncoded);
		// Both entries stay null unless mean and variance are both non-missing, so a missing
		// variance also drops the mean.
		DataVal[] predicted = {null,null};
		double[] encodedArray = encodedRecord.getEncodedArray();
		for (int i = 0; i < scoreValueIndex.length; i ++) {
			// Values are copied in training-column order so they line up with each training row
			// inside the kernel.
			scoreValues[i] = encodedArray[scoreValueIndex[i]];
		}
		double[] predictedValue = gpScore.score(scoreValues);
		if (!MissingValue.isMissing(predictedValue[0]) && !MissingValue.isMissing(predictedValue[1])) {
			predicted[0] = new RealVal(predictedValue[0]);
			predicted[1] = new RealVal(predictedValue[1]);
		}
		BasicScoreResult bsr = new BasicScoreResult();
		bsr.setPredictedValueOfTarget(getTarget().getName(), predicted[0]);
		// The second element is the predictive variance, so its square root is passed as the
		// standard error, and it is set even when the mean is reported as missing.
		bsr.setStandardError(getTarget().getName(), MissingValue.isMissing(predictedValue[1]) ? predictedValue[1] : Math.sqrt(predictedValue[1]));
		return getScoreRecord(inputRecord, bsr);
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> result = super.getPossibleResultDescriptors();
		// Without base descriptors only the predicted value is offered; no probability descriptors
		// are built.
		if (result == null) {
			result = new ArrayList<ScoreResultDescriptor>();
			if (settings.isOutputPrediction() || settings.isOutputAll()) {
				result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), target.getStorage()));
			}
		}
		return result;
	}

	@Override
	public ModelType getType() {
		return ModelType.GaussianProcessModel;
	}

	/**
	 * Must be set before finishSetup, which builds the kernel from it.
	 */
	public void setHyperParameters(GPHyperParameters hyperParameters) {
		this.hyperParameters = hyperParameters;
	}

	public void setTrainingInstances(GPTrainingInstances instTrain) {
		this.instTrain = instTrain;
	}
}
