/*
 * Turns the cluster memberships of a location's neighbours into a prior over its cluster labels:
 * computeUjk averages the neighbours' vectors and scales them by theta, then compute exponentiates
 * and normalizes them.
 */
package com.qualara.ac.stc.statistics;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.stc.estimation.STCLocationStatistics;

import java.util.List;

/**
 * clustering labels prior distribution
 *
 */
public class STCPriorClusteringProbability {
	private double theta = 0.5;
	private int numOfCluster = 3;
	
	public STCPriorClusteringProbability(double theta){
		this.theta = theta;
	}
	
	/**
	 * clustering labels prior distribution<br/>
	 * the results are normalized by their summation
	 */
	public double[] compute(STCLocationStatistics location){
		// Example with theta 0.5 and neighbours [1,0,0] and [0,1,0]: the scores are
		// [0.980,0.980,0], exp gives [2.665,2.665,1], and dividing by 6.331 gives
		// [0.421,0.421,0.158].
		double[] result = computeUjk(location);
		double total = 0;
		for (int i = 0; i < result.length; i++) {
			result[i] = Math.exp(result[i]);
			total += result[i];
		}
		for (int i = 0; i < result.length; i++) {
			result[i] /= total;
		}
		return result;
	}
	
	private double[] computeUjk(STCLocationStatistics location){
		List<Tuple2<Integer, double[]>> neighbors = location.getNeighborsInfo();
		// The cluster count is taken from the location's own zJ length on every call.
		numOfCluster = location.getzJ().length;
		double[] result = new double[numOfCluster];
		for (int i = 0; i < neighbors.size(); i++) {
			double[] nz = neighbors.get(i).second;
			for (int j = 0; j < nz.length; j++) {
				result[j] += nz[j];
			}
		}
		double coefficient = theta + 0.01;
		for(int i = 0;i < result.length;i++){
			// With no neighbours this is 0/0, so every entry becomes NaN.
			result[i] /= neighbors.size();
			result[i] /= coefficient;
		}		
		return result;
	}

}
