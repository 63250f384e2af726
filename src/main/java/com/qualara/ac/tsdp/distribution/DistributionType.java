package com.qualara.ac.tsdp.distribution;

/**
 * 
 * Process the summary points(mean or sum) when there are more than one points in an interval
 *
 */
public enum DistributionType {

	/**
	 * MEAN repeats the value at each place; SUM divides it evenly, e.g. 6 over 3 places gives 2
	 * each.
	 */
	MEAN, SUM;
	
	public static String[] allStringValues() {
		DistributionType[] values = DistributionType.values();
		String[] result = new String[values.length];
		int i = 0;
		for(DistributionType v: values)
			result[i++] = v.toString();
		return result;
	}
}
