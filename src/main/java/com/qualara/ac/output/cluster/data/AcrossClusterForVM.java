package com.qualara.ac.output.cluster.data;

import java.util.List;
import java.util.Map;

/**
 * The profiles of all clusters side by side as the view shows them: the input fields sorted by
 * their overall importance, whether each is continuous, those importances, the cluster names and
 * ids in model order, and each cluster's center by name in the same field order.
 */
public class AcrossClusterForVM {
	/**
	 * Index i of fieldNames, isContinuous and featureImportances describes the same field. The
	 * lists are kept as given, not copied.
	 */
	private List<String> fieldNames;
	private List<Boolean> isContinuous;
	private List<Double> featureImportances;
	/**
	 * clusterNames and clusterIds go together in model order, and clusters is keyed by the same
	 * names.
	 */
	private List<String> clusterNames;
	private List<String> clusterIds;
	private Map<String, ClusterCenterForVM> clusters;

	public AcrossClusterForVM(List<String> fieldNames, List<Boolean> isContinuous, List<Double> featureImportances,
			List<String> clusterNames, List<String> clusterIds, Map<String, ClusterCenterForVM> clusters) {
		this.fieldNames = fieldNames;
		this.isContinuous = isContinuous;
		this.featureImportances = featureImportances;
		this.clusterNames = clusterNames;
		this.clusterIds = clusterIds;
		this.clusters = clusters;
	}

	public List<String> getFieldNames() {
		return fieldNames;
	}

	public List<Boolean> getIsContinuous() {
		return isContinuous;
	}

	public List<Double> getFeatureImportances() {
		return featureImportances;
	}

	public List<String> getClusterNames() {
		return clusterNames;
	}

	public List<String> getClusterIds() {
		return clusterIds;
	}

	public Map<String, ClusterCenterForVM> getClusters() {
		return clusters;
	}
}
