package com.qualara.ac.descriptives.settings;

/**
 * Shared string keys for the descriptives settings; each constant is a parameter name or one of
 * its allowed values, so changing a string changes what stored or passed settings it matches.
 */
public interface DEParamConstants
{	
	/**
	 * Key that selects which job runs; its values are the MRJob_ constants below.
	 */
	public static final String MRJob = "mrJob";
	/**
	 * Value of MRJob meaning no job is selected.
	 */
	public static final String MRJob_NoJob = "NoJob";
	public static final String MRJob_BasicDataSum = "basicDataSum";
	public static final String MRJob_DataSum = "dataSum";
	public static final String MRJob_DataDes = "dataDes";
	public static final String MRJob_SelStrategy = "selStrategy";	
	
	/**
	 * Multi-key variants of the four single-key job values above; each pairs with the one of the
	 * same suffix.
	 */
	public static final String MRJob_MultiKeyBasicDataSum = "multiKeyBasicDataSum";
	public static final String MRJob_MultiKeyDataSum = "multiKeyDataSum";
	public static final String MRJob_MultiKeyDataDes = "multiKeyDataDes";
	public static final String MRJob_MultiKeySelStrategy = "multiKeySelStrategy";	
	
	/**
	 * Set hidden option for the number of categorical variables per key in data summary job.
	 */
	public static final String OPT_DataSumNumOfCatVarsPerKey = "dataSumNumOfCatVarsPerKey";
	
	/**
	 * Set hidden option for the number of variables per key in data summary job.
	 */
	public static final String OPT_DataSumNumOfVarsPerKey = "dataSumNumOfVarsPerKey";
	
	/**
	 * Set hidden option for the number of statistic objects per key in data descriptive job.
	 */
	public static final String OPT_DataDesNumOfStatObjectsPerKey = "dataDesNumOfStatObjectsPerKey";
	
	/**
	 * Set hidden option for the number of variable pairs per key in data descriptive job.
	 */
	public static final String OPT_DataDesNumOfPairsPerKey = "dataDesNumOfPairsPerKey";
	
	/**
	 * Set hidden option for the threshold of setting bivariate statistic in sparse matrix.
	 */
	public static final String OPT_BivPairSparseThreshold = "bivPairSparseThreshold";
	
	/**
	 * Set hidden option for the threshold of determine whether to set the inner matrix
	 * in dense or sparse structure.
	 */
	public static final String OPT_InnerMatrixStructureThreshold = "innerMatrixStructureThreshold";
	
	/**
	 * Key for the list of fields treated as degenerate.
	 */
	public static final String DegenerateFieldList = "degenerateFieldList";
    /**
     * Key for the list of fields held as simple lists.
     */
    public static final String SimpleListFieldList = "simpleListFieldList";
    
    /**
     * Key for the export level; its value should be one of ExportParametersLevels.
     */
    public static final String ExportParameters = "exportParameters";
    /**
     * Level value "CA"; kept as it stands.
     */
    public static final String ExportParametersLevel_CA = "CA";
    public static final String ExportParametersLevel_ALL = "all";
    public static final String ExportParametersLevel_None = "none";
    /**
     * Allowed export levels. The array order is none of the value's meaning, but code that indexes
     * into it relies on CA at 0, none at 1 and all at 2. The array itself is mutable, so callers
     * should not write into it.
     */
    public static final String[] ExportParametersLevels = {ExportParametersLevel_CA, ExportParametersLevel_None, ExportParametersLevel_ALL};
    
    /**
     * Compute data summary stats.
     */
    public static final String ComputeSummaryStats = "computeSummaryStats";
    
    /**
     * Key for whether distribution summaries are computed for string fields.
     */
    public static final String ComputeDistSummaryForString = "computeDistSummaryForString";
    
    /**
     * Key for the cap on distinct values tracked.
     */
    public static final String MaxNOfDistinctValues = "maxNOfDistinctValues";
    
    /**
     * Accuracy level values for ordinal statistics such as custom percentiles; the value "none" is
     * the same string as ExportParametersLevel_None and UDP_HandleMethod_None, so a check on the
     * string alone cannot tell which key it came from.
     */
    public static final String Ord_AccuracyLevel_None = "none";
    public static final String Ord_AccuracyLevel_Approximate = "approximate";
    public static final String Ord_AccuracyLevel_Exact = "exact";
    /**
     * Allowed accuracy levels, ordered from none to exact; code comparing by index depends on this
     * order.
     */
    public static final String[] Ord_AccuracyLevels = {Ord_AccuracyLevel_None, Ord_AccuracyLevel_Approximate, Ord_AccuracyLevel_Exact};
    
