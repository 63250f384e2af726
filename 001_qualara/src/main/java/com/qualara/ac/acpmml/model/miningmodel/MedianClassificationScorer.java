/*
 * Predicts a class by taking, for each category, the median of the probabilities the segments'
 * base outputs report, then choosing the category with the largest median. The superclass supplies
 * the base outputs, and the model's category-to-index map gives the field to read. The winning
 * median is reported as both confidence and probability. A second method lists the result fields
 * the scorer can produce, based on the output settings.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MedianClassificationScorer extends MultiModelScorer {

	public MedianClassificationScorer(MiningModel model) {
		super(model);
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded, boolean isHasMissingValue) {
		List<OutputRecord> baseModelOutputs = new ArrayList<OutputRecord>();
		List<Double> baseModelWeights = new ArrayList<Double>();

		// Fills the base output and weight lists. A non-null result means scoring ended early and
		// is returned as is.
		Record nullRecord = super.score(inputRecord, isEncoded, baseModelOutputs, baseModelWeights, isHasMissingValue);

		if (nullRecord != null) {
			return nullRecord;
		}

		OutputRecord record = getOutputRecord();

		double maxProb = 0.0;
		DataVal win = null;

		int i = 0;
		for (Map.Entry<DataVal, Integer> it : model.getProbCatIndexes().entrySet()) {
			List<Double> probs = new ArrayList<Double>();
			for (int j = 0; j < baseModelOutputs.size(); j++) {
				OutputRecord baseOutput = baseModelOutputs.get(j);
				DataVal dataVal = baseOutput.getField(it.getValue());
				// Null values are left out, so the median uses only the base models that produced
				// this category.
				if (!dataVal.isNull()) {
					RealVal realVal = (RealVal) dataVal;
					probs.add(realVal.getVal());
				}
			}

			// Sorting is needed so that the middle index below is the median.
			Collections.sort(probs);

			double prob = 0.0;
			// When no base model gave a value, the category scores 0. That can never beat maxProb
			// under the strict comparison.
			if (probs.isEmpty()) {
				prob = 0.0;
			} else if (probs.size() % 2 == 0) {
				int middle = probs.size() / 2;
				prob = (probs.get(middle) + probs.get(middle - 1)) / 2;
			} else {
				int middle = probs.size() / 2;
				prob = probs.get(middle);
			}

			// The first category in map order wins a tie. win stays null if every median is 0.
			if (prob > maxProb) {
				maxProb = prob;
				win = it.getKey();
			}

			i++;
		}

		record.setPrediction(win);
		record.setConfidence(maxProb);
		record.setProbability(maxProb);
		return record;
	}

	@Override
	public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
		if (model.getSettings().isOutputPrediction() || model.getSettings().isOutputAll()) {
			result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, model.getTarget().getName(), model
					.getTarget().getStorage()));
		}
		if (model.getSettings().isOutputConfidence() || model.getSettings().isOutputAll()) {
			ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.Confidence, model
					.getTarget().getName(), model.getTarget().getStorage());
			scoreResultDescriptor.setTag("confidence");
			result.add(scoreResultDescriptor);
		}
		if (model.getSettings().isOutputProbabilityCategory() || model.getSettings().isOutputAll()) {
			result.add(new ScoreResultDescriptor(ScoreResultType.Probability, model.getTarget().getName(), model
					.getTarget().getStorage()));
		}
		return result;
	}
}
