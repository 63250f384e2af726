/*
 * Wraps an int that parse has checked is zero or more. The constructor is private, so parse is the
 * only way to build one, every instance holds a non-negative value, and toString prints it in
 * plain decimal.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A PMML nonNegativeInteger value.
 */
@Copyright
public class NonNegativeInteger {
	private final int value;

	private NonNegativeInteger(int value) {
		this.value = value;
	}

	/**
	 * Throws IllegalArgumentException for a negative value.
	 */
	public static NonNegativeInteger parse(int value) {
		if (value < 0) {
			throw new IllegalArgumentException("Negative value " + value + " for a nonNegativeInteger.");
		}
		return new NonNegativeInteger(value);
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
