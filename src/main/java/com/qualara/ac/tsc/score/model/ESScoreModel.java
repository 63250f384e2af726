package com.qualara.ac.tsc.score.model;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acpmml.model.timeseries.ExponentialSmoothing;
import com.qualara.ac.acpmml.model.timeseries.TimeSeriesModel;
import com.qualara.ac.acpmml.model.timeseries.es.SeasonalityExpoSmooth;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.forecast.ESForecastState;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSForecastBand;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.MessageIsolation;
import com.qualara.ac.tsc.model.TSBUtils;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;
import com.qualara.ac.tsc.model.es.ESModel;
import com.qualara.ac.tsc.model.es.ESSmoothingState;
import com.qualara.ac.tsc.model.es.WIESSmState;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.spec.ESModelSpec;
import com.qualara.math.MissingValue;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * This class scores one ES model.
 */

public class ESScoreModel {

    /** Input settings. */
    private ScoreSettings inputSettings = null;

    /** TimeSeriesModel. */
    private TimeSeriesModel timeSeriesModel = null;

    /** TSF model. */
    private TSFModel tsfModel = null;

    /** Lower confidence. */
    private VADouble lowerLimits = null;

    /** Upper confidence. */
    private VADouble upperLimits = null;

    /** Inner model for applying the model. */
    private ESModel esFitModel = null;

    /** Residual. */
    private double[] fitResidual = null;

    /** Target. */
    private String targetName = null;

    /** Target. */
    private FieldID target = null;

    /**
     * Constructor.
     * 
     * @param xmlFile
     *        PMML InputStream
     * @param settings
     *        Input score settings.
     * @throws FileNotFoundException
     *         Exception
     */
    public ESScoreModel(InputStream xmlFile, ScoreSettings settings) throws FileNotFoundException {
        // These constructors leave targetName and target null, so getTarget returns null for
        // objects built this way.
        this.inputSettings = settings;

        this.timeSeriesModel = (TimeSeriesModel) ModelFactory.createModel(xmlFile, inputSettings);
        // tsfModel is null when the PMML holds no ExponentialSmoothing element; forecasts then
        // returns null, while forecast(int, boolean) and makeESModel dereference tsfModel
        // directly.
        this.tsfModel = finishSetup(timeSeriesModel);
    }

    /**
     * Constructor.
     * 
     * @param xmlFile
     *        PMML InputStream
     * @param settings
     *        Input score settings.
     * @param isApplyModel
     *        Whether is used for applying model.
     * @throws FileNotFoundException
     *         Exception
     */
    public ESScoreModel(InputStream xmlFile, ScoreSettings settings, boolean isApplyModel)
            throws FileNotFoundException {
        // makeESModel runs only after finishSetup has produced tsfModel, because it reads the
        // model spec and parameter vector from tsfModel's forecast state.
        this(xmlFile, settings);
        if (isApplyModel) {
            makeESModel();
        }
    }

    /**
     * Constructor.
     * 
     * @param targetName
     *        Target name
     * @param xmlFile
     *        PMML InputStream
     * @param settings
     *        Input score settings.
     * @throws FileNotFoundException
     *         Exception
     */
    public ESScoreModel(String targetName, InputStream xmlFile, ScoreSettings settings)
            throws FileNotFoundException {
        this.inputSettings = settings;
        this.targetName = targetName;

        this.timeSeriesModel = (TimeSeriesModel) ModelFactory.createModel(xmlFile, inputSettings);
        this.tsfModel = finishSetup(timeSeriesModel);
    }

    /**
     * Constructor.
     * 
     * @param tsModel
     *        TimeSeriesModel
     * @param settings
     *        Input score settings.
     */
    public ESScoreModel(TimeSeriesModel tsModel, ScoreSettings settings) {
        this.inputSettings = settings;
        this.timeSeriesModel = tsModel;
        this.tsfModel = finishSetup(tsModel);
    }

