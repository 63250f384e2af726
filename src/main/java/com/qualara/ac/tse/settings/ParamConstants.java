/*
 * Collects the string keys under which time series settings are named, each as a constant so that
 * callers share one spelling. Fields in an interface are implicitly public, static and final, so
 * the written modifiers add nothing, and a class implementing it can use the names unqualified.
 * The constant names do not always echo their values, so lookups must use the constant rather than
 * a guessed string.
 */
package com.qualara.ac.tse.settings;

public interface ParamConstants {
	public static final String MRJob = "mrJob";
	public static final String NUM_OF_SERIES = "numOfTimeSeries";

	/**
	 * This key is "seasonalPeriod", which differs from the "seasonPeriod" of
	 * TIME_SERIES_snPeriodLen below, so the two name separate entries.
	 */
	public final static String TIME_SERIES_snPeriod = "seasonalPeriod";

	/**
	 * Keys for the analysis methods, from auto exploration to CCF; only the key text is fixed
	 * here, not the type of the value stored under it.
	 */
	public final static String TIME_SERIES_AnalysisMethod_useAutoExploration = "autoExploration";
	public final static String TIME_SERIES_AnalysisMethod_useClustering = "clustering";
	public final static String TIME_SERIES_AnalysisMethod_useURT = "URT";
	public final static String TIME_SERIES_AnalysisMethod_useACF = "ACF";
	public final static String TIME_SERIES_AnalysisMethod_usePACF = "PACF";
	public final static String TIME_SERIES_AnalysisMethod_useCCF = "CCF";

	public final static String TIME_SERIES_SigLevel = "sigLevel";
	public final static String TIME_SERIES_snPeriodLen = "seasonPeriod";
	public final static String TIME_SERIES_MoveSize = "movingSize";
	public final static String TIME_SERIES_TPThreshold = "tpThreshold";
	public static final String TIME_SERIES_ThresholdK1 = "dcThresholdK1";
	public static final String TIME_SERIES_ThresholdK2 = "dcThresholdK2";
	public static final String TIME_SERIES_LevelShift_windowSize = "levelShiftWindowSize";
	public static final String TIME_SERIES_LevelShift_Threshold = "levelShiftThreshold";

	/** 离群点阈值参数 **/
	public static final String TIME_SERIES_Outlier_Threshold = "outlierThreshold";
	/** Z分数阀值参数 **/
	public static final String TIME_SERIES_ZScore_Threshold = "zScoreThreshold";

	public final static String TIME_SERIES_WindowLen = "windowLen";
	public final static String TIME_SERIES_MaxLag = "maxLag";

	public final static String TIME_SERIES_DetermineClusterNumberMethod = "determineClustersNumMethod";
	public final static String TIME_SERIES_MaxAutoDetmNum = "maxAutoClustersNum";
	public final static String TIME_SERIES_MinAutoDetmNum = "minAutoClustersNum";
	/**
	 * The key text is "SFClusterNum", which does not follow from the constant name.
	 */
	public final static String TIME_SERIES_FixedNum = "SFClusterNum";

	public final static String TIME_SERIES_DistanceMeasureMethod = "distMeasureMethod";
	public static final String TIME_SERIES_ClusterCriterion = "clusterCriterion";
	public static final String TIME_SERIES_NumberInEachCluster = "numInACluster";

	public static final String TIME_SERIES_URTModelType = "urtModelType";// 单位根检验参数
	public static final String TIME_SERIES_URTTestStatistics = "urtTestStatistics";

	public static final String TIME_SERIES_MaxACFLag = "maxACFLag";// ACF最大滞后
	public static final String TIME_SERIES_MaxCCFLag = "maxCCFLag";// CCF最大滞后
	public static final String TIME_SERIES_StandardErrorMethod = "stdErrorMethod"; // 计算标准误的方法

	/**
	 * Keys for thresholds and limits; as elsewhere, the stored key differs from the field in case
	 * and wording, e.g. MISSING_THRESHOLD is "missingThreshold".
	 */
	public static final String MISSING_THRESHOLD = "missingThreshold";
	public static final String COEFVAR_THRESHOLD = "coefVarThreshold";
	public static final String TIME_SERIES_seriesNumLimit = "maxTSNumForCCF";// 对序列个数的限制
	public final static String SERIES_ID_LIST_FOR_CCF = "seriesIDListForCCF";// 指定时间序列ID
	public final static String SOURCE = "source";

	/**
	 * The key text "encodeSeriesID" shares no word with the field name DATA_ENCODE_FLAG.
	 */
	public final static String DATA_ENCODE_FLAG = "encodeSeriesID";
	public final static String SERIES_ID_LIST = "seriesIDList";// MR作业序列列表
	public static final String INTER_SCORE_WEIGHT = "interestingnessWeight";//interestingness measure的权重

}
