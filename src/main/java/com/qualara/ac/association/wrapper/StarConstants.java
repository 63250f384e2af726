/*
 * String ids for the star module: the module, director, mapper, reducer and single-thread
 * component names, their descriptions, and channel names.
 */
package com.qualara.ac.association.wrapper;

public interface StarConstants {
	
	public static final String MODULEID = "star";
	public static final String COMPONENTID_SINGLE = "star_";
	public static final String COMPONENTID_DIRECTOR = "star";
	/**
	 * FPGrowthMRPlan and StarGeoInfoMRPlan use these mapper and reducer ids in their stream
	 * components and shared-data targets, so the values must match.
	 */
	public static final String COMPONENTID_MAPPER = "starMapper";
	public static final String COMPONENTID_REDUCER = "starReducer";
	public static final String COMPONENTID_MAPPER2 = "starMapper2";
	public static final String DESCRIPTION_SINGLE = "Single Thread Component of star";
	public static final String DESCRIPTION_DIRECTOR = "Director of star";
	public static final String DESCRIPTION_MAPPER = "Map Component of star";
	public static final String DESCRIPTION_REDUCER = "Reduce Component of star";
	public static final String DUMMY_NAME = "DUMMY_NAME";
	public static final String STATS_RESULTS_NAME = "statResultsChannel";
}
