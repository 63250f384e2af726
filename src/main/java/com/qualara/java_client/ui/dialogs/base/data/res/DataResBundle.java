/*
 * Supplies the English text and keyboard-mnemonic codes for a family of data dialogs and wizards
 * (sorting, case selection, merging, restructuring, variable properties and more) through the
 * standard Java resource-bundle lookup. All entries live in one static two-column array: column 0
 * is the lookup key and column 1 is the value, either a String or an Integer character code. The
 * runtime calls getContents once per bundle instance, turns the rows into a key-to-value map, and
 * serves later getObject or getString calls from that map. The two static helpers give callers the
 * bundle's base name for ResourceBundle.getBundle and the classpath folder under which the image
 * file names listed in the table are found.
 */
package com.qualara.java_client.ui.dialogs.base.data.res;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so it needs no lookup code of its own; the implicit public
 * no-argument constructor is what ResourceBundle.getBundle uses to create it. Keys whose values
 * are built as (int) 'X' hold boxed Integer objects, so callers must read them with getObject and
 * cast to Integer, because getString casts to String and would throw ClassCastException on them.
 * For example, the row for IDK_SORT_BY_KEY yields Integer 83, the code of 'S'. If a key appears in
 * more than one row, the map keeps the value from the later row.
 */
public class DataResBundle extends ListResourceBundle {
	
	/**
	 * Slash-separated and ending in a slash, with no leading slash: the form of a classpath
	 * resource name rather than a dotted class name. Because of the trailing slash, a caller can
	 * append a bare file name from the table directly. For example, appending the
	 * IDS_CHECKED_BOX_IMAGE value "checked.png" gives
	 * com/qualara/java_client/ui/dialogs/base/data/res/images/checked.png. Removing the slash
	 * would run the folder and file names together.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/data/res/images/"; // NON-NLS
	
	/**
	 * Static, so the folder can be read without loading the bundle. It returns the same constant
	 * on every call, independent of locale, so images are not looked up per language the way the
	 * text entries are. The image names themselves come from bundle entries such as
	 * IDS_RESTDATA_WEL_V2C_IMAGE, so a caller must combine this folder with a value it fetched
	 * from the bundle.
	 */
	static public String getImageFolder(){
		return IMAGES_DIR;
	}
	
	/**
	 * @return The name of the default resource bundle
	 */
	public static String getDefaultResourceBundleName() {
		// Must be the fully qualified name of this class, matching the package line plus the class
		// name. ResourceBundle.getBundle looks for a class with exactly this name, and
		// locale-specific variants would be classes with the same name plus a locale suffix. The
		// string is a literal, not derived from the class, so moving or renaming the class without
		// editing it makes getBundle fail with MissingResourceException.
		return "com.qualara.java_client.ui.dialogs.base.data.res.DataResBundle"; // NON-NLS
	}
	
	/**
	 * Called by the runtime
	 */
	@Override
	protected Object[][] getContents() {
		// Returns the static array itself, not a copy. ListResourceBundle calls this lazily on the
		// first lookup and caches the map it builds, so changes made to the array after that first
		// lookup are not seen by that bundle instance. The array is declared further down, which a
		// method body may reference, and the static initializer has filled it before any instance
		// exists. Each row must have a non-null key and value: the map-building step rejects nulls
		// with NullPointerException. Some values carry placeholders in two styles, {0} for
		// MessageFormat and %s, %d or %1$d for String.format, so each caller must format with the
		// matching one.
		return contents;
	}

	/*
	 *  Sort Cases dialog
	 */
	
