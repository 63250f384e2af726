/*
 * Builds, once when the class loads, the table of parameters that series processing accepts, each
 * with a type, a value and, where given, a range or an allowed-string list. getSupportedParameters
 * hands that table out. A static initializer fills one shared generator, both directly and through
 * the private helpers, which add to the same static instance. In the shown code the helpers run
 * only from that block, so every registration is made before any caller can reach the getter.
 * Settings backed by this package's enums take their allowed strings from allStringValues, so
 * adding an enum constant widens the accepted values without touching this class.
 */
package com.qualara.ac.tsdp.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.actimeseries.datetime.DayOfWeek;
import com.qualara.ac.actimeseries.datetime.PeriodCalculateRule;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.tsdp.distribution.DistributionMethod;
import com.qualara.ac.tsdp.manipulation.ManipFunType;
import com.qualara.ac.tsdp.missimputing.MissImputingType;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.AnyStructParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

public class TSDPSupportedParameters {

	/**
	 * Static initializers run in textual order, so this field is set before the static block below
	 * uses it. If the two were swapped, the block would dereference a null generator.
	 */
	private static final ExpectParamGenerator parameters = new ExpectParamGenerator();

	static {
		// definition
		parameters.addStringParam(TSDPParamConstants.DATE_TIME_FIELD, "");
		parameters.addStringListParam(TSDPParamConstants.SPLIT_FIELD_LIST);
		parameters.addStringListParam(TSDPParamConstants.DIM_FIELD_LIST);
		parameters.addStringListParam(TSDPParamConstants.METRIC_FIELD_LIST);
		parameters.addStringListParam(TSDPParamConstants.CYCLIC_FIELD_LIST);
		// Allowed strings come from each enum's allStringValues, with UNKNOWN and PARAMETERS as
		// the given values.
		parameters.addStringParam(TSDPParamConstants.MRJOB_TYPE, MRJobType.UNKNOWN.toString(), MRJobType.allStringValues());
		parameters.addStringParam(TSDPParamConstants.SETTING_SOURCE, SettingSource.PARAMETERS.toString(), SettingSource.allStringValues());
		parameters.addIntParam(TSDPParamConstants.USER_SPECIFIED_PERIOD, 0, 0, Integer.MAX_VALUE);
		// The series filter list is added as a prebuilt Parameter rather than through a typed add
		// call, because its shape is a nested list built in createFilterParamList.
		parameters.addParam(createFilterParamList());
		
		// Each helper adds its own disjoint set of keys to the same shared generator.
		addValuesRangeParams();
		addTransposeParams();
		addTransformationParams();
		// The distinct-value limit is given 10000 with a floor of 101.
		parameters.addIntParam(TSDPParamConstants.MAX_NUM_OF_DISTINCT_VALUES,
				10000, 101, Integer.MAX_VALUE);
		parameters.addBoolParam(TSDPParamConstants.COLLECT_VALS_FOR_DIM,
				false);
		// RECENT is the given formula, and MISSING is the only other allowed value.
		parameters.addStringParam(TSDPParamConstants.DATA_QUALITY_SCORE_FORMULA, 
				DataQualityScoreFormula.RECENT.toString(), 
				DataQualityScoreFormula.allStringValues());
		
		addExtendValsParams();
		
	}

	/**
	 * Returns what the generator builds from the registrations made in the static block. Class
	 * initialization finishes before this static method runs, so callers see every key.
	 */
	public static Parameters getSupportedParameters() {
		return parameters.getParameters();
	}
	
