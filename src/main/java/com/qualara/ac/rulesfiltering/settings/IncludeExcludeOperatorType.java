/*
 * Operators for the antecedent and consequent item filters; fromString returns the constant whose
 * name matches exactly, or null.
 */
package com.qualara.ac.rulesfiltering.settings;

public enum IncludeExcludeOperatorType {
	INCLUDE_ANY, INCLUDE_ALL, EXCLUDE;
	
	public static IncludeExcludeOperatorType fromString(String val) {
		if ( val != null ) {
			for ( IncludeExcludeOperatorType obj : IncludeExcludeOperatorType.values() ) {
				if ( obj.name().equals(val)) {
					return obj;
				}
			}
		}
		return null;
	}

}
