/*
 * Complementary log link: compute returns ln(1 − mu), getInverseValue returns 1 − exp(eta), and
 * the derivatives are −1/(1 − mu) and −1/(1 − mu)². Every method that takes mu returns missing
 * once 1 − mu is not positive.
 */
package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * Represents the complementary log link function definition and evaluation. 
 *
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkLogComp")
public class LinkLogComp implements LinkFunction {
	
	@Override
	public double compute( double mu ) {
		double result = MissingValue.getMissing();
		
		// For mu = 0.5: compute gives ln 0.5 ≈ −0.693, the first derivative −2 and the second −4.
		double oneMinusMu = 1.0 - mu;
		
		if ( oneMinusMu > 0.0 )
			result = Math.log( oneMinusMu );
		
		return result;
	}

	@Override
	public double getInverseValue( double eta ) {
		double result = MissingValue.getMissing();	
				
		// Below −744.44 exp(eta) underflows to zero, so the result is fixed at 1; above 709.78 it
		// stays missing instead of using an overflowing exp.
		if ( eta < -744.44 ) // ~ log( Double.MIN_VALUE )
			result = 1.0;
		else if ( eta <= 709.78 ) // ~ log( DBL_MAX )
			result = 1.0 - Math.exp( eta );
		
		if ( !MissingValue.isMissing( result ) && result > 1.0 )
			result = MissingValue.getMissing();				
		
		return result;
	}

	@Override
	public double get1stDerivativeValue( double mu ) {
		double result = MissingValue.getMissing();
		
		double oneMinusMu = 1.0 - mu;
		
		if ( oneMinusMu > 0.0 )
			result = -1.0 / oneMinusMu;
		
		return result;
	}

	@Override
	public double get2ndDerivativeValue( double mu ) {
		double result = MissingValue.getMissing();
		
		double oneMinusMu = 1.0 - mu;
		
		if ( oneMinusMu > 0.0 ) {
			double powMinus2 = Power.pow( oneMinusMu , -2.0 );
			if ( !MissingValue.isMissing( powMinus2 ) )
			result = -powMinus2;	
		}
		
		return result;
	}

}
