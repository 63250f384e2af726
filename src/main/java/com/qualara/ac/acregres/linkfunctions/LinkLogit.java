/*
 * Logit link for mu strictly inside (0,1): compute gives ln(mu/(1 − mu)) and getInverseValue the
 * logistic exp(eta)/(1 + exp(eta)). The derivatives are 1/(mu(1 − mu)) and (2mu − 1)/(mu(1 −
 * mu))². LinkCumLogit inherits compute and the inverse from here.
 */
package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

/**
 * Represents the logit link function definition and evaluation.
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkLogit")
public class LinkLogit implements LinkFunction {

	@Override
	public double compute( double mu ) {
		double result = MissingValue.getMissing();
		
		double oneMinusMu = 1.0 - mu;
		
		if ( mu > 0.0 && oneMinusMu > 0.0 )
			result = Math.log( mu / oneMinusMu );
		
		return result;
	}

	@Override
	public double getInverseValue( double eta ) {
		double result = MissingValue.getMissing();

		// exp above 709.78 overflows to infinity, and infinity/(1 + infinity) is NaN, so the limit
		// 1 is returned directly.
		if ( eta > 709.78 ) // ~ log( DBL_MAX )
			result = 1.0;
		else if ( eta < -744.44 ) // ~ log( Double.MIN_VALUE )
			result = 0.0;
		else {
			result = Math.exp( eta );
			result = result / (1.0 + result );
		}

		return result;
	}

	@Override
	public double get1stDerivativeValue( double mu ) {
		double result = MissingValue.getMissing();

		double oneMinusMu = 1.0 - mu;

		if ( mu > 0.0 && oneMinusMu > 0.0 )
			result = 1.0 / ( mu * oneMinusMu );

		return result;
	}

	@Override
	public double get2ndDerivativeValue( double mu ) {
		double result = MissingValue.getMissing();
		
		double oneMinusMu = 1.0 - mu;

		if ( mu > 0.0 && oneMinusMu > 0.0 ) {
			// For mu = 0.8: prod = 0.16, so the first derivative is 6.25 and this gives 0.6 ×
			// 39.0625 = 23.4375.
			double prod = mu * oneMinusMu;
			double powMinus2 = Math.pow( prod , -2.0 );
			if ( !MissingValue.isMissing( powMinus2 ) )
			result = (2.0 * mu - 1.0) * powMinus2;			
		}
		
		return result;
	}

}
