/*
 * Scores records by calling the base naive Bayes scorer without a second-probability list, and
 * decides which score result descriptors the model exposes. Descriptors come either from the
 * parent, filtered by result type, or from the output flags in settings, so their order follows
 * the order in which the flags are checked here.
 */
package com.qualara.ac.acpmml.model.naivebayes;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * NaiveBayesModel is a naive bayes model.
 *
 */
public class NaiveBayesModel extends NaiveBayesBaseModel {

    /**
     * The threshold is added to each target count when the priors are built, giving (count +
     * threshold) / (total + categories * threshold). For example, counts 3 and 1 with threshold 1
     * give priors 4/6 and 2/6.
     */
    public NaiveBayesModel(String modelName, double threshold, MiningFunction functionName, String algorithmName, ScoreModel parent) {
        super(modelName, threshold, functionName, algorithmName, parent);
    }

    @Override
    public Record score(final Record inputRecord, final boolean isEncoded) {
        // The cast picks the three-argument overload, and a null list means no second-category
        // probability is collected.
        return score(inputRecord, isEncoded, (List<Double>) null);
    }

    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        // Descriptors supplied by the parent are narrowed to predicted value, probability and
        // confidence.
        scoreResultDescriptors = super.getPossibleResultDescriptors();
        if (scoreResultDescriptors != null) {
            List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList<ScoreResultDescriptor>();
            for (ScoreResultDescriptor descriptor : scoreResultDescriptors) {
                ScoreResultType type = descriptor.getResultType();
                if (type == ScoreResultType.PredictedValue ||
                        type == ScoreResultType.Probability ||
                        type == ScoreResultType.Confidence) {
                    possibleResultDescriptors.add(descriptor);
                }
            }
            // Only the filtered copy is passed to setResultDescriptors, while the method returns
            // scoreResultDescriptors, which here still holds the parent's full list.
            setResultDescriptors(possibleResultDescriptors);
        } else {
            // Otherwise descriptors are built from the settings. Confidence and per-category
            // probabilities apply only to classification.
            scoreResultDescriptors = new ArrayList<ScoreResultDescriptor>();
            Encoder targetEncoder = target.getEncoder();
            VariableStorage targetStorage = target.getStorage();

            // predicted value
            if (settings.isOutputPrediction() || settings.isOutputAll()) {
                scoreResultDescriptors.add(
                        new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), targetStorage));
            }

            // prediction confidence
            if ((settings.isOutputConfidence() || settings.isOutputAll()) && MiningFunction.classification == functionName) {
                // Its value comes from the base scorer's confidence policy, either the winner's
                // probability or the gap between the two highest probabilities.
                ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.Confidence, target.getName(), targetStorage);
                scoreResultDescriptor.setTag("confidence");
                scoreResultDescriptors.add(scoreResultDescriptor);
            }

            // probability
            if (settings.isOutputProbability() || settings.isOutputAll()) {
                // This descriptor carries no category label, which sets it apart from the
                // per-category probability descriptors added below.
                scoreResultDescriptors.add(
                        new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target.getStorage()));
            }

            // probability of each target category
            if ((settings.isOutputProbabilityCategory() || settings.isOutputAll())
                    && MiningFunction.classification == functionName) {
                String targetName = target.getName();
                // One probability per target category, in encoder order, matching the order of
                // outProbabilities.
                int count = targetEncoder.getNumOfCategories();
                // Each index is decoded to its category label, so a target with three categories
                // adds three descriptors.
                for (int i = 0; i < count; i++) {
                    scoreResultDescriptors.add(
                            new ScoreResultDescriptor(ScoreResultType.Probability, targetName, targetStorage, targetEncoder.decode(i)));
                }
            }
        }

        // The parent's list or the one built from settings.
        return scoreResultDescriptors;
    }

    @Override
    public String getSubType() {
        return "NAIVE_BAYES";
    }
}
