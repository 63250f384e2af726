/*
 * Collapses categorical-target summary statistics into the per-class frequencies of one node,
 * either over all predictor categories or over a single one. From them it derives class
 * probabilities, smoothed confidences, and the class with the least expected misclassification
 * cost. That class is the node's assignment, and the risk is its average cost over the unweighted
 * frequencies.
 */
package com.qualara.ac.tree.chaid.statistics;

import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.math.statistics.MathFun;

import java.util.Arrays;

public class NodeStatisticsCatTarget extends NodeStatistics {

	private int targetNumberOfCats = 0;
	private double[] cellFrequency = null;
	private double[] cellWeightedFrequency = null;
	private double nf = 0.0d;
	private double nw = 0.0d;
	private double assignment = 0.0d;
	private double[] probability = null;
	private double[] confidence = null;

	/**
	 * Sums each target class over every predictor category, so nf and nw are the node's totals.
	 */
	public NodeStatisticsCatTarget(SummaryStatistics summaryStatistics, Settings settings) {
		this.settings = settings;
		CatTargetSummaryStatistics stat = (CatTargetSummaryStatistics)summaryStatistics;
		targetNumberOfCats = stat.getTargetNumberOfCategories();
		int predictorNumberOfCats = stat.getPredictorNumberOfCategories();
		cellFrequency = new double[targetNumberOfCats];
		cellWeightedFrequency = new double[targetNumberOfCats];
		for (int y = 0; y < targetNumberOfCats; y++) {
			for (int x = 0; x < predictorNumberOfCats; x++) {
				cellFrequency[y] += stat.getCellFrequency(x, y);
				cellWeightedFrequency[y] += stat.getCellWeightedFrequency(x, y);
			}
			nf += cellFrequency[y];
			nw += cellWeightedFrequency[y];
		}
		computeAssignment();
	}

	/**
	 * Uses only predictor category x, giving the statistics of one child node.
	 */
	public NodeStatisticsCatTarget(SummaryStatistics summaryStatistics, int x, Settings settings) {
		this.settings = settings;
		CatTargetSummaryStatistics stat = (CatTargetSummaryStatistics)summaryStatistics;
		targetNumberOfCats = stat.getTargetNumberOfCategories();
		cellFrequency = new double[targetNumberOfCats];
		cellWeightedFrequency = new double[targetNumberOfCats];
		for (int y = 0; y < targetNumberOfCats; y++) {
			cellFrequency[y] += stat.getCellFrequency(x, y);
			cellWeightedFrequency[y] += stat.getCellWeightedFrequency(x, y);
			nf += cellFrequency[y];
			nw += cellWeightedFrequency[y];
		}
		computeAssignment();
	}

	public double[] getCellFrequency() {
		return cellFrequency.clone();
	}

	@Override
	public double getNF() {
		return nf;
	}

	@Override
	public boolean canGrowFurther(long minParentCaseRequirement) {
		boolean ret = true;
		// A node that is below the minimum size, or that is pure (one class holds all nf cases),
		// may not grow further.
		if (nf < minParentCaseRequirement) {
			ret = false;
		}
		for (double d : cellFrequency) {
			if (d > 0 && MathFun.compareDoubles(d, nf) == 0) {
				ret = false;
				break;
			}
		}
		return ret;
	}

	@Override
	public double getAssignment() {
		return assignment;
	}

	public double[] getProbability() {
		return probability.clone();
	}

	public double getProbability(int cat) {
		return probability[cat];
	}

	public double getConfidence(int cat) {
		return confidence[cat];
	}

	/**
	 * cost[j, i] is the cost if the actual class of a record is j,
	 * and the record is assigned the class i
	 */
	private void computeAssignment() {
		// Probabilities use weighted frequencies. Confidences add one to each class count, for
		// example 3 classes with counts 2,0,0 give 3/5, 1/5, 1/5.
		probability = new double[targetNumberOfCats];
		confidence = new double[targetNumberOfCats];
		double t = nf + targetNumberOfCats;
		for (int y = 0; y < targetNumberOfCats; y++) {
			probability[y] = cellWeightedFrequency[y] / nw;
			confidence[y] = (cellFrequency[y] + 1) / t;
		}

		double[][] costs = settings.getCosts();
		int minCat = -1;
		double minCost = Double.MAX_VALUE;

		for (int i = 0; i < targetNumberOfCats; i++) {
			double s = 0;
			for (int j = 0; j < targetNumberOfCats; j++) {
				// s is the expected cost of assigning class i, weighted by the probability of each
				// actual class j.
				s += costs[j][i] * probability[j];
			}

			int r = MathFun.compareDoubles(minCost, s);
			// A comparison result of 1 replaces the current choice. On an exact tie, a later class
			// wins only if it has cases and the current choice has none.
			if (r == 1
				|| (r == 0 && cellFrequency[minCat] == 0.0d && cellFrequency[i] > 0.0d)) {
				minCost = s;
				minCat = i;
			}
		}

		assignment = minCat;
	}

	@Override
	public void computeRiskEstimation() {
		double t = 0;
		int i = (int)assignment;
		double[][] costs = settings.getCosts();
		for (int j = 0; j < targetNumberOfCats; j++) {
			// Unweighted class counts times the cost of the assigned class, averaged over nf.
			t += cellFrequency[j] * costs[j][i];
		}
		riskEstimation = t / nf;
	}

	@Override
	public String toString() {
		return "NodeStatisticsCatTarget [assignment=" + assignment + ", risk=" + riskEstimation
			+ ", [cellFrequency=" + Arrays.toString(cellFrequency) + ", nf=" + nf
			+ ", probability=" + Arrays.toString(probability)
			+ ", confidence=" + Arrays.toString(confidence) + "]";
	}
}
