/*
 * Supplies the Spanish-language entries of the client's resource family: window titles,
 * file-chooser labels, file filters and extensions, error and warning texts, default font faces
 * and sizes, mnemonic key codes and a few string arrays, all held in one static key/value table.
 * ResourceBundle.getBundle finds this class through its locale suffix and creates it with the
 * implicit no-argument constructor, and ListResourceBundle then calls getContents to turn the
 * table into its internal key map before the first lookup. Callers read entries through getString,
 * getObject or getStringArray, and the value type decides which of these works: a getString call
 * on an Integer or String[] entry throws ClassCastException. The two static helpers need no bundle
 * instance and give the base family name and the image folder path.
 */
package com.qualara.java_client.core.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The "_es" suffix makes ResourceBundle pick this class for Spanish locales of the base family
 * named by getDefaultResourceBundleName(). Keys missing here are looked up in the parent bundle of
 * that family.
 */
public class ComponentResBundle_es extends ListResourceBundle
{
    /**
     * Gives the classpath folder for images. The value ends in '/', so callers can append a file
     * name directly.
     */
    public static String getImageFolder()
    {
        // The path has no leading '/', which is the form ClassLoader.getResource expects, since it
        // always resolves from the classpath root; Class.getResource would instead resolve a path
        // without a leading slash against this class's package. For example, getImageFolder() +
        // "x.png" gives "com/qualara/java_client/core/resources/images/x.png".
        return IMAGES_DIR;
    }
    
    /**
     * Returns the base family name without a locale suffix. Pass this to ResourceBundle.getBundle,
     * not this class name, so locale selection and fallback still apply.
     */
    public static String getDefaultResourceBundleName()
    {
        // The literal must match this class's package plus its simple name with the "_es" suffix
        // removed, or getBundle will not find this class for a Spanish locale. For example,
        // getBundle(getDefaultResourceBundleName(), new Locale("es")) loads this class. If the
        // string and the class name drift apart, the lookup falls back to other candidates or
        // throws MissingResourceException. The value does not depend on which locale class
        // declares the method.
        return "com.qualara.java_client.core.resources.ComponentResBundle";
    }
    
    /**
     * This is a compile-time constant. That is why the static method above can return it even
     * though it is declared later.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/core/resources/images/";
    
    /**
     * Returns the shared static table itself, not a copy. ListResourceBundle reads it once to
     * build its key map, so later changes to the array do not reach an already loaded bundle.
     */
    public Object[][] getContents()          
    {
            // ListResourceBundle calls this method to build its key map before it answers the
            // first lookup. A null return, or a row whose key or value is null, makes that first
            // lookup throw NullPointerException instead of MissingResourceException.
            return contents;
    }
    
