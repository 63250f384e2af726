/*
 * Holds the string identifiers that the cluster evaluation engine and its plan use to name the
 * module, the mapper, reducer and director components, the output channels, and the boolean
 * parameter keys.
 */
package com.qualara.ac.cme.base;

public interface CMEConsts
{
	/** module id */
	public static final String MODULE_ID = "cluster";
	public static final String SINGLE_COMPONENT_DESCRIPTION = "cluster model evaluation engine";
	/** Mapper and reducer component ids */
	public static final String MAPPER_COMPONENT_ID = "cme_mapper";
	public static final String MAPPER_COMPONENT_DESCRIPTION = "mapper component of cme engine";
	public static final String REDUCER_COMPONENT_ID = "cme_reducer";
	public static final String REDUCER_COMPONENT_DESCRIPTION = "reducer component of cme engine";
	public static final String ITERATIVE_DIRECTOR_COMPONENT_ID = "cme";
	public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of cme engine";

	/** output channel names */
	public static final String OUTPUT_CONTAINERCHANNEL_NAME = "CMEOutputContainerChannel";
	public static final String MAPPER_RESULTS_NAME = "CMEMapperResults";
	public static final String REDUCER_RESULTS_NAME = "CMEReducerResults";

	// parameters
  public static final String OUTPUT_INPUT_DATA = "isOutputInputData";
  public static final String MODEL_CAPABILITIES = "isModelCapabilities";

  /**
   * Module and component id of the scoring step that CMEPlan places once per cluster label, ahead
   * of the mapper.
   */
  static final String CLUSTER_SCORE_MODULE = "scoring";

  static final String CLUSTER_SCORE_COMPONENT = "scoring";
}
