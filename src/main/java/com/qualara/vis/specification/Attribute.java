package com.qualara.vis.specification;

/**
 * The value of a specification attribute, read as text, number or flag.
 */
public class Attribute {

	private final String value;

	public Attribute(String value) {
		this.value = value;
	}

	/** The attribute of the text; null when the text is null (the attribute is unset). */
	public static Attribute of(String value) {
		// Lets callers tell an unset attribute (null) from an empty one.
		return value == null ? null : new Attribute(value);
	}

	/** The value as a number; null when it is none. */
	public Double asDouble() {
		try {
			// Text that is not a number after trimming gives null.
			return Double.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public Boolean asBoolean() {
		// Only "true" in any case gives true.
		return Boolean.valueOf(value.trim());
	}

	@Override
	public String toString() {
		return value;
	}
}
