/*
 * Computes a categorical-target test for a chosen set of predictor categories. First it builds a
 * contingency table from the summary statistics, keeping only target columns that have cases in
 * those rows. Then it derives expected cell counts, by the independence formula or by iterative
 * scaling when case weights exist. The subclass's calculateExt turns the prepared arrays into a
 * statistic and degrees of freedom. This class converts those into a chi-square p-value and effect
 * size. Each calculate call overwrites the protected arrays, so calculateExt must only be called
 * from within calculate.
 */
package com.qualara.ac.tree.chaid.reducer.merger.math;

import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.statistics.CatTargetSummaryStatistics;
import com.qualara.ac.tree.chaid.statistics.SummaryStatistics;
import com.qualara.ac.tree.chaid.tree.PValue;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Category-Category p-value calculator
 */
public abstract class CatTargetPValueCalculator extends PValueCalculator {
	/**
	 * Whether there is no case weight
	 */
	private boolean noCaseWeight = false;
	/**
	 * Maximum iterations
	 */
	protected int maxIterations = -1;
	/**
	 * Error difference tolerance
	 */
	protected double epsilon = 0.0;
	/**
	 * Scores
	 */
	private List<Double> scores = null;
	/**
	 * Indicates whether use Pearson ChiSquare
	 */
	protected boolean isPearsonChiSquare = false;
	/**
	 * Per-call working state written by calculate and read by calculateExt; rows follow the sorted
	 * predictor categories and columns follow targetNonemptyCategory.
	 */
	protected int predictorNumberOfCategories = -1;
	protected List<Integer> targetNonemptyCategory = null;
	protected List<Double> targetNonemptyCategoryScore = null;
	protected int targetNumberOfCategories = -1;
	protected double[][] cellFrequency = null;
	protected double[][] cellWeightedFrequency = null;
	/**
	 * Row totals, column totals and the grand total, all from unweighted frequencies.
	 */
	protected double[] nIDot = null;
	protected double[] nDotJ = null;
	/**
	 * wIJHat is unweighted over weighted frequency per cell; mIJHat holds the expected counts.
	 */
	protected double[][] wIJHat = null;
	protected double[][] mIJHat = null;
	protected double nDotDot = 0;
	
	public CatTargetPValueCalculator(Settings setting) {
		noCaseWeight = (setting.getCaseWeightIndex() == -1);
		maxIterations = setting.getMaxIterations();
		epsilon = setting.getEpsilon();
		scores = setting.getScores();
		isPearsonChiSquare = setting.isPearsonChiSquare();
	}
	
