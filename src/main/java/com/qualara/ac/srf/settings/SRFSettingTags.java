/*
 * Holds the setting keys with their default, minimum and maximum values, which
 * SRFSupportedParameters reads when it registers each setting. Most settings follow one pattern: a
 * Param_ constant holds the key string, and DefaultValue_, MinValue_ and MaxValue_ constants of
 * the setting's Java type give its default and range. Several names drift from that pattern or
 * from the key text, so match by the key string when pairing constants. Fields declared in an
 * interface are implicitly public, static and final.
 */
package com.qualara.ac.srf.settings;

public interface SRFSettingTags {
	public static final String Param_missingValueThreshold = "missingValueThreshold";
	/**
	 * Fraction scale: the default 0.7 sits inside the 0.0 to 1.0 bounds.
	 */
	public static final double DefaultValue_missingValueThreshold = 0.7;
	public static final double MaxValue_missingValueThreshold = 1.0;
	public static final double MinValue_missingValueThreshold = 0.0;
	
	public static final String Param_categoryMajorityThreshold = "categoryMajorityThreshold";
	public static final double DefaultValue_categoryMajorityThreshold = 0.95;
	public static final double MaxValue_categoryMajorityThreshold = 1.0;
	public static final double MinValue_categoryMajorityThreshold = 0.0;
	
	public static final String Param_categoryCountThreshold = "categoryCountThreshold";
	/**
	 * The default 49 lies between the floor of 2 and Integer.MAX_VALUE; raising the floor above 49
	 * would put the default outside its own range.
	 */
	public static final int DefaultValue_categoryCountThreshold = 49;
	public static final int MaxValue_categoryCountThreshold = Integer.MAX_VALUE;
	public static final int MinValue_categoryCountThreshold = 2;
	
	public static final String Param_coefficientThreshold = "coefficientThreshold";
	public static final double DefaultValue_coefficientThreshold = 0.05;
	/**
	 * With positive infinity as the upper bound, only the 0.0 floor limits this value.
	 */
	public static final double MaxValue_coefficientThreshold = Double.POSITIVE_INFINITY;
	public static final double MinValue_coefficientThreshold = 0.0;
	
	/**
	 * This key has no default or bounds in this table.
	 */
	public static final String StaticRateForOOB = "staticRateForOOB";
	
	public static final String Param_randomSeed = "randomSeed";
	/**
	 * The bounds span the whole long range, so any long seed is in range and 123456 is used by
	 * default.
	 */
	public static final long DefaultValue_randomSeed = 123456;
	public static final long MaxValue_randomSeed = Long.MAX_VALUE;
	public static final long MinValue_randomSeed = Long.MIN_VALUE;
	
	public static final String Param_numberOfBaseModels = "numberOfBaseModels";
	/**
	 * The key is plural, but its default and bounds are named with the singular numberOfBaseModel;
	 * the default 100 lies within 1 to 1000.
	 */
	public static final int DefaultValue_numberOfBaseModel = 100;
	public static final int MaxValue_numberOfBaseModel = 1000;
	public static final int MinValue_numberOfBaseModel = 1;

	
	public static final String Param_sizeOfSample = "sizeOfSample";
	/**
	 * Fraction scale, and the default equals the maximum 1.0.
	 */
	public static final double DefaultValue_sizeOfSample = 1.0;
	public static final double MaxValue_sizeOfSample = 1.0;
	public static final double MinValue_sizeOfSample = 0.0;
	
	public static final String Param_handleImbalanceData = "handleImbalanceData";
	public static final boolean DefaultValue_handleImbalanceData = false;
	
	public static final String Param_numberOfVariables = "numberOfVariables";
	/**
	 * The default 0 equals the minimum.
	 */
	public static final int DefaultValue_numberOfVariables = 0;
	public static final int MaxValue_numberOfVariables = Integer.MAX_VALUE;
	public static final int MinValue_numberOfVariables = 0;
	
