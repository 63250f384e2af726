package com.qualara.ac.tsdp.descriptives;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.group.MeanGroup;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * Series summaries: counts of used and skipped series, the number of time units, the mean aggregated and
 * missing/empty time units, and the excluded series together with their quality scores.
 */
public class SeriesSummaries extends SeriesSummariesBase {

	private static final long serialVersionUID = -7747883590093079359L;

	protected long seriesCount = 0;

	protected long skippedCount = 0;

	protected long numTimeUnits = 0;

	protected MeanGroup avgAggregatedTimeUnits = new MeanGroup();

	protected MeanGroup avgMissEmptyTimeUnits = new MeanGroup();

	protected List<String> excludedTimeSeries = new ArrayList<>();

	protected List<Double> qualityScoreOfExdTimeSeries = new ArrayList<>();



	@Override
	public void update(SeriesID id, double[] values, double score, double aggregatedTimeUnits, double missEmptyTimeUnits) {
		if((id==null) || (values==null)) {
			skippedCount++;
			// Skipped series are recorded by id and score in two parallel lists that must stay the
			// same length; merge checks this.
			excludedTimeSeries.add(formatSeriesID(id));
			qualityScoreOfExdTimeSeries.add(score);
		} else {
			seriesCount++;
			// Overwritten, not summed: all used series are taken to share one length, so the last
			// one wins.
			numTimeUnits = values.length;
		}
		// Both means take every update, skipped or not.
		avgAggregatedTimeUnits.add(aggregatedTimeUnits);
		avgMissEmptyTimeUnits.add(missEmptyTimeUnits);
	}



	@Override
	public void merge(SeriesUniStats seriesStats) {
		SeriesSummaries summ = (SeriesSummaries)seriesStats;
		seriesCount 						+= summ.seriesCount;
		skippedCount 						+= summ.skippedCount;
		// A zero from the other side means it saw no used series, so the value already held is
		// kept.
		numTimeUnits 						= (summ.numTimeUnits == 0) ? this.numTimeUnits : summ.numTimeUnits;

		List<String> exdTSList = summ.excludedTimeSeries;
		List<Double> dqOfExdTSList = summ.qualityScoreOfExdTimeSeries;
		// The two lists are matched by index, so unequal sizes mean the pairing is broken.
		if(exdTSList.size() != dqOfExdTSList.size()) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		for(int i=0; i<exdTSList.size(); i++) {
			excludedTimeSeries.add(exdTSList.get(i));
			qualityScoreOfExdTimeSeries.add(dqOfExdTSList.get(i));
		}
		avgAggregatedTimeUnits.merge(summ.avgAggregatedTimeUnits);
		avgMissEmptyTimeUnits.merge(summ.avgMissEmptyTimeUnits);
	}



	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Field order here must match readObject exactly; the stream has no tags.
		dataOutput.writeLong(seriesCount);
		dataOutput.writeLong(skippedCount);
		dataOutput.writeLong(numTimeUnits);
		ACSerializationUtils.writeStringList(excludedTimeSeries, dataOutput);
		ACSerializationUtils.writeDoubleList(qualityScoreOfExdTimeSeries, dataOutput);
		ACSerializationUtils.writeObject(MeanGroup.class, avgAggregatedTimeUnits, dataOutput);
		ACSerializationUtils.writeObject(MeanGroup.class, avgMissEmptyTimeUnits, dataOutput);

	}



	@Override
	public SeriesSummaries	readObject(DataInput dataInput) throws IOException {
		this.seriesCount 					= dataInput.readLong();
		this.skippedCount 					= dataInput.readLong();
		this.numTimeUnits 					= dataInput.readLong();
		// The lists and means are replaced, not appended, so reading discards any earlier state.
		this.excludedTimeSeries				= ACSerializationUtils.readStringArrayList(dataInput);
		this.qualityScoreOfExdTimeSeries	= ACSerializationUtils.readDoubleArrayList(dataInput);
		avgAggregatedTimeUnits				= ACSerializationUtils.readObject(MeanGroup.class, dataInput);
		avgMissEmptyTimeUnits				= ACSerializationUtils.readObject(MeanGroup.class, dataInput);
		return this;
	}



	@Override
	public long getSeriesCount() {
		return seriesCount;
	}



	@Override
	public long getSkippedCount() {
		return skippedCount;
	}



	@Override
	public long getNumTimeUnits() {
		return numTimeUnits;
	}



	@Override
	public MeanGroup getAvgAggregatedTimeUnits() {
		return avgAggregatedTimeUnits;
	}



	@Override
	public MeanGroup getAvgMissEmptyTimeUnits() {
		return avgMissEmptyTimeUnits;
	}



	@Override
	public List<String> getExcludedTimeSeries() {
		return excludedTimeSeries;
	}



	@Override
	public List<Double> getQualityScoreOfExdTimeSeries() {
		return qualityScoreOfExdTimeSeries;
	}



	/**
	 * format SeriesID to a String
	 *
	 * @param id
	 *             The SeriesID
	 * @return
	 *             The string value contains dimension Id and metric Id
	 */
	private String formatSeriesID(SeriesID id) {
		// Each id element's text must parse as an int, or Integer.valueOf throws
		// NumberFormatException.
		int[] keyId = new int[id.asList().size()];
		List<DataVal> dimMetric =  id.asList();
		for(int i=0; i<dimMetric.size(); i++) {
			keyId[i] = Integer.valueOf(dimMetric.get(i).toString());
		}
		String key = TSDPUtils.generateContainerKey(keyId);
		return key;
	}



	/**
	 * This layout keeps no quality score mean, so the three getters below always return 0.
	 */
	@Override
	public double getTotalQualityScore() {
		return 0;
	}



	@Override
	public double getMeanIncompleteness() {
		return 0;
	}



	@Override
	public double getNonMissMeanCount() {
		return 0;
	}
}
