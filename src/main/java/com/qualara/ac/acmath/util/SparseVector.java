package com.qualara.ac.acmath.util;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.Arrays;

/**
 * Sparse vector built from strictly increasing non-negative indices and their values; the arrays
 * are kept as given, not copied.
 */
@FromCppClass("MCMATH_NAMESPACE::MCSparseVector")
public class SparseVector {

	private int nElements = 0; // number of elements
	private int[] svIndices = null;
	private double[] svValues = null;
	private boolean svValid = false; // validation flag

	/** Sparse vector constructs form index and value arrays.
	 * @param svIndices - array of location indices for sparse vector.
	 * @param svValues - array of values of sparse vector.
	 */
	public SparseVector(int[] svIndices, double[] svValues) {

		int iElm;

		// A null index array throws here, and an empty one is marked invalid.
		this.nElements = svIndices.length;
		this.svIndices = svIndices;
		this.svValues = svValues;

		svValid = true;

		// dimentions agreement test
		if (nElements == 0 || this.svValues.length != nElements) {
			svValid = false;
		} else {
			// non-negative first index test
			if (this.svIndices[0] >= 0) {
				svValid = true;
			} else {
				svValid = false;
			}
		}
		if (svValid) {
			// sorted indices test
			for (iElm = 0; iElm < (nElements - 1); iElm++) {
				// A duplicate or decreasing index makes the vector invalid.
				if (this.svIndices[iElm + 1] <= this.svIndices[iElm]) {
					svValid = false;
					break;
				}
			}
		}
	}

	/** Returns validation flag */
	boolean isValid() {
		return svValid;
	}

	/** Returns number of elements */
	int getNElements() {
		return nElements;
	}


	/** Returns maximum index plus one */
	int getMinVecSize() {
		// Needs a non-empty vector; sorted indices make the last index the largest.
		int minSize = svIndices[nElements - 1] + 1;
		return minSize;
	}

	/** Returns index at a given position in the SV. In case of an invalid SV of an invalid arg returns -1 */
	int getIndex(int iElm) {
		int result = -1;

		if (iElm >= 0 && iElm < nElements) {
			result = svIndices[iElm];
		}
		return result;
	}

	int[] getIndices() {
		return svIndices;
	}

	/** Returns value at a given position in the SV. In case of an invalid SV of an invalid arg returns MISSING */
	double getValue(int iElm) {

		double result = MissingValue.getMissing();

		if (iElm >= 0 && iElm < nElements) {
			result = svValues[iElm];
		}
		return result;
	}

	double[] getValues() {
		return svValues;
	}

	/** Converts sparse vector to a regular vector
	 * @param  vec - regular vector
	 * @return   minimal vector size - success,
	 *            -1 - invalid usage.
	 */
	int convertToRegularVector(double[] vec) {

		int iElm;
		int minSize = getMinVecSize();
		if (vec.length < minSize) {
			return -1;
		}

		// The upper bound is exclusive, so this clears up to minSize - 2; the slot minSize - 1 is
		// always written by the loop.
		Arrays.fill(vec, 0, minSize - 1, 0.0);
		for (iElm = 0; iElm < nElements; iElm++) {
			vec[svIndices[iElm]] = svValues[iElm];
		}
		return minSize;
	}

	/** Add the sparse vector multiplied by coeff to the part of the regular vector data.
	 * @param regVec - regular vector.
	 * @param coeff - multiplication coefficient.
	 * @param offset - offset of a vector part.
	 *
	 * @return boolean flag:
	 *         true - success,
	 *         false - invalid usage.
	 */
	boolean incrementPart(double[] regVec, int offset, double coeff) {

		boolean result = false;
		int iElm;

		int minSize = getMinVecSize();
		// Checks that the largest index plus the offset fits in regVec.
		if (offset >= 0 && (offset + minSize) <= regVec.length) {
			result = true;
			for (iElm = 0; iElm < nElements; iElm++) {
				regVec[offset + svIndices[iElm]] += svValues[iElm] * coeff;
			}
		}
		return result;
	}

	/** Add the sparse vector to the part of the regular vector data. */
	boolean incrementPart(double[] regVec, int offset) {
		boolean result;
		result = incrementPart(regVec, offset, 1.0);
		return result;
	}

