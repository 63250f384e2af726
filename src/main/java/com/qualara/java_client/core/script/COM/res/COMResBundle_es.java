/*
 * Supplies Spanish message text for script-facing error keys through Java's ListResourceBundle
 * mechanism. A static two-column table pairs each key with its message, and getContents hands that
 * table to the superclass. The superclass turns the table into its lookup map on the first key
 * lookup and does not read the table again for that instance. getDefaultResourceBundleName gives
 * the locale-free base name, which is the name ResourceBundle.getBundle is asked for so that it
 * resolves this class for a Spanish locale. A key absent here is looked up in the parent bundle,
 * and a key found nowhere makes getString throw MissingResourceException.
 */
package com.qualara.java_client.core.script.COM.res;

import java.util.ListResourceBundle;

/**
 * COMResBundle
 */
public class COMResBundle_es extends ListResourceBundle {
    /**
     * Each row is {key, message}, with the String key in column 0 and the value in column 1,
     * because ListResourceBundle reads them in that order and throws NullPointerException on a
     * null in either. If a key were listed twice, the later row would overwrite the earlier one in
     * the lookup map. Accented letters appear both as Unicode escapes and as literal characters.
     * The escapes become the same characters at compile time, while the literal ones are read
     * correctly only if the source is compiled with its own encoding. The margin message embeds a
     * newline escape, so it spans two lines when shown unchanged.
     */
    static Object[][] contents = {
    	{"IDS_OAE_BAD_MEASUREMENTSYSTEM", "Valor del sistema de medici\u00f3n no v\u00e1lido."},
	{"IDS_OAE_BAD_OUTPUT_BEEP", "Valor de se\u00f1al sonora de salida no v\u00e1lido."},
	{"IDS_OAE_BAD_OUTPUT_SOUND_FILENAME", "No existe el archivo de sonido de salida especificado."},
	{"IDS_OAE_BAD_OUTLINE_FONT", "No se encuentra la fuente de titulares especificada."},
	{"IDS_OAE_BAD_CHART_ASPECT_RATIO", "Relación de aspecto de gráfico no válida"},
	{"IDS_OAE_BAD_CHART_EXPORT_FORMAT", "Formato de exportación de gráfico no válido"},
	{"IDS_OAE_BAD_COPY_SPECIAL_FORMAT", "Formato de copiado especial no válido"},
	{"IDS_OAE_BAD_DEF_ITEM_JUSTIFICATION", "Valor de justificación de objeto predeterminado no válido"},
	{"IDS_OAE_BAD_ITEM_JUSTIFICATION", "Valor de justificación de objeto no válido"},
	{"IDS_OAE_VALUE_TRUE_FALSE", "Muse de valor de entrada debe ser True o False."},
    	{"IDS_AUTO_UNKNOWN_ERROR", 			"Error interno desconocido"},
	{"IDS_AUTO_INVALID_MENUPATH",			"La ruta del menú no existe"},
	
	/* remaining strings **/
	{"ERR_COM_UIAgentUnpluged",			"La interfaz de usuario no está disponible"},
	{"ERR_COM_OptionGetFailed", "No se han podido recuperar las opciones debido a un error de almacenamiento de las opciones."},
	{"ERR_COM_OptionSetFailed", "No se han podido guardar las opciones debido a un error de almacenamiento de las opciones."},
	{"ERR_COM_ToolBarStateSetFailed", "No se ha podido guardar la visibilidad de la barra de herramientas debido a un error de almacenamiento de la barra de herramientas."},
	{"ERR_COM_IndexOutOfBound", "Índice fuera de los límites."},
	{"ERR_COM_NullDataDocuemnt", "Documento de datos nulo en un determinado índice."},
	{"ERR_COM_NullVariable", "Variable nula en un determinado índice."},
	{"ERR_COM_InvalidDirectoryPath", "La ruta de directorio especificada no es válida."},
	{"ERR_COM_InvalidHeightValue", "Valor de entrada de alto de ventana no válido."},
	{"ERR_COM_InvalidWidthValue", "Valor de entrada de ancho de ventana no válido."},
	{"ERR_COM_InvalidTopValue", "Valor de entrada superior de ventana no válido."},
	{"ERR_COM_InvalidLeftValue", "Valor de entrada izquierdo de ventana no válido."},
	{"ERR_COM_DocumentOpeningFailed", "Imposible abrir documento."},
    	{"ERR_COM_UnableToInvokeDialog", "No se pudo llamar al cuadro de diálogo especificado."},
	{"ERR_COM_InvalidVariableName", "Nombre de variable no válido."},
	{"ERR_COM_InvalidRowNumber", "Número de fila no válido."},
	{"ERR_COM_RTFConversionError", "Error de conversión de RTF."},
	{"ERR_COM_UnableToActivateTableItem", "No se puede activar el objeto de tabla."},
	{"ERR_COM_InvalidObject", "Valor de justificación de objeto no válido."},
	{"ERR_COM_InvalidOrientation", "El valor de la orientación del papel no es válido."},
	{"ERR_COM_InvalidWindowState", "Valor de entrada de estado de ventana no válido."},
	{"ERR_COM_InvalidSplitterPositionValue", "Valor de posición de división no válido."},
	{"ERR_COM_ParseException", "Valor de opción no válido."},
	{"ERR_COM_InvalidChartSize", "El valor del tamaño del gráfico no es válido."},
	{"ERR_COM_InvalidSpaceBetweenItemsValue", "El valor del espacio entre elementos no es válido."},
	{"ERR_COM_InvalidStartingPageValue", "El valor del número de página inicial no es válido."},
	{"ERR_COM_FailedToSave", "Imposible guardar documento."},
	{"ERR_COM_MethodNotSupported", "No se admite el método."},
	{"ERR_COM_InvalidExportTextColumnWidth", "El valor del ancho de columna del texto de exportación no es válido."},
	{"ERR_COM_InvalidExportTextRowSeparator", "El valor del separador de filas del texto de exportación no es válido."},
	{"ERR_COM_InvalidExportTextColumnSeparator", "El valor del separador de columnas del texto de exportación no es válido."},
	{"ERR_COM_InvalidExportTextDelimiter", "El valor del delimitador del texto de exportación no es válido."},
	{"ERR_COM_NotActivateObject", "No se puede activar el objeto o éste no es un objeto OLE."},
	{"ERR_COM_NotGetObjectsDispatch", "No es posible obtener la información de los objetos."},
	{"ERR_COM_InvalidExportTextCellFormatting", "El valor del formato de casilla del texto de exportación no es válido."},
    	{"ERR_COM_InvalidPaperSize", "El valor del tamaño del papel no es válido."},
	{"ERR_COM_InvalidValueForValueAt", "La variante asignada a la propiedad ValueAt debe ser una BSTR."},
	{"ERR_COM_GenericError", "Se ha producido un error en la ejecución del método."},
	{"ERR_COM_InvalidTreeExportType", "Tipo de exportación del árbol no válido"},
	{"ERR_COM_PivotTableError", "Se ha producido un error en la biblioteca de tablas dinámicas."},
	{"ERR_COM_RtfError", "Se ha producido un error en la biblioteca de rtf."},
	{"ERR_COM_SpsswinError", "Se ha producido un error en la biblioteca de spsswin."},
	{"ERR_COM_TreeviewError", "Se ha producido un error en la biblioteca de presentaciones en árbol."},
	{"ERR_COM_VischartError", "Se ha producido un error en la biblioteca de vischart."},
	{"ERR_COM_InvalidReturnValue", "Valor devuelto no válido."},
	{"ERR_COM_SpssScriptContextError", "Se ha producido un error en SpssScriptContext."},
    	{"ERR_COM_NotDeactivateObject", "No se puede desactivar el objeto o éste no es un objeto OLE."},
	{"ERR_COM_UnableToActivateTextItem", "No se puede activar el objeto de texto."},
	{"ERR_COM_UnableToActivateChartItem", "No se puede activar el objeto de gráfico."},
	{"ERR_COM_Invalid_Margin_Value", "El valor de los márgenes no es válido. \nEl área de impresión sería demasiado pequeña."},
	{"ERR_COM_Invalid_Width_Value", "El valor de entrada del ancho del elemento no es válido."},
	{"ERR_COM_Invalid_Height_Value", "El valor de entrada del alto del elemento no es válido."},
	{"ERR_COM_Invalid_Level_Value", "El valor de entrada del nivel del elemento no es válido."},
	{"ERR_COM_InvalidLowerMargin", "El valor del margen inferior no es válido para la opción de impresión del papel."},
	{"ERR_COM_InvalidPaperSource", "El valor del origen del papel no es válido."},
	{"ERR_COM_BadParameter", "La función ha recibido un parámetro incorrecto."},
	{"ERR_COM_PowerPointNotInstalled", "Para exportar a formato PowerPoint (PPT), debe tener instalado PowerPoint."},
	{"ERR_COM_NoPassword", "El archivo requiere una contraseña."},
	{"ERR_COM_WrongPassword", "Contraseña incorrecta."},
	{"ERR_COM_InvalidPassword", "La contraseña debe tener un carácter como mínimo."}
    };

    /**
     * Returns the fully qualified class name with the locale suffix stripped; for example,
     * ResourceBundle.getBundle with this string and a Spanish Locale selects this class by
     * appending "_es". The French variant returns the same string, so either can supply the family
     * name. Being static, it needs no bundle instance.
     */
    public static String getDefaultResourceBundleName() {
        // This string must match this class's package and name minus "_es"; otherwise a lookup
        // under it would not reach this class.
        return "com.qualara.java_client.core.script.COM.res.COMResBundle";
    }

    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. The superclass calls this method
        // once per instance when it first builds its lookup map. A later change to the array
        // therefore does not reach a bundle that has already loaded, but a bundle loaded
        // afterwards would see it.
        return contents;
    }
}
