/*
 * Produces uniform pseudo-random doubles from a multiplicative congruential sequence modulo
 * 2147483647, with the current seed as its only state, so the stream is fixed by the constructor's
 * seed.
 */
package com.qualara.ac.srf.sampling;

public class MCRNGUCongruential {
	/**
     * Constant.
     */
    private double p2_31 = 2147483647.0; //2147483647.0      
    
    /**
     * Used to generate random numbers.
     */
    private long fCurSeed = 1;
    
    
    /**
     * Constructor.
     */
    public MCRNGUCongruential (double seed)
    {
    	setSeed (seed);
    }


//  ----------------------------------------------------------------

	/**
     * This function sets the initial seed for the uniform generator
     */
    private void setSeed (double seed)
    {
        if (seed < 0.0)
        {
            seed = -seed;
        }
        // The seed is floored and reduced into range, and zero becomes 1, because a zero seed
        // would stay zero under multiplication.
        seed = Math.floor(seed) % p2_31;
        if (seed == 0)
            seed = 1;

        fCurSeed = (long)seed;
    }

    
    /**
     * This function returns a uniform random number between 0 and 1
     */
    public double nextDouble()
    {
        double a = 397204094.0;
        double b15 = 32768.0;
        double b16 = 65536.0;
        double b31 = 2147483648.0; //2147483648.0
        double rv;
        long cs1 = fCurSeed;
        double xseed = cs1;
        // The seed is split into 16-bit halves so that each product with a stays exact in double
        // precision.
        double xhi = Math.floor(xseed / b16);
        double xalo = (xseed - xhi*b16) * a;
        double leftLo = Math.floor(xalo / b16);
        double fhi = xhi*a + leftLo;
        double k = Math.floor(fhi/b15);
        cs1 = (long)(xalo - leftLo*b16 - p2_31 + (fhi - k*b15)*b16 + k);
        // Adding 2147483647 back to a negative value gives the reduced product.
        if(cs1 < 0){
            cs1 = (long)(cs1 + p2_31);
        }

        xseed = cs1;
        fCurSeed = cs1;
        // Dividing by 2^31 keeps every result strictly between 0 and 1.
        rv = xseed/b31;
        

        return rv;
    }

}
