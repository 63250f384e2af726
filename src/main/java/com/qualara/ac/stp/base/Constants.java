/*
 * Holds the string identifiers, descriptions, output channel names and reducer result names for
 * the engine's single, mapper, reducer and iterative director components, each with a score
 * counterpart, plus one integer bin count; as interface fields they are all implicitly public,
 * static and final.
 */
package com.qualara.ac.stp.base;

public interface Constants {
	String MODULE_ID = "stp";
	/**
	 * Appending the char '_' to a String concatenates, so this is "stp_", which makes
	 * MAPPER_COMPONENT_ID "stp_mapper" and REDUCER_COMPONENT_ID "stp_reducer".
	 */
	String SINGLE_COMPONENT_ID = MODULE_ID + '_';
	String SINGLE_SCORE_COMPONENT_ID = "score_";
	String STP_EXECUTION_STREAM_ID = "0";
	String SINGLE_COMPONENT_DESCRIPTION = "STP engine";
	String SINGLE_SCORE_COMPONENT_DESCRIPTION = "STPScore engine";
	String MAPPER_COMPONENT_ID = SINGLE_COMPONENT_ID + "mapper";
	String MAPPER_COMPONENT_DESCRIPTION = "mapper component of STP engine";
	/**
	 * The score identifiers are plain literals and are not built from MODULE_ID.
	 */
	String SCORE_MAPPER_COMPONENT_ID = "score_mapper";
	String SCORE_MAPPER_COMPONENT_DESCRIPTION = "mapper component of STPScore engine";
	String REDUCER_COMPONENT_ID = SINGLE_COMPONENT_ID + "reducer";
	String REDUCER_COMPONENT_DESCRIPTION = "reducer component of STP engine";
	String SCORE_REDUCER_COMPONENT_ID = "score_reducer";
	String SCORE_REDUCER_COMPONENT_DESCRIPTION = "reducer component of STPScore engine";

	/**
	 * Equals MODULE_ID, so the director id is just "stp".
	 */
	String ITERATIVE_DIRECTOR_COMPONENT_ID = MODULE_ID;
	String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of STP engine";
	String SCORE_ITERATIVE_DIRECTOR_COMPONENT_ID = "score";
	String SCORE_EXECUTION_STREAM_ID = "0";
	String SCORE_ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of STPScore engine";

	String OUTPUT_CONTAINERCHANNEL_NAME = "STP_OutputContainerChannel";
	String SCORE_OUTPUT_CONTAINERCHANNEL_NAME = "STPScore_OutputContainerChannel";

	String REDUCER_RESULTS_NAME = "STP_ReducerResults";
	String SCORE_REDUCER_RESULTS_NAME = "STPScore_ReducerResults";

	int NBINS_SCATTERPLOT = 20;

}
