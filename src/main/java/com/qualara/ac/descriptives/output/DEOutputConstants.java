/*
 * Holds the string constants that the descriptives output code shares: keys under the STATXML_
 * prefix for statistic results and insight scores, ASL format templates for binning a field, keys
 * for field-pair selection, and PMML names, operators and function names for derived date/time,
 * transformation and missing-value imputation models. Every member is a public static final String
 * set from a literal, so each one is a compile-time constant that the Java compiler copies into
 * any class that reads it. Changing a value therefore only takes effect in callers once they are
 * recompiled. There is no state and no method, so call order does not matter.
 */
package com.qualara.ac.descriptives.output;

/**
 * Interface fields are implicitly public, static and final, so the modifiers on each line add
 * nothing. A class that implements this interface can use the names without qualification.
 */
public interface DEOutputConstants {
    // for oneSampleChiSquare
    public static final String STATXML_ONE_SAMPLE_CHI_SQUARE = "oneSampleChiSquare";
    public static final String STATXML_CHIT5 = "ChiT5";// Chi-Square Goodness of Fit Test
    public static final String STATXML_D_AGOSTINOS_KSQUARE = "DAgostinosKSquare";// D'Agostino's K-square


    // for normalityOfScale
    public static final String STATXML_CHIT6 = "ChiT6";//Tests aggregated for categories of the target variable
    public static final String STATXML_MARGINAL_DISTRIBUTION_COMPARISON_CHI_SQUARE = "MarginalDistributionComparisonChiSquare";

    // for kolmogorovSmirnov
    public static final String STATXML_CHIT7 = "ChiT7";

    // For STATXML_TAUSTATS parse
    public static final String STATXML_MODES = "Modes";
    /**
     * "Modes", "CommonModes" and "mode" are three distinct strings: String.equals is
     * case-sensitive, and "Modes" and "mode" differ in both case and the plural.
     */
    public static final String STATXML_COMMONMODES = "CommonModes";
    public static final String STATXML_MODE = "mode";
    public static final String STATXML_STATISTIC = "statistic";

    // for regression linearOfScale
    public static final String STATXML_RMSSE_ES = "RMSSE_ES";       // RMSSE ES
    public static final String STATXML_RMSSE_ESSTRENGTH = "RMSSE_ESStrength"; // RMSSE ES Strength

    //lower & upper CI
    public static final String STATXML_RMSSE_LOWERCI = "RMSSE_lowerCI";   // RMSSE lower CI
    public static final String STATXML_RMSSE_UPPERCI = "RMSSE_upperCI";   // RMSSE upper CI
    public static final String STATXML_RMSSE_CI = "RMSSE_CI";           // RMSSE CI

    // for regression influentialPoints
    public static final String STATXML_MAXSRES_INTE = "maxSRES_Inte";       // The largest !Max(SRES)! value is !abs(digest(inte.)):inteLabel!!significanceLabel!.
    /**
     * Follows the prefix_Inte, prefix_InteWeight and prefix_Insi naming used by the insight keys
     * further down, here with the maxSRES prefix.
     */
    public static final String STATXML_MAXSRES_INTEWEIGHT = "maxSRES_InteWeight";
    public static final String STATXML_MAXSRES_INSI = "maxSRES_Insi";           //The observation with the largest maximum srres is found in !stable/:avge-measure/,/:avge-measure/,2!Case !casenr!.
    /**
     * SRES1_Insi and SRES2_Insi differ only in the digit, and each has its own template in the
     * trailing comment.
     */
    public static final String STATXML_SRES1_INSI = "SRES1_Insi";           // 1). The largest !Max(abs(SRES))! value is !round(Max(abs(SRES)),2)! at Case !casenr!.
    public static final String STATXML_SRES2_INSI = "SRES2_Insi";           // 2). The largest !Max(SRES)! value is !round(Max(SRES),2)! at Case !casenr!. The smallest !Min(SRES)! value is !round(Min(SRES),2)! at Case !casenr!.

