package com.qualara.math.matrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.DecompositionSolver;
import org.apache.commons.math3.linear.LUDecomposition;
import org.apache.commons.math3.linear.QRDecomposition;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.SingularMatrixException;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;

/**
 * A dense rectangular matrix stored row by row: element (i, j) sits at i * nCols + j of
 * getMatrix().
 */
public class DenseRectMatrix implements RectMatrix, ACSerializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private int nRows;

	private int nCols;

	private double[] matrix;

	/**
	 * Creates an empty 0 x 0 matrix.
	 */
	public DenseRectMatrix() {
		this(0, 0);
	}

	/**
	 * Creates a zero matrix of the given dimensions.
	 */
	public DenseRectMatrix(int nRows, int nCols) {
		// Negative sizes become 0, so the array can always be made.
		this.nRows = Math.max(nRows, 0);
		this.nCols = Math.max(nCols, 0);
		matrix = new double[this.nRows * this.nCols];
	}

	/**
	 * Creates a copy of another matrix.
	 */
	public DenseRectMatrix(DenseRectMatrix other) {
		nRows = other.nRows;
		nCols = other.nCols;
		// The copy has its own storage; changing either matrix leaves the other as it was.
		matrix = other.matrix.clone();
	}

	public int getNRows() {
		return nRows;
	}

	public int getNCols() {
		return nCols;
	}

	/**
	 * Returns the storage itself (not a copy).
	 */
	public double[] getMatrix() {
		// Writes through the array change the matrix; its length is nRows * nCols.
		return matrix;
	}

	public double getElem(int row, int col) {
		// Callers must keep col below nCols, because the array checks only the flat index.
		return matrix[row * nCols + col];
	}

	public void setElem(int row, int col, double value) {
		matrix[row * nCols + col] = value;
	}

	/**
	 * Changes the dimensions, keeping the elements that stay inside; new elements are 0.
	 */
	public void resize(int rows, int cols) {
		rows = Math.max(rows, 0);
		cols = Math.max(cols, 0);
		// With the same shape, both the storage and its contents stay as they are.
		if (rows == nRows && cols == nCols) {
			return;
		}
		double[] m = new double[rows * cols];
		int r = Math.min(rows, nRows);
		int c = Math.min(cols, nCols);
		for (int i = 0; i < r; i++) {
			// The copy goes row by row because the row stride changes. Example: going from 2 x 3
			// to 3 x 2, row 1 moves from offset 3 to offset 2, keeping 2 elements.
			System.arraycopy(matrix, i * nCols, m, i * cols, c);
		}
		matrix = m;
		nRows = rows;
		nCols = cols;
	}

	/**
	 * Changes the dimensions as resize does.
	 */
	public boolean setNRowsCols(int rows, int cols) {
		// Rejects negative sizes, where resize would clamp them to 0.
		if (rows < 0 || cols < 0) {
			return false;
		}
		resize(rows, cols);
		return true;
	}

	public void clear() {
		Arrays.fill(matrix, 0.0);
	}

	@Override
	public DenseRectMatrix clone() {
		return new DenseRectMatrix(this);
	}

	/**
	 * Copies this matrix into other, giving it the same dimensions.
	 */
	public boolean copyTo(DenseRectMatrix other) {
		if (other == null) {
			return false;
		}
		if (other != this) {
			// The array is reused when the lengths match. Example: copying a 2 x 3 matrix into a 3
			// x 2 keeps the target's array.
			if (other.matrix.length != matrix.length) {
				other.matrix = new double[matrix.length];
			}
			other.nRows = nRows;
			other.nCols = nCols;
			System.arraycopy(matrix, 0, other.matrix, 0, matrix.length);
		}
		return true;
	}

	public double[] getRow(int row) {
		// Returns a copy; changing it leaves the matrix as it was.
		return Arrays.copyOfRange(matrix, row * nCols, (row + 1) * nCols);
	}

	public boolean isRowZero(int row) {
		for (int j = 0; j < nCols; j++) {
			// -0.0 counts as zero, while NaN does not.
			if (matrix[row * nCols + j] != 0.0) {
				return false;
			}
		}
		return true;
	}

	public boolean isColZero(int col) {
		for (int i = 0; i < nRows; i++) {
			if (matrix[i * nCols + col] != 0.0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Transposes the matrix in place.
	 */
	public void transpose() {
		double[] m = new double[matrix.length];
		for (int i = 0; i < nRows; i++) {
			for (int j = 0; j < nCols; j++) {
				m[j * nRows + i] = matrix[i * nCols + j];
			}
		}
		// Writes back into the same array, so an array got earlier from getMatrix now holds the
		// transposed layout. Example: in a 2 x 3 matrix, element (0, 2) moves from index 2 to
		// index 4.
		System.arraycopy(m, 0, matrix, 0, m.length);
		int t = nRows;
		nRows = nCols;
		nCols = t;
	}

	/**
	 * out = A v; false if a vector is too short.
	 */
	public boolean computeRV(double[] v, double[] out) {
		// Only minimum lengths are checked; longer vectors are allowed, and the extra entries are
		// neither read nor written.
		if (v == null || out == null || v.length < nCols || out.length < nRows) {
			return false;
		}
		for (int i = 0; i < nRows; i++) {
			double s = 0.0;
			for (int j = 0; j < nCols; j++) {
				s += matrix[i * nCols + j] * v[j];
			}
			out[i] = s;
		}
		return true;
	}

	/**
	 * Returns A v, or null if v is too short.
	 */
	public double[] computeRV(double[] v) {
		double[] out = new double[nRows];
		return computeRV(v, out) ? out : null;
	}

	/**
	 * Returns v' A, or null if v is too short.
	 */
	public double[] computeVR(double[] v) {
		double[] out = new double[nCols];
		return computeVR(v, out) ? out : null;
	}

	/**
	 * out = v' A; false if a vector is too short.
	 */
	public boolean computeVR(double[] v, double[] out) {
		if (v == null || out == null || v.length < nRows || out.length < nCols) {
			return false;
		}
		// out must start at zero because the loop below adds into it; only its first nCols entries
		// are touched.
		Arrays.fill(out, 0, nCols, 0.0);
		for (int i = 0; i < nRows; i++) {
			double vi = v[i];
			for (int j = 0; j < nCols; j++) {
				out[j] += vi * matrix[i * nCols + j];
			}
		}
		return true;
	}

	/**
	 * Returns the dot product of row k with v.
	 */
	public double dotProductRowVector(int k, double[] v) {
		if (k < 0 || k >= nRows || v == null || v.length < nCols) {
			// Bad arguments give the missing value rather than an exception.
			return MissingValue.getMissing();
		}
		double s = 0.0;
		for (int j = 0; j < nCols; j++) {
			s += matrix[k * nCols + j] * v[j];
		}
		return s;
	}

	/**
	 * out = this B; false if the dimensions do not match.
	 */
	public boolean computeMatrixProduct(DenseRectMatrix b, DenseRectMatrix out) {
		if (b == null || out == null || b.nRows != nCols) {
			return false;
		}
		// The product goes into a fresh array, so out may be this matrix or b.
		double[] m = new double[nRows * b.nCols];
		for (int i = 0; i < nRows; i++) {
			for (int k = 0; k < nCols; k++) {
				double a = matrix[i * nCols + k];
				// A zero a adds nothing, so its row of b is skipped; a NaN or infinity in that row
				// then does not reach the result.
				if (a == 0.0) {
					continue;
				}
				for (int j = 0; j < b.nCols; j++) {
					m[i * b.nCols + j] += a * b.matrix[k * b.nCols + j];
				}
			}
		}
		if (out.matrix.length != m.length) {
			out.matrix = new double[m.length];
		}
		out.nRows = nRows;
		out.nCols = b.nCols;
		System.arraycopy(m, 0, out.matrix, 0, m.length);
		return true;
	}

	/**
	 * Scales row i by the diagonal element i of d (this = D this).
	 */
	public boolean computeDiagR(DiagMatrix d) {
		if (d == null || d.getNRows() != nRows) {
			return false;
		}
		double[] diag = d.getMatrix();
		for (int i = 0; i < nRows; i++) {
			for (int j = 0; j < nCols; j++) {
				// Row i is multiplied by diag[i].
				matrix[i * nCols + j] *= diag[i];
			}
		}
		return true;
	}

	/**
	 * Writes the listed columns, in order, into out.
	 */
	public boolean extractColumns(int[] cols, DenseRectMatrix out) {
		if (cols == null || out == null) {
			return false;
		}
		// The result is built apart, so out may be this matrix. Indices are not checked and may
		// repeat, which copies a column twice.
		DenseRectMatrix r = new DenseRectMatrix(nRows, cols.length);
		for (int i = 0; i < nRows; i++) {
			for (int c = 0; c < cols.length; c++) {
				r.matrix[i * cols.length + c] = matrix[i * nCols + cols[c]];
			}
		}
		r.copyTo(out);
		return true;
	}

	/**
	 * Writes the listed rows, in order, into out.
	 */
	public boolean extractRows(int[] rows, DenseRectMatrix out) {
		if (rows == null || out == null) {
			return false;
		}
		// The result is built apart, so out may be this matrix; rows may repeat.
		DenseRectMatrix r = new DenseRectMatrix(rows.length, nCols);
		for (int k = 0; k < rows.length; k++) {
			System.arraycopy(matrix, rows[k] * nCols, r.matrix, k * nCols, nCols);
		}
		r.copyTo(out);
		return true;
	}

	/**
	 * Makes this matrix the n rows of src from row first on.
	 */
	public boolean copyRows(DenseRectMatrix src, int first, int n) {
		if (src == null || first < 0 || n < 0 || first + n > src.nRows) {
			return false;
		}
		// The copy is taken before any field changes, so src may be this matrix. Example: first =
		// 1 and n = 2 of a 4 x 3 matrix takes flat elements 3 to 8.
		double[] m = Arrays.copyOfRange(src.matrix, first * src.nCols, (first + n) * src.nCols);
		nRows = n;
		nCols = src.nCols;
		matrix = m;
		return true;
	}

	/**
	 * Copies row from of this matrix into row to of dest.
	 */
	public boolean copyRowToRow(int from, int to, DenseRectMatrix dest) {
		// dest must have the same row width as this matrix; dest may be this matrix itself.
		if (dest == null || dest.nCols != nCols || from < 0 || from >= nRows || to < 0 || to >= dest.nRows) {
			return false;
		}
		System.arraycopy(matrix, from * nCols, dest.matrix, to * nCols, nCols);
		return true;
	}

	/**
	 * Copies column iCol of src into row iRow of this matrix.
	 */
	public boolean copyColToRow(DenseRectMatrix src, int iCol, int iRow) {
		// The length of src's columns must equal this matrix's row length.
		if (src == null || src.nRows != nCols || iCol < 0 || iCol >= src.nCols || iRow < 0 || iRow >= nRows) {
			return false;
		}
		for (int j = 0; j < nCols; j++) {
			matrix[iRow * nCols + j] = src.matrix[j * src.nCols + iCol];
		}
		return true;
	}

	/**
	 * Writes into out the block diagonal matrix with n copies of this matrix on its diagonal.
	 */
	public boolean createBlockDiagonal(int n, DenseRectMatrix out) {
		if (n < 0 || out == null) {
			return false;
		}
		// Example: a 2 x 3 matrix with n = 2 gives a 4 x 6 matrix whose block b starts at row 2b,
		// column 3b. n = 0 gives 0 x 0.
		DenseRectMatrix r = new DenseRectMatrix(nRows * n, nCols * n);
		for (int b = 0; b < n; b++) {
			for (int i = 0; i < nRows; i++) {
				System.arraycopy(matrix, i * nCols, r.matrix, (b * nRows + i) * r.nCols + b * nCols, nCols);
			}
		}
		r.copyTo(out);
		return true;
	}

	/**
	 * Writes into outM this matrix with its columns moved right by n, the first n columns 0.
	 */
	public boolean shiftColumns(int n, RectMatrix outM) {
		if (n < 0 || outM == null) {
			return false;
		}
		// Every element is then set, so the earlier contents of outM do not matter.
		outM.resize(nRows, nCols + n);
		for (int i = 0; i < nRows; i++) {
			for (int j = 0; j < n; j++) {
				outM.setElem(i, j, 0.0);
			}
			for (int j = 0; j < nCols; j++) {
				outM.setElem(i, j + n, matrix[i * nCols + j]);
			}
		}
		return true;
	}

	/**
	 * Returns the Euclidean distance between row j of this matrix and row i of other, or its
	 * square when squared is true; missing if the rows do not exist or differ in length.
	 */
	public double computeRowDistance(DenseRectMatrix other, int j, int i, boolean squared) {
		if (other == null || other.nCols != nCols || j < 0 || j >= nRows || i < 0 || i >= other.nRows) {
			return MissingValue.getMissing();
		}
		double s = 0.0;
		for (int c = 0; c < nCols; c++) {
			double d = matrix[j * nCols + c] - other.matrix[i * nCols + c];
			s += d * d;
		}
		return squared ? s : Math.sqrt(s);
	}

	/**
	 * For each row i of other, puts into rowInd[i] the first row of this matrix equal to it, or
	 * -1. Returns the number of rows matched.
	 */
	public int findSameRows(DenseRectMatrix other, int[] rowInd) {
		int n = 0;
		for (int i = 0; i < other.nRows; i++) {
			// rowInd must hold other.nRows entries. A width mismatch leaves them all -1. The
			// comparison is exact, so a row holding NaN never matches.
			rowInd[i] = -1;
			if (other.nCols != nCols) {
				continue;
			}
			for (int j = 0; j < nRows; j++) {
				boolean same = true;
				for (int c = 0; c < nCols && same; c++) {
					same = matrix[j * nCols + c] == other.matrix[i * nCols + c];
				}
				if (same) {
					rowInd[i] = j;
					n++;
					break;
				}
			}
		}
		return n;
	}

	/**
	 * Solves A x = rhs for this square matrix; false if it is not square or is singular under
	 * tol.
	 */
	public boolean solveLinearSquare(double[] rhs, double[] x, double tol) {
		if (nRows != nCols || rhs == null || x == null || rhs.length < nRows || x.length < nRows) {
			return false;
		}
		try {
			// tol is the singularity threshold of the LU decomposition. Only the first nRows
			// entries of rhs are used.
			DecompositionSolver solver = new LUDecomposition(toReal(), tol).getSolver();
			double[] sol = solver.solve(new ArrayRealVector(Arrays.copyOf(rhs, nRows), false)).toArray();
			System.arraycopy(sol, 0, x, 0, nRows);
			return true;
		} catch (SingularMatrixException e) {
			return false;
		}
	}

	/**
	 * Householder QR decomposition this = Q R of an m x n matrix with n &lt;= m: q receives the
	 * orthogonal m x m factor, and r the upper triangular n x n block of R, held transposed (R' is
	 * lower triangular, which is the storage of r).
	 */
	public boolean decompositionH(DenseSymMatrix r, DenseRectMatrix q) {
		if (r == null || q == null || nRows == 0 || nCols == 0 || nCols > nRows) {
			return false;
		}
		// R is m x n, and only its upper n x n block is read. Stored as r(i, j) = R(j, i) for j <=
		// i.
		QRDecomposition qr = new QRDecomposition(toReal());
		RealMatrix rr = qr.getR();
		r.resize(nCols);
		for (int i = 0; i < nCols; i++) {
			for (int j = 0; j <= i; j++) {
				r.setElem(i, j, rr.getEntry(j, i));
			}
		}
		// q is given Q's m x m shape.
		fromReal(qr.getQ()).copyTo(q);
		return true;
	}

	/**
	 * Finds a linearly independent set of rows (byRows) or columns by Gram-Schmidt: a vector is
	 * redundant when what is left of it after removing the earlier independent ones is not above
	 * tol times its length. Puts their indices into indices and returns their number.
	 */
	public int findNonRedunIndices(double tol, int[] indices, boolean byRows) {
		int nVec = byRows ? nRows : nCols;
		int len = byRows ? nCols : nRows;
		double[][] basis = new double[nVec][];
		// indices must have room for up to nVec entries.
		int k = 0;
		for (int v = 0; v < nVec; v++) {
			double[] w = new double[len];
			for (int e = 0; e < len; e++) {
				w[e] = byRows ? matrix[v * nCols + e] : matrix[e * nCols + v];
			}
			double norm0 = norm(w);
			// A zero vector is always redundant.
			if (norm0 == 0.0) {
				continue;
			}
			for (int b = 0; b < k; b++) {
				double d = 0.0;
				for (int e = 0; e < len; e++) {
					d += w[e] * basis[b][e];
				}
				for (int e = 0; e < len; e++) {
					w[e] -= d * basis[b][e];
				}
			}
			double norm1 = norm(w);
			// Example: with tol 1e-8, (1, 1) after removing the basis vector (1, 0) leaves (0, 1);
			// its norm 1 is above 1e-8 * 1.414, so it is kept.
			if (norm1 > tol * norm0) {
				for (int e = 0; e < len; e++) {
					w[e] /= norm1;
				}
				basis[k] = w;
				indices[k] = v;
				k++;
			}
		}
		return k;
	}

	/**
	 * Writes into out the independent rows (byRows) or columns found by findNonRedunIndices and
	 * returns their number.
	 */
	public int extractFullRank(double tol, DenseRectMatrix out, int[] indices, boolean byRows) {
		int k = findNonRedunIndices(tol, indices, byRows);
		// Only the first k entries of indices are valid.
		int[] idx = Arrays.copyOf(indices, k);
		if (byRows) {
			extractRows(idx, out);
		} else {
			extractColumns(idx, out);
		}
		return k;
	}

	/**
	 * Tests whether row i2 extended by ext2 is a multiple of row i1 extended by ext1, with
	 * relative tolerance 1e-10; coeff[0] receives the factor.
	 */
	public boolean isERowMultipleOfAnother(int i1, int i2, double ext1, double ext2, double[] coeff) {
		double[] a = Arrays.copyOf(getRow(i1), nCols + 1);
		double[] b = Arrays.copyOf(getRow(i2), nCols + 1);
		a[nCols] = ext1;
		b[nCols] = ext2;
		int piv = -1;
		for (int j = 0; j <= nCols; j++) {
			// Pivoting on the largest entry of a gives the steadiest factor; an all-zero extended
			// row gives false. Example: a = (1, 2 | 3) and b = (2, 4 | 6) give a factor of 2.
			if (a[j] != 0.0 && (piv < 0 || Math.abs(a[j]) > Math.abs(a[piv]))) {
				piv = j;
			}
		}
		if (piv < 0) {
			return false;
		}
		double c = b[piv] / a[piv];
		// The tolerance is relative to the larger of the two extended rows.
		double scale = Math.max(norm(a) * Math.abs(c), norm(b));
		for (int j = 0; j <= nCols; j++) {
			if (Math.abs(b[j] - c * a[j]) > 1.0e-10 * scale) {
				return false;
			}
		}
		coeff[0] = c;
		return true;
	}

	/**
	 * Removes from each column of this matrix whose flag is set in currInfo its projection on the
	 * columns of proj. The independent columns of proj (found by Gram-Schmidt with tol) are set in
	 * projInfo; a column of this matrix whose remainder is not above tol times its length is
	 * cleared in currInfo.
	 */
	public boolean residOfOrthProjection(DenseRectMatrix proj, double tol, CCBitSet projInfo, CCBitSet currInfo) {
		if (proj == null || proj.nRows != nRows) {
			return false;
		}
		double[][] basis = new double[proj.nCols][];
		int k = 0;
		for (int c = 0; c < proj.nCols; c++) {
			double[] w = new double[nRows];
			for (int i = 0; i < nRows; i++) {
				w[i] = proj.matrix[i * proj.nCols + c];
			}
			double norm0 = norm(w);
			orthogonalize(w, basis, k);
			double norm1 = norm(w);
			// Zero columns never enter the basis.
			if (norm0 > 0.0 && norm1 > tol * norm0) {
				for (int i = 0; i < nRows; i++) {
					w[i] /= norm1;
				}
				basis[k++] = w;
				// Columns at or past projInfo.size() are not recorded.
				if (c < projInfo.size()) {
					projInfo.set(c, true);
				}
			}
		}
		for (int c = 0; c < nCols; c++) {
			// Columns at or past currInfo.size() are always projected and never cleared.
			if (c < currInfo.size() && !currInfo.isIn(c)) {
				continue;
			}
			double[] w = new double[nRows];
			for (int i = 0; i < nRows; i++) {
				w[i] = matrix[i * nCols + c];
			}
			double norm0 = norm(w);
			orthogonalize(w, basis, k);
			for (int i = 0; i < nRows; i++) {
				matrix[i * nCols + c] = w[i];
			}
			// Written as !(a > b), so a column of zero length, or a NaN remainder, is cleared as
			// well.
			if (c < currInfo.size() && !(norm(w) > tol * norm0)) {
				currInfo.set(c, false);
			}
		}
		return true;
	}

	/**
	 * Pivots on the element of row iRow largest in magnitude (if above tol): its column is used to
	 * make row iRow 0 in every other column and is then set to 0. pivCol[0] receives the pivot
	 * column, or -1.
	 */
	public boolean zeroOutPivotRow(int iRow, double tol, int[] pivCol) {
		pivCol[0] = -1;
		if (iRow < 0 || iRow >= nRows) {
			return false;
		}
		int piv = -1;
		// Starting at tol means only elements above tol can pivot; on a tie the first column is
		// kept.
		double max = tol;
		for (int j = 0; j < nCols; j++) {
			double a = Math.abs(matrix[iRow * nCols + j]);
			if (a > max) {
				max = a;
				piv = j;
			}
		}
		if (piv < 0) {
			// Finding no pivot still returns true with -1; false means only a bad row.
			return true;
		}
		double p = matrix[iRow * nCols + piv];
		for (int j = 0; j < nCols; j++) {
			if (j == piv) {
				continue;
			}
			double f = matrix[iRow * nCols + j] / p;
			if (f != 0.0) {
				for (int i = 0; i < nRows; i++) {
					// Subtracts f times the pivot column, which brings row iRow to zero in column
					// j.
					matrix[i * nCols + j] -= f * matrix[i * nCols + piv];
				}
				// Set exactly, so no rounding remainder is left.
				matrix[iRow * nCols + j] = 0.0;
			}
		}
		for (int i = 0; i < nRows; i++) {
			// The pivot column is cleared last, after every other column has used it.
			matrix[i * nCols + piv] = 0.0;
		}
		pivCol[0] = piv;
		return true;
	}

	/**
	 * Sets to 0 the elements among the first n rows of column iCol whose magnitude is not above
	 * 1e-10 times the largest of them.
	 */
	public void colClean(int iCol, int n) {
		// Example: with a largest element of 5, any element up to 5e-10 becomes 0. An all-zero
		// column stays as it is.
		int rows = Math.min(n, nRows);
		double max = 0.0;
		for (int i = 0; i < rows; i++) {
			max = Math.max(max, Math.abs(matrix[i * nCols + iCol]));
		}
		for (int i = 0; i < rows; i++) {
			if (Math.abs(matrix[i * nCols + iCol]) <= 1.0e-10 * max) {
				matrix[i * nCols + iCol] = 0.0;
			}
		}
	}

	/**
	 * The basis vectors are unit length, and w is updated after each one, so each dot product uses
	 * what is left of w.
	 */
	private static void orthogonalize(double[] w, double[][] basis, int k) {
		for (int b = 0; b < k; b++) {
			double d = 0.0;
			for (int e = 0; e < w.length; e++) {
				d += w[e] * basis[b][e];
			}
			for (int e = 0; e < w.length; e++) {
				w[e] -= d * basis[b][e];
			}
		}
	}

	private static double norm(double[] w) {
		double s = 0.0;
		for (double d : w) {
			s += d * d;
		}
		return Math.sqrt(s);
	}

	private RealMatrix toReal() {
		double[][] d = new double[nRows][];
		for (int i = 0; i < nRows; i++) {
			d[i] = getRow(i);
		}
		// getRow already copies, so the row arrays are passed on without another copy.
		return new Array2DRowRealMatrix(d, false);
	}

	private static DenseRectMatrix fromReal(RealMatrix m) {
		DenseRectMatrix r = new DenseRectMatrix(m.getRowDimension(), m.getColumnDimension());
		for (int i = 0; i < r.nRows; i++) {
			for (int j = 0; j < r.nCols; j++) {
				r.matrix[i * r.nCols + j] = m.getEntry(i, j);
			}
		}
		return r;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("DenseRectMatrix[").append(nRows).append('x').append(nCols).append("]{");
		for (int i = 0; i < nRows; i++) {
			sb.append(i == 0 ? "" : "; ");
			for (int j = 0; j < nCols; j++) {
				sb.append(j == 0 ? "" : ", ").append(matrix[i * nCols + j]);
			}
		}
		return sb.append('}').toString();
	}

	public void writeObject(DataOutput dataOutput) throws IOException {
		// Format: rows, columns, then the elements row by row, which readObject reads in the same
		// order.
		dataOutput.writeInt(nRows);
		dataOutput.writeInt(nCols);
		for (double d : matrix) {
			dataOutput.writeDouble(d);
		}
	}

	public Object readObject(DataInput dataInput) throws IOException {
		nRows = dataInput.readInt();
		nCols = dataInput.readInt();
		// The storage is replaced, so an array got earlier from getMatrix no longer follows the
		// matrix.
		matrix = new double[nRows * nCols];
		for (int i = 0; i < matrix.length; i++) {
			matrix[i] = dataInput.readDouble();
		}
		return this;
	}
}
