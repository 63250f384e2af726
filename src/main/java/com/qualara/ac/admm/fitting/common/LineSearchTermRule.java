/*
 * Names the rules deciding when a line search accepts a step.
 */
package com.qualara.ac.admm.fitting.common;

public enum LineSearchTermRule {
	ARMIJO,
	ARMIJO_GOLDSTEIN,
	WOLFE;
	
	public static LineSearchTermRule fromString (String value ) {
		for ( LineSearchTermRule p : LineSearchTermRule.values()) {
			if (p.name ().equals ( value )) {
				return p;
			}
		}
		// No exact, case-sensitive match gives null.
		return null;
	}
}
