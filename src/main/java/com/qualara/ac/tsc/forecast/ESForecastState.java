package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.ForecastStateType;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.es.ESOutliers;
import com.qualara.ac.tsc.model.es.WIESSmState;
import com.qualara.ac.tsc.spec.ESModelSpec;
import com.qualara.ac.tsc.spec.TSModelSpec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * ESForecastState.java
 *
 * define a class ESForecastState to represent the forecast state of an exponential smoothing model.
 *
 *
 */
@FromCppClass("ESForecastState")
public class ESForecastState extends ForecastState implements ACSerializable {

    /**
     * This is the model spec; its type selects the forecast routine and the parameter layout.
     */
    private ESModelSpec m_pESModelSpec;

    // parameters for all the exponential smoothing models
    // the order of parameters is depended on the value of the enum ESModelType
    // the last parameter is m_dErrorVar
    private double[] m_parmVector;

    // The standard error of m_parmVector
    private double[] m_parmSEVector;

    // state at the end of the estimation span
    private WIESSmState m_smState;

    // initial smoothing state
    private WIESSmState m_smInitState;

    // the outliers detected during model building
    private ESOutliers m_outliers=null;

    public ESForecastState()
    {
        super();
    }


    /**
     * ForecastForSimple
     *
     * Compute the forecasts for the simple exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForSimple(TSDataSeriesArray predictors,
                                   int horizon,
                                   TSDataSeries forecasts,
                                   TSDataSeries predVar)
    {
        // The error variance is always the last element of m_parmVector. Every model variant
        // relies on this layout.
        double errorV = m_parmVector[m_parmVector.length - 1];
        // state
        double level = m_smState.Level();
        double alpha = m_parmVector[0];

        //forecast
        for (int i = 0; i < horizon; i++)
        {
            forecasts.set(i, level);
        }

        // The one-step prediction variance equals the error variance. Every variance recursion
        // below builds on element 0, so a horizon of 0 would fail here.
        predVar.set(0, errorV);

        for (int i = 1; i < horizon; i++)
        {
            // Each further step adds errorV*alpha^2. For example, errorV = 1 and alpha = 0.5 give
            // 1, 1.25, 1.5.
            predVar.set(i, predVar.get(i - 1) + errorV * alpha * alpha);
        }
    }


    /**
     * Compute the forecasts for the brown (linear) exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForBrown(TSDataSeriesArray predictors,
                                  int horizon,
                                  TSDataSeries forecasts,
                                  TSDataSeries predVar)
    {
        double errorV = m_parmVector[m_parmVector.length - 1];
        double alpha = m_parmVector[0];

        // state
        double level = m_smState.Level();
        double trend = m_smState.Trend();

        //forecast
        for (int i = 0; i < horizon; i++)
        {
            // Brown forecasts are offset by 1/alpha trend steps. Alpha must be nonzero. For
            // example, alpha = 0.5 makes step 0 equal to level + 2*trend.
            forecasts.set(i, level + (i + 1.0 / alpha) * trend);
        }

        predVar.set(0, errorV);

        for (int i = 1; i < horizon; i++)
        {
            // The squared weight uses i-1, so step 1 adds errorV*(2*alpha)^2.
            predVar.set(i, predVar.get(i - 1) + errorV *
                    (2 * alpha + (i - 1) * alpha * alpha) *
                            (2 * alpha + (i - 1) * alpha * alpha));
        }
    }


    /**
     * Compute the forecasts for the holt (linear) exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForHolt(TSDataSeriesArray predictors,
                                 int horizon,
                                 TSDataSeries forecasts,
                                 TSDataSeries predVar)
    {
        double errorV = m_parmVector[m_parmVector.length - 1];

        // state
        double level = m_smState.Level();
        double trend = m_smState.Trend();

        // forecast
        for (int i = 0; i < horizon; i++)
        {
            forecasts.set(i, level + (i + 1.0) * trend);
        }

        double alpha = m_parmVector[0];
        double gamma = m_parmVector[1];

        predVar.set(0, errorV);

        for (int i = 1; i < horizon; i++)
        {
            // Each step h adds errorV*(alpha + h*alpha*gamma)^2. The variance grows without bound
            // as long as gamma is greater than 0.
            predVar.set(i, predVar.get(i - 1) +
                    errorV * (alpha + i * alpha * gamma) * (alpha + i * alpha * gamma));
        }

    }


    /**
     * Compute the forecasts for the damped (linear) exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForDamped(TSDataSeriesArray predictors,
                                   int horizon,
                                   TSDataSeries forecasts,
                                   TSDataSeries predVar)
    {
        double errorV = m_parmVector[m_parmVector.length - 1];
        // For the damped model, phi is stored at index 2, after alpha and gamma.
        double phi = m_parmVector[2];

        // state
        double level = m_smState.Level();
        double trend = m_smState.Trend();

        // forecast
        double tmp = phi * trend;
        forecasts.set(0, level + tmp);
        for (int i = 1; i < horizon; i++)
        {
            tmp *= phi;
            forecasts.set(i, forecasts.get(i - 1) + tmp);
        }

        double alpha = m_parmVector[0];
        double gamma = m_parmVector[1];
        // variance
        predVar.set(0, errorV);
        for (int i = 1; i < horizon; i++)
        {
            // When phi equals 1, the geometric sum phi*(phi^i-1)/(phi-1) has the form 0/0. Its
            // limit is i, which reduces the damped weight to the Holt weight. For example, phi =
            // 0.5 and i = 2 give 0.5*(0.25-1)/(-0.5) = 0.75.
            double tmp2 = phi == 1 ? (alpha + i * alpha * gamma) : (alpha + alpha * gamma * phi * (Math.pow(phi, i) - 1) / (phi - 1));
            predVar.set(i, predVar.get(i - 1) + errorV * tmp2 * tmp2);
        }
    }


    /**
     * ForecastForSeason
     *
     * Compute the forecasts for the seasonal exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForSeason(TSDataSeriesArray predictors,
                                   int horizon,
                                   TSDataSeries forecasts,
                                   TSDataSeries predVar)
    {
        double errorV = m_parmVector[m_parmVector.length - 1];

        // state
        double level = m_smState.Level();
        int cycleLength = m_smState.CycleLength();
        double[] season = m_smState.Season();
        int phase = m_smState.Phase();

        // forecast
        for (int i = 0; i < horizon; i++)
        {
            // The phase wraps before it is used. A stored phase equal to cycleLength therefore
            // starts at season[0].
            if (phase >= cycleLength) phase = 0;
            forecasts.set(i, level + season[phase]);
            phase++;
        }


        double alpha = m_parmVector[0];
        double delta = m_parmVector[1];

        // variance
        predVar.set(0, errorV);

        for (int i = 1; i < horizon; i++)
        {
            // Each whole cycle ahead (i = cycleLength, 2*cycleLength, ...) adds the seasonal
            // weight delta*(1-alpha). All other steps add only the level weight alpha.
            if (i % cycleLength != 0)
            {
                //k == 0
                predVar.set(i, predVar.get(i - 1) + errorV * alpha * alpha);
            }
            else
            {
                //k == 1
                predVar.set(i, predVar.get(i - 1) + errorV *
                        (alpha + delta * (1 - alpha)) * (alpha + delta * (1 - alpha)));
            }
        }
    }


    /**
     * ForecastForAWinters
     *
     * Compute the forecasts for the AWinters exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForAWinters(TSDataSeriesArray predictors,
                                     int horizon,
                                     TSDataSeries forecasts,
                                     TSDataSeries predVar)
    {
        double errorV = m_parmVector[m_parmVector.length - 1];

        // state
        int cycleLength = m_smState.CycleLength();
        double level = m_smState.Level();
        double trend = m_smState.Trend();
        double[] season = m_smState.Season();
        int phase = m_smState.Phase();

        // forecast
        for (int i = 0; i < horizon; i++)
        {
            if (phase >= cycleLength) phase = 0;
            forecasts.set(i, level + (i + 1.0) * trend + season[phase]);
            phase++;
        }

        //预测误差

        double alpha = m_parmVector[0];
        double gamma = m_parmVector[1];
        double delta = m_parmVector[2];
        predVar.set(0, errorV);
        for (int i = 1; i < horizon; i++)
        {
            // On whole-cycle steps the seasonal term delta*(1-alpha) is added to the trend-grown
            // weight alpha + i*alpha*gamma.
            if ((i % cycleLength) != 0)
            {
                predVar.set(i, predVar.get(i - 1) +
                        errorV * (alpha + i * alpha * gamma) * (alpha + i * alpha * gamma));
            }
            else
            {
                predVar.set(i, predVar.get(i - 1) +
                        errorV * (alpha + i * alpha * gamma + delta * (1 - alpha)) *
                                (alpha + i * alpha * gamma + delta * (1 - alpha)));
            }
        }
    }


    /**
     * ForecastForMWinters
     *
     * Compute the forecasts for the MWinters exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForMWinters(TSDataSeriesArray predictors,
                                     int horizon,
                                     TSDataSeries forecasts,
                                     TSDataSeries predVar)
    {
        /*Compute forecasts*/
        double errorV = m_parmVector[m_parmVector.length - 1];