    /**
     * Constructor.
     * 
     * @param targetName
     *        Target name
     * @param xmlFile
     *        PMML InputStream
     * @param settings
     *        Input score settings.
     * @param isApplyModel
     *        Whether is used for applying model.
     * @throws FileNotFoundException
     *         Exception
     */
    public ESScoreModel(String targetName, InputStream xmlFile, ScoreSettings settings, boolean isApplyModel)
            throws FileNotFoundException {
        this(targetName, xmlFile, settings);
        if (isApplyModel) {
            makeESModel();
        }
    }

    /**
     * Constructor.
     * 
     * @param tsModel
     *        TimeSeriesModel
     * @param settings
     *        Input score settings.
     * @param isApplyModel
     *        Whether is used for applying model.
     * @throws FileNotFoundException
     *         Exception
     */
    public ESScoreModel(TimeSeriesModel tsModel, ScoreSettings settings, boolean isApplyModel)
            throws FileNotFoundException {
        this(tsModel, settings);
        if (isApplyModel) {
            makeESModel();
        }
    }

    /**
     * Get target name.
     * 
     * @return Target name.
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * Get target.
     * 
     * @return Target.
     */
    public FieldID getTarget() {
        // The FieldID is built lazily on first call and cached, so later calls return the same
        // instance.
        if (target == null && targetName != null) {
            target = new FieldID(targetName);
        }
        return target;
    }

    /**
     * 
     * Get the TimeSeries model.
     * 
     * @return the TimeSeriesModel.
     */
    public TimeSeriesModel getTimeSeriesModel() {
        return timeSeriesModel;
    }

    /**
     * Get the TSF model.
     * 
     * @return the TSFModel.
     */
    public TSFModel getTSFModel() {
        return tsfModel;
    }

    /**
     * 
     * @param forecastHorizon
     *        Forecast horizon.
     * @param isPredictorOnly
     *        If is predictor only.
     * @param ySeries
     *        Y time series double array
     * @return double array of forecasts.
     */
    public double[] forecasts(int forecastHorizon, boolean isPredictorOnly, double[] ySeries) {
        double[] forecastValues = null;
        if (tsfModel != null) {
            // The y series is passed as the single predictor future; with null input an empty
            // predictor array is used.
            TSSeriesArray predictorFutures = new TSSeriesArray();
            if (ySeries != null) {
                predictorFutures.AddSeries(ySeries);
            }

            TSForecastBand forecastBand = new TSForecastBand();
            tsfModel.GetForecastBand(forecastHorizon, predictorFutures, forecastBand);
            if (forecastBand != null) {
                forecastValues = forecastBand.GetForecasts();
                // Confidence limits are recomputed only when isPredictorOnly is true; otherwise
                // the previous lowerLimits and upperLimits stay as they were and the getters
                // return stale bands.
                if (forecastValues != null && isPredictorOnly) {
                    int length = forecastValues.length;

                    lowerLimits = new VADouble(length);
                    upperLimits = new VADouble(length);

                    // Both limit arrays are sized to the forecast length before the band fills
                    // them; note the call order is upper then lower.
                    double confidenceLevel = inputSettings.getConfidenceLevel();
                    forecastBand.GetConfidenceLimits(confidenceLevel, upperLimits, lowerLimits);
                }
            }
        }
        return forecastValues;
    }

    /**
     * Get the confidence lower band limits.
     * 
     * @return Lower limits.
     */
    public double[] getConfidenceLowerLimits() {
        if (lowerLimits != null) {
            return lowerLimits.get();
        }
        return null;
    }

    /**
     * Get the confidence upper band limits.
     * 
     * @return Upper limits.
     */
    public double[] getConfidenceUpperLimits() {
        if (upperLimits != null) {
            return upperLimits.get();
        }
        return null;
    }

