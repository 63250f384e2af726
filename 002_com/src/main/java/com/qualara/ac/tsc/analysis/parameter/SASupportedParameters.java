/*
 * Declares, once per class load, the parameters an analysis accepts, with their types, defaults,
 * bounds and optional flags. A static block registers them in one shared ExpectParamGenerator, and
 * getSupportedParameters hands out the generator's Parameters. Three private helpers build int
 * parameters with bounds, real parameters with bounds, and nested string-list parameters. Some
 * entries are not registered at the top level: the three substitution members are nested inside
 * the substitutedValues list instead.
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
	 * Filled once by the static block when the class is first initialized. Every call to
	 * getSupportedParameters reads from this one generator.
	 */
	private static final ExpectParamGenerator supportedParams = new ExpectParamGenerator();
	
	static{
		//target
		ExpectParam targetList = newSeriesIDListParameter("targetTimeSeries", false);
        supportedParams.addExpectParam(targetList);
		
		//predictor
		ExpectParam predictorParam = new ExpectParam("predictor", new ExpectListParam(new ParamValue[]{new ExpectStringParam()}), false);
		
		//substituted value
		ExpectParam specSubValueParam = new ExpectParam("specifiedSubstitutedValues", new ExpectListParam(new ParamValue[]{new ExpectRealParam()}), false);
		ExpectParam srcSubValueParam = new ExpectParam("sourceTimeSeriesSubstitutedValues", new ExpectListParam(new ParamValue[]{new ExpectStringParam()}), false);
		ExpectParam subValueParam = new ExpectParam("substitutedValues", new ExpectListParam(new ParamValue[]{new ExpectStructParam(new Parameter[]{predictorParam, specSubValueParam, srcSubValueParam})}), false);
		supportedParams.addExpectParam(subValueParam);
		
		//others
		ExpectParam confidenLevel = newRealParameter("confidenceLevel", 0.95, 0, 1, true);
		supportedParams.addExpectParam(confidenLevel);
		// isTesting is the only boolean here given an explicit default, false. The other four use
		// the no-argument ExpectBoolParam.
		ExpectParam isTestingParam = new ExpectParam("isTesting", new ExpectBoolParam(false), true);
		supportedParams.addExpectParam(isTestingParam);
		ExpectParam isCLOutParam = new ExpectParam("isConfidenceIntervals", new ExpectBoolParam(), true);
		supportedParams.addExpectParam(isCLOutParam);
		ExpectParam hasPredictorsFutureValuesParam = new ExpectParam("hasPredictorsFutureValues", new ExpectBoolParam(), true);
		supportedParams.addExpectParam(hasPredictorsFutureValuesParam);
		ExpectParam isOutputRawScoreValueParam = new ExpectParam("isOutputRawScoreValue", new ExpectBoolParam(), true);
		supportedParams.addExpectParam(isOutputRawScoreValueParam);
		
		//start_time_index, end_time_index, further time index
		ExpectParam startTimePointIndexParam = newIntParameter("startTimePointIndex", 0, 0, Integer.MAX_VALUE, true);
		ExpectParam endTimePointIndexParam = newIntParameter("endTimePointIndex", 0, 0, Integer.MAX_VALUE, true);
		ExpectParam furthestTimePointIndexParam = newIntParameter("furthestTimePointIndex", 0, 0, Integer.MAX_VALUE, true);
		supportedParams.addExpectParam(startTimePointIndexParam);
		supportedParams.addExpectParam(endTimePointIndexParam);
		supportedParams.addExpectParam(furthestTimePointIndexParam);
		
		//standard time point
		ExpectParam stdStartTimeParam = newIntParameter("stdStartTime", 0, 0, Integer.MAX_VALUE, true);
		ExpectParam stdEndTimeParam = newIntParameter("stdEndTime", 0, 0, Integer.MAX_VALUE, true);
		ExpectParam stdFurthestTimeParam = newIntParameter("stdFurthestTime", 0, 0, Integer.MAX_VALUE, true);
		supportedParams.addExpectParam(stdStartTimeParam);
		supportedParams.addExpectParam(stdEndTimeParam);
		supportedParams.addExpectParam(stdFurthestTimeParam);
		
		//non standard time point
		ExpectParam nonStdStartTimeParam = new ExpectParam("nonStdStartTime", new ExpectListParam(new ParamValue[]{new ExpectIntParam()}), true);
		ExpectParam nonStdEndTimeParam = new ExpectParam("nonStdEndTime", new ExpectListParam(new ParamValue[]{new ExpectIntParam()}), true);
		ExpectParam nonStdFurthestTimeParam = new ExpectParam("nonStdFurthestTime", new ExpectListParam(new ParamValue[]{new ExpectIntParam()}), true);
		supportedParams.addExpectParam(nonStdStartTimeParam);
		supportedParams.addExpectParam(nonStdEndTimeParam);
		supportedParams.addExpectParam(nonStdFurthestTimeParam);
		
		ExpectParam scenarioIDParam = new ExpectParam("scenarioID", new ExpectStringParam("", new String[0]), true);
		supportedParams.addExpectParam(scenarioIDParam);
		
		ExpectParam parallelModeParam = new ExpectParam("parallelMode", new ExpectStringParam("AUTO_SELECT", new String[0]), true);
		supportedParams.addExpectParam(parallelModeParam);
	}
	
	public static Parameters getSupportedParameters() {
		return supportedParams.getParameters();
	}
	
	/**
	 * An anonymous subclass with an instance initializer is used because that block runs after the
	 * ExpectIntParam(defaultValue) constructor. Its assignments to the inherited minValue and
	 * maxValue fields are therefore the ones that remain. min and max are final so the anonymous
	 * class can capture them.
	 */
	private static ExpectParam newIntParameter( String name, int defaultValue, final int min, final int max,  boolean optional) {
	    return new ExpectParam(name, new ExpectIntParam(defaultValue) {
			{
				minValue = min;
				maxValue = max;
			}
		}, optional);
	}
	
	/**
	 * Uses the same anonymous-subclass pattern as newIntParameter. It also sets
	 * greaterThanOrEquals and lessThanOrEquals to false, which the int helper leaves untouched.
	 */
	private static ExpectParam newRealParameter(String name, double defaultValue, final double min, final double max, boolean optional) {
	    return new ExpectParam(name, new ExpectRealParam(defaultValue) {
	      {
	        minValue = min;
	        maxValue = max;
	        greaterThanOrEquals = false;
	        lessThanOrEquals = false;
	      }
	    } , optional);
	}
	
	/**
	 * The outer list's single element template is itself a list of strings. Each entry of the
	 * parameter is therefore a list of string lists, for example one string list per target
	 * series.
	 */
	private static ExpectParam newSeriesIDListParameter(String name, boolean optional) { 
		ExpectListParam targetParm = new ExpectListParam(new ParamValue[]{new ExpectStringParam()});
		ExpectListParam[] innerList = new ExpectListParam[1];
		innerList[0] = targetParm;
		
	    return new ExpectParam(name,
	                           new ExpectListParam(innerList),
	                           optional);
	}
}
