/*
 * Holds DETERMINE_AUTO and SPECIFY_FIXED; allStringValues copies their toString names into a new
 * array in declaration order.
 */
package com.qualara.ac.tse.settings;

public enum DetermineNumMethod {
	DETERMINE_AUTO,
	SPECIFY_FIXED;
	
	public static String[] allStringValues()
	{
		DetermineNumMethod[] values = DetermineNumMethod.values();
		String[] result = new String[values.length];
		
		int i = 0;
		for (DetermineNumMethod v : values) {
			result[i] = v.toString();
			i ++;
		}
		
		return result;
	}
	
}
