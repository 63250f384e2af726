/*
 * Supplies the Swing-based custom dialog builder's English user-interface text, mnemonic key
 * codes, menu shortcut keystrokes and one image path, keyed by string identifiers, as a
 * ListResourceBundle. Java's ResourceBundle machinery creates the class, calls getContents on the
 * first lookup and answers later lookups from its own table built from that array. Callers look
 * values up by key with getString for text and getObject for the key-code and keystroke entries.
 * The two static helpers give the base name to pass to ResourceBundle.getBundle and the classpath
 * folder that holds the builder's images.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.res;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * ResourceBundle.getBundle creates this class reflectively, so it relies on the implicit public
 * no-argument constructor; adding a constructor with parameters and no no-argument one would stop
 * the bundle from loading. When a requested locale has no more specific bundle class, lookups fall
 * back to the entries defined here.
 */
public class BuilderResBundle extends ListResourceBundle 
{
	
	/**
	 * Each row is a two-element pair of a String key and its value, built once when the class is
	 * initialized and shared by every instance. Keys starting IDS_ map to String text, and
	 * IDS_ITALIC_VALUE is also a String ("2"), not a number. Most IDK_ keys map to a boxed
	 * KeyEvent virtual-key code such as KeyEvent.VK_G, for use as a mnemonic. IDK_TOOLS_SHORTCUT,
	 * IDK_CANVAS_SHORTCUT and IDK_PROPS_SHORTCUT instead hold a KeyStroke. Calling getString on
	 * any IDK_ key throws ClassCastException, so those entries must be read with getObject and
	 * cast. Strings containing %s are templates to be filled in with values;
	 * IDS_SYNTAX_DIAGRAM_DESC has three, so passing it to String.format needs three arguments. The
	 * KeyStroke entries call Toolkit.getMenuShortcutKeyMask during class initialization. That
	 * gives Ctrl on Windows and Linux and Command on macOS, but it throws HeadlessException in a
	 * headless JVM, which would make the class fail to initialize.
	 */
	static Object[][] sContents =
	{
		{"IDS_UIBUILDER_TITLE",         "Custom Dialog Builder"},
		{"IDS_UNTITLED",                "(Untitled)"},
		{"IDS_EXT_NAME",                "Dialog Name"},
		{"IDS_SUBDLG_ID",               "Sub-dialog Name"},
		{"IDS_OK",                      "OK"},
		{"IDS_CANCEL",                  "Cancel"},
		{"IDS_PROPERTIES",              "Properties"},
		{"IDS_TITLE",                   "Title"},
		{"IDS_TIP",                     "ToolTip"},
		{"IDS_NAME",                    "Name"},
		{"IDS_SYNTAX",                  "Syntax"},
        {"IDS_REQUIRED_ADD_ONS",        "Required Add-Ons"},
		{"IDS_HELPFILE",                "Help File"},
		{"IDS_WEBAPP_PROPERTIES",       "Web Deployment Properties"},
		{"IDS_DEFAULT",                 "Default"},

		{"IDS_OPEN_SPEC",               "Open a saved dialog"},
		{"IDS_SAVE_SPEC",               "Save the current dialog"},
		{"IDS_SNAP_TO_GRID",            "Snap To Grid"},
		{"IDK_SNAP_TO_GRID_KEY",KeyEvent.VK_G},
		{"IDS_SNAP_TO_GRID_TIP",        "Snap controls to grid"},
		{"IDS_AUTO_LAYOUT",             "Automatic Layout"},
		{"IDK_AUTO_LAYOUT_KEY",KeyEvent.VK_A},
		{"IDS_AUTO_LAYOUT_TIP",         "Automatic layout of controls"},
		{"IDS_DO_LAYOUT",               "Perform Layout"},
		{"IDK_DO_LAYOUT_KEY",KeyEvent.VK_L},
		{"IDS_DO_LAYOUT_TIP",           "Perform control layout"},
		{"IDS_OPEN_DEPLOYED_SPEC",      "Open Installed..."},
		{"IDK_OPEN_DEPLOYED_SPEC_KEY",KeyEvent.VK_D},
		{"IDS_OPEN_DEPLOYED_SPEC_TIP",  "Open an installed dialog"},
		{"IDS_SAVE_DEPLOYED_SPEC",      "Install"},
		{"IDK_SAVE_DEPLOYED_SPEC_KEY",KeyEvent.VK_I},
		{"IDS_SAVE_DEPLOYED_SPEC_TIP",  "Install the current dialog"},
		{"IDS_UNDEPLOY_SPEC",           "Uninstall..."},
		{"IDK_UNDEPLOY_SPEC_KEY",KeyEvent.VK_U},
		{"IDS_UNDEPLOY_SPEC_TIP",       "Remove an installed dialog"},
		{"IDS_RESET",                   "Reset Canvas"},
		{"IDK_RESET_KEY",KeyEvent.VK_R},
		{"IDS_RESET_TIP",               "Clear the current specification"},
		{"IDS_TEST_DLG",                "Preview Dialog..."},
		{"IDK_TEST_DLG_KEY",KeyEvent.VK_V},
		{"IDS_TEST_DLG_TIP",            "Preview the current dialog specification"},
		{"IDS_EDIT_LOCATION",           "Edit Location"},
		{"IDS_EDIT_SYNTAX_TEMPLATE",    "Edit Template"},
		{"IDK_TOOLS_SHORTCUT",KeyStroke.getKeyStroke(
                    KeyEvent.VK_T, 
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
				
		{"IDS_VIEW_TOOLBOX",            "Tools Palette"},
		{"IDK_VIEW_TOOLBOX_KEY",KeyEvent.VK_P},
		{"IDS_VIEW_TOOLBOX_DESC",       "View Tools palette"},
		{"IDS_VIEW_TOOLBAR",            "Toolbar"},
		{"IDK_VIEW_TOOLBAR_KEY",KeyEvent.VK_T},
		{"IDS_VIEW_TOOLBAR_DESC",       "View toolbar"},
		
		// dialog for save dialog spec stuff
		{"UI_BUILDER_SAVE_QUERY",       "Save contents of UI Builder to %s?"},
		
		{"IDS_RECENTLY_USED",           "Recently Used"},
		{"IDK_RECENTLY_USED_KEY",KeyEvent.VK_R},
		
		{"IDS_DEPLOYED",                "installed"},
		{"IDS_DIALOG_DEPLOYED",				"The dialog will appear in the menu the next time you start SPSS Statistics"},
		{"IDS_DIALOG_INSTALLED",				"Dialog installed to:\n%s."},
		{"IDS_UNINSTALL_MSG",				"You must restart SPSS Statistics to complete the uninstall"},
		
		// Table headings in properties dialogs
		{"IDS_PROPERTY_LABEL",          "Property"},
		{"IDS_VALUE_LABEL",             "Value"},
		
		
		{"IDS_IDENTIFIER",              "Identifier"},//File->Properties->General
		
		// Default Titles etc
		{"IDS_DEF_SRC_TITLE",           "Variables:"},
		{"IDS_DEF_TGT_TITLE",           "Target List:"},
		{"IDS_DEF_BUTTON_TITLE",        "Button..."},
		{"IDS_DEF_BROWSE_TITLE",        "Browse..."},
		{"IDS_DEF_FSB_TITLE",           "Browse for a File:"},
		{"IDS_DEF_CHKBOX_TITLE",        "Check Box"},
		{"IDS_DEF_STATIC_TITLE",        "Static Text"},
		{"IDS_DEF_RADIO_GROUP_TITLE",   "Group Title"},
		{"IDS_DEF_CHECKBOX_GROUP_TITLE","Group Title"},		
		{"IDS_DEF_GROUP_TITLE",         "Group Title"},
		{"IDS_DEF_COMBO_TITLE",         "Combo Box:"},
		{"IDS_DEF_COMBO_ITEM",          "Default item 1"},
		{"IDS_DEF_LISTBOX_TITLE",       "List Box:"},
		{"IDS_DEF_LISTBOX_ITEM",        "Default item 1"},	
		{"IDS_RADIO1",                  "Radio button 1"},
		{"IDS_RADIO1_TIP",              "First radio button"},
		{"IDS_RADIO2",                  "Radio button 2"},
		{"IDS_RADIO2_TIP",              "Second radio button"},
		
		//Common Labels
		{"IDS_PROPERTY",                "Property"},
		{"IDS_VALUE",                   "Value"},
		
		//Target list props
		{"IDS_LIST_TYPE",               "Target list type"},
		{"IDS_SINGLE_ITEM",             "Single item list"},
		{"IDS_MULTI_ITEM",              "Multiple item list"},
		{"IDS_MULTI_ITEM_PROMPT",       "Allow multiple target items"},
		{"IDS_DEFAULT_VALUE",           "Default Value"},
		
		//Tree Properties
		{"IDS_DLG_PROPS",               "Dialog Properties"},
		{"IDS_CHECKBOX_PROPS",          "Check Box Properties"},
		{"IDS_CHECKBOX_GROUP_PROPS",    "Check Box Group Properties"},
		{"IDS_ITEM_GROUP_PROPS",        "Item Group Properties"},
		{"IDS_COMBO_PROPS",             "Combo Box Properties"},
		{"IDS_LIST_PROPS",              "List Box Properties"},
		{"IDS_EDIT_PROPS",              "Text Control Properties"},
		{"IDS_NUMERIC_EDIT_PROPS",      "Number Control Properties"},
		{"IDS_STATIC_PROPS",            "Static Text Properties"},
		{"IDS_RADIO_GROUP_PROPS",       "Radio Button Group Properties"},
		{"IDS_SRC_LIST_PROPS",          "Source Variable List Properties"},
		{"IDS_TGT_LIST_PROPS",          "Target Variable List Properties"},
		{"IDS_SUB_DLG_PROPS",           "Sub-dialog Button Properties"},
		{"IDS_FSB_PROPS",               "File System Browser Properties"},
		{"IDK_PROPERTIES_KEY",KeyEvent.VK_P},
		{"IDS_SUB_DIALOG",              "Sub-dialog"},
				
		//Generic Properties
		{"IDS_MNEMONIC_KEY",            "Mnemonic Key"},
		
		{"IDS_NESTED_GROUP",            "Nested Group"},
		
		{"IDS_SELECT_TO_EDIT",          "Select to edit"},
		{"IDS_BUTTON_EDIT_ACTION",      "..."},
		
		{"IDS_DEFINE_RADIOS",           "Radio Buttons"},
		{"IDS_RADIO_DLG_TITLE",         "Radio Group Properties"},
		{"IDS_LIST_DLG_TITLE",          "List Item Properties"},
		{"IDS_MANUAL_VALUES",           "Manually defined values"},
		{"IDK_MANUAL_VALUES_KEY",KeyEvent.VK_M},
		{"IDS_LIST_SRC_VALUES",         "Values based on the contents of a target list control"},
		{"IDK_LIST_SRC_VALUES_KEY",KeyEvent.VK_V},
		{"IDS_VAR_NAMES",               "Variable Names"},
		{"IDK_VAR_NAMES_KEY",KeyEvent.VK_N},
		{"IDS_VALUE_LABELS",            "Value Labels"},
		{"IDK_VALUE_LABELS_KEY",KeyEvent.VK_L},
		{"IDS_CUSTOM_ATTR",             "Custom Attribute"},
		{"IDK_CUSTOM_ATTR_KEY",KeyEvent.VK_C},
		{"IDS_TARGET_LIST_LABEL",       "Target List:"},
		{"IDK_TARGET_LIST_LABEL_KEY",KeyEvent.VK_T},
		{"IDS_VALUES_BASED_ON",         "Values Based On:"},
		{"IDS_SYNTAX_LABEL",            "Syntax:"},
		{"IDK_SYNTAX_LABEL_KEY",KeyEvent.VK_X},
		{"IDS_USE_VALUES_IN_SYNTAX",    "Write the value (not the label) to the syntax"},
		{"IDK_USE_VALUES_IN_SYNTAX_KEY",KeyEvent.VK_W},
		{"IDS_NO_TARGET_WARNING",       "There is no Target List of the identifier %s in your dialog."},
		{"IDS_SELECT_TO_EDIT",          "(Select to edit...)"},
		{"IDS_DEFINE_LIST",             "List Items"},
         
		{"IDS_SELECT_TYPE",             "List Box Type"},
      {"IDS_SINGLE_SELECT",           "Single Select"},
      {"IDS_MULTIPLE_SELECT",         "Multiple Select"},
      {"IDS_CHECK_SELECT",            "Checkbox Select"},
      {"IDS_BROWSE_HELP_TITLE",       "Locate Help File"},
      {"IDS_BROWSE_PROP_TITLE",       "Locate Properties File"},      
      {"IDS_HTM_FILTER_TYPE",         "HTML Help Files"},
      
      //Move/Copy Transfers
      {"IDS_TRANSFER_OP",             "Variable Transfers"},
      {"IDS_MOVE_VARS",               "Move Variables"},
      {"IDS_COPY_VARS",               "Copy Variables"},
      {"IDS_CHECKED",                 "Checked"},
      {"IDS_UNCHECKED",               "Unchecked"},
      
      {"IDS_MENU_LOCATION",           "Menu Location"},
      {"IDS_MENU_LOCATION_TIP",       "Target menu location"},
      {"IDK_MENU_LOCATION_KEY",KeyEvent.VK_M},
      {"IDS_SYNTAX_DIAGRAM",          "Syntax Template"},
      {"IDS_SYNTAX_DIAGRAM_TIP",      "Dialog syntax template"},
      {"IDK_SYNTAX_DIAGRAM_KEY",KeyEvent.VK_T},
      {"IDS_CHECKBOX_TITLE",          "Checkbox Title"},
      {"IDS_BUTTON_TITLE",            "Button Title"},
      {"IDS_BUTTON_TIP",              "Button ToolTip"},
      {"IDS_BUTTON_MNEMONIC_KEY",     "Button Mnemonic Key"},
      {"IDS_TEXT_CONTENT_FIELD",      "Text Content"},
      {"IDS_VARIABLE_NAME",           "Variable Name"},
      {"IDS_ANY",                     "Any"},
      {"IDS_NUMBER_TYPE_FIELD",       "Numeric Type"},
      {"IDS_INTEGER",                 "Integer"},
      {"IDS_NUMBER",                  "Real"},
      {"IDS_MIN_VALUE",               "Minimum Value"},
      {"IDS_MAX_VALUE",               "Maximum Value"},
      {"IDS_BROWSER_TYPE",            "Browser Type"},
      {"IDS_LOCATE_FILE",             "Locate File"},
      {"IDS_LOCATE_FOLDER",           "Locate Folder"},
      {"IDS_FILE_SYSTEM_OP",          "File System Operation"},    
      {"IDS_OPEN",                    "Open"},
      {"IDS_SAVE",                    "Save"},
      {"IDS_CHECKED_SYNTAX",          "Checked Syntax"},
      {"IDS_UNCHECKED_SYNTAX",        "Unchecked Syntax"},
      {"IDS_TRUE",                    "True"},
      {"IDS_FALSE",                   "False"},
      {"IDS_IS_REQUIRED",             "Required for execution"},
      {"IDS_VAR_FILTER",              "Variable Filter"},
      {"IDS_SERVER",                  "Server"},
      {"IDS_CLIENT",                  "Client"},
      {"IDS_FILE_SYSTEM_TYPE",        "File System Type"},
      {"IDS_FILE_FILTER",             "File Filter"},  
      {"IDS_MODELESS",                "Modeless"},
      {"IDS_ITALIC_VALUE",            "2"},
            
      {"IDS_DUPLICATE_ID_WARNING",    "Duplicate element identifier. Please enter a unique name."}, 
      {"IDS_INVALID_SYNTAX_WARNING",  "The syntax for this dialog will likely not run properly because some of the control references are incorrect.  Do you want to save anyway?"},    
      {"IDS_MISSING_ID_WARNING",      "Missing extension identifier. Please enter a unique name."},
      {"IDS_MISSING_EL_ID_WARNING",   "Missing element identifier. Please enter a unique name."},
      {"IDS_IDS_CANT_HAVE_SPACES",	"Invalid element identifier. Spaces are not permitted in identifier names."},
      {"IDS_DISCARD_CHANGES_QUERY",   "This action will discard changes made to the dialog.\n\nOK to continue?"},
      {"IDS_CLOSE_CHANGES_QUERY",     "Closing the Custom Dialog Builder will discard changes made to the dialog.\n\nOK to continue?"},
      {"IDS_ERROR_EXECUTING_DLG",     "Error executing dialog"},
      {"IDS_ERROR_OPENING_DLG",       "Error opening specification at: "},
      {"IDS_ERROR_SAVING_DLG",        "Error saving dialog specification. You must have write permission to the deployment directory."},
      {"IDS_NO_MENU_WARNING",         "There is no menu location for this dialog. Dialogs cannot be installed without a menu location."},
      {"IDS_NO_TEMPLATE_WARNING",     "There is no Syntax Template defined for this dialog. Dialogs cannot be installed without a Syntax Template."},
      {"IDS_OVERWRITE_SPEC_QUERY",	  "There is already a dialog by this name installed.\n\nDo you want to overwrite the previous version?"},
      {"IDS_INVALID_MIN_MAX",	      "The minimum value must be less than the maximum value"},
      {"IDS_CANNOT_INSTALL_DIALOG",   "Cannot Install Dialog"},
      {"IDS_NO_SYNTAX_TEMPLATE_MSG",  "%s cannot be installed because it does not have a valid Syntax Template.\n\nDo you want to open this dialog in the Custom Dialog Builder?"},
      {"IDS_NO_MENU_LOCATION_MSG",    "%s cannot be installed because it does not have a valid menu location.\n\nDo you want to open this dialog in the Custom Dialog Builder?"},
      {"IDS_ICON_TOO_LARGE",          "The image is too large. Please select an image that is 16x16 pixels in size."},
      {"IDS_SAME_MENU_ITEM_WARNING",  "There is already a dialog with the same location and menu label.\n\nDo you want to uninstall the existing dialog?"},
      {"IDS_INSTALL_SPEC_ERROR",      "Cannot install to the specified location(s).\n\nPlease see Help"},
      {"IDS_INVALID_DEFAULT",         "Invalid default value"},
      {"IDS_MISSING_IMAGE_FILE",      "Cannot locate image file:\n%s"},
      {"IDS_BAD_PACKAGE_FILE",        "Cannot install %s: Invalid package file"},
      {"IDS_CANT_MAKE_TEMP_FOLDER",		"Cannot create temporary folder:\n%s"},
      {"IDS_DELETE_LINKED",		     "The deleted Target List was referenced by another control.  Do you want to open the List Item Properties dialog for the referencing control?"},
      {"IDS_BAD_MENU_PATH",		     "Bad menu title, title cannot contain the character '>'."},
		
      //Palette window
      {"IDS_PALETTE_WIN_TITLE",    "Tools"},
      {"IDS_CHECKBOX_TOOL",        "Check Box"},
      {"IDS_CHECKBOX_GROUP_TOOL",  "Check Box Group"},
      {"IDS_COMBOBOX_TOOL",        "Combo Box"},
      {"IDS_DLG_TAB_TOOL",         "Tab control"},
      {"IDS_EDIT_TEXT_TOOL",       "Text control"},
      {"IDS_NUMBER_EDIT_TOOL",     "Number control"},      
      {"IDS_LISTBOX_TOOL",         "List Box"},
      {"IDS_RADIO_GROUP_TOOL",     "Radio Group"},
      {"IDS_SRC_LIST_TOOL",        "Source List"},
      {"IDS_STATIC_TEXT_TOOL",     "Static Text"},
      {"IDS_SUB_DLG_TOOL",         "Sub-dialog Button"},
      {"IDS_TARGET_LIST_TOOL",     "Target List"},
      {"IDS_FILE_SYSTEM_BROWSER_TOOL", "File Browser"},
      {"IDS_ITEM_GROUP_TOOL",      	"Item Group"},
      {"IDS_CHECKBOX_TOOL_TIP",         "Check Box control"},
      {"IDS_CHECKBOX_GROUP_TOOL_TIP",   "A group controlled by a check box"},      
      {"IDS_COMBOBOX_TOOL_TIP",         "Combo Box Control"},
      {"IDS_DLG_TAB_TOOL_TIP",          "Dialog Tab Control"},
      {"IDS_EDIT_TEXT_TOOL_TIP",        "Text Edit Control"},
      {"IDS_NUMBER_EDIT_TOOL_TIP",      "Numeric Edit Control"},
      {"IDS_LISTBOX_TOOL_TIP",          "List Box Control"},
      {"IDS_RADIO_GROUP_TOOL_TIP",      "Radio Button Group"},
      {"IDS_SRC_LIST_TOOL_TIP",         "Source Variable List"},
      {"IDS_STATIC_TEXT_TOOL_TIP",      "Static Text Control"},
      {"IDS_SUB_DLG_TOOL_TIP",          "Sub-dialog Button Control"},
      {"IDS_TARGET_LIST_TOOL_TIP",      "Target Variable List"},
      {"IDS_FILE_SYSTEM_BROWSER_TOOL_TIP", "File System Browser"},
      {"IDS_ITEM_GROUP_TOOL_TIP",          "Controls associated in a group"},
      
      //Bring to Canvas
      {"IDK_CANVAS_SHORTCUT",            KeyStroke.getKeyStroke(KeyEvent.VK_N, 
                                                         Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
      //File Properties                                                   
      {"IDK_PROPS_SHORTCUT",            KeyStroke.getKeyStroke(KeyEvent.VK_P, 
                                                         Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},                                                   
      //New items for required add-ons
      {"IDS_REQ_ADD_ONS_TITLE",        "Required Add-Ons"},
      {"IDS_CHECK_ALL_REQUIRED",       "Check all required add-ons:"},
      {"IDS_R_PROGRAMMABILITY",        "Integration Plug-In for R"},
      {"IDS_PYTHON_PROGRAMMABILITY",   "Integration Plug-In for Python"},
      {"IDS_NONE",   			                 "None"},
      
      //New items for menu location property
      {"IDS_MENU_ITEM_TITLE",       	      "Title:"},
      {"IDK_MENU_ITEM_TITLE_KEY",KeyEvent.VK_T},
      {"IDS_LOCATE_MENU_DLG_TITLE",         "Menu Location"},
      {"IDS_DISPLAY_DIVIDER",               "Display a separator:"},
      {"IDK_DISPLAY_DIVIDER_KEY",KeyEvent.VK_D},
      {"IDS_MENU_LOCATION_INSTALL_TO_FRAME",    "Install to:"},
      {"IDK_MENU_LOCATION_INSTALL_TO_FRAME_KEY",KeyEvent.VK_I},
      {"IDS_MENU_LOCATION_CUSTOM_LABEL",        "*Custom item"},
      {"IDS_MENU_LOCATION_MOVE_UNDER_NEW_MENU_BUTTON",  "Move Under New Menu"},
      {"IDK_MENU_LOCATION_MOVE_UNDER_NEW_MENU_BUTTON_KEY",KeyEvent.VK_M},
      {"IDS_MENU_LOCATION_INSTALL_TO_ALL_FRAMES", "All windows"},
      {"IDS_MENU_LOCATION_INSTALL_TO_DATA_FRAME", "Data Editor"},
      {"IDS_MENU_LOCATION_INSTALL_TO_SYNTAX_FRAME", "Syntax"},
      {"IDS_MENU_LOCATION_INSTALL_TO_VIEWER_FRAME", "Viewer"},
      {"IDS_DISPLAY_SEPARATOR_ABOVE",       "Display separator above"},
      {"IDK_DISPLAY_SEPARATOR_ABOVE_KEY",KeyEvent.VK_P},
      {"IDS_DISPLAY_SEPARATOR_BELOW",       "Display separator below"},
      {"IDK_DISPLAY_SEPARATOR_BELOW_KEY",KeyEvent.VK_S},
      {"IDS_EDIT_MENU_ITEM",  	            "Edit"},
      {"IDK_EDIT_MENU_ITEM_KEY",KeyEvent.VK_S},
      {"IDS_MENU_LOCATION_NEW_MENU_ITEM",    "New Menu Item"},
      {"IDS_MENU_LOCATION_NEW_MENU",         "New Menu"},
      {"IDS_SPSS_MENUS",                     "Menus:"},
      {"IDK_SPSS_MENUS_KEY",KeyEvent.VK_M},
      {"IDS_ABOVE",  		                  		    "Above"},
      {"IDS_BELOW",  		                            "Below"},
      {"IDS_BOTH",  		  	                         "Both"},
      {"IDS_ADD",     		                             "Add"},
      {"IDK_ADD_KEY",KeyEvent.VK_A},
      {"IDS_MOVE_UP",                                "Move Up"},
      {"IDK_MOVE_UP_KEY",KeyEvent.VK_U},
      {"IDS_MOVE_DOWN",                              "Move Down"},
      {"IDK_MOVE_DOWN_KEY",KeyEvent.VK_O},
      {"IDS_DELETE",                                 "Delete"},
      {"IDK_DELETE_KEY",KeyEvent.VK_E}, 
      {"IDS_IMAGE",                                  "Image:"},
      
      //Sample syntax template tokens
      {"IDS_SAMPLE_VAR",                             "Variable"},
      {"IDS_SAMPLE_VALUE_LABEL",                     "Value Label"},
      {"IDS_SAMPLE_ATTR",                            "Attribute"},
      
      //New entries for CLEF dialogs
      {"IDS_SAVE_CLEF_DLG_TITLE",  "Save a Dialog Specification"},
      {"IDS_OPEN_CLEF_DLG_TITLE",  "Open a Dialog Specification"},      
      {"IDS_PKG_FILE_DESC",        "Custom dialog package files (*.spd)"},
      {"IDS_BAD_CLEF_FILE_MSG",     "Error reading custom dialog specification"}, 
      {"IDS_SYNTAX_DIAGRAM_DESC",	   "Enter your syntax template below. The syntax template is used to generate syntax for your dialog. Enter replaceable values using the corresponding control identifier enclosed within '%s' symbols.\n\nFor example, one line of a syntax template may contain:\n  /VARIABLES %svar_list%s\n"},
      {"IDS_SYNTAX_DIAGRAM_DESC2",     "Tip: You can select from a list of all available control identifiers to insert by positioning the text caret where you would like to insert an identifier and then pressing the <CTRL><SPACEBAR> keys together. The list contains the control identifiers followed by the elements of command syntax available for the current context."},
      
      {"IDS_FILTER_DLG_TITLE",     "Filter"},
      {"IDS_VAR_TYPE",       			"Type"},
      {"IDS_VAR_MEAS",       		    "Measurement Level"},
      {"IDS_VAR_SPECIAL",       		"Special"},
      {"IDS_NUMERIC", 					    "Numeric (excluding Date/Time)"},
      {"IDK_NUMERIC_KEY",KeyEvent.VK_N},
      {"IDS_DATETIME", 					    "Date/Time"},
      {"IDK_DATETIME_KEY",KeyEvent.VK_D},
      {"IDS_STRING",       				 "String"},
      {"IDK_STRING_KEY",KeyEvent.VK_S},
      {"IDS_NOMINAL",       			 "Nominal"},
      {"IDK_NOMINAL_KEY",KeyEvent.VK_M},
      {"IDS_ORDINAL",       				 "Ordinal"},
      {"IDK_ORDINAL_KEY",KeyEvent.VK_O},
      {"IDS_SCALE",        				 "Scale"},
      {"IDK_SCALE_KEY",KeyEvent.VK_C},
      {"IDS_MRVARS",        			 "Multiple Response Sets"},
      {"IDK_MRVARS_KEY",KeyEvent.VK_R},
      
      // More messages for Open/Remove dialogs
      {"IDS_OPEN_DEPLOYED_DLG_TITLE",      		"Open Installed Dialog"},
      {"IDS_REMOVE_DEPLOYED_DLG_TITLE",     		"Uninstall a Dialog"},
      {"IDS_DEPLOYED_DIALOGS",                   "Installed Dialogs:"},
      {"IDK_DEPLOYED_DIALOGS_KEY",KeyEvent.VK_I},
      {"IDS_REMOVE_QUERY",               		  	"Are you sure you want to uninstall the %s dialog?"},
      {"IDS_SAVE_AS_EXTERNAL",						      "Save this dialog as an external file"},
      
      //Image descriptions
      {"IDS_OPEN_IMAGE_TITLE",          "Locate an Image"},
      {"IDS_IMAGE_FILE_DESC",           "Image files (*.png;*.gif)"},
      //file filter dialog
      {"IDS_FILE_FILTER_DLG_TITLE",     "File Filter"},
      {"IDS_ALL_FILE_TYPES",            "All File Types (*.*)"},
      {"IDK_ALL_FILE_TYPES_KEY",KeyEvent.VK_A},
      {"IDS_DATA_FILE",                 "Data File (*.sav;*.zsav)"},
      {"IDK_DATA_FILE_KEY",KeyEvent.VK_D},
      {"IDS_CS_PLAN",                   "Complex Sample Plan (*.csplan;*.csaplan)"},
      {"IDK_CS_PLAN_KEY",KeyEvent.VK_C},
      {"IDS_OTHER",                     "Other"},
      {"IDK_OTHER_KEY",KeyEvent.VK_O},
      {"IDS_SUFFIX",                    "Suffix"},
     {"IDS_BAD_FILTER_WARNING",        "Invalid file filter '%s'.\n\nValid file filters must begin with \"*.\" and contain at least one character after the period.\n\nMultiple filters may be specified separated by semi-colons."},
     {"IDS_ASTERISK_DESC",             "* This version of the dialog does not appear in the application menu because of a naming conflict."},
     {"IDS_BROWSE_BUTTON_TEXT",        "Browse..."},
     {"IDK_BROWSE_BUTTON_TEXT_KEY",KeyEvent.VK_B},
     
     {"IDS_INSTALL_DIALOG",                    "Install Dialog"},

    {"IDS_ENHANCED_VERSION_ALERT_TITLE", "Custom Dialog Builder for Extensions"},
    {"IDS_ENHANCED_VERSION_ALERT_MESG",
     "You have opened the Custom Dialog Builder for Extensions. This version creates custom dialogs "
     + "that are not compatible with releases of IBM SPSS Statistics  prior to release 24.\n\n"
     + "To create a custom dialog that is compatible with pre-24 releases, click Compatibility mode. "
     + "You can also enter compatibility mode by selecting Extensions>Utilities>Custom Dialog Builder (Compatibility mode).\n"},
    {"IDS_DONOT_SHOW_ENHANCED", "Don't show this message again"},
    { "IDK_DONOT_SHOW_KEY", KeyEvent.VK_D },
    {"IDS_ENHANCED_BUTTON", "Continue"},
    {"IDK_ENHANCED_BUTTON_KEY", KeyEvent.VK_O},
    {"IDS_COMPATIBLE_BUTTON", "Compatibility mode"},
    { "IDK_COMPATIBLE_BUTTON_KEY", KeyEvent.VK_C },
     
    { "CDBNewMenuItem_IMAGE",  BuilderResBundle.IMAGES_DIR + "cdbNewMenuItem.png"},  // NON-NLS


	};
	
	/**
	* Get locator to the application images folder.
	*/
	private static final String IMAGES_DIR =	"com/qualara/java_client/ui/dialogs/base/custom_gui/ui_builder/res/images/"; // NON-NLS

	/**
	 * Override getContents()
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the same static array each time, not a copy. ListResourceBundle reads it on its
		// first lookup and copies the pairs into its own key table. Changes made to sContents
		// after that first lookup do not show in that bundle's answers.
		return sContents;
	}

	/**
	 * Returns the fully qualified class name, which is the base name ResourceBundle.getBundle
	 * expects. For a given locale, getBundle looks for the same name with a locale suffix before
	 * falling back to this class. The literal is not derived from the class, so it must be edited
	 * by hand if the class is renamed or moved, or getBundle will throw MissingResourceException.
	 */
	public static String getDefaultResourceBundleName(){
        return "com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.res.BuilderResBundle";
    }
	/**
	 * Returns IMAGES_DIR, a slash-separated classpath folder with no leading slash and a trailing
	 * slash. Appending a file name therefore yields a full resource name, for example IMAGES_DIR +
	 * "cdbNewMenuItem.png", which is the value stored under CDBNewMenuItem_IMAGE. Names without a
	 * leading slash resolve from the classpath root through ClassLoader.getResource, but
	 * Class.getResource would resolve them relative to this class's package. sContents refers to
	 * IMAGES_DIR through the qualified name BuilderResBundle.IMAGES_DIR because the field is
	 * declared later in the class, and Java rejects a forward reference by simple name in an
	 * initializer. Because IMAGES_DIR is a static final String with a constant value, the compiler
	 * inlines it, so the array entry holds the full path even though the field is declared after
	 * the array.
	 */
	public static String getImageFolder(){
      return IMAGES_DIR;
    }
   
}   // end class BuilderResBundle