	/**
	 * Value-range selection is given NONE, the offset is given 0 with a floor of 0, and the
	 * kept-value count is given 5000 with a floor of 2.
	 */
	private static void addValuesRangeParams() {
		parameters.addStringParam(TSDPParamConstants.VALUES_SEL_STRATEGY,
				ValuesSelStrategy.NONE.toString(),
				ValuesSelStrategy.allStringValues());
		parameters.addExpectParam(new ExpectParam(
				TSDPParamConstants.STD_START_TIME, new ExpectRealParam(), true));
		parameters.addExpectParam(new ExpectParam(
				TSDPParamConstants.STD_END_TIME, new ExpectRealParam(), true));
		// The (Long) cast selects the ExpectIntParam constructor overload that takes a Long, and
		// passes it null for the list elements.
		parameters.addExpectParam(new ExpectParam(
				TSDPParamConstants.NON_STD_START_TIME, new ExpectListParam(
						new ExpectIntParam((Long) null)), true));
		parameters.addExpectParam(new ExpectParam(
				TSDPParamConstants.NON_STD_END_TIME, new ExpectListParam(
						new ExpectIntParam((Long) null)), true));
		parameters.addIntParam(TSDPParamConstants.OFFSET, 0, 0, Integer.MAX_VALUE);
		parameters.addIntParam(TSDPParamConstants.NUM_OF_KEPT_VALUES, 5000, 2, Integer.MAX_VALUE);
	}

	/**
	 * Registers transpose and timeline keys. Each int and real here is given a value inside its
	 * range, for example 7 within 1 to 7 for days per week, or 0 within 0 to 23 for the start
	 * hour.
	 */
	private static void addTransposeParams() {
		parameters.addBoolParam(TSDPParamConstants.ENCODER_SERIES_ID, true);
		parameters.addIntParam(TSDPParamConstants.NUM_OF_RECORDS_PER_EMIT, 1000, 1, 1000000);
		parameters.addBoolParam(TSDPParamConstants.AUTO_ADJUST_PERFORMANCE, true);
		parameters.addIntParam(TSDPParamConstants.NUM_SERIES_PER_REDUCER, 10000, 1, Integer.MAX_VALUE);
		parameters.addIntParam(TSDPParamConstants.NUM_OF_VALUES_PER_TIME_IN_ONE_BLOCK, 20, 1, Integer.MAX_VALUE);
		parameters.addRealParam(TSDPParamConstants.MAPPER_GROUP_RATIO, 1.0, 0.0, Double.POSITIVE_INFINITY);
		parameters.addExpectParam(new ExpectParam(TSDPParamConstants.GROUP_TYPE, new AnyStructParam(), true));
		parameters.addStringParam(TSDPParamConstants.INPUT_INTERVAl, TimeInterval.UNKNOWN.toString(), TimeInterval.inputStringValues());
		parameters.addStringParam(TSDPParamConstants.OUTPUT_INTERVAL, TimeInterval.UNKNOWN.toString(), TimeInterval.allStringValues());
		parameters.addIntParam(TSDPParamConstants.NUM_OF_DAYS_PER_WEEK, 7, 1, 7);
		parameters.addStringParam(TSDPParamConstants.START_DAY_OF_WEEK, DayOfWeek.MONDAY.toString(), DayOfWeek.allStringValues());
		parameters.addIntParam(TSDPParamConstants.NUM_OF_VALID_POINTS_PER_DAY, 24, 1, 24);
		parameters.addIntParam(TSDPParamConstants.NUM_OF_HOURS_PER_DAY, 24, 1, 24);
		parameters.addIntParam(TSDPParamConstants.START_HOUR_OF_DAY, 0, 0, 23);
		parameters.addIntParam(TSDPParamConstants.INCREMENTS, 1, 1, Integer.MAX_VALUE);
		parameters.addStringParam(TSDPParamConstants.PERIOD_CALCULATE_RULE, PeriodCalculateRule.OPT_0.toString(), PeriodCalculateRule.allStringValues());
		// The anonymous ExpectIntParam subclass sets its inherited minValue and maxValue in an
		// instance initializer, bounding each period in the list to 1 through Long.MAX_VALUE. The
		// offset list below does the same with 0 as its floor.
		parameters.addExpectParam(new ExpectParam(TSDPParamConstants.CYC_PERIOD_LIST,
				new ExpectListParam(new ExpectIntParam() {
					{
						minValue = 1l;
						maxValue = Long.MAX_VALUE;
					}
				}), true));
		parameters.addExpectParam(new ExpectParam(TSDPParamConstants.CYC_OFFSET_LIST,
				new ExpectListParam(new ExpectIntParam() {
					{
						minValue = 0l;
						maxValue = Long.MAX_VALUE;
					}
				}), true));
		parameters.addIntParam(TSDPParamConstants.AGGREGATE_LEVEL, 0, 0, Integer.MAX_VALUE);
		// The inner period offset uses a no-argument ExpectIntParam, so unlike the cycle lists it
		// sets no bounds here.
		parameters.addExpectParam(new ExpectParam(TSDPParamConstants.INNER_PERIOD_OFFSET, new ExpectIntParam(), true));

	}

