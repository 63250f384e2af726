package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;

@FromCppClass(value = "LaMath")
public class LaMath {

	/**
	 * Compute the dot product of two double precision vectors.
	 * 
	 * @param dvec1
	 *            The first vector
	 * @param dvec2
	 *            The second vector
	 * @param length
	 *            The length of the vectors
	 * @return The computed dot product of the two vectors.
	 */
	public static double DDot(double[] dvec1, double[] dvec2, long length) {
		double sum = 0.0;

		// The length is a long, but the index is an int, so a length past the int range will not
		// end the loop.
		for (int i = 0; i < length; i++) {
			sum += (dvec1[i] * dvec2[i]);
		}
		return sum;
	}

	/**
	 * Compute the dot product of two double precision vectors.
	 * 
	 * @param dvec1
	 *            The first vector
	 * @param index1
	 * @param dvec2
	 *            The second vector
	 * @param index2
	 * @param length
	 *            The length of the vectors
	 * @return The computed dot product of the two vectors.
	 */
	public static double DDot(double[] dvec1, int index1, double[] dvec2,
			int index2, long length) {
		double sum = 0.0;

		for (int i = 0; i < length; i++) {
			sum += (dvec1[i + index1] * dvec2[i + index2]);
		}
		return sum;
	}

	/**
	 * Compute the dot product of two double precision vectors where the second
	 * vector is index incrementally.
	 * 
	 * @param dvec1
	 *            The first vector
	 * @param dvec2
	 *            The second vector
	 * @param length
	 *            The length of the vectors
	 * @param incr0
	 *            The second vector's incremental index
	 * @return The computed dot product of the two vectors.
	 */
	public static double DDotIIncr(double[] dvec1, double[] dvec2, long length,
			long incr0) {
		double sum = 0.0;
		int dvec2Index = 0;

		for (int i = 0; i < length; i++) {
			sum += (dvec1[i] * dvec2[dvec2Index]);
			// Stride grows by one each step (incr0, incr0+1, ...), which walks a column of a
			// packed row-wise triangle.
			dvec2Index += (incr0 + i);
		}
		return sum;
	}

	/**
	 * Compute the dot product of two double precision vectors where the second
	 * vector is index incrementally.
	 * 
	 * @param dvec1
	 *            The first vector
	 * @param index1
	 * @param dvec2
	 *            The second vector
	 * @param index2
	 * @param length
	 *            The length of the vectors
	 * @param incr0
	 *            The second vector's incremental index
	 * @return The computed dot product of the two vectors.
	 */
	public static double DDotIIncr(double[] dvec1, int index1, double[] dvec2,
			int index2, long length, long incr0) {
		double sum = 0.0;
		int dvec2Index = 0;

		for (int i = 0; i < length; i++) {
			sum += (dvec1[i + index1] * dvec2[dvec2Index + index2]);
			dvec2Index += (incr0 + i);
		}
		return sum;
	}

	/**
	 * Compute the lower triangle of the cholesky factorization of the input
	 * matrix.
	 * 
	 * @param mtx
	 *            The matrix to be factored
	 * @param tol
	 *            Tolerance
	 * @param nrows
	 *            Number of rows
	 * @return The number of zero pivots found
	 */
	public static int DChol(double[] mtx, double tol, int nrows) {
		double valold, valnew, valsav;
		int i, j, ifst, jfst;
		int jdiag, iv, idiag, nzero;

		nzero = 0;

		// iv - index of the current element in the packed lower triangle,
		// stored row by row
		// idiag - index of the diagonal element of row i
		// ifst - index of the first element of row i
		// jfst - index of the first element of row j
		// jdiag - index of the diagonal element of row j

		iv = 0;
		// Starting at -1 puts the first diagonal at 0 after idiag += 1; diagonals of the packed
		// lower triangle are 0, 2, 5, ...
		idiag = -1;
		for (i = 1; i <= nrows; i++) {
			ifst = idiag + 1;
			idiag += i;
			jdiag = -1;
			for (j = 1; j <= i; j++) { // For each column of the row...
				jfst = jdiag + 1;
				jdiag += j;
				// Get unchanged next element (at [i][j]) ...
				valold = mtx[iv];
				// Save original value for later update...
				valsav = valold;
				if (j != 1) { // If not left corner, adjust orig.
					// value...
					valold = valold - DDot(mtx, ifst, mtx, jfst, j - 1);
				}
				// On the diagonal, zero out a singular pivot...
				if (j == i) {
					// A pivot that is no more than tol times its original value counts as
					// singular: it is set to zero and counted.
					if (valold <= tol * valsav) {
						valold = 0;
						nzero++;
					}
					mtx[idiag] = Math.sqrt(valold);
				} else {
					valnew = mtx[jdiag];
					// Below a zero pivot the element is left unscaled rather than divided by zero.
					if (valnew != 0.0) {
						valnew = valold / valnew;
					}
					mtx[iv] = valnew;
				}
				iv++;
			}
		}

		return nzero;
	}

	/**
	 * Solve the Least squares equations
	 * 
	 * @param lhs
	 *            Left hand side matrix
	 * @param rhs
	 *            Right hand side matrix
	 * @param nrows
	 *            Number of rows
	 * @return The location of the zeroed diagonal element
	 */
	public static int DLtrSolve(double[] lhs, double[] rhs, int nrows) {
		int i, k, fst, iZeroDiag;
		double sum;

		// A return of 0 is ambiguous: it means either success or a zero pivot in the first row.
		iZeroDiag = 0;

		k = 0;
		sum = 0;
		for (i = 0; i < nrows; i++) {
			// use DDot to multiply lhs k:k+i-1
			// by rhs 0:i-1
			if (i != 0) {
				sum = DDot(rhs, 0, lhs, k, i);
			}
			fst = k + i;
			// The solve stops at the first zero diagonal, leaving rhs from that row on unsolved.
			if (lhs[fst] == 0.0) {
				iZeroDiag = i;
				break;
			}
			rhs[i] = (rhs[i] - sum) / lhs[fst];
			k = fst + 1;
		}

		return iZeroDiag;
	}

	/**
	 * Solve the upper triangular Least squares equations
	 * 
	 * @param lhs
	 *            Left hand side matrix
	 * @param rhs
	 *            Right hand side matrix
	 * @param nrows
	 *            Number of rows
	 * @return The location of the zeroed diagonal element
	 */
	public static int DUtrSolve(double[] lhs, double[] rhs, int nrows) {
		int i, k, ifst, iZeroDiag, lnrows;
		double sum;

		iZeroDiag = 0;

		// Start at the last diagonal, n(n+1)/2 - 1; back-substitution reads the lower-triangle
		// factor as its transpose.
		k = nrows * (nrows + 1) / 2 - 1;
		ifst = k;
		lnrows = nrows;
		sum = 0;

		for (i = lnrows - 1; i >= 0; i--) {
			// use DDotIIncr to multiply the column of lhs below the
			// diagonal by rhs i+1:nrows-1
			long incr0 = (long) (i + 2);
			if (i != lnrows - 1) {
				// Column i of the transpose, below the diagonal, is read down the packed rows
				// starting after element i, with stride i+2, i+3, ...
				sum = DDotIIncr(rhs, i + 1, lhs, ifst, lnrows - i - 1, incr0);
			}
			if (lhs[k] == 0.0) {
				iZeroDiag = i;
				break;
			}
			rhs[i] = (rhs[i] - sum) / lhs[k];
			ifst = k - 1;
			// Step back to the diagonal of row i-1, i+1 positions earlier.
			k -= i + 1;
		}

		return iZeroDiag;
	}

}
