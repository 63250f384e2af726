/*
 * Predicts the weighted median of the base models' numeric predictions. After the parent scorer
 * fills baseModelOutputs and baseModelWeights, the predictions are sorted ascending with their
 * weights. The scorer then walks the running weight until it reaches half the total. For example,
 * values 5, 1, 3 with weights 1, 1, 2 sort to 1(1), 3(2), 5(1); the total is 4 and half is 2. The
 * running weight is 1 at the first value and 3 at the second, so the prediction is 3.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

/**
 * Weighted Median Regression Scorer.
 *
 */
public class WeightedMedianRegressionScorer extends MultiModelScorer {

    public WeightedMedianRegressionScorer(final MiningModel model) {
        super(model);
    }

    @Override
    public Record score(final Record inputRecord, final boolean isEncoded) {
        Record nullRecord = super.score(inputRecord, isEncoded);
        if (nullRecord != null) {
            return nullRecord;
        }

        final OutputRecord record = getOutputRecord();

        double totalWeight = 0;
        for (double weight : baseModelWeights) {
            totalWeight += weight;
        }
        // Half of the total weight is the mark the running weight has to reach.
        double medWeight = totalWeight / 2;

        double predicated;
        // A base output whose prediction is null leaves its slot at 0.0, and that slot still
        // carries its weight in the median.
        double predictedValues[] = new double[baseModelOutputs.size()];
        for (int j = 0; j < baseModelOutputs.size(); j++) {
            OutputRecord baseOutput = baseModelOutputs.get(j);
            DataVal dataVal = baseOutput.getField(model.getPredicateIndex());
            if (!dataVal.isNull()) {
                RealVal realVal = (RealVal) dataVal;
                predictedValues[j] = realVal.getVal();
            }
        }

        double weight = 0;
        double value = 0;
        // This is an exchange sort that swaps the weights along with the values, so each weight
        // stays paired with its prediction. It reorders baseModelWeights in place, which the next
        // record's scoring fills again.
        for (int i = 0; i < predictedValues.length; ++i) {
            for (int j = i + 1; j < predictedValues.length; ++j) {
                if (predictedValues[i] > predictedValues[j]) {
                    value = predictedValues[i];
                    predictedValues[i] = predictedValues[j];
                    predictedValues[j] = value;

                    weight = baseModelWeights.get(i);
                    baseModelWeights.set(i, baseModelWeights.get(j));
                    baseModelWeights.set(j, weight);
                }
            }
        }

        weight = baseModelWeights.get(0);
        int i = 0;
        // Because the test is "<", an exact tie with half stops at the lower value. For values 1
        // and 3 with weights 1 and 1, half is 1, so the first weight already reaches it and the
        // result is 1.
        for (; weight < medWeight; ) {
            i++;
            if (i == baseModelWeights.size()) {
                break;
            }
            weight += baseModelWeights.get(i);
        }
        // The loop breaks with i equal to the list size when the weights never reach half. This
        // clamp keeps the index on the last, largest prediction.
        if (i >= baseModelWeights.size()) {
            i = baseModelWeights.size() - 1;
        }

        predicated = predictedValues[i];
        record.setPrediction(new RealVal(predicated));
        return record;
    }

}
