/*
 * Reduces len values of an array, beginning at start, to one double.
 */
package com.qualara.ac.tsdp.aggregation;

public interface AggregationFun {
	public double apply(double[] values, int start, int len);
}
