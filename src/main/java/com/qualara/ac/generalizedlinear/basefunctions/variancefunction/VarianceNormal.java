/*
 * Normal variance: constant 1 for any mu, derivative 0.
 */
package com.qualara.ac.generalizedlinear.basefunctions.variancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;

@FromCppClass("GZLM_NAMESPACE::GZLVarianceNormal")
public class VarianceNormal implements VarianceFunc {

	@Override
	public double compute(double mu) {
		return 1.0;
	}

	@Override
	public double get1stDerivativeValue(double mu) {
		return 0;
	}

	@Override
	public void setParam(double param) {

	}

}
