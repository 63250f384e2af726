package com.qualara.ac.srf.sampling;

import com.qualara.math.random.Random;

/**
 * Adapts the congruential generator to the Random interface.
 */
public class CongruentialRandom implements Random {
	MCRNGUCongruential congruential = null;
	/**
	 * @param seed the seed of the uniform generator
	 */
	public CongruentialRandom(double seed) {
		congruential = new MCRNGUCongruential(seed);
	}

	@Override
	public double nextDouble() {
		return congruential.nextDouble();
	}
	
	
}
