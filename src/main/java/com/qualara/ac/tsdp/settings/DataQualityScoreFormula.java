/*
 * Names the two data quality score formulas and returns their names as strings, which become the
 * allowed values of dataQualityScoreFormula.
 */
package com.qualara.ac.tsdp.settings;

public enum DataQualityScoreFormula {
	MISSING,
	RECENT;
	
	public static String[] allStringValues()
	{
		String[] vals = new String[DataQualityScoreFormula.values().length];
		int index = 0;
		for(DataQualityScoreFormula val : DataQualityScoreFormula.values())
		{
			vals[index] = val.toString();
			index++;
		}
		return vals;
	}
}
