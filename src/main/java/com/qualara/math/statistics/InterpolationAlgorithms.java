package com.qualara.math.statistics;

import java.util.List;

/**
 * Interpolation of a curve given by points.
 */
public final class InterpolationAlgorithms {

	private InterpolationAlgorithms() {
	}

	/**
	 * Returns the monotone cubic interpolation at value of the curve through the points (x[i],
	 * y[i]), x increasing; below the first point it is the first y and above the last point the
	 * last y. Of several points with the same x only the first is used.
	 */
	public static double monotoneCubicInterpolation(List<Double> x, List<Double> y, double value) {
		// A new instance is made for each call because setting the points replaces its arrays.
		// Values outside the points get the nearer end y.
		MonotoneCubicInterpolation interpolation = new MonotoneCubicInterpolation();
		interpolation.setHandleOutside(true);
		return interpolation.calcMonotoneCubicInterpolation(x, y, value);
	}
}
