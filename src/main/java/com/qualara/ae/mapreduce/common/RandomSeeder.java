/*
 * Wraps an MCRNGUTwister, truncating the seed to long; gives doubles or int seeds.
 */
package com.qualara.ae.mapreduce.common;

import com.qualara.math.random.MCRNGUTwister;

public class RandomSeeder {
	private MCRNGUTwister mt;
	public RandomSeeder(double s) {
		mt = new MCRNGUTwister((long) s);
	}

	public double next() {
		return mt.nextDouble();
	}
	
	public int nextIntSeed() {
		// The double is scaled and truncated, e.g. 0.5 gives 1073741823.
		return (int) (mt.nextDouble() * 2.147483647E09);
	}
	
}
