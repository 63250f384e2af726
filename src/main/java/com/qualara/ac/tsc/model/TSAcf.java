package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.tsc.model.arima.AMPowers;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

/**
 * Correlation functions of a series over a span: autocorrelations (ACF) and partial autocorrelations
 * (PACF) with and without missing values, cross-correlations (CCF), the Ljung-Box test, least-squares
 * fits on lagged values, the Box-Cox choice of a transformation and the extended ACF (EACF).
 * Correlation arrays hold lag 0 at index 0.
 */
@FromCppClass("TSAcf")
public class TSAcf {

    private TSAcf() {
    }

    /**
     * Autocorrelations of lags 0..n-1 over the span, skipping pairs with a missing value. Standard
     * errors follow Bartlett's formula. Lags the span can't reach are missing.
     * @return the number of lags computed (0 when the series is constant or too short)
     */
    public static int AcfMiss(TSDataSeries series, TSSpan span, int n, VADouble acf, VADouble se) {
        // Acf skips missing values either way, so AcfMiss and AcfNonMiss give the same results.
        return Acf(series, span, n, acf, se);
    }

    /**
     * Autocorrelations of lags 0..n-1 over a span with no missing values.
     * @return the number of lags computed (0 when the series is constant or too short)
     */
    public static int AcfNonMiss(TSDataSeries series, TSSpan span, int n, VADouble acf, VADouble se) {
        return Acf(series, span, n, acf, se);
    }

    private static int Acf(TSDataSeries series, TSSpan span, int n, VADouble acf, VADouble se) {
        int begin = span.Begin();
        // The end is clipped to the series length, so a span running past the series uses only the
        // values there.
        int end = Math.min(span.End(), series.Length());
        acf.resize(n);
        // Every lag starts missing, so lags beyond those computed stay missing, even on an early
        // return.
        acf.fill(MissingValue.getMissing());
        se.resize(n);
        se.fill(MissingValue.getMissing());
        int count = 0;
        double mean = 0.0;
        for (int t = begin; t < end; t++) {
            if (!series.IsMissing(t)) {
                mean += series.get(t);
                count++;
            }
        }
        // With fewer than two present values there is no spread to measure.
        if (count < 2)
            return 0;
        mean /= count;
        double c0 = 0.0;
        for (int t = begin; t < end; t++) {
            if (!series.IsMissing(t)) {
                double d = series.get(t) - mean;
                c0 += d * d;
            }
        }
        // A constant series has c0 0, which would divide by zero below.
        if (c0 <= 0.0)
            return 0;
        int length = end - begin;
        // Lags reach at most the span length - 1. Example: n 20 over a span of 10 computes lags
        // 0..9.
        int nLags = Math.min(n, length);
        double sumSq = 0.0;
        for (int k = 0; k < nLags; k++) {
            double ck = 0.0;
            for (int t = begin + k; t < end; t++) {
                // Only pairs with both values present add to ck, but every lag divides by the same
                // c0 over all present values.
                if (!series.IsMissing(t) && !series.IsMissing(t - k))
                    ck += (series.get(t) - mean) * (series.get(t - k) - mean);
            }
            double r = ck / c0;
            acf.set(k, r);
            if (k == 0) {
                se.set(k, 0.0);
            } else {
                // Bartlett: se(k) = sqrt((1 + 2 * sum of r(j)^2 for j < k) / N). sumSq grows
                // after, so lag k uses lags 1..k-1. Example: N 100, r(1) 0.5 give se(1) 0.1 and
                // se(2) ≈ 0.122.
                se.set(k, Math.sqrt((1.0 + 2.0 * sumSq) / count));
                sumSq += r * r;
            }
        }
        return nLags;
    }

    /**
     * Partial autocorrelations of lags 0..n-1 (Durbin-Levinson on the ACF), skipping missing values.
     * seOfPacf[0] gets the one standard error of all lags, 1/sqrt(N).
     * @return the number of lags computed
     */
    public static int PAcfMiss(TSDataSeries series, TSSpan span, int n, VADouble pacf, double[] seOfPacf) {
        // PAcfMiss and PAcfNonMiss share PAcf and give the same results.
        return PAcf(series, span, n, pacf, seOfPacf);
    }

