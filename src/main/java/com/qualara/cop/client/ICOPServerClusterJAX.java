/*
 * Declares the cluster calls a coordinator client adds, on the JAXB schema types: create returns a
 * String, while delete and update return a boolean.
 */
package com.qualara.cop.client;

import com.qualara.cop.schema.jaxb.ClusterId;
import com.qualara.cop.schema.jaxb.ServerCluster;

/**
 * The coordinator client that manages server clusters.
 */
public interface ICOPServerClusterJAX extends ICOPClient {

    String createClusterServer(ServerCluster serverCluster);

    boolean deleteClusterServer(ClusterId clusterId);

    boolean updateClusterServer(ServerCluster serverCluster);
}
