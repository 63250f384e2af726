/*
 * Supplies the text, keyboard mnemonics, combo-box item lists and image file names for the graph
 * and chart dialogs, all through a single table of key/value pairs that ResourceBundle lookups
 * read. Keys starting IDS_ or ERR_ mostly map to display strings, a few map to String[] lists for
 * combo boxes, and keys ending in _KEY map to Integer key codes taken from KeyEvent. Entries whose
 * value is a file name are meant to be joined onto the folder from getImageFolder to form a
 * classpath resource path. Some strings are format patterns, using %1$d style placeholders for
 * String.format or {0} style placeholders for MessageFormat, and the caller has to fill them with
 * matching arguments.
 */
package com.qualara.java_client.ui.dialogs.base.graphs.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * 
 * This is resource file of graph dialog
 * 
 * 
 */

public class GraphsResBundle extends ListResourceBundle {

	// -----------------------------------------------------------------------------
	// Constants/members declarations and initializations
	// -----------------------------------------------------------------------------
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/graphs/res/images/";

	// Overriding from ResourceBundle;
	/**
	 * Overrides ResourceBundle#getContents; must return an array of Object[]; each Object[] has two elements: a String key and the Object value.
	 */
	public Object[][] getContents() {
		// Returns the shared static table itself, not a copy, so anything written into it changes
		// what every later lookup sees. ListResourceBundle reads the pairs in order into its own
		// lookup map, so where a key is listed twice, as IDS_SIMPLE or IDK_PERCENTILE_KEY are, the
		// later pair is the one returned. Values are handed back as stored: an IDK_ entry comes
		// back as an Integer and must be read with getObject, because getString throws
		// ClassCastException on any value that is not a String. Array entries are read with
		// getStringArray.
		return contents;
	}

	/**
	 * The folder is a slash-separated classpath path with no leading slash and a trailing slash,
	 * so appending an image value gives a full resource name. For example, IMAGES_DIR plus
	 * "Simple.png" gives "com/qualara/java_client/ui/dialogs/base/graphs/res/images/Simple.png".
	 * That form suits ClassLoader.getResource, which takes names without a leading slash.
	 * Class.getResource would instead resolve such a name relative to the calling class's package.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}

	/**
	 * The name is a dot-separated base name of the kind ResourceBundle.getBundle accepts.
	 * getBundle looks for locale variants formed by adding a suffix such as _fr, and falls back to
	 * this class when none is found. The string is a literal rather than being taken from the
	 * class, so it has to be edited by hand if the package or the class is renamed; otherwise
	 * getBundle throws MissingResourceException.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.base.graphs.res.GraphsResBundle";
	}

	// Begin list of resource keys in resource file.
	private static final Object[][] contents = {

			{ "IDS_VARIABLE", "Variable:" }, { "IDS_VARIABLES", "Variables:" }, { "IDK_VARIABLE_KEY", new Integer(KeyEvent.VK_V) }, { "IDS_LOW", "Low:" }, { "IDK_LOW_KEY", new Integer(KeyEvent.VK_W) },
			{ "IDK_LOW2_KEY", new Integer(KeyEvent.VK_L) }, { "IDS_HIGH", "High:" }, { "IDK_HIGH_KEY", new Integer(KeyEvent.VK_H) },
			/* Interpolation panel */
			{ "IDS_INTERPOLATION", "Interpolation" }, { "IDS_SD_PLOT_SHAPE_LABEL", "Plot Shape" }, { "IDS_HILO_CLOSE_LABEL", "Close:" },

			/* Bar chart Panel */
			{ "IDS_BAR_CHARTS", "Bar Charts" }, { "IDS_SIMPLE", "Simple" }, { "IDS_CLUSTERED", "Clustered" }, { "IDS_STACKED", "Stacked" },

			/* Bar chart Panel */
			{ "IDS_SUMMARIES_FOR_GROUPS_OF_CASES", "Summaries for groups of cases" },
			{ "IDK_SUMMARIES_FOR_GROUPS_OF_CASES_KEY", new Integer(KeyEvent.VK_G) },
			{ "IDS_SUMMARIES_OF_SEPARATE_VARIABLES", "Summaries of separate variables" },
			{ "IDK_SUMMARIES_OF_SEPARATE_VARIABLES_KEY", new Integer(KeyEvent.VK_V) },
			{ "IDS_VALUES_OF_INDIVIDUAL_CASES", "Values of individual cases" },
			{ "IDK_VALUES_OF_INDIVIDUAL_CASES_KEY", new Integer(KeyEvent.VK_I) },
			/* Simple Bar Summaries group of cases Panel */
			{ "IDS_DEFINE", "Define" }, { "IDS_DEFINE_SIMPLEBAR_SUMMARIES_FOR_GROUPS_OF_CASES", "Define Simple Bar: Summaries for Groups of Cases" },
			{ "IDS_SIMPLE_IMAGE", "Simple.png" }, { "IDS_CLUSTERED_IMAGE", "Clustered.png" }, { "IDS_STACKED_IMAGE", "Stacked.png" },

			/* Titles/Footnotes: Titles Panel */
			{ "IDS_TITLES", "Titles" }, { "IDS_TITLE", "Title" }, { "IDS_LINE1", "Line 1:" }, { "IDK_LINE1_KEY", new Integer(KeyEvent.VK_L) }, { "IDS_LINE2", "Line 2:" },
			{ "IDK_LINE2_KEY", new Integer(KeyEvent.VK_N) }, { "IDS_SUBTITLE", "Subtitle:" }, { "IDK_SUBTITLE_KEY", new Integer(KeyEvent.VK_S) }, { "IDS_FOOTNOTE", "Footnote" },
			{ "IDK_FOOTNOTE_LINE1_KEY", new Integer(KeyEvent.VK_1) }, { "IDK_FOOTNOTE_LINE2_KEY", new Integer(KeyEvent.VK_2) },

			/* Options tab */
			{ "IDS_OPTIONS_TITLE", "Options" },

			{ "IDS_MISSING_VALUES", "Missing Values" }, { "IDS_EXCLUDE_CASES_LISTWISE", "Exclude cases listwise" },
			{ "IDK_EXCLUDE_CASES_LISTWISE_KEY", new Integer(KeyEvent.VK_L) }, { "IDS_EXCLUDE_CASES_VARIABLE_BY_VARIABLE", "Exclude cases variable by variable" },
			{ "IDK_EXCLUDE_CASES_VARIABLE_BY_VARIABLE_KEY", new Integer(KeyEvent.VK_V) },
			{ "IDS_DISPLAY_GROUPS_DEFINED_BY_MISSING_VALUES", "Display groups defined by missing values" },
			{ "IDK_DISPLAY_GROUPS_DEFINED_BY_MISSING_VALUES_KEY", new Integer(KeyEvent.VK_D) },
			{ "IDS_DISPLAY_CHART_WITH_CASE_LABELS", "Display chart with case labels" }, { "IDK_DISPLAY_CHART_WITH_CASE_LABELS_KEY", new Integer(KeyEvent.VK_S) },
			{ "IDS_DISPLAY_ERROR_BARS", "Display error bars" }, { "IDK_DISPLAY_ERROR_BARS_KEY", new Integer(KeyEvent.VK_E) },
			{ "IDS_CONFIDENCE_INTERVALS", "Confidence intervals" }, { "IDK_CONFIDENCE_INTERVALS_KEY", new Integer(KeyEvent.VK_C) }, { "IDS_LEVEL", "Level (%):" },
			{ "IDK_LEVEL_KEY", new Integer(KeyEvent.VK_L) }, { "IDS_STANDARD_ERROR", "Standard error" }, { "IDK_STANDARD_ERROR_KEY", new Integer(KeyEvent.VK_A) },
			{ "IDS_MULTIPLIER1", "Multiplier:" }, { "IDK_MULTIPLIER1_KEY", new Integer(KeyEvent.VK_M) }, { "IDS_MULTIPLIER2", "Multiplier:" },
			{ "IDK_MULTIPLIER2_KEY", new Integer(KeyEvent.VK_M) }, { "IDS_STANDARD_DEVIATION", "Standard deviation" }, { "IDK_STANDARD_DEVIATION_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_STATISTIC_TITLE", "Statistic" }, { "IDS_STATISTIC_FOR_SELECTED_VARIABLES", "Statistic for Selected Variable(s)" },
			{ "IDS_MEAN_OF_VALUES", "Mean of values" }, { "IDK_MEAN_OF_VALUES_KEY", new Integer(KeyEvent.VK_M) }, { "IDS_MEDIAN_OF_VALUES", "Median of values" },
			{ "IDK_MEDIAN_OF_VALUES_KEY", new Integer(KeyEvent.VK_O) }, { "IDS_MODE_OF_VALUES", "Mode of values" }, { "IDK_MODE_OF_VALUES_KEY", new Integer(KeyEvent.VK_D) },
			{ "IDS_NUMBER_OF_CASES", "Number of cases" }, { "IDK_NUMBER_OF_CASES_KEY", new Integer(KeyEvent.VK_S) }, { "IDS_SUM_OF_VALUES", "Sum of values" },
			{ "IDK_SUM_OF_VALUES_KEY", new Integer(KeyEvent.VK_F) }, { "IDS_STATISTICS_STANDARD_DEVIATION", "Standard Deviation" },
			{ "IDK_STATISTICS_STANDARD_DEVIATION_KEY", new Integer(KeyEvent.VK_R) }, { "IDS_VARIANCE", "Variance" }, { "IDK_VARIANCE_KEY", new Integer(KeyEvent.VK_V) },
			{ "IDS_MINIMUM_VALUE", "Minimum value" }, { "IDK_MINIMUM_VALUE_KEY", new Integer(KeyEvent.VK_N) }, { "IDS_MAXIMUM_VALUE", "Maximum value" },
			{ "IDK_MAXIMUM_VALUE_KEY", new Integer(KeyEvent.VK_X) }, { "IDS_CUMULATIVE_SUM", "Cumulative sum" }, { "IDK_CUMULATIVE_SUM_KEY", new Integer(KeyEvent.VK_U) },
			{ "IDS_VALUE", "Value:" }, { "IDK_VALUE_KEY", new Integer(KeyEvent.VK_L) }, { "IDS_PERCENTAGE_ABOVE", "Percentage above" },
			{ "IDK_PERCENTAGE_ABOVE_KEY", new Integer(KeyEvent.VK_P) }, { "IDS_PERCENTAGE_BELOW", "Percentage below" }, { "IDK_PERCENTAGE_BELOW_KEY", new Integer(KeyEvent.VK_C) },
			{ "IDS_PERCENTILE", "Percentile" }, { "IDK_PERCENTILE_KEY", new Integer(KeyEvent.VK_T) }, { "IDS_NUMBER_ABOVE", "Number above" },
			{ "IDK_NUMBER_ABOVE_KEY", new Integer(KeyEvent.VK_A) }, { "IDS_NUMBER_BELOW", "Number below" }, { "IDK_NUMBER_BELOW_KEY", new Integer(KeyEvent.VK_B) },
			{ "IDS_PERCENTAGE_INSIDE", "Percentage inside" }, { "IDK_PERCENTAGE_INSIDE_KEY", new Integer(KeyEvent.VK_G) }, { "IDS_NUMBER_INSIDE", "Number inside" },
			{ "IDK_NUMBER_INSIDE_KEY", new Integer(KeyEvent.VK_E) }, { "IDS_VALUES_ARE_GROUPED_MIDPOINTS", "Values are grouped midpoints" },
			{ "IDK_VALUES_ARE_GROUPED_MIDPOINTS_KEY", new Integer(KeyEvent.VK_I) }, { "IDS_FILE", "File..." }, { "IDK_FILE_KEY", new Integer(KeyEvent.VK_F) },
			{ "IDS_DEFINE_TITLE", "Define" }, { "IDS_BARS_REPRESENT", "Bars Represent" }, { "IDS_N_OF_CASES", "N of cases" }, { "IDK_N_OF_CASES_KEY", new Integer(KeyEvent.VK_N) },
			{ "IDS_CUM_DOT_N", "Cum. N" }, { "IDK_CUM_DOT_N_KEY", new Integer(KeyEvent.VK_C) }, { "IDS_OTHER_STATISTIC", "Other statistic (e.g., mean)" },
			{ "IDK_OTHER_STATISTIC_KEY", new Integer(KeyEvent.VK_S) }, { "IDS_PERCENT_OF_CASES", "% of cases" }, { "IDK_PERCENT_OF_CASES_KEY", new Integer(KeyEvent.VK_A) },
			{ "IDS_CUM_DOT_PERCENT", "Cum. %" }, { "IDK_CUM_DOT_PERCENT_KEY", new Integer(KeyEvent.VK_M) }, { "IDS_CATEGORY_AXIS", "Category Axis:" },
			{ "IDK_CATEGORY_AXIS_KEY", new Integer(KeyEvent.VK_X) }, { "IDS_PANEL_BY", "Panel by" }, { "IDS_ROWS", "Rows:" }, { "IDK_ROWS_KEY", new Integer(KeyEvent.VK_W) }, { "IDS_COLUMNS", "Columns:" },
			{ "IDK_COLUMNS_KEY", new Integer(KeyEvent.VK_L) }, { "IDS_TEMPLATE", "Template" }, { "IDS_USE_CHART_SPECIFICATIONS_FROM", "Use chart specifications from:" },
			{ "IDK_USE_CHART_SPECIFICATIONS_FROM_KEY", new Integer(KeyEvent.VK_U) },

			/* Population Pyramid Dialog */
			{ "IDS_POPU_PYRAMID_SOURCE_LIST_LABEL", " " }, { "IDK_POPU_PYRAMID_SOURCE_LIST_LABEL_KEY", new Integer(35) },
			{ "IDS_POPU_PYRAMID_TITLE", "Define Population Pyramid" }, /* Title */
			{ "IDS_POPU_PYRAMID_COUNT_PANEL_TITLE", "Counts" }, /* title */
			{ "IDS_POPU_PYRAMID_PANELBY_TITLE", "Panel by" }, { "IDS_POPU_PYRAMID_TEMPLATE_PANEL_TITLE", "Template" },

			{ "IDS_POPU_PYRAMID_CURRENCY_SYMBOL", "$" }, { "IDS_POPU_PYRAMID_CURRENCY_CHARACTERS", "[$|-]??[$]??[0-9]*" }, { "IDS_POPU_PYRAMID_OPTION_BUTTON", "<HTML>Categorical<br><U>O</U>ptions...</HTML>" },
			{ "IDK_POPU_PYRAMID_OPTION_BUTTON_KEY", new Integer(KeyEvent.VK_O) }, { "IDS_POPU_PYRAMID_SCALE_OPTION_BUTTON", "<HTML>Scale<br><U>O</U>ptions...</HTML>" },
			{ "IDK_POPU_PYRAMID_SCALE_OPTION_BUTTON_KEY", new Integer(KeyEvent.VK_O) },
			{ "IDS_POPU_PYRAMID_SCALE_OPTION_BUTTON_MAC", "<HTML>Scale<br>Options...</HTML>" },
			{ "IDS_POPU_PYRAMID_OPTION_BUTTON_MAC", "<HTML>Categorical<br>Options...</HTML>" },
			{ "IDS_POPU_PYRAMID_COMPUTE_COUNT_RADIO", "Compute counts from data" },
			{ "IDK_POPU_PYRAMID_COMPUTE_COUNT_RADIO_KEY", new Integer(KeyEvent.VK_C) },
			{ "IDS_POPU_PYRAMID_GET_COUNT_RADIO", "Get counts from variable" },
			{ "IDK_POPU_PYRAMID_GET_COUNT_RADIO_KEY", new Integer(KeyEvent.VK_G) },
			{ "IDS_POPU_PYRAMID_USE_CHART_CHECK", "Use chart specifications from:" },
			{ "IDK_POPU_PYRAMID_USE_CHART_CHECK_KEY", new Integer(KeyEvent.VK_U) },
			{ "IDS_POPU_PYRAMID_FILE_BUTTON", "File..." }, { "IDK_POPU_PYRAMID_FILE_BUTTON_KEY", new Integer(KeyEvent.VK_F) },
			{ "IDS_POPU_PYRAMID_DISTRIBUTION_LIST_LABEL", "Show Distribution over:" },
			{ "IDK_POPU_PYRAMID_DISTRIBUTION_LIST_LABEL_KEY", new Integer(KeyEvent.VK_D) },
			{ "IDS_POPU_PYRAMID_SPLIT_LIST_LABEL", "Split by:" }, { "IDK_POPU_PYRAMID_SPLIT_LIST_LABEL_KEY", new Integer(KeyEvent.VK_S) },
			{ "IDS_POPU_PYRAMID_ROW_LIST_LABEL", "Rows:" }, { "IDK_POPU_PYRAMID_ROW_LIST_LABEL_KEY", new Integer(KeyEvent.VK_W) },
			{ "IDS_POPU_PYRAMID_NEST_VAR_CHECK", "Nest row variables" },
			{ "IDK_POPU_PYRAMID_NEST_VAR_CHECK_KEY", new Integer(KeyEvent.VK_N) },
			{ "IDS_DIST_IMAGE", "pyramiddist.png" },
			{ "IDS_SPLIT_IMAGE", "pyramidsplit.png" },
	
			/* Categorical Options. */
			{ "IDS_POPU_PYRAMID_CAT_TITLE_SUB", "Population Pyramid: Categorical Options" }, { "IDS_POPU_PYRAMID_DISPLAY_ERROR_BARS", "Display error bars" },
			{ "IDK_POPU_PYRAMID_DISPLAY_ERROR_BARS_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_POPU_PYRAMID_DISPLAY_GROUPS_DEFINED_BY_MISSING_VALUES", "Display groups defined by missing values" },
			{ "IDK_POPU_PYRAMID_DISPLAY_GROUPS_DEFINED_BY_MISSING_VALUES_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_POPU_PYRAMID_MULTIPLIER1", "Multiplier:" }, { "IDK_POPU_PYRAMID_MULTIPLIER1_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_POPU_PYRAMID_MULTIPLIER2", "Multiplier:" }, { "IDK_POPU_PYRAMID_MULTIPLIER2_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_POPU_PYRAMID_STANDARD_DEVIATION", "Standard deviation" }, { "IDK_POPU_PYRAMID_STANDARD_DEVIATION_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_POPU_PYRAMID_STANDARD_ERROR", "Standard error" }, { "IDK_POPU_PYRAMID_STANDARD_ERROR_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_POPU_PYRAMID_LEVEL", "Level (%):" }, { "IDK_POPU_PYRAMID_LEVEL_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_POPU_PYRAMID_CONFIDENCE_INTERVALS", "Confidence intervals" }, { "IDK_POPU_PYRAMID_CONFIDENCE_INTERVALS_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_POPU_PYRAMID_EXCLUDE_CASES_VARIABLE_BY_VARIABLE", "Exclude cases variable by variable" },
			{ "IDK_POPU_PYRAMID_EXCLUDE_CASES_VARIABLE_BY_VARIABLE_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_POPU_PYRAMID_EXCLUDE_CASES_LISTWISE", "Exclude cases listwise" },
			{ "IDK_POPU_PYRAMID_EXCLUDE_CASES_LISTWISE_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_POPU_PYRAMID_MISSING_VALUES", "Missing Values" },

			{ "IDS_POPU_PYRAMID_DISPLAY_CHART_WITH_CASE_LABELS", "Display chart with case labels" },
			{ "IDK_POPU_PYRAMID_DISPLAY_CHART_WITH_CASE_LABELS_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_POPU_PYRAMID_ERROR_BARS_REPRESENT", "Error Bars Represent" },

			{ "IDS_POPU_PYRAMID_MEAN_OF_VALUES", "Mean of values" }, { "IDK_POPU_PYRAMID_MEAN_OF_VALUES_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_POPU_PYRAMID_OTHER_STATISTIC", "Other statistic (e.g., mean)" },
			{ "IDK_POPU_PYRAMID_OTHER_STATISTIC_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_POPU_PYRAMID_PERCENT_OF_CASES", "% of cases" }, { "IDK_POPU_PYRAMID_PERCENT_OF_CASES_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_POPU_PYRAMID_N_OF_CASES", "N of cases" }, { "IDK_POPU_PYRAMID_N_OF_CASES_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_POPU_PYRAMID_MEDIAN_OF_VALUES", "Median of values" }, { "IDK_POPU_PYRAMID_MEDIAN_OF_VALUES_KEY", new Integer(KeyEvent.VK_O) },

			{ "IDS_POPU_PYRAMID_VALUES_ARE_GROUPED_MIDPOINTS", "Values are grouped midpoints" },
			{ "IDK_POPU_PYRAMID_VALUES_ARE_GROUPED_MIDPOINTS_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_POPU_PYRAMID_CUM_DOT_N", "Cum. N" }, { "IDK_POPU_PYRAMID_CUM_DOT_N_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_POPU_PYRAMID_CUM_DOT_PERCENT", "Cum. %" }, { "IDK_POPU_PYRAMID_CUM_DOT_PERCENT_KEY", new Integer(KeyEvent.VK_M) },

			{ "ERR_POPU_PYRAMID_CONF_INTERVAL_RANGE", "Confidence intervals must be between 50.0% and 99.9%." },

			/* Scale Option. */
			{ "IDS_POPU_PYRAMID_SCALE_TITLE_SUB", "Population Pyramid: Scale Options" },

			{ "IDS_POPU_PYRAMID_SCALE_DISP_CURVE", "Display normal curve" },
			{ "IDK_POPU_PYRAMID_SCALE_DISP_CURVE_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_POPU_PYRAMID_SCALE_ANCH_AUTO", "Automatic" },
			{ "IDK_POPU_PYRAMID_SCALE_ANCH_AUTO_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_POPU_PYRAMID_SCALE_ANCH_CUSTOM", "Custom value for anchor:" },
			{ "IDK_POPU_PYRAMID_SCALE_ANCH_CUSTOM_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_POPU_PYRAMID_SCALE_BIN_AUTO", "Automatic" },
			{ "IDK_POPU_PYRAMID_SCALE_BIN_AUTO_KEY", new Integer(KeyEvent.VK_O) },

			{ "IDS_POPU_PYRAMID_SCALE_BIN_CUSTOM", "Custom" },
			{ "IDK_POPU_PYRAMID_SCALE_BIN_CUSTOM_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_POPU_PYRAMID_SCALE_BIN_NUM_INTERVALS", "Number of intervals:" },
			{ "IDK_POPU_PYRAMID_SCALE_BIN_NUM_INTERVALS_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_POPU_PYRAMID_SCALE_BIN_INTERVALS_WIDTH", "Interval width:" },
			{ "IDK_POPU_PYRAMID_SCALE_BIN_INTERVALS_WIDTH_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_POPU_PYRAMID_SCALE_ANCHOR_TITLE", "Anchor First Bin" }, { "IDS_POPU_PYRAMID_SCALE_BIN_TITLE", "Bin Sizes" },

			{ "ERR_POPU_PYRAMID_SCALE_EMPTY_INPUT", "The input cannot be empty." }, { "ERR_POPU_PYRAMID_INVALID_INPUT", "Invalid date." },

