/*
 * An ArrayList of embedded base models that also records the multiple-model method used to combine
 * them.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * PMML EmbeddedModel
 */
public class EmbeddedModels extends ArrayList<BaseModel> {
	/**
	 * The unknown default is replaced by the constructor's argument.
	 */
	private MultipleModelMethod multipleModelMethod = MultipleModelMethod.unknown;
	
	public EmbeddedModels(MultipleModelMethod multipleModelMethod) {
		this.multipleModelMethod = multipleModelMethod;
	}
	
	public MultipleModelMethod getMultipleModelMethod() {
		return multipleModelMethod;
	}

	public void setMultipleModelMethod(MultipleModelMethod multipleModelMethod) {
		this.multipleModelMethod = multipleModelMethod;
	}

	@Override
	public String toString() {
		return "EmbeddedModels [multipleModelMethod=" + multipleModelMethod
				+ ", models=" + super.toString() + "]";
	}
	
	public List<BaseModel> getEmbeddedModels(){
		// Returns this list itself, not a copy, so changes through the result change this object.
		return this;
	}
	
}
