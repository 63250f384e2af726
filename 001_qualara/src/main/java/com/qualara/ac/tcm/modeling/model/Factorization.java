/*
 * Fits least-squares coefficients from one pass over the data. It accumulates the cross-products
 * of each predictor row augmented with its response. It then factors the predictor block, solves
 * for beta, and writes per-row residuals. Callers supply beta and residual arrays, which are
 * filled in place.
 */
package com.qualara.ac.tcm.modeling.model;

import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

public class Factorization {
	public static final double tol = 1.0e-4;

	/**
	 * Expects y and residual to have at least getNumberOfRows() entries and beta to have
	 * getNumberOfColumns(). Returns the bit set sized to the column count that lTChol fills.
	 */
	public static CCBitSet cholesky(double[] y, LagMatrix predictors, double[] beta, double[] residual) {
		int rows = predictors.getNumberOfRows();
		int columns = predictors.getNumberOfColumns();

		int i;
		// One extra row and column holds the response, so its last row carries X'y beside X'X.
		DenseSymMatrix dsm = new DenseSymMatrix(columns + 1);
		dsm.clear();
		// no intercept column: the last column holds the response
		double[] vValues = new double[columns+1];
		for(i=0; i < rows; ++i) {
			predictors.getRow(i,vValues);
			vValues[columns] = y[i];
			dsm.updateXX(vValues, 1.0);
		}
		//Generate transpose(X)*X, transpose(X)*y, transpose(y)*y

		DenseSymMatrix xtx = dsm.extractFirstNRows();
		double[] xty = dsm.extractPartOfLastRow(0,columns);


		double[] min_d = new double[1];
		CCBitSet non_red = new CCBitSet(xtx.getNRows());
		// Both thresholds use tol (1e-4). min_d is a one-slot output array that nothing here reads
		// afterwards.
		xtx.lTChol(tol, tol, min_d, non_red, false);

		xtx.lTSubstitute(xty, beta);

		double [] x = new double[columns];
			for(i=0; i < rows; ++i) {
			predictors.getRow(i, x);
			// Residual uses only the first columns entries of beta against the raw row, with no
			// intercept term.
			residual[i] = y[i] - MathFun.dDot(columns, x, 0, 1, beta, 0, 1);
		}
		return non_red;
	}
}
