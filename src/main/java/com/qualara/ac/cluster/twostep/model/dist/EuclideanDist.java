/*
 * Measures how far apart two CF entries are using the means of their continuous variables only,
 * and how spread out one entry is. Means come from each entry's sums divided by its non-missing
 * counts, and a variable with no values takes mean 0. contVarDrop removes continuous variables
 * from both distance methods, while the tightness methods read every variable. getDistance returns
 * the plain Euclidean distance between the means, and getDistance4HAC returns the squared distance
 * scaled by nS·nJ/(nS+nJ).
 */
package com.qualara.ac.cluster.twostep.model.dist;

import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.math.statistics.CCBitSet;

/**
 * 
 * This is the Euclidean distance class
 */
public class EuclideanDist implements Distance {

    /**
     * The indices of the continuous variables in the setting object
     */
    private int[] contVarIndex;

    /**
     * BitSet for the continuous variables
     */
    private CCBitSet contVarDrop = null;

    /**
     * Create a new EuclideanDist object using the given settings
     * 
     * @param settings
     *            the given settings
     */
    public EuclideanDist(TwoStepSettings settings) {
        // The drop set is built only when continuous variables exist.
        contVarIndex = settings.getContVarIndex();
        if (contVarIndex.length > 0) {
            contVarDrop = new CCBitSet(contVarIndex.length);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedList(CCBitSet Cont, CCBitSet Cat) {
        contVarDrop = Cont;
        // A null argument is replaced by a new bit set sized to the continuous count; Cat is
        // ignored, since only continuous means are compared.
        if (contVarDrop == null) {
            contVarDrop = new CCBitSet(contVarIndex.length);
        } else if (contVarDrop.size() != contVarIndex.length) {
            contVarDrop.resize(contVarIndex.length, false);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getDistance(CFEntry s, CFEntry j) {
        double res = 0.0;

        double[] sumS = s.getSums();
        long[] nonMisS = s.getNonMissing();

        double[] sumJ = j.getSums();
        long[] nonMisJ = j.getNonMissing();

        double dist = 0.0;
        if (sumS != null && sumJ != null) {
            // The loop runs over the length of sums and reads contVarDrop at the same position, so
            // both follow the same continuous order.
            for (int i = 0; i < sumS.length; i++) {
                if (contVarDrop.get(i)) {
                    continue;
                }
                double muS = 0.0;
                double muJ = 0.0;
                if (nonMisS[i] != 0) {
                    muS = sumS[i] / nonMisS[i];
                }

                if (nonMisJ[i] != 0) {
                    muJ = sumJ[i] / nonMisJ[i];
                }
                dist += (muS - muJ) * (muS - muJ);
            }
        }

        // Means (2, 1) and (5, 5) give 9 + 16 = 25 and a result of 5; a zero sum returns 0 without
        // calling sqrt.
        if (dist > 0.0) {
            res = Math.sqrt(dist);
        }
        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getTightness(CFEntry j) {

        double res = 0.0;

        double[] sum = j.getSums();
        double[] sumSqua = j.getSumSquareds();
        long[] nonMis = j.getNonMissing();

        double tao = 0.0;
        if (sumSqua != null) {
            for (int i = 0; i < sumSqua.length; i++) {
                if (nonMis[i] != 0) {
                    double mu = sum[i] / nonMis[i];
                    // Adds each variable's population variance, sumSq/n - mean²; sums 6, squares
                    // 14 and 3 values give 14/3 - 4 ≈ 0.667.
                    tao += sumSqua[i] / nonMis[i] - mu * mu;
                }
            }
        }

        if (tao > 0.0) {
            res = Math.sqrt(tao);
        }

        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getTightness(CFEntry s, CFEntry j) {
        // j is merged into a clone of s, not into s itself.
        CFEntry sj = s.clone();
        sj.merge(j);

        return getTightness(sj);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getDistance4HAC(CFEntry s, CFEntry j) {
        double res = 0.0;

        double[] sumS = s.getSums();
        long[] nonMisS = s.getNonMissing();

        double[] sumJ = j.getSums();
        long[] nonMisJ = j.getNonMissing();

        double dist = 0.0;
        if (sumS != null && sumJ != null) {
            for (int i = 0; i < sumS.length; i++) {
                if (contVarDrop.get(i)) {
                    continue;
                }
                double muS = 0.0;
                double muJ = 0.0;
                if (nonMisS[i] != 0) {
                    muS = sumS[i] / nonMisS[i];
                }

                if (nonMisJ[i] != 0) {
                    muJ = sumJ[i] / nonMisJ[i];
                }
                dist += (muS - muJ) * (muS - muJ);
            }
        }

        double nS = s.getN();
        double nJ = j.getN();
        // No square root is taken here: a squared distance of 25 with sizes 2 and 3 gives 25·6/5 =
        // 30, so larger pairs score higher.
        res = dist * (nS * nJ) / (nS + nJ);
        return res;

    }
}
