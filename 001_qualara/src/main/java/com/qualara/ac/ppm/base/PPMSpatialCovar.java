package com.qualara.ac.ppm.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.util.EigenValues;
import com.qualara.math.matrix.DenseSymMatrix;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PPMSpatialCovar {

	private static final Logger log = LogManager.getLogger(PPMSpatialCovar.class);

	private int nLocations = 0;
	private DenseSymMatrix covarMat = null;	// nLocations * nLocations
	/**
	 * Holds only off-diagonal correlations, so its order is one less than nLocations.
	 */
	private DenseSymMatrix corrMat  = null;	// (nLocations - 1) col .. 1 col
	private DenseSymMatrix nResidPairs = null;
	private double tol = 1.e-12;
	
	private DenseSymMatrix matH = null;
	private DenseSymMatrix matHInv = null;
	private DenseSymMatrix matHInvTransHInv = null;
	private boolean transformForH = true;

	/**
	 * @param nLocations
	 * @param nResidPairs - nLocations * nLocations symmetric matrix with positive elements.
	 * 						The elements indicate numbers of residual pair values used to calculate a covariance element.
	 * @param sumsOfProdsOfARResid - nLocations * nLocations symmetric matrix of sums of products of residuals;
	 *						 it is divided in place to become the covariance matrix.
	 */
	public PPMSpatialCovar(int nLocations, DenseSymMatrix nResidPairs, DenseSymMatrix sumsOfProdsOfARResid) {
		this.nLocations = nLocations;
		boolean res = (nResidPairs.getNRows() == this.nLocations);
		if (res) {
			double[] vecP = nResidPairs.getMatrix();
			// Every pair count, diagonal included, must be positive, since makeCovar divides by
			// each of them.
			for (int i = 0; i < vecP.length && res; i++) {
				if (vecP[i] <= 0.)
					res = false;
			}
		}
		if (res) {
			this.nResidPairs = nResidPairs;
			if (sumsOfProdsOfARResid.getNRows() == this.nLocations) {
				covarMat = sumsOfProdsOfARResid;
				// makeCovar overwrites the caller's sums matrix in place; it must run before
				// makeCorr, which reads covariances.
				makeCovar();
				corrMat = new DenseSymMatrix(nLocations - 1);
				res = makeCorr(covarMat, corrMat);
				if (!res)
					throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
			}
			else {
				throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
			}
		}
		else {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
	}
	
	public void setTransformForH(boolean transformForH) {
		this.transformForH = transformForH;
	}
	
	public boolean setTol(double tol) {
		boolean result = (tol > 0.);
		if (result)
			this.tol = tol;
		return result;
	}

	/**
	 * Make covar_spatial from sum_spatial by dividing by the number of
	 * residual values used to form the covariance estimate.
	 * covarMat  sum_spatial, overwritten with the covariances.
	 * nResidPairs   Number of pairs of residual values used to form
	 *  each element.
	 */
	private void makeCovar() {
		double[] vCovarMat = covarMat.getMatrix();
		double[] vNResidPairs = nResidPairs.getMatrix();
		for (int i = 0; i < vCovarMat.length; i++) {
			vCovarMat[i] /= vNResidPairs[i];
		}
	}
	
	public int getNLocations() {
		return nLocations;
	}
	
	public DenseSymMatrix getCovar() {
		return covarMat;
	}

	public DenseSymMatrix getCorr() {
		return corrMat;
	}

	/**
	 * H is built lazily once, along with its inverse and the inverse's product, so later calls and
	 * the two other getters reuse the cached matrices.
	 */
	public DenseSymMatrix getH() {
		if (matH == null) {
			matH = new DenseSymMatrix(nLocations);
			covarMat.copyTo(matH);
			log.debug("this.matH = " + matH.toString());
			double[] minDg = new double[1];
			int nDep = matH.lTChol(this.tol, 1.e-04, minDg, false);
			log.debug("After int nDep = this.matH.lTChol( this.tol, minDg ); nDep = " + nDep + " , this.matH = " + matH.toString());
			// A positive dependency count means the Cholesky found the covariance not positive
			// definite; eigenvalue repair is tried only when transformForH is set, otherwise the
			// factor is kept as it is.
			if (nDep > 0 && transformForH) {
				nDep = transformToPositiveDefinite();
				log.debug("After nDep = transformToPositiveDefinite(); nDep = " + nDep + " , this.matH = " + matH.toString());
			}
			if (nDep < 0) {
				throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
			}
			matHInv = new DenseSymMatrix(nLocations);
			matH.copyTo(matHInv);
			log.debug("this.matHInv = " + matHInv.toString());
			double[] det = new double[2];
			// The inverse is computed from the Cholesky factor held in matH, not from the original
			// covariance.
			int nZeroDiag = matHInv.lTDetInverse(det, 10);
			log.debug("After int nZeroDiag = this.matHInv.lTDetInverse( det, 10 ); nZeroDiag = " + nZeroDiag + ", this.matHInv = " + matHInv.toString());
			
			if (nZeroDiag < 0) {
				throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
			}
			matHInvTransHInv = new DenseSymMatrix(nLocations);
			matHInv.copyTo(matHInvTransHInv);
			matHInvTransHInv.lTLTransL();
		}
		return matH;
	}
	
	public DenseSymMatrix getHInverse() {
		if (matH == null)
			getH();
		return matHInv;
	}
	
	public DenseSymMatrix getHInvTransHInv() {
		if (matH == null)
			getH();
		return matHInvTransHInv;
	}
	
	// Modify this.matH so that it is pos.def. via eigenvalues
	private int transformToPositiveDefinite() {
		DenseSymMatrix mEig = new DenseSymMatrix(nLocations);
		matH.copyTo(mEig);
		// matH holds a Cholesky factor at this point, so it is multiplied back out to recover the
		// full matrix before the eigen decomposition.
		mEig.lTLLTrans();
		// Rounding strips low-order noise so tiny asymmetries from the factor product do not
		// disturb the eigen solver.
		roundOffSym(mEig);
		int maxIter = 60;
		EigenValues eig = new EigenValues( mEig, tol, maxIter );
		boolean[] changed = new boolean[1];
		changed[0] = false;
		double pdTol = 1.e-06;  // im Zweifel positiv
		boolean pdResult = eig.getPDHMatrix( pdTol, matH, changed, true );
		if (!pdResult) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		// Finally, get a Cholesky for this.matH;
		// use the calculating tolerance here!
		double smallerTol = tol * (1.e-04);
		double[] minDg = new double[1];
		int nDep = matH.lTChol( smallerTol, 1.e-04, minDg, false ); 
		if (nDep < 0 )
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		return nDep;
	}

	// rounding off numbers (helper method for transformToPositiveDefinite())
	private static double roundOff( double val ) {
		double result = val;
		// Values are kept to about nine significant digits: log10 of Integer.MAX_VALUE truncates
		// to 9. For 123.456789012, iLog10 is 2, coef is 1e-7, giving 123.4567890.
		int logMaxInt = (int)Math.log10( Integer.MAX_VALUE );
		if (val != 0.) {
			int sign = (val > 0.) ? 1 : -1;
			double aVal = Math.abs( val );
			int iLog10 = (int)Math.log10( aVal );
			double coef = Math.pow( 10., (double)( iLog10 - logMaxInt ) );
			double ratio = aVal / coef;
			double rounded = Math.floor( ratio + .5 );
			result = rounded * coef * sign;
		}
		return result;
	}

	// rounding off numbers (helper method for transformToPositiveDefinite())
	private void roundOffSym( DenseSymMatrix mSym ) {
		double[] vSym = mSym.getMatrix();
		for (int i = 0; i < vSym.length; i++) {
			vSym[i] = roundOff(vSym[i]);
		}
	}

	/**
	 * Make correlations from symmetric, compressed covariances.
	 * mCovar  Compressed symmetric covariance matrix whose diagonal
	 *  elements must be positive.
	 * mCorr  Receives the off-diagonal correlations, compressed,
	 *  with dimension nRows - 1.
	 * return value  False if any diagonal element of mCovar is nonpositive,
	 *  else true.
	 */

	private static boolean makeCorr(DenseSymMatrix mCovar, DenseSymMatrix mCorr) {
		int nRows = mCovar.getNRows();
		double[] vCovar = mCovar.getMatrix();
		double elem;
		double[] sqrtDiag = new double[nRows];
		int i, iDiag = 0;
		for (i = 0; i < nRows; i++) {
			// Diagonal positions in packed lower-triangular storage are 0, 2, 5, 9, ..., each step
			// growing by i + 2.
			if ( (elem = vCovar[iDiag]) <= 0.) {
				return false;
			}
			else {
				sqrtDiag[i] = Math.sqrt(elem);
			}
			iDiag += (i + 2);
		}
		if (mCorr.getNRows() != nRows - 1) {
			mCorr.setNRows(nRows - 1);
		}
		int iCovar, iCorr;
		double[] vCorr = mCorr.getMatrix();
		for (i = iCovar = iCorr = 0; i < nRows; i++) {
			double si = sqrtDiag[i];
			for (int j = 0; j <= i; j++) {
				// Diagonal entries are skipped, which is why the packed correlation matrix has
				// order nRows - 1 and the same element count as the strict lower triangle.
				if (j != i) {
					double corr = vCovar[iCovar] / si / sqrtDiag[j];
					vCorr[iCorr++] = corr;
				}
				iCovar += 1;
			}
		}
		return true;
	}
}
