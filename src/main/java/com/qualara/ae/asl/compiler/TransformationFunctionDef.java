package com.qualara.ae.asl.compiler;

/**
 * Base class for transformation functions.
 */
public abstract class TransformationFunctionDef extends FunctionDef {

}
