package com.qualara.ac.linear.admm.accumstats;

import com.qualara.ac.acbase.annotation.FromCppClass;

/*
* This class implements the variance function for the normal distribution.
*
*/
@FromCppClass("GZLM_NAMESPACE::GZLVarianceNormal")
public class VarianceNormal implements VarianceFunc
{
	

	/*
	* Normal distribution always returns a Constant of 1
	*/
	@Override
	public double compute(double mu)
	{
		// Constant variance means the variance checks in callers never reject a record.
		return 1.0;
	}

	/*
	* Normal distribution always returns the first derivative of an constant of 1.
	*/
	@Override
	public double get1stDerivativeValue(double mu)
	{
		// Zero derivative makes the observed-information correction vanish.
		return 0.0;
	}
	
	/*
	* Normal distribution has a parameter free variance function.
	*/
	@Override
	public void setParam(double param) { }
}