    /**
     * Helper method for Contructor. Levels off the object building process.
     */
    protected TSFModel finishSetup(TimeSeriesModel tsModel) {
        TSFModel tsfModel = null;

        // Only the exponential smoothing part of the time series model is used; any other model
        // type yields a null TSFModel.
        ExponentialSmoothing esModel = tsModel.getExponentialSmoothing();
        if (esModel != null) {
            EstimationInfo esInfo = createESEstimationInfo(esModel);
            ESForecastState esState = createESForecastState(esModel, esInfo);
            tsfModel = new TSFModel(esInfo, esState);
        }
        return tsfModel;
    }

    protected EstimationInfo createESEstimationInfo(ExponentialSmoothing esModel) {

        EstimationInfo esInfo = null;

        // The estimation span comes from the period start index and length, which are narrowed to
        // int by cast.
        TSSpan tsSpan = new TSSpan((int) esModel.getPeriodStartIndex(), (int) esModel.getPeriodLength());
        esInfo = new EstimationInfo(tsSpan, 0);

        if (esInfo != null) {
            esInfo.SetErrorVariance(esModel.getErrVariance());
            esInfo.SetDegreesOfFreedom((int) esModel.getDegreesOfFreedom());
        }
        return esInfo;
    }

    /**
     * Protected helper method used by constructor for extracting the Exponential Smoothing forecast state.
     * 
     * @param esModel
     *        Intput ExponentialSmoothing model.
     * @param esInfo
     *        Input Estimation information.
     */
    protected ESForecastState createESForecastState(ExponentialSmoothing esModel, EstimationInfo esInfo) {
        ESForecastState esState = null;

        if (esModel != null && esInfo != null) {
            TSTransformSpec transSpec = null;
            ESModelSpec localModelSpec = createESModelSpec(esModel);

            // Setup transformation if there is one:
            if (esModel.getTransformType() != null) {
                transSpec = new TSTransformSpec(ScoreUtils.createTSFunctionType(esModel.getTransformType()));
                localModelSpec.SetYTransformSpec(transSpec);
            }

            if (localModelSpec != null) {
                // The parameter count comes from the spec after the transform is attached, so the
                // vector built below matches that spec's layout.
                int paramCount = localModelSpec.ParmCount(true);
                double[] parmVector = createParamVector(paramCount, esModel);
                double[] parmSEVector = createParamSEVector(paramCount, esModel);

                WIESSmState smState = createWIESSmState(paramCount, esModel);
                // Missing initial seasonal arrays become an empty array rather than null, while
                // phase and second phase are copied from the current smoothed state.
                WIESSmState smInitState = new WIESSmState(esModel.getInitLevel(), esModel.getInitTrend(), smState
                        .Phase(), null == esModel.getInitSeason() ? ArrayUtils.ZERO_DOUBLE_ARRAY : esModel.getInitSeason(),
                        smState.SecondPhase(), null == esModel.getInitSeason2() ? ArrayUtils.ZERO_DOUBLE_ARRAY : esModel.getInitSeason2());

                // The last slot of the parameter vector always holds the error variance. With a
                // seasonal-only model holding alpha and delta and a parameter count of 3, the
                // vector becomes [alpha, delta, errVariance]. This relies on ParmCount(true)
                // reserving one slot beyond the smoothing coefficients.
                parmVector[parmVector.length - 1] = esInfo.GetErrorVariance();

                esState =
                        new ESForecastState(esInfo.GetSpan(), localModelSpec, parmVector, parmSEVector, smState,
                                smInitState);
            }
        }

        return esState;
    }

    /**
     * Get model spec.
     * 
     * @param esModel
     *        Input ExponentialSmoothing model.
     * @return Local model spec.
     */
    protected ESModelSpec createESModelSpec(ExponentialSmoothing esModel) {
        // The PMML enum is mapped to the internal enum through its string name, so both must share
        // the same spelling.
        String modelTypeName = esModel.getESModelType().toString();
        BFSharedConst.ESModelType esModelType = BFSharedConst.ESModelType.fromString(modelTypeName);

        // Perod (recovery the seasonal periods):
        int seasonLength = 1;
        SeasonalityExpoSmooth seasonalityES = esModel.getSeasonalityExpoSmooth();
        if (seasonalityES != null) {
            // The season length is the length of the stored seasonal array; non-seasonal models
            // default to 1.
            seasonLength = seasonalityES.getArray().length;
        }

        SeasonalityExpoSmooth secondSeasonalityES = esModel.getSecondSeasonalityExpoSmooth();
        if (secondSeasonalityES != null) {
            return ESModelSpec.MakeESModelSpec(esModelType, seasonLength, secondSeasonalityES.getArray().length);
        }

        return ESModelSpec.MakeESModelSpec(esModelType, seasonLength);
    }

