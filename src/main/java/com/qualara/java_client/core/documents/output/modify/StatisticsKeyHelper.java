/*
 * Classifies a statistic label string into one of eight categories by exact lookup in fixed label
 * tables. Each category has a private string array that seeds a public static ArrayList when the
 * class is initialized, and each isXxxText method answers with contains on its list, so matching
 * is whole-string and case-sensitive. Categories overlap: "Pearson's R" counts as both a
 * coefficient and a correlation, so more than one check can return true for the same text. Only
 * the residuals check also does a substring test, and only the correlation category has a separate
 * subtype list, reached through isSubType. Because the lists are public and mutable, code
 * elsewhere can change what every check accepts at runtime.
 */
package com.qualara.java_client.core.documents.output.modify;

import java.util.ArrayList;
import java.util.Arrays;

public class StatisticsKeyHelper {
	
	/**
	 * Labels accepted as coefficients. Entries with ^ markers or codes are compared as literal
	 * strings, so input matches them only if it carries exactly the same characters. Some entries
	 * repeat, and a repeat does not change any contains result.
	 */
	private static final String[] COEFFICIENT = {
		"Beta",
		"Regression Coefficients",
		"Unstandardized Coefficients",
		"Standardized Coefficients",
		"Autocorrelation Coefficient",
		"Coefficient of Variation",
		"Effect Contrast Coefficients",
		"Estimation Coefficients",
		"Coefficients",
		"^1^2^3 Yule's Y Coefficient of Colligation ^4",
		"Coefficient",
		"Contingency Coefficient",
		"Pearson's R",
		"Uncertainty Coefficient",
		"Regression Coefficients",
		"E60011",
		"E62949",
		"E62950",
		"Unstandardized Coefficients",
		"Standardized Coefficients",
		"B",
		"Partial Correlation",
		"Contrast Coefficients ...",
		"Transformation Coefficients (M Matrix)",
		"Transformation Coefficients",
		"Estimation Coefficients",
		"Elastic Net Coefficients",
		"Lasso Coefficients",
		"Ridge Coefficients",
		"Standardized Sum of Coefficients",
		"Standardized Coefficients",
		"Pearson R",
		"B Coefficient",
		"C Coefficient",
		"Contrast Coefficients",
		"Kendall's Coefficient of Concordance",
		"Variation Coefficients",
		"Rotation Coefficients",
		"Coefficient Of Variation < ^1",
		"^1^2^3 Yule's Y Coefficient of Colligation ^4",
		"PXS NM TCC",
		"Equal Length",
		"Unequal Length",
		"Spearman-Brown Coefficient",
		"Guttman Split-Half Coefficient",
		"COC",
		"COD",
		"COV",
		"Fixed Coefficients",
		"Exp(Coefficient)"
	};
	
