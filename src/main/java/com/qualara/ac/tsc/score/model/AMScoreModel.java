/*
 * Turns a time-series model, read from an XML stream or given as a TimeSeriesModel, into an ARIMA
 * forecast state (TSFModel) and scores new data with it. Construction reads the ARIMA terms into
 * an AMModelSpec and a flat parameter vector, picks one of three forecast-state kinds from the
 * stored likelihood state, and attaches each predictor's final history. An AMModel can then be
 * built from that state; the fit methods need it, while the predictor-only forecast needs just the
 * TSFModel. Fitting and forecasting share mutable fields: confidence limits and residuals from the
 * latest call are left for the getters, and fitting advances or replaces the forecast state so a
 * later forecast continues after the fitted data.
 */
package com.qualara.ac.tsc.score.model;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.DoubleArray;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acpmml.model.timeseries.ARIMA;
import com.qualara.ac.acpmml.model.timeseries.TimeSeriesModel;
import com.qualara.ac.acpmml.model.timeseries.arima.OutlierEffect;
import com.qualara.ac.acpmml.model.timeseries.arima.OutlierEffectType;
import com.qualara.ac.acpmml.model.timeseries.arima.PredicterEffect;
import com.qualara.ac.acpmml.model.timeseries.arima.PredictorState;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.ARMACLSForecastState;
import com.qualara.ac.tsc.forecast.ARMAForecastState;
import com.qualara.ac.tsc.forecast.ARMAMLForecastState;
import com.qualara.ac.tsc.forecast.ARMAMLSpForecastState;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.ForecastState;
import com.qualara.ac.tsc.forecast.MakeForecastState;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSForecastBand;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.DSymMat;
import com.qualara.ac.tsc.model.MessageIsolation;
import com.qualara.ac.tsc.model.TSBUtils;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;
import com.qualara.ac.tsc.model.arima.AMModel;
import com.qualara.ac.tsc.model.arima.AMPowers;
import com.qualara.ac.tsc.model.arima.AMTrDiffSeries;
import com.qualara.ac.tsc.model.arima.AMTransferFunc;
import com.qualara.ac.tsc.outlier.TSOutlierSpec;
import com.qualara.ac.tsc.outlier.TSOutlierSpecList;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.spec.AMModelSpec;
import com.qualara.utilities.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AMScoreModel {
	private static Logger log = LogManager.getLogger(AMScoreModel.class);
	/**
	 * Settings from construction; they are passed to the model parser and read here only for the
	 * confidence level when intervals are requested.
	 */
	private ScoreSettings inputSettings = null;
	/**
	 * Current forecast state with its estimation info; forecasts start from it,
	 * doFitFromInitStatus replaces it and doFitNotFromInitStatus rolls its predictor histories
	 * forward.
	 */
	private TSFModel tsfModel = null;
	/**
	 * Lower and upper limits left by the most recent forecast or fit call; every later call may
	 * overwrite them, so read them right after the call that produced them.
	 */
	private VADouble lowerLimits = null;
	private VADouble upperLimits = null;
	/**
	 * Residuals from the latest fit that asked for them; the combined forecast sets this to a size
	 * plus horizon array with NaN where nothing was filled.
	 */
	private double[] fitResidual = null;
	private String targetName = null;
	/**
	 * Built lazily from targetName by getTarget and then cached.
	 */
	private FieldID target;
	/**
	 * Predictor field names in the order of the model's predictor effects, which is also the
	 * xIndex order used elsewhere; stays empty when the object is built from a TSFModel.
	 */
	private List<String> predictorName = new ArrayList<String>();
	/**
	 * Null until makeAMModel runs; both fit methods call into it and getTargetMaxDegree returns 0
	 * without it.
	 */
	private AMModel amModel = null;
	private TSFModel initTsfModel = null;

	public AMScoreModel(InputStream xmlFile, ScoreSettings settings) {
		createModel(xmlFile, settings, null);
	}

	public AMScoreModel(InputStream xmlFile, ScoreSettings settings, String targetName) {
		createModel(xmlFile, settings, targetName);
	}

	/**
	 * Pass hasAMModel as true when the fit methods will be used, since they dereference amModel.
	 */
	public AMScoreModel(InputStream xmlFile, ScoreSettings settings, String targetName, boolean hasAMModel) {
		createModel(xmlFile, settings, targetName);
		if (hasAMModel) {
			makeAMModel();
		}
	}

	public AMScoreModel(TimeSeriesModel timeSeriesModel, ScoreSettings settings, String targetName) {
		this.inputSettings = settings;
		this.targetName = targetName;
		createModel(timeSeriesModel);
	}

	public AMScoreModel(TimeSeriesModel timeSeriesModel, ScoreSettings settings, String targetName,
			boolean hasAMModel) {
		this.inputSettings = settings;
		this.targetName = targetName;
		createModel(timeSeriesModel);
		if (hasAMModel) {
			makeAMModel();
		}
	}

	/**
	 * Reuses the given TSFModel as is and always builds the AMModel; predictor names are not read
	 * on this path, so getPredictorsName and getMaxLen see no predictors.
	 */
	public AMScoreModel(TSFModel tsfModel, ScoreSettings settings, String targetName) {
		this.tsfModel = tsfModel;
		this.inputSettings = settings;
		this.targetName = targetName;
		makeAMModel();
	}

	/**
	 * Builds the AMModel from the spec and parameter vector of the current state, so tsfModel must
	 * already be set. The estimation method follows the state kind: a CLS state gives kCLS and
	 * both ML kinds give kML; any other kind leaves the method as the model sets it. Stable
	 * transfer functions are enforced before SetParmAll loads the parameters.
	 */
	private void makeAMModel() {
		ARMAForecastState pForecastState = (ARMAForecastState) tsfModel.GetForecastState();
		AMModelSpec amModelSpec = (AMModelSpec) pForecastState.GetModelSpec();
		AMModel pAmModel = (AMModel) MessageIsolation.MakeAMModel(amModelSpec);

		if (pForecastState instanceof ARMACLSForecastState) {
			pAmModel.SetEstimationMethod(BFSharedConst.AMEstimationMethod.kCLS);
		} else if (pForecastState instanceof ARMAMLForecastState) {
			pAmModel.SetEstimationMethod(BFSharedConst.AMEstimationMethod.kML);
		} else if (pForecastState instanceof ARMAMLSpForecastState) {
			pAmModel.SetEstimationMethod(BFSharedConst.AMEstimationMethod.kML);
		}
		pAmModel.SetEnforceStableTFs(true);
		pAmModel.SetParmAll(pForecastState.GetParmVector(), true);
		amModel = pAmModel;

	}

	private void createModel(InputStream xmlFile, ScoreSettings settings, String targetName) {
		this.inputSettings = settings;
		this.targetName = targetName;
		// The caller's stream is copied into memory and closed before parsing, so it is always
		// consumed here; the in-memory copy is closed once the model is built.
		ByteArrayInputStream internalInputStream = ScoreUtils.createInternalStream(xmlFile);
		IOUtils.close(new Closeable[] { xmlFile });
		TimeSeriesModel timeSeriesModel = (TimeSeriesModel) ModelFactory.createModel(internalInputStream,
				this.inputSettings);
		IOUtils.close(new Closeable[] { internalInputStream });
		createModel(timeSeriesModel);

	}

	private void createModel(TimeSeriesModel timeSeriesModel) {

		ARIMA arimaModel = (ARIMA) timeSeriesModel.getARIMA();
		List<PredicterEffect> predictorList = arimaModel.getPredicterEffect();
		if (predictorList != null && predictorList.size() != 0) {
			for (PredicterEffect predEffect : predictorList) {
				predictorName.add(predEffect.getFieldName());
			}
		}
		// Estimation info is built first because the forecast state takes its span and error
		// variance from it.
		EstimationInfo estimateInfo = createEstimationInfo(arimaModel);
		ARMAForecastState amForecastState = createARMAForecastState(arimaModel, estimateInfo);
		tsfModel = new TSFModel(estimateInfo, amForecastState);
	}

	/**
	 * Builds a new TSFModel of the same state kind that shares the estimation info and model spec
	 * but works on cloned state arrays. Null Z arrays become empty arrays, while null noise,
	 * state-vector and theta arrays stay null. No predictor history is passed to the new state
	 * here, and an unknown state kind leaves the new state null.
	 */
	public TSFModel getCopiedTSFModel() {
		EstimationInfo estimateInfo = tsfModel.GetEstimationInfo();
		ARMAForecastState newForecastState = null;
		ARMAForecastState pForecastState = (ARMAForecastState) tsfModel.GetForecastState();
		AMModelSpec amModelSpec = (AMModelSpec) pForecastState.GetModelSpec();
		double[] parmArray = pForecastState.GetParmVector();
		double[] parmSEArray = pForecastState.GetParmVector();
		double[] actualZ = null;
		if (pForecastState.GetActualZ() != null) {
			actualZ = (double[]) pForecastState.GetActualZ().clone();
		} else {
			actualZ = new double[0];
		}
		double[] predZ = null;
		if (pForecastState.GetPredZ() != null) {
			predZ = (double[]) pForecastState.GetPredZ().clone();
		} else {
			predZ = new double[0];
		}
		if (pForecastState instanceof ARMACLSForecastState) {
			double[] actualN = null;
			double[] predN = null;
			if (((ARMACLSForecastState) pForecastState).GetActualN() != null) {
				actualN = (double[]) ((ARMACLSForecastState) pForecastState).GetActualN().clone();
			}
			if (((ARMACLSForecastState) pForecastState).GetPredN() != null) {
				predN = (double[]) ((ARMACLSForecastState) pForecastState).GetPredN().clone();
			}
			newForecastState = new ARMACLSForecastState(estimateInfo.GetSpan(), amModelSpec, parmArray, parmSEArray,
					actualZ, predZ, actualN, predN);
		} else if (pForecastState instanceof ARMAMLForecastState) {
			DSymMat finalOmega = new DSymMat();
			// The final covariance matrix is copied into a fresh DSymMat through assign instead of
			// sharing the original object.
			finalOmega.assign(((ARMAMLForecastState) pForecastState).GetFinalOmega());
			double[] finalStateV = null;
			if (((ARMAMLForecastState) pForecastState).GetFinalStateV() != null) {
				finalStateV = (double[]) ((ARMAMLForecastState) pForecastState).GetFinalStateV().clone();
			}
			newForecastState = new ARMAMLForecastState(estimateInfo.GetSpan(), amModelSpec, parmArray, parmSEArray,
					actualZ, predZ, finalOmega, finalStateV);
		} else if (pForecastState instanceof ARMAMLSpForecastState) {
			double[] actualN = null;
			double[] predN = null;
			double[] finalNu = null;
			if (((ARMAMLSpForecastState) pForecastState).GetActualN() != null) {
				actualN = (double[]) ((ARMAMLSpForecastState) pForecastState).GetActualN().clone();
			}
			if (((ARMAMLSpForecastState) pForecastState).GetPredN() != null) {
				predN = (double[]) ((ARMAMLSpForecastState) pForecastState).GetPredN().clone();
			}
			if (((ARMAMLSpForecastState) pForecastState).GetFinalNu() != null) {
				finalNu = (double[]) ((ARMAMLSpForecastState) pForecastState).GetFinalNu().clone();
			}
			double[][] newfinalThetas = (double[][]) null;
			double[][] finalThetas = ((ARMAMLSpForecastState) pForecastState).GetFinalThetas();
			if (finalThetas != null) {
				// Each theta row is cloned separately because clone on a double[][] copies only
				// the outer array.
				newfinalThetas = (double[][]) finalThetas.clone();
				for (int i = 0; i < finalThetas.length; i++) {
					newfinalThetas[i] = (double[]) finalThetas[i].clone();
				}
			}
			newForecastState = new ARMAMLSpForecastState(estimateInfo.GetSpan(), amModelSpec, parmArray, parmSEArray,
					actualZ, predZ, actualN, predN, newfinalThetas, finalNu,
					((ARMAMLSpForecastState) pForecastState).GetFinalIterCount());
		}
		return new TSFModel(estimateInfo, newForecastState);
	}

	public String getTargetName() {
		return targetName;
	}

	public FieldID getTarget() {
		// Created on first call and reused afterwards, so later calls return the same FieldID.
		if (target == null) {
			target = new FieldID(this.targetName);
		}
		return target;
	}

	public List<String> getPredictorsName() {
		return predictorName;
	}

	/**
	 * Forecast ahead using the predictors' future values
	 * 
	 * @param predictorFutures
	 *            predictor future values
	 * @param forecastHorizon
	 *            forecast horizon
	 * @param isInterVal
	 *            is calculate interval
	 * @return forecast value
	 */
	public double[] forecast(TSSeriesArray predictorFutures, int forecastHorizon, boolean isInterVal) {
		// Forecasts forecastHorizon steps from the state left by construction or by the last fit,
		// with predictorFutures supplying the future predictor values.
		double[] forecastValues = null;
		try {
			TSForecastBand forecastBand = new TSForecastBand();
			tsfModel.GetForecastBand(forecastHorizon, predictorFutures, forecastBand);
			if (forecastBand != null) {
				forecastValues = forecastBand.GetForecasts();
				if (forecastValues != null && isInterVal == true) {
					int length = forecastValues.length;
					// Limit fields are replaced only when intervals are requested; otherwise they
					// keep whatever the previous call left.
					this.lowerLimits = new VADouble(length);
					this.upperLimits = new VADouble(length);
					double confidenceLevel = this.inputSettings.getConfidenceLevel();
					// Upper is passed before lower, the same order doFitFromInitStatus uses.
					forecastBand.GetConfidenceLimits(confidenceLevel, this.upperLimits, this.lowerLimits);
				}
			}
		} catch (Exception e) {
			// Any failure yields forecastHorizon NaN values and fresh limit objects of that length
			// instead of an exception, so callers still get a result of the expected size.
			forecastValues = ArrayUtils.newArray(Double.NaN, forecastHorizon);
			this.lowerLimits = new VADouble(forecastHorizon);
			this.upperLimits = new VADouble(forecastHorizon);
		}
		return forecastValues;
	}

	public double[] forecast(TSDataSeries ySeries, TSDataSeriesArray xSeries, TSSeriesArray xSeriesFutures,
			int forecastHorizon, boolean useInitStatus, boolean isInterVal, boolean isResidual) {
		// One array covers the fitted history followed by the forecasts: with 10 observations and
		// a horizon of 3, indices 0 to 9 hold fitted values and 10 to 12 the forecasts. Every
		// array starts as NaN so any part left unfilled reads as NaN.
		int size = ySeries.Length();
		double[] predictedVals = ArrayUtils.newArray(Double.NaN, size + forecastHorizon);
		double[] finalLowerLimitsVals = ArrayUtils.newArray(Double.NaN, size + forecastHorizon);
		double[] finalUpperLimits = ArrayUtils.newArray(Double.NaN, size + forecastHorizon);
		double[] residual = ArrayUtils.newArray(Double.NaN, size + forecastHorizon);
		try {
			double[] fitVals = null;
			// The fit must run before multiStepForecast: it replaces or advances the forecast
			// state so the forecast starts after the last observation, and its limits are copied
			// out before the forecast overwrites the limit fields.
			if (useInitStatus) {
				fitVals = doFitFromInitStatus(ySeries, xSeries, isInterVal, isResidual);
			} else {
				// size is passed as forecastHorizon, so the trimming inside keeps the last size
				// fitted values, limits and residuals.
				fitVals = doFitNotFromInitStatus(ySeries, xSeries, size, isInterVal, isResidual);
			}
			System.arraycopy(fitVals, 0, predictedVals, 0, size);
			if (isInterVal) {
				System.arraycopy(this.lowerLimits.get(), 0, finalLowerLimitsVals, 0, size);
				System.arraycopy(this.upperLimits.get(), 0, finalUpperLimits, 0, size);
			}
			if (isResidual) {
				System.arraycopy(this.fitResidual, 0, residual, 0, size);
			}
			if (forecastHorizon > 0) {
				double[] forecastVals = multiStepForecast(ySeries, xSeries, xSeriesFutures, forecastHorizon, isInterVal);
				System.arraycopy(forecastVals, 0, predictedVals, size, forecastHorizon);
				if (isInterVal) {
					System.arraycopy(this.lowerLimits.get(), 0, finalLowerLimitsVals, size, forecastHorizon);
					System.arraycopy(this.upperLimits.get(), 0, finalUpperLimits, size, forecastHorizon);
				}
			}
		} catch (Exception e) {

		}
		// The fields are replaced with the combined arrays even when isInterVal or isResidual is
		// false, in which case they hold only NaN.
		this.lowerLimits = new VADouble(finalLowerLimitsVals);
		this.upperLimits = new VADouble(finalUpperLimits);
		this.fitResidual = residual;
		return predictedVals;
	}

	public double[] forecast(TSDataSeries ySeries, TSDataSeriesArray xSeries, int forecastHorizon, boolean isInterVal) {
		// Returns the last forecastHorizon fitted values from the current state and computes no
		// residuals.
		return doFitNotFromInitStatus(ySeries, xSeries, forecastHorizon, isInterVal, false);
	}

	/**
	 * Fits the series starting from the current forecast state
	 * 
	 * @param ySeries
	 *            dependent series
	 * @param xSeries
	 *            predictors series
	 * @param forecastHorizon
	 *            forecast horizon
	 * @param isInterVal
	 *            needCI
	 * @param isResidual
	 *            need noise
	 * @return forecast values
	 */
	public double[] doFitNotFromInitStatus(TSDataSeries ySeries, TSDataSeriesArray xSeries, int forecastHorizon,
			boolean isInterVal, boolean isResidual) {
		// Requires amModel. The whole ySeries is fitted from the state held by tsfModel, the
		// results are trimmed to the trailing forecastHorizon entries, and the stored predictor
		// histories are rolled forward by forecastHorizon values.
		double[] forecastValues = null;
		CompStatus fcstStatus = new CompStatus();
		TSDataSeries fittedValues = new TSDataSeries();
		TSDataSeries predVariance = new TSDataSeries();
		TSDataSeries noiseResiduals = new TSDataSeries();
		TSSpan useSpan = new TSSpan(0, ySeries.get().length);
		amModel.Forecast(ySeries, xSeries, (ARMAForecastState) tsfModel.GetForecastState(), useSpan, forecastHorizon,
				fittedValues, predVariance, noiseResiduals, fcstStatus);
		TSHistoricalFit historicalFit = new TSHistoricalFit();
		historicalFit.reset(useSpan, amModel.GetYTransformSpec(), tsfModel.GetEstimationInfo().GetDegreesOfFreedom(),
				fittedValues, predVariance, noiseResiduals);
		TSForecastBand forecastBand = (TSForecastBand) historicalFit.GetFittedBand();
		if (historicalFit != null) {
			if (isResidual) {
				if (!fcstStatus.IsError()) {
					VADouble lbStats = new VADouble();
					CompStatus resStatus = new CompStatus();
					// Normalised residuals are stored only when the forecast succeeded; if this
					// step fails its status is copied into fcstStatus and historicalFit keeps the
					// residuals from the first reset.
					TSBUtils.GetNormNoiseResiduals(amModel, useSpan, noiseResiduals, lbStats, resStatus);
					if (resStatus.IsError()) {
						fcstStatus.assign(resStatus);
					} else {
						if (historicalFit != null) {
							historicalFit.reset(useSpan, amModel.GetYTransformSpec(),
									tsfModel.GetEstimationInfo().GetDegreesOfFreedom(), fittedValues, predVariance,
									noiseResiduals);
						}
					}
				}
				this.fitResidual = historicalFit.GetNoiseResiduals();
				// Keeps only the trailing forecastHorizon residuals: with 12 residuals and a
				// horizon of 3, entries 9, 10 and 11.
				this.fitResidual = TSUtils.getPartData(this.fitResidual, this.fitResidual.length - forecastHorizon,
						forecastHorizon);
			}

		}
		if (forecastBand != null) {
			forecastValues = forecastBand.GetForecasts();
			if (forecastValues != null && isInterVal == true) {
				int length = forecastValues.length;
				VADouble tmpLowerLimits = new VADouble(length);
				VADouble tmpUpperLimits = new VADouble(length);
				double confidenceLevel = this.inputSettings.getConfidenceLevel();
				// tmpLowerLimits sits where the other calls in this class pass upperLimits, and it
				// is copied into upperLimits below, so the pairing matches those calls.
				forecastBand.GetConfidenceLimits(confidenceLevel, tmpLowerLimits, tmpUpperLimits);
				this.upperLimits = new VADouble(TSUtils.getPartData(tmpLowerLimits.get(), length - forecastHorizon,
						forecastHorizon));
				this.lowerLimits = new VADouble(TSUtils.getPartData(tmpUpperLimits.get(), length - forecastHorizon,
						forecastHorizon));
			}
		}
		// Runs on every call regardless of fcstStatus, so the stored predictor histories move
		// forward even after a failed forecast.
		updateForecasState(amModel, ySeries, xSeries, (ARMAForecastState) tsfModel.GetForecastState(), forecastHorizon);
		// With a horizon of 0 the full forecast array is returned, while the residuals and limits
		// above were cut to zero length.
		if (forecastValues != null && forecastHorizon > 0) {
			forecastValues = TSUtils.getPartData(forecastValues, forecastValues.length - forecastHorizon,
					forecastHorizon);
		}

		return forecastValues;
	}

	private void updateForecasState(AMModel amModel, TSDataSeries ySeries, TSDataSeriesArray xSeriesArray,
			ARMAForecastState pForecastState, int newDataLen) {
		// The transform and differencing span covers all of ySeries, matching the span the fit
		// used.
		TSSpan estSpan = new TSSpan(0, ySeries.get().length);
		final AMTrDiffSeries trDiff = new AMTrDiffSeries(amModel, ySeries, xSeriesArray, estSpan);
		TSDataSeriesArray trdiffXSeries = trDiff.GetTrDiffXSeriesArray();
		SetXHistories(amModel, pForecastState.GetAMModelSpec(), xSeriesArray, trdiffXSeries, estSpan, pForecastState,
				newDataLen);
	}

	/**
	 * Rolls each predictor's stored history forward after newDataLen new observations.
	 * periodDeficit is the state span's lead time and lengthens the kept x history beyond the
	 * numerator plus difference-and-delay lags. The result of SetXHistory replaces the previous
	 * history for every predictor.
	 */
	public static void SetXHistories(AMModel model, AMModelSpec modelSpec, TSDataSeriesArray xSeriesArray,
			TSDataSeriesArray trdiffXSeries, TSSpan stateSpan, ARMAForecastState forecastState, int newDataLen) {
		int xCount = model.XSeriesCount();
		int periodDeficit = stateSpan.LeadTime();
		final TSSpan tfSpan = new TSSpan(stateSpan.Begin(), stateSpan.Length(), 0);
		int endTF = stateSpan.End();
		TSDataSeries oneTFInput = new TSDataSeries();
		for (int xIndex = 0; xIndex < xCount; xIndex++) {
			int[] numeratorDegree = new int[] { 0 };
			int[] denominatorDegree = new int[] { 0 };
			int[] diffNDelayDegree = new int[] { 0 };
			modelSpec.GetXDegrees(xIndex, numeratorDegree, denominatorDegree, diffNDelayDegree);
			// With a denominator degree of 0 all three arrays are empty, so such a predictor gets
			// no transfer-function history.
			double[] finalTFInput = new double[denominatorDegree[0]];
			double[] dOmaValues = new double[denominatorDegree[0]];
			double[] dDeltaValues = new double[denominatorDegree[0]];
			int xNumDeg = numeratorDegree[0] + diffNDelayDegree[0];
			// Example: numerator degree 2, difference-and-delay degree 1 and lead time 1 give
			// xNumDeg 3 and a kept history of 4 values.
			int xHistLen = xNumDeg + periodDeficit;
			if (denominatorDegree[0] > 0) {
				if (!oneTFInput.HasSpan(tfSpan)) {
					oneTFInput.SetLength(tfSpan);
				}
				TSDataSeries omaV = new TSDataSeries();
				omaV.SetLength(tfSpan);
				TSDataSeries deltaV = new TSDataSeries();
				deltaV.SetLength(tfSpan);
				// the last newDataLen predictor values are taken as the future x values
				double[] futureValue = TSUtils.getPartData(xSeriesArray.get(xIndex).get(),
						xSeriesArray.get(xIndex).get().length - newDataLen, newDataLen);
				TSDataSeries futureX = new TSDataSeries(futureValue);
				TSDataSeries tfInput = new TSDataSeries(newDataLen);
				// get predictor TF input
				forecastState.OneTFInput(xIndex, newDataLen, futureX, tfInput);
				VADouble tmpFinaX = new VADouble();
				VADouble tmpFinalTFInput = new VADouble();
				forecastState.GetXHistory(xIndex, tmpFinaX, tmpFinalTFInput);
				// The stored TF history shifts left by newDataLen and the new TF inputs fill its
				// tail: stored [a, b, c] with newDataLen 2 becomes [c, t0, t1]. The loop writes
				// finalTFLeng entries into an array sized by the denominator degree, so the stored
				// history must not be longer than that degree.
				int finalTFLeng = tmpFinalTFInput.get().length;
				for (int i = 0; i < finalTFLeng; i++) {
					if (i < (finalTFLeng - newDataLen)) {
						finalTFInput[i] = tmpFinalTFInput.get(i + newDataLen);
					} else {
						finalTFInput[i] = tfInput.get(i + newDataLen - finalTFLeng);
					}
				}
			}
			double[] finalX = new double[xHistLen];
			if (xHistLen > 0) {
				VADouble tmpFinaX = new VADouble();
				VADouble tmpFinalTFInput = new VADouble();
				forecastState.GetXHistory(xIndex, tmpFinaX, tmpFinalTFInput);
				// The old history and the full x series are combined, and newEndTF offsets endTF
				// by the old history's length so the reads line up with the combined array: with
				// endTF 10, an old history of 2 and xNumDeg 2, newEndTF is 12 and reading starts
				// at tmpX[10].
				int newEndTF = endTF + tmpFinaX.size();
				double[] tmpX = TSUtils.mergeData(tmpFinaX.get(), xSeriesArray.get(xIndex).get());
				for (int i = 0; i < xHistLen; i++) {
					finalX[i] = tmpX[newEndTF - xNumDeg + i];
				}
			}
			// Written for every predictor, so one with no denominator and no kept lags ends up
			// with empty arrays in place of its old history.
			forecastState.SetXHistory(xIndex, finalX, finalTFInput, dOmaValues, dDeltaValues,
					model.GetOneTFDiffCoffs(xIndex));
		}
	}

	/**
	 * Fits the series starting from the model's initial state
	 * 
	 * @param ySeries
	 *            dependent value series
	 * @param xSeries
	 *            predictor value series
	 * @param isInterVal
	 *            need CI
	 * @param isResidual
	 *            need noise
	 * @return fitted values
	 */
	public double[] doFitFromInitStatus(TSDataSeries ySeries, TSDataSeriesArray xSeries, boolean isInterVal,
			boolean isResidual) {
		// Requires amModel. Fits ySeries from the model's own starting point, not from the stored
		// state, then replaces tsfModel with a state rebuilt from ySeries and xSeries so the next
		// forecast continues after the last observation.
		double[] forecastValues = null;
		CompStatus fcstStatus = new CompStatus();
		TSDataSeries fittedValues = new TSDataSeries();
		TSDataSeries predVariance = new TSDataSeries();
		TSSpan useSpan = new TSSpan(0, ySeries.get().length);
		amModel.Forecast(ySeries, xSeries, useSpan, fittedValues, predVariance, fcstStatus);
		TSHistoricalFit historicalFit = new TSHistoricalFit();
		historicalFit.reset(useSpan, amModel.GetYTransformSpec(), tsfModel.GetEstimationInfo().GetDegreesOfFreedom(),
				fittedValues, predVariance, null);
		final TSForecastBand forecastBand = (TSForecastBand) historicalFit.GetFittedBand();
		if (historicalFit != null) {
			if (isResidual) {
				if (!fcstStatus.IsError()) {
					TSDataSeries noiseResiduals = new TSDataSeries();
					VADouble lbStats = new VADouble();
					CompStatus resStatus = new CompStatus();
					// Residuals come from the data series here, since this Forecast overload
					// returns no noise series.
					TSBUtils.GetNormNoiseResiduals(amModel, ySeries, xSeries, useSpan, noiseResiduals, lbStats,
							resStatus);
					if (resStatus.IsError()) {
						fcstStatus.assign(resStatus);
					} else {
						if (historicalFit != null) {
							historicalFit.reset(useSpan, amModel.GetYTransformSpec(),
									tsfModel.GetEstimationInfo().GetDegreesOfFreedom(), fittedValues, predVariance,
									noiseResiduals);
						}
					}
				}
				// Unlike doFitNotFromInitStatus, residuals and limits here cover the whole fitted
				// span with no trimming.
				this.fitResidual = historicalFit.GetNoiseResiduals();
			}
		}
		if (forecastBand != null) {
			forecastValues = forecastBand.GetForecasts();
			if (forecastValues != null && isInterVal == true) {
				int length = forecastValues.length;
				this.lowerLimits = new VADouble(length);
				this.upperLimits = new VADouble(length);
				double confidenceLevel = this.inputSettings.getConfidenceLevel();
				forecastBand.GetConfidenceLimits(confidenceLevel, this.upperLimits, this.lowerLimits);
			}
		}
		TSSpan adjustedSpan = new TSSpan(0, ySeries.get().length);
		// Degrees of freedom carry over from the previous estimation info while the new span
		// covers all of ySeries; fcstStatus, including any error recorded above, is passed on to
		// MakeAMState.
		EstimationInfo estInfo = new EstimationInfo(adjustedSpan, tsfModel.GetEstimationInfo().GetDegreesOfFreedom());
		ForecastState paFState = MakeForecastState.MakeAMState(amModel, ySeries, xSeries, adjustedSpan, fcstStatus);
		tsfModel = new TSFModel(estInfo, paFState);
		return forecastValues;
	}

	public double[] multiStepForecast(TSDataSeries ySeries, TSDataSeriesArray xSeries, TSSeriesArray xSeriesFutures,
			int forecastHorizon, boolean isInterVal) {
		// Forecasts from the current tsfModel state, so it belongs after a fit that has advanced
		// that state; the limit fields change only when isInterVal is true.
		double[] forecasted = forecast(xSeriesFutures, forecastHorizon, isInterVal);
		return forecasted;
	}

	public double[] getConfidenceLowerLimits() {
		// Null until some call has set the limits; otherwise the values from the most recent such
		// call.
		if (this.lowerLimits != null) {
			return this.lowerLimits.get();
		}
		return null;
	}

	public double[] getConfidenceUpperLimits() {
		if (this.upperLimits != null) {
			return this.upperLimits.get();
		}
		return null;
	}

	public double[] getFitResidual() {
		// Null until a fit with residuals or the combined forecast has run.
		return this.fitResidual;
	}

	public TSFModel getTSFModel() {
		return this.tsfModel;
	}

	public AMModel getAMModel() {
		return this.amModel;
	}

	public double[] getActualZ() {
		double[] actualZ = null;
		if (this.tsfModel != null) {
			ARMAForecastState pArmaforecastState = (ARMAForecastState) tsfModel.GetForecastState();
			// Null only when there is no tsfModel; otherwise whatever Z history the state holds.
			actualZ = pArmaforecastState.GetActualZ();
		}
		return actualZ;
	}

	public double[] getFinalNoise() {
		double[] finalNoise = null;
		if (this.tsfModel != null) {
			ARMAForecastState pArmaforecastState = (ARMAForecastState) tsfModel.GetForecastState();
			// Only CLS and MLSp states keep a noise history; an ML state or any other kind gives
			// null.
			if (pArmaforecastState instanceof ARMACLSForecastState) {
				finalNoise = ((ARMACLSForecastState) pArmaforecastState).GetActualN();
			} else if (pArmaforecastState instanceof ARMAMLSpForecastState) {
				finalNoise = ((ARMAMLSpForecastState) pArmaforecastState).GetActualN();
			} else if (pArmaforecastState instanceof ARMAMLForecastState) {
				finalNoise = null;
			}
		}
		return finalNoise;
	}

	public int getTargetMaxDegree() {
		int maxDegree = 0;
		if (amModel != null) {
			// Number of past target values the model needs: structural missing count plus
			// parameter count, raised to the noise history length when that is longer. Example: 2
			// structural missing and 4 parameters give 6, and a noise history of 8 raises it to 8.
			maxDegree = amModel.StructuralMissing() + amModel.ParmCount();
			if (tsfModel != null) {
				double[] finalNoise = null;
				ARMAForecastState pArmaforecastState = (ARMAForecastState) tsfModel.GetForecastState();
				if (pArmaforecastState instanceof ARMACLSForecastState) {
					finalNoise = ((ARMACLSForecastState) pArmaforecastState).GetActualN();
				} else if (pArmaforecastState instanceof ARMAMLSpForecastState) {
					finalNoise = ((ARMAMLSpForecastState) pArmaforecastState).GetActualN();
				} else if (pArmaforecastState instanceof ARMAMLForecastState) {
					finalNoise = null;
				}
				if (finalNoise != null && finalNoise.length > maxDegree) {
					maxDegree = finalNoise.length;
				}
			}
		}
		return maxDegree;
	}

	public int getMaxLen() {
		int maxLen = 0;
		// Largest history length needed by the target or by any predictor, so a caller can size
		// how much recent data to keep.
		maxLen = getTargetMaxDegree();
		if (predictorName.size() > 0) {
			for (int i = 0; i < predictorName.size(); i++) {
				int xLen = getFinalXLen(i);
				if (xLen > maxLen) {
					maxLen = xLen;
				}
			}
		}
		return maxLen;
	}

	public int getFinalXLen(int index) {
		int len = -1;
		// The estimation span's lead time is added on top of the predictor's lags.
		int perDef = tsfModel.GetEstimationInfo().GetSpan().LeadTime();
		int seasonLength = tsfModel.GetModelSpec().GetSeasonLength();
		AMTransferFunc transferFunc = new AMTransferFunc(seasonLength);
		((ARMAForecastState) tsfModel.GetForecastState()).GetTransferFunction(index, transferFunc);
		int[] degDiffNDelay = new int[] { 0 };
		int[] degNumerator = new int[] { 0 };
		int[] degDenominator = new int[] { 0 };
		transferFunc.GetMaxDegrees(degDiffNDelay, degNumerator, degDenominator);

		// longest lag of the transfer function, less the lags needed only by the denominator
		int maxLag = degDiffNDelay[0] + degNumerator[0];
		if (degDenominator[0] > maxLag) {
			maxLag = degDenominator[0];
		}
		// The result reduces to difference-and-delay degree plus numerator degree plus lead time:
		// for degrees 1 and 2 with a denominator of 5, maxLag is 5, unusedForX is 2 and len is 3
		// plus the lead time.
		int unusedForX = maxLag - (degDiffNDelay[0] + degNumerator[0]);
		len = maxLag - unusedForX + perDef;
		return len;
	}

	public void setfinalX(int index, double[] finalX) {
		// Replaces one predictor's x history while keeping its current transfer-function input
		// history.
		VADouble pFinalX = new VADouble();
		VADouble pFinalTFInput = new VADouble();
		((ARMAForecastState) tsfModel.GetForecastState()).GetXHistory(index, pFinalX, pFinalTFInput);
		((ARMAForecastState) tsfModel.GetForecastState()).SetXHistory(index, finalX, pFinalTFInput.toArray());
	}

	public boolean HasFinaxData(int index) {
		// False only when a predictor has transfer-function input history but no x history; a
		// predictor with neither counts as having data.
		boolean HasFinalData = true;
		VADouble pFinalX = new VADouble();
		VADouble pFinalTFInput = new VADouble();
		((ARMAForecastState) tsfModel.GetForecastState()).GetXHistory(index, pFinalX, pFinalTFInput);
		if (pFinalTFInput.size() > 0 && pFinalX.size() == 0) {
			HasFinalData = false;
		}
		return HasFinalData;
	}

	private EstimationInfo createEstimationInfo(ARIMA arimaModel) {
		// The span comes from the stored start index, length and period deficit, each cast to int;
		// the error variance set here is appended later to the end of the parameter vector.
		TSSpan tsSpan = new TSSpan((int) arimaModel.getPeriodStartIndex(), (int) arimaModel.getPeriodLength(), (int) arimaModel.getMaximumLikelihoodStat().getPeriodDeficit());
		EstimationInfo estInfo = new EstimationInfo(tsSpan, (int) arimaModel.getDegreesOfFreedom());
		estInfo.SetErrorVariance(arimaModel.getErrVariance());
		return estInfo;
	}

	private ARMAForecastState createARMAForecastState(ARIMA arimaModel, EstimationInfo estimateInfo) {
		// The parameter vector ends with the error variance, after everything createAMModelSpec
		// appended. The state kind follows the stored likelihood state: a Kalman state gives an ML
		// state, a theta-recursion state with thetas gives an MLSp state, and one without thetas
		// gives a CLS state. When none of these is present the state stays null.
		ARMAForecastState armaForecastState = null;
		List<Double> paramList = new ArrayList<Double>();
		AMModelSpec ammodelSpec = createAMModelSpec(arimaModel, paramList);
		paramList.add(estimateInfo.GetErrorVariance());
		TSSpan stateSpan = new TSSpan(estimateInfo.GetSpan().Begin(), estimateInfo.GetSpan().Length(),
				(int) arimaModel.getMaximumLikelihoodStat().getPeriodDeficit());
		double[] actualZ = null;
		double[] predZ = null;
		if (arimaModel.getMaximumLikelihoodStat().getZState() != null) {
			actualZ = arimaModel.getMaximumLikelihoodStat().getZState().getFinalZ();
			predZ = arimaModel.getMaximumLikelihoodStat().getZState().getFinalPredictedZ();
		} else {
			// A missing Z state becomes empty arrays, so this method never hands the state null Z
			// arrays.
			actualZ = new double[0];
			predZ = new double[0];
		}
		double[] paramArray = ACUtils.toDArray(paramList);
		if (arimaModel.getMaximumLikelihoodStat().getKalmanState() != null) {
			final double omgaVal[][] = arimaModel.getMaximumLikelihoodStat().getKalmanState().getFinalOmega();
			// The matrix size comes from the row count, and every stored entry is written into it.
			DSymMat finalOmga = new DSymMat(omgaVal.length);
			for (int i = 0; i < omgaVal.length; i++) {
				for (int j = 0; j < omgaVal[i].length; j++) {
					finalOmga.set(i, j, omgaVal[i][j]);
				}
			}
			double[] finalStateV = arimaModel.getMaximumLikelihoodStat().getKalmanState().getFinalStateVector();
			armaForecastState = new ARMAMLForecastState(stateSpan, ammodelSpec, paramArray, null, actualZ, predZ,
					finalOmga, finalStateV);
		} else if (arimaModel.getMaximumLikelihoodStat().getThetaRecursionState() != null
				&& arimaModel.getMaximumLikelihoodStat().getThetaRecursionState().getFinalTheta() != null
				&& arimaModel.getMaximumLikelihoodStat().getThetaRecursionState().getFinalTheta().size() != 0) {
			double[] actualN = arimaModel.getMaximumLikelihoodStat().getThetaRecursionState().getFinalNoise();
			double[] predN = arimaModel.getMaximumLikelihoodStat().getThetaRecursionState().getFinalPredictedNoise();
			List<DoubleArray> thetas = arimaModel.getMaximumLikelihoodStat().getThetaRecursionState().getFinalTheta();
			double[][] finalThetas = new double[thetas.size()][];
			for (int i = 0; i < thetas.size(); i++) {
				finalThetas[i] = thetas.get(i).toArray();
			}
			double[] finalNu = arimaModel.getMaximumLikelihoodStat().getThetaRecursionState().getFinalNu();
			int finalIterCount = arimaModel.getMaximumLikelihoodStat().getThetaRecursionState().getFinalIterationNumber();
			armaForecastState = new ARMAMLSpForecastState(stateSpan, ammodelSpec, paramArray, null, actualZ, predZ,
					actualN, predN, finalThetas, finalNu, finalIterCount);
		} else if (arimaModel.getMaximumLikelihoodStat().getThetaRecursionState() != null
				&& (arimaModel.getMaximumLikelihoodStat().getThetaRecursionState().getFinalTheta() == null || arimaModel
						.getMaximumLikelihoodStat().getThetaRecursionState().getFinalTheta().size() == 0)) {
			double[] actualN = arimaModel.getMaximumLikelihoodStat().getThetaRecursionState().getFinalNoise();
			double[] predN = arimaModel.getMaximumLikelihoodStat().getThetaRecursionState().getFinalPredictedNoise();
			armaForecastState = new ARMACLSForecastState(stateSpan, ammodelSpec, paramArray, null, actualZ, predZ,
					actualN, predN);

		}
		// Each predictor's stored final values and transfer-function inputs become its history,
		// with null replaced by an empty array; the predictor state list must hold at least
		// GetXCount entries.
		if (ammodelSpec.GetXCount() > 0) {
			for (int xIndex = 0; xIndex < ammodelSpec.GetXCount(); xIndex++) {
				double[] finalX = ((PredictorState) arimaModel.getMaximumLikelihoodStat().getPredictorState()
						.get(xIndex)).getFinalPredictorValues();
				if (finalX == null) {
					finalX = new double[0];
				}
				double[] finalTFInput = ((PredictorState) arimaModel.getMaximumLikelihoodStat().getPredictorState()
						.get(xIndex)).getFinalTransFuncValues();
				if (finalTFInput == null) {
					finalTFInput = new double[0];
				}
				armaForecastState.SetXHistory(xIndex, finalX, finalTFInput);
			}
		}
		return armaForecastState;
	}

	private AMModelSpec createAMModelSpec(ARIMA arimaModel, List<Double> paramList) {
		// Builds the spec and appends parameters to paramList in a fixed order: constant, AR
		// nonseasonal, seasonal and second seasonal, then MA in the same order, then each
		// predictor's numerator and denominator terms, then outlier parameters.
		int seasonLen = 0;
		seasonLen = arimaModel.getSeasonLength();

		int secondSeasonLen = arimaModel.getSecondSeasonLength();
		int countX = arimaModel.getPredicterEffect().size();
		AMModelSpec AMSpec = new AMModelSpec(seasonLen, secondSeasonLen, countX);

		int nonSeasonalDiff = 0;
		if (arimaModel.getNonseasonalComponent() != null) {
			nonSeasonalDiff = arimaModel.getNonseasonalComponent().getD();
		}

		int SeasonalDiff = 0;
		if (arimaModel.getSeasonalComponent() != null) {
			SeasonalDiff = arimaModel.getSeasonalComponent().getD();
		}

		int secondSeasonDiff = 0;
		if (arimaModel.getSecondSeasonalComponent() != null) {
			secondSeasonDiff = arimaModel.getSecondSeasonalComponent().getD();
		}

		BFSharedConst.TSFunctionType tsFunctionType = ScoreUtils.createTSFunctionType(arimaModel.getTransType());
		TSTransformSpec transSpec = new TSTransformSpec(tsFunctionType, nonSeasonalDiff, SeasonalDiff, secondSeasonDiff);
		AMSpec.SetYTransformSpec(transSpec);
		AMSpec.SetYDiff(nonSeasonalDiff, SeasonalDiff, secondSeasonDiff);
		// A constant of exactly 0 is treated as no mean term and adds no parameter.
		boolean hasYPresent = arimaModel.getConstantTerm() != 0 ? true : false;
		AMSpec.SetMeanYPresent(hasYPresent);
		if (hasYPresent) {
			paramList.add(arimaModel.getConstantTerm());
		}

		// Power lists are sized from the coefficient array lengths; an absent component keeps an
		// empty power list and contributes no parameters.
		final AMPowers arNonSeasonal = new AMPowers();
		final AMPowers maNonSeason = new AMPowers();
		double[] arNonParamArray = null;
		double[] maNonParamArray = null;
		if (arimaModel.getNonseasonalComponent() != null) {
			if (arimaModel.getNonseasonalComponent().getAr() != null) {
				arNonSeasonal.Reset(arimaModel.getNonseasonalComponent().getAr().length);
				arNonParamArray = arimaModel.getNonseasonalComponent().getAr();
			}
			if (arimaModel.getNonseasonalComponent().getMa() != null) {
				maNonSeason.Reset(arimaModel.getNonseasonalComponent().getMa().length);
				maNonParamArray = arimaModel.getNonseasonalComponent().getMa();
			}
		}

		final AMPowers arSeasonal = new AMPowers();
		final AMPowers maSeasonal = new AMPowers();
		double[] arSeaParamArray = null;
		double[] maSeaParamArray = null;
		if (arimaModel.getSeasonalComponent() != null) {
			if (arimaModel.getSeasonalComponent().getAr() != null) {
				arSeasonal.Reset(arimaModel.getSeasonalComponent().getAr().length);
				arSeaParamArray = arimaModel.getSeasonalComponent().getAr();
			}
			if (arimaModel.getSeasonalComponent().getMa() != null) {
				maSeasonal.Reset(arimaModel.getSeasonalComponent().getMa().length);
				maSeaParamArray = arimaModel.getSeasonalComponent().getMa();
			}
		}

		// Unlike the first two seasons, second-season power lists stay null when absent.
		AMPowers secondArSeasonal = null;
		AMPowers secondMaSeasonal = null;
		double[] secondArSeaParamArray = null;
		double[] secondMaSeaParamArray = null;
		if (arimaModel.getSecondSeasonalComponent() != null) {
			if (arimaModel.getSecondSeasonalComponent().getAr() != null) {
				secondArSeasonal = new AMPowers();
				secondArSeasonal.Reset(arimaModel.getSecondSeasonalComponent().getAr().length);
				secondArSeaParamArray = arimaModel.getSecondSeasonalComponent().getAr();
			}
			if (arimaModel.getSecondSeasonalComponent().getMa() != null) {
				secondMaSeasonal = new AMPowers();
				secondMaSeasonal.Reset(arimaModel.getSecondSeasonalComponent().getMa().length);
				secondMaSeaParamArray = arimaModel.getSecondSeasonalComponent().getMa();
			}
		}
		AMSpec.SetARStruct(arNonSeasonal, arSeasonal, secondArSeasonal);
		AMSpec.SetMAStruct(maNonSeason, maSeasonal, secondMaSeasonal);
		concatList(paramList, arNonParamArray);
		concatList(paramList, arSeaParamArray);
		concatList(paramList, secondArSeaParamArray);
		concatList(paramList, maNonParamArray);
		concatList(paramList, maSeaParamArray);
		concatList(paramList, secondMaSeaParamArray);
		for (int i = 0; i < countX; i++) {
			PredicterEffect predictEff = (PredicterEffect) arimaModel.getPredicterEffect().get(i);
			TSTransformSpec transSpecX = new TSTransformSpec(
					ScoreUtils.createTSFunctionType(predictEff.getTransformation()), predictEff.getNonSeasonDiff(),
					predictEff.getSeasonDiff());
			AMSpec.SetXTransformSpec(i, transSpecX);
			AMSpec.SetXDiffNDelay(i, predictEff.getNonSeasonDiff(), predictEff.getSeasonDiff(), predictEff.getDelay());
			final AMPowers numNonSeason = new AMPowers();
			double[] numNonParamArray = null;
			if (predictEff.getNumeratorNonSeasonal() != null) {
				// The nonseasonal numerator gets one fewer power than its max order, while the
				// nonseasonal denominator uses the full max order; both are reset only for an
				// order of at least 1, whereas the seasonal lists are always reset.
				if (predictEff.getNumeratorNonSeasonal().getMaxOrder() >= 1) {
					numNonSeason.Reset(predictEff.getNumeratorNonSeasonal().getMaxOrder() - 1);
				}
				numNonParamArray = predictEff.getNumeratorNonSeasonal().getValue();
			}
			concatList(paramList, numNonParamArray);
			final AMPowers numSeason = new AMPowers();
			double[] numSeaParamArray = null;
			if (predictEff.getNumeratorSeasonal() != null) {
				numSeason.Reset(predictEff.getNumeratorSeasonal().getMaxOrder());
				numSeaParamArray = predictEff.getNumeratorSeasonal().getValue();
			}
			concatList(paramList, numSeaParamArray);
			AMSpec.SetXNumerator(i, numNonSeason, numSeason);
			final AMPowers denoNonSeason = new AMPowers();
			double[] deNonParamArray = null;// deNonParamArray可能存在为0的情况
			if (predictEff.getDenominatorNonSeasonal() != null) {
				if (predictEff.getDenominatorNonSeasonal().getMaxOrder() >= 1) {
					denoNonSeason.Reset(predictEff.getDenominatorNonSeasonal().getMaxOrder());
				}
				deNonParamArray = predictEff.getDenominatorNonSeasonal().getValue();
			}
			concatList(paramList, deNonParamArray);
			final AMPowers denoSeason = new AMPowers();
			double[] deSeaParamArray = null;
			if (predictEff.getDenominatorSeasonal() != null) {
				denoSeason.Reset(predictEff.getDenominatorSeasonal().getMaxOrder());
				deSeaParamArray = predictEff.getDenominatorSeasonal().getValue();
			}
			concatList(paramList, deSeaParamArray);
			AMSpec.SetXDenominator(i, denoNonSeason, denoSeason);
		}

		TSOutlierSpecList outlierSpecList = new TSOutlierSpecList();
		// Magnitude is parameter 0 of each outlier, and transient outliers also carry a damping
		// coefficient as parameter 1.
		for (int i = 0; i < arimaModel.getOutlierEffect().size(); i++) {
			OutlierEffect outlierEff = (OutlierEffect) arimaModel.getOutlierEffect().get(i);
			TSOutlierSpec outlierSpec = new TSOutlierSpec(this.createOutlierType(outlierEff.getType()),
					(int) outlierEff.getStartTime());
			int oIx = outlierSpecList.AddOutlierSpec(outlierSpec);
			outlierSpecList.SetOutlierParmValue(oIx, 0, outlierEff.getMagnitude());
			if (outlierSpec.GetType().equals(BFSharedConst.OutlierType.kOTransient)) {
				outlierSpecList.SetOutlierParmValue(oIx, 1, outlierEff.getDampingCoeffidient());
			}
		}
		// Outlier parameters join the vector only when the list reports deterministic outliers.
		if (outlierSpecList.GetDetOutlierSpecCount() > 0) {
			AMSpec.SetOutliers(outlierSpecList);
			if (outlierSpecList.GetOutlierParmValues().size() > 0) {
				paramList.addAll(outlierSpecList.GetOutlierParmValues());
			}
		}
		return AMSpec;
	}

	private BFSharedConst.OutlierType createOutlierType(OutlierEffectType type) {
		// Maps the outlier effect enum to the internal type by name; any value not matched below
		// falls back to the none type.
		BFSharedConst.OutlierType outlierType = BFSharedConst.OutlierType.fromString("none");
		if (type.equals(OutlierEffectType.ADDITIVE)) {
			outlierType = BFSharedConst.OutlierType.fromString("additive");
		} else if (type.equals(OutlierEffectType.LEVEL)) {
			outlierType = BFSharedConst.OutlierType.fromString("level");
		} else if (type.equals(OutlierEffectType.KTRANSIENT)) {
			outlierType = BFSharedConst.OutlierType.fromString("transient");
		} else if (type.equals(OutlierEffectType.SEASONAL_ADDITIVE)) {
			outlierType = BFSharedConst.OutlierType.fromString("seasonalAdditive");
		} else if (type.equals(OutlierEffectType.TREND)) {
			outlierType = BFSharedConst.OutlierType.fromString("trend");
		} else if (type.equals(OutlierEffectType.INNOVATIONAL)) {
			outlierType = BFSharedConst.OutlierType.fromString("innovational");
		} else if (type.equals(OutlierEffectType.VARIANCE_CHANGE)) {
			outlierType = BFSharedConst.OutlierType.fromString("varianceChange");
		} else if (type.equals(OutlierEffectType.ADDITIVEPATCH)) {
			outlierType = BFSharedConst.OutlierType.fromString("additivePatch");
		}
		return outlierType;
	}

	private void concatList(List<Double> paramList, double[] newParamArray) {
		// Appends the values in array order; a null array adds nothing.
		if (newParamArray == null) {
			return;
		}
		for (double value : newParamArray) {
			paramList.add(value);
		}
	}

	private double[] getValidPowerParam(double[] paraValue, AMPowers powerList) {
		int len = paraValue.length;
		if (paraValue.length <= 0) {
			return paraValue;
		}
		List<Double> tmpValidParamVal = new ArrayList<Double>();
		List<Integer> powersList = new ArrayList<Integer>();
		int[] oldPowersArray = powerList.PowerList();
		for (int i = 0; i < len; i++) {
			if (paraValue[i] != 0.0) {
				tmpValidParamVal.add(paraValue[i]);
				powersList.add(oldPowersArray[i]);
			}
		}
		double[] validParaValue = new double[tmpValidParamVal.size()];
		int[] newPowersArray = new int[tmpValidParamVal.size()];
		for (int j = 0; j < validParaValue.length; j++) {
			validParaValue[j] = tmpValidParamVal.get(j);
			newPowersArray[j] = powersList.get(j);
		}
		powerList.Reset(newPowersArray);
		return validParaValue;
	}
}