    /**
     * Get param double array.
     * 
     * @param paramCount
     *        Count of parameter.
     * @param esModel
     *        ExponentialSmoothing model.
     * @return Param double array.
     */
    protected double[] createParamVector(int paramCount, ExponentialSmoothing esModel) {
        double[] paramVector = null;

        if (paramCount > 0) {
            int index = 0;
            // Unfilled slots remain the missing value, so coefficients absent from the PMML leave
            // trailing gaps rather than shifting later entries out of bounds.
            paramVector = ArrayUtils.newArray(paramCount, MissingValue.getMissing());

            // Coefficients are packed in fixed order: alpha, gamma, delta, then either omega or
            // phi. Skipped missing values close up, so the positions depend on which coefficients
            // are present.
            double alpha = esModel.getAlphaOfLevel();
            if (!MissingValue.isMissing(alpha)) {
                paramVector[index++] = alpha;
            }

            // gamma (trend coefficient):
            if (esModel.getTrendExPoSmooth() != null) {
                double gamma = esModel.getTrendExPoSmooth().getGamma();
                if (!MissingValue.isMissing(gamma)) {
                    paramVector[index++] = gamma;
                }
            }

            // delta (seasonal coefficient):
            if (esModel.getSeasonalityExpoSmooth() != null) {
                double delta = esModel.getSeasonalityExpoSmooth().getDelta();
                if (!MissingValue.isMissing(delta)) {
                    paramVector[index++] = delta;
                }
            }

            // omega (seasonal coefficient):
            if (esModel.getSecondSeasonalityExpoSmooth() != null) {
                // The second seasonal coefficient is read with getDelta on the second seasonality
                // element.
                double omega = esModel.getSecondSeasonalityExpoSmooth().getDelta();
                if (!MissingValue.isMissing(omega)) {
                    paramVector[index++] = omega;
                }
            } // phi (trend damping coefficient):
            else if (esModel.getTrendExPoSmooth() != null) {
                double phi = esModel.getTrendExPoSmooth().getPhi();
                if (!MissingValue.isMissing(phi)) {
                    paramVector[index++] = phi;
                }
            }
        }

        return paramVector;
    }

