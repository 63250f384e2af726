/*
 * Holds the string keys of the series processing settings, grouped by the stage they tune, plus
 * typed enum values for aggregation, distribution and grouping. TSDPSupportedParameters registers
 * most of these keys with a type, a value and a range or allowed-string list. A caller's parameter
 * must therefore use exactly the key text written here, and changing a string changes the accepted
 * parameter name.
 */
package com.qualara.ac.tsdp.settings;

import com.qualara.ac.tsdp.aggregation.AggregationType;
import com.qualara.ac.tsdp.distribution.DistributionType;
import com.qualara.ac.tsdp.group.GroupFunType;

public class TSDPParamConstants {

	// system settings
	public static final String MRJOB_TYPE = "mrJobType";

	// Settings from scripts or container
	public static final String SETTING_SOURCE = "settingSource";

	// Transpose related
	public static final String AUTO_ADJUST_PERFORMANCE = "autoAdjustPerformance";
	/**
	 * Transpose tuning keys. Registration gives numOfRecordsPerEmit 1000 within 1 to 1000000,
	 * numSeriesPerReducer 10000 and numOfValuesPerTimeInOneBlock 20 with a floor of 1, and
	 * mapperGroupRatio 1.0 within 0.0 to positive infinity.
	 */
	public static final String NUM_SERIES_PER_REDUCER = "numSeriesPerReducer";
	public static final String MAPPER_GROUP_RATIO = "mapperGroupRatio";
	public static final String NUM_OF_VALUES_PER_TIME_IN_ONE_BLOCK = "numOfValuesPerTimeInOneBlock";
	public static final String NUM_OF_RECORDS_PER_EMIT = "numOfRecordsPerEmit";
	public static final String ENCODER_SERIES_ID = "encodeSeriesID";

	// Series definition related
	public static final String SPLIT_FIELD_LIST = "splitFieldList";
	/**
	 * Series definition keys are each registered as a string list, except dateTimeField, which is
	 * a single string.
	 */
	public static final String DIM_FIELD_LIST = "dimFieldList";
	public static final String METRIC_FIELD_LIST = "metricFieldList";
	public static final String DATE_TIME_FIELD = "dateTimeField";
	public static final String CYCLIC_FIELD_LIST = "cyclicFieldList";
	
	// Series filter related
	public static final String SERIES_FILTER_LIST = "seriesFilterList";
	public static final String SERIES_FILTER = "seriesFilter";;
	public static final String SERIES_FILTER_DIMENSION = "dimension";;
	public static final String SERIES_FILTER_METRICS = "metrics";;
	public static final String SERIES_FILTER_VALUES = "values";
	public static final String SERIES_FILTER_EXCLUDE = "excludes";;
	public static final String SERIES_FILTER_EXCLUDE_METRIC = "excludeMetrics";

	// Timeline generating related
	public static final String INPUT_INTERVAl = "inputInterval";
	/**
	 * Both interval keys are given TimeInterval.UNKNOWN, but the input key accepts only
	 * TimeInterval.inputStringValues while the output key accepts allStringValues.
	 */
	public static final String OUTPUT_INTERVAL = "outputInterval";
	/**
	 * Calendar window keys: days per week range from 1 to 7 with MONDAY as the start day, valid
	 * points and hours per day range from 1 to 24, and the start hour ranges from 0 to 23.
	 */
	public static final String NUM_OF_DAYS_PER_WEEK = "numOfDaysPerWeek";
	public static final String START_DAY_OF_WEEK = "startDayOfWeek";
	public static final String NUM_OF_VALID_POINTS_PER_DAY = "numOfValidPointsPerDay";
	public static final String NUM_OF_HOURS_PER_DAY = "numOfHoursPerDay";
	public static final String START_HOUR_OF_DAY = "startHourOfDay";
	public static final String INCREMENTS = "increments";

	// period related
	public static final String PERIOD_CALCULATE_RULE = "periodCalculateRule";
	/**
	 * Both are registered as lists of ints: each period element is bounded below by 1 and each
	 * offset element by 0.
	 */
	public static final String CYC_PERIOD_LIST = "cycPeriodList";
	public static final String CYC_OFFSET_LIST = "cycOffsetList";

