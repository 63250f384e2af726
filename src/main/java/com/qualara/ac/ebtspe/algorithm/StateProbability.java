/*
 * Accumulates, per symbol, how often each state occurs and how often one state follows another for
 * the same entity. It turns those counts into the marginal and self-transition probabilities of a
 * contiguous range of states.
 */
package com.qualara.ac.ebtspe.algorithm;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StateProbability {
    private double[][] transProbMatrix;  /* state transition counts */
    private double[] marginalProb;   /* counts of states */
    private int recordCount = 0;

    private Map<Integer, Integer> prevIDState = new HashMap<Integer, Integer>();  /* entityID -> state */

    public StateProbability(int numberOfState) {
        this.transProbMatrix = new double[numberOfState][numberOfState];
        this.marginalProb = new double[numberOfState];
    }


    public void update(int entityID, int state) {
        if (this.prevIDState.containsKey(entityID)) {
            int prevState = this.prevIDState.get(entityID);
            // The row is the current state and the column is the entity's previous state; an
            // entity's first record adds no transition.
            this.transProbMatrix[state][prevState] += 1.0;
        } /* if */

        ++this.recordCount;  /* global record number used to calc Marginal Probability */
        this.marginalProb[state] += 1.0;

        this.prevIDState.put(entityID, state);
    }

    public boolean isValid() {
        // True only when some entity has more than one record, that is, once at least one
        // transition has been counted.
        return this.recordCount > this.prevIDState.size();
    }


    public double calcMergedMarginalProb(int from, int to) {
        double prob = 0.0;

        for (int i = from; i <= to; i++) {
            prob += this.marginalProb[i];
        }

        // For example, state counts {3,1,4} with 8 records give 4/8 = 0.5 for the range 0 to 1.
        return prob / (double) this.recordCount;
    }

    public double calcMergedSelfTransProb(int from, int to) {
        double x = 0.0, y = 0.0;

        for (int row = from; row <= to; row++) {
            for (int col = from; col <= to; col++) {
                x += this.transProbMatrix[row][col];
            }

            // The denominator counts every occurrence in the range, including each entity's first
            // record, which has no preceding transition.
            y += this.marginalProb[row];
        }

        double prob = x / y;

        // avoid a zero probability when the merged range has no self transitions
        if (prob == 0.0) prob = 1.0 / (double)this.recordCount;

        return prob;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StateProbability [transProbMatrix=[");
        for (double[] v : transProbMatrix) {
            sb.append(Arrays.toString(v));
        }
        sb.append("], marginalProb=" + Arrays.toString(marginalProb) + ", recordCount=" + this.recordCount + "]");
        return sb.toString();
    }
}
