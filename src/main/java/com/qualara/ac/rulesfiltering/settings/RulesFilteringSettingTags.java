/*
 * String keys for looking up the rules-filtering parameters, each read by the
 * RulesFilteringSettings Parameters constructor. Each numeric criterion has a flag key, an
 * operator key, and min and max keys. The antecedent and consequent groups instead have a flag
 * key, an operator key and an item-list key.
 */
package com.qualara.ac.rulesfiltering.settings;

public interface RulesFilteringSettingTags {
	public static final String Param_isBasedOnAntecedent = "isBasedOnAntecedent";
	public static final String Param_AntecedentOperator = "antecedentOperator";
	public static final String Param_antecedentItems = "antecedentItems";
	
	public static final String Param_isBasedOnConsequent = "isBasedOnConsequent";
	public static final String Param_ConsequentOperator = "consequentOperator";
	public static final String Param_consequentItems = "consequentItems";

	public static final String Param_isBasedOnConfidence = "isBasedOnConfidence";
	public static final String Param_confidenceOperator = "confidenceOperator";
	public static final String Param_minConfidence = "minConfidence";
	public static final String Param_maxConfidence = "maxConfidence";
	
	public static final String Param_isBasedOnRuleSupport = "isBasedOnRuleSupport";
	public static final String Param_ruleSupportOperator = "ruleSupportOperator";
	public static final String Param_minRuleSupport = "minRuleSupport";
	public static final String Param_maxRuleSupport = "maxRuleSupport";
	
	public static final String Param_isBasedOnAntecedentSupport = "isBasedOnAntecedentSupport";
	public static final String Param_antecedentSupportOperator = "antecedentSupportOperator";
	public static final String Param_minAntecedentSupport = "minAntecedentSupport";
	public static final String Param_maxAntecedentSupport = "maxAntecedentSupport";
	
	public static final String Param_isBasedOnLift = "isBasedOnLift";
	public static final String Param_liftOperator = "liftOperator";
	/**
	 * The settings constructor stores NaN for maxLift when reading it throws NullPointerException;
	 * validate then requires a usable value only for BELOW, BETWEEN and OUTSIDE.
	 */
	public static final String Param_minLift = "minLift";
	public static final String Param_maxLift = "maxLift";
	
	/**
	 * A non-empty target lets the settings pass validation even when every criterion flag is off.
	 */
	public static final String Param_target = "target";
	public static final String Param_newStatXML = "newStatXML";
}