	/**
	 * Calculate the test statistics
	 * @param predictorCategories	predictor categories used to calculate P-Value
	 * @param summaryStatistics summary statistics
	 * @param needCalculatePValue whether the P-Value itself has to be calculated
	 * @return the calculated P-Value
	 */
	@Override
	public PValue calculate(List<Integer> predictorCategories, SummaryStatistics summaryStatistics, boolean needCalculatePValue) {
		// Sorts the caller's list in place, so row i maps to the i-th smallest category index.
		Collections.sort(predictorCategories);
		CatTargetSummaryStatistics stats = (CatTargetSummaryStatistics)summaryStatistics;
		predictorNumberOfCategories = predictorCategories.size();
		// This must run before the arrays are sized. Column j then refers to target category
		// targetNonemptyCategory.get(j), not to j itself.
		findTargetNonemptyCategory(predictorCategories, stats);
		targetNumberOfCategories = targetNonemptyCategory.size();
		
		//these arrays may be smaller than stat's member variables
		cellFrequency = new double[predictorNumberOfCategories][targetNumberOfCategories];
		cellWeightedFrequency = new double[predictorNumberOfCategories][targetNumberOfCategories];
		for(int i = 0; i < predictorNumberOfCategories; ++i) {
			int x = predictorCategories.get(i);
			for(int j = 0; j < targetNumberOfCategories; ++j) {
				int y = targetNonemptyCategory.get(j);
				cellFrequency[i][j] = stats.getCellFrequency(x, y);
				cellWeightedFrequency[i][j] = stats.getCellWeightedFrequency(x, y);
			}
		}
		
		nIDot = new double[predictorNumberOfCategories];
		nDotJ = new double[targetNumberOfCategories];
		mIJHat = new double[predictorNumberOfCategories][targetNumberOfCategories];
		nDotDot = 0;
		for(int i = 0; i < predictorNumberOfCategories; ++i) {
			for(int j = 0; j < targetNumberOfCategories; ++j) {
				double v = cellFrequency[i][j];
				nIDot[i] += v;
				nDotJ[j] += v;
				nDotDot += v;
			}
		}
		
		wIJHat = new double[predictorNumberOfCategories][targetNumberOfCategories];
		for(int i = 0; i < predictorNumberOfCategories; ++i) {
			for(int j = 0; j < targetNumberOfCategories; ++j) {
				// Empty cells get ratio 1.0, which avoids 0/0 when the weighted frequency is also
				// zero.
				if(cellFrequency[i][j] != 0) {
					wIJHat[i][j] = cellFrequency[i][j] / cellWeightedFrequency[i][j];
				} else {
					wIJHat[i][j] = 1.0;
				}
			}
		}
		
		if(noCaseWeight) {//without case weight
			for(int i = 0; i < predictorNumberOfCategories; ++i) {
				for(int j = 0; j < targetNumberOfCategories; ++j) {
					// Example: row total 10, column total 6 and grand total 30 give an expected
					// count of 2.
					mIJHat[i][j] = nIDot[i] * nDotJ[j] / nDotDot;
				}
			}
		} else {//with case weight
			// Iterative scaling: alpha accumulates row factors so that row sums match nIDot. Beta
			// is recomputed each pass so that column sums of w·alpha·beta match nDotJ. The loop
			// stops once the largest cell change falls below epsilon or after maxIterations
			// passes. With maxIterations ≤ 0, mIJHat stays equal to wIJHat.
			double[] alpha = new double[predictorNumberOfCategories];
			double[] beta = new double[targetNumberOfCategories];
			Arrays.fill(alpha, 1.0);
			Arrays.fill(beta, 1.0);
			
			for(int i = 0; i < predictorNumberOfCategories; ++i) {
				for(int j = 0; j < targetNumberOfCategories; ++j) {
					mIJHat[i][j] = wIJHat[i][j];
				}
			}
			
			boolean stop = false;
			for(int k = 0; k < maxIterations && !stop; ++k) {
				for(int i = 0; i < predictorNumberOfCategories; ++i) {
					double mIDot = 0;
					for(int j = 0; j < targetNumberOfCategories; ++j) {
						mIDot += mIJHat[i][j];
					}
					
					alpha[i] *= (nIDot[i] / mIDot);
				}
				
				for(int j = 0; j < targetNumberOfCategories; ++j) {
					double wDotJA = 0;
					for(int i = 0; i < predictorNumberOfCategories; ++i) {
						wDotJA += wIJHat[i][j] * alpha[i];
					}
					
					beta[j] = (nDotJ[j] / wDotJA);
				}
				
				double maxDiff = 0;
				for(int i = 0; i < predictorNumberOfCategories; ++i) {
					for(int j = 0; j < targetNumberOfCategories; ++j) {
						double newValue = wIJHat[i][j] * alpha[i] * beta[j];
						maxDiff = Math.max(maxDiff, Math.abs(newValue - mIJHat[i][j]));
						mIJHat[i][j] = newValue;
					}
				}
				
				if(MathFun.compareDoubles(maxDiff, epsilon) < 0) {
					stop = true;
				}
			}
		}
		
		Tuple2<Double, Double> r = calculateExt();
		double testStatistic = r._1(), degreesOfFreedom = r._2();
		boolean isValidTestStats = true;
		// An invalid statistic is replaced and flagged, so the p-value then stays 1.0 and the
		// effect size stays 0.
		if(Utility.isInvalidValue(testStatistic)) {
			isValidTestStats = false;
			testStatistic = Utility.getValidValue(testStatistic);
		}
		// The p-value is missing when not requested, and 1.0 when degrees of freedom are not
		// positive.
		double pValue = MissingValue.getMissing();
		if(needCalculatePValue) {
			pValue = 1.0;
			if(degreesOfFreedom > 0 && isValidTestStats) {
				pValue = 1.0 - DistributionFunctions.cdfChi(testStatistic, degreesOfFreedom);
			}
		}
		
		// Effect size is sqrt(statistic / (N·(min(rows, cols) − 1))); this df is separate from the
		// degreesOfFreedom returned by calculateExt. Example: 12 on N = 100 in a 3×2 table gives
		// sqrt(0.12) ≈ 0.346.
		double df = Math.min(targetNumberOfCategories, predictorNumberOfCategories) - 1;
		double effectSize = 0.0;
		if(isValidTestStats) {
			effectSize = Math.sqrt(testStatistic / (nDotDot * df));
		}
		
		return new PValue(pValue, testStatistic, degreesOfFreedom, MissingValue.getMissing(), effectSize);
	}

	protected abstract Tuple2<Double, Double> calculateExt();

	/**
	 * Keeps a target column only if its unweighted count over the chosen predictor rows is
	 * positive. Its score is the configured score at the original target index, or the index
	 * itself when no scores are set.
	 */
	private void findTargetNonemptyCategory(List<Integer> predictorCategories, CatTargetSummaryStatistics stats) {
		targetNonemptyCategory = new ArrayList<Integer>();
		targetNonemptyCategoryScore = new ArrayList<Double>();
		
		for(int j = 0, cols = stats.getTargetNumberOfCategories(); j < cols; ++j) {
			long s = 0;
			
			for(int i : predictorCategories) {
				s += stats.getCellFrequency(i, j);
			}
			
			if(s > 0) {
				targetNonemptyCategory.add(j);
				
				double score = j;
				if(scores != null) {
					score = scores.get(j);
				}
				targetNonemptyCategoryScore.add(score);
			}
		}
	}
}