    /**
     * Each row is {key, value}. Only the first two elements are read, and the key must be a
     * String. Values come in several types: text and format patterns are Strings; font sizes and
     * counts are Integers; mnemonics are KeyEvent int constants, autoboxed to Integer; and some
     * lists are String[]. Numbers such as "1.7" or the export type codes "0" to "7" are stored as
     * Strings and must be parsed by the reader. If a key appears twice, such as
     * IDS_CHART_PIE_BUTTON, the later row replaces the earlier one when the map is built. Elements
     * of the String[] entries carry no keys of their own, so callers can reach them only by
     * position. Two placeholder syntaxes are used. Printf-style entries suit String.format: for
     * example, "VAR%05d" with 7 gives "VAR00007", and "%1$s" takes the first argument. Entries
     * with {0}, {1} suit MessageFormat, where a single quote begins a quoted section and a literal
     * quote must be doubled.
     */
    static Object[][] contents =
    {
    {"IDS_APP_TITLE", "SPSS Statistics %1$s"},
    {"IDS_ROOT", "Estadísticos"},
    {"IDS_WINDOWS", "Windows"},
    {"IDS_MACINTOSH", "Mac"},
    {"IDS_LINUX", "Linux"},
   
    {"IDS_DEFAULT_OLANG", "Inglés"},
    {"IDS_DEFAULT_CHART_ASPECT_RATIO", "1.7"},
    {"IDS_DEFAULT_CHART_FONT", "SansSerif"},

    {"IDS_DEF_DE_FONT_FACE", "SansSerif"},
    {"IDS_DEF_DE_FONT_SIZE", new Integer(10)},

    {"IDS_DEF_SYNTAX_FONT_FACE", "SansSerif"},
    {"IDS_DEF_SYNTAX_FONT_SIZE", new Integer(10)},

    {"IDS_DEF_VIEWER_FONT_FACE", "SansSerif"},
    {"IDS_DEF_VIEWER_FONT_SIZE", new Integer(10)},

    {"IDS_DEF_VIEWER_TITLE_FONT_FACE", "SansSerif"},
    {"IDS_DEF_VIEWER_TITLE_FONT_SIZE", new Integer(18)},

    {"IDS_DEF_VIEWER_PAGE_TITLE_FONT_FACE", "SansSerif"},
    {"IDS_DEF_VIEWER_PAGE_TITLE_FONT_SIZE", new Integer(14)},

    {"IDS_DEF_VIEWER_TEXT_OUTPUT_FONT_FACE", "Monospaced"},
    {"IDS_DEF_VIEWER_TEXT_OUTPUT_FONT_SIZE", new Integer(14)},
    {"IDS_DEF_SCALE_MEASUREMENT_LEVEL", new Integer(24)},
    {"IDS_DEF_TYPELESS_MEASUREMENT_LEVEL", new Integer(1)},
    {"IDS_DEF_RECENTLY_USED_FILE_LIST", new Integer(10)},
    {"IDS_DEF_MI_FONT_FACE", "SansSerif"},

    {"IDS_MISSING_OBS", "."},
    {"IDS_INDETERMINATE_OBS", "?"},
    {"ERR_DATA_FREE_CLIENT_MSG", 
            "<html>" + 
            "<center>Se han cargado correctamente los datos en " +
            "SPSS Statistics Server.<br><br>Puede analizar " +
            "el conjunto de datos, pero por restricciones " +
            "impuestas por el administrador sólo podrá ver " +
            "la vista de datos correspondiente a la información " +
            "de resumen (Vista de variables).</center>" +
            "</html>"},

    {"IDS_VARNAME_FORMAT_STR", "VAR%05d"},
    
    {"IDS_SYNTAX", "Sintaxis"},
    {"IDS_OUTPUT", "Resultado"},
    {"IDS_DOCUMENT", "Documento"},
    {"IDS_UNTITLED", "Sin título"},
    {"IDS_DATASET", "ConjuntoDatos"},
    {"IDS_VSETS_ALLVARIABLES", "ALLVARIABLES"},
    {"IDS_VSETS_NEWVARIABLES", "NEWVARIABLES"},
    {"IDS_MISSING_VALUE", "Valor perdido"},

    {"IDS_SAV_FILE_FILTER", "SPSS Statistics (*.sav, *.zsav)"},
    {"IDS_ZSAV_FILE_FILTER", "SPSS Statistics comprimido (*.zsav)"},
    {"IDS_SPSS_PC_FILE_FILTER", "SPSS/PC+ (*.sys)"},
    {"IDS_SPSS_PORT_FILE_FILTER", "Portable (*.por)"},

    {"IDS_XLS_FILE_FILTER", "Excel (*.xls, *.xlsx, *.xlsm)"},
    {"IDS_EXCEL2007_FILE_FILTER", "Excel 2007 (*.xlsx, *.xlsm)"},
    {"IDS_LOTUS_FILE_FILTER", "Lotus (*.w*)"},
    {"IDS_SYLK_FILE_FILTER", "Sylk (*.slk)"},
    {"IDS_DBASE_FILE_FILTER", "dBase (*.dbf)"},

    {"IDS_SAS_LONG_FILE_FILTER", "Nombre de archivo largo SAS (*.sas7bdat)"},
    {"IDS_SAS_SHORT_FILE_FILTER", "Nombre de archivo corto SAS (*.sd7)"},
    {"IDS_SAS_V6_WIN_FILE_FILTER", "SAS v6 para Windows (*.sd2)"},
    {"IDS_SAS_V6_UNIX_FILE_FILTER", "SAS v6 para Unix (*.ssd01)"},
    {"IDS_SAS_TRANSPORT_FILE_FILTER", "Transporte de SAS (*.xpt)"},
    {"IDS_SAS_FILES_FILTER", "SAS (*.sas7bdat, *.sd7, *.sd2, *.ssd01, *.ssd04, *.xpt)"},
    {"IDS_STATA_FILE_FILTER", "Stata (*.dta)"}, 
    {"IDS_CSV_TEXT_FILES_FILTER", "CSV (*.csv)"},
    {"IDS_TEXT_FILES_FILTER", "Texto (*.txt, *.dat, *.csv, *.tab)"},
    {"IDS_ODF_CALC_FILE_FILTER", "Hoja de cálculo ODF u OpenDocument (*.ods)"},


    {"IDS_ALL_SUPPORTED_DATA_FILTER", "Todos los tipos de datos soportados"},
    
    {"IDS_FILE_EXTENSION_SYSTAT", "syd;sys"},
    {"IDS_FILE_EXTENSION_LOTUS", "wk3;wk1;wks"},
    {"IDS_FILE_EXTENSION_SAS", "sas7bdat;sd7;sd2;ssd01;ssd04;xpt"},
    {"IDS_CSV_FILE_EXTENSION_TEXT", "csv"},
    {"IDS_FILE_EXTENSION_TEXT", "txt;dat;csv;tab"},
    {"IDS_FILE_EXTENSION_XLSM", ".xlsm"},
    {"IDS_FILE_EXTENSION_ODS", ".ods"},
    {"IDS_ALL_SUPPORTED_DATA_EXTENSION", 
     "sav;zsav;sys;por;xls;xlsx;xlsm;csv;txt;dat;tab;sas7bdat;sd7;sd2;"
                + "ssd01;xpt;dta;dbf;w*;slk"
    },
    {"IDS_FILE_EXTENSION_TXT", ".txt"},
    {"IDS_FILE_EXTENSION_DAT", ".dat"},
    {"IDS_FILE_EXTENSION_CSV", ".csv"},
    {"IDS_FILE_EXTENSION_TAB", ".tab"},
    {"IDS_FILE_EXTENSION_LOG", ".log"},
    {"IDS_FILE_EXTENSION_RTF", ".rtf"},
   

    {"IDS_ERR_OUT_OF_MEMORY", "SPSS Statistics ha detectado un problema con la memoria. Intente guardar su trabajo y salga."},

    // error messages:
    {"ERR_notHandled", "Mensaje no procesado"},
    {"ERR_noError", "Sin error"},
    {"ERR_genericError", "Error del sistema operativo"},
    {"ERR_classError", "No se pudo instanciar un objeto de clase"},
    {"ERR_notConnected", "Servidor no conectado"},
    {"ERR_notImplemented", "No se ha implementado la característica solicitada"},
    {"ERR_serializationError", "Error de serialización de red"},
    {"ERR_networkError", "Error de red general"},
    {"ERR_illegalHeader", "Encabezado de mensaje no válido"},
    {"ERR_intProtocol", "Error interno en el protocolo"},
    {"ERR_invalidUser", "Error de usuario no válido"},
    {"ERR_emptyPacket", "Paquete de red vacío"},
    {"ERR_internalError", "Se ha producido un error interno del servidor"},
    {"ERR_cantInstantiate", "No se pudo instanciar un objeto de servidor necesario"},
    {"ERR_isDeleting", "Se ha intentado recibir una llamada que se estaba eliminando"},
    {"ERR_unknownSerialization", "No se ha reconocido el esquema de serialización"},
    {"ERR_proxyDeleted", "Proxy del servidor eliminado"},
    {"ERR_applicationError", "Error de la aplicación"},
    {"ERR_invalidArgument", "Argumento de función del servidor no válido"},
    {"ERR_unknownFailure", "Se ha producido un error interno del servidor desconocido"},
    {"ERR_spawnFailed", "Error al intentar generar un servidor esclavo"},
    {"ERR_illegalPkgContext", "Se ha intentado instanciar un paquete en un contexto no válido para dicho paquete"},
    {"ERR_failedConnect", "Error al intentar conectar con un servidor remoto"},
    {"ERR_socketError", "Error de socket general"},
    {"ERR_logonError", "Dominio/ID de usuario/contraseña no válidos en el servidor remoto"},
    {"ERR_fullUsers", "Error al iniciar sesión. Hay demasiados usuarios que han iniciado sesión"},
    {"ERR_obsoleteFunction", "Se ha intentado utilizar una función obsoleta que ha sido desactivada en la parte de la aplicación"},
    {"ERR_failedConnectActively", "El servidor remoto ha rechazado la conexión"},
    {"ERR_failedConnectNetUnreach", "No se ha podido conectar. No se puede acceder a la red."},
    {"ERR_failedConnectTimeout", "Tiempo de espera agotado mientras se esperaba la respuesta del servidor"},
    {"ERR_failedCreateEnvBlock", "Error de creación de bloque de entorno interno"},
    {"ERR_logonErrorSrvPaused", "Error al iniciar sesión. El servidor está actualmente en pausa"},
    {"ERR_incompatibleClientServer", "Error al iniciar sesión. Las versiones del cliente y del servidor son incompatibles"},
    {"ERR_serverDeniedSSLClient", "Error al conectar. El servidor ha rechazado el cliente SSL"},
    {"ERR_serverDeniedNonSSLClient", "Error al conectar. El servidor ha rechazado el cliente no SSL"},
    {"ERR_invalidServerCertificate", "Error al conectar. Certificado de servidor no válido"},
    {"ERR_serverFailsAuthentication", "Error al conectar. El servidor no ha superado la autenticación"},
    {"ERR_cantReadCertAuthList", "Error al conectar. No se puede leer la lista de autorización del certificado"},
    {"ERR_cantReadServerCertFile", "Error al conectar. No se puede leer el certificado del servidor"},
    {"ERR_cantLoadCryptoKeys", "Error al conectar. No se pueden cargar las claves criptográficas"},
    {"ERR_cantSeedPRNG", "Error de conexión SSL. PRNG no tiene semilla"},
	{"ERR_processorConnectionTerminated", "Un error desconocido ha finalizado la comunicación con el procesador. El procesador de SPSS Statistics no está disponible."},

	{"ERR_processorLostCommunication", "Se ha producido un error grave y el cliente ya no puede comunicarse con el servidor."},	
	{"ERR_serverFailsSSOAuthentication", "Error de autenticación de inicio de sesión único.\nVerifique la configuración del inicio de sesión único.\n"},

	{"ERR_serverFailsGroupAuthorization", "El usuario falla la autorización basada en grupos para este servidor. \n"},
    {"IDS_EXPORT_ERROR", "No se pueden exportar los resultados. Falta memoria" },

    {"ERR_SCRATCH_VAR_ERROR", "El nombre no puede ser un nombre de variable transitoria."},
    {"ERR_SYSTEM_VAR_ERROR", "El nombre no puede ser un nombre de variable del sistema."},
    {"ERR_RESERVED_WRD_ERROR", "El nombre contiene una palabra reservada."},
    {"ERR_DS_LENGTH_ERROR", "El nombre del conjunto de datos debe ocupar entre 1 y %d bytes."},
    {"ERR_DS_BAD_CHAR_ERROR", "El nombre del nuevo conjunto de datos no es válido.  Los nombres de conjunto de datos deben seguir las mismas reglas que los nombres de variables." },
    {"ERR_DS_BAD_FIRST_CHAR_ERROR", "El primer carácter del nombre del conjunto de datos no es válido."},
    {"ERR_DS_BAD_LAST_CHAR_ERROR", "El último carácter del nombre del conjunto de datos no es válido."},
    {"ERR_DS_DUP_ACTDS_NAME_ERROR", "El nuevo conjunto de datos no puede tener el mismo nombre que el conjunto de datos de trabajo.  Elija un nombre diferente para el nuevo conjunto de datos." },
    {"ERR_DS_DUP_OTHERDS_NAME_ERROR", "El nombre del nuevo conjunto de datos ya está siendo utilizado por otro conjunto de datos abierto.  ¿Desea reemplazar los valores del conjunto de datos por los generados por el procedimiento?"},
    {"ERR_DS_DUP_OTHERFILE_NAME_ERROR", "Dos o más nombres de los nuevos archivos de datos del cuadro de diálogo no pueden ser los mismos."},
    {"ERR_NO_UNIQUE_VAR", "Fallo al generar un nombre de variable exclusivo."},
    {"ERR_DS_DUP_DS_NAME_ON_DLG_ERROR", "Dos o más nombres de los nuevos conjuntos de datos del cuadro de diálogo no pueden ser los mismos."},
    {"IDS_FORTRAN_ERROR_4309", "Combinación no válida de tipos de datos en una asignación. Las cadenas de caracteres sólo se pueden asignar a variables de cadena. Las cantidades numéricas y lógicas sólo se pueden asignar a variables numéricas. Considere utilizar la función STRING o NUMBER."},

    {"ERR_FILE_EXIST_WARNING_MESSAGE", "ya existe. ¿Desea reemplazarlo?"},
    {"ERR_FILE_DOESNT_EXIST_WARNING_MESSAGE", "No se ha encontrado el archivo. Verifique que se proporcionó el nombre de archivo correcto."},
    {"ERR_FOLDER_DOESNT_EXIST_WARNING_MESSAGE", "No se encontró la carpeta. Verifique que se especificó el nombre de carpeta correcto."},
    {"ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE", "No puede crear este archivo. Verifique que se proporcionó el nombre de archivo correcto."},

    {"ERR_FILE_PASSWORD_PROTECTED_WARNING_MESSAGE", "No es posible modificar el archivo %s. Compruebe si este archivo está protegido por contraseña."},
    {"ERR_DIR_READ_ONLY_ERROR_MESSAGE", "No tiene permiso para guardar en este directorio."},
    {"ERR_WIN7_LIBRARY_ROOT_ERROR_MESSAGE", "No se puede guardar aquí. Seleccione otra ubicación."},
    {"ERR_WIN7_LIBRARY_EMPTY_ERROR_MESSAGE", "Para guardar aquí, en primer lugar, debe incluir una carpeta en la biblioteca."},
    {"ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER", "No lo puede guardar en la carpeta que ha especificado.\nSeleccione otra ubicación."},
    {"ERR_SECURITY_PRIVILEGES_OVER_NETWORK", "No se puede acceder a este archivo.\nCompruebe los privilegios de seguridad sobre la unidad de red."},
    
    {"ERR_FILE_READ_ONLY_MESSAGE", "%s es de sólo lectura. \nSeleccione otra ubicación."},
       
    {"ERR_FILE_READ_ONLY_FILE_MESSAGE", "El archivo especificado %s, es de sólo lectura o no se puede escribir en el directorio porque no existe."},
    {"ERR_FILE_EXISTS_WARNING", "%s ya existe.\n¿Desea reemplazarlo?"},

    {"ERR_FILE_EXISTS_OVERWRITE_WARNING", "El siguiente archivo ya existe: %s \n¿Desea sobrescribir el archivo existente?"},
    {"ERR_FILE_NOT_FOUND_MESSAGE", "No se ha encontrado el archivo:\n%s\n"},

    {"IDS_FILE_IN_USE_STRING", "Archivo en uso"},
    {"ERR_FILE_IN_USE_WARNING_MESSAGE", "El documento {0} ya está siendo utilizado por otro usuario o proceso.  Si realiza cambios en el documento, éstos pueden sobrescribir cambios realizados por otros y viceversa.\n\n¿Desea continuar?\n"},
    {"ERR_FILE_PES_EXIST_WARNING_MESSAGE", "ya existe en el repositorio. ¿Desea crear una nueva versión de este objeto en el repositorio?\n"},
    {"ERR_DS_DOES_NOT_EXIST", "El conjunto de datos solicitado por el cliente no existe en el servidor."},
    {"ERR_DS_OUT_OF_SEQ", "Conjuntos de datos de servidor y de cliente fuera de secuencia."},
    {"ERR_UNDO_OUT_OF_SEQ", "La solicitud de deshacer del cliente no es el evento más reciente."},
    {"ERR_NO_HNDLR_FOR_DS_MSG", "No hay ningún manejador de servidor para DataSetMsg::%s enviado por el cliente."},
    {"ERR_SYS_FILE_ERR", "Se ha producido un error de archivo de sistema: %s."},
    {"ERR_OPEN_FILE_ERR", "Se ha producido un error al abrir un archivo de sistema: %s."},
    {"ERR_HANDLING_DS_MSG_ERR", "Se ha producido un error desconocido mientras se procesaba DataSetMsg::%s."},
    {"ERR_CONTAINER_DS_MSG_ERR", "Se ha producido un error desconocido en DataSetMsgContainer mientras se procesaba DataSetMsg::%s."},
    {"ERR_INVALID_ROW_RANGE", "El cliente solicitó un rango de fila no válido: %s."},
    {"ERR_COULD_NOT_SAVE_FILE", "Se ha producido un error al guardar: %s"},
    {"ERR_SAVE_ERR_SAVED_AS_X", "Se ha producido un error al guardar.\nGuardado como: %s"},
    {"ERR_INVALID_VARIABLE", "El cliente ha solicitado una variable no válida."},
    {"ERR_COULD_NOT_SET_CELL", "El servidor no puede definir el valor de casilla."},
    {"ERR_SAVE_ERR_READONLY", "No se puede guardar el archivo.  El archivo es de sólo lectura.\nGuardado como: %s"},
    {"ERR_SAVE_ERR_SHARED", "No se puede guardar el archivo.  Es posible que otra aplicación esté utilizando el archivo.\nGuardado como: %s"},
    {"ERR_INVALID_SEARCH_VALUE", "El texto de sustitución no es coherente con el tipo o formato de la variable."},
    {"ERR_DATA_SOURCE_LOCKED",  "No se pueden obtener datos del origen de datos.\nHay pendiente una modificación del origen de datos."},

    // ODBC and text wizard error messages:
    {"ERR_ODBC_GENERIC_ERROR", "Error genérico de apertura en el proxy"},
    {"ERR_ODBCDAC_PKG_INSTANTIATE_ERR", "El paquete DAC de ODBC no puede iniciarse"},
    {"ERR_ODBCDAC_SYNC_MSG_ERROR", "Paquete DAC de ODBC: Error síncrono desconocido"},
    {"ERR_IDS_FILE_MISSING", "No se ha encontrado el archivo de consulta"},
    {"ERR_ODBC_CONNECT_STR_EMPTY", "La cadena de conexión de ODBC está vacía"},
    {"ERR_ODBC_SELECT_STR_EMPTY", "La cadena de selección de ODBC está vacía"},
    {"ERR_ODBC_UNKNOWN_OPEN_ERR", "Error desconocido al abrir DAC de ODBC"},
    {"ERR_ODBC_UNEXPECTED_ERR", "Excepción no esperada de ODBC:"},
    {"ERR_ODBC_MEMORY_ERR", "Excepción de memoria de ODBC:"},
    {"ERR_ODBC_DATA_SRC_UNKNOWN_ERR", "Excepción desconocida de ODBC:"},
    {"ERR_TW_OPEN_ERROR_DESC", "Error al ejecutar la exploración de cadenas en memoria del origen de datos del " +
        "Asistente para la importación de texto"},
    {"ERR_TW_GENERIC_ERROR", "Error genérico de apertura en el proxy"},
    {"ERR_TW_PKG_INSTANTIATE_ERR", "No se puede iniciar el paquete DAC del " +
        "Asistente para la importación de texto"},
    {"ERR_TW_SYNC_MSG_ERROR", "Error de mensaje síncrono del paquete del DAC del " +
        "Asistente para la importación de texto"},
    {"ERR_TW_UNKNOWN_OPEN_ERR", "Error desconocido del DAC del " +
        "Asistente para la importación de texto"},
    {"ERR_TW_COULD_NOT_OPEN_FILE", "Error al abrir el archivo del " +
        "Asistente para la importación de texto"},
    {"ERR_TW_SEEK_ERROR", "Error al buscar en archivo de datos"},
    {"ERR_TW_CLOSE_ERROR", "Error al cerrar archivo de datos del " +
        "Asistente para la importación de texto"},
    {"ERR_TW_READ_ERROR", "Error al leer datos del archivo de datos del " +
        "Asistente para la importación de texto"},
    {"ERR_TW_INVALID_ENCODING_ERROR", "El Asistente de texto no admite la " +
        "codificación Unicode de este archivo. Puede utilizar el comando " +
        "DATA LIST para leer archivos de datos de texto UTF-16."},

    // MI error messages:
    {"ERR_MI_NO_VARIABLE", "No hay ninguna variable Imputation_ definida."},
    {"ERR_MI_NOT_NUMERIC", "Los valores de la variable Imputation_ " +
        "deben ser enteros."},
    {"ERR_MI_NOT_SORTED", "El conjunto de datos debe estar clasificado " +
        "por la variable Imputation_ antes de que puedan marcarse " +
        "los datos imputados. \n¿Clasificar los datos y marcarlos ahora?"},
    {"ERR_MI_WRONG_VARIABLE_TYPE", "La variable Imputation_ tiene uno o más valores " +
         "negativos.\nPara los casos que contengan los datos observados, " +
         "el valor debe ser 0. Para los casos que contengan datos " +
         "imputados, los valores deben ser enteros positivos."}, 
    {"ERR_MI_NO_ORIGINAL_DATASET", "La variable Imputation_ debe tener un " +
         "valor de 0 para los casos que contengan los datos observados.\n" +
         "No se ha encontrado ninguno de estos casos."},

    {"ERR_MI_UNEQUAL_FREQUENCIES", 
     "Los valores de la variable Imputation_ no se producen " +
     "con la misma frecuencia.\n" +
     "Consulte para ver si los casos se han añadido o suprimir fortuitamente."},

    {"ERR_VERSION_MISMATCH_ERROR",
     "Se ha conectado a un servidor remoto que no tiene el " +
     "mismo nivel de versión que su software. " +
     "Cuando los niveles de versión de software no coinciden, " +
     "los resultados se crean en el nivel de la versión del servidor.\n\n" +
     "Solicite información a su administrador sobre cómo conectar " +
     "con un servidor que tenga en mismo nivel de versión que su software."},

    // Dialog strings.
    {"IDS_FILE_CHOOSER_OPEN_DATA_LOCAL_TITLE", "Abrir datos"},
    {"IDS_FILE_CHOOSER_OPEN_DATA_REMOTE_TITLE", "Abrir archivo remoto"},
    {"IDS_FILE_CHOOSER_OPEN_SYNTAX_TITLE", "Abrir sintaxis"},
    {"IDS_FILE_CHOOSER_OPEN_OUTPUT_TITLE", "Abrir resultados"},
    {"IDS_FILE_CHOOSER_OPEN_SCRIPT_TITLE", "Abrir script"},
    {"IDS_FILE_CHOOSER_RUN_SCRIPT_TITLE", "Ejecutar script"},
    {"IDS_FILE_CHOOSER_SELECT_AUTOSCRIPT_TITLE", "Seleccionar autoscript"},
    {"IDS_FILE_CHOOSER_SPECIFY_SCRIPT_TITLE", "Especificar nombre del script"},
    {"IDS_FILE_CHOOSER_OPEN_EXTENSION_BUNDLE_TITLE", "Abra un paquete de extensión"},
    {"IDS_FILE_CHOOSER_SAVE_DATA_LOCAL_TITLE", "Guardar datos como"},
    {"IDS_FILE_CHOOSER_SAVE_DATA_REMOTE_TITLE", "Guardar archivo remoto"},
    {"IDS_FILE_CHOOSER_SAVE_SYNTAX_TITLE", "Guardar sintaxis como"},
    {"IDS_FILE_CHOOSER_SAVE_OUTPUT_TITLE", "Guardar resultados como"},
    {"IDS_FILE_CHOOSER_SAVE_SCRIPT_TITLE", "Guardar como"},
    {"IDS_FILE_CHOOSER_PASTE_BUTTON", "Pegar"},
    {"IDK_FILE_CHOOSER_PASTE_BUTTON_KEY", KeyEvent.VK_P},
    {"IDS_FILE_CHOOSER_HELP_BUTTON", "Ayuda"},
    {"IDK_FILE_CHOOSER_HELP_BUTTON_KEY", KeyEvent.VK_Y},
    {"IDS_FILE_CHOOSER_RUN_BUTTON", "Ejecutar"},
    {"IDK_FILE_CHOOSER_RUN_BUTTON_KEY", KeyEvent.VK_R},
    {"IDS_FILE_CHOOSER_APPLY_BUTTON", "Aplicar"},
    {"IDK_FILE_CHOOSER_APPLY_BUTTON_KEY", KeyEvent.VK_A},
    {"IDS_FILE_CHOOSER_REMOTE_SERVER_LABEL", "Servidor remoto:  "},

    {"IDS_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES", "Recuperar archivo de Repositorio..."},
    {"IDK_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES_KEY", KeyEvent.VK_R},
    {"IDS_FILE_CHOOSER_STORE_FILE_TO_PES", "Almacenar archivo en Repositorio..."},
    {"IDK_FILE_CHOOSER_STORE_FILE_TO_PES_KEY", KeyEvent.VK_M},
    {"IDS_FILE_CHOOSER_LOCATE_PES_FOLDER", "Ubicar carpeta de repositorio..."},
    {"IDK_FILE_CHOOSER_LOCATE_PES_FOLDER_KEY", KeyEvent.VK_R},

    {"IDS_FILE_CHOOSER_DOWNLOAD_OVER_INTERNET", "Los paquetes R que requiere el paquete de extensión"
            + " seleccionado se descargarán de Internet si es posible."},

    {"IDS_FILE_CHOOSER_LOOK_IN_LABEL_TEXT", "Buscar en:"},
    {"IDS_FILE_CHOOSER_LOOK_IN_LABEL_KEY", KeyEvent.VK_B},
    {"IDS_FILE_CHOOSER_FILE_NAME_LABEL_TEXT", "Nombre de archivo:"},
    {"IDS_FILE_CHOOSER_FILE_NAME_LABEL_KEY", KeyEvent.VK_N},
    {"IDS_FILE_CHOOSER_FILES_OF_TYPE_LABEL_TEXT", "Archivos de tipo:"},
    {"IDS_FILE_CHOOSER_FILES_OF_TYPE_LABEL_KEY", KeyEvent.VK_T},

    {"IDS_FILE_CHOOSER_SAVE_IN_LABEL_TEXT", "Guardar en:"},
    {"IDS_FILE_CHOOSER_ACCEPT_ALL_FILE_FILTER_TEXT", "Todos los archivos (*.*)"},
    {"IDS_FILE_CHOOSER_SAVE_FILES_OF_TYPE_LABEL_TEXT", "Guardar como tipo:"},
    {"IDS_FILE_CHOOSER_SAVE_FILES_OF_TYPE_LABEL_KEY", KeyEvent.VK_T},
    {"IDS_FILE_CHOOSER_FOLDER_LABEL_TEXT", "Nombre de la carpeta:"},
    {"IDS_FILE_CHOOSER_FOLDER_LABEL_KEY", KeyEvent.VK_N},
    
    {"IDS_FILE_CHOOSER_OPEN_FOLDER_LABEL_TEXT", "Carpeta:"},
    {"IDS_FILE_CHOOSER_EXTENSION_BUNDLE_FILE_FILTER_TEXT", "Archivos de paquete de extensión (*.spe)"},

    {"IDS_FILE_CHOOSER_CANCEL_BUTTON_TEXT", "Cancelar"},
    {"IDK_FILE_CHOOSER_CANCEL_BUTTON_KEY", KeyEvent.VK_END},
    {"IDS_FILE_CHOOSER_OPEN_BUTTON_TEXT", "Abrir"},
    {"IDK_FILE_CHOOSER_OPEN_BUTTON_KEY", KeyEvent.VK_A},
    {"IDS_FILE_CHOOSER_UP_FOLDER_TOOLTIP_TEXT", "Subir un nivel"},
    {"IDS_FILE_CHOOSER_DETAILS_VIEW_TOOLTIP_TEXT", "Detalles"},
    {"IDS_FILE_CHOOSER_SAVE_BUTTON_TEXT", "Guardar"},
    {"IDK_FILE_CHOOSER_SAVE_BUTTON_KEY", KeyEvent.VK_G},
    {"IDS_FILE_CHOOSER_NEW_FOLDER_TOOLTIP_TEXT", "Crear carpeta nueva"},
    {"IDS_FILE_CHOOSER_LIST_VIEW_TOOLTIP_TEXT", "Lista"},

    {"IDS_FILE_FOLDER_FILTER", "Mostrar sólo carpetas"},
    {"IDS_FILE_FOLDER_TEXT", "Seleccionar"},
    {"IDK_FILE_FOLDER_KEY", KeyEvent.VK_L},

    {"IDS_EDIT_INSTALLED_EXTENSION_BUNDLES_DIALOG_TITLE" , "Modificar paquetes de extensión"},


    {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG", "No se puede instalar el paquete de extensión seleccionado."
     + " \nSe necesita SPSS Statistics versión {0} o superior."},

    {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2", "No se puede instalar el paquete de extensión seleccionado. \nSe necesita SPSS Statistics versión entre {0} y {1}."},
    {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3", "No se puede instalar el paquete de extensión seleccionado. \nSe necesita SPSS Statistics versión {0}."},

    {"IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG", "No puede"
     + " instalar el paquete de extensión seleccionado. Debe instalar el \nComplemento de integración R antes de"
     + " instalar este paquete de extensión."},

    {"IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG", "Ya existen los componentes de"
     + " este paquete de extensión. \n¿Desea sobrescribir esta versión anterior?"},

    {"IDS_INSTALL_EXTENSION_BUNDLE_SUCCESS_MSG", "El paquete de extensión se ha instalado correctamente."},

    {"IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "No puede instalar el paquete de extensión seleccionado. Falta espacio de disco."},
    {"IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT", "Los siguientes complementos son necesarios para este paquete de extensión, pero aún no están instalados:"},
    {"IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT", "Pulse \"Continuar\" para instalar el paquete de extensión a pesar de todo."},
    {"IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT", "No se puede instalar un paquete de extensión en ninguna de las ubicaciones especificadas:"},
    {"IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT", "No se puede instalar un cuadro de diálogo personalizado en ninguna de las ubicaciones especificadas:"},
    {"IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT", "No se han podido instalar los siguientes paquetes R obligatorios:"},
    {"IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT", "Consulte la ayuda."},
    {"IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT", "No se puede actualizar el paquete de extensión en la ubicación especificada: {0}. Reinicie la aplicación SPSS Statistics con \"Ejecutar como administrador\" y vuelva a intentarlo."},



    {"IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT", "Falta el complemento necesario"},
    {"IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT", "No se pudo instalar el cuadro de diálogo"},
    {"IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY", "Complemento de integración para R"},
    {"IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY", "Complemento de integración para Python"},
    {"IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG", "La extensión no se puede instalar porque faltan las propiedades necesarias."},

    {"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG", "El paquete {0} se ha instalado con éxito."},
    {"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL1_MSG", "Se ha instalado correctamente el paquete de extensión."},
    {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG", "No se ha podido instalar el paquete {0}. Se necesita SPSS Statistics versión {1} o superior."},
    {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2", "No se ha podido instalar el paquete {0}. Se necesita SPSS Statistics versión entre {1} y {2}."},
    {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3", "No se ha podido instalar el paquete {0}. Se necesita SPSS Statistics versión {1}."},
    {"IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG", "No se ha podido instalar el paquete {0}. "
        + "El complemento de integración para R es necesario."},
    {"IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "No se ha podido instalar el paquete {0}. No se pu"
        + "ede instalar en las ubicaciones especificadas."},
    {"IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG", "La versión {1} del paquete de extensión {0} ya está instalado"
        + " y es más reciente que la versión {2} de este fix pack. "
        + "Se conservará la versión instalada."},
    {"IDS_CMDLINE_EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG", "No se ha podido instalar el paquete {0}. Error al leer el"
        + " archivo de paquete desde el paquete de extensión."},
    {"IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "No se ha podido instalar el paquete {0}. Falta espacio de disco."},
    {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG", "No se ha podido instalar el paquete {0}. Los siguientes"
        + " paquetes R necesarios no se han podido encontrar en esta máquina: "},
    {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG", ". Vuelva a ejecutar esta utilidad con -download "
        + "yes para obtenerlos desde Internet, o instálelos manualmente y vuelva a ejecutar esta utilidad."},
    {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG", "No se ha podido instalar el paquete {0}. No se han podido"
        + " instalar los siguientes paquetes R necesarios: "},
    {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG", ". Instálelos manualmente y vuelva a ejecutar esta utilidad."},





    {"ERR_EDIT_EXTENSION_BUNDLE_READING_SPE_MSG", "Error al leer el paquete de extensión."},
    {"ERR_EDIT_EXTENSION_BUNDLE_SAVING_SPE_TOO_TEMP_LOC_MSG", "No se puede instalar los archivos del paquete en la ubicación temporal. Falta espacio de disco."},

    {"IDS_FILE_CHOOSER_ENCODING_LABEL", "Codificación:"},
    {"IDK_FILE_CHOOSER_ENCODING_LABEL_KEY", KeyEvent.VK_O},
    {"IDS_UNICODE_UTF8", "Unicode (UTF-8)"},
    {"IDS_UNICODE_UTF16", "Unicode (UTF-16)"},
    {"IDS_UNICODE_UTF16BE", "Unicode (UTF-16BE)"},
    {"IDS_UNICODE_UTF16LE", "Unicode (UTF-16LE)"},
    {"IDS_LOCAL_ENCODING", "Codificación local"},
    {"IDS_AS_DECLARED_ENCODING", "Según declarado"},
    {"IDS_AS_DECLARED_ENCODING_ERROR", "Este archivo contiene un identificador de codificación no reconocido. Seleccione Unicode (UTF-8) o Codificación local."},
    {"IDS_SYNTAX_ENCODING_ERROR", "Este archivo contiene uno o más caracteres " +
     "que la codificación predeterminada o seleccionada no reconoce. La sintaxis " +
     "podría dar lugar a errores o a un resultado no previsto.\nPulse Aceptar " +
     "para continuar. Pulse Cancelar para seleccionar otra codificación."},
    {"IDS_CHANGE_ENCODING_QUERY", "No se admite la codificación de texto UTF-16 Unicode. ¿Desea convertir el texto en UTF-8 Unicode?"},
    {"IDS_LOCAL_ENCODING_DATA_WARNING", "El texto se perderá si el archivo se convierte a la codificación local. ¿Desea guardarlo?"},
    {"IDS_UNICODE_MIN_STRING_WIDTHS_TITLE", "Abrir datos"},
    {"IDS_UNICODE_MIN_STRING_WIDTHS_TEXT", "IBM SPSS Statistics se está ejecutando en modalidad de codificación Unicode. "
        + "Este archivo está codificado en una codificación (página de códigos) específica del entorno local. "
        + "El ancho definido de las variables de cadena se triplicará "
        + "automáticamente para evitar posibles pérdidas de datos.\n\nPara establecer el ancho de todas las variables " +
                "de cadena al mínimo requerido para conservar los datos, seleccione \"Sí\"."},
    {"IDS_MIN_STRING_WIDTHS", "Minimizar las longitudes de cadena en función de los valores observados"},
    {"IDK_MIN_STRING_WIDTHS_KEY", KeyEvent.VK_M},

    {"IDS_SAVE_SAV_FILE_FILTER", "SPSS Statistics (*.sav)"},
    {"IDS_SAVE_ZSAV_FILE_FILTER", "SPSS Statistics comprimido (*.zsav)"},
    {"IDS_SAVE_SAV_CP_FILE_FILTER", "SPSS Statistics codificación local (*.sav)"},
    {"IDS_SAVE_SAV_7_FILE_FILTER", "SPSS 7.0 (*.sav)"},
    {"IDS_SAVE_SPSS_PC_FILE_FILTER", "SPSS/PC+ (*.sys)"},
    {"IDS_SAVE_SPSS_PORT_FILE_FILTER", "Portable (*.por)"},
    {"IDS_SAVE_TAB_DELIMITED_FILE_FILTER", "Delimitado por tabuladores (*.dat)"},
    {"IDS_SAVE_COMMA_DELIMITED_FILE_FILTER", "Delimitado por comas (*.csv)"},
    {"IDS_SAVE_FIXED_ASCII_FILE_FILTER", "ASCII en formato fijo (*.dat)"},
    {"IDS_SAVE_XLS_2_FILE_FILTER", "Excel 2.1 (*.xls)"},
    {"IDS_SAVE_XLS_97_FILE_FILTER", "Excel 97 a 2003 (*.xls)"},
    {"IDS_SAVE_XLS_X_FILE_FILTER", "Excel 2007 a 2010 (*.xlsx)"},
    {"IDS_SAVE_WK_3_FILE_FILTER", "1-2-3 versión 3.0 (*.wk3)"},
    {"IDS_SAVE_WK_1_FILE_FILTER", "1-2-3 versión 2.0 (*.wk1)"},
    {"IDS_SAVE_WK_S_FILE_FILTER", "1-2-3 versión 1.0 (*.wks)"},
    {"IDS_SAVE_SYLK_FILE_FILTER", "SYLK (*.slk)"},
    {"IDS_SAVE_DBASE_4_FILE_FILTER", "dBASE IV (*.dbf)"},
    {"IDS_SAVE_DBASE_3_FILE_FILTER", "dBASE III (*.dbf)"},
    {"IDS_SAVE_DBASE_2_FILE_FILTER", "dBASE II (*.dbf)"},
    {"IDS_SAVE_SAS_V6_WIN_FILE_FILTER", "SAS v6 para Windows (*.sd2)"},
    {"IDS_SAVE_SAS_V6_UNIX_FILE_FILTER", "SAS v6 para UNIX (*.ssd01)"},
    {"IDS_SAVE_SAS_V6_ALPHA_FILE_FILTER", "SAS v6 para Alpha/OSF (*.ssd04)"},
    {"IDS_SAVE_SAS_V7_WIN_SHORT_FILE_FILTER", "Versión 7-8 de SAS para Windows, extensión corta (*.sd7)"},
    {"IDS_SAVE_SAS_V7_WIN_LONG_FILE_FILTER", "Versión 7-8 de SAS para Windows, extensión larga (*.sas7bdat)"},
    {"IDS_SAVE_SAS_V7_UNIX_FILE_FILTER", "Versión 7-8 de SAS para UNIX (*.sas7bdat)"},
    {"IDS_SAVE_SAS_V9_WIN_FILE_FILTER", "Versión 9+ de SAS para Windows (*.sas7bdat)"},
    {"IDS_SAVE_SAS_V9_UNIX_FILE_FILTER", "Versión 9+ de SAS para UNIX (*.sas7bdat)"},
    {"IDS_SAVE_SAS_TRANSPORT_FILE_FILTER", "Transporte de SAS (*.xpt)"},
    {"IDS_SAVE_STATA_4_5_FILE_FILTER", "Stata versiones 4-5 (*.dta)"},
    {"IDS_SAVE_STATA_6_FILE_FILTER", "Stata versión 6 (*.dta)"},
    {"IDS_SAVE_STATA_7_IC_FILE_FILTER", "Stata versión 7 Intercooled (*.dta)"},
    {"IDS_SAVE_STATA_7_SE_FILE_FILTER", "Stata versión 7 SE (*.dta)"},
    {"IDS_SAVE_STATA_8_IC_FILE_FILTER", "Stata versión 8 Intercooled (*.dta)"},
    {"IDS_SAVE_STATA_8_SE_FILE_FILTER", "Stata versión 8 SE (*.dta)"},
    {"IDS_SAVE_STATA_9_IC_FILE_FILTER", "Stata versión 9 Intercooled (*.dta)"},
    {"IDS_SAVE_STATA_9_SE_FILE_FILTER", "Stata versión 9 SE (*.dta)"},
    {"IDS_SAVE_STATA_10_IC_FILE_FILTER", "Stata versión 10 Intercooled (*.dta)"},
    {"IDS_SAVE_STATA_10_SE_FILE_FILTER", "Stata versión 10 SE (*.dta)"},
    {"IDS_SAVE_STATA_11_IC_FILE_FILTER", "Stata versión 11 Intercooled (*.dta)"},
    {"IDS_SAVE_STATA_11_SE_FILE_FILTER", "Stata versión 11 SE (*.dta)"},
    {"IDS_SAVE_STATA_12_IC_FILE_FILTER", "Stata versión 12 Intercooled (*.dta)"},
    {"IDS_SAVE_STATA_12_SE_FILE_FILTER", "Stata versión 12 SE (*.dta)"},
    {"IDS_SAVE_STATA_13_IC_FILE_FILTER", "Stata versión 13 Intercooled (*.dta)"},
    {"IDS_SAVE_STATA_13_SE_FILE_FILTER", "Stata versión 13 SE (*.dta)"},
    {"IDS_SAVE_STATA_14_IC_FILE_FILTER", "Stata Versión 14 Intercooled (*.dta)"},
    {"IDS_SAVE_STATA_14_SE_FILE_FILTER", "Stata Versión 14 SE (*.dta)"},
    {"IDS_SAVE_ODF_CALC_FILTER", "Hoja de cálculo ODF u OpenDocument (*.ods)"},



    {"IDS_SAVE_SAV_FILE_FILTER_EXTENSION", ".sav"},
    {"IDS_SAVE_ZSAV_FILE_FILTER_EXTENSION", ".zsav"},
    {"IDS_SAVE_SAV_CP_FILE_FILTER_EXTENSION", ".sav"},
    {"IDS_SAVE_SAV_7_FILE_FILTER_EXTENSION", ".sav"},
    {"IDS_SAVE_SPSS_PC_FILE_FILTER_EXTENSION", ".sys"},
    {"IDS_SAVE_SPSS_PORT_FILE_FILTER_EXTENSION", ".por"},

    {"IDS_SAVE_TAB_DELIMITED_FILE_FILTER_EXTENSION", ".dat"},
    {"IDS_SAVE_COMMA_DELIMITED_FILE_FILTER_EXTENSION", ".csv"},
    {"IDS_SAVE_FIXED_ASCII_FILE_FILTER_EXTENSION", ".dat"},
    {"IDS_SAVE_XLS_2_FILE_FILTER_EXTENSION", ".xls"},
    {"IDS_SAVE_XLS_97_FILE_FILTER_EXTENSION", ".xls"},
    {"IDS_SAVE_XLS_X_FILE_FILTER_EXTENSION", ".xlsx"},

    {"IDS_SAVE_WK_3_FILE_FILTER_EXTENSION", ".wk3"},
    {"IDS_SAVE_WK_1_FILE_FILTER_EXTENSION", ".wk1"},
    {"IDS_SAVE_WK_S_FILE_FILTER_EXTENSION", ".wks"},
    {"IDS_SAVE_SYLK_FILE_FILTER_EXTENSION", ".slk"},
    {"IDS_SAVE_DBASE_4_FILE_FILTER_EXTENSION", ".dbf"},
    {"IDS_SAVE_DBASE_3_FILE_FILTER_EXTENSION", ".dbf"},
    {"IDS_SAVE_DBASE_2_FILE_FILTER_EXTENSION", ".dbf"},

    {"IDS_SAVE_SAS_V6_WIN_FILE_FILTER_EXTENSION", ".sd2"},
    {"IDS_SAVE_SAS_V6_UNIX_FILE_FILTER_EXTENSION", ".ssd01"},
    {"IDS_SAVE_SAS_V6_ALPHA_FILE_FILTER_EXTENSION", ".ssd04"},
    {"IDS_SAVE_SAS_V7_WIN_SHORT_FILE_FILTER_EXTENSION", ".sd7"},
    {"IDS_SAVE_SAS_V7_WIN_LONG_FILE_FILTER_EXTENSION", ".sas7bdat"},
    {"IDS_SAVE_SAS_V7_UNIX_FILE_FILTER_EXTENSION", ".sas7bdat"},
    {"IDS_SAVE_SAS_V9_WIN_FILE_FILTER_EXTENSION", ".sas7bdat"},
    {"IDS_SAVE_SAS_V9_UNIX_FILE_FILTER_EXTENSION", ".sas7bdat"},
    {"IDS_SAVE_SAS_TRANSPORT_FILE_FILTER_EXTENSION", ".xpt"},
    {"IDS_SAVE_STATA_4_5_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_6_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_7_IC_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_7_SE_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_8_IC_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_8_SE_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_9_IC_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_9_SE_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_10_IC_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_10_SE_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_11_IC_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_11_SE_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_12_IC_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_12_SE_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_13_IC_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_13_SE_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_14_IC_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_STATA_14_SE_FILE_FILTER_EXTENSION", ".dta"},
    {"IDS_SAVE_ODF_CALC_FILE_FILTER_EXTENSION", ".ods"},

    {"IDS_TEXT_WIZARD_VAR_NAME_PREFIX", "V"},

    {"IDS_VIEWER_NATIVE", "Elementos del visor de SPSS Statistics"},
    {"ERR_WELCOME_INVALID_FILE_WARNING_MSG", "El archivo %s no es del tipo especificado"},
    {"ERR_PRODUCTION_SWITCH_WARNING", "Los modificadores -runsyntax, -singleseat, -switchserver y -automated se ignorarán si se especifica -production."},
    {"ERR_BACKGROUND_REQUIRES_PRODUCTION", "Se ignora el cambio a -background cuando no se especifica -production."},
    {"ERR_BACKGROUND_REQUIRES_SERVER", "Se ignora el cambio a -background cuando no se especifica -server."},
    {"ERR_PRODUCTION_JOB_FILE_NOT_FOUND", "Se ha especificado el modificador -production, pero no hay ningún archivo de trabajo presente en la línea de comandos."},
    {"ERR_COMMAND_LINE_UNKNOWN_FILE", "Se ha especificado un tipo de archivo desconocido en la línea de comandos: "},
    {"ERR_COMMAND_LINE_UNKNOWN_SWITCH", "Se ha especificado un modificador desconocido en la línea de comandos: "},
    {"ERR_PRODUCTION_SYNTAX_FILE_NOT_FOUND", "No se encuentra el archivo de " +
            "sintaxis '%s'. Asegúrese de que se ha especificado la ruta y " +
            "el nombre de archivo correctos."},
    {"ERR_PRODUCTION_OUTPUT_FILE_NOT_WRITABLE", "No se puede escribir en " +
            "el archivo de resultados '%s'. Asegúrese de que se ha " +
            "especificado la ruta y el nombre de archivo correctos."},
    {"ERR_PRODUCTION_JOB_FILE_UNREADABLE", "El archivo '%s' es ilegible. " +
            "Asegúrese de que se ha especificado la ruta y el nombre " +
            "de archivo correctos."},
    {"ERR_PRODUCTION_JOB_FILE_NOT_PARSED", "El archivo '%s' nos e puede " +
            "analizar. Compruebe que es un archivo de trabajo de " +
            "producción rápido."},
    {"ERR_PRODUCTION_OUTPUT_FILE_WRITE_FAILED", "No ha sido posible crear " +
            "el archivo de resultados '%s'."},
    {"ERR_PRODUCTION_SYMBOL_BAD_LENGTH", "El símbolo '@%s' debe tener entre 1 " +
        "y 64 bytes."},
    {"ERR_PRODUCTION_SYMBOL_FIRST", "El símbolo '@%s' contiene un segundo " +
        "carácter no válido."},
    {"ERR_PRODUCTION_SYMBOL_MIDDLE", "El símbolo '@%s' contiene un carácter " +
        "no válido."},
    {"ERR_PRODUCTION_SYMBOL_LAST", "El símbolo '@%s' contiene un último " +
        "carácter no válido."},
    {"ERR_PRODUCTION_SYMBOL_SCRATCH", "El símbolo '@%s' no puede ser un " +
        "nombre de variable creado desde cero."},
    {"ERR_PRODUCTION_SYMBOL_SYSTEM", "El símbolo '@%s' no puede ser un " +
        "nombre de variable del sistema."},
    {"ERR_PRODUCTION_SYMBOL_RESERVED", "El símbolo '@%s' contiene una " +
        "palabra reservada."},
    {"ERR_PRODUCTION_SYMBOL_DUPLICATE", "El símbolo '@%s' duplica un nombre " +
        "de símbolo existente."},
    {"ERR_OUTPUT_DOCUMENT_FILE_WRITE_FAILED", "El guardado del archivo de " +
            "resultados '%s' fue interrumpido debido a la falta de recursos " +
            "del sistema. Se está repitiendo el proceso."},
    {"ERR_OUTPUT_ALREADY_OPEN", "El archivo '%s' ya está abierto."},
    {"ERR_OUTPUT_WRONG_FILE_TYPE", "Archivo: '%s' El archivo no es documento del visor."},
    {"ERR_OUTPUT_FILE_MISSING", "El resultado FILE='%s' no existe."},
    {"ERR_OUTPUT_READ_ONLY_FILE", "No se puede grabar en OUTFILE='%s'. El archivo es de sólo lectura."},
    {"ERR_OUTPUT_FILE_IN_USE", "No se puede grabar en OUTFILE='%s'. El archivo está abierto en otra ventana."},
    {"ERR_OUTPUT_INVALID_SPEC", "Especificación de archivo no válida para OUTFILE='%s'"},

    {"ERR_OUTPUT_NAME_NOT_FOUND", "El documento de resultados NAME='%s' no existe."},
    {"ERR_OUTPUT_SAVE_FAILED", "Imposible guardar documento. '%s'"},
    {"ERR_OUTPUT_OPEN_FAILED", "No se ha podido abrir el documento. '%s'"},
    {"ERR_OUTPUT_INVALID_WARNING", "Error desconocido para el archivo '%s'."},
    {"ERR_OUTPUT_OPEN_PASSWORD_EMPTY", "No se ha podido abrir el documento. Las contraseñas vacías no están permitidas. '%s'"},
    {"ERR_OUTPUT_OPEN_PASSWORD_TOO_LONG", "No se ha podido abrir el documento. Las contraseñas con más de 10 caracteres no están permitidas. '%s'"},
    {"ERR_OUTPUT_SAVE_PASSWORD_EMPTY", "Imposible guardar documento. Las contraseñas vacías no están permitidas. '%s'"},
    {"ERR_OUTPUT_SAVE_PASSWORD_TOO_LONG", "Imposible guardar documento. Las contraseñas con más de 10 caracteres no están permitidas. '%s'"},
	{"ERR_FILE_OPEN_PASSWORD_FAILED",
    "La contraseña especificada no es correcta. Asegúrese de que la tecla Bloq Mayús está apagada y utilice las mayúsculas de forma correcta."},

	{"ERR_UNSUPPORTED_COMMAND_PASSWORD_FAILED",
	"El procedimiento no puede leer los archivos protegidos.\n\nEs posible que tenga que abrir este archivo con la contraseña antes de iniciar el procedimiento o guardar el archivo sin contraseña."},

	{"ERR_READ_ONLY_PASSWORD_FAILED",
	"No se puede descifrar el archivo protegido con contraseña porque es de solo lectura."},


    {"IDS_NATIVE_FLAVOR", "Objeto del visor de SPSS Statistics"},
    {"IDS_HTML_FLAVOR", "HTML"},
    {"IDS_TEXT_FLAVOR", "Texto"},
    {"IDS_IMAGE_FLAVOR", "Imagen"},
    {"IDS_RTF_FLAVOR", "RTF"},

    {"IDS_TEXT_EXPORT_CHART_TITLE", "Título de gráfico: "},
    {"IDS_TEXT_EXPORT_PATH_FOR_CHART", "Archivo de gráfico exportado a: "},
    {"IDS_PAGE_SETUP_PORTRAIT_ORIENTATION", "0deg"}, ///< CSS value for portrait paper orientation.
    {"IDS_PAGE_SETUP_LANDSCAPE_ORIENTATION", "90deg"},///< CSS value for landscape paper orientation.
    {"IDS_PAGE_SETUP_DEFAULT_PAPER_WIDTH", "8,5 pulg."}, ///< CSS value for paper width, used for page setup. All css values are in inches.
    {"IDS_PAGE_SETUP_DEFAULT_PAPER_HEIGHT", "11 pulg."}, ///< CSS value for paper height, used for page setup. All css values are in inches.
    {"IDS_PAGE_SETUP_DEFAULT_MARGIN_LEFT", "0,5 pulg."},
    {"IDS_PAGE_SETUP_DEFAULT_MARGIN_RIGHT", "0,5 pulg."},
    {"IDS_PAGE_SETUP_DEFAULT_MARGIN_TOP", "0,5 pulg."},
    {"IDS_PAGE_SETUP_DEFAULT_MARGIN_BOTTOM", "0,5 pulg."},
    {"IDS_PAGE_ATTRIBUTES_DEFAULT_CHART_SIZE", "as-is"},
    {"IDS_PAGE_ATTRIBUTES_DEFAULT_INITIAL_PAGE_NUMBER", "1"},
    {"IDS_PAGE_ATTRIBUTES_DEFAULT_PAGE_HEADER", "<html>\n<head>\n\n</head>\n<body>\n<p style=\"text-align:center; margin-top: 0\">&amp;[PageTitle]</p>\n</body>\n</html>"},
    {"IDS_PAGE_ATTRIBUTES_DEFAULT_PAGE_FOOTER", "<html>\n<head>\n\n</head>\n<body>\n<p style=\"text-align:right; margin-top: 0\">Página &amp;[Page]</p>\n</body>\n</html>"},

    {"IDS_LOCAL_COMPUTER", "Ordenador local"},
    {"IDS_NO_SERVERS_FOUND", "Ningún servidor encontrado"},
    {"IDS_CLUSTER_DEFAULT_NAME", "Clúster"},
    
    {"IDS_EXPORTOUTPUT_DOC_TYPE_HTML", "0"},
    {"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_PLAIN", "1"},
    {"IDS_EXPORTOUTPUT_DOC_TYPE_XLS", "2"},
    {"IDS_EXPORTOUTPUT_DOC_TYPE_WORDDOCUMENT", "3"},
    {"IDS_EXPORTOUTPUT_DOC_TYPE_PPT", "4"},
    {"IDS_EXPORTOUTPUT_DOC_TYPE_PDF", "5"},
    {"IDS_EXPORTOUTPUT_DOC_TYPE_XLSX", "6"},
    {"IDS_EXPORTOUTPUT_DOC_TYPE_XLSM", "7"},
    {"IDS_FILEEXTENSION_TYPE_HTML", "htm"},
    {"IDS_FILEEXTENSION_TYPE_TXT", "txt"},
    {"IDS_FILEEXTENSION_TYPE_XLS", "xls"},
    {"IDS_FILEEXTENSION_TYPE_XLSX", "xlsx"},
    {"IDS_FILEEXTENSION_TYPE_XLSM", "xlsm"},

    {"IDS_FILEEXTENSION_TYPE_WORDDOCUMENT", "doc"},
    {"IDS_FILEEXTENSION_TYPE_PDF", "pdf"},
    {"IDS_FILEEXTENSION_TYPE_PPT", "ppt"},


    {"ERR_IDS_PES_NOT_CONNECTED",
    "No está conectado a Repositorio."
    },


    {"ERR_IDS_PES_URI_NOT_FOUND",
    "No se encuentra el archivo URI '%s' de Repositorio."
    },


    {"ERR_IDS_PES_COMMUNICATION_ERR",
    "Se ha producido un error al intentar comunicar con Repositorio."
    },

    {"ERR_IDS_PES_RETRIEVE_ERR",
    "No se ha podido recuperar el archivo de Repositorio. " +
    "Posibles motivos: la especificación del archivo no es válida y/o " +
    "no tiene permisos para leer el archivo."
    },
    
    {"ERR_IDS_PES_STORE_ERR",
    "El archivo no se ha podido almacenar en el repositorio. " +
    "Posibles motivos: especificación de archivo no válida, " +
    "no tiene permisos para grabar el archivo y/o el directorio " +
    "de destino no existe."
    },

    {"ERR_IDS_PES_LOCK_FAILED_ERR",
    "El archivo no se ha podido recuperar desde el repositorio como bloqueado. " +
    " Intente recuperar el archivo como desbloqueado."
    },

    {"IDS_P2P_MESSAGE_TTTLE", "Transmitir mensaje de SPSS Statistics Server"},
    {"IDS_P2P_MESSAGE_TO", "Para"},
    {"IDS_P2P_MESSAGE_FROM", "De"},
    {"IDS_P2P_MESSAGE_TIME", "Hora"},
    {"IDS_P2P_MESSAGE_1", "Mensaje"},

    {"IDS_SYNTAX_FILE_FILTER", "Sintaxis (*.sps)"},
    {"IDS_SYNTAX_FILE_FILTER_EXTENSION", ".sps"},
    {"IDS_SYNTAX_ENCRYPTED_FILE_FILTER_NAME", "Sintaxis cifrada de SPSS Statistics"},
    {"IDS_SYNTAX_ENCRYPTED_FILE_FILTER", "Sintaxis cifrada (*.spsx)"},
    {"IDS_SYNTAX_ENCRYPTED_FILE_FILTER_EXTENSION", ".spsx"},
    {"IDS_OUTPUT_FILE_FILTER", "Documento de visor (*.spv)"},
    {"IDS_OUTPUT_FILE_FILTER_NAME", "Documento de visor"},
    {"IDS_OUTPUT_FILE_FILTER_EXTENSION", ".spv"},
    {"IDS_OUTPUT_SAVE_FILE_FILTER", "Archivos del visor (*.spv)"},
    {"IDS_OUTPUT_SAVE_FILE_FILTER_EXTENSION", ".spv"},
    {"IDS_OUTPUT_SAVE_WREPORT_FILTER", "Informe web SPSS (*.htm)"},
    {"IDS_OUTPUT_SAVE_WREPORT_FILTER_NAME", "Informe web SPSS"},
    {"IDS_OUTPUT_SAVE_WREPORT_FILTER_EXTENSION", ".htm"},
    {"IDS_OUTPUT_SAVE_AREPORT_FILTER", "Informe activo Cognos (*.mht)"},
    {"IDS_OUTPUT_SAVE_AREPORT_FILTER_EXTENSION", ".mht"},
    {"IDS_SPLAN_FILE_FILTER", "Plan de simulación (*.splan)"},
    {"IDS_SPLAN_FILE_FILTER_NAME", "Plan de simulación"},
    {"IDS_SPLAN_FILE_FILTER_EXTENSION", ".splan"},
    {"IDS_ZCOMPRESSED_FILE_FILTER", "Datos comprimidos de Statistics (*.zsav)"},
    {"IDS_ZCOMPRESSED_FILE_FILTER_NAME", "Datos comprimidos de SPSS Statistics"},
    {"IDS_ZCOMPRESSED_FILE_FILTER_EXTENSION", ".zsav"},

    // Directory names.
    {"IDS_FILE_LOCATIONS_DOCUMENTS_DIR", "Documentos"},
    {"IDS_FILE_LOCATIONS_MYDOCUMENTS_DIR", "Mis documentos"},
    {"IDS_FILE_LOCATIONS_SAMPLES_DIR", "Muestras"},

	{"IDS_SCRIPTING_CPS_HEADER_ITEM_DESC", "Encabezado"},
    {"IDS_SCRIPTING_CPS_TEXT_ITEM_DESC", "Texto"},
    {"IDS_SCRIPTING_CPS_TITLE_ITEM_DESC", "Título"},
    {"IDS_SCRIPTING_CPS_PAGE_TITLE_ITEM_DESC", "Título de página"},
    {"ERR_SCRIPTING_IPV6_NOT_SUPPORTED", "Los scripts del cliente de SPSS Statistics no se han podido iniciar. Las direcciones de red del protocolo IPv6 (Protocolo de Internet versión 6) no son compatibles. "},
    {"ERR_SCRIPTING_UNKNOWN_HOST", "Los scripts del cliente de SPSS Statistics no se han podido iniciar. No se puede encontrar el host de red, "},
    
    {"IDS_EXPORT_TITLE", "Progreso de exportación"},
    {"IDS_EXPORTING_MSG", "Exportando "},
    {"IDS_END_EXPORTING_MSG", "Guardando la exportación en un archivo... "},
    
    {"IDS_SPD_COMMAND_LINE_SPE_INQUIRY", "Esta acción instalará el paquete de extensión %s"},
    {"IDS_SPD_COMMAND_LINE_SPD_INQUIRY", "Esta acción instalará el archivo del cuadro de diálogo personalizado %s"},
    {"IDS_INSTALL", "Instalar"},
    {"IDS_EDIT", "Editar"},
    {"ERR_NO_STYLESHEET", "Debe proporcionar una hoja de estilo."},

    {"DEFAULT_STYLESHEET", "Tradicional"},
    
    {"FO_ERR_DIR_NODE_DOES_NOT_EXIST", "El subdirectorio %s no existe."},
    {"FO_ERR_COULD_NOT_BIND", " No se ha podido enlazar con la subcarpeta %s."},
    {"FO_ERR_COULD_NOT_ENUM_CONTENTS", "No se puede acceder a la carpeta.\n%s"},
    {"FO_ERR_GENERIC_ERROR", "%s"},
    {"FO_ERR_DRIVE_ERROR", "No se puede acceder a %s.\n\n%s"},    
    {"FO_ERR_FILE_DOES_NOT_EXIST", "%s\nArchivo no encontrado.\nVerifique que se "
        + "proporcionó el nombre de archivo correcto."},
    {"FO_ERR_FILE_STAT_ERROR", "%s\nError al leer el estado del archivo."},
    {"FO_ERR_FILE_IS_SPECIAL", "%s\nEl archivo encontrado es un archivo especial."},
    {"FO_ERR_GROUP_INFO", "Se ha producido un error al leer privilegios de grupo."},
    {"FO_ERR_DIR_NOT_WRITEABLE", "%s\nNo tiene permiso para guardar en este directorio."},
    {"FO_ERR_LAST_ERROR", "Se ha producido un error de servidor al procesar\nla solicitud Diálogo de archivo remoto.\n%s"},
    
    {"ChartCanNotBeDrawn", "El gráfico solicitado no puede dibujarse."},

    /* Unknown output item strings */
    {"IDS_OUTPUT_UNKNOWN_NODE", "Desconocido"},
    {"IDS_OUTPUT_UNKNOWN_MSG_TITLE", "Tipo de objeto desconocido"},
    {"IDS_OUTPUT_UNKNOWN_MSG", "Este documento del visor se creó en una versión posterior "
        + "del software y este objeto no se puede visualizar en la versión actual del "
        + "software. Tendrá que actualizar a una versión posterior del software "
        + "para poder ver esta salida.\n\nSi guarda una copia de este archivo "
        + "utilizando esta versión del software, estos elementos se descartarán "
        + "y no estarán disponibles al utilizar versiones posteriores del software."},
    {"ERR_CLIENT_LIC_EXPIRED", "Su licencia ha caducado."},
    {"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_GRACE_PERIOD_OK_M",
        "La licencia caducará en %d días."},
    {"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_GRACE_PERIOD_OK_S",
        "La licencia caducará en 1 día."},
    {"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_NO_GRACE_PERIOD_M",
        "La licencia caducará en %d días."},
    {"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_NO_GRACE_PERIOD_S",
        "La licencia caducará en 1 día."},
    {"ERR_CLIENT_LIC_EXPIRED_GRACE_PEROID_OK",
        "Su fecha de renovación de licencia ha pasado.  Este producto dejará "
        + "de funcionar, si no se instala pronto una licencia nueva."},

    /* HTML title strings */
    {"IDS_HTML_WEBREPORT_TITLE", "Informe web"},

    /* HTML Strings to be translated */

    /* Menu strings */
    {"IDS_HTML_MENU_UNDO", "Deshacer"},
    {"IDS_HTML_MENU_EDIT", "Editar la tabla"},
    {"IDS_HTML_MENU_HELP", "Abrir la ayuda sobre el uso del documento"},
    {"IDS_HTML_MENU_HELP_CLOSE", "Cerrar la ventana de ayuda"},
    {"IDS_HTML_MENU_MENU", "Abrir el menú de herramientas"},
    {"IDS_HTML_MENU_SMALLSCREEN_NAV_TREE", "Abrir el árbol de navegación"},
    {"IDS_HTML_MENU_SMALLSCREEN_PREV_OBJ", "Anterior"},
    {"IDS_HTML_MENU_SMALLSCREEN_NEXT_OBJ", "Siguiente"},
    {"IDS_HTML_MENU_SMALLSCREEN_FULL_VERSION", "Abrir versión completa"},
    {"IDS_HTML_MENU_DISABLED", "(Controles inhabilitados por el sistema)"},
    {"IDS_HTML_OBJECT_PRINT", "Imprimir objeto"},
    {"IDS_HTML_OBJECT_TABLELOOK", "Cambiar el aspecto de tabla"},
    {"IDS_HTML_OBJECT_COMMENT", "Editar comentario"},
    {"IDS_HTML_BAR_SEPARATOR", "Separador"},
    
    {"IDS_HTML_SELECT_TABLE", "Seleccionar toda la tabla"},
    {"IDS_HTML_SELECT_TABLE_BODY", "Seleccionar el cuerpo de tabla"},
    {"IDS_HTML_SELECT_TABLE_ROW", "Seleccionar la fila de tabla"},
    {"IDS_HTML_SELECT_TABLE_COL", "Seleccionar la columna de la tabla"},

    {"IDS_HTML_UNDO_CHANGE", "Deshacer cambio"},
    {"IDS_HTML_TRANSPOSE", "Transponer la tabla"},
    {"IDS_HTML_EDIT_BOLD", "Negrita"},
    {"IDS_HTML_MENU_DECIMAL_MINUS", "Reducir el número de posiciones decimales visualizadas"},
    {"IDS_HTML_MENU_DECIMAL_PLUS", "Aumentar el número de posiciones decimales visualizadas"},
    {"IDS_HTML_MENU_DROP_BTN", "Botón desplegable"},
    {"IDS_HTML_MENU_FONT_MINUS", "Reducir el tamaño de letra"},
    {"IDS_HTML_MENU_FONT_PLUS", "Aumentar el tamaño de letra"},
    {"IDS_HTML_MENU_ITALIC", "Cursiva"},
    {"IDS_HTML_MENU_UNDERLINE", "Subrayado"},
    {"IDS_HTML_FONT_TEXT_COLOR", "Color del texto"},
    {"IDS_HTML_FONT_BACKGROUND_COLOR", "Color de fondo"},
    {"IDS_HTML_ITEM_MORE", "(más)"},
    {"IDS_HTML_ITEM_LESS", "(menos)"},
    {"IDS_HTML_ITEM_MORE_TOOLTIP", "Vea más del título y comentario."},
    {"IDS_HTML_ITEM_LESS_TOOLTIP", "Contraer el título y comentario."},
    {"IDS_HTML_ITEM_MODELVIEWER_NO_EDIT", "Las tablas del visor de modelos no se pueden editar"},
    {"IDS_HTML_ITEM_VIZTABLE_NO_EDIT", "Las tablas de legado no se pueden editar"},
    
    {"IDS_HTML_HELP_ABOUT", "Acerca de"},
    {"IDS_HTML_HELP_CREATEDUSING", "Creado con:"},

    {"IDS_HTML_HELP_CREATION", "Fecha de creación:"},
    {"IDS_HTML_HELP_DOCUMENT", "Versión del documento:"},
    {"IDS_HTML_HELP_ORIGINAL", "Original"},
    {"IDS_HTML_HELP_SAVED_COPY", "Copia guardada"},
    {"IDS_HTML_HELP_SAVED", "Fecha guardada:"},
    {"IDS_HTML_HELP_NAVIGATION", "Controles de navegación"},
    {"IDS_HTML_HELP_CONTENTS", "Abre y cierra la lista de gráficos y tablas en el informe web"},
    {"IDS_HTML_HELP_PREVNEXT", "Muestra la tabla o gráfico siguiente o anterior en el informe web"},
    {"IDS_HTML_HELP_HELP", "Abre la ayuda"},
    {"IDS_HTML_HELP_PAGEVIEW", "Vista de página"},
    {"IDS_HTML_HELP_OBJECTVIEW", "Vista de objeto"},

    {"IDS_HTML_HELP_TOOLBAR", "Botones de la barra de herramientas"},
    {"IDS_HTML_HELP_SERVER", "Conexión con un servidor"},
    {"IDS_HTML_HELP_TABLES", "Edición de tablas"},
    {"IDS_HTML_HELP_CHARTS", "Edición de gráficos"},
    
    {"IDS_HTML_HELP_UNDO_D", "Deshace el último cambio en un documento."},
    {"IDS_HTML_HELP_EDIT_D",
        "Abre la herramienta de Editor para tablas y gráficos.  Ciertas opciones de edición sólo están disponibles cuando se está conectado a un servidor de Internet."},
    {"IDS_HTML_HELP_SAVE_D", "Crea una nueva copia del informe web con los cambios guardados."},

    {"IDS_HTML_HELP_PRINT_D",
        "Muestra el objeto actual desde la Vista de objeto y todos los objetos de la Vista de página."},

    {"IDS_HTML_HELP_SIMPLE_D",
        "Cambia el informe web para que se muestren todas las tablas y gráficos en una sola página."},
    {"IDS_HTML_HELP_COMPLEX_D",
        "Cambia el informe web para que las tablas y gráficos de muestren de uno en uno."},
    {"IDS_HTML_HELP_SERVER1",
        "El estado de la conexión del informe web a un servidor de Internet se muestra en la esquina superior derecha del informe web."},
    {"IDS_HTML_HELP_SERVER2",
        "No se requiere una conexión a Internet para abrir un informe web."},
    {"IDS_HTML_HELP_SERVER3",
        "Con la copia guardada del informe web puede ver todos los gráficos y tablas y tener cierta capacidad de edición, aun sin estar conectado a Internet."},
    {"IDS_HTML_HELP_SERVER4",
        "Si el informe web está conectado a un servidor de Internet, se dispondrá de mejores capacidades de edición para tablas y gráficos."},
    {"IDS_HTML_HELP_SERVER5",
        "Si el autor ha especificado un servidor de Internet al crear el informe web, el informe web intentará conectarse al servidor automáticamente al abrirlo."},
    {"IDS_HTML_HELP_SERVER6",
        "Si el informe web no se conecta a un servidor, pulse en el mensaje de estado del servidor para abrir las herramientas para reintentar la conexión, pruebe con otro servidor o especifique una nueva dirección de servidor."},
    {"IDS_HTML_HELP_SERVER7",
        "Para obtener más información sobre cómo añadir los controles mejorados al servidor de Internet, vaya a "}, // trailing space is part of the string
    {"IDS_HTML_HELP_SERVER8",
        "Si especifica una nueva conexión de servidor, el formato preferido es http://xxx.xxx.xxx.xxx:xxxx."},
    {"IDS_HTML_HELP_TABLE1",
        "Parte de esta funcionalidad sólo está disponible cuando se conecta a un servidor de Internet."},

    {"IDS_HTML_HELP_TABLE2", "Crear un gráfico"},
    {"IDS_HTML_HELP_TABLE3", "Crea un gráfico a partir de las celdas seleccionadas en la tabla."},
    {"IDS_HTML_HELP_TABLE4", "Girar y ordenar"},
    {"IDS_HTML_HELP_TABLE5", "Transponer, ordenar y girar la tabla."},
    {"IDS_HTML_HELP_TABLE6", "Color de fondo de las celdas seleccionadas."},
    {"IDS_HTML_HELP_TABLE7", "Color y estilo del texto"},
    {"IDS_HTML_HELP_TABLE8", "Color, estilo y tamaño de la letra."},
    {"IDS_HTML_HELP_TABLE9", "Número de posiciones decimales."},
    {"IDS_HTML_HELP_ALL", "Todo"},
    {"IDS_HTML_HELP_ALL2", "esta funcionalidad sólo está disponible cuando se conecta a un servidor de Internet."},



    {"IDS_HTML_HELP_CHART1", "Cambia la altura y la anchura del gráfico"},
    {"IDS_HTML_HELP_CHART2", "Color de fondo del objeto seleccionado."},
    {"IDS_HTML_HELP_CHART3", "Estilo de línea y borde"},
    {"IDS_HTML_HELP_CHART4", "Color y grosor de la línea o del borde."},
    {"IDS_HTML_HELP_CHART5", "Propiedades de los ejes"},
    {"IDS_HTML_HELP_CHART6", "Cambia y escala los títulos y las marcas de los ejes."},

    {"IDS_HTML_HELP_PREVIOUS", "Mostrar el objeto anterior en el documento (se omiten los objetos cerrados)."},
    {"IDS_HTML_HELP_NEXT", "Mostrar el siguiente objeto del documento (los elementos cerrados se omiten)."},
    {"IDS_HTML_HELP_CONTROLS", "Controles y opciones"},

    {"IDS_HTML_NAV_NAVIGATION_TOOLBAR", "Herramientas de navegación"},
    {"IDS_HTML_NAV_SHOW_NAVIGATION_PANE", "Abrir el árbol de navegación"},
    {"IDS_HTML_NAV_PREVIOUS_OBJECT", "Anterior"},
    {"IDS_HTML_NAV_NEXT_OBJECT", "Siguiente"},
    {"IDS_HTML_PRINT", "Imprimir"},
    
    {"IDS_HTML_NEW_TAB", "Abrir en una nueva pestaña"},
    {"IDS_HTML_SIMPLIFIED_VIEW", "Abrir en vista simplificada"},
    {"IDS_HTML_INTERACTIVE_TAB", "Abrir en vista interactiva"},
    
    {"IDS_HTML_PRINT_TOOLTIP", "Imprimir todos los gráficos y tablas"},
    {"IDS_HTML_SIMPLIFIED_TOOLTIP", "Abrir el documento como una vista simplificada"},
    {"IDS_HTML_INTERACTIVE_TOOLTIP", "Abrir el documento en una vista interactiva"},
    
    
    {"IDS_HTML_EDIT_TOOLBAR", "Barra de herramientas de edición"},
    {"IDS_HTML_EDIT_TOOLBAR_HELP", "Puede utilizar la barra de herramientas"
        + " de edición para modificar el aspecto de las tablas,"
        + " que incluye cambiar atributos de letra, el color de fondo y el número de"
        + " posiciones decimales. También puede aplicar un aspecto de tabla"
        + " a toda la tabla entera y transponer filas y columnas."
        + " No puede cambiar valores de datos en la tabla ni editar objetos distintos a tablas."},
     {"IDS_HTML_TOOLS_MENU", "Menú de herramientas"},
     {"IDS_HTML_TOOLS_PRINT_MENU", "Imprimir"}, 
     
     {"IDS_HTML_TOOLS_PRINT_MENU_HELP", "Imprime todo el contenido del informe web."}, 

     {"IDS_HTML_TOOLS_NEWTAB_MENU", "Abrir en vista simplificada"}, 
     {"IDS_HTML_TOOLS_NEWTAB_MENU_HELP", "Muestra todo el contenido del informe web en una vista simplificada. "
        + "En lugar de sólo visualizar el objeto de salida seleccionado, se visualiza todo el contenido. "
        + "Puede cambiar capas en tablas de varias dimensiones, pero no puede realizar ningún otro cambio en la tabla."}, 

    /* Table look names */
    {"IDS_HTML_TABLELOOKS", new String[] {
            "Predeterminado del sistema", "Clásico", "Clásico alternativo", 
            "Cobalto alternativo", "Gris", "Gris alternativo", ""}},
    {"IDS_HTML_TABLELOOK_ASDISPLAYED", "Como se muestra"},

    {"IDS_HTML_TABLE_TEXT", "tabla"},
    {"IDS_HTML_HEADER_COUNTS_TEXT",
    "%d niveles de cabeceras de columna y %d niveles de cabeceras de fila"},
    {"IDS_HTML_HEADER_COUNTS_LAYERS_TEXT",
    "%d capas, %d niveles de cabeceras de columna y %d niveles de cabeceras de fila"},
    {"IDS_HTML_TABLE_COUNTS_TEXT", 
    "tabla con %d columnas y %d filas"},

    {"IDS_ITEM_LOG", "Registro"}, /**< Name of the log item */

    {"IDS_HTML_BROWSER_NOT_SUPPORTED",
        "La imagen es muy grande y puede que no se visualice "
        + "correctamente en Internet Explorer versión 8 o anterior.<br />"
        + "Actualice el navegador a Internet Explorer versión 9 o "
        + "superior o utilice otro navegador."},
    {"SRS_DisconnectStarted",
     "La conexión a SPSS Statistics Server se ha perdido.\n\n" +
     "SPSS Statistics está intentando volver a conectar automáticamente.\n" +
     "Si cancela la nueva conexión, perderá la sesión actual."
    },
    {"SRS_ReconnectFailed",
     "No se ha podido volver a establecer una conexión a " +
     "SPSS Statistics Server.\n\nLa sesión actual ha terminado. " +
     "Tiene que guardar la salida y volver a enviar los trabajos " +
     "que no se han completado."
    },
    {"SRS_ReconnectSuccess",
     "Se ha vuelto a conectar satisfactoriamente a " +
     "IBM SPSS Statistics Server."
    },

    {"IDS_HEADER_CONTENTS", "Contenido"},
    {"IDS_HEADER_CONTENTS_TOOLTIP", "Contenido del informe web"},
    {"IDS_HEADER_PREVIOUS", "Anterior"},
    {"IDS_HEADER_NEXT", "Siguiente"},
    {"IDS_HEADER_HELP", "Ayuda"},
    {"IDS_HEADER_HELP_TOOLTIP", "Ayuda con los Informes Web"},
    {"IDS_HEADER_SERVER_MSG", new String[] {
            "Conectado al servidor", 
            "No está conectado al servidor",
            "Controles inhabilitados por el sistema",
            "Vista simple" }},
 
    /* Save pane strings */
    {"IDS_HTML_SAVE_PAGE", "Guardar"},
    {"IDS_HTML_EDIT_PAGE", "Editar"},
    {"IDS_HTML_SWITCH_VIEW_SIMPLE", "Cambiar a Vista simple"},
    {"IDS_HTML_SWITCH_VIEW_COMPLEX", "Cambiar a la Vista interactiva"},
    {"IDS_HTML_CONNECT_SERVER", "Conectarse al servidor"},
    /* Color names */
    {"IDS_HTML_COLOR_NAMES", new String []
     {"Blanco", "Negro", "Transparente",
     "Gris claro", "Rojo claro", "Naranja claro", "Amarillo claro", "Verde claro", "Azul claro",
     "Gris", "Rojo", "Naranja", "Amarillo", "Las filas verdes", "Azul",
     "Gris oscuro", "Rojo oscuro", "Naranja oscuro", "Amarillo oscuro", "Verde oscuro", "Azul oscuro" }},

    {"IDS_SVAE_PANE_NEW_NAME", "Nuevo nombre"},
    {"IDS_SVAE_PANE_SAVE_LOCATION", "Guardar ubicación"},
    {"IDS_SVAE_PANE_SAVE_DEVICE", "Guardar en el dispositivo"},
    {"IDS_SVAE_PANE_SAVE_SERVER", "Guardar en el servidor"},
    {"IDS_SVAE_PANE_WHAT_SAVE", "Qué guardar"},
    {"IDS_SVAE_PANE_ENTIRE_DOC", "Guardar el documento completo"},
    {"IDS_SVAE_PANE_CURRENT_OBJ", "Guardar sólo el objeto actual"},
    {"IDS_SVAE_PANE_OK", "Aceptar"},

    
    /* Server Pane resources */
    {"IDS_SERVER_PANE_STATUS", new String []
     {"Conectado al servidor actualmente.",
      "No se puede conectar con el servidor especificado.",
      "No se ha podido establecer conexión con el servidor.",
      "No se ha encontrado ningún IBM SPSS Statistics Server en la dirección especificada"
      }},
    {"IDS_SERVER_PANE_TITLE", "Conexión de servidor"},
    {"IDS_SERVER_PANE_CURRENT", "URL actual"},
    {"IDS_SERVER_PANE_SAVED_URLS", "Conexiones de servidor guardadas"},

    {"IDS_SERVER_PANE_STATUS_MSG", "Estado"},
    {"IDS_SERVER_PANE_CONNECT", "Conectar"},
    {"IDS_SERVER_PANE_NEW", "Nuevo"},
    {"IDS_SERVER_PANE_NEW_URL", "Nuevo URL de servidor:"},
    {"IDS_SERVER_PANE_INTERACTIVE_MODE", "Gráfico interactivo"},
    
    /* Context menu items */
    {"IDS_CELL_ADD_CHART", "Añadir un gráfico"},
    {"IDS_CELL_SHOW_HIDE_LAST", "Mostrar u ocultar la última fila o columna"},
    {"IDS_CELL_PIVOT_SORT", "Girar y ordenar"},
    {"IDS_CELL_BACKGROUND", "Fondo"},
    {"IDS_LINE_BORDER", "Líneas y bordes"},
    {"IDS_CELL_TEXT_FORMAT", "Formato del texto"},
    {"IDS_CELL_NUMBER_FORMAT", "Formato de numeración"},
    {"IDS_PROP_CHART_SIZE", "Tamaño del gráfico"},
    {"IDS_PROP_AXIS_OPTIONS", "Opciones de eje"},
    {"IDS_PROP_ASPECT_RATION", "Bloquear relación de aspecto"},
    {"IDS_PROP_AXIS_TITLE", "Mostrar título del eje"},
    {"IDS_PROP_AXIS_TICKS", "Mostrar marcas"},
    {"IDS_CELL_CLOSE", "Cerrar"},
    
    /* menu and button labels */
    {"IDS_TABLE2CHART_BUTTON", "Tabla a gráfico"},
    {"IDS_LINE_BORDER_BUTTON", "Línea y borde"},
    {"IDS_TEXT_PROPERTIES_BUTTON", "Fuente"},
    {"IDS_TEXT_FONT_FAMILY", "Familia de fuente"},
    {"IDS_TEXT_FONT_SIZE", "Tamaño de fuente"},
    {"IDS_NUMBER_FORMAT_BUTTON", "Opciones de números"},
    {"IDS_NO_CHART_BUTTON", "Sin gráficos"},
    {"IDS_CHART_BAR_BUTTON", "Mostrar como gráfico de barras"},
    {"IDS_CHART_LINE_BUTTON", "Mostrar como gráfico de líneas"},
    {"IDS_CHART_AREA_BUTTON", "Mostrar como gráfico de áreas"},
    {"IDS_CHART_PIE_BUTTON", "Mostrar como gráfico circular"},
    {"IDS_SORT_ASCENDING_BUTTON", "Ordenar de forma ascendente"},
    {"IDS_SORT_DESCENDING_BUTTON", "Ordenar de forma descendente"},
    {"IDS_CHART_PIE_BUTTON", "Mostrar como gráfico circular"},
    
    /* Pivot Table Dropboxes */
    {"IDS_LAYERS_DROPBOX", "Capas"},
    {"IDS_ROWS_DROPBOX", "Filas"},
    {"IDS_COLUMNS_DROPBOX", "Columnas"},
    {"IDS_CONTEXTMENU_DELETE", "Suprimir"},
    
    /* Warning when navigating away from a webreport */
    {"IDS_PAGE_LEAVE_WARNING", "Tras dejar esta página, los cambios se perderán. "
        + "Puede guardar la página antes de salir de la misma."},
    
    /* Text items */
    {"IDS_TEXT_MESSAGE_ITEM", "Elemento de mensaje de texto simple"},
    
    
    {"IDS_STEM_RULES_MAP", "Correlación de reglas"},
    {"IDS_STEM_RULES_WORD_CLOUD", "Nube de palabras de reglas"},
    
    {"IDS_STEM_RULES_CONFIDENCE", "Confianza"},
    {"IDS_STEM_RULES_SUPPORT", "Soporte de regla"},
    {"IDS_STEM_RULES_LIFT", "Elevación"},
    {"IDS_STEM_RULES_ANT_SUPPORT", "Soporte de condiciones"},
    {"IDS_STEM_RULES_DEPLOYABILITY", "Capacidad de despliegue"},
    
    {"IDS_TCM_OVERALL_MODEL_SYSTEM", "Sistema global de modelo"},
    
    {"IDS_TCM_OVERALL_MODEL_QUALITY", "Calidad global de modelo"},
    
    {"IDS_TCM_OUTLIER_DISTRIBUTION", "Distribución de valores atípicos"},
    
    {"IDS_TCM_OUTLIER_DISTRIBUTION_WARNING", "No hay valores atípicos para este sistema de modelo."},
    
    {"IDS_TCM_OUTLIER_ROOT_CAUSE", "Análisis de causa raíz de valores atípicos"},
    
    {"IDS_TCM_OUTLIER_ROOT_CAUSE_WARNING", "No hay valores atípicos para esta serie."},

    {"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS", "Estadísticos de ajuste para modelos superiores"},
    
    {"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES", "Estadísticos de ajuste para modelos asociados con "},
    
    {"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS", "Series con valores atípicos para "},
    
    {"IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING", "Los estadísticos de ajuste del modelo no están disponibles para la serie seleccionada."},
    
    {"IDS_TCM_NO_OUTLIERS_WARNING", "No hay valores atípicos asociados con la serie seleccionada."},
    
    {"IDS_TCM_IMPACT_DIAGRAM", "Diagrama de impacto"},
    
    {"IDS_TCM_IMPACT_DIAGRAM_CAUSES", "Causas"},
    
    {"IDS_TCM_IMPACT_DIAGRAM_EFFECTS", "Efectos"},
    
    {"IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS", "Modelos superiores"},
    
    {"IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES", "Serie única"},
    
    {"IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES", "Todas las series"},
    
    {"IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS", "Modelos sin entradas"},
        
    {"IDS_TCM_WITH_MSF_INFO_PRROC_MODELING", "Modelado causal temporal"},
    
    {"IDS_TCM_WITH_MSF_INFO_PRROC_FORECAST", "Predicción de modelos causales temporales"},
    
    {"IDS_TCM_WITH_MSF_INFO_ITEMNAME_OMS", "Sistema global de modelo"},

    {"IDS_TCM_WITH_MSF_INFO_ITEMNAME_DIAGRAM", "Diagrama de impacto"},

    {"IDS_TCM_WITH_MSF_INFO_ITEMNAME_OUTLIER", "Análisis de causa raíz de valores atípicos"},

    {"IDS_TCM_WITH_MSF_INFO_FEAT_DIAGRAM", "Generar diagrama impacto"},

    {"IDS_TCM_WITH_MSF_INFO_FEAT_OUTLIER", "Determinar las causas raíz de los valores atípicos"},

    {"IDS_INTERACTIVE_OUTPUT_TITLE_SEP", " - "},

    {"IDS_TCM_SCENARIO_ANALYSIS", "Análisis del escenario"},
    
    {"IDS_TCM_SCENARIO_ANALYSIS_FORECAST_WARNING", "No hay valores predichos para esta serie."},
    
    {"IDS_TCM_SCENARIO_ANALYSIS_DEFINITION_WARNING", "No hay ninguna definición de escenario para esta serie."},
	
    {"IDS_TCM_SEQUENCE_DIAGRAM", "Diagrama de secuencia"},
        
    {"IDS_TCM_SERIES_PLOTS", "Gráficos de series"},
    
    {"IDS_OUTLIER_CLUSTERS", "Clústeres de valores atípicos"},

    {"IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE", "Importancia de la característica entre clústeres"},

    {"IDS_STP_CLUSTERS_MAP_BY_CLOSENESS",  "Mapa por proximidad"},

    {"IDS_STP_CLUSTERS_MAP_BY_SIZE", "Mapa por tamaño"},

    {"IDS_STP_CORRELATIONS_HEAT_MAP", "Mapa de calor de correlaciones"},

    {"IDS_STP_CORRELATIONS_MAP", "Mapa de correlaciones"},

    {"IDS_STP_TABLE_FILTER_TOP", "Arriba "},
    
    {"IDS_STP_TABLE_FILTER_RELATED_REGIONS", "Regiones relacionadas"},

    {"IDS_STP_TABLE_FILTER_SELECTED_REGION", "Región seleccionada: "},

    {"IDS_STP_SPATIAL_CORRELATION_MATRIX", "Matriz de correlaciones espaciales "},

    {"IDS_STP_SPATIAL_COVARIANCE_MATRIX", "Matriz de covarianzas espaciales "},

    {"IDS_TABLE_DESCRIPTON", "La tabla {0} tiene {1} filas y {2} columnas."},

    {"IDS_TITLE", "Título"},
    {"IDS_TARGET", "Objetivo"},
    {"IDS_LINEAR_ENGINE", "Motor lineal"},
    {"IDS_GENERALIZED_LINEAR_MODEL", "Modelo lineal generalizado"},
    {"IDS_SVM_LINEAR_ENGINE", "SVM lineal"},
    {"IDS_RANDOM_TREES", "Árboles aleatorios"},
    {"IDS_MODEL_INFORMATION", "Información del modelo"},
    {"IDS_PREDICTOR_IMPORTANCE", "Importancia de predictor"},
    {"IDS_RECORDS_SUMMARY", "Resumen de registros"},
    {"IDS_PREDICTED_BY_OBSERVED", "Pronosticado por observados"},
    {"IDS_RESIDUAL_BY_PREDICTED", "Residuo por pronosticado"},
    {"IDS_CONFUSION_MATRIX", "Matriz de confusión"},
    {"IDS_TREES_AS", "Árbol-AS"},
    {"IDS_TREES_DECISION_RULES", "Reglas de decisión"},
    {"IDS_TREES_TOP_DECISION_RULES", "Reglas de decisión principales"},
    {"IDS_TREES_TOP_DECISION_RULES_CAT", "Reglas de decisión principales para categoría de objetivo"},
    {"IDS_TREES_DECISION_RULES_FOR", "Reglas de decisión para"},
    {"IDS_TREES_TOP_DECISION_RULES_FOR", "Reglas de decisión principales para"},
    {"IDS_TABLE_PAGE", "Página"},
    {"IDS_WARNING", "Advertencia"},
    {"IDS_WARNINGS", "Advertencias"},
    {"IDS_NO_TOP_DECISION_RULES_WARNING", "El modelo no ha generado ninguna regla de decisión principal"},
    {"IDS_TIME_SERIES", "Serie temporal"},
    {"IDS_TEMPORAL_INFORMATION_SUMMARY", "Resumen de información temporal"},
    {"IDS_CORRELOGRAM", "Correlograma"},
    {"IDS_PARAMETER_ESTIMATES", "Estimaciones de parámetro"},
    {"IDS_OBSERVED_AND_PREDICTED", "Observado y pronosticado"},
    {"IDS_TOP_TEN_PREDICTORS_SHOWN", "Se muestran los 10 predictores principales."},
    {"IDS_RANGE_OF_PREDICTORS_SHOWN", "Mostrar predictores %d - %d de %d."},

    {"IDS_FILE_CHOOSER_PYTHON_VERSION_LABEL", "Versión de Python:"},

    {"IDS_PYTHON2", "Python2"},

    {"IDS_PYTHON2_KEY", KeyEvent.VK_Y},

    {"IDS_PYTHON3", "Python3"},

    {"IDS_PYTHON3_KEY", KeyEvent.VK_Y},
    };

}
