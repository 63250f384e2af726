package com.qualara.ac.emmeans.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * <pre>
 * Link function for the exponentiated logit transformation. If the input alpha is set to 0,
 * this equation becomes exactly the logit function.
 * 
 * When applying this Link Function to data, the exponentiated logit transformation uses mean values (m).
 * The mean values must be between 0 and 1, exclusively. 
 * 
 * </pre>
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkOddsPower")
public class LinkOddsPower implements LinkFunction {

	/**
	 * alpha is fixed at construction; exactly 0.0 selects the logit branches in every method.
	 */
	private double alpha;

	/**
	 * Construct function with the non-default constructor. The constructor sets the value of alpha.
	 * 
	 * @param alpha
	 *            double alpha
	 */
	public LinkOddsPower(double alpha) {
		this.alpha = alpha;
	}

	/**
	 * <pre>
	 * Computes value for the function for this instance of class using the following equation:
	 * m = [(mu / 1- mu)^alpha - 1] / alpha
	 * 
	 * @param mu double containing the mean. 
	 * 
	 * @return double containing the computed value. 
	 * If this value is a missing value, then mu was out of range or the power overflowed.
	 * </pre>
	 */
	public double compute(double mu) {

		double result = MissingValue.getMissing();

		if (mu > 0.0 && mu < 1.0) {
			// For mu = 0.5 the ratio is 1, so compute gives 0 for every alpha.
			double ratio = mu / (1.0 - mu);
			if (alpha == 0.0) {
				result = Math.log(ratio);
			} else {
				result = Power.pow(ratio, alpha);

				// An infinite or NaN power fails isValid, so the result becomes missing.
				if (isValid(result)) {
					result = (result - 1.0) / alpha;
				} else {
					result = MissingValue.getMissing();
				}
			}
		}

		return result;
	}

	/**

	 * <pre>
	 * Computes the inverse of this function for a given linear predictor value.  
	 * eta represents the linear predictor value. Computed  value is defined as 
	 * p / (1 + p) where p = (1 + alpha * eta )^(1/alpha) when alpha is not 0,
	 * and exp(eta) / (1 + exp(eta)) when alpha is 0.
	 * 
	 * @return double value of the inverse. If it cannot be computed or falls outside of 0 to 1, 
	 * a missing value of double, MissingValue is returned.
	 * </pre>
	 */
	public double getInverseValue(double eta) {
		double result = MissingValue.getMissing();

		if (alpha == 0.0) {
			double expon = Math.exp(eta);
			if (isValid(expon)) {
				result = expon / (1.0 + expon);
			}
		} else {
			// The power argument 1 + alpha * eta may be negative, and then Power.pow decides the
			// result.
			double powArg = 1 + alpha * eta;

			// For alpha = 1, eta = 0: 1^1 = 1, and 1 / 2 = 0.5.
			result = Power.pow(powArg, 1 / alpha);

			if (isValid(result)) {
				result /= (1.0 + result);
			} else {
				result = MissingValue.getMissing();
			}
		}

		// Values outside [0, 1], such as from a negative power result, become missing.
		if (!MissingValue.isMissing(result) && (result < 0.0 || result > 1.0)) {
			result = MissingValue.getMissing();
		}

		return result;
	}
	
	/**
	 * Computes the first derivative of this function evaluated at
	 * the supplied mean. Note that m must fall between (not including) 0 and
	 * 1. 
	 * 
	 * @return double value for the derivative. If the mean does not fall
	 *         within the correct range, a missing value of double,
	 *         MissingValue, is returned.
	 */
	public double get1stDerivativeValue(double mu) {
		double result = MissingValue.getMissing();

		if (mu > 0.0 && mu < 1.0) {
			double ratio = mu / (1.0 - mu);
			// For mu = 0.5, product = 0.25 and ratio^alpha = 1, so the derivative is 4 for any
			// alpha.
			double product = mu * (1 - mu);
			if (alpha == 0.0) {
				result = 1.0 / product;
			} else {
				result = Power.pow(ratio, alpha);

				if (isValid(result)) {
					result /=  product;
				} else {
					result = MissingValue.getMissing();
				}
			}
		}

		return result;
	}

	/**
	 * Computes the second derivative of this function evaluated at the
	 * supplied mean. Note that m must fall between (not including) 0 and 1 
	 * 
	 * @return double value for the derivative. If the mean does not fall
	 *         within the correct range, a missing value of double,
	 *         MissingValue, is returned.
	 */
	public double get2ndDerivativeValue(double mu) {
		double result = MissingValue.getMissing();

		if (mu > 0.0 && mu < 1.0) {
			double ratio = mu / (1.0 - mu);
			double product = mu * (1 - mu);
			if (alpha == 0.0) {
				double powMinus2 = Power.pow(product, -2.0);

				if (isValid(powMinus2)) {
					result = (2 * mu - 1.0) * powMinus2;
				}
			} else {
				result = Power.pow(ratio, alpha);

				if (isValid(result)) {
					result /= product;
					// This factor is the derivative of log(ratio^alpha / product); for alpha = 1
					// it becomes 2 / (1 - mu).
					result *= ((alpha - 1) / mu + (alpha + 1) / (1 - mu));
				} else {
					result = MissingValue.getMissing();
				}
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
		// NaN and both infinities fail both comparisons, so only finite values pass; finite values
		// equal to ±MAX_VALUE also fail.
		return x < Double.MAX_VALUE && x > -Double.MAX_VALUE;
	}
}
