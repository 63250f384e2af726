/*
 * Carries one map task's lifetime counters from the base summary, plus a group index, a stratum
 * index and a time-point array, and can be serialized and merged. writeObject writes the base
 * fields first, then stratum, group and the time points. readObject must read them in that same
 * order.
 */
package com.qualara.ac.aclifetime.shared;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class LTBaseMapResult extends LifeTimeBaseSummary implements ACSerializable, Mergeable<LTBaseMapResult> {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Stays -1 until setGroup is called; stratum has the same default.
	 */
	protected int group = -1;
	protected int stratum = -1;
	private int nMerged = 1;
	protected double[] timePoints;
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
		dataOutput.writeInt(stratum);
		dataOutput.writeInt(group);
		
		ACSerializationUtils.writeDoubleArray(timePoints,dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		stratum = dataInput.readInt();
		group = dataInput.readInt();

		timePoints=ACSerializationUtils.readDoubleArray(dataInput);
		return this;
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public int getStratum() {
		return stratum;
	}

	public void setStratum(int stratum) {
		this.stratum = stratum;
	}
	
	@Override
	public void merge(LTBaseMapResult other) {
		super.merge(other);
		if (timePoints == null)
			timePoints = other.timePoints;
	}

	@Override
	public String toString() {
		String result = "LTBaseMapResult: [" + super.toString() + "]," + "group=" + group + ", stratum=" + stratum + "\nTimes: " + Arrays.toString(timePoints);
		return result;
	}

	public double[] getTimePoints() {
		return timePoints;
	}

	public void setTimePoints(double[] timePoints) {
		this.timePoints = timePoints;
	}
}
