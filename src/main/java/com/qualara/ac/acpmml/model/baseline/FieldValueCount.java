package com.qualara.ac.acpmml.model.baseline;

import com.qualara.datarecord.DataVal;

/**
 * One cell of a count table of a baseline model: the count of records whose field has the value.
 */
public class FieldValueCount {
	private String field;
	private DataVal value;
	private double count;

	public FieldValueCount(String field, DataVal value, double count) {
		this.field = field;
		// Held as a double, so a fractional count is kept as given rather than rounded.
		this.value = value;
		this.count = count;
	}

	public String getField() {
		return field;
	}

	public DataVal getValue() {
		return value;
	}

	public double getCount() {
		return count;
	}
}
