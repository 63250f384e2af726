/*
 * Supplies the German values for the Common Dialogs resource bundle as a Java ListResourceBundle,
 * keyed by string IDs shared with the other language versions. The values are of several kinds:
 * display text, mnemonic key codes from KeyEvent (autoboxed to Integer), KeyStroke shortcuts,
 * image file names, String arrays for combo boxes and option lists, and message patterns with
 * placeholders. Image names are relative and are resolved by prefixing the folder returned by
 * getImageFolder. ListResourceBundle calls getContents when the first key is looked up and builds
 * its lookup map from the returned pairs. A key missing here is looked up in the parent bundle
 * that ResourceBundle.getBundle attaches.
 */
package com.qualara.java_client.ui.dialogs.common.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * German language resource bundle for the Common Dialogs component.
 */
public class CommonDlgResBundle_de extends ListResourceBundle
{

	/**
	 * Name of the folder where image resources are placed for the Common Dialog's component.
	 */
	private static final String 	IMAGES_DIR = "com/qualara/java_client/ui/dialogs/common/res/images/";

	/**
	 * Retrieve the name of the folder where image resources are placed for the Common Dialog's component.
	 */
	public static String getImageFolder()
	{
		// The path uses forward slashes and ends with a slash so that an image file name from this
		// bundle, such as "left_arrow.png", can be appended directly. The result is
		// "com/qualara/java_client/ui/dialogs/common/res/images/left_arrow.png", a class-path
		// resource path rather than a file-system path. This method is static, so callers can get
		// the folder without loading the bundle.
		return IMAGES_DIR;
	}
	

	/**
	 * Retrieve the fully-qualified default class name of this resource bundle
	 */
	public static String getDefaultResourceBundleName()
	{
		// The base name is a dot-separated class name, unlike the slash-separated image folder.
		// Passing it to ResourceBundle.getBundle with a German locale resolves to the base name
		// plus "_de", which is this class. The bundle for the base name itself becomes the parent
		// for fallback. Renaming either class without updating this string would make getBundle
		// miss the class and fall back silently or throw MissingResourceException.
		return "com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle";
	}

