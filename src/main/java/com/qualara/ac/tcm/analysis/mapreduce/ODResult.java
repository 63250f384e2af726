/*
 * Holds the outlier detection output for one series as four lists: outlier positions as integers,
 * then observed values, predicted values and probabilities as doubles. writeObject writes the
 * lists in that fixed order, and readObject must read them back in the same order.
 */
package com.qualara.ac.tcm.analysis.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * A model representing the on-grain anomaly detection result for a single time series.
 *   
 */
public class ODResult implements ACSerializable {
	
	private List<Integer> outliers;
	private List<Double> observedVals;
	private List<Double> predictedVals;
	private List<Double> probabilities;
	
	/**
	 * Leaves every list null, for readObject to fill.
	 */
	public ODResult() {}
	
	/**
	 * Stores the caller's lists by reference, so later changes to those lists show here.
	 */
	public ODResult(List<Integer> outliers, List<Double> observedVals,
			        List<Double> predictedVals, List<Double> probabilities) {
		this.outliers = outliers;
		this.observedVals = observedVals;
		this.predictedVals = predictedVals;
		this.probabilities = probabilities;
	}
	
	public List<Integer> getOutliers() {
		return outliers;
	}
	public void setOutliers(List<Integer> outliers) {
		this.outliers = outliers;
	}
	
	/**
	 * A null list and an empty list both count as having no outliers.
	 */
	public boolean hasOutliers() {
		return outliers != null && outliers.size() > 0;
	}
	
	public List<Double> getObservedVals() {
		return observedVals;
	}
	
	public void setObservedVals(List<Double> observedVals) {
		this.observedVals = observedVals;
	}
	
	public List<Double> getPredictedVals() {
		return predictedVals;
	}
	
	public void setPredictedVals(List<Double> predictedVals) {
		this.predictedVals = predictedVals;
	}
	
	public List<Double> getProbabilities() {
		return probabilities;
	}
	
	public void setProbabilities(List<Double> probabilities) {
		this.probabilities = probabilities;
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// The order must match writeObject field for field, or values land in the wrong list.
		outliers = ACSerializationUtils.readIntArrayList(dataInput);
		observedVals = ACSerializationUtils.readDoubleArrayList(dataInput);
		predictedVals = ACSerializationUtils.readDoubleArrayList(dataInput);
		probabilities = ACSerializationUtils.readDoubleArrayList(dataInput);
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeIntList(outliers, dataOutput);
		ACSerializationUtils.writeDoubleList(observedVals, dataOutput);
		ACSerializationUtils.writeDoubleList(predictedVals, dataOutput);
		ACSerializationUtils.writeDoubleList(probabilities, dataOutput);
	}

	@Override
	public String toString() {
		return "ODResult [observedVals=" + observedVals + ", outliers="
				+ outliers + ", predictedVals=" + predictedVals
				+ ", probabilities=" + probabilities + "]";
	}
}
