package com.qualara.ac.acbase.parameter;

import com.qualara.analyticframework.api.parameters.Parameter;

/**
 * Lets callers select parameters by any rule they implement.
 */
public interface ParamFilter {
	/** 
	 * Accepts or rejects a parameter.
	 * @param param a parameter.
	 * @return true if the parameter is accepted; false, otherwise.
	 */
	boolean accept(Parameter param);
}
