/*
 * Three-way choice of selection type, parsed by exact case-sensitive name.
 */
package com.qualara.ac.generalizedlinear.settings;

public enum CritProbSelType {
	USER_SPECIFIED,
	GMEAN,
	FMEASURE;
	
	public static CritProbSelType fromString(String value) {
		for (CritProbSelType p :values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		// Callers must handle null for unknown names.
		return null;
		
	}
}
