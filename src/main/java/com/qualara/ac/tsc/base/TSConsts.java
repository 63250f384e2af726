/*
 * Holds shared int and String constants as fields of an interface, which makes each one implicitly
 * public, static and final and lets any implementing class use it unqualified. Most of the strings
 * come in pairs of a component ID and a readable description. The rest name record channels, the
 * split JSON container, its entry and its keys, two shared-data objects and the module. Each value
 * is a compile-time constant, so Java copies it into the classes that use it; changing one means
 * recompiling those classes too.
 */
package com.qualara.ac.tsc.base;

/**  
The static constants used in Time Series MapReduce programs
*/
public interface TSConsts {
	
	/**
	 * Plain int codes rather than an enum, so any int can be stored where these are expected; only
	 * 0 and 1 are defined here.
	 */
	public static final int SERIES_SUCCEEDED = 0;
	public static final int SERIES_FAILED = 1;	//failed means unable to use the engine result to product forecasts for one series;
    /**
     * The values are spelled in full as statusRecordChannel and messagesRecordChannel; the
     * shortened RECOD appears only in the constant names.
     */
    public static final String STATUS_RECOD_CHANNEL = "statusRecordChannel";
    public static final String MESSAGES_RECOD_CHANNEL = "messagesRecordChannel";
	public static final String SCORE_RECORD_CHANNEL = "scoreRecordChannel";
	public static final String PREDICTOR_MODELS_RECORD_CHANNEL = "predictorModelsRecordChannel";

	/**
	 * A container name and an entry name come first, then four key strings for the split JSON. All
	 * are case-sensitive string values.
	 */
	public static final String SPLITJSON_CONTAINER_NAME = "Split";
	public static final String SPLITJSON_ENTRY_NAME = "SplitJson.json";
	public static final String SPLITJSON_MODEL_TYPES = "modelTypes";
	public static final String SPLITJSON_ISTOPN = "isTopN";
	public static final String SPLITJSON_ISSIMPLE = "isSimple";
	public static final String SPLITJSON_SPLIT = "split";
	
	/**
	 * Two shared-data names that differ only in Map and Reduce.
	 */
	public static final String DATA_PARALLEL_MAPPER_SHAREDDATA_NAME = "DataParallelMapSharedData";
	public static final String DATA_PARALLEL_REDUCER_SHAREDDATA_NAME = "DataParallelReduceSharedData";
	
	/**
	 * Lowercase, like every component ID below.
	 */
	public static final String MODULE_ID = "tsc";
	
    /**
     * Ends in an underscore, unlike the director ID es; the es mapper and reducer IDs begin with
     * this same text.
     */
    public static final String ES_COMPONENT_ID = "es_";
	public static final String ES_COMPONENT_DESCRIPTION = "es component of time series engine";

	/**
	 * Each ID below is directly followed by its description; keep each pair together when adding a
	 * component.
	 */
	public static final String UNI_MAPPER_COMPONENT_ID = "uni_mapper";
	public static final String UNI_MAPPER_COMPONENT_DESCRIPTION = "mapper component of univariate component of time series engine";

	public static final String ES_MAPPER_COMPONENT_ID = "es_mapper";
	public static final String ES_MAPPER_COMPONENT_DESCRIPTION = "mapper component of es component of time series engine";
	
	public static final String ES_REDUCER_COMPONENT_ID = "es_reducer";
	public static final String ES_REDUCER_COMPONENT_DESCRIPTION = "reducer component of es component of time series engine";
	
	public static final String ES_DIRECTOR_COMPONENT_ID = "es";
	public static final String ES_DIRECTOR_COMPONENT_DESCRIPTION = "director component of es component of time series engine";
	
	/**
	 * The task-parallel mapper IDs share the text task_parallel_mapper, with no prefix, uni_, ea_
	 * or reest_ in front.
	 */
	public static final String TASK_PARALLEL_MAPPER_COMPONENT_ID = "task_parallel_mapper";
	public static final String TASK_PARALLEL_MAPPER_COMPONENT_DESCRIPTION = "task parallel mapper component";
	
	public static final String UNI_TASK_PARALLEL_MAPPER_COMPONENT_ID = "uni_task_parallel_mapper";
	public static final String UNI_TASK_PARALLEL_MAPPER_COMPONENT_DESCRIPTION = "uni task parallel mapper component";
	
	public static final String EA_TASK_PARALLEL_MAPPER_COMPONENT_ID = "ea_task_parallel_mapper";
	public static final String EA_TASK_PARALLEL_MAPPER_COMPONENT_DESCRIPTION = "EA task parallel mapper component";
	
	public static final String EA_TASK_PARALLEL_REDUCER_COMPONENT_ID = "ea_task_parallel_reducer";
	public static final String EA_TASK_PARALLEL_REDUCER_COMPONENT_DESCRIPTION = "EA task parallel reducer component";
	
	
	/**
	 * Same prefix pattern as es_: arima_mapper and arima_reducer start with this text, and the
	 * director ID arima drops the underscore.
	 */
	public static final String ARIMA_COMPONENT_ID = "arima_";
	public static final String ARIMA_COMPONENT_DESCRIPTION = "arima component of time series engine";
	
	public static final String ARIMA_MAPPER_COMPONENT_ID = "arima_mapper";
	public static final String ARIMA_MAPPER_COMPONENT_DESCRIPTION = "mapper component of arima component of time series engine";

	public static final String ARIMA_REDUCER_COMPONENT_ID = "arima_reducer";
	public static final String ARIMA_REDUCER_COMPONENT_DESCRIPTION = "reducer component of arima component of time series engine";