        //state
        int cycleLength = m_smState.CycleLength();
        double[] season = m_smState.Season();
        int phase = m_smState.Phase();
        double level = m_smState.Level();
        double trend = m_smState.Trend();

        //forecasts
        for (int i = 0; i < horizon; i++)
        {
            if (phase >= cycleLength) phase = 0;
            forecasts.set(i, (level + (i + 1.0) * trend) * season[phase]);
            phase++;
        }

        //variance
        double alpha = m_parmVector[0];
        double gamma = m_parmVector[1];
        double delta = m_parmVector[2];
        // psi has one weight per lag from 1 to horizon.
        double[] psi = new double[horizon];

        // psi[i-1] holds the weight for lag i. It picks up the extra delta*(1-alpha) seasonal term
        // on every cycleLength-th lag. For example, with cycleLength 4, lags 4, 8, ... get it.
        int s = 1;
        for (int i = 1; i <= horizon; i++)
        {
            if (s < cycleLength)
            {
                psi[i - 1] = alpha + i * alpha * gamma;
                s++;
            }
            else
            {
                psi[i - 1] = alpha + i * alpha * gamma + delta * (1.0 - alpha);
                s = 1;
            }
        }

        // The phase is reset from the state because the forecast loop above moved the local copy
        // forward.
        phase = m_smState.Phase();
        for (int t = 0; t < horizon; t++)
        {
            if (phase >= cycleLength) phase = 0;
            double tmp = 1.0;
            double seasontmp = 0.0;
            int s2 = 0, l = 0;
            // s2 is the phase at time t
            s2 = phase;
            seasontmp = season[phase];
            for (int i = 0; i <= t; i++)
            {
                for (int j = 0; j < cycleLength; j++)
                {
                    // The index k = j + i*cycleLength runs over lags 1..t exactly once. Lag 0 is
                    // excluded because the leading 1.0 in tmp already accounts for it. The psi
                    // index k - 1 is at most t - 1, which is inside the horizon.
                    if (j + i * cycleLength <= t && j + i * cycleLength > 0)
                    {
                        // l is the phase j steps before s2, wrapped around the cycle. For example,
                        // with cycleLength 4, s2 = 1 and j = 3, l = 1 + 4 - 3 = 2.
                        l = (s2 >= j) ? (s2 - j) : (s2 + cycleLength - j);
                        l = (l >= cycleLength) ? 0 : l;
                        seasontmp = season[s2] / season[l];
                        tmp += psi[j + i * cycleLength - 1] * seasontmp *
                                (psi[j + i * cycleLength - 1] * seasontmp);
                    }
                }
            }
            predVar.set(t, errorV * tmp);
            phase++;
        }
    }


    /**
     * ForecastForMSeason
     *
     * Compute the forecasts for the MSeason exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForMSeason(TSDataSeriesArray predictors,
                                    int horizon,
                                    TSDataSeries forecasts,
                                    TSDataSeries predVar)
    {
        // state
        int cycleLength = m_smState.CycleLength();
        double[] season = m_smState.Season();
        int phase = m_smState.Phase();
        double level = m_smState.Level();

        // forecast
        for (int i = 0; i < horizon; i++)
        {
            if (phase >= cycleLength) phase = 0;
            forecasts.set(i, level * season[phase]);
            phase++;
        }

        // 预测误差
        double errorV = m_parmVector[m_parmVector.length - 1];
        double alpha = m_parmVector[0];
        double delta = m_parmVector[1];
        double[] psi = new double[horizon];

        int s = 1;
        for (int i = 1; i <= horizon; i++)
        {
            if (s < cycleLength)
            {
                psi[i - 1] = alpha;
                s++;
            }
            else
            {
                psi[i - 1] = alpha + delta * (1.0 - alpha);
                s = 1;
            }
        }

        phase = m_smState.Phase();
        for (int t = 0; t < horizon; t++)
        {
            if (phase >= cycleLength) phase = 0;
            double tmp = 1;
            double seasontmp = 0;
            int s2 = 0, s3 = 0;
            // s2 is the phase at time t
            s2 = phase;

            seasontmp = season[phase];
            for (int i = 0; i <= t; i++)
            {
                for (int j = 0; j < cycleLength; j++)
                {
                    if (j + i * cycleLength <= t && j + i * cycleLength > 0)
                    {
                        // This is the same lagged-phase wrap as in the MWinters variance. s3 is
                        // the season phase j steps before s2.
                        s3 = (s2 >= j) ? (s2 - j) : (s2 + cycleLength - j);
                        s3 = (s3 >= cycleLength) ? 0 : s3;
                        seasontmp = season[s2] / season[s3];
                        tmp += psi[j + i * cycleLength - 1] *
                                seasontmp * (psi[j + i * cycleLength - 1] * seasontmp);
                    }
                }
            }
            predVar.set(t, errorV * tmp);
            phase++;
        }
    }


    /**
     * ForecastForDampedASeason
     *
     * Compute the forecasts for the DampedASeason exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForDampedASeason(TSDataSeriesArray predictors,
                                          int horizon,
                                          TSDataSeries forecasts,
                                          TSDataSeries predVar)
    {
        // For damped seasonal models, phi is at index 3, after alpha, gamma and delta.
        double phi = m_parmVector[3];

        // state
        double level = m_smState.Level();
        double trend = m_smState.Trend();
        int cycleLength = m_smState.CycleLength();
        double[] season = m_smState.Season();
        int phase = m_smState.Phase();
        double sum = 0, product = 1;

        // forecast
        for (int i = 0; i < horizon; i++)
        {
            // sum becomes phi + phi^2 + ... + phi^(i+1), so the trend contribution is damped
            // geometrically.
            product *= phi;
            sum += product;
            if (phase >= cycleLength) phase = 0;
            forecasts.set(i, (level + trend * sum) + season[phase]);
            phase++;
        }

        // 预测误差
        double errorV = m_parmVector[m_parmVector.length - 1];
        double alpha = m_parmVector[0];
        double gamma = m_parmVector[1];
        double delta = m_parmVector[2];

        predVar.set(0, errorV);
        double temp = 0.0;
        for (int i = 1; i < horizon; i++)
        {
            if (i % cycleLength != 0)
            {
                // As in ForecastForDamped, the geometric sum reduces to i when phi == 1.
                temp = alpha + alpha * gamma * phi * (phi == 1 ? i : (Math.pow(phi, i) - 1) / (phi - 1));
                predVar.set(i, predVar.get(i - 1) + errorV * temp * temp);
            }
            else
            {
                temp = alpha + delta * (1 - alpha) + alpha * gamma * phi * (phi == 1 ? i : (Math.pow(phi, i) - 1) / (phi - 1));
                predVar.set(i, predVar.get(i - 1) + errorV * temp * temp);
            }
        }
    }


    /**
     * ForecastForDampedMSeason
     *
     * Compute the forecasts for the DampedMSeason exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForDampedMSeason(TSDataSeriesArray predictors,
                                          int horizon,
                                          TSDataSeries forecasts,
                                          TSDataSeries predVar)
    {
        double phi = m_parmVector[3];

        // state
        double level = m_smState.Level();
        double trend = m_smState.Trend();
        int cycleLength = m_smState.CycleLength();
        double[] season = m_smState.Season();
        int phase = m_smState.Phase();
        double sum = 0, product = 1;

        // forecast
        for (int i = 0; i < horizon; i++)
        {
            product *= phi;
            sum += product;
            if (phase >= cycleLength) phase = 0;
            forecasts.set(i, (level + trend * sum) * season[phase]);
            phase++;
        }

        // variance in this model    alpha, gamma, delta, phi
        double errorV = m_parmVector[m_parmVector.length - 1];
        double alpha = m_parmVector[0];
        double gamma = m_parmVector[1];
        double delta = m_parmVector[2];
        double[] psi = new double[horizon];
        int s = 1;
        for (int i = 1; i <= horizon; i++)
        {
            if (s < cycleLength)
            {
                // As in ForecastForDamped, the damped geometric sum reduces to i when phi == 1.
                psi[i - 1] = alpha + alpha * gamma *
                        phi * (phi == 1 ? i : (Math.pow(phi, i) - 1) / (phi - 1));
                s++;
            }
            else
            {
                psi[i - 1] = alpha + delta * (1 - alpha) + alpha * gamma *
                        phi * (phi == 1 ? i : (Math.pow(phi, i) - 1) / (phi - 1));
                s = 1;
            }
        }

        phase = m_smState.Phase();
        for (int t = 0; t < horizon; t++)
        {
            if (phase >= cycleLength) phase = 0;
            double tmp = 1;
            double seasontmp = 0;
            int s2 = 0, s3 = 0;
            // s2 is the phase at time t
            s2 = phase;
            seasontmp = season[phase];
            for (int i = 0; i <= t; i++)
            {
                for (int j = 0; j < cycleLength; j++)
                {
                    if (j + i * cycleLength <= t && j + i * cycleLength > 0)
                    {
                        // This is the same lagged-phase wrap as in the MWinters variance. The
                        // seasonal ratio scales each psi weight.
                        s3 = (s2 >= j) ? (s2 - j) : (s2 + cycleLength - j);
                        s3 = (s3 >= cycleLength) ? 0 : s3;
                        seasontmp = season[s2] / season[s3];
                        tmp += psi[j + i * cycleLength - 1] * seasontmp *
                                (psi[j + i * cycleLength - 1] * seasontmp);
                    }
                }
            }
            predVar.set(t, errorV * tmp);
            phase++;
        }
    }


    /**
     * ForecastForMTrend
     *
     * Compute the forecasts for the MTrend exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForMTrend(TSDataSeriesArray predictors,
                                   int horizon,
                                   TSDataSeries forecasts,
                                   TSDataSeries predVar)
    {
        double level = m_smState.Level();
        double trend = m_smState.Trend();
        for (int i = 0; i < horizon; i++)
        {
            // The multiplicative trend compounds. For example, trend = 1.1 gives level*1.1, then
            // level*1.21.
            forecasts.set(i, level * Math.pow(trend, i + 1));
        }
        // For multiplicative-trend and double-season models, the variance is delegated and
        // receives the one-step forecast. forecasts.get(0) therefore requires a horizon of at
        // least 1.
        ESVarianceState.computeVar(m_parmVector, horizon, forecasts.get(0),
                BFSharedConst.ESModelType.kESMTrend,
                m_smState, predVar);
    }


    /**
     * ForecastForMTrendASeason
     *
     * Compute the forecasts for the MTrendASeason exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForMTrendASeason(TSDataSeriesArray predictors,
                                          int horizon,
                                          TSDataSeries forecasts,
                                          TSDataSeries predVar)
    {
        // state
        double level = m_smState.Level();
        double trend = m_smState.Trend();
        int cycleLength = m_smState.CycleLength();
        double[] season = m_smState.Season();
        int phase = m_smState.Phase();

        // forecast
        for (int i = 0; i < horizon; i++)
        {
            if (phase >= cycleLength) phase = 0;
            forecasts.set(i, level * Math.pow(trend, i + 1.0) + season[phase]);
            phase++;
        }
        ESVarianceState.computeVar(m_parmVector, horizon, forecasts.get(0),
                BFSharedConst.ESModelType.kESMTrendASeason,
                m_smState, predVar);
    }



    /**
     * ForecastForMTrendMSeason
     *
     * Compute the forecasts for the MTrendMSeason exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForMTrendMSeason(TSDataSeriesArray predictors,
                                          int horizon,
                                          TSDataSeries forecasts,
                                          TSDataSeries predVar)
    {
        // state
        double level = m_smState.Level();
        double trend = m_smState.Trend();
        int cycleLength = m_smState.CycleLength();
        double[] season = m_smState.Season();
        int phase = m_smState.Phase();

        // forecast
        for (int i = 0; i < horizon; i++)
        {
            if (phase >= cycleLength) phase = 0;
            forecasts.set(i, level * Math.pow(trend, i + 1.0) * season[phase]);
            phase++;
        }
        ESVarianceState.computeVar(m_parmVector, horizon, forecasts.get(0),
                BFSharedConst.ESModelType.kESMTrendMSeason,
                m_smState, predVar);
    }


    /**
     * ForecastForATrendDoubleASeason
     *
     * Compute the forecasts for the ATrendDoubleASeason exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForATrendDoubleASeason(TSDataSeriesArray predictors,
                                                int horizon,
                                                TSDataSeries forecasts,
                                                TSDataSeries predVar)
    {
        // state
        int cycleLength = m_smState.CycleLength();
        int secondCycleLength = m_smState.SecondCycleLength();
        double level = m_smState.Level();
        double trend = m_smState.Trend();
        double[] season = m_smState.Season();
        double[] secondSeason = m_smState.SecondSeason();
        int phase = m_smState.Phase();
        int secondPhase = m_smState.SecondPhase();

        // forecast
        for (int i = 0; i < horizon; i++)
        {
            // Both cycles wrap independently, so their phases can differ in length.
            if (phase >= cycleLength)
                phase = 0;
            if (secondPhase >= secondCycleLength)
                secondPhase = 0;

            forecasts.set(i, level + (i + 1.0) * trend + season[phase] + secondSeason[secondPhase]);

            phase++;
            secondPhase++;
        }

        // pred var
        ESVarianceState.computeVar(m_parmVector, horizon, forecasts.get(0),
                BFSharedConst.ESModelType.kESATrendDoubleASeason,
                m_smState, predVar);
    }

    /**
     * ForecastForATrendDoubleMSeason
     *
     * Compute the forecasts for the ATrendDoubleMSeason exponential smoothing model.
     *
     * @param predictors    predictor series divided into regular and special
     * @param horizon       number of forecasts to produce in the series
     * @param forecasts     holds the forecasts computed from the model
     * @param predVar       array of prediction variances
     *
     */
    private void ForecastForATrendDoubleMSeason(TSDataSeriesArray predictors,
                                                int horizon,
                                                TSDataSeries forecasts,
                                                TSDataSeries predVar)
    {
        // state
        int cycleLength = m_smState.CycleLength();
        int secondCycleLength = m_smState.SecondCycleLength();
        double[] season = m_smState.Season();
        double[] secondSeason = m_smState.SecondSeason();
        int phase = m_smState.Phase();
        int secondPhase = m_smState.SecondPhase();
        double level = m_smState.Level();
        double trend = m_smState.Trend();

        // forecast
        for (int i = 0; i < horizon; i++)
        {
            if (phase >= cycleLength)
                phase = 0;
            if (secondPhase >= secondCycleLength)
                secondPhase = 0;

            forecasts.set(i, (level + (i + 1.0) * trend) * season[phase] * secondSeason[secondPhase]);

            phase++;
            secondPhase++;
        }

        // pred var
        ESVarianceState.computeVar(m_parmVector, horizon, forecasts.get(0),
                BFSharedConst.ESModelType.kESATrendDoubleMSeason,
                m_smState, predVar);
    }


    /**
     * @see com.qualara.ac.tsc.forecast.ForecastState#Forecast(com.qualara.ac.tsc.model.TSDataSeriesArray, int, com.qualara.ac.tsc.model.TSDataSeries, com.qualara.ac.tsc.model.TSDataSeries)
     */
    @Override
    public void Forecast(TSDataSeriesArray predictors, int horizon,
                         TSDataSeries forecasts, TSDataSeries predVar)
    {
        // Both outputs are sized to the horizon before dispatch. An unmatched model type leaves
        // them at that length with no values written by this class.
        forecasts.SetLength(horizon);
        predVar.SetLength(horizon);

        // The spec's model type decides which parameter layout m_parmVector is read with.
        ESModelType modelType = m_pESModelSpec.GetESModelType();

        if (modelType == ESModelType.kESSimple)
        {
            ForecastForSimple(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESBrown)
        {
            ForecastForBrown(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESHolt)
        {
            ForecastForHolt(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESDamped)
        {
            ForecastForDamped(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESSeasonal)
        {
            ForecastForSeason(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESAWinters)
        {
            ForecastForAWinters(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESMWinters)
        {
            ForecastForMWinters(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESMSeason)
        {
            ForecastForMSeason(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESDampedASeason)
        {
            ForecastForDampedASeason(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESDampedMSeason)
        {
            ForecastForDampedMSeason(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESMTrend)
        {
            ForecastForMTrend(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESMTrendASeason)
        {
            ForecastForMTrendASeason(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESMTrendMSeason)
        {
            ForecastForMTrendMSeason(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESATrendDoubleASeason)
        {
            ForecastForATrendDoubleASeason(predictors, horizon, forecasts, predVar);
        }
        else if (modelType == ESModelType.kESATrendDoubleMSeason)
        {
            ForecastForATrendDoubleMSeason(predictors, horizon, forecasts, predVar);
        }
    }


    public TSModelSpec GetModelSpec()
    {
        return GetESModelSpec();
    }


    public double[] GetParmSEVector()
    {
        return m_parmSEVector;
    }


    public double[] GetParmVector()
    {
        return m_parmVector;
    }


    public ESModelSpec GetESModelSpec()
    {
        return m_pESModelSpec;
    }


    public WIESSmState GetSmState()
    {
        return m_smState;
    }


    public WIESSmState GetSmInitState()
    {
        return m_smInitState;
    }


    public ForecastStateType getType()
    {
        return ForecastStateType.ES;
    }


    /**
     * The read order must mirror writeObject: the base fields, the model-type name, the spec, the
     * two parameter arrays, and then the two states. m_outliers is not serialized, so after
     * reading it stays null.
     */
    public Object readObject(DataInput dataInput) throws IOException
    {
        super.readObject(dataInput);
        ESModelType esModelType = ESModelType.fromString(ACSerializationUtils.readString(dataInput));
        // The spec is created from the stored type name before its own fields are read, so that
        // the concrete subclass matches.
        m_pESModelSpec = ESModelSpec.MakeESModelSpec(esModelType);
        m_pESModelSpec.readObject(dataInput);

        m_parmVector = ACSerializationUtils.readDoubleArray(dataInput);
        m_parmSEVector = ACSerializationUtils.readDoubleArray(dataInput);
        m_smState = ACSerializationUtils.readObject(WIESSmState.class, dataInput);
        m_smInitState = ACSerializationUtils.readObject(WIESSmState.class, dataInput);

        return this;
    }


    public void writeObject(DataOutput dataOutput) throws IOException
    {
        super.writeObject(dataOutput);
        ESModelType esModelType = m_pESModelSpec.GetESModelType();
        ACSerializationUtils.writeString(esModelType.toString(), dataOutput);
        m_pESModelSpec.writeObject(dataOutput);

        ACSerializationUtils.writeDoubleArray(m_parmVector, dataOutput);
        ACSerializationUtils.writeDoubleArray(m_parmSEVector, dataOutput);
        ACSerializationUtils.writeObject(WIESSmState.class, m_smState, dataOutput);
        ACSerializationUtils.writeObject(WIESSmState.class, m_smInitState, dataOutput);
    }


    public ESForecastState(TSSpan estimationSpan,
                           ESModelSpec modelSpec, double[] parmVector,
                           double[] parmSEVector, WIESSmState smState,
                           WIESSmState smInitState)
    {
        super(estimationSpan);
        // The spec is cloned, but the arrays and states are kept by reference, so later changes by
        // the caller are visible here.
        m_pESModelSpec = modelSpec.clone();
        m_parmVector = parmVector;
        m_parmSEVector = parmSEVector;
        m_smState = smState;
        m_smInitState = smInitState;
    }


    public void Accept(ForecastStateVisitor visitor)
    {
        visitor.Visit(this);
    }


    @Override
    public String toString()
    {
        return "ESForecastState [m_pESModelSpec=" + m_pESModelSpec
                + ", m_parmSEVector=" + Arrays.toString(m_parmSEVector)
                + ", m_parmVector=" + Arrays.toString(m_parmVector)
                + ", m_smState=" + m_smState + ", m_estimationSpan="
                + m_estimationSpan + "]";
    }

    public ESOutliers getOutliers()
    {
        return m_outliers;
    }

    public void setOutliers(ESOutliers m_outliers)
    {
        this.m_outliers = m_outliers;
    }

    /**
     * The ES forecast state carries no noise, transfer-function or outlier-effect series, so these
     * return null.
     */
    @Override
    public TSDataSeries getPredNoise()
    {
        return null;
    }

    @Override
    public TSDataSeries getFutureTF()
    {
        return null;
    }

    @Override
    public TSDataSeries getOutlierEffect()
    {
        return null;
    }
}
