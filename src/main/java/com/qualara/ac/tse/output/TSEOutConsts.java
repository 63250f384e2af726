/*
 * Collects the string keys used to name nodes and fields in the time-series exploration output:
 * decomposition, trend, seasonal, irregular, autocorrelation, interestingness, unit-root,
 * cross-correlation, cluster, warning and parameter sections. Fields declared in an interface are
 * implicitly public, static and final. The modifiers written here therefore change nothing, and
 * any class can reach the keys through the interface name or by implementing it. Keys are compared
 * as exact, case-sensitive strings, so a reader of the output must use each value exactly as
 * spelled here.
 */
package com.qualara.ac.tse.output;

/**
 * 存储输出结构的node名称
 */
public interface TSEOutConsts {
    
	/**
	 * The two top-level section names; the sections further down are given their own headings by
	 * their constants.
	 */
	static final String UNIVARIATE = "univariate";
	
	static final String AUTOTSE = "automaticExploration";

    //decompesion 
    static final String TIMESERIESDECOMPOSITION = "timeSeriesDecomposition";
    /**
     * Component keys for the three decomposition series; they line up with the trend-cycle,
     * seasonal and irregular arrays in AutoTSExplorationResult by name only, since nothing in this
     * interface links them.
     */
    static final String TREND_CYCLE = "trend_cycle";
    static final String SEASONAL = "seasonal";
    static final String IRREGULAR = "irregular";
    
    //trending detail
    static final String TRENDDETAIL = "trendDetail";
    static final String TIMECORR = "timeCorr";
    static final String INSIGHTTIMECORR = "insightTimeCorr";
    static final String TURNINGPOINTS = "turningPoints";
    static final String CANDIDATE_TURNINGPOINTS_PRE = "tpCandidatePre";
    /**
     * The _NEXT constants map to the unsuffixed strings "tpCandidate" and "tpDurationOfChange",
     * while the earlier-side values carry the Pre suffix, so a reader looks for the unsuffixed key
     * for the later side.
     */
    static final String CANDIDATE_TURNINGPOINTS_NEXT = "tpCandidate";
    static final String TPRELATIVECHANGE_PRE = "tpRelativeChangePre";
    static final String TPRELATIVECHANGE = "tpRelativeChange";
    static final String TPDURATIONOFCHANGE_PRE = "tpDurationOfChangePre";
    static final String TPDURATIONOFCHANGE_NEXT = "tpDurationOfChange";
    static final String LEVELSHIFTPOINTS = "levelShiftPoints";
    static final String LEVELSHIFTZSCORE = "lsZScore";
    /**
     * The before and after local means of a level shift use the keys "lsLocalMeanPre" and
     * "lsLoalMean" exactly as written here.
     */
    static final String MEANBEFORE = "lsLocalMeanPre";
    static final String MEANAFTER = "lsLoalMean";
    
    //seasonal patern detail
    static final String SEASONALDETAIL = "seasonalDetail";
    static final String MEAN = "mean";
    static final String STANDARDDEVIATION = "standardDeviation";
    static final String SEASONSUMOFSQUARE = "seasonSumOfSquare";
    static final String SEASONDF = "seasonDF";
    static final String SEASONMEANSQUARE = "seasonMeanSquare";
    /**
     * This value starts with an upper-case letter, unlike the neighbouring keys, and must be
     * matched that way.
     */
    static final String FTESTVALUE = "FTestValue";
    static final String SIGNAFICANCE = "significance";
    static final String ES = "es";
    static final String INSIGHTES = "insightES";
    static final String Z_SCORE = "z_score";
    static final String ERRORSUMOFSQUARE = "errorSumOfSquare";
    static final String ERRORDF = "errorDF";
    static final String ERRORMEANSQUARE = "errorMeanSquare";
    static final String TOTALSUMOFSQUARE = "totalSumOfSquare";
    static final String TOTALDF = "totalDF";
    static final String UNUSUALSEASONALFACTOR = "unusualSeasonalFactor";
    
