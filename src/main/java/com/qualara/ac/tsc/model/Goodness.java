package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.tsc.model.arima.AMTrDiffSeries;

/**
 * Goodness-of-fit computations for time series models.
 */
@FromCppClass("Goodness")
public class Goodness {
    // ////////////////////////////////////////////////////////////////////////////////////
    // Class Constants
    // ////////////////////////////////////////////////////////////////////////////////////
    public static final double dEps = 2.2204460492503131e-16; // double machine epsilon
    public static final double kTWOPI = Math.PI * 2; // 2pi

    /**
     * Gives goodness-of-fit values for the residuals between original series and forecasts.
     * 
     * @param series
     *            Original time series data
     * @param forecasts
     *            forecast data series
     * @param nParameter
     *            The number of parameters in the model, which should be estimated from the data.
     * @param useSpan
     *            The span of data used for goodness-of-fit calculation
     * @param goodness
     *            An array of doubles containing the computed goodness-of-fit statistics. Values are: 0 MSE; 1 RMSE; 2
     *            MAPE; 3 MAE; 4 MAXAPE; 5 MAXAE; 6 R-square; 7 Normalized BIC; 8 RMSPE; 9 AIC; 10 BIC
     */
    public static void RawGoodnessOfFit(TSDataSeries series, TSDataSeries forecasts, int nParameter, TSSpan useSpan,
            VADouble goodness) {
        // The output always ends with exactly 11 entries in the order documented above.
        if (goodness.size() != 11)
            goodness.resize(11);

        int nonMissCount = 0;
        int nonZeroCount = 0;
        double residSS = 0.0;
        double sumAbsError = 0.0;
        double sumAbsPError = 0.0;
        double sumSqurAbsPError = 0.0;
        double sumY = 0.0;
        double sumYSq = 0.0;
        double maxae = 0.0;
        double maxape = 0.0;

        double aic = Double.NaN;
        double bic = Double.NaN;

        // A point counts only when both the series and the forecast are present at t;
        // useSpan.End() is exclusive.
        for (int t = useSpan.Begin(); t < useSpan.End(); t++)
            if (!series.IsMissing(t) && !forecasts.IsMissing(t)) {
                nonMissCount++;
                sumY += series.get(t);
                sumYSq += series.get(t) * series.get(t);
                double residual = series.get(t) - forecasts.get(t);
                residSS += residual * residual;
                double absError = (residual >= 0.0) ? residual : -residual;
                if (absError > maxae) {
                    maxae = absError;
                }
                sumAbsError += absError;

                double absSeriesValue = series.get(t) >= 0.0 ? series.get(t) : -series.get(t);
                // Values whose magnitude is at most machine epsilon are skipped for the percentage
                // errors to avoid dividing by near zero, so MAPE, RMSPE and MAXAPE may rest on
                // fewer points than the other statistics.
                if (absSeriesValue > dEps) {
                    ++nonZeroCount;
                    double absPError = absError / absSeriesValue;
                    sumAbsPError += absPError;
                    sumSqurAbsPError += absPError * absPError;

                    if (absPError > maxape) {
                        maxape = absPError;
                    }
                }
            }

        double rsq = -1.0; // hold the RSquare value
        double mspe;
        double rootmspe = 0.0;
        double rootmse;
        double normbic = -1.0;
        double mse;
        double mape;
        double mae;

        // At least nParameter+1 usable points are needed; otherwise everything except R-square,
        // normalized BIC, RMSPE, AIC and BIC is NaN, and those keep their initial -1, -1, 0, NaN,
        // NaN.
        if (nonMissCount > nParameter) {
            // The SST (sum of squares total) is total sum of squares
            double dNonMissCount = (double) nonMissCount;
            // SST from the one-pass formula sum(y^2) - (sum y)^2/n; e.g. y = 1,2,3 gives 14 - 36/3
            // = 2. A constant series gives about zero and R-square becomes NaN.
            double sst = sumYSq - sumY * sumY / dNonMissCount;
            if (sst > dEps) {
                rsq = 1.0 - residSS / sst;
            } else {
                rsq = Double.NaN;
            }

            int dOFreedom = nonMissCount - nParameter;
            // MSE divides by degrees of freedom n-p, whereas MAE, AIC and BIC divide by n.
            mse = residSS / dOFreedom;
            rootmse = Math.sqrt(mse);

            // With residSS of zero the log is negative infinity, so AIC and BIC become negative
            // infinity.
            aic = (nonMissCount) * Math.log(residSS / nonMissCount) + 2 * nParameter;
            bic = nonMissCount * Math.log(residSS / nonMissCount) + nParameter * Math.log(nonMissCount);

            if (mse > 0.0) {
                // Normalized BIC = ln(MSE) + p*ln(n)/n; e.g. MSE 1, p 2, n 100 gives
                // 2*ln(100)/100, about 0.092.
                normbic = Math.log(mse) + nParameter * Math.log(dNonMissCount) / dNonMissCount;
            } else {
                normbic = Double.NaN;
            }

            if (nonZeroCount > 0) {
                mape = 100.0 * (sumAbsPError / nonZeroCount);
                mspe = sumSqurAbsPError / nonZeroCount;
                rootmspe = 100.0 * Math.sqrt(mspe);
                // Percentage statistics are scaled to percent only here, after the sums, so the
                // maximum is raised to percent just once.
                maxape *= 100.0;
            } else {
                mape = Double.NaN;
                rootmspe = Double.NaN;
                maxape = Double.NaN;
            }
            mae = sumAbsError / dNonMissCount;
        } else {
            maxape = Double.NaN;
            maxae = Double.NaN;
            mae = Double.NaN;
            mape = Double.NaN;
            rootmse = Double.NaN;
            mse = Double.NaN;
        }

        goodness.set(0, mse);
        goodness.set(1, rootmse);
        goodness.set(2, mape);
        goodness.set(3, mae);
        goodness.set(4, maxape);
        goodness.set(5, maxae);
        goodness.set(6, rsq);
        goodness.set(7, normbic);
        goodness.set(8, rootmspe);

        goodness.set(9, aic);
        goodness.set(10, bic);
    }