    /**
     * Make the forecasts, which consists of forecasting along the input series, up to the current learning span, plus forecasting into the
     * future (beyond the last value in the input series).
     * 
     * @param ySeries
     *        TSDataSeries
     * @param forecastHorizon
     *        Horizon.
     * @param useInitStatus
     *        If use the init state?
     * @param isInterVal
     *        If do interval estimate.
     * @param isResidual
     *        If calculate the residual.
     * @return double[] Forecast values.
     */
    public double[] forecast(TSDataSeries ySeries, int forecastHorizon, boolean useInitStatus, boolean isInterVal,
            boolean isResidual) {

        double[] forecastValues = null;

        // The method returns null unless the object was built with isApplyModel true, because
        // esFitModel is created only by makeESModel.
        if (null == esFitModel) {
            return null;
        }

        // Update the internal saved smoothing state if need to the initial state.
        if (useInitStatus) {
            // With useInitStatus, smoothing restarts from the PMML initial state and refits the
            // whole series; otherwise it continues from the final smoothed state.
            ESForecastState forecastState = (ESForecastState) tsfModel.GetForecastState();

            WIESSmState smInitState = forecastState.GetSmInitState();
            if (null != smInitState) {
                esFitModel.updateSavedSmState(smInitState.Level(), smInitState.Trend(),
                        null == smInitState.Season() ? ArrayUtils.ZERO_DOUBLE_ARRAY : smInitState.Season(),
                        null == smInitState.SecondSeason() ? ArrayUtils.ZERO_DOUBLE_ARRAY : smInitState.SecondSeason());
            }
            // The offline state is a clone, so forecasting does not alter the saved state it
            // started from.
            esFitModel.setOfflineSmState(esFitModel.GetSavedSmState().clone());
        } // Update the internal saved smoothing state if need to the latest state.
        else {
            ESForecastState forecastState = (ESForecastState) tsfModel.GetForecastState();

            WIESSmState smTState = forecastState.GetSmState();
            if (null != smTState) {
                esFitModel.updateSavedSmState(smTState.Level(), smTState.Trend(),
                        null == smTState.Season() ? ArrayUtils.ZERO_DOUBLE_ARRAY : smTState.Season(),
                        null == smTState.SecondSeason() ? ArrayUtils.ZERO_DOUBLE_ARRAY : smTState.SecondSeason());
            }
            esFitModel.setOfflineSmState(esFitModel.GetSavedSmState().clone());
        }

        // Use Offline smoothing from historical spacial
        CompStatus fcstStatus = new CompStatus();

        TSDataSeries fittedValues = new TSDataSeries();
        TSDataSeries predVariance = new TSDataSeries();

        // The span covers every input point plus forecastHorizon future steps, so the returned
        // band includes fitted history followed by the forecasts.
        TSSpan useSpan = new TSSpan(0, ySeries.get().length, forecastHorizon);
        TSDataSeriesArray xSeries = null;

        esFitModel.Forecast(ySeries, xSeries, useSpan, fittedValues, predVariance, fcstStatus);

        // set fitvalue and variance and get TSForecastBand
        TSHistoricalFit historicalFit = new TSHistoricalFit();
        // The first reset has no residuals and is repeated with noise residuals only when their
        // computation succeeds.
        historicalFit.reset(useSpan, esFitModel.GetYTransformSpec(),
                tsfModel.GetEstimationInfo().GetDegreesOfFreedom(), fittedValues, predVariance, null);
        // The band is taken before the optional second reset, and the returned forecasts come from
        // this band.
        TSForecastBand forecastBand = historicalFit.GetFittedBand();

        if (historicalFit != null && isResidual) {
            if (!fcstStatus.IsError()) {
                TSDataSeries noiseResiduals = new TSDataSeries();
                VADouble lbStats = new VADouble();
                CompStatus resStatus = new CompStatus();
                TSBUtils.GetNormNoiseResiduals(esFitModel, ySeries, xSeries, useSpan, noiseResiduals, lbStats, resStatus);

                if (resStatus.IsError()) {
                    fcstStatus.assign(resStatus);
                } else {
                    if (historicalFit != null) {
                        historicalFit.reset(useSpan, esFitModel.GetYTransformSpec(),
                                tsfModel.GetEstimationInfo().GetDegreesOfFreedom(), fittedValues, predVariance,
                                noiseResiduals);
                    }
                }
            }
            // fitResidual is set whenever isResidual is true, even if the forecast or residual
            // step failed. In that case it holds whatever the first reset left.
            fitResidual = historicalFit.GetNoiseResiduals();
        }

        if (forecastBand != null) {
            forecastValues = forecastBand.GetForecasts();
            // As in forecasts, the limits change only when isInterVal is true and otherwise keep
            // values from an earlier call.
            if (forecastValues != null && isInterVal) {
                int length = forecastValues.length;

                lowerLimits = new VADouble(length);
                upperLimits = new VADouble(length);

                double confidenceLevel = inputSettings.getConfidenceLevel();
                forecastBand.GetConfidenceLimits(confidenceLevel, upperLimits, lowerLimits);
            }
        }
        return forecastValues;
    }

