package com.qualara.ac.paramdistfit.medianrank;

import com.qualara.ac.acmath.util.ContFunction;

/**
 * Implementations hold their own parameters and function type, so an instance is stateful and
 * should not be shared between callers that need different settings.
 */
public interface ProbFunction extends ContFunction {

	/**
	 * Introduce the parameters into the ProbFunction class.
	 * 
	 * @param params - an array of double precision values. Depending on the
	 * 		implementation, the number of values will be 1 or 2.
	 */
	public void setParams(double[] params);

	/**
	 * ProbFunction objects can be multi-functional. That is, they can return
	 * a variety of values depending on an input variable.
	 * This allows the objects to compute t∙f(t), f(t), or F(t), when the
	 * class contract is "eval(double x)".
	 * 
	 * @param type - the enum representing which function to evaluate.
	 */
	public void setFunctionType(ProbFunctionType type);
	
}
