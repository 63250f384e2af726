/*
 * Shared names and thresholds for the TSDP engine: component ids and descriptions, channel and key
 * names, the output file kind, numeric tolerances and a derived row count field name.
 */
package com.qualara.ac.tsdp.base;

/**
 * Fields of an interface are implicitly public static final, so implementing classes can use these
 * names unqualified.
 */
public interface TSDPConstants {
	public static final String MODULE_ID = "tsdp";
	public static final String SINGLE_COMPONENT_ID = "tsdp_";
	public static final String CONVERTOR_API_COMPONENT_ID = "convertor";
	public static final String CONVERTOR_API_COMPONENT_DESCRIPTION = "Convertor component of TSDP engine";
	public static final String SINGLE_COMPONENT_DESCRIPTION = "tsdp engine";
	public static final String MAPPER_COMPONENT_ID = "tsdp_mapper";
	public static final String MAPPER_COMPONENT_DESCRIPTION = "mapper component of TSDP engine";
	public static final String REDUCER_COMPONENT_ID = "tsdp_reducer";
	public static final String REDUCER_COMPONENT_DESCRIPTION = "reducer component of TSDP engine";
	/**
	 * Has the same value as MODULE_ID, so the two ids cannot be told apart by string.
	 */
	public static final String ITERATIVE_DIRECTOR_COMPONENT_ID = "tsdp";
	public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of TSDP engine";
	public static final String OUTPUT_CONTAINERCHANNEL_NAME = "outputContainerChannel";
	public static final String MAPPER_OUTPUT_RECORDCHANNEL_NAME = "mapResultsChannel";
	public static final String REDUCER_DATA_OUTPUT_RECORDCHANNEL_NAME = "redDataRecordChannel";
	public static final String REDUCER_CUSTOM_OUTPUT_RECORDCHANNEL_NAME = "redCustomResultsChannel";
	public static final String TRANSFORMATION_OUTPUT_RECORDCHANNEL_NAME = "transResultsChannel";
	/**
	 * BaseComponent.setInputData compares channel names against this to route the shared data
	 * channel away from the main record input.
	 */
	public static final String SHARED_DATA_CHANNEL = "sharedDataChannel";
	public static final String MAPPER_KEY = "mapperKey";
	public static final String REDUCER_KEY = "reducerKey"; 
	public static final String OUTPUT_FILE = "JSON";
	public static final String MAPPER_JSON_CONTAINER = "dataQuality";
	public static final double TOLERANCE = 1.0E-14;
	public static final double MISS_OR_REGULAR_THRESHOLD = 0.2;
	public static final double IRREGULAR_AVG_TP_THRESHOLD = 0.8;
	public static final String DERIVED_ROWCOUNT_FIELD_NAME = "RowCount";
}
