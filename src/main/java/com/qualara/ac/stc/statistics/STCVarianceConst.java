package com.qualara.ac.stc.statistics;

import com.qualara.ac.stc.estimation.STCLocationStatistics;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.List;

/**
 * constant part for cluster specific parameters
 * i.e. 1/nK * sum_j z_jk (b_j - \beta_k)(b_j - \beta_k)^{\top}
 */
public class STCVarianceConst {
	private List<DenseSymMatrix> varianceConst = null;
	/**
	 * These are the caller's beta and nK, already averaged, and they must stay unchanged while
	 * updates run.
	 */
	private List<double[]> beta = null;
	/**
	 * A scratch buffer reused for each cluster and location.
	 */
	private double[] record = null;
	private int numOfCluster = 3;
	private int numBasisPolynomials = 3;
	private double[] nK = null;
	private boolean updateFinished = false;
	private boolean isScale = false;
	
	public STCVarianceConst(List<double[]> beta, double[] nK, int numOfCluster, int numBasisPolynomials, boolean isScale){
		this.beta = beta;
		this.numOfCluster = numOfCluster;
		this.numBasisPolynomials = numBasisPolynomials;
		this.varianceConst = new ArrayList<DenseSymMatrix>();
		this.nK = nK;
		this.isScale = isScale;
		for (int i = 0; i < this.numOfCluster; i++) {
			if(this.isScale){
				varianceConst.add(new DenseSymMatrix(this.numBasisPolynomials));
			} else {
				varianceConst.add(new DenseSymMatrix(this.numBasisPolynomials + 1));
			}			
		}
		updateFinished = false;
	}
	
	/**
	 * accumulate the location statistics supplied
	 * @param locationInfo
	 */
	public void update(STCLocationStatistics locationInfo){
		if(!updateFinished){
			double[] zJ = locationInfo.getzJ();
			double[] bJ = locationInfo.getbJ();
			if(record == null){
				if(this.isScale){
					record = new double[numBasisPolynomials];
				} else {
					record = new double[numBasisPolynomials + 1];
				}
			}
			for (int k = 0; k < numOfCluster; k++) {
				for (int i = 0; i < record.length; i++) {
					if(this.isScale){
						// Offset by one so that the skipped first entry of bJ is left out, the
						// same as in the beta accumulation.
						record[i] = bJ[i + 1] - beta.get(k)[i];//i + 1 is for dimension alignment 
					} else {
						record[i] = bJ[i] - beta.get(k)[i];//i is for dimension alignment 
					}					
				}
				// Adds zJ[k] times the outer product of the residual to cluster k's sum.
				varianceConst.get(k).updateXX(record, zJ[k]);							
			}
		}
	} 
	
	/**
	 * return the constant for &beta;_k
	 * @param k: represents the kth cluster
	 * @return null if k is <0 or >= total cluster; varianceConst otherwise
	 */
	public DenseSymMatrix getVarianceConst(int k){
		// The first call divides by nK and freezes the sums; later updates are ignored. A zero nK
		// produces NaN or infinite entries.
		if(!updateFinished){
			for (int i = 0; i < this.varianceConst.size(); i++) {
				this.varianceConst.get(i).multiplyByNumber(1.0 / nK[i]);
			}
			updateFinished = true;
		}	
		// Unlike getBetaK, index 0 is valid here.
		if(k < 0 || k >= varianceConst.size())
			return null;
		return varianceConst.get(k);
	}
}
