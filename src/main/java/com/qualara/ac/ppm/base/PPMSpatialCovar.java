package com.qualara.ac.ppm.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.util.EigenValues;
import com.qualara.math.matrix.DenseSymMatrix;

import org.apache.log4j.Logger;

/**
 * Residual spatial covariance and correlation matrices, with the decomposition
 * of the covariance matrix and its inverse.
 */
public class PPMSpatialCovar {

	private static final Logger log = Logger.getLogger(PPMSpatialCovar.class);
	
	/*** Number of locations used to form the covariance and correlation matrices. */
	private int nLocations = 0;

	/*** Resultant (lower triangular) covariance matrix. */
	private DenseSymMatrix covarMat = null;

	/*** Resultant (lower triangular) correlation matrix. */
	private DenseSymMatrix corrMat = null;

	/*** Number of residual pairs for each covariance element. */
	private DenseSymMatrix nResidPairs = null;

	/**
	*  <P> Real number equal to and less than which comparison with zero is determined to indicate zero. </P>
	*/
	private double tol = 1.e-12;
	
	/** Decomposition matrix of the covariance matrix. */
	private DenseSymMatrix matH = null;
	
	/** Inverse of decomposition matrix of the covariance matrix. */
	private DenseSymMatrix matHInv = null;
	
	/** Product of the transposed inverse decomposition matrix and the inverse decomposition matrix. */
	private DenseSymMatrix matHInvTransHInv = null;
	
	/** Flag indicating whether to transform matrix if necessary so it is positive definite. */
	private boolean transformForH = true;
	
	/**
	 * Builds the covariance matrix from the sums of products and the numbers
	 * of residual pairs, and the correlation matrix from it.
	 *
	 * @param nLocations
	 *            Number of locations.
	 */
	public PPMSpatialCovar(int nLocations, DenseSymMatrix nResidPairs,
			DenseSymMatrix sumsOfProdsOfARResid) {
		this.nLocations = nLocations;
		// nResidPairs must have nLocations rows and only positive values
		boolean res = (nResidPairs.getNRows() == nLocations) ? true : false;
		if (res) {
			double[] vecP = nResidPairs.getMatrix();
			for (int i = 0; i < vecP.length && res; i++) {
				if (vecP[i] <= 0.) {
					res = false;
				}
			}
		}

		if (res) {
			this.nResidPairs = nResidPairs;
			if (sumsOfProdsOfARResid.getNRows() == nLocations) {
				// computation is in-place,i.e. we don't need a copy
				// and hence directly assign the sums of products to covarMat
				covarMat = sumsOfProdsOfARResid;
				makeCovar();
				// Computation of correlation matrix

				corrMat = new DenseSymMatrix(this.nLocations - 1);

				res = PPMSpatialCovar.makeCorr(covarMat, corrMat);
				if (!res) {
					throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
				}
			} else {
				throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
			}
		} else {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}

	}

	/** Flag indicating whether to transform matrix if necessary so it is positive definite. */
	public void setTransformForH(boolean transformForH) {
		this.transformForH = transformForH;
	}
	
	/**
	 * Set <code>tol</code> the <code>EigenValues</code> object is constructed with, and
	 * the tolerance used for <code>lTChol()</code>
	 *
	 * @param tol
	 *            <P> The tolerance parameter below which zero is assumed </P>
	 */
	public boolean setTol(double tol) {
		boolean res = tol > 0.;
		if (res) {
			this.tol = tol;
		}
		return res;
	}

	/**
	 * Divides "covarMat" elements by N to get covariance.
	 */
	private void makeCovar() {
		double[] vCovarMat = covarMat.getMatrix();
		double[] vNResidPairs = nResidPairs.getMatrix();
		for (int i = 0; i < vCovarMat.length; i++) {
			// Both matrices use the same packed lower-triangular layout, so element i of one
			// matches element i of the other.
			vCovarMat[i] /= vNResidPairs[i];
		}
	}

	/** Number of locations. */
	public int getNLocations() {
		return nLocations;
	}

	/** Residual spatial covariance. */
	public DenseSymMatrix getCovar() {
		return covarMat;
	}

	/** Residual spatial correlations. */
	public DenseSymMatrix getCorr() {
		return corrMat;
	}

	/**
	 * Decomposition matrix of the covariance matrix.
	 * 
	 * @return Decomposition matrix of the covariance matrix.
	 */
	public DenseSymMatrix getH() {
		if (matH == null) {
			matH = new DenseSymMatrix(nLocations);
			covarMat.copyTo(matH);
			log.debug("this.matH = " + matH.toString());
			double minDg[] = new double[1];
			// nDep counts dependent columns found by the decomposition; a positive count triggers
			// the positive-definite repair when that is enabled.
			int nDep = matH.lTChol(tol, .0001, minDg, false);
			log.debug("After int nDep = this.matH.lTChol( this.tol, minDg ); nDep = "
					+ nDep + " , this.matH = " + matH.toString());
			if (nDep > 0 && transformForH) {
				nDep = transformToPositiveDefinite();
				log
						.debug("After nDep = transformToPositiveDefinite(); nDep = "
								+ nDep
								+ " , this.matH = "
								+ matH.toString());
			}
			if (nDep < 0) {
				throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
			}

			// The inverse and the product are computed once, alongside H, and are cached with it;
			// the matH null check guards all three.
			matHInv = new DenseSymMatrix(nLocations);
			matH.copyTo(matHInv);
			log.debug("this.matHInv = " + matHInv.toString());
			double[] det = new double[2];
			// A negative result signals failure; zero diagonals alone are tolerated.
			int nZeroDiag = matHInv.lTDetInverse(det, 10);
			log.debug("After int nZeroDiag = this.matHInv.lTDetInverse( det, 10 ); nZeroDiag = "
					+ nZeroDiag + ", this.matHInv = " + matHInv.toString());
			if (nZeroDiag < 0) {
				throw new ACException (ACMessages.REGR_INTERNAL_ERROR);
			}
			matHInvTransHInv = new DenseSymMatrix(nLocations);
			matHInv.copyTo(matHInvTransHInv);
			matHInvTransHInv.lTLTransL();
		}

		return matH;
	}

