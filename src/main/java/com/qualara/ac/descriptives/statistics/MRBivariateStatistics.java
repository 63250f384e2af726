package com.qualara.ac.descriptives.statistics;

import java.util.List;

/**
 * The map-reduce bivariate statistics interface.
 *
 */
public interface MRBivariateStatistics {
	/**
	 * Accumulate the values to current statistics of associated field
	 * @param value1 first scalar variable.
	 * @param value2 second scalar variable.
	 * @param weight FWeight value. If no frequency weight should be supported,
	 *  the weight always should be 1.0, never be 0 or weight is missing.
	 */
	void update(double value1, double value2, double weight);

	/**
	 * Merge in the other bivariate statistical result.
	 * 
	 * @param other
	 *            another MRBivariateStatistics
	 */
	void merge(MRBivariateStatistics other);

	/**
	 * Merge another list of MRBivariateStatistics instances
	 * @param otherList other statistics to be merged in
	 */
	void merge(List<? extends MRBivariateStatistics> otherList);

	/**
	 * Generates derived statistics from the compact bivariate statistics,
	 * which can be used to optimized further postprocessing operations.
	 * @return derived statistics
	 */
	Object getDerivedStatistics();
}