    /**
     * Partial autocorrelations of lags 0..n-1 over a span with no missing values.
     * @return the number of lags computed
     */
    public static int PAcfNonMiss(TSDataSeries series, TSSpan span, int n, VADouble pacf, double[] seOfPacf) {
        return PAcf(series, span, n, pacf, seOfPacf);
    }

    private static int PAcf(TSDataSeries series, TSSpan span, int n, VADouble pacf, double[] seOfPacf) {
        VADouble acf = new VADouble();
        VADouble se = new VADouble();
        // The ACF of the same n lags feeds the recursion. pacf stays missing beyond the lags it
        // gives.
        int nAcf = Acf(series, span, n, acf, se);
        pacf.resize(n);
        pacf.fill(MissingValue.getMissing());
        if (nAcf == 0)
            return 0;
        int nonMissing = series.NonMissingCount(span);
        // seOfPacf needs at least one element, and only index 0 is set. Example: 100 present
        // values give 0.1.
        seOfPacf[0] = 1.0 / Math.sqrt(nonMissing);
        pacf.set(0, 1.0);
        double[] phi = new double[nAcf];
        double[] prev = new double[nAcf];
        double v = 1.0;
        int computed = 1;
        // prev holds the AR(k-1) coefficients at index j. num is r(k) less their prediction, and v
        // is the share of variance they leave.
        for (int k = 1; k < nAcf; k++) {
            double num = acf.get(k);
            for (int j = 1; j < k; j++)
                num -= prev[j] * acf.get(k - j);
            // A v at or below 0 stops the recursion. Later lags stay missing, and the count
            // returned stops there.
            if (v <= 0.0)
                break;
            // Example: r(1) 0.5 gives pacf 0.5 and v 0.75. r(2) 0.25 then gives num 0 and pacf(2)
            // 0.
            double pk = num / v;
            phi[k] = pk;
            for (int j = 1; j < k; j++)
                phi[j] = prev[j] - pk * prev[k - j];
            v *= (1.0 - pk * pk);
            System.arraycopy(phi, 0, prev, 0, nAcf);
            pacf.set(k, pk);
            computed = k + 1;
        }
        return computed;
    }

    /**
     * Cross-correlations of x and y over a span with no missing values, for the n lags centred on 0
     * (n = 13 gives lags -6..6): ccf at lag k correlates x(t) with y(t+k). Standard errors are
     * 1/sqrt(N - |k|).
     * @return the number of lags computed (0 when either series is constant)
     */
    public static int CCfNonMiss(TSDataSeries x, TSDataSeries y, TSSpan span, int n, VADouble ccf, VADouble se) {
        int begin = span.Begin();
        // Both series are clipped to the shorter length. Values are read without a missing check.
        int end = Math.min(span.End(), Math.min(x.Length(), y.Length()));
        int length = end - begin;
        ccf.resize(n);
        ccf.fill(MissingValue.getMissing());
        se.resize(n);
        se.fill(MissingValue.getMissing());
        if (length < 2)
            return 0;
        double mx = 0.0, my = 0.0;
        for (int t = begin; t < end; t++) {
            mx += x.get(t);
            my += y.get(t);
        }
        mx /= length;
        my /= length;
        double sxx = 0.0, syy = 0.0;
        for (int t = begin; t < end; t++) {
            sxx += (x.get(t) - mx) * (x.get(t) - mx);
            syy += (y.get(t) - my) * (y.get(t) - my);
        }
        if (sxx <= 0.0 || syy <= 0.0)
            return 0;
        double denom = Math.sqrt(sxx * syy);
        // The lags are centred on 0, and an even n puts the extra lag on the positive side.
        // Example: n 4 gives half 1 and lags -1..2.
        int half = (n - 1) / 2;
        int computed = 0;
        for (int i = 0; i < n; i++) {
            int k = i - half;
            // A lag as long as the span has no pairs. It stays missing and is not counted.
            if (Math.abs(k) >= length)
                continue;
            double c = 0.0;
            for (int t = begin; t < end; t++) {
                int s = t + k;
                // Only pairs inside the span add up, while the denominator keeps the full-span
                // sums, so far lags shrink toward 0.
                if (s >= begin && s < end)
                    c += (x.get(t) - mx) * (y.get(s) - my);
            }
            ccf.set(i, c / denom);
            // Example: 50 values at lag 3 give 1/sqrt(47) ≈ 0.146.
            se.set(i, 1.0 / Math.sqrt(length - Math.abs(k)));
            computed++;
        }
        return computed;
    }

