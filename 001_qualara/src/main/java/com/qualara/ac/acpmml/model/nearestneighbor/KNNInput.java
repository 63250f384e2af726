/*
 * Holds one input field's name, its compare function and its weight.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.io.Serializable;

public class KNNInput implements Serializable {
	private String field;
	/**
	 * Unlike the measure-level default, the compare function stays null until set.
	 */
	private KNNCompareFunctionType funcType;
	/**
	 * The weight is 0.0 until set.
	 */
	private double fieldWeight;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public void setCompareFunction(KNNCompareFunctionType funcType) {
		this.funcType = funcType;

	}

	public KNNCompareFunctionType getCompareFunction() {
		return funcType;
	}

	public double getFieldWeight() {
		return fieldWeight;
	}

	public void setFieldWeight(double fieldWeight) {
		this.fieldWeight = fieldWeight;
	}

}
