package com.qualara.ac.tree.chaid.reducer.merger;

import com.qualara.utilities.functional.Tuple2;

import java.util.List;

/**
 * Helper class of merging, used in {@link com.qualara.ac.tree.chaid.reducer.merger.AbstractMerger}
 */
interface MergerHelper {
	/**
	 * Get category indexes for merge, see following:<br/>
	 *  - <code>NominalPredictorMergerHelper</code>: all categories after the current category are used for merge<br/>
	 *  - <code>OrdinalPredictorMergerHelper</code>: only the category next to the current category is used for merge
	 * @param catI	index of current category
	 * @param numberOfCategories	the number of categories
	 * @return	list of category indexed, used for merge
	 */
	List<Integer> getCategoryForMerge(int catI, int numberOfCategories);
	
	/**
	 * Get the category combinations for split, see the following:<br/>
	 *  - <code>NominalPredictorMergerHelper</code>: whole combinations are used for split. The number of combinations is
	 *    <code>2^categories - 2</code> and there are <code>(2^categories - 2)/2</code> combinations<br/>
	 *  - <code>OrdinalPredictorMergerHelper</code>: splits can only occur between every two contiguous categories
	 * @param numberOfCategories	the number of categories
	 * @return	tuple of category combinations
	 */
	Tuple2<List<List<Integer>>, List<List<Integer>>> getSplitCategoryCombinations(int numberOfCategories);
	
	/**
	 * Get categories for condition merge, see the following:<br/>
	 *  - <code>NominalPredictorMergerHelper</code>: all categories except the current category are used for merge<br/>
	 *  - <code>OrdinalPredictorMergerHelper</code>: only the current category's previous category and next category are used for merge
	 * @param catI	the current category
	 * @param numberOfCategories	the number of categories
	 * @return	the categories used for merge
	 */
	List<Integer> getCategoryForConditionMerge(int catI, int numberOfCategories);
	
	/**
	 * Get Bonferroni multiplier
	 * @param originalNumOfCats	the number of categories before merge
	 * @param mergedNumOfCats	the number of categories to be merged into
	 * @param isChaidMerge whether is the CHAID predictor merging
	 * @param isPredictorHasMissing whether the predictor has missing value
	 * @return Bonferroni multiplier
	 */
	public double getBonferroniMultiplier(int originalNumOfCats, int mergedNumOfCats, boolean isChaidMerge, boolean isPredictorHasMissing);
}