    /**
     * Ljung-Box test of the first k autocorrelations of the series (missing values skipped) for a
     * model of m parameters: Q = N (N + 2) sum r(j)^2 / (N - j), chi-square with k - m degrees of
     * freedom. Lags beyond what the span holds are dropped.
     * @return the number of lags used
     */
    public static int LjungBox(TSDataSeries series, TSSpan span, int m, int k, int[] degreesOfFreedom,
            double[] stat, double[] pValue) {
        int nonMissing = series.NonMissingCount(span);
        // At most N - 1 lags, with N the count of present values. A single value gives no test.
        int useK = Math.min(k, nonMissing - 1);
        stat[0] = MissingValue.getMissing();
        pValue[0] = MissingValue.getMissing();
        degreesOfFreedom[0] = 0;
        if (useK < 1)
            return 0;
        VADouble acf = new VADouble();
        VADouble se = new VADouble();
        // Asks for useK + 1 lags, since index 0 is lag 0. useK shrinks to what Acf actually
        // computed.
        int nAcf = Acf(series, span, useK + 1, acf, se);
        if (nAcf < 2)
            return 0;
        useK = nAcf - 1;
        double q = 0.0;
        for (int j = 1; j <= useK; j++) {
            double r = acf.get(j);
            q += r * r / (nonMissing - j);
        }
        // Example: N 100 and r(1) 0.2 give Q = 100 * 102 * 0.04 / 99 ≈ 4.12.
        q *= nonMissing * (nonMissing + 2.0);
        stat[0] = q;
        degreesOfFreedom[0] = useK - m;
        // With k - m at or below 0 the p-value stays missing, though the statistic is still
        // returned.
        if (degreesOfFreedom[0] > 0)
            pValue[0] = 1.0 - DistributionFunctions.cdfChi(q, degreesOfFreedom[0]);
        return useK;
    }

    /**
     * Least-squares fit of the series on its own values at the given lags (and a constant when asked)
     * over the span: z(t) = c + sum b(i) z(t - lag(i)). Coefficients and standard errors hold the
     * constant at index 0 (0 when there is none) and the lags from index 1. Residuals cover the series,
     * missing where a lag reaches before the span or a value is missing.
     * @return false when the fit can't be made (too few points, singular)
     */
    public static boolean LsFit(TSDataSeries series, TSSpan span, AMPowers lags, boolean constant,
            TSDataSeries resid, VADouble coef, VADouble coefSE) {
        int nLags = lags.PowerCount();
        int[] lagList = lags.PowerList();
        // Column 0 is kept even without a constant, so lag coefficients always start at index 1.
        int p = nLags + 1;
        coef.resize(p);
        coef.fill(0.0);
        coefSE.resize(p);
        coefSE.fill(0.0);
        resid.SetLength(series.Length());
        resid.fill(MissingValue.getMissing());
        int begin = span.Begin();
        int end = Math.min(span.End(), series.Length());
        double[][] xtx = new double[p][p];
        double[] xty = new double[p];
        double[] row = new double[p];
        int nObs = 0;
        for (int t = begin; t < end; t++) {
            // A point is used only when it and every lagged value are present and inside the span.
            if (!FillRow(series, begin, t, lagList, nLags, constant, row))
                continue;
            double yt = series.get(t);
            for (int i = 0; i < p; i++) {
                xty[i] += row[i] * yt;
                for (int j = 0; j < p; j++)
                    xtx[i][j] += row[i] * row[j];
            }
            nObs++;
        }
        // Without a constant, column 0 is all zeros. A 1 on its diagonal keeps the matrix
        // invertible, and the coefficient comes out 0 because xty[0] is 0.
        if (!constant)
            xtx[0][0] = 1.0;
        int nPar = constant ? p : p - 1;
        // More points than parameters are needed, so the residual variance keeps at least one
        // degree of freedom.
        if (nObs <= nPar)
            return false;
        double[][] inv = Invert(xtx);
        if (inv == null)
            return false;
        double[] b = new double[p];
        for (int i = 0; i < p; i++)
            for (int j = 0; j < p; j++)
                b[i] += inv[i][j] * xty[j];
        double sse = 0.0;
        for (int t = begin; t < end; t++) {
            if (!FillRow(series, begin, t, lagList, nLags, constant, row))
                continue;
            double fit = 0.0;
            for (int i = 0; i < p; i++)
                fit += b[i] * row[i];
            double e = series.get(t) - fit;
            resid.set(t, e);
            sse += e * e;
        }
        // Example: 30 points with a constant and 2 lags give s2 = sse / 27.
        double s2 = sse / (nObs - nPar);
        for (int i = 0; i < p; i++) {
            coef.set(i, b[i]);
            // The max with 0 absorbs a slightly negative diagonal from rounding. An absent
            // constant gets SE 0.
            coefSE.set(i, (i == 0 && !constant) ? 0.0 : Math.sqrt(Math.max(0.0, s2 * inv[i][i])));
        }
        return true;
    }

