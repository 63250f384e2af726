/*
 * Collects string constants shared by the time series settings code: parameter keys such as
 * "tsModelType" or "seasons", and the fixed strings those parameters take, such as model,
 * transform, estimation, outlier and criterion names. Being interface fields, all are implicitly
 * public static final, and an implementing class can use them unqualified. Several constants share
 * one string value, so code that compares strings cannot tell those constants apart. Matching on
 * the values themselves depends on exact case and spelling as written here.
 */
package com.qualara.ac.tsc.settings;

/**
 * ParameterNames defines all parameter names used in Time Series algorithm 
 * dialog and backends   
 */
public interface ParameterNames {
	
	/**
	 * The key strings here are not always the same as the constant names; FIELD_SETTING, for
	 * example, holds "targetPredictorList".
	 */
	public static final String FIELD_SETTING = "targetPredictorList";
	
	public static final String TARGET_LIST = "targetList";

	public static final String TARGET_EXCLUDE_LIST = "targetExcludeList";
	
	public static final String PREDICTOR_LIST = "predictorIncludeList";
	
	public static final String PREDICTOR_EXCLUDE_LIST = "predictorExcludeList";
	
	public static final String PREDICTOR_EVENT_LIST = "predictorEventList";
	
	public static final String PREDICTOR_SERIES_LIST = "predictorSeriesList";
	
	public static final String PREDICTOR_FORCE_LIST = "predictorForceList";
	
	/**
	 * The strings end in "Reest", while the constant names end in REES.
	 */
	public static final String ISBUILD4REES = "isBuild4Reest";
	
	public static final String ESMODELTYPE4REES = "esModelType4Reest";
	
	public static final String IS_OUTPUT_LAG_DATA = "isOutputPredictorLaggedData";

	public static final String MODEL_TYPE = "tsModelType";
	
	public static final String MODEL_BUILD_TYPE = "forecastType";
	
	public static final String TRANSFORMATION_TYPE = "transformationType";
	
	/**
	 * The constant is named MAX_NUM_FLAGS, but its string is "maxNumLags".
	 */
	public static final String MAX_NUM_FLAGS = "maxNumLags";
	
	public static final String AR_OUTLIER_MODE = "outlierTypeList";
	
	/**
	 * Its value begins with "es", like the ES_* entries; ExpertSettings sets its own outlier
	 * threshold to 0.95 and its top-N count to 10 by default.
	 */
	public static final String OUTLIER_THRESHOLD = "esOutlierThreshold";
	
	public static final String OUTLIER_TOP_N = "esOutlierTopNumber";
	
	public static final String ES_MODEL_TYPE = "esModelType";
	
	public static final String ES_TREND_TYPE = "trendType";
	
	public static final String ES_SEASON_TYPE = "seasonType";
	
	public static final String ES_SECOND_SEASON_TYPE = "secondSeasonType";
	
	public static final String TS_SEASONS = "seasons";

	public static final String AR_INCLUDE_CONST = "isIncludeConst";
	
	public static final String AR_TARGET_NO_SEASONAL = "arimaTargetNoSeasonal";
	
	public static final String AR_TARGET_SEASONAL = "arimaTargetSeasonal";
	
	public static final String AR_PREDICTOR_NO_SEASONAL = "arimaPredictorNoSeasonal";
	
	public static final String AR_PREDICTOR_SEASONAL = "arimaPredictorSeasonal";
	
	public static final String AR_ESTIMATION_METHOD = "arimaEstimationMethod";
	
	/**
	 * These model type strings use mixed case, such as "ES", "Arima" and "ExpertModeler"; the
	 * ExpertSettings constructor sets its model type to TSModelType.ExpertModeler and its
	 * sub-models to ES and Arima.
	 */
	public static final String TS_MODEL_TYPE_ES = "ES";
	
	public static final String TS_MODEL_TYPE_ARIMA = "Arima";
	
	public static final String TS_MODEL_TYPE_EXHAUSTIVE = "ExhaustiveArima";
	
	public static final String TS_MODEL_TYPE_EXPERT = "ExpertModeler";
	
	public static final String TS_MODEL_TYPE_EXPERTES = "ExpertES";
	
	public static final String TS_MODEL_TYPE_EXPERTARIMA = "ExpertArima";
	
	public static final String TS_MODEL_TYPE_EXPERTEXHAUSTIVEARIMA = "ExpertExhaustiveArima";
	
	public static final String TS_MODEL_TYPE_CROSTON = "Croston";
	
	public static final String TS_FORECAST_TYPE_PREDICT = "Predict";
	
	public static final String TS_FORECAST_TYPE_REESTIMATION = "Reestimate";
	
