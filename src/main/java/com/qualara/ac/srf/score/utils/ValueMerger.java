/*
 * Combines two values of one type into one, as MergeableUtil does per key.
 */
package com.qualara.ac.srf.score.utils;

public interface ValueMerger<T> {
	T MergedValue(T t1, T t2);
}
