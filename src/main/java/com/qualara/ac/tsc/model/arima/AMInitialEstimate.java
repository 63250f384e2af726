package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * Initial estimates of an ARIMA model's parameters (Hannan-Rissanen): the series is regressed on the
 * regressors, a long autoregression of the regression's noise gives estimates of the innovations, and
 * the noise is then regressed on its own lags (AR terms) and on the lagged innovations (MA terms).
 * The parameter vector holds the AR parameters of the three factors, then the MA parameters of the
 * three factors, then the regression coefficients. AR and MA parameters are the coefficients of the
 * lag polynomials 1 + c B^k: an AR coefficient phi of the noise on its lag is -phi, an MA parameter
 * is the coefficient of the lagged innovation.
 */
@FromCppClass("AMInitialEstimate")
public class AMInitialEstimate {

    /** What the last estimation came to. */
    public enum EstStat {
        kEstNotEstimated, kEstNoError, kEstInsuffData, kEstNotFullRank, kEstCompProblem, kEstInvalidCall
    }

    private final int[] fARLags;
    private final int[] fMALags;
    private final int fRegCount;
    private EstStat fEstimationStatus = EstStat.kEstNotEstimated;

    public AMInitialEstimate(AMPowers ar1, AMPowers ar2, AMPowers ar3, AMPowers ma1, AMPowers ma2, AMPowers ma3,
            int seasonLength, int secondSeasonLength, int regCount) {
        fARLags = Lags(ar1, ar2, ar3, seasonLength, secondSeasonLength);
        fMALags = Lags(ma1, ma2, ma3, seasonLength, secondSeasonLength);
        fRegCount = regCount;
    }

    /**
     * AR or MA lags in factor order: factor 1 powers as they are, factor 2 powers times
     * seasonLength, factor 3 powers times secondSeasonLength. With powers {1, 2} in factor 2 and
     * seasonLength 12, the lags are 12 and 24.
     */
    private static int[] Lags(AMPowers f1, AMPowers f2, AMPowers f3, int seasonLength, int secondSeasonLength) {
        int n1 = f1.PowerCount(), n2 = f2.PowerCount(), n3 = f3.PowerCount();
        int[] lags = new int[n1 + n2 + n3];
        int i = 0;
        for (int j = 0; j < n1; j++)
            lags[i++] = f1.PowerList()[j];
        for (int j = 0; j < n2; j++)
            lags[i++] = f2.PowerList()[j] * seasonLength;
        for (int j = 0; j < n3; j++)
            lags[i++] = f3.PowerList()[j] * secondSeasonLength;
        return lags;
    }

    public EstStat EstimationStatus() {
        return fEstimationStatus;
    }

    /**
     * Estimates the parameters over the span into parmVec.
     */
    public void Estimate(TSDataSeries ySeries, TSDataSeriesArray regressors, VADouble parmVec, TSSpan useSpan) {
        // Reset first so that a failed run never reports the status of an earlier one.
        fEstimationStatus = EstStat.kEstNotEstimated;
        if (regressors.size() != fRegCount) {
            fEstimationStatus = EstStat.kEstInvalidCall;
            return;
        }
        int begin = useSpan.Begin();
        int end = Math.min(useSpan.End(), ySeries.Length());
        int n = end - begin;
        int nAR = fARLags.length, nMA = fMALags.length;
        // From here on, every early return leaves parmVec at full size and all zeros.
        parmVec.resize(nAR + nMA + fRegCount);
        parmVec.fill(0.0);

        // Regression on the regressors; its residuals are the ARMA noise
        double[] noise = new double[n];
        double[] beta = new double[fRegCount];
        if (fRegCount > 0) {
            int rows = 0;
            double[][] x = new double[n][fRegCount];
            double[] y = new double[n];
            int[] at = new int[n];
            for (int t = begin; t < end; t++) {
                if (!Usable(ySeries, regressors, t))
                    continue;
                for (int r = 0; r < fRegCount; r++)
                    x[rows][r] = regressors.get(r).get(t);
                y[rows] = ySeries.get(t);
                at[rows++] = t;
            }
            // Fitting fRegCount coefficients needs strictly more usable rows than that.
            if (rows <= fRegCount) {
                fEstimationStatus = EstStat.kEstInsuffData;
                return;
            }
            beta = Solve(x, y, rows, fRegCount);
            // Solve has already set the status.
            if (beta == null)
                return;
        }
        for (int t = begin; t < end; t++) {
            if (!Usable(ySeries, regressors, t)) {
                // NaN marks a missing time, and the lag regressions skip every row that touches
                // it.
                noise[t - begin] = Double.NaN;
                continue;
            }
            double v = ySeries.get(t);
            for (int r = 0; r < fRegCount; r++)
                v -= beta[r] * regressors.get(r).get(t);
            noise[t - begin] = v;
        }

        double[] arma = new double[nAR + nMA];
        if (nAR + nMA > 0) {
            int maxLag = 0;
            for (int l : fARLags)
                maxLag = Math.max(maxLag, l);
            for (int l : fMALags)
                maxLag = Math.max(maxLag, l);
            // Innovations from a long autoregression when there are MA terms
            double[] innov = new double[n];
            int longOrder = 0;
            if (nMA > 0) {
                // The long order is at least 4 and at least maxLag + nAR + nMA, capped at n / 4.
                // For maxLag 12, nAR 1, nMA 1 and n 40, it is min(14, 10) = 10.
                longOrder = Math.min(Math.max(maxLag + nAR + nMA, 4), n / 4);
                // Below 1 only when n < 4.
                if (longOrder < 1) {
                    fEstimationStatus = EstStat.kEstInsuffData;
                    return;
                }
                double[] phi = LagRegression(noise, Range(longOrder), null, new int[0], 0);
                if (phi == null)
                    return;
                for (int t = 0; t < n; t++) {
                    innov[t] = Double.NaN;
                    // A missing lagged noise value makes e NaN, so that innovation also counts as
                    // missing.
                    if (t < longOrder || Double.isNaN(noise[t]))
                        continue;
                    double e = noise[t];
                    for (int k = 1; k <= longOrder; k++)
                        e -= phi[k - 1] * noise[t - k];
                    innov[t] = e;
                }
            }
            // Starting at longOrder skips the times whose innovations were never computed. With no
            // MA terms, innov is never read.
            double[] coef = LagRegression(noise, fARLags, innov, fMALags, longOrder);
            if (coef == null)
                return;
            // A regression coefficient phi on a lag becomes the polynomial coefficient -phi. MA
            // coefficients keep their sign.
            for (int i = 0; i < nAR; i++)
                arma[i] = -coef[i];
            for (int i = 0; i < nMA; i++)
                arma[nAR + i] = coef[nAR + i];
        }
        for (int i = 0; i < nAR + nMA; i++)
            parmVec.set(i, arma[i]);
        for (int r = 0; r < fRegCount; r++)
            parmVec.set(nAR + nMA + r, beta[r]);
        fEstimationStatus = EstStat.kEstNoError;
    }

