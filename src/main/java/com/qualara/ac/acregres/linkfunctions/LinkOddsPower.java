/*
 * Odds power link with exponent alpha, reducing to the logit when alpha is 0. Otherwise compute
 * gives ((mu/(1 − mu))^alpha − 1)/alpha, and getInverseValue raises 1 + alpha·eta to 1/alpha and
 * maps the result r to r/(1 + r). Each power is checked with isValid, and a non-finite one makes
 * the result missing; the inverse also drops results outside [0,1].
 */
package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * This class contains the definition of the <code>MCLinkOddsPower</code> class. 
 * This class represents the odds power link function definition and evaluation. 
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkOddsPower")
public class LinkOddsPower implements LinkFunction {
	/**
	 * Fixed at construction from the factory's link_param, which the one-argument factory method
	 * sets to 0.0, selecting the logit branches.
	 */
	private double alpha;
	
	public LinkOddsPower(double alpha) {
		this.alpha = alpha;
	}

	@Override
	public double compute(final double mu) {
		double result = MissingValue.getMissing();

		if ( mu > 0.0 && mu < 1.0 ) {
			double ratio = mu / ( 1.0 - mu );
			if ( alpha == 0.0 ) {
				result = Math.log( ratio );
			}
			else {
				result = Power.pow( ratio , alpha );
				if ( isValid(result) )
					result = (result - 1.0) / alpha;
				else
					result = MissingValue.getMissing();
			}
		}

		return result;
	}

	/**
	 * Both comparisons fail for NaN, ±infinity and ±Double.MAX_VALUE itself, so only finite values
	 * strictly inside that range pass.
	 */
	private boolean isValid (double x) {
		return (x < Double.MAX_VALUE && x > -Double.MAX_VALUE);
	}

	@Override
	public double getInverseValue(final double eta) {
		double result = MissingValue.getMissing();

		if ( alpha == 0.0 ) {
			double expon = Math.exp( eta );
			if ( isValid(expon) ) {
				result = expon / ( 1.0 + expon );
			}
		}
		else {
			// For alpha = 1 and eta = 2: powArg = 3, r = 3 and the result is 0.75, matching
			// compute(0.75) = (3 − 1)/1 = 2.
			double powArg = 1.0 + alpha * eta;
			result = Power.pow( powArg, 1.0 / alpha );
			if ( isValid(result) ) {
				result = result / (1.0 + result );
			}
			else
				result = MissingValue.getMissing();
		}

		if ( !MissingValue.isMissing( result ) && ( result < 0.0 || result > 1.0 ) )
		{
			result = MissingValue.getMissing();
		}

		return result;
	}

	@Override
	public double get1stDerivativeValue(final double mu) {
		double result = MissingValue.getMissing();

		if ( mu > 0.0 && mu < 1.0 ) {
			double ratio = mu / ( 1.0 - mu );
			double product = mu * ( 1.0 - mu );
			if ( alpha == 0.0 ) {
				result = 1.0 / product;
			}
			else
			{
				result = Power.pow( ratio, alpha );
				if ( isValid(result) ) {
					result = result / product;
				}
				else {
					result = MissingValue.getMissing();
				}
			}
		}

		return result;
	}

	@Override
	public double get2ndDerivativeValue(final double mu) {
			double result = MissingValue.getMissing();

			if ( mu > 0.0 && mu < 1.0 ) {
				double ratio = mu / ( 1.0 - mu );
				double product = mu * ( 1.0 - mu );
				if ( alpha == 0.0 ) {
					double powMinus2 = Power.pow( product, -2.0 );
					if ( isValid(powMinus2) ) {
						result = (2.0 * mu - 1.0) * powMinus2;
					}
				}
				else {
					result = Power.pow( ratio , alpha );
					if ( isValid(result) ) {
						result = result / product;
						// This is the derivative of ratio^alpha/(mu(1 − mu)); for alpha = 1 and mu
						// = 0.75 it gives 16 × (0 + 8) = 128, equal to 2/(1 − mu)³.
						result = result * ( ( alpha - 1.0 ) / mu + ( alpha + 1.0 ) / ( 1.0 - mu ) );
					}
					else
						result = MissingValue.getMissing();
				}
			}

			return result;
	}

}
