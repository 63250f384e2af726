/*
 * One kd-tree node for KNNKdTree. Internal nodes carry the split dimension and value, both
 * children, and the per-dimension min and max of their rows; leaves carry a training row id. A new
 * node starts as a non-leaf with partition dimension -1 until the builder sets its fields.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.io.Serializable;

/**
 *  KNN Kd-Tree Node Class
 */
public class KNNKdTreeNode implements Serializable {
    /**
     * -1 means no split dimension has been set yet.
     */
    private int dimension = -1;
    private double partitionValue = 0.0;

    /**
     * Meaningful only when isLeafNode is true; it is a key into KNNKdTree's training map.
     */
    private int leafValueId;
    private KNNKdTreeNode leftNode;
    private KNNKdTreeNode rightNode;
    // bounds of the data under this node
    private double[] minValue;
    /**
     * Leaves made from one row or from identical rows keep null bounds; leaves made after a
     * one-sided split keep the bounds set before that split.
     */
    private double[] maxValue;

    private boolean isLeafNode = false;

    public void setPartitionDim(int dimension) {
        this.dimension = dimension;
    }

    public int getPartitionDim(){
        return dimension;
    }

    public void setIsLeafNode(boolean isLeaf) {
        this.isLeafNode = isLeaf;
    }

    public boolean isLeafNode(){
        return isLeafNode;
    }

    public void setPartitionValue(double value){
        this.partitionValue = value;
    }

    public double getPartitionValue(){
        return partitionValue;
    }

    public void setMinValue(double[] minValue){
        this.minValue = minValue;
    }

    public double[] getMinValue(){
        return minValue;
    }

    public void setMaxValue(double[] maxValue){
        this.maxValue = maxValue;
    }

    public double[] getMaxValue(){
        return maxValue;
    }

    public void setLeftNode(KNNKdTreeNode leftNode){
        this.leftNode = leftNode;
    }

    public KNNKdTreeNode getLeftNode(){
        return leftNode;
    }

    public void setRightNode(KNNKdTreeNode rightNode){
        this.rightNode = rightNode;
    }

    public KNNKdTreeNode getRightNode(){
        return this.rightNode;
    }

    public void setLeafId(int leafValueId){
        this.leafValueId = leafValueId;
    }

    public int getLeafId(){
        return  leafValueId;
    }

}
