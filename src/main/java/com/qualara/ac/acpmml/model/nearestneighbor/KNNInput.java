/*
 * Describes one model input: the field name, the compare function applied to it and its weight,
 * all set through plain accessors.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

public class KNNInput {
	
	private String field;
	/**
	 * Stays null until set, because no default compare function is given here.
	 */
	private KNNCompareFunctionType funcType;
	private double fieldWeight;
	
	public String getField() {
		return field;
	}
	public void setField(String field) {
		this.field = field;
	}
	public void setCompareFunction(KNNCompareFunctionType funcType){
		this.funcType = funcType;
	}
	public KNNCompareFunctionType getCompareFunction(){
		return funcType;
	}
	public double getFieldWeight() {
		return fieldWeight;
	}
	public void setFieldWeight(double fieldWeight) {
		this.fieldWeight = fieldWeight;
	}	
}
