/*
 * Declares the parameter tree this component accepts, with its defaults and bounds. A static
 * initializer builds it once, and getSupportedParameters returns it. The top level holds
 * isDataEncoded, the fieldSetting struct, the forecast struct and outputOriginalValue. Each
 * ExpectParam here is created with its optional argument set to true. ParametersParser reads
 * values by the same names and nesting, so a change to either must be made in both places.
 */
package com.qualara.ac.tcm.ar.parameter;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

public class SupportedParameters {

	private static final ExpectParamGenerator parameter = new ExpectParamGenerator();
	
	static{
		
		parameter.addBoolParam(ParametersName.IS_DATA_ENCODED, true);
		
		ExpectParam dimNameList = new ExpectParam(
				ParametersName.DIMENSION_FIELD_LIST, newStringListParam(), true);

		ExpectParam seriesIDList = newSeriesIDListParameter(
				ParametersName.SERIES_ID_LIST, true);

		// The nesting is fieldSetting, then fieldNameList, then dimFieldList and seriesIDList,
		// which is the path the parser walks.
		ExpectParam fieldNameList = new ExpectParam(
				ParametersName.FIELD_NAME_LIST, new ExpectStructParam(
						new Parameter[]{dimNameList, seriesIDList}), true);

		ExpectStructParam fieldSetting = new ExpectStructParam(new Parameter[]{fieldNameList});
		parameter.addExpectParam(new ExpectParam(
				ParametersName.FIELD_SETTING, fieldSetting, true));
		
		ExpectParam forecast = new ExpectParam(
				ParametersName.DO_FORECAST, new ExpectBoolParam(Boolean.valueOf(true)), true);
		
		// The span defaults to 1 and is declared within the range 1 to Integer.MAX_VALUE.
		ExpectParam forecastSpan = newIntParameter(
				ParametersName.FORECAST_SPAN, 1, 1, Integer.MAX_VALUE, true);

		ExpectStructParam forecastStruct = new ExpectStructParam(new Parameter[]{forecast, forecastSpan});
		parameter.addExpectParam(new ExpectParam(
				ParametersName.ENUM_FORECAST, forecastStruct, true));
		
		// Defaults to false, which matches the fallback that parse uses when the parameter is
		// absent.
		ExpectParam outputOrigVal = new ExpectParam(
				ParametersName.OUTPUT_ORIGINAL_VALUE, new ExpectBoolParam(Boolean.valueOf(false)), true);
		parameter.addExpectParam(outputOrigVal);
		
	}
	
	public static Parameters getSupportedParameters() {
		return parameter.getParameters();
	}

	private static ExpectListParam newStringListParam() {
		ExpectStringParam stringParam = new ExpectStringParam();
		ExpectListParam list = new ExpectListParam(new ParamValue[]{stringParam});

		return list;
	}

	/**
	 * A list of string lists, where each inner list is one series key of dimension values followed
	 * by the metric value.
	 */
	private static ExpectParam newSeriesIDListParameter(String name,
			boolean optional) {

		return new ExpectParam(name, new ExpectListParam(new ParamValue[]{new ExpectListParam(
				new ParamValue[]{new ExpectStringParam()})}), optional);
	}

	/**
	 * Create a new ExpectParam for an integer parameter
	 * 
	 * @param name parameter name
	 * @param n default value
	 * @param minBound minimum allowed value
	 * @param maxBound maximum allowed value
	 * @param optional whether the parameter is optional
	 * @return the expected parameter
	 */
	private static ExpectParam newIntParameter(String name, int n,
			int minBound, int maxBound, boolean optional) {

		// An anonymous subclass sets the bounds in an instance initializer, casting them to long
		// for the minValue and maxValue fields.
		return new ExpectParam(name, new ExpectIntParam(
				Integer.valueOf(n)) {
			{
				minValue = (long) minBound;
				maxValue = (long) maxBound;
			}

		}, optional);
	}
}
