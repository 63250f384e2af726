/*
 * Holds a series' valid and missing counts, mean, variance and coefficient of variation, exposed
 * read-only. The statistics start as the missing marker and the counts start at 0.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.math.MissingValue;

public class CoefVariance {
	protected long validCount = 0;
	protected long missCount = 0;
	protected double mean = MissingValue.getMissing();
	protected double variance = MissingValue.getMissing();
	
	protected double coefVariance = MissingValue.getMissing();
	
	public long getValidCount() {
		return validCount;
	}

	public long getMissCount() {
		return missCount;
	}

	public double getMean() {
		return mean;
	}

	public double getVariance() {
		return variance;
	}

	public double getCoefVariance() {
		return coefVariance;
	}

	public double getMissingPercentage() {
		// This is a fraction, not a percentage: 2 missing and 8 valid give 0.2. With both counts
		// at 0, the floating-point division gives NaN.
		double result = missCount/(double)(missCount+validCount);
		
		return result;
	}

	@Override
	public String toString() {
		return "CoefVariance [coefVariance=" + coefVariance + ", mean=" + mean
				+ ", missCount=" + missCount + ", validCount=" + validCount
				+ ", variance=" + variance + "]";
	}
	
	
}
