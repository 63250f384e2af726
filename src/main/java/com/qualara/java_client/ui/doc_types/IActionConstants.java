/*
 * Collects, in one constant interface with no methods, the string keys that name menus, menu
 * items, context-menu items and editor commands. The capitalised top-level menu names come first.
 * The lower-case item keys follow, grouped by menu, and most of their values begin with that
 * menu's lower-case prefix. A closing block copies many of those keys into lower-case fields whose
 * names spell their values. Every field is a compile-time constant, so the compiler copies each
 * value into the classes that use it, and each alias compiles only because it sits below the
 * constant it copies.
 */
package com.qualara.java_client.ui.doc_types;

/**
 * Holds the string keys for menu entries and actions. Each key is identified by its string value,
 * not by the constant's name, so two constants with the same value are the same key.
 */
public interface IActionConstants {

	// Menu top option
	public static final String FILE_ACTION_KEY = "File";
	/**
	 * The top-level values are capitalised words, while item values are lower case, and String
	 * comparison is case-sensitive. "edit".equals(EDIT_ACTION_KEY) is false, and
	 * "edit_undo".startsWith(EDIT_ACTION_KEY) is false as well, because index 0 holds 'e' in one
	 * and 'E' in the other. Tying an item to its top-level menu therefore needs more than a plain
	 * prefix test against these values.
	 */
	public static final String EDIT_ACTION_KEY = "Edit";
	public static final String VIEW_ACTION_KEY = "View";
	public static final String DATA_ACTION_KEY = "Data";
	public static final String TRANSFORM_ACTION_KEY = "Transform";
	public static final String ANALYZE_ACTION_KEY = "Analyze";
	/**
	 * The value is plural while the item value APPLICATION_DIRECT_MARKETING_KEY starts with
	 * singular "application_". Even after lower-casing, "applications" is not a prefix of that
	 * item: both share the first 11 characters, "application", and then index 11 holds 's' in one
	 * and '_' in the other.
	 */
	public static final String APPLICATION_ACTION_KEY = "Applications";
	public static final String GRAPHS_ACTION_KEY = "Graphs";
	public static final String CUSTOM_ACTION_KEY = "Custom";
	public static final String UTILITIES_ACTION_KEY = "Utilities";
	public static final String TOOLS_ACTION_KEY = "Tools";
	public static final String RUN_ACTION_KEY = "Run";
	/**
	 * The value holds a hyphen, while the add-on item values start with "addon_" and have none.
	 * Lower-casing gives "add-ons", which still differs from "addon_applications" at index 3,
	 * where one has '-' and the other 'o'. A prefix test on this value therefore finds none of the
	 * add-on items, whatever the case.
	 */
	public static final String ADD_ONS_ACTION_KEY = "Add-ons";
	/**
	 * The constant name leaves out the ACTION part, but the value follows the same pattern as the
	 * other top-level keys.
	 */
	public static final String EXTENSION_KEY = "Extensions";
	public static final String WINDOW_ACTION_KEY = "Window";
	public static final String HELP_ACTION_KEY = "Help";
	/**
	 * "Insert" and "Format" become "insert" and "format" when lower-cased, and those words do
	 * begin item values such as "insert_page_break" and "format_center". With the values as
	 * written, "Insert".equalsIgnoreCase("insert") is true, while
	 * "insert_page_break".startsWith(INSERT_ACTION_KEY) is false because of the capital letter.
	 */
	public static final String INSERT_ACTION_KEY = "Insert";
	public static final String FORMAT_ACTION_KEY = "Format";

	/**
	 * "file_new" is a prefix of eight other values here. They are the data, syntax and output
	 * keys, the four script keys, and FILE_NEW_QUERY_ACTION_KEY, which sits further down among the
	 * query keys. A startsWith test on this value therefore picks up the query key as well as the
	 * grouped new-document keys.
	 */
	public static final String FILE_NEW_ACTION_KEY = "file_new";
	public static final String FILE_OPEN_ACTION_KEY = "file_open";
	/**
	 * "file_import_data" begins each of the eight FILE_IMPORT_DATA_* format keys below it. It is
	 * not a prefix of any export key, because "file_import" and "file_export" already differ at
	 * index 5, where one has 'i' and the other 'e'.
	 */
	public static final String FILE_IMPORT_DATA_ACTION_KEY = "file_import_data";
	public static final String FILE_OPEN_DATABASE_ACTION_KEY = "file_open_database";
	/**
	 * "file_export" begins twelve other values: the nine FILE_EXPORT_DATA_* keys, the two
	 * FILE_EXPORT_TO_* keys and FILE_EXPORT_OUTPUT_ACTION_KEY. A prefix test on this value reaches
	 * the output export key even though it is declared well away from the data export keys.
	 */
	public static final String FILE_EXPORT_ACTION_KEY = "file_export";
	/**
	 * The two longer info keys further down are "file_working_file_info" and
	 * "file_external_file_info". They end with "file_info" but do not start with it, so
	 * startsWith(FILE_INFO_ACTION_KEY) matches only this key, while endsWith("file_info") matches
	 * all three.
	 */
	public static final String FILE_INFO_ACTION_KEY = "file_info";

	/**
	 * Parent key for the FILE_PER_* entries further down. They share the "file_per" prefix.
	 */
	public static final String FILE_PER_ACTION_KEY = "file_per";
	public static final String FILE_WELCOME_ACTION_KEY = "file_welcome";
	/**
	 * The values end in upper-case letters, so matching these keys is case-sensitive and must keep
	 * that spelling.
	 */
	public static final String FILE_MRUD_ACTION_KEY = "file_MRUD";
	public static final String FILE_MRUF_ACTION_KEY = "file_MRUF";

	public static final String FILE_NEW_DATA_ACTION_KEY = "file_new_data";
	public static final String FILE_NEW_SYNTAX_ACTION_KEY = "file_new_syntax";
	public static final String FILE_NEW_OUTPUT_ACTION_KEY = "file_new_output";
	public static final String FILE_NEW_SCRIPT_ACTION_KEY = "file_new_script";
	/**
	 * The script keys for specific languages extend FILE_NEW_SCRIPT's value with a suffix. Any
	 * prefix test on "file_new_script" matches all four keys.
	 */
	public static final String FILE_NEW_SCRIPT_PYTHON2_ACTION_KEY = "file_new_script_python2";
	public static final String FILE_NEW_SCRIPT_PYTHON3_ACTION_KEY = "file_new_script_python3";
	public static final String FILE_NEW_SCRIPT_BASIC_ACTION_KEY = "file_new_script_basic";

	/**
	 * "file_open_data" is 14 characters long and is a prefix of "file_open_database", which is 18.
	 * startsWith(FILE_OPEN_DATA_ACTION_KEY) is true for FILE_OPEN_DATABASE_ACTION_KEY as well,
	 * although that key is a sibling under "file_open" and not a child of the data key. Only
	 * equals tells the two apart.
	 */
	public static final String FILE_OPEN_DATA_ACTION_KEY = "file_open_data";
	public static final String FILE_OPEN_DIMENSIONS_DATA_ACTION_KEY = "file_open_dimensions_data";
	public static final String FILE_OPEN_SYNTAX_ACTION_KEY = "file_open_syntax";
	public static final String FILE_OPEN_OUTPUT_ACTION_KEY = "file_open_output";
	public static final String FILE_OPEN_SCRIPT_ACTION_KEY = "file_open_script";
	public static final String FILE_OPEN_SMARTREADER_ACTION_KEY = "file_open_smartreader";

	public static final String FILE_IMPORT_DATA_EXCEL_ACTION_KEY = "file_import_data_excel";
	/**
	 * The value ends in "_csv_text", not "_csv". The export key for the same format has the same
	 * suffix.
	 */
	public static final String FILE_IMPORT_DATA_CSV_ACTION_KEY = "file_import_data_csv_text";
	/**
	 * Both this value and FILE_IMPORT_DATA_CSV_ACTION_KEY's "file_import_data_csv_text" end in
	 * "_text", so endsWith("_text") matches both import keys. The two stay distinct under equals.
	 */
	public static final String FILE_IMPORT_DATA_TEXT_ACTION_KEY = "file_import_data_text";
	public static final String FILE_IMPORT_DATA_SAS_ACTION_KEY = "file_import_data_sas";
	public static final String FILE_IMPORT_DATA_STATA_ACTION_KEY = "file_import_data_stata";
	public static final String FILE_IMPORT_DATA_DBASE_ACTION_KEY = "file_import_data_dbase";
	public static final String FILE_IMPORT_DATA_LOTUS_ACTION_KEY = "file_import_data_lotus";
	public static final String FILE_IMPORT_DATA_SYLK_ACTION_KEY = "file_import_data_sylk";

	public static final String FILE_EXPORT_DATA_EXCEL_ACTION_KEY = "file_export_data_excel";
	public static final String FILE_EXPORT_DATA_CSV_ACTION_KEY = "file_export_data_csv_text";
	/**
	 * The import and export lists differ. Export has "tab" and "fixed_text" keys and no plain
	 * "text" key, while import has "text" and no "tab". Swapping "import" for "export" in a value
	 * does not always give an existing key: "file_import_data_text" becomes
	 * "file_export_data_text", which no constant here holds.
	 */
	public static final String FILE_EXPORT_DATA_TAB_ACTION_KEY = "file_export_data_tab";
	/**
	 * The constant name runs FIXED and TEXT together as FIXEDTEXT, while the value separates them
	 * as "fixed_text". The lower-case alias near the end, file_export_data_fixed_text, follows the
	 * value.
	 */
	public static final String FILE_EXPORT_DATA_FIXEDTEXT_ACTION_KEY = "file_export_data_fixed_text";
	public static final String FILE_EXPORT_DATA_SAS_ACTION_KEY = "file_export_data_sas";
	public static final String FILE_EXPORT_DATA_STATA_ACTION_KEY = "file_export_data_stata";
	public static final String FILE_EXPORT_DATA_DBASE_ACTION_KEY = "file_export_data_dbase";
	public static final String FILE_EXPORT_DATA_LOTUS_ACTION_KEY = "file_export_data_lotus";
	public static final String FILE_EXPORT_DATA_SYLK_ACTION_KEY = "file_export_data_sylk";

	/**
	 * The query keys are grouped here but have no parent key of their own in this interface.
	 */
	public static final String FILE_NEW_QUERY_ACTION_KEY = "file_new_query";
	/**
	 * Of the three query keys, only FILE_NEW_QUERY_ACTION_KEY starts with "file_new", so a prefix
	 * test on FILE_NEW_ACTION_KEY reaches it. The edit and run query values start with "file_edit"
	 * and "file_run" and match no other file prefix declared here.
	 */
	public static final String FILE_EDIT_QUERY_ACTION_KEY = "file_edit_query";
	public static final String FILE_RUN_QUERY_ACTION_KEY = "file_run_query";

	public static final String FILE_CLOSE_ACTION_KEY = "file_close";
	/**
	 * "file_save" begins four other values: FILE_SAVE_AS_ACTION_KEY,
	 * FILE_SAVE_AS_WREPORT_ACTION_KEY, FILE_SAVE_ALL_DATA_ACTION_KEY and
	 * FILE_SAVE_WITH_PASSWORD_ACTION_KEY. The last of these is declared further down among the
	 * sign-out keys, but a startsWith test on this value still includes it.
	 */
	public static final String FILE_SAVE_ACTION_KEY = "file_save";
	public static final String FILE_SAVE_AS_ACTION_KEY = "file_save_as";
	/**
	 * "file_save_as" is a prefix of "file_save_as_wreport", so startsWith(FILE_SAVE_AS_ACTION_KEY)
	 * matches both keys. Only equals picks the plain save-as key on its own.
	 */
	public static final String FILE_SAVE_AS_WREPORT_ACTION_KEY = "file_save_as_wreport";
	public static final String FILE_SAVE_ALL_DATA_ACTION_KEY = "file_save_all_data";
	public static final String FILE_EXPORT_TO_DIMENSIONS_ACTION_KEY = "file_export_to_dimensions";
	/**
	 * This value and FILE_OPEN_DATABASE_ACTION_KEY's "file_open_database" both end in "_database",
	 * so endsWith("_database") matches the two. They start with different prefixes, "file_export"
	 * and "file_open".
	 */
	public static final String FILE_EXPORT_TO_DATABASE_ACTION_KEY = "file_export_to_database";
	public static final String FILE_READ_ONLY_DATA_ACTION_KEY = "file_read_only_data";
	public static final String FILE_REVERT_TOSAVED_DATA_ACTION_KEY = "file_revert_tosaved_data";
	public static final String FILE_RENAME_DATASET_ACTION_KEY = "file_rename_dataset";
	public static final String FILE_WORKING_FILE_INFO_ACTION_KEY = "file_working_file_info";
	public static final String FILE_EXTERNAL_FILE_INFO_ACTION_KEY = "file_external_file_info";

	/**
	 * "file_per" is eight characters, and a key such as "file_print" shares only its first six,
	 * "file_p". Index 6 then holds 'e' in one and 'r' in the other, so
	 * startsWith(FILE_PER_ACTION_KEY) is false for the print keys and true for the six FILE_PER_*
	 * sub-keys.
	 */
	public static final String FILE_PER_CONNECT_ACTION_KEY = "file_per_connect";
	public static final String FILE_PER_STORE_ACTION_KEY = "file_per_store";
	public static final String FILE_PER_PUBLISH_ACTION_KEY = "file_per_publish";
	/**
	 * The value is "file_per_addfile" with no underscore between "add" and "file", even though the
	 * constant name has one.
	 */
	public static final String FILE_PER_ADD_FILE_ACTION_KEY = "file_per_addfile";
	public static final String FILE_PER_RETRIEVE_ACTION_KEY = "file_per_retrieve";
	/**
	 * The value ends in "download" alone, even though the constant name ends in DOWNLOAD_FILE.
	 */
	public static final String FILE_PER_DOWNLOAD_FILE_ACTION_KEY = "file_per_download";

	public static final String FILE_CACHE_DATA_ACTION_KEY = "file_cache_data";
	public static final String FILE_STOP_PROCESSOR_ACTION_KEY = "file_stop_processor";
	public static final String FILE_SWITCH_SERVER_ACTION_KEY = "file_switch_server";
	public static final String FILE_PRINT_PREVIEW_ACTION_KEY = "file_print_preview";
	/**
	 * "file_print" is a prefix of "file_print_preview", so startsWith(FILE_PRINT_ACTION_KEY)
	 * matches both. It does not match FILE_PRINT_SETTINGS_ACTION_KEY, whose value begins
	 * "print_settings".
	 */
	public static final String FILE_PRINT_ACTION_KEY = "file_print";
	/**
	 * endsWith("_exit") matches this value and "file_signout_and_exit". equals keeps them apart,
	 * and the "_quit" sign-out key matches neither test.
	 */
	public static final String FILE_EXIT_ACTION_KEY = "file_exit";
	/**
	 * The two sign-out keys differ only in their last word, "exit" or "quit", so they are separate
	 * keys.
	 */
	public static final String FILE_SIGNOUT_AND_EXIT_ACTION_KEY = "file_signout_and_exit";
	public static final String FILE_SIGNOUT_AND_QUIT_ACTION_KEY = "file_signout_and_quit";
	public static final String FILE_SAVE_WITH_PASSWORD_ACTION_KEY = "file_save_with_password";
	public static final String FILE_EXPORT_OUTPUT_ACTION_KEY = "file_export_output";
	public static final String FILE_PAGE_ATTRIBUTES_ACTION_KEY = "file_page_attributes";
	public static final String FILE_PAGE_SETUP_ACTION_KEY = "file_page_setup";
	
	public static final String FILE_SEND_MAIL_ACTION_KEY = "file_send_mail";

	// copy to viewer
	public static final String FILE_COPY_TO_VIEWER_ACTION_KEY = "copy_to_viewer";
	/**
	 * Each key in this group pairs with a clipboard key further down. The two keys share a stem
	 * and differ in the "_to_viewer" or "_to_clipboard" suffix.
	 */
	public static final String FILE_COPY_CHART_TO_VIEWER_ACTION_KEY = "copy_chart_to_viewer";
	/**
	 * startsWith("copy_chart") matches six values: the plain, histogram and dotplot chart keys in
	 * this viewer group and their three "_to_clipboard" counterparts further down.
	 * "copy_chart_to_viewer" is not a prefix of the histogram value, because the "_to_viewer"
	 * suffix comes last.
	 */
	public static final String FILE_COPY_CHART_HISTOGRAM_TO_VIEWER_ACTION_KEY = "copy_chart_histogram_to_viewer";
	public static final String FILE_COPY_CHART_DOTPLOT_TO_VIEWER_ACTION_KEY = "copy_chart_dotplot_to_viewer";
	public static final String FILE_COPY_MAP_TO_VIEWER_ACTION_KEY = "copy_map_to_viewer";
	/**
	 * Replacing "_to_viewer" with "_to_clipboard" in this value gives "copy_model_to_clipboard",
	 * and no constant in this interface holds that string.
	 */
	public static final String FILE_COPY_MODEL_TO_VIEWER_ACTION_KEY = "copy_model_to_viewer";
	/**
	 * endsWith("table_to_viewer") matches seven values in this group: table, fit statistics,
	 * series with outliers, correlations, covariance, forecasted values and scenario definition.
	 * The time-series plot and image keys do not end that way, so the test leaves them out.
	 */
	public static final String FILE_COPY_TABLE_TO_VIEWER_ACTION_KEY = "copy_table_to_viewer";
	public static final String FILE_COPY_FIT_STATISTICS_TABLE_TO_VIEWER_ACTION_KEY = "copy_fit_statistics_table_to_viewer";
	public static final String FILE_COPY_SERIES_WITH_OUTLIERS_TABLE_TO_VIEWER_ACTION_KEY = "copy_series_with_outliers_table_to_viewer";
	public static final String FILE_COPY_CORRELATIONS_TABLE_TO_VIEWER_ACTION_KEY = "copy_correlations_table_to_viewer";
	public static final String FILE_COPY_COVARIANCE_TABLE_TO_VIEWER_ACTION_KEY = "copy_covariance_table_to_viewer";
	public static final String FILE_COPY_TIME_SERIES_PLOT_TO_VIEWER_ACTION_KEY = "copy_time_series_plot_to_viewer";
	public static final String FILE_COPY_FORECASTED_VALUES_TABLE_TO_VIEWER_ACTION_KEY = "copy_forecasted_values_table_to_viewer";
	public static final String FILE_COPY_SCENARIO_DEFINITION_TABLE_TO_VIEWER_ACTION_KEY = "copy_scenario_definition_table_to_viewer";
	public static final String FILE_COPY_IMAGE_TO_VIEWER_ACTION_KEY = "copy_image_to_viewer";

	/**
	 * The value has no "file_" prefix, even though the constant name starts with FILE_.
	 */
	public static final String FILE_PRINT_SETTINGS_ACTION_KEY = "print_settings";

	public static final String EDIT_UNDO_ACTION_KEY = "edit_undo";
	public static final String EDIT_REDO_ACTION_KEY = "edit_redo";
	public static final String EDIT_CUT_ACTION_KEY = "edit_cut";
	/**
	 * "edit_copy" begins seven other values: main, view, auxiliary, the two with_variable keys,
	 * special and objects. EDIT_COPY_OBJECT_ACTION_KEY holds "copy_object" with no "edit_" prefix,
	 * so it is a separate key from the plural "edit_copy_objects" and is missed by this prefix.
	 */
	public static final String EDIT_COPY_ACTION_KEY = "edit_copy";
	/**
	 * "edit_paste" begins four other values: variables, variable_names, after and special.
	 * "edit_paste_variables" is not a prefix of "edit_paste_variable_names". Both share the first
	 * 19 characters, "edit_paste_variable", and then index 19 holds 's' in one and '_' in the
	 * other.
	 */
	public static final String EDIT_PASTE_ACTION_KEY = "edit_paste";
	/**
	 * The value spells out "variables" and "variable_names" in full, while the constant names use
	 * VAR.
	 */
	public static final String EDIT_PASTE_VAR_ACTION_KEY = "edit_paste_variables";
	public static final String EDIT_PASTE_VAR_NAME_ACTION_KEY = "edit_paste_variable_names";
	public static final String EDIT_CLEAR_ACTION_KEY = "edit_clear";

	public static final String EDIT_INSERT_VAR_ACTION_KEY = "edit_insert_variable";
	/**
	 * The value is plural ("cases"), while the variable key beside it is singular.
	 */
	public static final String EDIT_INSERT_CASE_ACTION_KEY = "edit_insert_cases";

	/**
	 * "edit_find" is a prefix of EDIT_FIND_NEXT_ACTION_KEY's "edit_find_next", so a startsWith
	 * test on this value matches both. Only equals separates find from find-next.
	 */
	public static final String EDIT_FIND_ACTION_KEY = "edit_find";
	public static final String EDIT_GOTO_CASE_ACTION_KEY = "edit_goto_case";
	public static final String EDIT_GOTO_VARIABLE_ACTION_KEY = "edit_goto_variable";
	public static final String EDIT_GOTO_IMPUTATION_ACTION_KEY = "edit_goto_imputation";

	public static final String EDIT_OPTIONS_ACTION_KEY = "edit_options";
	public static final String EDIT_SMARTREADER_OPTIONS_ACTION_KEY = "edit_smartreader_options";

