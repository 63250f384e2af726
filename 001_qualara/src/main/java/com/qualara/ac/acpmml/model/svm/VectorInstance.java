/*
 * One vector: its id, its real values as a RealSparseArray and a flag that says whether the values
 * are sparse. The constructor always sets the flag, so its default of true only stands before
 * construction ends.
 */
package com.qualara.ac.acpmml.model.svm;

import java.io.Serializable;

public class VectorInstance implements Serializable {

	private String id;
	private RealSparseArray realSparseArray;
	private boolean isSparsed = true;

	public VectorInstance(String id, RealSparseArray realSparseArray,
			boolean isSparsed) {
		super();
		this.id = id;
		this.realSparseArray = realSparseArray;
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
