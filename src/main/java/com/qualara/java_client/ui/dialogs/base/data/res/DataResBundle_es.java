/*
 * Supplies Spanish display text, integer mnemonic codes, message patterns and image file names for
 * a family of data-handling dialogs through the standard ResourceBundle lookup. The class extends
 * ListResourceBundle, and its only override is getContents, which hands over one static table of
 * key/value pairs. The superclass turns that table into a map the first time a key is looked up.
 * Two static helpers give the classpath image folder and the base bundle name, so callers can load
 * this family with ResourceBundle.getBundle and turn image entries into resource paths without
 * holding an instance. In the table, IDS_ and ERR_ keys map to Strings and IDK_ keys map to
 * Integers.
 */
package com.qualara.java_client.ui.dialogs.base.data.res;

import java.util.ListResourceBundle;

/**
 * Values in the table have two types. A String comes back from getString, but an IDK_ entry is an
 * Integer, so getString on it throws ClassCastException; read those with getObject and cast to
 * Integer. When the bundle is loaded through getBundle, a key missing here is looked up in the
 * parent bundle. If no parent has it, MissingResourceException is thrown. Patterns use two
 * syntaxes: entries with {0} are meant for MessageFormat, and entries with %s, %d or %1$d are
 * meant for String.format. A caller has to use the formatter that matches the entry it reads.
 */
public class DataResBundle_es extends ListResourceBundle {

    /**
     * Returns the classpath folder that holds the images of this bundle.
     * @return String image folder path
     */
    public static String getImageFolder(){
    	// The path ends with a slash so that a file name from an image entry can be appended
    	// directly. For example, adding "checked.png" gives ".../data/res/images/checked.png". The
    	// path has no leading slash and uses forward slashes, which is the form
    	// ClassLoader.getResource expects. Class.getResource would resolve the same string
    	// relative to the calling class's package instead. The method is static, so the folder can
    	// be found before any bundle is loaded.
    	return "com/qualara/java_client/ui/dialogs/base/data/res/images/";
    }
    
    /**
     * Gives the family base name to pass to ResourceBundle.getBundle. With a Spanish locale,
     * getBundle builds candidate names by appending locale suffixes to this base, so "_es" leads
     * to this class, and the unsuffixed base class becomes its parent for fallback lookups.
     */
    public static String getDefaultResourceBundleName() {
		// The string must equal the package name plus the base class name exactly, or getBundle
		// will not find the family. The trailing //$NON-NLS-1$ marker tells string-externalization
		// tooling that this literal is not user-facing text and should not be translated.
		return "com.qualara.java_client.ui.dialogs.base.data.res.DataResBundle"; //$NON-NLS-1$
    }

    /**
     * Holds the same classpath folder string that getImageFolder returns. Because the field is
     * private, outside code can reach the folder only through that method. If the folder moves,
     * both literals must be changed together or they will point at different places.
     */
    static private final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/data/res/images/";  //$NON-NLS-1$

