/*
 * Holds numeric results under one name: theta, a log-likelihood, a probability matrix, a list of
 * coefficient arrays, and per-cluster counts, labels and centers. Each field is filled through its
 * setter and stays zero or null until then. The exception is clusterCase, which has no setter of
 * its own: setDefaultClusterLabel stores the counts and derives the labels in the same call.
 * Getters hand back the stored arrays and lists themselves.
 */
package com.qualara.ac.stc.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acstem.base.STPoint;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class STCModel implements ACSerializable{
	
	private static final long serialVersionUID = 1L;
	
	private double theta = 0.0;
	private double loglikelihood = 0.0;
	private double[][] prob = null;
	private List<double[]> beta = null;
	private String name = null;
	private int[] clusterLabel = null;
	private int[] clusterCase = null;
	private List<STPoint> clusterCenter = null;
	
	public double getTheta() {
		return theta;
	}
	public void setTheta(double theta) {
		this.theta = theta;
	}
	public double getLoglikelihood() {
		return loglikelihood;
	}
	public void setLoglikelihood(double loglikelihood) {
		this.loglikelihood = loglikelihood;
	}
	public double[][] getProb() {
		return prob;
	}
	public void setProb(double[][] prob) {
		this.prob = prob;
	}
	/**
	 * Nothing is written, and readObject returns null, so this model does not survive
	 * serialization.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		
	}
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		return null;
	}
	public List<double[]> getBeta() {
		return beta;
	}
	public void setBeta(List<double[]> beta) {
		this.beta = beta;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public String toString() {
		// Arrays.toString prints each row of prob as an array reference. beta is converted to an
		// array so deepToString prints the values of each double[], and a null beta prints as
		// null.
		return "STCModel [theta=" + theta + ", loglikelihood=" + loglikelihood
				+ ", prob=" + Arrays.toString(prob) + ", beta=" + Arrays.deepToString(beta == null ? null : beta.toArray()) + ", name="
				+ name + "]";
	}
	public int[] getClusterLabel() {
		return clusterLabel;
	}
	public void setClusterLabel(int[] clusterLabel) {
		this.clusterLabel = clusterLabel;
	}
	/**
	 * clusCases must hold at least numOfCluster counts, and the array is kept by reference.
	 * Example: counts {5,0,3,0} give labels {0,3,1,2}.
	 */
	public void setDefaultClusterLabel(final int[] clusCases, int numOfCluster) {
		clusterCase = clusCases;
		//Non-empty clusters get labels from the front, empty ones from the back
		int ind = 0;
		// Labels for empty clusters count down from numOfCluster - 1 while the others count up
		// from 0. The two ranges meet without overlap, so the labels are a permutation of
		// 0..numOfCluster-1.
		int clustn = numOfCluster - 1;
		//Set default cluster label
		clusterLabel = new int[numOfCluster];
		for(int i = 0; i < numOfCluster; i++) {
			// A null clusCases throws NullPointerException here whenever numOfCluster is positive;
			// with zero clusters the label array is simply empty.
			if(clusterCase[i] != 0) {
				clusterLabel[i] = ind;
				ind++;
			} else {
				clusterLabel[i] = clustn;
				clustn--;
			}
		}
	}
	public int[] getClusterCase() {
		return clusterCase;
	}
	public List<STPoint> getClusterCenter() {
		return clusterCenter;
	}
	public void setClusterCenter(List<STPoint> clusterCenter) {
		this.clusterCenter = clusterCenter;
	}
	
}
