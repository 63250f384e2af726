package com.qualara.ac.descriptives.base;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * Parameters set that can change after construction: setParameter stores a parameter under its
 * name and replaces any parameter already stored under that name.
 */
public class MutableParameters extends Parameters {

	public MutableParameters(Iterable<Parameter> params) {
		super(params);
	}

	public MutableParameters(Parameter... params) {
		super(params);
	}

	public void setParameter(Parameter param) {
		super.params.put(param.getName(), param);
	}
}
