package com.qualara.ac.acmath.optimizer.linesearch;

/**
 * Methods used by the line search to compute a new step length.
 */
public enum LineSearchMethod {
	STEP_HALVING,
	BACKTRACKING,
	NON_MON_BACKTRACKING,
	BISECTION,
	QUAD_INTERPOL,
	CUBIC_INTERPOL;
	
	/**
	 * Exact, case-sensitive name match; returns null for unknown or null input.
	 */
	public static LineSearchMethod fromString(String value){
		
		for (LineSearchMethod method : LineSearchMethod.values()){
			if(method.name().equals(value)){
				return method;
			}
		}
		return null;
		
	}

}
