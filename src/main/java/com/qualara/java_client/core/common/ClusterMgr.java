package com.qualara.java_client.core.common;

import com.qualara.cop.client.COPClientFactory;
import com.qualara.cop.client.ICOPClientForRequester;
import com.qualara.cop.schema.ClusterCriteria;
import com.qualara.cop.schema.ClusterId;
import com.qualara.cop.schema.ManagedServer;
import com.qualara.cop.util.ManagedServerHelper;
import com.qualara.java_client.core.server.ClusterObject;
import com.qualara.java_client.core.server.ServerObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The servers of a cluster, as the process coordinator reports them: every member (to ask each
 * for its jobs) or the one the coordinator chooses to serve a connection.
 */
public class ClusterMgr
{
	/**
	 * Only failures of the coordinator calls are logged here; callers see a fallback value instead
	 * of an exception.
	 */
	private static final Logger sLogger = Logger.getLogger(ClusterMgr.class);

	private static ClusterMgr sClusterMgr = null;

	private ClusterMgr()
	{
	}

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized ClusterMgr getClusterMgr()
	{
		if (sClusterMgr == null)
			sClusterMgr = new ClusterMgr();
		return sClusterMgr;
	}

	/**
	 * The server the coordinator chooses in the cluster; the cluster itself where none is
	 * chosen (the connection then fails on it).
	 */
	public ServerObject getServerObjectForCluster(ClusterObject cluster)
	{
		// Only runtime exceptions are caught, so a failed coordinator call falls back to the
		// cluster itself.
		try
		{
			ICOPClientForRequester client = COPClientFactory.getCOPClientForRequester();
			ClusterCriteria criteria = new ClusterCriteria();
			ClusterId clusterId = new ClusterId();
			clusterId.setId(cluster.getClusterId());
			criteria.setClusterId(clusterId);
			ManagedServer server = client.getServiceFromCluster(criteria);
			// A null reply means the coordinator chose no server, and the cluster is returned.
			if (server != null)
				return toServerObject(server, cluster);
		}
		catch (RuntimeException e)
		{
			sLogger.error("No server of cluster " + cluster.getClusterId() + ": " + e.getMessage());
		}
		return cluster;
	}

	/**
	 * Every server of the cluster; none where the coordinator cannot be reached.
	 */
	public List<ServerObject> getServerObjectsForCluster(ClusterObject cluster)
	{
		List<ServerObject> servers = new ArrayList<ServerObject>();
		try
		{
			ICOPClientForRequester client = COPClientFactory.getCOPClientForRequester();
			// A null reply leaves the list empty, the same as an unreachable coordinator.
			ManagedServer[] members = client.getServicesFromCluster(cluster.getClusterId());
			if (members != null)
			{
				for (ManagedServer member : members)
					servers.add(toServerObject(member, cluster));
			}
		}
		catch (RuntimeException e)
		{
			sLogger.error("No servers of cluster " + cluster.getClusterId() + ": " + e.getMessage());
		}
		return servers;
	}

	/** A member as a server to connect to, with the cluster's credentials. */
	private static ServerObject toServerObject(ManagedServer server, ClusterObject cluster)
	{
		// The member takes the cluster's description, not one of its own.
		ServerObject so = new ServerObject(ManagedServerHelper.getHostName(server), cluster.getDesc(),
			ManagedServerHelper.getPortNumber(server));
		so.setUserID(cluster.getUserID());
		so.setPassword(cluster.getPassword());
		so.setDomain(cluster.getDomain());
		if (ManagedServerHelper.getSSLValue(server))
			so.setSslProtocolType(ServerObject.SslProtocolType.values()[1]);
		return so;
	}
}
