package com.qualara.ac.srf.sampling;

import com.qualara.math.statistics.DistributionFunctions;

/**
 * Beta variate generator; the uniform generator is shared with the inner normal generator so both
 * advance one stream.
 */
public class MCRNGBeta {
	/**
	 * Uniform random number generator.
	 */
	private MCRNGUCongruential fpURNGenerator = null;

	/**
	 * Indicates if the interface generator is allocated by our class.
	 */
	private boolean fOwnGenerator = true;

	/**
	 * Standard normal random number generator.
	 */
	private MCRNGNormal fSNormalRNGenerator = new MCRNGNormal(0.0, 1.0);

	  /**
     * Specifies the alpha parameter for the distribution.
     */
    private double fAlpha;


    /**
     * Specifies the beta parameter for the distribution.
     */
    private double fBeta;

	/**
	 * the exponent of the smallest number that can be used without
	 * generating an underflow
	 */
	private double fXMNLLG;
	
	
	/**
	 * the constructor is used for allowing seeds to be generated without having to set the uniform
	 * random number generator beforehand.
	 * @param a the alpha parameter
	 * @param b the beta parameter
	 */
    public MCRNGBeta (double a, double b)
    {
		fAlpha = a;
		fBeta = b;		
		// Lower bound for exp arguments; below it exp would underflow, so the result is taken as
		// 0.
		fXMNLLG = -708;
		// Non-positive parameters fall back to the uniform case alpha = beta = 1.
		if ((a <= 0.0) || (b <= 0.0))
		{
			fAlpha = 1.0;
			fBeta = 1.0;
		}
    }


	public void setSeed (double seed)
	{
		// Does nothing once any generator is set, so a seed after setURNGenerator is ignored.
		if (fpURNGenerator == null)
		{
			fpURNGenerator = new MCRNGUCongruential(seed);
			fOwnGenerator = true;
			fSNormalRNGenerator.setURNGenerator(fpURNGenerator);
		}
	}


	public double nextDouble ()
	{
		return getNextImpl (fAlpha, fBeta);
	}


    /**
     * This function returns a random number according to the given parameters.
     * @param a the alpha parameter
     * @param b the beta parameter
     * @return the beta random number
     */
    public double nextDouble(double a, double b){
    	
    	return getNextImpl (a, b);
    }

    /**
     * This method sets the uniform random number generator to use when 
     * generating random numbers from the beta distribution.
     * @param uRNGenerator the uniform random number generator
     */
    public void setURNGenerator (MCRNGUCongruential uRNGenerator){
    	// Get rid of our one
    	if (fOwnGenerator) {
    		fpURNGenerator = null;
    	}
		fpURNGenerator = uRNGenerator;
    	// Don't delete or new
    	fOwnGenerator = false;
		// The normal generator must draw from the same stream as this class.
		fSNormalRNGenerator.setURNGenerator( fpURNGenerator);
    } 	
    
