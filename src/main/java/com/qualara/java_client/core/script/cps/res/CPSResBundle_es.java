/*
 * Supplies Spanish text for the error keys defined by the base CPSResBundle. When getBundle is
 * asked for a locale whose language is es, it loads this class by appending _es to the base name
 * and links the English base class as parent. Lookups check this table first and the parent
 * second. ListResourceBundle pulls the rows through getContents once and keeps them in its own
 * map.
 */
package com.qualara.java_client.core.script.cps.res;

import java.util.ListResourceBundle;

/**
 * The es resource bundle. Used automatically by via java.util.ResourceBundle
 *
 */
public class CPSResBundle_es extends ListResourceBundle {

    /**
     * Hides the same static method of the base class and returns the identical base name, so a
     * caller can pass it to getBundle with, for example, new Locale("es") and receive this class,
     * or the English root if no closer match exists.
     */
    public static String getDefaultResourceBundleName() {

        return "com.qualara.java_client.core.script.cps.res.CPSResBundle";
    }

    /**
     * Row order does not matter to lookup, since ListResourceBundle stores each pair in a hash map
     * keyed by the first element; only the key string ties a Spanish message to its English
     * counterpart. A null in either position makes the first lookup throw NullPointerException,
     * and a repeated key keeps its last message.
     */
    static Object[][] contents = {
                { "ERR_NoError", "Sin error." },
                { "ERR_CPS_UIAgentUnpluged", "La IU no está disponible. " },
                { "ERR_CPS_IndexOutOfBounds", "El índice está fuera de los límites. " },
                { "ERR_CPS_OperationNotSupported", "Esta operación no está soportada por el objeto actual. " },
                { "ERR_CPS_InvalidArgument", "No es un valor de argumento válido. " },
                { "ERR_CPS_InvalidPassword", "La contraseña debe tener al menos un carácter. " },
                { "ERR_CPS_NoPassword", "El archivo requiere una contraseña. " },
                { "ERR_CPS_WrongPassword", "Contraseña no válida. " },
                { "ERR_CPS_NotAFile", "No un archivo. " },
                { "ERR_CPS_FileNotFound", "No se ha encontrado el archivo." },
                { "ERR_CPS_FileNotReadable", "El archivo no es legible. Es posible que no tenga los permisos. " },
                { "ERR_CPS_InvalidDirectoryPath", "La especificación de la ruta no es válida. " },
                { "ERR_CPS_InvalidDatasetName", "El nombre del conjunto de datos especificado contiene caracteres ilegales o bien está en blanco. " },
                { "ERR_CPS_NotAConfiguredServer", "El servidor especificado no procede de la lista configurada. " },
                { "ERR_CPS_Invalid_Menupath", "La ruta del menú no existe." },
                { "ERR_CPS_UnableToInvokeDialog", "No se puede invocar el dialogo especificado. " },
                { "ERR_CPS_UnavailableHeaderItem", "El elemento de la cabecera especificada no está presente en el árbol. " },
                { "ERR_CPS_ConnectionFailed", "La conexión del servidor de cliente ha fallado. " },
                { "ERR_CPS_UnableToSetXML", "No se puede establecer el XML." },
                { "ERR_CPS_InvalidExportFormatException", "Se ha especificado un formato de exportación no válido. " },
                { "ERR_CPS_OptionSetFailed", "Las opciones no se han podido guardar debido a una anomalía del almacenamiento de opciones. " },
                { "ERR_CPS_OptionGetFailed", "Las opciones no se han podido recuperar debido a una anomalía del almacenamiento de opciones. " },
                { "ERR_CPS_PivotTableError", "Se ha producido un error en la tabla dinámica. " },
                { "ERR_CPS_SpssClientError", "Se ha producido un error en el cliente de SPSS Statistics. " },
                { "ERR_CPS_ViewerError", "Se ha producido un error en el visor de SPSS Statistics. " },
                { "ERR_CPS_DocumentOpeningFailed", "No se ha podido abrir el documento. " },
                { "ERR_CPS_InvalidLevelValue", "Valor de entrada de nivel no válido para el elemento. " },
                { "ERR_CPS_UnableCallRunSyntax", "La api RunSyntax no se puede utilizar cuando el comando SCRIPT ha invocado un script. " },
                { "ERR_CPS_PowerPointNotInstalled", "Para exportar a formato PowerPoint (PPT), debe tener instalado PowerPoint." },
                { "ERR_CPS_Python3RequiresUnicodeMode", "Python 3 requiere la modalidad UNICODE." }
                // END OF MATERIAL TO LOCALIZE
                };

    /**
     * Gives ListResourceBundle the static array without copying; the bundle reads it lazily on the
     * first getObject or getString call.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
