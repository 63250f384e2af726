package com.qualara.ac.descriptives.datainterest;

import java.util.Arrays;
import java.util.List;

/**
 * The influential groups of two categorical fields: the cells of their cross table whose count is
 * unusually low or high. The selected cells are kept in matrices by their row and column category,
 * so that a cell can be located by its two categories.
 */
public class InfluentialGroupsForTwoCat extends InfluentialCategoriesForOneCat {

	/**
	 * The selected low and high cells at their [row category][column category]; null where none.
	 */
	BaseInfluential[][] lowCategoriesMatrix = null;

	BaseInfluential[][] highCategoriesMatrix = null;

	/**
	 * Selects the top N cells as {@link #selectTopN(List, int, boolean)} does and places them in a
	 * numRows by numCols matrix at their two category indexes; null when nothing is selected.
	 */
	public BaseInfluential[][] selectTopN(List<BaseInfluential> influentials, int selectedn, int numRows,
			int numCols, boolean descending) {
		// A null selection is passed through as a null matrix.
		List<BaseInfluential> selected = selectTopN(influentials, selectedn, descending);
		if (selected == null) {
			return null;
		}
		BaseInfluential[][] matrix = new BaseInfluential[numRows][numCols];
		for (BaseInfluential infl : selected) {
			// Both indexes must lie within numRows and numCols. When two selected cells share the
			// same indexes, the later one in the list replaces the earlier.
			matrix[infl.twoCategoriesIndexes.first][infl.twoCategoriesIndexes.second] = infl;
		}
		return matrix;
	}

	/**
	 * The selected cell of row category i and column category j, low cells first; null when the
	 * cell was not selected.
	 */
	public BaseInfluential locateInfluentialCategories(int i, int j) {
		BaseInfluential infl = null;
		if (lowCategoriesMatrix != null) {
			infl = lowCategoriesMatrix[i][j];
		}
		// A cell present in both matrices is reported as low.
		if (infl == null && highCategoriesMatrix != null) {
			infl = highCategoriesMatrix[i][j];
		}
		return infl;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Arrays.deepHashCode(lowCategoriesMatrix);
		result = prime * result + Arrays.deepHashCode(highCategoriesMatrix);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// The cast relies on super.equals returning false for null and for objects of another
		// class.
		if (!super.equals(obj))
			return false;
		InfluentialGroupsForTwoCat other = (InfluentialGroupsForTwoCat) obj;
		return Arrays.deepEquals(lowCategoriesMatrix, other.lowCategoriesMatrix)
				&& Arrays.deepEquals(highCategoriesMatrix, other.highCategoriesMatrix);
	}
}
