/*
 * Common base for the summary of one tree node: case count, predicted value, whether the node may
 * split further, and a risk estimate that stays missing until computeRiskEstimation runs.
 */
package com.qualara.ac.tree.chaid.statistics;

import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.math.MissingValue;

public abstract class NodeStatistics {

	protected Settings settings = null;
	protected double riskEstimation = MissingValue.getMissing();;

	public abstract double getNF();

	public abstract boolean canGrowFurther(long minParentCaseRequirement);

	public abstract double getAssignment();

	public abstract void computeRiskEstimation();

	public double getRiskEstimation() {
		return riskEstimation;
	}
}