    /**
     * Accuracy level of custom percentiles.
     */
    public static final String Ord_CustomPercentilesAccuracy = "customPercentilesAccuracy";
    
    /**
     * Flag to compute all percentiles.
     */
    public static final String Ord_ComputeAllPercentiles = "computeAllPercentiles";
    
    /**
     * Flag to compute custom percentiles.
     */
    public static final String Ord_ComputeCustomPercentiles = "computeCustomPercentiles";
    
    /**
     * Custom list of percentiles to be computed.
     */
    public static final String Ord_CustomPercentileList = "customPercentileList";
    
    /**
     * Key for whether distribution summaries are computed for numeric fields.
     */
    public static final String Ord_ComputeDistSummaryForNumeric = "computeDistSummaryForNumeric";
    
    /**
     * Set hidden option for the number of bins.
     */
    public static final String Ord_MaxNumOfBins = "maxNumOfBins";
    
    /**
     * The maximum number of cached bins.
     */
    public static final String Ord_MaxNumCachedBins = "maxNumCachedBins";
    
    /**
     * Key for the cap on clusters.
     */
    public static final String Ord_MaxNumOfClusters = "maxNumOfClusters";
    
    /**
     * Cap on distinct values held on the map side.
     */
    public static final String Ord_MaxNumOfDistinctValuesInMap = "maxNumOfDistinctValuesInMap";
    
    /**
     * Cap on distinct values held on the reduce side.
     */
    public static final String Ord_MaxNumOfDistinctValuesInRed = "maxNumOfDistinctValuesInRed";
    
    /**
     * Key for the threshold at which ranges are compressed.
     */
    public static final String Ord_CompressRangeThreshold = "compressRangeThreshold";
    
    /**
     * Automatically define/conform storage type/measurement level.
     */
    public static final String UDP_HandleMethod_Define = "define";
    /**
     * Value for conforming storage type or measurement level; used with the handling keys below.
     */
    public static final String UDP_HandleMethod_Conform = "conform";
    /**
     * Value that leaves storage type or measurement level as it is.
     */
    public static final String UDP_HandleMethod_None = "none";
    
    /**
     * Key for storage type handling; its value is one of the UDP_HandleMethod_ constants.
     */
    public static final String UDP_StorageTypeHandling = "storageTypeHandling";
    
    /**
     * Key for field role handling; its value is one of the UDP_HandleMethod_ constants.
     */
    public static final String UDP_FieldRoleHandling = "fieldRoleHandling";
    
    /**
     * Key for measurement level handling; its value is one of the UDP_HandleMethod_ constants.
     */
    public static final String UDP_MeasureHandling = "measureHandling";
    
	/**
	 * Missing-value threshold used when deciding field role.
	 */
	public static final String UDP_FieldRoleMissingValueThreshold = "fieldRoleMissingValueThreshold";
	
	/**
	 * Numeric-value threshold used when deciding field role.
	 */
	public static final String UDP_FieldRoleNumericValueThreshold = "fieldRoleNumericValueThreshold";
	
	/**
	 * Threshold on distinct numeric values.
	 */
	public static final String UDP_DiffNumValueThreshold = "diffNumValueThreshold";
	
	/**
	 * Threshold on distinct string values.
	 */
	public static final String UDP_DiffStrValueThreshold = "diffStrValueThreshold";
	
	/**
	 * Mode-value threshold used when deciding field role.
	 */
	public static final String UDP_FieldRoleModeValueThreshold = "fieldRoleModeValueThreshold";
	
	/**
	 * Missing-value threshold used when deciding measurement level.
	 */
	public static final String UDP_MeasureLevelMissingValueThreshold = "measureLevelMissingValueThreshold";
	
	/**
	 * Key for whether zero inflation is detected.
	 */
	public static final String UDP_ZeroInflationDetection = "zeroInflationDetection";
	
	/**
	 * Key for how zero inflation is handled.
	 */
	public static final String UDP_ZeroInflationHandling = "zeroInflationHandling";
	
	/**
	 * The spelling "Threashold" is part of both the name and the key string; correcting either
	 * breaks matching with stored settings.
	 */
	public static final String UDP_ZeroInflationThreashold = "zeroInflationThreashold";
	
	/**
	 * Whether or not to trim trailing blanks.
	 */
	public static final String UDP_TrimTrailingBlank = "trimTrailingBlank";
	
	/**
	 * Whether or not to trim blanks.
	 */
	public static final String UDP_TrimBlank = "trimBlanks";
	