	public static final String EDIT_COPY_MAIN_ACTION_KEY = "edit_copy_main";
	public static final String EDIT_COPY_VIEW_ACTION_KEY = "edit_copy_view";
	/**
	 * The value spells "auxiliary" in full, while the constant name uses AUX. A lookup built from
	 * the name's words would produce "edit_copy_aux" and match nothing here.
	 */
	public static final String EDIT_COPY_AUX_ACTION_KEY = "edit_copy_auxiliary";
	public static final String EDIT_COPY_WITH_VARIABLE_NAME_ACTION_KEY = "edit_copy_with_variable_name";
	/**
	 * The context-menu keys CONTEXT_COPY_WITH_VARIABLE_NAME_ACTION_KEY and
	 * CONTEXT_COPY_WITH_VARIABLE_LABEL_ACTION_KEY carry the same tails with a "context_" prefix.
	 * endsWith("copy_with_variable_label") therefore matches this key and its context twin, while
	 * equals keeps all four keys distinct.
	 */
	public static final String EDIT_COPY_WITH_VARIABLE_LABEL_ACTION_KEY = "edit_copy_with_variable_label";
	/**
	 * The value is "edit_font_bold", which has an extra "font" segment compared with the constant
	 * name.
	 */
	public static final String EDIT_BOLD_ACTION_KEY = "edit_font_bold";
	/**
	 * startsWith("edit_color") matches three values: text, cell and dlg. The "edit_color_dlg"
	 * value is also held by CONTEXT_SELECT_TEXT_COLOR_DLG_ACTION_KEY, so that context constant
	 * matches too. SELECT_COLOR_DLG holds "select_color_dialog" and does not.
	 */
	public static final String EDIT_COLOR_TEXT_ACTION_KEY = "edit_color_text";
	/**
	 * The value ends in singular "cell", while the constant name ends in CELLS.
	 */
	public static final String EDIT_COLOR_CELLS_ACTION_KEY = "edit_color_cell";
	/**
	 * CONTEXT_SELECT_TEXT_COLOR_DLG_ACTION_KEY below has this exact value, so the two constants
	 * are one key. Changing either value splits them apart.
	 */
	public static final String EDIT_COLOR_DLG_ACTION_KEY = "edit_color_dlg";
	/**
	 * The value has no "edit_" prefix and matches the "copy_*" pattern of the clipboard keys that
	 * follow.
	 */
	public static final String EDIT_COPY_OBJECT_ACTION_KEY = "copy_object";
	/**
	 * The constant name has no TO_CLIPBOARD part, but the value ends in "_to_clipboard".
	 * endsWith("_to_clipboard") matches thirteen values in this interface, from this chart key
	 * through the time-series plot key. EDIT_COPY_OBJECT_ACTION_KEY's "copy_object" is not among
	 * them.
	 */
	public static final String EDIT_COPY_CHART_ACTION_KEY = "copy_chart_to_clipboard";
	public static final String EDIT_COPY_CHART_HISTOGRAM_ACTION_KEY = "copy_chart_histogram_to_clipboard";
	public static final String EDIT_COPY_CHART_DOTPLOT_ACTION_KEY = "copy_chart_dotplot_to_clipboard";
	/**
	 * The constant name ends in TO_VIEWER, but the value ends in "_to_clipboard". The value
	 * decides which key this is. FILE_COPY_FORECASTED_VALUES_TABLE_TO_VIEWER_ACTION_KEY holds the
	 * viewer key.
	 */
	public static final String EDIT_COPY_FORECASTED_VALUES_TABLE_TO_VIEWER_ACTION_KEY = "copy_forecasted_values_table_to_clipboard";
	/**
	 * The same holds as for the key above: the name says viewer, the value says clipboard.
	 */
	public static final String EDIT_COPY_SCENARIO_DEFINITION_TABLE_TO_VIEWER_ACTION_KEY = "copy_scenario_definition_table_to_clipboard";
	public static final String EDIT_COPY_MAP_ACTION_KEY = "copy_map_to_clipboard";
	public static final String EDIT_COPY_TABLE_ACTION_KEY = "copy_table_to_clipboard";
	public static final String EDIT_COPY_IMAGE_ACTION_KEY = "copy_image_to_clipboard";
	public static final String EDIT_COPY_FIT_STATISTICS_TABLE_ACTION_KEY = "copy_fit_statistics_table_to_clipboard";
	public static final String EDIT_COPY_SERIES_WITH_OUTLIERS_TABLE_ACTION_KEY = "copy_series_with_outliers_table_to_clipboard";
	public static final String EDIT_COPY_CORRELATIONS_TABLE_ACTION_KEY = "copy_correlations_table_to_clipboard";
	public static final String EDIT_COPY_COVARIANCE_TABLE_ACTION_KEY = "copy_covariance_table_to_clipboard";
	/**
	 * endsWith("table_to_clipboard") matches seven values, the same seven table kinds as the
	 * viewer group. This time-series plot value ends in "plot_to_clipboard", so that test leaves
	 * it out along with the chart, histogram, dotplot, map and image clipboard keys.
	 */
	public static final String EDIT_COPY_TIME_SERIES_PLOT_ACTION_KEY = "copy_time_series_plot_to_clipboard";

	public static final String EDIT_DELETE_ACTION_KEY = "edit_delete";
	/**
	 * "edit_select_all" is a prefix of twelve values in the selection group below, from
	 * "edit_select_all_title" to "edit_select_all_unknowns". EDIT_SELECT_ALL_WARNINGS_ACTION_KEY
	 * holds "edit_select_warnings", so startsWith on this value does not reach it.
	 */
	public static final String EDIT_SELECT_ALL_ACTION_KEY = "edit_select_all";
	public static final String EDIT_FIND_NEXT_ACTION_KEY = "edit_find_next";
	public static final String EDIT_REPLACE_ACTION_KEY = "edit_replace";

	// SYNTAX items
	public static final String SYNTAX_SHOW_NAV_PANE = "show_nav_pane";
	/**
	 * The value shortens "error" to "err".
	 */
	public static final String SYNTAX_SHOW_ERROR_REPORT_PANE = "show_err_report_pane";
	/**
	 * These syntax show keys start with "show_" and not "syntax_". A startsWith("syntax_") test
	 * over the syntax group finds neither the four show-pane keys nor the lower-case aliases that
	 * copy them.
	 */
	public static final String SYNTAX_SHOW_LINE_NUMS = "show_line_nums";
	public static final String SYNTAX_SHOW_COMMAND_SPANS = "show_command_spans";
	/**
	 * The constant name joins AUTOCOMPLETE, while the value splits it as "auto_complete".
	 * startsWith("syntax_auto_") matches this value and SYNTAX_AUTO_INDENT_ACTION_KEY's
	 * "syntax_auto_indent".
	 */
	public static final String SYNTAX_AUTOCOMPLETE_ACTION_KEY = "syntax_auto_complete";
	public static final String SYNTAX_COLOR_CODING_ACTION_KEY = "syntax_color_coding";
	/**
	 * "syntax_validation" is a prefix of SYNTAX_VALIDATION_ERRORS_ACTION_KEY's value, so
	 * startsWith matches both. DATA_VALIDATION_ACTION_KEY's "data_validation" is a separate key
	 * with its own prefix.
	 */
	public static final String SYNTAX_VALIDATION_ACTION_KEY = "syntax_validation";
	public static final String SYNTAX_COMMENT_SELECTION_ACTION_KEY = "syntax_comment_selection";
	/**
	 * The value says "toggle", not "insert". The value is what identifies this key.
	 */
	public static final String SYNTAX_INSERT_BREAKPOINT_ACTION_KEY = "syntax_toggle_breakpoint";
	public static final String SYNTAX_CLEAR_ALL_BREAKPOINTS_ACTION_KEY = "syntax_clear_all_breakpoints";
	public static final String SYNTAX_HONOR_BREAKPOINTS_ACTION_KEY = "syntax_honor_breakpoints";
	/**
	 * endsWith("_bookmark") matches six values: previous, next, goto, insert, rename and the
	 * singular clear key. Each of them starts with "syntax_".
	 */
	public static final String SYNTAX_PREVIOUS_BOOKMARK_ACTION_KEY = "syntax_previous_bookmark";
	public static final String SYNTAX_NEXT_BOOKMARK_ACTION_KEY = "syntax_next_bookmark";
	public static final String SYNTAX_GOTO_BOOKMARK_ACTION_KEY = "syntax_goto_bookmark";
	public static final String SYNTAX_INSERT_BOOKMARK_ACTION_KEY = "syntax_insert_bookmark";
	public static final String SYNTAX_RENAME_BOOKMARK_ACTION_KEY = "syntax_rename_bookmark";
	/**
	 * The value is singular "syntax_clear_bookmark", although the constant name says
	 * ALL_BOOKMARKS.
	 */
	public static final String SYNTAX_CLEAR_ALL_BOOKMARKS_ACTION_KEY = "syntax_clear_bookmark";
	public static final String SYNTAX_INDENT_SYNTAX_ACTION_KEY = "syntax_indent_syntax";
	public static final String SYNTAX_LINE_OPERATIONS_ACTION_KEY = "syntax_line_operations";
	public static final String SYNTAX_TRIM_SPACES_ACTION_KEY = "syntax_trim_spaces";
	public static final String SYNTAX_COLUMN_EDITING_ACTION_KEY = "syntax_column_editing";
	/**
	 * "syntax_move_lines" is not a prefix of "syntax_edit_move_lines_up" or
	 * "syntax_edit_move_lines_down", because those carry an "edit_" segment after "syntax_".
	 * endsWith or contains("move_lines") is what links the three.
	 */
	public static final String SYNTAX_MOVE_LINES_ACTION_KEY = "syntax_move_lines";
	public static final String SYNTAX_AUTO_INDENT_ACTION_KEY = "syntax_auto_indent";
	/**
	 * "syntax_indent" is a prefix of "syntax_indent_syntax", so
	 * startsWith(SYNTAX_INDENT_ACTION_KEY) matches SYNTAX_INDENT_SYNTAX_ACTION_KEY as well.
	 * "syntax_auto_indent" and "syntax_outdent" do not share that prefix.
	 */
	public static final String SYNTAX_INDENT_ACTION_KEY = "syntax_indent";
	public static final String SYNTAX_OUTDENT_ACTION_KEY = "syntax_outdent";
	public static final String SYNTAX_VALIDATION_ERRORS_ACTION_KEY = "syntax_validation_errors";
	public static final String SYNTAX_NEXT_ERROR_ACTION_KEY = "syntax_next_error";
	public static final String SYNTAX_PREVIOUS_ERROR_ACTION_KEY = "syntax_previous_error";

	/**
	 * "syntax_edit_" begins twelve values, from join lines to the shortcuts dialog key declared
	 * below. None of the syntax keys above this one contains the "edit_" segment, so that prefix
	 * divides the two groups.
	 */
	public static final String SYNTAX_EDIT_JOIN_LINES_ACTION_KEY = "syntax_edit_join_lines";
	public static final String SYNTAX_EDIT_DUPLICATE_LINES_ACTION_KEY = "syntax_edit_duplicate_lines";
	/**
	 * The value is plural "lines", while the constant name is singular.
	 */
	public static final String SYNTAX_EDIT_DELETE_LINE_ACTION_KEY = "syntax_edit_delete_lines";
	public static final String SYNTAX_EDIT_REMOVE_EMPTY_LINES_ACTION_KEY = "syntax_edit_remove_empty_lines";
	public static final String SYNTAX_EDIT_TOGGLE_COLUMN_EDIT_ACTION_KEY = "syntax_edit_toggle_column_edit";
	public static final String SYNTAX_EDIT_EXIT_COLUMN_EDIT_ACTION_KEY = "syntax_edit_exit_column_edit";
	public static final String SYNTAX_EDIT_MOVE_LINES_UP_ACTION_KEY = "syntax_edit_move_lines_up";
	public static final String SYNTAX_EDIT_MOVE_LINES_DOWN_ACTION_KEY = "syntax_edit_move_lines_down";
	/**
	 * startsWith("syntax_edit_trim_") matches the leading, trailing and both keys.
	 * SYNTAX_TRIM_SPACES_ACTION_KEY holds "syntax_trim_spaces", without "edit_", so the same test
	 * misses it.
	 */
	public static final String SYNTAX_EDIT_TRIM_LEADING_ACTION_KEY = "syntax_edit_trim_leading";
	public static final String SYNTAX_EDIT_TRIM_TRAILING_ACTION_KEY = "syntax_edit_trim_trailing";
	public static final String SYNTAX_EDIT_TRIM_BOTH_ACTION_KEY = "syntax_edit_trim_both";
	/**
	 * This key is separate from SYNTAX_KEYBOARD_SHORTCUTS_ACTION_KEY near the end of the
	 * interface. The values differ, so they are two distinct keys.
	 */
	public static final String SYNTAX_EDIT_KEYBOARD_SHORTCUTS_DLG_ACTION_KEY = "syntax_edit_shortcuts_dialog";

	public static final String EDIT_PASTE_AFTER_ACTION_KEY = "edit_paste_after";
	public static final String EDIT_PASTE_SPECIAL_ACTION_KEY = "edit_paste_special";
	public static final String EDIT_COPY_SPECIAL_ACTION_KEY = "edit_copy_special";
	public static final String EDIT_COPY_OBJECTS_ACTION_KEY = "edit_copy_objects";

	/**
	 * "edit_select" begins sixteen values in total: itself, EDIT_SELECT_ALL_ACTION_KEY declared
	 * further up, last_output, the twelve "edit_select_all_" keys and "edit_select_warnings". Only
	 * equals singles out this bare key.
	 */
	public static final String EDIT_SELECT_ACTION_KEY = "edit_select";
	public static final String EDIT_SELECT_LAST_OUTPUT_ACTION_KEY = "edit_select_last_output";
	public static final String EDIT_SELECT_ALL_TITLE_ACTION_KEY = "edit_select_all_title";
	public static final String EDIT_SELECT_ALL_PAGE_TITLES_ACTION_KEY = "edit_select_all_page_titles";
	public static final String EDIT_SELECT_ALL_PIVOT_TABLES_ACTION_KEY = "edit_select_all_pivot_tables";
	public static final String EDIT_SELECT_ALL_CHARTS_ACTION_KEY = "edit_select_all_charts";
	public static final String EDIT_SELECT_ALL_GRAPHBOARDS_ACTION_KEY = "edit_select_all_graphboards";
	public static final String EDIT_SELECT_ALL_TEXT_ACTION_KEY = "edit_select_all_text";
	/**
	 * The value is "edit_select_warnings", without the "all_" segment that every other key in this
	 * group has.
	 */
	public static final String EDIT_SELECT_ALL_WARNINGS_ACTION_KEY = "edit_select_warnings";
	public static final String EDIT_SELECT_ALL_NOTES_ACTION_KEY = "edit_select_all_notes";
	public static final String EDIT_SELECT_ALL_LOGS_ACTION_KEY = "edit_select_all_logs";
	public static final String EDIT_SELECT_ALL_OTHERS_ACTION_KEY = "edit_select_all_others";
	public static final String EDIT_SELECT_ALL_TREES_ACTION_KEY = "edit_select_all_trees";
	public static final String EDIT_SELECT_ALL_MODELS_ACTION_KEY = "edit_select_all_models";
	public static final String EDIT_SELECT_ALL_UNKNOWNS_ACTION_KEY = "edit_select_all_unknowns";

	/**
	 * "edit_outline" is a prefix of the promote and demote values. The "view_outline_*" keys and
	 * CONTEXT_OUTPUT_PROMOTE_ACTION_KEY's "context_output_promote" are separate keys under other
	 * prefixes.
	 */
	public static final String EDIT_OUTLINE_ACTION_KEY = "edit_outline";
	public static final String EDIT_OUTLINE_PROMOTE_ACTION_KEY = "edit_outline_promote";
	public static final String EDIT_OUTLINE_DEMOTE_ACTION_KEY = "edit_outline_demote";
	/**
	 * "edit_content" is a prefix of the edit, open and activate values, so startsWith matches four
	 * keys including this one.
	 */
	public static final String EDIT_CONTENT_ACTION_KEY = "edit_content";
	public static final String EDIT_CONTENT_EDIT_ACTION_KEY = "edit_content_edit";
	public static final String EDIT_CONTENT_OPEN_ACTION_KEY = "edit_content_open";
	public static final String EDIT_CONTENT_ACTIVATE_ACTION_KEY = "edit_content_activate";
	/**
	 * The value is "edit_convert_table". The LIGHT part of the constant name does not appear in
	 * it.
	 */
	public static final String EDIT_CONVERT_LIGHT_TABLE_ACTION_KEY = "edit_convert_table";

	public static final String VIEW_STATUS_BAR_ACTION_KEY = "view_status_bar";
	public static final String VIEW_TOOLBAR_ACTION_KEY = "view_toolbar";
	public static final String VIEW_CUSTOMIZE_TOOLBAR_ACTION_KEY = "view_customize_toolbar";
	public static final String VIEW_FONTS_ACTION_KEY = "view_fonts";
	public static final String VIEW_CUSTOMIZE_VAR_VIEW_ACTION_KEY = "view_customize_var_view";
	public static final String VIEW_GRID_LINES_ACTION_KEY = "view_grid_lines";
	public static final String VIEW_VALUE_LABELS_ACTION_KEY = "view_value_labels";
	public static final String VIEW_VARIABLES_ACTION_KEY = "view_variables";
	public static final String VIEW_IMPUTATION_ACTION_KEY = "view_imputation";

	/**
	 * endsWith("_look_and_feel") matches this value and ADDON_LOOK_AND_FEEL_ACTION_KEY's. They are
	 * distinct under equals.
	 */
	public static final String VIEW_LOOK_AND_FEEL_ACTION_KEY = "view_look_and_feel";
	/**
	 * This key uses an "addon_" prefix but is grouped with the view keys.
	 */
	public static final String ADDON_LOOK_AND_FEEL_ACTION_KEY = "addon_look_and_feel";
	public static final String VIEW_EXPAND_ACTION_KEY = "view_expand";
	public static final String VIEW_COLLAPSE_ACTION_KEY = "view_collapse";
	/**
	 * The show and hide values end in "_item", which the constant names leave out.
	 */
	public static final String VIEW_SHOW_ACTION_KEY = "view_show_item";
	public static final String VIEW_HIDE_ACTION_KEY = "view_hide_item";
	public static final String VIEW_OUTLINE_SIZE_ACTION_KEY = "view_outline_size";
	/**
	 * These three constants have no VIEW_ prefix in their names, but their values start with
	 * "view_outline_size". A prefix test on VIEW_OUTLINE_SIZE_ACTION_KEY's value therefore matches
	 * all four keys.
	 */
	public static final String OUTLINE_SIZE_SMALL_ACTION_KEY = "view_outline_size_small";
	public static final String OUTLINE_SIZE_MEDIUM_ACTION_KEY = "view_outline_size_medium";
	public static final String OUTLINE_SIZE_LARGE_ACTION_KEY = "view_outline_size_large";
	/**
	 * startsWith("view_outline") matches five values: the size parent, its small, medium and large
	 * children, and this font key. A test on VIEW_OUTLINE_SIZE_ACTION_KEY's value leaves out the
	 * font key.
	 */
	public static final String VIEW_OUTLINE_FONT_ACTION_KEY = "view_outline_font";

	public static final String VIEW_MENU_EDITOR_ACTION_KEY = "view_menu_editor";
	public static final String VIEW_SORT_ACTION_KEY = "view_sort";
	/**
	 * The sort sub-keys start with "sort_by_" rather than "view_sort", so they do not share
	 * VIEW_SORT_ACTION_KEY's value as a prefix.
	 */
	public static final String VIEW_SORT_CONFIDENCE_ACTION_KEY = "sort_by_confidence";
	public static final String VIEW_SORT_SUPPORT_ACTION_KEY = "sort_by_support";
	public static final String VIEW_SORT_LIFT_ACTION_KEY = "sort_by_lift";
	public static final String VIEW_SORT_ANT_SUPPORT_ACTION_KEY = "sort_by_ant_support";
	public static final String VIEW_SORT_DEPLOYABILITY_ACTION_KEY = "sort_by_deployability";
	public static final String VIEW_HIGHLIGHT_ACTION_KEY = "view_highlight";
	/**
	 * The highlight sub-keys drop the "highlight" segment. Their values begin with "view_"
	 * followed by the item.
	 */
	public static final String VIEW_HIGHLIGHT_TOP_MODELS_ACTION_KEY = "view_top_models";
	/**
	 * endsWith("single_series") matches this value and
	 * VIEW_IMPACT_DIAGRAM_SINGLE_SERIES_ACTION_KEY's "view_impact_diagram_single_series".
	 */
	public static final String VIEW_HIGHLIGHT_SINGLE_SERIES_ACTION_KEY = "view_single_series";
	public static final String VIEW_HIGHLIGHT_ALL_SERIES_ACTION_KEY = "view_all_series";
	public static final String VIEW_HIGHLIGHT_MODELS_WITH_NO_INPUTS_ACTION_KEY = "view_models_with_no_inputs";
	public static final String VIEW_HIGHLIGHT_RELATIONS_FOR_SERIES_ACTION_KEY = "view_relations_for_series";
	/**
	 * startsWith("view_impact_diagram") matches six values: single and selected series here, and
	 * the effects, causes, increase and decrease keys below.
	 */
	public static final String VIEW_IMPACT_DIAGRAM_SINGLE_SERIES_ACTION_KEY = "view_impact_diagram_single_series";
	public static final String VIEW_IMPACT_DIAGRAM_SELECTED_SERIES_ACTION_KEY = "view_impact_diagram_selected_series";
	public static final String VIEW_ROOT_CAUSES_ACTION_KEY = "view_root_causes";
	/**
	 * The constants from here to the time-series plot key omit the _ACTION_KEY suffix, but they
	 * hold the same kind of value.
	 */
	public static final String VIEW_IMPACT_DIAGRAM_EFFECTS_OF_SERIES = "view_impact_diagram_effects_of_series";
	public static final String VIEW_IMPACT_DIAGRAM_CAUSES_OF_SERIES = "view_impact_diagram_causes_of_series";
	public static final String VIEW_IMPACT_DIAGRAM_INCREASE_LEVELS = "view_impact_diagram_increase_levels";
	public static final String VIEW_IMPACT_DIAGRAM_DECREASE_LEVELS = "view_impact_diagram_decrease_levels";

	/**
	 * The copy keys for this view do not follow from its value. Dropping "view_" gives
	 * "model_fit_statistics", while the copy values read "copy_fit_statistics_table_to_viewer" and
	 * "…_to_clipboard", with no "model_" and with an extra "_table".
	 */
	public static final String VIEW_MODEL_FIT_STATISTICS = "view_model_fit_statistics";
	public static final String VIEW_SERIES_WITH_OUTLIERS = "view_series_with_outliers";

	public static final String VIEW_FORECASTED_VALUES = "view_forecasted_values";
	public static final String VIEW_SCENARIO_DEFINITION = "view_scenario_definition";
	/**
	 * For this key, swapping "view_" for "copy_" and appending "_to_viewer" gives
	 * "copy_correlations_table_to_viewer", which matches
	 * FILE_COPY_CORRELATIONS_TABLE_TO_VIEWER_ACTION_KEY. The same rule applied to
	 * "view_forecasted_values" gives "copy_forecasted_values_to_viewer", which holds no "_table"
	 * and matches no constant, so such a mapping needs care.
	 */
	public static final String VIEW_CORRELATIONS_TABLE = "view_correlations_table";
	public static final String VIEW_COVARIANCE_TABLE = "view_covariance_table";
	public static final String VIEW_TIME_SERIES_PLOT = "view_time_series_plot";

