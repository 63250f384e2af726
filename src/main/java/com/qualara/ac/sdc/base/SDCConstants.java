/*
 * Holds the fixed names the sdc module uses: component ids and descriptions, plus the names and
 * keys of the record and container channels that those components read and write.
 */
package com.qualara.ac.sdc.base;

public interface SDCConstants {
	public static final String MODULE_ID = "sdc";

	/**
	 * Gives "sdc_", which has a trailing underscore, so it stays distinct from the iterative
	 * director id below.
	 */
	public static final String SINGLE_COMPONENT_ID = MODULE_ID + "_";
	public static final String SINGLE_COMPONENT_DESCRIPTION = "sdc engine";

	public static final String MAPPER_COMPONENT_ID = MODULE_ID + "_mapper";
	public static final String MAPPER_COMPONENT_DESCRIPTION = "mapper component of sdc engine";

	public static final String REDUCER_COMPONENT_ID = MODULE_ID + "_reducer";
	public static final String REDUCER_COMPONENT_DESCRIPTION = "reducer component of sdc engine";

	/**
	 * Equal to MODULE_ID itself, so the director id is simply "sdc".
	 */
	public static final String ITERATIVE_DIRECTOR_COMPONENT_ID = MODULE_ID;
	public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of sdc engine";

	// Output channel keys
	
	public static final String OUTPUT_CONTAINERCHANNEL_NAME = "outputContainerChannel";

	public static final String MAPPER_OUTPUT_RECORDCHANNEL_NAME = "mapResultsChannel";

	public static final String REDUCER_DATA_OUTPUT_RECORDCHANNEL_NAME = "redDataRecordChannel";

	public static final String REDUCER_CUSTOM_OUTPUT_RECORDCHANNEL_NAME = "redCustomResultsChannel";

	/**
	 * BaseComponent.setInputData compares incoming channel names with this exact string to pick
	 * the shared channel; any other name becomes the input channel.
	 */
	public static final String SHARED_DATA_CHANNEL = "sharedDataChannel";

	// DEFAULT shared channel setting
	public static final String MAPPER_SHAREDDATE_NAME = "mapSharedDataChannel";

	public static final String REDUCER_SHAREDDATE_NAME = "redSharedDataChannel";

	public static final String MAPPER_OUTPUT_RECORDCHANNEL_KEYNAME = "mapResultsKey";
	public static final String DEFAULT_REDUCER_INPUT_RECORDCHANNEL_NAME = "pushRecordChannel";
	public static final String REDUCER_OUTPUT_RECORDCHANNEL_NAME = "redResultsChannel";
	public static final String REDUCER_OUTPUT_RECORDCHANNEL_KEYNAME = "redResultsKey";

}
