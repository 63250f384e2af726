/*
 * Holds the time window for an analysis in two forms. Standard start, end and furthest times are
 * stored as nullable Longs. Non-standard ones are stored as lists of Integers. A flag and a
 * DateTimeConvertor are kept alongside. The accessors store and return values unchanged.
 */
package com.qualara.ac.tsc.analysis.parameter;

import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;

import java.util.List;

public class TimeSettings {
	/**
	 * The fields are protected, so subclasses and classes in this package can read and write them
	 * without the setters.
	 */
	protected Long stdStartTime;
	protected Long stdEndTime;
	protected List<Integer> nonStdStartTime;
	protected List<Integer> nonStdEndTime;
	/**
	 * Starts false. Nothing in this class keeps it in step with which time fields are set.
	 */
	protected boolean isStdTime = false;
	
	protected Long  stdFurthestTime;
	protected List<Integer> nonStdFurthestTime;
	protected DateTimeConvertor dateTimeConvertor;
	
	public Long getStdStartTime() {
		return stdStartTime;
	}
	public void setStdStartTime(Long stdStartTime) {
		this.stdStartTime = stdStartTime;
	}
	public Long getStdEndTime() {
		return stdEndTime;
	}
	public void setStdEndTime(Long stdEndTime) {
		this.stdEndTime = stdEndTime;
	}
	public List<Integer> getNonStdStartTime() {
		return nonStdStartTime;
	}
	public void setNonStdStartTime(List<Integer> nonStdStartTime) {
		this.nonStdStartTime = nonStdStartTime;
	}
	public List<Integer> getNonStdEndTime() {
		return nonStdEndTime;
	}
	public void setNonStdEndTime(List<Integer> nonStdEndTime) {
		this.nonStdEndTime = nonStdEndTime;
	}
	public boolean isStdTime() {
		return isStdTime;
	}
	public void setStdTime(boolean isStdTime) {
		this.isStdTime = isStdTime;
	}
	public Long getStdFurthestTime() {
		return stdFurthestTime;
	}
	public void setStdFurthestTime(Long stdFurthestTime) {
		this.stdFurthestTime = stdFurthestTime;
	}
	public List<Integer> getNonStdFurthestTime() {
		return nonStdFurthestTime;
	}
	public void setNonStdFurthestTime(List<Integer> nonStdFurthestTime) {
		this.nonStdFurthestTime = nonStdFurthestTime;
	}
	public DateTimeConvertor getDateTimeConvertor() {
		return dateTimeConvertor;
	}
	public void setDateTimeConvertor(DateTimeConvertor dateTimeConvertor) {
		this.dateTimeConvertor = dateTimeConvertor;
	}
	
}
