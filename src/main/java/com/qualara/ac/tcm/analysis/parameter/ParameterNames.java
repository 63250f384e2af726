/*
 * Collects the string keys under which analysis parameters are named, plus the values that name an
 * analysis kind; as interface fields they are implicitly public, static and final.
 */
package com.qualara.ac.tcm.analysis.parameter;

/**
 * The names of parameters.
 */
public interface ParameterNames {

	String TARGET_TIME_SERIES = "targetTimeSeries";

	String STD_OUTLIER_TIME_POINTS = "stdOutlierTimePoints";
	
	String NON_STD_OUTLIER_TIME_POINTS = "nonStdOutlierTimePoints";
	
	String OLDEST_GENERATION = "oldestGeneration";

	String AUTO_OUTLIER_DETECTION = "autoOutlierDetection";

	String OUTLIER_DETECTION = "outlierDetection";

	/**
	 * Key for the value that ODSettings keeps in threshold, where it defaults to 0.95.
	 */
	String THRESHOLD = "threshold";
	String ROOT_TIME_SERIES = "rootTimeSeries";
	String GET_SUBSTITUTED_VALUES_FROM_DATA = "getSubstitutedValuesFromData";
	String SUBSTITUTED_VALUES_SERIES = "substitutedValuesSeries";
	String SUBSTITUTED_VALUES_INDEX_IN_SERIES = "substitutedValuesStartIndexInSeries";
	String SUBSTITUTED_VALUES = "substitutedValues";
	String IS_DATA_ENCODED = "isDataEncoded";
	String YOUNGEST_GENERATION = "youngestGeneration";
	String SUBSTITUED_VALUES_METHOD = "substituedValuesMethod";
	String MAX_LAG = "maxLag";
	String MAX_TARGETS_NUM = "maxTargetsNum";
	String SCENARIO_ID = "scenarioID";
	String IS_RAW_VALUES = "isRawValues";
	String IS_CONFIDENCE_INTERVALS = "isConfidenceIntervals";
	String CONFIDENCE_LEVEL = "confidenceLevel";
	String IS_STOP_WHEN_NO_OUTLIER_TIME_POINTS = "isStopWhenNoOutlierTimePoints";
	
	String IS_READ_ONLY_ORIGINAL_DATA = "isReadOnlyOriginalData";
	String IS_TESTING = "isTesting";
	/**
	 * Spelled the same as the ODSettings fields startTimePointIndex and endTimePointIndex.
	 */
	String START_TIMEPOINT_INDEX = "startTimePointIndex";
	String END_TIMEPOINT_INDEX = "endTimePointIndex";
	String FURTHEST_TIMEPOINT_INDEX = "furthestTimePointIndex";
	String OUTLIER_TIME_POINTS = "outlierTimePoints";
	
	/**
	 * Spelled like the TimeSettings properties read through getStdStartTime, getStdEndTime,
	 * getNonStdStartTime and getNonStdEndTime.
	 */
	String STD_START_TIME = "stdStartTime";
	String STD_END_TIME = "stdEndTime";
	String NON_STD_START_TIME = "nonStdStartTime";
	String NON_STD_END_TIME = "nonStdEndTime";
	String STD_FURTHEST_TIME = "stdFurthestTime";
	String NON_STD_FURTHEST_TIME = "nonStdFurthestTime";
	
	String PARAM_JOB_NAME = "jobName";
	String ENUM_UNKNOWN = "unknown";
	/**
	 * Holds the same string as OUTLIER_DETECTION, so a value that matches one matches the other.
	 */
	String ENUM_OUTLIER_DETECTION = "outlierDetection";
	String ENUM_ROOT_CAUSE_ANALYSIS = "rootCauseAnalysis";
	String ENUM_SCENARIO_ANALYSIS = "scenarioAnalysis";

	
}
