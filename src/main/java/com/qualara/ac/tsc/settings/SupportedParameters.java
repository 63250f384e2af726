/*
 * Declares, once at class load, the names, defaults, bounds and optionality of the parameters
 * accepted by three time-series model builds: ES, Arima and expert. Each build has its own
 * ExpectParamGenerator, filled by its own static block and read through a matching getter that
 * returns that generator's Parameters. The shared static helpers add groups of settings common to
 * several builds (performance, score and export, model output) or build repeated shapes such as
 * field-name lists, so editing a helper changes every build that calls it. Static fields and
 * blocks run in source order, so the three generators exist before the blocks fill them.
 */
package com.qualara.ac.tsc.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.OutlierType;
import com.qualara.ac.tsc.model.BFSharedConst.TSFunctionType;
import com.qualara.ac.tsc.outlier.OutlierDetectMethod;
import com.qualara.ac.tsc.output.TrendSeasonType;
import com.qualara.ac.tsc.score.settings.TSScoreSupportedParameters;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.types.IntParamType;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

/**
 * To manage all support parameters of AC-Time Series modelling.
 */
public class SupportedParameters {
	/**
	 * Filled only by the first static block; the next two generators are likewise filled by the
	 * second and third blocks respectively.
	 */
	private static final ExpectParamGenerator esSupportedParams = new ExpectParamGenerator();
	private static final ExpectParamGenerator arimaSupportedParams = new ExpectParamGenerator();
	private static final ExpectParamGenerator expertSupportedParams = new ExpectParamGenerator();
	static {
		//target predict list
		{
			//re-est target list
			ExpectParam esTrendType4Reest = new ExpectParam("trendType", new ExpectStringParam(TrendSeasonType.none
					.toString(), TrendSeasonType.trendBounds()), true);
			ExpectParam esSeasonType4Reest = new ExpectParam("seasonType", new ExpectStringParam(TrendSeasonType.none
					.toString(), TrendSeasonType.seasonBounds()), true);
			// Re-estimation model type carries only trend and season, each optional and defaulting
			// to none, unlike esModelType below, which also has a second season.
			ExpectStructParam esModelType4Reest = new ExpectStructParam(esTrendType4Reest, esSeasonType4Reest);
			esSupportedParams.addBoolParam("isBuild4Reest", false);
			// The list itself is required (optional flag false); in each entry targetList is
			// required while targetExcludeList and esModelType4Reest may be omitted.
			esSupportedParams.addExpectParam(new ExpectParam("targetPredictorList", new ExpectListParam(
					new ExpectStructParam(newFieldListParameter("targetList", false),
							newFieldListParameter("targetExcludeList", true),
							new ExpectParam("esModelType4Reest", esModelType4Reest, true))), false));
		}

		// Defaults to kNone; accepted values come from TSFunctionType.valueBounds().
		esSupportedParams.addStringParam("transformationType", TSFunctionType.kNone.toString(), TSFunctionType
				.valueBounds());

		// Default 24 lags, at least 1; all three blocks declare maxNumLags with the same default
		// and range.
		esSupportedParams.addIntParam("maxNumLags", 24, 1, Integer.MAX_VALUE);

		ExpectParam esTrendType = new ExpectParam("trendType", new ExpectStringParam(TrendSeasonType.none.toString(),
				TrendSeasonType.trendBounds()), true);
		ExpectParam esSeasonType = new ExpectParam("seasonType", new ExpectStringParam(TrendSeasonType.none.toString(),
				TrendSeasonType.seasonBounds()), true);
		ExpectParam esSecondSeasonType = new ExpectParam("secondSeasonType", new ExpectStringParam(
				TrendSeasonType.none.toString(), TrendSeasonType.seasonBounds()), true);
		// Trend is bounded by trendBounds() and both seasons by seasonBounds(); each is optional
		// and defaults to none.
		ExpectStructParam esModelType = new ExpectStructParam(esTrendType, esSeasonType, esSecondSeasonType);
		esSupportedParams.addExpectParam(new ExpectParam("esModelType", esModelType, true));
		// Besides forecast, fit and common score parameters, this also adds the three export flags
		// from outputSetttings.
		addScoreSetttings(esSupportedParams);

		// The anonymous ExpectIntParam subclass sets minValue and maxValue in an instance
		// initializer, so each season entry must be at least 1; the whole list is optional.
		esSupportedParams.addExpectParam(new ExpectParam("seasons", new ExpectListParam(new ExpectIntParam() {
			{
				minValue = 1L;
				maxValue = (long) Integer.MAX_VALUE;
			}
		}), true));
		// ES and expert accept only the two literal strings here, whereas Arima takes its allowed
		// values from OutlierDetectMethod.valueBounds().
		esSupportedParams.addStringParam("outlierDetectMethod", OutlierDetectMethod.ENO.toString(), new String[] {
				"non", "auto"});
		esSupportedParams.addRealParam("esOutlierThreshold", 0.95, 0.0, 1.0, false, true);
		esSupportedParams.addIntParam("esOutlierTopNumber", 10, 1, Integer.MAX_VALUE);
		addPerformanceSettings(esSupportedParams);
		esSupportedParams.addBoolParam("interestingness", false);
		// The trailing four values sum to 1 (0.5 + 0.25 + 0.125 + 0.125); the expert block's four
		// 0.25 values sum to 1 as well.
		esSupportedParams.addRealListParam("interestingnessWeight", 0.0, 1.0, 0.5, 0.25, 0.125, 0.125);
	}

