package com.qualara.vis.modelviewer.datamodel;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cluster of a clustering model: its name, the label and description the user gives it, its
 * size and its centre (the value of each predictor).
 */
@Copyright
public class Cluster {

	private final String clusterName;
	/**
	 * Label and description start empty rather than null, so they can be shown without a null
	 * check.
	 */
	private String label = "";
	private String customDescription = "";
	/**
	 * The size is 0 until it is set.
	 */
	private int size;
	/**
	 * Keeps the predictors in the order first set; setting a predictor again replaces its value
	 * but keeps its place.
	 */
	private final Map<String, String> center = new LinkedHashMap<String, String>();

	public Cluster(String clusterName) {
		this.clusterName = clusterName;
	}

	public String getClusterName() {
		return clusterName;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getCustomDescription() {
		return customDescription;
	}

	public void setCustomDescription(String customDescription) {
		this.customDescription = customDescription;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setCenter(String feature, String value) {
		center.put(feature, value);
	}

	/** The centre value of the predictor; null when the cluster gives none. */
	public String getCenter(String feature) {
		return center.get(feature);
	}
}
