package com.qualara.ac.tsdp.aggregation;

/**
 * The span of input points that one output point aggregates: its first index in the input series
 * and the number of input points it takes.
 */
public class AggregationParams {
	protected int start;
	protected int len;

	/**
	 * No bounds are checked here, so start and len must already fit the input series.
	 */
	public AggregationParams(int start, int len){
		this.start = start;
		this.len = len;
	}

	public int getStart() {
		return start;
	}

	public int getLen() {
		return len;
	}
}
