/*
 * Declares, once when the class is loaded, each parameter a TCM scoring component accepts, with
 * its type, default, allowed values or range and whether it is optional. The static block
 * registers flat boolean flags, nested structures for target field selection, forecasting and
 * fitting, and bounded integer and real options into one shared ExpectParamGenerator. Small
 * private helpers build the bounded and list-typed entries by subclassing the framework's
 * expected-value types. getSupportedParameters hands the generator's assembled Parameters back to
 * callers.
 */
package com.qualara.ac.tcm.score.parameter;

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

/**
 * Supported parameter definition of TCM component
 */
public class TCMScoreSupportedParameters {
    /**
     * Shared across all callers; filled only by the static block below, which runs before
     * getSupportedParameters can be reached.
     */
    private static final ExpectParamGenerator parameter = new ExpectParamGenerator();
    
    static{
    	parameter.addBoolParam("isDataEncoded",true);
    	parameter.addBoolParam("isOutputInputData",false);
    	
    	// Choice-valued string with default INCLUDED_TARGET_LIST and exactly two allowed values.
    	ExpectParam fieldType = new ExpectParam("fieldType", new ExpectStringParam("INCLUDED_TARGET_LIST", 
    			new String[]{"INCLUDED_TARGET_LIST", "EXCLUDED_TARGET_LIST"}));
    	ExpectParam dimNameList = new ExpectParam("dimFieldList", newStringListParam(), true);
    	ExpectParam seriesIDList = newSeriesIDListParameter("seriesIDList", true);
    	// fieldNameList nests two optional entries: a flat list of dimension names, and a list
    	// whose elements are themselves string lists.
    	ExpectParam fieldNameList = new ExpectParam("fieldNameList", new ExpectStructParam(new Parameter[] { dimNameList, seriesIDList }), true);
    	ExpectStructParam fieldSetting = new ExpectStructParam(new Parameter[] {fieldType, fieldNameList});
    	parameter.addExpectParam(new ExpectParam("fieldSetting", fieldSetting, true));
    	
    	ExpectParam re_Estimate = new ExpectParam("re-estimate",new ExpectBoolParam(false),true);
    	parameter.addExpectParam(re_Estimate);
    	
    	ExpectParam forecast = new ExpectParam("doForecast",new ExpectBoolParam(true),true);
    	// Range 1 to Integer.MAX_VALUE, with default 1.
    	ExpectParam forecastSpan = newIntParameter("forecastSpan", 1, 1,Integer.MAX_VALUE,true);
    	ExpectParam forecastInterval = new ExpectParam("forecastInterval",new ExpectBoolParam(false),true);
    	ExpectParam forecastParallelMode = new ExpectParam("forecastParallelMode", new ExpectStringParam("AUTO_SELECT", new String[0]),true);
    	ExpectStructParam forecastStruct = new ExpectStructParam(new Parameter[] { forecast, forecastSpan, forecastInterval,forecastParallelMode });
    	parameter.addExpectParam(new ExpectParam("forecast", forecastStruct, true));
    	
    	ExpectParam fit = new ExpectParam("doFit",new ExpectBoolParam(false),true);
    	ExpectParam fitInterval = new ExpectParam("fitInterval",new ExpectBoolParam(false),true);
    	ExpectParam fitRedual = new ExpectParam("fitResidual",new ExpectBoolParam(false),true);
    	parameter.addExpectParam(new ExpectParam("fit", new ExpectStructParam(new Parameter[] { fit, fitInterval, fitRedual }), true));

    	// Range 0 to 1 with default 0.95; newRealParameter also clears both bound-inclusion flags
    	// for this entry.
    	ExpectParam confidenLevel = newRealParameter("confidenceLevel", 0.95, 0, 1, true);
    	parameter.addExpectParam(confidenLevel);
    	
    	ExpectParam outputOrigVal = new ExpectParam("outputOriginalValue",new ExpectBoolParam(false),true);
    	parameter.addExpectParam(outputOrigVal);
    	
    	ExpectParam futureFlag = new ExpectParam("outputFutureFlag",new ExpectBoolParam(false),true);
    	parameter.addExpectParam(futureFlag);
    	
    	// Each model-count limit below passes its default, minimum and maximum in that order, for
    	// example default 200 within 1 to 10000.
    	ExpectParam mapMaxReestimateModels = newIntParameter("mapMaxReestimateModels", 200, 1, 10000, true);
    	parameter.addExpectParam(mapMaxReestimateModels);
    	
    	ExpectParam mapMaxFitModels = newIntParameter("mapMaxFitModels", 1000, 1, 10000, true);
    	parameter.addExpectParam(mapMaxFitModels);

    	ExpectParam mapMinFitModels = newIntParameter("mapMinFitModels", 50, 1, 10000, true);
    	parameter.addExpectParam(mapMinFitModels);
    	
    	ExpectParam mapMaxForecastModels = newIntParameter("mapMaxForecastModels", 2000, 1,100000, true);
    	parameter.addExpectParam(mapMaxForecastModels);

    	ExpectParam mapRedMinForecastModels = newIntParameter("mapRedMinForecastModels", 1, 1, 100000, true);
    	parameter.addExpectParam(mapRedMinForecastModels);
    	
    	ExpectParam MaxMultiStepForecastModels = newIntParameter("MaxMultiStepForecastModels", 9999, 1, 100000, true);
    	parameter.addExpectParam(MaxMultiStepForecastModels);
    	
    	ExpectParam useGraph = new ExpectParam("useGraph",new ExpectBoolParam(false),true);
    	parameter.addExpectParam(useGraph);
    	
    	ExpectParam doMultiStepForecast = new ExpectParam("doMultiStepsForecast",new ExpectBoolParam(false),true);
    	parameter.addExpectParam(doMultiStepForecast);

    	ExpectParam isDataParallelMode = new ExpectParam("isDataParallelMode",new ExpectBoolParam(false),true);
    	parameter.addExpectParam(isDataParallelMode);
    }

