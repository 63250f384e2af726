/*
 * Builds, once when the class loads, the catalogue of parameters a linear-regression job accepts,
 * each with its type, default and allowed range or choices. A static block calls six private
 * helpers that each add one group to a single shared ExpectParamGenerator, and
 * getSupportedParameters hands out that generator's Parameters. Keys come partly from
 * ParamConstants and partly as literal strings. Several defaults are repeated in
 * PostEstimationStatisticsSettings and must stay equal there.
 */
package com.qualara.ac.linear.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.acregres.SortOrderType;
import com.qualara.analyticframework.api.parameters.Parameters;

public class SupportedParameters {

    /**
     * The field is declared before the static block so that it is already constructed when the
     * helpers run. Java runs static initializers in text order, so moving the block above this
     * line would leave the field null during registration.
     */
    private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();

    static {
        addFieldSettingsParams();
        addInteractionDetectionParams();
        addModelSettingsParams();
        addInferenceSettingsParams();
        addPostEstimationStatisticsParams();
        addADMMSettingsParams();
    }

    /**
     * Every call reads the same static generator that the static block filled.
     */
    public static Parameters getSupportedParameters() {
        return supportParams.getParameters();
    }

    private static void addFieldSettingsParams() {
        // String keys registered with no listed choices, such as targetField, default to the empty
        // string.
        supportParams.addBoolParam("intercept", true);
        supportParams.addStringListParam("inputFieldList");
        supportParams.addStringParam("targetField", "");
        supportParams.addStringParam("regressionWeightField", "");
        supportParams.addStringParam("frequencyWeightField", "");
        supportParams.addStringListParam("recordIDFieldList");

        supportParams.addBoolParam("turnOnFactorSortOrder", true);
        // The default ASCENDING is repeated among the two listed enum names, ASCENDING and
        // DESCENDING.
        supportParams.addStringParam("factorSortOrder", SortOrderType.ASCENDING.name(), SortOrderType.ASCENDING.name(), SortOrderType.DESCENDING.name());

        supportParams.addBoolParam(ParamConstants.EFFECT_TRANS, true);
        // whether to enable the feature to cache records
        supportParams.addBoolParam(ParamConstants.IS_CACHED_RECORDS, true);
    }

    private static void addInteractionDetectionParams() {
        supportParams.addBoolParam("detectTwoWayInteraction", true);
        // The tolerance defaults to 1.0E-6 within 1.0E-12 to 1.0. The iteration and effect-count
        // limits below all start at 1 and run to Integer.MAX_VALUE.
        supportParams.addRealParam("detectInteractionTolerance", 1.0E-6,
                1.0E-12, 1.0);
        supportParams.addIntParam("detectInteractionMaxIter", 10, 1, Integer.MAX_VALUE);
        supportParams.addRealParam("detectInteractionSig", 0.05, 0.0, 1.0);
        supportParams.addIntParam("maxParamsAllEffects", 5000, 1, Integer.MAX_VALUE);
        supportParams.addIntParam("m1InteractionEffects", 100, 1, Integer.MAX_VALUE);
        supportParams.addIntParam("m2SelectedMainEffects", 50, 1, Integer.MAX_VALUE);
    }

