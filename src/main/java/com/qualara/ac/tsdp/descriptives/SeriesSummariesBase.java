package com.qualara.ac.tsdp.descriptives;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.group.MeanGroup;
import com.qualara.datarecord.DataVal;

import java.util.HashMap;
import java.util.List;

/**
 * Base class for Summarization of the univariate analytic results.
 *
 */
public abstract class SeriesSummariesBase implements SeriesUniStats, ACSerializable{
	
	/**
	 * Return the count of valid series (without quality issues).
     *
	 * @return Valid series count.
	 */
	public abstract long getSeriesCount();
	
	/**
	 * Return the count of series with quality issues.
     *
	 * @return Series count with quality issues.
	 */
	public abstract long getSkippedCount();
	
	/**
	 * Return the map of split IDs with their associated time series metadata (typically counts and durations).
     *
	 * @return Map of split ID to split metadata.
	 */
	public abstract HashMap<String, SplitSummaries> getSplitSummaries();
	
	/**
	 * Return the map of split IDs to their series counts.
     *
	 * @return Map of split ID to series count.
	 */
	public abstract HashMap<String, Integer> getSplitSummariesV30();
	
	/**
	 * Return the total quality score across a set of time series.
     *
	 * @return Time series total quality score.
	 */
	public abstract double getTotalQualityScore();
	
	/**
	 * Return the mean incompleteness.
     *
	 * @return Mean incomplete score of a time series.
	 */
	public abstract double getMeanIncompleteness();
	
	/**
	 * Return the mean number of observations.
     *
	 * @return Mean number of observations in a time series.
	 */
	public abstract double getNonMissMeanCount();
		
	/**
	 * Return the mean number of empty and missing time units per time series.
     *
	 * @return Mean number of empty and missing time units per time series.
	 */
	public abstract MeanGroup getAvgMissEmptyTimeUnits();
	
	/**
	 * Return the mean number of aggregated time units per time series.
     *
	 * @return Mean number of aggregated time units per time series.
	 */
	public abstract MeanGroup getAvgAggregatedTimeUnits();
	
	/**
	 * Return the number of time units for a time series.
     *
	 * @return The number of time units in a time series.
	 */
	public abstract long getNumTimeUnits();
	
	/**
	 * Return the Series names of excluded series.
     *
	 * @return List of the excluded series names.
	 */
	public abstract List<String> getExcludedTimeSeries();
		
	/**
	 * Return the quality score of excluded series. 
     *
	 * @return Quality score of the excluded series.
	 */
	public abstract List<Double> getQualityScoreOfExdTimeSeries();
	
	/**
	 * Generate a string-based series ID from a SeriesID object.
	 * @param id SeriesID object to be converted to a string.
     * @return Formatted string series ID.
	 */
	public String formatSeriesID(SeriesID id){
		// id must not be null here, since asList is called on it at once.
		int[] keyId = new int[id.asList().size()];	
		List<DataVal>dimMetric = id.asList();
		for(int i=0; i<dimMetric.size(); i++){
			keyId[i] = Integer.valueOf(dimMetric.get(i).toString());
		}
		//transform to the container key
		String key = TSDPUtils.generateContainerKey(keyId);
		return key;
	}
}
