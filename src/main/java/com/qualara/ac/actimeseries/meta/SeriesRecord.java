/*
 * Holds one series to process: its SeriesID, its values as doubles, and the raw record it came
 * from. Only the ID and the values go through writeObject and readObject. The raw record is
 * transient and is neither written nor touched when reading.
 */
package com.qualara.ac.actimeseries.meta;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * SeriesRecord is 1 series to be processed.
 */
public class SeriesRecord implements ACSerializable {
	private static final long serialVersionUID = 1L;

	protected SeriesID seriesID;
	protected double[] seriesData;
	protected transient Record rawRecord;

	public SeriesRecord() {
	}

	public SeriesRecord(SeriesID seriesID, double[] seriesData, Record rawRecord) {
		this.seriesID = seriesID;
		this.seriesData = seriesData;
		this.rawRecord = rawRecord;
	}

	public SeriesID getSeriesID() {
		return seriesID;
	}

	public double[] getSeriesData() {
		return seriesData;
	}

	/**
	 * Return raw record.
	 * 
	 * @return raw record
	 */
	public Record getRawRecord() {
		return rawRecord;
	}

	/*
	 * serialization
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The ID is written through the class-aware helper. readObject must read it back with the
		// same class and in the same order, ID before values.
		ACSerializationUtils.writeObject(SeriesID.class, seriesID, dataOutput);
		ACSerializationUtils.writeDoubleArray(seriesData, dataOutput);
	}

	@Override
	public SeriesRecord readObject(DataInput dataInput) throws IOException {
		seriesID = ACSerializationUtils.readObject(SeriesID.class, dataInput);
		seriesData = ACSerializationUtils.readDoubleArray(dataInput);
		return this;
	}

}
