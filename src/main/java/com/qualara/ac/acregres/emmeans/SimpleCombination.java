package com.qualara.ac.acregres.emmeans;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.IntArray;

/** Represents the combinations of levels of several factors. <br>
 * For example, for factor sizes [3, 2] the combinations are produced as from two nested loops
 * <pre>
 * for (int i = 0;i < 3; i++)
 *     for (int j = 0;j < 2; j++)
 *      obtain [i, j] tuple
 * </pre>
 *    obtaining [0, 0], [0, 1], [1, 0], [1, 1], [2, 0], [2, 1], respectively.  
 */
@FromCppClass("MCMATH_NAMESPACE::MCSimpleCombination")
public class SimpleCombination { 
	IntArray factorSizes = null; 
	
	SimpleCombination( IntArray factorSizes) 
	{
		this.factorSizes = factorSizes;
	}

	/**
	 * Set number of categories for all factors involved in the combination. 
	 * @param factorSizes
	 */
	public void setCombinationSizes(IntArray factorSizes) {
		this.factorSizes = factorSizes;
	}
	/**
	 * Returns the total number of combinations.
	 *  If an error occurs (such as <i>factorSizes</i> contains a number smaller than or equal to 0), -1 is returned.
	 */
	public int getNCombinations() {
		// A size of 0 or less in any factor gives -1; with no factors the product is 1.
		int result = -1;
		boolean error = false;
		int combins = 1;
		for (int i = 0; i < factorSizes.size(); i++) {
			int factorSize = factorSizes.get(i);
			if (factorSize <= 0) {
				error = true;
				break;
			}
			combins *= factorSize;
		}
		if ( !error) {
			result = combins;
		}
		
		return result;
	}
	/**
	 * Return the indices for combination <i>index</i>. <br>
	 * The last factor varies fastest; the combination index starts from 0.
	 *			
	 * @param index
	 * @param combin
	 * @return <code>true</code> if successful, otherwise <code>false</code>. 
	 */
	boolean getCombinations( int index, IntArray combin)
	{
		boolean result = true; 
		int allCombins = this.getNCombinations();
		if (allCombins < 0) // error
			result = false;

		// Out-of-range indices and an invalid size list both fail without touching combin.
		if (index < 0 || index >= allCombins) 
			result = false;

		if (result) {
			combin.clear(); 
			int pos = index;
			// Decodes index as a mixed-radix number, last factor least significant: for sizes [3,
			// 2], index 5 gives 5 % 2 = 1, then 2 % 3 = 2, so [2, 1].
			for (int i = factorSizes.size() - 1; i >= 0; i--) {
				int factorSize = factorSizes.get(i);
				int curPos = pos % factorSize;
				combin.add(0, curPos); // add to head	
				pos = pos / factorSize;
			}			 
			if (combin.size() != factorSizes.size()) {
				result = false;
			}
		}
		return result;
	}
}
