package com.qualara.ac.stc.statistics;

import com.qualara.ac.stc.estimation.STCLocationStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * representing the cluster specific parameters.
 * When <code>isScale</code> is false, the first entry of bJ is not skipped,
 * we regard is as the coefficient that associated with a polynomial of order 0
 */
public class STCClusterSpecificParameters {
	/**
	 * One row per cluster; each row has numBasisPolynomials entries when isScale, otherwise one
	 * more so that bJ[0] is kept.
	 */
	private List<double[]> beta;
	private double[] nK;
	private int numOfCluster = 3;
	private int numBasisPolynomials = 3;
	private boolean finished = false;
	private boolean isScale = true;
	
	/**
	 * @param numOfCluster:      the number of clusters
	 * @param numBasisPolynomials: the number of basis polynomials
	 * @param isScaleData:       determine the treatment of bJ
	 */
	public STCClusterSpecificParameters(int numOfCluster, int numBasisPolynomials, boolean isScaleData){
		this.numOfCluster = numOfCluster;
		this.numBasisPolynomials = numBasisPolynomials;
		this.isScale = isScaleData;
		beta = new ArrayList<double[]>();
		for (int i = 0; i < this.numOfCluster; i++) {
			// With isScale the first entry of bJ is skipped, so the row is one shorter than bJ.
			if(isScale){
				beta.add(new double[this.numBasisPolynomials]);
			} else {
				beta.add(new double[this.numBasisPolynomials + 1]);
			}
		}
		nK = new double[this.numOfCluster];
	}
	
	/**
	 * update this object with the location statistics supplied
	 * @param locationInfo: the location statistics
	 */
	public void update(STCLocationStatistics locationInfo){
		// Once the averages have been taken by getBetaK or getBetaAll, further updates are
		// ignored, so every location must be fed in before either is called.
		if(!finished){
			double[] bJ = locationInfo.getbJ();
			double[] zJ = locationInfo.getzJ();
			for (int k = 0; k < numOfCluster; k++) {
				// nK[k] sums the membership weights zJ[k], and it later divides the weighted sum
				// of bJ.
				nK[k] += zJ[k];
				double[] betaJ = beta.get(k);
				for (int i = 0; i < betaJ.length; i++) {
					if(isScale){
						// Shifts by one so that betaJ[i] lines up with bJ[i + 1]; bJ must be at
						// least one longer than betaJ.
						betaJ[i] += bJ[i + 1] * zJ[k];//dimension alignment
					} else {
						betaJ[i] += bJ[i] * zJ[k];//dimension alignment
					}
				}
			}
		}
	} 
	
	/**
	 * return the estimate value of &beta;_k
	 * @param k: represents the kth cluster 
	 * @return null if k is <=0 or >= total cluster; BetaK otherwise
	 */
	public double[] getBetaK(int k){
		// The averaging is getBetaAll's, done once for both methods.
		List<double[]> all = getBetaAll();
		// Index 0 is never returned by this method, even after the averaging.
		if(k > 0 && k < (all.size()))
			return all.get(k);
		return null;
	}
	
	/**
	 * return all the beta
	 */
	public List<double[]> getBetaAll(){
		if(finished){
			return beta;
		} else {
			for (int j = 0; j < beta.size(); j++) {
				for (int i = 0; i < beta.get(j).length; i++) {
					// Clusters that received no weight keep their summed values, which are zero.
					if(nK[j] != 0){
						beta.get(j)[i] /= nK[j];	
					}					
				}
			}
			finished = true;
			return beta;
		}
	}
	
	/**
	 * Returns the live array, so a caller's writes change the weights used for averaging.
	 */
	public double[] getnK(){
		return this.nK;
	}
}
