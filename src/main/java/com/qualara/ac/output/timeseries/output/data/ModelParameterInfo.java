/*
 * Plain holder for one model field's parameters: the field name, a transformation key with its
 * display string, and the list of terms with their lags.
 */
package com.qualara.ac.output.timeseries.output.data;

import java.util.ArrayList;
import java.util.List;

public class ModelParameterInfo {
	
	private String fieldName;
	private String transformationKey;
	private String transformationStr;	
	private List<ModelParameterTermsInfo> modelTermsList;
	
	public ModelParameterInfo(){
		// Starts with an empty list, so the getter returns null only if null is passed to the
		// setter.
		modelTermsList = new ArrayList<ModelParameterTermsInfo>();
	}
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	public String getTransformationKey() {
		return transformationKey;
	}
	public void setTransformationKey(String transformationKey) {
		this.transformationKey = transformationKey;
	}
	public String getTransformationStr() {
		return transformationStr;
	}
	public void setTransformationStr(String transformationStr) {
		this.transformationStr = transformationStr;
	}
	public List<ModelParameterTermsInfo> getModelParameterTerms() {
		// Returns the live list, so adding terms through it changes this object.
		return modelTermsList;
	}
	public void setModelParameterTerms(List<ModelParameterTermsInfo> modelTermsList) {
		this.modelTermsList = modelTermsList;
	}
}
