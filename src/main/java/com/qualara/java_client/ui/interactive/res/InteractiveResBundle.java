/*
 * Supplies the default English display strings for the interactive output views, keyed by IDS_
 * identifiers, through the standard ListResourceBundle mechanism. ResourceBundle.getBundle, given
 * the base name from getDefaultResourceBundleName, falls back to this class when no closer locale
 * match exists and makes it the parent of locale variants such as InteractiveResBundle_de, so a
 * key a variant lacks is answered from here. The contents table is read once per bundle instance,
 * on the first lookup, and turned into a map; a key found in no bundle of the chain ends in
 * MissingResourceException. The two static helpers hand out the image folder and the base bundle
 * name and share no state with the lookup table.
 */
package com.qualara.java_client.ui.interactive.res;

import java.util.ListResourceBundle;

/**
 * Instances are created reflectively by ResourceBundle.getBundle, so the class has to stay public
 * with an accessible no-argument constructor, here the implicit one.
 */
public class InteractiveResBundle extends ListResourceBundle {
	@Override
	public Object[][] getContents() {
		// Returns the shared static table itself; ListResourceBundle only reads it while building
		// its lookup map, and a null key or value in any row would make that first lookup throw
		// NullPointerException.
		return contents;
	}

	/**
	 * Each row is a {key, value} pair. The sort-array row holds a String[] and has to be read with
	 * getStringArray, since getString on it throws ClassCastException; its five labels follow the
	 * order of the IDS_STEM_RULES_CONFIDENCE through IDS_STEM_RULES_DEPLOYABILITY entries, and the
	 * trailing comma adds no sixth element. Values such as "Rule ", "Top ", "of " and "Selected
	 * Region: " end in a space so appended text stays separated, e.g. "Rule " + "3" gives "Rule
	 * 3"; the {0} in the series-not-found text is a placeholder filled in by the caller.
	 */
	private static final Object[][] contents = {
			{ "IDS_INTERACTIVE_OUTPUT_TITLE", "Interactive Output" },
			{ "IDS_INTERACTIVE_OUTPUT_TITLE_SEP", " - " },
			{ "IDS_INTERACTIVE_COPY_TO_VIEWER_TOOLTIP", "Copy to Viewer" },

			{
					"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY",
					new String[] { "Confidence", "Rule Support", "Lift",
							"Condition Support", "Deployability", } },
			{ "IDS_STEM_RULES_MAP", "Rules Map" },
			{ "IDS_STEM_RULES_MAP_SORT", "Sort:" },
			{ "IDS_STEM_RULES_WORD_CLOUD", "Rules Word Cloud" },
			{ "IDS_STEM_RULES_WORD_CLOUD_CONFIDENCE", "Rules Word Cloud - Confidence" },
			{ "IDS_STEM_RULES_WORD_CLOUD_SUPPORT", "Rules Word Cloud - Rule Support" },
			{ "IDS_STEM_RULES_WORD_CLOUD_LIFT", "Rules Word Cloud - Lift" },
			{ "IDS_STEM_RULES_WORD_CLOUD_ANT_SUPPORT", "Rules Word Cloud - Condition Support" },
			{ "IDS_STEM_RULES_WORD_CLOUD_DEPLOYABILITY", "Rules Word Cloud - Deployability" },
			{ "IDS_STEM_RULES_WORD_CLOUD_SORT", "Sort:" },
			{ "IDS_STEM_RULES_CONFIDENCE", "Confidence" },
			{ "IDS_STEM_RULES_SUPPORT", "Rule Support" },
			{ "IDS_STEM_RULES_LIFT", "Lift" },
			{ "IDS_STEM_RULES_ANT_SUPPORT", "Condition Support" },
			{ "IDS_STEM_RULES_DEPLOYABILITY", "Deployability" },
			{ "IDS_STEM_RULE_PREFIX", "Rule " },

			// Time Series
			{ "IDS_TCM_CHART", "Chart" },
			{ "IDS_TCM_HISTOGRAM", "Histogram" },
			{ "IDS_TCM_DOTPLOT", "Dot Plot" },
			{ "IDS_TCM_MAP", "Map" },
			{ "IDS_TCM_TABLE", "Table" },
			{ "IDS_TCM_IMAGE", "Image" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM", "Overall Model System" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_RELATIONS", "Highlight relations for:" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS", "Top models" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES", "Single series" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES", "All series" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS", "Models with no inputs" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_NAME", "Series name:" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_HIDE_LINKS", "Hide links with significance value greater than:" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_MODEL_FIT_STATISTICS", "Model Fit Statistics" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS", "Series with Outliers" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS", "Fit Statistics for Top Models" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES", "Fit Statistics for Models Associated with " },
			{ "IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING", "Model fit statistics are not available for the selected series." },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY", "Overall Model Quality" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL", "Find model for target:" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL_DEFAULT", "(Type to find target)" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_FIND_SERIES", "(Type to find series)" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_NOTFOUND_SERIES_MSG", "Series {0} not found" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_AIC", "AIC" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_BIC", "BIC" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_NBIC", "NBIC" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_RMSE", "RMSE" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_RMSPE", "RMSPE" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_R_SQUARED", "R-Squared" },
			{ "IDS_TCM_OUTLIER_DISTRIBUTION", "Outlier Distribution" },
			{ "IDS_TCM_OUTLIER_ROOT_CAUSE", "Outlier Root Cause Analysis" },
			{ "IDS_TCM_OUTLIER_ROOT_CAUSE_OUTLIERS_TABLE", "Table" },
			{ "IDS_TCM_NO_OUTLIERS_WARNING", "There are no outliers associated with the selected series." },
			{ "IDS_TCM_IMPACT_DIAGRAM", "Impact Diagram" },
			{ "IDS_TCM_IMPACT_DIAGRAM_CAUSES", "Causes" },
			{ "IDS_TCM_IMPACT_DIAGRAM_EFFECTS", "Effects" },
			{ "IDS_TCM_IMPACT_DIAGRAM_SERIES_OF_INTEREST", "Series of interest:" },
			{ "IDS_TCM_IMPACT_DIAGRAM_SHOW", "Show:" },
			{ "IDS_TCM_IMPACT_DIAGRAM_SHOW_EFFECTS", "Effects of series" },
			{ "IDS_TCM_IMPACT_DIAGRAM_SHOW_CAUSES", "Causes of series" },
			{ "IDS_TCM_IMPACT_DIAGRAM_NUMBER_OF_LEVELS", "Number of levels to display:" },
			{ "IDS_TCM_CREATE_IMPACT_DIAGRAM", "Create Impact Diagram" },
			{ "IDS_TCM_CREATE_IMPACT_DIAGRAM_ERROR", "Unable to create impact diagram" },
			{ "IDS_TCM_SCENARIO_ANALYSIS", "Scenario Analysis" },
			{ "IDS_TCM_SCENARIO_ANALYSIS_SCENARIO_DEFINITION", "Scenario Definition" },
			{ "IDS_TCM_SCENARIO_ANALYSIS_FORECASTED_VALUES", "Forecasted Values" },
			{ "IDS_TCM_SEQUENCE_DIAGRAM", "Sequence Diagram" },
			{ "IDS_TCM_SEQUENCE", "Sequence" },
			{ "IDS_TCM_SERIES_PLOTS", "Series Plots" },

			// Anomaly Detection
			{ "IDS_OUTLIER_CLUSTERS", "Outlier Clusters" },
			{ "IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE", "Across Cluster Feature Importance" },
			{ "IDS_AT_NEAREST_REGULAR_CLUSTER", "At Nearest Regular Cluster" },
			
			//STP
			{ "IDS_STP_CLUSTERS_MAP_BY_CLOSENESS", "Map by Closeness" },
			{ "IDS_STP_CLUSTERS_MAP_BY_SIZE", "Map by Size" },
			{ "IDS_STP_CORRELATIONS_HEAT_MAP", "Correlations Heat Map" },
			{ "IDS_STP_CORRELATIONS_MAP", "Correlations Map" },
			{ "IDS_STP_CORRELATION", "Correlation" },
			{ "IDS_STP_COVARIANCE", "Covariance" },
			{ "IDS_STP_SPATIAL_CORRELATION_MATRIX", "Spatial Correlation Matrix" },
			{ "IDS_STP_SPATIAL_COVARIANCE_MATRIX", "Spatial Covariance Matrix" },
			{ "IDS_STP_TIME_SERIES", "Time Series" },
			{ "IDS_STP_TIME_SERIES_PLOT", "Time Series Plot" },

			{ "IDS_STP_TABLE_FILTER_TOP", "Top " },
			{ "IDS_STP_TABLE_FILTER_RELATED_REGIONS", "Related Regions" },
			{ "IDS_STP_TABLE_FILTER_SELECTED_REGION", "Selected Region: " },
			{ "IDS_PERFORMING_REQUESTED_ACTION", "Performing requested action."},
			{"IDS_TREES_TOP_DECISION_RULES", "Top Decision Rules"},
			{"IDS_TREES_TABLE_CONTENTS", "Table contents:"},
			{"IDS_TREES_TOP_RULES", "Top decision rules"},
			{"IDS_TREES_TOP_RULES_BY_CATEGORY", "Top rules by category"},
			{"IDS_TREES_ALL_RULES", "All rules"},
			{"IDS_TREES_TARGET_CATEGORY", "Target category:"},
			{"IDS_TREES_FIND_RULE_BY_ID", "Find rule by ID:"},
			{"IDS_TREES_PAGE", "Page:"},
			{"IDS_TREES_PAGE_OF", "of "},
			{"IDS_PREDICTOR_IMPORTANCE", "Predictor Importance"},
			{"IDS_PREDICTOR_LEAST", "Least Important"},
			{"IDS_PREDICTOR_MOST", "Most Important"},
			{"IDS_INVALID_PAGE_TITLE", "Display Page"},
			{"IDS_INVALID_PAGE_NUMBER", "An invalid page number was specified."},
			{"IDS_FIND_RULE_TITLE", "Find Rule"},
			{"IDS_RULE_ID_NOT_FOUND", "The rule id specified was not found."},
			{"IDS_CHART", "Chart"},
			{"IDS_MAP", "Map"},
			{"IDS_TABLE", "Table"},
			{"IDS_IMAGE", "Image"},
	};

	/**
	 * Slash-separated classpath path with a trailing slash, so a file name can be appended
	 * directly, e.g. IMAGES_DIR + "name.png"; unlike the bundle base name it uses '/' rather than
	 * '.' between package parts.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/interactive/res/images/";

	/**
	 * Static, so callers can get the folder without loading any bundle instance.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}

	public static String getDefaultResourceBundleName() {
		// Yields the dotted fully qualified name
		// com.qualara.java_client.ui.interactive.res.InteractiveResBundle, which is the base name
		// getBundle expects; with a German locale that base name resolves to
		// InteractiveResBundle_de, with this class as its fallback.
		return InteractiveResBundle.class.getName();
	}

}
