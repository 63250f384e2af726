/*
 * Holds one field's observation series plus a mean and standard deviation per lag column, so a
 * lagged-matrix cell can be read mean-centred and scaled. The constructor copies the input and
 * derives the statistics, while readObject restores all four fields in the order writeObject
 * writes them, without recomputing anything.
 */
package com.qualara.ac.tcm.modeling.model;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * a series of observations, with mean and standard deviation for each lag up to the maximum lag
 *
 */
public class TimeSeriesData implements ACSerializable{
	private static final long serialVersionUID = -8493507016808132829L;
	private double[] data = null;
	private FieldID fieldID = null;
	private double[] mean = null;
	private double[] sd = null;
	
	public TimeSeriesData() {
	}
	
	public TimeSeriesData(FieldID fieldID, double[] data, int lag) {
		this.fieldID = fieldID;
		this.data = new double[data.length]; // keep a copy of the series
		System.arraycopy(data, 0, this.data, 0, data.length);
		computeMeanSD(lag);
	}
	
	public FieldID getFieldID() {
		return fieldID;
	}
	
	public double[] getMean() {
		return mean;
	}
	
	public double[] getSD() {
		return sd;
	}
	
	public int getNumberOfTimePoints() {
		return data.length;
	}
	
	/**
	 * 
	 * @return The series
	 */
	public double[] toArray() {
		// Returns the internal array, not a copy, so a caller's changes alter this series.
		return data;
	}
	
	/**
	 * 
	 * @return a cell in the lagged matrix
	 */
	public double getMeanCenteredNormalizedValue(int row, int column, int lag) {
		// Column c reads the point c steps before the row's newest value: with lag 3 and row 0,
		// column 0 reads data[2] and column 2 reads data[0].
		return (data[row + lag - 1 - column] - mean[column]) / sd[column];
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException 
	{
		ACSerializationUtils.writeDoubleArray(data, dataOutput);
		ACSerializationUtils.writeObject(FieldID.class, fieldID, dataOutput);
		ACSerializationUtils.writeDoubleArray(mean, dataOutput);
		ACSerializationUtils.writeDoubleArray(sd, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException 
	{
		data = ACSerializationUtils.readDoubleArray(dataInput);
		fieldID = ACSerializationUtils.readObject(FieldID.class, dataInput);
		mean = ACSerializationUtils.readDoubleArray(dataInput);
		sd = ACSerializationUtils.readDoubleArray(dataInput);
		return this;
	}
	
	private void computeMeanSD(int lag) {
		MeanSDCalculator[] calculator = new MeanSDCalculator[lag];
		for(int i=0;i<lag;i++) {
			calculator[i] = new MeanSDCalculator();
		}
		
		// Rows are windows of lag points starting at index row, so 10 points with lag 3 give seven
		// windows (the last covers data[6..8]), and a series no longer than lag feeds none.
		for(int row=0;row<data.length-lag;row++) {
			for(int col=0;col<lag;col++) {
				calculator[col].update(data[row + col]);
			}
		}
		
		mean = new double[lag];
		sd = new double[lag];
		for(int col=0;col<lag;col++) {
			// The index is reversed so that mean[c] comes from calculator lag-1-c, which saw
			// exactly the values data[row + lag - 1 - c] that getMeanCenteredNormalizedValue reads
			// for column c.
			mean[lag - col - 1] = calculator[col].getMean();
			sd[lag - col - 1] = calculator[col].getSD();
		}
	}
}
