/*
 * Negative binomial link with k fixed at construction: compute gives ln(k·mu/(1 + k·mu)), and
 * getInverseValue solves that for mu as (exp(eta)/(1 − exp(eta)))/k. The derivatives are 1/(mu(1 +
 * k·mu)) and −(1 + 2k·mu)/(mu(1 + k·mu))². Negative inverse results become missing.
 */
package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * This class contains the definition of the MCLinkNegBinomial class. This class represents the
 * negative binomial link function definition and evaluation. 
 * 
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkNegBinomial")
public class LinkNegBinomial implements LinkFunction {
	/**
	 * Set from the factory's link_param; the one-argument factory method passes 0.0, and with k =
	 * 0 compute finds a zero ratio and returns missing.
	 */
	private double k = 0.0;

	public LinkNegBinomial ( double k ) {
		this.k = k;
	}

	@Override
	public double compute( double mu ) {
		double result = MissingValue.getMissing();

		if ( mu > 0.0 ) {
			double work = k * mu;
			work = work / (1.0 + work);
			if ( work > 0.0 )
				result = Math.log( work );
		}

		return result;
	}

	@Override
	public double getInverseValue( double eta ) {
		double result = MissingValue.getMissing();

		if ( eta > 709.0 )
			result = -1.0 / k;

		else if ( eta < -708.0 )
			result = 0.0;

		else {
			double expEta = Math.exp( eta );
			// exp(eta) = 1 happens at eta = 0 and would divide by zero, so the result stays
			// missing; for k = 1 and eta = ln 0.5 the result is 0.5/0.5 = 1.
			if ( expEta != 1.0 )
				result = (expEta / (1.0 - expEta)) / k;
		}

		if ( !MissingValue.isMissing( result ) && result < 0.0 )
			result = MissingValue.getMissing();

		return result;
	}

	@Override
	public double get1stDerivativeValue( double mu ) {
		double result = MissingValue.getMissing();
		if ( mu > 0.0 )
			result = 1.0 / (mu * (1.0 + k * mu));

		return result;
	}

	@Override
	public double get2ndDerivativeValue( double mu ) {

		double result = MissingValue.getMissing();
		if ( mu > 0.0 ) {

			double muOnePlusKMu = mu * (1.0 + k * mu);
			double powMinus2 = Power.pow( muOnePlusKMu , -2.0 );
			if ( !MissingValue.isMissing( powMinus2 ) )
				result = -(1.0 + 2.0 * k * mu) * powMinus2;
		}

		return result;

	}

}
