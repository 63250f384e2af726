/*
 * Holds the Gaussian process hyperparameters read by GPKernel and GPScore: the kernel type
 * resolved from its name, the kernel scale gama, the noise variance added to the training matrix
 * diagonal, the per-dimension lengths and an exponent.
 */
package com.qualara.ac.acpmml.model.gaussianprocess;

public class GPHyperParameters {
	private GPKernelTypes type;
	private double gama = 1.0;
	private double noiseVariance = 1.0;
	/**
	 * One length per input dimension; the radial basis kernel reads only the first.
	 */
	private double[] lambda;
	/**
	 * Read only by the generalized exponential kernel; the four-argument constructor leaves it at
	 * 1.0.
	 */
	private double degree = 1.0;

	public GPHyperParameters(String kernelTypeName, double gama, double noiseVariance, double[] lambda) {
		super();
		// An unrecognized name becomes GPKernelTypes.unknown.
		this.type = GPKernelTypes.fromString(kernelTypeName);
		this.gama = gama;
		this.noiseVariance = noiseVariance;
		this.lambda = lambda;
	}

	public GPHyperParameters(String kernelTypeName, double gama, double noiseVariance, double[] lambda, double degree) {
		super();
		this.type = GPKernelTypes.fromString(kernelTypeName);
		this.gama = gama;
		this.noiseVariance = noiseVariance;
		this.lambda = lambda;
		this.degree = degree;
	}

	public double getGama() {
		return gama;
	}

	public double getNoiseVariance() {
		return noiseVariance;
	}

	public double[] getLambda() {
		return lambda;
	}

	public double getDegree() {
		return degree;
	}

	public GPKernelTypes getType() {
		return type;
	}
}
