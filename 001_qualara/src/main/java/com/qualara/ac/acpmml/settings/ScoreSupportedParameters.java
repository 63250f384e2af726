/*
 * Builds, once when the class loads, the catalogue of parameters a scoring run accepts, and
 * returns it through getSupportedParameters. The static block registers flags, bounded integers
 * and reals, and strings limited to fixed value sets on one shared ExpectParamGenerator. It then
 * assembles a nested time-series structure in a second, local generator and adds that generator's
 * list as a single struct entry. The three private helpers build the int and list templates the
 * nested structure needs. Keys come partly from string literals and partly from ScoreSettingTags;
 * a literal such as "isPrediction" spells the same text as Param_IsPrediction, so renaming only
 * one side would split them.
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
	 * Used by both the static block and getSupportedParameters; it is declared above the static
	 * block, so textual initialization order assigns it before the block runs.
	 */
	private static final ExpectParamGenerator supportedParams = new ExpectParamGenerator();
	
	static {
	    // Each flag is registered with a name and a boolean; in this run, isOutputInputData,
	    // isPrediction, isConfidence and isEnsemble get true and the rest get false.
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

	    // Integer entries pass a value followed by a lower and an upper bound, in the same order
	    // newIntParameter uses: maxPredictions starts at 3 and may range from 1 to
	    // Integer.MAX_VALUE.
	    supportedParams.addIntParam("maxPredictions", 3, 1, Integer.MAX_VALUE);

	    supportedParams.addIntParam("maxCategories", 25, 1, Integer.MAX_VALUE);

	    // "onProbability" is the first entry of Param_ConfidenceBasedOn_Vals_List, so the starting
	    // value is itself one of the allowed strings.
	    supportedParams.addStringParam("confidenceBasedOn", "onProbability",
	            ScoreSettingTags.Param_ConfidenceBasedOn_Vals_List);
	    // futureTimeSteps starts at Integer.MAX_VALUE, which is also its upper bound;
	    // confidenceLevel starts at 0.05 inside the closed range 0.0 to 1.0.
	    supportedParams.addIntParam("futureTimeSteps", Integer.MAX_VALUE, 1, Integer.MAX_VALUE);
	    supportedParams.addRealParam("confidenceLevel", 0.05, 0.0, 1.0);

	    // The anomaly cutoff may be 0.0, which is also its starting value, while
	    // adNumAnomalyFields must be at least 1.
	    supportedParams.addRealParam("adAnomalyIndexCutoff", 0.0, 0.0, Double.MAX_VALUE);
	    supportedParams.addIntParam("adNumAnomalyFields", 3, 1, Integer.MAX_VALUE);
	    supportedParams.addBoolParam("adSupressNonAnomalousRecords", false);

	    // A separate generator gathers only the time-series entries; its list is later wrapped as
	    // one struct, so these entries sit under TimeSeriesSettings rather than at the top level.
	    ExpectParamGenerator tcmSupportedParams = new ExpectParamGenerator();
	    // fieldType accepts only the two target-list strings and starts at INCLUDED_TARGET_LIST.
	    ExpectParam fieldType = new ExpectParam(ScoreSettingTags.FIELD_TYPE, new ExpectStringParam("INCLUDED_TARGET_LIST",
	            new String[] { "INCLUDED_TARGET_LIST", "EXCLUDED_TARGET_LIST" }));
	    
	    ExpectParam dimNameList = new ExpectParam(ScoreSettingTags.DIMENSION_FIELD_LIST, newStringListParam(),
	            true);
	    ExpectParam seriesIDList = newSeriesIDListParameter(ScoreSettingTags.SERIES_ID_LIST, true);
	    // fieldNameList nests the flat dimension-name list and the list-of-lists of series IDs;
	    // the inner entries and the outer one all pass true as the third argument, which
	    // newIntParameter names optional.
	    ExpectParam fieldNameList = new ExpectParam(ScoreSettingTags.FIELD_NAME_LIST, new ExpectStructParam(new Parameter[] { dimNameList,
	            seriesIDList }), true);
	    ExpectStructParam fieldSetting = new ExpectStructParam(new Parameter[] { fieldType, fieldNameList });
	    tcmSupportedParams.addExpectParam(new ExpectParam(ScoreSettingTags.FIELD_SETTING, fieldSetting, true));

	    // forecast parameters
	    ExpectParam forecast = new ExpectParam(ScoreSettingTags.DO_FORECAST, new ExpectBoolParam(true), true);
	    // forecastSpan starts at 1 and is limited to the range 1 through 10.
	    ExpectParam forecastSpan = newIntParameter(ScoreSettingTags.FORECAST_SPAN, 1, 1, 10, true);
	    ExpectParam forecastInterval = new ExpectParam(ScoreSettingTags.FORECAST_INTERVAL,
	            new ExpectBoolParam(false), true);
	    ExpectStructParam forecastStruct = new ExpectStructParam(new Parameter[] { forecast, forecastSpan,
	            forecastInterval });
	    tcmSupportedParams.addExpectParam(new ExpectParam(ScoreSettingTags.ENUM_FORECAST, forecastStruct, true));

	    // fit parameters
	    ExpectParam fit = new ExpectParam(ScoreSettingTags.DO_FIT, new ExpectBoolParam(false), true);
	    ExpectParam fitInterval = new ExpectParam(ScoreSettingTags.FIT_INTERVAL, new ExpectBoolParam(false), true);
	    tcmSupportedParams.addExpectParam(new ExpectParam(ScoreSettingTags.ENUM_FIT, new ExpectStructParam(new Parameter[] { fit,
	            fitInterval }), true));

	    // The struct is built only after all three time-series entries have been added, so it
	    // holds fieldSetting, forecast and fit; any time-series entry added after this line would
	    // be left out of it.
	    ExpectStructParam tcmSetting = new ExpectStructParam(tcmSupportedParams
	            .getParameterList());
	    supportedParams.addExpectParam(ScoreSettingTags.Param_TS_Settings, tcmSetting);

	    // AD params
	    supportedParams.addIntParam(ScoreSettingTags.Param_numberOfTopContributors,
	            ScoreSettingTags.DefaultValue_numberOfTopContributors,
	            ScoreSettingTags.MinValue_numberOfTopContributors,
	            ScoreSettingTags.MaxValue_numberOfTopContributors);

	    supportedParams.addBoolParam(ScoreSettingTags.Param_isTopContributions,
	            ScoreSettingTags.DefaultValue_isTopContributions);

	    // AS parameters
	    supportedParams.addStringParam(ScoreSettingTags.Param_AssocRuleCriterion,
	            ScoreSettingTags.Param_AssocRuleCriterionConf, AssocRuleCriterionType.valueBounds());
	    supportedParams.addBoolParam(ScoreSettingTags.Param_AssocRepeatPredications, false);
	    supportedParams.addBoolParam(ScoreSettingTags.Param_AssocEqualBasket, false);
	    // assocRuleCriterion and assocCheckBasket start at "confidence" and "isOutsideBasket" from
	    // ScoreSettingTags, and their allowed sets come from each type's valueBounds().
	    supportedParams.addStringParam(ScoreSettingTags.Param_AssocCheckBasket,
	            ScoreSettingTags.Param_AssocIsOutsideBasket, AssocCheckBasketType.valueBounds());

	    // assocNameTable is a list whose single element template is a struct of three strings, so
	    // each row carries a name, an originalName and a predicate.
	    ExpectParam assocNameTable = new ExpectParam(ScoreSettingTags.Param_AssocNameTable, new ExpectListParam(
	            new ParamValue[] { new ExpectStructParam(
	                    new Parameter[] {
	                            new ExpectParam(ScoreSettingTags.Param_AssocNameTable_Name, new ExpectStringParam()),
	                            new ExpectParam(ScoreSettingTags.Param_AssocNameTable_OriginalName, new ExpectStringParam()),
	                            new ExpectParam(ScoreSettingTags.Param_AssocNameTable_Predicate, new ExpectStringParam()) }) }));
	    supportedParams.addExpectParam(assocNameTable);

	    supportedParams.addBoolParam(ScoreSettingTags.Param_AssocIsOnlyOutputValue, false);
	    supportedParams.addBoolParam(ScoreSettingTags.Param_AssocIsOutputOrigInterval, false);

	    // All three NN and KNN flags are registered with true.
	    supportedParams.addBoolParam(ScoreSettingTags.Param_IsTreatInvalidValueAsMissing, true);
	    supportedParams.addBoolParam(ScoreSettingTags.Param_IsOnlyOutOutputField, true);
	    supportedParams.addBoolParam(ScoreSettingTags.Param_IsConsiferOutputField, true);
        // Bayesian network draws start at 30000 with a floor of 10, while tune starts at 20000 and
        // may go as low as 0.
        supportedParams.addIntParam(ScoreSettingTags.Param_BayNetDraws, 30000, 10, Integer.MAX_VALUE);
        supportedParams.addIntParam(ScoreSettingTags.Param_BayNetTune, 20000, 0, Integer.MAX_VALUE);
	}
	
	/**
	 * Wraps an ExpectIntParam in an anonymous subclass whose instance initializer sets minValue
	 * and maxValue after the superclass constructor has run, widening the int bounds to long; for
	 * forecastSpan this gives a value of 1 with minValue 1 and maxValue 10.
	 */
	private static ExpectParam newIntParameter(String expectParamName, int defaultValue, int min, int max,
            boolean optional) {
        return new ExpectParam(expectParamName, new ExpectIntParam(Integer.valueOf(defaultValue)) {
            {
                minValue = (long) min;
                maxValue = (long) max;
            }
        }, optional);
    }

    /**
     * Builds a list whose element template is itself a list of strings, so each series ID entry is
     * a list of strings rather than a single string.
     */
    private static ExpectParam newSeriesIDListParameter(String expectParamName, boolean optional) {
        ParamValue[] values = new ParamValue[] { new ExpectListParam(new ParamValue[] { new ExpectStringParam() }) };
        return new ExpectParam(expectParamName, new ExpectListParam(values), optional);
    }

    /**
     * A flat list whose one element template is a string, used here for the dimension field names.
     */
    private static ExpectListParam newStringListParam() {
        ParamValue values = new ExpectStringParam();
        return new ExpectListParam(new ParamValue[] { values });
    }

	/**
	 * Class initialization guarantees the static block has finished before this runs, so callers
	 * see the full catalogue, including the TimeSeriesSettings struct.
	 */
	public static Parameters getSupportedParameters() {
		return supportedParams.getParameters();
	}
}
