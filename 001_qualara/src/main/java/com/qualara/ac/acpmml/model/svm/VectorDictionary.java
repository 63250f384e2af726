/*
 * Gathers the vector instances, their field description, a vector count and an id-to-index map.
 * The map is exposed directly so callers can fill it. setVectorInstance copies the list into an
 * array, while the count is set separately and is not derived from the instances.
 */
package com.qualara.ac.acpmml.model.svm;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VectorDictionary implements Serializable {
	/**
	 * A TreeMap keeps the ids in sorted order and rejects null keys.
	 */
	private Map<String, Integer> id2Index = new TreeMap<String, Integer>();
	private int numberOfvectors;
	private VectorFields vectorFields;
	private VectorInstance[] vectorInstanceList;

	public Map<String, Integer> getId2Index() {
		return id2Index;
	}

	public int getNumberOfvectors() {
		return numberOfvectors;
	}

	public void setNumberOfvectors(int numberOfvectors) {
		this.numberOfvectors = numberOfvectors;
	}

	public VectorFields getVectorFields() {
		return vectorFields;
	}

	public void setVectorFields(VectorFields vectorFields) {
		this.vectorFields = vectorFields;
	}

	public VectorInstance[] getVectorInstance() {
		return vectorInstanceList;
	}

	public void setVectorInstance(List<VectorInstance> vectorInstanceList) {
		// The array length is the list size at call time, so later changes to the list are not
		// reflected.
		this.vectorInstanceList = new VectorInstance[vectorInstanceList.size()];
		for (int ii = 0; ii < this.vectorInstanceList.length; ii++) {
			this.vectorInstanceList[ii] = vectorInstanceList.get(ii);
		}
	}
}
