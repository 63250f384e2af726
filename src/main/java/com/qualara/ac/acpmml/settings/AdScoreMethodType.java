package com.qualara.ac.acpmml.settings;

public enum AdScoreMethodType {
	FLAG_AND_SCORE,
	FLAG_ONLY,
	SCORE_ONLY;
	
	/**
	 * Returns the constant with the given name, or FLAG_AND_SCORE if none matches.
	 **/
	public static AdScoreMethodType fromString(String val) {
		// Matching is exact and case-sensitive on the constant name, so a null or differently
		// cased value falls through to the default.
		for (AdScoreMethodType type : values())
			if (type.name().equals(val))
				return type;
		
		return FLAG_AND_SCORE;
	}
}