    // for independentSamplesTTest
    public static final String STATXML_NORMAL_ES = "normal_ES";
    public static final String STATXML_NORMAL_ESSTRENGTH = "normal_ESStrength";

    //lower & upper CI
    public static final String STATXML_NORMAL_LOWERCI = "normal_lowerCI";
    public static final String STATXML_NORMAL_UPPERCI = "normal_upperCI";
    public static final String STATXML_NORMAL_CI = "normal_CI";

    /**
     * totalPairs and pearsonsR stand alone and have no _ES, _CI or strength companions.
     */
    public static final String STATXML_TOTALPAIRS = "totalPairs";
    public static final String STATXML_PEARSONSR = "pearsonsR";

    // for repeatedMeasuresANOVA
    public static final String STATXML_RSQUARE_ES = "RSquare_ES";
    /**
     * The constant name is spelled ESSTENGTH, but the value is "RSquare_ESStrength", which keeps
     * the same _ESStrength suffix as the other groups.
     */
    public static final String STATXML_RSQUARE_ESSTENGTH = "RSquare_ESStrength";

    //lower & upper CI
    public static final String STATXML_RSQUARE_LOWERCI = "RSquare_lowerCI";
    public static final String STATXML_RSQUARE_UPPERCI = "RSquare_upperCI";
    public static final String STATXML_RSQUARE_CI = "RSquare_CI";

    // for pairedSampleTTest
    public static final String STATXML_STDMEANDIFF_ES = "stdMeanDiff_ES";

    /**
     * A blank line separates this from the _ES key above, but it belongs to the same stdMeanDiff_
     * group.
     */
    public static final String STATXML_STDMEANDIFF_ESSTRENGTH = "stdMeanDiff_ESStrength";


    //lower & upper CI
    public static final String STATXML_STDMEANDIFF_LOWERCI = "stdMeanDiff_lowerCI";
    public static final String STATXML_STDMEANDIFF_UPPERCI = "stdMeanDiff_upperCI";
    public static final String STATXML_STDMEANDIFF_CI = "stdMeanDiff_CI";

    // for correlations
    public static final String STATXML_COVARIANCE = "covariance";
    public static final String STATXML_FIELDA_MEAM = "fieldA_Mean";
    public static final String STATXML_FIELDA_STDDEV = "fieldA_StdDev";
    public static final String STATXML_FIELDB_MEAM = "fieldB_Mean";
    public static final String STATXML_FIELDB_STDDEV = "fieldB_StdDev";

    // for crosstabulation missingValue
    public static final String STATXML_MISSING_VALUE_CROSSTABLE = "missingValueCrossTable";
    /**
     * Shares the missing-value heading with the cross-table key above, but the string itself is
     * "overallMeanOfScale".
     */
    public static final String STATXML_OVERALL_MEANOFSCALE = "overallMeanOfScale";

    // for categoricalPredictors
    public static final String STATXML_ETA = "eta";

    // for oneSampleTTest
    public static final String STATXML_HEDGESG_ES = "hedgesG_ES";
    public static final String STATXML_HEDGESG_ESSTRENGTH = "hedgesG_ESStrength";

    //lower & upper CI
    public static final String STATXML_HEDGESG_LOWERCI = "hedgesG_lowerCI";
    public static final String STATXML_HEDGESG_UPPERCI = "hedgesG_upperCI";
    public static final String STATXML_HEDGESG_CI = "hedgesG_CI";

    // for oneWayANOVA
    public static final String STATXML_ETASQUARED_ES = "etaSquared_ES";
    public static final String STATXML_ETASQUARED_ESSTRENGTH = "etaSquared_ESStrength";

    //lower & upper CI
    public static final String STATXML_ETASQUARED_LOWERCI = "etaSquared_lowerCI";
    public static final String STATXML_ETASQUARED_UPPERCI = "etaSquared_upperCI";
    public static final String STATXML_ETASQUARED_CI = "etaSquared_CI";

