package com.qualara.ac.generalizedlinear.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.Traversable;

/**
 * The result of one map-reduce pass of a generalized linear run: each mapper updates it over its
 * records, the reducer merges the mappers' results and then finishes the statistics once.
 */
public interface GLEMRResult extends ACSerializable {

	/**
	 * Accumulates the rows (the filtered and encoded records) of the iterator.
	 */
	void updateForIterator(Traversable<double[]> iter);

	/**
	 * The number of results merged into this one.
	 */
	int getNMerged();

	/**
	 * Adds another result of the same pass to this one.
	 */
	void merge(GLEMRResult result);

	/**
	 * Computes what follows from the merged sums, after all results are merged.
	 */
	void computeAfterMR();
}
