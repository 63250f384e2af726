/*
 * Enumerates network algorithm kinds, with unknow as the first constant.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

public enum AlgType {
    unknow, MLP, RBF,SOM
}
