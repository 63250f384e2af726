/*
 * Base class for log-likelihood accumulators. Each subclass call adds one case's kernel or
 * nonkernel contribution to shared running sums, scaled through the scale parameter phi. Call
 * initialize(phi) before each pass to set the scale and zero both sums; the getters then read the
 * totals. Short overloads fill omitted weights with 1 and omitted trials and events with the
 * missing value, then forward to the abstract full-argument forms.
 */
package com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::IGZLLogLikeFunc")
abstract public class LogLikeFunc {
	protected double   phi;                    // scale parameter
    protected double   kernelValue;            // accumulated kernel
    protected double   nonKernelPart;          // accumulated nonkernel part

    /**
     * The no-argument and one-argument constructors ignore their arguments and end in
     * initialize(1), so a new object has phi=1 and both sums at zero.
     */
    protected LogLikeFunc() {
        this(0);
    }

    protected LogLikeFunc(double dPar) {
        this(dPar, false);
    }

    /**
     * dPar and bPar are not stored here, so any parameter a subclass needs must be kept by the
     * subclass.
     */
    protected LogLikeFunc(double dPar, boolean bPar) {
        initialize(1);
    }

    /**
     * The constructor calls this method, so a subclass override runs before the subclass's own
     * fields are assigned.
     */
    public void initialize(double phi){
        this.phi           = phi;
        this.kernelValue   = 0;
        this.nonKernelPart = 0;
    }

    public double getKernelValue(){
        return this.kernelValue;
    }

    public double getNonKernelPart(){
        return this.nonKernelPart;
    }

    // Incrementally accumulate kernel function
    public abstract double incrKernel(double y, double mu, double f, double omega, double trials, double events);

    /**
     * The overloads are final, so subclasses override only the six-argument form; here events
     * becomes missing.
     */
    public final double incrKernel(double y, double mu, double f, double omega, double trials) {
        return incrKernel(y, mu, f, omega, trials, MissingValue.getMissing());
    }

    public final double incrKernel(double y, double mu, double f, double omega) {
        return incrKernel(y, mu, f, omega, MissingValue.getMissing(), MissingValue.getMissing());
    }

    /**
     * An omitted omega becomes 1, not missing, and in the two-argument form f also becomes 1.
     */
    public final double incrKernel(double y, double mu, double f) {
        return incrKernel(y, mu, f, 1, MissingValue.getMissing(), MissingValue.getMissing());
    }

    public final double incrKernel(double y, double mu) {
        return incrKernel(y, mu, 1, 1, MissingValue.getMissing(), MissingValue.getMissing());
    }

    // Incrementally accumulate nonkernel part of log-likelihood function
    public abstract double incrNonKernelPart(double y, double f, double omega, double trials, double events);

    /**
     * Mirrors the incrKernel overloads: omitted f and omega become 1, and omitted trials and
     * events become missing. Only the five-argument form is abstract.
     */
    public final double incrNonKernelPart(double y, double f, double omega, double trials) {
        return incrNonKernelPart(y, f, omega, trials, MissingValue.getMissing());
    }

    public final double incrNonKernelPart(double y, double f, double omega)     {
        return incrNonKernelPart(y, f, omega, MissingValue.getMissing(), MissingValue.getMissing());
    }

    public final double incrNonKernelPart(double y, double f) {
        return incrNonKernelPart(y, f, 1, MissingValue.getMissing(), MissingValue.getMissing());
    }

    public final double incrNonKernelPart(double y) {
        return incrNonKernelPart(y, 1, 1, MissingValue.getMissing(), MissingValue.getMissing());
    }

    // Retrieve first derivative value evaluated at mu, y
    public abstract double get1stDerivativeValue(double mu, double y, double f, double omega);

    /**
     * An omitted omega, or both f and omega, default to 1 before the call goes to the abstract
     * four-argument form.
     */
    public final double  get1stDerivativeValue(double mu, double y, double f) {
        return get1stDerivativeValue(mu, y, f, 1);
    }

    public final double  get1stDerivativeValue(double mu, double y) {
        return get1stDerivativeValue(mu, y, 1, 1);
    }

    // Retrieve second derivative value evaluated at mu, y
    public abstract double get2ndDerivativeValue(double mu, double y, double f, double omega);

    public final double  get2ndDerivativeValue(double mu, double y, double f) {
        return get2ndDerivativeValue(mu, y, f, 1);
    }

    public final double  get2ndDerivativeValue(double mu, double y) {
        return get2ndDerivativeValue(mu, y, 1, 1);
    }

    /**
     * Does nothing here; the method is public and not final, so a subclass can override it to take
     * a new parameter after construction.
     */
    public void setParam(double param){
    	
    }
    
	@Override
	public String toString() {
		// Reports the scale and both running sums, so accumulation can be traced between calls.
		return "LogLikeFunc [phi=" + phi + ", kernelValue=" + kernelValue
				+ ", nonKernelPart=" + nonKernelPart + "]";
	}
}
