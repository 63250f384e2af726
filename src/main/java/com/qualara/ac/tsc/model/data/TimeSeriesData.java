/*
 * Pairs one field's identifier with its value array so a series can be kept in maps and serialized
 * between processing steps.
 */
package com.qualara.ac.tsc.model.data;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TimeSeriesData  implements ACSerializable {
	private static final long serialVersionUID = -8493507016808132829L;
	private double[] data = null;
	private FieldID fieldID = null;
	
	public TimeSeriesData() {
		
	}
	
	/**
	 * Stores the given array itself, so later changes to it are visible through toArray.
	 */
	public TimeSeriesData(FieldID fieldID, double[] data) {
		this.fieldID = fieldID;
		this.data = data;
	}
	
	public FieldID getFieldID() {
		return fieldID;
	}
	
	/**
	 * Requires data to be set; after the no-argument constructor it stays null until readObject
	 * fills it.
	 */
	public int getNumberOfTimePoints() {
		return data.length;
	}
	
	public double[] toArray() {
		return data;
	}
	
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeDoubleArray(data, dataOutput);
		ACSerializationUtils.writeObject(FieldID.class, fieldID, dataOutput);
	}

	/**
	 * Reads in the order writeObject wrote, array first then field ID, and returns this instance.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		data = ACSerializationUtils.readDoubleArray(dataInput);
		fieldID = ACSerializationUtils.readObject(FieldID.class, dataInput);
		return this;
	}      
}