	/**
	 * Shares "Pearson's R" and "Pearson R" with COEFFICIENT, and several entries with
	 * CORRELATION_SUBTYPES, so membership here does not rule out the other categories.
	 */
	private static final String[] CORRELATION = {
			"Correlation Coefficient",
			"Correlations",
			"Pearson Correlation",
			"Cross Correlation",
			"Correlations of Parameter Estimates",
			"Spearman Correlation",
			"Pearson's R",
			"E61412",
			"E65032",
			"Correlation",
			"Intraclass Correlation Coefficient",
			"Anti-image Correlation",
			"Reproduced Correlation",
			"Reproduced Correlations",
			"Correlations of Parameter Estimates",
			"Correlations of Parameter Estimates",
			"CPR Transformed Correlations",
			"CPR Original Correlations",
			"Correlations and Tolerance",
			"Zero-Order",
			"Partial",
			"Part",
			"Pearson R",
			"Correlations of Parameter Estimates",
			"Unstructured Correlations",
			"Correlations of Covariance Parameter Estimates",
			"EOUT_ EM CORRELATIONS",
			"EOUT_ REG CORRELATIONS",
			"LOUT_ CORRELATION",
			"MOUT_ CORRELATION",
			"PAR TBN Correlations",
			"Correlations for Analysis ^1",
			"Sum of Squares and Cross-product",
			"Pearson Correlation",
			"PXS TBN Correlations",
			"Coefficient Correlations",
			"Paired Samples Correlations",
			"^1^2^3 Correlation between Vectors of Values ^4",
			"R",
			"Multiple R"
	};
	/**
	 * Matching is whole-string, so containing "Count" does not make a label a count. For example,
	 * "Count Percent" is not listed here and is found only in PERCENT.
	 */
	private static final String[] COUNT = {
			"Count",
			"Unweighted Count",
			"Weighted Count",
			"CD_Count",
			"Expected Count",
			"E60352",
			"E60802",
			"E60844",
			"E60868",
			"E60957",
			"E62304",
			"Case Count",
			"Weighted",
			"Expected",
			"_TAB_ COUNT",
			"UOUT_ MIS_COUNT",
			"Pair Count",
			"Observed Responses",
			"Observed",
			"Valid N (listwise)",
			"Frequency",
			"E60506",
			"E60706",
			"E60882",
			"E60883",
			"E61437",
			"E61625",
			"E62018",
			"Observed",
			"Marginal Frequency",
			"Weighted Frequency",
			"MOUT_ FREQUENCY",
			"UOUT_ FREQUENCY",
			"Observed Frequency",
			"Predicted Frequency",
			"Cumulative Frequency",
			"Role_FreqWeight",
			"CuFreq",
			"N",
			"Unweighted N",
			"TotalN",
			"Unweighted Valid N",
			"Valid N",
			"Total N",
			"Unweighted",
			"Observed N",
			"Expected N",
			"Pair Count",
			"Missing N",
			"Analysis N",
			"E60961",
			"N of Valid Cases",
			"Unweighted Total N"
	};
	/**
	 * Both "Mean" and "mean" are listed because contains uses String.equals, which is
	 * case-sensitive. "MEAN" still matches nothing.
	 */
	private static final String[] MEAN = {
			"Mean",
			"mean",
			"Grand Mean",
			"Predicted Mean",
			"Harmonic Mean",
			"Geometric Mean",
			"Means",
			"Unweighted Mean",
			"E60853",
			"E60860^1",
			"E60867^1^2",
			"E60875",
			"E60938^1",
			"E60964",
			"E61410",
			"E61425^1",
			"E61426^1",
			"E61428",
			"E61429",
			"E61430",
			"E61429",
			"E61430",
			"E62238",
			"E62540",
			"E62704",
			"E62800^1",
			"Predicted Mean",
			"5% Trimmed Mean",
			"Mean Error",
			"Mean Absolute Error",
			"Mean Percent Error",
			"Mean Absolute Percent Error",
			"Mean Difference (I-J)",
			"CPR Summary Mean",
			"CPR VAF Mean",
			"EOUT_ EM MEANS",
			"EOUT_ REG MEANS",
			"LOUT_ MEAN",
			"MOUT_ MEAN",
			"TOUT_ MEAN PRESENT",
			"TOUT_ MEAN MISSING",
			"TOUT_ MEAN MISSING",
			"Mean Cross-product",
			"Item Means",
			"Common Mean",
			"Mean Centered",
			"Mean Probability",
			"Subgroup means",
			"Overall mean",
			"Mean Rank",
			"Weighted Average(Definition 1)",
			"Weighted Average(Definition 2)",
			"AVERAGE",
			"MeanSim"
	};
	/**
	 * The smallest table. "Median Linkage" and "Median Centered" count as medians only because
	 * they are listed exactly.
	 */
	private static final String[] MEDIAN = {
		"Grouped Median",
		"Median",
		"Median Linkage",
		"Unweighted Median",
		"E60878",
		"E60892",
		"E60967",
		"E60981",
		"50th (Median)",
		"Median Centered",
		"MedianSim"
	};
	/**
	 * Holds labels built around counts and responses, such as "Row Count % (Base: Responses)".
	 * These classify as percent only, because COUNT lacks them.
	 */
	private static final String[] PERCENT = {
			"Percent",
			"Sum PCT",
			"N PCT",
			"Percent of total",
			"Percent within variable ^1",
			"Percent within total",
			"Weighted Percent",
			"Overall Percent",
			"Percent Correct",
			"Censored Percent",
			"CD_Percent",
			"E60703",
			"E60842",
			"E60880",
			"E60881",
			"E60943^1",
			"E60944^1",
			"E62307",
			"Overall Percent",
			"Overall Percentage",
			"Percent Correct",
			"Cumulative Percent",
			"Valid Percent",
			"Percent Responses",
			"Percents",
			"Overall Percentage",
			"Correct Class %",
			"Percent of Cases",
			"_TAB_ PERCENT",
			"UOUT_ MIS_PERCENT",
			"Overall Percent Correct",
			"Percent Correct",
			"Overall Percent",
			"Marginal Percentage",
			"Pair Percent",
			"Cumulative Percentage",
			"Fractional Rank Percent",
			"PercentSim",
			"CumPercentSim",
			"Percent Censored",
			"Count Percent",
			"Unweighted Count Percent",
			"Responses Percent",
			"Unweighted Responses Percent",
			"Cases Percent",
			"Unweighted Cases Percent",
			"Valid N Percent",
			"row % of ^1",
			"col % of ^1",
			"% of Total",
			"Unweighted Valid N Percent",
			"Row %",
			"Column %",
			"Table %",
			"Subtable %",
			"Layer %",
			"Row Valid N %",
			"Column Valid N %",
			"Table Valid N %",
			"Subtable Valid N %",
			"Layer Valid N %",
			"Row Total N %",
			"Column Total N %",
			"Table Total N %",
			"Subtable Total N %",
			"Layer Total N %",
			"Layer Row %",
			"Layer Column %",
			"Layer Row Valid N %",
			"Layer Column Valid N %",
			"Layer Row Total N %",
			"Layer Column Total N %",
			"Row Sum %",
			"Column Sum %",
			"Table Sum %",
			"Subtable Sum %",
			"Layer Sum %",
			"Layer Row Sum %",
			"Layer Column Sum %",
			"Row Responses %",
			"Column Responses %",
			"Table Responses %",
			"Subtable Responses %",
			"Layer Responses %",
			"Row Response % (Base: Count)",
			"Column Response % (Base: Count)",
			"Table Response % (Base: Count)",
			"Subtable Response % (Base: Count)",
			"Layer Response % (Base: Count)",
			"Row Count % (Base: Responses)",
			"Column Count % (Base: Responses)",
			"Table Count % (Base: Responses)",
			"Subtable Count % (Base: Responses)",
			"Layer Count % (Base: Responses)",
			"Layer Row Response %",
			"Layer Column Response %",
			"Layer Row Response % (Base: Count)",
			"Layer Column Response % (Base: Count)",
			"Layer Row Count % (Base: Responses)",
			"Layer Column Count % (Base: Responses)"
	};
	/**
	 * Listing matters only for labels without the substring "Residual", such as "ZResid",
	 * "SResid", "Resid", "Dev" and the coded entries. Entries like "Std. Residuals" would pass
	 * isResidualsText's substring test anyway.
	 */
	private static final String[] RESIDUALS = {
			"Residuals",
			"E60906",
			"E60908",
			"E61306",
			"E61309",
			"E61312",
			"E61420^1",
			"E61423",
			"E61431",
			"E62606",
			"E62609",
			"E62612",
			"E62613",
			"E62915^1",
			"E64027^1",
			"Generalized Residuals",
			"Std. Residuals",
			"ZResid",
			"SResid",
			"Resid",
			"Dev"

	};
	/**
	 * No whitespace normalization is done, so spacing variants such as "Sig. (2-tailed)" and
	 * "Sig.(2-tailed)" each need their own entry.
	 */
	private static final String[] SIGNIFICANCE = {
			"Sig.",
			"Significance",
			"Significance levels",
			"Approximate Significance",
			"Asymptotic Significance",
			"Exact Significance (2-sided)",
			"Exact Significance (1-sided)",
			"Exact Significance(2-sided)",
			"Exact Significance(1-sided)",
			"Monte Carlo Significance (2-sided)",
			"Monte Carlo Significance (1-sided)",
			"Monte Carlo Significance(2-sided)",
			"Monte Carlo Significance(1-sided)",
			"Monte Carlo Significance",
			"Exact Significance",
			"Asymp. Sig. (2-sided)",
			"Approx. Sig.",
			"E62317",
			"E62536^1",
			"Sig. (2-tailed)",
			"Sig.(2-tailed)",
			"Sig. of F to Remove",
			"Sig. of F to Enter",
			"WILKS-SIG",
			"SUM-SIG.",
			"Sig.Bartlett",
			"Sig. (1-tailed)",
			"Sig.(1-tailed)",
			"SigF ...",
			"Significance by ...",
			"Sig. of the Change",
			"Covpar Wald Significance",
			"significance",
			"Asymptotic Significance",
			"Asymptotic Significance (1-tailed)",
			"Asymptotic Significance (2-tailed)",
			"Asymptotic Significance(1-tailed)",
			"Asymptotic Significance(2-tailed)",
			"Exact Significance (1-tailed)",
			"Exact Significance (2-tailed)",
			"Exact Significance [2*(1-tailed Sig.)]",
			"Exact Significance(1-tailed)",
			"Exact Significance(2-tailed)",
			"Exact Significance[2*(1-tailed Sig.)]",
			"Monte Carlo Significance",
			"Monte Carlo Significance (1-tailed)",
			"Monte Carlo Significance (2-tailed)",
			"Monte Carlo Significance(1-tailed)",
			"Monte Carlo Significance(2-tailed)",
			"Significance (1-tailed)",
			"Significance (2-tailed)",
			"Significance(1-tailed)",
			"Significance(2-tailed)",
			"MFI significance",
			"GOF significance",
			"PAR significance",
			"TPL significance",
			"CTT significance",
			"Significance F",
			"Significance F Change",
			"Asymp. Sig. (2-tailed)",
			"Asymp. Sig.(2-tailed)",
			"Exact Sig. (2-tailed)",
			"Exact Sig.(2-tailed)",
			"Exact Sig. @[2*(1-tailed Sig.)@]",
			"Sig(2-tailed)..."
	};
	/**
	 * Read only by isSubType for the Correlation type. It is not a subset of CORRELATION:
	 * "Correlation Matrix" appears only here, so isCorrelationText returns false for it while
	 * isSubType returns true.
	 */
	private static final String[] CORRELATION_SUBTYPES = {
			"Asymptotic Correlation Matrix",
			"Correlation Matrix",
			"Correlation Matrix of Regression Coefficients",
			"CorrelationsOfParameterEstimates",
			"Correlations of Parameter Estimates",
			"Factor Correlation Matrix",
			"LOUT_ CORRELATION",
			"MOUT_ CORRELATION",
			"Inter Item Correlation Matrix",
			"Correlations Between Variables and Rotated Functions",
			"EOUT_ EM CORRELATIONS",
			"EOUT_ REG CORRELATIONS",
			"PXS TBN Correlations"
	};
	