    private static boolean Usable(TSDataSeries y, TSDataSeriesArray regressors, int t) {
        if (y.IsMissing(t))
            return false;
        for (int r = 0; r < regressors.size(); r++)
            if (regressors.get(r).IsMissing(t))
                return false;
        return true;
    }

    private static int[] Range(int order) {
        int[] lags = new int[order];
        for (int k = 0; k < order; k++)
            lags[k] = k + 1;
        return lags;
    }

    /** Regresses z(t) on z(t - lag) for the AR lags and e(t - lag) for the MA lags, t from start on. */
    private double[] LagRegression(double[] z, int[] arLags, double[] e, int[] maLags, int start) {
        int n = z.length;
        int p = arLags.length + maLags.length;
        double[][] x = new double[n][p];
        double[] y = new double[n];
        int rows = 0;
        for (int t = start; t < n; t++) {
            if (Double.isNaN(z[t]))
                continue;
            boolean ok = true;
            for (int i = 0; i < arLags.length && ok; i++) {
                int s = t - arLags[i];
                // A lag that reaches before the start of the span, or onto a missing value, drops
                // the whole row.
                ok = s >= 0 && !Double.isNaN(z[s]);
                if (ok)
                    x[rows][i] = z[s];
            }
            for (int i = 0; i < maLags.length && ok; i++) {
                int s = t - maLags[i];
                ok = s >= 0 && !Double.isNaN(e[s]);
                if (ok)
                    x[rows][arLags.length + i] = e[s];
            }
            if (!ok)
                continue;
            y[rows++] = z[t];
        }
        // Sets the status itself, because Estimate returns on null without setting one.
        if (rows <= p) {
            fEstimationStatus = EstStat.kEstInsuffData;
            return null;
        }
        return Solve(x, y, rows, p);
    }

    /** Least squares through the normal equations; null (with the status set) when they are singular. */
    private double[] Solve(double[][] x, double[] y, int rows, int p) {
        double[][] a = new double[p][p + 1];
        for (int r = 0; r < rows; r++) {
            for (int i = 0; i < p; i++) {
                a[i][p] += x[r][i] * y[r];
                for (int j = 0; j < p; j++)
                    a[i][j] += x[r][i] * x[r][j];
            }
        }
        // Diagonal of the normal equations before elimination. The pivot test scales by it so that
        // it does not depend on units.
        double[] diag = new double[p];
        for (int i = 0; i < p; i++)
            diag[i] = Math.abs(a[i][i]);
        // Gauss-Jordan elimination with partial pivoting: once done, a is diagonal and each b[i]
        // is one division.
        for (int c = 0; c < p; c++) {
            int piv = c;
            for (int r = c + 1; r < p; r++)
                if (Math.abs(a[r][c]) > Math.abs(a[piv][c]))
                    piv = r;
            // A pivot below 1e-12 times max(1, the original diagonal) counts as a rank-deficient
            // design.
            if (Math.abs(a[piv][c]) < 1e-12 * Math.max(1.0, diag[c])) {
                fEstimationStatus = EstStat.kEstNotFullRank;
                return null;
            }
            double[] tmp = a[c];
            a[c] = a[piv];
            a[piv] = tmp;
            for (int r = 0; r < p; r++) {
                if (r == c)
                    continue;
                double f = a[r][c] / a[c][c];
                for (int j = c; j <= p; j++)
                    a[r][j] -= f * a[c][j];
            }
        }
        double[] b = new double[p];
        for (int i = 0; i < p; i++) {
            b[i] = a[i][p] / a[i][i];
            // Catches overflow and NaN input that slipped through elimination.
            if (Double.isNaN(b[i]) || Double.isInfinite(b[i])) {
                fEstimationStatus = EstStat.kEstCompProblem;
                return null;
            }
        }
        return b;
    }
}
