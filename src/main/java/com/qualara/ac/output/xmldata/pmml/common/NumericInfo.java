/*
 * Holds the summary statistics of a numeric field, each NaN until it is set, plus a list of
 * quantiles from which the 25 and 75 limit values are looked up by their limit.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.List;

/**
 * PMML NumericInfo of a field; a statistic the document does not give is NaN.
 */
@Copyright
public class NumericInfo {
	private double minimum = Double.NaN;
	private double maximum = Double.NaN;
	private double mean = Double.NaN;
	private double standardDeviation = Double.NaN;
	private double median = Double.NaN;
	private List<Quantile> quantileList;

	public double getMinimum() {
		return minimum;
	}

	/**
	 * The Double is unboxed, so passing null throws NullPointerException. The same holds for every
	 * statistic setter in this class.
	 */
	public void setMinimum(Double minimum) {
		this.minimum = minimum;
	}

	public double getMaximum() {
		return maximum;
	}

	public void setMaximum(Double maximum) {
		this.maximum = maximum;
	}

	public double getMean() {
		return mean;
	}

	public void setMean(Double mean) {
		this.mean = mean;
	}

	public double getStandardDeviation() {
		return standardDeviation;
	}

	public void setStandardDeviation(Double standardDeviation) {
		this.standardDeviation = standardDeviation;
	}

	public double getMedian() {
		return median;
	}

	public void setMedian(Double median) {
		this.median = median;
	}

	public List<Quantile> getQuantileList() {
		return quantileList;
	}

	public void setQuantileList(List<Quantile> quantileList) {
		this.quantileList = quantileList;
	}

	/**
	 * The value of the quantile with limit 25, or NaN.
	 */
	public double getQuantile25() {
		return quantile(25.0);
	}

	/**
	 * The value of the quantile with limit 75, or NaN.
	 */
	public double getQuantile75() {
		return quantile(75.0);
	}

	/**
	 * Returns the value of the first quantile whose limit equals the requested one exactly,
	 * skipping entries whose limit or value is null. For [(25, null), (25, 3.5)] and limit 25 it
	 * gives 3.5. A null list or no match gives NaN.
	 */
	private double quantile(double limit) {
		if (quantileList != null) {
			for (Quantile q : quantileList) {
				if (q.getQuantileLimit() != null && q.getQuantileLimit() == limit && q.getQuantileValue() != null) {
					return q.getQuantileValue();
				}
			}
		}
		return Double.NaN;
	}
}
