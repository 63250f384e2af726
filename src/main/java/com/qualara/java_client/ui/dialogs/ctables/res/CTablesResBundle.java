/*
 * Supplies the Custom Tables dialogs with their English text, mnemonic key codes and icon file
 * names through Java's ListResourceBundle lookup. A single static table of key/value rows is
 * handed to the bundle machinery by getContents, which turns it into a lookup map the first time
 * any key is requested. Callers then fetch values by key, choosing getString or getObject
 * according to the value type. The rows are grouped by the window that uses them, from the side
 * navigation and the Table tab through the Titles, Test Statistics and Options tabs, the summary,
 * categories and computed-category dialogs, and the reset query. Two static helpers sit beside the
 * table: one gives the classpath folder that the image file names are relative to, and the other
 * gives this class's own name for use as a bundle base name.
 */
package com.qualara.java_client.ui.dialogs.ctables.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle class maintains translatable strings and images.
 * 
 */
public class CTablesResBundle extends ListResourceBundle {

	/**
	 * Each row pairs a key with its value, and the value type follows the key prefix. IDS_ and
	 * ERR_ rows hold text, IDK_ rows hold KeyEvent VK_ codes autoboxed to Integer, and IDI_ rows
	 * hold .png names under the image folder. getString casts to String, so IDK_ rows must be read
	 * with getObject and cast to Integer. Rows containing {0} are MessageFormat patterns: "Delete
	 * {0} items?" with 3 gives "Delete 3 items?". Rows containing %1$s %2$s are String.format
	 * patterns: ERR_MIN_TOO_LOW with "0" and "Points" gives "The minimum cannot be less than 0
	 * Points.". Text opening with <HTML> is rendered as HTML by Swing components, so its <BR> tags
	 * break lines.
	 */
	private static final Object [][] contents = {
		//Left side-nav pane items 
		{"IDS_ROWS", "Rows"},
		{"IDK_ROWS_KEY", KeyEvent.VK_W},
		{"IDS_COLUMNS", "Columns"},
		{"IDK_COLUMNS_KEY", KeyEvent.VK_O},
		{"IDS_LAYERS_HEADER", "Layers"},
		{"IDK_LAYERS_HEADER_KEY", KeyEvent.VK_Y},
		//Variable by level groupbox labels
		{"IDS_CATEGORICAL", "Categorical"},
		{"IDS_SCALE", "Scale"},
		//DontShowDialog bools messages
		{"IDS_LARGE_TABLE_TITLE", "Large Table"},
		{"IDS_LARGE_TABLE_MSG", "<HTML>This will generate a very large table in Normal View.<BR>" +
				"Compact View is recommended.<BR><BR>" +
				"Would you like to switch to Compact View mode?</HTML>"},
		{"IDS_DONT_SHOW_AGAIN", "Don't show this dialog in the future"},
		{"IDK_DONT_SHOW_AGAIN_KEY", KeyEvent.VK_D},
		{"IDS_YES", "Yes"},
		{"IDK_YES_KEY", KeyEvent.VK_Y},
		{"IDS_NO", "No"},
		{"IDK_NO_KEY", KeyEvent.VK_N},
		{"IDS_DESCRIPTION", "For optimal use of this dialog, value labels should be defined " +
				"for all categorical variables, and their measurement levels should be set correctly"},
		{"IDS_DEFINE_DESCRIPTION", "\n\nDefine Variable Properties can help you accomplish this."},
		{"IDS_DONT_SHOW_DIALOG", "Don't show this dialog again"},
		// Main window title prefix
		{"IDS_CTABLES_WINDOW_TITLE", "Custom Tables"},
		//Tabs names
		{"IDS_ASSIGN_VARS_TAB_TITLE", "Table"},
		{"IDS_TITLES_TAB_TITLE", "Titles"},
		{"IDS_TEST_STATS_TAB_TITLE", "Test Statistics"},
		{"IDS_OPTIONS_TAB_TITLE", "Options"},
		// Tab table strings
		{"IDS_VAR_LABEL", "Variables:"},
		{"IDK_VAR_LABEL_KEY", KeyEvent.VK_V},
		{"IDS_CATEGORIES_LABEL", "Categories:"},
		{"IDS_DEFINE_GROUP", "Define"},
		{"IDS_SUM_STATS_GROUP", "Summary Statistics"},
		{"IDS_NORMAL", "Normal"},
		{"IDK_NORMAL_KEY", KeyEvent.VK_A},
		{"IDI_NORMAL_VIEW_ENABLED_IMAGE", "normal_view_enabled.png"},
		{"IDI_NORMAL_VIEW_DISABLED_IMAGE", "normal_view_disabled.png"},
		{"IDS_COMPACT", "Compact"},
		{"IDK_COMPACT_KEY", KeyEvent.VK_M},
		{"IDI_COMPACT_VIEW_ENABLED_IMAGE", "compact_view_enabled.png"},
		{"IDI_COMPACT_VIEW_DISABLED_IMAGE", "compact_view_disabled.png"},
		{"IDS_LAYERS", "Layers"},
		{"IDK_LAYERS_KEY", KeyEvent.VK_L},
		{"IDI_LAYERS_VIEW_ENABLED_IMAGE", "layers_view_enabled.png"},
		{"IDI_LAYERS_VIEW_DISABLED_IMAGE", "layers_view_disabled.png"},
		{"IDI_LAYERS_VIEW_CHECKED_IMAGE", "layers_view_checked.png"},
		{"IDS_SUMM_DLG_LABEL", "Summary Statistics..."},
		{"IDK_SUMM_DLG_LABEL_KEY", KeyEvent.VK_S},
		{"IDI_SUMM_DLG_ENABLED_IMAGE", "summary_dlg_enabled.png"},
		{"IDI_SUMM_DLG_DISABLED_IMAGE", "summary_dlg_disabled.png"},
		{"IDS_CATS_DLG_LABEL", "Categories and Totals..."},
		{"IDK_CATS_DLG_LABEL_KEY", KeyEvent.VK_C},
		{"IDI_CATS_DLG_ENABLED_IMAGE", "cats_dlg_enabled.png"},
		{"IDI_CATS_DLG_DISABLED_IMAGE", "cats_dlg_disabled.png"},
		{"IDS_STAT_POS_LABEL", "Position:"},
		{"IDK_STAT_POS_LABEL_KEY", KeyEvent.VK_I},
		{"IDS_STAT_SRC_LABEL", "Source:"},
		{"IDK_STAT_SRC_LABEL_KEY", KeyEvent.VK_U},
		{"IDS_HIDE", "Hide"},
		{"IDS_HIDE_TIP", "Hide statistic labels"},
		{"IDK_HIDE_KEY", KeyEvent.VK_H},
			{"IDS_CAT_POS_LABEL", "Category Position:"},
			{"IDS_CAT_POS_DEFAULT", "Default"},
			{"IDS_CAT_POS_ROW", "Row Labels in Columns"},
			{"IDS_CAT_POS_COL", "Column Labels in Rows"},
			{"IDK_CAT_POS_LABEL_KEY", KeyEvent.VK_E},
		{"IDS_LAYER_GROUP", "Layer Output"},
		{"IDS_LAYER_EACH", "Show each category as a layer"},
		{"IDK_LAYER_EACH_KEY", KeyEvent.VK_T},
		{"IDS_LAYER_COMB", "Show each combination of categories as a layer"},
		{"IDK_LAYER_COMB_KEY", KeyEvent.VK_N},
		// titles dialog
		{"IDS_ROW_VARIABLES", "Row Variables"},
		{"IDS_COLUMN_VARIABLES", "Column Variables"},
		{"IDS_LAYER_VARIABLES", "Layer Variables"},
		{"IDS_DATE_LABEL", "Date"},
		{"IDK_DATE_LABEL_KEY", KeyEvent.VK_D},
		{"IDI_DATE_ENABLED_IMAGE", "date_enabled.png"},
		{"IDS_TIME_LABEL", "Time"},
		{"IDK_TIME_LABEL_KEY", KeyEvent.VK_M},
		{"IDI_TIME_ENABLED_IMAGE", "time_enabled.png"},
		{"IDS_TABLE_EX_LABEL", "Table Expression"},
		{"IDK_TABLE_EX_LABEL_KEY", KeyEvent.VK_E},
		{"IDI_TABLE_EX_ENABLED_IMAGE", "table_ex_enabled.png"},
		{"IDS_TITLE", "Title:"},
		{"IDK_TITLE_KEY", KeyEvent.VK_T},
		{"IDI_TITLE_IMAGE", "title.png"},
		{"IDS_CAPTION", "Caption:"},
		{"IDK_CAPTION_KEY", KeyEvent.VK_C},
		{"IDI_CAPTION_IMAGE", "caption.png"},
		{"IDS_CORNER", "Corner:"},
		{"IDK_CORNER_KEY", KeyEvent.VK_O},
		{"IDI_CORNER_IMAGE", "corner.png"},
		{"IDS_DATE_INSERTION", "&[Current Date]"},
		{"IDS_TABLE_EX_INSERTION", "&[Table Expression]"},
		{"IDS_TIME_INSERTION", "&[Current Time]"},
		// TEST STATISTICS COLUMN TAB
		{"IDS_COLUMN_TITLE", "Column Means and Column Proportions"},
		{"IDS_COLUMN_TESTS_TITLE", "Tests"},
		{"IDS_CHI_SQUARE_CHECK", "Tests of independence (Chi-square)"},
		{"IDK_CHI_SQUARE_CHECK_KEY", KeyEvent.VK_T},
		{"IDS_SIG_LEVEL", "Significance level:"},
		{"IDK_SIG_LEVEL_KEY0", KeyEvent.VK_G},
		{"IDK_SIG_LEVEL_KEY1", KeyEvent.VK_L},
		{"IDS_T_TESTS_CHECK", "Compare column means"},
		{"IDK_T_TESTS_CHECK_KEY", KeyEvent.VK_C},
		{"IDS_T_TESTS_ADJUST_CHECK", "Adjust p-values for multiple comparisons"},
		{"IDK_T_TESTS_ADJUST_CHECK_KEY", KeyEvent.VK_J},
		{"IDS_TESTS_ESTIMATE_CHECK", "Estimate variance only from the categories compared (always done for multiple response variables)"},
		{"IDK_TESTS_ESTIMATE_CHECK_KEY", KeyEvent.VK_E},
		{"IDS_Z_TESTS_CHECK", "Compare column proportions"},
		{"IDK_Z_TESTS_CHECK_KEY", KeyEvent.VK_O},
		{"IDS_Z_TESTS_ADJUST_CHECK", "Adjust p-values for multiple comparisons (Bonferroni method)"},
		{"IDK_Z_TESTS_ADJUST_CHECK_KEY", KeyEvent.VK_J},
		{"IDS_COLUMN_ADJUST_BONF", "Bonferroni"},
		{"IDK_COLUMN_ADJUST_BONF_KEY", KeyEvent.VK_B},
		{"IDS_COLUMN_ADJUST_BENJ", "Benjamini-Hochberg"},
		{"IDK_COLUMN_ADJUST_BENJ_KEY", KeyEvent.VK_H},
		{"IDS_USE_SUBTOTALS_CHECK", "Use subtotals in place of subtotaled categories"},
		{"IDK_USE_SUBTOTALS_CHECK_KEY", KeyEvent.VK_U},
		{"IDS_INCLUDE_MULTI_CHECK", "Include multiple response variables in tests"},
		{"IDK_INCLUDE_MULTI_CHECK_KEY", KeyEvent.VK_I},
		{"IDS_TEST_INFO", "Chi-square and column proportions tests apply to tables in which categorical variables exist in both the rows and columns.\n" +
			"Column means tests apply to tables in which scale variables exist in the rows and categorical variables exist in the columns.\n" +
			"Tests are not performed for tables in which category labels are moved out of their default table dimension.\n" +
			"Totals are excluded from all tests. Subtotals are used only if the categories to which they apply are hidden or if specified above.\n" +
			"Computed categories are excluded from significance tests."},
		{"IDS_SIG_TITLE", "Identify Significant Differences"},
		{"IDS_SIG_SEP_TBL_RADIO", "In a separate table"},
		{"IDK_SIG_SEP_TBL_RADIO_KEY", KeyEvent.VK_S},
		{"IDS_SIG_MAIN_TBL_RADIO", "In the main table"},
		{"IDK_SIG_MAIN_TBL_RADIO_KEY", KeyEvent.VK_M},
		{"IDS_SIG_SEP_TBL_CHECK", "Display significance values"},
		{"IDK_SIG_SEP_TBL_CHECK_KEY", KeyEvent.VK_D},
		{"IDS_SIG_USE_APA_CHECK", "Use APA-style subscripts"},
		{"IDK_SIG_USE_APA_CHECK_KEY", KeyEvent.VK_A},
		{"IDS_SIG_TWO_VALUES_ALERT", "The two significance values cannot be the same."},
		// OPTIONS TAB
		{"IDS_DATA_CELL_GROUP", "Data Cell Appearance"},
		{"IDS_DATA_COLUMN_GROUP", "Width for Data Columns"},
		{"IDS_MISSING_VALUES_GROUP", "Missing Values for Scale Variables"},
		{"IDS_EMPTY_CELLS", "Empty Cells:"},
		{"IDS_ZERO_RADIO", "Zero"},
		{"IDK_ZERO_RADIO_KEY", KeyEvent.VK_Z},
		{"IDS_BLANK_RADIO", "Blank"},
		{"IDK_BLANK_RADIO_KEY", KeyEvent.VK_B},
		{"IDS_TEXT_RADIO", "Text"},
		{"IDK_TEXT_RADIO_KEY", KeyEvent.VK_T},
		{"IDS_TABLELOOK_RADIO", "TableLook settings"},
		{"IDK_TABLELOOK_RADIO_KEY", KeyEvent.VK_L},
		{"IDS_CUSTOM_RADIO", "Custom"},
		{"IDK_CUSTOM_RADIO_KEY", KeyEvent.VK_C},
		{"IDS_MIN_LABEL", "Minimum:"},
		{"IDK_MIN_LABEL_KEY", KeyEvent.VK_N},
		{"IDS_MAX_LABEL", "Maximum:"},
		{"IDK_MAX_LABEL_KEY", KeyEvent.VK_X},
		{"IDS_UNITS_LABEL", "Units:"},
		{"IDK_UNITS_LABEL_KEY", KeyEvent.VK_U},
		{"IDS_POINTS", "Points"},
		{"IDS_INCHES", "Inches"},
		{"IDS_CENTIMETERS", "Centimeters"},
		{"IDS_VAR_BY_VAR_RADIO", "Maximize use of available data (variable-by-variable deletion)"},
		{"IDK_VAR_BY_VAR_RADIO_KEY", KeyEvent.VK_M},
		{"IDS_LISTWISE_RADIO", "Use consistent case base across scale variables (listwise deletion)"},
		{"IDK_LISTWISE_RADIO_KEY", KeyEvent.VK_O},
		{"IDS_EFFECTIVE_BASE_GROUP", "Effective Base"},
		{"IDS_USE_EFF_VAR_CHECK", "Use effective base weight variable"},
		{"IDK_USE_EFF_VAR_CHECK_KEY", KeyEvent.VK_U},
		{"IDS_USE_EFF_SRCVAR_LABEL", "Variables"},
		{"IDK_USE_EFF_SRCVAR_LABEL_KEY", KeyEvent.VK_V},
		{"IDS_USE_EFF_TARGETVAR_LABEL", "Weight Variable"},
		{"IDK_USE_EFF_TARGETVAR_LABEL_KEY", KeyEvent.VK_W},
		{"IDS_STATS_NOT_COMP", "Statistics that cannot be computed:"},
		{"IDK_STATS_NOT_COMP_KEY", KeyEvent.VK_S},
		{"IDS_COUNT_DUP_CHECK", "Count duplicate responses for multiple category sets"},
		{"IDK_COUNT_DUP_CHECK_KEY", KeyEvent.VK_D},
		{"IDS_HIDE_SMALL", "Hide small counts"},
		{"IDK_HIDE_SMALL_KEY", KeyEvent.VK_H},
		{"IDS_LESS_THAN", "Less than"},

		{"ERR_MIN_MAX_VALID", "The minimum cannot be greater than the maximum."},
		{"ERR_MIN_TOO_LOW", "The minimum cannot be less than %1$s %2$s."},
		{"ERR_MAX_TOO_HIGH", "The maximum value cannot be greater than %1$s %2$s."},
		{"ERR_MIN_EMPTY", "The Minimum field is empty. Please enter a number"},
		{"ERR_MAX_EMPTY", "Please enter a number"},
		{"ERR_LESS_THAN_EMPTY", "Please enter a positive integer"},
		{"ERR_WEIGHT_VAR_EMPTY", "Select a weight variable or deselect (uncheck) Use effective weight variable."},

		//SUMMARY DIALOG:
		{"IDS_TABLE_STYLE_BUTTON_CTABLES", "Table Style..."},
		{"IDK_TABLE_STYLE_BUTTON_CTABLES_KEY", KeyEvent.VK_Y},
		{"IDS_SUMMARY_STAT_TITLE", "Summary Statistics: "},
		{"IDS_SELECTED_VAR_LABEL", "Selected Variable: {0}"},
		{"IDS_MULTIPLE_VARS", "(Multiple Variables)"},
		{"IDS_STAT_LIST", "Statistics:"},
		{"IDK_STAT_LIST_KEY", KeyEvent.VK_T},
		{"IDK_STAT_LIST_TOTAL_KEY", KeyEvent.VK_I},
		{"IDS_DISPLAY", "Display:"},
		{"IDK_DISPLAY_KEY", KeyEvent.VK_D},
		{"IDK_DISPLAY_TOTAL_KEY", KeyEvent.VK_Y},
		{"IDS_STAT_NAME", "Statistics"},
		{"IDS_STAT_LABEL", "Label"},
		{"IDS_STAT_FORMAT", "Format"},
		{"IDS_STAT_DECIMALS", "Decimals"},
		{"IDS_TOTAL_CHECK", "Custom Summary Statistics for Totals and Subtotals"},
		{"IDK_TOTAL_CHECK_KEY", KeyEvent.VK_C},
		{"IDS_APPLY_SELECTION", "Apply to Selection"},
		{"IDK_APPLY_SELECTION_KEY", KeyEvent.VK_S},
		{"IDS_APPLY_ALL", "Apply to All"},
		{"IDK_APPLY_ALL_KEY", KeyEvent.VK_A},
		{"IDS_CLOSE", "Close"},
		{"IDS_CONFI_INTERVALS_GROUP", "Confidence Intervals"},
		{"IDS_CONFI_INTERVALS_LEVEL", "Level(%):"},
		{"IDK_CONFI_INTERVALS_LEVEL_KEY", KeyEvent.VK_V},

		{"IDS_NOT_APPLY_ALERT_MSG", "Changes to summary statistics have not been applied. Click Cancel to apply changes and then click Apply to Selection or Apply to All."},
		// Categories and Totals
			// Title
			{"IDS_CATSTOTALS_TITLE",	"Categories and Totals"},
			{"IDS_CATSTOTALS_MULCAT_SET",	"(Multiple Category Set)"},
			{"IDS_CATSTOTALS_MULDICH_SET",	"(Multiple Dichotomy Set)"},
			{"IDS_CATSTOTALS_MULTIVAR",	"Settings are shown for the first variable selected ({0})"},
			// Categories
			{"IDS_CATSTOTALS_DISPLAY",	"Display"},		
			{"IDS_CATSTOTALS_VALUES",	"Value(s)"},
			{"IDS_CATSTOTALS_VALUE_LABEL",	"Values"},
			{"IDK_CATSTOTALS_VALUE_LABEL_KEY",	KeyEvent.VK_U},
			{"IDS_CATSTOTALS_COL_LABEL",	"Label"},
			// Define Subtotal panel
			{"IDS_DEFINE_SUBTOTAL_TITLE",	"Define Subtotal"},
			{"IDS_CATSTOTALS_SUBTOTAL",	"New Subtotal"},
			{"IDS_CATSTOTALS_SUBTOTAL_CC",	"Subtotals and Computed Categories"},
			{"IDS_CATSTOTALS_LABEL",	"Label:"},
			{"IDK_CATSTOTALS_LABEL_KEY",	KeyEvent.VK_L},
			{"IDK_CATSTOTALS_TOTAL_LABEL_KEY",	KeyEvent.VK_E},
			{"IDK_CATSTOTALS_LABEL_KEY",	KeyEvent.VK_L},
			{"IDS_CATSTOTALS_HIDECAT_CHECK",	"Hide categories"},
			{"IDK_CATSTOTALS_HIDECAT_CHECK_KEY",	KeyEvent.VK_C},
			{"IDS_CATSTOTALS_HIDECAT_CHECK1",	"Hide subtotaled categories from the table"},
			{"IDK_CATSTOTALS_HIDECAT_CHECK1_KEY",	KeyEvent.VK_H},
			{"IDS_CATSTOTALS_INSERT",	"Insert"},
			{"IDK_CATSTOTALS_INSERT_KEY",	KeyEvent.VK_I},
			// Buttons
			{"IDS_CATSTOTALS_ADDSUBTOTAL",	"Add Subtotal..."},
			{"IDK_CATSTOTALS_ADDSUBTOTAL_KEY",	KeyEvent.VK_S},
			{"IDS_CATSTOTALS_ADDCATEGORY",	"Add Category..."},
			{"IDK_CATSTOTALS_ADDCATEGORY_KEY",	KeyEvent.VK_C},
			{"IDS_CATSTOTALS_EDIT",	"Edit..."},
			{"IDK_CATSTOTALS_EDIT_KEY",	KeyEvent.VK_I},
			// Messages
			{"IDS_CATSTOTALS_CATOMIT",	"Categories omitted from all subtotals: {0}"},
			// Delete Subtotal
			{"IDS_CATSTOTALS_DELETE",	"Delete Subtotal"},
			{"IDK_CATSTOTALS_DELETE_KEY",	KeyEvent.VK_D},
			{"IDS_CATSTOTALS_DELETE1",	"Delete"},
			{"IDK_CATSTOTALS_DELETE1_KEY",	KeyEvent.VK_D},
			{"IDS_CATSTOTALS_SORT",	"Sort Categories"},
			{"IDS_CATSTOTALS_BY",	"By:"},
			{"IDK_CATSTOTALS_BY_KEY",	KeyEvent.VK_B},
			{"IDS_CATSTOTALS_BY_VALUE",	"Value"},
			{"IDS_CATSTOTALS_BY_LABEL",	"Label"},
			{"IDS_CATSTOTALS_BY_COUNT",	"Count"},
			{"IDS_CATSTOTALS_BY_SET",	"<Set Order>"},
			{"IDS_CATSTOTALS_ORDER",	"Order:"},
			{"IDK_CATSTOTALS_ORDER_KEY",	KeyEvent.VK_O},
			{"IDS_CATSTOTALS_ASCENDING",	"Ascending"},
			{"IDS_CATSTOTALS_DESCENDING",	"Descending"},
			{"IDS_CATSTOTALS_BY_COUNT_INFO",	"The grid may not reflect the order in which categories will appear in the table"},
			// Total checkbox and complex group box
			{"IDS_CATSTOTALS_SHOW",	"Show"},
			{"IDS_CATSTOTALS_TOTAL",	"Total"},
			{"IDK_CATSTOTALS_TOTAL_KEY",	KeyEvent.VK_T},
			{"IDS_CATSTOTALS_MISS",	"Missing Values"},
			{"IDK_CATSTOTALS_MISS_KEY",	KeyEvent.VK_M},
			{"IDS_CATSTOTALS_EMPTY",	"Empty categories"},
			{"IDK_CATSTOTALS_EMPTY_KEY",	KeyEvent.VK_P},
			{"IDS_CATSTOTALS_OTHER",	"Other values found when data are scanned"},
			{"IDK_CATSTOTALS_OTHER_KEY",	KeyEvent.VK_F},
			{"IDS_CATSTOTALS_EXCLUDE",	"Exclude:"},
			{"IDK_CATSTOTALS_EXCLUDE_KEY",	KeyEvent.VK_X},
			{"IDS_CATSTOTALS_APPEAR",	"Totals and Subtotals Appear"},
			{"IDS_CATSTOTALS_ABOVE",	"Above categories to which they apply"},
			{"IDK_CATSTOTALS_ABOVE_KEY",	KeyEvent.VK_V},
			{"IDS_CATSTOTALS_BELOW",	"Below categories to which they apply"},
			{"IDK_CATSTOTALS_BELOW_KEY",	KeyEvent.VK_W},
			{"IDS_CATSTOTALS_HIDECAT",	"(None)"},
			// Icons
			{"IDI_CATSTOTALS_SUBTOTAL_HIDE_IMAGE",   "totals_hid.png"},
			{"IDI_CATSTOTALS_SUBTOTAL_IMAGE",        "totals_c.png"},
			{"IDI_CATSTOTALS_COMPCAT_IMAGE",         "comp_cat.png"},
			{"IDI_CATSTOTALS_COMPCAT_HIDE_IMAGE",    "comp_cat_hid.png"},
			// Apply Part
			{"IDS_CATSTOTALS_APPLY",	"Apply"},
			{"IDK_CATSTOTALS_APPLY_KEY", KeyEvent.VK_A},
			// Alert Messages
			{"ERR_CATSTOTALS_DELETE_MSG",	"Delete {0} items?"},
			{"ERR_EMPTY_SUBTOTALS",	"The grid contains one or more empty subtotals."},
			{"ERR_EMPTY_SUBTOTALS_FORCOMP",	"Cannot create computed category when grid contains one or more empty subtotals"},
			{"ERR_EMPTY_SUBTOTALS_COMPCAT",	"A label must be defined for each subtotal/category."},
			{"ERR_VALUES_SCANNED_MSG",	"Other values found when the data are scanned will not be included in the table."},
			{"ERR_EXCLUDE_AFFECT_MSG",	"{0} computed categories will become invalid. OK to discard them?"},
		
		//  Compute Categories Dialog
			// Title
			{"IDS_DEFINE_COMPCAT_TITLE",	"Define Computed Category"},
			{"IDS_EXPRESS_TAB_TITLE",	"Expression"},
			{"IDS_FORMATS_TAB_TITLE",	"Display Formats"},
			// Expression Tab
			{"IDS_EXPRESS_TAB_COMPCAT_LABEL",	"Label for Computed Category:"},
			{"IDK_EXPRESS_TAB_COMPCAT_LABEL_KEY",	KeyEvent.VK_L},
			{"IDS_EXPRESS_TAB_CAT_LABEL",	"Categories:"},
			{"IDK_EXPRESS_TAB_CAT_LABEL_KEY",	KeyEvent.VK_C},
			{"IDS_EXPRESS_TAB_TOTALS_LABEL",	"Totals and Subtotals:"},
			{"IDK_EXPRESS_TAB_TOTALS_LABEL_KEY",	KeyEvent.VK_T},
			{"IDS_EXPRESS_TAB_EXPRESS_LABEL",	"Expression for Computed Category:"},
			{"IDK_EXPRESS_TAB_EXPRESS_LABEL_KEY",	KeyEvent.VK_E},
			{"IDS_EXPRESS_TAB_OPERATOR",	"Operators"},
			{"IDS_EXPRESS_TAB_HIDE_CAT",	"Hide categories used in expression from table"},
			{"IDK_EXPRESS_TAB_HIDE_CAT_KEY",	KeyEvent.VK_H},
			{"IDI_EXPRESS_TAB_TOTAL_IMAGE",	"total.png"},
			{"IDI_EXPRESS_TAB_OTHER_IMAGE",	"other.png"},
			// Alert messages
			{"ERR_EXPRESS_TAB_MSG",	"The expression is invalid."},
			{"ERR_EXPRESS_TAB_NOEXCLUDED",	"There is at least one excluded category in the expression."},
 			{"ERR_EXPRESS_TAB_NOTQuoted",    "The category value of String variable must be quoted."}, 
			// Format Tab
			{"IDS_FORMAT_TAB_FORMAT_LABEL",	"Display Formats:"},
		// Reset query dialog
		{"IDS_RESET_QUERY_TITLE", "Reset for Custom Tables"},
		{"IDS_ALL_TABS", "All Tabs"},
		{"IDK_ALL_TABS_KEY", KeyEvent.VK_A},
		{"IDS_CURRENT_TAB", "Current Tab"},
		{"IDK_CURRENT_TAB_KEY", KeyEvent.VK_C},
		{"IDS_RESET_QUERY_TEXT", "Would you like to reset all tabs in this window, or reset the current tab only?"},
		// Cancel button
		{"IDS_CANCEL", "Cancel"},
	};

