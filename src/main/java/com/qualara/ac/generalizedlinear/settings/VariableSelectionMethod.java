/*
 * Lists four selection methods; fromString returns the constant whose name matches exactly
 * (case-sensitive), else null, including for null input.
 */
package com.qualara.ac.generalizedlinear.settings;

public enum VariableSelectionMethod {
	
	LASSO,
	RIDGE,
	ELASTIC_NET,
	FORWARD_STEPWISE;
	
	public static VariableSelectionMethod fromString(String value) {
		for (VariableSelectionMethod p : values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	}

}