	/**
	 * This function sets the alpha and beta parameters for the Beta Distribution.
	 * @param a the alpha parameter
	 * @param b the beta parameter
	 */
	public void setParameters (double a, double b){	
		if ((a <= 0.0) || (b <= 0.0))
		{
			fAlpha = 1.0;
			fBeta = 1.0;
		}
		else
		{
			fAlpha = a;
			fBeta = b;			
		}
	}
    
	
	/**
	 * get the beta random number
	 * @param a the alpha parameter
	 * @param b the beta parameter
	 * @return the beta random number
	 */
	private double getNextImpl(double a, double b){	
	            
		int mxstep = 5000;
		double r0 = 0.0;
		double r1 = 1.0;
		double r2 = 2.0;
		double rhalf = 0.5;
		double nraout = 0.0;
		
		double result = -1.0;

		// Without a generator, a fixed seed of 1 is used, so results repeat run to run.
		if (fpURNGenerator == null) {
			fpURNGenerator = new MCRNGUCongruential(1);
			fOwnGenerator = true;
			fSNormalRNGenerator.setURNGenerator( fpURNGenerator);
		}
		
		//		Choose method based on size of alpha and beta
		int method;
		// Both parameters above 1 use normal-proposal rejection, one equal to 1 has a closed form,
		// both below 1 use the power-ratio rejection; a non-positive parameter yields -1.
		if ((a > r0) && (b > r0))
		{
			if ((a > r1) && (b > r1))
			{
				method = 1;
			}
			else if ((a == r1) || (b == r1))
			{
				method = 3;
			}
			else
			{
				method = 2;
			}
		}
		else
		{
			method = -1;
		}
		
		if (method == 1){
 
			boolean qcont = true;
			int nsteps = 0;
			double e = a - r1;
			double f = b - r1;
			double c = e + f;
			double g = c * Math.log (c);
			double u = e / c;
			double s = rhalf / Math.sqrt (c);
			double compvl;
			while (qcont && nsteps < mxstep){
				nsteps++;
				double x = r2;
				// Proposals outside [0, 1] are redrawn, since the logs below need x strictly
				// inside.
				while ((x < r0) || (x > r1))
				{
					nraout = fSNormalRNGenerator.nextDouble();
					x = s * nraout + u;					
				}
				compvl = e * Math.log (x / e) + f * Math.log ((r1 - x) / f) + g + rhalf * nraout * nraout;
				
				double u1 = r0;
				// Zero is rejected so log(u1) stays finite.
				while (u1 <= r0)
				{
					u1 = fpURNGenerator.nextDouble();
				}
				if (Math.log (u1) <= compvl)
				{
					result = x;
					qcont = false;
				}
			}
			// After mxstep rejections the inverse distribution function is used, bounding run
			// time.
			if (qcont){
				method = 4;
			}
		}        
        
        
        if (method == 2){
            boolean qcont = true;
            int nsteps = 0;
            while (qcont && nsteps < mxstep)
            {
                nsteps++;
            	double u1 = r0;
            	while (u1 <= r0)
            	{
            		u1 = fpURNGenerator.nextDouble();
            	}
                double exparg = Math.log(u1) / a;
                double c;
                if (exparg >= fXMNLLG)
                        c = Math.exp(exparg);
                else
                        c = r0;
                
                double u2 = r0;
            	while (u2 <= r0)
            	{
            		u2 = fpURNGenerator.nextDouble();
            	}
                exparg = Math.log(u2) / b;
                double d;
                if (exparg >= fXMNLLG)
                        d = Math.exp(exparg);
                else
                        d = r0;
                double w = c + d;
                // Accepted only when c + d lies in (0, 1]; otherwise another pair is drawn.
                if ((w > r0) && (w <= r1))
                {
                	result = c / w;
                	qcont = false;
                }
            }
            if (qcont){
            	method = 4;
            }
        }

        if (method == 3){
//        	Special cases
            double u1 = fpURNGenerator.nextDouble();

            if ((a == r1) && (b == r1)){
                result = u1;
            }
            else if (b == r1)
            {
            	// With b = 1 the result is u1 to the power 1/a, or 0 when that would underflow or
            	// u1 is 0.
            	result = r0;
                if (u1 > r0)
                {
            	    double exparg = Math.log(u1) / a;
                    if (exparg >= fXMNLLG)
                    	result = Math.exp(exparg);
                }
            }
            else if (a == r1)
            {
            	result = r1;
                if (u1 > r0)
                {
            	    double exparg = Math.log(u1) / b;
                    if (exparg >= fXMNLLG)
                    	result = r1 - Math.exp(exparg);
                }
            }

        }

        if (method == 4) {
        	// fall back to the inverse distribution function
        	double u1 = fpURNGenerator.nextDouble();
        	result=DistributionFunctions.idfBeta(u1, a, b);
        }        
        return result;        
    }
}
