/*
 * Turns framework Parameters and an optional PatternXMLParse into a Setting. Only parameters that
 * are present override the Setting defaults, and field indices are copied only when a pattern
 * parser is given.
 */
package com.qualara.ac.ebtspescore.setting;

import com.qualara.ac.ebtspescore.base.PatternXMLParse;
import com.qualara.analyticframework.api.parameters.Parameters;

public class ParamParser {
	private Setting setting;
	private Parameters parameters;

	public ParamParser(Parameters parameters) {
		this.parameters = parameters;
	}

	public Setting parse() {
		return parse(null);
	}

	public Setting parse(PatternXMLParse patternParser) {
		// The Setting is created once and reused, so repeated parse calls update and return the
		// same object.
		if (setting == null)
			setting = new Setting();

		if (parameters != null) {
			com.qualara.ac.acbase.parameter.ParamParser parser = com.qualara.ac.acbase.parameter.ParamParser.getParser(parameters);
			if (parser.hasParam(ParamName.TOP_N)) {
				setting.setTopn(parser.getInt(ParamName.TOP_N));
			}
			if (parser.hasParam(ParamName.COMPARE_METHOD)) {
				String method = parser.getString(ParamName.COMPARE_METHOD);
				// An unrecognised method name stores null as the method.
				setting.setMethod(CompareMethod.fromString(method));
			}
		}

		if (patternParser != null) {
			setting.setInformationFromParser(patternParser);
		}

		return setting;
	}
}
