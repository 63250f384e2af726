/*
 * Holds point forecasts and their standard errors on the transformed scale, together with optional
 * noise, transfer-function and outlier component arrays. GetForecasts returns forecasts moved back
 * to the data scale through a Gaussian back-transform that needs variances, so it squares the
 * standard errors first. GetConfidenceLimits picks a Student-t quantile when degrees of freedom
 * are nonzero and a standard normal one otherwise, builds limits on the transformed scale and
 * back-transforms each one. All arrays are stored as given by reset, not copied.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.Arrays;

@FromCppClass("TSForecastBand")
public class TSForecastBand {
    private TSSpan fSpan;
    private TSTransformSpec fTransform;
    private int fDegreesOfFreedom;
    private double[] fForecasts;
    private double[] fStandardErrors;

    private double[] fPredNoise;
    private double[] fFutureTF;
    private double[] fOutlierEffect;

    public TSForecastBand() {
        // Default band: empty span, default transform, zero degrees of freedom and empty arrays.
        this(new TSSpan(), new TSTransformSpec(), 0, ArrayUtils.ZERO_DOUBLE_ARRAY,
                ArrayUtils.ZERO_DOUBLE_ARRAY, ArrayUtils.ZERO_DOUBLE_ARRAY,
                ArrayUtils.ZERO_DOUBLE_ARRAY, ArrayUtils.ZERO_DOUBLE_ARRAY);
    }

    public TSForecastBand(TSSpan forecastSpan, TSTransformSpec transform, int degreesOfFreedom,
            double[] forecasts, double[] standardErrors, double[] predNoise, double[] futureTF,
            double[] outlierEffect) {
        reset(forecastSpan, transform, degreesOfFreedom, forecasts, standardErrors, predNoise,
                futureTF, outlierEffect);
    }

    public void reset(TSSpan forecastSpan, TSTransformSpec transform, int degreesOfFreedom,
            double[] forecasts, double[] standardErrors, double[] predNoise, double[] futureTF,
            double[] outlierEffect) {
        // Every argument is stored by reference, so later changes to the passed arrays show up in
        // this band.
        fSpan = forecastSpan;
        fTransform = transform;
        fDegreesOfFreedom = degreesOfFreedom;
        fForecasts = forecasts;
        fStandardErrors = standardErrors;
        fPredNoise = predNoise;
        fFutureTF = futureTF;
        fOutlierEffect = outlierEffect;
    }

    public TSSpan GetSpan() {
        return fSpan;
    }

    public double[] GetForecasts() {
        // GetForecasts uses forecasts transformed back to the data level
        double[] result = new double[fForecasts.length];
        // A null or kNone function type means the forecasts are already on the data scale and are
        // copied unchanged.
        if (null != fTransform.GetFunctionType()
                && fTransform.GetFunctionType() != BFSharedConst.TSFunctionType.kNone) {

            // GaussBackTransform expects variances, so each non-missing standard error is squared,
            // for example 0.5 becomes 0.25; the clone keeps fStandardErrors intact.
            double[] zVariances = fStandardErrors.clone();
            for (int i = 0; i < zVariances.length; i++) {
                if (!MissingValue.isMissing(zVariances[i])) {
                    zVariances[i] = zVariances[i] * zVariances[i];
                }

            }

            fTransform.GaussBackTransform(fForecasts, zVariances, result, fForecasts.length);
        } else {
            System.arraycopy(fForecasts, 0, result, 0, fForecasts.length);
        }
        return result;
    }

    public void GetConfidenceLimits(double confidenceLevel, final VADouble upperLimits,
            final VADouble lowerLimits) {
        int fcstLen = fForecasts.length;

        upperLimits.resize(fcstLen);
        lowerLimits.resize(fcstLen);

        // values for confidenceLevel not in (0,1) are replaced by 95% confidence
        if ((confidenceLevel <= 0.0) || (1.0 <= confidenceLevel)) {
            confidenceLevel = 0.95;
        }

        double distPercentile;
        // The level becomes the upper two-sided quantile probability, for example 0.95 gives
        // 0.975, which is about 1.96 under the normal.
        double confidenceHalf = 0.5 * (confidenceLevel + 1.0);
        // Zero degrees of freedom selects the normal quantile; any other value is used as the t
        // distribution's degrees of freedom.
        if (fDegreesOfFreedom != 0) {
            double dF = (fDegreesOfFreedom);
            distPercentile = DistributionFunctions.idfT(confidenceHalf, dF);
        } else {
            distPercentile = DistributionFunctions.idfNorm(confidenceHalf, 0.0, 1.0);
        }

        double UpLim = Double.NaN;
        double LoLim = Double.NaN;

        double[] upperLimitsArray = upperLimits.toArray();
        double[] lowerLimitsArray = lowerLimits.toArray();

        for (int ix = 0; ix < fcstLen; ix++) {
            // A missing standard error or forecast gives NaN for both limits at that step.
            if (MissingValue.isMissing(fStandardErrors[ix])
                    || MissingValue.isMissing(fForecasts[ix])) {
                UpLim = Double.NaN;
                LoLim = Double.NaN;
                upperLimitsArray[ix] = UpLim;
                lowerLimitsArray[ix] = LoLim;
            } else {

                // With a square-root transform a negative forecast gets NaN limits, and the lower
                // limit is floored at 0 before back-transforming; for example forecast 1.0, SE 0.8
                // and quantile 1.96 give a raw lower bound of -0.568, which becomes 0.
                if (BFSharedConst.TSFunctionType.kSqrt == fTransform.GetFunctionType()) {
                    // no limits for negative forecasts of a square-root transformed series
                    if (fForecasts[ix] < 0.0) {
                        upperLimitsArray[ix] = Double.NaN;
                        lowerLimitsArray[ix] = Double.NaN;
                    } else {
                        UpLim = fForecasts[ix] + (distPercentile * fStandardErrors[ix]);
                        UpLim = fTransform.FuncBackTransform(UpLim);
                        upperLimitsArray[ix] = UpLim;

                        // Cap the lower limit at 0
                        LoLim = fForecasts[ix] - (distPercentile * fStandardErrors[ix]);
                        if (LoLim < 0) {
                            LoLim = 0;
                        }
                        LoLim = fTransform.FuncBackTransform(LoLim);
                        lowerLimitsArray[ix] = LoLim;
                    }
                } else {

                    // For other transforms both limits are formed on the transformed scale as
                    // forecast plus or minus quantile times standard error, then each is
                    // back-transformed on its own.
                    UpLim = fForecasts[ix] + (distPercentile * fStandardErrors[ix]);
                    UpLim = fTransform.FuncBackTransform(UpLim);
                    upperLimitsArray[ix] = UpLim;

                    LoLim = fForecasts[ix] - (distPercentile * fStandardErrors[ix]);
                    LoLim = fTransform.FuncBackTransform(LoLim);
                    lowerLimitsArray[ix] = LoLim;
                }
            }
        }

    }

    public double[] getPredNoise() {
        return fPredNoise;
    }

    public double[] getFutureTF() {
        return fFutureTF;
    }

    /**
     * Returns the stored array, not a copy.
     */
    public double[] getfOutlierEffect() {
        return fOutlierEffect;
    }

    public double[] getfStandardErrors() {
        return fStandardErrors;
    }

    // squared standard errors; missing values stay missing
    public double[] getVariance() {

        // Cloning keeps the stored standard errors untouched while the copy is squared.
        double[] zVariances = fStandardErrors.clone();
        for (int i = 0; i < zVariances.length; i++) {
            if (!MissingValue.isMissing(zVariances[i])) {
                zVariances[i] = zVariances[i] * zVariances[i];
            }
        }

        return zVariances;
    }

    public String toString() {
        return "TSForecastBand [fDegreesOfFreedom=" + fDegreesOfFreedom + ", fForecasts="
                + Arrays.toString(fForecasts) + ", fSpan=" + fSpan + ", fStandardErrors="
                + Arrays.toString(fStandardErrors) + ", fTransform=" + fTransform + "]";
    }

}
