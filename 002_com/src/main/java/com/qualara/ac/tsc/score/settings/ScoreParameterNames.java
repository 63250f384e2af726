/*
 * Central set of string constants in three groups: lower-case option values, camel-case parameter
 * key texts and $TS-prefixed result names. Interface fields are implicitly public static final,
 * and these compile-time constants are copied into the classes that use them, so changing a value
 * needs those classes recompiled.
 */
package com.qualara.ac.tsc.score.settings;

public interface ScoreParameterNames {
	public final static String ENUM_UNKNOWN = "unknown";
	public final static String ENUM_FORECAST = "forecast";
	public final static String ENUM_FIT = "fit";

	/**
	 * Key texts do not always match the constant names: TARGET_INCLUDE_LIST maps to
	 * targetIncludedList and TARGET_EXCLUDE_LIST to targetExcludedList.
	 */
	public final static String IS_APPLY_MODEL_TO_OTHERS = "isApplyModelToOthers";
	public final static String TARGET_INCLUDE_LIST = "targetIncludedList";
	public final static String TARGET_MODEL_INCLUDE_LIST = "targetModelIncludedList";
	public final static String TARGET_EXCLUDE_LIST = "targetExcludedList";
	public final static String IS_DATA_ENCODED = "isDataEncoded";
	public final static String TARGET_SETTING = "targetSetting";
	public final static String FIELD_TYPE = "fieldType";
	
	public final static String SERIES_ID_LIST = "seriesIDList";

	public final static String DO_FORECAST = "doForecast";
	public final static String FORECAST_SPAN = "forecastSpan";
	public final static String AUTO_FOERECAST_BY_PREDICTOR = "autoForecastByPredictor";
	public final static String FORECAST_INTERVAL = "forecastInterval";

	public final static String DO_FIT = "doFit";
	public final static String FIT_INTERVAL = "fitInterval";
	public final static String FIT_RESIDUAL = "fitResidual";

	public final static String CONFIDENCE_LEVEL = "confidenceLevel";
	public final static String OUTPUT_ORIGINAL_VALUE = "outputOriginalValue";

	public final static String OUTPUT_MINING_MODELS_RESULT = "outputMiningModelsResult";

	public final static String MAP_MAX_FIT_MODELS = "mapMaxFitModels";
	public final static String Map_MIN_FIT_MODELS = "mapMinFitModels";
	public final static String REDUCE_MAX_MODELS = "reduceMaxModels";

	public final static String IS_DATA_PARALLEL_MODE = "isDataParallelMode";
	public final static String IS_OUTPUT_IPNUT_DATA = "isOutputInputData";
	public final static String PARALLEL_MODE = "parallelMode";
	
	public final static String IS_OUTPUT_OTHERS = "isOutputOthers";
	public final static String Is_OUTPUT_PREDICTOR_FORECASTEDVALUES = "isOutputPredictorForecastedValues";
	
	public final static String LAST_VALID_TARGET_POINT_POS = "lastValidPointPositionOfTaget";
	public final static String LAST_PREDICTOR_POINT_POS ="lastPointPositionOfPredictor";

	/**
	 * Every result name in this group starts with $TS, so a prefix test on $TS matches all ten of
	 * them, not only PREDICTED_VALUE; $TSLCI is also a prefix of $TSLCITWO, so telling them apart
	 * needs an exact comparison.
	 */
	public final static String PREDICTED_VALUE = "$TS";
	public final static String PREDICTED_LOWER_CONFIDENCE_INTERVAL = "$TSLCI";
	public final static String PREDICTED_UPPER_CONFIDENCE_INTERVAL = "$TSUCI";
	public final static String PREDICTED_LOWER_CONFIDENCE_INTERVAL_TWO = "$TSLCITWO";
	public final static String PREDICTED_UPPER_CONFIDENCE_INTERVAL_TWO = "$TSUCITWO";
	public final static String PREDICTED_RESIDUAL = "$TSResidual";
	public final static String PREDICTED_NOISE = "$TSNoise";
	public final static String PREDICTED_VARS = "$TSVariance";
	public final static String PREDICTED_TF = "$TSTF"; // Transfer Function:
	public final static String PREDICTED_OUTLIER = "$TSpredictedValueofOutlier";
	/**
	 * Unlike the names above, it carries no $TS prefix.
	 */
	public final static String SPACE_MARK = "-";
	
	public final static String Has_PREDICTORS_FUTURE_VALUES = "hasPredictorsFutureValues";
	/**
	 * The identifier says model build type, but the key text is forecastType.
	 */
	public final static String MODEL_BUILD_TYPE = "forecastType";
}
