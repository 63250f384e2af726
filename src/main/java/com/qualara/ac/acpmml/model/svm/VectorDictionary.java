/*
 * Gathers a vector dictionary's vector count, field description and vector instances through
 * setters, next to an ID-to-index map that callers fill and read through its getter.
 */
package com.qualara.ac.acpmml.model.svm;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VectorDictionary {
	
	private int numberOfvectors;
	private VectorFields vectorFields;
	private List<VectorInstance> vectorInstanceList;
	/**
	 * Starts empty and nothing in this class adds to it; as a TreeMap it keeps IDs in ascending
	 * string order and refuses null keys.
	 */
	private Map<String, Integer> id2Index = new TreeMap<String, Integer>();
	
	public Map<String, Integer> getId2Index(){
		return id2Index;
	}

	public int getNumberOfvectors() {
		return numberOfvectors;
	}
	public void setNumberOfvectors(int numberOfvectors) {
		this.numberOfvectors = numberOfvectors;
	}
	public VectorFields getVectorFields(){
		return vectorFields;
	}
	public void setVectorFields(VectorFields vectorFields) {
		this.vectorFields = vectorFields;
	}
	
	/**
	 * Returns null until setVectorInstance has been called, and afterwards the list exactly as it
	 * was passed in.
	 */
	public List<VectorInstance> getVectorInstance(){
		return vectorInstanceList;
	}
	public void setVectorInstance(List<VectorInstance> vectorInstanceList) {
		this.vectorInstanceList = vectorInstanceList;
	}
}