	/**
	 * Names the eight categories. In this class only isSubType reads it, and only Correlation has
	 * a subtype list.
	 */
	public static enum StatisticsType {
		Coefficient,
		Correlation,
		Count,
		Mean,
		Median,
		Percent,
		Residuals,
		Significance
	}
	
	
	/**
	 * Every member is static, so the private constructor blocks instantiation.
	 */
	private StatisticsKeyHelper() {
		
	}
	
	/**
	 * The ArrayList constructor copies the Arrays.asList view, so later edits to these lists leave
	 * the arrays untouched. Java's forward-reference rule and textual initialization order require
	 * the arrays to stay declared above these fields.
	 */
	public static ArrayList<String> sCoefficientTextList = new ArrayList<String>(Arrays.asList(COEFFICIENT));
	public static ArrayList<String> sCorrelationTextList = new ArrayList<String>(Arrays.asList(CORRELATION));
	public static ArrayList<String> sCountTextList = new ArrayList<String>(Arrays.asList(COUNT));
	public static ArrayList<String> sMeanTextList = new ArrayList<String>(Arrays.asList(MEAN));
	public static ArrayList<String> sMedianTextList = new ArrayList<String>(Arrays.asList(MEDIAN));
	public static ArrayList<String> sPercentTextList = new ArrayList<String>(Arrays.asList(PERCENT));
	public static ArrayList<String> sResidualsTextList = new ArrayList<String>(Arrays.asList(RESIDUALS));
	public static ArrayList<String> sSignificanceTextList = new ArrayList<String>(Arrays.asList(SIGNIFICANCE));
	/**
	 * Backs isSubType only. Other types have no counterpart list.
	 */
	public static ArrayList<String> sCorrelationSubtypoList = new ArrayList<String>(Arrays.asList(CORRELATION_SUBTYPES));
	
