package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.res;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * German entries for the UI builder. Values are not all strings: mnemonic entries hold Integer key
 * codes (boxed from the KeyEvent.VK_ constants) and shortcut entries hold KeyStroke objects. Read
 * those with getObject and cast, because getString throws ClassCastException on them. Keys should
 * match the base bundle so lookups resolve here and do not fall back to the base family.
 */
public class BuilderResBundle_de extends ListResourceBundle
{
	/**
	 * This is a relative resource path: it has no leading slash and ends with a slash, so a file
	 * name can be appended directly. For example, IMAGES_DIR + "cdbNewMenuItem.png" yields the
	 * path stored under CDBNewMenuItem_IMAGE. The form suits ClassLoader resource lookup, where a
	 * leading slash would not resolve.
	 */
	private static final String IMAGES_DIR =
		"com/qualara/java_client/ui/dialogs/base/custom_gui/ui_builder/res/images/";

	/**
	 * ListResourceBundle calls this once, when it first builds its key lookup, and copies the
	 * pairs into a map. Later edits to the array are not seen by a bundle that is already loaded.
	 * Every row must be a two-element {key, value} pair with a non-null key and value, or loading
	 * the bundle fails with an exception.
	 */
	public Object [][] getContents(){
		// This returns the shared static array itself, so every instance hands out the same rows.
		return sContents;
	}

	/**
	 * Rows are copied into a map in array order, so if a key appears twice the later row wins.
	 * IDS_SELECT_TO_EDIT occurs twice, and the lookup gives the later value, "(Zum Bearbeiten
	 * auswählen...)". Strings containing %s are format patterns, and callers must supply one
	 * argument per %s. IDS_SYNTAX_DIAGRAM_DESC has three, for example. The KeyStroke rows call
	 * Toolkit.getDefaultToolkit() during static initialization, so that happens as soon as this
	 * class loads. The menu shortcut mask is then fixed to the platform's key (Control on Windows,
	 * Command on macOS), and in a headless environment getMenuShortcutKeyMask throws
	 * HeadlessException, which makes class loading fail. The "\n" sequences in message values are
	 * real line breaks in the dialogs that show them. Mnemonic letters are plain VK_ codes with no
	 * modifier. Several share a letter (for example VK_N, VK_M and VK_Z), which only matters if
	 * they appear together in the same dialog.
	 */
	static Object[][] sContents = {

		// Builder properties dialogs

		{ "IDS_UIBUILDER_TITLE", "Dialogfelderstellung" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_UNTITLED", "(Unbenannt)" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_EXT_NAME", "Name des Dialogfelds" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SUBDLG_ID", "Name des Unterdialogfelds" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_OK", "OK" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CANCEL", "Abbrechen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_PROPERTIES", "Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_TITLE", "Titel" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_TIP", "QuickInfo" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_NAME", "Name" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SYNTAX", "Syntax" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_REQUIRED_ADD_ONS", "Erforderliche Add-Ons" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_HELPFILE", "Hilfedatei" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_WEBAPP_PROPERTIES", "Eigenschaften der Webbereitstellung" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEFAULT", "Standard" }, //$NON-NLS-1$ //$NON-NLS-2$

		// Builder dialogs
		{ "IDS_OPEN_SPEC", "Gespeichertes Dialogfeld öffnen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SAVE_SPEC", "Aktuelles Dialogfeld speichern" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SNAP_TO_GRID", "Am Raster fangen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_SNAP_TO_GRID_KEY", KeyEvent.VK_R }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SNAP_TO_GRID_TIP", "Steuerelemente am Raster fangen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_AUTO_LAYOUT", "Automatisches Layout" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_AUTO_LAYOUT_KEY", KeyEvent.VK_A }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_AUTO_LAYOUT_TIP", "Automatisches Layout der Steuerelemente" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DO_LAYOUT", "Ausführungslayout" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_DO_LAYOUT_KEY", KeyEvent.VK_L }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DO_LAYOUT_TIP", "Ausführungssteuerlayout" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_OPEN_DEPLOYED_SPEC", "Installierte öffnen..." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_OPEN_DEPLOYED_SPEC_KEY", KeyEvent.VK_N }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_OPEN_DEPLOYED_SPEC_TIP", "Installiertes Dialogfeld öffnen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SAVE_DEPLOYED_SPEC", "Installieren" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_SAVE_DEPLOYED_SPEC_KEY", KeyEvent.VK_I }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SAVE_DEPLOYED_SPEC_TIP", "Aktuelles Dialogfeld installieren" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_UNDEPLOY_SPEC", "Deinstallieren..." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_UNDEPLOY_SPEC_KEY", KeyEvent.VK_D }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_UNDEPLOY_SPEC_TIP", "Installiertes Dialogfeld entfernen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_RESET", "Erstellungsbereich zurücksetzen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_RESET_KEY", KeyEvent.VK_Z }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_RESET_TIP", "Aktuelle Spezifikation löschen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_TEST_DLG", "Dialogfeldvorschau..." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_TEST_DLG_KEY", KeyEvent.VK_V }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_TEST_DLG_TIP", "Aktuelle Dialogfeldspezifikation in der Vorschau anzeigen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_EDIT_LOCATION", "Speicherort bearbeiten" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_EDIT_SYNTAX_TEMPLATE", "Vorlage bearbeiten" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_TOOLS_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_T,
				Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, //$NON-NLS-1$
		{ "IDS_VIEW_TOOLBOX", "Toolpalette" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_VIEW_TOOLBOX_KEY", KeyEvent.VK_P }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_VIEW_TOOLBOX_DESC", "Toolpalette anzeigen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_VIEW_TOOLBAR", "Symbolleiste" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_VIEW_TOOLBAR_KEY", KeyEvent.VK_Y }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_VIEW_TOOLBAR_DESC", "Symbolleiste anzeigen" }, //$NON-NLS-1$ //$NON-NLS-2$

