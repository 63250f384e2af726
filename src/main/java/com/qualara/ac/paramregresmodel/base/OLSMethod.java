/*
 * Fits ordinary least squares from accumulated cross-products. The constructor drops the first row
 * and column of the cross-product matrix and turns the rest into a correlation matrix of the
 * predictors and the dependent variable. fit sweeps the predictor pivots, then converts the
 * standardized coefficients into raw slopes and an intercept. Call fit before getBeta or getRedun,
 * because beta holds zeros until then.
 */
package com.qualara.ac.paramregresmodel.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.Arrays;

public class OLSMethod {

	private int nPredictors = 0;
	private int nIntercept = 1;  // model: y = Xbeta, don't write intercepter into X
	
	private DenseSymMatrix corrMat = null;
	private double[] means = null;
	private double[] variances = null;
	private double tol = 1.0E-8;
	
	private DenseSymMatrix sweptMat = null;
	private CCBitSet redun = null;
	private double[] beta = null;
	
	public OLSMethod(ProvMeans provMeans) {
		nPredictors = provMeans.getNVars()-2; // 2 means one is Intercept, another is dep. var.
		double[] vMeans = provMeans.getMeans();
		means = new double[nPredictors+1];
		// Position 0 of the accumulated vectors is skipped, and the last copied entry, at
		// nPredictors, belongs to the dependent variable.
		System.arraycopy(vMeans, 1, means, 0, nPredictors+1);
		DenseSymMatrix xProds = provMeans.getXProds();
		double[] xx = xProds.getDiagonal();
		variances = new double[nPredictors+1];
		System.arraycopy(xx, 1, variances, 0, nPredictors+1);
		double nRecords = provMeans.getNCases();
		// With one case or none, n - 1 is not positive, so the variances are set to missing
		// instead.
		if (nRecords > 1) {
			for (int i=0; i<nPredictors+1; i++) {
				variances[i] /= (nRecords - 1);
			}
		} else {
			for (int i=0; i<nPredictors+1; i++) {
				variances[i] = MissingValue.getMissing();
			}
		}
		corrMat = new DenseSymMatrix(nPredictors+1);
		boolean res = xProdsToCorrExcludeFirstRow(xProds);
		if (!res) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		sweptMat = new DenseSymMatrix(nPredictors+1);
		corrMat.copyTo(sweptMat);
		redun = new CCBitSet(nPredictors+1);
		beta = new double[nIntercept+nPredictors];
	}
	
	public boolean fit() {
		boolean result = true;
		
		double[] diag = corrMat.getDiagonal();
		redun.setRange(0, nIntercept+nPredictors-1, false);
		
		for (int i=0; i<nPredictors; i++) {
			// Only the predictor pivots are swept, which leaves the dependent row holding the
			// standardized coefficients read below.
			sweptMat.sweep(i, tol, diag, redun, false);
		}
		
		
		Arrays.fill(beta, 0);
		double varT = variances[nPredictors];
		for (int i=0; i<nPredictors; i++) {
			if (redun.isIn(i)) {
				double varP = variances[i];
				if (varP > 0) {
					double standBeta = sweptMat.getElem(nPredictors, i);
					// For example, standBeta 0.5, varT 4 and varP 1 give 0.5 * sqrt(4) = 1.0.
					// Predictors not marked in redun, or with zero variance, keep 0.
					beta[i+nIntercept] = standBeta * Math.sqrt(varT / varP);
				}
			}
		}
		
		if (nIntercept == 1) {
			double beta0 = means[nPredictors];
			for (int i=0; i<nPredictors; i++) {
				if (redun.isIn(i)) {
					// The intercept is mean(y) minus the sum of mean_i * beta_i, for example 10 -
					// 2 * 1.0 = 8.
					beta0 -= means[i] * beta[i+1];
				}
			}
			beta[0] = beta0;
		}
		
		return result;
	}
	
	public double[] getBeta() {
		return beta;
	}
	
	/*  将redun整体后移一位，并把第0位(截距)置为true后返回
	 */
	public CCBitSet getRedun() {
		// The loop runs from the top down so each bit is read before it is overwritten, and the
		// old top bit is dropped. The stored set itself is shifted, so every call shifts it again.
		for (int i=redun.size()-2; i>=0; i--) {
			redun.set(i+1, redun.get(i));			
		}
		redun.set(0, true);
		return redun;
	}
	
	public double[] getVariances() {
		return variances;
	}
	
	private boolean xProdsToCorrExcludeFirstRow(DenseSymMatrix xProds) {
		boolean result = true;
		//意思是，从xProds中取第一行之后的数据  ，只针对 alpha
		result = (xProds.getNRows() == nPredictors+2);
		double[] corr = corrMat.getMatrix();
		double[] xp = xProds.getMatrix();
		int iCorr = 0;
		int iDiag1 = 0;
		for (int iRow=0; iRow<nPredictors+1; iRow++) {
			// iDiag1 + iRow + 2 is the packed index of the xProds diagonal entry (iRow+1, iRow+1),
			// for example 2 for iRow 0 and 5 for iRow 1.
			int iDiagXP1 = iDiag1 + iRow + 2;
			double xpRowDiag = xp[iDiagXP1];
			double stdRow = xpRowDiag > 0? Math.sqrt(xpRowDiag) : 0;
			int iDiag2 = 0;
			for (int iCol=0; iCol<=iRow; iCol++) {
				if (stdRow > 0) {
					int iDiagXP2 = iDiag2 + iCol + 2;
					double xpColDiag = xp[iDiagXP2];
					double stdCol = xpColDiag > 0? Math.sqrt(xpColDiag) : 0;
					if (stdCol > 0) {
						if (iCol == iRow) {
							corr[iCorr] = 1.0;
						} else {
							// corr(iRow, iCol) reads xProds(iRow+1, iCol+1), whose packed index is
							// iCorr + iRow + 2.
							int iXP = iCorr + iRow + 2;
							corr[iCorr] = xp[iXP] / stdRow / stdCol;
						}
					} else {
						// A zero or negative diagonal produces zero correlations, including 0 on
						// the diagonal itself.
						corr[iCorr] = 0;
					}
					
				} else {
					corr[iCorr] = 0;
				}
				iDiag2 += (iCol+2);
				iCorr++;
			}
			iDiag1 += (iRow + 2);
		}
		return result;
	}
}
