package com.qualara.math.statistics;

import java.util.ArrayList;
import java.util.List;

import com.qualara.math.MissingValue;

/**
 * Monotone cubic (Fritsch-Carlson) interpolation through the points (x[i], y[i]) with increasing
 * x. Between the points the curve keeps the monotonicity of the data; outside them it is the value
 * at the nearer end point when handleOutside is set, and missing otherwise.
 */
public class MonotoneCubicInterpolation {

	private double[] xs = new double[0];

	private double[] ys = new double[0];

	private double[] slopes = new double[0];

	private boolean handleOutside = false;

	public MonotoneCubicInterpolation() {
	}

	/**
	 * Sets the points; of several points with the same x only the first is kept.
	 */
	public void setDistinctThresholdValues(List<Double> x, List<Double> y) {
		List<Double> dx = new ArrayList<Double>();
		List<Double> dy = new ArrayList<Double>();
		// Elements beyond the shorter list are ignored.
		int n = Math.min(x.size(), y.size());
		for (int i = 0; i < n; i++) {
			// contains uses Double.equals, so 0.0 and -0.0 count as different x values while NaN
			// matches NaN.
			if (!dx.contains(x.get(i))) {
				dx.add(x.get(i));
				dy.add(y.get(i));
			}
		}
		xs = new double[dx.size()];
		ys = new double[dy.size()];
		for (int i = 0; i < xs.length; i++) {
			xs[i] = dx.get(i);
			ys[i] = dy.get(i);
		}
		slopes = computeSlopes(xs, ys);
	}

	/**
	 * Sets whether a value outside the points gets the value at the nearer end point (true) or
	 * missing (false).
	 */
	public void setHandleOutside(boolean handleOutside) {
		this.handleOutside = handleOutside;
	}

	/**
	 * Returns the interpolated value at x.
	 */
	public double calcMonotoneCubicInterpolation(double x) {
		return evaluate(xs, ys, slopes, x, handleOutside);
	}

	/**
	 * Sets the points as setDistinctThresholdValues does and returns the interpolated value at x.
	 */
	public double calcMonotoneCubicInterpolation(List<Double> x, List<Double> y, double value) {
		setDistinctThresholdValues(x, y);
		return calcMonotoneCubicInterpolation(value);
	}

	/**
	 * Fritsch-Carlson tangents for increasing xs.
	 */
	static double[] computeSlopes(double[] xs, double[] ys) {
		int n = xs.length;
		double[] m = new double[n];
		if (n < 2) {
			return m;
		}
		double[] delta = new double[n - 1];
		for (int i = 0; i < n - 1; i++) {
			delta[i] = (ys[i + 1] - ys[i]) / (xs[i + 1] - xs[i]);
		}
		m[0] = delta[0];
		m[n - 1] = delta[n - 2];
		for (int i = 1; i < n - 1; i++) {
			// A sign change or a flat neighbour gives a zero tangent, so the point becomes an
			// extremum without overshoot. Otherwise the tangent is the mean of the two secant
			// slopes.
			m[i] = (delta[i - 1] * delta[i] <= 0.0) ? 0.0 : (delta[i - 1] + delta[i]) / 2.0;
		}
		for (int i = 0; i < n - 1; i++) {
			if (delta[i] == 0.0) {
				m[i] = 0.0;
				m[i + 1] = 0.0;
				continue;
			}
			double a = m[i] / delta[i];
			double b = m[i + 1] / delta[i];
			double s = a * a + b * b;
			// Tangents are kept on or inside the circle of radius 3, which keeps the segment
			// monotone. For a = b = 3, s = 18 and t is about 0.707, so both ratios become about
			// 2.12.
			if (s > 9.0) {
				double t = 3.0 / Math.sqrt(s);
				m[i] = t * a * delta[i];
				m[i + 1] = t * b * delta[i];
			}
		}
		return m;
	}

	static double evaluate(double[] xs, double[] ys, double[] m, double x, boolean handleOutside) {
		int n = xs.length;
		if (n == 0 || MissingValue.isMissing(x)) {
			return MissingValue.getMissing();
		}
		// Exact end points return their y even when handleOutside is false.
		if (x <= xs[0] || x >= xs[n - 1]) {
			if (x == xs[0]) {
				return ys[0];
			}
			if (x == xs[n - 1]) {
				return ys[n - 1];
			}
			if (!handleOutside) {
				return MissingValue.getMissing();
			}
			return x < xs[0] ? ys[0] : ys[n - 1];
		}
		int i = 0;
		// x lies strictly inside the range here, so the scan stops before the last point.
		while (x > xs[i + 1]) {
			i++;
		}
		double h = xs[i + 1] - xs[i];
		double t = (x - xs[i]) / h;
		double t2 = t * t;
		double t3 = t2 * t;
		// Cubic Hermite basis on t in [0, 1]. Tangents are multiplied by h because t is scaled by
		// h.
		return (2 * t3 - 3 * t2 + 1) * ys[i] + (t3 - 2 * t2 + t) * h * m[i]
				+ (-2 * t3 + 3 * t2) * ys[i + 1] + (t3 - t2) * h * m[i + 1];
	}
}
