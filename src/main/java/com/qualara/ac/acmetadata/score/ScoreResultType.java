/*
 * Enumerates the kinds of value a scoring result can carry and converts them to and from text.
 * toString and fromString handle most constants case by case, then consult the
 * DMGDefinedStandardFeatures list, whose members use their name() as text. An unmatched string
 * reads as Unknown.
 */
package com.qualara.ac.acmetadata.score;

public enum ScoreResultType
{
	Unknown, PredictedValue,Probability, Confidence, Residual, StandardError, ClusterId, ClusterAffinity, EntityId, EntityAffinity,
	UpperConfidenceLimit, LowerConfidenceLimit, Propensity, RecordId, CumulativeHazard, Warning, RuleValue, Derived, predictedDisplayValue,transformedValue,
	decision,affinity,reasonCode,antecedent,consequent,rule,ruleId,support,lift,leverage,Extended;

	/**
	 * Members of this list are written and read under their exact constant names, which begin in
	 * lower case. Neither the switch nor the if-chain lists them.
	 */
	private static ScoreResultType[] DMGDefinedStandardFeatures = new ScoreResultType[] {
		predictedDisplayValue,
		transformedValue,
		decision,
		affinity,
		reasonCode,
		antecedent,
		consequent,
		rule,
		ruleId,
		support,
		lift,
		leverage
	};
	@Override
	public String toString() {
		// Constants in the standard list fall to the default and keep "Unknown". The loop after
		// the switch then replaces that with name(); for example, lift yields "lift".
		String stype = "Unknown";
		switch(this) {
		case PredictedValue:
			stype = "PredictedValue";
			break;
		case Probability:
			stype = "Probability";
			break;
		case Confidence:
			stype = "Confidence";
			break;
		case Residual:
			stype = "Residual";
			break;
		case StandardError:
			stype = "StandardError";
			break;
		case ClusterId:
			stype = "ClusterId";
			break;
		case ClusterAffinity:
			stype = "ClusterAffinity";
			break;
		case EntityId:
			stype = "EntityId";
			break;
		case EntityAffinity:
			stype = "EntityAffinity";
			break;
		case UpperConfidenceLimit:
			stype = "UpperConfidenceLimit";
			break;
		case LowerConfidenceLimit:
			stype = "LowerConfidenceLimit";
			break;
		case Propensity:
			stype = "Propensity";
			break;
		case RecordId:
			stype = "RecordId";
			break;
		case CumulativeHazard:
			stype = "CumulativeHazard";
			break;
		case Warning:
			stype = "Warning";
			break;
		case RuleValue:
			stype = "RuleValue";
			break;
		case Derived:
			stype = "Derived";
			break;
		case Extended:
			stype = "Extended";
			break;
		default:
			break;
		}
		for(ScoreResultType type : DMGDefinedStandardFeatures) {
			if(this.equals(type)) {
				stype = type.name();
			}
		}
		return stype;
	}
		
	/**
	 * Eleven types also accept a lower-case first letter, so "probability" and "Probability" both
	 * give Probability. Others, such as UpperConfidenceLimit, match only their exact name.
	 * Unmatched text gives Unknown, and a null value throws NullPointerException.
	 */
	public static ScoreResultType fromString(String value) {
		ScoreResultType stype = ScoreResultType.Unknown;
		if(value.equals("PredictedValue") || value.equals("predictedValue"))
			stype = ScoreResultType.PredictedValue;
		else if(value.equals("Probability") || value.equals("probability"))
			stype = ScoreResultType.Probability;
		else if(value.equals("Confidence") || value.equals("confidence"))
			stype = ScoreResultType.Confidence;
		else if(value.equals("Residual") || value.equals("residual"))
			stype = ScoreResultType.Residual;
		else if(value.equals("StandardError") || value.equals("standardError"))
			stype = ScoreResultType.StandardError;
		else if(value.equals("ClusterId") || value.equals("clusterId"))
			stype = ScoreResultType.ClusterId;
		else if(value.equals("ClusterAffinity") || value.equals("clusterAffinity"))
			stype = ScoreResultType.ClusterAffinity;
		else if(value.equals("EntityId") || value.equals("entityId"))
			stype = ScoreResultType.EntityId;
		else if(value.equals("EntityAffinity") || value.equals("entityAffinity"))
			stype = ScoreResultType.EntityAffinity;
		else if(value.equals("UpperConfidenceLimit"))
			stype = ScoreResultType.UpperConfidenceLimit;
		else if(value.equals("LowerConfidenceLimit"))
			stype = ScoreResultType.LowerConfidenceLimit;
		else if(value.equals("Propensity"))
			stype = ScoreResultType.Propensity;
		else if(value.equals("RecordId"))
			stype = ScoreResultType.RecordId;
		else if(value.equals("CumulativeHazard"))
			stype = ScoreResultType.CumulativeHazard;
		else if(value.equals("Warning") || value.equals("warning"))
			stype = ScoreResultType.Warning;
		else if(value.equals("RuleValue") || value.equals("ruleValue"))
			stype = ScoreResultType.RuleValue;
		else if(value.equals("Derived"))
			stype = ScoreResultType.Derived;
		else if(value.equals("Extended"))
			stype = ScoreResultType.Extended;
		// Runs after the if-chain and wins when it matches. No name in the chain equals a list
		// member's name, so the two never compete; for example, "reasonCode" becomes reasonCode
		// here.
		for(ScoreResultType type : DMGDefinedStandardFeatures) {
			if(value.equals(type.name())) {
				stype = type;
				break;
			}
		}
		return stype;
	}
	
}
