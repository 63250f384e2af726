/*
 * Scores a chain of segment models in order. Each segment whose predicate holds scores the record,
 * and its output values are appended to that record, so later segment predicates and models can
 * read them. Chain output variables get value indexes once, placed right after the input fields.
 * score keeps one running output position across all segments, so skipped segments still reserve
 * their slots. Final-result fields from every segment are gathered into one output record, whose
 * layout matches the descriptor list built from the same segments in the same order.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.common.OutputField;
import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.ChainedRecord;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.record.ScoreRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ModelChainScorer extends MultiModelScorer {
	/**
	 * Set once the chain output variables have value indexes. It is volatile so the unlocked first
	 * check in score sees the write made under the lock.
	 */
	protected volatile boolean init = false;
	protected Lock lock = new ReentrantLock();

	public ModelChainScorer(MiningModel model) {
		super(model);
	}

	private void init(Record inputRecord, boolean isEncoded) {
		List<Variable> chainOutputs = ((SegmentationMiningModel) model)
				.getChainOutputs();
		int index = inputRecord.getNumFields();
		for (Variable var : chainOutputs) {
			if (var.getValueIndex() == -1) {
				var.setValueIndex(index++);
			}
		}
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded,
			boolean isHasMissingValue) {
		List<Segment> segments = ((SegmentationMiningModel) model).segmentation
				.getSegments();
		OutputRecord outputRecord = getOutputRecord();
		List<Variable> chainOutputs = ((SegmentationMiningModel) model)
				.getChainOutputs();
		// Holds this call's chain output values by running output position; a new one is made on
		// every call.
		ScoreRecord chainOutputsRecord = new ScoreRecord(chainOutputs.size());
		int index = inputRecord.getNumFields();
		// Double-checked: only the first caller takes the lock and assigns indexes, and variables
		// whose index is not -1 keep it. Example: with 5 input fields and three unindexed chain
		// outputs, they get 5, 6 and 7.
		if (!init) {
			lock.lock();
			if (!init) {
				for (Variable var : chainOutputs) {
					if (var.getValueIndex() == -1) {
						var.setValueIndex(index++);
					}
				}
				init = true;
			}
			lock.unlock();
		}

		// Base models score this combined view, so they see the input fields followed by the chain
		// outputs filled in by earlier segments.
		ChainedRecord record = new ChainedRecord(inputRecord);
		record.addRecord(chainOutputsRecord);

		MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(
				model.getPredictors(), model.getDerivedPredictors(),
				model.isHandleMissing(), model.isHandleOutlier(),
				model.isHandleFactorMissing(), model.isHandleInvalidValue());
		EncodedRecord encodedRecord = new EncodedRecord(model.getVars(),
				model.getEncoders(), model.getValueIndexs(),
				missingOutlierHandler);
		encodedRecord.encode(record, isEncoded);

		int outputIndex = 0;
		int finalOutputIndex = 0;
		for (int i = 0; i < segments.size(); i++) {
			Segment seg = segments.get(i);
			ScoreModel baseModel = seg.getModelElement();
			ScorePredicate predicate = seg.getPredicate();
			// Predicates read the encoded record, which is updated after each matching segment, so
			// a later segment's predicate can test an earlier segment's output.
			PredicateResult result = predicate.evaluate(encodedRecord);
			if (PredicateResult.True == result) {
				Record baseOutput = baseModel.score(record, isEncoded);

				int baseIndex = 0;
				Output output = baseModel.getOutput();
				if (output != null) {
					for (Variable field : baseModel.getOutput()) {
						DataVal value = baseOutput.getField(baseIndex++);
						if (((OutputField) field).isFinalResult()) {
							outputRecord.setField(finalOutputIndex++, value);
						}
						chainOutputsRecord.setField(outputIndex, value);
						// Writes at input field count plus outputIndex, the same offset the value
						// indexes above start from, so later predicates find the encoded output
						// there.
						encodedRecord.setEncodedField(inputRecord.getNumFields()
								+ outputIndex, field.getEncoder()
								.encode(value));
						outputIndex++;
					}
				} else {
					// Without an Output element, values follow the result descriptors and are only
					// stored in the chain record, not in the encoded record.
					for (ScoreResultDescriptor descriptor : baseModel
							.getResultDescriptors()) {
						DataVal value = baseOutput.getField(baseIndex++);
						if (descriptor.isFinalResult()) {
							outputRecord.setField(finalOutputIndex++, value);
						}
						chainOutputsRecord.setField(outputIndex, value);
						outputIndex++;
					}
				}
			} else {
				// A skipped segment still advances outputIndex. Its final-result slots still get
				// null values so the final field positions stay aligned.
				Output output = baseModel.getOutput();
				if (output != null) {
					for (Variable field : baseModel.getOutput()) {
						if (((OutputField) field).isFinalResult()) {
							outputRecord.setField(finalOutputIndex++,
									ScoreUtils.makeNullVal(field));
						}
						outputIndex++;
					}
				} else {
					for (ScoreResultDescriptor descriptor : baseModel
							.getResultDescriptors()) {
						if (descriptor.isFinalResult()) {
							outputRecord.setField(finalOutputIndex++, (DataVal) null);
						}
						outputIndex++;
					}
				}
			}
		}
		return outputRecord;
	}

	@Override
	public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		// Collects final-result descriptors segment by segment, in the order score advances
		// finalOutputIndex; a segment whose model returns null descriptors adds nothing.
		List<ScoreResultDescriptor> descriptors = new ArrayList<ScoreResultDescriptor>();
		for (Segment seg : ((SegmentationMiningModel) model)
				.getSegmentation().getSegments()) {
			BaseModel baseModel = seg.getModelElement();
			List<ScoreResultDescriptor> d = baseModel
					.getResultDescriptors();
			if (d != null) {
				for (ScoreResultDescriptor r : d) {
					if (r.isFinalResult()) {
						descriptors.add(r);
					}
				}
			}
		}
		return descriptors;
	}

	/**
	 * The segmentation model is finalized after this object's own finalization.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		((SegmentationMiningModel) model).finalize();
	}
}
