/*
 * Lists the distribution methods, with each constant's name available as a string array.
 */
package com.qualara.ac.tsdp.distribution;

public enum DistributionMethod {

	STEP;
	
	public static String[] allStringValues() {
		DistributionMethod[] values = DistributionMethod.values();
		String[] result = new String[values.length];
		int i = 0;
		for(DistributionMethod v: values)
			result[i++] = v.toString();
		return result;
	}
}
