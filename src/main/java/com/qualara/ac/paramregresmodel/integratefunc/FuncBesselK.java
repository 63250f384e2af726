/*
 * Integrand exp(−z·cosh t)·cosh(v·t). Integrated over t from 0 to infinity, it gives the modified
 * Bessel function K_v(z).
 */
package com.qualara.ac.paramregresmodel.integratefunc;

import com.qualara.ac.acmath.util.ContFunction;

public class FuncBesselK implements ContFunction {

	private double vParam = 0;
	private double zParam = 0;

	public FuncBesselK(double vParam, double zParam) {
		this.vParam = vParam;
		this.zParam = zParam;
	}

	@Override
	public double eval(double funArg) {
		double firstPart = Math.exp(-zParam * Math.cosh(funArg));
		double secondPart = Math.cosh(vParam * funArg);

		return (firstPart * secondPart);
	}
}
