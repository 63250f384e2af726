/*
 * Lists clustering algorithm kinds; fromString matches a constant name exactly and
 * case-sensitively, returning null otherwise.
 */
package com.qualara.ac.acpmml.model.cluster;

/**
 * 聚类模型算法类型
 */
public enum ClusteringModelType {
	AnomalyDetection,
	KMeans,
	Kohonen,
	TwoStep,
	StandardCluster;
	
	public static ClusteringModelType fromString(String value) {
		for (ClusteringModelType p : values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	} 
}
