package com.qualara.ac.generalizedlinear.basefunctions.variancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;

//Variance function specifies the variance of y as a function of the mean
@FromCppClass("GZLM_NAMESPACE::IGZLVarianceFunc")
public interface VarianceFunc {
	/**
	 * Returns the variance at mean mu, or missing (NaN in the gamma form) where mu is out of
	 * range.
	 */
	double compute(double mu);

	double get1stDerivativeValue(double mu);

	void setParam(double param);
}
