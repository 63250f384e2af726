package com.qualara.java_client.core.server;

/**
 * A server named by its cluster: a group of statistics servers that the process coordinator
 * keeps, one of which is chosen when the client connects (see ClusterMgr). Its name is the
 * cluster's id.
 */
public class ClusterObject extends ServerObject {

	public ClusterObject(String name, String desc, int port) {
		super(name, desc, port);
	}

	/** The id of the cluster at the coordinator. */
	public String getClusterId() {
		// The id is the server name itself, with no field of its own.
		return getName();
	}
}
