package com.qualara.math.matrix;

/**
 * A rectangular matrix.
 */
public interface RectMatrix extends BaseMatrix {

	/**
	 * Tests whether every element of the row is 0.
	 */
	boolean isRowZero(int row);

	/**
	 * Returns a copy of the row.
	 */
	double[] getRow(int row);

	/**
	 * Changes the dimensions of the matrix.
	 */
	void resize(int nRows, int nCols);

	/**
	 * Writes into outM this matrix with its columns moved right by nCols, the first nCols columns
	 * being 0.
	 */
	boolean shiftColumns(int nCols, RectMatrix outM);

	/**
	 * Makes this matrix the n rows of src from row first on. Returns false if src has fewer rows.
	 */
	default boolean copyRows(RectMatrix src, int first, int n) {
		// Nothing is resized when the range is rejected. n = 0 gives a matrix with no rows and
		// src's column count.
		if (src == null || first < 0 || n < 0 || first + n > src.getNRows()) {
			return false;
		}
		int nCols = src.getNCols();
		// The resize comes first so that every setElem below is within bounds.
		resize(n, nCols);
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < nCols; j++) {
				setElem(i, j, src.getElem(first + i, j));
			}
		}
		return true;
	}
}
