/*
 * Mutable holder for a sparse real vector: a size n, a default value that starts at 0.0, and lists
 * of indices and entries that the setters store by reference. It does not check that the lists
 * match in length or stay within n.
 */
package com.qualara.ac.acpmml.model.svm;

import java.util.List;

public class RealSparseArray {
	private int n;
	private double defaultValue = 0.0;
	private List<Integer> indices;
	private List<Double> realEntries;

	public void setN(int n) {
		this.n = n;
	}

	public void setDefaultValue(double defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setIndices(List<Integer> indices) {
		this.indices = indices;
	}

	public void setRealEntries(List<Double> realEntries) {
		this.realEntries = realEntries;
	}

	public int getN() {
		return n;
	}

	public double getDefaultValue() {
		return defaultValue;
	}

	public List<Integer> getIndices() {
		return indices;
	}

	public List<Double> getRealEntries() {
		return realEntries;
	}

}
