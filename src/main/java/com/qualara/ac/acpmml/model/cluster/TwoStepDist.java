/*
 * Base class for the two-step distances, holding the case count, a per-field array and coef =
 * (n-1)/n, which is 0.9 for 10 cases.
 */
package com.qualara.ac.acpmml.model.cluster;

public abstract class TwoStepDist implements Distance {
	protected long totalCases = 1L;
	
	protected double[] variance = null;
	
	protected double coef = 1.0D;

	public TwoStepDist() {
		this.totalCases = 1L;
		this.variance = ((double[]) null);
		this.coef = 1.0D;
	}

	public TwoStepDist(long numberofcases, double[] filedweight) {
		this.totalCases = numberofcases;
		this.variance = filedweight;
		if (numberofcases > 1L) {
			this.coef = (double) (numberofcases - 1L) / numberofcases;
		} else {
			this.coef = 1.0D;
		}
	}

	/**
	 * Unlike the constructor, a count of 1 or less leaves coef at its previous value.
	 */
	@Override
	public void setTotalCases(long numofcases) {
		this.totalCases = numofcases;
		if (this.totalCases > 1L) {
			this.coef = (double) (this.totalCases - 1L) / this.totalCases;
		}
	}

	@Override
	public void setVariance(double[] fieldweight) {
		this.variance = fieldweight;
	}
	
	
}
