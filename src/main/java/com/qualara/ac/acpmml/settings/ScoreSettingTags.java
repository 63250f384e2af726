/*
 * Holds the string keys, fixed values and numeric limits that scoring settings are named by,
 * declared as interface fields, which Java makes implicitly public, static and final.
 * ScoreSupportedParameters reads many of them to register and nest its parameters, and it spells
 * some of the same keys as literals. The groups cover output flags, time-series and TCM settings,
 * anomaly detection, association rules, self-learning, rule sets, and the NN, KNN and Bayesian
 * network scorers.
 */
package com.qualara.ac.acpmml.settings;

/**
 * A class that implements this interface can use these names unqualified; ScoreSupportedParameters
 * instead refers to them through the ScoreSettingTags prefix.
 */
public interface ScoreSettingTags {

    String Param_IsOutputInputData = "isOutputInputData";

    String Param_IsOutputContainer = "isOutputContainer";

    String Param_IsModelCapabilities = "isModelCapabilities";

    String Param_IsOutputAll = "isOutputAll";

    String Param_IsPrediction = "isPrediction";

    String Param_IsProbability = "isProbability";

    String Param_IsProbabilityCategory = "isProbabilityCategory";

    String Param_IsConfidence = "isConfidence";

    String Param_IsStandardDeviation = "isStandardDeviation";

    String Param_IsPropensity = "isPropensity";

    String Param_IsRawPropensity = "isRawPropensity";

    String Param_IsNodeID = "isNodeID";

    String Param_IsOutputIntNodeId = "isOutputIntNodeId";

    String Param_IsCumHazard = "isCumHazard";

    String Param_IsNeighbor = "isNeighbor";

    String Param_IsDistance = "isDistance";

    String Param_IsOthers = "isOthers";

    String Param_IsEnsemble = "isEnsemble";

    String Param_IsBaseModels = "isBaseModels";

    String Param_IsReferenceModel = "isReferenceModel";

    String Param_IsCaseLabel = "isCaseLabel";

    String Param_MaxPredictions = "maxPredictions";

    String Param_MaxCategories = "maxCategories";

    String Param_ConfidenceBasedOn = "confidenceBasedOn";

    String Param_Val_OnProbability = "onProbability";

    String Param_Val_OnIncrease = "onIncrease";

    /**
     * This array supplies the allowed values of confidenceBasedOn in ScoreSupportedParameters, so
     * adding a string here widens what that parameter accepts.
     */
    String[] Param_ConfidenceBasedOn_Vals_List = new String[] { Param_Val_OnProbability, Param_Val_OnIncrease };

    // State Space Time Series Modeling Parameters
    String Param_ConfidenceLevel = "confidenceLevel";

    /**
     * Holds the key futureTimeSteps, which ScoreSupportedParameters registers as a literal with a
     * range of 1 to Integer.MAX_VALUE.
     */
    String Param_STEM_H = "futureTimeSteps";

    String Param_STEM_TurnOff_Intervals = "turnOffIntervals";

    String Param_KohonenX = "isKohonenX";

    String Param_KohonenY = "isKohonenY";

    String Param_AD_ScoreMethod = "adScoreMethod";

    String Param_AD_IndexCutOff = "adAnomalyIndexCutoff";

    String Param_AD_SupressNonAnomalousRecords = "adSupressNonAnomalousRecords";

    String Param_AD_NumAnomalyFields = "adNumAnomalyFields";
    
    // Parameters for TCM

    String Param_TS_Settings = "TimeSeriesSettings";

    /**
     * These keys name the levels inside TimeSeriesSettings: fieldSetting holds fieldType and
     * fieldNameList, which in turn holds dimFieldList and seriesIDList; forecast holds doForecast,
     * forecastSpan and forecastInterval; fit holds doFit and fitInterval.
     */
    String FORECAST_INTERVAL = "forecastInterval";

    String ENUM_FORECAST = "forecast";

    String ENUM_FIT = "fit";

    String DO_FIT = "doFit";

    String FIT_INTERVAL = "fitInterval";

    String FIELD_SETTING = "fieldSetting";

    String FIELD_TYPE = "fieldType";

    String FIELD_NAME_LIST = "fieldNameList";

    String DIMENSION_FIELD_LIST = "dimFieldList";

