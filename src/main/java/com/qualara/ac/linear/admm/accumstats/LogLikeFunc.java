package com.qualara.ac.linear.admm.accumstats;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

/*
 * This class defines the log-likelihood function interface of generalized
 * linear model (GZLM).
 */
@FromCppClass("GZLM_NAMESPACE::IGZLLogLikeFunc")
public abstract class LogLikeFunc {

	/*
	* Dispersion phi value.
	*/
	protected double phi;

	/*
	* Kernel value.
	*/
	protected double kernelValue;

	/*
	* Non-kernel part.
	*/
	protected double nonKernelPart;

	/*
	* Default constructor
	*/
	protected LogLikeFunc() {
		// Delegates down to the two-argument constructor; dPar and bPar are not stored.
		this(0.0);
	}

	/*
	* Constructor
	*/
	protected LogLikeFunc(double dPar) {
		this(dPar, false);
	}

	/*
	* Constructor
	*/
	protected LogLikeFunc(double dPar, boolean bPar) {

	    // Initialize ALL to zero. 
	    initialize(1.0);
	}

	
	/*
	* Initialize the object by setting the dispersion phi value.
	*/
	public void initialize(double phi) {
		// Also clears both running sums, so calling it starts a fresh accumulation.
		this.phi = phi;
		kernelValue = 0.0;
		nonKernelPart = 0.0;
	}

	/*
	* Get Kernel part value.
	*/

	public double getKernelValue() {
		return kernelValue;
	}

	/*
	* Get NonKernel part value.
	*/
	
	public double getNonKernelPart() {
		return nonKernelPart;
	}

	/*
	* Do incremental updating of kernel part value given an additional
	* instance. This is the primary update method.
	*
	* #1 param dependent: dependent value in the original scale.
	* #2 param mu: mu value in the original scale.
	* #3 param freqVal: value of a frequency variable.
	* #4 param omega: value of a regression weight.
	* #5 param trials: value of a trials variable.
	* #6 param events: value of a events variable.
	*
	* return Likelihood value.
	*/
	public abstract double incrKernel(double y, double mu, double f,
			double omega, double trials, double events);

	/*
	* Do incremental updating given an additional
	* instance.
	*
	* #1 param dependent: dependent value in the original scale.
	* #2 param mu: mu value in the original scale.
	* #3 param freqVal: value of a frequency variable.
	* #4 param omega: value of a regression weight.
	* #5 param trials: value of a trials variable.
	*
	* return Kernel Likelihood value.
	*/
	
	public final double incrKernel(double y, double mu, double f,
			double omega, double trials) {
		// Passing missing for events tells the primary overload that the value is not supplied.
		return incrKernel(y, mu, f, omega, trials, MissingValue.getMissing());
	}

	/*
	* Do incremental updating
	*
	* #1 param dependent: dependent value in the original scale.
	* #2 param mu: mu value in the original scale.
	* #3 param freqVal: value of a frequency variable.
	* #4 param omega: value of a regression weight.
	*
	* return Kernel Likelihood value.
	*/
	
	public final double incrKernel(double y, double mu, double f, double omega) {
		// Trials and events are both marked missing; models that need them must use the full
		// overload.
		return incrKernel(y, mu, f, omega, MissingValue.getMissing(),
				MissingValue.getMissing());
	}

	/*
	* Do incremental updating by assuming a regression weight of one.
	*
	* #1 param dependent: dependent value in the original scale.
	* #2 param mu: mu value in the original scale.
	* #3 param freqVal: value of a frequency variable.
	*
	* return Kernel Likelihood value.
	*/

	public final double incrKernel(double y, double mu, double f) {
		// A regression weight of 1 is assumed.
		return incrKernel(y, mu, f, 1.0, MissingValue.getMissing(),
				MissingValue.getMissing());
	}

	/*
	* Do incremental updating by assuming a regression weight of one and a
	* freqency variable of one.
	*
	* #1 param dependent: dependent value in the original scale.
	* #2 param mu: mu value in the original scale.
	*
	* return: loglikelihood
	*/

	public final double incrKernel(double y, double mu) {
		// Frequency and regression weights of 1 are assumed.
		return incrKernel(y, mu, 1.0, 1.0, MissingValue.getMissing(),
				MissingValue.getMissing());
	}

	/*
	* Do incremental updating of the non-kernel part given an additional
	* observation. This is the primary update method for the non-kernel part.
	*
	* #1 param dependent: dependent value in the original scale.
	* #2 param freqVal: value of a frequency variable.
	* #3 param omega: value of a regression weight.
	* #4 param trials: value of a trials variable.
	* #5 param events: value of a events variable.
	* 
	* return non-kernel part value
	*/
	
	abstract public double incrNonKernelPart(double y, double f, double omega,
			double trials, double events);

