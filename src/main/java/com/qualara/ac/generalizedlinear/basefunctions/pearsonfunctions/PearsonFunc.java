/*
 * Base class for Pearson statistics that accumulate into pearsonValue across calls until
 * initialize resets it to zero. The shorter compute overloads fill in f = 1, omega = 1 and a
 * missing trials, then dispatch to the six-argument form. Every method here that is not overridden
 * returns missing without adding anything.
 */
package com.qualara.ac.generalizedlinear.basefunctions.pearsonfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::IGZLPearsonFunc")
public abstract class PearsonFunc {
	protected double pearsonValue;

	public void initialize() {
		this.pearsonValue = 0.0;
	}

	public double getValue() {
		return this.pearsonValue;
	}

	public double compute(double mu, double y, double variance, double f, double omega,
			final double trials) {
		return MissingValue.getMissing();
	}

	public final double compute(double mu, double y, double variance, double f, double omega) {
		// trials is always missing on this path, so types that scale by trials need the
		// six-argument call.
		return compute(mu, y, variance, f, omega, MissingValue.getMissing());
	}

	public final double compute(double mu, double y, double variance, double f) {
		return compute(mu, y, variance, f, 1.0, MissingValue.getMissing());
	}

	public final double compute(double mu, double y, double variance) {
		return compute(mu, y, variance, 1.0, 1.0, MissingValue.getMissing());
	}

	public double computeForOrdinal(double[] vSumOfWgts, double[] vProb, double prodOfWgts) {
		return MissingValue.getMissing();
	}

	public double computeForNominal(double[] vSumOfWgts, double[] vProb, double prodOfWgts) {
		return MissingValue.getMissing();
	}

	@Override
	public String toString() {
		return "PearsonFunc [pearsonValue=" + pearsonValue + "]";
	}
}