    private static void addModelSettingsParams() {

        // The seed defaults to 54752075 and may be any int, negative ones included.
        supportParams.addIntParam("randomSeed", 54752075, Integer.MIN_VALUE, Integer.MAX_VALUE);
        // The three sample sizes pass two extra flags, true and false. The plot and ADMM counts
        // further down pass true and true, and the PIn and POut reals pass false and false.
        supportParams.addIntParam(ParamConstants.SAMPLE_THRES, 20000, 1, Integer.MAX_VALUE, true, false);
        supportParams.addIntParam(ParamConstants.SIMPLE_SAMPLE_SIZE, 10000, 1, Integer.MAX_VALUE, true, false);
        supportParams.addIntParam(ParamConstants.STRATIFIED_SAMPLE_SIZE, 20000, 1, Integer.MAX_VALUE, true, false);


        supportParams.addBoolParam(ParamConstants.Param_IsUseContextRandomSeed, true);
        supportParams.addBoolParam(ParamConstants.Param_IsPrecisionPartition, false);

        // The default is forwardStepwise, and it appears again among the six choices: none plus
        // five methods.
        supportParams.addStringParam(ParamConstants.Param_MS_VarSelectMethod, ParamConstants.Enum_MS_ForwardStepwise,
                ParamConstants.Value_None, ParamConstants.Enum_MS_BestSubsets,
                ParamConstants.Enum_MS_ForwardStepwise, ParamConstants.Enum_MS_Lasso, ParamConstants.Enum_MS_Ridge,
                ParamConstants.Enum_MS_Elastic_Net);

        supportParams.addStringParam(ParamConstants.Param_MS_CriteriaForBestSubsets,
                ParamConstants.Enum_MS_AdjustedRSquare, ParamConstants.Enum_MS_AdjustedRSquare,
                ParamConstants.Enum_MS_AICC, ParamConstants.Enum_MS_ASE);

        // Forward stepwise accepts FStatistics in addition to the three criteria offered for best
        // subsets.
        supportParams.addStringParam(ParamConstants.Param_MS_CriteriaForForwardStepwise,
                ParamConstants.Enum_MS_AdjustedRSquare, ParamConstants.Enum_MS_AdjustedRSquare,
                ParamConstants.Enum_MS_AICC, ParamConstants.Enum_MS_ASE, ParamConstants.Enum_MS_FStatistics);

        // The default is single, with none, sFactor and containment as the alternatives.
        supportParams.addStringParam(ParamConstants.Param_MS_ForwardStepwiseRule, ParamConstants.Enum_MS_Single,
                ParamConstants.Value_None, ParamConstants.Enum_MS_Single, ParamConstants.Enum_MS_SFactor,
                ParamConstants.Enum_MS_Containment);

        supportParams.addRealParam(ParamConstants.Param_MS_PIn, 0.05, 0.0, 1.0, false, false);
        supportParams.addRealParam(ParamConstants.Param_MS_POut, 0.1, 0.0, 1.0, false, false);

        supportParams.addRealParam(ParamConstants.Param_MS_EffectEntryTolerance, 1E-4, 1E-12, 1.0);

        supportParams.addBoolParam(ParamConstants.Param_MS_UseCustomMaxSteps, false);
        // The default 0 lies inside the range 0 to Integer.MAX_VALUE, and useCustomMaxSteps starts
        // false; maxEffects below follows the same pattern.
        supportParams.addIntParam(ParamConstants.Param_MS_MaxSteps, 0, 0, Integer.MAX_VALUE);

        supportParams.addBoolParam(ParamConstants.Param_MS_UseCustomMaxEffects, false);
        supportParams.addIntParam(ParamConstants.Param_MS_MaxEffects, 0, 0, Integer.MAX_VALUE);
        // All-possible-subset search allows up to 20 effects by default. maxMappersForBestSubsets
        // defaults to 1, and numOfModelsToExport defaults to 10 within 1 to 100.
        supportParams.addIntParam(ParamConstants.Param_MS_MaxEffectsForAllPossibleSubset, 20, 0, Integer.MAX_VALUE);
        supportParams.addIntParam(ParamConstants.Param_MS_MaxMappersForBestSubsets, 1, 0, Integer.MAX_VALUE);
        supportParams.addIntParam(ParamConstants.Param_MS_NumOfTopN, 10, 1, 100);

        supportParams.addStringParam(ParamConstants.Param_MS_LLType, ParamConstants.Enum_MS_Full,
                ParamConstants.Enum_MS_Full, ParamConstants.Enum_MS_Kernel);
    }

