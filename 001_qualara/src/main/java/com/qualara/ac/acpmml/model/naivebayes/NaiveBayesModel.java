/*
 * Concrete naive Bayes scorer. Scoring a record defers to the base model and asks for no
 * second-level probability. The result descriptor list is either narrowed from the inherited one
 * or built from the output settings when nothing is inherited.
 */
package com.qualara.ac.acpmml.model.naivebayes;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class NaiveBayesModel extends NaiveBayesBaseModel {
	public NaiveBayesModel(String modelName, double threshold, MiningFunction functionName, String algorithmName,
			ScoreModel parent) {
		super(modelName, threshold, functionName, algorithmName, parent);
	}	
	
	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		// A null list makes the base score skip every second-level probability step, so nothing is
		// written back to the caller.
		List<Double> secondProb = null;
		return score(inputRecord, isEncoded, secondProb);
	}
	
	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		
		// When inherited descriptors exist, only predicted value, probability and confidence
		// entries are passed to setResultDescriptors, while the full inherited list is still
		// returned.
		scoreResultDescriptors = super.getPossibleResultDescriptors();
		if(scoreResultDescriptors != null) {
			List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList<ScoreResultDescriptor>();
			for(ScoreResultDescriptor descriptor : scoreResultDescriptors) {
				ScoreResultType type = descriptor.getResultType();
				if (ScoreResultType.PredictedValue == type || ScoreResultType.Probability == type || ScoreResultType.Confidence == type) {
					possibleResultDescriptors.add(descriptor);
				}
			}
			setResultDescriptors(possibleResultDescriptors);
		} else {
			ScoreResultDescriptor scoreResultDescriptor = null;
			scoreResultDescriptors = new ArrayList<ScoreResultDescriptor>();
			Encoder targetEncoder = target.getEncoder();
			VariableStorage targetStorage = target.getStorage();
			// With isOutputAll set, every kind below is added, though the two that test
			// functionName still apply only to classification.
			if (settings.isOutputPrediction() || settings.isOutputAll()) {
				scoreResultDescriptors.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), targetStorage));
			}
			// Confidence is produced only for classification, in line with score, which leaves
			// confidence as NaN for other mining functions.
			if ((settings.isOutputConfidence() || settings.isOutputAll()) && MiningFunction.classification == functionName) {
				scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.Confidence, target.getName(), targetStorage); 				
				scoreResultDescriptor.setTag("confidence");
				scoreResultDescriptors.add(scoreResultDescriptor);
			}
			if (settings.isOutputProbability() || settings.isOutputAll()) {
				scoreResultDescriptors.add(new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target.getStorage()));
			}
			// Adds one probability descriptor per target category, decoded by encoder index from 0
			// up to the count, so three categories add three entries after the overall probability
			// one.
			if ((settings.isOutputProbabilityCategory() || settings.isOutputAll()) && MiningFunction.classification == functionName) { 
				String targetName = target.getName();
				DataVal category = null;
				int count = targetEncoder.getNumOfCategories();
				for (int i = 0; i < count; i++) {
				   category = targetEncoder.decode(i);
				   scoreResultDescriptors.add(new ScoreResultDescriptor(ScoreResultType.Probability, targetName, targetStorage, category)); 					
				}
			}
		}
		return scoreResultDescriptors;
	}
	
	@Override
	public String getSubType() {
		return "NAIVE_BAYES";
	}
}
