/*
 * Holds a support vector set's two counts, its vector IDs and its indices, all set once through
 * the constructor with no setters; both lists are stored and returned as the very objects passed
 * in, so changes made by callers show through.
 */
package com.qualara.ac.acpmml.model.svm;

import java.util.List;

public class SupportVectors {

	private int numberOfSupportVectors;
	private int numberOfAttributes;
	private List<String> vectorIDList;
	private List<Integer> vectorIndices;

	/**
	 * The counts are stored as given and are not checked against the sizes of the two lists.
	 */
	@SuppressWarnings("hiding")
	public SupportVectors(int numberOfSupportVectors, int numberOfAttributes,
			List<String> vectorIDList, List<Integer> vectorIndices) {
		this.numberOfSupportVectors = numberOfSupportVectors;
		this.numberOfAttributes = numberOfAttributes;
		this.vectorIDList = vectorIDList;
		this.vectorIndices = vectorIndices;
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
	public List<Integer> getVectorIndices() {
		return vectorIndices;
	}
}