	public static final String VIEW_ZOOM_ACTION_KEY = "view_zoom";
	/**
	 * The zoom and pan sub-keys have no "view_" prefix, unlike their parent keys
	 * VIEW_ZOOM_ACTION_KEY and VIEW_PAN_ACTION_KEY.
	 */
	public static final String VIEW_ZOOM_IN_ACTION_KEY = "zoom_in";
	public static final String VIEW_ZOOM_OUT_ACTION_KEY = "zoom_out";
	/**
	 * The zoom levels run from 1 to 10, each with its own key. A new level needs a new constant,
	 * because nothing here derives them.
	 */
	public static final String VIEW_ZOOM_LEVEL_1_ACTION_KEY = "zoom_level_1";
	/**
	 * "zoom_level_1" is a prefix of "zoom_level_10", so startsWith(VIEW_ZOOM_LEVEL_1_ACTION_KEY)
	 * matches two keys. Picking a level needs equals, or parsing the text after "zoom_level_",
	 * which gives 1 to 10 for these values.
	 */
	public static final String VIEW_ZOOM_LEVEL_2_ACTION_KEY = "zoom_level_2";
	public static final String VIEW_ZOOM_LEVEL_3_ACTION_KEY = "zoom_level_3";
	public static final String VIEW_ZOOM_LEVEL_4_ACTION_KEY = "zoom_level_4";
	public static final String VIEW_ZOOM_LEVEL_5_ACTION_KEY = "zoom_level_5";
	public static final String VIEW_ZOOM_LEVEL_6_ACTION_KEY = "zoom_level_6";
	public static final String VIEW_ZOOM_LEVEL_7_ACTION_KEY = "zoom_level_7";
	public static final String VIEW_ZOOM_LEVEL_8_ACTION_KEY = "zoom_level_8";
	public static final String VIEW_ZOOM_LEVEL_9_ACTION_KEY = "zoom_level_9";
	/**
	 * In plain string order this value sorts between "zoom_level_1" and "zoom_level_2".
	 * "zoom_level_1" is its prefix, and index 11 compares '1' with '2', so a sorted list runs 1,
	 * 10, 2, … 9 rather than by number.
	 */
	public static final String VIEW_ZOOM_LEVEL_10_ACTION_KEY = "zoom_level_10";

	public static final String VIEW_PAN_ACTION_KEY = "view_pan";
	public static final String VIEW_PAN_LEFT_ACTION_KEY = "pan_left";
	public static final String VIEW_PAN_RIGHT_ACTION_KEY = "pan_right";
	public static final String VIEW_PAN_UP_ACTION_KEY = "pan_up";
	public static final String VIEW_PAN_DOWN_ACTION_KEY = "pan_down";

	public static final String VIEW_SELECT_ACTION_KEY = "view_select";

	/**
	 * "data_define_var_property" is a prefix of DATA_DEFINE_VAR_PROPERTY_MAIN_ACTION_KEY's value,
	 * so startsWith matches both keys.
	 */
	public static final String DATA_DEFINE_VAR_PROPERTY_ACTION_KEY = "data_define_var_property";
	public static final String DATA_ASSIGN_MEASURELEVEL_ACTION_KEY = "data_assign_measurelevel";
	public static final String DATA_DEFINE_VAR_PROPERTY_MAIN_ACTION_KEY = "data_define_var_property_main";
	/**
	 * "data_copy_data" is a shared prefix of this value and "data_copy_dataset". A test on that
	 * shorter string matches both the property key and the dataset key below.
	 */
	public static final String DATA_COPY_DATA_PROPERTY_ACTION_KEY = "data_copy_data_property";
	/**
	 * The value is plural "attributes", while the constant name is singular.
	 */
	public static final String DATA_NEW_CUSTOM_ATTRIBUTE_ACTION_KEY = "data_new_custom_attributes";
	/**
	 * startsWith("data_define_") matches four values: var_property, var_property_main, dates and
	 * mult_resp_sets.
	 */
	public static final String DATA_DEFINE_DATES_ACTION_KEY = "data_define_dates";
	/**
	 * Three related values spell this differently: this key uses "define_mult_resp_sets",
	 * ANALYZE_MULT_RESP_DEF_SETS_ACTION_KEY uses "mult_resp_def_sets", and
	 * ANALYZE_TABLES_MULT_RES_SETS_ACTION_KEY uses "mult_res_sets" without the 'p'. Each is a
	 * separate key.
	 */
	public static final String DATA_DEFINE_MULT_RESP_SETS_ACTION_KEY = "data_define_mult_resp_sets";

	public static final String DATA_IDENTIFY_DUP_CASES_ACTION_KEY = "data_identify_dup_cases";

	public static final String DATA_SORT_CASES_ACTION_KEY = "data_sort_cases";
	public static final String DATA_SORT_VARIABLES_ACTION_KEY = "data_sort_variables";
	public static final String DATA_TRANSPOSE_ACTION_KEY = "data_transpose";
	public static final String DATA_RESTRUCTURE_ACTION_KEY = "data_restructure";
	/**
	 * "data_merge_files" begins four values: add_cases, continue_add_cases, add_vars and
	 * continue_add_vars. The continue keys put "continue" right after "files", so
	 * startsWith("data_merge_files_add_cases") does not reach the continue variant.
	 */
	public static final String DATA_MERGE_FILES_ACTION_KEY = "data_merge_files";
	public static final String DATA_MERGE_FILES_ADD_CASES_ACTION_KEY = "data_merge_files_add_cases";
	/**
	 * The "continue" value puts "continue" before "add_cases"
	 * ("data_merge_files_continue_add_cases"), which is a different order from the constant name.
	 */
	public static final String DATA_MERGE_FILES_ADD_CASES_CONTINUE_ACTION_KEY = "data_merge_files_continue_add_cases";
	public static final String DATA_MERGE_FILES_ADD_VARS_ACTION_KEY = "data_merge_files_add_vars";
	public static final String DATA_MERGE_FILES_ADD_VARS_CONTINUE_ACTION_KEY = "data_merge_files_continue_add_vars";

	public static final String DATA_AGGREGATE_ACTION_KEY = "data_aggregate";
	public static final String DATA_COPY_DATASET_ACTION_KEY = "data_copy_dataset";

	/**
	 * "data_compare_dataset" is a prefix of "data_compare_dataset_continue_gating", so startsWith
	 * matches both. equals separates the gating step.
	 */
	public static final String DATA_COMPARE_DATASET_ACTION_KEY = "data_compare_dataset";
	/**
	 * The value ends in "_continue_gating", a longer string than the constant name suggests.
	 */
	public static final String DATA_COMPARE_DATASET_CONTINUE_ACTION_KEY = "data_compare_dataset_continue_gating";

	public static final String DATA_SPLIT_FILE_ACTION_KEY = "data_split_file";
	public static final String DATA_SELECT_CASES_ACTION_KEY = "data_select_cases";
	public static final String DATA_WEIGHT_CASES_ACTION_KEY = "data_weight_cases";

	/**
	 * startsWith("data_validation") matches this value and the validate, load-rules and
	 * define-rules keys, four in all.
	 */
	public static final String DATA_VALIDATION_ACTION_KEY = "data_validation";
	public static final String DATA_VALIDATION_VALIDATE_DATA_ACTION_KEY = "data_validation_validate_data";
	public static final String DATA_VALIDATION_LOAD_PREDEFINED_RULES_ACTION_KEY = "data_validation_load_predefined_rules";
	public static final String DATA_VALIDATION_DEFINE_RULES_ACTION_KEY = "data_validation_define_rules";

	public static final String DATA_IDENTIFY_UNUSUAL_CASES_ACTION_KEY = "data_identify_unusual_cases";
	/**
	 * "data_ortho" begins the two design keys, generate and display, so startsWith matches three
	 * values including this one.
	 */
	public static final String DATA_ORTHO_ACTION_KEY = "data_ortho";
	public static final String DATA_ORTHO_DESIGN_GENERATE_ACTION_KEY = "data_ortho_design_generate";
	public static final String DATA_ORTHO_DESIGN_DISPLAY_ACTION_KEY = "data_ortho_design_display";

	public static final String TRANSFORM_COMPUTE_VARIABLE_ACTION_KEY = "transform_compute_variable";
	/**
	 * startsWith("transform_recode_") matches the same-variables and different-variables keys.
	 * TRANSFORM_AUTOMATIC_RECODE_ACTION_KEY holds "transform_automatic_recode" and is not matched.
	 */
	public static final String TRANSFORM_RECODE_SAME_VARS_ACTION_KEY = "transform_recode_same_vars";
	public static final String TRANSFORM_RECODE_DIFF_VARS_ACTION_KEY = "transform_recode_diff_vars";
	public static final String TRANSFORM_VISUAL_BINNING_ACTION_KEY = "transform_visual_binning";
	/**
	 * Both this key and TRANSFORM_VISUAL_BINNING_ACTION_KEY start with "transform_visual_binning".
	 * This one adds "_main".
	 */
	public static final String TRANSFORM_VISUAL_BINNING_MAIN_DLG_ACTION_KEY = "transform_visual_binning_main";
	/**
	 * endsWith("_binning") matches this value and "transform_visual_binning". It does not match
	 * "transform_visual_binning_main", which ends in "_main".
	 */
	public static final String TRANSFORM_OPTIMAL_BINNING_ACTION_KEY = "transform_optimal_binning";
	public static final String TRANSFORM_COUNT_VALUES_ACTION_KEY = "transform_count_values";
	public static final String TRANSFORM_RANK_CASES_ACTION_KEY = "transform_rank_cases";
	public static final String TRANSFORM_AUTOMATIC_RECODE_ACTION_KEY = "transform_automatic_recode";

	/**
	 * "transform_prepare_model" begins the load and list values. It is not a prefix of
	 * "transform_prepare_data_for_modeling": after "transform_prepare_", one string continues with
	 * "model" and the other with "data".
	 */
	public static final String TRANSFORM_PREPARE_MODEL_ACTION_KEY = "transform_prepare_model";
	public static final String TRANSFORM_PREPARE_MODEL_LOAD_ACTION_KEY = "transform_prepare_model_load";
	public static final String TRANSFORM_PREPARE_MODEL_LIST_ACTION_KEY = "transform_prepare_model_list";

	public static final String TRANSFORM_DATE_TIME_WIZARD_ACTION_KEY = "transform_date_time_wizard";
	public static final String TRANSFORM_CREATE_TIME_SERIES_ACTION_KEY = "transform_create_time_series";
	public static final String TRANSFORM_SHIFT_VALUES_ACTION_KEY = "transform_shift_values";
	public static final String TRANSFORM_REPLACE_MISSING_VALUES_ACTION_KEY = "transform_replace_missing_values";
	public static final String TRANSFORM_RANDOM_NUMBER_GENERATORS_ACTION_KEY = "transform_random_number_generators";
	public static final String TRANSFORM_RUN_PENDING_TRANSFORMS_ACTION_KEY = "transform_run_pending_transforms";
	/**
	 * This value is a prefix of the backtransform-score value declared below, so startsWith
	 * matches both keys.
	 */
	public static final String TRANSFORM_PREPARE_DATA_FOR_MODELING_ACTION_KEY = "transform_prepare_data_for_modeling";
	/**
	 * The name ends in SCORE_KEY rather than ACTION_KEY, but the value follows the same pattern as
	 * its neighbours.
	 */
	public static final String TRANSFORM_PREPARE_DATA_FOR_MODELING_BACKTRANSFORM_SCORE_KEY = "transform_prepare_data_for_modeling_backtransform_score";

	/**
	 * "analyze_reports" begins five values: codebook, olap, case_summ, summ_rows and summ_cols.
	 */
	public static final String ANALYZE_REPORTS_ACTION_KEY = "analyze_reports";
	public static final String ANALYZE_REPORTS_CODEBOOK_ACTION_KEY = "analyze_reports_codebook";
	public static final String ANALYZE_REPORTS_OLAP_ACTION_KEY = "analyze_reports_olap";
	public static final String ANALYZE_REPORTS_CASE_SUMM_ACTION_KEY = "analyze_reports_case_summ";
	public static final String ANALYZE_REPORTS_SUMM_ROWS_ACTION_KEY = "analyze_reports_summ_rows";
	public static final String ANALYZE_REPORTS_SUMM_COLS_ACTION_KEY = "analyze_reports_summ_cols";

	/**
	 * "analyze_desc_stat" begins seven values: frequency, descriptive, explore, crosstab, ratio,
	 * p_p and q_q.
	 */
	public static final String ANALYZE_DESC_STAT_ACTION_KEY = "analyze_desc_stat";
	public static final String ANALYZE_DESC_STAT_FREQUENCY_ACTION_KEY = "analyze_desc_stat_frequency";
	public static final String ANALYZE_DESC_STAT_DESCRIPTIVE_ACTION_KEY = "analyze_desc_stat_descriptive";
	public static final String ANALYZE_DESC_STAT_EXPLORE_ACTION_KEY = "analyze_desc_stat_explore";
	public static final String ANALYZE_DESC_STAT_CROSSTAB_ACTION_KEY = "analyze_desc_stat_crosstab";
	public static final String ANALYZE_DESC_STAT_RATIO_ACTION_KEY = "analyze_desc_stat_ratio";
	public static final String ANALYZE_DESC_STAT_P_P_ACTION_KEY = "analyze_desc_stat_p_p";
	public static final String ANALYZE_DESC_STAT_Q_Q_ACTION_KEY = "analyze_desc_stat_q_q";

	/**
	 * "analyze_bayesian" begins nine other values, from the one-sample keys to log_linear.
	 */
	public static final String ANALYZE_BAYESIAN_ACTION_KEY = "analyze_bayesian";
	/**
	 * The value has no "normal" segment. The binomial and Poisson keys add the short suffixes
	 * "_bi" and "_po" to the same stem.
	 */
	public static final String ANALYZE_BAYESIAN_ONE_SAMPLE_NORMAL_ACTION_KEY = "analyze_bayesian_one_sample";
	/**
	 * "analyze_bayesian_one_sample" is a prefix of both this value and the Poisson value, so
	 * startsWith on the plain one-sample key matches three keys.
	 */
	public static final String ANALYZE_BAYESIAN_ONE_SAMPLE_BINOMIAL_ACTION_KEY = "analyze_bayesian_one_sample_bi";
	public static final String ANALYZE_BAYESIAN_ONE_SAMPLE_POISSON_ACTION_KEY = "analyze_bayesian_one_sample_po";
	public static final String ANALYZE_BAYESIAN_RELATED_SAMPLE_NORMAL_ACTION_KEY = "analyze_bayesian_related_sample";
	public static final String ANALYZE_BAYESIAN_INDEPT_SAMPLE_NORMAL_ACTION_KEY = "analyze_bayesian_indept_sample";
	/**
	 * The value is cut short at "corre".
	 */
	public static final String ANALYZE_BAYESIAN_PEARSON_CORRE_ACTION_KEY = "analyze_bayesian_pearson_corre";
	public static final String ANALYZE_BAYESIAN_UNIVARIATE_REGRESSION_ACTION_KEY = "analyze_bayesian_univariate_regression";
	public static final String ANALYZE_BAYESIAN_ONEWAY_ANOVA_ACTION_KEY = "analyze_bayesian_oneway_anova";
	/**
	 * This value splits "log_linear" with an underscore, while ANALYZE_LOGLINEAR_ACTION_KEY and
	 * its sub-keys use "loglinear". contains("loglinear") therefore finds the latter group but not
	 * this key.
	 */
	public static final String ANALYZE_BAYESIAN_LOG_LINEAR_ACTION_KEY = "analyze_bayesian_log_linear";

	/**
	 * "analyze_tables" begins three values: cust_tables, cust_tables_alert and mult_res_sets.
	 * "analyze_tables_cust_tables" is itself a prefix of the alert value.
	 */
	public static final String ANALYZE_TABLES_ACTION_KEY = "analyze_tables";
	public static final String ANALYZE_TABLES_CUST_TABLES_ACTION_KEY = "analyze_tables_cust_tables";
	public static final String ANALYZE_TABLES_CUST_TABLES_ALERT_ACTION_KEY = "analyze_tables_cust_tables_alert";
	public static final String ANALYZE_TABLES_MULT_RES_SETS_ACTION_KEY = "analyze_tables_mult_res_sets";

	/**
	 * "analyze_comp_means" begins five values: means, one_ttest, indep_ttest, paired_ttest and
	 * one_anova. endsWith("_ttest") selects the three t-test keys.
	 */
	public static final String ANALYZE_COMP_MEANS_ACTION_KEY = "analyze_comp_means";
	public static final String ANALYZE_COMP_MEANS_MEANS_ACTION_KEY = "analyze_comp_means_means";
	public static final String ANALYZE_COMP_MEANS_ONE_TTEST_ACTION_KEY = "analyze_comp_means_one_ttest";
	public static final String ANALYZE_COMP_MEANS_INDEP_TTEST_ACTION_KEY = "analyze_comp_means_indep_ttest";
	public static final String ANALYZE_COMP_MEANS_PAIRED_TTEST_ACTION_KEY = "analyze_comp_means_paired_ttest";
	public static final String ANALYZE_COMP_MEANS_ONE_ANOVA_ACTION_KEY = "analyze_comp_means_one_anova";

	/**
	 * "analyze_gen_linear" begins five values. It is not a prefix of
	 * "analyze_generalized_linear_model": both share "analyze_gen", and then one has '_' and the
	 * other 'e'.
	 */
	public static final String ANALYZE_GEN_LINEAR_ACTION_KEY = "analyze_gen_linear";
	public static final String ANALYZE_GEN_LINEAR_UNIVARIATE_ACTION_KEY = "analyze_gen_linear_univariate";
	public static final String ANALYZE_GEN_LINEAR_MULTIVARIATE_ACTION_KEY = "analyze_gen_linear_multivariate";
	public static final String ANALYZE_GEN_LINEAR_REP_MEASURES_ACTION_KEY = "analyze_gen_linear_rep_measures";
	/**
	 * "analyze_gen_linear_rep_measures" is a prefix of the "_define" value, so startsWith on the
	 * repeated-measures key matches both.
	 */
	public static final String ANALYZE_GEN_LINEAR_REP_MEASURES_DEFINE_ACTION_KEY = "analyze_gen_linear_rep_measures_define";
	public static final String ANALYZE_GEN_LINEAR_VAR_COMPONENTS_ACTION_KEY = "analyze_gen_linear_var_components";

