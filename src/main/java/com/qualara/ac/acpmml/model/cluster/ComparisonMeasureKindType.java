/*
 * Marks a comparison measure as distance or similarity; fromString returns null when nothing
 * matches.
 */
package com.qualara.ac.acpmml.model.cluster;

public enum ComparisonMeasureKindType {
	distance,
	similarity;
	
	public static ComparisonMeasureKindType fromString(String value) {
		for (ComparisonMeasureKindType p : values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	} 
}