    /**
     * Computes the stationary R-square when a transformation or differencing is specified.
     * 
     * @param ySeries
     *            Original time series data
     * @param yTrFittedValues
     *            Fitted values on the transformed scale
     * @param trAndDiffSpec
     *            Transformation and differencing specification
     * @param seasonLength
     *            Season length
     * @param useSpan
     *            The span of data used for the calculation
     * @param sRSq
     *            Receives the stationary R-square in position 0 (NaN if not computable)
     * @return whether a transformation or differencing is specified
     */
    public static boolean StationaryRSq(TSDataSeries ySeries, TSDataSeries yTrFittedValues, TSTransformSpec trAndDiffSpec,
            int seasonLength, TSSpan useSpan, double[] sRSq) {
        TSDataSeries yTrSeries, yTrDiffSeries;
        boolean needsSRSq;

        sRSq[0] = Double.NaN; // initialization
        // This check has an empty body and has no effect.
        if (ySeries.HasSpan(useSpan) && !yTrFittedValues.HasSpan(useSpan))
            ;
        BFSharedConst.TSFunctionType trFunc = trAndDiffSpec.GetFunctionType();
        int trNonSeasonalDiff = trAndDiffSpec.GetNonSeasonalDiff();
        int trSeasonalDiff = trAndDiffSpec.GetSeasonalDiff();
        // Set up the transformed and differenced series
        if (trFunc != BFSharedConst.TSFunctionType.kNone || 0 != trNonSeasonalDiff || 0 != trSeasonalDiff) {

            AMTrDiffSeries yTrDiff = new AMTrDiffSeries(trAndDiffSpec, seasonLength, ySeries, useSpan);

            yTrSeries = yTrDiff.GetTrYSeries();
            yTrDiffSeries = yTrDiff.GetTrDiffYSeries();

            // Calculate stationary R2 (sR2)
            double residSS = 0.0, sumTrDiffY = 0.0, sumTrDiffYSq = 0.0, denominator;
            int nonMissCount = 0;
            for (int t = useSpan.Begin(); t < useSpan.End(); t++)
                if (!yTrFittedValues.IsMissing(t) && !yTrSeries.IsMissing(t) && !yTrDiffSeries.IsMissing(t)) {
                    ++nonMissCount;
                    double yTrResid = yTrSeries.get(t) - yTrFittedValues.get(t);
                    residSS += yTrResid * yTrResid;
                    // Note: mean of differences is difference of means
                    sumTrDiffY += yTrDiffSeries.get(t);
                    sumTrDiffYSq += yTrDiffSeries.get(t) * yTrDiffSeries.get(t);
                }
            if (0 != nonMissCount) {
                denominator = sumTrDiffYSq - sumTrDiffY * sumTrDiffY / nonMissCount;
                // A near-constant differenced series leaves sRSq as NaN.
                if (denominator > dEps) {
                    sRSq[0] = 1.0 - (residSS / denominator);
                }
            } // 0 != nonMissCount
            needsSRSq = true;
        } // then transforms or differencing needed
        else
            needsSRSq = false;
        return needsSRSq;
    }

