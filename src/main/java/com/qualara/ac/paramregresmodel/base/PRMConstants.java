/*
 * Holds the string identifiers shared by the engine's components: module and component IDs with
 * descriptions for the director, mapper and reducer, channel names, the time, status and end-time
 * field names, and a marker string with its label for missing strata.
 */
package com.qualara.ac.paramregresmodel.base;

public interface PRMConstants {
	public static final String MODULE_ID = "lta";
	/**
	 * This ID ends with an underscore separator.
	 */
	public static final String SINGLE_COMPONENT_ID = "paramregresmodel" + "_";
	public static final String SINGLE_COMPONENT_DESCRIPTION = "Paranetric Regression Modeling engine";
	
	public static final String DIRECTOR_COMPONENT_ID = "prm";
	public static final String DIRECTOR_COMPONENT_DESCRIPTION = "Director component of Parametric Regression Modeling engine";
	
	public static final String MAP_COMPONENT_ID = "prm_map";
	public static final String MAP_COMPONENT_DESCRIPTION = "PRM mapper";
	
	public static final String REDUCE_COMPONENT_ID = "prm_reduce";
	public static final String REDUCE_COMPONENT_DESCRIPTION = "PRM reducer";
	
	public static final String OUTPUT_CONTAINERCHANNEL_NAME = "outputContainerChannel";
	
	public static final String MAPPER_SHAREDDATE_FROM_ADMM_NAME = "ToClientRecordChannel";
	
	public static final String TIME_FIELD_NAME = "time";
	public static final String STATUS_FIELD_NAME = "status";
	public static final String FAKE_FIELD_NAME = "fake_endTime";
	
	public static final String missingStrata = "(@#$MISSING$#@)";
	public static final String missingStrataLabel = "MapMissingTo";

}
