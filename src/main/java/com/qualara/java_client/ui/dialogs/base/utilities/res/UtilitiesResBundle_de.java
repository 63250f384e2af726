/*
 * German-language string table for a group of dialogs, served to Java's ResourceBundle lookup
 * through ListResourceBundle. getContents returns the static key/value table, and
 * ResourceBundle.getBundle is called with the base name from getDefaultResourceBundleName plus a
 * locale, which selects this class for German. The table holds three kinds of value: display and
 * message strings, Integer character codes for keyboard mnemonics under IDK_ keys, and String
 * arrays for lists and combo items. getImageFolder supplies the classpath prefix that image file
 * names from the table, such as the one under IDS_OMS_COLUMN_IMAGE_PATH, are joined to. No call
 * order is required, since every member is static or reads static data.
 */
package com.qualara.java_client.ui.dialogs.base.utilities.res;

import java.util.ListResourceBundle;

/** * Contains String resources for Utilities IDs Dialog box */
public class UtilitiesResBundle_de extends ListResourceBundle {
	
/**
 * Slash-separated classpath resource path with no leading slash and a trailing slash. Image file
 * names from the table, such as IDS_OMS_COLUMN_IMAGE_PATH, are appended directly, so the trailing
 * slash must stay.
 */
private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/utilities/res/images/";
    
	/**
	 * Exposes the image folder so callers can build full image paths from the names stored in the
	 * table.
	 */
	public static String getImageFolder()
	{
		// Returns the fixed constant. It does not depend on the locale, so every language variant
		// points at the same images.
		return IMAGES_DIR;
	}

    /**
     * Returns the default resource bundle name for the class within the package
     */
    public static String getDefaultResourceBundleName () {
        // Base name without the _de suffix. ResourceBundle.getBundle takes this base name and a
        // locale. A German locale resolves to this class, and other locales fall back along the
        // standard suffix chain to the base bundle. Passing the suffixed name here would bypass
        // that lookup.
        return "com.qualara.java_client.ui.dialogs.base.utilities.res.UtilitiesResBundle";
    }


    /**
     * Returns the String contents (keys and values) for the NLS
     * @return contents
     */
     public Object[][] getContents() {
         // Returns the shared static array itself rather than a copy. Any caller that writes into
         // it changes the strings for every later lookup in this locale.
         return contents;
     }