	/** Calculates scalar product of a sparse vector and a part of the regular vector.
	 * @param  regVec -  regular vector
	 * @param  offset -  offset of vector part
	 * @return   value of vectors scalar product
	 */
	double innerProductWithPart(double[] regVec, int offset) {

		// Returns MISSING when the part does not fit.
		double result = MissingValue.getMissing();
		int iElm;

		int minSize = getMinVecSize();
		if (offset >= 0 && (offset + minSize) <= regVec.length) {
			result = 0.0;
			for (iElm = 0; iElm < nElements; iElm++) {
				result += svValues[iElm] * regVec[offset + svIndices[iElm]];
			}
		}
		return result;
	}

	/** Calculates scalar product for two sparse vectors.
	 *
	 * @param  ind1 - first sparse vector indices
	 * @param  val1 - first sparse vector values
	 * @param  sInd1 - first sparse vector start index
	 * @param  nElm1 - first sparse vector number of elements
	 * @param  ind2 - second sparse vector indices
	 * @param  val2 - second sparse vector values
	 * @param  sInd2 - second sparse vector start index
	 * @param  nElm2 - second sparse vector number of elements
	 * @return   value of vectors scalar product
	 */
	static double innerProduct(int[] ind1, double[] val1, int sInd1, int nElm1,
	                           int[] ind2, double[] val2, int sInd2, int nElm2) {

		int index1, index2, firstIndex, secondIndex;
		double result;

		// nElm1 and nElm2 are end positions, not counts from the start index; both ranges must be
		// sorted for the merge walk.
		if (sInd1 >= 0 && nElm1 >= 0 && sInd1 < nElm1
		    && sInd2 >= 0 && nElm2 >= 0 && sInd2 < nElm2) {
			index1 = sInd1;
			index2 = sInd2;
			result = 0.0;
			firstIndex = ind1[index1];
			secondIndex = ind2[index2];
			// Merge walk over the two sorted index lists; only matching indices add to the sum.
			while (index1 < nElm1 && index2 < nElm2) {
				if (firstIndex == secondIndex) {
					result += val1[index1] * val2[index2];
					// Move to the next elements
					index1++;
					index2++;
					if (index1 < nElm1 && index2 < nElm2) {
						firstIndex = ind1[index1];
						secondIndex = ind2[index2];
					}
				} else if (firstIndex < secondIndex) {
					// Move to the next element in the first sparse vector
					index1++;
					if (index1 < nElm1) {
						firstIndex = ind1[index1];
					}
				} else {
					// Move to the next element in the second sparse vector
					index2++;
					if (index2 < nElm2) {
						secondIndex = ind2[index2];
					}
				}
			}
		} else {
			result = MissingValue.getMissing();
		}
		return result;
	}

	/** Calculates vector outer products [x]*[y]' and update the symmetrical matrix.
	 * @param outSym - pointer at destination matrix.
	 */
	void quadraticOuterProduct(DenseSymMatrix outSym) {

		int i, j;
		double val1, product;

		int minSize = getMinVecSize();
		// A smaller matrix is resized; an existing matrix is cleared before it is filled.
		if (outSym.getNRows() < minSize) {
			outSym.setNRows(minSize);
		} else {
			outSym.clear();
		}

		for (i = 0; i < nElements; i++) {
			val1 = svValues[i];
			// Only the lower triangle j <= i is written, which is enough because the matrix is
			// symmetric.
			for (j = 0; j <= i; j++) {
				product = val1 * svValues[j];
				outSym.setElem(svIndices[i], svIndices[j], product);
			}
		}
	}

	/** Calculates vector outer products [x]*[y]' and add with coeff to the symmetrical matrix.
	 * @param outSym - pointer at destination matrix.
	 */
	void quadraticOuterProductIncr(DenseSymMatrix outSym, double coeff) {

		int i, j, index1, index2;
		double val1, product, oldValue;

		int minSize = getMinVecSize();
		if (outSym.getNRows() < minSize) {
			outSym.setNRows(minSize);
		}
		for (i = 0; i < nElements; i++) {
			val1 = svValues[i];
			index1 = svIndices[i];
			for (j = 0; j <= i; j++) {
				index2 = svIndices[j];
				product = val1 * svValues[j];
				oldValue = outSym.getElem(index1, index2);
				outSym.setElem(index1, index2, oldValue + product * coeff);
			}
		}
	}

