package com.qualara.ac.acpmml.settings;

public interface ScoreSettingTags {
	
	/***************************************************************************************/
	// Common parameters for most models
	/***************************************************************************************/
	String Param_IsOutputInputData = "isOutputInputData";
	
	/**
	 * For CART, Chaid models etc., to output child node ID container and its' node table
	 */
	String Param_IsOutputContainer = "isOutputContainer"; 
	
	/**
	 * Output model accuracy based on training data which is enabled if time and memory is not overmuch
	 */
	String Param_IsModelCapabilities = "isModelCapabilities"; 
	
	/**
	 * output all the fields disregarding whether they're selected as resulting field or not have been selected.
	 */
	String Param_IsOutputAll = "isOutputAll"; 
	
	/**
	 * For IKMH, GI, MLRegress and etc.
	 */
	String Param_IsPrediction = "isPrediction"; 
	
	String Param_IsProbability = "isProbability"; 
	
	/**
	 * For logistics, RBF
	 */
	String Param_IsProbabilityCategory = "isProbabilityCategory"; 
	
	String Param_IsConfidence = "isConfidence"; 
	
	String Param_IsStandardDeviation = "isStandardDeviation"; 
	
	/**
	 * For CHAID etc
	 */
	String Param_IsPropensity = "isPropensity"; 
	
	/**
	 * For CHAID etc
	 */
	String Param_IsRawPropensity = "isRawPropensity"; 
	
	String Param_IsNodeID = "isNodeID"; 
	
	String Param_IsOutputIntNodeId = "isOutputIntNodeId"; 
	
	String Param_IsCumHazard = "isCumHazard"; 
	
	String Param_IsNeighbor = "isNeighbor"; 
	
	String Param_IsDistance = "isDistance"; 
	
	String Param_IsOthers = "isOthers"; 
	
	/**
	 * from group i.e., for boosting/bagging
	 */
	String Param_IsEnsemble = "isEnsemble"; 
	
	String Param_IsBaseModels = "isBaseModels"; 
	
	String Param_IsReferenceModel = "isReferenceModel"; 
	
	String Param_IsCaseLabel = "isCaseLabel"; 
	
	/***************************************************************************************/
	// EndCommon parameters for most models
	/***************************************************************************************/
	String Param_MaxPredictions = "maxPredictions";
	
	String Param_MaxCategories = "maxCategories";
	
	String Param_ConfidenceBasedOn = "confidenceBasedOn";
	
	String Param_Val_OnProbability = "onProbability";
	
	String Param_Val_OnIncrease = "onIncrease";
	
	/**
	 * These entries must stay equal to Param_Val_OnProbability, Param_Val_OnIncrease and the
	 * ConfidencePolicy constant names, since fromString matches those names.
	 */
	String[] Param_ConfidenceBasedOn_Vals_List = {"onProbability",
													"onIncrease"};
	
	String Param_ConfidenceLevel = "confidenceLevel";
	
	String Param_STEM_H = "futureTimeSteps";
	
	String Param_STEM_TurnOff_Intervals = "turnOffIntervals";
	
	String Param_KohonenX = "isKohonenX";
	
	String Param_KohonenY = "isKohonenY";
	
	/**
	 * Values for this key are read through AdScoreMethodType.fromString, which falls back to
	 * FLAG_AND_SCORE for unknown names.
	 */
	String Param_AD_ScoreMethod = "adScoreMethod";
	
	/** 'AD.CUTOFF' <Param:adAnomalyIndexCutoff> : setAnomalyIndexCutOff */
	String Param_AD_IndexCutOff = "adAnomalyIndexCutoff";
	
	/** 'AD.SUPANOM' <Param:adSupressNonAnomalousRecords> : setSuppressNonAnomalousRecords */
	String Param_AD_SupressNonAnomalousRecords = "adSupressNonAnomalousRecords";
	
	/** 'AD.NUMFLDS' <Param:adNumAnomalyFields> : setNumberAnomalyFields */
	String Param_AD_NumAnomalyFields = "adNumAnomalyFields";
	
