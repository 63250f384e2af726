package com.qualara.ac.actimeseries.meta;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class FieldID implements ACSerializable {
	private static final long serialVersionUID = 8416514799139393665L;

	/**
	 * The encoded value for Wildcard *
	 */
	public static final int encodedWildcard = -1;

	/**
	 * Field combination of the ID. It's stored as int to compute hashCode and
	 * equals faster. When presented, it is view as string which join the
	 * elements with '-'.
	 */
	private int[] dimMetricValue = null;

	/**
	 * When the fieldID has wildcard field, it needs special treatment when
	 * comparing with equals.
	 */
	boolean hasWildcard = false;

	/**
	 * If the field is from an wildcard expansion. This field is used to
	 * distinguish between a specified field and a wildcard expanded field.
	 */
	boolean fromWildcard = false;

	public FieldID() {

	}

	/**
	 * Construct an ID made of a single field. No wildcard expansion is applied.
	 * 
	 * @param firstField the only field value
	 */
	public FieldID(int firstField) {
		this(new int[] { firstField });
	}

	/**
	 * Parses the form toString writes, for example "3-0-7" gives {3, 0, 7}. An empty string gives
	 * a zero-length ID. A wildcard is written as "-1", for example "3--1-7" gives {3, -1, 7}.
	 */
	public FieldID(String series) {
		if (!series.isEmpty()) {
			String[] ss = series.split("(?<=\\d)-");
			this.dimMetricValue = new int[ss.length];
			for (int i = 0; i < dimMetricValue.length; i++) {
				dimMetricValue[i] = Integer.parseInt(ss[i]);
			}
		} else {
			this.dimMetricValue = ArrayUtils.ZERO_INT_ARRAY;
		}
		checkWildcard();
	}

	public FieldID(int[] dimMetricField) {
		this(dimMetricField, false);
	}

	/**
	 * The input array is copied, so later changes to it do not affect this ID.
	 */
	public FieldID(int[] dimMetricField, boolean fromWildcard) {
		this.dimMetricValue = new int[dimMetricField.length];
		System.arraycopy(dimMetricField, 0, dimMetricValue, 0, dimMetricField.length);
		checkWildcard();
		this.fromWildcard = fromWildcard;
	}

	public FieldID(FieldID other) {
		final int s = other.dimMetricValue.length;
		this.dimMetricValue = new int[s];
		System.arraycopy(other.dimMetricValue, 0, dimMetricValue, 0, s);
		this.hasWildcard = other.hasWildcard;
		this.fromWildcard = other.fromWildcard;
	}

	/**
	 * Returns the internal array itself, not a copy; writing to it changes equals and hashCode.
	 */
	public int[] getDimMetricValue() {
		return dimMetricValue;
	}

	public boolean hasWildcard() {
		return hasWildcard;
	}

	public boolean isFromWildcard() {
		return fromWildcard;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeIntArray(dimMetricValue, dataOutput);
		dataOutput.writeBoolean(hasWildcard);
		dataOutput.writeBoolean(fromWildcard);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fields are read in the same order writeObject writes them; both methods must change
		// together.
		dimMetricValue = ACSerializationUtils.readIntArray(dataInput);
		hasWildcard = dataInput.readBoolean();
		fromWildcard = dataInput.readBoolean();
		return this;
	}

	@Override
	public String toString() {
		if (dimMetricValue.length == 0) {
			return "";
		}
		StringBuilder ss = new StringBuilder(Integer.toString(dimMetricValue[0]));
		for (int i = 1; i < dimMetricValue.length; i++) {
			ss.append("-" + dimMetricValue[i]);
		}
		return ss.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(dimMetricValue);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FieldID other = (FieldID) obj;
		for (int i = 0; i < dimMetricValue.length; i++) {
			int a1 = dimMetricValue[i];
			int a2 = other.dimMetricValue[i];
			// A wildcard on either side matches any value. Equals walks only this ID's length, so
			// the other ID must be at least as long. Because of wildcards, equal IDs can have
			// different hash codes.
			if (a1 != a2 && a1 != encodedWildcard && a2 != encodedWildcard) {
				return false;
			}
		}

		return true;
	}

	private void checkWildcard() {
		for (int v : dimMetricValue) {
			if (v == encodedWildcard) {
				hasWildcard = true;
				break;
			}
		}
	}
}
