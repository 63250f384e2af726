/*
 * Supplies the syntax editor's localizable resources as a ListResourceBundle. A static two-column
 * table pairs each IDS_ key with an image file name, label or message text, or, for keys ending in
 * _KEY, an Integer. Image names are appended to the folder path from getImageFolder, and
 * ResourceBundle.getBundle finds this class under the base name from getDefaultResourceBundleName.
 * The _KEY entries must be read with getObject, because getString would fail casting an Integer to
 * String. Because rows are loaded in order, a key listed twice resolves to its later row.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

// ======================================================================================|
// =  Unit:             SyntaxEditorResourceBundle												  =|
// =  Description:      Java Resource bundle for the SCE										  =|
// =																						  =|
// =======================================================================================|
public class SyntaxEditorResourceBundle extends ListResourceBundle
{
	// ---------------------------------------------------------------------------------|
	/**
	 * Set contents to the string list
	 * 
	 */
	// ---------------------------------------------------------------------------------|
	static Object[][] contents = { { "IDS_DOWN_ARROW_IMAGE", "smallDown.gif" },
			{ "IDS_BOLD_IMAGE", "Bold.png" },
			{ "IDS_ITALIC_IMAGE", "Italic.png" },
			{ "IDS_UNDERLINE_IMAGE", "Underline.png" },

			{ "IDS_FONT_BOLD", "Bold" },
			{ "IDS_FONT_ITALIC", "Italic" },
			{ "IDS_FONT_UNDERLINE", "Underline" },

			// --------|
			// --Tab ID 'SyntaxColorCoding'
			// --------|
			{ "IDS_SYNTAX_COLOR_CODING_TITLE", "Syntax Color Coding" },
			{ "IDS_DISPLAY_SYNTAX_COLOR_CODING", "Display syntax color coding" },
			{ "IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", 89 },
			{ "IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Commands" },
			{ "IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", 67 },
			{ "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Subcommands" },
			{ "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", 83 },
			{ "IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Keywords" },
			{ "IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", 75 },
			{ "IDS_SYNTAX_COLOR_VALUES_TITLE", "Values" },
			{ "IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", 86 },
			{ "IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Comments" },
			{ "IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", 79 },
			{ "IDS_SYNTAX_COLOR_QUOTES_TITLE", "Quotes" },
			{ "IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", 81 },

			// --------|
			// --Tab ID 'SyntaxErrorColorCoding'
			// --------|
			{ "IDS_ERROR_COLOR_CODING_TITLE", "Error Color Coding" },
			{ "IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Display validation color coding" },
			{ "IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", 68 },
			{ "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Commands" },
			{ "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", 77 },
			{ "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Within commands" },
			{ "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", 87 },

			// --------|
			// --Tab ID 'SyntaxAutoCompleteSettings'
			// --------|
			{ "IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Auto-Complete Settings" },
			{ "IDS_AUTO_DISPLAY_CONTROL", "Automatically display the auto-complete control" },
			{ "IDS_AUTO_DISPLAY_CONTROL_KEY", 84 },
			{ "IDS_INDENT_SIZE", "Indent size (spaces):" },
			{ "IDS_INDENT_SIZE_KEY", 73 },
			{ "IDS_INDENT_SIZE_MIN_MAX_WARNING", "Indent size must be between 1 and 10" },
			{ "IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "Indent size must be an integer(between 1 and 10)" },
			// --------|
			// --Tab ID 'SyntaxGeneralSettings'
			// --------|
			{ "IDS_GUTTER_TITLE", "Gutter" },
			{ "IDS_DISPLAY_LINE_NUMS", "Display line numbering" },
			{ "IDS_DISPLAY_LINE_NUMS_KEY", 85 },
			{ "IDS_DISPLAY_COMMAND_SPANS", "Display command spans" },
			{ "IDS_DISPLAY_COMMAND_SPANS_KEY", 80 },
			{ "IDS_PANELS_TITLE", "Panes" },
			{ "IDS_DISPLAY_NAVIGATION_PANE", "Display the navigation pane" },
			{ "IDS_DISPLAY_NAVIGATION_PANE_KEY", 78 },
			{ "IDS_AUTO_DISLAY_ERRORPANE", "Automatically open Error Tracking pane when errors are found" },
			{ "IDS_AUTO_DISLAY_ERRORPANE_KEY", 69 },
			{ "IDS_OPTIMIZE_RTOL", "Optimize for right to left languages" },
			{ "IDS_OPTIMIZE_RTOL_KEY", 82 },
			{ "IDS_PASTE_AT_LABEL", "Paste syntax from dialogs" },
			{ "IDS_PASTE_AT_LABEL_KEY", 88 },
			{ "IDS_PASTE_AFTER_LAST_COMMAND", "After last command" },
			{ "IDS_PASTE_AT_CURSOR", "At cursor or selection" },
		
			// --------|
			// --Error dialog IDs and Context Menu
			// --------|
			{ "IDS_ERRORPANE_LINE", "Line" },
			{ "IDS_ERRORPANE_COMMAND", "Command" },
			{ "IDS_ERRORPANE_INFO", "Information" },
			{ "IDS_ERRORPANE_EXCEED_WARN", "More than 50 errors found in the syntax file" },
			{ "IDS_GUTTER_LINENUMS_MENU", "Line numbers" },
			{ "IDS_GUTTER_COMMANDSPANS_MENU", "Command Spans" },
			{ "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Toggle Breakpoint" },
			{ "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Clear All Breakpoints" },
			{ "IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Toggle Bookmark" },
			{ "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Clear All Bookmark" },
			{ "IDS_GUTTER_RENAME_BOOKMARK_MENU", "Rename Bookmark" },
			{ "IDS_HIDE_NAV_PANE", "Hide Navigation Pane" },
			{ "IDS_SELECT_COMMAND", "Select Command" },
			{ "IDS_MAX_BOOKMARKS", "There can only be a maximum of nine (9) bookmarks in a syntax file." },
			{ "IDS_UNKNOWD_COMMAND", "Unknown Command" },
			{ "IDS_EQUAL_REQUIRED", "Missing equal sign" },
			{ "IDS_NOEQUAL_REQUIRED", "Illegal equal sign" },
			{ "IDS_MISSING_CLOSING_BRAKET", "Missing closing bracket" },
			{ "IDS_MISSING_CLOSING_PERIOD", "Syntax block is missing a closing period" },
			{ "IDS_COMMAND_REQUIRES_ENDCOMMAND", "The {0} command requires the {1} keyword" },
			{ "IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "The {0} command requires a corresponding {1}" },
			{ "IDS_COMMAND_REQUIRES_ENDCOMMAND", "The {0} command requires a corresponding {1}" },		
			{ "IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "The {0} command requires its corresponding start command"},
			{ "IDS_LINE_TOO_LONG", "For syntax that is compatible with all modes of execution, restrict line lengths to 251 bytes." },
			{ "IDS_MISSING_END_QUOTE", "Missing End Quote" },
			{ "IDS_MISSING_END_BRAKET", "Missing End Bracket" },
			{ "IDS_MISSING_OPENING_BRAKET", "Missing Opening Bracket" },
			{ "IDS_MISSING_END_BRAKET", "Missing End Bracket" },			
			{ "IDS_COMMAND_UNSUPPORTED", "No license found for the {0} command." }, 
			// --------|
			// -- Accessibility Strings
			// --------|
			{ "IDS_GUTTER_LINE_NUMS", "Line Numbers" },
			{ "IDS_GUTTER_BREAKPOINT", "Breakpoint" },
			{ "IDS_GUTTER_BREAKPOINTCOLUMN", "Breakpoint column" },
			{ "IDS_GUTTER_BOOKMARK", "Bookmark" },
			{ "IDS_GUTTER_BOOKMARKCOLUMN", "Bookmark column" },
			{ "IDS_GUTTER_ARROW_COL", "Caret arrow column" },
			{ "IDS_GUTTER_COMMAND_SPANS", "Command Spans" },
			
			// --------|
			// -- Shortcut Keys Tab
			// --------|
			{ "IDS_SYNTAX_KEYSTROKE_NEW_LABEL", "New Shortcuts:" },			
			{ "IDS_SYNTAX_KEYSTROKE_NEW_LABEL_KEY", 78 },			
			{ "IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL", "Existing Shortcuts:" },			
			{ "IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL_KEY", 69 },			
			{ "IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Keystroke" },
			{ "IDS_SYNTAX_ACTION_COLUMN_NAME", "Action" },
			
			// -- STRINGS THAT ARE PRESENTED IN THE SHORTCUTS TAB--
			{ "IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Join lines(remove line breaks, creating single line)" },
			{ "IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Duplicate current line, or selection" },
			{ "IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Delete current line, or selected lines" },
			{ "IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Remove any empty lines within selection" },
			{ "IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Activate column editing mode on selected lines" },
			{ "IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Deactivate column editing mode" },
			{ "IDS_SYNTAX_SHORTCUT_MOVE_UP", "Move selected text up" },
			{ "IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Move selected text down" },
			{ "IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Trim leading spaces" },
			{ "IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Trim trailing spaces" },
			{ "IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Trim leading and trailing spaces" },
			{ "IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Run selection" },
			{ "IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Auto indent selected text" },
			{ "IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Indent selected text" },
			{ "IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Outdent selected text" },			
			{ "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Go to next error" },
			{ "IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Open auto complete list" },
			{ "IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Add bookmark shortcut number" },
			{ "IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Go to bookmark shortcut number" },
			{ "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Go to next bookmark" },
			{ "IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Go to previous bookmark" },
			{ "IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Go to top of Content Pane" },
			{ "IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Toggle overwrite mode" },
			{ "IDS_SYNTAX_SHORTCUT_COPY", "Copy to clipboard" },			
			{ "IDS_SYNTAX_SHORTCUT_CUT", "Cut to clipboard" },			
			{ "IDS_SYNTAX_SHORTCUT_PASTE", "Paste from clipboard" },
			
		};

	// --------|
	// --Relative image directory location
	// --------|
	private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

	// ---------------------------------------------------------------------------------|
	/**
	 * Return the location of the images folder
	 * 
	 * @return - image folder location of the bundle
	 * 
	 */
	// ---------------------------------------------------------------------------------|
	public static String getImageFolder()
	{
		// The path has no leading slash and ends with a slash, so callers can append an image name
		// from the contents rows directly, such as "Bold.png". Combined, that gives
		// com/qualara/shared/syntaxeditor/resources/images/Bold.png. This form suits
		// ClassLoader.getResource, which takes paths without a leading slash. Class.getResource
		// would resolve the same string relative to the calling class's package and miss the file.
		// The folder mirrors this class's package, so it has to move along with the package.
		return IMAGES_DIR;
	}

	// ---------------------------------------------------------------------------------|
	/**
	 * Return the full name of the resource bundle
	 * 
	 * @return - the name of the resource bundle
	 * 
	 */
	// ---------------------------------------------------------------------------------|
	public static String getDefaultResourceBundleName()
	{
		// The literal must equal this class's fully qualified name, because
		// ResourceBundle.getBundle treats the base name as a class name and creates it by
		// reflection. It is not derived from the class, so renaming or moving the class means
		// editing it by hand. With no locale suffix, this class is the fallback bundle: a lookup
		// for any locale returns these rows unless a class with the same name plus a locale
		// suffix, such as _fr, is on the classpath. In that case that class is searched first, and
		// this one supplies only the keys it lacks.
		return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
	}

	// ---------------------------------------------------------------------------------|
	/**
	 * Override default ListResourceBundle implementation
	 * 
	 * @return - Object array with the strings
	 * 
	 */
	// ---------------------------------------------------------------------------------|
	@Override
	public Object[][] getContents()
	{
		// ListResourceBundle calls this once per bundle instance, on the first key lookup, and
		// copies the rows into its own lookup map; a null key or value in any row makes that load
		// throw NullPointerException. What is returned is the shared static table itself, not a
		// copy, so every instance loads the same rows. A change made to contents after an instance
		// has built its map is not seen by that instance. Each row must stay a key followed by its
		// value, since only the first two elements of a row are read. Message rows such as
		// IDS_COMMAND_REQUIRES_ENDCOMMAND carry {0} and {1} placeholders that callers fill in when
		// formatting.
		return contents;
	}

}
