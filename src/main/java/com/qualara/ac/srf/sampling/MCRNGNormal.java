package com.qualara.ac.srf.sampling;

/**
 * Normal variate generator; fields are public, so callers can change them without the checks in
 * setParameters.
 */
public class MCRNGNormal {
	 /**
     * Uniform random number generator.
     */
    public MCRNGUCongruential fpURNGenerator = null;

    /**
     * Indicates if our class allocated the interface generator.
     */
    public boolean fOwnGenerator = true;

    /** 
     * Specifies the mean.
     */
    public double fMean;

    /**
     * Specifies the standard deviation.
     */
    public double fStdDev;


	/**
	 * the constructor is used for allowing seeds to be generated without having to set the uniform
	 * random number generator beforehand.
	 * @param m mean
	 * @param d standard deviation
	 */
     public MCRNGNormal (double m, double d){
        fMean = m; 
		fStdDev = d;
		// Only a negative deviation is rejected; 0 yields the mean every time.
		if (fStdDev < 0.0){
			// invalid standard deviation: fall back to the standard normal
			fMean = 0.0;
			fStdDev = 1.0;
		}
     }
   
    /**
     * Sets the uniform random number generator to use when generating random 
     * numbers from the normal distribution.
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
    }

    /**
     * @return the normal double random number according to the specified parameters.
     */
    public double nextDouble (){
    	return getNextImpl (fMean, fStdDev);
    }
    
    
    /**
     * Creates a seeded uniform generator if none has been set yet.
     * @param seed the seed of the uniform generator
     */
    public void setSeed (double seed){    	
    	if (fpURNGenerator == null) {
    		fpURNGenerator = new MCRNGUCongruential(seed);
    		fOwnGenerator = true;
    	}
    }
    
    
    /**
     * @param m mean
     * @param d standard deviation
     * @return the normal double random number
     */
    public double nextDouble (double m, double d){
		if (d < 0.0){
			m = 0.0;
			d = 1.0;
		}
		return getNextImpl (m, d);
    }
    
    
    /**
     * This function sets the mean and standard deviation parameters for the
     * Normal Distribution.
     * @param m mean
     * @param d standard deviation
     */
    public void setParameters (double m, double d){	
		if (d < 0.0){
			fMean = 0.0;
			fStdDev = 1.0;
		}else{
			fMean = m;
			fStdDev = d;
		}
	}

    
    
	/**
	 * the method is used to create the random number based on the specific parameters
	 * @param m mean
	 * @param d standard deviation
	 * @return the created random number
	 */
	private double getNextImpl(double m, double d){
//		constants of the rejection method
		double a = 2.216035867166471;
		double asqhal = 2.455407482284127;
		double c1 = 1.13113163544418;
		double c21 = 0.479727404222441;
		double c22 = 0.595507138015940;
		double c23 = 0.805577924423817;
		double c24 = 0.053377549506886;
		double c31 = 0.479727404222441;
		double c32 = 1.105473661022070;
		double c33 = 0.872834976671790;
		double c34 = 0.049264496373128;
		double c42 = 0.630834801921960;
		double c43 = 0.755591531667601;
		double c44 = 0.034240503750111;
		double c5 = 0.986655477086949;        
		double ubd1 = 0.884070402298758;
        double ubd2 = 0.911312780288703;
        double ubd3 = 0.958720824790463;
        double ubd4 = 0.973310954173898;

        double result = 0;
        double v = 0;
        double w = 0;
        
		if (fpURNGenerator == null) {
			fpURNGenerator = new MCRNGUCongruential(1);
			fOwnGenerator = true;
		}
       
		double u = fpURNGenerator.nextDouble();
		
        // Most draws (u below ubd1) take the cheap central step with one extra uniform; the other
        // bands use rejection loops.
        if (u < ubd1)
        	result = a * (c1 * u + fpURNGenerator.nextDouble()) - a;
        else if (u < ubd2)
		{
			boolean bRej = true;
			while (bRej)
			{
				v = fpURNGenerator.nextDouble();
				w = fpURNGenerator.nextDouble();
				double minV = v;
				double maxV = v;
				if (w < minV)
					minV = w;
				if (w > maxV)
					maxV = w;
				
				result = c21 - c22 * minV;
				if (maxV <= c23)
				{
					bRej = false;
				}
				else if (result >= 0)
				{
					bRej = (c24 * Math.abs (v - w) > RVAuxF (result));
				}
			}
			// The sign comes from the order of v and w, so each band covers both tails
			// symmetrically.
			if (v >= w)
				result = -result;
		}
		else if (u < ubd3)
		{
			boolean bRej = true;
			while (bRej)
			{
				v = fpURNGenerator.nextDouble();
				w = fpURNGenerator.nextDouble();
				double minV = v;
				double maxV = v;
				if (w < minV)
					minV = w;
				if (w > maxV)
					maxV = w;
				
				result = c31 + c32 * minV;
				if (maxV <= c33)
				{
					bRej = false;
				}
				else
				{
					bRej = (c34 * Math.abs (v - w) > RVAuxF (result));
				}
			}
			if (v >= w)
				result = -result;
		}
		else if (u < ubd4)
		{
			boolean bRej = true;
			while (bRej)
			{
				v = fpURNGenerator.nextDouble();
				w = fpURNGenerator.nextDouble();
				double minV = v;
				double maxV = v;
				if (w < minV)
					minV = w;
				if (w > maxV)
					maxV = w;
				
				result = a - c42 * minV;
				if (maxV <= c43)
				{
					bRej = false;
				}
				else
				{
					bRej = (c44 * Math.abs (v - w) > RVAuxF (result));
				}
			}
			if (v >= w)
				result = -result;
		}
		else
		{
			// Tail beyond a: rejection using an exponential proposal, then a square root to map
			// back.
			boolean bRej = true;
			while (bRej)
			{
				v = fpURNGenerator.nextDouble();
				result = asqhal - Math.log (fpURNGenerator.nextDouble());
				bRej = (v * v * result > asqhal);
			}
			result = Math.sqrt (result + result);
			if (u >= c5)
				result = -result;
		}
		// Scales the standard variate; e.g. m = 5, d = 2, standard 1.5 gives 8.
		return m + d * result;
	}
	
	
	/**
	 * This function implements the auxiliary function used by the rejection steps of getNextImpl.
	 */
	private static double RVAuxF (double x)
	{
		double a = 2.216035867166471;
		double c1 = 0.39894228040143270;
		double p1 = 0.18002519106856300;

		double result;		
		// Returns 0 at x = 0, and clamps negative values to 0.
		if (x != 0.0){
			double diff = a - Math.abs ((double) x);
			if (diff < 0.0){
				diff = 0.0;
			}
			result = c1 * Math.exp (-0.5 * x * x) - p1 * diff;
		
			if (result < 0.0){
				result = 0.0;
			}
		}else{
			result = 0.0;
		}
		return result;
	}
}
