/*
 * Supplies the Spanish text, file names and other values for the file, database, text-import,
 * export and encryption dialogs, as a table of key/value pairs that Java's resource-bundle lookup
 * reads. The static table is handed to ListResourceBundle through getContents. ListResourceBundle
 * turns the table into a key map the first time a key is looked up. Two static helpers expose the
 * folder that holds the images named in the table and the base bundle name. The "_es" suffix lets
 * ResourceBundle.getBundle pick this class for a Spanish locale when it is given that base name.
 */
package com.qualara.java_client.ui.dialogs.base.file.res;

import java.util.ListResourceBundle;

/**
 * Serves lookups by key through the inherited ResourceBundle methods: getString for the text
 * entries, getStringArray for the entries holding String[] values, and getObject for the entries
 * holding Integer values. A key missing here is looked up in whatever parent bundle getBundle has
 * chained to this one. If no bundle in the chain has the key, the lookup throws
 * MissingResourceException. Calling getString on a key whose value is an Integer or a String[]
 * throws ClassCastException, so each key must be read with the accessor that matches the type of
 * its value.
 */
public class FileResBundle_es extends ListResourceBundle {

    /**
     * Classpath-style resource folder, with '/' separators and a trailing '/', for the image file
     * names listed in the table. Because of the trailing slash, appending an entry such as
     * "banner2.png" gives "com/qualara/java_client/ui/dialogs/base/file/res/images/banner2.png"
     * with no extra separator needed.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/file/res/images/";

    /**
     * Each row is {key, value}. Most values are Strings, bare int literals are autoboxed to
     * Integer, and some values are String[] arrays. Message texts use two placeholder styles. "%s"
     * and "%d" suit String.format. "{0}" suits MessageFormat, where a doubled '' prints one
     * apostrophe, so formatting "El nombre de campo ''{0}'' ya se ha utilizado." with "edad" gives
     * "El nombre de campo 'edad' ya se ha utilizado." When ListResourceBundle loads the table, a
     * null key or value throws NullPointerException, and a key that is listed twice keeps the last
     * value listed.
     */
    private static final Object[][] contents = {
            {"IDS_RENAME_DATASET", "Cambiar nombre de conjunto de datos"},
            {"ERR_RENAME_DATASET_ERROR", "El nombre %s ya se está utilizando para otro conjunto de datos.  Elija otro nombre."},
            {"IDS_DATASET_NAME_COLON", "Nombre de conjunto de datos:"},
            {"IDK_DATASET_NAME_COLON_KEY", 68},
    
        {"IDS_OPEN_DIMENSIONS_DATA_TITLE", "Importación de datos de recopilación de datos"},
        
        // Select variables tab
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TITLE", "Seleccionar variables"},
                
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL0", "Importar"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL1", "Nombre"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL2", "Tipo"},
        
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SELECT_ALL_BUTTON", "Seleccionar todo"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SELECT_ALL_BUTTON_KEY", 83},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_DESELECT_ALL_BUTTON", "Anular selección de todo"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_DESELECT_ALL_BUTTON_KEY", 68},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SYSTEM_VARS_CHECK", "Mostrar variables del sistema"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SYSTEM_VARS_CHECK_KEY", 89},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_CASE_VARS_CHECK", "Mostrar variables de códigos"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_CASE_VARS_CHECK_KEY", 67},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SOURCEFILE_VARS_CHECK", "Mostrar variables de archivo de origen"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SOURCEFILE_VARS_CHECK_KEY", 70},
        
        {"ERR_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_NO_DATA_FOUND_MESSAGE",
                "Se ha producido un error al cargar las variables.\n" +
                "%s\n" +
                "\n" +
                "¿Desea volver a definir la cadena de conexión?"
        },
        {"ERR_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_NO_VARS_SELECTED_MESSAGE", "Es necesario seleccionar como mínimo una variable."},
        
        {"ERR_OPEN_DIMENSIONS_DATA_SELECT_TOO_LONG_MESSAGE",
            "La sentencia Seleccionar actual excede el límite de 32767 caracteres.\n\n" +
            "Para cambiar esta 'Selección *' pulse ACEPTAR. " +
            "Para reducir manualmente la instrucción Seleccionar, pulse Cancelar para volver al cuadro de diálogo de selección de variables."
        },
        
        
        // Select cases tab
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TITLE", "Selección de casos"},
        
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STATUS_GROUP", "Estado de recopilación de datos"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_SELECT_LABEL", "Seleccionar:"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_RESPONDENT_RADIO", "Sólo datos de encuestados"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_RESPONDENT_RADIO_KEY", 70},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TEST_RADIO", "Sólo datos de prueba"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_TEST_RADIO_KEY", 70},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_BOTH_RADIO", "Ambos"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_BOTH_RADIO_KEY", 70},
        
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STATUS_LABEL", "Estado de encuesta:"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_COMPLETED_CHECK", "Finalizada correctamente"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_COMPLETED_CHECK_KEY", 70},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_ACTIVE_CHECK", "Activa/en curso"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_ACTIVE_CHECK_KEY", 70},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TIMEED_OUT_CHECK", "Tiempo agotado"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_TIMEED_OUT_CHECK_KEY", 70},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_SCRIPT_CHECK", "Detenida por script"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_SCRIPT_CHECK_KEY", 70},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_RESPONDENT_CHECK", "Detenida por encuestado"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_RESPONDENT_CHECK_KEY", 70},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_INTERVIEW_SYSTEM_SHUTDOWN_CHECK", "Cierre del sistema de encuestas"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_INTERVIEW_SYSTEM_SHUTDOWN_CHECK_KEY", 70},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_SIGNAL_CHECK", "Señal"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_SIGNAL_CHECK_KEY", 70},

        
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_FINISH_DATE_GROUP", "Fecha de finalización de recopilación de datos"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_START_DATE_CHECK", "Fecha de inicio"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_START_DATE_CHECK_KEY", 70},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_END_DATE_CHECK", "Fecha de finalización"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_END_DATE_CHECK_KEY", 70},
        
        {"ERR_OPEN_DIMENSIONS_DATA_CASE_TAB_NO_STATUS_SELECTED_MESSAGE", "Debe activar al menos un estado de la encuesta."},
        
        {"IDS_EXPORT_TO_DIMENSION_TITLE", "Exportar a recopilación de datos"},
        {"IDS_EXPORT_DIMENSION_DESCRIPTION",
            "La exportación a la recopilación de datos guarda el conjunto de datos activo como un archivo de datos de " +
            "SPSS Statistics y crea un archivo de metadatos de la recopilación de datos."
        },
        {"IDS_DATA_FILE_3DOT", "Archivo de datos..."},
        {"IDK_DATA_FILE_3DOT_KEY", 68},
        {"IDS_METADATA_FILE_3DOT", "Archivo de metadatos..."},
        {"IDK_METADATA_FILE_3DOT_KEY", 77},
        {"IDS_EXPORT_TO_DIMENSION_INFORMATION",
            "Si las etiquetas de valor se han definido para algún valor de una variable que falta, se debe definir para todos los valores que no faltan de dicha variable. De lo contrario, los valores no etiquetados se descartarán cuando los datos estén preparados para la recopilación de datos."},
        {"IDS_EXPORT_TO_DIMENSION_DATA_FILE_TYPE", "SPSS Statistics (*.sav)"},
        {"IDS_EXPORT_TO_DIMENSION_DATA_FILE_EXTENSION", ".sav"},
        {"IDS_EXPORT_TO_DIMENSION_FILE_TYPE", "Metadatos de la recopilación de datos (*.mdd)"},
        {"IDS_EXPORT_TO_DIMENSION_FILE_EXTENSION", ".mdd"},
        {"IDS_EXPORT_TO_DIMENSIONS_DATA_FILE_CHOOSER_TITLE", "Guardar datos como"},
        {"IDS_EXPORT_TO_DIMENSIONS_METADATA_FILE_CHOOSER_TITLE", "Guardar como"},
        
        
        //Save data as variables panel
        {"IDS_SAVE_DATA_AS_VARIABLES_TITLE", "Guardar datos como: Variables"},
        {"IDS_MARKED_VARIABLES_NOTE", "Sólo se guardarán las variables seleccionadas en los archivos de datos especificados."},
        {"IDS_TABLE_HEADER_NAMES_ARRAY", new String[] {
                "Mantener", "Nombre","Etiqueta","Orden"
                }
        },
        {"IDS_KEEP_ALL", "Conservar todas"},
        {"IDK_KEEP_ALL_KEY", 75},
        {"IDS_VISIBLE_ONLY", "Sólo visibles"},
        {"IDK_VISIBLE_ONLY_KEY", 86},
        {"IDS_DROP_ALL", "Eliminar todas"},
        {"IDK_DROP_ALL_KEY", 68},
       
        {"IDS_SELECTED_LABEL", "Seleccionadas: {0} de {1} variables."},
        {"IDS_ALLVARIABLES_CHECK", "ALLVARIABLES"},
        {"ERR_MAX_VARS_WARNING", "Sólo se guardarán en este formato las primeras %d variables seleccionadas."},
    
        
        //ODBC Driver Login
        {"IDS_ODBC_DRIVER_LOGIN", "Acceso al controlador ODBC"},
        {"IDS_ODBC_DRIVER_LOGIN_DATASOURCE", "Origen de datos:"},
        {"IDS_ODBC_DRIVER_LOGIN_ID", "ID de acceso:"},
        {"IDS_ODBC_DRIVER_LOGIN_PASSWORD", "Contraseña:"},
        {"IDS_ODBC_DRIVER_LOGIN_FILENAME", "Base de datos:"},
        {"IDS_BROWSE_BUTTON", "Examinar..."},
        {"IDS_ODBC_DRIVER_LOGIN_OPEN_DB", "Abrir base de datos"},
        {"IDS_ODBC_LOGIN_FILE_FILTER_EXCEL", "Excel (*.xls)"},
        {"IDS_ODBC_LOGIN_FILE_FILTER_EXCEL_EXT", "xls"},
        {"IDS_ODBC_LOGIN_FILE_FILTER_ACCESS", "Access (*.mdb, *.accdb)"},
        {"IDS_ODBC_LOGIN_FILE_FILTER_ACCESSL_EXT", "mdb;accdb"},
        {"IDS_ODBC_LOGIN_FILE_FILTER_FOXPRO", "Visual FoxPro (*.dbc)"},
        {"IDS_ODBC_LOGIN_FILE_FILTER_FOXPRL_EXT", "dbc"},
        {"ERR_ODBC_LOGIN_DRIVER_CONFIG_ERROR",
            "Fallo de conexión con la base de datos. \n"+
            "Es posible que el controlador no esté configurado correctamente."
        },
    
        
        //OLE DB Information Dialog
        {"IDS_OLEDB_INFO_TITLE", "Guardar información de conexión OLE DB como"},
        {"ERR_OLEDB_INVALID_CHAR", "El nombre de conexión no puede contener ninguno de los siguientes caracteres:\n    \\/ : * ? \" < > |"},
        {"ERR_OLEDB_DUPLICATE", "Ya existe una conexión de OLE DB con el nombre '%s'. Elija otro nombre."},
    
        //DB Sources Wizard
        {"IDS_DB_WEL_TITLE", "Asistente para bases de datos"},
        {"IDS_DB_WEL_WELCOME", "Bienvenido al Asistente para bases de datos"},
        {"IDS_DB_WEL_WELCOME_IMG", "banner2.png"},
        {"IDS_DB_WEL_WELCOME_DB_IMG", "database.png"},
        {"IDS_DB_WEL_WELCOME_1", "El asistente le ayudará a obtener datos desde un origen que no sea de SPSS Statistics."},
        {"IDS_DB_WEL_WELCOME_2",
            "Aquí puede elegir un origen de datos, especificar los casos que recuperar, agregar y ordenar los datos antes " +
            "de la recuperación, y especificar las propiedades y los nombres de las variables. Algunas características " +
            "sólo están disponibles cuando se conecta a SPSS Statistics Server."
          },
        {"IDS_DB_WEL_WELCOME_3", "¿De qué orígenes de datos desea recuperar los datos?"},
        {"IDS_DB_WEL_WELCOME_DATA_SOURCE_LABEL", "Orígenes de datos ODBC"},
        {"IDK_DB_WEL_WELCOME_DATA_SOURCE_LABEL_KEY", 79},
        {"IDS_DB_ADD_DATA_SOURCE_BUTTON", "Añadir origen de datos ODBC..."},
        {"IDK_DB_ADD_DATA_SOURCE_BUTTON_KEY", 65},
        
        {"IDS_DB_WEL_WELCOME_OLE_DATA_SOURCE_LABEL", "Orígenes de datos OLE DB"},
        {"IDK_DB_WEL_WELCOME_OLE_DATA_SOURCE_LABEL_KEY", 76},
        {"IDS_DB_ADD_OLEDB_DATA_SOURCE_BUTTON", "Añadir origen de datos OLE DB..."},
        {"IDK_DB_ADD_OLEDB_DATA_SOURCE_BUTTON_KEY", 68},
        
        {"IDS_DB_ODBC_EXE_PATH", "\\system32\\odbcad32.exe"},
        {"IDS_DB_WELCOME_PROGRESS_LABEL", "Cargando origen de datos '%s' Espere..."},
        {"ERR_DB_WELCOME_NO_ODBC_PRESENT",
            "Para poder utilizar el Asistente para la exportación a base de datos, debe definirse al menos un origen de " +
            "datos ODBC. No se han definido orígenes de datos.\n" +
              "El Asistente para la exportación a base de datos se cerrará."
          },
        {"ERR_DB_WELCOME_NO_ODBC_PRESENT_DW",
            "Para poder utilizar el Asistente para bases de datos, debe definirse al menos un origen de datos ODBC. " +
            "No se han definido orígenes de datos.\n" +
            "El Asistente para bases de datos se cerrará."
            },
        {"ERR_DB_ODBC_ADMIN_LAUNCH",
            "La característica Control de cuenta de usuario de Windows ha bloqueado \n" +
            "el inicio del administrador de ODBC desde SPSS Statistics. \n" +
            "Inicie el administrador de ODBC desde \n" +
            "Panel de control > Herramientas administrativas > Orígenes de datos (ODBC)."
        },
        {"IDS_DB_WELCOME_MAC_ODBC_PROMPT", "Seleccione una aplicación de Administrador ODBC"},
        {"IDS_DB_WEL_TABLE_TYPES_LABEL", "Seleccione los tipos de tabla."},
        {"IDS_DB_WEL_TABLE_CHECK_LABEL", "Tablas"},
        {"IDK_DB_WEL_TABLE_CHECK_LABEL_KEY", 84},
        {"IDS_DB_WEL_VIEWS_CHECK_LABEL", "Vistas"},
        {"IDK_DB_WEL_VIEWS_CHECK_LABEL_KEY", 86},
        {"IDS_DB_WEL_SYNONYMS_CHECK_LABEL", "Sinónimos"},
        {"IDK_DB_WEL_SYNONYMS_CHECK_LABEL_KEY", 83},
        {"IDS_DB_WEL_SYSTEM_TABLES_CHECK_LABEL", "Tablas del sistema"},
        {"IDK_DB_WEL_SYSTEM_TABLES_CHECK_LABEL_KEY", 77},
        {"ERR_DB_FIELDS_UNKNOWN_TYPE", "Los siguientes campos tienen un tipo de datos no reconocido y no se recuperarán:\n%s"},
        //DB Sources Wizard- Compute new fields.
        {"IDS_DB_CNF_HEADING1", "Calcular nuevos campos"},
        {"IDS_DB_CNF_HEADING2","Especifique cálculos, operadores y funciones para calcular nuevos campos."},
        {"IDS_DB_CNF_HEADING3", "Nota: los nuevos nombres de campo deben cumplir las normas de nombre de variable de SPSS Statistics."},
        {"IDS_DB_CNF_FIELDS_LABEL", "Campos:"},
        {"IDK_DB_CNF_FIELDS_LABEL_KEY", 77},
        {"IDS_DB_CNF_OPERATORS_LABEL", "Operadores:"},
        {"IDK_DB_CNF_OPERATORS_LABEL_KEY", 79},
        {"IDS_DB_CNF_FUNCTIONS_LABEL", "Funciones:"},
        {"IDK_DB_CNF_FUNCTIONS_LABEL_KEY", 70},
        {"IDS_DB_CNF_TABLE_LABEL", "Expresión de transformación:"},
        {"IDK_DB_CNF_TABLE_LABEL_KEY", 82},
        {"IDS_DB_CNF_TABLE_LABEL_FIELD", "Nuevo nombre de campo"},
        {"IDS_DB_CNF_TABLE_LABEL_EXPRESSION", "Expresión"},

        {"ERR_INCOMPLETE_EXPRESSION", "Se ha introducido una expresión incompleta. Complétela o bien elimínela antes de continuar."},
        
        {"ERR_FIELDNAME_INVALID_CHARACTER", "El nombre de campo ''{0}'' contiene un carácter ilegal."},
        {"ERR_FIELDNAME_RESERVED_WORD", "El nombre de campo ''{0}'' es una palabra reservada."},
        {"ERR_FIELDNAME_USED", "El nombre de campo ''{0}'' ya se ha utilizado."},
        {"ERR_FIELDNAME_LONG", "El nombre de campo debe tener de 1 a 64 bytes."},
        {"ERR_FIELDNAME_SCRATCH", "El nombre de campo ''{0}'' debe empezar con una letra."},
        {"ERR_FIELDNAME_SYSTEM", "El nombre de campo ''{0}'' debe empezar con una letra."},
        {"ERR_FIELDNAME_IVD_FIRST", "El nombre de campo ''{0}'' debe empezar con una letra."},
        {"ERR_FIELDNAME_IVD_LAST", "El nombre de campo ''{0}'' no puede acabar con un punto."},
        

        //DB Sources Wizard- Limit retrieval of cases.
        {"IDS_DB_LRC_HEADING1", "Limitar la recuperación de casos"},
        {"IDS_DB_LRC_HEADING2", 
            "Es posible limitar el número de casos recuperados especificando criterios de selección."},
        {"IDS_DB_LRC_HEADING3",
            "Sugerencia: los campos y funciones se pueden añadir a una expresión arrastrándolos y colocándolos en una casilla."},
        {"IDS_DB_LRC_HEADING4", "Consulte la ayuda sobre cómo expresar los valores de fecha y hora."},
        {"IDS_DB_LRC_FIELDS_LABEL", "Campos:"},
        {"IDK_DB_LRC_FIELDS_LABEL_KEY", 77},
        {"IDS_DB_LRC_FIELDS_NEW_FIELDS_NODE", "Nuevos campos"},
        {"IDS_DB_LRC_FUNCTIONS_LABEL", "Funciones"},
        {"IDK_DB_LRC_FUNCTIONS_LABEL_KEY", 70},
        {"IDS_DB_LRC_CRITERIA_LABEL", "Criterios:"},
        {"IDK_DB_LRC_CRITERIA_LABEL_KEY", 67},
        {"IDS_DB_LRC_TIP_RANDOM_SAMPLING_LABEL",
            "Sugerencia: Si recupera los casos y los selecciona en SPSS Statistics, la función de agregación de la base " +
            "de datos no está disponible."
        },
        
        {"IDS_DB_LRC_CONNECTOR", "Conector"},
        {"IDS_DB_LRC_EXPRESSION1", "Expresión 1"},
        {"IDS_DB_LRC_EXPRESSION2", "Expresión 2"},
        {"IDS_DB_LRC_RELATION", "Relación"},
        
        { "IDS_DB_LRC_USE_RANDOM_SAMPLING_CHECK", "Casos de muestra aleatorios" },
        { "IDK_DB_LRC_USE_RANDOM_SAMPLING_CHECK_KEY", 82 },
        
        {"IDS_DB_LRC_NATIVE_RANDOM_SAMPLING_RADIO", "Seleccionar aleatoriamente en la base de datos y recuperar en SPSS Statistics"},
        {"IDK_DB_LRC_NATIVE_RANDOM_SAMPLING_RADIO_KEY", 68},
        {"IDS_DB_LRC_SPSS_RANDOM_SAMPLING_RADIO", "Recuperar casos y seleccionar aleatoriamente en SPSS Statistics"},
        {"IDK_DB_LRC_SPSS_RANDOM_SAMPLING_RADIO_KEY", 86},
        {"IDS_DB_LRC_APPROXIMATLY_RADIO", "Porcentaje aproximado de todos los casos"},
        {"IDK_DB_LRC_APPROXIMATLY_RADIO_KEY", 65},
        {"IDS_DB_LRC_EXACTLY_RADIO", "Número exacto de casos"},
        {"IDK_DB_LRC_EXACTLY_RADIO_KEY", 88},
        {"IDS_DB_LRC_NUMBER_CASES_LABEL", "Número de casos:"},
        {"IDK_DB_LRC_NUMBER_CASES_LABEL_KEY", 77},
        {"IDS_DB_LRC_CASES_FROM_FIRST_LABEL", "Desde primero:"},
        {"IDK_DB_LRC_CASES_FROM_FIRST_LABEL_KEY", 79},
        {"IDS_DB_LRC_CASES_LABEL", "casos"},

        { "IDS_DB_LRC_PROMPT_VALUE_BUTTON", "Pedir el valor al usuario..." },
        { "IDK_DB_LRC_PROMPT_VALUE_BUTTON_KEY", 80 },
        
        {"IDS_DB_LRC_RELATION_EQUAL", "="},
        {"IDS_DB_LRC_RELATION_NOT_EQUAL", "<>"},
        {"IDS_DB_LRC_RELATION_LESS_THAN", "<"},
        {"IDS_DB_LRC_RELATION_LESSTHAN_EQUALTO", "<="},
        {"IDS_DB_LRC_RELATION_GREATER_THAN", ">"},
        {"IDS_DB_LRC_RELATION_GREATERTHAN_EQUALTO", ">="},
        
        {"IDS_DBWIZARD_LRC_PROMPT", "PROMPT"},
        {"IDS_DBWIZARD_LRC_LIST", "LIST"},
        
        { "IDS_DB_LRC_PERCENTAGE_SPINNER", "Porcentaje:" },
        { "IDK_DB_LRC_PERCENTAGE_SPINNER_KEY", 69 },
        { "IDS_DB_LRC_CASES", "Casos" },

        { "IDS_DB_LRC_SAMPLING_METHOD_PANEL", "Método de muestreo" },
        { "IDS_DB_LRC_SAMPLE_SIZE_PANEL", "Tamaño de la muestra" },
        
        { "IDS_DB_LRC_RANDOM_SAMPLING_LABEL", "La base de datos que está consultando admite muestreo aleatorio." },

        { "ERR_DB_LRC_INCOMPLETE_EXPRESSION", "Se ha introducido una expresión incompleta. Complétela o bien elimínela antes de continuar." },
        { "ERR_DB_LRC_GREATER_THAN_ZERO", "Se debe introducir un entero mayor que cero para el número de casos muestreados." },
        { "ERR_DB_LRC_LESS_THAN_BASE", "El número de casos muestreados debe ser menor que la base a partir de la que se muestrean." },
        { "ERR_DB_LRC_LOOKS_LIKE_STRING_CONSTANT", "No se reconoce el valor de la expresión %d como nombre de campo o función válidos. Si el valor es un literal de cadena en vez de un nombre de archivo, cierre el valor entre comillas simples." },
        { "ERR_DB_LRC_INVALID_COMPARISON", "No se pueden comparar expresiones incompatibles." },
        
        // Dice image
        {"IDS_DBWIZARD_DICE_IMAGE", "Dice.png"},     
        
        // Prompt the user for value
        { "IDS_DB_PRV_TITLE", "Pedir el valor al usuario" },
        
        {"IDS_DB_PRV_PROMPT_STRING_LABEL", "Cadena de petición:"},
        {"IDK_DB_PRV_PROMPT_STRING_LABEL_KEY", 80},
        {"IDS_DB_PRV_DEFAULT_VALUE_LABEL", "Valor predeterminado:"},
        {"IDK_DB_PRV_DEFAULT_VALUE_LABEL_KEY", 86},
        {"IDS_DB_PRV_DATA_TYPE_LABEL", "Tipo de datos:"},
        {"IDK_DB_PRV_DATA_TYPE_LABEL_KEY", 68},
        {"IDS_DB_PRV_ALLOW_SELECTION_CHECK", "Permitir al usuario seleccionar el valor de la lista"},
        {"IDK_DB_PRV_ALLOW_SELECTION_CHECK_KEY", 65},
        
        {"IDS_DB_PRV_INFO_ENTERED_LABEL", "Información sobre los datos solicitados"},
        {"IDS_DB_PRV_ENTER_VALUE", "Introduzca el valor:"},
        { "IDS_DB_PRV_DATA_TYPE_ARRAY", new String[] { "Fecha", "Número", "Cadena"} },
        
        { "ERR_DB_PRV_ONE_CHARACTER_WARNING", "Ha de introducir al menos 1 carácter en este campo." },
        { "ERR_DB_PRV_VALUE_NOTIN_LIST_WARNING", "El valor ''{0}'' especificado para el valor predeterminado no está en la lista." },
        { "ERR_DB_PRV_INVALID_DATE_WARNING", "El valor de fecha dado no es válido" },
        { "ERR_DB_PRV_INVALID_NUMBER_WARNING", "El valor numérico dado no es válido" },

        { "IDS_DBWIZARD_WARNING_TITLE", "ODBC" },
        
        {"IDS_DB_PRV_DATA_TYPE_NUMBER", "Número"},

        
        //Aggregate data
        {"IDS_DB_AD_AGGREGATE_DATA_HEADING1", "Agregar datos"},
        {"IDS_DB_AD_AGGREGATE_DATA_HEADING2", 
            "Puede agregar los datos antes de su recuperación, respecto a los grupos definidos por las variables de " +
            "segmentación, o pulsar en Siguiente para recuperar los casos originales. Puede cambiarse el nombre de las " +
            "variables de resultado en el siguiente panel."
        },
        {"IDS_DB_AD_BREAK_VARS_LABEL", "Variables de segmentación"},
        {"IDK_DB_AD_BREAK_VARS_LABEL_KEY", 82},
        {"IDS_DB_AD_AGGREGATED_VARS", "Variables agregadas"},
        {"IDS_DB_AD_SUMMARIES_VARS_LABEL", "Resúmenes de variables"},
        {"IDK_DB_AD_SUMMARIES_VARS_LABEL_KEY", 83},
        {"IDS_DB_AD_NAME", "Nombre"},
        {"IDS_DB_AD_FUNCTION", "Función"},
        {"IDS_DB_AD_NUMBER_CASES_CHECK", "Número de casos"},
        {"IDK_DB_AD_NUMBER_CASES_CHECK_KEY", 67},
        {"IDS_DB_AD_AGGREGATION_NOTE",
            "Las funciones de suma y media no son apropiadas para los nuevos campos calculados con un tipo de datos de " +
            "cadena y fecha."
        },
        {"IDS_DB_AD_AGGREGATION_AVAILABLE_LABEL",
            "La agregación sólo está disponible cuando está conectado a un servidor SPSS Statistics"
        },
        {"IDS_DB_AD_FUNCTION_MAX", "Máximo"},
        {"IDS_DB_AD_FUNCTION_MIN", "Mínimo"},
        {"IDS_DB_AD_FUNCTION_MEAN", "Media"},
        {"IDS_DB_AD_FUNCTION_SUM", "Suma"},
        {"IDS_DB_AD_FUNCTION_COUNT", "Recuento de valores no nulos"},
        
        {"IDS_DB_AD_FUNCTION_MAX_SUFFIX", "máx."},
        {"IDS_DB_AD_FUNCTION_MIN_SUFFIX", "mín."},
        {"IDS_DB_AD_FUNCTION_MEAN_SUFFIX", "media"},
        {"IDS_DB_AD_FUNCTION_SUM_SUFFIX", "suma"},
        {"IDS_DB_AD_FUNCTION_COUNT_SUFFIX", "recuento"},
        {"IDS_DB_AD_N_BREAK", "N_BREAK"},
        
        {"ERR_DB_AD_VARIABLE_SUMMARIZED",
            "Las cadenas de variable-longitud y algunos otros tipos de variable se pueden utilizar en resúmenes de " +
            "variables. ''{0}''  no se puede resumir."
         },
        
        // Specify the relationship among tables
        {"IDS_SPECIFY_RELATION_LABEL", "Especificar las relaciones"},
        {"IDS_SPECIFY_RELATION_LABEL2",
            "Para poder recuperar datos de varias tablas, debe especificar cómo unirlas. Para indicar una unión, en " +
            "primer lugar, seleccione el tipo de unión que desea. A continuación, arrastre un campo de una tabla encima " +
            "del campo correspondiente de otra tabla. De forma alternativa, puede seleccionar los dos campos y pulsar el " +
            "botón Unir."
        },
        {"IDS_AUTO_JOIN_TABLE_CHECK_BOX", "Unir tablas automáticamente"},
        {"IDK_AUTO_JOIN_TABLE_CHECK_BOX_KEY", 65},
        {"IDS_AUTO_JOIN_COMBOBOX_ITEMS", new String[] { "Interior", "Extremo derecho", "Extremo izquierdo"} },
        {"IDS_JOIN_BUTTON", "Unir"},
        {"IDK_JOIN_BUTTON_KEY", 85},
        {"IDS_JOIN_TYPE_LABEL", "Tipo de unión:"},
        {"IDK_JOIN_TYPE_LABEL_KEY", 84},
        
        {"ERR_FIELDS_DO_NOT_MATCH_MSG",
            "Los campos especificados no pueden unirse ya que sus tipos de datos son distintos."
        },
        {"IDS_ERR_DLG_TITLE", "ODBC"},
        
        {"ERR_NO_JOINS_SPECIFIED",
            "Para unir dos o más tablas, debe especificar la forma en que están relacionadas."
            },
            {"ERR_HAS_OUTER_JOIN_CONVERT_JOIN",
                "Ya existe una unión exterior en esta consulta. ¿Desea convertirla en unión interior y continuar?"},
            {"ERR_HAS_MORE_THAN_TWO_TABLES",
                "Las uniones exteriores no están permitidas en las consultas que contienen más de dos tablas."},
            {"ERR_INNER_AND_OUTER_NOT_ALLOWED",
                "Este origen de datos no permite uniones exteriores con uniones interiores definidas."},
            {"ERR_ONLY_ONE_OUTER_JOIN_ALLOWED",
                "Sólo se puede permitir una unión exterior."},
            {"INNER_JOIN_TOOL_TIP",
                "Unión interior: Recuperar de ambas tablas los registros que coincidan en los campos de unión"},
            {"RIGHT_OUTER_JOIN_TOOL_TIP",
                "Unión exterior derecha: Recuperar todos los registros de la tabla derecha y los registros coincidentes " +
                "de la tabla izquierda"},
            {"LEFT_OUTER_JOIN_TOOL_TIP",
                "Unión exterior izquierda: Recuperar todos los registros de la tabla izquierda y los registros " +
                "coincidentes de la tabla derecha"},
            
            {"IDS_REALTION_PROP_TITLE", "Propiedades de la relación"},
            {"IDS_SPECIFY_REALTION_INNER_JOIN_LABEL", "Incluir sólo las filas en las que los campos relacionados son iguales."},
            {"IDS_SPECIFY_REALTION_INNER_JOIN_IMG", "InnerJoin.png"},
            {"IDS_SPECIFY_REALTION_LEFT_JOIN_IMG", "joinleft.png"},
            {"IDS_SPECIFY_REALTION_RIGHT_JOIN_IMG", "joinright.png"},
            
            {"IDS_WIZARD_TITLE","Asistente para bases de datos"},
            
            // define variable
             
            {"IDS_DEFINE_VARIABLE_LABEL","Definir las variables"},
            {"IDS_DEFINE_VARIABLE_NOTE1","Edite nombres y propiedades de variable."},
            {"IDS_DEFINE_VARIABLE_NOTE2","Los nombres se generarán de manera automática si los deja en blanco."},
            {"IDS_DEFINE_VARIABLE_NOTE3","Para convertir una variable de cadena en numérica, utilizando los códigos originales como etiquetas de los valores, seleccione Recodificar como numérica."},
            {"IDS_DEFINE_VARIABLE_NOTE4","Los nuevos nombres de campo calculados sólo se pueden cambiar en el paso Calcular nuevos campos. (Nota: El paso Calcular nuevos campos sólo está disponible en el modo distribuido)."},
            {"IDS_DEFINE_VARIABLE_COMPUTED_FIELD_LABEL","Nuevos nombres de campo calculados"},
            {"IDS_DEFINE_VARIABLE_TEXTFIELD_LABEL","Anchura para los campos de cadena de ancho variable:"},
            {"IDK_DEFINE_VARIABLE_TEXTFIELD_LABEL_KEY",72},
            {"IDS_MIN_STRING_WIDTHS","Minimizar las longitudes de cadena en función de los valores observados"},
            {"IDK_MIN_STRING_WIDTHS_KEY",77},
            {"IDS_DEFINE_VAR_TABLE_COLUMN1","Nombre de variable de resultado"},
            {"IDS_DEFINE_VAR_TABLE_COLUMN2","Tipo de datos"},
            {"IDS_DEFINE_VAR_TABLE_COLUMN3","Recodificar como<BR>numérica"},
            {"ERR_VAR_NAME_INVALID_CHARACTER", "El nombre de variable ''{0}'' contiene un carácter no válido o no está permitido en SPSS Statistics."},
            {"ERR_VAR_NAME_NOT_VALID", "El nombre de variable ''{0}'' no es válido."},
            {"ERR_SAME_VARNAME", "El nombre de variable ''{0}'' ya se ha utilizado."},
            {"ERR_LONG_VARNAME", "El nombre de variable ''{0}'' es demasiado largo."},
            
          // Sort cases before retrieval
            
            {"IDS_SORT_CASES_WIZARD_TITLE","Asistente para bases de datos: Modo distribuido"},
            {"IDS_SORT_CASES_LABEL", "Ordenar casos"},
            {"IDS_SORT_CASES_NOTE1"," Puede ordenar los datos antes de que SPSS Statistics comience a leerlos o pulsar en Siguiente para obtener los datos sin ordenar."},
            {"IDS_SORT_CASES_NOTE2"," La ordenación sólo está disponible cuando se está conectado a SPSS Statistics Server. Las variables que no hayan recibido nombre en el panel anterior, no aparecen en esta lista de variables, pero recibirán nombres generados de manera automática."},
            {"IDS_SORT_BEFORE_RETRIEVAL_LABEL", "Ordenar antes de recuperar por:"},
            {"IDK_SORT_BEFORE_RETRIEVAL_LABEL_KEY",83},
            
            {"IDS_LIST_ICON_IMG", "missing_cat.png"},
            
            {"IDS_SORT_CASES_TABLE_COLUMN1","Variable"},
            {"IDS_SORT_CASES_TABLE_COLUMN2","Dirección"},
            {"IDS_SORT_CASES_COMBO_VALUE1","Ascendente"},
            {"IDS_SORT_CASES_COMBO_VALUE2","Descendente"},
            {"IDS_SORT_CASES_ASC","ASC"},
            {"IDS_SORT_CASES_DESC","DESC"},
            {"IDS_SORT_CASES_UP_ARROW","Arriba"},
            {"IDS_SORT_CASES_DOWN_ARROW","Abajo"},
            
            // Retrieve results 
             
            {"IDS_DB_RESULTS_TITLE","PáginaResultados"},
            {"IDS_DB_RESULTS_OPTION_PANE_TITLE", "ODBC"},
            {"IDS_DB_RESULTS_FILE_CHOOSER_TITLE", "Guardar como"},
            {"IDS_DB_RESULT_RETRIEVE","Recuperar los datos seleccionados."},
            {"IDK_DB_RESULT_RETRIEVE_KEY",82},
            {"IDS_DB_RESULT_PASTE","Pegarlo en el editor de sintaxis para su modificación ulterior"},
            {"IDK_DB_RESULT_PASTE_KEY", 80},
            {"IDS_DB_RESULT_BROWSE", "Examinar..."},
            {"IDK_DB_RESULT_BROWSE_KEY", 87},
            {"IDS_DB_RESULTS_LABEL", "Resultados"},
            {"IDS_DB_RESULT_SELECTION_LABEL", "La selección ha producido la siguiente consulta de SQL :"},
            {"IDS_DB_RESULT_QUERY_TITLE", "¿Qué le gustaría hacer con esta consulta?"},
            {"IDS_DB_RESULT_SAVE_TITLE", "Guardar la consulta en un archivo"},
            {"IDS_DB_RESULT_FILE_FILTER_ETN", ".spq"},
            {"IDS_DB_RESULT_FILE_FILTER_DESC", "Archivo de consulta de SPSS Statistics (*.spq)"},
            {"ERR_DB_RESULT_BACK_WARNING_MSG",
                "Advertencia: perderá todos los cambios realizados en la consulta si continúa. Pulse Aceptar para continuar."
                },
                {"ERR_DB_FILE_EXISTS_WARNING",
                    "El archivo que va a guardar ya existe.  ¿Desea guardarlo?"},
                {"IDS_DB_SELECT_VALUE_DLG", "Seleccionar el valor para la consulta"},
                {"IDS_DB_ENTER_VALUE_DLG", "Introducir el valor para la consulta"},
                
                
                // DB Select Data
            
            {"IDS_DB_SELECT_DATA_TITLE","Seleccionar datos"},
            {"IDS_DB_SELECT_DATA_HEAD_LABEL", "Seleccionar datos"},
            {"IDS_DB_SELECT_DATA_LABEL","Seleccione los campos que desee recuperar. Pulse en el botón de flecha o arrastre los campos a la lista Recuperar los campos."},
            {"IDS_DB_SELECT_DATA_TIP_LABEL","Sugerencia: si selecciona una tabla se seleccionan todos sus campos."},
            {"IDS_DB_SELECT_DATA_AVAILABEL_LABEL","Tablas disponibles:"},
            {"IDK_DB_SELECT_DATA_AVAILABEL_LABEL_KEY",65},
            {"IDS_DB_SELECT_DATA_FIELD_ORDER_LABEL","Recuperar los campos en este orden:"},
            {"IDK_DB_SELECT_DATA_FIELD_ORDER_LABEL_KEY",69},
            {"IDS_DB_SELECT_DATA_SHOW_LABEL","Mostrar:"},
            {"IDS_DB_SELECT_DATA_SORT_FIELD_NAME_CHECK","Ordenar los nombres de campo"},
            {"IDK_DB_SELECT_DATA_SORT_FIELD_NAME_CHECK_KEY",79},
            {"IDS_DB_SELECT_DATA_TABLE_CHECK","Tablas"},
            {"IDK_DB_SELECT_DATA_TABLE_CHECK_KEY",84},
            {"IDS_DB_SELECT_DATA_VIEWS_CHECK", "Vistas"},
            {"IDK_DB_SELECT_DATA_VIEWS_CHECK_KEY", 86},
            {"IDS_DB_SELECT_DATA_SYNONYMS_CHECK", "Sinónimos"},
            {"IDK_DB_SELECT_DATA_SYNONYMS_CHECK_KEY", 83},
            {"IDS_DB_SELECT_DATA_SYSTEM_TABLES_CHECK", "Tablas del sistema"},
            {"IDK_DB_SELECT_DATA_SYSTEM_TABLES_CHECK_KEY", 66},
            {"IDS_DB_SELECT_DATA_TABLES_IMG","tables.png"},
            {"IDS_DB_SELECT_DATA_COLUMNS_IMG","columns.png"},
            {"ERR_DB_SELECT_DATA_TABLE_HAS_NO_CHILDRENS_MSG",
                    "La tabla '%s' no tiene columnas y, por tanto, no se mostrará."},
            
            {"IDS_DB_SELECT_DATA_WARNING_TITLE", "ODBC"},
            {"IDS_DB_SELECT_DATA_SERVER_BOTTOM_TIP1",
                "Sugerencia: incluya todos los campos necesarios para agregar u ordenar antes de la recuperación en la " +
                "lista 'Recuperar los campos'."
            },
            {"IDS_DB_SELECT_DATA_SERVER_BOTTOM_TIP2",
                "(La agregación y la ordenación sólo están disponibles cuando está conectado a SPSS Statistics Server.)"
            },
            
            {"ERR_DB_SELECT_DATA_BAD_TRANSCODE",
                "No se puede correlacionar un nombre de tabla o columna en el entorno local del servidor actual. " +
                "Cambie a modo de Unicode para ampliar la compatibilidad a varios entornos locales."
                },
    
    {"IDS_DB_COMMON_STRING", "Cadena"},
    {"IDS_DB_COMMON_NUMERIC", "Numérico"},
    {"IDS_DB_COMMON_DATE", "Fecha"},
    
    {"IDS_DB_COMMON_DATABASE_QUERY","Consulta de base de datos (*.spq)"},
    {"IDS_DB_COMMON_SPQ", ".spq"},
    {"ERR_DB_COMMON_INCOMPITIBLE_FORMAT",
            "No se ha podido abrir el archivo de consulta {0}. El formato del archivo puede ser incompatible con la " +
        "versión instalada de SPSS Statistics."
        },
        {"ERR_DB_COMMON_REMOTE_CONNECTION",
            "La consulta {0} con el origen de datos {1} utiliza características de SPSS Statistics Server. Debe " +
        "conectarse a SPSS Statistics Server antes de editar o ejecutar esta consulta."
        },
        {"ERR_DB_COMMON_CONNECTION_FAILED",
            "Se ha leído correctamente el archivo de consulta {0}, pero no se ha podido establecer una conexión con " +
        "el origen de datos {1}."
        },
        {"ERR_DB_COMMON_FILE_NOT_FOUND", "No se ha encontrado el archivo de consulta {0}."},
        
    {"IDS_DBWIZARD_DISTRIBUTED_MODE_PAGE_TITLE", "Asistente para bases de datos: Modo distribuido"},
    {"IDS_DBWIZARD_PAGE_TITLE", "Asistente para bases de datos"},
    
    {"ERR_DB_TOO_MANY_TABLES", "El recuento de tablas no es válido."},
    {"ERR_DB_TOO_MANY_COLUMNS", "El recuento de columnas no es válido."},
    {"ERR_DB_MFC_CONNECTION_FAILED", "La conexión con el origen de datos ''{0}'' no se ha podido establecer."},
    
    // Read text data
    {"IDS_RTD_PLEASE_WAIT", "Generando datos de vista previa desde el archivo: "},
    {"IDS_RTD_STEP_ONE", "Asistente para la importación de texto: Paso 1 de 6"},
    {"IDS_RTD_STEP_TWO", "Asistente para la importación de texto - Paso 2 d 6"},
    {"IDS_RTD_FIXED_WIDTH_STEP_TREE", "Asistente para la importación de texto - Ancho fijo: Paso 3 de 6"},
    {"IDS_RTD_FIXED_WIDTH_STEP_FOUR", "Asistente para la importación de texto - Ancho fijo: Paso 4 de 6"},
    {"IDS_RTD_DELIMITED_STEP_THREE", "Asistente para la importación de texto - Delimitado: Paso 3 de 6"},
    {"IDS_RTD_DELIMITED_STEP_FOUR", "Asistente para la importación de texto - Delimitado: Paso 4 de 6"},
    {"IDS_RTD_STEP_FIVE", "Asistente para la importación de texto - Paso 5 de 6"},
    {"IDS_RTD_STEP_SIX", "Asistente para la importación de texto - Paso 6 de 6"},
    {"IDS_RTD_STEP_WELCOME", "Bienvenido al Asistente para la importación de texto"},
    {"IDS_RTD_WELCOME_LABEL",
        "Este asistente le ayudará a leer los datos de su archivo de texto y especificar información sobre las variables."
    },
    {"IDS_RTD_TEXTFILE_MATCH_QUES", "¿Su archivo de texto coincide con algún formato predefinido?"},
    {"IDS_RTD_YES_RADIO", "Sí"},
    {"IDK_RTD_YES_RADIO_KEY", 83},
    {"IDS_RTD_NO_RADIO", "No"},
    {"IDK_RTD_NO_RADIO_KEY", 78},
    {"IDS_RTD_BROWSE", "Examinar..."},
    {"IDK_RTD_BROWSE_KEY", 88},
    {"IDS_RTD_TEXT_FILE", "Archivo de texto: "},
    {"IDS_RTD_TPF_FILTER", "Formato predefinido del Asistente para la importación de texto (*.tpf)"},
    {"IDS_RTD_TPF_EXT", "tpf"},
    {"IDS_RTD_TPF_OPEN", "Abrir"},
    {"IDS_PFA_OPEN_FILE", "Abrir archivo"},
    
    {"IDS_RTD_HOW_VARS_ARRANGED", "¿Cómo están organizadas sus variables?"},
    {"IDS_RTD_DELIMITED_RADIO", "Delimitado"},
    {"IDK_RTD_DELIMITED_RADIO_KEY", 68},
    {"IDS_RTD_FIXED_WIDTH_RADIO", "Ancho fijo"},
    {"IDK_RTD_FIXED_WIDTH_RADIO_KEY", 70},
    {"IDS_RTD_DELIMITED_LABEL", "- Las variables están delimitadas por un carácter concreto (coma, tabulador)."},
    {"IDS_RTD_FIXED_WIDTH_LABEL", "- Las variables están alineadas en columnas de anchura fija."},

    {"IDS_RTD_ARE_VAR_NAMES_AT_TOP", "¿Están incluidos los nombres de las variables en la parte superior del archivo?"},
    {"IDS_RTD_WHAT_IS_THE_DECIMAL_SYMBOL", "¿Cuál es el símbolo decimal?"},
    {"IDS_RTD_DELIMITED_PERIOD_RADIO", "Periodo"},
    {"IDK_RTD_DELIMITED_PERIOD_RADIO_KEY", 80},
    {"IDS_RTD_DELIMITED_COMMA_RADIO", "Coma"},
    {"IDK_RTD_DELIMITED_COMMA_RADIO", 67},
    {"IDS_RTD_LINE_NUM_THAT_CONTAINS_VARS_LABEL", "El número de línea que contiene nombres de variable:"},
    {"IDK_RTD_LINE_NUM_THAT_CONTAINS_VARS_LABEL_KEY", 76},
    {"IDS_RTD_FIRST_CASE_DATA_BEG", "¿En qué número de línea comienza el primer caso de datos?"},
    {"IDK_RTD_FIRST_CASE_DATA_BEG_KEY", 70},
    {"IDS_RTD_HOW_CASES_REPRESENTED", "¿Cómo se representan sus casos?"},
    {"IDS_RTD_EACH_LINE_CASE_RADIO", "Cada línea representa un caso"},
    {"IDK_RTD_EACH_LINE_CASE_RADIO_KEY", 76},
    {"IDS_RTD_SPEC_NO_OF_VAR_CASE_RADIO", "Un número concreto de variables representa un caso: "},
    {"IDK_RTD_SPEC_NO_OF_VAR_CASE_RADIO_KEY", 86},

    //  ScanCases Step
    {"IDS_RTD_HOW_MANY_CASES_TO_IMPORT", "¿Cuántos casos desea importar?"},
    {"IDS_RTD_ALL_CASES_RADIO", "Todos los casos"},
    {"IDK_RTD_ALL_CASES_RADIO_KEY", 65},
    {"IDS_RTD_FIRST_NO_CASES_RADIO", "Los primeros "},
    {"IDK_RTD_FIRST_NO_CASES_RADIO_KEY", 84},

    {"IDS_RTD_CASES_DOT_LABEL", "casos."},
    {"IDS_RTD_RANDOM_PERCENT_CASES_RADIO", "Un porcentaje aleatorio de los casos (aproximado): "},
    {"IDK_RTD_RANDOM_PERCENT_CASES_RADIO_KEY", 80},
    {"IDS_RTD_PERCENT_LABEL", "%"},
    {"IDS_RTD_DATA_PREVIEW", "Vista previa de datos"},

    // Delimiters
    {"IDS_RTD_WHICH_DELIMITERS_BET_VARS", "¿Qué delimitador desea para la separación entre variables?"},
    {"IDS_RTD_TAB_CHECK", "Tabulador"},
    {"IDK_RTD_TAB_CHECK_KEY", 84},
    {"IDS_RTD_COMMA_CHECK", "Coma"},
    {"IDK_RTD_COMMA_CHECK_KEY", 67},
    {"IDS_RTD_OTHER_CHECK", "Otros: "},
    {"IDK_RTD_OTHER_CHECK_KEY", 82},
    {"IDS_RTD_SPACE_CHECK", "Espacio"},
    {"IDK_RTD_SPACE_CHECK_KEY", 83},
    {"IDS_RTD_SEMICOLON_CHECK", "Punto y coma"},
    {"IDK_RTD_SEMICOLON_CHECK_KEY", 69},

    // TextQualifer
    {"IDS_RTD_WHICH_TEXT_QUALIFIER", "¿Cuál es el calificador de texto?"},
    {"IDS_RTD_NONE_RADIO", "Ninguna"},
    {"IDK_RTD_NONE_RADIO_KEY", 79},
    {"IDS_RTD_SINGLE_QUOTE_RADIO", "Comilla simple"},
    {"IDK_RTD_SINGLE_QUOTE_RADIO_KEY", 81},
    {"IDS_RTD_DOUBLE_QUOTE_RADIO", "Comilla doble"},
    {"IDK_RTD_DOUBLE_QUOTE_RADIO_KEY", 68},
    {"IDS_RTD_OTHER_RADIO", "Otros: "},
    {"IDK_RTD_OTHER_RADIO_KEY", 72},

    // error message
    {"IDS_RTD_SELECTED_COMMA_AS_BOTH_DECIMAL_AND_DELIMETER_ERROR",
        "Ha seleccionado Coma como delimitador y, también, como símbolo decimal. Haga clic en Cancelar para cambiar la selección o haga clic en Aceptar para continuar."
    },
    
    //Remove spaces
    {"IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_TRAILING_SPACES_GRPBX",      "Espacios iniciales y finales"},    
    {"IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_SPACES_CHECKBOX",            "Eliminar espacios iniciales de valores de cadena"},
    {"IDK_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_SPACES_CHECKBOX_KEY",        77},
    {"IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_TRAILING_SPACES_CHECKBOX",           "Eliminar espacios finales de valores de cadena"},
    {"IDK_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_TRAILING_SPACES_CHECKBOX_KEY",       86},

    // FixedWidth
    {"IDS_RTD_HOW_MANY_LINES_REPRESENT_CASE", "¿Cuántas líneas representan un caso?"},
    {"IDK_RTD_HOW_MANY_LINES_REPRESENT_CASE_KEY", 76},
    {"IDS_RTD_PERCENT_OF_CASES_RADIO", "Un porcentaje de los casos: "},
    {"IDK_RTD_PERCENT_OF_CASES_RADIO_KEY", 80},

    // FixedWidth instructions
    {"IDS_RTD_VERT_LINES_REPRESENT_BREAK_PTS",
        "Las líneas verticales de la vista de previa de los datos representan los puntos de corte entre variables."
        },
        {"IDS_RTD_SPECIFY_EACH_VAR",
            "Especifique dónde empieza cada variable. La primera columna es columna 0."},
            {"IDS_RTD_TO_INSERT",
                "Para INSERTAR una línea separadora de variable, pulse en la posición que desee en la regla o el área de datos. De forma alternativa, mueva la posición con las teclas de flecha o escribiendo el número de columna; después, pulse el botón Insertar separación."
                },
                {"IDS_RTD_TO_MOVE", "Para MOVER una línea de separación de variable, arrástrela hasta la nueva posición."},
                {"IDS_RTD_TO_DELETE",
                    "Para SUPRIMIR una línea de separación de variable, selecciónela o escriba su posición. Después, pulse la tecla Suprimir o el botón Suprimir separación."
                    },
                    {"IDS_RTD_COLUMN_NUMBER", "Número de columna: "},
                    {"IDK_RTD_COLUMN_NUMBER_KEY", 67},
                    {"IDS_RTD_INSERT_BREAK", "Insertar salto"},
                    {"IDK_RTD_INSERT_BREAK_KEY", 83},
                    {"IDS_RTD_DELETE_BREAK", "Eliminar salto"},
                    {"IDK_RTD_DELETE_BREAK_KEY", 68},
                    {"IDS_RTD_CURR_VAR_WIDTH", "Anchura de variable actual: "},
                    {"IDK_RTD_CURR_VAR_WIDTH_KEY", 86},
                    {"IDS_RTD_RULER_LABEL", "Regla:"},
                    {"IDK_RTD_RULER_LABEL_KEY", 82},
                    
                    // Specifications for the selected variables on the data preview
                    {"IDS_RTD_SPEC_FOR_SELECTED_VARS",
                        "Especificaciones para las variables seleccionadas en la vista previa de datos"},
                        {"IDS_RTD_VAR_NAME", "Nombre de la variable:"},
                        {"IDK_RTD_VAR_NAME_KEY", 86},
                        {"IDS_RTD_DATA_FORMAT", "Formato de datos:"},
                        {"IDK_RTD_DATA_FORMAT_KEY", 68},
                        {"IDS_RTD_CHARACTERS", "Caracteres:"},
                        {"IDK_RTD_CHARACTERS_KEY", 72},
                        {"IDS_RTD_ORIGINAL_NAME", "Nombre original:"},
                        
                        // individual item in the combo for the data format
                        {"IDS_RTD_DATA_FORMAT_COMBO_DO_NOT_IMPORT", "No importar                        "},
                        {"IDS_RTD_DATA_FORMAT_COMBO_AUTO", "Automático"},
                        {"IDS_RTD_DATA_FORMAT_COMBO_NUMERIC", "Numérico"},
                        {"IDS_RTD_DATA_FORMAT_COMBO_STRING", "Cadena"},
                        {"IDS_RTD_DATA_FORMAT_COMBO_DATE", "Fecha/hora"},
                        {"IDS_RTD_DATA_FORMAT_COMBO_DOLLAR", "Dólar"},
                        {"IDS_RTD_DATA_FORMAT_COMBO_COMA", "Coma"},
                        {"IDS_RTD_DATA_FORMAT_COMBO_DOT", "Puntos"},
                        {"IDS_RTD_DATA_FORMAT_COMBO_BLANK", "                      "},
                        {"IDS_RTD_DATA_FORMAT_COMBO_ACTION", "ACCIÓN COMBINADA"},
                        
                        {"IDS_DATE11", "dd-mmm-aaaa"},
                        {"IDS_DATE9", "dd-mmm-aa"},
                        {"IDS_ADATE10", "mm/dd/aaaa"},
                        {"IDS_ADATE8", "mm/dd/aa"},
                        {"IDS_EDATE10", "dd.mm.aaaa"},
                        {"IDS_EDATE8", "dd.mm.aa"},
                        {"IDS_JDATE5", "aaddd"},
                        {"IDS_JDATE7", "aaaaddd"},
                        {"IDS_SDATE8", "aa/mm/dd"},
                        {"IDS_SDATE10", "aaaa/mm/dd"},
                        {"IDS_QYR6", "t T aa"},
                        {"IDS_QYR8", "t T aaaa"},
                        {"IDS_MOYR6", "mmm aa"},
                        {"IDS_MOYR8", "mmm aaaa"},
                        {"IDS_WKYR8", "ss SS aa"},
                        {"IDS_WKYR10", "ss SS aaaa"},
                        {"IDS_DAY_OF_WEEK", "Día de la semana"},
                        {"IDS_MONTH_OF_YEAR", "Mes del año"},
                        {"IDS_TIME5", "hh:mm"},
                        {"IDS_MTIME5", "mm:ss"},
                        {"IDS_MTIME8_2", "mm:ss.ss"},
                        {"IDS_TIME8", "hh:mm:ss"},
                        {"IDS_TIME11_2", "hh:mm:ss.ss"},
                        {"IDS_DTIME9", "dd hh:mm"},
                        {"IDS_DTIME12", "dd hh:mm:ss"},
                        {"IDS_DATETIME17", "dd-mmm-aaaa hh:mm"},
                        {"IDS_DATETIME20", "dd-mmm-aaaa hh:mm:ss"},
                        {"IDS_DATETIME23_2", "dd-mmm-aaaa hh:mm:ss.ss"},
                        {"IDS_YMDHMS16", "aaaa-mm-dd hh:mm"},
                        {"IDS_YMDHMS19", "aaaa-mm-dd hh:mm:ss"},
                        {"IDS_YMDHMS22_2", "aaaa-mm-dd hh:mm:ss.ss"},
                        
                        // Text Import Wizard - Auto Detect Column Format dialog
                        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_DLG_TITLE",                                                      "Reglas de detección automática"},
                        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_LINES_TO_SCAN_SPINNER_LABEL",                                     "Líneas que explorar para tipo de datos:"},
                        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_LINES_TO_SCAN_SPINNER_LABEL_KEY",                                 76},
                        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PERCENT_VALUES_DETERMINE_DATA_TYPE_SPINNER_LABEL",               "Porcentaje de valores que determinan el formato de datos automático"},
                        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PERCENT_VALUES_DETERMINE_DATA_TYPE_SPINNER_LABEL_KEY",           80},
                        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTOMATICALLY_RECOGNIZE_DATES_TIMES_CHECKBOX",                   "Reconocer automáticamente fechas y horas"},
                        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTOMATICALLY_RECOGNIZE_DATES_TIMES_CHECKBOX_KEY",               65},
                        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PRESERVE_USER_SETTINGS_CHECKBOX",                                "Conservar formatos especificados por usuario"},
                        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PRESERVE_USER_SETTINGS_CHECKBOX_KEY",                            71},
                        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTO_DETECTION_RULES_BUTTON",                                    "Reglas de detección automática..."},
                        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTO_DETECTION_RULES_BUTTON_KEY",                                71},
                        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_INFO_TEXT",                                                      "La detección automática analiza los datos y genera tipos de datos nuevos para cada variable. Seleccione 'Conservar formatos especificados por usuario' para guardar los formatos que haya establecido anteriormente."},
                        {"IDS_TEXT_IMPORT_WIZARD_NAME_ROW_HEADER",                                                                  "Nombre"},
                        
                        // save the file format
                        {"IDS_RTD_DEFINED_THE_FORMAT", "Ha definido el formato del archivo de texto correctamente."},
                        {"IDS_RTD_SAVE_FILE_QUES", "¿Desea guardar este formato de archivo para utilizarlo en el futuro?"},
                        {"IDS_RTD_SAVE_AS", "Guardar como..."},
                        {"IDK_RTD_SAVE_AS_KEY", 83},
                        
                        // paste or not
                        {"IDS_RTD_PASTE_SYNTAX_QUES", "¿Desea pegar la sintaxis?"},
                        {"IDS_RTD_CACHE_DATA_CHECK", "Caché local de los datos"},
                        {"IDK_RTD_CACHE_DATA_CHECK_KEY", 67},
                        {"IDS_RTD_PRESS_FINISH", "Pulse en el botón Finalizar para finalizar el Asistente para la importación de texto."},
                        {"IDS_RTD_PRESS_DONE", "Pulse en el botón Listo para finalizar el Asistente para la importación de texto."},
                        {"IDS_RTD_PASTE_YES_RADIO", "Sí                                                     "},
                        {"IDK_RTD_PASTE_YES_RADIO_KEY", 69},
                        {"IDS_RTD_PASTE_NO_RADIO", "No                                                       "},
                        {"IDK_RTD_PASTE_NO_RADIO_KEY", 78},
                        
                        // For the accessibility
                        {"IDS_TEXT_WIZ_ACCESSIBLE_BREAK_LINE_SELECTED", "línea de separación seleccionada"},
                        {"IDS_TEXT_WIZ_ACCESSIBLE_DATA_AREA", "zona de datos"},
                        {"IDS_TEXT_WIZ_ACCESSIBLE_COLUMN_NAME", "columna"},
                        
                        // For entered value
                        {"IDS_TEXT_WIZ_INVALID_COL_NUMBER", "El número máximo de columnas es {0}. Escriba un número de columnas que sea menor o igual que {1}."},
                        
                        // message box
                        {"IDS_RTD_WARNING_TITLE", "Asistente para texto"},
                        {"ERR_RTD_REMOVE_VAR_NAMES_DATA_FORMAT_WARNING",
                            "Esto eliminará los nombres de variable o los formatos de datos que ha especificado en el paso 5. ¿Desea continuar?"
                            },
                            {"ERR_RTD_TAB_DELIMITER_WARNING",
                                "El archivo contiene caracteres de tabulación que podría provocar que los valores de datos se leyeran de forma incorrecta en el formato de ancho Fijo. Considere el formato Delimitado, en lugar del ancho Fijo y seleccione Tabulación como delimitador."
                                },
                                {"ERR_RTD_INVALID_VAR_NAMES_WARNING",
                                    "Se han encontrado nombres de variables no válidos para esta aplicación y han sido modificados."},
                                    {"ERR_RTD_FIXED_WIDTH_UNICODE_WARNING",
                                        "El Asistente de texto no soporta los archivos Unicode de ancho fijo. Puede utilizar el comando GET DATA o el comando DATA para leer los archivos de datos de texto Unicode de ancho fijo."
                                        },
                                        {"ERR_RTD_ONLY_ONE_DELIMITER_WARNING", "Sólo se permite un delimitador en la opción Otros."},
                                        {"ERR_RTD_ONLY_ONE_QUALIFIER_WARNING",
                                            "Sólo se permite un calificador de texto en la opción Otros."},
                                            {"ERR_RTD_USED_DELIMITER_WARNING",
                                                "El calificador de texto no puede ser uno de los delimitadores especificados."},
                                                {"ERR_RTD_NO_VARS_WARNING",
                                                    "No se ha definido ninguna variable en la entrada; se requiere al menos una variable."},
                                                    {"ERR_RTD_EMPTY_CASES_TO_IMPORT_WARNING",
                                                        "El número de casos que debe importarse debe estar entre 1 y 999.999.999."},
                                                        {"ERR_RTD_EMPTY_PERCENT_CASES_WARNING",
                                                            "El porcentaje de casos que se va a importar debe estar entre 1 y 99."},
                                                            {"ERR_RTD_EMPTY_FIRST_LINE_DATA_WARNING",
                                                                "La primera línea de datos debe ser al menos 1, o mayor que el valor especificado para el número de línea que contiene nombres de variable, si hay presentes nombres de variable."
                                                                },
                                                                {"ERR_RTD_LOW_FIRST_LINE_DATA_WARNING",
                                                                    "El número de línea en el que empieza el primer caso debe ser superior al número de líneas por caso."
                                                                    },
                                                                    {"ERR_RTD_EMPTY_LINES_PER_CASE_WARNING", "Debe haber al menos una línea por caso."},
                                                                    {"ERR_RTD_POSITIVE_INTEGER_WARNING",
                                                                        "Introduzca un número entero positivo para el número de línea."},
                                                                        {"ERR_RTD_EMPTY_DELIM_WARNING", "La casilla Otros está seleccionada, pero no hay otro delimitador."},
                                                                        {"ERR_RTD_EMPTY_QUAL_WARNING",
                                                                            "El botón Otros de selección del calificador de texto está activado, pero no se ha especificado ningún carácter."
                                                                            },
                                                                            {"ERR_RTD_MAX_FIRST_LINE_DATA_WARNING",
                                                                                "La primera línea de datos no puede ser superior a 200 o al número de líneas del archivo de datos."},
                                                                                {"ERR_RTD_MAX_VAR_FIRST_LINE_DATA_WARNING",
                                                                                    "El número de línea para los nombres de variable no deben ser mayores que 200 o el número de líneas en el archivo de datos."
                                                                                    },
                                                                                    {"ERR_RTD_INVALID_VAR_NAME_WARNING",
                                                                                        "Este nombre no es válido para esta aplicación; introduzca un nombre de variable válido."},
                                                                                        {"ERR_RTD_DUPLICAATE_VAR_NAME_WARNING",
                                                                                            "Este nombre ya se ha utilizado para otra variable; introduzca un nombre de variable exclusivo."
                                                                                            },
                                                                                            {"ERR_RTD_BLANK_FILE_WARNING",
                                                                                                "El archivo especificado está vacío. Seleccione otro archivo de texto."},
                                                                                                {"ERR_RTD_TOOBIG_WARNING",
                                                                                                    "El archivo contiene al menos una línea que es mayor que 200.000 bytes y no se puede mostrar de forma precisa en la vista previa.\nVuelva a dar formato al archivo o utilice la sintaxis del comando GET DATA /TYPE=TXT en una ventana de sintaxis para definir el archivo."
                                                                                                    },
                                                                                                    {"ERR_ENTER_COLUMN_NUMBER", "Introduzca un número de columna."},
                                                                                                    
                                                                                                    {"ERR_NOT_VALID_FILE", "El archivo no es un archivo de formato de texto predefinido."},
                                                                                                    
                                                                                                    {"ERR_TEXT_WIZ_INVALID_NUM_COLS", "El número de columnas de una sola línea no puede ser mayor que 100.000."},
                                                                                                    
                                                                                                    {"IDS_RTD_STEP_ONE_IMAGE", "mwiz1.png"},
                                                                                                    {"IDS_RTD_STEP_SIX_IMAGE", "mwiz2.png"},
                                                                               // Export to database wizard
                                                                               {"IDS_EXPORT_TO_DATABASE_WIZARD_TITLE", "Asistente para la exportación a base de datos"},
                                                                               {"IDS_EX2DB_WELCOME_PAGE_HEADING", "Bienvenido al asistente para la exportación a base de datos"},
                                                                               {"IDS_EX2DB_WELCOME_PAGE_NOTE",
                                                                                   "El asistente para la exportación a base de datos le ayuda a exportar datos del conjunto de datos activo de SPSS Statistics a una base de datos. Para comenzar, seleccione un origen de datos."
                                                                                   },
                                                                                   {"IDS_EX2DB_WELCOME_PAGE_DSN_LIST_LABEL", "Orígenes de datos ODBC"},
                                                                                   {"IDK_EX2DB_WELCOME_PAGE_DSN_LIST_LABEL_KEY", 79},
                                                                                   {"IDS_EX2DB_ADD_DATA_SOURCE_BUTTON", "Añadir origen de datos ODBC..."},
                                                                                   {"IDK_EX2DB_ADD_DATA_SOURCE_BUTTON_KEY", 65},
                                                                                   {"ERR_EX2DB_WELCOME_NO_TABLES_PRESENT",
                                                                                       "No se ha encontrado ninguna tabla en el origen de datos seleccionado.\n" +
                                                                                         "Es posible que el nombre de archivo no válido."
                                                                                     },
                                                                                     {"IDS_EX2DB_RESULTS_OPTION_PANE_TITLE", "ODBC"},
                                                                                     {"IDS_EX2DB_ODBC_EXE_PATH", "\\system32\\odbcad32.exe"},
                                                                                     {"IDS_EX2DB_WEL_WELCOME_IMG", "banner.png"},
                                                                                     {"IDS_EX2DB_WELCOME_MAC_ODBC_PROMPT", "Seleccione una aplicación de Administrador ODBC"},
                                                                                     {"IDS_EX2DB_HOW_TO_EXPORT_PAGE_HEADING", "Seleccionar cómo exportar los datos"},
                                                                                     {"IDS_EX2DB_CONNECT_TO_DATABASE", "Conectado a la base de datos:"},
                                                                                     {"IDS_EX2DB_CONNECT_TO_DATABASE_OPTION_TITLE_BORDER", "Métodos de exportación"},
                                                                                     {"IDS_REPLACE_VAL_IN_EXISTING_FIELDS_IMG", "ReplaceCols_lg.png"},
                                                                                     {"IDS_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO", "Reemplazar los valores de los campos existentes"},
                                                                                     {"IDK_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO_KEY", 69},
                                                                                     {"IDS_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO_NOTE",
                                                                                         "Para utilizar esta opción, tal vez necesite saber qué variables son las claves primarias."},
                                                                                         {"IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_IMG", "AddCols_lg.png"},
                                                                                         {"IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO", "Añadir nuevos campos a una tabla existente"},
                                                                                         {"IDK_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO_KEY", 68},
                                                                                         {"IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO_NOTE",
                                                                                             "Para utilizar esta opción, tal vez necesite saber qué variables son las claves primarias."},
                                                                                             {"IDS_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_IMG", "AppendRows_lg.png"},
                                                                                             {"IDS_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_RADIO",
                                                                                                 "Añadir nuevos registros a una tabla existente"},
                                                                                                 {"IDK_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_RADIO_KEY", 65},
                                                                                                 {"IDS_DROP_AND_CREATE_NEW_TABLE_IMG", "ReplaceTable_lg.png"},
                                                                                                 {"IDS_DROP_AND_CREATE_NEW_TABLE_RADIO",
                                                                                                     "Eliminar una tabla existente y crear una tabla nueva con el mismo nombre"},
                                                                                                     {"IDK_DROP_AND_CREATE_NEW_TABLE_RADIO_KEY", 79},
                                                                                                     {"IDS_CREATE_NEW_TABLE_IMG", "CreateTable_lg.png"},
                                                                                                     {"IDS_CREATE_NEW_TABLE_RADIO", "Crear una tabla nueva"},
                                                                                                     {"IDK_CREATE_NEW_TABLE_RADIO_KEY", 67},
                                                                                                     {"IDS_CREATE_NEW_TABLE_NAME_LABEL", "Nombre:"},
                                                                                                     {"IDK_CREATE_NEW_TABLE_NAME_LABEL_KEY", 77},
                                                                                                     {"ERR_TABLE_ALREADY_EXISTS",
                                                                                                         "La base de datos ya contiene una tabla con el nombre '%s'.\n" +
                                                                                                       "¿Desea sobrescribir esta tabla?"
                                                                                                   },
                                                                                                   {"ERR_ENTER_THE_NAME_OF_NEW_TABLE", "Escriba el nombre de la nueva tabla."},
                                                                                                   {"ERR_WANT_TO_GO_BACK",
                                                                                                       "Se dispone a retroceder a la primera pantalla del asistente. Si lo hace, se perderán todas las especificaciones realizadas tras conectar con la base de datos y tendrá que volver a conectarse. ¿Desea retroceder a la primera pantalla del asistente?"
                                                                                                       },
                                                                                                       {"IDS_EX2DB_SELECT_TABLE_OR_VIEW_HEADING", "Seleccione una tabla o vista"},
                                                                                                       {"IDS_EX2DB_CONNECT_TO_DATABASE", "Conectado a la base de datos: "},
                                                                                                       {"IDS_EX2DB_TABLES_AND_VIEW_LIST_LABEL", "Tablas y vistas:"},
                                                                                                       {"IDK_EX2DB_TABLES_AND_VIEW_LIST_LABEL_KEY", 84},
                                                                                                       {"IDS_EX2DB_SHOW_LABEL", "Mostrar:"},
                                                                                                       {"IDS_EX2DB_TABLE_CHECK", "Tablas"},
                                                                                                       {"IDK_EX2DB_TABLE_CHECK_KEY", 65},
                                                                                                       {"IDS_EX2DB_VIEWS_CHECK", "Vistas"},
                                                                                                       {"IDK_EX2DB_VIEWS_CHECK_KEY", 86},
                                                                                                       {"IDS_EX2DB_SYNONYMS_CHECK", "Sinónimos"},
                                                                                                       {"IDK_EX2DB_SYNONYMS_CHECK_KEY", 83},
                                                                                                       {"IDS_EX2DB_SYSTEM_TABLES_CHECK", "Tablas del sistema"},
                                                                                                       {"IDK_EX2DB_SYSTEM_TABLES_CHECK_KEY", 77},
                                                                                                       {"ERR_TABLE_HAS_NO_COLUMN",
                                                                                                           "La tabla seleccionada '%s' no contiene ningún campo.\n" +
                                                                                     "Seleccione otra tabla."
                                                                                   },
                                                                                   {"IDS_EX2DB_SELECT_CASES_TO_EXPORT_HEADING", "Seleccionar los casos que se van a exportar"},
                                                                                   {"IDS_EX2DB_SELECT_CASES_TO_EXPORT_NOTE",
                                                                                       "Exporte todos los casos o utilice una condición de filtro existente para exportar un subconjunto de casos."
                                                                                       },
                                                                                       {"IDS_EX2DB_SELECT_CASES_TO_EXPORT_TITLE_BORDER", "¿Qué casos desea exportar?"},
                                                                                       {"IDS_EX2DB_SELECT_CASES_ALL_CASES_RADIO", "Todos los casos"},
                                                                                       {"IDK_EX2DB_SELECT_CASES_ALL_CASES_RADIO_KEY", 65},
                                                                                       {"IDS_EX2DB_SELECT_CASES_ALL_CASES_IMG", "nofilteredcases.png"},
                                                                                       {"IDS_EX2DB_SELECT_CASES_FILTERED_CASES_RADIO", "Casos filtrados"},
                                                                                       {"IDK_EX2DB_SELECT_CASES_FILTERED_CASES_RADIO_KEY", 70},
                                                                                       {"IDS_EX2DB_SELECT_CASES_FILTERED_CASES_IMG", "filteredcases.png"},
                                                                                       {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_HEADING", "Casar casos con registros"},
                                                                                       {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE1",
                                                                                           "¿Qué variables y campos se deben utilizar para casar los casos del conjunto de datos con los registros de la tabla o vista? Sólo se cambiarán los registros que coincidan."
                                                                                           },
                                                                                           {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE2",
                                                                                               "Para indicar que una variable del conjunto de datos corresponde a un campo de una tabla o vista, seleccione la variable y el campo y, a continuación, pulse el botón Conectar. Se dibujará una línea que conecte la variable con el campo. También puede arrastrar la variable al campo y colocarla allí."
                                                                                               },
                                                                                               {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE3",
                                                                                                   "Para eliminar una línea, selecciónela y pulse la tecla Supr."},
                                                                                                   {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_SRC_LIST_LABEL", "SPSS Statistics:"},
                                                                                                   {"IDK_EX2DB_MATCH_CASES_TO_RECORDS_SRC_LIST_LABEL_KEY", 83},
                                                                                                   {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_TARGET_TABLE_LABEL", "Tabla:"},
                                                                                                   {"IDK_EX2DB_MATCH_CASES_TO_RECORDS_TARGET_TABLE_LABEL_KEY", 84},
                                                                                                   {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_CONNECT_BUTTON", "Conectar"},
                                                                                                   {"IDK_EX2DB_MATCH_CASES_TO_RECORDS_CONNECT_BUTTON_KEY", 67},
                                                                                                   {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_INFO_NOTE",
                                                                                                       "Pulse con el botón derecho del ratón en una variable para obtener más información"
                                                                                                       },
                                                                                                       {"IDS_EX2DB_EXPORT_VALUE_LABLES_INFO_NOTE",
                                                                                                           "Etiquetas de valor exporta el texto de la etiqueta del valor, en lugar de valores de datos. " +
                                                                 "Para los valores que no tienen una etiqueta de valor definida, " +
                                                                 "el valor de datos se exporta como una serie de texto."
                                                               },
                                                               {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_INFO_IMG", "infodot.png"},
                                                               
                                                               {"ERR_DELETE_JOIN_LINE",
                                                                   "Ha especificado que se deben utilizar todas las variables del conjunto de datos para casar los casos con " +
                             "los registros. Como no es posible exportar las variables utilizadas para la coincidencia, " +
                             "no queda ninguna variable para exportarla. Elimine las líneas de unión conectadas a las variables " +
                             "que desea exportar."
                           },
                           {"IDS_EX2DB_VAR_TO_STORE_IN_EXISTING_FIELDS_HEADING",
                               "Seleccionar las variables que se desea almacenar en los campos existentes"},
                               {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELD_HEADING", "Seleccionar las variables que se guardarán en los nuevos campos"},
                               {"IDS_EX2DB_REPLACE_TO_DATABASE",
                                   "Para reemplazar los valores de un campo de tabla con los valores de una variable del conjunto de datos, " +
                         "coloque la variable en la casilla situada junto al nombre de campo. Utilice los " +
                         "botones de flecha o la opción de arrastrar y colocar."
                       },
                       {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE1",
                           "Para almacenar una variable en un nuevo campo, colóquela en la columna Origen de los valores de la cuadrícula. " +
                         "Utilice las teclas de dirección o la opción de arrastrar y colocar. " +
                         "Pulse en el nombre, el tipo o la anchura del nuevo campo para modificarlo."
                       },
                       {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE2", "Casar casos con registros:"},
                       {"IDK_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE2_KEY", 77},
                       {"IDS_EX2DB_SHOW_EXISTING_FIELDS_CHECK", "Mostrar los campos existentes"},
                       {"IDK_EX2DB_SHOW_EXISTING_FIELDS_CHECK_KEY", 72},
                       {"IDS_EX2DB_EXPORT_USER_MISSING_VALUES_TITLE_BORDER", "Valores perdidos del usuario"},
                       {"IDS_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_RADIO", "Exportar como valores válidos"},
                       {"IDS_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_TEXT", "Exportar como valores válidos"},
                       {"IDK_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_RADIO_KEY", 69},
                       {"IDS_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_RADIO",
                           "Exportar los valores perdidos del usuario numéricos como nulos y exportar los valores perdidos del usuario de cadena como espacios en blanco"
                           },
                           {"IDS_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_TEXT",
                               "Exportar los valores perdidos del usuario numéricos como nulos y exportar los valores perdidos del usuario de cadena como espacios en blanco"
                               },
                               {"IDK_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_RADIO_KEY", 88},
                               // Table column names
                               {"IDS_EX2DB_SOURCE_OF_VAL_COLUMN", "Origen de valores"},
                               {"IDS_EX2DB_TABLE_FIELDS_COLUMN", "Campos de tabla"},
                               {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_RECORDS_HEADING",
                                   "Seleccione las variables que desea almacenar en nuevos registros"},
                                   {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_RECORDS_NOTE", "Para almacenar los valores de una variable en nuevos " +
                                                        "registros, coloque la variable en la casilla situada junto al nombre de campo. " +
                                                        "Utilice los botones de flecha o la opción de arrastrar y colocar."
                                                       },
                                                       {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_HEADING",
                                                           "Seleccionar las variables que se guardarán en una tabla nueva"},
                                                           {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_NOTE1",
                                                               "Para guardar una variable en un campo, colóquela en la columna " +
                                                        "Variable para guardar. Utilice los botones de flecha o la opción de arrastrar y colocar."
                                                       },
                                                       {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_NOTE2",
                                                           "Pulse en el nuevo nombre, tipo o anchura de campo que desea editar. " +
                                                        "Marque la casilla situada junto a un campo para indicar que es un campo de clave primaria."
                                                       },
                                                       {"IDS_EX2DB_VAR_TO_SAVE_COLUMN", "Variable para guardar"},
                                                       {"IDS_EX2DB_FIELD_NAME_COLUMN", "Nombre de campo"},
                                                       {"IDS_EX2DB_TYPE_COLUMN", "Tipo"},
                                                       {"IDS_EX2DB_WIDTH_COLUMN", "Anchura"},
                                                       {"IDS_EX2DB_LABEL_COLUMN", "Etiquetas de valor"},
                                                       {"IDS_EX2DB_PRIMARY_KEY_IMG", "key.png"},
                                                       // Validation messages
                                                       {"ERR_EX2DB_DUPLICATE_FIELD_NAME",
                                                           "Los nombres de campo no deben ser únicos. Más de un campo se " +
                                                        "llama ''{0}'' o ya existe un campo en la tabla con dicho nombre.\n " +
                                                        "Cambie el nombre de todos los campos menos el que tenga este nombre y " +
                                                        "asegúrese de que no esté en la tabla."
                                                       },
                                                       {"ERR_EX2DB_FIELD_SAME_NAME_DIFFER_IN_CASE",
                                                           "Los siguientes nombres de campo sólo se diferencian en el uso de mayúsculas y minúsculas:\n" +
                                                        "{0}\n" +
                                                        "{1}\n" +
                                                        "Algunas bases de datos consideran que los nombres de campo que sólo se diferencian en el uso " +
                                                        "de mayúsculas y minúsculas son duplicados, lo que produce un error.\n" +
                                                        "Pulse en Aceptar para continuar o en Cancelar para editar los nombres de campo."
                                                      },
                                                      {"ERR_EX2DB_VAR_TO_SAVE_NOT_SPECIFIED",
                                                          "No ha especificado una variable para guardar en ''{0}''. Este campo no se creará.\n" +
                                                        "Pulse en Aceptar para continuar o Cancelar para colocar una variable en el campo."
                                                        },
                                                        {"ERR_EX2DB_ENTER_FIELD_NAME",
                                                            "Escriba un nombre para el campo al que se exportará ''{0}''."},
                                                            {"ERR_EX2DB_WIDTH_MUST_BE_POSITIVE",
                                                                "El ancho de un campo debe ser un entero positivo.\n" +
                                                 "Escriba un entero positivo como el ancho del campo al que se exportará ''{0}''."
                                               },
                                               {"ERR_EX2DB_WIDTH_GREATER_THAN_SPECIFIED",
                                                   "El ancho definido de la variable de tipo cadena que se va a almacenar en ''{0}'' es mayor que el " +
                                                 "ancho definido del campo.\n" +
                                                 "Las cadenas que superan el ancho del campo se truncarán.\n" +
                                                 "Pulse en Aceptar para continuar o Cancelar para eliminar la variable."
                                               },
                                               {"ERR_EX2DB_NUMERIC_WIDTH_GREATER_THAN_SPECIFIED",
                                                   "El ancho definido de la variable numérica que se va a almacenar en ''{0}'' es mayor que el " +
                                                 "ancho definido del campo.\n" +
                                                 "Los valores se pueden redondear.\n" +
                                                 "Pulse en Aceptar para continuar o Cancelar para eliminar la variable."
                                               },
                                               // Finish page
                                               {"IDS_EX2DB_FINISH_PAGE_HEADING", "Finalizar"},
                                               {"IDS_EX2DB_FINISH_PAGE_HEADING_MAC", "Listo"},
                                               {"IDS_EX2DB_FINISH_PAGE_NOTE",
                                                   "A continuación, aparece un resumen de las especificaciones. Ya puede exportar los datos o pegar la sintaxis."
                                                   },
                                                   {"IDS_EX2DB_FINISH_PAGE_SUMMARY_TITLE_BORDER", "Resumen"},
                                                   {"IDS_EX2DB_FINISH_PAGE_BULKLOADING_TITLE_BORDER", "Carga masiva"},
                                                   {"IDS_EX2DB_FINISH_PAGE_WHAT_TO_DO_TITLE_BORDER", "¿Qué desea hacer?"},
                                                   {"IDS_EX2DB_FINISH_PAGE_DATASET_LABEL", "Conjunto de datos:"},
                                                   {"IDS_EX2DB_FINISH_PAGE_TABLE_LABEL", "Tabla:"},
                                                   {"IDS_EX2DB_FINISH_PAGE_CASES_TO_EXPORT_LABEL", "Casos para exportar:"},
                                                   {"IDS_EX2DB_FINISH_PAGE_ACTION_LABEL", "Acción:"},
                                                   {"IDS_EX2DB_FINISH_PAGE_USER_MISSING_VALUES_LABEL", "Valores perdidos del usuario:"},
                                                   {"IDS_EX2DB_FINISH_PAGE_BATCH_SIZE_LABEL", "Tamaño de lote:"},
                                                   {"IDK_EX2DB_FINISH_PAGE_BATCH_SIZE_LABEL_KEY", 83},
                                                   {"IDS_EX2DB_FINISH_PAGE_BULK_LOAD_CHECK", "Carga masiva"},
                                                   {"IDK_EX2DB_FINISH_PAGE_BULK_LOAD_CHECK_KEY", 71},
                                                   {"IDS_EX2DB_FINISH_PAGE_BATCH_COMMIT_RADIO", "Confirmación de lote"},
                                                   {"IDK_EX2DB_FINISH_PAGE_BATCH_COMMIT_RADIO_KEY", 67},
                                                   {"IDS_EX2DB_FINISH_PAGE_ODBC_RADIO", "ODBC"},
                                                   {"IDK_EX2DB_FINISH_PAGE_ODBC_RADIO_KEY", 68},
                                                   {"IDS_EX2DB_FINISH_PAGE_ROW_WISE_BINDING_RADIO", "Enlaces por filas"},
                                                   {"IDK_EX2DB_FINISH_PAGE_ROW_WISE_BINDING_RADIO_KEY", 82},
                                                   {"IDS_EX2DB_FINISH_PAGE_COLUMN_WISE_BINDING_RADIO", "Enlaces por columnas"},
                                                   {"IDK_EX2DB_FINISH_PAGE_COLUMN_WISE_BINDING_RADIO_KEY", 77},
                                                   {"IDS_EX2DB_FINISH_PAGE_EXPORT_DATA_RADIO", "Exportar los datos"},
                                                   {"IDK_EX2DB_FINISH_PAGE_EXPORT_DATA_RADIO_KEY", 69},
                                                   {"IDS_EX2DB_FINISH_PAGE_PASTE_SYNTAX_RADIO", "Pegar la sintaxis"},
                                                   {"IDK_EX2DB_FINISH_PAGE_PASTE_SYNTAX_RADIO_KEY", 80},
                                                   {"IDS_ALL_CASES_TO_EXPORT_LABEL", "Todo"},
                                                   {"IDS_FILTERED_CASES_TO_EXPORT_LABEL", "Filtrado"},
                                                   {"IDS_FINISH_ACTION_1", "Reemplazar valores en {0} campos"},
                                                   {"IDS_FINISH_ACTION_2", "Añadir {0} campos nuevos"},
                                                   {"IDS_FINISH_ACTION_3", "Añadir nuevos registros"},
                                                   {"IDS_FINISH_ACTION_4", "Eliminar tabla y crear tabla nueva"},
                                                   {"IDS_FINISH_ACTION_5", "Crear tabla nueva"},
                                                   // Small images of the export options
                                                   {"IDS_EX2DB_EXPORT_OPTION_1_SMALL_IMG", "ReplaceCols_sm.png"},
             {"IDS_EX2DB_EXPORT_OPTION_2_SMALL_IMG", "AddCols_sm.png"},
             {"IDS_EX2DB_EXPORT_OPTION_3_SMALL_IMG", "AppendRows_sm.png"},
             {"IDS_EX2DB_EXPORT_OPTION_4_SMALL_IMG", "ReplaceTable_sm.png"},
             {"IDS_EX2DB_EXPORT_OPTION_5_SMALL_IMG", "CreateTable_sm.png"},
             // Arrow images
             {"IDS_EX2DB_ARROW_LEFT_IMG", "arrow_le.png"},
             {"IDS_EX2DB_ARROW_RIGHT_GRAY_IMG", "arrow_ri_gray.png"},
             {"IDS_EX2DB_ARROW_RIGHT_IMG", "arrow_ri.png"},
             {"IDS_EXISTING_FIELD_TOOLTIP_LIST", new String[] { "", "Origen de valores", "Campos de tabla", "Tipo", "Anchura"}},
             {"IDS_NEW_TABLE_TOOLTIP_LIST", new String[] { "", "Variable para guardar", "", "Nombre de campo", "Tipo", "Anchura", "Etiquetas de valor"}},
             {"IDS_SAVE_WITH_PASSWORD_TITLE_LABEL",             "Guardar con contraseña"},
             {"IDS_SAVE_WITH_PASSWORD_PASSWORD_LABEL",          "Contraseña:"},
             {"IDS_SAVE_WITH_PASSWORD_REENTER_PASSWORD_LABEL",  "Confirmar contraseña:"},
             {"IDS_SAVE_WITH_PASSWORD_OEM_CODE_LABEL",          "Código OEM:"},
             {"IDS_SAVE_WITH_PASSWORD_CAUTION_LABEL",
                    "Atención: si olvida o pierde la contraseña, no podrá recuperarla. " +
                      "Es recomendable guardar las contraseñas y sus documentos correspondientes en un lugar seguro. " +
                      "(Recuerde que las contraseñas distinguen entre mayúsculas y minúsculas)."
             },
             {"IDS_ENCRYPT_DIALGO_TITLE",                           "Cifrar archivo"},
             {"IDS_ENCRYPT_FILE_PASSWORD_GROUP_BOX",                "Contraseña de archivo"},
             {"IDS_ENCRYPT_SPECIFY_PASSWORD_LABEL",                 "Especifique una contraseña para abrir el archivo:"},
             {"IDK_ENCRYPT_SPECIFY_PASSWORD_LABEL_KEY",             83},
             {"IDS_ENCRYPT_CONFIRM_PASSWORD_LABEL",                 "Confirmar contraseña:"},
             {"IDK_ENCRYPT_CONFIRM_PASSWORD_LABEL_KEY",             67},
             {"IDS_ENCRYPT_PASSWORD_CAUTION_TEXT",
                    "Atención: esta contraseña no se puede recuperar, si se ha perdido u olvidado.\n" +
                    "El archivo no se abrirá, a menos que se especifique la contraseña correcta.\n" +
                    "SPSS Statistics 20 y los releases anteriores no pueden abrir estos archivos.\n" +
                    "(Las contraseñas son sensibles a las mayúsculas y minúsculas.)"
             },
             {"IDS_ENCRYPT_SYNTAX_PASSWORD_CAUTION_TEXT",
                    "Atención: esta contraseña no se puede recuperar, si se ha perdido u olvidado.\n" +
                    "El archivo no se abrirá, a menos que se especifique la contraseña correcta.\n" +
                    "SPSS Statistics 21 y los releases anteriores no pueden abrir estos archivos.\n" +
                    "(Las contraseñas son sensibles a las mayúsculas y minúsculas.)"
             },

             {"IDS_ENCRYPT_PASSWORD_MISMATCH", "Las contraseñas especificadas no coinciden. Escriba la misma contraseña en los dos cuadros de texto."},
             {"IDS_ENCRYPT_PASSWORD_BLANK",    "La contraseña debe tener una longitud de un carácter como mínimo."},
             {"IDS_ENCRYPT_PASSWORD_INVALID",  "La contraseña especificada no es correcta. Asegúrese de que la tecla de bloqueo de mayúsculas está desactivada y haga un uso correcto de las mayúsculas."},
             {"IDS_ENCRYPT_PASSWORD_INVALID_SHORT", "-filepassword <contraseña> de la línea de comandos no es correcto."},
             {"IDS_ENCRYPT_ENTER_PASSWORD_DIALOG_TITLE",        "Especifique la contraseña"},
             {"IDS_ENCRYPT_IS_PASSWORD_PROTECTED_LABEL",        "{0} está protegido por contraseña."},
             {"IDS_ENCRYPT_ENTER_PASSWORD_PASSWORD_LABEL",      "Contraseña:"},
             {"IDK_ENCRYPT_ENTER_PASSWORD_PASSWORD_LABEL_KEY",  80},

             // Read CSV dialog
             {"IDS_READ_CSV_DATA_DIALOG_TITLE",     "Leer archivo CSV"},
             {"IDS_READ_CSV_DATA_TEXT_AREA_LABEL",  "Archivo:"},
             {"IDS_READ_CSV_DATA_FIRST_LINE_CONTAINS_VAR_NAMES_CHECKBOX",  "La primera línea contiene nombres de variable"},
             {"IDK_READ_CSV_DATA_FIRST_LINE_CONTAINS_VAR_NAMES_CHECKBOX_KEY", 86},
             {"IDS_READ_CSV_DATA_AUTO_RECOGNIZE_DATE_TIMES_CHECKBOX",       "Reconocer automáticamente fechas y horas"},
             {"IDK_READ_CSV_DATA_AUTO_RECOGNIZE_DATE_TIMES_CHECKBOX_KEY",   65},
             {"IDS_READ_CSV_DATA_REMOVE_LEADING_SPACES_CHECKBOX",           "Eliminar espacios iniciales de valores de cadena"},
             {"IDK_READ_CSV_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY",       77},
             {"IDS_READ_CSV_DATA_REMOVE_TRAILING_SPACES_CHECKBOX",          "Eliminar espacios finales de valores de cadena"},
             {"IDK_READ_CSV_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY",      71},
             {"IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_CB",              "Delimitador entre valores:"},
             {"IDK_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_CB_KEY",          68},
             {"IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_COMMA",           "Coma"},
             {"IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_SEMICOLON",       "Punto y coma"},
             {"IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_TAB",             "Tabulador"},
             {"IDS_READ_CSV_DATA_DECIMAL_SYMBOL_CB",                        "Símbolo decimal:"},
             {"IDK_READ_CSV_DATA_DECIMAL_SYMBOL_CB_KEY",                    83},
             {"IDS_READ_CSV_DATA_DECIMAL_SYMBOL_PERIOD",                    "Periodo"},
             {"IDS_READ_CSV_DATA_DECIMAL_SYMBOL_COMMA",                     "Coma"},
             {"IDS_READ_CSV_DATA_TEXT_QUALIFIER_CB",                        "Calificador de texto:"},
             {"IDK_READ_CSV_DATA_TEXT_QUALIFIER_CB_KEY",                    84},
             {"IDS_READ_CSV_DATA_TEXT_QUALIFIER_DOUBLE_QUOTE",              "Comilla doble"},
             {"IDS_READ_CSV_DATA_TEXT_QUALIFIER_SINGLE_QUOTE",              "Comilla simple"},
             {"IDS_READ_CSV_DATA_TEXT_QUALIFIER_NONE",                      "Ninguna"},
             {"IDS_READ_CSV_DATA_LINES_TO_SCAN_SPINNER",                             "Líneas que explorar para tipo de datos:"},
             {"IDK_READ_CSV_DATA_LINES_TO_SCAN_SPINNER_KEY",                         76},
             {"IDS_READ_CSV_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER",    "Porcentaje de valores que determinan tipo de datos:"},
             {"IDK_READ_CSV_DATA_PERCENT_OF_LINES_DETERMINE_DATA_TYPE_SPINNER_KEY", 76},
             {"IDS_READ_CSV_DATA_CACHE_DATA_CHECKBOX",                      "Caché local de los datos"},
             {"IDK_READ_CSV_DATA_CACHE_DATA_CHECKBOX_KEY",                  67},
             {"IDS_READ_CSV_DATA_ADVANCED_OPTIONS_CB",                      "Opciones avanzadas (asistente de texto)"},
             {"IDK_READ_CSV_DATA_ADVANCED_OPTIONS_CB_KEY",                  79},
             {"IDS_READ_CSV_WARNING_DLG_TITLE",                             "Leer CSV"},
             
             {"IDS_READ_CSV_DATA_COMMA_AS_BOTH_DECIMAL_AND_DELIMETER_ERROR",
                "Ha seleccionado Coma como delimitador y, también, como símbolo decimal. Haga clic en Cancelar para cambiar la selección o haga clic en Aceptar para continuar."
             },             
             {"IDS_READ_CSV_PERCENTAGE_OF_VALUES_EMPTY_WARNING",            "El valor de entrada debe ser un número mayor que 50 y menor o igual que 100"}
    };
    
    
    /**
     * ListResourceBundle calls this when it first needs a key and builds its lookup map from the
     * rows it returns. Every key and value in that map comes from this one array. The array must
     * hold only two-element rows with a String key first, or building the map fails.
     */
    protected Object[][] getContents()
    {
      // Returns the shared static array itself rather than a copy, so every instance of this
      // bundle reads the same rows, and any change made to an element through the returned
      // reference is seen by all of them.
      return contents;
    }
    
    
    /**
     * Static, so the folder can be read without loading the bundle. The value holds no locale
     * part, so the same path comes back whatever language bundle is in use.
     */
    public static String getImageFolder() 
    {
      // Returns the constant as it is, ending in '/', so a caller can append an image name from
      // the table directly.
      return IMAGES_DIR;
    }
    
    /**
     * Gives the base name to pass to ResourceBundle.getBundle. With a Spanish locale such as
     * es_ES, getBundle tries FileResBundle_es_ES, then this FileResBundle_es class, then the bare
     * base name, and links any bundles it finds as parents for fallback.
     */
    public static String getDefaultResourceBundleName()
    {
      // A dotted class name, unlike the slash-separated image folder, because getBundle expects a
      // fully qualified name. It has no locale suffix, so getBundle can add the locale suffix
      // itself to find this class or others for the same base name.
      return "com.qualara.java_client.ui.dialogs.base.file.res.FileResBundle";
    }

}