    private static boolean FillRow(TSDataSeries series, int begin, int t, int[] lagList, int nLags,
            boolean constant, double[] row) {
        if (series.IsMissing(t))
            return false;
        // row is reused between calls, and a true return means every entry was rewritten.
        row[0] = constant ? 1.0 : 0.0;
        for (int i = 0; i < nLags; i++) {
            int s = t - lagList[i];
            // Values before begin are never used as lags, so the first points of the span get no
            // fit.
            if (s < begin || series.IsMissing(s))
                return false;
            row[i + 1] = series.get(s);
        }
        return true;
    }

    private static double[][] Invert(double[][] a) {
        int n = a.length;
        // Gauss-Jordan on [a | I]. Once the left half is I, the right half is the inverse. a is
        // not changed.
        double[][] m = new double[n][2 * n];
        for (int i = 0; i < n; i++) {
            System.arraycopy(a[i], 0, m[i], 0, n);
            m[i][n + i] = 1.0;
        }
        for (int c = 0; c < n; c++) {
            int piv = c;
            for (int r = c + 1; r < n; r++)
                if (Math.abs(m[r][c]) > Math.abs(m[piv][c]))
                    piv = r;
            // The pivot limit is a fixed 1e-12, not scaled to a. null makes LsFit report no fit.
            if (Math.abs(m[piv][c]) < 1e-12)
                return null;
            double[] tmp = m[c];
            m[c] = m[piv];
            m[piv] = tmp;
            double d = m[c][c];
            for (int j = 0; j < 2 * n; j++)
                m[c][j] /= d;
            for (int r = 0; r < n; r++) {
                if (r != c && m[r][c] != 0.0) {
                    double f = m[r][c];
                    for (int j = 0; j < 2 * n; j++)
                        m[r][j] -= f * m[c][j];
                }
            }
        }
        double[][] inv = new double[n][n];
        for (int i = 0; i < n; i++)
            System.arraycopy(m[i], n, inv[i], 0, n);
        return inv;
    }

    /**
     * Chooses among no transformation, the square root and the log (Box-Cox lambda 1, 0.5 and 0) the
     * one whose autoregression on the given lags leaves the smallest residual sum of squares, each
     * transformed series scaled by the geometric mean so the sums compare. The series is left as it is.
     * A series with a value at or below zero gets no transformation.
     */
    public static BFSharedConst.TSFunctionType BCTransform(TSDataSeries series, TSSpan span, AMPowers lags) {
        int begin = span.Begin();
        int end = Math.min(span.End(), series.Length());
        double logSum = 0.0;
        int count = 0;
        for (int t = begin; t < end; t++) {
            if (series.IsMissing(t))
                continue;
            // The square root and log need positive values, so any value at or below 0 leaves the
            // series untransformed.
            if (series.get(t) <= 0.0)
                return BFSharedConst.TSFunctionType.kNone;
            logSum += Math.log(series.get(t));
            count++;
        }
        if (count == 0)
            return BFSharedConst.TSFunctionType.kNone;
        // The geometric mean is taken through logs, so no product of the values is formed.
        double gm = Math.exp(logSum / count);
        double[] lambdas = { 1.0, 0.5, 0.0 };
        BFSharedConst.TSFunctionType[] codes = { BFSharedConst.TSFunctionType.kNone,
            BFSharedConst.TSFunctionType.kSqrt, BFSharedConst.TSFunctionType.kLog };
        BFSharedConst.TSFunctionType best = BFSharedConst.TSFunctionType.kNone;
        double bestSS = Double.MAX_VALUE;
        for (int l = 0; l < lambdas.length; l++) {
            double lambda = lambdas[l];
            // Each lambda works on its own clone, and missing points stay missing in it.
            TSDataSeries z = series.clone();
            for (int t = begin; t < end; t++) {
                if (z.IsMissing(t))
                    continue;
                double y = series.get(t);
                // Normalized Box-Cox keeps the residual sums on one scale. Example: lambda 0.5, gm
                // 4, y 9 give (3 - 1) / (0.5 * 0.5) = 8.
                double w = lambda == 0.0 ? gm * Math.log(y)
                    : (Math.pow(y, lambda) - 1.0) / (lambda * Math.pow(gm, lambda - 1.0));
                z.set(t, w);
            }
            TSDataSeries resid = new TSDataSeries();
            VADouble coef = new VADouble();
            VADouble coefSE = new VADouble();
            // A lambda whose fit fails is skipped. If all fail, kNone is returned.
            if (!LsFit(z, span, lags, true, resid, coef, coefSE))
                continue;
            double ss = 0.0;
            for (int t = begin; t < end; t++)
                if (!resid.IsMissing(t))
                    ss += resid.get(t) * resid.get(t);
            // Strict < keeps the earlier lambda on a tie, so none wins over sqrt and sqrt over
            // log.
            if (ss < bestSS) {
                bestSS = ss;
                best = codes[l];
            }
        }
        return best;
    }

