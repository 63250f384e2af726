/*
 * Holds one estimation outcome: a theta, its log-likelihood, an entry name and per-cluster lists
 * of beta arrays, center points and integer cluster cases. Records sort by log-likelihood. They
 * serialize in a fixed sequence that readObject mirrors: theta, log-likelihood, betas, centers,
 * cases, then the entry name.
 */
package com.qualara.ac.stc.estimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.base.STPoint;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EstimationResultRecord implements ACSerializable, Comparable<EstimationResultRecord> {
	
	private static final long serialVersionUID = -2960942814410291030L;
	/**
	 * NaN until set, either by the three-argument constructor or by the setter.
	 */
	private double theta = Double.NaN;
	private String entryName = "";
	private double logLikeValue = Double.NaN;
	
	//Cluster parameters
	private List<double[]> betas = new ArrayList<double[]>();
	private List<STPoint> centerOfCluster = new ArrayList<STPoint>();
	private List<Integer> clusterCases = new ArrayList<Integer>();

	public EstimationResultRecord() {
		//for deserialization
	}
	
	public EstimationResultRecord(double theta, double logLikeValue, String entryName) {
		this.theta = theta;
		this.logLikeValue = logLikeValue;
		this.entryName = entryName;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(theta);
		dataOutput.writeDouble(logLikeValue);
		
		// A null list is written as count 0, so it reads back as an empty list rather than null.
		if (betas == null) {
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(betas.size());
			for (int i=0; i<betas.size(); ++i){
				ACSerializationUtils.writeDoubleArray(betas.get(i), dataOutput);
			}
		}
		
		if (centerOfCluster == null) {
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(centerOfCluster.size());
			for (int i=0; i<centerOfCluster.size(); ++i){
				ACSerializationUtils.writeObject(STPoint.class, centerOfCluster.get(i), dataOutput);
			}
		}
			
		if (clusterCases == null) {
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(clusterCases.size());
			for (int i=0; i<clusterCases.size(); ++i){
				dataOutput.writeInt(clusterCases.get(i));
			}
		}
		// The name comes last; readObject must read fields in exactly this order or the stream
		// falls out of step.
		dataOutput.writeUTF(entryName);
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		theta = dataInput.readDouble();
		logLikeValue = dataInput.readDouble();
		//deserialize cluster parameters
		
		int betaLen = dataInput.readInt();
		// Recreates a list that a setter made null, and clears it so that reading into a reused
		// record replaces the old entries.
		if (betas == null) { betas = new ArrayList<double[]>(); }
		betas.clear();
		for (int i = 0; i < betaLen; ++i) {
			betas.add(ACSerializationUtils.readDoubleArray(dataInput));
		}
		
		int clustLen = dataInput.readInt();
		if (centerOfCluster == null) { centerOfCluster = new ArrayList<STPoint>(); }
		centerOfCluster.clear();
		for (int i = 0; i < clustLen; ++i) {
			STPoint point = ACSerializationUtils.readObject(STPoint.class, dataInput);
			centerOfCluster.add(point);
		}
		
		clustLen = dataInput.readInt();
		if (clusterCases == null) { clusterCases = new ArrayList<Integer>(); }
		clusterCases.clear();
		for (int i = 0; i < clustLen; ++i) {
			clusterCases.add(dataInput.readInt());
		}
		
		entryName = dataInput.readUTF();

		return this;
	}

	public double getTheta() {
		return theta;
	}

	public void setTheta(double theta) {
		this.theta = theta;
	}

	public String getEntryName() {
		return entryName;
	}

	public void setEntryName(String entryName) {
		this.entryName = entryName;
	}

	public double getLogLikeValue() {
		return logLikeValue;
	}

	public void setLogLikeValue(double logLikeValue) {
		this.logLikeValue = logLikeValue;
	}

	@Override
	public int compareTo(EstimationResultRecord o) {
		// Ascending by log-likelihood. Double.compare puts NaN after every number and treats two
		// NaNs as equal, so records that were never set sort after the highest numeric likelihood.
		return Double.compare(logLikeValue, o.logLikeValue);
	}

	@Override
	public String toString() {
		// The cluster lists are left out.
		return "EstimationResultRecord [theta=" + theta + ", entryName=" + entryName + ", logLikeValue=" + logLikeValue + "]";
	}

	//Getter & Setter for cluster parameters
	public List<double[]> getBetas() {
		// These getters return the live lists held by the record.
		return betas;
	}

	public void setBetas(List<double[]> betas) {
		this.betas = betas;
	}

	public List<STPoint> getCenterOfCluster() {
		return centerOfCluster;
	}

	public void setCenterOfCluster(List<STPoint> centerOfCluster) {
		this.centerOfCluster = centerOfCluster;
	}

	public List<Integer> getClusterCases() {
		return clusterCases;
	}

	public void setClusterCases(List<Integer> clusterCases) {
		this.clusterCases = clusterCases;
	}

}
