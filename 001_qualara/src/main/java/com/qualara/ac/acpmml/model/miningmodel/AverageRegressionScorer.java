/*
 * Averages the raw numeric predictions of the base models for regression. Only base outputs with a
 * non-null predicted field enter the sum and the count, so predictions 2.0, null and 4.0 give 3.0.
 * With a segmentation holding more than one scorer, the average goes straight into this scorer's
 * output record. Otherwise it is wrapped in a score result keyed by the target name and turned
 * into a record by the model.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

//Average of predictions-RAW numbers for regression
public class AverageRegressionScorer extends MultiModelScorer {
    /**
     * Constructor
     * 
     * @param model
     */
    public AverageRegressionScorer(MiningModel model) {
        super(model);
    }
    
    @Override
    public Record score(Record inputRecord, boolean isEncoded, boolean isHasMissingValue) {
        List<OutputRecord> baseModelOutputs = new ArrayList<>();
        List<Double> baseModelWeights = new ArrayList<>();
        // A non-null result means scoring ended early, and that record is returned unchanged.
        Record nullRecord = super.score(inputRecord, isEncoded, baseModelOutputs, baseModelWeights, isHasMissingValue);
        if (nullRecord != null) {
            return nullRecord;
        }
        int predicateIndex = model.getPredicateIndex();
        // The count is a double so the division below is floating point.
        double count = 0;
        double predicated = 0;
        for (OutputRecord baseOutput : baseModelOutputs) {
            DataVal dataVal = baseOutput.getField(predicateIndex);
            if (!dataVal.isNull()) {
                RealVal realVal = (RealVal)dataVal;
                predicated += realVal.getVal();
                count ++;
            }
        }
        if (model instanceof SegmentationMiningModel && ((SegmentationMiningModel)model).getScorers().size() > 1) {
            OutputRecord record = getOutputRecord();
            record.setPrediction(new RealVal(predicated/count));
            return record;
        } else {
            BasicScoreResult scoreResult = new BasicScoreResult();
            scoreResult.setPredictedValueOfTarget(model.getTarget().getName(), new RealVal(predicated/count));
            return model.getScoreRecord(inputRecord, scoreResult);
        }
        
    }
}
