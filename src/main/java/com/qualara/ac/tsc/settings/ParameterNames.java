/*
 * Defines shared string names: some are parameter keys (MODEL_TYPE is read with getParameter in
 * SettingUtils), others are values stored under such keys (the TS_MODEL_TYPE strings written by
 * SettingUtils.addModelType2Param). Interface fields are implicitly public, static and final. A
 * String constant like these is inlined into each class that reads it when that class is compiled,
 * so changing a value means recompiling its users. Several constants share a value, and code that
 * compares strings cannot tell those apart.
 */
package com.qualara.ac.tsc.settings;

public interface ParameterNames {
	
	//Field Setting
	String  FIELD_SETTING = "targetPredictorList";
	String  TARGET_LIST = "targetList";
	String  TARGET_EXCLUDE_LIST = "targetExcludeList";
	String  PREDICTOR_LIST = "predictorIncludeList";
	String  PREDICTOR_EXCLUDE_LIST = "predictorExcludeList";
	String  PREDICTOR_EVENT_LIST = "predictorEventList";
	String  PREDICTOR_SERIES_LIST = "predictorSeriesList";
	String  PREDICTOR_FORCE_LIST = "predictorForceList";
	/**
	 * The constant name and its value spell the suffix differently; callers use the constant name,
	 * while the parameter is matched by its value.
	 */
	String	ISBUILD4REES = "isBuild4Reest";
	String  ESMODELTYPE4REES = "esModelType4Reest";
	String  IS_OUTPUT_LAG_DATA = "isOutputPredictorLaggedData";
	
	//Build Option
	String MODEL_TYPE = "tsModelType";
	String MODEL_BUILD_TYPE = "forecastType";
	String TRANSFORMATION_TYPE = "transformationType";
	String MAX_NUM_FLAGS = "maxNumLags";
	
	//Outlier
	String AR_OUTLIER_MODE = "outlierTypeList";
	String OUTLIER_THRESHOLD = "esOutlierThreshold";
	String OUTLIER_TOP_N = "esOutlierTopNumber";

	
	//ES Model
	String ES_MODEL_TYPE = "esModelType";
	String ES_TREND_TYPE = "trendType";
	String ES_SEASON_TYPE = "seasonType";
	String ES_SECOND_SEASON_TYPE = "secondSeasonType";
	
	//ES Options
	String TS_SEASONS = "seasons";
	
	//Arima
	String AR_INCLUDE_CONST = "isIncludeConst";
	String AR_TARGET_NO_SEASONAL = "arimaTargetNoSeasonal";
	String AR_TARGET_SEASONAL = "arimaTargetSeasonal";
	String AR_PREDICTOR_NO_SEASONAL = "arimaPredictorNoSeasonal";
	String AR_PREDICTOR_SEASONAL = "arimaPredictorSeasonal";
	String AR_ESTIMATION_METHOD = "arimaEstimationMethod";
	
	//Model Type
	String TS_MODEL_TYPE_ES = "ES";
	String TS_MODEL_TYPE_ARIMA = "Arima";
	String TS_MODEL_TYPE_EXHAUSTIVE = "ExhaustiveArima";
	/**
	 * Spelled the same as the TSModelType.ExpertModeler constant that ExpertSettings assigns in
	 * its constructor.
	 */
	String TS_MODEL_TYPE_EXPERT = "ExpertModeler";
	
	String TS_MODEL_TYPE_EXPERTES = "ExpertES";                      // ES model chosen by the ExpertModeler
	String TS_MODEL_TYPE_EXPERTARIMA = "ExpertArima";                // Arima model chosen by the ExpertModeler
	String TS_MODEL_TYPE_EXPERTEXHAUSTIVEARIMA = "ExpertExhaustiveArima";// ExhaustiveArima model chosen by the ExpertModeler
	String TS_MODEL_TYPE_CROSTON = "Croston";
	
