/*
 * Holds the options for a time-series scoring run: fit and forecast output flags, confidence
 * settings, memory limits for models, and the layout of split, dimension and metric fields. Most
 * per-series values have a global default and an optional map keyed by split, and each lookup
 * returns the map entry if one exists, otherwise the default. A split key comes from getSplit,
 * which joins a FieldID's leading dimension/metric values with "-", so the FieldID overloads only
 * work as intended after setSplitFieldIndex or setDimMetricFieldIndex has run. Two caches, the
 * scored-to-model split map and the split set, are built on first use and never rebuilt, so
 * targetModelMap, targetList and inputSplits must be set before the first call that reads them.
 * getElementCount combines time points, forecast span and the last valid target position to size
 * output arrays.
 */
package com.qualara.ac.tsc.score.settings;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One object serves all four settings interfaces, so a change made through any of them is seen by
 * the others.
 */
public class TSScoreSettings implements FitSettings, ForecastSettings,
		ScoreCommonSettings, SplitSettings {

	/**
	 * Used only by sendWarningMessage, which logs each warning after passing it to the message
	 * service.
	 */
	private Logger log = LogManager.getLogger(TSScoreSettings.class);

	// target fields
	private List<FieldID> targetList = null;
	// Map<Target, Model>
	private Map<FieldID, FieldID> targetModelMap = null;

	/**
	 * Lazy cache from a scored split key to the split key of its model. getSplitOfBuild fills it
	 * from targetModelMap on first use, and nothing clears it afterwards.
	 */
	private Map<String, String> splitsMap;
	
	// there are some modeled split but which's not scored.
	private List<FieldID> allTargetList = null;

	private boolean isScoreAll = true;

	// forecast
	private boolean isForecast = false;
	// Confidence Intervals (Forecast)
	private boolean isForecastInterval = false;
	// standard span for all splits
	private int forecastSpan = 3;
	// Map<Split(DimMetricValue), ForecastSpan>
	private Map<String, Integer> forecastSpanMap;

	// fit
	private boolean isFit = false;
	private boolean isFitInterval = false;
	private boolean isFitResidual = false;

	private boolean isOutUsedData = false;
	// Output Variance
	private boolean isOutputVolatility = false;

	// interval type
	private String intervalType = null;

	// confidence interval
	private double confidenLevel = 0.95;

	// mmax memory, max number of models the Mapper can load from the model
	// input into memory
	private int mapMaxModels = 200;
	// mmin memory, the minimum number of models that must fit into memory
	private int mapMinModels = 50;

	// reduce
	private int reduceMaxModels = 200;

	// metrics
	private List<String> metricValueList = null;

	private boolean isDataEncoded = true;
	private int valuesFieldIndex = -1;
	private String valueField = null;
	/**
	 * Default series length, returned by getNumOfTimePoints for any split with no entry in
	 * numOfTimePointsMap. getElementCount starts from this value.
	 */
	private int numOfTimePoints = -1;
	// Map<Split(DimMetricValue), NumOfTimePoints>
	private Map<String, Integer> numOfTimePointsMap;
	// number of series
	private int numOfSeries = -1;
	private int metricFieldIndex = -1;
	private String metricField = null;
	// split list
	private int[] splitFieldIndex = null;
	// dimension field list
	private int[] dimFieldIndex = null;
	// dimension + metric field list
	private int[] dimMetricFieldIndex = null;

	// for monitor
	private ACMessageService messageService = null;

	private boolean isDataParallelMode = false;

	// Output Input Data
	private boolean isOutputInputData = false;

	// default futures flag and Map<Split(DimMetricValue), futures flag>, default is false
	private boolean hasfutures = false;
	/**
	 * Per-split overrides of hasfutures. A split with no entry falls back to the default.
	 */
	private Map<String, Boolean> hasfuturesMap;

	// timestamp index is default and Map<Split(DimMetricValue), timestamp index> 
	// the index starts from 0
	private int tsIndex = -1;
	/**
	 * Per-split overrides of tsIndex, filled lazily by setTsIndex(String, int) or replaced whole
	 * by setTsIndexMap.
	 */
	private Map<String, Integer> tsIndexMap;
	
	// execution mode
	private String parallelMode = "AUTO_SELECT";
	private boolean isOutputMiningMOdelsResult = false;
	
	//coefficient, propagate coefficient value from model to xml output
	private boolean isOutputOthers = false;	
	private boolean isOutputPredictorForecastedVal = false;
	
	//propagate  <metric, index> relation
	private Map<String, Integer> metricNum = null;	
	
	// whether calculate the position of the last valid value of targetfield
	// default=false
	private boolean isGetTagetLastTimePos = false;
	// the last valid value pos of targetfield , start from 0, -1 means the
	// whole target field are valid. default=-1
	private int lastTargetValidPos = -1;
	//Map<Split(DimMetricValue), the last valid value pos of targetfield>
	private Map<String, Integer> lastTargetValidPosMap;
	// isDataValid4FitFromStartTime indicates whether use the fit data after last
	// target value index
	private boolean isDataValid4FitFromStartTime = false;
	//Map<Split(DimMetricValue), isDataValid4FitFromStartTime of Split>
	private Map<String, Boolean> isDataValid4FitFromStartTimeMap;	
	// the point an index related to the last valid point in target, -1
	// indicates that the whole target fields are valid
	private int StartPointRelativeIndex = -1;
	//Map<Split(DimMetricValue), StartPointRelativeIndex of Split>
	private Map<String, Integer> startPointRelativeIndexMap;	
	private boolean isUseInitStatus = false;
	//Map<Split(DimMetricValue), isUseInitStatus of Split>
	private Map<String, Boolean> isUseInitStatusMap;
	private boolean isModelNameSame4Target = true;
	// indicating the last predictor is in which position
	private int lastPredictorPos = -1;
	//Map<Split(DimMetricValue), lastPredictorPos of Split>
	private Map<String, Integer> lastPredictorPosMap;	
	// auto forecast by predictor futures
	private boolean isAutoForecastByPredictor = false;
	
	/**
	 * Extra split keys that getSplits adds to those derived from targetList. They are only read
	 * when the split set is first built.
	 */
	private Set<String> inputSplits;
	/**
	 * Cached result of getSplits. Once set, later changes to targetList, inputSplits or
	 * splitFieldIndex are not reflected.
	 */
	private Set<String> splits;
	
	@Override
	public boolean isAutoForecastByPredictor() {
		return isAutoForecastByPredictor;
	}

	@Override
	public void setAutoForecastByPredictor(boolean isAutoForecastByPredictor) {
		this.isAutoForecastByPredictor = isAutoForecastByPredictor;
	}

	public int getLastPredictorPos() {
		return lastPredictorPos;
	}

	/**
	 * Get lastPredictorPos of the specified Split
	 * @param split
	 * @return
	 */
	public int getLastPredictorPos(String split) {
		// Falls back to the global position when the split is null, no map has been set, or the
		// split has no entry.
		int result = lastPredictorPos;
		if (split != null && lastPredictorPosMap != null && lastPredictorPosMap.containsKey(split)) {
				result = lastPredictorPosMap.get(split);
		}
		return result;
	}
	
	public void setLastPredictorPos(int lastPredictorPos) {
		this.lastPredictorPos = lastPredictorPos;
	}
	
	/**
	 * Stores the caller's map as given, replacing any earlier per-split values. Later changes the
	 * caller makes to that map are seen here.
	 */
	public void setLastPredictorPosMap(Map<String, Integer> lastPredictorPosMap) {
		this.lastPredictorPosMap = lastPredictorPosMap;
	}

	public List<FieldID> getTargetList() {
		return targetList;
	}

	public void setTargetList(List<FieldID> targetList) {
		this.targetList = targetList;
	}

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
	 * getElementCount uses this to decide whether to reserve room for forecast points. Any one of
	 * forecast, forecast interval or other outputs is enough to make it true.
	 */
	public boolean isForecastRequired() {
		return isForecast || isForecastInterval || isOutputOthers;
	}

	@Override
	public int getForecastSpan() {
		return forecastSpan;
	}

	public Map<String, Integer> getForecastSpanMap() {
		return forecastSpanMap;
	}
	
	/**
	 * Get ForecastSpan of the specified Target
	 * @param fid fieldID
	 * @return
	 */
	public int getForecastSpan(FieldID fid)	{
		// When no split fields are configured, getSplit returns null, so this always yields the
		// global forecastSpan.
		return getForecastSpan(getSplit(fid));
	}
	
	/**
	 * Get ForecastSpan of the specified Split
	 * @param split
	 * @return
	 */
	public int getForecastSpan(String split)
	{
		// Same fallback order as the other per-split getters: the map entry wins only for a
		// non-null split that is present in the map.
		int result = forecastSpan;
		if(split != null && forecastSpanMap != null && forecastSpanMap.containsKey(split))
		{
			result = forecastSpanMap.get(split); 
		}
		return result;
	}

	@Override
	public void setForecastSpan(int forecastSpan) {
		this.forecastSpan = forecastSpan;
	}

	public void setForecastSpanMap(Map<String, Integer> forecastSpanMap) {
		this.forecastSpanMap = forecastSpanMap;
	}
	
	/**
	 * A null split sets the global default. Otherwise the map is created on first use and only
	 * that split is overridden, leaving the default unchanged.
	 */
	public void setForecastSpan(String split, int forecastSpan)
	{
		if(split != null)
		{
			if(forecastSpanMap == null)
			{
				forecastSpanMap = new HashMap<String, Integer>();
			}
			forecastSpanMap.put(split, forecastSpan);
		}
		else
		{
			this.forecastSpan = forecastSpan;
		}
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
	 * True if any fit output (values, interval or residual) is requested.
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
	 * Does nothing when no message service is set. The warning is then neither sent nor logged.
	 */
	public void sendWarningMessage(LocMsgId msgId, Object... params) {
		if (messageService != null) {
			messageService.sendWarningMessage(msgId, params);
			log.warn("warning:" + msgId + ":" + Arrays.toString(params));
		}
	}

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
	
	/**
	 * Only the length of splitFieldIndex is used, not its values. The key is built from the first
	 * N entries of fid.getDimMetricValue(), which must therefore hold at least N values. For
	 * example, with two split fields and values starting "East","Sales", the key is "East-Sales".
	 * Returns null when there are no split fields.
	 */
	public String getSplit(FieldID fid) {
		String result = null;
		if (splitFieldIndex != null && splitFieldIndex.length > 0) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < splitFieldIndex.length; i++) {
				if (i != 0) {
					builder.append("-");
				}
				builder.append(fid.getDimMetricValue()[i]);
			}
			result = builder.toString();
		}
		return result;
	}
	
	/**
	 * On the first non-null split, builds splitsMap from every target/model pair in
	 * targetModelMap, so that map must be set by then. If two targets share a split key, the pair
	 * iterated last wins. A split with no entry maps to null, and a null split is returned
	 * unchanged.
	 */
	public String getSplitOfBuild(String split) {
		if (split != null) {
			if (splitsMap == null) {
				splitsMap = new HashMap<String, String>();
				for (Map.Entry<FieldID, FieldID> entry : targetModelMap.entrySet()) {
					splitsMap.put(getSplit(entry.getKey()), getSplit(entry.getValue()));
				}
			}
			
			split = splitsMap.get(split);
		}
		return split;
	}

	/**
	 * Translates a target FieldID into its split key, then into the split key of the model used
	 * for it.
	 */
	public String getSplitOfBuild(FieldID fid) {
		String split = getSplit(fid);
		return getSplitOfBuild(split);
	}

	public int[] getSplitFieldIndex() {
		return splitFieldIndex;
	}

	public void setSplitFieldIndex(int[] splitFieldIndex) {
		this.splitFieldIndex = splitFieldIndex;
	}
	
	@Override
	public boolean hasSplits() {
		// Split mode is on only for a non-null, non-empty split index array. getSplit and
		// getSplits depend on this same test.
		return splitFieldIndex!= null && splitFieldIndex.length > 0;
	}

	@Override
	public Set<String> getSplits() {
		// When there are no split fields, the cache is the immutable empty set. Otherwise it is a
		// new HashSet holding each target's split key plus any inputSplits. Duplicates collapse,
		// and targetList must be non-null here.
		if (splits == null) {
			splits = Collections.emptySet();
			if (hasSplits()) {
				splits = new HashSet<String>();
				for (FieldID fid : targetList) {
					splits.add(getSplit(fid));
				}
				
				if (inputSplits != null) {
					splits.addAll(inputSplits);
				}
			}
		}
		
		return splits;
	}
	
	public void setInputSplits(Set<String> inputSplits) {
		this.inputSplits = inputSplits;
	}
	
	/**
	 * Lays out dimMetricFieldIndex as split indices, then dimension indices, then the metric index
	 * last. For example, splits {2}, dims {3,4} and metric 5 give {2,3,4,5}. Both arrays must be
	 * non-null, and the metric field name is left untouched.
	 */
	public void setDimMetricFieldIndex(int[] splitFieldList,
			int[] dimFieldList, int metricField) {
		this.setSplitFieldIndex(splitFieldList);
		this.setDimFieldIndex(dimFieldList);
		this.metricFieldIndex = metricField;
		dimMetricFieldIndex = new int[splitFieldList.length
				+ dimFieldList.length + 1];
		System.arraycopy(splitFieldList, 0, dimMetricFieldIndex, 0,
				splitFieldList.length);
		System.arraycopy(dimFieldList, 0, dimMetricFieldIndex,
				splitFieldList.length, dimFieldList.length);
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
	
	/**
	 * Resolves the split key through getSplit, so with no split fields this returns the global
	 * count.
	 */
	public int getNumOfTimePoints(FieldID fid) {
		return getNumOfTimePoints(getSplit(fid));
	}
	
	/**
	 * Get number of time points of the specified Split
	 * @param split
	 * @return
	 */
	public int getNumOfTimePoints(String split) {
		int result = numOfTimePoints;
		if (split != null && numOfTimePointsMap != null && numOfTimePointsMap.containsKey(split)) {
			result = numOfTimePointsMap.get(split);
		}
		return result;
	}

	public void setNumOfTimePoints(int numOfTimePoints) {
		this.numOfTimePoints = numOfTimePoints;
	}
	
	public void setNumOfTimePoints(FieldID fid, int numOfTimePoints) {
		setNumOfTimePoints(getSplit(fid), numOfTimePoints);
	}
	
	/**
	 * A null split updates the global count used by every split without its own entry.
	 */
	public void setNumOfTimePoints(String split, int numOfTimePoints) {
		if (split != null) {
			if (numOfTimePointsMap == null) {
				numOfTimePointsMap = new HashMap<String, Integer>();
			}
			numOfTimePointsMap.put(split, numOfTimePoints);
		} else {
			this.numOfTimePoints = numOfTimePoints;
		}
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
	
	public boolean hasfutures(FieldID fid) {
		return hasfutures(getSplit(fid));
	}
	
	/**
	 * Same default-then-override lookup as the other per-split getters, using hasfuturesMap.
	 */
	public boolean hasfutures(String split) {
		boolean result = hasfutures;
		if(split != null && hasfuturesMap != null && hasfuturesMap.containsKey(split))
		{
			result = hasfuturesMap.get(split); 
		}
		return result;
	}
	
	public void setHasfutures(FieldID fid, boolean hasfutures) {
		setHasfutures(getSplit(fid), hasfutures);
	}

	public void setHasfutures(String split, boolean hasfutures) {
		if (split != null) {
			if (hasfuturesMap == null) {
				hasfuturesMap = new HashMap<String, Boolean>();
			}
			hasfuturesMap.put(split, hasfutures);
		} else {
			this.hasfutures = hasfutures;
		}
	} 
	
	public int getTsIndex() {
		return tsIndex;
	}
	
	public int getTsIndex(FieldID fid) {
		return getTsIndex(getSplit(fid));
	}
	
	/**
	 * Returns the per-split timestamp index when one is recorded, otherwise the global tsIndex.
	 */
	public int getTsIndex(String split) {
		int result = tsIndex;
		if(split != null && tsIndexMap != null && tsIndexMap.containsKey(split))
		{
			result = tsIndexMap.get(split); 
		}
		return result;
	}

	public void setTsIndex(int tsIndex) {
		this.tsIndex = tsIndex;
	}
	
	public void setTsIndexMap(Map<String, Integer> tsIndexMap) {
		this.tsIndexMap = tsIndexMap;
	}
	
	public void setTsIndex(FieldID fid, int tsIndex) {
		setTsIndex(getSplit(fid), tsIndex);
	}

	/**
	 * A null split writes the default. Otherwise the map is created on demand and the default is
	 * left as it was.
	 */
	public void setTsIndex(String split, int tsIndex) {
		if (split != null) {
			if (tsIndexMap == null) {
				tsIndexMap = new HashMap<String, Integer>();
			}
			tsIndexMap.put(split, tsIndex);
		} else {
			this.tsIndex = tsIndex;
		}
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
	
	//coefficient start
	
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
		return isOutputOthers;
	}

	public Map<FieldID, FieldID> getTargetModelMap() {
		return targetModelMap;
	}

	public void setTargetModelMap(Map<FieldID, FieldID> targetModelMap) {
		this.targetModelMap = targetModelMap;
	}
	
	public boolean isOutputPredictorForecastedVal() {
		return isOutputPredictorForecastedVal;
	}

	public void setOutputPredictorForecastedVal(
			boolean isOutputPredictorForecastedVal) {
		this.isOutputPredictorForecastedVal = isOutputPredictorForecastedVal;
	}



	//coefficient end

	public boolean isGetTagetLastTimePos() {
		return isGetTagetLastTimePos;
	}

	public void setGetTagetLastTimePos(boolean isGetTagetLastTimePos) {
		this.isGetTagetLastTimePos = isGetTagetLastTimePos;
	}

	public int getLastTargetValidPos() {
		return lastTargetValidPos;
	}
	
	/**
	 * With no split fields the key is null, so the global position is returned.
	 */
	public int getLastTargetValidPos(FieldID fid) {
		return getLastTargetValidPos(getSplit(fid));
	}
	
	@Override
	public int getLastTargetValidPos(String split)
	{
		int result = lastTargetValidPos;
		if(split != null && lastTargetValidPosMap != null && lastTargetValidPosMap.containsKey(split))
		{
			result = lastTargetValidPosMap.get(split); 
		}
		return result;
	}

	public void setLastTargetValidPos(int lastTargetValidPos) {
		this.lastTargetValidPos = lastTargetValidPos;
	}

	public void setLastTargetValidPosMap(Map<String, Integer> lastTargetValidPosMap) {
		this.lastTargetValidPosMap = lastTargetValidPosMap;
	}
	
	/**
	 * Works like the other per-split setters, but resolves the split inline. Without split fields
	 * it overwrites the global lastTargetValidPos.
	 */
	public void setLastTargetValidPos(FieldID fid, int lastTargetValidPos) {
		String split = getSplit(fid);
		if(split != null)
		{
			if(lastTargetValidPosMap == null)
			{
				lastTargetValidPosMap = new HashMap<String, Integer>();
			}
			lastTargetValidPosMap.put(split, lastTargetValidPos);
		}
		else
		{
			this.lastTargetValidPos = lastTargetValidPos;
		}
	}

	public boolean isDataValid4FitFromStartTime() {
		return isDataValid4FitFromStartTime;
	}

	/**
	 * Resolves the split from the FieldID directly, so there is no String overload to call.
	 */
	public boolean isDataValid4FitFromStartTime(FieldID fid) {
		boolean result = isDataValid4FitFromStartTime;
		String split = getSplit(fid);
		if(split != null && isDataValid4FitFromStartTimeMap != null && isDataValid4FitFromStartTimeMap.containsKey(split))
		{
			result = isDataValid4FitFromStartTimeMap.get(split);
		}
		return result;
	}

	public void setDataValid4FitFromStartTime(boolean isDataValid4FitFromStartTime) {
		this.isDataValid4FitFromStartTime = isDataValid4FitFromStartTime;
	}

	/**
	 * A null split sets the global flag, and a non-null split adds or replaces only its own map
	 * entry.
	 */
	public void setDataValid4FitFromStartTime(String split,
			boolean isDataValid4FitFromStartTime) {
		if(split != null)
		{
			if(isDataValid4FitFromStartTimeMap == null)
			{
				isDataValid4FitFromStartTimeMap = new HashMap<String, Boolean>();
			}
			isDataValid4FitFromStartTimeMap.put(split, isDataValid4FitFromStartTime);			
		}
		else
		{
			this.isDataValid4FitFromStartTime = isDataValid4FitFromStartTime;			
		}
	}

	public int getStartPointRelativeIndex() {
		return StartPointRelativeIndex;
	}

	/**
	 * Writes the capitalised field StartPointRelativeIndex, which holds the global default read by
	 * every split without an override.
	 */
	public void setStartPointRelativeIndex(int startPointRelativeIndex) {
		StartPointRelativeIndex = startPointRelativeIndex;
	}

	public int getStartPointRelativeIndex(FieldID fid) {
		return getStartPointRelativeIndex(getSplit(fid));
	}
	
	/**
	 * Falls back to the global StartPointRelativeIndex unless this split has an entry in
	 * startPointRelativeIndexMap.
	 */
	public int getStartPointRelativeIndex(String split) {
		int result = StartPointRelativeIndex;
		if(split != null && startPointRelativeIndexMap != null && startPointRelativeIndexMap.containsKey(split))
		{
			result = startPointRelativeIndexMap.get(split); 
		}
		return result;
	}
	
	public void setStartPointRelativeIndex(FieldID fid, int startPointRelativeIndex) {
		setStartPointRelativeIndex(getSplit(fid), startPointRelativeIndex);
	}
	
	/**
	 * A null split, as returned by getSplit when there are no split fields, updates the global
	 * default.
	 */
	public void setStartPointRelativeIndex(String split, int startPointRelativeIndex) {
		if(split != null)
		{
			if(startPointRelativeIndexMap == null)
			{
				startPointRelativeIndexMap = new HashMap<String, Integer>();
			}
			startPointRelativeIndexMap.put(split, startPointRelativeIndex);
		}
		else
		{
			StartPointRelativeIndex = startPointRelativeIndex;
		}
	}

	public boolean isUseInitStatus() {
		return isUseInitStatus;
	}

	public boolean isUseInitStatus(FieldID fid) {
		return isUseInitStatus(getSplit(fid));
	}
	
	/**
	 * Returns the split's own flag when one is recorded, otherwise the global isUseInitStatus.
	 */
	public boolean isUseInitStatus(String split) {
		boolean result = isUseInitStatus;
		if(split != null && isUseInitStatusMap != null && isUseInitStatusMap.containsKey(split))
		{
			result = isUseInitStatusMap.get(split);
		}
		return result;
	}


	public void setUseInitStatus(boolean isUseInitStatus) {
		this.isUseInitStatus = isUseInitStatus;
	}

	public void setUseInitStatusMap(Map<String, Boolean> isUseInitStatusMap) {
		this.isUseInitStatusMap = isUseInitStatusMap;
	}
	
	public void setUseInitStatus(FieldID fid, boolean isUseInitStatus) {
		setUseInitStatus(getSplit(fid), isUseInitStatus);
	}
	
	/**
	 * Creates the per-split map on first use. A null split writes the global flag instead.
	 */
	public void setUseInitStatus(String split, boolean isUseInitStatus) {
		if(split != null)
		{
			if(isUseInitStatusMap == null)
			{
				isUseInitStatusMap = new HashMap<String, Boolean>();
			}
			isUseInitStatusMap.put(split, isUseInitStatus);
		}
		else
		{
			this.isUseInitStatus = isUseInitStatus;
		}
	}

	public boolean isModelNameSame4Target() {
		return isModelNameSame4Target;
	}

	public void setModelNameSame4Target(boolean isModelNameSame4Target) {
		this.isModelNameSame4Target = isModelNameSame4Target;
	}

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
	
	/**
	 * The cast is needed because a bare null would match both the FieldID and String overloads. A
	 * null split makes every lookup use the global defaults.
	 */
	public int getElementCount()
	{
		return getElementCount((String)null);
	}

	@Override
	public int getElementCount(FieldID fid)
	{
		return getElementCount(getSplit(fid));
	}
	
	/**
	 * Returns the array length needed to hold the input points plus any forecast points. For
	 * example, with 10 time points and span 3: last valid position -1 gives 13; position 5 gives
	 * 10, since 5+3 fits; position 8 gives 11. When no forecast is required the span is 0, so the
	 * result is the input length, or the last valid position if that is larger.
	 */
	public int getElementCount(String split)
	{
		int inputDataLen = getNumOfTimePoints(split);
		int forecastSpan = 0;
		// Without forecast output, no extra room is reserved and the span stays 0.
		if (isForecastRequired()) {// make the array long enough for forecast
			forecastSpan = getForecastSpan(split);
		}

		// if no free space to forecast, expand the field dimession, otherwise
		// use origin arrays
		int newEleCount;
		// lastTargetValid value in targetfields is 0-based
		int firstPredictPosIndex = getLastTargetValidPos(split);
		// A negative position means the forecast starts after the input, so the span is appended
		// to the full length.
		if (firstPredictPosIndex < 0) {// it means no target fields or all
										// targetfields are valid
			newEleCount = forecastSpan + inputDataLen;
		} else {
			// Forecast points start right after the last valid target value, so existing slots are
			// reused when they are enough.
			if (firstPredictPosIndex + forecastSpan <= inputDataLen) {
				newEleCount = inputDataLen;
			} else {
				// Otherwise the array is extended just far enough for the forecast to end at
				// position plus span.
				newEleCount = firstPredictPosIndex + forecastSpan;
			}

		}
		return newEleCount;
	}

}