	/***************************************************************************************/
	// Special parameters for time series
	/***************************************************************************************/
	String Param_TS_Settings = "TimeSeriesSettings";
	/**
	 * Key names in this group are used as written, with no Param_ prefix, so renaming a constant
	 * leaves the key string unchanged.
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
	
	/*************************************************************************************/
	// for scoring probability top contribution
	/*************************************************************************************/
	/** Default: 3 Range: 0..2147483647 */
	String Param_numberOfTopContributors = "numberOfTopContributors";
	
	/**
	 * Must stay within MinValue_numberOfTopContributors and MaxValue_numberOfTopContributors; zero
	 * is allowed by the range.
	 */
	int DefaultValue_numberOfTopContributors = 3;
	
	int MinValue_numberOfTopContributors = 0;
	
	/**
	 * Using Integer.MAX_VALUE as the upper bound means any non-negative int is accepted, so no
	 * practical cap applies.
	 */
	int MaxValue_numberOfTopContributors = Integer.MAX_VALUE;
	
	/** Default: off */
	String Param_isTopContributions = "isTopContributions";
	
	boolean DefaultValue_isTopContributions = false;
	
	/*************************************************************************************/
	// For CCA
	/*************************************************************************************/
	/** Default: confidence 
	 * Valid values: support, confidence, lift, rulesupport, deployability
	 * */
	String Param_AssocRuleCriterion = "assocRuleCriterion";
	
	String Param_AssocRepeatPredications = "assocRepeatPredications";
	
	/**
	 * These five values must match the setting values in AssocRuleCriterionType, whose fromString
	 * returns Confidence for anything else.
	 */
	String Param_AssocRuleCriterionConf = "confidence";
	
	String Param_AssocRuleCriterionSup = "support";
	
	String Param_AssocRuleCriterionRuleSup = "rulesupport";
	
	String Param_AssocRuleCriterionLift = "lift";
	
	String Param_AssocRuleCriterionDeployAbility = "deployability";
	
	String Param_AssocEqualBasket = "assocEqualsBasket";
	
	/** Default: isOutsideBasket
	 * Valid values: 
	 * isOutsideBasket
	 * isInsideBasket
	 * notCheckBasket(Output Specific Goods/Not Check Basket)
	 **/
	String Param_AssocCheckBasket = "assocCheckBasket";
	
	String Param_AssocCheckBasketType = "assocCheckBasketType";
	
	/**
	 * These three values must match the setting values in AssocCheckBasketType; any other string
	 * is read as isOutsideBasket.
	 */
	String Param_AssocIsOutsideBasket = "isOutsideBasket";
	
	String Param_AssocIsInsideBasket = "isInsideBasket";
	
	String Param_AssocNotCheckBasketString = "notCheckBasket";
	
	String Param_AssocIsOutputOrigInterval = "assocIsOutputOrigInterval";
	
	/**
	 * if true, output the field of true value of instances' count, else not.
	 */
	String Param_AssocIsOnlyTrueForFlag = "assocIsOnlyTrueForFlag";
	
	/**
	 * Input: multiple choices including predictedvalue,confidence,support,rulesupport,lift,deployability,predictedrule,consequent
	 */
	String Param_AssocIsOnlyOutputValue = "assocIsOnlyOutputValue";
	
	String Param_AssocNameTable = "assocNameTable";
	
	String Param_AssocNameTable_Name = "name";
	
	String Param_AssocNameTable_OriginalName = "originalName";
	
	String Param_AssocNameTable_Predicate = "predicate";
	
	/*************************************************************************************/
	// For CCA End
	/*************************************************************************************/
	
	String Param_SelflearningRandomization = "selflearningRandomization";
	
	String Param_SelflearningRandomSeed = "selflearningRandomSeed";
	
	String Param_selflearningSort = "selflearningSort";
	
	/**
	 * Values for the selflearningSort setting; only these two strings are defined here.
	 */
	String Param_Descending = "descending";
	
	String Param_Ascending = "ascending";
	
	String Param_SelflearningTargetFields = "selflearningTargetFields";
	
	String Param_SelflearningReliability = "selflearningReliability";
	
    /**
     * These keys use hyphens, unlike the camel-case keys elsewhere in this interface.
     */
    String Param_RuleSet_FIRSTID = "ruleset-firstid";
    
    String Param_RuleSet_DL_PROBABILITY = "ruleset-dl-probability";
    
    String Param_IsOutputWeightedInputs = "isOutputWeightedInputs";
}
