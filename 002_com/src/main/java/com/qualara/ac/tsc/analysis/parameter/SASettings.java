/*
 * A mutable settings object for one analysis run. It holds the target series, the time-point
 * indices, the forecast span, substitution entries, a TimeSettings, output flags, field indices
 * and model limits. Apart from setForecastSpan, every setter stores its argument unchanged and
 * every getter returns the stored value. Lists, arrays and the TimeSettings are kept by reference,
 * so the caller and this object share them. Fields with an initializer start at that value. The
 * others start at Java's defaults: null for references, 0 for ints and false for booleans.
 */
package com.qualara.ac.tsc.analysis.parameter;

import com.qualara.ac.actimeseries.meta.FieldID;

import java.util.List;

public class SASettings {
	/**
	 * Null until setTargetSeries runs. Because the setter keeps the caller's list itself, later
	 * changes to that list show through here.
	 */
	private List<FieldID> targetSeries;
	/**
	 * These three indices have no initializer, so they read 0 until set. Their setters do not
	 * check ranges or the order of the three values.
	 */
	private int startTimePointIndex;
	private int endTimePointIndex;
	private int furthestTimePointIndex;
	/**
	 * Starts at 0, and setForecastSpan never stores a negative value.
	 */
	private int forecastSpan;
	private List<SubstitutedValues> substitutedValues = null;
	private TimeSettings timeSettings;
	private boolean isConfidenceIntervals = false;
	/**
	 * The scenarioID default "" and the confidenceLevel default 0.95 equal the defaults declared
	 * for the parameters of the same names in SASupportedParameters.
	 */
	private String scenarioID = "";
	private double confidenceLevel = 0.95;
	private boolean hasFutureValues;
	private boolean isDataEncoded = true;
	private String metricField = null;
	private String valueField = null;
	/**
	 * This field, numOfTimePoints, numOfSeries, tsIndex and lastTargetValidPos all start at -1
	 * rather than 0, and keep that value until their setters are called.
	 */
	private int valuesFieldIndex = -1;
	/**
	 * The three index arrays are null until set. Their getters return the stored array, so writing
	 * into a returned array changes these settings.
	 */
	private int[] splitFieldIndex = null;
	private int[] dimFieldIndex = null;
	private int[] dimMetricFieldIndex = null;
	private boolean isOutputInputData = false;
	private boolean isOutputOrgVal = false;
	private List<String> metricValueList = null;
	private int numOfTimePoints = -1;
	private int numOfSeries = -1;
	private int tsIndex = -1;
	private boolean isOutputRawScoreValues = false;
	/**
	 * The parallelMode default "AUTO_SELECT" matches the default of the parallelMode parameter.
	 * Both model limits start at 200.
	 */
	private String parallelMode = "AUTO_SELECT";
	private int mapMaxModels = 200;
	private int reduceMaxModels = 200;
	private int lastTargetValidPos = -1;
	
	public List<FieldID> getTargetSeries() {
		return targetSeries;
	}
	public void setTargetSeries(List<FieldID> targetSeries) {
		this.targetSeries = targetSeries;
	}
	public int getStartTimePointIndex() {
		return startTimePointIndex;
	}
	public void setStartTimePointIndex(int startTimePointIndex) {
		this.startTimePointIndex = startTimePointIndex;
	}
	public int getEndTimePointIndex() {
		return endTimePointIndex;
	}
	public void setEndTimePointIndex(int endTimePointIndex) {
		this.endTimePointIndex = endTimePointIndex;
	}
	public int getForecastSpan() {
		return forecastSpan;
	}
	public void setForecastSpan(int forecastSpan) {
		// Values of 0 or less are clamped to 0. For example, setForecastSpan(-3) stores 0,
		// setForecastSpan(0) stores 0 and setForecastSpan(12) stores 12.
		if(forecastSpan > 0){
			this.forecastSpan = forecastSpan;}
		else{
			this.forecastSpan = 0;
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
	/**
	 * This setter stores any double. The bounds 0 and 1 exist only on the confidenceLevel
	 * parameter in SASupportedParameters.
	 */
	public void setConfidenceLevel(double confidenceLevel) {
		this.confidenceLevel = confidenceLevel;
	}
	
	
	
	public int getFurthestTimePointIndex() {
		return furthestTimePointIndex;
	}
	public void setFurthestTimePointIndex(int furthestTimePointIndex) {
		this.furthestTimePointIndex = furthestTimePointIndex;
	}
	public boolean hasFutureValues() {
		return hasFutureValues;
	}
	/**
	 * The argument is named after the hasPredictorsFutureValues parameter, but it is stored in
	 * hasFutureValues.
	 */
	public void setHasFutureValues(boolean hasPredictorsFutureValues) {
		this.hasFutureValues = hasPredictorsFutureValues;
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
	public void setNumOfTimePoints(int numOfTimePoints) {
		this.numOfTimePoints = numOfTimePoints;
	}
	public int getTsIndex() {
		return tsIndex;
	}
	public void setTsIndex(int tsIndex) {
		this.tsIndex = tsIndex;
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
	public int getLastTargetValidPos() {
		return lastTargetValidPos;
	}
	public void setLastTargetValidPos(int lastTargetValidPos) {
		this.lastTargetValidPos = lastTargetValidPos;
	}
	/**
	 * This field is declared after the methods, but Java runs its initializer with the other field
	 * initializers when an object is built. Every new instance therefore starts with false.
	 */
	private boolean isUseInitStatus = false;

	public boolean isUseInitStatus() {
		return isUseInitStatus;
	}
	public void setUseInitStatus(boolean isUseInitStatus) {
		this.isUseInitStatus = isUseInitStatus;
	}
	
}
