/*
 * Holds the distribution statistics of a continuous field. Each setter stores one value under its
 * StatisticName key in the inherited statMap, and getStatistic reads that value back, returning
 * null for a name that was never set. Clusters are kept as a separate list and are not stored in
 * the map.
 */
package com.qualara.ac.output.xmldata.statxml.datasummary;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

@Copyright
/**
 * Represent continuous statistics.
 */
public class ContinuousStatisticsExt extends AbstractStatisticsExt {
	/**
	 * Both setClusters and setClusterList write this field, so a call to either one replaces the
	 * list the other set.
	 */
	private List<Cluster> clusterList;

	public void setMinimum(double min) {
		statMap.put(StatisticName.min, min);
	}

	public void setMaximum(double max) {
		statMap.put(StatisticName.max, max);
	}

	public void setMean(double mean) {
		statMap.put(StatisticName.mean, mean);
	}

	public void setStdDev(double stdDev) {
		statMap.put(StatisticName.stdDev, stdDev);
	}

	public void setVariance(double variance) {
		statMap.put(StatisticName.variance, variance);
	}

	public void setSkewness(double skewness) {
		statMap.put(StatisticName.skewness, skewness);
	}

	public void setKurtosis(double kurtosis) {
		statMap.put(StatisticName.kurtosis, kurtosis);
	}

	public void setStdErrSkewness(double stdErrSkewness) {
		statMap.put(StatisticName.stdErrSkewness, stdErrSkewness);
	}

	public void setStdErrKurtosis(double stdErrKurtosis) {
		statMap.put(StatisticName.stdErrKurtosis, stdErrKurtosis);
	}

	public void setOutlierLowerBound(double bound) {
		statMap.put(StatisticName.outlierLowerBound, bound);
	}

	public void setOutlierUpperBound(double bound) {
		statMap.put(StatisticName.outlierUpperBound, bound);
	}

	@Path(xpath = "DistributionSummary/Cluster")
	public void setClusters(List<Cluster> clusterList) {
		this.clusterList = clusterList;
	}

	public List<Cluster> getClusterList() {
		return clusterList;
	}

	public void setClusterList(List<Cluster> clusterList) {
		this.clusterList = clusterList;
	}

	/**
	 * This value is stored directly as interQuartileRange and is not computed from the 0.25 and
	 * 0.75 percentiles, which are stored separately.
	 */
	@Path(xpath = "Percentiles/@interQuartileRange")
	public void setInterQuartileRange(double iqr) {
		statMap.put(StatisticName.interQuartileRange, iqr);
	}

	@Path(xpath = "Percentiles/Percentile")
	public void setPercentiles(List<Percentile> percentiles) {
		// Only entries whose rank is exactly 0.25, 0.5 or 0.75 are kept, and every other rank is
		// dropped; if a rank repeats, the later entry's score overwrites the earlier one.
		for (Percentile percentile : percentiles) {
			if (percentile.getRank() == 0.25) {
				statMap.put(StatisticName.percentile25, percentile.getScore());
			} else if (percentile.getRank() == 0.75) {
				statMap.put(StatisticName.percentile75, percentile.getScore());
			} else if (percentile.getRank() == 0.5) {
				// Rank 0.5 is stored under both percentile50 and median, so getStatistic answers
				// for either name; for example, rank 0.5 with score 12.0 stores 12.0 twice.
				statMap.put(StatisticName.percentile50, percentile.getScore());
				statMap.put(StatisticName.median, percentile.getScore());
			}
		}
	}

	@Override
	public Double getStatistic(StatisticName stat) {
		return statMap.get(stat);
	}

}