	public static final String TS_FORECAST_TYPE_FIT = "Fit";
	
	/**
	 * Transform strings are all lower case; "none" is also the value of AR_OUtLIER_TYPE_NONE.
	 */
	public static final String TS_TRANSFORM_TYPE_NONE = "none";
	
	public static final String TS_TRANSFORM_TYPE_LOG = "logarithmic";
	
	public static final String TS_TRANSFORM_TYPE_SQRT = "squareroot";
	
	public static final String ES_MODEL_TYPE_SIMPLE = "Simple";
	
	/**
	 * The constant is ES_MODEL_TYPE_SREASON, but its string is "Season".
	 */
	public static final String ES_MODEL_TYPE_SREASON = "Season";
	
	public static final String ES_MODEL_TYPE_HOLT = "Holt";
	
	public static final String ES_MODEL_TYPE_MW = "Mwinters";
	
	public static final String ES_MODEL_TYPE_DT = "DampedTrend";
	
	public static final String ES_MODEL_TYPE_B = "Brown";
	
	public static final String ES_MODEL_TYPE_AW = "Awinters";
	
	public static final String ES_MODEL_TYPE_MS = "Mseason";
	
	public static final String ES_MODEL_TYPE_DAA = "DAtrendAseason";
	
	public static final String ES_MODEL_TYPE_DAM = "DAtrendMseason";
	
	public static final String ES_MODEL_TYPE_MT = "Mtrend";
	
	public static final String ES_MODEL_TYPE_MTA = "MtrendAseason";
	
	public static final String ES_MODEL_TYPE_MM = "MtrendMseason";
	
	public static final String ES_MODEL_TYPE_ADM = "AtrendDoubleMseason";
	
	public static final String ES_MODEL_TYPE_ADA = "AtrendDoubleAseason";

	
	public static final String AR_ESTIMATION_TYPE = "estimationMethod";
	
	public static final String AR_ESTIMATION_TYPE_CLS = "CLS";
	
	public static final String AR_ESTIMATION_TYPE_ML = "ML";
	
	/**
	 * Outlier type strings are lower camel case; "none" here equals TS_TRANSFORM_TYPE_NONE.
	 */
	public static final String AR_OUtLIER_TYPE_NONE = "none";
	
	public static final String AR_OUtLIER_TYPE_ADDITIVE = "additive";
	
	public static final String AR_OUtLIER_TYPE_LEVEL = "level";
	
	public static final String AR_OUtLIER_TYPE_TRANSIENT = "transient";
	
	public static final String AR_OUtLIER_TYPE_SADDITIVE = "seasonalAdditive";
	
	public static final String AR_OUtLIER_TYPE_TREND = "trend";
	
	public static final String AR_OUtLIER_TYPE_INNOVATIONAL = "innovational";
	
	public static final String AR_OUtLIER_TYPE_VARIANCE = "varianceChange";

	public static final String AR_OUtLIER_TYPE_ADDITIVEPATCH = "additivePatch";
	
	public static final String OUTLIERDETECTMETHOD = "outlierDetectMethod";
	
	/**
	 * This detect-method string is "non", which is distinct from the "none" used by
	 * TS_TRANSFORM_TYPE_NONE and AR_OUtLIER_TYPE_NONE.
	 */
	public static final String OUTLIERDETECTMETHODNODETECT = "non";
	
	public static final String OUTLIERDETECTMETHODAUTO = "auto";
	
	/**
	 * "timePoints" is also the value of AR_TIMEPOINT.
	 */
	public static final String OUTLIERDETECTMETHODTIMEPOINTS = "timePoints";
	
	public static final String AR_TARGET_OUTLIER_TIMEPOINTS = "targetOutlierTimePoints";
	
	public static final String AR_OUTLIER_TIMEPOINTS = "outlierTimePoints";

	public static final String AR_TIMEPOINT = "timePoints";
	
	public static final String AR_STD_TIMEPOINT = "stdTimePoints";
	
	public static final String AR_NON_STD_TIMEPOINT = "nonStdTimePoints";
	
	public static final String AR_OUTLIER_TYPE = "outlierType";
	
	public static final String AR_TARGET_ORDER_LIST = "targetOrderList";
	
	/**
	 * Unlike the other keys, this string begins with upper case: "TFOrderList".
	 */
	public static final String AR_PREDICTOR_ORDER_LIST = "TFOrderList";
	
	public static final String AR_PREDICTOR_LIST = "predictorList";

	public static final String AR_SERIES_LIST = "seriesList";
	
	public static final String AR_NO_SEASONAL = "noSeasonal";
	
