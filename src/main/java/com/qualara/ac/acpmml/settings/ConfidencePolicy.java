package com.qualara.ac.acpmml.settings;

public enum ConfidencePolicy {
	unknown,
	onProbability,
	onIncrease;
	
	/**
	 * Returns the constant with the given name, or unknown if none matches.
	 **/
	public static ConfidencePolicy fromString(String val) {
		// Matches constant names, which equal the confidenceBasedOn setting values, so those
		// strings map directly; any other input gives unknown.
		for (ConfidencePolicy policy : values())
			if (policy.name().equals(val))
				return policy;
		
		return unknown;
	}
}