    public static final String STATXML_ONE_WAY_ANOVA_FTEST = "oneWayAnovaFTest";

    // for independentSampleTTest
    public static final String STATXML_INDEPENDENT_SAMPLES_TTEST = "independentSamplesTTest";

    // for pearsonRegression  polyRegression
    public static final String STATXML_CONDITIONAL_MEAN = "conditionalMean";

    // for categoricalTarget  oneSampleChiSquare
    public static final String STATXML_CRAMERSV = "cramersV";

    // for categoricalTarget
    public static final String STATXML_CRAMERSV_ES = "cramersV_ES";

    public static final String STATXML_CRAMERSV_ESSTRENGTH = "cramersV_ESStrength";

    //lower & upper CI
    public static final String STATXML_CRAMERSV_LOWERCI = "cramersV_lowerCI";
    public static final String STATXML_CRAMERSV_UPPERCI = "cramersV_upperCI";
    public static final String STATXML_CRAMERSV_CI = "cramersV_CI";

    // for frequenciesNominal
    public static final String STATXML_SPEARMAN_CORRELATION = "spearmanCorrelation";
    /**
     * "kappa", "pearsonChiSquare" and "theoreticalFrequencies" sit under the frequenciesNominal
     * heading together with "spearmanCorrelation".
     */
    public static final String STATXML_KAPPA = "kappa";
    public static final String STATXML_PEARSON_CHI_SQUARE = "pearsonChiSquare";
    public static final String STATXML_THEORETICAL_FREQUENCIES = "theoreticalFrequencies";

    // tag statisticWithinEachCategory
    public static final String STATXML_STATISTIC_WITHIN_EACH_CATEGORY = "statisticWithinEachCategory";

    // for categoricalPredictors
    public static final String STATXML_FISHER_TRANSFORMATION_TTEST = "fisherTransformationTTest";
    /**
     * "TT1", "TT2" and "TT3" differ only in the trailing digit. TT1 sits under
     * categoricalPredictors, while TT2 and TT3 follow the pairedSamplesTTest key.
     */
    public static final String STATXML_TT1 = "TT1";
    // for oneSampleTTest
    public static final String STATXML_PAIRED_SAMPLES_TTEST = "pairedSamplesTTest";
    public static final String STATXML_TT2 = "TT2";
    public static final String STATXML_TT3 = "TT3";


    // for value distribution
    public static final String STATXML_CROSSTABULATION = "Crosstabulation";

    //constants used in asl
    public static final String ASL_BINNING = "deriveField(\n    _, ctx => x => ( \"%s\" , match { %s } ) \n)\n";
    /**
     * For the first bin, String.format(ASL_BIN_BEGIN, "age", 18, 1) gives a newline, four spaces
     * and "case (x.age <= 18) => 1". The upper bound is inclusive.
     */
    public static final String ASL_BIN_BEGIN = "\n    case (x.%s <= %s) => %s";
    /**
     * Takes five arguments, and the field name is passed twice. For example,
     * String.format(ASL_BIN_MIDDLE, "age", 18, "age", 65, 2) gives "case (x.age > 18) and (x.age
     * <=65 ) => 2 ". The lower bound is exclusive and the upper bound inclusive. If each bin's
     * lower cut is the previous bin's upper cut, the bins neither overlap nor leave gaps.
     */
    public static final String ASL_BIN_MIDDLE = "\n    case (x.%s > %s) and (x.%s <=%s ) => %s ";
    /**
     * Takes three arguments. For example, (field "age", 65, 3) gives "case (x.age > 65) => 3 ",
     * which catches every value above the last cut. Unlike ASL_BIN_BEGIN, both this template and
     * the middle one leave a trailing space after the bin value.
     */
    public static final String ASL_BIN_END = "\n    case (x.%s > %s) => %s ";
    // for ALL Insights
    public static final String STATXML_ASSO_INTE = "asso_Inte";
    public static final String STATXML_ASSO_INTEWEIGHT = "asso_InteWeight";
    public static final String STATXML_ASSO_INSI = "asso_Insi";
    public static final String STATXML_ASSO_SIGN = "asso_Sign";

