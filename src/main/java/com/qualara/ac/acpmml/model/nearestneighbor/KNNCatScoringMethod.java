/*
 * Names the categorical scoring methods and maps a string to one of them, ignoring case.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

public enum KNNCatScoringMethod {
	unknow,
	weightedMajorityVote,
	majorityVote;
	
	public static KNNCatScoringMethod fromString(final String strVal){
		for (KNNCatScoringMethod method : values()) {
			if(method.name().equalsIgnoreCase(strVal)){
				return method;
			}
		}
		// A null or unmatched string falls back to unknow instead of throwing.
		return unknow;
	}
}
