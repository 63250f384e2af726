/*
 * Adds two Integer counts for a merge, returning whichever is non-null when one is missing.
 */
package com.qualara.ac.srf.score.utils;

public class CountValueMerger implements ValueMerger<Integer> {
	@Override
	public Integer MergedValue(Integer t1, Integer t2) {
		if( (null != t1) && (null != t2)) {
			return (t1+t2);
		}
		if( null != t1) {
			return t1;
		}
		return t2;
	}
}