	/**
	 * Reference date.
	 */
	public static final String UDP_ReferenceDate = "referenceDate";
	
	/**
	 * Reference datetime - time.
	 */
	public static final String UDP_ReferenceTime = "referenceTime";
	
	/**
	 * Whether to compute date duration.
	 */
	public static final String UDP_ComputeDateDuration = "computeDateDuration";
	
	/**
	 * Whether to compute time duration.
	 */
	public static final String UDP_ComputeTimeDuration = "computeTimeDuration";
	
	/**
	 * Outlier detection method: none/boxplot
	 */
	public static final String UDP_OutlierDetectionMethod = "outlierDetectionMethod";
	/**
	 * Value of UDP_OutlierDetectionMethod that turns detection off.
	 */
	public static final String UDP_OutlierDetectionMethod_None = "none";
	/**
	 * Value of UDP_OutlierDetectionMethod that selects boxplot detection.
	 */
	public static final String UDP_OutlierDetectionMethod_Boxplot = "boxplot";
	
	/**
	 * K to control boxplot range.
	 */
	public static final String UDP_KToControlBoxplotRange = "kToControlBoxplotRange";
	
	/**
	 * Outlier handling method: markOut/setToMissingVal/coerceToCutoffVal
	 */
	public static final String UDP_OutlierHandlingMethod = "outlierHandlingMethod";
	/**
	 * Values of UDP_OutlierHandlingMethod; they apply only when a detection method other than none
	 * is chosen.
	 */
	public static final String UDP_OutlierHandlingMethod_MarkOut = "markOut";
	public static final String UDP_OutlierHandlingMethod_SetToMissingVal = "setToMissingVal";
	public static final String UDP_OutlierHandlingMethod_CoerceToCutoffVal = "coerceToCutoffVal";
	
	/**
	 * Whether to count univariate outliers.
	 */
	public static final String UDP_CountUniOutliers = "countUniOutliers";
	
	/**
     * Whether or not to export meta data change info to output.
     */
    public static final String ExportMetaDataChangeInfo = "exportMetaDataChangeInfo";
    
    /**
     * Whether to use equal frequency binning on scale targets
     */
    public static final String BDP_UseEqualFreqBinning = "useEqualFreqBinning";
    
    /**
     * Number of bins for equal frequency binning
     */
    public static final String BDP_NumOfBin4EFBinning = "numOfBin4EFBinning";
    
    /**
     * Whether to use feature selection
     */
    public static final String BDP_UseFeatureSelection = "useFeatureSelection";
    
    /**
     * Values for the feature selection setting: none, automatic, or by a number of fields.
     */
    public static final String BDP_FeatureSelection_None = "none";
    
    public static final String BDP_FeatureSelection_Auto = "auto";
    
    public static final String BDP_FeatureSelection_NumOfFields = "numOfFields";
    
    /**
     * Whether to use missing value handling
     */
    public static final String BDP_UseMissingValueHandling = "useMissingValueHandling";

    /**
     * Threshold for missing value handling
     */
    public static final String BDP_MissingValueHandlingThreshould = "missingValueHandlingThreshould";

    /**
     * Whether to use supervised merging
     */
    public static final String BDP_UseSupervisedMerging = "useSupervisedMerging";    
    
    /**
     * Whether Cat target by Continuous input using feature selection threshold
     * considering both ANOVA and LSD.
     */
    public static final String BDP_SupervisedMergingThreshold = "supervisedMergingThreshold";

    /**
     * Cutoff p value for supervised merging
     */
    public static final String BDP_SupervisedMergingPValue = "supervisedMergingPValue";
    
    /**
     * The maximum number of unique values of non-numeric inputs to consider supervised merging.
     */
    public static final String BDP_SupervisedMergingMaxCats = "supervisedMergingMaxCats";
    
    /**
     * Threshold for feature selection
     */
    public static final String BDP_FeatureSelectionThreshold = "featureSelectionThreshold";
    
    /**
     * Cutoff p value for feature selection
     */
    public static final String BDP_FeatureSelectionPValue = "featureSelectionPValue";
    
    /**
     * Key for the imputation method with a categorical target; its value is one of the
     * BDP_ImputMethod_ constants.
     */
    public static final String BDP_ImputMethodForCatTarget = "imputMethodForCatTarget";
    
    /**
     * Imputation by mean or mode.
     */
    public static final String BDP_ImputMethod_MeanMode = "meanMode";
    
    /**
     * Imputation by distribution.
     */
    public static final String BDP_ImputMethod_Distribution = "distribution";
    
