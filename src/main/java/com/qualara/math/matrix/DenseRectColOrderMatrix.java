package com.qualara.math.matrix;

/**
 * A dense rectangular matrix stored column by column: element (i, j) sits at j * nRows + i. Left
 * products S X with a symmetric S then run down contiguous columns.
 */
public class DenseRectColOrderMatrix {

	private final int nRows;

	private final int nCols;

	private final double[] matrix;

	/**
	 * Creates a column-ordered copy of a row-ordered matrix.
	 */
	public DenseRectColOrderMatrix(DenseRectMatrix rect) {
		nRows = rect.getNRows();
		nCols = rect.getNCols();
		matrix = new double[nRows * nCols];
		double[] src = rect.getMatrix();
		for (int i = 0; i < nRows; i++) {
			for (int j = 0; j < nCols; j++) {
				// Example: in a 2 x 3 matrix, element (0, 1) moves from row-ordered index 1 to 1 *
				// 2 + 0 = 2.
				matrix[j * nRows + i] = src[i * nCols + j];
			}
		}
	}

	/**
	 * out = S X for this matrix X; false if the order of S differs from the number of rows.
	 */
	public boolean computeSR(DenseSymMatrix s, DenseRectMatrix out) {
		if (s == null || out == null || s.getNRows() != nRows) {
			return false;
		}
		double[] packed = s.getMatrix();
		out.setNRowsCols(nRows, nCols);
		double[] o = out.getMatrix();
		for (int c = 0; c < nCols; c++) {
			int base = c * nRows;
			for (int i = 0; i < nRows; i++) {
				double sum = 0.0;
				// S is read as a packed lower triangle by rows, where row i starts at i(i+1)/2
				// (row 2 starts at 3). Entries with k > i are read by symmetry as S(k, i).
				int row = i * (i + 1) / 2;
				for (int k = 0; k <= i; k++) {
					sum += packed[row + k] * matrix[base + k];
				}
				for (int k = i + 1; k < nRows; k++) {
					sum += packed[k * (k + 1) / 2 + i] * matrix[base + k];
				}
				// out is row-ordered, with nCols columns.
				o[i * nCols + c] = sum;
			}
		}
		return true;
	}

	/**
	 * out = S X, as computeSR.
	 */
	public boolean computeLR(DenseSymMatrix s, DenseRectMatrix out) {
		return computeSR(s, out);
	}
}
