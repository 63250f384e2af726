/*
 * String constants for the module, component and director ids, record channel names, mapper and
 * reducer keys, and generated variable names. They are fields of an interface, so each one is
 * implicitly public, static and final.
 */
package com.qualara.ac.rtsdp.base;

/**
 * all constants used as keys or names
 */
public interface RTSDPConstants 
{
	String MODULE_ID = "rtsdp";

	/**
	 * Differs from MODULE_ID only by the trailing underscore.
	 */
	String SINGLE_COMPONENT_ID = "rtsdp_";
	String SINGLE_COMPONENT_DESCRIPTION = "rtsdp engine";
	
	String MAPPER_COMPONENT_ID = "rtsdp_mapper";
	String MAPPER_COMPONENT_DESCRIPTION = "mapper component of RTSDP engine";
	
	String REDUCER_COMPONENT_ID = "rtsdp_reducer";
	String REDUCER_COMPONENT_DESCRIPTION = "reducer component of RTSDP engine";
	
	/**
	 * Same value as MODULE_ID; it is the director's component id.
	 */
	String ITERATIVE_DIRECTOR_COMPONENT_ID = "rtsdp";
	String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of RTSDP engine";
	
	String PRESCORE_COMPONENT_ID = "rtsdp_prescore";
	String PRESCORE_COMPONENT_DESCRIPTION = "prescore component of RTSDP engine";
	
	String OUTPUT_CONTAINERCHANNEL_NAME = "outputContainerChannel";

	/**
	 * BaseComponent.setInputData compares channel names with this value to pick out the shared
	 * channel.
	 */
	String SHARED_DATA_CHANNEL = "sharedDataChannel";
	
	String MAPPER_OUTPUT_RECORDCHANNEL_NAME = "mapResultsChannel";
	
	String REDUCER_DATA_OUTPUT_RECORDCHANNEL_NAME = "redDataRecordChannel";

	String REDUCER_CUSTOM_OUTPUT_RECORDCHANNEL_NAME = "redCustomResultsChannel";
	
	String TRANSFORMATION_OUTPUT_RECORDCHANNEL_NAME = "transResultsChannel";
	
	/**
	 * Name of the empty output channel published by the prescore component.
	 */
	String RTSDP_PRE_SCORE_OUTPUT_RECORDCHANNEL_NAME = "rtsdpPreScoreRecordChannel";
	
	// keys for mapper and reducer
	String MAPPER_KEY = "mapperKey";
	String REDUCER_KEY = "reducerKey";	

	// variable names
	String VAR_TIME_OFFSET = "timeOffset";
	String VAR_OPAQUE = "opaque";
	String FUTURE_FLAG = "$FutureFlag";
	
	/*
	 * generated datetime variables
	 */
	String YEAR = "Year";
	/**
	 * Names for the generated date and time variables; Weekday/Weekend includes a slash within the
	 * name.
	 */
	String QUARTER = "Quarter";
	String MONTH = "Month";
	String DAY_OF_WEEK = "dayOfWeek";
	String IS_WEEKDAY = "Weekday/Weekend";
	String HOUR = "Hour";
	String MINUTE = "Minute";
	
}
