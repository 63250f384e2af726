package com.qualara.ac.pi.facets;

/**
 * One part of a predictor importance run (the mapper, the reducer, the local executor) that runs
 * once its input is set.
 */
public interface PIFacet {

	/**
	 * Runs this part over its input.
	 */
	void run();
}
