/*
 * Node of the kd-tree built by KNNKdTree. Internal nodes keep a split dimension, a split value,
 * the min/max box of their rows, and both children. Leaf nodes keep only the id of one training
 * row.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

public class KNNKdTreeNode {
	/**
	 * Stays -1 on leaves created for a single row, because those return before a dimension is
	 * chosen.
	 */
	private int dimension = -1;
	private double partitionValue=0.0;
	private int leafValueId;
	private KNNKdTreeNode leftNode;
	private KNNKdTreeNode rightNode;
	/**
	 * Set only on internal nodes; leaves keep null here and in maxValue.
	 */
	private double[] minValue;
	private double[] maxValue;
	private boolean isLeafNode = false;

	public void setPartitionDim(int dimension){
		this.dimension=dimension;
	}
	
	public int getPartitionDim(){
		return this.dimension;
	}
	
	public void setIsLeafNode(boolean isLeaf){
		this.isLeafNode=isLeaf;
	}

	public boolean isLeafNode(){
		return this.isLeafNode;
	}
	
	public void setPartitionValue(double value){
		this.partitionValue =value;
	}
	
	public double getPartitionValue(){
		return this.partitionValue;
	}
	
	public void setMinValue(double[] minValue){
		this.minValue =minValue;
	}
	
	public double[] getMinValue(){
		return this.minValue;
	}

	public void setMaxValue(double[] maxValue){
		this.maxValue =maxValue;
	}
	
	public double[] getMaxValue(){
		return this.maxValue;
	}

	public void setLeftNode(KNNKdTreeNode leftNode){
		this.leftNode=leftNode;
	}
	
	public KNNKdTreeNode getLeftNode(){
		return this.leftNode;
	}
	
	public void setRightNode(KNNKdTreeNode rightNode){
		this.rightNode = rightNode;
	}
	
	public KNNKdTreeNode getRightNode(){
		return this.rightNode;
	}
	
	public void setLeafId(int leafValueId){
		this.leafValueId=leafValueId;
	}
	
	public int getLeafId(){
		return this.leafValueId;
	}
	
}
