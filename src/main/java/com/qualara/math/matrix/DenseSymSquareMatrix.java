package com.qualara.math.matrix;

import java.io.Serializable;

/**
 * A symmetric matrix of order n stored in full, row by row: element (i, j) sits at i * n + j of
 * getMatrix(). Full storage makes row access cheap for scoring.
 */
public class DenseSymSquareMatrix implements SymMatrix, Serializable {

	/**
	 * Bump this only when the serialized fields change, or stored instances stop loading.
	 */
	private static final long serialVersionUID = 1L;

	private final int nRows;

	private final double[] matrix;

	/**
	 * Creates a zero matrix of order n.
	 */
	public DenseSymSquareMatrix(int n) {
		nRows = Math.max(n, 0);
		// A negative order gives an empty matrix rather than an exception.
		matrix = new double[nRows * nRows];
	}

	/**
	 * Creates a full copy of a packed symmetric matrix.
	 */
	public DenseSymSquareMatrix(DenseSymMatrix packed) {
		this(packed.getNRows());
		for (int i = 0; i < nRows; i++) {
			// Reads the packed lower triangle and mirrors it; the diagonal is written twice with
			// the same value.
			for (int j = 0; j <= i; j++) {
				double v = packed.getElem(i, j);
				matrix[i * nRows + j] = v;
				matrix[j * nRows + i] = v;
			}
		}
	}

	public int getNRows() {
		return nRows;
	}

	public int getNCols() {
		return nRows;
	}

	/**
	 * Returns the storage itself (not a copy).
	 */
	public double[] getMatrix() {
		return matrix;
	}

	public double getElem(int row, int col) {
		return matrix[row * nRows + col];
	}

	/**
	 * Sets element (row, col) only; the caller sets (col, row) to keep the matrix symmetric.
	 */
	public void setElem(int row, int col, double value) {
		matrix[row * nRows + col] = value;
	}

	/**
	 * Sums over every stored element. With S = [[2,1],[1,3]] and v = [1,2]: 1*(2+2) + 2*(1+6) =
	 * 18.
	 */
	public double computeVSV(double[] v) {
		double sum = 0.0;
		for (int i = 0; i < nRows; i++) {
			double s = 0.0;
			for (int j = 0; j < nRows; j++) {
				s += matrix[i * nRows + j] * v[j];
			}
			sum += v[i] * s;
		}
		return sum;
	}

	/**
	 * Returns v' S w, with element k of v at v[sv + k * incv] and of w at w[sw + k * incw].
	 */
	public double computeVSW(double[] v, int sv, int incv, double[] w, int sw, int incw) {
		double sum = 0.0;
		for (int i = 0; i < nRows; i++) {
			double s = 0.0;
			for (int j = 0; j < nRows; j++) {
				// Strided access: sw = 1 and incw = 2 reads w[1], w[3], w[5], ...
				s += matrix[i * nRows + j] * w[sw + j * incw];
			}
			sum += v[sv + i * incv] * s;
		}
		return sum;
	}

	public double computeVSV(int[] indices, double[] values) {
		double sum = 0.0;
		for (int a = 0; a < indices.length; a++) {
			// Indices must lie in 0..nRows-1. A repeated index acts as one entry holding the sum
			// of its values, since every pair (a, b) is counted.
			int row = indices[a] * nRows;
			double s = 0.0;
			for (int b = 0; b < indices.length; b++) {
				s += matrix[row + indices[b]] * values[b];
			}
			sum += values[a] * s;
		}
		return sum;
	}
}
