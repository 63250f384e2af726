/*
 * Holds one percentile of a field as four doubles, all missing until a constructor or readObject
 * sets them. writeObject and readObject share the order percentage, value, lower, upper. Equality
 * and hashing compare the four fields by bit pattern.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A percentile of a continuous field: the percentage (0.25 for the first quartile), its value and
 * the range [lower, upper] the value was found in. The value is exact when that range is one value.
 */
public class Percentile implements ACSerializable {

	private static final long serialVersionUID = -1805297414003391530L;

	/**
	 * Package-private, so classes in this package can set the fields directly.
	 */
	double percentage = MissingValue.getMissing();

	double value = MissingValue.getMissing();

	double lower = MissingValue.getMissing();

	double upper = MissingValue.getMissing();

	public Percentile() {
	}

	/**
	 * Only the percentage is known here; value, lower and upper stay missing, so isExact returns
	 * false.
	 */
	public Percentile(double percentage) {
		this.percentage = percentage;
	}

	public Percentile(double percentage, double value, double lower, double upper) {
		this.percentage = percentage;
		this.value = value;
		this.lower = lower;
		this.upper = upper;
	}

	/**
	 * True when the value was found in a range of one value.
	 */
	public boolean isExact() {
		// A missing lower means no range was found, so the value is not exact even if upper is
		// missing too. For lower = upper = 12.5 the value is exact; for lower 12 and upper 13 it
		// is not.
		return !MissingValue.isMissing(lower) && Double.compare(lower, upper) == 0;
	}

	public double getPercentage() {
		return percentage;
	}

	public double getValue() {
		return value;
	}

	public double getLower() {
		return lower;
	}

	public double getUpper() {
		return upper;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Four doubles, 32 bytes in all; readObject must read them in this same order.
		dataOutput.writeDouble(percentage);
		dataOutput.writeDouble(value);
		dataOutput.writeDouble(lower);
		dataOutput.writeDouble(upper);
	}

	@Override
	public Percentile readObject(DataInput dataInput) throws IOException {
		percentage = dataInput.readDouble();
		value = dataInput.readDouble();
		lower = dataInput.readDouble();
		upper = dataInput.readDouble();
		return this;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		for (double d : new double[] { percentage, value, lower, upper }) {
			long temp = Double.doubleToLongBits(d);
			result = prime * result + (int) (temp ^ (temp >>> 32));
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Percentile other = (Percentile) obj;
		// doubleToLongBits treats every NaN as equal to every other NaN, and treats 0.0 as
		// different from -0.0.
		return Double.doubleToLongBits(percentage) == Double.doubleToLongBits(other.percentage)
				&& Double.doubleToLongBits(value) == Double.doubleToLongBits(other.value)
				&& Double.doubleToLongBits(lower) == Double.doubleToLongBits(other.lower)
				&& Double.doubleToLongBits(upper) == Double.doubleToLongBits(other.upper);
	}

	@Override
	public String toString() {
		return "Percentile [percentage=" + percentage + ", value=" + value + ", lower=" + lower + ", upper=" + upper
				+ "]";
	}
}
