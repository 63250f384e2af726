/*
 * Declares, once at class load, the parameters the analysis accepts, with their value types,
 * defaults, ranges and optional flags, and hands them out through getSupportedParameters. The
 * helper builders attach defaults and bounds to int and real parameters and build the
 * list-of-lists type used for series IDs. Several defaults here match the field defaults in
 * SASettings: confidenceLevel 0.95, scenarioID "" and parallelMode AUTO_SELECT.
 */
package com.qualara.ac.tsc.analysis.parameter;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

public class SASupportedParameters {
	/**
	 * Filled once in the static block and only read afterwards through getSupportedParameters.
	 */
	private static final ExpectParamGenerator supportedParams;
	
	static {
		supportedParams = new ExpectParamGenerator();

		// target series
		ExpectParam targetList = newSeriesIDListParameter("targetTimeSeries", false);
		// The false passed to newSeriesIDListParameter is its optional flag, so targetTimeSeries
		// is declared required.
		supportedParams.addExpectParam(targetList);
		
		// predictor
		ExpectParam predictorParam = new ExpectParam("predictor",
				new ExpectListParam(new ParamValue[]{new ExpectStringParam()}), false);

		// specifiedSubstitutedValues
		ExpectParam specSubValueParam = new ExpectParam("specifiedSubstitutedValues",
				new  ExpectListParam(new ParamValue[]{new ExpectRealParam()}),	false);

		// sourceTimeSeriesSubstitutedValues
		ExpectParam srcSubValueParam = new ExpectParam("sourceTimeSeriesSubstitutedValues",
				new  ExpectListParam(new ParamValue[]{new ExpectStringParam()}), false);

		// substitutedValues
		ExpectParam subValueParam = new ExpectParam("substitutedValues",
				new ExpectListParam(new ParamValue[]{new ExpectStructParam(new Parameter[]{predictorParam, specSubValueParam, srcSubValueParam})}), false);
		// Only this struct list is registered: predictor, specifiedSubstitutedValues and
		// sourceTimeSeriesSubstitutedValues exist only as the fields of each element, not as
		// top-level parameters.
		supportedParams.addExpectParam(subValueParam);
		
		// confidenceLevel
		ExpectParam confidenLevel = newRealParameter("confidenceLevel", 0.95d, 0d, 1d, true);
		// Bounded to the range 0 to 1, with the inclusive flags cleared in newRealParameter.
		supportedParams.addExpectParam(confidenLevel);

		// isTesting
		ExpectParam isTestingParam = new ExpectParam("isTesting", new ExpectBoolParam(false), true);
		// Unlike the other boolean parameters, this one gets an explicit default of false.
		supportedParams.addExpectParam(isTestingParam);
		
		// outputParameter
		ExpectParam isCLOutParam = new ExpectParam("isConfidenceIntervals",	new ExpectBoolParam(), true);
		supportedParams.addExpectParam(isCLOutParam);
		
		ExpectParam hasPredictorsFutureValuesParam = new ExpectParam("hasPredictorsFutureValues", new ExpectBoolParam(), true);
		supportedParams.addExpectParam(hasPredictorsFutureValuesParam);
		
		ExpectParam isOutputRawScoreValueParam = new ExpectParam("isOutputRawScoreValue", new ExpectBoolParam(), true);
		supportedParams.addExpectParam(isOutputRawScoreValueParam);
		
		// advanced
		ExpectParam startTimePointIndexParam = newIntParameter("startTimePointIndex", 0, 0, Integer.MAX_VALUE, true);
		ExpectParam endTimePointIndexParam = newIntParameter("endTimePointIndex", 0, 0, Integer.MAX_VALUE, true);
		ExpectParam furthestTimePointIndexParam = newIntParameter("furthestTimePointIndex", 0, 0, Integer.MAX_VALUE, true);
		supportedParams.addExpectParam(startTimePointIndexParam);
		supportedParams.addExpectParam(endTimePointIndexParam);
		supportedParams.addExpectParam(furthestTimePointIndexParam);
		
		// standard time calendar
		ExpectParam stdStartTimeParam = new ExpectParam("stdStartTime", new ExpectRealParam(), true);
		ExpectParam stdEndTimeParam = new ExpectParam("stdEndTime", new ExpectRealParam(), true);
		ExpectParam stdFurthestTimeParam = new ExpectParam("stdFurthestTime", new ExpectRealParam(), true);
		supportedParams.addExpectParam(stdStartTimeParam);
		supportedParams.addExpectParam(stdEndTimeParam);
		supportedParams.addExpectParam(stdFurthestTimeParam);
		
		// non-standard time calendar
		ExpectParam nonStdStartTimeParam = new ExpectParam("nonStdStartTime", new ExpectListParam(new ParamValue[]{new ExpectIntParam()}), true);
		ExpectParam nonStdEndTimeParam = new ExpectParam("nonStdEndTime", new ExpectListParam(new ParamValue[]{new ExpectIntParam()}), true);
		ExpectParam nonStdFurthestTimeParam = new ExpectParam("nonStdFurthestTime", new ExpectListParam(new ParamValue[]{new ExpectIntParam()}), true);
		supportedParams.addExpectParam(nonStdStartTimeParam);
		supportedParams.addExpectParam(nonStdEndTimeParam);
		supportedParams.addExpectParam(nonStdFurthestTimeParam);
		
		// scenario ID
		ExpectParam scenarioIDParam = new ExpectParam("scenarioID", new ExpectStringParam("", new String[0]), true);
		supportedParams.addExpectParam(scenarioIDParam);		
		
		// parallel
		ExpectParam parallelModeParam = new ExpectParam("parallelMode", new ExpectStringParam("AUTO_SELECT", new String[0]), true);
		supportedParams.addExpectParam(parallelModeParam);
	}
	
	/**
	 * Called after class loading, so the generator is always already filled.
	 */
	public static Parameters getSupportedParameters() {
		return supportedParams.getParameters();
	}
	
	private static ExpectParam newIntParameter(String name, final int defaultValue, final int min, final int max, boolean optional) {
		// The anonymous subclass's instance initializer sets the bounds after the default-value
		// constructor has run, widening each int bound to long.
		return new ExpectParam(name, new ExpectIntParam(defaultValue) {{
			this.minValue = (long) min;
			this.maxValue = (long) max;
		}}, optional);		
	}
	
	private static ExpectParam newRealParameter(String name, final double defaultValue, final double min, final double max, boolean optional) {
		// Sets both bounds and clears both inclusive flags in one initializer; confidenceLevel is
		// the only parameter built this way.
		return new ExpectParam(name, new ExpectRealParam(defaultValue) {{
			this.minValue = min;
			this.maxValue = max;
			this.greaterThanOrEquals = false;
			this.lessThanOrEquals = false;
		}}, optional);		
	}
	
	private static ExpectParam newSeriesIDListParameter(String name, boolean optional) {
		// Each element of the outer list is itself a list of strings, so one series ID is given as
		// a list of strings.
		ExpectListParam[] innerList = {new ExpectListParam(new ParamValue[]{new ExpectStringParam()})};
		return new ExpectParam(name, new ExpectListParam(innerList), optional);		
		
	}
}
