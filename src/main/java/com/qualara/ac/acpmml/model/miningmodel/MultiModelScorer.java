/*
 * Runs each segment of a segmentation mining model whose predicate holds, collecting the base
 * model outputs and segment weights that subclass scorers then combine into one result. A subclass
 * calls score first, treats a null return as the signal to combine, and reads baseModelOutputs and
 * baseModelWeights, whose entries line up index for index. The output record is built once from
 * the descriptor list and shared, so each scored record overwrites the same object. The descriptor
 * list sets both the output layout and the all-null record returned when no segment fires.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.output.OutputUtils;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mining model scorer
 */
public class MultiModelScorer {

    /**
     * Refilled on every score call; entry j is the output of the j-th segment that fired for the
     * current record.
     */
    protected List<OutputRecord> baseModelOutputs = new ArrayList<OutputRecord>();
    protected List<Double> baseModelWeights = new ArrayList<Double>();
    protected MiningModel model = null;
    /**
     * Created lazily by getOutputRecord and then shared by every later record.
     */
    protected OutputRecord outputRecord;

    public MultiModelScorer( MiningModel model) {
        this.model = model;
    }

    /**
     * Scores every segment whose predicate is true and stores its output and weight, in segment
     * order, for this record only. Returns null when at least one segment fired, leaving the
     * combining to the subclass; otherwise returns an output record with every field null.
     */
    public Record score(Record inputRecord, boolean isEncoded) {
        // The model must be a SegmentationMiningModel, or this cast throws ClassCastException.
        List<Segment> segments = ((SegmentationMiningModel) model).segmentation.getSegments();

        boolean predicted = false;
        baseModelOutputs.clear();
        baseModelWeights.clear();
        for (int i = 0; i < segments.size(); i++) {
            Segment seg = segments.get(i);
            ScorePredicate predicate = seg.getPredicate();
            // The predicate is not given inputRecord; it reads whatever the model's encoded record
            // currently holds.
            PredicateResult result = predicate.evaluate(model.getEncodedRecord());
            // Any result other than True skips the segment.
            if (PredicateResult.True == result) {
                predicted = true;
                ScoreModel baseModel = seg.getModelElement();

                OutputRecord baseOutput = (OutputRecord) baseModel.score(inputRecord, isEncoded);
                // Lists are reused across records but cleared for each one, so they hold only the
                // segments that fired for this record.
                baseModelOutputs.add(baseOutput);
                baseModelWeights.add(seg.getWeight());

            }
        }

        if( !predicted) {
            OutputRecord outputRecord = getOutputRecord();
            int fieldIndex = 0;
            List<ScoreResultDescriptor> descriptors = getPossibleResultDescriptors();
            for (ScoreResultDescriptor d : descriptors) {
                // Each descriptor gets a null real value in order, so the field count matches the
                // descriptor count.
                outputRecord.setField(fieldIndex++, RealVal.makeNull());
            }
            return outputRecord;
        }

        return null;
    }

    public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
        // Without a target no prediction descriptor is added.
        if (model.getTarget() != null
                && (model.getSettings().isOutputPrediction() || model.getSettings().isOutputAll()))
            result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, model.getTarget()
                    .getName(), model.getTarget().getStorage()));

        Variable target = model.getTarget();
        // A continuous or missing target gets no confidence or probability descriptors.
        if (target != null && !target.isContinuous()) {

            if (model.getSettings().isOutputConfidence() || model.getSettings().isOutputAll()) {
                ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(
                        ScoreResultType.Confidence, target.getName(), target.getStorage());
                scoreResultDescriptor.setTag("confidence");
                result.add(scoreResultDescriptor);
            }

            if (model.getSettings().isOutputProbability() || model.getSettings().isOutputAll()) {
                result.add(new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target.getStorage()));
            }

            if (model.getSettings().isOutputProbabilityCategory() || model.getSettings().isOutputAll()) {
                // One per-category probability descriptor per model category, in the model's
                // category order.
                for (int i = 0; i < model.getCategories().length; i++) {
                    result.add(new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target.getStorage(),
                            model.getCategories()[i]));
                }
            }

        }
        return result;
    }

    /**
     * Max increase
     *
     * @param probs scores
     * @return Max increase
     */
    public static double confidenceOnIncreace(double[] probs) {

        // The array is sorted in place, so the caller sees it reordered. The result is the gap
        // between the two largest values, e.g. 0.2, 0.7, 0.5 sorts to 0.2, 0.5, 0.7 and gives 0.7
        // - 0.5 = 0.2. A one-element array returns its value, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        int length = probs.length;

        if (length == 1)
            return probs[0];

        Arrays.sort(probs);

        return probs[length - 1] - probs[length - 2];

    }

    public OutputRecord getOutputRecord() {
        // Built once and reused for every record. With no target the first segment's model output
        // record is used, so at least one segment must exist.
        if (outputRecord == null) {
            if (model.getTarget() == null) {
                BaseModel baseModel = ((Segment) ((SegmentationMiningModel) model).getSegmentation()
                        .getSegments().get(0)).getModelElement();
                return outputRecord = baseModel.getOutputRecord();
            }

            // getPossibleResultDescriptors dispatches to any subclass override, so the record's
            // layout matches the descriptors that subclass reports.
            outputRecord = new OutputRecord(
                    OutputUtils.createOutput(model, getPossibleResultDescriptors(), null),
                    getPossibleResultDescriptors());
        }
        return outputRecord;
    }

}