    /**
     * Calculates the log-likelihood and MSE of the residuals based on the number of estimated model parameters.
     * When residual variances are given, the residuals are weighted by them.
     * 
     * @param residuals
     *            The residuals of the fitted model
     * @param residVar
     *            Variance estimates of the residuals (empty if not used)
     * @param nParameter
     *            The number of parameters in the model
     * @param useSpan
     *            The span of data used for the calculation
     * @param gofVector
     *            Receives the log-likelihood in position 0 and the MSE in position 1
     */
    public static void ModelGoodnessOfFit(TSDataSeries residuals, TSDataSeries residVar, int nParameter, TSSpan useSpan,
            double[] gofVector) {
        double logLik, mse;
        logLik = mse = Double.NaN; // values set to missing if we do not have a model

        // A non-empty variance series switches to weighted residuals: each squared residual is
        // divided by its variance and points with missing or near-zero variance are dropped.
        boolean doULS = residVar.Length() > 0;

        int countNonMiss = 0;
        double residSS = 0.0;
        double sumLogVar = 0.0; // sum of log of variances
        for (int t = useSpan.Begin(); t < useSpan.End(); t++) {
            if (!residuals.IsMissing(t)) {
                if (doULS) {
                    if (!residVar.IsMissing(t) && residVar.get(t) > dEps) {
                        ++countNonMiss;
                        residSS += residuals.get(t) * residuals.get(t) / residVar.get(t);
                        sumLogVar += Math.log(residVar.get(t));// might be zero if variance forced to be 1.0
                    }
                } else {
                    countNonMiss++;
                    residSS += residuals.get(t) * residuals.get(t);
                }
            }
        }
        // calculate log-likelihood
        if (countNonMiss > nParameter) {
            double dCountNonMiss = countNonMiss;
            double dNParameter = nParameter;
            double dDegOfFreedom = dCountNonMiss - dNParameter;

            mse = residSS / dDegOfFreedom;
            if (residSS > 0) {
                // Gaussian log-likelihood at the ML variance residSS/n:
                // -n/2*(1+ln(2*pi*residSS/n)). A zero residSS leaves it NaN to avoid ln(0).
                logLik = -0.5 * dCountNonMiss * (1 + Math.log((kTWOPI * residSS) / dCountNonMiss));
                if (doULS) {
                    // Adds the Jacobian term -0.5*sum(ln var) for the weights used.
                    logLik -= (0.5 * sumLogVar); // default value is zero for non-ULS case
                }
            }
        } // (countNonMiss > nParameter)

        gofVector[0] = logLik;
        gofVector[1] = mse; // MSE;
        // default would be NaN
    }
}
