/*
 * Holds the Polish texts for the Excel reading dialog and its error messages, found by
 * ResourceBundle.getBundle when the base name DacResBundle is requested for a pl locale; any key
 * absent here is resolved through the parent chain instead. ListResourceBundle obtains the pairs
 * only through getContents. The two static helpers return the same image folder and base name as
 * the other locale classes, so callers can use them without a bundle instance. Values are Strings
 * except the IDK_ entries, which are Integer virtual-key codes read with getObject.
 */
package com.qualara.java_client.ui.DAC.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _pl suffix is what the standard candidate-name search appends for a Polish locale, and the
 * class must stay public with a public no-argument constructor, here the implicit one, for
 * getBundle to instantiate it.
 */
public class DacResBundle_pl extends ListResourceBundle {

    /**
     * Unlike the Korean labels, these carry no parenthesized letter; each IDK_ code names a letter
     * found in the label just before it, such as VK_A for Arkusz, VK_Z for Zakres and VK_L for
     * kolumny, and the eight codes are distinct so no two controls share a mnemonic. The ERR_
     * range messages must keep their %s token in the same place as the other locales.
     */
    static Object[][] contents = new Object[][]{
        {"IDS_OPEN_XLS_TITLE", "Otwórz źródło danych Excel"},
        {"IDS_READ_VAR_NAMES", "Czytaj nazwy zmiennych z pierwszego wiersza danych"},
        {"IDS_WORKSHEET_COLON", "Arkusz:"},
        {"IDS_RANGE_COLON", "Zakres:"},
        {"IDS_MAX_STRING_WIDTH", "Maksymalna szerokość dla kolumn łańcuchowych:"},
        {"IDS_OK", "OK"},
        {"IDS_CANCEL", "Anuluj"},
        {"IDS_HELP", "Pomoc"},
        {"IDS_READ_EXCEL_PLEASE_WAIT", "Generowanie danych podglądu z pliku: "},
        {"IDS_READ_EXCEL_DATA_DIALOG_TITLE", "Odczytaj plik programu Excel"},
        {"IDS_READ_EXCEL_DATA_TEXT_AREA_LABEL", "Plik:"},
        {"IDS_READ_EXCEL_DATA_WORKSHEET_CB", "Arkusz:"},
        {"IDK_READ_EXCEL_DATA_WORKSHEET_CB_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_READ_EXCEL_DATA_RANGE_TEXT_FIELD", "Zakres:"},
        {"IDK_READ_EXCEL_DATA_RANGE_TEXT_FIELD_KEY", Integer.valueOf(KeyEvent.VK_Z)},
        {"IDS_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX", "Odczytaj nazwy zmiennych z pierwszego wiersza danych"},
        {"IDK_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_O)},
        {"IDS_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX", "Ignoruj ukryte wiersze i kolumny"},
        {"IDK_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"IDS_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "Usuń początkowe spacje z wartości łańcuchowych"},
        {"IDK_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_U)},
        {"IDS_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "Usuń końcowe spacje z wartości łańcuchowych"},
        {"IDK_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_K)},
        {"IDS_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "Odsetek wartości określających typ danych:"},
        {"IDK_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL", "Podgląd"},
        {"IDK_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_READ_EXCEL_DATA_PREVIEW_INFO_TEXT", "Ostatecznie przyjęty typ danych zależy od wszystkich danych i może być różny od przedstawionego w tym podglądzie, który oparty jest na pierwszych 200 wierszach danych. W podglądzie wyświetlanych jest pierwszych 500 kolumn."},

        // Exception Messages
        {"ERR_MAX_WIDTH_ERROR_MSG", "Maksymalna szerokość powinna być dodatnią liczbą całkowitą nie większą niż 32767"},
        {"ERR_INVALID_CELL_RANGE_MSG", "Określono nieprawidłowy zakres komórek, [%s]"},
        {"ERR_BAD_CELL_RANGE_MSG", "Zakres, [%s], nie zawiera się w zakresie komórek arkusza"},
        {"ERR_BAD_FILE_ERROR_MSG", "Błąd podczas próby odczytu pliku Excel. Plik był pusty, uszkodzony lub zapisany w nieprawidłowym formacie. Nie można otworzyć pliku:"},
        {"ERR_FILE_ACCESS_ERROR_MSG", "Błąd podczas próby odczytu pliku Excel. Jeżeli plik jest otwarty w innej aplikacji, należy go zamknąć i spróbować ponownie."},
        {"ERR_JVM_CREATE_ERROR_MSG", "Błąd podczas uruchamiania wirtualnej maszyny Java. Nie można otworzyć pliku:"},
        {"ERR_USES_STRICT_OOXML", "Plik programu Excel utworzono za pomocą schematu Microsoft Strict OOXML, który nie jest obsługiwany; nie można otworzyć pliku:"},

        // File Open Option Dialog Entries
        {"IDS_FILE_OPT_TITLE", "Opcje otwarcia pliku"},
        {"IDS_OPT_READ_VAR_NAMES", "Czytaj nazwy zmiennych"},
    };
    /**
     * Slash-separated and ending in a slash, so an image file name can be appended directly for a
     * class-loader resource lookup; it is the same folder for every locale.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/DAC/resources/images/"; //$NON-NLS-1$

    /**
     *
     * @return the static image folder name for this locale
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     *
     * @return the static default resource bundle name for this locale.
     */
    public static String getDefaultResourceBundleName() {
        // Dotted class-name form that ResourceBundle.getBundle takes; it names the bundle family,
        // not this Polish member, and matches the Korean and Brazilian Portuguese classes.
        return "com.qualara.java_client.ui.DAC.resources.DacResBundle";
    }

    @Override
    public Object[][] getContents() {
        // Hands back the shared static array, not a copy; ListResourceBundle reads it on first
        // lookup and caches the pairs, so changes to contents after that are not seen by an
        // already-loaded bundle.
        return contents;
    }
}
