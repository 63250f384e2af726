/*
 * Predicts a class by taking, for each category, the highest probability that any segment's base
 * output reports, then choosing the category whose highest value is largest. The superclass first
 * fills the list of base outputs, and each category's field position comes from the model's
 * category-to-index map. That map is walked three times in the same order, so probs[i] always
 * belongs to the i-th entry. Ties at the top value are settled by how many base outputs hit that
 * value exactly.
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
	public Record score(Record inputRecord, boolean isEncoded, boolean isHasMissingValue) {
		List<OutputRecord> baseModelOutputs = new ArrayList<OutputRecord>();
		List<Double> baseModelWeights = new ArrayList<Double>();
		// The superclass fills both lists from the segments. A non-null return means scoring
		// already ended, and that record is passed through unchanged.
		Record nullRecord = super.score(inputRecord, isEncoded, baseModelOutputs, baseModelWeights, isHasMissingValue);
		if (nullRecord != null) {
			return nullRecord;
		}

		OutputRecord record = getOutputRecord();

		Map<DataVal, Integer> probCatIndexes = model.getProbCatIndexes();

		// probs[i] holds the combined value of the i-th map entry. The later loops depend on the
		// map's iteration order staying fixed.
		double[] probs = new double[probCatIndexes.size()];
		List<DataVal> vWin = new ArrayList<DataVal>();

		DataVal win = null;
		// Because the start is 0.0 and the test below is strict, win stays null when every
		// category's value is 0.
		double maxProb = 0.0;

		int i = 0;

		for (Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
			double prob = 0.0;
			for (int j = 0; j < baseModelOutputs.size(); j++) {
				OutputRecord baseOutput = baseModelOutputs.get(j);
				DataVal dataVal = baseOutput.getField(it.getValue());
				if (dataVal != null) {
					// A base output that lacks this category field is skipped. Any field that is
					// present is read as a RealVal.
					if (((RealVal) dataVal).getVal() > prob) {
						prob = ((RealVal) dataVal).getVal();
					}
				}
			}
			probs[i] = prob;
			// The strict comparison keeps the first category in map order that reaches the
			// maximum.
			if (prob > maxProb) {
				maxProb = prob;
				win = it.getKey();
			}
			i++;
		}

		i = 0;
		// Collects every category whose value equals maxProb. When maxProb is 0, this includes all
		// categories that ended at 0.
		for (Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
			if (probs[i] == maxProb) {
				vWin.add(it.getKey());
			}
			i++;
		}

		// Tie-break: each tied category counts the base outputs that gave exactly maxProb. The
		// highest count wins, and an equal count keeps the earlier category. Example: A and B both
		// peak at 0.8; two models gave A 0.8 and one gave B 0.8, so A wins.
		if (vWin.size() > 1) {
			int maxVote = 0;
			for (DataVal winValue : vWin) {
				double prob = 0.0;
				int vote = 0;
				for (OutputRecord baseOutput : baseModelOutputs) {
					DataVal dataVal = baseOutput.getField(probCatIndexes.get(winValue));
					if (dataVal != null && ((RealVal) dataVal).getVal() == maxProb) {
						vote++;
					}
				}
				if (vote > maxVote) {
					maxVote = vote; 
					win = winValue;
				}
			}
		}

		record.setPrediction(win);

		// Under the onProbability policy, confidence is the winning value; otherwise the
		// superclass derives it from the whole probs array.
		if (model.getSettings().getConfidencePolicy() == ConfidencePolicy.onProbability) {
			record.setConfidence(maxProb);
		} else {
			record.setConfidence(confidenceOnIncreace(probs));
		}
		record.setProbability(maxProb);

		i = 0;
		// Writes each category's combined value in the same order used to build probs.
		for (Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
			record.setProbability(it.getKey(), probs[i]);
			i++;
		}

		return record;
	}
}
