package com.qualara.ac.mrsampling.sampler;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Selection sampling draws exactly the asked sample size once all cases are seen, whatever the seed, also when
 * the cases come as frequency weights.
 */
public class NoReplacementSamplerTest {

	@Test
	public void drawsExactlyTheSampleSizeFromWeightedCases() {
		for (double seed : new double[] { 1, 7, 12345 }) {
			NoReplacementSampler sampler = new NoReplacementSampler(10, 4, seed);
			// The three calls bring 3 + 3 + 4 = 10 cases, all of the 10 the sampler was made for,
			// so the drawn counts must add up to 4.
			long drawn = sampler.getWeight(3) + sampler.getWeight(3) + sampler.getWeight(4);
			assertEquals(4, drawn);
		}
	}
}
