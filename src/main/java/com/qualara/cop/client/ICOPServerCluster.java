/*
 * Declares creating, updating and deleting server clusters; delete takes only a ClusterId, while
 * create and update take a whole ServerCluster.
 */
package com.qualara.cop.client;

import com.qualara.cop.schema.ClusterId;
import com.qualara.cop.schema.ServerCluster;

/**
 * The coordinator client that manages server clusters.
 */
public interface ICOPServerCluster extends ICOPClient {

    String createClusterServer(ServerCluster serverCluster);

    boolean deleteClusterServer(ClusterId clusterId);

    boolean updateClusterServer(ServerCluster serverCluster);
}
