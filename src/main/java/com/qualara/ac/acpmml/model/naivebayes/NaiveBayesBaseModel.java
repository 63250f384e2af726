/*
 * Scores records with naive Bayes. Each target category's prior is multiplied by every predictor's
 * conditional probability, and the products are normalized into posteriors. Before scoring, a
 * builder registers inputs with addBayesInput, sets the output counts, and adds one
 * NBayesInputBase per predictor via setPredCounts or setTargetValueStats, in predictor order. The
 * first score call computes the priors and runs finishSetup, which builds the record encoder and
 * reads the confidence policy. Scoring then encodes the record and maps it to predictor values. It
 * picks the most probable category, breaking some ties by training count, and builds the output
 * through getScoreRecord.
 */
package com.qualara.ac.acpmml.model.naivebayes;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NaiveBayesBaseModel is the base class of naive bayes models such as NaiveBayesModel.
 * The base class includes common interface and fields used by a naive bayes model.
 *
 */
public abstract class NaiveBayesBaseModel extends BaseModel {

    /**
     * The smoothing lambda used both for the priors and for every predictor set up by this model.
     */
    protected double threshold;

    /**
     * Null until finishSetup runs.
     */
    protected EncodedRecord encodedRecord;
    /**
     * One entry per predictor, in the order of the model's predictors.
     */
    protected List<NBayesInputBase> fPredictors = new ArrayList<NBayesInputBase>();
    /**
     * Priors in the order of bayesOutput's count list. Scoring indexes this by output category, so
     * the two orders must agree.
     */
    protected double[] fTargetProbs;

    private boolean fDoneWithTargetProb = false;

    /**
     * Maps field names to their BayesInput for lookup.
     */
    private Map<String, BayesInput> bayesInputMap = new HashMap<String, BayesInput>();
    protected List<ScoreResultDescriptor> scoreResultDescriptors = null;
    /**
     * Stays onProbability until finishSetup copies the policy from the settings.
     */
    protected ConfidencePolicy confidencePolicy;


    public NaiveBayesBaseModel(final String modelName,
                               final double threshold,
                               final MiningFunction functionName,
                               final String algorithmName,
                               final ScoreModel parent) {
        super(parent);
        this.confidencePolicy = ConfidencePolicy.onProbability;
        this.modelName = modelName;
        this.threshold = threshold;
        this.functionName = functionName;
        this.algorithmName = algorithmName;
    }

