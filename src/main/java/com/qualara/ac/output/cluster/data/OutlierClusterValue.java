package com.qualara.ac.output.cluster.data;

import java.util.List;
import java.util.Map;

/**
 * The outliers of a cluster model in order of strength: their names and labels, record counts and
 * strengths, the cluster names, and the probability of each outlier belonging to each cluster,
 * both by cluster (one value per outlier) and by outlier (one value per cluster).
 */
public class OutlierClusterValue {
	/**
	 * outlierNames, outlierLabels, counts and lengths are parallel, one entry per outlier in order
	 * of strength.
	 */
	private List<String> outlierNames;
	private List<String> outlierLabels;
	private List<Integer> counts;
	/**
	 * Each outlier's strength.
	 */
	private List<Double> lengths;
	private List<String> clusterNames;
	/**
	 * Keyed by cluster, one probability per outlier in outlier order.
	 */
	private Map<String, List<Double>> valuesByCluster;
	/**
	 * Keyed by outlier, one probability per cluster.
	 */
	private Map<String, List<Double>> valuesByOutlier;

	public OutlierClusterValue(List<String> outlierNames, List<String> outlierLabels, List<Integer> counts,
			List<Double> lengths, List<String> clusterNames, Map<String, List<Double>> valuesByCluster,
			Map<String, List<Double>> valuesByOutlier) {
		this.outlierNames = outlierNames;
		this.outlierLabels = outlierLabels;
		this.counts = counts;
		this.lengths = lengths;
		this.clusterNames = clusterNames;
		this.valuesByCluster = valuesByCluster;
		this.valuesByOutlier = valuesByOutlier;
	}

	public List<String> getOutlierNames() {
		return outlierNames;
	}

	public List<String> getOutlierLabels() {
		return outlierLabels;
	}

	public List<Integer> getCounts() {
		return counts;
	}

	public List<Double> getLengths() {
		return lengths;
	}

	public List<String> getClusterNames() {
		return clusterNames;
	}

	public Map<String, List<Double>> getValuesByCluster() {
		return valuesByCluster;
	}

	public Map<String, List<Double>> getValuesByOutlier() {
		return valuesByOutlier;
	}
}
