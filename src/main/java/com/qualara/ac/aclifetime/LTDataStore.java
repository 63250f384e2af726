package com.qualara.ac.aclifetime;

import com.qualara.analyticframework.api.Traversable;

/**
 * Store data container for LifeTime proc
 *
 */
public interface LTDataStore {
	/**
	 * Get an iterator to traverse the records
	 * @return traversable iterator. 
	 */
	Traversable<double[]> getIterator();
	
	/**
	 * Retrieve how many variables in total. It's the number of values of a row
	 * @return how many variables in total.
	 */
	int getNFields();
}
