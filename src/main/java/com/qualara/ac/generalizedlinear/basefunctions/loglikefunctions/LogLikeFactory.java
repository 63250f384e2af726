/*
 * Builds the log-likelihood accumulator for a distribution type. param is passed only to negative
 * binomial and Tweedie. linkType matters only for negative binomial, where it sets a flag for
 * whether the negative binomial link is in use. jLower and jUpper go only to Tweedie.
 */
package com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions;

import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;

public class LogLikeFactory{
	public static LogLikeFunc createLogLikeFunc(
			DistributionType distType,
			double            param,
			LinkFunctionType  linkType,
			int               jLower,
			int               jUpper) {
		
		LogLikeFunc   logLikeFunc = null;
		
	    switch (distType) {
	    case NORMAL:
	        // Normal Dependent Variable
	        logLikeFunc = new LogLikeNormal();
	        break;
	
	    case INVERSE_GAUSS:
	        // Inverse Gaussian Dependent Variable
	        logLikeFunc = new LogLikeInvGaussian();
	        break;
	
	    case GAMMA:
	        // Gamma Dependent Variable
	        logLikeFunc = new LogLikeGamma();
	        break;
	                
	    case NEG_BINOMIAL:
	        // Negative Binomial Dependent Variable
	        // Whether the negative binomial link is used
	    	boolean bNegBinLink = linkType.equals(LinkFunctionType.NEG_BINOMIAL);           	
	        logLikeFunc = new LogLikeNegBinomial(param, bNegBinLink);
	        break;
	                
	    case POISSON:
	        // Poisson Dependent Variable
	        logLikeFunc = new LogLikePoisson();
	        break;
	                
	    case BINOMIAL:
	        // Binomial Dependent Variable
	        logLikeFunc = new LogLikeBinomial();
	        break;
	        
	    case TWEEDIE:
	    	// Tweedie Dependent Variable
	    	logLikeFunc = new LogLikeTweedie(param, jLower, jUpper);
	    	break;
	    	
	    case ORDINAL:
	    	logLikeFunc = new LogLikeOrdinal();
	    	break;
	    	
	    case NOMINAL:
	    	logLikeFunc = new LogLikeNominal();
	        break;
	
	    default:        
	        // Any type not listed leaves the result null, which callers must check.
	        break;
	    }
		
		return logLikeFunc;
	}
}
