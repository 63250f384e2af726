package com.qualara.ac.stp.exporter;

/**
 * The time field of the model and the range of time indexes the training data spans, written as the
 * time index of the training instances.
 */
public class Timer {

	private String name;

	private int startTime;

	private int endTime;

	/**
	 * Name is the model's time field. The start and end indexes are kept as given.
	 */
	public Timer(String name, int startTime, int endTime) {
		this.name = name;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public String getName() {
		return name;
	}

	public int getStartTime() {
		return startTime;
	}

	public int getEndTime() {
		return endTime;
	}
}
