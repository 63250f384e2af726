/*
 * Holds the JSON key names used by TIDJsonWriter for settings, interval results, interval
 * parameters, field metadata and data-quality lists. Interface fields are implicitly public static
 * final, so these are compile-time constants shared by any code that writes or reads the JSON.
 * Changing a value changes the emitted key and therefore the contract with whatever parses the
 * output.
 */
package com.qualara.ac.actimeseries.datetime.detect;

public interface TIDOutConsts {
	String SETTINGS = "settings";
	String INTERVAL_RESULTS = "intervalResults";
	String UNUSED_FIELDS = "unusedFields";

	String FIELD = "field";;
	String FIELD_LIST = "fieldList";
	String SORT_TYPE = "sortType";
	String IS_REGULAR = "isRegular";
	String TIME_INTERVAL = "timeInterval";
	String INTERVAL_PARAMS = "intervalParams";
	String INCREMENTS = "increments";
	String PERIOD = "period";
	String DAYS_PER_WEEK = "daysPerWeek";
	String START_DAY_OF_WEEK = "startDayOfWeek";
	String NUM_OF_HOURS_PER_DAY = "numOfHoursPerDay";
	String NUM_OF_VALID_POINTS_PER_DAY = "numOfValidPointsPerDay";
	String START_HOUR_OF_DAY = "startHourOfDay";
	/**
	 * These two keys hold parallel arrays built from the same cyclic ranges, one with periods and
	 * one with offsets.
	 */
	String CYC_PERIOD_LIST = "cycPeriodList";
	String CYC_OFFSET_LIST = "cycOffsetList";
	
	String META_INFO = "metaInfo";
	String IS_COLUMN_BASED = "isColumnBased";
	String METRIC_FIELDS = "metricFields";
	String CON_FIELDS = "conFields";
	String NUM_CAT_FIELDS = "numCatFields";
	String DIM_FIELDS = "dimFields";
	String STR_CAT_FIELDS = "strCatFields";
	String IS_DIM_ENOUGH = "isDimEnough";
	String CAND_DIM_FIELDS = "candDimFields";
	
	/**
	 * Data-quality keys: the "fields" variants are used for column-based data and the "measures"
	 * variants for other data. The unused-time, unused-string and record-ID keys are shared by
	 * both layouts.
	 */
	String UNUSED_TIME_VAR = "unusedTimeVariables";
	String UNUSED_STRING_FIELDS = "unusedStringFields";
	String RECORD_ID_FIELDS = "recodeIDFields";
	String NUMERICAL_FIELDS_WITH_TOO_FEW_DIFF_VALUE = "numericFieldsWithTooFewDiffValues";
	String FIELDS_WITH_TOO_MANY_MISS_VALUE = "fieldsWithTooManyMissingValues";
	String EXCLUDED_FIELDS = "excludedFields";
	String MEASURES_WITH_TOO_FEW_DIFF_VALUE = "measuresWithTooFewDiffValues";
	String MEASURES_WITH_TOO_MANY_MISS_VALUE = "measuresWithTooManyMissingValues";
	String EXCLUDED_MEASURES = "excludedMeasures";
	
	String SUGGESTED_DIM_ORDER = "suggestedDimOrder";
}
