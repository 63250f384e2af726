/*
 * String constants for the clustering module: names for its two-step mapper, reducer and
 * finalizer, names for its scoring module and component, and parameter keys with their allowed
 * values.
 */
package com.qualara.ac.tse.base;

/** cluster constants */
public interface ClusterConstants
{
	public static final String CLUSTER_MUDULE 			= "cluster";
    public static final String CLUSTER_MAPPER			= "twostep_mapper";
    public static final String CLUSTER_REDUCER 			= "twostep_reducer";
    public static final String CLUSTER_FINALIZER 		= "twostep_finalizer";
    /**
     * The module and the component use the same string, "scoring".
     */
    public static final String CLUSTER_SCORE_MODULE 	= "scoring";
    public static final String CLUSTER_SCORE_COMPONENT 	= "scoring";
    
    /**
     * Parameter keys that set the cluster count, either as a range or as a fixed number.
     */
    public static final String MAX_CLUSTER_NUM		 		= "maxClusterNum";
    public static final String MIN_CLUSTER_NUM		 		= "minClusterNum";
    public static final String FIXED_CLUSTER_NUM			= "fixedClusterNum";
    public static final String DIST_MEASURE				= "distMeasure";
    /**
     * Values that go with the DIST_MEASURE key.
     */
    public static final String DIST_MEASURE_LOGLIKELIHOOD 	= "LOGLIKELIHOOD";
    public static final String DIST_MEASURE_EUCLIDEAN 		= "EUCLIDEAN";
    public static final String CRITERION 					= "criterion";
    /**
     * Values that go with the CRITERION key.
     */
    public static final String CRITERION_BIC 				= "BIC";
    public static final String CRITERION_AIC 				= "AIC";
    public static final String AUTO_CLUSTERING 			= "autoClustering";
    
    public static final String PARAM_JOB_NAME = "jobName";

    // individual time series related constants
    public static final String ENUM_DISTRIBUTED_CLUSTERING = "distributedClustering";
    // feature Filtering related para
    public static final String FEATURE_FILTERING = "featureFiltering";
    /**
     * Parameter keys for feature selection, echoing input data, outlier handling and delayed
     * splitting.
     */
    public static final String ADAPTIVE_FEATURE_SELECTION = "adaptiveFeatureSelection";
    public static final String OUTPUT_INPUT_DATA = "isOutputInputData";
    public static final String OUTLIER_HANDLING = "outlierHandling";
    public static final String DELAYED_SPLIT = "delayedSplit";
}
