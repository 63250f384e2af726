package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;

/**
 * LeastSquares class to support least squares sweep computation
 * definition
 * 
 */
@FromCppClass(value = "LMSweepMat")
public class LMSweepMat {
	/**
	 * Relative tolerance: a pivot whose diagonal has fallen to this fraction of its unswept value
	 * or below is treated as zero and is not swept in.
	 */
	private static final double EpsDefault = 1.0e-08;

	private int fNRows; // the number of rows/columns
	private boolean fConstant; // true if the first row/column is the constant term
	private double fEps; // Epsilon value to use for redundancy
	// tests;

	private double[] fpData; // The upper triangular elements of
	// the swept matrix in packed
	// storage mode.
	private double[] fpOrigDiag; // The diagonal elements of the unswept

	// matrix.
	private boolean[] fpSwept; // Indicates whether or not a given
	// variable is swept in (TRUE) or not
	// (FALSE).

	/**
	 * Constructor for a sweepable matrix
	 * 
	 * @param Constant
	 *            true if first row/column is non-data (intercept equiv)
	 * @param pSavedXX
	 *            vector of matrix data for cross-product matrix
	 */
	public LMSweepMat(boolean Constant, double[] pSavedXX) {
		fNRows = 0;
		fConstant = false;
		fEps = 0;
		fpData = null;
		fpOrigDiag = null;
		fpSwept = null;
		fEps = EpsDefault;
		fConstant = Constant;
		// Element 0 holds the order of the saved cross-product matrix and the packed upper
		// triangle follows it, so a 3x3 source needs at least 1 + 6 elements.
		int XXNRows = (int) pSavedXX[0];
		// Without a constant the first row/column of the saved matrix is dropped, so the swept
		// matrix is one order smaller.
		fNRows = fConstant ? XXNRows : XXNRows - 1;
		if (fNRows > 0) {
			int NData = (fNRows * (fNRows + 1)) / 2;
			fpData = new double[NData];
			int i, j, k;
			if (fConstant) {
				// This is the easy case (data matrix ~ pSavedXX)
				for (k = 0; k < NData; k++) {
					fpData[k] = pSavedXX[k + 1];
				}
			} else {
				// This is the hard case (no intercept);
				int XXOff = 2;
				int SwpOff = 0;
				for (i = 1; i < XXNRows; i++) {
					// Skip the first-column element of each saved row, which belongs to the
					// dropped constant.
					XXOff++;
					for (j = 1; j <= i; j++) {
						fpData[SwpOff++] = pSavedXX[XXOff++];
					}
				}
			}
			fpOrigDiag = new double[fNRows];
			int DiagOffset = 0;
			for (i = 0; i < fNRows; i++) {
				fpOrigDiag[i] = fpData[DiagOffset];
				// In packed upper-triangular storage the diagonal of row i sits at i(i+1)/2 - 1
				// (0-based): offsets 0, 2, 5, 9, ..., each step one larger than the last.
				DiagOffset += (i + 2);
			}
			fpSwept = new boolean[fNRows];
			for (i = 0; i < fNRows; i++) {
				fpSwept[i] = false;
			}
		} else {
			// A matrix of order zero or less keeps no storage; any method that indexes the arrays
			// will fail on it.
			fEps = 0.0;
			fpData = null;
			fpOrigDiag = null;
			fpSwept = null;
		}
	}

