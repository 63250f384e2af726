/*
 * Combines base-model predictions by summing them into one regression value. The shared superclass
 * scoring fills each base output and weight, or returns a record to use directly. The weights are
 * collected but not used. Fields that are null are skipped, so for example 2.5, null and 1.0 give
 * 3.5, and no outputs give 0. A non-null target is needed to name the prediction.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class SumRegressionScorer extends MultiModelScorer {
	
	public SumRegressionScorer(MiningModel model) {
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
		
		// compute fields
		double sum = 0;

		for (OutputRecord baseOutput : baseModelOutputs) {
			// Each base output's predicted value is read at the model's predicate index and is
			// expected to be a RealVal when not null.
			DataVal dataVal = baseOutput.getField(model.getPredicateIndex());
			if (!dataVal.isNull()) {
				RealVal realVal = (RealVal)dataVal;
				sum += realVal.getVal();
			}
			
		}
		BasicScoreResult bsr = new BasicScoreResult();
		bsr.setPredictedValueOfTarget(model.getTarget().getName(), new RealVal(sum));
		
		return model.getScoreRecord(inputRecord, bsr);
	}
}
