/*
 * Lists normalization options; fromString matches exactly and case-sensitively, and strVal must
 * not be null.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

public enum NnNormalizationMethod {
	unknow,none,simplemax,softmax;
	
	public static NnNormalizationMethod fromString(String strVal){
		for(NnNormalizationMethod method : values()){
			if(0 == strVal.compareTo(method.name()))
				return method;
		}
		return unknow;
	}
}