	public static final String Param_selectVariablesByWeightedSampling = "selectVariablesByWeightedSampling";
	public static final boolean DefaultValue_selectVariablesByWeightedSampling = false;
	
	public static final String Param_sizeOfDataForInMemoryBuilding = "sizeOfDataForInMemoryBuilding";
	public static final int DefaultValue_sizeOfDataForInMemoryBuilding = 5000;
	public static final int MaxValue_sizeOfDataForInMemoryBuilding = Integer.MAX_VALUE;
	public static final int MinValue_sizeOfDataForInMemoryBuilding = 1;
	
	public static final String Param_stepSize = "stepSize";
	public static final int DefaultValue_stepSize = 5;
	public static final int MaxValue_stepSize = Integer.MAX_VALUE;
	public static final int MinValue_stepSize = 1;
	
	public static final String Param_correctImportanceBias = "correctImportanceBias";
	/**
	 * This is the default for the correctImportanceBias key even though its name reads
	 * correctTheBias, and validation follows directly with no blank line between.
	 */
	public static final boolean DefaultValue_Param_correctTheBias = false;
	/**
	 * The constant name reads percentae while the key text reads percentageOfValidation, so use
	 * the constant rather than retyping the key.
	 */
	public static final String Param_percentaeOfValidation = "percentageOfValidation";
	public static final double DefaultValue_percentaeOfValidation = 0.5;
	public static final double MaxValue_percentaeOfValidation = 1.0;
	public static final double MinValue_percentaeOfValidation = 0.0;
	public static final String Param_numberOfBins = "numberOfBins";
	public static final int DefaultValue_numberOfBins = 50;
	public static final int MaxValue_numberOfBins = Integer.MAX_VALUE;
	/**
	 * The floor is 2, not 1, as it is for categoryCountThreshold.
	 */
	public static final int MinValue_numberOfBins = 2;
	/**
	 * The key text stepWise differs in case from the constant name Param_stepwise.
	 */
	public static final String Param_stepwise = "stepWise";
	public static final boolean DefaultValue_Param_stepwise = false;
	public static final String Param_useStopRuleForAccuracry = "useStopRuleForAccuracry";
	public static final boolean DefaultValue_useStopRuleForAccuracry = false;
	public static final String Param_maxTreeDepth = "maxTreeDepth";
	public static final int DefaultValue_maxTreeDepth = 10;
	/**
	 * The depth is capped at 20 and defaults to 10.
	 */
	public static final int MaxValue_maxTreeDepth = 20;
	public static final int MinValue_maxTreeDepth = 1;
	/**
	 * The constant name and the key text differ: the key is usePercentageOfChildNodeSize.
	 */
	public static final String Param_useChildNodePercentage = "usePercentageOfChildNodeSize";
	public static final boolean DefaultValue_Param_useChildNodePercentage = false;
	public static final String Param_minChildNodeSize = "minChildNodeSize";
	public static final int DefaultValue_minChildNodeSize =1;
	public static final int MaxValue_minChildNodeSize = Integer.MAX_VALUE;
	public static final int MinValue_minChildNodeSize = 1;
	public static final String Param_percentageOfChildNode = "percentageOfChildNodeSize";
	public static final double DefaultValue_percentageOfChildNode = 1.0;
	/**
	 * Percent scale, 0 to 100, unlike sizeOfSample and percentageOfValidation, which use 0 to 1.
	 */
	public static final double MaxValue_percentageOfChildNode = 100.0;
	public static final double MinValue_percentageOfChildNode = 0.0;
	public static final String Param_accuracyTrails = "accuracyTrails";
	public static final int DefaultValue_accuracyTrails = 10;
	public static final int MaxValue_accuracyTrails =	Integer.MAX_VALUE;
	/**
	 * Zero trails is allowed by the floor.
	 */
	public static final int MinValue_accuracyTrails = 0;
	public static final String Param_accuracyLimit = "accuracyLimit";
	public static final double DefaultValue_accuracyLimit = 1.0;
	/**
	 * Also on the 0 to 100 scale, with the default 1.0 near its bottom.
	 */
	public static final double MaxValue_accuracyLimit = 100.0;
	public static final double MinValue_accuracyLimit = 0.0;
	public static final String Param_maxNodesNumber = "maxNodesNumber";
	public static final int DefaultValue_maxNodesNumber = 10000;
	public static final int MaxValue_maxNodesNumber = Integer.MAX_VALUE;
	public static final int MinValue_maxNodesNumber = 1;
	/**
	 * The missing-classifying-cost setting is a list of entries: observed, predicted and value are
	 * the field keys inside each entry, and value defaults to Param_expect_defaultvalue.
	 */
	public static final String Param_missingClassifingCost = "missingClassifingCost";
	public static final String Param_observed = "observed";
	public static final String Param_predicted = "predicted";
	public static final String Param_value = "value";
	public static final double Param_expect_defaultvalue = 1.0;
	public static final double MaxValue_missingClassifingCost = Double.MAX_VALUE;
	/**
	 * Double.MIN_VALUE is the smallest positive double, not the most negative, so this floor sits
	 * just above zero.
	 */
	public static final double MinValue_minssingClassifingCost = Double.MIN_VALUE;
	/**
	 * The struct's value field shares the 1.0 default with this constant, so changing
	 * Param_expect_defaultvalue changes both.
	 */
	public static final double DefaultValue_missingClassifingCost = Param_expect_defaultvalue;
	/**
	 * The prior-probability setting is also a list of entries whose fields are keyed
	 * targetCategory and probability.
	 */
	public static final String Param_priorityProbability = "priorityProbability";
	public static final String Param_targetCategory = "targetCategory";
	public static final String Param_probability = "probability";
	public static final double MaxValue_priorityProbability = 1.0;
	public static final double MinValue_priorityProbability = 0.0;
	/**
	 * The default 0.0 equals the floor of the 0 to 1 range.
	 */
	public static final double DefaultValue_priorityProbability = 0.0;
	public static final String Param_adjustPrior = "adjustPrior";
	public static final boolean DefaultValue_adjustPrior = false;
	public static final String Param_predictorContribution = "predictorContribution";
	public static final boolean DefaultValue_predictorContribution = false;
	
