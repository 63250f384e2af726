/*
 * Accepts a parameter only when its name exactly matches, case-sensitively, a name from
 * SupportedParameters.getSupportedParams(); those names are gathered once into a static set when
 * the class loads.
 */
package com.qualara.ac.paramregresmodel.settings;

import com.qualara.analyticframework.api.parameters.Parameter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PRMParamFilter implements ParamFilter {
	private static final Set<String> USED_PARAMS_SET = new HashSet<String>();
	static {
		List<Parameter> tidParams = SupportedParameters.getSupportedParams();
		for (Parameter p : tidParams) {
			USED_PARAMS_SET.add(p.getName());
			
		}

	};
	
	@Override
	public boolean accept(Parameter param) {
		if (!USED_PARAMS_SET.contains(param.getName())) {
			return false;
		}
		return true;
	}

}
