/*
 * Two ways of producing substituted values; fromString returns the constant whose exact name
 * matches, or null when none does.
 */
package com.qualara.ac.tcm.analysis.parameter;

/**
 * Method to generate substituted values.
 */
public enum SubstitutedValuesMethod {
	
	FIRST_PREDICTED,
	ALL_PREDICTED;
	
	public static SubstitutedValuesMethod fromString(String value){
		SubstitutedValuesMethod[] methods = values();
		for (SubstitutedValuesMethod e : methods) {
			if(e.name().equals(value)){
				return e;
			}
		}
		return null;
	}

}