	/** Calculates vector outer products [x]*[y]' and add to the symmetrical matrix. */
	void quadraticOuterProductIncr(DenseSymMatrix outSym) {
		quadraticOuterProductIncr(outSym, 1.0);
	}

	/** Calculates vector outer products [x][y]' and add with coeff to partial symmetrical matrix.
	 * @param outSym - pointer at destination matrix.
	 * @param offset - offset of saved part in outSym.
	 */
	boolean quadraticOuterProductPartIncr(DenseSymMatrix outSym, int offset, double coeff) {

		boolean result = false;
		int i, j, index1, index2;
		double val1, product, oldValue;

		int minSize = getMinVecSize();
		int nRows = outSym.getNRows();
		if (offset >= 0 && (offset + minSize) <= nRows) {
			result = true;
			for (i = 0; i < nElements; i++) {
				val1 = svValues[i];
				index1 = offset + svIndices[i];
				for (j = 0; j <= i; j++) {
					index2 = offset + svIndices[j];
					product = val1 * svValues[j];
					oldValue = outSym.getElem(index1, index2);
					outSym.setElem(index1, index2, oldValue + product * coeff);
				}
			}
		}
		return result;
	}

	/** Calculates vector outer products [x][y]' and add to the symmetrical matrix.
	 * @param outSym - pointer at destination matrix.
	 * @param offset - offset of saved part in outSym.
	 */
	boolean quadraticOuterProductPartIncr(DenseSymMatrix outSym, int offset) {
		return quadraticOuterProductPartIncr(outSym, offset, 1.0);
	}

	/** Calculates vector outer products [x][y]' and add to the symmetrical matrix.
	 */
	boolean quadraticOuterProductPartIncr(DenseSymMatrix outSym) {
		return quadraticOuterProductPartIncr(outSym, 0, 1.0);
	}

	/** Add this sparse vector data to matrix row.
	 * @param outSym - pointer at destination.
	 * @param iRow - row number.
	 * @param offset - offset of a vector part.
	 *
	 * @return boolean flag:
	 *         true - success,
	 *         false - invalid usage.
	 */
	boolean incrementRowPart(DenseSymMatrix outSym, int iRow, int offset, double coeff) {

		boolean result = false;
		int iElm, index;
		double oldValue;

		int minSize = getMinVecSize();
		int nRows = outSym.getNRows();
		// Each column offset plus index must fit inside the matrix.
		if (iRow >= 0 && iRow < nRows && offset >= 0 && offset + minSize <= nRows) {
			result = true;
			for (iElm = 0; iElm < nElements; iElm++) {
				index = offset + svIndices[iElm];
				oldValue = outSym.getElem(iRow, index);
				outSym.setElem(iRow, index, oldValue + svValues[iElm] * coeff);
			}
		}
		return result;
	}

	/** Add this sparse vector data to matrix row.
	 * @param outSym - pointer at destination.
	 * @param iRow - row number.
	 * @param offset - offset of a vector part.
	 *
	 * @return boolean flag:
	 *         true - success,
	 *         false - invalid usage.
	 */
	boolean incrementRowPart(DenseSymMatrix outSym, int iRow, int offset) {
		boolean result;
		result = incrementRowPart(outSym, iRow, offset, 1.0);
		return result;
	}

	/** Uses sparse vector values and it's parameters in a regular vector beta
	 * to calculates probability distribution. The output array vProb is of length nCats.
	 * @param beta - array of betas ordered as beta[0]_(0,0), beta[1]_(0,0)...,
	 * beta[nPar1-1]_(0,0), beta[0]_(0,1),....,beta[nPar1-1]_(0,nCats-2)
	 * @param nCats - number of categories
	 * @param nPar1 - number of 'local' betas in beta
	 * @param vProb Output: output array for probabilities.
	 * @param lpLog - output: for logarithm of probabilities.
	 *
	 * @return: results of calculations (TRUE for successful and FALSE for invalid usage).
	 **/

