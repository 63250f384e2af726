/*
 * Gathers per-series counts and three quality measures for the univariate descriptive statistics,
 * and writes and reads them in binary form. update counts each series as used or skipped and feeds
 * its score, incompleteness and non-missing count into three MeanGroup accumulators. merge adds
 * another instance's counts and combines its accumulators, so partial results can be joined. The
 * time-unit and excluded-series getters of the base class return zero or null here.
 */
package com.qualara.ac.tsdp.descriptives;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tsdp.group.MeanGroup;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/*
 * Series summaries: counts of used and skipped series and the mean quality score, incompleteness
 * and non-missing count.
 */
public class SeriesSummariesV30 extends SeriesSummariesBase {

	private static final long serialVersionUID = -7747883590093079358L;

	protected long seriesCount = 0;

	protected long skippedCount = 0;

	protected MeanGroup totalQualityScore = new MeanGroup();

	protected MeanGroup meanIncompleteness = new MeanGroup();

	protected MeanGroup nonMissMeanCount = new MeanGroup();



	/**
	 * The interface's firstMeasure and secondMeasure arrive here as incompleteness and
	 * nonMissCount.
	 */
	@Override
	public void update(SeriesID id, double[] values, double score, double incompleteness, double nonMissCount) {
		// A series with a null id or null values counts as skipped, but its three measures are
		// still added below in both branches.
		if((id==null) || (values==null)) {
			skippedCount++;
		} else {
			seriesCount++;
		}
		totalQualityScore.add(score);
		meanIncompleteness.add(incompleteness);
		nonMissMeanCount.add(nonMissCount);
	}



	@Override
	public void merge(SeriesUniStats seriesStats) {
		// The argument must be a SeriesSummariesV30, or the cast throws ClassCastException.
		SeriesSummariesV30 summ = (SeriesSummariesV30)seriesStats;
		seriesCount 						+= summ.seriesCount;
		skippedCount 						+= summ.skippedCount;
		totalQualityScore.merge(summ.totalQualityScore);
		meanIncompleteness.merge(summ.meanIncompleteness);
		nonMissMeanCount.merge(summ.nonMissMeanCount);
	}



	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Field order here must match readObject exactly: two longs, then the three MeanGroups.
		dataOutput.writeLong(seriesCount);
		dataOutput.writeLong(skippedCount);
		ACSerializationUtils.writeObject(MeanGroup.class, totalQualityScore, dataOutput);
		ACSerializationUtils.writeObject(MeanGroup.class, meanIncompleteness, dataOutput);
		ACSerializationUtils.writeObject(MeanGroup.class, nonMissMeanCount, dataOutput);
	}



	@Override
	public SeriesSummariesV30 readObject(DataInput dataInput) throws IOException {
		// Reads in the writeObject order and replaces the existing MeanGroup instances rather than
		// merging into them.
		this.seriesCount = dataInput.readLong();
		this.skippedCount = dataInput.readLong();
		totalQualityScore = ACSerializationUtils.readObject(MeanGroup.class, dataInput);
		meanIncompleteness = ACSerializationUtils.readObject(MeanGroup.class, dataInput);
		nonMissMeanCount = ACSerializationUtils.readObject(MeanGroup.class, dataInput);
		return this;
	}



	/**
	 * @return the seriesCount
	 */
	@Override
	public long getSeriesCount() {
		return seriesCount;
	}



	/**
	 * @return the skippedCount
	 */
	@Override
	public long getSkippedCount() {
		return skippedCount;
	}



	/**
	 * @return the totalQualityScore
	 */
	@Override
	public double getTotalQualityScore() {
		return totalQualityScore.getGroupedValue();
	}



	/**
	 * @return the meanIncompleteness
	 */
	@Override
	public double getMeanIncompleteness() {
		return meanIncompleteness.getGroupedValue();
	}



	/**
	 * @return the nonMissMeanCount
	 */
	@Override
	public double getNonMissMeanCount() {
		return nonMissMeanCount.getGroupedValue();
	}



	/**
	 * This version keeps no time-unit data, so it has no MeanGroup to return.
	 */
	@Override
	public MeanGroup getAvgMissEmptyTimeUnits() {
		return null;
	}



	/**
	 * @return always 0, this version does not track time units
	 */
	@Override
	public long getNumTimeUnits() {
		return 0;
	}



	/**
	 * @return always null, this version does not track excluded series
	 */
	@Override
	public List<String> getExcludedTimeSeries() {
		return null;
	}



	/**
	 * @return always null, this version does not track excluded series
	 */
	@Override
	public List<Double> getQualityScoreOfExdTimeSeries() {
		return null;
	}



	/**
	 * Returns null because this version does not aggregate time units.
	 */
	@Override
	public MeanGroup getAvgAggregatedTimeUnits() {
		return null;
	}

}
