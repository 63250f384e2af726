package com.qualara.ac.acstem.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.Arrays;

/**
 * Ordinary least squares fit of the last variable of a ProvMeans (the target) on the others
 * (the predictors), by sweeping the correlation matrix built from its cross products.
 * <p>
 * Built straight from the means, every variable but the last is a predictor; the intercept is
 * estimated from the means when the cross products are centred (hasIntercept). Set up for an
 * intercept row, the first variable is the intercept column of the design and stays out of the
 * sweep; the intercept is then estimated from the means.
 * <p>
 * The coefficients are ordered as the variables: the intercept (if any) first, then one per
 * predictor; a redundant predictor gets 0.
 */
public class STOls {

	private int nPredictors = 0;	// number of predictors swept
	private int nIntercept = 0;	// 1 if the model has an intercept
	private double tol = 1.0E-8;	// sweep tolerance relative to the original pivot

	private double[] means = null;	// means of the predictors and target
	private double[] variances = null;	// variances of the predictors and target
	private DenseSymMatrix corrMat = null;	// correlations of the predictors and target
	private DenseSymMatrix sweptMat = null;	// corrMat swept on the non-redundant predictors
	private CCBitSet redun = null;	// one flag per coefficient, set when it is estimated
	private double[] beta = null;	// the coefficients, intercept first

	/**
	 * Constructor of an empty solver, to be set up by setupForInterceptRow.
	 */
	public STOls() {
	}

	/**
	 * Constructor: every variable of provMeans but the last is a predictor, the last the target.
	 * The model has an intercept when provMeans has one (centred cross products).
	 *
	 * @param provMeans the accumulated means and cross products
	 */
	public STOls(ProvMeans provMeans) {
		setup(provMeans, 0, provMeans.getHasIntercept() ? 1 : 0);
	}

	/**
	 * Sets the solver up from provMeans whose first variable is the intercept column of the
	 * design: the variables between it and the last (the target) are the predictors.
	 *
	 * @param provMeans the accumulated means and centred cross products
	 */
	public void setupForInterceptRow(ProvMeans provMeans) {
		setup(provMeans, 1, 1);
	}

