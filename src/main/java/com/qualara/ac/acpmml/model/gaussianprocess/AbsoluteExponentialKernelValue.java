/*
 * Exponential kernel on absolute coordinate differences, each divided by its own length, scaled by
 * gama.
 */
package com.qualara.ac.acpmml.model.gaussianprocess;

/**
 * AbsoluteExponentialKernel
 * k(x,y) = Par0 * exp(-0.5*sum((abs(x_i-y_i))/Par_i))
 * 长度超参
 *
 */
public class AbsoluteExponentialKernelValue implements GPKernelValue {
	private double gama = 1.0;
	private double[] lamda;

	public AbsoluteExponentialKernelValue(double gama, double[] lambda) {
		super();
		this.gama = gama;
		this.lamda = lambda;
	}

	@Override
	public double evaluateKernel(double[] vectValues1, double[] vectValues2) {
		double sum = 0;
		for (int i = 0 ; i < vectValues1.length ; i ++) {
			// Example: differences 1 and 2 with lengths 1 and 2 add to 2, so the result is
			// gama·e^−1.
			sum += Math.abs(vectValues1[i]-vectValues2[i])/lamda[i];
		}
		return gama * Math.exp(-0.5 * sum);
	}
}
