package com.qualara.math;

/**
 * The system missing value used by the numeric code. A missing double is stored as the lowest
 * finite double (so it can be compared with == and !=); a NaN also counts as missing.
 */
public final class MissingValue {

	/**
	 * -Double.MAX_VALUE is the most negative finite double; Double.MIN_VALUE would be the smallest
	 * positive double instead.
	 */
	private static final double MISSING = -Double.MAX_VALUE;

	private MissingValue() {
	}

	/**
	 * Returns the system missing value.
	 */
	public static double getMissing() {
		return MISSING;
	}

	/**
	 * Tests whether the value is the system missing value or NaN.
	 */
	public static boolean isMissing(double value) {
		return value == MISSING || Double.isNaN(value);
	}
}
