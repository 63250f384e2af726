/*
 * Collects the string keys under which modeling parameters are stored and looked up, for example
 * by ParameterBuilder. As interface fields they are implicitly public, static and final, so any
 * class can refer to them, or implement the interface to use them unqualified.
 */
package com.qualara.ac.tcm.modeling.parameter;

public interface ParameterName
{
    final static String FIELD_SETTING = "targetPredictorList";
    final static String TARGET_LIST = "targetList";
    final static String TARGET_EXCLUDE_LIST = "targetExcludeList";
    final static String PREDICTOR_INCLUDE_LIST = "predictorIncludeList";
    final static String PREDICTOR_CANDIDATE_LIST = "predictorCandidateList";
    final static String PREDICTOR_EXCLUDE_LIST = "predictorExcludeList";
    /**
     * As ParameterBuilder sets them, MAX_NUMBER_OF_PREDICTOR holds a struct with USE_DEFAULT and
     * VALUE members, and MAX_LAG holds one with SOURCE and VALUE members.
     */
    final static String MAX_NUMBER_OF_PREDICTOR = "maxNumberOfPredictor";
    final static String USE_DEFAULT = "useDefault";
    final static String VALUE = "value";
    final static String SOURCE = "source";
    final static String  MAX_LAG = "maxLag";
    final static String EPSILON = "epsilon";
    final static String EPSILON2 = "epsilon2";
    final static String CONFIDENCE_LEVEL = "confidenceLevel";
    final static String EXPORT_COVARIANCE_MATRIX = "exportCovarianceMatrix";
    final static String EXPORT_TOP2_TOP3 = "exportTop2Top3";
    final static String MODELS_PER_JOB = "modelsPerJob";
    final static String PARALLEL_MODE = "parallelMode";
    
    /**
     * Each internal key wraps a name between these two markers, so JOB_TYPE, JOB_ID and
     * FIELD_NAME_ENCODED all begin with _ISP_ and end with _ISS_, unlike the plain names listed
     * above and below.
     */
    final static String INTERNAL_SETTING_PREFIX = "_ISP_";
    final static String INTERNAL_SETTING_SUFFIX = "_ISS_";  
    final static String JOB_TYPE = "_ISP_jobType_ISS_";
    final static String JOB_ID = "_ISP_jobID_ISS_"; 
    final static String FIELD_NAME_ENCODED = "_ISP_fieldNameEncoded_ISS_";
    
    final static String USE_CLUSTER = "useCluster";
    final static String SIGLEVEL = "sigLevel";
    final static String DETERMINE_CLUSTERS_NUM_METHOD = "determineClustersNumMethod";
    final static String MAX_AUTO_CLUSTERS_NUM = "maxAutoClustersNum";
    final static String MIN_AUTO_CLUSTERS_NUM = "minAutoClustersNum";
    final static String SF_CLUSTERS_NUM = "SFClusterNum";
    final static String DIST_MEASURE_METHOD = "distMeasureMethod";
    final static String CLUSTER_CRITERION = "clusterCriterion";
    final static String NUM_IN_A_CLUSTER = "numInACluster";
    final static String REP_CASE_ONLY = "repCaseOnly";
    final static String COMPUTE_INTERESTINGNESS = "interestingness";
    final static String INTERESTINGNESS_WEIGHT = "interestingnessWeight";
    final static String OUTLIER_THRESHOLD = "outlierThreshold";
}
