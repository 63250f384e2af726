/*
 * Holds the settings of a time-series analysis run, and for several timing and scoring values
 * keeps a global value plus optional per-split overrides keyed by a split string. getSplit builds
 * that key from a FieldID's dim/metric values when split field indexes are set. The FieldID
 * overloads turn an id into the key and delegate to the String overloads. Lookups return the map
 * entry for the key if one exists, otherwise the global value; setters given a null key write the
 * global value, otherwise they create the map on first use and store the entry there.
 * getElementCount combines the per-split time point count, forecast span and last valid target
 * position into an output length.
 */
package com.qualara.ac.tsc.analysis.parameter;

import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.score.settings.SplitSettings;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements SplitSettings; hasSplits, getSplits, getElementCount(FieldID) and
 * getLastTargetValidPos(String) are the overridden members, so split-aware callers can work
 * through that interface.
 */
public class SASettings implements SplitSettings {
	// analysis settings
	private List<FieldID> targetSeries; // target Time Series List, eg. ["beer"]
	private int startTimePointIndex; // model start time point index 
	/**
	 * Created by the first per-split setter call; while it is null, or lacks a key, the lookup
	 * returns startTimePointIndex. The other per-split maps below follow the same rule for their
	 * global fields.
	 */
	private Map<String, Integer> startTimePointIndexMap; // per-split values
	private int endTimePointIndex; // model end time point index
	private Map<String, Integer> endTimePointIndexMap; // per-split values
	private int furthestTimePointIndex; // forecast start time point index 
	private Map<String, Integer> furthestTimePointIndexMap; // per-split values
	/**
	 * Both setters clamp this value and the per-split entries to zero or more.
	 */
	private int forecastSpan; // length of forecast
	private Map<String, Integer> forecastSpanMap; // per-split values

	/**
	 * Stays null until setSubstitutedValues is called.
	 */
	private List<SubstitutedValues> substitutedValues = null; // specified substituted values , eg. [["age",70]]
	private TimeSettings timeSettings;

	// output settings
	private boolean isConfidenceIntervals = false;
	private String scenarioID = "";
	private double confidenceLevel = 0.95d;

	private boolean hasFutureValues;
	private Map<String, Boolean> hasFutureValuesMap;
	
	// misc settings
	private boolean isDataEncoded = true;	// default is true
	private String metricField = null;
	private String valueField = null;

	/**
	 * -1 is the default for these column indexes and for the counts below, until a caller sets
	 * them.
	 */
	private int valuesFieldIndex = -1;
	/**
	 * In this class only the length is read: a non-null, non-empty array turns splits on, and
	 * getSplit joins that many leading dim/metric values.
	 */
	private int[] splitFieldIndex = null;
	private int[] dimFieldIndex = null;
	private int[] dimMetricFieldIndex = null;

	private boolean isOutputInputData = false;
	private boolean isOutputOrgVal = false;

	private List<String> metricValueList = null;

	/**
	 * getElementCount reads this through the per-split lookup, so an unset count enters its sum as
	 * -1.
	 */
	private int numOfTimePoints = -1;
	private Map<String, Integer> numOfTimePointsMap;
	private int numOfSeries = -1;
	private int tsIndex = -1;
	private Map<String, Integer> tsIndexMap;
	private boolean isOutputRawScoreValues = false;
	/**
	 * Same default string as the parallelMode parameter declared in SASupportedParameters.
	 */
	private String parallelMode = "AUTO_SELECT";
	private int mapMaxModels = 200;
	private int reduceMaxModels = 200;
	
	// action settings 
	private int lastTargetValidPos = -1;	
	/**
	 * Has no per-key setter; it is only replaced as a whole through setLastTargetValidPosMap.
	 */
	private Map<String, Integer> lastTargetValidPosMap;
	
	// scoring settings
	private boolean isUseInitStatus = false;	// default is false
	private Map<String, Boolean> isUseInitStatusMap;

	public List<FieldID> getTargetSeries() {
		return targetSeries;
	}

	public void setTargetSeries(List<FieldID> targetSeries) {
		this.targetSeries = targetSeries;
	}