	public static final String AR_SEASONAL = "seasonal";
	
	public static final String AR_SECOND_SEASONAL = "secondSeasonal";
	
	public static final String AR_DELAY = "delay";
	
	public static final String AR_TARGETPREDICTORORDERLIST = "targetPredictorOrderList";
	
	public static final String AR_TARGET = "target";
	
	public static final String AR_PREDICTOR = "predictor";
	
	/**
	 * Holds "modelSelectCriterion", the same string as MODELSELECTCRITERION; ExpertSettings
	 * defaults its criterion to BIC.
	 */
	public static final String EXPERT_MODEL_CRITERION = "modelSelectCriterion";
	
	public static final String EXPERT_MODEL_CRITERION_BIC = "BIC";
	
	public static final String EXPERT_MODEL_CRITERION_AIC = "AIC";
	
	public static final String EXPERT_MODEL_CRITERION_ASE = "ASE";
	
	public static final String FORECASTMETHOD = "forecastMethod";
	
	/**
	 * ExpertSettings defaults its forecast method to ForecastMethod.MultiStep.
	 */
	public static final String ONESTEP = "OneStep";
	
	public static final String MULTISTEP = "MultiStep";

	/**
	 * ParallelMode.fromString accepts only the exact names "AUTO_SELECT", "DATA_PARALLEL" and
	 * "TASK_PARALLEL" and throws ACException on any other string; a null string makes its
	 * value.equals call throw NullPointerException.
	 */
	public static final String PARALLEL_MODE = "parallelMode";

	public static final String PARALLEL_MODE_THRESHOLD = "parallelModeThreshold";

	public static final String JOB_ID = "jobId";

	public static final String MIN_MODELS_PER_JOBS = "minModelsPerJobs"; 
	
	public static final String MAX_MEMORY_PER_JOBS = "maxMemoryPerJobs";

	public static final String EXPERTMODELTYPELIST = "expertModelTypeList";
	
	public static final String ISCONSIDERSEASON = "isConsiderSeason";
	
	public static final String MAXOUTPUTMODELS = "maxOutputModels";
	
	public static final String MODELSELECTCRITERION = "modelSelectCriterion";
	
	/**
	 * These key strings differ from the ExpertSettings field names: "numOfMaxTestSet" and
	 * "numOfTestSet" against maxTestingSet and testingSet, and later "sumT1" against maxOrderT1
	 * and "maxIndividualList" against lagsMaxRangeList.
	 */
	public static final String MAXTESTINGSET = "numOfMaxTestSet";
	
	public static final String TESTINGSET = "numOfTestSet";
	
	public static final String ARMATYPE = "searchType";
	
	/**
	 * The constants MAXORDERS and LAGRANGE hold "Sum" and "Individual", so code that matches on
	 * the value must use those strings, not the constant names or ExhaustiveArimaType.LagRange.
	 */
	public static final String MAXORDERS = "Sum";
	
	public static final String LAGRANGE = "Individual";
	
	public static final String MAXORDERT1 = "sumT1";
	
	public static final String MAXORDERT2 = "sumT2";
	
	public static final String LAGMAXRANGELIST = "maxIndividualList";
	
	public static final String LAGMINRANGELIST = "minIndividualList";
	
	public static final String DIFFMAXRANGELIST = "maxDiffList";
	
	public static final String DIFFMINRANGELIST = "minDiffList";
	
	public static final String WEIGHTTYPE = "weightType";
	
	/**
	 * The value "Average" differs in case from the WeightType.AVERAGE constant used as the
	 * ExpertSettings default.
	 */
	public static final String AVERAGE = "Average";
	
	public static final String BYRMSE = "ByRMSE";
	
	/**
	 * Its string "significantLevel" is the same as the ExpertSettings field name, unlike most keys
	 * here.
	 */
	public static final String SIGNIFICANGLEVEL = "significantLevel";

	public static final String REESTIMATE_PARAM = "reestimate_param";

	public static final String SPLITOUTPUT = "splitStatsOutput";
	
	public static final String IS_EXPORT_MODELS4SPLIT = "isExportModels4Split";
	
	public static final String IS_EXPORT_MODELS4NOSPLIT = "isExportModels4NoSplit";
	
	public static final String IS_BUILD_SCORE_MODEL_ONLY = "isBuildScoringModelOnly";
	
	public static final String IS_COMPUTE_PI = "isComputePI";
	
	public static final String EXPERT_ES_MODEL_LIST = "expertEsModelList";
	
	public static final String OUT_INTER = "interestingness";
	
	public static final String INTER_SCORE_WEIGHT = "interestingnessWeight";
}
