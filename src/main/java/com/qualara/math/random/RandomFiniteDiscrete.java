package com.qualara.math.random;

import java.util.List;

/**
 * Draws category indexes 0..k-1 with the given probabilities (scaled to their sum) by inverting
 * the cumulative distribution with uniform values from a random source.
 */
public class RandomFiniteDiscrete {

	private final double[] cumulative;

	private final Random random;

	public RandomFiniteDiscrete(List<Double> probabilities, Random random) {
		this.random = random;
		cumulative = new double[probabilities.size()];
		double sum = 0.0;
		for (int i = 0; i < cumulative.length; i++) {
			// Negative probabilities count as 0.
			sum += Math.max(probabilities.get(i), 0.0);
			cumulative[i] = sum;
		}
		// When nothing is positive, every cumulative value stays 0, so next() always ends in the
		// fallback and returns 0.
		if (sum > 0.0) {
			for (int i = 0; i < cumulative.length; i++) {
				cumulative[i] /= sum;
			}
		}
	}

	/**
	 * Returns the next category index.
	 */
	public int next() {
		double u = random.nextDouble();
		for (int i = 0; i < cumulative.length; i++) {
			// Probabilities [1, 3] give cumulative [0.25, 1.0]; u = 0.3 picks 1.
			if (u < cumulative[i]) {
				return i;
			}
		}
		// Only reached through rounding of the last cumulative value, or with no positive
		// probability: the last category with a positive probability.
		for (int i = cumulative.length - 1; i > 0; i--) {
			// A category with probability 0 has the same cumulative value as the one before it, so
			// it is skipped.
			if (cumulative[i] > cumulative[i - 1]) {
				return i;
			}
		}
		return 0;
	}
}
