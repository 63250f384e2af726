/*
 * Identity link: compute and getInverseValue return their argument unchanged for any input, the
 * first derivative is always 1 and the second always 0.
 */
package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;

/**
 * Represents the identity link function definition and evaluation.
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkIdentity")
public class LinkIdentity implements LinkFunction {

	@Override
	public double compute(double mu) {
		return mu;
	}

	@Override
	public double getInverseValue(double eta) {
		return eta;
	}

	@Override
	public double get1stDerivativeValue(double mu) {
		return 1.0;
	}

	@Override
	public double get2ndDerivativeValue(double mu) {
		return 0.0;
	}

}
