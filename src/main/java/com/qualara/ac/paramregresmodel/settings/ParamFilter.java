package com.qualara.ac.paramregresmodel.settings;

import com.qualara.analyticframework.api.parameters.Parameter;

/**
 * Filters parameters.
 *
 */
public interface ParamFilter {
	/**
	 * 	Indicator whether this parameter will be accepted (return true) or not (return false). 
	 * @param param target parameter.
	 * @return true for acceptance and false for rejection.
	 */
	boolean accept(Parameter param);

}
