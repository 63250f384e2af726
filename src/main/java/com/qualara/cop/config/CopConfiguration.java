package com.qualara.cop.config;

/**
 * A list of global Cop configuration settings.
 *
 *
 */
public class CopConfiguration {
	/** GUID for the Cop service */
	public static final String SERVICE_GUID = "9D9FACDF-9274-4be0-8E00-D5139FA80C0D";
	/** String representing the response that Cop should return when checked for status. */
	public static final String SANITY_CHECK_RESPONSE = "success";
	
	/** The Spring name for the routing service bean */
	public static final String ROUTING_SERVICE_BEAN_NAME = "routingServices";
	/** The Spring name for the cluster service bean */
	public static final String CLUSTER_SERVICE_BEAN_NAME = "clusterServers";
	/** The Spring name for the configuration service bean */
	public static final String CONFIGURATION_SERVICE_BEAN_NAME = "configurationServices";
	/** The Spring name for the status service bean */
	public static final String STATUS_SERVICE_BEAN_NAME = "statusServices";


	// Private constructor
	private CopConfiguration(){}
}