    /**
     * get supported parameters for TCM components
     */
	public static Parameters getSupportedParameters() {
		// Delegates to the shared generator built in the static block.
		return parameter.getParameters();
	}

	/**
	 * min and max are final so the anonymous subclass's initializer block can capture them; the
	 * block runs after the ExpectIntParam constructor has taken defaultValue, then writes the
	 * bounds widened to long.
	 */
	private static ExpectParam newIntParameter(String name, int defaultValue,
			final int min, final int max, boolean optional) {
		return new ExpectParam(name, new ExpectIntParam(defaultValue) {
			{
				minValue = (long) min;
				maxValue = (long) max;
			}
		}, optional);
	}
	
	/**
	 * Same double-brace pattern as newIntParameter, but for real values; after the bounds it also
	 * sets greaterThanOrEquals and lessThanOrEquals to false.
	 */
	private static ExpectParam newRealParameter(String name, double defaultValue,
			final double min, final double max, boolean optional) {
		return new ExpectParam(name, new ExpectRealParam(defaultValue) {
			{
				minValue = min;
				maxValue = max;
				greaterThanOrEquals = false;
				lessThanOrEquals = false;
			}
		}, optional);
	}
	
	/**
	 * A list parameter whose only element template is a string.
	 */
	private static ExpectListParam newStringListParam() {
	    return new ExpectListParam(new ParamValue[] { new ExpectStringParam() });
	}
	
	private static ExpectParam newSeriesIDListParameter(String name, boolean optional) {
	    // The element template is itself a string list, so the resulting value is a list of string
	    // lists.
	    ExpectListParam[] innerList = { new ExpectListParam(new ParamValue[] { new ExpectStringParam() }) };
        return new ExpectParam(name, new ExpectListParam(innerList), optional);
	}
}