    /**
     * Score input record
     *
     * @param inputRecord the input record
     * @param isEncoded   a flag, if true, the inputRecord's column(or field) as the data model.
     * @param secondProb  if not null, cleared and given the probability of the second target category
     * @return the scored output record
     */
    public Record score(final Record inputRecord, final boolean isEncoded, List<Double> secondProb) {
        // Lazy setup on the first call: priors come before finishSetup, and both run only once per
        // model.
        if (!fDoneWithTargetProb) {
            this.computeTargetProbabilities();
            this.finishSetup();
            fDoneWithTargetProb = true;
        }

        final boolean isSL = (secondProb != null);
        if (isSL) {
            secondProb.clear();
        }

        Record record = super.score(inputRecord, isEncoded);

        // encode record data
        double[] recordEncode = encodedRecord.encode(record, isEncoded);

        // A null predictor array ends scoring with a cleared output record.
        double[] predictors = convertRecordToPredictor(recordEncode);
        if (null == predictors) {
            outputRecord.clear();
            return outputRecord;
        }

        // now, begin to compute output value.
        int nValid = countValidValue(recordEncode);

        final int numOutputs = getNumOfCategories();// the target categories.
        double[] outProbabilities = new double[numOutputs];
        // The priors are the result when no value is usable.
        ArrayUtils.copy(outProbabilities, fTargetProbs);

        if (nValid > 0) {
            final double[] products = ArrayUtils.newArray(0.0, numOutputs);
            double denominator = 0.0;
            int k;
            for (k = 0; k < numOutputs; k++) {
                products[k] = computePXYPY(predictors, k);
                denominator += products[k];
            }

            for (k = 0; k < numOutputs; k++) {
                // Normalizes the products. With priors 0.6 and 0.4 and one predictor giving 0.5
                // and 0.25, the products are 0.3 and 0.1, so the posteriors are 0.75 and 0.25. A
                // zero denominator makes every entry NaN.
                outProbabilities[k] = products[k] / denominator;
            }

            if (isSL) {
                if (denominator == 0.0) {
                    secondProb.add(Double.NaN);
                } else {
                    // Reads target index 1, so at least two categories are needed when secondProb
                    // is given.
                    secondProb.add(products[1] / denominator);
                }
            }


        } else if (isSL) {
            secondProb.add(fTargetProbs[1]);
        }

        // Then compute the winner.
        double maxValue = outProbabilities[0];
        // The winner is the first index holding the maximum. Ties collects later indexes equal to
        // the current leader, and a new maximum resets it to hold only the new leader.
        List<Integer> ties = new ArrayList<Integer>();
        int winner = 0;
        for (int i = 1; i < outProbabilities.length; i++) {
            if (outProbabilities[i] == maxValue) {
                ties.add(i);
            } else if (outProbabilities[i] > maxValue) {
                maxValue = outProbabilities[i];

                winner = i;
                ties.clear();
                ties.add(i);
            }
        }

        // Only ties after the list's first entry are checked against the leader's training count,
        // truncated to int. A strictly larger count takes the win.
        if (ties.size() > 1) {
            List<TargetValueCount> fTargetCounts = bayesOutput.getTargetValueCounts();
            int maxCount = (int) fTargetCounts.get(winner).getCount();
            for (int j = 1; j < ties.size(); j++) {
                int tie = ties.get(j);
                int count = (int) fTargetCounts.get(tie).getCount();
                if (count > maxCount) {
                    winner = tie;
                    maxCount = count;
                }
            }
        }

        DataVal constWinCateg = categories[winner];
        double confidence = Double.NaN;
        // Only classification gets a confidence; any other function reports NaN.
        if (MiningFunction.classification == functionName) {
            if (confidencePolicy == ConfidencePolicy.onIncrease) {
                final int size = outProbabilities.length;
                double[] sortedOutProbabilities = new double[size];
                ArrayUtils.copy(sortedOutProbabilities, outProbabilities);

                if (size >= 2) {
                    Arrays.sort(sortedOutProbabilities);
                    // onIncrease reports the margin between the two highest probabilities, so
                    // posteriors of 0.75 and 0.25 give 0.5.
                    confidence = sortedOutProbabilities[size - 1] - sortedOutProbabilities[size - 2];
                } else if (size == 1) {
                    confidence = sortedOutProbabilities[0];
                }
            } else {
                confidence = outProbabilities[winner];
            }
        }

        String targetName = getTarget().getName();
        // predicted value
        BasicScoreResult bsr = new BasicScoreResult();
        bsr.setPredictedValueOfTarget(targetName, constWinCateg);

        // confidence
        bsr.setPredictedConfidenceOfTarget(targetName, confidence);

        // probabilities
        bsr.setCategoryProbabilityOfTarget(targetName, outProbabilities);

        return getScoreRecord(record, bsr);
    }

    /**
     * Starts from the prior of target k and multiplies in each predictor's probability. Predictor
     * i must match slot i of the array from convertRecordToPredictor.
     */
    private double computePXYPY(final double[] x, final int k) {
        double result = fTargetProbs[k];
        for (int i = 0; i < fPredictors.size(); i++) {
            // i is the predictor's index.
            final NBayesInputBase predictor = fPredictors.get(i);
            if (predictor.isContinuous()) {
                result *= predictor.getProbability(x[i], k);
            } else {
                if (!MissingValue.isMissing(x[i])) {
                    // A discrete value that is missing or at most -0.5 adds no factor. Otherwise
                    // adding 0.5 before truncation rounds it to the nearest category row.
                    if (x[i] > -0.5) {
                        // the predictor is discrete.
                        // x[i] holds the category index.
                        int inpi = (int) (x[i] + 0.5);
                        result *= predictor.getProbability(inpi, k);
                    }
                }
            }
        }

        return result;
    }

    /**
     * NBayesInputBase.setup reads this as the minimum column count.
     */
    public int getTargetCategoriesNum() {
        return target.getEncoder().getNumOfCategories();
    }

