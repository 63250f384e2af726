/*
 * Tracks the case count and the min/max range of time and target values, plus a separate count of
 * bad cases, in a form that can be merged across partitions and serialized. update widens the
 * ranges case by case, and merge combines two summaries. writeObject and readObject move the six
 * fields in a fixed order.
 */
package com.qualara.ac.stc.prepare;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Time and target fields statistics
 *
 */
public class TimeTargetStats implements ACSerializable, Mergeable<TimeTargetStats> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Extremes start at opposite ends of the double range, so the first update sets both min and
	 * max; with no cases, min stays above max.
	 */
	private double minTime = Double.MAX_VALUE;
	private double maxTime = -Double.MAX_VALUE;
	private double minTarget = Double.MAX_VALUE;
	private double maxTarget = -Double.MAX_VALUE;
	private long nCases = 0;
	private long nBadCases = 0; // count of incorrect time or target cases
	
	TimeTargetStats() {}

	/**
	 * Sets the case count without touching the ranges, which stay at their starting extremes.
	 */
	TimeTargetStats(int n) {
		this.nCases = n;
	}
	
	public void update(double time, double target) {
		// Every call counts as a case. addBadCase is counted separately and never changes nCases
		// or the ranges.
		++this.nCases;
		if (time > this.maxTime) this.maxTime = time;
		if (time < this.minTime) this.minTime = time;
		
		if (target > this.maxTarget) this.maxTarget = target;
		if (target < this.minTarget) this.minTarget = target;
	}
	
	public void addBadCase() {
		++nBadCases;
	}

	public double getMinTime() {
		return minTime;
	}

	public double getMaxTime() {
		return maxTime;
	}

	public double getMinTarget() {
		return minTarget;
	}

	public double getMaxTarget() {
		return maxTarget;
	}

	public long getNCases() {
		return nCases;
	}
	
	public long getNBadCases() {
		return nBadCases;
	}

	public void setNBadCases(long nBadCases) {
		this.nBadCases = nBadCases;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Order must match readObject: four doubles, then the two counts.
		dataOutput.writeDouble(minTime);
		dataOutput.writeDouble(maxTime);
		dataOutput.writeDouble(minTarget);
		dataOutput.writeDouble(maxTarget);
		dataOutput.writeLong(nCases);
		dataOutput.writeLong(nBadCases);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		minTime = dataInput.readDouble();
		maxTime = dataInput.readDouble();
		minTarget = dataInput.readDouble();
		maxTarget = dataInput.readDouble();
		nCases = dataInput.readLong();
		nBadCases = dataInput.readLong();
		return this;
	}

	@Override
	public int getNMerged() {
		// The long count is cast to int, so values beyond the int range wrap.
		return (int)nCases;
	}

	/**
	 * Merges other TimeTargetStats into this one.
	 *
	 */
	@Override
	public void merge(TimeTargetStats other) {
        TimeTargetStats one = this;
        TimeTargetStats two = other;

        // Counts add and ranges widen; times [1,5] merged with [3,9] give [1,9]. An empty side
        // never moves a range, because its starting extremes lose every comparison.
        one.nCases += two.nCases;
        one.nBadCases += two.nBadCases;
        if (two.maxTime > one.maxTime) one.maxTime = two.maxTime;
        if (two.minTime < one.minTime) one.minTime = two.minTime;
        if (two.maxTarget > one.maxTarget) one.maxTarget = two.maxTarget;
        if (two.minTarget < one.minTarget) one.minTarget = two.minTarget;
	}

	/**
	 *
	 * {@inheritDoc}
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
	    String result =  "[minTime=" + minTime 
	            + ", maxTime=" + maxTime
                + ", minTarget=" + minTarget 
                + ", maxTarget=" + maxTarget;
	    // nBadCases is left out of the text.
	    result += ", nCases=" + nCases + "]";
	    return result;
	}
	
}
