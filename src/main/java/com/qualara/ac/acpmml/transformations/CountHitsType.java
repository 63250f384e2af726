/*
 * Two hit-counting modes; fromString returns null instead of throwing for an unmatched name.
 */
package com.qualara.ac.acpmml.transformations;

public enum CountHitsType {
	allHits,
	bestHits;
	
	public static CountHitsType fromString(String value) {
		CountHitsType retVal = null;
		
		try {
			retVal = valueOf(value);
		} catch(IllegalArgumentException e) {
		}
		
		return retVal;
	}
}