    private static void addInferenceSettingsParams() {
        supportParams.addRealParam(ParamConstants.Param_IS_CIn, 0.95, 0.0, 1.0);
        supportParams.addRealParam(ParamConstants.Param_IS_SigLevel, 0.05, 0.0, 1.0);
        supportParams.addBoolParam(ParamConstants.Param_IS_HomoTest, true);
        // contrastType lists only none and pAdjustment only LSD, so each key has a single accepted
        // value.
        supportParams.addStringParam(ParamConstants.Param_IS_ContrastType, ParamConstants.Value_None,
                ParamConstants.Value_None);
        supportParams.addStringParam(ParamConstants.Param_IS_PAdjustment, ParamConstants.Enum_IS_LSD,
                ParamConstants.Enum_IS_LSD);
        supportParams.addStringParam(ParamConstants.Param_IS_RobustEstimator, ParamConstants.Enum_IS_HC0,
                ParamConstants.Enum_IS_HC0, ParamConstants.Enum_IS_HC1, ParamConstants.Enum_IS_HC2,
                ParamConstants.Enum_IS_HC3);
        // Model effects accept four effect-size values, while coefficients accept only two.
        supportParams.addStringParam(ParamConstants.Param_IS_EffectSizeTypeForModelEffects, ParamConstants.Value_None,
                ParamConstants.Value_None, ParamConstants.Enum_IS_PartialEtaSquared,
                ParamConstants.Enum_IS_EtaSquared, ParamConstants.Enum_IS_All);
        supportParams.addStringParam(ParamConstants.Param_IS_EffectSizeTypeForCoefficients,
                ParamConstants.Value_None, ParamConstants.Value_None,
                ParamConstants.Enum_IS_PartialEtaSquared);
        // plotCutPointNum defaults to 19 within 5 to 100. plotBinThreshold defaults to 20, which
        // is also its minimum.
        supportParams.addIntParam(ParamConstants.PLOT_CUTPOINT_NUM, 19, 5, 100, true, true);
        supportParams.addIntParam(ParamConstants.BIN_THRESHOLD, 20, 20, Integer.MAX_VALUE, true, true);
    }

    private static void addPostEstimationStatisticsParams() {

        // enable or disable compute TypeIII SS and Mean Square
        supportParams.addBoolParam("computeTypeIII", true);
        // This 300 must stay equal to the default in PostEstimationStatisticsSettings, which uses
        // its own value when the key is absent.
        supportParams.addIntParam("modelEffectsTestThreshold", 300, 0, Integer.MAX_VALUE);
        // enable or disable detect unusual categories
        supportParams.addBoolParam("detectUnusualCategory", true);
        // enable or disable detect influential outliers
        supportParams.addBoolParam("detectInfluentialOutlier", true);
        // enable or disable diagnostic plot
        supportParams.addBoolParam("diagnosticPlots", true);
        // enable or disable calculate cook distance
        supportParams.addBoolParam("calculateCookDistance", true);

        // Maximum number of outliers to export
        supportParams.addIntParam("numOfExportedOutlier", 100, 0, Integer.MAX_VALUE);

        // The default is 10000000L, and the range spans every long value, so no bound applies.
        supportParams.addLongParam(ParamConstants.Param_FactorsCombinations_Threshold, 10000000L, Long.MIN_VALUE,
                Long.MAX_VALUE);
    }

    private static void addADMMSettingsParams() {
        // The threshold defaults to 5000 and must be at least 1.
        supportParams.addIntParam(ParamConstants.LARGE_P_THRESHOLD, 5000, 1, Integer.MAX_VALUE, true, true);
        supportParams.addBoolParam(ParamConstants.USER_SPEC_PENALTY_PARAMS, true);
        // Each lambda defaults to 1.0 and may be any non-negative double up to Double.MAX_VALUE.
        supportParams.addRealParam(ParamConstants.LAMBDA, 1.0, 0.0, Double.MAX_VALUE, true, false);
        supportParams.addRealParam(ParamConstants.LAMBDA1, 1.0, 0.0, Double.MAX_VALUE, true, false);
        supportParams.addRealParam(ParamConstants.LAMBDA2, 1.0, 0.0, Double.MAX_VALUE, true, false);

        supportParams.addBoolParam(ParamConstants.LAMBDA_WARM_SLECTION, true);
        // The lambda search uses five points by default, within 1 to 1000, and lambdaWarmSelection
        // defaults to true.
        supportParams.addIntParam(ParamConstants.LAMBDA_NUMBEROF_SEARCHPOINTS, 5, 1, 1000, true, true);
    }

}
