/*
 * Provides the English labels, mnemonic key codes, combo-box item lists and message templates used
 * by the menu editor, toolbar editor and new-tool dialogs, packaged as a Java resource bundle. The
 * single static key/value table is given to ListResourceBundle through getContents, and the base
 * class turns it into a lookup map the first time any key is requested. Dialog code then fetches
 * entries by key through the standard ResourceBundle getters. Two static helpers expose the base
 * name to pass to ResourceBundle.getBundle and a classpath folder for image resources. Nothing
 * here changes after class initialization, so one loaded bundle can be shared by every dialog.
 */
package com.qualara.java_client.ui.dialogs.base.view.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Holds no instance state of its own; the inherited ListResourceBundle machinery caches the table
 * from getContents and answers getObject, getString and getStringArray from it. Asking for a key
 * not in the table makes those getters throw MissingResourceException, unless a parent bundle
 * supplies the key.
 */
public class ViewResBundle extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair, and values come in three runtime types, so the getter must
     * match. Plain labels and ERR_ messages are String and can use getString. Most IDK_ rows, plus
     * IDS_TB_DELETE_KEY, hold a KeyEvent VK_ int autoboxed to Integer, and must be read with
     * getObject and cast, because getString would throw ClassCastException. The *_COMBO_ITEMS,
     * IDS_TB_WINDOW_OPTIONS and IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS rows are String[] for
     * getStringArray. Message rows with %s or %1$s are String.format templates; for example,
     * formatting ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE with "Tools" and "Data Editor" gives "Item
     * 'Tools' in the Data Editor menu must contain at least one executable menu item."
     */
    private static final Object[][] contents = {

        // Menu Editor
        {"IDS_MENU_EDITOR_TITLE",  "Menu Editor"}, 
        {"IDS_MENU_LABEL", "Menu"},
        {"IDK_MENU_LABEL_KEY", KeyEvent.VK_E},
        {"IDS_APPLY_TO_LABEL", "Apply to:"},
        {"IDK_APPLY_TO_LABEL_KEY", KeyEvent.VK_P},
        {"IDS_APPLY_TO_COMBO_ITEMS",  new String[]{"Data Editor", "Viewer", "Syntax"}},
        {"IDS_OK", "OK"},
        {"IDK_OK_KEY", KeyEvent.VK_I},
        {"IDS_CANCEL", "Cancel"},
        {"IDK_CANCEL_KEY", KeyEvent.VK_I},
        {"IDS_INSERT_ITEM", "Insert Item"},
        {"IDK_INSERT_ITEM_KEY", KeyEvent.VK_I},
        {"IDS_INSERT_MENU", "Insert Menu"},
        {"IDK_INSERT_MENU_KEY", KeyEvent.VK_M},
        {"IDS_INSERT_SEPARATOR", "Insert Separator"},
        {"IDK_INSERT_SEPARATOR_KEY", KeyEvent.VK_S},
        {"IDS_DELETE", "Delete"},
        {"IDK_DELETE_KEY", KeyEvent.VK_D},
        {"IDS_HELP", "Help"},
        {"IDK_HELP_KEY", KeyEvent.VK_H},
        {"IDS_FILE_TYPE_PANEL_BORDER", "File Type"},
        {"IDS_SEND_DATA_TYPE_LABEL", "Send Data As Type:"},
	{"IDK_SEND_DATA_TYPE_LABEL_KEY",  KeyEvent.VK_T},
	{"IDS_DATA_TYPE_COMBO_ITEMS", new String[] {"None", "SPSS Statistics Data File", "XLS - Excel Files", "SYLK", "Lotus 1-2-3 - Release 3", "Tab Delimited",
	    "dBase - IV"}},
        {"IDS_APPLICATION", "Application"},
        {"IDK_APPLICATION_KEY", KeyEvent.VK_A},
        {"IDS_SYNTAX", "Syntax"},
        {"IDK_SYNTAX_KEY", KeyEvent.VK_X},
        {"IDS_SCRIPT", "Script"},
        {"IDK_SCRIPT_KEY", KeyEvent.VK_C},
        {"IDS_FILE_NAME_LABEL", "Filename:"},
        {"IDK_FILE_NAME_LABEL_KEY", KeyEvent.VK_F},
        {"IDS_BROWSE_BUTTON", "Browse..."},
        {"IDK_BROWSE_BUTTON_KEY", KeyEvent.VK_W},
	{"IDS_POPUP_UNDO_MENU", "Undo"},
	{"IDS_POPUP_CUT_MENU", "Cut"},
	{"IDS_POPUP_COPY_MENU", "Copy"},
	{"IDS_POPUP_PASTE_MENU", "Paste"},
	{"IDS_POPUP_DELETE_MENU", "Delete"},
        {"IDS_POPUP_RENAME_MENU", "Rename"},
	{"IDS_POPUP_SELECT_ALL_MENU", "Select All"},
        {"IDS_POPUP_CLEAR_ERROR_TABLE_MENU", "Clear"},
	{"IDS_POPUP_RUN_ALL_MENU", "Run All"},
	{"IDS_POPUP_RUN_SELECTION_MENU", "Run Selection"},
        {"IDS_POPUP_RUN_TO_END_MENU", "Run To End"},
	{"IDS_POPUP_RUN_STEP_THROUGH", "Step Through"},
	{"IDS_POPUP_RUN_STEP_FROM_START", "From Start"},
	{"IDS_POPUP_RUN_STEP_FROM_CURRENT", "From Current"},
	{"IDS_POPUP_SYNTAX_HELP_MENU", "Help"},
	{"IDS_POPUP_RUN_CONTINUE_MENU", "Continue"},
	{"IDS_POPUP_SELECT_COMMAND_MENU", "Select Command"},
	{"IDS_POPUP_BREAKPOINT_MENU", "Toggle Breakpoint"},
	{"IDS_POPUP_BOOKMARK_MENU", "Toggle Bookmark"},
	{"IDS_POPUP_RENAME_BOOKMARK_MENU", "Rename Bookmark"},
	{"IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG", "Syntax keyboard shortcuts..."},
        {"ERR_DELETE_MENUITEM_MESSAGE_FORMAT", "Delete item '%s'?"},
        {"ERR_DELETE_MENU_MESSAGE_FORMAT", "Delete menu '%s' and all its menu items?"},
	{"IDS_APPLICATION_FILE", "Applications (*.exe)"},
	{"IDS_APPLICATION_FILE_EXTENSION", ".exe"},
	{"IDS_SYNTAX_FILE", "Syntax Files (*.sps)"},
        {"IDS_SYNTAX_FILE_EXTENSION", ".sps"},
        {"ERR_NAME_CONFLICT_MESSAGE", "Menu caption is already used by another item."},
        {"ERR_NO_FILENAME_SPECIFIED_MESSAGE", "Specify a filename to execute for '%s'."},
        {"ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE", "Item '%1$s' in the %2$s menu must contain at least one executable menu item."},
	{"ERR_FILE_NAME_DOESNOT_EXIST_MESSAGE", "The filename specified does not exist."},
	{"ERR_BAD_MENU_TITLE", "Bad menu title, title cannot contain the character '>'."},
	{"IDS_MENU_EDITOR_NEW_MENU", "New Menu"},
	{"IDS_MENU_EDITOR_NEW_MENU_ITEM", "New Menu Item"},
	{"IDS_MENU_EDITOR_END_OF_MENU", "(End Of %s Menu)"},
	{"IDS_MENU_EDITOR_ACCELERATOR_DUPLICATE_DIALOG_TITLE", "Duplicate Accelerator Key"},
	{"ERR_MENU_EDITOR_ACCELERATOR_DUPLICATE_MESSAGE", "The accelerator key used in this caption is already in use"},
        
	//  Toolbar Editor
        {"IDS_TB_SHOW_TOOLBARS_TITLE", "Show Toolbars"},
        {"IDS_TB_WINDOW", "Window:"},
        {"IDK_TB_WINDOW_KEY", KeyEvent.VK_W},
        {"IDS_TB_WINDOW_OPTIONS", new String[] {"All", "Data Editor", "Syntax", "Output"}},
	{"IDS_TB_TOOLBARS", "Toolbars:"},
        {"IDK_TB_TOOLBARS_KEY", KeyEvent.VK_T},
        {"IDS_TB_TOOLBARS_SHOW_HEADER", "Show"},
	{"IDS_TB_TOOLBARS_NAME_HEADER", "Name"},
	{"IDS_TB_SHOW_TOOLTIPS", "Show ToolTips"},
	{"IDK_TB_SHOW_TOOLTIPS_KEY", KeyEvent.VK_S},
	{"IDS_TB_LARGE_BUTTONS", "Large Buttons"},
	{"IDK_TB_LARGE_BUTTONS_KEY", KeyEvent.VK_L},
	{"IDS_TB_NEW", "New..."},
	{"IDK_TB_NEW_KEY", KeyEvent.VK_N},
	{"IDS_TB_EDIT", "Edit..."},
	{"IDK_TB_EDIT_KEY", KeyEvent.VK_E},
	{"IDS_TB_DELETE", "Delete"},
	{"IDS_TB_DELETE_KEY", KeyEvent.VK_L},
	{"ERR_TB_WARNING_DELETE", "Are you sure you want to delete toolbar '%s'?"},
	{"IDS_TOOLBAR_PROPERTIES_TITLE", "Toolbar Properties"},
	{"IDS_TOOLBAR_NAME_LABEL", "Toolbar Name:"},
	{"IDK_TOOLBAR_NAME_LABEL_KEY", KeyEvent.VK_T},
	{"IDS_TOOLBAR_WINDOW_PANEL", "Display on the following windows"},
        {"IDS_TOOLBAR_DATA_EDITOR_CHECK", "Data Editor"},
	{"IDK_TOOLBAR_DATA_EDITOR_CHECK_KEY", KeyEvent.VK_D},
	{"IDS_TOOLBAR_VIEWER_CHECK", "Viewer"},
	{"IDK_TOOLBAR_VIEWER_CHECK_KEY", KeyEvent.VK_V},
	{"IDS_TOOLBAR_SYNTAX_CHECK", "Syntax"},
	{"IDK_TOOLBAR_SYNTAX_CHECK_KEY", KeyEvent.VK_S},
	{"IDS_EDIT_TOOLBAR_TITLE", "Edit Toolbar"},
	{"IDS_TB_NEW_TOOL", "New Tool..."},
	{"IDK_TB_NEW_TOOL_KEY", KeyEvent.VK_N},
	{"IDS_TB_REMOVE_TOOL_BUTTON", "Remove Tool"},
	{"IDK_TB_REMOVE_TOOL_BUTTON_KEY", KeyEvent.VK_V},
	{"IDS_TB_CATEGORIES_LABEL", "Categories:"},
	{"IDK_TB_CATEGORIES_LABEL_KEY", KeyEvent.VK_C},
	{"IDS_TB_TOOLS_LABEL", "Tools:"},
	{"IDK_TB_TOOLS_LABEL_KEY", KeyEvent.VK_T},
	{"IDS_TB_CUSTOMIZE_TOOLBAR", "Customizing Toolbar:"},
	{"ERR_TB_DUPLICATE_TB_NAME", "A toolbar named '%s' already exists."},
	{"ERR_TB_ITEM_ALREADY_EXISTS", "Item already exists on this toolbar."},
        {"IDS_TB_CHANGE_IMAGE_BUTTON", "Change Image..."},
	{"IDK_TB_CHANGE_IMAGE_BUTTON_KEY", KeyEvent.VK_H},
	{"IDS_TB_RESET_TOOLBAR_BUTTON", "Reset Toolbar"},
	{"IDK_TB_RESET_TOOLBAR_BUTTON_KEY", KeyEvent.VK_R},
	{"IDS_TB_CLEAR_TOOLBAR_BUTTON", "Clear Toolbar"},
	{"IDK_TB_CLEAR_TOOLBAR_BUTTON_KEY", KeyEvent.VK_S},
	{"IDS_TB_PROPERTIES_BUTTON", "Toolbar Properties..."},
	{"IDK_TB_PROPERTIES_BUTTON_KEY", KeyEvent.VK_P},
	{"IDS_TB_USER_DEFINED_TOOL_CAT", "User-Defined"},
	{"IDS_TB_OTHERS_CAT", "Others"},
	{"IDS_TB_COPY_TOOL", "Copy"},
	{"IDK_TB_COPY_TOOL_KEY", KeyEvent.VK_C},
	{"IDS_TB_ADD_TO_TOOLBAR", "Add to toolbar"},
	{"IDK_TB_ADD_TO_TOOLBAR_KEY", KeyEvent.VK_A},
	{"IDS_TB_CUT_TOOL", "Cut"},
	{"IDK_TB_CUT_TOOL_KEY", KeyEvent.VK_C},
	{"IDS_TB_PASTE_TOOL", "Paste"},
	{"IDK_TB_PASTE_TOOL_KEY", KeyEvent.VK_P},
	{"IDS_TB_DELETE_TOOL", "Delete"},
	{"IDK_TB_DELETE_TOOL_KEY", KeyEvent.VK_D},
        {"IDS_TB_OPEN_IMAGE_FILE", "Open Image File"},
        {"IDS_TB_BMP_FILE",  "Bitmap (*.bmp)"},
	{"IDS_TB_BMP_FILE_EXTENSION", ".bmp"},
	{"IDS_TB_PNG_FILE",  "Portable Network Graphics (*.png)"},
	{"IDS_TB_PNG_FILE_EXTENSION", ".png"},
	{"IDS_TB_GIF_FILE",  "Graphics Interchange Format (*.gif)"},
	{"IDS_TB_GIF_FILE_EXTENSION", ".gif"},
	{"IDS_TB_JPEG_FILE",  "JPEG (*.jpg, *.jpeg)"},
	{"IDS_TB_JPEG_FILE_EXTENSION", ".jpg,.jpeg"},
	{"ERR_TB_FILE_DOES_NOT_EXIST_WARNING", "The filename specified does not exist."},
	{"ERR_TB_FILE_ERROR_READING_FILE", "The specified file cannot be opened."},
        
        // New Tool Dialog
        {"IDS_TB_NEW_TOOL_TITLE", "Create New Tool"},
	{"IDS_TB_NEW_TOOL_DESCRIPTION_TITLE", "Description"},
	{"IDS_TB_NEW_TOOL_LABEL_LABEL", "Label:"},
	{"IDK_TB_NEW_TOOL_LABEL_LABEL_KEY", KeyEvent.VK_L},
	{"IDS_TB_NEW_TOOL_ACTION_TITLE", "Action"},
	{"IDS_TB_NEW_TOOL_APPPLICATION_RADIO", "Application"},
	{"IDK_TB_NEW_TOOL_APPPLICATION_RADIO_KEY", KeyEvent.VK_A},
	{"IDS_TB_NEW_TOOL_SYNTAX_RADIO", "Syntax"},
	{"IDK_TB_NEW_TOOL_SYNTAX_RADIO_KEY", KeyEvent.VK_X},
	{"IDS_TB_NEW_TOOL_SCRIPT_RADIO", "Script"},
	{"IDK_TB_NEW_TOOL_SCRIPT_RADIO_KEY", KeyEvent.VK_S},
	{"IDS_TB_NEW_TOOL_SEND_DATA_LABEL", "Send data as type:"},
	{"IDK_TB_NEW_TOOL_SEND_DATA_LABEL_KEY", KeyEvent.VK_T},
	{"IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS", new String[] {"None", "SPSS Statistics Data File", "XLS - Excel Files", "SYLK", "Lotus 1-2-3 - Release 3", "Tab Delimited", "dBase - IV"}},
	{"IDS_TB_NEW_TOOL_FILENAME_LABEL", "Filename:"},
	{"IDK_TB_NEW_TOOL_FILENAME_LABEL_KEY", KeyEvent.VK_F},
	{"IDS_TB_NEW_TOOL_BROWSE_BUTTON", "Browse..."},	
	{"IDK_TB_NEW_TOOL_BROWSE_BUTTON_KEY", KeyEvent.VK_B},
	{"IDS_TB_NEW_TOOL_APPLICATION_FILE", "Application (*.exe)"},
	{"IDS_TB_NEW_TOOL_APPLICATION_FILE_EXTENSION", ".exe"},
	{"IDS_TB_NEW_TOOL_SYNTAX_FILE", "Syntax Files (*.sps)"},
	{"IDS_TB_NEW_TOOL_SYNTAX_FILE_EXTENSION", ".sps"},
	{"IDS_TB_NEW_TOOL_LANGUAGE_LABEL", "Language:"},
	{"IDK_TB_NEW_TOOL_LANGUAGE_LABEL_KEY", KeyEvent.VK_N}
    };
    
    /**
     * Classpath location of the dialog images, written with slashes, no leading slash and a
     * trailing slash, so a bare file name can be appended directly. For example, "tool.png"
     * becomes "com/qualara/java_client/ui/dialogs/base/view/res/images/tool.png".
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/view/res/images/";
    /**
     * Returns the folder constant unchanged. The path has no leading slash, which is the form
     * ClassLoader.getResource expects. Passing it to Class.getResource would instead resolve it
     * relative to the calling class's package, so callers need the class-loader form.
     */
    public static String getImageFolder(){
        return IMAGES_DIR;
    }
    
    /**
     * Derives the base name from the class itself,
     * "com.qualara.java_client.ui.dialogs.base.view.res.ViewResBundle", so the name stays correct
     * if the class is renamed or moved. Passing it to ResourceBundle.getBundle makes the loader
     * first try locale-suffixed candidates (such as a name ending in _de). It falls back to this
     * class when no such candidate is found.
     */
    public static String getDefaultResourceBundleName() {
        return ViewResBundle.class.getName();
    }

    /**
     * Returns the same static array on every call rather than a copy. ListResourceBundle reads it
     * when it first builds its lookup map, so changing the array afterwards would not change what
     * an already-loaded bundle answers.
     */
    public Object[][] getContents() {
        return contents;
    }
    
}