			// Titles SubDialog
			{ "IDS_TITLES_SUBDLG_TITLES_CAPTION", "Titles" }, { "IDS_TITLES_SUBDLG_TITLE_CAPTION", "Title" }, { "IDS_TITLES_SUBDLG_TITLE_LINE1", "Line 1:" },
			{ "IDK_TITLES_SUBDLG_TITLE_LINE1_KEY", new Integer(KeyEvent.VK_L) }, { "IDS_TITLES_SUBDLG_TITLE_LINE2", "Line 2:" },
			{ "IDK_TITLES_SUBDLG_TITLE_LINE2_KEY", new Integer(KeyEvent.VK_N) }, { "IDS_TITLES_SUBDLG_SUBTITLE", "Subtitle:" },
			{ "IDK_TITLES_SUBDLG_SUBTITLE_KEY", new Integer(KeyEvent.VK_S) }, { "IDS_TITLES_SUBDLG_FOOTNOTE_CAPTION", "Footnote" },
			{ "IDS_TITLES_SUBDLG_FOOTNOTE_LINE1", "Line 1:" }, { "IDK_TITLES_SUBDLG_FOOTNOTE_LINE1_KEY", new Integer(KeyEvent.VK_1) }, { "IDS_TITLES_SUBDLG_FOOTNOTE_LINE2", "Line 2:" },
			{ "IDK_TITLES_SUBDLG_FOOTNOTE_LINE2_KEY", new Integer(KeyEvent.VK_2) },
			// End Titles SubDialog
			/* Pie 2D */
			/* Main Dialog */
			{ "IDS_PIE_CAPTION", "Pie Charts" }, { "IDS_PIE_DATA_CHART_CAPTION", "Data in Chart Are" }, { "IDS_PIE_GROUPS_RADIO", "Summaries for groups of cases" },
			{ "IDK_PIE_GROUPS_RADIO_KEY", new Integer(KeyEvent.VK_G) }, { "IDS_PIE_SEPARATE_VARS_RADIO", "Summaries of separate variables" },
			{ "IDK_PIE_SEPARATE_VARS_RADIO_KEY", new Integer(KeyEvent.VK_V) }, { "IDS_PIE_INDIVIDUAL_CASES_RADIO", "Values of individual cases" },
			{ "IDK_PIE_INDIVIDUAL_CASES_RADIO_KEY", new Integer(KeyEvent.VK_I) },

