/*
 * Lists the supported Gaussian process kernel types plus an unknown fallback, and maps a kernel
 * name to its constant.
 */
package com.qualara.ac.acpmml.model.gaussianprocess;

public enum GPKernelTypes {
	//define unkown default value
	unknown,
	RadialBasisKernel,
	ARDSquaredExponentialKernel,
	AbsoluteExponentialKernel,
	GeneralizedExponentialKernel;

	public static GPKernelTypes fromString(String strVal) {
		for(GPKernelTypes method : values()) {
			// Exact, case-sensitive match against the constant name; e.g. "radialbasiskernel"
			// gives unknown.
			if(0 == strVal.compareTo(method.name())) {
				return method;
			}
		}
		return unknown;
	};
}
