package com.qualara.ac.acstem.base;

import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;

/**
 * This is a utility class that will compute predicted values. 
 * All required parameters are passed to the class, so this class must be recreated if all parameters change.
 */

public class STCompUtils {
	
	/**
	 * Reset to zero by the constructor when the supplied beta array is too short, so predictions
	 * then use no coefficients.
	 */
	private int nPredictors = 0; // number of predictors
	private int nIntercept = 0;	// whether the model has intercept
	private double[] beta = null; // coefficients to compute predicted value, the first element will be intercept if nIntercept > 0
	
	/**
	 * Constructor
	 * @param nIntercept int whether the model has intercept
	 * @param nPredictors int number of predictors
	 * @param beta double array coefficients to compute predicted value, the first element will be intercept if nIntercept > 0
	 */	
	public STCompUtils(int nIntercept, int nPredictors, double[] beta) {
		// Counts are stored first and then overwritten with zero if the beta array cannot cover
		// them.
		this.nIntercept = nIntercept;
		this.nPredictors = nPredictors;
		
		// make sure array is long enough
		boolean betaOK = beta.length >= nIntercept+nPredictors;
		
		if (betaOK) {
			// A private copy of exactly nIntercept+nPredictors values, so later changes to the
			// caller's array do not affect predictions and extra trailing elements are dropped.
			this.beta = new double[nIntercept+nPredictors];
			System.arraycopy(beta, 0, this.beta, 0, this.nIntercept+this.nPredictors);
		} else {
			// With a short beta array both counts become zero and this.beta stays null, which dDot
			// is then asked to use with a length of zero.
			this.nIntercept = 0;
			this.nPredictors = 0;
		}
	}
	
	/**
	 * Method: predictTarget
	 * This method is to predict the target value
	 * 
	 * @param x double[] array x values
	 * @return double predicted value
	 */
	public double predictTarget(double[] x) {
		
		// Stays missing when x has fewer elements than there are predictors; extra elements in x
		// are ignored.
		double result = MissingValue.getMissing();		
		
		if (x.length >= this.nPredictors) {
			// <s|t> + b
			result = MathFun.dDot(this.nPredictors, this.beta, this.nIntercept, 1, x, 0, 1);
			// The intercept is added only when nIntercept is exactly 1; the slope coefficients
			// start at beta[nIntercept] in every case.
			if (this.nIntercept == 1) {
				result += this.beta[0];
			}
		}		
		
		return result;
		
	}
	
	/**
	 * Method: computeResid
	 * This method is to compute the residual (observed minus predicted)
	 * 
	 * @param target double y-value
	 * @param x double[] array x values
	 * @return double residual
	 */
	public double computeResid(double target, double[] x) {
		
		// A missing prediction gives a missing residual; a missing target is not checked here.
		double result = MissingValue.getMissing();
		
		// predicted value
		double predict = predictTarget(x);
		
		// compute residual
		if (!MissingValue.isMissing(predict)) {
			result = target - predict;
		}
			
		return result;
		
	}
	
	/**
	 * Method: predictTarget
	 * This method is to predict the target value
	 * 
	 * @param x double[] array x values
	 * @param beta double[] beta values, with maybe intercept
	 * @param nIntercept int intercept
	 * @return double predicted value
	 */
	public static double predictTarget(double[] x, double[] beta, int nIntercept) {
		double result = MissingValue.getMissing();		
		
		// For example beta of length 4 with an intercept gives 3 predictors, read from beta[1..3]
		// against x[0..2].
		int nPredictors = (nIntercept == 0)?(beta.length):(beta.length-1);
		
		if (x.length >= nPredictors) {
			// <s|t> + b
			result = MathFun.dDot(nPredictors, beta, nIntercept, 1, x, 0, 1);
			if (nIntercept == 1) {
				result += beta[0];
			}
		}
		
		return result;
	}	
	
