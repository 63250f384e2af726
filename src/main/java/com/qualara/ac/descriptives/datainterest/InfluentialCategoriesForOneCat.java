package com.qualara.ac.descriptives.datainterest;

import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * This class will be used to get influential categories for one category.
 */
public class InfluentialCategoriesForOneCat {

	/**
	 * The number of influential categories
	 */
	protected int numberOfInfluentialCategories = 0;

	/**
	 * A list of influential low categories
	 */
	protected List<BaseInfluential> influentialLowCategories = null;

	/**
	 * A list of influential high categories
	 */
	protected List<BaseInfluential> influentialHighCategories = null;

	/**
	 * The max interesting measures.
	 */
	protected BaseInterest maxInteresting = null;

	/**
	 * Construction method for this class
	 */
	public InfluentialCategoriesForOneCat() {
		maxInteresting = new BaseInterest();

		influentialLowCategories = new ArrayList<BaseInfluential>();

		influentialHighCategories = new ArrayList<BaseInfluential>();

	}

	/**
	 * Select the top N categories which has an extreme value of effect
	 * size from input.
	 * 
	 * @param influentials
	 *            The base categories sorted or not sorted.
	 * @param selectedn
	 *            The n number will be selected.
	 * @param descending
	 *            If sort descending.
	 * 
	 * @return Get the top N influential base category which has an extreme low
	 *         or high value of effect size.
	 */
	public List<BaseInfluential> selectTopN(
			List<BaseInfluential> influentials, int selectedn,
			boolean descending) {

		// Stays null, and is returned as null, when the input is null or empty.
		List<BaseInfluential> selected = null;

		if (influentials != null && influentials.size() > 0) {

			int cnt = influentials.size();

			/**
			 * It stores the values and their positions
			 */
			class IntDoublePair {
				public double first;
				public int second;

				public IntDoublePair(double a, int b) {
					first = a;
					second = b;
				}
			}

			IntDoublePair[] dataset;
			int i = 0;
			dataset = new IntDoublePair[cnt];
			// Null elements are skipped, so the array being sorted holds no null slot.
			int filled = 0;
			for (i = 0; i < cnt; i++) {
				BaseInfluential curInf = influentials.get(i);
				if (curInf != null)
					dataset[filled++] = new IntDoublePair(curInf.getEffectSize(), i);
			}
			dataset = Arrays.copyOf(dataset, filled);

			if (!descending) {
				// Effect sizes are sorted together with their original positions, so the results
				// can be taken from the unsorted input list.
				Arrays.sort(dataset, new Comparator<IntDoublePair>() {
					public int compare(IntDoublePair obj1, IntDoublePair obj2) {
						return Double.compare(obj1.first, obj2.first);
					}
				});
			} else {
				Arrays.sort(dataset, new Comparator<IntDoublePair>() {
					public int compare(IntDoublePair obj1, IntDoublePair obj2) {
						return Double.compare(obj2.first, obj1.first);
					}
				});
			}

			selected = new ArrayList<BaseInfluential>();

			double curEffect = MissingValue.getMissing();
			double nextEffect = MissingValue.getMissing();
			// selectedn grows inside the loop: whenever the entry at the cutoff ties the next one, one
			// more is taken. For example, effects 5,4,4,3 with n = 2 select three entries. The loop
			// also stops at the end of the array.
			for (i = 0; i < selectedn; i++) {
				if (i < dataset.length) {
					curEffect = dataset[i].first;

					// a tie with the next value at the cutoff widens the selection
					if (i + 1 == selectedn && i + 1 < dataset.length) {
						nextEffect = dataset[i + 1].first;

						if (Double.compare(curEffect, nextEffect) == 0) {
							selectedn++;
						}
					}
				} else {
					break;
				}
				int index;
				index = dataset[i].second;

				BaseInfluential curInf = influentials.get(index);

				// maxInteresting only ever rises, and it is never reset here. Calls on the same
				// object therefore accumulate the maximum over all selections.
				if (!MissingValue.isMissing(curInf.getInterestingness())) {
					if (MissingValue.isMissing(maxInteresting
							.getInterestingness())) {
						maxInteresting.setInterestingness(curInf
								.getInterestingness());
					} else if (Double.compare(curInf.getInterestingness(),
							maxInteresting.getInterestingness()) == 1) {
						maxInteresting.setInterestingness(curInf
								.getInterestingness());
					}
				}
				selected.add(curInf);
				// The counter is never reset, so it totals the entries selected across all calls,
				// including extras added by ties.
				numberOfInfluentialCategories++;
			}
		}
		return selected;

	}

	public List<BaseInfluential> getInfluentialLowCategories() {
		return influentialLowCategories;
	}

	public List<BaseInfluential> getInfluentialHighCategories() {
		return influentialHighCategories;
	}

	public int getNumberOfInfluentialCategories() {
		return numberOfInfluentialCategories;
	}

	/**
	 * According to the index, Locate the related influential categories.
	 * 
	 * @param index
	 *            The index category.
	 * 
	 * @return The influential categories.
	 */
	public BaseInfluential locateInfluentialCategories(int index) {
		BaseInfluential infl = null;

		if (influentialLowCategories != null)
			for (BaseInfluential curInfl : influentialLowCategories) {
				// The low list is searched first, so if both lists hold the same index, the low
				// entry is returned. The result is null when neither list holds it.
				if (curInfl.oneCategoryIndex == index) {
					infl = curInfl;
					break;
				}
			}

		if (infl == null && influentialHighCategories != null)
			for (BaseInfluential curInfl : influentialHighCategories) {
				if (curInfl.oneCategoryIndex == index) {
					infl = curInfl;
					break;
				}
			}

		return infl;
	}

	public BaseInterest getMaxInteresting() {
		return maxInteresting;
	}

	@Override
	public int hashCode() {
		// numberOfInfluentialCategories is left out here and in equals. Two objects differing only
		// in that count compare equal.
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((influentialHighCategories == null) ? 0
						: influentialHighCategories.hashCode());
		result = prime
				* result
				+ ((influentialLowCategories == null) ? 0
						: influentialLowCategories.hashCode());
		result = prime * result
				+ ((maxInteresting == null) ? 0 : maxInteresting.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		InfluentialCategoriesForOneCat other = (InfluentialCategoriesForOneCat) obj;
		if (influentialHighCategories == null) {
			if (other.influentialHighCategories != null)
				return false;
		} else if (!influentialHighCategories
				.equals(other.influentialHighCategories))
			return false;
		if (influentialLowCategories == null) {
			if (other.influentialLowCategories != null)
				return false;
		} else if (!influentialLowCategories
				.equals(other.influentialLowCategories))
			return false;
		if (maxInteresting == null) {
			if (other.maxInteresting != null)
				return false;
		} else if (!maxInteresting.equals(other.maxInteresting))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "InfluentialCategoriesForOneCat [influentialLowCategories="
				+ influentialLowCategories + ", influentialHighCategories="
				+ influentialHighCategories + ", maxInteresting="
				+ maxInteresting + "]";
	}

}
