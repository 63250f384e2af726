package com.qualara.ac.complexSampling.sampler;

import com.qualara.math.random.MCRNGUTwister;

/**
 * 
 * This class is used for cluster and sampling based on percentage.
 * 
 * 
 */

public class SimpleProportionalSampler {

	private final MCRNGUTwister rng;

	public SimpleProportionalSampler(MCRNGUTwister rng) {
		this.rng = rng;
	}

	public long select(double samplingRatio, long frequencyWeight) {
		long selectionWeight = 0;
		while (frequencyWeight > 0) {
			// Each unit is kept independently with probability samplingRatio, so the sample size
			// varies; a ratio of 0.25 and weight 8 gives 2 copies on average.
			if (this.rng.nextDouble() <= samplingRatio) {
				selectionWeight++;
			}
			frequencyWeight--;
		}
		return selectionWeight;
	}
}
