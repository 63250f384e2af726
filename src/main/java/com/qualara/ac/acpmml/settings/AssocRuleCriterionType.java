package com.qualara.ac.acpmml.settings;

public enum AssocRuleCriterionType {
	Confidence("confidence"),
	Support("support"),
	RuleSupport("rulesupport"),
	Lift("lift"),
	DeployAbility("deployability");
	
	String value;
	
	AssocRuleCriterionType(String value) {
		this.value = value;
	}
	
	/**
	 * Returns the constant with the given setting value, or Confidence if none matches.
	 */
	public static AssocRuleCriterionType fromString(String val) {
		// Compares against the lowercase setting value, so "Confidence" or "CONFIDENCE" falls back
		// to Confidence without any error.
		for (AssocRuleCriterionType type : values())
			if (type.value.equals(val))
				return type;
		
		return Confidence;
	}
	
	/**
	 * Returns the setting values of all constants.
	 **/
	public static String[] valueBounds() {
		// Output order follows declaration order, which differs from the order listed in the
		// interface comment for the criterion setting.
		AssocRuleCriterionType[] values = values();
		String[] sValues = new String[values.length];
		
		for (int i=0; i<sValues.length; i++) {
			sValues[i] = values[i].value;
		}
		
		return sValues;
	}
}