	/**
	 * Constructor for a swept matrix
	 * 
	 * @param pSavedSwp
	 *            swept matrix data
	 */
	public LMSweepMat(double[] pSavedSwp) {
		double value;
		int i, j;

		int offset = 0;
		fEps = EpsDefault;
		// Layout read here: [constant flag, order, NData packed elements, order swept flags], the
		// same layout SaveAsVector writes.
		value = pSavedSwp[offset++];
		fConstant = (value != 0);
		value = pSavedSwp[offset++];
		fNRows = (int) value;

		if (fNRows > 0) {
			int NData = (fNRows * (fNRows + 1)) / 2; // Number elements
			// Data.
			fpData = new double[NData];

			for (i = 0; i < NData; i++) {
				fpData[i] = pSavedSwp[offset++];
			}

			fpOrigDiag = new double[fNRows];
			int DiagOffset = 0;
			for (i = 0; i < fNRows; i++) {
				fpOrigDiag[i] = fpData[DiagOffset];
				DiagOffset += (i + 2);
			}
			fpSwept = new boolean[fNRows];
			for (i = 0; i < fNRows; i++) {
				value = pSavedSwp[offset++];
				fpSwept[i] = (value != 0);
			}

			// Convert the swept representation to the unswept
			// representation.
			// We need to:
			//
			// 1. Negate the swept elements of the data array.
			// 2. Put zeros in place of the redundant elements in
			// the data array.
			// 3. Reset the diagonal element associated with the
			// last parameter.
			//
			// The first operation is just the negation of the
			// elements in the data
			// array; the total number of elements in the array is
			// (fNRows*(fNRows-1)
			// /2).

			j = ((fNRows - 1) * fNRows) / 2; // Number elements =
			// upper diagonal
			// data matrix.
			for (i = 0; i < j; i++) {
				value = fpData[i];
				fpData[i] = -value;
			}

			for (i = 0; i < fNRows - 1; i++) {
				if (!fpSwept[i]) {
					// Start one before row i's first packed element so the pre-increment below
					// lands on it; this zeroes row i's entries in columns 0..i-1.
					offset = (i * (i + 1)) / 2 - 1;
					for (j = 0; j < i; j++) {
						fpData[++offset] = 0.0;
					}
					offset++;
					// Walk down column i in the rows below it: each step adds the growing row
					// length j to reach the next row's element.
					for (j = i + 1; j < fNRows; j++) {
						offset += j;
						if (offset >= 0) {
							fpData[offset] = 0.0;
						}
					}
				}
			}

			// Update the last entry in the data array; a negative
			// value is reset to zero.

			offset = (fNRows * (fNRows + 1)) / 2 - 1;
			value = fpData[offset];
			if (value < 0.0) {
				fpData[offset] = 0.0;
			}
		} else {
			fEps = 0.0;
			fpData = null;
			fpOrigDiag = null;
			fpSwept = null;
		}
	}

	/**
	 * Empty constructor
	 */
	public LMSweepMat() {
		fNRows = 0;
		fConstant = false;
		fEps = 0;
		fpData = null;
		fpOrigDiag = null;
		fpSwept = null;
	}

	/**
	 * Whether the first row is a constant
	 * 
	 * @return whether the first row is a constant
	 */
	public boolean Constant() {
		return fConstant;
	}

	/**
	 * Method to get the number of rows
	 * 
	 * @return number of rows in the matrix
	 */
	public int NRows() {
		return fNRows;
	}

	/**
	 * Store the regression coefficients from the upper-most row to which a sweep
	 * has been applied into the specified location.
	 * 
	 * @param pCopy
	 */
	public void ExtractCoef(double[] pCopy) {
		ExtractCoef(pCopy, 0);
	}

	/**
	 * Store the regression coefficients from the upper-most row to which a sweep
	 * has been applied into the specified location.
	 * 
	 * @param pCopy
	 * @param offset
	 */
	public void ExtractCoef(double[] pCopy, int offset) {
		// The last column starts at (n-1)n/2; its first n-1 entries hold the coefficients of swept
		// rows, and unswept rows report 0.
		int Start = ((fNRows - 1) * fNRows) / 2;
		for (int i = 0; i < fNRows - 1; i++) {
			if (fpSwept[i]) {
				pCopy[i + offset] = fpData[Start + i];
			} else {
				pCopy[i + offset] = 0.0;
			}
		}
	}