	/*
	* Do incremental updating of the non-kernel part given an additional
	* observation.
	*
	* #1 param dependent: dependent value in the original scale.
	* #2 param freqVal: value of a frequency variable.
	* #3 param omega: value of a regression weight.
	* #4 param trials: value of a trials variable.
	* 
	* return non-kernel part value
	*/
	public final double incrNonKernelPart(double y, double f, double omega,
			double trials) {
		// Events marked missing.
		return incrNonKernelPart(y, f, omega, trials, MissingValue.getMissing());
	}

	/*
	* Do incremental updating of the non-kernel part given an additional
	* observation.
	*
	* #1 param dependent: dependent value in the original scale.
	* #2 param freqVal: value of a frequency variable.
	* #3 param omega: value of a regression weight.
	* 
	* return non-kernel part value
	*/
	public final double incrNonKernelPart(double y, double f, double omega) {
		// Trials and events marked missing.
		return incrNonKernelPart(y, f, omega, MissingValue.getMissing(),
				MissingValue.getMissing());
	}

	/*
	* Do incremental updating of the non-kernel part given an additional
	* observation, assuming a regression weight of one.
	*
	* #1 param dependent: dependent value in the original scale.
	* #2 param freqVal: value of a frequency variable.
	* 
	* return non-kernel part value
	*/
	public final double incrNonKernelPart(double y , double f) {
		// A regression weight of 1 is assumed; trials and events are missing.
		return incrNonKernelPart(y, f, 1, MissingValue.getMissing(),
				MissingValue.getMissing());
	}

	/*
	* Do incremental updating of the non-kernel part given an additional
	* observation, assuming a frequency and a regression weight of one.
	*
	* #1 param dependent: dependent value in the original scale.
	* 
	* return non-kernel part value
	*/
	public final double incrNonKernelPart(double y) {
		// Frequency and regression weights of 1 are assumed.
		return incrNonKernelPart(y, 1, 1, MissingValue.getMissing(),
				MissingValue.getMissing());
	}

	/*
	* First derivative value.
	*
	* #1 param mu: mu value in the natural scale.
	* #2 param dependent: dependent value in the original scale.
	* #3 param freqVal: value of a frequency variable.
	* #4 param omega: value of a regression weight.
	* 
	* 
	* return first derivative value
	*/
	
	public abstract double get1stDerivativeValue(double mu, double y,
			double f, double omega);

	/*
	* First derivative value, assuming a regression weight of one.
	*
	* #1 param mu: mu value in the natural scale.
	* #2 param dependent: dependent value in the original scale.
	* #3 param freqVal: value of a frequency variable.
	*
	* return first derivative value
	*/
	public final double get1stDerivativeValue(double mu, double y, double f) {
		// A regression weight of 1 is assumed.
		return get1stDerivativeValue(mu, y, f, 1);
	}

	/*
	* First derivative value, assuming a frequency and a regression weight of
	* one.
	*
	* #1 param mu: mu value in the natural scale.
	* #2 param dependent: dependent value in the original scale.
	* 
	* return first derivative value
	*/
	public final double get1stDerivativeValue(double mu, double y) {
		return get1stDerivativeValue(mu, y, 1.0, 1.0);
	}

	/*
	* Second derivative value.
	*
	* #1 param mu: mu value in the natural scale.
	* #2 param dependent: dependent value in the original scale.
	* #3 param freqVal: value of a frequency variable.
	* #4 param omega: value of a regression weight.
	* return second derivative value
	*/
	
	public abstract double get2ndDerivativeValue(double mu, double y,
			double f, double omega);
	
	/*
	* Second derivative value, assuming a regression weight of one.
	*
	* #1 param mu: mu value in the natural scale.
	* #2 param dependent: dependent value in the original scale.
	* #3 param freqVal: value of a frequency variable.
	* 
	* return second derivative value
	*/
	public final double get2ndDerivativeValue(double mu, double y, double f) {
		// A regression weight of 1 is assumed.
		return get2ndDerivativeValue(mu, y, f, 1);
	}

	/*
	* Second derivative value, assuming a frequency and a regression weight of
	* one.
	*
	* #1 param mu: mu value in the natural scale.
	* #2 param dependent: dependent value in the original scale.
	* return second derivative value
	*/
	public final double get2ndDerivativeValue(double mu, double y) {
		return get2ndDerivativeValue(mu, y, 1.0, 1.0);
	}
	
	/**
	 * Has no effect in this class; subclasses may override it.
	 */
	public void setParam(double param) {

	}
	
	@Override
	public String toString() {
		return "LogLikeFunc [phi=" + phi + ", kernelValue=" + kernelValue
				+ ", nonKernelPart=" + nonKernelPart + "]";
	}

}
