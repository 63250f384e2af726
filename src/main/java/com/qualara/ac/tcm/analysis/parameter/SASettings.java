package com.qualara.ac.tcm.analysis.parameter;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.tcm.i18n.Messages;

import java.util.List;

/**
 * Settings for Scenario analysis.
 */
public class SASettings extends AnalysisSettings {

	/**
	 * Names of the series whose values are substituted in the scenario.
	 */
	private List<String> rootTimeSeries;
	/**
	 * Start of the substituted range, inclusive. validate() requires lag - 1 <= start < end.
	 */
	private int startTimePointIndex;
	/**
	 * End of the substituted range, exclusive. It fixes the substituted value count at end -
	 * start.
	 */
	private int endTimePointIndex;
	/**
	 * Last time point to project to. validate() requires end <= furthest <= t + 10.
	 */
	private int furthestTimePointIndex;
	
	/**
	 * When true, substituted values are read from substitutedValuesSeries, starting at
	 * substitutedValuesStartIndexInSeries.
	 */
	private boolean getSubstitutedValuesFromData = false;
	private List<String> substitutedValuesSeries = null;
	/**
	 * -1 marks an unset index. validate() bounds it only when values come from data.
	 */
	private int substitutedValuesStartIndexInSeries = -1;
	/**
	 * May stay null. If set, its length must equal end - start.
	 */
	private double[] substitutedValues;
  
	private List<List<String>> targetTimeSeries;
	
	private int yongestGeneration;
	/**
	 * Defaults to FIRST_PREDICTED, while the RCA parameter default is ALL_PREDICTED.
	 */
	private SubstitutedValuesMethod method = SubstitutedValuesMethod.FIRST_PREDICTED;
	private boolean isComputeARModel;
	private int maxTargetsNum;
	private TimeSettings timeSettings;
	private boolean isRawValues;
	private boolean isConfidenceIntervals;
	private String scenarioID = "";
	/**
	 * Defaults to 0.95. The scenario parameter declares the range 0 to 1, with both ends excluded.
	 */
	private double confidenceLevel = 0.95d;
	private boolean isReadOnlyOriginalData = false;
	/**
	 * @return the rootTimeSeries
	 */
	public List<String> getRootTimeSeries() {
		return rootTimeSeries;
	}
	/**
	 * @param rootTimeSeries the rootTimeSeries to set
	 */
	public void setRootTimeSeries(List<String> rootTimeSeries) {
		this.rootTimeSeries = rootTimeSeries;
	}
	/**
	 * @return the startTimePointIndex
	 */
	public int getStartTimePointIndex() {
		return startTimePointIndex;
	}
	/**
	 * @param startTimePointIndex the startTimePointIndex to set
	 */
	public void setStartTimePointIndex(int startTimePointIndex) {
		this.startTimePointIndex = startTimePointIndex;
	}
	/**
	 * @return the endTimePointIndex
	 */
	public int getEndTimePointIndex() {
		return endTimePointIndex;
	}
	/**
	 * @param endTimePointIndex the endTimePointIndex to set
	 */
	public void setEndTimePointIndex(int endTimePointIndex) {
		this.endTimePointIndex = endTimePointIndex;
	}
	/**
	 * @return the furthestTimePointIndex
	 */
	public int getFurthestTimePointIndex() {
		return furthestTimePointIndex;
	}
	/**
	 * @param furthestTimePointIndex the furthestTimePointIndex to set
	 */
	public void setFurthestTimePointIndex(int furthestTimePointIndex) {
		this.furthestTimePointIndex = furthestTimePointIndex;
	}
	/**
	 * @return the getSubstitutedValuesFromData
	 */
	public boolean isGetSubstitutedValuesFromData() {
		return getSubstitutedValuesFromData;
	}
	/**
	 * @param getSubstitutedValuesFromData the getSubstitutedValuesFromData to set
	 */
	public void setGetSubstitutedValuesFromData(boolean getSubstitutedValuesFromData) {
		this.getSubstitutedValuesFromData = getSubstitutedValuesFromData;
	}
	/**
	 * @return the substitutedValuesSeries
	 */
	public List<String> getSubstitutedValuesSeries() {
		return substitutedValuesSeries;
	}
	/**
	 * @param substitutedValuesSeries the substitutedValuesSeries to set
	 */
	public void setSubstitutedValuesSeries(List<String> substitutedValuesSeries) {
		this.substitutedValuesSeries = substitutedValuesSeries;
	}
	/**
	 * @return the substitutedValuesStartIndexInSeries
	 */
	public int getSubstitutedValuesStartIndexInSeries() {
		return substitutedValuesStartIndexInSeries;
	}
	/**
	 * @param substitutedValuesStartIndexInSeries the substitutedValuesStartIndexInSeries to set
	 */
	public void setSubstitutedValuesStartIndexInSeries(
			int substitutedValuesStartIndexInSeries) {
		this.substitutedValuesStartIndexInSeries = substitutedValuesStartIndexInSeries;
	}
	/**
	 * @return the substitutedValues
	 */
	public double[] getSubstitutedValues() {
		return substitutedValues;
	}
	/**
	 * @param substitutedValues the substitutedValues to set
	 */
	public void setSubstitutedValues(double[] substitutedValues) {
		this.substitutedValues = substitutedValues;
	}
	/**
	 * @return the targetTimeSeries
	 */
	public List<List<String>> getTargetTimeSeries() {
		return targetTimeSeries;
	}
	/**
	 * @param targetTimeSeries the targetTimeSeries to set
	 */
	public void setTargetTimeSeries(List<List<String>> targetTimeSeries) {
		this.targetTimeSeries = targetTimeSeries;
	}
	/**
	 * @return the yongestGeneration
	 */
	public int getYongestGeneration() {
		return yongestGeneration;
	}
	/**
	 * @param yongestGeneration the yongestGeneration to set
	 */
	public void setYongestGeneration(int yongestGeneration) {
		this.yongestGeneration = yongestGeneration;
	}
	/**
	 * @return the method
	 */
	public SubstitutedValuesMethod getMethod() {
		return method;
	}
	/**
	 * @param method the method to set
	 */
	public void setMethod(SubstitutedValuesMethod method) {
		this.method = method;
	}
	/**
	 * @return the isComputeARModel
	 */
	public boolean isComputeARModel() {
		return isComputeARModel;
	}
	/**
	 * @param isComputeARModel the isComputeARModel to set
	 */
	public void setComputeARModel(boolean isComputeARModel) {
		this.isComputeARModel = isComputeARModel;
	}
	
