/*
 * Builds, once at class load, the single table of scoring parameters that getSupportedParameters
 * returns. The static block registers the flat settings directly on one generator: output
 * switches, counts, confidence, anomaly and association options. The time-series settings are
 * assembled on a separate generator and added as one struct named TimeSeriesSettings. The private
 * helpers only build ExpectParam descriptors: an int with explicit bounds, a list of string lists,
 * and a plain string list. Association defaults come from SettingConsts, and allowed string values
 * come from ScoreSettingTags and the valueBounds of the association enum types.
 */
package com.qualara.ac.acpmml.settings;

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

public class ScoreSupportedParameters {
	/**
	 * Filled only in the static block below, so it is complete before getSupportedParameters can
	 * be reached.
	 */
	private static final ExpectParamGenerator supportedParams;
	
	static {
		supportedParams = new ExpectParamGenerator();
		
		// score results setting
		supportedParams.addBoolParam("isOutputInputData", true);
		supportedParams.addBoolParam("isOutputContainer", false);
		supportedParams.addBoolParam("isModelCapabilities", false);
		supportedParams.addBoolParam("isOutputAll", false);
		supportedParams.addBoolParam("isPrediction", true);
		supportedParams.addBoolParam("isProbability", false);
		supportedParams.addBoolParam("isProbabilityCategory", false);
		supportedParams.addBoolParam("isConfidence", true);
		supportedParams.addBoolParam("isStandardDeviation", false);
		supportedParams.addBoolParam("isPropensity", false);
		supportedParams.addBoolParam("isRawPropensity", false);
		supportedParams.addBoolParam("isNodeID", false);
		supportedParams.addBoolParam("isOutputIntNodeId", false);
		supportedParams.addBoolParam("isCumHazard", false);
		supportedParams.addBoolParam("isNeighbor", false);
		supportedParams.addBoolParam("isDistance", false);
		supportedParams.addBoolParam("isOthers", false);
		supportedParams.addBoolParam("isEnsemble", true);
		supportedParams.addBoolParam("isBaseModels", false);
		supportedParams.addBoolParam("isReferenceModel", false);
		supportedParams.addIntParam("maxPredictions", 3, 1, Integer.MAX_VALUE);
		supportedParams.addIntParam("maxCategories", 25, 1, Integer.MAX_VALUE);
		supportedParams.addStringParam(
				"confidenceBasedOn", 
				"onProbability", 
				ScoreSettingTags.Param_ConfidenceBasedOn_Vals_List);

		supportedParams.addIntParam("futureTimeSteps", Integer.MAX_VALUE, 1, Integer.MAX_VALUE);
		supportedParams.addRealParam("confidenceLevel", 0.05, 0.0, 1.0);
		
		supportedParams.addRealParam("adAnomalyIndexCutoff", 0.0, 0.0, Double.MAX_VALUE);
		supportedParams.addIntParam("adNumAnomalyFields", 3, 1, Integer.MAX_VALUE);
		supportedParams.addBoolParam("adSupressNonAnomalousRecords", false);
		
		// Time Series Model
		ExpectParamGenerator tcmSupportedParams = new ExpectParamGenerator();
		
		// Field Setting
		ExpectParam fieldType     = new ExpectParam("fieldType",    
				new ExpectStringParam("INCLUDED_TARGET_LIST",	
						new String[]{"INCLUDED_TARGET_LIST", "EXCLUDED_TARGET_LIST"}));
		// Nullable list of strings, registered under the name dimFieldList rather than the
		// variable's name.
		ExpectParam dimNameList   = new ExpectParam("dimFieldList", newStringListParam(), true);
		// Nullable list whose entries are themselves string lists, giving a list of lists.
		ExpectParam seriesIDList  = newSeriesIDListParameter("seriesIDList", true);
		// Groups the dimension list and the series-ID list into one nullable struct, which sits
		// beside fieldType inside fieldSetting.
		ExpectParam fieldNameList = new ExpectParam("fieldNameList",
				new ExpectStructParam(new Parameter[] {dimNameList, seriesIDList}),
				true);
		ExpectStructParam fieldSetting = new ExpectStructParam(new Parameter[]{fieldType, fieldNameList});
		tcmSupportedParams.addExpectParam(new ExpectParam("fieldSetting", fieldSetting, true));
		
		// Forecast Setting
		ExpectParam forecast         = new ExpectParam(
				"doForecast", new ExpectBoolParam(true), true);
		// Uses the bounded helper: default 1, allowed range 1 to 10, nullable.
		ExpectParam forecastSpan	 = newIntParameter(
				"forecastSpan", 1, 1, 10, true);
		ExpectParam forecastInterval = new ExpectParam(
				"forecastInterval", new ExpectBoolParam(false), true);
		ExpectStructParam forecastStruct = new ExpectStructParam(
				new Parameter[]{forecast, forecastSpan, forecastInterval});
		tcmSupportedParams.addExpectParam(
				new ExpectParam("forecast", forecastStruct, true));
		
		// Fit Setting
		ExpectParam fit         = new ExpectParam("doFit", 
				new ExpectBoolParam(false), true);
		ExpectParam fitInterval = new ExpectParam("fitInterval", 
				new ExpectBoolParam(false), true);
		tcmSupportedParams.addExpectParam(
				new ExpectParam("fit", new ExpectStructParam(new Parameter[]{fit, fitInterval}), true));
		
		// Every entry registered on tcmSupportedParams up to this point becomes one member of this
		// struct, so an entry added to tcmSupportedParams after this line would not appear in
		// TimeSeriesSettings.
		ExpectStructParam tcmSetting = new ExpectStructParam(tcmSupportedParams.getParameterList());
		supportedParams.addExpectParam("TimeSeriesSettings", tcmSetting);
		
		supportedParams.addIntParam("numberOfTopContributors", 3, 0, Integer.MAX_VALUE);
		supportedParams.addBoolParam("isTopContributions", false);
		// Allowed values for the rule criterion come from AssocRuleCriterionType.valueBounds, and
		// the default comes from SettingConsts.
		supportedParams.addStringParam("assocRuleCriterion", SettingConsts.DefaultValue_assocRuleCriterion, AssocRuleCriterionType.valueBounds());
		supportedParams.addBoolParam("assocRepeatPredications", SettingConsts.DefaultValue_assocRepeatPredications);
		supportedParams.addBoolParam("assocEqualsBasket", SettingConsts.DefaultValue_assocEqualBasket);
		supportedParams.addStringParam("assocCheckBasket", SettingConsts.DefaultValue_assocCheckBasket, AssocCheckBasketType.valueBounds());
		
		// A list parameter whose element shape is a struct of three strings: name, originalName
		// and predicate.
		ExpectParam assocNameTable = new ExpectParam("assocNameTable",
				new ExpectListParam(new ParamValue[]{new ExpectStructParam(new Parameter[]{
						new ExpectParam("name",new ExpectStringParam()),
						new ExpectParam("originalName", new ExpectStringParam()),
						new ExpectParam("predicate", new ExpectStringParam())})}));
		supportedParams.addExpectParam(assocNameTable);

		supportedParams.addBoolParam("assocIsOnlyOutputValue", false);
		supportedParams.addBoolParam("assocIsOutputOrigInterval", false);
	}
	
	/**
	 * The anonymous ExpectIntParam subclass sets minValue and maxValue in its instance
	 * initializer, which runs after the ExpectIntParam constructor. The int bounds are widened to
	 * long there, so forecastSpan ends up with 1 and 10 as longs.
	 */
	private static ExpectParam newIntParameter(
			String name, int defaultValue, int min, int max, boolean isNullable) {
		return new ExpectParam(name,
				new ExpectIntParam(defaultValue) {{minValue=(long)min;maxValue=(long)max;}},
				isNullable);
	}
	
	private static ExpectParam newSeriesIDListParameter(String name, boolean nullable) {
		ExpectListParam[] innerList = {new ExpectListParam(new ParamValue[]{new ExpectStringParam()})};
		ExpectParam expectParam = new ExpectParam(name, new ExpectListParam(innerList), nullable);
		return expectParam;
	}
	
	private static ExpectListParam newStringListParam() {
		return new ExpectListParam(new ParamValue[]{new ExpectStringParam()});
	}
	
	public static Parameters getSupportedParameters() {
		return supportedParams.getParameters();
	}
}
