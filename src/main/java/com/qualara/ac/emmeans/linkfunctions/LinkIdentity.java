package com.qualara.ac.emmeans.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;

/**
 * Identity link function.
 * */

@FromCppClass("MCMATH_NAMESPACE::MCLinkIdentity")
public class LinkIdentity implements LinkFunction {

	/**
	 * Computes value for the function from this linking function.
	 * 
	 * @param m
	 *            double containing the mean.
	 * 
	 * @return the mean itself.
	 */
	public double compute(double m) {
		// Defined for every mean with no range check, so it never returns missing unless given
		// missing.
		return m;
	}

	/**
	 * Computes the inverse of this link function for a given linear predictor
	 * value.
	 * 
	 * @param eta
	 *            double is the linear predictor value.
	 * 
	 * @return the linear predictor value itself.
	 */
	public double getInverseValue(double eta) {
		return eta;
	}

	/**
	 * Computes the first derivative of this link function evaluated at the
	 * supplied mean.
	 * 
	 * @param m
	 *            double containing the mean.
	 * 
	 * @return always 1.0.
	 */
	public double get1stDerivativeValue(double m) {
		// The derivative is constant, so the argument is ignored.
		return 1.0;
	}

	/**
	 * Computes the second derivative of this link function evaluated at the
	 * supplied mean.
	 * 
	 * @param m
	 *            double containing the mean.
	 * 
	 * @return always 0.0.
	 */
	public double get2ndDerivativeValue(double m) {
		return 0.0;
	}

}
