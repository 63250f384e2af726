/*
 * Holds the string identifiers of the spatio-temporal cluster module: its module and component IDs
 * with their descriptions, and the names of the channels and containers its components exchange.
 */
package com.qualara.ac.stc.base;

public interface STCConstants {
	//The module ID of STC
	public static final String MODULE_ID = "stc";
	
	/**
	 * Same value as MODULE_ID, so the director component and the module share one ID.
	 */
	public static final String ITERATIVE_DIRECTOR_COMPONENT_ID = "stc";
	public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of spatio temporal cluster";
	
	//The component ID of the single stc
	public static final String SINGLE_COMPONENT_ID = "stc_";
	public static final String SINGLE_COMPONENT_DESCRIPTION = "signle stc";
	
	//The component ID of the stc_mapper
	public static final String MAPPER_COMPONENT_ID = "stc_mapper";
	public static final String GEO_PARSER_MAPPER_COMPONENT_ID = "stc_parser_mapper";
	/**
	 * Used with MODULE_ID and MAPPER_COMPONENT_DESCRIPTION to build the parallel map component's
	 * descriptor.
	 */
	public static final String PARALLEL_MAPPER_COMPONENT_ID = "stc_parallel_mapper";
	public static final String MAPPER_COMPONENT_DESCRIPTION = "mapper component of spatial temporal cluster";
	
	//The component ID of the stc_reducer
	public static final String REDUCER_COMPONENT_ID = "stc_reducer";
	public static final String REDUCER_COMPONENT_DESCRIPTION = "reducer component of spatial temporal cluster";
	
	//Channel and container names
	public static final String GEO_PARSER_OUTPUT_RECORD_CHANNEL = "parserOutputRecordChannel";

	public static final String OUTPUT_CONTAINERCHANNEL_NAME = "outputContainerChannel";
	/**
	 * Name that the parallel map component gives its empty container channel when its job is not
	 * ESTIMATION.
	 */
	public static final String ESTMAPPER_OUTPUT_CONTAINERCHANNEL_NAME = "estimationMapperOutputContainerChannel";
	public static final String OUTPUT_MODEL_CONTAINER = "stcmodelcontainer";
	public static final String OUTPUT_JSON_CONTAINER_NAME = "JSON";
}