    String SERIES_ID_LIST = "seriesIDList";

    String DO_FORECAST = "doForecast";

    String FORECAST_SPAN = "forecastSpan";

    // AD parameters
    String Param_numberOfTopContributors = "numberOfTopContributors";
    /**
     * These int and boolean fields are compile-time constants, so code that uses them, such as the
     * numberOfTopContributors registration, gets them inlined and must be recompiled after a
     * change; the floor here is 0, below the floor of 1 used for adNumAnomalyFields.
     */
    int DefaultValue_numberOfTopContributors = 3;
    int MinValue_numberOfTopContributors = 0;
    int MaxValue_numberOfTopContributors = Integer.MAX_VALUE;

    String Param_isTopContributions = "isTopContributions";
    boolean DefaultValue_isTopContributions = false;

    // AS parameters
    String Param_AssocRuleCriterion = "assocRuleCriterion";
    String Param_AssocRepeatPredications = "assocRepeatPredications";
    /**
     * These are the string forms of the rule criteria; "confidence" is the starting value
     * registered for assocRuleCriterion.
     */
    String Param_AssocRuleCriterionConf = "confidence";
    String Param_AssocRuleCriterionSup = "support";
    String Param_AssocRuleCriterionRuleSup = "rulesupport";
    String Param_AssocRuleCriterionLift = "lift";
    String Param_AssocRuleCriterionDeployAbility = "deployability";
    /**
     * The key text is "assocEqualsBasket", with an s that the constant name lacks, so settings
     * must use the string as written here.
     */
    String Param_AssocEqualBasket = "assocEqualsBasket";
    String Param_AssocCheckBasket = "assocCheckBasket";
    String Param_AssocCheckBasketType = "assocCheckBasketType";
    /**
     * isOutsideBasket is the starting value registered for assocCheckBasket.
     */
    String Param_AssocIsOutsideBasket = "isOutsideBasket";
    String Param_AssocIsInsideBasket = "isInsideBasket";
    String Param_AssocNotCheckBasketString = "notCheckBasket";
    String Param_AssocIsOutputOrigInterval = "assocIsOutputOrigInterval";
    String Param_AssocIsOnlyTrueForFlag = "assocIsOnlyTrueForFlag";
    String Param_AssocIsOnlyOutputValue = "assocIsOnlyOutputValue";
    /**
     * assocNameTable names a list of structs whose fields use the next three keys.
     */
    String Param_AssocNameTable = "assocNameTable";
    String Param_AssocNameTable_Name = "name";
    String Param_AssocNameTable_OriginalName = "originalName";
    String Param_AssocNameTable_Predicate = "predicate";

    // SL parameters
    String Param_SelflearningRandomization = "selflearningRandomization";
    String Param_SelflearningRandomSeed = "selflearningRandomSeed";
    String Param_selflearningSort = "selflearningSort";
    String Param_Descending = "descending";
    String Param_Ascending = "ascending";
    String Param_SelflearningTargetFields = "selflearningTargetFields";
    String Param_SelflearningReliability = "selflearningReliability";

    // RuleSet
    String Param_RuleSet_FIRSTID = "ruleset-firstid";
    String Param_RuleSet_DL_PROBABILITY = "ruleset-dl-probability";

    // Output the effective inputs to the scorer.
    String Param_IsOutputWeightedInputs = "isOutputWeightedInputs";

    /************************** NN scorer *****************************/
    String Param_IsTreatInvalidValueAsMissing = "isTreatInvalidValueAsMissing";

    /************************** KNN scorer *****************************/
    String Param_IsOnlyOutOutputField = "isOnlyOutOutputField";
    /**
     * The constant name is spelled Consifer, but the key text it carries is isConsiderOutputField.
     */
    String Param_IsConsiferOutputField = "isConsiderOutputField";
    String Param_IsSingleThreadUsed = "isSingleThreadUsed";
    String Param_UsedKDTree4KNN = "isUsedKDTree4KNN"; 

    /************************** Bayesian Network scorer *****************************/
    String Param_BayNetDraws = "draws";
    /**
     * The short keys "draws" and "tune" are registered with floors of 10 and 0 respectively.
     */
    String Param_BayNetTune = "tune";
}
