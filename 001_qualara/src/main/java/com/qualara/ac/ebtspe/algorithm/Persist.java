/*
 * Chooses how to merge consecutive discrete states into bins so that the binned sequence is as
 * persistent as possible. update feeds each entity's symbols into a StateProbability, and partial
 * results combine through merge. selectBestBin then adds cut points greedily, scoring each split
 * by the average signed symmetric divergence between every bin's self-transition and marginal
 * probability. getMaxScoreStates returns the winning cuts from the last selection.
 */
package com.qualara.ac.ebtspe.algorithm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.Serializable;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Persist implements Serializable {

    private static final Logger log = LogManager.getLogger(Persist.class);

    private StateProbability stateProb;
    private int numberOfState;

    /**
     * Sorted cut points from the last selection, where each value is the last state of a bin.
     */
    private int[] maxScoreStates = new int[0];

    public Persist(final int numberOfState) {
        this.numberOfState = numberOfState;
        stateProb = new StateProbability(numberOfState);
    }

    public void update(final int entityID, final int symbol) {
        stateProb.update(entityID, symbol);
    }

    /**
     * Only the probability data is combined, and the new object starts with no selected cuts.
     */
    public Persist merge(final Persist other) {
        final Persist merged = new Persist(numberOfState);
        merged.stateProb = stateProb.merge(other.stateProb);
        return merged;
    }

    public boolean isValid() {
        return stateProb.isValid();
    }

    /**
     * Each pass adds the unused state from 0 to numberOfState minus 2 whose cut scores highest,
     * and earlier cuts are never undone. The best score is kept only when its bin count, the cut
     * count plus one, lies between minState and maxState. With maxState 3 there are at most two
     * passes.
     */
    public double selectBestBin(final int minState, final int maxState) {
        maxScoreStates = new int[0];
        double maxScore = Double.NEGATIVE_INFINITY;
        // state p = q means there is no randomness along transition, so
        // persistence equals 0
        final int[] initState = new int[numberOfState];
        for (int i = 0; i < numberOfState; i++) {
            initState[i] = i;
        }
        if (minState == numberOfState) {
            // When the minimum already needs all states, every state becomes its own bin.
            maxScoreStates = initState;
            maxScore = summaryScore(maxScoreStates);
        } else {
            maxScore = Double.NEGATIVE_INFINITY;
            if (minState == 1) {
                // A single bin over all states scores 0 in summaryScore, so it serves as the
                // baseline only when one bin is allowed.
                maxScore = summaryScore(maxScoreStates);
            }
            int[] B = new int[0];
            final int MERGED_STATE = -1;
            for (int j = 0; j < maxState - 1; j++) {
                double maxPScore = Double.NEGATIVE_INFINITY;
                int[] maxPScoreCuts = new int[0];
                int b = -1;
                for (int i = 0; i < numberOfState - 1; i++) {
                    final int state = initState[i];
                    if (state != MERGED_STATE) {
                        final int[] states = newArray(B, state);
                        final double pscore = summaryScore(states);
                        if (pscore > maxPScore) {
                            maxPScore = pscore;
                            maxPScoreCuts = states;
                            b = i;
                        }
                    }
                }
                // No unused cut remains.
                if (b < 0) {
                    break;
                }
                B = maxPScoreCuts;
                // Marks the chosen state so that later passes skip it.
                initState[b] = MERGED_STATE;

                int state = maxPScoreCuts.length + 1;
                if (maxPScoreCuts[maxPScoreCuts.length - 1] == numberOfState) {
                    state--;
                }
                if (state >= minState && state <= maxState) {
                    if (maxPScore > maxScore) {
                        maxScore = maxPScore;
                        maxScoreStates = maxPScoreCuts;
                    }
                }
            }
            log.debug("maxScore:" + maxScore);

            if (minState > 1 && maxScoreStates.length == 0) {
                throw new ACException("maxScoreStates == null", ACMessages.INTERNAL_ERROR);
            }
        }
        return maxScore;
    }

    public int[] getMaxScoreStates() {
        return maxScoreStates;
    }

    /**
     * add c to a and sort the array to ascending, re-ordering duplicates is allowed.
     */
    private int[] newArray(final int[] a, final int c) {
        final int[] r = Arrays.copyOf(a, a.length + 1);
        r[a.length] = c;
        Arrays.sort(r);
        return r;
    }

    /**
     * Cut c closes a bin at state c, and the next bin starts at c+1; any remaining tail up to the
     * last state forms one more bin. For numberOfState 5 and cuts [1,3], the bins are 0-1, 2-3 and
     * 4, and the score is their summed persistence divided by 3.
     */
    private double summaryScore(final int[] state) {
        double r = 0.0;
        if (state.length == 0 || (state.length == 1 && state[0] == numberOfState - 1)) {
            r = 0.0;
        } else {
            int from = 0;
            for (final int to : state) {
                r += persistence(from, to);
                from = to + 1;
            }
            int k = state.length;
            if (from < numberOfState) {
                r += persistence(from, numberOfState - 1);
                k++;
            }
            r = r / k;
        }
        return r;
    }

    private double persistence(final int from, final int to) {
        final double a = stateProb.calcMergedSelfTransProb(from, to);
        final double p = stateProb.calcMergedMarginalProb(from, to);
        return persistence(a, p);
    }

    /**
     * Positive when the merged bin stays in itself more often than its marginal share, and
     * negative when it stays less.
     */
    private double persistence(final double a, final double p) {
        double r = 0.0;
        if (a != p) {
            r = Math.signum(a - p) * skl(a, p);
        }
        return r;
    }

    /**
     * Divergence between two Bernoulli distributions, summed over the success and failure
     * outcomes.
     */
    private double skl(final double p, final double q) {
        return skl2(p, q) + skl2(1 - p, 1 - q);
    }

    private double skl2(final double p, final double q) {
        return (kl(p, q) + kl(q, p)) / 2;
    }

    private double kl(final double p, final double q) {
        return p * Math.log(p / q);
    }

}
