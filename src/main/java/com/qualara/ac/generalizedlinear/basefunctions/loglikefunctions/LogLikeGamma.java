package com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

@FromCppClass("GZLM_NAMESPACE::GZLLogLikeGamma")
public class LogLikeGamma extends LogLikeFunc {
	// Incrementally accumulate kernel function
	@Override
	public double incrKernel(double y, double mu, double f, double omega,
			                     double trials, double events) {
	
	double ou, of, localTerm;
	double result, vLnGamma;
	
	result = MissingValue.getMissing(); // initialize as missing
		
	/* Check w_ij y_ij mu_ij are positive otherwise return missing
	*  Log Gamma undefined if y_ij <= 0
	*/
	if (mu > 0 && omega > 0 && y > 0) {
		of = omega / phi;
		ou = of * (y / mu);
		
		vLnGamma = DistributionFunctions.spssdnlgam(of);
		
		// Return missing if DistributionFunctions.spssdnlgam fails
		if(!MissingValue.isMissing(vLnGamma)) {
	        localTerm = 0;
	
	        // ou is always positive when reached, since of, y and mu are; the check guards only
	        // the log.
	        if (ou > 0)
	           localTerm += of * Math.log(ou) - ou;
	
	        kernelValue += f * (localTerm - vLnGamma);
	        result = kernelValue;
		}
	 }
	 
	 return result;
	}

	
	// Incrementally accumulate nonkernel part of log-likelihood function
	@Override
	public double  incrNonKernelPart(double y, double f, double omega,
				                         double trials, double events) {
				
	/*
	*  nonkernel part here wrt y: -ln(y)
    */
	
	if (y > 0)
		    nonKernelPart -= f * Math.log(y);
	
	return nonKernelPart;
	}

	
	// Retrieve first derivative value evaluated at mu, y
	@Override
	public double get1stDerivativeValue(double mu, double y, double f, double omega) {
	
	double wphi, ymu;
	double diGamma, work1, work2;
	double result;
			
	result = MissingValue.getMissing(); // initialize as missing
	
	if (mu > 0 && omega > 0 && y > 0) {
		wphi = omega / phi;
		
		diGamma = MathFun.digamma(wphi);   // return missing if diGamma fails	
		
		if (!MissingValue.isMissing(diGamma)) {
	        ymu = y / mu;
	        // The derivative is with respect to the shape omega/phi: -f*w*(ln(w*y/mu) + 1 - y/mu -
	        // digamma(w)), with w=omega/phi.
	        work1 = Math.log( wphi * ymu ) ;
	        work2 = 1 - ymu;
	        work2 += work1 - diGamma;
	
	        result = -f * wphi * work2;
		}
	}
	
	return result;
	}

	
	// Retrieve second derivative value evaluated at mu, y
	@Override
	public double get2ndDerivativeValue(double mu, double y, double f, double omega){
		double  wphi, diGamma, triGamma, ymu;
		double  result, work1, work2, work3;
		                   
		result = MissingValue.getMissing(); // initialize as missing
			
		if (mu > 0 && omega > 0 && y > 0) {
			wphi = omega / phi;
		            
		    diGamma  = MathFun.digamma(wphi);
		    triGamma = MathFun.trigamma(wphi);
		    
		    // Return missing if either fails
		    if ( !MissingValue.isMissing(diGamma) && !MissingValue.isMissing(triGamma) ) {
		        ymu = y / mu;
		        work1 = Math.log( wphi * ymu ) ;
		        // The trigamma term comes from differentiating digamma(w) again; it returns
		        // missing if either function fails.
		        work2 = diGamma + wphi * triGamma;
		        work3 = 2 - ymu;
		        work3 += work1 - work2;
		    
		        result = f * wphi * work3;
		    }
		}
		
		return result;
	}
}