    /**
     * Flag to compute bivariate stats for BDP job.
     */
    public static final String ComputeBivStatsForBDP = "computeBivStatsForBDP";
    
    /**
     * Flag to compute all target/input pairs.
     */
    public static final String ComputeAllTargetInputPairs = "computeAllTargetInputPairs";
    
    /**
     * Flag to compute customer defined target/input pairs.
     */
    public static final String ComputeCustomerPairs = "computeCustomerPairs";
    
    /**
     * Customer defined pairs.
     */
    public static final String CustomerPairs = "customerPairs";
    
    /**
     * Key for the first variable in a pair entry; it is the index string "0", not a field name.
     */
    public static final String FirstVarName = "0";
    
    /**
     * Key for the second variable in a pair entry; it is the index string "1".
     */
    public static final String SecondVarName = "1";
    
    /**
     * Key for the selected field pairs.
     */
    public static final String SelectedFieldPairs = "selectedFieldPairs";
    
    /**
     * Identify extreme outliers.
     */
    public static final String IdentifyExtremeOutliers = "identifyExtremeOutliers";
    
    /**
     * The maximum number of extreme outliers/ID fields.
     */
    public static final String NumOfExtremeOutliers = "numOfExtremeOutliers";
    
    /**
     * The maximum number of record ID fields.
     */
    public static final String MaxNumOfRecordIDFields = "maxNumOfRecordIDFields";
    
    /**
     * The number of bins for scatter plot.
     */
    public static final String NumOfBinsForScatterPlot = "numOfBinsForScatterPlot";
    
    /**
     * Threshold for detection outliers by categories.
     */
    public static final String ThresholdForOutliersDetectByCats = "thresholdForOutliersDetectByCats";

    /**
     * Parameter for Selection strategy
     */
    public static final String SelectionStrategyThreshold = "selectionStrategyThreshold";

    /**
     * To output the excluded SS pairs to the unified results.
     */
    public static final String AppendSSExcludedPairs = "appendSSExcludedPairs";
    
    /**
     * The number of scale bivariate pairs per key.
     */
    public static final String SS_NumOfScaBivPairsPerKey = "numOfScaBivPairsPerKey";
    
    /**
     * The number of scale categorical pairs per key.
     */
    public static final String SS_NumOfScaCatPairsPerKey = "numOfScaCatPairsPerKey";
    
    /**
     * The number of categorical bivariate pairs per key.
     */
    public static final String SS_NumOfCatBivPairsPerKey = "numOfCatBivPairsPerKey";
    
    /**
     * The memory limit for each job.
     */
    public static final String SS_NumOfMemoryPerJob = "numOfMemoryPerJob";
    
    /**
     * Threshould to split map.
     */
    public static final String SS_MapSplitThreshould = "mapSplitThreshould";
    
    /**
     * The max number of all pairs.
     */
    public static final String SS_MaxNumOfAllPairs = "maxNumOfAllPairs";

    /**
     * Defines the significance level for parametric and non-parametric tests of 
     * significance. 
     */
    public static final String DI_SigLevel = "sigLevel";
    
    /**
     * Whether to compute the confidence interval of the effect size
     */
    public static final String ID_ComputeEffectSizeCI = "computeEffectSizeCI";


    /**
     * The lower limit of the interval within which the null hypothesis for the KS Lilliefors test will be rejected
     * to assess effect size.
     */
    public static final String DI_ScaUniLowLevelAssessEffSize = "scaUniLowLevelAssessEffSize";

    /**
     * The upper limit of the interval within which the null hypothesis for the KS Lilliefors test will be rejected
     * to assess effect size.
     */
    public static final String DI_ScaUniUppLevelAssessEffSize = "scaUniUppLevelAssessEffSize";
    
    /**
     * The lower limit of the interval within which the null hypothesis for the Chi-squared test will be rejected
     * to assess effect size.
     */
    public static final String DI_CatUniLowLevelAssessEffSize = "catUniLowLevelAssessEffSize";

    /**
     * The upper limit of the interval within which the null hypothesis for the Chi-squared test will be rejected
     * to assess effect size.
     */
    public static final String DI_CatUniUppLevelAssessEffSize = "catUniUppLevelAssessEffSize";

    /**
     * The lower limit of the interval within which the null hypothesis for the Pearson product-moment correlation test will be rejected
     * to assess effect size.
     */
    public static final String DI_ScaBiv_Peason_LowLevelAssessEffSize = "scaBivPeasonLowLevelAssessEffSize";

