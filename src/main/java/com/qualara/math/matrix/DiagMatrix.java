package com.qualara.math.matrix;

import java.io.Serializable;

/**
 * A square diagonal matrix; getMatrix() holds the diagonal.
 */
public class DiagMatrix implements BaseMatrix, Serializable {

	/**
	 * Bump this only when the serialized fields change.
	 */
	private static final long serialVersionUID = 1L;

	private double[] diag;

	/**
	 * Creates a zero diagonal matrix of order n.
	 */
	public DiagMatrix(int n) {
		// A negative order gives an empty diagonal.
		diag = new double[Math.max(n, 0)];
	}

	/**
	 * Creates a diagonal matrix holding a copy of the given diagonal.
	 */
	public DiagMatrix(double[] diagonal) {
		// The copy keeps later changes to the caller's array out of this matrix; a null diagonal
		// throws NullPointerException.
		diag = diagonal.clone();
	}

	public int getNRows() {
		return diag.length;
	}

	public int getNCols() {
		return diag.length;
	}

	public double getElem(int row, int col) {
		return row == col ? diag[row] : 0.0;
	}

	public void setElem(int row, int col, double value) {
		if (row != col) {
			throw new IllegalArgumentException("off-diagonal element of a diagonal matrix");
		}
		diag[row] = value;
	}

	/**
	 * Returns the diagonal itself (not a copy).
	 */
	public double[] getMatrix() {
		return diag;
	}

	/**
	 * Returns a copy of the diagonal.
	 */
	public double[] getDiagonal() {
		return diag.clone();
	}

	/**
	 * out = D v over the first n elements.
	 */
	public boolean computeSV(int n, double[] v, double[] out) {
		// Returns false rather than throwing when the lengths do not fit; out is left unchanged
		// then.
		if (n > diag.length || v == null || out == null || v.length < n || out.length < n) {
			return false;
		}
		for (int i = 0; i < n; i++) {
			out[i] = diag[i] * v[i];
		}
		return true;
	}

	/**
	 * out = D v.
	 */
	public boolean computeSV(double[] v, double[] out) {
		return computeSV(diag.length, v, out);
	}

	/**
	 * out = D M D for the packed symmetric matrix m of the same order.
	 */
	public boolean computeGMG(double[] m, DenseSymMatrix out) {
		int n = diag.length;
		// m is packed lower-triangular and needs n(n + 1) / 2 elements, e.g. 6 for n = 3.
		if (m == null || m.length < n * (n + 1) / 2) {
			return false;
		}
		out.resize(n);
		double[] o = out.getMatrix();
		for (int i = 0; i < n; i++) {
			// Row i starts at i(i + 1) / 2: for n = 3, row 2 starts at 3 and (2, 1) sits at 4.
			// Each element is d_i m_ij d_j.
			int row = i * (i + 1) / 2;
			for (int j = 0; j <= i; j++) {
				o[row + j] = diag[i] * m[row + j] * diag[j];
			}
		}
		return true;
	}
}
