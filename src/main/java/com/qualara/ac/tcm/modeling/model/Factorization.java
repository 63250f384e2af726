/*
 * Solves the least-squares fit of y on lag-matrix predictors by accumulating cross products,
 * factoring them and back-substituting, then fills in per-row residuals and returns the
 * non-redundancy flags set by the factorization.
 */
package com.qualara.ac.tcm.modeling.model;

import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

/**
 * utility class for matrix factorization
 * 
 */
public class Factorization {
	public static final double tol = 1e-12;

	public static CCBitSet cholesky(double[] y, LagMatrix predictors,
			double[] beta, double[] residual) {
		final int rows = predictors.getNumberOfRows();
		final int columns = predictors.getNumberOfColumns();

		DenseSymMatrix dsm = new DenseSymMatrix(columns + 1);
		dsm.clear();
		double[] vValues = new double[columns + 1];
		for (int i = 0; i < rows; i++) {
			predictors.getRow(i, vValues);
			vValues[columns] = y[i];
			// With y appended as the last column, one symmetric matrix holds X'X in its leading
			// block and X'y in its last row.
			dsm.updateXX(vValues, 1.0);
		}
		DenseSymMatrix xtx = dsm.extractFirstNRows();
		double[] xty = dsm.extractPartOfLastRow(0, columns);

		double[] minDg = new double[1];
		CCBitSet nonRed = new CCBitSet(xtx.getNRows());
		xtx.lTChol(tol, 1E-4, minDg, nonRed, false);

		xtx.lTSubstitute(xty, beta);

		double x[] = new double[columns];
		for (int i = 0; i < rows; i++) {
			predictors.getRow(i, x);
			// Residuals cover the same rows as the fit, so y and residual need at least rows
			// entries.
			residual[i] = y[i] - MathFun.dDot(columns, x, 0, 1, beta, 0, 1);
		}
		return nonRed;
	}
}
