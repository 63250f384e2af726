/*
 * Draws a category from the given probabilities through RandomFiniteDiscrete, and exposes a
 * uniform nextInt from the same random source, so both use one seeded sequence.
 */
package com.qualara.ac.sampling.scatter;

import com.qualara.math.random.RandomExt;
import com.qualara.math.random.RandomFiniteDiscrete;

import java.util.List;

/**
 * Implementing simple custom sampler to support
 * the ScatterRecordIterator 
 */

final class ScatterSampler extends RandomFiniteDiscrete {
	
	private RandomExt random = null;

	ScatterSampler(List<Double> sampProb, RandomExt rand) {
		super(sampProb, rand);
		this.random = rand;
	}

	int nextInt(int upper){
		return this.random.nextInt(upper);
	}
	
}
