package com.qualara.ac.emmeans.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

/**
 * Logit link, log(m / (1 - m)); LinkLog extends this class and overrides every method.
 */
@FromCppClass(value = "MCMATH_NAMESPACE::MCLinkLogit")
public class LinkLogit implements LinkFunction {


  /**
   * Computes value for the function for this instance of class. The logit function is defined as 
   * log(m / (1-m)). Returns a missing value if m is not strictly between 0.0 and 1.0. 
   * 
   * @param m 
   *    double containing the mean. This value must be between 0 and 1, exclusive.
   * 
   * @return double containing the computed value. If this value is a missing value, then m was out of range.
   */
  public double compute(double m) {  
	double result = MissingValue.getMissing();
	
	double oneMinusM = 1.0 - m;
	// Testing 1 - m rather than m < 1 rejects means so close to 1 that 1 - m rounds to 0.
	if ( (m > 0) && (oneMinusM > 0.0) ) {
        result = Math.log( m / oneMinusM );
    } 
    
    return result;
  }
  

  /** 
   * Computes the inverse of this logit function for a given linear predictor value. 
   * eta represents the linear predictor value.
   * 
   * Computed  value is defined as exp(eta) / (1.0 + exp(eta)).
   * 
   * Returns 1.0 if eta > 709.780.
   * Returns 0.0 if eta < -744.440.
   * 
   *  @return double value of the inverse based on LinkFunction. 
   */
  public double   getInverseValue( double  eta ) {
    double result  = MissingValue.getMissing();
    // Above 709.78, exp overflows, and the ratio would be infinity over infinity, which is NaN, so
    // 1 is returned.
    if (eta > 709.780) {
    	result = 1.0;
    } else if (eta < -744.44 ) {
    	result = 0.0;
    } else {
    	result = Math.exp(eta) ;
    	// For eta = 0: exp(0) = 1, and 1 / (1 + 1) = 0.5.
    	result /= (1.0 + result) ;
    }

    return result;
  }
  

   /**
     * Computes the first derivative of this logit function evaluated at the supplied mean. 
     * The logit function derivative is defined as 1 / (m * (1-m)). 
     * The function expects that m will be between 0 and 1, exclusively.
     * 
     * @param m
     *    double containing the mean. 
     * 
     * @return double value for the derivative. If the mean does not fall in the correct range,
     *  a missing value of double, MissingValue, is returned.
     */
  public double  get1stDerivativeValue(double m) {
  
	double result  = MissingValue.getMissing();
	
	double oneMinusM = 1.0 - m;
	
    if ( (m > 0) && (oneMinusM > 0 ) ) {
		// For m = 0.5, 1 / (0.5 * 0.5) = 4.
		result = 1.0 / (m * oneMinusM);
    } 
    
    return result;	
  }


  /**
   * Computes the second derivative of this logit function evaluated at the supplied mean.
   *
   * The second derivative is defined as (2 * m - 1) / ((m * (1-m)) ^ 2). 
   * The function expects that m will be between 0 and 1, exclusively.
   * 
   * @param mu
   *    double containing the mean. 
   * 
   * @return double value for the derivative. If the mean does not fall in the correct range, 
   * a missing value of double, MissingValue, is returned.
   */
  public double   get2ndDerivativeValue( double mu ) {
    double result = MissingValue.getMissing();
    
    double oneMinusM = 1.0 - mu;
    
  	if ( (mu > 0) && (oneMinusM > 0) ) {
  		double prod = mu * oneMinusM;
		double powMinus2 = Math.pow( prod, -2.0 );
		if (!MissingValue.isMissing(powMinus2)) {
			// At mu = 0.5 the factor 2mu - 1 is 0, so the second derivative is 0 there.
			result = (2*mu - 1.0) * powMinus2;
		}  
  	}
    
    return result;  	
  }
  
}