		{"UI_BUILDER_SAVE_QUERY", "Inhalt von UI Builder Viewer in %s speichern?"},
		// Misc.
		{ "IDS_RECENTLY_USED", "Zuletzt verwendet" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_RECENTLY_USED_KEY", KeyEvent.VK_Z }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEPLOYED", "Installiert" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DIALOG_DEPLOYED", //$NON-NLS-1$
				"Dieses Dialogfeld wird im Menü angezeigt, wenn Sie SPSS Statistics das nächste Mal starten." }, //$NON-NLS-1$
		{ "IDS_DIALOG_INSTALLED", "Dialogfeld installiert in:\n%s." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_UNINSTALL_MSG", "Sie müssen SPSS Statistics neu starten, um die Deinstallation abzuschließen." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_PROPERTY_LABEL", "Eigenschaft" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_VALUE_LABEL", "Wert" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_IDENTIFIER", "ID" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_SRC_TITLE", "Variablen:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_TGT_TITLE", "Zielliste:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_BUTTON_TITLE", "Schaltfläche..." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_BROWSE_TITLE", "Durchsuchen..." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_FSB_TITLE", "Nach Datei suchen:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_CHKBOX_TITLE", "Kontrollkästchen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_STATIC_TITLE", "Statischer Text" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_RADIO_GROUP_TITLE", "Gruppentitel" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_CHECKBOX_GROUP_TITLE", "Gruppentitel" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_GROUP_TITLE", "Gruppentitel" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_COMBO_TITLE", "Kombinationsfeld:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_COMBO_ITEM", "Standardeintrag 1" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_LISTBOX_TITLE", "Listenfeld:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEF_LISTBOX_ITEM", "Standardeintrag 1" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_RADIO1", "Optionsfeld 1" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_RADIO1_TIP", "Erstes Optionsfeld" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_RADIO2", "Optionsfeld 2" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_RADIO2_TIP", "Zweites Optionsfeld" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_PROPERTY", "Eigenschaft" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_VALUE", "Wert" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_LIST_TYPE", "Ziellistentyp" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SINGLE_ITEM", "Einzeleintragsliste" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MULTI_ITEM", "Mehrfacheintragsliste" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MULTI_ITEM_PROMPT", "Mehrere Zielitems zulassen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEFAULT_VALUE", "Standardwert" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "IDS_DLG_PROPS", "Dialogfeld - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CHECKBOX_PROPS", "Kontrollkästchen - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CHECKBOX_GROUP_PROPS", "Kontrollkästchengruppe - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ITEM_GROUP_PROPS", "Itemgruppe - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_COMBO_PROPS", "Kombinationsfeld - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_LIST_PROPS", "Listenfeld - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_EDIT_PROPS", "Textsteuerelement - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_NUMERIC_EDIT_PROPS", "Zahlensteuerelement - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STATIC_PROPS", "Statischer Text - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_RADIO_GROUP_PROPS", "Optionsfeldgruppe - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SRC_LIST_PROPS", "Quellenvariablenliste - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_TGT_LIST_PROPS", "Zielvariablenliste - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SUB_DLG_PROPS", "Unterdialogfeldschaltfläche - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_FSB_PROPS", "Dateisystembrowser - Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_PROPERTIES_KEY", KeyEvent.VK_K }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SUB_DIALOG", "Unterdialogfeld" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MNEMONIC_KEY", "Mnemonisches Zeichen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_NESTED_GROUP", "Verschachtelte Gruppe" }, //$NON-NLS-1$ //$NON-NLS-2$

		// radio group props
		{ "IDS_SELECT_TO_EDIT", "Zum Bearbeiten auswählen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_BUTTON_EDIT_ACTION", "..." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEFINE_RADIOS", "Optionsfelder" }, //$NON-NLS-1$ //$NON-NLS-2$

		{ "IDS_RADIO_DLG_TITLE", "Optionsgruppeneigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$

		{ "IDS_LIST_DLG_TITLE", "Listenelementeigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MANUAL_VALUES", "Manuell definierte Werte" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_MANUAL_VALUES_KEY", KeyEvent.VK_M }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_LIST_SRC_VALUES", "Werte basierend auf dem Inhalt eines Steuerelements für Zielliste" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_LIST_SRC_VALUES_KEY", KeyEvent.VK_W }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_VAR_NAMES", "Variablennamen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_VAR_NAMES_KEY", KeyEvent.VK_N }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_VALUE_LABELS", "Wertbeschriftungen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_VALUE_LABELS_KEY", KeyEvent.VK_B }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CUSTOM_ATTR", "Benutzerdefiniertes Attribut" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_CUSTOM_ATTR_KEY", KeyEvent.VK_N }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_TARGET_LIST_LABEL", "Zielliste:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_TARGET_LIST_LABEL_KEY", KeyEvent.VK_T }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_VALUES_BASED_ON", "Werte basierend auf:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SYNTAX_LABEL", "Syntax:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_SYNTAX_LABEL_KEY", KeyEvent.VK_X }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_USE_VALUES_IN_SYNTAX", "Wert (nicht Beschriftung) in Syntax schreiben" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_USE_VALUES_IN_SYNTAX_KEY", KeyEvent.VK_W }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_NO_TARGET_WARNING", "Ihr Dialogfeld enthält keine Zielliste der ID %s." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SELECT_TO_EDIT", "(Zum Bearbeiten auswählen...)" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEFINE_LIST", "Listenelemente" }, //$NON-NLS-1$ //$NON-NLS-2$

		{ "IDS_SELECT_TYPE", "Listenfeldtyp" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SINGLE_SELECT", "Einzelauswahl" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MULTIPLE_SELECT", "Mehrfachauswahl" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CHECK_SELECT", "Auswahl über Kontrollkästchen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_BROWSE_HELP_TITLE", "Hilfedatei angeben" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_BROWSE_PROP_TITLE", "Eigenschaftendatei angeben" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_HTM_FILTER_TYPE", "HTML-Hilfedateien" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_TRANSFER_OP", "Variablenübertragungen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MOVE_VARS", "Variablen verschieben" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_COPY_VARS", "Variablen kopieren" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CHECKED", "Aktiviert" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_UNCHECKED", "Inaktiviert" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MENU_LOCATION", "Menüposition" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MENU_LOCATION_TIP", "Zielmenüposition" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_MENU_LOCATION_KEY", KeyEvent.VK_M }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SYNTAX_DIAGRAM", "Syntaxvorlage" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SYNTAX_DIAGRAM_TIP", "Dialogfeldsyntaxvorlage" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_SYNTAX_DIAGRAM_KEY", KeyEvent.VK_T }, //$NON-NLS-1$ //$NON-NLS-2$

		// Other
		{ "IDS_CHECKBOX_TITLE", "Kontrollkästchentitel" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_BUTTON_TITLE", "Schaltflächentitel" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_BUTTON_TIP", "Schaltflächen-QuickInfo" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_BUTTON_MNEMONIC_KEY", "Mnemonisches Zeichen für Schaltflächen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_TEXT_CONTENT_FIELD", "Textinhalt" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_VARIABLE_NAME", "Variablenname" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ANY", "Beliebig" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_NUMBER_TYPE_FIELD", "Numerischer Typ" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_INTEGER", "Ganze Zahl" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_NUMBER", "Reelle Zahl" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MIN_VALUE", "Minimum" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MAX_VALUE", "Maximum" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_BROWSER_TYPE", "Browsertyp" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_LOCATE_FILE", "Datei angeben" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_LOCATE_FOLDER", "Ordner angeben" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_FILE_SYSTEM_OP", "Dateisystemoperation" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_OPEN", "Öffnen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SAVE", "Speichern" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CHECKED_SYNTAX", "Syntax für Aktivierung" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_UNCHECKED_SYNTAX", "Syntax für Inaktivierung" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_TRUE", "Wahr" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_FALSE", "Falsch" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_IS_REQUIRED", "Erforderlich für Ausführung" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_VAR_FILTER", "Variablenfilter" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SERVER", "Server" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CLIENT", "Client" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_FILE_SYSTEM_TYPE", "Dateisystemtyp" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_FILE_FILTER", "Dateifilter" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MODELESS", "Ohne Modus" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ITALIC_VALUE", "2" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DUPLICATE_ID_WARNING", "Doppelte Element-ID. Geben Sie einen eindeutigen Namen an." }, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_INVALID_SYNTAX_WARNING",
			"Die Syntax für dieses Dialogfeld wird vermutlich nicht ordnungsgemäß ausgeführt, da einige der Steuerungsreferenzen falsch sind.  Möchten Sie dennoch speichern?"},

		{ "IDS_MISSING_ID_WARNING", "Fehlende Erweiterungs-ID. Geben Sie einen eindeutigen Namen ein." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MISSING_EL_ID_WARNING", "Fehlende Element-ID. Geben Sie einen eindeutigen Namen ein." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_IDS_CANT_HAVE_SPACES", "Ungültige Element-ID. Leerzeichen sind in ID-Namen nicht zulässig." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DISCARD_CHANGES_QUERY", "Durch diese Aktion gehen Änderungen am Dialogfeld verloren.\n\nJetzt fortfahren?" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CLOSE_CHANGES_QUERY", "Wenn Sie die Dialogfelderstellung beenden, gehen Änderungen am Dialogfeld verloren.\n\nJetzt fortfahren?" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ERROR_EXECUTING_DLG", "Fehler bei Ausführung des Dialogfelds" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ERROR_OPENING_DLG", "Fehler beim Öffnen der Spezifikation unter " }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ERROR_SAVING_DLG", //$NON-NLS-1$
			"Fehler beim Speichern einer Dialogfeldspezifikation. Sie benötigen Schreibberechtigung für das Bereitstellungsverzeichnis." }, //$NON-NLS-1$
		{ "IDS_NO_MENU_WARNING", //$NON-NLS-1$
			"Es wurde keine Menüposition für dieses Dialogfeld definiert. Dialogfelder können nicht ohne Menüposition installiert werden." }, //$NON-NLS-1$
		{ "IDS_NO_TEMPLATE_WARNING", //$NON-NLS-1$
			"Syntaxvorlage für dieses Dialogfeld nicht definiert. Dialogfelder können nicht ohne Syntaxvorlage installiert werden." }, //$NON-NLS-1$
		{ "IDS_OVERWRITE_SPEC_QUERY", //$NON-NLS-1$
			"Es ist bereits ein Dialogfeld mit diesem Namen installiert.\n\nVorhandene Version überschreiben?" }, //$NON-NLS-1$
		{ "IDS_INVALID_MIN_MAX", "Das Minimum muss kleiner als das Maximum sein." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CANNOT_INSTALL_DIALOG", "Dialogfeld kann nicht installiert werden" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_NO_SYNTAX_TEMPLATE_MSG", //$NON-NLS-1$
			"%s kann nicht installiert werden, da es keine gültige Syntaxvorlage hat.\n\nWollen Sie dieses Dialogfeld in der Dialogfelderstellung öffnen?" }, //$NON-NLS-1$
		{ "IDS_NO_MENU_LOCATION_MSG", //$NON-NLS-1$
			"%s kann nicht installiert werden, da es keine gültige Menüposition hat.\n\nWollen Sie dieses Dialogfeld in der Dialogfelderstellung öffnen?" }, //$NON-NLS-1$
		{ "IDS_ICON_TOO_LARGE", //$NON-NLS-1$
			"Das Bild ist zu groß. Wählen Sie ein Bild der Größe 16 x 16 Pixel." }, //$NON-NLS-1$
		{ "IDS_SAME_MENU_ITEM_WARNING", //$NON-NLS-1$
			"Es ist bereits ein Dialogfeld mit diesem Ort und dieser Menübeschriftung vorhanden.\n\nMöchten Sie das vorhandene Dialogfeld deinstallieren?" }, //$NON-NLS-1$
		{ "IDS_INSTALL_SPEC_ERROR", //$NON-NLS-1$
			"Installation am angegebenen Ort nicht möglich.\n\nWeitere Informationen finden Sie in der Hilfe." }, //$NON-NLS-1$
		{ "IDS_INVALID_DEFAULT", "Ungültiger Standardwert" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MISSING_IMAGE_FILE", "Kann Bilddatei nicht finden:\n%s" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_BAD_PACKAGE_FILE", "%s kann nicht installiert werden: ungültige Paketdatei" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CANT_MAKE_TEMP_FOLDER", "Temporärer Ordner kann nicht erstellt werden:\n%s" }, //$NON-NLS-1$ //$NON-NLS-2$

		{ "IDS_DELETE_LINKED", //$NON-NLS-1$
			"Die gelöschte Zielliste wurde von einem anderen Steuerelement referenziert. Möchten Sie das Dialogfeld \"Listenelementeigenschaften\" für das referenzierende Steuerelement öffnen?" }, //$NON-NLS-1$
		{ "IDS_BAD_MENU_PATH", //$NON-NLS-1$
			"Ungültiger Menütitel, Titel darf nicht das Zeichen '>' enthalten." }, //$NON-NLS-1$

		// Palette
		{ "IDS_PALETTE_WIN_TITLE", "Tools" }, //$NON-NLS-1$ //$NON-NLS-2$

		{ "IDS_CHECKBOX_TOOL", "Kontrollkästchen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CHECKBOX_GROUP_TOOL", "Kontrollkästchengruppe" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_COMBOBOX_TOOL", "Kombinationsfeld" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DLG_TAB_TOOL", "Registersteuerelement" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_EDIT_TEXT_TOOL", "Textsteuerelement" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_NUMBER_EDIT_TOOL", "Zahlensteuerelement" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_LISTBOX_TOOL", "Listenfeld" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_RADIO_GROUP_TOOL", "Optionsgruppe" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SRC_LIST_TOOL", "Quellenliste" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STATIC_TEXT_TOOL", "Statischer Text" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SUB_DLG_TOOL", "Unterdialogfeldschaltfläche" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_TARGET_LIST_TOOL", "Zielliste" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_FILE_SYSTEM_BROWSER_TOOL", "Dateibrowser" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ITEM_GROUP_TOOL", "Itemgruppe" }, //$NON-NLS-1$ //$NON-NLS-2$

		{ "IDS_CHECKBOX_TOOL_TIP", "Steuerelement für Kontrollkästchen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CHECKBOX_GROUP_TOOL_TIP", "Eine von einem Kontrollkästchen gesteuerte Gruppe" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_COMBOBOX_TOOL_TIP", "Steuerelement für Kombinationsfeld" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DLG_TAB_TOOL_TIP", "Steuerelement für Dialogfeldregisterkarte" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_EDIT_TEXT_TOOL_TIP", "Steuerelement für Textbearbeitung" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_NUMBER_EDIT_TOOL_TIP", "Numerisches Bearbeitungsfeld" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_LISTBOX_TOOL_TIP", "Listenfeldsteuerung" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_RADIO_GROUP_TOOL_TIP", "Optionsfeldgruppe" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SRC_LIST_TOOL_TIP", "Quellenvariablenliste" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STATIC_TEXT_TOOL_TIP", "Steuerelement für statischen Text" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SUB_DLG_TOOL_TIP", "Unterdialogfeldschaltflächen-Steuerelement" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_TARGET_LIST_TOOL_TIP", "Zielvariablenliste" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_FILE_SYSTEM_BROWSER_TOOL_TIP", "Dateisystembrowser" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ITEM_GROUP_TOOL_TIP", "Einer Gruppe zugeordnete Steuerelemente" }, //$NON-NLS-1$ //$NON-NLS-2$

		{ "IDK_CANVAS_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_N,
				Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, //$NON-NLS-1$
		{ "IDK_PROPS_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_P,
				Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, //$NON-NLS-1$

		{ "IDS_REQ_ADD_ONS_TITLE", "Erforderliche Add-Ons" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "IDS_CHECK_ALL_REQUIRED", "Alle erforderlichen Add-Ons aktivieren:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "IDS_R_PROGRAMMABILITY", "Integration Plug-In for R" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "IDS_PYTHON_PROGRAMMABILITY", "Integration Plug-In for Python" }, //$NON-NLS-1$ //$NON-NLS-2$

		{ "IDS_NONE", "Keine" }, //$NON-NLS-1$ //$NON-NLS-2$

		{ "IDS_MENU_ITEM_TITLE", "Titel:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_MENU_ITEM_TITLE_KEY", KeyEvent.VK_T }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_LOCATE_MENU_DLG_TITLE", "Menüposition" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DISPLAY_DIVIDER", "Anzeige einer Trennlinie:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_DISPLAY_DIVIDER_KEY", KeyEvent.VK_R }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MENU_LOCATION_INSTALL_TO_FRAME", "Installationsposition:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_MENU_LOCATION_INSTALL_TO_FRAME_KEY", KeyEvent.VK_I }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MENU_LOCATION_CUSTOM_LABEL", "*Benutzerdefiniertes Element" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MENU_LOCATION_MOVE_UNDER_NEW_MENU_BUTTON", "In neues Menü verschieben" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_MENU_LOCATION_MOVE_UNDER_NEW_MENU_BUTTON_KEY", KeyEvent.VK_M }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MENU_LOCATION_INSTALL_TO_ALL_FRAMES", "Alle Fenster" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MENU_LOCATION_INSTALL_TO_DATA_FRAME", "Dateneditor" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MENU_LOCATION_INSTALL_TO_SYNTAX_FRAME", "Syntax" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MENU_LOCATION_INSTALL_TO_VIEWER_FRAME", "Viewer" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DISPLAY_SEPARATOR_ABOVE", "Trennzeichen oben anzeigen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_DISPLAY_SEPARATOR_ABOVE_KEY", KeyEvent.VK_O }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DISPLAY_SEPARATOR_BELOW", "Trennzeichen unten anzeigen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_DISPLAY_SEPARATOR_BELOW_KEY", KeyEvent.VK_U }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_EDIT_MENU_ITEM", "Bearbeiten" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_EDIT_MENU_ITEM_KEY", KeyEvent.VK_B }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MENU_LOCATION_NEW_MENU_ITEM", "Neuer Menüeintrag" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MENU_LOCATION_NEW_MENU", "Neues Menü" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SPSS_MENUS", "Menüs:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_SPSS_MENUS_KEY", KeyEvent.VK_M }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ABOVE", "Über" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_BELOW", "Unter" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_BOTH", "Beides" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ADD", "Hinzufügen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_ADD_KEY", KeyEvent.VK_H }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MOVE_UP", "Nach oben verschieben" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_MOVE_UP_KEY", KeyEvent.VK_O }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MOVE_DOWN", "Nach unten verschieben" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_MOVE_DOWN_KEY", KeyEvent.VK_U }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DELETE", "Löschen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_DELETE_KEY", KeyEvent.VK_E }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_IMAGE", "Bild:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SAMPLE_VAR", "Variable" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SAMPLE_VALUE_LABEL", "Wertbeschriftung" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SAMPLE_ATTR", "Attribut" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SAVE_CLEF_DLG_TITLE", "Dialogfeldspezifikation speichern" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_OPEN_CLEF_DLG_TITLE", "Dialogfeldspezifikation öffnen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_PKG_FILE_DESC", "Custom Dialog Package-Dateien (*.spd)" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_BAD_CLEF_FILE_MSG", "Fehler beim Lesen einer benutzerdefinierten Dialogfeldspezifikation" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SYNTAX_DIAGRAM_DESC", //$NON-NLS-1$
			"Geben Sie unten Ihre Syntaxvorlage ein. Die Syntaxvorlage wird zum Generieren der Syntax für Ihr Dialogfeld verwendet. Geben Sie austauschbare Werte ein. Verwenden Sie dafür die entsprechende in '%s'-Symbole eingeschlossene Steuerelement-ID.\n\nEine Zeile einer Syntaxvorlage kann beispielsweise folgenden Inhalt aufweisen:\n  /VARIABLES %svar_list%s\n" }, //$NON-NLS-1$
		{ "IDS_SYNTAX_DIAGRAM_DESC2", //$NON-NLS-1$
			"Tipp: Sie können eine Auswahl aus einer Liste aller verfügbaren einzufügenden Steuerelement-IDs treffen, indem Sie das Textcaret dort positionieren, wo Sie eine ID einfügen möchten, und dann die Tasten <STRG> und <LEERTASTE> gleichzeitig drücken. Die Liste enthält die Steuerelement-IDs, gefolgt von den Elementen der Befehlssyntax, die für den aktuellen Kontext zur Verfügung stehen." }, //$NON-NLS-1$
		{ "IDS_FILTER_DLG_TITLE", "Filter" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_VAR_TYPE", "Typ" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_VAR_MEAS", "Messniveau" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_VAR_SPECIAL", "Spezial" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_NUMERIC", "Numerisch (ohne Datum/Uhrzeit)" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_NUMERIC_KEY", KeyEvent.VK_N }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DATETIME", "Datum/Uhrzeit" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_DATETIME_KEY", KeyEvent.VK_D }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STRING", "Zeichenfolge" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_STRING_KEY", KeyEvent.VK_Z }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_NOMINAL", "Nominal" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_NOMINAL_KEY", KeyEvent.VK_M }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ORDINAL", "Ordinal" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_ORDINAL_KEY", KeyEvent.VK_O }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SCALE", "Skala" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_SCALE_KEY", KeyEvent.VK_K }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_MRVARS", "Mehrfachantwortsets" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_MRVARS_KEY", KeyEvent.VK_R }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_OPEN_DEPLOYED_DLG_TITLE", "Installiertes Dialogfeld öffnen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_REMOVE_DEPLOYED_DLG_TITLE", "Dialogfeld deinstallieren" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DEPLOYED_DIALOGS", "Installierte Dialogfelder:" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_DEPLOYED_DIALOGS_KEY", KeyEvent.VK_I }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_REMOVE_QUERY", "Wollen Sie das Dialogfeld \"%s\" wirklich deinstallieren?" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SAVE_AS_EXTERNAL", "Dieses Dialogfeld als externe Datei speichern" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_OPEN_IMAGE_TITLE", "Bild angeben" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_IMAGE_FILE_DESC", "Bilddateien (*.png;*.gif)" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_FILE_FILTER_DLG_TITLE", "Dateifilter" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ALL_FILE_TYPES", "Alle Dateitypen (*.*)" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_ALL_FILE_TYPES_KEY", KeyEvent.VK_A }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DATA_FILE", "Datendatei (*.sav;*.zsav)" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_DATA_FILE_KEY", KeyEvent.VK_D }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_CS_PLAN", "Complex Sample Plan (*.csplan;*.csaplan)" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_CS_PLAN_KEY", KeyEvent.VK_C }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_OTHER", "Andere" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_OTHER_KEY", KeyEvent.VK_N }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SUFFIX", "Suffix" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_BAD_FILTER_WARNING",
			"Ungültiger Dateifilter '%s'.\n\nGültige Dateifilter müssen mit \"*.\" beginnen und mindestens ein Zeichen nach dem Punkt enthalten.\n\nEs können mehrere durch Semikolons getrennte Filter angegeben werden." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ASTERISK_DESC", "* Diese Version des Dialogfelds wird aufgrund eines Namensgebungskonflikts nicht im Anwendungsmenü angezeigt." }, //$NON-NLS-1$
		{ "IDS_BROWSE_BUTTON_TEXT", "Durchsuchen..." }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_BROWSE_BUTTON_TEXT_KEY", KeyEvent.VK_U }, //$NON-NLS-1$ //$NON-NLS-2$

		// Fancy button
		{ "IDS_INSTALL_DIALOG", "Dialogfeld installieren" }, //$NON-NLS-1$ //$NON-NLS-2$

		// Use Enhanced Dialog Builder alert
		{ "IDS_ENHANCED_VERSION_ALERT_TITLE", "Dialogfelderstellung für Erweiterungen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ENHANCED_VERSION_ALERT_MESG", //$NON-NLS-1$
			"Sie haben die Dialogfelderstellung für Erweiterungen geöffnet. Diese Version erstellt benutzerdefinierte Dialogfelder, die mit Releases von IBM SPSS Statistics vor Release 24 nicht kompatibel sind.\n\nKlicken Sie auf 'Kompatibilitätsmodus', um ein benutzerdefiniertes Dialogfeld zu erstellen, das mit Releases vor Release 24 kompatibel ist. Sie können auch durch Auswahl von 'Erweiterungen>Extras>Benutzerdefinierte Dialogfelderstellung (Kompatibilitätsmodus)' in den Kompatibilitätsmodus wechseln.\n" }, //$NON-NLS-1$
		{ "IDS_DONOT_SHOW_ENHANCED", "Diese Nachricht nicht mehr anzeigen" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_DONOT_SHOW_KEY", KeyEvent.VK_D }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ENHANCED_BUTTON", "Weiter" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_ENHANCED_BUTTON_KEY", KeyEvent.VK_W }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_COMPATIBLE_BUTTON", "Kompatibilitätsmodus" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_COMPATIBLE_BUTTON_KEY", KeyEvent.VK_K }, //$NON-NLS-1$ //$NON-NLS-2$

		{ "CDBNewMenuItem_IMAGE", IMAGES_DIR + "cdbNewMenuItem.png" }, //$NON-NLS-1$ //$NON-NLS-2$

	};

	 /**
	  * This is the family base name that ResourceBundle.getBundle expects. It has no locale
	  * suffix, so a German locale resolves to this _de class and other locales resolve to their
	  * own variants or to the base.
	  */
	 public static String getDefaultResourceBundleName()
    {
        // This must match this class's package and name without the "_de" suffix exactly;
        // otherwise getBundle will not find this variant.
        return "com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.res.BuilderResBundle"; //$NON-NLS-1$
    }

    /**
     * This exposes the same relative image path used to build the image entries above, so callers
     * can resolve other image files against the same folder.
     */
    public static String getImageFolder()
    {
        return IMAGES_DIR;
    }

}
