/*
 * Scores by handing the input straight to the reference model of the segmentation. The model
 * passed to the constructor is replaced, and the mining model must be a SegmentationMiningModel
 * for the cast to succeed.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.datarecord.Record;

import java.util.List;

public class BaseModelScorer extends MultiModelScorer {

    /**
     * the model to be proceeded
     */
    private BaseModel baseModel = null;
    /**
     * Constructor
     * 
     * @param model
     * @param baseModel
     */
    public BaseModelScorer(MiningModel model, BaseModel baseModel) {
        super(model);
        // the reference model of the segmentation replaces the given one
        baseModel = ((SegmentationMiningModel)model).getReferenceModel();
        this.baseModel = baseModel;
    }
    
    @Override
    public Record score(Record inputRecord, boolean isEncoded, boolean isHasMissingValue) {
        // Nothing is combined: the base model's own record is returned and isHasMissingValue is
        // not used.
        return baseModel.score(inputRecord, isEncoded);
    }

    @Override
    public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        List<ScoreResultDescriptor> descriptors = super.getPossibleResultDescriptors();
        // The descriptor list is pushed to the base model only when not every output is requested.
        if (!model.getSettings().isOutputAll()) {
            baseModel.setResultDescriptors(descriptors);
        }
        return descriptors;
    }
}
