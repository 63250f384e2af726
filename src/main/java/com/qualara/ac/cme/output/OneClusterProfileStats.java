/*
 * Groups one cluster's profile results under its cluster id: an array of categorical profile
 * results and an array of continuous profile results, each stored and returned by reference.
 */
package com.qualara.ac.cme.output;

public class OneClusterProfileStats {
	private int clusterId;
	private OneCatProfileStats[] catProfileStats;
	private OneContProfileStats[] contProfileStats;

	public int getClusterId() {
		return clusterId;
	}

	public void setClusterId(int clusterId) {
		this.clusterId = clusterId;
	}

	public OneCatProfileStats[] getCatProfileStats() {
		return catProfileStats;
	}

	public void setCatProfileStats(OneCatProfileStats[] catProfileStats) {
		this.catProfileStats = catProfileStats;
	}

	public OneContProfileStats[] getContProfileStats() {
		return contProfileStats;
	}

	public void setContProfileStats(OneContProfileStats[] contProfileStats) {
		this.contProfileStats = contProfileStats;
	}

}