	public static final String ANALYZE_GENERALIZED_LINEAR_MODEL_ACTION_KEY = "analyze_generalized_linear_model";
	public static final String ANALYZE_GENERALIZED_LINEAR_MODEL_GLM_ACTION_KEY = "analyze_generalized_linear_model_glm";
	public static final String ANALYZE_GENERALIZED_LINEAR_MODEL_GEE_ACTION_KEY = "analyze_generalized_linear_model_gee";
	/**
	 * "analyze_mixed" is a prefix of "analyze_mixed_linear", so startsWith matches both.
	 */
	public static final String ANALYZE_MIXED_ACTION_KEY = "analyze_mixed";
	public static final String ANALYZE_MIXED_LINEAR_ACTION_KEY = "analyze_mixed_linear";
	public static final String ANALYZE_CORRELATE_ACTION_KEY = "analyze_correlate";
	public static final String ANALYZE_CORRELATE_BIVARIATE_ACTION_KEY = "analyze_correlate_bivariate";
	public static final String ANALYZE_CORRELATE_PARTIAL_ACTION_KEY = "analyze_correlate_partial";
	public static final String ANALYZE_CORRELATE_DISTANCES_ACTION_KEY = "analyze_correlate_distances";
	/**
	 * "analyze_regression" begins eleven values, from linear to optimal_scaling.
	 */
	public static final String ANALYZE_REGRESSION_ACTION_KEY = "analyze_regression";
	public static final String ANALYZE_REGRESSION_LINEAR_ACTION_KEY = "analyze_regression_linear";
	public static final String ANALYZE_REGRESSION_CURVE_ESTIM_ACTION_KEY = "analyze_regression_curve_estim";
	public static final String ANALYZE_REGRESSION_PARTIAL_LEAST_SQUARES_ACTION_KEY = "analyze_regression_partial_least_squares";
	public static final String ANALYZE_REGRESSION_BINARY_LOGIST_ACTION_KEY = "analyze_regression_binary_logist";
	public static final String ANALYZE_REGRESSION_MULTI_LOGIST_ACTION_KEY = "analyze_regression_multi_logist";
	public static final String ANALYZE_REGRESSION_ORDINAL_ACTION_KEY = "analyze_regression_ordinal";
	public static final String ANALYZE_REGRESSION_PROBIT_ACTION_KEY = "analyze_regression_probit";
	public static final String ANALYZE_REGRESSION_NONLINEAR_ACTION_KEY = "analyze_regression_nonlinear";
	/**
	 * The value ends in "_weight", without the "estim" that the constant name contains.
	 */
	public static final String ANALYZE_REGRESSION_WEIGHT_ESTIM_ACTION_KEY = "analyze_regression_weight";
	/**
	 * endsWith("least_squares") matches this value and "analyze_regression_partial_least_squares".
	 * startsWith(ANALYZE_REGRESSION_LEAST_SQUARES_ACTION_KEY) matches only this one.
	 */
	public static final String ANALYZE_REGRESSION_LEAST_SQUARES_ACTION_KEY = "analyze_regression_least_squares";
	public static final String ANALYZE_REGRESSION_OPTIMAL_SCALING_ACTION_KEY = "analyze_regression_optimal_scaling";
	public static final String ANALYZE_LOGLINEAR_ACTION_KEY = "analyze_loglinear";
	public static final String ANALYZE_LOGLINEAR_GENERAL_ACTION_KEY = "analyze_loglinear_general";
	public static final String ANALYZE_LOGLINEAR_LOGIT_ACTION_KEY = "analyze_loglinear_logit";
	public static final String ANALYZE_LOGLINEAR_MODEL_SEL_ACTION_KEY = "analyze_loglinear_model_sel";
	public static final String ANALYZE_NNET_ACTION_KEY = "analyze_neural_networks";
	/**
	 * The neural-network values spell out the method names in full, while the constant names use
	 * MLP and RBF.
	 */
	public static final String ANALYZE_NNET_MLP_ACTION_KEY = "analyze_neural_networks_multilayer_perceptron";
	public static final String ANALYZE_NNET_RBF_ACTION_KEY = "analyze_neural_networks_radial_basis_function";
	/**
	 * "analyze_classify" begins seven values. "analyze_classify_tree" is a prefix of
	 * "analyze_classify_tree_alert", so startsWith on the tree key matches both.
	 */
	public static final String ANALYZE_CLASSIFY_ACTION_KEY = "analyze_classify";
	public static final String ANALYZE_CLASSIFY_TWO_CLUSTER_ACTION_KEY = "analyze_classify_two_cluster";
	public static final String ANALYZE_CLASSIFY_K_CLUSTER_ACTION_KEY = "analyze_classify_k_cluster";
	public static final String ANALYZE_CLASSIFY_HIER_CLUSTER_ACTION_KEY = "analyze_classify_hier_cluster";
	public static final String ANALYZE_CLASSIFY_TREE_ACTION_KEY = "analyze_classify_tree";
	public static final String ANALYZE_CLASSIFY_TREE_ALERT_ACTION_KEY = "analyze_classify_tree_alert";
	public static final String ANALYZE_CLASSIFY_DISCRIMINANT_ACTION_KEY = "analyze_classify_discriminant";
	public static final String ANALYZE_CLASSIFY_NEAREST_NEIGHBOR_ACTION_KEY = "analyze_classify_nearest_neighbor";
	/**
	 * "analyze_data_reduction" begins six values. The opt_scaling value is itself a prefix of the
	 * three optimal-scaling method keys. MULT_CORRESP_ACTION_KEY, CATP_ACTION_KEY and
	 * NONL_CANON_CORR_ACTION_KEY near the end use different values and are separate keys.
	 */
	public static final String ANALYZE_DATA_REDUCTION_ACTION_KEY = "analyze_data_reduction";
	public static final String ANALYZE_DATA_REDUCTION_FACTOR_ACTION_KEY = "analyze_data_reduction_factor";
	public static final String ANALYZE_DATA_REDUCTION_CORR_ANALYSIS_ACTION_KEY = "analyze_data_reduction_corr_analysis";
	public static final String ANALYZE_DATA_REDUCTION_OPT_SCALING_ACTION_KEY = "analyze_data_reduction_opt_scaling";
	/**
	 * The value shortens "multiple_corres" to "multi_corres".
	 */
	public static final String ANALYZE_DATA_REDUCTION_OPT_SCALING_MULTIPLE_CORRES_ACTION_KEY = "analyze_data_reduction_opt_scaling_multi_corres";
	public static final String ANALYZE_DATA_REDUCTION_OPT_SCALING_CAT_PRINCIPAL_ACTION_KEY = "analyze_data_reduction_opt_scaling_cat_principal";
	public static final String ANALYZE_DATA_REDUCTION_OPT_SCALING_NONLINEAR_CAN_ACTION_KEY = "analyze_data_reduction_opt_scaling_nonlinear_can";
	/**
	 * "analyze_scale" begins ten values. startsWith("analyze_scale_mult_") narrows that to six:
	 * unfolding, proxscal, alscal and the three mult_matr keys.
	 */
	public static final String ANALYZE_SCALE_ACTION_KEY = "analyze_scale";
	public static final String ANALYZE_SCALE_REL_ANALYSIS_ACTION_KEY = "analyze_scale_rel_analysis";
	public static final String ANALYZE_SCALE_MULT_UNFOLDING_ACTION_KEY = "analyze_scale_mult_unfolding";
	public static final String ANALYZE_SCALE_MULT_PROXSCAL_ACTION_KEY = "analyze_scale_mult_proxscal";
	public static final String ANALYZE_SCALE_MULT_ALSCAL_ACTION_KEY = "analyze_scale_mult_alscal";
	public static final String ANALYZE_SCALE_CREATE_PROX_FROM_DATA_ACTION_KEY = "analyze_scale_create_prox_from_data";
	public static final String ANALYZE_SCALE_ONE_MATR_PROX_IN_MATRICES_ACTION_KEY = "analyze_scale_one_matr_prox_in_matrices";
	public static final String ANALYZE_SCALE_ONE_MATR_PROX_IN_ONE_COL_ACTION_KEY = "analyze_scale_one_matr_prox_in_one_col";
	public static final String ANALYZE_SCALE_MULT_MATR_PROX_IN_MATRICES_ACTION_KEY = "analyze_scale_mult_matr_prox_in_matrices";
	public static final String ANALYZE_SCALE_MULT_MATR_PROX_IN_COLS_ACTION_KEY = "analyze_scale_mult_matr_prox_in_cols";
	public static final String ANALYZE_SCALE_MULT_MATR_PROX_IN_ONE_COL_ACTION_KEY = "analyze_scale_mult_matr_prox_in_one_col";
	/**
	 * "analyze_nonparam_tests" begins nine values: the legacy dialog and eight test keys.
	 */
	public static final String ANALYZE_NONPARAM_TESTS_ACTION_KEY = "analyze_nonparam_tests";
	/**
	 * The value ends in "_legacy_dialog", which the constant name does not have.
	 */
	public static final String ANALYZE_NONPARAM_TESTS_LEGACY_ACTION_KEY = "analyze_nonparam_tests_legacy_dialog";
	public static final String ANALYZE_NONPARAM_TESTS_CHI_SQUARE_ACTION_KEY = "analyze_nonparam_tests_chi_square";
	public static final String ANALYZE_NONPARAM_TESTS_BINOMIAL_ACTION_KEY = "analyze_nonparam_tests_binomial";
	public static final String ANALYZE_NONPARAM_TESTS_RUNS_ACTION_KEY = "analyze_nonparam_tests_runs";
	public static final String ANALYZE_NONPARAM_TESTS_1_KS_ACTION_KEY = "analyze_nonparam_tests_1_ks";
	public static final String ANALYZE_NONPARAM_TESTS_2_INDEP_ACTION_KEY = "analyze_nonparam_tests_2_indep";
	public static final String ANALYZE_NONPARAM_TESTS_K_INDEP_ACTION_KEY = "analyze_nonparam_tests_k_indep";
	public static final String ANALYZE_NONPARAM_TESTS_2_RELAT_ACTION_KEY = "analyze_nonparam_tests_2_relat";
	public static final String ANALYZE_NONPARAM_TESTS_K_RELAT_ACTION_KEY = "analyze_nonparam_tests_k_relat";
	/**
	 * "analyze_time_series" begins ten values. One of them is ANALYZE_TSE_ACTION_KEY's
	 * "analyze_time_series_exploration", declared well below. "analyze_ts_apply_gating_dialog"
	 * does not start with this value.
	 */
	public static final String ANALYZE_TIME_SERIES_ACTION_KEY = "analyze_time_series";
	public static final String ANALYZE_TIME_SERIES_ALERT_ACTION_KEY = "analyze_time_series_alert";
	public static final String ANALYZE_TIME_SERIES_CREATE_MODELS_ACTION_KEY = "analyze_time_series_create_models";
	public static final String ANALYZE_TIME_SERIES_APPLY_MODELS_ACTION_KEY = "analyze_time_series_apply_models";
	public static final String ANALYZE_TIME_SERIES_SEASONAL_DECOMP_ACTION_KEY = "analyze_time_series_seasonal_decomp";
	public static final String ANALYZE_TIME_SERIES_SPECTRAL_ACTION_KEY = "analyze_time_series_spectral";
	public static final String ANALYZE_TIME_SERIES_SEQUENCE_ACTION_KEY = "analyze_time_series_sequence";
	/**
	 * The value is "autocorrelatios", not "autocorrelations". Any code or resource that looks up
	 * this key must use the value exactly as written.
	 */
	public static final String ANALYZE_TIME_SERIES_AUTOCORRELATIONS_ACTION_KEY = "analyze_time_series_autocorrelatios";
	public static final String ANALYZE_TIME_SERIES_CROSS_CORRELATIONS_ACTION_KEY = "analyze_time_series_cross_correlations";
	/**
	 * The constant name and the value spell "exploration" differently. Only the value counts for
	 * matching.
	 */
	public static final String ANALYZE_TIME_SERIES_LEGACY_EXPLOERATION_ACTION_KEY = "analyze_time_series_legacy_exploration";
	/**
	 * "analyze_survival" begins five values: life_tables, kaplan_meier, cox_reg, cox_time_cov and
	 * cox_reg_time_cov.
	 */
	public static final String ANALYZE_SURVIVAL_ACTION_KEY = "analyze_survival";
	public static final String ANALYZE_SURVIVAL_LIFE_TABLES_ACTION_KEY = "analyze_survival_life_tables";
	public static final String ANALYZE_SURVIVAL_KAPLAN_MEIER_ACTION_KEY = "analyze_survival_kaplan_meier";
	/**
	 * "analyze_survival_cox_reg" is a prefix of "analyze_survival_cox_reg_time_cov", so
	 * startsWith(ANALYZE_SURVIVAL_COX_REG_ACTION_KEY) matches two keys. It does not match
	 * "analyze_survival_cox_time_cov".
	 */
	public static final String ANALYZE_SURVIVAL_COX_REG_ACTION_KEY = "analyze_survival_cox_reg";
	/**
	 * This key and ANALYZE_SURVIVAL_COX_REG_TIME_COV_ACTION_KEY on the next line have different
	 * values, so they are separate keys.
	 */
	public static final String ANALYZE_SURVIVAL_COX_TIME_COV_ACTION_KEY = "analyze_survival_cox_time_cov";
	public static final String ANALYZE_SURVIVAL_COX_REG_TIME_COV_ACTION_KEY = "analyze_survival_cox_reg_time_cov";
	/**
	 * "analyze_mult_resp" begins the def_sets, frequency and crosstabs values.
	 */
	public static final String ANALYZE_MULT_RESP_ACTION_KEY = "analyze_mult_resp";
	public static final String ANALYZE_MULT_RESP_DEF_SETS_ACTION_KEY = "analyze_mult_resp_def_sets";
	public static final String ANALYZE_MULT_RESP_FREQUENCY_ACTION_KEY = "analyze_mult_resp_frequency";
	public static final String ANALYZE_MULT_RESP_CROSSTABS_ACTION_KEY = "analyze_mult_resp_crosstabs";
	public static final String ANALYZE_MISSING_VAL_ACTION_KEY = "analyze_missing_val";
	/**
	 * The MI constants use "multiple_imputation" in full in their values.
	 */
	public static final String ANALYZE_MI_ACTION_KEY = "analyze_multiple_imputation";
	public static final String ANALYZE_MI_ANALYZE_PATTERNS_ACTION_KEY = "analyze_multiple_imputation_analyze_patterns";
	public static final String ANALYZE_MI_IMPUTE_MISSING_DATA_ACTION_KEY = "analyze_multiple_imputation_impute_missing_data";
	/**
	 * "analyze_complex_samples" begins eighteen values, including the two CS coxreg keys, whose
	 * values spell the prefix out.
	 */
	public static final String ANALYZE_COMPLEX_SAMPLES_ACTION_KEY = "analyze_complex_samples";
	public static final String ANALYZE_COMPLEX_SAMPLES_SEL_ACTION_KEY = "analyze_complex_samples_sel";
	public static final String ANALYZE_COMPLEX_SAMPLES_PREPARE_ACTION_KEY = "analyze_complex_samples_prepare";
	public static final String ANALYZE_COMPLEX_SAMPLES_FREQUENCY_ACTION_KEY = "analyze_complex_samples_frequency";
	public static final String ANALYZE_COMPLEX_SAMPLES_DESC_ACTION_KEY = "analyze_complex_samples_desc";
	public static final String ANALYZE_COMPLEX_SAMPLES_CROSSTABS_ACTION_KEY = "analyze_complex_samples_crosstabs";
	public static final String ANALYZE_COMPLEX_SAMPLES_RATIOS_ACTION_KEY = "analyze_complex_samples_ratios";
	public static final String ANALYZE_COMPLEX_SAMPLES_GEN_LINEAR_ACTION_KEY = "analyze_complex_samples_gen_linear";
	public static final String ANALYZE_COMPLEX_SAMPLES_LOGIT_REGR_ACTION_KEY = "analyze_complex_samples_logit_regr";
	/**
	 * "analyze_complex_samples_frequency" is a prefix of this "_main" value. The same holds for
	 * desc and desc_main, for ratios and ratios_main, and for the logit, ordinal and coxreg pairs.
	 * startsWith on a non-main key therefore also matches its main key.
	 */
	public static final String ANALYZE_COMPLEX_SAMPLES_FREQUENCY_MAIN_ACTION_KEY = "analyze_complex_samples_frequency_main";
	public static final String ANALYZE_COMPLEX_SAMPLES_DESC_MAIN_ACTION_KEY = "analyze_complex_samples_desc_main";
	/**
	 * The value uses singular "crosstab_main", while the non-main key uses "crosstabs".
	 */
	public static final String ANALYZE_COMPLEX_SAMPLES_CROSSTABS_MAIN_ACTION_KEY = "analyze_complex_samples_crosstab_main";
	public static final String ANALYZE_COMPLEX_SAMPLES_RATIOS_MAIN_ACTION_KEY = "analyze_complex_samples_ratios_main";
	/**
	 * This main value uses "glm", while the matching non-main key above,
	 * ANALYZE_COMPLEX_SAMPLES_GEN_LINEAR_ACTION_KEY, uses "gen_linear". Appending "_main" to that
	 * value gives a string no constant here holds.
	 */
	public static final String ANALYZE_COMPLEX_SAMPLES_GLM_MAIN_ACTION_KEY = "analyze_complex_samples_glm_main";
	public static final String ANALYZE_COMPLEX_SAMPLES_LOGIT_REGR_MAIN_ACTION_KEY = "analyze_complex_samples_logit_regr_main";
	public static final String ANALYZE_COMPLEX_SAMPLES_ORDINAL_REGR_ACTION_KEY = "analyze_complex_samples_ordinal_regr";
	public static final String ANALYZE_COMPLEX_SAMPLES_ORDINAL_REGR_MAIN_ACTION_KEY = "analyze_complex_samples_ordinal_regr_main";
	/**
	 * The constant names use the CS abbreviation, but the values spell out "complex_samples".
	 */
	public static final String ANALYZE_CS_COXREG_ACTION_KEY = "analyze_complex_samples_coxreg";
	public static final String ANALYZE_CS_COXREG_MAIN_ACTION_KEY = "analyze_complex_samples_coxreg_main";
	/**
	 * "analyze_quality_control" is not a prefix of the "analyze_qlty_cont_*" values. The strings
	 * diverge at index 9, where one has 'u' and the other 'l'.
	 */
	public static final String ANALYZE_QUALITY_CONTROL_ACTION_KEY = "analyze_quality_control";
	/**
	 * The value has a double underscore in "qlty_cont__pareto". The Pareto sub-keys that follow
	 * use a single underscore, so they do not start with this value.
	 */
	public static final String ANALYZE_QLTY_CONT_PARETO_ACTION_KEY = "analyze_qlty_cont__pareto";
	public static final String ANALYZE_QLTY_CONT_PARETO_SIMPLE_GROUP_OF_CASES_ACTION_KEY = "analyze_qlty_cont_pareto_simple_group_of_cases";
	public static final String ANALYZE_QLTY_CONT_PARETO_SIMPLE_SUMS_OF_SEPARATE_VAR_ACTION_KEY = "analyze_qlty_cont_pareto_simple_sums_of_separate_var";
	public static final String ANALYZE_QLTY_CONT_PARETO_SIMPLE_INDIVIDUAL_CASES_ACTION_KEY = "analyze_qlty_cont_pareto_simple_individual_cases";
	public static final String ANALYZE_QLTY_CONT_PARETO_STACKED_GROUP_OF_CASES_ACTION_KEY = "analyze_qlty_cont_pareto_stacked_group_of_cases";
	public static final String ANALYZE_QLTY_CONT_PARETO_STACKED_SUMS_OF_SEPARATE_VAR_ACTION_KEY = "analyze_qlty_cont_pareto_stacked_sums_of_separate_var";
	public static final String ANALYZE_QLTY_CONT_PARETO_STACKED_INDIVIDUAL_CASES_ACTION_KEY = "analyze_qlty_cont_pareto_stacked_individual_cases";
	public static final String ANALYZE_QLTY_CONT_PROCESS_CAPABILITY_ACTION_KEY = "analyze_qlty_cont_process_capability";
	/**
	 * "analyze_qlty_cont_control" begins seven control-chart values. endsWith("_cases_are_units")
	 * narrows them to the xbar, pnp and cu unit keys.
	 */
	public static final String ANALYZE_QLTY_CONT_CONTROL_ACTION_KEY = "analyze_qlty_cont_control";
	/**
	 * The control-chart sub-keys omit the _ACTION_KEY suffix.
	 */
	public static final String ANALYZE_QLTY_CONT_CONTROL_XBAR_CASES_ARE_UNITS = "analyze_qlty_cont_control_xbar_cases_are_units";
	public static final String ANALYZE_QLTY_CONT_CONTROL_XBAR_CASES_ARE_SUBGROUPS = "analyze_qlty_cont_control_xbar_cases_are_subgroups";
	public static final String ANALYZE_QLTY_CONT_CONTROL_INDIVIDUALS_AND_MOVING_RANGE = "analyze_qlty_cont_control_individuals_and_moving_range";
	public static final String ANALYZE_QLTY_CONT_CONTROL_PNP_CASES_ARE_UNITS = "analyze_qlty_cont_control_pnp_cases_are_units";
	public static final String ANALYZE_QLTY_CONT_CONTROL_PNP_CASES_ARE_SUBGROUPS = "analyze_qlty_cont_control_pnp_cases_are_subgroups";
	public static final String ANALYZE_QLTY_CONT_CONTROL_CU_CASES_ARE_UNITS = "analyze_qlty_cont_control_cu_cases_are_units";
	public static final String ANALYZE_QLTY_CONT_CONTROL_CU_CASES_ARE_SUBGROUPS = "analyze_qlty_cont_control_cu_cases_are_subgroups";
	public static final String ANALYZE_ROC_CURVE_ACTION_KEY = "analyze_roc_curve";
	/**
	 * The gating keys end in "_gating_dialog".
	 */
	public static final String ANALYZE_SIMULATION_GATING_ACTION_KEY = "analyze_simulation_gating_dialog";
	public static final String ANALYZE_TCM_MODEL_GATING_ACTION_KEY = "analyze_tcm_model_gating_dialog";
	public static final String ANALYZE_TS_APPLY_GATING_ACTION_KEY = "analyze_ts_apply_gating_dialog";
	/**
	 * endsWith("_dialog") matches this value, but endsWith("_gating_dialog") does not. The first
	 * test also matches the legacy nonparametric key and the four Monte Carlo keys below.
	 */
	public static final String ANALYZE_TCM_FORECASTING_DLG_ACTION_KEY = "analyze_tcm_forecasting_dialog";
	public static final String ANALYZE_TCM_SCENARIOS_DLG_ACTION_KEY = "analyze_tcm_scenarios_dialog";
	public static final String ANALYZE_TSE_ACTION_KEY = "analyze_time_series_exploration";
	/**
	 * These Monte Carlo constants are named ANALYZE_, but their values start with "utilities_". A
	 * lookup grouped by value prefix files them under utilities.
	 */
	public static final String ANALYZE_MONTE_CARLO_SIMULATION_ACTION_KEY = "utilities_monte_carlo_simulation_dialog";
	public static final String ANALYZE_MONTE_CARLO_SIMULATION_MODEL_ACTION_KEY = "utilities_monte_carlo_simulation_model_dialog";
	public static final String ANALYZE_MONTE_CARLO_SIMULATION_CREATE_DATA_ACTION_KEY = "utilities_monte_carlo_simulation_create_data_dialog";
	public static final String ANALYZE_MONTE_CARLO_SIMULATION_SIMPLE_MODEL_ACTION_KEY = "utilities_monte_carlo_simulation_simple_model_dialog";
	/**
	 * "analyze_rfm" begins the customer and transaction values.
	 * APPLICATION_DIRECT_MARKETING_RFM_KEY's value contains "rfm" but starts with "application_".
	 */
	public static final String ANALYZE_RFM_ACTION_KEY = "analyze_rfm";
	public static final String ANALYZE_RFM_CUSTOMER_ACTION_KEY = "analyze_rfm_customer";
	public static final String ANALYZE_RFM_TRANSACTION_ACTION_KEY = "analyze_rfm_transaction";
	public static final String ANALYZE_SPATIAL_TEMPORAL_ACTION_KEY = "analyze_spatial_temporal";
	/**
	 * The constant name shortens to PREP, while the value spells "preparation".
	 */
	public static final String ANALYZE_STEM_DATA_PREP_ACTION_KEY = "analyze_stem_data_preparation";
	/**
	 * The value spells out "temporal_causal_modeling_model", while the name uses TCM. Other TCM
	 * keys above use the short "tcm" form in their values.
	 */
	public static final String ANALYZE_TCM_ACTION_KEY = "analyze_temporal_causal_modeling_model";
	/**
	 * The name ends in _KEY without ACTION.
	 */
	public static final String ANALYZE_AMOS_KEY = "analyze_amos";

	/**
	 * "application_direct_marketing" is a prefix of
	 * "application_direct_marketing_rfm_data_format", so startsWith matches both.
	 */
	public static final String APPLICATION_DIRECT_MARKETING_KEY = "application_direct_marketing";
	/**
	 * The value ends in "_rfm_data_format", which is longer than the constant name.
	 */
	public static final String APPLICATION_DIRECT_MARKETING_RFM_KEY = "application_direct_marketing_rfm_data_format";

