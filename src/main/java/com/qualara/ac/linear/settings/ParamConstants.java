/*
 * Defines, as compile-time String constants, the keys under which a linear-regression job's
 * parameters are passed and the fixed text values some of those parameters accept. Names that
 * start with Param_ or are written in capitals are keys, while names that start with Enum_ or
 * Value_ are values. SupportedParameters registers many of these keys with defaults and ranges.
 * PostEstimationStatisticsSettings reads the Param_PE_ keys and two thresholds back through a
 * parser, so a key must carry the same text in both places.
 */
package com.qualara.ac.linear.settings;

public interface ParamConstants {
    /**
     * Inference keys: SupportedParameters registers CIn as a real in 0 to 1 with default 0.95, and
     * sigLevel the same way with default 0.05.
     */
    String Param_IS_CIn = "CIn";
    String Param_IS_ContrastType = "contrastType";
    String Param_IS_PAdjustment = "pAdjustment";
    /**
     * LSD is the only value registered for pAdjustment, and it is also that key's default.
     */
    String Enum_IS_LSD = "LSD";
    String Param_IS_HomoTest = "homoTest";
    String Param_IS_SigLevel = "sigLevel";
    String Param_IS_RobustEstimator = "robustEstimator";
    /**
     * These are the four accepted values of robustEstimator, and HC0 is its default.
     */
    String Enum_IS_HC0 = "HC0";
    String Enum_IS_HC1 = "HC1";
    String Enum_IS_HC2 = "HC2";
    String Enum_IS_HC3 = "HC3";
    String Param_IS_EffectSizeTypeForModelEffects = "effectSizeTypeForModelEffects";
    String Param_IS_EffectSizeTypeForCoefficients = "effectSizeTypeForCoefficients";
    /**
     * Model effects may take none, PartialEtaSquared, EtaSquared or All, while coefficients accept
     * only none or PartialEtaSquared.
     */
    String Enum_IS_PartialEtaSquared = "PartialEtaSquared";
    String Enum_IS_EtaSquared = "EtaSquared";
    String Enum_IS_All = "All";
    /**
     * PostEstimationStatisticsSettings.parseParameters reads these keys, and each one overrides
     * that class's default only when it is present.
     */
    String Param_PE_ComputeTypeIII = "computeTypeIII";
    String Param_PE_DetectUnusualCategory = "detectUnusualCategory";
    String Param_PE_DetectInfluentialOutlier = "detectInfluentialOutlier";
    String Param_PE_NumOfExportedOutlier = "numOfExportedOutlier";
    String Param_PE_DiagnosticPlots = "diagnosticPlots";
    String Param_PE_CalculateCookDistance = "calculateCookDistance";
    String Param_JobMode = "jobMode";
    String Enum_JOB_SelectSignMainEffects = "selectSignMainEffects";
    String Enum_JOB_PreModelEffectsTest = "preModeEffectsTest";
    String Enum_JOB_DetectInteraction = "detectInteraction";
    String Enum_JOB_ComputeCorrelation = "computeCorrelation";
    String Enum_JOB_BestSubset = "bestSubset";
    String Enum_JOB_PostModelEffectsTest = "postModelEffectsTest";
    String Enum_JOB_ScoringDataPass = "scoringDataPass";
    String Enum_JOB_ScoringData = "scoringData";

    String Enum_JOB_ADMMVariableSellection = "ADMMVariableSellection";
    String Enum_JOB_DataPreparation = "DataPreparation";
    String Enum_JOB_InitialValueForADMM = "InitialValueForADMM";
    String Enum_JOB_InitialValueLargePForADMM = "InitialValueLargePForADMM";
    String Enum_JOB_ADMMLAMBDAWARMSELECTION = "ADMMLambdaWarmSelection";
    String Enum_ModelSelection_FetchData_WithoutSample = "ModelSelection_FetchData_WithoutSample";
    String Enum_ModelSelection_Sample = "Enum_ModelSelection_Sample";

    String Param_MaxMapCapacity = "maxMapCapacity";
    String Param_MaxReduceCapacity = "maxReduceCapacity";
    String Param_TaskID = "taskID";
    String Param_NumReducersHint = "numRedcuersHint";
    String Param_RandomSeed = "randomSeed";
    String Param_ContextRandomSeed = "contextRandomSeed";
    String Param_IsUseContextRandomSeed = "isUseContextRandomSeed";
    String Param_IsPrecisionPartition = "isPrecisionPartition";
    String Param_FreqWeightSum = "freqWeightSum";
    String Param_IsHybridSearching = "isHybridSearching";
    /**
     * modelEffectsTestThreshold and factorsCombinationsThreshold are read into
     * PostEstimationStatisticsSettings, where they default to 300 and 10000000.
     */
    String Param_CookDistanceOuterlier_Threshold = "cookDistanceOuterlierThreshold";
    String Param_StudentizedDeleteResidual_Threshold = "studentizedDeleteResidualThreshold";
    String Param_ModelEffectsTest_Threshold = "modelEffectsTestThreshold";
    String Param_FactorsCombinations_Threshold = "factorsCombinationsThreshold";
    /**
     * SupportedParameters limits plotCutPointNum to 5 through 100 with default 19, and sets
     * plotBinThreshold to at least 20.
     */
    String PLOT_CUTPOINT_NUM = "plotCutPointNum";
    String BIN_THRESHOLD = "plotBinThreshold";