    protected void computeTargetProbabilities() {
        List<TargetValueCount> fTargetCounts = bayesOutput.getTargetValueCounts();
        final int numCats = fTargetCounts.size();// target category count
        fTargetProbs = ArrayUtils.newArray(0.0, numCats);
        double lambda = threshold;
        // The record total is the sum of the counts, so the priors come out as (count + t) / (total +
        // numCats * t) and sum to 1.
        double numRecs = 0.0;
        for (int m = 0; m < numCats; m++) {
            // Each count is truncated to int before summing. Counts 6 and 4 with lambda 1 give
            // 7/12 and 5/12.
            numRecs += (int) fTargetCounts.get(m).getCount();
        }
        for (int m = 0; m < numCats; m++) {
            int count = (int) fTargetCounts.get(m).getCount();
            fTargetProbs[m] = (count + lambda) / (numRecs + numCats * lambda);
        }
    }

    /**
     * Adds a discrete predictor built from its pair counts.
     *
     * @param allPairCounts the counts of each predictor category per target value
     */
    public void setPredCounts(final List<PairCounts> allPairCounts) {
        final NBayesInputBase inpCounts = new NBayesInputBase();
        // The predictor's index is its position in call order across both add methods.
        inpCounts.setup(threshold, allPairCounts, this);
        fPredictors.add(inpCounts);
    }

    /**
     * Adds a continuous predictor built from its distributions per target value.
     *
     * @param allDistribution the distribution statistics per target value
     */
    public void setTargetValueStats(final List<TargetValueStat> allDistribution) {
        final NBayesInputBase inpCounts = new NBayesInputBase();
        inpCounts.setup(threshold, allDistribution);
        fPredictors.add(inpCounts);
    }

    @Override
    public boolean finishSetup() {
        if (super.finishSetup()) {
            // Missing and outlier handling are switched on before the encoder is built from them.
            missingOutlierHandler.setHandleMissing(true)
                    .setHandleOutlier(true)
                    .setHandleFactorMissing(true);

            encodedRecord = new EncodedRecord(getPossiblePredictors(), missingOutlierHandler);

            confidencePolicy = settings.getConfidencePolicy();

            return true;
        }

        return false;
    }

    private int getNumOfCategories() {
        return categories.length;
    }

    private int countValidValue(final double[] record) {
        int count = 0;
        for (int i = 0; i < record.length; i++) {
            if (!MissingValue.isMissing(record[i]) && !Double.isNaN(record[i])) {
                count++;
            }
        }

        return count;
    }

    /**
     * Produces one value per model predictor in getPredictors order. A missing value becomes NaN.
     * Otherwise the value comes from the derived field's slot when the predictor's BayesInput has
     * one.
     */
    protected double[] convertRecordToPredictor(final double[] record) {
        int i = 0;
        final List<Variable> predictorList = getPredictors();
        final double[] predictors = new double[predictorList.size()];
        for (Variable pred : predictorList) {
            // Missingness is judged on the original predictor's slot, before any derived field is
            // substituted.
            if (MissingValue.isMissing(record[pred.getValueIndex()])) {
                predictors[i] = Double.NaN;
            } else {
                TransformVar derivedField = getDerivedField(pred);
                if (derivedField != null) {
                    pred = derivedField;
                }
                int index = pred.getValueIndex();
                predictors[i] = record[index];
            }
            i++;
        }

        return predictors;
    }

    /**
     * Every predictor name must have been registered through addBayesInput, or this lookup finds
     * no BayesInput.
     */
    private TransformVar getDerivedField(Variable pred) {
        BayesInput bayesInput = bayesInputMap.get(pred.getName());
        return bayesInput.getDerivedField();
    }

    @Override
    public ModelType getType() {
        return ModelType.NaiveBayesModel;
    }

    /**
     * A second input with the same name replaces the map entry while the list keeps both.
     */
    public void addBayesInput(BayesInput bayesInput) {
        bayesInputs.add(bayesInput);
        bayesInputMap.put(bayesInput.getFieldName(), bayesInput);
    }

    public void setBayesOutput(BayesOutput bayesOutput) {
        this.bayesOutput = bayesOutput;
    }

    protected List<BayesInput> bayesInputs = new ArrayList<BayesInput>();
    /**
     * Must be set before the first score call, since the priors and tie-breaking both read its
     * counts.
     */
    protected BayesOutput bayesOutput;
}
