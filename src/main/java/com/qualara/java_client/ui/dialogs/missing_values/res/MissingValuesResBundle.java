/*
 * Supplies the English text and keyboard mnemonic codes for a missing value analysis dialog and
 * its sub-dialogs (descriptives, patterns, variables, EM, regression, save to file) through the
 * standard ResourceBundle lookup. A caller passes the base name from getDefaultResourceBundleName
 * to ResourceBundle.getBundle. The runtime then creates this class and calls getContents to fill
 * its key map. Keys starting with IDS or ERR hold Strings read with getString. IDK keys hold int
 * key codes boxed as Integer and read with getObject. getImageFolder separately gives a class-path
 * prefix for image resources placed beside this package.
 */
package com.qualara.java_client.ui.dialogs.missing_values.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written. handleGetObject and
 * getKeys come from the superclass. A lookup for a key not listed here falls through to the
 * bundle's parent, if getBundle set one, and otherwise throws MissingResourceException.
 */
public class MissingValuesResBundle extends ListResourceBundle
{

    /**
     * The path uses slashes and ends in one so a file name can be appended directly, e.g.
     * getImageFolder() + "icon.png". That gives a class-path resource name, not a file-system
     * path. It mirrors this class's package directories, so it no longer points beside this class
     * if the package is moved without editing the string.
     */
    private final static String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/missing_values/res/images/";

    /**
     * Returns path of image folder specific to this package.
     *
     * @return image folder path
     */
    public static String getImageFolder()
    {
        // Returns the constant unchanged. Callers own the concatenation with a file name and the
        // resource loading.
        return IMAGES_DIR;
    }

    /**
     * Returns default ResourceBundle name for this package.
     *
     * @return default ResourceBundle name
     */
    public static String getDefaultResourceBundleName() {
        // This must equal the fully qualified class name, written with dots, because getBundle
        // turns the base name into a class name to instantiate. Locale variants named with a
        // suffix such as _fr in the same package are found under this same base name. If the
        // string and the real class name drift apart, getBundle throws MissingResourceException.
        return "com.qualara.java_client.ui.dialogs.missing_values.res.MissingValuesResBundle";
    }