    /**
     * The upper limit of the interval within which the null hypothesis for the Pearson product-moment correlation test will be rejected
     * to assess effect size.
     */
    public static final String DI_ScaBiv_Peason_UppLevelAssessEffSize = "scaBivPeasonUppLevelAssessEffSize";

    /**
     * The lower limit of the interval within which the null hypothesis for the two-sample paired t test will be rejected
     * to assess effect size.
     */
    public static final String DI_ScaBiv_PairedSST_LowLevelAssessEffSize = "scaBivPairedSSTLowLevelAssessEffSize";

    /**
     * The upper limit of the interval within which the null hypothesis for the two-sample paired t test will be rejected
     * to assess effect size.
     */
    public static final String DI_ScaBiv_PairedSST_UppLevelAssessEffSize = "scaBivPairedSSTUppLevelAssessEffSize";

    /**
     * The lower limit of the interval within which the null hypothesis for the Chi-squared test will be rejected
     * to assess effect size.
     */
    public static final String DI_CatBiv_LowLevelAssessEffSize = "catBivLowLevelAssessEffSize";

    /**
     * The upper limit of the interval within which the null hypothesis for the Chi-squared test will be rejected
     * to assess effect size.
     */
    public static final String DI_CatBiv_UppLevelAssessEffSize = "catBivUppLevelAssessEffSize";

    /**
     * The lower limit of the interval within which the null hypothesis for the Two-sample Sample T Test will be rejected
     * to assess effect size.
     */
    public static final String DI_TwoCat_SampleTT_LowLevelAssessEffSize = "twoCatLevelAssessEffSize";

    /**
     * The upper limit of the interval within which the null hypothesis for the Two-sample Sample T Test will be rejected
     * to assess effect size.
     */
    public static final String DI_TwoCat_SampleTT_UppLevelAssessEffSize = "twoCatUppLevelAssessEffSize";

    /**
     * The lower limit of the interval within which the null hypothesis for the ANOVA Test will be rejected
     * to assess effect size.
     */
    public static final String DI_MoreCat_LowLevelAssessEffSize = "moreCatLowLevelAssessEffSize";

    /**
     * The upper limit of the interval within which the null hypothesis for the ANOVA Test will be rejected
     * to assess effect size.
     */
    public static final String DI_MoreCat_UppLevelAssessEffSize = "moreCatUppLevelAssessEffSize";

    /**
     * Key for the data interestingness flag; its key string differs from the constant name.
     */
    public static final String DI_FLAG = "dataInterestingness";

    /**
     * Key for the p value used by interestingness.
     */
    public static final String DI_PValue = "interestingnessPvalue";

    ///TL INDEXES
    public static final String IDQRange = "IDQRange";
    /**
     * Ceiling for the range index.
     */
    public static final String IDQCeiling = "IDQCeiling";

