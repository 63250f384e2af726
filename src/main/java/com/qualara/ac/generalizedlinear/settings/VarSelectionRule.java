/*
 * Four variable selection rules; fromString compares exact names and returns null on no match.
 */
package com.qualara.ac.generalizedlinear.settings;

public enum VarSelectionRule {
	NONE, SINGLE, SFACTOR, CONTAINMENT;
	
	public static VarSelectionRule fromString(String value) {
		for (VarSelectionRule p : VarSelectionRule.values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	}
}
