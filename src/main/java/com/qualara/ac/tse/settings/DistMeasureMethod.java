/*
 * Holds LOG_LIKELIHOOD and EUCLIDEAN; allStringValues returns a new array of their names in
 * declaration order, so LOG_LIKELIHOOD is index 0.
 */
package com.qualara.ac.tse.settings;

public enum DistMeasureMethod {
	LOG_LIKELIHOOD,
	EUCLIDEAN;
	
	public static String[] allStringValues()
	{
		DistMeasureMethod[] values = DistMeasureMethod.values();
		String[] result = new String[values.length];
		
		int i = 0;
		for (DistMeasureMethod v : values) {
			result[i] = v.toString();
			i ++;
		}
		
		return result;
	}
	
}
