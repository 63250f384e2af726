/*
 * Sets out per-record distribution functions that build a log-likelihood, gradient and Hessian
 * from interval times, and gives a shared helper for the reported term.
 */
package com.qualara.ac.paramregresmodel.accumstats;

import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

public abstract class RLTDistFunc {
	public abstract void update(int[] status, CCBitSet redun, double t1[], double t2[], double sigma, double theta, double g, int[] nonZeroInds, double[] nonZeroVals, double tolerance);
	
	public abstract double computeLL();
	
	public abstract void computeGradient(double[] gradient);
	
	public abstract void computeHessian(DenseSymMatrix dsMat);
	
	
	/**
	 * Sums log(t2) over event rows only; for example, t2 = {2, 5} with status {1, 0} gives log 2.
	 */
	public static double computeReportedLL(double t2[], int[] status) {
		double result = 0d;
		for(int i = 0; i < t2.length; i++) {
			if(status[i] == 1) {
				result += Math.log(t2[i]);
			}
		}
		
		return result;
	}
}
