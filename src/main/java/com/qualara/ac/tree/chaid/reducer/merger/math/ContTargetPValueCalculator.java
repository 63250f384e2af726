/*
 * Runs a weighted one-way F-test of the continuous target across the chosen predictor categories.
 * Weighted counts, means and variances come from the summary statistics, while df2 uses unweighted
 * case counts. It also returns 1 − within/total variation as an effect size. The calculator keeps
 * no state between calls.
 */
package com.qualara.ac.tree.chaid.reducer.merger.math;

import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.statistics.ContTargetSummaryStatistics;
import com.qualara.ac.tree.chaid.statistics.SummaryStatistics;
import com.qualara.ac.tree.chaid.tree.PValue;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.Collections;
import java.util.List;

/**
 * The p-value calculator for both categorical and continuous predictor on continuous
 * target.
 */
public class ContTargetPValueCalculator extends PValueCalculator {
	/**
	 * Settings are not read; the calculator has no fields to set.
	 */
	public ContTargetPValueCalculator(Settings setting) {
	}

	/**
	 * @see PValueCalculator#calculate(List, SummaryStatistics, boolean)
	 */
	@Override
	public PValue calculate(List<Integer> predictorCategories, SummaryStatistics summaryStatistics, boolean needCalculatePValue) {
		// Sorts the caller's list in place.
		Collections.sort(predictorCategories);
		ContTargetSummaryStatistics stats = (ContTargetSummaryStatistics)summaryStatistics;
		int predictorNumberOfCategories = predictorCategories.size();
		
		double countPrime = 0;
		double weightedCountSum = 0;
		double[] weightedCount = new double[predictorNumberOfCategories];
		double[] weightedMean = new double[predictorNumberOfCategories];
		double[] weightedVariance = new double[predictorNumberOfCategories];
		for(int i = 0; i < predictorNumberOfCategories; ++i) {
			int x = predictorCategories.get(i);
			weightedCount[i] = stats.getWeightedCount(x);
			weightedMean[i] = stats.getWeightedMean(x);
			weightedVariance[i] = stats.getWeightedVariance(x);
			
			// Unweighted counts feed only df2 = cases − categories; every mean and variance term
			// uses weighted counts.
			countPrime += stats.getCount(x);
			weightedCountSum += weightedCount[i];
		}
		
		double df1 = predictorNumberOfCategories - 1;
		double df2 = countPrime - predictorNumberOfCategories;
		
		double numerator = 0.0;
		double denominator = 0.0;
		double numeratorE = 0.0;
		double denominatorE = 0.0;
		// When df2 ≤ 0 (for example 3 categories with 3 cases) every sum stays zero, giving
		// p-value 1 and effect size 0.
		if(df2 > 0) {
			double meanWGamma = 0.0;
			for(int i = 0; i < predictorNumberOfCategories; ++i) {
				meanWGamma += weightedCount[i] / weightedCountSum * weightedMean[i];
			}
			
			double varianceWGamma = 0.0;
			for(int i = 0; i < predictorNumberOfCategories; ++i) {
				// Since (m − M)(m + M) = m² − M² and the weight shares sum to 1, this gives the
				// pooled total variance, within plus between.
				varianceWGamma += weightedCount[i] / weightedCountSum * (weightedVariance[i] + (weightedMean[i] - meanWGamma) * (weightedMean[i] + meanWGamma));
			}
			
			for(int i = 0; i < predictorNumberOfCategories; ++i) {
				double t = weightedMean[i] - meanWGamma;
				// Example: two groups of weight 10 with means 1 and 3 have a pooled mean of 2, and
				// this numerator is 10 + 10 = 20 over df1 = 1.
				numerator += weightedCount[i] * t * t / df1;
				
				double t2 = weightedCount[i] * weightedVariance[i];
				denominator += t2 / df2;
				
				// numeratorE is the weighted within-group sum and denominatorE the weighted total,
				// so the effect size is the between-group share.
				numeratorE += t2;
				denominatorE += weightedCount[i] * varianceWGamma;
			}
		}
		
		double testStatistic = Double.MAX_VALUE;
		double pValue = 0.0;
		double effectSize = Double.MAX_VALUE;
		
		// With a zero denominator but a nonzero numerator, the p-value is 0 and the statistic
		// stays Double.MAX_VALUE. When the p-value is not requested, both are missing.
		if(numerator == 0.0 && denominator == 0.0) {
			pValue = 1;
		} else if(denominator == 0.0) {
			pValue = 0;
		} else {
			if(needCalculatePValue) {
				testStatistic = numerator / denominator;
				pValue = DistributionFunctions.sigF(testStatistic, df1, df2);
			} else {
				testStatistic = MissingValue.getMissing();
				pValue = MissingValue.getMissing();
			}
		}
		
		if(numeratorE == 0.0 && denominatorE == 0.0) {
			effectSize = 0.0;
		} else if(denominatorE == 0.0) {
			effectSize = 1.0;
		} else {
			effectSize = 1.0 - (numeratorE / denominatorE);
		}
		
		// Both degrees of freedom are returned, unlike the categorical calculator, which passes
		// missing for the second.
		return new PValue(pValue, testStatistic, df1, df2, effectSize);
	}

}
