/*
 * Keeps, in insertion order, the field references and categorical predictors that make up a
 * vector's fields, together with a field count. The count also drives a separate array of 1-based
 * positions.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acpmml.model.regression.CategoricalPredictor;
import com.qualara.ac.acpmml.transformations.FieldRef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VectorFields implements Serializable {

	private int numberOfFields;
	/**
	 * The list mixes FieldRef and CategoricalPredictor objects, so a reader must check each
	 * element's type.
	 */
	private List<Object> vectorFields;
	private int[] indices = null;

	public VectorFields() {
		vectorFields = new ArrayList<Object>();
	}

	public int getNumberOfFields() {
		return numberOfFields;
	}

	public void setNumberOfFields(int numberOfFields) {
		this.numberOfFields = numberOfFields;
		// The array holds 1-based positions, so 3 gives {1, 2, 3}. It is null until this setter
		// runs, and 0 gives an empty array.
		indices = new int[numberOfFields];
		for (int ii = 0; ii < numberOfFields; ii++) {
			indices[ii] = ii + 1;
		}
	}

	public int[] getIndices() {
		return indices;
	}

	public void addFieldRef(FieldRef fr) {
		vectorFields.add(fr);
	}

	public void addCategoricalPredictor(CategoricalPredictor cp) {
		vectorFields.add(cp);
	}

	public List<Object> getVectorFields() {
		return vectorFields;
	}

}