	/**
	 * The lists contain no null, so contains returns false for null. For example, "B" returns true
	 * but "b" returns false.
	 */
	public static boolean isCoefficientText(final String text) {
		return sCoefficientTextList.contains(text);
	}
	
	/**
	 * Returns true for "Pearson's R", which isCoefficientText also accepts, so callers that test
	 * several categories must choose an order.
	 */
	public static boolean isCorrelationText(final String text) {
		return sCorrelationTextList.contains(text);
	}
	
	/**
	 * Accepts short generic labels such as "N", "Weighted" and "Expected" only as exact whole
	 * strings.
	 */
	public static boolean isCountText(final String text) {
		return sCountTextList.contains(text);
	}
	
	/**
	 * Coded entries with a ^ suffix, such as "E60860^1", match only with that suffix. A bare
	 * "E60860" returns false.
	 */
	public static boolean isMeanText(final String text) {
		return sMeanTextList.contains(text);
	}
	
	/**
	 * Plain exact lookup. "Median (Grouped)" returns false, because only "Grouped Median" is
	 * listed.
	 */
	public static boolean isMedianText(final String text) {
		return sMedianTextList.contains(text);
	}
	
	/**
	 * "% of Total" matches, but "% of total" does not, because the comparison is case-sensitive.
	 */
	public static boolean isPercentText(final String text) {
		return sPercentTextList.contains(text);
	}
	
	/**
	 * Two-stage test: an exact list lookup first, then a substring test only if that fails. For
	 * example, "ZResid" is found by the list, "Standardized Residual" by the substring, and
	 * "residual" by neither, because indexOf is case-sensitive.
	 */
	public static boolean isResidualsText(final String text) {
		boolean textFound = sResidualsTextList.contains(text);
		if (!textFound) {
			// Unlike the other checks, text must be non-null here: a null passes the contains step
			// with false and then indexOf throws NullPointerException.
			textFound = text.indexOf("Residual")>=0;
		}
		return textFound;
	}
	
	/**
	 * Exact lookup over many spacing and tail variants. "Sig. (2-Tailed)" with a capital T returns
	 * false.
	 */
	public static boolean isSignificanceText(final String text) {
		return sSignificanceTextList.contains(text);
	}

	/**
	 * Returns false for every type except Correlation, including a null type, because the
	 * comparison is by reference with ==. With Correlation, a null text returns false, because the
	 * subtype list holds no null.
	 */
	public static boolean isSubType(final String text, final StatisticsType type) {
		if (type==StatisticsType.Correlation) {
			return sCorrelationSubtypoList.contains(text);
		} else {
			return false;
		}
	}
}