    /**
     * SupportedParameters registers these in its ADMM group: lambda, lambda1 and lambda2 each
     * default to 1.0 and must be non-negative.
     */
    String LARGE_P_THRESHOLD = "largePThreshold";
    String VARIABLE_SELECTION_METHOD = "variableSelectionMethod";
    String USER_SPEC_PENALTY_PARAMS = "userSpecPenaltyParams";
    String LAMBDA = "lambda";
    String LAMBDA1 = "lambda1";
    String LAMBDA2 = "lambda2";
    String LAMBDA_WARM_SLECTION = "lambdaWarmSelection";
    String LAMBDA_NUMBEROF_SEARCHPOINTS = "numOfLambdaSearchPoints";
    /**
     * The three sample sizes default to 20000, 10000 and 20000, and each must be at least 1.
     */
    String SAMPLE_THRES = "sampleThres";
    String SIMPLE_SAMPLE_SIZE = "simpleSampleSize";
    String STRATIFIED_SAMPLE_SIZE = "stratifiedSampleSize";
    String EFFECT_TRANS = "effectTrans";
    String IS_CACHED_RECORDS = "isCachedRecords";

    String Param_Disable_MessageXML = "disableMessageXML";
    /**
     * Several string keys offer none as a selectable choice, among them varSelectionMethod,
     * forwardStepwiseRule, contrastType and both effect-size keys.
     */
    String Value_None = "none";
    /**
     * SupportedParameters registers intercept, turnOnFactorSortOrder, factorSortOrder and the
     * detect-interaction keys by literal text rather than through these constants, so changing a
     * value here alone would split the two spellings.
     */
    String Param_Intercept = "intercept";
    String Param_Factor_SortOrder = "factorSortOrder";
    String Param_TurnOn_FactorSortOrder = "turnOnFactorSortOrder";
    String Param_DI_DetectTwoWayInteraction = "detectTwoWayInteraction";
    String Param_DI_DetectInteractionTolerance = "detectInteractionTolerance";
    String Param_DI_DetectInteractionMaxIter = "detectInteractionMaxIter";
    String Param_DI_DetectInteractionSig = "detectInteractionSig";
    String Param_DI_MaxParams_All_Effects = "maxParamsAllEffects";
    String Param_DI_M1_Interaction_Effects = "m1InteractionEffects";
    String Param_DI_M2_SelectedMain_Effects = "m2SelectedMainEffects";
    String Param_DI_MaxReportsMemInMapper = "maxReportsMemInMapper";

    String Param_MS_VarSelectMethod = "varSelectionMethod";
    /**
     * bestSubsets differs by its final s from Enum_JOB_BestSubset, so the two strings cannot be
     * swapped.
     */
    String Enum_MS_BestSubsets = "bestSubsets";
    String Enum_MS_ForwardStepwise = "forwardStepwise";
    String Enum_MS_Lasso = "lasso";
    String Enum_MS_Ridge = "ridge";
    String Enum_MS_Elastic_Net = "elasticNet";
    /**
     * FStatistics is accepted only by criteriaForForwardStepwise and not by
     * criteriaForBestSubsets.
     */
    String Enum_MS_AdjustedRSquare = "adjustedRSquare";
    String Enum_MS_AICC = "AICC";
    String Enum_MS_ASE = "ASE";
    String Enum_MS_FStatistics = "FStatistics";
    String Param_MS_CriteriaForBestSubsets = "criteriaForBestSubsets";
    String Param_MS_CriteriaForForwardStepwise = "criteriaForForwardStepwise";
    String Param_MS_ForwardStepwiseRule = "forwardStepwiseRule";
    String Enum_MS_Single = "single";
    String Enum_MS_SFactor = "sFactor";
    String Enum_MS_Containment = "containment";
    /**
     * PIn and POut default to 0.05 and 0.1, each bounded by 0 and 1.
     */
    String Param_MS_PIn = "PIn";
    String Param_MS_POut = "POut";
    String Param_MS_EffectEntryTolerance = "effectEntryTolerance";
    String Param_MS_UseCustomMaxSteps = "useCustomMaxSteps";
    String Param_MS_MaxSteps = "maxSteps";
    String Param_MS_UseCustomMaxEffects = "useCustomMaxEffects";
    String Param_MS_MaxEffects = "maxEffects";
    String Param_MS_MaxEffectsForAllPossibleSubset = "maxEffectsForAllPossibleSubset";
    String Param_MS_NumOfTopN = "numOfModelsToExport";
    String Param_MS_MaxMappersForBestSubsets = "maxMappersForBestSubsets";
    String Param_MS_LLType = "LLType";
    /**
     * These are the accepted values of LLType, and FULL is its default.
     */
    String Enum_MS_Full = "FULL";
    String Enum_MS_Kernel = "KERNEL";
}
