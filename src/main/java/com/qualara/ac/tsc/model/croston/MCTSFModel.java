/*
 * Croston forecast model that keeps its estimation info and forecast state in the base class and
 * forwards every Forecast call, with all flags and output series, to that state. The state must be
 * an MCForecastState, or the cast in Forecast throws ClassCastException. The no-argument
 * constructor sets neither, so a state has to be supplied before forecasting.
 */
package com.qualara.ac.tsc.model.croston;

import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.ForecastState;
import com.qualara.ac.tsc.forecast.MCForecastState;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;

public class MCTSFModel extends TSFModel
{

    public MCTSFModel()
    {
    }

    public MCTSFModel(EstimationInfo estimationInfo, ForecastState pFState)
    {
        super(estimationInfo, pFState);
    }

    @Override
    public void Forecast(TSDataSeries ySeries, TSSpan estimateSpan,
                         TSSpan useSpan, Boolean isFit, Boolean isForecast,
                         Boolean isInterVal, Boolean isResidual,
                         TSDataSeries forecasts,
                         TSDataSeriesArray forecastInterVal,
                         TSDataSeries residual, double confidenceLevel, 
                         CompStatus fcstStatus)
    {
        ((MCForecastState)(GetForecastState())).Forecast(ySeries, estimateSpan, useSpan, isFit, isForecast, isInterVal, isResidual, forecasts, forecastInterVal, residual, confidenceLevel, fcstStatus);
    }
}
