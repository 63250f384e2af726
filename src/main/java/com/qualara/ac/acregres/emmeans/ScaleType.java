package com.qualara.ac.acregres.emmeans;

/** 
 * Supported scale types in marginal means.
 */
public enum ScaleType{
	ORIGINAL, TRANSFORMED;
	/**
	 * Convert from string to enum.
	 * 
	 * @return the enum value by mapping from passed in string, if there's no value mapped, return null.
	 */
	public static ScaleType fromString(String value) {
		for ( ScaleType p : ScaleType.values() ) {
			if ( p.name().equals(value) ) {
				return p;
			}
		}

		return null;
	}
}
