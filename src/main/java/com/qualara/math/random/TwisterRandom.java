package com.qualara.math.random;

import org.apache.commons.math3.random.MersenneTwister;

/**
 * Uniform random numbers from the Mersenne Twister seeded with a double (its bit pattern). Two
 * generators made with the same seed give the same sequence.
 */
public class TwisterRandom {

	private final MersenneTwister twister;

	public TwisterRandom(double seed) {
		// The bit pattern keeps distinct doubles apart as seeds; 0.0 and -0.0 give different
		// sequences.
		twister = new MersenneTwister(Double.doubleToLongBits(seed));
	}

	/**
	 * Returns the next uniform value in [0, 1).
	 */
	public double nextDouble() {
		return twister.nextDouble();
	}
}
