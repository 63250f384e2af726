package com.qualara.ac.acmath.util;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.random.MCRNGUTwister;

import java.util.Arrays;

/** Class provides functionality to perform sampling without repetition in a vector of frequency values */

@FromCppClass("CFNoRepSampler")
class Sampler {

	private MCRNGUTwister randGen; // RNG
	private double totalSize = 0.0; // total size of observations
	private double sampleSize; // partition size
	private double selected; // number of selected cases
	private double processed; // number of processed cases
	private double samplePercent; // percent of sample size

	double[] partitionWeights = new double[2]; // weights of 1-st and 2-nd partitions

	/** Constructor for a fixed sample size */
	public Sampler(double seed, double totalSize, double sampleSize) {

		if (totalSize < 1.0 || totalSize != (double)Math.floor(totalSize) || sampleSize < 0.0 || sampleSize != (double)Math.floor(sampleSize) ||
				sampleSize > totalSize) {
			// illegal parameters
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		this.totalSize = totalSize;
		this.sampleSize = sampleSize;

		randGen = new MCRNGUTwister((long) seed);
	}

	/** Constructor for percentage type sampling */
	public Sampler(double seed, double samplePercent) {

		if (samplePercent < 0.0 || samplePercent > 1.0) {
			throw new ACException(ACMessages.INTERNAL_ERROR); // illegal parameters
		}
		this.samplePercent = samplePercent;

		randGen = new MCRNGUTwister((long) seed);
	}

	public double[] getWeights(double freqWeight) {

		long l, f;
		double stillToSelect, stillToProcess, u01;
		Arrays.fill(partitionWeights, 0.0);

		// TODO: handle overflow (freqWeight is more that 4*10^18)
		if (freqWeight >= 1.0) {
			// The percentage constructor leaves totalSize at 0 and selects each unit
			// independently.
			if (totalSize <= 0.0) { // simple cycle without control of sum of weights in partitions
				f = (long)freqWeight;
				for (l = f; --l >= 0;) {
					u01 = randGen.nextDouble();
					if (u01 < samplePercent) {
						partitionWeights[0]++;
						selected++;
					} else {
						partitionWeights[1]++;
					}
					processed++;
				}
			} else { // cycle with control of in partition selections

				// Selection sampling: a unit is taken with probability stillToSelect / remaining
				// units, so exactly sampleSize units are taken over totalSize units.
				stillToSelect = sampleSize - selected;
				// pass 1: fill primary parts of the subsamples
				if (stillToSelect > 0.0) {
					f = (long)freqWeight;
					for (l = f; --l >= 0 && stillToSelect > 0.0;) {
						u01 = randGen.nextDouble();
						if ((totalSize - processed) * u01 < stillToSelect) {
							partitionWeights[0]++;
							selected++;
							stillToSelect--;
						} else {
							partitionWeights[1]++;
						}
						processed++;
					}
					// Once the sample is full, the units already drawn in this call are taken off
					// so pass 2 only counts the rest.
					if (stillToSelect == 0.0) {
						freqWeight -= partitionWeights[0] + partitionWeights[1];
					}
				}
				// pass 2: fill secondary parts of the subsamples
				if (stillToSelect == 0.0) {
					stillToProcess = totalSize - processed;
					if (stillToProcess > 0.0) {
						// The remainder goes to the second partition in bulk, capped at the number
						// of unprocessed units.
						freqWeight = Math.floor(freqWeight);
						if (stillToProcess < freqWeight) {
							freqWeight = stillToProcess;
						}
						partitionWeights[1] += freqWeight;
						processed += freqWeight;
					}
				}
			}
		}
		return partitionWeights;
	}

	public boolean isSampleFilled() {

		// Always true in percentage mode.
		return totalSize == 0.0 || sampleSize <= selected;
	}
}
