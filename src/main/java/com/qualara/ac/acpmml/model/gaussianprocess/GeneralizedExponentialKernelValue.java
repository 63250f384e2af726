/*
 * Kernel that raises each scaled absolute coordinate difference to a configurable exponent;
 * exponent 2 gives the ARD squared exponential form and exponent 1 the absolute exponential form.
 */
package com.qualara.ac.acpmml.model.gaussianprocess;

/**
 * GeneralizedExponentialKernel
 * k(x,y) = Par0 * exp(-0.5*sum((abs(x_i-y_i)/Par_i)^Par1))
 * 长度超参, 度超参
 *
 */
public class GeneralizedExponentialKernelValue implements GPKernelValue {
	private double gama = 1.0;
	private double[] lamda;
	private double degree;

	public GeneralizedExponentialKernelValue(double gama, double[] lambda, double degree) {
		super();
		this.gama = gama;
		this.lamda = lambda;
		this.degree = degree;
	}

	@Override
	public double evaluateKernel(double[] vectValues1, double[] vectValues2) {
		double sum = 0.0;
		for (int i = 0 ; i < vectValues1.length ; i ++) {
			// Example: difference 2, length 1 and degree 1.5 add 2^1.5 ≈ 2.83 to the sum.
			sum += Math.pow(Math.abs(vectValues1[i]-vectValues2[i])/lamda[i], degree);
		}
		return gama * Math.exp(-0.5 * sum);
	}
}
