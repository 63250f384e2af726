/*
 * Defines, once at class load, the parameter schema that a scoring run accepts. It covers target
 * series lists, forecast and fit option groups, common output options and several flags, each with
 * a default and a flag for whether it is optional. The static block fills one shared
 * ExpectParamGenerator in a fixed order, and getSupportedParameters returns what that generator
 * produces. The public add* helpers take any generator, so other setups can reuse the same groups
 * with their own optionality.
 */
package com.qualara.ac.tsc.score.settings;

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

public class TSScoreSupportedParameters
{
	/**
	 * Filled only by the static block below; getSupportedParameters reads from it, so it is
	 * complete before any caller can reach it.
	 */
	static private final ExpectParamGenerator supportedParams = new ExpectParamGenerator();
	
	static
	{
		// Target info is input by user
		ExpectParam targetIncludeList = newSeriesIDListParameter("targetIncludedList", true);
		ExpectParam targetExcludeList = newSeriesIDListParameter("targetExcludedList", true);
		// Unlike the two flat lists above, this wraps the string element in extra list layers (see
		// newSeriesIDListListParameter).
		ExpectParam targetModelIncludeList = newSeriesIDListListParameter("targetModelIncludedList", true);
		// The last ExpectParam argument is the optional flag, so false makes targetSetting
		// required. Its members are ordered include, model include, exclude, which is not the
		// order they are declared in.
		supportedParams.addExpectParam(new ExpectParam("targetSetting"
				, new ExpectStructParam(new Parameter[]{targetIncludeList, targetModelIncludeList, targetExcludeList})
				, false));
		
		// Passing false makes doForecast, forecastInterval and the forecast group itself required.
		// forecastSpan and hasPredictorsFutureValues stay optional because they hard-code true.
		addForecastParms(supportedParams, false);
		
		addFitParms(supportedParams);
		
		// The one-argument overload marks every common parameter optional.
		addCommonParms(supportedParams);
		
		ExpectParam dataEncodeVal = new ExpectParam("isDataEncoded", new ExpectBoolParam(true), true);
		supportedParams.addExpectParam(dataEncodeVal);
		
		ExpectParam isDataParallelMode = new ExpectParam("isDataParallelMode", new ExpectBoolParam(false), true);
		supportedParams.addExpectParam(isDataParallelMode);
		// Free string with default "AUTO_SELECT"; no set of allowed values is attached here.
		ExpectParam PParallelMode = new ExpectParam("parallelMode", new ExpectStringParam("AUTO_SELECT"), true);
		supportedParams.addExpectParam(PParallelMode);

		ExpectParam isOutputMiningModelResult = new ExpectParam("outputMiningModelsResult", new ExpectBoolParam(false), true);
		supportedParams.addExpectParam(isOutputMiningModelResult);

		ExpectParam isOutputPredictorForecastedValues = new ExpectParam("isOutputPredictorForecastedValues", new ExpectBoolParam(false), true);
		supportedParams.addExpectParam(isOutputPredictorForecastedValues);
	}
	
	/**
	 * Convenience overload that makes the common parameters optional.
	 */
	public static void addCommonParms(ExpectParamGenerator supportedParams) 
	{
		addCommonParms(supportedParams, true);
	}
	
	public static void addCommonParms(ExpectParamGenerator supportedParams, boolean optional) 
	{
		// Default 0.95, bounded by 0 and 1, with both inclusive flags cleared in newRealParameter.
		ExpectParam confidenLevel = newRealParameter("confidenceLevel", 0.95, 0.0, 1, optional);
		supportedParams.addExpectParam(confidenLevel);
		ExpectParam outputOrigVal = new ExpectParam("outputOriginalValue", new ExpectBoolParam(false), optional);
		supportedParams.addExpectParam(outputOrigVal);

		ExpectParam outputInputDataVal = new ExpectParam("isOutputInputData", new ExpectBoolParam(false), optional);
		supportedParams.addExpectParam(outputInputDataVal);

		ExpectParam isOutputMiningModelResult = new ExpectParam("outputMiningModelsResult", new ExpectBoolParam(false), optional);
		supportedParams.addExpectParam(isOutputMiningModelResult);
	}
	
	public static void addForecastParms(ExpectParamGenerator supportedParams, boolean optional) 
	{
		addForecastParms(supportedParams, optional, false);
	}
	
