/*
 * Turns counts into shares of their total, as fractions or percentages; for example {1, 3} gives
 * {0.25, 0.75}, or {25, 75} as percent.
 */
package com.qualara.ac.svm.output;

/**
 * calculation helper
 */
public class SVMOutputHelper {
	public static double[] calculateRation(double[] counts, boolean isPercent) {
		if (counts == null || counts.length == 0) {
			return null;
		}
		double[] ret = new double[counts.length];
		double total = 0;
		for (double count : counts) {
			total += count;
		}

		// A zero or negative total returns all zeros, which avoids dividing by it.
		if (total <= 0)
			return ret;

		double factor = 1;
		if (isPercent) {
			factor = 100;
		}
		for (int i = 0; i < counts.length; i++) {
			ret[i] = counts[i] / total * factor;
		}
		return ret;
	}
}
