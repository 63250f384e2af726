/*
 * Enumerates seven job kinds with NONE first; allStringValues returns their names in declaration
 * order, so index 0 is "NONE".
 */
package com.qualara.ac.tse.settings;

public enum MRJobType {
	
	NONE,
	SERIES_COLLECT,
	NORM_FEATURES,
	CLUSTER,
	REPRESENTS_SELECT,
	UNIVARIATE,
	BIVARIATE;
	
	public static String[] allStringValues()
	{
		MRJobType[] values = MRJobType.values();
		String[] result = new String[values.length];
		
		int i = 0;
		for (MRJobType v : values) {
			result[i] = v.toString();
			i ++;
		}
		
		return result;
	}
}
