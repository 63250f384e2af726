/*
 * Combines the class probabilities of the base models by plain averaging and predicts the category
 * with the highest average. The parent score call runs the base models and fills the output and
 * weight lists, or returns a finished record that ends scoring early; the weights are not used
 * here. The averages become the prediction, confidence, overall probability and one probability
 * per category. Both loops walk probCatIndexes in the same order, so probs[i] stays matched to its
 * category.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//average of probabilities
public class AverageClassificationScorer extends MultiModelScorer {
	
    /**
     * Constructor
     * 
     * @param model
     */
    public AverageClassificationScorer(MiningModel model) {
        super(model);
    }
    
    /**
     * Get score record
     * @param inputRecord
     * @param isEncoded
     * @param isHasMissingValue
     * @return
     */
    @Override
    public Record score(Record inputRecord, boolean isEncoded, boolean isHasMissingValue) {
        // Fresh empty lists for each record, filled by the parent score call.
        List<OutputRecord> baseModelOutputs = new ArrayList<>();
        List<Double> baseModelWeights = new ArrayList<>();
        Record nullRecord = super.score(inputRecord, isEncoded, baseModelOutputs, baseModelWeights, isHasMissingValue);
        if (nullRecord != null) {
            return nullRecord;
        }
        OutputRecord record = getOutputRecord();
        Map<DataVal, Integer> probCatIndexes = model.getProbCatIndexes();
        // One slot per category in the iteration order of probCatIndexes; win starts as the
        // target's null value and stays so if no average rises above zero.
        double probs[] = new double[probCatIndexes.size()];
        double maxProb = 0;
        DataVal win = ScoreUtils.makeNullVal(model.getTarget());
        //loop through all categories
        int count = 0;
        int i = 0;
        for (Map.Entry<DataVal, Integer> entry : probCatIndexes.entrySet()) {//Loop through categories
            //Loop through all models
            for (int j = 0; j < baseModelOutputs.size(); j++) {
                OutputRecord baseOutput = baseModelOutputs.get(j);
                // The map value is the field index of this category's probability in a base output
                // record.
                DataVal dataVal = baseOutput.getField(entry.getValue());
                // A null probability adds nothing, but the model still counts in the divisor: with
                // three models giving 0.6, 0.3 and null, the average is 0.3.
                if (!dataVal.isNull()) {
                    RealVal realVal = (RealVal)dataVal;
                    //sum probabilities, every model weighted equally
                    probs[i] += realVal.getVal() / baseModelOutputs.size();
                }
            }
            // The strict comparison keeps the earlier category when two averages are equal.
            if(probs[i] > maxProb) {
                maxProb = probs[i];
                win = entry.getKey();
            }
            i++;
        }
        
        record.setPrediction(win);
        if(model.getSettings().getConfidencePolicy() == ConfidencePolicy.onProbability) {
            record.setConfidence(maxProb);
        } else {
            // Under any policy other than onProbability, the confidence is drawn from the whole
            // probability vector rather than from the winner alone.
            record.setConfidence(confidenceOnIncreace(probs));
        }
        record.setProbability(maxProb);

        i = 0;
        //Set the averaged probability of each category
        for (Map.Entry<DataVal, Integer> entry : probCatIndexes.entrySet()) {//Loop through categories
            record.setProbability(entry.getKey(), probs[i]);
            i++;
        }
        return record;
    }
    
}
