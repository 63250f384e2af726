package com.qualara.ac.linear.admm.accumstats;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

/*
* This class implements the log-likelihood function for normal distribution in
* the context of the generalized linear model (GZLM).
*/

@FromCppClass("GZLM_NAMESPACE::GZLLogLikeNormal")
public class LogLikeNormal extends LogLikeFunc
{
	/*
	* Kernel part.
	*
	* #1 param dependent: dependent values
	* #2 param mu: mu value
	* #3 param freqVal: frequency weight value
	* #4 param omega: regression weight value
	* #5 param trials: trials variable value
	* #6 param events: events variable value
	*/
	@Override
	public double incrKernel(double y, double mu, double f,
			double omega, double trials, double events)
	{
		// Missing is returned when omega or phi is not positive, and the running kernel is then
		// left unchanged.
		double result = MissingValue.getMissing();

		if (omega > 0.0)
		{
			double fDiff = y - mu;
			if (phi > 0)
			{
				double ofRatio = phi / omega;
				// Subtracts f/2 * (omega*(y-mu)^2/phi + log(phi/omega)); for y=3, mu=1, f=1,
				// omega=1, phi=1 it subtracts 2.
				kernelValue -= 0.5 * f * (fDiff * fDiff / ofRatio + Math.log(ofRatio));
				result = kernelValue;
			}
		}

		return result;
	}
	
	/*
	* Non-Kernel part.
	*
	* #1 param dependent: dependent values
	* #2 param freqVal: frequency weight value
	* 
	*/
	@Override
	public double incrNonKernelPart(double y , double f, double omega, double trials, double events)
	{
		// Subtracts f * 0.5*log(2*pi) per record; y and omega do not enter.
		nonKernelPart -= (f * 0.9189385332046728); // log(PI * 2) / 2
		return  nonKernelPart;
	}

	/*
	* First derivative value: f * [omega / phi * (y - mu)^2 - 1] / 2
	*
	* #1 param mu: mean value
	* #2 param dependent: dependent values
	* #3 param freqVal: frequency weight value
	* #4 param omega: regression weight value
	*/
	@Override
	public double get1stDerivativeValue(double mu, double y, double f, double omega)
	{
		double fDiff = y - mu;

		// Divides by phi, so phi must be nonzero; initialize sets it to 1.
		double result = f * ((omega / phi) * fDiff * fDiff - 1.0) / 2.0;
		return result;
	}
	
	/*
	* Second derivative value: -f * omega / phi * (y - mu)^2 / 2
	*
	* #1 param mu: mean value
	* #2 param dependent: dependent values
	* #3 param freqVal: frequency weight value
	* #4 param omega: regression weight value
	*/
	@Override
	public double get2ndDerivativeValue(double mu, double y, double f, double omega)
	{
		double fDiff = y - mu;

		double result = (-f * (omega / phi)) * (fDiff * fDiff) / 2.0;
		return result;
	}
}
