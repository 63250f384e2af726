package com.qualara.ac.emmeans.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * <pre>
 * This class is used to describe the negative binomial link function, 
 * represented by the following formula: k * m / (1 + k * m).
 * 
 * It is used to derive values for the negative binomial Link function.
 * </pre> 
 */
@FromCppClass(value = "MCMATH_NAMESPACE::MCLinkNegBinomial")
public class LinkNegBinomial implements LinkFunction {
	
	/**
	 * k is fixed at construction; 0 gives log(0) in compute, and missing or infinite values in the
	 * inverse.
	 */
	private double k = 0.0;
	
	
	public LinkNegBinomial(double k){
		this.k = k;
	}

	/**
	 * <pre>
	 *     Computes value for the function for this instance of class. 
	 *     NegBinomial function is defined as(m > 0) ln( k*m/(1+k*m) ).
	 *     The input mean must be strictly greater than 0. 
	 * 
	 * @param m
	 *    double containing the mean. 
	 * 
	 * @return double containing the computed value. If this value is a missing value, 
	 * then m was out of range or k*m/(1+k*m) was not positive.
	 * </pre>
	 */
	public double compute(double m) {
		double result = MissingValue.getMissing();

		if ( m > 0.0 ) {
			double work = k * m;
			
			// work becomes k*m / (1 + k*m); for k = 1, m = 1 this gives 0.5, so compute returns ln
			// 0.5, about -0.693.
			work /= 1.0 + work;
			// A negative k can make work zero or negative, and then the log is skipped and missing
			// is returned.
			if ( work > 0.0 ) {
				result = Math.log( work );
			} 
		} 
		return result;
	}


    /**
     * Computes the inverse of this negative binomial function for a given linear predictor value. 

     * Computed inverse is defined as 1/k * exp(eta) / (1.0 - exp(eta)).
     * 

     *  Returns -1/k if eta > 709.0 and 0.0 if eta < -708.0.
     *  Returns missing value if exp(eta) = 1.0 or if output value is negative.
     *  
     * @param eta is linear predictor value.
     *  
     * @return double value of the inverse based on LinkFuction. If the eta is invalid, 
     *  a missing value of double, MissingValue, is returned.
     */
    public double   getInverseValue( double  eta ) {

        double result = MissingValue.getMissing(); 
    
        // For large eta, the -1/k answer is negative when k > 0 and is then turned into missing
        // below.
        if ( eta > 709.0 ) { 
			// Due to the asymptote at eta = ln(-1/k), this is not generally a dependable value.             
            result = -1.0/k;
        } else if ( eta < -708.0 ) {
            result = 0.0;
        } else {
        	double expEta = Math.exp( eta );
        	
        	// exp(eta) equals 1 at eta = 0, where the denominator 1 - exp(eta) would be 0.
        	if ( expEta != 1.0 ) {
        		// For k = 1, eta = ln 0.5: 0.5 / 0.5 / 1 = 1, the mean that gives ln 0.5 in
        		// compute.
        		result = expEta / (1.0 - expEta) / k;
        	}
        }
        
        // Positive eta with positive k gives a negative mean, which is turned into missing.
        if ( !MissingValue.isMissing(result) && result < 0.0) {
        	result = MissingValue.getMissing();
        }

        return result;
    }
    /**
     * Computes the first derivative of this negative binomial function evaluated at the supplied mean. 
     * Defined as 1 / (m * (1 + k * m)). Note that m must be strictly greater than 0.
     * 
     * Returns a missing value if m is less than or equal to 0.
     * 
     * @param m double containing value of supplied mean.
     * 
     * @return First derivative value of the mean. If the mean does not fall in the correct range,
     *  a missing value of double, MissingValue, is returned.
     */
    public double   get1stDerivativeValue( double  m ) {
      double result = MissingValue.getMissing();
      
      if ( m > 0.0 ) {
      	// For k = 1, m = 1: 1 / (1 * 2) = 0.5.
      	result = 1.0 / (m * (1.0 + (k * m)));
      } 
      return result;
    }


    /**
     * Computes the second derivative of this negative binomial function evaluated at the supplied mean. 
     * Defined as -(1 + 2 * k * m) / (m * (1 + k * m))^2. 
     * Note that m must be strictly greater than 0. 
     * 
     * Will return missing values if m <= 0.
     *
     *  @return double containing value of the second derivative of the mean. 
     *   A missing value will be returned if the mean does not fall in the correct range.
     */
    public double  get2ndDerivativeValue( double  m ) {
      double result = MissingValue.getMissing();

      if ( m > 0.0 ) {
      	double muOnePlusKMu = m * (1.0 + (k * m));
      	// Power.pow can return missing, and then result stays missing.
      	double powMinus2 = Power.pow( muOnePlusKMu , -2 );
      	if (!MissingValue.isMissing(powMinus2)) {
      		result = -(1 + 2 * k * m) * powMinus2;
      	}    	
      } 

      return result;
    }

}
