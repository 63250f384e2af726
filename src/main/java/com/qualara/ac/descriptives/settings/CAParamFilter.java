package com.qualara.ac.descriptives.settings;

import com.qualara.ac.actimeseries.datetime.detect.TIDSupportedParams;
import com.qualara.analyticframework.api.parameters.Parameter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rejects every parameter whose name appears among the TIDSupportedParams list; all others pass.
 */
public class CAParamFilter implements ParamFilter{

	/**
	 * this set is kept as static to avoid the duplication among multiple instances of ParamFilter
	 */
	private static final Set<String> UNUSED_PARAMS_SET = new HashSet<String>();

	static {
		// Filled once at class load; matching is by name only.
		List<Parameter> tidParams = TIDSupportedParams.getSupportedParams();
		for (Parameter p : tidParams) {
			UNUSED_PARAMS_SET.add(p.getName());
		}
	}

	@Override
	public boolean accept(final Parameter param) {
		if (UNUSED_PARAMS_SET.contains(param.getName())) {
			return false;
		}
		return true;
	}
}
