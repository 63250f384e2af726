package com.qualara.ac.smartreports.base;

/**
 * Default constant values are defined here.
 */
public interface SRConstants {
	
	public static final String NAME = "smart reports engine";
	
    /**
     * Module id for registry service.
     */
    public static final String MODULE_ID = "smartreports";

    /**
     * Registry component id for single job
     */
    public static final String SINGLE_COMPONENT_ID = MODULE_ID + '_';
    /**
     * Same text as NAME; the empty string only turns the expression into a new concatenated value.
     */
    public static final String SINGLE_COMPONENT_DESCRIPTION = NAME + "";
    
    /**
     * Registry component id for Mapper
     */
    public static final String SR_MAPPER_COMPONENT_ID = MODULE_ID + '_' + "mapper";
    public static final String SR_MAPPER_COMPONENT_DESCRIPTION = "mapper component of smart reports engine";
    
    /**
     * Registry component id for Reducer
     */
    public static final String SR_REDUCER_COMPONENT_ID = MODULE_ID + '_' + "reducer";
    public static final String SR_REDUCER_COMPONENT_DESCRIPTION = "reducer component of smart reports engine";
    
    /**
     * Registry component id for iterative director
     */
    public static final String ITERATIVE_DIRECTOR_COMPONENT_ID = MODULE_ID + "";
    /**
     * Evaluates to exactly MODULE_ID, so this id equals the module id, while the single-job id
     * adds a trailing underscore.
     */
    public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of smart reports engine";
    
    /**
     * Container channel for output via SimpleOutputContainer
     */
    public static final String OUTPUT_CONTAINERCHANNEL_NAME = "SR_OutputContainerChannel";
    
    /**
     * Pre-defined record channel name for Mapper to emit key-keyedRecord pairs 
     */
    public static final String MAPPER_OUTPUT_RECORDCHANNEL_NAME = "mapResultsChannel";
    /**
     * Name of the key column that goes with the mapper's results channel.
     */
    public static final String MAPPER_OUTPUT_RECORDCHANNEL_KEYNAME = "mapResultsKey";  //key name in output channel
    /**
     * Pre-defined record channel name for Mapper to emit shared data for reducer 
     */
    public static final String MAPPER_SHAREDDATE_NAME = "mapSharedDataChannel";
    /**
     * Reducer counterpart of MAPPER_SHAREDDATE_NAME for shared data.
     */
    public static final String REDUCER_SHAREDDATE_NAME = "redSharedDataChannel";
    
    /**
     * Pre-defined record channel name for Reducer to emit key-keyedRecord pairs
     */
    public static final String REDUCER_OUTPUT_RECORDCHANNEL_NAME = "redResultsChannel";
    /**
     * Name of the key column that goes with the reducer's results channel.
     */
    public static final String REDUCER_OUTPUT_RECORDCHANNEL_KEYNAME = "redResultsKey";  //key name in output channel
    
    /**
     * Pre-defined record channel name for input of Mapper. 
     */
    public static final String DEFAULT_INPUT_RECORDCHANNEL_NAME="pushRecordChannel";
    
    //container name for returning one way statistics
    public static final String ONE_WAY_CONTAINER_NAME = "OneWayStatXML";
    //container name for returning two way statistics
    public static final String TWO_WAY_CONTAINER_NAME = "TwoWayStatXML";
    
}
