/*
 * Supplies the Italian text and keyboard shortcuts for the dialog that opens an Excel file and
 * previews its data, as a ListResourceBundle. The static contents table pairs each key with a
 * value. IDS_ and ERR_ keys map to display Strings, and two ERR_ entries hold a %s placeholder
 * where a cell range is filled in. IDK_ keys map to Integer key codes taken from KeyEvent.
 * ResourceBundle reads the table through getContents when a lookup is made. Two static helpers
 * give callers the bundle's base name and the jar folder that holds its images.
 */
package com.qualara.java_client.ui.DAC.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Resource bundle Italian version.
 */
public class DacResBundle_it extends ListResourceBundle
{
	/*
	 *   Object[][] contents required by the ListResourceBundle class.
	 *
	 */
    static Object[][] contents = {
  		 {"IDS_OPEN_XLS_TITLE", "Apertura dell'origine dati di Excel"},
          {"IDS_READ_VAR_NAMES", "Leggi i nomi delle variabili dalla prima riga di dati"},
          {"IDS_WORKSHEET_COLON",   "Foglio di lavoro:" },
          {"IDS_RANGE_COLON",        "Intervallo:"},
          {"IDS_MAX_STRING_WIDTH", "Larghezza massima per le colonne della stringa:" },
          {"IDS_OK", "OK" },
          {"IDS_CANCEL", "Annulla"},
          {"IDS_HELP", "Guida"},

          {"IDS_READ_EXCEL_PLEASE_WAIT", "Generazione dell'anteprima dei dati dal file: "},
          {"IDS_READ_EXCEL_DATA_DIALOG_TITLE", "Leggi file Excel"},

          {"IDS_READ_EXCEL_DATA_TEXT_AREA_LABEL", "File:"},
          {"IDS_READ_EXCEL_DATA_WORKSHEET_CB", "Foglio di lavoro:"},
          {"IDK_READ_EXCEL_DATA_WORKSHEET_CB_KEY", Integer.valueOf(KeyEvent.VK_P)},

          {"IDS_READ_EXCEL_DATA_RANGE_TEXT_FIELD", "Intervallo:"},
          {"IDK_READ_EXCEL_DATA_RANGE_TEXT_FIELD_KEY", Integer.valueOf(KeyEvent.VK_M)},

          {"IDS_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX", "Leggi i nomi delle variabili dalla prima riga di dati"},
          {"IDK_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_P)},

          {"IDS_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX", "Ignora righe e colonne nascoste"},
          {"IDK_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_S)},

          {"IDS_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "Rimuovi spazi iniziali dai valori stringa"},
          {"IDK_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_E)},

          {"IDS_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "Rimuovi spazi finali dai valori stringa"},
          {"IDK_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_V)},

          {"IDS_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "Percentuale di valori che determinano il tipo di dati:"},
          {"IDK_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER_KEY", Integer.valueOf(KeyEvent.VK_D)},

          {"IDS_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL", "Anteprima"},
          {"IDK_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_I)},

          {"IDS_READ_EXCEL_DATA_PREVIEW_INFO_TEXT", "Il tipo di dati finale si basa su tutti i dati e può essere differente dall'anteprima, che si basa sulle prime 200 righe di dati. L'anteprima visualizza solo le prime 500 colonne."},

          {"ERR_MAX_WIDTH_ERROR_MSG", "La larghezza massima deve essere un intero positivo non superiore a 32767"},
          {"ERR_INVALID_CELL_RANGE_MSG", "È stato specificato un intervallo di celle non valido, [%s]."},
          {"ERR_BAD_CELL_RANGE_MSG", "L'intervallo, [%s], non è compreso nell'intervallo di celle del foglio"},
          {"ERR_BAD_FILE_ERROR_MSG", "Errore durante l'accesso al file di Excel. Il file era vuoto o corrotto o non era nel formato corretto; impossibile aprire il file:"},
          {"ERR_FILE_ACCESS_ERROR_MSG", "Errore durante l'accesso al file di Excel. Se il file è aperto in un'altra applicazione, chiuderlo e ripetere l'operazione."},
          {"ERR_JVM_CREATE_ERROR_MSG", "Errore durante l'avvio di Java Virtual Machine; impossibile aprire il file:"},
          {"ERR_USES_STRICT_OOXML", "Il file Excel è stato creato utilizzando lo schema OOXML Microsoft, che non è supportato; impossibile aprire il file:"},
          
  		 {"IDS_FILE_OPT_TITLE", "Opzioni di apertura file"},
          {"IDS_OPT_READ_VAR_NAMES", "Leggi i nomi delle variabili"},
    };
    
    /** Name of folder in jar that stores the images */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/DAC/resources/images/";
    
    /**
     * Returns name of folder in the jar that contains the localized images.
     * @return Name of folder that contains the images 
     */
    public static String getImageFolder() {
    	// Uses slash separators and a trailing slash because it is a resource path inside the jar,
    	// so a caller can append an image file name directly. The value is a fixed constant,
    	// identical to the one in the Japanese bundle, so both locales read images from the same
    	// folder.
    	return IMAGES_DIR;
    }
   

    /**
     * Returns the default resource bundle name this resource bundle. Example:
     * if <code>DacResBundle_<i>&lt;lang&gt;</i>_<i>&lt;country&gt;</i>.java</code>
     * is the file then the default resource bundle name is
     * <code>"com.qualara.java_client.ui.DAC.resources.DacResBundle"</code>
     */
    public static String getDefaultResourceBundleName() {
        // This is the dotted class name without any locale suffix, the form
        // ResourceBundle.getBundle takes. Passing it with an Italian Locale resolves to this
        // class, and keys missing here fall back to the parent bundle in the lookup chain.
        String fileName = "com.qualara.java_client.ui.DAC.resources.DacResBundle";
        return fileName;
    }
    
    
    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, so every instance of this bundle reads one
        // table. The values mix String and Integer, so callers must read IDK_ entries with
        // getObject and cast them to Integer. Calling getString on one of those keys throws
        // ClassCastException.
        return contents;
    }
}
