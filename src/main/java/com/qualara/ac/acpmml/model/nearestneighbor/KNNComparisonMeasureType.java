/*
 * Lists the comparison measures and parses a name into one by checking each constant in
 * declaration order, ignoring case.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

public enum KNNComparisonMeasureType {
	unknow,
	euclidean,
	squaredEuclidean,
	chebychev,
	cityBlock,
	minkowski,
	simpleMatching,
	jaccard,
	tanimoto,
	binarySimilarity;
	
	public static KNNComparisonMeasureType fromString(final String value){
		for(KNNComparisonMeasureType p : KNNComparisonMeasureType.values()){
			if(p.name().equalsIgnoreCase(value))
				return p;
		}
		// Null or unrecognized names return unknow.
		return KNNComparisonMeasureType.unknow;
	}
}