    /**
     * Helper method for calculate forecast.
     * 
     * @param forecastHorizon
     *        Forecast horizon.
     * @param isInterVal
     *        Whether is calculate interval.
     * @return the forecast values.
     */
    public double[] forecast(int forecastHorizon, boolean isInterVal) {
        double[] forecastValues = null;
        TSForecastBand forecastBand = new TSForecastBand();
        TSSeriesArray predictorFutures = new TSSeriesArray();

        // Forecasting uses no predictor futures and continues from the stored forecast state.
        tsfModel.GetForecastBand(forecastHorizon, predictorFutures, forecastBand);

        if (forecastBand != null) {
            forecastValues = forecastBand.GetForecasts();
            if (forecastValues != null && isInterVal) {
                int length = forecastValues.length;

                lowerLimits = new VADouble(length);
                upperLimits = new VADouble(length);

                double confidenceLevel = inputSettings.getConfidenceLevel();
                forecastBand.GetConfidenceLimits(confidenceLevel, upperLimits, lowerLimits);
            }
        }
        return forecastValues;
    }

    /**
     * Get fit residual.
     * 
     * @return Fit residual.
     */
    public double[] getFitResidual() {
        return fitResidual;
    }

    /**
     * Helper method for apply model.
     */
    private void makeESModel() {
        ESForecastState forecastState = (ESForecastState) tsfModel.GetForecastState();
        ESModelSpec modelSpec = (ESModelSpec) forecastState.GetModelSpec();

        // Create the estimator model
        ESModel fitModel = (ESModel) MessageIsolation.MakeESModel(modelSpec);
        // The PMML parameter vector, with error variance in its last slot, is loaded into the
        // estimator in one call.
        fitModel.SetParmAll(forecastState.GetParmVector(), true);
        esFitModel = fitModel;
    }

    /**
     * Protected helper method to create the StdErr vector of ES parameters.
     * 
     * Not implemented yet.
     * 
     * @param paramCount
     *        Input parameter count.
     * @param esModel
     *        Input ExponentialSmooting model.
     */
    protected double[] createParamSEVector(int paramCount, ExponentialSmoothing esModel) {
        double[] paramSEVector = null;

        return paramSEVector;
    }

    /**
     * Protected helper method used by constructor to extract the smoothing state from the SP model.
     * 
     * @param paramCount
     *        Input parameter count.
     * @param esModel
     *        Input ExponentialSmooting model.
     *
     */
    protected WIESSmState createWIESSmState(int paramCount, ExponentialSmoothing esModel) {
        // Trend stays the missing value when there is no trend element, and season stays null with
        // phase 0 when there is no seasonality.
        double level = esModel.getSmoothedValueOfLevel();

        double trend = MissingValue.getMissing();
        if (esModel.getTrendExPoSmooth() != null) {
            trend = esModel.getTrendExPoSmooth().getSmoothedValue();
        }

        int phase = 0;
        double[] season = null;
        if (esModel.getSeasonalityExpoSmooth() != null) {
            phase = esModel.getSeasonalityExpoSmooth().getPhase();
            season = esModel.getSeasonalityExpoSmooth().getArray();
        }

        if (esModel.getSecondSeasonalityExpoSmooth() != null) {

            int secondPhase = 0;
            double[] secondSeason = null;
            secondPhase = esModel.getSecondSeasonalityExpoSmooth().getPhase();
            secondSeason = esModel.getSecondSeasonalityExpoSmooth().getArray();

            return new WIESSmState(level, trend, phase, season, secondPhase, secondSeason);
        }

        return new WIESSmState(level, trend, phase, season);
    }

    /**
     * Protected helper method used by constructor to extract the smoothing state from the SP model.
     * 
     * Not implemented yet.
     * 
     * @param paramCount
     *        Input parameter count.
     * @param esModel
     *        Input ExponentialSmooting model.
     *
     */
    protected ESSmoothingState createESSMSmState(int paramCount, ExponentialSmoothing esModel) {
        return null;
    }
}