	/**
	 * Method: computeResid
	 * This method is to compute the residual (observed minus predicted)
	 * 
	 * @param target double y-value
	 * @param vIndices int[] array with the non-zero original indices
	 * @param vValues double[] array with the non-zero original values
	 * @param beta double[] beta coefficients
	 * @return double residual
	 */
	public static double computeResid(double target, int[] vIndices, double[] vValues, double[] beta) {
		
		// Unlike the dense overloads, this one also returns missing when the target itself is
		// missing.
		double result = MissingValue.getMissing();
		
		// predicted value
		double predict = predictTarget(vIndices, vValues, beta);
		
		// compute residual
		if ((!MissingValue.isMissing(predict)) 
				&& (!MissingValue.isMissing(target))) {
			result = target - predict;
		}
			
		return result;
	}
	
	/**
	 * Method: predictTarget
	 * This method is to predict the target value
	 * 
	 * @param vIndices int[] array with the non-zero original indices
	 * @param vValues double[] array with the non-zero original values
	 * @param beta double[] beta coefficients
	 * @return double predicted value
	 */	
	public static double predictTarget(int[] vIndices, double[] vValues, double[] beta) {
		
		double res = MissingValue.getMissing();
		
		// Assumes vIndices is non-empty and sorted ascending, so its last entry is the largest
		// index; an empty array throws.
		int maxNum = vIndices[vIndices.length - 1];
		
		// Indices address beta directly, so any intercept must sit at the index its column uses in
		// vIndices; no separate intercept term is added here.
		if (maxNum < beta.length) {
			// res was just set to missing, so this always resets it to zero before the sum.
			if (MissingValue.isMissing(res)) {
				res = 0.0;
			}
			
			for (int i = 0; i < vIndices.length; i++) {
				res += beta[vIndices[i]] * vValues[i];
			}
		}
		
		return res;
	}
	
	/**
	 * Method: computeResid
	 * This method is to compute the residual (observed minus predicted)
	 * 
	 * @param target double y-value
	 * @param x double[] array x values
	 * @param beta double[] beta values, with maybe intercept
	 * @param nIntercept int intercept
	 * @return double residual
	 */
	public static double computeResid(double target, double[] x, double[] beta, int nIntercept) {
		
		// Same result as the instance computeResid, but with coefficients passed per call instead
		// of stored.
		double result = MissingValue.getMissing();
		
		// predicted value
		double predict = predictTarget(x, beta, nIntercept);
		
		// compute residual
		if (!MissingValue.isMissing(predict)) {
			result = target - predict;
		}
			
		return result;
	}
	
	/**
	 * Method: createCorrelationMatrixByAddDiagonal
	 * This method is to transform the correlation matrix without diagonal to the full correlation matrix
	 * @param corrNoDiag DenseSymMatrix correlation matrix without diagonal
	 * @return DenseSymMatrix full correlation matrix
	 */	
	public static DenseSymMatrix createCorrelationMatrixByAddDiagonal(DenseSymMatrix corrNoDiag) {
		
		// create return matrix, add an extra row
		DenseSymMatrix corrMatrix = new DenseSymMatrix(corrNoDiag.getNRows()+1);
		
		// first, create a correlation matrix with all diagonals
		for (int i = 0; i< corrMatrix.getNRows(); i++) {
			// The result is one row larger than the input, for example a 3-row input gives a 4-row
			// matrix with 1.0 on every diagonal.
			corrMatrix.setElem(i, i, 1.0);
		}
		
		// then, copy the other correlation elements
		for (int i = 0; i < corrNoDiag.getNRows(); i++) {
			for (int j = 0; j < i+1; j++) {
				// Input element (i, j), including its own diagonal, moves down one row to (i+1,
				// j), so the lower triangle below the unit diagonal is filled.
				corrMatrix.setElem(i+1, j, corrNoDiag.getElem(i, j));
			}
		}
		return corrMatrix;
	}

}
