/*
 * Holds two standard error options; allStringValues copies their toString names into a new array,
 * INDEPENDENCE_MODEL first.
 */
package com.qualara.ac.tse.settings;

public enum StdErrorMethod {
	INDEPENDENCE_MODEL,
	BARTLETT_APPROXIMATION;
	
	public static String[] allStringValues()
	{
		StdErrorMethod[] values = StdErrorMethod.values();
		String[] result = new String[values.length];
		
		int i = 0;
		for (StdErrorMethod v : values) {
			result[i] = v.toString();
			i ++;
		}
		
		return result;
	}
	
}
