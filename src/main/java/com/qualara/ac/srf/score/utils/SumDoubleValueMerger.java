/*
 * Sums two Doubles, returning whichever one is non-null when only one is present.
 */
package com.qualara.ac.srf.score.utils;

public class SumDoubleValueMerger implements ValueMerger<Double> {
	
	@Override
	public Double MergedValue(Double t1, Double t2) {
		if((null != t1) && (null != t2)) {
			return (t1+t2);
		}
		if(null != t1) {
			return t1;
		}
		return t2;
	}

}