	/**
	 * "graphs_chart_builder" is a prefix of "graphs_chart_builder_alert", so startsWith matches
	 * both.
	 */
	public static final String GRAPHS_CHART_BUILDER_ACTION_KEY = "graphs_chart_builder";
	/**
	 * The value ends in "_chooser", which the constant name leaves out.
	 */
	public static final String GRAPHS_GRAPHBOARD_TEMPLATE_ACTION_KEY = "graphs_graphboard_template_chooser";
	/**
	 * "graphs_legacy_dialogs" begins every legacy bar, line, area, 3-D bar, pie, high-low,
	 * boxplot, error-bar, scatter, histogram and pyramid value.
	 * GRAPHS_INTERACTIVE_BAR_ACTION_KEY's "graphs_interactive_bar" does not share it.
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_ACTION_KEY = "graphs_legacy_dialogs";
	public static final String GRAPHS_CHART_BUILDER_ALERT_ACTION_KEY = "graphs_chart_builder_alert";

	public static final String GRAPHS_INTERACTIVE_BAR_ACTION_KEY = "graphs_interactive_bar";
	/**
	 * "graphs_legacy_dialogs_bar" begins nine bar values. It is not a prefix of
	 * "graphs_legacy_dialogs_error_bar", where "error_" comes before "bar".
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_BAR_ACTION_KEY = "graphs_legacy_dialogs_bar";
	/**
	 * The legacy bar, line and area sub-keys end in _KEY rather than _ACTION_KEY.
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_BAR_SIMPLE_GROUP_OF_CASES_KEY = "graphs_legacy_dialogs_bar_simple_group_of_cases";
	/**
	 * The bar values end in singular "separate_variable", while the error-bar values end in plural
	 * "separate_variables". endsWith on one form does not match the other.
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_BAR_SIMPLE_SEPARATE_VARIABLE_KEY = "graphs_legacy_dialogs_bar_simple_separate_variable";
	public static final String GRAPHS_LEGACY_DIALOGS_BAR_SIMPLE_INDIVIDUAL_CASES_KEY = "graphs_legacy_dialogs_bar_simple_individual_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_BAR_CLUSTERED_GROUP_OF_CASES_KEY = "graphs_legacy_dialogs_bar_clustered_group_of_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_BAR_CLUSTERED_SEPARATE_VARIABLE_KEY = "graphs_legacy_dialogs_bar_clustered_separate_variable";
	public static final String GRAPHS_LEGACY_DIALOGS_BAR_CLUSTERED_INDIVIDUAL_CASES_KEY = "graphs_legacy_dialogs_bar_clustered_individual_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_BAR_STACKED_GROUP_OF_CASES_KEY = "graphs_legacy_dialogs_bar_stacked_group_of_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_BAR_STACKED_SEPARATE_VARIABLE_KEY = "graphs_legacy_dialogs_bar_stacked_separate_variable";
	public static final String GRAPHS_LEGACY_DIALOGS_BAR_STACKED_INDIVIDUAL_CASES_KEY = "graphs_legacy_dialogs_bar_stacked_individual_cases";
	/**
	 * "graphs_legacy_dialogs_line" begins nine values, three each for simple, multi and dropline.
	 * The line parent itself is declared further down, after the area keys.
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_LINE_SIMPLE_GROUP_OF_CASES_KEY = "graphs_legacy_dialogs_line_simple_group_of_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_LINE_SIMPLE_SEPARATE_VARIABLE_KEY = "graphs_legacy_dialogs_line_simple_separate_variable";
	public static final String GRAPHS_LEGACY_DIALOGS_LINE_SIMPLE_INDIVIDUAL_CASES_KEY = "graphs_legacy_dialogs_line_simple_individual_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_LINE_MULTI_GROUP_OF_CASES_KEY = "graphs_legacy_dialogs_line_multi_group_of_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_LINE_MULTI_SEPARATE_VARIABLE_KEY = "graphs_legacy_dialogs_line_multi_separate_variable";
	public static final String GRAPHS_LEGACY_DIALOGS_LINE_MULTI_INDIVIDUAL_CASES_KEY = "graphs_legacy_dialogs_line_multi_individual_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_LINE_DROPLINE_GROUP_OF_CASES_KEY = "graphs_legacy_dialogs_line_dropline_group_of_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_LINE_DROPLINE_SEPARATE_VARIABLE_KEY = "graphs_legacy_dialogs_line_dropline_separate_variable";
	public static final String GRAPHS_LEGACY_DIALOGS_LINE_DROPLINE_INDIVIDUAL_CASES_KEY = "graphs_legacy_dialogs_line_dropline_individual_cases";
	/**
	 * "graphs_legacy_dialogs_area" begins six values, three each for simple and stacked.
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_AREA_SIMPLE_GROUP_OF_CASES_KEY = "graphs_legacy_dialogs_area_simple_group_of_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_AREA_SIMPLE_SEPARATE_VARIABLE_KEY = "graphs_legacy_dialogs_area_simple_separate_variable";
	public static final String GRAPHS_LEGACY_DIALOGS_AREA_SIMPLE_INDIVIDUAL_CASES_KEY = "graphs_legacy_dialogs_area_simple_individual_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_AREA_STACKED_GROUP_OF_CASES_KEY = "graphs_legacy_dialogs_area_stacked_group_of_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_AREA_STACKED_SEPARATE_VARIABLE_KEY = "graphs_legacy_dialogs_area_stacked_separate_variable";
	public static final String GRAPHS_LEGACY_DIALOGS_AREA_STACKED_INDIVIDUAL_CASES_KEY = "graphs_legacy_dialogs_area_stacked_individual_cases";
	/**
	 * Seven 3-D bar values follow, one for each x-axis and z-axis pairing except variables with
	 * variables and cases with cases.
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_THREE_D_BAR_ACTION_KEY = "graphs_legacy_dialogs_three_d_bar";
	/**
	 * The 3-D bar sub-keys have no key suffix at all. Each value names the x-axis and z-axis
	 * choice, in that order.
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_THREE_D_BAR_XAXIS_GROUP_ZAXIS_GROUP = "graphs_legacy_dialogs_three_d_bar_xaxis_group_zaxis_group";
	public static final String GRAPHS_LEGACY_DIALOGS_THREE_D_BAR_XAXIS_GROUP_ZAXIS_VARIABLES = "graphs_legacy_dialogs_three_d_bar_xaxis_group_zaxis_variables";
	public static final String GRAPHS_LEGACY_DIALOGS_THREE_D_BAR_XAXIS_GROUP_ZAXIS_CASES = "graphs_legacy_dialogs_three_d_bar_xaxis_group_zaxis_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_THREE_D_BAR_XAXIS_VARIABLES_ZAXIS_GROUP = "graphs_legacy_dialogs_three_d_bar_xaxis_variables_zaxis_group";
	public static final String GRAPHS_LEGACY_DIALOGS_THREE_D_BAR_XAXIS_VARIABLES_ZAXIS_CASES = "graphs_legacy_dialogs_three_d_bar_xaxis_variables_zaxis_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_THREE_D_BAR_XAXIS_CASES_ZAXIS_GROUP = "graphs_legacy_dialogs_three_d_bar_xaxis_cases_zaxis_group";
	public static final String GRAPHS_LEGACY_DIALOGS_THREE_D_BAR_XAXIS_CASES_ZAXIS_VARIABLES = "graphs_legacy_dialogs_three_d_bar_xaxis_cases_zaxis_variables";
	public static final String GRAPHS_LEGACY_DIALOGS_LINE_ACTION_KEY = "graphs_legacy_dialogs_line";
	public static final String GRAPHS_LEGACY_DIALOGS_AREA_ACTION_KEY = "graphs_legacy_dialogs_area";
	/**
	 * "graphs_legacy_dialogs_pie" begins three values: summary groups, summary separate variables
	 * and individual cases.
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_PIE_ACTION_KEY = "graphs_legacy_dialogs_pie";
	public static final String GRAPHS_LEGACY_DIALOGS_PIE_SUMMARY_GROUPS_CASES_ACTION_KEY = "graphs_legacy_dialogs_pie_summary_groups_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_PIE_SUMMARY_SEP_VARS_ACTION_KEY = "graphs_legacy_dialogs_pie_summary_sep_vars";
	public static final String GRAPHS_LEGACY_DIALOGS_PIE_VALUE_INDIVIDUAL_CASES_ACTION_KEY = "graphs_legacy_dialogs_pie_value_individual_cases";
	/**
	 * "graphs_legacy_dialogs_high_low" begins the fifteen high-low values below.
	 * startsWith("…high_low_simple_") matches six of them, and adding "range_bar" narrows that to
	 * three.
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_ACTION_KEY = "graphs_legacy_dialogs_high_low";
	/**
	 * Because each boxplot value puts "simple" or "clustered" before "boxplot", this parent value
	 * is a prefix of none of the four boxplot sub-keys. Grouping them needs contains("boxplot").
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_BOXPLOT_ACTION_KEY = "graphs_legacy_dialogs_boxplot";
	/**
	 * The boxplot values put "simple" or "clustered" before "boxplot" and end in "group_of" or
	 * "separate". This order differs from the constant names.
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_BOXPLOT_SIMPLE_GROUP_OF_CASES_ACTION_KEY = "graphs_legacy_dialogs_simple_boxplot_group_of";
	public static final String GRAPHS_LEGACY_DIALOGS_BOXPLOT_SIMPLE_SEPARATE_VARIABLES_ACTION_KEY = "graphs_legacy_dialogs_simple_boxplot_separate";
	public static final String GRAPHS_LEGACY_DIALOGS_BOXPLOT_CLUSTERED_GROUP_OF_CASES_ACTION_KEY = "graphs_legacy_dialogs_clustered_boxplot_group_of";
	public static final String GRAPHS_LEGACY_DIALOGS_BOXPLOT_CLUSTERED_SEPARATE_VARIABLES_ACTION_KEY = "graphs_legacy_dialogs_clustered_boxplot_separate";
	/**
	 * "graphs_legacy_dialogs_error_bar" begins four values: simple and clustered, each by group of
	 * cases and by separate variables.
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_ERROR_BAR_ACTION_KEY = "graphs_legacy_dialogs_error_bar";
	public static final String GRAPHS_LEGACY_DIALOGS_ERROR_BAR_SIMPLE_GROUP_OF_CASES_ACTION_KEY = "graphs_legacy_dialogs_error_bar_simple_group_of_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_ERROR_BAR_SIMPLE_SEPARATE_VARIABLES_ACTION_KEY = "graphs_legacy_dialogs_error_bar_simple_separate_variables";
	public static final String GRAPHS_LEGACY_DIALOGS_ERROR_BAR_CLUSTERED_GROUP_OF_CASES_ACTION_KEY = "graphs_legacy_dialogs_error_bar_clustered_group_of_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_ERROR_BAR_CLUSTERED_SEPARATE_VARIABLES_ACTION_KEY = "graphs_legacy_dialogs_error_bar_clustered_separate_variables";
	public static final String GRAPHS_LEGACY_DIALOGS_POPU_PYRAMID_ACTION_KEY = "graphs_legacy_dialogs_popu_pyramid";
	/**
	 * This parent value is not a prefix of the scatter sub-keys, whose values put the kind first.
	 * endsWith("_scatter") matches six values: this one plus simple, overlay, matrix, 3_d and
	 * simple_dot.
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_SCATTER_ACTION_KEY = "graphs_legacy_dialogs_scatter";
	public static final String GRAPHS_LEGACY_DIALOGS_SIMPLE_SCATTER_ACTION_KEY = "graphs_legacy_dialogs_simple_scatter";
	public static final String GRAPHS_LEGACY_DIALOGS_OVERLAY_SCATTER_ACTION_KEY = "graphs_legacy_dialogs_overlay_scatter";
	public static final String GRAPHS_LEGACY_DIALOGS_MATRIX_SCATTER_ACTION_KEY = "graphs_legacy_dialogs_matrix_scatter";
	public static final String GRAPHS_LEGACY_DIALOGS_3_D_SCATTER_ACTION_KEY = "graphs_legacy_dialogs_3_d_scatter";
	public static final String GRAPHS_LEGACY_DIALOGS_SIMPLE_DOT_SCATTER_ACTION_KEY = "graphs_legacy_dialogs_simple_dot_scatter";
	public static final String GRAPHS_LEGACY_DIALOGS_HISTOGRAM_ACTION_KEY = "graphs_legacy_dialogs_histogram";
	public static final String GRAPHS_TIME_SERIES_ACTION_KEY = "graphs_time_series";
	/**
	 * "graphs_map" begins seven values: range of values, graduated symbol, dot density, individual
	 * values, bar chart, pie chart and multiple themes.
	 */
	public static final String GRAPHS_MAP_ACTION_KEY = "graphs_map";
	public static final String GRAPHS_MAP_RANGE_OF_VALUES_ACTION_KEY = "graphs_map_range_of_values";
	public static final String GRAPHS_MAP_GRADUATED_SYMBOL_ACTION_KEY = "graphs_map_graduated_symbol";
	public static final String GRAPHS_MAP_DOT_DENSITY_ACTION_KEY = "graphs_map_dot_density";
	public static final String GRAPHS_MAP_INDIVIDUAL_VALUES_ACTION_KEY = "graphs_map_individual_values";
	public static final String GRAPHS_MAP_BAR_CHART_ACTION_KEY = "graphs_map_bar_chart";
	public static final String GRAPHS_MAP_PIE_CHART_ACTION_KEY = "graphs_map_pie_chart";
	public static final String GRAPHS_MAP_MULTIPLE_THEMES_ACTION_KEY = "graphs_map_multiple_themes";

	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_SIMPLE_GROUPS_OF_CASES_KEY = "graphs_legacy_dialogs_high_low_simple_groups_of_cases";
	/**
	 * These values spell "seperate" as written, and lookups must match that exact spelling. The
	 * bar and error-bar keys above use "separate" instead.
	 */
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_SIMPLE_SEPERATE_VARIABLES_KEY = "graphs_legacy_dialogs_high_low_simple_seperate_variables";
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_SIMPLE_VALUES_OF_INDIVIDUAL_CASES_KEY = "graphs_legacy_dialogs_high_low_simple_values_of_individual_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_SIMPLE_RANGE_BAR_GROUPS_OF_CASES_KEY = "graphs_legacy_dialogs_high_low_simple_range_bar_groups_of_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_SIMPLE_RANGE_BAR_SEPERATE_VARIABLES_KEY = "graphs_legacy_dialogs_high_low_simple_range_bar_seperate_variables";
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_SIMPLE_RANGE_BAR_VALUES_OF_INDIVIDUAL_CASES_KEY = "graphs_legacy_dialogs_high_low_simple_range_bar_values_of_individual_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_CLUSTERED_GROUPS_OF_CASES_KEY = "graphs_legacy_dialogs_high_low_clustered_groups_of_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_CLUSTERED_SEPERATE_VARIABLES_KEY = "graphs_legacy_dialogs_high_low_clustered_seperate_variables";
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_CLUSTERED_VALUES_OF_INDIVIDUAL_CASES_KEY = "graphs_legacy_dialogs_high_low_clustered_values_of_individual_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_CLUSTERED_RANGE_BAR_GROUPS_OF_CASES_KEY = "graphs_legacy_dialogs_high_low_clustered_range_bar_groups_of_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_CLUSTERED_RANGE_BAR_SEPERATE_VARIABLES_KEY = "graphs_legacy_dialogs_high_low_clustered_range_bar_seperate_variables";
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_CLUSTERED_RANGE_BAR_VALUES_OF_INDIVIDUAL_CASES_KEY = "graphs_legacy_dialogs_high_low_clustered_range_bar_values_of_individual_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_DIFFERENCE_AREA_GROUPS_OF_CASES_KEY = "graphs_legacy_dialogs_high_low_difference_area_groups_of_cases";
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_DIFFERENCE_AREA_SEPERATE_VARIABLES_KEY = "graphs_legacy_dialogs_high_low_difference_area_seperate_variables";
	public static final String GRAPHS_LEGACY_DIALOGS_HIGH_LOW_DIFFERENCE_AREA_VALUES_OF_INDIVIDUAL_CASES_KEY = "graphs_legacy_dialogs_high_low_difference_area_values_of_individual_cases";

	public static final String UTILITIES_VARIABLES_ACTION_KEY = "utilities_variables";
	/**
	 * "utilities_oms_" begins the control panel and identifiers values.
	 */
	public static final String UTILITIES_OMS_CONTROL_PANEL_ACTION_KEY = "utilities_oms_control_panel";
	public static final String UTILITIES_OMS_IDENTIFIERS_ACTION_KEY = "utilities_oms_identifiers";
	public static final String UTILITIES_SCORING_WIZARD_ACTION_KEY = "utilities_scoring_wizard";
	public static final String UTILITIES_MERGE_MODEL_XML_ACTION_KEY = "utilities_merge_model_xml";
	public static final String UTILITIES_DATA_FILE_COMMENTS_ACTION_KEY = "utilities_data_file_comments";
	/**
	 * Define and use share the tail "variable_sets", so endsWith("_variable_sets") matches both
	 * keys.
	 */
	public static final String UTILITIES_DEFINE_VARIABLE_SETS_ACTION_KEY = "utilities_define_variable_sets";
	public static final String UTILITIES_USE_VARIABLE_SETS_ACTION_KEY = "utilities_use_variable_sets";
	public static final String UTILITIES_SHOW_ALL_VARIABLE_ACTION_KEY = "utilities_show_all_variable";
	public static final String UTILITIES_SPELLCHECK_ACTION_KEY = "utilities_spellcheck";
	/**
	 * The value adds "create_" before "edit_script".
	 */
	public static final String UTILITIES_EDIT_SCRIPT_ACTION_KEY = "utilities_create_edit_script";
	/**
	 * endsWith("script") matches three utilities values: associate_autoscript, run_script and
	 * create_edit_script.
	 */
	public static final String UTILITIES_ASSOCIATE_AUTOSCRIPT_ACTION_KEY = "utilities_associate_autoscript";
	public static final String UTILITIES_RUN_SCRIPT_ACTION_KEY = "utilities_run_script";
	public static final String UTILITIES_DESIGNATE_ACTION_KEY = "utilities_designate_window";
	/**
	 * The value is "production_mode_console".
	 */
	public static final String UTILITIES_PRODUCTION_JOB_ACTION_KEY = "utilities_production_mode_console";
	public static final String UTILITIES_MAP_WIZARD_ACTION_KEY = "utilities_map_wizard";
	public static final String UTILITIES_MODIFY_OUTPUT_ACTION_KEY = "utilities_modify_output";
	public static final String UTILITIES_MANAGE_EXTENSION_BUNDLE_ACTION_KEY = "utilities_manage_extension_bundle";
	/**
	 * "utilities_install_extension_bundle" is a prefix of the "_from_internet" value below, so
	 * startsWith matches both.
	 */
	public static final String UTILITIES_INSTALL_EXTENSION_BUNDLE_ACTION_KEY = "utilities_install_extension_bundle";
	/**
	 * The values use "ui_builder" with an underscore, while the names use UIBUILDER.
	 */
	public static final String UTILITIES_UIBUILDER_ENHANCED_ACTION_KEY = "utilities_ui_builder_enhanced";
	public static final String UTILITIES_CUSTOM_DIALOGS_ACTION_KEY = "utilities_custom_dialogs";

	/**
	 * This value starts with "extension_". The keys after it still start with "utilities_".
	 */
	public static final String EXTENSION_UTILITIES_ACTION_KEY = "extension_utilities";
	public static final String UTILITIES_CREATE_EXTENSION_BUNDLE_ACTION_KEY = "utilities_create_extension_bundle";
	/**
	 * The three view-bundle keys differ only in their trailing digit, 1 to 3.
	 */
	public static final String UTILITIES_VIEW_EXTENSION_BUNDLES1_ACTION_KEY = "utilities_view_extension_bundles_dialog1";
	/**
	 * "utilities_ui_builder" is a prefix of "utilities_ui_builder_enhanced", so startsWith on this
	 * key matches both.
	 */
	public static final String UTILITIES_UIBUILDER_ACTION_KEY = "utilities_ui_builder";
	public static final String UTILITIES_INSTALL_DLG_ACTION_KEY = "utilities_install_dialog";
	/**
	 * "utilities_extension_bundle" is a prefix of none of the other bundle values, which put a
	 * verb such as "create_", "manage_" or "install_" first.
	 */
	public static final String UTILITIES_EXTENSION_BUNDLE_ACTION_KEY = "utilities_extension_bundle";
	public static final String UTILITIES_VIEW_EXTENSION_BUNDLES2_ACTION_KEY = "utilities_view_extension_bundles_dialog2";
	public static final String UTILITIES_VIEW_EXTENSION_BUNDLES3_ACTION_KEY = "utilities_view_extension_bundles_dialog3";
	public static final String UTILITIES_EDIT_EXTENSION_BUNDLES_ACTION_KEY = "utilities_edit_extension_bundles_dialog";
	public static final String UTILITIES_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_ACTION_KEY = "utilities_install_extension_bundle_from_internet";

	// Add-ons
	public static final String ADDON_APPLICATIONS_ACTION_KEY = "addon_applications";
	/**
	 * The add-on keys are lower-case values under ADD_ONS_ACTION_KEY. Their spellings, such as
	 * "amons", "clementime", "parer" and "tabes", are the key values and must be kept exactly for
	 * matching.
	 */
	public static final String ADDON_AMONS_ACTION_KEY = "addon_amons";
	/**
	 * startsWith("addon_") matches twenty-three values: the twenty-two in this group and
	 * ADDON_LOOK_AND_FEEL_ACTION_KEY declared among the view keys.
	 */
	public static final String ADDON_ANSWERTREE_ACTION_KEY = "addon_answertree";
	public static final String ADDON_CLEMENTIME_ACTION_KEY = "addon_clementime";
	public static final String ADDON_DECISIONTIME_ACTION_KEY = "addon_decisiontime";
	public static final String ADDON_SAMPLE_POWER_ACTION_KEY = "addon_sample_power";
	public static final String ADDON_SMARTREADER_ACTION_KEY = "addon_smartreader";
	public static final String ADDON_DATAENTRY_ACTION_KEY = "addon_dataentry";
	public static final String ADDON_SPSS_SERVER_ACTION_KEY = "addon_spss_server";
	public static final String ADDON_WEBAPP_ACTION_KEY = "addon_webapp";
	public static final String ADDON_VISUALIZATION_ACTION_KEY = "addon_visualization";
	public static final String ADDON_TEXT_ANALYSIS_ACTION_KEY = "addon_text_analysis";
	public static final String ADDON_INTERVIEW_ACTION_KEY = "addon_interview";
	public static final String ADDON_PARER_SCAN_ACTION_KEY = "addon_parer_scan";
	public static final String ADDON_TRANSLATE_ACTION_KEY = "addon_translate";
	public static final String ADDON_TABES_ACTION_KEY = "addon_tabes";
	public static final String ADDON_STUDIO_ACTION_KEY = "addon_studio";
	public static final String ADDON_SERVICES_ACTION_KEY = "addon_services";
	public static final String ADDON_CONSULTING_ACTION_KEY = "addon_consulting";
	public static final String ADDON_TRAINING_ACTION_KEY = "addon_training";
	public static final String ADDON_PROG_EXTENSION_ACTION_KEY = "addon_prog_extension";
	public static final String ADDON_STAT_GUIDES_ACTION_KEY = "addon_stat_guides";

	public static final String WINDOW_SPLIT_ACTION_KEY = "window_split";
	/**
	 * startsWith("window_goto_designated_") matches the viewer and syntax values.
	 * UTILITIES_DESIGNATE_ACTION_KEY's "utilities_designate_window" is a separate key.
	 */
	public static final String WINDOW_GOTO_DESIGNATED_VIEWER_ACTION_KEY = "window_goto_designated_viewer";
	public static final String WINDOW_GOTO_DESIGNATED_SYNTAX_ACTION_KEY = "window_goto_designated_syntax";
	public static final String WINDOW_MIN_ALL_ACTION_KEY = "window_min_all";
	public static final String WINDOW_DOCUMENT_ACTION_KEY = "window_document";
	/**
	 * The value has no "window_" prefix, unlike the other window keys.
	 */
	public static final String WINDOW_MORE_DOCS_ACTION_KEY = "more_documents";
	public static final String WINDOW_RESET_DIALOG_LOC_AND_SIZE_ACTION_KEY = "window_reset_dialog_loc_and_size";
	public static final String WINDOW_OUTPUT_CLOSE_ITEMS_ACTION_KEY = "window_output_close_items";

