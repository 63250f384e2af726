/*
 * Enumerates rule-related features a score can report, and converts each one to and from its
 * constant name as text.
 */
package com.qualara.ac.acmetadata.score;

public enum ScoreRuleFeatureType
{
	Unknown, Antecedent, Consequent, Rule, RuleId, Confidence, Support, Lift;
	@Override
	public String toString() {
		String stype = "Unknown";
		switch(this) {
		case Antecedent:
			stype = "Antecedent";
			break;
		case Consequent:
			stype = "Consequent";
			break;
		case Rule:
			stype = "Rule";
			break;
		case RuleId:
			stype = "RuleId";
			break;
		case Confidence:
			stype = "Confidence";
			break;
		case Support:
			stype = "Support";
			break;
		case Lift:
			stype = "Lift";
			break;	
		default:
			break;
		}
		return stype;
	}
	
	public static ScoreRuleFeatureType fromString(String value) {
		// Matching is exact and case-sensitive, so "lift" or "Unknown" give Unknown. toString
		// returns each constant's name, so this pair reads back what it writes.
		ScoreRuleFeatureType etype = ScoreRuleFeatureType.Unknown;
		if(value.equals("Antecedent"))
			etype = ScoreRuleFeatureType.Antecedent;
		else if(value.equals("Consequent"))
			etype = ScoreRuleFeatureType.Consequent;
		else if(value.equals("Rule"))
			etype = ScoreRuleFeatureType.Rule;
		else if(value.equals("RuleId"))
			etype = ScoreRuleFeatureType.RuleId;
		else if(value.equals("Confidence"))
			etype = ScoreRuleFeatureType.Confidence;
		else if(value.equals("Support"))
			etype = ScoreRuleFeatureType.Support;
		else if(value.equals("Lift"))
			etype = ScoreRuleFeatureType.Lift;
		return etype;
	}
}
