/*
 * Supplies Spanish text and mnemonic key codes for the Excel data dialogs under the same keys as
 * DacResBundle. ResourceBundle.getBundle loads it for a Spanish locale with DacResBundle as its
 * parent, so any key absent here falls back to the English value. The static helpers repeat the
 * base class values, so callers get the same base name and image folder from any of the bundle
 * classes.
 */
package com.qualara.java_client.ui.DAC.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _es suffix on the base name is what matches this class to Spanish locales during lookup.
 */
public class DacResBundle_es extends ListResourceBundle
{
    /**
     * The IDK_ key codes match the English base entry for entry, unlike the German and French
     * tables, which pick their own. Values such as IDS_OK change between languages, so code should
     * compare against the key, not the displayed text. The [%s] placeholders must stay in each
     * message so that formatting in a range string, e.g. "B2:D9", yields "Rango de casilla
     * especificado no válido, [B2:D9]".
     */
    static Object[][] contents= {
        {"IDS_OPEN_XLS_TITLE", "Apertura de origen de datos de Excel"},

        {"IDS_READ_VAR_NAMES", "Leer nombre de variables de la primera fila de datos"},
        {"IDS_WORKSHEET_COLON", "Hoja de trabajo:"},
        {"IDS_RANGE_COLON", "Rango:"},
        {"IDS_MAX_STRING_WIDTH", "Anchura máxima para las columnas de cadena:"},

        {"IDS_OK",       "Aceptar"},
        {"IDS_CANCEL",   "Cancelar"},
        {"IDS_HELP",     "Ayuda"},

        {"IDS_READ_EXCEL_PLEASE_WAIT", "Generando datos de vista previa desde el archivo: "},
        {"IDS_READ_EXCEL_DATA_DIALOG_TITLE", "Leer archivo Excel"},
        {"IDS_READ_EXCEL_DATA_TEXT_AREA_LABEL", "Archivo:"},
        {"IDS_READ_EXCEL_DATA_WORKSHEET_CB", "Hoja de trabajo:"},
        {"IDK_READ_EXCEL_DATA_WORKSHEET_CB_KEY", KeyEvent.VK_K},
        {"IDS_READ_EXCEL_DATA_RANGE_TEXT_FIELD", "Rango:"},
        {"IDK_READ_EXCEL_DATA_RANGE_TEXT_FIELD_KEY", KeyEvent.VK_N},
        {"IDS_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX", "Leer nombres de variable desde la primera fila de datos"},
        {"IDK_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX_KEY", KeyEvent.VK_V},
        {"IDS_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX", "Ignorar filas y columnas ocultas"},
        {"IDK_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX_KEY", KeyEvent.VK_I},
        {"IDS_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "Eliminar espacios iniciales de valores de cadena"},
        {"IDK_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", KeyEvent.VK_M},
        {"IDS_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "Eliminar espacios finales de valores de cadena"},
        {"IDK_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", KeyEvent.VK_G},
        {"IDS_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "Porcentaje de valores que determinan tipo de datos:"},
        {"IDK_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER_KEY", KeyEvent.VK_E},
        {"IDS_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL", "Vista previa"},
        {"IDK_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL_KEY", KeyEvent.VK_W},
        {"IDS_READ_EXCEL_DATA_PREVIEW_INFO_TEXT", "El tipo de datos final se basa en todos los datos y puede ser diferente de la "
            + "vista previa, que se basa en las primeras 200 filas de datos. La vista previa solo visualiza las primeras 500 columnas."},

        {"ERR_MAX_WIDTH_ERROR_MSG", "El ancho máximo debe ser un número entero positivo no mayor que 32767"},
        {"ERR_INVALID_CELL_RANGE_MSG", "Rango de casilla especificado no válido, [%s]"},
        {"ERR_BAD_CELL_RANGE_MSG", "El rango, [%s], no está dentro del rango de casillas de la hoja"},
        {"ERR_BAD_FILE_ERROR_MSG", "Error al acceder al archivo Excel. El archivo estaba vacío, o dañado o no tenía el formato correcto; no se puede abrir el archivo."},
        {"ERR_FILE_ACCESS_ERROR_MSG", "Error al acceder al archivo Excel. Si el archivo se abre en otra aplicación, ciérrelo y vuelva a intentarlo."},
        {"ERR_JVM_CREATE_ERROR_MSG", "Error al iniciar la máquina virtual Java; no se puede abrir el archivo:"},
        {"ERR_USES_STRICT_OOXML", "El archivo Excel se ha creado mediante el esquema Microsoft Strict OOXML, que no es compatible; no se puede abrir el archivo:"},


        //REad options file dialog...
        {"IDS_FILE_OPT_TITLE", "Opciones de apertura de archivos"},
        {"IDS_OPT_READ_VAR_NAMES", "Leer nombres de variables"},

    };

    /**
     * Hands back the shared static array; ListResourceBundle loads it lazily into its lookup map
     * the first time a key is requested.
     */
    public Object[][] getContents() {return contents;}

    /**
     * Identical to the base folder, so images are shared rather than kept per language.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/DAC/resources/images/";

    /**
     * Static, so it is called on the class directly and does not depend on which locale's bundle
     * was loaded.
     */
    public static String getImageFolder()
    {
        return IMAGES_DIR;
    }

    /**
     * Gives the suffix-free base name so getBundle can append "_es" or another locale suffix
     * itself when it searches for classes.
     */
    public static String getDefaultResourceBundleName()
    {
        return "com.qualara.java_client.ui.DAC.resources.DacResBundle";
    }
}
