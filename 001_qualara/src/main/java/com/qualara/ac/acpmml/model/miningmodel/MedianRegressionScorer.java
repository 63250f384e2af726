/*
 * Predicts a number by taking the median of the values that the segments' base outputs give at the
 * model's predicted-value position. Null values and base models that produced no prediction are
 * left out. When nothing remains, the prediction is a null real.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MedianRegressionScorer extends MultiModelScorer {

	public MedianRegressionScorer(MiningModel model) {
		super(model);
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded, boolean isHasMissingValue) {
		List<OutputRecord> baseModelOutputs = new ArrayList<>();
		List<Double> baseModelWeights = new ArrayList<Double>();
		// The superclass fills the base outputs. A non-null return ends scoring with that record.
		Record nullRecord = super.score(inputRecord, isEncoded, baseModelOutputs, baseModelWeights, isHasMissingValue);

		if (nullRecord != null) {
			return nullRecord;
		}

		OutputRecord record = getOutputRecord();

		List<Double> predictedValues = new ArrayList<>();

		for (int j = 0; j < baseModelOutputs.size(); j++) {
			OutputRecord baseOutput = baseModelOutputs.get(j);
			// predicateIndex is the position of the PredictedValue descriptor, set by
			// MiningModel.matchIndexes.
			DataVal dataVal = baseOutput.getField(model.getPredicateIndex());
			if (!dataVal.isNull()) {
				RealVal realVal = (RealVal) dataVal;
				predictedValues.add(realVal.getVal());
			}
		}

		Collections.sort(predictedValues);

		// With no usable values there is no median, so a null RealVal is returned as the
		// prediction.
		if (predictedValues.isEmpty()) {
			record.setPrediction(RealVal.makeNull());
			return record;
		}

		double prob = 0.0;
		// Even count: average of the two middle values, so [1, 3, 5, 9] gives (5 + 3) / 2 = 4. Odd
		// count: (size - 1) / 2 is the middle, so 5 values give index 2.
		if (predictedValues.size() % 2 == 0) {
			int middle = predictedValues.size() / 2;
			prob = (predictedValues.get(middle) + predictedValues.get(middle - 1)) / 2;
		} else {
			int middle = (predictedValues.size() - 1) / 2;
			prob = predictedValues.get(middle);
		}

		record.setPrediction(new RealVal(prob));

		return record;
	}
}
