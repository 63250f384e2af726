/*
 * Wraps one kernel function chosen by the hyperparameters' kernel type and uses it to build either
 * the symmetric kernel matrix over the training rows or the vector of kernel values between each
 * training row and one new record. GPScore builds the matrix once and asks for the vector on every
 * score.
 */
package com.qualara.ac.acpmml.model.gaussianprocess;

import com.qualara.math.matrix.DenseSymMatrix;

public class GPKernel {
	private GPKernelTypes type;
	private double gama = 1.0;
	/**
	 * Noise variance copied from the hyperparameters; kernel evaluations here do not use it.
	 */
	private double variance = 1.0;
	private GPKernelValue kernelFun;

	public GPKernel(GPHyperParameters hyperParameters) {
		type = hyperParameters.getType();
		gama = hyperParameters.getGama();
		variance = hyperParameters.getNoiseVariance();
		switch (type) {
			case AbsoluteExponentialKernel:
				kernelFun = new AbsoluteExponentialKernelValue(gama, hyperParameters.getLambda());
				break;
			case ARDSquaredExponentialKernel:
				kernelFun = new ARDSquaredExponentialKernelValue(gama, hyperParameters.getLambda());
				break;
			case RadialBasisKernel:
				// The radial basis kernel uses only the first lambda as one shared length.
				kernelFun = new RadialBasisKernelValue(gama, hyperParameters.getLambda()[0]);
				break;
			case GeneralizedExponentialKernel:
				kernelFun = new GeneralizedExponentialKernelValue(gama, hyperParameters.getLambda(), hyperParameters.getDegree());
				break;
		}
	}

	/**
	 * evaluate training data matrix
	 */
	public DenseSymMatrix evaluate(double[][] vectValues) {
		DenseSymMatrix ret = new DenseSymMatrix(vectValues.length);
		// Each kernel here returns gama for identical vectors since exp(0) is 1, so the diagonal
		// is set directly instead of evaluated.
		ret.addConstToDiagonal(gama);
		for (int i = 0; i < vectValues.length; i++) {
			// Only pairs with j < i are evaluated, each unordered pair once; the matrix type is
			// symmetric.
			for (int j = 0; j < i; j++) {
				double kernelValue = kernelFun.evaluateKernel(vectValues[i], vectValues[j]);
				ret.setElem(i, j, kernelValue);
			}
		}
		return ret;
	}

	/**
	 * evaluate scoring data
	 */
	public double[] evaluate(double[][] vectValues1, double[] vectValues2) {
		double[] ret = new double[vectValues1.length];
		// Entry i is the kernel of training row i with the new record, in training-row order.
		for (int i = 0; i < vectValues1.length; i++) {
			double kernelValue = kernelFun.evaluateKernel(vectValues1[i], vectValues2);
			ret[i] = kernelValue;
		}
		return ret;
	}

	public double getVariance() {
		return variance;
	}

	public double getGama() {
		return gama;
	}
}
