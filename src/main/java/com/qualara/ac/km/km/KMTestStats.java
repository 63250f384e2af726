/*
 * Computes three stratified tests of equal survival across groups: log-rank, Breslow and
 * Tarone-Ware, which weight each time point by 1, by the risk set n and by sqrt(n). update sums
 * weighted observed-minus-expected events into score vectors U and their covariances into
 * symmetric matrices V over all strata. compute then forms U V⁻¹ Uᵀ for each test, with one fewer
 * degrees of freedom than groups, and takes a chi-square p-value.
 */
package com.qualara.ac.km.km;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.km.shared.KMLTBaseFinalResult;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.HashMap;

public class KMTestStats {

    private double tol = 1e-12;

    /**
     * Each value must already have run updateTestStatsInfo. Entries (s, -1) supply stratum risk
     * sets, expected fractions and variance factors, while group entries supply their events and
     * risk sets.
     */
    private HashMap<IIPair, KMReduceResult> reducerMap = null;

    private int[] strata = null;
    private int[] group = null;

    private double[] dgls = null;
    private double[] ngls = null;

    private double[] njls = null;
    private double[] nls = null;

    /**
     * One mutable key serves every lookup. It is never stored in the map, so changing first and
     * second between get calls is allowed.
     */
    private IIPair key = new IIPair(-1, -1);

    private KMReduceResult tempStrataResult = null;
    private KMReduceResult tempGroupResult = null;
    private KMReduceResult tempGroupVResult = null;

    private DenseRectMatrix uLogRank = null;
    private DenseRectMatrix uBreslow = null;
    private DenseRectMatrix uTaroneWare = null;

    private DenseSymMatrix vLogRank = null;
    private DenseSymMatrix vBreslow = null;
    private DenseSymMatrix vTaroneWare = null;

    // result
    private double logRankTest = Double.NaN;
    private double logRankDF = Double.NaN;
    private double logRankSig = Double.NaN;

    private double breslowTest = Double.NaN;
    private double breslowDF = Double.NaN;
    private double breslowSig = Double.NaN;

    private double taroneWareTest = Double.NaN;
    private double taroneWareDF = Double.NaN;
    private double taroneWareSig = Double.NaN;

    public KMTestStats(HashMap<IIPair, KMReduceResult> reducerMap, int[] strata, int[] group) {
        this.reducerMap = reducerMap;
        this.strata = strata;
        this.group = group;

        // Only group.length - 1 groups get a score, because the scores across all groups sum to
        // zero and the last one is redundant.
        uLogRank = new DenseRectMatrix(1, group.length - 1);
        uBreslow = new DenseRectMatrix(1, group.length - 1);
        uTaroneWare = new DenseRectMatrix(1, group.length - 1);

        vLogRank = new DenseSymMatrix(group.length - 1);
        vBreslow = new DenseSymMatrix(group.length - 1);
        vTaroneWare = new DenseSymMatrix(group.length - 1);
    }

    /**
     * Each call adds into the U and V matrices, so a second run doubles every sum. compute and
     * updateResult both reach this method, so call only one of them, once per instance.
     */
    public void update() {
        double ugsLogRank = 0.0;
        double ugsBreslow = 0.0;
        double ugsTaroneWare = 0.0;

        double vjgsLogRank = 0.0;
        double vjgsBreslow = 0.0;
        double vjgsTaroneWare = 0.0;

        double[] tempExpected = null;
        double[] tempVs = null;

        for (int i = 0; i < strata.length; i++) {
            key.first = strata[i];
            key.second = -1;
            // Strata without a stratum-level result are skipped and contribute nothing.
            tempStrataResult = reducerMap.get(key);
            if (tempStrataResult == null)
                continue;

            nls = tempStrataResult.getTotal();
            tempExpected = tempStrataResult.getTempExpected();
            tempVs = tempStrataResult.getTempVs();

            for (int j = 0; j < group.length - 1; j++) {
                ugsLogRank = 0.0;
                ugsBreslow = 0.0;
                ugsTaroneWare = 0.0;
                key.second = group[j];
                tempGroupResult = reducerMap.get(key);
                if (tempGroupResult == null)
                    continue;
                dgls = tempGroupResult.getStrataEvents();
                ngls = tempGroupResult.getTotal();
                // All arrays in one stratum are indexed by the same failure time points, and
                // dgls.length bounds both sums.
                if (dgls == null || ngls == null) {
                    continue;
                }
                for (int l = 0; l < dgls.length; l++) {
                    // Observed minus expected is d_gl - n_gl·d_l/n_l. For example, n 10 and d 3
                    // with a group of 4 and 2 events give 2 - 1.2 = 0.8, adding 0.8 to log-rank,
                    // 10·0.8 = 8 to Breslow and √10·0.8 ≈ 2.53 to Tarone-Ware.
                    ugsLogRank += (dgls[l] - tempExpected[l] * ngls[l]);
                    ugsBreslow += (nls[l] * (dgls[l] - tempExpected[l] * ngls[l]));
                    ugsTaroneWare += (Math.sqrt(nls[l]) * (dgls[l] - tempExpected[l] * ngls[l]));
                }
                // Adding the current element carries the sum across strata, giving the stratified
                // score.
                ugsLogRank += uLogRank.getElem(0, j);
                uLogRank.setElem(0, j, ugsLogRank);

                ugsBreslow += uBreslow.getElem(0, j);
                uBreslow.setElem(0, j, ugsBreslow);

                ugsTaroneWare += uTaroneWare.getElem(0, j);
                uTaroneWare.setElem(0, j, ugsTaroneWare);

                //foreach group vector, and judge whether this is a symmetric matrix then Update
                double covar = 0.0;
                // Only k ≥ j is filled, the upper triangle of the symmetric matrix. covar acts as
                // the Kronecker delta, so the diagonal uses the group's own risk set.
                for (int k = j; k < group.length - 1; k++) {
                    if (j == k) {
                        covar = 1.0;
                        tempGroupVResult = tempGroupResult;
                        njls = ngls;
                    } else {
                        covar = 0.0;
                        key.second = group[k];
                        tempGroupVResult = reducerMap.get(key);
                        if (tempGroupVResult == null)
                            continue;
                        njls = tempGroupVResult.getTotal();
                        if (njls == null)
                            continue;
                    }
                    vjgsLogRank = 0.0;
                    vjgsBreslow = 0.0;
                    vjgsTaroneWare = 0.0;

                    for (int l = 0; l < dgls.length; l++) {
                        // Each term is tempVs·n_k·(δ - n_j/n), scaled by the squared score weight
                        // (1, n², n). Continuing the example, tempVs = 3·7/9/10 ≈ 0.233, so the
                        // diagonal adds 0.233·4·0.6 = 0.56 for log-rank, 56 for Breslow and 5.6
                        // for Tarone-Ware. Time points with nobody at risk are skipped to avoid
                        // dividing by zero.
                        if (nls[l] != 0) {
                            vjgsLogRank += tempVs[l] * njls[l] * (covar - ngls[l] / nls[l]);
                            vjgsBreslow += nls[l] * nls[l] * tempVs[l] * njls[l] * (covar - ngls[l] / nls[l]);
                            vjgsTaroneWare += nls[l] * tempVs[l] * njls[l] * (covar - ngls[l] / nls[l]);
                        }
                    }
                    vjgsLogRank += vLogRank.getElem(j, k);
                    vLogRank.setElem(j, k, vjgsLogRank);

                    vjgsBreslow += vBreslow.getElem(j, k);
                    vBreslow.setElem(j, k, vjgsBreslow);

                    vjgsTaroneWare += vTaroneWare.getElem(j, k);
                    vTaroneWare.setElem(j, k, vjgsTaroneWare);
                }
            }
        }
    }

