/*
 * Holds the support-vector count, the attribute count, the vector identifiers and the integer
 * vector indices. The constructor unboxes the index list into an int array and stores the id list
 * as given. The getters return the stored list and array themselves.
 */
package com.qualara.ac.acpmml.model.svm;

import java.io.Serializable;
import java.util.List;

public class SupportVectors implements Serializable {

	private int numberOfSupportVectors;
	private int numberOfAttributes;
	private List<String> vectorIDList;
	private int[] vectorIndices;

	public SupportVectors(int numberOfSupportVectors, int numberOfAttributes,
			List<String> vectorIDList, List<Integer> vectorIndices) {
		super();
		// The stated count is not checked against the size of either list.
		this.numberOfSupportVectors = numberOfSupportVectors;
		this.numberOfAttributes = numberOfAttributes;
		this.vectorIDList = vectorIDList;

		// A null element in vectorIndices throws NullPointerException at intValue.
		this.vectorIndices = new int[vectorIndices.size()];
		for (int ii = 0; ii < this.vectorIndices.length; ii++) {
			this.vectorIndices[ii] = vectorIndices.get(ii).intValue();
		}

	}

	public int getNumberOfSupportVectors() {
		return numberOfSupportVectors;
	}

	public int getNumberOfAttributes() {
		return numberOfAttributes;
	}

	public List<String> getVectorIDList() {
		return vectorIDList;
	}

	public int[] getVectorIndices() {
		return vectorIndices;
	}

}