	/**
	 * The isInnerSocre flag picks between two variants of the forecast group. The outer one has
	 * doForecast defaulting to true and adds hasPredictorsFutureValues. The inner one has
	 * doForecast defaulting to false and adds isOutputOthers. autoForecastByPredictor is added in
	 * both cases.
	 */
	public static void addForecastParms(ExpectParamGenerator supportedParams, boolean optional, boolean isInnerSocre) 
	{
		// Always optional whatever the optional argument says. Default 3, minimum 1, maximum
		// Integer.MAX_VALUE.
		ExpectParam forecastSpan = newIntParameter("forecastSpan", 3, 1, Integer.MAX_VALUE, true);
		ExpectParam forecastInterval = new ExpectParam("forecastInterval", new ExpectBoolParam(false), optional);
		
		// Built on every call but placed in the group only on the inner branch.
		ExpectParam isOutputOthers = new ExpectParam("isOutputOthers", new ExpectBoolParam(false), true);
	
		ExpectStructParam forecastStruct = null;
		
		if (!isInnerSocre) 
		{
			ExpectParam forecast = new ExpectParam("doForecast", new ExpectBoolParam(true), optional);
			ExpectParam hasPredictorsFutureValues = new ExpectParam("hasPredictorsFutureValues", new ExpectBoolParam(false), true);
			forecastStruct = new ExpectStructParam(new Parameter[]
					{ forecast, forecastSpan, forecastInterval, hasPredictorsFutureValues });
		}
		else {
			ExpectParam forecast = new ExpectParam("doForecast", new ExpectBoolParam(false), optional);
			forecastStruct = new ExpectStructParam(new Parameter[]
					{ forecast, forecastSpan, forecastInterval, isOutputOthers });
		}
		
		supportedParams.addExpectParam(new ExpectParam("forecast", forecastStruct, optional));
		
		// Sits outside the forecast group, at the same level as "forecast", with default false.
		supportedParams.addBoolParam("autoForecastByPredictor", false);
		
	}
	
	/**
	 * Every member and the group are required regardless of caller; doFit defaults to true and the
	 * two output flags to false.
	 */
	public static void addFitParms(ExpectParamGenerator supportedParams)
	{
		ExpectParam fit = new ExpectParam("doFit", new ExpectBoolParam(true), false);
		ExpectParam fitInterval = new ExpectParam("fitInterval", new ExpectBoolParam(false), false);
		ExpectParam fitRedual = new ExpectParam("fitResidual", new ExpectBoolParam(false), false);
		supportedParams.addExpectParam(new ExpectParam("fit", new ExpectStructParam(new Parameter[]
				{ fit, fitInterval, fitRedual }), false));
	}
	
	/**
	 * Same shape as newSeriesIDListParameter: a list whose element type is a list of strings.
	 */
	public static ExpectParam newFieldListParameter(String name, boolean optional)
	{
		ExpectListParam[] innerList = 
		{
			new ExpectListParam(new ParamValue[]
					{
							new ExpectStringParam()
					})
		};
		
		return new ExpectParam(name, new ExpectListParam(innerList), optional);
		
	}

	
	public static Parameters getSupportedParameters()
	{
		return supportedParams.getParameters();
	}
	
	private static ExpectParam newIntParameter(String name, int defaultValue, int min, int max, boolean optional)
	{
		// Anonymous subclass whose instance initializer sets the bounds after the constructor
		// runs, widening both ints to long; forecastSpan gets min 1, max 2147483647.
		return new ExpectParam(name, new ExpectIntParam(defaultValue){{ minValue = (long) min; maxValue = (long) max; }},optional);
	}
	
	private static ExpectParam newRealParameter(String name, double defaultValue, double min, double max, boolean optional)
	{
		// Same pattern for reals; besides the bounds it clears greaterThanOrEquals and
		// lessThanOrEquals.
		return new ExpectParam(name, new ExpectRealParam(defaultValue){{ minValue = min; maxValue = max; greaterThanOrEquals = false; lessThanOrEquals = false; }}, optional);
	}
	
	private static ExpectParam newSeriesIDListParameter(String name, boolean optional)
	{
		ExpectListParam[] innerList = 
		{
			new ExpectListParam(new ParamValue[]
					{
						new ExpectStringParam()
					})
		};
		
		return new ExpectParam(name, new ExpectListParam(innerList), optional);
	}
	
	/**
	 * Nests one list around innerList2, which itself holds a list wrapping the string list, so the
	 * element sits several list layers below the outer parameter.
	 */
	private static ExpectParam newSeriesIDListListParameter(String name, boolean optional)
	{
		ExpectListParam[] innerList2 =
		{
			new ExpectListParam(new ExpectListParam(new ParamValue[]
					{
						new ExpectStringParam()
					}))
		};
		
		ExpectListParam[] innerList =
			{
				new ExpectListParam(innerList2)
			};
			
		
		return new ExpectParam(name, new ExpectListParam(innerList), optional);
	}
	
}
