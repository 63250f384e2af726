/*
 * Supplies the nominal-predictor rules of the merger helper interface. Any category may merge with
 * any other. Two-way splits are built from every subset of at most half the categories, paired
 * with its complement. For a CHAID merge, the Bonferroni multiplier is the number of ways to
 * partition the categories into the merged count of groups.
 */
package com.qualara.ac.tree.chaid.reducer.merger;

import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.reducer.merger.math.CombinationGenerator;
import com.qualara.math.statistics.MathFun;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class
 * @see MergerHelper
 */
class NominalPredictorMergerHelper implements MergerHelper {
	/** 
	 * @see MergerHelper.getCategoryForMerge(int, int)
	 */
	@Override
	public List<Integer> getCategoryForMerge(int catI, int numberOfCategories) {
		// Only higher indexes are returned, so each unordered pair is offered once; for catI = 1
		// of 4 categories this gives [2, 3], and the last index gives an empty list.
		List<Integer> catJs = new ArrayList<Integer>();
		for(int j = catI + 1; j < numberOfCategories; ++j) {
			catJs.add(j);
		}
		return catJs;
	}

	/**
	 * @see MergerHelper.getSplitCategoryCombinations(int)
	 */
	@Override
	public Tuple2<List<List<Integer>>, List<List<Integer>>> getSplitCategoryCombinations(int numberOfCategories) {
		// The generator records a subset only if it is not already listed as a complement, so each
		// two-way split appears once in the returned pair of lists.
		CombinationGenerator combinationGenerator = new CombinationGenerator(Utility.createList(0, numberOfCategories));
		return combinationGenerator.generate();
	}
	
	/**
	 * @see MergerHelper.getCategoryForConditionMerge(int, int)
	 */
	@Override
	public List<Integer> getCategoryForConditionMerge(int catI, int numberOfCategories) {
		// For catI = 2 of 4 categories this gives [0, 1, 3].
		List<Integer> catJs = new ArrayList<Integer>();
		for(int j = 0; j < numberOfCategories; ++j) {
			if(j != catI) {
				catJs.add(j);
			}
		}
		return catJs;
	}
	
	/**
	 * @see MergerHelper.getBonferroniMultiplier(int, int, boolean, boolean)
	 */
	@Override
	public double getBonferroniMultiplier(int originalNumOfCats, int mergedNumOfCats, boolean isChaidMerge, boolean isPredictorHasMissing) {
		double bonferroniMultiplier = 1.0;
		
		if(isChaidMerge) {
			// The sum is done in logs relative to its first term, so large powers and factorials
			// are never formed directly; the result is the Stirling number of the second kind S(c,
			// r), with c the original and r the merged count. For c = 3, r = 2: f = ln 4, the i =
			// 1 term is 1/4, so (1 − 0.25) × 4 = 3.
			double f = (originalNumOfCats - 1) * Math.log(mergedNumOfCats) - MathFun.logFactorial(mergedNumOfCats - 1);
			for(int i = 1; i < mergedNumOfCats; ++i) {
				double t = Math.exp((originalNumOfCats - 1) * Math.log(mergedNumOfCats - i) - MathFun.logFactorial(i) - MathFun.logFactorial(mergedNumOfCats - i - 1) - f);
				if(i % 2 == 0) {
					bonferroniMultiplier += t;
				} else {
					bonferroniMultiplier -= t;
				}
			}
			bonferroniMultiplier *= Math.exp(f);
		} else {
			// The product is formed in int before the division; for 4 categories this gives 4 × 15
			// / 2 = 30.
			bonferroniMultiplier = (originalNumOfCats * (originalNumOfCats * originalNumOfCats - 1) / (double)2.0);
		}
		return bonferroniMultiplier;
	}
}
