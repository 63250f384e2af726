/*
 * Places the results of every segment's model side by side in one output record. Segment results
 * follow segment order, each block starting where the previous one ended. With two descriptors in
 * the first segment and three in the second, the first fills fields 0 and 1 and the second fields
 * 2 to 4. The descriptor list is built in the same segment order, each descriptor tagged with its
 * segment id as group, so field positions and descriptors line up.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * Scorer used to have all results from all segments
 * 
 */
public class BaseModelsScorer extends MultiModelScorer {
    /**
     * Constructor
     * 
     * @param model
     */
    public BaseModelsScorer(MiningModel model) {
        super(model);
    }
    
    @Override
    public Record score(Record inputRecord, boolean isEncoded, boolean isHasMissingValue) {
        OutputRecord record = (OutputRecord)getOutputRecord();
        List<Segment> segments = ((SegmentationMiningModel)model).segmentation.getSegments();
        int index = 0;
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = segments.get(i);
            ScoreModel baseModel = (ScoreModel)segment.getModelElement();
            // Each segment's model scores the same input record, and no segment predicate is
            // checked here.
            OutputRecord baseOutput = (OutputRecord)baseModel.score(inputRecord, isEncoded);
            for (int j = 0 ; j < baseModel.getResultDescriptors().size(); j++) {
                record.setField(index + j, baseOutput.getField(j));
            }
            // The offset grows by this model's descriptor count, so the next segment starts right
            // after it.
            index += baseModel.getResultDescriptors().size();
        }
        return record;
    }
    
    @Override
    public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        List<ScoreResultDescriptor> descriptors = new ArrayList<>();
        for (Segment segment : ((SegmentationMiningModel)model).getSegmentation().getSegments()) {
            BaseModel baseModel = segment.getModelElement();
            List<ScoreResultDescriptor> segmentDescriptors = baseModel.getResultDescriptors();
            
            // Segments whose model has no descriptors add nothing to the list.
            if(segmentDescriptors == null) {
                continue;
            }
            //add segment ID as group
            for(ScoreResultDescriptor descriptor : segmentDescriptors) {
                descriptor.setGroup(segment.getId());
            }
            descriptors.addAll(segmentDescriptors);
        }
        return descriptors;
    }
}
