package com.qualara.ac.complexSampling.sampler;

import com.qualara.math.random.MCRNGUTwister;

/**
 * 
 * This class is used for cluster and simple sampling based on record count. It
 * implements selection sampling for fixed record count sampling without
 * replacement from a finite population.
 * 
 * 
 */

public class SimpleExactSampler {

	private MCRNGUTwister rng;
	private long recordsProcessed;
	private long recordsSelected;
	// The population size and the sample size
	private long populationSize, sampleSize;

	/**
	 * The constructor takes in arguments and assigns them to corresponding
	 * fields.
	 * 
	 * @param rng
	 *            A Twister object responsible for random number generation.
	 * @param populationSize
	 *            The size of the population.
	 * @param sampleSize
	 *            The sample size.
	 */
	public SimpleExactSampler(MCRNGUTwister rng, long populationSize,
			long sampleSize) {
		this.rng = rng;
		this.populationSize = populationSize;
		this.sampleSize = sampleSize;
		this.recordsProcessed = 0;
		this.recordsSelected = 0;
	}

	/**
	 * Checks if enough records have been selected.
	 * 
	 * @return true if enough records have been selected (i.e. the sample size),
	 *         false otherwise.
	 */
	public boolean isDone() {
		return this.recordsSelected >= this.sampleSize;
	}

	/**
	 * Decides how many copies of a record are added to the sample.
	 * 
	 * @param frequencyWeight
	 *            the number of population units the record stands for
	 * 
	 * @return the number of selected copies
	 */
	public long select(long frequencyWeight) {
		// Once the sample is full no random numbers are consumed for later records.
		if (this.isDone()) {
			// We've processed enough records. 
			// We return 0 to indicate that 0 copies of the record must be added to the sample
			return 0;
		}
		
		long selectionWeight = 0;
		// Each unit of the frequency weight is a separate draw, so a record with weight 4 may
		// yield 0 to 4 copies.
		while (frequencyWeight > 0) {
			double U = this.rng.nextDouble();
			// Selection sampling: each unit is taken with probability remaining-needed over
			// remaining-population. E.g. population 10, sample 3, nothing processed: taken when
			// 10*U < 3, probability 0.3.
			if ((this.populationSize - this.recordsProcessed) * U < (this.sampleSize - this.recordsSelected) &&
				this.sampleSize != this.recordsSelected) {
				// We must add this record to the sample 
				selectionWeight++;
				this.recordsSelected++;
			}
			this.recordsProcessed++;
			
			frequencyWeight--;
		}
		
		return selectionWeight;
	}
}
