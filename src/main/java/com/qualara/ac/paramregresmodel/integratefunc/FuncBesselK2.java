/*
 * Second derivative with respect to z of the FuncBesselK integrand. Differentiating twice brings
 * down cosh² t, and the two minus signs cancel.
 */
package com.qualara.ac.paramregresmodel.integratefunc;

import com.qualara.ac.acmath.util.ContFunction;

public class FuncBesselK2 implements ContFunction {
	private double vParam = 0;
	private double zParam = 0;

	public FuncBesselK2(double vParam, double zParam) {
		this.vParam = vParam;
		this.zParam = zParam;
	}

	@Override
	public double eval(double funArg) {
		double firstPart = Math.exp(-zParam * Math.cosh(funArg));
		double secondPart = Math.cosh(vParam * funArg);
		double thirdPart = Math.pow(Math.cosh(funArg), 2);

		return firstPart * secondPart * thirdPart;
	}
}
