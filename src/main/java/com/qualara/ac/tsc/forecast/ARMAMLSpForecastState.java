/*
 * Forecasts a series from the observed noise N, the predicted noise, and a theta recursion carried
 * over from estimation. For each step, the noise forecast takes its AR terms from the tail of
 * m_actualN or from earlier forecasts. Its MA terms are residuals N minus predN, weighted by
 * per-step thetas from ARMARec. The unscaled variance comes from chi weights, which are the ratio
 * weights of 1 over the AR and differencing polynomials, combined with the stored thetas. Mu is
 * then added and the variances are scaled by the error variance. The result is always integrated
 * onto the historical Z before the deficit period is dropped.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.arima.AMDiffNDelay;
import com.qualara.ac.tsc.model.arima.AMPolyLag;
import com.qualara.ac.tsc.model.arima.ARMAMath;
import com.qualara.ac.tsc.model.arima.ARMARec;
import com.qualara.ac.tsc.spec.AMModelSpec;

@FromCppClass("ARMAMLSpForecastState")
public class ARMAMLSpForecastState extends ARMAForecastState
{
    /**
     * Observed noise series; entries are read backwards from its end, relative to the forecast
     * origin.
     */
    protected   double[]  m_actualN;
    double[]  m_predN;
    /**
     * Theta state handed to ARMARec; the setters let a caller replace it along with the nu vector
     * and iteration count.
     */
    double[][] m_finalThetas;
    double[] m_finalNu;
    int  m_finalIterCount;

    public ARMAMLSpForecastState()
    {
        // empty
    }

    public ARMAMLSpForecastState
    (
            TSSpan        estimationSpan,
            AMModelSpec   modelSpec,
            double[]       parmVector,
            double[]       parmSEVector,
            double[]       actualZ,
            double[]       predZ,
            double[]       actualN,
            double[]       predN,
            double[][]   finalThetas,
            double[]       finalNu,
            final int     finalIterCount
    )
    {
        super(estimationSpan, modelSpec, parmVector, parmSEVector, actualZ, predZ);
        m_actualN = actualN;
        m_predN = predN;
        m_finalIterCount = finalIterCount;
        m_finalThetas = finalThetas;
        m_finalNu = finalNu;
    }

    public void Forecast(TSDataSeriesArray predictors, int horizon,
            TSDataSeries forecasts, TSDataSeries predVar)
    {
        if (horizon == 0)
        {
            forecasts.SetLength(0);
            predVar.SetLength(0);
        }
        else
        {
            // Both outputs and the two component series are sized to horizonPlus, so every index t
            // in the loops below is valid.
            final int          horizonPlus = horizon + m_estimationSpan.LeadTime();
            forecasts.SetLength(horizonPlus);
            predVar.SetLength(horizonPlus);

            m_predNoise.SetLength(horizonPlus);
            m_futureTF.SetLength(horizonPlus);

            //  poly
            AMPolyLag   arPoly = new AMPolyLag();
            AMPolyLag   maPoly = new AMPolyLag();
            GetARMAPolynomials(arPoly, maPoly);
            double[]    phi = ArrayUtils.negative(arPoly.GetCoeffs());
            double[]     theta = maPoly.GetCoeffs();
            final int         np = phi.length;
            final int         nq = theta.length;

            // m_actualN is read from its end, so it must hold at least maxPQ values before the
            // forecast origin.
            final int         maxPQ = (np > nq) ? np : nq;

            final int           iterCount = m_finalIterCount;

            // SS forecasting ------------------------------
            // y_t = mu(.) + psi(L) sum_{j=0}^{t-1} chi[j] * noiseAR_{t-j}
            //                                               + smallTheta'_t N_t
            // Var[y_t] = kappa_t sigma_N^2
            AMDiffNDelay      yDiff = new AMDiffNDelay();
            GetYDiff(yDiff);
            AMPolyLag      unitPoly = new AMPolyLag();      // 1
            VADouble    chiWeights = new VADouble();
            // Chi weights are computed up to lag horizonPlus-1, which covers every
            // chiWeights.get(t) and chiWeights.get(j) in the loop.
            ARMAMath.PolyRatioWeights(unitPoly,  // numerator, in
                    arPoly,      // denominator, in
                    yDiff.GetDiffPoly(), // arDiffPoly, in
                    chiWeights,  // out
                    horizonPlus - 1);

            ARMARec     recursion = new ARMARec(
                    phi, // AR coeff without -, in
                    theta, // MA coeff, in
                    m_finalThetas, // in-out
                    // Original estimation series only
                    m_finalNu, // in-out
                    // Original iters only
                    m_finalIterCount // in-out
            );

            VADouble          smlTheta = new VADouble();
            // Per-step values returned by the theta recursion
            double[]           tmpV = null;
            // tmpV holds the recursion's scalar for each step and is allocated and read only when
            // MA terms exist.
            if (nq > 0)
            {
                tmpV = new double[ horizonPlus ];
            }

            // Inside this loop, forecasts holds noise forecasts only; mu is added afterwards.
            for (int t = 0; t < horizonPlus; t++)
            {
                // Mean
                forecasts.set(t,0.0);

                // Noise AR part

                for (int i = 0; i < np; i++)
                {
                    double newVal;
                    // Lags that fall inside the forecast period use earlier noise forecasts;
                    // earlier lags use observed N from the end of m_actualN, e.g. t=1, i=2 reads
                    // its second-to-last entry.
                    if (i < t)
                    {
                        newVal = forecasts.get(t - i - 1);
                    }
                    else
                    {
                        // For example, t=1 and i=2 read the second-to-last entry of m_actualN.
                        newVal = m_actualN[m_actualN.length + t - i - 1];
                    }

                    forecasts.add(t, phi[i] * newVal);
                }

                // MA part
                if (nq > 0)
                {
                    double[] tmpArr = { 0.0 };
                    // Each call advances the recursion, so it must be made exactly once per step
                    // and in step order. It fills smlTheta with the step's theta vector and tmpArr
                    // with its scalar.
                    recursion.GetNextThetaV(smlTheta, /*out*/ tmpArr);
                    tmpV[t] = tmpArr[0];

                    // Only lags at or beyond t reach observed residuals, so once t≥nq the loop is
                    // empty and the MA part adds nothing. For example, with nq=2 and t=1, only i=1
                    // runs, reading the last entry of each array.
                    for (int i = t; i < nq; i++)
                    {
                        final double residN = m_actualN[m_actualN.length + t - i - 1] -
                                //N differenced index goes (K - q)
                                m_predN[m_predN.length + t - i - 1];

                        forecasts.add(t, smlTheta.get(i) * residN);
                    }

                    if (t == 0)
                    {   // First step is simple
                        predVar.set(t, tmpV[t]);
                    }
                    else
                    {
                        // Cumulative sum over theta weighted because of psi weights
                        double tmp2 = 0.0;

                        final double[][] storedTheta = recursion.GetStoredTheta();

                        // Sums over j of tmp1 squared times tmpV[t-j]. For example, at t=1 with
                        // nq≥1, j=0 gives chi0²·tmpV[1], and j=1 gives (chi1 +
                        // chi0·storedTheta[maxPQ-1][0])²·tmpV[0].
                        for (int j = 0; j <= t; j++)
                        {
                            // X weighted + Theta weighted
                            double        tmp1 = chiWeights.get(j);
                            // Limits r to the last nq lags before j; storedTheta rows are taken
                            // from maxPQ-1 downward as r moves up from lowerR.
                            final int    lowerR = j <= nq ? 0 : j - nq;

                            for (int r = lowerR; r < j; r++)
                            {
                                final int            offset = (r - lowerR);
                                tmp1 += chiWeights.get(r) * storedTheta[maxPQ - offset - 1][j - r - 1];
                            }   // R

                            tmp2 += tmp1 * tmp1 * tmpV[t - j];
                        }

                        predVar.set(t, tmp2);
                    }   // if t == 0
                }
                else
                {   // no MA part
                    if (t != 0)
                    {   // prev var plus new, with chi weights
                        // Without MA terms, the variance is a running sum of squared chi weights
                        // starting from 1.0. For example, chi1=0.6 gives 1+0.36=1.36 at t=1.
                        predVar.set(t,
                                predVar.get(t - 1) + chiWeights.get(t) * chiWeights.get(t));
                    }
                    else
                    {
                        predVar.set(t, 1.0);
                    }
                } // nq > 0

                // Note: new forecast noise should be added to list before adding TF part
                m_predNoise.set(t, forecasts.get(t));
            }   // T

            // missing xs cannot be used
            TSDataSeries      mu = new TSDataSeries();
            // Mu is computed only after the noise loop. If it fails, every forecast becomes
            // missing, while the variances are still scaled.
            boolean        muOK = ComputeMu(predictors, horizon, arPoly, maPoly, mu);

            // Now add noise and TF

            final double        errorVariance = GetErrorVariance();
            for (int t = 0; t < horizonPlus; t++)
            {
                if (muOK)
                {
                    forecasts.add(t, mu.get(t));
                    m_futureTF.set(t, mu.get(t));
                }
                else
                {
                    forecasts.SetMissing(t);
                }

                // Scale by the error variance
                predVar.mul(t, errorVariance);
            }

            // State
            TSDataSeries      historicalZ = new TSDataSeries();
            GetHistoricalZ(historicalZ);

            // The differenced values are copied because forecasts is the output of
            // IntegrateForecasts while deltaZHat is its input.
            TSDataSeries      deltaZHat = forecasts.clone();

            // Unlike the other forecast state, integration here runs without a HasDifference
            // check.
            yDiff.IntegrateForecasts(deltaZHat, // in
                    historicalZ, // inout
                    forecasts, // out
                    horizonPlus);

            DropDeficitPeriod(forecasts, predVar);
        }
    }

    @Override
    public void Accept(ForecastStateVisitor visitor)
    {
        visitor.Visit(this);
    }

    public double[]   GetActualN()
    {
        return m_actualN;
    }

    public double[]   GetPredN()
    {
        return m_predN;
    }

    public double[][] GetFinalThetas()
    {
        return m_finalThetas;
    }

    public void setFinalThetas( double[][] finalThetas ) {
        m_finalThetas = finalThetas;
    }
    public double[]   GetFinalNu()
    {
        return m_finalNu;
    }

    public void setFinalNu( double[] finalNu )   {
        m_finalNu = finalNu;
    }

    public int GetFinalIterCount()
    {
        return m_finalIterCount;
    }

    public void setFinalIterCount( int finalIterCount )
    {
        m_finalIterCount = finalIterCount;
    }

    @Override
    public BFSharedConst.ForecastStateType getType() {
        return BFSharedConst.ForecastStateType.ARMAMLSP;
    }
}
