/*
 * Pairs a cluster's CFRecord with its id, name, size, mean cluster distance, distance threshold
 * and an IIPair position. It also reads per-variable statistics out of the record. The mean and
 * variance readers call getCfrecord() directly, so a record must be set before they are used.
 * getProportionsOfCatVar instead returns null when no record is set.
 */
package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acbase.tuple.IIPair;

public class ClusterStats {

	private CFRecord cfrecord = null;
	private String id = null;
	private String name = null;
	private int size = 0;	// 簇大小
	private double meanClusterDistance;	// 平均簇距离
	/**
	 * Stays -1 until a threshold is set.
	 */
	private double distanceThreshold = -1;	// 距离阈值
	private IIPair position = null;	// 位置
	
	public ClusterStats() {
		
	}
	
	public ClusterStats(String pid, String pname, int psize) {
		id = pid;
		name = pname;
		size = psize;
	}
	
	public CFRecord getCfrecord() {
		return cfrecord;
	}

	public void setCfrecord(CFRecord cfrecord) {
		this.cfrecord = cfrecord;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public double getMeanClusterDistance() {
		return meanClusterDistance;
	}

	public void setMeanClusterDistance(double meanClusterDistance) {
		this.meanClusterDistance = meanClusterDistance;
	}

	public double getDistanceThreshold() {
		return distanceThreshold;
	}

	public void setDistanceThreshold(double distanceThreshold) {
		this.distanceThreshold = distanceThreshold;
	}

	public IIPair getPosition() {
		return position;
	}

	public void setPosition(IIPair position) {
		this.position = position;
	}
	
	/**
	 * Returns 0 when the record has no mean array or index is past its end.
	 */
	public double getMeanOfContVar(int index) {
		double value = 0;
		double[] mean = getCfrecord().getMean();
		if (null != mean && index < mean.length) {
			value = mean[index];
		}
		return value;
	}
	
	// 返回按(N-1)/N修正后的方差
	public double getVarianceOfContVar(int index) {
		double value = 0;
		double[] variance = getCfrecord().getVariance();
		if (null != variance && index < variance.length) {
			// e.g. a stored variance of 2 with N = 4 gives 2 * 3/4 = 1.5; N = 1 gives 0.
			value = variance[index] * ((((double)getCfrecord().getN() - 1) / (double)getCfrecord().getN() ));
		}
		return value;
	}
	
	/**
	 * 返回指定分类型变量的各类别比例
	 */
	public double[] getProportionsOfCatVar(int index) {
		if (null != cfrecord) {
			return cfrecord.getProportionsOfCatVar(index);
		}
		else {
			return null;
		}
	}
}