	static {
		//target predict list
		arimaSupportedParams.addExpectParam(new ExpectParam("targetPredictorList", new ExpectListParam(
				new ExpectStructParam(newFieldListParameter("targetList", false), newFieldListParameter(
						"targetExcludeList", true), newFieldListParameter("predictorIncludeList", true),
						newFieldListParameter("predictorExcludeList", true))), false));
		//max num lags
		arimaSupportedParams.addIntParam("maxNumLags", 24, 1, Integer.MAX_VALUE);
		// Declared only for Arima, defaulting to true.
		arimaSupportedParams.addBoolParam("isIncludeConst", true);
		arimaSupportedParams.addStringParam("outlierDetectMethod", OutlierDetectMethod.ENO.toString(), OutlierDetectMethod
				.valueBounds());
		// Entries may be any OutlierType name or "additivePatch", via getNewOutlierTypeList; no
		// default value is given.
		arimaSupportedParams.addExpectParam(new ExpectParam("outlierTypeList", new ExpectListParam(
				new ExpectStringParam(null, getNewOutlierTypeList())), true));
		// Optional list; each entry needs a targetList and an outlierTimePoints list. Inside each
		// time-point struct, timePoints (ints of at least 0), stdTimePoints (ints with no bounds
		// set here) and nonStdTimePoints (lists of int lists) are optional, while outlierType is
		// required and defaults to kOAdditive.
		arimaSupportedParams.addExpectParam(new ExpectParam("targetOutlierTimePoints", new ExpectListParam(
				new ExpectStructParam(newFieldListParameter("targetList", false), new ExpectParam("outlierTimePoints",
						new ExpectListParam(new ExpectStructParam(new ExpectParam("timePoints", new ExpectListParam(
								new ExpectIntParam() {
									{
										minValue = 0L;
										maxValue = (long) Integer.MAX_VALUE;
									}
								}), true),
								new ExpectParam("stdTimePoints", new ExpectListParam(new ExpectIntParam()), true),
								new ExpectParam("nonStdTimePoints", new ExpectListParam(
										new ExpectListParam(new IntParamType())), true),
								new ExpectParam("outlierType", new ExpectStringParam(OutlierType.kOAdditive.toString(),
										OutlierType.valueBounds()), false))), false))), true));
		// Per target, the noSeasonal, seasonal and secondSeasonal order lists hold ints defaulting
		// to 0 and bounded below by 0, and a per-target transformationType overrides nothing else
		// here but is bounded like the top-level ES one.
		arimaSupportedParams.addExpectParam(new ExpectParam("targetOrderList", new ExpectListParam(
				new ExpectStructParam(newFieldListParameter("targetList", false), new ExpectParam("noSeasonal",
						new ExpectListParam(new ExpectIntParam(0) {
							{
								minValue = 0L;
								maxValue = (long) Integer.MAX_VALUE;
							}
						}), true), new ExpectParam("seasonal", new ExpectListParam(new ExpectIntParam(0) {
					{
						minValue = 0L;
						maxValue = (long) Integer.MAX_VALUE;
					}
				}), true), new ExpectParam("secondSeasonal", new ExpectListParam(new ExpectIntParam(0) {
					{
						minValue = 0L;
						maxValue = (long) Integer.MAX_VALUE;
					}
				}), true), new ExpectParam("transformationType", new ExpectStringParam(TSFunctionType.kNone.toString(),
						TSFunctionType.valueBounds()), true))), true));
		// Pairs a required target list with a required predictor list; unlike targetOrderList it
		// has no secondSeasonal but adds a scalar delay, default 0 and at least 0.
		arimaSupportedParams.addExpectParam(new ExpectParam("TFOrderList", new ExpectListParam(
				new ExpectStructParam(newFieldListParameter("targetList", false),
						newFieldListParameter("predictorList", false), new ExpectParam("noSeasonal", new ExpectListParam(
								new ExpectIntParam(0) {
									{
										minValue = 0L;
										maxValue = (long) Integer.MAX_VALUE;
									}
								}), true),
						new ExpectParam("seasonal", new ExpectListParam(new ExpectIntParam(0) {
							{
								minValue = 0L;
								maxValue = (long) Integer.MAX_VALUE;
							}
						}), true), new ExpectParam("transformationType", new ExpectStringParam(
								TSFunctionType.kNone.toString(), TSFunctionType.valueBounds()), true),
						new ExpectParam("delay", new ExpectIntParam(0) {
							{
								minValue = 0L;
								maxValue = (long) Integer.MAX_VALUE;
							}
						}, true))), true));
		addPerformanceSettings(arimaSupportedParams);
		addScoreSetttings(arimaSupportedParams);

		// Adds isOutputPredictorLaggedData; only Arima and expert call this, so ES has no such
		// flag.
		addModelOutputSetttings(arimaSupportedParams);
		arimaSupportedParams.addExpectParam(new ExpectParam("seasons", new ExpectListParam(new ExpectIntParam() {
			{
				minValue = 1L;
				maxValue = (long) Integer.MAX_VALUE;
			}
		}), true));
		// Declared for Arima and expert, defaulting to false; ES has no isComputePI.
		arimaSupportedParams.addBoolParam("isComputePI", false);
		arimaSupportedParams.addBoolParam("interestingness", false);
		arimaSupportedParams.addRealListParam("interestingnessWeight", 0.0, 1.0, 0.5, 0.25, 0.125, 0.125);
	}

