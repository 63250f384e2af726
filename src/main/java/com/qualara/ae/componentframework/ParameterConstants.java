/*
 * Shared string keys for distributed plans: mapper and reducer counts, the stream names each stage
 * reads or writes, and the XML path and attribute names used to read plan parameters.
 */
package com.qualara.ae.componentframework;

public interface ParameterConstants {
	 
	public static final String MAPPER_COUNT = "mapperCount";
	public static final String REDUCER_COUNT = "reducerCount";
	public static final String MAPPER_SHARE_STREAM = "mapperShareStream" ;
	public static final String MAPPER_INSTRUCTIONS_STREAM = "mapperInstructionsStream" ;
	public static final String MAPPER_OUTPUT_STREAM = "mapperOutputStream" ;
	public static final String REDUCER_INPUT_STREAM = "reducerInputStream" ;
	public static final String REDUCER_OUTPUT_STREAM = "reducerOutputStream" ;
	public static final String FINALIZER_INPUT_STREAM = "finalizerInputStream" ;
	public static final String FINALIZER_OUTPUT_STREAM = "finalizerOutputStream" ;
	/**
	 * ExecDistributedPlanSetting.getPlanParametersMap selects elements on this path and reads the
	 * name and value attributes below as each key and value.
	 */
	public static final String PARAMETER_XPATH = "/Parameters/Parameter";
	public static final String PARAMETER_ATT_NAME = "name";
	public static final String PARAMETER_ATT_VALUE = "value";
}
