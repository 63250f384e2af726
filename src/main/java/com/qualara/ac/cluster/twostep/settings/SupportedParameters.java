/*
 * Builds the catalogue of parameters this clustering component accepts once, when the class loads.
 * The parameters fall into six groups: field selection, CF tree building, model evaluation,
 * cluster count, feature filtering, and a last group of sub-cluster, outlier and seed settings.
 * The static block calls each private add method in turn, and each one registers its entries on a
 * single shared ExpectParamGenerator. getSupportedParameters then returns that generator's
 * Parameters, so the registrations must finish before it can report the full set.
 */
package com.qualara.ac.cluster.twostep.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;

public class SupportedParameters {
    /**
     * Only the static block below writes to this generator.
     */
    private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();
    static {
        addFieldSettingsParams();
        addCFTreeBuildingParams();
        addModelEvaluationParams();
        addClusterNumParams();
        addFeatureFelteringParams();
        addDisClusteringParams();
    }

    public static Parameters getSupportedParameters() {
        return supportParams.getParameters();
    }

    private static void addFieldSettingsParams() {
        // The two list parameters are registered with just a name, with no value or bounds.
        supportParams.addStringListParam("inputFieldList");
        supportParams.addStringListParam("standardizeFieldList");
    }

    private static void addCFTreeBuildingParams() {
        // In every numeric entry in this class, the first number after the name lies within the
        // two numbers that follow it, and two boolean flags come last. For example, mainMem gives
        // 512 with 64 and Long.MAX_VALUE, and space4Outliers gives 0.2 with 0.0 and 0.3.
        supportParams.addLongParam("mainMem", 512L, 64L, Long.MAX_VALUE, true, false);
        supportParams.addBoolParam("delayedSplit", true);
        supportParams.addRealParam("space4DelayedSplit", 0.1, 0.0, 0.3, false, true);

        supportParams.addBoolParam("outlierHandling", true);
        supportParams.addRealParam("space4Outliers", 0.2, 0.0, 0.3, false, true);
        supportParams.addIntParam("outlierDef", 10, 2, Integer.MAX_VALUE, true, false);

        // String entries with choices repeat their first value among the listed choices; here the
        // log-likelihood tag is given first and is one of two options.
        supportParams.addStringParam("distMeasure", ParamTags.DIST_MEASURE_LOGLIKELIHOOD, ParamTags.DIST_MEASURE_LOGLIKELIHOOD, ParamTags.DIST_MEASURE_EUCLIDEAN);
        supportParams.addRealParam("initThreshold", 0.0, 0.0, Double.MAX_VALUE, true, false);
        supportParams.addIntParam("maxEntNonLeaf", 8, 0, Integer.MAX_VALUE, false, false);
        supportParams.addIntParam("maxEntLeaf", 8, 1, Integer.MAX_VALUE, false, false);
        supportParams.addIntParam("maxTreeHeight", 3, 0, Integer.MAX_VALUE, false, false);
        // The lower figure is Double.MIN_VALUE, the smallest positive double, so this range stops
        // just above zero rather than at zero or below.
        supportParams.addRealParam("constantDeltaK", 0.17, Double.MIN_VALUE, Double.MAX_VALUE, false, false);
        supportParams.addStringParam("cache", ParamTags.CACHE_MEMORY, ParamTags.CACHE_MEMORY, ParamTags.CACHE_FILE);
    }

    private static void addModelEvaluationParams() {
        supportParams.addStringParam("criterion", ParamTags.CRITERION_BIC, ParamTags.CRITERION_BIC, ParamTags.CRITERION_AIC);
        supportParams.addStringParam("featureImpoMethod", ParamTags.FEATURE_IMPO_METHOD_CRITERION,
                                        ParamTags.FEATURE_IMPO_METHOD_CRITERION, 
                                        ParamTags.FEATURE_IMPO_METHOD_EFFECTSIZE);
        supportParams.addRealParam("significance", 0.05, 0.0, 1.0, false, false);
    }

    private static void addClusterNumParams() {
        supportParams.addBoolParam("autoClustering", true);
        // Here the first value is the MINIMUM tag, which appears again as the last of the four
        // choices.
        supportParams.addStringParam("autoClusteringMethod", ParamTags.AUTO_CLUSTERING_MINIMUM, ParamTags.AUTO_CLUSTERING_CRITERION, ParamTags.AUTO_CLUSTERING_DISTANCEJUMP, ParamTags.AUTO_CLUSTERING_MAXIMUM, ParamTags.AUTO_CLUSTERING_MINIMUM);
        supportParams.addLongParam("maxClusterNum", 15L, 1L, Long.MAX_VALUE, false, false);
        supportParams.addLongParam("minClusterNum", 2L, 1L, Long.MAX_VALUE, false, false);
        supportParams.addLongParam("fixedClusterNum", 5L, 1L, Long.MAX_VALUE, false, false);
        // The values are enum constant names taken from ClusterLabel, so they stay in step if
        // those constants are renamed.
        supportParams.addStringParam("clusterLabel", ClusterLabel.STRING.name(), ClusterLabel.STRING.name(), ClusterLabel.NUMBER.name());
        // Only a name and one value are given, so no fixed set of choices applies to the prefix.
        supportParams.addStringParam("clusterLabelStrPrefix", "cluster");
    }

    private static void addFeatureFelteringParams() {
        supportParams.addBoolParam("featureFiltering", true);
        supportParams.addBoolParam("adaptiveFeatureSelection", true);
        supportParams.addIntParam("discardFeatureNumber", 1, 0, Integer.MAX_VALUE, false, false);
        supportParams.addRealParam("minFrequency", 0.5, 0.0, 1.0, false, false);
        supportParams.addRealParam("featureMisPercent", 0.7, 0.0, 1.0, true, true);
        supportParams.addRealParam("oneCategoryLargePercent", 0.95, 0.0, 1.0, false, false);
        supportParams.addIntParam("excludeNumCategories", 24, 1, Integer.MAX_VALUE, true, false);
        supportParams.addRealParam("coefRange", 0.05, 0.0, 1.0, true, true);
    }

    private static void addDisClusteringParams() {
        supportParams.addLongParam("minSubClusters", 500L, 0L, Long.MAX_VALUE, false, false);
        supportParams.addLongParam("maxDataPointsCFHAC", 10000L, 0L, Long.MAX_VALUE, false, false);
        supportParams.addLongParam("maxDataPointsMatrixHAC", 5000L, 0L, Long.MAX_VALUE, false, false);
        supportParams.addRealParam("topPercentOutliers", 0.05, 0.0, 1.0, true, true);
        supportParams.addLongParam("extremeOutlierClusters", 20L, 0L, Long.MAX_VALUE, false, false);
        // The lower figure is -Integer.MAX_VALUE, so Integer.MIN_VALUE falls just outside the
        // range.
        supportParams.addIntParam("randomSeed", 123456, -Integer.MAX_VALUE, Integer.MAX_VALUE, false, false);
        supportParams.addBoolParam("useRandomSeed", true);
    }
}
