/*
 * Lists field comparison functions; fromString returns the exactly matching constant or null.
 */
package com.qualara.ac.acpmml.model.cluster;

public enum CompareFunctionType {
	absDiff,
	gaussSim,
	delta,
	equal,
	table;
	
	public static CompareFunctionType fromString(String value) {
		for (CompareFunctionType p : values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	} 
}
