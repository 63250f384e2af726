/*
 * Remote interface of the routing port, which RoutingServiceStub implements. Queries return one
 * ManagedServer or an array of them, found from criteria, a request or a cluster identifier.
 * Cluster operations create, delete, update and list ServerCluster objects, and each call can
 * throw RemoteException.
 */
package com.qualara.cop.ws.axis;

import com.qualara.cop.schema.ClusterCriteria;
import com.qualara.cop.schema.ClusterId;
import com.qualara.cop.schema.ManagedServer;
import com.qualara.cop.schema.Request;
import com.qualara.cop.schema.Response;
import com.qualara.cop.schema.ServerCluster;
import com.qualara.cop.schema.ServiceCriteria;
import com.qualara.cop.schema.ServiceRequest;

import java.rmi.RemoteException;

/**
 * The coordinator's routing service: finds services and manages server clusters.
 */
public interface RoutingService extends java.rmi.Remote {

    Response sanityCheck(Request request) throws RemoteException;

    ManagedServer[] getServices(ServiceCriteria serviceCriteria) throws RemoteException;

    /**
     * Takes both a ServiceRequest and a ServiceCriteria, as does getService, which returns one
     * server instead of an array.
     */
    ManagedServer[] getServicesByType(ServiceRequest serviceRequest, ServiceCriteria serviceCriteria) throws RemoteException;

    ManagedServer getService(ServiceRequest serviceRequest, ServiceCriteria serviceCriteria) throws RemoteException;

    ManagedServer getServiceById(ServiceRequest serviceRequest) throws RemoteException;

    ServerCluster[] getServerClusters(Request request) throws RemoteException;

    ServerCluster getServerCluster(ClusterId clusterId) throws RemoteException;

    ManagedServer[] getServicesFromServerCluster(ClusterId clusterId) throws RemoteException;

    ManagedServer getServiceFromServerCluster(ClusterCriteria clusterCriteria) throws RemoteException;

    /**
     * Create returns a ClusterId, while delete and update return a Response.
     */
    ClusterId createServerCluster(ServerCluster serverCluster) throws RemoteException;

    Response deleteServerCluster(ClusterId clusterId) throws RemoteException;

    Response updateServerCluster(ServerCluster serverCluster) throws RemoteException;
}