	public int getStartTimePointIndex() {
		return startTimePointIndex;
	}
	
	public int getStartTimePointIndex(FieldID fid) {
		return getStartTimePointIndex(getSplit(fid));
	}

	/**
	 * A null split, a null map or a missing key all fall back to the global value.
	 */
	public int getStartTimePointIndex(String split) {
		int result = startTimePointIndex;
		if (split != null && startTimePointIndexMap != null && startTimePointIndexMap.containsKey(split)) {
			result = startTimePointIndexMap.get(split);
		}
		return result;
	}

	public void setStartTimePointIndex(int startTimePointIndex) {
		this.startTimePointIndex = startTimePointIndex;
	}

	public void setStartTimePointIndex(FieldID fid, int startTimePointIndex) {
		setStartTimePointIndex(getSplit(fid), startTimePointIndex);
	}

	/**
	 * A null split writes the global field rather than a map entry, so calling this with
	 * getSplit's result updates the global value when splits are off.
	 */
	public void setStartTimePointIndex(String split, int startTimePointIndex) {
		if (split != null) {
			if (startTimePointIndexMap == null) {
				startTimePointIndexMap = new HashMap<>();
			}
			startTimePointIndexMap.put(split, startTimePointIndex);
		} else {
			this.startTimePointIndex = startTimePointIndex;
		}
	}

	public int getEndTimePointIndex() {
		return endTimePointIndex;
	}

	public int getEndTimePointIndex(FieldID fid) {
		return getEndTimePointIndex(getSplit(fid));
	}

	public int getEndTimePointIndex(String split) {
		int result = endTimePointIndex;
		if (split != null && endTimePointIndexMap != null && endTimePointIndexMap.containsKey(split)) {
			result = endTimePointIndexMap.get(split);
		}
		return result;
	}

	public void setEndTimePointIndex(int endTimePointIndex) {
		this.endTimePointIndex = endTimePointIndex;
	}

	public void setEndTimePointIndex(FieldID fid, int endTimePointIndex) {
		setEndTimePointIndex(getSplit(fid), endTimePointIndex);
	}

	public void setEndTimePointIndex(String split, int endTimePointIndex) {
		if (split != null) {
			if (endTimePointIndexMap == null) {
				endTimePointIndexMap = new HashMap<>();
			}
			endTimePointIndexMap.put(split, endTimePointIndex);
		} else {
			this.endTimePointIndex = endTimePointIndex;
		}
	}

	public int getForecastSpan() {
		return forecastSpan;
	}

	/**
	 * Returns the field itself, so changes a caller makes to the map change these settings.
	 */
	public Map<String, Integer> getForecastSpanMap() {
		return forecastSpanMap;
	}

	/**
	 * A negative or zero span is stored as 0, for example -3 becomes 0.
	 */
	public void setForecastSpan(int forecastSpan) {
		if (forecastSpan > 0) {
			this.forecastSpan = forecastSpan;
		} else {
			this.forecastSpan = 0;
		}
	}

	public int getForecastSpan(FieldID fid) {
		return getForecastSpan(getSplit(fid));
	}

	public int getForecastSpan(String split) {
		int result = forecastSpan;
		if (split != null && forecastSpanMap != null && forecastSpanMap.containsKey(split)) {
			result = forecastSpanMap.get(split);
		}
		return result;
	}

	/**
	 * Negative spans are clamped before they are stored; a null split goes to
	 * setForecastSpan(int), which applies the same clamp.
	 */
	public void setForecastSpan(String split, int forecastSpan) {
		if (split != null) {
			if (forecastSpanMap == null) {
				forecastSpanMap = new HashMap<>();
			}
			if (forecastSpan <= 0) {
				forecastSpan = 0;
			}
			forecastSpanMap.put(split, forecastSpan);
		} else {
			setForecastSpan(forecastSpan);
		}
	}

	public List<SubstitutedValues> getSubstitutedValues() {
		return substitutedValues;
	}

	public void setSubstitutedValues(List<SubstitutedValues> substitutedValues) {
		this.substitutedValues = substitutedValues;
	}

	public TimeSettings getTimeSettings() {
		return timeSettings;
	}
	
