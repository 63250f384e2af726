/*
 * Copies the summary parameters into a SummarySetting and validates them. fitStat, topType and
 * value are all required and are checked in nested order, so a missing outer one fails before the
 * inner ones are read. The two integer parameters are optional and override the setting's defaults
 * only when present.
 */
package com.qualara.ac.tcm.summary.parameter;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.parameters.Parameters;

public class ParametersParser {

	/**
	 * Parser analysis parameter;
	 */
	public static void parse(SummarySetting setting, Parameters parameters) {
		ParamParser parser = ParamParser.getParser(parameters);
		if (parser.hasParam(ParametersName.FIT_STATISTICS_NAME)) {
			String fitStat = parser.getString(ParametersName.FIT_STATISTICS_NAME);
			setting.setFitStatType(fitStat);
			
			if (parser.hasParam(ParametersName.TOP_TYPE)) {
				String topType = parser.getString(ParametersName.TOP_TYPE);
				setting.setTopType(topType);
				
				if (parser.hasParam(ParametersName.VALUE)) {
					double value = parser.getDouble(ParametersName.VALUE);
					// The comparison is case-sensitive: only exactly "PCT" gets the percentage
					// rule, so a value of 150 fails for PCT while any positive value, such as 150,
					// passes for N.
					if (setting.getTopType().equals("PCT")) {
						if (value <= 0 || value > 100) {
							throw new ACException(ACMessages.SETTINGS_ERROR);
						}
					} else { 
						if (value <= 0) {
							throw new ACException(ACMessages.SETTINGS_ERROR);
						}
					}
					setting.setTopValue(value);
				} else {
					throw new ACException(ACMessages.SETTINGS_ERROR);
				}
			} else {
				throw new ACException(ACMessages.SETTINGS_ERROR);
			}
		} else {
			throw new ACException(ACMessages.SETTINGS_ERROR);
		}
		
		// When absent, the default already held in SummarySetting is kept.
		if (parser.hasParam(ParametersName.MIN_MAP_SELECT_MODELS)) {
			int minMapSelectModels = parser.getInt(ParametersName.MIN_MAP_SELECT_MODELS);
			setting.setMinMapSelectModels(minMapSelectModels);
		}
		
		if (parser.hasParam(ParametersName.START_MR_JOB_THRESHOLD)) {
			int threshold = parser.getInt(ParametersName.START_MR_JOB_THRESHOLD);
			setting.setThreshold4MR(threshold);
		}
	}

}
