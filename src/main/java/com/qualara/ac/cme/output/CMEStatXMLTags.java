/*
 * Holds the string constants used as attribute names and value labels in the statistics XML. They
 * cover evaluation measures, basic stats, importance, mean groups, test statistics and insight
 * sections. An implementing class can use them unqualified.
 */
package com.qualara.ac.cme.output;

public interface CMEStatXMLTags
{
	public static final String ELE_ = "";
	/**
	 * ATT_ACROSSIMPORTANCE and VAL_ACROSSIMPORTANCE hold the same text, as do the two
	 * within-importance constants, so either can be used for matching.
	 */
	public static final String ATT_ACROSSIMPORTANCE = "acrossVariableImportance"; 
	public static final String ATT_WITHINIMPORTANCE = "withInImportance";
	//Evaluate measures
	public static final String VAL_PURITY = "Purity";
	public static final String VAL_NMI = "NMI";
	public static final String VAL_RI = "RI";
	public static final String VAL_FMEASURE = "Fmeasure";
	
	//basic stat
	public static final String VAL_MEAN = "mean";
	public static final String VAL_VARIANCE = "variance";
	public static final String VAL_QUARTER = "quarter";
	public static final String VAL_MEDIAN = "median";
	/**
	 * The label contains a space, unlike the other stat names here.
	 */
	public static final String VAL_THIRDQUARTER = "third quarter";
	public static final String VAL_COUNT = "count";
	public static final String VAL_MIN = "min";
	public static final String VAL_MAX = "max";
	
	//importance
	public static final String VAL_ACROSSIMPORTANCE = "acrossVariableImportance";
	public static final String VAL_WITHINIMPORTANCE = "withInImportance";	
	public static final String VAL_IMPORTANCE = "importance";
	
	//cluster means group
	public static final String VAL_CLUSTREMEANGROUP = "Cluster mean groups";
	public static final String vAL_MODELRELATEDSTAT= "Mode related statistics";
	
	public static final String VAL_INFLUENTIALCAT = "influentialCategory";
	
	//cluster name
	public static final String VAL_CLUSTRERNAME = "clusterName";
	public static final String VAL_MEANGROUP = "meanGroup";
	/**
	 * Descriptive text stating that mean group indicator codes 1, 2 and 3 mean low, middle and
	 * high.
	 */
	public static final String VAL_MEANGROUPINDICATORDES= "Mean group indicator takes values from {\"LOW\"=1, \"MIDDLE\"=2, \"HIGH\"=3}.";
	
	//for computing the insights
	public static final String VAL_TSTATS="tStatistic";
	public static final String VAL_PVALUE="pValue";
	public static final String VAL_DF="df";
	public static final String VAL_MODE="mode";
	public static final String VAL_CHISQUARE="chiSquare";
	public static final String VAL_ADJPVALUE="adjPValue";
	public static final String VAL_EFFECTSIZE="effectSize";
	public static final String VAL_LOWORHIGH="lowOrHigh";
	
	//for output in Insights
	public static final String VAL_INSIGHTString = "insights and interestingness";
	public static final String VAL_GROUPCLUSTER = "group clusters";
	public static final String VAL_PROFILECLUSTER = "profile clusters";
	public static final String VAL_RANKCLUSTER = "rank clusters";
	
	/**
	 * Descriptive text for the low/high indicator, giving 2 as unusually low and 3 as unusually
	 * high.
	 */
	public static final String VAL_COMMENT_HIGH_LOW = "2=\"UNUSUALLOW\", 3=\"UNUSUALHIGH\"";
}
