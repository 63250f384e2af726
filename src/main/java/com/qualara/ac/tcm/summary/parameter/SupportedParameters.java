/*
 * Declares the parameters the model summary accepts, built once in a static initializer and
 * returned from that single shared generator.
 */
package com.qualara.ac.tcm.summary.parameter;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;

public class SupportedParameters  {

	private static final ExpectParamGenerator parameter = new ExpectParamGenerator();

	static {
		parameter.addStringParam(ParametersName.FIT_STATISTICS_NAME, "RMSE", "RSQUARE", "RMSPE", "RMSE", "BIC", "AIC");
		parameter.addStringParam(ParametersName.TOP_TYPE, "N", "N", "PCT");
		parameter.addRealParam(ParametersName.VALUE, 10.0);
		// These literal names must stay equal to MIN_MAP_SELECT_MODELS and START_MR_JOB_THRESHOLD,
		// because the parser looks parameters up by those constants; both are optional, default to
		// 100 and range from 1 to 1000.
		ExpectParam mapMinFitModels = newIntParameter("minSelectModels", 100, 1, 1000, true);
		parameter.addExpectParam(mapMinFitModels);
		
		ExpectParam threshold4StartMR = newIntParameter("startMRJobThreshold", 100, 1, 1000, true);
		parameter.addExpectParam(threshold4StartMR);
	}

	public static Parameters getSupportedParameters() {
		return parameter.getParameters();
	}
	
	private static ExpectParam newIntParameter(final String name, final int defaultValue, final int min, final int max, boolean optional) {
		// The anonymous subclass's instance initializer sets the inherited minValue and maxValue
		// after the default-value constructor runs, with the int bounds widened to long.
		return new ExpectParam(name, new ExpectIntParam(defaultValue){{minValue=(long) min;maxValue=(long) max;}}, optional);
	}
}
