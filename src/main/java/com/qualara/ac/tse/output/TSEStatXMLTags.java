/*
 * Declares the string names used for statistics, their individual values, correlated series and
 * clustering results in the exploration output. Interface fields are implicitly public static
 * final, so each one is a compile-time constant that implementing classes can use unqualified.
 */
package com.qualara.ac.tse.output;

/**
 * Tag names used in the time series exploration statistics output.
 */
public interface TSEStatXMLTags {
	
    /**
     * Names of whole statistic sections, one per kind of analysis; as compile-time constants,
     * their values are inlined into classes that use them, and those classes must be recompiled
     * after a change.
     */
    public String VAL_ACF                  = "autoCorrelation";
    public String VAL_PACF                 = "partialAutocorrelation";
    public String VAL_CCF                  = "crossCorrelation";
    public String VAL_MCP                  = "meanChangePointDetection";
    public String VAL_MCP_DIFF             = "meanChangePointDetectionDiff";
    public String VAL_URT                  = "unitRootTest";
    public String VAL_SNPATTERN            = "seasonalPatternAnalysis";
    public String VAL_NSNPATTERN           = "nonSeasonalPatternAnalysis";
    public String VAL_AUTOUNIEXP           = "autoUnivariateExploration";
    public String VAL_AUTOMULTIEXP         = "autoMultivariateExploration";

    /**
     * Names of the individual values within those sections; the MCP and URT groups each end with
     * conclusion and recommendation entries, and VAL_CCF_STATISTIC matches the "CCF" field name
     * that TSEOutputJSONWriter writes.
     */
    public String VAL_LAG_STATISTIC        = "lag";
    public String VAL_ACF_STATISTIC        = "ACF";
    public String VAL_PACF_STATISTIC       = "PACF";
    public String VAL_CCF_STATISTIC        = "CCF";
    public String VAL_MCP_BLOCKLEN         = "mcpBlockLength";
    public String VAL_MCP_STATISTIC        = "mcpTestStatistic";
    public String VAL_MCP_ADJSTATISTIC     = "mcpAdjustedTestStatistic";
    public String VAL_MCP_CRITICALVAL      = "mcpCriticalValue";
    public String VAL_MCP_LOC              = "locationOfMeanChangePoint";
    public String VAL_MCP_MD               = "absoluteMeanDifference";
    public String VAL_MCP_POSLOCMD         = "possibleMeanChangePoint";
    public String VAL_MCP_CONCLUSION       = "mcpConclusion";
    public String VAL_MCP_RECOMENDATION    = "mcpRecommendation";
    public String VAL_URT_STATISTIC        = "urtTestStatistic";
    public String VAL_URT_PVALUE           = "urtPValue";
    public String VAL_URT_CONCLUSION       = "urtConclusion";
    public String VAL_URT_RECOMENDATION     = "urtRecommendation";
    public String VAL_SNPATTERN_LAG       = "seasonalPatternLag";
    public String VAL_SNPATTERN_RECOMENDATION = "seasonalPatternAnalysisRecommendation";
    public String VAL_NSNPATTERN_LAG       = "nonSeasonalPatternLag";
    public String VAL_NSNPATTERN_RECOMENDATION = "nonSeasonalPatternAnalysisRecommendation";

    /**
     * Names for correlated series, features and their importance, and representative series.
     */
    public String VAL_CORRSERIES           = "correlatedSeries";
    public String VAL_CORRSERIESID         = "correlatedSeriesID";
    public String VAL_CORRSERIESLAG        = "correlatedLag";
    public String VAL_CORRSERIESCCF        = "correlatedCCF";
    public String VAL_FEATURELIST       = "featureList";
    public String VAL_IMPORTANCE           = "importance";
    public String VAL_REPSERIES            = "representativeSeries";
	
    /**
     * Names for the clustering summary and for each cluster; VAL_CLUSTER_LABEL has the same value
     * as the "clusterLabel" field that TSEOutputJSONWriter writes as a literal, so renaming one
     * leaves the two out of step.
     */
    public String VAL_CLUSTER                 = "clustering";
    public String VAL_CLUSTER_ALGORITHM       = "algorighm";
    public String VAL_CLUSTER_INPUTNUMOFTS    = "inputTimeSeriesNum";
    public String VAL_CLUSTER_DISTMETHOD      = "distanceMeasureMethod";
    public String VAL_CLUSTER_CRITERION       = "criterionOfClustering";
    public String VAL_CLUSTER_NUMOFCLUSTERS   = "clustersNum";
    public String VAL_CLUSTER_LABEL           = "clusterLabel";
    public String VAL_CLUSTER_TSNUM           = "timeSeriesNum";
    public String VAL_CLUSTER_QUALITY         = "clusterQuality";
    public String VAL_CLUSTER_PREIMPORTANCE   = "predictorImportance";
    public String VAL_CLUSTER_WITHINIMPORTANCE= "withinClusterImportance";

}
