/*
 * Describes one field taking part in clustering: its name, whether it is a center field, its
 * weight, similarity scale, comparison function and a position index. Defaults are center field,
 * weight 1, scale 1 and absDiff. The full constructor sets all of these except index, which stays
 * 0 until setIndex is called.
 */
package com.qualara.ac.acpmml.model.cluster;

/**
 * 聚类字段信息
 */
public class ClusteringField {
	
	// 字段名
	private String field;	
	
	// 是否为中心字段
	private boolean isCenterField = true;
	
	// 字段权重
	private double fieldWeight = 1;
	
	// 相似度尺度
	private double similarityScale = 1;
	
	// 比较函数类型
	private CompareFunctionType compareType = CompareFunctionType.absDiff;

	private int index;
	
	public ClusteringField() {
		
	}
	
	public ClusteringField(String pfiled, boolean pisCenterField, double pfieldWeight, 
			double psimilarityScale, CompareFunctionType pcompareType) {
		field = pfiled;
		isCenterField = pisCenterField;
		fieldWeight = pfieldWeight;
		similarityScale = psimilarityScale;
		compareType = pcompareType;
	}
	
	public String getField() {
		return field;
	}
	
	public void setField(String field) {
		this.field = field; 
	}
	
	public boolean getCenterField() {
		return isCenterField;
	}
	public void setCenterField(boolean isCenterField) {
		this.isCenterField = isCenterField;
	}
	public double getFieldWeight() {
		return fieldWeight;
	}
	public void setFieldWeight(double fieldWeight) {
		this.fieldWeight = fieldWeight;
	}
	public double getSimilarityScale() {
		return similarityScale;
	}
	public void setSimilarityScale(double similarityScale) {
		this.similarityScale = similarityScale;
	}
	public CompareFunctionType getCompareType() {
		return compareType;
	}
	public void setCompareType(CompareFunctionType compareType) {
		this.compareType = compareType;
	}
	
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
