/*
 * Evaluates the Poisson probability for a given mean, caching log(mean) at construction so each
 * call can work in log space.
 */
package com.qualara.ac.acpmml.model.baseline;

import com.qualara.math.statistics.DistributionFunctions;

/**
 * 
 * Poisson distribution
 * p(x)=(mean^x)*e^(-mean)/(x!)
 * 
 */
public class PoissonDistribution implements Distribution{

	private double mean;
	private double lnMean;
	
	public PoissonDistribution(double mean) {
		this.mean = mean;
		this.lnMean = Math.log(mean);
	}

	public boolean isContinuousDistribution() {
		return true;
	}

	public double evaluate(double[] records) {
		return Double.NaN;
	}

	public double evaluate(double record) {
		double ret = Double.NaN;
		if (mean > 0.0) {
			// Takes record*ln(mean) minus spssdnlgam of record+1 minus mean, then exponentiates. A
			// zero mean gives 0.0 for every record and a negative mean gives NaN.
			ret = Math.exp(record*lnMean - DistributionFunctions.spssdnlgam(record+1.0)-mean);
		}
		else if (mean == 0.0) {
			ret = 0.0;
		}
		return ret;
	}

	@Override
	public DistributionTypes type() {
		return DistributionTypes.PoissonDistribution;
	}
}