	/**
	 * Takes the means, variances and correlations of the variables from first to the last.
	 */
	private void setup(ProvMeans provMeans, int first, int intercept) {
		int nVars = provMeans.getNVars();
		DenseSymMatrix xProds = provMeans.getXProds();
		// The cross products must cover all nVars variables. There must also be at least a target
		// after first: with first = 1, that is two variables.
		if (xProds == null || xProds.getNRows() != nVars || nVars < first + 1) {
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
		nIntercept = intercept;
		// For nVars = 4 and first = 1, the predictors are variables 1 and 2 and the target is 3.
		// That gives nPredictors = 2 and nVals = 3.
		nPredictors = nVars - 1 - first;
		int nVals = nPredictors + 1;

		means = new double[nVals];
		System.arraycopy(provMeans.getMeans(), first, means, 0, nVals);
		variances = new double[nVals];
		double nRecords = provMeans.getNCases();
		corrMat = new DenseSymMatrix(nVals);
		for (int i = 0; i < nVals; i++) {
			double xxI = xProds.getElem(first + i, first + i);
			// With fewer than two records, the variances are missing.
			variances[i] = nRecords > 1 ? xxI / (nRecords - 1) : MissingValue.getMissing();
			double stdI = xxI > 0 ? Math.sqrt(xxI) : 0;
			for (int j = 0; j <= i; j++) {
				double xxJ = xProds.getElem(first + j, first + j);
				double stdJ = xxJ > 0 ? Math.sqrt(xxJ) : 0;
				// A variable without spread gets a zero row and column, so it is never swept.
				if (stdI > 0 && stdJ > 0) {
					corrMat.setElem(i, j, i == j ? 1.0 : xProds.getElem(first + i, first + j) / stdI / stdJ);
				}
			}
		}
		sweptMat = new DenseSymMatrix(nVals);
		redun = new CCBitSet(nIntercept + nPredictors);
		beta = new double[nIntercept + nPredictors];
	}

	/**
	 * Sweeps the correlation matrix on the predictors in turn, skipping those that the ones
	 * before make redundant, and computes the coefficients.
	 *
	 * @return true
	 */
	public boolean fit() {
		// Sweeping a copy leaves corrMat intact, so fit can be run again.
		corrMat.copyTo(sweptMat);
		double[] diag = corrMat.getDiagonal();
		// Marks the predictors the sweep accepted. The target, at index nPredictors, is never
		// swept.
		CCBitSet swept = new CCBitSet(nPredictors + 1);
		for (int i = 0; i < nPredictors; i++) {
			sweptMat.sweep(i, tol, diag, swept, false);
		}

		// Reset, so that a refit keeps no coefficient from an earlier fit.
		Arrays.fill(beta, 0);
		redun.setRange(0, redun.size() - 1, false);
		double varT = variances[nPredictors];
		for (int i = 0; i < nPredictors; i++) {
			if (swept.isIn(i)) {
				redun.set(nIntercept + i, true);
				double varP = variances[i];
				// The slope in data units is the standardized slope times
				// sd(target)/sd(predictor). For example, 0.5 with target variance 4 and predictor
				// variance 1 gives 1.0.
				if (varP > 0) {
					// The swept target row holds the slopes on the standardized predictors.
					beta[nIntercept + i] = sweptMat.getElem(nPredictors, i) * Math.sqrt(varT / varP);
				}
			}
		}

		if (nIntercept == 1) {
			// The fit passes through the means: a target mean of 10, a predictor mean of 2 and a
			// slope of 3 give an intercept of 4.
			double beta0 = means[nPredictors];
			for (int i = 0; i < nPredictors; i++) {
				beta0 -= means[i] * beta[nIntercept + i];
			}
			beta[0] = beta0;
			redun.set(0, true);
		}
		return true;
	}

	/**
	 * @return the coefficients, the intercept first when the model has one
	 */
	public double[] getBeta() {
		return beta;
	}

	/**
	 * @return the variances of the predictors and, last, of the target
	 */
	public double[] getVariances() {
		return variances;
	}

	/**
	 * @return the swept correlation matrix; its last element is 1 - R squared
	 */
	public DenseSymMatrix getSweptMat() {
		return sweptMat;
	}

	/**
	 * @return one flag per coefficient, set when it is estimated (not redundant)
	 */
	public CCBitSet getRedun() {
		return redun;
	}

	/**
	 * Computes the residual of a case.
	 *
	 * @param y the target value
	 * @param x the predictor values
	 * @return y minus its fitted value
	 */
	public double computeResid(double y, double[] x) {
		// x holds only the predictors, in their order, without the intercept column. beta must
		// come from fit.
		double fitted = nIntercept == 1 ? beta[0] : 0;
		for (int i = 0; i < nPredictors; i++) {
			fitted += x[i] * beta[nIntercept + i];
		}
		return y - fitted;
	}

	/**
	 * Converts the cross products of provM to the uncentred cross products X'X of its
	 * variables: centred cross products get n times the products of the means added back.
	 *
	 * @param provM the accumulated means and cross products
	 * @param mXX receives X'X
	 * @return false if provM holds no cross products of its variables
	 */
	public static boolean xProdsToXX(ProvMeans provM, DenseSymMatrix mXX) {
		DenseSymMatrix xProds = provM.getXProds();
		int nVars = provM.getNVars();
		if (xProds == null || mXX == null || xProds.getNRows() != nVars) {
			return false;
		}
		double[] vMeans = provM.getMeans();
		double nCases = provM.getNCases();
		mXX.resize(nVars);
		for (int i = 0; i < nVars; i++) {
			// Only the lower triangle is set, as the matrix is symmetric.
			for (int j = 0; j <= i; j++) {
				double xx = xProds.getElem(i, j);
				if (provM.getHasIntercept()) {
					// Adds back n times the product of the means. With n = 3, means 2 and 5 and
					// centred product 1, this gives 1 + 3*2*5 = 31.
					xx += nCases * vMeans[i] * vMeans[j];
				}
				mXX.setElem(i, j, xx);
			}
		}
		return true;
	}
}
