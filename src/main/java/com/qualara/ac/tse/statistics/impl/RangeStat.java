package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/*
 * The range of a series: its smallest and largest non-missing values. Both stay missing until a
 * non-missing value is seen.
 */
public class RangeStat implements UnivariateStatistics {
	private static final long serialVersionUID = 1L;

	protected double min = MissingValue.getMissing();
	protected double max = MissingValue.getMissing();

	/**
	 * min is written before max, and readObject must read them in that order.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(min);
		dataOutput.writeDouble(max);
	}

	public RangeStat readObject(DataInput dataInput) throws IOException {
		min = dataInput.readDouble();
		max = dataInput.readDouble();
		return this;
	}

	/**
	 * Widens the range with each non-missing value; the values add to any earlier ones.
	 */
	public void compute(double[] allValues) {
		// An empty array leaves the range as it was.
		for (double value : allValues) {
			update(value);
		}
	}

	/**
	 * Widens the range so that it holds the value; a missing value leaves it unchanged.
	 */
	public void update(double value) {
		if (MissingValue.isMissing(value)) {
			return;
		}
		// Missing marks an unset end, so the first non-missing value sets both min and max.
		if (MissingValue.isMissing(min) || value < min) {
			min = value;
		}
		if (MissingValue.isMissing(max) || value > max) {
			max = value;
		}
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	/**
	 * max - min, missing while no value is seen
	 */
	public double getRange() {
		if (MissingValue.isMissing(min) || MissingValue.isMissing(max)) {
			return MissingValue.getMissing();
		}
		// For example, the values 2, 9 and 4 give 9 - 2 = 7, and a single value gives 0.
		return max - min;
	}

	@Override
	public String toString() {
		return "RangeStat [min=" + min + ", max=" + max + "]";
	}
}
