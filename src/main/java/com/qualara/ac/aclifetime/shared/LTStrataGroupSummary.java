/*
 * Holds the per-stratum, per-group results of a lifetime analysis: survival, probability density
 * and hazard arrays over a set of time points, on top of the base counters. Each array starts null
 * and is set only through its setter or readObject. Serialization writes the base fields, then
 * survival, probDensity, hazard, timePoints and maxtime, and readObject reads them back in that
 * order.
 */
package com.qualara.ac.aclifetime.shared;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class LTStrataGroupSummary extends LifeTimeBaseSummary implements ACSerializable {
	
	private static final long serialVersionUID = 1L;
	private double[] timePoints = null;
	private double[] probDensity = null;
	
	private double[] survival = null;
	/**
	 * Shadows the base class's private maxtime, starting at NaN. getMaxtime and setMaxtime use
	 * this field, while super.writeObject and the base merge still handle the base field, so both
	 * values are written.
	 */
	private double maxtime = Double.NaN;
	private double[] hazard = null;
	
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {		
		super.writeObject(dataOutput);
		ACSerializationUtils.writeDoubleArray(survival,dataOutput);
		ACSerializationUtils.writeDoubleArray(probDensity,dataOutput);
		ACSerializationUtils.writeDoubleArray(hazard,dataOutput);
		ACSerializationUtils.writeDoubleArray(timePoints,dataOutput);
		dataOutput.writeDouble(maxtime);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {

		super.readObject(dataInput);
		survival = ACSerializationUtils.readDoubleArray(dataInput);
		probDensity = ACSerializationUtils.readDoubleArray(dataInput);
		hazard = ACSerializationUtils.readDoubleArray(dataInput);
		timePoints = ACSerializationUtils.readDoubleArray(dataInput);
		maxtime = dataInput.readDouble();
		return this;
	}

	public double[] getSurvival() {
		return survival;
	}

	public void setSurvival(double[] survival) {
		this.survival = survival;
	}

	public double[] getProbDensity() {
		return probDensity;
	}

	public void setProbDensity(double[] probDensity) {
		this.probDensity = probDensity;
	}

	public double[] getHazard() {
		return hazard;
	}

	public void setHazard(double[] hazard) {
		this.hazard = hazard;
	}

	@Override
	public String toString() {
		String result = "LTStrataGroupSummary:\n" + "survival=" + Arrays.toString(survival) + "probDensity=" + Arrays.toString(probDensity) + "Hazard=" + Arrays.toString(hazard) + "times=" + Arrays.toString(timePoints);
		return result;
	}

	public double[] getTimePoints() {
		return timePoints;
	}

	public void setTimePoints(double[] timePoints) {
		this.timePoints = timePoints;
	}

	@Override
	public double getMaxtime() {
		return maxtime;
	}

	@Override
	public void setMaxtime(double maxtime) {
		this.maxtime = maxtime;
	}
	
	
}
