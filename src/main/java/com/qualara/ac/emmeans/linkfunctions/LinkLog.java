package com.qualara.ac.emmeans.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

/**
 * <pre>
 * 
 * Log link function.
 * </pre>
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkLog")
public class LinkLog extends LinkLogit {
	/**
	 * Computes value for the function for this instance of class, ln(m),
	 * corresponding to the following equation: m = exp[Xb]
	 * 
	 * @param mu
	 *            double containing the mean. It must be strictly greater than 0.
	 * 
	 * @return double containing the computed value. If this value is a missing
	 *         value, then m was out of range.
	 */
		
	public double compute(double mu) {
		double result = MissingValue.getMissing();
		
		// Double.compare is 1 only when mu > 0; NaN also compares as greater, so NaN reaches
		// Math.log and gives NaN, not missing.
		if (Double.compare(mu, 0.0) == 1) {
			result = Math.log(mu);
		}
		return result;
	}

	/**
	 * Computes the inverse of this log function for a given linear predictor value.
	 * eta represents the linear predictor value.
	 * The inverse is defined as exp(eta).
	 * Returns 0.0 if eta is less than -744.44, and a missing value if eta is greater than 709.78 or if the inverse is negative.

	 * @return double value of the inverse based on LogFunction. 
	 * If eta is outside permitted range, a missing value of double, MissingValue, is returned.
	 */
	public double getInverseValue(double eta) {
		double result = MissingValue.getMissing();

		// Below -744.44, exp underflows to 0, so 0 is returned directly.
		if (Double.compare(eta, -744.440) == -1 ) {
			result = 0.0;
		} else if (Double.compare(eta, 709.78) != 1) {
			result = Math.exp(eta);
		}
		// exp is never negative, so this check only guards a negative-valued missing marker or
		// future changes.
		if (!MissingValue.isMissing(result) && Double.compare(result, 0.0) == -1) {
			result = MissingValue.getMissing();
		}

		return result;
	}

	/**
	 * Computes the first derivative of this log function evaluated at the supplied mean.
	 * This is defined as 1 / m. 
	 * Note that m must be strictly greater than 0.
	 * 
	 *  @return double value for the derivative. 
	 *  If the mean does not fall in the correct range, a missing value of double, MissingValue, is returned.
	 */
	public double get1stDerivativeValue(double mu) {
		double result = MissingValue.getMissing();
		
		if (Double.compare(mu, 0.0) == 1) {
			result = 1.0 / mu;
		}

		return result;
	}

	/**
	 * Computes the second derivative of this log function evaluated at the supplied mean.
	 * This is defined as -(1 / m^2). 
	 * Note that m must be strictly greater than 0.
	 * It is not defined beyond this range
	 * 
	 *  @return double value for the derivative. 
	 *  If the mean does not fall in the correct range, a missing value of double, MissingValue, is returned.
	 *  */
	public double get2ndDerivativeValue(double mu) {
		double result = MissingValue.getMissing();
		if (Double.compare(mu, 0.0) == 1) {
			// For mu = 0.5, mu^-2 = 4 and the result is -4.
			double powMinus2 = Math.pow(mu, -2);
			if (!MissingValue.isMissing(powMinus2)) {
				result = -powMinus2;

			}
		}

		return result;
	}
}
