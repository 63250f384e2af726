/*
 * Collects the fields of a vector, field references and categorical predictors in one list in the
 * order they are added, along with a count and matching one-based positions.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acpmml.model.regression.CategoricalPredictor;
import com.qualara.ac.acpmml.transformations.FieldRef;

import java.util.ArrayList;
import java.util.List;

public class VectorFields {

	private int numberOfFields;
	/**
	 * Holds FieldRef and CategoricalPredictor objects mixed, so readers must check each element's
	 * type.
	 */
	private List<Object> vectorFields;
	private List<Integer>  indices = new ArrayList<Integer>();
	
	public VectorFields(){
		vectorFields = new ArrayList<Object>();
	}
	
	public int getNumberOfFields() {
		return numberOfFields;
	}
	
	/**
	 * Each call appends positions 1 to n, so n = 3 adds [1, 2, 3]; a second call appends another
	 * run instead of replacing the first.
	 */
	public void setNumberOfFields(int numberOfFields) {
		this.numberOfFields = numberOfFields;
		for(int i = 0; i < numberOfFields; i++){
			indices.add(i+1);
		}
	}
	
	public List<Integer> getIndices(){
		return indices;
	}
	
	public void addFieldRef(FieldRef fieldRef){
		vectorFields.add(fieldRef);
	}
	
	public void addCategoricalPredictor(CategoricalPredictor categoricalPredictor){
		vectorFields.add(categoricalPredictor);
	}
	
	public List<Object> getVectorFields(){
		return vectorFields;
	}
}
