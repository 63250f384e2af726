package com.qualara.ac.tsdp.computation;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Refined start date time and end date time
 *
 */
public class RefinedStartEndTime implements ACSerializable {

	/**
	 * Fields are written in declaration order; readObject must follow the same sequence.
	 */
	private static final long serialVersionUID = 1L;

	// Indicate if the refined start and end time is set
	protected boolean isUpdated = false;
	
	// User specified starting time after normalization
	protected Double userStartTime = 0D;
	
	// User specified ending time after normalization
	protected Double userEndTime = 0D;
	
	// Minimal time unit
	protected int minTime = 0;

	public RefinedStartEndTime() {
		
	}

	public boolean isUpdated() {
		return isUpdated;
	}

	public void setUpdated(boolean isUpdated) {
		this.isUpdated = isUpdated;
	}

	public Double getUserStartTime() {
		return userStartTime;
	}

	public void setUserStartTime(Double userStartTime) {
		this.userStartTime = userStartTime;
	}

	public Double getUserEndTime() {
		return userEndTime;
	}

	public void setUserEndTime(Double userEndTime) {
		this.userEndTime = userEndTime;
	}

	public int getMinTime() {
		return minTime;
	}

	public void setMinTime(int minTime) {
		this.minTime = minTime;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeBoolean(isUpdated);
		// writeDouble unboxes, so a null start or end time throws NullPointerException here.
		dataOutput.writeDouble(userStartTime);
		dataOutput.writeDouble(userEndTime);
		dataOutput.writeInt(minTime);
	}

	@Override
	public RefinedStartEndTime readObject(DataInput dataInput)
			throws IOException {
		// Reading yields boxed values even when they were written from defaults, so the state
		// always matches what was written.
		isUpdated = dataInput.readBoolean();
		userStartTime = dataInput.readDouble();
		userEndTime = dataInput.readDouble();
		minTime = dataInput.readInt();
		
		return this;
	}

}
