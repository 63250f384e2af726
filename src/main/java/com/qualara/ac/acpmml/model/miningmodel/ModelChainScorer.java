/*
 * Scores a segmentation model as a chain: segments run in order, and each selected segment's
 * outputs are placed after the input fields so that later segments' predicates and models can read
 * them. The output record holds every segment's output fields side by side, with nulls for
 * segments whose predicate was not true.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.ChainedRecord;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.record.ScoreRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * Model chain scorer code.
 */
public class ModelChainScorer extends MultiModelScorer {

    boolean init = false;
    ScoreRecord chainOutputsRecord = null;

    public ModelChainScorer(MiningModel model) {
        super(model);

    }

    /**
     * Numbers each chain output variable with a value index that starts right after the input
     * record's fields, matching where the ChainedRecord places chainOutputsRecord; e.g. 4 input
     * fields put the first chain output at index 4.
     */
    private void init(Record inputRecord, boolean isEncoded) {
        List<Variable> chainOutputs = ((SegmentationMiningModel) model).getChainOutputs();
        chainOutputsRecord = new ScoreRecord(chainOutputs.size());
        int index = inputRecord.getNumFields();
        for (Variable var : chainOutputs) {
            var.setValueIndex(index++);
        }

    }

    @Override
    public Record score(Record inputRecord, boolean isEncoded) {
        List<Segment> segments = ((SegmentationMiningModel) model).segmentation.getSegments();
        OutputRecord outputRecord = getOutputRecord();

        if (!init)
            init(inputRecord, isEncoded);

        ChainedRecord record = new ChainedRecord(inputRecord);
        record.addRecord(chainOutputsRecord);

        // The model's encoded record is refilled from the combined record on each call.
        EncodedRecord encodedRecord = model.getEncodedRecord();
        encodedRecord.encode(record, isEncoded);

        int outputIndex = 0;
        for (int i = 0; i < segments.size(); i++) {
            Segment seg = segments.get(i);
            ScoreModel baseModel = seg.getModelElement();
            ScorePredicate predicate = seg.getPredicate();
            PredicateResult result = predicate.evaluate(encodedRecord);

            // Only a True result runs the member; any other predicate result falls to the null
            // branch.
            if (PredicateResult.True == result) {

                Record baseOutput = baseModel.score(record, isEncoded);
                int baseIndex = 0;
                Output output = baseModel.getOutput();
                if (output != null) {
                    for (Variable field : baseModel.getOutput()) {
                        DataVal value = baseOutput.getField(baseIndex++);
                        outputRecord.setField(outputIndex, value);
                        chainOutputsRecord.setField(outputIndex, value);
                        // Writing the encoded value at the input field count plus outputIndex lets
                        // the next segment's predicate, which is evaluated on this encoded record,
                        // see the value. outputIndex must stay within chainOutputsRecord's size.
                        encodedRecord.setEncodedField(inputRecord.getNumFields() + outputIndex, field.getEncoder().encode(value));
                        outputIndex++;

                    }
                }

            } else {

                Output output = baseModel.getOutput();
                if (output != null) {
                    for (Variable field : baseModel.getOutput()) {
                        // The nulls keep the slot count equal to the member's output fields, so
                        // later segments' values stay at their expected positions.
                        outputRecord.setField(outputIndex++, ScoreUtils.makeNullVal(field));
                    }
                }

            }

        }

        return outputRecord;
    }

    @Override
    public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        List<ScoreResultDescriptor> descriptors = new ArrayList<ScoreResultDescriptor>();
        for (Segment seg : ((SegmentationMiningModel) model).getSegmentation().getSegments()) {
            BaseModel baseModel = seg.getModelElement();
            List<ScoreResultDescriptor> d = baseModel.getResultDescriptors();
            if (d != null)
                descriptors.addAll(d);
        }

        return descriptors;
    }

}