	/**
	 * A slash-separated path with no leading slash and a trailing slash, so an IDI_ value can be
	 * appended directly. For example, this folder plus "title.png" gives
	 * "com/qualara/java_client/ui/dialogs/ctables/res/images/title.png". That form suits
	 * ClassLoader.getResource, which resolves from the classpath root. Class.getResource would
	 * instead read it relative to the calling class's package unless a leading slash were added,
	 * so the way callers resolve the joined path decides whether the icons are found.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/ctables/res/images/";
	
	/**
	 * Static, so icon paths can be built without first loading the bundle through
	 * ResourceBundle.getBundle. It is also independent of locale: whichever bundle variant
	 * supplied the file name, the file is looked up in this one folder, so every variant's IDI_
	 * names must exist there.
	 */
	public static String getImageFolder() {
		// The string is the same on every call and names no file. A wrong image name therefore
		// surfaces only later, when the joined path is resolved and the resource lookup returns
		// null.
		return IMAGES_DIR;
	}
	
    /** (non-Javadoc)
     * @see ListResourceBundle#getContents()
     */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself rather than a copy, so every instance of this bundle
		// hands the same rows to ListResourceBundle. The superclass calls this lazily, on the
		// first key lookup, and copies the rows into a HashMap; after that, the instance does not
		// see later edits to the array. If a key appears twice, its later row wins, because each
		// put replaces the earlier value. A null key or value makes the load throw
		// NullPointerException, and a key that is not a String fails its String cast.
		return contents;
	}
	
	/**
	 * Gives the base name to pass to ResourceBundle.getBundle. For a French locale, getBundle
	 * tries CTablesResBundle_fr_FR, then CTablesResBundle_fr, and falls back through the parent
	 * chain to this class for any key or locale the variants lack. Because the name is taken from
	 * the class object, it stays correct if the class is moved or renamed.
	 */
	public static String getDefaultResourceBundleName(){
		// For this class the result is the dot-separated
		// com.qualara.java_client.ui.dialogs.ctables.res.CTablesResBundle. IMAGES_DIR, by
		// contrast, spells the same package with slashes.
		return CTablesResBundle.class.getName();
	}
	
}
