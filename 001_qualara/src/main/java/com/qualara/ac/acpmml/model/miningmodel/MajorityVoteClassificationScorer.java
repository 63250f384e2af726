/*
 * Chooses the category predicted by the most base models. Categories come from the model, or from
 * the probability index map when the model lists none. If any voting model lacks a probability for
 * its choice, the probabilities become vote shares. Otherwise, tied categories are split by the
 * average probability among their voters, and per-category probabilities are averaged over the
 * models that voted for the winner. The results fill prediction, confidence, probability,
 * propensity and per-category probabilities, plus cluster id and affinity when the base model is a
 * clustering model.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.cluster.ClusteringModel;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//majority vote over the predictions of the base models (classification),
//ties are broken by the average probability of the tied categories
public class MajorityVoteClassificationScorer extends MultiModelScorer {

    /**
     * Constructor
     * 
     * @param model
     */
    public MajorityVoteClassificationScorer(MiningModel model) {
        super(model);
    }

    @Override
    public Record score(Record inputRecord, boolean isEncoded, boolean isHasMissingValue) {
        List<OutputRecord> baseModelOutputs = new ArrayList<>();
        List<Double> baseModelWeights = new ArrayList<>();
        Record nullRecord = super.score(inputRecord, isEncoded, baseModelOutputs, baseModelWeights, isHasMissingValue);
        if (nullRecord != null) {
            return nullRecord;
        }
        OutputRecord record = getOutputRecord();
        Map<DataVal, Integer> probCatIndexes = model.getProbCatIndexes();
        // loop through all categories
        Map<DataVal, Double> voteMap = new LinkedHashMap<>();

        List<DataVal> vWin = new ArrayList<>();
        boolean missingProb = false;
        DataVal win = null;
        double max = 0;
        double maxProb = 0;

        DataVal categories[] = model.getCategories();
        if (categories == null) {
            categories = probCatIndexes.keySet().toArray(new DataVal[probCatIndexes.size()]);
        }

        double probs[] = new double[categories.length];
        // Calculate the majority votes
        for (DataVal category : categories) {
            voteMap.put(category, 0d);// Every category starts with zero votes
            // loop through models
            for (int j = 0; j < baseModelOutputs.size(); j++) {
                OutputRecord baseOutput = baseModelOutputs.get(j);
                // A model's vote is the value in its predicted field.
                DataVal dataVal = baseOutput.getField(model.getPredicateIndex());
                // If a vote is cast
                if (dataVal != null && (category.compareTo(dataVal) == 0)) {
                    // record the vote
                    Double value = voteMap.get(category);
                    voteMap.put(category, value + 1);
                    if (!missingProb) {// already determined there are some missing probabilities,
                                       // don't need to continue checking
                        if (probCatIndexes.containsKey(category)) {
                            dataVal = baseOutput.getField(probCatIndexes.get(category));
                            if (ScoreUtils.isMissing(dataVal)) {
                                missingProb = true;// a voting model has no probability
                                                   // for this category
                            }
                        } else {
                            missingProb = true;
                        }
                    }
                }
            }
            // Keep the category with the most votes
            Double value = voteMap.get(category);
            // The strict comparison keeps the first category among equal vote counts; with no
            // votes at all, win stays null.
            if (value > max) {
                max = value;
                win = category;
            }

        }

        if (missingProb) {
            // Probability per category is its share of the votes
            int i = 0;
            for (DataVal category : categories) {
                // With five models voting three for A and two for B, A gets 0.6 and B gets 0.4.
                probs[i++] = voteMap.get(category).doubleValue() / baseModelOutputs.size();
            }
            // For missing values use the vote share of the winner
            maxProb = max / baseModelOutputs.size();
        } else {
            // Cater for ties in votes
            for (Map.Entry<DataVal, Double> entry : voteMap.entrySet()) {
                // The boxed count is compared numerically with max, and categories with no votes
                // never count as tied.
                if (entry.getValue() == max && max > 0) {
                    vWin.add(entry.getKey());
                }
            }
            if (vWin.size() > 1) {
                // Tiebreaker is based on average confidence
                int i = 0;
                // If A and B each get two votes, A's voters give A 0.7 and 0.9 and B's voters give
                // B 0.6 and 0.95, then A averages 0.8 against 0.775 and wins; on equal averages
                // the earlier category keeps the win.
                for (DataVal winValue : vWin) {
                    double prob = 0;
                    double count = 0;
                    for (int j = 0; j < baseModelOutputs.size(); j++) {
                        OutputRecord baseOutput = baseModelOutputs.get(j);
                        DataVal dataVal = baseOutput.getField(model.getPredicateIndex());
                        // This model casted a vote for the current
                        // category (winValue)
                        if (dataVal != null && (winValue.compareTo(dataVal) == 0)) {
                            // With missingProb false, every voter has a non-missing probability
                            // index for the category it voted for, so this lookup and cast find a
                            // value.
                            dataVal = baseOutput.getField(probCatIndexes.get(winValue));
                            prob += ((RealVal) dataVal).getVal();
                            count++;
                        }
                    }
                    // count is at least one here, because each tied category received max votes
                    // and max is above zero.
                    prob = prob / count;
                    // is this the highest average confidence for a current
                    // tied vote?
                    if (prob > maxProb) {
                        maxProb = prob;
                        win = vWin.get(i);
                    }
                    i++;
                }
            }
            // win contains the winning category
            // now average the probabilities per category
            // over the models that voted for it
            if (max == 0) {
                // With no votes, max is raised to 1 so the division below is never by zero; win is
                // null then, so nothing is added.
                max = 1;
            }
            // Each model that voted for the winner adds its whole probability vector divided by
            // the winner's vote count, giving the voters' average: two voters giving A 0.7 and 0.9
            // yield 0.8 for A.
            for (int i = 0; i < baseModelOutputs.size(); i++) {
                OutputRecord baseOutput = baseModelOutputs.get(i);
                DataVal dataVal = baseOutput.getField(model.getPredicateIndex());
                if (dataVal != null && (win != null) && (win.compareTo(dataVal) == 0)) {
                    for (int j = 0; j < categories.length; j++) {
                        Integer probIndex = probCatIndexes.get(categories[j]);
                        // Categories without a probability index keep 0.
                        if (probIndex == null) {
                            continue;
                        }
                        dataVal = baseOutput.getField(probIndex);
                        probs[j] += ((RealVal) dataVal).getVal() / max;
                    }
                }
            }
            // maxProb may already hold the tiebreak average, so it ends as the larger of that
            // value and the highest averaged probability.
            for (double prob : probs) {
                if (prob > maxProb) {
                    maxProb = prob;
                }
            }

        }
        if (win == null) {
            // No model voted for any category, so an empty record is returned.
            record.clear();
            return record;
        }
        // Return prediction
        record.setPrediction(win);
        // Return confidence
        if (model.getSettings().getConfidencePolicy() == ConfidencePolicy.onProbability) {
            record.setConfidence(maxProb);
        } else {
            record.setConfidence(confidenceOnIncreace(probs));
        }
        // Return probability using major target category
        record.setProbability(maxProb);

        // Return propensity
        if (record.getPropensityIndex() != -1) {
            double propensity = maxProb;
            DataVal trueValue = model.getTarget().getEncoder().getTrueValue();
            // Propensity is the probability of the encoder's true value: the winner's probability
            // if the winner is that value, otherwise its complement, so 0.8 becomes 0.2.
            if (!win.equals(trueValue)) {
                propensity = 1 - propensity;
            }
            record.setPropensity(propensity);
        }

        int i = 0;
        // Return probability using category
        for (DataVal category : categories) {
            record.setProbability(category, probs[i]);
            i++;
        }

        BaseModel baseModel = model.getBaseModel();
        // For a clustering base model, the winning category is written as the cluster id and the
        // winning probability as the affinity.
        if (baseModel instanceof ClusteringModel) {
            List<ScoreResultDescriptor> descriptors = record.getResultDescriptors();
            for (int desIndex = 0; desIndex < descriptors.size(); desIndex++) {
                ScoreResultDescriptor descriptor = descriptors.get(desIndex);
                if (descriptor.getResultType() == ScoreResultType.ClusterId) {
                    record.setField(descriptor, win);
                } else if (descriptor.getResultType() == ScoreResultType.ClusterAffinity) {
                    record.setField(descriptor, new RealVal(maxProb));
                }
            }
        }

        return record;
    }

    @Override
    public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        // A model with its own output definition uses those descriptors; otherwise they are built
        // from the output settings in this fixed order.
        if (model.getOutput() != null) {
            return model.getOutputDescriptor();
        } else {
            List<ScoreResultDescriptor> result = new ArrayList<>();
            String targetName = null;
            VariableStorage targetStorage = VariableStorage.Unknown;
            // Without a target, descriptors carry a null name and unknown storage.
            if (model.getTarget() != null) {
                targetName = model.getTarget().getName();
                targetStorage = model.getTarget().getStorage();
            }

            // add predicted value descriptor
            if (model.getSettings().isOutputPrediction() || model.getSettings().isOutputAll()) {
                result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue,
                        targetName, targetStorage));
            }

            // add confidence descriptor
            if (model.getSettings().isOutputConfidence() || model.getSettings().isOutputAll()) {
                ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.Confidence,
                        targetName, targetStorage);
                scoreResultDescriptor.setTag("confidence");
                result.add(scoreResultDescriptor);
            }

            // add probability descriptor
            if (model.getSettings().isOutputProbability() || model.getSettings().isOutputAll()) {
                result.add(new ScoreResultDescriptor(ScoreResultType.Probability,
                        targetName, targetStorage));
            }

            // add category probability descriptor
            if ((model.getSettings().isOutputProbabilityCategory() || model.getSettings().isOutputAll())
                    && model.getCategories() != null) {
                // One probability descriptor is added per category, and only when the model lists
                // categories.
                for (int i = 0; i < model.getCategories().length; i++) {
                    result.add(new ScoreResultDescriptor(ScoreResultType.Probability,
                            targetName, targetStorage, model.getCategories()[i]));
                }
            }

            if (outputPropesity()) {
                ScoreResultDescriptor propensityDescriptor = new ScoreResultDescriptor(ScoreResultType.Propensity,
                        targetName, targetStorage);
                propensityDescriptor.setTag("rawpropensity");
                // Propensity is stored as real whatever the target's storage.
                propensityDescriptor.setStorage(VariableStorage.Real);
                
                result.add(propensityDescriptor);
            }
            return result;
        }
    }
}
