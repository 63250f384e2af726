/*
 * Declares the same lookups as ICOPClientForRequester, with types from the jaxb schema package.
 * Where that interface returns arrays, this one returns the wrapper objects ManagedServers and
 * ServerClusters. ICOPClient supplies the shared connection and credential setters.
 */
package com.qualara.cop.client;

import com.qualara.cop.schema.jaxb.ClusterCriteria;
import com.qualara.cop.schema.jaxb.ManagedServer;
import com.qualara.cop.schema.jaxb.ServerCluster;

/**
 * The coordinator client of a requester: finds services, by type, identifier or cluster.
 */
public interface ICOPClientForRequesterJAX extends ICOPClient {

    com.qualara.cop.schema.jaxb.ManagedServers getServices();

    com.qualara.cop.schema.jaxb.ManagedServers getServicesByType(String serviceType);

    ManagedServer getService(String serviceType);

    ManagedServer getServiceById(String id);

    com.qualara.cop.schema.jaxb.ServerClusters getServerClusters();

    ServerCluster getServerCluster(String clusterId);

    com.qualara.cop.schema.jaxb.ManagedServers getServicesFromCluster(String clusterId);

    ManagedServer getServiceFromCluster(ClusterCriteria clusterCriteria);
}
