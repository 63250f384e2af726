/*
 * Combines classification base models by a weighted average of their per-category probabilities.
 * Each base output's probability field for a category is scaled by that model's weight divided by
 * the total weight and summed. The category with the highest combined probability becomes the
 * prediction. Confidence follows the configured policy, and every category's combined probability
 * is written to the output record.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WeightedAverageClassificationScorer extends MultiModelScorer {
	
	public WeightedAverageClassificationScorer(MiningModel model) {
		super(model);
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded, boolean isHasMissingValue) {
		List<OutputRecord> baseModelOutputs = new ArrayList<OutputRecord>();
		List<Double> baseModelWeights = new ArrayList<Double>();
		Record nullRecord = super.score(inputRecord, isEncoded, baseModelOutputs, baseModelWeights, isHasMissingValue);
		if (nullRecord != null) {
			return nullRecord;
		}
		OutputRecord record = getOutputRecord();
		
		Map<DataVal, Integer> probCatIndexes = model.getProbCatIndexes();
        double[] probs = new double[probCatIndexes.size()];

        double maxProb = 0; // Highest probability among the categories
        DataVal win = null; // Name of the winner category
        
        double totalWeight = 0;
        // Weights are normalized by their sum, so only their ratios matter.
        for(double weight : baseModelWeights) {
        	totalWeight += weight;
        }

        int i = 0;
        for(Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
        	for (int j = 0; j < baseModelOutputs.size(); j++) {
        		OutputRecord baseOutput = baseModelOutputs.get(j);
                DataVal dataVal = baseOutput.getField(it.getValue());
                if(!dataVal.isNull()) {
                	RealVal realVal = (RealVal)dataVal;
                	// Example: weights 1 and 3, category A probabilities 0.2 and 0.6 give 0.2*1/4
                	// + 0.6*3/4 = 0.5. Null probabilities add nothing.
                	probs[i] += realVal.getVal() * baseModelWeights.get(j)/totalWeight;
                }
        	}
            // Strict > keeps the earlier category on ties; if every probability is 0, win stays
            // null and maxProb 0.
            if(probs[i] > maxProb) {
                maxProb = probs[i];
                win = it.getKey();
            }
            i++;
        }
        
        record.setPrediction(win);
        // The onProbability policy uses the winning probability; any other policy derives
        // confidence from all category probabilities.
        if(model.getSettings().getConfidencePolicy() == ConfidencePolicy.onProbability) {
        	record.setConfidence(maxProb);
        } else {
        	record.setConfidence(confidenceOnIncreace(probs));
        }
        record.setProbability(maxProb);

        i = 0;
        // The second pass walks the same unchanged map, so its order matches the indexes used to
        // fill probs.
        for(Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
            record.setProbability(it.getKey(), probs[i]);
            i++;
        }
		
		return record;
	}
}
