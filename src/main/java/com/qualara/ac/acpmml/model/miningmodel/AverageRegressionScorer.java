/*
 * Scores a regression ensemble as the plain mean of the base models' predicted values. Null
 * predictions are left out of both the sum and the count. Only the prediction field of the output
 * record is set.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

public class AverageRegressionScorer extends MultiModelScorer {

	
	public AverageRegressionScorer(MiningModel model){
		super(model);
	}
	
	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		Record nullRecord = super.score(inputRecord, isEncoded);
		if(nullRecord != null){
			return nullRecord;
		}
		
		OutputRecord record = getOutputRecord();
				
	    // The predicted value sits at the same field index in every base output record.
	    int predicateIndex = model.getPredicateIndex();
		double count = 0d;
		double predicated = 0d;
		
		for(OutputRecord baseOutput : baseModelOutputs) {
			DataVal dataVal = baseOutput.getField(predicateIndex);
			if(!dataVal.isNull()){
				RealVal realVal = (RealVal)dataVal;
				predicated += realVal.getVal();
				count+=1d;
			}
		}
		
		// The average is taken only over the non-null predictions. For example, 3.0, null and 5.0
		// give 8.0 / 2 = 4.0.
		record.setPrediction(new RealVal(predicated/count));		
		
		return record;
	}
	
}
