/*
 * Declares the compareMethod and outTopPatterns parameters once, when the class loads, and hands
 * them to the framework on request.
 */
package com.qualara.ac.ebtspescore.setting;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;

public class SupportedParameter {
	private final static ExpectParamGenerator parameter = new ExpectParamGenerator();

	static {
		// The string values listed for compareMethod are the CompareMethod enum names, so a chosen
		// value parses back through fromString.
		parameter.addStringParam(ParamName.COMPARE_METHOD,
				ParamName.CONFIDENCE, ParamName.CONFIDENCE,
				ParamName.V_SUPPORT);
		parameter.addIntParam(ParamName.TOP_N, 3, 1, 100, true, true);
	}

	public static Parameters getSupportedParameters() {
		return parameter.getParameters();
	}
}
