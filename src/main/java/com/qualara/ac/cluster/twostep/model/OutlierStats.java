package com.qualara.ac.cluster.twostep.model;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * What the model reports of one outlier sub-cluster: its number of records, its outlier strength and the
 * probabilities of its belonging to each regular cluster. Outliers sort by strength, the strongest first.
 */
public class OutlierStats implements ACSerializable, Comparable<OutlierStats> {

	private static final long serialVersionUID = 4316260183729547313L;

	private long size;

	private double strength;

	private double[] probabilities;

	/**
	 * The no-argument constructor lets readObject fill a blank instance.
	 */
	public OutlierStats() {
	}

	/**
	 * @param outlier the outlier sub-cluster
	 */
	public OutlierStats(CFEntry outlier) {
		// Only the size comes from the sub-cluster. Strength and probabilities are set later
		// through their setters.
		this.size = outlier.getN();
	}

	public long getSize() {
		return size;
	}

	public double getStrength() {
		return strength;
	}

	public void setStrength(double strength) {
		this.strength = strength;
	}

	public double[] getProbabilities() {
		return probabilities;
	}

	public void setProbabilities(double[] probabilities) {
		this.probabilities = probabilities;
	}

	@Override
	public int compareTo(OutlierStats other) {
		// The arguments are reversed, so sorting puts the greatest strength first. Double.compare
		// orders NaN above every number, so a NaN strength sorts first.
		return Double.compare(other.strength, strength);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// This write order must match the read order in readObject.
		dataOutput.writeLong(size);
		dataOutput.writeDouble(strength);
		ACSerializationUtils.writeDoubleArray(probabilities, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		size = dataInput.readLong();
		strength = dataInput.readDouble();
		probabilities = ACSerializationUtils.readDoubleArray(dataInput);
		return this;
	}
}
