/*
 * Holds the string identifiers and descriptions that name the PPM engine's single, mapper, reducer
 * and iterative director components and the score engine's single, director and mapper components,
 * plus the names of the output container channel and the shared reducer results.
 */
package com.qualara.ac.ppm.base;

/**
 * This interface contains a list of string constants used in for PPM regression
 * engine.
 * */
public interface Constants {
	public static final String MODULE_ID = "ppm";

	// regular components
	public static final String SINGLE_COMPONENT_ID = "ppm_";
	public static final String SINGLE_COMPONENT_DESCRIPTION = "PPM engine";

	public static final String MAPPER_COMPONENT_ID = "ppm_mapper";
	public static final String MAPPER_COMPONENT_DESCRIPTION = "mapper component of PPM engine";

	public static final String REDUCER_COMPONENT_ID = "ppm_reducer";
	public static final String REDUCER_COMPONENT_DESCRIPTION = "reducer component of PPM engine";

	/**
	 * Has the same value as MODULE_ID, so the two identifiers compare equal.
	 */
	public static final String ITERATIVE_DIRECTOR_COMPONENT_ID = "ppm";
	public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of PPM engine";

	// container
	public static final String OUTPUT_CONTAINERCHANNEL_NAME = "PPM_OutputContainerChannel";

	// shared data
	public static final String REDUCER_RESULTS_NAME = "PPM_ReducerResults";

	// score components
	public static final String SINGLE_SCORE_COMPONENT_ID = "score_";
	public static final String SINGLE_SCORE_COMPONENT_DESCRIPTION = "PPMScore engine";

	/**
	 * Differs from SINGLE_SCORE_COMPONENT_ID only by that identifier's trailing underscore.
	 */
	public static final String SCORE_DIRECTOR_COMPONENT_ID = "score";
	public static final String SCORE_DIRECTOR_COMPONENT_DESCRIPTION = "director component of PPMScore engine";

	public static final String SCORE_MAPPER_COMPONENT_ID = "score_mapper";
	public static final String SCORE_MAPPER_COMPONENT_DESCRIPTION = "mapper component of PPMScore engine";
}
