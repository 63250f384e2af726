/*
 * Holds per-category statistics for a classification tree node in three maps keyed by category
 * value: record counts, confidences and probabilities. The add methods overwrite any earlier value
 * for the same category. For a category that was never added, the getters return 0 for counts and
 * -1 for confidences and probabilities. computeConfidence derives the node-level confidence from
 * the stored probability of the predicted category and the inherited record count, so
 * probabilities must be filled in before it runs.
 */
package com.qualara.ac.acpmml.model.tree;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.model.ScoreClsDistribution;
import com.qualara.ac.acpmml.model.ScoreClsResult;
import com.qualara.ac.acpmml.model.ScoreResult;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.HashMap;

public class TreeClsNodeStats extends AbstractNodeStats implements ScoreNodeStats, ScoreClsResult, ScoreClsDistribution, ScoreResult{

    protected HashMap<DataVal, Double> recordCounts = new HashMap<DataVal, Double>();
    protected HashMap<DataVal, Double> confidences = new HashMap<DataVal, Double>();
    protected HashMap<DataVal, Double> probabilities = new HashMap<DataVal, Double>();

    /**
     * Node-level confidence; it stays -1 until setConfidence or computeConfidence assigns it.
     */
    private double confidence = -1;

    /** Empty constructor */
    public TreeClsNodeStats() {
        super(null);
    }

    /**
     * Constructor with target variable 
     * @param targetVar target variable
     */
    public TreeClsNodeStats(Variable targetVar) {
        super(targetVar);
    }



    @Override
    public double getRecordCount(DataVal category) {
        double result = 0.0;
        if(recordCounts.containsKey(category)){
            result = (double) recordCounts.get(category);
        }
        return result;
    }

    @Override
    public void addRecordCount(DataVal category, double value) {        
        this.recordCounts.put(category, value);
    }

    @Override
    public double getConfidence(DataVal category) {
        double result = -1.0d;
        if(confidences.containsKey(category)){
            result = (double)confidences.get(category);
        }
        return result;
    }

    @Override
    public void addConfidence(DataVal category, double value) {
        this.confidences.put(category, value);
    }

    @Override
    public double getProbability(DataVal category) {
        double result = -1.0d;
        if(probabilities.containsKey(category)){
            result = (double)probabilities.get(category);
        }
        return result;
    }

    @Override
    public void addProbability(DataVal category, double value) {
        this.probabilities.put(category, value);
    }

    @Override
    public double getConfidence() {
        return confidence;
    }

    public void setConfidence(double confidence){
        this.confidence = confidence;
    }
    
    /** compute confidence */
    public void computeConfidence() {
        // Counts only the categories that have a stored probability, not every category of the
        // target.
        int cats = this.probabilities.size();
        // If the prediction has no stored probability this is -1, so numOfCases goes negative and
        // confidence becomes 0.
        double percent = getProbability(getPrediction());
        double numOfCases = percent * this.recordCount;
        
        if(numOfCases > 0 ) {
            // With 3 categories, 10 records and probability 0.8 for the prediction, numOfCases is
            // 8 and confidence is (1+8)/(3+10) ≈ 0.692.
            confidence = (1 + numOfCases) / (cats + this.recordCount);
        } else {
            confidence = 0.0;
        }
    }
    
    @Override
    public boolean isProbabilityAvailable() {
        boolean result = false;
        
        // An empty map counts as unavailable, and a single missing value among the entries makes
        // the whole set unavailable.
        if(probabilities.size() > 0) {
            result = true;
            for(Double d : probabilities.values()) {
                if(MissingValue.isMissing(d)){
                    result = false;
                    break;
                }
            }
        }
        
        return result;
    }

    @Override
    public String toString() {
        return "TreeClsNodeStats [confidence=" + confidence + ", confidences=" + confidences
                + ", probabilities=" + probabilities + ", recordCounts=" + recordCounts
                + ", toString()=" + super.toString() + "]";
    }
}
