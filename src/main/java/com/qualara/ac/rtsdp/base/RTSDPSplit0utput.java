/*
 * Mutable holder for one split's results: the split name, number of series, start and end time
 * indices and number of time points.
 */
package com.qualara.ac.rtsdp.base;

public class RTSDPSplit0utput {
	protected String split = null;

	/**
	 * The -1 initial values never survive construction, since the only constructor assigns every
	 * field.
	 */
	protected int numOfSeries = -1;
	protected int startTimeIndex = -1;
	protected int endTimeIndex = -1;
	protected int numberOfTimePoints = -1;
	
	public RTSDPSplit0utput(String split, int numOfSeries, int startTimeIndex, int endTimeIndex, int numberOfTimePoints) {
		this.split = split;
		this.numOfSeries = numOfSeries;
		this.startTimeIndex = startTimeIndex;
		this.endTimeIndex = endTimeIndex;
		this.numberOfTimePoints = numberOfTimePoints;
	}

	public String getSplit() {
		return split;
	}

	public void setSplit(String split) {
		this.split = split;
	}

	public int getNumOfSeries() {
		return numOfSeries;
	}

	public void setNumOfSeries(int numOfSeries) {
		this.numOfSeries = numOfSeries;
	}

	public int getStartTimeIndex() {
		return startTimeIndex;
	}

	public void setStartTimeIndex(int startTimeIndex) {
		this.startTimeIndex = startTimeIndex;
	}

	public int getEndTimeIndex() {
		return endTimeIndex;
	}

	public void setEndTimeIndex(int endTimeIndex) {
		this.endTimeIndex = endTimeIndex;
	}

	public int getNumberOfTimePoints() {
		return numberOfTimePoints;
	}

	public void setNumberOfTimePoints(int numberOfTimePoints) {
		this.numberOfTimePoints = numberOfTimePoints;
	}
}
