package com.qualara.ac.tsdp.computation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The range of normalized times seen: the smallest and the largest time. Both stay missing until a
 * non-missing time is seen; missing times leave the range unchanged.
 */
public class Range implements ACSerializable {

	private static final long serialVersionUID = 1L;

	protected double min = MissingValue.getMissing();

	protected double max = MissingValue.getMissing();

	public Range() {
		
	}

	/**
	 * Widens the range so that it holds the given time
	 * @param value a normalized time
	 */
	public void update(double value) {
		if (MissingValue.isMissing(value)) {
			return;
		}
		// Missing marks the empty range, so the first non-missing time sets both ends without a
		// comparison.
		if (MissingValue.isMissing(min) || value < min) {
			min = value;
		}
		if (MissingValue.isMissing(max) || value > max) {
			max = value;
		}
	}

	/**
	 * Widens the range so that it holds the other range too
	 * @param other another range
	 */
	public void merge(Range other) {
		// A null other range leaves this one unchanged.
		if (other == null) {
			return;
		}
		// Each end goes through update, which skips missing values, so merging an empty range
		// changes nothing. For example, [3, 5] merged with [1, 4] gives [1, 5].
		update(other.min);
		update(other.max);
	}

	public double getMin() {
		return min;
	}

	public void setMin(double min) {
		this.min = min;
	}

	public double getMax() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// min is written before max, and readObject reads them in that order.
		dataOutput.writeDouble(min);
		dataOutput.writeDouble(max);
	}

	@Override
	public Range readObject(DataInput dataInput) throws IOException {
		min = dataInput.readDouble();
		max = dataInput.readDouble();
		return this;
	}

	@Override
	public String toString() {
		return "Range [min=" + min + ", max=" + max + "]";
	}
}
