/*
 * Holds the record counters of a lifetime summary: conflicted and excluded records, censored and
 * uncensored counts split by censoring type, weighted and unweighted totals, and a largest time.
 * Counters grow through the add methods or are replaced by the setters. merge combines partial
 * summaries, and calcStatistic derives the censored and unweighted totals from the per-type
 * counts. A subclass must write and read its own fields after the super calls so both sides stay
 * aligned.
 */
package com.qualara.ac.aclifetime.shared;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Base class for map reduce classes used in LifeTime summary.
 *
 */
public class LifeTimeBaseSummary implements ACSerializable {

	protected static final long serialVersionUID = 1L;
	protected long conflicted = 0;
	/**
	 * The weighted counters excludedW and totalW are longs, so a weight added through their add
	 * methods must already be a whole number.
	 */
	protected long excludedW = 0;
	protected long excludedUW = 0;
	protected long unwCensored = 0;
	protected long unwUncensored = 0;
	protected long unwLeftcensored = 0;
	protected long unwRightcensored = 0;
	protected long unwIntervalcensored = 0;
	
	protected long totalUW = 0;
	protected long totalW = 0;
	
	private double maxtime = 0;

	/**
	 * This is used for AC serialization. Parallel method for deserialization
	 * is readObject(DataInput), which reads the values in the same order.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The order differs from the field declarations: totalW comes before totalUW, and
		// interval-censored comes before left- and right-censored. Any change here must be made in
		// readObject too.
		dataOutput.writeLong(conflicted);
		dataOutput.writeLong(excludedW);
		dataOutput.writeLong(excludedUW);
		dataOutput.writeLong(totalW);
		dataOutput.writeLong(totalUW);
		dataOutput.writeLong(unwCensored);
		dataOutput.writeLong(unwUncensored);
		dataOutput.writeLong(unwIntervalcensored);
		dataOutput.writeLong(unwLeftcensored);
		dataOutput.writeLong(unwRightcensored);
		dataOutput.writeDouble(maxtime);
	}

	/**
	 * This is used for AC serialization. Parallel method for serialization
	 * should be specified as a writeObject(DataOutput) method.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		conflicted = dataInput.readLong();
		excludedW = dataInput.readLong();
		excludedUW = dataInput.readLong();
		totalW = dataInput.readLong();
		totalUW = dataInput.readLong();
		unwCensored = dataInput.readLong();
		unwUncensored = dataInput.readLong();
		unwIntervalcensored = dataInput.readLong();
		unwLeftcensored = dataInput.readLong();
		unwRightcensored = dataInput.readLong();
		maxtime = dataInput.readDouble();
		return this;
	}

	/**
	 * Adds each counter of other into this one and keeps the larger maxtime. Merging summaries of
	 * two disjoint record sets therefore gives the counts of their union. other must not be null
	 * and is left unchanged.
	 */
	public void merge(LifeTimeBaseSummary other) {
		this.conflicted += other.conflicted;
		this.excludedW += other.excludedW;
		this.excludedUW += other.excludedUW;
		this.totalW += other.totalW;
		this.totalUW += other.totalUW;
		this.unwCensored += other.unwCensored;
		this.unwUncensored += other.unwUncensored;
		this.unwIntervalcensored += other.unwIntervalcensored;
		this.unwLeftcensored += other.unwLeftcensored;
		this.unwRightcensored += other.unwRightcensored;
		if (maxtime < other.maxtime)
			maxtime = other.maxtime;
	}

	/**
	 * Derives the censored total from the left, right and interval censored
	 * counts, and the unweighted total from censored plus uncensored counts.
	 */
	public void calcStatistic() {
		// Overwrites anything addUnwCensored, setUnwCensored or addTotalUnWeight stored before.
		// Example: right 2, left 1, interval 0 and uncensored 5 give unwCensored 3 and totalUW 8.
		// totalW is left as it is.
		this.unwCensored = this.unwRightcensored + this.unwLeftcensored + this.unwIntervalcensored;
		this.totalUW = this.unwCensored + this.unwUncensored;
	}
	
	/**
	 * The add methods accumulate into the current value, while the setters replace it; a negative
	 * argument lowers the count.
	 */
	public void addConflicted(long conflicted) {
		this.conflicted += conflicted;
	}

	public void addExcludedW(long excludedW) {
		this.excludedW += excludedW;
	}

	public void addExcludedUW(long excludedUW) {
		this.excludedUW += excludedUW;
	}

	public void addUnwCensored(long unwCensored) {
		this.unwCensored += unwCensored;
	}

	public void addUnwUncensored(long unwUncensored) {
		this.unwUncensored += unwUncensored;
	}

	public void addUnwLeftcensored(long unwLeftcensored) {
		this.unwLeftcensored += unwLeftcensored;
	}

	public void addUnwRightcensored(long unwRightcensored) {
		this.unwRightcensored += unwRightcensored;
	}

	public void addUnwIntervalcensored(long unwIntervalcensored) {
		this.unwIntervalcensored += unwIntervalcensored;
	}
	
	
	/**
	 * Whatever the parameter is called, this adds to the weighted total that getTotalWeight
	 * returns.
	 */
	public void addTotalWeight(long totalFrequency) {
		this.totalW += totalFrequency;
	}

	public void addTotalUnWeight(long totalNumber) {
		this.totalUW += totalNumber;

	}
	
	public long getConflicted() {
		return conflicted;
	}

	public void setConflicted(long conficted) {
		this.conflicted = conficted;
	}

	public long getExcludedW() {
		return excludedW;
	}

	public void setExcludedW(long outOfRange) {
		this.excludedW = outOfRange;
	}

	public long getExcludedUW() {
		return excludedUW;

	}

	public void setExcludedUW(long outOfRange) {
		this.excludedUW = outOfRange;
	}

	public long getUnwCensored() {
		return unwCensored;
	}

	public void setUnwCensored(long totalRightCensored) {
		this.unwCensored = totalRightCensored;
	}

	public long getUnwUncensored() {
		return unwUncensored;
	}

	public void setUnwUncensored(long totalNoCensored) {
		this.unwUncensored = totalNoCensored;
	}

	@Override
	public String toString() {
		// Prints only some of the counters; the totals and the per-type censored counts are left
		// out.
		String result = "conflicted=" + conflicted + ", excludedUW=" + excludedUW + ", excludedW=" + excludedW 
				+ ", totalUnwCensored=" + unwCensored + ", totalUnwUnCensored=" + unwUncensored + ", maxtime=" + maxtime + "\n";
		return result;
	}

	public long getUnwLeftcensored() {
		return unwLeftcensored;
	}

	public void setUnwLeftcensored(long unwLeftcensored) {
		this.unwLeftcensored = unwLeftcensored;
	}

	public long getUnwRightcensored() {
		return unwRightcensored;
	}

	public void setUnwRightcensored(long unwRightcensored) {
		this.unwRightcensored = unwRightcensored;
	}

	public long getUnwIntervalcensored() {
		return unwIntervalcensored;
	}

	public void setUnwIntervalcensored(long unwIntervalcensored) {
		this.unwIntervalcensored = unwIntervalcensored;
	}

	public long getTotalUnWeight() {
		return totalUW;
	}

	public void setTotalUnWeight(long totalRecordsCount) {
		this.totalUW = totalRecordsCount;
	}

	public long getTotalWeight() {
		return totalW;
	}

	public void setTotalWeight(long totalFrequency) {
		this.totalW = totalFrequency;
	}

	public double getMaxtime() {
		return maxtime;
	}

	public void setMaxtime(double maxTime) {
		this.maxtime = maxTime;
	}
}
