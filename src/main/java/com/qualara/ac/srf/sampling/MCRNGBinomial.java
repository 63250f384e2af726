package com.qualara.ac.srf.sampling;

/**
 * Binomial variate generator; large trial counts are reduced by splitting with beta draws, small
 * ones counted directly.
 */
public class MCRNGBinomial {
	/**
	 * Uniform random number generator.
	 */
	private MCRNGUCongruential fpURNGenerator = null;

	/**
	 * Indicates if the our class allocated the interface generator.
	 */
	private boolean fOwnGenerator = true;

	/**
	 * Beta random number generator.
	 */
	private MCRNGBeta fBetaRNGenerator = new MCRNGBeta(1.0, 1.0);

	/**
	 * n specifies the number of bernoulli trials.
	 */
	private double fN;	

	/**
	 * p specifies the probability of "success" for each trial.
	 */
	private double fP;
	

	/**
	 * This class is used for allowing seeds to be generated without having to set the uniform
	 * random number generator beforehand.
	 * @param n the number of trials
	 * @param p the probability of success
	 */
	public MCRNGBinomial (double n, double p)
	{
		fN = n;
		fP = p;		
		// Invalid parameters become n = 0, p = 0, which always yields 0.
		if ((n < 0.0) || (n != Math.floor(n)) ||
			( p < 0.0) || (p > 1.0))
		{
			fN = 0.0;
			fP = 0.0;
		}	
	}

	
    /**
     * Sets the uniform random number generator to use when generating random 
     * numbers from the binomial distribution.
     * @param uRNGenerator the uniform random number generator
     */
    public void setURNGenerator (MCRNGUCongruential uRNGenerator)
    {
    	// Get rid of our one
    	if (fOwnGenerator) {
    		fpURNGenerator = null;
    	}
		fpURNGenerator = uRNGenerator;
    	// Don't delete or new
    	fOwnGenerator = false;    		
		fBetaRNGenerator.setURNGenerator( fpURNGenerator);
    }


    /**
     * This function sets the N and P parameters for the Binomial Distribution.
     * @param n the number of trials
     * @param p the probability of success
     */
	public void setParameters (double n, double p){
		
		if ((n < 0.0) || (n != Math.floor(n)) ||
				( p < 0.0) || (p > 1.0))
		{
			fN = 0.0;
			fP = 0.0;
		}
		else
		{
			fN = n;
			fP = p;  
		}
	}

    
    /**
     * This function returns a random number according to the parameters 
     * specified in the function call
     * @param n the number of trials
     * @param p the probability of success
     * @return the double binomial random number
     */
    public double nextDouble (double n, double p){
	
		double rv = 0.0;

		// Invalid arguments return 0 instead of throwing.
		if ( !(n < 0.0) && n==Math.floor(n) && !(p < 0.0) && !(p > 1.0))
		{
			rv = getNextImpl(n, p);
		}
		
		return rv;
    }
    
    /**
     * @return the random number according to the set parameters
     */
    public double nextDouble ()
    {
		return getNextImpl (fN, fP);
    }
    
    
    /**
     * Creates a seeded uniform generator if none has been set yet.
     * @param seed the seed of the uniform generator
     */
    public void setSeed (double seed)
    {
		if (fpURNGenerator == null){
			fpURNGenerator = new MCRNGUCongruential(seed);
			fOwnGenerator = true;
			fBetaRNGenerator.setURNGenerator(fpURNGenerator);
		}
    }
    

    
    
    
    private double getNextImpl(double n, double p){
        
    	double rv = 0.0;
    	if (n > 0.0 && p > 0.0){
    		if (fpURNGenerator == null) {
    			fpURNGenerator = new MCRNGUCongruential(1);
    			fOwnGenerator = true;
        		fBetaRNGenerator.setURNGenerator( fpURNGenerator);
    		}
                
            int BIGA_ = 100;
    		
            boolean qcont = true;
            // Casting truncates; n above Integer.MAX_VALUE is not representable.
            int c = (int) n;
            double d = p;
            int k = 0;
            double y = 0.0;
            double h = 1.0;             
            while (qcont) {                 
                if (c < BIGA_) {
                	rv = k + simpleMethod(c, d);
                	qcont = false;
                }else{
                	// An even count is made odd with one Bernoulli trial, so the two halves have
                	// equal size s.
                	if ((c%2) == 0) {
                		c--;
                		double uraout = fpURNGenerator.nextDouble();
                		if (uraout <= d){
                			k++;
                		}
                	}                	
                	int s = (c+1)/2;
                	double rs = (double) s;
                	// g is the s-th order statistic of 2s-1 uniforms, scaled to the remaining
                	// interval [y, y + h].
                	double g = h * fBetaRNGenerator.nextDouble(rs, rs);
                	double z = y + g;
                	// If the median falls below p, the lower s trials all succeed and the search
                	// continues above it; otherwise it continues below with a rescaled
                	// probability.
                	if (z <= p) {
                		y = z;
                		h = h - g;
                		d = (p-z) / h;
                		k = k + s;                		
                	}else{
                		h = g;
                		d = (p-y) / h;
                	}
                	c = s - 1;
                }
            }

    	}
        return rv;
	}	
    
    

	    
	private int simpleMethod (int n, double p)
	{
            int result = 0;

        	// p of 0 or outside [0, 1] gives 0 successes; p of exactly 1 gives n without drawing.
        	if ((p > 0.0) && (p < 1.0)){
			for (int i=0; i < n; i++){
				if (fpURNGenerator.nextDouble() <= p)
				{
                                    result++;
				}
			}
                } else if (p == 1.0){
                    result = n;
		}
                return result;
	}
}
