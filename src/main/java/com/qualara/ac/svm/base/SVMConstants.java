package com.qualara.ac.svm.base;

/**
 * Constants for SVM.
 */
public interface SVMConstants {
    /**
     * Display name of the engine.
     */
    public static final String NAME = "Linear Support Vector Machine";
    
    /** Module id */
	public static final String MODULE_ID = "svm";
	
	/** Single component id */
	public static final String SINGLE_COMPONENT_ID = MODULE_ID + "_";
	
	/** Description for single component */
	public static final String SINGLE_COMPONENT_DESCRIPTION = "linear support vector machine";

    /** Mapper component id */
    public static final String MAPPER_COMPONENT_ID = MODULE_ID + "_mapper";

    /** Description for mapper component */
    public static final String MAPPER_COMPONENT_DESCRIPTION = "mapper component of linear support vector machine engine";

    /** Reducer component id */
    public static final String REDUCER_COMPONENT_ID = MODULE_ID + "_reducer";

    /** Description for reducer component */
    public static final String REDUCER_COMPONENT_DESCRIPTION = "reducer component of linear support vector machine engine";

    /** Iterative director component id */
    public static final String ITERATIVE_DIRECTOR_COMPONENT_ID = MODULE_ID;

    /** Description for iterative director component */
    public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of linear support vector machine engine";
    
    /** Name of output container channel for the task parallelism */
    public static final String OUTPUT_CONTAINERCHANNEL_NAME = "outputContainerChannel";

    /** Name of output record channel for mapper component */
    public static final String MAPPER_OUTPUT_RECORDCHANNEL_NAME = "mapResultsChannel";

    /** Name of output communication channel for mapper component */
    public static final String CACHECHANNEL = "cacheChannel";

    /** Key name of output record channel for mapper component */
    public static final String MAPPER_OUTPUT_RECORDCHANNEL_KEYNAME = "mapResultsKey";

    /** Name of output shared data channel for driver component */
    public static final String MAPPER_SHAREDDATE_NAME = "mapSharedDataChannel";

    /** Name of output shared data channel for driver component */
    public static final String REDUCER_SHAREDDATE_NAME = "redSharedDataChannel";

    /** Name of shared data source for task parallelism */
    public static final String SHARED_DATA_SOURCE_TASKPARAL = "SharedDataSource";

    /** Name of input record channel for task parallelism reducer component */
    public static final String DEFAULT_REDUCER_INPUT_RECORDCHANNEL_NAME = "pushRecordChannel";

    /** Name of output record channel for task parallelism reducer component */
    public static final String REDUCER_OUTPUT_RECORDCHANNEL_NAME = "redResultsChannel";

    /** Key name of output record channel for task parallelism reducer component */
    public static final String REDUCER_OUTPUT_RECORDCHANNEL_KEYNAME = "redResultsKey";

    /** Name of JSON output */
    public static final String JSON_CONTAINER_INTERNAL_RESULT = "INTERNAL_RESULT";

    /** Name of input record channel for task parallelism reducer component */
    public static final String DEFAULT_INPUT_RECORDCHANNEL_NAME = "pushRecordChannel";

	/** Single component id for score job */
    public static final String SCORE_SINGLE_COMPONENT_ID = "";
	
	/** Single director component id for score job */
    public static final String SCORE_DIRECTOR_COMPONENT_ID = "";
	
	/** Description for score single component */
    public static final String SCORE_SINGLE_COMPONENT_DESCRIPTION = "";
	
	/** Fixed scale value */
	public static final double FIXED_SCALE_VALUE = 1.0;
	
	/** Maximum value of reducer number */
	public static final int MaxReducerNumber = 1;
	
	/** Job name for executing the initial value estimation job */
	public static final String Enum_JOB_Init = "initialValues";
	
	/** Job name for computing the accumulated statistics */
    public static final String Enum_JOB_ComputeAccumStats = "computeAccumStats";
	
	/** Job name for executing the post-estimation job */
	public static final String Enum_JOB_PostEstim = "postEstimation";
	
	/** Parameter tag for max map capacity */
    public static final String Param_MaxMapCapacity = "maxMapCapacity";

    /** Parameter tag for max reduce capacity */
    public static final String Param_MaxReduceCapacity = "maxReduceCapacity";
    
    /** Parameter tag for task ID */
    public static final String Param_TaskID = "taskID";
}
