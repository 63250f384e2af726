/*
 * Base class for per-distribution deviance accumulators. Each compute call adds one case's term
 * into devianceValue and returns the running total or the missing value. Call initialize before a
 * new pass, and use getValue to read the total. Every method here returns missing by default, so a
 * subclass answers only the calls it overrides.
 */
package com.qualara.ac.generalizedlinear.basefunctions.deviancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::IGZLDevianceFunc")
abstract public class DevianceFunc {

	/**
	 * Running sum shared by every compute call since the last initialize.
	 */
	protected double devianceValue;
	/**
	 * Distribution parameter; initialize does not reset it.
	 */
	protected double parameter;

	public DevianceFunc() {
		devianceValue = 0;
		parameter     = 0;
	}

	public void initialize(){
		devianceValue = 0;
	}

	public double getValue() {
		return devianceValue;
	}

	public double compute(double mu, double y, double f, double omega, double trials){
		return MissingValue.getMissing();
	}

	public double compute(double mu, double y, double f, double omega) {
		// Passes trials as missing: DevianceBinomial then always returns missing, while the other
		// shown compute overrides ignore trials.
		return compute(mu, y, f, omega, MissingValue.getMissing());
	}

	public double computeForOrdinal(double[] sumOfWgts, double[] prob, double prodOfWgts) {
		return MissingValue.getMissing();
	}

	public double computeForNominal(double[] sumOfWgts, double[] prob, double prodOfWgts) {
		return MissingValue.getMissing();
	}

	public void setParam(double parameter){
		this.parameter = parameter;
	}

}