    public static final String STATXML_ASYM_INTE = "asym_Inte";
    public static final String STATXML_ASYM_INTEWEIGHT = "asym_InteWeight";
    public static final String STATXML_ASYM_INSI = "asym_Insi";

    public static final String STATXML_BINNEDSCATTERPLOT = "binnedScatterPlot";
    public static final String STATXML_COMP_INTE = "comp_Inte";
    public static final String STATXML_COMP_INTEWEIGHT = "comp_InteWeight";
    public static final String STATXML_COMP_INSI = "comp_Insi";

    public static final String STATXML_COMPAREMEANS_INTE = "compareMeans_Inte";
    public static final String STATXML_COMPAREMEANS_INTEWEIGHT = "compareMeans_InteWeight";
    public static final String STATXML_COMPAREMEANS_INSI = "compareMeans_Insi";
    public static final String STATXML_COMPAREMEANS_SIGN = "compareMeans_Sign";

    public static final String STATXML_DIST_INTE = "dist_Inte";
    public static final String STATXML_DIST_INTEWEIGHT = "dist_InteWeight";
    public static final String STATXML_DIST_INSI = "dist_Insi";
    public static final String STATXML_DIST_SIGN = "dist_Sign";

    public static final String STATXML_LINEAR_INTE = "linear_Inte";
    public static final String STATXML_LINEAR_INTEWEIGHT = "linear_InteWeight";
    public static final String STATXML_LINEAR_INSI = "linear_Insi";

    // deviations from uniform distribution
    public static final String STATXML_IMBA_INTE = "imba_Inte";
    public static final String STATXML_IMBA_INTEWEIGHT = "imba_InteWeight";
    /**
     * The name ends in INSIX and the value is "imba_Insi". INSIP on the next line holds
     * "imba_Sign", so the value suffixes do not follow the X/P letters in the names.
     */
    public static final String STATXML_IMBA_INSIX = "imba_Insi";
    public static final String STATXML_IMBA_INSIP = "imba_Sign";

    public static final String STATXML_MARGINALDISTCOMPARISON = "marginalDistComparison";

    // for FPMissing
    // distribution of missing data
    public static final String STATXML_MISS_INTE = "miss_Inte";
    public static final String STATXML_MISS_INTEWEIGHT = "miss_InteWeight";
    /**
     * Follows the same pattern as the imba group: INSIX holds "miss_Insi" and INSIP holds
     * "miss_Sign".
     */
    public static final String STATXML_MISS_INSIX = "miss_Insi";
    public static final String STATXML_MISS_INSIP = "miss_Sign";

    public static final String STATXML_MISS_LOGODDSRATIO = "miss_logOddsRatio";
    public static final String STATXML_MISS_LOGODDSRATIOLOWER = "miss_logOddsRatioLower";
    /**
     * The name says UPPER, but the value is shortened to "miss_logOddsRatioUpp", unlike the
     * "Lower" spelled out on the line above.
     */
    public static final String STATXML_MISS_LOGODDSRATIOUPPER = "miss_logOddsRatioUpp";
    /**
     * The name contains UPPER, but the value "miss_logOddsRatio_p" has no upper part. The same
     * holds for "miss_logOddsRatio_Sign" on the next line.
     */
    public static final String STATXML_MISS_LOGODDSRATIOUPPER_P = "miss_logOddsRatio_p";
    public static final String STATXML_MISS_LOGODDSRATIOUPPER_SIGN = "miss_logOddsRatio_Sign";

    public static final String STATXML_MONOTONICITY_INTE = "monotonicity_Inte";
    public static final String STATXML_MONOTONICITY_INTEWEIGHT = "monotonicity_InteWeight";
    public static final String STATXML_MONOTONICITY_INSI = "monotonicity_Insi";

