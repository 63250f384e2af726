/*
 * Two log-likelihood types; fromString matches the exact constant name, otherwise null.
 */
package com.qualara.ac.generalizedlinear.settings;

public enum LLType {
	FULL, KERNEL;
	
	public static LLType fromString(String value) {
		for (LLType p : LLType.values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	}
}
