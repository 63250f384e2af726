/*
 * Names the two cluster model class kinds; fromString returns the exactly matching constant, else
 * null.
 */
package com.qualara.ac.acpmml.model.cluster;

/**
 *	聚类模型分类类型，分为以中心点和以分布
 */
public enum ClusterModelClassType {
	
	centerBased, distributionBased;
	
	public static ClusterModelClassType fromString(String value) {
		for (ClusterModelClassType p : values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	} 
}
