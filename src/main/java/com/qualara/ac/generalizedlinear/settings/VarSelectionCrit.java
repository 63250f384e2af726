/*
 * Five variable selection criteria; fromString compares exact names and returns null on no match.
 */
package com.qualara.ac.generalizedlinear.settings;

public enum VarSelectionCrit {
	SCORE, LR, AICC, ASE, WALD;
	
	public static VarSelectionCrit fromString(String value) {
		for (VarSelectionCrit p : VarSelectionCrit.values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	}
}