	public void setTimeSettings(TimeSettings timeSettings) {
		this.timeSettings = timeSettings;
	}

	public boolean isConfidenceIntervals() {
		return isConfidenceIntervals;
	}

	public void setConfidenceIntervals(boolean isConfidenceIntervals) {
		this.isConfidenceIntervals = isConfidenceIntervals;
	}

	public String getScenarioID() {
		return scenarioID;
	}

	public void setScenarioID(String scenarioID) {
		this.scenarioID = scenarioID;
	}

	public double getConfidenceLevel() {
		return confidenceLevel;
	}

	public void setConfidenceLevel(double confidenceLevel) {
		this.confidenceLevel = confidenceLevel;
	}

	public int getFurthestTimePointIndex() {
		return furthestTimePointIndex;
	}
	
	public int getFurthestTimePointIndex(FieldID fid) {
		return getFurthestTimePointIndex(getSplit(fid));
	}

	public int getFurthestTimePointIndex(String split) {
		int result = furthestTimePointIndex;
		if (split != null && furthestTimePointIndexMap != null && furthestTimePointIndexMap.containsKey(split)) {
			result = furthestTimePointIndexMap.get(split);
		}
		return result;
	}

	public void setFurthestTimePointIndex(int furthestTimePointIndex) {
		this.furthestTimePointIndex = furthestTimePointIndex;
	}
	
	public void setFurthestTimePointIndex(FieldID fid, int furthestTimePointIndex) {
		setFurthestTimePointIndex(getSplit(fid), furthestTimePointIndex);
	}
	
	public void setFurthestTimePointIndex(String split, int furthestTimePointIndex) {
		if (split != null) {
			if (furthestTimePointIndexMap == null) {
				furthestTimePointIndexMap = new HashMap<>();
			}
			furthestTimePointIndexMap.put(split, furthestTimePointIndex);
		} else {
			this.furthestTimePointIndex = furthestTimePointIndex;
		}
	}

	public boolean hasFutureValues() {
		return hasFutureValues;
	}

	/**
	 * Resolves the split inline rather than through a String overload, since no getter takes a
	 * split string for this flag.
	 */
	public boolean hasFutureValues(FieldID fid) {
		boolean result = hasFutureValues;
		String split = getSplit(fid);
		if (split != null && hasFutureValuesMap != null && hasFutureValuesMap.containsKey(split)) {
			result = hasFutureValuesMap.get(split);
		}
		return result;
	}
	
	public void setHasFutureValues(boolean hasPredictorsFutureValues) {
		this.hasFutureValues = hasPredictorsFutureValues;
	}
	
