/*
 * Three constants naming the sort phases: Sampling, Balancing and Sort.
 */
package com.qualara.ae.mapreduce.sort;

public enum SortState {
	Sampling, Balancing, Sort;
}