	static {
		//target predict list
		expertSupportedParams.addExpectParam(new ExpectParam("targetPredictorList", new ExpectListParam(
				new ExpectStructParam(newFieldListParameter("targetList", false), newFieldListParameter(
						"targetExcludeList", true), newFieldListParameter("predictorEventList", true),
						newFieldListParameter("predictorSeriesList", true), newFieldListParameter("predictorForceList",
								true), newFieldListParameter("predictorExcludeList", true))), false));
		//max num lags
		expertSupportedParams.addIntParam("maxNumLags", 24, 1, Integer.MAX_VALUE);
		// Each entry must be one of the three listed model type names; the string default is
		// empty.
		expertSupportedParams.addExpectParam(new ExpectParam("expertModelTypeList", new ExpectListParam(
				new ExpectStringParam("", new String[] {TSModelType.ES.toString(), TSModelType.Arima.toString(),
						TSModelType.ExhaustiveArima.toString()})), true));

		expertSupportedParams.addStringParam("outlierDetectMethod", OutlierDetectMethod.ENO.toString(), new String[] {
				"non", "auto"});
		expertSupportedParams.addExpectParam(new ExpectParam("outlierTypeList", new ExpectListParam(
				new ExpectStringParam(null, getNewOutlierTypeList())), true));
		expertSupportedParams.addBoolParam("isConsiderSeason", true);
		// At most 10 models and at least 1, default 1.
		expertSupportedParams.addIntParam("maxOutputModels", 1, 1, 10);
		expertSupportedParams.addStringParam("modelSelectCriterion", ModelSelectCriterion.NBIC.toString(),
				ModelSelectCriterion.valueBounds());
		expertSupportedParams.addStringParam("forecastMethod", ForecastMethod.MultiStep.toString(), ForecastMethod
				.valueBounds());
		// numOfMaxTestSet (default 20) and numOfTestSet (default 5) are bounded independently,
		// with no check here that one stays within the other.
		expertSupportedParams.addIntParam("numOfMaxTestSet", 20, 1, Integer.MAX_VALUE);
		expertSupportedParams.addIntParam("numOfTestSet", 5, 1, Integer.MAX_VALUE);
		expertSupportedParams.addStringParam("searchType", ExhaustiveArimaType.LagRange.toString(),
				ExhaustiveArimaType.valueBounds());
		// sumT1 ranges 0 to 10 with default 5; sumT2 below ranges 0 to 5 with default 2.
		expertSupportedParams.addIntParam("sumT1", 5, 0, 10);
		expertSupportedParams.addIntParam("sumT2", 2, 0, 5);
		// Four-value lists bounded 0 to 10, defaults 5,5,2,2 for max and all zeros for min; the
		// two diff lists below hold two values within 0 to 5. Nothing here checks that each min
		// stays below its max.
		expertSupportedParams.addIntListParam("maxIndividualList", 0, 10, 5, 5, 2, 2);
		expertSupportedParams.addIntListParam("minIndividualList", 0, 10, 0, 0, 0, 0);
		expertSupportedParams.addIntListParam("maxDiffList", 0, 5, 2, 1);
		expertSupportedParams.addIntListParam("minDiffList", 0, 5, 0, 0);
		// Entries are restricted to ESModelType.valueBounds() and have no default.
		expertSupportedParams.addExpectParam(new ExpectParam("expertEsModelList", new ExpectListParam(
				new ExpectStringParam(null, ESModelType.valueBounds())), true));
		addPerformanceSettings(expertSupportedParams);
		addScoreSetttings(expertSupportedParams);
		expertSupportedParams.addExpectParam(new ExpectParam("seasons", new ExpectListParam(new ExpectIntParam() {
			{
				minValue = 1L;
				maxValue = (long) Integer.MAX_VALUE;
			}
		}), true));
		// Defaults to AVERAGE from WeightType.valueBounds().
		expertSupportedParams.addStringParam("weightType", WeightType.AVERAGE.toString(), WeightType.valueBounds());
		// Default 0.05 within 0 to 1; note the final flag differs from esOutlierThreshold below,
		// which passes true.
		expertSupportedParams.addRealParam("significantLevel", 0.05, 0.0, 1.0, false, false);
		expertSupportedParams.addRealParam("esOutlierThreshold", 0.95, 0.0, 1.0, false, true);
		expertSupportedParams.addIntParam("esOutlierTopNumber", 10, 1, Integer.MAX_VALUE);
		expertSupportedParams.addBoolParam("isComputePI", false);
		addModelOutputSetttings(expertSupportedParams);
		expertSupportedParams.addBoolParam("interestingness", false);
		expertSupportedParams.addRealListParam("interestingnessWeight", 0.0, 1.0, 0.25, 0.25, 0.25, 0.25);
	}