	public static final String HELP_TOPICS_ACTION_KEY = "help_topics";
	/**
	 * The two forum and support constants end in _KEY instead of _ACTION_KEY.
	 */
	public static final String HELP_SPSS_FORUMS_KEY = "help_spss_forums";
	public static final String HELP_SPSS_SUPPORT_KEY = "help_spss_support";
	public static final String HELP_DOCS_IN_PDF_FORMAT_ACTION_KEY = "help_docs_in_pdf_format";
	/**
	 * The value ends in "_ref", which the constant name leaves out.
	 */
	public static final String HELP_COMMAND_SYNTAX_ACTION_KEY = "help_command_syntax_ref";
	public static final String HELP_COMPATIBILITY_REPORT_TOOL_ACTION_KEY = "help_compatibility_report_tool";
	/**
	 * This value is singular "check_update", while HELP_CHECK_UPDATES_ACTION_KEY's value is plural
	 * "check_updates". endsWith("check_update") matches only this one.
	 */
	public static final String HELP_MANUALLY_CHECK_UPDATE_ACTION_KEY = "help_manually_check_update";
	/**
	 * "help_about" is a prefix of one longer help value declared a few lines below, so startsWith
	 * matches both and equals is needed to pick this key.
	 */
	public static final String HELP_ABOUT_ACTION_KEY = "help_about";
	public static final String HELP_DIAGNOSE_ACTION_KEY = "help_diagnose";
	public static final String HELP_SPSS_PRED_COMMUNITY_ACTION_KEY = "help_spss_pred_community";
	public static final String HELP_GIVE_FEEDBACK_ACTION_KEY = "help_give_feedback";
	public static final String HELP_ABOUT_SMARTREADER_ACTION_KEY = "help_about_smartreader";
	/**
	 * The value spells out "license_authorization".
	 */
	public static final String HELP_LICENSE_AUTH_ACTION_KEY = "help_license_authorization";
	public static final String HELP_REGISTER_ACTION_KEY = "help_register_product";
	public static final String HELP_CHECK_UPDATES_ACTION_KEY = "help_check_updates";
	/**
	 * The value is just "help_technical".
	 */
	public static final String HELP_TECHNICAL_SUPPORT_ACTION_KEY = "help_technical";
	public static final String HELP_DEV_CENTRAL_ACTION_KEY = "help_dev_central";
	public static final String HELP_PROGRAMMABILITY_ACTION_KEY = "help_programmability";
	/**
	 * startsWith("help_prog") also matches "help_programmability", which gives five matches.
	 * "help_prog_" with the trailing underscore narrows it to the four language keys.
	 */
	public static final String HELP_PROG_PYTHON_ACTION_KEY = "help_prog_python";
	public static final String HELP_PROG_R_ACTION_KEY = "help_prog_r";
	public static final String HELP_PROG_VBNET_ACTION_KEY = "help_prog_vbnet";
	public static final String HELP_PROG_JAVA_ACTION_KEY = "help_prog_java";

	public static final String RUN_ALL_ACTION_KEY = "run_all";
	public static final String RUN_SELECTION_ACTION_KEY = "run_selection";
	public static final String RUN_TO_END_ACTION_KEY = "run_to_end";
	/**
	 * The name has no key suffix, but the value follows the "run_" pattern.
	 */
	public static final String RUN_STEP = "run_step";
	/**
	 * "run_step" is a prefix of the from-start and from-current values, so startsWith(RUN_STEP)
	 * matches three keys.
	 */
	public static final String RUN_STEP_FROM_START_ACTION_KEY = "run_step_from_start";
	public static final String RUN_STEP_FROM_CURRENT_ACTION_KEY = "run_step_from_current";
	public static final String RUN_CONTINUE_ACTION_KEY = "run_continue";
	public static final String RUN_ACTIVE_DATASET_ACTION_KEY = "run_active_dataset";

	/**
	 * The value is "insert_page_break". The word "set" from the name does not appear in it.
	 */
	public static final String INSERT_SET_PAGE_BREAK_ACTION_KEY = "insert_page_break";
	/**
	 * endsWith("page_break") matches both this value and "insert_page_break".
	 * startsWith(INSERT_SET_PAGE_BREAK_ACTION_KEY) does not match this one.
	 */
	public static final String INSERT_CLEAR_PAGE_BREAK_ACTION_KEY = "insert_clear_page_break";
	/**
	 * "insert_new_" begins four values: heading, title, page_title and text.
	 * startsWith("insert_new_title") matches only the title key, because the page title value
	 * reads "insert_new_page_title".
	 */
	public static final String INSERT_NEW_HEADING_ACTION_KEY = "insert_new_heading";
	public static final String INSERT_NEW_TITLE_ACTION_KEY = "insert_new_title";
	public static final String INSERT_NEW_PAGE_TITLE_ACTION_KEY = "insert_new_page_title";
	public static final String INSERT_NEW_TEXT_ACTION_KEY = "insert_new_text";
	public static final String INSERT_INTER_2D_ACTION_KEY = "insert_inter_2d";
	public static final String INSERT_INTER_3D_ACTION_KEY = "insert_inter_3d";
	public static final String INSERT_TEXT_FILE_ACTION_KEY = "insert_text_file";
	public static final String INSERT_IMAGE_FILE_ACTION_KEY = "insert_image_file";

	public static final String FORMAT_ALIGN_LEFT_ACTION_KEY = "format_align_left";
	public static final String FORMAT_CENTER_ACTION_KEY = "format_center";
	public static final String FORMAT_ALIGN_RIGHT_ACTION_KEY = "format_align_right";

	/**
	 * These keys are separate from the ANALYZE_DATA_REDUCTION_OPT_SCALING_* keys above. This
	 * value, for example, is "mult_corres_analysis", not
	 * "analyze_data_reduction_opt_scaling_multi_corres".
	 */
	public static final String MULT_CORRESP_ACTION_KEY = "mult_corres_analysis";
	/**
	 * The value spells "principle", and that exact spelling is the key.
	 */
	public static final String CATP_ACTION_KEY = "cat_principle_components";
	public static final String NONL_CANON_CORR_ACTION_KEY = "nonlinear_canon_corr";
	/**
	 * "proxscal_" begins four values: across_cols, single_col, one_per_col and from_data.
	 */
	public static final String PROXSCAL_ACROSS_COLS_ACTION_KEY = "proxscal_across_cols";
	public static final String PROXSCAL_SINGLE_COL_ACTION_KEY = "proxscal_single_col";
	public static final String PROXSCAL_ONE_PER_COL_ACTION_KEY = "proxscal_one_per_col";
	public static final String PROXSCAL_FROM_DATA_ACTION_KEY = "proxscal_from_data";
	public static final String EXACT_TESTS_ACTION_KEY = "exact_tests";

	public static final String DIALOG_RECALL_ACTION_KEY = "dialog_recall";
	/**
	 * The value is "go_to_data". The EDITOR part of the constant name does not appear in it.
	 */
	public static final String GO_TO_DATA_EDITOR_ACTION_KEY = "go_to_data";

	/**
	 * "context_data_" begins six values: cut, copy, paste, paste_spec, clear and descriptives. The
	 * grid font and sort values drop "data_" and are missed by that prefix. "context_data_paste"
	 * is itself a prefix of "context_data_paste_spec".
	 */
	public static final String CONTEXT_DATA_CUT_ACTION_KEY = "context_data_cut";
	public static final String CONTEXT_DATA_COPY_ACTION_KEY = "context_data_copy";
	public static final String CONTEXT_DATA_PASTE_ACTION_KEY = "context_data_paste";
	public static final String CONTEXT_DATA_PASTE_SPEC_ACTION_KEY = "context_data_paste_spec";
	public static final String CONTEXT_DATA_CLEAR_ACTION_KEY = "context_data_clear";
	public static final String CONTEXT_DATA_GRID_FONT_ACTION_KEY = "context_grid_font";
	public static final String CONTEXT_VAR_INFO_ACTION_KEY = "context_var_info";
	/**
	 * The values end in "ascend" and "descend", shorter than the ASCENDING and DESCENDING in the
	 * constant names.
	 */
	public static final String CONTEXT_DATA_SORT_ASCENDING_ACTION_KEY = "context_sort_ascend";
	public static final String CONTEXT_DATA_SORT_DESCENDING_ACTION_KEY = "context_sort_descend";
	/**
	 * Same value as EDIT_COLOR_DLG_ACTION_KEY, so the context menu and the edit menu refer to one
	 * key.
	 */
	public static final String CONTEXT_SELECT_TEXT_COLOR_DLG_ACTION_KEY = "edit_color_dlg";

	public static final String CONTEXT_DATA_DESCRIPTIVES_ACTION_KEY = "context_data_descriptives";
	public static final String CONTEXT_COPY_WITH_VARIABLE_NAME_ACTION_KEY = "context_copy_with_variable_name";
	public static final String CONTEXT_COPY_WITH_VARIABLE_LABEL_ACTION_KEY = "context_copy_with_variable_label";

	/**
	 * The value has no menu or context prefix and no "_action" wording.
	 */
	public static final String SAVE_CURRENT_ORDER_KEY = "save_current_order";

	/**
	 * "context_output_" begins twenty-nine values here. CONTEXT_OUTPUT_SET_ROWS_ACTION_KEY is not
	 * among them, because its value is "context_set_rows_display".
	 */
	public static final String CONTEXT_OUTPUT_WHATISTHIS_ACTION_KEY = "context_output_whatisthis";
	public static final String CONTEXT_OUTPUT_CUT_ACTION_KEY = "context_output_cut";
	/**
	 * "context_output_copy" is a prefix of thirteen values: itself, copy_special, the eight
	 * copy_as keys and the three copy_oms keys.
	 */
	public static final String CONTEXT_OUTPUT_COPY_ACTION_KEY = "context_output_copy";
	public static final String CONTEXT_OUTPUT_COPY_SPECIAL_ACTION_KEY = "context_output_copy_special";
	/**
	 * The value reads "paster_after", and lookups must use that exact spelling.
	 */
	public static final String CONTEXT_OUTPUT_PASTE_AFTER_ACTION_KEY = "context_output_paster_after";
	public static final String CONTEXT_OUTPUT_CREATE_AUTOSCRIPT_ACTION_KEY = "context_output_create_autoscript";
	public static final String CONTEXT_OUTPUT_EXPORT_ACTION_KEY = "context_output_export";
	public static final String CONTEXT_OUTPUT_MODIFY_ACTION_KEY = "context_output_modify";
	/**
	 * "context_output_copy_as" begins the native, text, rtf, image, biff, emf and mgo values,
	 * eight keys counting itself.
	 */
	public static final String CONTEXT_OUTPUT_COPY_AS_ACTION_KEY = "context_output_copy_as";
	public static final String CONTEXT_OUTPUT_COPY_AS_NATIVE_ACTION_KEY = "context_output_copy_as_native";
	public static final String CONTEXT_OUTPUT_COPY_AS_TEXT_ACTION_KEY = "context_output_copy_as_text";
	public static final String CONTEXT_OUTPUT_COPY_AS_RTF_ACTION_KEY = "context_output_copy_as_rtf";
	public static final String CONTEXT_OUTPUT_COPY_AS_IMAGE_ACTION_KEY = "context_output_copy_as_image";
	public static final String CONTEXT_OUTPUT_COPY_AS_BIFF_ACTION_KEY = "context_output_copy_as_biff";
	public static final String CONTEXT_OUTPUT_COPY_AS_EMF_ACTION_KEY = "context_output_copy_as_emf";
	public static final String CONTEXT_OUTPUT_COPY_AS_MGO_ACTION_KEY = "context_output_copy_as_mgo";

	public static final String CONTEXT_OUTPUT_SELECT_LAST_OUTPUT_ACTION_KEY = "context_output_select_last_output";
	public static final String CONTEXT_OUTPUT_DESIGNATE_WINDOW_ACTION_KEY = "context_output_designate_window";

	public static final String CONTEXT_OUTPUT_COPY_OMS_COMMAND_ACTION_KEY = "context_output_copy_oms_command";
	public static final String CONTEXT_OUTPUT_COPY_OMS_TABLE_ACTION_KEY = "context_output_copy_oms_table";
	public static final String CONTEXT_OUTPUT_COPY_OMS_LABEL_ACTION_KEY = "context_output_copy_oms_label";

	/**
	 * These context values start with "context_output_", while EDIT_OUTLINE_PROMOTE_ACTION_KEY and
	 * EDIT_OUTLINE_DEMOTE_ACTION_KEY use "edit_outline_". endsWith("_promote") matches one of
	 * each.
	 */
	public static final String CONTEXT_OUTPUT_PROMOTE_ACTION_KEY = "context_output_promote";
	public static final String CONTEXT_OUTPUT_DEMOTE_ACTION_KEY = "context_output_demote";
	public static final String CONTEXT_OUTPUT_SECTION_ACTION_KEY = "context_output_section";
	/**
	 * The value is "context_output_filter_table", which does not match the wording of the constant
	 * name.
	 */
	public static final String CONTEXT_OUTPUT_DISPLAY_TABLE_BY_ROWS_ACTION_KEY = "context_output_filter_table";
	/**
	 * The value lacks the "output_" segment and ends in "_display".
	 */
	public static final String CONTEXT_OUTPUT_SET_ROWS_ACTION_KEY = "context_set_rows_display";
	/**
	 * The four context navigation values start with "context_output_". The OUTPUT_*_PAGE keys
	 * further down start with "output_", so the two sets do not share a prefix.
	 */
	public static final String CONTEXT_OUTPUT_FIRST_ACTION_KEY = "context_output_first";
	public static final String CONTEXT_OUTPUT_PREVIOUS_ACTION_KEY = "context_output_previous";
	public static final String CONTEXT_OUTPUT_NEXT_ACTION_KEY = "context_output_next";
	public static final String CONTEXT_OUTPUT_LAST_ACTION_KEY = "context_output_last";

	/**
	 * The value ends in "_action", which no other value in this interface does.
	 */
	public static final String DEFINE_COMMAND_ACTION_KEY = "define_command_action";
	/**
	 * "separator" is a reserved key among the action keys. Using it as a real action's value would
	 * collide with it.
	 */
	public static final String SEPARATOR_KEY = "separator";

	/* Syntax Editor **/
	public static final String SYNTAX_HELP_ACTION_KEY = "syntax_help";
	/**
	 * The value is spelled "keybooard_shorcuts", and only that exact string matches. It differs
	 * from SYNTAX_EDIT_KEYBOARD_SHORTCUTS_DLG_ACTION_KEY.
	 */
	public static final String SYNTAX_KEYBOARD_SHORTCUTS_ACTION_KEY = "syntax_keybooard_shorcuts_dlg";

	/* Model editor **/
	public static final String MODEL_FILE_ACTION_KEY = "model_file";
	public static final String MODEL_VIEW_ACTION_KEY = "model_view";

	/**
	 * The value includes "file", so it starts with MODEL_FILE_ACTION_KEY's value.
	 */
	public static final String MODEL_CLOSE_ACTION_KEY = "model_file_close";
	/**
	 * These values start with MODEL_VIEW_ACTION_KEY's value.
	 */
	public static final String MODEL_EDIT_MODE_ACTION_KEY = "model_view_edit_mode";
	/**
	 * "model_view_" begins five values: edit_mode, explore_mode, palette, color and font. The
	 * palette value is singular, while the constant name says PALETTES.
	 */
	public static final String MODEL_EXPLORE_MODE_ACTION_KEY = "model_view_explore_mode";
	public static final String MODEL_PALETTES_ACTION_KEY = "model_view_palette";
	public static final String MODEL_COLOR_ACTION_KEY = "model_view_color";
	public static final String MODEL_FONT_ACTION_KEY = "model_view_font";
	/**
	 * The value is plural "properties", while the constant name is singular PROPERTY.
	 * "model_file_" begins six values: close, properties, print_view and the three export keys.
	 */
	public static final String MODEL_FILE_PROPERTY_ACTION_KEY = "model_file_properties";
	public static final String MODEL_FILE_PRINT_VIEW_ACTION_KEY = "model_file_print_view";
	/**
	 * "model_file_export_" begins the text, html and pmml values.
	 */
	public static final String MODEL_FILE_EXPORT_TEXT_ACTION_KEY = "model_file_export_text";
	public static final String MODEL_FILE_EXPORT_HTML_ACTION_KEY = "model_file_export_html";
	public static final String MODEL_FILE_EXPORT_PMML_ACTION_KEY = "model_file_export_pmml";
	public static final String MODEL_GENERATE_ACTION_KEY = "model_generate";
	public static final String MODEL_FILTER_CASES_ACTION_KEY = "model_filter_cases";
	public static final String MODEL_GRAPH_ACTION_KEY = "model_graph";
	/**
	 * The value spells out "field_selection", while the name uses SEL.
	 */
	public static final String MODEL_FIELD_SEL_INPUT_TARGET_ACTION_KEY = "model_field_selection_input_target";
	/**
	 * "model_field_selection_" begins the input-target and predictor-importance values.
	 */
	public static final String MODEL_FIELD_SEL_PREDICTOR_IMPORTANCE_ACTION_KEY = "model_field_selection_predictor_importance";

	/**
	 * "output_" begins these four page values. The context navigation keys above start with
	 * "context_output_" and are not matched.
	 */
	public static final String OUTPUT_FIRST_PAGE_ACTION_KEY = "output_first_page";
	public static final String OUTPUT_PREVIOUS_PAGE_ACTION_KEY = "output_previous_page";
	public static final String OUTPUT_NEXT_PAGE_ACTION_KEY = "output_next_page";
	public static final String OUTPUT_LAST_PAGE_ACTION_KEY = "output_last_page";
	/**
	 * This value is different from "edit_color_dlg", so it is a separate colour-dialog key.
	 */
	public static final String SELECT_COLOR_DLG = "select_color_dialog";

