package com.qualara.ac.ppmscore.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * The parameters of PPM scoring that PPMScoreSettings reads: whether records sort by time index
 * first, the number of future time steps to forecast (no limit by default) and the confidence
 * level in percent (95 by default).
 */
public class PPMScoreSupportedParameters {
	private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();

	static {
		supportParams.addBoolParam("firstSortingTimeIndex", false);
		// The default Integer.MAX_VALUE means no limit; the allowed range is 1 to
		// Integer.MAX_VALUE.
		supportParams.addIntParam("futureTimeSteps", Integer.MAX_VALUE, 1, Integer.MAX_VALUE, true, true);
		// A percentage, not a fraction: 95 means a 95% level.
		supportParams.addRealParam("confidenceLevel", 95.0, 0.0, 100.0, false, false);
	}

	public static Parameters getSupportedParameters() {
		return supportParams.getParameters();
	}
}
