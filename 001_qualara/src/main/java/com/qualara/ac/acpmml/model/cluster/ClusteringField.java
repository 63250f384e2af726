/*
 * Holds the settings of one clustering field: its name, whether it is a center field, its weight,
 * similarity scale, comparison function and column position in the data. The defaults are weight
 * 1, scale 1, absolute-difference comparison and center field on.
 */
package com.qualara.ac.acpmml.model.cluster;

import java.io.Serializable;

/**
 * 
 * @Description: 聚类变量信息
 */
public class ClusteringField implements Serializable {
	//聚类字段名称
    private String field;
    //字段是否用作聚类中心
    private boolean isCenterField = true;
    //聚类字段所占聚类的权重
    private double fieldWeight = 1;
    //相似度比例
    private double similarityScale = 1;
    //字段比较方式
    private CompareFunctionType compareType =  CompareFunctionType.absDiff;
    //聚类字段在数据中的index
    private int index;



    public ClusteringField() {

    }

    /**
     * Sets everything but the index, which stays 0 until setIndex is called.
     */
    public ClusteringField(String pfiled, boolean pisCenterField, double pfieldWeight, double psimilarityScale, CompareFunctionType pcompareType) {
        this.field = pfiled;
        this.isCenterField = pisCenterField;
        this.fieldWeight = pfieldWeight;
        this.similarityScale = psimilarityScale;
        this.compareType = pcompareType;
    }

    public String getField() {
        return this.field;
    }

    public void setField(String field) {
        this.field = field;
    }

    /**
     * Returns isCenterField; the getter and setter names drop the "is" prefix.
     */
    public boolean getCenterField() {
        return this.isCenterField;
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
