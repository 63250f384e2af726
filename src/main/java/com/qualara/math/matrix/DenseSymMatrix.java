package com.qualara.math.matrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

/**
 * A dense symmetric matrix of order n, stored as its lower triangle row by row: element (i, j)
 * with j &lt;= i sits at i * (i + 1) / 2 + j of getMatrix(). The same storage holds a lower
 * triangular factor for the lT methods (Cholesky factor L with A = L L').
 * <p>
 * Sweeping pivot k turns a[k][k] into -1/p, the rest of row and column k into a[i][k]/p and every
 * other element into a[i][j] - a[i][k] a[k][j] / p. Sweeping all pivots of a positive definite
 * block leaves minus its inverse; sweeping a pivot again undoes it. In the flag sets passed to the
 * sweep and factor methods a set flag marks a pivot that was swept (kept); a cleared flag marks a
 * redundant one.
 */
public class DenseSymMatrix implements SymMatrix, ACSerializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private int nRows;

	private double[] matrix;

	/**
	 * Creates an empty matrix of order 0.
	 */
	public DenseSymMatrix() {
		this(0);
	}

	/**
	 * Creates a zero matrix of order n.
	 */
	public DenseSymMatrix(int n) {
		nRows = Math.max(n, 0);
		matrix = new double[size(nRows)];
	}

	/**
	 * Creates a copy of another matrix.
	 */
	public DenseSymMatrix(DenseSymMatrix other) {
		nRows = other.nRows;
		matrix = other.matrix.clone();
	}

	private static int size(int n) {
		return n * (n + 1) / 2;
	}

	private static int index(int i, int j) {
		// Both (i, j) and (j, i) map to the one stored slot, so every setter keeps the matrix
		// symmetric. For example (2, 1) and (1, 2) both give 2 * 3 / 2 + 1 = 4.
		return i >= j ? i * (i + 1) / 2 + j : j * (j + 1) / 2 + i;
	}

	public int getNRows() {
		return nRows;
	}

	public int getNCols() {
		return nRows;
	}

	/**
	 * Returns the packed storage itself (not a copy).
	 */
	public double[] getMatrix() {
		return matrix;
	}

	public double getElem(int row, int col) {
		return matrix[index(row, col)];
	}

	public void setElem(int row, int col, double value) {
		matrix[index(row, col)] = value;
	}

	/**
	 * Changes the order, keeping the leading block; new elements are 0. Returns true.
	 */
	public boolean resize(int n) {
		n = Math.max(n, 0);
		if (n != nRows) {
			// Packed storage of order n is a prefix of that of order n + 1, so copyOf keeps the
			// leading block. For example order 2 uses 3 slots and order 3 uses 6, of which the
			// first 3 are unchanged.
			matrix = Arrays.copyOf(matrix, size(n));
			nRows = n;
		}
		return true;
	}

	/**
	 * Changes the order as resize does.
	 */
	public boolean setNRows(int n) {
		// Unlike resize, which clamps a negative order to 0, a negative order is rejected here.
		if (n < 0) {
			return false;
		}
		resize(n);
		return true;
	}

	/**
	 * Sets every element to 0.
	 */
	public void clear() {
		Arrays.fill(matrix, 0.0);
	}

	@Override
	public DenseSymMatrix clone() {
		return new DenseSymMatrix(this);
	}

	/**
	 * Copies this matrix into other, giving it the same order.
	 */
	public boolean copyTo(DenseSymMatrix other) {
		if (other == null) {
			return false;
		}
		if (other != this) {
			if (other.matrix.length != matrix.length) {
				other.matrix = new double[matrix.length];
			}
			other.nRows = nRows;
			System.arraycopy(matrix, 0, other.matrix, 0, matrix.length);
		}
		return true;
	}

	/**
	 * Returns a full copy of a row.
	 */
	public double[] getRow(int row) {
		double[] result = new double[nRows];
		for (int j = 0; j < nRows; j++) {
			result[j] = matrix[index(row, j)];
		}
		return result;
	}

	/**
	 * Copies a full row into out; false if out is too short.
	 */
	public boolean getRow(int row, double[] out) {
		if (out == null || out.length < nRows || row < 0 || row >= nRows) {
			return false;
		}
		for (int j = 0; j < nRows; j++) {
			out[j] = matrix[index(row, j)];
		}
		return true;
	}

	/**
	 * Returns a copy of the diagonal.
	 */
	public double[] getDiagonal() {
		double[] result = new double[nRows];
		getDiagonal(result);
		return result;
	}

	/**
	 * Copies the diagonal into diag; false if diag is too short.
	 */
	public boolean getDiagonal(double[] diag) {
		if (diag == null || diag.length < nRows) {
			return false;
		}
		for (int i = 0; i < nRows; i++) {
			diag[i] = matrix[index(i, i)];
		}
		return true;
	}

	/**
	 * Copies the diagonal into diag, putting 1 in place of any element not above tol, so that the
	 * result can scale the matrix. Returns the number of elements replaced.
	 */
	public int getNCheckDiagonal(double[] diag, double tol) {
		return getNCheckDiagonalOld(diag, tol, 1.0);
	}

	/**
	 * Copies the diagonal into diag, putting replacement in place of any element not above tol.
	 * Returns the number of elements replaced.
	 */
	public int getNCheckDiagonalOld(double[] diag, double tol, double replacement) {
		int replaced = 0;
		for (int i = 0; i < nRows; i++) {
			double d = matrix[index(i, i)];
			// NaN is not above tol, so it is replaced and counted.
			if (d > tol) {
				diag[i] = d;
			} else {
				diag[i] = replacement;
				replaced++;
			}
		}
		return replaced;
	}

	/**
	 * Replaces every diagonal element whose magnitude is below tol by the largest diagonal
	 * magnitude. Returns false if every diagonal element is below tol.
	 */
	public boolean replaceDiagZeroes(double tol) {
		double max = 0.0;
		for (int i = 0; i < nRows; i++) {
			max = Math.max(max, Math.abs(matrix[index(i, i)]));
		}
		// max is NaN if any diagonal element is NaN, and the negated comparison then returns false
		// as well.
		if (!(max >= tol) || nRows == 0) {
			return false;
		}
		for (int i = 0; i < nRows; i++) {
			if (Math.abs(matrix[index(i, i)]) < tol) {
				matrix[index(i, i)] = max;
			}
		}
		return true;
	}

	public void changeSign() {
		for (int i = 0; i < matrix.length; i++) {
			matrix[i] = -matrix[i];
		}
	}

	public void multiplyByNumber(double a) {
		for (int i = 0; i < matrix.length; i++) {
			matrix[i] *= a;
		}
	}

	public void addConstToDiagonal(double c) {
		for (int i = 0; i < nRows; i++) {
			matrix[index(i, i)] += c;
		}
	}

	/**
	 * this = this + a X; false if the orders differ.
	 */
	public boolean computeAXpY(double a, DenseSymMatrix x) {
		if (x == null || x.nRows != nRows) {
			return false;
		}
		for (int i = 0; i < matrix.length; i++) {
			matrix[i] += a * x.matrix[i];
		}
		return true;
	}

	/**
	 * this = this + w v v' over the first n elements of v; reports success.
	 */
	public boolean updateXX(double[] v, double w) {
		for (int i = 0; i < nRows; i++) {
			double wi = w * v[i];
			// A zero weight times v[i] contributes nothing to row i.
			if (wi == 0.0) {
				continue;
			}
			int row = size(i);
			for (int j = 0; j <= i; j++) {
				matrix[row + j] += wi * v[j];
			}
		}
		return true;
	}

	/**
	 * this = this + w v v'; the weight may be of either sign.
	 */
	public void updateXXPosNegW(double[] v, double w) {
		updateXX(v, w);
	}

	/**
	 * this = this + w v v' for the sparse vector whose first n entries values[k] sit at positions
	 * indices[k]; reports success.
	 */
	public boolean updateXXSparse(int n, int[] indices, double[] values, double w) {
		for (int a = 0; a < n; a++) {
			double wa = w * values[a];
			for (int b = 0; b < n; b++) {
				// Each unordered pair is added once, to its single stored slot. Duplicate
				// positions accumulate as if their values were summed.
				if (indices[b] <= indices[a]) {
					matrix[index(indices[a], indices[b])] += wa * values[b];
				}
			}
		}
		return true;
	}

	/**
	 * As updateXXSparse, leaving out the positions whose flag in kept is cleared.
	 */
	public void updateXXSparseNonRedun(int n, int[] indices, double[] values, CCBitSet kept, double w) {
		for (int a = 0; a < n; a++) {
			// Positions beyond the flags count as kept.
			if (indices[a] < kept.size() && !kept.isIn(indices[a])) {
				continue;
			}
			double wa = w * values[a];
			for (int b = 0; b < n; b++) {
				if (indices[b] <= indices[a] && (indices[b] >= kept.size() || kept.isIn(indices[b]))) {
					matrix[index(indices[a], indices[b])] += wa * values[b];
				}
			}
		}
	}

	/**
	 * this = this + w x x' with x taken from v starting at start.
	 */
	public void incrementByVV(double[] v, int start, double w) {
		for (int i = 0; i < nRows; i++) {
			double wi = w * v[start + i];
			int row = size(i);
			for (int j = 0; j <= i; j++) {
				matrix[row + j] += wi * v[start + j];
			}
		}
	}

	/**
	 * this = this + w x x' for the vector x whose element k, taken from v at start + k, belongs to
	 * position indices[k].
	 */
	public void incrementByVV(int[] indices, double[] v, int start, double w) {
		for (int a = 0; a < indices.length; a++) {
			double wa = w * v[start + a];
			for (int b = 0; b < indices.length; b++) {
				if (indices[b] <= indices[a]) {
					matrix[index(indices[a], indices[b])] += wa * v[start + b];
				}
			}
		}
	}

	/**
	 * Sets this matrix to v v', of order v.length. Returns true.
	 */
	public boolean setToVV(double[] v) {
		resize(v.length);
		for (int i = 0; i < nRows; i++) {
			int row = size(i);
			for (int j = 0; j <= i; j++) {
				matrix[row + j] = v[i] * v[j];
			}
		}
		return true;
	}

	/**
	 * Returns v' S v.
	 */
	public double computeVSV(double[] v) {
		double sum = 0.0;
		for (int i = 0; i < nRows; i++) {
			int row = size(i);
			double s = 0.0;
			for (int j = 0; j < i; j++) {
				s += matrix[row + j] * v[j];
			}
			// Each off-diagonal element stands for two entries of S, hence the factor 2.
			sum += v[i] * (2.0 * s + matrix[row + i] * v[i]);
		}
		return sum;
	}

	/**
	 * Returns v' S v for the sparse vector whose entries values[k] sit at positions indices[k].
	 */
	public double computeVSV(int[] indices, double[] values) {
		double sum = 0.0;
		for (int a = 0; a < indices.length; a++) {
			for (int b = 0; b < indices.length; b++) {
				sum += values[a] * matrix[index(indices[a], indices[b])] * values[b];
			}
		}
		return sum;
	}

	/**
	 * Returns v' S w.
	 */
	public double computeVSW(double[] v, double[] w) {
		double sum = 0.0;
		for (int i = 0; i < nRows; i++) {
			for (int j = 0; j < nRows; j++) {
				sum += v[i] * matrix[index(i, j)] * w[j];
			}
		}
		return sum;
	}

	/**
	 * Returns v' S w for v taken from vArr at sv and w from wArr at sw, each of length n.
	 */
	public double computeVSWParts(double[] vArr, int sv, int nv, double[] wArr, int sw, int nw) {
		double sum = 0.0;
		for (int i = 0; i < nv; i++) {
			double s = 0.0;
			for (int j = 0; j < nw; j++) {
				s += matrix[index(i, j)] * wArr[sw + j];
			}
			sum += vArr[sv + i] * s;
		}
		return sum;
	}

	/**
	 * Returns v' S w for sparse v and w: element k of v, taken from vArr at sv + k, belongs to
	 * position vInd[k], and the same for w.
	 */
	public double computeVSWParts(int[] vInd, double[] vArr, int sv, int nv, int[] wInd, double[] wArr, int sw,
			int nw) {
		double sum = 0.0;
		for (int a = 0; a < nv; a++) {
			double s = 0.0;
			for (int b = 0; b < nw; b++) {
				s += matrix[index(vInd[a], wInd[b])] * wArr[sw + b];
			}
			sum += vArr[sv + a] * s;
		}
		return sum;
	}

	/**
	 * out = S v; false if a vector is too short.
	 */
	public boolean computeSV(double[] v, double[] out) {
		if (v == null || out == null || v.length < nRows || out.length < nRows) {
			return false;
		}
		MathFun.computeSV(nRows, matrix, 0, v, 0, out, 0);
		return true;
	}

	/**
	 * out = S v over the first n elements; false if a vector is too short.
	 */
	public boolean computeSV(int n, double[] v, double[] out) {
		if (n < 0 || n > nRows || v == null || out == null || v.length < n || out.length < n) {
			return false;
		}
		MathFun.computeSV(n, matrix, 0, v, 0, out, 0);
		return true;
	}

	/**
	 * out = L v for the lower triangular L held in this matrix; false if a vector is too short.
	 */
	public boolean computeLV(double[] v, double[] out) {
		if (v == null || out == null || v.length < nRows || out.length < nRows) {
			return false;
		}
		// Rows are done from last to first. Row i reads only v[0..i], so out may be the same array
		// as v.
		for (int i = nRows - 1; i >= 0; i--) {
			int row = size(i);
			double s = 0.0;
			for (int j = 0; j <= i; j++) {
				s += matrix[row + j] * v[j];
			}
			out[i] = s;
		}
		return true;
	}

	/**
	 * out = S X; false if the dimensions do not match.
	 */
	public boolean computeLR(DenseRectMatrix x, DenseRectMatrix out) {
		if (x == null || out == null || x.getNRows() != nRows) {
			return false;
		}
		int nCols = x.getNCols();
		// The product is built in a separate buffer, so out may be the same object as x.
		double[] result = new double[nRows * nCols];
		double[] col = new double[nRows];
		double[] prod = new double[nRows];
		for (int c = 0; c < nCols; c++) {
			for (int i = 0; i < nRows; i++) {
				col[i] = x.getElem(i, c);
			}
			MathFun.computeSV(nRows, matrix, 0, col, 0, prod, 0);
			for (int i = 0; i < nRows; i++) {
				result[i * nCols + c] = prod[i];
			}
		}
		out.setNRowsCols(nRows, nCols);
		System.arraycopy(result, 0, out.getMatrix(), 0, result.length);
		return true;
	}

	/**
	 * Returns R S R' for a matrix R with as many columns as this order.
	 */
	public DenseSymMatrix computeRSRTrans(BaseMatrix r) {
		int m = r.getNRows();
		DenseSymMatrix result = new DenseSymMatrix(m);
		double[][] rs = new double[m][nRows];
		for (int i = 0; i < m; i++) {
			for (int k = 0; k < nRows; k++) {
				double s = 0.0;
				for (int l = 0; l < nRows; l++) {
					s += r.getElem(i, l) * matrix[index(l, k)];
				}
				rs[i][k] = s;
			}
		}
		for (int i = 0; i < m; i++) {
			for (int j = 0; j <= i; j++) {
				double s = 0.0;
				for (int k = 0; k < nRows; k++) {
					s += rs[i][k] * r.getElem(j, k);
				}
				result.matrix[index(i, j)] = s;
			}
		}
		return result;
	}

	/**
	 * Returns R' S R for a matrix R with as many rows as this order.
	 */
	public DenseSymMatrix computeRTransSR(BaseMatrix r) {
		int m = r.getNCols();
		DenseSymMatrix result = new DenseSymMatrix(m);
		double[][] sr = new double[nRows][m];
		for (int k = 0; k < nRows; k++) {
			for (int j = 0; j < m; j++) {
				double s = 0.0;
				for (int l = 0; l < nRows; l++) {
					s += matrix[index(k, l)] * r.getElem(l, j);
				}
				sr[k][j] = s;
			}
		}
		for (int i = 0; i < m; i++) {
			for (int j = 0; j <= i; j++) {
				double s = 0.0;
				for (int k = 0; k < nRows; k++) {
					s += r.getElem(k, i) * sr[k][j];
				}
				result.matrix[index(i, j)] = s;
			}
		}
		return result;
	}

	/**
	 * Sets this matrix to X' X.
	 */
	public void computeRTransByR(DenseRectMatrix x) {
		int n = x.getNCols();
		int m = x.getNRows();
		resize(n);
		// Clearing is needed because resize keeps the old leading block.
		clear();
		double[] row = new double[n];
		for (int k = 0; k < m; k++) {
			for (int j = 0; j < n; j++) {
				row[j] = x.getElem(k, j);
			}
			updateXX(row, 1.0);
		}
	}

	/**
	 * out = G M G where G is this matrix and m the packed storage of a symmetric matrix of the
	 * same order.
	 */
	public boolean computeGMG(double[] m, DenseSymMatrix out) {
		if (m == null || m.length < matrix.length || out == null) {
			return false;
		}
		DenseSymMatrix mm = new DenseSymMatrix(nRows);
		System.arraycopy(m, 0, mm.matrix, 0, matrix.length);
		DenseSymMatrix result = mm.computeRSRTrans(this);
		result.copyTo(out);
		return true;
	}

	/**
	 * out = L S L' where L is the lower triangular matrix held in l.
	 */
	public boolean computeLSLTrans(DenseSymMatrix l, DenseSymMatrix out) {
		if (l == null || out == null || l.nRows != nRows) {
			return false;
		}
		DenseSymMatrix result = computeRSRTrans(l.lowerAsRect());
		result.copyTo(out);
		return true;
	}

	private BaseMatrix lowerAsRect() {
		DenseRectMatrix r = new DenseRectMatrix(nRows, nRows);
		for (int i = 0; i < nRows; i++) {
			for (int j = 0; j <= i; j++) {
				// Only elements with j <= i are copied, so the result represents L rather than the
				// symmetric matrix.
				r.setElem(i, j, matrix[size(i) + j]);
			}
		}
		return r;
	}

	/**
	 * Returns the matrix of the first n - 1 rows and columns.
	 */
	public DenseSymMatrix extractFirstNRows() {
		int n = Math.max(nRows - 1, 0);
		DenseSymMatrix result = new DenseSymMatrix(n);
		System.arraycopy(matrix, 0, result.matrix, 0, size(n));
		return result;
	}

	/**
	 * Copies the leading block of order n into out; false if n exceeds this order.
	 */
	public boolean extractFirstRows(int n, DenseSymMatrix out) {
		if (n < 0 || n > nRows || out == null) {
			return false;
		}
		out.resize(n);
		System.arraycopy(matrix, 0, out.matrix, 0, size(n));
		return true;
	}

	/**
	 * Returns the elements of the last row from column first up to, not including, column last.
	 */
	public double[] extractPartOfLastRow(int first, int last) {
		if (nRows == 0 || first < 0 || last < first || last > nRows) {
			return null;
		}
		double[] result = new double[last - first];
		extractPartOfLastRow(first, last, result);
		return result;
	}

	/**
	 * Copies the elements of the last row from column first up to, not including, column last
	 * into out.
	 */
	public boolean extractPartOfLastRow(int first, int last, double[] out) {
		if (nRows == 0 || first < 0 || last < first || last > nRows || out == null || out.length < last - first) {
			return false;
		}
		// The last packed row holds every column 0 to n - 1, so a direct offset reaches any
		// column.
		int row = size(nRows - 1);
		for (int j = first; j < last; j++) {
			out[j - first] = matrix[row + j];
		}
		return true;
	}

	/**
	 * Copies the elements strictly below the diagonal, row by row, into vec.
	 */
	public boolean extractBelowDiag(double[] vec) {
		if (vec == null || vec.length < nRows * (nRows - 1) / 2) {
			return false;
		}
		int k = 0;
		for (int i = 1; i < nRows; i++) {
			for (int j = 0; j < i; j++) {
				vec[k++] = matrix[size(i) + j];
			}
		}
		return true;
	}

	/**
	 * Copies row i of this matrix into row r of m; false if the dimensions do not match.
	 */
	public boolean copyRowToRRow(int i, DenseRectMatrix m, int r) {
		if (m == null || i < 0 || i >= nRows || r < 0 || r >= m.getNRows() || m.getNCols() != nRows) {
			return false;
		}
		for (int j = 0; j < nRows; j++) {
			m.setElem(r, j, matrix[index(i, j)]);
		}
		return true;
	}

	/**
	 * Sets to 0 the rows and columns whose flag is cleared; positions beyond the flags are kept.
	 */
	public void zeroOutRedundant(CCBitSet kept) {
		int n = Math.min(nRows, kept.size());
		for (int i = 0; i < n; i++) {
			if (!kept.isIn(i)) {
				for (int j = 0; j < nRows; j++) {
					// Through index, zeroing row i also zeroes column i.
					matrix[index(i, j)] = 0.0;
				}
			}
		}
	}

	/**
	 * Sets to 0 each off-diagonal element whose magnitude is not above coef times the square root
	 * of the product of its two diagonal elements.
	 */
	public void zeroOutNonDiag(double coef) {
		for (int i = 0; i < nRows; i++) {
			for (int j = 0; j < i; j++) {
				double bound = coef * Math.sqrt(Math.abs(matrix[index(i, i)] * matrix[index(j, j)]));
				if (Math.abs(matrix[size(i) + j]) <= bound) {
					matrix[size(i) + j] = 0.0;
				}
			}
		}
	}

	// ---------------------------------------------------------------- sweeps

	/**
	 * Sweeps pivot k (or undoes the sweep if reverse) with pivot value p = a[k][k].
	 */
	private void sweepPivot(int k, boolean reverse) {
		// p is not checked here. Callers pass only pivots accepted by pivotOk, since a zero p
		// would spread infinities. For order 1, [4] becomes [-0.25].
		double p = matrix[index(k, k)];
		// Column k is copied first because the update loop overwrites elements of it that later
		// rows still read.
		double[] colK = new double[nRows];
		for (int i = 0; i < nRows; i++) {
			colK[i] = matrix[index(i, k)];
		}
		for (int i = 0; i < nRows; i++) {
			if (i == k || colK[i] == 0.0) {
				continue;
			}
			double f = colK[i] / p;
			int row = size(i);
			for (int j = 0; j <= i; j++) {
				// Elements in row and column k are skipped here and rewritten from the copy below.
				// Rows i below k are reached through index(i, k) and rows above k through row k
				// itself.
				if (j != k) {
					matrix[row + j] -= f * colK[j];
				}
			}
		}
		// Sweeping and unsweeping differ only in the sign of the off-pivot column. Sweeping
		// a[i][k] gives a[i][k]/p. Unsweeping gives -a[i][k]/p, and there p is the -1/p left by
		// the earlier sweep.
		double sign = reverse ? -1.0 : 1.0;
		for (int i = 0; i < nRows; i++) {
			if (i != k) {
				matrix[index(i, k)] = sign * colK[i] / p;
			}
		}
		matrix[index(k, k)] = -1.0 / p;
	}

	private static void ensureSize(CCBitSet flags, int n) {
		if (flags != null && flags.size() < n) {
			flags.resize(n);
		}
	}

	/**
	 * Whether pivot k may be swept: its current value must exceed tol times its original value
	 * (or be non-zero when forced).
	 */
	private boolean pivotOk(int k, double tol, double orig, boolean force) {
		double p = matrix[index(k, k)];
		// Missing and infinite pivots are rejected even when forced. A forced sweep accepts any
		// non-zero value, including a negative one.
		if (MissingValue.isMissing(p) || Double.isInfinite(p)) {
			return false;
		}
		if (force) {
			return p != 0.0;
		}
		// A non-positive reference counts as 0. The pivot must then exceed tol in absolute terms,
		// since tol times 0 would let any positive value pass. With orig 2 and tol 1e-8, p must
		// exceed 2e-8.
		double base = orig > 0.0 ? orig : 0.0;
		return p > 0.0 && p > tol * base && (base > 0.0 || p > tol);
	}

	/**
	 * Sweeps pivot k, or undoes its sweep if its flag shows it swept. A pivot not yet swept is
	 * swept only if its value exceeds tol times origDiag[k]. Returns true if the pivot changed
	 * state; its flag then follows.
	 */
	public boolean sweep(int k, double tol, double[] origDiag, CCBitSet swept, boolean checkCond) {
		ensureSize(swept, k + 1);
		if (swept.isIn(k)) {
			sweepPivot(k, true);
			swept.set(k, false);
			return true;
		}
		// Without origDiag the pivot is compared with its own current value. For tol below 1 the
		// relative test then only asks for a positive value above tol.
		double orig = origDiag != null ? origDiag[k] : matrix[index(k, k)];
		if (!pivotOk(k, tol, orig, false)) {
			return false;
		}
		sweepPivot(k, false);
		swept.set(k, true);
		return true;
	}

	/**
	 * Sweeps the first nPivots pivots in turn, skipping those whose value is not above tol times
	 * their value before the sweeps. Flags of swept pivots are set and the others cleared, and
	 * sumOfLogs[0] receives the sum of the logs of the pivots swept, each taken before its sweep
	 * when logBefore, else after it; the flags hold one per pivot swept over. Returns false if
	 * nPivots exceeds the order.
	 */
	public boolean sweepOnMany(int nPivots, double tol, boolean logBefore, CCBitSet swept, double[] sumOfLogs,
			boolean computeLogDet, double[] adjustments) {
		if (nPivots < 0 || nPivots > nRows) {
			return false;
		}
		swept.resize(nPivots);
		// The reference diagonal is taken before any sweep, because sweeping earlier pivots
		// changes the diagonal of later ones.
		double[] orig = getDiagonal();
		double logSum = 0.0;
		for (int k = 0; k < nPivots; k++) {
			// The log is taken before sweepPivot runs, so logBefore false simply negates it.
			if (pivotOk(k, tol, orig[k], false)) {
				// after its sweep the pivot holds -1/p, whose log is minus that of p
				logSum += (logBefore ? 1.0 : -1.0) * Math.log(Math.abs(matrix[index(k, k)]));
				sweepPivot(k, false);
				swept.set(k, true);
			} else {
				swept.set(k, false);
			}
		}
		if (sumOfLogs != null && sumOfLogs.length > 0) {
			sumOfLogs[0] = logSum;
		}
		return true;
	}

	/**
	 * Sweeps each listed pivot, or undoes its sweep if its flag shows it swept. A pivot not yet
	 * swept is swept only if its value exceeds tol times origDiag[k] (its current value when
	 * origDiag is null). Returns the number of pivots that changed state.
	 */
	public int sweepOnSelected(int[] pivots, double tol, CCBitSet swept, boolean forceSweep, double[] origDiag) {
		int changed = 0;
		// A pivot listed twice is swept and then unswept, leaving it as it was and counting 2
		// changes.
		for (int k : pivots) {
			ensureSize(swept, k + 1);
			if (swept.isIn(k)) {
				sweepPivot(k, true);
				swept.set(k, false);
				changed++;
			} else {
				double orig = origDiag != null ? origDiag[k] : matrix[index(k, k)];
				if (pivotOk(k, tol, orig, forceSweep)) {
					sweepPivot(k, false);
					swept.set(k, true);
					changed++;
				}
			}
		}
		return changed;
	}

	/**
	 * Fills the columns of out, from nCols[0] on, with the rows of the H matrix (G X'X) of the
	 * swept pivots from first to last of a swept cross-product matrix: for each such pivot c, the
	 * column holds 1 at row c, 0 at the other swept rows and the swept element a[i][c] at each
	 * unswept row i. rowInfo gets the flags of the pivots written, and nCols[0] the next free
	 * column.
	 */
	public boolean extractH(int first, int last, CCBitSet swept, DenseRectMatrix out, int[] nCols, CCBitSet rowInfo) {
		return extractH(first, last, swept, out, nCols, rowInfo, out.getNRows());
	}

	/**
	 * As the six-argument form, filling the first nRowsH rows of each column.
	 */
	public boolean extractH(int first, int last, CCBitSet swept, DenseRectMatrix out, int[] nCols, CCBitSet rowInfo,
			int nRowsH) {
		// Only the first rows common to nRowsH, this order and out are filled.
		int rows = Math.min(Math.min(nRowsH, nRows), out.getNRows());
		for (int c = first; c <= last; c++) {
			// Pivots beyond the flags count as unswept.
			if (c >= swept.size() || !swept.isIn(c)) {
				continue;
			}
			int col = nCols[0];
			// Running out of columns returns false, leaving the columns already written and
			// nCols[0] advanced past them.
			if (col >= out.getNCols()) {
				return false;
			}
			for (int i = 0; i < rows; i++) {
				double value;
				if (i < swept.size() && swept.isIn(i)) {
					value = (i == c) ? 1.0 : 0.0;
				} else {
					value = matrix[index(i, c)];
				}
				out.setElem(i, col, value);
			}
			if (rowInfo != null && c < rowInfo.size()) {
				rowInfo.set(c, true);
			}
			nCols[0] = col + 1;
		}
		return true;
	}

	// ---------------------------------------------------------------- Cholesky

	/**
	 * Replaces this matrix by its Cholesky factor L (A = L L') in place. A pivot whose value is
	 * not above tol times its diagonal element gives a zero column in L. minDiag[0] receives the
	 * smallest diagonal element of the factor of the matrix scaled to a unit diagonal, the square
	 * root of a kept pivot over its diagonal element (0 if none is kept). Returns the number of
	 * zero pivots.
	 */
	public int lTChol(double tol, double tol2, double[] minDiag, boolean checkPD) {
		return lTChol(tol, tol2, minDiag, null, checkPD);
	}

	/**
	 * Cholesky factor in place as the five-argument form, a pivot being kept only if it is above
	 * tol times diag[k]. Returns the number of zero pivots.
	 */
	public int lTChol(double[] diag, double tol, CCBitSet kept, boolean checkPD) {
		return cholesky(diag, tol, null, kept);
	}

	/**
	 * Cholesky factor in place, each pivot judged against the matrix's own diagonal; diag receives
	 * the diagonal of the factor. Returns the number of zero pivots.
	 */
	public int lTChol(double[] diag, double tol, boolean checkPD) {
		int nZero = cholesky(null, tol, null, null);
		for (int k = 0; k < nRows && k < diag.length; k++) {
			diag[k] = matrix[size(k) + k];
		}
		return nZero;
	}

	/**
	 * As the four-argument form, also setting in kept the flags of the columns kept and clearing
	 * the others.
	 */
	public int lTChol(double tol, double tol2, double[] minDiag, CCBitSet kept, boolean checkPD) {
		return cholesky(null, tol, minDiag, kept);
	}

	private int cholesky(double[] diag, double tol, double[] minDiag, CCBitSet kept) {
		ensureSize(kept, nRows);
		int nZero = 0;
		double minRatio = Double.MAX_VALUE;
		for (int k = 0; k < nRows; k++) {
			int rowK = size(k);
			double orig = diag != null ? diag[k] : matrix[rowK + k];
			// Rows above k already hold their final factor elements, so d = a[k][k] - sum of
			// l[k][j]^2. For A = [[4, 2], [2, 5]] this gives l00 = 2, l10 = 1, d = 5 - 1 = 4, l11
			// = 2.
			double d = matrix[rowK + k];
			for (int j = 0; j < k; j++) {
				d -= matrix[rowK + j] * matrix[rowK + j];
			}
			// A non-positive reference diagonal always makes the pivot redundant, whatever d is.
			boolean ok = orig > 0.0 && d > tol * orig;
			if (ok) {
				// sqrt(d / orig) is the factor's diagonal element after scaling A to a unit
				// diagonal.
				minRatio = Math.min(minRatio, Math.sqrt(d / orig));
				double l = Math.sqrt(d);
				matrix[rowK + k] = l;
				for (int i = k + 1; i < nRows; i++) {
					int rowI = size(i);
					double s = matrix[rowI + k];
					for (int j = 0; j < k; j++) {
						s -= matrix[rowI + j] * matrix[rowK + j];
					}
					matrix[rowI + k] = s / l;
				}
			} else {
				nZero++;
				// The whole column is zeroed so that later rows subtract nothing for this pivot,
				// and the solvers treat it as redundant.
				matrix[rowK + k] = 0.0;
				for (int i = k + 1; i < nRows; i++) {
					matrix[size(i) + k] = 0.0;
				}
			}
			if (kept != null) {
				kept.set(k, ok);
			}
		}
		if (minDiag != null && minDiag.length > 0) {
			// With every pivot zero, or order 0, the reported minimum is 0 rather than
			// Double.MAX_VALUE.
			minDiag[0] = nZero == nRows ? 0.0 : minRatio;
		}
		return nZero;
	}

	/**
	 * Solves L L' x = b with the Cholesky factor held in this matrix; elements of x at zero
	 * columns of L are 0. Returns the number of zero pivots.
	 */
	public int lTSubstitute(double[] b, double[] x) {
		int nZero = 0;
		double[] y = new double[nRows];
		for (int i = 0; i < nRows; i++) {
			int row = size(i);
			double l = matrix[row + i];
			// A zero pivot gives 0 for that element in both passes. The matching column of L is
			// zero, so no other element depends on it.
			if (l == 0.0) {
				y[i] = 0.0;
				nZero++;
				continue;
			}
			double s = b[i];
			for (int j = 0; j < i; j++) {
				s -= matrix[row + j] * y[j];
			}
			y[i] = s / l;
		}
		for (int i = nRows - 1; i >= 0; i--) {
			double l = matrix[size(i) + i];
			if (l == 0.0) {
				x[i] = 0.0;
				continue;
			}
			double s = y[i];
			for (int j = i + 1; j < nRows; j++) {
				s -= matrix[size(j) + i] * x[j];
			}
			x[i] = s / l;
		}
		return nZero;
	}

	/**
	 * Solves, with the lower triangular L held in this matrix, L' x = b (trans true) or L x = b
	 * (trans false) over the first b.length elements. Returns false on a zero diagonal element.
	 */
	public boolean tSolveSubst(double[] b, double[] x, boolean trans) {
		// Only the leading n by n block of L is used, since b.length sets n. On a zero diagonal
		// element x is left partly written.
		int n = b.length;
		if (n > nRows || x == null || x.length < n) {
			return false;
		}
		if (trans) {
			for (int i = n - 1; i >= 0; i--) {
				double d = matrix[size(i) + i];
				if (d == 0.0) {
					return false;
				}
				double s = b[i];
				for (int j = i + 1; j < n; j++) {
					s -= matrix[size(j) + i] * x[j];
				}
				x[i] = s / d;
			}
		} else {
			for (int i = 0; i < n; i++) {
				double d = matrix[size(i) + i];
				if (d == 0.0) {
					return false;
				}
				double s = b[i];
				for (int j = 0; j < i; j++) {
					s -= matrix[size(i) + j] * x[j];
				}
				x[i] = s / d;
			}
		}
		return true;
	}

	/**
	 * Replaces the lower triangular L held in this matrix by its inverse, zero diagonal elements
	 * giving zero rows and columns. det receives the determinant of L as det[0] * base^det[1] with
	 * 1 &lt;= |det[0]| &lt; base. Returns the number of zero diagonal elements.
	 */
	public int lTDetInverse(double[] det, int base) {
		// A base of 1 or less falls back to 10.
		double b = base > 1 ? base : 10.0;
		double mant = 1.0;
		double expo = 0.0;
		int nZero = 0;
		for (int i = 0; i < nRows; i++) {
			double d = matrix[size(i) + i];
			mant *= d;
			// A zero diagonal element makes the determinant 0, and normalising 0 would never end.
			if (mant == 0.0) {
				break;
			}
			// The mantissa is kept in [1, base). With base 10 and diagonal 2, 3, 50: 2, then 6,
			// then 300 becomes 3 with exponent 2.
			while (Math.abs(mant) < 1.0) {
				mant *= b;
				expo -= 1.0;
			}
			while (Math.abs(mant) >= b) {
				mant /= b;
				expo += 1.0;
			}
		}
		if (det != null && det.length >= 2) {
			det[0] = mant;
			det[1] = mant == 0.0 ? 0.0 : expo;
		}
		// The inverse is built in a separate array because every column reads the original L.
		double[] inv = new double[matrix.length];
		for (int j = 0; j < nRows; j++) {
			double djj = matrix[size(j) + j];
			if (djj == 0.0) {
				nZero++;
				continue;
			}
			inv[size(j) + j] = 1.0 / djj;
			for (int i = j + 1; i < nRows; i++) {
				double dii = matrix[size(i) + i];
				if (dii == 0.0) {
					continue;
				}
				double s = 0.0;
				for (int k = j; k < i; k++) {
					s += matrix[size(i) + k] * inv[size(k) + j];
				}
				// (L^-1)[i][j] = -(sum over k from j to i-1 of L[i][k] (L^-1)[k][j]) / L[i][i]. A
				// zero L[i][i] leaves row i at 0, and such rows then add nothing to later sums.
				inv[size(i) + j] = -s / dii;
			}
		}
		System.arraycopy(inv, 0, matrix, 0, matrix.length);
		return nZero;
	}

	/**
	 * Replaces the Cholesky factor L held in this matrix by (L L')^-1, a generalised inverse when
	 * L has zero columns.
	 */
	public void lTInverse() {
		lTDetInverse(null, 10);
		// (L L')^-1 = (L^-1)' L^-1, and lTLTransL forms M' M from the M = L^-1 now stored.
		lTLTransL();
	}

	/**
	 * Replaces the lower triangular L held in this matrix by L L'.
	 */
	public void lTLLTrans() {
		double[] result = new double[matrix.length];
		for (int i = 0; i < nRows; i++) {
			for (int j = 0; j <= i; j++) {
				double s = 0.0;
				// k stops at j because L[j][k] is 0 for k > j, and j <= i.
				for (int k = 0; k <= j; k++) {
					s += matrix[size(i) + k] * matrix[size(j) + k];
				}
				result[size(i) + j] = s;
			}
		}
		System.arraycopy(result, 0, matrix, 0, matrix.length);
	}

	/**
	 * Replaces the lower triangular L held in this matrix by L' L.
	 */
	public void lTLTransL() {
		double[] result = new double[matrix.length];
		for (int i = 0; i < nRows; i++) {
			for (int j = 0; j <= i; j++) {
				double s = 0.0;
				// k starts at i because L[k][i] is 0 for k < i, which also covers L[k][j] since j
				// <= i.
				for (int k = i; k < nRows; k++) {
					s += matrix[size(k) + i] * matrix[size(k) + j];
				}
				result[size(i) + j] = s;
			}
		}
		System.arraycopy(result, 0, matrix, 0, matrix.length);
	}

	/**
	 * Computes into inv the inverse of this matrix after scaling by the square roots of diag; a
	 * pivot whose scaled value is not above tol is redundant, its row and column 0 in the
	 * generalised inverse. Returns the rank, or -1 if the dimensions do not match.
	 */
	public int cholInverse(double[] diag, double tol, DenseSymMatrix inv) {
		return cholInverse(diag, tol, inv, null);
	}

	/**
	 * As the three-argument form, also setting in kept the flags of the pivots kept and clearing
	 * the others.
	 */
	public int cholInverse(double[] diag, double tol, DenseSymMatrix inv, CCBitSet kept) {
		if (diag == null || diag.length < nRows || inv == null) {
			return -1;
		}
		inv.resize(nRows);
		int rank = MathFun.cholInverse(nRows, matrix, 0, diag, 0, tol, inv.matrix, 0);
		if (kept != null) {
			ensureSize(kept, nRows);
			for (int i = 0; i < nRows; i++) {
				// A pivot counts as kept exactly when its diagonal in the inverse is non-zero.
				kept.set(i, inv.matrix[size(i) + i] != 0.0);
			}
		}
		return rank;
	}

	/**
	 * Computes the determinant of this positive definite matrix as det[0] * 10^det[1]. Returns the
	 * order, or -1 if a pivot is not above tol times its diagonal element.
	 */
	public int computeDeterminant(double tol, double[] det) {
		// The factorisation works on a copy, so this matrix is left unchanged.
		DenseSymMatrix work = clone();
		CCBitSet kept = new CCBitSet(nRows);
		int nZero = work.lTChol(tol, tol, null, kept, false);
		if (nZero > 0) {
			return -1;
		}
		double[] d = new double[2];
		work.lTDetInverse(d, 10);
		// det(A) = det(L)^2
		double mant = d[0] * d[0];
		double expo = 2.0 * d[1];
		// The squared mantissa lies in [1, 100). For example 5 * 10^1 squared gives 25 * 10^2,
		// which becomes 2.5 * 10^3.
		while (Math.abs(mant) >= 10.0) {
			mant /= 10.0;
			expo += 1.0;
		}
		det[0] = mant;
		det[1] = expo;
		return nRows;
	}

	// ---------------------------------------------------------------- serialization

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("DenseSymMatrix[").append(nRows).append("]{");
		for (int i = 0; i < nRows; i++) {
			sb.append(i == 0 ? "" : "; ");
			for (int j = 0; j <= i; j++) {
				sb.append(j == 0 ? "" : ", ").append(matrix[size(i) + j]);
			}
		}
		return sb.append('}').toString();
	}

	public void writeObject(DataOutput dataOutput) throws IOException {
		// Format: the order, then size(n) doubles of the lower triangle row by row. readObject
		// expects exactly this order.
		dataOutput.writeInt(nRows);
		for (double d : matrix) {
			dataOutput.writeDouble(d);
		}
	}

	public Object readObject(DataInput dataInput) throws IOException {
		nRows = dataInput.readInt();
		matrix = new double[size(nRows)];
		for (int i = 0; i < matrix.length; i++) {
			matrix[i] = dataInput.readDouble();
		}
		return this;
	}
}
