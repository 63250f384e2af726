package com.qualara.ac.acpmml.model.gaussianprocess;

/**
 *  Gaussian Process Kernel Value
 *
 */
public interface GPKernelValue {
	double evaluateKernel(double[] vectValues1, double[] vectValues2);
}
