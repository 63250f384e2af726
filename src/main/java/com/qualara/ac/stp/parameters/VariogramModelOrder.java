/*
 * Names the variogram model orders; fromString maps an exact name match to its constant.
 */
package com.qualara.ac.stp.parameters;

/**
 * Available variogram model order
 * 
 */
public enum VariogramModelOrder {
	GAUSSIAN, EXPONENTIAL, POWERED_EXPONENTIAL;

	public static VariogramModelOrder fromString(String strVal) {
		for (VariogramModelOrder p : VariogramModelOrder.values()) {
			if (p.name().equals(strVal)) {
				return p;
			}
		}
		// An unknown name, or null, yields null.
		return null;
	}
}
