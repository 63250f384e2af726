package com.qualara.ac.tree.chaid.reducer.merger;

/**
 * Merge the nonsignificant categories into more broad categories.
 */
public interface NonsignificantCategoryMerger {
	/**
	 * Merge the nonsignificant categories, the interface of derived classes.
	 */
	void merge();
}