	/**
	 * Registers missing-value, noise and distribution settings. Imputation is given LINEAR_INTERP,
	 * and both K parameters are given 2 with a floor of 1.
	 */
	private static void addTransformationParams() {
		// missing
		parameters.addRealParam(TSDPParamConstants.MISSING_VALUE_HANDLING_THRESHOLD, 0.5, 0.0, 1.0);
		parameters.addRealParam(TSDPParamConstants.LOW_QUALITY_SCORE_THRESHOLD, 0.65, 0.0, 1.0);
		parameters.addRealParam(TSDPParamConstants.CONSTANT_VALUE_HANDLING_THRESHOLD, 0.001 , 0.0 , Double.MAX_VALUE);
		parameters.addBoolParam(TSDPParamConstants.EXPORT_SERIES_QUALITY, false);
		parameters.addStringParam(TSDPParamConstants.MISS_IMPUT_TYPE, MissImputingType.LINEAR_INTERP.toString(), MissImputingType.allStringValues());
		parameters.addIntParam(TSDPParamConstants.K_MEAN_PARAM, 2, 1, Integer.MAX_VALUE);
		parameters.addIntParam(TSDPParamConstants.K_MEDIAN_PARAM, 2, 1, Integer.MAX_VALUE);
		parameters.addExpectParam(new ExpectParam(
				TSDPParamConstants.STD_MISSING_IMPUT_END_POINT,
				new ExpectIntParam(), true));
		parameters.addExpectParam(new ExpectParam(
				TSDPParamConstants.NONSTD_MISSING_IMPUT_END_POINT, new ExpectListParam(
						new ExpectIntParam((Long) null)), true));

		// noise
		parameters.addStringParam(TSDPParamConstants.MANIP_FUNC, ManipFunType.NONE.toString(), ManipFunType.allStringValues());
		// Aggregation type, like distribution type below, is declared as any structure rather than
		// as a string limited to an enum's names.
		parameters.addExpectParam(new ExpectParam(
				TSDPParamConstants.AGGREGATION_TYPE, new AnyStructParam(),
				true));

		// distribution
		parameters.addBoolParam(TSDPParamConstants.ONE_DAY_FOR_HOURS_CROSS_DAY, false);
		parameters.addStringParam(TSDPParamConstants.DISTRIBUTION_METHOD, DistributionMethod.STEP.toString(), DistributionMethod.allStringValues());
		parameters.addExpectParam(new ExpectParam(
				TSDPParamConstants.DISTRIBUTION_TYPE, new AnyStructParam(),
				true));
	}
	
	/**
	 * Wraps an ExpectListParam whose elements are themselves lists of AnyStructParam values, so
	 * the series filter setting nests two list levels.
	 */
	private static Parameter createFilterParamList() {
		return new Parameter(TSDPParamConstants.SERIES_FILTER_LIST, new ExpectListParam(new ParamValue[] {new ExpectListParam(new ParamValue[] {
						new AnyStructParam()
						})}));
	}
	private static void addExtendValsParams() {
		parameters.addBoolParam(TSDPParamConstants.IS_ENTEND_RECORDS, false);
		// The extension record count is given 3 with a floor of 1. The recent-point count is given
		// 3 with a floor of 2, so it never averages fewer than two points.
		parameters.addIntParam(TSDPParamConstants.EXTEND_RECORD_NUM, 3, 1, Integer.MAX_VALUE);
		parameters.addIntParam(TSDPParamConstants.RECENT_POINT_NUM, 3, 2, Integer.MAX_VALUE);
		// The literal equals TSDPParamConstants.FUTURE_METRIC_VALUES, so the two must change
		// together. Each list element is an ExpectStructParam wrapping AnyStructParam.
		ExpectParam futureValsForMetric = new ExpectParam("extendMetricVals", 
				new ExpectListParam(new ExpectStructParam(new AnyStructParam())));
		parameters.addExpectParam(futureValsForMetric);
	}

}
