package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;

/**
 * This interface is to be used for user-provided calculation of time series models that are not
 * 	easily entered in the classes provided here. It allows computation of a vector of residuals (Evaluate) given
 *	a vector of input parameters - and - determination of whether the parameters are admissible.
 */
@FromCppClass("IGResFunc")
public interface IGResFunc {
    /**
     * This function is used to Evaluate the residuals given the input parameter.
     * 
     * @param parm
     *            The input parameter to model
     * @param parmOffset
     *            The first position within parm which is to be used for calculating the residuals.
     * @param resid
     *            The residual series for calculating
     * @param residOffset
     *            The first position within resid to be filled in.
     * @param result
     *            Additional output of the evaluation
     * @return A boolean value: whether the calculation should continue.
     */

	boolean Evaluate(double[] parm, int parmOffset, double[] resid, int residOffset, double[] result);
	
	/**
     * This function is to determine whether the parameter given is valid.
     * 
     * @param parm
     *            The input parameter to model
     * @param parmOffset
     *            The first position within parm which is to be used.
     * @return A boolean value: the admissibility of the parameter
     */

	boolean ParmsAdmissible(double[] parm, int parmOffset);
		
}
