package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;

/**
 * This interface indicates the classes that implement it are implementing specific link functions
 * with different parameters probably.
 */
@FromCppClass("MCMATH_NAMESPACE::IMCLinkFunc")
public interface LinkFunction {
	/**
	 * compute each link function with different parameters
	 * 
	 * @param mu
	 * @return specific link function value
	 */
	public double compute(final double mu);

	/**
	 * get the inverse value of each link function value
	 * 
	 * @param eta
	 * @return the inverse value of each value produced by each link function
	 */
	public double getInverseValue(final double eta);

	/**
	 * get the 1st derivative value of each link function value
	 * 
	 * @param mu
	 * @return the 1st derivative value of each value produced by each link function
	 */
	public double get1stDerivativeValue(final double mu);

	/**
	 * get the 2nd derivative value of each link function value
	 * 
	 * @param mu
	 * @return the 2nd derivative value of each value produced by each link function
	 */
	public double get2ndDerivativeValue(final double mu);
}