    //irregular detail
    static final String IRREGULARDETAIL = "irregularDetail";
    
    //(分支)outlier detect
    static final String OUTLIERDETECTION = "outlierDetection";
    /**
     * The constant name and its value differ: DATATIME maps to "dateTime".
     */
    static final String DATATIME = "dateTime";
    static final String ORIGINALSERIES = "originalSeries";
    static final String IRREGULARZSCORE = "irregularZScore";
    
    //varibale analysis
    static final String VARIATIONANALYSIS = "variationAnalysis";
    
    //(分支)group analysis
    static final String GROUPANALYSIS = "groupAnalysis";
    static final String INTERVAL = "interval";
    static final String VARIANCE = "variance";
    /**
     * Grand variance is listed under group analysis beside the per-interval variance keys.
     */
    static final String GRANDVAIANCE = "grandVaiance";
    static final String LARGEVAIANCE = "largeVaiance";
    
    //(分支)auto correlation analysis
    static final String AUTOCORRELATIONANALYSIS = "autoCorrelationAnalysis";
    static final String ACFVALUES = "acfValues";
    /**
     * ACFVALUES and ACF are distinct keys, "acfValues" and "acf", so they name separate entries.
     */
    static final String ACF = "acf";
    static final String CORRELATED = "correlated";
    static final String CONFIDENCEINTERVAL = "confidenceInterval";
    
    //overall interestingness analytical result
    static final String INTERESTINGNESS = "interestingness";
    static final String INTEROFTREND = "trend";
    static final String INTEROFTP = "turningPoint";
    static final String INTEROFLS = "levelShift";
    static final String INTEROFSEASON = "season";
    static final String INTEROFAO = "additiveOutlier";
    static final String INTEROFLARGERVAR = "largerVariance";
    static final String OVERALLINTERESTINGNESS = "overallInterestingness";
    
    //TSO节点meta数据
    static final String UNITROOTTEST = "unitRootTest";
    static final String URTTESTSTATISTICS = "urtTestStatistics";
    static final String URTPVALUE = "urtPValue";
    static final String URTCONCLUSION = "urtConclusion";
    static final String URTRECOMMENDATION = "urtRecommendation";

    static final String CCFROOT = "CCF";
    static final String SERIESID1 = "seriesID1";
    static final String SERIESID2 = "seriesID2";
    static final String LAGNUM = "lagNum";
    static final String LAGVALUES = "lagValues";
    static final String CCFVALUES = "ccfValues";
    /**
     * CCFSTDERROR and STDERROR both hold "stdError", and CONFINTERVAL and AUTOCONFINTERVAL both
     * hold "confInterval", so these keys alone do not show whether a value belongs to the
     * cross-correlation or the autocorrelation section.
     */
    static final String CCFSTDERROR = "stdError";
    static final String CONFINTERVAL = "confInterval";
    static final String STRENGTH = "strength";
    static final String VALUE = "value";
    
    //cluster result tags for univariate analysis
    static final String CLUSTERSROOT = "clusters";
    /**
     * This value ends with a hyphen, unlike every other key in this interface.
     */
    static final String CLUSTER_LABEL_PRE = "cluster-";
    static final String CLUSTER_LABEL = "clusterLabel";
    static final String REPRESENT_SERIES = "representSeries";
    static final String ALL_SERIES = "allSeries";
    static final String SERIESID = "seriesID";
    
    /**
     * for auto correlation result
     */
    static final String AUTOCORRELATIONS = "autoCorrelations";
    static final String CORRELATIONTYPE = "correlationType";
    static final String LAG = "lag";
    static final String STDERRORMETHOD = "stdErrorMethod";
    static final String VALUES = "values";
    static final String STDERROR = "stdError";
    static final String AUTOCONFINTERVAL = "confInterval";
    
    /**
     * Warnings for all the case
     */
    static final String WARNING = "Warnings";
    
    /**
     * ID for Series
     */
    public static final String ID = "id";
    
    /**
	 * for Parameters
	 */
	public static final String PARAMETERS = "parameters";
    
}
