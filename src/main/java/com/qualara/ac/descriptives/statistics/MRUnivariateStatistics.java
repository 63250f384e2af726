package com.qualara.ac.descriptives.statistics;

import java.util.List;

/**
 * MRUnivariateStatistics computes univariate statistics on scalar variables on
 *        the fly.  Instances of this class can be merged.
 */
public interface MRUnivariateStatistics {
		///////////////////////////////////////////////////////////////////
		// Update & merge methods
		///////////////////////////////////////////////////////////////////
	    /**
	     * Accumulate the values to current statistics of associated descriptive field
	     * @param value scalar variable.
	     * @param weight FWeight value. If no frequency weight should be supported,
	     *  the weight always should be 1.0, never be 0 or weight is missing.
	     */
	    public void update(double value, double weight);

	    /**
	     * Merge in the other univariate statistical result.
	     * @param other another  MRUnivariateStatistics
	     */
	    public void merge(MRUnivariateStatistics other);

	    /**
	     * Merge another list of MRUnivariateStatistics instances
	     * @param otherList other statistics to be merged in
	     */
	    public void merge(List<? extends MRUnivariateStatistics> otherList);
	    
	    /**
	     * Generates derived statistics from the compact univariate statistics,
	     * which can be used to optimized further postprocessing operations.
	     * @return derived statistics
	     */
	    public Object getDerivedStatistics();
}
