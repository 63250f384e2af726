/*
 * Combines the base models' class probabilities into one weighted average per category and
 * predicts the category with the largest average. It first calls the parent scorer, which fills
 * the shared baseModelOutputs and baseModelWeights lists and returns a non-null record when
 * scoring must stop early. For each category, each base output is read at the field index the
 * model maps to that category. The averages, winner and confidence then go into the output record.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Weighted Median Classification Scorer.
 *
 */
public class WeightedMedianClassificationScorer extends MultiModelScorer {

    public WeightedMedianClassificationScorer(final MiningModel model) {
        super(model);
    }

    @Override
    public Record score(final Record inputRecord, final boolean isEncoded) {
        Record nullRecord = super.score(inputRecord, isEncoded);
        if (nullRecord != null) {
            return nullRecord;
        }

        final OutputRecord record = getOutputRecord();

        Map<DataVal, Integer> probCatIndexes = model.getProbCatIndexes();
        double[] probs = new double[probCatIndexes.size()];
        // With maxProb starting at 0, a category must beat 0 to win, so all-zero averages leave
        // win null. The strict ">" keeps the earliest category in map order on a tie.
        double maxProb = 0;
        DataVal win = null;

        double totalWeight = 0;
        for (double weight : baseModelWeights) {
            totalWeight += weight;
        }

        int i = 0;
        for (Iterator<Map.Entry<DataVal, Integer>> it = probCatIndexes.entrySet().iterator(); it.hasNext(); ) {
            Entry<DataVal, Integer> entry = it.next();
            for (int j = 0; j < baseModelOutputs.size(); j++) {
                OutputRecord baseOutput = baseModelOutputs.get(j);
                DataVal dataVal = baseOutput.getField(entry.getValue());
                if (!dataVal.isNull()) {
                    RealVal realVal = (RealVal) dataVal;
                    // Weights are normalized by their sum. With weights 1 and 3 and probabilities
                    // 0.2 and 0.6, the result is 0.2*1/4 + 0.6*3/4 = 0.5. A null field adds
                    // nothing.
                    probs[i] += realVal.getVal() * baseModelWeights.get(j) / totalWeight;
                }
            }

            if (probs[i] > maxProb) {
                maxProb = probs[i];
                win = entry.getKey();
            }

            i++;
        }

        record.setPrediction(win);
        // Any policy other than onProbability takes the onIncrease branch.
        if (model.getSettings().getConfidencePolicy() == ConfidencePolicy.onProbability) {
            record.setConfidence(maxProb);
        } else {// onIncrease
            record.setConfidence(confidenceOnIncreace(probs));
        }
        record.setProbability(maxProb);

        i = 0;
        // The second pass relies on the map iterating in the same order as the first, so that
        // probs[i] lines up with its category key.
        for (Iterator<Map.Entry<DataVal, Integer>> it = probCatIndexes.entrySet().iterator(); it.hasNext(); ) {
            Entry<DataVal, Integer> entry = it.next();
            record.setProbability(entry.getKey(), probs[i]);
            i++;
        }

        return record;
    }

}