	// aggregation/grouping level related
	public static final String AGGREGATE_LEVEL = "aggreLevel";
	public static final String INNER_PERIOD_OFFSET = "innerPeriodOffset";
	/**
	 * The constant's name differs from its key text "period". It is registered as an int given 0,
	 * with 0 as its floor.
	 */
	public static final String USER_SPECIFIED_PERIOD = "period";

	// aggregation
	public static final String GROUP_TYPE = "groupType";
	/**
	 * GROUP_TYPE and AGGREGATION_TYPE are registered as AnyStructParam, as DISTRIBUTION_TYPE is,
	 * rather than as strings limited to an enum's names.
	 */
	public static final String AGGREGATION_TYPE = "aggregationType";

	// distribution related
	public static final String DISTRIBUTION_TYPE = "distributionType";
	public static final String DISTRIBUTION_METHOD = "distributionMethod";
	public static final String ONE_DAY_FOR_HOURS_CROSS_DAY = "oneDayForHoursCrossDay";


	// missing value imputation related
	public static final String MISS_IMPUT_TYPE = "missingImputType";
	public static final String K_MEAN_PARAM = "kMeanParam";
	public static final String K_MEDIAN_PARAM = "kMedianParam";
	/**
	 * Missing-value and low-quality thresholds are reals within 0.0 to 1.0, given 0.5 and 0.65.
	 * The constant-value threshold is given 0.001 within 0.0 to Double.MAX_VALUE.
	 */
	public static final String MISSING_VALUE_HANDLING_THRESHOLD = "missingValueHandlingThreshold";
	public static final String LOW_QUALITY_SCORE_THRESHOLD = "lowQualityScoreThreshold";
	public static final String CONSTANT_VALUE_HANDLING_THRESHOLD = "constValueHandlingThreshold";
	public static final String EXPORT_SERIES_QUALITY = "exportQuality";

	// values range related
	public static final String VALUES_SEL_STRATEGY = "valuesSelStrategy";
	/**
	 * The std start and end times are single reals, while their non-std counterparts are lists of
	 * ints.
	 */
	public static final String STD_START_TIME = "stdStartTime";
	public static final String STD_END_TIME = "stdEndTime";
	public static final String NON_STD_START_TIME = "nonStdStartTime";
	public static final String NON_STD_END_TIME = "nonStdEndTime";
	public static final String NUM_OF_KEPT_VALUES = "numOfKeptValues";
	public static final String OFFSET = "offset";

	// default value
	public final static AggregationType DEFAULT_AGGREGATION = AggregationType.SUM;
	/**
	 * These are typed enum values, not keys. Regular grouping takes MEAN and irregular grouping
	 * takes SUM.
	 */
	public final static DistributionType DEFAULT_DISTRIBUTION = DistributionType.SUM;
	public final static GroupFunType DEFAULT_GROUP_REGULAR  = GroupFunType.MEAN;
	public final static GroupFunType DEFAULT_GROUP_IRREGULAR  = GroupFunType.SUM;

	public static final String MANIP_FUNC = "manipulationFunc";

	public static final String MAX_NUM_OF_DISTINCT_VALUES = "maxNOfDistinctValues";
	public static final String COLLECT_VALS_FOR_DIM = "collectValsForDim";
	public static final String MAX_TIME_POINTS_LIMIT = "outputTimePointsLimit";

	/**
	 * The std end point is one int, while the non-std end point is a list of ints.
	 */
	public static final String STD_MISSING_IMPUT_END_POINT = "stdMissingImputEndPoint";
	public static final String NONSTD_MISSING_IMPUT_END_POINT = "nonStdMissingImputEndPoint";

	// data quality score related
	public static final String DATA_QUALITY_SCORE_FORMULA = "dataQualityScoreFormula";
	
	// append future values.
	public static final String IS_ENTEND_RECORDS = "isExtendRecords";
	/**
	 * extendMetricVals is registered as a list of structs. The extension count is given 3 with a
	 * floor of 1, and the recent-point count is given 3 with a floor of 2.
	 */
	public static final String FUTURE_METRIC_VALUES = "extendMetricVals";
	public static final String FUT_METRIC_NAME = "metricName";
	public static final String FUT_METRIC_VALUE = "extendValues";
	public static final String EXTEND_RECORD_TYPE = "extendRecordType";
	public static final String RECENT_POINT_NUM = "recentPointNum";
	public static final String EXTEND_RECORD_NUM = "extendRecordNum" ;
}
