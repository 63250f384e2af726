/*
 * Scores a segmented model by select-first: the input is encoded, and the segments' predicates are
 * tested in order. The first segment whose predicate is True scores the original record and
 * returns that model's output. When no predicate matches, the scorer's own output record is
 * returned with every predicted-value field set to null. Result descriptors come from the first
 * segment's model when there is no target, otherwise from the mining model.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class SelectFirstMultiModelScorer extends MultiModelScorer{

	public SelectFirstMultiModelScorer(MiningModel model) {
		super(model);
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded, boolean isHasMissingValue) {
		OutputRecord record = getOutputRecord();
		EncodedRecord encodedRecord = null;
		// Reuses an already encoded input; otherwise builds an encoder with a fresh
		// missing/outlier handler from the model's flags.
		if(isEncoded && inputRecord instanceof EncodedRecord) {
			encodedRecord = (EncodedRecord)inputRecord;
		} else {
			encodedRecord = new EncodedRecord(model.getVars(), model.getEncoders(),
					model.getValueIndexs(), new MissingOutlierHandler(model.getPredictors(),
							model.getDerivedPredictors(), model.isHandleMissing(),
							model.isHandleOutlier(), model.isHandleFactorMissing(),
							model.isHandleInvalidValue()));
			encodedRecord.encode(inputRecord, isEncoded);
		}
		
		List<Segment> segments = ((SegmentationMiningModel)model).segmentation.getSegments();
		for(int i = 0; i < segments.size(); i++) {
			Segment seg = segments.get(i);
			ScorePredicate predicate = seg.getPredicate();
			// Only True selects a segment; False or any other predicate result moves on to the
			// next one, so order decides ties.
			PredicateResult result = predicate.evaluate(encodedRecord);
			if(PredicateResult.True == result) {
				ScoreModel baseModel = seg.getModelElement();
				// The base model scores the original input, not the encoded record used for the
				// predicates.
				return baseModel.score(inputRecord, isEncoded);
			}
		}
		
		// fieldIndex follows descriptor order so that each field lines up with its descriptor.
		// Only PredictedValue fields are nulled, and other fields are left as they were.
		int fieldIndex = 0;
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
		
		// no baseModel matches
		return record;
	}

	@Override
	public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> descriptors = new ArrayList<ScoreResultDescriptor>();
		BaseModel baseModel = ((SegmentationMiningModel)model).getSegmentation()
				.getSegments().get(0).getModelElement();
		// Without a target, the first segment's model defines the output layout, matching the
		// model chosen for the output record.
		if(model.getTarget() == null) {
			descriptors = baseModel.getResultDescriptors();
		} else {
			descriptors = MiningModel.getPossibleResultDescriptors(model);
		}
		return descriptors;
	}
	
}
