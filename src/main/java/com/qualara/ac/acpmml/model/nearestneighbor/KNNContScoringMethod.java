/*
 * Names the scoring methods for continuous targets and parses text into one, ignoring case.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

public enum KNNContScoringMethod {
	unknown,
	average,
	mean,
	weightedAverage,
	median;
	
	public static KNNContScoringMethod fromString(final String strVal){
		for (KNNContScoringMethod method : values()) {
			if(method.name().equalsIgnoreCase(strVal)){
				return method;
			}
		}
		// Null or unmatched text returns unknown instead of throwing.
		return unknown;
	}
}
