/*
 * Evaluates, at a point s, one of two integrands selected by the enum: s^(1/lambda^2 - 1) *
 * exp(-s), or that same term multiplied by log(s). The two-argument constructor sets both the type
 * and lambda; the default constructor leaves lambda unset, so eval yields NaN until setParams is
 * called.
 */
package com.qualara.ac.paramdistfit.mle;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.util.ContFunction;

/**
 * Helper class for computing the derivative of the GeneralizedGamma pdf
 * calculated in the zero-point
 */
public class GeneralizedGammaDerivFun implements ContFunction {

	public static enum GzGammaFunType {
		IntegrandIDIG,  // s^(1/lambda^2 - 1) * exp(-s) * log(s)
		IntegrandIG     // s^(1/lambda^2 - 1) * exp(-s)
	}
	
	private GzGammaFunType fun = GzGammaFunType.IntegrandIDIG;
	private double lambda		= Double.NaN;
	private double invL2m1    	= Double.NaN;	
	
	public GeneralizedGammaDerivFun( ){
		 
	}
	
	public GeneralizedGammaDerivFun( GzGammaFunType fun, double lambda) {
		setFunType( fun );
		setParams( lambda );
	}
	
	public void  setFunType( GzGammaFunType fun) {
		this.fun = fun;
	}

	public void setParams( double lambda ){
		if (lambda <= 0)
		{
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}         
		this.lambda    = lambda;
		// Precomputes the power exponent once per lambda; for example lambda = 0.5 gives 1/0.25 -
		// 1 = 3.
		this.invL2m1   = 1.0 / lambda / lambda - 1.0;
	
	}
	
	 @Override
    public double eval( double funArg ){

    	// Stays NaN when the type is null, since neither branch matches.
    	double result = Double.NaN;

    	if ( fun == GzGammaFunType.IntegrandIDIG ){
    		result = computeIntegrandIDIG( funArg );
    	}
    	else if ( fun == GzGammaFunType.IntegrandIG ){
    		result = computeIntegrandIG( funArg );
    	}
    	 
    	return result;

    }
	
	public  double computeIntegrandIDIG( double s) {
		double result = Double.NaN;
		
		if (s < 0) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

			}
		 // Returning 0 at s = 0 avoids taking log(0).
		 if (s == 0) {
				return 0;
			} 
		
		 final double logS = Math.log(s);
		 // The power and exp(-s) are combined in log space, so a huge s^k and a tiny exp(-s) are
		 // never formed separately.
		 final double expArg = logS * invL2m1 - s; 
		 final double expFun = Math.exp(expArg);
		
		result = expFun * logS;
		
    	return result;
	}
	
	public  double computeIntegrandIG( final double s) {
		if (s < 0) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
			}
		 if (s == 0) {
				return 0;
			} 
		
		 final double expArg = Math.log(s) * invL2m1 - s;
		 final double expFun = Math.exp(expArg);
		 return expFun;
		 
	}
}
