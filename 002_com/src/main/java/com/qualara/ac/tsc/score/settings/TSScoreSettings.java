/*
 * Mutable holder of scoring options that implements the fit, forecast and common-settings
 * interfaces, so one object can be handed to code typed by any of them. Nearly every member is a
 * plain getter or setter over a private field, with no validation and no synchronization; arrays,
 * lists and maps are stored by reference, so the caller and this object share them. Two queries,
 * isForecastRequired and isFitRequired, OR several flags together, and one setDimMetricFieldIndex
 * overload builds a merged index array from its inputs. Warnings pass through sendWarningMessage,
 * which reaches the message service and the logger only after setMessageService has supplied a
 * service.
 */
package com.qualara.ac.tsc.score.settings;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TSScoreSettings implements FitSettings, ForecastSettings,
		ScoreCommonSettings {
	/**
	 * Per-instance logger read only by sendWarningMessage, which writes the warning here after
	 * forwarding it.
	 */
	private Logger log = Logger.getLogger(TSScoreSettings.class);

	// process settings

	private List<FieldID> targetList = null; // target list of selected model
												// names to be applied
	private Map<FieldID, FieldID> targetModelMap = null; // target to model name
														// map. For standalone
														// model scoring
	private List<FieldID> allTargetList = null; // target list included selected
												// and not selected. for save
												// results

	private boolean isScoreAll = true;

	/**
	 * This flag, isForecastInterval and isOutputOthers are the three inputs ORed by
	 * isForecastRequired.
	 */
	private boolean isForecast = false;
	private boolean isForecastInterval = false;
	/**
	 * Defaults to 3; setForecastSpan stores any int, including zero or a negative value, without
	 * checking.
	 */
	private int forecastSpan = 3;

	/**
	 * The three fit flags are ORed by isFitRequired; each starts false, so a new instance reports
	 * that no fit is required.
	 */
	private boolean isFit = false;
	private boolean isFitInterval = false;
	private boolean isFitResidual = false;

	// basic setting
	private boolean isOutUsedData = false;
	/**
	 * Unlike most flags here, it belongs to none of the implemented interfaces, so it is reachable
	 * only through the concrete class.
	 */
	private boolean isOutputVolatility = false; // true for output volatility
												// data
	private String intervalType = null;
	
	/**
	 * Held as a fraction rather than a percent; setConfidenceLevel accepts any double, including
	 * values outside 0 to 1, and getConfidenceLevel returns it unchanged.
	 */
	private double confidenLevel = 0.95; // 95% by default

	// parallel control
	private int mapMaxModels = 200; // set default value
	/**
	 * Nothing in this class checks that mapMinModels stays at or below mapMaxModels; each setter
	 * writes only its own field.
	 */
	private int mapMinModels = 50; // set default value
	private int reduceMaxModels = 200; // set default value

	private List<String> metricValueList = null; // the matrix dataset for multi
													// variants data.
	private boolean isDataEncoded = true; // mark if data is encoded
	/**
	 * The -1 start values of this and the other index and count fields below are not valid
	 * positions, so a caller must set them before using them as array or list indices.
	 */
	private int valuesFieldIndex = -1; // sequence (or metric) number index vale
										// in value list
	private String valueField = null;
	private int numOfTimePoints = -1; // length of valueList per series (or
										// metric)
	private int numOfSeries = -1; // number of series (or metric)
	private int metricFieldIndex = -1; // the index of metric field
	private String metricField = null;
	/**
	 * This array, dimFieldIndex and metricFieldIndex are the inputs of the three-argument
	 * setDimMetricFieldIndex, which also fills dimMetricFieldIndex from them.
	 */
	private int[] splitFieldIndex = null; // split field list index, same size
											// as time series number
	private int[] dimFieldIndex = null; // dimension field list, same size as
										// time series number
	private int[] dimMetricFieldIndex = null; // Merged, dimension and metric
												// field index list, they means
												// all the fields want to be
												// calculated for models.

	private ACMessageService messageService = null;

	private boolean isDataParallelMode = false;
	/**
	 * Free-form text that defaults to AUTO_SELECT; setParallelMode stores any string, null
	 * included, without checking it.
	 */
	private String parallelMode = "AUTO_SELECT";
	private boolean isOutputInputData = false;
	/**
	 * Read and written through ForecastSettings as hasfutures and setHasfutures.
	 */
	private boolean hasfutures = false; // has futures data, when input data has
										// no forecast output or has forecast
										// output
	private int tsIndex = -1;
	private boolean isOutputMiningMOdelsResult = false;

	private boolean isOutputOthers = false;
	/**
	 * Exposed only by the concrete class; ForecastSettings carries isOutputOthers but not this
	 * flag.
	 */
	private boolean isOutputPredictorForecastedVal = false; // if output
															// predictors
															// forecasted values
	private Map<String, Integer> metricNum = null; // [metric name-numeric
													// position in special
													// array argumental list]

	private boolean isGetTagetLastTimePos = false; // mark if the positions of
													// each target points have
													// been searched out.
	private int lastTargetValidPos = -1;
	/**
	 * Starts false and, like the neighbouring position fields, changes only through its setter;
	 * nothing in this class derives it from the data.
	 */
	private boolean isDataValid4FitFromStartTime = false; // mark if data point
															// is valid from
															// start point of
															// dataset
	private int StartPointRelativeIndex = -1; // mark the start time point of
												// each series relative to the
												// base points

	private boolean isUseInitStatus = false; // mark if extract initial status
												// from existing models
	private boolean isModelNameSame4Target = true; // mark if model name are
													// same for targets

	private int lastPredictorPos = -1; // The position of predictor is not same
										// as targets
	private boolean isAutoForecastByPredictor = false;

	@Override
	public boolean isAutoForecastByPredictor() {
		return isAutoForecastByPredictor;
	}

	@Override
	public void setAutoForecastByPredictor(boolean isAutoForecastByPredictor) {
		this.isAutoForecastByPredictor = isAutoForecastByPredictor;
	}

	/**
	 * Returns the predictor's own last position, which is kept apart from lastTargetValidPos; it
	 * is -1 until set.
	 */
	public int getLastPredictorPos() {
		return lastPredictorPos;
	}

	public void setLastPredictorPos(int lastPredictorPos) {
		this.lastPredictorPos = lastPredictorPos;
	}

	public List<FieldID> getTargetList() {
		return targetList;
	}

	public void setTargetList(List<FieldID> targetList) {
		this.targetList = targetList;
	}

	/**
	 * Defaults to true; nothing here ties it to targetList, so both may be set at the same time.
	 */
	public boolean isScoreAll() {
		return isScoreAll;
	}

	public void setScoreAll(boolean isScoreAll) {
		this.isScoreAll = isScoreAll;
	}

	@Override
	public boolean isForecast() {
		return isForecast;
	}

	@Override
	public void setForecast(boolean isForecast) {
		this.isForecast = isForecast;
	}

	@Override
	public boolean isForecastInterval() {
		return isForecastInterval;
	}

	@Override
	public void setForecastInterval(boolean isForecastInterval) {
		this.isForecastInterval = isForecastInterval;
	}

	/**
	 * True when any of isForecast, isForecastInterval or isOutputOthers is set; for example,
	 * calling only setOutputOthers(true) on a new instance already makes it true, even though
	 * isForecast stays false.
	 */
	public boolean isForecastRequired() {
		return isForecast || isForecastInterval || isOutputOthers;
	}

	@Override
	public int getForecastSpan() {
		return forecastSpan;
	}

	@Override
	public void setForecastSpan(int forecastSpan) {
		this.forecastSpan = forecastSpan;
	}

	@Override
	public boolean isFit() {
		return isFit;
	}

	@Override
	public void setFit(boolean isFit) {
		this.isFit = isFit;
	}

	@Override
	public boolean isFitInterval() {
		return isFitInterval;
	}

	@Override
	public void setFitInterval(boolean isFitInterval) {
		this.isFitInterval = isFitInterval;
	}

	@Override
	public boolean isFitResidual() {
		return isFitResidual;
	}

	@Override
	public void setFitResidual(boolean isFitResidual) {
		this.isFitResidual = isFitResidual;
	}

	/**
	 * ORs the three fit flags; for example, isFitResidual true with isFit and isFitInterval false
	 * still returns true.
	 */
	public boolean isFitRequired() {
		return isFit || isFitInterval || isFitResidual;
	}

	@Override
	public boolean isOutUsedData() {
		return isOutUsedData;
	}

	@Override
	public void setOutUsedData(boolean isOutUsedData) {
		this.isOutUsedData = isOutUsedData;
	}

	@Override
	public double getConfidenceLevel() {
		return confidenLevel;
	}

	@Override
	public void setConfidenceLevel(double confidenLevel) {
		this.confidenLevel = confidenLevel;
	}

	public int getMapMaxModels() {
		return mapMaxModels;
	}

	public void setMapMaxModels(int mapMaxModels) {
		this.mapMaxModels = mapMaxModels;
	}

	public int getMapMinModels() {
		return mapMinModels;
	}

	public void setMapMinModels(int mapMinModels) {
		this.mapMinModels = mapMinModels;
	}

	public List<String> getMetricValueList() {
		return metricValueList;
	}

	public void setMetricValueList(List<String> metricValueList) {
		this.metricValueList = metricValueList;
	}

	public boolean isDataEncoded() {
		return isDataEncoded;
	}

	public void setDataEncoded(boolean isDataEncoded) {
		this.isDataEncoded = isDataEncoded;
	}

	public int getValuesFieldIndex() {
		return valuesFieldIndex;
	}

	public void setValuesFieldIndex(int valueFieldIndex) {
		this.valuesFieldIndex = valueFieldIndex;
	}

	public String getValueField() {
		return valueField;
	}

	public void setValueField(String valueField) {
		this.valueField = valueField;
	}

	public int getMetricFieldIndex() {
		return metricFieldIndex;
	}

	public void setMetricFieldIndex(int metricFieldIndex) {
		this.metricFieldIndex = metricFieldIndex;
	}

	public ACMessageService getMessageService() {
		return messageService;
	}

	public void setMessageService(ACMessageService messageService) {
		this.messageService = messageService;
	}

	/**
	 * Forwards the warning to the message service, then logs msgId with the params rendered by
	 * Arrays.toString; when no service is set, both steps are skipped, so the warning is dropped
	 * without a log line.
	 */
	public void sendWarningMessage(LocMsgId msgId, Object... params) {
		if (messageService != null) {
			messageService.sendWarningMessage(msgId, params);
			log.warn("warning:" + msgId + ":" + Arrays.toString(params));
		}// end null != messageService
	}// end sendWarningMessage

	public boolean isDataParallelMode() {
		return isDataParallelMode;
	}

	public void setDataParallelMode(boolean isDataParallelMode) {
		this.isDataParallelMode = isDataParallelMode;
	}

	@Override
	public boolean isOutputInputData() {
		return isOutputInputData;
	}

	@Override
	public void setOutputInputData(boolean isOutputInputData) {
		this.isOutputInputData = isOutputInputData;
	}

	public int[] getDimMetricFieldIndex() {
		return dimMetricFieldIndex;
	}

	public void setDimMetricFieldIndex(int[] dimMetricFieldIndex) {
		this.dimMetricFieldIndex = dimMetricFieldIndex;
	}

	public int[] getSplitFieldIndex() {
		return splitFieldIndex;
	}

	public void setSplitFieldIndex(int[] splitFieldIndex) {
		this.splitFieldIndex = splitFieldIndex;
	}

	/**
	 * Stores the split and dim arrays by reference along with the metric index, then builds a new
	 * merged array in the order split, dim, metric; for example, split {2}, dim {4, 5} and metric
	 * 7 give {2, 4, 5, 7}. Later changes to the input arrays do not reach the merged copy, and the
	 * metricField text is left untouched.
	 */
	public void setDimMetricFieldIndex(int[] splitFieldList,
			int[] dimFieldList, int metricField) {
		setSplitFieldIndex(splitFieldList);
		setDimFieldIndex(dimFieldList);
		this.metricFieldIndex = metricField;
		// The array has one slot more than the two inputs together, to hold the metric index; a
		// null input array throws NullPointerException here, after the three fields above have
		// already been overwritten.
		dimMetricFieldIndex = new int[splitFieldList.length + dimFieldList.length + 1];
		System.arraycopy(splitFieldList, 0, dimMetricFieldIndex, 0,
				splitFieldList.length);
		System.arraycopy(dimFieldList, 0, dimMetricFieldIndex,
				splitFieldList.length, dimFieldList.length);
		// The metric index always takes the final slot, even when both input arrays are empty,
		// which gives a one-element array.
		dimMetricFieldIndex[dimMetricFieldIndex.length - 1] = metricField;
	}

	public String getMetricField() {
		return metricField;
	}

	public void setMetricField(String metricField) {
		this.metricField = metricField;
	}

	public int[] getDimFieldIndex() {
		return dimFieldIndex;
	}

	public void setDimFieldIndex(int[] dimFieldIndex) {
		this.dimFieldIndex = dimFieldIndex;
	}

	public int getNumOfTimePoints() {
		return numOfTimePoints;
	}

	public void setNumOfTimePoints(int numOfTimePoints) {
		this.numOfTimePoints = numOfTimePoints;
	}

	public List<FieldID> getAllTargetList() {
		return allTargetList;
	}

	public void setAllTargetList(List<FieldID> allTargetList) {
		this.allTargetList = allTargetList;
	}

	@Override
	public boolean hasfutures() {
		return hasfutures;
	}

	@Override
	public void setHasfutures(boolean hasfutures) {
		this.hasfutures = hasfutures;
	}

	public int getTsIndex() {
		return tsIndex;
	}

	public void setTsIndex(int tsIndex) {
		this.tsIndex = tsIndex;
	}

	public int getReduceMaxModels() {
		return reduceMaxModels;
	}

	public void setReduceMaxModels(int reduceMaxModels) {
		this.reduceMaxModels = reduceMaxModels;
	}

	@Override
	public String getParallelMode() {
		return parallelMode;
	}

	@Override
	public void setParallelMode(String parallelMode) {
		this.parallelMode = parallelMode;
	}

	@Override
	public boolean isOutputMiningMOdelsResult() {
		return isOutputMiningMOdelsResult;
	}

	@Override
	public void setOutputMiningMOdelsResult(boolean isOutputMiningMOdelsResult) {
		this.isOutputMiningMOdelsResult = isOutputMiningMOdelsResult;
	}

	/**
	 * Returns the stored map itself, so edits made through the result change this object's state.
	 */
	public Map<String, Integer> getMetricNum() {
		return metricNum;
	}

	public void setMetricNum(Map<String, Integer> metricNum) {
		this.metricNum = metricNum;
	}

	public int getNumOfSeries() {
		return numOfSeries;
	}

	public void setNumOfSeries(int numOfSeries) {
		this.numOfSeries = numOfSeries;
	}

	@Override
	public void setOutputOthers(boolean isOutputOthers) {
		this.isOutputOthers = isOutputOthers;
	}

	@Override
	public boolean isOutputOthers() {
		return this.isOutputOthers;
	}

	public Map<FieldID, FieldID> getTargetModelMap() {
		return targetModelMap;
	}

	public void setTargetModelMap(Map<FieldID, FieldID> targetModelMap) {
		this.targetModelMap = targetModelMap;
	}

	public boolean isOutputPredictorForecastedVal() {
		return this.isOutputPredictorForecastedVal;
	}

	public void setOutputPredictorForecastedVal(
			boolean isOutputPredictorForecastedVal) {
		this.isOutputPredictorForecastedVal = isOutputPredictorForecastedVal;
	}

	/**
	 * This flag and lastTargetValidPos are separate fields; setLastTargetValidPos does not set it,
	 * so callers must keep the two consistent.
	 */
	public boolean isGetTagetLastTimePos() {
		return this.isGetTagetLastTimePos;
	}

	public void setGetTagetLastTimePos(boolean isGetTagetLastTimePos) {
		this.isGetTagetLastTimePos = isGetTagetLastTimePos;
	}

	public int getLastTargetValidPos() {
		return this.lastTargetValidPos;
	}

	public void setLastTargetValidPos(int lastTargetValidPos) {
		this.lastTargetValidPos = lastTargetValidPos;
	}

	public boolean isDataValid4FitFromStartTime() {
		return isDataValid4FitFromStartTime;
	}

	public void setDataValid4FitFromStartTime(
			boolean isDataValid4FitFromStartTime) {
		this.isDataValid4FitFromStartTime = isDataValid4FitFromStartTime;
	}

	public int getStartPointRelativeIndex() {
		return StartPointRelativeIndex;
	}

	/**
	 * Writes the capitalised field StartPointRelativeIndex; the parameter name differs from it
	 * only in case.
	 */
	public void setStartPointRelativeIndex(int startPointRelativeIndex) {
		StartPointRelativeIndex = startPointRelativeIndex;
	}

	public boolean isUseInitStatus() {
		return isUseInitStatus;
	}

	public void setUseInitStatus(boolean isUseInitStatus) {
		this.isUseInitStatus = isUseInitStatus;
	}

	public boolean isModelNameSame4Target() {
		return isModelNameSame4Target;
	}

	public void setModelNameSame4Target(boolean isModelNameSame4Target) {
		this.isModelNameSame4Target = isModelNameSame4Target;
	}

	/**
	 * Null until set; no method here reads it except this getter.
	 */
	public String getIntervalType() {
		return intervalType;
	}

	public void setIntervalType(String intervalType) {
		this.intervalType = intervalType;
	}

	public boolean isOutputVolatility() {
		return isOutputVolatility;
	}

	public void setOutputVolatility(boolean isOutputVolatility) {
		this.isOutputVolatility = isOutputVolatility;
	}

}
