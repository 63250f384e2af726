package com.qualara.ac.tsc.model.garch;

import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.ForecastState;
import com.qualara.ac.tsc.forecast.GARCHForecastState;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * Forecast model whose forecasting is delegated to a GARCHForecastState; the state passed in must
 * be of that type or Forecast fails with a ClassCastException.
 */
public class GARCHTSFModel extends TSFModel{

	public GARCHTSFModel(EstimationInfo estimationInfo,
			ForecastState pFState) {
		super(estimationInfo, pFState);
	}

	/**
	 * Forecast with the GARCH forecast state
	 * 
	 * @param ySeries
	 *            the series of target variable
	 * 
	 * @param estimateSpan
	 *            the estimation period
	 * 
	 * @param useSpan
	 *            the use span in the estimation period
	 * 
	 * @param isFit
	 *            boolean value to contain or not the fit forecasts
	 * 
	 * @param isFitInterVal
	 *            boolean value to contain or not the confidence interval for
	 *            the fit forecasts
	 * 
	 * @param isForecast
	 *            boolean value to contain or not the pure forecasts
	 * 
	 * @param isForecastInterVal
	 *            boolean value to contain or not the confidence interval for
	 *            the pure forecasts
	 * 
	 * @param isResidual
	 *            boolean value to contain or not the residual series
	 * 
	 * @param forecasts
	 *            out parameter, the fit forecasts series and pure forecasts
	 * 
	 * @param forecastInterVal
	 *            out parameter, the upper and lower series which indicate the
	 *            confidence interval for the forecasts
	 * 
	 * @param residual
	 *            out parameter, the residual series in the forecast
	 * 
	 * @param variance
	 *            out parameter, the variance series in the forecast
	 * 
	 * @param confidenceLevel
	 *            double value, the confidence level to get the confidence
	 *            interval
	 * @param fcstStatus
	 *            handler to collect the status of forecast
	 * 
	 */
	@Override
	public void Forecast(TSDataSeries ySeries, TSSpan estimateSpan,
			TSSpan useSpan, Boolean isFit, Boolean isFitInterVal,
			Boolean isForecast, Boolean isForecastInterVal,
			Boolean isResidual, TSDataSeries forecasts,
			TSDataSeriesArray forecastInterVal, TSDataSeries residual, TSDataSeries variance,
			double confidenceLevel, CompStatus fcstStatus) {
		// Two empty series are appended so the state can fill them; index 0 is passed as the upper
		// bound and index 1 as the lower. Anything already in forecastInterVal shifts these
		// indices.
		forecastInterVal.add(new TSDataSeries());
		forecastInterVal.add(new TSDataSeries());
		
		
		((GARCHForecastState)this.GetForecastState()).Forecast(ySeries, estimateSpan, useSpan, isFit, 
				isFitInterVal, isForecast, isForecastInterVal, 
				isResidual, forecasts, forecastInterVal.get(0), forecastInterVal.get(1), 
				residual, variance, confidenceLevel, fcstStatus);
	}
}
