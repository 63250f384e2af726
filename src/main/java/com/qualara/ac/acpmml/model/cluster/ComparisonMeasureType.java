/*
 * Lists comparison measures between records; fromString returns the constant with exactly that
 * name, or null when none matches, including null input.
 */
package com.qualara.ac.acpmml.model.cluster;

/**
 * 聚类比较度量类型
 */
public enum ComparisonMeasureType {
	euclidean,
	squaredEuclidean,
	chebychev,
	cityBlock,
	minkowski,
	simpleMatching,
	jaccard,
	tanimoto,
	binarySimilarity,
	loglikelihood;
	
	public static ComparisonMeasureType fromString(String value) {
		for (ComparisonMeasureType p : values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	} 
	
}