    /// UNIVARIATE COMPLETENESS
    public static final String ICompleteST = "ICompleteST";
    /**
     * Suffix ST and IT mark the two thresholds of an index; Flag turns an index on and Weight sets
     * its share. The key string always equals the constant name in this group.
     */
    public static final String ICompleteIT = "ICompleteIT";
    /**
     * Key for the display strategy count of influential values.
     */
    public static final String IInfluentialDisplayStrategyN = "IInfluentialDisplayStrategyN";
    ///CATEGORICAL TARGETS
    /// Univariate Complete
    public static final String IUniCateCompleteFlag = "IUniCateCompleteFlag";
    /**
     * Weight for univariate completeness with categorical targets.
     */
    public static final String IUniCateCompleteWeight = "IUniCateCompleteWeight";
    /// Univariate Imbalance
    public static final String IUniCateImbalanceFlag = "IUniCateImbalanceFlag";
    /**
     * Weight for univariate imbalance; ST and IT below are its thresholds.
     */
    public static final String IUniCateImbalanceWeight = "IUniCateImbalanceWeight";
    /**
     * ST threshold for univariate imbalance.
     */
    public static final String IUniCateImbalanceST = "IUniCateImbalanceST";
    /**
     * IT threshold for univariate imbalance.
     */
    public static final String IUniCateImbalanceIT = "IUniCateImbalanceIT";
    /// Univariate Influential Categories
    public static final String IUniCateInfluentialCategoriesFlag = "IUniCateInfluentialCategoriesFlag";
    /**
     * Weight for univariate influential categories.
     */
    public static final String IUniCateInfluentialCategoriesWeight = "IUniCateInfluentialCategoriesWeight";
    /**
     * ST threshold for influential categories.
     */
    public static final String IUniCateInfluentialCategoriesST = "IUniCateInfluentialCategoriesST";
    /**
     * IT threshold for influential categories.
     */
    public static final String IUniCateInfluentialCategoriesIT = "IUniCateInfluentialCategoriesIT";
    ///CONTINUOUS TARGETS
    /// Univariate Complete
    public static final String IUniContCompleteFlag = "IUniContCompleteFlag";
    /**
     * Weight for univariate completeness with continuous targets.
     */
    public static final String IUniContCompleteWeight = "IUniContCompleteWeight";
    /// Univariate Outliers
    public static final String IUniContOutliersFlag = "IUniContOutliersFlag";
    /**
     * Weight for univariate outliers; ST and IT follow.
     */
    public static final String IUniContOutliersWeight = "IUniContOutliersWeight";
    /**
     * ST threshold for univariate outliers.
     */
    public static final String IUniContOutliersST = "IUniContOutliersST";
    /**
     * IT threshold for univariate outliers.
     */
    public static final String IUniContOutliersIT = "IUniContOutliersIT";
    /// Univariate Asymmetry
    public static final String IUniContAsymmetryFlag = "IUniContAsymmetryFlag";
    /**
     * Weight for univariate asymmetry.
     */
    public static final String IUniContAsymmetryWeight = "IUniContAsymmetryWeight";
    /**
     * ST threshold for asymmetry.
     */
    public static final String IUniContAsymmetryST = "IUniContAsymmetryST";
    /**
     * IT threshold for asymmetry.
     */
    public static final String IUniContAsymmetryIT = "IUniContAsymmetryIT";
    /// Univariate Peakedness
    public static final String IUniContPeakednessFlag = "IUniContPeakednessFlag";
    /**
     * Weight for univariate peakedness.
     */
    public static final String IUniContPeakednessWeight = "IUniContPeakednessWeight";
    /**
     * ST threshold for peakedness.
     */
    public static final String IUniContPeakednessST = "IUniContPeakednessST";
    /**
     * IT threshold for peakedness.
     */
    public static final String IUniContPeakednessIT = "IUniContPeakednessIT";
    /// Univariate Distributional Shape
    public static final String IUniContDistShapeFlag = "IUniContDistShapeFlag";
    /**
     * Weight for distributional shape.
     */
    public static final String IUniContDistShapeWeight = "IUniContDistShapeWeight";
    /**
     * ST threshold for distributional shape.
     */
    public static final String IUniContDistShapeST = "IUniContDistShapeST";
    /**
     * IT threshold for distributional shape.
     */
    public static final String IUniContDistShapeIT = "IUniContDistShapeIT";


    /**BIVARIATE INDEXES**/
    ///MISSING PATTERNS
    public static final String IBiMissingPatternsST = "IBiMissingPatternsST";
    /**
     * IT threshold for bivariate missing patterns; this group also has CI and FT keys and no Flag
     * or Weight.
     */
    public static final String IBiMissingPatternsIT = "IBiMissingPatternsIT";
    /**
     * CI key for bivariate missing patterns.
     */
    public static final String IBiMissingPatternsCI = "IBiMissingPatternsCI";
    /**
     * FT key for bivariate missing patterns.
     */
    public static final String IBiMissingPatternsFT = "IBiMissingPatternsFT";

