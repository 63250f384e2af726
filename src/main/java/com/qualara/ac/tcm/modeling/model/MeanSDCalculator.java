/*
 * Accumulates the mean and the sum of squared deviations one value at a time, so getSD gives the
 * sample standard deviation.
 */
package com.qualara.ac.tcm.modeling.model;

/**
 * calculate mean and SD on-line
 *
 */
public class MeanSDCalculator {

	private double mean = 0;
	private double sd = 0;
	private double wx = 0;
	private double mx2 = 0;
	private double wxp = 0;

	int n = 0;

	public void update(double data) {
		wxp = wx;
		wx = wx + 1;
		double v = (data - mean) / wx;
		mean = mean + v;
		// With unit weights, v*v*wx*wxp equals (n-1)/n times the squared deviation from the
		// previous mean.
		mx2 = mx2 + (((v * v) * wx) * wxp);
		n++;
	}

	public void update(double[] data, int start) {
		for (int i = start; i < data.length; i++) {
			update(data[i]);
		}
	}

	/**
	 * @return the mean
	 */
	public double getMean() {
		return mean;
	}

	/**
	 * @return the sample standard deviation
	 */
	public double getSD() {
		// With a single value this is 0/0, giving NaN.
		this.sd = Math.sqrt(mx2 / (n - 1));
		return sd;
	}
}
