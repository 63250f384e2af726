/*
 * Collects the shared string identifiers for the module, its components, channels and jobs, plus a
 * few numeric defaults.
 */
package com.qualara.ac.generalizedlinear.base;

/**
 * GLEConstants is a interface class for GLE constants
 *
 */
public interface GLEConstants {
	// module
	public static final String NAME="Generalized Linear Engine"; 
	/**
	 * The component ids below are built by appending a suffix to this value. For example,
	 * MAPPER_COMPONENT_ID is "generalizedLinear_mapper".
	 */
	public static final String MODULE_ID="generalizedLinear"; 
	
	// components
	public static final String SINGLE_COMPONENT_ID= MODULE_ID + "_";
	public static final String SINGLE_COMPONENT_DESCRIPTION="generalized linear engine" ;	
	
	public static final String MAPPER_COMPONENT_ID=MODULE_ID + "_mapper";
	public static final String TASKPARAL_MAPPER_COMPONENT_ID=MODULE_ID + "_taskParal_mapper";
	public static final String MODELSELECT_MAPPER_COMPONENT_ID=MODULE_ID + "_modelselect_mapper";
	public static final String MAPPER_COMPONENT_DESCRIPTION="mapper component of generalized linear engine";
	
	public static final String REDUCER_COMPONENT_ID=MODULE_ID + "_reducer";
	public static final String REDUCER_COMPONENT_DESCRIPTION="reducer component of generalized linear engine";
	
	/**
	 * The iterative director uses the bare module id with no suffix.
	 */
	public static final String ITERATIVE_DIRECTOR_COMPONENT_ID=MODULE_ID;
	public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION="iterative director component of generalized linear engine";
	
	public static final String OUTPUT_CONTAINERCHANNEL_NAME="outputContainerChannel";

	// result channel of mapper
	public static final String MAPPER_OUTPUT_RECORDCHANNEL_NAME="mapResultsChannel";
	public static final String MAPPER_OUTPUT_RECORDCHANNEL_KEYNAME="mapResultsKey";
	// interim result channel
	public static final String MAPPER_SHAREDDATE_NAME="mapSharedDataChannel";
	public static final String REDUCER_SHAREDDATE_NAME="redSharedDataChannel";	
	// for task parallelism
	public static final String SHARED_DATA_SOURCE_TASKPARAL = "SharedDataSource";
	/**
	 * This holds the same string as DEFAULT_INPUT_RECORDCHANNEL_NAME, so the reducer input and the
	 * default input resolve to the same channel name.
	 */
	public static final String DEFAULT_REDUCER_INPUT_RECORDCHANNEL_NAME = "pushRecordChannel";
	
	// result channel of reducer
	public static final String REDUCER_OUTPUT_RECORDCHANNEL_NAME="redResultsChannel";
	public static final String REDUCER_OUTPUT_RECORDCHANNEL_KEYNAME="redResultsKey";
	
	public static final String DEFAULT_INPUT_RECORDCHANNEL_NAME = "pushRecordChannel";

	public static final double FIXED_SCALE_VALUE = 1.0;
	public static final int NBINS_HISTOGRAM = 400;
	public static final double MAX_STUDENTIZED_RESIDUAL = 8.0;

	public static final String Enum_JOB_DetectInteraction = "detectInteraction";
	public static final String Enum_JOB_ComputeCorrelation = "computeCorrelation";
	public static final String Enum_JOB_BestSubset="bestSubset";
	
	public static final String Enum_JOB_ScoringDataPass="scoringDataPass";
    public static final String Param_MaxMapCapacity = "maxMapCapacity";
    public static final String Param_MaxReduceCapacity = "maxReduceCapacity";
	public final static String Param_TaskID = "taskID";
}
