package com.qualara.ac.acpmml.model.svm;

/**
 * One vector instance: its ID paired with its sparse array of real values.
 */
public class VectorInstance {

	private String id;
	private RealSparseArray realSparseArray;
	
	@SuppressWarnings("hiding")
	public VectorInstance(String id,RealSparseArray realSparseArray){
		this.id = id;
		this.realSparseArray = realSparseArray;
	}
	
	public String getId() {
		return id;
	}
	public RealSparseArray getRealSparseArray() {
		return realSparseArray;
	}

}
