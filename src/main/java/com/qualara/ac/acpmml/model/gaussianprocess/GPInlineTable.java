/*
 * Holds the Gaussian process training data: one row of input values per training record, the
 * matching target values, and the names of the input columns.
 */
package com.qualara.ac.acpmml.model.gaussianprocess;

/**
 * Gaussian Process InlineTable
 *
 */
public class GPInlineTable {
	private double[][] trainData;
	private double[] targetValues;
	/**
	 * GaussianProcess picks record values in this order, so the names must match the column order
	 * of trainData.
	 */
	private String[] fieldsName;

	public void setTrainData(double[][] data) {
		this.trainData = data;
	}

	public double[][] getTrainDatas() {
		return this.trainData;
	}

	public void setTargetData(double[] data) {
		this.targetValues = data;
	}

	public double[] getTargetDatas() {
		return this.targetValues;
	}

	public String[] getFieldsName() {
		return fieldsName;
	}

	public void setFieldsName(String[] fieldsName) {
		this.fieldsName = fieldsName;
	}
}