	/**
	 * Reset the unswept diagonal elements stored in this object to the diagonal
	 * elements currently stored in the object. Typically this object is created
	 * using a cross-product matrix; these are the diagonal elements of that
	 * matrix. During a Cholesky factorization (stepwise regression), these
	 * become the basis for computing partial correlations and redundancy tests
	 * when adding or dropping variables from an existing model.
	 */
	public void ExtractDiag() {
		int DiagOffset = 0;
		for (int i = 0; i < fNRows; i++) {
			fpOrigDiag[i] = fpData[DiagOffset];
			DiagOffset += (i + 2);
		}
	}

	// apply a sweep to the k-th (1-based) element of the swept matrix
	public void DoSweep(int k) {
		double akk = 0;
		int ptrkk = 0;
		boolean qset = false;
		boolean qcont;
		int i;

		// check input element for validity
		if ((k < 1) || (k > fNRows)) {
			qcont = false;
		} else {
			qcont = true;
		}

		// check current state
		if (qcont) {
			// 1-based k: its diagonal is at packed index k(k+1)/2 - 1, for example k = 3 gives
			// index 5.
			ptrkk = (k * (k + 1)) / 2;
			akk = fpData[ptrkk - 1];
			qset = fpSwept[k - 1];
			if (!qset) {
				// the element hasn't been swept in
				if (akk <= (fEps * fpOrigDiag[k - 1])) {
					// the diagonal is basically zero,
					// so we can't sweep it in
					qcont = false;
				} else {
					// the element is not, and can be swept - run the
					// redundancy tests

					int ptrii = 0;
					// ptrik walks column k down to row k, then along row k; past the diagonal each
					// step adds i - 2 more to jump a whole row.
					int ptrik = ptrkk - k;

					i = 0;
					while (qcont && (i < fNRows)) {
						i++;
						ptrii += i;
						ptrik++;
						if (i > k) {
							ptrik += (i - 2);
						}
						if (fpSwept[i - 1]) {
							// the column has been swept in, check for
							// redundancy
							double aik = fpData[ptrik - 1];
							double bii = fpData[ptrii - 1]
									- aik * (aik / akk);
							// Redundancy test on every already-swept row i: the sweep goes ahead
							// only while bii * fEps * original diagonal stays above -1.
							qcont = (bii * fEps * fpOrigDiag[i - 1] > -1);
						}
					}
				}
			}
		}

		if (qcont) {
			int ptrij = 0;
			int ptrik = ptrkk - k;
			int ptrkj;
			// Pivot becomes -1/akk, so bkk has the opposite sign to akk; rows are then scaled by
			// |bkk| and updated with aik negated when bkk < 0.
			double bkk = -1 / akk;
			double bkkabs = Math.abs(bkk);
			fpData[ptrkk - 1] = bkk;
			for (i = 1; i <= fNRows; i++) {
				ptrik++;
				if (i == k) {
					// skip the pivot row
					ptrij += k;
				} else {
					if (i > k) {
						ptrik += (i - 2);
					}
					double aik = fpData[ptrik - 1];
					double bik = bkkabs * aik;
					fpData[ptrik - 1] = bik;
					if (bkk < 0) {
						aik = -aik;
					}
					ptrkj = ptrkk - k;
					for (int j = 1; j <= i; j++) {
						ptrij++;
						ptrkj++;
						if (j != k) {
							if (j > k) {
								ptrkj += (j - 2);
							}
							double bkj = fpData[ptrkj - 1];
							fpData[ptrij - 1] += (aik * bkj);
						}
					}
				}
			}
			// Sweeping again toggles the flag back, so calling DoSweep twice on the same row
			// sweeps it in and then out.
			qset = !qset; // toggle the swept flag of the element
			fpSwept[k - 1] = qset;
		}
	}

	/**
	 * Get whether a particular row has been swept or not.
	 * 
	 * @param row
	 *            (1 based) number of the row to be queried
	 * @return
	 */
	public boolean Swept(int row) {
		return fpSwept[row - 1];
	}

	/**
	 * Get the number of rows that have been swept.
	 * 
	 * @return number of rows swept
	 */
	public int NonRedundant() {
		int result = 0;
		// The last row (response) is never counted.
		for (int i = 0; i < fNRows - 1; i++) {
			if (fpSwept[i]) {
				result++;
			}
		}
		return result;
	}

