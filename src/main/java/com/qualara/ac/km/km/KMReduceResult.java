/*
 * Holds the reduce-side result for one stratum/group: the merged map-side counts from KMMapResult,
 * a Kaplan-Meier summary, and for group comparison the per-time-point risk sets plus log-rank
 * expected and variance terms. updateStrataGroupSummary fills the summary from the counts.
 * updateTestStatsInfo needs the strata arrays already set, and KMTestStats reads its output.
 * Stratum-level results (group -1) carry expected and variance arrays, while group-level results
 * carry only risk sets.
 */
package com.qualara.ac.km.km;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.km.shared.KMLTStrataGroupSummary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class KMReduceResult extends KMMapResult {

    private static final long serialVersionUID = 1L;

    private KMLTStrataGroupSummary stats = new KMLTStrataGroupSummary();

    //Used for km test
    private double[] total = null;
    //Used for logrank
    private double[] tempExpected = null;
    private double[] tempVs = null;

    /**
     * Field order must match readObject exactly: base fields, summary, total, then the two
     * log-rank arrays only for stratum-level results.
     */
    public void writeObject(DataOutput dataOutput) throws IOException{
        super.writeObject(dataOutput);
        if (stats != null)
            stats.writeObject(dataOutput);
        ACSerializationUtils.writeDoubleArray(total, dataOutput);
        if(isOnlyStrata()) {
            ACSerializationUtils.writeDoubleArray(tempExpected, dataOutput);
            ACSerializationUtils.writeDoubleArray(tempVs, dataOutput);
        }
    }

    public Object readObject(DataInput dataInput) throws IOException{
        super.readObject(dataInput);
        stats.readObject(dataInput);
        total = ACSerializationUtils.readDoubleArray(dataInput);
        if(isOnlyStrata()) {
             tempExpected = ACSerializationUtils.readDoubleArray(dataInput);
             tempVs = ACSerializationUtils.readDoubleArray(dataInput);
        }
        return this;
    }

    public void merge(KMReduceResult other) {
        super.merge(other);
        stats.merge(other.stats);
    }

    /*
     * Updates the necessary statistics for comparison of survival functions.
     *
     */
    public void updateTestStatsInfo() {
        int stratumLength = getStrataEvents().length;
        if(stratumLength == 0)
            return;

        total = new double[stratumLength];

        // The starting risk set is all weight, minus weight entering later through truncation and
        // weight censored in the first interval, plus weight truncated into it. For example,
        // totalWeighted 10 with no truncation and 1 censored gives 9.
        total[0] = totalWeighted - totalWeightedTruncated - getStrataCensored()[0];
        if (getStrataTruncated() != null)
            total[0] += getStrataTruncated()[0];

        if(isOnlyStrata()){
            tempExpected = new double[stratumLength];
            tempVs = new double[stratumLength];

            // tempExpected is d/n and tempVs is d(n-d)/((n-1)n); e.g. n 9 and d 2 give 0.222 and
            // 14/72 ≈ 0.194. Requiring n above 1 keeps the n-1 divisor positive.
            if(total[0] > 1.0){
                tempExpected[0] = getStrataEvents()[0]/total[0];
                tempVs[0] = getStrataEvents()[0]*(total[0] - getStrataEvents()[0])/(total[0] - 1.0)*(1.0/total[0]);
            }else{ // This covers total[0] <= 1.0
                tempVs[0] = 0.0;
                tempExpected[0] = 0.0;
                // With exactly one at risk the variance stays zero, avoiding division by n-1 = 0,
                // and the expected value d/1 is just d.
                if(total[0] == 1.0){
                    tempExpected[0] = getStrataEvents()[0];
                }
            }
            for(int i = 1; i < stratumLength; i++) {
                // Each risk set drops the previous time point's events and this interval's
                // censored weight, then adds truncated entries. Continuing the example, 2 events
                // and 1 censored leave 9-2-1 = 6.
                total[i] = total[i - 1] - getStrataEvents()[i - 1] - getStrataCensored()[i];
                if (getStrataTruncated() != null) {
                    total[i] += getStrataTruncated()[i];
                }

                if(total[i] > 1.0){
                    tempExpected[i] = getStrataEvents()[i]/total[i];
                    tempVs[i] = getStrataEvents()[i]*(total[i] - getStrataEvents()[i])/(total[i] - 1.0)*(1.0/total[i]);
                }else{ // This covers total[i] <= 1.0
                    tempExpected[i] = 0.0;
                    tempVs[i] = 0.0;
                    if(total[i] == 1.0){
                        tempExpected[i] = getStrataEvents()[i];
                    }
                }
            }
        }else {
            // Group-level results need only risk sets; KMTestStats takes the expected and variance
            // terms from the stratum-level result.
            for (int i = 1; i < stratumLength; i++) {
                total[i] = total[i - 1] - getStrataEvents()[i - 1] - getStrataCensored()[i];
                if (getStrataTruncated() != null) {
                    total[i] += getStrataTruncated()[i];
                }
            }
        }
    }

    // check whether it is stratum-level or group-level
    public boolean isOnlyStrata() {
        return group == -1;
    }

    /**
     * times must be the failure time points that index the events, censored and truncated arrays.
     * The estimator's survival, standard errors, mean survival time, cumulative hazard and hazard
     * rate are copied into stats.
     */
    public void updateStrataGroupSummary(double[] times) {

        KMEstimator kmEstimator = new KMEstimator(times, getEvents(), getCensored(),
        		getTruncated(), getTotalWeighted(), getTotalWeightedTruncated(), getMaxtime());
        kmEstimator.compute();
        stats.setSurvival(kmEstimator.getSurvivalFunction());
        stats.setStdErrSurvival(kmEstimator.getStdErrSurvivalFunction());
        stats.setMeanSurvivalTime(kmEstimator.getMeanSurvivalTime());
        stats.setStdErrMeanSurvivalTime(kmEstimator.getStdErrMeanSurvivalTime());
        stats.setCumHazard(kmEstimator.getCumulativeFunction());
        stats.setHazardRate(kmEstimator.getHazardRate());
    }

    public KMLTStrataGroupSummary getStats() {
        return stats;
    }

    public void setStats(KMLTStrataGroupSummary stats) {
        this.stats = stats;
    }

    @Override
    public String toString() {
        String result = "KMReduceResult: " + "[" + super.toString() + "]" + stats.toString();
        return result;
    }

    public double[] getTotal() {
        return total;
    }

    public double[] getTempExpected() {
        return tempExpected;
    }

    public double[] getTempVs() {
        return tempVs;
    }
}
