package com.qualara.math.random;

import org.apache.commons.math3.random.MersenneTwister;

/**
 * Uniform random numbers on the closed interval [0, 1] from the Mersenne Twister. Two generators
 * made with the same seed give the same sequence.
 */
public class MCRandomTwister {

	private final MersenneTwister twister;

	public MCRandomTwister(long seed) {
		twister = new MersenneTwister(seed);
	}

	/**
	 * Returns the next uniform value in [0, 1], from 32 random bits divided by 2^32 - 1.
	 */
	public double getRealClosed() {
		// The mask reads the bits as unsigned 0..4294967295, so 0 and 1 are both reached:
		// nextInt() == -1 gives exactly 1.0.
		return (twister.nextInt() & 0xffffffffL) / 4294967295.0;
	}
}
