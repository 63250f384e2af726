/*
 * Tells whether a measure is a distance or a similarity, and parses it from text by name without
 * regard to case.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

public enum KNNComparisonMeasureKindType {
	unknow,
	distance,
	similarity;
	
	public static KNNComparisonMeasureKindType fromString(final String value){
		for(KNNComparisonMeasureKindType p : KNNComparisonMeasureKindType.values()){
			if(p.name().equalsIgnoreCase(value))
				return p;
		}
		// Any unmatched or null value maps to unknow.
		return KNNComparisonMeasureKindType.unknow;
	}
}
