/*
 * Evaluates the normal density for a fixed mean and variance, with the coefficient
 * 1/sqrt(2*PI*variance) computed once in the constructor. The array evaluate returns NaN.
 */
package com.qualara.ac.acpmml.model.baseline;

/**
 * Gaussian normal distribution
 * p(x)=1/sqrt(2*PI*variance) e^(-0.5*(x-mean)^2/variance)
 * 
 */
public class GaussianDistribution implements Distribution{

	private double mean;
	private double variance;
	
	// precomputed 1/sqrt(2*PI*variance)
	private double invVarianceSqrt2Pi;
	
	public GaussianDistribution(double mean, double variance) {
		this.mean = mean;
		this.variance = variance;
		this.invVarianceSqrt2Pi = 1/Math.sqrt(2*Math.PI*variance);
	}

	@Override
	public boolean  isContinuousDistribution() {
		return true;
	}

	public double evaluate(double record) {
		// For mean 0 and variance 1 at record 0 this gives about 0.3989.
		return invVarianceSqrt2Pi * Math.exp(-0.5*(record-mean)*(record-mean)/variance);
	}

	public double evaluate(double[] records) {
		return Double.NaN;
	}

	@Override
	public DistributionTypes type(){
		return DistributionTypes.GaussianDistribution;
	}

	public double getMean() {
		return mean;
	}

	public double getVariance() {
		return variance;
	}

}
