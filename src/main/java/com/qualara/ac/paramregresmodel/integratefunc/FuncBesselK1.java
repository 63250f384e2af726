/*
 * First derivative with respect to z of the FuncBesselK integrand. Differentiating exp(−z·cosh t)
 * brings down a factor of −cosh t.
 */
package com.qualara.ac.paramregresmodel.integratefunc;

import com.qualara.ac.acmath.util.ContFunction;

public class FuncBesselK1 implements ContFunction {
	private double vParam = 0;
	private double zParam = 0;

	public FuncBesselK1(double vParam, double zParam) {
		this.vParam = vParam;
		this.zParam = zParam;
	}

	@Override
	public double eval(double funArg) {
		double firstPart = Math.exp(-zParam * Math.cosh(funArg));
		double secondPart = Math.cosh(vParam * funArg);
		double thirdPart = Math.cosh(funArg);

		return (-1) * firstPart * secondPart * thirdPart;
	}
}