	/**
	 * @return ES Parameters
	 */
	public static Parameters getESSupportedParameters() {
		// Returns whatever the ES generator holds, which is complete once the class's static
		// blocks have finished.
		return esSupportedParams.getParameters();
	}

	/**
	 * @return Arima Parameters
	 */
	public static Parameters getArimaSupportedParameters() {
		return arimaSupportedParams.getParameters();
	}

	/**
	 * Copies OutlierType.valueBounds() into an array one slot longer and puts "additivePatch" in
	 * the last slot; for example, four bound names give a five-element array with "additivePatch"
	 * at index 4. Each call builds a new array, so the Arima and expert blocks get separate
	 * copies.
	 */
	public static String[] getNewOutlierTypeList() {
		String[] oldOutlierType = OutlierType.valueBounds();
		String[] newOutlierTypeList = new String[oldOutlierType.length + 1];
		for (int i = 0; i < oldOutlierType.length; i++) {
			newOutlierTypeList[i] = oldOutlierType[i];
		}
		newOutlierTypeList[oldOutlierType.length] = "additivePatch";
		return newOutlierTypeList;
	}

	/**
	 * @return ES &Arima Parameters
	 */
	public static Parameters getExpertSupportedParameters() {
		return expertSupportedParams.getParameters();
	}

