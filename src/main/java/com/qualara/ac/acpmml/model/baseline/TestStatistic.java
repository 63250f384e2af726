package com.qualara.ac.acpmml.model.baseline;

/**
 * 
 * Since multiple tests to detect drift are supported, the test statistic method must be
 * specified.
 */
public enum TestStatistic {
	unknown,		// default value, undefined TestStatistic
	zValue,
	chiSquareIndependence,
	chiSquareDistribution,
	CUSUM,
	scalarProduct;

	/**
	 * Matching is exact and case-sensitive; an unmatched name gives unknown, and null throws.
	 */
	public static TestStatistic fromString(String strVal){
		for(TestStatistic method: TestStatistic.values()){
			if(0 == strVal.compareTo(method.name()))
				return method;
		}
		return TestStatistic.unknown;
	}
}
