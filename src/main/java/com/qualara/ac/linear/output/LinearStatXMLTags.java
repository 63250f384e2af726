/*
 * Holds the string values used as tags and labels for linear-model statistics, ANOVA, charts,
 * univariate summaries and estimated means. Interface fields are implicitly public, static and
 * final, so the repeated modifiers add nothing, and any class implementing the interface can use
 * these names unqualified.
 */
package com.qualara.ac.linear.output;

/**
 * Tags used for the linear model statistics.
 */
public interface LinearStatXMLTags {
	//model statistics
	public static final String VAL_RSQUARE                          = "RSquare";
	public static final String VAL_ADJUSTEDRSQUARE                  = "adjustedRSquare";
	public static final String VAL_RSQUARECHANGE                    = "rSquareChange";
	public static final String VAL_FCHANGE                          = "FChange";
	/**
	 * df1 and df2 are the two degrees of freedom of the F change test, whose significance is
	 * stored under sigOfFChange.
	 */
	public static final String VAL_DEGREEOFFREEDOMONE               = "df1";
	public static final String VAL_DEGREEOFFREEDOMTWO               = "df2";
	public static final String VAL_SIGOFFCHANGE                     = "sigOfFChange";	
	/**
	 * ASE, AIC, AICC and SBC are all upper case, while several neighbouring values start in lower
	 * case. XML names are case-sensitive, so each value must stay exactly as written.
	 */
	public static final String VAL_ASE				                = "ASE";
	public static final String VAL_AIC 							    = "AIC";
	public static final String VAL_AICC 						    = "AICC";
	public static final String VAL_SBC 							    = "SBC";
	/**
	 * These two hold the test value and the p value of the modified Breusch-Pagan test for
	 * non-constant residual variance.
	 */
	public static final String VAL_MBP_TESTVALUE 					= "modifiedBreuschPaganTestValue";
	public static final String VAL_MBP_PVALUE 						= "modifiedBreuschPaganPValue";
	
	//anova
	public static final String VAL_INTERCEPT                        = "Intercept";	
	
	//Charts
	public static final String VAL_RESIDUALHISTOGRAM                = "ResidualHistogram";
	public static final String VAL_STUDRESIDUAL                     = "studResidual";
	public static final String VAL_RESIDUAL                         = "residual";
	public static final String VAL_TARGETHISTOGRAM                  = "TargetHistogram";
	public static final String VAL_INFLUENTIALOUTLIERS              = "InfluentialOutliers";
	public static final String VAL_NUMOFOUTLIERS                    = "numOfOutliers";
	/**
	 * This value contains a space and an apostrophe, so it is not a legal XML element name. It can
	 * only appear as attribute or text content.
	 */
	public static final String VAL_COOKSDISTANCE                    = "Cook's distance";
	public static final String VAL_STUDENTIZEDFELETEDRESID          = "studentizedDeletedResidual";
	public static final String VAL_PREDICTEDBYOBSERVED              = "observedByPredicted";
	public static final String VAL_RESIDUALBYOBSERVED               = "ResidualByPredicted";
	
	//Univariate stats
	public static final String VAL_UNIVARIATESTATS                  = "UnivariateStats";
	public static final String VAL_CONTINUOUS_DESCRIPTIVES          = "ContinuousDescriptives";
	public static final String VAL_CATEGORICAL_FREQUENCIES          = "CategoricalFrequencies";
	public static final String VAL_NUMBER                           = "Number";
	public static final String VAL_PERCENT                          = "Percent";
	public static final String VAL_UNWEIGHTED_NUMBER                = "UnweightedNumber";	
	
	/**
	 * This differs from VAL_EMMEANS_STATISTIC only in the case of its first letter, so under
	 * case-sensitive matching the two are separate tags.
	 */
	public static final String VAL_EMMEANS                          = "Emmeans";
	public static final String VAL_EMMEANSCOVARIATES                = "EMMEANS_COVARIATES";
	public static final String VAL_CONSTANT                         = "Constant";
	public static final String VAL_FIELD                            = "Field";
	public static final String VAL_VALUE                            = "Value";
	public static final String VAL_CONSTANT_MEAN                    = "Mean";
	
	public static final String VAL_MEDIAN                           = "median";
	public static final String VAL_MAD                              = "MAD";
	public static final String VAL_RANGELOWER                       = "rangeLowerBound";
	public static final String VAL_RANGEUPPER                       = "rangeUpperBound";
	
	public static final String VAL_VAL_FACTORS                      = "factors";
	
	//charts
	public static final String VAL_EMMEANS_STATISTIC		        = "emmeans";
	public static final String VAL_STDERR_STATISTIC	                = "stdErr";
	public static final String VAL_CONFINTERVALLOWER_STATISTIC      = "confIntervalLower";
	public static final String VAL_CONFINTERVALUPPER_STATISTIC      = "confIntervalUpper";
	
	public static final String VAL_SUBSET_STATISTIC      = "subset";
	public static final String VAL_UNUSUALINDICATOR_STATISTIC      = "unusualIndicator";
	
	/**
	 * This value contains a space, so like the Cook's distance value it cannot be used as an
	 * element name, only as a label or attribute value.
	 */
	public static final String VAL_CORRECTED_MODEL                  =  "Corrected model";
	
	
}
