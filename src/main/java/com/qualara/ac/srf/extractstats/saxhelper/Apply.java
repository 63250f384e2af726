/*
 * Holds the function name from a derived field's Apply element, so that it can be compared and
 * written to or read from a binary stream as a single string.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

/**
 * A function that a PMML derived field applies.
 */
public class Apply implements ACSerializable {
	private static final long serialVersionUID = -1342981750093151270L;
	private String function;

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// An Apply is equal only to another Apply whose function names match, and two null names
		// count as a match.
		if (obj == null || getClass() != obj.getClass())
			return false;
		Apply other = (Apply) obj;
		return Objects.equals(function, other.function);
	}

	@Override
	public int hashCode() {
		return Objects.hash(function);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		SRFStatisticsCollectionUtils.writeStringObject(function, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Reads back the single string that writeObject wrote and returns this same instance, now
		// filled in.
		function = SRFStatisticsCollectionUtils.readStringObject(dataInput);
		return this;
	}
}
