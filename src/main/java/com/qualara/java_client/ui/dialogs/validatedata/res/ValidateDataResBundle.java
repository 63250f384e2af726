/*
 * Supplies the English texts, mnemonic keys and choice lists for the Validate Data dialog, its
 * rule-definition dialogs, predefined-rule loading and the Identify Unusual Cases dialog, as
 * key-value pairs that Java's ResourceBundle lookup serves through getContents. Keys beginning
 * IDK_ hold KeyEvent virtual-key codes, two IDS_ keys hold String arrays, and every other key
 * holds a String. Two static helpers give callers the base name to pass to
 * ResourceBundle.getBundle and the classpath folder that holds the dialogs' images.
 */
package com.qualara.java_client.ui.dialogs.validatedata.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The resource bundle for the "Validate data" dialog.
 */
public class ValidateDataResBundle extends ListResourceBundle
{
	/**
	 * Each row is a key followed by its value. ListResourceBundle reads this table once, on first
	 * lookup, into a map, so a null key or value throws NullPointerException, and a key listed
	 * twice keeps its last value; IDS_SINGLE_VARIABLE_RULE_DATE_TYPE appears twice, both times as
	 * "Date". IDK_ values are autoboxed Integers, so read them with getObject and cast, because
	 * getString on them throws ClassCastException. The two String[] values are read with
	 * getStringArray. Texts containing %s are String.format patterns that take the value shown
	 * after "File:", and 9223372036854775807 equals Long.MAX_VALUE.
	 */
	private static final Object[][] contents = {
		{"IDS_FORMAT_DATE_STRING1", "dd-mmm-yyyy"},
		{"IDS_FORMAT_DATE_STRING2", "dd-mmm-yy"},
		{"IDS_FORMAT_DATE_STRING3", "mm/dd/yyyy"},
		{"IDS_FORMAT_DATE_STRING4", "mm/dd/yy"},
		{"IDS_FORMAT_DATE_STRING5", "dd.mm.yyyy"},
		{"IDS_FORMAT_DATE_STRING6", "dd.mm.yy"},
		{"IDS_FORMAT_DATE_STRING7", "yyyy/mm/dd"},
		{"IDS_FORMAT_DATE_STRING8", "yy/mm/dd"},
		{"IDS_FORMAT_DATE_STRING9", "yyddd"},
		{"IDS_FORMAT_DATE_STRING10", "yyyyddd"},
		{"IDS_FORMAT_DATE_STRING11", "q Q yyyy"},
		{"IDS_FORMAT_DATE_STRING12", "q Q yy"},
		{"IDS_FORMAT_DATE_STRING13", "mmm yyyy"},
		{"IDS_FORMAT_DATE_STRING14", "mmm yy"},
		{"IDS_FORMAT_DATE_STRING15", "ww WK yyyy"},
		{"IDS_FORMAT_DATE_STRING16", "ww WK yy"},
		{"IDS_FORMAT_DATE_STRING17", "dd-mmm-yyyy hh:mm"},
		{"IDS_FORMAT_DATE_STRING18", "dd-mmm-yyyy hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING19", "dd-mmm-yyyy hh:mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING20", "yyyy-mm-dd hh:mm"},
		{"IDS_FORMAT_DATE_STRING21", "yyyy-mm-dd hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING22", "yyyy-mm-dd hh:mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING23", "mm:ss"},
		{"IDS_FORMAT_DATE_STRING24", "mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING25", "hh:mm"},
		{"IDS_FORMAT_DATE_STRING26", "hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING27", "hh:mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING28", "ddd hh:mm"},
		{"IDS_FORMAT_DATE_STRING29", "ddd hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING30", "ddd hh:mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING31", "Monday, Tuesday,..."},
		{"IDS_FORMAT_DATE_STRING32", "Mon, Tue, Wed,..."},
		{"IDS_FORMAT_DATE_STRING33", "January, February,..."},
		{"IDS_FORMAT_DATE_STRING34", "Jan, Feb, Mar,..."},
		{"IDS_VLD_CAPTION", "Validate Data"},
		{"IDS_VLD_VARIABLES_CAPTION", "Variables"},
		{"IDS_VLD_VD_VARIABLES_COLON", "Variables:"},
		{"IDK_VLD_VD_VARIABLES_COLON_KEY", KeyEvent.VK_V},
		{"IDS_VLD_VD_ANALYSIS_VARIABLES_COLON", "Analysis Variables:"},
		{"IDK_VLD_VD_ANALYSIS_VARIABLES_COLON_KEY", KeyEvent.VK_A},
		{"IDS_VLD_VD_CASE_ID_VAR_COLON", "Case Identifier Variables:"},
		{"IDK_VLD_VD_CASE_ID_VAR_COLON_KEY", KeyEvent.VK_C},
		{"ERR_VLD_VD_MIN_SPEC_ALERT", "Select one or more analysis variables, case ID variables, or rules to apply to your data."},
		{"IDS_VLD_BC_CAPTION", "Basic Checks"},
		{"IDS_VLD_BC_ANALYSIS_VARS_CAPTION", "Analysis Variables"},
		{"IDS_VLD_BC_FLAG_VAR_CHECK", "Flag variables that fail any of the following checks"},
		{"IDK_VLD_BC_FLAG_VAR_CHECK_KEY", KeyEvent.VK_F},
		{"IDS_VLD_BC_MAX_MIS_VAL_COLON", "Maximum percentage of missing values:"},
		{"IDK_VLD_BC_MAX_MIS_VAL_COLON_KEY", KeyEvent.VK_M},
		{"IDS_VLD_BC_ALL_VARS", "(Applies to all variables)"},
		{"IDS_VLD_BC_MAX_CASES_SINGLE_CAT_COLON", "Maximum percentage of cases in a single category:"},
		{"IDK_VLD_BC_MAX_CASES_SINGLE_CAT_COLON_KEY", KeyEvent.VK_C},
		{"IDS_VLD_BC_CAT_VARS_ONLY", "(Applies to categorical variables only)"},
		{"IDS_VLD_BC_MAX_CAT_COUNTONE_COLON", "Maximum percentage of categories with count of 1:"},
		{"IDK_VLD_BC_MAX_CAT_COUNTONE_COLON_KEY", KeyEvent.VK_T},
		{"IDS_VLD_BC_CAT_VARS_ONLY2", "(Applies to categorical variables only)"},
		{"IDS_VLD_BC_MIN_COEF_VAR_COLON", "Minimum coefficient of variation:"},
		{"IDK_VLD_BC_MIN_COEF_VAR_COLON_KEY", KeyEvent.VK_V},
		{"IDS_VLD_BC_SACALE_VARS_ONLY", "(Applies to scale variables only)"},
		{"IDS_VLD_BC_MIN_STD_DEV_COLON", "Minimum standard deviation:"},
		{"IDK_VLD_BC_MIN_STD_DEV_COLON_KEY", KeyEvent.VK_S},
		{"IDS_VLD_BC_SACALE_VARS_ONLY2", "(Applies to scale variables only)"},
		{"IDS_VLD_BC_CASE_ID_CAPTION", "Case Identifiers"},
		{"IDS_VLD_BC_FLAG_INCOMLETE_CHECK", "Flag incomplete IDs"},
		{"IDK_VLD_BC_FLAG_INCOMLETE_CHECK_KEY", KeyEvent.VK_I},
		{"IDS_VLD_BC_FLAG_EMPTY_CHECK", "Flag empty cases"},
		{"IDK_VLD_BC_FLAG_EMPTY_CHECK_KEY", KeyEvent.VK_E},
		{"IDS_VLD_BC_FLAG_DUPLICATE_CHECK", "Flag duplicate IDs"},
		{"IDK_VLD_BC_FLAG_DUPLICATE_CHECK_KEY", KeyEvent.VK_D},
		{"IDS_VLD_BC_DEFINE_CASES_COLON", "Define Cases By:"},
		{"IDK_VLD_BC_DEFINE_CASES_COLON_KEY", KeyEvent.VK_B},
		{"ERR_VLD_BC_EMPTY_CASE", "A case is considered empty if all relevant variables are missing or blank."},
		{"ERR_VLD_BC_ENTER_VALUE", "Enter a value."},
		{"ERR_VLD_BC_ENTER_WITHIN_100_VALUE", "Enter a positive value that does not exceed 100."},
		{"IDS_VLD_SVR_DEFINE_CASES_COMBO_VALUES", new String[]{"All variables in dataset except ID variables", "All analysis variables"}},
		{"IDS_VLD_SVR_CAPTION", "Single-Variable Rules"},
		{"IDS_VLD_SVR_APPLY_RULES", "To apply rules to a variable, select the variable then check one or more rules."},
		{"IDS_VLD_SVR_SHOWS", "The Analysis Variables list shows distributions of nonmissing values based on a scan of the data. The Rules list shows all rules that can be applied to selected variables."},
		{"IDS_VLD_SVR_ANALYSIS_VARS_COLON", "Analysis Variables:"},
		{"IDK_VLD_SVR_ANALYSIS_VARS_COLON_KEY", KeyEvent.VK_A},
		{"IDS_VLD_SVR_HEADER_VARIABLE", "Variable"},
		{"IDS_VLD_SVR_HEADER_DISTRIBUTION", "Distribution"},
		{"IDS_VLD_SVR_HEADER_MINIMUM", "Minimum"},
		{"IDS_VLD_SVR_HEADER_MAXIMUM", "Maximum"},
		{"IDS_VLD_SVR_HEADER_RULES", "Rules"},
		{"IDS_VLD_SVR_RULES_COLON", "Rules:"},
		{"IDK_VLD_SVR_RULES_COLON_KEY", KeyEvent.VK_U},
		{"IDS_VLD_SVR_HEADER_APPLY", "Apply"},
		{"IDS_VLD_SVR_HEADER_NAME", "Name"},
		{"IDS_VLD_SVR_DISPLAY_COLON", "Display:"},
		{"IDK_VLD_SVR_DISPLAY_COLON_KEY", KeyEvent.VK_D},
		{"IDS_VLD_SVR_CASES_SCANNED", "Cases Scanned: n"},
		{"IDS_VLD_SVR_DEFINE_RULES_3DOT", "Define Rules..."},
		{"IDK_VLD_SVR_DEFINE_RULES_3DOT_KEY", KeyEvent.VK_F},
		{"IDS_VLD_SVR_VAR_DISTRIBUTIONS", "Variable Distributions"},
		{"IDS_VLD_SVR_LIMIT_NUMBER", "Limit number of cases scanned"},
		{"IDK_VLD_SVR_LIMIT_NUMBER_KEY", KeyEvent.VK_L},
		{"IDS_VLD_SVR_CASES_COLON", "Cases:"},
		{"IDK_VLD_SVR_CASES_COLON_KEY", KeyEvent.VK_C},
		{"IDS_VLD_SVR_RESCAN", "Rescan"},
		{"IDK_VLD_SVR_RESCAN_KEY", KeyEvent.VK_S},
		{"IDS_VLD_SVR_LIMIT_SCANNED", "Limiting the number of cases scanned does not affect how many cases are validated."},
		{"IDS_VLD_SVR_DELETE_EXISTING_LINKS", "Delete existing links between variables and rules"},
		{"IDS_VLD_SVR_REDEFINE_LINKS_COMMENT", "(Re)define links between variables and rules"},
		{"IDS_VLD_SVR_DELETE_SINGLE_VAR_RULES_COMMENT", "Delete existing single-variable validation rules"},
		{"IDS_VLD_SVR_REDIFINE_SINGLE_RULES_COMMENT", "(Re)define single-variable validation rules"},
		{"ERR_VLD_SVR_ENTER_POSITIVE", "Enter a positive number of cases"},
		{"IDS_VLD_SVR_DISPLAY_COMBO_VALUES", new String[] {"All variables", "Numeric variables", "String variables", "Date variables"}},
		{"IDS_VLD_SVR_NO_RULES_SHOWN", "No rules are shown because the selected variables have different data types"},
		{"ERR_VLD_SVR_ENTER_VALID_CASES_RANGE", "The number of cases entered was greater than the maximum allowed. The maximum value (9223372036854775807) will be used instead."},
		{"IDS_VLD_UNLABELED_VALUE_DESC", "Since long string variables do not have value labels, you should always check this option for such variables."},
		{"IDS_VLD_CVR_CAPTION", "Cross-Variable Rules"},
		{"IDS_VLD_CVR_RULES_COLON", "Rules:"},
		{"IDK_VLD_CVR_RULES_COLON_KEY", KeyEvent.VK_U},
		{"IDS_VLD_CVR_HEADER_APPLY", "Apply"},
		{"IDS_VLD_CVR_HEADER_NAME", "Name"},
		{"IDS_VLD_CVR_HEADER_EXPRESSION", "Expression"},
		{"IDS_VLD_CVR_PRESS_DEFINE", "Click the Define Rules button to define cross-variable rules."},
		{"IDS_VLD_CVR_DEFINE_RULES_3DOT", "Define Rules..."},
		{"IDK_VLD_CVR_DEFINE_RULES_3DOT_KEY", KeyEvent.VK_D},
		{"IDS_VLD_CVR_EXISTING_CROSS_RULES_COMMENT", "Delete existing cross-variable validation rules"},
		{"IDS_VLD_CVR_REDEFINE_CROSS_RULES_COMMENT", "(Re)define cross-variable validation rules"},
		{"IDS_VLD_OUT_CAPTION", "Output"},
		{"IDS_VLD_OUT_REPORT_CAPTION", "Casewise Report"},
		{"IDS_VLD_OUT_LISTALL_CHECK", "List validation rule violations by case"},
		{"IDK_VLD_OUT_LISTALL_CHECK_KEY", KeyEvent.VK_L},
		{"IDS_VLD_OUT_MIN_VIOL_COLON", "Minimum Number of Violations for a Case to be Included:"},
		{"IDK_VLD_OUT_MIN_VIOL_COLON_KEY", KeyEvent.VK_M},
		{"IDS_VLD_OUT_MAXCASES_COLON", "Maximum Number of Cases in Report:"},
		{"IDK_VLD_OUT_MAXCASES_COLON_KEY", KeyEvent.VK_X},
		{"IDS_VLD_OUT_SINGLE_VALIDATION_CAPTION", "Single-Variable Validation Rules"},
		{"IDS_VLD_OUT_SUM_VIOL_VAR_CHECK", "Summarize violations by analysis variable"},
		{"IDK_VLD_OUT_SUM_VIOL_VAR_CHECK_KEY", KeyEvent.VK_A},
		{"IDS_VLD_OUT_SUM_VIOL_RULE_CHECK", "Summarize violations by rule"},
		{"IDK_VLD_OUT_SUM_VIOL_RULE_CHECK_KEY", KeyEvent.VK_R},
		{"IDS_VLD_OUT_DISPLAY_CHECK", "Display descriptive statistics for analysis variables"},
		{"IDK_VLD_OUT_DISPLAY_CHECK_KEY", KeyEvent.VK_D},
		{"IDS_VLD_OUT_MOVE_CHECK", "Move cases with validation rule violations to the top of the active dataset"},
		{"IDK_VLD_OUT_MOVE_CHECK_KEY", KeyEvent.VK_V},
		{"IDS_VLD_MARK_RULE_OUT_COMMENT", "Mark rule outcome variables as such in SPSS Statistics data dictionary"},
		{"IDS_VLD_LABEL_INVALID", "Invalid"},
		{"IDS_VLD_LABEL_VALID", "Valid"},
		{"IDS_VLD_VALDATA_SYN_COMMENT", "Validate Data"},
		{"IDS_VLD_SUMCAT_COMMENT", "Summaries of categorical analysis variables"},
		{"IDS_VLD_SUMSCALE_COMMENT", "Summaries of scale analysis variables"},
		{"ERR_VLD_OUT_ENTER_POSITIVE_INT", "Enter a positive integer."},
		{"ERR_VLD_OUT_ENTER_WITHIN_1000_VALUE", "Enter a positive integer that does not exceed 1000."},
		{"IDS_VLD_SAVE_CAPTION", "Save"},
		{"IDS_VLD_SAVE_VARS_COLON", "Summary Variables:"},
		{"IDK_VLD_SAVE_VARS_COLON_KEY", KeyEvent.VK_S},
		{"IDS_VLD_SAVE_HEADER_DESC", "Description"},
		{"IDS_VLD_SAVE_HEADER_SAVE", "Save"},
		{"IDS_VLD_SAVE_HEADER_NAME", "Name"},
		{"IDS_VLD_SAVE_REPLACE", "Replace existing summary variables"},
		{"IDK_VLD_SAVE_REPLACE_KEY", KeyEvent.VK_E},
		{"IDS_VLD_SAVE_INDICATOR", "Save indicator variables that record all validation rule violations"},
		{"IDK_VLD_SAVE_INDICATOR_KEY", KeyEvent.VK_I},
		{"IDS_VLD_SAVE_VARS_TELL", "The variables tell you whether a particular data value or combination of values violated a validation rule."},
		{"IDS_VLD_SAVE_FACILITATE", "The variables may facilitate cleaning and investigation of your data. Depending on the number of rules that are applied, however, this option may add many variables to the active dataset."},
		{"IDS_VLD_SAVE_NUMBER_VARS", "Total number of variables that will be saved: "},
		{"IDS_VLD_SAVE_EMPTYCASE_DESC", "Empty case indicator"},
		{"IDS_VLD_SAVE_EMPTYCASE_NAME", "EmptyCase"},
		{"IDS_VLD_SAVE_DUP_ID_DESC", "Duplicate ID Group"},
		{"IDS_VLD_SAVE_DUP_ID_NAME", "DuplicateIDGroup"},
		{"IDS_VLD_SAVE_INCOMPL_ID_DESC", "Incomplete ID indicator"},
		{"IDS_VLD_SAVE_INCOMPL_ID_NAME", "IncompleteID"},
		{"IDS_VLD_SAVE_VIOLATIONS_DESC", "Validation rule violations (total count)"},
		{"IDS_VLD_SAVE_VIOLATIONS_NAME", "ValidationRuleViolations"},
		{"ERR_VLD_SAVE_REPLACE_VARS", "Replace existing summary variables?"},
		{"IDS_VLD_SVAR_RULE_TITLE", "Validate Data: Define Validation Rules"},
		{"IDS_VLD_SVAR_SINGLE_RUES_TAB_CAPTION", "Single-Variable Rules"},
		{"IDS_VLD_CVAR_RULE_TITLE", "Validate Data: Define Validation Rules"},
		{"IDS_VLD_CVAR_SINGLE_RUES_TAB_CAPTION", "Cross-Variable Rules"},
		// Load predefined rules
		{"IDS_LOAD_PREDEF_VALID_RULES_TITLE", "Load Predefined Validation Rules"},
		{"IDK_LOAD_PREDEF_VALID_RULES_TITLE_KEY", KeyEvent.VK_L},
		{"IDS_PREDEF_RULES_EXIST_MESG_TEXT", "Validation rules will be loaded from the SPSS Statistics installation directory.\n\n" +
			"File:  %s\n\n" + "You can apply the rules to your data using the Validate Data dialog " +
			"or use them as a starting point to define your own rules.\n\n" + "Any existing single-variable " +
			"validation rules in the active dataset will be replaced."},
		{"ERR_PREDEF_RULES_DO_NOT_EXIST_MESG", "Predefined rules cannot be loaded because file containing predefined rules does not exist in SPSS Statistics installation directory.\n\n" +
			"File:  %s"},
		//Validate data define rules
		{"IDS_DEFINE_RULES_TITLE", "Define Validation Rules"},
		{"IDS_DEFINE_RULES_COPY_OF_PART1", "Copy"},
		{"IDS_DEFINE_RULES_COPY_OF_PART2", " of "},
		{"IDS_RULES_TABLE_TITLE", "Rules:"},
		{"IDK_RULES_TABLE_TITLE_KEY", KeyEvent.VK_R},
		{"IDS_RULE_DEFINITION", "Rule Definition"},
		{"IDS_RULE_NAME", "Name:"},
		{"IDK_RULE_NAME_KEY", KeyEvent.VK_M},
		{"IDS_RULE_TYPE", "Type:"},
		{"IDK_RULE_TYPE_KEY", KeyEvent.VK_T},
		{"IDS_RULE_DATE_FORMAT", "Format:"},
		{"IDK_RULE_DATE_FORMAT_KEY", KeyEvent.VK_F},
		{"IDS_RULE_VALID_VALUES", "Valid Values:"},
		{"IDK_RULE_VALID_VALUES_KEY", KeyEvent.VK_V},
		{"IDS_RULE_MINIMUM", "Minimum:"},
		{"IDK_RULE_MINIMUM_KEY", KeyEvent.VK_I},
		{"IDS_RULE_MAXIMUM", "Maximum:"},
		{"IDK_RULE_MAXIMUM_KEY", KeyEvent.VK_X},
		{"IDS_RULE_VALID_VALUES_MESSAGE_TEXT", "Specify a minimum value, maximum value, or both. If neither is specified all values are considered to be within range."},
		{"IDS_ALLOW_UNLABELED_VALUES", "Allow unlabeled values within range"},
		{"IDK_ALLOW_UNLABELED_VALUES_KEY", KeyEvent.VK_A},
		{"IDS_ALLOW_NONINTEGER_VALUES", "Allow noninteger values within range"},
		{"IDK_ALLOW_NONINTEGER_VALUES_KEY", KeyEvent.VK_G},
		{"IDS_VALID_VALUES_VALUES", "Values:"},
		{"IDK_VALID_VALUES_VALUES_KEY", KeyEvent.VK_L},
		{"IDS_IGNORE_CASE_CHECKING_VALUES", "Ignore case when checking values"},
		{"IDK_IGNORE_CASE_CHECKING_VALUES_KEY", KeyEvent.VK_I},
		{"IDS_ALLOW_USER_MISSING_VALUES", "Allow user-missing values"},
		{"IDK_ALLOW_USER_MISSING_VALUES_KEY", KeyEvent.VK_W},
		{"IDS_ALLOW_SYSTEM_MISSING_VALUES", "Allow system-missing values"},
		{"IDK_ALLOW_SYSTEM_MISSING_VALUES_KEY", KeyEvent.VK_Y},
		{"IDS_ALLOW_BLANK_VALUES", "Allow blank values"},
		{"IDK_ALLOW_BLANK_VALUES_KEY", KeyEvent.VK_B},
		{"IDS_SINGLE_NEW_RULE", "New"},
		{"IDK_SINGLE_NEW_RULE_KEY", KeyEvent.VK_N},
		{"IDS_SINGLE_DUPLICATE_RULE", "Duplicate"},
		{"IDK_SINGLE_DUPLICATE_RULE_KEY", KeyEvent.VK_U},
		{"IDS_SINGLE_DELETE_RULE", "Delete"},
		{"IDK_SINGLE_DELETE_RULE_KEY", KeyEvent.VK_D},
		{"IDS_SINGLE_VARIABLE_RULES_TAB_TITLE", "Single-Variable Rules"},
		{"IDS_SINGLE_VARIABLE_RULE_DEFAULT_NAME", "SingleVarRule "},
		{"IDS_SINGLE_VARIABLE_RULE_NUMERIC_TYPE", "Numeric"},
		{"IDS_SINGLE_VARIABLE_RULE_STRING_TYPE", "String"},
		{"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "Date"},
		{"IDS_VALID_VALUE_WITHIN_RANGE", "Within a range"},
		{"IDS_VALID_VALUE_WITHIN_LIST", "In a list"},
		{"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "Date"},
		{"IDS_RULE_NAME_COLOUMN", "Name"},
		{"IDS_RULE_TYPE_COLOUMN", "Type"},
		{"ERR_RULE_NAME_ERROR", "Enter a unique name for the rule."},
		{"ERR_RULE_VALUE_ERROR", "Values must be consistent with the type and format of the rule."},
		{"ERR_GRID_EMPTY_ERROR", "At least one value must be defined in the grid."},
		{"ERR_MIN_MAX_ERROR", "The minimum value cannot exceed the maximum value."},
		{"ERR_CLEAR_GRID_MESSAGE", "Clear grid cells?"},
		{"ERR_RULE_IS_LINKED", "The rule is linked to one or more variables. All links involving the rule will be cleared."},
		{"IDS_DEFRULES_CVR_EXISTING_CROSS_RULES_COMMENT", "Delete existing cross-variable validation rules"},
		{"IDS_DEFRULES_CVR_REDEFINE_CROSS_RULES_COMMENT", "(Re)define cross-variable validation rules"},
		{"IDS_DEFRULES_SVR_DELETE_SINGLE_VAR_RULES_COMMENT", "Delete existing single-variable validation rules"},
		{"IDS_DEFRULES_SVR_REDIFINE_SINGLE_RULES_COMMENT", "(Re)define single-variable validation rules"},
		{"IDS_DEFRULES_SVR_DELETE_EXISTING_LINKS", "Delete existing links between variables and rules"},
		{"IDS_DEFRULES_SVR_REDEFINE_LINKS_COMMENT", "(Re)define links between variables and rules"},
		// DefineCrossValidationRulesDlg
		{"IDS_CROSS_NEW_RULE", "New"},
		{"IDK_CROSS_NEW_RULE_KEY", KeyEvent.VK_N},
		{"IDS_CROSS_DUPLICATE_RULE", "Duplicate"},
		{"IDK_CROSS_DUPLICATE_RULE_KEY", KeyEvent.VK_P},
		{"IDS_CROSS_DELETE_RULE", "Delete"},
		{"IDK_CROSS_DELETE_RULE_KEY", KeyEvent.VK_D},
		{"IDS_CROSS_VARIABLE_RULES_TAB_TITLE", "Cross-Variable Rules"},
		{"IDS_LOGICAL_EXPRESSION", "Logical Expression (should evaluate to 1 for an invalid case):"},
		{"IDK_LOGICAL_EXPRESSION_KEY", KeyEvent.VK_L},
		{"IDS_SOURCE_VARIABLES", "Variables:"},
		{"IDK_SOURCE_VARIABLES_KEY", KeyEvent.VK_V},
		{"IDS_INSERT_BUTTON_VARIABLES", "Insert"},
		{"IDK_INSERT_BUTTON_VARIABLES_KEY", KeyEvent.VK_S},
		{"IDS_INSERT_BUTTON_FUNCTIONS", "Insert"},
		{"IDK_INSERT_BUTTON_FUNCTIONS_KEY", KeyEvent.VK_T},
		{"IDS_FUNCTIONS_AND_SPECIAL_VARIABLES", "Functions and Special Variables"},
		{"IDS_FUNCTIONS_TITLE", "Function:"},
		{"IDK_FUNCTIONS_TITLE_KEY", KeyEvent.VK_F},
		{"IDS_DISPLAY_GROUP", "Display:"},
		{"IDK_DISPLAY_GROUP_KEY", KeyEvent.VK_Y},
		{"IDS_DESCRIPTION_TITLE", "Description:"},
		{"IDK_DESCRIPTION_TITLE_KEY", KeyEvent.VK_C},
		{"IDS_CROSS_VARIABLE_RULE_DEFAULT_NAME", "CrossVarRule "},
		
		{"IDS_IDENTIFY_UNUSUAL_CASES_SYNTAX_TITLE", "Identify Unusual Cases"},
		{"IDS_IDENTIFY_UNUSUAL_CASES", "Identify Unusual Cases"},
		{"IDS_IDENTIFY_UNUSUAL_VARIABLES_CAPTION", "Variables"},
		{"IDS_IDENTIFY_UNUSUAL_OUTPUT_CAPTION", "Output"},
		{"IDS_IDENTIFY_UNUSUAL_SAVE_CAPTION", "Save"},
		{"IDS_IDENTIFY_UNUSUAL_MIS_VAL_CAPTION", "Missing Values"},
		{"IDS_IDENTIFY_UNUSUAL_OPTIONS_CAPTION", "Options"},
		{"IDS_ANALYSIS_VARIABLES", "Analysis Variables:"},
		{"IDK_ANALYSIS_VARIABLES_KEY", KeyEvent.VK_A},
		{"IDS_VARIABLES", "Variables:"},
		{"IDK_VARIABLES_KEY", KeyEvent.VK_V},
		{"IDS_CASE_IDENTIFIER_VARIABLES", "Case Identifier Variable:"},
		{"IDK_CASE_IDENTIFIER_VARIABLES_KEY", KeyEvent.VK_C},
		{"IDS_MEASUREMENT_LABELS", "To change a variable's measurement level, right click on it in the Variables list."},
		
		//Identify unusual cases
		{"IDS_LIST_UNUSUAL_CHECK", "List of unusual cases and reasons why they are considered unusual"},
		{"IDK_LIST_UNUSUAL_CHECK_KEY", KeyEvent.VK_L},
		{"IDS_SUMMARIES", "Summaries"},
		{"IDS_PEER_GROUP_NORMS_CHECK", "Peer group norms"},
		{"IDK_PEER_GROUP_NORMS_CHECK_KEY", KeyEvent.VK_E},
		{"IDS_ANOMALY_INDICES_CHECK", "Anomaly indices"},
		{"IDK_ANOMALY_INDICES_CHECK_KEY", KeyEvent.VK_A},
		{"IDS_REASON_OCCURENCE_CHECK", "Reason occurrence by analysis variable"},
		{"IDK_REASON_OCCURENCE_CHECK_KEY", KeyEvent.VK_S},
		{"IDS_CASE_PROCESSED_CHECK", "Case processed"},
		{"IDK_CASE_PROCESSED_CHECK_KEY", KeyEvent.VK_C},
		
		{"IDS_PEER_GROUP_NORMS_LABEL", "Peer groups are groups of cases that have similar values for analysis " +
				"variables. This option displays the distributions of analysis variables by peer group."},
		{"IDS_ANOMALY_INDICES_LABEL", "The anomaly index measures how unusual a case is with respect to its peer " +
				"group. This option displays the distribution of anomaly index values among unusual cases."},
		{"IDS_REASON_OCCURENCE_LABEL", "Reports how often each analysis variable was responsible for a case being " +
				"considered unusual."},
		{"IDS_CASE_PROCESSED_LABEL", "Summarizes the distribution of cases included and excluded from the analysis."},
		{"ERR_OUTPUT_ERROR", "No output is requested, Select one or more items in the Output or Save tab"},
		
		{"IDS_SAVE_VARIABLES", "Save Variables"},
		{"IDS_ANOMALY_INDEX_CHECK", "Anomaly index"},
		{"IDK_ANOMALY_INDEX_CHECK_KEY", KeyEvent.VK_A},
		{"IDS_PEER_GROUPS_CHECK", "Peer groups"},
		{"IDK_PEER_GROUPS_CHECK_KEY", KeyEvent.VK_E},
		{"IDS_REASONS_CHECK", "Reasons"},
		{"IDK_REASONS_CHECK_KEY", KeyEvent.VK_S},
		{"IDS_REPLACE_CHECK", "Replace existing variables that have the same name or root name"},
		{"IDK_REPLACE_CHECK_KEY", KeyEvent.VK_C},
		{"IDS_ANOMALY_INDEX_LABEL", "Measures the unusualness of each case with respect to its peer group."},
		{"IDS_PEER_GROUPS_LABEL", "Three variables are saved per peer group: ID, case count, and size as a " +
				"percentage of cases in the analysis."},
		{"IDS_REASONS_LABEL", "Four variables are saved per reason: name of reason variable, value of reason " +
				"variable, peer group norm, and impact measure for the reason variable."},
		
		{"IDS_EXPORT_MODEL_FILE", "Export Model File"},
		{"IDS_FILE_LABEL", "File:"},
		{"IDK_FILE_LABEL_KEY", KeyEvent.VK_F},
		{"IDS_BROWSE_BUTTON", "Browse..."},
		{"IDK_BROWSE_BUTTON_KEY", KeyEvent.VK_B},
		{"IDS_ANOMALY_NAME_LABEL", "Name:"},
		{"IDK_ANOMALY_NAME_LABEL_KEY", KeyEvent.VK_N},
		{"IDS_PEER_ROOT_NAME_LABEL", "Root Name:"},
		{"IDK_PEER_ROOT_NAME_LABEL_KEY", KeyEvent.VK_O},
		{"IDS_REASONS_ROOT_NAME_LABEL", "Root Name:"},
		{"IDK_REASONS_ROOT_NAME_LABEL_KEY", KeyEvent.VK_T},
		{"ERR_UNUSUAL_INVALID_SPSSNAME", "Enter a valid variable name."},
		{"IDS_FILE_CHOOSER_TITLE", "Specify Model File"},
		{"IDS_FILE_CHOOSER_FILE_DESC", "Extensible Markup Language (*.xml)"},
		{"IDS_FILE_CHOOSER_FILE_EXT", "xml"},
		{"IDS_UNUSUAL_REPLACE_DUP_VAR_LABEL", "The following variables will be replaced:"},
		
		{"IDS_EXCLUDE_MISSING_VAL", "Exclude missing values from analysis"},
		{"IDK_EXCLUDE_MISSING_VAL_KEY", KeyEvent.VK_E},
		{"IDS_EXCLUDE_MISSING_VAL_LABEL", "User- and system-missing values are excluded."},
		{"IDS_INCLUDE_MISSING_VAL", "Include missing values in analysis"},
		{"IDK_INCLUDE_MISSING_VAL_KEY", KeyEvent.VK_I},
		{"IDS_INCLUDE_MISSING_VAL_LABEL", "For scale variables, user- and system-missing values are replaced " +
				"with the variable's grand mean. For categorical variables, user- and system-missing values are " +
				"combined and included in the analysis as a category."},
		{"IDS_USE_PROPORTION_CHECK", "Use proportion of missing values per case as analysis variable"},
		{"IDK_USE_PROPORTION_CHECK_KEY", KeyEvent.VK_U},
		
		{"IDS_UNUSUAL_OPTIONS_CRITERIA_CAPTION", "Criteria for Identifying Unusual Cases"},
		{"IDS_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO", "Percentage of cases with highest anomaly index values"},
		{"IDK_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO_KEY", KeyEvent.VK_E},
		{"IDS_UNUSUAL_OPTIONS_PERCENT_COLON", "Percentage:"},
		{"IDK_UNUSUAL_OPTIONS_PERCENT_COLON_KEY", KeyEvent.VK_G},
		{"IDS_UNUSUAL_OPTIONS_FIXED_RADIO", "Fixed number of cases with highest anomaly index values"},
		{"IDK_UNUSUAL_OPTIONS_FIXED_RADIO_KEY", KeyEvent.VK_F},
		{"IDS_UNUSUAL_OPTIONS_NUMBER", "Number:"},
		{"IDK_UNUSUAL_OPTIONS_NUMBER_KEY", KeyEvent.VK_B},
		{"IDS_UNUSUAL_OPTIONS_IDENTIFY_CHECK", "Identify only cases whose anomaly index value meets or exceeds a minimum value"},
		{"IDK_UNUSUAL_OPTIONS_IDENTIFY_CHECK_KEY", KeyEvent.VK_I},
		{"IDS_UNUSUAL_OPTIONS_CUTOFF_COLON", "Cutoff:"},
		{"IDK_UNUSUAL_OPTIONS_CUTOFF_COLON_KEY", KeyEvent.VK_T},
		{"IDS_UNUSUAL_OPTIONS_MAX_REASONS_COLON", "Maximum Number of Reasons:"},
		{"IDK_UNUSUAL_OPTIONS_MAX_REASONS_COLON_KEY", KeyEvent.VK_X},
		{"IDS_UNUSUAL_OPTIONS_SPECIFY_TEXT", "Specify the number of reasons reported in output and added to the active " +
				"dataset if reason variables are saved. The value is adjusted downward if it exceeds the number of " +
				"analysis variables."},
		{"IDS_UNUSUAL_OPTIONS_NUMBER_CAPTION", "Number of Peer Groups"},
		{"IDS_UNUSUAL_OPTIONS_MIN_COLON", "Minimum:"},
		{"IDK_UNUSUAL_OPTIONS_MIN_COLON_KEY", KeyEvent.VK_N},
		{"IDS_UNUSUAL_OPTIONS_MAX_COLON", "Maximum:"},
		{"IDK_UNUSUAL_OPTIONS_MAX_COLON_KEY", KeyEvent.VK_M},
		{"ERR_UNUSUAL_OPTIONS_PERCENTAGE_ERROR", "Enter a positive value that does not exceed 100."},
		{"ERR_UNUSUAL_OPTIONS_INTEGER_ERROR", "Enter a positive integer."},
		{"ERR_UNUSUAL_OPTIONS_MINMAX_ERROR", "The minimum value cannot exceed the maximum value."},
		{"ERR_UNUSUAL_OPTIONS_MAX_REASON_ERROR", "Enter a value that does not exceed 100."},
		{"ERR_UNUSUAL_OPTIONS_CUTOFF_ERROR", "Enter a positive value."},
		{"ERR_UNUSUAL_OPTIONS_REASON_ERROR", "Enter a value."},
	};
	
	/**Image resources folder*/
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/validatedata/res/images/";
	
	/**
	 * Get the image resource folder for the validate data dialog
	 * @return the image resources folder.
	 */
	public static String getImageFolder()
	{
		// The path is slash-separated, with no leading slash and a trailing slash, so
		// getImageFolder() + "x.png" forms a full resource path. ClassLoader.getResource resolves
		// such a path from the classpath root, while Class.getResource would resolve it relative
		// to the calling class's package.
		return IMAGES_DIR;
	}
	
	/**
	 * Get the default resource bundle name
	 * @return the fully qualified name of this resource bundle.
	 */
	public static String getDefaultResourceBundleName()
	{
		// The fully qualified name of this class is written as a literal, not derived from the
		// class, so moving or renaming the class means editing this string too. Locale variants
		// found by ResourceBundle.getBundle must use this base name plus a locale suffix such as
		// _de.
		return "com.qualara.java_client.ui.dialogs.validatedata.res.ValidateDataResBundle";
	}

	/**
	 * @return the data array in the base Locale of this
	 * <code>ListResourceBundle</code>
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy. ListResourceBundle calls this when
		// it first builds its lookup map, so this table is the only source of base-locale keys. A
		// key absent from it makes getObject throw MissingResourceException unless a parent bundle
		// supplies that key.
		return contents;
	}
}
