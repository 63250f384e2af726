package com.qualara.cop.client;

import com.qualara.cop.Copyright;

/**
 * COPClientFactory creates Collaboration and Deployment Services client
 * instances.
 * 
 * This factory creates client interfaces for SPSS servers, for SPSS Statistics
 * server cluster and requesters. User of this factory can receive the client
 * interfaces from this factory.
 * 
 * All returned interfaces are backed by the same shared client instance; each
 * call switches that instance to the matching requester type.
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Northwind\r\n\r\nNorthwind SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Northwind Ltd. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Ltd.\r\n\r\n")
public class COPClientFactory {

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
   * ICOPClientForServer builds and returns client interface for the
   * SPSS Statistics services. Methods exposed by the interface are meant
   * to be used to use SPSS Statistics application servers.
   * 
   * @return ICOPClientForServer
   */
  public static ICOPClientForServer getCOPClientForServer() {

    // The cast comes before the requester type is set, so a cast failure leaves the shared
    // instance's current type untouched. Because every factory method returns the same shared
    // object, a later call to another factory method changes the type seen by clients already
    // handed out.
    ICOPClientForServer clientInterface = (ICOPClientForServer) COPClientImpl.instance();
    COPClientImpl.setRequesterType(SERVER_INTERFACE_TYPE);
    return clientInterface;
  }

  /**
   * ICOPClientForRequester builds and returns requester client interface
   * to acquire SPSS Statistics services. Methods exposed by the
   * interface are meant to be used by SPSS Statistics application servers.
   * 
   * @return ICOPClientForRequester
   */
  public static ICOPClientForRequester getCOPClientForRequester() {
    // The same shared instance is switched to requester mode here; any ICOPClientForServer
    // obtained earlier now runs with REQUESTER_INTERFACE_TYPE too.
    ICOPClientForRequester clientInterface = (ICOPClientForRequester) COPClientImpl.instance();
    COPClientImpl.setRequesterType(REQUESTER_INTERFACE_TYPE);
    return clientInterface;
  }

  /**
   * getCOPServerCluster returns client interface for SPSS Statistics Server
   * Cluster management.
   * 
   * @return ICOPServerCluster
   */
  public static ICOPServerCluster getCOPServerCluster() {
    // The cluster interface is also the shared instance, switched to CLUSTER_INTERFACE_TYPE (2);
    // other holders of that instance see the change.
    ICOPServerCluster clientInterface = (ICOPServerCluster) COPClientImpl.instance();
    COPClientImpl.setRequesterType(CLUSTER_INTERFACE_TYPE);
    return clientInterface;
  }
}
