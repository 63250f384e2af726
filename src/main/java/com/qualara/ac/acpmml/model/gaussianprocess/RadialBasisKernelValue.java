/*
 * Isotropic squared exponential kernel: one length scales every dimension, so the value depends
 * only on the distance between the vectors.
 */
package com.qualara.ac.acpmml.model.gaussianprocess;

/**
 * RadialBasisKernel
 * k(x,y) = Par0 * exp(-0.5*sum((x_i-y_i)^2)/(Par_1^2))
 * 长度超参
 */
public class RadialBasisKernelValue implements GPKernelValue {
	private double gama = 1.0;
	private double lamda;

	public RadialBasisKernelValue(double gama, double lambda) {
		super();
		this.gama = gama;
		this.lamda = lambda;
	}

	@Override
	public double evaluateKernel(double[] vectValues1, double[] vectValues2) {
		double sum = 0;
		for (int i = 0 ; i < vectValues1.length ; i ++) {
			// Example: x = (3,4), y = (0,0), lamda 5 give 0.36 + 0.64 = 1, so the result is
			// gama·e^−0.5 ≈ 0.607·gama.
			sum += Math.pow((vectValues1[i]-vectValues2[i])/lamda, 2);
		}
		return gama * Math.exp(-0.5 * sum);
	}
}
