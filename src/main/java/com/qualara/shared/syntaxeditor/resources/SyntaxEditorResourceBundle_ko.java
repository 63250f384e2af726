/*
 * Supplies the Korean-locale table of interface text, image file names and keyboard mnemonic codes
 * for a syntax editor, as a ListResourceBundle. The java.util.ResourceBundle machinery reads the
 * two-column array through getContents and builds its key lookup from it. Keys missing here are
 * looked up in parent bundles in the getBundle chain, such as the one for the base name that
 * getDefaultResourceBundleName returns. Most values are Strings, but every key ending in _KEY maps
 * to an Integer virtual-key code. Image rows hold bare file names that callers join with the
 * folder from getImageFolder.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The Korean resource bundle for the Syntax Editor.
 */
public class SyntaxEditorResourceBundle_ko extends ListResourceBundle {

	/**
	 * Each row is a {String key, value} pair, and ListResourceBundle requires both to be non-null,
	 * throwing NullPointerException when it builds the lookup otherwise. A label ending in a
	 * parenthesized Latin letter is paired with a _KEY row holding the matching KeyEvent constant.
	 * For example, the first such label ends in "(Y)" and its _KEY row holds KeyEvent.VK_Y, the
	 * int 89 autoboxed to Integer. Read _KEY rows with getObject, because getString casts to
	 * String and throws ClassCastException on an Integer. Limits such as 1, 10, 50, 9 and 251
	 * appear in the text as literal digits, not placeholders, so changing a limit means editing
	 * the message.
	 */
	static Object[][] contents = {
            // Map all the message keys to the localized string
            {"IDS_DOWN_ARROW_IMAGE", "smallDown.gif"},  

            // Font properties
            {"IDS_BOLD_IMAGE", "Bold.png"},
            {"IDS_ITALIC_IMAGE", "Italic.png"},
            {"IDS_UNDERLINE_IMAGE", "Underline.png"},
            {"IDS_FONT_BOLD", "\uad75\uac8c"},
            {"IDS_FONT_ITALIC", "\uae30\uc6b8\uc784\uaf34"},
            {"IDS_FONT_UNDERLINE", "\ubc11\uc904"},
            
            // Syntax Color Coding section
            {"IDS_SYNTAX_COLOR_CODING_TITLE", "\uba85\ub839\ubb38 \uc0c9\uc0c1 \ucf54\ub529"},
            {"IDS_DISPLAY_SYNTAX_COLOR_CODING", "\uba85\ub839\ubb38 \uc0c9\uc0c1 \ucf54\ub529 \ud45c\uc2dc(Y)"},
            {"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", KeyEvent.VK_Y},
            {"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "\uba85\ub839\ubb38(C)"},
            {"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", KeyEvent.VK_C},
            {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "\ubd80\uba85\ub839\ubb38(S)"},
            {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", KeyEvent.VK_S},
            {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "\ud0a4\uc6cc\ub4dc(K)"},
            {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", KeyEvent.VK_K},
            {"IDS_SYNTAX_COLOR_VALUES_TITLE", "\uac12(V)"},
            {"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", KeyEvent.VK_V},
            {"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "\uc124\uba85(O):"},
            {"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", KeyEvent.VK_O},
            {"IDS_SYNTAX_COLOR_QUOTES_TITLE", "\uc778\uc6a9(Q)"},
            {"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", KeyEvent.VK_Q},
            
            // Error Color Coding section
            {"IDS_ERROR_COLOR_CODING_TITLE", "\uc624\ub958 \uc0c9\uc0c1 \ucf54\ub529"},
            {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "\uc0c9\uc0c1 \ucf54\ub529 \uac80\uc99d \ud45c\uc2dc(D)"},
            {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", KeyEvent.VK_D},
            {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "\uba85\ub839\ubb38(M)"},
            {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", KeyEvent.VK_M},
            {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "\uba85\ub839\ubb38 \ub0b4(W)"},
            {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", KeyEvent.VK_W},

            // Auto-Complete section
            {"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "\uc790\ub3d9 \uc644\ub8cc \uc124\uc815"},
            {"IDS_AUTO_DISPLAY_CONTROL", "\uc790\ub3d9 \uc644\ub8cc \uc81c\uc5b4 \uc790\ub3d9\uc73c\ub85c \ud45c\uc2dc(T)"},
            {"IDS_AUTO_DISPLAY_CONTROL_KEY", KeyEvent.VK_T},
            {"IDS_INDENT_SIZE", "\ub4e4\uc5ec\uc4f0\uae30 \ud06c\uae30(\uacf5\ubc31)(I):"},
            {"IDS_INDENT_SIZE_KEY", KeyEvent.VK_I},
            {"IDS_INDENT_SIZE_MIN_MAX_WARNING", "\ub4e4\uc5ec\uc4f0\uae30 \ud06c\uae30\ub294 1\uc5d0\uc11c 10 \uc0ac\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4."},
            {"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "\ub4e4\uc5ec\uc4f0\uae30 \ud06c\uae30\ub294 \uc815\uc218\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4(1\uc5d0\uc11c 10 \uc0ac\uc774)"}, 

            // Gutter section
            {"IDS_GUTTER_TITLE", "\uc5ec\ubc31"},
            {"IDS_DISPLAY_LINE_NUMS", "\uc904 \uc218 \ud45c\uc2dc(U)"},
            {"IDS_DISPLAY_LINE_NUMS_KEY", KeyEvent.VK_U},
            {"IDS_DISPLAY_COMMAND_SPANS", "\uba85\ub839\ubb38 \uacc4\uc0b0 \ub108\ube44 \ud45c\uc2dc(P)"},
            {"IDS_DISPLAY_COMMAND_SPANS_KEY", KeyEvent.VK_P},
            
            // Panels section
            {"IDS_PANELS_TITLE", "\ucc3d"},
            {"IDS_DISPLAY_NAVIGATION_PANE", "\ud0d0\uc0c9 \ucc3d \ud45c\uc2dc(N)"},
            {"IDS_DISPLAY_NAVIGATION_PANE_KEY", KeyEvent.VK_N},
            {"IDS_AUTO_DISLAY_ERRORPANE", "\uc624\ub958 \ubc1c\uc0dd \uc2dc \uc624\ub958 \ucd94\uc801 \ucc3d \uc790\ub3d9\uc73c\ub85c \uc5f4\uae30(E)"},
            {"IDS_AUTO_DISLAY_ERRORPANE_KEY", KeyEvent.VK_E},

            // Miscellanous section
            {"IDS_OPTIMIZE_RTOL", "\uc624\ub978\ucabd\uc5d0\uc11c \uc67c\ucabd \uc5b8\uc5b4\ub85c \ucd5c\uc801\ud654(R)"},
            {"IDS_OPTIMIZE_RTOL_KEY", KeyEvent.VK_R},
            {"IDS_PASTE_AT_LABEL", "\ub300\ud654 \uc0c1\uc790\uc5d0\uc11c \uba85\ub839\ubb38 \ubd99\uc5ec\ub123\uae30(X)"},
            {"IDS_PASTE_AT_LABEL_KEY", KeyEvent.VK_X},
            {"IDS_PASTE_AFTER_LAST_COMMAND", "\ub9c8\uc9c0\ub9c9 \uba85\ub839\ubb38 \uc774\ud6c4"},
            {"IDS_PASTE_AT_CURSOR", "\ucee4\uc11c \ub610\ub294 \uc120\ud0dd \ud56d\ubaa9 \uc704\uce58"},

            // ErrorPane 
            {"IDS_ERRORPANE_LINE", "\uc904"},
            {"IDS_ERRORPANE_COMMAND", "\uba85\ub839\ubb38"},
            {"IDS_ERRORPANE_INFO", "\uc815\ubcf4"},
            {"IDS_ERRORPANE_EXCEED_WARN", "\uba85\ub839\ubb38 \ud30c\uc77c\uc5d0\uc11c 50\uac1c \uc774\uc0c1\uc758 \uc624\ub958 \ubc1c\uacac"},
            
            // Gutter right-click menu
            {"IDS_GUTTER_LINENUMS_MENU", "\uc904 \uc218"},
            {"IDS_GUTTER_COMMANDSPANS_MENU", "\uba85\ub839\ubb38 \ub108\ube44"},
            {"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "\uc911\ub2e8\uc810 \ud1a0\uae00\ud558\uae30"},
            {"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "\ubaa8\ub4e0 \uc911\ub2e8\uc810 \uc9c0\uc6b0\uae30"},
            {"IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "\ucc45\uac08\ud53c \ud1a0\uae00\ud558\uae30"},
            {"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "\ubaa8\ub4e0 \ucc45\uac08\ud53c \uc9c0\uc6b0\uae30"},
            {"IDS_GUTTER_RENAME_BOOKMARK_MENU", "\ucc45\uac08\ud53c \uc774\ub984 \ubcc0\uacbd"},

            {"IDS_HIDE_NAV_PANE", "\ud0d0\uc0c9 \ucc3d \uc228\uae30\uae30"},
            {"IDS_SELECT_COMMAND", "\uba85\ub839\ubb38 \uc120\ud0dd"},
            {"IDS_MAX_BOOKMARKS", "\uba85\ub839\ubb38 \ud30c\uc77c\uc5d0\ub294 \ucd5c\ub300 9\uac1c\uc758 \ucc45\uac08\ud53c\ub9cc \uc788\uc744 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},

            // Syntax Check Validation
            {"IDS_UNKNOWD_COMMAND", "\uc54c \uc218 \uc5c6\ub294 \uba85\ub839"},
            {"IDS_EQUAL_REQUIRED", "\ub4f1\ud638 \uc5c6\uc74c"},
            {"IDS_NOEQUAL_REQUIRED", "\uc798\ubabb\ub41c \ub4f1\ud638"},
            {"IDS_MISSING_CLOSING_BRAKET", "\ub2eb\ub294 \uad04\ud638\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
            {"IDS_MISSING_CLOSING_PERIOD", "\uba85\ub839\ubb38 \ube14\ub85d\uc5d0 \ub2eb\ub294 \ub9c8\uce68\ud45c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
            {"IDS_COMMAND_REQUIRES_ENDCOMMAND", "{0} \uba85\ub839\ubb38\uc5d0 {1} \ud0a4\uc6cc\ub4dc\uac00 \ud544\uc694\ud569\ub2c8\ub2e4."},
            {"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "{0} \uba85\ub839\ubb38\uc5d0 \ub300\uc751\ud558\ub294 {1}\uc774(\uac00) \ud544\uc694\ud569\ub2c8\ub2e4."},
            {"IDS_COMMAND_REQUIRES_ENDCOMMAND", "{0} \uba85\ub839\ubb38\uc5d0 \ub300\uc751\ud558\ub294 {1}\uc774(\uac00) \ud544\uc694\ud569\ub2c8\ub2e4."},
            {"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "{0} \uba85\ub839\ubb38\uc5d0 \ub300\uc751\ud558\ub294 \uc2dc\uc791 \uba85\ub839\ubb38\uc774 \ud544\uc694\ud569\ub2c8\ub2e4."},
            {"IDS_LINE_TOO_LONG", "\ubaa8\ub4e0 \uc2e4\ud589 \ubaa8\ub4dc\uc640 \ud638\ud658\ub418\ub294 \uba85\ub839\ubb38\uc758 \uacbd\uc6b0 \uc904 \uae38\uc774\ub97c 251\ubc14\uc774\ud2b8\ub85c \uc81c\ud55c\ud558\uc2ed\uc2dc\uc624."},
            {"IDS_MISSING_END_QUOTE", "\ub9c8\uce68 \ub530\uc634\ud45c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
            {"IDS_MISSING_END_BRAKET", "\ub9c8\uce68 \uad04\ud638\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
            {"IDS_MISSING_OPENING_BRAKET", "\uc5ec\ub294 \uad04\ud638\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
            {"IDS_MISSING_END_BRAKET", "\ub9c8\uce68 \uad04\ud638\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
            {"IDS_COMMAND_UNSUPPORTED", "{0} \uba85\ub839\uc5d0\uc11c \uc0ac\uc6a9\uad8c\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
            
            // Tooltips, tags
            {"IDS_GUTTER_LINE_NUMS",         "\uc904 \uc218"},
            {"IDS_GUTTER_BREAKPOINT",        "\uc911\ub2e8\uc810"},
            {"IDS_GUTTER_BREAKPOINTCOLUMN",  "\uc911\ub2e8\uc810 \uc5f4"},
            {"IDS_GUTTER_BOOKMARK",          "\ucc45\uac08\ud53c"},
            {"IDS_GUTTER_BOOKMARKCOLUMN",    "\ucc45\uac08\ud53c \uc5f4"},
            {"IDS_GUTTER_ARROW_COL",         "\uce90\ub7ff \ud654\uc0b4\ud45c \uc5f4"},
            {"IDS_GUTTER_COMMAND_SPANS",     "\uba85\ub839\ubb38 \ub108\ube44"},

            // Keystroke resources
            {"IDS_SYNTAX_KEYSTROKE_NEW_LABEL",          "\uc0c8 \ub2e8\ucd95\ud0a4(N):"},
            {"IDS_SYNTAX_KEYSTROKE_NEW_LABEL_KEY",      KeyEvent.VK_N},
            {"IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL",     "\uae30\uc874 \ub2e8\ucd95\ud0a4(E):"},
            {"IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL_KEY", KeyEvent.VK_E},
            
            {"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "\ud0a4 \uc785\ub825"},
            {"IDS_SYNTAX_ACTION_COLUMN_NAME", "\ub3d9\uc791"},
            
            // Specific action shortcut resources
            {"IDS_SYNTAX_SHORTCUT_JOIN_LINES", "\uc120 \uacb0\ud569(\uc120 \uad6c\ubd84 \uc81c\uac70, \ub2e8\uc77c \uc120 \uc0dd\uc131)"},
            {"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "\ud604\uc7ac \uc120 \ub610\ub294 \uc120\ud0dd \uc911\ubcf5"},
            {"IDS_SYNTAX_SHORTCUT_DELETE_LINES", "\ud604\uc7ac \uc120 \ub610\ub294 \uc120\ud0dd\ub41c \uc120 \uc0ad\uc81c"},
            {"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "\uc120\ud0dd\uc601\uc5ed \ub0b4\uc758 \ube44\uc5b4 \uc788\uc74c \uc120 \ubaa8\ub450 \uc81c\uac70"},
            {"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "\uc120\ud0dd\ub41c \uc120\uc5d0\uc11c \uc5f4 \ud3b8\uc9d1 \ubaa8\ub4dc \ud65c\uc131\ud654"},
            {"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "\uc5f4 \ud3b8\uc9d1 \ubaa8\ub4dc \ube44\ud65c\uc131\ud654"},
            {"IDS_SYNTAX_SHORTCUT_MOVE_UP", "\uc120\ud0dd\ub41c \ud14d\uc2a4\ud2b8 \uc704\ub85c \uc774\ub3d9"},
            {"IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "\uc120\ud0dd\ub41c \ud14d\uc2a4\ud2b8 \uc544\ub798\ub85c \uc774\ub3d9"},
            {"IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "\uc120\ud589 \uacf5\ubc31 \uc790\ub974\uae30"},
            {"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "\ud6c4\ud589 \uacf5\ubc31 \uc790\ub974\uae30"},
            {"IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "\uc120\ud589 \ubc0f \ud6c4\ud589 \uacf5\ubc31 \uc790\ub974\uae30"},
            {"IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "\uc120\ud0dd \uc2e4\ud589"},
            {"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "\uc120\ud0dd\ub41c \ud14d\uc2a4\ud2b8 \uc790\ub3d9 \ub4e4\uc5ec\uc4f0\uae30"},
            {"IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "\uc120\ud0dd\ub41c \ud14d\uc2a4\ud2b8 \ub4e4\uc5ec\uc4f0\uae30"},
            {"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "\uc120\ud0dd\ub41c \ud14d\uc2a4\ud2b8 \ub0b4\uc5b4\uc4f0\uae30"},
            {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "\ub2e4\uc74c \uc624\ub958\ub85c \uc774\ub3d9"},
            {"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "\uc790\ub3d9 \uc644\ub8cc \ubaa9\ub85d \uc5f4\uae30"},
            {"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "\ucc45\uac08\ud53c \ub2e8\ucd95\ud0a4 \ucd94\uac00"},
            {"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "\ucc45\uac08\ud53c \ub2e8\ucd95\ud0a4 \ubc88\ud638\ub85c \uc774\ub3d9"},
            {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "\ub2e4\uc74c \ucc45\uac08\ud53c\ub85c \uc774\ub3d9"},
            {"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "\uc774\uc804 \ucc45\uac08\ud53c\ub85c \uc774\ub3d9"},
            {"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "\ub0b4\uc6a9 \ucc3d\uc758 \ub9e8 \uc704\ub85c \uc774\ub3d9"},
            {"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "\ub36e\uc5b4\uc4f0\uae30 \ubaa8\ub4dc \ud1a0\uae00"},
            {"IDS_SYNTAX_SHORTCUT_COPY", "\ud074\ub9bd\ubcf4\ub4dc\ub85c \ubcf5\uc0ac"},
            {"IDS_SYNTAX_SHORTCUT_CUT", "\ud074\ub9bd\ubcf4\ub4dc\ub85c \uc798\ub77c\ub0b4\uae30"},
            {"IDS_SYNTAX_SHORTCUT_PASTE", "\ud074\ub9bd\ubcf4\ub4dc\uc5d0\uc11c \ubd99\uc5ec\ub123\uae30"},
        
        };

    /**
     * The default resource bundle name.
     * @return the default resource bundle name
     */
    public static String getDefaultResourceBundleName() {
        // Returns the base name with no locale suffix, which is the form ResourceBundle.getBundle
        // expects. Passing it with a Korean locale makes getBundle append "_ko" and load this
        // class. With a locale that has no matching class, getBundle falls back through the
        // default locale to the base bundle. Because the method is static, a caller can get the
        // name before any bundle is loaded. The string must match this class's package and base
        // class name exactly, or getBundle throws MissingResourceException.
        return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    } // getDefaultResourceBundleName

    
    /**
     * Returns the resource contents.
     * @return the resource contents
     */
    @Override
    public Object[][] getContents() {
        // ListResourceBundle calls this when it first needs its lookup and then answers getString
        // and getObject from the map it built. This method returns the shared static array itself,
        // not a copy. Rows changed through that reference before a bundle's first lookup would
        // therefore appear in that bundle, while a lookup that is already built keeps the values
        // it read. Because the array is static, every instance of this class reads the same rows.
        return contents;
    } // getContents

    /**
     * Returns a classpath-relative folder with no leading slash and a trailing slash, so a caller
     * forms an image path by plain concatenation with a name such as "Bold.png", giving
     * "com/qualara/shared/syntaxeditor/resources/images/Bold.png". That form suits
     * ClassLoader.getResource; Class.getResource would treat it as relative to the calling class's
     * package.
     */
    public static String getImageFolder() {
        // Static and independent of locale, so image paths can be formed without a bundle
        // instance, and every locale's image rows resolve under one folder. The image names come
        // from the contents rows, for example the value of IDS_DOWN_ARROW_IMAGE, and this method
        // supplies only the directory part.
        return IMAGES_DIR;
    } // getImageFolder
    
    /**
     * A compile-time constant, so declaring it after the method that returns it has no effect on
     * initialization order, and getImageFolder never sees null. The trailing slash is what lets a
     * bare name be appended directly. Dropping it would merge the folder and file name into one
     * path segment, and resource lookups for every image would then fail.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

} // class SyntaxEditorResourceBundle_ko