	static private final Object contents[][] = {

		{ "IDS_SORT_CASES", "Sort Cases" }, // NON-NLS
		{ "IDS_SORT_CASES_SRCLIST_LABEL", "" }, // NON-NLS
		{ "IDK_SORT_CASES_SRCLIST_LABEL_KEY", (int) '#' }, // NON-NLS
		{ "IDS_SORT_BY", "Sort by:" }, // NON-NLS
		{ "IDK_SORT_BY_KEY", (int) 'S' }, // NON-NLS
		{ "IDS_SORT_ORDER", "Sort Order" }, // NON-NLS
		{ "IDS_ASCENDING", "Ascending" }, // NON-NLS
		{ "IDK_ASCENDING_KEY", (int) 'A' }, // NON-NLS
		{ "IDS_DESCENDING", "Descending" }, // NON-NLS
		{ "IDK_DESCENDING_KEY", (int) 'D' }, // NON-NLS

		{ "IDS_SORT_EXCEEDS_MAX_VARS", "The list accepts a maximum of 64 variables." }, // NON-NLS
		
		{ "IDS_SORT_SAVE_SORTED_DATA_PANEL_TITLE", "Save Sorted Data" }, // NON-NLS
		{ "IDS_SORT_SAVE_SORTED_DATA_CHECK", "Save file with sorted data" }, // NON-NLS
		{ "IDK_SORT_SAVE_SORTED_DATA_CHECK_KEY", (int) 'V' }, // NON-NLS
		{ "IDS_SORT_SAVE_SORTED_DATA_BROWSE_BUTTON", "File..." }, // NON-NLS
		{ "IDK_SORT_SAVE_SORTED_DATA_BROWSE_BUTTON_KEY", (int) 'L' }, // NON-NLS
		{ "IDS_SORT_SAVE_SORTED_DATA_DIALOG_TITLE", "Save Sorted Data As" }, // NON-NLS
		{ "IDS_SORT_SAVE_SORTED_DATA_FILE_FILTER", "SPSS Statistics (*.sav)" }, // NON-NLS
		{ "IDS_SORT_SAVE_SORTED_DATA_FILE_FILTER_EXTN", ".sav" }, // NON-NLS
		
		{ "IDS_SORT_INDEX_PANEL_TITLE", "Index Size" }, // NON-NLS
		{ "IDS_SORT_INDEX_CREATE_CHECK", "Create an index" }, // NON-NLS
		{ "IDK_SORT_INDEX_CREATE_CHECK_KEY", (int) 'C' }, // NON-NLS
		{ "IDS_SORT_INDEX_AUTOMATIC_RADIO", "Automatic" }, // NON-NLS
		{ "IDK_SORT_INDEX_AUTOMATIC_RADIO_KEY", (int) 'U' }, // NON-NLS
		{ "IDS_SORT_INDEX_CUSTOM_RADIO", "Custom" }, // NON-NLS
		{ "IDK_SORT_INDEX_CUSTOM_RADIO_KEY", (int) 'T' }, // NON-NLS
		{ "IDS_SORT_INDEX_SIZE", "Size (MB):" }, // NON-NLS
		{ "IDK_SORT_INDEX_SIZE_KEY", (int) 'Z' }, // NON-NLS

		
		
		/*
		 * Transpose dialog
		 */
		{ "IDS_TRANSPOSE", "Transpose" }, // NON-NLS
		{ "IDS_VARIABLES_COLON", "Variable(s):" }, // NON-NLS
		{ "IDK_VARIABLES_COLON_KEY", (int) 'V' }, // NON-NLS
		{ "IDS_NAME_VARIABLE_COLON", "Name Variable:" }, // NON-NLS
		{ "IDK_NAME_VARIABLE_COLON_KEY", (int) 'N' }, // NON-NLS
		{ "ERR_TRANSPOSE_OKPASTE_WARNING", "Some variables are not selected for transposition.  Untransposed variables will be lost." }, // NON-NLS
		{ "IDS_TRANSPOSE_WARNING_TITLE", "Transpose Warning" }, // NON-NLS
		{ "IDS_TRANSPOSE_SOURCE_LIST_LABEL", "" }, // NON-NLS
		{ "IDK_TRANSPOSE_SOURCE_LIST_LABEL _KEY", (int) '#' }, // NON-NLS
		
		/*
		 * Select Cases Dialog
		 */
		{ "IDS_SELECT_CASES_SOURCE_LIST_LABEL", " " }, // NON-NLS
		{ "IDK_SELECT_CASES_SOURCE_LIST_LABEL_KEY", (int) '#' }, // NON-NLS
		{ "IDS_SELECT_CASES", "Select Cases" }, // NON-NLS
		{ "IDS_SELECT", "Select" }, // NON-NLS
		{ "IDS_OUTPUT", "Output" }, // NON-NLS
		{ "IDS_ALL_RADIO", "All cases" }, // NON-NLS
	    { "IDK_ALL_RADIO_KEY", (int) 'A' }, // NON-NLS
	    { "IDS_IF_CONDITION_RADIO", "If condition is satisfied" }, // NON-NLS
	    { "IDK_IF_CONDITION_RADIO_KEY", (int) 'C' }, // NON-NLS
	    { "IDS_RANDOM_SAMPLE_RADIO", "Random sample of cases" }, // NON-NLS
	    { "IDK_RANDOM_SAMPLE_RADIO_KEY", (int) 'D' }, // NON-NLS
	    { "IDS_RANDOM_3DOT", "Sample..." }, // NON-NLS
	    { "IDK_RANDOM_3DOT_KEY", (int) 'S' }, // NON-NLS
	    { "IDS_BASED_RADIO", "Based on time or case range" }, // NON-NLS
	    { "IDK_BASED_RADIO_KEY", (int) 'B' }, // NON-NLS
	    { "IDS_RANGE_3DOT", "Range..." }, // NON-NLS
	    { "IDK_RANGE_3DOT_KEY", (int) 'N' }, // NON-NLS
	    { "IDS_FILTER_RADIO", "Use filter variable:" }, // NON-NLS
	    { "IDK_FILTER_RADIO_KEY", (int) 'U' }, // NON-NLS
	    { "IDS_FILTER_OUT_RADIO", "Filter out unselected cases" }, // NON-NLS
	    { "IDK_FILTER_OUT_RADIO_KEY", (int) 'F' }, // NON-NLS
	    { "IDS_COPY_RADIO", "Copy selected cases to a new dataset" }, // NON-NLS
	    { "IDK_COPY_RADIO_KEY", (int) 'O' }, // NON-NLS
	    { "IDS_DELETE_RADIO", "Delete unselected cases" }, // NON-NLS
	    { "IDK_DELETE_RADIO_KEY", (int) 'L' }, // NON-NLS
	    { "IDS_DATASET_LABEL", "Dataset name:" }, // NON-NLS
	    { "IDK_DATASET_LABEL_KEY", (int) 'S' }, // NON-NLS
	    { "IDS_STATUS_LABEL", "Current Status: Do not filter cases" }, // NON-NLS
	    { "IDS_CUR_STATUS_LABEL", "Current Status: " }, // NON-NLS
	    { "IDS_FILTER_CASES_BY_VALUES_OF_LABEL", "Filter cases by values of " }, // NON-NLS
	    { "IDS_SELECT_CASES_IF_SOURCE_LIST_LABEL", " " }, // NON-NLS
	    { "IDK_SELECT_CASES_IF_SOURCE_LIST_LABEL_KEY", (int) '#' }, // NON-NLS
	    { "IDS_SELECT_CASES_IF", "Select Cases: If" }, // NON-NLS
	    { "IDS_SELECT_CASES_IF_FUNC_LABEL", "Functions:" }, // NON-NLS
	    { "IDK_SELECT_CASES_IF_FUNC_LABEL_KEY", (int) 'F' }, // NON-NLS
	    
	    { "IDS_SELECT_CASES_SAMPLE", "Select Cases: Random Sample" }, // NON-NLS
	    { "IDS_SELECT_CASES_SAMPLE_SIZE", "Sample Size" }, // NON-NLS
	    { "IDS_SELECT_CASES_APPROXIMATELY", "Approximately" }, // NON-NLS
	    { "IDK_SELECT_CASES_APPROXIMATELY_KEY", (int) 'A' }, // NON-NLS
	    { "IDS_SELECT_CASES_EXACTLY", "Exactly" }, // NON-NLS
	    { "IDK_SELECT_CASES_EXACTLY_KEY", (int) 'E' }, // NON-NLS
	    { "IDS_SELECT_CASES_EXACT_LABEL_FIRST", "cases from the first" }, // NON-NLS
	    { "IDK_SELECT_CASES_EXACT_LABEL_FIRST_KEY", (int) 'F' }, // NON-NLS
	    { "IDS_SELECT_CASES_EXACT_LABEL_LAST", "cases" }, // NON-NLS
	    { "IDS_SELECT_CASES_APPROXIMATE_PERCENT", "% of all cases" }, // NON-NLS
	    { "ERR_SELECT_CASES_ERROR_MESSAGE", "The value in the text box must be smaller than the value in its associated text box." }, // NON-NLS
	    { "ERR_SELECT_CASES_ERROR_MESSAGE_OUT_OF_RANGE", "A value in a text box is out of range." }, // NON-NLS

	    { "IDS_SELECT_CASES_RANGE", "Select Cases: Range" }, // NON-NLS
 	    { "IDS_SELECT_CASES_RANGE_FIRST_LABEL", "First Case" }, // NON-NLS
	    { "IDS_SELECT_CASES_RANGE_LAST_LABEL", "Last Case" }, // NON-NLS
	    { "IDS_SELECT_CASES_RANGE_OBSERVATION", "Observation" }, // NON-NLS
	    { "IDS_SELECT_CASES_RANGE_FIRST", "first" }, // NON-NLS
	    { "IDS_SELECT_CASES_RANGE_LAST", "last" }, // NON-NLS
	    { "ERR_SELECT_CASES_RANGE_ERROR_MESSAGE", "The first case must be less than the last case." }, // NON-NLS
		{ "ERR_HIGHERDATE_EMPTY_WARNING", "All higher levels above nonempty date edit fields are required." }, // NON-NLS
		{ "ERR_EXCEED_PERIODICITY_WARNING", "The starting value cannot exceed the periodicity value. The maximum starting value for hour, minute and second is the periodicity-1." }, // NON-NLS
		
		{ "IDS_SELECT_CASES_APP_FORMAT", "Approximately {0}% of the cases" }, // NON-NLS
		{ "IDS_SELECT_CASES_EXACT_FORMAT", "{0} from the first {1} cases" }, // NON-NLS
		
		
	    { "IDS_DEFINE_MULT_RESP_SOURCE_LIST_LABEL", " " }, // NON-NLS	
	    { "IDK_DEFINE_MULT_RESP_SOURCE_LIST_LABEL_KEY", (int) '#' }, // NON-NLS
	    { "IDS_DEFINE_MULT_RESP_SETS_TITLE", "Define Multiple Response Sets" }, // NON-NLS	
		
	    { "IDS_DEFINE_MULT_RESP_SETS_SYNTAX_TITLE", "Define Multiple Response Sets" }, // NON-NLS	
	    
	    { "IDS_SET_DEFINATION_BORDER", "Set Definition" }, // NON-NLS	
	    { "IDS_VARIABLES_IN_SET", "Variables in Set:" }, // NON-NLS	
	    { "IDK_VARIABLES_IN_SET_KEY", (int) 'V' }, // NON-NLS
	    { "IDS_VARIABLE_CODING", "Variable Coding" }, // NON-NLS	
	    { "IDS_DICHOTOMIES", "Dichotomies" }, // NON-NLS	
	    { "IDK_DICHOTOMIES_KEY", (int) 'D' }, // NON-NLS
	    { "IDS_CATEGORIES", "Categories" }, // NON-NLS	
	    { "IDK_CATEGORIES_KEY", (int) 'O' }, // NON-NLS
	    { "IDS_COUNTED_VALUE", "Counted Value:" }, // NON-NLS	
	    { "IDK_COUNTED_VALUE_KEY", (int) 'U' }, // NON-NLS
	    { "IDS_CATEGORY_LABELS_SOURCE", "Category Labels Source" }, // NON-NLS	
	    { "IDS_VARIABLE_LABELS", "Variable labels" }, // NON-NLS	
	    { "IDS_LABELS_COUNTED_VALUE", "Labels of counted value" }, // NON-NLS	
	    { "IDK_LABELS_COUNTED_VALUE_KEY", (int) 'C' }, // NON-NLS
	    { "IDS_USE_VAR_LABEL_AS", "Use variable label as set label" }, // NON-NLS	
	    { "IDS_SET_NAME", "Set Name: " }, // NON-NLS	
	    { "IDK_SET_NAME_KEY", (int) 'N' }, // NON-NLS
	    { "IDS_SET_LABEL", "Set Label: " }, // NON-NLS	
	    { "IDK_SET_LABEL_KEY", (int) 'L' }, // NON-NLS
		{ "IDS_SETS_DEFINED_NOT_AVAILABLE_MESG", "Sets defined here are not available in the Multiple Response Frequencies and Crosstabs procedure" }, // NON-NLS
		{ "IDS_MULT_RESP_SET", "Mult. Response Sets:" }, //NON-NLS
		{ "ERR_DISCARD_CHANGES_MESSAGE", "Changes are pending. OK to discard them?" }, //NON-NLS
		{ "ERR_VAR_TYPE_MESSAGE", "Two or more set variables are of different base types." }, //NON-NLS
		{ "ERR_DUPLICATE_LABEL_MESG", "Counted values were specified for the MR set category labels, but there are duplicate or missing labels." }, //NON-NLS
		{ "ERR_APPLY_CHANGES_TO_ALL_MESG", "Two or more set variables use different labels for the counted value, or some variables have labels for that value and some do not. Apply the value label from the first variable that has a label to all other set variables, now?" },//NON-NLS
		{ "IDK_MULT_RESP_SET_KEY", (int) 'S' }, // NON-NLS
		{ "IDK_USE_VAR_LABEL_AS_KEY", (int) 'A' }, // NON-NLS
		{ "IDK_VARIABLE_LABELS_KEY", (int) 'B' }, // NON-NLS
		{ "ERR_COUNTED_VALUE_WIDER_MESSAGE", "The counted value is wider than at least one set variable." }, //NON-NLS
		{ "ERR_SET_NAME_ALREADY_EXIST_MESSAGE", "A set by the given name already exists. Please select another set name." }, //NON-NLS
		{ "ERR_CATEGORIES_APPLY_CHANGES_TO_ALL_MESSAGE", "Two or more set variables use different labels for the same data value. Apply the value labels of the first variable to all other set variables?" },//NON-NLS
	    
		 // Weight Cases Dialog
	    { "IDS_WC_WEIGHT_CASES", "Weight Cases" }, // NON-NLS
	    { "IDS_WC_SRCLIST_LABEL", " " }, // NON-NLS
	    { "IDK_WC_SRCLIST_LABEL_KEY", (int) '#' }, // NON-NLS
	    { "IDS_WC_DO_NOT_WEIGHT_CASES", "Do not weight cases" }, // NON-NLS
	    { "IDK_WC_DO_NOT_WEIGHT_CASES_KEY", (int) 'D' }, // NON-NLS
	    { "IDS_WC_WEIGHT_CASES_BY", "Weight cases by" }, // NON-NLS
	    { "IDK_WC_WEIGHT_CASES_BY_KEY", (int) 'W' }, // NON-NLS
	    { "IDS_WC_FREQUENCY_VARIABLE_LABEL", "Frequency Variable:" }, // NON-NLS
	    { "IDK_WC_FREQUENCY_VARIABLE_LABEL_KEY", (int) 'F' }, // NON-NLS
	    { "IDS_WC_CURRENT_STATUS_LABEL", "Current Status: " }, // NON-NLS
	    { "IDS_WC_STATUS_DO_NOT_WEIGHT_CASES", "Do not weight cases" }, // NON-NLS
	    { "IDS_WC_STATUS_WEIGHT_CASES_BY", "Weight cases by " }, // NON-NLS
	    
	    
	    /*
	     * Add Cases dialog
	     */
	    { "IDS_ADD_CASES_BASE_TITLE", "Add Cases to" }, // NON-NLS
	    { "IDS_ADD_CASES_DLG_TITLE", "Add Cases From" }, // NON-NLS
	    { "IDS_ADD_CASES_OPEN_FILE_TITLE", "Add Cases: Read File" }, // NON-NLS
	    { "IDS_ADD_CASES_RENAME", "Rename..." }, // NON-NLS
	    { "IDK_ADD_CASES_RENAME_KEY", (int) 'E' }, // NON-NLS
	    { "IDS_ADD_RENAME_TITLE", "Rename %s" }, // NON-NLS
	    { "IDS_ADD_CASES_TITLE", "Add Cases" }, // NON-NLS
	    { "IDS_ADD_CASES_PAIR", "Pair" }, // NON-NLS
	    { "IDK_ADD_CASES_PAIR_KEY", (int) 'A' }, // NON-NLS
	    { "IDS_ADD_CASES_BROWSE", "Browse..." }, // NON-NLS
	    { "IDK_ADD_CASES_BROWSE_KEY", (int) 'B' }, // NON-NLS
	    { "IDS_ADD_CASES_EXTERNAL_RADIO", "An external SPSS Statistics data file" }, // NON-NLS
	    { "IDK_ADD_CASES_EXTERNAL_RADIO_KEY", (int) 'A' }, // NON-NLS
	    { "IDS_ADD_CASES_OPEN_DATASET_RADIO", "An open dataset" }, // NON-NLS
	    { "IDK_ADD_CASES_OPEN_DATASET_RADIO_KEY", (int) 'O' }, // NON-NLS
	    { "IDS_ADD_CASES_CONTINUE", "Continue" }, // NON-NLS
	    { "IDK_ADD_CASE_CONTINUE_KEY", (int) 'C' }, // NON-NLS
	    { "IDS_ADD_CASES_CANCEL", "Cancel" }, // NON-NLS
	    { "IDK_ADD_CASE_CANCEL_KEY", (int) 'C' }, // NON-NLS
	    { "IDS_ADD_CASES_HELP", "Help" }, // NON-NLS
	    { "IDK_ADD_CASE_HELP_KEY", (int) 'H' }, // NON-NLS
	    { "IDS_ADD_CASES_BASE_TOP_LABEL", "Select a dataset from the list of open datasets or from a file to merge with the active dataset" }, // NON-NLS
	    { "IDS_ADD_CASES_BASE_BOTTOM_LABEL", "Non-SPSS Statistics data files must be opened in SPSS Statistics before they can be used as part of a merge." }, // NON-NLS
	    { "IDS_ADD_CASES_SOURCE_LIST_LABEL", "Unpaired Variables:" }, // NON-NLS
	    { "IDK_ADD_CASES_SOURCE_LIST_LABEL_KEY", (int) 'U' }, // NON-NLS
	    { "IDS_ADD_CASES_TARGET_LIST_LABEL", "Variables in New Active Dataset:" }, // NON-NLS
	    { "IDK_ADD_CASES_TARGET_LIST_LABEL_KEY", (int) 'V' }, // NON-NLS
	    { "ERR_ADD_CASES_SAME_FILE_VARIABLE", "Variables in a pair must be from different files." }, // NON-NLS
	    { "ERR_ADD_CASES_INDICATE_SOURCE_TEXT_EMPTY", "Variable name must be 1 to 64 bytes." }, // NON-NLS
	    { "ERR_ADD_CASES_NAME_EXIST", "New Name already exists." }, // NON-NLS
	    { "ERR_ADD_CASES_NAME_EXIST_UNPAIRED_LIST", "Cannot move variable because name already appears in the Unpaired Variables list." }, // NON-NLS
	    { "ERR_ADD_CASES_NAME_EXIST_WORKING_DATA_FILE", "Name already appears in the new working data file." }, // NON-NLS
	    { "ERR_ADD_CASES_NAME_USE_PAIR_BUTTON", "New working data file cannot contain two variables with the same name. Use the Pair pushbutton to combine variables." }, // NON-NLS
	    { "ERR_ADD_CASES_NAME_VAR_PAIR_LENGTH_TYPE", "Both variables in a pair must be the same type and length." }, // NON-NLS
	    { "IDS_ADD_CASES_SOURCE_ACTIVE_DATASET_LABEL",  "(*)=Active dataset" }, // NON-NLS
	    { "IDS_ADD_CASES_SOURCE_FILE_DATASET_LABEL",  "(+)=" }, // NON-NLS
	    { "IDS_ADD_CASES_SOURCE_CHECK", "Indicate case source as variable:" }, // NON-NLS
	    { "IDK_ADD_CASES_SOURCE_CHECK_KEY", (int) 'I' }, // NON-NLS
	    { "IDS_ADD_CASES_SOURCE_RENAME_LABEL", "New Name:" }, // NON-NLS
	    { "IDS_ADD_CASES_BASE_FILE_EXT",  ".sav" }, // NON-NLS
	    { "IDS_ADD_CASES_BASE_FILE_DESC",  "SPSS Statistics (*.sav)" }, // NON-NLS
	    { "IDS_ADD_CASES_INITIAL_INDICATE_TEXT",  "source01" }, // NON-NLS
	    { "ERR_ADD_CASES_RENAME_INVALID_FILENAME_ERROR",  "Cannot locate file on disk." }, // NON-NLS
	    
	    

	    /*
	     * Identify Duplicate Cases
	     */
	    { "IDS_IDUPC_IDENTIFY_DUPLICATE_CASES_SYNTAX_TITLE", "Identify Duplicate Cases" }, // NON-NLS
	    { "IDS_IDUPC_SRCLIST_LABEL", "" }, // NON-NLS
	    { "IDK_IDUPC_SRCLIST_LABEL_KEY", (int) '#' }, // NON-NLS
	    { "IDS_IDUPC_IDENTIFY_DUPLICATE_CASES", "Identify Duplicate Cases" }, // NON-NLS
	    { "IDS_IDUPC_DEFINE_MATCHING_CASES_BY_COLON", "Define matching cases by:" }, // NON-NLS
	    { "IDK_IDUPC_DEFINE_MATCHING_CASES_BY_COLON_KEY", (int) 'D' }, // NON-NLS
	    { "IDS_IDUPC_SORT_WITHIN_MATCHING_GROUPS_BY_COLON", "Sort within matching groups by:" }, // NON-NLS
	    { "IDK_IDUPC_SORT_WITHIN_MATCHING_GROUPS_BY_COLON_KEY", (int) 'O' }, // NON-NLS
	    { "IDS_IDUPC_SORT", "Sort" }, // NON-NLS
	    { "IDS_IDUPC_ASCENDING_RADIO", "Ascending" }, // NON-NLS
	    { "IDK_IDUPC_ASCENDING_RADIO_KEY", (int) 'C' }, // NON-NLS
	    { "IDS_IDUPC_DESCENDING_RADIO", "Descending" }, // NON-NLS
	    { "IDK_IDUPC_DESCENDING_RADIO_KEY", (int) 'E' }, // NON-NLS
	    { "IDS_IDUPC_VARIABLES_TO_CREATE", "Variables to Create" }, // NON-NLS
	    { "IDS_IDUPC_LAST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO", "Last case in each group is primary" }, // NON-NLS
	    { "IDK_IDUPC_LAST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO_KEY", (int) 'L' }, // NON-NLS
	    { "IDS_IDUPC_FIRST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO", "First case in each group is primary" }, // NON-NLS
	    { "IDK_IDUPC_FIRST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO_KEY", (int) 'H' }, // NON-NLS
	    { "IDS_IDUPC_PRI_NAME_COLON", "Name:" }, // NON-NLS
	    { "IDK_IDUPC_PRI_NAME_COLON_KEY", (int) 'N' }, // NON-NLS
	    { "IDS_IDUPC_SEQ_NAME_COLON", "Name:" }, // NON-NLS
	    { "IDK_IDUPC_SEQ_NAME_COLON_KEY", (int) 'M' }, // NON-NLS
	    { "IDS_IDUPC_FILTER_BY_INDICATOR_VALUES", "Filter by indicator values" }, // NON-NLS
	    { "IDK_IDUPC_FILTER_BY_INDICATOR_VALUES_KEY", (int) 'F' }, // NON-NLS
	    { "IDS_IDUPC_SEQUENTIAL_COUNT_OF_MATCHING_CASE", "Sequential count of matching case in each group (0=nonmatching case)" }, // NON-NLS
	    { "IDK_IDUPC_SEQUENTIAL_COUNT_OF_MATCHING_CASE_KEY", (int) 'S' }, // NON-NLS
	    { "IDS_IDUPC_MOVE_MATCHING_CASES_TO_TOP", "Move matching cases to the top of the file" }, // NON-NLS
	    { "IDK_IDUPC_MOVE_MATCHING_CASES_TO_TOP_KEY", (int) 'A' }, // NON-NLS
	    { "IDS_IDUPC_DISPLAY_FREQUENCIES_FOR_CREATED_VARIABLES", "Display frequencies for created variables" }, // NON-NLS
	    { "IDK_IDUPC_DISPLAY_FREQUENCIES_FOR_CREATED_VARIABLES_KEY", (int) 'V' }, // NON-NLS
	    { "IDS_IDUPC_PRIMARY_CASES_INDICATOR_CHECK", "Indicator of primary cases (1=unique or primary, 0=duplicate)" }, // NON-NLS
	    { "IDK_IDUPC_PRIMARY_CASES_INDICATOR_CHECK_KEY", (int) 'I' }, // NON-NLS
	    { "IDS_IDUPC_MATCH_SORT_VAR_NUMBER_COLON", "Number of matching and sorting variables:" }, // NON-NLS
	    { "IDS_IDUPC_PRIMARY_CASE", "Primary Case" }, // NON-NLS
	    { "IDS_IDUPC_DUPLICATE_CASE", "Duplicate Case" }, // NON-NLS
	    { "IDS_IDUPC_FIRST_MATCH_CASE", "Indicator of each first matching case as Primary" }, // NON-NLS
	    { "IDS_IDUPC_LAST_MATCH_CASE", "Indicator of each last matching case as Primary" }, // NON-NLS
	    { "IDS_IDUPC_SEQ_COUNT", "Sequential count of matching cases" }, // NON-NLS
	    { "IDS_IDUPC_PRIMARY_LAST_DEFAULT_TEXT", "PrimaryLast" }, // NON-NLS
	    { "IDS_IDUPC_PRIMARY_FIRST_DEFAULT_TEXT", "PrimaryFirst" }, // NON-NLS
	    { "IDS_IDUPC_MATCH_SEQUENCE_DEFAULT_TEXT", "MatchSequence" }, // NON-NLS
	    { "IDS_IDUPC_DESC_SUFFIX_LABEL_ON_TEXT", "Descending" }, // NON-NLS
	    { "IDS_IDUPC_ASC_SUFFIX_LABEL_ON_TEXT", "Ascending" }, // NON-NLS
	    { "IDS_IDUPC_ASC_SUFFIX_CHAR", " (A)" }, // NON-NLS
	    { "IDS_IDUPC_DESC_SUFFIX_CHAR", " (D)" }, // NON-NLS
	    { "ERR_IDUPC_ALERT_PRI_CASE_REPLACE_MSG", "OK to replace existing variable(s) ?" }, // NON-NLS
	    { "ERR_IDUPC_ALERT_FILTER_RESET_MSG", "This feature will turn off the current Filter setting in order to identify duplicate cases." }, // NON-NLS
	    { "ERR_IDUPC_ALERT_SPLIT_FILE_RESET_MSG", "This feature will turn off the current Split File setting in order to identify duplicate cases." }, // NON-NLS
	    { "ERR_IDUPC_ALERT_USE_CASES_RESET_MSG", "This feature will turn off the current Use setting in order to identify duplicate cases." }, // NON-NLS
	    { "ERR_IDUPC_ALERT_MAX_LIMIT", "No more than 64 variables can be used to define matching cases or sort." }, // NON-NLS
	    

	    
	    
        /*
         * Compare Datasets dialog
         */
                
        //main dialog elements
        { "IDS_COMPARE_DATASETS_TITLE", "Compare Datasets" }, // NON-NLS
        { "IDS_COMPARE_TAB_TITLE", "Compare" }, // NON-NLS
        { "IDS_ATTRIBUTES_TAB_TITLE", "Attributes" }, // NON-NLS
        { "IDS_OUTPUT_TAB_TITLE", "Output" }, // NON-NLS
        
        //gating panel
        { "IDS_COMPARE_DATASETS_GATING_TITLE", "Compare to" }, // NON-NLS
        { "IDS_COMPARE_DATASETS_GATING_TOP_LABEL", "Select a dataset from the list of open datasets or from a file to compare with the active dataset" }, // NON-NLS
        { "IDS_COMPARE_DATASETS_GATING_BOTTOM_LABEL", "Non-SPSS Statistics data files must be opened in SPSS Statistics before they can be compared." }, // NON-NLS
        { "ERR_COMPARE_DATASETS_RENAME_INVALID_FILENAME_ERROR",  "{0} is not an SPSS data file." }, // NON-NLS
        { "IDS_COMPARE_DATASETS_BASE_FILE_EXT",  ".sav" }, // NON-NLS
        { "IDS_COMPARE_DATASETS_BASE_FILE_DESC",  "SPSS Statistics (*.sav)" }, // NON-NLS
        { "IDS_COMPARE_DATASETS_OPEN_FILE_TITLE", "Compare Datasets: Read File" }, // NON-NLS
                
        //compare tab
        { "IDS_CDS_COMPARE_SRC_LABEL", "Matched fields:" }, // NON-NLS
        { "IDK_CDS_COMPARE_SRC_LABEL_KEY", (int) 'F' }, // NON-NLS
        { "IDS_CDS_UNMATCHED_FIELDS_BUTTON", "Unmatched fields..." }, // NON-NLS
        { "IDK_CDS_UNMATCHED_FIELDS_BUTTON_KEY", (int) 'U' }, // NON-NLS
        { "IDS_CDS_UNMATCHED_ACTIVE_LABEL", "Unmatched (active):{0}" }, // NON-NLS
        { "IDS_CDS_UNMATCHED_COMPARE_LABEL", "Unmatched (compare):{0}" }, // NON-NLS
        { "IDS_CDS_FIELDS_TO_COMPARE_LIST_LABEL", "Fields to Compare:" }, // NON-NLS
        { "IDK_CDS_FIELDS_TO_COMPARE_LIST_LABEL_KEY", (int) 'C' }, // NON-NLS
        { "IDS_CDS_CASE_ID_LIST_LABEL", "Case IDs:" }, // NON-NLS
        { "IDK_CDS_CASE_ID_LIST_LABEL_KEY", (int) 'D' }, // NON-NLS
        { "IDS_CDS_SORT_CASES_CHECKBOX_LABEL", "Sort Cases" }, // NON-NLS
        { "IDK_CDS_SORT_CASES_CHECKBOX_LABEL_KEY", (int) 'S' }, // NON-NLS
        { "IDS_COMPARE_DATASETS_UNMATCHED_FIELDS_TITLE", "Compare Datasets: Unmatched Fields" }, // NON-NLS

        //unmatched fields dialog
        { "IDS_UNMATCHED_FIELDS_DLG_ACTIVE_LABEL", "Active dataset" }, // NON-NLS
        { "IDK_UNMATCHED_FIELDS_DLG_ACTIVE_LABEL_KEY", (int) 'A' }, // NON-NLS
        { "IDS_UNMATCHED_FIELDS_DLG_COMPARE_LABEL", "Compare dataset" }, // NON-NLS
        { "IDK_UNMATCHED_FIELDS_DLG_COMPARE_LABEL_KEY", (int) 'O' }, // NON-NLS
        { "IDS_COMPARE_DATASETS_GATING_NOTHING_TO_COMPARE_MSG", "The selected datasets have no fields in common and so cannot be compared" }, // NON-NLS
        
        //attributes tab
        { "IDS_ATTR_INFO_LABEL", "Name and Type are always compared." }, // NON-NLS
        { "IDS_ATTR_DONT_COMPARE_RADIO", "Do not compare the Data Dictionaries" }, // NON-NLS
        { "IDK_ATTR_DONT_COMPARE_RADIO_KEY", (int) 'D' }, // NON-NLS
        { "IDS_ATTR_COMPARE_RADIO", "Compare the Data Dictionaries" }, // NON-NLS
        { "IDK_ATTR_COMPARE_RADIO_KEY", (int) 'C' }, // NON-NLS
        { "IDS_ATTR_LIST_LABEL", "Attributes to Compare" }, // NON-NLS
        { "IDK_ATTR_LIST_LABEL_KEY", (int) 'A' }, // NON-NLS
        { "IDS_ATTR_VALUELABELS", "Value Labels" }, // NON-NLS
        { "IDS_ATTR_CUSTOM", "Custom Attributes" }, // NON-NLS
        
        //output tab
        { "IDS_OUTPUT_SVD_TITLE", "Saved Variables and Datasets" }, // NON-NLS
        { "IDS_FLAG_MISMATCH_CHECK", "Flag mismatches in a new field" }, // NON-NLS
        { "IDK_FLAG_MISMATCH_CHECK_KEY", (int) 'F' }, // NON-NLS
        { "IDS_OUTPUT_NAME_LABEL", "Name" }, // NON-NLS
        { "IDK_OUTPUT_NAME_LABEL_KEY0", (int) 'N' }, // NON-NLS
        { "IDK_OUTPUT_NAME_LABEL_KEY1", (int) 'A' }, // NON-NLS
        { "IDK_OUTPUT_NAME_LABEL_KEY2", (int) 'M' }, // NON-NLS
        { "IDS_MATCH_DATASET_CHECK", "Copy matched cases to a new dataset" }, // NON-NLS
        { "IDK_MATCH_DATASET_CHECK_KEY", (int) 'Y' }, // NON-NLS
        { "IDS_MISMATCH_DATASET_CHECK", "Copy mismatched cases to a new dataset" }, // NON-NLS
        { "IDK_MISMATCH_DATASET_CHECK_KEY", (int) 'S' }, // NON-NLS
        { "IDS_TABLE_LIMIT_CHECK", "Limit the case-by-case table" }, // NON-NLS
        { "IDK_TABLE_LIMIT_CHECK_KEY", (int) 'L' }, // NON-NLS
        { "IDS_MAX_NUM_MISMATCH_LABEL", "Maximum number of reported mismatches:" }, // NON-NLS
        { "IDK_MAX_NUM_MISMATCH_LABEL_KEY", (int) 'X' }, // NON-NLS
        { "IDS_OUTPUT_VAR_IS_SELECTED_MSG", "The new variable cannot be a variable used to perform the comparison. Please choose a different name for the new variable" }, // NON-NLS
        { "IDS_OUTPUT_VAR_IS_USED_MSG", "A variable by that name already exists.  The new variable will have the same name with an appended index." }, // NON-NLS
        { "IDS_OUTPUT_DATASET_IS_SELECTED_MSG", "The new dataset cannot have the same name as the active or the comparison dataset. Please choose a different name for the new dataset." }, // NON-NLS
        


        /*
         * Split File
         */
        { "IDS_SPLITFILE_DIALOG_TITLE", "Split File" }, // NON-NLS
        { "IDS_SPLITFILE_ANALYZE_RADIOBUTTON", "Analyze all cases, do not create groups" }, // NON-NLS
        { "IDK_SPLITFILE_ANALYZE_RADIOBUTTON_KEY", (int) 'A' }, // NON-NLS
        { "IDS_SPLITFILE_COMPARE_RADIOBUTTON", "Compare groups" }, // NON-NLS
        { "IDK_SPLITFILE_COMPARE_RADIOBUTTON_KEY", (int) 'C' }, // NON-NLS
        { "IDS_SPLITFILE_ORGANIZE_RADIOBUTTON", "Organize output by groups" }, // NON-NLS
        { "IDK_SPLITFILE_ORGANIZE_RADIOBUTTON_KEY", (int) 'O' }, // NON-NLS
        { "IDS_SPLITFILE_GROUPS_BASED_ON_LABEL", "Groups Based on:" }, // NON-NLS
        { "IDK_SPLITFILE_GROUPS_BASED_ON_LABEL_KEY", (int) 'G' }, // NON-NLS
        { "IDS_SPLITFILE_SORT_FILE_RADIOBUTTON", "Sort the file by grouping variables" }, // NON-NLS
        { "IDK_SPLITFILE_SORT_FILE_RADIOBUTTON_KEY", (int) 'S' }, // NON-NLS
        { "IDS_SPLITFILE_FILE_SORTED_RADIOBUTTON", "File is already sorted" }, // NON-NLS
        { "IDK_SPLITFILE_FILE_SORTED_RADIOBUTTON_KEY", (int) 'F' }, // NON-NLS
        { "IDS_SPLITFILE_CURRENT_STATUS_LABEL", "Current Status: Analysis by groups is off." }, // NON-NLS
        { "IDS_SPLITFILE_COMPARE_CURRENT_STATUS_LABEL", "Current Status: Compare:" }, // NON-NLS
        { "IDS_SPLITFILE_ORGANIZE_CURRENT_STATUS_LABEL", "Current Status: Organize output by:" }, // NON-NLS
        { "ERR_SPLITFILE_ALERT_MI_YES_GROUP_NOT_SELECTED", "If you want the dataset to be analyzed as a multiple imputation dataset,\nthe data must be split by the Imputation_ variable and the Compare groups radio button must be selected.\n\nDo you want to continue or return to the dialog?" }, // NON-NLS
        { "ERR_SPLITFILE_ALERT_MI_NO_GROUP_NOT_SELECTED", "If you want the dataset to be analyzed as a multiple imputation dataset,\nthe Compare groups radio button must be selected.\n\nDo you want to continue or return to the dialog?" }, // NON-NLS
        { "ERR_SPLITFILE_ALERT_MI_ANALYZE_ALL", "If you want the dataset to be analyzed as a multiple imputation dataset,\nthe dataset must be split by the Imputation_ variable and the Compare groups radio button must be selected.\n\nAre you sure you want to turn off all splits?" }, // NON-NLS
        

        /*
         * Aggregate Data dialog
         */
		{ "IDS_AD_AGGREGATE_DATA", "Aggregate Data" }, // NON-NLS
		{ "IDS_AD_SRCLIST_LABEL", " " }, // NON-NLS
		{ "IDK_AD_SRCLIST_LABEL_KEY", (int) '#' }, // NON-NLS
		{ "IDS_AD_FUNCTION_TITLE", "Aggregate Data: Aggregate Function" }, // NON-NLS
		{ "IDS_AD_FUNCTION", "Function..." }, // NON-NLS
		{ "IDK_AD_FUNCTION_KEY", (int) 'F' }, // NON-NLS
		{ "IDS_AD_NAME_LABEL", "Name & Label..." }, // NON-NLS
		{ "IDK_AD_NAME_LABEL_KEY", (int) 'N' }, // NON-NLS
		{ "IDS_AD_BREAK_VARIABLE", "Break Variable(s):" }, // NON-NLS
		{ "IDK_AD_BREAK_VARIABLE_KEY", (int) 'B' }, // NON-NLS
		{ "IDS_AD_SUMMARIES_VARIABLE", "Summaries of Variable(s):" }, // NON-NLS
		{ "IDK_AD_SUMMARIES_VARIABLE_KEY", (int) 'S' }, // NON-NLS
		{ "IDS_AD_NO_OF_CASES", "Number of cases" }, // NON-NLS
		{ "IDK_AD_NO_OF_CASES_KEY", (int) 'C' }, // NON-NLS
		{ "IDS_AD_NAME", "Name:" }, // NON-NLS
		{ "IDK_AD_NAME_KEY", (int) 'M' }, // NON-NLS
		{ "IDS_AD_NAME_DEFAULT_TXT", "N_BREAK" }, // NON-NLS
		{ "IDS_AD_MEAN", "Mean" }, // NON-NLS
		{ "IDK_AD_MEAN_KEY", (int) 'M' }, // NON-NLS
		{ "IDS_AD_MEDIAN", "Median" }, // NON-NLS
		{ "IDK_AD_MEDIAN_KEY", (int) 'N' }, // NON-NLS
		{ "IDS_AD_SUM", "Sum" }, // NON-NLS
		{ "IDK_AD_SUM_KEY", (int) 'S' }, // NON-NLS
		{ "IDS_AD_DEVIATION", "Standard Deviation" }, // NON-NLS
		{ "IDK_AD_DEVIATION_KEY", (int) 'R' }, // NON-NLS
		{ "IDS_AD_SUMMARY", "Summary Statistics" }, // NON-NLS
		{ "IDS_AD_FIRST", "First" }, // NON-NLS
		{ "IDK_AD_FIRST_KEY", (int) 'F' }, // NON-NLS
		{ "IDS_AD_LAST", "Last" }, // NON-NLS
		{ "IDK_AD_LAST_KEY", (int) 'L' }, // NON-NLS
		{ "IDS_AD_MINIMUM", "Minimum" }, // NON-NLS
		{ "IDK_AD_MINIMUM_KEY", (int) 'U' }, // NON-NLS
		{ "IDS_AD_MAXIMUM", "Maximum" }, // NON-NLS
		{ "IDK_AD_MAXIMUM_KEY", (int) 'X' }, // NON-NLS
		{ "IDS_AD_SPECIFIC", "Specific Values" }, // NON-NLS
		{ "IDS_AD_WEIGHTED", "Weighted" }, // NON-NLS
		{ "IDK_AD_WEIGHTED_KEY", (int) 'E' }, // NON-NLS
		{ "IDS_AD_WEIGHTEDMISSING", "Weighted missing" }, // NON-NLS
		{ "IDK_AD_WEIGHTEDMISSING_KEY", (int) 'G' }, // NON-NLS
		{ "IDS_AD_UNWEIGHTED", "Unweighted" }, // NON-NLS
		{ "IDK_AD_UNWEIGHTED_KEY", (int) '#' }, // NON-NLS
		{ "IDS_AD_UNWEIGHTEDMISSING", "Unweighted missing" }, // NON-NLS
		{ "IDK_AD_UNWEIGHTEDMISSING_KEY", (int) 'H' }, // NON-NLS
		{ "IDS_AD_NUMBER_OF_CASES", "Number of cases" }, // NON-NLS
		{ "IDS_AD_PFC", "Percentages, Fractions, Counts" }, // NON-NLS
		{ "IDS_AD_PERCENTAGES", "Percentages" }, // NON-NLS
		{ "IDK_AD_PERCENTAGES_KEY", (int) 'P' }, // NON-NLS
		{ "IDS_AD_FRACTIONS", "Fractions" }, // NON-NLS
		{ "IDK_AD_FRACTIONS_KEY", (int) 'T' }, // NON-NLS
		{ "IDS_AD_COUNTS", "Counts" }, // NON-NLS
		{ "IDK_AD_COUNTS_KEY", (int) 'C' }, // NON-NLS
		{ "IDS_AD_PFC_ABOVE", "Above" }, // NON-NLS
		{ "IDK_AD_PFC_ABOVE_KEY", (int) 'A' }, // NON-NLS
		{ "IDS_AD_PFC_BELOW", "Below" }, // NON-NLS
		{ "IDK_AD_PFC_BELOW_KEY", (int) 'B' }, // NON-NLS
		{ "IDS_AD_PFC_INSIDE", "Inside" }, // NON-NLS
		{ "IDK_AD_PFC_INSIDE_KEY", (int) 'D' }, // NON-NLS
		{ "IDS_AD_PFC_OUTSIDE", "Outside" }, // NON-NLS
		{ "IDK_AD_PFC_OUTSIDE_KEY", (int) 'O' }, // NON-NLS
		{ "IDS_AD_PFC_VALUE", "Value:" }, // NON-NLS
		{ "IDS_AD_PFC_LOW", "Low:" }, // NON-NLS
		{ "IDS_AD_PFC_HIGH", "High:" }, // NON-NLS
		{ "IDS_AD_NAMELABEL_TITLE", "Aggregate Data: Variable Name and Label" }, // NON-NLS
		{ "IDS_AD_VARIABLE_NAME", "Name:" }, // NON-NLS
		{ "IDK_AD_VARIABLE_NAME_KEY", (int) 'N' }, // NON-NLS
		{ "IDS_AD_VARIABLE_LABEL", "Label:" }, // NON-NLS
		{ "IDK_AD_VARIABLE_LABEL_KEY", (int) 'L' }, // NON-NLS
		{ "IDS_AD_ADD_VARIABLES", "Add aggregated variables to active dataset" }, // NON-NLS
		{ "IDK_AD_ADD_VARIABLES_KEY", (int) 'D' }, // NON-NLS
		{ "IDS_AD_CREATE_DATASET", "Create a new dataset containing only the aggregated variables" }, // NON-NLS
		{ "IDK_AD_CREATE_DATASET_KEY", (int) 'E' }, // NON-NLS
		{ "IDS_AD_WRITE_DATAFILE", "Write a new data file containing only the aggregated variables" }, // NON-NLS
		{ "IDK_AD_WRITE_DATAFILE_KEY", (int) 'W' }, // NON-NLS
		{ "ERR_AD_REPLACE_EXISTING_FILE", "Replace existing %s ?" }, // NON-NLS
		{ "IDS_AD_REPLACE_EXISTING_FILE_QUESTION_YES_OPTION", "Yes" }, // NON-NLS
		{ "IDS_AD_REPLACE_EXISTING_FILE_QUESTION_NO_OPTION", "No" }, // NON-NLS
		{ "IDS_AD_FILE_SORTED", "File is already sorted on break variable(s)" }, // NON-NLS
		{ "IDK_AD_FILE_SORTED_KEY", (int) 'A' }, // NON-NLS
		{ "IDS_AD_SORT_FILE", "Sort file before aggregating" }, // NON-NLS
		{ "IDK_AD_SORT_FILE_KEY", (int) 'G' }, // NON-NLS
		{ "IDS_AD_DATASET_NAME", "Dataset name:" }, // NON-NLS
		{ "IDK_AD_DATASET_NAME_KEY", (int) 'D' }, // NON-NLS
		{ "IDS_AD_FILE", "File..." }, // NON-NLS
		{ "IDK_AD_FILE_KEY", (int) 'L' }, // NON-NLS
		{ "IDS_AD_FILE_DIALOG_TITLE", "Aggregate Data: Output File Specification" }, // NON-NLS
		{ "IDS_AD_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)" }, // NON-NLS
		{ "IDS_AD_FILE_EXTENSION", ".sav" }, // NON-NLS
		{ "IDS_AD_DEFAULT_FILE", "aggr.sav" }, // NON-NLS
		{ "IDS_AD_AGGREGATED_VARS_TITLE", "Aggregated Variables" }, // NON-NLS
		{ "IDS_AD_SAVE_TITLE", "Save" }, // NON-NLS
		{ "IDS_AD_OPTIONS_TITLE", "Options for Very Large Datasets" }, // NON-NLS
		{ "ERR_AD_ERR_MESSAGE_SWITCH_VALUES", "The value in the Low field is higher than the value in the High field.\nDo you want to switch them?" }, // NON-NLS
		{ "IDS_AD_MATCHING_NAMES_ALERT_TITLE", "Aggregate Data: Matching Names Alert" }, // NON-NLS
		{ "IDS_AD_MATCHING_NAMES_LABEL", "%1$d names for aggregated variables match variables in the active file. First %2$d matching names:" }, // NON-NLS
		{ "IDS_AD_MAKE_NAMES_UNIQUE", "Make names unique" }, // NON-NLS
		{ "IDS_AD_OVERWRITE", "Overwrite" }, // NON-NLS

	    /*
		 * Define Var Props dialog
		 */

		{ "IDS_DEFINE_VAR_PROPERTIES_SYNTAX_TITLE", "Define Variable Properties" }, // NON-NLS
	    { "IDS_DEFINE_VAR_PROPERTIES_TITLE", "Define Variable Properties" }, // NON-NLS
	    { "IDS_MEASURE_NOMINAL", "Nominal" }, // NON-NLS
	    { "IDK_MEASURE_NOMINAL_KEY", (int) 'N' }, // NON-NLS
	    { "IDS_MEASURE_ORDINAL", "Ordinal" }, // NON-NLS
	    { "IDK_MEASURE_ORDINAL_KEY", (int) 'O' }, // NON-NLS
	    { "IDS_MEASURE_ORDINAL_OR_NOMINAL", "Ordinal or Nominal" }, // NON-NLS
	    { "IDS_MEASURE_SCALE", "Scale" }, // NON-NLS
	    
	    { "IDS_TYPE_NUMERIC", "Numeric" }, // NON-NLS
	    { "IDS_TYPE_COMMA", "Comma" }, // NON-NLS
	    { "IDS_TYPE_DOT", "Dot" }, // NON-NLS
	    { "IDS_TYPE_SCIENTIFIC", "Scientific" }, // NON-NLS
	    { "IDS_TYPE_DATE", "Date" }, // NON-NLS
	    { "IDS_TYPE_DOLLAR", "Dollar" }, // NON-NLS
	    { "IDS_TYPE_CURRENCY", "Currency" }, // NON-NLS
	    { "IDS_TYPE_PERCENT", "Percent" }, // NON-NLS
	    { "IDS_TYPE_STRING", "String" }, // NON-NLS
	    { "IDS_TYPE_RETRICTED_NUMERIC", "Restricted Numeric" }, // NON-NLS

	    { "IDS_SUBTYPE_CCA", "CCA" }, // NON-NLS
	    { "IDS_SUBTYPE_CCB", "CCB" }, // NON-NLS
	    { "IDS_SUBTYPE_CCC", "CCC" }, // NON-NLS
	    { "IDS_SUBTYPE_CCD", "CCD" }, // NON-NLS
	    { "IDS_SUBTYPE_CCE", "CCE" }, // NON-NLS
	    
	    	    
	    { "IDS_DVP_SUGGEST", "Suggest" }, // NON-NLS
	    { "IDK_DVP_SUGGEST_KEY", (int) 'S' }, // NON-NLS
	    { "IDS_DVP_COPY_FROM_ANTHR_VAR", "From Another Variable..." }, // NON-NLS
	    { "IDK_DVP_COPY_FROM_ANTHR_VAR_KEY", (int) 'F' }, // NON-NLS
	    { "IDS_DVP_COPY_TO_OTHER_VARS", "To Other Variables..." }, // NON-NLS
	    { "IDK_DVP_COPY_TO_OTHER_VARS_KEY", (int) 'O' }, // NON-NLS
		{ "IDS_DVP_AUTO_LABEL", "Automatic Labels" }, // NON-NLS
		{ "IDK_DVP_AUTO_LABEL_KEY", (int) 'A' }, // NON-NLS
		{ "IDS_CHECKED_BOX_IMAGE", "checked.png" }, // NON-NLS
		{ "IDS_UNCHECKED_BOX_IMAGE", "unchecked.png" }, // NON-NLS
		{ "IDS_DVP_SCANNED_VARLIST", "Scanned Variable List" }, // NON-NLS
		{ "IDS_DVP_MINIMIZE_WIDTH", "Minimize Width" }, // NON-NLS
		{ "IDK_DVP_MINIMIZE_WIDTH_KEY", (int) 'I' }, // NON-NLS
	    { "IDK_DVP_SCANNED_VARLIST_KEY", (int) 'C' }, // NON-NLS

	    //info panel
	    { "IDS_DVP_CURRENT_VARIABLES_COLON", "Current Variable:" }, // NON-NLS
	    { "IDS_DVP_LABEL_COLON", "Label:" }, // NON-NLS
	    { "IDK_DVP_LABEL_COLON_KEY", (int) 'L' }, // NON-NLS
	    { "IDS_DVP_MEASUREMENT_LEVEL_COLON", "Measurement Level:" }, // NON-NLS
	    { "IDK_DVP_MEASUREMENT_LEVEL_COLON_KEY", (int) 'M' }, // NON-NLS
	    { "IDS_DVP_ROLE_COLON", "Role:" }, // NON-NLS
	    { "IDK_DVP_ROLE_COLON_KEY", (int) 'E' }, // NON-NLS
	    { "IDS_DVP_UNLABELED_VALS_COLON", "Unlabeled values:" }, // NON-NLS
	    { "IDS_DVP_CASES_SCANNED_COLON", "Cases scanned:" }, // NON-NLS
	    { "IDS_DVP_VAL_LIMIT_COLON", "Value list limit:" }, // NON-NLS
		{ "IDS_DVP_VALUE_LABEL_GRID_COLON", "Value Label grid:" }, // NON-NLS
		{ "IDK_DVP_VALUE_LABEL_GRID_COLON_KEY", (int) 'V' }, // NON-NLS
		{ "IDS_DVP_VALUE_LABEL_INFO", "Enter or edit labels in the grid. You can enter additional values at the bottom." }, // NON-NLS
		{ "IDS_DVP_TYPE_COLON", "Type:" }, // NON-NLS
	    { "IDK_DVP_TYPE_COLON_KEY", (int) 'T' }, // NON-NLS
	    { "IDS_DVP_WIDTH_COLON", "Width:" }, // NON-NLS
	    { "IDK_DVP_WIDTH_COLON_KEY", (int) 'W' }, // NON-NLS
	    { "IDS_DVP_DECIMALS_COLON", "Decimals:" }, // NON-NLS
	    { "IDK_DVP_DECIMALS_COLON_KEY", (int) 'D' }, // NON-NLS
	    { "ERR_DVP_MIN_WIDTH_WARNING", "The minimum width will be calculated based on the subset of the cases scanned and only the values displayed." }, // NON-NLS

	    //unlabeled values dialog
	    { "IDS_DVP_UNLABELED_VALS_TITLE", "Unlabeled Values" }, // NON-NLS

	    //copy variable properties
	    { "IDS_DVP_COPY_PROPERTIES_TITLE", "Copy Properties" }, // NON-NLS

	    { "ERR_DVP_MISSING_COUNT_ERROR_MSG", "Only three missing values can be specified." }, // NON-NLS
	    { "ERR_DVP_DISTINCT_VALUES_MSG", "All values must be distinct." }, // NON-NLS
	    
	    //value label grid dialog columns
	    { "IDS_DVP_VALUE_LABEL_GRID_COLUMN1", "Changed" }, //NON-NLS
	    { "IDS_DVP_VALUE_LABEL_GRID_COLUMN2", "Missing" }, //NON-NLS
	    { "IDS_DVP_VALUE_LABEL_GRID_COLUMN3", "Count" }, //NON-NLS
	    { "IDS_DVP_VALUE_LABEL_GRID_COLUMN4", "Value" }, //NON-NLS
	    { "IDS_DVP_VALUE_LABEL_GRID_COLUMN5", "Label" }, //NON-NLS
	    
	    
	    //suggest measurement dialog
	    { "IDS_DVP_SUGGEST_TITLE", "Define Variable Properties: Suggest Measurement Level" }, // NON-NLS
	    //explanation fragments that follow a variable name
	    { "IDS_VAR_IS_A_STRING", " is a string." }, // NON-NLS
	    { "IDS_VAR_HAS_CURRENCY", " has a currency format." }, // NON-NLS
	    { "IDS_VAR_HAS_1_OR_2_VALS", " has only 1 or 2 values." }, // NON-NLS
	    { "IDS_VAR_HAS_SOME_NON_INT_VALS", " has some noninteger values." }, // NON-NLS
	    { "IDS_VAR_HAS_NEGATIVE_VALS", " has some negative values." }, // NON-NLS
	    { "IDS_VAR_HAS_SOME_LARGE_VALS", " has some large values." }, // NON-NLS
	    { "IDS_VAR_HAS_NO_SMALL_VALS", " has no small values." }, // NON-NLS
	    { "IDS_VAR_HAS_MANY_VALS", " has many different values." }, // NON-NLS
	    { "IDS_VAR_HAS_SMALL_NONNEG_INT_VAL", " has only small, nonnegative, integer values and does not have a large number of different values." }, // NON-NLS
	    { "IDS_DVP_SUGGEST_VARIABLE_COLON", "Variable:" }, // NON-NLS
	    { "IDS_DVP_SUGGEST_CURR_LEVEL_COLON", "Current Measurement Level:" }, // NON-NLS
	    { "IDS_DVP_SUGGEST_SUGGESTED_LEVEL_COLON", "Suggested Level:" }, // NON-NLS
	    { "IDS_DVP_EXPLANATION_COLON", "Explanation:" }, // NON-NLS
	    { "IDS_DVP_SUGGEST_DETAILS", "A nominal level is one where the variable values do not have a natural ranking, for example names of countries.\n\nAn ordinal level is one where the variable values have a natural order but differences between values are not meaningful, for example, importance of a political position coded \"low\", \"medium\", and \"high\".\n\nA scale level is one where the differences between variable values are comparable, for example, age in years.\n\nThe suggested measurement level is based on empirical rules and is not a substitute for user judgment.\n\nSPSS Statistics uses the measurement level in some cases to determine whether the variable defines categories in a table or graph or is to be summarized." }, // NON-NLS

	    //scanner related items
	    { "IDS_DVP_SCANNER_MSG", "Scanning cases. Please wait." },  // NON-NLS
	    { "IDS_DVP_SCANNER_STOP", "Stop" },  // NON-NLS
	    { "IDS_DVP_VAR_HEADERS_UNLABELED", "Unlabeled" },  // NON-NLS
	    { "IDS_DVP_VAR_HEADERS_MEASUREMENT", "Measurement" },  // NON-NLS
	    { "IDS_DVP_VAR_HEADERS_ROLE", "Role" },  // NON-NLS
	    { "IDS_DVP_VAR_HEADERS_VARIABLE", "Variable" },  // NON-NLS


	    //gating panel
	    { "IDS_DVP_GATING_USE", "Use this facility to label variable values and set other properties after scanning the data. \n\nSelect the variables to scan. They should be categorical (nominal or ordinal) for best results. You can change the measurement level setting in the next panel." },
	    { "IDS_DVP_GATING_VARIABLES_COLON", "Variables:" },  // NON-NLS
	    { "IDK_DVP_GATING_VARIABLES_COLON_KEY", (int)'V' },  // NON-NLS
	    { "IDS_DVP_GATING_VARS_TO_SCAN_COLON", "Variables to Scan:" },  // NON-NLS
	    { "IDK_DVP_GATING_VARS_TO_SCAN_COLON_KEY", (int)'S' },  // NON-NLS
	    { "IDS_DVP_GATING_CASES_LIMIT", "Limit number of cases scanned to:" },  // NON-NLS
	    { "IDK_DVP_GATING_CASES_LIMIT_KEY", (int)'L' },  // NON-NLS
	    { "IDS_DVP_GATING_VALUES_LIMIT", "Limit number of values displayed to:" },  // NON-NLS
	    { "IDK_DVP_GATING_VALUES_LIMIT_KEY", (int)'N' },  // NON-NLS

	    //Copy dialogs
	    { "IDS_DVP_COPY", "Copy" },  // NON-NLS
	    { "IDS_DVP_COPY_TO_TITLE", "Apply Labels and Level to" },  // NON-NLS
	    { "IDS_DVP_COPY_FROM_TITLE", "Apply Labels and Level from" },  // NON-NLS
	    { "IDS_DVP_COPY_VARIABLES_COLON", "Variables:" },  // NON-NLS
	    { "IDK_DVP_COPY_VARIABLES_COLON_KEY", (int)'V' },  // NON-NLS
	    { "IDS_DVP_COPY_TO_DESC", "Select the variables that the current variable's value labels, measurement level, role, missing value definition, and format will be copied to. (Value labels and missing values are merged.)" },  // NON-NLS
	    { "IDS_DVP_COPY_FROM_DESC", "Select the variable whose value labels, measurement level, role, missing value definition, and format will be copied to the current variable. (Value labels and missing values are merged.)" },  // NON-NLS

	    
	    { "IDS_DVP_MISSING_LABEL_SUFFIX",  " (Missing)" },  // NON-NLS
	    { "IDS_DVP_NONE",  "none" },  // NON-NLS

	    
	    { "IDS_DVP_DISCARD_CHANGES",  "Discard Changes to All Variables?" },  // NON-NLS
	    { "ERR_DVP_DECIMAL_TOO_LONG_ERR_MSG", "The number of decimal digits is too wide for the field width." }, // NON-NLS
	    { "ERR_DVP_DECIMAL_DEC_PLACES_GREATER_ERR_MSG", "Width minus decimals places must be equal 2 or greater for dollar."  }, // NON-NLS
	    
	    { "IDS_DVP_ATTRIBUTES_BUTTON",  "Attributes..." }, // NON-NLS
	    { "IDK_DVP_ATTRIBUTES_BUTTON_KEY", (int)'B' }, // NON-NLS

	    
	    { "ERR_INCORRECT_VAL_FOR_VAR_TYPE",  "Incorrect value for variable type." }, // NON-NLS
	    { "IDS_DVP_ATTRIBUTES_TITLE",  "Custom Variable Attributes" }, // NON-NLS
	    { "IDS_DVP_ATTRIBUTES_CUSTOM_ATTRIBUTES_LABEL",  "Custom Attributes for"}, // NON-NLS
	    { "IDK_DVP_ATTRIBUTES_CUSTOM_ATTRIBUTES_LABEL_KEY", (int)'U' }, // NON-NLS
	    { "IDS_DVP_ATTRIBUTES_NAME",  "Name"}, // NON-NLS
	    { "IDS_DVP_ATTRIBUTES_VALUE",  "Value"}, // NON-NLS
	    { "IDS_DVP_ATTRIBUTES_ADD_BUTTON",  "Add"}, // NON-NLS
	    { "IDK_DVP_ATTRIBUTES_ADD_BUTTON_KEY", (int)'A' }, // NON-NLS
	    { "IDS_DVP_ATTRIBUTES_DELETE_BUTTON",  "Delete"}, // NON-NLS
	    { "IDK_DVP_ATTRIBUTES_DELETE_BUTTON_KEY", (int)'D' }, // NON-NLS
	    { "IDS_DVP_ATTRIBUTES_ARRAY",  "Array..."}, // NON-NLS
	    { "ERR_DVP_ATTRIBUTES_SAME_VARNAME",  "The name {0} is already in use by another custom attribute for the variable. Please choose a different name of the new custom attribute."}, // NON-NLS
	    { "ERR_DVP_ATTRIBUTES_ILLEGAL_CHARACTER",  "Attribute name contains an illegal character."}, // NON-NLS
	    { "ERR_DVP_ATTRIBUTES_INVALID_VARNAME",  "The name of a custom attribute must follow the rules for naming variables. Please refer to the documentation on naming variables and choose a different name for the new custom attribute."}, // NON-NLS
	    { "ERR_DVP_ATTRIBUTES_SYSTEM_VARNAME",  "The $ character is reserved for defined attributes. Please choose a different name that does not begin with the $ character."}, // NON-NLS
	    { "ERR_DVP_ATTRIBUTES_DELETE_BUTTON_WARNING",  "Delete the {0} custom attribute from {1}."}, // NON-NLS
	    
	    /*
	     * Values for the date Format combobox
	     */
	    { "IDS_FORMAT_DATE_STRING1", "dd-mmm-yyyy" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING2", "dd-mmm-yy" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING3", "mm/dd/yyyy" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING4", "mm/dd/yy" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING5", "dd.mm.yyyy" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING6", "dd.mm.yy" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING7", "yyyy/mm/dd" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING8", "yy/mm/dd" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING9", "yyddd" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING10", "yyyyddd" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING11", "q Q yyyy" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING12", "q Q yy" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING13", "mmm yyyy" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING14", "mmm yy" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING15", "ww WK yyyy" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING16", "ww WK yy" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING17", "dd-mmm-yyyy hh:mm" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING18", "dd-mmm-yyyy hh:mm:ss" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING19", "dd-mmm-yyyy hh:mm:ss:ss" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING20", "yyyy-mm-dd hh:mm" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING21", "yyyy-mm-dd hh:mm:ss" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING22", "yyyy-mm-dd hh:mm:ss.ss" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING23", "mm:ss" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING24", "mm:ss.ss" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING25", "hh:mm" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING26", "hh:mm:ss" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING27", "hh:mm:ss:ss" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING28", "ddd hh:mm" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING29", "ddd hh:mm:ss" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING30", "ddd hh:mm:ss:ss" }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING31", "Monday, Tuesday,..." }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING32", "Mon, Tue, Wed,..." }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING33", "January, February,..." }, // NON-NLS
	    { "IDS_FORMAT_DATE_STRING34", "Jan, Feb, Mar,..." }, // NON-NLS
	    
	    
	    /*
	     * Copy Data Properties dialog
	     */	
	    { "IDS_COPY_DATA_PROPERTRIES_TITLE", "Copy Data Properties" }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP1_TITLE", "Copy Data Properties - Step 1 of 5" }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP1_WELCOME", "Welcome to the Copy Data Properties Wizard." }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP1_MESSAGE", "Copy Data Properties can copy selected variable and dataset properties from an open dataset or external SPSS Statistics data file to the active dataset.\n\nYou can also copy properties from one variable to another within the active dataset.\n\nData properties are copied but not data values." }, // NON-NLS
	    { "IDS_CHOOSE_SOURCE", "Choose the source of the properties" }, // NON-NLS
	    { "IDS_OPEN_DATASET", "An open dataset" }, // NON-NLS
	    { "IDK_OPEN_DATASET_KEY", (int)'D' }, // NON-NLS
	    { "IDS_OPEN_EXTERNAL_DATASET", "An external SPSS Statistics data file" }, // NON-NLS
	    { "IDK_OPEN_EXTERNAL_DATASET_KEY", (int)'A' }, // NON-NLS
	    { "IDS_ACTIVE_DATASET", "The active dataset" }, // NON-NLS
	    { "IDK_ACTIVE_DATASET_KEY", (int)'T' }, // NON-NLS
	    { "IDS_BROWSE_BUTTON", "Browse..." }, // NON-NLS
	    { "IDK_BROWSE_BUTTON_KEY", (int)'B' }, // NON-NLS
	    { "IDS_SPSS_DATAFILE_FILTER",  "SPSS Statistics (*.sav)" }, // NON-NLS
	    { "IDS_SPSS_DATAFILE_EXT",  "sav" }, // NON-NLS
	    { "IDS_SPSS_DATAFILE_OPEN",  "Open" }, // NON-NLS
	    { "ERR_FILE_OPENING_ERROR_MSG",  "The file %s\ndoes not exist or is not a SPSS Statistics data file." }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP2_TITLE", "Copy Data Properties - Step 2 of 5" }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP2_WELCOME", "Copy data properties - Choose source and target variables" }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP2_MESSAGE", "A variable matches if the name and basic type (numeric or string and string length) are the same. The particular properties to apply will be specified on the following panels. Right click on a variable to see its properties." }, // NON-NLS
	    { "IDS_APPLY_TO_MATCHING_RADIO", "Apply properties from selected source dataset variables to matching active dataset variables." }, // NON-NLS
	    { "IDK_APPLY_TO_MATCHING_RADIO_KEY", (int)'A' }, // NON-NLS
	    { "IDS_APPLY_TO_MATCHING_RADIO_MESSAGE", "Select the variables in the source list whose properties will be copied to the matching variables in the active dataset." }, // NON-NLS
	    { "IDS_CREATE_NEW_IF_NOT_EXIST_CHECKBOX", "Create matching variables in the active dataset if they do not already  exist." }, // NON-NLS
	    { "IDK_CREATE_NEW_IF_NOT_EXIST_CHECKBOX_KEY", (int)'C' }, // NON-NLS
	    { "IDS_CREATE_NEW_IF_NOT_EXIST_CHECKBOX_MESSAGE", "Select the variables in the source list whose properties will be copied to the matching variables or that should be created in the active dataset if they do not already exist." }, // NON-NLS
	    { "IDS_APPLY_FROM_SINGLE_RADIO", "Apply properties from a single source variable to selected active dataset variables of the same type." }, // NON-NLS
	    { "IDK_APPLY_FROM_SINGLE_RADIO_KEY", (int)'R' }, // NON-NLS
	    { "IDS_APPLY_FROM_SINGLE_MESSAGE", "Select one variable in the source list whose properties will be copied and one or more variables in the target list to which the properties will be applied." }, // NON-NLS
	    { "IDS_APPLY_DATASET_PROPERTIES_ONLY_RADIO", "Apply dataset properties only -  no variable selection" }, // NON-NLS
	    { "IDK_APPLY_DATASET_PROPERTIES_ONLY_RADIO_KEY", (int)'O' }, // NON-NLS
	    { "IDS_APPLY_DATASET_PROPERTIES_ONLY_MESSAGE", "Press Next to select dataset properties. " }, // NON-NLS
	    { "IDS_COPY_DATA_SOURCE_VARIABLES", "Source Dataset Variables:" }, // NON-NLS
	    { "IDK_COPY_DATA_SOURCE_VARIABLES_KEY", (int)'S' }, // NON-NLS
	    { "IDS_ACTIVE_VARIABLES", "Active Dataset Variables:" }, // NON-NLS
	    { "IDK_MATCHING_ACTIVE_DATASET_KEY", (int)'D' }, // NON-NLS
	    { "IDS_SELECTED_VARIABLES", "Selected variables: " }, // NON-NLS
	    { "IDS_MATHCING_VARIABLES", "Matching variables: " }, // NON-NLS
	    { "IDS_VARIABLES_TO_CREATE", "Variables to be created: " }, // NON-NLS
	    { "IDS_MATCHING_ACTIVE_DATASET", "Matching Active Dataset" }, // NON-NLS
	    { "ERR_NO_VARIABLES_SELECTED_ERROR_MSG",  "No variables are selected." }, // NON-NLS
	    { "ERR_NO_VARIABLES_SELECTED_APPLY_DATASET_PROPERTIES_ERROR",  "No variables are selected. Press OK to apply dataset properties only." }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP3_TITLE", "Copy Data Properties - Step 3 of 5" }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP3_WELCOME", "Copy Data Properties - Choose Variable Properties to Copy" }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP3_WELCOME2", "Select the variable properties to be copied to the active dataset." }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP3_MESSAGE", "For value labels, you can choose to replace the existing values or to merge them with active dataset properties as far as possible.  When merging, the active dataset has priority.\n\nEmpty properties in source variables will never replace target variable properties.\n\nFor any variables being created, all properties will be copied." }, // NON-NLS
	    { "IDS_VARIABLE_PROPERTIES_TO_COPY", "Variable Properties to Copy for Existing Selected Variables" }, // NON-NLS
	    { "IDS_REPLACE_RADIO", "Replace" }, // NON-NLS
	    { "IDK_REPLACE_RADIO_KEY", (int)'R' }, // NON-NLS
	    { "IDS_MERGE_RADIO", "Merge" }, // NON-NLS
	    { "IDK_MERGE_RADIO_KEY", (int)'M' }, // NON-NLS
	    { "IDS_VALUE_LABELS", "Value Labels" }, // NON-NLS
	    { "IDK_VALUE_LABELS_KEY", (int)'V' }, // NON-NLS
	    { "IDS_CUSTOM_ATTRIBUTES", "Custom Attributes" }, // NON-NLS
	    { "IDK_CUSTOM_ATTRIBUTES_KEY", (int)'U' }, // NON-NLS
	    { "IDS_MISSING_VALUES", "Missing Values" }, // NON-NLS
	    { "IDK_MISSING_VALUES_KEY", (int)'S' }, // NON-NLS
	    { "IDS_VARIABLE_LABEL", "Variable label" }, // NON-NLS
	    { "IDK_VARIABLE_LABEL_KEY", (int)'L' }, // NON-NLS
	    { "IDS_MEASUREMENT_LEVEL", "Measurement Level" }, // NON-NLS
	    { "IDK_MEASUREMENT_LEVEL_KEY", (int)'E' }, // NON-NLS
	    { "IDS_ROLE", "Role" }, // NON-NLS
	    { "IDK_ROLE_KEY", (int)'L' }, // NON-NLS
	    { "IDS_VARIABLE_FORMATS", "Formats" }, // NON-NLS
	    { "IDK_VARIABLE_FORMATS_KEY", (int)'O' }, // NON-NLS
	    { "IDS_VARIABLE_ALIGNMENT", "Alignment" }, // NON-NLS
	    { "IDK_VARIABLE_ALIGNMENT_KEY", (int)'A' }, // NON-NLS
	    { "IDS_DATA_EDITOR_COLUMN_WIDTH", "Data Editor Column Width" }, // NON-NLS
	    { "IDK_DATA_EDITOR_COLUMN_WIDTH_KEY", (int)'C' }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP4_TITLE", "Copy Data Properties - Step 4 of 5" }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP4_WELCOME", "Copy Data Properties - Choose Dataset Properties to Copy" }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP4_WELCOME2", "Select the dataset properties to be copied to the active dataset." }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP4_MESSAGE", "For some properties, you can choose to replace the existing values or to merge them with source properties as far as possible.  When merging, the active dataset has priority.\n\nMultiple Response Sets and Variable Sets that would be invalid in the active dataset will be ignored." }, // NON-NLS
	    { "IDS_DATASET_PROPERTIES_TO_COPY", "Dataset Properties to Copy" }, // NON-NLS
	    { "IDS_MULTIPLE_RESPONSE_SETS", "Multiple Response Sets" }, // NON-NLS
	    { "IDK_MULTIPLE_RESPONSE_SETS_KEY", (int)'U' }, // NON-NLS
	    { "IDS_VARIABLE_SETS", "Variable Sets" }, // NON-NLS
	    { "IDK_VARIABLE_SETS_KEY", (int)'E' }, // NON-NLS
	    { "IDS_DATASET_DOCUMENTS", "Documents" }, // NON-NLS
	    { "IDK_DATASET_DOCUMENTS_KEY", (int)'D' }, // NON-NLS
	    { "IDS_DATASET_CUSTOM_ATTRIBUTES", "Custom Attributes" }, // NON-NLS
	    { "IDK_DATASET_CUSTOM_ATTRIBUTES_KEY", (int)'C' }, // NON-NLS
	    { "IDS_WEIGHT_SPECIFICATION", "Weight Specification" }, // NON-NLS
	    { "IDK_WEIGHT_SPECIFICATION_KEY", (int)'H' }, // NON-NLS
	    { "IDS_FILE_LABEL", "File Label" }, // NON-NLS
	    { "IDK_FILE_LABEL_KEY", (int)'F' }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP5_TITLE", "Copy Data Properties - Step 5 of 5" }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP5_WELCOME", "Finish" }, // NON-NLS
	    { "IDS_COPY_DATA_PROPERTRIES_STEP5_WELCOME_MAC", "Done" }, // NON-NLS
	    { "IDS_VARIABLE_PROPERTIES", "Variables to which properties will be applied: " }, // NON-NLS
	    { "IDS_VARIABLE_TO_COPY", "Variables to be copied: " }, // NON-NLS
	    { "IDS_DATASET_PROPERTIES", "Dataset properties to be copied: " }, // NON-NLS
	    { "IDS_EXECUTE_SYNTAX", "Execute the command" }, // NON-NLS
	    { "IDK_EXECUTE_SYNTAX_KEY", (int)'E' }, // NON-NLS
	    { "IDS_PASTE_SYNTAX", "Paste the command into a syntax window" }, // NON-NLS
	    { "IDK_PASTE_SYNTAX_KEY", (int)'P' }, // NON-NLS

	    /*
	     * Add Variables dialog
	     */
		{ "IDS_ADD_VARS_TITLE", "Add Variables" }, // NON-NLS
	    { "IDS_ADD_VARIABLES_BASE_TITLE", "Add Variables to" }, // NON-NLS
	    { "IDS_ADD_VARIABLES_TITLE", "Add Variables from" }, // NON-NLS
	    { "IDS_RENAME", "Rename..." }, // NON-NLS
	    { "IDK_RENAME_KEY", (int) 'A' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_BROWSE", "Browse..." }, // NON-NLS
	    { "IDK_ADD_VARIABLES_BROWSE_KEY", (int) 'B' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_EXTERNAL_RADIO", "An external SPSS Statistics data file" }, // NON-NLS
	    { "IDK_ADD_VARIABLES_EXTERNAL_RADIO_KEY", (int) 'A' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_OPEN_DATASET_RADIO", "An open dataset" }, // NON-NLS
	    { "IDK_ADD_VARIABLES_OPEN_DATASET_RADIO_KEY", (int) 'O' }, // NON-NLS
	    { "IDS_CONTINUE", "Continue" }, // NON-NLS
	    { "IDK_CONTINUE_KEY", (int) 'C' }, // NON-NLS
	    { "IDS_CANCEL", "Cancel" }, // NON-NLS
	    { "IDK_CANCEL_KEY", (int) 'C' }, // NON-NLS
	    { "IDS_OK", "OK" }, // NON-NLS
	    { "IDK_OK_KEY", (int) 'O' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_HELP", "Help" }, // NON-NLS
	    { "IDK_ADD_CASE_HELP_KEY", (int) 'H' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_BASE_TOP_LABEL", "Select a dataset from the list of open datasets or from a file to merge with the active dataset" }, // NON-NLS
	    { "IDS_ADD_VARIABLES_BASE_BOTTOM_LABEL", "Non-SPSS Statistics data files must be opened in SPSS Statistics before they can be used as part of a merge." }, // NON-NLS
	    { "IDS_ADD_EXCLUDE_VARIABLES_LABEL", "Excluded Variables:" }, // NON-NLS
	    { "IDK_ADD_EXCLUDE_VARIABLES_LABEL_KEY", (int) 'E' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_ACTIVE_DATA_SET_LABEL", "New Active Dataset:" }, // NON-NLS
	    { "IDK_ADD_VARIABLES_ACTIVE_DATA_SET_LABEL_KEY", (int) 'N' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_KEY_VAR_LABEL", "Key Variables:" }, // NON-NLS
	    { "IDK_ADD_VARIABLES_KEY_VAR_LABEL_KEY", (int) 'K' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_CASES_SORTED_CHECK", "Cases are sorted in order of key variables in both datasets" }, // NON-NLS
	    { "IDK_ADD_VARIABLES_CASES_SORTED_CHECK_KEY", (int) 'C' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_MATCH_CASES_CHECK", "Match cases on key variables" }, // NON-NLS
	    { "IDK_ADD_VARIABLES_MATCH_CASES_CHECK_KEY", (int) 'M' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_BOTH_FILES_RADIO", "Both files provide cases" }, // NON-NLS
	    { "IDK_ADD_VARIABLES_BOTH_FILES_RADIO_KEY", (int) 'B' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_NON_ACTIVE_RADIO", "Non-active dataset is keyed table" }, // NON-NLS
	    { "IDK_ADD_VARIABLES_NON_ACTIVE_RADIO_KEY", (int) 'K' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_ACTIVE_RADIO", "Active dataset is keyed table" }, // NON-NLS
	    { "IDK_ADD_VARIABLES_ACTIVE_RADIO_KEY", (int) 'A' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_SOURCE_CHECK", "Indicate case source as variable:" }, // NON-NLS
	    { "IDK_ADD_VARIABLES_SOURCE_CHECK_KEY", (int) 'I' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_INITIAL_INDICATE_TEXT", "source01" }, // NON-NLS
	    { "ERR_ADD_VARIABLES_BOTH_FILE_VARIABLE", "Key variables must appear in both files." }, // NON-NLS
	    { "ERR_ADD_VARIABLES_BOTH_VAR_LENGTH_TYPE", "Variables are different type." }, // NON-NLS
	    { "ERR_ADD_VARIABLES_RENAME_INVALID_FILENAME_ERROR", "Cannot locate file on disk." }, // NON-NLS
	    { "IDS_ADD_VARIABLES_SOURCE_RENAME_LABEL", "New Name:" }, // NON-NLS
	    { "ERR_ADD_VARIABLES_INDICATE_SOURCE_TEXT_EMPTY", "Variable name must be 1 to 64 bytes in length." }, // NON-NLS
	    { "ERR_ADD_VARIABLES_NAME_EXIST", "New Name already exists." }, // NON-NLS
	    { "ERR_ADD_VARIABLES_NAME_EXIST_WORKING_DATA_FILE", "Name already appears in the new working data file." }, // NON-NLS
	    { "ERR_ADD_VARIABLES_NAME_USE_PAIR_BUTTON", "New working data file cannot contains two variable with the same name. Use the Pair pushbutton to combine variables." }, // NON-NLS
	    { "ERR_ADD_CASES_NAME_VAR_PAIR_LENGTH_TYPE", "Both variables in a pair must be the same type and length." }, // NON-NLS
	    { "IDS_ADD_VARIABLES_SOURCE_ACTIVE_DATASET_LABEL", "(*)=Active dataset" }, // NON-NLS
	    { "IDS_ADD_VARIABLES_SOURCE_FILE_DATASET_LABEL", "(+)=" }, // NON-NLS
	    { "IDS_ADD_VARIABLES_BASE_FILE_EXT", ".sav" }, // NON-NLS
	    { "IDS_ADD_VARIABLES_BASE_FILE_DESC",  "SPSS Statistics (*.sav)" }, // NON-NLS
	    { "ERR_ADD_VARIABLES_KEYED_MATCH_WARNING", " Warning: Keyed match will fail if data are not sorted in ascending order of Key Variables." }, // NON-NLS
	    { "IDS_ADD_VARIABLES_OPEN_FILE_TITLE", "Add Variables: Read File" }, // NON-NLS
	    { "ERR_ADD_VARIABLES_RENAME_NAME_EXIST_WARNING", "New Name already exists" },  // NON-NLS
	    { "ERR_ADD_VARIABLES_PASSWORD_PROTECT_WARNING", "Password-protected files cannot be read by this procedure.\n You either need to open this file with the password before beginning the procedure or save the file without a password." }, // NON-NLS
	    { "ERR_INDICATE_NAME_IN_USE", "The Indicate Case Source Variable name is already included in the new working data file list." }, // NON-NLS
	    { "IDS_ADD_VARIABLES_MERGEMETHOD_TAB_TITLE",  "Merge Method"}, // NON-NLS
	    { "IDS_ADD_VARIABLES_VARIABLES_TAB_TITLE",  "Variables"}, // NON-NLS
	    { "IDS_ADD_VARIABLES_VARIABLES_TAB_ACTIVE_DATASET_LABEL",  "(*)="}, // NON-NLS
	    { "IDS_ADD_VARIABLES_ONE_TO_ONE_FILE_ORDER_RADIO",  "One-to-one merge based on file order"}, // NON-NLS
	    { "IDK_ADD_VARIABLES_ONE_TO_ONE_FILE_ORDER_RADIO_KEY", (int) 'O' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_ONE_TO_ONE_KEY_VALUE_RADIO",  "One-to-one merge based on key values"}, // NON-NLS
	    { "IDK_ADD_VARIABLES_ONE_TO_ONE_KEY_VALUE_RADIO_KEY", (int) 'N' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_ONE_TO_MANY_KEY_VALUE_RADIO",  "One-to-many merge based on key values"}, // NON-NLS
	    { "IDK_ADD_VARIABLES_ONE_TO_MANY_KEY_VALUE_RADIO_KEY", (int) 'M' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_LOOKUP_PANEL",  "Select Lookup Table"}, // NON-NLS
	    { "IDS_ADD_VARIABLES_LOOKUP_ACTIVE_DATASET_LABEL",  "*Active dataset"}, // NON-NLS
	    { "IDS_ADD_VARIABLES_SORT_INFO",  "For a merge based on key values, files must be sorted in order of the key values"}, // NON-NLS
	    { "IDS_ADD_VARIABLES_SORT_CHECK",  "Sort files by key values before merging"}, // NON-NLS
	    { "IDK_ADD_VARIABLES_SORT_CHECK_KEY", (int) 'S' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_VARIABLE_INFO",  "Use the Variables tab to add or remove key variables"}, // NON-NLS
	    { "IDS_ADD_VARIABLES_INCLUDE_VARS_LABEL",  "Included Variables:"}, // NON-NLS
	    { "IDK_ADD_VARIABLES_INCLUDE_VARS_LABEL_KEY", (int) 'I' }, // NON-NLS
	    { "IDS_ADD_VARIABLES_VAR_TYPE_INFO",  "Key variable names and data type must be the same in both files. For non-key variables, variable names cannot be the same in both files. Use Rename to change variable names."}, // NON-NLS
	    { "ERR_ADD_VARIABLES_CHANGE_OPTION_WARNING", "Changing the merge options will reset the variable selections on the Variables tab." },


	    
		/*
		 * Restructure Data Wizard
		 */			
		{ "IDS_REST_WEL_TITLE",  "Restructure Data Wizard" /*NON-NLS*/ }, 
		{ "IDS_REST_WEL_HEAD1",  "Welcome to the Restructure Data Wizard!" /*NON-NLS*/ }, 
		{ "IDS_REST_WEL_HEAD2",  "This wizard helps you to restructure your data from multiple variables (columns) in a single case to groups of related cases (rows) or vice versa, or you can choose to transpose your data." /*NON-NLS*/ }, 
		{ "IDS_REST_WEL_HEAD3",  "The wizard replaces the current data set with the restructured data.  Note that data restructuring cannot be undone." /*NON-NLS*/ }, 
		{ "IDS_REST_WEL_BODY1",  "What do you want to do?" /*NON-NLS*/ }, 
		{ "ERR_REST_WEL_WARN",  "A Filter is active for the current data file. Note that all cases will be included in the data restructuring and the filter setting will be active in the restructured file." /*NON-NLS*/ }, 
		{ "IDS_REST_WEL_VAR2CASES_RADIO",  "Restructure selected variables into cases" /*NON-NLS*/ }, 
		{ "IDK_REST_WEL_VAR2CASES_RADIO_KEY", (int) 'C' }, // NON-NLS
		{ "IDS_REST_WEL_CASES2VAR_RADIO",  "Restructure selected cases into variables" /*NON-NLS*/ }, 
		{ "IDK_REST_WEL_CASES2VAR_RADIO_KEY", (int) 'V' }, // NON-NLS
		{ "IDS_REST_WEL_TRASPOSE_RADIO",  "Transpose all data" /*NON-NLS*/ }, 
		{ "IDK_REST_WEL_TRASPOSE_RADIO_KEY", (int) 'T' }, // NON-NLS
		{ "IDS_REST_WEL_VAR2CASES_TEXT",  "Use this when each case in your current data has some variables that you would like to rearrange into groups of related cases in the new data set." /*NON-NLS*/ }, 
		{ "IDS_REST_WEL_CASES2VAR_TEXT",  "Use this when you have groups of related cases that you want to rearrange so that data from each group are represented as a single case in the new data set." /*NON-NLS*/ }, 
		{ "IDS_REST_WEL_TRASPOSE_TEXT",  "All cases will become variables and selected variables will become cases in the new data set. (Choosing this option will end the wizard, and the Transpose dialog will appear.)" /*NON-NLS*/ }, 
	    
		{ "IDS_REST_C2V_SELVAR_TITLE",  "Restructure Data Wizard - Step 2 of 5" /*NON-NLS*/ }, 
		{ "IDS_REST_C2V_SELVAR_HEAD1",  "Cases to Variables: Select Variables" /*NON-NLS*/ }, 
		{ "IDS_REST_C2V_SELVAR_HEAD2",  "Data from case groups in the current file will be restructured into single cases in the new file." /*NON-NLS*/ }, 
		{ "IDS_REST_C2V_SELVAR_HEAD3",  "Choose variables that identify case groups by moving those variables into the Identifier Variable list.  Optionally you can also choose Index Variables." /*NON-NLS*/ }, 
		{ "IDS_REST_C2V_SELVAR_HEAD4",  "The variables that remain in the list of Variables in the Current File either contain data that vary within a case group or data that do not vary." /*NON-NLS*/ }, 
		{ "IDS_REST_C2V_SELVAR_HEAD5",  "A variable with data that vary will become a group of new variables in the restructured file.  A variable with data that do not vary will be copied into the new file." /*NON-NLS*/ }, 
	    { "IDS_VAR_CURR_FILE_LABEL", "Variables in the Current File:" }, // NON-NLS
		{ "IDK_VAR_CURR_FILE_LABEL_KEY", (int) 'C' }, // NON-NLS
		{ "IDS_IDENTIFIER_VAR_LABEL",  "Identifier Variable(s):" /*NON-NLS*/ }, 
		{ "IDK_IDENTIFIER_VAR_LABEL_KEY", (int) 'D' }, // NON-NLS
		{ "IDS_INDEX_VAR_LABEL",  "Index Variable(s):" /*NON-NLS*/ }, 
		{ "IDK_INDEX_VAR_LABEL_KEY", (int) 'X' }, // NON-NLS
	    
		{ "IDS_REST_C2V_SORTDATA_TITLE",  "Restructure Data Wizard - Step 3 of 5" /*NON-NLS*/ }, 
		{ "IDS_REST_C2V_SORTDATA_HEAD1",  "Cases to Variables: Sorting Data" /*NON-NLS*/ }, 
		{ "IDS_REST_C2V_SORTDATA_HEAD2",  "The variables that you used to identify case groups in the current file need to be sorted before the file can be restructured.  If you are not sure about your data, select \"Yes\"." /*NON-NLS*/ }, 
		{ "IDS_REST_C2V_SORTDATA_BODY1",  "Sort the current data?" /*NON-NLS*/ }, 
		{ "IDS_REST_C2V_SORTDATA_YES_RADIO",  "Yes - data will be sorted by the Identifier and Index variables" /*NON-NLS*/ }, 
		{ "IDK_REST_C2V_SORTDATA_YES_RADIO_KEY", (int) 'Y' }, // NON-NLS
		{ "IDS_REST_C2V_SORTDATA_NO_RADIO",  "No - use the data as currently sorted" /*NON-NLS*/ }, 
		{ "IDK_REST_C2V_SORTDATA_NO_RADIO_KEY", (int) 'O' }, // NON-NLS
	    
		{ "IDS_REST_C2V_OPTIONS_TITLE",  "Restructure Data Wizard - Step 4 of 5" /*NON-NLS*/ }, 
		{ "IDS_REST_C2V_OPTIONS_HEAD1",  "Cases to Variables: Options" /*NON-NLS*/ }, 
		{ "IDS_REST_C2V_OPTIONS_HEAD2",  "In this step you can set options that will be applied to the restructured data file." /*NON-NLS*/ }, 

		{ "IDS_ORDER_VAR_GROUP_TITLE",  "Order of New Variable Groups" /*NON-NLS*/ }, 
		{ "IDS_INDICATOR_VAR_TITLE",  "Indicator Variables" /*NON-NLS*/ }, 
		{ "IDS_CREATE_INDICATOR_VAR_RADIO",  "Create indicator variables" /*NON-NLS*/ }, 
		{ "IDK_CREATE_INDICATOR_VAR_RADIO_KEY", (int) 'E' }, // NON-NLS
		{ "IDS_ROOT_NAME_VAR_LABEL",  "Root Name:" /*NON-NLS*/ }, 
		{ "IDK_ROOT_NAME_VAR_LABEL_KEY", (int) 'R' }, // NON-NLS
		{ "IDS_ROOT_NAME_VAR_TEXT",  "ind" /*NON-NLS*/ }, 

		{ "IDS_GRP_ORIGINAL_VAR_RADIO",  "Group by original variable (for example: w1 w2 w3, h1 h2 h3" /*NON-NLS*/ }, 
		{ "IDK_GRP_ORIGINAL_VAR_RADIO_KEY", (int) 'G' }, // NON-NLS
		{ "IDS_GRP_INDEX_RADIO",  "Group by index(for example: w1 h1, w2 h2, w3 h3" /*NON-NLS*/ }, 
		{ "IDK_GRP_INDEX_RADIO_KEY", (int) 'O' }, // NON-NLS

	    
		{ "IDS_REST_V2C_SELVAR_TITLE",  "Restructure Data Wizard - Step 3 of 7" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_SELVAR_HEAD1",  "Variables to Cases: Select Variables" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_SELVAR_HEAD2",  "For each variable group you have in the current data the restructured file will have one target variable." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_SELVAR_HEAD3",  "In this step, choose how to identify case groups in the restructured data, and choose which variables belong with each target variable." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_SELVAR_HEAD4",  "Optionally, you can also choose variables to copy to the new file as Fixed Variables." /*NON-NLS*/ }, 

		{ "IDS_VAR_CURRFILE_LABEL",  "Variables in the Current File:" /*NON-NLS*/ }, 
		{ "IDK_VAR_CURRFILE_LABEL_KEY", (int) 'K' }, // NON-NLS
		
		{ "IDS_CASE_GRP_ID_TITLE",  "Case Group Identification" /*NON-NLS*/ }, 
		{ "IDK_CASE_GRP_ID_TITLE_KEY", (int) 'G' }, // NON-NLS
		{ "IDS_VAR_TO_TRASPOSE_TITLE",  "Variables to be Transposed" /*NON-NLS*/ }, 
		{ "IDS_TARGET_VAR_LABEL",  "Target Variable:" /*NON-NLS*/ }, 
		{ "IDK_TARGET_VAR_LABEL_KEY", (int) 'T' }, // NON-NLS
		{ "IDS_FIXED_VAR_LABEL",  "Fixed Variable(s):" /*NON-NLS*/ }, 
		{ "IDK_FIXED_VAR_LABEL_KEY", (int) 'F' }, // NON-NLS

	    
		{ "IDS_REST_V2C_SELVAR_CASEGRPCB1",  "Use case number" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_SELVAR_CASEGRPCB2",  "Use selected variable" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_SELVAR_CASEGRPCB3",  "None" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_SELVAR_ID",  "id" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_SELVAR_LABEL3DOT",  "Label..." /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_SELVAR_LABEL3DOT_KEY", (int) 'L' }, // NON-NLS
		{ "IDS_REST_V2C_SELVAR_TARGETVARCB",  "trans" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_SELVAR_VARCOLON",  "Variable:" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_SELVAR_VARCOLON_KEY", (int) 'R' }, // NON-NLS
		{ "ERR_REST_VAR_EXIST_WARNING", "The target list accepts only variables that do not appear in another target list." }, // NON-NLS

	    
		{ "IDS_REST_CASEGRP_SUBDLG_TITLE",  "Variable Name and Label" /*NON-NLS*/ }, 
		{ "ERR_REST_EMPTY_VARNAME_WARNING", "A variable name needs to be provided." }, // NON-NLS
		{ "ERR_REST_UNEQUAL_VARNAME_WARNING", "The same number of source variables is required for each target variable." }, // NON-NLS
		{ "ERR_REST_SAMETYPE_VARNAME_WARNING", "Data must be of same type within each group of variables." }, // NON-NLS
	    
		
		{ "IDS_REST_V2C_VARGRP_TITLE",  "Restructure Data Wizard - Step 2 of 7" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_VARGRP_HEAD1",  "Variables to Cases: Number of Variable Groups" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_VARGRP_HEAD2",  "You have chosen to restructure selected variables into groups of related cases in the new file." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_VARGRP_HEAD3",  "A group of related variables, called a variable group, represents measurements on one variable." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_VARGRP_HEAD4",  "For example, the variable may be width.  If it is recorded in three separate measurements, each one representing a different point in time--w1, w2, and w3, then the data are arranged in a group of variables." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_VARGRP_HEAD5",  "If there is more than one variable in the file often it is also recorded in a variable group, for example height, recorded in h1, h2, and h3." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_VARGRP_BODY1",  "How many variable groups do you want to restructure?" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_VARGRP_ONE_RADIO",  "One (for example, w1, w2, and w3)" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_VARGRP_ONE_RADIO_KEY", (int) 'O' }, // NON-NLS
		{ "IDS_REST_V2C_VARGRP_MANY_RADIO",  "More than one (for example, w1, w2, w3 and h1, h2, h3, etc.)" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_VARGRP_MANY_RADIO_KEY", (int) 'M' }, // NON-NLS
		{ "IDS_REST_V2C_VARGRP_MANY_LABEL",  "How Many?" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_VARGRP_MANY_LABEL_KEY", (int) 'H' }, // NON-NLS

	    
		{ "IDS_REST_V2C_INDEXVAR_TITLE",  "Restructure Data Wizard - Step 4 of 7" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_INDEXVAR_HEAD1",  "Variables to Cases: Create Index Variables" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_INDEXVAR_HEAD2",  "In the current data, values for a variable group appear in a single case in multiple variables.  For example, a single case contains the values for w1, w2, and w3." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_INDEXVAR_HEAD3",  "In the new data, values for a variable group will appear in multiple cases in a single variable.  For example, there will be three cases, one each for w1, w2, and w3." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_INDEXVAR_HEAD4",  "An index is a new variable that identifies the group of new cases that was created from the original case.  For example, an index named \"w\" would have the values 1, 2, and 3." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_INDEXVAR_BODY1",  "How many index variables do you want to create?" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_INDEXVAR_ONE_RADIO",  "One" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_INDEXVAR_ONE_RADIO_KEY", (int) 'O' }, // NON-NLS
		{ "IDS_REST_V2C_INDEXVAR_MORE_RADIO",  "More than one" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_INDEXVAR_MORE_RADIO_KEY", (int) 'M' }, // NON-NLS
		{ "IDS_REST_V2C_INDEXVAR_MORE_LABEL",  "How many?" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_INDEXVAR_MORE_LABEL_KEY", (int) 'H' }, // NON-NLS
		{ "IDS_REST_V2C_INDEXVAR_NONE_RADIO",  "None" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_INDEXVAR_NONE_RADIO_KEY", (int) 'E' }, // NON-NLS
		{ "IDS_REST_V2C_INDEXVAR_BODY2",  "Use this when a variable group records the effects of a single factor, treatment or condition." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_INDEXVAR_BODY3",  "Use this when a variable group records the effects of more than one factor, treatment or condition." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_INDEXVAR_BODY4",  "Use this if index information is stored in one of the sets of variables to be transposed." /*NON-NLS*/ }, 
		{ "ERR_REST_V2C_INVALIDCHAR_WARNING",  "The only valid number for this scenario is 2" /*NON-NLS*/ }, 

	    
		{ "IDS_REST_V2C_MULTIVAR_TITLE",  "Restructure Data Wizard - Step 5 of 7" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_HEAD1",  "Variables to Cases: Create Multiple Index Variables" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_HEAD2",  "You have chosen to have multiple index variables created in your new data file.  The first variable in the table is the primary index.  All subsequent indexes cycle within each level of this index." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_HEAD3",  "In the table below, enter the number of levels for each index variable.  You can also edit the Name and Label of each index variable." /*NON-NLS*/ }, 

		{ "IDS_REST_V2C_ONEVAR_HEAD1",  "Variables to Cases: Create One Index Variable" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_ONEVAR_HEAD2",  "You have chosen to create one index variable. The variable's values can be sequential numbers or the names of variables in a group." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_ONEVAR_HEAD3",  "In the table you can specify the name and label for the index variable." /*NON-NLS*/ }, 

	    
		{ "IDS_REST_V2C_MULTIVAR_HEADER",  "Index Variable Names, Labels, and Number of Levels:" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_SINGLEVAR_HEADER",  "Edit the Index Variable Name and Label:" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_TABLEHEADER_KEY", (int) 'X' }, // NON-NLS
		{ "IDS_REST_V2C_MULTIVAR_BODY2",  "Total number of combined levels (product):" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_BODY3",  "Note that the product of the number of levels of all the index variables must equal the 'Total' number displayed below the table.  This number equals the number of variables to be transposed." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_NAME",  "Name" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_LABEL",  "Label" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_LEVELS",  "Levels" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_IDXVALUES",  "Index Values:" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_MULTIVAR_IDXVALUES_KEY", (int) 'D' }, // NON-NLS
		{ "IDS_REST_V2C_MULTIVAR_INDEX",  "Index" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_IDXVAL_TITLE",  "What kind of index values?" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_SEQNUM_RADIO",  "Sequential numbers" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_MULTIVAR_SEQNUM_RADIO_KEY", (int) 'S' }, // NON-NLS
		{ "IDS_REST_V2C_MULTIVAR_VARNAME_RADIO",  "Variable names" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_MULTIVAR_VARNAME_RADIO_KEY", (int) 'A' }, // NON-NLS
		{ "ERR_REST_V2C_MULTIVAR_EMPTYVAR_WARNING",  "The variable name entered is empty." /*NON-NLS*/ }, 
		{ "ERR_REST_V2C_MULTIVAR_INVALIDLEVEL_WARNING",  "The number of levels entered is not valid. The product of the individual numbers must be equal the total shown below the table" /*NON-NLS*/ }, 

	    
		{ "IDS_REST_V2C_MULTIVAR_COLUMN1",  " " /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_COLUMN2",  "Name" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_COLUMN3",  "Label" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_COLUMN4",  "Levels" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_MULTIVAR_COLUMN5",  "Index Values" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_TOO_MANY_LEVELS", "Too many levels to display" }, // NON-NLS
	    
		{ "IDS_REST_V2C_OPTIONS_TITLE",  "Restructure Data Wizard - Step 6 of 7" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_OPTIONS_HEAD1",  "Variables to Cases: Options" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_OPTIONS_HEAD2",  "In this step you can set options that will be applied to the restructured data file." /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_OPT_HANDLEVAR_TITLE",  "Handling of Variables not Selected" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_OPT_MISSINGVAR_TITLE",  "System Missing or Blank Values in all Transposed Variables" /*NON-NLS*/ }, 
		{ "IDS_REST_V2C_OPT_DROPVAR_RADIO",  "Drop variable(s) from the new data file" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_OPT_DROPVAR_RADIO_KEY", (int) 'D' }, // NON-NLS
		{ "IDS_REST_V2C_OPT_KEEPVAR_RADIO",  "Keep and treat as fixed variable(s)" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_OPT_KEEPVAR_RADIO_KEY", (int) 'K' }, // NON-NLS
		{ "IDS_REST_V2C_OPT_CREATECASE_RADIO",  "Create a case in the new file" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_OPT_CREATECASE_RADIO_KEY", (int) 'E' }, // NON-NLS
		{ "IDS_REST_V2C_OPT_DISCARD_RADIO",  "Discard the data" /*NON-NLS*/ }, 
		{ "IDK_REST_V2C_OPT_DISCARD_RADIO_KEY", (int) 'S' }, // NON-NLS

	    
		{ "IDS_REST_FINISH_TITLE",  "Restructure Data Wizard - Finish" /*NON-NLS*/ }, 
		{ "IDS_REST_FINISH_TITLE_MAC",  "Restructure Data Wizard - Done" /*NON-NLS*/ }, 
		{ "IDS_REST_FINISH_HEAD1",  "Finish" /*NON-NLS*/ }, 
		{ "IDS_REST_FINISH_HEAD1_MAC",  "Done" /*NON-NLS*/ }, 
		{ "IDS_REST_FINISH_BODY1",  "What you want to do?" /*NON-NLS*/ }, 
		{ "IDS_REST_FINISH_RESTDATA_RADIO",  "Restructure the data now" /*NON-NLS*/ }, 
		{ "IDK_REST_FINISH_RESTDATA_RADIO_KEY", (int) 'R' }, // NON-NLS
		{ "IDS_REST_FINISH_RESTDATA_TEXT",  "Use this when you want to replace the current file immediately." /*NON-NLS*/ }, 
		{ "IDS_REST_FINISH_PASTE_RADIO",  "Paste the syntax generated by the wizard into a syntax window" /*NON-NLS*/ }, 
		{ "IDK_REST_FINISH_PASTE_RADIO_KEY", (int) 'P' }, // NON-NLS
		{ "IDS_REST_FINISH_PASTE_TEXT",  "Use this when you want to save or modify the syntax before you restructure the data." /*NON-NLS*/ }, 

	    
		{ "IDS_RESTDATA_WEL_V2C_IMAGE", "welcome_V2C.png" /*NON-NLS*/ }, 
		{ "IDS_RESTDATA_WEL_C2V_IMAGE", "welcome_C2V.png" /*NON-NLS*/ }, 
		{ "IDS_RESTDATA_WEL_TRANS_IMAGE", "welcome_Transpose.png" /*NON-NLS*/ }, 
		{ "IDS_RESTDATA_C2V_SORT_IMAGE", "C2V_Sort.png" /*NON-NLS*/ }, 
		{ "IDS_RESTDATA_FIN_REST_IMAGE", "Finish_Restructure.png" /*NON-NLS*/ }, 
		{ "IDS_RESTDATA_FIN_SYNTAX_IMAGE", "Finish_Syntax.png" /*NON-NLS*/ }, 
		{ "IDS_RESTDATA_V2C_ONETRANS_IMAGE", "OneTransposed.png" /*NON-NLS*/ }, 
		{ "IDS_RESTDATA_V2C_MULTITRANS_IMAGE", "MultiTransposed.png" /*NON-NLS*/ }, 

		{ "IDS_RESTDATA_V2C_INDEX_NONE_IMAGE", "V2C_Index_None.png" /*NON-NLS*/ }, 
		{ "IDS_RESTDATA_V2C_INDEX_ONE_IMAGE", "V2C_Index_One.png" /*NON-NLS*/ }, 
		{ "IDS_RESTDATA_V2C_INDEX_MULTI_IMAGE", "V2C_Index_Multi.png" /*NON-NLS*/ }, 

	    
		{ "IDS_REST_CASE_COUNT_TITLE", "Case Count Variable" }, // NON-NLS
		{ "IDS_REST_COUNT_CASE_CHECK", "Count the number of new cases created by the case in the current data" }, // NON-NLS
		{ "IDK_REST_COUNT_CASE_CHECK_KEY", (int) 'C' },// NON-NLS
		{ "IDS_REST_C2V_COUNT_CASE_CHECK", "Count the number of cases in the current data used to create a new case" }, // NON-NLS
		{ "IDK_REST_C2V_COUNT_CASE_CHECK_KEY", (int) 'C' },// NON-NLS
	    { "IDS_REST_NAME_LABEL", "Name:" }, // NON-NLS
	    { "IDK_REST_NAME_LABEL_KEY", (int) 'A' }, // NON-NLS
	    { "IDS_REST_LABEL", "Label:" }, // NON-NLS
	    { "IDK_REST_LABEL_KEY", (int) 'L' }, // NON-NLS
	    { "ERR_TEXTFIELD_EMPTY_WARNING", "A variable name must be entered." }, // NON-NLS
	    { "ERR_TEXTFIELD_EMPTY_WARNING2", "The Variable Name entered is empty." }, // NON-NLS
		{ "ERR_REST_MAX_WARNING", "Enter a valid number between 2 and %d." }, // NON-NLS
		{ "IDS_REST_CANCEL", "Cancel" }, // NON-NLS
		{ "IDS_REST_CONTINUE", "Continue" }, // NON-NLS
		{ "ERR_REST_FINISH_WARNING", "Sets from the original data will still be in use in the restructured data. Open the Use Sets dialog in order to adjust the sets in use." }, // NON-NLS

		{ "ERR_CANNOT_USE_SRCVAR_WARNING", "Cannot use a source variable name in the destination." }, // NON-NLS
		
	    
		/*
		 *  Define Dates dialog
		 */					
		{ "IDS_DEFINE_DATES_TITLE", "Define Dates" }, // NON-NLS
		{ "IDS_CASES_ARE", "Cases Are:" }, // NON-NLS
	    { "IDK_CASES_ARE_KEY", (int) 'C' }, // NON-NLS
		{ "IDS_FIRST_CASE_IS", "First Case Is:" }, // NON-NLS
	    { "IDK_FIRST_CASE_IS_KEY", (int) 'F' }, // NON-NLS
		{ "IDS_HIGH_PERIOD_LABEL", "Periodicity at higher level" }, // NON-NLS
		{ "IDS_CURRENT_DATES_LABEL", "Current Dates:" }, // NON-NLS
	    { "IDS_YEARS", "Years" }, // NON-NLS
	    { "IDS_YEARS_QUARTERS", "Years, quarters" }, // NON-NLS
	    { "IDS_YEARS_MONTH", "Years, months" }, // NON-NLS
	    { "IDS_YEARS_QUARTERS_MONTHS", "Years, quarters, months" }, // NON-NLS
	    { "IDS_DAYS", "Days" }, // NON-NLS
	    { "IDS_WEEKS_DAYS", "Weeks, days" }, // NON-NLS
	    { "IDS_WEEKS_WORKDAYS_5", "Weeks, work days(5)" }, // NON-NLS
	    { "IDS_WEEKS_WORKDAYS_6", "Weeks, work days(6)" }, // NON-NLS
	    { "IDS_HOURS", "Hours" }, // NON-NLS
	    { "IDS_DAYS_HOURS", "Days, hours" }, // NON-NLS
	    { "IDS_DAYS_WORKHOURS_8", "Days, work hour(8)" }, // NON-NLS
	    { "IDS_WEEK_DAYS_HOURS", "Weeks, days, hours" }, // NON-NLS
	    { "IDS_WEEK_WORKDAYS_HOURS", "Weeks, work days, hours" }, // NON-NLS
	    { "IDS_MINUTES", "Minutes" }, // NON-NLS
	    { "IDS_HOURS_MINUTES", "Hours, minutes" }, // NON-NLS
	    { "IDS_DAYS_HOURS_MINUTES", "Days, hours, minutes" }, // NON-NLS
	    { "IDS_SECONDS", "Seconds" }, // NON-NLS
	    { "IDS_MINUTES_SECONDS", "Minutes, seconds" }, // NON-NLS
	    { "IDS_HOURS_MINUTES_SECONDS", "Hours, minutes, seconds" }, // NON-NLS
	    { "IDS_NOT_DATED", "Not dated" }, // NON-NLS
	    { "IDS_CUSTOM", "Custom" }, // NON-NLS
	    { "IDS_YEAR_LABEL", "Year:" }, // NON-NLS
	    { "IDS_QUARTER_LABEL", "Quarter:" }, // NON-NLS
	    { "IDS_MONTH_LABEL", "Month:" }, // NON-NLS
	    { "IDS_WEEK_LABEL", "Week:" }, // NON-NLS
	    { "IDS_DAY_LABEL", "Day:" }, // NON-NLS
	    { "IDS_HOUR_LABEL", "Hour:" }, // NON-NLS
	    { "IDS_MINUTE_LABEL", "Minute:" }, // NON-NLS
	    { "IDS_SECOND_LABEL", "Second:" }, // NON-NLS
	    { "IDS_OBSERVATION_LABEL", "Observation:" }, // NON-NLS
	    { "IDS_CYCLE_LABEL", "Cycle:" }, // NON-NLS
	    { "IDS_NONE_LABEL", "None" }, // NON-NLS

	    { "IDS_YEAR", "Year" }, // NON-NLS
	    { "IDS_QUARTER", "Quarter" }, // NON-NLS
	    { "IDS_MONTH", "Month" }, // NON-NLS
	    { "IDS_WEEK", "Week" }, // NON-NLS
	    { "IDS_DAY", "Day" }, // NON-NLS
	    { "IDS_HOUR", "Hour" }, // NON-NLS
	    { "IDS_MINUTE", "Minute" }, // NON-NLS
	    { "IDS_SECOND", "Second" }, // NON-NLS
	    { "ERR_INVALID_FIRST_CASE",  "The starting value for {0} is invalid." },// NON-NLS
	    { "ERR_MONTH_QUARTER_MSG",  "The starting date for Month is not consistent with the starting date for Quarter." },// NON-NLS


	    	    
        /*
         * New Custom Attribute dialog
         */
	    { "IDS_NEW_CUST_ATTRIB_TITLE", "New Custom Attribute" }, // NON-NLS
	    { "IDS_NEW_CUST_ATTRIB_SELECT_LABEL", "Select variable(s) for the new custom attribute." }, // NON-NLS
	    { "IDS_NEW_CUST_ATTRIB_VARLIST_LABEL", "Variables:" }, // NON-NLS
	    { "IDK_NEW_CUST_ATTRIB_VARLIST_LABEL_KEY", (int) 'V' }, // NON-NLS
	    { "IDS_NEW_CUST_ATTRIB_TARGETLIST_LABEL", "Selected variables:" }, // NON-NLS
	    { "IDK_NEW_CUST_ATTRIB_TARGETLIST_LABEL_KEY", (int) 'S' }, // NON-NLS
	    { "IDS_NEW_CUST_ATTRIB_NAME", "Attribute name:" }, // NON-NLS
	    { "IDK_NEW_CUST_ATTRIB_NAME_KEY", (int) 'N' }, // NON-NLS
	    { "IDS_NEW_CUST_ATTRIB_VALUE", "Attribute value:" }, // NON-NLS
	    { "IDK_NEW_CUST_ATTRIB_VALUE_KEY", (int) 'A' }, // NON-NLS
	    { "IDS_NEW_CUST_ATTRIB_DISPLAY_CHECK", "Display attribute in the Data Editor" }, // NON-NLS
	    { "IDK_NEW_CUST_ATTRIB_DISPLAY_CHECK_KEY", (int) 'D' }, // NON-NLS
	    { "IDS_NEW_CUST_ATTRIB_DISPLAY", "Display Defined List of Attributes >>" }, // NON-NLS
	    { "IDK_NEW_CUST_ATTRIB_DISPLAY_KEY", (int) 'L' }, // NON-NLS
	    { "IDS_NEW_CUST_ATTRIB_HIDE", "<< Hide List of Attributes" }, // NON-NLS
	    { "IDK_NEW_CUST_ATTRIB_HIDE_KEY", (int)'H' }, // NON-NLS
	    

	    { "ERR_NEW_CUST_ATTRIB_ILLEGAL_CHARACTER",  "Attribute name contains an illegal character."}, // NON-NLS
	    { "ERR_NEW_CUST_ATTRIB_INVALID_VARNAME",  "The name of a custom attribute must follow the rules for naming variables. Please refer to the documentation on naming variables and choose a different name for the new custom attribute."}, // NON-NLS
	    { "ERR_NEW_CUST_ATTRIB_SYSTEM_VARNAME",  "The $ character is reserved for defined attributes. Please choose a different name that does not begin with the $ character."}, // NON-NLS
	    { "ERR_NEW_CUST_ATTRIB_SAME_VARNAME",  "The name {0} is already in use by another custom attribute for the variable. Please choose a different name of the new custom attribute."}, // NON-NLS
	    

        /*
         * Compare Data wizard
         */
        { "IDS_CD_SELECT_A_DATASET_LABEL", "(This wizard not ready for prime time)   Select a dataset or data file to compare to the current active dataset" }, // NON-NLS
        { "IDS_CD_OPEN_DATASETS_RADIO", "Open datasets" }, // NON-NLS
        { "IDS_CD_EXTERNAL_DATAFILE_RADIO", "External data file" }, // NON-NLS
        { "IDS_CD_BROWSE_BUTTON", "Browse" }, // NON-NLS

        /*
         * Repository Credential dialog
         */
        { "IDS_REPS_CRED_DIALOG_TITLE", "Select Repository Credential" }, // NON-NLS
        { "IDS_REPS_CRED_DIALOG_TABLE_LABEL", "Select Repository Credential:" }, // NON-NLS
        { "IDK_REPS_CRED_DIALOG_TABLE_LABEL_KEY", (int) 'S' }, // NON-NLS
        { "IDS_REPS_CRED_DIALOG_FILTER_TEXT", "Filter" }, // NON-NLS
        { "IDS_REPS_CRED_DIALOG_FILTER_LABEL", "Credential:" }, // NON-NLS
        { "IDK_REPS_CRED_DIALOG_FILTER_LABEL_KEY", (int) 'R' }, // NON-NLS
	};

	
	
}
