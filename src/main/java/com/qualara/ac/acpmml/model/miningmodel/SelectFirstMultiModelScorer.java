/*
 * Scores a record with the segments in list order and returns the output of the first segment
 * model whose predicate is true. It encodes the input once into the mining model's shared encoded
 * record, evaluates each segment predicate against it, and hands the raw input record to the
 * matching segment model, returning that model's record as is. When no predicate holds, it returns
 * the scorer's own output record with every predicted-value field set to null. The result
 * descriptors come from the first segment model when the mining model has no target, and from the
 * mining model otherwise.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * The select scorer returns the score from the first model with a predicate of
 * true.
 * 
 */
public class SelectFirstMultiModelScorer extends MultiModelScorer {

    /**
     * Constructor
     * 
     * @param model The mining model
     */
    public SelectFirstMultiModelScorer(MiningModel model) {
        super(model);
    }

    @Override
    public Record score(Record inputRecord, boolean isEncoded) {
        OutputRecord record = getOutputRecord();

        // Score with the first segment whose predicate is true.
        EncodedRecord encodedRecord = model.getEncodedRecord();
        // The predicates read the encoded record, not the input, so it must be refreshed before
        // any segment is tested; otherwise they would see the previous record's values.
        encodedRecord.encode(inputRecord, isEncoded);
        // The model is cast to SegmentationMiningModel to reach its segments, and list order sets
        // priority, so an earlier segment wins over a later one that also matches.
        List<Segment> segments = ((SegmentationMiningModel)model).segmentation.getSegments();
        for (int i = 0; i < segments.size(); i ++) {
            Segment seg = segments.get(i);
            ScorePredicate predicate = seg.getPredicate();
            PredicateResult result = predicate.evaluate(encodedRecord);
            // Only an exact True selects a segment; any other predicate result moves on to the
            // next segment.
            if (PredicateResult.True == result) {
                ScoreModel baseModel =  seg.getModelElement();
                // The segment model gets the original input record and its own encoding flag, and
                // its record is returned directly, so its field layout is used instead of the
                // scorer's.
                return baseModel.score(inputRecord, isEncoded);
            }
        }
        
        // No match: set the prediction fields to null.
        int fieldIndex = 0;
        // fieldIndex advances for every descriptor, not just predicted values, so each index lines
        // up with the field layout the descriptors define; fields of other types keep whatever the
        // record already held.
        List<ScoreResultDescriptor> descriptors = getPossibleResultDescriptors();
        for (ScoreResultDescriptor d : descriptors) {
            ScoreResultType type = d.getResultType();
            switch (type) {
            case PredictedValue:
                record.setField(fieldIndex, RealVal.makeNull());
                break;
            default:
                break;
            }
            fieldIndex++;
        }
        return record;
    }

    @Override
    public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        List<ScoreResultDescriptor> descriptors = new ArrayList<ScoreResultDescriptor>();
        // The first segment stands in for all segments and assumes the list is not empty.
        BaseModel baseModel = ((SegmentationMiningModel)model).getSegmentation().getSegments().get(0).getModelElement();
        if (model.getTarget() == null) { // When no target variable in the
            // MiningModel.
            descriptors = baseModel.getResultDescriptors(); // Get output from
            // base model.
        } else {
            descriptors = MiningModel.getPossibleResultDescriptors(model);
        }
        return descriptors;
    }
}
