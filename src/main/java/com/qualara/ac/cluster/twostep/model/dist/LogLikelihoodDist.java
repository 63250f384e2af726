package com.qualara.ac.cluster.twostep.model.dist;

import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;

/**
 * 
 * This is the log-likelihood distance class
 */
public class LogLikelihoodDist implements Distance {

    /**
     * The indices of the continuous variables in the setting object
     */
    private int[] contVarIndex;

    /**
     * The indices of the categorical variables in the setting object
     */
    private int[] catVarIndex = null;

    /**
     * The number of the categorical variables
     */
    private int numCatVar = 0;

    /**
     * The index of the count of the categorical variables in the setting object
     */
    private int[] catVarCntIndex;

    /**
     * CCBitSet for the categorical variables
     */
    private CCBitSet catVarDrop = null;

    /**
     * CCBitSet for the continuous variables
     */
    private CCBitSet contVarDrop = null;

    /**
     * delta_k variable, the small constant added to the estimated variances, taken from the settings
     */
    private double deltaK = 0.1666666666666667;

    /**
     * Create a new LogLikelihoodDist object using the given settings
     * 
     * @param settings
     *            the given settings
     */
    public LogLikelihoodDist(TwoStepSettings settings) {
        contVarIndex = settings.getContVarIndex();
        catVarIndex = settings.getCatVarIndex();
        catVarCntIndex = settings.getCatVarCntIndex();
        numCatVar = catVarIndex.length;
        // The settings value replaces the field's initial default.
        deltaK = settings.getConstantDeltaK();
        if (contVarIndex.length > 0) {
            contVarDrop = new CCBitSet(contVarIndex.length);
        }
        if (numCatVar > 0) {
            catVarDrop = new CCBitSet(numCatVar);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedList(CCBitSet Cont, CCBitSet Cat) {
        contVarDrop = Cont;
        if (contVarDrop == null) {
            contVarDrop = new CCBitSet(contVarIndex.length);
        } else if (contVarDrop.size() != contVarIndex.length) {
            contVarDrop.resize(contVarIndex.length, false);
        }

        catVarDrop = Cat;
        if (catVarDrop == null) {
            catVarDrop = new CCBitSet(numCatVar);
        } else if (catVarDrop.size() != numCatVar) {
            catVarDrop.resize(numCatVar, false);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getDistance(CFEntry s, CFEntry j) {
        double res = 0.0;

        // The merge is done on a clone so s keeps its own statistics and cached zta.
        CFEntry sj = s.clone();
        sj.merge(j);

        // d(S, J) = d(s, j) = zta_s + zta_j- zta_sj
        res = getZta(s) + getZta(j) - getZta(sj);
        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getTightness(CFEntry j) {
        double t1 = 0.0;
        double t2 = 0.0;

        double[] sumSqua = j.getSumSquareds();
        long[] nonMis = j.getNonMissing();
        double[] nb = j.getNB();

        int catNonBegInd = 0;
        if (sumSqua != null) {
            catNonBegInd = sumSqua.length;
            for (int i = 0; i < sumSqua.length; i++) {
                if (nonMis[i] == 0) {
                    continue;
                }

                // get the estimated variance
                double mu = j.getSums()[i] / nonMis[i];
                // tighness
                double newVariance = sumSqua[i] / nonMis[i] - mu * mu;
                // under Normal distribution
                double deltaK = this.deltaK;
                // Dropped variables are not skipped in tightness; log(1 + var/deltaK) is 0 for
                // zero variance.
                t1 += Math.log(1.0 + newVariance / deltaK);
            }
        }
        if (nb != null) {
            int start = 0;
            int end = 0;
            for (int i = 0; i < numCatVar; i++) {
                if (nonMis[catNonBegInd + i] == 0) {
                    continue;
                }
                // Category counts for variable i lie in [catVarCntIndex[i-1], catVarCntIndex[i]).
                start = i > 0 ? catVarCntIndex[i - 1] : 0;
                end = catVarCntIndex[i];
                double Ek = 0.0;
                for (int k = start; k < end; k++) {
                    double qHat = nb[k] / nonMis[catNonBegInd + i];
                    if (qHat > 0.0) {
                        Ek -= qHat * Math.log(qHat);
                    }
                }
                t2 += Ek; // delete the constant term
            }

        }

        double res = 0.5 * t1 + t2;
        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getTightness(CFEntry s, CFEntry j) {
        CFEntry sj = s.clone();
        sj.merge(j);
        return getTightness(sj);
    }

    /**
     * Get the Zta + Constant value, here the Constant is ignored
     * 
     * @param s
     *            the given subcluster
     * @return the zta value
     */
    private double getZta(CFEntry s) {
        // zta is cached on the entry; a missing-value marker means it is not yet computed, so the
        // merge must reset it.
        double result = s.getZta();
        if (MissingValue.isMissing(result)) {
            result = computeZta(s);
            s.setZta(result);
        }
        return result;
    }

    /**
     * Compute the zta value
     * 
     * @param s
     *            the given subcluster
     * @return the computed result
     */
    private double computeZta(CFEntry s) {
        double t1 = 0.0;
        double t2 = 0.0;

        double[] sumSqua = s.getSumSquareds();
        long[] nonMis = s.getNonMissing();
        double[] nb = s.getNB();

        int catNonBegInd = 0;
        if (sumSqua != null) {
            catNonBegInd = sumSqua.length;
            for (int i = 0; i < sumSqua.length; i++) {
                // contVarDrop is never null here after construction or setSelectedList when
                // continuous slots exist.
                if (nonMis[i] == 0 || contVarDrop.get(i)) {
                    continue;
                }
                // get the estimated variance
                double mu = s.getSums()[i] / nonMis[i];
                // tighness
                double newVariance = sumSqua[i] / nonMis[i] - mu * mu;
                // under Normal distribution
                t1 += nonMis[i] * Math.log(deltaK + newVariance);
            }
        }
        if (nb != null) {
            int start = 0;
            int end = 0;
            for (int i = 0; i < numCatVar; i++) {
                if (nonMis[catNonBegInd + i] == 0 || catVarDrop.get(i)) {
                    continue;
                }
                start = i > 0 ? catVarCntIndex[i - 1] : 0;
                end = catVarCntIndex[i];

                // compute E_k
                double Ek = 0.0;
                for (int k = start; k < end; k++) {
                    double qHat = nb[k] / nonMis[catNonBegInd + i];
                    if (qHat > 0.0) {
                        Ek -= qHat * Math.log(qHat);
                    }
                }
                t2 += nonMis[catNonBegInd + i] * Ek;
            }
        }

        // Each variable's term is weighted by its count of observed cases, so larger clusters add
        // more.
        double zta = -0.5 * t1 - t2;
        return zta;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getDistance4HAC(CFEntry s, CFEntry j) {
        return getDistance(s, j);
    }
}
