/*
 * Accumulates the binomial log-likelihood into the kernelValue and nonKernelPart sums from
 * LogLikeFunc, scaling by 1/phi as set in initialize. incrKernel uses the response y and the
 * fitted mu. The nonkernel methods add a term built from three values computed at trials+1,
 * events+1 and trials−events+1. Both derivative methods return missing.
 */
package com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

@FromCppClass("GZLM_NAMESPACE::GZLLogLikeBinomial")
public class LogLikeBinomial extends LogLikeFunc {
	@Override
	public double incrKernel(double y, double mu, double f, double omega,
			double trials, double events) {
		double result = MissingValue.getMissing();
		// mult is f·ω/φ. Until initialize supplies another value, φ is 1 from the constructor
		// chain.
		double mult = f * (omega / phi);
		// The y=0 and y=1 branches need only one of 1−mu or mu to be positive, so y=0 with mu=0
		// adds ln 1 = 0. Any other y needs mu strictly inside (0,1), or the method returns
		// missing. Example: y=0.5, mu=0.5, mult=1 adds ln 0.5 ≈ −0.693.
		if (y == 0 && mu < 1) {
			kernelValue += mult * Math.log(1 - mu);
			result = kernelValue;
		}
		else if (y == 1 && 0 < mu) {
			kernelValue += mult * Math.log(mu);
			result = kernelValue;
		}
		else if (0 < mu && mu < 1) {
			kernelValue += mult * (y * Math.log(mu) + (1 - y) * Math.log(1 - mu));
			result = kernelValue;
		}
		return result;
	}

	@Override
	public double incrNonKernelPart(double y, double f, double omega, double trials,
			double events) {
		double localMiss = MissingValue.getMissing();
		double result = MissingValue.getMissing();
		// If events lies outside [0, trials], the method returns missing. If events equals 0 or
		// trials, it returns the current sum without adding anything.
		if(0 <= events && events <= trials) {
			if(0 < events && events < trials) {	
				double vFactorialm = DistributionFunctions.spssdnlgam(trials + 1);
				double vFactorialr = DistributionFunctions.spssdnlgam(events + 1);
				double vFactorialmr = DistributionFunctions.spssdnlgam(trials - events + 1);
				if( !MissingValue.isMissing(vFactorialm) && !MissingValue.isMissing(vFactorialr) &&
		   			!MissingValue.isMissing(vFactorialmr) ) {
					double vCmr;
					// The two equality branches give the same value as the general formula, but
					// they cancel the equal terms exactly instead of subtracting them in floating
					// point.
					if (vFactorialm == vFactorialr) {
						vCmr = (-vFactorialmr);
					}
					else if (vFactorialm == vFactorialmr) {
						vCmr = (-vFactorialr);
					}
					else
						vCmr = (vFactorialm - (vFactorialr + vFactorialmr));

					// The term is weighted by f·ω/(φ·trials), so it is averaged per trial.
					nonKernelPart += f * (omega / (phi * trials)) * vCmr;
				}
				else
					nonKernelPart = localMiss;
			}
			result = nonKernelPart;
		}
		else
			result = localMiss;
		return result;
	}

	
	/**
	 * Adds the same combined value as incrNonKernelPart, divided only by φ, with no frequency
	 * weight, case weight or per-trial division.
	 */
	public double incrNonKernelPartSingleDependent(double trials, double events) {
		double localMiss = MissingValue.getMissing();
		double result = MissingValue.getMissing();
		if(0 <= events && events <= trials) {
			if(0 < events && events < trials) {
				
				double vFactorialm = DistributionFunctions.spssdnlgam(trials + 1);
				double vFactorialr = DistributionFunctions.spssdnlgam(events + 1);
				double vFactorialmr = DistributionFunctions.spssdnlgam(trials - events + 1);
				if( !MissingValue.isMissing(vFactorialm) && !MissingValue.isMissing(vFactorialr) &&
		   			!MissingValue.isMissing(vFactorialmr) ) {
					double vCmr;
					if (vFactorialm == vFactorialr) {
						vCmr = (-vFactorialmr);
					}
					else if (vFactorialm == vFactorialmr) {
						vCmr = (-vFactorialr);
					}
					else
						vCmr = (vFactorialm - (vFactorialr + vFactorialmr));

					
					// Example: if the three values were 5, 2 and 1 with φ=1, vCmr would be 2 and
					// the sum would grow by 2.
					nonKernelPart += vCmr/phi;
				}
				else
					nonKernelPart = localMiss;
			}
			result = nonKernelPart;
		}
		else
			result = localMiss;
		return result;
	}

	@Override
	public double get1stDerivativeValue(double mu, double y, double f, double omega) {
		// This class returns missing for both derivative methods whatever the arguments.
		return MissingValue.getMissing();
	}

	@Override
	public double get2ndDerivativeValue(double mu, double y, double f, double omega) {
		return MissingValue.getMissing();
	}
}
