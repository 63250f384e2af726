/*
 * Unnormalised standard normal density exp(−x²/2); it equals 1 at x = 0.
 */
package com.qualara.ac.paramregresmodel.integratefunc;

import com.qualara.ac.acmath.util.ContFunction;

public class FuncFai implements ContFunction {

	@Override
	public double eval(double funArg) {
		return Math.exp(-funArg * funArg / 2);
	}

}
