/*
 * Two-value constant kind, parsed from its exact, case-sensitive name.
 */
package com.qualara.ac.generalizedlinear.settings;

public enum ConstantType {
	MEAN,
	VALUE;
	public static ConstantType fromString(String value) {
		for (ConstantType p : values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		// Unmatched or null input yields null.
		return null;
	}
}