	public static final String Param_thresholdOfMinimalSupportOfCandidateNodes = "thresholdOfMinimalSupportOfCandidateNodes";
	public static final int DefaultValue_thresholdOfMinimalSupportOfCandidateNodes = 1000;
	public static final int MaxValue_thresholdOfMinimalSupportOfCandidateNodes = Integer.MAX_VALUE;
	public static final int MinValue_thresholdOfMinimalSupportOfCandidateNodes = 0;
	
	public static final String Param_reportInterestingRulesBy = "reportInterestingRulesBy";
	/**
	 * Taken from the enum constant's name, so this is the string TopN; renaming that constant
	 * changes the default text.
	 */
	public static final String DefaultValue_reportInterestingRulesBy = ReportInterestingRulesBy.TopN.name();
	public static final String Param_numberOfTopInterestingRules = "numberOfTopInterestingRules";
	public static final int DefaultValue_numberOfTopInterestingRules = 5;
	public static final int MaxValue_numberOfTopInterestingRules = Integer.MAX_VALUE;
	public static final int MinValue_numberOfTopInterestingRules = 0;
	
	public static final String Param_interestingRulesThreshold = "interestingRulesThreshold";
	/**
	 * The default 0.9 is on a 0 to 1 scale, and its constant name spells Trheshold.
	 */
	public static final double DefaultValue_interestingRulesTrheshold = 0.9;
	public static final double MaxValue_interestingRulesThreshold = 1.0;
	public static final double MinValue_interestingRulesThreshold = 0.0;
	public static final String Param_isInterestingRules = "isInterestingRules";
	/**
	 * This is the only boolean setting here whose default is true, and its constant name spells
	 * Interesing.
	 */
	public static final boolean DefaultValue_isInteresingRules = true;
	
