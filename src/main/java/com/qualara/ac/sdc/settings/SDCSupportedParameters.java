package com.qualara.ac.sdc.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;

public class SDCSupportedParameters {

	private final static ExpectParamGenerator parameters = new ExpectParamGenerator();

	static {
		// The job type: computing group frequency or merging small group
		parameters.addStringParam(SDCParamConstants.MRJOB_TYPE,
				SDCJobType.UNKNOWN.toString(), SDCJobType.allStringValues());

		// Default 10000, allowed range 1 to Integer.MAX_VALUE; the 1000 field default in
		// SDCSettings applies only when parsing is skipped.
		parameters.addIntParam(SDCParamConstants.NUM_FIELDS_PER_REDUCER,
				Integer.valueOf(10000), Integer.valueOf(1), Integer.MAX_VALUE);

		// Get input field list parameters
		parameters.addStringListParam(SDCParamConstants.INPUT_FIELD_LIST);

	}

	public static Parameters getSupportedParameters() {
		return parameters.getParameters();
	}
}
