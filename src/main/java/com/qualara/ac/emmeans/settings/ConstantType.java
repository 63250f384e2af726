/*
 * Tells how a covariate is held fixed, at its mean or at a supplied value; the constants are
 * parsed from and listed as parameter strings.
 */
package com.qualara.ac.emmeans.settings;

public enum ConstantType {
	MEAN,
	VALUE;
	
	/**
	 * Matches names exactly, including case, and returns null when nothing matches.
	 */
	public static ConstantType fromString( String value)
	{
		for (ConstantType p : values()){
			if (p.name().equals(value)) return p;
		}
		return null;
	}

	public static String[] allStringValues() {
		ConstantType[] values = values();
		String[] result = new String[values.length];
		int i = 0;
		for (ConstantType v : values) {
			result[i] = v.toString();
			i++;
		}
		return result;
	}
}
