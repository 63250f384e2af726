/*
 * Parameter key names and string values for enum-backed settings. SettingParser passes these keys
 * to ParamParser getters, and each value constant built from an enum's name() equals exactly what
 * that enum's fromString accepts. Interface fields are implicitly public static final, so the
 * mixed modifiers below are equivalent.
 */
package com.qualara.ac.cluster.twostep.settings;

public interface ParamTags
{
    /**
     * Only listed fields that are kept continuous inputs with a known mean and standard deviation
     * end up standardized.
     */
    public String STANDARDIZE_FIELD_LIST = "standardizeFieldList";
    
    /**
     * Read as a long and used as the base for the default space sizes below.
     */
    public String MAIN_MEMORY = "mainMem";
    public String DELAYED_SPLIT = "delayedSplit";
    /**
     * Read only when delayed split is on; a non-positive value falls back to a tenth of main
     * memory.
     */
    public String SPACE4DELAYED_SPLIT = "space4DelayedSplit";
    public String OUTLIER_HANDLING = "outlierHandling";
    /**
     * Read only when outlier handling is on; a non-positive value falls back to a fifth of main
     * memory.
     */
    public String SPACE4OUTLIERS = "space4Outliers";
    public String OUTLIER_DEF = "outlierDef";

    public String DIST_MEASURE = "distMeasure";
    /**
     * Built from name() at class initialization, so these are not compile-time constants and
     * cannot serve as switch case labels.
     */
    public String DIST_MEASURE_LOGLIKELIHOOD = DistMeasure.LOGLIKELIHOOD
            .name();
    public String DIST_MEASURE_EUCLIDEAN = DistMeasure.EUCLIDEAN.name();

    public static final String INIT_THRESHOLD = "initThreshold";
    public static final String MAX_ENT_NON_LEAF = "maxEntNonLeaf";
    public static final String MAX_ENT_LEAF = "maxEntLeaf";
    public static final String MAX_TREE_HEIGHT = "maxTreeHeight";
    public static final String CONSTANT_DELTAK = "constantDeltaK";

    /**
     * Optional: the cache type is set only when this key is present.
     */
    public static final String CACHE = "cache";
    public static final String CACHE_MEMORY = CacheType.MEMORY.name();
    public static final String CACHE_FILE = CacheType.FILE.name();

    public String CRITERION = "criterion";
    public String CRITERION_BIC = Criterion.BIC.name();
    public String CRITERION_AIC = Criterion.AIC.name();

    public String FEATURE_IMPO_METHOD = "featureImpoMethod";
    public String FEATURE_IMPO_METHOD_CRITERION = FeatureImpoMethod.CRITERION
            .name();
    public String FEATURE_IMPO_METHOD_EFFECTSIZE = FeatureImpoMethod.EFFECTSIZE
            .name();

    public static final String SIG_LEVEL = "significance";

    public static final String AUTO_CLUSTERING = "autoClustering";
    public static final String AUTO_CLUSTERING_METHOD = "autoClusteringMethod";
    public static final String AUTO_CLUSTERING_CRITERION = AutoClusteringMethod.CRITERION
            .name();
    public static final String AUTO_CLUSTERING_DISTANCEJUMP = AutoClusteringMethod.DISTANCEJUMP
            .name();
    public static final String AUTO_CLUSTERING_MAXIMUM = AutoClusteringMethod.MAXIMUM
            .name();
    public static final String AUTO_CLUSTERING_MINIMUM = AutoClusteringMethod.MINIMUM
            .name();

    /**
     * Read only when auto clustering is on; a maximum below the minimum is rejected.
     */
    public static final String MAX_CLUSTER_NUM = "maxClusterNum";
    public static final String MIN_CLUSTER_NUM = "minClusterNum";

    /**
     * Read only when auto clustering is off.
     */
    public static final String FIXED_CLUSTER_NUM = "fixedClusterNum";
    public static final String CLUSTER_LABEL = "clusterLabel";
    /**
     * Prefix key, read only for the STRING label; a missing or empty value yields cluster.
     */
    public static final String CLUSTER_LABEL_STRING = "clusterLabelStrPrefix";

    public static final String FEATURE_FILTERING = "featureFiltering";
    public static final String ADAPTIVE_FEATURE_SELECTION = "adaptiveFeatureSelection";

    public static final String DISCARD_FEATURE_NUMBER = "discardFeatureNumber";
    
    public static final String MIN_FREQUENCY = "minFrequency";

    /**
     * featureMisPercent, oneCategoryLargePercent, excludeNumCategories and coefRange are read only
     * when feature filtering is on.
     */
    public static final String FEATURE_MIS_PERCENT = "featureMisPercent";
    public static final String ONE_CATEGORY_LARGE_PERCENT = "oneCategoryLargePercent";
    public static final String EXCLUDE_NUM_CATEGORIES = "excludeNumCategories";
    public static final String EXT_IMBAL_BOUND = "extImbalBound";
    public static final String EXT_FREQ_BOUND = "extFreqBound";
    public static final String COEF_RANGE = "coefRange";

    /**
     * The subcluster minimum must not exceed either HAC data point limit, or parsing fails.
     */
    public static final String MIN_SUBCLUSTERS = "minSubClusters";
    public static final String MAX_DATA_POINTS_CF_HAC = "maxDataPointsCFHAC";
    public static final String MAX_DATA_POINTS_MATRIX_HAC = "maxDataPointsMatrixHAC";
    public static final String TOP_PERCENT_OUTLIERS = "topPercentOutliers";
    public static final String EXTREME_OUTLIER_CLUSTERS = "extremeOutlierClusters";

    /**
     * When true, the seed comes from a randomSeed key; otherwise contextRandomSeed is used if
     * present.
     */
    public static final String USE_RANDOM_SEED = "useRandomSeed";

    public static final String PARAM_JOB_NAME = "jobName";
    public static final String ENUM_UNKNOWN = "unknown";

    public static final String ENUM_FEATURE_SELECTION = "featureSelection";
    public static final String ENUM_DISTRIBUTED_CLUSTERING = "distributedClustering";
    public static final String PARAM_TASKID = "taskID";
    public static final String PARAM_TOTAL_BLOCKS = "totalBlocks";

    public static final String PARAM_CONTEXT_RANDOM_SEED = "contextRandomSeed";
}
