/*
 * Hands scoring straight to the reference model of a SegmentationMiningModel, with no ensemble
 * step. The descriptors from the parent are also passed to that model, so the model and this
 * scorer share one list.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.datarecord.Record;

import java.util.List;

public class BaseModelScorer extends MultiModelScorer {
	
	private BaseModel baseModel  = null;

	public BaseModelScorer(MiningModel model, BaseModel baseModel) {
		super(model);
		// The model is cast to SegmentationMiningModel, so any other MiningModel subtype fails
		// here with ClassCastException. The stored model is the segmentation's reference model.
		baseModel = ((SegmentationMiningModel)model).getReferenceModel();
		this.baseModel = baseModel;
	}

	
	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		
		return baseModel.score(inputRecord, isEncoded);
		
	}

	@Override
	public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> descriptors = super.getPossibleResultDescriptors();
		// The same list object is returned to the caller and also given to the base model.
		baseModel.setResultDescriptors(descriptors);
		return descriptors;
	}
	
}