	/**
	 * Each row is a two-element {key, value} pair, and row order does not affect lookup. If a key
	 * appears in more than one row, the map built by ListResourceBundle keeps the value from the
	 * later row, so editing the earlier row has no effect. A null key or value makes that load
	 * throw NullPointerException. KeyEvent.VK_ values are stored as Integer, so callers must read
	 * them with getObject and cast; getString on them throws ClassCastException. The same applies
	 * to the KeyStroke entries. Entries built with new String[] are read with getStringArray, and
	 * their element order must match the positions the calling combo or list expects. Some
	 * patterns use String.format placeholders such as %s, %d or %1$s, while others use
	 * MessageFormat placeholders such as {0}. A translation must keep the placeholder style and
	 * numbering the caller formats with, or the argument will not be substituted. In MessageFormat
	 * text a doubled single quote stands for one quote.
	 */
	private static final Object[][] contents =
	{
		// String Resources
		{"IDS_OK", "OK"},
		{"IDS_OPEN", "\u00d6ffnen"},
		{"IDS_EXIT", "Beenden"},
		{"IDS_RUN", "Ausf\u00fchren"},
		{"IDS_PASTE", "Einf\u00fcgen"},
		{"IDK_PASTE_KEY", KeyEvent.VK_E},
		{"IDS_RESET", "Zur\u00fccksetzen"},
		{"IDK_RESET_KEY", KeyEvent.VK_Z},
		{"IDS_CANCEL", "Abbrechen"},
		{"IDK_CANCEL_KEY", KeyEvent.VK_END},
		{"IDS_HELP", "Hilfe"},
		{"IDK_HELP_KEY", KeyEvent.VK_END},
		{"IDS_CONTINUE", "Weiter"},
		{"IDK_CONTINUE_KEY", KeyEvent.VK_W},
		{"IDS_RETURN_TO_DIALOG", "Zur\u00fcck zum Dialogfeld"},
		{"IDS_APPLY", "Anwenden"},
		{"IDK_APPLY_KEY", KeyEvent.VK_A},
		{"IDS_CLOSE", "Schlie\u00dfen"},
		{"IDS_BACK", "< Zur\u00fcck"},
		{"IDS_BACK_MAC", "Zur\u00fcck"},
		{"IDK_BACK_KEY", KeyEvent.VK_R},
		{"IDS_NEXT", "Weiter >"},
		{"IDS_NEXT_MAC", "Weiter"},
		{"IDK_NEXT_KEY", KeyEvent.VK_W},
		{"IDS_FINISH", "Fertigstellen"},
		{"IDS_FINISH_MAC", "Fertig"},
		{"IDK_FINISH_KEY", KeyEvent.VK_END},
		{"IDS_STOP", "Stopp"},
		{"IDK_STOP_KEY", KeyEvent.VK_S},
		{"IDS_DEFINE", "Definieren"},
		{"IDS_COPY", "Kopieren"},
		{"IDS_HOME_PAGE_BUTTON", "Homepage..."},
		{"IDK_HOME_PAGE_BUTTON_KEY", KeyEvent.VK_H},
		{"IDS_YES", "Ja"},
		{"IDK_YES_KEY", KeyEvent.VK_J},
		{"IDS_NO", "Nein"},
		{"IDK_NO_KEY", KeyEvent.VK_N},
        {"IDS_ADDITIONAL_DETAILS", "Zus\u00e4tzliche Details" },
        {"IDS_VALIDATE", "Validieren"},
        {"IDK_VALIDATE_KEY", KeyEvent.VK_V},
        {"IDS_ASSOCIATION", "Zuordnen..."},
        {"IDK_ASSOCIATION_KEY", KeyEvent.VK_Z},
		{"IDS_SOURCE_VARIABLE_LIST_LABEL", "Quellenvariablen"},
		{"IDS_YES_TO_ALL", "Alle"},
		{"IDK_YES_TO_ALL_KEY", KeyEvent.VK_A},
		{"IDS_DONT_SHOW_DIALOG", "Dieses Dialogfeld nicht mehr anzeigen"},
		{"IDS_DEFINE_VAR_PROPERTIES", "Variableneigenschaften definieren..."},
		{"IDK_DEFINE_VAR_PROPERTIES_KEY", KeyEvent.VK_V},
		{"IDS_COMMON_OPTIONS_3DOT", "Optionen..."},
		{"IDK_COMMON_OPTIONS_3DOT_KEY", KeyEvent.VK_O},
		{"IDS_REPORT_COMMON_OPTIONS_3DOT", "Optionen..."},
		{"IDK_REPORT_COMMON_OPTIONS_3DOT_KEY", KeyEvent.VK_N},
		{"IDS_REPORT_COMMON_LAYOUT_3DOT", "Layout..."},
		{"IDK_REPORT_COMMON_LAYOUT_3DOT_KEY", KeyEvent.VK_L},
		{"IDS_REPORT_COMMON_TITLES_3DOT", "Titel..."},
		{"IDK_REPORT_COMMON_TITLES_3DOT_KEY", KeyEvent.VK_T},
		{"IDS_COMMON_STATS_3DOT", "Statistiken..."},
		{"IDK_COMMON_STATS_3DOT_KEY", KeyEvent.VK_S},
		{"IDS_COMMON_SUMMARY_3DOT", "Auswertung..."},
		{"IDK_COMMON_SUMMARY_3DOT_KEY", KeyEvent.VK_U},
		{"IDS_COMMON_FORMAT_3DOT", "Format..."},
		{"IDK_COMMON_FORMAT_3DOT_KEY", KeyEvent.VK_F},
		{"IDS_COMMON_DATA_FORMAT_3DOT", "Format..."},
		{"IDK_COMMON_DATA_FORMAT_3DOT_KEY", KeyEvent.VK_M},
		{"IDS_COMMON_MODEL_BUTTON", "Modell..."},
		{"IDK_COMMON_MODEL_BUTTON_KEY", KeyEvent.VK_M},
		{"IDS_COMMON_CONTRASTS_BUTTON", "Kontraste..."},
		{"IDK_COMMON_CONTRASTS_BUTTON_KEY", KeyEvent.VK_N},
		{"IDS_COMMON_PLOTS_BUTTON", "Diagramme..."},
		{"IDK_COMMON_PLOTS_BUTTON_KEY", KeyEvent.VK_D},
		{"IDS_COMMON_POSTHOC_BUTTON", "Post hoc..."},
		{"IDK_COMMON_POSTHOC_BUTTON_KEY", KeyEvent.VK_H},
		{"IDS_COMMON_EMMEANS_BUTTON", "Gesch\u00e4tzte Randmittel..."},
		{"IDK_COMMON_EMMEANS_BUTTON_KEY", KeyEvent.VK_E},
		{"IDS_COMMON_REGU_BUTTON", "Regularisierung..."},
		{"IDK_COMMON_REGU_BUTTON_KEY", KeyEvent.VK_A},
		{"IDS_COMMON_SAVE_BUTTON", "Speichern..."},
		{"IDK_COMMON_SAVE_BUTTON_KEY", KeyEvent.VK_S},
		{"IDS_COMMON_SAVE_DLG_BUTTON", "Speichern"},
		{"IDS_COMMON_OUTPUT_BUTTON", "Ausgabe..."},
		{"IDK_COMMON_OUTPUT_BUTTON_KEY", KeyEvent.VK_U},
		{"IDS_COMMON_RESTRICT_BUTTON", "Einschr\u00e4nkungen..."},
		{"IDK_COMMON_RESTRICT_BUTTON_KEY", KeyEvent.VK_E},
		{"IDS_COMMON_EXACT_BUTTON", "Exakt..."},
		{"IDK_COMMON_EXACT_BUTTON_KEY", KeyEvent.VK_X},
		{"IDS_COMMON_MISS_VALUE_BUTTON", "Fehlende Werte..."},
		{"IDK_COMMON_MISS_VALUE_BUTTON_KEY", KeyEvent.VK_F},
		{"IDS_COMMON_IF_BUTTON", "Falls..."},
		{"IDK_COMMON_IF_BUTTON_KEY", KeyEvent.VK_F},
		{"IDS_COMMON_CHANGE_BUTTON", "\u00c4ndern"},
		{"IDK_COMMON_CHANGE_BUTTON_KEY", KeyEvent.VK_N},
		{"IDS_CONTROL_RULES_BUTTON", "Kontrollregeln..."},
		{"IDK_CONTROL_RULES_BUTTON_KEY", KeyEvent.VK_K},

		// COP Dialogs
		{"IDS_SRVR_LOGON_SETTINGS", "Einstellungen f\u00fcr Serveranmeldung"},
		{"IDS_SERVER_NAME_COLON", "Servername:"},
		{"IDS_PORT_NUMBER_COLON", "Port-Nr.:"},
		{"IDS_DESCRIPTION_COLON", "Beschreibung:"},
		{"IDS_ADV_CONNECTION_SETTINGS", "Erweiterte Verbindungseinstellungen"},
		{"IDS_SSL_CONNECT", "Verbinden mit Secure Sockets Layer"},
		{"IDS_SRVR_SEARCH_DIALOG", "Nach Servern suchen"},
		{"IDS_SERVER_LOGIN", "Anmelden beim Server"},
		{"IDS_SERVER_NAME", "Servername"},
		{"IDS_DESCRIPTION", "Beschreibung"},
		{"IDS_PORT", "Port"},
		{"IDS_STARTUP_DEFAULT", "H\u00e4kchen markiert Verbindung beim Start"},
		{"IDS_ADD_ELLIPSIS", "Hinzuf\u00fcgen..."},
		{"IDS_EDIT_ELLIPSIS", "Bearbeiten..."},
		{"IDS_DELETE", "L\u00f6schen"},
		{"IDS_SEARCH", "Suche..."},
		{"IDS_SET_CREDENTIALS", "Berechtigungsnachweise festlegen"},
		{"IDS_USER_ID_COLON", "Benutzer-ID:"},
		{"IDS_PASSWORD_COLON", "Kennwort:"},
		{"IDS_DOMAIN_COLON", "Dom\u00e4ne:"},
		{"IDS_RETAIN_PSWD", "Kennwort merken"},
		{"IDS_NONE_PARENS", "(ohne)"},
		{"IDS_DEFAULT", "Standard"},
		{"IDS_COP_ERROR_DIALOG", "COP: FEHLER-Dialog"},
		{"IDS_COP_CLUSTER_NAME", "Cluster"},
		{"IDS_SERVER_NAME_REQUIRED_MSG", "Servername erforderlich. Geben Sie einen Servernamen ein."},
		{"IDS_SERVER_NAME_WHITESPACE_MSG", "Der Servername beginnt oder endet mit mindestens einem Leerzeichen. "
																	+ "Mit diesem Namen fortfahren?"},
		{"IDS_PORT_REQUIRED_MSG", "Portnummer erforderlich. Geben Sie eine Portnummer ein (0-65535)."},
		{"IDS_PORT_OUT_OF_RANGE_MSG", "Die Portnummer liegt au\u00dferhalb des zul\u00e4ssigen Bereichs. Geben "
																	+ "Sie eine Portnummer ein (0-65535)."},

		//COP Images
		{"IDS_LEFT_ARROW_IMAGE",          "left_arrow.png"},

		{"IDS_UP_ARROW_IMAGE",          "up_arrow.png"},

		{"IDS_RIGHT_ARROW_IMAGE",          "right_arrow.png"},

		{"IDS_DOWN_ARROW_IMAGE",          "down_arrow.png"},

		{"IDS_LEFT_ARROW_DISABLED_IMAGE", "left_arrow_disabled.png"},

		{"IDS_UP_ARROW_DISABLED_IMAGE",    "up_arrow_disabled.png"},

		{"IDS_RIGHT_ARROW_DISABLED_IMAGE", "right_arrow_disabled.png"},

		{"IDS_DOWN_ARROW_DISABLED_IMAGE",  "down_arrow_disabled.png"},

		{"IDS_SMALL_PLUS_IMAGE",           "small_plus.png"},

		{"IDS_SMALL_UP_ARROW_IMAGE",            "small_up_arrow.png"},

		{"IDS_SMALL_DOWN_ARROW_IMAGE",          "small_down_arrow.png"},

		{"IDS_SMALL_DELETE_IMAGE",         "small_delete.png"},

		{"IDS_SMALL_PLUS_DISABLED_IMAGE",      "small_plus_disabled.png"},

		{"IDS_SMALL_UP_ARROW_DISABLED_IMAGE",   "small_up_arrow_disabled.png"},

		{"IDS_SMALL_DOWN_ARROW_DISABLED_IMAGE", "small_down_arrow_disabled.png"},

		{"IDS_SMALL_DELETE_DISABLED_IMAGE", "small_delete_disabled.png"},

		// ListPicker Images
		{"IDS_EXCLUDE_IMAGE",  "exclude.png"},
		{"IDS_EXCLUDE_DISABLED_IMAGE", "exclude_disabled.png"},
		{"IDS_INCLUDE_IMAGE",  "include.png"},
		{"IDS_INCLUDE_DISABLED_IMAGE", "include_disabled.png"},

		// Variable measure images
		{"IDS_SCALE_VAR_IMAGE", "scaleVar.png"},
		{"IDS_ORDINAL_VAR_IMAGE", "ordinalVar.png"},
		{"IDS_ORDINAL_STRING_VAR_IMAGE", "ordinalStringVar.png"},
		{"IDS_NOMINAL_VAR_IMAGE", "nominalVar.png"},
		{"IDS_NOMINAL_STRING_VAR_IMAGE", "nominalStringVar.png"},
		{"IDS_NOMINAL_ORDINAL_VAR_IMAGE", "nominalOrdinalVar.png"},
		{"IDS_SCALE_DATE_VAR_IMAGE", "scaleDateVar.png"},
		{"IDS_ORDINAL_DATE_VAR_IMAGE", "ordinalDateVar.png"},
		{"IDS_NOMINAL_DATE_VAR_IMAGE", "nominalDateVar.png"},
		{"IDS_SCALE_TIME_VAR_IMAGE", "scaleTimeVar.png"},
		{"IDS_ORDINAL_TIME_VAR_IMAGE", "ordinalTimeVar.png"},
		{"IDS_NOMINAL_TIME_VAR_IMAGE", "nominalTimeVar.png"},
		{"IDS_MC_SET_VAR_IMAGE", "MCSetVar.png"},
		{"IDS_MD_SET_VAR_IMAGE", "MDSetVar.png"},
		{"IDS_CALCULATED_SCALE_VAR_IMAGE", "calculatedScaleVar.png"},
		{"IDS_FACTOR_IMAGE", "factor.png"},
		{"IDS_COVARIATE_IMAGE", "covariate.png"},
		{"IDS_RANDOM_IMAGE", "random.png"},
		{"IDS_TIME_DEPENDENT_VAR_IMAGE", "timeDependentVar.png"},

		// Variable role input (ListPicker) image
		{"IDS_ROLE_INPUT_IMAGE", "role_input.png"},
		// Role target (ListPicker) image
		{"IDS_ROLE_TARGET_IMAGE", "role_target.png"},
		// Role both (ListPicker) image
		{"IDS_ROLE_BOTH_IMAGE", "role_both.png"},
		// Role none (ListPicker) image
		{"IDS_ROLE_NONE_IMAGE", "role_none.png"},
		// Role partition (ListPicker) image
		{"IDS_ROLE_PARTITION_IMAGE", "role_partition.png"},
		// Role split (ListPicker) image
		{"IDS_ROLE_SPLIT_IMAGE", "role_split.png"},


		// Category images
		{"IDS_NORMAL_CAT_IMAGE", "normal_cat.png"},
		{"IDS_MISSING_CAT_IMAGE", "missing_cat.png"},
		{"IDS_SUB_TOTAL_CAT_IMAGE", "subtotal_cat.png"},

		{"IDS_SWAP_CURSOR_IMAGE", "SwapCursor.png"},
		{"IDS_ALIGN_LEFT_IMAGE", "AlignLeft.png"},
		{"IDS_ALIGN_RIGHT_IMAGE", "AlignRight.png"},
		{"IDS_ALIGN_CENTER_IMAGE", "AlignCenter.png"},

		{"IDS_MIXED_SELECTION", "Gemischte Auswahl"},
		{"IDS_NO_CATEGORIES", "Keine Kategorien"},
		{"IDS_SCALE_VARIABLE", "(Metrische Variable)"},
		{"IDS_NO_SELECTIONS", "Es sind keine Variablen ausgew\u00e4hlt"},
		{"IDS_CATEGORY_NUM", "Kategorie %d"},
		{"IDS_NO_LABELED_CATEGORIES", "Keine beschrifteten Kategorien"},

		// Edit Categories dialog
		{"IDS_ADD", "Hinzuf\u00fcgen"},
		{"IDK_ADD_KEY", KeyEvent.VK_H},
		{"IDS_CHANGE", "\u00c4ndern"},
		{"IDK_CHANGE_KEY", KeyEvent.VK_N},
		{"IDS_REMOVE", "Entfernen"},
		{"IDK_REMOVE_KEY", KeyEvent.VK_R},

		{"IDS_ADD_1", "Hinzuf\u00fcgen"},
		{"IDK_ADD_1_KEY", KeyEvent.VK_Z},
		{"IDS_CHANGE_1", "\u00c4ndern"},
		{"IDK_CHANGE_1_KEY", KeyEvent.VK_N},
		{"IDS_REMOVE_1", "Entfernen"},
		{"IDK_REMOVE_1_KEY", KeyEvent.VK_R},

		{"IDS_DEFINE_SETS_SET_NAME", "Setname:"},
		{"IDK_DEFINE_SETS_SET_NAME_KEY", KeyEvent.VK_N},
		{"IDS_ADD_SET", "Set hinzuf\u00fcgen"},
		{"IDK_ADD_SET_KEY", KeyEvent.VK_T},
		{"IDS_CHANGE_SET", "Set \u00e4ndern"},
		{"IDK_CHANGE_SET_KEY", KeyEvent.VK_D},
		{"IDS_REMOVE_SET", "Set entfernen"},
		{"IDK_REMOVE_SET_KEY", KeyEvent.VK_R},

		{"IDS_MORE_ELLIPSIS", "Mehr ..."},
		{"IDS_BUTTON_EDIT_ACTION", "..."},
		{"IDK_BUTTON_EDIT_ACTION_KEY", KeyEvent.VK_F2},
		{"IDS_BUTTON_EDIT_ACTION_TOOLTIP", "Auf Zelleninformationen zugreifen"},
		{"IDS_BUTTON_EDIT_TYPE_TOOLTIP", "Variablentyp festlegen"},
		{"IDS_BUTTON_EDIT_VALUES_TOOLTIP", "Wertbeschriftungen \u00e4ndern"},
		{"IDS_BUTTON_EDIT_MISSING_TOOLTIP", "Fehlende Werte bearbeiten"},

		//Menu Items
		{"IDS_VARIABLE_INFO",              "Variablenbeschreibung..."},
		{"IDK_VARIABLE_INFO_KEY",                    KeyEvent.VK_V},
		{"IDS_DISPLAY_NAMES",          "Variablennamen anzeigen"},
		{"IDK_DISPLAY_NAMES_KEY",                 KeyEvent.VK_B},
		{"IDS_DISPLAY_LABELS",         "Variablenbeschriftungen anzeigen"},
		{"IDK_DISPLAY_LABELS_KEY",               KeyEvent.VK_L},
		{"IDS_ALPHA_SORT",            "Alphabetisch sortieren"},
		{"IDK_ALPHA_SORT_KEY",                   KeyEvent.VK_A},
		{"IDS_FILE_SORT",                  "Nach Reihenfolge in Datei sortieren"},
		{"IDK_FILE_SORT_KEY",                     KeyEvent.VK_F},
		{"IDS_MEASUREMENT_SORT",      "Nach Messniveau sortieren"},
		{"IDK_MEASUREMENT_SORT_KEY",             KeyEvent.VK_M},

		//LOD Menu Items
		{"IDS_NOMINAL", "Nominal"},
		{"IDS_ORDINAL", "Ordinal"},
		{"IDS_SCALE",   "Metrisch"},
		{"IDS_CATEGORICAL",  "Kategorial"},
		{"IDK_CATEGORICAL_KEY",  KeyEvent.VK_K},
		{"IDS_MEASUREMENT_UNKNOWN", "Unbekannt"},
		{"IDS_ALIGNMENT_LEFT",     "Links"},
		{"IDS_ALIGNMENT_RIGHT",    "Rechts"},
		{"IDS_ALIGNMENT_CENTER",   "Mitte"},

		// Tooltip text for the role edit button
		{"IDS_ROLE_INPUT",    "Eingabe"},
		{"IDS_ROLE_TARGET",    "Ziel"},
    	{"IDS_ROLE_BOTH",    "Beides"},
    	{"IDS_ROLE_NONE",    "Keine"},
    	{"IDS_ROLE_PARTITION",    "Partitionieren"},
    	{"IDS_ROLE_SPLIT",    "Aufteilen"},
    	
    	// Variables combine handling
    	{"IDS_COMBINE", "Kombinieren..."},
    	{"IDK_COMBINE_KEY", KeyEvent.VK_B},
    	{"IDS_EDIT_COMBINE_SET", "Kombinationsmenge bearbeiten..."},
    	{"IDK_EDIT_COMBINE_SET_KEY", KeyEvent.VK_E},
    	{"IDS_DELETE_COMBINE_SET", "Kombinationsmenge l\u00f6schen"},
    	{"IDK_DELETE_COMBINE_SET_KEY", KeyEvent.VK_T},
    	{"ERR_IGRAPHS_DELETE_COMBINED_SET_MSG", "Kategorie und Wert l\u00f6schen?"},

		// Variable Info dialog
		{"IDS_VARIABLE_INFORMATION", "Variableninformationen"},
		{"IDS_NAME_COLON",           "Name:"},
		{"IDS_LABEL_COLON",          "Beschriftung:"},
		{"IDS_ATTRIBUTES_COLON",     "Benutzerdefinierte Attribute:"},
		{"IDK_ATTRIBUTES_COLON_KEY", KeyEvent.VK_A},
		{"IDS_VALUE_LABELS_COLON",   "Wertbeschriftungen:"},
		{"IDK_VALUE_LABELS_COLON_KEY", KeyEvent.VK_W},
		{"IDS_MEASUREMENT_COLON",        "Messniveau:"},
		{"IDS_MEASUREMENT_LEVEL_COLON", "Messniveau:"},
		{"IDS_MISSING_VALUES_COLON",     "Fehlende Werte:"},
		{"IDS_TYPE_COLON",           "Typ:"},

		// Column names
		{"IDS_VAR_DLG_NAME",         "Name"},
		{"IDS_VAR_DLG_LABEL",        "Beschriftung"},
		{"IDS_VAR_DLG_TYPE",         "Typ"},
		{"IDS_VAR_DLG_MEASUREMENT",  "Messung"},
		{"IDS_VAR_DLG_MISSING_VALUES","Fehlende Werte"},
		{"IDS_VAR_DLG_VALUE",        "Wert"},
		{"IDS_VAR_DLG_COPY",         "Kopieren"},
		{"IDK_VAR_DLG_COPY_KEY",     KeyEvent.VK_K},

		// Print preview
		{"IDS_PREVIEW_PRINT",        "Drucken"},
		{"IDK_PREVIEW_PRINT_KEY",    KeyEvent.VK_D},
		{"IDS_PREVIEW_NEXT",         "N\u00e4chste Seite"},
		{"IDK_PREVIEW_NEXT_KEY",     KeyEvent.VK_N},
		{"IDS_PREVIEW_PREV",         "Vorherige Seite"},
		{"IDK_PREVIEW_PREV_KEY",     KeyEvent.VK_V},
		{"IDS_PREVIEW_ONE_PAGE",     "Eine Seite"},
		{"IDK_PREVIEW_ONE_PAGE_KEY", KeyEvent.VK_E},
		{"IDS_PREVIEW_TWO_PAGE",     "Zwei Seiten"},
		{"IDK_PREVIEW_TWO_PAGE_KEY", KeyEvent.VK_Z},
		{"IDS_PREVIEW_ZOOM_IN",      "Vergr\u00f6\u00dfern"},
		{"IDK_PREVIEW_ZOOM_IN_KEY",  KeyEvent.VK_R},
		{"IDS_PREVIEW_ZOOM_OUT",     "Verkleinern"},
		{"IDK_PREVIEW_ZOOM_OUT_KEY", KeyEvent.VK_K},
		{"IDS_PREVIEW_PAGESETUP", "Seite einrichten"},
		{"IDS_PREVIEW_PAGESETUP_KEY", KeyEvent.VK_S},

		{"IDS_PREVIEW_CLOSE",        "Schlie\u00dfen"},
		{"IDK_PREVIEW_CLOSE_KEY",    KeyEvent.VK_C},
		{"IDS_PREVIEW_PAGE", "Seite "},
		{"IDS_PREVIEW_READY", "SPSS Statistics-Prozessor ist bereit"},

		// Splash, About, and Help
		{"IDS_SPLASH_COPY", "Die Seriennummer f\u00fcr dieses Exemplar von %s lautet: "},
		{"IDS_SPLASH_FILENAME",      "splash.png"},	// filename of the default splash screen
		{"IDS_SPLASH_FILENAME_CLOUD",      "statisticssplash-02.png"},	// filename of the cloud splash screen
		{"IDS_SPLASH_FILENAME_STUDENT",      "splash-Student.png"},	// filename of the student splash screen
		{"IDS_SPLASH_FILENAME_DEVELOPR",      "splash-DevelopR.png"},	// filename of the DevelopR splash screen
		{"IDS_SMARTREADER_ABOUT_IMAGE", "splash-Smartreader.png"},

		{"IDS_HELP_RELEASE_INFO",    "Version %1$s"},
		{"IDS_HELP_BUILD_INFO",      "Build %1$s"},
		{"IDS_HELP_CLIENT_INFO_64BIT", "64-Bit-Version"},
		{"IDS_HELP_CLIENT_INFO_32BIT", "32-Bit-Version"},
		{"IDS_HELP_STATS_COPYRIGHT_STMT", "Licensed Materials - Property of IBM Corp. " +
			                        "\u00A9 Copyright IBM Corporation and its licensors 1989, 2018. " +
			                        "IBM, das IBM Logo, ibm.com und SPSS sind Marken oder eingetragenen " +
			                        "Marken der IBM Corporation in den USA und/oder anderen L\u00e4ndern. " +
			                        "Eine aktuelle Liste der IBM Marken finden Sie auf der Webseite " +
			                        "www.ibm.com/legal/copytrade.shtml. " +
			                        "Weitere Produkt- und Servicenamen k\u00f6nnen Marken von IBM oder " +
			                        "anderen Unternehmen sein. " +
			                        "Dieses Programm unterliegt den Bedingungen der Lizenzvereinbarung, die mit " +
			                        "dem Programm ausgeliefert wird. " +
			                        "Diese Lizenzvereinbarung kann in einem Programmverzeichnisordner oder in einer " +
			                        "Bibliothek namens \"License\" oder \"Non_IBM_License\" gespeichert " +
			                        "sein oder in gedruckter Form bereitgestellt werden. Lesen Sie die Vereinbarung " +
			                        "sorgf\u00e4ltig durch, bevor Sie das Programm verwenden. " +
			                        "Wenn Sie das Programm verwenden, stimmen Sie diesen Bedingungen zu." },
		{"IDS_HELP_STATS_VERSION_NUM", "Version"},
		{"IDS_HELP_SMARTREADER_COPYRIGHT_STMT", "Licensed Materials - Property of IBM Corp. " +
			                        "\u00A9 Copyright IBM Corporation and its licensors 2007, 2018. " +
			                        "IBM, das IBM Logo, ibm.com und SPSS sind Marken oder eingetragenen " +
			                        "Marken der IBM Corporation in den USA und/oder anderen L\u00e4ndern. " +
			                        "Eine aktuelle Liste der IBM Marken finden Sie auf der Webseite " +
			                        "www.ibm.com/legal/copytrade.shtml. " +
			                        "Weitere Produkt- und Servicenamen k\u00f6nnen Marken von IBM oder " +
			                        "anderen Unternehmen sein. " +
			                        "Dieses Programm unterliegt den Bedingungen der Lizenzvereinbarung, die mit " +
			                        "dem Programm ausgeliefert wird. " +
			                        "Diese Lizenzvereinbarung kann in einem Programmverzeichnisordner oder in einer " +
			                        "Bibliothek namens \"License\" oder \"Non_IBM_License\" gespeichert " +
			                        "sein oder in gedruckter Form bereitgestellt werden. Lesen Sie die Vereinbarung " +
			                        "sorgf\u00e4ltig durch, bevor Sie das Programm verwenden. " +
			                        "Wenn Sie das Programm verwenden, stimmen Sie diesen Bedingungen zu." },

		// Font controls
		{"IDS_FONT", "Schriftart:"},
		{"IDK_FONT_KEY", KeyEvent.VK_F},
		{"IDK_FONT_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.ALT_MASK)},
		{"IDS_FONT_STYLE", "Schriftschnitt:"},
		{"IDK_FONT_STYLE_KEY", KeyEvent.VK_I},
		{"IDK_FONT_STYLE_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.ALT_MASK)},
		{"IDS_FONT_SIZE", "Gr\u00f6\u00dfe:"},
		{"IDK_FONT_SIZE_KEY", KeyEvent.VK_G},
		{"IDK_FONT_SIZE_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.ALT_MASK)},
		{"IDS_FONT_REGULAR", "Normal"},
		{"IDS_FONT_ITALIC", "Kursiv"},
		{"IDS_FONT_BOLD", "Fett"},
		{"IDS_FONT_BOLD_ITALIC", "Fett und Kursiv"},
		{"IDS_FONT_SAMPLE", "Muster"},
		{"IDS_FONT_SAMPLE_MESG", "Einige Zeichen konnten in der ausgew\u00e4hlten Schriftart nicht dargestellt werden."},

		// More about edit windows dialog
		{"IDS_MORE_WINDOWS_TITLE", "Fenster ausw\u00e4hlen"},

		// Data service messages
		{"IDS_DS_MSGS", "Nachrichten f\u00fcr Datenquelle"},
		{"IDS_STOP_DS_WARNINGS", "Warnungen f\u00fcr diese Datenquelle nicht mehr anzeigen"},
		{"IDS_RECALL_MSG", "%s wieder aufrufen"},

		// Medallia strings
 		{"IDS_MEDALLIA_PROVIDE_FEEDBACK", "Feedback geben"},
		{"IDS_MEDALLIA_NO_THANKYOU", "Vielleicht sp\u00e4ter"},
		{"IDS_MEDALLIA_TITLE", "Sagen Sie IBM Ihre Meinung"},
		{"IDS_MEDALLIA_CONTENT", "Teilen Sie uns Ihre Meinung \u00fcber IBM SPSS Statistics mit. Es dauert nur ein paar Minuten und hilft uns, unseren Service zu verbessern."},
		{"IDS_MEDALLIA_PRIVACY_POLICY", "IBM Datenschutzrichtlinie"},
		{"IDS_MEDALLIA_OPTION_OUT", "Klicken Sie hier, um die Umfrage abzulehnen"},

		// Common messages.
		{"ERR_OUT_OF_RANGE_ERROR_MSG", "Der Wert in einem Textfeld liegt au\u00dferhalb des zul\u00e4ssigen Bereichs."},
		{"ERR_NEED_DATA_MSG",  "Dieser Vorgang ist nur m\u00f6glich, wenn sich Daten im Dateneditor befinden."},
		{"ERR_NEED_DATA_MSG_SIMULATION",  "Dieser Vorgang ist nur m\u00f6glich, wenn Sie eine Datendatei \u00f6ffnen."},
		{"IDS_OPEN_DATA_FILE",            "Datendatei \u00f6ffnen..."},

		// Variable name messages and prompts
		// The SPSS Statistics file format allows at most a 64 byte name
        {"ERR_BADVAR_BAD_LENGTH_ERROR_MESSAGE", "Der Variablenname darf 1 bis 64 Byte umfassen."},
		{"ERR_BADVAR_FIRST_ERROR_MESSAGE", "Der Variablenname beginnt mit einem ung\u00fcltigen Zeichen."},
		{"ERR_BADVAR_MIDDLE_ERROR_MESSAGE", "Der Variablenname enth\u00e4lt ein ung\u00fcltiges Zeichen."},
		{"ERR_BADVAR_LAST_ERROR_MESSAGE", "Letztes Zeichen des Variablennamen unzul\u00e4ssig."},
		{"ERR_BADVAR_SCRATCH_ERROR_MESSAGE", "Der Variablenname darf kein Name einer Arbeitsvariablen sein."},
		{"ERR_BADVAR_SYSTEM_ERROR_MESSAGE", "Der Variablenname darf kein Name einer Systemvariablen sein."},
		{"ERR_BADVAR_RESERVED_ERROR_MESSAGE", "Name enth\u00e4lt ein reserviertes Wort."},
		{"ERR_BADVAR_DUPLICATE_ERROR_MESSAGE", "Dieser Variablenname existiert bereits."},
		{"ERR_BADVAR_MULTIPLE_PASTE_WARNING", "Um Kopien eines einzelnen Namens in mehrere Variablen einzuf\u00fcgen, werden diesen eindeutige Namen zugewiesen. Fortfahren?"},
		{"ERR_BADVAR_LENGTH_ERROR_MESSAGE", "Der Variablenname ist zu lang. Verringern Sie die L\u00e4nge."},
		{"ERR_BAD_VAR_NAME", "Ung\u00fcltiger Variablenname."},

		// Trailing underscore warning
		{"ERR_TRAILING_UNDERSCORE_MESSAGE", "Einige Namen, die mit einem Unterstrich " +
		  "enden, sind bei SPSS Statistics Sondervariablen. " +
		  "Benutzervariablennamen sollten nicht mit diesem Zeichen enden."},

        // ViewerView message - Continue/cancel
        {"ERR_ACR_CONTINUE_WARNING", "Letzte Operation vom Typ 'Hinzuf\u00fcgen' bzw. " +
                "'\u00c4ndern' wurde nicht abgeschlossen und wird verworfen. " +
                "Klicken Sie auf 'Abbrechen', um zum Dialogfeld zur\u00fcckzukehren " +
                "und die Operation abzuschlie\u00dfen."},

		{"ERR_TYPE_MISMATCH", "Fehlende \u00dcbereinstimmung der Typen. Der Vorgang kann nicht ausgef\u00fchrt " +
														"werden."},
		{"ERR_DISTRIBUTE_EXTENSION_HELP_MSG", "Hilfe f\u00fcr die Erweiterung ist nur im lokalen Modus verf\u00fcgbar. " +
																"Sie befinden sich derzeit jedoch im verteilten Modus. F\u00fcr Hilfe zu " +
																"Erweiterungsbefehlen wechseln Sie in den lokalen Modus und dr\u00fccken Sie F1."},
    	{"ERR_NO_EXTENSION_HELP_MSG", "Die Hilfedatei f\u00fcr den Erweiterungsbefehl wurde nicht gefunden."},

		// Dataset names
		{"ERR_BAD_DATASET_BAD_LENGTH_ERROR_MESSAGE", "Der Name des Datasets muss 1 bis 64 Byte umfassen."},
		{"ERR_BAD_DATASET_FIRST_ERROR_MESSAGE", "Das erste Zeichen im Namen des Datasets ist ung\u00fcltig."},
		{"ERR_BAD_DATASET_MIDDLE_ERROR_MESSAGE",  "Der Name des neuen Datasets ist ung\u00fcltig. Die " +
											 "Namen von Datasets m\u00fcssen denselben Regeln entsprechen wie die Namen von Variablen."},
		{"ERR_BAD_DATASET_LAST_ERROR_MESSAGE", "Das letzte Zeichen im Namen des Datasets ist ung\u00fcltig."},
		{"ERR_BAD_DATASET_SCRATCH_ERROR_MESSAGE", "Der Variablenname darf kein Name einer Arbeitsvariablen sein."},
		{"ERR_BAD_DATASET_SYSTEM_ERROR_MESSAGE", "Der Variablenname darf kein Name einer Systemvariablen sein."},
		{"ERR_BAD_DATASET_RESERVED_ERROR_MESSAGE", "Name enth\u00e4lt ein reserviertes Wort."},

		// Temporary transformations
		{"ERR_TEMP_XFORMS_MSG", "Diese Funktion kann nicht ausgef\u00fchrt werden, solange tempor\u00e4re Transformationen wirksam sind."},

		// Generic simple list handling
		// Maximum variable message
		{"ERR_LIST_MAX_LIMIT_EXCEEDED_WARNING", "Die Liste kann maximal %d Variablen aufnehmen."},
		{"ERR_SOURCE_LIST_EMPTY_WARNING", "Keine der Variablen in der Arbeitsdatei oder in den Variablensets kann in diesem Dialogfeld verwendet werden."},

		// Bad target variables
		{"ERR_BAD_TARGET_VARIABLE", "Eine oder mehrere Zielvariablen sind nicht mehr g\u00fcltig."},

		// Common messages added for COP
		{"IDS_COP_WS_NOTFOUND", "COP Web-Service nicht gefunden."},

		// Columns/fields/rows in Date Dialogs
		{"IDS_CYCLE", "Zyklus:"},
		{"IDS_YEARS", "Jahr:"},
		{"IDS_QUARTERS", "Quartal:"},
		{"IDS_MONTHS", "Monat:"},
		{"IDS_DAYS", "Tag:"},
		{"IDS_WEEKS", "Woche:"},
		{"IDS_HOURS", "Stunde:"},
		{"IDS_MINUTES", "Minute:"},
		{"IDS_SECONDS", "Sekunde:"},
		{"IDS_OBSERVATIONS", "Beobachtung:"},

		// Asks the user to save changes first
		{"ERR_SAVE_FIRST_MSG", "Zuerst \u00c4nderungen speichern?"},
		
		// Function categories
	    {"IDS_COMP_GROUP_ALL", "Alle"},
		{"IDS_COMP_GROUP_ARITH", "Arithmetisch"},
		{"IDS_COMP_GROUP_CDF", "Verteilungsfunktionen"},		
		{"IDS_COMP_GROUP_CONVERT", "Umwandlung"},
		{"IDS_COMP_GROUP_DATE_TIME", "Aktuelles Datum/aktuelle Uhrzeit"},
		{"IDS_COMP_GROUP_DATE_ARITH", "Datumsarithmetik"},
		{"IDS_COMP_GROUP_DATE_CREATE", "Datumserstellung"},
		{"IDS_COMP_GROUP_DATE_EXTRACT", "Datumsextraktion"},
		{"IDS_COMP_GROUP_INVERSE_DF", "Quantilfunktionen"},
		{"IDS_COMP_GROUP_PDF", "Wahrscheinlichkeitsdichten"},
		{"IDS_COMP_GROUP_MISC", "Verschiedene"},
		{"IDS_COMP_GROUP_MISSING", "Fehlende Werte"},
		{"IDS_COMP_GROUP_TIME_CREATE", "Erstellung der Zeitdauer"},
		{"IDS_COMP_GROUP_TIME_EXTRACT", "Extraktion der Zeitdauer"},		
		{"IDS_COMP_GROUP_RANDOM", "Zufallszahlen"},
		{"IDS_COMP_GROUP_SEARCH", "Suchen"},
		{"IDS_COMP_GROUP_SERVER", "Scoring"},
		{"IDS_COMP_GROUP_SIG", "Signifikanz"},
		{"IDS_COMP_GROUP_STATS", "Statistisch"},
		{"IDS_COMP_GROUP_STRING", "Zeichenfolge"},

		{"IDS_CALENDAR_DATE_TIME_IMAGE", "calendar.png"},
		{"IDS_INFO_DOT_IMAGE", "infodot.png"},

		// LayerWidget images
		// Button tool tips
		{"IDS_LAYER_WIDGET_PREVIOUS",                 "Vorherige"},
		{"IDK_LAYER_WIDGET_PREVIOUS_KEY",             KeyEvent.VK_V},
		{"IDS_LAYER_WIDGET_NEXT",                    "N\u00e4chste"},
		{"IDK_LAYER_WIDGET_NEXT_KEY",                KeyEvent.VK_N},

		// IndependentLayerPanel strings
		{"IDS_LAYER_WIDGET_INDEPENDENT_LAYER_TITLE1", "Schicht "},
		{"IDS_LAYER_WIDGET_INDEPENDENT_LAYER_TITLE2", " von "},
		{"IDS_LAYER_WIDGET_PREVIOUS_BUTTON",          "Vorherige"},
		{"IDS_LAYER_WIDGET_NEXT_BUTTON",              "N\u00e4chste"},

		{"IDS_SCANNING_CASES_LABEL", "F\u00e4lle werden durchsucht. Bitte warten."},

        // Go To dialog items
        {"IDS_GO_TO", "Gehe zu"},
        {"IDS_GO", "Gehe"},
        {"IDS_CASE", "Fall"},
        {"IDS_VARIABLE", "Variable"},
        {"IDS_IMPUTATION", "Imputation"},
        {"IDS_GOTO_CASE_NUM", "Gehe zu Fallnummer:"},
        {"IDK_GOTO_CASE_NUM_KEY", KeyEvent.VK_F},
        {"IDS_GOTO_VARIABLE",  "Gehe zu Variable:"},
        {"IDK_GOTO_VARIABLE_KEY", KeyEvent.VK_V},
        {"IDS_GOTO_DATASET", "Gehe zu Imputation:"},
        {"IDK_GOTO_DATASET_KEY", KeyEvent.VK_I},

		// VariableRangeMissingValuesDialog
		{"IDS_MISSING_VALUES",           "Fehlende Werte"},
		{"IDS_NO_MISS_RADIO",            "Keine fehlenden Werte"},
		{"IDK_NO_MISS_RADIO_KEY",           KeyEvent.VK_N},
		{"IDS_DISCM_RADIO",              "Einzelne fehlende Werte"},
		{"IDK_DISCM_RADIO_KEY",          KeyEvent.VK_D},
		{"IDS_RNGM_RADIO",               "Bereich und einzelner fehlender Wert"},
		{"IDK_RNGM_RADIO_KEY",          KeyEvent.VK_R},
		{"IDS_LOW_LABEL",              "Kleinster Wert:"},
		{"IDK_LOW_LABEL_KEY",          KeyEvent.VK_L},
		{"IDS_HIGH_LABEL",              "Gr\u00f6\u00dfter Wert:"},
		{"IDS_LOWEST_STRING_VALUE_FOR_LO","Kleinster"},
		{"IDS_HIGHEST_STRING_VALUE_FOR_HI","Gr\u00f6\u00dfter"},
		{"IDK_HIGH_LABEL_KEY",        KeyEvent.VK_G},
		{"IDS_DISCRETE_LABEL",               "Diskreter Wert:"},
		{"IDK_DISCRETE_LABEL_KEY",           KeyEvent.VK_S},

		// Messages for variableRangeMissingValuesDialog
		{"ERR_MISSING_UNIQUE_ERROR", "Fehlende Werte m\u00fcssen eindeutig sein."},
		{"ERR_MISSING_RANGE_ERROR", "Fehlerhafte Bereichsspezifikation."},
		{"ERR_MISSING_TYPE_ERROR", "Falscher Wert f\u00fcr Variablentyp."},
		{"ERR_MISSING_EMPTY_ERROR", "Sie m\u00fcssen mindestens einen diskreten fehlenden Wert eingeben."},
 		{"ERR_MISSING_OVERFLOW_MSG",      "Der fehlende Textwert ist zu lang f\u00fcr die aktuelle Serverl\u00e4ndereinstellung"},
        {"ERR_MISSING_UNMAPPABLE_MSG",    "Der fehlende Textwert kann in der aktuellen Serverl\u00e4ndereinstellung nicht zugeordnet werden"},
        
        // ValueLabelsDialog
        {"IDS_VALUE_LABELS",   "Wertbeschriftungen"},
		{"IDS_VALUE",             "Wert:"},
		{"IDK_VALUE_KEY",         KeyEvent.VK_W},
		{"IDS_LABEL",          "Beschriftung:"},
		{"IDK_LABEL_KEY",      KeyEvent.VK_B},
		{"ERR_DUP_VALUE_QUERY",  "F\u00fcr diesen Wert ist bereits ein Label definiert. Bestehende Beschriftung ersetzen?"},

		// Spelling
		{"IDS_SPELLING", "Rechtschreibung..."},
		{"IDK_SPELLING_KEY", KeyEvent.VK_S},

        // VariableDefinitionDialog
        {"IDS_LABEL_LIMIT_MSG", "Wertbeschriftungen k\u00f6nnen nicht mehr als 120 Zeichen enthalten."},

		{"IDS_VARIABLE_TYPE",       "Variablentyp definieren"},
        {"IDS_NUMERIC_RADIO",    "Numerisch"},
		{"IDK_NUMERIC_RADIO_KEY",KeyEvent.VK_N},
		{"IDS_COMMA_RADIO",      "Komma"},
		{"IDK_COMMA_RADIO_KEY",  KeyEvent.VK_K},
        {"IDS_DOT_RADIO",        "Punkt"},
		{"IDK_DOT_RADIO_KEY",    KeyEvent.VK_P},
		{"IDS_SCI_RADIO",        "Wissenschaftliche Notation"},
		{"IDK_SCI_RADIO_KEY",KeyEvent.VK_S},
        {"IDS_DATE_RADIO",       "Datum"},
		{"IDK_DATE_RADIO_KEY",   KeyEvent.VK_A},
        {"IDS_DOLLAR_RADIO",     "Dollar"},
		{"IDK_DOLLAR_RADIO_KEY", KeyEvent.VK_L},
        {"IDS_CUSTOM_RADIO",     "Spezielle W\u00e4hrung"},
		{"IDK_CUSTOM_RADIO_KEY", KeyEvent.VK_U},
		{"IDS_STRING_RADIO",     "Zeichenfolge"},
		{"IDK_STRING_RADIO_KEY",KeyEvent.VK_Z},
		{"IDS_RESTRICTED_NUMERIC_RADIO",     "Eingeschr\u00e4nkt numerisch (ganze Zahl mit f\u00fchrenden Nullen)"},
		{"IDK_RESTRICTED_NUMERIC_RADIO_KEY", KeyEvent.VK_E},
        {"IDS_WIDTH_COLON",      "Breite:"},
		{"IDK_WIDTH_COLON_KEY",  KeyEvent.VK_B},
        {"IDS_DECIMALS_COLON",   "Dezimalstellen:"},
		{"IDK_DECIMALS_COLON_KEY",KeyEvent.VK_Z},
         // DD-MMM-YYYY
        {"IDS_DATE11", "tt-mmm-jjjj"},
          // DD-MMM-YY
        {"IDS_DATE9", "tt-mmm-jj"},
          // MM/DD/YYYY
        {"IDS_ADATE10", "mm/tt/jjjj"},
          // MM/DD/YY
        {"IDS_ADATE8", "mm/tt/jj"},
          // DD.MM.YYYY
        {"IDS_EDATE10", "tt.mm.jjjj"},
          // DD.MM.YY
        {"IDS_EDATE8", "tt.mm.jj"},
        // YYYY/MM/DD
        {"IDS_SDATE10", "jjjj/mm/tt"},
          // YY/MM/DD
        {"IDS_SDATE8", "jj/mm/tt"},
          // YYDDD
        {"IDS_JDATE5", "jjttt"},
          // YYYYDDD
        {"IDS_JDATE7", "jjjjttt"},
          // Q Q YYYY
        {"IDS_QYR8", "q Q jjjj"},
          // Q Q YY
        {"IDS_QYR6", "q Q jj"},
          // MMM YYYY
        {"IDS_MOYR8", "mmm jjjj"},
          // MMM YY
        {"IDS_MOYR6", "mmm jj"},
          // WK YYYY
        {"IDS_WKYR10","ww WK jjjj"},
          // WK YY
        {"IDS_WKYR8", "ww WK jj"},
          // DD-MMM-YYYY HH:MM
        {"IDS_DATETIME17", "tt-mmm-jjjj hh:mm"},
          // DD-MMM-YYYY HH:MM:SS
        {"IDS_DATETIME20", "tt-mmm-jjjj hh:mm:ss"},
          // DD-MMM-YYYY HH:MM:SS.SS
        {"IDS_DATETIME23_2", "tt-mmm-jjjj hh:mm:ss:ss"},
         // YYYY-MM-DD HH:MM
        {"IDS_YMDHMS16", "jjjj-mm-tt hh:mm"},
          // YYYY-MM-DD HH:MM:SS
        {"IDS_YMDHMS19", "jjjj-mm-tt hh:mm:ss"},
          // YYYY-MM-DD HH:MM:SS.SS
        {"IDS_YMDHMS22_2", "jjjj-mm-tt hh:mm:ss.ss"},
          // MM:SS
        {"IDS_MTIME5", "mm:ss"},
          // MM:SS.SS
        {"IDS_MTIME8_2", "mm:ss.ss"},
            // HH:MM
        {"IDS_TIME5", "hh:mm"},
          // HH:MM:SS
        {"IDS_TIME8", "hh:mm:ss"},
          // HH:MM:SS.SS
        {"IDS_TIME11_2", "hh:mm:ss.ss"},
          // DDD HH:MM
        {"IDS_DTIME9", "ttt hh:mm"},
          // DDD HH:MM:SS
        {"IDS_DTIME12", "ttt hh:mm:ss"},
          // DDD HH:MM:SS.SS
        {"IDS_DTIME15_2", "ttt hh:mm:ss.ss"},
          // $#
        {"IDS_DOLLAR2", "$#"},
          // $##
        {"IDS_DOLLAR3", "$##"},
          // $###
        {"IDS_DOLLAR4", "$###"},
          // $###.##
        {"IDS_DOLLAR7_2", "$###.##"},
          // $#,###
        {"IDS_DOLLAR6", "$#,###"},
          // $#,###.##
        {"IDS_DOLLAR9_2", "$#,###.##"},
          // $###,###
        {"IDS_DOLLAR8", "$###,###"},
          // $###,###.##
        {"IDS_DOLLAR11_2", "$###,###.##"},
          // $###,###,###
        {"IDS_DOLLAR12", "$###,###,###"},
          // $###,###,###.##
        {"IDS_DOLLAR15_2", "$###,###,###.##"},
          // $###,###,###,###
        {"IDS_DOLLAR16", "$###,###,###,###"},
          // $###,###,###,###.##
        {"IDS_DOLLAR19_2", "$###,###,###,###.##"},
        {"IDS_CCA", "CCA"},
        {"IDS_CCB", "CCB"},
        {"IDS_CCC", "CCC"},
        {"IDS_CCD", "CCD"},
        {"IDS_CCE", "CCE"},
        {"IDS_SAMPLE", "Muster"},

		{"IDS_CHARS_COLON",   "Zeichen:"},
		{"IDK_CHARS_COLON_KEY",KeyEvent.VK_H},

		{"ERR_ZERO_VAR_WIDTH_ERROR", "Variable muss mindestens ein Zeichen breit sein."},
		{"ERR_SMALL_VAR_WIDTH_ERROR", "Zu viele Dezimalstellen f\u00fcr diese Feldbreite."},
		{"ERR_DOLLAR_VAR_WIDTH_ERROR", "Breite abz\u00fcglich Dezimalstellen muss f\u00fcr Dollar " +
				"mindestens 2 Zeichen betragen."},
		{"ERR_STRING_WIDTH_ERROR", "Die Breite der Zeichenfolgevariablen darf " +
				"nicht mehr als 32767 Zeichen betragen"},
		{"VAR_TYPE_DLG_INFO_TEXT", "Der Typ 'Numerisch' ber\u00fccksichtigt die Einstellung " +
				"f\u00fcr die Zifferngruppierung, wohingegen bei " +
				"'Eingeschr\u00e4nkt numerisch' nie die Zifferngruppierung verwendet wird."},
		{"ERR_INVALID_RESTRICTED_NUMERIC_WIDTH", "Variable muss zwischen 1 und 40 Zeichen breit sein."},

		// Convert Dialog
		{"ERR_GRAPH_CONVERT_TO_SCALE_MESSAGE_SINGLE_ITEM_VAR_LIST",  "F\u00fcr dieses Ziel k\u00f6nnen nur metrische " +
			"Variablen verwendet werden. Soll die kategoriale Variable %s in eine " +
			"metrische Variable umgewandelt werden? Jeder Kategorie wird ein eindeutiger Wert zugewiesen."},
		{"ERR_GRAPH_CONVERT_TO_SCALE_MESSAGE_NORMAL_VAR_LIST", "Diesem Ziel k\u00f6nnen nur metrische " +
			"Variablen zugewiesen werden. Sollen alle kategorialen Variablen in metrische Variablen " +
			"umgewandelt werden? Jeder Kategorie wird ein eindeutiger Wert zugewiesen."},
		{"ERR_GRAPH_CONVERT_TO_CATEGORICAL_MESSAGE_SINGLE_ITEM_VAR_LIST", "F\u00fcr dieses Ziel k\u00f6nnen nur " +
			"kategoriale Variablen verwendet werden. Soll die metrische Variable %s in eine " +
			"kategoriale Variable umgewandelt werden? Jeder eindeutige Wert wird als Kategorie behandelt."},
		{"ERR_GRAPH_CONVERT_TO_CATEGORICAL_MESSAGE_NORMAL_VAR_LIST", "Diesem Ziel k\u00f6nnen nur kategoriale " +
			"Variablen zugewiesen werden. Sollen alle metrischen Variablen in kategoriale Variablen umgewandelt " +
			"werden? Jeder eindeutige Wert wird als Kategorie behandelt."},
		{"ERR_GRAPH_CONVERT_MESSAGE_CONVERT_BUTTON_TEXT", "Konvertieren"},

		// Common strings
		{"IDS_GRAPH_CANNOT_DROP_VARIABLE_POPUP_TITLE", "Diese Variable kann hier nicht abgelegt werden."},
		{"ERR_GRAPH_CANNOT_SWAP_BUILT_IN_VAR_WARNING", "Vertauschen der integrierten Variablen an dieser Position nicht m\u00f6glich.\n" +
        "Die integrierte Variable muss zun\u00e4chst in die Quellenliste verschoben werden."},

		// Customize The Variable View Dialog
		{"IDS_CVV_TITLE", "Variablenansicht anpassen"},
		{"IDS_CVV_TABLE_STATIC_TEXT", "Attribute neu ordnen und ausw\u00e4hlen, um sie in der Variablenansicht darzustellen"},
		{"IDK_CVV_TABLE_STATIC_TEXT_KEY", KeyEvent.VK_R},
		{"IDS_CVV_RESTORE_DEFAULTS_BUTTON", "Standardeinstellungen wiederherstellen"},
		{"IDK_CVV_RESTORE_DEFAULTS_BUTTON_KEY", KeyEvent.VK_D},
		{"IDS_CVV_SHOW_COLUMN", "Einblenden"},
		{"IDS_CVV_NAME_COLUMN", "Name"},

		{"DataLabelsPaletteMoveBtn0_SPEECH", "Ausgew\u00e4hltes Element eine Position nach oben verschieben"},
		{"DataLabelsPaletteMoveBtn1_SPEECH", "Ausgew\u00e4hltes Element eine Position nach unten verschieben"},

		{"IDS_SORT_ASCENDING", "Aufsteigend sortieren"},
		{"IDS_SORT_DESCENDING", "Absteigend sortieren..."},
		{"IDS_SVV_TITLE", "Variablen sortieren"},
		{"IDS_VAR_VIEW_COLUMNS", "Variablenansichtspalten"},
		{"IDK_VAR_VIEW_COLUMNS_KEY", KeyEvent.VK_V},
		{"IDS_SORT_ORDER", "Sortierreihenfolge"},
		{"IDS_ASCENDING", "Aufsteigend"},
		{"IDK_ASCENDING_KEY", KeyEvent.VK_A},
		{"IDS_DESCENDING", "Absteigend"},
		{"IDK_DESCENDING_KEY", KeyEvent.VK_D},
		{"IDS_SAVE_PRE_SORTED", "Aktuelle (vorsortierte) Variablenreihenfolge in einem neuen Attribut speichern?"},
		{"IDK_SAVE_PRE_SORTED_KEY", KeyEvent.VK_S},
		{"IDS_ATTR_NAME_PROMPT", "Attributname:"},
		{"IDK_ATTR_NAME_PROMPT_KEY", KeyEvent.VK_N},

		{"IDS_SAVE_CURRENT_ORDER", "Aktuelle Anordnung speichern?"},
		{"IDS_SAVE_ORDER_PROMPT", "M\u00f6chten Sie die aktuelle (vorsortierte) Variablenreihenfolge in einem neuen Attribut speichern?"},
		{"ERR_ATTR_IN_USE_QUERY", "%1$s wird bereits verwendet, m\u00f6chten Sie %2$s mit dem neuen Attribut \u00fcberschreiben?"},
		{"ERR_INVALID_ATTR_NAME", "Ung\u00fcltiger Attributname"},

		// ListPicker strings

		{"ERR_CANNOT_ACCEPT_VARS_PRESENT_IN_OTHER_TARGET_LIST", "In die Liste der Zielvariablen k\u00f6nnen nur Variablen aufgenommen werden, " +
                                                                 "die nicht in einer anderen Liste mit Zielvariablen enthalten sind."},
		{"ERR_CANNOT_SWAP_VAR_FROM_MOVE_COPY_LIST",             "Die Variablen k\u00f6nnen nicht vertauscht werden. Verschieben Sie (%s) in die Quellenliste und versuchen Sie es erneut."},
		{"ERR_CANNOT_SWAP_VAR_WRONG_TYPE_MEASUREMENT",          "Die Variablen k\u00f6nnen nicht vertauscht werden, da (%s) nicht der richtige " +
                                                                 "Typ bzw. das richtige Messniveau ist."},

		{"IDS_CURSOR_NAME", "Elemente ersetzen"},

		// Custom Attribute: Array Editor
		{"IDS_CUSTOM_ATTR_TITLE", "Benutzerdefiniertes Attribut: Array"},

		{"IDS_CUSTOM_ATTR_ADD_BUTTON", "Hinzuf\u00fcgen"},
		{"IDK_CUSTOM_ATTR_ADD_BUTTON_KEY", KeyEvent.VK_H},
		{"IDS_CUSTOM_ATTR_DELETE_BUTTON", "L\u00f6schen"},
		{"IDK_CUSTOM_ATTR_DELETE_BUTTON_KEY", KeyEvent.VK_L},
		{"IDS_CUSTOM_ATTR_NAME", "Name"},
		{"IDS_CUSTOM_ATTR_VALUE", "Wert"},
		{"IDS_CUSTOM_ATTR_ARRAY_LABEL", "Array: "},

		{"IDK_CUSTOM_ATTR_ARRAY_LABEL_KEY", KeyEvent.VK_A},

		// Start page images
		{ "IDI_DE_WINDOW_INACTIVE_IMAGE", "DE_icon_inactive.png" },
		{ "IDI_SYNTAX_WINDOW_INACTIVE_IMAGE", "Syntax_icon_inactive.png" },
		{ "IDI_OUTPUT_WINDOW_INACTIVE_IMAGE", "Output_icon_inactive.png" },

		// Welcome Dialog
		{ "IDS_WELCOME_DIALOG_TITLE",                 		"Willkommen bei IBM SPSS Statistics" },
		{ "IDS_WELCOME_DIALOG_NEW_FILES",               	"Neue Dateien:" },
		{ "IDK_WELCOME_DIALOG_NEW_FILES_KEY",            	KeyEvent.VK_N },
		{ "IDS_WELCOME_DIALOG_RECENT_FILES",            	"Zuletzt verwendete Dateien:" },
		{ "IDK_WELCOME_DIALOG_RECENT_FILES_KEY",         	KeyEvent.VK_Z },
		{ "IDS_WELCOME_DIALOG_WHATSNEW",				 	"Neuerungen:" },
		{ "IDK_WELCOME_DIALOG_WHATSNEW_KEY",				KeyEvent.VK_N },
		{ "TXT_LEFT_ARROW_MESSAGE",						 	"Vorheriges Thema" },
		{ "TXT_RIGHT_ARROW_MESSAGE",						"N\u00e4chstes Thema" },

		// on-prem whats new images and description
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_1",      "Rasend schnell ansprechende Diagramme erstellen" },
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_2",      "Diagramme jetzt besser mit Microsoft Office einsetzbar" },
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_3",      "Kopieren und Einf\u00fcgen mit Variablennamen" },
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_4",      "Erweiterte Statistikfunktionen" },
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_5",      "Bayessche Statistik" },
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_6",	   "Syntaxspaltenbearbeitungsmodus" },

		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_1",      "whats_new_new_chartbuilder.png" },
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_2",              "whats_new_copy_mgo_object.png" },
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_3",      "whats_new_copy_paste_varnames.png" },
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_4",                "whats_new_profile_plots.png" },
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_5",                         "whats_new_bayes.png" },
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_6",				   	  "whats_new_sytnaxeditor.png" },

		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_1",                                                          "Erstellen Sie standardm\u00e4\u00dfig ansprechende Diagramme. Sie k\u00f6nnen Diagrammfarben jetzt schnell anpassen und \u00e4ndern, ohne die Diagrammerstellungsschnittstelle zu verlassen." },
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_2",         	 "Kopieren Sie Diagramme als Microsoft-Grafikobjekte, sodass Sie Diagramme in Microsoft Office bearbeiten k\u00f6nnen."},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_3",          	 "Kopieren Sie Variablennamen oder -beschriftungen im Dateneditor und f\u00fcgen Sie sie ein."},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_4", 											"Von Kunden angeforderte Funktionen und Erweiterungen f\u00fcr GENLINMIXED und GLM/UNIANOVA."},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_5", 													  "Untersuchen Sie bayessche Regression, t-Tests, ANOVA, paarweise Korrelation und andere SPSS-Funktionen."},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_6",						  "Bearbeiten Sie mehrere Zeilen gleichzeitig und f\u00fcgen Sie Daten zeilen\u00fcbergreifend ein. "},

		// cloud whats new images and description
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_1",          "Auf IBM.com verwalten"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_2",          "Nach Aktualisierungen suchen"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_3",          "Rasend schnell ansprechende Diagramme erstellen"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_4",            "Diagramme jetzt besser mit Microsoft Office einsetzbar"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_5",            "Kopieren und Einf\u00fcgen mit Variablennamen"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_6",            "Erweiterte Statistikfunktionen"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_7",					 "Bayessche Statistik"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_8","Syntaxspaltenbearbeitungsmodus"},

		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_1",      "whats_new_p_s.png"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_2",      "whats_new_check_for_updates.png"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_3",      "whats_new_new_chartbuilder.png"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_4",      "whats_new_copy_mgo_object.png"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_5",      "whats_new_copy_paste_varnames.png"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_6",      "whats_new_profile_plots.png"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_7",      "whats_new_bayes.png"},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_8",      "whats_new_sytnaxeditor.png"},

		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_1",      "Laden Sie Software herunter, aktualisieren Sie Funktionen und verwalten Sie Benutzer zentral."},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_2",      "Wenden Sie neue Funktionen und Fehlerkorrekturen \u00fcber eine Hilfemen\u00fcoption an." },
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_3",      "Erstellen Sie standardm\u00e4\u00dfig ansprechende Diagramme. Sie k\u00f6nnen Diagrammfarben jetzt schnell anpassen und \u00e4ndern, ohne die Diagrammerstellungsschnittstelle zu verlassen."},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_4",      "Kopieren Sie Diagramme als Microsoft-Grafikobjekte, sodass Sie Diagramme in Microsoft Office bearbeiten k\u00f6nnen."},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_5",      "Kopieren Sie Variablennamen oder -beschriftungen im Dateneditor und f\u00fcgen Sie sie ein."},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_6",      "Von Kunden angeforderte Funktionen und Erweiterungen f\u00fcr GENLINMIXED und GLM/UNIANOVA."},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_7",      "Untersuchen Sie bayessche Regression, t-Tests, ANOVA, paarweise Korrelation und andere SPSS-Funktionen."},
		{ "IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_8",						  "Bearbeiten Sie mehrere Zeilen gleichzeitig und f\u00fcgen Sie Daten zeilen\u00fcbergreifend ein. "},

		//cloud products
		{ "IDS_WELCOME_DIALOG_TITLE_EXTENSION_HUB", "IBM SPSS Statistics - Erweiterungshub" },
		{ "IDS_WELCOME_DIALOG_TITLE_CDB", "Vereinfachte Erweiterungserstellung" },
		{ "IDS_WELCOME_DIALOG_TITLE_CTABLES", "Aktualisierung angepasster Tabellen" },
		{ "IDS_WELCOME_DIALOG_TITLE_IMPORT_EXPORT", "Smarter importieren und exportieren" },
		{ "IDS_WELCOME_DIALOG_TITLE_EXTENSION_TLOOKS", "Ansprechende Tabellen" },

		//color theme images
		{ "IDS_WELCOME_DIALOG_COMMUNITY_BIG_IMAGE", "welcome_in-product.png" },
		{ "IDS_WELCOME_DIALOG_HELP_IMAGE", "welcome_help.png" },
		{ "IDS_WELCOME_DIALOG_REGISTER_IMAGE", "welcome_register.png" },
		{ "IDS_WELCOME_DIALOG_DOCUMENTS_IMAGE", "welcome_document.png" },
		{ "IDS_WELCOME_DIALOG_COMMUNITY_IMAGE", "welcome_community.png" },
		{ "IDS_WELCOME_DIALOG_MANAGE_ACCOUNT_IMAGE", "welcome_manage_account.png" },
		{ "IDS_WELCOME_DIALOG_VISIT_MARKETPLACE_IMAGE", "welcome_visit_marketplace.png" },

		//cloud products
		{ "IDS_WELCOME_DIALOG_DESC_EXTENSION_HUB", "Der Erweiterungshub erm\u00f6glicht auf einfache Weise das Herunterladen, Aktualisieren und Entfernen von Erweiterungen. Probieren Sie heute etwas Neues aus." },
		{ "IDS_WELCOME_DIALOG_DESC_CDB", "Das Erstellen und gemeinsame Nutzen von Erweiterungen auf der Basis von R-, Python- oder SPSS-Syntax ist jetzt einfacher als je zuvor.  Testen Sie die Dialogfelderstellung f\u00fcr Erweiterungen im neuen Men\u00fc 'Erweiterungen'." },
		{ "IDS_WELCOME_DIALOG_DESC_CTABLES", "Neue statistische Funktionalit\u00e4t und von Kunden angeforderte Features in die g\u00e4ngigsten Prozeduren integriert." },
		{ "IDS_WELCOME_DIALOG_DESC_IMPORT_EXPORT", "Das Im- und Exportieren von Daten in und aus IBM SPSS Statistics ist jetzt einfacher als je zuvor. Mit einem Klick k\u00f6nnen die g\u00e4ngigen Dateiformate importiert und exportiert werden." },
		{ "IDS_WELCOME_DIALOG_DESC_TLOOKS", "Neue moderne Stile f\u00fcr die Tabellenausgabe mit einer zus\u00e4tzlichen Auswahl von Darstellungsoptionen f\u00fcr Tabellen." },

		{ "IDS_WELCOME_DIALOG_MP",                 			"Module und Programmierung:"},
		{ "IDK_WELCOME_DIALOG_MP_KEY",             			KeyEvent.VK_M},

		{ "IDS_WELCOME_DIALOG_MP_TEXT",                 	"Weitere Informationen zu Modulen und Programmierungserweiterungen"},
		{ "IDS_WELCOME_DIALOG_MP_SHOW_LABEL",             	"Anzeigen:"},
		{ "IDK_WELCOME_DIALOG_MP_SHOW_LABEL_KEY",          	KeyEvent.VK_N},

		{ "IDS_WELCOME_DIALOG_MP_SHOW_VALUES",             	new String[] {"Installiert", "Nicht installiert","Alle"}},

		{ "IDS_WELCOME_DIALOG_GETTING_STARTED",             "Erste Schritte"},
		{ "IDK_WELCOME_DIALOG_TUTORIALS_KEY",               KeyEvent.VK_E},

		{ "IDS_WELCOME_DIALOG_SHOW_CHECKBOX",               "Dieses Dialogfeld nicht mehr anzeigen"},
		{ "IDK_WELCOME_DIALOG_SHOW_CHECKBOX_KEY",			KeyEvent.VK_F},

		{ "IDS_WELCOME_DIALOG_NEWFILES_1_ITEM",   			"Neues Dataset"},
		{ "IDS_WELCOME_DIALOG_NEWFILES_2_ITEM",   			"Neue Datenbankabfrage..."},
		{ "IDS_WELCOME_DIALOG_RECENTFILES_LAST_ITEM", 		"Andere Datei \u00f6ffnen..."},
		{ "IDS_WELCOME_DIALOG_SAMPLE_FOLDER_ITEM", 			"Ordner mit Stichprobendaten \u00f6ffnen..."},
		{ "IDS_WELCOME_DIALOG_RECENTFILES_REMOTE_DATA_ITEM","Datendatei auf Remote Server \u00f6ffnen..."},

		{ "IDS_WELCOME_DIALOG_REGISTERED_FOR_A_TRIAL_LABEL", 	 				"F\u00fcr Testversion registriert?"},
		{ "IDS_WELCOME_DIALOG_TO_START_YOUR_TRIAL_LABEL", 	 	 				"Zum Starten der Testversion geben Sie die E-Mail-Adresse ein, die Sie f\u00fcr die Registrierung verwendet haben." },
		{ "IDS_WELCOME_DIALOG_EMAIL_ADDRESS_LABEL",							"E-Mail-Adresse:" },
		{ "IDK_WELCOME_DIALOG_EMAIL_ADDRESS_LABEL_KEY", 						KeyEvent.VK_E },
		{ "IDS_WELCOME_DIALOG_START_TRIAL_BUTTON", 							"Testversion starten" },
		{ "IDK_WELCOME_DIALOG_START_TRIAL_BUTTON_KEY", 						KeyEvent.VK_T },

		{ "IDS_WELCOME_DIALOG_TRAIL_NO_INTERNET",								"IBM SPSS Statistics hat keinen Internetzugang erkannt. Stellen Sie sicher, dass Sie \u00fcber \n" +
																				"Internetzugang verf\u00fcgen und starten Sie IBM SPSS Statistics erneut, um die Testversion " +
                                                                                "weiter zu verwenden. \n" +
                                                                                 "M\u00f6glicherweise m\u00fcssen Sie SPSS Statistics in Ihrer Firewall-Software auf die Whitelist setzen, \n" +
                                                                                 "damit die Testversion authentifiziert wird. Anweisungen dazu, wie Sie eine Anwendung auf die \n" +
																			     "Whitelist setzen, finden Sie in der Dokumentation zu Ihrer Firewall. Oder wenden Sie sich an Ihren Systemadministrator und teilen ihm Port/URL mit."},
		{ "IDS_WELCOME_DIALOG_ALREADY_PURCHASE_NO_INTERNET",					 "Sie m\u00fcssen \u00fcber Internetzugang verf\u00fcgen, um die gekaufte Version zu verwenden.\n" +
																				"Stellen Sie sicher, dass Sie \u00fcber Internetzugang verf\u00fcgen und starten Sie IBM SPSS Statistics erneut.\n" +
																				"Weitere Informationen zum Internetzugang finden Sie im obigen Hinweis." },
		{ "IDS_WELCOME_DIALOG_INVALID_EMAIL_ADDRESS",							"Ung\u00fcltige E-Mail-Adresse"},

		{ "IDS_WELCOME_DIALOG_ALREADY_PURCHASED_SPSS_LABEL",					 "IBM SPSS Statistics bereits erworben?"},
		{ "IDS_WELCOME_DIALOG_LICENSE_PRODUCT",									 "Produkt lizenzieren" },
		{ "IDS_WELCOME_DIALOG_LICENSE_PRODUCT_TOOLTIP",					   		 "Klicken Sie hier, um den Lizenzierungsprozess zu starten" },
		{ "IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_LABEL",	"Durch das Starten des Lizenzassistenten\nwird IBM SPSS Statistics geschlossen." },
        { "IDS_WELCOME_DIALOG_LINUX_LAUNCH_LAW_FIRST_TIME_LABEL", 				"Wenn IBM SPSS Statistics von Ihnen oder Ihrem Unternehmen erworben wurde,\nklicken Sie auf 'Beenden' und f\u00fchren Sie den Lizenzautorisierungsassistenten aus."},
        { "IDS_WELCOME_DIALOG_LINUX_LAUNCH_LAW_TRIAL_LABEL",		 	 		 "Wenn IBM SPSS Statistics von Ihnen oder\nIhrem Unternehmen erworben wurde,\nschlie\u00dfen Sie IBM SPSS Statistics und \nf\u00fchren Sie den Lizenzautorisierungsassistenten aus."},
        { "IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_FIRST_TIME_LABEL", "Durch das Starten des Lizenzassistenten wird IBM SPSS Statistics geschlossen." },
        { "IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_TRIAL_LABEL",	 	"Durch das Starten des Lizenzassistenten\nwird IBM SPSS Statistics geschlossen." },
   		{ "IDS_WELCOME_DIALOG_TO_START_TRIAL_CONTACT_SALES_REP", 	 			 "Zum Starten einer Testversion wenden Sie sich an Ihren Vertriebsbeauftragten,\num eine Testlizenz zu erwerben, oder versuchen Sie es erneut, wenn Sie Internetzugang haben."},
		{ "IDS_WELCOME_DIALOG_PLEASE_CONTACT_SALES_REP_TRIAL",					  "Zum Erwerben von IBM SPSS Statistics\nwenden Sie sich an Ihren Vertriebsbeauftragten\noder versuchen Sie es erneut, wenn Sie Internetzugang haben."},
		{ "IDS_WELCOME_DIALOG_PLEASE_CONTACT_SALES_REP_FIRST_TIME",				  "Zum Erwerben von IBM SPSS Statistics wenden Sie sich an Ihren\nVertriebsbeauftragten oder versuchen Sie es erneut, wenn Sie Internetzugang haben."},
		{ "IDS_WELCOME_DIALOG_INTERNET_IS_REQUIRED_TO_PURCHASE",				  "F\u00fcr das Erwerben von IBM SPSS Statistics ist ein Internetzugang erforderlich."},
		{ "IDS_WELCOME_DIALOG_INTERNET_IS_REQUIRED_TO_START_TRIAL",				  "Zum Starten der Testversion ist ein Internetzugang erforderlich."},
		{ "IDK_WELCOME_DIALOG_LICENSE_PRODUCT_KEY", 							  KeyEvent.VK_L},

		{ "IDS_WELCOME_DIALOG_READY_TO_PURCHASE_SPSS_LABEL", 					"Bereit zum Erwerben von IBM SPSS Statistics?"},
		{ "IDS_WELCOME_DIALOG_BUY_NOW",											"Jetzt kaufen"},
		{ "IDK_WELCOME_DIALOG_BUY_NOW_KEY",										KeyEvent.VK_J },

		{ "IDS_STARTUP_DLG_BUY_NOW_LABEL",										"Ihre Kaufoptionen werden beim\n" +
                                                                                 "n\u00e4chsten Start von IBM SPSS\n" +
                                                                                 "Statistics aktiviert"},
		{ "IDS_WELCOME_DIALOG_OFFLINE_WILL_EXPIRE_TEXT",						 "Ihre Offline-Nutzung l\u00e4uft in {0} Tagen ab."},
		{ "IDS_WELCOME_DIALOG_TRIAL_WILL_EXPIRE_TEXT",							 "Sie k\u00f6nnen Ihre Testversion noch {0} Tage verwenden."},
		{ "IDS_WELCOME_DIALOG_TRIAL_WILL_EXPIRE_ONE_DAY_TEXT",					 "Sie k\u00f6nnen Ihre Testversion noch 1 Tag verwenden."},
		{ "IDS_WELCOME_DIALOG_DLG_TRIAL_EXPIRED_TEXT",							 "Ihre Testversion ist abgelaufen."},
		{ "IDS_WELCOME_DIALOG_TRIAL_WILL_STOP_FUNCTIONING_SOON_TEXT",			 "SPSS Statistics kann in K\u00fcrze nicht mehr verwendet werden."},

		{ "IDS_WELCOME_DIALOG_DLG_SPSS_EXPIRED_INFORMATION",			   		 "<br><br>Vertragsverl\u00e4ngerung?<br><UL>" +
                                                                         "<LI>Wenden Sie sich direkt an Ihren IBM Account-Manager.<br><br>" +
                                                                         "<LI>Wenn Sie die Kontaktinformationen Ihres IBM Account-Managers nicht kennen, suchen Sie Ihre Verkaufskontaktinformationen auf der Site <a href={0}>eCustomer Care Contact Information</a>." +
                                                                         "</UL>" +
                                                                         "<br><br>Lizenzierung<br><UL><LI>Rufen Sie Ihren Autorisierungscode aus dem <a href={1}>License Key Center</a> ab.<br><br>" +
                                                                         "<LI>Lizenzierungsunterst\u00fctzung erhalten Sie in den <a href={2}>IBM SPSS-Lizenzierungsforen</a>." +
                                                                         "</UL>" +
                                                                         "<br><br>Downloads<br><UL><LI>Besuchen Sie die <a href={3}>Passport Advantage-Community</a>, " +
                                                                         "um Ihre Software herunterzuladen.<LI>Downloadunterst\u00fctzung erhalten Sie auf der Site " +
                                                                         "<a href={4}>eCustomer Care Contact Information</a>." +
                                                                         "</UL>" +
						                                                 "<br><br><font size=\"+2\">F\u00fcr Kunden, die durch einen Unterst\u00fctzungsvertrag f\u00fcr Unterst\u00fctzung berechtigt sind:" +
						                                                 "</font><br><br><font size=\"+1\">Support-Anforderung online \u00f6ffnen -" +
						                                                 "</font><br><br><OL>" +
						                                                 "<LI><a href={5}>Support-Anforderung \u00f6ffnen</a> (erfordert Ihre Anmeldung mit Ihrer IBMid). Sie k\u00f6nnen sich f\u00fcr eine IBMid <a href={6}>anmelden</a>, wenn Sie nicht bereits \u00fcber einen IBM Account verf\u00fcgen." +
						                                                 "<br><br><LI>W\u00e4hlen Sie Ihren Problemtyp in der Liste in der Anzeige ''New service request'' aus. Zum Erstellen einer neuen Serviceanforderung ist eine IBM Kundennummer (ICN) erforderlich. Vorhandene ICNs werden automatisch erkannt und erm\u00f6glichen festzustellen, zu welcher Art Unterst\u00fctzung Sie berechtigt sind." +
									                                             "<br><br><LI>F\u00fcllen Sie die erforderlichen Informationen aus und \u00fcbergeben Sie Ihre Support-Anforderung.</OL>" +
									                                             "<br><br> <font size=\"+1\">Support-Anforderung telefonisch \u00f6ffnen -</font>" +
                                                                                 "<br><br><OL>" +
									            								 "<LI>Suchen Sie Ihre IBM Kundennummer (ICN) in Ihrem Berechtigungsnachweisdokument (Proof of Entitlement) oder fragen Sie Ihren IBM Account-Manager danach." +
									            								 "<br><br><LI>Suchen Sie im <a href={7}>Directory of worldwide contacts</a> die Kontaktinformationen f\u00fcr Ihre Region und \u00f6ffnen Sie eine Serviceanforderung." +
									                                             "</OL><br><br><font size=\"+2\">F\u00fcr alle anderen Kunden:" +
									                                             "</font><br><br><UL><LI><a href={8}>dWAnswers-Forum - Support</a><br><br>" +
									                                             "</UL>"},
		{ "IDS_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_LABEL",			   		 	 "Ben\u00f6tigen Sie Kontakt zum IBM SPSS-Support?" },
		{ "IDS_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_BUTTON",						 "Unterst\u00fctzungsoptionen" },
		{ "IDK_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_BUTTON_KEY",					  KeyEvent.VK_S },
		{ "IDS_WELCOME_DIALOG_DLG_SPSS_EXPIRED_TEXT",							 "IBM SPSS Statistics ist abgelaufen." },
		{ "IDS_WELCOME_DIALOG_SPSS_EXPIRED_STOP_FUNCTIONING_SOON_TEXT",           "IBM SPSS Statistics ist abgelaufen und kann in K\u00fcrze nicht mehr verwendet werden." },
		{ "IDS_WELCOME_DIALOG_REGISTER_SPSS_BUTTON",				   		 	 "SPSS Statistics registrieren" },
		{ "IDS_WELCOME_DIALOG_REGISTER_SPSS_BUTTON_INFO",				   		 "Dadurch bleiben Sie bez\u00fcglich \nInformationen, Aktualisierungen und\nReleases auf dem Laufenden. " },
		{ "IDS_WELCOME_DIALOG_GET_SUPPORT_BUTTON", 								 "Hilfe und Support f\u00fcr die Testversion anfordern" },
		{ "IDS_WELCOME_DIALOG_GET_SUPPORT_LICENSED_BUTTON", 					 "Hilfe und Support anfordern" },
		{ "IDS_WELCOME_DIALOG_VIEW_SPSS_TUTORIALS_BUTTON", 						 "Erste Schritte mit Lernprogrammen" },
		{ "IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_BUTTON", 				 "Community besuchen" },
		{ "IDS_WELCOME_DIALOG_MANAGE_ACCOUNT_BUTTON", 							 "Konto verwalten" },
		{ "IDS_WELCOME_DIALOG_IBM_MARKETPLACE",									 "IBM Marketplace" },
		{ "IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_LONG_TEXT", 			 "In der Community finden Sie Support und Ressourcen." },
		{ "IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_ACCESIBLE_TEXT", 			 "In der Community finden Sie Support und Ressourcen." },
		{ "IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_LABEL",  			  	 "f\u00fcr Support und Ressourcen."},
		{ "IDS_WELCOME_DIALOG_VISIT_PRODUCTS_SERVICES_LABEL",                "Besuchen Sie 'Produkte & Services',\num Benutzer zu verwalten,\nAdd-ons zu erwerben und,\nIhr Abonnement zu k\u00fcndigen."},

		{ "IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_WINDOWS",					  "Der Lizenzautorisierungsassistent konnte nicht gestartet werden.\n" +
																			  "Schlie\u00dfen Sie IBM SPSS Statistics und starten Sie den Lizenzautorisierungsassistenten \u00fcber die Programmgruppe f\u00fcr IBM SPSS Statistics im Windows-Startmen\u00fc, um Ihr Produkt zu lizenzieren."},

		{ "IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_MAC",					  "Der Lizenzautorisierungsassistent konnte nicht gestartet werden.\n" +
																		      "Schlie\u00dfen Sie IBM SPSS Statistics und starten Sie den Lizenzautorisierungsassistenten \u00fcber den Ordner der Anwendung IBM SPSS Statistics, um Ihr Produkt zu lizenzieren."},

		{ "IDS_STARTUP_DLG_STUDENT_VERSION_NO_SYNTAX_FILES",	"Mit der Studentenversion k\u00f6nnen Syntaxdateien nicht ge\u00f6ffnet werden."},

		{ "IDS_WELCOME_DIALOG_IBM_MARKETPLACE_LABEL",               "Besuchen Sie IBM Marketplace,\num mehr \u00fcber Add-ons\nzu IBM SPSS Statistics\nsowie zu anderen \nSPSS-Produkten zu erfahren."},

		{ "IDS_WELCOME_DIALOG_WIN",                             	"Windows"},
		{ "IDS_WELCOME_DIALOG_MAC",                             	"Apple Macintosh"},
		{ "IDS_WELCOME_DIALOG_LINUX",                           	"Linux"},
		{ "IDS_WELCOME_DIALOG_AIX",                             	"AIX"},
        { "IDS_WELCOME_DIALOG_HPUX",                           		"HPUX"},
        { "IDS_WELCOME_DIALOG_SOLARIS",                         	"Solaris"},



		//cloud products
		{ "IDS_WELCOME_DIALOG_24_ExtensionHub_IMAGE",    "WhatsNew24ExtensionHub.png"},
		{ "IDS_WELCOME_DIALOG_24_TableLooks_IMAGE",      "WhatsNew24TableLooks.png"},
		{ "IDS_WELCOME_DIALOG_24_CDB_IMAGE", 			 "WhatsNew24CDB.png"},
		{ "IDS_WELCOME_DIALOG_24_Export_IMAGE",          "WhatsNew24Export.png"},
		{ "IDS_WELCOME_DIALOG_24_CTablesIMAGE",  		 "WhatsNew24CTables.png"},
		{ "IDS_WELCOME_DIALOG_RUN_TUTORIAL_IMAGE",       "tutorial.png"},


		{ "IDS_WELCOME_DIALOG_ARROWL_IMAGE",       		"arrowleft.png"},
		{ "IDS_WELCOME_DIALOG_ARROWR_IMAGE",            "arrowright.png"},
		{ "IDS_WELCOME_DIALOG_MODULE_IMAGE",            "module.png"},
		{ "IDS_WELCOME_DIALOG_BANNER_IMAGE",            "topBanner.png"},
		{ "IDS_WELCOME_DIALOG_BANNER_MAC_IMAGE",        "topBanner_mac.png"},

		{"IDS_WELCOME_DIALOG_SAMPLE_FILES_LABEL",          			"Beispieldateien:" },
		{"IDK_WELCOME_DIALOG_SAMPLE_FILES_LABEL_KEY",				KeyEvent.VK_S},
		{"IDS_WELCOME_DIALOG_SAMPLE_FILES_TAB",				        "Beispieldateien" },
		{"IDS_WELCOME_DIALOG_RECENT_FILES_TAB",				        "Zuletzt verwendete Dateien" },
		{"IDS_WELCOME_DIALOG_SAMPLE_FILES_ALL",						"Alle" },

		{"IDS_WELCOME_DIALOG_ENGLISH",             					"Englisch" },
		{"IDS_WELCOME_DIALOG_FRENCH",          				        "Franz\u00f6sisch" },
		{"IDS_WELCOME_DIALOG_GERMAN",          						"Deutsch" },
		{"IDS_WELCOME_DIALOG_ITALIAN",         						"Italienisch" },
		{"IDS_WELCOME_DIALOG_JAPANESE",        						"Japanisch" },
		{"IDS_WELCOME_DIALOG_KOREAN",        						"Koreanisch" },
		{"IDS_WELCOME_DIALOG_POLISH",        						"Polnisch" },
		{"IDS_WELCOME_DIALOG_PORTUGUESE_BRAZIL",        		    "Portugiesisch (Brasilien)"},
		{"IDS_WELCOME_DIALOG_RUSSIAN",        						"Russisch" },
		{"IDS_WELCOME_DIALOG_SIMPLIFILED_CHINESE",        		   "Chinesisch (vereinfacht)" },
		{"IDS_WELCOME_DIALOG_SPANISH",        						"Spanisch" },
		{"IDS_WELCOME_DIALOG_TRADITIONAL_CHINESE",        		    "Chinesisch (traditionell)" },

        // Drop file cursor
		{ "IDS_SPSS_NO_FILE_DROP_IMAGE", "nodropfile.png" },
		{ "IDS_SPSS_NO_FILE_DROP_SMALL_IMAGE", "nodropfilesmall.png" },
		{ "IDS_SPSS_TRANSPARENT_IMAGE", "transparent_16.png" },

		{"IDS_WELCOME_OUTPUT_FILE_FILTER_EXTENSION",  ".spv"},
		{"IDS_WELCOME_SAV_FILE_FILTER_EXTENSION",     ".sav"},
		{"IDS_WELCOME_ZSAV_FILE_FILTER_EXTENSION",    ".zsav"},
		{"IDS_WELCOME_SPS_FILE_FILTER_EXTENSION",     "sps"},
		{"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_DESC1",    "SPSS Statistics-Dateien (*.sav, *.zsav, *.sps, *.spsx, *.spv, *.spq)"},
		{"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_DESC2",    "SPSS Statistics-Dateien(*.sps, *.spv, *.spq)"},
		{"IDS_WELCOME_OPEN_SPSS_DATA_FILE_FILTER_DESC", "SPSS Statistics-Datendateien (*.sav, *.zsav)" },
		{"IDS_WELCOME_OPEN_SPSS_OUT_FILE_FILTER_DESC", "SPSS Statistics-Ausgabedateien (*.spv)"},
		{"IDS_WELCOME_OPEN_SPSS_SYNTAX_FILE_FILTER_DESC", "SPSS Statistics-Syntaxdateien (*.sps, *.spsx)"},
		{"IDS_WELCOME_OPEN_EXCELDATA_FILE_FILTER_DESC", "Excel-Daten (*.xls, *.xlsx, *.xlsm)"},
		{"IDS_WELCOME_OPEN_SASDATA_FILE_FILTER_DESC", "SAS-Daten (*.sas7bdat, *.sd7, *.sd2, *.ssd01, *.22d04, *.xpt)"},
		{"IDS_WELCOME_OPEN_TEXTDATA_FILE_FILTER_DESC", "Textdaten (*.txt, *.dat, *.csv, *.tab)"},
		{"IDS_WELCOME_OPEN_OTERDATA_FILE_FILTER_DESC", "Sonstige Daten (*.por, *.w, *.slk, *dbf, *.dta)"},
		{"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_EXT1", "sav;zsav;sps;spsx;spv;spq"},
		{"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_EXT2", "sps;spv;spq"},
		{"IDS_WELCOME_OPEN_SPSS_DATA_FILE_FILTER_EXT", "sav;zsav" },
		{"IDS_WELCOME_OPEN_SPSS_OUT_FILE_FILTER_EXT", "spv"},
		{"IDS_WELCOME_OPEN_SPSS_SYNTAX_FILE_FILTER_EXT", "sps;spsx"},
		{"IDS_WELCOME_OPEN_EXCELDATA_FILE_FILTER_EXT", "xls;xlsx;xlsm"},
		{"IDS_WELCOME_OPEN_SASDATA_FILE_FILTER_EXT", "sas7bdat;sd7;sd2;ssd01;22d04;xpt"},
		{"IDS_WELCOME_OPEN_TEXTDATA_FILE_FILTER_EXT", "txt;dat;csv;tab"},
		{"IDS_WELCOME_OPEN_OTERDATA_FILE_FILTER_EXT", "por;w;slk;dbf;dta"},

		/* File Save dialog items*/
		{"IDS_SAVE_FILE_VARIABLES_BUTTON", "Variablen..."},
		{"IDK_SAVE_FILE_VARIABLES_BUTTON_KEY", KeyEvent.VK_V},
		{"IDS_SAVE_FILE_KEEPING_LABEL",           "Es werden {0} von {1} Variablen beibehalten."},
		{"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET",           "Variablennamen in Datei schreiben"},
		{"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_KEY",           KeyEvent.VK_R},
		{"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_NAMES",           "Namen"},
		{"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_NAMES_KEY",           KeyEvent.VK_M},
		{"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_LABELS",           "Beschriftungen"},
		{"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_LABELS_KEY",           KeyEvent.VK_B},
		{"IDS_SAVE_FILE_SAVE_VALUE_LABELS",           "Sofern definiert, Wertbeschriftungen statt Datenwerte speichern"},
		{"IDK_SAVE_FILE_SAVE_VALUE_LABELS_KEY", KeyEvent.VK_A},
		{"IDS_SAVE_FILE_SAVE_VALUE_LABELS_TO_FILE",           "Wertbeschriftungen in einer SAS-Datei speichern"},
		{"IDK_SAVE_FILE_SAVE_VALUE_LABELS_TO_FILE_KEY", KeyEvent.VK_E},
		{"IDS_ENCRYPT_FILE_WITH_PASSWORD",           "Datei mit Kennwort verschl\u00fcsseln"},
		{"IDK_ENCRYPT_FILE_WITH_PASSWORD_KEY",           KeyEvent.VK_N},
		{"IDS_SAVE_FILE_SHEET_NAME",           "Arbeitsblattname:"},
		{"IDK_SAVE_FILE_SHEET_NAME_KEY",           KeyEvent.VK_B},
		{"IDS_SAVE_APPEND_SHEET_TO_EXISTING_FILE",           "Arbeitsblatt an vorhandene Datei anh\u00e4ngen"},
		{"IDK_SAVE_APPEND_SHEET_TO_EXISTING_FILE_KEY",           KeyEvent.VK_X},

		/** File Chooser dialogs */
		{"IDS_FILE_CHOOSER_SMARTREADER_LOCK", "Datei sperren, um Bearbeitung in Smartreader zu verhindern"},
		{"IDK_FILE_CHOOSER_SMARTREADER_LOCK_KEY", KeyEvent.VK_S},

		{"IDS_FILE_CHOOSER_STORE_MODEL_INFO", "Einige Modellviewerelemente in diesem Ausgabedokument erfordern zus\u00e4tzliche Informationen, um bestimmte interaktive Funktionen zu aktivieren."},
		{"IDS_FILE_CHOOSER_STORE_MODEL_SYSTEM_FILE", "Erforderliche Modellinformationen zusammen mit den Ausgabedokument speichern"},
		{"IDK_FILE_CHOOSER_STORE_MODEL_SYSTEM_FILE_KEY", KeyEvent.VK_O},
		{"IDS_FILE_CHOOSER_STORE_MORE_INFO", "Weitere Informationen..."},
		{"IDK_FILE_CHOOSER_STORE_MORE_INFO_KEY", KeyEvent.VK_M},
		{"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_TITLE", "Betroffene Modellviewer"},
		{"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_INFO", "Die folgenden Modellviewerelemente in diesem Ausgabedokument erfordern zus\u00e4tzliche Informationen, um die angegebenen interaktiven Funktionen zu aktivieren. Durch das Speichern dieser Informationen zusammen mit dem Ausgabedokument kann sich die Dokumentgr\u00f6\u00dfe stark erh\u00f6hen."},
		{"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER0", "Prozedur"},
		{"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER1", "Elementname"},
		{"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER2", "Funktion"},

		{"IDS_FILE_CHOOSER_FILE_PANE_VIEW", "Ansicht"},
		{"IDS_FILE_CHOOSER_FILE_PANE_LIST", "Liste"},
		{"IDS_FILE_CHOOSER_FILE_PANE_DETAILS", "Details"},
		{"IDS_FILE_CHOOSER_FILE_PANE_REFRESH", "Aktualisieren"},
		{"IDS_FILE_CHOOSER_FILE_PANE_NEW_FOLDER", "Neuer Ordner"},
		{"IDS_FILE_CHOOSER_FILE_PANE_NAME", "Name"},
		{"IDS_FILE_CHOOSER_FILE_PANE_SIZE", "Gr\u00f6\u00dfe"},
		{"IDS_FILE_CHOOSER_FILE_PANE_MODIFIED", "Ge\u00e4ndert"},

		// Chart Template File Dialog

		{"IDS_CHART_TEMPLATE_FILE_DIALOG_TITLE",           "Vorlage aus Datei \u00fcbernehmen"},
		{"IDS_CHART_TEMPLATE_FILE_FILTER_DESC",            "Diagrammvorlage (*.sgt)"},
		{"IDS_CHART_TEMPLATE_FILE_FILTER_EXTENSION",       ".sgt"},


		// Page Setup Dialog
		{"IDS_PAGESETUP_DIALOG_TITLE", "Seitenattribute"},

		// Header/Footer Tab
		{"IDS_PAGESETUP_HEADER_TAB_TITLE", "Kopf-/Fu\u00dfzeile"},

		// Options Tab
		{"IDS_PAGESETUP_OPTIONS_TAB_TITLE", "Optionen"},

		// Header/Footer Tab Panel Labels
		{"IDS_PAGESETUP_HEADER_TAB_HEADER_LABEL", "Kopfzeile"},
		{"IDS_PAGESETUP_HEADER_TAB_TOP_PAGE_MARGIN_LABEL", "- - - - - - - - - - - - - - - - - - - - Oberer Seitenrand - - - - - - - - - - - - - - - - - - - -"},
		{"IDS_PAGESETUP_HEADER_TAB_FOOTER_LABEL", "Fu\u00dfzeile"},
		{"IDS_PAGESETUP_HEADER_TAB_BOTTOM_PAGE_MARGIN_LABEL", "- - - - - - - - - - - - - - - - - - - - Unterer Seitenrand - - - - - - - - - - - - - - - - - - - -"},
		{"IDS_PAGESETUP_MAKE_DEFAULT_BUTTON", "Als Standard \u00fcbernehmen"},

		// Options Panel Titles and Labels
		{"IDS_PAGESETUP_OPTIONS_TAB_PRINTED_CHART_PANEL", "Gr\u00f6\u00dfe des gedruckten Diagramms"},
		{"IDS_PAGESETUP_OPTIONS_TAB_AS_IS_RADIOBUTTON", "Wie vorgegeben"},
		{"IDK_PAGESETUP_OPTIONS_TAB_AS_IS_RADIOBUTTON_KEY", KeyEvent.VK_I},
		{"IDS_PAGESETUP_OPTIONS_TAB_FULL_PAGE_RADIOBUTTON", "Volle Seitenh\u00f6he"},
		{"IDK_PAGESETUP_OPTIONS_TAB_FULL_PAGE_RADIOBUTTON_KEY", KeyEvent.VK_V},
		{"IDS_PAGESETUP_OPTIONS_TAB_HALF_PAGE_RADIOBUTTON", "Halbe Seitenh\u00f6he"},
		{"IDK_PAGESETUP_OPTIONS_TAB_HALF_PAGE_RADIOBUTTON_KEY", KeyEvent.VK_H},
		{"IDS_PAGESETUP_OPTIONS_TAB_QUARTER_PAGE_RADIOBUTTON", "Viertel der Seitenh\u00f6he"},
		{"IDK_PAGESETUP_OPTIONS_TAB_QUARTER_PAGE_RADIOBUTTON_KEY", KeyEvent.VK_R},
		{"IDS_PAGESETUP_OPTIONS_TAB_SPACE_BET_LABEL", "Abstand zwischen Elementen:"},
		{"IDK_PAGESETUP_OPTIONS_TAB_SPACE_BET_LABEL_KEY", KeyEvent.VK_S},
		{"IDS_PAGESETUP_OPTIONS_TAB_PTS_LABEL", "p"},
		{"IDS_PAGESETUP_OPTIONS_TAB_CMS_LABEL", "cms"},
		{"IDS_PAGESETUP_OPTIONS_TAB_INS_LABEL", "Inch"},
		{"IDS_PAGESETUP_OPTIONS_TAB_NUMBER_PAGES_LABEL", "Seitennummerierung beginnt mit:"},
		{"IDK_PAGESETUP_OPTIONS_TAB_NUMBER_PAGES_LABEL_KEY", KeyEvent.VK_N},

		{"IDS_PAGESETUP_HEADER_TAB_DEFAULT_BUTTON",                 "Als Standard \u00fcbernehmen"},
		{"IDK_PAGESETUP_HEADER_TAB_DEFAULT_BUTTON_KEY",             KeyEvent.VK_D},

		{"IDS_PAGESETUP_HEADER_TAB_REGISTRYENTRY_FILENAME",         "RegistryEntry.txt"},

		// The following strings (ending with "TOOLTIP") apply to the toolbar buttons in the
		// PageSetup Dialog's Header/Footer Tab

		{"IDS_PAGESETUP_HEADER_TAB_DATE_IMAGE",         "Date.png"},
		{"IDS_PAGESETUP_HEADER_TAB_TIME_IMAGE",         "Time.png"},
		{"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_IMAGE",   "PageNumber.png"},
		{"IDS_PAGESETUP_HEADER_TAB_PAGETITLE_IMAGE",    "PageTitle.png"},
		{"IDS_PAGESETUP_HEADER_TAB_FILENAME_IMAGE",     "Filename.png"},
		{"IDS_PAGESETUP_HEADER_TAB_FONT_IMAGE",         "Font.png"},
		{"IDS_PAGESETUP_HEADER_TAB_HEADING1_IMAGE",     "Heading1.png"},
		{"IDS_PAGESETUP_HEADER_TAB_HEADING2_IMAGE",     "Heading2.png"},
		{"IDS_PAGESETUP_HEADER_TAB_HEADING3_IMAGE",     "Heading3.png"},
		{"IDS_PAGESETUP_HEADER_TAB_HEADING4_IMAGE",     "Heading4.png"},
		{"IDS_PAGESETUP_HEADER_TAB_ALIGN_LEFT_IMAGE",   "AlignLeft.png"},
		{"IDS_PAGESETUP_HEADER_TAB_ALIGN_CENTER_IMAGE", "AlignCenter.png"},
		{"IDS_PAGESETUP_HEADER_TAB_ALIGN_RIGHT_IMAGE",  "AlignRight.png"},

		{"IDS_PAGESETUP_OPTIONS_TAB_AS_IS_IMAGE",       "AsIs.png"},
		{"IDS_PAGESETUP_OPTIONS_TAB_FULL_IMAGE",        "Full.png"},
		{"IDS_PAGESETUP_OPTIONS_TAB_HALF_IMAGE",        "Half.png"},
		{"IDS_PAGESETUP_OPTIONS_TAB_QUARTER_IMAGE",     "Quarter.png"},

		{"IDS_PAGESETUP_HEADER_TAB_DATE_TOOLTIP",         "Datum"},
		{"IDS_PAGESETUP_HEADER_TAB_TIME_TOOLTIP",         "Zeit"},
		{"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_TOOLTIP",   "Seitennummer"},
		{"IDS_PAGESETUP_HEADER_TAB_PAGETITLE_TOOLTIP",    "Seitentitel"},
		{"IDS_PAGESETUP_HEADER_TAB_FILENAME_TOOLTIP",     "Dateiname"},
		{"IDS_PAGESETUP_HEADER_TAB_FONT_TOOLTIP",         "Schriftart"},
		{"IDS_PAGESETUP_HEADER_TAB_HEADING1_TOOLTIP",     "\u00dcberschrift erster Stufe"},
		{"IDS_PAGESETUP_HEADER_TAB_HEADING2_TOOLTIP",     "\u00dcberschrift zweiter Stufe"},
		{"IDS_PAGESETUP_HEADER_TAB_HEADING3_TOOLTIP",     "\u00dcberschrift dritter Stufe"},
		{"IDS_PAGESETUP_HEADER_TAB_HEADING4_TOOLTIP",     "\u00dcberschrift vierter Stufe"},
		{"IDS_PAGESETUP_HEADER_TAB_ALIGN_LEFT_TOOLTIP",   "Linksb\u00fcndig"},
		{"IDS_PAGESETUP_HEADER_TAB_ALIGN_CENTER_TOOLTIP", "Mitte"},
		{"IDS_PAGESETUP_HEADER_TAB_ALIGN_RIGHT_TOOLTIP",  "Rechtsb\u00fcndig"},

		// Strings inserted when each toolbar button is pressed.
		{"IDS_PAGESETUP_HEADER_TAB_DATE_INSERT_STRING",         "&[Datum]"},
		{"IDS_PAGESETUP_HEADER_TAB_TIME_INSERT_STRING",         "&[Uhrzeit]"},
		{"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_INSERT_STRING",   "&[Seite]"},
		{"IDS_PAGESETUP_HEADER_TAB_FILENAME_INSERT_STRING",     "&[Dateiname]"},
		{"IDS_PAGESETUP_HEADER_TAB_PAGE_TITLE_INSERT_STRING",   "&[Seitentitel]"},
		{"IDS_PAGESETUP_HEADER_TAB_HEADING1_INSERT_STRING",     "&[\u00dcberschrift1]"},
		{"IDS_PAGESETUP_HEADER_TAB_HEADING2_INSERT_STRING",     "&[\u00dcberschrift2]"},
		{"IDS_PAGESETUP_HEADER_TAB_HEADING3_INSERT_STRING",     "&[\u00dcberschrift3]"},
		{"IDS_PAGESETUP_HEADER_TAB_HEADING4_INSERT_STRING",     "&[\u00dcberschrift4]"},

		{"IDS_PAGESETUP_HEADER_TAB_DEFAULT_HEADER_TEXT",        "&[Seitentitel]"},
		{"IDS_PAGESETUP_HEADER_TAB_DEFAULT_FOOTER_TEXT",        "Seite &[Seite]"},

		{"ERR_PAGESETUP_OPTIONS_TAB_SPACESPINNER_INVALID_NUMBER_MSG", "Geben Sie eine ganze Zahl zwischen 1 und 720 ein."},
		{"ERR_PAGESETUP_OPTIONS_TAB_NUMBERSPINNER_INVALID_NUMBER_MSG", "Geben Sie eine ganze Zahl zwischen 1 und 1000 ein."},


		// FontChooserPanel Strings
		{"IDS_FONT_CHOOSER_EFFECT_PANEL_TITLE",      "Effekte"},
		{"IDS_FONT_CHOOSER_COLOR_LABEL",             "Farbe:"},
		{"IDK_FONT_CHOOSER_COLOR_LABEL_KEY",        	 KeyEvent.VK_F},
		{"IDS_FONTCHOOSER_STRIKE_CHECK",             "Durchgestrichen"},
		{"IDK_FONTCHOOSER_STRIKE_CHECK_KEY",         KeyEvent.VK_H},
		{"IDS_FONTCHOOSER_UNDERLINE_CHECK",          "Unterstreichen"},
		{"IDK_FONTCHOOSER_UNDERLINE_CHECK_KEY",      KeyEvent.VK_U},
		{"IDS_FONT_CHOOSER_COLOR_COMBO",             new String[] { "Schwarz", "Dunkelrot", "Gr\u00fcn",
																    "Olivgr\u00fcn", "Dunkelblau",
																    "Violett", "Mint", "Grau", "Silber",
																    "Rot", "Gelbgr\u00fcn", "Gelb",
																    "Blau", "Lila", "Hellblau", "Wei\u00df"}},
        {"IDS_FONT_STATIC_TEXT",                     "Dies ist eine OpenType-Schriftart. Dieselbe Schriftart wird auf Ihrem Drucker und Bildschirm verwendet."},
        {"IDS_FONT_CHOOSER_DIALOG_TITLE",             "Schriftart"},

		{"IDS_OTHER", "Andere"},

		{"ERR_CANNOT_START", "\"%s\" kann nicht gestartet werden"},
		{"IDS_TOOLBARS_3DOT", "Symbolleisten..."},
		{"IDS_TOOLBARS_CUSTOMIZE_3DOT", "Anpassen..."},

		{"ERR_FILE_NOT_FOUND", "\"%s\" wurde nicht gefunden."},

		{"TXT_ADD_MESSAGE", "Pfeilschaltfl\u00e4che hinzuf\u00fcgen zu {0}"},
		{"TXT_REMOVE_MESSAGE", "Pfeilschaltfl\u00e4che entfernen aus {0}"},
		{"TXT_MOVE_UP_MESSAGE", "Pfeiltaste nach oben"},
		{"TXT_MOVE_DOWN_MESSAGE", "Pfeiltaste nach unten"},
		{"MOVE_UP_IMAGE_TOOLTIP", "Nach oben"},
		{"MOVE_DOWN_IMAGE_TOOLTIP", "Nach unten"},
        {"ERR_FILE_NOT_VALID_SAV", "Datei {0} ist keine SPSS Statistics-Datendatei"},

		// Variable list filter messages
		{"ERR_FILTER_ORDINAL_MSG", "Ordinale Variablen sind in der Liste nicht zul\u00e4ssig."},  
		{"ERR_FILTER_NOMINAL_MSG", "Nominale Variablen sind in der Liste nicht zul\u00e4ssig."},  
		{"ERR_FILTER_SCALE_MSG", "Metrische Variablen sind in der Liste nicht zul\u00e4ssig."},          
		{"ERR_FILTER_STRING_MSG", "Zeichenfolgevariablen sind in der Liste nicht zul\u00e4ssig."},          
        {"ERR_FILTER_INTEGER_MSG", "Numerische Variablen sind in der Liste nicht zul\u00e4ssig."},
        {"ERR_FILTER_DATE_MSG", "Datumsvariablen sind in der Liste nicht zul\u00e4ssig."},
        {"ERR_FILTER_TIME_MSG", "Zeitvariablen sind in der Liste nicht zul\u00e4ssig."},


        {"ERR_FILTER_ORDINAL_STRING_MSG", "Ordinale Zeichenfolgevariablen sind in der Liste nicht zul\u00e4ssig."},
        {"ERR_FILTER_ORDINAL_INTEGER_MSG", "Ordinale numerische Variablen sind in der Liste nicht zul\u00e4ssig."},
        {"ERR_FILTER_ORDINAL_DATE_MSG", "Ordinale Datumsvariablen sind in der Liste nicht zul\u00e4ssig."},
        {"ERR_FILTER_ORDINAL_TIME_MSG", "Ordinale Zeitvariablen sind in der Liste nicht zul\u00e4ssig."},

        {"ERR_FILTER_NOMINAL_STRING_MSG", "Nominale Zeichenfolgevariablen sind in der Liste nicht zul\u00e4ssig."},
        {"ERR_FILTER_NOMINAL_INTEGER_MSG", "Nominale numerische Variablen sind in der Liste nicht zul\u00e4ssig."},
        {"ERR_FILTER_NOMINAL_DATE_MSG", "Nominale Datumsvariablen sind in der Liste nicht zul\u00e4ssig."},
        {"ERR_FILTER_NOMINAL_TIME_MSG", "Nominale Zeitvariablen sind in der Liste nicht zul\u00e4ssig."},

        {"ERR_FILTER_SCALE_STRING_MSG", "Metrische Zeichenfolgevariablen sind in der Liste nicht zul\u00e4ssig."},
        {"ERR_FILTER_SCALE_INTEGER_MSG", "Metrische numerische Variablen sind in der Liste nicht zul\u00e4ssig."},
        {"ERR_FILTER_SCALE_DATE_MSG", "Metrische Datumsvariablen sind in der Liste nicht zul\u00e4ssig."},
        {"ERR_FILTER_SCALE_TIME_MSG", "Metrische Zeitvariablen sind in der Liste nicht zul\u00e4ssig."},

        {"ERR_FILTER_MR_VARS_MSG", "Mehrfachantwortvariablen sind in der Liste nicht zul\u00e4ssig."},

        {"ERR_FILTER_ONLY_ORDINAL_MSG", "Die Liste kann nur ordinale Variablen enthalten."},
         {"ERR_FILTER_ONLY_NOMINAL_MSG", "Die Liste kann nur nominale Variablen enthalten."},
        {"ERR_FILTER_ONLY_SCALE_MSG", "Die Liste kann nur metrische Variablen enthalten."},                        
        {"ERR_FILTER_ONLY_STRING_MSG", "Die Liste kann nur Zeichenfolgevariablen enthalten."},          
       {"ERR_FILTER_ONLY_INTEGER_MSG", "In der Liste sind nur numerische Variablen zul\u00e4ssig."},    
        {"ERR_FILTER_ONLY_DATE_MSG", "Die Liste kann nur Datumsvariablen enthalten."},      
        {"ERR_FILTER_ONLY_TIME_MSG", "Die Liste kann nur Zeitvariablen enthalten."},


        {"ERR_FILTER_ONLY_DATE_DATETIME_MSG", "In diesem Feld k\u00f6nnen nur Datums-/Zeitvariablen verwendet werden."},

        {"ERR_FILTER_ONLY_ORDINAL_STRING_MSG", "Die Liste kann nur ordinale Zeichenfolgevariablen enthalten."},
        {"ERR_FILTER_ONLY_ORDINAL_INTEGER_MSG", "Die Liste kann nur ordinale numerische Variablen enthalten."},
        {"ERR_FILTER_ONLY_ORDINAL_DATE_MSG", "Die Liste kann nur ordinale Datumsvariablen enthalten."},
        {"ERR_FILTER_ONLY_ORDINAL_TIME_MSG", "Die Liste kann nur ordinale Zeitvariablen enthalten."},

        {"ERR_FILTER_ONLY_NOMINAL_STRING_MSG", "Die Liste kann nur nominale Zeichenfolgevariablen enthalten."},
        {"ERR_FILTER_ONLY_NOMINAL_INTEGER_MSG", "Die Liste kann nur nominale numerische Variablen enthalten."},
        {"ERR_FILTER_ONLY_NOMINAL_DATE_MSG", "Die Liste kann nur nominale Datumsvariablen enthalten."},
        {"ERR_FILTER_ONLY_NOMINAL_TIME_MSG", "Die Liste kann nur nominale Zeitvariablen enthalten."},

        {"ERR_FILTER_ONLY_SCALE_STRING_MSG", "Die Liste kann nur metrische Zeichenfolgevariablen enthalten."},
        {"ERR_FILTER_ONLY_SCALE_INTEGER_MSG", "Die Liste kann nur metrische numerische Variablen enthalten."},
        {"ERR_FILTER_ONLY_SCALE_DATE_MSG", "Die Liste kann nur metrische Datumsvariablen enthalten."},
        {"ERR_FILTER_ONLY_SCALE_TIME_MSG", "Die Liste kann nur metrische Zeitvariablen enthalten."},

        {"ERR_DUP_VARIABLE_IN_DATASET", "Dieser Variablenname existiert bereits."},
        {"ERR_REPLACE_EXISITING_VARIABLE_IN_DATASET", "Vorhandene Variablen ersetzen?"},

        {"ERR_VAR_NOT_PRESENT_IN_DATASET", "Das ausgew\u00e4hlte Element %s ist in der aktuellen Arbeitsdatendatei keine Variable."},

        {"IDS_FUNCTION_GROUP_LABEL", "Funktionsgruppe:"},
        {"IDK_FUNCTION_GROUP_LABEL_KEY", KeyEvent.VK_G},

        {"IDS_FUNCTION_SPECIAL_VARIABLES_LABEL", "Funktionen und Sondervariablen:"},
        {"IDK_FUNCTION_SPECIAL_VARIABLES_LABEL_KEY", KeyEvent.VK_F},

        {"ERR_PAIR_VARIABLE_DUPLICATE_PAIR_WARNING", "Das Raster enth\u00e4lt ein Duplikatpaar."},
        {"ERR_PAIR_VARIABLE_TOO_SAME_VARS_WARNING", "Es k\u00f6nnen jeweils nur ein oder zwei Variablen im Raster platziert werden."},

        {"IDS_PAIR_VARIABLE_SWAP_BUTTON_IMAGE", "swap.png"},
        {"ERR_PAIR_VARIABLE_EMPTY_ROW_WARNING", "Leere Zeile kann nicht gel\u00f6scht werden."},
        {"ERR_PAIR_VARIABLE_DUPLICATE_CELL_WARNING", "Das Paar muss zwei verschiedene Variablen enthalten."},

		// Publish to the Web dialog

		{"IDS_PUBLISHTOWEB_DIALOG_TITLE",         "Im Web ver\u00f6ffentlichen"},

		{"IDS_PUBLISHTOWEB_OBJECT_EXPORT_PANEL_TITLE",     "Zu ver\u00f6ffentlichender Inhalt"},
		{"IDS_PUBLISHTOWEB_ALL_RADIO",            "Alle Objekte"},
		{"IDK_PUBLISHTOWEB_ALL_RADIO_KEY",              KeyEvent.VK_A},
		{"IDS_PUBLISHTOWEB_ALL_VISIBLE_RADIO",    "Nur sichtbare Objekte"},
		{"IDK_PUBLISHTOWEB_ALL_VISIBLE_RADIO_KEY",       KeyEvent.VK_B},
		{"IDS_PUBLISHTOWEB_SELECTED_RADIO",       "Nur ausgew\u00e4hlte Objekte"},
		{"IDK_PUBLISHTOWEB_SELECTED_RADIO_KEY",      KeyEvent.VK_S},

		{"IDS_PUBLISHTOWEB_DOC_PANEL_TITLE",						"Pivot-Tabellen ver\u00f6ffentlichen als"},
		{"IDS_PUBLISHTOWEB_INTERACTIVE_RADIO",					 "Interaktiv"},
		{"IDK_PUBLISHTOWEB_INTERACTIVE_RADIO_KEY",					KeyEvent.VK_I},
		{"IDS_PUBLISHTOWEB_STATIC_RADIO",       					 "Statisch"},
		{"IDK_PUBLISHTOWEB_STATIC_RADIO_KEY",      					KeyEvent.VK_T},

        // Export dialog
		// .. Main dialog
		{"IDS_EXPORTOUTPUT_DIALOG_TITLE",                   "Ausgabe exportieren"},
		{"IDS_EXPORTOUTPUT_OBJECT_EXPORT_PANEL_TITLE",      "Zu exportierende Objekte"},
		{"IDS_EXPORTOUTPUT_ALL_RADIO",                      "Alle" },
		{"IDK_EXPORTOUTPUT_ALL_RADIO_KEY",                  KeyEvent.VK_A},
		{"IDS_EXPORTOUTPUT_ALL_VISIBLE_RADIO",              "Alle sichtbar"},
		{"IDK_EXPORTOUTPUT_ALL_VISIBLE_RADIO_KEY",          KeyEvent.VK_L},
		{"IDS_EXPORTOUTPUT_SELECTED_RADIO",                 "Ausgew\u00e4hlt"},
		{"IDK_EXPORTOUTPUT_SELECTED_RADIO_KEY",             KeyEvent.VK_U},
		{"IDS_EXPORTOUTPUT_DOC_PANEL_TITLE",                "Dokument"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_LABEL",                 "Typ:"},
		{"IDK_EXPORTOUTPUT_DOC_TYPE_LABEL_KEY",             KeyEvent.VK_T},
		{"IDS_EXPORTOUTPUT_DOC_OPTIONS_LABEL",              "Optionen:"},
		{"IDK_EXPORTOUTPUT_DOC_OPTIONS_LABEL_KEY",          KeyEvent.VK_O},
		{"IDS_EXPORTOUTPUT_DOC_CHANGE_OPTIONS_BUTTON",      "Optionen \u00e4ndern..."},
		{"IDK_EXPORTOUTPUT_DOC_CHANGE_OPTIONS_BUTTON_KEY",  KeyEvent.VK_P},
		{"IDS_EXPORTOUTPUT_FILE_NAME_LABEL",                "Dateiname:"},
		{"IDK_EXPORTOUTPUT_FILE_NAME_LABEL_KEY",            KeyEvent.VK_N},
		{"IDS_EXPORTOUTPUT_DOC_BROWSE_BUTTON",              "Durchsuchen..."},
		{"IDK_EXPORTOUTPUT_DOC_BROWSE_BUTTON_KEY",          KeyEvent.VK_U},
		{"IDS_EXPORTOUTPUT_GRAPHICS_PANEL_TITLE",           "Grafik"},
		{"IDS_EXPORTOUTPUT_GRAPHICS_TYPE_LABEL",            "Typ:"},
		{"IDK_EXPORTOUTPUT_GRAPHICS_TYPE_LABEL_KEY",        KeyEvent.VK_Y},
		{"IDS_EXPORTOUTPUT_GRAPHICS_OPTIONS_LABEL",         "Optionen:"},
		{"IDK_EXPORTOUTPUT_GRAPHICS_OPTIONS_LABEL_KEY",     KeyEvent.VK_O},
		{"IDS_EXPORTOUTPUT_GRAPHICS_CHANGE_OPTIONS_BUTTON", "Optionen \u00e4ndern..."},
		{"IDK_EXPORTOUTPUT_GRAPHICS_CHANGE_OPTIONS_BUTTON_KEY", KeyEvent.VK_I},
		{"IDS_EXPORTOUTPUT_ROOT_FILE_NAME_LABEL",           "Name der Stammdatei:"},
		{"IDK_EXPORTOUTPUT_ROOT_FILE_NAME_LABEL_KEY",       KeyEvent.VK_M},
		{"IDS_EXPORTOUTPUT_GRAPHICS_BROWSE_BUTTON",         "Durchsuchen..."},
		{"IDK_EXPORTOUTPUT_GRAPHICS_BROWSE_BUTTON_KEY",     KeyEvent.VK_H},
		// .. File chooser
		{"IDS_EXPORTOUTPUT_SAVE_FILE_DIALOG_TITLE",         "Datei speichern"},
		{"IDS_EXPORTOUTPUT_FILE_NAME_DEFAULT",              "AUSGABE"},
		{"IDS_EXPORTOUTPUT_NO_OPTIONS_AVAILABLE",           "Keine Optionen verf\u00fcgbar"},
		{"IDS_EXPORTOUTPUT_OPEN_FOLDER_CHECK",                "\u00dcbergeordneten Ordner \u00f6ffnen"},
		{"IDK_EXPORTOUTPUT_OPEN_FOLDER_CHECK_KEY",           KeyEvent.VK_O},
		// .. Constants
		{"IDS_EXPORTOUTPUT_MHT_FILTER_EXTN",                "*.mht"},
		{"IDS_EXPORTOUTPUT_GRAPHICS_ONLY_EXT",              "Ohne (nur Grafik)"},
        { "IDS_EXPORTOUTPUT_DOC_FILTER_EXTN_MAC_LINUX",     new String[] {
                                                                "*.xls",   "*.xlsx",
                                                                "*.xlsm",  "*.htm",
                                                                "*.pdf",   "*.txt",
                                                                "*.txt",   "*.txt",
                                                                "*.doc",   "Ohne (nur Grafik)"
                                                            } },
        { "IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLS",        "Tabellen, Text und Grafik werden in eine neue oder vorhandene Excel 97-2004-Arbeitsmappe exportiert. Die Grafik wird in die Arbeitsmappe eingebettet. Es sind keine Grafikoptionen verf\u00fcgbar."},
        { "IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLSX",       "Tabellen, Text und Grafik werden in eine neue oder vorhandene Arbeitsmappe im Excel 2007- und h\u00f6heren XML-basierten Dateiformat exportiert. Die Grafik wird in die Arbeitsmappe eingebettet. Es sind keine Grafikoptionen verf\u00fcgbar."},
        { "IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLSM",       "Tabellen, Text und Grafik werden in eine neue oder vorhandene Arbeitsmappe im Excel 2007- und h\u00f6heren XML-basierten und f\u00fcr Makros aktivierten Dateiformat exportiert. Es werden jedoch keine Makros erstellt. Die Grafik wird in die Arbeitsmappe eingebettet. Es sind keine Grafikoptionen verf\u00fcgbar."},
        { "IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_HTML",       "Es wird eine HTML-Datei erstellt, die eine Textausgabe, Tabellen und integrierte Grafiken enth\u00e4lt."},
        { "IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_WEB",        "Ein Webbericht ist ein interaktives Dokument, das mit den meisten Browsern angezeigt werden kann. Dieser Typ unterst\u00fctzt als Option auch Cognos Active Reports."},
        { "IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_PDF",        "Es wird ein PDF-Dokument erstellt, das sowohl Text als auch Grafik enth\u00e4lt. Die Grafik wird in das Dokument eingebettet. Es sind keine Grafikoptionen verf\u00fcgbar."},
        { "IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_PPT",        "Es wird eine PowerPoint-Pr\u00e4sentation erstellt, die sowohl Pivot-Tabellen als auch Grafik enth\u00e4lt.  Die Grafik wird im TIF-Format (Tagged Image File) in das Dokument eingebettet. Andere Textelemente als Pivot-Tabellen werden nicht exportiert."},
        { "IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT",        "Es wird eine Textdatei erstellt, die eine Textausgabe und Pfade zu einzelnen Grafikdateien enth\u00e4lt. Mehrere Grafikdateiformate sind verf\u00fcgbar."},
        { "IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT1",       "Es wird eine Textdatei erstellt, die eine Unicode-Textausgabe und Pfade zu einzelnen Grafikdateien enth\u00e4lt. Die Codierung UTF-8 wird verwendet. Mehrere Grafikdateiformate sind verf\u00fcgbar."},
        { "IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT2",       "Es wird eine Textdatei erstellt, die eine Unicode-Textausgabe und Pfade zu einzelnen Grafikdateien enth\u00e4lt. Die Codierung UTF-16 wird verwendet. Mehrere Grafikdateiformate sind verf\u00fcgbar."},
        { "IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_DOC",        "Es wird ein RTF-Dokument erstellt, das sowohl Text als auch Grafik enth\u00e4lt. Die Grafik wird in das Dokument eingebettet. Es sind keine Grafikoptionen verf\u00fcgbar."},
        { "IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_NONE",       "Es werden nur grafische Elemente exportiert. Mehrere Grafikdateiformate sind verf\u00fcgbar."},
        { "IDS_EXPORTOUTPUT_GRAPHICS_TYPE_COMBO",           new String[] {
                                                                "Bitmap (*.bmp)",
                                                                "EMF-Datei (*.emf)",
                                                                "Encapsulated Postscript (*.eps)",
                                                                "JPEG-Datei (*.jpg)",
                                                                "PNG-Datei (*.png)",
                                                                "TIFF-Datei (*.tif)",
                                                                "Portable Document Format (*.pdf)"
                                                            } },
        { "IDS_EXPORTOUTPUT_HTML_GRAPH_TYPE_COMBO",         new String[] {
                                                                "Bitmap (*.bmp)",
                                                                "JPEG-Datei (*.jpg)",
                                                                "PNG-Datei (*.png)"
                                                            } },
		{"IDS_EXPORTOUTPUT_GRAPHICS_FILTER_EXTN",           new String[] {
														        "*.bmp", "*.emf", "*.eps",
														        "*.jpg", "*.png", "*.tif",
														        "*.pdf"
														    } },
		{"IDS_EXPORTOUTPUT_HTML_GRAAPH_FILTER_EXTN",        new String[] {
                                                                "*.bmp",
                                                                "*.jpg",
                                                                "*.png"
                                                            } },
		{"IDS_EXPORTOUTPUT_DOC_TXT_OPTIONS_NAMES",          new String[] {
														        "Format f\u00fcr Pivot-Tabellen",
														        "Spaltenbreite",
														        "Anzahl Zeichen",
														        "Zeilenbegrenzungszeichen",
														        "Spaltenbegrenzungszeichen",
														        "Schichten in Pivot-Tabellen",
														        "Fu\u00dfnoten und Erkl\u00e4rung aufnehmen"
														    } },
		{"IDS_EXPORTOUTPUT_DOC_TXT_TABS_COLS_OPTIONS_NAMES",new String[] {
														        "Format f\u00fcr Pivot-Tabellen",
														        "Schichten in Pivot-Tabellen",
														        "Fu\u00dfnoten und Erkl\u00e4rung aufnehmen",
														        "Seitenumbruch zwischen Tabellen"
														    } },
		{"IDS_EXPORTOUTPUT_DOC_COMMON_OPTIONS_NAMES",       new String[] {
														        "Schichten in Pivot-Tabellen",
														        "Fu\u00dfnoten und Erkl\u00e4rung aufnehmen"
														    } },
		{"IDS_EXPORTOUTPUT_DOC_PPT_OPTIONS_NAMES",          new String[] {
														        "Schichten in Pivot-Tabellen",
														        "Fu\u00dfnoten und Erkl\u00e4rung aufnehmen",
														        "Eintr\u00e4ge in der Viewer-Gliederung als Folientitel verwenden"
														    } },
		{"IDS_EXPORTOUTPUT_DOC_PDF_OPTIONS_NAMES",          new String[] {
														        "Lesezeichen einbetten",
														        "Schriftarten einbetten",
														        "Schichten in Pivot-Tabellen"
														    } },
		{"IDS_EXPORTOUTPUT_DEFAULT_DOC_OPTIONS_NAMES",      new String[] {
														        "Schichten in Pivot-Tabellen",
													        	"Fu\u00dfnoten und Erkl\u00e4rung aufnehmen"
														    } },
		{"IDS_EXPORTOUTPUT_PAGE_SETUP_OPTIONS",             new String[] {
														        "Seitenausrichtung", "Hochformat", "Querformat",
													        	"Seitenbreite", "Seitenh\u00f6he", "Oberer Seitenrand",
														        "Unterer Seitenrand", "Linker Seitenrand",
														        "Rechter Seitenrand"
														    } },
		{"IDS_EXPORTOUTPUT_PAGE_MEASURE_UNITS",             new String[] {
														        "Seitenma\u00dfeinheit",
														        "Zoll", "Millimeter", "Zentimeter",
														        "Unbekannt"
														    } },
        {"IDS_EXPORTOUTPUT_OPTION_SELECTED",                "Ja"},
        {"IDS_EXPORTOUTPUT_OPTION_NOT_SELECTED",            "Nein"},
		{"IDS_EXPORTOUTPUT_GRAPHICS_JPEG_OPTIONS_NAMES",    new String[] {
														        "Bildgr\u00f6\u00dfe (%)",
													        	"In Graustufen umwandeln"
														    } },
		{"IDS_EXPORTOUTPUT_GRAPHICS_PNG_OPTIONS_NAMES",     new String[] {
														        "Bildgr\u00f6\u00dfe (%)",
													        	"Farbtiefe"
														    } },
		{"IDS_EXPORTOUTPUT_GRAPHICS_TIFF_OPTIONS_NAMES",    new String[] {
														        "Bildgr\u00f6\u00dfe (%)"
														    } },
		{"IDS_EXPORTOUTPUT_GRAPHICS_EMF_OPTIONS_NAMES",     new String[] {
														        "Bildgr\u00f6\u00dfe (%)"
														    } },
		{"IDS_EXPORTOUTPUT_GRAPHICS_BMP_OPTIONS_NAMES",     new String[] {
														        "Bildgr\u00f6\u00dfe (%)",
												        		"Bild zur Verringerung der Dateigr\u00f6\u00dfe komprimieren"
														    } },
		{"IDS_EXPORTOUTPUT_GRAPHICS_EPS_OPTIONS_NAMES",     new String[] {
														        "Bildgr\u00f6\u00dfe - Typ",
														        "Gr\u00f6\u00dfe in Prozent",
														        "Breite in {0}",
														        "TIFF-Vorschaubild einschlie\u00dfen",
														        "Schriftarten"
														    } },
        {"IDS_EXPORTOUTPUT_DOC_TYPE_NONE",                  "Ohne (nur Grafik)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_HTML",                  "HTML (*.htm)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_WREPORT_HTML",          "Webbericht (*.htm oder *.mht)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_XLSX",                  "Excel 2007 und h\u00f6her (*.xlsx)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_XLSM",                  "Excel 2007 und h\u00f6her, makroaktiviert (*.xlsm)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_XLS",                   "Excel 97-2004 (*.xls)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_PDF",                   "Portable Document Format (*.pdf)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_PPT",                   "PowerPoint (*.ppt)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_WORD_RTF",              "Word/RTF (*.doc)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_PLAIN",             "Text - einfach (*.txt)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_UTF8",              "Text - UTF8 (*.txt)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_UTF16",             "Text - UTF16 (*.txt)"},
		{"IDS_EXPORTOUTPUT_JPEG_OPTION",                    "JPEG-Datei (*.jpg)"},
		{"IDS_EXPORTOUTPUT_PNG_OPTION",                     "PNG-Datei (*.png)"},
		{"IDS_EXPORTOUTPUT_TIFF_OPTION",                    "TIFF-Datei (*.tif)"},
		{"IDS_EXPORTOUTPUT_BMP_OPTION",                     "Bitmap (*.bmp)"},
		{"IDS_EXPORTOUTPUT_EPS_OPTION",                     "Encapsulated Postscript (*.eps)"},
		{"IDS_EXPORTOUTPUT_EMF_OPTION",                     "EMF-Datei (*.emf)"},
		{"IDS_EXPORTOUTPUT_GRAPHICS_PDF_OPTION",            "Portable Document Format (*.pdf)"},
		// .. Options dialog - Titles
		{"IDS_EXPORTOUTPUT_HTML_OPTIONS_TITLE",             "Ausgabe exportieren: HTML-Optionen"},
		{"IDS_EXPORTOUTPUT_WORD_RTF_OPTIONS_TITLE",         "Ausgabe exportieren: Word/RTF-Optionen"},
		{"IDS_EXPORTOUTPUT_EXCEL_OPTIONS_TITLE",            "Ausgabe exportieren: Excel-Optionen"},
		{"IDS_EXPORTOUTPUT_PPT_OPTIONS_TITLE",               "Ausgabe exportieren: PowerPoint-Optionen"},
		{"IDS_EXPORTOUTPUT_TEXT_OPTIONS_TITLE",             "Ausgabe exportieren: Textoptionen"},
		{"IDS_EXPORTOUTPUT_TEXT_UTF8_OPTIONS_TITLE",        "Ausgabe exportieren: Textoptionen (UTF-8)"},
		{"IDS_EXPORTOUTPUT_TEXT_UTF16_OPTIONS_TITLE",       "Ausgabe exportieren: Textoptionen (UTF-16)"},
		{"IDS_EXPORTOUTPUT_PDF_OPTIONS_TITLE",              "Ausgabe exportieren: PDF-Optionen"},
		{"IDS_EXPORTOUTPUT_GRAPH_OPTIONS_TITLE",            "Ausgabe exportieren: Nur Grafikoptionen"},
		{"IDS_EXPORTOUTPUT_WEB_REPORT_OPTIONS_TITLE",       "Ausgabe exportieren: Webberichtsoptionen"},
		{"IDS_EXPORTOUTPUT_JPEG_OPTIONS_TITLE",             "Ausgabe exportieren: JPEG-Optionen"},
		{"IDS_EXPORTOUTPUT_PNG_OPTIONS_TITLE",              "Ausgabe exportieren: PNG-Optionen"},
		{"IDS_EXPORTOUTPUT_TIFF_OPTIONS_TITLE",             "Ausgabe exportieren: TIFF-Optionen"},
		{"IDS_EXPORTOUTPUT_EMF_OPTIONS_TITLE",              "Ausgabe exportieren: EMF-Optionen"},
		{"IDS_EXPORTOUTPUT_BMP_OPTIONS_TITLE",              "Ausgabe exportieren: BMP-Optionen"},
		{"IDS_EXPORTOUTPUT_EPS_OPTIONS_TITLE",              "Ausgabe exportieren: EPS-Optionen"},

		// .. Options dialog - Doc|Graphic panels
		{"IDS_EXPORTOUTPUT_DOC_COMMON_HONOR_PRINT_RADIO",               "Einstellung zum Drucken der Ebenen ber\u00fccksichtigen (in den Tabelleneigenschaften f\u00fcr die einzelnen Tabellen festgelegt)"},
        {"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_ALL_RADIO",                "Alle Ebenen exportieren"},
		{"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_ALL_RADIO_KEY",            KeyEvent.VK_X},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_VISIBLE_RADIO",            "Nur sichtbare Ebene exportieren"},
		{"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_VISIBLE_RADIO_KEY",        KeyEvent.VK_N},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_INTERACTIVE_CHECK",        "Tabellen mit Schichten als interaktive Tabellen exportieren"},
		{"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_INTERACTIVE_CHECK_KEY",    KeyEvent.VK_L},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_FOOTNOTE_CAPTION_CHECK",          "Fu\u00dfnoten und Titelleisten aufnehmen"},
		{"IDK_EXPORTOUTPUT_DOC_COMMON_FOOTNOTE_CAPTION_CHECK_KEY",      KeyEvent.VK_F},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_USE_VIEWER_OUTLINE_CHECK",        "Eintr\u00e4ge in der Viewer-Gliederung als Folientitel verwenden"},
		{"IDK_EXPORTOUTPUT_DOC_COMMON_USE_VIEWER_OUTLINE_CHECK_KEY",    KeyEvent.VK_U},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_PIVOT_TABLE_PANEL_TITLE",         "Schichten in Pivot-Tabellen"},
		{"IDS_EXPORTOUTPUT_PAGE_SETUP_BUTTON",                          "Druckoptionen f\u00fcr Export..."},
		{"IDK_EXPORTOUTPUT_PAGE_SETUP_BUTTON_KEY",                      KeyEvent.VK_P},
		// .. Excel options dialog - Input panel
		{"IDS_EXPORTOUTPUT_XLS_DO_GROUP_TITLE",                         "Wie m\u00f6chten Sie vorgehen?"},
		{"IDS_EXPORTOUTPUT_XLS_DO_FILE_RADIO",                          "Arbeitsmappe erstellen"},
		{"IDS_EXPORTOUTPUT_XLS_DO_FILE_TXT",                            "Wenn Sie den Namen einer bestehenden Arbeitsmappe angeben, wird dieses vollst\u00e4ndig \u00fcberschrieben."},
		{"IDS_EXPORTOUTPUT_XLS_DO_SHEET_RADIO",                         "Arbeitsblatt erstellen"},
		{"IDS_EXPORTOUTPUT_XLS_DO_SHEET_TXT",                           "Wenn Sie den Namen eines bestehenden Arbeitsblattes angeben, wird dieses vollst\u00e4ndig \u00fcberschrieben."},
		{"IDS_EXPORTOUTPUT_XLS_DO_MODIFY_RADIO",                        "Bestehendes Arbeitsblatt \u00e4ndern"},
		{"IDK_EXPORTOUTPUT_XLS_DO_MODIFY_RADIO_KEY",                    KeyEvent.VK_H},
		{"IDS_EXPORTOUTPUT_XLS_DO_MODIFY_TXT",                          "Es werden nur nicht grafische Elemente exportiert."},
		{"IDS_EXPORTOUTPUT_XLS_SHEET_NAME",                             "Arbeitsblattname:"},
		{"IDK_EXPORTOUTPUT_XLS_SHEET_NAME_KEY",                         KeyEvent.VK_B},
		{"IDS_EXPORTOUTPUT_XLS_LOC_GROUP_TITLE",                        "Position in Arbeitsblatt"},
		{"IDS_EXPORTOUTPUT_XLS_LOC_COLUMN_RADIO",                       "Nach letzte Spalte"},
		{"IDS_EXPORTOUTPUT_XLS_LOC_ROW_RADIO",                          "Nach letzter Zeile"},
		{"IDK_EXPORTOUTPUT_XLS_LOC_ROW_RADIO_KEY",                      KeyEvent.VK_T},
		{"IDS_EXPORTOUTPUT_XLS_LOC_CELL_RADIO",                         "Beginnend an einer bestimmten Zelle"},
		{"IDK_EXPORTOUTPUT_XLS_LOC_CELL_RADIO_KEY",                     KeyEvent.VK_S},
		{"IDS_EXPORTOUTPUT_XLS_LOC_START_TXT",                          "Beginnend ab Zelle:"},
		{"IDK_EXPORTOUTPUT_XLS_LOC_START_TXT_KEY",                      KeyEvent.VK_N},
		{"IDS_EXPORTOUTPUT_XLS_LOC_DATA_TXT",                           "Bestehende Daten an der angegebenen Position werden \u00fcberschrieben."},
		// .. Excel options dialog - Error messages
		{"IDS_EXPORTOUTPUT_XLS_OPTIONS",                                new String[] { "Arbeitsblattname",
														                               "Startzellenreferenz"}},
		{"ERR_EXPORTOUTPUT_XLS_SHEET_ENTER_NAME",                       "Geben Sie den Namen des zu \u00e4ndernden Arbeitsblatts ein."},
		{"ERR_EXPORTOUTPUT_XLS_SHEET_LONG_NAME",                        "Der Arbeitsblattname ist zu lang. Geben Sie einen Arbeitsblattnamen ein, der weniger als 32 Zeichen lang ist."},
		{"ERR_EXPORTOUTPUT_XLS_SHEET_BAD_NAME",                         "Der Arbeitsblattname enth\u00e4lt eines der folgenden ung\u00fcltigen Zeichen: / \\ ? * [ ]\n\nGeben Sie einen Arbeitsblattnamen ein, der keines dieser Zeichen enth\u00e4lt."},
		{"ERR_EXPORTOUTPUT_XLS_CELL_ENTER_NAME",                        "Geben Sie die Startzellenreferenz ein."},
		// .. Model options dialog - panel titles
		{"IDS_EXPORTOUTPUT_MODEL_PRINT_SET_RADIO",          "Druckeinstellungen ber\u00fccksichtigen (in den Anzeigeeigenschaften f\u00fcr die einzelnen Modelle festgelegt)"},
		{"IDS_EXPORTOUTPUT_MODEL_ALL_RADIO",                "Alle Ansichten exportieren"},
		{"IDK_EXPORTOUTPUT_MODEL_ALL_RADIO_KEY",            KeyEvent.VK_A},
		{"IDS_EXPORTOUTPUT_MODEL_VISIBLE_RADIO",            "Nur sichtbare Ansicht exportieren"},
		{"IDK_EXPORTOUTPUT_MODEL_VISIBLE_RADIO_KEY",        KeyEvent.VK_U},
		{"IDS_EXPORTOUTPUT_MODEL_GROUP_TITLE",              "Modellansichten"},
		{"IDS_EXPORTOUTPUT_WIDETABLE_WRAP_RADIO",           "Tabelle entsprechend Seitenr\u00e4ndern umbrechen"},
		{"IDK_EXPORTOUTPUT_WIDETABLE_WRAP_RADIO_KEY",       KeyEvent.VK_U},
		{"IDS_EXPORTOUTPUT_WIDETABLE_SHRINK_RADIO",         "Breite entsprechend Seitenr\u00e4ndern verkleinern"},
		{"IDK_EXPORTOUTPUT_WIDETABLE_SHRINK_RADIO_KEY",     KeyEvent.VK_S},
		{"IDS_EXPORTOUTPUT_WIDETABLE_EXTEND_RADIO",         "Breite nicht anpassen"},
		{"IDK_EXPORTOUTPUT_WIDETABLE_EXTEND_RADIO_KEY",     KeyEvent.VK_T},
		{"IDS_EXPORTOUTPUT_WIDETABLE_GROUP_TITLE",          "Breite Pivot-Tabellen"},
		// .. PDF options dialog - Config panel
		{"IDS_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_CHECK",       "Lesezeichen einbetten"},
		{"IDK_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_CHECK_KEY",   KeyEvent.VK_E},
		{"IDS_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_STATIC_TEXT", "Lesezeichen entsprechen Eintr\u00e4gen in der Viewer-Gliederung. Ihre Einbettung kann den Benutzern die Navigation in einem gro\u00dfen Dokument erleichtern."},
		{"IDS_EXPORTOUTPUT_PDF_EMBED_FONTS_CHECK",          "Schriftarten einbetten"},
		{"IDK_EXPORTOUTPUT_PDF_EMBED_FONTS_CHECK_KEY",      KeyEvent.VK_F},
		// .. PowerPoint options dialog - Config panel
		{"IDS_EXPORTOUTPUT_PPT_VIEWER_OUTLINE_CHECK",       "Eintr\u00e4ge in der Viewer-Gliederung als Folientitel verwenden"},
		{"IDK_EXPORTOUTPUT_PPT_VIEWER_OUTLINE_CHECK_KEY",   KeyEvent.VK_U},
		// .. Text options dialog - Tables panel
		{"IDS_EXPORTOUTPUT_TEXT_TABS_COLUMNS_RADIO",        "Spalten durch Tabulatoren trennen"},
		{"IDK_EXPORTOUTPUT_TEXT_TABS_COLUMNS_RADIO_KEY",    KeyEvent.VK_T},
		{"IDS_EXPORTOUTPUT_TEXT_SPACES_COLUMNS_RADIO",      "Spalten durch Leerzeichen trennen"},
		{"IDK_EXPORTOUTPUT_TEXT_SPACES_COLUMNS_RADIO_KEY",  KeyEvent.VK_S},
		{"IDS_EXPORTOUTPUT_TEXT_AUTOFIT_RADIO",             "Automatisch anpassen"},
		{"IDK_EXPORTOUTPUT_TEXT_AUTOFIT_RADIO_KEY",         KeyEvent.VK_U},
		{"IDS_EXPORTOUTPUT_TEXT_CUSTOM_RADIO",              "Anpassen"},
		{"IDK_EXPORTOUTPUT_TEXT_CUSTOM_RADIO_KEY",          KeyEvent.VK_P},
		{"IDS_EXPORTOUTPUT_TEXT_NO_OF_CHARACTERS_LABEL",    "Anzahl der Zeichen:"},
		{"IDK_EXPORTOUTPUT_TEXT_NO_OF_CHARACTERS_LABEL_KEY", KeyEvent.VK_N},
		{"IDS_EXPORTOUTPUT_TEXT_ROW_BORDER_CHAR_LABEL",     "Zeilenbegrenzungszeichen:"},
		{"IDK_EXPORTOUTPUT_TEXT_ROW_BORDER_CHAR_LABEL_KEY", KeyEvent.VK_Z},
		{"IDS_EXPORTOUTPUT_TEXT_COL_BORDER_CHAR_LABEL",     "Spaltenbegrenzungszeichen:"},
		{"IDK_EXPORTOUTPUT_TEXT_COL_BORDER_CHAR_LABEL_KEY", KeyEvent.VK_G},
		{"IDS_EXPORTOUTPUT_TEXT_PAGE_BREAK_CHECK",          "Seitenumbruch zwischen Tabellen"},
		{"IDK_EXPORTOUTPUT_TEXT_PAGE_BREAK_CHECK_KEY",      KeyEvent.VK_I},
		{"IDS_EXPORTOUTPUT_TEXT_PIVOT_TABLE_PANEL_TITLE",   "Format f\u00fcr Pivot-Tabellen"},
		{"IDS_EXPORTOUTPUT_TEXT_COLUMN_WIDTH_PANEL_TITLE",  "Spaltenbreite"},
		// .. Graphics options dialog - Config panel
		{"IDS_EXPORTOUTPUT_GRAPHICS_IMAGE_SIZE_LABEL",      "Bildgr\u00f6\u00dfe (%):"},
		{"IDK_EXPORTOUTPUT_GRAPHICS_IMAGE_SIZE_LABEL_KEY",  KeyEvent.VK_G},
		{"IDS_EXPORTOUTPUT_GRAPHICS_INVERT_COLORS_CHECK",   "Farben umkehren (\u00e4hnlich einem Fotonegativ)"},
		{"IDK_EXPORTOUTPUT_GRAPHICS_INVERT_COLORS_CHECK_KEY", KeyEvent.VK_N},
		{"IDS_EXPORTOUTPUT_GRAPHICS_COMPRESS_IMAGE_CHECK",  "Bild zur Verringerung der Dateigr\u00f6\u00dfe komprimieren"},
		{"IDK_EXPORTOUTPUT_GRAPHICS_COMPRESS_IMAGE_CHECK_KEY", KeyEvent.VK_V},
		{"IDS_EXPORTOUTPUT_JPEG_GRAYSCALE_CHECK",           "In Graustufen umwandeln"},
		{"IDK_EXPORTOUTPUT_JPEG_GRAYSCALE_CHECK_KEY",       KeyEvent.VK_U},
		{"IDS_EXPORTOUTPUT_PNG_COLOR_DEPTH_LABEL",          "Farbtiefe:"},
		{"IDK_EXPORTOUTPUT_PNG_COLOR_DEPTH_LABEL_KEY",      KeyEvent.VK_F},
		{"IDS_EXPORTOUTPUT_PNG_COLOR_DEPTH_COMBO",          new String[] { "Aktuelle Bildschirmtiefe",
														                        "Schwarzwei\u00df",
														                        "256 Graustufen", "16 Farben",
														                        "256 Farben", "True Color (24-Bit)",
														                        "True Color (32-Bit)"}},
		{"IDS_EXPORTOUTPUT_EPS_CURRENT_SIZE_RADIO",         "Prozentsatz der aktuellen Gr\u00f6\u00dfe"},
		{"IDK_EXPORTOUTPUT_EPS_CURRENT_SIZE_RADIO_KEY",     KeyEvent.VK_P},
		{"IDS_EXPORTOUTPUT_EPS_PERCENTAGE_LABEL",           "Prozent:"},
		{"IDK_EXPORTOUTPUT_EPS_PERCENTAGE_LABEL_KEY",       KeyEvent.VK_Z},
		{"IDS_EXPORTOUTPUT_EPS_PHYSICAL_SIZE_RADIO",        "Physische Gr\u00f6\u00dfe (gleiches Seitenverh\u00e4ltnis)"},
		{"IDK_EXPORTOUTPUT_EPS_PHYSICAL_SIZE_RADIO_KEY",    KeyEvent.VK_H},
		{"IDS_EXPORTOUTPUT_EPS_POINTS_WIDTH_LABEL",         "Breite in Punkten:"},
		{"IDK_EXPORTOUTPUT_EPS_POINTS_WIDTH_LABEL_KEY",     KeyEvent.VK_B},
		{"IDS_EXPORTOUTPUT_EPS_CENTIMETER_WIDTH_LABEL",     "Breite in Zentimetern:"},
		{"IDK_EXPORTOUTPUT_EPS_CENTIMETER_WIDTH_LABEL_KEY", KeyEvent.VK_B},
		{"IDS_EXPORTOUTPUT_EPS_INCHES_WIDTH_LABEL",         "Breite in Zoll:"},
		{"IDK_EXPORTOUTPUT_EPS_INCHES_WIDTH_LABEL_KEY",     KeyEvent.VK_O},
		{"IDS_EXPORTOUTPUT_EPS_TIFF_PREVIEW_CHECK",         "TIFF-Vorschaubild einschlie\u00dfen"},
		{"IDK_EXPORTOUTPUT_EPS_TIFF_PREVIEW_CHECK_KEY",     KeyEvent.VK_T},
		{"IDS_EXPORTOUTPUT_EPS_USE_FONTS_RADIO",            "Schriftartreferenzen verwenden"},
		{"IDK_EXPORTOUTPUT_EPS_USE_FONTS_RADIO_KEY",        KeyEvent.VK_R},
		{"IDS_EXPORTOUTPUT_EPS_REPLACE_FONTS_RADIO",        "Schriftarten durch Kurven ersetzen"},
		{"IDK_EXPORTOUTPUT_EPS_REPLACE_FONTS_RADIO_KEY",    KeyEvent.VK_E},
		{"IDS_EXPORTOUTPUT_EPS_IMAGE_SIZE_PANEL_TITLE",     "Bildgr\u00f6\u00dfe"},
		{"IDS_EXPORTOUTPUT_EPS_FONTS_PANEL_TITLE",          "Schriftarten"},
		// .. Web report options dialog - Report panel
		{"IDS_EXPORTOUTPUT_WREPORT_TITLE",                  "Webberichtsoptionen"},
		{"IDS_EXPORTOUTPUT_WREPORT_REPORT_TITLE",           "Berichtstitel"},
		{"IDS_EXPORTOUTPUT_WREPORT_FILENAME_RADIO",         "Dateiname"},
		{"IDK_EXPORTOUTPUT_WREPORT_FILENAME_RADIO_KEY",     KeyEvent.VK_D},
		{"IDS_EXPORTOUTPUT_WREPORT_CUSTOM_RADIO",           "Anpassen"},
		{"IDK_EXPORTOUTPUT_WREPORT_CUSTOM_RADIO_KEY",       KeyEvent.VK_P},
		{"IDS_EXPORTOUTPUT_WREPORT_TITLE_LABEL",            "Titel:"},
		{"IDK_EXPORTOUTPUT_WREPORT_TITLE_LABEL_KEY",        KeyEvent.VK_T},
		{"IDS_EXPORTOUTPUT_WREPORT_FORMAT_TITLE",           "Berichtsformat"},
		{"IDS_EXPORTOUTPUT_WREPORT_SPSS_RADIO",             "SPSS-Webbericht (HTML5)"},
		{"IDK_EXPORTOUTPUT_WREPORT_SPSS_RADIO_KEY",         KeyEvent.VK_S},
		{"IDS_EXPORTOUTPUT_WREPORT_COGNO_RADIO",            "Cognos Active Report (mht)"},
		{"IDK_EXPORTOUTPUT_WREPORT_COGNO_RADIO_KEY",        KeyEvent.VK_A},
		{"IDS_EXPORTOUTPUT_WREPORT_EXCLUDE_TITLE",          "Objekte ausschlie\u00dfen"},
		{"IDS_EXPORTOUTPUT_WREPORT_EXCLUDE_LABEL",          "Objekte ausw\u00e4hlen, die nicht in den Bericht eingeschlossen werden sollen"},
		{"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK0",             "Text"},
		{"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK0_KEY",         KeyEvent.VK_X},
		{"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK1",             "Protokolle"},
		{"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK1_KEY",         KeyEvent.VK_L},
		{"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK2",             "Hinweistabellen"},
		{"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK2_KEY",         KeyEvent.VK_N},
		{"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK3",             "Warnungen und Fehlernachrichten"},
		{"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK3_KEY",         KeyEvent.VK_W},
		{"IDS_EXPORTOUTPUT_WREPORT_RESTYLE_CHECK",          "Tabellen und Diagramme an Stil des Webberichts anpassen"},
		{"IDK_EXPORTOUTPUT_WREPORT_RESTYLE_CHECK_KEY",      KeyEvent.VK_T},
		{"IDS_EXPORTOUTPUT_WREPORT_RESTYLE_TITLE",          "Stil der Objekte anpassen"},
		// .. Web report options dialog - Server panel
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_TITLE",           "Web-Server-Verbindung"},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVERCONN_TITLE",       "Serververbindung"},
		{"IDK_EXPORTOUTPUT_WREPORT_URL_KEY",                KeyEvent.VK_U},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_USE",             "Verwenden"},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_LABEL",           "Beschriftung"},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_URL",             "URL"},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_UP",              "Nach oben"},
		{"IDK_EXPORTOUTPUT_WREPORT_SERVER_UP_KEY",          KeyEvent.VK_O},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_DOWN",            "Nach unten"},
		{"IDK_EXPORTOUTPUT_WREPORT_SERVER_DOWN_KEY",        KeyEvent.VK_U},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_VALIDATE",        "Validieren"},
		{"IDK_EXPORTOUTPUT_WREPORT_SERVER_VALIDATE_KEY",    KeyEvent.VK_V},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_DELETE",          "L\u00f6schen"},
		{"IDK_EXPORTOUTPUT_WREPORT_SERVER_DELETE_KEY",      KeyEvent.VK_L},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_SUB_TITLE",       "Neue Verbindung hinzuf\u00fcgen"},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_IGNORE",          "Ignorieren"},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_EDIT",            "Bearbeiten"},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_VALID_MSG",       "Die Adresse ist g\u00fcltig."},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_INVALID_MSG1",    "Herstellen einer Verbindung zur Adresse nicht m\u00f6glich."},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_INVALID_MSG2",    "Die SPSS-Webberichtsdateien wurden auf dem aufgelisteten Server nicht gefunden."},
		// .. Misc
		{"IDS_EXPORTOUTPUT_EPS_POINTS",                     "Punkte"},
		{"IDS_EXPORTOUTPUT_EPS_INCHES",                     "Inch"},
		{"IDS_EXPORTOUTPUT_EPS_CENTIMETERS",                "Zentimeter"},
		// .. Error messages
		{"ERR_EXPORTOUTPUT_NO_GRAPHIC_OBJECT_WARNING",
			"Der ausgew\u00e4hlte Dokumenttyp lautet \"Ohne (nur Grafik)\", unter den f\u00fcr den Export " +
			"ausgew\u00e4hlten Objekten befindet sich jedoch keine Grafik.\n\n" +
			"W\u00e4hlen Sie einen anderen Dokumenttyp oder andere Objekte f\u00fcr den Export aus."},
		{"ERR_EXPORTOUTPUT_NO_OF_CHARS_EMPTY_ERROR_MSG",
			"Geben Sie die zul\u00e4ssige Zeichenzahl f\u00fcr Spalten ein."},
		{"ERR_EXPORTOUTPUT_ROW_BORDER_EMPTY_ERROR_MSG",     "Geben Sie ein Zeichen als Zeilenbegrenzung ein."},
		{"ERR_EXPORTOUTPUT_COL_BORDER_EMPTY_ERROR_MSG",     "Geben Sie ein Zeichen als Spaltenbegrenzung ein."},
		{"ERR_EXPORTOUTPUT_IMG_SIZE_EMPTY_ERROR_MSG",
			"Geben Sie einen Wert f\u00fcr die Gr\u00f6\u00dfe der exportierten Bilder ein."+
			"\n\n" +
			"Der Wert sollte ein Prozentsatz der urspr\u00fcnglichen Bildgr\u00f6\u00dfe sein."},
		{"ERR_EXPORTOUTPUT_IMG_SIZE_GREATER_ERROR_MSG",
			"Die maximale Bildgr\u00f6\u00dfe betr\u00e4gt 200 % der urspr\u00fcnglichen Gr\u00f6\u00dfe.\n\n" +
			"Soll der Wert auf 200 ge\u00e4ndert werden?"},
		{"ERR_EXPORTOUTPUT_INVALID_FILE_WARNING",
			"Der angegebene Dateiname ist ung\u00fcltig.\n" +
			"Geben Sie einen g\u00fcltigen Dateinamen an."},
		{"ERR_EXPORTOUTPUT_MAX_COL_EXCEED_ERROR_MSG",
			"Es k\u00f6nnen maximal 255 Spalten nach Excel exportiert werden."},
        {"ERR_EXPORTOUTPUT_GENERAL_FALURE",
            "Beim Exportieren der Viewer-Ausgabe ist ein Fehler aufgetreten. Die Ausgabe kann nicht exportiert werden."},
        {"ERR_EXPORTOUTPUT_VIEWER_EMPTY",
            "Das Viewer-Dokument ist leer. Es gibt nichts zu exportieren."},
        {"ERR_EXPORTOUTPUT_NO_VISIBLE_ITEMS",
            "Es wurde angefordert, dass alle eingeblendeten Elemente exportiert werden, aber alle Elemente im Viewer sind ausgeblendet."},
        {"ERR_EXPORTOUTPUT_PPT_NOT_INSTALLED",
            "Um das Format PowerPoint (PPT) exportieren zu k\u00f6nnen, muss PowerPoint installiert sein."},
		{"IDS_EXPORTOUTPUT_CHART_NOT_IN_EXCEL_MSG",	"Diagramme sind im Excel-Export nicht enthalten."},
		{"IDS_EXPORTOUTPUT_DONT_SHOW_AGAIN_CHECK",	"Diesen Hinweis nicht wieder anzeigen"},
		{"IDK_EXPORTOUTPUT_DONT_SHOW_AGAIN_CHECK_KEY",	KeyEvent.VK_D},
		{"IDS_ALERT_HIDE_MSG_CHECK",       "Diese Nachricht einen Monat lang ausblenden"},
		{"IDK_ALERT_HIDE_MSG_CHECK_KEY",   KeyEvent.VK_H},

        // Print Dialog
        {"IDS_PAGE_ATTR_TITLE", "Seitenattribute"},
        {"IDS_PRINT_TITLE", "Drucken"},
        {"IDS_PRINTER", "Drucker:"},
        {"IDK_PRINTER_KEY", KeyEvent.VK_D},
        {"IDS_PRINT_RANGE", "Druckbereich"},
        {"IDS_PRINT_ALL", "Alle"},
        {"IDK_PRINT_ALL_KEY", KeyEvent.VK_A},
        {"IDS_PRINT_ALL_VISIBLE", "Alle angezeigten Ausgaben"},
        {"IDK_PRINT_ALL_VISIBLE_KEY", KeyEvent.VK_L},
        {"IDS_PRINT_SELECTION", "Auswahl"},
        {"IDK_PRINT_SELECTION_KEY", KeyEvent.VK_S},
        {"IDS_PRINT_SELECTED_OUTPUT", "Ausgew\u00e4hlte Ausgaben"},
        {"IDK_PRINT_SELECTED_OUTPUT_KEY", KeyEvent.VK_W},
        {"IDS_PRINT_NUM_COPY", "Anzahl der Kopien:"},
        {"IDK_PRINT_NUM_COPY_KEY", KeyEvent.VK_N},
        {"IDS_PRINT_COLLATE", "Vergleichen"},
        {"IDK_PRINT_COLLATE_KEY", KeyEvent.VK_V},
        {"IDS_PRINT_SAVE_PAGESETUP_CHECK", "Seiteneinrichtung als Standard speichern"},
        {"IDK_PRINT_SAVE_PAGESETUP_CHECK_KEY", KeyEvent.VK_R},
        {"IDS_PRINT_OK", "OK"},
        {"IDS_PRINT_CANCEL", "Abbrechen"},

        {"IDS_MODEL_PRINT_HONOR", "Druckeinstellung f\u00fcr jedes Modell ber\u00fccksichtigen"},
		{"IDS_MODEL_PRINT_HONOR_KEY", KeyEvent.VK_H},
		{"IDS_PRINT_VIEWSMODELS", "Modellansichten"},

		{"IDS_PRINT_SETTING_TITLE", "Druckansicht"},
		{"IDS_PRINT_SETTING", "Druckeinstellung"},
		{"IDS_PRINT_VISIBLE", "Nur sichtbare Ansicht drucken"},
		{"IDS_PRINT_VISIBLE_KEY", KeyEvent.VK_S},
		{"IDS_PRINT_ALL", "Alle Ansichten drucken"},
		{"IDS_PRINT_ALL_KEY", KeyEvent.VK_A},
		{"IDS_PRINT_NUM_VIEWS", "Anzahl Ansichten: {0}"},  // {0} will be replaced num of views
		{"IDS_PRINT_NUM_ALERT", "Mit dieser Option werden {0} andere Versionen " +
									"der Ausgabe beim Drucken oder Exportieren erstellt.\n" +
									"M\u00f6chten Sie wirklich alle Ansichten drucken?"},

		// PdfSaver
		{"IDS_EXPORT_PDF_FOOTER_PAGE", "Seite"},

		// Default Toolbar Names
		{"IDS_TOOLBAR_DEFAUT_DATA_EDITOR", "Dateneditor"},
		{"IDS_TOOLBAR_DEFAUT_VIEWER_STANDARD", "Viewer-Standard"},
		{"IDS_TOOLBAR_DEFAUT_VIEWER_OUTLINE", "Viewer-Gliederung"},
		{"IDS_TOOLBAR_DEFAUT_SYNTAX_EDITOR", "Syntaxeditor"},
		{"IDS_TOOLBAR_DEFAUT_SYNTAX_TOOLS", "Syntaxtools"},

        // RenameBookmarkDialog
		{"IDS_RENAME_BOOKMARK_TITLE", "Lesezeichen umbenennen"},
		{"IDS_RENAME_BOOKMARK_LABEL", "Lesezeichenname:"},
		{"IDS_RENAME_BOOKMARK_LABEL_KEY", KeyEvent.VK_S},

        // Document Version messages
        {"IDS_DOC_VERSION_WARNING_IMAGE", "warning.png"},
        {"IDS_EARLY_VERSION_WARNING", "Dieses Viewer-Dokument wurde in einer fr\u00fcheren Version " +
        							  "der Software erstellt. Wenn Sie die aktuelle Version f\u00fcr die " +
        							  "\u00c4nderung verwenden, werden die ge\u00e4nderten Elemente in " +
        							  "der fr\u00fcheren Version evtl. nicht richtig angezeigt."},
        {"IDS_LATER_VERSION_WARNING", "Dieses Viewer-Dokument wurde in IBM SPSS Statistics Version {0} erstellt " +
        							  "und einige Objekte k\u00f6nnen m\u00f6glicherweise in Ihrer aktuellen Version der " +
        							  "Software nicht angezeigt werden.\n\n" +
        							  "Wenn Sie eine Kopie dieser Datei mit {1} speichern, werden einige der " +
        							  "Elemente eventuell in sp\u00e4teren Versionen nicht korrekt angezeigt."},

        // BootStrap items
		{"IDS_COMMON_BOOTSTRAPPING_TITLE",                          "Bootstrap"},
		{"IDS_COMMON_BOOTSTRAPPING_BUTTON",                         "Bootstrap..."},
		{"IDK_COMMON_BOOTSTRAPPING_BUTTON_KEY",                     KeyEvent.VK_S},
		{"IDS_COMMON_BOOTSTRAPPING_GLM_BUTTON",                      "Bootstrap..."},
		{"IDK_COMMON_BOOTSTRAPPING_GLM_BUTTON_KEY",                KeyEvent.VK_PERIOD},
		{"IDS_COMMON_BOOTSTRAPPING_BUTTON_CROSS_TABLE",             "Bootstrap..."},
		{"IDK_COMMON_BOOTSTRAPPING_BUTTON_CROSS_TABLE_KEY",        KeyEvent.VK_A},
		{"IDS_COMMON_BOOTSTRAPPING_BUTTON_LOGISTIC",                "Bootstrap..."},
		{"IDK_COMMON_BOOTSTRAPPING_BUTTON_LOGISTIC_KEY",         KeyEvent.VK_T},

		// Table Style Option Buttons
		{"IDS_TABLE_STYLE_BUTTON_BIVARIATE", "Stil..."},
		{"IDK_TABLE_STYLE_BUTTON_BIVARIATE_KEY", KeyEvent.VK_L},
		{"IDS_TABLE_STYLE_BUTTON_CROSSTABS", "Stil..."},
		{"IDK_TABLE_STYLE_BUTTON_CROSSTABS_KEY", KeyEvent.VK_L},
		{"IDS_TABLE_STYLE_BUTTON_DESCRIPTIVES", "Stil..."},
		{"IDK_TABLE_STYLE_BUTTON_DESCRIPTIVES_KEY", KeyEvent.VK_L},
		{"IDS_TABLE_STYLE_BUTTON_FREQUENCIES", "Stil..."},
		{"IDK_TABLE_STYLE_BUTTON_FREQUENCIES_KEY", KeyEvent.VK_L},
		{"IDS_TABLE_STYLE_BUTTON_BINARY_LOGISTIC_REGRESSION", "Stil..."},
		{"IDK_TABLE_STYLE_BUTTON_BINARY_LOGISTIC_REGRESSION_KEY", KeyEvent.VK_L},
		{"IDS_TABLE_STYLE_BUTTON_LINEAR_REGRESSION", "Stil..."},
		{"IDK_TABLE_STYLE_BUTTON_LINEAR_REGRESSION_KEY", KeyEvent.VK_L},
		{"IDS_TABLE_STYLE_BUTTON_MEANS", "Stil..."},
		{"IDK_TABLE_STYLE_BUTTON_MEANS_KEY", KeyEvent.VK_L},


		{"IDS_COMMON_BOOTSTRAP_PERFORM_BOOTSTRAP",                  "Bootstrapping durchf\u00fchren"},
		{"IDK_COMMON_BOOTSTRAP_PERFORM_BOOTSTRAP_KEY",              KeyEvent.VK_P},
		{"IDS_COMMON_BOOTSTRAP_NUM_SAMPLES_LABEL",                  "Anzahl der Stichproben:"},
		{"IDK_COMMON_BOOTSTRAP_NUM_SAMPLES_LABEL_KEY",              KeyEvent.VK_N},
		{"IDS_COMMON_BOOTSTRAP_SET_SEED_CHECK",                     "Start f\u00fcr Mersenne Twister festlegen"},
		{"IDK_COMMON_BOOTSTRAP_SET_SEED_CHECK_KEY",                 KeyEvent.VK_S},
		{"IDS_COMMON_BOOTSTRAP_SEED_LABEL",                         "Start:"},
		{"IDK_COMMON_BOOTSTRAP_SEED_LABEL_KEY",                     KeyEvent.VK_T},
		{"IDS_COMMON_BOOTSTRAP_CONF_PANEL_TITLE",                   "Konfidenzintervalle"},
		{"IDS_COMMON_BOOTSTRAP_CONF_LEVEL_LABEL",                   "Stufe (%):"},
		{"IDK_COMMON_BOOTSTRAP_CONF_LEVEL_LABEL_KEY",               KeyEvent.VK_U},
		{"IDS_COMMON_BOOTSTRAP_PERCENTILE",                         "Perzentil"},
		{"IDK_COMMON_BOOTSTRAP_PERCENTILE_KEY",                     KeyEvent.VK_Z},
		{"IDS_COMMON_BOOTSTRAP_BCA",                                "BCa-Methode (Bias corrected and accelerated)"},
		{"IDK_COMMON_BOOTSTRAP_BCA_KEY",                            KeyEvent.VK_B},
		{"IDS_COMMON_BOOTSTRAP_SAMPLING_PANEL_TITLE",               "Stichprobenziehung"},
		{"IDS_COMMON_BOOTSTRAP_SIMPLE_METHOD",                      "Einfach"},
		{"IDK_COMMON_BOOTSTRAP_SIMPLE_METHOD_KEY",                  KeyEvent.VK_E},
		{"IDS_COMMON_BOOTSTRAP_STRATIFIED_METHOD",                  "Geschichtet"},
		{"IDK_COMMON_BOOTSTRAP_STRATIFIED_METHOD_KEY",              KeyEvent.VK_T},
		{"IDS_COMMON_BOOTSTRAP_VARIABLE_LABLE",                         "Variablen:"},
		{"IDK_COMMON_BOOTSTRAP_VARIABLE_LABLE_KEY",                     KeyEvent.VK_V},
		{"IDS_COMMON_BOOTSTRAP_STRATA_VARIABLE_LABEL",              "Geschichtete Variablen:"},
		{"IDK_COMMON_BOOTSTRAP_STRATA_VARIABLE_LABEL_KEY",          KeyEvent.VK_R},

		{"ERR_COMMON_BOOTSTRAP_NUM_SAMPLES",                        "Geben Sie eine positive ganze Zahl ein."},
		{"ERR_COMMON_BOOTSTRAP_RANDOM_SEED",                        "Geben Sie eine ganze Zahl zwischen 1 und 2.000.000.000 ein."},
		{"ERR_COMMON_BOOTSTRAP_CONF_LEVEL",                         "Geben Sie eine Zahl ein, die gr\u00f6\u00dfer-gleich 50 und kleiner als 100 ist."},
		{"ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST",                  "Mindestens eine geschichtete Variable muss angegeben werden, um eine geschichtete Stichprobe durchf\u00fchren zu k\u00f6nnen."},
		{"ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST_MESG2",            "\nKlicken Sie auf 'OK', um das Bootstrap-Unterdialogfeld zu \u00f6ffnen und eine geschichtete Variable anzugeben, oder w\u00e4hlen Sie einfache Stichproben."},
		{"ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST_MESG3",            "F\u00fcr %s Konfidenzintervalle werden mehr Stichproben ben\u00f6tigt."},

		{"ERR_INTERNAL_ERROR",                       "Interner Fehler"},
		{"ERR_NO_XFORMS",                             "Keine Transformationen empfohlen von der interaktiven Datenaufbereitung"},

		// Measurement level preflight dialog.
		{"IDS_MEASURELEVEL_TITLE",                   "Messniveau"},
		{"IDS_MEASURELEVEL_SCANDATA",                "Daten durchsuchen"},
		{"IDK_MEASURELEVEL_SCANDATA_KEY",            KeyEvent.VK_S},
		{"IDS_MEASURELEVEL_ASSIGN",                  "Manuell zuweisen..."},
		{"IDK_MEASURELEVEL_ASSIGN_KEY",              KeyEvent.VK_A},
		{"IDS_MEASURELEVEL_ALERT_MSG",               "F\u00fcr diese Prozedur ist ein geeignetes Messniveau wichtig. " +
													 "Das Messniveau ist f\u00fcr mindestens ein Feld im Dataset unbekannt. Diese " +
												  	 "Felder k\u00f6nnen manuell zugewiesen werden. Alternativ k\u00f6nnen sie " +
												  	 "automatisch \u00fcber das Durchsuchen der Daten zugewiesen werden."},


		 //  Stem and Leaf PlanModified strings
		{"IDS_STEM_PLAN_MODIFIED_SKIP_BUTTON",  "\u00dcberspringen"},
		{"IDK_STEM_PLAN_MODIFIED_SKIP_BUTTON_KEY",KeyEvent.VK_S},
		{"IDS_STEM_PLAN_MODIFIED_BROWSE_BUTTON", "Durchsuchen"},
		{"IDK_STEM_PLAN_MODIFIED_BROWSE_BUTTON_KEY",KeyEvent.VK_S},

        // AssignMeasurementLevel Dialog

		{"IDS_ASSIGN_MEASURELEVEL_TITLE",      "Messniveau f\u00fcr unbekannte Elemente festlegen"},
		{"IDS_OVERALL_INFO",      "In diesem Dialogfeld werden nur Felder angezeigt, f\u00fcr die das Messniveau nicht bekannt ist. Verwenden Sie die Option \"Variablenansicht\" im Dateneditor, um das Messniveau f\u00fcr andere Felder zu \u00e4ndern."},
		{"IDS_SOURCE_LABEL",      "Felder mit unbekanntem Messniveau"},
		{"IDK_SOURCE_LABEL_KEY",  KeyEvent.VK_F},
		{"IDS_TARGET_LABEL0",      "Nominal"},
		{"IDK_TARGET_LABEL0_KEY",  KeyEvent.VK_N},
		{"IDS_TARGET_LABEL1",      "Ordinal"},
		{"IDK_TARGET_LABEL1_KEY",  KeyEvent.VK_O},
		{"IDS_TARGET_LABEL2",      "Kontinuierlich"},
		{"IDK_TARGET_LABEL2_KEY",  KeyEvent.VK_K},

		{"IDS_TARGET_EXPLAIN0",      "F\u00fcr nicht geordnete Kategorien verwendet, " +
									 "beispielsweise f\u00fcr Postleitzahlen. Diese " +
									  "Werte k\u00f6nnen Zeichenfolgen oder numerisch sein."},
		{"IDS_TARGET_EXPLAIN1",      "F\u00fcr geordnete Kategorien, beispielsweise Einstufungen " +
									  "(1=niedrig, 2=mittel, 3=hoch), verwendet. Diese Werte sollten numerisch sein."},
		{"IDS_TARGET_EXPLAIN2",      "Verwendet, wenn Abstandsvergleiche zwischen Werten " +
				                      "m\u00f6glich sind, beispielsweise f\u00fcr Altersangaben in Jahren oder Einkommensangaben " +
									  "in Euro. Diese Werte sind immer numerisch."},


        //Temporary Transformation Messages
        {"IDS_TEMP_TRANSFORM_TITLE", "Tempor\u00e4re Transformationen"},
        {"IDS_TEMP_TRANSFORM_INFO", "Tempor\u00e4re Transformationen sind wirksam und " +
        			  "es gibt Felder mit unbekanntem Messniveau. " +
                      "Sie m\u00fcssen die tempor\u00e4ren Transformationen aufl\u00f6sen, bevor Sie fortfahren."},

		// Cell Color Dialog
		{"IDS_CELL_COLOR_DLG_TITLE",     "Zellenfarbe"},
		{"IDS_BK_COLOR_LABEL",      "Hintergrundfarbe     "},
		{"IDK_BK_COLOR_LABEL_KEY",  KeyEvent.VK_U},
		{"IDS_TEXT_COLOR_LABEL",  "Textfarbe"},
		{"IDK_TEXT_COLOR_LABEL_KEY",  KeyEvent.VK_T},

	    // Export dialog
		// .. HTML format options HTML format panel
		{"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_STYLE_RADIO",    "Mit Stilen und festen Spaltenbreiten exportieren"},
        {"IDK_EXPORTOUTPUT_DOC_COMMON_HTML_STYLE_RADIO_KEY",    KeyEvent.VK_X},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_NOSTYLE_RADIO",    "Ohne Stilvorgaben exportieren"},
        {"IDK_EXPORTOUTPUT_DOC_COMMON_HTML_NOSTYLE_RADIO_KEY",    KeyEvent.VK_P},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_TABLES_AS_HTML", "Tabellen als HTML"},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_PRESERVE_BREAKPOINT_CHECK", "Haltepunkte beibehalten"},
		{"IDK_EXPORTOUTPUT_DOC_COMMON_PRESERVE_BREAKPOINT_CHECK_KEY", KeyEvent.VK_K},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_PRESERVE_BREAK_POINTS", "Haltepunkte und Gruppen beibehalten"},

        {"IDS_LONG_TABLE_ROW_LABEL_WARNING", "Die folgenden Pivot-Tabellen enthalten eine sehr lange Zeilenbeschriftung.  "+
		                                     "Die Tabellen k\u00f6nnen nicht umgebrochen werden und werden verkleinert, "+
		                                     "damit sie auf die Seite passen. Sie k\u00f6nnten die Tabelle(n) manuell bearbeiten,"+
		                                     " um die Zeilenbeschriftungen schmaler zu machen."},


        // Reconnect Dialog
        {"IDS_RECONNECT_ATTEMPT_CANCEL_TITLE",      "Versuch, Verbindung wiederherzustellen"},
        {"IDS_RECONNECT_ATTEMPT_CLOSE",      "Verbindungswiederherstellung abbrechen"},
        {"IDK_RECONNECT_ATTEMPT_CLOSE",      KeyEvent.VK_R},
        {"IDS_RECONNECT_PROGRESS_TEXT",      "%s verbleibend"},
        {"IDS_RECONNECT_ATTEMPT_TEXT",      "Die Verbindung zu SPSS Statistics Server ist nicht mehr vorhanden.\n\n" +
        								 "SPSS Statistics versucht, die Verbindung automatisch wiederherzustellen.\n" +
        								 "Wenn Sie Verbindungswiederherstellung abbrechen, geht die aktuelle Sitzung verloren."},


		// Startup dialog
		{"IDS_STARTUP_DLG_SPSS_TITLE",                   "IBM SPSS Statistics"},
		{"IDS_STARTUP_DLG_MODELER_TITLE",                   "IBM SPSS Modeler"},
		{"IDS_STARTUP_DLG_SPSS_WELCOME_TEXT",            "Willkommen bei IBM SPSS Statistics!"},
		{"IDS_STARTUP_DLG_MODELER_WELCOME_TEXT",            "Willkommen bei IBM SPSS Modeler!"},
		{"IDS_STARTUP_DLG_CLICK_BUTTON_SIGN_IN_IBM_ID",  "Klicken Sie auf die Schaltfl\u00e4che und melden Sie sich mit Ihrer IBM ID an, um eine Testversion zu starten."},
		{"IDS_STARTUP_DLG_TRIAL_FIRST_TIME_NO_INTERNET",     "IBM SPSS Modeler hat keinen Internetzugang erkannt. Stellen Sie sicher, dass Sie \u00fcber Internetzugang verf\u00fcgen \n" +
															     "und starten Sie IBM SPSS Modeler erneut, um die Testversion zu aktivieren. M\u00f6glicherweise \n" +
															     "m\u00fcssen Sie IBM SPSS Modeler in Ihrer Firewall-Software auf die Whitelist setzen, damit die Testversion \n" +
                                                                 "authentifiziert wird. Anweisungen dazu, wie Sie eine Anwendung auf die Whitelist setzen, finden Sie \n" +
																 "in der Dokumentation zu Ihrer Firewall. Oder wenden Sie sich an Ihren Systemadministrator und teilen ihm Port/URL mit."},
		{"IDS_STARTUP_DLG_IN_TRIAL_NO_INTERNET",			"IBM SPSS Modeler hat keinen Internetzugang erkannt. Stellen Sie sicher, dass Sie \u00fcber Internetzugang\n verf\u00fcgen und starten Sie IBM SPSS Modeler erneut, um die Testversion weiter zu verwenden. M\u00f6glicherweise \n" +
																 "m\u00fcssen Sie IBM SPSS Modeler in Ihrer Firewall-Software auf die Whitelist setzen, damit die Testversion \n" +
                                                                 "authentifiziert wird. Anweisungen dazu, wie Sie eine Anwendung auf die Whitelist setzen, finden Sie \n" +
																 "in der Dokumentation zu Ihrer Firewall. Oder wenden Sie sich an Ihren Systemadministrator und teilen ihm Port/URL mit."},
		{"IDS_STARTUP_DLG_IF_YOU_REGISTERED_FOR_TRIAL_TEXT",  "Zum Starten einer Testversion geben Sie die E-Mail-Adresse ein, die Sie f\u00fcr die Registrierung verwendet haben."},
		{"IDS_STARTUP_DLG_IF_YOU_REGISTERED_FOR_TRIAL_NO_INTERNET_TEXT",  "Wenn Sie sich f\u00fcr eine Testversion registriert haben, klicken Sie auf 'Testversion starten'."},
		{"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_STATISTICS_TEXT",  "Wenn Sie IBM SPSS Statistics bereits erworben haben, \n registrieren Sie Ihre Lizenz."},
		{"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_MODELER_TEXT",  "Wenn Sie IBM SPSS Modeler bereits erworben haben, registrieren Sie Ihre Lizenz."},
		{"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_STATISTICS_LINUX_TEXT",  "Wenn Sie IBM SPSS Statistics bereits erworben haben, \n schlie\u00dfen Sie IBM SPSS Statistics und f\u00fchren den Lizenzautorisierungsassistenten aus."},
		{"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_MODELER_LINUX_TEXT",  "Wenn Sie IBM SPSS Modeler bereits erworben haben, \n schlie\u00dfen Sie IBM SPSS Modeler und f\u00fchren den Lizenzautorisierungsassistenten aus."},
		{"IDS_STARTUP_DLG_PURCHASE_STATISTICS_SPSS_TEXT", "IBM SPSS Statistics kaufen." },
		{"IDS_STARTUP_DLG_PURCHASE_SPSS_MODELER_TEXT", "IBM SPSS Modeler kaufen." },
		{"IDS_STARTUP_DLG_LEARN_MORE_AND_PURCHASE", "Weitere Informationen erhalten und {0} kaufen."},
		{"IDS_STARTUP_DLG_CONNECT_TO_LEARN_MORE_AND_PURCHASE",  "Zum Erwerben von IBM SPSS Modeler wenden Sie sich an Ihren Vertriebsbeauftragten oder versuchen Sie es \n" +
																  "erneut, wenn Sie Internetzugang haben."
		},
		{"IDS_STARTUP_DLG_EMAIL_ADDRESS_LABEL",              "E-Mail-Adresse:"},
		{"IDK_STARTUP_DLG_EMAIL_ADDRESS_LABEL_KEY",          KeyEvent.VK_E},

		{"IDS_STARTUP_DLG_INTERNET_CONNECTION_REQUIRED_LABEL", "Zum Starten einer Testversion ist ein Internetzugang erforderlich."},
		{"IDS_STARTUP_DLG_PLEASE_CONNECT_TO_INTERNET_SPSS_LABEL", "Stellen Sie eine Verbindung zum Internet her und starten Sie IBM SPSS Statistics erneut."},
		{"IDS_STARTUP_DLG_PLEASE_CONNECT_TO_INTERNET_MODELER_LABEL", "Stellen Sie eine Verbindung zum Internet her und starten Sie IBM SPSS Modeler erneut."},

		{"IDS_STARTUP_DLG_INVALID_EMAIL_ADDRESS",			 "Ung\u00fcltige E-Mail-Adresse"},

		{"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_WINDOWS",	 "Der Lizenzautorisierungsassistent konnte nicht gestartet werden.\n" +
			                                                 "Schlie\u00dfen Sie {0} und starten Sie den Lizenzautorisierungsassistenten \u00fcber die " +
			                                                 "Programmgruppe f\u00fcr {0} im Windows-Startmen\u00fc, um Ihr Produkt zu lizenzieren."},

		{"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_MAC",		"Der Lizenzautorisierungsassistent konnte nicht gestartet werden.\n" +
			                                                "Schlie\u00dfen Sie {0} und starten Sie den Lizenzautorisierungsassistenten \u00fcber den Ordner " +
			                                                "der Anwendung {0}, um Ihr Produkt zu lizenzieren."},

		{"IDS_STARTUP_DLG_BUY_NOW",                         "Jetzt kaufen"},
		{"IDK_STARTUP_DLG_BUY_NOW_KEY",                     KeyEvent.VK_J},

		{"IDS_STARTUP_DLG_LINKEDIN",                   "Registrieren"},
		{"IDK_STARTUP_DLG_LINKEDIN_KEY",               KeyEvent.VK_R},
		{"IDS_STARTUP_DLG_LINKEDIN_IMAGE",             "linkedin.png"},

		{"IDS_STARTUP_DLG_LICENSE_PRODUCT",            "Produkt lizenzieren"},
		{"IDK_STARTUP_DLG_LICENSE_PRODUCT_KEY",        KeyEvent.VK_L},
		{"IDS_STARTUP_DLG_LICENSE_PRODUCT_TOOLTIP",		"Klicken Sie hier, um den Lizenzierungsprozess zu starten" },
		{"IDS_STARTUP_DLG_START_TRIAL",                "Testversion starten"},
		{"IDK_STARTUP_DLG_START_TRIAL_KEY",            KeyEvent.VK_T},
		{"IDS_STARTUP_DLG_CONTINUE_TRIAL",             "Testversion fortsetzen"},
		{"IDK_STARTUP_DLG_CONTINUE_TRIAL_KEY",         KeyEvent.VK_T},
		{"IDS_STARTUP_DLG_CONTINUE_TRIAL_EXPIRED",     "Weiter"},
		{"IDK_STARTUP_DLG_CONTINUE_TRIAL_EXPIRED_KEY", KeyEvent.VK_T},

		{"IDS_STARTUP_DLG_WIN",                             "Windows"},
		{"IDS_STARTUP_DLG_MAC",                             "Apple Macintosh"},
		{"IDS_STARTUP_DLG_LINUX",                           "Linux"},
		{"IDS_STARTUP_DLG_AIX",                             "AIX"},
        {"IDS_STARTUP_DLG_HPUX",                           	"HPUX"},
        {"IDS_STARTUP_DLG_SOLARIS",													"Solaris"},

        {"IDS_STARTUP_TRIAL_DLG_SPSS_TITLE",                   "IBM SPSS Statistics - Testversion"},
        {"IDS_STARTUP_TRIAL_DLG_MODELER_TITLE",                "IBM SPSS Modeler - Testversion"},
		{"IDS_STARTUP_TRIAL_DLG_TRIAL_WILL_EXPIRE_TEXT", "Sie k\u00f6nnen Ihre Testversion noch {1} Tage verwenden."},
		{"IDS_STARTUP_TRIAL_DLG_TRIAL_EXPIRED_TEXT", "Ihre Testversion von {0} ist abgelaufen."},
		{"IDS_STARTUP_TRIAL_DLG_TRIAL_EXPIRED_ONE_DAY_TEXT", "Ihre Testversion von {0} l\u00e4uft in 1 Tag ab."},
		{"IDS_STARTUP_TRIAL_DLG_TRIAL_WILL_STOP_FUNCTIONING_SOON_TEXT", "{0} kann in K\u00fcrze nicht mehr verwendet werden."},
		{"IDS_STARTUP_TRIAL_DLG_DO_NOT_SHOW_THIS_MESSAGE_AGAIN", "Dieses Dialogfeld nicht mehr anzeigen"},
		{"IDS_STARTUP_TRIAL_DLG_GET_SUPPORT_BUTTON", "Support f\u00fcr die Testversion anfordern."} ,
		{"IDS_STARTUP_TRIAL_DLG_GET_SUPPORT_BUTTON", "Support f\u00fcr die Testversion anfordern."} ,
		{"IDS_STARTUP_TRIAL_DLG_VIEW_SPSS_TUTORIALS_BUTTON", "Lernprogramme zu IBM SPSS Statistics anzeigen." },
		{"IDS_STARTUP_TRIAL_DLG_VIEW_MODELER_TUTORIALS_BUTTON", "Lernprogramme zu IBM SPSS Modeler anzeigen." },
		{"IDS_STARTUP_TRIAL_DLG_VISIT_ANALYTICS_COMMUNITY_BUTTON", "IBM SPSS Predictive Analytics Community f\u00fcr Tipps, Tricks und FAQs besuchen."},
		{"IDS_STARTUP_TRIAL_DLG_LINUX_TO_LICENSE_SPSS_STATISTICS_LABEL", "Schlie\u00dfen Sie den Client und f\u00fchren Sie den Lizenzautorisierungsassistenten aus, um SPSS Statistics zu lizenzieren."},
		{"IDS_STARTUP_TRIAL_DLG_LINUX_TO_LICENSE_SPSS_MODELER_LABEL", "Schlie\u00dfen Sie den Client und f\u00fchren Sie den Lizenzautorisierungsassistenten aus, um SPSS Modeler zu lizenzieren."},

		// Source list sorting and selection strings
		{"IDS_SOURCE_MEASURE_ALL",      "Alle"},
		{"IDK_SOURCE_MEASURE_ALL_KEY",  KeyEvent.VK_L},

		{"IDS_SOURCE_SORT_LABEL",      "Sortieren:"},
		{"IDS_SOURCE_SORT_COMBO_ARRY", new String[]{ "Keine",
													"Alphanumerisch",
													"Messung"}},
		{"IDS_SOURCE_MEASURE_READIO_NONE",      "Keine"},
		{"IDK_SOURCE_MEASURE_READIO_NONE_KEY",  KeyEvent.VK_N},

		{"IDS_SOURCE_MEASURE_READIO_NAME",      "Alphanumerisch"},
		{"IDK_SOURCE_MEASURE_READIO_NAME_KEY",  KeyEvent.VK_L},

		{"IDS_SOURCE_MEASURE_READIO_MEASURE",      "Messung"},
		{"IDK_SOURCE_MEASURE_READIO_MEASURE_KEY",  KeyEvent.VK_M},

		{"IDS_SOURCE_SORT_ASCENDING_IMAGE",              "ascending.png"},
		{"IDS_SOURCE_SORT_DESCENDING_IMAGE",             "descending.png"},
		{"IDS_SOURCE_SORT_SHOW_LABEL_IMAGE",             "showLabels.png"},
		{"IDS_SOURCE_SORT_ASCENDING_TOOLTIP",        "In aufsteigender Reihenfolge"},
		{"IDS_SOURCE_SORT_DESCENDING_TOOLTIP",       "In absteigender Reihenfolge"},
		{"IDS_SOURCE_SORT_DISPLAY_NAME_TOOLTIP",     "Feldnamen anzeigen"},
		{"IDS_SOURCE_SORT_DISPLAY_LABEL_TOOLTIP",    "Feldbeschriftungen anzeigen"},
		{"IDS_SOURCE_MEASURE_SCALE_TOOLTIP",         "Alle stetigen Felder ausw\u00e4hlen"},
		{"IDS_SOURCE_MEASURE_NOMINAL_TOOLTIP",       "Alle nominalen Felder ausw\u00e4hlen"},
		{"IDS_SOURCE_MEASURE_ORDINAL_TOOLTIP",       "Alle ordinalen Felder ausw\u00e4hlen"},

		{"IDS_SOURCE_SELECT_NONE",      "Keine"},
		{"IDK_SOURCE_SELECT_NONE_KEY",  KeyEvent.VK_K},

		{"IDS_SOURCE_SELECT_MULTI_FIELD_IMAGE",         "fieldChooser.png"},
		{"IDS_SOURCE_SELECT_DELETE_IMAGE",             	"delete.png"},

        // Date/Time Formats
		{"IDS_FORMAT_DATE_STRING1",        "tt-mmm-jjjj"},
		{"IDS_FORMAT_DATE_STRING2",        "tt-mmm-jj"},
		{"IDS_FORMAT_DATE_STRING3",        "mm/tt/jjjj"},
		{"IDS_FORMAT_DATE_STRING4",        "mm/tt/jj"},
		{"IDS_FORMAT_DATE_STRING5",        "tt.mm.jjjj"},
		{"IDS_FORMAT_DATE_STRING6",        "tt.mm.jj"},
		{"IDS_FORMAT_DATE_STRING7",        "jjjj/mm/tt"},
		{"IDS_FORMAT_DATE_STRING8",        "jj/mm/tt"},
		{"IDS_FORMAT_DATE_STRING9",        "jjttt"},
		{"IDS_FORMAT_DATE_STRING10",       "jjjjttt"},
		{"IDS_FORMAT_DATE_STRING11",       "q Q jjjj"},
		{"IDS_FORMAT_DATE_STRING12",       "q Q jj"},
		{"IDS_FORMAT_DATE_STRING13",       "mmm jjjj"},
		{"IDS_FORMAT_DATE_STRING14",       "mmm jj"},
		{"IDS_FORMAT_DATE_STRING15", 	   "ww WK jjjj"},
		{"IDS_FORMAT_DATE_STRING16",       "ww WK jj"},

		{"IDS_FORMAT_DATE_STRING17",      "tt-mmm-jjjj hh:mm"},
		{"IDS_FORMAT_DATE_STRING18",      "tt-mmm-jjjj hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING19",      "tt-mmm-jjjj hh:mm:ss:ss"},
		{"IDS_FORMAT_DATE_STRING20",            "hh:mm"},
		{"IDS_FORMAT_DATE_STRING21",            "hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING22",            "hh:mm:ss.ss"},

		{"IDS_FORMAT_DATE_STRING23",         "ttt hh:mm"},
		{"IDS_FORMAT_DATE_STRING24",         "ttt hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING25",         "ttt hh:mm:ss.ss"},

		{"IDS_FORMAT_DATE_STRING26",        "Montag, Dienstag,..."},
		{"IDS_FORMAT_DATE_STRING27",        "Mo, Di, Mi,..."},
		{"IDS_FORMAT_DATE_STRING28",        "Januar, Februar,..."},
		{"IDS_FORMAT_DATE_STRING29",        "Jan, Feb, M\u00e4r,..."},

		{"IDS_FORMAT_DATE_STRING30","mm:ss"},
		{"IDS_FORMAT_DATE_STRING31", "mm:ss.ss"},

		{"IDS_FORMAT_DATE_STRING32","jjjj-mm-tt hh:mm"},
		{"IDS_FORMAT_DATE_STRING33", "jjjj-mm-tt hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING34", "jjjj-mm-tt hh:mm:ss.ss"},

		{"eDEFAULT_ISO_DATETIME", 	"jjjj-mm-tt hh:mm:ss"},
		{"eDEFAULT_ISO_DATE", 		"jjjj-mm-tt"},
		{"eDEFAULT_ISO_TIME", 		"hh:mm:ss"},

		{"IDS_TCM_GATING_DEFINE_DATES_BUTTON", "Datum definieren..."},
		{"IDK_TCM_GATING_DEFINE_DATES_BUTTON_KEY", KeyEvent.VK_T},

		{"IDS_HELP_MANUALLY_CHECK_UPDATE_NO_UPDATE_MSG", "IBM SPSS Statistics Subscription ist auf dem aktuellen Stand."},
		{"IDS_HELP_MANUALLY_CHECK_UPDATE_NO_UPDATE_TITLE", "Aktualisieren"},

        //ui icons
        { "FieldType.continuous.date_IMAGE",         "scaleDateField.png"},
        { "FieldType.continuous.time_IMAGE",         "scaleTimeField.png"},
        { "FieldType.continuous.timestamp_IMAGE",    "scaleTimestampField.png"},
        { "FieldType.ordinal.string_IMAGE",          "ordinalStringField.png"},
        { "FieldType.ordinal.date_IMAGE",            "ordinalDateField.png"},
        { "FieldType.ordinal.time_IMAGE",            "ordinalTimeField.png"},
        { "FieldType.ordinal.timestamp_IMAGE",      "ordinalTimestampField.png"},

        { "FieldType.nominal.string_IMAGE",          "nominalStringField.png"},
        { "FieldType.nominal.date_IMAGE",            "nominalDateField.png"},
        { "FieldType.nominal.time_IMAGE",            "nominalTimeField.png"},
        { "FieldType.nominal.timestamp_IMAGE",      "nominalTimestampField.png"},

        { "FieldType.discrete.string_IMAGE",            "discreteField.png"},
        { "FieldType.flag.string_IMAGE",            "flagStringField.png"},
        { "FieldType.flag.integer_IMAGE",            "measureFlag.png"},

        {"IDS_TERM_CONDITIONS_KEY", "Bedingungen"},

	};

	/**
	 * ListResourceBundle calls this method when the first key is requested and copies every pair
	 * into its own lookup map. Later lookups use that map instead of scanning the array.
	 */
	@Override
	public Object[][] getContents()
	{
		// The static array itself is returned, not a copy, so every caller shares the same rows.
		return contents;
	}

}
