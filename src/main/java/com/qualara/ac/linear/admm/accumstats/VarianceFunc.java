package com.qualara.ac.linear.admm.accumstats;

import com.qualara.ac.acbase.annotation.FromCppClass;

/*
* This interface defines the interface of a variance function for the
* generalized linear model (GZLM).
*
*/
@FromCppClass("GZLM_NAMESPACE::IGZLVarianceFunc")
public interface VarianceFunc
{		
	/*
	* The value of the variance function at the specified point in
	* the natural scale.
	*/
	double compute(double mu);

	
	/*
	* The first derivative of the variance function at the specified
	* point in the natural scale.
	*/
	double get1stDerivativeValue(double mu);

	/*
	* Set the parameter value of the variance function.
	*/
	void setParam(double param);
}
