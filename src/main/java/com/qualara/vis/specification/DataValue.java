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

	/** The value as a number; NaN when it is not one. */
	public double toDouble() {
		try {
			// Text such as "Infinity" is accepted as well.
			return Double.parseDouble(value.trim());
		} catch (RuntimeException e) {
			return Double.NaN;
		}
	}

	@Override
	public String toString() {
		return value;
	}
}