	/**
	 * The menu structures (MenuMgr) name each action by its id as a constant of the same name; each
	 * stands for the key above with that value.
	 */
	public static final String analyze_amos = ANALYZE_AMOS_KEY;
	/**
	 * Java rejects a field initializer that names a later field of the same interface by simple
	 * name, so each alias must stay below the constant it copies. Each alias is itself a
	 * compile-time constant, and the language interns such strings, so analyze_bayesian ==
	 * ANALYZE_BAYESIAN_ACTION_KEY holds. A key string built at run time is compared reliably only
	 * with equals. The aliases are listed in character-code order of their names.
	 */
	public static final String analyze_bayesian = ANALYZE_BAYESIAN_ACTION_KEY;
	public static final String analyze_bayesian_indept_sample = ANALYZE_BAYESIAN_INDEPT_SAMPLE_NORMAL_ACTION_KEY;
	public static final String analyze_bayesian_log_linear = ANALYZE_BAYESIAN_LOG_LINEAR_ACTION_KEY;
	/**
	 * The alias name spells the value, not the upper-case name: it is analyze_bayesian_one_sample,
	 * while the constant it copies is ANALYZE_BAYESIAN_ONE_SAMPLE_NORMAL_ACTION_KEY.
	 */
	public static final String analyze_bayesian_one_sample = ANALYZE_BAYESIAN_ONE_SAMPLE_NORMAL_ACTION_KEY;
	public static final String analyze_bayesian_one_sample_bi = ANALYZE_BAYESIAN_ONE_SAMPLE_BINOMIAL_ACTION_KEY;
	public static final String analyze_bayesian_one_sample_po = ANALYZE_BAYESIAN_ONE_SAMPLE_POISSON_ACTION_KEY;
	public static final String analyze_bayesian_oneway_anova = ANALYZE_BAYESIAN_ONEWAY_ANOVA_ACTION_KEY;
	public static final String analyze_bayesian_pearson_corre = ANALYZE_BAYESIAN_PEARSON_CORRE_ACTION_KEY;
	public static final String analyze_bayesian_related_sample = ANALYZE_BAYESIAN_RELATED_SAMPLE_NORMAL_ACTION_KEY;
	public static final String analyze_bayesian_univariate_regression = ANALYZE_BAYESIAN_UNIVARIATE_REGRESSION_ACTION_KEY;
	public static final String analyze_classify = ANALYZE_CLASSIFY_ACTION_KEY;
	public static final String analyze_classify_discriminant = ANALYZE_CLASSIFY_DISCRIMINANT_ACTION_KEY;
	public static final String analyze_classify_hier_cluster = ANALYZE_CLASSIFY_HIER_CLUSTER_ACTION_KEY;
	public static final String analyze_classify_k_cluster = ANALYZE_CLASSIFY_K_CLUSTER_ACTION_KEY;
	public static final String analyze_classify_nearest_neighbor = ANALYZE_CLASSIFY_NEAREST_NEIGHBOR_ACTION_KEY;
	public static final String analyze_classify_tree = ANALYZE_CLASSIFY_TREE_ACTION_KEY;
	public static final String analyze_classify_two_cluster = ANALYZE_CLASSIFY_TWO_CLUSTER_ACTION_KEY;
	public static final String analyze_comp_means = ANALYZE_COMP_MEANS_ACTION_KEY;
	public static final String analyze_comp_means_indep_ttest = ANALYZE_COMP_MEANS_INDEP_TTEST_ACTION_KEY;
	public static final String analyze_comp_means_means = ANALYZE_COMP_MEANS_MEANS_ACTION_KEY;
	public static final String analyze_comp_means_one_anova = ANALYZE_COMP_MEANS_ONE_ANOVA_ACTION_KEY;
	public static final String analyze_comp_means_one_ttest = ANALYZE_COMP_MEANS_ONE_TTEST_ACTION_KEY;
	public static final String analyze_comp_means_paired_ttest = ANALYZE_COMP_MEANS_PAIRED_TTEST_ACTION_KEY;
	public static final String analyze_complex_samples = ANALYZE_COMPLEX_SAMPLES_ACTION_KEY;
	/**
	 * The alias spells "complex_samples" as the value does, while the source constant uses CS. The
	 * "_main" complex-samples keys have no lower-case alias in this block.
	 */
	public static final String analyze_complex_samples_coxreg = ANALYZE_CS_COXREG_ACTION_KEY;
	public static final String analyze_complex_samples_crosstabs = ANALYZE_COMPLEX_SAMPLES_CROSSTABS_ACTION_KEY;
	public static final String analyze_complex_samples_desc = ANALYZE_COMPLEX_SAMPLES_DESC_ACTION_KEY;
	public static final String analyze_complex_samples_frequency = ANALYZE_COMPLEX_SAMPLES_FREQUENCY_ACTION_KEY;
	public static final String analyze_complex_samples_gen_linear = ANALYZE_COMPLEX_SAMPLES_GEN_LINEAR_ACTION_KEY;
	public static final String analyze_complex_samples_logit_regr = ANALYZE_COMPLEX_SAMPLES_LOGIT_REGR_ACTION_KEY;
	public static final String analyze_complex_samples_ordinal_regr = ANALYZE_COMPLEX_SAMPLES_ORDINAL_REGR_ACTION_KEY;
	public static final String analyze_complex_samples_prepare = ANALYZE_COMPLEX_SAMPLES_PREPARE_ACTION_KEY;
	public static final String analyze_complex_samples_ratios = ANALYZE_COMPLEX_SAMPLES_RATIOS_ACTION_KEY;
	public static final String analyze_complex_samples_sel = ANALYZE_COMPLEX_SAMPLES_SEL_ACTION_KEY;
	public static final String analyze_correlate = ANALYZE_CORRELATE_ACTION_KEY;
	public static final String analyze_correlate_bivariate = ANALYZE_CORRELATE_BIVARIATE_ACTION_KEY;
	public static final String analyze_correlate_distances = ANALYZE_CORRELATE_DISTANCES_ACTION_KEY;
	public static final String analyze_correlate_partial = ANALYZE_CORRELATE_PARTIAL_ACTION_KEY;
	public static final String analyze_data_reduction = ANALYZE_DATA_REDUCTION_ACTION_KEY;
	public static final String analyze_data_reduction_corr_analysis = ANALYZE_DATA_REDUCTION_CORR_ANALYSIS_ACTION_KEY;
	public static final String analyze_data_reduction_factor = ANALYZE_DATA_REDUCTION_FACTOR_ACTION_KEY;
	public static final String analyze_data_reduction_opt_scaling = ANALYZE_DATA_REDUCTION_OPT_SCALING_ACTION_KEY;
	public static final String analyze_desc_stat = ANALYZE_DESC_STAT_ACTION_KEY;
	public static final String analyze_desc_stat_crosstab = ANALYZE_DESC_STAT_CROSSTAB_ACTION_KEY;
	public static final String analyze_desc_stat_descriptive = ANALYZE_DESC_STAT_DESCRIPTIVE_ACTION_KEY;
	public static final String analyze_desc_stat_explore = ANALYZE_DESC_STAT_EXPLORE_ACTION_KEY;
	public static final String analyze_desc_stat_frequency = ANALYZE_DESC_STAT_FREQUENCY_ACTION_KEY;
	public static final String analyze_desc_stat_p_p = ANALYZE_DESC_STAT_P_P_ACTION_KEY;
	public static final String analyze_desc_stat_q_q = ANALYZE_DESC_STAT_Q_Q_ACTION_KEY;
	public static final String analyze_desc_stat_ratio = ANALYZE_DESC_STAT_RATIO_ACTION_KEY;
	public static final String analyze_gen_linear = ANALYZE_GEN_LINEAR_ACTION_KEY;
	public static final String analyze_gen_linear_multivariate = ANALYZE_GEN_LINEAR_MULTIVARIATE_ACTION_KEY;
	public static final String analyze_gen_linear_rep_measures = ANALYZE_GEN_LINEAR_REP_MEASURES_ACTION_KEY;
	public static final String analyze_gen_linear_univariate = ANALYZE_GEN_LINEAR_UNIVARIATE_ACTION_KEY;
	public static final String analyze_gen_linear_var_components = ANALYZE_GEN_LINEAR_VAR_COMPONENTS_ACTION_KEY;
	public static final String analyze_generalized_linear_model = ANALYZE_GENERALIZED_LINEAR_MODEL_ACTION_KEY;
	public static final String analyze_generalized_linear_model_gee = ANALYZE_GENERALIZED_LINEAR_MODEL_GEE_ACTION_KEY;
	public static final String analyze_generalized_linear_model_glm = ANALYZE_GENERALIZED_LINEAR_MODEL_GLM_ACTION_KEY;
	public static final String analyze_loglinear = ANALYZE_LOGLINEAR_ACTION_KEY;
	public static final String analyze_loglinear_general = ANALYZE_LOGLINEAR_GENERAL_ACTION_KEY;
	public static final String analyze_loglinear_logit = ANALYZE_LOGLINEAR_LOGIT_ACTION_KEY;
	public static final String analyze_loglinear_model_sel = ANALYZE_LOGLINEAR_MODEL_SEL_ACTION_KEY;
	public static final String analyze_missing_val = ANALYZE_MISSING_VAL_ACTION_KEY;
	public static final String analyze_mixed = ANALYZE_MIXED_ACTION_KEY;
	public static final String analyze_mixed_linear = ANALYZE_MIXED_LINEAR_ACTION_KEY;
	public static final String analyze_mult_resp = ANALYZE_MULT_RESP_ACTION_KEY;
	public static final String analyze_mult_resp_crosstabs = ANALYZE_MULT_RESP_CROSSTABS_ACTION_KEY;
	public static final String analyze_mult_resp_def_sets = ANALYZE_MULT_RESP_DEF_SETS_ACTION_KEY;
	public static final String analyze_mult_resp_frequency = ANALYZE_MULT_RESP_FREQUENCY_ACTION_KEY;
	public static final String analyze_multiple_imputation = ANALYZE_MI_ACTION_KEY;
	public static final String analyze_multiple_imputation_analyze_patterns = ANALYZE_MI_ANALYZE_PATTERNS_ACTION_KEY;
	public static final String analyze_multiple_imputation_impute_missing_data = ANALYZE_MI_IMPUTE_MISSING_DATA_ACTION_KEY;
	public static final String analyze_neural_networks = ANALYZE_NNET_ACTION_KEY;
	public static final String analyze_neural_networks_multilayer_perceptron = ANALYZE_NNET_MLP_ACTION_KEY;
	public static final String analyze_neural_networks_radial_basis_function = ANALYZE_NNET_RBF_ACTION_KEY;
	public static final String analyze_nonparam_tests = ANALYZE_NONPARAM_TESTS_ACTION_KEY;
	public static final String analyze_nonparam_tests_1_ks = ANALYZE_NONPARAM_TESTS_1_KS_ACTION_KEY;
	public static final String analyze_nonparam_tests_2_indep = ANALYZE_NONPARAM_TESTS_2_INDEP_ACTION_KEY;
	public static final String analyze_nonparam_tests_2_relat = ANALYZE_NONPARAM_TESTS_2_RELAT_ACTION_KEY;
	public static final String analyze_nonparam_tests_binomial = ANALYZE_NONPARAM_TESTS_BINOMIAL_ACTION_KEY;
	public static final String analyze_nonparam_tests_chi_square = ANALYZE_NONPARAM_TESTS_CHI_SQUARE_ACTION_KEY;
	public static final String analyze_nonparam_tests_k_indep = ANALYZE_NONPARAM_TESTS_K_INDEP_ACTION_KEY;
	public static final String analyze_nonparam_tests_k_relat = ANALYZE_NONPARAM_TESTS_K_RELAT_ACTION_KEY;
	/**
	 * This alias ends in "_legacy_dialog" like its value. Its source constant
	 * ANALYZE_NONPARAM_TESTS_LEGACY_ACTION_KEY ends in LEGACY. In character-code order it falls
	 * between the k_relat and runs aliases.
	 */
	public static final String analyze_nonparam_tests_legacy_dialog = ANALYZE_NONPARAM_TESTS_LEGACY_ACTION_KEY;
	public static final String analyze_nonparam_tests_runs = ANALYZE_NONPARAM_TESTS_RUNS_ACTION_KEY;
	/**
	 * The alias keeps the double underscore of its value, and '_' sorts before 'c', so it comes
	 * ahead of analyze_qlty_cont_control. None of the Pareto or control-chart sub-keys has an
	 * alias here.
	 */
	public static final String analyze_qlty_cont__pareto = ANALYZE_QLTY_CONT_PARETO_ACTION_KEY;
	public static final String analyze_qlty_cont_control = ANALYZE_QLTY_CONT_CONTROL_ACTION_KEY;
	public static final String analyze_quality_control = ANALYZE_QUALITY_CONTROL_ACTION_KEY;
	public static final String analyze_regression = ANALYZE_REGRESSION_ACTION_KEY;
	public static final String analyze_regression_binary_logist = ANALYZE_REGRESSION_BINARY_LOGIST_ACTION_KEY;
	public static final String analyze_regression_curve_estim = ANALYZE_REGRESSION_CURVE_ESTIM_ACTION_KEY;
	public static final String analyze_regression_least_squares = ANALYZE_REGRESSION_LEAST_SQUARES_ACTION_KEY;
	public static final String analyze_regression_linear = ANALYZE_REGRESSION_LINEAR_ACTION_KEY;
	public static final String analyze_regression_multi_logist = ANALYZE_REGRESSION_MULTI_LOGIST_ACTION_KEY;
	public static final String analyze_regression_nonlinear = ANALYZE_REGRESSION_NONLINEAR_ACTION_KEY;
	public static final String analyze_regression_optimal_scaling = ANALYZE_REGRESSION_OPTIMAL_SCALING_ACTION_KEY;
	public static final String analyze_regression_ordinal = ANALYZE_REGRESSION_ORDINAL_ACTION_KEY;
	public static final String analyze_regression_partial_least_squares = ANALYZE_REGRESSION_PARTIAL_LEAST_SQUARES_ACTION_KEY;
	public static final String analyze_regression_probit = ANALYZE_REGRESSION_PROBIT_ACTION_KEY;
	/**
	 * The alias follows the value's "_weight" ending, while its source constant ends in
	 * WEIGHT_ESTIM.
	 */
	public static final String analyze_regression_weight = ANALYZE_REGRESSION_WEIGHT_ESTIM_ACTION_KEY;
	public static final String analyze_reports = ANALYZE_REPORTS_ACTION_KEY;
	public static final String analyze_reports_case_summ = ANALYZE_REPORTS_CASE_SUMM_ACTION_KEY;
	public static final String analyze_reports_codebook = ANALYZE_REPORTS_CODEBOOK_ACTION_KEY;
	public static final String analyze_reports_olap = ANALYZE_REPORTS_OLAP_ACTION_KEY;
	public static final String analyze_reports_summ_cols = ANALYZE_REPORTS_SUMM_COLS_ACTION_KEY;
	public static final String analyze_reports_summ_rows = ANALYZE_REPORTS_SUMM_ROWS_ACTION_KEY;
	public static final String analyze_roc_curve = ANALYZE_ROC_CURVE_ACTION_KEY;
	public static final String analyze_scale = ANALYZE_SCALE_ACTION_KEY;
	public static final String analyze_scale_mult_alscal = ANALYZE_SCALE_MULT_ALSCAL_ACTION_KEY;
	public static final String analyze_scale_mult_proxscal = ANALYZE_SCALE_MULT_PROXSCAL_ACTION_KEY;
	public static final String analyze_scale_mult_unfolding = ANALYZE_SCALE_MULT_UNFOLDING_ACTION_KEY;
	public static final String analyze_scale_rel_analysis = ANALYZE_SCALE_REL_ANALYSIS_ACTION_KEY;
	public static final String analyze_simulation_gating_dialog = ANALYZE_SIMULATION_GATING_ACTION_KEY;
	public static final String analyze_spatial_temporal = ANALYZE_SPATIAL_TEMPORAL_ACTION_KEY;
	public static final String analyze_stem_data_preparation = ANALYZE_STEM_DATA_PREP_ACTION_KEY;
	public static final String analyze_survival = ANALYZE_SURVIVAL_ACTION_KEY;
	public static final String analyze_survival_cox_reg = ANALYZE_SURVIVAL_COX_REG_ACTION_KEY;
	public static final String analyze_survival_cox_time_cov = ANALYZE_SURVIVAL_COX_TIME_COV_ACTION_KEY;
	public static final String analyze_survival_kaplan_meier = ANALYZE_SURVIVAL_KAPLAN_MEIER_ACTION_KEY;
	public static final String analyze_survival_life_tables = ANALYZE_SURVIVAL_LIFE_TABLES_ACTION_KEY;
	public static final String analyze_tables = ANALYZE_TABLES_ACTION_KEY;
	public static final String analyze_tables_cust_tables = ANALYZE_TABLES_CUST_TABLES_ACTION_KEY;
	public static final String analyze_tables_mult_res_sets = ANALYZE_TABLES_MULT_RES_SETS_ACTION_KEY;
	public static final String analyze_tcm_model_gating_dialog = ANALYZE_TCM_MODEL_GATING_ACTION_KEY;
	public static final String analyze_time_series = ANALYZE_TIME_SERIES_ACTION_KEY;
	public static final String analyze_time_series_apply_models = ANALYZE_TIME_SERIES_APPLY_MODELS_ACTION_KEY;
	public static final String analyze_time_series_autocorrelatios = ANALYZE_TIME_SERIES_AUTOCORRELATIONS_ACTION_KEY;
	public static final String analyze_time_series_create_models = ANALYZE_TIME_SERIES_CREATE_MODELS_ACTION_KEY;
	public static final String analyze_time_series_cross_correlations = ANALYZE_TIME_SERIES_CROSS_CORRELATIONS_ACTION_KEY;
	public static final String analyze_time_series_seasonal_decomp = ANALYZE_TIME_SERIES_SEASONAL_DECOMP_ACTION_KEY;
	public static final String analyze_time_series_sequence = ANALYZE_TIME_SERIES_SEQUENCE_ACTION_KEY;
	public static final String analyze_time_series_spectral = ANALYZE_TIME_SERIES_SPECTRAL_ACTION_KEY;
	public static final String analyze_ts_apply_gating_dialog = ANALYZE_TS_APPLY_GATING_ACTION_KEY;
	public static final String application_direct_marketing = APPLICATION_DIRECT_MARKETING_KEY;
	/**
	 * Only some context output keys have an alias. CONTEXT_OUTPUT_COPY_AS_NATIVE_ACTION_KEY and
	 * CONTEXT_OUTPUT_COPY_AS_RTF_ACTION_KEY, for example, can be reached only by their upper-case
	 * names.
	 */
	public static final String context_output_copy_as = CONTEXT_OUTPUT_COPY_AS_ACTION_KEY;
	public static final String context_output_copy_as_biff = CONTEXT_OUTPUT_COPY_AS_BIFF_ACTION_KEY;
	public static final String context_output_copy_as_emf = CONTEXT_OUTPUT_COPY_AS_EMF_ACTION_KEY;
	public static final String context_output_copy_as_image = CONTEXT_OUTPUT_COPY_AS_IMAGE_ACTION_KEY;
	public static final String context_output_copy_as_mgo = CONTEXT_OUTPUT_COPY_AS_MGO_ACTION_KEY;
	public static final String context_output_copy_as_text = CONTEXT_OUTPUT_COPY_AS_TEXT_ACTION_KEY;
	public static final String context_output_modify = CONTEXT_OUTPUT_MODIFY_ACTION_KEY;
	public static final String data_aggregate = DATA_AGGREGATE_ACTION_KEY;
	public static final String data_assign_measurelevel = DATA_ASSIGN_MEASURELEVEL_ACTION_KEY;
	public static final String data_compare_dataset = DATA_COMPARE_DATASET_ACTION_KEY;
	public static final String data_copy_data_property = DATA_COPY_DATA_PROPERTY_ACTION_KEY;
	public static final String data_copy_dataset = DATA_COPY_DATASET_ACTION_KEY;
	public static final String data_define_dates = DATA_DEFINE_DATES_ACTION_KEY;
	public static final String data_define_mult_resp_sets = DATA_DEFINE_MULT_RESP_SETS_ACTION_KEY;
	public static final String data_define_var_property = DATA_DEFINE_VAR_PROPERTY_ACTION_KEY;
	public static final String data_identify_dup_cases = DATA_IDENTIFY_DUP_CASES_ACTION_KEY;
	public static final String data_identify_unusual_cases = DATA_IDENTIFY_UNUSUAL_CASES_ACTION_KEY;
	public static final String data_merge_files = DATA_MERGE_FILES_ACTION_KEY;
	/**
	 * The two "continue" merge keys have no alias in this block, so code using the lower-case
	 * names reaches only the plain add-cases and add-variables keys.
	 */
	public static final String data_merge_files_add_cases = DATA_MERGE_FILES_ADD_CASES_ACTION_KEY;
	public static final String data_merge_files_add_vars = DATA_MERGE_FILES_ADD_VARS_ACTION_KEY;
	public static final String data_new_custom_attributes = DATA_NEW_CUSTOM_ATTRIBUTE_ACTION_KEY;
	public static final String data_ortho = DATA_ORTHO_ACTION_KEY;
	public static final String data_ortho_design_display = DATA_ORTHO_DESIGN_DISPLAY_ACTION_KEY;
	public static final String data_ortho_design_generate = DATA_ORTHO_DESIGN_GENERATE_ACTION_KEY;
	public static final String data_restructure = DATA_RESTRUCTURE_ACTION_KEY;
	public static final String data_select_cases = DATA_SELECT_CASES_ACTION_KEY;
	public static final String data_sort_cases = DATA_SORT_CASES_ACTION_KEY;
	public static final String data_sort_variables = DATA_SORT_VARIABLES_ACTION_KEY;
	public static final String data_split_file = DATA_SPLIT_FILE_ACTION_KEY;
	public static final String data_transpose = DATA_TRANSPOSE_ACTION_KEY;
	public static final String data_validation = DATA_VALIDATION_ACTION_KEY;
	public static final String data_validation_define_rules = DATA_VALIDATION_DEFINE_RULES_ACTION_KEY;
	public static final String data_validation_load_predefined_rules = DATA_VALIDATION_LOAD_PREDEFINED_RULES_ACTION_KEY;
	public static final String data_validation_validate_data = DATA_VALIDATION_VALIDATE_DATA_ACTION_KEY;
	public static final String data_weight_cases = DATA_WEIGHT_CASES_ACTION_KEY;
	public static final String edit_clear = EDIT_CLEAR_ACTION_KEY;
	public static final String edit_content = EDIT_CONTENT_ACTION_KEY;
	public static final String edit_content_edit = EDIT_CONTENT_EDIT_ACTION_KEY;
	public static final String edit_content_open = EDIT_CONTENT_OPEN_ACTION_KEY;
	public static final String edit_copy = EDIT_COPY_ACTION_KEY;
	public static final String edit_copy_objects = EDIT_COPY_OBJECTS_ACTION_KEY;
	public static final String edit_copy_special = EDIT_COPY_SPECIAL_ACTION_KEY;
	public static final String edit_copy_with_variable_label = EDIT_COPY_WITH_VARIABLE_LABEL_ACTION_KEY;
	public static final String edit_copy_with_variable_name = EDIT_COPY_WITH_VARIABLE_NAME_ACTION_KEY;
	public static final String edit_cut = EDIT_CUT_ACTION_KEY;
	public static final String edit_delete = EDIT_DELETE_ACTION_KEY;
	public static final String edit_find = EDIT_FIND_ACTION_KEY;
	public static final String edit_find_next = EDIT_FIND_NEXT_ACTION_KEY;
	public static final String edit_goto_case = EDIT_GOTO_CASE_ACTION_KEY;
	public static final String edit_goto_imputation = EDIT_GOTO_IMPUTATION_ACTION_KEY;
	public static final String edit_goto_variable = EDIT_GOTO_VARIABLE_ACTION_KEY;
	/**
	 * The alias is plural like its value, while EDIT_INSERT_CASE_ACTION_KEY is singular.
	 * edit_insert_variable beside it stays singular.
	 */
	public static final String edit_insert_cases = EDIT_INSERT_CASE_ACTION_KEY;
	public static final String edit_insert_variable = EDIT_INSERT_VAR_ACTION_KEY;
	public static final String edit_options = EDIT_OPTIONS_ACTION_KEY;
	public static final String edit_outline = EDIT_OUTLINE_ACTION_KEY;
	public static final String edit_outline_demote = EDIT_OUTLINE_DEMOTE_ACTION_KEY;
	public static final String edit_outline_promote = EDIT_OUTLINE_PROMOTE_ACTION_KEY;
	public static final String edit_paste = EDIT_PASTE_ACTION_KEY;
	public static final String edit_paste_after = EDIT_PASTE_AFTER_ACTION_KEY;
	public static final String edit_paste_special = EDIT_PASTE_SPECIAL_ACTION_KEY;
	/**
	 * The two paste aliases sort with variable_names first because '_' comes before 's', which
	 * reverses the order in which their source constants are declared.
	 */
	public static final String edit_paste_variable_names = EDIT_PASTE_VAR_NAME_ACTION_KEY;
	public static final String edit_paste_variables = EDIT_PASTE_VAR_ACTION_KEY;
	public static final String edit_redo = EDIT_REDO_ACTION_KEY;
	public static final String edit_replace = EDIT_REPLACE_ACTION_KEY;
	public static final String edit_select = EDIT_SELECT_ACTION_KEY;
	public static final String edit_select_all = EDIT_SELECT_ALL_ACTION_KEY;
	public static final String edit_select_all_charts = EDIT_SELECT_ALL_CHARTS_ACTION_KEY;
	public static final String edit_select_all_logs = EDIT_SELECT_ALL_LOGS_ACTION_KEY;
	public static final String edit_select_all_models = EDIT_SELECT_ALL_MODELS_ACTION_KEY;
	public static final String edit_select_all_notes = EDIT_SELECT_ALL_NOTES_ACTION_KEY;
	public static final String edit_select_all_others = EDIT_SELECT_ALL_OTHERS_ACTION_KEY;
	public static final String edit_select_all_page_titles = EDIT_SELECT_ALL_PAGE_TITLES_ACTION_KEY;
	public static final String edit_select_all_pivot_tables = EDIT_SELECT_ALL_PIVOT_TABLES_ACTION_KEY;
	public static final String edit_select_all_text = EDIT_SELECT_ALL_TEXT_ACTION_KEY;
	public static final String edit_select_all_title = EDIT_SELECT_ALL_TITLE_ACTION_KEY;
	public static final String edit_select_all_trees = EDIT_SELECT_ALL_TREES_ACTION_KEY;
	public static final String edit_select_all_unknowns = EDIT_SELECT_ALL_UNKNOWNS_ACTION_KEY;
	public static final String edit_select_last_output = EDIT_SELECT_LAST_OUTPUT_ACTION_KEY;
	/**
	 * The alias has no "all_" segment, matching its value. It sorts last among the edit_select
	 * aliases, after edit_select_last_output.
	 */
	public static final String edit_select_warnings = EDIT_SELECT_ALL_WARNINGS_ACTION_KEY;
	public static final String edit_undo = EDIT_UNDO_ACTION_KEY;
	public static final String extension_utilities = EXTENSION_UTILITIES_ACTION_KEY;
	/**
	 * Upper-case letters sort before lower-case ones by character code, which places file_MRUD and
	 * file_MRUF ahead of file_cache_data. The aliases keep the value's mixed case, so a
	 * lower-cased lookup would not match them.
	 */
	public static final String file_MRUD = FILE_MRUD_ACTION_KEY;
	public static final String file_MRUF = FILE_MRUF_ACTION_KEY;
	public static final String file_cache_data = FILE_CACHE_DATA_ACTION_KEY;
	public static final String file_close = FILE_CLOSE_ACTION_KEY;
	public static final String file_edit_query = FILE_EDIT_QUERY_ACTION_KEY;
	public static final String file_exit = FILE_EXIT_ACTION_KEY;
	public static final String file_export = FILE_EXPORT_ACTION_KEY;
	/**
	 * The alias ends in "_csv_text" like its value, while the source constant name ends in CSV.
	 */
	public static final String file_export_data_csv_text = FILE_EXPORT_DATA_CSV_ACTION_KEY;
	public static final String file_export_data_dbase = FILE_EXPORT_DATA_DBASE_ACTION_KEY;
	public static final String file_export_data_excel = FILE_EXPORT_DATA_EXCEL_ACTION_KEY;
	public static final String file_export_data_fixed_text = FILE_EXPORT_DATA_FIXEDTEXT_ACTION_KEY;
	public static final String file_export_data_lotus = FILE_EXPORT_DATA_LOTUS_ACTION_KEY;
	public static final String file_export_data_sas = FILE_EXPORT_DATA_SAS_ACTION_KEY;
	public static final String file_export_data_stata = FILE_EXPORT_DATA_STATA_ACTION_KEY;
	public static final String file_export_data_sylk = FILE_EXPORT_DATA_SYLK_ACTION_KEY;
	public static final String file_export_data_tab = FILE_EXPORT_DATA_TAB_ACTION_KEY;
	public static final String file_export_output = FILE_EXPORT_OUTPUT_ACTION_KEY;
	public static final String file_export_to_database = FILE_EXPORT_TO_DATABASE_ACTION_KEY;
	public static final String file_export_to_dimensions = FILE_EXPORT_TO_DIMENSIONS_ACTION_KEY;
	public static final String file_external_file_info = FILE_EXTERNAL_FILE_INFO_ACTION_KEY;
	public static final String file_import_data = FILE_IMPORT_DATA_ACTION_KEY;
	public static final String file_import_data_csv_text = FILE_IMPORT_DATA_CSV_ACTION_KEY;
	public static final String file_import_data_dbase = FILE_IMPORT_DATA_DBASE_ACTION_KEY;
	public static final String file_import_data_excel = FILE_IMPORT_DATA_EXCEL_ACTION_KEY;
	public static final String file_import_data_lotus = FILE_IMPORT_DATA_LOTUS_ACTION_KEY;
	public static final String file_import_data_sas = FILE_IMPORT_DATA_SAS_ACTION_KEY;
	public static final String file_import_data_stata = FILE_IMPORT_DATA_STATA_ACTION_KEY;
	public static final String file_import_data_sylk = FILE_IMPORT_DATA_SYLK_ACTION_KEY;
	public static final String file_import_data_text = FILE_IMPORT_DATA_TEXT_ACTION_KEY;
	public static final String file_info = FILE_INFO_ACTION_KEY;
	public static final String file_new = FILE_NEW_ACTION_KEY;
	public static final String file_new_data = FILE_NEW_DATA_ACTION_KEY;
	public static final String file_new_output = FILE_NEW_OUTPUT_ACTION_KEY;
	public static final String file_new_query = FILE_NEW_QUERY_ACTION_KEY;
	public static final String file_new_script = FILE_NEW_SCRIPT_ACTION_KEY;
	public static final String file_new_syntax = FILE_NEW_SYNTAX_ACTION_KEY;
	public static final String file_open = FILE_OPEN_ACTION_KEY;
	public static final String file_open_data = FILE_OPEN_DATA_ACTION_KEY;
	public static final String file_open_database = FILE_OPEN_DATABASE_ACTION_KEY;
	public static final String file_open_dimensions_data = FILE_OPEN_DIMENSIONS_DATA_ACTION_KEY;
	public static final String file_open_output = FILE_OPEN_OUTPUT_ACTION_KEY;
	public static final String file_open_script = FILE_OPEN_SCRIPT_ACTION_KEY;
	public static final String file_open_syntax = FILE_OPEN_SYNTAX_ACTION_KEY;
	public static final String file_page_attributes = FILE_PAGE_ATTRIBUTES_ACTION_KEY;
	public static final String file_page_setup = FILE_PAGE_SETUP_ACTION_KEY;
	/**
	 * Seven file_per aliases follow, the parent and its six sub-keys. Two of them,
	 * file_per_addfile and file_per_download, spell the value, not the source constant name.
	 */
	public static final String file_per = FILE_PER_ACTION_KEY;
	public static final String file_per_addfile = FILE_PER_ADD_FILE_ACTION_KEY;
	public static final String file_per_connect = FILE_PER_CONNECT_ACTION_KEY;
	public static final String file_per_download = FILE_PER_DOWNLOAD_FILE_ACTION_KEY;
	public static final String file_per_publish = FILE_PER_PUBLISH_ACTION_KEY;
	public static final String file_per_retrieve = FILE_PER_RETRIEVE_ACTION_KEY;
	public static final String file_per_store = FILE_PER_STORE_ACTION_KEY;
	public static final String file_print = FILE_PRINT_ACTION_KEY;
	public static final String file_print_preview = FILE_PRINT_PREVIEW_ACTION_KEY;
	public static final String file_read_only_data = FILE_READ_ONLY_DATA_ACTION_KEY;
	public static final String file_rename_dataset = FILE_RENAME_DATASET_ACTION_KEY;
	public static final String file_revert_tosaved_data = FILE_REVERT_TOSAVED_DATA_ACTION_KEY;
	public static final String file_run_query = FILE_RUN_QUERY_ACTION_KEY;
	public static final String file_save = FILE_SAVE_ACTION_KEY;
	public static final String file_save_all_data = FILE_SAVE_ALL_DATA_ACTION_KEY;
	public static final String file_save_as = FILE_SAVE_AS_ACTION_KEY;
	public static final String file_save_as_wreport = FILE_SAVE_AS_WREPORT_ACTION_KEY;
	public static final String file_stop_processor = FILE_STOP_PROCESSOR_ACTION_KEY;
	public static final String file_switch_server = FILE_SWITCH_SERVER_ACTION_KEY;
	public static final String file_welcome = FILE_WELCOME_ACTION_KEY;
	public static final String file_working_file_info = FILE_WORKING_FILE_INFO_ACTION_KEY;
	public static final String format_align_left = FORMAT_ALIGN_LEFT_ACTION_KEY;
	public static final String format_align_right = FORMAT_ALIGN_RIGHT_ACTION_KEY;
	public static final String format_center = FORMAT_CENTER_ACTION_KEY;
	public static final String graphs_chart_builder = GRAPHS_CHART_BUILDER_ACTION_KEY;
	public static final String graphs_graphboard_template_chooser = GRAPHS_GRAPHBOARD_TEMPLATE_ACTION_KEY;
	public static final String graphs_legacy_dialogs = GRAPHS_LEGACY_DIALOGS_ACTION_KEY;
	public static final String graphs_legacy_dialogs_area = GRAPHS_LEGACY_DIALOGS_AREA_ACTION_KEY;
	public static final String graphs_legacy_dialogs_bar = GRAPHS_LEGACY_DIALOGS_BAR_ACTION_KEY;
	public static final String graphs_legacy_dialogs_boxplot = GRAPHS_LEGACY_DIALOGS_BOXPLOT_ACTION_KEY;
	public static final String graphs_legacy_dialogs_error_bar = GRAPHS_LEGACY_DIALOGS_ERROR_BAR_ACTION_KEY;
	public static final String graphs_legacy_dialogs_high_low = GRAPHS_LEGACY_DIALOGS_HIGH_LOW_ACTION_KEY;
	public static final String graphs_legacy_dialogs_histogram = GRAPHS_LEGACY_DIALOGS_HISTOGRAM_ACTION_KEY;
	public static final String graphs_legacy_dialogs_line = GRAPHS_LEGACY_DIALOGS_LINE_ACTION_KEY;
	public static final String graphs_legacy_dialogs_pie = GRAPHS_LEGACY_DIALOGS_PIE_ACTION_KEY;
	public static final String graphs_legacy_dialogs_popu_pyramid = GRAPHS_LEGACY_DIALOGS_POPU_PYRAMID_ACTION_KEY;
	public static final String graphs_legacy_dialogs_scatter = GRAPHS_LEGACY_DIALOGS_SCATTER_ACTION_KEY;
	public static final String graphs_legacy_dialogs_three_d_bar = GRAPHS_LEGACY_DIALOGS_THREE_D_BAR_ACTION_KEY;
	public static final String help_about = HELP_ABOUT_ACTION_KEY;
	public static final String help_command_syntax_ref = HELP_COMMAND_SYNTAX_ACTION_KEY;
	public static final String help_compatibility_report_tool = HELP_COMPATIBILITY_REPORT_TOOL_ACTION_KEY;
	public static final String help_diagnose = HELP_DIAGNOSE_ACTION_KEY;
	public static final String help_docs_in_pdf_format = HELP_DOCS_IN_PDF_FORMAT_ACTION_KEY;
	public static final String help_give_feedback = HELP_GIVE_FEEDBACK_ACTION_KEY;
	public static final String help_manually_check_update = HELP_MANUALLY_CHECK_UPDATE_ACTION_KEY;
	public static final String help_spss_forums = HELP_SPSS_FORUMS_KEY;
	public static final String help_spss_pred_community = HELP_SPSS_PRED_COMMUNITY_ACTION_KEY;
	public static final String help_spss_support = HELP_SPSS_SUPPORT_KEY;
	public static final String help_topics = HELP_TOPICS_ACTION_KEY;
	public static final String insert_clear_page_break = INSERT_CLEAR_PAGE_BREAK_ACTION_KEY;
	public static final String insert_image_file = INSERT_IMAGE_FILE_ACTION_KEY;
	public static final String insert_new_heading = INSERT_NEW_HEADING_ACTION_KEY;
	public static final String insert_new_page_title = INSERT_NEW_PAGE_TITLE_ACTION_KEY;
	public static final String insert_new_text = INSERT_NEW_TEXT_ACTION_KEY;
	public static final String insert_new_title = INSERT_NEW_TITLE_ACTION_KEY;
	/**
	 * The alias is insert_page_break, taken from the value, while the source constant is
	 * INSERT_SET_PAGE_BREAK_ACTION_KEY.
	 */
	public static final String insert_page_break = INSERT_SET_PAGE_BREAK_ACTION_KEY;
	public static final String insert_text_file = INSERT_TEXT_FILE_ACTION_KEY;
	public static final String run_active_dataset = RUN_ACTIVE_DATASET_ACTION_KEY;
	public static final String run_all = RUN_ALL_ACTION_KEY;
	public static final String run_continue = RUN_CONTINUE_ACTION_KEY;
	public static final String run_selection = RUN_SELECTION_ACTION_KEY;
	/**
	 * The alias copies RUN_STEP, the one run constant without a key suffix.
	 */
	public static final String run_step = RUN_STEP;
	public static final String run_step_from_current = RUN_STEP_FROM_CURRENT_ACTION_KEY;
	public static final String run_step_from_start = RUN_STEP_FROM_START_ACTION_KEY;
	public static final String run_to_end = RUN_TO_END_ACTION_KEY;
	public static final String show_command_spans = SYNTAX_SHOW_COMMAND_SPANS;
	/**
	 * The alias uses the shortened "err" of its value, while the source constant spells ERROR.
	 */
	public static final String show_err_report_pane = SYNTAX_SHOW_ERROR_REPORT_PANE;
	public static final String show_line_nums = SYNTAX_SHOW_LINE_NUMS;
	public static final String show_nav_pane = SYNTAX_SHOW_NAV_PANE;
	public static final String syntax_auto_complete = SYNTAX_AUTOCOMPLETE_ACTION_KEY;
	public static final String syntax_auto_indent = SYNTAX_AUTO_INDENT_ACTION_KEY;
	public static final String syntax_clear_all_breakpoints = SYNTAX_CLEAR_ALL_BREAKPOINTS_ACTION_KEY;
	/**
	 * The alias is singular like its value, while the source constant name says ALL_BOOKMARKS.
	 */
	public static final String syntax_clear_bookmark = SYNTAX_CLEAR_ALL_BOOKMARKS_ACTION_KEY;
	public static final String syntax_color_coding = SYNTAX_COLOR_CODING_ACTION_KEY;
	public static final String syntax_column_editing = SYNTAX_COLUMN_EDITING_ACTION_KEY;
	public static final String syntax_comment_selection = SYNTAX_COMMENT_SELECTION_ACTION_KEY;
	/**
	 * The alias is plural "lines" like its value, while the source constant name is singular.
	 */
	public static final String syntax_edit_delete_lines = SYNTAX_EDIT_DELETE_LINE_ACTION_KEY;
	public static final String syntax_edit_duplicate_lines = SYNTAX_EDIT_DUPLICATE_LINES_ACTION_KEY;
	public static final String syntax_edit_exit_column_edit = SYNTAX_EDIT_EXIT_COLUMN_EDIT_ACTION_KEY;
	public static final String syntax_edit_join_lines = SYNTAX_EDIT_JOIN_LINES_ACTION_KEY;
	public static final String syntax_edit_move_lines_down = SYNTAX_EDIT_MOVE_LINES_DOWN_ACTION_KEY;
	public static final String syntax_edit_move_lines_up = SYNTAX_EDIT_MOVE_LINES_UP_ACTION_KEY;
	public static final String syntax_edit_remove_empty_lines = SYNTAX_EDIT_REMOVE_EMPTY_LINES_ACTION_KEY;
	/**
	 * This alias names the value "syntax_edit_shortcuts_dialog".
	 * SYNTAX_KEYBOARD_SHORTCUTS_ACTION_KEY has no alias in this block.
	 */
	public static final String syntax_edit_shortcuts_dialog = SYNTAX_EDIT_KEYBOARD_SHORTCUTS_DLG_ACTION_KEY;
	public static final String syntax_edit_toggle_column_edit = SYNTAX_EDIT_TOGGLE_COLUMN_EDIT_ACTION_KEY;
	public static final String syntax_edit_trim_both = SYNTAX_EDIT_TRIM_BOTH_ACTION_KEY;
	public static final String syntax_edit_trim_leading = SYNTAX_EDIT_TRIM_LEADING_ACTION_KEY;
	public static final String syntax_edit_trim_trailing = SYNTAX_EDIT_TRIM_TRAILING_ACTION_KEY;
	public static final String syntax_goto_bookmark = SYNTAX_GOTO_BOOKMARK_ACTION_KEY;
	public static final String syntax_honor_breakpoints = SYNTAX_HONOR_BREAKPOINTS_ACTION_KEY;
	public static final String syntax_indent = SYNTAX_INDENT_ACTION_KEY;
	public static final String syntax_indent_syntax = SYNTAX_INDENT_SYNTAX_ACTION_KEY;
	public static final String syntax_insert_bookmark = SYNTAX_INSERT_BOOKMARK_ACTION_KEY;
	public static final String syntax_line_operations = SYNTAX_LINE_OPERATIONS_ACTION_KEY;
	public static final String syntax_move_lines = SYNTAX_MOVE_LINES_ACTION_KEY;
	public static final String syntax_next_bookmark = SYNTAX_NEXT_BOOKMARK_ACTION_KEY;
	public static final String syntax_next_error = SYNTAX_NEXT_ERROR_ACTION_KEY;
	public static final String syntax_outdent = SYNTAX_OUTDENT_ACTION_KEY;
	public static final String syntax_previous_bookmark = SYNTAX_PREVIOUS_BOOKMARK_ACTION_KEY;
	public static final String syntax_previous_error = SYNTAX_PREVIOUS_ERROR_ACTION_KEY;
	public static final String syntax_rename_bookmark = SYNTAX_RENAME_BOOKMARK_ACTION_KEY;
	/**
	 * The alias says "toggle" after its value, while the source constant name says INSERT.
	 */
	public static final String syntax_toggle_breakpoint = SYNTAX_INSERT_BREAKPOINT_ACTION_KEY;
	public static final String syntax_trim_spaces = SYNTAX_TRIM_SPACES_ACTION_KEY;
	public static final String syntax_validation = SYNTAX_VALIDATION_ACTION_KEY;
	public static final String syntax_validation_errors = SYNTAX_VALIDATION_ERRORS_ACTION_KEY;
	public static final String transform_automatic_recode = TRANSFORM_AUTOMATIC_RECODE_ACTION_KEY;
	public static final String transform_compute_variable = TRANSFORM_COMPUTE_VARIABLE_ACTION_KEY;
	public static final String transform_count_values = TRANSFORM_COUNT_VALUES_ACTION_KEY;
	public static final String transform_create_time_series = TRANSFORM_CREATE_TIME_SERIES_ACTION_KEY;
	public static final String transform_date_time_wizard = TRANSFORM_DATE_TIME_WIZARD_ACTION_KEY;
	public static final String transform_optimal_binning = TRANSFORM_OPTIMAL_BINNING_ACTION_KEY;
	public static final String transform_prepare_data_for_modeling = TRANSFORM_PREPARE_DATA_FOR_MODELING_ACTION_KEY;
	/**
	 * The alias copies the one transform constant whose name ends in SCORE_KEY.
	 */
	public static final String transform_prepare_data_for_modeling_backtransform_score = TRANSFORM_PREPARE_DATA_FOR_MODELING_BACKTRANSFORM_SCORE_KEY;
	public static final String transform_random_number_generators = TRANSFORM_RANDOM_NUMBER_GENERATORS_ACTION_KEY;
	public static final String transform_rank_cases = TRANSFORM_RANK_CASES_ACTION_KEY;
	public static final String transform_recode_diff_vars = TRANSFORM_RECODE_DIFF_VARS_ACTION_KEY;
	public static final String transform_recode_same_vars = TRANSFORM_RECODE_SAME_VARS_ACTION_KEY;
	public static final String transform_replace_missing_values = TRANSFORM_REPLACE_MISSING_VALUES_ACTION_KEY;
	public static final String transform_run_pending_transforms = TRANSFORM_RUN_PENDING_TRANSFORMS_ACTION_KEY;
	public static final String transform_shift_values = TRANSFORM_SHIFT_VALUES_ACTION_KEY;
	/**
	 * TRANSFORM_VISUAL_BINNING_MAIN_DLG_ACTION_KEY has no alias here, so the lower-case name
	 * reaches only the plain visual binning key.
	 */
	public static final String transform_visual_binning = TRANSFORM_VISUAL_BINNING_ACTION_KEY;
	public static final String utilities_associate_autoscript = UTILITIES_ASSOCIATE_AUTOSCRIPT_ACTION_KEY;
	public static final String utilities_create_edit_script = UTILITIES_EDIT_SCRIPT_ACTION_KEY;
	public static final String utilities_create_extension_bundle = UTILITIES_CREATE_EXTENSION_BUNDLE_ACTION_KEY;
	public static final String utilities_data_file_comments = UTILITIES_DATA_FILE_COMMENTS_ACTION_KEY;
	public static final String utilities_define_variable_sets = UTILITIES_DEFINE_VARIABLE_SETS_ACTION_KEY;
	public static final String utilities_designate_window = UTILITIES_DESIGNATE_ACTION_KEY;
	public static final String utilities_edit_extension_bundles_dialog = UTILITIES_EDIT_EXTENSION_BUNDLES_ACTION_KEY;
	public static final String utilities_install_dialog = UTILITIES_INSTALL_DLG_ACTION_KEY;
	public static final String utilities_install_extension_bundle = UTILITIES_INSTALL_EXTENSION_BUNDLE_ACTION_KEY;
	public static final String utilities_manage_extension_bundle = UTILITIES_MANAGE_EXTENSION_BUNDLE_ACTION_KEY;
	public static final String utilities_map_wizard = UTILITIES_MAP_WIZARD_ACTION_KEY;
	public static final String utilities_merge_model_xml = UTILITIES_MERGE_MODEL_XML_ACTION_KEY;
	public static final String utilities_oms_control_panel = UTILITIES_OMS_CONTROL_PANEL_ACTION_KEY;
	public static final String utilities_oms_identifiers = UTILITIES_OMS_IDENTIFIERS_ACTION_KEY;
	/**
	 * The alias follows the value's "production_mode_console", while the source constant name says
	 * PRODUCTION_JOB.
	 */
	public static final String utilities_production_mode_console = UTILITIES_PRODUCTION_JOB_ACTION_KEY;
	public static final String utilities_run_script = UTILITIES_RUN_SCRIPT_ACTION_KEY;
	public static final String utilities_scoring_wizard = UTILITIES_SCORING_WIZARD_ACTION_KEY;
	public static final String utilities_show_all_variable = UTILITIES_SHOW_ALL_VARIABLE_ACTION_KEY;
	public static final String utilities_spellcheck = UTILITIES_SPELLCHECK_ACTION_KEY;
	public static final String utilities_ui_builder = UTILITIES_UIBUILDER_ACTION_KEY;
	public static final String utilities_ui_builder_enhanced = UTILITIES_UIBUILDER_ENHANCED_ACTION_KEY;
	public static final String utilities_use_variable_sets = UTILITIES_USE_VARIABLE_SETS_ACTION_KEY;
	public static final String utilities_variables = UTILITIES_VARIABLES_ACTION_KEY;
	public static final String view_collapse = VIEW_COLLAPSE_ACTION_KEY;
	public static final String view_customize_toolbar = VIEW_CUSTOMIZE_TOOLBAR_ACTION_KEY;
	public static final String view_customize_var_view = VIEW_CUSTOMIZE_VAR_VIEW_ACTION_KEY;
	public static final String view_expand = VIEW_EXPAND_ACTION_KEY;
	public static final String view_fonts = VIEW_FONTS_ACTION_KEY;
	public static final String view_grid_lines = VIEW_GRID_LINES_ACTION_KEY;
	public static final String view_hide_item = VIEW_HIDE_ACTION_KEY;
	public static final String view_imputation = VIEW_IMPUTATION_ACTION_KEY;
	public static final String view_menu_editor = VIEW_MENU_EDITOR_ACTION_KEY;
	public static final String view_outline_font = VIEW_OUTLINE_FONT_ACTION_KEY;
	public static final String view_outline_size = VIEW_OUTLINE_SIZE_ACTION_KEY;
	/**
	 * These three aliases carry the "view_" prefix of their values, which their source constants
	 * OUTLINE_SIZE_*_ACTION_KEY leave out of their names.
	 */
	public static final String view_outline_size_large = OUTLINE_SIZE_LARGE_ACTION_KEY;
	public static final String view_outline_size_medium = OUTLINE_SIZE_MEDIUM_ACTION_KEY;
	public static final String view_outline_size_small = OUTLINE_SIZE_SMALL_ACTION_KEY;
	public static final String view_show_item = VIEW_SHOW_ACTION_KEY;
	public static final String view_status_bar = VIEW_STATUS_BAR_ACTION_KEY;
	public static final String view_toolbar = VIEW_TOOLBAR_ACTION_KEY;
	public static final String view_value_labels = VIEW_VALUE_LABELS_ACTION_KEY;
	public static final String view_variables = VIEW_VARIABLES_ACTION_KEY;
	public static final String window_goto_designated_syntax = WINDOW_GOTO_DESIGNATED_SYNTAX_ACTION_KEY;
	public static final String window_goto_designated_viewer = WINDOW_GOTO_DESIGNATED_VIEWER_ACTION_KEY;
	public static final String window_min_all = WINDOW_MIN_ALL_ACTION_KEY;
	public static final String window_output_close_items = WINDOW_OUTPUT_CLOSE_ITEMS_ACTION_KEY;
	public static final String window_reset_dialog_loc_and_size = WINDOW_RESET_DIALOG_LOC_AND_SIZE_ACTION_KEY;
	/**
	 * The alias block ends with the window keys. WINDOW_MORE_DOCS_ACTION_KEY and
	 * WINDOW_DOCUMENT_ACTION_KEY have no alias here.
	 */
	public static final String window_split = WINDOW_SPLIT_ACTION_KEY;
}
