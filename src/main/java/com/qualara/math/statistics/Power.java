package com.qualara.math.statistics;

import com.qualara.math.MissingValue;

/**
 * Powers and comparisons of doubles that give the system missing value instead of NaN or
 * infinity.
 */
public final class Power {

	/**
	 * ulp(1.0) is the double machine epsilon, 2^-52.
	 */
	private static final double EPS = Math.ulp(1.0);

	/**
	 * This is about 709.78. exp of any larger argument overflows to infinity.
	 */
	private static final double MAX_EXP = Math.log(Double.MAX_VALUE);

	private Power() {
	}

	/**
	 * Returns x raised to y. The result is missing if either argument is missing, if x is negative
	 * and y not an integer, if x is 0 and y negative, or if the power overflows.
	 */
	public static double pow(double x, double y) {
		if (MissingValue.isMissing(x) || MissingValue.isMissing(y)
				|| Double.isInfinite(x) || Double.isInfinite(y)) {
			return MissingValue.getMissing();
		}
		// A zero exponent gives 1 for every finite base, 0 included.
		if (y == 0.0) {
			return 1.0;
		}
		if (x == 0.0) {
			return y > 0.0 ? 0.0 : MissingValue.getMissing();
		}
		if (x < 0.0 && !isInteger(y)) {
			return MissingValue.getMissing();
		}
		double result = Math.pow(x, y);
		if (Double.isNaN(result) || Double.isInfinite(result)) {
			return MissingValue.getMissing();
		}
		return result;
	}

	/**
	 * Tests whether a and b differ by no more than coeff machine epsilons relative to the larger
	 * of their magnitudes.
	 */
	public static boolean almostEqual(double a, double b, double coeff) {
		// This covers equal infinities, whose difference would be NaN, and 0.0 against -0.0.
		if (a == b) {
			return true;
		}
		double scale = Math.max(Math.abs(a), Math.abs(b));
		return Math.abs(a - b) <= coeff * EPS * scale;
	}

	/**
	 * Tests whether the value is a finite whole number.
	 */
	public static boolean isInteger(double value) {
		return !MissingValue.isMissing(value) && !Double.isInfinite(value)
				&& value == Math.rint(value);
	}

	/**
	 * Tests whether the value is an odd whole number.
	 */
	public static boolean isOddInteger(double value) {
		// IEEEremainder by 2 is 1 or -1 for an odd whole number and 0 for an even one.
		return isInteger(value) && Math.abs(Math.IEEEremainder(value, 2.0)) == 1.0;
	}

	/**
	 * Returns the largest argument for which exp does not overflow.
	 */
	public static double getMaxEps() {
		return MAX_EXP;
	}
}