     /**
      * Each row is a two-element pair of key and value. Keys match exactly, including case and any
      * spaces, and when a key appears in more than one row, the later row replaces the earlier one
      * in the map the bundle builds. Callers must read values with the matching type: getString on
      * an Integer or array value throws ClassCastException, so use getObject or getStringArray for
      * those. Integer.valueOf('B') stores the character code 66. Values containing {0} follow
      * MessageFormat syntax, where a doubled apostrophe prints as one, and values containing %s or
      * %1$s follow java.util.Formatter syntax.
      */
     private static final Object[][] contents  = new Object[][] {
     
      {"IDS_OMS_IDENTIFIERS_TITLE", "OMS-IDs" },

      { "IDS_DIALOG_DESCRIPTION", "In diesem Dialogfeld werden die OMS-IDs f\u00fcr Befehle und Ausgabetabellenuntertypen angezeigt, die f\u00fcr die Erstellung der OMS-Syntax verwendet werden." },
      
      { "IDS_OMS_IDENTIFIERS_OMSEND_SYNTAX_TITLE", "OMSEND" },

	  { "IDS_OMS_IDENTIFIERS_OMS_SYNTAX_TITLE", "OMS" },

	  { "IDS_COMMAND_IDENTIFIERS", "Befehls-IDs:" },

	  { "IDK_COMMAND_IDENTIFIERS_KEY",  Integer.valueOf( 'B' ) },

	  { "IDS_TABLE_SUBTYPE_IDENTIFIERS", "Tabellenuntertyp-ID:" },

	  { "IDK_TABLE_SUBTYPE_IDENTIFIERS_KEY", Integer.valueOf( 'T' ) },

	  { "IDS_TABLE_COLUMN1", "Syntax" },

	  { "IDS_TABLE_COLUMN2", "IDs" },

	  { "IDS_PASTE_COMMANDS", "Befehle einf\u00fcgen" },

	  { "IDK_PASTE_COMMANDS_KEY", Integer.valueOf( 'E' ) },

	  { "IDS_PASTE_SUBTYPES", "Untertypen einf\u00fcgen" },
	  
	  { "IDK_PASTE_SUBTYPES_KEY", Integer.valueOf( 'U' ) },

	  { "IDS_CLOSE", "Schlie\u00dfen" },

	  { "IDS_CANCEL_DESC", "Schlie\u00dft das Fenster" },
	  
	  { "IDS_CYCLE", "Zyklus:" },

	  { "IDS_YEARS", "Jahr:" },

	  { "IDS_QUARTERS", "Quartal:" },

	  { "IDS_MONTHS", "Monat:" },

	  { "IDS_DAYS", "Tag:" },

	  { "IDS_WEEKS", "Woche:" },

	  { "IDS_HOURS", "Stunde:" },

	  { "IDS_MINUTES", "Minute:" },

	  { "IDS_SECONDS", "Sekunde:" },

	  { "IDS_OBSERVATIONS", "Beobachtung:" },

	  { "IDS_UTILITIES_VARIABLES_TITLE","Variablen" },

	  { "IDS_UTILITIES_VARIABLES_SOURCE_LIST_LABEL", "" },

	  { "IDK_UTILITIES_VARIABLES_SOURCE_LIST_LABEL _KEY",  Integer.valueOf( '#' ) },

	  { "IDS_UTILITIES_VARIABLES_INFO_LABEL", "Variablenbeschreibung:" },

	  { "IDS_UTILITIES_VARIABLES_CLOSE_BUTTON", "Schlie\u00dfen" },

	  { "IDS_UTILITIES_VARIABLES_CLOSE_BUTTON_DESC", "Fenster schlie\u00dfen" },

	  { "IDS_UTILITIES_VARIABLES_GOTO_BUTTON", "Gehe zu" },

	  { "IDS_UTILITIES_VARIABLES_GOTO_BUTTON_DESC", "Markiert die ausgew\u00e4hlte Variable in der Datenansicht des SPSS Statistics-Dateneditors." },

	  { "IDK_UTILITIES_VARIABLES_GOTO_BUTTON_KEY",  Integer.valueOf( 'G' ) },

	  { "IDS_UTILITIES_VARIABLES_VARINFO_CONTEXT_MSG", "Informationen zu den Variablendefinitionen f\u00fcr die aktuell ausgew\u00e4hlte Variable. Mit der Option \"Variable definieren\" im Men\u00fc \"Daten\" k\u00f6nnen Sie aussagekr\u00e4ftige Variablen- und Wertbeschriftungen sowie Codes festlegen, die fehlende Daten darstellen." },

	  { "IDS_UTILITIES_VARIABLES_VISIBLE_COL", "Sichtbar" },
			  
	  { "IDS_UTILITIES_VARIABLES_VARIABLE_COL", "Variable" },

	  { "IDS_UTILITIES_VARIABLES_SOURCE_CONTEXT_MSG", "Zeigt die numerischen Variablen und die Zeichenfolgevariablen in der Datendatei an." },

      { "IDS_UTILITIES_VARIABLES_VARINFO_NONE", "Keine" },

	  // Start Data File Comments dialog strings
	  { "IDS_DATA_FILE_COMMENTS_TITLE", "Datendateikommentare" },

	  { "IDS_DATA_FILE_COMMENTS_DISPLAY", "Kommentare in Ausgabe anzeigen" }, 
	  { "IDK_DATA_FILE_COMMENTS_DISPLAY_KEY", Integer.valueOf( 'O' ) },

	  { "IDS_DATA_FILE_COMMENTS_LABEL",  "Kommentare" },
	  { "IDK_DATA_FILE_COMMENTS_LABEL_KEY", Integer.valueOf( 'K' ) },

	  { "IDS_DATA_FILE_COMMENTS_COL_NUM_LABEL", "Spaltennummer " },

	  { "ERR_DATA_FILE_COMMENTS_WARNING_MSG","Alle bestehenden Datendateikommentare werden gel\u00f6scht." },

	  // OMSLOG dialog strings
	  { "IDS_OMS_IDENTIFIERS_SYNTAX_TITLE", "OMSLOG" },

	  //OMS Dialog Strings
	  { "IDS_OMS_CONTROL_TITLE", "Ausgabeverwaltungssystem (OMS): Bedienfeld" },

	  { "IDS_OMS_OUTPUT_TYPES", "Ausgabetypen:" },

	  { "IDK_OMS_OUTPUT_TYPES_KEY", Integer.valueOf( 'S' ) },

	  { "IDS_OMS_REQUEST_LABEL_COLON", "Anforderungen:" },

	  { "IDK_OMS_REQUEST_LABEL_COLON_KEY", Integer.valueOf( 'U' ) },

	  { "IDS_OMS_TOOLTIP_LIST", new String[]{"", "Status", "ID", "Ausgabetypen",
        "Befehls-IDs", "Tabellenuntertypen", "Tabellenbeschriftung", "Ausgabeziel",
        "Ausgabeformat", "Tabellen-Pivots", "Anzeige im Viewer", "Nummerntabellen",
        "Bildeinschlussstatus", "Bildziel"} },

	  { "IDS_OMS_COMMAND_IDENTIFIERS", "Befehls-IDs:" },

	  { "IDK_OMS_COMMAND_IDENTIFIERS_KEY",  Integer.valueOf( 'B' ) },
      
	  { "IDS_OMS_TABLE_SUBTYPE", "Tabellenuntertypen f\u00fcr ausgew\u00e4hlte Befehle:" },

	  { "IDK_OMS_TABLE_SUBTYPE_KEY",  Integer.valueOf( 'T' ) },
      
	  { "IDS_OMS_ID", "ID:" },

	  { "IDK_OMS_ID_KEY",  Integer.valueOf( 'I' ) },

	  { "IDS_LABELS_BUTTON", "Beschriftungen..." },

	  { "IDK_LABELS_BUTTON_KEY",  Integer.valueOf( 'C' ) },

      { "IDS_OMS_LABEL_TITLE", "OMS: Beschriftungen" },

	  { "IDS_OMS_OUTPUT_DESTINATION", "Ausgabeziele:" },

	  { "IDS_OMS_NONE_RADIO", "Keine" },

	  { "IDS_OMS_FILE_RADIO", "Datei:" },

	  { "IDK_OMS_FILE_RADIO_KEY",  Integer.valueOf( 'D' ) },

	  { "IDS_OMS_OBJECT_NAME_RADIO", "Basierend auf Objektnamen" },

	  { "IDK_OMS_OBJECT_NAME_RADIO_KEY",  Integer.valueOf( 'J' ) },

	  { "IDS_OMS_DATASET_RADIO", "Neues Dataset:" },

	  { "IDK_OMS_DATASET_RADIO_KEY",  Integer.valueOf( 'U' ) },

	  { "IDS_OMS_FOLDER", "Ordner:" },

	  { "IDS_OMS_EXCLUDE_VIEWER_CHECK", "Aus Viewer ausschlie\u00dfen" },

	  { "IDK_OMS_EXCLUDE_VIEWER_CHECK_KEY",  Integer.valueOf( 'V' ) },

	  { "IDS_OMS_FOLDER_BROWSE_BUTTON", "Durchsuchen..." },

	  { "IDK_OMS_FOLDER_BROWSE_BUTTON_KEY",  Integer.valueOf( 'D' ) },
	  
	  { "IDS_OMS_FOLDER_FILTER",  "Nur Ordner anzeigen" },

	  { "IDS_OMS_FILE_BROWSE_BUTTON", "Durchsuchen..." },

	  { "IDK_OMS_FILE_BROWSE_BUTTON_KEY",  Integer.valueOf( 'U' ) },

      { "IDS_OMS_FILE_BROWSE_TITLE", "OMS: Nach Ausgabedatei suchen" },

	  { "IDS_OMS_FOLDER_BROWSE_TITLE", "OMS: Nach Ausgabeordner suchen" },

	  { "IDS_OMS_ADD_BUTTON", "Hinzuf\u00fcgen" },

	  { "IDK_OMS_ADD_BUTTON_KEY",  Integer.valueOf( 'Z' ) },

      { "IDS_OMS_SUMMARY_BUTTON", "\u00dcbersicht" },

	  { "IDK_OMS_SUMMARY_BUTTON_KEY",  Integer.valueOf( 'S' ) },

      { "IDS_OMS_COLUMN_IMAGE_PATH", "ImageColumn.png" },

	  { "IDS_OMS_BROWSE_FOLDER_APPROVE_BUTTON_TEXT", "Ausw\u00e4hlen" },
	  
	  { "IDK_OMS_BROWSE_FOLDER_APPROVE_BUTTON_KEY",  Integer.valueOf( 'L' ) },
	  
	  //* Control Table Strings

      { "IDS_OMS_TABLE_HEADER_STATUS", "Status" },

	  { "IDS_OMS_TABLE_HEADER_ID", "ID" },

	  { "IDS_OMS_TABLE_HEADER_TYPES", "Typen" },

	  { "IDS_OMS_TABLE_HEADER_COMMANDS", "Befehle" },

	  { "IDS_OMS_TABLE_HEADER_SUBTYPES", "Untertypen" },

	  { "IDS_OMS_TABLE_HEADER_LABELS", "Beschriftungen" },

	  { "IDS_OMS_TABLE_HEADER_DEST", "Ziel" },

	  { "IDS_OMS_TABLE_HEADER_FORMAT", "Format" },

	  { "IDS_OMS_TABLE_HEADER_COLUMN", "Spalten" },

      { "IDS_OMS_TABLE_HEADER_VIEWER", "Viewer" },

	  { "IDS_OMS_TABLE_HEADER_NUMBER", "Nummer" },

	  { "IDS_OMS_TABLE_HEADER_IMAGES", "Bilder" },

	  { "IDS_OMS_TABLE_HEADER_IMAGEDE", "Bildziele" },

	  // Accepted Identifiers list strings

      { "IDS_OMS_OUTPUT_CHART", "Diagramme" }, 

	  { "IDS_OMS_OUTPUT_LOG", "Protokolle" },

	  { "IDS_OMS_OUTPUT_TABLE", "Tabelle" },

	  { "IDS_OMS_OUTPUT_TEXT", "Texte" },

	  { "IDS_OMS_OUTPUT_HEADING", "\u00dcberschriften" },

	  { "IDS_OMS_OUTPUT_WARNING", "Warnungen" },

	  { "IDS_OMS_OUTPUT_TREE", "B\u00e4ume" },

	  { "IDS_OMS_OUTPUT_MODEL", "Modelle" },

	  { "IDS_OMS_OUTPUT_ALL", "ALLE" },

	  // New Request Strings

	  { "IDS_OMS_NEW_REQUEST", "Neue Anforderung" },

	  { "IDS_OMS_REQUEST_LABEL", "Um eine Anforderung hinzuzuf\u00fcgen, w\u00e4hlen Sie mindestens einen Eintrag aus den unten stehenden Listen sowie alle sonstigen gew\u00fcnschten Eigenschaften aus und klicken Sie auf \"Hinzuf\u00fcgen\". Unter \"Tabellenuntertypen\" werden nur Untertypen angezeigt, die f\u00fcr mindestens eine der ausgew\u00e4hlten Prozeduren verf\u00fcgbar sind." },

	  { "IDS_OMS_REQUEST_TIP", "Tipp: Mit Strg+A k\u00f6nnen Sie alle Eintr\u00e4ge einer Liste ausw\u00e4hlen." },

	  { "IDS_OMS_REQUEST_TIP_MAC", "Tipp: Mit Strg+A k\u00f6nnen Sie alle Eintr\u00e4ge einer Liste ausw\u00e4hlen." },

	  // Label Dialog Strings

	  { "IDS_OMS_LABELS_LABEL_COLON", "Beschriftung:" },

	  { "IDK_OMS_LABELS_LABEL_COLON_KEY", Integer.valueOf( 'B' ) },

	  { "IDS_OMS_LABELS_SELECTED_LABELS_COLON", "Ausgew\u00e4hlte Beschriftungen:" },

      { "IDK_OMS_LABELS_SELECTED_LABELS_COLON_KEY", Integer.valueOf( 'S' ) },

	  { "IDS_OMS_LABELS_NOTE", "Tipp: Sie k\u00f6nnen eine Beschriftung aus dem Viewer kopieren, indem Sie mit der rechten Maustaste auf eine Tabelle klicken und aus dem Kontextmen\u00fc den Befehl \"OMS-Beschriftung kopieren\" ausw\u00e4hlen." },

	  // Control Dialog Buttons

	  { "IDS_OMS_LOGGING_BUTTON", "Protokollierung" },

	  { "IDK_OMS_LOGGING_BUTTON_KEY",  Integer.valueOf( 'K' ) },

      { "IDS_OMS_DELETE_BUTTON", "L\u00f6schen" },

	  { "IDK_OMS_DELETE_BUTTON_KEY",  Integer.valueOf( 'L' ) },

	  { "IDS_OMS_END_ALL_BUTTON", "Alle beenden" },

	  { "IDK_OMS_END_ALL_BUTTON_KEY",  Integer.valueOf( 'N' ) },

      { "IDS_OMS_END_BUTTON", "Beenden" },

	  { "IDK_OMS_END_BUTTON_KEY",  Integer.valueOf( 'E' ) },

	  { "IDS_OMS_RESTORE_BUTTON", "Wiederherstellen" },

      { "IDS_OMS_OPTION_BUTTON", "Optionen..." },

	  { "IDK_OMS_OPTION_BUTTON_KEY",  Integer.valueOf( 'P' ) },

	  { "ERR_OMS_ID", "Die Anforderungs-ID wird bereits verwendet. W\u00e4hlen Sie eine andere ID aus." },

      { "IDS_ACTIVE", "aktiv" },

	  { "IDS_NEW", "neu" },

	  { "IDS_END", "ende" },
	  
      /* File Type Filters */

	  // XML
	  { "IDS_OMS_OXML_FILE_FILTER",  "Ausgabe-XML (*.xml)" },

	  { "IDS_OMS_OXML_FILE_EXTENSION",  ".xml" },

	  { "IDS_OMS_TAB_FILE_FILTER",  "Tabstoppgetrennter Text (*.txt)" },

	  //Ascii Tab Delimited
	  { "IDS_OMS_TAB_FILE_EXTENSION",  ".txt" },

	  // HTML
	  { "IDS_OMS_HTML_FILE_FILTER",  "HTML (*.html;*.htm)" },

	  { "IDS_OMS_HTML_FILE_EXTENSION",  ".html" },

	  { "IDS_OMS_HTML_SAVE_FILE_EXTENSION",  ".html" },

	  // Text
	  { "IDS_OMS_TEXT_FILE_FILTER",  "TEXT (*.txt;*.csv)" },

	  { "IDS_OMS_TEXT_FILE_EXTENSION",  ".txt" },

	  { "IDS_OMS_TEXT_SAVE_FILE_EXTENSION",  ".txt" },

	  // SAV
	  { "IDS_OMS_SAV_FILE_FILTER",  "SPSS Statistics (*.sav)" },

	  { "IDS_OMS_SAV_FILE_EXTENSION",  ".sav" },

	  // Any
	  { "IDS_OMS_ALL_FILES_FILTER",  "Alle Dateien (*.*)" },

	  { "IDS_OMS_ALL_FILES_EXTENSION",  "" },

	  { "IDS_OMS_XLS_FILES_FILTER",  "Excel 97-2004 (*.xls)" },

	  { "IDS_OMS_XLS_FILES_EXTENSION",  ".xls" },

	  { "IDS_OMS_XLSX_FILES_FILTER",  "Excel 2007 und h\u00f6her (*.xlsx)" },

	  { "IDS_OMS_XLSX_FILES_EXTENSION",  ".xlsx" },

	  { "IDS_OMS_XLSM_FILES_FILTER",  "Excel 2007 und h\u00f6her, makroaktiviert (*.xlsm)" },

	  { "IDS_OMS_XLSM_FILES_EXTENSION",  ".xlsm" },

      { "IDS_OMS_PDF_FILES_FILTER",  "PDF (*.pdf)" },

	  { "IDS_OMS_PDF_FILES_EXTENSION",  ".pdf" },

	  { "IDS_OMS_REPORTHTML_FILES_FILTER",  "SPSS Statistics Web Reports (*.htm)" },

	  { "IDS_OMS_REPORTHTML_FILES_EXTENSION",  ".htm" },

      { "IDS_OMS_DOC_FILES_FILTER",  "Word/RTF (*.doc)" },

	  { "IDS_OMS_DOC_FILES_EXTENSION",  ".doc" },

	  { "IDS_OMS_REPORTMHT_FILES_FILTER",  "Cognos Active Report (*.mht)" },

	  { "IDS_OMS_REPORTMHT_FILES_EXTENSION",  ".mht" },

	  { "IDS_OMS_SPW_FILES_FILTER",  "SPSS Collaboration and Deployment Services Report (*.spw)" },

	  { "IDS_OMS_SPW_FILES_EXTENSION",  ".spw" },

	  // Options Dialog Strings

      { "IDS_OMS_OPTIONS_TITLE", "OMS: Optionen" },

	  { "IDS_OMS_FORMAT_COMBO", "Format:" },

	  { "IDK_OMS_FORMAT_COMBO_KEY",  Integer.valueOf( 'F' ) },

	  { "IDS_OMS_FORMAT_OXML", "Ausgabe-XML" },

	  { "IDS_OMS_FORMAT_HTML", "HTML" },

	  { "IDS_OMS_FORMAT_SPSS", "SPSS Statistics-Datendatei" },

	  { "IDS_OMS_FORMAT_TXT", "Text" },

	  { "IDS_OMS_FORMAT_TAB", "Tabstoppgetrennter Text" },

	  { "IDS_OMS_FORMAT_SPV", "SPSS Statistics Viewer-Datei" },

	  { "IDS_OMS_FORMAT_XLSX", "Excel 2007 und h\u00f6her (*.xlsx)" },

	  { "IDS_OMS_FORMAT_XLSM", "Excel 2007 und h\u00f6her, makroaktiviert (*.xlsm)" },

	  { "IDS_OMS_FORMAT_XLS", "Excel 97-2004 (*.xls)" },

	  { "IDS_OMS_FORMAT_PDF", "PDF" },

	  { "IDS_OMS_FORMAT_REPORTHTML", "SPSS Statistics Web Report" },

	  { "IDS_OMS_FORMAT_REPORTMHT", "Cogno Active Report" },

	  { "IDS_OMS_FORMAT_SPW", "SPSS Collaboration and Deploym" },

	  { "IDS_OMS_FORMAT_DOC", "Word/RTF" },

      { "IDS_OMS_GRAPHICS_IMAGES_TITLE", "Grafikbilder" },

	  { "IDS_OMS_IMAGE_FORMAT", "Format:" },

	  { "IDK_OMS_IMAGE_FORMAT_KEY",  Integer.valueOf( 'O' ) },

      { "IDS_OMS_IMAGE_FORMAT_COMBO_ITEMS", new String[]{ "JPG", "PNG", "BMP" } },

	  { "IDS_OMS_INCLUDE_IMAGES_CHECK", "Bilder einschlie\u00dfen" },

	  { "IDK_OMS_INCLUDE_IMAGES_CHECK_KEY", Integer.valueOf( 'I' ) },

      { "IDS_OMS_INCLUDE_IMAGEMAPS_CHECK", "Bildmappen einf\u00fcgen" },

	  { "IDK_OMS_INCLUDE_IMAGEMAPS_CHECK_KEY", Integer.valueOf( 'M' ) },

      { "IDS_OMS_STATIC_TABLES_CHECK", "Statische Tabellen" },

	  { "IDK_OMS_STATIC_TABLES_CHECK_KEY", Integer.valueOf( 'C' ) },

      { "IDS_OMS_SIZE", "Gr\u00f6\u00dfe:" },

	  { "IDK_OMS_SIZE_KEY", Integer.valueOf( 'R' ) },

      { "IDS_OMS_TABLE_PIVOTS_TITLE", "Tabellen-Pivots" },

	  { "IDS_OMS_TABLE_NONE_RADIO", "Keine" },

	  { "IDK_OMS_TABLE_NONE_RADIO_KEY",  Integer.valueOf( 'N' ) },

      { "IDS_OMS_ALL_DIMENSION_RADIO", "Alle Dimensionen in einer einzelnen Zeile" },
	  
	  { "IDK_OMS_ALL_DIMENSION_RADIO_KEY",  Integer.valueOf( 'A' ) },

	  { "IDS_OMS_LIST_POSITION_RADIO", "Liste der Positionen" },

	  { "IDK_OMS_LIST_POSITION_RADIO_KEY",  Integer.valueOf( 'L' ) },

      { "IDS_OMS_LIST_DIMENSION_RADIO", "Liste der Dimensionsnamen" },

	  { "IDK_OMS_LIST_DIMENSION_RADIO_KEY",  Integer.valueOf( 'D' ) },

      { "IDS_OMS_LIST_POSITION", "Liste:" },

	  { "IDK_OMS_LIST_POSITION_KEY",  Integer.valueOf( 'S' ) },

      { "IDS_OMS_LIST_DIMENSION", "Liste:" },

	  { "IDK_OMS_LIST_DIMENSION_KEY",  Integer.valueOf( 'T' ) },

      { "IDS_OMS_PERCENT_LABEL", "%" },

      { "IDS_OMS_TABLE_NUBER_VARIABLE", "Tabellennummer und -variable:" },

	  { "IDK_OMS_TABLE_NUBER_VARIABLE_KEY",  Integer.valueOf( 'V' ) },

	  { "ERR_OMS_IMAGE_SIZE", "Der Wert f\u00fcr die Bildgr\u00f6\u00dfe muss zwischen 10 und 200 liegen." },

      { "ERR_OMS_TABLE_NUBER", "Unzul\u00e4ssiger Name der Tabellennummernvariablen" },

	  { "ERR_OMS_LIST_COLUMN", "Ung\u00fcltiges Format f\u00fcr Position.  Geben Sie eine durch Leerzeichen oder durch Kommas getrennte Liste von Rn-, Cn- und Ln-Formaten an." },

	  { "ERR_OMS_LABEL_PENDING", "Letzte Operation vom Typ 'Hinzuf\u00fcgen' bzw. '\u00c4ndern' wurde nicht abgeschlossen und wird verworfen. Klicken Sie auf 'Abbrechen', um zum Dialogfeld zur\u00fcckzukehren und die Operation abzuschlie\u00dfen." },

	  // Logging Dialog strings

      { "IDS_OMS_LOGGING_TITLE", "OMS: Protokolldatei" },

	  { "IDS_OMS_LOG_ACTIVITY_CHECK", "OMS-Aktivit\u00e4t protokollieren" },

	  { "IDK_OMS_LOG_ACTIVITY_CHECK_KEY",  Integer.valueOf( 'L' ) },

	  { "IDS_OMS_FILE", "Datei:" },

	  { "IDK_OMS_FILE_KEY",  Integer.valueOf( 'D' ) },

	  { "IDS_OMS_LOGGING_FILE_BROWSE_BUTTON", "Durchsuchen..." },
	  
	  { "IDK_OMS_LOGGING_FILE_BROWSE_BUTTON_KEY",  Integer.valueOf( 'U' ) }, 

      { "IDS_OMS_FORMAT_TITLE", "Format" },

	  { "IDS_OMS_LOGGING_XML_RADIO", "XML" },

	  { "IDK_OMS_LOGGING_XML_RADIO_KEY",  Integer.valueOf( 'X' ) },

      { "IDS_OMS_LOGGING_TEXT_RADIO", "Text" },

	  { "IDK_OMS_LOGGING_TEXT_RADIO_KEY",  Integer.valueOf( 'T' ) },

	  { "IDS_OMS_SAVE_FILE_TITLE", "OMS: Nach Protokolldateiausgabe suchen." },

	  { "ERR_OMS_DATASET", "Das Format f\u00fcr SPSS Statistics-Datendateien kann nur mit dem Ausgabetyp TABLES verwendet werden. \u00c4ndern Sie das Format oder nehmen Sie TABLES in die Ausgabetypen auf." },

	  { "ERR_OMS_COMBINATION", "Die Anforderung kann nicht hinzugef\u00fcgt werden, da die angegebene Kombination von Ausgabetypen und -formaten zu keiner Ausgabe f\u00fchren w\u00fcrde." },

	  // Summary Dialog Strings

      { "IDS_OMS_SUMMARY_OK", "OK" },

	  { "IDS_OMS_SUMMARY_CANCEL", "ABBRECHEN" },

	  { "IDS_OMS_SUMMARY_TITLE", "OMS-Bedienfeld: Zusammenfassung" },

	  { "IDS_OMS_SUMMARY_LABEL", "OMS-Anforderung: Zusammenfassung" },

	  { "IDS_OMS_ACTIVE_SUMMARY_LABEL", "Anzahl der derzeit aktiven Anforderungen: " },

	  { "IDS_OMS_END_SUMMARY_LABEL", "Anzahl der zu beendenden Anforderungen: " },

	  { "IDS_OMS_CREATE_SUMMARY_LABEL", "Anzahl der zu erstellenden Anforderungen: " },

	  { "IDS_OMS_LOGGING_SUMMARY_LABEL", "OMS-Protokollierung:" },

	  { "IDS_OMS_LOGGING_ENABLED", "aktiviert" },

	  { "IDS_OMS_LOGGING_DISABLED", "inaktiviert" },

      { "IDS_OMS_SUMMARY_NOTE_LABEL", "Tipp: OMS-Anforderungen k\u00f6nnen aktiv bleiben, bis Sie sie oder Ihre Sitzung beenden. Sie m\u00fcssen eine Anforderung beenden, damit daraus eine Dateiausgabe erstellt werden kann." },

	  // Scoring Wizard

	  {"IDS_SCORING_WIZARD_TITLE",  "Scoring-Assistent" },

	  {"ERR_SCORING_WIZARD_FINISH_WARNING",  "Sets aus den urspr\u00fcnglichen Daten werden auch in den umstrukturierten Daten verwendet. \u00d6ffnen Sie das Dialogfeld \"Sets verwenden\", um die verwendeten Sets anzupassen." },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_UNKNOWN",  "Unbekannt" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_MLR",  "Multinomiale logistische Regression" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_CLR",  "Bedingte logistische Regression" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_LR",  "Lineare Regression" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_BLR",  "Bin\u00e4re logistische Regression" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_GLR",  "Allgemeines lineares Modell" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_GZLR",  "Verallgemeinertes lineares Regressionsmodell" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_OR",  "Ordinal-multinomiale Regression" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_DA",  "Diskriminanzanalyse" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_CLUSTER_TWOSTEP",  "Two-Step-Clusteranalyse" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_CLUSTER_KMEANS",  "K-Means-Cluster" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_CLUSTER_KOHONEN",  "Kohonen" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_ASSOCIATION",  "Assoziationsgittermodell" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_ASSOCIATIONRULE",  "Assoziationsregelmodell" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_SEQUENTIAL",  "Sequenzielles Modell" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_TREE_PMML",  "Baum" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_TREE_RULESET",  "Baum \u2013 Regelset" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_TREE_BOOSTED",  "Verst\u00e4rkter Baum (C5.0)" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_NNETWORK_MLP",  "Neuronales Netz MLP" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_NNETWORK_RBF",  "Neuronales Netz RBF" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_NNETWORK_SOM",  "Neuronales Netz SOM" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_NAIVE_BAYES",  "Naive Bayes" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_ANOMALYDETECTION",  "Anomalieerkennung" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_RULESET",  "Regelset" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_RULESET_DL",  "Regelsetmodell exportiert aus Entscheidungsliste" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_SELF_LEARNING",  "Selbstlernmodell" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_COXREG",  "Cox-Regression" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_CSCOXREG",  "Cox-Regressionsmodell f\u00fcr komplexe Stichproben (CS)" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_SVM_CSVC",  "Support Vector Machine-Modell \u2013 C-SVC" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_BAYESNET",  "Bayes-Netzmodell" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_SVM_EPSILONSVR",  "Support Vector Machine-Modell \u2013 Epsilon-SVR" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_KNN_CLS",  "N\u00e4chste-Nachbarn-Modell \u2013 Klassifikation" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_KNN_REG",  "N\u00e4chste-Nachbarn-Modell \u2013 Regression" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_KNN_MULRES",  "N\u00e4chste-Nachbarn-Modell \u2013  Mehrfachantworten" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_KNN_NORESP",  "N\u00e4chste-Nachbarn-Modell \u2013 Keine Antwort" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_MINING_CLS",  "Mining-Modell \u2013 Klassifikation" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_MINING_REG",  "Mining-Modell \u2013 Regression" },

	  {"IDS_SCORING_WIZARD_MODEL_TYPE_EXTENDED",  "Erweitert" },


	  {"IDS_SCORING_WIZARD_ROLE_PREDICTOR",  "Pr\u00e4diktor" },

	  {"IDS_SCORING_WIZARD_ROLE_RECORD_ID",  "Datensatz-ID" },

	  {"IDS_SCORING_WIZARD_ROLE_SPLIT",  "Aufteilen" },

	  {"IDS_SCORING_WIZARD_ROLE_UNSUPPORTED",  "In SPSS nicht unterst\u00fctzt" },


	  {"IDS_SCORING_WIZARD_SCORING_TYPE_DATE",  "Datum" },

	  {"IDS_SCORING_WIZARD_SCORING_TYPE_NUMERIC",  "Numerisch" },

	  {"IDS_SCORING_WIZARD_SCORING_TYPE_STRING",  "Zeichenfolge" },

	  {"IDS_SCORING_WIZARD_SCORING_TYPE_TIME",  "Zeit" },

	  {"IDS_SCORING_WIZARD_SCORING_TYPE_TIMESTAMP",  "Zeitmarke" },

	  {"IDS_SCORING_WIZARD_SCORING_TYPE_UNKNOWN",  "Unbekannt" },


	  {"IDS_SCORING_WIZARD_MEASURMENT_TYPE_FLAG",  "Kennzeichnen" },

	  {"IDS_SCORING_WIZARD_MEASURMENT_TYPE_CONTINUOUS",  "Kontinuierlich" },

	  {"IDS_SCORING_WIZARD_MEASURMENT_TYPE_NOMINAL",  "Nominal" },

	  {"IDS_SCORING_WIZARD_MEASURMENT_TYPE_ORDINAL",  "Ordinal" },

	  {"IDS_SCORING_WIZARD_MEASURMENT_TYPE_TYPELESS",  "Typlos" },

	  {"IDS_SCORING_WIZARD_MEASURMENT_TYPE_UNKNOWN",  "unbekannt" },

	  //Page 1 within the scoring wizard

	  {"IDS_SCORING_WIZARD_P1_SELECT_MODEL_LIST_LABEL",  "Scoring-Modell ausw\u00e4hlen:" },

	  {"IDK_SCORING_WIZARD_P1_SELECT_MODEL_LIST_LABEL_KEY",  Integer.valueOf( 'S' ) },

	  {"IDS_SCORING_WIZARD_P1_MODEL_DETAILS_LIST_LABEL",  "Modelldetails:" },

	  {"IDK_SCORING_WIZARD_P1_MODEL_DETAILS_LIST_LABEL_KEY",  Integer.valueOf( 'M' ) },

	  {"IDS_SCORING_WIZARD_P1_BROWSE_BUTTON",  "Durchsuchen..." },

	  {"IDK_SCORING_WIZARD_P1_BROWSE_BUTTON_KEY",  Integer.valueOf( 'R' ) },

	  {"IDS_SCORING_WIZARD_P1_CHANGE_DIRECTORY_TITLE",  "Nach Scoring-Modell suchen" },

	  {"IDS_SCORING_WIZARD_P1_CHANGE_DIRECTORY_FILTER",  "Scoring-Modelle (*.xml, *.zip)" },

	  {"IDS_SCORING_WIZARD_P1_CHANGE_DIRECTORY_APPROVE_BUTTON_TEXT",  "Ausw\u00e4hlen" },

	  {"IDK_SCORING_WIZARD_P1_CHANGE_DIRECTORY_APPROVE_BUTTON_TEXT_KEY",  Integer.valueOf( 'L' ) },

	  {"IDS_SCORING_WIZARD_P1_READ_ONLY_EDIT_STRING",  "Schreibgesch\u00fctzte Bearbeitung" },


	  //Page 2 within the scoring wizard
	  {"IDS_SCORING_WIZARD_P2_TABLE_LABEL",  "Modellfelder mit Dataset abgleichen:" },

	  {"IDK_SCORING_WIZARD_P2_TABLE_LABEL_KEY",  Integer.valueOf( 'M' ) },

	  {"IDS_SCORING_WIZARD_P2_MODEL_NAME_LABEL",  "Modellname: {0}" },

	  {"IDS_SCORING_WIZARD_P2_MODEL_TYPE_LABEL",  "Modelltyp: {0}" },

	  {"IDS_SCORING_WIZARD_P2_TABLE_COL1_LABEL",  "Datasetfelder" },

	  {"IDS_SCORING_WIZARD_P2_TABLE_COL2_LABEL",  "Modellfelder" },

	  {"IDS_SCORING_WIZARD_P2_TABLE_COL3_LABEL",  "Rolle" },

	  {"IDS_SCORING_WIZARD_P2_TABLE_COL4_LABEL",  "Ma\u00df" },

	  {"IDS_SCORING_WIZARD_P2_TABLE_COL5_LABEL",  "Typ" },

	  {"IDS_SCORING_WIZARD_P2_MISSING_VALUES_RADIO_GROUP_LABEL",  "Fehlende Werte" },

	  {"IDS_SCORING_WIZARD_P2_USE_VALUE_SUBSTITUTION_RADIO",  "Werte ersetzen" },

	  {"IDK_SCORING_WIZARD_P2_USE_VALUE_SUBSTITUTION_RADIO_KEY",  Integer.valueOf( 'W' ) },

	  {"IDS_SCORING_WIZARD_P2_USE_SYSTEM_MISSING_RADIO",  "Systemdefiniert fehlende Werte verwenden" },

	  {"IDK_SCORING_WIZARD_P2_USE_SYSTEM_MISSING_RADIO_KEY",  Integer.valueOf( 'S' ) },

	  {"IDS_VAR_FIELD_TYPE_MISMATCH",  "Abgeglichene Datasetfelder und Modellfelder m\u00fcssen denselben Typ aufweisen." },

	  {"IDS_VARIABLE_ALREADY_ASSIGNED",  "Das Feld {0} ist bereits {1} zugewiesen.\nM\u00f6chten Sie den Treffer in dieses Feld verschieben?" },

	  {"IDS_NOT_A_VALID_MODEL",  "Das Modell ist nicht g\u00fcltig oder wird von SPSS Statistics nicht unterst\u00fctzt." },

	  {"IDS_MODEL_MISSING_REQUIRED_INFO",  "Dem Modell fehlen erforderliche Informationen." },

	  {"IDS_MODEL_DETAILS",  "Modellmethode: {0}\n\nEnsemble-Methode: {1}\n\nAnwendung: {2}\n\nZiel: {3}\n\nAufteilung: {4}\n\nPr\u00e4diktor: {5}\n\n" },

	  // Page 3 within Scoring Wizard

	  {"IDS_SCORING_WIZARD_P3_TABLE_SAVE_COL",  "Funktion" },

	  {"IDS_SCORING_WIZARD_P3_TABLE_VALUE_COL",  "Wert" },

	  {"IDS_SCORING_WIZARD_P3_TABLE_NAME_COL",  "Feldnamen" },

	  {"IDS_SCORING_WIZARD_P3_HEAD",  "Scoring-Funktionen ausw\u00e4hlen:" },

	  {"IDK_SCORING_WIZARD_P3_HEAD_KEY",  Integer.valueOf( 'S' ) },

	  {"IDS_SCORING_WIZARD_P3_SUBHEAD",  "Jede ausgew\u00e4hlte Funktion erstellt ein neues Feld im Dataset." },

	  {"IDS_SCORING_WIZARD_P3_VARIABLE_NAME_INVALID",  "Bei den Namen muss es sich um g\u00fcltige Variablennamen handeln." },

	  {"IDS_SCORING_WIZARD_P3_FIELD_NAME_INVALID",  "Es wurden doppelte Feldnamen definiert. Erstellen Sie einen eindeutigen Namen." },

	  {"IDS_SCORING_WIZARD_P3_DUPLICATE_VARIABLE_NAMES",  "Die folgenden Felder sind bereits im Dataset vorhanden:\n\n{0}\n\nM\u00f6chten Sie die Felder mit den neuen Werten der Scoring-Funktion \u00fcberschreiben?" },

	  {"IDS_SCORING_WIZARD_ROLE_SCORE_PRED_PROBABLITY",  "Wahrscheinlichkeit der vorhergesagten Kategorie" },

	  {"IDS_SCORING_WIZARD_ROLE_SCORE_SEL_PROBABLITY",  "Wahrscheinlichkeit der ausgew\u00e4hlten Kategorie" },

	  {"IDS_SCORING_WIZARD_ROLE_SCORE_PREDICTED_VALUE",  "Vorhergesagter Wert" },

	  {"IDS_SCORING_WIZARD_ROLE_SCORE_CONFIDENCE",  "Konfidenz" },

	  {"IDS_SCORING_WIZARD_ROLE_SCORE_CUM_HAZARD",  "Kumulative Hazardrate" },

	  {"IDS_SCORING_WIZARD_ROLE_SCORE_NODE_NUMBER",  "Knotennummer" },
	  
	  { "IDS_SCORING_WIZARD_ROLE_SCORE_STD_ERROR", "Standardfehler" },
	  
	  {"IDS_SCORING_WIZARD_ROLE_SCORE_DISTANCE_NN",  "Abstand zum n\u00e4chsten Nachbarn." },

	  {"IDS_SCORING_WIZARD_ROLE_SCORE_DISTANCE_KNN",  "Abstand zum k-n\u00e4chsten Nachbarn" },

	  {"IDS_SCORING_WIZARD_ROLE_SCORE_NEAREST_KNEIGHBOR",  "k-n\u00e4chster Nachbar" },

	  {"IDS_SCORING_WIZARD_ROLE_SCORE_NEAREST_NEIGHBOR",  "N\u00e4chstgelegener Nachbar" },

	  {"IDS_SCORING_WIZARD_ROLE_SCORE_NOISE_RESIDUALS",  "Restrauschen" },

	  {"IDS_SCORING_WIZARD_ROLE_SCORE_UPPER_CONFIDENCE_LIMITS",  "Obere Konfidenzgrenzen" },

	  {"IDS_SCORING_WIZARD_ROLE_SCORE_LOWER_CONFIDENCE_LIMITS",  "Untere Konfidenzgrenzen" },

	  // Page 4
	  {"IDS_SCORING_WIZARD_P4_FINISH_RADIO_LABEL",  "Fertigstellen" },

	  {"IDS_SCORING_WIZARD_P4_FINISH_RADIO_LABEL_MAC",  "Fertig" },

	  {"IDS_SCORING_WIZARD_P4_SCORE_RADIO",  "Scoring f\u00fcr aktives Dataset durchf\u00fchren" },

	  {"IDK_SCORING_WIZARD_P4_SCORE_RADIO_KEY",  Integer.valueOf( 'S' ) },

	  {"IDS_SCORING_WIZARD_P4_PASTE_RADIO",  "Syntax in Syntaxeditor einf\u00fcgen" },

	  {"IDK_SCORING_WIZARD_P4_PASTE_RADIO_KEY",  Integer.valueOf( 'Y' ) },

	  //Merge XML String

	  {"IDS_MERGE_XML_FILE_CHOOSE_TITLE",  "XML-Datei ausw\u00e4hlen" },

	  {"IDS_MERGE_XML_FILE_FILTER",  "XML-Datei (*.xml)" },

	  {"IDS_MERGE_XML_FILE_EXTENSION",  "xml" },

	  {"IDS_MERGE_XML_OR_ZIP_FILE_CHOOSE_TITLE",  "XML- oder ZIP-Datei ausw\u00e4hlen" },

	  {"IDS_MERGE_XML_OR_ZIP_FILE_FILTER",  "XML- oder ZIP-Datei (*.xml, *.zip)" },

	  {"IDS_MERGE_XML_OR_ZIP_FILE_EXTENSION",  "xml:zip" },

	  {"IDS_MERGE_XML_FILE_SAVE_TITLE",  "Zusammengef\u00fchrte XML-Datei speichern" },

	  {"ERR_MERGE_XML_INVALID_FILE_PATH",  "Ung\u00fcltiger Dateispeicherort" },

	  {"ERR_MERGE_XML_INVALID_SAVE_FILE_PATH",  "Speichern im angegebenen Ordner nicht m\u00f6glich. W\u00e4hlen Sie einen anderen Speicherort aus." },

	  {"ERR_MERGE_XML_ZIP_FILE_IS_NOT_SUPPORTED",  "Die ausgew\u00e4hlte ZIP-Datei wird nicht unterst\u00fctzt." },

	  {"ERR_MERGE_XML_INVALID_FILE_SPECIFICATION",  "Ung\u00fcltige Dateispezifikation." },

	  {"ERR_MERGE_XML_XML_OR_ZIP_FILE_NOT_FOUND_MESSAGE",  "XML- bzw. ZIP-Datei nicht gefunden:\n%s\n" },

	  {"IDS_MERGE_XML_TITLE",  "XML zusammenf\u00fchren" }, 

	  {"IDS_MERGE_MESSAGE_LABEL",  "Modell-XML-Datei und Transformations-XML-Datei zu einer einzigen XML-Datei zusammenf\u00fchren." },

	  {"IDS_MERGE_XML_IMPUT_XML_GROUPBOX_LABEL",  "XML-Eingabedateien" },

	  {"IDS_MERGE_XML_MODEL_LABEL",  "XML- oder ZIP-Modelldatei" },

	  {"IDK_MERGE_XML_MODEL_LABEL_KEY",  Integer.valueOf( 'M' ) },

	  {"IDS_MERGE_XML_MODEL_BROWSE_BUTTON",  "Durchsuchen" },

	  {"IDK_MERGE_XML_MODEL_BROWSE_BUTTON_KEY",  Integer.valueOf( 'D' ) },

	  {"IDS_MERGE_XML_TRANSFORMATION_LABEL",  "XML-Transformationsdatei:" },

	  {"IDK_MERGE_XML_TRANSFORMATION_LABEL_KEY",  Integer.valueOf( 'T' ) },

	  {"IDS_MERGE_XML_TRANSFORMATION_BROWSE_BUTTON",  "Durchsuchen" },

	  {"IDK_MERGE_XML_TRANSFORMATION_BROWSE_BUTTON_KEY",  Integer.valueOf( 'U' ) },

	  {"IDS_MERGE_XML_SAVED_MERGE_LABEL",  "Gespeicherte zusammengef\u00fchrte XML-Datei:" },

	  {"IDK_MERGE_XML_SAVED_MERGE_LABEL_KEY",  Integer.valueOf( 'S' ) },

	  {"IDS_MERGE_XML_SAVED_BROWSE_BUTTON",  "Durchsuchen" },

	  {"IDK_MERGE_XML_SAVED_BROWSE_BUTTON_KEY",  Integer.valueOf( 'R' ) },

	  //Define Sets
	  {"IDS_DEFINE_SETS_TITLE",  "Variablensets definieren" },

	  {"IDS_DEFINE_SETS_SRCLIST_LABEL",  "" },
	  {"IDK_DEFINE_SETS_SRCLIST_LABEL_KEY",  Integer.valueOf( '#' ) },

	  {"IDS_DEFINE_SETS_VARIABLES_SET",  "Variablen im Set:" },

	  {"IDK_DEFINE_SETS_VARIABLES_SET_KEY",  Integer.valueOf( 'V' ) },

	  {"IDS_DEFINE_SETS_VARIABLE_SET_IDENTIFIER",  "VariableSetIdentifier" },
	  {"ERR_DEFINE_SETS_ERR_MESSAGE_PENDING_OPERATIONS_WILL_BE_LOST",  "Letzte Operation vom Typ 'Hinzuf\u00fcgen' bzw. '\u00c4ndern' wurde nicht abgeschlossen und wird verworfen. Klicken Sie auf 'Abbrechen', um zum Dialogfeld zur\u00fcckzukehren und die Operation abzuschlie\u00dfen." },
	  
	  {"IDS_CLOSE",  "Schlie\u00dfen" },

	  {"IDK_CLOSE_KEY",  Integer.valueOf( '#' ) },

	  {"IDS_CLOSE_DESC",  "Fenster schlie\u00dfen" },

	  //Use Variable Dialog
	  {"IDS_USE_VAR_SETS_TITLE",  "Variablensets verwenden" },

	  {"IDS_USE_VAR_SETS_SELECT_VAR_LABEL",  "Anzuwendende Variablensets ausw\u00e4hlen" },

	  {"IDK_USE_VAR_SETS_SELECT_VAR_LABEL_KEY",  Integer.valueOf( 'S' ) },

	  {"IDS_USE_VAR_SETS_CHECK_ALL_BUTTON",  "Alle aktivieren" },

	  {"IDK_USE_VAR_SETS_CHECK_ALL_BUTTON_KEY",  Integer.valueOf( 'A' ) },

	  {"IDS_USE_VAR_SETS_CHECK_ALL_BUTTON_DESC",  "W\u00e4hlt alle Kontrollk\u00e4stchen in der Liste aus" },

	  {"IDS_USE_VAR_SETS_UNCHECK_ALL_BUTTON",  "Alle inaktivieren" },

	  {"IDK_USE_VAR_SETS_UNCHECK_ALL_BUTTON_KEY",  Integer.valueOf( 'N' ) },

	  {"IDS_USE_VAR_SETS_UNCHECK_ALL_BUTTON_DESC",  "W\u00e4hlt alle Kontrollk\u00e4stchen in der Liste ab" },

	  {"IDS_USE_VAR_SETS_MULTILINE_LABEL",  "Nur die Variablen in den ausgew\u00e4hlten Sets werden im Dateneditor und in den Dialogfeldern angezeigt." },

	  {"IDS_USE_VAR_SETS_OK_BUTTON",  "OK" },

	  {"IDS_USE_VAR_SETS_OK_BUTTON_DESC",  "Auswahl Speichern und Fenster schlie\u00dfen" },

	  {"IDS_USE_VAR_SETS_CANCEL_BUTTON",  "Abbrechen" },

	  {"IDS_USE_VAR_SETS_CANCEL_BUTTON_DESC",  "Abbrechen und Fenster schlie\u00dfen" },

	  // Create Extension Bundle dialog related strings

	  {"IDS_EXTENSION_BUNDLE_TITLE",  "Erweiterungsbundle erstellen" },

	  {"IDS_EXTENSION_BUNDLE_EDIT_TITLE",  "Erweiterungsbundle bearbeiten" },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TITLE",  "Optional" },

	  {"IDS_EXTENSION_BUNDLE_RUN",  "Job ausf\u00fchren" },

	  {"IDK_EXTENSION_BUNDLE_RUN_KEY",  Integer.valueOf( 'J' ) },

	  {"IDS_SAVE",  "Speichern" },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TITLE",  "Erforderlich" },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_INFO_TEXT",  "Erweiterungsbundle erleichtern die Weitergabe benutzerdefinierter Komponenten an andere Benutzer. \u00dcber dieses Dialogfeld k\u00f6nnen Sie den Namen und den Inhalt Ihres Bundles angeben. Die Werte auf dieser Registerkarte sind erforderlich." },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_NAME",  "Name:" },

