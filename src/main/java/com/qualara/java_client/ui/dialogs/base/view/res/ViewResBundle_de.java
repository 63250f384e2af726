/*
 * German-language resource bundle for the menu editor, toolbar and syntax-window dialogs, looked
 * up by key through the standard ResourceBundle machinery. The contents table pairs each key with
 * one of three kinds of value: a display String, an Integer keyboard mnemonic, or a String array
 * of combo-box items. Static helpers expose the image folder path and the locale-neutral base
 * bundle name, so callers can request the bundle for a locale with ResourceBundle.getBundle and
 * resolve icon files.
 */
package com.qualara.java_client.ui.dialogs.base.view.res;

import java.util.ListResourceBundle;

/**
 * The _de suffix on the base name is what makes ResourceBundle.getBundle pick this class when the
 * German locale is requested.
 */
public class ViewResBundle_de extends ListResourceBundle
{
	/**
	 * Each row is a key followed by its value. Keys starting with IDS or ERR hold text, and the
	 * ERR ones and a few IDS ones are format patterns: %s takes one argument, and %1$s and %2$s
	 * pick arguments by position, so translations can reorder them. Keys starting with IDK hold a
	 * character boxed as an Integer; for example, new Integer('E') stores 69, the code of 'E'.
	 * Callers must read these with getObject, because getString casts to String and would throw
	 * ClassCastException on an Integer. IDS_TB_DELETE_KEY also holds an Integer despite its IDS
	 * prefix. The arrays under the COMBO_ITEMS and OPTIONS keys come back whole from getObject or
	 * getStringArray, in the order written here. ListResourceBundle builds its lookup from this
	 * table on first use and throws NullPointerException if any key or value is null. Extension
	 * entries such as IDS_TB_JPEG_FILE_EXTENSION pack several extensions into one comma-separated
	 * string.
	 */
	private static final Object[][] contents = {
		{ "IDS_MENU_EDITOR_TITLE",					"Menüeditor" },
		{ "IDS_MENU_LABEL",							"Menü" },
		{ "IDK_MENU_LABEL_KEY",						new Integer( 'E' )},
		{ "IDS_APPLY_TO_LABEL",						"Anwenden auf:" },
		{ "IDK_APPLY_TO_LABEL_KEY",					new Integer( 'W' )},
		{ "IDS_APPLY_TO_COMBO_ITEMS",				new String[] {
													"Dateneditor",
													"Viewer",
													"Syntax"} },
		{ "IDS_OK",									"OK" },
		{ "IDK_OK_KEY",								new Integer( 'O' )},
		{ "IDS_CANCEL",								"Abbrechen" },
		{ "IDK_CANCEL_KEY",							new Integer( 'C' )},
		{ "IDS_INSERT_ITEM",						"Eintrag einfügen" },
		{ "IDK_INSERT_ITEM_KEY",					new Integer( 'I' )},
		{ "IDS_INSERT_MENU",						"Menü einfügen" },
		{ "IDK_INSERT_MENU_KEY",					new Integer( 'M' )},
		{ "IDS_INSERT_SEPARATOR",					"Trennlinie einfügen" },
		{ "IDK_INSERT_SEPARATOR_KEY",				new Integer( 'T' )},
		{ "IDS_DELETE",								"Löschen" },
		{ "IDK_DELETE_KEY",							new Integer( 'L' )},
		{ "IDS_HELP",								"Hilfe" },
		{ "IDK_HELP_KEY",							new Integer( 'H' )},
		{ "IDS_FILE_TYPE_PANEL_BORDER",				"Dateityp" },
		{ "IDS_SEND_DATA_TYPE_LABEL",				"Daten übergeben als:" },
		{ "IDK_SEND_DATA_TYPE_LABEL_KEY",			new Integer( 'G' )},
		{ "IDS_DATA_TYPE_COMBO_ITEMS",				new String[] {
													"Keine",
													"SPSS Statistics-Datendatei",
													"XLS - Excel-Dateien",
													"SYLK",
													"Lotus 1-2-3 - Release 3",
													"Tabulatorbegrenzt",
													"dBase - IV"}},
		{ "IDS_APPLICATION",						"Anwendung" },
		{ "IDK_APPLICATION_KEY",					new Integer( 'A' )},
		{ "IDS_SYNTAX",								"Syntax" },
		{ "IDK_SYNTAX_KEY",							new Integer( 'X' )},
		{ "IDS_SCRIPT",								"Script" },
		{ "IDK_SCRIPT_KEY",							new Integer( 'C' )},
		{ "IDS_FILE_NAME_LABEL",					"Dateiname:" },
		{ "IDK_FILE_NAME_LABEL_KEY",				new Integer( 'D' )},
		{ "IDS_BROWSE_BUTTON",						"Durchsuchen..." },
		{ "IDK_BROWSE_BUTTON_KEY",					new Integer( 'U' )},
		{ "IDS_POPUP_UNDO_MENU",					"Rückgängig" },
		{ "IDS_POPUP_CUT_MENU",						"Ausschneiden" },
		{ "IDS_POPUP_COPY_MENU",					"Kopieren" },
		{ "IDS_POPUP_PASTE_MENU",					"Einfügen" },
		{ "IDS_POPUP_DELETE_MENU",					"Löschen" },
		{ "IDS_POPUP_RENAME_MENU",					"Umbenennen" },
		{ "IDS_POPUP_SELECT_ALL_MENU",				"Alles auswählen" },
		{ "IDS_POPUP_CLEAR_ERROR_TABLE_MENU",		"Löschen" },
		{ "IDS_POPUP_RUN_ALL_MENU",					"Alle ausführen" },
		{ "IDS_POPUP_RUN_SELECTION_MENU",			"Auswahl ausführen" },
		{ "IDS_POPUP_RUN_TO_END_MENU",				"Bis zum Schluss ausführen" },
		{ "IDS_POPUP_RUN_STEP_THROUGH",				"Durchgehen" },
		{ "IDS_POPUP_RUN_STEP_FROM_START",			"Vom Start" },
		{ "IDS_POPUP_RUN_STEP_FROM_CURRENT",		"Von aktueller Position" },
		{ "IDS_POPUP_SYNTAX_HELP_MENU",				"Hilfe" },
		{ "IDS_POPUP_RUN_CONTINUE_MENU",			"Weiter" },
		{ "IDS_POPUP_SELECT_COMMAND_MENU",			"Befehl wählen" },
		{ "IDS_POPUP_BREAKPOINT_MENU",				"Haltepunkt wechseln" },
		{ "IDS_POPUP_BOOKMARK_MENU",				"Lesezeichen wechseln" },
		{ "IDS_POPUP_RENAME_BOOKMARK_MENU",			"Lesezeichen umbenennen" },
		{ "IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG",	"Syntaxtastenkombinationen..." },
		{ "ERR_DELETE_MENUITEM_MESSAGE_FORMAT",		"Eintrag '%s' löschen?" },
		{ "ERR_DELETE_MENU_MESSAGE_FORMAT",			"Menü '%s' mit allen Menüeinträgen löschen?" },
		{ "IDS_APPLICATION_FILE",					"Anwendungen (*.exe)" },
		{ "IDS_APPLICATION_FILE_EXTENSION",			".exe" },
		{ "IDS_SYNTAX_FILE",						"Syntaxdateien (*.sps)" },
		{ "IDS_SYNTAX_FILE_EXTENSION",				".sps" },
		{ "ERR_NAME_CONFLICT_MESSAGE",				"Menütitelzeile wird bereits in einem anderen Eintrag verwendet." },
		{ "ERR_NO_FILENAME_SPECIFIED_MESSAGE",		"Geben Sie den Namen einer Datei ein, die für '%s' ausgeführt werden soll." },
		{ "ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE",	"Eintrag '%1$s' im Menü %2$s muss mindestens einen ausführbaren Menüeintrag aufweisen." },
		{ "ERR_FILE_NAME_DOESNOT_EXIST_MESSAGE",	"Der angegebene Dateiname ist nicht vorhanden." },
		{ "ERR_BAD_MENU_TITLE",						"Ungültiger Menütitel, Titel darf nicht das Zeichen '>' enthalten." },
		{ "IDS_MENU_EDITOR_NEW_MENU",				"Neues Menü" },
		{ "IDS_MENU_EDITOR_NEW_MENU_ITEM",			"Neuer Menüeintrag" },
		{ "IDS_MENU_EDITOR_END_OF_MENU",			"(Ende des Menüs %s)" },
		{ "IDS_MENU_EDITOR_ACCELERATOR_DUPLICATE_DIALOG_TITLE",
													"Doppelter Tastatur-Shortcut" },
		{ "ERR_MENU_EDITOR_ACCELERATOR_DUPLICATE_MESSAGE",
													"Der Tastatur-Shortcut in dieser Titelzeile wird bereits verwendet" },
		{ "IDS_TB_SHOW_TOOLBARS_TITLE",				"Symbolleisten anzeigen" },
		{ "IDS_TB_WINDOW",							"Fenster:" },
		{ "IDK_TB_WINDOW_KEY",						new Integer( 'F' )},
		{ "IDS_TB_WINDOW_OPTIONS",					new String[] {
													"Alle",
													"Dateneditor",
													"Syntax",
													"Ausgabe"}},
		{ "IDS_TB_TOOLBARS",						"Symbolleisten:" },
		{ "IDK_TB_TOOLBARS_KEY",					new Integer( 'T' )},
		{ "IDS_TB_TOOLBARS_SHOW_HEADER",			"Einblenden" },
		{ "IDS_TB_TOOLBARS_NAME_HEADER",			"Name" },
		{ "IDS_TB_SHOW_TOOLTIPS",					"QuickInfo anzeigen" },
		{ "IDK_TB_SHOW_TOOLTIPS_KEY",				new Integer( 'Q' )},
		{ "IDS_TB_LARGE_BUTTONS",					"Große Schaltflächen" },
		{ "IDK_TB_LARGE_BUTTONS_KEY",				new Integer( 'L' )},
		{ "IDS_TB_NEW",								"Neu..." },
		{ "IDK_TB_NEW_KEY",							new Integer( 'N' )},
		{ "IDS_TB_EDIT",							"Bearbeiten..." },
		{ "IDK_TB_EDIT_KEY",						new Integer( 'E' )},
		{ "IDS_TB_DELETE",							"Löschen" },
		{ "IDS_TB_DELETE_KEY",						new Integer( 'L' )},
		{ "ERR_TB_WARNING_DELETE",					"Möchten Sie die Symbolleiste '%s' wirklich löschen?" },
		{ "IDS_TOOLBAR_PROPERTIES_TITLE",			"Symbolleiste: Eigenschaften" },
		{ "IDS_TOOLBAR_NAME_LABEL",					"Name der Symbolleiste" },
		{ "IDK_TOOLBAR_NAME_LABEL_KEY",				new Integer( 'T' )},
		{ "IDS_TOOLBAR_WINDOW_PANEL",				"In den folgenden Fenstern anzeigen" },
		{ "IDS_TOOLBAR_DATA_EDITOR_CHECK",			"Dateneditor" },
		{ "IDK_TOOLBAR_DATA_EDITOR_CHECK_KEY",		new Integer( 'D' )},
		{ "IDS_TOOLBAR_VIEWER_CHECK",				"Viewer" },
		{ "IDK_TOOLBAR_VIEWER_CHECK_KEY",			new Integer( 'V' )},
		{ "IDS_TOOLBAR_SYNTAX_CHECK",				"Syntax" },
		{ "IDK_TOOLBAR_SYNTAX_CHECK_KEY",			new Integer( 'S' )},
		{ "IDS_EDIT_TOOLBAR_TITLE",					"Symbolleisten bearbeiten" },
		{ "IDS_TB_NEW_TOOL",						"Neues Symbol..." },
		{ "IDK_TB_NEW_TOOL_KEY",					new Integer( 'N' )},
		{ "IDS_TB_REMOVE_TOOL_BUTTON",				"Symbol entfernen" },
		{ "IDK_TB_REMOVE_TOOL_BUTTON_KEY",			new Integer( 'R' )},
		{ "IDS_TB_CATEGORIES_LABEL",				"Kategorien:" },
		{ "IDK_TB_CATEGORIES_LABEL_KEY",			new Integer( 'K' )},
		{ "IDS_TB_TOOLS_LABEL",						"Aktionen:" },
		{ "IDK_TB_TOOLS_LABEL_KEY",					new Integer( 'T' )},
		{ "IDS_TB_CUSTOMIZE_TOOLBAR",				"Symbolleiste anpassen:" },
		{ "ERR_TB_DUPLICATE_TB_NAME",				"Eine Symbolleiste mit dem Namen '%s' ist bereits vorhanden." },
		{ "ERR_TB_ITEM_ALREADY_EXISTS",				"Element ist auf dieser Symbolleiste bereits vorhanden." },
		{ "IDS_TB_CHANGE_IMAGE_BUTTON",				"Bild ändern..." },
		{ "IDK_TB_CHANGE_IMAGE_BUTTON_KEY",			new Integer( 'N' )},
		{ "IDS_TB_RESET_TOOLBAR_BUTTON",			"Symbolleiste zurücksetzen" },
		{ "IDK_TB_RESET_TOOLBAR_BUTTON_KEY",		new Integer( 'R' )},
		{ "IDS_TB_CLEAR_TOOLBAR_BUTTON",			"Symbolleiste löschen" },
		{ "IDK_TB_CLEAR_TOOLBAR_BUTTON_KEY",		new Integer( 'S' )},
		{ "IDS_TB_PROPERTIES_BUTTON",				"Symbolleisteneigenschaften..." },
		{ "IDK_TB_PROPERTIES_BUTTON_KEY",			new Integer( 'G' )},
		{ "IDS_TB_USER_DEFINED_TOOL_CAT",			"Benutzerdefiniert" },
		{ "IDS_TB_OTHERS_CAT",						"Sonstiges" },
		{ "IDS_TB_COPY_TOOL",						"Kopieren" },
		{ "IDK_TB_COPY_TOOL_KEY",					new Integer( 'O' )},
		{ "IDS_TB_ADD_TO_TOOLBAR",					"Zur Symbolleiste hinzufügen" },
		{ "IDK_TB_ADD_TO_TOOLBAR_KEY",				new Integer( 'H' )},
		{ "IDS_TB_CUT_TOOL",						"Ausschneiden" },
		{ "IDK_TB_CUT_TOOL_KEY",					new Integer( 'C' )},
		{ "IDS_TB_PASTE_TOOL",						"Einfügen" },
		{ "IDK_TB_PASTE_TOOL_KEY",					new Integer( 'I' )},
		{ "IDS_TB_DELETE_TOOL",						"Löschen" },
		{ "IDK_TB_DELETE_TOOL_KEY",					new Integer( 'L' )},
		{ "IDS_TB_OPEN_IMAGE_FILE",					"Bilddatei öffnen" },
		{ "IDS_TB_BMP_FILE",						"Bitmap (*.bmp)" },
		{ "IDS_TB_BMP_FILE_EXTENSION",				".bmp" },
		{ "IDS_TB_PNG_FILE",						"Portable Network Graphics (*.png)" },
		{ "IDS_TB_PNG_FILE_EXTENSION",				".png" },
		{ "IDS_TB_GIF_FILE",						"Graphics Interchange Format (*.gif)" },
		{ "IDS_TB_GIF_FILE_EXTENSION",				".gif" },
		{ "IDS_TB_JPEG_FILE",						"JPEG (*.jpg, *.jpeg)" },
		{ "IDS_TB_JPEG_FILE_EXTENSION",				".jpg,.jpeg" },
		{ "ERR_TB_FILE_DOES_NOT_EXIST_WARNING",		"Der angegebene Dateiname ist nicht vorhanden." },
		{ "ERR_TB_FILE_ERROR_READING_FILE",			"Die angegebene Datei kann nicht geöffnet werden." },
		{ "IDS_TB_NEW_TOOL_TITLE",					"Neues Symbol erstellen" },
		{ "IDS_TB_NEW_TOOL_DESCRIPTION_TITLE",		"Beschreibung" },
		{ "IDS_TB_NEW_TOOL_LABEL_LABEL",			"Beschriftung:" },
		{ "IDK_TB_NEW_TOOL_LABEL_LABEL_KEY",		new Integer( 'B' )},
		{ "IDS_TB_NEW_TOOL_ACTION_TITLE",			"Aktion" },
		{ "IDS_TB_NEW_TOOL_APPPLICATION_RADIO",		"Anwendung" },
		{ "IDK_TB_NEW_TOOL_APPPLICATION_RADIO_KEY",	new Integer( 'A' )},
		{ "IDS_TB_NEW_TOOL_SYNTAX_RADIO",			"Syntax" },
		{ "IDK_TB_NEW_TOOL_SYNTAX_RADIO_KEY",		new Integer( 'X' )},
		{ "IDS_TB_NEW_TOOL_SCRIPT_RADIO",			"Script" },
		{ "IDK_TB_NEW_TOOL_SCRIPT_RADIO_KEY",		new Integer( 'S' )},
		{ "IDS_TB_NEW_TOOL_SEND_DATA_LABEL",		"Daten übergeben als:" },
		{ "IDK_TB_NEW_TOOL_SEND_DATA_LABEL_KEY",	new Integer( 'T' )},
		{ "IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS",	new String[] {
													"Keine",
													"SPSS Statistics-Datendatei",
													"XLS - Excel-Dateien",
													"SYLK",
													"Lotus 1-2-3 - Release 3",
													"Tabulatorbegrenzt",
													"dBase - IV"}},
		{ "IDS_TB_NEW_TOOL_FILENAME_LABEL",			"Dateiname:" },
		{ "IDK_TB_NEW_TOOL_FILENAME_LABEL_KEY",		new Integer( 'D' )},
		{ "IDS_TB_NEW_TOOL_BROWSE_BUTTON",			"Durchsuchen..." },
		{ "IDK_TB_NEW_TOOL_BROWSE_BUTTON_KEY",		new Integer( 'U' )},
		{ "IDS_TB_NEW_TOOL_APPLICATION_FILE",		"Anwendung (*.exe)" },
		{ "IDS_TB_NEW_TOOL_APPLICATION_FILE_EXTENSION",".exe" },
		{ "IDS_TB_NEW_TOOL_SYNTAX_FILE",			"Syntaxdateien (*.sps)" },
		{ "IDS_TB_NEW_TOOL_SYNTAX_FILE_EXTENSION",	".sps" },
		{ "IDS_TB_NEW_TOOL_LANGUAGE_LABEL",			"Sprache:" },
		{ "IDK_TB_NEW_TOOL_LANGUAGE_LABEL_KEY",		new Integer( 'P' )},
	};	//contents

	/**
	 * The path uses slashes and a trailing slash, the form class-loader resource lookups take. A
	 * file name can be appended directly, so "icon.png" becomes ".../res/images/icon.png".
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/view/res/images/";

	/** getImageFolder
     * @return images path
     */
	public static String getImageFolder()
	{
        // Returns the same constant for every locale, since this is a static member and does not
        // depend on the bundle instance.
        return IMAGES_DIR;
	} // getImageFolder

	/** getDefaultResourceBundleName
	 * @return Default View dialogs resource bundle name
	 */
	public static String getDefaultResourceBundleName()
	{
		// Gives the base name without any locale suffix, so getBundle can choose among the locale
		// variants, such as this _de class, and fall back along its usual locale chain.
		return "com.qualara.java_client.ui.dialogs.base.view.res.ViewResBundle";
	} // getDefaultResourceBundleName

	/** getContents
	 * @return View dialogs resource bundle
	 * @see ListResourceBundle#getContents()
	 */
	@Override
	public Object [][] getContents()
	{
        // Hands back the shared static array itself rather than a copy, so any change a caller
        // makes to it affects later loads of this bundle.
        return contents;
	} // getContents
} // class ViewResBundle_de
