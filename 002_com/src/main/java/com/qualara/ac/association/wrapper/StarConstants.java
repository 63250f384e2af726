/*
 * Holds the identifiers and descriptions shared by the star module's components and plans, which
 * find the mapper and reducer by this module id plus a component id.
 */
package com.qualara.ac.association.wrapper;

/**
 * wrapper for star constants
 */
public interface StarConstants {

	/**
	 * The director id equals this module id, while the single-thread id adds an underscore.
	 */
	public static final String MODULEID = "star";

	// single
	public static final String COMPONENTID_SINGLE = "star_";

	// director
	public static final String COMPONENTID_DIRECTOR = "star";

	// mapper
	public static final String COMPONENTID_MAPPER = "starMapper";

	// reducer
	public static final String COMPONENTID_REDUCER = "starReducer";
	
	// Mapper2
	public static final String COMPONENTID_MAPPER2 = "starMapper2";

	public static final String DESCRIPTION_SINGLE = "Single Thread Component of star";

	public static final String DESCRIPTION_DIRECTOR = "Director of star";

	public static final String DESCRIPTION_MAPPER = "Map Component of star";
	
	public static final String DESCRIPTION_REDUCER = "Reduce Component of star";
	
}