    ///CATEGORICAL TARGETS
    /// Bivariate Complete
    public static final String IBiCateCompleteFlag = "IBiCateCompleteFlag";
    /**
     * Weight for bivariate completeness with categorical targets.
     */
    public static final String IBiCateCompleteWeight = "IBiCateCompleteWeight";
    /// Bivariate Association
    public static final String IBiCateAssociationFlag = "IBiCateAssociationFlag";
    /**
     * Weight for bivariate association with categorical targets.
     */
    public static final String IBiCateAssociationWeight = "IBiCateAssociationWeight";
    /**
     * ST threshold for that association.
     */
    public static final String IBiCateAssociationST = "IBiCateAssociationST";
    /**
     * IT threshold for that association.
     */
    public static final String IBiCateAssociationIT = "IBiCateAssociationIT";
    /// Missing Patterns on Target
    public static final String IBiCateMissingPatternsFlag = "IBiCateMissingPatternsFlag";
    /**
     * Weight for missing patterns on a categorical target; this index has no thresholds.
     */
    public static final String IBiCateMissingPatternsWeight = "IBiCateMissingPatternsWeight";
    /// Bivariate Influential Groups
    public static final String IBiCateInfluentialGroupsFlag = "IBiCateInfluentialGroupsFlag";
    /**
     * Weight for bivariate influential groups.
     */
    public static final String IBiCateInfluentialGroupsWeight = "IBiCateInfluentialGroupsWeight";
    /**
     * ST threshold for influential groups.
     */
    public static final String IBiCateInfluentialGroupsST = "IBiCateInfluentialGroupsST";
    /**
     * IT threshold for influential groups.
     */
    public static final String IBiCateInfluentialGroupsIT = "IBiCateInfluentialGroupsIT";
    /// Bivariate Monotonicity
    public static final String IBiCateMonotonicityFlag = "IBiCateMonotonicityFlag";
    /**
     * Weight for bivariate monotonicity.
     */
    public static final String IBiCateMonotonicityWeight = "IBiCateMonotonicityWeight";
    /**
     * ST threshold for monotonicity.
     */
    public static final String IBiCateMonotonicityST = "IBiCateMonotonicityST";
    /**
     * IT threshold for monotonicity.
     */
    public static final String IBiCateMonotonicityIT = "IBiCateMonotonicityIT";
    /// Bivariate Rater
    public static final String IBiCateRaterFlag = "IBiCateRaterFlag";
    /**
     * Weight for the rater index.
     */
    public static final String IBiCateRaterWeight = "IBiCateRaterWeight";
    /**
     * ST threshold for the rater index.
     */
    public static final String IBiCateRaterST = "IBiCateRaterST";
    /**
     * IT threshold for the rater index.
     */
    public static final String IBiCateRaterIT = "IBiCateRaterIT";
    /// Influential Categories
    public static final String IBiCateInfluentialCategoriesFlag = "IBiCateInfluentialCategoriesFlag";
    /**
     * Weight for bivariate influential categories.
     */
    public static final String IBiCateInfluentialCategoriesWeight = "IBiCateInfluentialCategoriesWeight";
    /**
     * ST threshold for those categories.
     */
    public static final String IBiCateInfluentialCategoriesST = "IBiCateInfluentialCategoriesST";
    /**
     * IT threshold for those categories.
     */
    public static final String IBiCateInfluentialCategoriesIT = "IBiCateInfluentialCategoriesIT";

    ///CONTINUOUS TARGETS
    /// Bivariate Complete
    public static final String IBiContCompleteFlag = "IBiContCompleteFlag";
    /**
     * Weight for bivariate completeness with continuous targets.
     */
    public static final String IBiContCompleteWeight = "IBiContCompleteWeight";
    /// Missing Patterns on Continuous Targets
    public static final String IBiContMissingPatternsFlag = "IBiContMissingPatternsFlag";
    /**
     * Weight for missing patterns on continuous targets.
     */
    public static final String IBiContMissingPatternsWeight = "IBiContMissingPatternsWeight";
    /// Bivariate Association
    public static final String IBiContAssociationFlag = "IBiContAssociationFlag";
    /**
     * Weight for bivariate association with continuous targets.
     */
    public static final String IBiContAssociationWeight = "IBiContAssociationWeight";
    /**
     * ST threshold for that association.
     */
    public static final String IBiContAssociationST = "IBiContAssociationST";
    /**
     * IT threshold for that association.
     */
    public static final String IBiContAssociationIT = "IBiContAssociationIT";
    /// Bivariate Outliers
    public static final String IBiContOutliersFlag = "IBiContOutliersFlag";
    /**
     * Weight for bivariate outliers.
     */
    public static final String IBiContOutliersWeight = "IBiContOutliersWeight";
    /**
     * ST threshold for bivariate outliers.
     */
    public static final String IBiContOutliersST = "IBiContOutliersST";
    /**
     * IT threshold for bivariate outliers.
     */
    public static final String IBiContOutliersIT = "IBiContOutliersIT";
    /**
     * A separate outlier threshold, kept apart from ST and IT; only this index has one.
     */
    public static final String IBiContOutliersThreshold = "IBiContOutliersThreshold";
    /// Bivariate Means Comparison
    public static final String IBiContMeansComparisonFlag = "IBiContMeansComparisonFlag";
    /**
     * Weight for means comparison.
     */
    public static final String IBiContMeansComparisonWeight = "IBiContMeansComparisonWeight";
    /**
     * ST threshold for means comparison.
     */
    public static final String IBiContMeansComparisonST = "IBiContMeansComparisonST";
    /**
     * IT threshold for means comparison.
     */
    public static final String IBiContMeansComparisonIT = "IBiContMeansComparisonIT";

