package com.qualara.math.random;

import org.apache.commons.math3.random.MersenneTwister;

/**
 * Uniform random numbers from the Mersenne Twister. Two generators made with the same seed give
 * the same sequence.
 */
public class MCRNGUTwister {

	private final MersenneTwister twister;

	public MCRNGUTwister(long seed) {
		// Same seed, same sequence, which makes runs reproducible.
		twister = new MersenneTwister(seed);
	}

	/**
	 * Returns the next uniform value in [0, 1).
	 */
	public double nextDouble() {
		return twister.nextDouble();
	}
}
