/*
 * Supplies the default English dialog text, error messages and keyboard mnemonics for reading
 * Excel data, as a ListResourceBundle keyed by string IDs. ResourceBundle.getBundle, given the
 * name from getDefaultResourceBundleName, picks this class or a language subclass by locale. It
 * falls back to this class for any key a subclass lacks. Entries keyed IDS_ or ERR_ hold Strings,
 * while IDK_ entries hold Integer key codes, so those must be read with getObject, not getString.
 */
package com.qualara.java_client.ui.DAC.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Its fully qualified name is the base name that locale lookup starts from, so moving or renaming
 * it means changing getDefaultResourceBundleName too.
 */
public class DacResBundle extends ListResourceBundle
{
    /**
     * Each row is a {key, value} pair; ListResourceBundle throws NullPointerException for a null
     * key or value, and a repeated key keeps the later row. The [%s] rows take a range string,
     * e.g. String.format with "A1:C10" gives "Invalid cell range, [A1:C10], specified".
     */
    static Object[][] contents= {
        {"IDS_OPEN_XLS_TITLE", "Opening Excel Data Source"},

        {"IDS_READ_VAR_NAMES", "Read variable names from the first row of data"},
        {"IDS_WORKSHEET_COLON", "Worksheet:"},
        {"IDS_RANGE_COLON", "Range:"},
        {"IDS_MAX_STRING_WIDTH", "Maximum width for string columns:"},

        {"IDS_OK",       "OK"},
        {"IDS_CANCEL",   "Cancel"},
        {"IDS_HELP",     "Help"},

        {"IDS_READ_EXCEL_PLEASE_WAIT", "Generating preview data from file : "},
        {"IDS_READ_EXCEL_DATA_DIALOG_TITLE", "Read Excel File"},
        {"IDS_READ_EXCEL_DATA_TEXT_AREA_LABEL", "File:"},
        {"IDS_READ_EXCEL_DATA_WORKSHEET_CB", "Worksheet:"},
        {"IDK_READ_EXCEL_DATA_WORKSHEET_CB_KEY", KeyEvent.VK_K},
        {"IDS_READ_EXCEL_DATA_RANGE_TEXT_FIELD", "Range:"},
        {"IDK_READ_EXCEL_DATA_RANGE_TEXT_FIELD_KEY", KeyEvent.VK_N},
        {"IDS_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX", "Read variable names from first row of data"},
        {"IDK_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX_KEY", KeyEvent.VK_V},
        {"IDS_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX", "Ignore hidden rows and columns"},
        {"IDK_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX_KEY", KeyEvent.VK_I},
        {"IDS_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "Remove leading spaces from string values"},
        {"IDK_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", KeyEvent.VK_M},
        {"IDS_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "Remove trailing spaces from string values"},
        {"IDK_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", KeyEvent.VK_G},
        {"IDS_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "Percentage of values that determine data type:"},
        {"IDK_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER_KEY", KeyEvent.VK_E},
        {"IDS_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL", "Preview"},
        {"IDK_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL_KEY", KeyEvent.VK_W},
        {"IDS_READ_EXCEL_DATA_PREVIEW_INFO_TEXT", "Final data type is based on all data and can be different from the "
            + "preview, which is based on the first 200 data rows. The preview displays only the first 500 columns."},

        {"ERR_MAX_WIDTH_ERROR_MSG", "Maximum width should be a positive integer no greater than 32767"},
        {"ERR_INVALID_CELL_RANGE_MSG", "Invalid cell range, [%s], specified"},
        {"ERR_BAD_CELL_RANGE_MSG", "The range, [%s], is not within the sheet's range of cells"},
        {"ERR_BAD_FILE_ERROR_MSG", "Error accessing the Excel file. The file was empty, or corrupt, or not of the correct format; unable to open the file:"},
        {"ERR_FILE_ACCESS_ERROR_MSG", "Error accessing the Excel file. If the file is open in another application, please close it and retry."},
        {"ERR_JVM_CREATE_ERROR_MSG", "Error starting the Java Virtual Machine; unable to open file:"},
        {"ERR_USES_STRICT_OOXML", "The Excel file was created using Microsoft Strict OOXML schema, which is not supported; unable to open the file:"},


        //REad options file dialog...
        {"IDS_FILE_OPT_TITLE", "Opening File Options"},
        {"IDS_OPT_READ_VAR_NAMES", "Read variable names"},



    };

    /**
     * Returns the static array itself; the bundle copies it into its lookup map on first access,
     * so later edits to the array do not reach a loaded bundle.
     */
    public Object[][] getContents() {return contents;}

    private static final String IMAGES_DIR = "com/qualara/java_client/ui/DAC/resources/images/";

    /**
     * The path is slash-separated and ends in a slash, so a file name such as "open.png" can be
     * appended directly for a class-loader resource lookup.
     */
    public static String getImageFolder()
    {
        return IMAGES_DIR;
    }
    
    /**
     * Names this base class rather than a language variant, so getBundle can append the locale
     * suffix and choose DacResBundle_de, _es or _fr.
     */
    public static String getDefaultResourceBundleName()
    {
        return "com.qualara.java_client.ui.DAC.resources.DacResBundle";
    }
}