    /**
     * Extended ACF: for each AR order i in 0..nAR the series is filtered by its least-squares AR(i)
     * fit and the autocorrelations of lags 1..nMA of the filtered series are compared with tMin times
     * their standard errors. The chosen order (p, q) is the one of smallest p + q (then smallest p)
     * whose row has no significant autocorrelation from lag q + 1 on.
     * @return false when no such order is found
     */
    public static boolean Eacf(TSDataSeries series, TSSpan span, int nAR, int nMA, double tMin, int[] p, int[] q) {
        p[0] = 0;
        q[0] = 0;
        boolean[][] signif = new boolean[nAR + 1][nMA + 1];
        boolean[] rowOK = new boolean[nAR + 1];
        int begin = span.Begin();
        int end = Math.min(span.End(), series.Length());
        for (int i = 0; i <= nAR; i++) {
            // Row 0 uses the series itself. Row i uses the residuals of an AR(i) fit with a
            // constant on lags 1..i.
            TSDataSeries w = series;
            if (i > 0) {
                int[] lagList = new int[i];
                for (int j = 0; j < i; j++)
                    lagList[j] = j + 1;
                TSDataSeries resid = new TSDataSeries();
                VADouble coef = new VADouble();
                VADouble coefSE = new VADouble();
                if (!LsFit(series, span, new AMPowers(lagList), true, resid, coef, coefSE))
                    continue;
                w = resid;
            }
            VADouble acf = new VADouble();
            VADouble se = new VADouble();
            // The span starts i points past begin, where the AR(i) residuals can first exist.
            TSSpan wSpan = new TSSpan(begin + i, end - begin - i);
            if (Acf(w, wSpan, nMA + 1, acf, se) < 2)
                continue;
            rowOK[i] = true;
            for (int j = 1; j <= nMA; j++) {
                double r = acf.get(j);
                double s = se.get(j);
                // Missing values never count as significant. Example: tMin 2 and se 0.1 flag |r|
                // above 0.2.
                signif[i][j] = !MissingValue.isMissing(r) && !MissingValue.isMissing(s) && Math.abs(r) > tMin * s;
            }
        }
        // Orders are tried by p + q, and within one sum from p 0 up, so the first clear one is the
        // smallest.
        for (int sum = 0; sum <= nAR + nMA; sum++) {
            for (int i = 0; i <= nAR && i <= sum; i++) {
                int j = sum - i;
                if (j > nMA || !rowOK[i])
                    continue;
                boolean clear = true;
                // With q at nMA there is nothing to check, so any OK row is clear there.
                for (int l = j + 1; l <= nMA; l++)
                    if (signif[i][l]) {
                        clear = false;
                        break;
                    }
                if (clear) {
                    p[0] = i;
                    q[0] = j;
                    return true;
                }
            }
        }
        // Reached only when no row is OK. p and q are then left at 0.
        return false;
    }
}
