/*
 * Holds record counts and frequency totals for training and validation plus a bad-weight total,
 * summed across partial results through merge and carried between processes through writeObject
 * and readObject.
 */
package com.qualara.ac.srf.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CountStatistics implements ACSerializable,Mergeable<CountStatistics> {
	private static final long serialVersionUID = 2946005423913208805L;
	private long totalFreq=0;
	private long validFreq=0;
	private long totalCount=0;
	private long validCount=0;
	private long badWeight=0;
	/**
	 * Counts merge calls on this instance; it is neither written nor read, so a deserialized
	 * object starts at 0.
	 */
	private int nMerged=0;
	/**
	 * Writes the five counters in a fixed order that readObject must mirror.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeLong(totalCount);
		dataOutput.writeLong(totalFreq);
		dataOutput.writeLong(validCount);
		dataOutput.writeLong(validFreq);
		dataOutput.writeLong(badWeight);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {		
		totalCount=dataInput.readLong();
		totalFreq=dataInput.readLong();
		validCount=dataInput.readLong();
		validFreq=dataInput.readLong();
		badWeight=dataInput.readLong();
		return this;
	}

	/**
	 * Adds each counter of result into this one and leaves result unchanged.
	 */
	@Override
	public void merge(CountStatistics result) {
		nMerged+=1;
		totalCount+=result.totalCount;
		totalFreq+=result.totalFreq;
		validCount+=result.validCount;
		validFreq+=result.validFreq;
		badWeight+=result.badWeight;
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}
	public long getTotalFreq() {
		return totalFreq;
	}
	public void setTotalFreq(long totalFreq) {
		this.totalFreq = totalFreq;
	}
	public long getValidFreq() {
		return validFreq;
	}
	public void setValidFreq(long validFreq) {
		this.validFreq = validFreq;
	}
	public long getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}
	public long getValidCount() {
		return validCount;
	}
	public void setValidCount(long validCount) {
		this.validCount = validCount;
	}
	public long getBadWeight() {
		return badWeight;
	}
	public void setBadWeight(long badWeight) {
		this.badWeight = badWeight;
	}	
}
