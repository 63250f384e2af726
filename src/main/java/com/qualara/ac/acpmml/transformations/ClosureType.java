/*
 * Four ways an interval can include or exclude its two end points, each paired with a text name.
 */
package com.qualara.ac.acpmml.transformations;

public enum ClosureType {
	OPEN_CLOSED("openClosed"),  // (a1,a2] 
	OPEN_OPEN("openOpen"),      // (a1, a2)
	CLOSED_OPEN("closedOpen"),  // [a1, a2)
	CLOSED_CLOSED("closedClosed"); // [a1, a2]
	
	private String strVal;
	
	private ClosureType(String name) {
		strVal = name;
	}
	
	/**
	 * Matches the exact, case-sensitive text, such as "openClosed"; text that matches no constant
	 * returns null.
	 */
	public static ClosureType fromString(String value) {
		for(ClosureType type : ClosureType.values()) {
			if(0 == type.strVal.compareTo(value)) {
				return type;
			}
		}
		
		return null;
	}
}
