package com.qualara.ac.tsdp.descriptives;

import com.qualara.ac.actimeseries.meta.SeriesID;

/**
 * Interface for univariate descriptive analytic results.
 * It contains methods to update and merge summaries and to track the estimated output length.
 */
public interface SeriesUniStats{
	
	/**
	 * Update the time series summarization with a single series.
     *
	 * @param id Object containing the time series ID (dimensions, metrics, and splits).
	 * @param values Array of time series values.
	 * @param len Number of elements in the value array.
	 * @param splitNum The number of splits associated with the time series (0 if no splits).
	 * @param score Quality score of the time series.
	 * @param aggregatedOrIncompleteness Aggregated time units (SeriesSummaries) or incompleteness (SeriesSummariesV30).
	 * @param missEmptyOrNonMiss Missing and empty time units (SeriesSummaries) or non-missing count (SeriesSummariesV30).
	 */
	public abstract void update(SeriesID id, double[] values, int len, int splitNum,
			double score, double aggregatedOrIncompleteness, double missEmptyOrNonMiss);
	
	/**
	 * Merges another summarization object into this one.
     *
	 * @param seriesStats The summarization to merge into this one.
	 */
	public abstract void merge(SeriesUniStats seriesStats);
	
	/**
	 * Setter for estimated output length.
	 * @param len Output string length.
	 */
	public abstract void setOutputLen(long len);
	
	/**
	 * Getter for estimated output length.
	 * @return Predicted output length for string-based output.
	 */
	public abstract long getOutputLen();
}
