package com.qualara.ac.output.cluster.data;

import java.util.List;

/**
 * One cluster's profile as the view shows it: its input fields sorted by their importance within
 * the cluster, those importances, and the cluster's center in the same order.
 */
public class WithinCluterForVM {
	/**
	 * fieldNames and featureImportances are parallel and sorted by importance within the cluster.
	 * The center follows the same order.
	 */
	private List<String> fieldNames;
	private List<Double> featureImportances;
	private ClusterCenterForVM center;

	public WithinCluterForVM(List<String> fieldNames, List<Double> featureImportances, ClusterCenterForVM center) {
		this.fieldNames = fieldNames;
		this.featureImportances = featureImportances;
		this.center = center;
	}

	public List<String> getFieldNames() {
		return fieldNames;
	}

	public List<Double> getFeatureImportances() {
		return featureImportances;
	}

	public ClusterCenterForVM getCenter() {
		return center;
	}
}
