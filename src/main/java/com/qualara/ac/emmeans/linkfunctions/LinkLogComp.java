package com.qualara.ac.emmeans.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * <pre>
 * This class is used to describe the complementary log link function, represented by the following formula:
 * 1 - exp(Xb) (m = 1 - exp(Xb)).
 * </pre>
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkLogComp")
public class LinkLogComp implements LinkFunction {

	/**
	 * <pre>
	 * Computes value for the function for this instance of class, ln(1 - m),
	 * corresponding to the following equation:
	 * m = 1 - exp(Xb)
	 * 
	 * @param mu
	 *            double containing the mean. It must be less than 1.
	 * 
	 * @return double containing the computed value. If this value is a missing
	 *         value, then m was out of range.
	 * </pre>
	 */
	public double compute(double mu) {
		double result = MissingValue.getMissing();

		// Only means below 1 are accepted; any negative mean is allowed, because 1 - mu is then
		// above 1.
		double oneMinusMu = 1.0 - mu;

		if (oneMinusMu > 0) {
			result = Math.log(oneMinusMu);
		}

		return result;
	}

	/**
	 * <pre>
	 * Computes the inverse of this complementary log function for a given linear predictor value.
	 * eta represents the linear predictor value.
	 * The inverse is defined as 1 - exp(eta).
	 * Returns 1.0 if eta is less than -744.44, and missing values if eta is greater than 709.78 or if the inverse is greater than 1.
	 * 
	 * @return double value of the inverse based on LinkFunction. If the eta is invalid, a missing value of double, MissingValue, is returned.
	 * </pre>
	 */
	public double getInverseValue(double eta) {
		double result = MissingValue.getMissing();

		// For very negative eta, exp(eta) underflows, so the mean is exactly 1.
		if (eta < -744.44) {
			result = 1.0;
		} else if (eta <= 709.78) {
			result = 1.0 - Math.exp(eta);
		}

		if (!MissingValue.isMissing(result) && result > 1.0) {
			result = MissingValue.getMissing();
		}

		return result;
	}

	/**
	 * <pre>
	 * Computes the first derivative of this complementary log function evaluated at the supplied mean.
	 * This is defined as -(1 / (1-m)). 
	 * Note that m must be less than 1.
	 * 
	 *  @return double value for the derivative. 
	 *  If the mean does not fall in the correct range, a missing value of double, MissingValue, is returned.
	 * </pre>
	 */
	public double get1stDerivativeValue(double mu) {
		double result = MissingValue.getMissing();

		double oneMinusMu = 1.0 - mu;

		if (oneMinusMu > 0) {
			result = -1.0 / oneMinusMu;
		}
		return result;
	}

	/**
	 * <pre>
	 * Computes the second derivative of this complementary log function evaluated at the supplied mean.
	 * This is defined as -(1 / (1-m)^2). 
	 * Note that m must be less than 1.
	 * 
	 *  @return double value for the derivative. 
	 *  If the mean does not fall in the correct range, a missing value of double, MissingValue, is returned.
	 * </pre>
	 */
	public double get2ndDerivativeValue(double mu) {

		double result = MissingValue.getMissing();

		double oneMinusMu = 1.0 - mu;

		if (oneMinusMu > 0) {
			// For mu = 0.5, (1 - 0.5)^-2 = 4, so the result is -4.
			double powMinus2 = Power.pow(oneMinusMu, -2.0);
			if (!MissingValue.isMissing(powMinus2)) {
				result = -powMinus2;
			}
		}
		return result;
	}

}
