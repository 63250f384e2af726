package com.qualara.ac.tsdp.descriptives;

import com.qualara.ac.actimeseries.meta.SeriesID;

/**
 * Per-series statistics that are updated one series at a time and then combined across partial
 * results with merge.
 */
public interface SeriesUniStats {

	/**
	 * Update series univariate statistics
	 * @param id The SeriesID
	 * @param values The time series
	 * @param score The quality score before transformation is applied
	 * @param firstMeasure the first sub-measure for updating univariate statistics
	 * @param secondMeasure the second sub-measure for updating univariate statistics
	 */
	public void update(SeriesID id, double[] values, double score, double firstMeasure, double secondMeasure);

	/**
	 * Merge all stats values from another object with the same stats type.
	 * @param seriesStats the stats to merge into this one
	 */
	public void merge(SeriesUniStats seriesStats);

}
