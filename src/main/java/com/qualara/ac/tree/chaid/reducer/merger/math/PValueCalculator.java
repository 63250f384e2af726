package com.qualara.ac.tree.chaid.reducer.merger.math;

import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.statistics.SummaryStatistics;
import com.qualara.ac.tree.chaid.tree.PValue;

import java.util.List;

/**
 * <p>Base class to calculate the test statistic and degree of freedom, then
 * calculate the p value for chaid.</p> 
 */
public abstract class PValueCalculator {
	/**
	 * Calculate the test statistic and degree of freedom, then calculate the p value
	 * @param summaryStatistics the summary statistics 
	 * @param needCalculatePValue if need calculate p valid or just use test statistic
	 * @return the PValue containing the value of test statistic, degree of freedom and p value
	 */
	public PValue calculate(SummaryStatistics summaryStatistics, boolean needCalculatePValue) {
		// Calls the list form with every predictor category, 0 through numberOfCats-1.
		int numberOfCats = summaryStatistics.getPredictorNumberOfCategories();
		final List<Integer> categoryIndex = Utility.createList(0, numberOfCats);
		// Default result for 0 or 1 category: with nothing to compare, it reports the value 1 and
		// has no degrees-of-freedom entry (-1).
		PValue pValue = new PValue(1, 0, -1, -1, 0);
		if (numberOfCats > 1)
			pValue = calculate(categoryIndex, summaryStatistics, needCalculatePValue);
		return pValue;
	}

	/**
	 * Calculate the test statistic and degree of freedom, then calculate the p value
	 * @param categoryIndex the index categories to be used for p value calculation
	 * @param summaryStatistics the summary statistics 
	 * @param needCalculatePValue if need calculate p valid or just use test statistic
	 * @return the PValue containing the value of test statistic, degree of freedom and p value
	 */
	public abstract PValue calculate(List<Integer> categoryIndex, SummaryStatistics summaryStatistics, boolean needCalculatePValue);
}