	//Forecast Type
	String TS_FORECAST_TYPE_PREDICT = "Predict";
	String TS_FORECAST_TYPE_REESTIMATION = "Reestimate";
	String TS_FORECAST_TYPE_FIT = "Fit";
	
	/**
	 * Shares the value "none" with AR_OUtLIER_TYPE_NONE, so a bare "none" fits either list.
	 */
	String TS_TRANSFORM_TYPE_NONE="none";
	String TS_TRANSFORM_TYPE_LOG="logarithmic";
	String TS_TRANSFORM_TYPE_SQRT="squareroot";
	
	
	//ES Model Type
	String ES_MODEL_TYPE_SIMPLE = "Simple";
	String ES_MODEL_TYPE_SREASON = "Season";
	String ES_MODEL_TYPE_HOLT = "Holt";
	String ES_MODEL_TYPE_MW = "Mwinters";
	String ES_MODEL_TYPE_DT = "DampedTrend";
	String ES_MODEL_TYPE_B = "Brown";
	String ES_MODEL_TYPE_AW = "Awinters";
	String ES_MODEL_TYPE_MS = "Mseason";
	String ES_MODEL_TYPE_DAA = "DAtrendAseason";
	String ES_MODEL_TYPE_DAM = "DAtrendMseason";
	String ES_MODEL_TYPE_MT = "Mtrend";
	String ES_MODEL_TYPE_MTA = "MtrendAseason";
	String ES_MODEL_TYPE_MM = "MtrendMseason";
	String ES_MODEL_TYPE_ADM = "AtrendDoubleMseason";
	String ES_MODEL_TYPE_ADA = "AtrendDoubleAseason";

	
	//Arima Settings
	String AR_ESTIMATION_TYPE = "estimationMethod";
	String AR_ESTIMATION_TYPE_CLS = "CLS";
	String AR_ESTIMATION_TYPE_ML = "ML";	
		
	//Outlier Type
	String AR_OUtLIER_TYPE_NONE = "none";
	String AR_OUtLIER_TYPE_ADDITIVE = "additive";
	String AR_OUtLIER_TYPE_LEVEL = "level";
	String AR_OUtLIER_TYPE_TRANSIENT = "transient";
	String AR_OUtLIER_TYPE_SADDITIVE = "seasonalAdditive";
	String AR_OUtLIER_TYPE_TREND = "trend";
	
	String AR_OUtLIER_TYPE_INNOVATIONAL = "innovational";
	String AR_OUtLIER_TYPE_VARIANCE = "varianceChange";
	String AR_OUtLIER_TYPE_ADDITIVEPATCH = "additivePatch";
	
	
	//Outlier
	String OUTLIERDETECTMETHOD = "outlierDetectMethod";
	
	/**
	 * This value is "non", not "none", so a test against TS_TRANSFORM_TYPE_NONE or
	 * AR_OUtLIER_TYPE_NONE does not match it.
	 */
	String OUTLIERDETECTMETHODNODETECT = "non";
	String OUTLIERDETECTMETHODAUTO = "auto";
	/**
	 * Has the same value as AR_TIMEPOINT, "timePoints".
	 */
	String OUTLIERDETECTMETHODTIMEPOINTS = "timePoints";

	String AR_TARGET_OUTLIER_TIMEPOINTS = "targetOutlierTimePoints";
	String AR_OUTLIER_TIMEPOINTS = "outlierTimePoints";
	String AR_TIMEPOINT = "timePoints";
	String AR_STD_TIMEPOINT = "stdTimePoints";
	String AR_NON_STD_TIMEPOINT = "nonStdTimePoints";
	String AR_OUTLIER_TYPE = "outlierType";
		
	
	//General settings
	String AR_TARGET_ORDER_LIST = "targetOrderList";
	String AR_PREDICTOR_ORDER_LIST = "TFOrderList";
	String AR_PREDICTOR_LIST = "predictorList";
	String AR_SERIES_LIST = "seriesList";
	String AR_NO_SEASONAL = "noSeasonal";
	String AR_SEASONAL = "seasonal";
	
