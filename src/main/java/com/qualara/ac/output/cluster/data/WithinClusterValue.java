package com.qualara.ac.output.cluster.data;

import com.qualara.ac.outputdeprecated.common.data.vm.StringDataText;

import java.util.List;

/**
 * The profile of one cluster as the model documents give it: the importance of each input within
 * the cluster, the centers of its continuous inputs (with their covariances) and of its
 * categorical inputs (the counts of each category and whether the most frequent one is tied), and
 * the cluster's goodness, importance and record count.
 */
public class WithinClusterValue {
	private List<Double> featureImportances;
	/**
	 * continuousCenters and continuousCovariances go together, one entry per continuous input.
	 */
	private List<Double> continuousCenters;
	private List<Double> continuousCovariances;
	/**
	 * categoricalCenters, categoricalCenterCounts and categoricalIsTied go together, one entry per
	 * categorical input. Each counts list holds the counts of that input's categories.
	 */
	private List<StringDataText> categoricalCenters;
	private List<List<Double>> categoricalCenterCounts;
	private List<Boolean> categoricalIsTied;
	/**
	 * goodness and clusterImportance are boxed and may be null. count is a primitive and always
	 * has a value.
	 */
	private Double goodness;
	private Double clusterImportance;
	private int count;

	public WithinClusterValue(List<Double> featureImportances, List<Double> continuousCenters,
			List<Double> continuousCovariances, List<StringDataText> categoricalCenters,
			List<List<Double>> categoricalCenterCounts, List<Boolean> categoricalIsTied, Double goodness,
			Double clusterImportance, int count) {
		this.featureImportances = featureImportances;
		this.continuousCenters = continuousCenters;
		this.continuousCovariances = continuousCovariances;
		this.categoricalCenters = categoricalCenters;
		this.categoricalCenterCounts = categoricalCenterCounts;
		this.categoricalIsTied = categoricalIsTied;
		this.goodness = goodness;
		this.clusterImportance = clusterImportance;
		this.count = count;
	}

	public List<Double> getFeatureImportances() {
		return featureImportances;
	}

	public List<Double> getContinuousCenters() {
		return continuousCenters;
	}

	public List<Double> getContinousCovariances() {
		return continuousCovariances;
	}

	public List<StringDataText> getCategoricalCenters() {
		return categoricalCenters;
	}

	public List<List<Double>> getCategoricalCenterCounts() {
		return categoricalCenterCounts;
	}

	public List<Boolean> getCategoricalIsTied() {
		return categoricalIsTied;
	}

	public Double getGoodness() {
		return goodness;
	}

	public Double getClusterImportance() {
		return clusterImportance;
	}

	public int getCount() {
		return count;
	}
}
