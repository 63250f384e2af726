/*
 * Two usage scenarios, modeling and scoring; allStringValues returns their names in declaration
 * order.
 */
package com.qualara.ac.stemdp.stemdp.settings;

public enum UsageScenarioType
{
	MODELING, SCORING;

	public static String[] allStringValues()
	{
		String[] result = new String[UsageScenarioType.values().length];
		int i = 0;
		for (UsageScenarioType v : UsageScenarioType.values())
		{
			result[i] = v.toString();
			i++;
		}
		return result;
	}
}
