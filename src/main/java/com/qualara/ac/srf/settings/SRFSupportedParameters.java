/*
 * Builds the table of accepted settings once, at class load, by registering each key with its
 * type, default and range into one shared ExpectParamGenerator. Numeric settings take their key
 * and limits from SRFSettingTags and are followed by two booleans. The string choice settings list
 * enum constant names as their accepted values, and the cost and prior settings are lists of
 * struct templates. getSupportedParameters is the only way out and returns what the generator
 * builds from these registrations.
 */
package com.qualara.ac.srf.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

public class SRFSupportedParameters {
	/**
	 * A single static generator filled by the static block below; Java runs that block before any
	 * static method can run, so getSupportedParameters always sees every registration.
	 */
	private static final ExpectParamGenerator supportedParams = new ExpectParamGenerator();
	static {
		// Numeric registrations all take the key, the default, the minimum, the maximum, then two
		// booleans in that order. Keep a new setting's min and max in that order, or its range is
		// swapped.
		supportedParams.addRealParam(SRFSettingTags.Param_missingValueThreshold, SRFSettingTags.DefaultValue_missingValueThreshold,
				SRFSettingTags.MinValue_missingValueThreshold, SRFSettingTags.MaxValue_missingValueThreshold,
				true, true);
		// Same 0.0 to 1.0 range as the missing-value setting above, but registered with both
		// booleans false instead of true.
		supportedParams.addRealParam(SRFSettingTags.Param_categoryMajorityThreshold, SRFSettingTags.DefaultValue_categoryMajorityThreshold,
				SRFSettingTags.MinValue_categoryMajorityThreshold, SRFSettingTags.MaxValue_categoryMajorityThreshold,
				false, false);
		supportedParams.addIntParam(SRFSettingTags.Param_categoryCountThreshold, SRFSettingTags.DefaultValue_categoryCountThreshold,
				SRFSettingTags.MinValue_categoryCountThreshold, SRFSettingTags.MaxValue_categoryCountThreshold,
				true, true);
		// The maximum passed here is positive infinity, and the booleans are true then false.
		supportedParams.addRealParam(SRFSettingTags.Param_coefficientThreshold, SRFSettingTags.DefaultValue_coefficientThreshold,
				SRFSettingTags.MinValue_coefficientThreshold, SRFSettingTags.MaxValue_coefficientThreshold,
				true, false);
		// These four keys are written as literals rather than taken from SRFSettingTags, so a
		// rename there does not reach them.
		supportedParams.addStringParam("targetField", "");
		// A list of strings, registered with no default or range.
		supportedParams.addStringListParam("inputFieldList");
		supportedParams.addStringParam("frequencyWeightField", "");
		supportedParams.addStringParam("regressionWeightField", "");
		
		// Full long range for the seed, with both booleans false.
		supportedParams.addLongParam(SRFSettingTags.Param_randomSeed, SRFSettingTags.DefaultValue_randomSeed, 
				SRFSettingTags.MinValue_randomSeed, SRFSettingTags.MaxValue_randomSeed, false,
				false);
		supportedParams.addIntParam(SRFSettingTags.Param_numberOfBaseModels, SRFSettingTags.DefaultValue_numberOfBaseModel,
				SRFSettingTags.MinValue_numberOfBaseModel, SRFSettingTags.MaxValue_numberOfBaseModel, 
				true, true);
		// Fraction scale 0.0 to 1.0, with the default at the maximum.
		supportedParams.addRealParam(SRFSettingTags.Param_sizeOfSample, SRFSettingTags.DefaultValue_sizeOfSample,
				SRFSettingTags.MinValue_sizeOfSample, SRFSettingTags.MaxValue_sizeOfSample,
				false, true);
		supportedParams.addBoolParam(SRFSettingTags.Param_handleImbalanceData, SRFSettingTags.DefaultValue_handleImbalanceData);
		supportedParams.addIntParam(SRFSettingTags.Param_numberOfVariables, SRFSettingTags.DefaultValue_numberOfVariables,
				SRFSettingTags.MinValue_numberOfVariables, SRFSettingTags.MaxValue_numberOfVariables,
				true, true);
		supportedParams.addBoolParam(SRFSettingTags.Param_selectVariablesByWeightedSampling, SRFSettingTags.DefaultValue_selectVariablesByWeightedSampling);
		supportedParams.addIntParam(SRFSettingTags.Param_sizeOfDataForInMemoryBuilding, SRFSettingTags.DefaultValue_sizeOfDataForInMemoryBuilding,
				SRFSettingTags.MinValue_sizeOfDataForInMemoryBuilding, SRFSettingTags.MaxValue_sizeOfDataForInMemoryBuilding, 
				true, true);
		supportedParams.addIntParam(SRFSettingTags.Param_stepSize, SRFSettingTags.DefaultValue_stepSize,
				SRFSettingTags.MinValue_stepSize, SRFSettingTags.MaxValue_stepSize,
				true, true);
		
		// Validation share on a 0 to 1 scale, booleans false then true.
		supportedParams.addRealParam(SRFSettingTags.Param_percentaeOfValidation, SRFSettingTags.DefaultValue_percentaeOfValidation ,
				SRFSettingTags.MinValue_percentaeOfValidation , SRFSettingTags.MaxValue_percentaeOfValidation, false, true);
		supportedParams.addIntParam(SRFSettingTags.Param_numberOfBins, SRFSettingTags.DefaultValue_numberOfBins,
				SRFSettingTags.MinValue_numberOfBins, SRFSettingTags.MaxValue_numberOfBins, true, false);
		supportedParams.addBoolParam(SRFSettingTags.Param_stepwise, SRFSettingTags.DefaultValue_Param_stepwise);
		supportedParams.addBoolParam(SRFSettingTags.Param_useStopRuleForAccuracry, SRFSettingTags.DefaultValue_useStopRuleForAccuracry);
		supportedParams.addIntParam(SRFSettingTags.Param_maxTreeDepth,SRFSettingTags.DefaultValue_maxTreeDepth,
				SRFSettingTags.MinValue_maxTreeDepth, SRFSettingTags.MaxValue_maxTreeDepth, true, true);
		supportedParams.addBoolParam(SRFSettingTags.Param_useChildNodePercentage, SRFSettingTags.DefaultValue_Param_useChildNodePercentage);
		supportedParams.addIntParam(SRFSettingTags.Param_minChildNodeSize, SRFSettingTags.DefaultValue_minChildNodeSize, 
				SRFSettingTags.MinValue_minChildNodeSize, SRFSettingTags.MaxValue_minChildNodeSize, true, false);
		// Percent scale 0 to 100, unlike the fraction settings above.
		supportedParams.addRealParam(SRFSettingTags.Param_percentageOfChildNode, SRFSettingTags.DefaultValue_percentageOfChildNode, 
				SRFSettingTags.MinValue_percentageOfChildNode, SRFSettingTags.MaxValue_percentageOfChildNode, false, true);
		supportedParams.addRealParam(SRFSettingTags.Param_accuracyLimit, SRFSettingTags.DefaultValue_accuracyLimit,
				SRFSettingTags.MinValue_accuracyLimit, SRFSettingTags.MaxValue_accuracyLimit, false, true);
		// accuracyTrails is registered after accuracyLimit, the reverse of their order in
		// SRFSettingTags; registration order here is independent of declaration order.
		supportedParams.addIntParam(SRFSettingTags.Param_accuracyTrails, SRFSettingTags.DefaultValue_accuracyTrails,
				SRFSettingTags.MinValue_accuracyTrails, SRFSettingTags.MaxValue_accuracyTrails, false, true);
		supportedParams.addIntParam(SRFSettingTags.Param_maxNodesNumber, SRFSettingTags.DefaultValue_maxNodesNumber,
				SRFSettingTags.MinValue_maxNodesNumber, SRFSettingTags.MaxValue_maxNodesNumber,true, false);
		// Template for one cost entry: observed and predicted are string fields, and value is a
		// real field defaulting to 1.0 through Param_expect_defaultvalue.
		ExpectStructParam expectMissingClassifingCostPlan = new ExpectStructParam(
				new Parameter[] {
						new ExpectParam(SRFSettingTags.Param_observed, new ExpectStringParam()),
						new ExpectParam(SRFSettingTags.Param_predicted, new ExpectStringParam()),
						new ExpectParam(SRFSettingTags.Param_value, new ExpectRealParam(SRFSettingTags.Param_expect_defaultvalue))
				}
		);
		// The list is given a one-element array holding the cost entry template.
		supportedParams.addExpectParam(SRFSettingTags.Param_missingClassifingCost, new ExpectListParam(new ParamValue[]{expectMissingClassifingCostPlan}));//missingclassifingcost
		// Template for one prior entry: a string targetCategory and a real probability defaulting
		// to 0.0.
		ExpectStructParam priorPlan = new ExpectStructParam(new Parameter[]{
				new ExpectParam(SRFSettingTags.Param_targetCategory, new ExpectStringParam()),
				new ExpectParam(SRFSettingTags.Param_probability, new ExpectRealParam(SRFSettingTags.DefaultValue_priorityProbability))
		});
		supportedParams.addExpectParam(SRFSettingTags.Param_priorityProbability, new ExpectListParam(new ParamValue[] {priorPlan}));//priorityprobability
		supportedParams.addBoolParam(SRFSettingTags.Param_adjustPrior, SRFSettingTags.DefaultValue_adjustPrior);//adjustprior
		supportedParams.addBoolParam(SRFSettingTags.Param_predictorContribution, SRFSettingTags.DefaultValue_predictorContribution);//contribution
		// The default is the string Percentage, and the trailing names Percentage and
		// AbsoluateValue come from enum constant names, so renaming either constant changes the
		// accepted text. The enum's AbsoluteValue spelling is not listed here.
		supportedParams.addStringParam(SRFSettingTags.Param_minimalSupportOfCandicatesBy, SRFSettingTags.DefaultValue_minimalSupportOfCandicatesBy, 
				SRFWayOfThresholdOfMinimalSupport.Percentage.name(), SRFWayOfThresholdOfMinimalSupport.AbsoluateValue.name());
		// Percent scale, 0 to 100, with both booleans true.
		supportedParams.addRealParam(SRFSettingTags.Param_percentageOfMinimalSupportOfCandicates, SRFSettingTags.DefaultValue_percentageOfMinimalSupportOfCandicates, 
				SRFSettingTags.MinValue_percentageOfMinimalSupportOfCandicates, SRFSettingTags.MaxValue_percentageOfMinimalSupportOfCandicates, 
				true, true);
		// An integer count with a floor of 0, registered with both booleans false.
		supportedParams.addIntParam(SRFSettingTags.Param_thresholdOfMinimalSupportOfCandidateNodes, SRFSettingTags.DefaultValue_thresholdOfMinimalSupportOfCandidateNodes,
				SRFSettingTags.MinValue_thresholdOfMinimalSupportOfCandidateNodes, SRFSettingTags.MaxValue_thresholdOfMinimalSupportOfCandidateNodes,
				false, false);
		// Accepted values are the names TopN and Threshold, matching ReportInterestingRulesBy,
		// whose fromString returns null for any other text.
		supportedParams.addStringParam(SRFSettingTags.Param_reportInterestingRulesBy, SRFSettingTags.DefaultValue_reportInterestingRulesBy,
				ReportInterestingRulesBy.TopN.name(), ReportInterestingRulesBy.Threshold.name());
		// Top-N count and rule threshold are both registered with both booleans false.
		supportedParams.addIntParam(SRFSettingTags.Param_numberOfTopInterestingRules, SRFSettingTags.DefaultValue_numberOfTopInterestingRules,
				SRFSettingTags.MinValue_numberOfTopInterestingRules, SRFSettingTags.MaxValue_numberOfTopInterestingRules,
				false, false);
		supportedParams.addRealParam(SRFSettingTags.Param_interestingRulesThreshold, SRFSettingTags.DefaultValue_interestingRulesTrheshold,
				SRFSettingTags.MinValue_interestingRulesThreshold, SRFSettingTags.MaxValue_interestingRulesThreshold,
				false, false);
		supportedParams.addBoolParam(SRFSettingTags.Param_isInterestingRules, SRFSettingTags.DefaultValue_isInteresingRules);
		supportedParams.addIntParam(SRFSettingTags.Param_maxDepthOfInterestingRules, SRFSettingTags.DefaultValue_maxDepthOfInterestingRules, 
				SRFSettingTags.MinValue_maxDepthOfInterestingRules, SRFSettingTags.MaxValue_maxDepthOfInterestingRules, 
				false, false);
		// The bounds here come from the constants with the Threshold suffix in SRFSettingTags, as
		// do the two memory settings below.
		supportedParams.addIntParam(SRFSettingTags.Param_numberOfNodesToExpand, SRFSettingTags.DefaultValue_numberOfNodesToExpand,
				SRFSettingTags.MinValue_numberOfNodesToExpandThreshold, SRFSettingTags.MaxValue_numberOfNodesToExpandThreshold,
				true, false);
		supportedParams.addIntParam(SRFSettingTags.Param_memorySizeForUseMB, SRFSettingTags.DefaultValue_memorySizeForUseMB, 
				SRFSettingTags.MinValue_memorySizeForUseThreshold, SRFSettingTags.MaxValue_memorySizeForUseThreshold,
				true, false);
		supportedParams.addIntParam(SRFSettingTags.Param_memoryForInMemoryBuildMB, SRFSettingTags.DefaultValue_memoryForInMemoryBuildMB,
				SRFSettingTags.MinValue_memoryForInMemoryBuildMBThreshold, SRFSettingTags.MaxValue_memoryForInMemoryBuildMBThreshold,
				true, false);
		// These three partition and parallelism settings close the block, each with both booleans
		// true and a finite maximum.
		supportedParams.addIntParam(SRFSettingTags.Param_optimalPartitionThreshold, SRFSettingTags.DefaultValue_optimalPartitionThreshold, 
				SRFSettingTags.MinValue_optimalPartitionThreshold,SRFSettingTags.MaxValue_optimalPartitionThreshold, 
				true, true);
		supportedParams.addIntParam(SRFSettingTags.Param_taskParallelThreshold, SRFSettingTags.DefaultValue_taskParallelThreshold,
				SRFSettingTags.MinValue_taskParallelThreshold, SRFSettingTags.MaxValue_taskParallelThreshold, 
				true, true);
		supportedParams.addIntParam(SRFSettingTags.Param_optimalPartitionMaxIteration, SRFSettingTags.DefaultValue_optimalPartitionMaxIteration,
				SRFSettingTags.MinValue_optimalPartitionMaxIterationThreshold, SRFSettingTags.MaxValue_optimalPartitionMaxIterationThreshold, 
				true, true);
	}
	
	/**
	 * Returns whatever the shared generator produces from the registrations above; nothing here
	 * adds or changes settings after class load.
	 */
	public static Parameters getSupportedParameters() {
		return supportedParams.getParameters();
	}
}