	/**
	 * Inverse decomposition matrix of the covariance matrix.
	 * 
	 * @return Inverse decomposition matrix of the covariance matrix.
	 */
	public DenseSymMatrix getHInverse() {
		if (matH == null) {
			getH();
		}

		return matHInv;
	}

	/**
	 * Product of the transposed inverse decomposition matrix and the inverse
	 * decomposition matrix.
	 * 
	 * @return The product matrix.
	 */
	public DenseSymMatrix getHInvTransHInv() {
		if (matH == null) {
			getH();
		}

		return matHInvTransHInv;
	}

	private int transformToPositiveDefinite() {
		DenseSymMatrix mEig = new DenseSymMatrix(nLocations);
		matH.copyTo(mEig);
		// Compute mEig to be positive definite
		mEig.lTLLTrans();
		// Rounding to about 10 significant digits removes the asymmetric noise introduced by the
		// reconstruction.
		roundOffSym(mEig);
		int maxIter = 60;
		EigenValues eig = new EigenValues(mEig, tol, maxIter);
		final boolean changed[] = new boolean[1];
		changed[0] = false;
		final double pdTol = 1.e-6;
		boolean pdResult = eig.getPDHMatrix(pdTol, matH, changed, true);
		if (!pdResult) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		// After the repair the factorisation is retried with a tolerance 10^4 times smaller, so
		// small but valid pivots are kept.
		double smallerTol = tol * 1.e-4;
		double minDg[] = new double[1];
		int nDep = matH.lTChol(smallerTol, .0001, minDg, false);
		if (nDep < 0) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}

		return nDep;
	}

	private static double roundOff(double val) {
		double result = val;
		// log10(Integer.MAX_VALUE) truncates to 9, so values keep about ten significant digits;
		// for example, 1234.56789012345 becomes 1234.567890.
		int logMaxInt = (int) Math.log10(Integer.MAX_VALUE);
		if (val != 0.) {
			int sign = val > 0. ? 1 : -1;
			double aVal = Math.abs(val);
			int iLog10 = (int) Math.log10(aVal);
			double coef = Math.pow(10., iLog10 - logMaxInt);
			double ratio = aVal / coef;
			double rounded = Math.floor(ratio + 0.5);
			result = rounded * coef * sign;
		}
		return result;
	}

	private void roundOffSym(DenseSymMatrix mSym) {
		double[] vSym = mSym.getMatrix();
		for (int i = 0; i < vSym.length; i++) {
			vSym[i] = roundOff(vSym[i]);
		}
	}

	/**
	 * Makes correlation matrix form covariance matrix.
	 *
	 * @param mCovar
	 *            Input matrix of lower triangular (in L to R, top to bottom order) covariances,
	 *            with nLocations rows.
	 * @param mCorr
	 *            Output residual correlation matrix, (nLocations-1) X
	 *            (nLocations-1) dimensioned matrix of lower triangular (in L to
	 *            R, top to bottom order) correlations that have been computed
	 *            from the off-diagonal elements of <code>mCovar</code>.
	 *
	 * @return true if computation was successful, false if a diagonal element
	 *         is not positive.
	 */
	private static boolean makeCorr(DenseSymMatrix mCovar, DenseSymMatrix mCorr) {
		int nRows = mCovar.getNRows();
		// Compute sqrt's of diagonal
		double[] vCovar = mCovar.getMatrix();
		double[] sqrtDiag = new double[nRows];
		// Exploit structure of symmetric covariance matrix to access diagonal
		// values
		for (int i = 0, iDiag = 0; i < nRows; ++i) {
			double elem = vCovar[iDiag];
			// A zero or negative variance would make the correlation undefined, so the method
			// returns false instead.
			if (elem <= 0.)
				return false;
			sqrtDiag[i] = Math.sqrt(elem);
			// In packed lower-triangular storage the diagonal indices are 0, 2, 5, 9…, so each
			// step grows by i + 2.
			iDiag += (i + 2);
		}

		// Convert off-diagonal values
		if (mCorr.getNRows() != nRows - 1)
			mCorr.setNRows(nRows - 1);
		double[] vCorr = mCorr.getMatrix();
		// iCovar: indexes mCovar, iCorr: indexes mCorr
		for (int i = 0, iCovar = 0, iCorr = 0; i < nRows; ++i) {

			double si = sqrtDiag[i];
			for (int j = 0; j <= i; ++j) {
				if (j != i) {
					// Diagonal entries are skipped, which packs the correlations into the smaller
					// matrix in row order.
					double corr = vCovar[iCovar] / si / sqrtDiag[j];
					vCorr[iCorr++] = corr;
				}
				++iCovar;
			}
		}

		return true;
	}
}
