/*
 * Keeps the classification statistics of one tree node: record counts, confidences and
 * probabilities per target category in three maps, plus one overall confidence. Per-category
 * getters return a default instead of failing when a category was never stored: 0.0 for counts and
 * -1.0 otherwise. computeConfidence combines the prediction, the probability map and the inherited
 * record count, so all three must be filled in before it is called.
 */
package com.qualara.ac.acpmml.model.tree;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.model.ScoreClsDistribution;
import com.qualara.ac.acpmml.model.ScoreClsResult;
import com.qualara.ac.acpmml.model.ScoreResult;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.HashMap;

/**
 * <code>TreeClsNodeStats</code>.
 */
public class TreeClsNodeStats extends AbstractNodeStats implements ScoreNodeStats,ScoreClsResult,ScoreClsDistribution,ScoreResult {

    /**
     * Keys are matched through DataVal's equals and hashCode. Each add method puts into its map,
     * so a second call for the same category replaces the earlier value rather than summing.
     */
    protected HashMap<DataVal, Double> recordCounts = new HashMap<DataVal, Double>();
    protected HashMap<DataVal, Double> confidences = new HashMap<DataVal, Double>();
    protected HashMap<DataVal, Double> probabilities = new HashMap<DataVal, Double>();
    /**
     * Stays -1.0 until set directly or by computeConfidence.
     */
    private double confidence = -1.0;
    /**
     * Create a TreeClsNodeStats with no associated target field.
     */
    public TreeClsNodeStats(){
        super(null);
    }
    /**
     * Create a TreeClsNodeStats with given target variable.
     *
     * @param target the target variable associated
     */
    public TreeClsNodeStats(Variable target) {
        super(target);
    }

    @Override
    public double getRecordCount(DataVal category) {
        double result = 0.0;
        if(recordCounts.containsKey(category)) {
            result = recordCounts.get(category);
        }
        return result;
    }

    @Override
    public void addRecordCount(DataVal category, double count) {
        recordCounts.put(category, count);
    }

    @Override
    public double getConfidence(DataVal category) {
        double result = -1.0;
        if(confidences.containsKey(category)) {
            result = confidences.get(category);
        }
        return result;
    }

    @Override
    public void addConfidence(DataVal category, double confidence) {
        confidences.put(category, confidence);
    }

    @Override
    public double getProbability(DataVal category) {
        double result = -1.0;
        if (probabilities.containsKey(category)) {
            result = probabilities.get(category);
        }
        return result;
    }

    @Override
    public void addProbability(DataVal category, double probability) {
        probabilities.put(category, probability);
    }

    @Override
    public double getConfidence() {
        return confidence;
    }
    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }
    /**
     * Computes (1 + p*n) / (k + n), where p is the prediction's probability, n is the record count
     * and k is the number of stored probabilities. Example: k=3, p=0.5 and n=10 give 5 cases and
     * 6/13, about 0.46. When the prediction has no stored probability, p is -1.0, the case count
     * is negative and confidence becomes 0.0. The same happens when n is 0.
     */
    public void computeConfidence() {
        int cats = this.probabilities.size();
        double percent = getProbability(this.getPrediction());
        double numOfCases = percent * recordCount;
        if (numOfCases > 0) {
            this.confidence = (1 + numOfCases) / (cats + recordCount);
        } else {
            this.confidence = 0.0d;
        }
    }

    @Override
    public String toString() {
        return "TreeClsNodeStats [confidence=" + confidence + ", confidences="
                + confidences + ", probabilities=" + probabilities
                + ", recordCounts=" + recordCounts + ", toString()="
                + super.toString() + "]";
    }


    /**
     * False when no probabilities are stored or when any stored one is the missing marker.
     */
    public boolean isProbabilityAvailable() {
        if (probabilities.isEmpty()) {
            return false;
        }
        for (Double probability : probabilities.values()) {
            if (MissingValue.isMissing(probability)) {
                return false;
            }
        }
        return true;
    }
}
