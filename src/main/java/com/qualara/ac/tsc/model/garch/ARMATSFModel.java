/*
 * Adapts a time-series scoring routine to the TSFModel Forecast call. It builds score settings
 * from the requested outputs and spans, runs one scoring pass through TSForecast with an
 * AMScoreModel wrapping this model, and copies the per-model result arrays into the caller's
 * output series. The output series are grown to a common length that covers both the observed data
 * and the forecast horizon. Fitted values are written from index 0, and forecast values go into
 * the last lead-time positions. Results come back through maps keyed by the model ID string.
 */
package com.qualara.ac.tsc.model.garch;

import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.ForecastState;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.score.mapreduce.TSForecast;
import com.qualara.ac.tsc.score.model.AMScoreModel;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;

import java.util.HashMap;
import java.util.Map;

public class ARMATSFModel extends TSFModel {

    public ARMATSFModel(EstimationInfo estimationInfo, ForecastState pFState) {
        super(estimationInfo, pFState);
    }

    @Override
    public void Forecast(TSDataSeries ySeries, TSSpan estimateSpan, TSSpan useSpan, Boolean isFit, Boolean isFitInterVal,
            Boolean isForecast, Boolean isForecastInterVal, Boolean isResidual, TSDataSeries forecasts,
            TSDataSeriesArray forecastInterVal, TSDataSeries residual, TSDataSeries variance, double confidenceLevel,
            CompStatus fcstStatus) {

        // This string keys every result map below and is also parsed to the integer passed to the
        // scoring call, so both uses must agree.
        String modelID = "1";
        ScoreSettings settings = new ScoreSettings();
        settings.setConfidenceLevel(confidenceLevel);
        AMScoreModel scoreModel = new AMScoreModel(this, settings, "");
        fcstStatus.Reset(CompStatus.RetCode.kRCOK);
        CompStatus.RetCode dataCode = CompStatus.RetCode.kRCOK;
        if (dataCode != CompStatus.RetCode.kRCOK) {
            fcstStatus.Reset(dataCode);
            return;
        } else {
            // The output length is the larger of the input length and the use span plus lead time.
            // For example, 100 observations with a 100-point use span and lead time 12 give 112.
            int forecastLen = ySeries.Length();
            if (forecastLen < (useSpan.Length() + useSpan.LeadTime())) {
                forecastLen = (useSpan.Length() + useSpan.LeadTime());
            }
            // Lower limits are added before upper limits, so callers read entry 0 of
            // forecastInterVal as the lower bounds and entry 1 as the upper bounds.
            TSDataSeries forecastLowerLimits = new TSDataSeries();
            forecastInterVal.add(forecastLowerLimits);
            TSDataSeries forecastUpperLimits = new TSDataSeries();
            forecastInterVal.add(forecastUpperLimits);
            int forecastSpan = useSpan.LeadTime();
            int fitLen = useSpan.End();
            // Outputs are only lengthened, never shortened; variance is resized along with
            // forecasts but is not filled in this method.
            if (forecasts.Length() < forecastLen) {
                forecasts.SetLength(forecastLen);
                variance.SetLength(forecastLen);
            }
            if (isFitInterVal || isForecastInterVal) {
                forecastLowerLimits.SetLength(forecastLen);
                forecastUpperLimits.SetLength(forecastLen);
            }
            if (isResidual && residual.Length() < forecastLen) {
                residual.SetLength(forecastLen);
            }
            TSScoreSettings scoreSettings = new TSScoreSettings();
            scoreSettings.setFit(isFit);
            scoreSettings.setFitInterval(isFitInterVal);
            scoreSettings.setFitResidual(isResidual);
            scoreSettings.setForecast(isForecast);
            scoreSettings.setForecastInterval(isForecastInterVal);
            scoreSettings.setForecastSpan(forecastSpan);
            // The scoring index is the last position of the estimation span, for example 99 for a
            // span ending at 100.
            scoreSettings.setTsIndex(estimateSpan.End() - 1);
            scoreSettings.setLastTargetValidPos(fitLen);

            boolean isUseInitStatus = isUseInitStatus(estimateSpan, useSpan);

            scoreSettings.setUseInitStatus(isUseInitStatus);

            // Marks that future positions exist when the use span reaches past the estimation
            // span.
            if (estimateSpan.End() < useSpan.End()) {
                scoreSettings.setHasfutures(true);
            }
            TSForecast tsForecast = new TSForecast(scoreSettings);
            
            Map<String,double[]> yValuesMap = new HashMap<String,double[]>();
            Map<String,double[]> forecastValMap = new HashMap<String,double[]>();
            Map<String,double[]> lowerLimitsMap = new HashMap<String,double[]>();
            Map<String,double[]> upperLimitsMap = new HashMap<String,double[]>();
            Map<String,double[]> fitValMap = new HashMap<String,double[]>();
            
            Map<String,double[]> fitLowerLimitsMap = new HashMap<String,double[]>();
            Map<String,double[]> fitUpperLimitsMap = new HashMap<String,double[]>();
            Map<String,double[]> fitResidualMap = new HashMap<String,double[]>();
            
            // Fills the maps under the model ID; the copies below assume each requested array is
            // present and fits inside its target series.
            tsForecast.forecastArimaModel4("", scoreModel, Integer.parseInt(modelID), ySeries.get(), yValuesMap, forecastValMap, lowerLimitsMap, upperLimitsMap, fitValMap, fitLowerLimitsMap, fitUpperLimitsMap, fitResidualMap);
            
            if(isFit)
                System.arraycopy(fitValMap.get(modelID), 0, forecasts.get(), 0, fitValMap.get(modelID).length);
            // Forecast values start at forecastLen minus the lead time. With 112 and 12 they land
            // at indices 100 to 111, after the fitted values copied from index 0.
            if(isForecast)
                System.arraycopy(forecastValMap.get(modelID), 0, forecasts.get(), forecastLen-forecastSpan, forecastValMap.get(modelID).length);

            if(isFitInterVal){
                System.arraycopy(fitLowerLimitsMap.get(modelID), 0, forecastLowerLimits.get(), 0, fitLowerLimitsMap.get(modelID).length);
                System.arraycopy(fitUpperLimitsMap.get(modelID), 0, forecastUpperLimits.get(), 0, fitLowerLimitsMap.get(modelID).length);
            }
            // Forecast bounds go into the same positions as the forecast values, while the fit
            // bounds above start at index 0.
            if(isForecastInterVal){
                System.arraycopy(lowerLimitsMap.get(modelID), 0, forecastLowerLimits.get(), forecastLen-forecastSpan, lowerLimitsMap.get(modelID).length);
                System.arraycopy(upperLimitsMap.get(modelID), 0, forecastUpperLimits.get(), forecastLen-forecastSpan, upperLimitsMap.get(modelID).length);
            }
            
            if(isResidual){
                System.arraycopy(fitResidualMap.get(modelID), 0, residual.get(), 0, fitResidualMap.get(modelID).length);
            }           
        }
    }

    /**
     * Returns false only when the estimation span ends at 0 or earlier. For an end of 3, i is 3 -
     * 1 - 1 = 1, so the initial status is used.
     */
    private boolean isUseInitStatus(TSSpan estimateSpan, TSSpan useSpan) {
        boolean isUseInitStatus = true;

        if (estimateSpan.End() - 1 < 0) {
            isUseInitStatus = false;
        } else {
            int i = estimateSpan.End() - 1 - estimateSpan.End() / 2;
            if (i < 0) {
                isUseInitStatus = false;
            }
        }
        return isUseInitStatus;
    }
}
