/*
 * Summarizes a continuous target for one node by pooling the per-category count, mean and
 * variance, either over all categories or for a single one. The weighted mean is the node's
 * prediction. The risk is the mean squared error of that prediction against the unweighted values.
 */
package com.qualara.ac.tree.chaid.statistics;

import com.qualara.utilities.functional.Tuple3;

public class NodeStatisticsContTarget extends NodeStatistics {

	private double count = 0.0d;
	private double mean = 0.0d;
	private double variance = 0.0d;
	private double weightedCount = 0.0d;
	private double weightedMean = 0.0d;
	private double weightedVariance = 0.0d;
	private double stdDev = 0.0d;

	public NodeStatisticsContTarget(SummaryStatistics summaryStatistics) {
		ContTargetSummaryStatistics stats = (ContTargetSummaryStatistics)summaryStatistics;
		int predictorNumberOfCats = stats.getPredictorNumberOfCategories();
		// Starting from a zero count, each category is pooled in turn through the shared
		// addStatistics formula.
		for (int x = 0; x < predictorNumberOfCats; x++) {
			Tuple3<Double, Double, Double> t = ContTargetSummaryStatistics.addStatistics(count, mean, variance,
				stats.getCount(x), stats.getMean(x), stats.getVariance(x));
			count = t._1();
			mean = t._2();
			variance = t._3();
			t = ContTargetSummaryStatistics.addStatistics(weightedCount, weightedMean, weightedVariance,
				stats.getWeightedCount(x), stats.getWeightedMean(x), stats.getWeightedVariance(x));
			weightedCount = t._1();
			weightedMean = t._2();
			weightedVariance = t._3();
		}
		computeStdDev();
	}

	public NodeStatisticsContTarget(SummaryStatistics summaryStatistics, int x) {
		ContTargetSummaryStatistics stat = (ContTargetSummaryStatistics)summaryStatistics;
		count = stat.getCount(x);
		mean = stat.getMean(x);
		variance = stat.getVariance(x);
		weightedCount = stat.getWeightedCount(x);
		weightedMean = stat.getWeightedMean(x);
		weightedVariance = stat.getWeightedVariance(x);
		computeStdDev();
	}

	@Override
	public double getNF() {
		return count;
	}

	@Override
	public boolean canGrowFurther(long minParentCaseRequirement) {
		boolean ret = true;
		// Too few cases, or no spread in the target, stops further splitting.
		if (count < minParentCaseRequirement || variance == 0.0d) {
			ret = false;
		}
		return ret;
	}

	public double getMean() {
		return mean;
	}

	public double getVariance() {
		return variance;
	}

	public double getStdDev() {
		return stdDev;
	}

	@Override
	public double getAssignment() {
		return weightedMean;
	}

	@Override
	public void computeRiskEstimation() {
		double t = mean - weightedMean;
		// Equals the unweighted mean of (y - weightedMean)²; for example, variance 1 with mean 3
		// and weighted mean 2 gives a risk of 2.
		riskEstimation = variance + t * t;
	}

	private void computeStdDev() {
		// Converts the population variance to a sample one; for example, count 2 and variance 1
		// give sqrt(2), about 1.414.
		stdDev = Math.sqrt(count / (count - 1.0d) * variance);
	}

	@Override
	public String toString() {
		return "NodeStatisticsContTarget [assignment=" + weightedMean + ", risk=" + riskEstimation
			+ ", count=" + count + ", mean=" + mean + ", variance=" + variance
			+ ", weightedCount=" + weightedCount + ", weightedMean=" + weightedMean
			+ ", weightedVariance=" + weightedVariance + ", stdDev=" + stdDev
			+ "]";
	}
}
