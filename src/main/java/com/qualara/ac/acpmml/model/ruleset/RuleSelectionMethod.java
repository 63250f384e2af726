/*
 * Maps rule-selection names to enum constants and back, matching case exactly; any name not
 * recognised becomes Unknown.
 */
package com.qualara.ac.acpmml.model.ruleset;

public enum RuleSelectionMethod {

	Unknown,
	WeightedSum,
	WeightedMax,
	FirstHit;
	
	public String toString() {
		String ret = "";
		switch (this) {
			case WeightedSum:
				ret = "weightedSum";
				break;
			case WeightedMax:
				ret = "weightedMax";
				break;
			case FirstHit:
				ret = "firstHit";
				break;
			default:
				ret = "Unknown";
				break;			
		}
		return ret;
	}
	
	/**
	 * The value must be non-null because equals is called on it. For example, "WeightedSum" gives
	 * Unknown, since only the lower-camel spelling matches.
	 */
	public static RuleSelectionMethod fromString(String value) {
		RuleSelectionMethod type = Unknown;
		if (value.equals("weightedSum"))
			type = WeightedSum;
		else if (value.equals("weightedMax"))
			type = WeightedMax;
		else if (value.equals("firstHit"))
			type = FirstHit;		
		return type;
	}
}
