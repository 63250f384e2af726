/*
 * Scores every segment's model and lays their outputs side by side in one record, in segment
 * order. getPossibleResultDescriptors builds the matching descriptor list in the same order and
 * groups each descriptor under its segment id. Field positions in score match that list only while
 * both walk the segments in the same order.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class BaseModelsScorer extends MultiModelScorer {
	
	public BaseModelsScorer(MiningModel model) {
		super(model);
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		
		OutputRecord record = getOutputRecord();
		// Running offset of the first output field for the current segment. It grows by each
		// model's descriptor count.
		int index = 0;
		
		List<Segment> segments = ((SegmentationMiningModel)model).segmentation.getSegments();
		
		for(int i=0;i<segments.size();i++){
			
			Segment seg = segments.get(i);			
			ScoreModel baseModel =  seg.getModelElement();
			 
			OutputRecord baseOutput = (OutputRecord)baseModel.score(inputRecord, isEncoded);

			for (int j = 0; j < baseModel.getResultDescriptors().size(); j++) {
				// The segment's field j lands at index + j. For example, if segment one has 3
				// descriptors and segment two has 2, segment two fills fields 3 and 4.
				record.setField(index + j, baseOutput.getField(j));
			}
			
			index += baseModel.getResultDescriptors().size();
			
		}
		
		return record;
		
	}

	@Override
	public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> descriptors = new ArrayList<ScoreResultDescriptor>();
		
		// Segments whose model has no descriptor list add no descriptors.
		for (Segment seg : ((SegmentationMiningModel)model).getSegmentation().getSegments())
		{
			BaseModel baseModel = seg.getModelElement();			
			List<ScoreResultDescriptor> ds = baseModel.getResultDescriptors();
			if(ds != null){
				for(ScoreResultDescriptor d : ds){
					// setGroup changes the base model's own descriptor objects, not copies.
					d.setGroup(seg.getId());
				}
				descriptors.addAll(ds);
			}
		}
		
		return descriptors;
	}
}
