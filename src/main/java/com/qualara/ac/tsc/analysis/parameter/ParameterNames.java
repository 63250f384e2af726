/*
 * Shared constants that ParameterParser pulls in through a static import: the parameter keys it
 * looks up, plus enumeration values, output field prefixes and a separator mark. Interface fields
 * are implicitly public, static and final, so the modifiers written here change nothing.
 */
package com.qualara.ac.tsc.analysis.parameter;

public interface ParameterNames {

	/**
	 * Each value is the exact key looked up in the parameter set, so changing a string stops that
	 * parameter from being found.
	 */
	static final String TARGET_TIME_SERIES = "targetTimeSeries";
	static final String SUBSTITUTED_VALUES_SERIES = "sourceTimeSeriesSubstitutedValues";
	static final String SUBSTITUTED_VALUES_SPECIFIED = "specifiedSubstitutedValues";
	
	static final String SUBSTITUTED_VALUES = "substitutedValues";
	static final String PREDICTOR = "predictor";
	static final String SCENARIO_ID = "scenarioID";
	static final String IS_CONFIDENCE_INTERVALS = "isConfidenceIntervals";
	static final String IS_OUTPUT_RAW_SCORE_VALUE = "isOutputRawScoreValue";
	static final String CONFIDENCE_LEVEL = "confidenceLevel";
	static final String HAS_PREDICTOR_FUTURE_VALUES = "hasPredictorsFutureValues";
	static final String IS_TESTING = "isTesting";
	static final String START_TIMEPOINT_INDEX = "startTimePointIndex";
	static final String END_TIMEPOINT_INDEX = "endTimePointIndex";
	static final String FURTHEST_TIMEPOINT_INDEX = "furthestTimePointIndex";
	static final String STD_START_TIME = "stdStartTime";
	static final String STD_END_TIME = "stdEndTime";
	static final String NON_STD_START_TIME = "nonStdStartTime";
	static final String NON_STD_END_TIME = "nonStdEndTime";
	static final String STD_FURTHEST_TIME = "stdFurthestTime";
	static final String NON_STD_FURTHEST_TIME = "nonStdFurthestTime";

	static final String PARAM_JOB_NAME="jobName";
	static final String ENUM_UNKNOWN = "unknown";
	
	static final String ENUM_SCENARIO_ANALYSIS="scenarioAnalysis";
	
	/**
	 * Field-name prefixes kept as written, including the dollar sign.
	 */
	final static String SA_RAW_SCORED = "$TS";
	final static String SA_PREDICTED = "$TSSA";
	final static String SA_LOWER_CONFIDENCE_INTERVAL = "$TSSALCI";
	final static String SA_UPPER_CONFIDENCE_INTERVAL = "$TSSAUCI";
	final static String SPACE_MARK = "-";
	
	/**
	 * ParameterParser turns the AUTO_SELECT value into TASK_PARALLEL or DATA_PARALLEL by estimated
	 * data size.
	 */
	static final String PARALLEL_MODE = "parallelMode";
	static final String MAP_MAX_MODELS = "mapMaxFitModels";
	static final String REDUCE_MAX_MODELS = "reduceMaxModels";
	static final String LAST_VALID_TARGET_POINT_POS = "lastValidPointPositionOfTaget";

}