    ///MIXED - CONTINUOUS TARGETS
    /// Bivariate Complete
    public static final String IBiMixedCompleteFlag = "IBiMixedCompleteFlag";
    /**
     * Weight for bivariate completeness in the mixed group.
     */
    public static final String IBiMixedCompleteWeight = "IBiMixedCompleteWeight";
    /// Missing Patterns Target
    public static final String IBiMixedMissingPatternsFlag = "IBiMixedMissingPatternsFlag";
    /**
     * Weight for missing patterns on the target in the mixed group.
     */
    public static final String IBiMixedMissingPatternsWeight = "IBiMixedMissingPatternsWeight";	
    /// Bivariate Association
    public static final String IBiMixedAssociationFlag = "IBiMixedAssociationFlag";
    /**
     * Weight for mixed association.
     */
    public static final String IBiMixedAssociationWeight = "IBiMixedAssociationWeight";
    /**
     * ST threshold for mixed association.
     */
    public static final String IBiMixedAssociationST = "IBiMixedAssociationST";
    /**
     * IT threshold for mixed association.
     */
    public static final String IBiMixedAssociationIT = "IBiMixedAssociationIT";
    /// Bivariate linearity
    public static final String IBiMixedLinearityFlag = "IBiMixedLinearityFlag";
    /**
     * Weight for linearity.
     */
    public static final String IBiMixedLinearityWeight = "IBiMixedLinearityWeight";
    /**
     * ST threshold for linearity.
     */
    public static final String IBiMixedLinearityST = "IBiMixedLinearityST";
    /**
     * IT threshold for linearity.
     */
    public static final String IBiMixedLinearityIT = "IBiMixedLinearityIT";
    /// Bivariate Unusual Categories - means
    public static final String IBiMixedUnusualCateMeanFlag = "IBiMixedUnusualCateMeanFlag";
    /**
     * Weight for unusual category means.
     */
    public static final String IBiMixedUnusualCateMeanWeight = "IBiMixedUnusualCateMeanWeight";
    /**
     * ST threshold for unusual category means.
     */
    public static final String IBiMixedUnusualCateMeanST = "IBiMixedUnusualCateMeanST";
    /**
     * IT threshold for unusual category means.
     */
    public static final String IBiMixedUnusualCateMeanIT = "IBiMixedUnusualCateMeanIT";
    /// Bivariate Unusual Categories - variances
    public static final String IBiMixedUnusualCateVarFlag = "IBiMixedUnusualCateVarFlag";
    /**
     * Weight for unusual category variances.
     */
    public static final String IBiMixedUnusualCateVarWeight = "IBiMixedUnusualCateVarWeight";
    /**
     * ST threshold for unusual category variances.
     */
    public static final String IBiMixedUnusualCateVarST = "IBiMixedUnusualCateVarST";
    /**
     * IT threshold for unusual category variances.
     */
    public static final String IBiMixedUnusualCateVarIT = "IBiMixedUnusualCateVarIT";


    /**
     * Only compute basic summary stats.
     */
    public static final String OnlyComputeBasicSummaryStats = "onlyComputeBasicSummaryStats";

    /**
     * Distinct Values Threshold.
     */
    public static final String DistinctValueThreshold = "distinctValueThreshold";

    /**
     * Key for the bin count of time fields; the key string "timeVarBinCount" differs from the
     * constant name.
     */
    public static final String TransformedTimeBinCount = "timeVarBinCount";

    /**
     * Key for whether time fields are binned.
     */
    public static final String UDP_UseTimeVarBinning = "useTimeVarBinning";

    /**
     * Key for whether the SRF bin is output.
     */
    public static final String OUTPUT_SRF_BIN = "outputSRFBin";
    
    /**
     * Key for whether missing values are treated as a category.
     */
    public static final String UDP_TreatMissingAsCategory = "treatMissingAsCategory";
    
    /**
     * Key for whether binning is used in UDP.
     */
    public static final String UseBinningInUDP = "useBinningInUDP";
    
    /**
     * Key for aligning decimal digits in equal frequency binning.
     */
    public static final String AlignDecimalDigitsInEFBinning = "alignDecimalDigitsInEFBinning";
    
    /**
     * Key for placing a cutpoint in the next bin.
     */
    public static final String AddCutpointInNextBin = "addCutpointInNextBin";
    
    /**
     * Key for using the standard time format when binning time fields; unlike its neighbours the
     * constant name starts in lower case.
     */
    public static final String useStdTimeFormatInTimeVarBinning = "useStdTimeFormatInTimeVarBinning";
    
    /**
     * Key for removing gaps when binning time fields.
     */
    public static final String removeGapInTimeVarBinning = "removeGapInTimeVarBinning";
}