    /**
     * @exception <code>ACException</code> Thrown if any error occurs during computing the test statistic.<br>
     */
    public void compute() {
        update();

        double[] vDiag = new double[group.length - 1];
        DenseSymMatrix vInv = new DenseSymMatrix(group.length - 1);
        boolean result = false;
        int iResult = -1;

        // Each test fails with an internal error when the diagonal cannot be read or cholInverse
        // returns -1.
        result = vLogRank.getDiagonal(vDiag);
        if (!result) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        iResult = vLogRank.cholInverse(vDiag, tol, vInv);
        if (iResult == -1) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        // The statistic is the quadratic form of the score vector with the inverse written into
        // vInv. The p-value is the upper chi-square tail with group.length - 1 degrees of freedom.
        logRankTest = vInv.computeVSV(uLogRank.getMatrix());
        logRankDF = group.length - 1;
        logRankSig = 1.0 - DistributionFunctions.cdfChi(logRankTest, logRankDF);

        result = vBreslow.getDiagonal(vDiag);
        if (!result) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        iResult = vBreslow.cholInverse(vDiag, tol, vInv);
        if (iResult == -1) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        breslowTest = vInv.computeVSV(uBreslow.getMatrix());
        breslowDF = group.length - 1;
        breslowSig = 1.0 - DistributionFunctions.cdfChi(breslowTest, breslowDF);

        result = vTaroneWare.getDiagonal(vDiag);
        if (!result) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        iResult = vTaroneWare.cholInverse(vDiag, tol, vInv);
        if (iResult == -1) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        taroneWareTest = vInv.computeVSV(uTaroneWare.getMatrix());
        taroneWareDF = group.length - 1;
        taroneWareSig = 1.0 - DistributionFunctions.cdfChi(taroneWareTest, taroneWareDF);
    }

    public double getLogRankTest() {
        return logRankTest;
    }

    public double getLogRankDF() {
        return logRankDF;
    }

    public double getLogRankSig() {
        return logRankSig;
    }

    public double getBreslowTest() {
        return breslowTest;
    }

    public double getBreslowDF() {
        return breslowDF;
    }

    public double getBreslowSig() {
        return breslowSig;
    }

    public double getTaroneWareTest() {
        return taroneWareTest;
    }

    public double getTaroneWareDF() {
        return taroneWareDF;
    }

    public double getTaroneWareSig() {
        return taroneWareSig;
    }

    /**
     * Runs compute, then copies all nine values into the final result. A failing compute throws
     * ACException before any value is set.
     */
    public void updateResult(KMLTBaseFinalResult result) {
        this.compute();
        result.setLogRankTest(logRankTest);
        result.setLogRankDF(logRankDF);
        result.setLogRankSig(logRankSig);
        result.setBreslowTest(breslowTest);
        result.setBreslowDF(breslowDF);
        result.setBreslowSig(breslowSig);
        result.setTaroneWareTest(taroneWareTest);
        result.setTaroneWareDF(taroneWareDF);
        result.setTaroneWareSig(taroneWareSig);
    }
}
