/*
 * Extends the framework Parameters with methods to add, replace and drop entries after
 * construction, working on the inherited params collection keyed by parameter name.
 */
package com.qualara.ac.acbase.parameter;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;

public class MutableParameters extends Parameters {
	public MutableParameters(Iterable<Parameter> params) {
		super(params); 
	}

	public MutableParameters(Parameter... params) {
		super(params); 
	}

	public void setParameter(Parameter param) {
		this.params.put(param.getName(), param);
	}
	
	public void removeParameter(Parameter param) {
		this.params.remove(param.getName());
	}

	public void removeParameter(String name) {
		this.params.remove(name);
	}
}