	// find the diagonal element of the matrix
	public double DiagonalElement(int RowNumber) {
		// RowNumber is 1-based; 0 or a value above NRows indexes outside the data.
		int offset = ((RowNumber * (RowNumber + 1)) / 2) - 1;
		return fpData[offset];
	}

	/**
	 * Translate the swept representation of the matrix into a vector to be
	 * saved.
	 * 
	 * @param pSavedSwp
	 *            vector to hold the saved value
	 */
	public void SaveAsVector(double[] pSavedSwp) {
		double value;

		// These are the elements of the upper triangular portion of the matrix,
		// and
		// therefore storage requirements for these values are
		// NData := (fNRows*(fNRows+1))/2

		int offset = 0;

		// The caller must supply at least 2 + n(n+1)/2 + n elements.
		value = fConstant ? 1.0 : 0.0;

		// First Element is constant
		pSavedSwp[offset++] = value;
		// fNRows
		value = fNRows;
		pSavedSwp[offset++] = value;

		// Store the matrix.
		for (int i = 0; i < ((fNRows * (fNRows + 1)) / 2); i++) {
			pSavedSwp[offset++] = fpData[i];
		}

		// Store the swept-flag vector (as numerics)
		for (int i = 0; i < fNRows; i++) {
			value = fpSwept[i] ? 1.0 : 0.0;
			pSavedSwp[offset++] = value;
		}
	}

	// multiply a vector by the sweep matrix
	public double MultByVec(double[] pVec) {
		int i, j, k;

		double result = 0.0;
		int ifst = 1;

		for (i = 1; i <= fNRows - 1; i++) {
			// ifst is the 1-based start of row i in the packed storage: 1, 2, 4, 7, ...
			ifst += (i - 1);
			double dotprd = 0.0;
			double VecValue;
			for (j = 1; j <= i; j++) {
				if (fConstant) {
					// rows/columns include constant in the matrix
					// For these, we need to offset the vector subscript
					// by one, and handle j == 1 (intercept in vector)
					// as a special case.
					if (j == 1) {
						VecValue = 1.0;
					} else {
						// With a constant, matrix index 1 is the intercept with value 1, so vector
						// element j-2 maps to matrix index j.
						VecValue = pVec[j - 2];
					}
				} else {
					// For these, we do *not* need to offset the vector
					// subscript
					// by one, as there is no constant in the upper corner of
					// the matrix.
					VecValue = pVec[j - 1];
				}
				dotprd += VecValue * fpData[ifst + j - 2];
			}
			// Above the diagonal, row i's elements are reached down column i: each step adds j to
			// the position.
			k = ifst + i + i - 1;
			for (j = i + 1; j <= fNRows - 1; j++) {
				if (fConstant) {
					// rows/columns include constant in the matrix
					// For these, we need to offset the vector subscript
					// by one, and handle j == 1 (intercept in vector)
					// as a special case.
					if (j == 1) {
						VecValue = 1.0;
					} else {
						VecValue = pVec[j - 2];
					}
				} else {
					// For these, we do *not* need to offset the vector
					// subscript
					// by one, as there is no constant in the upper corner of
					// the matrix.
					VecValue = pVec[j - 1];
				}
				dotprd += (VecValue * fpData[k - 1]);
				k += j;
			}
			if (fConstant) {
				// rows/columns include constant in the matrix
				// For these, we need to offset the vector subscript
				// by one, and handle i == 1 (intercept in vector)
				// as a special case.
				if (i == 1) {
					VecValue = 1.0;
				} else {
					VecValue = pVec[i - 2];
				}
			} else {
				// For these, we do *not* need to offset the vector subscript
				// by one, as there is no constant in the upper corner of the
				// matrix.
				VecValue = pVec[i - 1];
			}
			result += (dotprd * VecValue);
		}
		return result;
	}
}
