/*
 * Averages the class probabilities of every base model's output and predicts the category with the
 * highest average. The parent's score runs first, and its non-null result is returned as is, which
 * ends scoring early. Otherwise each category's probability field is read from every entry of
 * baseModelOutputs and averaged into probs. The record's prediction, confidence, top probability
 * and per-category probabilities are then filled from probs.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.Map;

public class AverageClassificationScorer extends MultiModelScorer {

	public AverageClassificationScorer(MiningModel model) {
		super(model);
	}

	
	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		// A non-null result from the parent is the finished answer; only a null result lets
		// averaging go on over baseModelOutputs.
		Record nullRecord = super.score(inputRecord, isEncoded);
		if(nullRecord != null){
			return nullRecord;
		}
		
		OutputRecord record = getOutputRecord();

		Map<DataVal, Integer> probCatIndexes = model.getProbCatIndexes();
		// probs[i] belongs to the i-th entry of probCatIndexes. The second loop below walks the
		// same unchanged map, so each index points to the same category in both loops.
		double probs[] = new double[probCatIndexes.size()];
		double maxProb = 0d;
		
		// Starts as the target's null value, so if every average is 0 the prediction stays null
		// rather than some category.
		DataVal win = ScoreUtils.makeNullVal(model.getTarget());
		
		int count = 0;
		int i=0;		
		for(Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
			
			for(int j=0;j<baseModelOutputs.size();j++){
				
				OutputRecord baseOutput = baseModelOutputs.get(j);
				DataVal dataVal = baseOutput.getField(it.getValue());

				if(!dataVal.isNull()){
					RealVal realVal = (RealVal)dataVal;
					// A null field adds nothing, but the divisor stays the full output count. For
					// example, with two models giving 0.6 and null, the average is 0.6/2 = 0.3,
					// not 0.6.
					probs[i] += realVal.getVal()/baseModelOutputs.size();
				}
			}
			
			// Strict comparison: when two categories tie, the earlier one in the map's iteration
			// order stays the winner.
			if(probs[i] > maxProb) {
				maxProb = probs[i];
				win = it.getKey();
			}
		
			i++;
		}
		
		record.setPrediction(win);
		
		if(model.getSettings().getConfidencePolicy() == ConfidencePolicy.onProbability){
			record.setConfidence(maxProb);
		}else{
			record.setConfidence(confidenceOnIncreace(probs));
		}
		
		record.setProbability(maxProb);
		
       i=0;
        
    	for(Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
    		record.setProbability(it.getKey(), probs[i]);
    		i++;
    	}
				
		
		return record;
	}

}
