/*
 * Contract for measuring distance between two CFRecords, given per-variable variances and a total
 * case count.
 */
package com.qualara.ac.acpmml.model.cluster;

/**
 * 距离计算接口
 */
public interface Distance {

	public double getDistance(CFRecord first, CFRecord second);
	
	// 数值类型计算时，需要用到每个属性变量方差
	
	public void setVariance(double[] variance);
	
	public void setTotalCases(long totalCases);
}
