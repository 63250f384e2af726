/*
 * Describes one component of a cyclic time as the integers min, min + increment, and so on up to
 * max, and maps a value to its step index and back; min equal to Integer.MIN_VALUE marks an
 * unbounded range whose index is the value divided by the increment. It writes and reads its three
 * fields in a fixed order and clones field by field.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Cyclic with valid range [min , max].
 * 
 *
 */
public class CyclicValidRange implements ACSerializable, Cloneable {

	private static final long serialVersionUID = -1217448551836470595L;

	private int min;
	
	private int max;
	
	private int increment = 1;

	public CyclicValidRange() {
		// Full int range with step 1, which encode and decode treat as the unbounded case.
		this(Integer.MIN_VALUE, Integer.MAX_VALUE, 1);
	}
	
	public CyclicValidRange(int min, int max) {
		this(min, max, 1);
	}
	
	public CyclicValidRange(int min, int max, int increment) {
		if (min > max) {
			throw new IllegalArgumentException();
		}
		
		this.setMinMax(min, max, increment);
	}
	
	public void setMinMax(int min, int max, int increment) {
		this.min = min;
		this.max = max;
		this.increment = increment;
	}
	
	public void setOffsetPeriod(int offset, int period, int increment) {
		this.min = offset;
		this.increment = increment;
		// max is the last of period steps, e.g. offset 1, period 12, increment 1 gives max 12, and
		// getPeriod then returns 12 again.
		this.max = offset + (period - 1) * increment;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(min);
		dataOutput.writeInt(max);
		dataOutput.writeInt(increment);
	}

	@Override
	public CyclicValidRange readObject(DataInput dataInput) throws IOException {
		// Reads in the order writeObject wrote: min, max, increment.
		min = dataInput.readInt();
		max = dataInput.readInt();
		increment = dataInput.readInt();
		return this;
	}
	
	public int getMin() {
		return min;
	}
	
	public int getIncrement() {
		return increment;
	}
	
	public int getPeriod() {
		// Number of steps in the range, e.g. min 0, max 22, increment 2 gives 12.
		return (max - min) / increment + 1;
	}
	
	/**
	 * Encode the time value into discrete integer for given cyclic section
	 * 
	 * @param value
	 * @return encoded value, MissingValue.getMissing() will be returned if given not integer or given value is not valid
	 */
	public double encode(double value) {
		double result = MissingValue.getMissing();
		if (isValid(value)) {
			/* all numbers */
			if (min == Integer.MIN_VALUE) {
				result = (long)value / increment;			
			} else {
				// isValid does not check step alignment, so the long division truncates: with min
				// 0 and increment 2, value 3 encodes to 1, which decodes to 2.
				result = ((long)value - min) / increment;		
			}
		}
		return result;
	}
	
	/**
	 * Decode the discrete value into encoded time value
	 * 
	 * @param value
	 * @return decoded value
	 */
	public double decode(double value) {
		double result = MissingValue.getMissing();
		/* all numbers */
		if (min == Integer.MIN_VALUE) {
			result =  value * increment;
		} else {
			result =  min + (long)value * increment;
		}
		return result;
	}
	
	public boolean isValid(double value) {
		boolean result = false;
		if (!MissingValue.isMissing(value) && Power.isInteger(value)) {
			if (value >= min && value <= max) {
				result = true;
			}
		}
		return result;
	}

	public int getMax() {
		return max;
	}
	
	@Override
	public CyclicValidRange clone() {
		try {
			CyclicValidRange result = (CyclicValidRange)super.clone();
			return result;
		} catch (CloneNotSupportedException e) {
			throw new ACException(ACMessages.INTERNAL_ERROR, e);
		}
	}
}
