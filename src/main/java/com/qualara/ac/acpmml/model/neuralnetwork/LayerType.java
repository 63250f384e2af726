/*
 * Tags a layer as hidden or output, with unknow first.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

public enum LayerType {
	unknow,hidden,output;
}
