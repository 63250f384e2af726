/*
 * Names the available test statistic kinds. fromString maps an exact, case-sensitive constant name
 * to its value, or null if none matches, and allStringValues lists every name in declaration
 * order.
 */
package com.qualara.ac.acregres;

public enum TestType {
	F_TEST, ADJ_F_TEST, CHISQUARE, ADJ_CHISQUARE, F_ADJ_PEARSON, F_ADJ_LIKELIHOOD,
	;
	public static TestType fromString(String value)
	{
		for (TestType p : TestType.values())
		{
			if(p.name().equals(value))
				return p;
		}
		return null;
	}
	public static String[] allStringValues()
	{
		TestType[] values = TestType.values();
		String[] result = new String[values.length];
		int i = 0;
		for (TestType v : values)
		{
			result[i] = v.toString();
			i += 1;
		}
		return result;
	}
}
