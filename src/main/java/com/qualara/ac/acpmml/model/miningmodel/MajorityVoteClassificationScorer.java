/*
 * Combines classifiers by majority vote over the base models' predicted categories. The category
 * with the most votes wins. If every voter has a probability for its category, ties are broken by
 * the voters' mean probability, and the reported distribution is the mean over the winning voters.
 * Otherwise probabilities are simply vote shares. Scoring reads baseModelOutputs, and when the
 * base model is a ClusteringModel it also writes cluster id and affinity fields.
 * getPossibleResultDescriptors declares the fields that score fills.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.cluster.ClusteringModel;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MajorityVoteClassificationScorer extends MultiModelScorer {
	
	public MajorityVoteClassificationScorer(MiningModel model) {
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
		
		Map<DataVal, Double> voteMap = new LinkedHashMap<DataVal, Double>();
		List<DataVal> vWin = new ArrayList<DataVal>();
		
		// Becomes true once any voter lacks a usable probability for the category it voted for. It
		// then switches the whole result to vote shares.
		boolean missingProb = false;
		
		DataVal win = null;
		// Negative infinity lets the first category win even with zero votes, so win is non-null
		// whenever categories is non-empty.
		double  max = Double.NEGATIVE_INFINITY;
		
		double maxProb = 0d;

		// count the votes for each category and find the one with the most votes
		DataVal[] categories = model.getCategories();
		if (categories == null) 
			categories = (DataVal[])probCatIndexes.keySet().toArray(new DataVal[probCatIndexes.size()]);
		
		int j;
		
		double probs[] = new double[categories.length];
		
		// The categories are fixed first, either from the model or from the keys of
		// probCatIndexes. probs and the per-category output use this order.
		for(DataVal category: categories){
				
			voteMap.put(category, 0d);

			for(j=0;j<baseModelOutputs.size();j++){
				
				OutputRecord baseOutput = baseModelOutputs.get(j);
				DataVal dataVal = baseOutput.getField(model.getPredicateIndex());

				if(dataVal != null && category.compareTo(dataVal) == 0){
				
					Double value = voteMap.get(category);
					voteMap.put(category, value + 1.0d);
					
					if(!missingProb){
						if(probCatIndexes.containsKey(category)){
							dataVal = baseOutput.getField(probCatIndexes.get(category));					
							if(ScoreUtils.isMissing(dataVal)){
								missingProb = true;
							}
						}else{
							missingProb = true;
						}
					}
					
				}
				
			}
				
			Double value = voteMap.get(category);
			// Strict comparison keeps the earlier category on equal vote counts. Probability
			// tie-breaking comes later only when missingProb is false.
			if(value > max){
				max = value;
				win = category;
			}
			
		}
		
		if (missingProb) {

			int i = 0;
			
			for(DataVal category: categories){
				// Vote shares: with 5 models and 3 votes for A, probs[A] = 0.6.
				probs[i++] = voteMap.get(category) / (double)baseModelOutputs.size();
			}
			
			maxProb = max / (double)baseModelOutputs.size();
			
		}else{

			for(Map.Entry<DataVal, Double> it: voteMap.entrySet()){

				// max is a primitive double, so each Double vote count is unboxed and compared by
				// value.
				if(it.getValue() == max){
					vWin.add(it.getKey());	
				}
			}

			// Each tied category scores the mean probability its own voters gave it. The highest
			// mean wins, and maxProb keeps that mean.
			if (vWin.size() > 1) {

				for (DataVal winValue : vWin) {
					double prob = 0;
					double count = 0;
					
					for (j = 0; j < this.baseModelOutputs.size(); j++) {

						OutputRecord baseOutput = baseModelOutputs.get(j);
						DataVal dataVal = baseOutput.getField(model.getPredicateIndex());

						if (dataVal != null && winValue.compareTo(dataVal) == 0) {
							dataVal = baseOutput.getField(probCatIndexes.get(winValue));
							prob += ((RealVal) dataVal).getVal();
							count++;
						}

					}
					prob = prob / count;
					
					if (prob > maxProb) {
						maxProb = prob;
						win = winValue;
					}

				}

			}

			// With no votes at all, the divisor becomes 1 so the sums below are not divided by
			// zero.
			if (max == 0d) 
				max = 1d;

			for (j = 0; j < this.baseModelOutputs.size(); j++) {

				OutputRecord baseOutput = baseModelOutputs.get(j);
				DataVal dataVal = baseOutput.getField(model.getPredicateIndex());

				// Only voters for the winner contribute. Each category's probability from those
				// voters is summed and divided by their count. For example, two voters giving A
				// 0.8 and 0.6 give probs[A] = 0.7.
				if (dataVal != null && win.compareTo(dataVal) == 0) {
					for(int i = 0; i < categories.length; i++){
						Integer probIndex = probCatIndexes.get(categories[i]);
						// Categories without a probability field keep 0.
						if (probIndex == null)
							continue;
						dataVal = baseOutput.getField(probIndex);
						// probs is filled and later read in category order.
						probs[i] += ((RealVal) dataVal).getVal() / max;
					}
				}

			}
		
			for(double prob : probs){
				// maxProb becomes the larger of the tie-break mean and the top averaged
				// probability.
				if(prob > maxProb){
					maxProb = prob;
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
		
		int i = 0;
		
    	for(DataVal category: categories){
    		record.setProbability(category, probs[i]);
    		i++;
    	}
    	
    	BaseModel baseModel = model.getBaseModel();
		// For clustering ensembles the winning category is written as the cluster id and maxProb
		// as the affinity.
		if(baseModel instanceof ClusteringModel){
    	
			List<ScoreResultDescriptor> descriptors = record.getResultDescriptors();
			
			for (int desIndex = 0; desIndex < descriptors.size(); desIndex++) {
				ScoreResultDescriptor descriptor = descriptors.get(desIndex);

				if (descriptor.getResultType() == ScoreResultType.ClusterId) {
					record.setField(descriptor, win);
				} else if (descriptor.getResultType() == ScoreResultType.ClusterAffinity) {
					record.setField(descriptor, new RealVal(maxProb));
				}
			}
		}
    	
		return record;

	}

	@Override
	public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
		
		String targetName = null;
		VariableStorage targetStorage = VariableStorage.Unknown;
		
		if (model.getTarget() != null) {
			targetName = model.getTarget().getName();
			targetStorage = model.getTarget().getStorage();
		}
		
		// isOutputAll turns on every kind of field. The per-category probabilities are added only
		// when the model has categories.
		if (model.getSettings().isOutputPrediction() || model.getSettings().isOutputAll()) {
			result.add(new ScoreResultDescriptor(
					ScoreResultType.PredictedValue, targetName,
					targetStorage));
		}
		if (model.getSettings().isOutputConfidence() || model.getSettings().isOutputAll()) {
			ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(
					ScoreResultType.Confidence, targetName, targetStorage);
			scoreResultDescriptor.setTag("confidence");
			result.add(scoreResultDescriptor);
		}
		if (model.getSettings().isOutputProbability() || model.getSettings().isOutputAll()) {
			result.add(new ScoreResultDescriptor(ScoreResultType.Probability, targetName, targetStorage));
		}
		if (model.getSettings().isOutputProbabilityCategory() || model.getSettings().isOutputAll()) {
			if (model.getCategories() != null) {
				for (int i = 0; i < model.getCategories().length; i++) {
					result.add(new ScoreResultDescriptor(ScoreResultType.Probability, targetName, targetStorage, model.getCategories()[i]));
				}
			}
		}
			
		return result;
		
	}
	
	
}