			/* Pie Group of Cases */
			{ "IDS_PIE_GC_SUMMARIES_GROUPS_CASES_CAPTION", "Define Pie: Summaries for Groups of Cases" },
			{ "IDS_PIE_GC_SLICE_REPRESENT_CAPTION", "Slices Represent" }, { "IDS_PIE_GC_N_CASES_RADIO", "N of cases" },
			{ "IDK_PIE_GC_N_CASES_RADIO_KEY", new Integer(KeyEvent.VK_N) }, { "IDS_PIE_GC_PCT_CASES_RADIO", "% of cases" },
			{ "IDK_PIE_GC_PCT_CASES_RADIO_KEY", new Integer(KeyEvent.VK_A) }, { "IDS_PIE_GC_SUM_VAR_RADIO", "Sum of variable" },
			{ "IDK_PIE_GC_SUM_VAR_RADIO_KEY", new Integer(KeyEvent.VK_S) }, { "IDS_PIE_GC_DEFINE_SLICES_COLON_LABEL", "Define Slices by:" },
			{ "IDK_PIE_GC_DEFINE_SLICES_COLON_LABEL_KEY", new Integer(KeyEvent.VK_B) }, { "IDS_PIE_GC_PANEL_BY_CAPTION", "Panel by" }, { "IDS_PIE_GC_ROWS_COLON_LABEL", "Rows:" },
			{ "IDK_PIE_GC_ROWS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_W) }, { "IDS_PIE_GC_NEST_VAR_NO_EMPTY_ROW_CHECK", "Nest variables (no empty rows)" },
			{ "IDK_PIE_GC_NEST_VAR_NO_EMPTY_ROW_CHECK_KEY", new Integer(KeyEvent.VK_E) }, { "IDS_PIE_GC_COLUMNS_COLON_LABEL", "Columns:" },
			{ "IDK_PIE_GC_COLUMNS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_L) }, { "IDS_PIE_GC_NEST_VAR_NO_EMPTY_COL_CHECK", "Nest variables (no empty columns)" },
			{ "IDK_PIE_GC_NEST_VAR_NO_EMPTY_COL_CHECK_KEY", new Integer(KeyEvent.VK_I) }, { "IDS_PIE_GC_TEMPLATE_CAPTION", "Template" },
			{ "IDS_PIE_GC_USE_CHART_CHECK", "Use chart specifications from:" }, { "IDK_PIE_GC_USE_CHART_CHECK_KEY", new Integer(KeyEvent.VK_U) },
			{ "IDS_PIE_GC_FILE_BUTTON", "File..." }, { "IDK_PIE_GC_FILE_BUTTON_KEY", new Integer(KeyEvent.VK_F) },

			/* Pie Separate Variables */
			{ "IDS_PIE_SV_SUMMARIES_SEPARATE_VAR_CAPTION", "Define Pie: Summaries of Separate Variables" },
			{ "IDS_PIE_SV_SLICE_REPRESENT_LABEL", "Slices Represent:" }, { "IDK_PIE_SV_SLICE_REPRESENT_LABEL_KEY", new Integer(KeyEvent.VK_S) },
			{ "IDS_PIE_SV_PANEL_BY_CAPTION", "Panel by" }, { "IDS_PIE_SV_ROWS_LABEL", "Rows:" }, { "IDK_PIE_SV_ROWS_LABEL_KEY", new Integer(KeyEvent.VK_W) },
			{ "IDS_PIE_SV_NEST_VAR_NO_EMPTY_ROW_CHECK", "Nest variables (no empty rows)" },
			{ "IDK_PIE_SV_NEST_VAR_NO_EMPTY_ROW_CHECK_KEY", new Integer(KeyEvent.VK_E) }, { "IDS_PIE_SV_COLUMNS_LABEL", "Columns:" },
			{ "IDK_PIE_SV_COLUMNS_LABEL_KEY", new Integer(KeyEvent.VK_L) }, { "IDS_PIE_SV_NEST_VAR_NO_EMPTY_COLS_CHECK", "Nest variables (no empty columns)" },
			{ "IDK_PIE_SV_NEST_VAR_NO_EMPTY_COLS_CHECK_KEY", new Integer(KeyEvent.VK_I) }, { "IDS_PIE_SV_TEMPLATE_CAPTION", "Template" },
			{ "IDS_PIE_SV_USE_CHART_CHECK", "Use chart specifications from:" }, { "IDK_PIE_SV_USE_CHART_CHECK_KEY", new Integer(KeyEvent.VK_U) },
			{ "IDS_PIE_SV_FILE_BUTTON", "File..." }, { "IDK_PIE_SV_FILE_BUTTON_KEY", new Integer(KeyEvent.VK_F) },
			{ "ERR_PIE_SV_LIST_ACCEPTS_VAR_NOT_IN_OTHER_LIST", "The target list accepts only variables that do not appear in another target list." },

			/* Pie Values of individual cases */
			{ "IDS_PIE_IC_VAL_IND_CASES_CAPTION", "Define Pie: Values of Individual Cases" },
			{ "IDS_PIE_IC_SLICES_REPRESENT_LABEL", "Slices Represent:" }, { "IDK_PIE_IC_SLICES_REPRESENT_LABEL_KEY", new Integer(KeyEvent.VK_S) },
			{ "IDS_PIE_IC_SLICE_LABELS_CAPTION", "Slice Labels" }, { "IDS_PIE_IC_CASE_NUMBER_RADIO", "Case Number" },
			{ "IDK_PIE_IC_CASE_NUMBER_RADIO_KEY", new Integer(KeyEvent.VK_C) }, { "IDS_PIE_IC_PANEL_BY_CAPTION", "Panel by" }, { "IDS_PIE_IC_ROWS_COLON_LABEL", "Rows:" },
			{ "IDK_PIE_IC_ROWS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_W) }, { "IDS_PIE_IC_NEST_VAR_NO_EMPTY_ROW_CHECK", "Nest variables (no empty rows)" },
			{ "IDK_PIE_IC_NEST_VAR_NO_EMPTY_ROW_CHECK_KEY", new Integer(KeyEvent.VK_E) }, { "IDS_PIE_IC_COLUMNS_COLON_LABEL", "Columns:" },
			{ "IDK_PIE_IC_COLUMNS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_L) }, { "IDS_PIE_IC_NEST_VAR_NO_EMPTY_COL_CHECK", "Nest variables (no empty columns)" },
			{ "IDK_PIE_IC_NEST_VAR_NO_EMPTY_COL_CHECK_KEY", new Integer(KeyEvent.VK_I) }, { "IDS_PIE_IC_TEMPLATE_CAPTION", "Template" },
			{ "IDS_PIE_IC_USE_CHART_CHECK", "Use chart specifications from:" }, { "IDK_PIE_IC_USE_CHART_CHECK_KEY", new Integer(KeyEvent.VK_U) },
			{ "IDS_PIE_IC_FILE_BUTTON", "File..." }, { "IDK_PIE_IC_FILE_BUTTON_KEY", new Integer(KeyEvent.VK_F) },

			/* Edit Appearance */
			{ "IDS_APPEARANCE_EDIT_TITLE", "Edit Appearance" },

			{ "IDS_APPEARANCE_USE_CUSTOM_SETTINGS", "Use custom color, border, and grid line settings" },
			{ "IDK_APPEARANCE_USE_CUSTOM_SETTINGS_KEY", new Integer(KeyEvent.VK_M) },

			/* Colors */
			{ "IDS_APPEARANCE_COLORS", "Colors" }, { "IDS_APPEARANCE_CYCLE_ORDER", "Cycle Order" }, { "IDK_APPEARANCE_CYCLE_ORDER_KEY", new Integer(KeyEvent.VK_L) }, { "IDK_APPEARANCE_CYCLE_CHANGE_KEY", new Integer(KeyEvent.VK_N) },
			{ "IDS_APPEARANCE_CYCLE_RESET", "Reset" }, { "IDK_APPEARANCE_CYCLE_RESET_KEY", new Integer(KeyEvent.VK_T) },

			/* Borders/Grid Lines */
			{ "IDS_APPEARANCE_FRAME_OUTER", "Outer" }, { "IDK_APPEARANCE_FRAME_OUTER_KEY", new Integer(KeyEvent.VK_O) },

			{ "IDS_APPEARANCE_FRAME_INNER", "Inner" }, { "IDK_APPEARANCE_FRAME_INNER_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_APPEARANCE_GRID_X", "X axis" }, { "IDK_APPEARANCE_GRID_X_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_APPEARANCE_GRID_Y", "Y axis" }, { "IDK_APPEARANCE_GRID_Y_KEY", new Integer(KeyEvent.VK_Y) },

			/* Template */
			{ "IDS_APPEARANCE_TEMPLATE_TITLE", "Template" },

			{ "IDS_APPEARANCE_TEMPLATE_INFO", "The selected template is applied to the chart. The default template (Edit>Options>Charts) is applied to any elements not defined in the template." },

			{ "IDS_APPEARANCE_USE_TEMPLATE_DEFAULT", "Use default settings" }, { "IDK_APPEARANCE_USE_TEMPLATE_DEFAULT_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_APPEARANCE_USE_TEMPLATE_FILE", "Use chart template file" }, { "IDK_APPEARANCE_USE_TEMPLATE_FILE_KEY", new Integer(KeyEvent.VK_H) },

			{ "IDS_APPEARANCE_TEMPLATE_CONFIRM", "All settings in the Edit Appearance group will be reset. Do you want to continue?" },

			{ "IDS_APPEARANCE_TEMPLATE_ALERT",
					"The option to use a selected chart template is selected, but no chart template is selected. This setting will be ignored." },

			/* Options. */
			{ "IDS_OPT_SUBDLG_OPTIONS_CAPTION", "Options" }, { "IDS_OPT_SUBDLG_MISSING_VALUES_CAPTION", "Missing Values" },

			{ "IDS_OPT_SUBDLG_EX_CASES_LISTWISE_RADIO", "Exclude cases listwise" },
			{ "IDK_OPT_SUBDLG_EX_CASES_LISTWISE_RADIO_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_OPT_SUBDLG_EX_CASES_VAR_BY_VAR_RADIO", "Exclude cases variable by variable" },
			{ "IDK_OPT_SUBDLG_EX_CASES_VAR_BY_VAR_RADIO_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_OPT_SUBDLG_DISPLAY_GROUPS_CHECK", "Display groups defined by missing values" },
			{ "IDK_OPT_SUBDLG_DISPLAY_GROUPS_CHECK_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_OPT_SUBDLG_DISPLAY_CHART_CHECK", "Display chart with case labels" },
			{ "IDK_OPT_SUBDLG_DISPLAY_CHART_CHECK_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_OPT_SUBDLG_DISPLAY_ERROR_BARS_CHECK", "Display error bars" },
			{ "IDK_OPT_SUBDLG_DISPLAY_ERROR_BARS_CHECK_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_OPT_SUBDLG_ERROR_BARS_REPRESENT_CAPTION", "Error Bars Represent" },

			{ "IDS_OPT_SUBDLG_CONF_INTERVALS_RADIO", "Confidence intervals" },
			{ "IDK_OPT_SUBDLG_CONF_INTERVALS_RADIO_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_OPT_SUBDLG_LEVEL_PCT", "Level (%):" }, { "IDK_OPT_SUBDLG_LEVEL_PCT_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_OPT_SUBDLG_STD_ERROR_RADIO", "Standard error" }, { "IDK_OPT_SUBDLG_STD_ERROR_RADIO_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_OPT_SUBDLG_MULTIPLIER1", "Multiplier:" }, { "IDK_OPT_SUBDLG_MULTIPLIER1_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_OPT_SUBDLG_STD_DEVIATION_RADIO", "Standard deviation" }, { "IDK_OPT_SUBDLG_STD_DEVIATION_RADIO_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_OPT_SUBDLG_MULTIPLIER2", "Multiplier:" }, { "IDK_OPT_SUBDLG_MULTIPLIER2_KEY", new Integer(KeyEvent.VK_M) },

			/* Style/templates/File */
			{ "ERR_NOT_CHART_TEMPLATE_WARNING_MSG", "This file cannot be used as a Chart Template because it is the wrong type." },

			{ "ERR_GRAPH_BAR_ERROR_BAR_INCLUDE_CONF_INTERVAL_MSG",
					"The error bar measure specified is not available for medians, counts, or percentages. Confidence intervals will be displayed instead." },

			/* Simple Bar image files */
			{ "IDS_SIMPLE_BAR_IMAGE", "Simple.png" }, { "IDS_CLUSTERED_BAR_IMAGE", "Clustered.png" }, { "IDS_STACKED_BAR_IMAGE", "Stacked.png" },

			/* Replace Element Cursor */
			{ "IDS_CURSOR_NAME", "Replace Elements"

			},

			/* General choice of bar chart style (simple, clustered...) */
			{ "IDS_SIMPLE", "Simple" },

			{ "IDS_CLUSTERED", "Clustered" },

			{ "IDS_STACKED", "Stacked" },

			/* Title for bar chart */
			{ "IDS_BAR_CHARTS_TITLE", "Bar Charts" },

			// | Page 1 |

			/* All combo boxes */
			{ "IDS_GRAPHS_BAR_TYPE_OF_BAR",

			new String[] { "Simple", "Clustered", "Stacked" } },

			/* All panel border titles */
			{ "IDS_DATA_CHART_BORDER_TITLE", "Data in Chart Are" },

			/* All radio buttons */
			{ "IDS_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO", "Summaries for groups of cases" }, { "IDK_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_G) },

			{ "IDS_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO", "Summaries of separate variables" }, { "IDK_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_VALUES_OF_INDIVIDUAL_CASES_RADIO", "Values of individual cases" }, { "IDK_VALUES_OF_INDIVIDUAL_CASES_RADIO_KEY", new Integer(KeyEvent.VK_I) },

			// | Page "Summaries for
			// groups" Bar Charts |

			/* All panels */
			{ "IDS_GRAPHS_BAR_STATISTIC_TITLE", "Statistic" },

			{ "IDS_STATISTIC_FOR_SELECTED_VARIABLES_TITLE_BORDER", "Statistic for Selected Variable(s)" },

			/* All radio buttons */
			{ "IDS_GRAPHS_BAR_MEAN_OF_VALUES_RADIO", "Mean of values" }, { "IDK_GRAPHS_BAR_MEAN_OF_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_GRAPHS_BAR_MEDIAN_OF_VALUES_RADIO", "Median of values" }, { "IDK_GRAPHS_BAR_MEDIAN_OF_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_O) },

			{ "IDS_GRAPHS_BAR_MODE_OF_VALUES_RADIO", "Mode of values" }, { "IDK_GRAPHS_BAR_MODE_OF_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_GRAPHS_BAR_NUMBER_OF_CASES_RADIO", "Number of cases" }, { "IDK_GRAPHS_BAR_NUMBER_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_GRAPHS_BAR_SUM_OF_VALUES_RADIO", "Sum of values" }, { "IDK_GRAPHS_BAR_SUM_OF_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_F) },

			{ "IDS_GRAPHS_BAR_STANDARD_DEVIATION_RADIO", "Standard Deviation" }, { "IDK_GRAPHS_BAR_STANDARD_DEVIATION_RADIO_KEY", new Integer(KeyEvent.VK_R) },

			{ "IDS_GRAPHS_BAR_VARIANCE_RADIO", "Variance" }, { "IDK_GRAPHS_BAR_VARIANCE_RADIO_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_GRAPHS_BAR_MINIMUM_VALUE_RADIO", "Minimum value" }, { "IDK_GRAPHS_BAR_MINIMUM_VALUE_RADIO_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_GRAPHS_BAR_MAXIMUM_VALUE_RADIO", "Maximum value" }, { "IDK_GRAPHS_BAR_MAXIMUM_VALUE_RADIO_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_GRAPHS_BAR_CUMULATIVE_SUM_RADIO", "Cumulative sum" }, { "IDK_GRAPHS_BAR_CUMULATIVE_SUM_RADIO_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_GRAPHS_BAR_PERCENTAGE_ABOVE_RADIO", "Percentage above" }, { "IDK_GRAPHS_BAR_PERCENTAGE_ABOVE_RADIO_KEY", new Integer(KeyEvent.VK_P) },

			{ "IDS_GRAPHS_BAR_PERCENTAGE_BELOW_RADIO", "Percentage below" }, { "IDK_GRAPHS_BAR_PERCENTAGE_BELOW_RADIO_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_GRAPHS_BAR_PERCENTILE_RADIO", "Percentile" }, { "IDK_GRAPHS_BAR_PERCENTILE_RADIO_KEY", new Integer(KeyEvent.VK_T) },

			{ "IDS_GRAPHS_BAR_NUMBER_ABOVE_RADIO", "Number above" }, { "IDK_GRAPHS_BAR_NUMBER_ABOVE_RADIO_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_GRAPHS_BAR_NUMBER_BELOW_RADIO", "Number below" }, { "IDK_GRAPHS_BAR_NUMBER_BELOW_RADIO_KEY", new Integer(KeyEvent.VK_B) },

			{ "IDS_GRAPHS_BAR_PERCENTAGE_INSIDE_RADIO", "Percentage inside" }, { "IDK_GRAPHS_BAR_PERCENTAGE_INSIDE_RADIO_KEY", new Integer(KeyEvent.VK_G) },

			{ "IDS_GRAPHS_BAR_NUMBER_INSIDE_RADIO", "Number inside" }, { "IDK_GRAPHS_BAR_NUMBER_INSIDE_RADIO_KEY", new Integer(KeyEvent.VK_E) },

			/* All check boxes */
			{ "IDS_GRAPHS_BAR_VALUES_ARE_GROUPED_MIDPOINTS_CHECK", "Values are grouped midpoints" },

			{ "IDK_GRAPHS_BAR_VALUES_ARE_GROUPED_MIDPOINTS_CHECK_KEY", new Integer(KeyEvent.VK_I) },

			// | Page "Simple bar
			// chart" |

			/* Specify Range and Value Panel */

			{ "IDS_GRAPHS_BAR_VALUE_LABEL", "Value:" }, { "IDK_GRAPHS_BAR_VALUE_LABEL_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_GRAPHS_BAR_LOW_LABEL", "Low:" }, { "IDK_GRAPHS_BAR_LOW_LABEL_KEY", new Integer(KeyEvent.VK_W) },

			{ "IDS_GRAPHS_BAR_HIGH_LABEL", "High:" }, { "IDK_GRAPHS_BAR_HIGH_LABEL_KEY", new Integer(KeyEvent.VK_H) },

			{ "IDS_STRING_LOW", "Low" },

			{ "IDS_STRING_HIGH", "High" },

			{ "IDS_STRING_VALUE", "Value" },

			/* Title of main dialog */

			{ "IDS_DEFINE_SIMPLE_BAR_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Define Simple Bar: Summaries for Groups of Cases" },

			/* All buttons */
			{ "IDS_GRAPH_BAR_CHANGE_STATISTIC_BUTTON", "Change Statistic..." }, { "IDK_GRAPH_BAR_CHANGE_STATISTIC_BUTTON_KEY", new Integer(KeyEvent.VK_H) },

			{ "IDS_GRAPHS_BAR_SIMPLE_GROUPS_OF_CASES_FILEPATH", "File..." }, { "IDK_GRAPHS_BAR_SIMPLE_GROUPS_OF_CASES_FILEPATH_KEY", new Integer(KeyEvent.VK_F) },

			/* All radio buttons */
			{ "IDS_GRAPHS_BAR_BARS_REPRESENT_RADIO", "Bars Represent" },

			{ "IDS_GRAPHS_BAR_N_OF_CASES_RADIO", "N of cases" }, { "IDK_GRAPHS_BAR_N_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_GRAPHS_BAR_CUM_DOT_N_RADIO", "Cum. N" }, { "IDK_GRAPHS_BAR_CUM_DOT_N_RADIO_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_GRAPHS_BAR_OTHER_STATISTIC_RADIO", "Other statistic (e.g., mean)" }, { "IDK_GRAPHS_BAR_OTHER_STATISTIC_RADIO_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_GRAPHS_BAR_PERCENT_OF_CASES_RADIO", "% of cases" }, { "IDK_GRAPHS_BAR_PERCENT_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_GRAPHS_BAR_CUM_DOT_PERCENT_RADIO", "Cum. %" }, { "IDK_GRAPHS_BAR_CUM_DOT_PERCENT_RADIO_KEY", new Integer(KeyEvent.VK_M) },

			/* All labels */
			{ "IDS_GRAPHS_BAR_CATEGORY_AXIS_LABEL", "Category Axis:" }, { "IDK_GRAPHS_BAR_CATEGORY_AXIS_LABEL_KEY", new Integer(KeyEvent.VK_X) },

			/* All panels' title */
			{ "IDS_GRAPHS_BAR_PANEL_BY_TITLE", "Panel by" },

			{ "IDS_GRAPH_BAR_ROWS_COLON_LABEL", "Rows:" }, { "IDK_GRAPH_BAR_ROWS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_W) },

			{ "IDS_NEST_VARIABLES_ROWS", "Nest variables (no empty rows)" }, { "IDK_NEST_VARIABLES_ROWS_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_GRAPH_BAR_COLUMNS_COLON_LABEL", "Columns:" }, { "IDK_GRAPH_BAR_COLUMNS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_GRAPHS_BAR_NEST_VARIABLES_COLUMNS_CHECK", "Nest variables (no empty columns)" }, { "IDK_GRAPHS_BAR_NEST_VARIABLES_COLUMNS_CHECK_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_GRAPH_BAR_TEMPLATE_TITLE", "Template" },

			/* All check boxes */
			{ "IDS_GRAPHS_BAR_USE_CHART_SPECIFICATIONS_FROM_CHECK", "Use chart specifications from:" }, { "IDK_GRAPHS_BAR_USE_CHART_SPECIFICATIONS_FROM_CHECK_KEY", new Integer(KeyEvent.VK_U) },

			// | Page "Clustered
			// Summary chart" |

			/* Title of main dialog */

			{ "IDS_DEFINE_CLUSTERED_BAR_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Define Clustered Bar: Summaries for Groups of Cases" },

			/* All labels */
			{ "IDS_GRAPHS_BAR_CLUSTERS_BY_LABEL", "Define Clusters by:" }, { "IDK_GRAPHS_BAR_CLUSTERS_BY_LABEL_KEY", new Integer(KeyEvent.VK_B) },

			// | Page "Stack Summary
			// Chart" |

			/* Title of main dialog */

			{ "IDS_DEFINE_STACKED_BAR_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Define Stacked Bar: Summaries for Groups of Cases" },

			/* All labels */
			{ "IDS_GRAPHS_BAR_STACKS_BY_LABEL", "Define Stacks by:" }, { "IDK_GRAPHS_BAR_STACKS_BY_LABEL_KEY", new Integer(KeyEvent.VK_B) },

			// | Page 2 | Define Summaries
			// of Separate variables to
			// represent |

			/* Title of main dialog */

			{ "IDS_DEFINE_SIMPLE_BAR_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Define Simple Bar: Summaries of Separate Variables" },

			/* All labels */
			{ "IDS_GRAPHS_BAR_BARS_REPRESENTS_COLON_LABEL", "Bars Represent:" }, { "IDK_GRAPHS_BAR_BARS_REPRESENTS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_B) },

			/* Title of main dialog */

			{ "IDS_DEFINE_CLUSTERED_BAR_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Define Clustered Bar: Summaries of Separate Variables" },

			/* Title of main dialog */

			{ "IDS_DEFINE_STACKED_BAR_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Define Stacked Bar: Summaries of Separate Variables" },

			// | Page 3 | Define Groups of
			// Individual Cases to Represent
			// |

			/* All Radio buttons */
			{ "IDS_GRAPHS_BAR_CASE_NUMBER_RADIO", "Case number" }, { "IDK_GRAPHS_BAR_CASE_NUMBER_RADIO_KEY", new Integer(KeyEvent.VK_C) },

			/* All panels */
			{ "IDS_GRAPHS_BAR_CATEGORY_LABELS_CAPTION", "Category Labels" },

			/* Title of main dialog */

			{ "IDS_DEFINE_SIMPLE_BAR_VALUES_OF_INDV_CASES_TITLE", "Define Simple Bar: Values of Individual Cases" },

			/* Title of main dialog */

			{ "IDS_DEFINE_CLUSTERED_BAR_VALUES_OF_INDV_CASES_TITLE", "Define Clustered Bar: Values of Individual Cases" },

			/* Title of main dialog */

			{ "IDS_DEFINE_STACKED_BAR_VALUES_OF_INDV_CASES_TITLE", "Define Stacked Bar: Values of Individual Cases" },

			/* | Errors | */
			{ "ERR_PARAMETERS_RANGE_INCLUSIVE", "The input value must be a number between {0} and {1}." },

			/* Specify Labels Dialog */

			/* Main panel Main dialog */
			{ "IDS_SPECIFY_LABELS_TITLE", "Specify Labels" },

			{ "IDS_SPECIFY_LABELS",
					"The values from your variables will be used to summarize your data. The names of each variable will be used as categories in the chart. Please provide labels below which will appear in your chart." },

			{ "IDS_SPECIFY_LABELS_VALUES", "Values:" }, { "IDK_SPECIFY_LABELS_VALUES_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_SPECIFY_LABELS_CATEGORIES", "Categories:" }, { "IDK_SPECIFY_LABELS_CATEGORIES_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_SPECIFY_LABELS_CATEGORY_LABELS", "Category Labels:" }, { "IDK_SPECIFY_LABELS_CATEGORY_LABELS_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_SPECIFY_LABELS_ASSIGNMENT_LABEL", "The following assignments will be made in your chart:" },

			{ "IDS_SPECIFY_LABELS_VALUE_LABEL", "Value:" },

			{ "IDS_SPECIFY_LABELS_CATEGORY_LABEL", "Category :" },

			{ "IDS_SPECIFY_LABELS_TABLE_COLUMN1", "Label in Chart" },

			{ "IDS_SPECIFY_LABELS_TABLE_COLUMN2", "Variable Label" },

			{ "IDS_SPECIFY_LABELS_SCALE_IMAGE", "SpecifyScale.png" },

			{ "IDS_SPECIFY_LABELS_CATEGORY_IMAGE", "SpecifyCategory.png" },

			{ "IDS_SPECIFY_LABELS_VALUE_SET", "value_set" },

			{ "IDS_SPECIFY_LABELS_CATEGORY_SET", "category_set" },

			{ "IDS_SPECIFY_LABELS_VALUE_TEXT", "Value" },

			{ "IDS_SPECIFY_LABELS_CATEGORY_TEXT", "Category" },

			/* Folder name */
			{ "IDS_DIR_LOOKS", "Looks" },

			/* Binning Dialog */
			{ "ERR_BINNING_INVALID_DATA", "Data format is not valid for selected variable type." },

			{ "IDS_GRAPHS_MINIMUM_RANGE_ERROR", "Minimum Range Error" },

			{ "IDS_GRAPHS_MAXIMUM_RANGE_ERROR", "Maximum Range Error" },

			// | Create Area Chart
			// Main dialog | |
			{ "IDS_CREATE_AREA_ASSIGN_TAB", "Assign Variables" },

			{ "IDS_CREATE_AREA_TITLE_TAB", "Titles" },

			{ "IDS_CREATE_AREA_OPTION_TAB", "Options" },

			{ "ERR_100_PERCENT_STACK_CHECK",
					"The current summary function is inappropriate for creating a 100% stacked chart.  Please note that your chart will be stacked by the 'summary function' of 'the variable assigned to stack'.\nPress OK to continue creating the chart." },

			{ "ERR_CAN_NOT_CREATE_CHART_TITLE", "Cannot Create Chart" },

			{ "IDS_CREATE_AREA_AREAS_TAB", "Areas" },

			{ "IDS_CREATE_AREA_CHART_TITLE", "Create Area Chart" },

			{ "IDS_CREATE_AREA_CHART_SYNTAX_TITLE", "Area Chart" },

			{ "IDS_POINT_LABELS_TITLE", "Point Labels" },

			{ "IDS_POINT_LABELS_VALUE_CHECK", "Value" }, { "IDK_POINT_LABELS_VALUE_CHECK_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_POINT_LABELS_COUNT_CHECK", "Count" }, { "IDK_POINT_LABELS_COUNT_CHECK_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_POINT_LABELS_PERCENT_CHECK", "Percent" }, { "IDK_POINT_LABELS_PERCENT_CHECK_KEY", new Integer(KeyEvent.VK_T) },

			{ "IDS_AREA_LABELS_TITLE", "Area Labels" },

			{ "IDS_AREA_LABELS_CAT_CHECK", "Category" }, { "IDK_AREA_LABELS_CAT_CHECK_KEY", new Integer(KeyEvent.VK_Y) },

			{ "IDS_AREA_LABELS_COUNT_CHECK", "Count" }, { "IDK_AREA_LABELS_COUNT_CHECK_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_AREA_LABELS_PERCENT_CHECK", "Percent" }, { "IDK_AREA_LABELS_PERCENT_CHECK_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_BREAK_AREA_CHECK", "Break areas at missing values" }, { "IDK_BREAK_AREA_CHECK_KEY", new Integer(KeyEvent.VK_K) },

			/* Pie chart dialogs */

			{ "IDS_IPS_SIMPLE_DLG_TITLE", "Create Simple Pie Chart" },

			{ "IDS_IPS_SIMPLE_DLG_SYNTAX_TITLE", "Simple Pie Chart" },

			{ "IDS_PLOTTED_DLG_TITLE", "Create Plotted Pie Chart" },

			{ "IDS_PLOTTED_DLG_SYNTAX_TITLE", "Plotted Pie Chart" },

			{ "IDS_IPC_CLUSTERED_DLG_TITLE", "Create Stacked Pie Chart" },

			{ "IDS_IPC_CLUSTERED_DLG_SYNTAX_TITLE", "Stacked Pie Chart" },

			{ "IDS_IPC_ASSIGN_VARIABLES_TAB_TITLE", "Assign Variables" },

			{ "IDS_IPC_PIES_TAB_TITLE", "Pies" },

			{ "IDS_IPC_TITLES_TAB_TITLE", "Titles" },

			{ "IDS_IPC_OPTIONS_TAB_TITLE", "Options" },

			{ "IDS_IPC_SLICES_REPRESENT_PANEL_TITLE", "Slices Represent" },

			{ "IDS_IPC_NO_VARIABLE_ASSIGNED", "No Variable Assigned" },

			{ "IDS_IPC_INVALID_SUMMARY_FUNCTION", "Summary Function Validation Error" },

			{ "ERR_IPC_SUMMARY_FUNCTION_VALIDATION_ERROR", "The summary function entered is not valid." },

			{ "ERR_IPC_SLICE_BY_VAR_NECESSARY", "You must assign a Slice By variable to create a pie chart." },

			{ "ERR_IPC_SLICE_SUMMARY_VAR_NECESSARY", "You must assign a Slice Summary variable to create a pie chart." },

			{ "IDS_REPRESENT_VALUE_LABEL", "Value:" }, { "IDK_REPRESENT_VALUE_LABEL_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_REPRESENT_DISPLAY_KEY_CHECKBOX", "Display Key" }, { "IDK_REPRESENT_DISPLAY_KEY_CHECKBOX_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_REPRESENT_AND_LABEL", "and" },

			{ "IDS_REPRESENT_COUNT_LABEL", "Count" },

			{ "IDS_REPRESENT_NO_VARS_ASSIGNED", "No Variable Assigned" },

			{ "IDS_REPRESENT_N_CASES_LABEL", "N of Cases" },

			{ "IDS_REPRESENT_N_BETWEEN_LABEL", "N Between" },

			{ "IDS_REPRESNT_COMBO_VALUES",

			new String[] { "Sums", "Sums of Squares", "Sums of Absolute Values", "N of Cases <", "N of Cases <=", "N of Cases =", "N of Cases >", "N of Cases >=", "N Between" } },

			{ "IDS_REPRESENT_CURRENCY_SYMBOL", "$" },

			{ "IDS_IPC_SLICE_LABELS_PANEL_TITLE", "Slice Labels" },

			{ "IDS_IPC_SLICE_CATEGORY", "Category" }, { "IDK_IPC_SLICE_CATEGORY_KEY", new Integer(KeyEvent.VK_Y) },

			{ "IDS_IPC_SLICE_VALUE", "Value" }, { "IDK_IPC_SLICE_VALUE_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_IPC_SLICE_COUNT", "Count" }, { "IDK_IPC_SLICE_COUNT_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_IPC_SLICE_PERCENT", "Percent" }, { "IDK_IPC_SLICE_PERCENT_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_IPC_SLICE_LOCATION_LABEL", "Location:" }, { "IDK_IPC_SLICE_LOCATION_LABEL_KEY", new Integer(KeyEvent.VK_T) },

			{ "IDS_IPC_SLICE_LOCATION_COMBO_VALUES", new String[] { "All Inside", "All Outside" } },

			// Stack Labels
			{ "IDS_IPC_CLUSTER_LABELS_PANEL_TITLE", "Stack Labels" },

			{ "IDS_IPC_CLUSTER_CATEGORY", "Category" }, { "IDK_IPC_CLUSTER_CATEGORY_KEY", new Integer(KeyEvent.VK_G) },

			{ "IDS_IPC_CLUSTER_VALUE", "Value" }, { "IDK_IPC_CLUSTER_VALUE_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_IPC_CLUSTER_COUNT", "Count" }, { "IDK_IPC_CLUSTER_COUNT_KEY", new Integer(KeyEvent.VK_O) },

			{ "IDS_IPC_CLUSTER_PERCENT", "Percent" }, { "IDK_IPC_CLUSTER_PERCENT_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_IPC_CLUSTER_LOCATION_LABEL", "Location:" }, { "IDK_IPC_CLUSTER_LOCATION_LABEL_KEY", new Integer(KeyEvent.VK_A) },

			// Position Panel
			{ "IDS_IPC_POSITION_PANEL_TITLE", "Position" },

			{ "IDS_IPC_DIRECTION_LABEL", "Direction" }, { "IDK_IPC_DIRECTION_LABEL_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_IPC_START_ANGLE_LABEL", "Start Angle:" }, { "IDK_IPC_START_ANGLE_LABEL_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_IPC_CLOCKWISE_IMAGE", "cwrot.png" },
			{ "IDS_IPC_ANTI_CLOCKWISE_IMAGE", "ccwrot.png" },
			{ "IDS_IPC_ZERO_DEGREES_IMAGE", "0degrees.png" },
			{ "IDS_IPC_NINETY_DEGREES_IMAGE", "90degrees.png" },
			{ "IDS_IPC_ONE_EIGHTY_DEGREES_IMAGE", "180degrees.png" },
			{ "IDS_IPC_TWO_SEVENTY_DEGREES_IMAGE", "270degrees.png" },

			/* Reset button error message */
			{ "ERR_HISTO_HISTOGRAM_RESET_WARNING", "Are you sure you want to return all variables to the source list and reset all controls to their default settings?" },

			/*
			 * --------------------------| Common | Histogram dialog | --------------------------
			 */

			/* Main dialog */
			{ "IDS_CREATE_HISTOGRAM_TITLE", "Create Histogram" },

			{ "IDS_CREATE_HISTOGRAM_SYNTAX_TITLE", "Histogram" },

			/* Assign variables Page */

			{ "IDS_HISTO_HISTOGRAM_INTERVAL_PANEL", "Interval Size" },

			{ "IDS_HISTO_HISTOGRAM_START_POINT_PANEL", "Start Point" },

			{ "IDS_HISTO_HISTOGRAM_AUTO_START_CHECK", "Automatic" }, { "IDK_HISTO_HISTOGRAM_AUTO_START_CHECK_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_HISTO_HISTOGRAM_AXIS_LABEL", "Set interval and start point for the variable on " }, { "IDK_HISTO_HISTOGRAM_AXIS_LABEL_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_HISTO_HISTOGRAM_AXIS_COMBO_VALUES", new String[] { "X1 axis", "X2 axis" } },

			{ "IDS_HISTO_HISTOGRAM_CURVE_CHECK", "Normal curve" }, { "IDK_HISTO_HISTOGRAM_CURVE_CHECK_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_HISTO_HISTOGRAM_INTERVAL_CHECK", "Set interval size automatically" }, { "IDK_HISTO_HISTOGRAM_INTERVAL_CHECK_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_HISTO_HISTOGRAM_NUMBER_OF_INTERVAL_RADIO", "Number of intervals: " }, { "IDK_HISTO_HISTOGRAM_NUMBER_OF_INTERVAL_RADIO_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_HISTO_HISTOGRAM_WIDTH_OF_INTERVAL_RADIO", "Width of intervals:" }, { "IDK_HISTO_HISTOGRAM_WIDTH_OF_INTERVAL_RADIO_KEY", new Integer(KeyEvent.VK_W) },

			{ "IDS_HISTO_HISTOGRAM_SLIDER_LABEL", "First Interval Width" },

			{ "IDS_HISTO_HISTOGRAM_PERCENT_LABEL", "%" },

			{ "IDS_HISTO_HISTOGRAM_TITLE", "Histogram" },

			{ "IDS_HISTO_OPTIONS_TITLE", "Options" },

			{ "IDS_HISTO_CUMULATIVE_HISTOGRAM", "Cumulative histogram" }, { "IDK_HISTO_CUMULATIVE_HISTOGRAM_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_HISTOGRAM_CONFIRM_RESET", "Confirm Reset" },

			/*
			 * ---------------------------------- Error Bar Image and combo value for error bar dialog ----------------------------------
			 */

			{ "IDS_ERROR_BAR_TITLE", "Error Bar" },

			{ "IDS_ERROR_BAR_DATA_CHART", "Data in Chart Are" },

			{ "IDS_ERROR_BAR_SUMMARIES_FOR_GROUPS_OF_CASES", "Summaries for groups of cases" },

			{ "IDK_ERROR_BAR_SUMMARIES_FOR_GROUPS_OF_CASES_KEY", new Integer(KeyEvent.VK_G) },

			{ "IDS_ERROR_BAR_SUMMARIES_OF_SEPARATE_VARIABLES", "Summaries of separate variables" },

			{ "IDK_ERROR_BAR_SUMMARIES_OF_SEPARATE_VARIABLES_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_ERROR_BAR_SIMPLE", "Simple" },

			{ "IDS_ERROR_BAR_CLUSTERED", "Clustered" },

			{ "IDS_ERRORBAR_SIMPLE_IMAGE", "simple4.png" },

			{ "IDS_ERRORBAR_CLUSTERED_IMAGE", "clustered3.png" },

			{ "IDS_SIMPLE_GROUP_CASES_TITLE", "Define Simple Error Bar: Summaries for Groups of Cases" },

			{ "IDS_SIMPLE_GROUP_CASES_SRCLIST_LABEL", "" }, { "IDK_SIMPLE_GROUP_CASES_SRCLIST_LABEL_KEY", new Integer(35) },

			{ "IDS_SIMPLE_GROUP_CASES_CATEGORY_AXIS", "Category Axis:" }, { "IDK_SIMPLE_GROUP_CASES_CATEGORY_AXIS_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_ERROR_BAR_TITLES_BUTTON", "Titles..." }, { "IDK_ERROR_BAR_TITLES_BUTTON_KEY", new Integer(KeyEvent.VK_T) },

			{ "IDS_ERROR_BAR_OPTIONS_BUTTON", "Options..." }, { "IDK_ERROR_BAR_OPTIONS_BUTTON_KEY", new Integer(KeyEvent.VK_O) },

			{ "IDS_ERROR_BAR_BARS_REPRESENT_PANEL", "Bars Represent" }, { "IDK_ERROR_BAR_BARS_REPRESENT_PANEL_KEY", new Integer(KeyEvent.VK_B) },

			{ "IDS_ERROR_BAR_CONFIDENCE_INTERVAL_MEAN", "Confidence interval for mean" },

			{ "IDS_ERROR_BAR_STANDARD_ERROR_MEAN", "Standard error of mean" },

			{ "IDS_ERROR_BAR_STANDARD_DEVIATION", "Standard deviation" },

			{ "IDS_ERROR_BAR_LEVEL", "Level:" }, { "IDK_ERROR_BAR_LEVEL_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_ERROR_BAR_MULTIPLIER", "Multiplier:" }, { "IDK_ERROR_BAR_MULTIPLIER_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_ERROR_BAR_PERCENT", "%" },

			{ "IDS_SIMPLE_SEPARATE_VARIABLES_ERROR_BARS_LIST", "Error Bars:" }, { "IDK_SIMPLE_SEPARATE_VARIABLES_ERROR_BARS_LIST_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_ERROR_BAR_TITLES", "Titles" },

			{ "IDS_CLUSTERED_GROUP_CASES_TITLE", "Define Clustered Error Bar: Summaries for Groups of Cases" },

			{ "IDS_CLUSTERED_GROUP_CASES_SRCLIST_LABEL", "" }, { "IDK_CLUSTERED_GROUP_CASES_SRCLIST_LABEL_KEY", new Integer(35) },

			{ "IDS_SIMPLE_SEPARATE_VARIABLES_TITLE", "Define Simple Error Bar: Summaries of Separate Variables" },

			{ "IDS_SIMPLE_SEPARATE_VARIABLES_SRCLIST_LABEL", "" }, { "IDK_SIMPLE_SEPARATE_VARIABLES_SRCLIST_LABEL_KEY", new Integer(35) },

			{ "IDS_CLUSTERED_SEPARATE_VARIABLES_TITLE", "Define Clustered Error Bar: Summaries of Separate Variables" },

			{ "IDS_CLUSTERED_SEPARATE_VARIABLES_SRCLIST_LABEL", "" }, { "IDK_CLUSTERED_SEPARATE_VARIABLES_SRCLIST_LABEL_KEY", new Integer(35) },

			{ "IDS_CLUSTERED_GROUP_CASES_DEFINE_CLUSTERS", "Define Clusters by:" }, { "IDK_CLUSTERED_GROUP_CASES_DEFINE_CLUSTERS_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_CLUSTERED_SEPARATE_VARIABLES_VARIABLE", "Variables:" }, { "IDK_CLUSTERED_SEPARATE_VARIABLES_VARIABLE_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_SIMPLE_SEPARATE_VARIABLES_LEVEL", "Level:" }, { "IDK_SIMPLE_SEPARATE_VARIABLES_LEVEL_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_ERROR_BAR_ROWS_CHECK_BOX", "Nest variables (no empty rows)" }, { "IDK_ERROR_BAR_ROWS_CHECK_BOX_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_ERROR_BAR_COLUMNS_CHECK_BOX", "Nest variables (no empty columns)" }, { "IDK_ERROR_BAR_COLUMNS_CHECK_BOX_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_ERROR_BAR_USE_CHART_CHECK_BOX", "Use chart specifications from:" }, { "IDK_ERROR_BAR_USE_CHART_CHECK_BOX_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_ERROR_BAR_FILE", "File..." }, { "IDK_ERROR_BAR_FILE_KEY", new Integer(KeyEvent.VK_F) },

			{ "IDS_ERRORBAR_ROWS", "Rows:" }, { "IDK_ERRORBAR_ROWS_KEY", new Integer(KeyEvent.VK_W) },

			{ "IDS_ERRORBAR_COLUMNS", "Columns:" }, { "IDK_ERRORBAR_COLUMNS_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_ERRORBAR_PANEL_BY", "Panel by" },

			{ "IDS_ERRORBAR_TEMPLATE", "Template" },

			/*
			 * --------------------------| Common | Boxplot dialog | --------------------------
			 */

			{ "IDS_BOXPLOT_BOXES_OUTLIERS_CHECK", "Outliers" }, { "IDK_BOXPLOT_BOXES_OUTLIERS_CHECK_KEY", new Integer(KeyEvent.VK_O) },

			{ "IDS_BOXPLOT_BOXES_EXTREMES_CHECK", "Extremes" }, { "IDK_BOXPLOT_BOXES_EXTREMES_CHECK_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_BOXPLOT_BOXES_MEDIAN_LINE_CHECK", "Median line" }, { "IDK_BOXPLOT_BOXES_MEDIAN_LINE_CHECK_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_BOXPLOT_BOXES_DISPLAY_COUNT_CHECK", "Display count labels" }, { "IDK_BOXPLOT_BOXES_DISPLAY_COUNT_CHECK_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_BOXPLOT_BOXES_SQUARE_RADIO", "Square" }, { "IDK_BOXPLOT_BOXES_SQUARE_RADIO_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_BOXPLOT_BOXES_CIRCLE_RADIO", "Circle" }, { "IDK_BOXPLOT_BOXES_CIRCLE_RADIO_KEY", new Integer(KeyEvent.VK_C) },

			/* | Main Dialog | */
			{ "IDS_CREATE_ERRORBAR_CHARTDLG_TITLE", "Create Error Bar Chart" },

			{ "IDS_CREATE_ERRORBAR_CHARTDLG_SYNTAX_TITLE", "Error Bar Chart" },

			{ "ERR_CREATE_ERRORBAR_CHART_NO_DEPENDENT_VAR", "No dependent variable assigned. You must assign a dependent variable to create a chart." },

			{ "IDS_GRAPH_ERRORBAR_CHART_CANNOT_CREATE_CHART", "Cannot Create Chart" },

			/* # Assign Variables Page */

			{ "IDS_ERRORBAR_CHART_ASSIGN_VARIABLES_TITLE", "Assign Variables" },

			{ "IDS_ERRORBAR_CHART_ERROBARS_TAB_TITLE", "Error Bars" },

			{ "IDS_ERRORBAR_CHART_TITLES_TAB_TITLE", "Titles" },

			{ "IDS_ERRORBAR_CHART__OPTIONS_TITLE", "Options" },

			{ "IDS_ERRORBAR_ASSIGNVAR_SPINNER_MULTIPLIER_LABEL", "Multiplier:" },

			{ "IDS_ERRORBAR_ASSIGNVAR_SPINNER_LABEL", "Level:" },

			{ "IDS_ERRORBAR_ASSIGNVAR_COMBO_VALUES", new String[] { "Confidence Interval for Mean", "Standard Deviation", "Standard Error of Mean" }

			},

			{ "IDS_ERRORBAR_ASSIGNVAR_PANEL_TITLE", "Error Bars Represent" },

			{ "IDS_ERRORBAR_ASSIGNVAR_DISPLAY_CHECK", "Display Key" }, { "IDK_ERRORBAR_ASSIGNVAR_DISPLAY_CHECK_KEY", new Integer(KeyEvent.VK_D) },
			{ "IDS_ERRORBAR_TAB_MEAN_CHECK", "Mean" }, { "IDK_ERRORBAR_TAB_MEAN_CHECK_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_ERRORBAR_TAB_COUNT_CHECK", "Count" }, { "IDK_ERRORBAR_TAB_COUNT_CHECK_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_ERRORBAR_TAB_LABELS_PANEL_TITLE", "Bar Labels" }, { "IDK_ERRORBAR_TAB_LABELS_PANEL_TITLE_KEY", new Integer(KeyEvent.VK_B) },

			{ "IDS_ERRORBAR_TAB_SHAPE_PANEL_TITLE", "Shape" }, { "IDK_ERRORBAR_TAB_SHAPE_PANEL_TITLE_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_ERRORBAR_TAB_DIRECTION_PANEL_TITLE", "Direction" }, { "IDK_ERRORBAR_TAB_DIRECTION_PANEL_TITLE_KEY", new Integer(KeyEvent.VK_R) },

			{ "IDS_ERRORBAR_TAB_DISPLAY_CHECK", "Display symbol" }, { "IDK_ERRORBAR_TAB_DISPLAY_CHECK_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_ERRORBAR_TAB_BASELINE_LABEL", "Baseline Value:" }, { "IDK_ERRORBAR_TAB_BASELINE_LABEL_KEY", new Integer(KeyEvent.VK_B) },

			/*
			 * --------------------------| Common | 3DBar dialog | --------------------------
			 */
			{ "IDS_3D_BAR_CHARTS_TITLE", "3D Bar Charts" },

			// | Page 1 | Main Dialog |
			{ "IDS_3D_BAR_X_AXIS_BORDER_TITLE", "X-axis represents" },

			{ "IDS_3D_BAR_Z_AXIS_BORDER_TITLE", "Z-axis represents" },

			// Radio Buttons
			{ "IDS_3D_BAR_X_GROUPS_RADIO", "Groups of cases" }, { "IDK_3D_BAR_X_GROUPS_RADIO_KEY", new Integer(KeyEvent.VK_G) },

			{ "IDS_3D_BAR_X_VARIABLES_RADIO", "Separate variables" }, { "IDK_3D_BAR_X_VARIABLES_RADIO_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_3D_BAR_X_INDIV_RADIO", "Individual cases" }, { "IDK_3D_BAR_X_INDIV_RADIO_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_3D_BAR_Z_GROUPS_RADIO", "Groups of cases" }, { "IDK_3D_BAR_Z_GROUPS_RADIO_KEY", new Integer(KeyEvent.VK_R) },

			{ "IDS_3D_BAR_Z_VARIABLES_RADIO", "Separate variables" }, { "IDK_3D_BAR_Z_VARIABLES_RADIO_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_3D_BAR_Z_INDIV_RADIO", "Individual cases" }, { "IDK_3D_BAR_Z_INDIV_RADIO_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_3D_BAR_X_AXIS", "X" },

			{ "IDS_3D_BAR_Y_AXIS", "Y" },

			{ "IDS_3D_BAR_Z_AXIS", "Z" },

			{ "IDS_3D_BAR_CAT1_LABEL", "Cat1" },

			{ "IDS_3D_BAR_CAT2_LABEL", "Cat2" },

			{ "IDS_3D_BAR_CATA_LABEL", "CatA" },

			{ "IDS_3D_BAR_CATB_LABEL", "CatB" },

			{ "IDS_3D_BAR_VAR1_LABEL", "Var1" },

			{ "IDS_3D_BAR_VAR2_LABEL", "Var2" },

			{ "IDS_3D_BAR_CASE1_LABEL", "Case1" },

			{ "IDS_3D_BAR_CASE2_LABEL", "Case2" },

			{ "IDS_3D_BAR_CASE3_LABEL", "Case3" },

			{ "IDS_3D_BAR_3DOT_LABEL", "..." },

			{ "IDS_3D_BAR_IMG_MSG",
					"A 3-D bar chart with separate variables on both the x- and z-axes cannot be drawn because none of the data overlaps.\n\nSelect groups of cases or individual cases for one of the axes." },

			{ "IDS_3D_BAR_IMG_MSG_CASES",
					"A 3-D bar chart with individual cases on both the x- and z-axes provides no more information than a 2-D chart with individual cases on the x-axis.\n\nSelect groups of cases or separate variables for one of the axes." },

			{ "IDS_3D_BAR_REPRESENTS_COMBO",

			new String[] { "Number of cases", "Percentage of cases", "Mean of values", "Median of values", "Mode of values", "Sum of values", "Standard deviation", "Variance",
					"Minimum value", "Maximum value", "Cumulative sum", "Cum. number of cases", "Cum. percentage of cases", "Percentage above (?)", "Percentage below (?)", "Percentile (?)",
					"Number above (?)", "Number below (?)", "Percentage in range (?) to (?)", "Number in range (?) to (?)" }

			},

			{ "IDS_3D_BAR_REPRESENTS_COMBO_WITHOUT_CASES",

			new String[] { "Mean of values", "Median of values", "Mode of values", "Sum of values", "Standard deviation", "Variance", "Minimum value", "Maximum value", "Cumulative sum",
					"Percentage above (?)", "Percentage below (?)", "Percentile (?)", "Number above (?)", "Number below (?)", "Percentage in range (?) to (?)",
					"Number in range (?) to (?)" }

			},

			{ "IDS_3D_BAR_REPRESENTS_PERCENTILE", "percentile" },

			{ "ERR_3D_BAR_REPRESENTS_PERCENTILE", "Percentile only accepts value greater than 0 and less than 100." },

			{ "IDS_3D_BAR_REPRESENTS_PERCENTAGE", "percentage" },

			{ "IDS_3D_BAR_REPRESENTS_TO", "to" },

			// 'title' for four dialogs
			{ "IDS_3D_X_GRP_Z_GRP_TITLE", "Define 3-D Bar: Summaries for Groups of Cases" },

			{ "IDS_3D_X_GRP_Z_VAR_TITLE", "Define 3-D Bar: Summaries of Separate Variables by Group" },

			{ "IDS_3D_X_GRP_Z_IND_TITLE", "Define 3-D Bar: Values of Individual Cases in Groups" },

			{ "IDS_3D_X_VAR_Z_IND_TITLE", "Define 3-D Bar: Values of Individual Cases for Separate Variables" },

			// All labels
			{ "IDS_3D_BAR_SOURCE_LIST_LABEL", " " }, { "IDK_3D_BAR_SOURCE_LIST_LABEL_KEY", new Integer(35) },

			{ "IDS_3D_BAR_BARS_REPRESENTS_LABEL", "Bars Represent:" }, { "IDK_3D_BAR_BARS_REPRESENTS_LABEL_KEY", new Integer(KeyEvent.VK_B) },

			{ "IDS_3D_BAR_X_CAT_AXIS_LABEL", "X Category Axis:" }, { "IDK_3D_BAR_X_CAT_AXIS_LABEL_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_3D_BAR_Z_CAT_AXIS_LABEL", "Z Category Axis:" }, { "IDK_3D_BAR_Z_CAT_AXIS_LABEL_KEY", new Integer(KeyEvent.VK_Z) },

			{ "IDS_3D_BAR_ROWS_LABEL", "Rows:" }, { "IDK_3D_BAR_ROWS_LABEL_KEY", new Integer(KeyEvent.VK_W) },

			{ "IDS_3D_BAR_COLUMNS_LABEL", "Columns:" }, { "IDK_3D_BAR_COLUMNS_LABEL_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_3D_BAR_STACK_LABEL", "Stack:" }, { "IDK_3D_BAR_STACK_LABEL_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_3D_BAR_CLUSTER_X_LABEL", "Cluster within X:" }, { "IDK_3D_BAR_CLUSTER_X_LABEL_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_3D_BAR_CLUSTER_Z_LABEL", "Cluster within Z:" }, { "IDK_3D_BAR_CLUSTER_Z_LABEL_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_3D_BAR_SUMMARY_FUN_LABEL", "Summary Function:" }, { "IDK_3D_BAR_SUMMARY_FUN_LABEL_KEY", new Integer(KeyEvent.VK_Y) },

			{ "IDS_3D_BAR_VAR_LABEL", "Variable" }, { "IDK_3D_BAR_VAR_LABEL_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_3D_BAR_ON_X_AXIS_LABEL", "On X axis" }, { "IDK_3D_BAR_ON_X_AXIS_LABEL_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_3D_BAR_ON_Z_AXIS_LABEL", "On Z axis" }, { "IDK_3D_BAR_ON_Z_AXIS_LABEL_KEY", new Integer(KeyEvent.VK_Z) },

			{ "IDS_3D_BAR_X_AXIS_LABEL", "X-axis" }, { "IDK_3D_BAR_X_AXIS_LABEL_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_3D_BAR_Z_AXIS_LABEL", "Z-axis" }, { "IDK_3D_BAR_Z_AXIS_LABEL_KEY", new Integer(KeyEvent.VK_Z) },

			{ "IDS_3D_BAR_GROUP_BY_LABEL", "Group by:" }, { "IDK_3D_BAR_GROUP_BY_LABEL_KEY", new Integer(KeyEvent.VK_G) },

			// buttons
			{ "IDS_3D_BAR_SET_PARAM_BUTTON", "Set Parameters..." }, { "IDK_3D_BAR_SET_PARAM_BUTTON_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_3D_BAR_TITLES_BUTTON", "Titles..." }, { "IDK_3D_BAR_TITLES_BUTTON_KEY", new Integer(KeyEvent.VK_T) },

			{ "IDS_3D_BAR_OPTIONS_BUTTON", "Options..." }, { "IDK_3D_BAR_OPTIONS_BUTTON_KEY", new Integer(KeyEvent.VK_O) },

			{ "IDS_3D_BAR_FILE_BUTTON", "File..." }, { "IDK_3D_BAR_FILE_BUTTON_KEY", new Integer(KeyEvent.VK_F) },

			{ "IDS_3D_BAR_BARS_REPRESENT_STR", "Bars represent " },

			// All panels
			{ "IDS_3D_BAR_STACK_CLUSTER_TITLE", "Stack/Cluster by (Up to 2 Variables)" },

			{ "IDS_3D_BAR_GROUP_BY_TITLE", "Group by" },

			{ "IDS_3D_BAR_PANEL_BY_TITLE", "Panel by" },

			{ "IDS_3D_BAR_SHOW_CASES_ON_TITLE", "Show Cases on" },

			{ "IDS_3D_BAR_SHOW_CASES_WITH_TITLE", "Show Cases with" },

			{ "IDS_3D_BAR_TEMPLATE_TITLE", "Template" },

			// Bars represent combo
			{ "IDS_3D_BAR_PCT_RANGE", "Bars represent percentage within range" },

			{ "IDS_3D_BAR_NUM_RANGE", "Bars represent number within range" },

			// All check boxes
			{ "IDS_3D_BAR_ON_NEST_ROW_CHECK", "Nest row variables" }, { "IDK_3D_BAR_ON_NEST_ROW_CHECK_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_3D_BAR_ON_NEST_COLUMN_CHECK", "Nest column variables" }, { "IDK_3D_BAR_ON_NEST_COLUMN_CHECK_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_3D_BAR_USE_CHART_CHECK", "Use chart specifications from:" }, { "IDK_3D_BAR_USE_CHART_CHECK_KEY", new Integer(KeyEvent.VK_U) },

			// All radio buttons
			{ "IDS_3D_BAR_ON_X_AXIS_RADIO", "On X axis" }, { "IDK_3D_BAR_ON_X_AXIS_RADIO_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_3D_BAR_ON_Z_AXIS_RADIO", "On Z axis" }, { "IDK_3D_BAR_ON_Z_AXIS_RADIO_KEY", new Integer(KeyEvent.VK_Z) },

			{ "IDS_3D_BAR_X_AXIS_RADIO", "X-axis" }, { "IDK_3D_BAR_X_AXIS_RADIO_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_3D_BAR_Z_AXIS_RADIO", "Z-axis" }, { "IDK_3D_BAR_Z_AXIS_RADIO_KEY", new Integer(KeyEvent.VK_Z) },

			{ "IDS_3D_BAR_CASE_NUM_RADIO", "Case number" }, { "IDK_3D_BAR_CASE_NUM_RADIO_KEY", new Integer(KeyEvent.VK_M) },

			{ "ERR_GRAPHS_3D_BAR_CAN_NOT_INCLUDE_VAR_MSG", "The target list accepts only variables that do not appear in another target list." },

			// | Page 2 | Set
			// Parameters dialog |

			// All labels
			{ "IDS_3D_BAR_PARAMETER_TITLE", "Define 3-D Bar: Summary Function Parameter" },

			{ "IDS_3D_BAR_2_PARAMETER_LABEL", "Bars represent percentage within range" },

			{ "IDS_3D_BAR_2_PARAMETER_MIN_LABEL", "Minimum:" }, { "IDK_3D_BAR_2_PARAMETER_MIN_LABEL_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_3D_BAR_2_PARAMETER_MAX_LABEL", "Maximum:" }, { "IDK_3D_BAR_2_PARAMETER_MAX_LABEL_KEY", new Integer(KeyEvent.VK_X) },

			// errors
			{ "ERR_3D_BAR_2_PARAMETER_RANGE", "The maximum value cannot be less than the minimum value." },

			{ "IDS_3D_BAR_1_PARAMETER_LABEL", "Bars represent number above:" },

			// | Page 3 | Options dialog |
			{ "IDS_3D_BAR_OPT_SUBDLG_OPTIONS_CAPTION", "Options" },

			{ "IDS_3D_BAR_MISSING_VALUES", "Missing Values" },

			// All check boxes
			{ "IDS_3D_BAR_DISPLAY_CHART_WITH_CASE_LABELS", "Display chart with case labels" }, { "IDK_3D_BAR_DISPLAY_CHART_WITH_CASE_LABELS_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_3D_BAR_EXCLUDE_CASES_VARIABLE_BY_VARIABLE", "Exclude cases variable by variable" }, { "IDK_3D_BAR_EXCLUDE_CASES_VARIABLE_BY_VARIABLE_KEY", new Integer(KeyEvent.VK_V) },

			// All radio buttons
			{ "IDS_3D_BAR_EXCLUDE_CASES_LISTWISE", "Exclude cases listwise" }, { "IDK_3D_BAR_EXCLUDE_CASES_LISTWISE_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_3D_BAR_GROUPS_DEFINED_BY_MISSING_VALUES", "Display groups defined by missing values" }, { "IDK_3D_BAR_GROUPS_DEFINED_BY_MISSING_VALUES_KEY", new Integer(KeyEvent.VK_D) },

			/*
			 * --------------------------| Common | Line chart dialog | --------------------------
			 */

			{ "IDS_LINE_CHARTS_TITLE", "Line Charts" },

			{ "IDS_LINE_TYPE", new String[] { "Simple", "Multiple", "Drop-Line" } },

			{ "IDS_LINE_DATA_CHART_BORDER_TITLE", "Data in Chart Are" },

			{ "IDS_LINE_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO", "Summaries for groups of cases" }, { "IDK_LINE_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_G) },

			{ "IDS_LINE_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO", "Summaries of separate variables" }, { "IDK_LINE_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_LINE_VALUES_OF_INDIVIDUAL_CASES_RADIO", "Values of individual cases" }, { "IDK_LINE_VALUES_OF_INDIVIDUAL_CASES_RADIO_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_LINE_SIMPLE_LINE_IMAGE", "simple5.png" },

			{ "IDS_LINE_MULTI_LINE_IMAGE", "multiple.png" },

			{ "IDS_LINE_DROP_LINE_IMAGE", "dropline.png" },

			{ "IDS_LINE_SIMPLE", "Simple" },

			{ "IDS_LINE_MULTIPLE", "Multiple" },

			{ "IDS_LINE_DROPLINE", "Drop-line" },

			{ "ERR_GRAPH_INVALID_VALUE_TEXTFIELD_MSG", "The value in the text box must be smaller than or equal to the value in its associated text box." },

			{ "ERR_GRAPH_ERROR_BAR_INCLUDE_CONF_INTERVAL_MSG",
					"The error bar measure specified is not available for medians, counts, or percentages.\n\nConfidence intervals will be displayed instead." },
			{ "ERR_GRAPH_ERROR_BAR_MSG", "Error bars are available only for means, medians, counts, and percentages.\n\nNo error bars will display on the chart." },

			/*
			 * --------------------------| Common | Simple Line dialog | --------------------------
			 */

			// | Page 1 |

			{ "IDS_GRAPHS_STATISTIC_TITLE", "Statistic" },

			{ "IDS_GRAPHS_STATISTIC_FOR_SELECTED_VARIABLES_TITLE_BORDER", "Statistic for Selected Variable(s)" },

			{ "IDS_GRAPHS_MEAN_OF_VALUES_RADIO", "Mean of values" }, { "IDK_GRAPHS_MEAN_OF_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_GRAPHS_MEDIAN_OF_VALUES_RADIO", "Median of values" }, { "IDK_GRAPHS_MEDIAN_OF_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_O) },

			{ "IDS_GRAPHS_MODE_OF_VALUES_RADIO", "Mode of values" }, { "IDK_GRAPHS_MODE_OF_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_GRAPHS_NUMBER_OF_CASES_RADIO", "Number of cases" }, { "IDK_GRAPHS_NUMBER_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_GRAPHS_SUM_OF_VALUES_RADIO", "Sum of values" }, { "IDK_GRAPHS_SUM_OF_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_F) },

			{ "IDS_GRAPHS_STANDARD_DEVIATION_RADIO", "Standard deviation" }, { "IDK_GRAPHS_STANDARD_DEVIATION_RADIO_KEY", new Integer(KeyEvent.VK_R) },

			{ "IDS_GRAPHS_VARIANCE_RADIO", "Variance" }, { "IDK_GRAPHS_VARIANCE_RADIO_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_GRAPHS_MINIMUM_VALUE_RADIO", "Minimum value" }, { "IDK_GRAPHS_MINIMUM_VALUE_RADIO_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_GRAPHS_MAXIMUM_VALUE_RADIO", "Maximum value" }, { "IDK_GRAPHS_MAXIMUM_VALUE_RADIO_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_GRAPHS_CUMULATIVE_SUM_RADIO", "Cumulative sum" }, { "IDK_GRAPHS_CUMULATIVE_SUM_RADIO_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_GRAPHS_PERCENTAGE_ABOVE_RADIO", "Percentage above" }, { "IDK_GRAPHS_PERCENTAGE_ABOVE_RADIO_KEY", new Integer(KeyEvent.VK_P) },

			{ "IDS_GRAPHS_PERCENTAGE_BELOW_RADIO", "Percentage below" }, { "IDK_GRAPHS_PERCENTAGE_BELOW_RADIO_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_GRAPHS_NUMBER_ABOVE_RADIO", "Number above" }, { "IDK_GRAPHS_NUMBER_ABOVE_RADIO_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_GRAPHS_PERCENTILE_RADIO", "Percentile" }, { "IDK_GRAPHS_PERCENTILE_RADIO_KEY", new Integer(KeyEvent.VK_T) },

			{ "IDS_GRAPHS_NUMBER_BELOW_RADIO", "Number below" }, { "IDK_GRAPHS_NUMBER_BELOW_RADIO_KEY", new Integer(KeyEvent.VK_B) },

			{ "IDS_GRAPHS_PERCENTAGE_INSIDE_RADIO", "Percentage inside" }, { "IDK_GRAPHS_PERCENTAGE_INSIDE_RADIO_KEY", new Integer(KeyEvent.VK_G) },

			{ "IDS_GRAPHS_NUMBER_INSIDE_RADIO", "Number inside" }, { "IDK_GRAPHS_NUMBER_INSIDE_RADIO_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_GRAPHS_VALUE_LABEL", "Value:" }, { "IDK_GRAPHS_VALUE_LABEL_KEY", new Integer(KeyEvent.VK_L) },

			// | Specify Range and Value Panel |
			{ "IDS_GRAPHS_LOW_LABEL", "Low:" }, { "IDK_GRAPHS_LOW_LABEL_KEY", new Integer(KeyEvent.VK_W) },

			{ "IDS_GRAPHS_HIGH_LABEL", "High:" }, { "IDK_GRAPHS_HIGH_LABEL_KEY", new Integer(KeyEvent.VK_H) },

			// | All Checkboxes |
			{ "IDS_GRAPHS_VALUES_ARE_GROUPED_MIDPOINTS_CHECK", "Values are grouped midpoints" }, { "IDK_GRAPHS_VALUES_ARE_GROUPED_MIDPOINTS_CHECK_KEY", new Integer(KeyEvent.VK_I) },

			// | Title of main dialog |
			{ "IDS_DEFINE_SIMPLE_LINE_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Define Simple Line: Summaries for Groups of Cases" },
			/* Panel title */
			{ "IDS_GRAPHS_LINE_REPRESENT_PANEL_TITLE", "Line Represents" },

			{ "IDS_GRAPHS_LINES_REPRESENT_PANEL_TITLE", "Lines Represent" },

			// | All Buttons |
			{ "IDS_GRAPH_LINE_CHANGE_STATISTIC_BUTTON", "Change Statistic..." }, { "IDK_GRAPH_LINE_CHANGE_STATISTIC_BUTTON_KEY", new Integer(KeyEvent.VK_H) },

			// | Radio Buttons |
			{ "IDS_GRAPHS_LINE_N_OF_CASES_RADIO", "N of cases" }, { "IDK_GRAPHS_LINE_N_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_GRAPHS_LINE_CUM_DOT_N_RADIO", "Cum. N" }, { "IDK_GRAPHS_LINE_CUM_DOT_N_RADIO_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_GRAPHS_LINE_OTHER_STATISTIC_RADIO", "Other statistic (e.g., mean)" }, { "IDK_GRAPHS_LINE_OTHER_STATISTIC_RADIO_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_GRAPHS_LINE_PERCENT_OF_CASES_RADIO", "% of cases" }, { "IDK_GRAPHS_LINE_PERCENT_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_GRAPHS_LINE_CUM_DOT_PERCENT_RADIO", "Cum. %" }, { "IDK_GRAPHS_LINE_CUM_DOT_PERCENT_RADIO_KEY", new Integer(KeyEvent.VK_M) },

			/* Category axis */
			{ "IDS_GRAPHS_LINE_CATEGORY_AXIS_LABEL", "Category Axis:" }, { "IDK_GRAPHS_LINE_CATEGORY_AXIS_LABEL_KEY", new Integer(KeyEvent.VK_X) },

			/* Rows */
			{ "IDS_GRAPH_LINE_ROWS_COLON_LABEL", "Rows:" }, { "IDK_GRAPH_LINE_ROWS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_W) },

			/* Columns */
			{ "IDS_GRAPH_LINE_COLUMNS_COLON_LABEL", "Columns:" }, { "IDK_GRAPH_LINE_COLUMNS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_GRAPHS_LINE_PANEL_BY_TITLE", "Panel by" },

			{ "IDS_GRAPH_LINE_TEMPLATE_TITLE", "Template" },

			{ "IDS_GRAPHS_LINE_USE_CHART_SPECIFICATIONS_FROM_CHECK", "Use chart specifications from:" }, { "IDK_GRAPHS_LINE_USE_CHART_SPECIFICATIONS_FROM_CHECK_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_GRAPHS_LINE_SIMPLE_GROUPS_OF_CASES_FILEPATH", "File..." }, { "IDK_GRAPHS_LINE_SIMPLE_GROUPS_OF_CASES_FILEPATH_KEY", new Integer(KeyEvent.VK_F) },

			// | Nest Variables |
			{ "IDS_LINE_NEST_VARIABLES_ROWS", "Nest variables (no empty rows)" }, { "IDK_LINE_NEST_VARIABLES_ROWS_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_GRAPHS_LINE_NEST_VARIABLES_COLUMNS_CHECK", "Nest variables (no empty columns)" }, { "IDK_GRAPHS_LINE_NEST_VARIABLES_COLUMNS_CHECK_KEY", new Integer(KeyEvent.VK_I) },

			// | Page 3 |
			// | Main dialog |
			{ "IDS_DEFINE_SIMPLE_LINE_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Define Simple Line: Summaries of Separate Variables" },

			/* Line Represents */
			{ "IDS_GRAPHS_LINE_LINE_REPRESENTS_COLON_LABEL", "Line Represents:" }, { "IDK_GRAPHS_LINE_LINE_REPRESENTS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_GRAPHS_LINE_LINES_REPRESENTS_COLON_LABEL", "Lines Represent:" }, { "IDK_GRAPHS_LINE_LINES_REPRESENTS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_I) },

			// | Page 4 |
			// | Main Dialog |

			{ "IDS_DEFINE_SIMPLE_LINE_VALUES_OF_INDV_CASES_TITLE", "Define Simple Line: Values of Individual Cases" },

			// | All Radio Buttons |
			{ "IDS_GRAPHS_LINE_CASE_NUMBER_RADIO", "Case number" }, { "IDK_GRAPHS_LINE_CASE_NUMBER_RADIO_KEY", new Integer(KeyEvent.VK_C) },

			// | All Panels |
			{ "IDS_GRAPHS_LINE_CATEGORY_LABELS_CAPTION", "Category Labels" },

			// | All Labels |
			{ "IDS_GRAPHS_LINE_REPRESENTS_COLON_LABEL", "Line Represents:" }, { "IDK_GRAPHS_LINE_REPRESENTS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_L) },

			/*
			 * --------------------------| Common | Multiple Line dialog | --------------------------
			 */

			// | Page 1 |
			// | Main dialog |

			{ "IDS_DEFINE_MULTIPLE_LINE_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Define Multiple Line: Summaries for Groups of Cases" },

			/* Define Lines by */
			{ "IDS_GRAPHS_MULTIPLE_LINE_BY_LABEL", "Define Lines by:" }, { "IDK_GRAPHS_MULTIPLE_LINE_BY_LABEL_KEY", new Integer(KeyEvent.VK_D) },

			// | Page 3 |
			// | Main dialog |

			{ "IDS_DEFINE_MULTIPLE_LINE_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Define Multiple Line: Summaries of Separate Variables" },

			// All Buttons
			{ "IDS_GRAPH_LINE_CHANGE_SUMMARY_BUTTON", "Change Summary..." }, { "IDK_GRAPH_LINE_CHANGE_SUMMARY_BUTTON_KEY", new Integer(KeyEvent.VK_C) },

			// | Page 4 |
			// | Main dialog |

			{ "IDS_DEFINE_MULTIPLE_LINE_VALUES_OF_INDV_CASES_TITLE", "Define Multiple Line: Values of Individual Cases" },

			/*
			 * --------------------------| Common | Drop-Line dialog | --------------------------
			 */

			// | Page 1 |
			// | Main dialog |

			{ "IDS_DEFINE_DROPLINE_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Define Drop-line: Summaries for Groups of Cases" },

			// Points Represent
			{ "IDS_GRAPHS_DROPLINE_REPRESENT_TITLE", "Points Represent" },

			/* Define Points Represent by */
			{ "IDS_GRAPHS_DROPLINE_POINTS_BY_LABEL", "Define Points by:" }, { "IDK_GRAPHS_DROPLINE_POINTS_BY_LABEL_KEY", new Integer(KeyEvent.VK_D) },

			// | Page 2 |
			// | Main dialog |

			{ "IDS_DEFINE_DROPLINE_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Define Drop-line: Summaries of Separate Variables" },

			/* All labels */
			// Points Represent
			{ "IDS_GRAPHS_DROPLINE_REPRESENTS_COLON_LABEL", "Points Represent:" }, { "IDK_GRAPHS_DROPLINE_REPRESENTS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_N) },

			// | Page 3 |
			// | Main dialog |
			{ "IDS_DEFINE_DROPLINE_VALUES_OF_INDV_CASES_TITLE", "Define Drop-line: Values of Individual Cases" },

			/*
			 * --------------------------| Common | Area Graph | -------------------
			 */
			{ "IDS_SIMPLE_AREA_IMAGE", "bgarea.png" },

			{ "IDS_STACKED_AREA_IMAGE", "bgmarea.png" },

			{ "IDS_SIMPLE", "Simple" },

			{ "IDS_STACKED", "Stacked" },

			/* Labels */
			{ "IDS_SOURCE_LIST_LABEL", " " }, { "IDK_ SOURCE_LIST_LABEL _KEY", new Integer(35) },

			/*
			 * --------------------------| Common | simple Area dialog | --------------------------
			 */
			// | Page 1 |

			{ "IDS_AREA_CHARTS_TITLE", "Area Charts" },

			{ "IDS_GRAPHS_AREA_TYPE_OF_AREA", new String[] { "Simple", "Stacked" } },

			{ "IDS_DATA_CHART_BORDER_TITLE", "Data in Chart Are" },

			{ "IDS_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO", "Summaries for groups of cases" }, { "IDK_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_G) },

			{ "IDS_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO", "Summaries of separate variables" }, { "IDK_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_VALUES_OF_INDIVIDUAL_CASES_RADIO", "Values of individual cases" }, { "IDK_VALUES_OF_INDIVIDUAL_CASES_RADIO_KEY", new Integer(KeyEvent.VK_I) },

			// | Page 2 |
			// | Main dialog |

			{ "IDS_DEFINE_SIMPLE_AREA_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Define Simple Area: Summaries for Groups of Cases" },

			// All buttons
			{ "IDS_GRAPH_AREA_CHANGE_STATISTIC_BUTTON", "Change Statistic..." }, { "IDK_GRAPH_AREA_CHANGE_STATISTIC_BUTTON_KEY", new Integer(KeyEvent.VK_H) },

			{ "IDS_GRAPHS_AREA_SIMPLE_GROUPS_OF_CASES_FILEPATH", "File..." }, { "IDK_GRAPHS_AREA_SIMPLE_GROUPS_OF_CASES_FILEPATH_KEY", new Integer(KeyEvent.VK_F) },

			// | Radio buttons |
			{ "IDS_GRAPHS_AREA_AREAS_REPRESENT_RADIO", "Area Represents" },

			{ "IDS_GRAPHS_AREA_N_OF_CASES_RADIO", "N of cases" }, { "IDK_GRAPHS_AREA_N_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_GRAPHS_AREA_CUM_DOT_N_RADIO", "Cum. N" }, { "IDK_GRAPHS_AREA_CUM_DOT_N_RADIO_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_GRAPHS_AREA_OTHER_STATISTIC_RADIO", "Other statistic (e.g., mean)" }, { "IDK_GRAPHS_AREA_OTHER_STATISTIC_RADIO_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_GRAPHS_AREA_PERCENT_OF_CASES_RADIO", "% of cases" }, { "IDK_GRAPHS_AREA_PERCENT_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_GRAPHS_AREA_CUM_DOT_PERCENT_RADIO", "Cum. %" }, { "IDK_GRAPHS_AREA_CUM_DOT_PERCENT_RADIO_KEY", new Integer(KeyEvent.VK_M) },

			/* Label */

			{ "IDS_GRAPHS_AREA_CATEGORY_AXIS_LABEL", "Category Axis:" }, { "IDK_GRAPHS_AREA_CATEGORY_AXIS_LABEL_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_GRAPHS_AREA_PANEL_BY_TITLE", "Panel by" },

			{ "IDS_GRAPH_AREA_ROWS_COLON_LABEL", "Rows:" }, { "IDK_GRAPH_AREA_ROWS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_W) },

			{ "IDS_GRAPH_AREA_COLUMNS_COLON_LABEL", "Columns:" }, { "IDK_GRAPH_AREA_COLUMNS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_GRAPHS_AREA_NEST_VARIABLES_COLUMNS_CHECK", "Nest variables (no empty columns)" }, { "IDK_GRAPHS_AREA_NEST_VARIABLES_COLUMNS_CHECK_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_GRAPH_AREA_TEMPLATE_TITLE", "Template" },

			{ "IDS_GRAPHS_AREA_USE_CHART_SPECIFICATIONS_FROM_CHECK", "Use chart specifications from:" }, { "IDK_GRAPHS_AREA_USE_CHART_SPECIFICATIONS_FROM_CHECK_KEY", new Integer(KeyEvent.VK_U) },

			// | Page 3 |
			// | Main dialog |
			{ "IDS_DEFINE_SIMPLE_AREA_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Define Simple Area: Summaries of Separate Variables" },

			{ "IDS_GRAPHS_AREA_AREAS_REPRESENT_LABEL", "Area Represents:" }, { "IDK_GRAPHS_AREA_AREAS_REPRESENT_LABEL_KEY", new Integer(KeyEvent.VK_A) },

			// | Page 4 |
			// | Main dialog |

			{ "IDS_DEFINE_SIMPLE_AREA_VALUES_OF_INDV_CASES_TITLE", "Define Simple Area: Values of Individual Cases" },

			/*
			 * --------------------------| Common | Stack Area dialog | --------------------------
			 */

			// | Page 1 |
			// | Main dialog |

			{ "IDS_DEFINE_STACKED_AREA_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Define Stacked Area: Summaries for Groups of Cases" },

			// AREAS REPRESENTS PANEL
			{ "IDS_GRAPHS_AREA_AREAS_REPRESENTS_COLON_RADIO", "Areas Represent" },

			{ "IDS_GRAPHS_AREA_STACKS_BY_LABEL", "Define Areas by:" }, { "IDK_GRAPHS_AREA_STACKS_BY_LABEL_KEY", new Integer(KeyEvent.VK_D) },

			// | Page 2 |
			// | Main dialog |

			{ "IDS_DEFINE_STACKED_AREA_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Define Stacked Area: Summaries of Separate Variables" },

			// | Page 3 |
			// | Main dialog |

			{ "IDS_GRAPHS_AREA_CASE_NUMBER_RADIO", "Case number" }, { "IDK_GRAPHS_AREA_CASE_NUMBER_RADIO_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_GRAPHS_AREA_CATEGORY_LABELS_CAPTION", "Category Labels" },

			{ "IDS_GRAPHS_AREA_AREAS_REPRESENTS_COLON_LABEL", "Areas Represent:" }, { "IDK_GRAPHS_AREA_AREAS_REPRESENTS_COLON_LABEL_KEY", new Integer(KeyEvent.VK_A) },

			// | Page 4 |
			// | Main dialog |
			{ "IDS_DEFINE_STACKED_AREA_VALUES_OF_INDV_CASES_TITLE", "Define Stacked Area: Values of Individual Cases" },

			/*
			 * ---------------------------------------| Box Plot |----------------------------------------
			 */
			{ "IDS_BOXPLOT_TITLE", "Boxplot" },

			{ "IDS_BOXPLOT_SIMPLE_LIST", "Simple" },

			{ "IDS_BOXPLOT_CLUSTERED_LIST", "Clustered" },

			{ "IDS_BOXPLOT_DATA_IN_CHART_BORDER", "Data in Chart Are" },

			{ "IDS_BOXPLOT_GROUPS_RADIO_BUTTON", "Summaries for groups of cases" }, { "IDK_BOXPLOT_GROUPS_RADIO_BUTTON_KEY", new Integer(KeyEvent.VK_G) },

			{ "IDS_BOXPLOT_SEPARATE_RADIO_BUTTON", "Summaries of separate variables" }, { "IDK_BOXPLOT_SEPARATE_RADIO_BUTTON_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_BOXPLOT_SIMPLE_IMAGE", "simple3.png" },

			{ "IDS_BOXPLOT_CLUSTERED_IMAGE", "clustered2.png" },

			{ "IDS_BOXPLOT_PANEL_BY_BORDER", "Panel by" },

			{ "IDS_BOXPLOT_ROW_LABEL", "Rows:" }, { "IDK_BOXPLOT_ROW_LABEL_KEY", new Integer(KeyEvent.VK_W) },

			{ "IDS_BOXPLOT_ROW_CHECK_BOX", "Nest variables (no empty rows)" }, { "IDK_BOXPLOT_ROW_CHECK_BOX_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_BOXPLOT_COLUMN_CHECK_BOX", "Nest variables (no empty columns)" }, { "IDK_BOXPLOT_COLUMN_CHECK_BOX_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_BOXPLOT_COLUMN_LABEL", "Columns:" }, { "IDK_BOXPLOT_COLUMN_LABEL_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_BOXPLOT_VARIABLE_TARGET_LIST", "Variable" },

			{ "IDS_BOXPLOT_BOX_TARGET_LIST", "Box" },

			{ "IDS_BOXPLOT_CATEGORY_TARGET_LIST", "Category :" },

			{ "IDS_BOXPLOT_CASES_TARGET_LIST", "Cases" },

			{ "IDS_BOXPLOT_CLUSTER_TARGET_LIST", "Cluster" },

			{ "IDS_BOXPLOT_ROW_TARGET_LIST", "Row Target List" },

			{ "IDS_BOXPLOT_COLUMN_TARGET_LIST", "Column Target List" },

			{ "IDS_BOXPLOT_SOURCE_LIST", "Source List" },

			{ "IDS_BOXPLOT_BUTTON", "Options..." }, { "IDK_BOXPLOT_BUTTON_KEY", new Integer(KeyEvent.VK_O) },

			{ "IDS_BOXPLOT_CATEGORY_LABEL", "Category Axis:" }, { "IDK_BOXPLOT_CATEGORY_LABEL_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_BOXPLOT_CASES_LABEL", "Label Cases by :" },

			{ "IDS_BOXPLOT_BOXES_LABEL", "Boxes Represent:" }, { "IDK_BOXPLOT_BOXES_LABEL_KEY", new Integer(KeyEvent.VK_B) },

			{ "IDS_BOXPLOT_CLUSTERS_LABEL", "Define Clusters by :" }, { "IDK_BOXPLOT_CLUSTERS_LABEL_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_BOXPLOT_CASES_LABEL", "Label Cases by :" }, { "IDK_BOXPLOT_CASES_LABEL_KEY", new Integer(KeyEvent.VK_B) },

			{ "IDS_SIMPLE_BOXPLOT_GROUP_OF_TITLE", "Define Simple Boxplot: Summaries for Groups of Cases" },

			{ "IDS_SIMPLE_BOXPLOT_SEPARATE_TITLE", "Define Simple Boxplot: Summaries of Separate Variables" },

			{ "IDS_SIMPLE_BOXPLOT_SEPARATE_CASES_LABEL", "Label Cases by :" }, { "IDK_SIMPLE_BOXPLOT_SEPARATE_CASES_LABEL_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_CLUSTERED_BOXPLOT_GROUP_OF_TITLE", "Define Clustered Boxplot: Summaries for Groups of Cases" },

			{ "IDS_CLUSTERED_BOXPLOT_SEPARATE_TITLE", "Define Clustered Boxplot: Summaries of Separate Variables" },

			{ "IDS_CLUSTERED_BOXPLOT_SEPARATE_CASES_LABEL", "Label Cases by :" }, { "IDK_CLUSTERED_BOXPLOT_SEPARATE_CASES_LABEL_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_CLUSTERED_BOXPLOT_GROUP_OF_SOURCE_LABEL", "" }, { "IDK_CLUSTERED_BOXPLOT_GROUP_OF_SOURCE_LABEL_KEY", new Integer(35) },

			{ "IDS_CLUSTERED_BOXPLOT_SEPARATE_SOURCE_LABEL", "" }, { "IDK_CLUSTERED_BOXPLOT_SEPARATE_SOURCE_LABEL_KEY", new Integer(35) },

			{ "IDS_SIMPLE_BOXPLOT_GROUP_OF_SOURCE_LABEL", "" }, { "IDK_SIMPLE_BOXPLOT_GROUP_OF_SOURCE_LABEL_KEY", new Integer(35) },

			{ "IDS_SIMPLE_BOXPLOT_SEPARATE_SOURCE_LABEL", "" }, { "IDK_SIMPLE_BOXPLOT_SEPARATE_SOURCE_LABEL_KEY", new Integer(35) },

			/*
			 * ---------------------------------------| Histogram |----------------------------------------
			 */
			{ "IDS_HISTOGRAM_TITLE", "Histogram" },

			{ "IDS_HISTOGRAM_ROW_LABEL", "Rows:" }, { "IDK_HISTOGRAM_ROW_LABEL_KEY", new Integer(KeyEvent.VK_W) },

			{ "IDS_HISTOGRAM_ROW_CHECK_BOX", "Nest variables (no empty rows)" }, { "IDK_HISTOGRAM_ROW_CHECK_BOX_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_HISTOGRAM_COLUMN_CHECK_BOX", "Nest variables (no empty columns)" }, { "IDK_HISTOGRAM_COLUMN_CHECK_BOX_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_HISTOGRAM_COLUMN_LABEL", "Columns:" }, { "IDK_HISTOGRAM_COLUMN_LABEL_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_HISTOGRAM_DISPLAY_CHECK_BOX", "Display normal curve" }, { "IDK_HISTOGRAM_DISPLAY_CHECK_BOX_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_HISTOGRAM_PANEL_BY_BORDER", "Panel by" },

			{ "IDS_HISTOGRAM_TEMPLATE", "Template" },

			{ "IDS_HISTOGRAM_FILE", "File..." }, { "IDK_HISTOGRAM_FILE_KEY", new Integer(KeyEvent.VK_F) },

			{ "IDS_HISTOGRAM_TEMPLATE_CHART_CHECK_BOX", "Use chart specifications from:" }, { "IDK_HISTOGRAM_TEMPLATE_CHART_CHECK_BOX_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_HISTOGRAM_OPTION_BUTTON", "Titles..." }, { "IDK_HISTOGRAM_OPTION_BUTTON_KEY", new Integer(KeyEvent.VK_T) },

			{ "IDS_HISTOGRAM_VARIABLE_TARGET_LIST", "Variable" },

			{ "IDS_HISTOGRAM_ROW_TARGET_LIST", "Row Target List" },

			{ "IDS_HISTOGRAM_COLUMN_TARGET_LIST", "Column Target List" },

			{ "IDS_HISTOGRAM_SOURCE_LIST", "Source List" },

			{ "IDS_HISTOGRAM_SUB_DIALOG_TITLES", "Titles" },

			{ "IDS_HISTOGRAM_SOURCE_LABEL", "" }, { "IDK_HISTOGRAM_SOURCE_LABEL_KEY", new Integer(35) },

			/*
			 * --------------------------------------------| HILO High-Low- Close chart Dialog |-------------------------------------
			 */
			// General
			// String for hilo chart
			{ "IDS_HILO_HIGH_LOW_CHARTS_TITLE", "High-Low Charts" },

			{ "IDS_HILO_DEFINE", "Define" },

			{ "IDS_HILO_DATA_IN_CHART_ARE_PANEL_TITLE", "Data in Chart Are" },

			{ "IDS_HILO_SUMMARIES_FOR_GROUPS_OF_CASES", "Summaries for groups of cases" }, { "IDK_HILO_SUMMARIES_FOR_GROUPS_OF_CASES_KEY", new Integer(KeyEvent.VK_G) },

			{ "IDS_HILO_SUMMARIES_OF_SEPERATE_VARS", "Summaries of separate variables" }, { "IDK_HILO_SUMMARIES_OF_SEPERATE_VARS_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_HILO_VALUES_OF_INDIVIDUAL_CASES", "Values of individual cases" }, { "IDK_HILO_VALUES_OF_INDIVIDUAL_CASES_KEY", new Integer(KeyEvent.VK_I) },

			// MAIN DIALOG MAIN PANEL
			// COMBO BOX
			{ "IDS_HILO_TYPE_OF_CHARTS", new String[] { "Simple high-low-close", "Simple range bar", "Clustered high-low-close", "Clustered range bar", "Difference area" } },

			// Chart type names and images
			{ "IDS_HILO_SIMPLE_HILO_CLOSE", "Simple high-low-close" },
			{ "IDS_HILO_SIMPLE_RANGE_BAR", "Simple range bar" },
			{ "IDS_HILO_CLUSTERED_HILO_CLOSE", "Clustered high-low-close" },
			{ "IDS_HILO_CLUSTERED_RANGE_BAR", "Clustered range bar" },
			{ "IDS_HILO_DIFF_AREA", "Difference Area" },
			{ "IDS_HILO_SIMPLE_HILO_CLOSE_IMAGE", "simplehighlowclose.png" },
			{ "IDS_HILO_SIMPLE_RANGE_BAR_IMAGE", "simplerangebar.png" },
			{ "IDS_HILO_CLUSTERED_HILO_CLOSE_IMAGE", "clustered-high-low.png" },
			{ "IDS_HILO_CLUSTERED_RANGE_BAR_IMAGE", "clusteredrangebar.png" },
			{ "IDS_HILO_DIFFERENCE_AREA_IMAGE", "difference.png" },

			/*
			 * **************************************************************************************** STRINGS FOR SIMPLE HIGH-LOW-CLOSE GRAPH DIALOG **********************************************************
			 * *****************************
			 */

			// Dialog Titles
			{ "IDS_HILO_SIMPLE_GROUPS_OF_CASES_DIALOG_TITLE", "Define Simple High-Low-Close: Summaries for Groups of Cases" },

			// StatisticsPanel
			{ "IDS_HILO_CHANGE_STATISTIC", "Change Statistic..." }, { "IDK_HILO_CHANGE_STATISTIC_KEY", new Integer(KeyEvent.VK_G) },

			{ "IDS_HILO_N_OF_CASES_RADIO", "N of cases" }, { "IDK_HILO_N_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_HILO_CUM_N_RADIO", "Cum. N" }, { "IDK_HILO_CUM_N_RADIO_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_HILO_OTHER_STATISTIC_RADIO", "Other statistic (e.g., mean)" }, { "IDK_HILO_OTHER_STATISTIC_RADIO_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_HILO_PERCENT_OF_CASES_RADIO", "% of cases" }, { "IDK_HILO_PERCENT_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_HILO_CUM_PERCENT_RADIO", "Cum. %" }, { "IDK_HILO_CUM_PERCENT_RADIO_KEY", new Integer(KeyEvent.VK_M) },

			// Nested Variables CheckBox and Category Axis
			// Label
			{ "IDS_HILO_NEST_VARS_ROWS_CHECKBOX", "Nest variables (no empty rows)" }, { "IDK_HILO_NEST_VARS_ROWS_CHECKBOX_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_HILO_NEST_VARS_COLUMNS_CHECKBOX", "Nest variables (no empty columns)" }, { "IDK_HILO_NEST_VARS_COLUMNS_CHECKBOX_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_HILO_CATEGORY_AXIS_LABEL", "Category Axis:" }, { "IDK_HILO_CATEGORY_AXIS_LABEL_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_HILO_DEFINE_HIGH_LOW_CLOSE_BY_LABEL", "Define High-Low-Close by:" }, { "IDK_HILO_DEFINE_HIGH_LOW_CLOSE_BY_LABEL_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_HILO_DEFINE_TWO_GROUPS_BY_LABEL", "Define 2 Groups by:" }, { "IDK_HILO_DEFINE_TWO_GROUPS_BY_LABEL_KEY", new Integer(KeyEvent.VK_2) },

			// Use Chart Specification From CheckBox and File
			// Button
			{ "IDS_HILO_USE_CHART_SPEC_FROM_CHECKBOX", "Use chart specifications from:" }, { "IDK_HILO_USE_CHART_SPEC_FROM_CHECKBOX_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_HILO_FILE_BUTTON", "File..." }, { "IDK_HILO_FILE_BUTTON_KEY", new Integer(KeyEvent.VK_F) },

			/*
			 * Variable for SIMPLE HIGH-LOW-CLOSE Separate Variables Dialog.
			 */
			{ "IDS_HILO_BARS_REPRESENT_PANEL_TITLE", "Bars Represent" },

			{ "IDS_HILO_LINES_REPRESENT_PANEL_TITLE", "Lines Represent" },

			{ "IDS_HILO_PANEL_BY_PANEL_TITLE", "Panel by" },

			{ "IDS_HILO_TEMPLATE_PANEL_TITLE", "Template" },

			{ "IDS_HILO_ROWS_LABEL", "Rows:" }, { "IDK_HILO_ROWS_LABEL_KEY", new Integer(KeyEvent.VK_W) },

			{ "IDS_HILO_COLUMNS_LABEL", "Columns:" }, { "IDK_HILO_COLUMNS_LABEL_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_HILO_SIMPLE_SEPERATE_VARIABLES_DIALOG_TITLE", "Define Simple High-Low-Close: Summaries of Separate Variables" },

			// SimpeHiloElementCreationPanel
			{ "IDS_HILO_HIGH_LABEL", "High:" }, { "IDK_HILO_HIGH_LABEL_KEY", new Integer(KeyEvent.VK_H) },

			{ "IDS_HILO_LOW_LABEL", "Low:" }, { "IDK_HILO_LOW_LABEL_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDK_HILO_CLOSE_LABEL_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_HILO_SIMPLE_COLUMNS_LABEL", "Columns:" }, { "IDK_HILO_SIMPLE_COLUMNS_LABEL_KEY", new Integer(KeyEvent.VK_M) },

			/*
			 * Variable for SIMPLE HIGH-LOW-CLOSE Values of Individual Cases Dialog.
			 */
			/* Title of the Dialog */

			{ "IDS_HILO_SIMPLE_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", "Define Simple High-Low-Close: Values of Individual Cases" },

			// Source Label
			{ "IDS_HILO_SRCLIST_LABEL", " " }, { "IDK_HILO_SRCLIST_LABEL_KEY", new Integer(35) },

			// Category Label Panel
			{ "IDS_HILO_CATEGORY_LABELS_PANEL_TITLE", "Category Labels" },

			// Case Number Radio Button
			{ "IDS_HILO_CASE_NUMBER", "Case number" }, { "IDK_HILO_CASE_NUMBER_KEY", new Integer(KeyEvent.VK_S) },

			/*
			 * Variable for SIMPLE RANGE-BAR Summaries For Groups OF Cases Dialog.
			 */
			/* Title of the Dialog */
			{ "IDS_HILO_SIMPLE_RANGE_BAR_GROUPS_OF_CASES_DIALOG_TITLE", "Define Simple Range Bar: Summaries for Groups of Cases" },

			/*
			 * Variable for SIMPLE RANGE-BAR Summaries Of Separate Variables Dialog.
			 */
			{ "IDS_HILO_SIMPLE_RANGE_BAR_SEPERATE_VARIABLES_DIALOG_TITLE", "Define Simple Range Bar: Summaries of Separate Variables" },

			{ "IDS_HILO_BAR_PAIR_REPRESENT_PANEL_TITLE", "Bar Pair Represents" },

			{ "IDS_HILO_FIRST_LABEL", "1st:" }, { "IDK_HILO_FIRST_LABEL_KEY", new Integer(KeyEvent.VK_1) },

			{ "IDS_HILO_SECOND_LABEL", "2nd:" }, { "IDK_HILO_SECOND_LABEL_KEY", new Integer(KeyEvent.VK_2) },

			/* Title of the Dialog */
			{ "IDS_HILO_SIMPLE_RANGE_BAR_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", "Define Simple Range Bar: Values of Individual Cases" },

			/*
			 * STRINGS FOR CLUSTERED HIGH-LOW-CLOSE GRAPH DIALOG
			 */

			// Dialog Titles
			{ "IDS_HILO_CLUSTERED_GROUPS_OF_CASES_DIALOG_TITLE", "Define Clustered High-Low-Close: Summaries for Groups of Cases" },

			// To define cluster by panel
			{ "IDS_HILO_DEFINE_CLUSTERS_BY_LABEL", "Define Clusters by:" }, { "IDK_HILO_DEFINE_CLUSTERS_BY_LABEL_KEY", new Integer(KeyEvent.VK_D) },

			// Special Index Meters and
			// Buttons in Clustered High-
			// Low-Close Summaries Of
			// Separate Variables Dialog.
			{ "IDS_HILO_CLUSTERED_SEPERATE_VARIABLES_DIALOG_TITLE", "Define Clustered High-Low-Close: Summaries of Separate Variables" },

			// To format the InfoMeter
			// Values
			{ "IDS_HILO_VARIABLE_SET_FORMAT", "Variable Set %1$d of %2$d" },

			{ "IDS_HILO_PREVIOUS_BUTTON", "Previous" }, { "IDK_HILO_PREVIOUS_BUTTON_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_HILO_NEXT_BUTTON", "Next" }, { "IDK_HILO_NEXT_BUTTON_KEY", new Integer(KeyEvent.VK_N) },

			/*
			 * Variable for CLUSTERED HIGH-LOW-CLOSE Values of Individual Cases Dialog.
			 */
			/* Title of the Dialog */

			{ "IDS_HILO_CLUSTERED_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", "Define Clustered High-Low-Close: Values of Individual Cases" },

			// from Cluster Combo Select Panel for HiLo Values
			// Of Individual Cases Dialog
			{ "IDS_HILO_CLUSTERED_VARIABLE", "Variable:" }, { "IDK_HILO_CLUSTERED_VARIABLE_KEY", new Integer(KeyEvent.VK_B) },

			/*
			 * STRINGS FOR CLUSTERED RANGE-BAR GRAPH DIALOG
			 */

			// Dialog Titles
			{ "IDS_HILO_CLUSTERED_RANGE_BAR_GROUPS_OF_CASES_DIALOG_TITLE", "Define Clustered Range Bar: Summaries for Groups of Cases" },

			/*
			 * Variable for CLUSTERED RANGE-BAR Summaries Of Separate Variables Dialog.
			 */
			{ "IDS_HILO_CLUSTERED_RANGE_BAR_SEPERATE_VARIABLES_DIALOG_TITLE", "Define Clustered Range Bar: Summaries of Separate Variables" },

			// To format Variable Set in
			// Clustered Range Bar Chart
			// Separate Variables Dialog
			{ "IDS_HILO_PAIR_FORMAT", "Pair %1$d of %2$d" },

			/*
			 * Variable for CLUSTERED RANGE-BAR Values of Individual Cases Dialog.
			 */
			/* Title of the Dialog */

			{ "IDS_HILO_CLUSTERED_RANGE_BAR_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", "Define Clustered Range Bar: Values of Individual Cases" },

			/*
			 * Variable for DIFFERENCE AREA Summaries For Groups OF Cases Dialog.
			 */
			/* Title of the Dialog */
			{ "IDS_HILO_DIFFERENCE_AREA_GROUPS_OF_CASES_DIALOG_TITLE", "Define Difference Area: Summaries for Groups of Cases" },

			/*
			 * Variable for DIFFERENCE AREA Summaries Of Separate Variables Dialog.
			 */

			{ "IDS_HILO_DIFFERENCE_AREA_SEPERATE_VARIABLES_DIALOG_TITLE", "Define Difference Area: Summaries of Separate Variables" },

			// Different Area Text
			{ "IDS_HILO_DIFFERENCE_PAIR_REPRESENT_PANEL_TITLE", "Differenced Pair Represents" },

			/*
			 * Variable for DIFFERENCE AREA Values of Individual Cases Dialog.
			 */
			/* Title of the Dialog */
			{ "IDS_HILO_DIFFERENCE_AREA_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", "Define Difference Area: Values of Individual Cases" },

			/*
			 * STRINGS FOR STATISTICS DIALOG
			 */

			{ "IDS_HILO_CHANGE_STATISTIC_TITLE", "Statistic" },

			{ "IDS_HILO_STATISTIC_FOR_SELECTED_VARIABLES_TITLE_BORDER", "Statistic for Selected Variable(s)" },

			{ "IDS_HILO_MEAN_OF_VALUES_RADIO", "Mean of values" }, { "IDK_HILO_MEAN_OF_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_HILO_MEDIAN_OF_VALUES_RADIO", "Median of values" }, { "IDK_HILO_MEDIAN_OF_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_O) },

			{ "IDS_HILO_MODE_OF_VALUES_RADIO", "Mode of values" }, { "IDK_HILO_MODE_OF_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_HILO_NUMBER_OF_CASES_RADIO", "Number of cases" }, { "IDK_HILO_NUMBER_OF_CASES_RADIO_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_HILO_SUM_OF_VALUES_RADIO", "Sum of values" }, { "IDK_HILO_SUM_OF_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_F) },

			{ "IDS_HILO_STANDARD_DEVIATION_RADIO", "Standard deviation" }, { "IDK_HILO_STANDARD_DEVIATION_RADIO_KEY", new Integer(KeyEvent.VK_R) },

			{ "IDS_HILO_VARIANCE_RADIO", "Variance" }, { "IDK_HILO_VARIANCE_RADIO_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_HILO_MINIMUM_VALUE_RADIO", "Minimum value" }, { "IDK_HILO_MINIMUM_VALUE_RADIO_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_HILO_MAXIMUM_VALUE_RADIO", "Maximum value" }, { "IDK_HILO_MAXIMUM_VALUE_RADIO_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_HILO_CUMULATIVE_SUM_RADIO", "Cumulative sum" }, { "IDK_HILO_CUMULATIVE_SUM_RADIO_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_HILO_PERCENTAGE_ABOVE_RADIO", "Percentage above" }, { "IDK_HILO_PERCENTAGE_ABOVE_RADIO_KEY", new Integer(KeyEvent.VK_P) },

			{ "IDS_HILO_PERCENTAGE_BELOW_RADIO", "Percentage below" }, { "IDK_HILO_PERCENTAGE_BELOW_RADIO_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_HILO_PERCENTILE_RADIO", "Percentile" }, { "IDK_HILO_PERCENTILE_RADIO_KEY", new Integer(KeyEvent.VK_T) },

			{ "IDS_HILO_NUMBER_ABOVE_RADIO", "Number above" }, { "IDK_HILO_NUMBER_ABOVE_RADIO_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_HILO_NUMBER_BELOW_RADIO", "Number below" }, { "IDK_HILO_NUMBER_BELOW_RADIO_KEY", new Integer(KeyEvent.VK_B) },

			{ "IDS_HILO_PERCENTAGE_INSIDE_RADIO", "Percentage inside" }, { "IDK_HILO_PERCENTAGE_INSIDE_RADIO_KEY", new Integer(KeyEvent.VK_G) },

			{ "IDS_HILO_NUMBER_INSIDE_RADIO", "Number inside" }, { "IDK_HILO_NUMBER_INSIDE_RADIO_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_HILO_VALUES_ARE_GROUPED_MIDPOINTS_CHECK", "Values are grouped midpoints" }, { "IDK_HILO_VALUES_ARE_GROUPED_MIDPOINTS_CHECK_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_HILO_VALUE_LABEL", "Value:" }, { "IDK_HILO_VALUE_LABEL_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_HILO_STATISTIC_LOW_LABEL", "Low:" }, { "IDK_HILO_STATISTIC_LOW_LABEL_KEY", new Integer(KeyEvent.VK_W) },

			{ "IDS_HILO_STATISTIC_HIGH_LABEL", "High:" }, { "IDK_HILO_STATISTIC_HIGH_LABEL_KEY", new Integer(KeyEvent.VK_H) },

			{ "ERR_HILO_INVALID_RANGE_MSG", "The value in the text box must be smaller than or equal to the value in its associated text box." },

			/* ------------------------------------------------------Scatter Dot Main Dialog------------------------------------------- */
			{ "IDS_SCATTER_DOT_DIALOG_TITLE", "Scatter/Dot" },

			{ "IDS_SD_DEFINE", "Define" },

			{ "IDS_SD_SIMPLE_SCATTER", "Simple Scatter" },

			{ "IDS_SD_MATRIX_SCATTER", "Matrix Scatter" },

			{ "IDS_SD_SIMPLE_DOT", "Simple Dot" },

			{ "IDS_SD_OVERLAY_SCATTER", "Overlay Scatter" },

			{ "IDS_SD_3D_SCATTER", "3-D Scatter" },

			/* ---------------------------------------------------Images-------------------------------------------------- */
			{ "IDS_SD_SIMPLE_SCATTER_IMAGE", "simplescatter.png" },

			{ "IDS_SD_MATRIX_SCATTER_IMAGE", "matrixscatter.png" },

			{ "IDS_SD_SIMPLE_DOT_IMAGE", "simpledot.png" },

			{ "IDS_SD_OVERLAY_SCATTER_IMAGE", "overlayscatter.png" },

			{ "IDS_SD_3D_SCATTER_IMAGE", "3Dscatter.png" },

			/*
			 * ---------------------------------------------------Scatter Dot Matrix-------------------------------------------------------------
			 */
			{ "IDS_SD_SCATTERPLOT_MATRIX_SOURCE_LABEL", "" }, { "IDK_SD_SCATTERPLOT_MATRIX_SOURCE_LABEL_KEY", new Integer(35) },

			{ "IDS_SD_SCATTERPLOT_OVERLAY_SOURCE_LABEL", " " }, { "IDK_SD_SCATTERPLOT_OVERLAY_SOURCE_LABEL_KEY", new Integer(35) },

			{ "IDS_SD_SCATTERPLOT_SIMPLE_SOURCE_LABEL", "" }, { "IDK_SD_SCATTERPLOT_SIMPLE_SOURCE_LABEL_KEY", new Integer(35) },

			{ "IDS_SD_SCATTERPLOT_3D_SOURCE_LABEL", "" }, { "IDK_SD_SCATTERPLOT_3D_SOURCE_LABEL_KEY", new Integer(35) },

			{ "IDS_SD_SCATTERPLOT_SIMPLE_DOT_SOURCE_LABEL", "" }, { "IDK_SD_SCATTERPLOT_SIMPLE_DOT_SOURCE_LABEL_KEY", new Integer(35) },

			{ "IDS_SD_SCATTERPLOT_MATRIX_TITLE", "Scatterplot Matrix" },

			{ "IDS_SD_MATRIX_VARIABLES", "Matrix Variables:" }, { "IDK_SD_MATRIX_VARIABLES_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_SD_SET_MARKERS_BY", "Set Markers by:" }, { "IDK_SD_SET_MARKERS_BY_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_SD_LABEL_CASES_BY", "Label Cases by:" }, { "IDK_SD_LABEL_CASES_BY_KEY", new Integer(KeyEvent.VK_C) },

			{ "IDS_SD_TEMPLATE", "Template" },

			{ "IDS_SD_CHART_SPEC_CHECK", "Use chart specifications from: " }, { "IDK_SD_CHART_SPEC_CHECK_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_SD_FILE_3DOT", "File..." }, { "IDK_SD_FILE_3DOT_KEY", new Integer(KeyEvent.VK_F) },

			{ "IDS_SD_PANEL_BY_TITLE", "Panel by" },

			{ "IDS_SD_ROWS_COLON", "Rows:" }, { "IDK_SD_ROWS_COLON_KEY", new Integer(KeyEvent.VK_W) },

			{ "IDS_SD_COLUMNS_COLON", "Columns:" }, { "IDK_SD_COLUMNS_COLON_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_SD_NEST_VARS_ROWS", "Nest variables (no empty rows)" }, { "IDK_SD_NEST_VARS_ROWS_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_SD_NEST_VARS_COLUMNS", "Nest variables (no empty columns)" }, { "IDK_SD_NEST_VARS_COLUMNS_KEY", new Integer(KeyEvent.VK_E) },

			{ "IDS_SD_USE_TEMPLATE_TITLE", "Use Template from File" },

			/*
			 * ---------------------------------------------------Scatter Dot Overlay-------------------------------------------------------------
			 */
			{ "IDS_SD_SCATTERPLOT_OVERLAY_TITLE", "Overlay Scatterplot" },

			{ "IDS_SD_Y_X_PAIRS_PANEL", "Pairs" },

			{ "IDS_SD_Y_X_TABLE_COL1", "Pair" },

			{ "IDS_SD_Y_X_TABLE_COL2", "Y Variable" },

			{ "IDS_SD_Y_X_TABLE_COL3", "X Variable" },

			{ "IDS_SD_Y_X_PAIRS", "Y-X Pairs:" }, { "IDK_SD_Y_X_PAIRS_KEY", new Integer(KeyEvent.VK_Y) },

			{ "IDS_SD_SWAP_PAIR", "Swap Pair" }, { "IDK_SD_SWAP_PAIR_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_SD_CURRENT_SELECTIONS_TITLE", "Current Selections" },

			{ "IDS_SD_VARIABLE_1", "Variable 1:" },

			{ "IDS_SD_VARIABLE_2", "Variable 2:" },

			{ "IDS_SD_TEMPLATE", "Template" },

			{ "IDS_SD_USE_SPEC_FROM", "Use chart Specification from:" }, { "IDS_SD_USE_SPEC_FROM_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_SD_FILE", "File..." },

			/*
			 * ---------------------------------------------------Scatter Dot Scatterplot Simple-------------------------------------------------------------
			 */
			{ "IDS_SD_SCATTERPLOT_SIMPLE_TITLE", "Simple Scatterplot" },

			{ "IDS_SD_Y_AXIS_COLON", "Y Axis:" }, { "IDK_SD_Y_AXIS_COLON_KEY", new Integer(KeyEvent.VK_Y) },

			{ "IDS_SD_X_AXIS_COLON", "X Axis:" }, { "IDK_SD_X_AXIS_COLON_KEY", new Integer(KeyEvent.VK_X) },

			/*
			 * ---------------------------------------------------Scatter Dot Scatterplot 3D-------------------------------------------------------------
			 */
			{ "IDS_SD_SCATTERPLOT_3D_TITLE", "3-D Scatterplot" },

			{ "IDS_SD_Z_AXIS_COLON", "Z Axis:" }, { "IDK_SD_Z_AXIS_COLON_KEY", new Integer(KeyEvent.VK_Z) },

			/*
			 * ---------------------------------------------------Scatter Dot Simple Dot-------------------------------------------------------------
			 */
			{ "IDS_SD_SCATTERPLOT_SIMPLE_DOT_TITLE", "Define Simple Dot Plot" },

			{ "IDS_SD_X_AXIS_VAR_COLON", "X-Axis Variable:" }, { "IDK_SD_X_AXIS_VAR_COLON_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_SD_SCATTERPLOT_SIMPLE_DOT_OPTIONS_TITLE", "Define Simple Dot Plot: Options" },

			/*
			 * ---------------------------------------------------Option-------------------------------------------------------------
			 */
			{ "IDK_EXCLUDE_CASES_LISTWISE_RADIO_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_OPT_SUBDLG_FOR_SIMPLE_DOT_DISPLAY_GROUPS_CHECK", "Display groups defined by missing values" },

			{ "IDK_OPT_SUBDLG_FOR_SIMPLE_DOT_DISPLAY_GROUPS_CHECK_KEY", new Integer(KeyEvent.VK_D) },

			/* shape definitions */
			{ "IDS_SD_ASYMMETRIC_LABEL", "Asymmetric" }, { "IDK_SD_ASYMMETRIC_LABEL_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_SD_SYMMETRIC_LABEL", "Symmetric" }, { "IDK_SD_SYMMETRIC_LABEL_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_SD_FLAT_LABEL", "Flat" }, { "IDK_SD_FLAT_LABEL_KEY", new Integer(KeyEvent.VK_F) },

			{ "IDS_SD_ASYMMETRIC_IMAGE", "AsymmetricShapeUn.png" },

			{ "IDS_SD_SYMMETRIC_IMAGE", "SymmetricShapeUn.png" },

			{ "IDS_SD_FLAT_IMAGE", "FlattenedShapeUn.png" },

			/*
			 * -------------------------------------------------- Chart Builder main dialog Description Strings -------------------------------------------------
			 */
			{ "IDS_CHART_BUILDER_DESCRIPTION",
					"Before you use this dialog, measurement level should be set properly for each variable in your chart. In addition, if your chart contains categorical variables, value labels should be defined for each category." },
			{ "IDS_CHART_BUILDER_DEFINE_DESCRIPTION", "\n\nPress Define Variable Properties to set measurement level or define value labels for chart variables." },
			{ "IDS_CHART_BUILDER_OK_DESCRIPTION", "\n\nPress OK to define your chart." }, { "IDS_DONT_SHOW_DIALOG", "Don't show this dialog again" },

			{ "IDS_CHART_BUILDER_WINDOW_TITLE", "Chart Builder" },

			/*
			 * -------------------------------------------------- Chart Builder main dialog canvas -------------------------------------------------
			 */
			{ "IDS_CANVAS_LOWER_DATA_MSG", "<HTML><I>Chart preview uses example data</I></HTML>" },

			/*
			 * -------------------------------------------------- Chart Builder main dialog tab titles and tooltips -------------------------------------------------
			 */
			{ "IDS_GALLERY_TAB", "Gallery" }, { "IDS_GALLERY_TAB_TIP", "Chart Gallery prototypes" }, { "IDS_BASIC_ELEMENTS_TAB", "Basic Elements" },
			{ "IDS_BASIC_ELEMENTS_TAB_TIP", "Basic chart building blocks" }, { "IDS_GROUPS_TAB", "Groups/Point ID" },
			{ "IDS_GROUPS_TAB_TIP", "Add grouping variables and/or point ID" }, { "IDS_TITLES_TAB", "Titles/Footnotes" }, { "IDS_TITLES_TAB_TIP", "Chart titles and footnotes" },

			/*
			 * -------------------------------------------------- Chart Builder titles tab -------------------------------------------------
			 */
			{ "IDS_TITLES_TAB_INFO", "Checked items add titles and footnotes to the chart. Edit the text within Properties." }, { "IDS_TITLE1", "Title 1" },

			{ "IDK_TITLE1_KEY", new Integer(KeyEvent.VK_1) }, { "IDS_TITLE2", "Title 2" }, { "IDK_TITLE2_KEY", new Integer(KeyEvent.VK_2) }, { "IDS_SUBTITLE1", "Subtitle" },
			{ "IDK_SUBTITLE1_KEY", new Integer(KeyEvent.VK_S) }, { "IDS_FOOTNOTE1", "Footnote 1" }, { "IDK_FOOTNOTE1_KEY", new Integer(KeyEvent.VK_F) }, { "IDS_FOOTNOTE2", "Footnote 2" },
			{ "IDK_FOOTNOTE2_KEY", new Integer(KeyEvent.VK_E) },

			/*
			 * ------------------------------------------------------- Chart Builder groups tab -------------------------------------------------------
			 */
			{ "IDS_GROUPS_TAB_INFO", "Checked items add drop zones to the canvas to which variables can be assigned." }, { "IDS_EXPAND", "Expand the side panel" },

			{ "IDS_COLLAPSE", "Collapse the side panel" }, { "IDS_CLUSTER_X", "Cluster on X" }, { "IDS_CLUSTER_VAR_X", "Clustering variable on X" },
			{ "IDK_CLUSTER_X_KEY", new Integer(KeyEvent.VK_X) }, { "IDS_CLUSTER_Z", "Cluster on Z" }, { "IDS_CLUSTER_VAR_Z", "Clustering variable on Z" },
			{ "IDK_CLUSTER_Z_KEY", new Integer(KeyEvent.VK_Z) }, { "IDS_GROUP_STACK", "Grouping/stacking variable" },
			{ "IDK_GROUP_STACK_KEY", new Integer(KeyEvent.VK_G) }, { "IDS_ROWS_PANEL_VAR", "Rows panel variable" },
			{ "IDK_ROWS_PANEL_KEY", new Integer(KeyEvent.VK_R) }, { "IDS_COLS_PANEL", "Columns panel variable" },
			{ "IDK_COLS_PANEL_KEY", new Integer(KeyEvent.VK_C) }, { "IDS_POINT_ID", "Point ID label" }, { "IDK_POINT_ID_KEY", new Integer(KeyEvent.VK_I) },

			/*
			 * ------------------------------------------------------- Chart Builder canvas messages -------------------------------------------------------
			 */
			{ "IDS_CANVAS_GALLERY_MSG",
					"Drag a Gallery chart here to use it as your starting point" + "\n\nOR\n\nClick on the Basic Elements tab to build a chart element by element" },
			{ "IDS_CANVAS_BASICEL_MSG",
					"Drag a coordinate system icon or an element icon here to begin building a chart" + "\n\nOR\n\nClick on the Gallery tab to use a predefined chart as your starting point" },

			/*
			 * ------------------------------------------------------- Chart Builder coordinate chooser -------------------------------------------------------
			 */
			{ "IDS_1D_COORDS_IMAGE", "cbcoord_1d.png" }, { "IDS_2D_COORDS_IMAGE", "cbcoord_2d.png" },
			{ "IDS_3D_COORDS_IMAGE", "cbcoord_3d.png" }, { "IDS_POLAR_COORDS_IMAGE", "cbcoord_polar.png" },
			{ "IDS_DUALY_COORDS_IMAGE", "cbcoord_dualy.png" }, { "IDS_AREA_IMAGE", "cbarea.png" }, { "IDS_POINT_IMAGE", "cbpoint.png" }, { "IDS_BAR_IMAGE", "cbbar.png" },
			{ "IDS_LINE_ELEMENT_IMAGE", "cbline.png" }, { "IDS_SCHEMA_IMAGE", "cbschema.png" }, { "IDS_HILO_IMAGE", "cbhilo.png" }, { "IDS_DIFFAREA_IMAGE", "cbdiffarea.png" },
			{ "IDS_SPLOM_IMAGE", "cbsplom.png" }, { "IDS_POLAR_IMAGE", "cbpolar.png" }, { "IDS_PYRAMID_IMAGE", "cbpyramid.png" }, { "IDS_AREA_IMAGE_D", "cbarea_disabled.png" },
			{ "IDS_POINT_IMAGE_D", "cbpoint_disabled.png" }, { "IDS_BAR_IMAGE_D", "cbbar_disabled.png" }, { "IDS_LINE_ELEMENT_IMAGE_D", "cbline_disabled.png" },
			{ "IDS_SCHEMA_IMAGE_D", "cbschema_disabled.png" }, { "IDS_HILO_IMAGE_D", "cbhilo_disabled.png" }, { "IDS_DIFFAREA_IMAGE_D", "cbdiffarea_disabled.png" },
			{ "IDS_SPLOM_IMAGE_D", "cbsplom_disabled.png" }, { "IDS_POLAR_IMAGE_D", "cbpolar_disabled.png" }, { "IDS_PYRAMID_IMAGE_D", "cbpyramid_disabled.png" },
			{ "IDS_COLLAPSE_IMAGE", "collapse.png" }, { "IDS_EXPAND_IMAGE", "expand.png" },

			/*
			 * ------------------------------------------------------- Chart Builder canvas context menu -------------------------------------------------------
			 */
			{ "IDS_CHOOSE_AXES", "Choose Axes:" }, { "IDS_CHOOSE_AXES_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_CHOOSE_ELEMS", "Choose Elements:" }, { "IDS_CHOOSE_ELEMS_KEY", new Integer(KeyEvent.VK_E) }, { "IDS_TRANSPOSE", "Transpose" },

			{ "IDS_1D_COORDS_IMAGE_TIP", "One Dimensional Coordinates" }, { "IDS_2D_COORDS_IMAGE_TIP", "Two Dimensional Coordinates" },
			{ "IDS_3D_COORDS_IMAGE_TIP", "Three Dimensional Coordinates" }, { "IDS_POLAR_COORDS_IMAGE_TIP", "Polar Dimensional Coordinates" },
			{ "IDS_DUALY_COORDS_IMAGE_TIP", "Dual Y Coordinates" }, { "IDS_AREA_IMAGE_TIP", "Area" }, { "IDS_POINT_IMAGE_TIP", "Point" }, { "IDS_BAR_IMAGE_TIP", "Bar" },
			{ "IDS_LINE_ELEMENT_IMAGE_TIP", "Line" }, { "IDS_SCHEMA_IMAGE_TIP", "Boxplot" }, { "IDS_HILO_IMAGE_TIP", "High-Low" },
			{ "IDS_DIFFAREA_IMAGE_TIP", "Difference Area" }, { "IDS_SPLOM_IMAGE_TIP", "Scatterplot Matrix" }, { "IDS_POLAR_IMAGE_TIP", "Pie Chart" },
			{ "IDS_PYRAMID_IMAGE_TIP", "Population Pyramid" },

			/*
			 * ------------------------------------------------------- Chart Builder gallery chooser context menu -------------------------------------------------------
			 */
			{ "IDS_CHOOSE_FROM", "Choose from:" }, { "IDS_CHOOSE_FROM_KEY", new Integer(KeyEvent.VK_C) }, { "IDS_FAVORITES", "Favorites" }, { "IDS_BAR", "Bar" }, { "IDS_LINE", "Line" },
			{ "IDS_AREA", "Area" }, { "IDS_PIE_POLAR", "Pie/Polar" }, { "IDS_SCATTER_DOT", "Scatter/Dot" }, { "IDS_HISTOGRAM", "Histogram" }, { "IDS_HI_LO", "High-Low" },
			{ "IDS_SCHEMA", "Boxplot" }, { "IDS_DUAL_AXES", "Dual Axes" }, { "IDS_SIMPLE_SCATTER_WITH_FITLINE_TITLE", "Simple Scatter with Fit Line" },
			{ "IDS_COPY_TO_CANVAS", "Copy Chart to Canvas" }, { "IDS_DEL_FROM_FAVS", "Delete from Favorites" }, { "IDS_EDIT_NAMES", "Edit Names..." },
			{ "ERR_DEL_CONFIRM_MSG", "Do you want to permanently delete chart %s? This operation cannot be undone." },

			/*
			 * ------------------------------------------------------- Chart Builder gallery name editor -------------------------------------------------------
			 */
			{ "IDS_NAMES_TITLE", "Gallery Names" },
			{ "IDS_G_NAMES_PROMPT",
					"Use the controls below to directly edit the chart names in the Chart Gallery, or use the Import/Export buttons to read and write UTF-8 representations of all library names from disk." },
			{ "IDS_APPLY_CHANGE", "Apply Change" }, { "IDS_EXPORT_NAMES", "Export Names..." }, { "IDS_IMPORT_NAMES", "Import Names..." },

			/*
			 * ------------------------------------------------------- Chart Builder properties -------------------------------------------------------
			 */
			{ "IDS_X_AXIS", "X-Axis?" }, { "IDS_Y_AXIS", "Y-Axis?" }, { "IDS_HIGH_VAR", "High Variable?" }, { "IDS_LOW_VAR", "Low Variable?" }, { "IDS_CLOSE_VAR", "Close Variable?" },
			{ "IDS_DIFFAREA_VAR", "Y-Axis Variable?" }, { "IDS_Z_AXIS", "Z-Axis?" }, { "IDS_STACK", "Stack" }, { "IDS_POINT_ID_VAR", "Point Label Variable?" }, { "IDS_PANEL", "Panel?" },
			{ "IDS_SLICE_BY", "Slice by?" }, { "IDS_ANGLE_VAR", "Angle Variable?" }, { "IDS_DIST_VAR", "Distribution Variable?" }, { "IDS_SPLIT_VAR", "Split Variable?" },
			{ "IDS_MATRIX_VAR", "Scattermatrix?" }, { "IDS_FILTER_VAR", "Filter?" }, { "IDS_CAT_NUM", "Category %d" }, { "IDS_MORE_CATS", "[More...]" }, { "IDS_CB_OPTIONS_TITLE", "Options" },
			{ "IDS_SYSMIS_INFO",
					"System-missing values are always excluded but you can specify how you want SPSS Statistics to treat user-missing values." },

			{ "IDS_USER_MISSING", "User-Missing Values" }, { "IDS_BREAK_VARS", "Break Variables" }, { "IDS_EXCLUDE", "Exclude" }, { "IDK_EXCLUDE_KEY", new Integer(KeyEvent.VK_E) },
			{ "IDS_INCLUDE", "Include" }, { "IDK_INCLUDE_KEY", new Integer(KeyEvent.VK_I) }, { "IDS_SUMMARY_STATS", "Summary Statistics and Case Values" },
			{ "IDS_EXCLUDE_LISTWISE", "Exclude listwise for a consistent case base" }, { "IDK_EXCLUDE_LISTWISE_KEY", new Integer(KeyEvent.VK_L) },
			{ "IDS_EXCLUDE_VARIABLEWISE", "Exclude variable-by-variable" }, { "IDK_EXCLUDE_VARIABLEWISE_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_TEMPLATES", "Templates" },
			{ "IDS_TEMPLATE_INFO",
					"If a template was specified in SPSS Statistics Options (available on the Edit menu in the Data Editor), it is applied first. Then the checked templates are applied in the order in which they are listed below." },

			{ "IDS_CHART_SIZE", "Chart Size" }, { "IDS_PANELS", "Panels" }, { "IDS_WRAP_PANELS", "Wrap Panels" }, { "IDK_WRAP_PANELS_KEY", new Integer(KeyEvent.VK_W) },
			{ "IDS_DEF_TEMPLATE", "Default Template:" }, { "IDS_NONE", "None" }, { "IDS_TEMPLATE_FILES", "Template Files:" }, { "IDK_TEMPLATE_FILES_KEY", new Integer(KeyEvent.VK_F) },
			{ "IDS_DESCRIPTION", "Description:" }, { "IDK_DESCRIPTION_KEY", new Integer(KeyEvent.VK_S) }, { "IDS_ADD", "Add..." }, { "IDK_ADD_KEY", new Integer(KeyEvent.VK_A) },
			{ "IDS_SELECT_TEMPLATE", "(Select a template to view its description)" }, { "IDS_FIND_TEMPLATE_FILES", "Find Template Files" },

			/*
			 * ------------------------------------------------------- Chart Builder grouping dialog -------------------------------------------------------
			 */
			{ "IDS_GROUPING_DLG_TITLE", "Grouping Zone" }, { "IDS_GROUPING_VAR", "Grouping Variable:" }, { "IDS_GROUPING_PROMPT", "Distinguish Groups by:" },
			{ "IDK_GROUPING_PROMPT_KEY", new Integer(KeyEvent.VK_D) }, { "IDS_COLOR", "Color" }, { "IDS_PATTERN", "Pattern" }, { "IDS_COLORS", "color" }, { "IDS_PATTERNS", "pattern" },
			{ "IDS_ARRANGEMENT_PROMPT", "Arrangement:" }, { "IDK_ARRANGEMENT_PROMPT_KEY", new Integer(KeyEvent.VK_A) }, { "IDS_XY_PAIRS", "Y-X Pairs" },
			{ "IDS_PAIRS_BY", "Distinguish Pairs by:" },

			{ "IDS_SET_COLOR", "set color" }, { "IDS_SET_PATTERN", "set pattern" }, { "IDS_SET_COLOR_CAP", "Set color" }, { "IDS_SET_PATTERN_CAP", "Set pattern" },

			{ "ERR_CONFIRM_STYLE_CHANGE",
					"If you change this grouping variable to distinguish groups by %1$s, your other grouping variable will change to distinguish groups by %2$s. Do you still want to make this change?" },

			/*
			 * ------------------------------------------------------- Chart Builder point ID zone -------------------------------------------------------
			 */
			{ "IDS_POINT_ID1", "Point ID" },

			/*
			 * ------------------------------------------------------- Chart Builder element property window -------------------------------------------------------
			 */
			{ "IDS_PROPS_WINDOW", "Properties Window" }, { "IDK_PROPS_WINDOW_KEY", new Integer(KeyEvent.VK_T) }, { "IDS_GROUPING_ZONE", "Grouping Zone" },
			{ "IDS_COL_PANEL_ZONE", "Column Panel Zone" }, { "IDS_ROW_PANEL_ZONE", "Row Panel Zone" }, { "IDS_POINT_ID_ZONE", "Point ID Zone" }, { "IDS_ADD_MENU_ITEM", "Add" },
			{ "IDK_ADD_MENU_ITEM_KEY", new Integer(KeyEvent.VK_A) }, { "IDS_REMOVE_MENU_ITEM", "Remove" }, { "IDK_REMOVE_MENU_ITEM_KEY", new Integer(KeyEvent.VK_R) },
			{ "IDS_ADD_GROUPING", "Add..." }, { "IDK_ADD_GROUPING_KEY", new Integer(KeyEvent.VK_A) }, { "IDS_EDIT_GROUPING", "Edit..." },
			{ "IDK_EDIT_GROUPING_KEY", new Integer(KeyEvent.VK_E) }, { "IDS_DELETE_GROUPING", "Remove" },
			{ "IDK_DELETE_GROUPING_KEY", new Integer(KeyEvent.VK_R) },

			/* ------------------------------------------------------- Chart Builder context menu actions -------------------------------------------------------* */
			{ "IDS_TRANSPOSE_AXES", "Transpose Axes" }, { "IDK_TRANSPOSE_AXES_KEY", new Integer(KeyEvent.VK_S) }, { "IDS_ADD_TO_FAVORITES", "Add to Favorites..." },
			{ "IDK_ADD_TO_FAVORITES_KEY", new Integer(KeyEvent.VK_F) },

			{ "IDS_CLEAR_CANVAS", "Clear Canvas" }, { "IDK_CLEAR_CANVAS_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_CANVASMENU_DELETE", "Delete Variable" }, { "IDK_CANVASMENU_DELETE_KEY", new Integer(KeyEvent.VK_V) },

			/*
			 * ------------------------------------------------------- Chart Builder Add to Favs Title Dialog -------------------------------------------------------
			 */
			{ "IDS_ADD_TO_FAVS_TITLE", "Add to Favorites" }, { "IDS_FAVS_PROMPT", "Enter a title for the new chart prototype:" },

			/*
			 * ------------------------------------------------------- Chart Builder map undo strings -------------------------------------------------------
			 */
			{ "IDS_CHANGE_COORDINATES", "Modify Coordinates" }, { "IDS_ADD_ELEMENT", "Add Data Element" },

			{ "IDS_ADD_VAR", "Add Variable" }, { "IDS_DELETE_VAR", "Delete Variable" },

			{ "IDS_APPLY_PROPERTIES", "Apply Properties" },

			{ "IDS_APPLY_GALLERY_CHART", "Apply Gallery Chart" },

			{ "IDS_ADD_ZONE", "Add Legend" },

			{ "IDS_EDIT_ZONE", "Edit Legend" },

			{ "IDS_DELETE_ZONE", "Delete Legend" },

			{ "IDS_ADD_TITLE", "Add Title" },
			{ "IDS_ADD_FOOTNOTE", "Add Footnote" },
			{ "IDS_REMOVE_TITLE", "Remove Title" },
			{ "IDS_REMOVE_FOOTNOTE", "Remove Footnote" },
			{ "IDS_T1", "T1" },
			{ "IDS_T2", "T2" },
			{ "IDS_S", "S" },
			{ "IDS_F1", "F1" },
			{ "IDS_F2", "F2" },

			{ "ERR_NO_CLUSTERED_SCALE", "A scale variable cannot be placed on an axis that is used for clustering." },
			{ "IDS_VAR_PAIRS", "Variable Pairs" },

			/*
			 * ------------------------------------------------------- Chart Builder Create Summary Group(SSV) dialog -------------------------------------------------------
			 */
			{ "IDS_CREATE_SSV_TITLE", "Create Summary Group" }, { "IDI_SSV_PREVIEW", "summary_group.png" },
			{ "IDS_SSV_INFO",
					"The values from your variables will be used to summarize your data. The names of each variable will be used as categories in the chart" + "\n\n"
							+ "Values are represented by a special SUMMARY variable assigned to the Y axis. " + "Variables that define categories are represented by a special INDEX variable, "
							+ "which can be used on a categorical axis or as a grouping or paneling variable." },
			{ "IDS_INDEX_PROMPT", "INDEX Category Labels:" }, { "IDK_INDEX_PROMPT_KEY", new Integer(KeyEvent.VK_L) },

			/*
			 * ------------------------------------------------------- Element Property Window -------------------------------------------------------
			 */

			/* used in the summary group window */
			{ "IDS_INDEX", "INDEX" },

			{ "IDS_ELEMENT_PROPERTIES", "Element Properties" },
			{ "IDS_CHART_APPEARANCE", "Chart Appearance" }, { "IDS_EDIT_PROPERTIES", "Edit Properties of:" },
			{ "IDK_EDIT_PROPERTIES_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_RESET_PCT_BASE", "The Percentage Base has been reset to Grand Total" },

			{ "IDS_NORMAL", "Normal" },

			/*
			 * Statistic strings
			 */
			{ "IDS_VALUE_STAT", "Value" },

			{ "IDS_NUM_OF_CASES_STAT", "Count" }, { "IDS_CUM_NUM_CASES_STAT", "Cumulative Count" },

			{ "IDS_MEAN_OF_VALS_STAT", "Mean" }, { "IDS_MEDIAN_OF_VALS_STAT", "Median" }, { "IDS_MODE_OF_VALS_STAT", "Mode" },

			{ "IDS_STD_DEVIATION_STAT", "Standard Deviation" }, { "IDS_VARIANCE_STAT", "Variance" }, { "IDS_MIN_VALUE_STAT", "Minimum" }, { "IDS_MAX_VALUE_STAT", "Maximum" },

			{ "IDS_SUM_OF_VALS_STAT", "Sum" }, { "IDS_CUM_SUM_STAT", "Cumulative Sum" },

			{ "IDS_GROUP_MEDIAN_STAT", "Group Median" },

			{ "IDS_VALID_N_STAT", "Valid N" },

			{ "IDS_RESPONSES_STAT", "Responses" }, { "IDS_CUM_RESPONSES_STAT", "Cumulative Responses" },

			{ "IDS_PCT_OF_CASES_STAT", "Percentage (%s)" }, { "IDS_CUM_PCT_CASES_STAT", "Cumulative Percentage" },

			{ "IDS_PCTILE_STAT", "Percentile (%s)" },

			{ "IDS_GPCTILE_STAT", "G Percentile (%s)" },

			{ "IDS_NUM_ABOVE_STAT", "Number Greater Than (%s)" }, { "IDS_NUM_BELOW_STAT", "Number Less Than (%s)" },

			{ "IDS_RESPONSE_PCT_STAT", "Response Percentage" }, { "IDS_CUM_RESPONSE_PCT_STAT", "Cumulative Response Percentage" },

			{ "IDS_PCT_ABOVE_STAT", "Percentage Greater Than (%s)" }, { "IDS_PCT_BELOW_STAT", "Percentage Less Than (%s)" },

			{ "IDS_NUM_IN_RANGE_STAT", "Number in Range (%1$s, %2$s)" }, { "IDS_PCT_IN_RANGE_STAT", "Percentage in Range (%1$s, %2$s)" },

			{ "IDS_HISTOGRAM_STAT", "Histogram" }, { "IDS_HISTOGRAM_PCT_STAT", "Histogram Percent" }, { "IDS_SCHEMA_STAT", "Boxplot" }, { "IDS_DOTPLOT_STAT", "Dot plot" },

			/*
			 * Other strings
			 */
			{ "IDS_STATISTICS", "Statistics" },

			{ "IDS_STATISTIC_COLON", "Statistic:" }, { "IDK_STATISTIC_COLON_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_SET_PARAMETERS", "Set Parameters..." }, { "IDK_SET_PARAMETERS_KEY", new Integer(KeyEvent.VK_M) },

			{ "IDS_DIFF_AREA", "Difference Area" },
			{ "IDS_HI_LO_CLOSE", "High-Low-Close" }, { "IDS_POINT", "Point" }, { "IDS_POLAR_INTERVAL", "Polar-Interval" }, { "IDS_PYRAMID", "Pyramid" },
			{ "IDS_BOX", "Box" }, { "IDS_SCATTERMATRIX", "Scattermatrix" },

			{ "IDS_PARMS_DLG_TITLE", "Element Properties: Set Parameters" },

			{ "IDS_PCT_BASE_PROMPT", "Denominator for Computing Percentage:" },

			{ "IDS_RESP_PCT_DENOM", "Denominator for Computing Response Percentage:" }, { "IDS_GRAND_TOTAL", "Grand Total" }, { "IDS_X_TOTAL", "Total for Each X-Axis Category" },
			{ "IDS_Z_TOTAL", "Total for Each Z-Axis Category" }, { "IDS_LEGEND_TOTAL", "Total for Each Legend Variable Category" }, { "IDS_PANEL_TOTAL", "Total for Each Panel" },

			{ "IDS_LINE_COLOR_LOWER", "same line color" }, { "IDS_FILL_COLOR_LOWER", "same fill color" }, { "IDS_LINE_PATTERN_LOWER ", "same line pattern" },
			{ "IDS_FILL_PATTERN_LOWER", "same fill pattern" }, { "IDS_MARKER_PATTERN_LOWER", "same marker pattern" },

			{ "IDS_PERCENTILE", "Percentile:" }, { "IDK_PERCENTILE_KEY", new Integer(KeyEvent.VK_P) },

			{ "IDS_G_PERCENTILE", "Group Percentile:" }, { "IDK_G_PERCENTILE_KEY", new Integer(KeyEvent.VK_G) },

			{ "IDS_PCT_LESS_THAN", "Percentage of Cases Less Than:" }, { "IDK_PCT_LESS_THAN_KEY", new Integer(KeyEvent.VK_P) },

			{ "IDS_PCT_GREATER_THAN", "Percentage of Cases Greater Than:" }, { "IDK_PCT_GREATER_THAN_KEY", new Integer(KeyEvent.VK_P) },

			{ "IDS_NUM_LESS_THAN", "Number of Cases Less Than:" }, { "IDK_NUM_LESS_THAN_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_NUM_GREATER_THAN", "Number of Cases Greater Than:" }, { "IDK_NUM_GREATER_THAN_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_RANGE", "Range" }, { "ERR_RANGE_ERROR", "The low value must be less than or equal to the high value." },

			{ "IDS_BAR_SMALL_IMAGE", "bar_small.png" }, { "IDS_IBEAM_SMALL_IMAGE", "ibeam_small.png" }, { "IDS_LINE_SMALL_IMAGE", "line_small.png" },

			{ "IDS_BAR_STYLE", "Bar Style:" }, { "IDK_BAR_STYLE_KEY", new Integer(KeyEvent.VK_B) }, { "IDS_IBEAM", "I-beam" }, { "IDS_WHISKER", "Whisker" },

			{ "IDS_SHOW_ERROR_BARS", "Display error bars" }, { "IDK_SHOW_ERROR_BARS_KEY", new Integer(KeyEvent.VK_E) }, { "IDS_EBARS_REP", "Error Bars Represent" },
			{ "IDS_CONF_INT", "Confidence intervals" }, { "IDK_CONF_INT_KEY", new Integer(KeyEvent.VK_C) }, { "IDS_EBAR_LEVEL", "Level (%):" },
			{ "IDK_EBAR_LEVEL_KEY", new Integer(KeyEvent.VK_L) }, { "IDS_STD_ERR", "Standard error" }, { "IDK_STD_ERR_KEY", new Integer(KeyEvent.VK_T) }, { "IDS_STD_ERR_MULT", "Multiplier:" },
			{ "IDK_STD_ERR_MULT_KEY", new Integer(KeyEvent.VK_U) }, { "IDS_STD_DEV", "Standard deviation" }, { "IDK_STD_DEV_KEY", new Integer(KeyEvent.VK_V) },
			{ "IDS_STD_DEV_MULT", "Multiplier:" }, { "IDK_STD_DEV_MULT_KEY", new Integer(KeyEvent.VK_P) },

			{ "IDS_TYPE", "Type:" }, { "IDK_TYPE_KEY", new Integer(KeyEvent.VK_T) }, { "IDS_LOCATION", "Location:" }, { "IDK_LOCATION_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_INTERPOLATE_CHECK", "Interpolate through missing values" }, { "IDK_INTERPOLATE_CHECK_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_INTERP_STRAIGHT_IMAGE", "interpolate_straight.png" }, { "IDS_INTERP_STEP_IMAGE", "interpolate_step.png" }, { "IDS_INTERP_JUMP_IMAGE", "interpolate_jump.png" },
			{ "IDS_INTERP_SPLINE_IMAGE", "interpolate_spline.png" },

			{ "IDS_STRAIGHT", "Straight" }, { "IDS_JUMP", "Jump" }, { "IDS_STEP", "Step" }, { "IDS_SPLINE", "Spline" }, { "IDS_LEFT", "Left" }, { "IDS_RIGHT", "Right" },
			{ "IDS_CENTER", "Center" },

			{ "IDS_STACK_IDENTICAL", "Stack identical values" }, { "IDK_STACK_IDENTICAL_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_DISPLAY_DROPLINES", "Display vertical drop lines between points" }, { "IDK_DISPLAY_DROPLINES_KEY", new Integer(KeyEvent.VK_V) },

			{ "IDS_LINEAR_FITLINES", "Linear Fit Lines" }, { "IDS_LINEAR_FITLINES_TOTAL", "Total" }, { "IDK_LINEAR_FITLINES_TOTAL_KEY", new Integer(KeyEvent.VK_O) },
			{ "IDS_LINEAR_FITLINES_SUBGROUPS", "Subgroups" }, { "IDK_LINEAR_FITLINES_SUBGROUPS_KEY", new Integer(KeyEvent.VK_U) },

			{ "IDS_MATRIX_VARIABLES", "Matrix Variables" }, { "IDS_ORDER", "Order:" }, { "IDK_ORDER_KEY", new Integer(KeyEvent.VK_O) },

			{ "IDS_ASYMMETRIC", "Asymmetric" }, { "IDK_ASYMMETRIC_KEY", new Integer(KeyEvent.VK_A) }, { "IDS_SYMMETRIC", "Symmetric" }, { "IDK_SYMMETRIC_KEY", new Integer(KeyEvent.VK_S) },
			{ "IDS_FLAT", "Flat" }, { "IDK_FLAT_KEY", new Integer(KeyEvent.VK_F) }, { "IDS_ASYMMETRIC_IMAGE", "asymmetric.png" }, { "IDS_SYMMETRIC_IMAGE", "symmetric.png" },
			{ "IDS_FLAT_IMAGE", "flattened.png" },

			{ "IDS_XY_PAIRS_COLON", "Y-X Pairs:" }, { "IDK_XY_PAIRS_COLON_KEY", new Integer(KeyEvent.VK_X) },

			{ "IDS_MULTI_VARS", "<HTML><I>Multiple Variables</I></HTML>" },

			/* marker name strings */
			{ "IDS_IBEAM2", "IBeam" }, { "IDS_FLOWER", "Flower" }, { "IDS_SQUARE", "Square" }, { "IDS_POLYGON", "Polygon" }, { "IDS_PLUS", "Plus" }, { "IDS_MALE", "Male" },
			{ "IDS_STAR", "Star" }, { "IDS_FEMALE", "Female" }, { "IDS_CROSS", "Cross" }, { "IDS_CIRCLE", "Circle" }, { "IDS_BOWTIE", "Bowtie" },
			{ "IDS_ARROW", "Arrow" },

			{ "IDS_IBEAM_IMAGE", "ibeam_symbol.png" }, { "IDS_FLOWER_IMAGE", "flower_symbol.png" }, { "IDS_SQUARE_IMAGE", "square_symbol.png" },
			{ "IDS_POLYGON_IMAGE", "polygon_symbol.png" }, { "IDS_PLUS_IMAGE", "plus_symbol.png" }, { "IDS_MALE_IMAGE", "male_symbol.png" }, { "IDS_LINE_IMAGE", "line_symbol.png" },
			{ "IDS_STAR_IMAGE", "star_symbol.png" }, { "IDS_FEMALE_IMAGE", "female_symbol.png" }, { "IDS_CROSS_IMAGE", "cross_symbol.png" }, { "IDS_CIRCLE_IMAGE", "circle_symbol.png" },
			{ "IDS_BOWTIE_IMAGE", "bowtie_symbol.png" }, { "IDS_ARROW_IMAGE", "arrow_symbol.png" },

			{ "IDS_SHOW_NORMAL_CURVE", "Display normal curve" }, { "IDK_SHOW_NORMAL_CURVE_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_ANCHOR_1ST_BIN", "Anchor First Bin" }, { "IDS_BIN_SIZES", "Bin Sizes" }, { "IDS_AUTO_ANCHOR", "Automatic" }, { "IDK_AUTO_ANCHOR_KEY", new Integer(KeyEvent.VK_U) },
			{ "IDS_CUSTOM_ANCHOR", "Custom value for anchor:" }, { "IDK_CUSTOM_ANCHOR_KEY", new Integer(KeyEvent.VK_M) }, { "IDS_AUTO_BIN_SIZE", "Automatic" },
			{ "IDK_AUTO_BIN_SIZE_KEY", new Integer(KeyEvent.VK_O) }, { "IDS_CUSTOM_BIN_SIZE", "Custom" }, { "IDK_CUSTOM_BIN_SIZE_KEY", new Integer(KeyEvent.VK_S) },
			{ "IDS_NUM_INTERVALS", "Number of intervals:" }, { "IDK_NUM_INTERVALS_KEY", new Integer(KeyEvent.VK_N) }, { "IDS_INTERVAL_WIDTH", "Interval width:" },
			{ "IDK_INTERVAL_WIDTH_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_SCALE_VAR_OPTS", "Scale Variable Distribution Options:" }, { "IDS_CAT_VAR_OPTS", "Categorical Variable Distribution Options:" },

			{ "IDS_CONF_INT_LEVEL", "Confidence intervals level (%):" }, { "IDK_CONF_INT_LEVEL_KEY", new Integer(KeyEvent.VK_C) },

			{ "ERR_RANGE_STAT_WARNING", "Range axes require compatible statistics. Set the other statistic(s) to be compatible?" },

			{ "IDS_VAR_SUBST", "Variable %d:" }, { "IDS_MARKER_TYPE_PROMPT", "Point Style for Close:" }, { "IDK_MARKER_TYPE_PROMPT_KEY", new Integer(KeyEvent.VK_P) },

			{ "ERR_SSV_STAT_WARNING", "Axes with summaries of separate variables require compatible statistics. Set the other statistic(s) to be compatible?" },

			{ "IDS_BASE_AXIS", "Y-Axis%d" }, { "IDS_ASSIGNED_Y_AXIS", "Assigned Y axis:" }, { "IDK_ASSIGNED_Y_AXIS_KEY", new Integer(KeyEvent.VK_Y) },

			{ "ERR_DUALY_STAT_WARNING", "Dual Y axes require compatible statistics. Set the other element's statistic to be compatible?" }, { "IDS_EL_PROP_AXIS", "%1$s-Axis%2$d" },

			{ "IDS_GROUP_COLOR", "GroupColor" }, { "IDS_GROUP_PATTERN", "GroupPattern" },

			{ "IDS_FILTER_PANEL", "Filter Panel" }, { "IDS_ROWS_PANEL", "Rows Panel" }, { "IDS_COLUMNS_PANEL", "Columns Panel" },

			{ "IDS_AXIS_LABEL", "Axis Label:" }, { "IDK_AXIS_LABEL_KEY", new Integer(KeyEvent.VK_L) }, { "IDS_LEGEND_LABEL", "Legend Label:" }, { "IDS_PANEL_LABEL", "Panel Label:" },

			{ "IDS_CATEGORIES", "Categories" }, { "IDS_EXCLUDED", "Excluded:" }, { "IDK_EXCLUDED_KEY", new Integer(KeyEvent.VK_X) }, { "IDS_SORT_BY", "Sort by:" },
			{ "IDK_SORT_BY_KEY", new Integer(KeyEvent.VK_S) }, { "IDS_DIRECTION", "Direction:" }, { "IDK_DIRECTION_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_CUSTOM_SORT", "Custom" }, { "IDS_LABEL_SORT", "Label" }, { "IDS_VALUE_SORT", "Value" }, { "IDS_ASCENDING_SORT", "Ascending" }, { "IDS_DESCENDING_SORT", "Descending" },

			{ "IDS_EMPTY_CATS", "Small/Empty Categories" }, { "IDS_SHOW_EMPTY_CATS", "Show empty labeled categories" }, { "IDK_SHOW_EMPTY_CATS_KEY", new Integer(KeyEvent.VK_W) },
			{ "IDS_SHOW_PRESENT_CATS", "Show only categories present in the data" }, { "IDK_SHOW_PRESENT_CATS_KEY", new Integer(KeyEvent.VK_N) },
			{ "IDS_COLLAPSE_SMALL_CATS", "Collapse (sum) small categories" }, { "IDK_COLLAPSE_SMALL_CATS_KEY", new Integer(KeyEvent.VK_C) },
			{ "IDS_COLLAPSE_IF_LESS", "Collapse if % less than:" }, { "IDK_COLLAPSE_IF_LESS_KEY", new Integer(KeyEvent.VK_P) }, { "IDS_INCLUDE_VALUES_CHECK", "Include unlabled values" },
			{ "IDK_INCLUDE_VALUES_CHECK_KEY", new Integer(KeyEvent.VK_I) },

			{ "IDS_SCALE_RANGE", "Scale Range" }, { "IDS_SCALE_TYPE", "Scale Type" }, { "IDS_MINIMUM", "Minimum" }, { "IDK_MINIMUM_KEY", new Integer(KeyEvent.VK_M) },
			{ "IDS_MAXIMUM", "Maximum" }, { "IDK_MAXIMUM_KEY", new Integer(KeyEvent.VK_X) }, { "IDS_MAJOR_INCREMENT", "Major Increment" },
			{ "IDK_MAJOR_INCREMENT_KEY", new Integer(KeyEvent.VK_I) }, { "IDS_ORIGIN", "Origin" }, { "IDK_ORIGIN_KEY", new Integer(KeyEvent.VK_O) }, { "IDS_AUTOMATIC", "Automatic" },
			{ "IDS_CUSTOM", "Custom" }, { "IDS_LINEAR", "Linear" }, { "IDS_LOG", "Logarithmic" }, { "IDS_SAFE_LOG", "Logarithmic (safe)" }, { "IDS_POWER", "Power" }, { "IDS_BASE", "Base:" },
			{ "IDK_BASE_KEY", new Integer(KeyEvent.VK_B) }, { "IDS_EXPONENT", "Exponent:" }, { "IDK_EXPONENT_KEY", new Integer(KeyEvent.VK_P) },

			{ "ERR_MIN_MORE_THAN_MAX", "The minimum must be less than the maximum" },
			{ "ERR_ORIGIN_BWTN_MINMAX", "The origin must be between the minimum and the maximum" },
			{ "ERR_NO_MINIMUM", "Please enter a value for the minimum" }, { "ERR_NO_MAXIMUM", "Please enter a value for the maximum" },
			{ "ERR_NO_COLLAPSE_PCT", "Please enter a value for the collapse percentage" },
			{ "ERR_MAJINC_MORE_THAN_MAX", "The major increment must be less than the maximum minus the minimum" },
			{ "ERR_LOG_BASE_ERROR", "The base for the log scale must be greater than 1" }, { "ERR_NO_MAJOR_INC", "Please enter a valid value for the major increment" },
			{ "ERR_NO_ORIGIN", "Please enter a value for the origin" }, { "ERR_POWER_ERROR", "The exponent for the power scale cannot be zero" },
			{ "ERR_LOG_SCALE_ERROR",
					"When using a logarithmic scale, the minimum, maximum, and origin values must be greater than zero.\n\nTo correct the problem, change the values to positive numbers or choose the \"safe\" logarithmic option." },
			{ "ERR_POWER_SCALE_ERROR",
					"When using a power scale with a negative exponent, the minimum, maximum, and origin values must be greater than zero.\n\nTo correct the problem, change the values to positive numbers." },

			{ "ERR_NO_SIZE", "Please enter a value for the chart size percentage" },

			{ "IDS_LABEL_COUNT", "Count" }, { "IDS_LABEL_RESPONSES", "Responses" }, { "IDS_LABEL_CUM_RESPONSES", "Cumulative Responses" },
			{ "IDS_LABEL_RESPONSE_PCT", "Response Percentage" }, { "IDS_LABEL_CUM_RESPONSE_PCT", "Cumulative Response Percentage" }, { "IDS_LABEL_MINIMUM", "Minimum" },
			{ "IDS_LABEL_MAXIMUM", "Maximum" }, { "IDS_LABEL_VALIDN", "Valid N" }, { "IDS_LABEL_SUM", "Sum" }, { "IDS_LABEL_MEAN", "Mean" }, { "IDS_LABEL_STDDEV", "StdDev" },
			{ "IDS_LABEL_VARIANCE", "Variance" }, { "IDS_LABEL_MEDIAN", "Median" }, { "IDS_LABEL_GMEDIAN", "Group Median" }, { "IDS_LABEL_MODE", "Mode" },
			{ "IDS_LABEL_CUM_COUNT", "Cumulative Frequency" }, { "IDS_LABEL_PCT", "Percent" }, { "IDS_LABEL_CUM_PCT", "Cumulative Percent" }, { "IDS_LABEL_CUM_SUM", "Cumulative Sum" },
			{ "IDS_FREQUENCY", "Frequency" }, { "IDS_HISTOGRAM_PCT_LABEL", "Frequency Percent" },

			/* PGT PLT PIN NGT NLT NIN */
			{ "IDS_LABEL_PTILE", "Ptile" }, { "IDS_LABEL_GPTILE", "Group Ptile" }, { "IDS_LABEL_PLT", "% <" }, { "IDS_LABEL_PGT", "% >" }, { "IDS_LABEL_NLT", "N <" },
			{ "IDS_LABEL_NGT", "N >" }, { "IDS_LABEL_PIN", "% in" }, { "IDS_LABEL_NIN", "N in" }, { "IDS_LABEL_NEQ", "N =" }, { "IDS_LABEL_PEQ", "% =" },

			{ "ERR_ELEMENT_CHANGE_WARNING",
					"If you select a different element without applying your changes, the changes will be lost. Do you want to apply them now?" },

			{ "IDS_TEXT_TYPE", "Text Type:" }, { "IDS_CONTENT", "Content:" }, { "IDK_CONTENT_KEY", new Integer(KeyEvent.VK_C) }, { "IDS_TITLE_AUTOMATIC", "Automatic" },
			{ "IDK_TITLE_AUTOMATIC_KEY", new Integer(KeyEvent.VK_U) }, { "IDS_TITLE_CUSTOM", "Custom" }, { "IDK_TITLE_CUSTOM_KEY", new Integer(KeyEvent.VK_C) },
			{ "IDS_TITLE_NONE", "None" }, { "IDK_TITLE_NONE_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_TITLE_INFO_TEXT",
					"The selected or default template includes a pre-defined title. That title will be displayed." },

			{ "IDS_TITLE_OF", "of" }, { "IDS_TITLE_BY", "by" },

			{ "IDS_FOOTNOTE_AUTO_TEXT", "Filtered by {0} variable" },

			{ "IDS_CLOCK_POS_IMAGE", "clock_pos.png" },

			{ "IDS_ANGLE", "Angle" }, { "IDS_START_FIRST", "Start First Element" }, { "IDK_START_FIRST_KEY", new Integer(KeyEvent.VK_S) }, { "IDS_CLOCK_POS", "(Clock Position)" },
			{ "IDS_CLOCKWISE", "Clockwise" }, { "IDS_COUNTER_CLOCKWISE", "Counter Clockwise" },

			{ "IDS_DISPLAY_AXIS", "Display axis" }, { "IDK_DISPLAY_AXIS_KEY", new Integer(KeyEvent.VK_X) }, { "ERR_MIN_CAT_WARNING", "At least one category must be present" },
			{ "ERR_SSV_REMOVE_MSG", "If you remove the last category, the SUMMARY and INDEX variables will be removed. OK to delete it?" },
			{ "ERR_DELETE_SSV_VAR_MSG", "If you remove a category, you will remove a variable from the %s axis. OK to delete it?" },

			/* FOOTNOTE RESOURCE STRINGS FOR SSV */
			{ "IDS_SUMMARY", "SUMMARY" }, { "IDS_COLLAPSED_CAT", "Other" },

			{ "IDS_ERROR_BARS_CI_FOOTNOTE", "Error Bars: %s%% CI" }, { "IDS_ERROR_BARS_SD_FOOTNOTE", "Error Bars: +/- %s SD" }, { "IDS_ERROR_BARS_SE_FOOTNOTE", "Error Bars: +/- %s SE" },

			{ "IDS_SPLIT", "Split" },

			{ "ERR_INVALID_VARS_MSG",
					"The following variables used in the chart no longer exist, or their properties have changed: [%s]. Remove these variables from the chart, or press Reset and respecify the chart." },

			/*
			 * -------------------------------------------------------------- Graphboard template chooser -------------------------------------------------------------
			 */
			{ "IDS_GRAPHBOARD_TEMPLATE_WINDOW_TITLE", "Graphboard Template Chooser" },

			{ "IDS_GRAPHBOARD_TEMPLATE_BASIC_TITLE", "Basic" },

			{ "IDS_GRAPHBOARD_TEMPLATE_DETAILED_TITLE", "Detailed" },

			{ "IDS_GRAPHBOARD_TEMPLATE_OPTIONS_TITLE", "Options" },

			{ "IDS_GRAPHBOARD_TEMPLATE_TITLES_TITLE", "Titles" },

			{ "IDS_GB_TEMPLATE_IMPORT", "Manage..." }, { "IDS_GB_TEMPLATE_IMPORT_KEY", new Integer(KeyEvent.VK_A) },

			{ "IDS_GB_TEMPLATE_LOCATION", "Location..." }, { "IDS_GB_TEMPLATE_LOCATION_KEY", new Integer(KeyEvent.VK_L) },

			{ "IDS_GBT_OUTPUT_LABEL", "Output Label" },

			{ "IDS_GBT_STYLESHEET", "Stylesheet" },

			{ "IDS_GBT_USER_MISSING_VALUES", "User-Missing Values" },

			{ "IDS_GBT_BREAK_VARIABLES", "Break Variables" },

			{ "IDS_GBT_SUMMARY_STATISTICS", "Summary Statistics and Case Values" },

			{ "IDS_GBT_LABEL", "Label:" }, { "IDS_GBT_LABEL_KEY", new Integer(KeyEvent.VK_B) },

			{ "IDS_GBT_DEFAULT", "Default" }, { "IDS_GBT_DEFAULT_KEY", new Integer(KeyEvent.VK_D) },

			{ "IDS_GBT_SELECT", "Select..." }, { "IDS_GBT_SELECT_KEY", new Integer(KeyEvent.VK_S) },

			{ "IDS_GBT_LABEL_NOTE", "The output label appears in the outline pane of the Output Viewer." },

			{ "IDS_GBT_USER_MISSING_WARNING", "System-missing values are always excluded but you can specify how you want SPSS Statistics to treat user-missing values." },

			{ "IDS_GBT_EXCLUDE", "Exclude" }, { "IDS_GBT_EXCLUDE_KEY", new Integer(KeyEvent.VK_E) }, { "IDS_GBT_INCLUDE", "Include" }, { "IDS_GBT_INCLUDE_KEY", new Integer(KeyEvent.VK_N) },

			{ "IDS_GBT_EXCLUDE_LISTWISE", "Exclude listwise to obtain a consistent case base for the chart" },
			{ "IDS_GBT_EXCLUDE_LISTWISE_KEY", new Integer(KeyEvent.VK_T) },

			{ "IDS_GBT_EXCLUDE_VARIABLE", "Exclude variable-by-variable to maximize the use of the data" },
			{ "IDS_GBT_EXCLUDE_VARIABLE_KEY", new Integer(KeyEvent.VK_V) }, { "IDS_GBT_WARNING", "warning.png" },

			{ "IDS_GBT_SELECT_STYLESHEET", "Select Stylesheet" },

			{ "IDS_GBT_OK", "OK" }, { "IDS_GBT_CANCEL", "Cancel" },

			// template import and location dialog
			{ "SAVE_TEMPLATE_ALERT_MESSAGE", "saveTemplateAlertMessage" }, { "SAVE_TEMPLATE_FILE__ALERT_MESSAGE", "saveTemplateFileAlertMessage" },

			{ "TEMPLATE_EXIST", "templateExist" }, { "FILE_EXIST", "fileExist" }

	};
}
