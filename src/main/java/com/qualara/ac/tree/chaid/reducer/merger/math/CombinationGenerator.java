package com.qualara.ac.tree.chaid.reducer.merger.math;

import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.List;

/**
 * Get combinations from full range numbers. For example the full range numbers are from 0 to 4, so the whole
 * set is {0, 1, 2, 3, 4}, then from the whole set 15 combinations for cat1 and cat2 can be generated as follows:<br/>
 * cat1 : {0}		{1}		{2}		{3}		{4}		{0, 1}	{0, 2}	{0, 3}	{0, 4}	{1, 2}	{1, 3}	{1, 4}	{2, 3}	{2, 4}	{3, 4} <br/>
 * cat2 : {1, 2, 3, 4}	{0, 2, 3, 4}	{0, 1, 3, 4}	{0, 1, 2, 4}	{0, 1, 2, 3}	{2, 3, 4}	{1, 3, 4}	{1, 2, 4}	{1, 2, 3}	{0, 3, 4}	{0, 2, 4}	{0, 2, 3}	{0, 1, 4}	{0, 1, 3}	{0, 1, 2} <br/>
 */
public class CombinationGenerator {
	/**
	 * All the categories
	 */
	private List<Integer> allCategories = new ArrayList<Integer>();
	/**
	 * Max value of a combination's size, see <code>generate</code>
	 */
	private int max = 0;
	
	private List<List<Integer>> cat1 = new ArrayList<List<Integer>>();
	private List<List<Integer>> cat2 = new ArrayList<List<Integer>>();

	/**
	 * Constructs a combination generator.
	 * @param allCategories
	 */
	public CombinationGenerator(List<Integer> allCategories) {
		this.allCategories = allCategories;
		// Subsets bigger than half are left out, because their complement is a smaller subset that
		// gets generated.
		max = allCategories.size() / 2;
	}
	
	public Tuple2<List<List<Integer>>, List<List<Integer>>> generate() {
		//C(n, k) == C(n, n - k), so cat1 only gets combinations with at most n / 2 elements.
		//cat2 is generated as the complement of cat1 from all categories.
		//for each cat1, check whether it already exists in cat2, if yes then skip cat1
		List<Integer> empty = new ArrayList<Integer>();
		getCombinations(empty, allCategories);

		return new Tuple2<List<List<Integer>>, List<List<Integer>>>(cat1, cat2);
	}
	
	/**
	 * Get combinations made of <code>prefix</code> and elements out from <code>s</code>
	 * @param prefix	the prefix elements in a combination
	 * @param s	the remaining categories
	 */
	private void getCombinations(List<Integer> prefix, List<Integer> s) {
		if(s.size() > 0) {
			List<Integer> c1 = new ArrayList<Integer>(prefix);
			c1.add(s.get(0));
			// For an even count, a half-size subset may already be listed as the complement of an
			// earlier one, so the check skips it. For 4 items, {0,1} and {2,3} then count once,
			// giving 7 pairs in all. The check is not a list prune: once a prefix fails, none of
			// its extensions are generated.
			if(c1.size() <= max && !cat2.contains(c1)) {
				cat1.add(c1);
				List<Integer> c2 = new ArrayList<Integer>(allCategories);
				c2.removeAll(c1);
				cat2.add(c2);
				
				List<Integer> sub = s.subList(1, s.size());
				// First include the next element, then skip it. This keeps cat1 in the prefix
				// order shown in the class comment.
				getCombinations(c1, sub);
				getCombinations(prefix, sub);
			}
		}
	}
}
