package com.qualara.ac.tsdp.descriptives;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsdp.group.MeanGroup;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Summarization of the univariate analytic results for a single split.
 *
 */
public class SplitSummaries implements ACSerializable{
    private static final long serialVersionUID = 1L;
	/**
	 * Counts only the non-skipped series in the split, while both means also include skipped ones.
	 */
	protected long seriesNum = 0;
	/**
	 * Holds the length from the most recent update or merge, not a total.
	 */
	protected long numTimeUnits = 0;
	protected MeanGroup avgAggregatedTimeUnits = new MeanGroup();//per series
	protected MeanGroup avgMissEmptyTimeUnits = new MeanGroup();//per series


	/**
	 * Get the number of series with the split.
	 * @return The number of series with the split.
	 */
    public long getSeriesNum(){
		return seriesNum;
	}
	
    /**
     * Get the number of time units of the series with the split.
     * @return The number of time units of the series associated with the split.
     */
	public long getNumTimeUnits(){
		return numTimeUnits;
	}
	
	/**
	 * Get the average number of aggregated time units per time series.
	 * @return The average aggregated time units across the time series.
	 */
	public MeanGroup getAvgAggregatedTimeUnits(){
		return avgAggregatedTimeUnits;
	}
	
	/**
	 * Get the average number of missing and empty time units per time series.
     *
	 * @return The average missing and empty time units across the time series.
	 */
	public MeanGroup getAvgMissEmptyTimeUnits(){
		return avgMissEmptyTimeUnits;
	}

	/**
	 * Write object for serialization.
	 * @param dataOutput Output to write to.
	 * @throws IOException
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeLong(seriesNum);
		dataOutput.writeLong(numTimeUnits);
		ACSerializationUtils.writeObject(MeanGroup.class, avgAggregatedTimeUnits, dataOutput);
		ACSerializationUtils.writeObject(MeanGroup.class, avgMissEmptyTimeUnits, dataOutput);
	}

	/**
	 * Read object for object reconstruction.
	 * @param dataInput Input to read from.
	 * @return Read split summaries object.
	 * @throws IOException
	 */
	@Override
	public SplitSummaries readObject(DataInput dataInput) throws IOException {
		seriesNum = dataInput.readLong();
		numTimeUnits = dataInput.readLong();
		avgAggregatedTimeUnits = ACSerializationUtils.readObject(MeanGroup.class, dataInput);
		avgMissEmptyTimeUnits = ACSerializationUtils.readObject(MeanGroup.class, dataInput);
		return this;
	}
}