	public static final String Param_maxDepthOfInterestingRules = "maxDepthOfInterestingRules";
	public static final int DefaultValue_maxDepthOfInterestingRules = 5;
	/**
	 * The minimum is declared before the maximum here, the reverse of the surrounding groups.
	 */
	public static final int MinValue_maxDepthOfInterestingRules = 1;
	public static final int MaxValue_maxDepthOfInterestingRules = Integer.MAX_VALUE;
	
	public static final String Param_numberOfNodesToExpand = "numberOfNodesToExpand";
	public static final int DefaultValue_numberOfNodesToExpand = 1000;
	/**
	 * The bounds carry a Threshold suffix that the key and default lack; the two memory settings
	 * and optimalPartitionMaxIteration below name their bounds the same way.
	 */
	public static final int MaxValue_numberOfNodesToExpandThreshold = Integer.MAX_VALUE;
	public static final int MinValue_numberOfNodesToExpandThreshold = 0;
	
	public static final String Param_memorySizeForUseMB = "memorySizeForUseMB";
	public static final int DefaultValue_memorySizeForUseMB = 300;
	public static final int MaxValue_memorySizeForUseThreshold = Integer.MAX_VALUE;
	/**
	 * The floor is 10 MB, and the default is 300.
	 */
	public static final int MinValue_memorySizeForUseThreshold = 10;
	
	public static final String Param_memoryForInMemoryBuildMB = "memoryForInMemoryBuildMB";
	public static final int DefaultValue_memoryForInMemoryBuildMB = 10;
	/**
	 * This range is 0 to 100 MB, far below memorySizeForUseMB's default of 300.
	 */
	public static final int MaxValue_memoryForInMemoryBuildMBThreshold = 100;
	public static final int MinValue_memoryForInMemoryBuildMBThreshold = 0;
	
	public static final String Param_optimalPartitionThreshold = "optimalPartitionThreshold";
	/**
	 * The default 6 lies within 0 to 10.
	 */
	public static final int DefaultValue_optimalPartitionThreshold = 6;
	public static final int MaxValue_optimalPartitionThreshold = 10;
	public static final int MinValue_optimalPartitionThreshold = 0;
	
	public static final String Param_taskParallelThreshold = "taskParallelThreshold";
	/**
	 * The default 128 is the midpoint of 0 to 256.
	 */
	public static final int DefaultValue_taskParallelThreshold = 128;
	public static final int MaxValue_taskParallelThreshold = 256;
	public static final int MinValue_taskParallelThreshold = 0;
	
	public static final String Param_optimalPartitionMaxIteration = "optimalPartitionMaxIteration";
	public static final int DefaultValue_optimalPartitionMaxIteration = 100;
	public static final int MaxValue_optimalPartitionMaxIterationThreshold = 1000;
	/**
	 * Unlike the other iteration-like counts, the floor here is 20 rather than 0 or 1; the default
	 * is 100.
	 */
	public static final int MinValue_optimalPartitionMaxIterationThreshold = 20;
	
	public static final String Param_minimalSupportOfCandicatesBy = "minimalSupportOfCandicatesBy";
	/**
	 * Taken from the enum constant's name, so this is the string Percentage.
	 */
	public static final String DefaultValue_minimalSupportOfCandicatesBy = SRFWayOfThresholdOfMinimalSupport.Percentage.name();
	public static final String Param_percentageOfMinimalSupportOfCandicates = "percentageOfMinimalSupportOfCandicates";
	/**
	 * Percent scale, 0 to 100, with a default of 5.0.
	 */
	public static final double DefaultValue_percentageOfMinimalSupportOfCandicates = 5.0;
	public static final double MinValue_percentageOfMinimalSupportOfCandicates = 0.0;
	public static final double MaxValue_percentageOfMinimalSupportOfCandicates = 100.0;
	
	/**
	 * The constant name Force_InMemory differs from the key text forceInMemory.
	 */
	public static final String Param_Force_InMemory = "forceInMemory";
	public static final boolean DefaultValue_forceInMemory = false;
	
}
