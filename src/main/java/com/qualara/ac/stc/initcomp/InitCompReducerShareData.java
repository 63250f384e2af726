/*
 * Carries the minimum and maximum time-stamp that InitCompReducer reads from its shared data to
 * scale each time as (t - min) / (max - min). Both start as missing values when the no-argument
 * constructor is used.
 */
package com.qualara.ac.stc.initcomp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class InitCompReducerShareData implements ACSerializable {
	private static final long serialVersionUID = -9041630436191481620L;
	private double minTime = MissingValue.getMissing();
	private double maxTime = MissingValue.getMissing();
	
	public InitCompReducerShareData(double minTime, double maxTime) {
		this.minTime = minTime;
		this.maxTime = maxTime;
	}
	
	public InitCompReducerShareData() {
	}
	
	/**
	 * The two doubles are written minimum first, matching the order readObject reads them in;
	 * changing one order without the other swaps the scaling range.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(minTime);
		dataOutput.writeDouble(maxTime);
	}
	
	public Object readObject(DataInput dataInput) throws IOException {
		this.minTime = dataInput.readDouble();
		this.maxTime = dataInput.readDouble();
		return this;
	}
	
	public double getMinTime() {
		return this.minTime;
	}
	
	public double getMaxTime() {
		return this.maxTime;
	}
}
