/*
 * Adds one record's contribution to a gradient vector and to a packed symmetric Hessian. The
 * parameters are laid out as strataOffset intercept slots addressed by strataIndex, then alpha
 * coefficients at index[i] + strataOffset - 1, then tau terms in the last strataOffset slots.
 * Callers pass in the derivative factor already computed, and each method only adds to existing
 * entries. Every loop skips element 0 of index and of the value arrays.
 */
package com.qualara.ac.paramregresmodel.base;

import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

public class FuncUpdateGradientAndHessian {
	
	
	public static void update1stDerivForIntercept(double[] gradient, double tmpPart1stTau,
			int strataIndex){
		gradient[strataIndex] += tmpPart1stTau;
	}
	public static void update1stDeriveForAlpha(CCBitSet redun, int[] index, double[] values,double[] gradient,
			double tmpPart1stTau, int strataOffset){
		for(int i=1; i<index.length; i++){
			gradient[index[i]+strataOffset-1] += (values[i]*tmpPart1stTau);
		}
	}
	public static void update1stDeriveForTau(double[] gradient, double tmpPart1stTau,
			int strataOffset, int strataIndex){
		// The tau term of stratum strataIndex sits strataOffset - strataIndex places from the end.
		// For example, length 10, strataOffset 2 and strataIndex 0 give position 8.
		int pos = gradient.length-(strataOffset-strataIndex);
		gradient[pos] += tmpPart1stTau;
	}
	
	public static void updateForIntercept(DenseSymMatrix hessian, double value, int strataIndex){
		int pos = PRMUtility.getDenseMatrixPosition(strataIndex, strataIndex);
		hessian.getMatrix()[pos] += value;
	}
	public static void updateForAlpha(double[] matrix, int[] index, CCBitSet redun, 
			double[] xValues, double value, int strataOffset){
		for(int i=1; i<index.length; i++){
			
			int iRow = index[i]+strataOffset-1;
			double value1 = xValues[i]*value;
			for(int j=1; j<=i; j++){
				int iCol = index[j]+strataOffset-1;
				// position in the packed lower triangle
				matrix[(iRow*(iRow+1))/2 + iCol] += value1*xValues[j];
			}
		}
	}
	public static void updateInterceptAndAlpha(double[] matrix, int[] index, CCBitSet redun, 
			double[] xValues, double value, int strataOffset, int strataIndex){
		for(int i=1; i<index.length; i++){
			int pos = PRMUtility.getDenseMatrixPosition(index[i]+strataOffset-1, strataIndex);
			matrix[pos] += xValues[i]*value;
		}
	}
	public static void updateForInterceptAndTau(DenseSymMatrix hessian, double value, 
			int strataOffset, int strataIndex){
		int pos = PRMUtility.getDenseMatrixPosition(
				hessian.getNRows()-(strataOffset-strataIndex), strataIndex);
		hessian.getMatrix()[pos] += value;
	}
	public static void updateForAlphaAndTau(DenseSymMatrix hessian, CCBitSet ccBitSet, 
			int[] index, double[] xValues, double value,int strataOffset, int strataIndex){
		int length = hessian.getNRows();
		for(int i=1; i<index.length; i++){
			int pos = PRMUtility.getDenseMatrixPosition(length-(strataOffset-strataIndex), strataOffset+index[i]-1);
			hessian.getMatrix()[pos] += xValues[i]*value;
		}
	}
	
	public static void updateForTau(DenseSymMatrix hessian, double value, int strataOffset, 
			int strataIndex){
		int pos = PRMUtility.getDenseMatrixPosition(
				hessian.getNRows()-(strataOffset-strataIndex), 
				hessian.getNRows()-(strataOffset-strataIndex));
		hessian.getMatrix()[pos] += value;
	}

}
