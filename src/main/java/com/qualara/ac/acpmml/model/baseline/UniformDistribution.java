/*
 * Evaluates a uniform density between lower and upper, with the width computed once in the
 * constructor.
 */
package com.qualara.ac.acpmml.model.baseline;

/**
 * Uniform distribution
 *
 */
public class UniformDistribution implements Distribution{

	private double lower;
	private double upper;
	private double upperMinerLower = 0.0;
	public UniformDistribution(double lower, double upper) {
		this.lower = lower;
		this.upper = upper;
		this.upperMinerLower = upper - lower;
	}

	public boolean isContinuousDistribution() {
		return true;
	}

	public double evaluate(double record) {
		// Both bounds are excluded, so a record equal to lower or upper yields 0.0; e.g. lower 2
		// and upper 6 give 0.25 inside.
		if (record > lower && record < upper) {
			return 1.0/upperMinerLower;
		}
		else {
			return 0.0;
		}
	}

	public double evaluate(double[] records) {
		return Double.NaN;
	}

	@Override
	public DistributionTypes type() {
		return DistributionTypes.UniformDistribution;
	}
}