	public int getMaxTargetsNum() {
		return maxTargetsNum;
	}
	public void setMaxTargetsNum(int maxTargetsNum) {
		this.maxTargetsNum = maxTargetsNum;
	}
	public TimeSettings getTimeSettings() {
		return timeSettings;
	}
	public void setTimeSettings(TimeSettings timeSettings) {
		this.timeSettings = timeSettings;
	}
	/**
	 * @return the isRawValues
	 */
	public boolean isRawValues() {
		return isRawValues;
	}
	/**
	 * @param isRawValues the isRawValues to set
	 */
	public void setRawValues(boolean isRawValues) {
		this.isRawValues = isRawValues;
	}
	/**
	 * @return the isConfidenceIntervals
	 */
	public boolean isConfidenceIntervals() {
		return isConfidenceIntervals;
	}
	/**
	 * @param isConfidenceIntervals the isConfidenceIntervals to set
	 */
	public void setConfidenceIntervals(boolean isConfidenceIntervals) {
		this.isConfidenceIntervals = isConfidenceIntervals;
	}
	/**
	 * @return the scenarioID
	 */
	public String getScenarioID() {
		return scenarioID;
	}
	/**
	 * @param scenarioID the scenarioID to set
	 */
	public void setScenarioID(String scenarioID) {
		this.scenarioID = scenarioID;
	}
	/**
	 * @return the confidenceLevel
	 */
	public double getConfidenceLevel() {
		return confidenceLevel;
	}
	/**
	 * @param confidenceLevel the confidenceLevel to set
	 */
	public void setConfidenceLevel(double confidenceLevel) {
		this.confidenceLevel = confidenceLevel;
	}
	
	
	/**
	 * @return the isReadOnlyOriginalData
	 */
	public boolean isReadOnlyOriginalData() {
		return isReadOnlyOriginalData;
	}
	/**
	 * @param isReadOnlyOriginalData the isReadOnlyOriginalData to set
	 */
	public void setReadOnlyOriginalData(boolean isReadOnlyOriginalData) {
		this.isReadOnlyOriginalData = isReadOnlyOriginalData;
	}
	@Override
	public void validate() {
		// The base checks run first, so their failures take precedence over the range checks
		// below.
		super.validate();
		
		// The range must satisfy lag - 1 <= start < end <= furthest <= t + 10, or the whole call
		// fails with INVALID_TIME_POINT_RANGE. For example, with lag 3 and t 100, start 2, end 6
		// and furthest 110 pass, while start 6 with end 6 fails.
		if(startTimePointIndex >= lag - 1 && startTimePointIndex < endTimePointIndex && furthestTimePointIndex >= endTimePointIndex && furthestTimePointIndex <= t + 10){
			// The substituted block spans end - start points. For example, start 2 and end 6 give
			// 4 values.
			int subsValuesLen = endTimePointIndex - startTimePointIndex;
			// Explicit values are optional; when given, there must be exactly one per time point
			// in the range. A null array skips this check.
			if(substitutedValues != null && substitutedValues.length != subsValuesLen){
				throw new ACException(Messages.INVALID_SUBSTITUTED_VALUES);
			}
			// Values taken from data must fit in the series. The last read position, startIndex +
			// length, may not exceed numOfTimePoints. With start index 95, length 4 and 98 points,
			// 99 > 98 fails.
			if(isGetSubstitutedValuesFromData() && (numOfTimePoints < substitutedValuesStartIndexInSeries+subsValuesLen)){
				throw new ACException(Messages.INVALID_SUBSTITUTED_VALUES);
			}
			// The data must reach the furthest point, capped at t. For example, furthest 110 and t
			// 100 need at least 100 points, while furthest 50 needs 49.
			if(numOfTimePoints < Math.min(furthestTimePointIndex - 1, t)){
				throw new ACException(Messages.NO_ENOUGH_TIME_POINTS);
			}
		}else{
			throw new ACException(Messages.INVALID_TIME_POINT_RANGE);
		}
		
	}
	
	
}
