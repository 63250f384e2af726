/*
 * Defines the string keys that name score parameters and the output field names the scoring step
 * produces. Each value is the key itself, so changing a value's text changes which setting or
 * column it names, while the constant identifiers matter only to Java references. Groups cover
 * target selection, forecast and fit options, parallel-run options, last-position markers for the
 * whole data and for each split, and the $TS-prefixed predicted-output names.
 */
package com.qualara.ac.tsc.score.settings;

/**
 * Every field of an interface is implicitly public, static and final, so the repeated modifiers
 * change nothing.
 */
public interface ScoreParameterNames {		
		public static final String ENUM_UNKNOWN = "unknown";
		public static final String ENUM_FORECAST = "forecast";	
		public static final String ENUM_FIT = "fit";
		
		public static final String IS_APPLY_MODEL_TO_OTHERS = "isApplyModelToOthers";		
		public static final String TARGET_INCLUDE_LIST = "targetIncludedList";	
		public static final String TARGET_MODEL_INCLUDE_LIST = "targetModelIncludedList";
		public static final String TARGET_EXCLUDE_LIST = "targetExcludedList";
		public static final String IS_DATA_ENCODED = "isDataEncoded";
		public static final String TARGET_SETTING = "targetSetting";


		public static final String FIELD_TYPE = "fieldType";
		public static final String SERIES_ID_LIST = "seriesIDList";
	
		
		public static final String DO_FORECAST = "doForecast";		
		public static final String FORECAST_SPAN = "forecastSpan";
		public static final String AUTO_FOERECAST_BY_PREDICTOR = "autoForecastByPredictor";
		public static final String FORECAST_INTERVAL = "forecastInterval";

		
		public static final String DO_FIT = "doFit";
		public static final String FIT_INTERVAL = "fitInterval";
		public static final String FIT_RESIDUAL = "fitResidual";
		public static final String CONFIDENCE_LEVEL = "confidenceLevel";
		
		public static final String OUTPUT_ORIGINAL_VALUE = "outputOriginalValue";
		public static final String OUTPUT_MINING_MODELS_RESULT = "outputMiningModelsResult";
		
		public static final String MAP_MAX_FIT_MODELS = "mapMaxFitModels";
		/**
		 * Identifiers here and below mix cases, such as Map_, Is_ and Has_, and Java references
		 * must match that case exactly.
		 */
		public static final String Map_MIN_FIT_MODELS = "mapMinFitModels";
		public static final String REDUCE_MAX_MODELS = "reduceMaxModels";
	
		public static final String IS_DATA_PARALLEL_MODE = "isDataParallelMode";
		public static final String IS_OUTPUT_IPNUT_DATA = "isOutputInputData";
		public static final String PARALLEL_MODE = "parallelMode";
		public static final String IS_OUTPUT_OTHERS = "isOutputOthers";
		
		public static final String Is_OUTPUT_PREDICTOR_FORECASTEDVALUES = "isOutputPredictorForecastedValues";
	
		/**
		 * Each _SPLIT key is its non-split key with Split appended, which keeps the two sets of
		 * positions under separate names.
		 */
		public static final String LAST_VALID_TARGET_POINT_POS = "lastValidPointPositionOfTaget";
		public static final String LAST_PREDICTOR_POINT_POS = "lastPointPositionOfPredictor";
		public static final String LAST_VALID_TARGET_POINT_POS_SPLIT = "lastValidPointPositionOfTagetSplit";
		public static final String LAST_PREDICTOR_POINT_POS_SPLIT = "lastPointPositionOfPredictorSplit";
		public static final String SPLIT = "split";
		
		/**
		 * Every predicted-output name starts with $TS and only the suffix tells them apart, so
		 * each suffix must stay distinct.
		 */
		public static final String PREDICTED_VALUE = "$TS";
		public static final String PREDICTED_LOWER_CONFIDENCE_INTERVAL = "$TSLCI";
		public static final String PREDICTED_UPPER_CONFIDENCE_INTERVAL = "$TSUCI";
		
		public static final String PREDICTED_LOWER_CONFIDENCE_INTERVAL_TWO = "$TSLCITWO";
		public static final String PREDICTED_UPPER_CONFIDENCE_INTERVAL_TWO = "$TSUCITWO";
		public static final String PREDICTED_RESIDUAL = "$TSResidual";
		public static final String PREDICTED_NOISE = "$TSNoise";
		public static final String PREDICTED_VARS = "$TSVariance";
		public static final String PREDICTED_TF = "$TSTF";
		public static final String PREDICTED_OUTLIER = "$TSpredictedValueofOutlier";
				
		/**
		 * SPACE_MARK holds a hyphen, not a space.
		 */
		public static final String SPACE_MARK ="-";
		public static final String Has_PREDICTORS_FUTURE_VALUES ="hasPredictorsFutureValues";
		/**
		 * The value forecastType differs from the identifier, so a search by key text must use the
		 * value.
		 */
		public static final String MODEL_BUILD_TYPE = "forecastType";	

}
