/*
 * Chooses the scale for estimated means; EmmeansSettings maps RESPONSE to the original scale and
 * anything else, unmatched strings included, to the transformed one.
 */
package com.qualara.ac.emmeans.settings;

public enum EmmeansType {
	LINEAR_PREDICTOR,
	RESPONSE;
	
	public static EmmeansType fromString( String value)
	{
		for (EmmeansType p : values()){
			if (p.name().equals(value)) return p;
		}
		return null;
	}

	public static String[] allStringValues() {
		EmmeansType[] values = values();
		String[] result = new String[values.length];
		int i = 0;
		for (EmmeansType v : values) {
			result[i] = v.toString();
			i++;
		}
		return result;
	}
	
}
