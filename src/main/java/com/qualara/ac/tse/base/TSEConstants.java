package com.qualara.ac.tse.base;

/** TSE module constants */
public interface TSEConstants
{
	/** TSE module ID */
	public final static String MODULE_ID = "tse";
	/** single component ID */
	public static final String SINGLE_COMPONENT_ID = "tse_";
	/** single component description */
	public static final String SINGLE_COMPONENT_DESCRIPTION = "TSE engine";
	
	/** mapper component ID */
	public static final String MAPPER_COMPONENT_ID = "tse_mapper";
	/** container output mapper component ID */
	public static final String MAPPER_COMPONENT_ID_CONTAINER_OUT = "tse_container_mapper";
	/** mapper component description */
	public static final String MAPPER_COMPONENT_DESCRIPTION = "mapper component of TSE engine";
	/** representative series mapper component ID */
    public static final String MAPPER_COMPONENT_ID_REPRESENT = "tse_mapper_rep";
    /** representative series mapper component description */
    public static final String MAPPER_COMPONENT_ID_REPRESENT_DESCRIPTION = "Representive series selection map component of TSE engine";
    /** representative series reducer component ID */
    public static final String REDUCER_COMPONENT_ID_REPRESENT = "tse_reducer_rep";
    /** representative series reducer component description */
    public static final String REDUCER_COMPONENT_ID_REPRESENT_DESCRIPTION = "Representive series selection reduce component of TSE engine";

	/** reducer component ID */
	public static final String REDUCER_COMPONENT_ID = "tse_reducer";
	/** reducer component description */
	public static final String REDUCER_COMPONENT_DESCRIPTION = "reducer component of TSE engine";
	
	
	/** iterative director component ID */
	public static final String ITERATIVE_DIRECTOR_COMPONENT_ID = "tse";
	/** iterative director component description */
	public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of TSE engine";

	/** output container channel name */
	public static final String OUTPUT_CONTAINERCHANNEL_NAME = "outputContainerChannel";
	/** mapper output record channel name */
	public static final String MAPPER_OUTPUT_RECORDCHANNEL_NAME = "mapResultsChannel";
	/** reducer output record channel name */
	public static final String REDUCER_OUTPUT_RECORDCHANNEL_NAME = "redResultsChannel";
	/** share data channel from mapper to reducer */
	public static final String SHARED_DATA_CHANNEL = "sharedDataChannel";
	
	/** mapper key */
	public static final String MAPPER_KEY = "mapperKey";
	/** reducer key */
	public static final String REDUCER_KEY = "reducerKey";
	
	/** tolerance threshold */
	public static final double TOLERANCE = 1e-14;
	/** mapper output container name */
	public static final String MAPPER_JSON_CONTAINER = "TSEUnivariate";
	/** JSON message container name */
	public static final String JSON_MESSAGE_CONTAINER = "TSEMessage";
	/** director output container name */
	public static final String DIRECTOR_CONTAINER = "TSEOutput";
	/** iterative director PMML output container name */
	public static final String CLUSTER_PMML_OUTPUT = "ClusterPMML";
	/** iterative director cluster stat output container name */
	public static final String CLUSTER_STATXML_OUTPUT = "ClusterStatXML";

}