	/**
	 * There is no FieldID overload of this setter, so callers pass the split string directly.
	 */
	public void setHasFutureValues(String split, boolean hasPredictorsFutureValues) {
		if (split != null) {
			if (hasFutureValuesMap == null) {
				hasFutureValuesMap = new HashMap<>();
			}
			hasFutureValuesMap.put(split, hasPredictorsFutureValues);
		} else {
			this.hasFutureValues = hasPredictorsFutureValues;
		}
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

	public void setValuesFieldIndex(int valuesFieldIndex) {
		this.valuesFieldIndex = valuesFieldIndex;
	}

	public int[] getDimFieldIndex() {
		return dimFieldIndex;
	}

	public void setDimFieldIndex(int[] dimFieldIndex) {
		this.dimFieldIndex = dimFieldIndex;
	}

	public int[] getSplitFieldIndex() {
		return splitFieldIndex;
	}

	public void setSplitFieldIndex(int[] splitFieldIndex) {
		this.splitFieldIndex = splitFieldIndex;
	}

	public int[] getDimMetricFieldIndex() {
		return dimMetricFieldIndex;
	}

	public void setDimMetricFieldIndex(int[] dimMetricFieldIndex) {
		this.dimMetricFieldIndex = dimMetricFieldIndex;
	}

	public String getMetricField() {
		return metricField;
	}

	public void setMetricField(String metricField) {
		this.metricField = metricField;
	}

	public boolean isOutputInputData() {
		return isOutputInputData;
	}

	public void setOutputInputData(boolean isOutputInputData) {
		this.isOutputInputData = isOutputInputData;
	}

	public List<String> getMetricValueList() {
		return metricValueList;
	}

	public void setMetricValueList(List<String> metricValueList) {
		this.metricValueList = metricValueList;
	}

	public String getValueField() {
		return valueField;
	}

	public void setValueField(String valueField) {
		this.valueField = valueField;
	}

	public int getNumOfTimePoints() {
		return numOfTimePoints;
	}
	
	public int getNumOfTimePoints(FieldID fid) {
		return getNumOfTimePoints(getSplit(fid));
	}
	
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
	
	public void setNumOfTimePoints(String split, int numOfTimePoints) {
		if (split != null) {
			if (numOfTimePointsMap == null) {
				numOfTimePointsMap = new HashMap<>();
			}
			numOfTimePointsMap.put(split, numOfTimePoints);
		} else {
			this.numOfTimePoints = numOfTimePoints;
		}
	}

	public int getTsIndex() {
		return tsIndex;
	}
	
	/**
	 * Returns the live map, null until a per-split setTsIndex call creates it.
	 */
	public Map<String, Integer> getTsIndexMap() {
		return tsIndexMap;
	}
	
	public int getTsIndex(FieldID fid) {
		return getTsIndex(getSplit(fid));
	}
	
	public int getTsIndex(String split) {
		int result = tsIndex;
		if (split != null && tsIndexMap != null && tsIndexMap.containsKey(split)) {
			result = tsIndexMap.get(split);
		}
		return result;
	}

	public void setTsIndex(int tsIndex) {
		this.tsIndex = tsIndex;
	}
	
	public void setTsIndex(FieldID fid, int tsIndex) {
		setTsIndex(getSplit(fid), tsIndex);
	}
	
	public void setTsIndex(String split, int tsIndex) {
		if (split != null) {
			if (tsIndexMap == null) {
				tsIndexMap = new HashMap<>();
			}
			tsIndexMap.put(split, tsIndex);
		} else {
			this.tsIndex = tsIndex;
		}
	}

	public boolean isOutputOrgVal() {
		return isOutputOrgVal;
	}

	public void setOutputOrgVal(boolean isOutputOrgVal) {
		this.isOutputOrgVal = isOutputOrgVal;
	}

	public boolean isOutputRawScoreValues() {
		return isOutputRawScoreValues;
	}

	public void setOutputRawScoreValues(boolean isOutputRawScoreValues) {
		this.isOutputRawScoreValues = isOutputRawScoreValues;
	}

	public String getParallelMode() {
		return parallelMode;
	}

	public void setParallelMode(String parallelMode) {
		this.parallelMode = parallelMode;
	}

	public int getMapMaxModels() {
		return mapMaxModels;
	}

	public void setMapMaxModels(int mapMaxModels) {
		this.mapMaxModels = mapMaxModels;
	}

	public int getReduceMaxModels() {
		return reduceMaxModels;
	}

	public void setReduceMaxModels(int reduceMaxModels) {
		this.reduceMaxModels = reduceMaxModels;
	}

	public int getNumOfSeries() {
		return numOfSeries;
	}

	public void setNumOfSeries(int numOfSeries) {
		this.numOfSeries = numOfSeries;
	}
	
	public int getLastTargetValidPos(FieldID fid) {
		return getLastTargetValidPos(getSplit(fid));
	}

	@Override
	public int getLastTargetValidPos(String split) {
		int result = lastTargetValidPos;
		if (split != null && lastTargetValidPosMap != null && lastTargetValidPosMap.containsKey(split)) {
			result = lastTargetValidPosMap.get(split);
		}
		return result;
	}
	
	public int getLastTargetValidPos() {
		return lastTargetValidPos;
	}

	public Map<String, Integer> getLastTargetValidPosMap() {
		return lastTargetValidPosMap;
	}

	public void setLastTargetValidPos(int lastTargetValidPos) {
		this.lastTargetValidPos = lastTargetValidPos;
	}

	/**
	 * Stores the caller's map reference itself, so later changes to that map show up in
	 * getLastTargetValidPos(String).
	 */
	public void setLastTargetValidPosMap(Map<String, Integer> lastTargetValidPosMap) {
		this.lastTargetValidPosMap = lastTargetValidPosMap;
	}

	public boolean isUseInitStatus() {
		return isUseInitStatus;
	}
	
	public Map<String, Boolean> getUseInitStatusMap() {
		return isUseInitStatusMap;
	}

	public boolean isUseInitStatus(FieldID fid) {
		return isUseInitStatus(getSplit(fid));
	}
	
	public boolean isUseInitStatus(String split) {
		boolean result = isUseInitStatus;
		if (split != null && isUseInitStatusMap != null && isUseInitStatusMap.containsKey(split)) {
			result = isUseInitStatusMap.get(split);
		}
		return result;
	}

	public void setUseInitStatus(boolean isUseInitStatus) {
		this.isUseInitStatus = isUseInitStatus;
	}
	
	/**
	 * Stores the caller's map reference, replacing any entries added earlier through
	 * setUseInitStatus(String, boolean).
	 */
	public void setUseInitStatusMap(Map<String, Boolean> isUseInitStatusMap) {
		this.isUseInitStatusMap = isUseInitStatusMap;
	}
	
	public void setUseInitStatus(FieldID fid, boolean isUseInitStatus) {
		setUseInitStatus(getSplit(fid), isUseInitStatus);
	}
	
	public void setUseInitStatus(String split, boolean isUseInitStatus) {
		if (split != null) {
			if (isUseInitStatusMap == null) {
				isUseInitStatusMap = new HashMap<>();
			}
			isUseInitStatusMap.put(split, isUseInitStatus);
		} else {
			this.isUseInitStatus = isUseInitStatus;
		}
	}
	
	/**
	 * Returns null when splits are off, and then every per-split lookup uses the global value;
	 * otherwise joins values with "-", for example two split fields with values "east" and "beer"
	 * give "east-beer".
	 */
	public String getSplit(FieldID fid) {
		String result = null;
		if (splitFieldIndex != null && splitFieldIndex.length > 0) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < splitFieldIndex.length; i++) {
				if (i != 0) builder.append("-");
				// Position i of getDimMetricValue() is read for i from 0, so the key comes from
				// the first splitFieldIndex.length values, not from the positions stored in
				// splitFieldIndex.
				builder.append(fid.getDimMetricValue()[i]);
			}
			result = builder.toString();
		}
		return result;
	}
	
	@Override
	public boolean hasSplits() {
		return splitFieldIndex != null && splitFieldIndex.length > 0;
	}
	
	/**
	 * Returns the immutable empty set when splits are off; otherwise target series that share a
	 * key collapse into a single entry.
	 */
	@Override
	public Set<String> getSplits() {
		Set<String> result = Collections.emptySet();
		if (hasSplits()) {
			result = new HashSet<>();
			for (FieldID fid: targetSeries) {
				result.add(getSplit(fid));
			}
		}
		return result;
	}

	/**
	 * The null split makes every lookup inside use the global values.
	 */
	public int getElementCount() {
		return getElementCount((String)null);
	}
	
	@Override
	public int getElementCount(FieldID fid) {
		return getElementCount(getSplit(fid));
	}

	/**
	 * With 100 input points and a span of 12: an unset position (-1) gives 112, position 95 gives
	 * 107, and position 80 gives 100.
	 */
	public int getElementCount(String split) {
		int newEleCount = 0;
		int inputDataLen = getNumOfTimePoints(split);
		int forecastSpan = getForecastSpan(split);
		int firstPredictPosIndex = getLastTargetValidPos(split);
		// A negative last valid position means it was never set, so the forecast span is added
		// to the input length.
		if (firstPredictPosIndex < 0) {
			newEleCount = inputDataLen + forecastSpan;
		} else {
			// If the forecast ends inside the existing data, the length stays the input length;
			// otherwise it is extended to end just after the last forecast point.
			if (firstPredictPosIndex + forecastSpan <= inputDataLen) {
				newEleCount = inputDataLen;
			} else {
				newEleCount = firstPredictPosIndex + forecastSpan;
			}
		}
		return newEleCount;
	}
	
}
