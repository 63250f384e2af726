/*
 * Computes AIC, corrected AIC, BIC and consistent AIC from a log-likelihood, a case count N and a
 * parameter count D. Each returns missing when the log-likelihood is missing or the inputs leave
 * its formula undefined.
 */
package com.qualara.ac.generalizedlinear.postestimation;

import com.qualara.math.MissingValue;

public class InformationCriteria {
    /**
     * Log likehood, which was computed by other class, input by this method constructor.
     */
    private double loglikehood = 0;
    /**
     * The number of cases.
     */
    private long NValue = 0;
    /**
     * How many parameters are estimated in the algorithm.
     */
    private int DValue = 0;

    public InformationCriteria(double loglikehood, long N, int D) {
        this.loglikehood = loglikehood;
        this.NValue = N;
        this.DValue = D;
    }

    public double getAICValue() {
        double result = MissingValue .getMissing();

        if(!MissingValue.isMissing(loglikehood))
            result = 2.0*(DValue - loglikehood);
        
        return result;
    }

    public double getAICCValue() {
    	double result = MissingValue .getMissing();
    	// With N = 20 and D = 3 the denominator is 16, so the result is 2(3 × 1.25 −
    	// log-likelihood); N ≤ D + 1 gives missing.
    	double denom = (double)NValue - DValue - 1.0;
        
        if(!MissingValue.isMissing(loglikehood) && denom > 0)
            result = 2.0*(DValue*((double)NValue/denom) - loglikehood);
        
        return result;
    }

    public double getBICValue() {
        double result = MissingValue .getMissing();
        
        // Needs N > 0 so that the logarithm is defined.
        if(!MissingValue.isMissing(loglikehood) && NValue > 0)
            result = DValue*Math.log(NValue) -2.0*loglikehood;
        
        return result;
    }
    
    public double getCAICValue(){
        double result = MissingValue .getMissing();
        
        // Adds D beyond BIC through the extra 1 inside the parentheses.
        if(!MissingValue.isMissing(loglikehood) && NValue > 0)
            result = (DValue*(Math.log(NValue) + 1.0)) - 2.0*loglikehood;
        
        return result;
    }
}