	  {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_KEY",  Integer.valueOf( 'N' ) },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FILES",  "Dateien:" },

	  {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_FILES_KEY",  Integer.valueOf( 'D' ) },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_ADD",  "Hinzuf\u00fcgen..." },

	  {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_ADD_KEY",  Integer.valueOf( 'H' ) },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE",  "Entfernen" },

	  {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE_KEY",  Integer.valueOf( 'N' ) },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY",  "Zusammenfassung:" },

	  {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY_KEY",  Integer.valueOf( 'S' ) },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION",  "Beschreibung:" },

	  {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION_KEY",  Integer.valueOf( 'C' ) },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR",  "Autor:" },

	  {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR_KEY",  Integer.valueOf( 'U' ) },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION",  "Version:" },

	  {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_KEY",  Integer.valueOf( 'V' ) },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION",  "Mindestversion von SPSS Statistics:" },

	  {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION_KEY",  Integer.valueOf( 'P' ) },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE",  "Zieldatei f\u00fcr Erweiterungsbundle" },

	  {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE_KEY",  Integer.valueOf( 'Z' ) },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE",  "Durchsuchen..." },

	  {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE_KEY",  Integer.valueOf( 'R' ) },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES",  "Kategorien:" },

	  {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES_KEY",  Integer.valueOf( 'K' ) },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_NUMBERS",  "18,19,20,21,22,23" },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_FILTER",  "Alle Dateien (*.*)" },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_EXTENSION",  "" },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_TITLE",  "Datei ausw\u00e4hlen" },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_FILTER",  "Erweiterungsbundledateien (*.spe)" },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_EXTENSION",  ".spe" },

	  {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_TITLE",  "Erweiterungsbundle speichern" },

	  {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_THREE_WORDS_LIMIT",  "Der Name ist auf drei W\u00f6rter bestehend aus Zeichen im 7-Bit-ASCII-Code beschr\u00e4nkt." },

	  {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_SPD_FILE_DUPLICATION",  "Ein Bundle darf nur eine Datei (.spd) mit benutzerdefinierten Dialogfeldspezifikationen enthalten." },

	  {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_DUPLICATION",  "Die angegebene Datei wurde dem Bundle bereits hinzugef\u00fcgt." },

	  {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_FILES",  "Ein Bundle muss eine Datei (.spd) mit benutzerdefinierten Dialogfeldspezifikationen, \neine Datei mit XML-Spezifikationen f\u00fcr einen Erweiterungsbefehl oder beides enthalten." },

	  {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_SUB_FILES",  "Ein Bundle, das eine Datei mit XML-Spezifikationen enth\u00e4lt, muss au\u00dferdem \nmindestens eine Datei vom Typ .py, .pyc, .pyp, .class, .jar oder .R enthalten." },

	  {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION",  "Die Version muss in der Form x, x.x oder x.x.x angegeben sein." },

	  {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_NOT_FOUND_MSG",  "Datei nicht gefunden." },

	  {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ACCESS_DENIED",  "Zugriff verweigert." },

	  {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ENTER_FILE",  "Ung\u00fcltiges Zielverzeichnis." },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TITLE",  "Optional" },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_INFORMATIONAL_FIELDS",  "Informationsfelder" },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE",  "Releasedatum:" },

	  {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE_KEY",  Integer.valueOf( 'D' ) },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS",  "Verkn\u00fcpfungen:" },

	  {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS_KEY",  Integer.valueOf( 'V' ) },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CATEGORIES",  "Kategorien:" },

	  {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_CATEGORIES_KEY",  Integer.valueOf( 'K' ) },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES",  "Abh\u00e4ngigkeiten" },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX",  "Integration Plug-In for Python erforderlich" },

	  {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX_KEY",  Integer.valueOf( 'P' ) },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX",  "Integration Plug-In for R erforderlich" },

	  {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX_KEY",  Integer.valueOf( 'U' ) },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST",  "Erforderliche R-Pakete:" },

	  {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST_KEY",  Integer.valueOf( 'R' ) },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST",  "Erforderliche Python-Module:" },

	  {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST_KEY",  Integer.valueOf( 'M' ) },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER",  "Ordner f\u00fcr \u00dcbersetzungskataloge:" },

	  {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER_KEY",  Integer.valueOf( 'F' ) },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE",  "Durchsuchen..." },

	  {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE_KEY",  Integer.valueOf( 'H' ) },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_FILTER",  "Nur Ordner anzeigen" },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_EXTENSION",  "" },

	  {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_TITLE",  "Nach Ordner f\u00fcr \u00dcbersetzungskataloge suchen" },

	  // View Installed extension bundles strings

	  { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_TITLE", "Installierte Erweiterungsbundles" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT1",  "Die folgenden Erweiterungsbundles sind installiert:" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT2",  "Benutzerdefinierte Dialogfelder und Erweiterungsbefehle, die nicht als Teil eines Erweiterungsbundles installiert wurden, werden nicht angezeigt." },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT3",  "In der SPSS Community in IBM developerWorks k\u00f6nnen Sie kostenlos zus\u00e4tzliche oder aktualisierte Erweiterungsbundle herunterladen. Die Community kann \u00fcber 'Hilfe>SPSS Community' oder direkt \u00fcber 'www.ibm.com/developerworks/spssdevcentral' aufgerufen werden." },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG2_TITLE",  "Erweiterungsbundledetails" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME",  "Name" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_SUMMARY",  "\u00dcbersicht" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_RESTART_REQ",  "(Zur Anzeige SPSS Statistics neu starten)" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS",  "Details" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS",  "Komponenten" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG",  "Benutzerdefiniertes Dialogfeld:" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS",  "Erweiterungsbefehl(e):" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC",  "Men\u00fcposition" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ",  "Python-Plug-in erforderlich:" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ",  "R-Plug-in erforderlich:" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS",  "Python-Module:" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS",  "R-Pakete:" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME",  "Readme anzeigen..." },

	  {"IDK_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME_KEY",  Integer.valueOf( 'R' ) },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES",  "Ja" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO",  "Nein" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG3_TITLE",  ": Readme" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_README",  "Readme-Informationen" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE",  "Nutzungsbedingungen anzeigen..." },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_INTRODUCTION",  "Die folgenden Nutzungsbedingungen gelten f\u00fcr dieses Erweiterungsbundle:" },

	  {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_CLOSE_BUTTON",  "Schlie\u00dfen" },

	  //Edit Installed Extension Bundle Strings

	  {"IDS_EDIT_INSTALLED_EXTENSION_BUNDLES_DIALOG_TITLE",  "Erweiterungsbundles bearbeiten" },

	  //Download and install extension bundles

	  {"IDS_INSTALL_EXTENSION_BUNDLE_CANNOT_CONNECT_TO_SPSS_COMMUNITY",  "Es wurde keine Internetverbindung gefunden. Nur Features, die keine\nInternetverbindung erfordern, werden angezeigt." },

	  {"IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DLG_TITLE",  "Erweiterungsbundles herunterladen" },

	  {"IDS_DOWNLOAD_EXTENSION_DLG_INTRODUCTION",  "\u00dcber SPSS Community in IBM developerWorks verf\u00fcgbare Erweiterungsbundles" },

	  {"IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_INTRODUCTION",  "Bevor Sie die ausgew\u00e4hlten Erweiterungsbundles herunterladen, m\u00fcssen Sie die folgenden Nutzungsbedingungen von IBM developerWorks lesen und akzeptieren:" },

	  {"IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION",  "Die oben genannten Nutzungsbedingungen gelten streng f\u00fcr die Verwendung der Erweiterungsbundles, die Sie von SPSS Community in IBM developerWorks heruntergeladen haben." },

	  {"IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_INFOLABEL_FILTER",  "Nach Suchbegriffen filtern:" },

	  {"IDK_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_INFOLABEL_FILTER_KEY",  Integer.valueOf( 'S' ) },

	  {"IDS_EXTENSION_BUNDLE_LIST_FILTER_BUTTON",  "Filter" },

	  {"IDK_EXTENSION_BUNDLE_LIST_FILTER_BUTTON_KEY",  Integer.valueOf( 'F' ) },

	  {"IDS_EXTENSION_BUNDLE_LIST_SELECT_ALL_BUTTON",  "Alle Aktualisierungen ausw\u00e4hlen" },

	  {"IDK_EXTENSION_BUNDLE_LIST_SELECT_ALL_BUTTON_KEY",  Integer.valueOf( 'U' ) },
	  
	  {"IDS_EXTENSION_BUNDLE_LIST_CLEAR_ALL_BUTTON",  "Alles l\u00f6schen" },

	  {"IDK_EXTENSION_BUNDLE_LIST_CLEAR_ALL_BUTTON_KEY",  Integer.valueOf( 'C' ) },

	  {"IDS_EXTENSION_BUNDELS_DLG_TABLE_NAME",  "Name" },

	  {"IDS_EXTENSION_BUNDELS_DLG_TABLE_NAME_SUMMARY",  "\u00dcbersicht" },

	  {"IDS_EXTENSION_BUNDELS_DLG_TABLE_LATEST_VERSION",  "Aktuellste Version" },

	  {"IDS_EXTENSION_BUNDELS_DLG_TABLE_INSTALLED_VERSION",  "Installierte Version" },

	  {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES",  "Voraussetzungen" },

	  {"IDS_EXTENSION_BUNDELS_DLG_TABLE_NAME_SELECT",  "Ausw\u00e4hlen" },

	  {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES",  "Ja" },

	  {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO",  "Nein" },

	  {"IDS_EXTENSION_BUNDLE_NON_IBM_COMMENS",  "*Erweiterung, die nicht von IBM entwickelt wurde" },

	  {"IDS_EXTENSION_BUNDLE_DOWNLOAD_AND_INSTALL",  "Ausgew\u00e4hlte Erweiterungsbundles herunterladen und installieren" },

	  {"IDK_EXTENSION_BUNDLE_DOWNLOAD_AND_INSTALL_KEY",  Integer.valueOf( 'I' ) },

	  {"IDS_EXTENSION_BUNDLE_DOWNLOAD_ONLY",  "Ausgew\u00e4hlte Erweiterungsbundles herunterladen, aber nicht installieren" },

	  {"IDK_EXTENSION_BUNDLE_DOWNLOAD_ONLY_KEY",  Integer.valueOf( 'N' ) },

	  {"IDS_EXTENSION_BUNDLE_DOWNLOAD_FOLDER",  "Zielordner:" },

	  {"IDK_EXTENSION_BUNDLE_DOWNLOAD_FOLDER_KEY",  Integer.valueOf( 'Z' ) },

	  {"IDS_EXTENSION_BUNDLE_DOWNLOAD_FOLDER_BROWSER",  "Durchsuchen" },

	  {"IDK_EXTENSION_BUNDLE_DOWNLOAD_FOLDER_BROWSER_KEY",  Integer.valueOf( 'D' ) },

	  {"IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE",  "Erweiterungsbundleanforderungen" },

	  {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION",  "Ihr System erf\u00fcllt nicht die Anforderungen zum Ausf\u00fchren der Erweiterung {0}." },

	  {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED",  "Erforderlich" },

	  {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed",  "Installiert" },

	  {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_SPSS_VERSION",  "SPSS Statistics Version" },

	  {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED",  "Integration Plug-in for Python" },

	  {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED",  "Integration Plug-in for R" },

	  {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED",  "Integration Plug-in for Java" },

	  {"IDS_IBM_DEVELOPWORKS_TERM_OF_USE_ACCEPT",  "Ich akzeptiere die Nutzungsbedingungen" },

	  {"IDS_IBM_DEVELOPWORKS_TERM_OF_USE_NOT_ACCEPT",  "Ich akzeptiere die Nutzungsbedingungen nicht" },

	  {"IDS_DEVELOPERWORKS_TERM_OF_USE_DLG_TITLE",  "Nutzungsbedingungen von developerWorks" },


	  { "IDS_EXTENSION_BUNDELS_BROWSER_FOLDER_FILTER",  "Nur Ordner anzeigen" },

	  { "IDS_EXTENSION_BUNDELS_BROWSER_FOLDER_TITLE",  "Erweiterungsbundle speichern" },

	  { "IDS_EXTENSION_BUNDELS_BROWSER_FOLDER_EXTENSION",  "" },

	  {"IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE",  "Fortschritt" },

	  {"IDS_EXTENSION_BUNDLES_DOWNLOADING",  "Ausgew\u00e4hlte Erweiterungsbundles werden heruntergeladen..." },

	  {"IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING",  "Erweiterungsbundle {0} wird heruntergeladen und installiert..." },

	  {"IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG",  "Bundle {0} konnte nicht installiert werden. Installation an den angegebenen Speicherpositionen nicht m\u00f6glich." },

	  {"IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD",  "Erweiterungsbundle {0} kann nicht von der SPSS Community-Website heruntergeladen werden. Versuchen Sie es sp\u00e4ter noch einmal." },

	  {"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_INSTALLED",  "Erweiterungsbundles erfolgreich installiert." },

	  {"IDS_EXTENSION_BUNDLE_FAILED_INSTALLED",  "Mindestens ein Erweiterungsbundle konnte nicht installiert werden.\nDetails finden Sie im Viewer." },

	  {"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED",  "Erweiterungsbundles erfolgreich heruntergeladen." },

	  {"IDS_EXTENSION_BUNDLE_FAILED_DOWNLOADED",  "Mindestens ein Erweiterungsbundle konnte nicht heruntergeladen werden.\nDetails finden Sie im Viewer." },

	  {"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO",  "Bundle {0} wurde erfolgreich an folgenden Speicherort heruntergeladen:" },

	  {"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_INSTALLED_TO",  "Bundle {0} wurde erfolgreich installiert unter:" },

	  {"IDS_EXTENSION_DOWNLOADED_TO",  "Erweiterungsdateien heruntergeladen in:\n" },

	  {"IDS_EXTENSION_INSTALLED_TO",  "Erweiterungsdateien installiert in:\n" },

	  {"IDS_EXTENSION_BUNDLE_CONNECTING_SPSS_COMMUNITY",  "Die Verbindung zur SPSS Community-Website wird hergestellt." },

	  {"IDS_EXTENSION_BUNDLE_OUTPUT_ITEM_DESCRIPITION",  "Downloadprotokoll der Erweiterungsbundles" },
	  
	   {"IDS_PROGRESS_CONTENT",
		"Die Verbindung zur Sammlung f\u00fcr IBM SPSS Predictive Analytics auf GitHub wird hergestellt." },

		// Missing Add-ons dialog strings
		{"IDS_MISSING_ADD_ONS_TITLE",  "Erforderliches Add-on fehlt" },

		{"IDS_MISSING_ADD_ONS_MSG1",  "Die folgenden Add-ons sind erforderlich, aber zurzeit nicht installiert:" },

		{"IDS_MISSING_ADD_ONS_MSG2",  "Klicken Sie auf \"Weiter\", um mit dem aktuellen Vorgang trotzdem fortzufahren." },

		//Production Mode
		{"IDS_PRODUCTION_MODE_CONSOLE_TITLE",  "Produktionsmodus" },

		{"IDS_PRODUCTION_MODE_CONSOLE_FILENAME_TITLE",  "Produktionsmodus" },


		//General
		{"IDS_PRODUCTION_GENERAL_TAB_TITLE",  "Meine Jobs" },

		{"IDS_PRODUCTION_BK_JOB_STATUS",  "Status des Hintergrundjobs" },

		{"IDS_PRODUCTION_RUN",  "Job ausf\u00fchren" },

		{"IDK_PRODUCTION_RUN_KEY",  Integer.valueOf( 'J' ) },

		{"IDS_PRODUCTION_STOP",  "Abbrechen" },

		{"IDK_PRODUCTION_STOP_KEY",  Integer.valueOf( 'C' ) },

		//General
		{"IDS_PRODUCTION_JOB_GENERAL_TAB_LOCATION_DIALOG_FILTER",  "Nur Ordner anzeigen" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_LOCATION_DIALOG_EXTENSION",  "" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_LOCATION_DIALOG_TITLE",  "Produktionsjobs suchen" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_CLICK_NEW_MSG",  "" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FILE_COLUMN_TITLE",  "Datei" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_SYNTAX_FILES_GROUP",  "Syntaxdateien" },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_BROWSE_BUTTON_LABEL_KEY",  Integer.valueOf( 'Y' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_RELATIVE_PATH_NOTE",  "Relative Dateipfade werden in Bezug auf den Server interpretiert." },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_SYNTAX_FORMAT_COMBO_LABEL",  "Syntaxformat:" },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_SYNTAX_FORMAT_COMBO_LABEL_KEY",  Integer.valueOf( 'N' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_SYNTAX_FORMAT_COMBO_OPTION_0",  "Interaktiv" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_SYNTAX_FORMAT_COMBO_OPTION_1",  "Batch" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_ERROR_PROCESSING_COMBO_LABEL",  "Fehler bei der Verarbeitung:" },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_ERROR_PROCESSING_COMBO_LABEL_KEY",  Integer.valueOf( 'R' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_ERROR_PROCESSING_COMBO_OPTION_0",  "Nach Fehlern weiter bearbeiten" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_ERROR_PROCESSING_COMBO_OPTION_1",  "Verarbeitung sofort anhalten" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_LOCATION_FIELD_LABEL",  "Speicherort der Produktionsjobdateien:" },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_LOCATION_FIELD_LABEL_KEY",  Integer.valueOf( 'O' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_OUTPUT_GROUP",  "Ausgabe" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FILE_NAME_LABEL",  "Name:" },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_FILE_NAME_KEY",  Integer.valueOf( 'N' ) },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_FILE_NAME_BROWSE_KEY",  Integer.valueOf( 'D' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_LABEL",  "Format:" },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_LABEL_KEY",  Integer.valueOf( 'F' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_VIEWER",  "SPSS Statistics Viewer-Datei (*.spv)" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_WEB_REPORTS",  "SPSS Statistics Web Reports-Datei (*.spw)" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_WORD",  "Word/RTF (*.doc)" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_EXCEL",  "Excel 97-2004 (*.xls)" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_EXCELX",  "Excel 2007 und h\u00f6her (*.xlsx)" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_EXCELM",  "Excel 2007 und h\u00f6her, makroaktiviert (*.xlsm)" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_HTML",  "HTML (*.htm)" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_PDF",  "Portable Document Format (*.pdf)" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_POWER_POINT",  "PowerPoint (*.ppt)" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_TEXT_CODEPAGE",  "Text - einfach (*.txt)" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_TEXT_UTF8",  "Text - UTF8 (*.txt)" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_TEXT_UTF16",  "Text - UTF16 (*.txt)" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_PRINT_NOTE",  "Hinweis: Drucken ist nicht m\u00f6glich, wenn ein Job im Hintergrund auf einem Server ausgef\u00fchrt wird." },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_PRINT_ON_COMPLETION_CHECK_BOX",  "SPSS Statistics Viewer-Datei bei Beendigung drucken" },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_PRINT_ON_COMPLETION_CHECK_BOX_KEY",  Integer.valueOf( 'V' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_JOB_LIST_LABEL",  "Job ausw\u00e4hlen oder neu erstellen:" },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_JOB_LIST_LABEL_KEY",  Integer.valueOf( 'J' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_BROWSE_BUTTON_LABEL",  "Durchsuchen..." },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_OPTIONS_BUTTON_LABEL",  "Optionen..." },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_OPTIONS_BUTTON_LABEL_KEY",  Integer.valueOf( 'T' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_RUNTIME_VALUES_GROUP",  "Laufzeitwerte" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_NEW_BUTTON",  "Neu" },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_NEW_BUTTON_KEY",  Integer.valueOf( 'E' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_OPEN_BUTTON",  "\u00d6ffnen..." },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_OPEN_BUTTON_LABEL_KEY",  Integer.valueOf( 'F' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_SAVE_BUTTON",  "Speichern" },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_SAVE_BUTTON_KEY",  Integer.valueOf( 'S' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_SAVE_AS_BUTTON",  "Speichern unter..." },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_SAVE_AS_BUTTON_KEY",  Integer.valueOf( 'P' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_RUN_BUTTON",  "Ausf\u00fchren..." },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_RUN_BUTTON_KEY",  Integer.valueOf( 'U' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_SAVE_AS_SPJ_DIALOG_TITLE",  "Produktionsjob speichern als" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_OPEN_SPJ_DIALOG_TITLE",  "Produktionsjob \u00f6ffnen" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_SELECT_DIALOG_TITLE",  "Datei ausw\u00e4hlen" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_SAVE_CHANGES_MSG",  "\u00c4nderungen an %s speichern?" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_NEW_JOB",  "neuer Job" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_DISCARD_CHANGES_MSG",  "%s l\u00f6schen?" },

		{"IDS_PRODUCTION_GENERAL_TAB_NEW_FILENAME",  "StatisticsJob%d" },

		{"IDS_PRODUCTION_JOB_GENRAL_TAB_HTM_EXTN",  ".htm" },

		{"IDS_PRODUCTION_JOB_GENRAL_TAB_PPT_EXTN",  ".ppt" },

		{"IDS_PRODUCTION_JOB_GENRAL_TAB_SPV_EXTN",  ".spv" },

		{"IDS_PRODUCTION_JOB_GENRAL_TAB_SPW_EXTN",  ".spw" },

		{"IDS_PRODUCTION_JOB_GENRAL_TAB_XLS_EXTN",  ".xls" },

		{"IDS_PRODUCTION_JOB_GENRAL_TAB_XLSX_EXTN",  ".xlsx" },

		{"IDS_PRODUCTION_JOB_GENRAL_TAB_XLSM_EXTN",  ".xlsm" },

		{"IDS_PRODUCTION_JOB_GENRAL_TAB_DOC_EXTN",  ".doc" },

		{"IDS_PRODUCTION_JOB_GENRAL_TAB_PDF_EXTN",  ".pdf" },

		{"IDS_PRODUCTION_JOB_GENRAL_TAB_TXT_EXTN",  ".txt" },

		{"IDS_PRODUCTION_JOB_GENRAL_TAB_SPJ_EXTN",  ".spj" },

		{"ERR_PRODUCTION_JOB_GENERAL_TAB_LEGACY_PRODUCTION_JOB_MSG",  "Produktionsjobs mit \u00e4lteren Formaten werden nicht unterst\u00fctzt. Sie m\u00fcssen mit 'prodconvert' konvertiert werden." },


		//Runtime Values
		{"IDS_PRODUCTION_JOB_GENERAL_TAB_TITLE",  "Laufzeitwerte" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_NOTE",  "Ein Laufzeitwert ersetzt ein in der Syntax verwendetes Symbol. Ein Symbol beginnt mit einem @-Zeichen und darf keine Sonderzeichen oder Leerzeichen enthalten. Verwenden Sie beim Ausf\u00fchren des Jobs \u00fcber die Befehlszeile nicht das Schl\u00fcsselwort 'silent' in der Befehlszeile, wenn kein Standardwert definiert ist." },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_TABLE_COLUMN_HEADER_1",  "Symbol" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_TABLE_COLUMN_HEADER_2",  "Standardwert" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_TABLE_COLUMN_HEADER_3",  "Benutzereingabeaufforderung" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_TABLE_COLUMN_HEADER_4",  "Wert zitieren" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_UNICODE_GROUP_BOX",  "Standardcodierung" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_UNICODE_ON_RADIO",  "Unicode (UTF-8)" },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_UNICODE_ON_RADIO_KEY",  Integer.valueOf( 'I' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_UNICODE_OFF_RADIO",  "Lokale Codierung" },

		{"IDK_PRODUCTION_JOB_GENERAL_TAB_UNICODE_OFF_RADIO_KEY",  Integer.valueOf( 'K' ) },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_CODEPAGESYNTAX_CHECK",  "Lokale Codierung f\u00fcr Syntaxdateien" },

		{"IDS_PRODUCTION_JOB_GENERAL_TAB_CODEPAGESYNTAX_CHECK_KEY",  Integer.valueOf( 'Y' ) },

		{"ERR_PRODUCTION_JOB_GENERAL_TAB_SYMBOL_ERROR",  "Ung\u00fcltiges Symbol. Das Symbol muss mit einem @ beginnen und darf keine Sonderzeichen oder Leerzeichen enthalten." },

		{"IDS_PRODUCTION_JOB_SPS_FILE_EXTENSION",  ".sps" },

		{"IDS_PRODUCTION_JOB_SPS_FILE_FILTER",  "Syntax (*.sps)" },

		{"IDS_PRODUCTION_JOB_SPJ_FILE_EXTENSION",  ".spj" },

		{"IDS_PRODUCTION_JOB_SPJ_FILE_FILTER",  "SPSS Statistics-Produktionsjob (*.spj)" },

		//Run Options
		{"IDS_RUN_OPTIONS_TITLE",  "Ausf\u00fchrungsoptionen" },

		{"IDS_RUN_OPTIONS_TOP_LABEL",  "W\u00e4hlen Sie aus, wie der Produktionsjob ausgef\u00fchrt werden soll:" },

		{"IDS_RUN_OPTIONS_INTERACTIVELY",  "Interaktiv" },

		{"IDK_RUN_OPTIONS_INTERACTIVELY_KEY",  Integer.valueOf( 'I' ) },

		{"IDS_RUN_OPTIONS_INTERACTIVELY_HELP_MSG",  "Verwenden Sie diese Option, wenn Sie die Ausf\u00fchrung des Jobs \u00fcberwachen und sofort Ausgaben erhalten m\u00f6chten." },

		{"IDS_RUN_OPTIONS_BACKGROUND",  "Im Hintergrund auf einem Server" },

		{"IDK_RUN_OPTIONS_BACKGROUND_KEY",  Integer.valueOf( 'H' ) },

		{"IDS_RUN_OPTIONS_BACKGROUND_HELP_MSG",  "Verwenden Sie diese Option, um einen Job an SPSS Statistics Server zu \u00fcbergeben und abzutrennen. Auf den Jobstatus und die Ausgabe kann \u00fcber die Registerkarte \"Status der Hintergrundjobs\" im Produktionsmodus zugegriffen werden." },

		{"IDS_RUN_OPTIONS_STATISTICS_SERVER_LABEL",  "Statistics-Server:" },

		{"IDK_RUN_OPTIONS_STATISTICS_SERVER_LABEL_KEY",  Integer.valueOf( 'S' ) },

		{"IDS_RUN_OPTIONS_SELECT_SERVER_BUTTON",  "Server ausw\u00e4hlen..." },

		{"IDK_RUN_OPTIONS_SELECT_SERVER_BUTTON_KEY",  Integer.valueOf( 'V' ) },

		{"IDS_RUN_OPTIONS_BACKGROUND_PROGRESS_TITLE",  "Job wird \u00fcbergeben" },

		{"IDS_RUN_OPTIONS_BACKGROUND_PROGRESS_SUBMITTED",  "Verbindung mit {1} wird hergestellt..." },

		{"IDS_RUN_OPTIONS_BACKGROUND_PROGRESS_END_MSG",  "Job {0} wird \u00fcbergeben" },

		{"IDS_RUN_OPTIONS_BACKGROUND_PROGRESS_SUCCESS_CONNECT",  "{0} wurde an {1} \u00fcbergeben.\n\nAuf der Registerkarte \"Status der Hintergrundjobs\" im Produktionsmodus k\u00f6nnen Sie den Fortschritt des Jobs beobachten." },

		{"ERR_RUN_OPTIONS_BACKGROUND_PROGRESS_FAILED_CONNECT",  "Verbindung mit {0} konnte nicht hergestellt werden." },

		{"IDS_RUN_OPTIONS_BACKGROUND_PROGRESS_CLOSE",  "Schlie\u00dfen" },


		//BK Job Status
		{"IDS_PRODUCTION_BK_JOB_STATUS_SERVER_NAME",  "Servername: " },

		{"IDK_PRODUCTION_BK_JOB_STATUS_SERVER_NAME_KEY",  Integer.valueOf( 'N' ) },

		{"IDS_PRODUCTION_BK_JOB_SELECT_SERVER_BUTTON",  "Server ausw\u00e4hlen..." },

		{"IDK_PRODUCTION_BK_JOB_SELECT_SERVER_BUTTON_KEY",  Integer.valueOf( 'S' ) },

		{"IDS_PRODUCTION_BK_JOB_STATUS_LAST_UPDATED",  "Zuletzt aktualisiert:" },

		{"IDS_PRODUCTION_BK_JOB_STATUS_OUTPUT_FILE_EXISTS",  "{0} ist bereits vorhanden.\n\nErsetzen?" },

		{"IDS_PRODUCTION_BK_JOB_STATUS_OUTPUT_FOLDER_DOES_NOT_EXIST",  "Speichern im angegebenen Ordner nicht m\u00f6glich.\n\nW\u00e4hlen Sie einen anderen Speicherort aus." },

		{"IDS_PRODUCTION_BK_JOB_STATUS_REMOVE_ARE_YOU_SURE",  "M\u00f6chten Sie diesen Job wirklich aus der Liste entfernen?\n\nFalls der Job erfolgreich abgeschlossen wurde, k\u00f6nnen Sie die zugeh\u00f6rige Ausgabe nicht abrufen." },

		{"IDS_DELETE_PRODUCTIONJOB_ERROR_4",  "Fehler beim Versuch, den Produktionsjob zu entfernen.\n\nWenn Sie den Job auch nach mehreren Versuchen nicht entfernen k\u00f6nnen, wenden Sie sich an Ihren Administrator." },

		{"IDS_PRODUCTIONJOBDIR_NOTFOUND_ERROR_5 ",  "Das f\u00fcr diesen Produktionsjob angegebene Verzeichnis konnte nicht gefunden werden.\n\nVergewissern Sie sich, dass Zugriff auf den Server besteht und das Verzeichnis vorhanden ist." },

		{"IDS_PRODUCTIONJOBFILE_NOTFOUND_ERROR_6",  "Die Produktionsjobdatei konnte nicht gefunden werden.\n\nVergewissern Sie sich, dass Zugriff auf den Server besteht und die Jobdatei vorhanden ist." },

		{"IDS_OUTPUTFILE_NOTFOUND_ERROR_7",  "Die Ausgabedatei f\u00fcr diesen Produktionsjob konnte nicht gefunden werden.\n\nVergewissern Sie sich, dass Zugriff auf den Server besteht, dass der Job erfolgreich abgeschlossen wurde und dass die Ausgabedatei vorhanden ist." },

		{"IDS_PRODUCTIONJOBSYNTAX_NOTFOUND_ERROR_8 ",  "Die Syntax f\u00fcr diesen Produktionsjob konnte nicht gefunden werden. \n\nWenden Sie sich an Ihren Administrator oder \u00fcbermitteln Sie den Produktionsjob erneut. " },

		{"IDS_CANCEL_PRODUCTIONJOB_ERROR_9",  "Der Produktionsjob konnte nicht abgebrochen werden. \n\nSie k\u00f6nnen noch einmal versuchen, den Job abzubrechen oder den Produktionsjob stattdessen zu entfernen oder wenden Sie sich an Ihren Administrator. " },

		{"IDS_PRODUCTION_BK_JOBS_COMPLETED_TEXT",  "{0} abgeschlossen mit {1} Jobs." },

		{"IDS_PRODUCTION_BK_PROGRESS_TITLE",  "Aktualisieren von Jobs im Cluster" },

		{"IDS_PRODUCTION_BK_PROGRESS_CLOSE",  "Schlie\u00dfen" },

		{"IDS_PRODUCTION_BK_PROGRESS_AUTOCLOSE",  "Fenster nach dem Aktualisieren von Jobs automatisch schlie\u00dfen." },

		{"IDK_PRODUCTION_BK_PROGRESS_AUTOCLOSE_KEY",  Integer.valueOf( 'A' ) },

		//Get Job Output
		{"IDS_GET_JOB_OUTPUT_PROGRESS_SAVING_TO",  "Ausgabe wird in {0} gespeichert..." },

		{"IDS_GET_JOB_OUTPUT_PROGRESS_TITLE",  "Ausgabe f\u00fcr {0} wird abgerufen" },

		{"IDS_GET_JOB_OUTPUT_PROGRESS_COMPLETE_TITLE",  "Ausgabe f\u00fcr {0} wurde abgerufen" },
		
		{"IDS_GET_JOB_OUTPUT_PROGRESS_CLOSE",  "Schlie\u00dfen" },

		{"IDS_GET_JOB_OUTPUT_PROGRESS_CLOSE_AUTOCLOSE",  "Dieses Fenster nach Abschluss des Downloads automatisch schlie\u00dfen." },

		{"IDK_GET_JOB_OUTPUT_PROGRESS_CLOSE_AUTOCLOSE_KEY",  Integer.valueOf( 'A' ) },

		{"IDS_GET_JOB_OUTPUT_ERROR_INFO",  "Fehler beim Herunterladen der Ausgabe: {0}" },

		{"IDS_GET_JOB_OUTPUT_SUCCESS",  "Ausgabe wurde erfolgreich heruntergeladen." },
		
		
	 //For cluster connection failures

	 {"IDS_PRODUCTION_BK_JOBS_ERR_CONNECTING_TO_ALL_SERVERS_IN_CLUSTER",
	  "Fehler bei der Herstellung einer Verbindung mit s\u00e4mtlichen Servern im Cluster.\nStatus wird nur f\u00fcr Jobs auf den Servern angezeigt, auf die der Zugriff m\u00f6glich war." },

	 // Production Mode BK Job Status 	  
	 {"IDS_PRODUCTION_BK_JOB_SPV",  "Viewer-Dateien" },

	 {"IDS_PRODUCTION_BK_JOB_SPW",  "Web Reports" },

	 {"IDS_PRODUCTION_BK_JOB_HTM",  "HTML" },

	 {"IDS_PRODUCTION_BK_JOB_XLS",  "Excel" },

	 {"IDS_PRODUCTION_BK_JOB_DOC",  "Word/RTF" },

	 {"IDS_PRODUCTION_BK_JOB_PPF",  "PowerPoint" },

	 {"IDS_PRODUCTION_BK_JOB_PDF",  "Portable Document Format (PDF)" },

	 {"IDS_PRODUCTION_BK_JOB_TXT",  "Einfacher Text" },

	 {"IDS_JOB_STATUS_TABLE.Sort_MENU",  "Sortieren" },

	 {"IDK_JOB_STATUS_TABLE.Sort_MENU_KEY",  Integer.valueOf( 'S' ) },

	 {"IDS_JOB_STATUS_TABLE.SortAscending",  "Aufsteigend" },

	 {"IDK_JOB_STATUS_TABLE.SortAscending_KEY",  Integer.valueOf( 'A' ) },

	 {"IDS_JOB_STATUS_TABLE.SortDescending",  "Absteigend" },

	 {"IDK_JOB_STATUS_TABLE.SortDescending_KEY",  Integer.valueOf( 'D' ) },

	 {"IDS_JOB_STATUS_TABLE.SortOriginal",  "Original" },

	 {"IDK_JOB_STATUS_TABLE.SortOriginal_KEY",  Integer.valueOf( 'O' ) },

	 {"IDS_JOB_STATUS_TABLE.Refresh_MENU",  "Aktualisieren" },

	 {"IDK_JOB_STATUS_TABLE.Refresh_MENU_KEY",  Integer.valueOf( 'R' ) },

	 {"IDS_JOB_STATUS_TABLE.GetJobOutput_MENU",  "Jobausgabe abrufen" },

	 {"IDK_JOB_STATUS_TABLE.GetJobOutput_MENU_KEY",  Integer.valueOf( 'G' ) },

	 {"IDS_JOB_STATUS_TABLE.CancelJob_MENU",  "Job abbrechen" },

	 {"IDK_JOB_STATUS_TABLE.CancelJob_MENU_KEY",  Integer.valueOf( 'B' ) },

	 {"IDS_JOB_STATUS_TABLE.RemoveJob_MENU",  "Job entfernen" },

	 {"IDK_JOB_STATUS_TABLE.RemoveJob_MENU_KEY",  Integer.valueOf( 'J' ) },

	 {"IDS_BK_JOB_STATUS_REFRESH",  "Aktualisieren" },

	 {"IDK_BK_JOB_STATUS_REFRESH_KEY",  Integer.valueOf( 'R' ) },

	 {"IDS_BK_JOB_STATUS_GET_OUTPUT",  "Jobausgabe abrufen" },

	 {"IDK_BK_JOB_STATUS_GET_OUTPUT_KEY",  Integer.valueOf( 'G' ) },

	 {"IDS_BK_JOB_STATUS_CANCEL_JOB",  "Job abbrechen" },

	 {"IDK_BK_JOB_STATUS_CANCEL_JOB_KEY",  Integer.valueOf( 'B' ) },

	 {"IDS_BK_JOB_STATUS_REMOVE_JOB",  "Job entfernen" },

	 {"IDK_BK_JOB_STATUS_REMOVE_JOB_KEY",  Integer.valueOf( 'J' ) },

	 {"IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_1",  "Job-ID" },

	 {"IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_2",  "Produktionsjob" },

	 {"IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_3",  "Status" },

	 {"IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_4",  "Startzeit" },

	 {"IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_5",  "Endzeit" },

	 {"ERR_PRODUCTION_JOB_RUNTIME_VALUES_TAB_SYMBOL_ERROR",  "Ung\u00fcltiges Symbol. Das Symbol muss mit einem @ beginnen und darf keine Sonderzeichen oder Leerzeichen enthalten." },

	 //Table Options
	 {"IDS_PRODUCTION_TABLE_OPTIONS_TITLE",  "Tabellenoptionen" },

	 //Image options 	  
	 {"IDS_PRODUCTION_IMAGE_OPTIONS_TITLE",  "Bildoptionen" },

	 {"IDS_PRODUCTION_IMAGE_TYPE",  "Typ:" },

	 {"IDK_PRODUCTION_IMAGE_TYPE_KEY",  Integer.valueOf( 'T' ) },

	 {"IDS_PRODUCTION_IMAGE_SIZE",  "Gr\u00f6\u00dfe(%):" },

	 {"IDK_PRODUCTION_IMAGE_SIZE_KEY",  Integer.valueOf( 'R' ) },

	 //HTML Options 	  
	 {"IDS_PRODUCTION_HTML_OPTIONS_TITLE",  "Ausgabeoptionen f\u00fcr das HTML-Format" },

	 {"ERR_PRODUCTION_HTML_TABLE_OPTION_MESG",  "F\u00fcr dieses Ausgabeformat stehen keine Optionen zur Verf\u00fcgung." },

	 //PPT options 	  	  
	 {"IDS_PRODUCTION_PPT_OPTIONS_TITLE",  "Ausgabeoptionen f\u00fcr das PowerPoint-Format" },

	 {"IDS_PRODUCTION_SLIDE_TITLE",  "Eintr\u00e4ge in der Viewer-Gliederung als Folientitel verwenden" },

	 {"IDK_PRODUCTION_SLIDE_TITLE_KEY",  Integer.valueOf( 'U' ) },

	 //PDF Options 	 
	 {"IDS_PRODUCTION_PDF_OPTIONS_TITLE",  "Ausgabeoptionen f\u00fcr das PDF-Format" },

	 {"IDS_PRODUCTION_PDF_EMBED_BOOKMARKS",  "Lesezeichen einbetten" },

	 {"IDK_PRODUCTION_PDF_EMBED_BOOKMARKS_KEY",  Integer.valueOf( 'E' ) },

	 {"IDS_PRODUCTION_PDF_EMBED_FONTS",  "Schriftarten einbetten" },

	 {"IDK_PRODUCTION_PDF_EMBED_FONTS_KEY",  Integer.valueOf( 'F' ) },

	 {"IDS_PRODUCTION_PDF_TABLE_OPTIONS_MESG",  "Lesezeichen entsprechen Eintr\u00e4gen in der Viewer-Gliederung. \nIhre Einbettung kann den Benutzern die Navigation \nin einem gro\u00dfen Dokument erleichtern." },

	 {"ERR_PRODUCTION_PDF_IMAGE_OPTION_MESG",  "Es stehen keine Optionen zur Verf\u00fcgung, da die Bilder in die Ausgabedatei eingebettet sind." },

	 //TEXT Options	 
	 {"IDS_PRODUCTION_TEXT_OPTIONS_TITLE",  "Ausgabeoptionen f\u00fcr dasText-Format" },

	 {"IDS_PRODUCTION_TEXT_COLUMN_SEP",  "Spaltentrennzeichen:" },

	 {"IDK_PRODUCTION_TEXT_COLUMN_SEP_KEY",  Integer.valueOf( 'S' ) },

	 {"IDS_PRODUCTION_TEXT_ROW_BORDER_CHAR",  "Zeilenbegrenzungszeichen:" },

	 {"IDK_PRODUCTION_TEXT_ROW_BORDER_CHAR_KEY",  Integer.valueOf( 'R' ) },

	 {"IDS_PRODUCTION_TEXT_COLUMN_BORDER_CHAR",  "Spaltenbegrenzungszeichen:" },

	 {"IDK_PRODUCTION_TEXT_COLUMN_BORDER_CHAR_KEY",  Integer.valueOf( 'B' ) },

	 {"IDS_PRODUCTION_TEXT_COLUMN_WIDTH",  "Spaltenbreite:" },

	 {"IDK_PRODUCTION_TEXT_COLUMN_WIDTH_KEY",  Integer.valueOf( 'P' ) },

	 {"IDS_PRODUCTION_TEXT_COLUMN_AUTOFIT",  "Automatisch anpassen" },

	 {"IDK_PRODUCTION_TEXT_COLUMN_AUTOFIT_KEY",  Integer.valueOf( 'A' ) },

	 {"IDS_PRODUCTION_TEXT_COLUMN_CUSTOM",  "Anpassen" },

	 {"IDK_PRODUCTION_TEXT_COLUMN_CUSTOM_KEY",  Integer.valueOf( 'P' ) },

	 {"IDS_PRODUCTION_TEXT_COLUMN_NUM_CHARS",  "Anzahl der Zeichen:" },

	 {"IDK_PRODUCTION_TEXT_COLUMN_NUM_CHARS_KEY",  Integer.valueOf( 'N' ) },

	 {"IDS_PRODUCTION_TEXT_COLUMN_SEPARATORS",  new String[]{  // column separators

	"Leerzeichen", "Tabulatoren"  // spaces and tabs
	} },

	 //Production Mode
	 {"IDS_PRODUCTION_USER_PROMPTS_TITLE",  "Benutzerdefinierte Eingabeaufforderungen f\u00fcr %s" },

	 {"IDS_PRODUCTION_RUN_JOB_START",  "Job %s in einer neuen Sitzung starten." },

	 {"IDS_PRODUCTION_RUN_JOB_FINISH",  "Job %s ist beendet." },

	{"IDS_PRODUCTION_RUN_JOB_TERMINATED" , "Job %1$s wurde mit dem Code %2$d beendet." },
	
	 // START SPELL CHECKING OBJECTS
	{"IDS_SPELLING_TITLE", "Rechtschreibung" },

	{"IDS_NOT_IN_DICTIONARY", "Nicht im W\u00f6rterbuch: " },

	{"IDS_CHANGE_TO", "Wechseln zu: " },

	{"IDK_CHANGE_TO_KEY",  Integer.valueOf( 'H' ) },

	{"IDS_SUGGESTIONS", "Vorschl\u00e4ge:" },

	{"IDK_SUGGESTIONS",  Integer.valueOf( 'S' ) },

	{"IDS_BADWORD_SEARCH", "Suche nach falsch geschriebenen Elementen..." },

	{"ERR_WORD_NOT_IN_DICTIONARY", "Das Wort ''{0}'' erscheint nicht im W\u00f6rterbuch. M\u00f6chten Sie es zum W\u00f6rterbuch hinzuf\u00fcgen?" },

	{"IDS_ADD_TO_DICTIONARY", "Zum W\u00f6rterbuch hinzuf\u00fcgen" },

	{"IDK_ADD_TO_DICTIONARY_KEY",  Integer.valueOf( 'B' ) },

	{"IDS_SPELLING_OPTIONS", "W\u00f6rterbuch wechseln" },

	{"IDK_SPELLING_OPTIONS_KEY",  Integer.valueOf( 'W' ) },

	{"IDS_CHANGE", "\u00c4ndern" },

	{"IDK_CHANGE_KEY",  Integer.valueOf( 'N' ) },

	{"IDS_IGNORE", "Ignorieren" },

	{"IDK_IGNORE_KEY",  Integer.valueOf( 'I' ) },

	{"IDS_IGNOREALL", "Alle ignorieren" },

	{"IDK_IGNOREALL_KEY",  Integer.valueOf( 'G' ) },

	{"IDS_SPELLING_OPTIONS_TITLE", "W\u00f6rterbuch wechseln" },

	{"IDS_DICTIONARY", "W\u00f6rterbuch:" },

	{"IDK_DICTIONARY_KEY",  Integer.valueOf( 'B' ) },

	{"IDS_US_ENGLISH", "US-Englisch" },

	{"IDS_UK_ENGLISH", "UK-Englisch" },

	{"IDS_US_UK_ENGLISH", "US- und UK-Englisch" },

	{"IDS_GERMAN", "Deutsch" },

	{"IDS_SPANISH", "Spanisch" },

	{"IDS_FRENCH", "Franz\u00f6sisch" },

	{"IDS_ITALIAN", "Italienisch" },

	{"IDS_DUTCH", "Niederl\u00e4ndisch" },

	{"IDS_SWISS_GERMAN", "Schweizerdeutsch" },

	{"IDS_PORTUGUESE", "Portugiesisch" },

	{"IDS_BRAZIL_PORTUGUESE", "Brasilianisches Portugiesisch" },

	// END SPELL CHECKING OBJECTS

	// Table Styles dialogs support -->
	{"IDS_TABLE_STYLE_DLG_TITLE", "Tabellenstil" },

	// Conditional Table Style
	{"IDS_CONDITIONAL_TABLE_COL1_LABEL",  "Tabelle" },

	{"IDS_CONDITIONAL_TABLE_COL2_LABEL",  "Wert" },

	{"IDS_CONDITIONAL_TABLE_COL3_LABEL",  "Dimension" },

	{"IDS_CONDITIONAL_TABLE_COL4_LABEL",  "Bedingung" },

	{"IDS_CONDITIONAL_TABLE_COL5_LABEL",  "Format" },

	{"IDS_VALUE_CORRELATION",  "Korrelation" },

	{"IDS_VALUE_COUNT",  "Anzahl (N)" },

	{"IDS_VALUE_MEAN",  "Mittelwert" },

	{"IDS_VALUE_MEDIAN",  "Median" },

	{"IDS_VALUE_PERCENT",  "Prozent" },

	{"IDS_VALUE_SIGNIFICANCE",  "Signifikanz" },

	{"IDS_VALUE_RESIDUALS",  "Residuen" },

	{"IDS_VALUE_All_DATA_CELLS",  "Alle Datenzellen" },

	{"IDS_CF_APPLY_TO_CELLS_ONLY",  "Nur Zellen " },

	{"IDS_CF_APPLY_TO_ENTIRE_COLUMN",  "Gesamte Spalte" },

	{"IDS_CF_APPLY_TO_ENTIRE_ROW", "Gesamte Zeile" },

	{"IDS_DIMENSION_COLUMN",  "Spalten" },

	{"IDS_DIMENSION_ROW",  "Zeilen" },

	{"IDS_DIMENSION_BOTH",  "Beides" },

	//Conditional Table Style Strings
	{"IDS_TABLE_ALL_TABLES",  "Alle zutreffenden Tabellen" },

	{"IDS_TABLE_DESCRIPTIVE_STATS",  "Deskriptive Statistiken" },

	{"IDS_TABLE_CORRELATIONS",  "Korrelationen" },

	{"IDS_TABLE_CASE_PROCESSING_SUMMARY",  "Zusammenfassung der Fallverarbeitung" },

	{"IDS_TABLE_CHI_SQUARE",  "Chi-Quadrat-Tests" },

	{"IDS_TABLE_CROSS_TABS",  "Kreuztabelle" },

	{"IDS_TABLE_DIRECTIONAL_MEASURE",  "Richtungsma\u00dfe" },

	{"IDS_TABLE_BOOTSTRAP",  "Bootstrap" },

	{"IDS_TABLE_MANTEL_HAENZEL",  "Sch\u00e4tzung des gemeinsamen Odds-Verh\u00e4ltnisses nach Mantel-Haenszel" },

	{"IDS_TABLE_OUTPUT_FILE_SUMMARY",  "Zusammenfassung der Ausgabedatei" },

	{"IDS_TABLE_RISK_ESTIMATE",  "Risikosch\u00e4tzung" },

	{"IDS_TABLE_SYMMETRIC",  "Symmetrische Ma\u00dfe" },

	{"IDS_TABLE_TESTS_CONDITIONAL_INDEPENDENCE",  "Tests auf bedingte Unabh\u00e4ngigkeit" },

	{"IDS_TABLE_TETS_HOMOGENEITY",  "Tests auf Homogenit\u00e4t des Odds-Verh\u00e4ltnisses" },

	{"IDS_TABLE_ZERO_ORDER",  "Nullte Ordnung und partielle Gammas" },

	{"IDS_TABLE_COMPARISON_MEANS",  "Vergleiche der Mittelwerte" },

	{"IDS_TABLE_COMPARISON_PROPORTIONS",  "Vergleiche der Anteile" },

	{"IDS_TABLE_CUSTOM_TABLE",  "Angepasste Tabelle" },

	{"IDS_TABLE_PEARSON_CHI_SQUARE",  "Pearson-Chi-Quadrat-Test" },

	{"IDS_TABLE_FREQUENCIES",  "H\u00e4ufigkeiten" },

	{"IDS_TABLE_STATISTICS",  "Statistik" },

	{"IDS_TABLE_CASEWISE",  "Fallweise Liste" },

	{"IDS_TABLE_CAT_VAR_CODINGS",  "Codierungen kategorialer Variablen" },

	{"IDS_TABLE_CLASSIFICATION_TABLES",  "Klassifikationstabelle" },

	{"IDS_TABLE_CONTINGENCY_TABLE",  "Kontingenztabelle" },

	{"IDS_TABLE_CORRELATION_MATRIX",  "Korrelationsmatrix" },

	{"IDS_TABLE_DEPENDENT_VAR_ENCODING",  "Codierung abh\u00e4ngiger Variablen" },

	{"IDS_TABLE_HOMMER_LELESHOW_TEST",  "Hosmer-Lemeshow-Test" },

	{"IDS_TABLE_ITERATION_HISTORY",  "Iterationsverlauf" },

	{"IDS_TABLE_MODEL_TERM_REMOVED",  "Modell mit entferntem Term" },

	{"IDS_TABLE_MODEL_SUMMARY",  "Modell\u00fcbersicht" },

	{"IDS_TABLE_OMNIBUS_TESTS_MODEL_COEF",  "Omnibustests der Modellkoeffizienten" },

	{"IDS_TABLE_STEP_SUMMARY",  "Zusammenfassung der Schritte" },

	{"IDS_TABLE_VAR_IN_EQUATION",  "Variablen in der Gleichung" },

	{"IDS_TABLE_VAR_NOT_IN_EQUATION",  "Nicht in der Gleichung vorhandene Variablen" },

	{"IDS_TABLE_ANOVE",  "ANOVA" },

	{"IDS_TABLE_CASEWISE_DIAGNOSTICS",  "Fallweise Diagnose" },

	{"IDS_TABLE_COEFFICIENT_CORRELATIOSN",  "Koeffizientenkorrelationen" },

	{"IDS_TABLE_COEFFICIENTS",  "Koeffizienten" },

	{"IDS_TABLE_COLLINEARITY_DIAGNOSTICS",  "Kollinearit\u00e4tsdiagnose" },

	{"IDS_TABLE_EXCLUDED_VARIABLES",  "Ausgeschlossene Variablen" },

	{"IDS_TABLE_OUTLIER_STATISTICS",  "Ausrei\u00dferstatistik" },

	{"IDS_TABLE_RESIDUAL_STATISTICS",  "Residuenstatistik" },

	{"IDS_TABLE_SWPET_CORRELATION_MATRIX",  "\u00dcberstrichene Korrelationsmatrix" },

	{"IDS_TABLE_MEASURES_OF_ASSOCIATION",  "Zusammenhangsma\u00dfe" },

	{"IDS_TABLE_VARIABLES_ENTERED_REMOVED",  "Eingegebene oder entfernte Variablen" },

	{"IDS_TABLE_REPORT",  "Bericht" },


	// Conditional Formatting Dialog strings
	{"CONDITIONAL_FORMATTING_TEXT_1", "Formatieren Sie den Zellenhintergrund und -text in Tabellen basierend auf Zellenwerten mit einem bedingten Format. Hinweis: Wenn keine der Tabellen oder keiner der Werte in den Tabellen die angegebenen Bedingungen erf\u00fcllt, enthalten die Ausgabetabellen m\u00f6glicherweise keine bedingte Formatierung." },

	{"CONDITIONAL_FORMATTING_TEXT_2", "Die Formatierung wird von oben nach unten angewendet. Nachfolgende bedingte Formatierung kann eine vorherige bedingte Formatierung r\u00fcckg\u00e4ngig machen oder \u00e4ndern." },

	{"IDS_CONDITIONAL_TABLE_TITLE",  "Bedingungen" },

	{"IDK_CONDITIONAL_TABLE_TITLE_KEY",  Integer.valueOf( 'N' ) },

	{"IDS_CONDITIONAL_REPORT_CHECKBOX",  "Bericht des bedingten Stils erstellen" },

	{"IDK_CONDITIONAL_REPORT_CHECKBOX_KEY",  Integer.valueOf( 'R' ) },

	{"IDS_CONDITIONAL_FORMATTING_ADD",  "Hinzuf\u00fcgen" },

	{"IDS_CONDITION_APPLY_TO_ALL",  "Allen zuweisen" },

	{"IDS_CONDITION_EXACTLY",  "Exakt" },

	{"IDS_CONDITION_LESS_THAN",  "Kleiner als" },

	{"IDS_CONDITION_LESS_THAN_OR_EQUALTO",  "Kleiner-gleich" },

	{"IDS_CONDITION_GREATER_THAN",  "Gr\u00f6\u00dfer als" },

	{"IDS_CONDITION_GREATER_THAN_OR_EQUALTO",  "Gr\u00f6\u00dfer-gleich" },

	{"IDS_CONDITION_BETWEEN",  "Zwischen (<x<)" },

	{"IDS_CONDITION_BETWEEN_INCLUSIVE",  "Zwischen einschlie\u00dflich (<=x<=)" },

	{"IDS_CONDITION_BETWEEN_HIGHER_INCLUSIVE",  "Zwischen, oberer Wert eingeschlossen (<x<=)" },

	{"IDS_CONDITION_BETWEEN_LOWER_INCLUSIVE",  "Zwischen, unterer Wert eingeschlossen (<=x<)" },

	{"IDS_CONDITION_TOP",  "Oben" },

	{"IDS_CONDITION_BOTTOM",  "Unten" },

	{"IDS_CONDITION_SYSMIS",  "Systemdefiniert fehlend" },

	{"IDS_CONTINUE",  "Weiter" },

	{"IDS_CONDITIONAL_DLG_ADD",  "Hinzuf\u00fcgen" },

	{"IDK_CONDITIONAL_DLG_ADD_KEY",  Integer.valueOf( 'H' ) },

	{"IDS_CONDITIONAL_DLG_DUPLICATE",  "Duplizieren" },

	{"IDK_CONDITIONAL_DLG_DUPLICATE_KEY",  Integer.valueOf( 'L' ) },

	{"IDS_CONDITIONAL_DLG_MOVE_UP",  "Nach oben verschieben" },

	{"IDK_CONDITIONAL_DLG_MOVE_UP_KEY",  Integer.valueOf( 'O' ) },

	{"IDS_CONDITIONAL_DLG_MOVE_DOWN",  "Nach unten verschieben" },

	{"IDK_CONDITIONAL_DLG_MOVE_DOWN_KEY",  Integer.valueOf( 'U' ) },

	{"IDS_CONDITIONAL_DLG_DELETE",  "L\u00f6schen" },

	// sub dialog for a single condition
	{"IDS_CF_CONDITION_DLG_TITLE",  "Tabellenstil: Bedingung" },

	{"IDS_CF_CONDITION_VALUE_USED_FOR_CONDITION",  "F\u00fcr Bedingung verwendeter Wert: {0}" },

	{"IDS_CF_CONDITION_APPLY_FORMATTING",  "Formatierung anwenden" },

	{"IDS_CF_CONDITION_TO_ALL_VALUES_OF_THIS_TYPE",  "Auf alle Werte dieses Typs" },

	{"IDK_CF_CONDITION_TO_ALL_VALUES_OF_THIS_TYPE_KEY",  Integer.valueOf( 'A' ) },

	{"IDS_CF_CONDITION_BASED_ON_THE_FOLLOWING_CONDITIONS",  "Basierend auf folgenden Bedingungen" },

	{"IDK_CF_CONDITION_BASED_ON_THE_FOLLOWING_CONDITIONS_KEY",  Integer.valueOf( 'B' ) },

	{"IDS_CF_CONDITION_VALUES",  "Werte: " },

	{"IDK_CF_CONDITION_VALUES_KEY",  Integer.valueOf( 'W' ) },

	{"IDS_CF_CONDITION_VALUE_ONE",  "Wert eins: " },

	{"IDK_CF_CONDITION_VALUE_ONE_KEY",  Integer.valueOf( 'I' ) },

	{"IDS_CF_CONDITION_VALUE_TWO",  "Wert zwei: " },

	{"IDK_CF_CONDITION_VALUE_TWO_KEY",  Integer.valueOf( 'Z' ) },

	{"IDS_CF_CONDITION_ABSOLUTE_VALUE",  "Absoluter Wert" },

	{"IDK_CF_CONDITION_ABSOLUTE_VALUE_KEY",  Integer.valueOf( 'S' ) },

	{"IDS_CF_CONDITION_NUMBER",  "Anzahl: " },

	{"IDK_CF_CONDITION_NUMBER_KEY",  Integer.valueOf( 'N' ) },

	{"IDS_CONDITION_COL_ALL",  "ALLE" },

	{"IDS_CONDITION_COL_ABS_NUMBER",  "Abs(x)" },

	{"IDS_CONDITION_COL_TOP_N",  "Obere({0})" },

	{"IDS_CONDITION_COL_BOTTOM_N",  "Untere({0})" },

	{"IDS_CONDITION_COL_SYSMIS",  "Systemdefiniert fehlend" },


	// Dlg for Format Dialog

	{"IDS_CF_FORMAT_DLG_TITLE",  "Tabellenstil: Format" },

	{"IDS_CF_NO_FORMAT_RB",  "Standardwerte f\u00fcr Tabellenvorlagen verwenden" },

	{"IDK_CF_NO_FORMAT_RB_KEY",  Integer.valueOf( 'S' ) },

	{"IDS_CF_DO_FORMAT_RB",  "Neue Formatierung anwenden" },

	{"IDK_CF_DO_FORMAT_RB_KEY",  Integer.valueOf( 'A' ) },

	{"IDS_CF_FONT_BOLD",  "Fett" },

	{"IDS_CF_FONT_ITALIC",  "Kursiv" },

	{"IDS_CF_FONT_UNDERLINE",  "Unterstrichen" },

	{"IDS_CF_TEXT_COLOR",  "Textfarbe" },

	{"IDS_CF_FILL_COLOR",  "F\u00fcllfarbe" },

	{"IDS_CF_FORMAT",  "Format({0})" },

	{"IDS_CF_DECIMALS",  "Dezimalstellen({0})" },

	{"IDS_CF_TEXT",  "Text" },

	{"IDS_CF_BACKGROUND",  "Hintergrund" },

	{"IDS_CF_NO_FORMATTING",  "Keine Formatierung" },

	{"IDS_CF_REPLACE_TEXT",  "Ersetzen(\"{0}\")" },

	{"IDS_CF_FORMAT_CB_LABEL",  "Format:" },

	{"IDK_CF_FORMAT_CB_LABEL_KEY",  Integer.valueOf( 'F' ) },

	{"IDS_CF_DECIMALS_SPINNER_LABEL",  "Dezimalstellen" },

	{"IDK_CF_DECIMALS_SPINNER_LABEL_KEY",  Integer.valueOf( 'D' ) },

	{"IDS_CF_DECIMALS_CHECKBOX",  "Anzahl der Dezimalstellen \u00e4ndern" },

	{"IDK_CF_DECIMALS_CHECKBOX_KEY",  Integer.valueOf( 'Z' ) },

	{"IDS_CF_APPLY_TO_CB_LABEL",  "Anwenden auf:" },

	{"IDK_CF_APPLY_TO_CB_LABEL_KEY",  Integer.valueOf( 'W' ) },

	{"IDS_CF_REPLACE_VALUE_CHECKBOX",  "Wert ersetzen" },

	{"IDK_CF_REPLACE_VALUE_CHECKBOX_KEY",  Integer.valueOf( 'R' ) },

	{"IDS_CF_NEW_VALUE_LABEL",  "Neuer Wert" },

	{"IDK_CF_NEW_VALUE_LABEL_KEY",  Integer.valueOf( 'N' ) },

	{"IDS_CF_NUMBER_MUST_BE_GREATER_ZERO",  "Zahl muss gr\u00f6\u00dfer sein als 0" },

	{"IDS_CF_AS_IS",  "Wie vorgegeben" },
	// <-- Table Styles Support

	// modify output dialogs -->

	{"IDS_MODIFY_OUTPUT_AS_IS",  "-Wie vorgegeben" },

	{"IDS_MODIFY_OUTPUT_DLG_TITLE",  "Ausgabestil" },

	{"IDS_MODIFY_OUTPUT_TEXT_1",  "\u00c4ndern Sie die Eigenschaften einzelner Objekte oder Gruppen von Objekten im Ausgabedokument. Eigenschafteneinstellungen werden in einer Liste von oben nach unten angewendet. Nachfolgende \u00c4nderungen an Eigenschafteneinstellungen k\u00f6nnen vorherige Eigenschafteneinstellungen au\u00dfer Kraft setzen." },

	{"IDS_MODIFY_OUTPUT_TEXT_2",  "Diese \u00c4nderungen k\u00f6nnen nicht r\u00fcckg\u00e4ngig gemacht werden. Wenn Sie das Dokument auf seinen urspr\u00fcnglichen Status zur\u00fccksetzen wollen, sollten Sie eine Kopie speichern, bevor Sie die \u00c4nderungen anwenden." },

	{"IDS_SELECTION_PROPERTIES_TABLE_TITLE",  "Auswahlen und Eigenschaften" },

	{"IDS_SELECTION_PROPERTIES_TABLE_COL1_LABEL",  "Auswahl" },

	{"IDS_SELECTION_PROPERTIES_TABLE_COL2_LABEL",  "Typ" },

	{"IDS_SELECTION_PROPERTIES_TABLE_COL3_LABEL",  "L\u00f6schen" },

	{"IDS_SELECTION_PROPERTIES_TABLE_COL4_LABEL",  "Sichtbar" },

	{"IDS_SELECTION_PROPERTIES_TABLE_COL5_LABEL",  "Eigenschaften" },

	{"IDS_SAVE_COPY_BUTTON",  "Backup der Ausgabe erstellen..." },

	{"IDK_SAVE_COPY_BUTTON_KEY",  Integer.valueOf( 'S' ) },

	{"IDS_CREATE_REPORT_CHECKBOX",  "Bericht der Eigenschafts\u00e4nderungen erstellen" },

	{"IDK_CREATE_REPORT_CHECKBOX_KEY",  Integer.valueOf( 'C' ) },

	{"IDS_OBJECT_PROPERTIES_TABLE_TITLE",  "Objekteigenschaften" },

	{"IDS_PROPERTIES_TABLE_COL1_LABEL",  "Eigenschaft" },

	{"IDS_PROPERTIES_TABLE_COL2_LABEL",  "Wert" },

	{"IDS_MODIFY_OUTPUT_COLUMN",  "Spaltenweise" },

	{"IDS_ROW_COMMAND",  "Befehl" },

	{"IDS_ROW_TYPE",  "Typ" },

	{"IDS_ROW_SUBTYPE",  "Untertyp" },

	{"IDS_ROW_OUTLINE_LABLEL",  "Gliederungsbeschriftung" },

	{"IDS_ROW_SIZE",  "Gr\u00f6\u00dfe" },

	{"IDS_ROW_TABLE_TITLE",  "Tabellentitel" },

	{"IDS_ROW_TABLE_COMMENT",  "Tabellenkommentar" },

	{"IDS_ROW_TABLE_LOOK",  "Tabellenvorlage" },

	{"IDS_ROW_TRANSPOSE",  "Transponieren" },

	{"IDS_ROW_TOP_LAYER",  "Oberste Schicht" },

	{"IDS_ROW_CONDITIONAL_STYLING",  "Bedingter Stil" },

	{"IDS_ROW_SORT",  "Sortieren" },

	{"IDS_ROW_SORT_DIRECTION",  "Sortierrichtung" },

	{"IDS_ROW_CHART_TEMPLATE",  "Diagrammvorlage" },

	{"IDS_ROW_GRPAHBOARD_STYLESHEET",  "Style-Sheet f\u00fcr Diagrammtafel" },

	{"IDS_ROW_FONT",  "Schriftart" },

	{"IDS_ROW_FONT_SIZE",  "Schriftgr\u00f6\u00dfe" },

	{"IDS_ROW_TEXT_COLOR",  "Textfarbe" },

	{"IDS_ROW_CONTENTS",  "Inhalt" },

	{"IDS_ROW_INDEXING",  "Indexierungsformat" },

	{"IDS_SORT_DIRECTION_ASCENDING",  "Aufsteigend" },

	{"IDS_SORT_DIRECTION_DESCENDING",  "Absteigend" },

	{"IDS_MODIFY_OUTPUT_YES",  "Ja" },

	{"IDS_MODIFY_OUTPUT_NO",  "Nein" },

	{"IDS_MODIFY_OUTPUT_ASIS",  "Wie vorgegeben" },

	{"IDS_SORT_NO_SORT",  "Keine Sortierung" },

	{"IDS_SELECTION_TYPE_TABLE_SUBTYPE",  "Tabellen({0})" },

	{"IDS_SELECTION_TYPE_MIXED",  "Gemischt" },

	{"IDS_SELECTION_TYPE_TABLES_MIXED",  "Tabellen(Gemischt)" },

	{"IDS_SELECTION_TYPE_TABLES",  "Tabelle" },

	{"IDS_SELECTION_TYPE_TABLE",  "Tabelle" },

	// object types

	{"IDS_PROPERTY_COMMAND_NAME",  "Befehl" },

	{"IDS_PROPERTY_TYPE_NAME",  "Typ" },

	{"IDS_PROPERTY_SUBTYPE_NAME",  "Untertyp" },

	{"IDS_MODIFY_ALL_OBJECTS_OF_THIS_SUBTYPE",  "{0}({1})" },

	{"IDS_MODIFY_ALL_OBJECTS_WITH_SIMILAR_NAME",  "{0}({1})" },

	{"IDS_MODIFY_CHART_TYPE",  "Diagramm" },

	{"IDS_MODIFY_HEADING_TYPE",  "\u00dcberschrift" },

	{"IDS_MODIFY_LOG_TYPE",  "Log" },

	{"IDS_MODIFY_MIXED_TYPE",  "Gemischt" },

	{"IDS_MODIFY_MODEL_TYPE",  "Modell" },

	{"IDS_MODIFY_NOTE_TYPE",  "Hinweis" },

	{"IDS_MODIFY_OTHER_TYPE",  "Sonstige" },

	{"IDS_MODIFY_OUTLINEHEADER_TYPE",  "Gliederungskopfzeile" },

	{"IDS_MODIFY_PAGETITLE_TYPE",  "Seitentitel" },

	{"IDS_MODIFY_TABLE_TYPE",  "Tabelle" },

	{"IDS_MODIFY_TEXT_TYPE",  "Text" },

	{"IDS_MODIFY_TREE_TYPE",  "Baum" },

	{"IDS_MODIFY_UNKNOWN_TYPE",  "Unbekannt" },

	{"IDS_MODIFY_WARNINGS_TYPE",  "Warnung" },

	{"IDS_MODIFY_ALL_CHART_TYPE",  "Alle Diagramme" },

	{"IDS_MODIFY_ALL_HEADING_TYPE",  "Alle \u00dcberschriften" },

	{"IDS_MODIFY_ALL_LOG_TYPE",  "Alle Logs" },

	{"IDS_MODIFY_ALL_MIXED_TYPE",  "Alle gemischten" },

	{"IDS_MODIFY_ALL_MODEL_TYPE",  "Alle Modelle" },

	{"IDS_MODIFY_ALL_NOTE_TYPE",  "Alle Anmerkungen" },

	{"IDS_MODIFY_ALL_OTHER_TYPE",  "Alle anderen" },

	{"IDS_MODIFY_ALL_OUTLINEHEADER_TYPE",  "Alle Gliederungs\u00fcberschriften" },

	{"IDS_MODIFY_ALL_PAGETITLE_TYPE",  "Alle Seitentitel" },

	{"IDS_MODIFY_ALL_TABLE_TYPE",  "Alle Tabellen" },

	{"IDS_MODIFY_ALL_TEXT_TYPE",  "Alle Texte" },

	{"IDS_MODIFY_ALL_TREE_TYPE",  "Alle B\u00e4ume" },

	{"IDS_MODIFY_ALL_UNKNOWN_TYPE",  "Alle Unbekannten" },

	{"IDS_MODIFY_ALL_WARNINGS_TYPE",  "Alle Warnungen" },


	// labels & text

	{"IDS_MODIFY_LABELS_TEXT_DLG_TITLE",  "Ausgabestil: Beschriftungen und Text" },

	{"IDS_MODIFY_LABELS_TEXT_INFO",  "\u00c4ndern Sie den Text in den Gliederungsbeschriftungen und im Textinhalt von Objekten in der Ausgabe." },

	{"IDS_MODIFY_LABELS_TEXT_ADD_TEXT_CHECKBOX_LABEL",  "Text zur Beschriftung oder zum Textobjekt hinzuf\u00fcgen" },

	{"IDK_MODIFY_LABELS_TEXT_ADD_TEXT_CHECKBOX_LABEL_KEY",  Integer.valueOf( 'T' ) },

	{"IDS_MODIFY_LABELS_TEXT_TEXT",  "Text:" },

	{"IDK_MODIFY_LABELS_TEXT_TEXT_KEY",  Integer.valueOf( 'X' ) },

	{"IDS_MODIFY_LABELS_TEXT_ADD_TEXT_PLACEMENT_COMBO_LABEL",  "Platzierung" },

	{"IDK_MODIFY_LABELS_TEXT_ADD_TEXT_PLACEMENT_COMBO_LABEL_KEY",  Integer.valueOf( 'Z' ) },

	{"IDS_MODIFY_LABELS_TEXT_ADD_INDEXING_CHECKBOX_LABEL",  "Indexierung hinzuf\u00fcgen" },

	{"IDK_MODIFY_LABELS_TEXT_ADD_INDEXING_CHECKBOX_LABEL_KEY",  Integer.valueOf( 'I' ) },

	{"IDS_MODIFY_LABELS_TEXT_PLACEMENT_REPLACE",  "Ersetzen" },

	{"IDS_MODIFY_LABELS_TEXT_PLACEMENT_ADD_BEFORE",  "Hinzuf\u00fcgen vor" },

	{"IDS_MODIFY_LABELS_TEXT_PLACEMENT_ADD_AFTER",  "Hinzuf\u00fcgen nach" },

	{"IDS_MODIFY_LABELS_TEXT_ADD_INDEXING_PLACEMENT_COMBO_LABEL",  "Platzierung" },

	{"IDK_MODIFY_LABELS_TEXT_ADD_INDEXING_PLACEMENT_COMBO_LABEL_KEY",  Integer.valueOf( 'P' ) },

	{"IDS_MODIFY_LABELS_TEXT_PLACEMENT_BEFORE",  "Vor" },

	{"IDS_MODIFY_LABELS_TEXT_PLACEMENT_AFTER",  "Nach" },

	{"IDS_MODIFY_LABELS_TEXT_SEPERATOR_LABEL",  "Trennzeichen:" },
	{"IDK_MODIFY_LABELS_TEXT_SEPERATOR_LABEL_KEY",  Integer.valueOf( 'T' ) },

	{"IDS_MODIFY_LABELS_TEXT_TYPE_START_MUST_MATCH",  "Der Typ und der Anfangswert m\u00fcssen \u00fcbereinstimmen" },

	{"IDS_TABLELOOK_FILES",  ".stt" },

	{"IDS_MODIFY_LABELS_TEXT_FIND_TEMPLATE_FILES",  "Vorlagendateien suchen" },

	{"IDS_MODIFY_LABELS_TEXT_INDEXING_BUTTON",  "Indexierung..." },

	{"IDK_MODIFY_LABELS_TEXT_INDEXING_BUTTON_KEY",  Integer.valueOf( 'I' ) },

	{"IDS_MODIFY_LABELS_TEXT_INDEX_SAMPLE",  "Aktueller Index: {0}({1})" },

	{"IDS_MODIFY_LABELS_TEXT_INDEX_AS_IS",  "Aktueller Index: Wie vorgegeben" },

	{"IDS_MODIFY_LABELS_TEXT_PROPERTY_TEXT",  "Text: " },

	{"IDS_MODIFY_LABELS_TEXT_PROPERTY_INDEX",  "Index: " },


	// Indexing

	{"IDS_MODIFY_INDEXING_DLG_TITLE",  "Ausgabestil: Indexierung" },

	{"IDS_MODIFY_INDEXING_TEXT_INFO",  "Die Indexierungseigenschaft wendet denselben Indextyp und Anfangswert auf die Gliederungsbeschriftung, den Tabellentitel und die Texteigenschaften f\u00fcr die aktuelle Auswahl an." }, 

	{"IDS_MODIFY_INDEXING_ERROR_TITLE",  "Indexierungsfehler" },

	{"IDS_MODIFY_INDEXING_START_MUST_MATCH",  "Der Typ und der Anfangswert m\u00fcssen \u00fcbereinstimmen." },

	{"IDS_MODIFY_INDEXING_COMBOBOX_LABEL",  "Typ" },

	{"IDK_MODIFY_INDEXING_COMBOBOX_LABEL_KEY",  Integer.valueOf( 'T' ) },

	{"IDS_MODIFY_INDEXING_NUMBERS",  "Zahlen" },

	{"IDS_MODIFY_INDEXING_LOWERCASE_LETTERS",  "Kleinbuchstaben" },

	{"IDS_MODIFY_INDEXING_UPPERCASE_LETTERS",  "Gro\u00dfbuchstaben" },

	{"IDS_MODIFY_INDEXING_LOWERCASE_ROMAN",  "Lateinische Kleinbuchstaben" },

	{"IDS_MODIFY_INDEXING_UPPERCASE_ROMAN",  "Lateinische Gro\u00dfbuchstaben" },

	{"IDS_MODIFY_INDEXING_STARTING_VALUE_LABEL",  "Anfangswert:" },

	{"IDK_MODIFY_INDEXING_STARTING_VALUE_LABEL_KEY",  Integer.valueOf( 'W' ) },

	{"IDS_MODIFY_INDEXING_PROPERTY_TEXT",  "{0}({1})" },

	{"IDS_MODIFY_COLOR_OTHER_BUTTON",  "Andere..." },

	{"IDK_MODIFY_COLOR_OTHER_BUTTON_KEY",  Integer.valueOf( 'A' ) },


	// Select

	{"IDS_MODIFY_OUTPUT_SELECT_DLG_TITLE",  "Ausgabestil: Auswahl" },

	{"IDS_MODIFY_OUTPUT_SELECT_INFO_TEXT",  "W\u00e4hlen Sie Objekte im Ausgabeviewer aus. Verwenden Sie die Optionen unten, um die Auswahl zu \u00e4ndern." },

	{"IDS_MODIFY_OUTPUT_SELECT_SELECT_ONLY_RB",  "Nur ausgew\u00e4hlte" },

	{"IDK_MODIFY_OUTPUT_SELECT_SELECT_ONLY_RB_KEY",  Integer.valueOf( 'S' ) },

	{"IDS_MODIFY_OUTPUT_SELECT_SELECT_ONLY_INFO",  "Typ: {0}" },

	{"IDS_MODIFY_OUTPUT_SELECT_LAST_COMMAND_CHECKBOX",  "Als letzten Befehl ausw\u00e4hlen" },

	{"IDK_MODIFY_OUTPUT_SELECT_LAST_COMMAND_CHECKBOX_KEY",  Integer.valueOf( 'L' ) },

	{"IDS_MODIFY_OUTPUT_SELECT_AS_GROUP_CHECKBOX",  "Als Gruppe ausw\u00e4hlen" },

	{"IDK_MODIFY_OUTPUT_SELECT_AS_GROUP_CHECKBOX_KEY",  Integer.valueOf( 'G' ) },

	{"IDS_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_TYPE_RB",  "Alle Objekte dieses Typs" },

	{"IDK_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_TYPE_RB_KEY",  Integer.valueOf( 'A' ) },

	{"IDS_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_TYPE_RB_INFO",  "Typ: {0}" },

	{"IDS_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_SUB_TYPE_RB",  "Alle Objekte dieses Untertyps" },

	{"IDK_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_SUB_TYPE_RB_KEY",  Integer.valueOf( 'S' ) },

	{"IDS_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_SUB_TYPE_RB_INFO",  "Untertyp: {0}" },

	{"IDS_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_SIMILAR_NAME_RB",  "Objekte mit einem \u00e4hnlichen Namen" },

	{"IDK_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_SIMILAR_NAME_RB_KEY",  Integer.valueOf( 'N' ) },

	{"IDS_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_SUB_TYPE_RB_INFO",  "Untertyp: {0}" },

	{"IDS_MODIFY_OUTPUT_SELECT_CRITERIA_CB_LABEL",  "Kriterien:" },

	{"IDK_MODIFY_OUTPUT_SELECT_CRITERIA_CB_LABEL_KEY",  Integer.valueOf( 'R' ) },

	{"IDS_MODIFY_OUTPUT_SELECT_VALUE_EDIT_LABEL",  "Wert:" },

	{"IDK_MODIFY_OUTPUT_SELECT_VALUE_EDIT_LABEL_KEY",  Integer.valueOf( 'W' ) },

	{"IDS_MODIFY_OUTPUT_SELECT_UPDATE_BUTTON",  "Aktualisieren" },

	{"IDK_MODIFY_OUTPUT_SELECT_UPDATE_BUTTON_KEY",  Integer.valueOf( 'U' ) },

	{"IDS_MODIFY_OUTPUT_CRITERIA_CONTAINS",  "Enth\u00e4lt" },

	{"IDS_MODIFY_OUTPUT_CRITERIA_EXACTLY",  "Genau" },

	{"IDS_MODIFY_OUTPUT_CRITERIA_BEGINS_WITH",  "Beginnt mit" },

	{"IDS_MODIFY_OUTPUT_CRITERIA_ENDS_WITH",  "Endet mit" },

	// Common

	{"IDS_MODIFY_OUTPUT_SET_PROPERTY_ITEMS_BELOW",  "(Eigenschaftswerte unten festlegen)" },

	// Size

	{"IDS_MODIFY_SIZE_DLG_TITLE",  "Ausgabestil: Gr\u00f6\u00dfe" },

	{"IDS_MODIFY_SIZE_PERCENT",  "Prozent" },

	{"IDS_MODIFY_SIZE_CENTIMETERS",  "Zentimeter" },

	{"IDS_MODIFY_SIZE_INCHES",  "Zoll" },

	{"IDS_MODIFY_SIZE_POINTS",  "Punkt" },

	{"IDS_MODIFY_SIZE_MEASUREMENT_COMBO",  "Messniveau:" },

	{"IDS_MODIFY_SIZE_HEIGHT",  "H\u00f6he:" },

	{"IDS_MODIFY_SIZE_HEIGHT_KEY",  Integer.valueOf( 'H' ) },

	{"IDS_MODIFY_SIZE_WIDTH",  "Breite:" },

	{"IDS_MODIFY_SIZE_WIDTH_KEY",  Integer.valueOf( 'B' ) },

	{"IDS_MODIFY_SIZE_LOCK_ASPECT_RATIO",  "Seitenverh\u00e4ltnis beibehalten" },

	{"IDS_MODIFY_SIZE_SYNTAX",  "{0}({1},{2})" },
	{"IDS_SYNTAX_KEYBOARD_SHORTCUTS_DIALOG_TITLE",  "Syntaxtastenkombinationen" },
	 
	 
	 
 };
}
