package com.qualara.ae.client;

import java.util.Map;

/**
 * The management of the server: its version, settings and features.
 */
public interface ServerManagementApi {

	/**
	 * No method here declares ApiException, unlike the other client API interfaces.
	 */
	void quiesce(String serverID);

	String prepareForQuiesceAndMove(String tieredGroupName, String destinationCluster);

	void clusterQuiesceAndMove(String tieredGroupName);

	String getTieredGroupStatus(String tieredGroupName);

	void abortQuiesceAndMove(String tieredGroupName);

	Map<String,String> getFeatureFlags();

	void updateFeatureFlags(Map<String,String> flags);
}

