/*
 * Holds the BIC and AIC constants; allStringValues copies their names into a new array in
 * declaration order, BIC first.
 */
package com.qualara.ac.tse.settings;

public enum ClusterCriterion {
	BIC,
	AIC;
	
	public static String[] allStringValues()
	{
		ClusterCriterion[] values = ClusterCriterion.values();
		String[] result = new String[values.length];
		
		int i = 0;
		for (ClusterCriterion v : values) {
			result[i] = v.toString();
			i ++;
		}
		
		return result;
	}
	
}