	boolean computeProbabilities(double[] beta, int nCats, int nPar1, double[] vProb, double[] lpLog) {

		boolean result;

		int minSize = getMinVecSize();
		// beta holds nCats - 1 blocks of nPar1 each; lpLog must have at least one slot.
		result = nCats > 0 && nPar1 > 0 && beta.length >= nPar1 * (nCats - 1) && nPar1 >= minSize
		         && vProb.length >= nCats;

		if (result) {
			double minExp = -744.44;  // A bit smaller (!!!) than log(std::numeric_limits<double>::denorm_min())
			double maxExp = 709.78;   // A bit smaller (!!!) than log(std::numeric_limits<double>::max())
			int iCat, offset, shift, expDiff;
			double dpMax, dpMin, dp, expArg, denom, exp1, prob, lastProb, shLog;

			offset = 0;

			// Save dot products to avoid repeated calculations
			double[] dps = new double[nCats - 1];
			// Maximum value
			dpMax = -Double.MAX_VALUE;
			// Minimum value
			dpMin = Double.MAX_VALUE;
			// One dot product per non-reference category, each with its own beta block.
			for (iCat = 0; iCat < nCats - 1; iCat++) {
				dp = innerProductWithPart(beta, offset);
				offset += nPar1;   // Update offset for the next position

				// Check range
				if (dp > dpMax) {
					dpMax = dp;
				}
				if (dp < dpMin) {
					dpMin = dp;
				}
				dps[iCat] = dp;
			}

			// Common case: difference is finite
			if (nCats > 1 && dpMax > dpMin) {
				// Prepare shifted sum of probabilities
				shift = (int)(dpMax - maxExp);
				if (dpMax <= maxExp) {
					if (dpMin >= minExp) {
						shift = 0;
					} else {
						// Avoid underflow, the minimum term should be shifted to be within allowed bound
						expDiff = (int)(dpMin - minExp);
						if (shift < expDiff) {
							shift = expDiff;
						}
					}
				}
				denom = 0.0;
				// Update by the last term
				expArg = -dpMax;
				if (expArg >= minExp) {
					denom += Math.exp(expArg);
				}
				for (iCat = 0; iCat < nCats - 1; iCat++) {
					expArg = dps[iCat] - dpMax;
					if (expArg >= minExp) {
						denom += Math.exp(expArg);
					}
				}
				// Log of the full denominator, computed around dpMax so no exp overflows.
				shLog = dpMax - shift + Math.log(denom); // to avoid overflow

				for (iCat = 0; iCat < nCats - 1; iCat++) {
					expArg = dps[iCat] - shift - shLog;
					if (expArg >= minExp) {
						prob = Math.exp(expArg);
					} else {
						prob = 0.0;
					}
					vProb[iCat] = prob;
				}

				expArg = -shift - shLog;
				if (expArg >= minExp) {
					prob = Math.exp(expArg);
				} else {
					prob = 0.0;
				}
				vProb[nCats - 1] = prob;
				// Stores the log argument of the reference category, the one-based form of its log
				// probability.
				lpLog[0] = expArg;

				// Equal differences (no overflow or underflow in terms, simple formula)
			} else if (nCats > 1 && dpMax == dpMin) {
				// With huge equal dot products the reference category gets probability 0 and the
				// others share the rest equally, e.g. 4 categories give 1/3 each.
				if (dpMax > maxExp) {
					prob = 1.0 / (nCats - 1);
					lastProb = 0.0;
					lpLog[0] = -dpMax - Math.log(nCats - 1);

				} else if (dpMax < minExp) {
					prob = 0.0;
					lastProb = 1.0;
					lpLog[0] = 0.0;

				} else {
					exp1 = Math.exp(dpMax);
					denom = 1.0 + (nCats - 1) * exp1;
					prob = exp1 / denom;
					lastProb = 1.0 / denom;
					lpLog[0] = -Math.log(denom); // to avoid overflow
				}
				for (iCat = 0; iCat < nCats - 1; iCat++) {
					vProb[iCat] = prob;
				}
				vProb[nCats - 1] = lastProb;

				// Single value
			} else {
				// With one category only the reference remains and it gets probability 1.
				vProb[0] = 1.0;
				lpLog[0] = 0.0;
			}
		}
		return result;
	}
}
