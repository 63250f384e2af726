/*
 * Holds shared string constants with no behavior: a few lowercase mode words, key names for
 * targets, fields, forecasting, fitting, model-count limits and output options, and short labels
 * for predicted results. As interface fields they are implicitly public, static and final, so any
 * class can read them, or implement the interface to use them without qualification. Java names
 * and string values sometimes differ in spelling or case, so code or data that matches on the text
 * must use the value exactly as shown.
 */
package com.qualara.ac.tcm.score.parameter;

public interface ParametersName {
	/**
	 * These five values are plain lowercase words, unlike the camelCase key names that follow.
	 */
	public static final String ENUM_UNKNOWN = "unknown";
	public static final String ENUM_RE_ESTIMATE = "re-estimate";
	public static final String ENUM_FORECAST = "forecast";
	public static final String ENUM_FIT = "fit";
	public static final String ENUM_OUTPUT = "output";

	public static final String PREDICT_ALL = "predictAll";
	/**
	 * The values here are camelCase key names, not the upper-case names that FieldType.toString()
	 * returns, such as INCLUDED_TARGET_LIST.
	 */
	public static final String TARGET_INCLUDE_LIST = "includedTargetList";
	public static final String TARGET_EXCLUDE_LIST = "excludedTargetList";
	public static final String IS_DATA_ENCODED = "isDataEncoded";

	public static final String METRIC_FIELD = "metricField";
	public static final String VALUE_FIELD = "valueField";
	public static final String VALUE = "value";
	public static final String SOURCE = "source";
	public static final String FIELD_SETTING = "fieldSetting";
	public static final String FIELD_TYPE = "fieldType";

	public static final String FIELD_NAME_LIST = "fieldNameList";
	public static final String DIMENSION_FIELD_LIST = "dimFieldList";
	public static final String SERIES_ID_LIST = "seriesIDList";

	/*
	 * Tcm Forecast/Fit property
	 */
	public static final String DO_FORECAST = "doForecast";
	/**
	 * Span, span begin, span end and interval are separate keys, and nothing here links or checks
	 * them against each other.
	 */
	public static final String FORECAST_SPAN = "forecastSpan";
	public static final String FORECAST_SPAN_BEGIN = "forecastSpanBegin";
	public static final String FORECAST_SPAN_END = "forecastSpanEnd";
	public static final String FORECAST_INTERVAL = "forecastInterval";
	public static final String FORECAST_PARALLEL_MODE = "forecastParallelMode";
	public static final String CURRENT_FORECAST_STEP_NO = "currentForecastStepNumber";
	public static final String SHARED_PREDICTION_STEPS = "sharedPredictionSteps";

	public static final String DO_FIT = "doFit";
	public static final String FIT_INTERVAL = "fitInterval";
	public static final String FIT_RESIDUAL = "fitResidual";
	public static final String CURRENT_MAPREDUCE_JOB_TYPE = "currentMapReduceJobType";

	public static final String MODEL_LAG = "modelLag";
	public static final String CONFIDENCE_LEVEL = "confidenceLevel";
	public static final String OUTPUT_ORIGINAL_VALUE = "outputOriginalValue";
	public static final String OUTPUT_FUTRUE_FLAG = "outputFutureFlag";
	public static final String FIT_START_POSITION = "fitStartPosition";

	public static final String MAP_MAX_REESTIMATE_MODELS = "mapMaxReestimateModels";
	public static final String MAP_MAX_FORECAST_MODELS = "mapMaxForecastModels";

	public static final String MAP_RED_MIN_FORECAST_MODELS = "mapRedMinForecastModels";

	public static final String MAP_MAX_FIT_MODELS = "mapMaxFitModels";
	public static final String Map_MIN_FIT_MODELS = "mapMinFitModels";
	/**
	 * Unlike its neighbors, this value starts with an uppercase letter, so a case-sensitive lookup
	 * needs "MaxMultiStepForecastModels" exactly.
	 */
	public static final String MAX_MULTI_STEP_FORECAST_MODELS = "MaxMultiStepForecastModels";
	public static final String USE_GRAPH = "useGraph";
	public static final String DO_MULTI_STEPS_FORECAST = "doMultiStepsForecast";

	public static final String IS_DATA_PARALLEL_MODE = "isDataParallelMode";

	public static final String IS_OUTPUT_IPNUT_DATA = "isOutputInputData";

	/*
	 * predicted value
	 */
	public static final String PREDICTED_VALUE = "predicted";
	/**
	 * These are result labels rather than keys: "Future", "LCI" and "UCI" are capitalized, while
	 * "predicted" and "residual" are not.
	 */
	public static final String PREDICTED_FUTURE_FLAG_VALUE = "Future";
	public static final String PREDICTED_LOWER_CONFIDENCE_INTERVAL = "LCI";
	public static final String PREDICTED_UPPER_CONFIDENCE_INTERVAL = "UCI";
	public static final String PREDICTED_RESIDUAL = "residual";
}
