/*
 * Supplies the English text for two multiple imputation dialogs: one that analyzes patterns of
 * missing values, and one that imputes missing values through its Variables, Method, Constraints
 * and Output tabs. Values are found by key through the standard ResourceBundle machinery.
 * ListResourceBundle calls getContents and builds its key map from the returned pairs the first
 * time a key is looked up. Entries store one of three value types: String labels and messages,
 * Integer mnemonic codes, and String arrays for combo boxes and button sets. A caller must use the
 * getter that matches the type stored under a key. Two static helpers give the bundle's base name
 * and the folder that holds its images.
 */
package com.qualara.java_client.ui.dialogs.multiple_imputation.res;

import java.util.ListResourceBundle;

/** The resources used for Java UI module */

public class MultipleImputationResBundle extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair: ListResourceBundle reads index 0 as the String key and
     * index 1 as the value. IDS_ rows mostly hold display strings, ERR_ rows hold validation
     * messages, and most IDK_ rows hold an Integer built from a char. For example,
     * Integer.valueOf('V') widens 'V' to 86, which getObject returns as an Integer, while
     * getString on that key throws ClassCastException. Some IDK_ rows, such as
     * IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG, hold plain strings, so the prefix alone does not fix
     * the value type. Array rows must be read with getStringArray, and their element order sets
     * which text sits at each index. The model type array has 2 entries, the tolerance array 6,
     * the role array 3 (its trailing comma adds no element) and the reset button array 3. Adding a
     * key means adding a row here, and every value must be non-null, because ListResourceBundle
     * rejects a null key or value when it loads the rows.
     */
    private static final Object[][] contents = {

		//for Analyze patterns dialog
		{"IDS_MI_AP_TITLE",				"Analyze Patterns"},
		{"IDS_MI_AP_SOURCE_LIST_LABEL",				"Variables:"},
		{"IDK_MI_AP_SOURCE_LIST_LABEL_KEY",				Integer.valueOf('V')},
		{"IDS_MI_AP_ANALYSIS_VAR_LABEL",				"Analyze Across Variables:"},
		{"IDK_MI_AP_ANALYSIS_VAR_LABEL_KEY",				Integer.valueOf('A')},
		{"IDS_MI_AP_WEIGHT_VAR_LABEL",				"Analysis Weight:"},
		{"IDK_MI_AP_WEIGHT_VAR_LABEL_KEY",				Integer.valueOf('W')},
		{"IDS_MI_AP_OUTPUT_TITLE",				"Output"},
		{"IDS_MI_AP_SUMMARY_LABEL",				"Summary of missing values"},
		{"IDK_MI_AP_SUMMARY_LABEL_KEY",				Integer.valueOf('S')},
		{"IDS_MI_AP_PATTERNS_LABEL",				"Patterns of missing values"},
		{"IDK_MI_AP_PATTERNS_LABEL_KEY",				Integer.valueOf('N')},
		{"IDS_MI_AP_VARIABLE_LABEL",				"Variables with the highest frequency of missing values"},
		{"IDK_MI_AP_VARIABLE_LABEL_KEY",				Integer.valueOf('H')},
		{"IDS_MI_AP_MAX_TO_DISPLAY",				"Maximum number of variables displayed:"},
		{"IDK_MI_AP_MAX_TO_DISPLAY_KEY",				Integer.valueOf('X')},
		{"IDS_MI_AP_MIN_TO_DISPLAY",				"Minimum percentage missing for variable to be displayed:"},
		{"IDK_MI_AP_MIN_TO_DISPLAY_KEY",				Integer.valueOf('N')},
		{"ERR_MI_AP_ONE_TARGET_VAR_WARNING",				"At least 2 variables are required to complete analysis. Add another analysis variable."},
		{"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING1",				"Enter a maximum number of variables to be displayed."},
		{"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING2",				"The maximum number of variables to be displayed must be greater than zero."},
		{"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING3",				"Enter a minimum percentage missing for variables to be displayed."},
		{"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING4",				"The minimum percentage missing for variables to be displayed must be less than 100."},


		//for Impute Missing values dialog
		{"IDS_MI_IMPUTE_MISSING_DATA_TITLE",				"Impute Missing Data Values"},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_TITLE",		"Variables"},
		{"IDS_MI_IMPUTE_MISSING_METHOD_TAB_TITLE",		"Method"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TAB_TITLE",		"Constraints"},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_TAB_TITLE",			"Output"},
		
		    //Variable Tab
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL",			"Variables in Model"},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL_KEY",			Integer.valueOf('A')},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION",			"Imputations:  "},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION_KEY",			Integer.valueOf('M')},
		
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATA_LOCATION_TITLE",			"Location of Imputed Data"},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL",			"Create a new dataset"},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL_KEY",			Integer.valueOf('C')},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL",			"Dataset name:"},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL_KEY",			Integer.valueOf('D')},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL",			"Write to a new data file"},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL_KEY",			Integer.valueOf('N')},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON",			"Browse..."},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON_KEY",			Integer.valueOf('B')},

		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1",			"After generating a dataset containing the imputed values, you can use ordinary SPSS Statistics analysis procedures marked by the icon "},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2",			" to analyze your data. See Help for a complete list of supported analysis procedures."},
		
		{"IDS_MI_IMPUTE_MISSING_SAVE_DIALOG_TITLE",		"Impute Missing Data Values: Save to File"},
		{"IDS_MI_IMPUTE_MISSING_FILE_FILTER",		   "SPSS Statistics (*.sav)"},
		{"IDS_MI_IMPUTE_MISSING_FILE_FILTER_EXTN",		".sav"},
	
		{"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1",			"Enter number of imputations."},
		{"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2",			"The number of imputations must be greater than zero."},
		
		    //Method Tab
		{"IDS_MI_IMPUTE_MISSING_METHOD_IMPUTATION_TITLE",			"Imputation Method"},
		{"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO",			"Automatic"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO_KEY",			Integer.valueOf('A')},
		{"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_MESG",			"This option automatically chooses an imputation method based on a scan of your data."},
		{"IDS_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO",			"Custom"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO_KEY",			Integer.valueOf('C')},
		{"IDS_MI_IMPUTE_MISSING_METHOD_FCS_RADIO",			"Fully conditional specification (MCMC)"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_FCS_RADIO_KEY",			Integer.valueOf('F')},
		{"IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG",			"This method is suitable for data with an arbitrary pattern of missing values."},
		{"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO",			"Monotone"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO_KEY",			Integer.valueOf('M')},
		{"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_MESG",			"This method is appropriate when the data have a monotone pattern of missing values. Note that the order of variables specified in the Variables tab will affect the result. "},
		{"IDS_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK",		"Include two-way interactions among categorical predictors"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK_KEY",		Integer.valueOf('N')},
		{"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL",      "Model type for scale variables:"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL_KEY",      Integer.valueOf('D')},
		{"IDS_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL",      "Maximum iterations:"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL_KEY",      Integer.valueOf('X')},
		{"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL",      "Singularity tolerance:"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL_KEY",      Integer.valueOf('S')},
		
		{"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_ARRARY",
			new String[] {
				"Linear Regression",
				"Predictive Mean Matching (PMM)"
			}
		},
		{"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_ARRARY",
			new String[] {
				"1E-007",
				"1E-008",
				"1E-009",
				"1E-010",
				"1E-011",
				"1E-012"
				
			}
		},
		
		{"ERR_MI_IMPUTE_MISSING_METHOD_MESG1",			"Enter number of maximum interations."},
		{"ERR_MI_IMPUTE_MISSING_METHOD_MESG2",			"The number of maximum interations must be greater than zero."},
		
		//Output tab
		
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_DISPLAY_PANEL",			"Display"},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK",			"Imputation model"},
		{"IDK_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK_KEY",			Integer.valueOf('M')},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK",			"Descriptive statistics for variables with imputed values"},
		{"IDK_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK_KEY",			Integer.valueOf('D')},
		
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_HISTORY_PANEL",			"Iteration History"},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK",				"Create iteration history"},
		{"IDK_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK_KEY",			Integer.valueOf('C')},

		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL",			"Create a new dataset"},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL_KEY",			Integer.valueOf('C')},
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL",			"Dataset name:"},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL_KEY",			Integer.valueOf('D')},
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL",			"Write to a new data file"},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL_KEY",			Integer.valueOf('N')},
		
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON",			"Browse..."},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON_KEY",			Integer.valueOf('B')},

		
		//Constraints tab
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_PANEL",			"Scan of Data for Variable Summary"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON",			"Scan Data"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON_KEY",			Integer.valueOf('S')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON",			"Rescan Data"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON_KEY",			Integer.valueOf('S')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK",			"Limit number of cases scanned"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK_KEY",			Integer.valueOf('L')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL",			"Cases:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL_KEY",			Integer.valueOf('C')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL",			"Variable Summary:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL_KEY",			Integer.valueOf('V')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASES_SCANNED_LABEL",			"Cases Scanned:"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL",			"Define Constraints:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL_KEY",			Integer.valueOf('D')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK",			"Exclude variables with large amounts of missing data"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK_KEY",			Integer.valueOf('E')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL",			"Maximum percentage missing:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL_KEY",			Integer.valueOf('M')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL",			"Maximum case draws:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL_KEY",			Integer.valueOf('A')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL",			"Maximum parameter draws:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL_KEY",			Integer.valueOf('X')},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MESSAGE",			"Increasing the maximum parameter draws can significantly increase analysis time."},

		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE",			"Variables in Model"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_PERCENT_MISSING",			"Percent Missing"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MIN",			"Observed Min"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MAX",			"Observed Max"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE_ROLE",			"Role"},
		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_ROLE_ARRARY",
			new String[] {
				"Impute and use as predictor",
				"Impute only",
				"Use as predictor only",
			}
		},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MIN",			"Min"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MAX",			"Max"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_ROUNDING",			"Rounding"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SUMMARY_TOOLTIP_TEXT",			"Scan data to view variable summaries"},

		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING1",						"Enter a value for maximum percentage missing."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING2",						"The maximum percentage missing value must be greater than zero and less than 100."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING3",						"Select a variable to impute."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING4",						"The minimum value must be less than the maximum value."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING5",						"Please enter a number greater than zero."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING6",						"Please enter an integer greater than zero."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING7",						"Incorrect value for variable type."},

		// general warnings for Impute tabs
		{"ERR_MI_IMPUTE_MISSING_NO_FILE_WARNING1",						"Specify a file."},
		{"ERR_MI_IMPUTE_MISSING_NO_DATASET_WARNING2",					"Specify a dataset."},
		{"ERR_MI_IMPUTE_MISSING_DUPLICATE_DATASET_NAME_WARNING",		"Two or more names of new datasets specified in the dialog cannot be the same."},
		{"ERR_MI_IMPUTE_MISSING_DUPLICATE_FILE_PATH_WARNING", "Two or more names of new files specified in the dialog cannot be the same."},

		{"IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS",		new String[] {"All Tabs",
																		  "Current Tab",
																		  "Cancel"}
		},
		{"ERR_MI_IMPUTE_MISSING_WARNING2",	"Would you like to reset all tabs in this window or reset the current tab only?"},

	};

	/**
	 * The path uses slashes and has no leading slash, the form that ClassLoader.getResource
	 * expects for a path relative to the classpath root. The trailing slash lets a bare file name
	 * be appended directly, so "x.png" becomes ".../res/images/x.png". The folder mirrors this
	 * class's own package, so moving the package means updating this string as well.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/multiple_imputation/res/images/";

    /**
     * Static, so callers can locate images without loading the bundle or choosing a locale. It
     * returns the same constant on every call.
     */
    static public String getImageFolder()
    {
    	// The string is returned unchanged. Any prefix a particular loader needs, such as a
    	// leading slash for Class.getResource, is the caller's responsibility.
    	return IMAGES_DIR;
    }

	/**
	 * Static for the same reason as getImageFolder: the name is needed before any bundle instance
	 * exists, since it is the argument passed to ResourceBundle.getBundle.
	 */
	static public String getDefaultResourceBundleName()
	{
		// This literal must equal this class's fully qualified name. ResourceBundle.getBundle
		// appends locale suffixes to it, such as _de, to search for locale-specific subclasses,
		// and falls back to this class as the base bundle. If the class or package is renamed and
		// this string is not updated, getBundle can no longer find the class and throws
		// MissingResourceException.
		return "com.qualara.java_client.ui.dialogs.multiple_imputation.res.MultipleImputationResBundle";
	}

	/**
	 * ListResourceBundle calls this when it first needs its key map, either on a lookup or on a
	 * request for the key set. After that it answers from the stored map rather than calling this
	 * method again.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so every instance of this
		// bundle reads the same rows. Each instance copies the pairs into its own map once, so a
		// change made to the array after that copy does not appear in that instance's lookups.
		return contents;
	}
}
