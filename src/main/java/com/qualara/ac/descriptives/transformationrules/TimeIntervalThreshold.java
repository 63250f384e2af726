/*
 * A time-interval label paired with a numeric threshold, set at construction and read through
 * getters only.
 */
package com.qualara.ac.descriptives.transformationrules;

public class TimeIntervalThreshold {

	private String timeInterval;
	private double threshold;

	public TimeIntervalThreshold(String timeInterval, double threshold) {
		this.timeInterval = timeInterval;
		this.threshold = threshold;
	}

	public String getTimeInterval() {
		return timeInterval;
	}

	public double getThreshold() {
		return threshold;
	}

}
