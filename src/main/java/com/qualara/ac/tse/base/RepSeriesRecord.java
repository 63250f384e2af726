package com.qualara.ac.tse.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * storing the information of a representative series
 */
public class RepSeriesRecord extends SeriesRecord implements ACSerializable
{
	/**
	 * Fixed so that serialized instances keep matching this class across builds.
	 */
	private static final long serialVersionUID = -5620524769920262099L;

	/** features of series record */
	protected double[] features;
	/** cluster label of the series record output by cluster model */
	protected String clusterLabel;
	
	/**
	 * No-argument form for deserialization: fields stay null until readObject fills them.
	 */
	public RepSeriesRecord()
	{
		
	}
	
	public RepSeriesRecord(SeriesRecord seriesRecord, double[] features, String clusterLabel)
	{
		// Shares the ID, values and raw record of the given record rather than rebuilding them.
		super(seriesRecord.getSeriesID(), seriesRecord.getSeriesData(), seriesRecord.getRawRecord());
		this.features = features;
		this.clusterLabel = clusterLabel;
	}
	
	/**
	 * Constructs time series
	 *
	 * @param id       ID of time series
	 * @param values   containing all values
	 * @param metadata metadata of time series
	 */
	public RepSeriesRecord(SeriesID id, double[] values, Record metadata, double[] features, String clusterLabel)
	{
		super(id, values, metadata);
		this.features = features;
		this.clusterLabel = clusterLabel;
	}
	
	/** get features of series record */
	public double[] getFeatures()
	{
		return features;
	}

	/** get cluster label of the series record output by cluster model */
	public String getClusterLabel()
	{
		return clusterLabel;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException 
	{
		// Field order must match readObject exactly: parent state, then features, then label;
		// changing one side without the other corrupts the stream.
		super.writeObject(dataOutput);
		ACSerializationUtils.writeDoubleArray(this.features, dataOutput);		
		ACSerializationUtils.writeString(this.clusterLabel, dataOutput);		
	}

	@Override
	public RepSeriesRecord readObject(DataInput dataInput) throws IOException 
	{
		// Fills this instance in place and returns it, so callers may use either the result or the
		// receiver.
		super.readObject(dataInput);
		this.features = ACSerializationUtils.readDoubleArray(dataInput);
		this.clusterLabel = ACSerializationUtils.readString(dataInput);
		return this;
	}
	
}
