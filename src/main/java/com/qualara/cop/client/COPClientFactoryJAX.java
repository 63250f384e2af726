package com.qualara.cop.client;

import com.qualara.cop.Copyright;

/**
 * COPClientFactoryJAX creates Collaboration and Deployment Services client
 * instances that use JAX WS.
 * 
 * This factory creates client interfaces for SPSS servers, for SPSS Statistics
 * server cluster and requesters. User of this factory can receive the client
 * interfaces from this factory.
 * 
 * All returned interfaces are backed by the same shared client instance; each
 * call switches that instance to the matching requester type.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Northwind\r\n\r\nNorthwind SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Northwind Ltd. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Ltd.\r\n\r\n")
public class COPClientFactoryJAX {
    
	/**
	 * Server Level Interface
	 */
	public static int SERVER_INTERFACE_TYPE = 0;

	/**
	 * Single Server Level Interface
	 */
	public static int REQUESTER_INTERFACE_TYPE = 1;

	/**
	 * Multiple Server Level Interface
	 */
	public static int CLUSTER_INTERFACE_TYPE = 2;

    /**
     * getCOPClientForServer returns Client interface for the SPSS Statistics services
     * Methods exposed by the interface are meant to be used to register
     * SPSS Statistics application servers.
     * @return ICOPClientForServerJAX
     */
    public static ICOPClientForServerJAX getCOPClientForServer() {

        // The JAX factory keeps its own shared instance in COPClientImplJAX, separate from the one
        // COPClientFactory uses. Setting the type here changes it for every interface already
        // returned from this factory.
        ICOPClientForServerJAX clientInterface = (ICOPClientForServerJAX) COPClientImplJAX.instance();
        COPClientImplJAX.setRequesterType(SERVER_INTERFACE_TYPE);
        return clientInterface;
    }

    /**
     * getCOPClientForRequester returns client interface for the SPSS Statistics Services
     * Methods exposed by the interface are meant to be used by SPSS Statistics
     * application servers.
     * @return ICOPClientForRequesterJAX
     */
    public static ICOPClientForRequesterJAX getCOPClientForRequester() {
        // This switches the shared JAX instance to REQUESTER_INTERFACE_TYPE (1); earlier server or
        // cluster handles then see requester mode.
        ICOPClientForRequesterJAX clientInterface = (ICOPClientForRequesterJAX) COPClientImplJAX.instance();
        COPClientImplJAX.setRequesterType(REQUESTER_INTERFACE_TYPE);
        return clientInterface;
    }

    /**
     * getCOPServerCluster returns client interface for SPSS Statistics  Server Cluster management
     * @return ICOPServerClusterJAX
     */
    public static ICOPServerClusterJAX getCOPServerCluster() {
        // This switches the shared JAX instance to CLUSTER_INTERFACE_TYPE (2). The type constants
        // are public and non-final, so reassigning them changes the value passed here.
        ICOPServerClusterJAX clientInterface = (ICOPServerClusterJAX)COPClientImplJAX.instance();
        COPClientImplJAX.setRequesterType(CLUSTER_INTERFACE_TYPE);
        return clientInterface;
    }
}
