/*
 * Fills gaps in target and predictor series and then produces fitted values, forecasts and
 * confidence limits for exponential smoothing (ES) and ARIMA-style score models, storing each
 * result array under the model ID in caller-supplied maps. The two entry methods, forecastESModel4
 * and forecastArimaModel4, each first pad the target to the split's last valid position using a
 * gap-filling method, and then pick one of three modes: a full fit, a forecast from recent data
 * with futures, or a pure multi-step forecast from the model's state. All methods take positions
 * and lengths from the shared settings per split: the last valid target position, the time-series
 * index and the forecast span. forecastArimaModel4 reads predictor series, and a missing target,
 * from dataMgr, so setDataMgr must be called before it.
 */
package com.qualara.ac.tsc.score.mapreduce;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSeriesArray;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.model.AMScoreModel;
import com.qualara.ac.tsc.score.model.ESScoreModel;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TSScoreBase
{
	private static Logger log = LogManager.getLogger(TSForecast.class) ;
	
	/**
	 * Source of every per-split position, length and output flag used below; it is fixed at
	 * construction.
	 */
	private TSScoreSettings settings = null ;
	/**
	 * Maps a field name to its value series. Only forecastArimaModel4 reads it, for each predictor
	 * and for the target when no values are passed.
	 */
	private Map<String, double[]> dataMgr = null ;
	
	/**
	 * Carries only the confidence level, copied once in the constructor. It is handed to the
	 * models rebuilt inside the gap-filling methods, so their limits use the same level as the
	 * settings.
	 */
	private ScoreSettings scoreSettings = new ScoreSettings() ;
	
	public TSScoreBase(TSScoreSettings settings)
	{
		this.settings = settings ;
		scoreSettings.setConfidenceLevel(settings.getConfidenceLevel()) ;
	}
	
	public void setDataMgr(Map<String, double[]> dataMgr)
	{
		this.dataMgr = dataMgr ;
	}
	
	public double[] computeMissingWithES4(ESScoreModel scoreModel, double[] ySeries, int startPos) 
	{
		return computeMissingWithES4(scoreModel, ySeries, startPos, null) ;
	}
	
	/**
	 * Returns the target padded or cut to exactly the split's last valid length. Values after the
	 * first NaN are replaced by fits or forecasts from a separate ES model read from xmlFile.
	 * Example: 8 values with the first NaN at index 5 and a last valid position of 10 give a
	 * 10-slot array holding the 8 inputs, then NaN. The three-argument overload passes a null
	 * stream, and startPos is not read.
	 */
	public double[] computeMissingWithES4(ESScoreModel scoreModel, double[] ySeries, int startPos, InputStream xmlFile) 
	{
		double[] finalY = null, noMissingY = null ;
		
		String split = settings.getSplit(scoreModel.getTarget()) ;
		// A result of -1 means no NaN was found; otherwise only the values before the first NaN
		// count as complete data.
		int missingValPos = ScoreUtils.getFirstMissingValuePos(ySeries, 0) ;
		if(missingValPos == -1)
			noMissingY = ySeries ;
		else
			noMissingY = TSUtils.getPartData(ySeries, 0, missingValPos) ;
		// If the complete prefix already has the exact expected length, it is returned as is and
		// no model is built.
		if(noMissingY.length == settings.getLastTargetValidPos(split))
			finalY = noMissingY ;
		else
		{
			finalY = ArrayUtils.newArray(settings.getLastTargetValidPos(split), Double.NaN) ;
			// Copies at most the last-valid length, so longer input is truncated and shorter input
			// leaves NaN tail slots for filling.
			if(ySeries.length > settings.getLastTargetValidPos(split))
				System.arraycopy(ySeries, 0, finalY, 0, settings.getLastTargetValidPos(split)) ;
			else
				System.arraycopy(ySeries, 0, finalY, 0, ySeries.length) ;
			
			InputStream inputStream = xmlFile ;
			try
			{
				// The gap filling runs on this newly built model, not on the caller's scoreModel.
				ESScoreModel eSscoreModel = new ESScoreModel(scoreModel.getTargetName(), inputStream, scoreSettings, true) ;
				
				int newDataLen ;
				// Only values after the time-series index are treated as new data. Example: 8
				// values with index 3 give 8 - 4 = 4 new values, taken from positions 4 to 7.
				if(settings.getTsIndex(scoreModel.getTarget()) >= 0)
					newDataLen = ySeries.length - (settings.getTsIndex(scoreModel.getTarget()) + 1) ;
				else
					newDataLen = ySeries.length ;
				if(newDataLen > 0)
				{
					double[] newData = TSUtils.getPartData(ySeries, ySeries.length - newDataLen, newDataLen) ;
					TSDataSeries yFitSeries = new TSDataSeries(newData) ;
	
					double[] fittedY ;				
					fittedY = eSscoreModel.forecast(yFitSeries, 0, false, false, false) ;
					// One-step fits for the new data line up with the end of finalY. With length
					// 10 and 4 new values, filling starts at index 6; the start is clamped to 0
					// when more new data exists than slots.
					int startFillMissingPos = finalY.length - newDataLen>0?finalY.length - newDataLen:0 ;
					ScoreUtils.fileMissingValue(finalY, startFillMissingPos, fittedY) ;	
				}
				// Slots beyond the supplied data are filled by a pure multi-step forecast.
				// Example: last valid position 10 and 8 values give 2 steps written from index 8.
				int forecastSpan = settings.getLastTargetValidPos(split) - ySeries.length ;
				if(forecastSpan > 0)
				{
					double[] multiStepForecast = eSscoreModel.forecast(forecastSpan, false) ;
					ScoreUtils.fileMissingValue(finalY, ySeries.length, multiStepForecast) ;
				}
			}
			catch (ACException e){}
			catch(FileNotFoundException e)
			{
				e.printStackTrace();
			}				
		}
		return finalY ;
	}	
	
	/**
	 * Extends a predictor series so it covers the fit range plus the forecast horizon, that is,
	 * last valid position plus forecast span. Missing parts are forecast with the given ES model.
	 * A null series yields only a forecastSpan-step forecast.
	 */
	public double[] computeMissing4Predictor(ESScoreModel scoreModel, double[] xSeries) 
	{
		double[] finalX = null ;
					
		String split = settings.getSplit(scoreModel.getTarget()) ;
		if(xSeries != null)
		{
			double[] noMissingY = null ;
			int missingValPos = ScoreUtils.getFirstMissingValuePos(xSeries, 0) ;
			if(missingValPos == -1)
				noMissingY = xSeries ;
			else
				noMissingY = TSUtils.getPartData(xSeries, 0, missingValPos) ;
			// A complete prefix at least as long as fit range plus horizon is returned unchanged,
			// even if it is longer.
			if(noMissingY.length >= settings.getLastTargetValidPos(split) + settings.getForecastSpan(split))
				finalX = noMissingY ;
			else
			{
				finalX = ArrayUtils.newArray(settings.getLastTargetValidPos(split) + settings.getForecastSpan(split), Double.NaN) ;
				if(xSeries.length < settings.getLastTargetValidPos(split) + settings.getForecastSpan(split))
					System.arraycopy(xSeries, 0, finalX, 0, xSeries.length) ;
				else
					System.arraycopy(xSeries, 0, finalX, 0, settings.getLastTargetValidPos(split) + settings.getForecastSpan(split)) ;
				
				int multiSteps;
				// The series ends before the time-series index. The model is then run over the
				// whole series plus the forecast span, and its output is passed for filling from
				// index 0.
				if(settings.getTsIndex(split) + 1 > xSeries.length)
				{
					boolean isUseInitStatus = settings.isUseInitStatus(split) ;
					TSDataSeries tsData = new TSDataSeries(xSeries) ;
					double[] predicted = scoreModel.forecast(tsData, settings.getForecastSpan(split), isUseInitStatus, false, false) ;
					ScoreUtils.fileMissingValue(finalX, 0, predicted) ;				
				}
				else
				{
					// Steps needed from just after the time-series index to the end of the
					// horizon. Example: last valid 10, span 3, index 6 gives 10 + 3 - 7 = 6 steps,
					// filled from index 7.
					multiSteps = settings.getLastTargetValidPos(split) + settings.getForecastSpan(split) - (settings.getTsIndex(split) + 1) ;
					if(multiSteps > 0)
					{
						double[] forecastVal = scoreModel.forecast(multiSteps, false) ;
						if(settings.getTsIndex(split) >= 0)
							ScoreUtils.fileMissingValue(finalX, settings.getTsIndex(split) + 1, forecastVal) ;
						else
						{
							// With no time-series index, only the last xSeries.length + span
							// forecasts are kept and placed from index 0.
							int validDataLen = xSeries.length + settings.getForecastSpan(split) ;
							forecastVal = TSUtils.getPartData(forecastVal, forecastVal.length - validDataLen, validDataLen) ;
							ScoreUtils.fileMissingValue(finalX, 0, forecastVal) ;
						}
					}
				}
			}
		}
		else
		{
			int multiSteps = settings.getForecastSpan(split) ;
			finalX = scoreModel.forecast(multiSteps, false) ;
		}
		
		return finalX ;
	}	

	/**
	 * ARIMA counterpart of computeMissingWithES4: pads the target to the last valid length and
	 * fills the tail using predictor histories from predictorVals. The map must hold an entry for
	 * every predictor name of the model. Its arrays are indexed like the windows built by
	 * forecastArimaModel4, not like the raw series.
	 */
	public double[] computeMissingWithArima4(AMScoreModel scoreModel, double[] ySeries, Map<String, double[]> predictorVals) 
	{
		String split = settings.getSplit(scoreModel.getTarget()) ;
		int relativePos = settings.getTsIndex(split) ;
		double[] finalY = ySeries ;
		double[] noMissingY = null ;
		// Unlike the ES variant, the search for the first NaN starts at the time-series index
		// rather than at 0.
		int missingValPos = ScoreUtils.getFirstMissingValuePos(ySeries, relativePos) ;
		if(missingValPos == -1)
			noMissingY = ySeries ;
		else
			noMissingY = TSUtils.getPartData(ySeries, 0, missingValPos) ;
		if(noMissingY.length == settings.getLastTargetValidPos(split))
			finalY = noMissingY ;
		else
		{
			finalY = ArrayUtils.newArray(Double.NaN, settings.getLastTargetValidPos(split)) ;
			if(ySeries.length > settings.getLastTargetValidPos(split))
				System.arraycopy(ySeries, 0, finalY, 0, settings.getLastTargetValidPos(split)) ;
			else
				System.arraycopy(ySeries, 0, finalY, 0, ySeries.length) ;
			
			try
			{
				AMScoreModel amScoreModel = null ;
				// Forecasts run on this new model, built from the model returned by
				// getCopiedTSFModel, rather than on scoreModel.
				amScoreModel = new AMScoreModel(scoreModel.getCopiedTSFModel(), this.scoreSettings, scoreModel.getTargetName()) ;
				
				List<String> predList = scoreModel.getPredictorsName() ;

				TSDataSeriesArray xSeries = new TSDataSeriesArray() ;					
				// With the ARMAML forecast state, only one-step fits over the new data are used.
				// The predicted values fill the final predicted.length slots of finalY.
				if(scoreModel.getTSFModel().GetForecastState().getType().compareTo(BFSharedConst.ForecastStateType.ARMAML) == 0 )
				{
					int newDataLen = 0 ;
					if(settings.getTsIndex(split)>=0)
						newDataLen = ySeries.length - (settings.getTsIndex(split) + 1) ;
					else
						newDataLen = ySeries.length ;
					
					if(newDataLen>0)
					{						
						double[] newData = TSUtils.getPartData(ySeries, ySeries.length - newDataLen, newDataLen) ;					

						for(String predictor : predList)
						{
							double[] dataX = predictorVals.get(predictor) ;
							xSeries.add(new TSDataSeries(dataX)) ;
						}
						TSDataSeries yNewDatSeries = new TSDataSeries(newData) ;
						double predicted[] = amScoreModel.forecast(yNewDatSeries, xSeries, null, 0, false, false, false) ;					
						ScoreUtils.fileMissingValue(finalY, finalY.length - predicted.length, predicted) ;	
					}
				}
				else
				{
					TSSeriesArray predictorFutures = new TSSeriesArray() ;
					
					// oneStepLen counts observed values after the time-series index; multiStepLen
					// counts the gap up to the last valid position. Example: 7 complete values,
					// index 3 and last valid 10 give 3 and 3. Each predictor then supplies slots 0
					// to 2 as history and slots 3 to 5 as futures.
					int oneStepLen = 0 ;
					if(settings.getTsIndex(split) >= 0)
						oneStepLen = noMissingY.length - settings.getTsIndex(split) - 1 ;
					else
						oneStepLen = noMissingY.length ;
					int multiStepLen = settings.getLastTargetValidPos(split) - noMissingY.length ;
					for(String predictor : predList)
					{
						double[] dataX = predictorVals.get(predictor) ;					
						xSeries.add(new TSDataSeries(TSUtils.getPartData(dataX, 0, oneStepLen))) ;
						predictorFutures.AddSeries(TSUtils.getPartData(dataX, oneStepLen, multiStepLen)) ;
					}
						
					double predicted[] = null ;
					// Without new observations, the model forecasts from its state using only the
					// predictor futures.
					if(oneStepLen > 0)
					{
						TSDataSeries newNoMissYseries = new TSDataSeries(TSUtils.getPartData(noMissingY, noMissingY.length - oneStepLen, oneStepLen)) ;
						predicted = amScoreModel.forecast(newNoMissYseries, xSeries, predictorFutures, multiStepLen, false, false, false) ;					
					}
					else
						predicted = amScoreModel.forecast(predictorFutures, multiStepLen, false) ;
					
					// Only the last multiStepLen predictions are used, written right after the
					// complete prefix (index 7 in the example).
					double[] predicted4Missing = TSUtils.getPartData(predicted, predicted.length - multiStepLen, multiStepLen) ;
					ScoreUtils.fileMissingValue(finalY, noMissingY.length, predicted4Missing) ;
				}					
			}
			catch (ACException e){}				
		}
		return finalY ;
	}	
	
	/**
	 * Runs one ES model for a target and records its outputs under modelID in the given maps. The
	 * mode depends on the settings: fit required, futures available, or otherwise a forecast from
	 * the model state alone. When forecastValMap is non-null, the other maps are written without
	 * null checks, so they must be non-null too.
	 */
	@SuppressWarnings("unused")
	public void forecastESModel4(String targetName, ESScoreModel model, double[] yValues, int modelID, 
			                     Map<String, double[]> yValuesMap, Map<String, double[]> forecastValMap, Map<String, double[]> lowerLimitsMap, Map<String, double[]> upperLimitsMap,
			                     Map<String, double[]> fitValMap, Map<String, double[]> fitLowerLimitsMap, Map<String, double[]> fitUpperLimitsMap, Map<String, double[]> fitResidualMap)
	{
		double[] fit = null, fitLowerLimits = null, fitUpperLimits = null, fitResidual = null ;
		double[] forecast = null, forecastLowerLimits = null, forecastUpperLimits = null ;
		
		String split = settings.getSplit(new FieldID(targetName)) ;
		
		boolean isUseInitStatus = false ;
		// The initial-status flag is read only when a fit is required; otherwise it stays false.
		if(settings.isFitRequired())
			isUseInitStatus = settings.isUseInitStatus(split) ;
		
		double[] finalY = null ;	
		if(yValues != null)
			finalY = computeMissingWithES4(model, yValues, 0) ;
		
		// Length of the data window after the time-series index. Example: last valid 10 and index
		// 6 give 3.
		int newDataLen = settings.getLastTargetValidPos(split) - (settings.getTsIndex(split) + 1) ;
		
		double[] predictedVals = null ;
		int fitLen, forecastLen ;
		if(yValues != null && settings.isFitRequired())
		{
			TSDataSeries ySeries = new TSDataSeries(finalY) ;
			// Intervals are requested if either fit or forecast limits are wanted. The output
			// holds the fit over the first last-valid-position slots, followed by span forecast
			// slots.
			predictedVals = model.forecast(ySeries, settings.getForecastSpan(split), settings.isUseInitStatus(split), settings.isFitInterval() || settings.isForecastInterval(), settings.isFitResidual()) ;
			
			fitLen = settings.getLastTargetValidPos(split) ;
			if(settings.isFit())
				fit = TSUtils.getPartData(predictedVals, 0, fitLen) ;
			if(settings.isFitInterval())
			{
				fitLowerLimits = TSUtils.getPartData(model.getConfidenceLowerLimits(), 0, fitLen) ;
				fitUpperLimits = TSUtils.getPartData(model.getConfidenceUpperLimits(), 0, fitLen) ;
			}
			if(settings.isFitResidual())
				fitResidual = model.getFitResidual() ;
			
			forecastLen = settings.getForecastSpan(split) ;
			if(settings.isForecast())
				forecast = TSUtils.getPartData(predictedVals, fitLen, forecastLen) ;
			if(settings.isForecastInterval())
			{
				forecastLowerLimits = TSUtils.getPartData(model.getConfidenceLowerLimits(), fitLen, forecastLen) ;
				forecastUpperLimits = TSUtils.getPartData(model.getConfidenceUpperLimits(), fitLen, forecastLen) ;
			}
		}
		else if(yValues != null && settings.hasfutures(split))	
		{
			TSDataSeries ySeries = null ;
			// The model gets only the last newDataLen target values, or the whole series if it is
			// shorter. The forecast and its limits are the trailing span entries of each output.
			if(finalY.length < newDataLen)
				ySeries = new TSDataSeries(finalY) ;
			else
				ySeries = new TSDataSeries(TSUtils.getPartData(finalY, finalY.length - newDataLen, newDataLen)) ;
			predictedVals = model.forecast(ySeries, settings.getForecastSpan(split), isUseInitStatus, settings.isForecastInterval(), false) ;
				
			forecastLen = settings.getForecastSpan(split) ;
			if(settings.isForecast())
				forecast = TSUtils.getPartData(predictedVals, predictedVals.length - forecastLen, forecastLen) ;
			if(settings.isForecastInterval())
			{
				forecastLowerLimits = TSUtils.getPartData(model.getConfidenceLowerLimits(), model.getConfidenceLowerLimits().length - forecastLen, forecastLen) ;
				forecastUpperLimits = TSUtils.getPartData(model.getConfidenceUpperLimits(), model.getConfidenceUpperLimits().length - forecastLen, forecastLen) ;
			}				
		}
		else
		{
			// Forecasts from the end of the model's data up to the horizon. Example: last valid
			// 10, span 3 and index 6 give 6 steps, of which the last 3 are kept.
			int forecastSpan = settings.getLastTargetValidPos(split) + settings.getForecastSpan(split) - (settings.getTsIndex(split) + 1) ;
			forecast = model.forecast(forecastSpan, settings.isForecastInterval()) ;
			
			forecastLen = settings.getForecastSpan(split) ;
			if(settings.isForecast())
				forecast = TSUtils.getPartData(forecast, forecast.length - forecastLen, forecastLen) ;
			if(settings.isForecastInterval())
			{
				double[] lowerLimits = model.getConfidenceLowerLimits() ;
				double[] upperLimits = model.getConfidenceUpperLimits() ;
				forecastLowerLimits = TSUtils.getPartData(lowerLimits, lowerLimits.length - forecastLen, forecastLen) ;
				forecastUpperLimits = TSUtils.getPartData(upperLimits, upperLimits.length - forecastLen, forecastLen) ;
			}
		}
		if(forecastValMap!=null)
		{
			String strModelID = Integer.toString(modelID) ;
			// finalY is stored even when null, which happens when no target values were passed.
			yValuesMap.put(strModelID, finalY) ;
			if(forecast != null)
				forecastValMap.put(strModelID, forecast) ;
			if(forecastLowerLimits != null)
				lowerLimitsMap.put(strModelID, forecastLowerLimits) ;
			if(forecastUpperLimits != null)
				upperLimitsMap.put(strModelID, forecastUpperLimits) ;
			if(fit != null)
				fitValMap.put(strModelID, fit) ;
			if(fitLowerLimits != null)
				fitLowerLimitsMap.put(strModelID, fitLowerLimits) ;
			if(fitUpperLimits != null)
				fitUpperLimitsMap.put(strModelID, fitUpperLimits) ;
			if(fitResidual != null)
				fitResidualMap.put(strModelID, fitResidual) ;
		}
	}
		
	/**
	 * Same as the full overload with computePredictor set to true.
	 */
	public void forecastArimaModel4(String targetName, AMScoreModel model, int modelID, double[] yValues, 
						            Map<String, double[]> yValuesMap, Map<String, double[]> forecastValMap, Map<String, double[]> lowerLimitsMap, Map<String, double[]> upperLimitsMap,
						            Map<String, double[]> fitValMap, Map<String, double[]> fitLowerLimitsMap, Map<String, double[]> fitUpperLimitsMap, Map<String, double[]> fitResidualMap)
	{
		forecastArimaModel4(targetName, model, modelID, yValues, yValuesMap, forecastValMap, lowerLimitsMap, upperLimitsMap, 
	            fitValMap, fitLowerLimitsMap, fitUpperLimitsMap, fitResidualMap, true) ;
	}
	
	/**
	 * Runs one ARIMA model with predictors for a target and records its outputs under modelID, in
	 * the same three modes as forecastESModel4. It first cuts each predictor from dataMgr into a
	 * history window and a future window of span values starting at the last valid position. The
	 * history windows also feed computeMissingWithArima4.
	 */
	public void forecastArimaModel4(String targetName, AMScoreModel model, int modelID, double[] yValues, 
									Map<String, double[]> yValuesMap, Map<String, double[]> forecastValMap, Map<String, double[]> lowerLimitsMap, Map<String, double[]> upperLimitsMap,
									Map<String, double[]> fitValMap, Map<String, double[]> fitLowerLimitsMap, Map<String, double[]> fitUpperLimitsMap, Map<String, double[]> fitResidualMap, 
									boolean computePredictor)
	{
		double[] finalX ;
		double[] dataX, dataY ;
		
		// The target falls back to dataMgr, but the fit and futures modes below test yValues. A
		// target taken from dataMgr is therefore only gap-filled, and the pure forecast mode is
		// used.
		if(yValues != null)
			dataY = yValues ;
		else
			dataY = dataMgr.get(targetName) ;

		String split = settings.getSplit(model.getTarget()) ;
		
		boolean isUseInitStatus = false ;
		if(settings.isFitRequired())
			isUseInitStatus = settings.isUseInitStatus(split) ;
		
		// Window length after the time-series index; with a negative index, the whole range up to
		// the last valid position is used.
		int newDataLen = settings.getLastTargetValidPos(split) - (settings.getTsIndex(split) + 1) ;
		if(settings.getTsIndex(split) < 0)
			newDataLen = settings.getLastTargetValidPos(split) ;
		
		List<String> predList = model.getPredictorsName() ;
		TSDataSeriesArray xSeries = new TSDataSeriesArray() ;
		TSSeriesArray predictorFutures = new TSSeriesArray() ;
		int fitLen ;
		double[] fitX ;
		Map<String, double[]> predictorVals = new HashMap<String, double[]>() ;
		for(String predictor : predList)
		{
			finalX = null ;
			dataX = dataMgr.get(predictor) ;
			// finalX takes the predictor values only when computePredictor is false.
			if(computePredictor == false)
				finalX = dataX ;
			
			if(dataX != null)
			{
				// With a fit, the history is the first last-valid-position values; otherwise it is
				// the newDataLen values ending at the last valid position. Example: last valid 10
				// and index 6 give slots 7 to 9.
				if(settings.isFitRequired())
				{
					fitX = TSUtils.getPartData(finalX, 0, settings.getLastTargetValidPos(split)) ;
					xSeries.add(new TSDataSeries(fitX)) ;
					predictorVals.put(predictor, fitX) ;
				}
				else
				{
					if(settings.getTsIndex(split) >= 0)
						fitX = TSUtils.getPartData(finalX, settings.getLastTargetValidPos(split) - newDataLen, newDataLen) ;
					else
						fitX = TSUtils.getPartData(finalX, 0, newDataLen) ;
					xSeries.add(new TSDataSeries(fitX)) ;
					predictorVals.put(predictor, fitX) ;
				}
				predictorFutures.AddSeries(TSUtils.getPartData(finalX, settings.getLastTargetValidPos(split), settings.getForecastSpan(split))) ;
			}
			else
			{
				// A predictor with no values in dataMgr gets no history entry and no predictorVals
				// entry, and finalX is added to the futures.
				predictorFutures.AddSeries(finalX) ;
			}
		}
		
		double[] fit = null, fitLowerLimits = null, fitUpperLimits = null, fitResidual = null ;
		double[] forecast = null, forecastLowerLimits = null, forecastUpperLimits = null ;

		double[] finalY = null ;	
		
		if(dataY != null)
			finalY = computeMissingWithArima4(model, dataY, predictorVals) ;
		
		double[] predictedVals = null ;
		int forecastLen ;
		// The fit mode keeps the first fitLen predictions as the fit and the next span values as
		// the forecast. The fit residual is cut to fitLen, unlike the ES method.
		if(yValues != null && settings.isFitRequired())
		{
			TSDataSeries ySeries = new TSDataSeries(finalY) ;
			predictedVals = model.forecast(ySeries, xSeries, predictorFutures, settings.getForecastSpan(split), isUseInitStatus, settings.isFitInterval() || settings.isForecastInterval(), settings.isFitResidual()) ;

			fitLen = settings.getLastTargetValidPos(split) ;
			if(settings.isFit())
				fit = TSUtils.getPartData(predictedVals, 0, fitLen) ;
			if(settings.isFitInterval())
			{
				fitLowerLimits = TSUtils.getPartData(model.getConfidenceLowerLimits(), 0, fitLen) ;
				fitUpperLimits = TSUtils.getPartData(model.getConfidenceUpperLimits(), 0, fitLen) ;
			}
			if(settings.isFitResidual())
				fitResidual = TSUtils.getPartData(model.getFitResidual(), 0, fitLen) ;

			forecastLen = settings.getForecastSpan(split) ;
			if(settings.isForecast())
				forecast = TSUtils.getPartData(predictedVals, fitLen, forecastLen) ;
			if(settings.isForecastInterval())
			{
				double[] lowerLimits = model.getConfidenceLowerLimits() ;
				double[] upperLimits = model.getConfidenceUpperLimits() ;
				forecastLowerLimits = TSUtils.getPartData(lowerLimits, lowerLimits.length - forecastLen, forecastLen) ;
				forecastUpperLimits = TSUtils.getPartData(upperLimits, upperLimits.length - forecastLen, forecastLen) ;
			}
		}
		else if(yValues != null && settings.hasfutures(split))
		{
			// Only the last newDataLen target values go to the model, matching the predictor
			// history windows built above.
			TSDataSeries ySeries = new TSDataSeries(TSUtils.getPartData(finalY, finalY.length - newDataLen, newDataLen)) ;
			predictedVals = model.forecast(ySeries, xSeries, predictorFutures, settings.getForecastSpan(split), isUseInitStatus, settings.isForecastInterval(), false) ;

			forecastLen = settings.getForecastSpan(split) ;
			if(settings.isForecast())
				forecast = TSUtils.getPartData(predictedVals, predictedVals.length - forecastLen, forecastLen) ;
			if(settings.isForecastInterval())
			{
				double[] lowerLimits = model.getConfidenceLowerLimits() ;
				double[] upperLimits = model.getConfidenceUpperLimits() ;
				forecastLowerLimits = TSUtils.getPartData(lowerLimits, lowerLimits.length - forecastLen, forecastLen) ;
				forecastUpperLimits = TSUtils.getPartData(upperLimits, upperLimits.length - forecastLen, forecastLen) ;
			}
		}
		else
		{
			// Pure forecast over the span from the time-series index to the horizon, driven only
			// by predictor futures. The last span values are kept.
			int forecastSpan = settings.getLastTargetValidPos(split) + settings.getForecastSpan(split) - (settings.getTsIndex(split) + 1) ;
			forecast = model.forecast(predictorFutures, forecastSpan, settings.isForecastInterval()) ;

			forecastLen = settings.getForecastSpan(split) ;
			if(settings.isForecast())
				forecast = TSUtils.getPartData(forecast, forecast.length - forecastLen, forecastLen) ;
			if(settings.isForecastInterval())
			{
				double[] lowerLimits = model.getConfidenceLowerLimits() ;
				double[] upperLimits = model.getConfidenceUpperLimits() ;
				forecastLowerLimits = TSUtils.getPartData(lowerLimits, lowerLimits.length - forecastLen, forecastLen) ;
				forecastUpperLimits = TSUtils.getPartData(upperLimits, upperLimits.length - forecastLen, forecastLen) ;
			}
		}
		
		// Stores the results under the decimal model ID. As in the ES method, the other maps are
		// used without null checks when forecastValMap is non-null.
		if(forecastValMap!=null)
		{
			String strModelID = Integer.toString(modelID) ;
			yValuesMap.put(strModelID, finalY) ;
			if(forecast != null)
				forecastValMap.put(strModelID, forecast) ;
			if(forecastLowerLimits != null)
				lowerLimitsMap.put(strModelID, forecastLowerLimits) ;
			if(forecastUpperLimits != null)
				upperLimitsMap.put(strModelID, forecastUpperLimits) ;
			if(fit != null)
				fitValMap.put(strModelID, fit) ;
			if(fitLowerLimits != null)
				fitLowerLimitsMap.put(strModelID, fitLowerLimits) ;
			if(fitUpperLimits != null)
				fitUpperLimitsMap.put(strModelID, fitUpperLimits) ;
			if(fitResidual != null)
				fitResidualMap.put(strModelID, fitResidual) ;
		}
	}	
}
