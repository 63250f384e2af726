package com.qualara.ac.output.cluster.data;

import java.util.List;
import java.util.Map;

/**
 * The profiles of all clusters: their names in model order, the cluster name each statistics
 * description stands for, and each cluster's {@link WithinClusterValue} by name.
 */
public class WithinClusterProfile {
	private List<String> clusterNames;
	/**
	 * Maps each statistics description to the cluster name it stands for.
	 */
	private Map<String, String> clusterNameMap;
	/**
	 * Keyed by the names in clusterNames.
	 */
	private Map<String, WithinClusterValue> clusterValueMap;

	public WithinClusterProfile(List<String> clusterNames, Map<String, String> clusterNameMap,
			Map<String, WithinClusterValue> clusterValueMap) {
		this.clusterNames = clusterNames;
		this.clusterNameMap = clusterNameMap;
		this.clusterValueMap = clusterValueMap;
	}

	public List<String> getClusterNames() {
		return clusterNames;
	}

	public Map<String, String> getClusterNameMap() {
		return clusterNameMap;
	}

	public Map<String, WithinClusterValue> getClusterValueMap() {
		return clusterValueMap;
	}
}