    public static final String STATXML_OUTL_INTE = "outl_Inte";
    public static final String STATXML_OUTL_INTEWEIGHT = "outl_InteWeight";
    public static final String STATXML_OUTL_INSI = "outl_Insi";

    public static final String STATXML_PEAK_INTE = "peak_Inte";
    public static final String STATXML_PEAK_INTEWEIGHT = "peak_InteWeight";
    public static final String STATXML_PEAK_INSI = "peak_Insi";

    public static final String STATXML_RATE_INTE = "rate_Inte";
    public static final String STATXML_RATE_INTEWEIGHT = "rate_InteWeight";
    public static final String STATXML_RATE_INSI = "rate_Insi";

    public static final String STATXML_SIMILARSCALE = "similarScale";

    /**
     * These values carry no prefix ("df", "chiSquare", "effectSize"), unlike the prefixed insight
     * keys, so each is the bare word.
     */
    public static final String STATXML_INFL_DF = "df";
    public static final String STATXML_INFL_CHISQUARE = "chiSquare";
    public static final String STATXML_INFL_ADJPVALUE = "adjPValue";
    public static final String STATXML_INFL_EFFECTSIZE = "effectSize";
    public static final String STATXML_INFL_LOWORHIGH = "lowOrHigh";
    public static final String STATXML_INFL_UNUSUAL = "unusual";
    /**
     * The value is "inteScore", not the _Inte suffix form used by the groups above.
     */
    public static final String STATXML_INFL_INTE = "inteScore";

    // al_multinomial
    public static final String STATXML_INFLUENTIALCATEGORIES = "InfluentialCategories";
    /**
     * The container key "InfluentialCategories" starts with a capital letter, while its _Inte and
     * _InteWeight companions start in lower case. The influentialGroups keys below follow the same
     * pattern.
     */
    public static final String STATXML_INFLUENTIALCATEGORIES_INTE = "influentialCategories_Inte";
    public static final String STATXML_INFLUENTIALCATEGORIES_INTEWEIGHT = "influentialCategories_InteWeight";
    // al_influentialGroups
    public static final String STATXML_INFLUENTIALGROUPS = "InfluentialGroups";
    public static final String STATXML_INFLUENTIALGROUPS_INTE = "influentialGroups_Inte";
    public static final String STATXML_INFLUENTIALGROUPS_INTEWEIGHT = "influentialGroups_InteWeight";
    // al_unusualMeans
    public static final String STATXML_UNUSUALMEANS_INTE = "unusualMeans_Inte";
    public static final String STATXML_UNUSUALMEANS_INTEWEIGHT = "unusualMeans_InteWeight";
    // al_unusualVariances
    public static final String STATXML_UNUSUALVARIANCES_INTE = "unusualVariances_Inte";
    public static final String STATXML_UNUSUALVARIANCES_INTEWEIGHT = "unusualVariances_InteWeight";
    // al_outlierStrength
    public static final String STATXML_OUTLIER_STRENGTH = "outlierStrength";
    public static final String STATXML_OUTLIER_STRENGTH_FORMEANS = "outlierStrengthForMeans";
    public static final String STATXML_OUTLIER_STRENGTH_FORVARIANCES = "outlierStrengthForVariances";
    public static final String STATXML_OUTLIER_STRENGTH_INSI = "outlierStrengthInsight";

