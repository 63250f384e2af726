/*
 * Supplies German text and mnemonic key codes for the Excel data dialogs under the same keys as
 * DacResBundle. ResourceBundle.getBundle loads it for a German locale and makes DacResBundle its
 * parent, so a key missing here resolves to the English entry. Only the getContents table differs
 * from the base class; the image-folder and base-name helpers return the same strings.
 */
package com.qualara.java_client.ui.DAC.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _de suffix on the base class name is what ties this class to the German locale during bundle
 * lookup.
 */
public class DacResBundle_de extends ListResourceBundle
{
    /**
     * Mnemonics here follow the German labels instead of the English ones, e.g. the worksheet
     * combo uses VK_A for Arbeitsblatt where the base uses VK_K. The IDK_ values are autoboxed
     * Integer objects, so calling getString on those keys throws ClassCastException. Strings split
     * with + are joined at compile time into one value, so the trailing space in "kann vom " is
     * needed to separate the words.
     */
    static Object[][] contents= {
        {"IDS_OPEN_XLS_TITLE", "Öffnen einer Excel-Datenquelle"},

        {"IDS_READ_VAR_NAMES", "Variablennamen aus erster Datenzeile lesen"},
        {"IDS_WORKSHEET_COLON", "Arbeitsblatt:"},
        {"IDS_RANGE_COLON", "Bereich:"},
        {"IDS_MAX_STRING_WIDTH", "Maximale Breite für Zeichenfolgespalten:"},

        {"IDS_OK",       "OK"},
        {"IDS_CANCEL",   "Abbrechen"},
        {"IDS_HELP",     "Hilfe"},

        {"IDS_READ_EXCEL_PLEASE_WAIT", "Vorschaudaten werden aus Datei generiert: "},
        {"IDS_READ_EXCEL_DATA_DIALOG_TITLE", "Excel-Datei lesen"},
        {"IDS_READ_EXCEL_DATA_TEXT_AREA_LABEL", "Datei:"},
        {"IDS_READ_EXCEL_DATA_WORKSHEET_CB", "Arbeitsblatt:"},
        {"IDK_READ_EXCEL_DATA_WORKSHEET_CB_KEY", KeyEvent.VK_A},
        {"IDS_READ_EXCEL_DATA_RANGE_TEXT_FIELD", "Bereich:"},
        {"IDK_READ_EXCEL_DATA_RANGE_TEXT_FIELD_KEY", KeyEvent.VK_B},
        {"IDS_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX", "Variablennamen aus erster Datenzeile lesen"},
        {"IDK_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX_KEY", KeyEvent.VK_V},
        {"IDS_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX", "Ausgeblendete Zeilen und Spalten ignorieren"},
        {"IDK_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX_KEY", KeyEvent.VK_I},
        {"IDS_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "Führende Leerzeichen aus Zeichenfolgewert entfernen"},
        {"IDK_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", KeyEvent.VK_F},
        {"IDS_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "Nachfolgende Leerzeichen aus Zeichenfolgewert entfernen"},
        {"IDK_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", KeyEvent.VK_N},
        {"IDS_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "Prozentsatz der Werte, die den Datentyp festlegen"},
        {"IDK_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER_KEY", KeyEvent.VK_E},
        {"IDS_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL", "Vorschau"},
        {"IDK_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL_KEY", KeyEvent.VK_V},
        {"IDS_READ_EXCEL_DATA_PREVIEW_INFO_TEXT", "Der endgültige Datentyp basiert auf allen Daten und kann vom "
            + "Datentyp der Vorschau abweichen, die auf den ersten 200 Datenzeilen basiert. Die Vorschau zeigt nur die ersten 500 Spalten an."},

        {"ERR_MAX_WIDTH_ERROR_MSG", "Bei der maximalen Breite muss es sich um eine positive ganze Zahl handeln, die nicht größer sein darf als 32767."},
        {"ERR_INVALID_CELL_RANGE_MSG", "Ungültiger Zellenbereich, [%s], angegeben"},
        {"ERR_BAD_CELL_RANGE_MSG", "Der Bereich, [%s], liegt nicht im Zellenbereich des Arbeitsblatts"},
        {"ERR_BAD_FILE_ERROR_MSG", "Fehler beim Zugriff auf die Excel-Datei. Die Datei war leer oder beschädigt oder wies das falsche Format auf. Die Daten kann nicht geöffnet werden:"},
        {"ERR_FILE_ACCESS_ERROR_MSG", "Fehler beim Zugriff auf die Excel-Datei. Wenn die Datei in einer anderen Anwendung geöffnet ist, schließen Sie sie und versuchen Sie es erneut."},
        {"ERR_JVM_CREATE_ERROR_MSG", "Fehler beim Starten der Java Virtual Machine; Datei kann nicht geöffnet werden:"},
        {"ERR_USES_STRICT_OOXML", "Die Excel-Datei wurde mit dem Microsoft-Schema Strict OOXML erstellt, das nicht unterstützt wird. Die Datei kann nicht geöffnet werden:"},


        //REad options file dialog...
        {"IDS_FILE_OPT_TITLE", "Datei öffnen: Optionen"},
        {"IDS_OPT_READ_VAR_NAMES", "Variablennamen einlesen"},

    };

    /**
     * Returns the static table without copying; the bundle reads it once into its lookup map.
     */
    public Object[][] getContents() {return contents;}

    /**
     * Same classpath folder as the base class, so every language shares one set of images.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/DAC/resources/images/";

    /**
     * Static methods are not looked up through the bundle, so this call and
     * DacResBundle.getImageFolder() are separate but return identical text.
     */
    public static String getImageFolder()
    {
        return IMAGES_DIR;
    }

    /**
     * Returns the base name rather than this class's name because getBundle appends the locale
     * suffix itself when building candidate class names.
     */
    public static String getDefaultResourceBundleName()
    {
        return "com.qualara.java_client.ui.DAC.resources.DacResBundle";
    }
}