	// IDK_ entries hold mnemonic key codes as character values.
	static private final Object [][] contents = {
		{"IDS_SORT_CASES", "Ordenar casos"},
		{"IDS_SORT_CASES_SRCLIST_LABEL", ""},
		{"IDK_SORT_CASES_SRCLIST_LABEL_KEY", 35},
		{"IDS_SORT_BY", "Ordenar por:"},
		{"IDK_SORT_BY_KEY", 79},
		
		{"IDS_SORT_ORDER", "Ordenación"},
		{"IDS_ASCENDING", "Ascendente"},
		{"IDK_ASCENDING_KEY", 65},
		{"IDS_DESCENDING", "Descendente"},
		{"IDK_DESCENDING_KEY", 68},
		
		{"IDS_SORT_EXCEEDS_MAX_VARS", "La lista acepta un máximo de 64 variables."},
		{"IDS_SORT_SAVE_SORTED_DATA_PANEL_TITLE", "Guardar datos clasificados"},
		{"IDS_SORT_SAVE_SORTED_DATA_CHECK", "Guardar archivo con datos clasificados"},
		{"IDK_SORT_SAVE_SORTED_DATA_CHECK_KEY", 86},
		{"IDS_SORT_SAVE_SORTED_DATA_BROWSE_BUTTON", "Archivo..."},
		{"IDK_SORT_SAVE_SORTED_DATA_BROWSE_BUTTON_KEY", 72},
		{"IDS_SORT_SAVE_SORTED_DATA_DIALOG_TITLE", "Guardar datos clasificados como"},
		{"IDS_SORT_SAVE_SORTED_DATA_FILE_FILTER", "SPSS Statistics (*.sav)"},
		{"IDS_SORT_SAVE_SORTED_DATA_FILE_FILTER_EXTN", ".sav"},
		{"IDS_SORT_INDEX_PANEL_TITLE", "Tamaño del índice"},
		{"IDS_SORT_INDEX_CREATE_CHECK", "Crear un índice"},
		{"IDK_SORT_INDEX_CREATE_CHECK_KEY", 67},
		{"IDS_SORT_INDEX_AUTOMATIC_RADIO", "Automático"},
		{"IDK_SORT_INDEX_AUTOMATIC_RADIO_KEY", 85},
		{"IDS_SORT_INDEX_CUSTOM_RADIO", "Personalizado"},
		{"IDK_SORT_INDEX_CUSTOM_RADIO_KEY", 90},
		{"IDS_SORT_INDEX_SIZE", "Tamaño (MB):"},
		{"IDK_SORT_INDEX_SIZE_KEY", 84},
		
		{"IDS_TRANSPOSE", "Transponer"},
		{"IDS_VARIABLES_COLON", "Variables:"},
		{"IDK_VARIABLES_COLON_KEY", 86},
		
		{"IDS_NAME_VARIABLE_COLON", "Variable de nombre:"},
		{"IDK_NAME_VARIABLE_COLON_KEY", 78},
		
		{"ERR_TRANSPOSE_OKPASTE_WARNING", "Algunas variables no se han seleccionado para su transposición. "+
				"Se perderán las variables no transpuestas."},
		{"IDS_TRANSPOSE_WARNING_TITLE", "Advertencia de transposición"},
		{"IDS_TRANSPOSE_SOURCE_LIST_LABEL", ""},
		{"IDK_TRANSPOSE_SOURCE_LIST_LABEL _KEY", 35},
		
		{"IDS_SELECT_CASES_SOURCE_LIST_LABEL", " "},
		{"IDK_SELECT_CASES_SOURCE_LIST_LABEL_KEY", 35},
		{"IDS_SELECT_CASES", "Seleccionar casos"},
		{"IDS_SELECT", "Seleccionar"},
		{"IDS_OUTPUT", "Resultado"},
		{"IDS_ALL_RADIO", "Todos los casos"},
		{"IDK_ALL_RADIO_KEY", 79},
		{"IDS_IF_CONDITION_RADIO", "Si se satisface la condición"},
		{"IDK_IF_CONDITION_RADIO_KEY", 67},
		{"IDS_RANDOM_SAMPLE_RADIO", "Muestra aleatoria de casos"},
		{"IDK_RANDOM_SAMPLE_RADIO_KEY", 68},
		{"IDS_RANDOM_3DOT", "Ejemplo..."},
		{"IDK_RANDOM_3DOT_KEY", 77},
		{"IDS_BASED_RADIO", "Basándose en el rango del tiempo o de los casos"},
		{"IDK_BASED_RADIO_KEY", 66},
		{"IDS_RANGE_3DOT", "Rango..."},
		{"IDK_RANGE_3DOT_KEY", 78},
		{"IDS_FILTER_RADIO", "Usar variable de filtro:"},
		{"IDK_FILTER_RADIO_KEY", 85},
		{"IDS_FILTER_OUT_RADIO", "Descartar casos no seleccionados"},
		{"IDK_FILTER_OUT_RADIO_KEY", 82},
		{"IDS_COPY_RADIO", "Copiar casos seleccionados a un nuevo conjunto de datos"},
		{"IDK_COPY_RADIO_KEY", 79},
		{"IDS_DELETE_RADIO", "Eliminar casos no seleccionados"},
		{"IDK_DELETE_RADIO_KEY", 76},
		{"IDS_DATASET_LABEL", "Nombre de conjunto de datos:"},
		{"IDK_DATASET_LABEL_KEY", 69},
		{"IDS_STATUS_LABEL", "Estado actual: No filtrar casos"},
		{"IDS_CUR_STATUS_LABEL", "Estado actual: "},
		{"IDS_FILTER_CASES_BY_VALUES_OF_LABEL", "Filtrar casos por valores de "},
		
		{"IDS_SELECT_CASES_IF_SOURCE_LIST_LABEL", " "},
		{"IDK_SELECT_CASES_IF_SOURCE_LIST_LABEL_KEY", 35},
		{"IDS_SELECT_CASES_IF", "Seleccionar casos: Si la opción"},
		{"IDS_SELECT_CASES_IF_FUNC_LABEL", "Funciones:"},
		{"IDK_SELECT_CASES_IF_FUNC_LABEL_KEY", 70},
		
		{"IDS_SELECT_CASES_SAMPLE", "Seleccionar casos: Muestra aleatoria"},
		{"IDS_SELECT_CASES_SAMPLE_SIZE", "Tamaño de la muestra"},
		{"IDS_SELECT_CASES_APPROXIMATELY", "Aproximadamente"},
		{"IDK_SELECT_CASES_APPROXIMATELY_KEY", 88},
		{"IDS_SELECT_CASES_EXACTLY", "Exactamente"},
		{"IDK_SELECT_CASES_EXACTLY_KEY", 69},
		{"IDS_SELECT_CASES_EXACT_LABEL_FIRST", "casos de los primeros"},
		{"IDK_SELECT_CASES_EXACT_LABEL_FIRST_KEY", 80},
		{"IDS_SELECT_CASES_EXACT_LABEL_LAST", "casos"},
		{"IDS_SELECT_CASES_APPROXIMATE_PERCENT", "% de todos los casos"},
		{"ERR_SELECT_CASES_ERROR_MESSAGE", "El valor del cuadro de texto debe ser menor que el valor del cuadro de texto asociado."},
		{"ERR_SELECT_CASES_ERROR_MESSAGE_OUT_OF_RANGE", "El valor del cuadro de texto está fuera de rango."},
		
		{"IDS_SELECT_CASES_RANGE", "Seleccionar casos: Rango"},
		{"IDS_SELECT_CASES_RANGE_FIRST_LABEL", "Primer caso"},
		{"IDS_SELECT_CASES_RANGE_LAST_LABEL", "Último caso"},
		{"IDS_SELECT_CASES_RANGE_OBSERVATION", "Observación"},
		{"IDS_SELECT_CASES_RANGE_FIRST", "primera"},
		{"IDS_SELECT_CASES_RANGE_LAST", "última"},
		{"ERR_SELECT_CASES_RANGE_ERROR_MESSAGE", "El primer caso debe ser menor que el último caso."},
		{"ERR_HIGHERDATE_EMPTY_WARNING", "Es necesario completar todos los niveles superiores a los campos de edición de fechas que no estén vacíos."},
		{"ERR_EXCEED_PERIODICITY_WARNING", "El valor inicial no puede sobrepasar el valor de la periodicidad. El valor inicial máximo para hora, minuto y segundo es la periodicidad-1."},
		
		{"IDS_SELECT_CASES_APP_FORMAT", "Aproximadamente {0}"+"% de los casos"},
		{"IDS_SELECT_CASES_EXACT_FORMAT", "{0} de los primeros "+"{1} casos"},
		
		{"IDS_DEFINE_MULT_RESP_SOURCE_LIST_LABEL", " "},
		{"IDK_DEFINE_MULT_RESP_SOURCE_LIST_LABEL_KEY", 35},
		
		{"IDS_DEFINE_MULT_RESP_SETS_TITLE", "Definir conjuntos de respuestas múltiples"},
		{"IDS_DEFINE_MULT_RESP_SETS_SYNTAX_TITLE", "Definir conjuntos de respuestas múltiples"},
		{"IDS_SET_DEFINATION_BORDER", "Definición del conjunto"},
		{"IDS_VARIABLES_IN_SET", "Variables del conjunto:"},
		{"IDK_VARIABLES_IN_SET_KEY", 86},
		
		{"IDS_VARIABLE_CODING", "Codificación de la variable"},
		{"IDS_DICHOTOMIES", "Dicotomías"},
		{"IDK_DICHOTOMIES_KEY", 68},
		{"IDS_CATEGORIES", "Categorías"},
		{"IDK_CATEGORIES_KEY", 84},
		{"IDS_COUNTED_VALUE", "Valor contado:"},
		{"IDK_COUNTED_VALUE_KEY", 76},
		
		{"IDS_CATEGORY_LABELS_SOURCE", "Origen de etiquetas de categoría"},
		{"IDS_VARIABLE_LABELS", "Etiquetas de variable"},
		{"IDS_LABELS_COUNTED_VALUE", "Etiquetas de valor contado"},
		{"IDK_LABELS_COUNTED_VALUE_KEY", 85},
		
		{"IDS_USE_VAR_LABEL_AS", "Utilizar etiqueta de variable como etiqueta de conjunto"},
		{"IDS_SET_NAME", "Nombre de conjunto: "},
		{"IDK_SET_NAME_KEY", 78},
		{"IDS_SET_LABEL", "Etiqueta de conjunto: "},
		{"IDK_SET_LABEL_KEY", 69},
		{"IDS_SETS_DEFINED_NOT_AVAILABLE_MESG", "Los conjuntos que se definan aquí no estarán disponibles en los procedimientos de Tablas cruzadas y Frecuencias de respuestas múltiples"},
		
		{"IDS_MULT_RESP_SET", "Conjuntos de respuestas múltiples:"},
		{"ERR_DISCARD_CHANGES_MESSAGE", "Los cambios están pendientes. ¿Desea descartarlos?"},
		{"ERR_VAR_TYPE_MESSAGE", "Dos o más variables del conjunto tienen tipos diferentes para la base."},
		
		{"ERR_DUPLICATE_LABEL_MESG", "Se especificaron valores contados para las etiquetas de categoría del conjunto de respuestas múltiples, pero faltan etiquetas o hay algunas duplicadas."},
		{"ERR_APPLY_CHANGES_TO_ALL_MESG", "Dos o más variables del conjunto utilizan etiquetas diferentes para el valor contado, o bien algunas variables tienen etiquetas para ese valor y otras no. ¿Desea aplicar ahora la etiqueta de valor de la primera variable que tiene una etiqueta a todas las variables del conjunto?"},
		
		{"IDK_MULT_RESP_SET_KEY", 79},
		{"IDK_USE_VAR_LABEL_AS_KEY", 90},
		{"IDK_VARIABLE_LABELS_KEY", 73},
		
		{"ERR_COUNTED_VALUE_WIDER_MESSAGE", "El valor contado es más ancho que al menos una de las variables del conjunto."},
		{"ERR_SET_NAME_ALREADY_EXIST_MESSAGE", "Ya existe un conjunto con el nombre dado. Seleccione otro nombre de conjunto."},
		{"ERR_CATEGORIES_APPLY_CHANGES_TO_ALL_MESSAGE", "Dos o más variables del conjunto utilizan etiquetas diferentes para el mismo valor de los datos. ¿Desea aplicar las etiquetas de valor de la primera variable al resto de las variables del conjunto?"},
		
		{"IDS_WC_WEIGHT_CASES", "Ponderar casos"},
		{"IDS_WC_SRCLIST_LABEL", " "},
		{"IDK_WC_SRCLIST_LABEL_KEY", 35},
		{"IDS_WC_DO_NOT_WEIGHT_CASES", "No ponderar casos"},
		{"IDK_WC_DO_NOT_WEIGHT_CASES_KEY", 68},
		{"IDS_WC_WEIGHT_CASES_BY", "Ponderar casos mediante"},
		{"IDK_WC_WEIGHT_CASES_BY_KEY", 79},
		{"IDS_WC_FREQUENCY_VARIABLE_LABEL", "Variable de frecuencia:"},
		{"IDK_WC_FREQUENCY_VARIABLE_LABEL_KEY", 70},
		{"IDS_WC_CURRENT_STATUS_LABEL", "Estado actual: "},
		{"IDS_WC_STATUS_DO_NOT_WEIGHT_CASES", "No ponderar casos"},
		{"IDS_WC_STATUS_WEIGHT_CASES_BY", "Ponderar casos mediante "},
		
		{"IDS_ADD_CASES_BASE_TITLE", "Añadir casos a"},
		{"IDS_ADD_CASES_DLG_TITLE", "Añadir casos de"},
		{"IDS_ADD_CASES_OPEN_FILE_TITLE", "Añadir casos: Leer archivo"},
		{"IDS_ADD_CASES_RENAME", "Cambiar nombre..."},
		{"IDK_ADD_CASES_RENAME_KEY", 77},
		{"IDS_ADD_RENAME_TITLE", "Cambiar nombre de %s"},
		{"IDS_ADD_CASES_TITLE", "Añadir casos"},
		{"IDS_ADD_CASES_PAIR", "Par"},
		{"IDK_ADD_CASES_PAIR_KEY", 65},
		{"IDS_ADD_CASES_BROWSE", "Examinar..."},
		{"IDK_ADD_CASES_BROWSE_KEY", 88},
		{"IDS_ADD_CASES_EXTERNAL_RADIO", "Un archivo de datos de SPSS Statistics externo"},
		{"IDK_ADD_CASES_EXTERNAL_RADIO_KEY", 82},
		{"IDS_ADD_CASES_OPEN_DATASET_RADIO", "Un conjunto de datos abierto"},
		{"IDK_ADD_CASES_OPEN_DATASET_RADIO_KEY", 79},
		{"IDS_ADD_CASES_CONTINUE", "Continuar"},
		{"IDK_ADD_CASE_CONTINUE_KEY", 78},
		{"IDS_ADD_CASES_CANCEL", "Cancelar"},
		{"IDK_ADD_CASE_CANCEL_KEY", 67},
		{"IDS_ADD_CASES_HELP", "Ayuda"},
		{"IDK_ADD_CASE_HELP_KEY", 65},
		{"IDS_ADD_CASES_BASE_TOP_LABEL", "Seleccione un conjunto de datos de la lista "+
				"de conjuntos de datos abiertos o un archivo para fusionarlo con el conjunto de datos activo"},
		{"IDS_ADD_CASES_BASE_BOTTOM_LABEL", "Antes de utilizar archivos de datos que no "+
				"sean de SPSS Statistics como parte de una fusión, es necesario abrirlos en SPSS Statistics."},
		{"IDS_ADD_CASES_SOURCE_LIST_LABEL", "Variables desemparejadas:"},
		{"IDK_ADD_CASES_SOURCE_LIST_LABEL_KEY", 86},
		{"IDS_ADD_CASES_TARGET_LIST_LABEL", "Variables del nuevo conjunto de datos activo:"},
		{"IDK_ADD_CASES_TARGET_LIST_LABEL_KEY", 73},
		{"ERR_ADD_CASES_SAME_FILE_VARIABLE", "Las variables de un par deben proceder de diferentes líneas."},
		{"ERR_ADD_CASES_INDICATE_SOURCE_TEXT_EMPTY", "El nombre de variable debe tener entre 1 y 64 bytes."},
		{"ERR_ADD_CASES_NAME_EXIST", "Ya existe un nuevo nombre."},
		{"ERR_ADD_CASES_NAME_EXIST_UNPAIRED_LIST", "No es posible mover la variable porque el nombre ya aparece en la lista Variables desemparejadas."},
		{"ERR_ADD_CASES_NAME_EXIST_WORKING_DATA_FILE", "El nombre ya aparece en el nuevo archivo de datos de trabajo."},
		{"ERR_ADD_CASES_NAME_USE_PAIR_BUTTON", "El nuevo archivo de datos de trabajo no puede contener dos variables con el mismo nombre. Utilice el botón Casar para combinar variables."},
		{"ERR_ADD_CASES_NAME_VAR_PAIR_LENGTH_TYPE", "Las dos variables de un par deben ser del mismo tipo y tener la misma longitud."},
		{"IDS_ADD_CASES_SOURCE_ACTIVE_DATASET_LABEL", "(*)=Conjunto de datos activo"},
		{"IDS_ADD_CASES_SOURCE_FILE_DATASET_LABEL", "(+)="},
		{"IDS_ADD_CASES_SOURCE_CHECK", "Indicar origen del caso como variable:"},
		{"IDK_ADD_CASES_SOURCE_CHECK_KEY", 78},
		{"IDS_ADD_CASES_SOURCE_RENAME_LABEL", "Nuevo nombre:"},
		{"IDS_ADD_CASES_BASE_FILE_EXT", ".sav"},
		{"IDS_ADD_CASES_BASE_FILE_DESC", "SPSS Statistics (*.sav)"},
		{"IDS_ADD_CASES_INITIAL_INDICATE_TEXT", "source01"},
		{"ERR_ADD_CASES_RENAME_INVALID_FILENAME_ERROR", "No se puede localizar el archivo en el disco."},
		
		{"IDS_IDUPC_IDENTIFY_DUPLICATE_CASES_SYNTAX_TITLE", "Identificar casos duplicados"},
		{"IDS_IDUPC_SRCLIST_LABEL", ""},
		{"IDK_IDUPC_SRCLIST_LABEL_KEY", 35},
		{"IDS_IDUPC_IDENTIFY_DUPLICATE_CASES", "Identificar casos duplicados"},
		{"IDS_IDUPC_DEFINE_MATCHING_CASES_BY_COLON", "Definir casos coincidentes por:"},
		{"IDK_IDUPC_DEFINE_MATCHING_CASES_BY_COLON_KEY", 68},
		{"IDS_IDUPC_SORT_WITHIN_MATCHING_GROUPS_BY_COLON", "Ordenar dentro de los grupos coincidentes por:"},
		{"IDK_IDUPC_SORT_WITHIN_MATCHING_GROUPS_BY_COLON_KEY", 79},
		{"IDS_IDUPC_SORT", "Ordenar"},
		{"IDS_IDUPC_ASCENDING_RADIO", "Ascendente"},
		{"IDK_IDUPC_ASCENDING_RADIO_KEY", 67},
		{"IDS_IDUPC_DESCENDING_RADIO", "Descendente"},
		{"IDK_IDUPC_DESCENDING_RADIO_KEY", 68},
		{"IDS_IDUPC_VARIABLES_TO_CREATE", "Crear variables"},
		{"IDS_IDUPC_LAST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO", "El último caso de cada grupo es el primario"},
		{"IDK_IDUPC_LAST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO_KEY", 76},
		{"IDS_IDUPC_FIRST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO", "El primer caso de cada grupo es el primario"},
		{"IDK_IDUPC_FIRST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO_KEY", 77},
		{"IDS_IDUPC_PRI_NAME_COLON", "Nombre:"},
		{"IDK_IDUPC_PRI_NAME_COLON_KEY", 78},
		{"IDS_IDUPC_SEQ_NAME_COLON", "Nombre:"},
		{"IDK_IDUPC_SEQ_NAME_COLON_KEY", 66},
		{"IDS_IDUPC_FILTER_BY_INDICATOR_VALUES", "Filtrar por los valores de la variable indicador"},
		{"IDK_IDUPC_FILTER_BY_INDICATOR_VALUES_KEY", 70},
		{"IDS_IDUPC_SEQUENTIAL_COUNT_OF_MATCHING_CASE", "Recuento secuencial de casos coincidentes en cada grupo (0=caso no coincidente)"},
		{"IDK_IDUPC_SEQUENTIAL_COUNT_OF_MATCHING_CASE_KEY", 82},
		{"IDS_IDUPC_MOVE_MATCHING_CASES_TO_TOP", "Mover los casos coincidentes a la parte superior del archivo"},
		{"IDK_IDUPC_MOVE_MATCHING_CASES_TO_TOP_KEY", 79},
		{"IDS_IDUPC_DISPLAY_FREQUENCIES_FOR_CREATED_VARIABLES", "Mostrar tabla de frecuencias de las variables creadas"},
		{"IDK_IDUPC_DISPLAY_FREQUENCIES_FOR_CREATED_VARIABLES_KEY", 84},
		{"IDS_IDUPC_PRIMARY_CASES_INDICATOR_CHECK", "Variable indicador de casos primarios (1=exclusivo o primario, 0=duplicado)"},
		{"IDK_IDUPC_PRIMARY_CASES_INDICATOR_CHECK_KEY", 88},
		{"IDS_IDUPC_MATCH_SORT_VAR_NUMBER_COLON", "Número de variables coincidentes y de ordenación:"},
		{"IDS_IDUPC_PRIMARY_CASE", "Caso primario"},
		{"IDS_IDUPC_DUPLICATE_CASE", "Caso duplicado"},
		{"IDS_IDUPC_FIRST_MATCH_CASE", "Indicador de cada primer caso de coincidencia como primario"},
		{"IDS_IDUPC_LAST_MATCH_CASE", "Indicador de cada último caso de coincidencia como primario"},
		{"IDS_IDUPC_SEQ_COUNT", "Recuento secuencial de casos coincidentes"},
		{"IDS_IDUPC_PRIMARY_LAST_DEFAULT_TEXT", "PrimarioÚltimo"},
		{"IDS_IDUPC_PRIMARY_FIRST_DEFAULT_TEXT", "PrimarioPrimero"},
		{"IDS_IDUPC_MATCH_SEQUENCE_DEFAULT_TEXT", "SecuenciaCoincidencia"},
		{"IDS_IDUPC_DESC_SUFFIX_LABEL_ON_TEXT", "Descendente"},
		{"IDS_IDUPC_ASC_SUFFIX_LABEL_ON_TEXT", "Ascendente"},
		{"IDS_IDUPC_ASC_SUFFIX_CHAR", " (A)"},
		{"IDS_IDUPC_DESC_SUFFIX_CHAR", " (D)"},
		{"ERR_IDUPC_ALERT_PRI_CASE_REPLACE_MSG", "¿Desea reemplazar la variable o variables existentes?"},
		{"ERR_IDUPC_ALERT_FILTER_RESET_MSG", "Esta característica desactivará la opción Filtro actual para poder identificar los casos duplicados."},
		{"ERR_IDUPC_ALERT_SPLIT_FILE_RESET_MSG", "Esta característica desactivará la opción Segmentar archivo actual para poder identificar los casos duplicados."},
		{"ERR_IDUPC_ALERT_USE_CASES_RESET_MSG", "Esta característica desactivará la opción Usar actual para poder identificar los casos duplicados."},
		{"ERR_IDUPC_ALERT_MAX_LIMIT", "No se pueden utilizar más de 64 variables para definir casos coincidentes o para ordenar."},
		
		{"IDS_COMPARE_DATASETS_TITLE", "Comparar conjuntos de datos"},
		{"IDS_COMPARE_TAB_TITLE", "Comparar"},
		{"IDS_ATTRIBUTES_TAB_TITLE", "Atributos"},
		{"IDS_OUTPUT_TAB_TITLE", "Resultado"},
		{"IDS_COMPARE_DATASETS_GATING_TITLE", "Comparar con"},
		{"IDS_COMPARE_DATASETS_GATING_TOP_LABEL", "Seleccione un conjunto de datos de la lista de "+
				"conjuntos de datos abierta o de un archivo para compararlo con el conjunto de datos activo"},
		{"IDS_COMPARE_DATASETS_GATING_BOTTOM_LABEL", "Los archivos de datos que no sean de "+
				"SPSS Statistics deben abrirse en SPSS Statistics para poder compararse."},
		{"ERR_COMPARE_DATASETS_RENAME_INVALID_FILENAME_ERROR", "{0}"+" no es un archivo de datos de SPSS."},
		{"IDS_COMPARE_DATASETS_BASE_FILE_EXT", ".sav"},
		{"IDS_COMPARE_DATASETS_BASE_FILE_DESC", "SPSS Statistics (*.sav)"},
		{"IDS_COMPARE_DATASETS_OPEN_FILE_TITLE", "Comparar conjuntos de datos: Leer archivo"},
		{"IDS_CDS_COMPARE_SRC_LABEL", "Campos coincidentes:"},
		{"IDK_CDS_COMPARE_SRC_LABEL_KEY", 77},
		{"IDS_CDS_UNMATCHED_FIELDS_BUTTON", "Campos sin coincidencia..."},
		{"IDK_CDS_UNMATCHED_FIELDS_BUTTON_KEY", 78},
		{"IDS_CDS_UNMATCHED_ACTIVE_LABEL", "Sin coincidencia (activo):{0}"},
		{"IDS_CDS_UNMATCHED_COMPARE_LABEL", "Sin coincidencia (comparar):{0}"},
		{"IDS_CDS_FIELDS_TO_COMPARE_LIST_LABEL", "Campos para comparar:"},
		{"IDK_CDS_FIELDS_TO_COMPARE_LIST_LABEL_KEY", 67},
		{"IDS_CDS_CASE_ID_LIST_LABEL", "ID de caso:"},
		{"IDK_CDS_CASE_ID_LIST_LABEL_KEY", 68},
		{"IDS_CDS_SORT_CASES_CHECKBOX_LABEL", "Ordenar casos"},
		{"IDK_CDS_SORT_CASES_CHECKBOX_LABEL_KEY", 69},
		{"IDS_COMPARE_DATASETS_UNMATCHED_FIELDS_TITLE", "Comparar conjuntos de datos: campos no coincidentes"},
		{"IDS_UNMATCHED_FIELDS_DLG_ACTIVE_LABEL", "Conjunto de datos activo"},
		{"IDK_UNMATCHED_FIELDS_DLG_ACTIVE_LABEL_KEY", 86},
		{"IDS_UNMATCHED_FIELDS_DLG_COMPARE_LABEL", "Comparar conjunto de datos"},
		{"IDK_UNMATCHED_FIELDS_DLG_COMPARE_LABEL_KEY", 79},
		{"IDS_COMPARE_DATASETS_GATING_NOTHING_TO_COMPARE_MSG", "Los conjuntos de datos "+
				"seleccionados no tienen campos en común, por lo que no pueden compararse"},
		{"IDS_ATTR_INFO_LABEL", "Siempre se comparan Nombre y Tipo."},
		{"IDS_ATTR_DONT_COMPARE_RADIO", "No comparar los diccionarios de datos"},
		{"IDK_ATTR_DONT_COMPARE_RADIO_KEY", 68},
		{"IDS_ATTR_COMPARE_RADIO", "Comparar los diccionarios de datos"},
		{"IDK_ATTR_COMPARE_RADIO_KEY", 77},
		{"IDS_ATTR_LIST_LABEL", "Atributos para comparar"},
		{"IDK_ATTR_LIST_LABEL_KEY", 66},
		{"IDS_ATTR_VALUELABELS", "Etiquetas de valor"},
		{"IDS_ATTR_CUSTOM", "Atributos personalizados"},
		{"IDS_OUTPUT_SVD_TITLE", "Variables y conjuntos de datos guardados"},
		{"IDS_FLAG_MISMATCH_CHECK", "Señalar las faltas de coincidencia en un nuevo campo"},
		{"IDK_FLAG_MISMATCH_CHECK_KEY", 70},
		{"IDS_OUTPUT_NAME_LABEL", "Nombre"},
		{"IDK_OUTPUT_NAME_LABEL_KEY0", 78},
		{"IDK_OUTPUT_NAME_LABEL_KEY1", 79},
		{"IDK_OUTPUT_NAME_LABEL_KEY2", 77},
		{"IDS_MATCH_DATASET_CHECK", "Copiar casos coincidentes en un nuevo conjunto de datos"},
		{"IDK_MATCH_DATASET_CHECK_KEY", 82},
		{"IDS_MISMATCH_DATASET_CHECK", "Copiar casos no coincidentes en un nuevo conjunto de datos"},
		{"IDK_MISMATCH_DATASET_CHECK_KEY", 83},
		{"IDS_TABLE_LIMIT_CHECK", "Limitar la tabla caso por caso"},
		{"IDK_TABLE_LIMIT_CHECK_KEY", 76},
		{"IDS_MAX_NUM_MISMATCH_LABEL", "Número máximo de faltas de coincidencias indicadas:"},
		{"IDK_MAX_NUM_MISMATCH_LABEL_KEY", 88},
		{"IDS_OUTPUT_VAR_IS_SELECTED_MSG", "La nueva variable no se puede utilizar para realizar la comparación. Seleccione un nombre diferente para la nueva variable"},
		{"IDS_OUTPUT_VAR_IS_USED_MSG", "Ya existe una variable con ese nombre. La nueva variable tendrá el mismo nombre con un índice adjunto."},
		{"IDS_OUTPUT_DATASET_IS_SELECTED_MSG", "El nuevo conjunto de datos no puede tener el mismo nombre que el conjunto de datos activo o de comparación. Seleccione un nombre distinto para el nuevo conjunto de datos."},
		
		{"IDS_SPLITFILE_DIALOG_TITLE", "Segmentar archivo"},
		{"IDS_SPLITFILE_ANALYZE_RADIOBUTTON", "Analizar todos los casos, no crear grupos"},
		{"IDK_SPLITFILE_ANALYZE_RADIOBUTTON_KEY", 90},
		{"IDS_SPLITFILE_COMPARE_RADIOBUTTON", "Comparar los grupos"},
		{"IDK_SPLITFILE_COMPARE_RADIOBUTTON_KEY", 77},
		{"IDS_SPLITFILE_ORGANIZE_RADIOBUTTON", "Organizar los resultados por grupos"},
		{"IDK_SPLITFILE_ORGANIZE_RADIOBUTTON_KEY", 79},
		{"IDS_SPLITFILE_GROUPS_BASED_ON_LABEL", "Grupos basados en:"},
		{"IDK_SPLITFILE_GROUPS_BASED_ON_LABEL_KEY", 71},
		{"IDS_SPLITFILE_SORT_FILE_RADIOBUTTON", "Ordenar archivo según variables de agrupación"},
		{"IDK_SPLITFILE_SORT_FILE_RADIOBUTTON_KEY", 72},
		{"IDS_SPLITFILE_FILE_SORTED_RADIOBUTTON", "El archivo ya está ordenado"},
		{"IDK_SPLITFILE_FILE_SORTED_RADIOBUTTON_KEY", 76},
		{"IDS_SPLITFILE_CURRENT_STATUS_LABEL", "Estado actual: El análisis por grupos está desactivado."},
		{"IDS_SPLITFILE_COMPARE_CURRENT_STATUS_LABEL", "Estado actual: Comparar:"},
		{"IDS_SPLITFILE_ORGANIZE_CURRENT_STATUS_LABEL", "Estado actual: Organizar los resultados por:"},
		{"ERR_SPLITFILE_ALERT_MI_YES_GROUP_NOT_SELECTED", "Si desea analizar el conjunto de datos como un conjunto de datos de imputación múltiple,\n"
        +"los datos deben estar divididos por la variable Imputation_ y debe estar seleccionado el botón de selección Comparar los grupos.\n\n"
        +"¿Desea continuar o volver al cuadro de diálogo?"},
		{"ERR_SPLITFILE_ALERT_MI_NO_GROUP_NOT_SELECTED", "Si desea que se analice el conjunto de datos como un conjunto de datos de imputación múltiple,\n"
        +"el botón de selección Comparar los grupos debe estar seleccionado.\n\n"
        +"¿Desea continuar o volver al cuadro de diálogo?"},
		{"ERR_SPLITFILE_ALERT_MI_ANALYZE_ALL", "Si desea analizar el conjunto de datos como un conjunto de datos de imputación múltiple,\n"
        +"el conjunto de datos debe estar dividido por la variable Imputation_ y debe estar seleccionado el botón de selección Comparar los grupos.\n\n"
        +"¿Está seguro de que desea desactivar todas las divisiones?"},
		
		{"IDS_AD_AGGREGATE_DATA", "Agregar datos"},
		{"IDS_AD_SRCLIST_LABEL", " "},
		{"IDK_AD_SRCLIST_LABEL_KEY", 35},
		{"IDS_AD_FUNCTION_TITLE", "Agregar datos: Función de agregación"},
		{"IDS_AD_FUNCTION", "Función..."},
		{"IDK_AD_FUNCTION_KEY", 70},
		{"IDS_AD_NAME_LABEL", "Nombre y etiqueta..."},
		{"IDK_AD_NAME_LABEL_KEY", 78},
		{"IDS_AD_BREAK_VARIABLE", "Variables de segmentación:"},
		{"IDK_AD_BREAK_VARIABLE_KEY", 66},
		{"IDS_AD_SUMMARIES_VARIABLE", "Resúmenes de variables:"},
		{"IDK_AD_SUMMARIES_VARIABLE_KEY", 78},
		{"IDS_AD_NO_OF_CASES", "Número de casos"},
		{"IDK_AD_NO_OF_CASES_KEY", 67},
		{"IDS_AD_NAME", "Nombre:"},
		{"IDK_AD_NAME_KEY", 77},
		{"IDS_AD_NAME_DEFAULT_TXT", "N_BREAK"},
		{"IDS_AD_MEAN", "Media"},
		{"IDK_AD_MEAN_KEY", 77},
		{"IDS_AD_MEDIAN", "Mediana"},
		{"IDK_AD_MEDIAN_KEY", 78},
		{"IDS_AD_SUM", "Suma"},
		{"IDK_AD_SUM_KEY", 83},
		{"IDS_AD_DEVIATION", "Desviación estándar"},
		{"IDK_AD_DEVIATION_KEY", 86},
		{"IDS_AD_SUMMARY", "Estadísticos de resumen"},
		{"IDS_AD_FIRST", "Primero"},
		{"IDK_AD_FIRST_KEY", 80},
		{"IDS_AD_LAST", "Último"},
		{"IDK_AD_LAST_KEY", 76},
		{"IDS_AD_MINIMUM", "Mínimo"},
		{"IDK_AD_MINIMUM_KEY", 77},
		{"IDS_AD_MAXIMUM", "Máximo"},
		{"IDK_AD_MAXIMUM_KEY", 88},
		{"IDS_AD_SPECIFIC", "Valores específicos"},
		{"IDS_AD_WEIGHTED", "Ponderados"},
		{"IDK_AD_WEIGHTED_KEY", 69},
		{"IDS_AD_WEIGHTEDMISSING", "Ponderados perdidos"},
		{"IDK_AD_WEIGHTEDMISSING_KEY", 79},
		{"IDS_AD_UNWEIGHTED", "No ponderados"},
		{"IDK_AD_UNWEIGHTED_KEY", 35},
		{"IDS_AD_UNWEIGHTEDMISSING", "Perdidos sin ponderar"},
		{"IDK_AD_UNWEIGHTEDMISSING_KEY", 73},
		{"IDS_AD_NUMBER_OF_CASES", "Número de casos"},
		{"IDS_AD_PFC", "Porcentajes, Fracciones, Recuentos"},
		{"IDS_AD_PERCENTAGES", "Porcentajes"},
		{"IDK_AD_PERCENTAGES_KEY", 80},
		{"IDS_AD_FRACTIONS", "Fracciones"},
		{"IDK_AD_FRACTIONS_KEY", 70},
		{"IDS_AD_COUNTS", "Recuentos"},
		{"IDK_AD_COUNTS_KEY", 82},
		{"IDS_AD_PFC_ABOVE", "Encima"},
		{"IDK_AD_PFC_ABOVE_KEY", 77},
		{"IDS_AD_PFC_BELOW", "Debajo"},
		{"IDK_AD_PFC_BELOW_KEY", 66},
		{"IDS_AD_PFC_INSIDE", "Dentro"},
		{"IDK_AD_PFC_INSIDE_KEY", 68},
		{"IDS_AD_PFC_OUTSIDE", "Fuera de"},
		{"IDK_AD_PFC_OUTSIDE_KEY", 85},
		{"IDS_AD_PFC_VALUE", "Valor:"},
		{"IDS_AD_PFC_LOW", "Mínimo:"},
		{"IDS_AD_PFC_HIGH", "Máximo:"},
		{"IDS_AD_NAMELABEL_TITLE", "Agregar datos: Nombre y etiqueta de variable"},
		{"IDS_AD_VARIABLE_NAME", "Nombre:"},
		{"IDK_AD_VARIABLE_NAME_KEY", 78},
		{"IDS_AD_VARIABLE_LABEL", "Etiqueta:"},
		{"IDK_AD_VARIABLE_LABEL_KEY", 85},
		{"IDS_AD_ADD_VARIABLES", "Añadir variables agregadas al conjunto de datos activo"},
		{"IDK_AD_ADD_VARIABLES_KEY", 68},
		{"IDS_AD_CREATE_DATASET", "Crear un nuevo conjunto de datos que contenga únicamente las variables agregadas"},
		{"IDK_AD_CREATE_DATASET_KEY", 69},
		{"IDS_AD_WRITE_DATAFILE", "Escribir un nuevo archivo de datos que contenga sólo las variables agregadas"},
		{"IDK_AD_WRITE_DATAFILE_KEY", 72},
		{"ERR_AD_REPLACE_EXISTING_FILE", "¿Reemplazar %s existente?"},
		{"IDS_AD_REPLACE_EXISTING_FILE_QUESTION_YES_OPTION", "Sí"},
		{"IDS_AD_REPLACE_EXISTING_FILE_QUESTION_NO_OPTION", "No"},
		{"IDS_AD_FILE_SORTED", "El archivo ya está ordenado según las variables de segmentación"},
		{"IDK_AD_FILE_SORTED_KEY", 79},
		{"IDS_AD_SORT_FILE", "Ordenar archivo antes de agregarlo"},
		{"IDK_AD_SORT_FILE_KEY", 71},
		{"IDS_AD_DATASET_NAME", "Nombre de conjunto de datos:"},
		{"IDK_AD_DATASET_NAME_KEY", 68},
		{"IDS_AD_FILE", "Archivo..."},
		{"IDK_AD_FILE_KEY", 73},
		{"IDS_AD_FILE_DIALOG_TITLE", "Agregar datos: Especificación del archivo de resultados"},
		{"IDS_AD_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)"},
		{"IDS_AD_FILE_EXTENSION", ".sav"},
		{"IDS_AD_DEFAULT_FILE", "aggr.sav"},
		{"IDS_AD_AGGREGATED_VARS_TITLE", "Variables agregadas"},
		{"IDS_AD_SAVE_TITLE", "Guardar"},
		{"IDS_AD_OPTIONS_TITLE", "Opciones para conjuntos de datos muy grandes"},
		{"ERR_AD_ERR_MESSAGE_SWITCH_VALUES", "El valor del campo Mínimo es mayor que el del campo Máximo.\n¿Desea intercambiarlos?"},
		{"IDS_AD_MATCHING_NAMES_ALERT_TITLE", "Agregar datos: Alerta de nombres de coincidentes"},
		{"IDS_AD_MATCHING_NAMES_LABEL", "%1$d nombres para las variables agregadas coinciden con las variables del archivo activo. Primeros %2$d nombres coincidentes:"},
		{"IDS_AD_MAKE_NAMES_UNIQUE", "Asegurar que los nombres son exclusivos"},
		{"IDS_AD_OVERWRITE", "Sobrescribir"},
		
		{"IDS_DEFINE_VAR_PROPERTIES_SYNTAX_TITLE", "Definir propiedades de variables"},
		{"IDS_DEFINE_VAR_PROPERTIES_TITLE", "Definir propiedades de variables"},
		{"IDS_MEASURE_NOMINAL", "Nominal"},
		{"IDK_MEASURE_NOMINAL_KEY", 78},
		{"IDS_MEASURE_ORDINAL", "Ordinal"},
		{"IDK_MEASURE_ORDINAL_KEY", 79},
		{"IDS_MEASURE_ORDINAL_OR_NOMINAL", "Ordinal o nominal"},
		{"IDS_MEASURE_SCALE", "Escala"},
		{"IDS_TYPE_NUMERIC", "Numérico"},
		{"IDS_TYPE_COMMA", "Coma"},
		{"IDS_TYPE_DOT", "Puntos"},
		{"IDS_TYPE_SCIENTIFIC", "Científica"},
		{"IDS_TYPE_DATE", "Fecha"},
		{"IDS_TYPE_DOLLAR", "Dólar"},
		{"IDS_TYPE_CURRENCY", "Moneda"},
		{"IDS_TYPE_PERCENT", "Porcentaje"},
		{"IDS_TYPE_STRING", "Cadena"},
		{"IDS_TYPE_RETRICTED_NUMERIC", "Numérico restringido"},
		{"IDS_SUBTYPE_CCA", "CCA"},
		{"IDS_SUBTYPE_CCB", "CCB"},
		{"IDS_SUBTYPE_CCC", "CCC"},
		{"IDS_SUBTYPE_CCD", "CCD"},
		{"IDS_SUBTYPE_CCE", "CCE"},
		
		{"IDS_DVP_SUGGEST", "Sugerir"},
		{"IDK_DVP_SUGGEST_KEY", 83},
		{"IDS_DVP_COPY_FROM_ANTHR_VAR", "De otra variable..."},
		{"IDK_DVP_COPY_FROM_ANTHR_VAR_KEY", 68},
		{"IDS_DVP_COPY_TO_OTHER_VARS", "A otras variables..."},
		{"IDK_DVP_COPY_TO_OTHER_VARS_KEY", 79},
		{"IDS_DVP_AUTO_LABEL", "Etiquetas automáticas"},
		{"IDK_DVP_AUTO_LABEL_KEY", 65},
		{"IDS_CHECKED_BOX_IMAGE", "checked.png"},
		{"IDS_UNCHECKED_BOX_IMAGE", "unchecked.png"},
				
		{"IDS_DVP_SCANNED_VARLIST", "Lista de variables exploradas"},
		{"IDS_DVP_MINIMIZE_WIDTH", "Minimizar ancho"},
		{"IDK_DVP_MINIMIZE_WIDTH_KEY", 73},
		{"IDK_DVP_SCANNED_VARLIST_KEY", 67},
		{"IDS_DVP_CURRENT_VARIABLES_COLON", "Variable actual:"},
		{"IDS_DVP_LABEL_COLON", "Etiqueta:"},
		{"IDK_DVP_LABEL_COLON_KEY", 76},
		{"IDS_DVP_MEASUREMENT_LEVEL_COLON", "Nivel de medición:"},
		{"IDK_DVP_MEASUREMENT_LEVEL_COLON_KEY", 77},
		{"IDS_DVP_ROLE_COLON", "Rol:"},
		{"IDK_DVP_ROLE_COLON_KEY", 69},
		{"IDS_DVP_UNLABELED_VALS_COLON", "Valores sin etiqueta:"},
		{"IDS_DVP_CASES_SCANNED_COLON", "Casos explorados:"},
		{"IDS_DVP_VAL_LIMIT_COLON", "Límite lista valores:"},
		{"IDS_DVP_VALUE_LABEL_GRID_COLON", "Cuadrícula etiq. valores:"},
		{"IDK_DVP_VALUE_LABEL_GRID_COLON_KEY", 86},
		{"IDS_DVP_VALUE_LABEL_INFO", "Añada etiquetas a la cuadrícula o edítelas. Puede añadir valores abajo."},
		{"IDS_DVP_TYPE_COLON", "Tipo:"},
		{"IDK_DVP_TYPE_COLON_KEY", 84},
		{"IDS_DVP_WIDTH_COLON", "Anchura:"},
		{"IDK_DVP_WIDTH_COLON_KEY", 72},
		{"IDS_DVP_DECIMALS_COLON", "Decimales:"},
		{"IDK_DVP_DECIMALS_COLON_KEY", 68},
		{"ERR_DVP_MIN_WIDTH_WARNING", "El ancho mínimo se calculará en base al subconjunto "+
				"de los casos explorados y los valores mostrados solamente."},
		{"IDS_DVP_UNLABELED_VALS_TITLE", "Valores sin etiqueta"},
		{"IDS_DVP_COPY_PROPERTIES_TITLE", "Copiar propiedades"},
		
		{"ERR_DVP_MISSING_COUNT_ERROR_MSG", "Sólo se pueden especificar tres valores perdidos."},
		{"ERR_DVP_DISTINCT_VALUES_MSG", "Todos los valores deben ser distintos."},
		{"IDS_DVP_VALUE_LABEL_GRID_COLUMN1", "Cambiado"},
		{"IDS_DVP_VALUE_LABEL_GRID_COLUMN2", "Perdidos"},
		{"IDS_DVP_VALUE_LABEL_GRID_COLUMN3", "Recuento"},
		{"IDS_DVP_VALUE_LABEL_GRID_COLUMN4", "Valor"},
		{"IDS_DVP_VALUE_LABEL_GRID_COLUMN5", "Etiqueta"},
		{"IDS_DVP_SUGGEST_TITLE", "Definir propiedades de variables: Sugerir nivel de medición"},
		{"IDS_VAR_IS_A_STRING", " es una cadena."},
		{"IDS_VAR_HAS_CURRENCY", " tiene formato de moneda."},
		{"IDS_VAR_HAS_1_OR_2_VALS", " sólo tiene 1 o 2 valores."},
		{"IDS_VAR_HAS_SOME_NON_INT_VALS", " tiene algunos valores que no son enteros."},
		{"IDS_VAR_HAS_NEGATIVE_VALS", " tiene algunos valores negativos."},
		{"IDS_VAR_HAS_SOME_LARGE_VALS", " tiene algunos valores grandes."},
		{"IDS_VAR_HAS_NO_SMALL_VALS", " no tiene valores pequeños."},
		{"IDS_VAR_HAS_MANY_VALS", " tiene muchos valores diferentes."},
		{"IDS_VAR_HAS_SMALL_NONNEG_INT_VAL", " sólo tiene valores pequeños, enteros y ninguno de ellos es negativo."
	     +" El número de valores diferentes no es grande."},
		{"IDS_DVP_SUGGEST_VARIABLE_COLON", "Variable:"},
		{"IDS_DVP_SUGGEST_CURR_LEVEL_COLON", "Nivel de medición actual:"},
		{"IDS_DVP_SUGGEST_SUGGESTED_LEVEL_COLON", "Nivel sugerido:"},
		{"IDS_DVP_EXPLANATION_COLON", "Explicación:"},
		{"IDS_DVP_SUGGEST_DETAILS", "Un nivel nominal es uno donde los valores de variable "
				+"no tienen una clasificación natural, por ejemplo, nombres de países.\n\n"
				+"Un nivel ordinal es uno donde los valores de variable tienen un orden "
				+"natural, pero las diferencias entre los valores no son significativas, "
				+"por ejemplo, la importancia de una posición política codificada "
				+"\"baja\", \"media\" y \"alta\".\n\n"
				+"Un nivel de escala es uno donde las diferencias entre los valores "
				+"de variable se pueden comparar, por ejemplo, la edad en años.\n\n"
				+"El nivel de medición sugerido se basa en reglas empíricas y no se sustituye "
				+"por el criterio del usuario.\n\n"
				+ "SPSS Statistics utiliza el nivel de medición en algunos casos para "
				+ "determinar si la variable define categorías en una tabla o en un gráfico, "
				+ "o bien si se va a resumir."},
		{"IDS_DVP_SCANNER_MSG", "Explorando los casos. Espere."},
		{"IDS_DVP_SCANNER_STOP", "Detener"},
		
		{"IDS_DVP_VAR_HEADERS_UNLABELED", "Sin etiqueta"},
		{"IDS_DVP_VAR_HEADERS_MEASUREMENT", "Medición"},
		{"IDS_DVP_VAR_HEADERS_ROLE", "Rol"},
		{"IDS_DVP_VAR_HEADERS_VARIABLE", "Variable"},
		
		{"IDS_DVP_GATING_USE", "Utilice este recurso para etiquetar valores de variable "
				+"y defina otras propiedades después de explorar los datos.\n\nSeleccione "
				+"las variables para explorar. Deben ser categóricas (nominal u ordinal) "
				+"para obtener los mejores resultados. Puede cambiar la configuración del "
				+"nivel de medición en el siguiente panel."},
		{"IDS_DVP_GATING_VARIABLES_COLON", "Variables:"},
		{"IDK_DVP_GATING_VARIABLES_COLON_KEY", 86},
		{"IDS_DVP_GATING_VARS_TO_SCAN_COLON", "Variables para explorar:"},
		{"IDK_DVP_GATING_VARS_TO_SCAN_COLON_KEY", 83},
		{"IDS_DVP_GATING_CASES_LIMIT", "Limitar número de casos explorados a:"},
		{"IDK_DVP_GATING_CASES_LIMIT_KEY", 76},
		{"IDS_DVP_GATING_VALUES_LIMIT", "Limitar número de valores mostrados a:"},
		{"IDK_DVP_GATING_VALUES_LIMIT_KEY", 78},
		
		{"IDS_DVP_COPY", "Copiar"},
		{"IDS_DVP_COPY_TO_TITLE", "Aplicar etiquetas y nivel"},
		{"IDS_DVP_COPY_FROM_TITLE", "Aplicar etiquetas y nivel"},
		{"IDS_DVP_COPY_VARIABLES_COLON", "Variables:"},
		{"IDK_DVP_COPY_VARIABLES_COLON_KEY", 86},
		{"IDS_DVP_COPY_TO_DESC", "Seleccione las variables en las que se copiarán "
				+"las etiquetas de valor, nivel de medición, rol, definición de "
				+"valores perdidos y formato de la variable actual (las etiquetas de "
				+"valor y los valores perdidos se combinarán)."},
		{"IDS_DVP_COPY_FROM_DESC", "Seleccione la variable cuyas etiquetas de valor, "
				+"nivel de medición, rol, definición de valores perdidos y formato "
				+"se copiarán en la variable actual (las etiquetas de valor y los "
				+"valores perdidos se combinarán)."},
		{"IDS_DVP_MISSING_LABEL_SUFFIX", " (Perdidos)"},
		{"IDS_DVP_NONE", "ninguno"},
		{"IDS_DVP_DISCARD_CHANGES", "¿Descartar los cambios en todas las variables?"},
		{"ERR_DVP_DECIMAL_TOO_LONG_ERR_MSG", "El número de dígitos decimales es demasiado extenso para la anchura del campo."},
		{"ERR_DVP_DECIMAL_DEC_PLACES_GREATER_ERR_MSG", "Para el formato dólar, la anchura menos las posiciones decimales debe ser igual o superior a 2."},
		
		{"IDS_DVP_ATTRIBUTES_BUTTON", "Atributos..."},
		{"IDK_DVP_ATTRIBUTES_BUTTON_KEY", 66},
		{"ERR_INCORRECT_VAL_FOR_VAR_TYPE", "Valor incorrecto para el tipo de variable."},
		{"IDS_DVP_ATTRIBUTES_TITLE", "Atributos personalizados de variables"},
		{"IDS_DVP_ATTRIBUTES_CUSTOM_ATTRIBUTES_LABEL", "Atributos personalizados de"},
		{"IDK_DVP_ATTRIBUTES_CUSTOM_ATTRIBUTES_LABEL_KEY", 85},
		{"IDS_DVP_ATTRIBUTES_NAME", "Nombre"},
		{"IDS_DVP_ATTRIBUTES_VALUE", "Valor"},
		{"IDS_DVP_ATTRIBUTES_ADD_BUTTON", "Añadir"},
		{"IDK_DVP_ATTRIBUTES_ADD_BUTTON_KEY", 65},
		{"IDS_DVP_ATTRIBUTES_DELETE_BUTTON", "Suprimir"},
		{"IDK_DVP_ATTRIBUTES_DELETE_BUTTON_KEY", 77},
		{"IDS_DVP_ATTRIBUTES_ARRAY", "Matriz..."},
		{"ERR_DVP_ATTRIBUTES_SAME_VARNAME", "El nombre {0} ya está siendo "
				+"utilizado por otro atributo personalizado de la variable. "
				+"Elija otro nombre para el nuevo atributo personalizado."},
		{"ERR_DVP_ATTRIBUTES_ILLEGAL_CHARACTER", "El nombre del atributo contiene un carácter no válido."},
		{"ERR_DVP_ATTRIBUTES_INVALID_VARNAME", "El nombre de un atributo personalizado "
				+"debe seguir las reglas de variables de nomenclatura. Consulte la documentación"
				+" sobre variables de nomenclatura y seleccione un nombre distinto para el"
				+" nuevo atributo personalizado."},
		{"ERR_DVP_ATTRIBUTES_SYSTEM_VARNAME", "El carácter $ se ha reservado para atributos definidos. "
				+ "Seleccione un nombre diferente que no empiece por el carácter $."},
		{"ERR_DVP_ATTRIBUTES_DELETE_BUTTON_WARNING", "Elimine el atributo personalizado {0} de {1}."},
		
		{"IDS_FORMAT_DATE_STRING1", "dd-mmm-aaaa"},
		{"IDS_FORMAT_DATE_STRING2", "dd-mmm-aa"},
		{"IDS_FORMAT_DATE_STRING3", "mm/dd/aaaa"},
		{"IDS_FORMAT_DATE_STRING4", "mm/dd/aa"},
		{"IDS_FORMAT_DATE_STRING5", "dd.mm.aaaa"},
		{"IDS_FORMAT_DATE_STRING6", "dd.mm.aa"},
		{"IDS_FORMAT_DATE_STRING7", "aaaa/mm/dd"},
		{"IDS_FORMAT_DATE_STRING8", "aa/mm/dd"},
		{"IDS_FORMAT_DATE_STRING9", "aaddd"},
		{"IDS_FORMAT_DATE_STRING10", "aaaaddd"},
		{"IDS_FORMAT_DATE_STRING11", "t T aaaa"},
		{"IDS_FORMAT_DATE_STRING12", "t T aa"},
		{"IDS_FORMAT_DATE_STRING13", "mmm aaaa"},
		{"IDS_FORMAT_DATE_STRING14", "mmm aa"},
		{"IDS_FORMAT_DATE_STRING15", "ss SS aaaa"},
		{"IDS_FORMAT_DATE_STRING16", "ss SS aa"},
		{"IDS_FORMAT_DATE_STRING17", "dd-mmm-aaaa hh:mm"},
		{"IDS_FORMAT_DATE_STRING18", "dd-mmm-aaaa hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING19", "dd-mmm-aaaa hh:mm:ss:ss"},
		{"IDS_FORMAT_DATE_STRING20", "aaaa-mm-dd hh:mm"},
		{"IDS_FORMAT_DATE_STRING21", "aaaa-mm-dd hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING22", "aaaa-mm-dd hh:mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING23", "mm:ss"},
		{"IDS_FORMAT_DATE_STRING24", "mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING25", "hh:mm"},
		{"IDS_FORMAT_DATE_STRING26", "hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING27", "hh:mm:ss:ss"},
		{"IDS_FORMAT_DATE_STRING28", "ddd hh:mm"},
		{"IDS_FORMAT_DATE_STRING29", "ddd hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING30", "ddd hh:mm:ss:ss"},
		{"IDS_FORMAT_DATE_STRING31", "Lunes, Martes,..."},
		{"IDS_FORMAT_DATE_STRING32", "Lun, Mar, Mié,..."},
		{"IDS_FORMAT_DATE_STRING33", "Enero, Febrero,..."},
		{"IDS_FORMAT_DATE_STRING34", "Ene, Feb, Mar,..."},
		
		{"IDS_COPY_DATA_PROPERTRIES_TITLE", "Copiar propiedades de datos"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP1_TITLE", "Copiar propiedades de datos: Paso 1 de 5"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP1_WELCOME", "Bienvenido al asistente para la copia de propiedades de datos."},
		{"IDS_COPY_DATA_PROPERTRIES_STEP1_MESSAGE", "Copiar propiedades de datos puede copiar "
				+"las propiedades de la variable seleccionada y las propiedades de conjunto de datos "
				+"de un conjunto de datos abierto o un archivo de datos de SPSS Statistics "
				+"externo en el conjunto de datos activo.\n\nTambién puede copiar propiedades de una "
				+"variable a otra dentro del conjunto de datos activo.\n\nLas propiedades de datos "
				+"se copian, pero no los valores de datos."},
		{"IDS_CHOOSE_SOURCE", "Seleccionar el origen de las propiedades"},
		{"IDS_OPEN_DATASET", "Un conjunto de datos abierto"},
		{"IDK_OPEN_DATASET_KEY", 68},
		{"IDS_OPEN_EXTERNAL_DATASET", "Un archivo de datos de SPSS Statistics externo"},
		{"IDK_OPEN_EXTERNAL_DATASET_KEY", 65},
		{"IDS_ACTIVE_DATASET", "El conjunto de datos activo"},
		{"IDK_ACTIVE_DATASET_KEY", 84},
		{"IDS_BROWSE_BUTTON", "Examinar..."},
		{"IDK_BROWSE_BUTTON_KEY", 66},
		{"IDS_SPSS_DATAFILE_FILTER", "SPSS Statistics (*.sav)"},
		{"IDS_SPSS_DATAFILE_EXT", "sav"},
		{"IDS_SPSS_DATAFILE_OPEN", "Abrir"},
		{"ERR_FILE_OPENING_ERROR_MSG", "El archivo %s\nno existe o no es un archivo de datos de SPSS Statistics."},
		
		{"IDS_COPY_DATA_PROPERTRIES_STEP2_TITLE", "Copiar propiedades de datos - Paso 2 de 5"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP2_WELCOME", "Copiar propiedades de datos - Seleccionar variables de origen "
				+"y variables de destino"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP2_MESSAGE", "Una variable coincide si el nombre y el tipo "
				+"básico (numérico o de cadena y la longitud de la cadena) son iguales. Las "
				+"propiedades particulares para aplicar se especificarán en los paneles siguientes. "
				+"Pulse con el botón derecho en una variable para ver sus propiedades."},
		{"IDS_APPLY_TO_MATCHING_RADIO", "Aplicar propiedades de variables del conjunto de datos "
				+"de origen seleccionadas a variables coincidentes del conjunto de datos activo."},
		{"IDK_APPLY_TO_MATCHING_RADIO_KEY", 65},
		{"IDS_APPLY_TO_MATCHING_RADIO_MESSAGE", "Seleccione las variables de la lista de origen "
				+"cuyas propiedades se copiarán en las variables coincidentes en el conjunto de "
				+"datos activo."},
		
		{"IDS_CREATE_NEW_IF_NOT_EXIST_CHECKBOX", "Crear variables coincidentes en el conjunto de datos activo si aún no existen."},
		{"IDK_CREATE_NEW_IF_NOT_EXIST_CHECKBOX_KEY", 67},
		{"IDS_CREATE_NEW_IF_NOT_EXIST_CHECKBOX_MESSAGE", "Seleccione las variables en la lista de origen "
				+"cuyas propiedades se copiarán en las variables coincidentes o que se deben crear en el conjunto"
				+" de datos activo, si todavía no existen."},
		
		{"IDS_APPLY_FROM_SINGLE_RADIO", "Aplicar propiedades de una única variable de origen a las variables seleccionadas "
				+"en el conjunto de datos activo del mismo tipo."},
		{"IDK_APPLY_FROM_SINGLE_RADIO_KEY", 82},
		{"IDS_APPLY_FROM_SINGLE_MESSAGE", "Seleccione una variable en la lista de origen cuyas "
				+"propiedades se copiarán y una o más variables de la lista de destino a la "
				+"que se aplicarán las propiedades."},
		
		{"IDS_APPLY_DATASET_PROPERTIES_ONLY_RADIO", "Aplicar sólo propiedades del conjunto de datos - sin selección de variables"},
		{"IDK_APPLY_DATASET_PROPERTIES_ONLY_RADIO_KEY", 79},
		{"IDS_APPLY_DATASET_PROPERTIES_ONLY_MESSAGE", "Pulse Siguiente para seleccionar las propiedades del conjunto de datos. "},
		
		{"IDS_COPY_DATA_SOURCE_VARIABLES", "Variables del conjunto de datos de origen:"},
		{"IDK_COPY_DATA_SOURCE_VARIABLES_KEY", 83},
		{"IDS_ACTIVE_VARIABLES", "Variables del conjunto de datos activo:"},
		{"IDK_MATCHING_ACTIVE_DATASET_KEY", 68},
		{"IDS_SELECTED_VARIABLES", "Variables seleccionadas: "},
		{"IDS_MATHCING_VARIABLES", "Variables coincidentes: "},
		{"IDS_VARIABLES_TO_CREATE", "Variables que se van a crear: "},
		{"IDS_MATCHING_ACTIVE_DATASET", "Conjunto de datos activo coincidente"},
		
		{"ERR_NO_VARIABLES_SELECTED_ERROR_MSG", "No se ha seleccionado ninguna variable."},
		{"ERR_NO_VARIABLES_SELECTED_APPLY_DATASET_PROPERTIES_ERROR", "No se ha seleccionado "
				+"ninguna variable. Pulse Aceptar para aplicar sólo las propiedades del "
				+"conjunto de datos."},
		
		{"IDS_COPY_DATA_PROPERTRIES_STEP3_TITLE", "Copiar propiedades de datos - Paso 3 de 5"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP3_WELCOME", "Copiar propiedades de datos - Elegir las "
				+"propiedades de las variables que se desea copiar"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP3_WELCOME2", "Seleccione las propiedades de las "
				+"variables que desea copiar al conjunto de datos activo."},
		{"IDS_COPY_DATA_PROPERTRIES_STEP3_MESSAGE", "Para las etiquetas de valor, puede "
				+"elegir reemplazar los valores existentes o fusionarlos con las propiedades del "
				+"conjunto de datos activo, en la medida de lo posible.  Al realizar la fusión, "
				+"el conjunto de datos activo tiene la prioridad.\n\nLas propiedades vacías en "
				+"las variables de origen nunca reemplazarán las propiedades de la variable de "
				+"destino.\n\nPara cualquier variable que se esté creando, se copiarán todas las"
				+" propiedades."},
		{"IDS_VARIABLE_PROPERTIES_TO_COPY", "Propiedades de las variables que desea copiar "
				+"para las variables seleccionadas existentes"},
		{"IDS_REPLACE_RADIO", "Reemplazar"},
		{"IDK_REPLACE_RADIO_KEY", 82},
		{"IDS_MERGE_RADIO", "Fusionar"},
		{"IDK_MERGE_RADIO_KEY", 77},
		{"IDS_VALUE_LABELS", "Etiquetas de valor"},
		{"IDK_VALUE_LABELS_KEY", 86},
		{"IDS_CUSTOM_ATTRIBUTES", "Atributos personalizados"},
		{"IDK_CUSTOM_ATTRIBUTES_KEY", 85},
		{"IDS_MISSING_VALUES", "Valores perdidos"},
		{"IDK_MISSING_VALUES_KEY", 83},
		{"IDS_VARIABLE_LABEL", "Etiqueta de variable"},
		{"IDK_VARIABLE_LABEL_KEY", 76},
		{"IDS_MEASUREMENT_LEVEL", "Nivel de medición"},
		{"IDK_MEASUREMENT_LEVEL_KEY", 69},
		{"IDS_ROLE", "Rol"},
		{"IDK_ROLE_KEY", 76},
		{"IDS_VARIABLE_FORMATS", "Formatos"},
		{"IDK_VARIABLE_FORMATS_KEY", 79},
		{"IDS_VARIABLE_ALIGNMENT", "Alineación"},
		{"IDK_VARIABLE_ALIGNMENT_KEY", 65},
		{"IDS_DATA_EDITOR_COLUMN_WIDTH", "Ancho de columna del Editor de datos"},
		{"IDK_DATA_EDITOR_COLUMN_WIDTH_KEY", 67},
		
		{"IDS_COPY_DATA_PROPERTRIES_STEP4_TITLE", "Copiar propiedades de datos - Paso 4 de 5"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP4_WELCOME", "Copiar propiedades de datos - Elegir las "
				+"propiedades del conjunto de datos que se desea copiar"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP4_WELCOME2", "Seleccione las propiedades de los "
				+"conjuntos de datos que desea copiar al conjunto de datos activo."},
		{"IDS_COPY_DATA_PROPERTRIES_STEP4_MESSAGE", "Para algunas propiedades, puede "
				+"elegir reemplazar los valores existentes o fusionarlos con propiedades de origen, "
				+"en la medida de lo posible.  Al realizar la fusión, el conjunto de datos activo "
				+"tiene la prioridad.\n\nSe ignorarán varios conjuntos de respuestas y conjuntos de "
				+"variables que no serían válidos en el conjunto de datos activo."},
		{"IDS_DATASET_PROPERTIES_TO_COPY", "Propiedades del conjunto de datos que se van a copiar"},
		{"IDS_MULTIPLE_RESPONSE_SETS", "Conjuntos de respuestas múltiples"},
		{"IDK_MULTIPLE_RESPONSE_SETS_KEY", 85},
		{"IDS_VARIABLE_SETS", "Conjuntos de variables"},
		{"IDK_VARIABLE_SETS_KEY", 69},
		{"IDS_DATASET_DOCUMENTS", "Documentos"},
		{"IDK_DATASET_DOCUMENTS_KEY", 68},
		{"IDS_DATASET_CUSTOM_ATTRIBUTES", "Atributos personalizados"},
		{"IDK_DATASET_CUSTOM_ATTRIBUTES_KEY", 67},
		{"IDS_WEIGHT_SPECIFICATION", "Especificación de ponderación"},
		{"IDK_WEIGHT_SPECIFICATION_KEY", 72},
		{"IDS_FILE_LABEL", "Etiqueta de archivo"},
		{"IDK_FILE_LABEL_KEY", 70},
		
		{"IDS_COPY_DATA_PROPERTRIES_STEP5_TITLE", "Copiar propiedades de datos: Paso 5 de 5"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP5_WELCOME", "Finalizar"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP5_WELCOME_MAC", "Listo"},
		{"IDS_VARIABLE_PROPERTIES", "Variables a las que se aplicarán las propiedades: "},
		{"IDS_VARIABLE_TO_COPY", "Variables que se van a copiar: "},
		{"IDS_DATASET_PROPERTIES", "Propiedades del conjunto de datos que se van a copiar: "},
		{"IDS_EXECUTE_SYNTAX", "Ejecutar el comando"},
		{"IDK_EXECUTE_SYNTAX_KEY", 69},
		{"IDS_PASTE_SYNTAX", "Pegar el comando en una ventana de sintaxis"},
		{"IDK_PASTE_SYNTAX_KEY", 80},
		
		{"IDS_ADD_VARS_TITLE", "Añadir variables"},
		{"IDS_ADD_VARIABLES_BASE_TITLE", "Añadir variables a"},
		{"IDS_ADD_VARIABLES_TITLE", "Añadir variables de"},
		{"IDS_RENAME", "Cambiar nombre..."},
		{"IDK_RENAME_KEY", 65},
		{"IDS_ADD_VARIABLES_BROWSE", "Examinar..."},
		{"IDK_ADD_VARIABLES_BROWSE_KEY", 66},
		{"IDS_ADD_VARIABLES_EXTERNAL_RADIO", "Un archivo de datos de SPSS Statistics externo"},
		{"IDK_ADD_VARIABLES_EXTERNAL_RADIO_KEY", 65},
		{"IDS_ADD_VARIABLES_OPEN_DATASET_RADIO", "Un conjunto de datos abierto"},
		{"IDK_ADD_VARIABLES_OPEN_DATASET_RADIO_KEY", 79},
		{"IDS_CONTINUE", "Continuar"},
		{"IDK_CONTINUE_KEY", 67},
		{"IDS_CANCEL", "Cancelar"},
		{"IDK_CANCEL_KEY", 67},
		{"IDS_OK", "Aceptar"},
		{"IDK_OK_KEY", 79},
		{"IDS_ADD_VARIABLES_HELP", "Ayuda"},
		{"IDK_ADD_CASE_HELP_KEY", 65},
		{"IDS_ADD_VARIABLES_BASE_TOP_LABEL", "Seleccione un conjunto de datos de la lista "+
				"de conjuntos de datos abiertos o un archivo para fusionarlo con el conjunto de datos activo"},
		{"IDS_ADD_VARIABLES_BASE_BOTTOM_LABEL", "Antes de utilizar archivos de datos que no "+
				"sean de SPSS Statistics como parte de una fusión, es necesario abrirlos en SPSS Statistics."},
		{"IDS_ADD_EXCLUDE_VARIABLES_LABEL", "Variables excluidas:"},
		{"IDK_ADD_EXCLUDE_VARIABLES_LABEL_KEY", 69},
		{"IDS_ADD_VARIABLES_ACTIVE_DATA_SET_LABEL", "Nuevo conjunto de datos activo:"},
		{"IDK_ADD_VARIABLES_ACTIVE_DATA_SET_LABEL_KEY", 78},
		{"IDS_ADD_VARIABLES_KEY_VAR_LABEL", "Variables clave:"},
		{"IDK_ADD_VARIABLES_KEY_VAR_LABEL_KEY", 84},
		{"IDS_ADD_VARIABLES_CASES_SORTED_CHECK", "Los casos están ordenados por orden de variables clave en ambos conjuntos de datos"},
		{"IDK_ADD_VARIABLES_CASES_SORTED_CHECK_KEY", 67},
		
		{"IDS_ADD_VARIABLES_MATCH_CASES_CHECK", "Asignar casos en variables clave"},
		{"IDK_ADD_VARIABLES_MATCH_CASES_CHECK_KEY", 77},
		{"IDS_ADD_VARIABLES_BOTH_FILES_RADIO", "Ambos archivos proporcionan casos"},
		{"IDK_ADD_VARIABLES_BOTH_FILES_RADIO_KEY", 66},
		{"IDS_ADD_VARIABLES_NON_ACTIVE_RADIO", "El que no es conjunto de datos activo es una tabla de claves"},
		{"IDK_ADD_VARIABLES_NON_ACTIVE_RADIO_KEY", 84},
		{"IDS_ADD_VARIABLES_ACTIVE_RADIO", "El conjunto de datos activo es una tabla de claves"},
		{"IDK_ADD_VARIABLES_ACTIVE_RADIO_KEY", 65},
		{"IDS_ADD_VARIABLES_SOURCE_CHECK", "Indicar origen del caso como variable:"},
		{"IDK_ADD_VARIABLES_SOURCE_CHECK_KEY", 73},
		{"IDS_ADD_VARIABLES_INITIAL_INDICATE_TEXT", "source01"},
		
		{"ERR_ADD_VARIABLES_BOTH_FILE_VARIABLE", "Las variables clave deben aparecer en ambos archivos."},
		{"ERR_ADD_VARIABLES_BOTH_VAR_LENGTH_TYPE", "Las variables son de tipos diferentes."},
		{"ERR_ADD_VARIABLES_RENAME_INVALID_FILENAME_ERROR", "No se puede localizar el archivo en el disco."},
		{"IDS_ADD_VARIABLES_SOURCE_RENAME_LABEL", "Nuevo nombre:"},
		{"ERR_ADD_VARIABLES_INDICATE_SOURCE_TEXT_EMPTY", "El nombre de variable debe tener de 1 a 64 bytes de longitud."},
		{"ERR_ADD_VARIABLES_NAME_EXIST", "Ya existe un nuevo nombre."},
		{"ERR_ADD_VARIABLES_NAME_EXIST_WORKING_DATA_FILE", "El nombre ya aparece en el nuevo archivo de datos de trabajo."},
		{"ERR_ADD_VARIABLES_NAME_USE_PAIR_BUTTON", "El nuevo archivo de datos de trabajo no puede contener dos variables con el mismo nombre. Utilice el botón Casar para combinar variables."},
		{"ERR_ADD_CASES_NAME_VAR_PAIR_LENGTH_TYPE", "Las dos variables de un par deben ser del mismo tipo y tener la misma longitud."},
		{"IDS_ADD_VARIABLES_SOURCE_ACTIVE_DATASET_LABEL", "(*)=Conjunto de datos activo"},
		{"IDS_ADD_VARIABLES_SOURCE_FILE_DATASET_LABEL", "(+)="},
		{"IDS_ADD_VARIABLES_BASE_FILE_EXT", ".sav"},
		{"IDS_ADD_VARIABLES_BASE_FILE_DESC", "SPSS Statistics (*.sav)"},
		{"ERR_ADD_VARIABLES_KEYED_MATCH_WARNING", " Advertencia: Se producirá un error en la "+
				"coincidencia introducida si los datos no se clasifican en el orden ascendente de las variables clave."},
		{"IDS_ADD_VARIABLES_OPEN_FILE_TITLE", "Añadir variables: Leer archivo"},
		{"ERR_ADD_VARIABLES_RENAME_NAME_EXIST_WARNING", "Ya existe un nuevo nombre"},
		
		{"ERR_ADD_VARIABLES_PASSWORD_PROTECT_WARNING", "Este procedimiento no puede leer"
				+" los archivos protegidos con contraseña.\n Es posible que tenga que abrir "
				+"este archivo con la contraseña antes de iniciar el procedimiento o guardar el "
				+"archivo sin contraseña."},
		
		{"ERR_INDICATE_NAME_IN_USE", "El nombre Indicar variable de origen de caso ya "
				+"está incluido en la nueva lista del archivo de datos de trabajo."},
		{"IDS_ADD_VARIABLES_MERGEMETHOD_TAB_TITLE", "Método de fusión"},
		{"IDS_ADD_VARIABLES_VARIABLES_TAB_TITLE", "Variables"},
		{"IDS_ADD_VARIABLES_VARIABLES_TAB_ACTIVE_DATASET_LABEL", "(*)="},
		{"IDS_ADD_VARIABLES_ONE_TO_ONE_FILE_ORDER_RADIO", "Fusión de uno con uno basada en el orden de archivo"},
		{"IDK_ADD_VARIABLES_ONE_TO_ONE_FILE_ORDER_RADIO_KEY", 79},
		{"IDS_ADD_VARIABLES_ONE_TO_ONE_KEY_VALUE_RADIO", "Fusión de uno con uno basada en valores de clave"},
		{"IDK_ADD_VARIABLES_ONE_TO_ONE_KEY_VALUE_RADIO_KEY", 78},
		{"IDS_ADD_VARIABLES_ONE_TO_MANY_KEY_VALUE_RADIO", "Fusión de uno con muchos basada en valores de clave"},
		{"IDK_ADD_VARIABLES_ONE_TO_MANY_KEY_VALUE_RADIO_KEY", 77},
		{"IDS_ADD_VARIABLES_LOOKUP_PANEL", "Seleccionar tabla de búsqueda"},
		{"IDS_ADD_VARIABLES_LOOKUP_ACTIVE_DATASET_LABEL", "*Conjunto de datos activos"},
		{"IDS_ADD_VARIABLES_SORT_INFO", "Para una fusión basada en valores de clave, los archivos se deben ordenar en el orden de los valores de clave."},
		{"IDS_ADD_VARIABLES_SORT_CHECK", "Ordenar archivos por valores de clave antes de fusionar"},
		{"IDK_ADD_VARIABLES_SORT_CHECK_KEY", 83},
		{"IDS_ADD_VARIABLES_VARIABLE_INFO", "Utilice la pestaña Variables para añadir o eliminar variables de clave"},
		{"IDS_ADD_VARIABLES_INCLUDE_VARS_LABEL", "Variables incluidas:"},
		{"IDK_ADD_VARIABLES_INCLUDE_VARS_LABEL_KEY", 73},
		{"IDS_ADD_VARIABLES_VAR_TYPE_INFO", "Los nombres de variable de clave y el tipo de datos deben ser los mismos en"
				+" ambos archivos. Para variables que no son de clave, los nombres de variable no pueden ser iguales en "
				+"ambos archivos. Utilice Cambiar de nombre para cambiar nombres de variable."},
		{"ERR_ADD_VARIABLES_CHANGE_OPTION_WARNING", "El cambio de opciones de fusión restablecerá las selecciones de variable en la pestaña Variables."},
		
		{"IDS_REST_WEL_TITLE", "Asistente de reestructuración de datos"},
		{"IDS_REST_WEL_HEAD1", "Bienvenido al Asistente de reestructuración de datos"},
		{"IDS_REST_WEL_HEAD2", "Este asistente le ayudará a reestructurar los datos de "
				+"varias variables (columnas) de un único caso y convertirlos en grupos de "
				+"casos relacionados (filas) o viceversa, o puede seleccionar transponer los datos."},
		{"IDS_REST_WEL_HEAD3", "El asistente sustituye el conjunto de datos actual por los "
				+"datos reestructurados. Tenga en cuenta que la reestructuración de los datos no se "
				+"puede deshacer."},
		{"IDS_REST_WEL_BODY1", "¿Qué desea hacer?"},
		{"ERR_REST_WEL_WARN", "Hay un filtro activo para el archivo de datos actual. Tenga "
				+"en cuenta que en la reestructuración de los datos se incluirán todos los casos y el"
				+" ajuste de filtrado estará activo en el archivo reestructurado."},
		{"IDS_REST_WEL_VAR2CASES_RADIO", "Reestructurar variables seleccionadas en casos"},
		{"IDK_REST_WEL_VAR2CASES_RADIO_KEY", 67},
		{"IDS_REST_WEL_CASES2VAR_RADIO", "Reestructurar casos seleccionados en variables"},
		{"IDK_REST_WEL_CASES2VAR_RADIO_KEY", 86},
		{"IDS_REST_WEL_TRASPOSE_RADIO", "Transponer todos los datos"},
		{"IDK_REST_WEL_TRASPOSE_RADIO_KEY", 84},
		{"IDS_REST_WEL_VAR2CASES_TEXT", "Utilice esta opción cuando cada caso de los datos "
				+"actuales contenga una serie de variables que desea reorganizar, en el nuevo "
				+"conjunto de datos, como grupos de casos relacionados."},
		{"IDS_REST_WEL_CASES2VAR_TEXT", "Utilice esta opción cuando disponga de grupos de "
				+"casos relacionados entre sí, los cuales desea reorganizar de manera que los "
				+"datos de cada grupo se representen, en el nuevo conjunto de datos, como un caso individual."},
		{"IDS_REST_WEL_TRASPOSE_TEXT", "Todos los casos se convertirán en variables y las "
				+"variables seleccionadas se convertirán en casos en el nuevo conjunto de datos."
				+" (Si selecciona esta opción finalizará el asistente y aparecerá el cuadro de "
				+"diálogo de transposición)."},
		
		{"IDS_REST_C2V_SELVAR_TITLE", "Asistente de reestructuración de datos: Paso 2 de 5"},
		{"IDS_REST_C2V_SELVAR_HEAD1", "Casos en variables: Seleccionar variables"},
		{"IDS_REST_C2V_SELVAR_HEAD2", "Los datos de los grupos de casos del archivo actual "
				+"se reestructurarán en casos individuales en el nuevo archivo."},
		{"IDS_REST_C2V_SELVAR_HEAD3", "Seleccione las variables que identifican los grupos "
				+"de casos, desplazándolas a la lista de Variables de identificación.  De "
				+"forma opcional, también puede seleccionar Variables de índice."},
		{"IDS_REST_C2V_SELVAR_HEAD4", "Las variables que permanezcan en la lista Variables"
				+" del archivo actual son las que contienen datos que varían dentro de un grupo de "
				+"casos o datos que no varían."},
		{"IDS_REST_C2V_SELVAR_HEAD5", "La variable que contenga datos que varían se "
				+"convertirá en un grupo de nuevas variables en el archivo reestructurado."
				+"  La variable que contenga datos que no varían, se copiará en el nuevo archivo."},
		{"IDS_VAR_CURR_FILE_LABEL", "Variables en el archivo actual:"},
		{"IDK_VAR_CURR_FILE_LABEL_KEY", 67},
		{"IDS_IDENTIFIER_VAR_LABEL", "Variables de identificación:"},
		{"IDK_IDENTIFIER_VAR_LABEL_KEY", 68},
		{"IDS_INDEX_VAR_LABEL", "Variables de índice:"},
		{"IDK_INDEX_VAR_LABEL_KEY", 88},
		
		{"IDS_REST_C2V_SORTDATA_TITLE", "Asistente de reestructuración de datos - Paso 3 de 5"},
		{"IDS_REST_C2V_SORTDATA_HEAD1", "Casos en variables: Ordenación de datos"},
		{"IDS_REST_C2V_SORTDATA_HEAD2", "Antes de poder reestructurar el archivo, es "
				+"necesario ordenar las variables utilizadas en el archivo actual para identificar "
				+"los grupos de casos.  Si no está seguro acerca de cómo se encuentran los datos, seleccione \"Sí\"."},
		{"IDS_REST_C2V_SORTDATA_BODY1", "¿Ordenar los datos actuales?"},
		{"IDS_REST_C2V_SORTDATA_YES_RADIO", "Sí: los datos se ordenarán según las variables "
				+"de identificación y de índice"},
		{"IDK_REST_C2V_SORTDATA_YES_RADIO_KEY", 89},
		{"IDS_REST_C2V_SORTDATA_NO_RADIO", "No: los datos se utilizarán con el orden actual"},
		{"IDK_REST_C2V_SORTDATA_NO_RADIO_KEY", 79},
		
		{"IDS_REST_C2V_OPTIONS_TITLE", "Asistente de reestructuración de datos - Paso "
						+"4 de 5"},
		{"IDS_REST_C2V_OPTIONS_HEAD1", "Casos en variables: Opciones"},
		{"IDS_REST_C2V_OPTIONS_HEAD2", "En este paso puede definir las opciones que se "
				+"aplicarán al archivo de datos reestructurado."},
		{"IDS_ORDER_VAR_GROUP_TITLE", "Orden de los nuevos grupos de variables"},
		{"IDS_INDICATOR_VAR_TITLE", "Variables indicadoras"},
		{"IDS_CREATE_INDICATOR_VAR_RADIO", "Crear variables indicadoras"},
		{"IDK_CREATE_INDICATOR_VAR_RADIO_KEY", 69},
		{"IDS_ROOT_NAME_VAR_LABEL", "Nombre raíz:"},
		{"IDK_ROOT_NAME_VAR_LABEL_KEY", 82},
		{"IDS_ROOT_NAME_VAR_TEXT", "ind"},
		{"IDS_GRP_ORIGINAL_VAR_RADIO", "Agrupar por variable original (por ejemplo: c1 c2 c3, a1 a2 a3"},
		{"IDK_GRP_ORIGINAL_VAR_RADIO_KEY", 71},
		{"IDS_GRP_INDEX_RADIO", "Agrupar por índice (por ejemplo: c1 a1, c2 a2, c3 a3"},
		{"IDK_GRP_INDEX_RADIO_KEY", 79},
		
		{"IDS_REST_V2C_SELVAR_TITLE", "Asistente de reestructuración de datos - Paso 3 de 7"},
		{"IDS_REST_V2C_SELVAR_HEAD1", "Variables en casos: Seleccionar variables"},
		{"IDS_REST_V2C_SELVAR_HEAD2", "Para cada grupo de variables que tenga en los datos "
				+"actuales, el archivo reestructurado tendrá una variable objetivo."},
		{"IDS_REST_V2C_SELVAR_HEAD3", "En este paso, seleccione el modo de identificar grupos "
				+"de casos en los datos reestructurados y seleccione las variables que pertenecen "
				+"a cada variable objetivo."},
		{"IDS_REST_V2C_SELVAR_HEAD4", "De forma opcional, también puede seleccionar variables "
				+"para copiar al nuevo archivo como Variables fijas."},
		{"IDS_VAR_CURRFILE_LABEL", "Variables en el archivo actual:"},
		{"IDK_VAR_CURRFILE_LABEL_KEY", 84},
		{"IDS_CASE_GRP_ID_TITLE", "Identificación de grupos de casos"},
		{"IDK_CASE_GRP_ID_TITLE_KEY", 71},
		{"IDS_VAR_TO_TRASPOSE_TITLE", "Variables que se van a transponer"},
		{"IDS_TARGET_VAR_LABEL", "Variable objetivo:"},
		{"IDK_TARGET_VAR_LABEL_KEY", 84},
		{"IDS_FIXED_VAR_LABEL", "Variables fijas:"},
		{"IDK_FIXED_VAR_LABEL_KEY", 70},
		{"IDS_REST_V2C_SELVAR_CASEGRPCB1", "Utilizar número de caso"},
		{"IDS_REST_V2C_SELVAR_CASEGRPCB2", "Utilizar variable seleccionada"},
		{"IDS_REST_V2C_SELVAR_CASEGRPCB3", "Ninguno"},
		{"IDS_REST_V2C_SELVAR_ID", "id"},
		{"IDS_REST_V2C_SELVAR_LABEL3DOT", "Etiqueta..."},
		{"IDK_REST_V2C_SELVAR_LABEL3DOT_KEY", 76},
		{"IDS_REST_V2C_SELVAR_TARGETVARCB", "trans"},
		{"IDS_REST_V2C_SELVAR_VARCOLON", "Variable:"},
		{"IDK_REST_V2C_SELVAR_VARCOLON_KEY", 82},
		{"ERR_REST_VAR_EXIST_WARNING", "La lista de destino acepta sólo variables que "
				+"no aparecen en otra lista de destino."},
		
		{"IDS_REST_CASEGRP_SUBDLG_TITLE", "Nombre y etiqueta de variable"},
		{"ERR_REST_EMPTY_VARNAME_WARNING", "Es necesario proporcionar un nombre de variable."},
		{"ERR_REST_UNEQUAL_VARNAME_WARNING", "Se requiere el mismo número de variables de "
				+"origen para cada variable objetivo."},
		{"ERR_REST_SAMETYPE_VARNAME_WARNING", "Los datos deben ser del mismo tipo dentro de cada grupo de variables."},
		
		{"IDS_REST_V2C_VARGRP_TITLE", "Asistente de reestructuración de datos - Paso 2 de 7"},
		{"IDS_REST_V2C_VARGRP_HEAD1", "Variables en casos: Número de grupos de variables"},
		{"IDS_REST_V2C_VARGRP_HEAD2", "Ha seleccionado reestructurar las variables seleccionadas "
				+"en grupos de casos relacionados entre sí en el nuevo archivo."},
		{"IDS_REST_V2C_VARGRP_HEAD3", "Un grupo de variables relacionadas, llamado grupo de variables,"
				+" representa mediciones de una variable."},
		{"IDS_REST_V2C_VARGRP_HEAD4", "Por ejemplo, la variable puede ser la anchura.  Si se ha "
				+"registrado en tres mediciones distintas, cada una representando un punto distinto "
				+"en el tiempo (c1, c2 y c3), entonces los datos están organizados como un grupo de variables."},
		{"IDS_REST_V2C_VARGRP_HEAD5", "Si el archivo contiene más de una variable, a menudo también se "
				+"encuentra registrada como un grupo de variables, por ejemplo, la altura, registrada en a1, a2 y a3."},
		{"IDS_REST_V2C_VARGRP_BODY1", "¿Cuántos grupos de variables desea reestructurar?"},
		{"IDS_REST_V2C_VARGRP_ONE_RADIO", "Uno (por ejemplo, c1, c2 y c3)"},
		{"IDK_REST_V2C_VARGRP_ONE_RADIO_KEY", 79},
		{"IDS_REST_V2C_VARGRP_MANY_RADIO", "Más de uno (por ejemplo c1, c2, c3 y a1, a2, a3, etc.)"},
		{"IDK_REST_V2C_VARGRP_MANY_RADIO_KEY", 77},
		{"IDS_REST_V2C_VARGRP_MANY_LABEL", "¿Cuántos?"},
		{"IDK_REST_V2C_VARGRP_MANY_LABEL_KEY", 72},
		
		{"IDS_REST_V2C_INDEXVAR_TITLE", "Asistente de reestructuración de datos - Paso 4 de 7"},
		{"IDS_REST_V2C_INDEXVAR_HEAD1", "Variables en casos: Crear variables de índice"},
		{"IDS_REST_V2C_INDEXVAR_HEAD2", "En los datos actuales, los valores de un grupo de "
				+"variables se encuentran en un caso individual recogido en varias variables.  "
				+"Por ejemplo, un caso individual contiene los valores de c1, c2 y c3."},
		{"IDS_REST_V2C_INDEXVAR_HEAD3", "En los nuevos datos, los valores de un grupo de "
				+"variables se encontrarán en varios casos recogidos en una variable individual.  "
				+"Por ejemplo, habrá tres casos para c1, c2 y c3, respectivamente."},
		{"IDS_REST_V2C_INDEXVAR_HEAD4", "Un índice es una nueva variable que identifica el "
				+"grupo de nuevos casos creados a partir del caso original.  Por ejemplo, un índice "
				+"llamado \"c\" tendría los valores 1, 2 y 3."},
		{"IDS_REST_V2C_INDEXVAR_BODY1", "¿Cuántas variables de índice desea crear?"},
		{"IDS_REST_V2C_INDEXVAR_ONE_RADIO", "Una"},
		{"IDK_REST_V2C_INDEXVAR_ONE_RADIO_KEY", 79},
		{"IDS_REST_V2C_INDEXVAR_MORE_RADIO", "Más de una"},
		{"IDK_REST_V2C_INDEXVAR_MORE_RADIO_KEY", 77},
		{"IDS_REST_V2C_INDEXVAR_MORE_LABEL", "¿Cuántas?"},
		{"IDK_REST_V2C_INDEXVAR_MORE_LABEL_KEY", 72},
		{"IDS_REST_V2C_INDEXVAR_NONE_RADIO", "Ninguno"},
		{"IDK_REST_V2C_INDEXVAR_NONE_RADIO_KEY", 69},
		{"IDS_REST_V2C_INDEXVAR_BODY2", "Utilice esta opción cuando un grupo de variables "+
				"registre los efectos de un único factor, tratamiento o condición."},
		{"IDS_REST_V2C_INDEXVAR_BODY3", "Utilice esta opción cuando un grupo de variables "+
				"registre los efectos de más de un factor, tratamiento o condición."},
		{"IDS_REST_V2C_INDEXVAR_BODY4", "Utilice esta opción si la información de índice "+
				"se almacena en uno de los conjuntos de variables que se va a transponer."},
		{"ERR_REST_V2C_INVALIDCHAR_WARNING", "El único número válido para este escenario es 2"},
		
		{"IDS_REST_V2C_MULTIVAR_TITLE", "Asistente de reestructuración de datos - Paso 5 de 7"},
		{"IDS_REST_V2C_MULTIVAR_HEAD1", "Variables en casos: Crear varias variables de índices"},
		{"IDS_REST_V2C_MULTIVAR_HEAD2", "Ha seleccionado disponer de varias variables de "+
				"índice en el nuevo archivo de datos.  La primera variable de la tabla es el "+
				"índice primario.  Todos los índices siguientes recorren cada nivel de este índice."},
		{"IDS_REST_V2C_MULTIVAR_HEAD3", "En la siguiente tabla, introduzca el número de "+
				"niveles para cada variable de índice.  También puede editar el nombre y la "+
				"etiqueta de cada variable de índice."},
		
		{"IDS_REST_V2C_ONEVAR_HEAD1", "Variables en casos: Crear una variable de índices"},
		{"IDS_REST_V2C_ONEVAR_HEAD2", "Ha seleccionado crear una variable de índice. Los "+
				"valores de la variable pueden ser números secuenciales o los nombres de las "+
				"variables en un grupo."},
		{"IDS_REST_V2C_ONEVAR_HEAD3", "En la tabla se puede especificar el nombre y la "+
				"etiqueta para la variable de índice."},
		
		{"IDS_REST_V2C_MULTIVAR_HEADER", "Nombres, etiquetas y número de niveles de las variables de índice:"},
		{"IDS_REST_V2C_SINGLEVAR_HEADER", "Editar el nombre y la etiqueta de la variable de índice:"},
		{"IDK_REST_V2C_TABLEHEADER_KEY", 88},
		{"IDS_REST_V2C_MULTIVAR_BODY2", "Número total de niveles combinados (producto):"},
		{"IDS_REST_V2C_MULTIVAR_BODY3", "Recuerde que el producto del número de niveles de "+
				"todas las variables de índice debe ser igual al número 'Total' que aparece "+
				"bajo la tabla.  Este número equivale al número de variables que se van a transponer."},
		{"IDS_REST_V2C_MULTIVAR_NAME", "Nombre"},
		{"IDS_REST_V2C_MULTIVAR_LABEL", "Etiqueta"},
		{"IDS_REST_V2C_MULTIVAR_LEVELS", "Niveles"},
		{"IDS_REST_V2C_MULTIVAR_IDXVALUES", "Valores de índice:"},
		{"IDK_REST_V2C_MULTIVAR_IDXVALUES_KEY", 68},
		{"IDS_REST_V2C_MULTIVAR_INDEX", "Índice"},
		{"IDS_REST_V2C_MULTIVAR_IDXVAL_TITLE", "¿Qué tipo de valores de índice?"},
		{"IDS_REST_V2C_MULTIVAR_SEQNUM_RADIO", "Números secuenciales"},
		{"IDK_REST_V2C_MULTIVAR_SEQNUM_RADIO_KEY", 83},
		{"IDS_REST_V2C_MULTIVAR_VARNAME_RADIO", "Nombres de variable"},
		{"IDK_REST_V2C_MULTIVAR_VARNAME_RADIO_KEY", 65},
		{"ERR_REST_V2C_MULTIVAR_EMPTYVAR_WARNING", "El nombre de variable introducido está vacío."},
		{"ERR_REST_V2C_MULTIVAR_INVALIDLEVEL_WARNING", "El número de niveles introducido "+
				"no es correcto. El producto de los números individuales debe ser\nigual al "+
				"total mostrado bajo la tabla"},
		
		{"IDS_REST_V2C_MULTIVAR_COLUMN1", " "},
		{"IDS_REST_V2C_MULTIVAR_COLUMN2", "Nombre"},
		{"IDS_REST_V2C_MULTIVAR_COLUMN3", "Etiqueta"},
		{"IDS_REST_V2C_MULTIVAR_COLUMN4", "Niveles"},
		{"IDS_REST_V2C_MULTIVAR_COLUMN5", "Valores de índice"},
		{"IDS_REST_V2C_TOO_MANY_LEVELS", "Hay demasiados niveles para mostrarlos"},
		
		{"IDS_REST_V2C_OPTIONS_TITLE", "Asistente de reestructuración de datos: Paso "+
				"6 de 7"},
		{"IDS_REST_V2C_OPTIONS_HEAD1", "Variables en casos: Opciones"},
		{"IDS_REST_V2C_OPTIONS_HEAD2", "En este paso puede definir las opciones que se "+
				"aplicarán al archivo de datos reestructurado."},
		{"IDS_REST_V2C_OPT_HANDLEVAR_TITLE", "Tratamiento de variables no seleccionadas"},
		{"IDS_REST_V2C_OPT_MISSINGVAR_TITLE", "Valores vacíos o perdidos del sistema en todas las variables transpuestas"},
		{"IDS_REST_V2C_OPT_DROPVAR_RADIO", "Colocar variables del nuevo archivo de datos"},
		{"IDK_REST_V2C_OPT_DROPVAR_RADIO_KEY", 68},
		{"IDS_REST_V2C_OPT_KEEPVAR_RADIO", "Conservar y tratar como variables fijas"},
		{"IDK_REST_V2C_OPT_KEEPVAR_RADIO_KEY", 84},
		{"IDS_REST_V2C_OPT_CREATECASE_RADIO", "Crear un caso en el nuevo archivo"},
		{"IDK_REST_V2C_OPT_CREATECASE_RADIO_KEY", 69},
		{"IDS_REST_V2C_OPT_DISCARD_RADIO", "Descartar los datos"},
		{"IDK_REST_V2C_OPT_DISCARD_RADIO_KEY", 83},
		
		{"IDS_REST_FINISH_TITLE", "Asistente de reestructuración de datos: Finalizar"},
		{"IDS_REST_FINISH_TITLE_MAC", "Asistente de reestructuración de datos: Listo"},
		{"IDS_REST_FINISH_HEAD1", "Finalizar"},
		{"IDS_REST_FINISH_HEAD1_MAC", "Listo"},
		{"IDS_REST_FINISH_BODY1", "¿Qué desea hacer?"},
		{"IDS_REST_FINISH_RESTDATA_RADIO", "Reestructurar los datos ahora"},
		{"IDK_REST_FINISH_RESTDATA_RADIO_KEY", 82},
		{"IDS_REST_FINISH_RESTDATA_TEXT", "Utilice esta opción si desea reemplazar el archivo actual inmediatamente."},
		{"IDS_REST_FINISH_PASTE_RADIO", "Pegar la sintaxis generada por el asistente en una ventana de sintaxis"},
		{"IDK_REST_FINISH_PASTE_RADIO_KEY", 80},
		{"IDS_REST_FINISH_PASTE_TEXT", "Utilice esta opción si desea guardar o modificar la sintaxis antes de reestructurar los datos."},
		
		{"IDS_RESTDATA_WEL_V2C_IMAGE", "welcome_V2C.png"},
		{"IDS_RESTDATA_WEL_C2V_IMAGE", "welcome_C2V.png"},
		{"IDS_RESTDATA_WEL_TRANS_IMAGE", "welcome_Transpose.png"},
		{"IDS_RESTDATA_C2V_SORT_IMAGE", "C2V_Sort.png"},
		{"IDS_RESTDATA_FIN_REST_IMAGE", "Finish_Restructure.png"},
		{"IDS_RESTDATA_FIN_SYNTAX_IMAGE", "Finish_Syntax.png"},
		{"IDS_RESTDATA_V2C_ONETRANS_IMAGE", "OneTransposed.png"},
		{"IDS_RESTDATA_V2C_MULTITRANS_IMAGE", "MultiTransposed.png"},
		{"IDS_RESTDATA_V2C_INDEX_NONE_IMAGE", "V2C_Index_None.png"},
		{"IDS_RESTDATA_V2C_INDEX_ONE_IMAGE", "V2C_Index_One.png"},
		{"IDS_RESTDATA_V2C_INDEX_MULTI_IMAGE", "V2C_Index_Multi.png"},
		
		{"IDS_REST_CASE_COUNT_TITLE", "Variable de recuento de casos"},
		{"IDS_REST_COUNT_CASE_CHECK", "Contar el número de casos nuevos creados por el caso de los datos actuales"},
		{"IDK_REST_COUNT_CASE_CHECK_KEY", 67},
		{"IDS_REST_C2V_COUNT_CASE_CHECK", "Contar el número de casos de los datos actuales utilizados para crear un caso nuevo"},
		{"IDK_REST_C2V_COUNT_CASE_CHECK_KEY", 67},
		{"IDS_REST_NAME_LABEL", "Nombre:"},
		{"IDK_REST_NAME_LABEL_KEY", 65},
		{"IDS_REST_LABEL", "Etiqueta:"},
		{"IDK_REST_LABEL_KEY", 76},
		
		{"ERR_TEXTFIELD_EMPTY_WARNING", "Se debe introducir un nombre de variable."},
		{"ERR_TEXTFIELD_EMPTY_WARNING2", "El nombre de variable introducido está vacío."},
		{"ERR_REST_MAX_WARNING", "Escriba un número válido comprendido entre 2 y %d."},
		{"IDS_REST_CANCEL", "Cancelar"},
		{"IDS_REST_CONTINUE", "Continuar"},
		{"ERR_REST_FINISH_WARNING", "Los conjuntos procedentes de los datos originales aún "+
				"estarán en uso en los datos reestructurados. Abra el cuadro de diálogo "+
				"Utilizar conjuntos para ajustar los conjuntos en uso."},
		{"ERR_CANNOT_USE_SRCVAR_WARNING", "No se puede utilizar un nombre de variable de origen en el destino."},
		
		{"IDS_DEFINE_DATES_TITLE", "Definir fechas"},
		
		{"IDS_CASES_ARE", "Los casos son:"},
		{"IDK_CASES_ARE_KEY", 67},
		{"IDS_FIRST_CASE_IS", "El primer caso es:"},
		{"IDK_FIRST_CASE_IS_KEY", 70},
		{"IDS_HIGH_PERIOD_LABEL", "Periodicidad a nivel superior"},
		{"IDS_CURRENT_DATES_LABEL", "Fechas actuales:"},
		{"IDS_YEARS", "Años"},
		{"IDS_YEARS_QUARTERS", "Años, trimestres"},
		{"IDS_YEARS_MONTH", "Años, meses"},
		{"IDS_YEARS_QUARTERS_MONTHS", "Años, trimestres, meses"},
		{"IDS_DAYS", "Días"},
		{"IDS_WEEKS_DAYS", "Semanas, días"},
		{"IDS_WEEKS_WORKDAYS_5", "Semanas, días laborales(5)"},
		{"IDS_WEEKS_WORKDAYS_6", "Semanas, días laborales(6)"},
		{"IDS_HOURS", "Horas"},
		{"IDS_DAYS_HOURS", "Días, horas"},
		{"IDS_DAYS_WORKHOURS_8", "Días, horas laborales(8)"},
		{"IDS_WEEK_DAYS_HOURS", "Semanas, días, horas"},
		{"IDS_WEEK_WORKDAYS_HOURS", "Semanas, días laborales, horas"},
		{"IDS_MINUTES", "Minutos"},
		{"IDS_HOURS_MINUTES", "Horas, minutos"},
		{"IDS_DAYS_HOURS_MINUTES", "Días, horas, minutos"},
		{"IDS_SECONDS", "Segundos"},
		{"IDS_MINUTES_SECONDS", "Minutos, segundos"},
		{"IDS_HOURS_MINUTES_SECONDS", "Horas, minutos, segundos"},
		{"IDS_NOT_DATED", "Sin fecha"},
		{"IDS_CUSTOM", "Personalizado"},
		{"IDS_YEAR_LABEL", "Año:"},
		{"IDS_QUARTER_LABEL", "Trimestre:"},
		{"IDS_MONTH_LABEL", "Mes:"},
		{"IDS_WEEK_LABEL", "Semana:"},
		{"IDS_DAY_LABEL", "Día:"},
		{"IDS_HOUR_LABEL", "Hora:"},
		{"IDS_MINUTE_LABEL", "Minuto:"},
		{"IDS_SECOND_LABEL", "Segundo:"},
		{"IDS_OBSERVATION_LABEL", "Observación:"},
		{"IDS_CYCLE_LABEL", "Ciclo:"},
		{"IDS_NONE_LABEL", "Ninguno"},
		{"IDS_YEAR", "Año"},
		{"IDS_QUARTER", "Trimestre"},
		{"IDS_MONTH", "Mes"},
		{"IDS_WEEK", "Semana"},
		{"IDS_DAY", "Día"},
		{"IDS_HOUR", "Hora"},
		{"IDS_MINUTE", "Minuto"},
		{"IDS_SECOND", "Segundo"},
		
		{"ERR_INVALID_FIRST_CASE", "El valor de inicio de {0} no es válido."},
		{"ERR_MONTH_QUARTER_MSG", "La fecha inicial de Mes no es coherente con la fecha "
				+"inicial de Trimestre."},
		
		{"IDS_NEW_CUST_ATTRIB_TITLE", "Nuevo atributo personalizado"},
		{"IDS_NEW_CUST_ATTRIB_SELECT_LABEL", "Seleccionar variables del nuevo atributo personalizado."},
		{"IDS_NEW_CUST_ATTRIB_VARLIST_LABEL", "Variables:"},
		{"IDK_NEW_CUST_ATTRIB_VARLIST_LABEL_KEY", 86},
		{"IDS_NEW_CUST_ATTRIB_TARGETLIST_LABEL", "Variables seleccionadas:"},
		{"IDK_NEW_CUST_ATTRIB_TARGETLIST_LABEL_KEY", 83},
		{"IDS_NEW_CUST_ATTRIB_NAME", "Nombre:"},
		{"IDK_NEW_CUST_ATTRIB_NAME_KEY", 78},
		{"IDS_NEW_CUST_ATTRIB_VALUE", "Valor de atributo:"},
		{"IDK_NEW_CUST_ATTRIB_VALUE_KEY", 65},
		{"IDS_NEW_CUST_ATTRIB_DISPLAY_CHECK", "Mostrar atributo en Editor de datos"},
		{"IDK_NEW_CUST_ATTRIB_DISPLAY_CHECK_KEY", 68},
		{"IDS_NEW_CUST_ATTRIB_DISPLAY", "Mostrar lista definida de atributos >>"},
		{"IDK_NEW_CUST_ATTRIB_DISPLAY_KEY", 76},
		{"IDS_NEW_CUST_ATTRIB_HIDE", "<< Ocultar lista de atributos"},
		{"IDK_NEW_CUST_ATTRIB_HIDE_KEY", 72},
		{"ERR_NEW_CUST_ATTRIB_ILLEGAL_CHARACTER", "El nombre del atributo contiene un carácter no válido."},
		{"ERR_NEW_CUST_ATTRIB_INVALID_VARNAME", "El nombre de un atributo personalizado "
				+"debe seguir las reglas de variables de nomenclatura. Consulte la documentación"
				+" sobre variables de nomenclatura y seleccione un nombre distinto para el"
				+" nuevo atributo personalizado."},
		{"ERR_NEW_CUST_ATTRIB_SYSTEM_VARNAME", "El carácter $ se ha reservado para atributos definidos. "
				+ "Seleccione un nombre diferente que no empiece por el carácter $."},
		{"ERR_NEW_CUST_ATTRIB_SAME_VARNAME", "El nombre {0} ya está siendo "
				+"utilizado por otro atributo personalizado de la variable. "
				+"Elija otro nombre para el nuevo atributo personalizado."},
		
		
		{"IDS_CD_SELECT_A_DATASET_LABEL", "(Este asistente no está listo para presentación)"
				+"   Seleccione un conjunto de datos o un archivo de datos para comparar con el"
				+" conjunto de datos activo actual"},
		{"IDS_CD_OPEN_DATASETS_RADIO", "Abrir conjuntos de datos"},
		{"IDS_CD_EXTERNAL_DATAFILE_RADIO", "Archivo de datos externo"},
		{"IDS_CD_BROWSE_BUTTON", "Examinar"},
		{"IDS_REPS_CRED_DIALOG_TITLE", "Seleccionar credencial de repositorio"},
		{"IDS_REPS_CRED_DIALOG_TABLE_LABEL", "Seleccionar credencial de repositorio:"},
		{"IDK_REPS_CRED_DIALOG_TABLE_LABEL_KEY", 83},
		{"IDS_REPS_CRED_DIALOG_FILTER_TEXT", "Filtro"},
		{"IDS_REPS_CRED_DIALOG_FILTER_LABEL", "Credencial:"},
		{"IDK_REPS_CRED_DIALOG_FILTER_LABEL_KEY", 82},
		
    };

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	protected Object[][] getContents() {
		// Returns the shared static array itself, not a copy. ListResourceBundle reads it once,
		// when the first lookup builds the internal map, and puts each pair into the map in order.
		// A key that appears twice therefore keeps the later value, and a null key or value causes
		// a NullPointerException at that moment. Worked example: MessageFormat.format on
		// IDS_SELECT_CASES_EXACT_FORMAT with 5 and 100 gives "5 de los primeros 100 casos".
		// String.format on IDS_AD_MATCHING_NAMES_LABEL with 3 and 2 gives "3 nombres ... Primeros
		// 2 nombres coincidentes:". Passing a plain entry through MessageFormat removes single
		// quotes such as those around 'Total'.
		return contents;
	}
	
}
