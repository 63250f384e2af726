/*
 * Scores one record with a general linear regression and reports its predicted value and standard
 * error. Unencoded input passes through missing and outlier handling and then encoding, while
 * encoded input supplies its array directly. The predictors become a sparse list of effect indexes
 * and values. The prediction is that list multiplied by the first coefficient row. The standard
 * error is the stored sigma for the "linearSVM" algorithm, or otherwise the square root of x'Σx
 * from the covariance matrix. finishSetup sets the effect count that score uses to size its effect
 * arrays.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GeneralLinearModel extends GeneralRegressionModel {

    private static final Logger LOGGER = LogManager.getLogger(GeneralLinearModel.class);
    /**
     * Reported as the standard error, unchanged, when the algorithm name is "linearSVM".
     */
    protected double sigmaValue;
    protected double percentileValue;

    public GeneralLinearModel(ScoreModel GRModel) {
        super(GRModel);
    }

    @Override
    public Record score(Record inputRecord, boolean isEncoded) {
        double[] record = null;

        if (isEncoded) {
            // The encoded path skips missing and outlier handling and the invalid-value check, and
            // the caller must pass an EncodedRecord or the cast fails.
            record = ((EncodedRecord) inputRecord).encodedArray;
        } else {
            MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(this.inputVars, this.derivedVars,
                    this.isHandleMissing, this.isHandleOutlier, this.isHandleFactorMissing, this.isHandleInvalidValue);
            // The superclass applies the handler and may return a replaced record; the handler
            // remembers whether any invalid value was seen.
            inputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);

            if (missingOutlierHandler.isHasInvalidValues()) {
                return getOutputRecordWihtMissingValue();
            }

            // Encode inputs
            final EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
            record = encodedRecord.encode(inputRecord, isEncoded);
        }

        OutputRecord outputRecord = getOutputRecord();

        // A null result means no predictor row could be built, so every output is reported as
        // missing.
        final double[] predictors = convertRecordToPredictorOld(inputRecord, true, record);
        if (null == predictors) {
            return getOutputRecordWihtMissingValue();
        }

        final int[] indexes_X = new int[this.nEffectSize];
        final double[] values_X = new double[this.nEffectSize];
        // getXVector fills the two parallel arrays; false means the effect row could not be
        // formed.
        if (!getXVector(predictors, indexes_X, values_X)) {
            return getOutputRecordWihtMissingValue();
        }

        // Stays NaN when no prediction is requested, and that NaN is what the score result
        // carries.
        double prediction = Double.NaN;

        if (settings.isOutputPrediction() || settings.isOutputAll()) {
            prediction = GeneralRegressionModel.XMultiplyBeta(indexes_X, values_X, betaArray[0]);
        }

        // compute the standard error for the predicted value based on covariance matrix
        for (int i = 0; i < indexes_X.length; i++) {
            // Effects whose coefficient is zero are dropped from the variance sum. With
            // coefficients [2, 0] and x values [1, 3], the second value becomes 0. This runs after
            // the prediction, which those terms could not change anyway.
            if (0.0 == betaArray[0][indexes_X[i]]) {
                values_X[i] = 0.0;
            }
        }

        // Stays 0 when the standard error is not requested, or when no covariance matrix exists
        // for a non-"linearSVM" algorithm.
        double standardError = 0;
        if (settings.isOutputStandardDeviation() || settings.isOutputAll()) {
            if ((null != getAlgorithmName()) && getAlgorithmName().equals("linearSVM")) {
                standardError = getSigmaValue();
            } else {
                if (null != PCovMatrix) {
                    standardError = PCovMatrix.computeVSV(indexes_X, values_X);
                    // A slightly negative variance from rounding, such as -1e-12, is clamped to 0
                    // so the square root gives 0 instead of NaN.
                    standardError = (standardError < 0.0) ? 0.0 : standardError;
                    standardError = Math.sqrt(standardError);
                    outputRecord.setField(1, standardError);
                }
            }
        }

        // build the score result and turn it into the output record
        BasicScoreResult bsr = new BasicScoreResult();
        bsr.setPredictedValueOfTarget(getTarget().getName(), new RealVal(prediction));
        bsr.setStandardError(getTarget().getName(), standardError);
        return getScoreRecord(inputRecord, bsr);
    }

    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        // Descriptors from the superclass take precedence; this list is built only when it returns
        // null.
        List<ScoreResultDescriptor> result = super.getPossibleResultDescriptors();
        if (result == null) {
            result = new ArrayList<>();
            if (settings.isOutputPrediction() || settings.isOutputAll()) {
                result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), target.getStorage()));
            }
            // The standard error descriptor is declared when a covariance matrix exists or the
            // algorithm is "linearSVM", matching what score computes.
            if ((settings.isOutputStandardDeviation() || settings.isOutputAll())
                    && ((null != PCovMatrix) || "linearSVM".equals(getAlgorithmName()))) {
                result.add(new ScoreResultDescriptor(ScoreResultType.StandardError, target.getName(), VariableStorage.Real));
            }
        }
        return result;
    }

    @Override
    public boolean finishSetup() {
        if (super.finishSetup()) {
            // Setup fails without changing nEffectSize when the superclass setup fails.
            this.nEffectSize = this.getPPMatrix().getNEffects();
            return true;
        } else {
            return false;
        }
    }

    public void setSigmaValue(double sigma) {
        this.sigmaValue = sigma;
    }

    public double getSigmaValue() {
        return this.sigmaValue;
    }

    public void setPercentileValue(double percentile) {
        this.percentileValue = percentile;
    }

    public double getPercentileValue() {
        return this.percentileValue;
    }

    @Override
    public String getSubType() {
        return "GLR";
    }
}