    //Start for zeroInflation
    // for zeroInfHist DixonQ
    public static final String STATXML_DIXONQ = "DixonQ";
    /**
     * The name says CALCULATED, but the value is "QStats".
     */
    public static final String STATXML_DIXONQ_CALCULATED = "QStats";
    // for zeroInfHist weightedInteAverageNzd
    public static final String STATXML_INTES_MEAN = "weightedAveIS";
    public static final String STATXML_INTES_MAX = "maxIS";
    // for zeroInfHist DixonQ
    public static final String STATXML_NUM_OF_SMALL_OUTLIERS = "numOfSmallOutliers";
    /**
     * The small and large outlier keys each come as a count, a lower bound and an upper bound, and
     * the two groups are spelled in parallel.
     */
    public static final String STATXML_SMALL_OUTLIER_LOWER_BOUND = "smallOutlierLowerBound";
    public static final String STATXML_SMALL_OUTLIER_UPPER_BOUND = "smallOutlierUpperBound";
    public static final String STATXML_NUM_OF_LARGE_OUTLIERS = "numOfLargeOutliers";
    public static final String STATXML_LARGE_OUTLIER_LOWER_BOUND = "largeOutlierLowerBound";
    public static final String STATXML_LARGE_OUTLIER_UPPER_BOUND = "largeOutlierUpperBound";
    public static final String STATXML_EXTREME_OUTLIERS = "extremeOutliers";
    // for zeroInfHis
    public static final String STATLXML_HAS_ZERO_INFLATION = "hasZeroInflation";
    // changeStorage
    public static final String STATXML_CHANGE_STORAGE = "changeStorage";
    // changeRole
    public static final String STATXML_CHANGE_ROLE = "changeRole";
    // changeMeasure
    public static final String STATXML_CHANGE_MEASURE = "changeMeasure";
    // info
    public static final String STATXML_INFO = "info";
    //End for zeroInflation

    public static final String STATXML_FIELDA_VALID = "fieldAValid";
    public static final String STATXML_FIELDA_MISSING = "fieldAMissing";
    public static final String STATXML_FIELDB_VALID = "fieldBValid";
    public static final String STATXML_FIELDB_MISSING = "fieldBMissing";
    public static final String STATXML_BINNED_SCATTER_PLOT = "binnedScatterPlot";
    public static final String STATXML_SUM_OF_SQUARES_BETWEEN_GROUPS = "sumOfSquaresBetweenGroups";
    public static final String STATXML_SUM_OF_SQUARES_WITHIN_GROUPS = "sumOfSquaresWithinGroups";
    public static final String STATXML_TOTAL_SUM_OF_SQUARES = "totalSumOfSquares";
    public static final String STATXML_MEAN_OF_SQUARES_BETWEEN_GROUPS = "meanOfSquaresBetweenGroups";
    public static final String STATXML_MEAN_OF_SQUARES_WITHIN_GROUPS = "meanOfSquaresWithinGroups";
    /**
     * The bin keys come as lower bounds, upper bounds, categorical values, boundary info and
     * indexes of bins, each a separate string.
     */
    public static final String STATXML_LOWER_BOUNDS_OF_BINS = "lowerBoundsOfBins";
    public static final String STATXML_UPPER_BOUNDS_OF_BINS = "upperBoundsOfBins";
    public static final String STATXML_CATEGORICAL_VALUES = "categoricalValues";
    public static final String STATXML_BOUNDARY_INFO_FOR_BINS = "boundaryInfoForBins";
    public static final String STATXML_INDEXES_OF_BINS = "indexesOfBins";

    // fieldPairSelection
    public static final String CONTAINER_ID_SELECTION_STRATEGY = "FIELD_PAIR";
    public static final String SS_SELECTED_PAIRS = "selectedFieldPairs";
    public static final String SS_EXCLUDED_PAIRS = "excludedFieldPairs";


    // for Specific Date Time model creation
    public static final String PMML_DATE_VAR = "dateVar";
    public static final String PMML_TIME_VAR = "timeVar";
    public static final String PMML_REFERENCE_DATE = "referenceDate";
    public static final String PMML_REFERENCE_TIME = "referenceTime";
    public static final String PMML_DIVISOR = "divisor";
    public static final String PMML_DATE_DIFFERENCE = "date_difference";
    public static final String PMML_TIME_DIFFERENCE = "time_difference";