	//multimapper and multireducer are used when there are multiple engines in one mapper;
    public static final String MULTI_MAPPER_COMPONENT_ID = "multi_mapper";
    public static final String MULTI_MAPPER_COMPONENT_DESCRIPTION = "mapper component of multiple component of time series engine";	

    /**
     * Pairs with MULTI_MAPPER_COMPONENT_ID above and uses the same mapper and reducer suffixes as
     * the other groups.
     */
    public static final String MULTI_REDUCER_COMPONENT_ID = "multi_reducer";
    public static final String MULTI_REDUCER_COMPONENT_DESCRIPTION = "reducer component of multiple component of time series engine";	
	
	public static final String ARIMA_DIRECTOR_COMPONENT_ID = "arima";
	public static final String ARIMA_DIRECTOR_COMPONENT_DESCRIPTION = "director component of arima component of time series engine";
	
	/**
	 * Prefix form again; the director ID below is expert, without the underscore.
	 */
	public static final String EXPERT_COMPONENT_ID = "expert_";
	public static final String EXPERT_COMPONENT_DESCRIPTION = "expert component of time series engine";
	
	public static final String EXPERT_MAPPER_COMPONENT_ID = "expert_mapper";
	public static final String EXPERT_MAPPER_COMPONENT_DESCRIPTION = "mapper component of expert component of time series engine";

	public static final String EXPERT_REDUCER_COMPONENT_ID = "arima_reducer";
	public static final String EXPERT_REDUCER_COMPONENT_DESCRIPTION = "reducer component of expert component of time series engine";
	
	public static final String EXPERT_DIRECTOR_COMPONENT_ID = "expert";
	public static final String EXPERT_DIRECTOR_COMPONENT_DESCRIPTION = "director component of expert component of time series engine";
	
	/**
	 * score_ begins every score ID below except the director, which is plain score.
	 */
	public static final String SCORE_COMPONENT_ID = "score_";
	public static final String SCORE_COMPONENT_DESCRIPTION = "score local component of time series engine";
	
	public static final String SCORE_DIRECTOR_COMPONENT_ID = "score";
	public static final String SCORE_DIRECTOR_COMPONENT_DESCRIPTION = "score director component of time series engine";
	
	public static final String SCORE_MAPPER_COMPONENT_ID = "score_mapper";
	public static final String SCORE_MAPPER_COMPONENT_DESCRIPTION = "score mapper component of of time series engine";
	
	public static final String SCORE_DATA_PARALLEL_MAPPER_COMPONENT_ID = "score_data_parallel_mapper";
	public static final String SCORE_DATA_PARALLEL_MAPPER_COMPONENT_DESCRIPTION = "score data parallel mapper component of of time series engine";

	public static final String SCORE_REDUCER_COMPONENT_ID = "score_reducer";
	public static final String SCORE_REDUCER_COMPONENT_DESCRIPTION = "score reducer component of of time series engine";

	public static final String SCORE_PRESCORE_COMPONENT_ID = "score_prescore";
	public static final String SCORE_PRESCORE_COMPONENT_DESCRIPTION = "prescore component of time series engine";

	/**
	 * A single name with no description paired to it, unlike the component IDs around it.
	 */
	public static final String MAPPER_INSTRUCTIONS_NAME = "mapInstructions";
	
	//for reestimate multiple engines;
	public static final String REESTIMATE_DIRECTOR_COMPONENT_ID = "reestimate";
	public static final String REESTIMATE_DIRECTOR_COMPONENT_DESCRIPTION = "director component of Reestimate component of time series engine";
	
	/**
	 * The reestimate multi and task-parallel IDs use the shorter reest_ prefix, while the director
	 * ID spells out reestimate.
	 */
	public static final String REESTIMATE_MULTI_MAPPER_COMPONENT_ID = "reest_multi_mapper";
	public static final String REESTIMATE_MULTI_MAPPER_COMPONENT_DESCRIPTION = "mapper component of reestimate multiple component of time series engine";
	
	public static final String REESTIMATE_MULTI_REDUCER_COMPONENT_ID = "reest_multi_reducer";
	public static final String REESTIMATE_MULTI_REDUCER_COMPONENT_DESCRIPTION = "reducer component of reestimate multiple component of time series engine";	
	
	public static final String  REESTIMATE_TASK_PARALLEL_MAPPER_COMPONENT_ID = "reest_task_parallel_mapper";
	public static final String  REESTIMATE_TASK_PARALLEL_MAPPER_COMPONENT_DESCRIPTION = "task parallel mapper component of reestimate";
	
	/**
	 * The SA group follows the score group's layout: prefix, director, mapper, data-parallel
	 * mapper and reducer, but without a prescore entry.
	 */
	public static final String SA_COMPONENT_ID = "sa_";
	public static final String SA_COMPONENT_DESCRIPTION = "SA local component of time series engine";
	
	public static final String SA_DIRECTOR_COMPONENT_ID = "sa";
	public static final String SA_DIRECTOR_COMPONENT_DESCRIPTION = "SA director component of time series engine";
	
	public static final String SA_MAPPER_COMPONENT_ID = "sa_mapper";
	public static final String SA_MAPPER_COMPONENT_DESCRIPTION = "SA mapper component of of time series engine";
	
	public static final String SA_DATA_PARALLEL_MAPPER_COMPONENT_ID = "sa_data_parallel_mapper";
	public static final String SA_DATA_PARALLEL_MAPPER_COMPONENT_DESCRIPTION = "SA data parallel mapper component of of time series engine";

	public static final String SA_REDUCER_COMPONENT_ID = "sa_reducer";
	public static final String SA_REDUCER_COMPONENT_DESCRIPTION = "sa reducer component of of time series engine";
	
}
