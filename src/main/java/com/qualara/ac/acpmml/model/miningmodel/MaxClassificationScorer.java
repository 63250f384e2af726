/*
 * Combines classifiers by taking, for each category, the highest probability any base model gave
 * it, and predicts the category with the largest such maximum. Ties at the top are settled by
 * counting how many base models gave exactly that top probability. Prediction, confidence, top
 * probability and per-category probabilities are then written as in the other ensemble scorers.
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

public class MaxClassificationScorer extends MultiModelScorer {
	
	public MaxClassificationScorer(MiningModel model) {
		super(model);
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		Record nullRecord = super.score(inputRecord, isEncoded);
		if(nullRecord != null){
			return nullRecord;
		}
		
		OutputRecord record = getOutputRecord();

		Map<DataVal, Integer> probCatIndexes = model.getProbCatIndexes();
		double probs[] = new double[probCatIndexes.size()];
		List<DataVal> vWin = new ArrayList<DataVal>();
				
		DataVal win = null;
		double maxProb = 0d;

		int i;
 		int j;

		// find the maximum probability
		
		i=0;
		for(Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
			
			double prob = 0;
			
			// Null fields are skipped, and a category nobody rates above 0 keeps 0.
			for(j=0;j<baseModelOutputs.size();j++){
				
				OutputRecord baseOutput = baseModelOutputs.get(j);
				DataVal dataVal = baseOutput.getField(it.getValue());

				if(dataVal != null){
					if(((RealVal)dataVal).getVal() > prob){
						prob = ((RealVal)dataVal).getVal();
					}
				}
			}
			
			probs[i] = prob;
			
			// Strict comparison: the first category in map order that reaches the maximum is the
			// provisional winner.
			if(prob > maxProb) {
				maxProb = prob;
				win = it.getKey();
			}
			
			i++;
		}
		
        i=0;
        
    	for(Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
    		// Exact equality collects every category whose maximum matches the top value.
    		if(probs[i] == maxProb){
    			vWin.add(it.getKey());	
    		}
    		i++;
    	}
    	
    	if (vWin.size() > 1) {

    		int maxVote = 0;
    		int vote;
    		
			for (DataVal winValue : vWin) {
				double prob = 0;
				vote = 0;

				for (OutputRecord baseOutput : baseModelOutputs) {
					
					DataVal dataVal = baseOutput.getField(probCatIndexes.get(winValue));

					// A vote counts a base model that gave this category exactly maxProb. For
					// example, if A reaches 0.9 in one model and B reaches 0.9 in two, B wins.
					if(dataVal != null && ((RealVal)dataVal).getVal() == maxProb){
						vote++;
					}
					
				}
				
				// Strict comparison keeps the earlier tied category on equal vote counts.
				if (vote > maxVote) {
					maxVote = vote;
					win = winValue;
				}

			}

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
