package com.qualara.ac.emmeans.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * <pre>
 *  The following equation is used  to to derive values for the Power Link function :
 *  m to the power alpha, or ln(m) when alpha is 0.
 * </pre>
 */
@FromCppClass(value = "MCMATH_NAMESPACE::MCPower")
public class LinkPower implements LinkFunction {

	/**
	 * This is the exponent used in the power function.
	 */
	double alpha;

	/**
	 * Construct an instance of this function using a non-default constructor.
	 * 
	 * @param alpha
	 *            double
	 */
	public LinkPower(double alpha) {
		// alpha is fixed at construction; exactly 0.0 selects the log branches.
		this.alpha = alpha;
	}

	/**
	 * <pre>
     * Computes value for the function for this instance of class as
     * m to the power alpha.
     * If alpha is set to 0, then the instance of this function behaves as a log function, ln(m),
     * defined only for m > 0.
     * 
     * @param m
     *    double containing the mean. 
     * 
     * @return double containing the computed value. If this value is a missing value, then m was out of range
     * or the result was not finite.
     * </pre>
     */
	public double compute(double m) {
		double result = MissingValue.getMissing();

		if (alpha == 0.0) {
			if (m > 0.0) {
				result = Math.log(m);
			}
		} else {
			// No check on m here: a negative m with a fractional alpha gives NaN from Math.pow,
			// which isValid turns into missing.
			result = Math.pow(m, alpha);
			if (!isValid(result)) {
				result = MissingValue.getMissing();
			}
		}

		return result;
	}

	/**
	 * <pre>
	 * Computes and returns the inverse of this Link function for a 
	 * given eta value. If alpha is 0, this inverse is defined as 
	 * exp(eta); otherwise it is defined as eta^(1/alpha).
	 * It returns a missing value if the result is not finite.
	 * 
	 * @return double value of the inverse based on LinkFunction. If the eta is invalid, 
	 * a missing value of double, MissingValue, is returned.
	 * </pre>
	 */
	public double getInverseValue(double eta) {
		double result = MissingValue.getMissing();

		if (alpha == 0.0) {
			result = Math.exp(eta);
		} else {
			// A negative eta under an odd integer alpha gets the root of its absolute value, negated;
			// for eta = -8 and alpha = 3 this gives -(8^(1/3)) = -2.
			if (Power.isOddInteger(alpha) && eta < 0) {
				// Take the negative of the power to get the odd root properly handled.
				result = Power.pow(Math.abs(eta), 1 / alpha);
				if (!MissingValue.isMissing(result))
					result = -result;
			} else {
				result = Power.pow(eta, 1 / alpha);
			}
		}

		// With alpha 0, exp overflow to infinity is also caught here.
		if (!isValid(result)) {
			result = MissingValue.getMissing();
		}

		return result;
	}

	/**
	 * <pre>
     * Computes the first derivative of this function evaluated at the supplied mean. 
     * The Link Function Derivative is defined as alpha * (m ^ (alpha - 1)), or 1 / m when alpha is 0. 
     * 
     * @param m
     *    double containing the mean. 
     * 
     * @return double value for the derivative. If the link function does not fall in the correct range, 
     *  a missing value of double, MissingValue, is returned.
     * </pre>
     */
	public double get1stDerivativeValue(double m) {
		double result = MissingValue.getMissing();

		if (alpha == 0.0) {
			// Only m = 0 is rejected, so negative means pass even though compute refuses them.
			if (m != 0.0) {
				result = 1 / m;
			}
		} else {
			result = Power.pow(m, alpha - 1);

			if (isValid(result)) {
				result *= alpha;
			} else {
				result = MissingValue.getMissing();
			}
		}
		return result;
	}

	/**
	 * <pre>
     * Computes the second derivative of this function evaluated at the supplied mean. 
     * The Link Function Derivative is defined as alpha * (alpha - 1) * m ^ (alpha - 2),
     * or -(1 / m^2) when alpha is 0. 
     *
     *  @param  m double containing the mean.
     *   
     *  @return double value for the derivative. If the mean does not fall in the correct range, 
     *  a missing value of double, MissingValue, is returned.
     </pre>
     */
	public double get2ndDerivativeValue(double m) {
		double result = MissingValue.getMissing();

		if (alpha == 0.0) {
			if (m != 0.0) {
				double powMinus2 = Power.pow(m, -2);
				if (!MissingValue.isMissing(powMinus2)) {
					result = -powMinus2;
				}
			}
		} else if (alpha == 1) {
			if (m != 0.0) {
				result = 0.0;
			}
		} else {
			// For alpha = 2, m^0 = 1 times 2 * 1 gives 2.
			result = Power.pow(m, alpha - 2);

			if (isValid(result)) {
				result *= (alpha * (alpha - 1));
			} else {
				result = MissingValue.getMissing();
			}
		}

		return result;
	}

	/**
	 * <pre>
     * Checks validity condition of passed double in order to verify if linking function will succeed.
     * 
     * @return true if passed value is valid, false otherwise.
     * </pre>
     */
	private boolean isValid(double x) {
		return x < Double.MAX_VALUE && x > -Double.MAX_VALUE;
	}

}
