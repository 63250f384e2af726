/*
 * Supplies the ordinal-predictor rules of the merger helper interface, where category order must
 * be kept. Merges are only between neighbouring indexes. Splits are single cut points between
 * consecutive categories. The CHAID Bonferroni multiplier counts contiguous groupings, with an
 * extra form when the predictor has missing values.
 */
package com.qualara.ac.tree.chaid.reducer.merger;

import com.qualara.math.statistics.MathFun;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helper class
 * @see MergerHelper
 */
class OrdinalPredictorMergerHelper implements MergerHelper {
	/** 
	 * @see MergerHelper.getCategoryForMerge(int, int)
	 */
	@Override
	public List<Integer> getCategoryForMerge(int catI, int numberOfCategories) {
		// Only the next index is offered; for catI = 1 of 4 categories this gives [2], and the
		// last category gives an empty list.
		List<Integer> catJs = new ArrayList<Integer>();
		int j = catI + 1;
		if(j < numberOfCategories) {
			catJs.add(j);
		}
		return catJs;
	}

	/**
	 * @see MergerHelper.getSplitCategoryCombinations(int)
	 */
	@Override
	public Tuple2<List<List<Integer>>, List<List<Integer>>> getSplitCategoryCombinations(int numberOfCategories) {
		// Entry k of cat1 and entry k of cat2 form one split. For 4 categories: {0}|{1,2,3},
		// {0,1}|{2,3} and {0,1,2}|{3}. Fewer than two categories gives two empty lists.
		List<List<Integer>> cat1 = new ArrayList<List<Integer>>(), cat2 = new ArrayList<List<Integer>>();
		for(int i = 1; i < numberOfCategories; ++i) {
			List<Integer> c1 = new ArrayList<Integer>();
			for(int j = 0; j < i; ++j) {
				c1.add(j);
			}
			cat1.add(c1);
			
			List<Integer> c2 = new ArrayList<Integer>();
			for(int j = i; j < numberOfCategories; ++j) {
				c2.add(j);
			}
			cat2.add(c2);
		}
		
		return new Tuple2<List<List<Integer>>, List<List<Integer>>>(cat1, cat2);
	}
	
	/**
	 * @see MergerHelper.getCategoryForConditionMerge(int, int)
	 */
	@Override
	public List<Integer> getCategoryForConditionMerge(int catI, int numberOfCategories) {
		List<Integer> catJs = new ArrayList<Integer>();
		// Both neighbours are kept only if inside [0, numberOfCategories), so catI = 0 gives just
		// [1].
		List<Integer> cat = Arrays.asList(new Integer[] {catI - 1, catI + 1});
		for(Integer j : cat) {
			if(j >= 0 && j < numberOfCategories) {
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
		double bonferroniMultiplier = 0.0;
		
		if(isChaidMerge) {
			if(isPredictorHasMissing) {
				// With missing values the multiplier is r·numberOfCombinations(c − 2, r − 1) plus
				// numberOfCombinations(c − 2, r − 2), where c is the original count and r is the
				// merged count.
				bonferroniMultiplier = mergedNumOfCats * MathFun.numberOfCombinations(originalNumOfCats - 2, mergedNumOfCats - 1);
				bonferroniMultiplier += MathFun.numberOfCombinations(originalNumOfCats - 2, mergedNumOfCats - 2);
			} else {
				// Without missing values the count depends only on choosing r − 1 of the c − 1
				// boundaries between neighbouring categories.
				bonferroniMultiplier = MathFun.numberOfCombinations(originalNumOfCats - 1, mergedNumOfCats - 1);
			}
		} else {
			// For 5 categories this gives 5 × 4 / 2 = 10.
			bonferroniMultiplier = (originalNumOfCats * (originalNumOfCats - 1) / (double)2.0);
		}
		return bonferroniMultiplier;
	}
}
