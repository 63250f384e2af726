/*
 * Lists the kernel kinds. fromString needs an exact, case-sensitive name match, returns unknown
 * for any other text, and throws NullPointerException on null.
 */
package com.qualara.ac.acpmml.model.svm;

public enum SVMKernelTypes {
	unknown, LinearKernelType, PolynomialKernelType, RadialBasisKernelType, SigmoidKernelType;

	public static SVMKernelTypes fromString(String strVal) {
		for (SVMKernelTypes method : SVMKernelTypes.values()) {
			if (0 == strVal.compareTo(method.name())) {
				return method;
			}
		}

		return SVMKernelTypes.unknown;
	}
}
