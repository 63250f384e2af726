package com.qualara.ac.emmeans.calculation;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.IntArray;

/**
 * <h4>class Description</h4>
 * A simple Combination with n constraints ordered without repetitions h(k) constraint on position k with k &lt; n
 */
@FromCppClass("MCMATH_NAMESPACE::MCSimpleCombination")
public class SimpleCombination {
	IntArray factorSizes = null;

	SimpleCombination(IntArray factorSizes) {
		this.factorSizes = factorSizes;
	}

	/**
	 * setCombinationSizes
	 * @param factorSizes New values to set
	 */
	public void setCombinationSizes(IntArray factorSizes) {
		this.factorSizes = factorSizes;
	}


	/**
	 * this method returns the number of combinations for the constraints size
	 * <p/>
	 * note all the given sizes must be bigger than 0
	 * @return number of combinations, or -1 if a size is not positive
	 */
	public int getNCombinations() {
		int result = -1;
		boolean error = false;
		// Product of all sizes. An empty size list gives exactly one combination.
		int combins = 1;
		for (int i = 0; i < factorSizes.size(); i++) {
			int factorSize = factorSizes.get(i);
			if (factorSize <= 0) {
				error = true;
				break;
			}
			combins *= factorSize;
		}
		if (!error) {
			result = combins;
		}
		return result;
	}

	/**
	 * this method calculates the (constraint) category values for a single row. The entries of a row represent the category of the corresponding factor. The
	 * row is counted from 0 .. getNCombinations()-1, the last entry changes fastest.
	 * @param index for the number of row in combination to calculate
	 * @param combin for return, afterwards it has the same size as factorSizes
	 * @return true if the row has been successfully calculated, or false, if not
	 */
	boolean getCombinations(int index, IntArray combin) {
		boolean result = true;
		int allCombins = getNCombinations();
		if (allCombins < 0) {
			result = false;
		}
		// Also rejects every index when the count is -1, because index < -1 cannot hold.
		if (index < 0 || index >= allCombins) {
			result = false;
		}
		if (result) {
			combin.clear();
			int pos = index;
			// Mixed-radix decomposition with the last factor changing fastest. For sizes (3, 4),
			// index 7 gives (1, 3).
			for (int i = factorSizes.size() - 1; i >= 0; i--) {
				int factorSize = factorSizes.get(i);
				int curPos = pos % factorSize;
				// Inserting at the front keeps the categories in factor order while the loop runs
				// from the last factor backwards.
				combin.add(0, curPos);
				pos /= factorSize;
			}
			if (combin.size() != factorSizes.size()) {
				result = false;
			}
		}
		return result;
	}

}
