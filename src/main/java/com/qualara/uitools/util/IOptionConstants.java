package com.qualara.uitools.util;

/**
 * The values the options (preferences) take, as stored in the preferences and shown as choices.
 * Code compares a stored value with an entry by its position, so the order of each list is
 * fixed.
 */
public interface IOptionConstants
{
	String[] CENTURY_RANGE_VALUES = { "automatic", "custom" };
	/**
	 * Index 0 is yes and index 1 no; since values are compared by position, swapping them flips
	 * the meaning.
	 */
	String[] CHART_USE_CUSTOM_TEMPLATE_VALUES = { "yes", "no" };
	String[] CHAR_ENCODING_VALUES = { "locale", "unicode" };
	/** The decimal separator of a custom currency: period or comma. */
	String[] CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES = { "period", "comma" };
	String[] DATA_SAVED_WITH_CHART_VALUES = { "none", "all" };
	/**
	 * Each entry is a space-separated list, running from most output to none.
	 */
	String[] MI_OUTPUT_VALUES = { "IMPUTATIONS POOLED DIAGNOSTICS", "IMPUTATIONS POOLED", "POOLED", "NONE" };
	String[] OUTLINE_LABELING_VARIABLES_VALUES = { "labels", "names", "names_and_labels" };
	String[] OUTLINE_LABELING_VARIABLE_VALUES_VALUES = { "labels", "values", "values_and_labels" };
	/** Points, inches, centimeters. */
	String[] OUTPUT_MEASUREMENT_SYSTEM_VALUES = { "points", "inches", "cm" };
	String[] OUTPUT_SOUND_VALUES = { "none", "system", "sound" };
	String[] OUTPUT_VIEWER_TYPE_AT_STARTUP_VALUES = { "regular", "draft" };
	/**
	 * This holds the same values as OUTLINE_LABELING_VARIABLES_VALUES but is a separate array, so
	 * the two can change apart.
	 */
	String[] PIVOT_LABELING_VARIABLES_VALUES = { "labels", "names", "names_and_labels" };
	String[] PIVOT_LABELING_VARIABLE_VALUES_VALUES = { "labels", "values", "values_and_labels" };
	String[] PRINT_RESOLUTION_VALUES = { "high", "low" };
	String[] RANDOM_NUMBER_GENERATOR_VALUES = { "compatible", "mersenne_twister" };
	String[] SESS_JOURNAL_RECORD_MODE_VALUES = { "append", "overwrite" };
	String[] TABLES_COL_WIDTH_ADJUST_VALUES = { "labels", "labels_and_data" };
	/** Wide tables in copies and exports: extend, shrink, wrap. */
	String[] TABLES_COPY_WIDE_VALUES = { "extend", "shrink", "wrap" };
	String[] TABLES_EDITING_MODE_VALUES = { "separate_window", "in_viewer" };
	String[] TRANSFORMATION_MERGE_OPTIONS_VALUES = { "immediately", "before_use" };
	String[] VAR_LIST_DISPLAY_VALUES = { "labels", "names" };
	String[] VAR_LIST_SORT_VALUES = { "alphabetical", "file", "measurement_level" };
	String[] VIEWER_CONTENTS_VALUES = { "shown", "hidden" };
	/**
	 * Entry i matches entry i of VIEWER_DISPLAY_MODELVIEWER_SETVALUES, so both arrays must change
	 * together.
	 */
	String[] VIEWER_DISPLAY_MODELVIEWER_VALUES = { "model_viewer", "pivot_tables" };
	/** The values of SET ODISPLAY for the entries of VIEWER_DISPLAY_MODELVIEWER_VALUES. */
	String[] VIEWER_DISPLAY_MODELVIEWER_SETVALUES = { "MODELVIEWER", "TABLES" };
	/** Left, center, right. */
	String[] VIEWER_JUSTIFICATION_VALUES = { "left", "center", "right" };
	/**
	 * The stored preference values are lower case; the SET PRINTBACK values below are upper case
	 * and are separate strings.
	 */
	String[] VIEWER_PRINTBACK_VALUES = { "on", "off" };
	/** The values of SET PRINTBACK. */
	String VIEWER_PRINTBACK_ON = "ON";
	String VIEWER_PRINTBACK_OFF = "OFF";
	/** Standard (80 columns), wide (132 columns), custom. */
	String[] VIEWER_TEXT_OUTPUT_PAGE_SIZE_WIDTH_VALUES = { "standard", "wide", "custom" };
	/** Standard (59 lines), infinite, custom. */
	String[] VIEWER_TEXT_OUTPUT_PAGE_SIZE_LENGTH_VALUES = { "standard", "infinite", "custom" };
}