    /**
     * The four arithmetic operators are single-character strings. Comparisons against them must
     * use String.equals, not char comparison.
     */
    public static final String PMML_OPERATOR_ADD = "+";
    public static final String PMML_OPERATOR_SUBTRACT = "-";
    public static final String PMML_OPERATOR_MULTIPLY = "*";
    public static final String PMML_OPERATOR_DIVIDE = "/";

    public static final String PMML_OPERATOR_ABS = "abs";
    public static final String PMML_OPERATOR_IF = "if";

    //for transformation Begin
    //Operators
    public static final String PMML_OPERATOR_MINARG = "minarg";

    public static final String PMML_OPERATOR_SQRT = "sqrt";

    public static final String PMML_OPERATOR_AND = "and";
    //Functions
    public static final String PMML_FUN_NOT_EQUAL = "notEqual";
    /**
     * The three trim names are not cased alike: "trimend" and "trimlead" are all lower case, while
     * the value of PMML_FUN_TRIMBOTH is "trimBlanks".
     */
    public static final String PMML_FUN_TRIMEND="trimend";
    public static final String PMML_FUN_TRIMLEAD ="trimlead";
    public static final String PMML_FUN_TRIMBOTH= "trimBlanks";

    //for transformation Ending

    //Define Functions for imputing categorical field missing value against continuous target field
    public static final String PMML_IMPUTE_CATFIELD_MISSING_AGAINST_CONTARGET = "imputeCatFieldMissingAgainstConTarget";

    //Define Functions for imputing continuous field missing value against categorical target field
    public static final String PMML_EXTENDER = "qualara.com";
    /**
     * Several PMML values here contain spaces, such as "mean vector of Y" and "random seed", so a
     * match must reproduce each space exactly.
     */
    public static final String PMML_DEFINED_FUN_FOR_MISSING_IMPUTING = "defined fun for missing imputing";
    public static final String PMML_CONTINUOUS_TARGET_FIELD = "continuousTargetField";
    public static final String PMML_MEANYI="meanYi";
    public static final String PMML_MEAN_VECTOR_OF_Y="mean vector of Y";
    public static final String PMML_VARIANCE_VECTOR_OF_Y="variance vector of Y";
    public static final String PMML_VANCYI="vancYi";
    public static final String PMML_CATEGORICAL_FIELD="categoricalField";
    //add for transformation start
    public static final String PMML_OUTPUT="output";
    public static final String PMML_INPUT="input";
    /**
     * The value starts with a capital T, while "output" and "input" just above are lower case.
     */
    public static final String PMML_TRANSFORMATION_TYPE = "TransformationType";
    public static final String PMML_RANDOM_SEED = "random seed";
    //add for transformation end
    public static final String PMML_IMPUTE_CONFIELD_MISSING_AGAINST_CATTARGET= "imputeConInputMiss_X_CatTarget_Y";
    public static final String PMML_IMPUTE_CATFIELD_MISSING_AGAINST_CATTARGET = "imputeCatInputMiss_X_CatTarget_Y";
    public static final String PMML_VANCXI="vancXi";
    public static final String PMML_MEANXI="meanXi";

    /**
     * The mean and standard deviation use X, and the frequency vectors use Y and XY. All are
     * spelled as plain phrases with spaces.
     */
    public static final String PMML_MEAN_VECTOR_OF_X="mean vector of X";
    public static final String PMML_STDDEV_VECTOR_OF_X = "standard deviation vector of X";
    public static final String PMML_FREQ_VECTOR_OF_Y = "frequency vector of Y";
    public static final String PMML_FREQ_VECTOR_OF_XY = "frequency vector of XY";
    public static final String PMML_RANDOM_NUM="randomNumber";

    public static final String PMML_CAT_TARGET_FIELD="catTarget_Y";
    public static final String PMML_CAT_INPUT_FIELD="catInput_X";
    public static final String PMML_CON_INPUT_FIELD="conInput_X";
}
