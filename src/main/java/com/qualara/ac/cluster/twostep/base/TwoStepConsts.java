/*
 * Holds the module and component identifiers, display descriptions and result names of the
 * two-step engine, plus two numeric limits.
 */
package com.qualara.ac.cluster.twostep.base;

public interface TwoStepConsts {
	/**
	 * The plans address the mapper and reducer components by pairing MODULE_ID with
	 * MAPPER_COMPONENT_ID or REDUCER_COMPONENT_ID, so changing any of these values changes which
	 * component a stream or shared-data channel targets.
	 */
	public static final String MODULE_ID = "cluster";
	public static final String SINGLE_COMPONENT_ID = "twostep_";
	public static final String SINGLE_COMPONENT_DESCRIPTION = "twostep engine";
	public static final String MAPPER_COMPONENT_ID = "twostep_mapper";
	public static final String MAPPER_COMPONENT_DESCRIPTION= "mapper component of twostep engine";
	public static final String REDUCER_COMPONENT_ID = "twostep_reducer";
	public static final String REDUCER_COMPONENT_DESCRIPTION= "reducer component of twostep engine";
	public static final String FINALIZER_COMPONENT_ID = "twostep_finalizer";
	public static final String FINALIZER_COMPONENT_DESCRIPTION= "finalizer component of twostep engine";
	public static final String ITERATIVE_DIRECTOR_COMPONENT_ID = "twostep";
	public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION= "iterative director component of twostep engine";
	public static final String OUTPUT_CONTAINERCHANNEL_NAME = "TwoStepOutputContainerChannel";
	public static final String MAPPER_RESULTS_NAME = "TwoStepMapperResults";
	public static final String REDUCER_RESULTS_NAME = "TwoStepReducerResults";

	public static final double TOLERANCE = 1.0e-13;
	
	public static final int MAX_PARAMETERS_THRESHOLD = 5000;
}
