package com.qualara.ac.admm.fitting.common;

public enum ADMMConverCrit {

	/**
	 * Indicator not all converged
	 */
	NOT_ALL,
	
	/**
	 * Indicator all converged
	 */
	ALL_CONVERGED,
	
	/**
	 * Indicator stopping due to max number of line search iterations reached
	 */	
	MAX_LINESEARCHITERS,
	
	/**
	 * Indicator of stopping due to complete separation
	 */
	COMPLETE_SEPARATION,
	
	/**
	 * Indicator of stopping due to quasi-complete separation
	 */
	QUASI_SEPARATION,
	
	/**
	 * Redundant hessian
	 */
	REDUNDANT_HESSIAN,
	
	/**
	 * Indicator stopping due to max number of iterations reached
	 */
	MAX_ITERATIONS,
	
	/**
	 * Indicator of stopping due to invalid statistics
	 */
	INVALIDSTATS;
	
	/**
     * Returns enum with specified name (exact, case-sensitive match); returns
     * null if no match
     * 
     * @param name
     * @return Enum where name = that specified if exist, otherwise, returns null
     */
	public static ADMMConverCrit fromString(String name) {
		// Exact, case-sensitive name match; null or unknown names yield null instead of throwing.
		for (final ADMMConverCrit ic : ADMMConverCrit.values()) {
			if (ic.name().equals(name)) {
				return ic;
			}
		}
		return null;
	}
	
	/**
     * Returns enum with specified ordinal id; returns null if no match
     * 
     * @param id
     * @return Enum where ordinal id = that specified if exist, otherwise, returns null
     */
	public static ADMMConverCrit valueOf(int id) {
		// Lookup by declaration order, so reordering constants changes which id maps to which
		// reason.
		for (final ADMMConverCrit ic : ADMMConverCrit.values()) {
			if (ic.ordinal() == id) {
				return ic;
			}
		}
		return null;
	}
}
