package com.qualara.ac.acpmml.model.svm;

/**
 * One vector instance: its ID paired with its sparse array of real values.
 */
public class VectorInstance {

	private String id;
	private RealSparseArray realSparseArray;
	/** Whether the vector came as a sparse array (REAL-SparseArray) or a dense one (Array). */
	private boolean isSparsed = true;
	
	@SuppressWarnings("hiding")
	public VectorInstance(String id,RealSparseArray realSparseArray){
		this.id = id;
		this.realSparseArray = realSparseArray;
	}

	public VectorInstance(String id, RealSparseArray realSparseArray, boolean isSparsed) {
		this(id, realSparseArray);
		this.isSparsed = isSparsed;
	}
	
	public String getId() {
		return id;
	}
	public RealSparseArray getRealSparseArray() {
		return realSparseArray;
	}

	public boolean isSparsed() {
		return isSparsed;
	}

}
