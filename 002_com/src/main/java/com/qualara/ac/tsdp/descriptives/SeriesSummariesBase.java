package com.qualara.ac.tsdp.descriptives;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tsdp.group.MeanGroup;

import java.util.List;

/**
 * Shared view of both summary layouts; each subclass returns 0 or null for the fields it does not
 * keep.
 */
public abstract class SeriesSummariesBase implements SeriesUniStats, ACSerializable {



	/**
	 * @return the seriesCount
	 */
	public abstract long getSeriesCount() ;



	/**
	 * @return the skippedCount
	 */
	public abstract long getSkippedCount() ;



	/**
	 * @return the totalQualityScore
	 */
	public abstract double getTotalQualityScore() ;



	/**
	 * @return the meanIncompleteness
	 */
	public abstract double getMeanIncompleteness() ;



	/**
	 * @return the nonMissMeanCount
	 */
	public abstract double getNonMissMeanCount() ;



	/**
	 * @return the avgMissEmptyTimeUnits
	 */
	public abstract MeanGroup getAvgMissEmptyTimeUnits() ;



	/**
	 * @return the avgAggregatedTimeUnits
	 */
	public abstract MeanGroup getAvgAggregatedTimeUnits() ;



	/**
	 * @return the numTimeUnits
	 */
	public abstract long getNumTimeUnits() ;



	/**
	 * @return the excludedTimeSeries
	 */
	public abstract List<String> getExcludedTimeSeries() ;



	/**
	 * @return the qualityScoreOfExdTimeSeries
	 */
	public abstract List<Double> getQualityScoreOfExdTimeSeries() ;

}
