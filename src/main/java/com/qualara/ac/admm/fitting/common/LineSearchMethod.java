/*
 * Enumerates the step-length update strategies for a line search, with lookup by exact constant
 * name.
 */
package com.qualara.ac.admm.fitting.common;

public enum LineSearchMethod {
	STEP_HALVING,
	BACKTRACKING,
	NON_MON_BACKTRACKING,			// Non-montone backtracking (or Quadratic poloynomial interpolation)
	BISECTION,
	QUAD_INTERPOL,
	CUBIC_INTERPOL;
	
	public static LineSearchMethod fromString (String value ) {
		for ( LineSearchMethod p : LineSearchMethod.values()) {
			if (p.name ().equals ( value )) {
				return p;
			}
		}
		// Unknown, null or differently cased names yield null.
		return null;
	}
}