	/**
	 * The inner string-list param is placed in a one-element array that is handed to the outer
	 * ExpectListParam; every target and predictor field list in the three blocks is built this
	 * way, while newFieldParameter below uses a single string list instead.
	 */
	public static ExpectParam newFieldListParameter(String name, boolean optional) {
		ExpectListParam[] innerList = new ExpectListParam[1];
		innerList[0] = new ExpectListParam(new ExpectStringParam());
		return new ExpectParam(name, new ExpectListParam(innerList), optional);
	}

	/**
	 * Sets an explicit default; the overload below passes none to ExpectBoolParam.
	 */
	public static ExpectParam newBooleanParameter(String name, boolean defaultValue, boolean optional) {
		return new ExpectParam(name, new ExpectBoolParam(defaultValue), optional);
	}

	public static ExpectParam newBooleanParameter(String name, boolean optional) {
		return new ExpectParam(name, new ExpectBoolParam(), optional);
	}

	/**
	 * The anonymous subclass widens min and max to long and assigns them in its instance
	 * initializer, after the constructor has received the default; the parameters are final so the
	 * initializer can capture them.
	 */
	public static ExpectParam newIntParameter(final String name, int defaultValue, final int min, final int max,
			boolean optional) {
		return new ExpectParam(name, new ExpectIntParam(defaultValue) {
			{
				minValue = (long) min;
				maxValue = (long) max;
			}
		}, optional);
	}

	/**
	 * Same bounds handling as the overload above, but without a default value.
	 */
	public static ExpectParam newIntParameter(final String name, final int min, final int max, boolean optional) {
		return new ExpectParam(name, new ExpectIntParam() {
			{
				minValue = (long) min;
				maxValue = (long) max;
			}
		}, optional);
	}

	public static ExpectParam newFieldParameter(String name, boolean optional) {
		return new ExpectParam(name, newStringListParam(), optional);
	}

	public static ExpectListParam newStringListParam() {
		return new ExpectListParam(new ExpectStringParam());
	}

	/**
	 * Called by all three blocks; the forecast call passes the flags false and true, the common
	 * call passes false, and the export flags from outputSetttings are added last.
	 */
	public static void addScoreSetttings(ExpectParamGenerator supportedParams) {
		TSScoreSupportedParameters.addForecastParms(supportedParams, false, true);
		TSScoreSupportedParameters.addFitParms(supportedParams);
		TSScoreSupportedParameters.addCommonParms(supportedParams, false);
		outputSetttings(supportedParams);
	}

	public static void addModelOutputSetttings(ExpectParamGenerator supportedParams) {
		supportedParams.addBoolParam("isOutputPredictorLaggedData", false);
	}

	public static void addPerformanceSettings(ExpectParamGenerator supportedParams) {
		// Default AUTO_SELECT, any ParallelMode string value accepted; minModelsPerJobs below must
		// be at least 1.
		supportedParams.addStringParam("parallelMode", ParallelMode.AUTO_SELECT.toString(), ParallelMode
				.allStringValues());
		supportedParams.addIntParam("minModelsPerJobs", 1, 1, Integer.MAX_VALUE);
		//Value range 1 - 1024  Default value 128.
		supportedParams.addIntParam("parallelModeThreshold", 128, 1, 1024);
	}

	/**
	 * Only isExportModels4NoSplit defaults to true; the split export and scoring-only build flags
	 * default to false.
	 */
	public static void outputSetttings(ExpectParamGenerator supportedParams) {
		supportedParams.addBoolParam("isExportModels4NoSplit", true);
		supportedParams.addBoolParam("isExportModels4Split", false);
		supportedParams.addBoolParam("isBuildScoringModelOnly", false);
	}
}
