/*
 * Computes a Wald chi-square statistic and p-value for each model effect of a design matrix, using
 * the coefficient vector beta and the symmetric matrix JMat. For effect j it takes that effect's
 * slice of beta and the matching diagonal block of JMat. It inverts the block by Cholesky, forms
 * the quadratic form of the slice with the inverse, and turns that value into an upper-tail
 * chi-square p-value. The result arrays stay null until computeWaldStatsWithPValues runs, which
 * needs the three constructor inputs set.
 */
package com.qualara.ac.linear.correlationmatrix;

import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.Arrays;

/**
 * Class which is used to compute wald stats
 * 
 */
public class CorrMatWaldStats {
    private LiteDesignMatrix designMat = null;
    private double[] beta = null;
    private DenseSymMatrix JMat = null;
    private double[] waldStats = null;
    private double[] pValues = null;

    public CorrMatWaldStats() {

    }

    public CorrMatWaldStats(LiteDesignMatrix designMat, double[] beta, DenseSymMatrix JMat) {
        this.designMat = designMat;
        this.beta = beta;
        this.JMat = JMat;
    }

    /**
     * Handles the effects in order and stops at the first one whose statistic or p-value comes out
     * missing. The entries after that point stay 0.0 and the method returns false. With no
     * effects, the loop does not run and the result is false.
     */
    public boolean computeWaldStatsWithPValues() {
        boolean result = false;

        int count = designMat.getModelEffects().size();
        pValues = new double[count];
        waldStats = new double[count];
        for (int j = 0; j < count; j++) {
            double[] wald2pvalue = new double[2];
            result = computeWaldStat2PValue(j, designMat, beta, JMat, wald2pvalue);
            if (!result) {
                break;
            }
            waldStats[j] = wald2pvalue[0];
            pValues[j] = wald2pvalue[1];
        }

        return result;
    }

    public double[] getWaldStats() {
        return waldStats;
    }

    public double[] getPValues() {
        return pValues;
    }

    /**
     * Copies beta[first .. first+nParams-1] for effect j, so first 3 with nParams 2 gives beta[3]
     * and beta[4]. Returns null when j is past the last effect or beta is too short.
     */
    protected double[] pickupBj(int j, LiteDesignMatrix designMat, double[] beta) {
        double[] Bj = null;

        if (designMat.getModelEffects().size() > j) {
            int firstParam = designMat.getFirstParam4Effect(j);
            int nParams = designMat.getNParams4Effect(j);
            if (beta.length >= firstParam + nParams) {
                Bj = new double[nParams];
                for (int i = 0; i < nParams; i++) {
                    Bj[i] = beta[firstParam + i];
                }
            }
        }

        return Bj;
    }

    /**
     * Copies the nParams×nParams diagonal block of JMat that starts at firstParam, setting only
     * entries with x<=y of the symmetric result.
     */
    protected DenseSymMatrix pickupJjjMat(int j, LiteDesignMatrix designMat, DenseSymMatrix JMat) {
        DenseSymMatrix JInvjjMat = null;

        if (designMat.getModelEffects().size() > j) {
            int firstParam = designMat.getFirstParam4Effect(j);
            int nParams = designMat.getNParams4Effect(j);
            JInvjjMat = new DenseSymMatrix(nParams);
            for (int y = 0; y < JInvjjMat.getNRows(); y++) {
                for (int x = 0; x <= y; x++) {
                    JInvjjMat.setElem(x, y, JMat.getElem(firstParam + x, firstParam + y));
                }
            }
        }

        return JInvjjMat;
    }

    protected boolean computeWaldStat2PValue(int j, LiteDesignMatrix designMat, double[] beta, DenseSymMatrix JMat, double[] wald2pvalue) {
        double[] Bj = pickupBj(j, designMat, beta);
        DenseSymMatrix JjjMat = pickupJjjMat(j, designMat, JMat);

        DenseSymMatrix JjjInvMat = new DenseSymMatrix(JjjMat.getNRows());
        final double TINY = 1.0e-12;
        // The value cholInverse returns is used below as the chi-square degrees of freedom; TINY
        // is passed as its tolerance.
        final int rs = JjjMat.cholInverse(JjjMat.getDiagonal(), TINY, JjjInvMat);

        double Sj = MissingValue.getMissing();
        if (Bj != null && JjjInvMat != null) {
            Sj = JjjInvMat.computeVSV(Bj);
        }

        double pj = Double.NaN;
        // A zero or missing return gives statistic 0 and p-value 1. Otherwise the p-value is 1
        // minus the chi-square cdf, and a missing cdf maps to a p-value of 0.
        if (rs != 0.0 && !MissingValue.isMissing(rs)) {
            pj = DistributionFunctions.cdfChi(Sj, rs);
            if (MissingValue.isMissing(pj)) {
                pj = 0.0;
            } else {
                pj = 1.0 - pj;
            }
            wald2pvalue[0] = Sj;
            wald2pvalue[1] = pj;
        } else {
            Sj = 0.0d;
            wald2pvalue[0] = Sj;
            pj = 1.0d;
            wald2pvalue[1] = pj;
        }

        // Returns true only when both outputs are non-missing.
        return !MissingValue.isMissing(wald2pvalue[0]) && !MissingValue.isMissing(wald2pvalue[1]);
    }

    @Override
    public String toString() {
        return "CorrMatWaldStats [designMat=" + designMat + ", beta=" + Arrays.toString(beta) + ", JMat=" + JMat + ", waldStats=" + Arrays.toString(waldStats) + ", pValues="
                + Arrays.toString(pValues) + "]";
    }

}
