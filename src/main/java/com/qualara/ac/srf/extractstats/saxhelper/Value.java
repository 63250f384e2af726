/*
 * Wraps one category string of a categorical field, compares instances by that string, and writes
 * and reads it as a single string record through SRFStatisticsCollectionUtils.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

/**
 * One valid value of a categorical field in the StatXML data model.
 */
public class Value implements ACSerializable {
	private static final long serialVersionUID = 6950411338791553010L;
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Value other = (Value) obj;
		// Two instances whose value is null are equal and hash the same.
		return Objects.equals(value, other.value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(value);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		SRFStatisticsCollectionUtils.writeStringObject(value, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Overwrites the value of this instance and returns the same instance.
		value = SRFStatisticsCollectionUtils.readStringObject(dataInput);
		return this;
	}
}