    /**
     * Each row is a {key, value} pair. On the first lookup the superclass copies the rows into a
     * map, so a key listed twice keeps only its later value, and a null key or value makes loading
     * throw NullPointerException. The int constants are autoboxed to Integer, so a reader must
     * cast getObject's result: calling getString on an IDK key throws ClassCastException. The
     * block comments only group rows by dialog, matching the key prefixes MVA, MVAD, MVAP, MVAV,
     * MVAE and MVAR. Mnemonic letters repeat across groups, e.g. VK_S appears in all six, because
     * each group labels a different dialog window.
     */
    private final static Object[][] contents = {
            /**
             * Main dialog
             */
            { "IDS_MVA_SOURCE_LIST_LABEL", "" },
            { "IDK_MVA_SOURCE_LIST_LABEL_KEY", 35 },
            { "IDS_MVA_TITLE", "Missing Value Analysis" },
            { "IDS_MVA_QUANTATIVE_VAR_LABEL", "Quantitative Variables:" },
            { "IDK_MVA_QUANTATIVE_VAR_LABEL_KEY", KeyEvent.VK_Q },
            { "IDS_MVA_CATEGORICAL_VAR_LABEL", "Categorical Variables:" },
            { "IDK_MVA_CATEGORICAL_VAR_LABEL_KEY", KeyEvent.VK_C },
            { "IDS_MVA_MAX_CATEGORIES_LABEL", "Maximum Categories:" },
            { "IDK_MVA_MAX_CATEGORIES_LABEL_KEY", KeyEvent.VK_X },
            { "IDS_MVA_CASE_LABELS", "Case Labels:" },
            { "IDK_MVA_CASE_LABELS_KEY", KeyEvent.VK_B },
            { "IDS_MVA_USE_ALL_VARS_BUTTON", "Use All Variables" },
            { "IDK_MVA_USE_ALL_VARS_BUTTON_KEY", KeyEvent.VK_A },
            { "IDS_MVA_PATTERNS_BUTTON", "Patterns..." },
            { "IDK_MVA_PATTERNS_BUTTON_KEY", KeyEvent.VK_T },
            { "IDS_MVA_DESCRIPTIVES_BUTTON", "Descriptives..." },
            { "IDK_MVA_DESCRIPTIVES_BUTTON_KEY", KeyEvent.VK_D },
            { "IDS_MVA_ESTIMATION_PANEL", "Estimation" },
            { "IDS_MVA_LISTWISE_CHECK", "Listwise" },
            { "IDK_MVA_LISTWISE_CHECK_KEY", KeyEvent.VK_L },
            { "IDS_MVA_PAIRWISE_CHECK", "Pairwise" },
            { "IDK_MVA_PAIRWISE_CHECK_KEY", KeyEvent.VK_W },
            { "IDS_MVA_EM_CHECK", "EM" },
            { "IDK_MVA_EM_CHECK_KEY", KeyEvent.VK_E },
            { "IDS_MVA_REGRESSION_CHECK", "Regression" },
            { "IDK_MVA_REGRESSION_CHECK_KEY", KeyEvent.VK_S },
            { "IDS_MVA_VARIABLES_BUTTON", "Variables..." },
            { "IDK_MVA_VARIABLES_BUTTON_KEY", KeyEvent.VK_V },
            { "IDS_MVA_EM_BUTTON", "EM..." },
            { "IDK_MVA_EM_BUTTON_KEY", KeyEvent.VK_M },
            { "IDS_MVA_REGRESSION_BUTTON", "Regression..." },
            { "IDK_MVA_REGRESSION_BUTTON_KEY", KeyEvent.VK_N },

            /**
             * Descriptives
             */
            { "IDS_MVAD_DESC_TITLE", "Missing Value Analysis: Descriptives" },
            { "IDS_MVAD_UNIVAR_STATS_CHECK", "Univariate statistics" },
            { "IDK_MVAD_UNIVAR_STATS_CHECK_KEY", KeyEvent.VK_U },
            { "IDS_MVAD_PERC_MATCH_CHECK", "Percent mismatch" },
            { "IDK_MVAD_PERC_MATCH_CHECK_KEY", KeyEvent.VK_P },
            { "IDS_MVAD_SORT_MISSING_VAL_CHECK", "Sort by missing value patterns" },
            { "IDK_MVAD_SORT_MISSING_VAL_CHECK_KEY", KeyEvent.VK_S },
            { "IDS_MVAD_TTEST_CHECK", "t tests with groups formed by indicator variables" },
            { "IDK_MVAD_TTEST_CHECK_KEY", KeyEvent.VK_T },
            { "IDS_MVAD_INCLUDE_PROB_CHECK", "Include probabilities in table" },
            { "IDK_MVAD_INCLUDE_PROB_CHECK_KEY", KeyEvent.VK_B },
            { "IDS_MVAD_CROSS_TAB_CHECK", "Crosstabulations of categorical and indicator variables" },
            { "IDK_MVAD_CROSS_TAB_CHECK_KEY", KeyEvent.VK_C },
            { "IDS_MVAD_INDICATOR_VAR_STATS_PANEL", "Indicator Variable Statistics" },
            { "IDS_MVAD_OMIT_VAR_LABEL", "Omit variables missing less than "},
            { "IDK_MVAD_OMIT_VAR_LABEL_KEY", KeyEvent.VK_O },
            { "IDS_MVAD_PERC_CASES_LABEL", "% of cases"},

            /**
             * Patterns
             */
            { "IDS_MVAP_PATTERNS_TITLE", "Missing Value Analysis: Patterns" },
            { "IDS_MVAP_DISPLAY_PANEL", "Display" },
            { "IDS_MVAP_VARIABLES_PANEL", "Variables" },
            { "IDS_MVAP_SORT_ORDER_PANEL", "Sort Order" },
            { "IDS_MVAP_TABULATED_CASES_CHECK", "Tabulated cases, grouped by missing value patterns" },
            { "IDK_MVAP_TABULATED_CASES_CHECK_KEY", KeyEvent.VK_T },
            { "IDS_MVAP_TC_SORT_VARS_CHECK", "Sort variables by missing value pattern" },
            { "IDK_MVAP_TC_SORT_VARS_CHECK_KEY", KeyEvent.VK_B },
            { "IDS_MVAP_CASES_MISSING_VAL_CHECK", "Cases with missing values, sorted by missing value patterns" },
            { "IDK_MVAP_CASES_MISSING_VAL_CHECK_KEY", KeyEvent.VK_M },
            { "IDS_MVAP_CMV_TC_SORT_VARS_CHECK", "Sort variables by missing value pattern" },
            { "IDK_MVAP_CMV_TC_SORT_VARS_CHECK_KEY", KeyEvent.VK_R },
            { "IDS_MVAP_ALL_CASES_CHECK", "All cases, optionally sorted by selected variable" },
            { "IDK_MVAP_ALL_CASES_CHECK_KEY", KeyEvent.VK_A },
            { "IDS_MVAP_OMIT_VAR_LABEL", "Omit patterns with less than "},
            { "IDK_MVAP_OMIT_VAR_LABEL_KEY", KeyEvent.VK_O },
            { "IDS_MVAP_PERC_CASES_LABEL", "% of cases"},
            { "IDS_MVAP_MISSING_PATTERN_LABEL", "Missing Patterns for:"},
            { "IDK_MVAP_MISSING_PATTERN_LABEL_KEY", KeyEvent.VK_P },
            { "IDS_MVAP_ADD_INFO_LABEL", "Additional Information for:"},
            { "IDK_MVAP_ADD_INFO_LABEL_KEY", KeyEvent.VK_D },
            { "IDS_MVAP_SORT_BY_LABEL", "Sort by:"},
            { "IDK_MVAP_SORT_BY_LABEL_KEY", KeyEvent.VK_S },
            { "IDS_MVAP_ASC_RADIO", "Ascending" },
            { "IDK_MVAP_ASC_RADIO_KEY", KeyEvent.VK_C },
            { "IDS_MVAP_DESC_RADIO", "Descending" },
            { "IDK_MVAP_DESC_RADIO_KEY", KeyEvent.VK_E },

            /**
             * EM and Regression Variables
             */
            { "IDS_MVAV_VARIABLES_TITLE", "Missing Value Analysis: Variables for EM and Regression" },
            { "IDS_MVAV_VARIABLES_PANEL", "Variables" },
            { "IDS_MVAV_BOTH_PANEL", "Both" },
            { "IDS_MVAV_QUANTATIVE_VAR_RADIO", "Use all quantitative variables" },
            { "IDK_MVAV_QUANTATIVE_VAR_RADIO_KEY", KeyEvent.VK_A },
            { "IDS_MVAV_SELECT_VAR_RADIO", "Select variables" },
            { "IDK_MVAV_SELECT_VAR_RADIO_KEY", KeyEvent.VK_S },
            { "IDS_MVAV_QUANTATIVE_VAR_LABEL", "Quantitative Variables:" },
            { "IDK_MVAV_QUANTATIVE_VAR_LABEL_KEY", KeyEvent.VK_Q },
            { "IDS_MVAV_PREDICTED_VAR_LABEL", "Predicted Variables:" },
            { "IDK_MVAV_PREDICTED_VAR_LABEL_KEY", KeyEvent.VK_D },
            { "IDS_MVAV_PREDICTOR_VAR_LABEL", "Predictor Variables:" },
            { "IDK_MVAV_PREDICTOR_VAR_LABEL_KEY", KeyEvent.VK_R },

            /**
             * EM
             */
            { "IDS_MVAE_EM_TITLE", "Missing Value Analysis: EM" },
            { "IDS_MVAE_DISTRIBUTION_PANEL", "Distribution" },
            { "IDS_MVAE_NORMAL_RADIO", "Normal" },
            { "IDK_MVAE_NORMAL_RADIO_KEY", KeyEvent.VK_N },
            { "IDS_MVAE_MIXED_NORMAL_RADIO", "Mixed normal" },
            { "IDK_MVAE_MIXED_NORMAL_RADIO_KEY", KeyEvent.VK_M },
            { "IDS_MVAE_STUDENTS_RADIO", "Student's t" },
            { "IDK_MVAE_STUDENTS_RADIO_KEY", KeyEvent.VK_S },
            { "IDS_MVAE_MIX_PROP_LABEL", "Mixture proportion:" },
            { "IDK_MVAE_MIX_PROP_LABEL_KEY", KeyEvent.VK_X },
            { "IDS_MVAE_STD_DEV_LABEL", "Standard deviation ratio:" },
            { "IDK_MVAE_STD_DEV_LABEL_KEY", KeyEvent.VK_D },
            { "IDS_MVAE_DEGREE_FREEDOM_LABEL", "Degrees of freedom:" },
            { "IDK_MVAE_DEGREE_FREEDOM_LABEL_KEY", KeyEvent.VK_F },
            { "IDS_MVAE_MAX_ITERATION_LABEL", "Maximum iterations:" },
            { "IDK_MVAE_MAX_ITERATION_LABEL_KEY", KeyEvent.VK_I },
            { "IDS_MVAE_SAVE_DATA_CHECK", "Save completed data" },
            { "IDK_MVAE_SAVE_DATA_CHECK_KEY", KeyEvent.VK_V },
            { "IDS_MVAE_CREATE_DATASET_RADIO", "Create a new dataset" },
            { "IDK_MVAE_CREATE_DATASET_RADIO_KEY", KeyEvent.VK_T },
            { "IDS_MVAE_DATASET_NAME_LABEL", "Dataset name:" },
            { "IDK_MVAE_DATASET_NAME_LABEL_KEY", KeyEvent.VK_A },
            { "IDS_MVAE_WRITE_FILE_RADIO", "Write a new data file" },
            { "IDK_MVAE_WRITE_FILE_RADIO_KEY", KeyEvent.VK_E },
            { "IDS_MVAE_FILE_BUTTON", "File..." },
            { "IDK_MVAE_FILE_BUTTON_KEY", KeyEvent.VK_L },

            /**
             * Regression
             */
            { "IDS_MVAR_REGRESSION_TITLE", "Missing Value Analysis: Regression" },
            { "IDS_MVAR_ESTIMATION_ADJ_PANEL", "Estimation Adjustment" },
            { "IDS_MVAR_RESIDUALS_RADIO", "Residuals" },
            { "IDK_MVAR_RESIDUALS_RADIO_KEY", KeyEvent.VK_R },
            { "IDS_MVAR_NORMAL_VARIATES_RADIO", "Normal variates" },
            { "IDK_MVAR_NORMAL_VARIATES_RADIO_KEY", KeyEvent.VK_N },
            { "IDS_MVAR_STUDENTS_VARIATES_RADIO", "Student's t variates" },
            { "IDK_MVAR_STUDENTS_VARIATES_RADIO_KEY", KeyEvent.VK_S },
            { "IDS_MVAR_DEGREE_FREEDOM_LABEL", "Degrees of freedom:" },
            { "IDK_MVAR_DEGREE_FREEDOM_LABEL_KEY", KeyEvent.VK_D },
            { "IDS_MVAR_NONE_RADIO", "None" },
            { "IDK_MVAR_NONE_RADIO_KEY", KeyEvent.VK_O },
            { "IDS_MVAR_MAX_PREDICTORS_CHECK", "Maximum number of predictors:" },
            { "IDK_MVAR_MAX_PREDICTORS_CHECK_KEY", KeyEvent.VK_X },
            { "IDS_MVAR_SAVE_DATA_CHECK", "Save completed data" },
            { "IDK_MVAR_SAVE_DATA_CHECK_KEY", KeyEvent.VK_V },
            { "IDS_MVAR_CREATE_DATASET_RADIO", "Create a new dataset" },
            { "IDK_MVAR_CREATE_DATASET_RADIO_KEY", KeyEvent.VK_T },
            { "IDS_MVAR_DATASET_NAME_LABEL", "Dataset name:" },
            { "IDK_MVAR_DATASET_NAME_LABEL_KEY", KeyEvent.VK_A },
            { "IDS_MVAR_WRITE_FILE_RADIO", "Write a new data file" },
            { "IDK_MVAR_WRITE_FILE_RADIO_KEY", KeyEvent.VK_E },
            { "IDS_MVAR_FILE_BUTTON", "File..." },
            { "IDK_MVAR_FILE_BUTTON_KEY", KeyEvent.VK_L },

            { "IDS_MVA_SAVE_FILE_TITLE", "Missing Value Analysis: Save to File" },
            { "IDS_MVA_FILE_FILTER", "SPSS Statistics (*.sav)" },
            { "IDS_MVA_FILE_EXTENSION", ".sav" },
            { "IDS_MVA_SAVE_FILE_EXTENSION", ".sav" },

            { "ERR_MVA_OUTOFRANGE_WARNING", "A value in a text box is out of range." }
    };

    /**
     * The superclass calls this when it builds its lookup map rather than on every getString.
     * Changes to the table therefore reach callers through a newly loaded bundle, while getBundle
     * may return a cached one.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, so every instance of this bundle is built from
        // the same rows.
        return contents;
    }


}