	String AR_SECOND_SEASONAL = "secondSeasonal";
	String AR_DELAY = "delay";
	String AR_TARGETPREDICTORORDERLIST = "targetPredictorOrderList";
	String AR_TARGET = "target";
	String AR_PREDICTOR = "predictor";
	
	//Expert Modeler Options settings
	String EXPERT_MODEL_CRITERION = "modelSelectCriterion";
	String EXPERT_MODEL_CRITERION_BIC = "BIC";
	String EXPERT_MODEL_CRITERION_AIC = "AIC";
	String EXPERT_MODEL_CRITERION_ASE = "ASE";
	/**
	 * Spelled the same as ModelSelectCriterion.NBIC, the default criterion in ExpertSettings.
	 */
	String EXPERT_MODEL_CRITERION_NBIC = "NBIC";
	String EXPERT_MODEL_CRITERION_RSQUARED = "RSquared";
	String EXPERT_MODEL_CRITERION_MAPE = "MAPE";
	String EXPERT_MODEL_CRITERION_RMSPE = "RMSPE";
	String EXPERT_MODEL_CRITERION_MAE = "MAE";
		
	//Foreceast settings
	String FORECASTMETHOD = "forecastMethod";
	String ONESTEP = "OneStep";
	/**
	 * Spelled the same as ForecastMethod.MultiStep, the default forecast method in ExpertSettings.
	 */
	String MULTISTEP = "MultiStep";
	
	String PARALLEL_MODE = "parallelMode";
	String PARALLEL_MODE_THRESHOLD = "parallelModeThreshold";
	String JOB_ID = "jobId";
	String MIN_MODELS_PER_JOBS = "minModelsPerJobs";
	String MAX_MEMORY_PER_JOBS = "maxMemoryPerJobs";
	
	String EXPERTMODELTYPELIST = "expertModelTypeList";
	
	String ISCONSIDERSEASON = "isConsiderSeason";
	String MAXOUTPUTMODELS = "maxOutputModels";
	String MODELSELECTCRITERION = "modelSelectCriterion";
	String MAXTESTINGSET = "numOfMaxTestSet";
	String TESTINGSET = "numOfTestSet";
	String ARMATYPE = "searchType";
	/**
	 * MAXORDERS and LAGRANGE hold option values, while MAXORDERT1 and MAXORDERT2 below are key
	 * names.
	 */
	String MAXORDERS = "Sum";
	String LAGRANGE = "Individual";
	String MAXORDERT1 ="sumT1";
	String MAXORDERT2 ="sumT2";
	/**
	 * Max and min lists come in pairs here; each pair is a separate key.
	 */
	String LAGMAXRANGELIST ="maxIndividualList";
	String LAGMINRANGELIST ="minIndividualList";
	String DIFFMAXRANGELIST ="maxDiffList";
	String DIFFMINRANGELIST ="minDiffList";
	
	String WEIGHTTYPE = "weightType";
	String AVERAGE = "Average";
	String BYRMSE = "ByRMSE";
	
	String SIGNIFICANGLEVEL = "significantLevel";
	
	//Reestimation parameters
	String REESTIMATE_PARAM = "reestimate_param";
	
	//Option setting
	String SPLITOUTPUT = "splitStatsOutput";
	String IS_EXPORT_MODELS4SPLIT = "isExportModels4Split";
	String IS_EXPORT_MODELS4NOSPLIT = "isExportModels4NoSplit";
	String IS_BUILD_SCORE_MODEL_ONLY = "isBuildScoringModelOnly";
	String IS_COMPUTE_PI = "isComputePI";

	
	//hidden settings
	String EXPERT_ES_MODEL_LIST = "expertEsModelList";
    String OUT_INTER = "interestingness";
    String INTER_SCORE_WEIGHT = "interestingnessWeight";
	
}
