package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.serialization.ACSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * DSymMat is a dense symmetric matrix of doubles: setting element (i, j) sets (j, i) as well.
 * The time-series models keep their state covariances (omega, Pi, HH') in it and solve their
 * normal equations with it.
 */
public class DSymMat implements ACSerializable, Cloneable {
	private static final long serialVersionUID = 3151608711526359437L;

	private int n;
	private double[][] data;

	public DSymMat() {
		this(0);
	}

	/** An n by n matrix of zeros. */
	public DSymMat(int n) {
		// Resize allocates fresh rows, so every element starts at 0.
		Resize(n);
	}

	/** A rows by cols matrix, square as a symmetric one is, with every element set to value. */
	public DSymMat(int rows, int cols, double value) {
		if (rows != cols) {
			throw new IllegalArgumentException("A symmetric matrix is square: " + rows + " x " + cols);
		}
		Resize(rows);
		for (int i = 0; i < n; i++) {
			java.util.Arrays.fill(data[i], value);
		}
	}

	public int NRows() {
		return n;
	}

	public int NCols() {
		return n;
	}

	/** Makes the matrix n by n, all zeros. */
	public void Resize(int n) {
		this.n = n;
		this.data = new double[n][n];
	}

	/** Makes the matrix rows by cols, square as a symmetric one is, all zeros. */
	public void Resize(int rows, int cols) {
		if (rows != cols) {
			throw new IllegalArgumentException("A symmetric matrix is square: " + rows + " x " + cols);
		}
		Resize(rows);
	}

	public double get(int i, int j) {
		return data[i][j];
	}

	public void set(int i, int j, double value) {
		// Writing both cells keeps the data symmetric. On the diagonal both writes hit the same
		// cell.
		data[i][j] = value;
		data[j][i] = value;
	}

	/** A copy of row i. */
	public double[] getRow(int i) {
		// The caller gets a copy, so changing it leaves the matrix as it was.
		return data[i].clone();
	}

	/** Makes this matrix a copy of the other. */
	public void assign(DSymMat other) {
		// Resize allocates fresh rows, so this copy shares no array with other.
		Resize(other.n);
		for (int i = 0; i < n; i++) {
			System.arraycopy(other.data[i], 0, data[i], 0, n);
		}
	}

	/**
	 * Solves this matrix times x = b, leaving x in b; the matrix is not changed. Returns 0 on
	 * success and 1 when the matrix is singular (b is then left as it was).
	 */
	public int Solve(double[] b) {
		// Only the first n entries of b are read and overwritten. A longer b keeps its tail.
		if (b.length < n) {
			throw new IllegalArgumentException("The right-hand side has " + b.length + " of " + n + " values");
		}
		// Elimination works on copies of the rows and of b, so a singular return leaves both the
		// matrix and b untouched.
		double[][] a = new double[n][];
		for (int i = 0; i < n; i++) {
			a[i] = data[i].clone();
		}
		double[] x = new double[n];
		System.arraycopy(b, 0, x, 0, n);
		double scale = 0.0;
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				scale = Math.max(scale, Math.abs(a[i][j]));
			}
		}
		// A pivot not above scale * n * 1e-14 counts as zero. Example: largest element 4 and n 3
		// give tol 1.2e-13. An all-zero matrix gives tol 0 and is singular.
		double tol = scale * n * 1e-14;
		// Gaussian elimination with partial pivoting
		for (int k = 0; k < n; k++) {
			int p = k;
			for (int i = k + 1; i < n; i++) {
				// The row with the largest magnitude in column k becomes the pivot, which limits
				// the growth of rounding error.
				if (Math.abs(a[i][k]) > Math.abs(a[p][k])) {
					p = i;
				}
			}
			// The negated test also treats a NaN pivot as singular.
			if (!(Math.abs(a[p][k]) > tol)) {
				return 1;
			}
			if (p != k) {
				// Rows swap by reference and b's entries swap with them, so the equations stay
				// paired.
				double[] t = a[p];
				a[p] = a[k];
				a[k] = t;
				double tx = x[p];
				x[p] = x[k];
				x[k] = tx;
			}
			for (int i = k + 1; i < n; i++) {
				double f = a[i][k] / a[k][k];
				// A row already zero below the pivot needs no elimination.
				if (f != 0.0) {
					for (int j = k; j < n; j++) {
						a[i][j] -= f * a[k][j];
					}
					x[i] -= f * x[k];
				}
			}
		}
		// Back substitution on the upper triangle left by the elimination.
		for (int k = n - 1; k >= 0; k--) {
			double s = x[k];
			for (int j = k + 1; j < n; j++) {
				s -= a[k][j] * x[j];
			}
			x[k] = s / a[k][k];
		}
		System.arraycopy(x, 0, b, 0, n);
		return 0;
	}

	@Override
	public DSymMat clone() {
		DSymMat copy = new DSymMat();
		copy.assign(this);
		return copy;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The upper triangle, row by row, holds the whole symmetric matrix.
		dataOutput.writeInt(n);
		// Only j >= i is written, so n(n+1)/2 values follow n, e.g. 6 for n 3. readObject reads
		// them in this order.
		for (int i = 0; i < n; i++) {
			for (int j = i; j < n; j++) {
				dataOutput.writeDouble(data[i][j]);
			}
		}
	}

	@Override
	public DSymMat readObject(DataInput dataInput) throws IOException {
		// set mirrors each value read into the lower triangle, so the full matrix comes back.
		Resize(dataInput.readInt());
		for (int i = 0; i < n; i++) {
			for (int j = i; j < n; j++) {
				set(i, j, dataInput.readDouble());
			}
		}
		return this;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("DSymMat[" + n + "]");
		for (int i = 0; i < n; i++) {
			sb.append(java.util.Arrays.toString(data[i]));
		}
		return sb.toString();
	}
}
