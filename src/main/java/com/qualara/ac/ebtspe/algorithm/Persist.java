/*
 * Scores ways of merging a range of ordered states into contiguous bins, using transition and
 * occupancy counts gathered per entity in a StateProbability. update records each observed symbol.
 * selectBestBin then greedily adds cut points, scoring each binning by the average signed
 * symmetric Kullback-Leibler value between each bin's self-transition and marginal probabilities,
 * and keeps the best cuts within the requested bin count range for getMaxScoreStates.
 */
package com.qualara.ac.ebtspe.algorithm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.util.Arrays;

import org.apache.log4j.Logger;

public class Persist {

    private static final Logger log = Logger.getLogger(Persist.class);

    private StateProbability stateProb;
    private int numberOfState = 0;

    /**
     * Sorted upper bounds of the chosen bins; empty means every state sits in one bin.
     */
    private int[] maxScoreStates = new int[0];

    public Persist(int numberOfID, int numberOfState) {
        this.numberOfState = numberOfState;
        this.stateProb = new StateProbability(numberOfState);
    }

    public void update(int entityID, int symbol) {
        this.stateProb.update(entityID, symbol);
    }

    public boolean isValid() {
        return this.stateProb.isValid();
    }

    /* utils */
    private int[] newArray(int[] a, int c) {
        // Returns a new sorted array with c added, leaving the input unchanged, so each candidate
        // cut set stays ascending for summaryScore.
        int[] r = Arrays.copyOf(a, a.length + 1);
        r[a.length] = c;
        Arrays.sort(r);
        return r;
    }

    /**
     * Each value in state closes a bin that starts after the previous cut. For example, with 5
     * states and cuts {1,3}, the bins are [0,1], [2,3] and the leftover [4,4], and the result is
     * their persistence sum divided by 3.
     */
    private double summaryScore(int[] state) {
        double r = 0.0;

        // No cuts, or a single cut at the last state, both mean one bin covering all states, which
        // scores 0.
        if (state.length == 0 || (state.length == 1 && state[0] == (this.numberOfState - 1))) return 0.0;

        int from = 0;

        for (int to : state) {
            r += this.persistence(from, to);

            from = to + 1;
        } /* for */

        int k = state.length;

        if (from < this.numberOfState) {
            r += this.persistence(from, this.numberOfState - 1);
            k += 1;
        } /* if */

        // The score is the mean per bin, so binnings with different bin counts can be compared.
        r /= k;

        return r;
    }

    private double persistence(int from, int to) {
        double a = this.stateProb.calcMergedSelfTransProb(from, to);
        double p = this.stateProb.calcMergedMarginalProb(from, to);

        return this.persistence(a, p);
    }

    private double persistence(double a, double p) {
        double r = 0.0;

        // The sign is positive when a bin is left less often than its share of records suggests,
        // and negative otherwise; equal probabilities score 0.
        if (a != p) {
            r = Math.signum(a - p) * this.skl(a, p);
        } /* if */

        return r;
    }

    //Symmetric Kullback-Leibler
    private double skl(double p, double q) {
        // Treats p and q as two-outcome distributions and sums the symmetric divergence over both
        // outcomes.
        return this.skl2(p, q) + this.skl2(1.0 - p, 1.0 - q);
    }

    private double skl2(double p, double q) {
        return (this.kl(p, q) + this.kl(q, p)) / 2.0;
    }

    //KL divergence
    private double kl(double p, double q) {
        return p * Math.log(p / q);
    }

    /**
     * Each outer pass tries every unused cut position from 0 to numberOfState-2 together with the
     * cuts already kept, and keeps the best-scoring one. For example, with 4 states the first pass
     * compares {0}, {1} and {2}. A pass counts only if its bin count lies in [minState, maxState]
     * and beats the best so far.
     */
    public double selectBestBin(int minState, int maxState) {
        this.maxScoreStates = new int[0];
        double maxScore = Double.NEGATIVE_INFINITY;

        int[] initState = new int[this.numberOfState];
        for (int i = 0; i < this.numberOfState; i++) {
            initState[i] = i;
        }
        if (minState == this.numberOfState) {
            this.maxScoreStates = initState;
            maxScore = this.summaryScore(this.maxScoreStates);
        } else {

            maxScore = Double.NEGATIVE_INFINITY;

            // With minState 1, the single-bin score of 0 is the baseline to beat, and the empty
            // cut array stands if nothing exceeds it.
            if (minState == 1) {
                maxScore = this.summaryScore(this.maxScoreStates);
            }

            int[] B = new int[0];
            final int MERGED_STATE = -1;

            // greedily add the cut that gives the best score
            for (int j = 0; j < maxState - 1; ++j) {
                double maxPScore = Double.NEGATIVE_INFINITY;
                int[] maxPScoreCuts = new int[0];
                int b = -1;

                for (int i = 0; i < this.numberOfState - 1; i++) {
                    int state = initState[i];
                    if (state == MERGED_STATE) continue;

                    int[] states = this.newArray(B, state);
                    double pscore = this.summaryScore(states);
                    if (pscore > maxPScore) {
                        maxPScore = pscore;
                        maxPScoreCuts = states;
                        b = i;
                    }
                } /* for */
                // b stays negative once every cut position has been used, and no further pass can
                // add one.
                if (b < 0) break;
                B = maxPScoreCuts;
                initState[b] = MERGED_STATE;

                // A set of n cuts below the last state yields n+1 bins.
                int state = maxPScoreCuts.length + 1;
                if (maxPScoreCuts[maxPScoreCuts.length-1] == this.numberOfState) --state; //for max state
                if (state >= minState && state <= maxState && maxPScore > maxScore) {
                    maxScore = maxPScore;
                    this.maxScoreStates = maxPScoreCuts;
                }
            } /* for */

            log.debug("maxScore:" + maxScore);

            // When at least two bins are required and no pass met the range and score conditions,
            // no result exists to return.
            if (minState > 1 && this.maxScoreStates.length == 0) {
                throw new ACException("maxScoreStates == null", ACMessages.INTERNAL_ERROR);
            }
        } /* if */

        return maxScore;
    }

    //must call after selectBestBin
    public int[] getMaxScoreStates() {
        return this.maxScoreStates;
    }
}
