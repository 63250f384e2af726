/*
 * Default values used by the association settings that ScoreSupportedParameters registers;
 * interface fields are implicitly public, static and final.
 */
package com.qualara.ac.acpmml.settings;

public interface SettingConsts {
	final int DefaultValue_maxPrediction = 3;
	
	final String DefaultValue_assocRuleCriterion = "confidence";
	
	final boolean DefaultValue_assocRepeatPredications = false;
	final boolean DefaultValue_assocEqualBasket = false;
	final String DefaultValue_assocCheckBasket = "isOutsideBasket";
}
