package com.qualara.vis.specification;

/**
 * A value written into a specification as text (a number, a date or a category).
 */
public class DataValue {

	private final String value;

	public DataValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value;
	}
}
