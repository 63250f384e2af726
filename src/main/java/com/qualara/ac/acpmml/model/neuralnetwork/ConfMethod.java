/*
 * Enumerates confidence methods, with unknow as the first constant.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

public enum ConfMethod {
	unknow,SOFTMAX,SIMPLEMAX,DIFFENCE;
}
