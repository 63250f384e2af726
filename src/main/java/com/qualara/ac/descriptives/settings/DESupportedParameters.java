/*
 * Builds, once at class load, the catalogue of parameters the descriptives job accepts. The static
 * initializer calls a series of private helpers, and each helper registers a group of named
 * parameters on one shared ExpectParamGenerator, each with a default and some with bounds or a
 * list of allowed values. TID detection parameters are merged in first from TIDSupportedParams.
 * Metadata, export, summary, statistics, field-handling, binning, effect-size and interestingness
 * groups follow, with the job strategy and binning switches last. The helpers keep no state of
 * their own and write only to supportParams, so getSupportedParameters hands back whatever the
 * generator collected.
 */
package com.qualara.ac.descriptives.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.actimeseries.datetime.detect.TIDSupportedParams;
import com.qualara.ac.descriptives.udp.TrimType;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;

/**
 * This class defines all supported parameters of the DE MR Job.
 */
public class DESupportedParameters {

    /** Generator of DE supported parameters. */
    private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();

    static {
        // TID parameters
        addTIDParams();

        // Metadata parameters
        addMetadataParams();

        // Export parameters
        supportParams.addStringParam("exportParameters", "none",
                DEParamConstants.ExportParametersLevels);
        // Integer parameters are registered as name, default, lower bound and upper bound, so here
        // the default 1000 sits inside 1..Integer.MAX_VALUE. These calls run inside the static
        // block, which works because supportParams is declared and initialized above it: Java runs
        // static initializers in textual order, so a helper run earlier would see null.
        supportParams.addIntParam("dataSumNumOfCatVarsPerKey", Integer.valueOf(1000),
            Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE));
        // Same default and bounds as the previous per-key limit, so the only ceiling is the int
        // maximum.
        supportParams.addIntParam("dataDesNumOfStatObjectsPerKey", Integer.valueOf(1000),
            Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE));
        // Third per-key count with the 1000 default; the three per-key limits are independent
        // entries, so changing one leaves the others at 1000.
        supportParams.addIntParam("dataSumNumOfVarsPerKey", Integer.valueOf(1000),
            Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE));
        // Unlike the per-key counts, this threshold has a floor of 1000 and a ceiling of 100000,
        // and its default of 5000 sits between them.
        supportParams.addIntParam("bivPairSparseThreshold", Integer.valueOf(5000),
                Integer.valueOf(1000), Integer.valueOf(100000));
        // The pair count per key has the tightest range in this block, 1..1000, with a default of
        // 50.
        supportParams.addIntParam("dataDesNumOfPairsPerKey", Integer.valueOf(50),
            Integer.valueOf(1), Integer.valueOf(1000));
        
        // Basic summary
        addBasicSummaryParams();

        // Statistics calculation parameters
        addStatCalcParams();

        // UDP settings    
        addUDPParams();

        // Binning settings
        addBDPParams();

        // Effect size settings
        addEffectSizeLevel();

        // Interestingness parameters
        supportParams.addBoolParam("dataInterestingness", true);
        // Common interestingness thresholds go in before the per-kind groups; each group below
        // uses its own name prefix for its Flag, Weight and threshold-list entries, so the names
        // stay distinct.
        addCommonInterestParameters();
        addCatUniInterestParameters();
        addScaUniInterestParameters();
        addCatBivInterestParameters();
        addScaBivInterestParameters();
        addMixedBivInterestParameters();  
        
        // Computing strategies
        supportParams.addStringParam("mrJob", "dataSum", "dataSum", "dataDes",
            "basicDataSum", "multiKeyDataSum", "multiKeyDataDes", "multiKeyBasicDataSum", 
            "selStrategy", "multiKeySelStrategy");     
        
        // The six switches that follow all default to false, so each behaviour stays off unless a
        // caller sets it.
        supportParams.addBoolParam("treatMissingAsCategory", false);
        supportParams.addBoolParam("useBinningInUDP", false);
        supportParams.addBoolParam("alignDecimalDigitsInEFBinning", false);
        supportParams.addBoolParam("addCutpointInNextBin", false);
        
        // These two time-variable binning switches sit apart from timeVarBinCount and
        // useTimeVarBinning, which addTIDParams registers.
        supportParams.addBoolParam("useStdTimeFormatInTimeVarBinning", false);
        supportParams.addBoolParam("removeGapInTimeVarBinning", false);

    }

    /**
     * Registers two parameters: a boolean that is off by default and an int threshold with a
     * default of 100 and a range of 1..Integer.MAX_VALUE.
     */
    private static void addBasicSummaryParams() {
        supportParams.addBoolParam("onlyComputeBasicSummaryStats", false);
        supportParams.addIntParam("distinctValueThreshold", Integer.valueOf(100),
                Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE));
    }

    /**
     * Merges the whole list returned by TIDSupportedParams.getSupportedParams into the shared
     * generator as the first group, then adds two time-variable binning settings.
     */
    private static void addTIDParams() {
        // Parameters supported by TID detection.
        supportParams.addExpectParamList(TIDSupportedParams.getSupportedParams());
        
        // Bin count defaults to 8 within 5..24.
        supportParams.addIntParam("timeVarBinCount", Integer.valueOf(8),
            Integer.valueOf(5), Integer.valueOf(24));
        // Time-variable binning itself is off by default.
        supportParams.addBoolParam("useTimeVarBinning", false);
    }


    /**
     * Registers field metadata: string lists for input, target, degenerate, simple-list and
     * record-ID fields, single string fields with empty-string defaults, three boolean switches
     * that are off by default, and one real threshold defaulting to 0.3 within 0..0.5.
     */
    private static void addMetadataParams() {
        // Define parameter list of which field is input field.
        supportParams.addStringListParam("inputFieldList");
        // Define parameter of what specific target field is.
        supportParams.addStringParam("targetField", "");
        // Define parameter list of which field is in target field list.  
        supportParams.addStringListParam("targetFieldList");
        // Frequency weights field
        supportParams.addStringParam("frequencyWeightField", "");

        // A degenerate field is a field whose value is set to a scalar.
        supportParams.addStringListParam("degenerateFieldList");
        // A simple list field is a field whose values have a simple list structure.
        supportParams.addStringListParam("simpleListFieldList");

        // record id
        supportParams.addStringParam("recordIDField", "");
        // Record IDs can be given as a single field or as a list; the two names are registered
        // independently of each other.
        supportParams.addStringListParam("recordIDFieldList");

        // Whether user missing values should be included in data analytic calculation.
        supportParams.addBoolParam("includeUMiss", false);
        // Whether "Not Valid" is belong to User Missing
        supportParams.addBoolParam("includeNotValid", false);
        // Whether to export metadata change information.
        supportParams.addBoolParam("exportMetaDataChangeInfo", false);
        // multi-table inner matrix structure detect threshold
        supportParams.addRealParam("innerMatrixStructureThreshold", Double.valueOf(0.3),
            Double.valueOf(0), Double.valueOf(0.5));
    }

    /**
     * Registers the statistics-calculation group. Integer limits pair a default with a range; for
     * example, maxNOfDistinctValues defaults to 105 with a floor of 101. The real-list call for
     * customPercentileList passes the bounds 0 and 100 first and then the default list 25, 50, 75.
     * The two accuracy settings share the allowed values in DEParamConstants.Ord_AccuracyLevels,
     * and both default to approximate.
     */
    private static void addStatCalcParams() {
        // Whether to compute basic statistics
        supportParams.addBoolParam("computeSummaryStats", true);
        // Whether to compute distribution summary measures for string field 
        supportParams.addBoolParam("computeDistSummaryForString", true);
        // The maximum number of distinct values threshold
        supportParams.addIntParam("maxNOfDistinctValues", Integer.valueOf(105),
            Integer.valueOf(101), Integer.valueOf(Integer.MAX_VALUE));
        // Set accuracy level of approximate method for ordinal statistics
        supportParams.addStringParam("customPercentilesAccuracy", "approximate",
            DEParamConstants.Ord_AccuracyLevels);
        // Whether to compute all percentiles
        supportParams.addBoolParam("computeAllPercentiles", false);
        // Whether to compute custom percentiles
        supportParams.addBoolParam("computeCustomPercentiles", true);
        // The percentiles asked by user
        supportParams.addRealListParam("customPercentileList", Double.valueOf(0.0), Double.valueOf(100.0),
            Double.valueOf(25.0), Double.valueOf(50.0), Double.valueOf(75.0));
        // Set accuracy level of approximate method for distributional statistics
        supportParams.addStringParam("computeDistSummaryForNumeric", "approximate",
            DEParamConstants.Ord_AccuracyLevels);
        // The maximum number of bins for approximate calculation.
        supportParams.addIntParam("maxNumOfBins", Integer.valueOf(1000),
            Integer.valueOf(500), Integer.valueOf(20000));
        // The maximum number of cached bins
        supportParams.addIntParam("maxNumCachedBins", Integer.valueOf(300),
            Integer.valueOf(50), Integer.valueOf(5000));
        // The maximum number of clusters to cluster distinct values in approximate calculation
        supportParams.addIntParam("maxNumOfClusters", Integer.valueOf(200),
            Integer.valueOf(10), Integer.valueOf(400));
        // The maximum number of distinct values in one Map task given approximate method
        supportParams.addIntParam("maxNumOfDistinctValuesInMap", Integer.valueOf(1000),
            Integer.valueOf(500), Integer.valueOf(20000));
        // The maximum number of distinct values in one Reduce task given approximate method
        supportParams.addIntParam("maxNumOfDistinctValuesInRed", Integer.valueOf(100000),
            Integer.valueOf(10000), Integer.valueOf(200000));
        // The compress range threshold in cached bins for approximate method for percentiles
        supportParams.addRealParam("compressRangeThreshold", Double.valueOf(0.01),
            Double.valueOf(0), Double.valueOf(0.1));
        // Whether to compute bivariate statistics for BDP job
        supportParams.addBoolParam("computeBivStatsForBDP", true);
        // Whether to compute all possible target input pairs.
        supportParams.addBoolParam("computeAllTargetInputPairs", false);
        // Off by default; the pair list registered next is described only by its element template.
        supportParams.addBoolParam("computeCustomerPairs", false);
        // Registered through addExpectParam with an ExpectListParam whose single template element
        // is a StructParamValue of two string members named 0 and 1, each defaulting to the empty
        // string, so each list entry is expected to carry two strings.
        supportParams.addExpectParam("customerPairs", new ExpectListParam(new ParamValue[] { new StructParamValue(
                new Parameter[] { Parameter.makeStringParam("0", ""), Parameter.makeStringParam("1", "") }) }));
        // Same two-member struct template as customerPairs, built as a separate object under its
        // own name, so editing one template leaves the other unchanged.
        supportParams.addExpectParam("selectedFieldPairs", new ExpectListParam(new ParamValue[] { new StructParamValue(
                new Parameter[] { Parameter.makeStringParam("0", ""), Parameter.makeStringParam("1", "") }) }));
        
        // Extreme outliers identification
        supportParams.addBoolParam("identifyExtremeOutliers", true);
        // Outlier count defaults to 10 with a floor of 1 and the int maximum as ceiling; the
        // record-ID field count that follows allows 0 instead.
        supportParams.addIntParam("numOfExtremeOutliers", Integer.valueOf(10), Integer.valueOf(1),
            Integer.valueOf(Integer.MAX_VALUE));
         
        // The maximum number of record ID fields
        supportParams.addIntParam("maxNumOfRecordIDFields", Integer.valueOf(3), Integer.valueOf(0),
            Integer.valueOf(Integer.MAX_VALUE));

        // Number of bins for scatter plot
        supportParams.addIntParam("numOfBinsForScatterPlot", Integer.valueOf(20), Integer.valueOf(10),
            Integer.valueOf(100));
        // The threshold to detect outliers and report them by categories.
        supportParams.addRealParam("thresholdForOutliersDetectByCats", Double.valueOf(3.0),
            Double.valueOf(2.0), Double.valueOf(7.0));

    }

    /**
     * Registers field-handling settings. String parameters list the default first and then every
     * allowed value, so storageTypeHandling defaults to none out of none and conform. Most real
     * thresholds here are fractions within 0..1. The exceptions are the zero-inflation threshold,
     * an int in 2..7, and the reference date and time, which carry only a default of 0.0.
     */
    private static void addUDPParams() {
        // Settings of storage type
        supportParams.addStringParam("storageTypeHandling", "none", "none", "conform");
        // Settings of field role
        supportParams.addStringParam("fieldRoleHandling", "none", "none", "conform", "define");
        // measureHandling offers the same three choices as fieldRoleHandling but is a separate
        // entry.
        supportParams.addStringParam("measureHandling", "none", "none", "conform", "define");
        // Fraction threshold with a default of 0.5 within 0..1.
        supportParams.addRealParam("fieldRoleMissingValueThreshold",
            Double.valueOf(0.5), Double.valueOf(0), Double.valueOf(1.0));
        supportParams.addRealParam("fieldRoleNumericValueThreshold",
            Double.valueOf(0.95), Double.valueOf(0), Double.valueOf(1.0));
        // Integer cut-off with a default of 24 in 1..100; the string counterpart below has a wider
        // 10..1000 range and a default of 100.
        supportParams.addIntParam("diffNumValueThreshold", Integer.valueOf(24),
            Integer.valueOf(1), Integer.valueOf(100));
        supportParams.addIntParam("diffStrValueThreshold", Integer.valueOf(100),
            Integer.valueOf(10), Integer.valueOf(1000));
        // This fraction cannot go below 0.5, unlike the two earlier field-role fractions, whose
        // floor is 0.
        supportParams.addRealParam("fieldRoleModeValueThreshold",
            Double.valueOf(0.95), Double.valueOf(0.5), Double.valueOf(1.0));
        // Settings of measure level
        supportParams.addRealParam("measureLevelMissingValueThreshold",
            Double.valueOf(0.9), Double.valueOf(0.5), Double.valueOf(1.0));
                
        // Whether to detect zero-inflation
        supportParams.addBoolParam("zeroInflationDetection", true);
        // Whether to handle zero-inflation   
        supportParams.addBoolParam("zeroInflationHandling", true);
        // The zero-inflation threshold
        supportParams.addIntParam("zeroInflationThreashold", Integer.valueOf(3), Integer.valueOf(2),
            Integer.valueOf(7));
        
        //Settings of time duration
        supportParams.addBoolParam("computeDateDuration", true);
        supportParams.addBoolParam("computeTimeDuration", true);
        // The reference date and time get a default only, with no bounds passed.
        supportParams.addRealParam("referenceDate", Double.valueOf(0.0));
        supportParams.addRealParam("referenceTime", Double.valueOf(0.0));
            
        //Settings of outlier detection 
        supportParams.addStringParam("outlierDetectionMethod", "boxplot", "none", "boxplot");     
        // The boxplot multiplier has a lower bound of 0.0 and null in the upper-bound slot, so no
        // upper limit is passed; the default is 1.5.
        supportParams.addRealParam("kToControlBoxplotRange", Double.valueOf(1.5), Double.valueOf(0.0), null);
        // The default markOut is also the first allowed value; the other choices are
        // setToMissingVal and coerceToCutoffVal.
        supportParams.addStringParam("outlierHandlingMethod", "markOut", "markOut", "setToMissingVal", "coerceToCutoffVal");
        supportParams.addBoolParam("countUniOutliers", false);
        // trim settings
        supportParams.addBoolParam("trimTrailingBlank", true);
        // The default and allowed values come from TrimType: the string form of NONE is the
        // default, and allStringValues supplies the allowed list, so the accepted values follow
        // that type rather than a literal list here.
        supportParams.addStringParam("trimBlanks", TrimType.NONE.toString(),
                TrimType.allStringValues());
    }

    /**
     * Registers binning settings in four groups: feature selection, equal-frequency binning,
     * missing-value imputation and supervised merging. Each group is led by an on/off switch
     * except feature selection, which uses a three-way string choice defaulting to numOfFields.
     */
    private static void addBDPParams() {
        //Feature selection for binning
        supportParams.addStringParam("useFeatureSelection", "numOfFields", "none", "auto", "numOfFields");
        // Threshold defaults to 500 with a floor of 1.
        supportParams.addIntParam("featureSelectionThreshold", Integer.valueOf(500),
            Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE));
        // P-value threshold defaults to 0.1 within 0..1; supervisedMergingPValue below uses the
        // same default and range.
        supportParams.addRealParam("featureSelectionPValue",
            Double.valueOf(0.1), Double.valueOf(0), Double.valueOf(1.0));

        // Equal frequency binning
        supportParams.addBoolParam("useEqualFreqBinning", true);
        // Equal-frequency bin count defaults to 5, with a floor of 1 and the int maximum as
        // ceiling.
        supportParams.addIntParam("numOfBin4EFBinning", Integer.valueOf(5),
            Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE));

        //Missing Value imputation for binning
        supportParams.addBoolParam("useMissingValueHandling", true);
        // Fraction defaults to 0.5 within 0..1.
        supportParams.addRealParam("missingValueHandlingThreshould", Double.valueOf(0.5),
            Double.valueOf(0), Double.valueOf(1.0));
        // Imputation method for a categorical target defaults to meanMode; the allowed values are
        // meanMode and distribution.
        supportParams.addStringParam("imputMethodForCatTarget", "meanMode", "meanMode", "distribution");
        // The only integer registration in this class with two extra boolean arguments, both
        // false; the seed defaults to 123456 within 0..Integer.MAX_VALUE.
        supportParams.addIntParam("randomSeed", Integer.valueOf(123456), Integer.valueOf(0),
            Integer.valueOf(Integer.MAX_VALUE), false, false);

        //Supervised categorical merging
        supportParams.addBoolParam("useSupervisedMerging", true);
        // Merging threshold defaults to 12 with a floor of 2.
        supportParams.addIntParam("supervisedMergingThreshold", Integer.valueOf(12),
            Integer.valueOf(2), Integer.valueOf(Integer.MAX_VALUE));
        supportParams.addRealParam("supervisedMergingPValue",
            Double.valueOf(0.1), Double.valueOf(0), Double.valueOf(1.0));
        // Maximum category count defaults to 100 with a floor of 1.
        supportParams.addIntParam("supervisedMergingMaxCats", Integer.valueOf(100),
            Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE));
    }

    /**
     * Registers a significance level in 0..1 with a default of 0.05, a confidence-interval switch
     * that is off by default, and paired low and upper assessment levels for each effect-size
     * kind. The assessment levels get a default only, with no bounds.
     */
    private static void addEffectSizeLevel(){
        supportParams.addRealParam("sigLevel", Double.valueOf(0.05),
            Double.valueOf(0), Double.valueOf(1));
        supportParams.addBoolParam("computeEffectSizeCI", false);

        //effect size assess criteria
        //scaUni:
        supportParams.addRealParam("scaUniLowLevelAssessEffSize", Double.valueOf(0.04));
        // Each kind gets a low and an upper level, and every default pair keeps low below upper;
        // for example, scale univariate uses 0.04 and 0.13.
        supportParams.addRealParam("scaUniUppLevelAssessEffSize", Double.valueOf(0.13));
        supportParams.addRealParam("catUniLowLevelAssessEffSize", Double.valueOf(0.2));
        supportParams.addRealParam("catUniUppLevelAssessEffSize", Double.valueOf(0.6));
        //scaBiv:
        supportParams.addRealParam("scaBivPeasonLowLevelAssessEffSize", Double.valueOf(0.04));
        // Pearson pair defaults are 0.04 and 0.36, the same values as the middle thresholds of
        // IBiContAssociationST.
        supportParams.addRealParam("scaBivPeasonUppLevelAssessEffSize", Double.valueOf(0.36));
        supportParams.addRealParam("scaBivPairedSSTLowLevelAssessEffSize", Double.valueOf(0.2));
        supportParams.addRealParam("scaBivPairedSSTUppLevelAssessEffSize", Double.valueOf(0.6));
        //catBiv:
        supportParams.addRealParam("catBivLowLevelAssessEffSize", Double.valueOf(0.2));
        supportParams.addRealParam("catBivUppLevelAssessEffSize", Double.valueOf(0.6));
        // The two-category and more-category levels use the same defaults as the catBiv and
        // Pearson pairs: 0.2 with 0.6, and 0.04 with 0.36.
        supportParams.addRealParam("twoCatLevelAssessEffSize", Double.valueOf(0.2));
        supportParams.addRealParam("twoCatUppLevelAssessEffSize", Double.valueOf(0.6));        
        supportParams.addRealParam("moreCatLowLevelAssessEffSize", Double.valueOf(0.04));
        supportParams.addRealParam("moreCatUppLevelAssessEffSize", Double.valueOf(0.36));        
    }
    
    /**
     * Registers scale univariate interestingness. Each measure gets a Flag switch and a Weight in
     * 0..1 defaulting to 1.0, and every measure except completeness also gets an ST and an IT
     * list. Real-list calls pass the lower and upper bound first and then the default list, so
     * IUniContOutliersST allows 0..positive infinity and defaults to 0, 0.5, 2.0 and infinity.
     */
    private static void addScaUniInterestParameters() {
        //Scale/Continuous univariate interestingness
        supportParams.addBoolParam("IUniContCompleteFlag", true);                   //flag
        // Weight defaults to 1.0 within 0.0..1.0, passed as primitives rather than boxed values.
        supportParams.addRealParam("IUniContCompleteWeight", 1.0, 0.0, 1.0);        //weight
        supportParams.addBoolParam("IUniContOutliersFlag", true);
        supportParams.addRealParam("IUniContOutliersWeight", 1.0, 0.0, 1.0);
        // Four default score thresholds from low to high; the last default equals the upper bound,
        // positive infinity.
        supportParams.addRealListParam("IUniContOutliersST", 0.0, Double.POSITIVE_INFINITY, 0.0, 0.5, 2.0, Double.POSITIVE_INFINITY);    //score thresholds(from low to high)
        // The matching IT list has the same number of defaults, four, namely 0, 0.33, 0.67 and 1.0
        // within 0..1.
        supportParams.addRealListParam("IUniContOutliersIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);                       //gray thresholds
        supportParams.addBoolParam("IUniContAsymmetryFlag", true);
        supportParams.addRealParam("IUniContAsymmetryWeight", 1.0, 0.0, 1.0);
        // Asymmetry ST defaults are 0, 2.0, 4.0 and infinity; peakedness below uses the same list.
        supportParams.addRealListParam("IUniContAsymmetryST", 0.0, Double.POSITIVE_INFINITY, 0.0, 2.0, 4.0, Double.POSITIVE_INFINITY);    
        supportParams.addRealListParam("IUniContAsymmetryIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        supportParams.addBoolParam("IUniContPeakednessFlag", true);
        supportParams.addRealParam("IUniContPeakednessWeight", 1.0, 0.0, 1.0);
        supportParams.addRealListParam("IUniContPeakednessST", 0.0, Double.POSITIVE_INFINITY, 0.0, 2.0, 4.0, Double.POSITIVE_INFINITY);    
        supportParams.addRealListParam("IUniContPeakednessIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        supportParams.addBoolParam("IUniContDistShapeFlag", true);
        supportParams.addRealParam("IUniContDistShapeWeight", 1.0, 0.0, 1.0);
        // Distribution-shape ST defaults are 0, 0.04, 0.13 and infinity, the same cut points as
        // scaUniLowLevelAssessEffSize and scaUniUppLevelAssessEffSize.
        supportParams.addRealListParam("IUniContDistShapeST", 0.0, Double.POSITIVE_INFINITY, 0.0, 0.04, 0.13, Double.POSITIVE_INFINITY);
        supportParams.addRealListParam("IUniContDistShapeIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);   
    }
 
    /**
     * Registers settings shared across the interestingness groups: completeness and bivariate
     * missing-pattern threshold lists bounded to 0..1, two single ints with a default only, an int
     * list with bounds, and two single reals with a default only.
     */
    private static void addCommonInterestParameters() {
        //Interestingness settings commonly used
        supportParams.addRealListParam("ICompleteST", 0.0, 1.0, 0.0, 0.3, 0.7, 1.0);  //score thresholds (from low to high)
        supportParams.addRealListParam("ICompleteIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        // Given only a default of 1, with no bounds.
        supportParams.addIntParam("IInfluentialDisplayStrategyN", Integer.valueOf(1));
        // Int list bounded to 1..Integer.MAX_VALUE, with default entries 3 and 30.
        supportParams.addIntListParam("IDQRange", 1, Integer.MAX_VALUE, 3, 30);
        supportParams.addIntParam("IDQCeiling", Integer.valueOf(10));
        //bivariate missing pattern common settings
        supportParams.addRealListParam("IBiMissingPatternsST", 0.0, 1.0, 0.0, 0.2, 0.6, 1.0);
        supportParams.addRealListParam("IBiMissingPatternsIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        // Default of 0.95 with no bounds; the next value defaults to 5.0, also without bounds.
        supportParams.addRealParam("IBiMissingPatternsCI", Double.valueOf(0.95));
        supportParams.addRealParam("IBiMissingPatternsFT", Double.valueOf(5.0));
    }
    
    /**
     * Registers categorical univariate interestingness with the same Flag, Weight, ST and IT
     * pattern. Completeness has only a flag and a weight, and both other measures use ST defaults
     * of 0, 0.2, 0.6 and 1.0 within 0..1.
     */
    private static void addCatUniInterestParameters() {
        //Categorical univariate interestingness
        supportParams.addBoolParam("IUniCateCompleteFlag", true);
        supportParams.addRealParam("IUniCateCompleteWeight", 1.0, 0.0, 1.0);
        supportParams.addBoolParam("IUniCateInfluentialCategoriesFlag", true);
        supportParams.addRealParam("IUniCateInfluentialCategoriesWeight", 1.0, 0.0, 1.0);
        supportParams.addRealListParam("IUniCateInfluentialCategoriesST", 0.0, 1.0, 0.0, 0.2, 0.6, 1.0);
        supportParams.addRealListParam("IUniCateInfluentialCategoriesIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        supportParams.addBoolParam("IUniCateImbalanceFlag", true);
        supportParams.addRealParam("IUniCateImbalanceWeight", 1.0, 0.0, 1.0);
        supportParams.addRealListParam("IUniCateImbalanceST", 0.0, 1.0, 0.0, 0.2, 0.6, 1.0);
        supportParams.addRealListParam("IUniCateImbalanceIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
    }
    
    /**
     * Registers categorical bivariate interestingness. Completeness, missing patterns, rater and
     * influential categories are off by default, while association, influential groups and
     * monotonicity are on. Missing patterns has no ST or IT list here; the shared
     * IBiMissingPatterns lists are registered in addCommonInterestParameters.
     */
    private static void addCatBivInterestParameters() {
        //Categorical bivariate interestingness
        supportParams.addBoolParam("IBiCateCompleteFlag", false);
        supportParams.addRealParam("IBiCateCompleteWeight", 1.0, 0.0, 1.0);
        supportParams.addBoolParam("IBiCateAssociationFlag", true);
        supportParams.addRealParam("IBiCateAssociationWeight", 1.0, 0.0, 1.0);
        supportParams.addRealListParam("IBiCateAssociationST", 0.0, 1.0, 0.0, 0.2, 0.6, 1.0);
        supportParams.addRealListParam("IBiCateAssociationIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        supportParams.addBoolParam("IBiCateMissingPatternsFlag", false);
        supportParams.addRealParam("IBiCateMissingPatternsWeight", 1.0, 0.0, 1.0);
        supportParams.addBoolParam("IBiCateInfluentialGroupsFlag", true);
        supportParams.addRealParam("IBiCateInfluentialGroupsWeight", 1.0, 0.0, 1.0);
        supportParams.addRealListParam("IBiCateInfluentialGroupsST", 0.0, 1.0, 0.0, 0.2, 0.6, 1.0);
        supportParams.addRealListParam("IBiCateInfluentialGroupsIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        supportParams.addBoolParam("IBiCateMonotonicityFlag", true);
        supportParams.addRealParam("IBiCateMonotonicityWeight", 1.0, 0.0, 1.0);
        // Monotonicity uses middle thresholds of 0.4 and 0.7 rather than the 0.2 and 0.6 of its
        // siblings.
        supportParams.addRealListParam("IBiCateMonotonicityST", 0.0, 1.0, 0.0, 0.4, 0.7, 1.0);
        supportParams.addRealListParam("IBiCateMonotonicityIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        supportParams.addBoolParam("IBiCateRaterFlag", false);
        supportParams.addRealParam("IBiCateRaterWeight", 1.0, 0.0, 1.0);
        // Rater ST middle thresholds are 0.3 and 0.7.
        supportParams.addRealListParam("IBiCateRaterST", 0.0, 1.0, 0.0, 0.3, 0.7, 1.0);
        supportParams.addRealListParam("IBiCateRaterIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        supportParams.addBoolParam("IBiCateInfluentialCategoriesFlag", false);
        supportParams.addRealParam("IBiCateInfluentialCategoriesWeight", 1.0, 0.0, 1.0);
        // Unlike the other ST lists, this one has five defaults, 0, 0.2, 0.6, 1.0 and positive
        // infinity, within 0..infinity.
        supportParams.addRealListParam("IBiCateInfluentialCategoriesST", 0.0, Double.POSITIVE_INFINITY, 0.0, 0.2, 0.6, 1.0, Double.POSITIVE_INFINITY);
        // Its IT list also has five defaults, ending with 1.0 twice, so ST and IT have equal
        // lengths.
        supportParams.addRealListParam("IBiCateInfluentialCategoriesIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0, 1.0);    
    }
    
    /**
     * Registers scale bivariate interestingness. Completeness and missing patterns are off by
     * default and carry only a flag and a weight. Association, outliers and means comparison are
     * on and have ST and IT lists, and outliers also gets a single real threshold of 3.0 with no
     * bounds.
     */
    private static void addScaBivInterestParameters() {
        //Scale/Continuous bivariate interestingness
        supportParams.addBoolParam("IBiContCompleteFlag", false);
        supportParams.addRealParam("IBiContCompleteWeight", 1.0, 0.0, 1.0);
        supportParams.addBoolParam("IBiContMissingPatternsFlag", false);
        supportParams.addRealParam("IBiContMissingPatternsWeight", 1.0, 0.0, 1.0);
        supportParams.addBoolParam("IBiContAssociationFlag", true);
        supportParams.addRealParam("IBiContAssociationWeight", 1.0, 0.0, 1.0);
        // Association ST middle thresholds are 0.04 and 0.36 within 0..1.
        supportParams.addRealListParam("IBiContAssociationST", 0.0, 1.0, 0.0, 0.04, 0.36, 1.0);
        supportParams.addRealListParam("IBiContAssociationIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        supportParams.addBoolParam("IBiContOutliersFlag", true);
        supportParams.addRealParam("IBiContOutliersWeight", 1.0, 0.0, 1.0);
        // Outlier ST is unbounded above, with defaults 0, 2.0, 3.0 and infinity.
        supportParams.addRealListParam("IBiContOutliersST", 0.0, Double.POSITIVE_INFINITY, 0.0, 2.0, 3.0, Double.POSITIVE_INFINITY);
        supportParams.addRealListParam("IBiContOutliersIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        supportParams.addRealParam("IBiContOutliersThreshold", Double.valueOf(3.0));
        supportParams.addBoolParam("IBiContMeansComparisonFlag", true);
        supportParams.addRealParam("IBiContMeansComparisonWeight", 1.0, 0.0, 1.0);
        // Means-comparison ST defaults are 0, 0.2, 0.6 and infinity, also unbounded above.
        supportParams.addRealListParam("IBiContMeansComparisonST", 0.0, Double.POSITIVE_INFINITY, 0.0, 0.2, 0.6, Double.POSITIVE_INFINITY);
        supportParams.addRealListParam("IBiContMeansComparisonIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
    }

    /**
     * Registers mixed bivariate interestingness. Only association is on by default; completeness,
     * missing patterns, linearity and the unusual categorical mean and variance measures are off.
     * Every measure except completeness and missing patterns has ST and IT lists.
     */
    private static void addMixedBivInterestParameters() {
        //Mixed bivariate interestingness
        supportParams.addBoolParam("IBiMixedCompleteFlag", false);
        supportParams.addRealParam("IBiMixedCompleteWeight", 1.0, 0.0, 1.0);
        supportParams.addBoolParam("IBiMixedMissingPatternsFlag", false);
        supportParams.addRealParam("IBiMixedMissingPatternsWeight", 1.0, 0.0, 1.0);
        supportParams.addBoolParam("IBiMixedAssociationFlag", true);
        supportParams.addRealParam("IBiMixedAssociationWeight", 1.0, 0.0, 1.0);
        // Same 0.04 and 0.36 middle thresholds as IBiContAssociationST.
        supportParams.addRealListParam("IBiMixedAssociationST", 0.0, 1.0, 0.0, 0.04, 0.36, 1.0);
        supportParams.addRealListParam("IBiMixedAssociationIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        supportParams.addBoolParam("IBiMixedLinearityFlag", false);
        supportParams.addRealParam("IBiMixedLinearityWeight", 1.0, 0.0, 1.0);
        supportParams.addRealListParam("IBiMixedLinearityST", 0.0, 1.0, 0.0, 0.2, 0.6, 1.0);
        supportParams.addRealListParam("IBiMixedLinearityIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        supportParams.addBoolParam("IBiMixedUnusualCateMeanFlag", false);          //categorical mean
        supportParams.addRealParam("IBiMixedUnusualCateMeanWeight", 1.0, 0.0, 1.0);
        // The mean and variance ST lists are unbounded above, with defaults 0, 2.0, 3.0 and
        // infinity.
        supportParams.addRealListParam("IBiMixedUnusualCateMeanST", 0.0, Double.POSITIVE_INFINITY, 0.0, 2.0, 3.0, Double.POSITIVE_INFINITY);
        supportParams.addRealListParam("IBiMixedUnusualCateMeanIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
        supportParams.addBoolParam("IBiMixedUnusualCateVarFlag", false);           //categorical variance
        supportParams.addRealParam("IBiMixedUnusualCateVarWeight", 1.0, 0.0, 1.0);
        supportParams.addRealListParam("IBiMixedUnusualCateVarST", 0.0, Double.POSITIVE_INFINITY, 0.0, 2.0, 3.0, Double.POSITIVE_INFINITY);
        supportParams.addRealListParam("IBiMixedUnusualCateVarIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
    }
    
    /**
     * Get supported parameter list for DE engine. 
     * 
     * @return Supported parameters
     */
    public static Parameters getSupportedParameters() {
        // Returns whatever the generator has collected. Every group is already registered by then,
        // because the static block completes during class initialization, before this method can
        // run.
        return supportParams.getParameters();
    }

}
