package com.qualara.ac.emmeans.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;

/**
 * <pre>
 * Interface to a linking function.
 * 
 * These functions are used in connection with GLM -type
 * analyses which involve linear models of generalized response variables. The link 
 * function specifies a monotonic, 1-1 mapping between the expected response and a
 * linear combination of the predictors.
 * 
 * </pre>
 */
@FromCppClass("MCMATH_NAMESPACE::IMCLinkFunc")
public interface LinkFunction {
	/**
	 * Computes value for the function for this instance of class.
	 * 
	 * @param m
	 *            double containing the mean. This value may need to be between 0
	 *            and 1, depending on the function.
	 * 
	 * @return double containing the computed value. If this value is a missing
	 *         value, then m was out of range.
	 */
	public double compute(double m);

	/**
	 * Computes the inverse of this link function for a given linear predictor
	 * value.
	 * 
	 * @param eta
	 *            double is the linear predictor value.
	 * 
	 * @return double value of the inverse based on LinkFunction. If the eta is
	 *         invalid, a missing value of double, MissingValue is returned.
	 */
	public double getInverseValue(double eta);

	/**
	 * Computes the first derivative of this link function evaluated at the
	 * supplied mean.
	 * 
	 * @param m
	 *            double containing the mean.
	 * 
	 * @return double value for the derivative. If the mean does not fall in the
	 *         correct range, a missing value of double, MissingValue, is
	 *         returned.
	 */
	public double get1stDerivativeValue(double m);

	/**
	 * Computes the second derivative of this link function evaluated at the
	 * supplied mean.
	 * 
	 * @param m
	 *            double containing the mean.
	 * 
	 * @return double value for the derivative. If the mean does not fall in the
	 *         correct range, a missing value of double, MissingValue, is
	 *         returned.
	 */
	public double get2ndDerivativeValue(double m);
}
