/*
 * Declares lookups that return schema ManagedServer and ServerCluster objects, as plain arrays
 * where there can be many. Implementations also carry the host, port and credential setters of
 * ICOPClient.
 */
package com.qualara.cop.client;

import com.qualara.cop.schema.ClusterCriteria;
import com.qualara.cop.schema.ManagedServer;
import com.qualara.cop.schema.ServerCluster;

/**
 * The coordinator client of a requester: finds services, by type, identifier or cluster.
 */
public interface ICOPClientForRequester extends ICOPClient {

    ManagedServer[] getServices();

    ManagedServer[] getServicesByType(String serviceType);

    ManagedServer getService(String serviceType);

    ManagedServer getServiceById(String id);

    ServerCluster[] getServerClusters();

    ServerCluster getServerCluster(String clusterId);

    ManagedServer[] getServicesFromCluster(String clusterId);

    /**
     * Takes a criteria object instead of a cluster identifier.
     */
    ManagedServer getServiceFromCluster(ClusterCriteria clusterCriteria);
}
