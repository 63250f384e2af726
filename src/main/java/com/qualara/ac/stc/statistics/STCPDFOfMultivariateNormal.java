package com.qualara.ac.stc.statistics;

import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.Arrays;

/**
 * object to compute the log of d-dimensional normal distribution
 * of p(b_i | i, c_i = k, z_i, \Sigma_k, \beta_k)
 * The log is split as constLog + restLog, where restLog is computed from
 * the determinant of \Sigma_k and<br/>
 * (-1/2) * (b_i - \beta_k)^{\top} (\Sigma_k)^{-1}(b_i - \beta_k)
 */
public class STCPDFOfMultivariateNormal {
	/**
	 * Reused across calls and sized on the first call, so every later variance must have the same
	 * order.
	 */
	private DenseSymMatrix varianceInvJk = null;
	private double[] det = new double[2];
	private double tol = 1e-15;
	private boolean isScale = true;
	
	public STCPDFOfMultivariateNormal(double computeTol, boolean isScaleData){
		this.tol = computeTol;
		this.isScale = isScaleData;
	}
	
	/**
	 * compute the log normal distribution probability
	 * @param bJ: the smoothed estimate at location j 
	 * @param betaK: the kth cluster specific beta 
	 * @param varianceJk: the computed conditional variance of beta_k
	 * @return: return Double.NaN if the inversion cannot be performed; return log normal distribution 
	 * p(b_i | i, c_i = k, z_i, \Sigma_k, \beta_k) otherwise
	 */
	public double computeLog(double[] bJ, double[] betaK, DenseSymMatrix varianceJk){
		double result = Double.NaN;		
		if(this.varianceInvJk == null){
			this.varianceInvJk = new DenseSymMatrix(varianceJk.getNRows());
		} else {
			this.varianceInvJk.clear();
		}
		// The caller's matrix is copied before the determinant and sweep, because both work on the
		// copy in place.
		System.arraycopy(varianceJk.getMatrix(), 0, this.varianceInvJk.getMatrix(), 0, this.varianceInvJk.getMatrix().length);
		Arrays.fill(this.det, 0);
		int res = this.varianceInvJk.computeDeterminant(tol, this.det);
		CCBitSet redunent = new CCBitSet();
		boolean logBefore = true;
		boolean checkCond = true;
		double[] sumOfLogs = {0};
		// res of -1 means the determinant could not be computed, and the result stays NaN.
		if(res != -1){
			// The determinant is returned as a mantissa and a power of ten, for example det {2.5,
			// 3} gives 2500.
			double determinate = det[0] * Math.pow(10, det[1]);
			// Sweeping every row turns the copy into the inverse, and the sign is flipped back on
			// the next line.
			this.varianceInvJk.sweepOnMany(varianceInvJk.getNRows(), this.tol, logBefore, redunent, sumOfLogs, checkCond, null);
			this.varianceInvJk.changeSign();			
			double[] inpVec = new double[betaK.length];
			for (int i = 0; i < inpVec.length; i++) {
				if(isScale){
					// Same alignment as in the cluster parameters: with isScale, bJ[0] is left
					// out.
					inpVec[i] = bJ[i + 1] - betaK[i]; //dimension alignment
				} else {
					inpVec[i] = bJ[i] - betaK[i]; //dimension alignment
				}
			}			
			double restpart = varianceInvJk.computeVSV(inpVec);
			restpart /= -2.0;
			
			// These lines give log(1 / sqrt(det)), which is -0.5 * log(det), before the quadratic
			// term is added.
			result = Math.sqrt(determinate);
			result = 1.0 / result;
			result = Math.log(result);
			result += restpart;
		}							
		return result;
	}
	
	/**
	 * compute the d-dimensional normal distribution [typically constant] 
	 * log(\frac{1}{2\pi}^{(d/2)})
	 */
	public static double computeConstLog(int bJlenth){
		double result = Double.NaN;
		// Gives -(d/2) * log(2 * pi); for d = 2 this is about -1.8379.
		result = Math.log(2 * Math.PI);
		result *= bJlenth;
		result /= 2;
		return -result;
	}
}
