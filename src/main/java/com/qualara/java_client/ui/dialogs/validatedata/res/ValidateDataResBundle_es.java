/*
 * Supplies the Spanish texts for the Validate Data and Identify Unusual Cases dialogs as a Java
 * resource bundle. One static table pairs each lookup key with a label, a message, a combo box
 * list or an integer. The ListResourceBundle machinery calls getContents to fetch that table and
 * builds its key map from it, so getString, getStringArray and getObject on an instance of this
 * class all answer from the same rows. Two static helpers return a classpath folder for images and
 * the dotted base name of the bundle family. With that base name a caller can ask
 * ResourceBundle.getBundle for the family and let the locale select this class.
 */
package com.qualara.java_client.ui.dialogs.validatedata.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class when the base name from getDefaultResourceBundleName
 * is paired with a Spanish locale, because the class name is that base name plus the _es suffix.
 * It creates the instance through the implicit public no-argument constructor, so declaring only
 * constructors that take parameters would stop the bundle from loading. A key missing from this
 * table is looked up in whatever parent bundle getBundle links in for the same base name. A key
 * found in neither throws MissingResourceException at the call site.
 */
public class ValidateDataResBundle_es extends ListResourceBundle
{
	/**
	 * Each row is a key followed by its value. ListResourceBundle copies the rows into a hash map
	 * the first time a lookup or key listing needs them, and throws NullPointerException then if
	 * any key or value is null. The getter must match the value. ERR_ keys and the other IDS_ keys
	 * hold text for getString. The two combo values entries hold String arrays for getStringArray.
	 * Each IDK_ key holds an int literal boxed to Integer, which getString rejects with
	 * ClassCastException, so read it through getObject. When a key repeats, as the date type name
	 * does, the later row replaces the earlier one.
	 */
	private static final Object[][] contents =
	{
		{
			"IDS_FORMAT_DATE_STRING1",
			"dd-mmm-aaaa"
		},
		{
			"IDS_FORMAT_DATE_STRING2",
			"dd-mmm-aa"
		},
		{
			"IDS_FORMAT_DATE_STRING3",
			"mm/dd/aaaa"
		},
		{
			"IDS_FORMAT_DATE_STRING4",
			"mm/dd/aa"
		},
		{
			"IDS_FORMAT_DATE_STRING5",
			"dd.mm.aaaa"
		},
		{
			"IDS_FORMAT_DATE_STRING6",
			"dd.mm.aa"
		},
		{
			"IDS_FORMAT_DATE_STRING7",
			"aaaa/mm/dd"
		},
		{
			"IDS_FORMAT_DATE_STRING8",
			"aa/mm/dd"
		},
		{
			"IDS_FORMAT_DATE_STRING9",
			"aaddd"
		},
		{
			"IDS_FORMAT_DATE_STRING10",
			"aaaaddd"
		},
		{
			"IDS_FORMAT_DATE_STRING11",
			"t T aaaa"
		},
		{
			"IDS_FORMAT_DATE_STRING12",
			"t T aa"
		},
		{
			"IDS_FORMAT_DATE_STRING13",
			"mmm aaaa"
		},
		{
			"IDS_FORMAT_DATE_STRING14",
			"mmm aa"
		},
		{
			"IDS_FORMAT_DATE_STRING15",
			"ss SS aaaa"
		},
		{
			"IDS_FORMAT_DATE_STRING16",
			"ss SS aa"
		},
		{
			"IDS_FORMAT_DATE_STRING17",
			"dd-mmm-aaaa hh:mm"
		},
		{
			"IDS_FORMAT_DATE_STRING18",
			"dd-mmm-aaaa hh:mm:ss"
		},
		{
			"IDS_FORMAT_DATE_STRING19",
			"dd-mmm-aaaa hh:mm:ss.ss"
		},
		{
			"IDS_FORMAT_DATE_STRING20",
			"aaaa-mm-dd hh:mm"
		},
		{
			"IDS_FORMAT_DATE_STRING21",
			"aaaa-mm-dd hh:mm:ss"
		},
		{
			"IDS_FORMAT_DATE_STRING22",
			"aaaa-mm-dd hh:mm:ss.ss"
		},
		{
			"IDS_FORMAT_DATE_STRING23",
			"mm:ss"
		},
		{
			"IDS_FORMAT_DATE_STRING24",
			"mm:ss.ss"
		},
		{
			"IDS_FORMAT_DATE_STRING25",
			"hh:mm"
		},
		{
			"IDS_FORMAT_DATE_STRING26",
			"hh:mm:ss"
		},
		{
			"IDS_FORMAT_DATE_STRING27",
			"hh:mm:ss.ss"
		},
		{
			"IDS_FORMAT_DATE_STRING28",
			"ddd hh:mm"
		},
		{
			"IDS_FORMAT_DATE_STRING29",
			"ddd hh:mm:ss"
		},
		{
			"IDS_FORMAT_DATE_STRING30",
			"ddd hh:mm:ss.ss"
		},
		{
			"IDS_FORMAT_DATE_STRING31",
			"Lunes, Martes,..."
		},
		{
			"IDS_FORMAT_DATE_STRING32",
			"Lun, Mar, Mié,..."
		},
		{
			"IDS_FORMAT_DATE_STRING33",
			"Enero, Febrero,..."
		},
		{
			"IDS_FORMAT_DATE_STRING34",
			"Ene, Feb, Mar,..."
		},
		/****  GENERAL Validate Data ****/

		/*
		  * Caption of the dialog.
		 */
		{
			"IDS_VLD_CAPTION",
			"Validar datos"
		},
		/*
		 * Caption of the variables tab
		 */
		{
			"IDS_VLD_VARIABLES_CAPTION",
			"Variables"
		},
		/*
		 * Labels of three variable windows (source variables, analysis variables, and case ID variables)
		 */
		{
			"IDS_VLD_VD_VARIABLES_COLON",
			"Variables:"
		},
		{
			"IDK_VLD_VD_VARIABLES_COLON_KEY",
			86
		},
		{
			"IDS_VLD_VD_ANALYSIS_VARIABLES_COLON",
			"Variables de análisis:"
		},
		{
			"IDK_VLD_VD_ANALYSIS_VARIABLES_COLON_KEY",
			65
		},
		{
			"IDS_VLD_VD_CASE_ID_VAR_COLON",
			"Variables de identificador de caso:"
		},
		{
			"IDK_VLD_VD_CASE_ID_VAR_COLON_KEY",
			67
		},
		/*
		 * Validation Error
		 */
		/*
		 * message displayed when validation fails
		 */
		{
			"ERR_VLD_VD_MIN_SPEC_ALERT",
			"Seleccione una o más variables de análisis,  variables de ID de caso o reglas para aplicar a los datos."
		},
		/*
		 * Caption of the Basic Check tab
		 */
		{
			"IDS_VLD_BC_CAPTION",
			"Comprobaciones básicas"
		},
		/*
		 *  Caption of the analysis variable area.
		 */
		{
			"IDS_VLD_BC_ANALYSIS_VARS_CAPTION",
			"Variables de análisis"
		},
		/*
		 *  Name of some check boxes, labels, and buttons
		 */
		{
			"IDS_VLD_BC_FLAG_VAR_CHECK",
			"Variables de marca que no superan alguna de las comprobaciones siguientes"
		},
		{
			"IDK_VLD_BC_FLAG_VAR_CHECK_KEY",
			70
		},
		{
			"IDS_VLD_BC_MAX_MIS_VAL_COLON",
			"Porcentaje máximo de valores perdidos:"
		},
		{
			"IDK_VLD_BC_MAX_MIS_VAL_COLON_KEY",
			77
		},
		{
			"IDS_VLD_BC_ALL_VARS",
			"(Se aplica a todas las variables)"
		},
		{
			"IDS_VLD_BC_MAX_CASES_SINGLE_CAT_COLON",
			"Porcentaje máximo de casos en una sola categoría:"
		},
		{
			"IDK_VLD_BC_MAX_CASES_SINGLE_CAT_COLON_KEY",
			67
		},
		{
			"IDS_VLD_BC_CAT_VARS_ONLY",
			"(Se aplica solo a variables categóricas)"
		},
		{
			"IDS_VLD_BC_MAX_CAT_COUNTONE_COLON",
			"Porcentaje máximo de categorías con un recuento de 1:"
		},
		{
			"IDK_VLD_BC_MAX_CAT_COUNTONE_COLON_KEY",
			84
		},
		{
			"IDS_VLD_BC_CAT_VARS_ONLY2",
			"(Se aplica solo a variables categóricas)"
		},
		{
			"IDS_VLD_BC_MIN_COEF_VAR_COLON",
			"Coeficiente mínimo de variación:"
		},
		{
			"IDK_VLD_BC_MIN_COEF_VAR_COLON_KEY",
			86
		},
		{
			"IDS_VLD_BC_SACALE_VARS_ONLY",
			"(Se aplica solo a variables de escala)"
		},
		{
			"IDS_VLD_BC_MIN_STD_DEV_COLON",
			"Desviación estándar mínima:"
		},
		{
			"IDK_VLD_BC_MIN_STD_DEV_COLON_KEY",
			83
		},
		{
			"IDS_VLD_BC_SACALE_VARS_ONLY2",
			"(Se aplica solo a variables de escala)"
		},
		{
			"IDS_VLD_BC_CASE_ID_CAPTION",
			"Identificadores de caso"
		},
		{
			"IDS_VLD_BC_FLAG_INCOMLETE_CHECK",
			"Marcar ID incompletos"
		},
		{
			"IDK_VLD_BC_FLAG_INCOMLETE_CHECK_KEY",
			73
		},
		{
			"IDS_VLD_BC_FLAG_EMPTY_CHECK",
			"Marcar casos vacíos"
		},
		{
			"IDK_VLD_BC_FLAG_EMPTY_CHECK_KEY",
			69
		},
		{
			"IDS_VLD_BC_FLAG_DUPLICATE_CHECK",
			"Marcar ID duplicados"
		},
		{
			"IDK_VLD_BC_FLAG_DUPLICATE_CHECK_KEY",
			68
		},
		{
			"IDS_VLD_BC_DEFINE_CASES_COLON",
			"Definir casos por:"
		},
		{
			"IDK_VLD_BC_DEFINE_CASES_COLON_KEY",
			66
		},
		{
			"ERR_VLD_BC_EMPTY_CASE",
			"Un caso se considera vacío si todas las variables relevantes están perdidas o en blanco."
		},
		{
			"ERR_VLD_BC_ENTER_VALUE",
			"Especifique un valor."
		},
		{
			"ERR_VLD_BC_ENTER_WITHIN_100_VALUE",
			"Especifique un valor positivo que no excede 100."
		},
		/*
		 *  Values of some combo boxes
		 */
		{
			"IDS_VLD_SVR_DEFINE_CASES_COMBO_VALUES",

			new String[]
			{
				"Todas las variables en el conjunto de datos excepto las variables de ID",
				"Todas las variables de análisis"
			}
		},
		/*
		 * Caption of the Single Variable Rules tab
		 */
		{
			"IDS_VLD_SVR_CAPTION",
			"Reglas de variable única"
		},
		/*
		 *  Static texts
		 */
		{
			"IDS_VLD_SVR_APPLY_RULES",
			"Para aplicar reglas a una variable, seleccione la variable y, después, compruebe una o varias reglas."
		},
		{
			"IDS_VLD_SVR_SHOWS",
			"La lista Variables de análisis muestra las distribuciones de valores que no faltan basándose en una exploración de los datos. La lista Reglas muestra todas las reglas que se pueden aplicar a variables seleccionadas."
		},
		{
			"IDS_VLD_SVR_ANALYSIS_VARS_COLON",
			"Variables de análisis:"
		},
		{
			"IDK_VLD_SVR_ANALYSIS_VARS_COLON_KEY",
			65
		},
		/*
		 * Column names
		 */
		{
			"IDS_VLD_SVR_HEADER_VARIABLE",
			"Variable"
		},
		{
			"IDS_VLD_SVR_HEADER_DISTRIBUTION",
			"Distribución"
		},
		{
			"IDS_VLD_SVR_HEADER_MINIMUM",
			"Mínimo"
		},
		{
			"IDS_VLD_SVR_HEADER_MAXIMUM",
			"Máximo"
		},
		/*
		 * Rule name and column names
		 */
		// Caption of the Rules pane
		{
			"IDS_VLD_SVR_HEADER_RULES",
			"Reglas"
		},
		{
			"IDS_VLD_SVR_RULES_COLON",
			"Reglas:"
		},
		{
			"IDK_VLD_SVR_RULES_COLON_KEY",
			85
		},
		// Columns Apply and Names
		{
			"IDS_VLD_SVR_HEADER_APPLY",
			"Aplicar"
		},
		{
			"IDS_VLD_SVR_HEADER_NAME",
			"Nombre"
		},
		/*
		 *  Names of some check boxes, labels, and buttons
		 */
		// Display
		{
			"IDS_VLD_SVR_DISPLAY_COLON",
			"Pantalla:"
		},
		{
			"IDK_VLD_SVR_DISPLAY_COLON_KEY",
			68
		},
		{
			"IDS_VLD_SVR_CASES_SCANNED",
			"Casos explorados: n"
		},
		{
			"IDS_VLD_SVR_DEFINE_RULES_3DOT",
			"Definir reglas..."
		},
		{
			"IDK_VLD_SVR_DEFINE_RULES_3DOT_KEY",
			70
		},
		{
			"IDS_VLD_SVR_VAR_DISTRIBUTIONS",
			"Distribuciones de variables"
		},
		// Rescanning
		{
			"IDS_VLD_SVR_LIMIT_NUMBER",
			"Limitar número de casos explorados"
		},
		{
			"IDK_VLD_SVR_LIMIT_NUMBER_KEY",
			76
		},
		{
			"IDS_VLD_SVR_CASES_COLON",
			"Casos:"
		},
		{
			"IDK_VLD_SVR_CASES_COLON_KEY",
			67
		},
		{
			"IDS_VLD_SVR_RESCAN",
			"Volver a explorar"
		},
		{
			"IDK_VLD_SVR_RESCAN_KEY",
			83
		},
		{
			"IDS_VLD_SVR_LIMIT_SCANNED",
			"Limitar el número de casos explorados no afecta a cuántos casos se validan."
		},
		// Syntax comments
		{
			"IDS_VLD_SVR_DELETE_EXISTING_LINKS",
			"Suprimir enlaces existente entre variables y reglas"
		},
		{
			"IDS_VLD_SVR_REDEFINE_LINKS_COMMENT",
			"(Re)definir enlaces entre variables y reglas"
		},
		{
			"IDS_VLD_SVR_DELETE_SINGLE_VAR_RULES_COMMENT",
			"Suprimir reglas de validación de variable única existentes"
		},
		{
			"IDS_VLD_SVR_REDIFINE_SINGLE_RULES_COMMENT",
			"(Re)definir reglas de validación de variable única"
		},
		// Messages
		{
			"ERR_VLD_SVR_ENTER_POSITIVE",
			"Especificar un número positivo de casos"
		},
		/*
		 * Arrays for combo box items of the Single Variable Rules tab
		 * DO NOT CHANGE the order of these items!!!
		 */
		// Comboboxes variables display  modes
		{
			"IDS_VLD_SVR_DISPLAY_COMBO_VALUES",

			new String[]
			{
				"Todas las variables",
				"Variables numéricas",
				"Variables de cadena",
				"Variables de fecha"
			}
		},
		/*
		 * String displayed in the rule table when multiple variables with different types are selected
		 */
		{
			"IDS_VLD_SVR_NO_RULES_SHOWN",
			"No se muestran reglas porque las variables seleccionadas tienen tipos de datos distintos"
		},
		/*
		 * Message displayed when a specified number of cases exceeds the limit
		 */
		{
			"ERR_VLD_SVR_ENTER_VALID_CASES_RANGE",
			"El número de casos especificado era mayor que el máximo permitido. En su lugar se utilizará el valor máximo (9223372036854775807)."
		},
		/*
		 * Note about unlabeled values for long string variables
		 */
		{
			"IDS_VLD_UNLABELED_VALUE_DESC",
			"Puesto que las variables de cadena largas no tienen etiquetas de valores, siempre deberá seleccionar esta opción para variables de este tipo."
		},
		{
			"IDS_VLD_CVR_CAPTION",
			"Reglas inter variables"
		},
		{
			"IDS_VLD_CVR_RULES_COLON",
			"Reglas:"
		},
		{
			"IDK_VLD_CVR_RULES_COLON_KEY",
			85
		},
		{
			"IDS_VLD_CVR_HEADER_APPLY",
			"Aplicar"
		},
		{
			"IDS_VLD_CVR_HEADER_NAME",
			"Nombre"
		},
		{
			"IDS_VLD_CVR_HEADER_EXPRESSION",
			"Expresión"
		},
		{
			"IDS_VLD_CVR_PRESS_DEFINE",
			"Haga clic en el botón Definir reglas para definir reglas inter variables."
		},
		{
			"IDS_VLD_CVR_DEFINE_RULES_3DOT",
			"Definir reglas..."
		},
		{
			"IDK_VLD_CVR_DEFINE_RULES_3DOT_KEY",
			68
		},
		{
			"IDS_VLD_CVR_EXISTING_CROSS_RULES_COMMENT",
			"Suprimir reglas de validación inter-variables existentes"
		},
		{
			"IDS_VLD_CVR_REDEFINE_CROSS_RULES_COMMENT",
			"(Re)definir reglas de validación inter-variables"
		},
		{
			"IDS_VLD_OUT_CAPTION",
			"Resultado"
		},
		{
			"IDS_VLD_OUT_REPORT_CAPTION",
			"Informe para cada caso"
		},
		{
			"IDS_VLD_OUT_LISTALL_CHECK",
			"Listar violaciones de la regla de validación por caso"
		},
		{
			"IDK_VLD_OUT_LISTALL_CHECK_KEY",
			76
		},
		{
			"IDS_VLD_OUT_MIN_VIOL_COLON",
			"Número mínimo de violaciones para un caso que se va a incluir:"
		},
		{
			"IDK_VLD_OUT_MIN_VIOL_COLON_KEY",
			77
		},
		{
			"IDS_VLD_OUT_MAXCASES_COLON",
			"Número máximo de casos en el informe:"
		},
		{
			"IDK_VLD_OUT_MAXCASES_COLON_KEY",
			88
		},
		{
			"IDS_VLD_OUT_SINGLE_VALIDATION_CAPTION",
			"Reglas de validación de variable única"
		},
		{
			"IDS_VLD_OUT_SUM_VIOL_VAR_CHECK",
			"Resumir violaciones por variable de análisis"
		},
		{
			"IDK_VLD_OUT_SUM_VIOL_VAR_CHECK_KEY",
			65
		},
		{
			"IDS_VLD_OUT_SUM_VIOL_RULE_CHECK",
			"Resumir violaciones por regla"
		},
		{
			"IDK_VLD_OUT_SUM_VIOL_RULE_CHECK_KEY",
			82
		},
		{
			"IDS_VLD_OUT_DISPLAY_CHECK",
			"Mostrar estadísticas descriptivas para variables de análisis"
		},
		{
			"IDK_VLD_OUT_DISPLAY_CHECK_KEY",
			68
		},
		{
			"IDS_VLD_OUT_MOVE_CHECK",
			"Mover casos con violaciones de regla de validación hasta la parte superior del conjunto de datos activo"
		},
		{
			"IDK_VLD_OUT_MOVE_CHECK_KEY",
			86
		},
		{
			"IDS_VLD_MARK_RULE_OUT_COMMENT",
			"Marcar variables de resultado de regla como tales en el diccionario de datos de SPSS Statistics"
		},
		{
			"IDS_VLD_LABEL_INVALID",
			"No válido"
		},
		{
			"IDS_VLD_LABEL_VALID",
			"Válido"
		},
		{
			"IDS_VLD_VALDATA_SYN_COMMENT",
			"Validar datos"
		},
		{
			"IDS_VLD_SUMCAT_COMMENT",
			"Resúmenes de variables de análisis categóricas"
		},
		{
			"IDS_VLD_SUMSCALE_COMMENT",
			"Resúmenes de variables de análisis de escala"
		},
		{
			"ERR_VLD_OUT_ENTER_POSITIVE_INT",
			"Introduzca un número entero positivo."
		},
		{
			"ERR_VLD_OUT_ENTER_WITHIN_1000_VALUE",
			"Entre un entero positivo que no exceda 1000."
		},
		{
			"IDS_VLD_SAVE_CAPTION",
			"Guardar"
		},
		{
			"IDS_VLD_SAVE_VARS_COLON",
			"Variables de resumen:"
		},
		{
			"IDK_VLD_SAVE_VARS_COLON_KEY",
			83
		},
		{
			"IDS_VLD_SAVE_HEADER_DESC",
			"Descripción"
		},
		{
			"IDS_VLD_SAVE_HEADER_SAVE",
			"Guardar"
		},
		{
			"IDS_VLD_SAVE_HEADER_NAME",
			"Nombre"
		},
		{
			"IDS_VLD_SAVE_REPLACE",
			"Sustituir variables de resumen existentes"
		},
		{
			"IDK_VLD_SAVE_REPLACE_KEY",
			69
		},
		{
			"IDS_VLD_SAVE_INDICATOR",
			"Guardar variables indicadoras que registran todas las violaciones de regla de validación"
		},
		{
			"IDK_VLD_SAVE_INDICATOR_KEY",
			73
		},
		{
			"IDS_VLD_SAVE_VARS_TELL",
			"Las variables le indican si una combinación de valores o un valor de datos concreto particular ha violado una regla de validación."
		},
		{
			"IDS_VLD_SAVE_FACILITATE",
			"Las variables pueden facilitar el borrado y la investigación de sus datos. En función del número de reglas que se aplican, sin embargo, esta opción puede añadir muchas variables al conjunto de datos activo."
		},
		{
			"IDS_VLD_SAVE_NUMBER_VARS",
			"El número total de variables que se guardará: "
		},
		{
			"IDS_VLD_SAVE_EMPTYCASE_DESC",
			"Indicador de caso vacío"
		},
		{
			"IDS_VLD_SAVE_EMPTYCASE_NAME",
			"EmptyCase"
		},
		{
			"IDS_VLD_SAVE_DUP_ID_DESC",
			"Grupo de ID duplicado"
		},
		{
			"IDS_VLD_SAVE_DUP_ID_NAME",
			"DuplicateIDGroup"
		},
		{
			"IDS_VLD_SAVE_INCOMPL_ID_DESC",
			"Indicador de ID incompleto"
		},
		{
			"IDS_VLD_SAVE_INCOMPL_ID_NAME",
			"IncompleteID"
		},
		{
			"IDS_VLD_SAVE_VIOLATIONS_DESC",
			"Violaciones de regla de validación (recuento total)"
		},
		{
			"IDS_VLD_SAVE_VIOLATIONS_NAME",
			"ValidationRuleViolations"
		},
		/*
		 * Error messages shown if Replace existing summary variables is checked
		 */
		{
			"ERR_VLD_SAVE_REPLACE_VARS",
			"¿Sustituir variables de resumen existentes?"
		},
		/****  Validate Data define SINGLE VARIABLE rule dialog ****/
		{
			"IDS_VLD_SVAR_RULE_TITLE",
			"Validar datos: Definir reglas de validación"
		},
		{
			"IDS_VLD_SVAR_SINGLE_RUES_TAB_CAPTION",
			"Reglas de variable única"
		},
		/****  Validate Data define CROSS VARIABLE rule dialog ****/
		{
			"IDS_VLD_CVAR_RULE_TITLE",
			"Validar datos: Definir reglas de validación"
		},
		{
			"IDS_VLD_CVAR_SINGLE_RUES_TAB_CAPTION",
			"Reglas inter variables"
		},
		{
			"IDS_LOAD_PREDEF_VALID_RULES_TITLE",
			"Cargas reglas de validación predefinidas"
		},
		{
			"IDK_LOAD_PREDEF_VALID_RULES_TITLE_KEY",
			76
		},
		{
			"IDS_PREDEF_RULES_EXIST_MESG_TEXT",
			"Las reglas de validación se cargarán desde el directorio de instalación de SPSS Statistics.\n\nArchivo:  %s\n\nPuede aplicar las reglas a los datos utilizando el diálogo Validar datos o utilizarlas como punto de partida para definir sus propias reglas.\n\nSe sustituirá cualquier regla de validación de variable única existente en el conjunto de datos activo."
		},
		{
			"ERR_PREDEF_RULES_DO_NOT_EXIST_MESG",
			"Las reglas predefinidas no se pueden cargar porque el archivo que contiene reglas predefinidas no existe en el directorio de instalación de SPSS Statistics.\n\nArchivo:  %s"
		},
		//----------------------------------------------------------------------------
		// Define Rules Dialog
		//----------------------------------------------------------------------------
		// Title of the dialog
		{
			"IDS_DEFINE_RULES_TITLE",
			"Definir reglas de validación"
		},
		{
			"IDS_DEFINE_RULES_COPY_OF_PART1",
			"Copiar"
		},
		{
			"IDS_DEFINE_RULES_COPY_OF_PART2",
			" de "
		},
		// Rules Table
		{
			"IDS_RULES_TABLE_TITLE",
			"Reglas:"
		},
		{
			"IDK_RULES_TABLE_TITLE_KEY",
			82
		},
		// Rule Definition box
		{
			"IDS_RULE_DEFINITION",
			"Definición de regla"
		},
		{
			"IDS_RULE_NAME",
			"Nombre:"
		},
		{
			"IDK_RULE_NAME_KEY",
			77
		},
		{
			"IDS_RULE_TYPE",
			"Tipo:"
		},
		{
			"IDK_RULE_TYPE_KEY",
			84
		},
		{
			"IDS_RULE_DATE_FORMAT",
			"Formato:"
		},
		{
			"IDK_RULE_DATE_FORMAT_KEY",
			70
		},
		{
			"IDS_RULE_VALID_VALUES",
			"Valores válidos:"
		},
		{
			"IDK_RULE_VALID_VALUES_KEY",
			86
		},
		{
			"IDS_RULE_MINIMUM",
			"Mínimo:"
		},
		{
			"IDK_RULE_MINIMUM_KEY",
			73
		},
		{
			"IDS_RULE_MAXIMUM",
			"Máximo:"
		},
		{
			"IDK_RULE_MAXIMUM_KEY",
			88
		},
		{
			"IDS_RULE_VALID_VALUES_MESSAGE_TEXT",
			"Especifique un valor mínimo, un valor máximo o ambos. Si no se especifica ninguno, todos los valores se consideran dentro del rango."
		},
		{
			"IDS_ALLOW_UNLABELED_VALUES",
			"Permitir valores sin etiquetar dentro del rango"
		},
		{
			"IDK_ALLOW_UNLABELED_VALUES_KEY",
			65
		},
		{
			"IDS_ALLOW_NONINTEGER_VALUES",
			"Permitir valores no enteros dentro del rango"
		},
		{
			"IDK_ALLOW_NONINTEGER_VALUES_KEY",
			71
		},
		{
			"IDS_VALID_VALUES_VALUES",
			"Valores:"
		},
		{
			"IDK_VALID_VALUES_VALUES_KEY",
			76
		},
		{
			"IDS_IGNORE_CASE_CHECKING_VALUES",
			"Ignorar caso al comprobar valores"
		},
		{
			"IDK_IGNORE_CASE_CHECKING_VALUES_KEY",
			73
		},
		// Use user missing values check box
		{
			"IDS_ALLOW_USER_MISSING_VALUES",
			"Permitir valores perdidos de usuario"
		},
		{
			"IDK_ALLOW_USER_MISSING_VALUES_KEY",
			87
		},
		// Use system missing values check box
		{
			"IDS_ALLOW_SYSTEM_MISSING_VALUES",
			"Permitir valores perdidos de sistema"
		},
		{
			"IDK_ALLOW_SYSTEM_MISSING_VALUES_KEY",
			89
		},
		// Use blank values check box
		{
			"IDS_ALLOW_BLANK_VALUES",
			"Permitir valores en blanco"
		},
		{
			"IDK_ALLOW_BLANK_VALUES_KEY",
			66
		},
		// Action buttons
		{
			"IDS_SINGLE_NEW_RULE",
			"Nueva"
		},
		{
			"IDK_SINGLE_NEW_RULE_KEY",
			78
		},
		{
			"IDS_SINGLE_DUPLICATE_RULE",
			"Duplicar"
		},
		{
			"IDK_SINGLE_DUPLICATE_RULE_KEY",
			85
		},
		{
			"IDS_SINGLE_DELETE_RULE",
			"Suprimir"
		},
		{
			"IDK_SINGLE_DELETE_RULE_KEY",
			68
		},
		// Single variable rule caption
		{
			"IDS_SINGLE_VARIABLE_RULES_TAB_TITLE",
			"Reglas de variable única"
		},
		// Single variable default name
		{
			"IDS_SINGLE_VARIABLE_RULE_DEFAULT_NAME",
			"SingleVarRule "
		},
		{
			"IDS_SINGLE_VARIABLE_RULE_NUMERIC_TYPE",
			"Numérico"
		},
		{
			"IDS_SINGLE_VARIABLE_RULE_STRING_TYPE",
			"Cadena"
		},
		{
			"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE",
			"Fecha"
		},
		{
			"IDS_VALID_VALUE_WITHIN_RANGE",
			"Dentro de un rango"
		},
		{
			"IDS_VALID_VALUE_WITHIN_LIST",
			"En una lista"
		},
		{
			"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE",
			"Fecha"
		},
		{
			"IDS_RULE_NAME_COLOUMN",
			"Nombre"
		},
		{
			"IDS_RULE_TYPE_COLOUMN",
			"Tipo"
		},
		// Error Messages
		{
			"ERR_RULE_NAME_ERROR",
			"Especifique un nombre exclusivo para la regla."
		},
		{
			"ERR_RULE_VALUE_ERROR",
			"Los valores deben ser coherentes con el tipo y formato de la regla."
		},
		{
			"ERR_GRID_EMPTY_ERROR",
			"Al menos, un valor debe estar definido en la cuadrícula."
		},
		{
			"ERR_MIN_MAX_ERROR",
			"El valor mínimo no puede exceder el valor máximo."
		},
		{
			"ERR_CLEAR_GRID_MESSAGE",
			"¿Borrar casillas de cuadrícula?"
		},
		{
			"ERR_RULE_IS_LINKED",
			"La regla está enlazada a una o más variables. Todos los enlaces relacionados con la regla se borrarán."
		},
		//----------------------------------------------------------------------------
		// Syntax comments for the defined rules
		//----------------------------------------------------------------------------
		{
			"IDS_DEFRULES_CVR_EXISTING_CROSS_RULES_COMMENT",
			"Suprimir reglas de validación inter-variables existentes"
		},
		{
			"IDS_DEFRULES_CVR_REDEFINE_CROSS_RULES_COMMENT",
			"(Re)definir reglas de validación inter-variables"
		},
		{
			"IDS_DEFRULES_SVR_DELETE_SINGLE_VAR_RULES_COMMENT",
			"Suprimir reglas de validación de variable única existentes"
		},
		{
			"IDS_DEFRULES_SVR_REDIFINE_SINGLE_RULES_COMMENT",
			"(Re)definir reglas de validación de variable única"
		},
		{
			"IDS_DEFRULES_SVR_DELETE_EXISTING_LINKS",
			"Suprimir enlaces existente entre variables y reglas"
		},
		{
			"IDS_DEFRULES_SVR_REDEFINE_LINKS_COMMENT",
			"(Re)definir enlaces entre variables y reglas"
		},
		/*
		 * Cross Variable tab
		 */
		// Action buttons
		{
			"IDS_CROSS_NEW_RULE",
			"Nueva"
		},
		{
			"IDK_CROSS_NEW_RULE_KEY",
			78
		},
		{
			"IDS_CROSS_DUPLICATE_RULE",
			"Duplicar"
		},
		{
			"IDK_CROSS_DUPLICATE_RULE_KEY",
			80
		},
		{
			"IDS_CROSS_DELETE_RULE",
			"Suprimir"
		},
		{
			"IDK_CROSS_DELETE_RULE_KEY",
			68
		},
		// Cross Variable rules caption
		{
			"IDS_CROSS_VARIABLE_RULES_TAB_TITLE",
			"Reglas inter variables"
		},
		{
			"IDS_LOGICAL_EXPRESSION",
			"Expresión lógica (se debe evaluar en 1 para un caso no válido):"
		},
		{
			"IDK_LOGICAL_EXPRESSION_KEY",
			76
		},
		{
			"IDS_SOURCE_VARIABLES",
			"Variables:"
		},
		{
			"IDK_SOURCE_VARIABLES_KEY",
			86
		},
		// Insert buttons
		{
			"IDS_INSERT_BUTTON_VARIABLES",
			"Insertar"
		},
		{
			"IDK_INSERT_BUTTON_VARIABLES_KEY",
			83
		},
		{
			"IDS_INSERT_BUTTON_FUNCTIONS",
			"Insertar"
		},
		{
			"IDK_INSERT_BUTTON_FUNCTIONS_KEY",
			84
		},
		// Frame for functions
		{
			"IDS_FUNCTIONS_AND_SPECIAL_VARIABLES",
			"Funciones y variables especiales"
		},
		{
			"IDS_FUNCTIONS_TITLE",
			"Función:"
		},
		{
			"IDK_FUNCTIONS_TITLE_KEY",
			70
		},
		{
			"IDS_DISPLAY_GROUP",
			"Pantalla:"
		},
		{
			"IDK_DISPLAY_GROUP_KEY",
			89
		},
		// Area to display selected Functions description
		{
			"IDS_DESCRIPTION_TITLE",
			"Descripción:"
		},
		{
			"IDK_DESCRIPTION_TITLE_KEY",
			67
		},
		// Cross Variable default name
		{
			"IDS_CROSS_VARIABLE_RULE_DEFAULT_NAME",
			"CrossVarRule "
		},
		/*
		 ************************************************************************
		 *		Identify Unusual Cases Dialog Resources (BEGIN)
		 ************************************************************************
		 */
		/* The syntax title.
		 */
		{
			"IDS_IDENTIFY_UNUSUAL_CASES_SYNTAX_TITLE",
			"Identificar casos atípicos"
		},
		/* The main dialog title.
		 */
		{
			"IDS_IDENTIFY_UNUSUAL_CASES",
			"Identificar casos atípicos"
		},
		/*  Caption of the variables tab
		 */
		{
			"IDS_IDENTIFY_UNUSUAL_VARIABLES_CAPTION",
			"Variables"
		},
		/*  Caption of the output tab
		 */
		{
			"IDS_IDENTIFY_UNUSUAL_OUTPUT_CAPTION",
			"Resultado"
		},
		/*  Caption of the save tab
		 */
		{
			"IDS_IDENTIFY_UNUSUAL_SAVE_CAPTION",
			"Guardar"
		},
		/*  Caption of the missing values tab
		 */
		{
			"IDS_IDENTIFY_UNUSUAL_MIS_VAL_CAPTION",
			"Valores perdidos"
		},
		/*  Caption of the options tab
		 */
		{
			"IDS_IDENTIFY_UNUSUAL_OPTIONS_CAPTION",
			"Opciones"
		},
		/*  Labels of the list boxes/controls on the variable tab
		 */
		{
			"IDS_ANALYSIS_VARIABLES",
			"Variables de análisis:"
		},
		{
			"IDK_ANALYSIS_VARIABLES_KEY",
			65
		},
		{
			"IDS_VARIABLES",
			"Variables:"
		},
		{
			"IDK_VARIABLES_KEY",
			86
		},
		{
			"IDS_CASE_IDENTIFIER_VARIABLES",
			"Variable de identificación de casos:"
		},
		{
			"IDK_CASE_IDENTIFIER_VARIABLES_KEY",
			67
		},
		/*  Label which describes how to change a measurement level
		 */
		{
			"IDS_MEASUREMENT_LABELS",
			"Para cambiar el nivel de medición de una variable, haga clic con el botón derecho del ratón en la lista de variables."
		},
		/*  Labels of the controls on the output tab
		 */
		{
			"IDS_LIST_UNUSUAL_CHECK",
			"Lista de casos atípicos y razones por las cuales se consideran atípicos"
		},
		{
			"IDK_LIST_UNUSUAL_CHECK_KEY",
			76
		},
		{
			"IDS_SUMMARIES",
			"Resúmenes"
		},
		{
			"IDS_PEER_GROUP_NORMS_CHECK",
			"Normas de grupo de homólogos"
		},
		{
			"IDK_PEER_GROUP_NORMS_CHECK_KEY",
			69
		},
		{
			"IDS_ANOMALY_INDICES_CHECK",
			"Índices de anomalía"
		},
		{
			"IDK_ANOMALY_INDICES_CHECK_KEY",
			65
		},
		{
			"IDS_REASON_OCCURENCE_CHECK",
			"Aparición de motivo por variable de análisis"
		},
		{
			"IDK_REASON_OCCURENCE_CHECK_KEY",
			83
		},
		{
			"IDS_CASE_PROCESSED_CHECK",
			"Caso procesado"
		},
		{
			"IDK_CASE_PROCESSED_CHECK_KEY",
			67
		},
		/*   Labels of the description icons.
		 */
		{
			"IDS_PEER_GROUP_NORMS_LABEL",
			"Los grupos de homólogos son grupos de casos que tienen valores similares  para variables de análisis. Esta opción muestra las distribuciones de las variables de análisis por grupo de homólogos."
		},
		{
			"IDS_ANOMALY_INDICES_LABEL",
			"El índice de anomalía mide lo atípico que es un caso con respecto a su grupo de homólogos. Esta opción muestra la distribución de valores de índice de anomalía entre casos atípicos."
		},
		{
			"IDS_REASON_OCCURENCE_LABEL",
			"Informa de la frecuencia con la que cada variable de análisis era responsable de que se un caso se considerara atípico."
		},
		{
			"IDS_CASE_PROCESSED_LABEL",
			"Resume la distribución de los casos incluidos y excluidos del análisis."
		},
		/*  Error message box text.
		 */
		{
			"ERR_OUTPUT_ERROR",
			"No se ha solicitado ningún resultado. Seleccione uno o más elementos en la pestaña Resultado o Guardar."
		},
		/*  Labels of some checkboxes/buttons/controls on the save tab
		 */
		{
			"IDS_SAVE_VARIABLES",
			"Guardar variables"
		},
		{
			"IDS_ANOMALY_INDEX_CHECK",
			"Índice de anomalía"
		},
		{
			"IDK_ANOMALY_INDEX_CHECK_KEY",
			65
		},
		{
			"IDS_PEER_GROUPS_CHECK",
			"Grupos de homólogos"
		},
		{
			"IDK_PEER_GROUPS_CHECK_KEY",
			69
		},
		{
			"IDS_REASONS_CHECK",
			"Razones"
		},
		{
			"IDK_REASONS_CHECK_KEY",
			83
		},
		{
			"IDS_REPLACE_CHECK",
			"Sustituir variables existentes que tienen el mismo nombre o nombre raíz"
		},
		{
			"IDK_REPLACE_CHECK_KEY",
			67
		},
		/*  Labels of the description icons on the save tab.
		 */
		{
			"IDS_ANOMALY_INDEX_LABEL",
			"Mide lo atípico de cada caso con respecto a su grupo de homólogos."
		},
		{
			"IDS_PEER_GROUPS_LABEL",
			"Se guardan tres variables por grupo de homólogos: ID, recuento de casos y tamaño como porcentaje de casos en el análisis."
		},
		{
			"IDS_REASONS_LABEL",
			"Se guardan cuatro variables por razón: nombre de la variable de razón, valor de la variable de razón, norma del grupo de homólogos y medida del impacto para la variable de razón."
		},
		/*  Labels of some checkboxes/buttons/controls on the export
		 * model file dialog
		 */
		{
			"IDS_EXPORT_MODEL_FILE",
			"Exportar archivo de modelo"
		},
		{
			"IDS_FILE_LABEL",
			"Archivo:"
		},
		{
			"IDK_FILE_LABEL_KEY",
			70
		},
		{
			"IDS_BROWSE_BUTTON",
			"Examinar..."
		},
		{
			"IDK_BROWSE_BUTTON_KEY",
			66
		},
		{
			"IDS_ANOMALY_NAME_LABEL",
			"Nombre:"
		},
		{
			"IDK_ANOMALY_NAME_LABEL_KEY",
			78
		},
		{
			"IDS_PEER_ROOT_NAME_LABEL",
			"Nombre raíz:"
		},
		{
			"IDK_PEER_ROOT_NAME_LABEL_KEY",
			79
		},
		{
			"IDS_REASONS_ROOT_NAME_LABEL",
			"Nombre raíz:"
		},
		{
			"IDK_REASONS_ROOT_NAME_LABEL_KEY",
			84
		},
		/*  Error message box text of the "Save variables" tab.
		 */
		{
			"ERR_UNUSUAL_INVALID_SPSSNAME",
			"Escriba un nombre de variable válido."
		},
		/*  Texts of the model file chooser
		 */
		{
			"IDS_FILE_CHOOSER_TITLE",
			"Especifique un archivo de modelo"
		},
		{
			"IDS_FILE_CHOOSER_FILE_DESC",
			"Lenguaje de marcación extensible (*.xml)"
		},
		{
			"IDS_FILE_CHOOSER_FILE_EXT",
			"xml"
		},
		/*  Label in the Duplicate Variable Names dialog
		 */
		{
			"IDS_UNUSUAL_REPLACE_DUP_VAR_LABEL",
			"Se sustituirán las variables siguientes:"
		},
		{
			"IDS_EXCLUDE_MISSING_VAL",
			"Excluir valores perdidos del análisis"
		},
		{
			"IDK_EXCLUDE_MISSING_VAL_KEY",
			69
		},
		{
			"IDS_EXCLUDE_MISSING_VAL_LABEL",
			"Los valores perdidos del usuario y del sistema se excluyen."
		},
		{
			"IDS_INCLUDE_MISSING_VAL",
			"Incluir valores perdidos en el análisis"
		},
		{
			"IDK_INCLUDE_MISSING_VAL_KEY",
			73
		},
		{
			"IDS_INCLUDE_MISSING_VAL_LABEL",
			"Para variables de escala, los valores perdidos de usuario y sistema se sustituyen con la media global de la variable. Para variables categóricas, los valores perdidos del usuario y del sistema se combinan y se incluyen en el análisis como una categoría."
		},
		{
			"IDS_USE_PROPORTION_CHECK",
			"Utilizar proporción de valores perdidos por caso como variable de análisis"
		},
		{
			"IDK_USE_PROPORTION_CHECK_KEY",
			85
		},
		/*  Labels of some checkboxes/buttons/controls on the options tab
		 */
		{
			"IDS_UNUSUAL_OPTIONS_CRITERIA_CAPTION",
			"Criterios para identificar casos atípicos"
		},
		{
			"IDS_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO",
			"Porcentaje de casos con los valores de índice de anomalía más altos"
		},
		{
			"IDK_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO_KEY",
			69
		},
		{
			"IDS_UNUSUAL_OPTIONS_PERCENT_COLON",
			"Porcentaje:"
		},
		{
			"IDK_UNUSUAL_OPTIONS_PERCENT_COLON_KEY",
			71
		},
		{
			"IDS_UNUSUAL_OPTIONS_FIXED_RADIO",
			"Número fijo de casos con los valores de índice de anomalía más altos"
		},
		{
			"IDK_UNUSUAL_OPTIONS_FIXED_RADIO_KEY",
			70
		},
		{
			"IDS_UNUSUAL_OPTIONS_NUMBER",
			"Número:"
		},
		{
			"IDK_UNUSUAL_OPTIONS_NUMBER_KEY",
			66
		},
		{
			"IDS_UNUSUAL_OPTIONS_IDENTIFY_CHECK",
			"Identificar solo los casos cuyo índice de anomalía cumple o excede un valor mínimo"
		},
		{
			"IDK_UNUSUAL_OPTIONS_IDENTIFY_CHECK_KEY",
			73
		},
		{
			"IDS_UNUSUAL_OPTIONS_CUTOFF_COLON",
			"Corte:"
		},
		{
			"IDK_UNUSUAL_OPTIONS_CUTOFF_COLON_KEY",
			84
		},
		{
			"IDS_UNUSUAL_OPTIONS_MAX_REASONS_COLON",
			"Número máximo de razones:"
		},
		{
			"IDK_UNUSUAL_OPTIONS_MAX_REASONS_COLON_KEY",
			88
		},
		{
			"IDS_UNUSUAL_OPTIONS_SPECIFY_TEXT",
			"Especifique el número de razones notificadas en el resultado y añadidas al conjunto de datos activo, si se han guardado las variables de razón. El valor se ajusta a la baja si excede el número de variables de análisis."
		},
		{
			"IDS_UNUSUAL_OPTIONS_NUMBER_CAPTION",
			"Número de grupos de homólogos"
		},
		{
			"IDS_UNUSUAL_OPTIONS_MIN_COLON",
			"Mínimo:"
		},
		{
			"IDK_UNUSUAL_OPTIONS_MIN_COLON_KEY",
			78
		},
		{
			"IDS_UNUSUAL_OPTIONS_MAX_COLON",
			"Máximo:"
		},
		{
			"IDK_UNUSUAL_OPTIONS_MAX_COLON_KEY",
			77
		},
		/*  Error message box text of the "Options" tab.
		 *  errors for the percentage. values should be positive and
		 * not exceed 100.
		 */
		{
			"ERR_UNUSUAL_OPTIONS_PERCENTAGE_ERROR",
			"Especifique un valor positivo que no excede 100."
		},
		/*  errors for the number of peer groups. values
		 * should be positive integers.
		 */
		{
			"ERR_UNUSUAL_OPTIONS_INTEGER_ERROR",
			"Introduzca un número entero positivo."
		},
		/*  errors for the number of peer groups. values
		 * should follow order.
		 */
		{
			"ERR_UNUSUAL_OPTIONS_MINMAX_ERROR",
			"El valor mínimo no puede exceder el valor máximo."
		},
		/*  errors for the maximum number of reasons. values
		 * should not exceed 100.
		 */
		{
			"ERR_UNUSUAL_OPTIONS_MAX_REASON_ERROR",
			"Especifique un valor que no exceda 100."
		},
		/*  errors for the cutoff. values should be positive.
		 */
		{
			"ERR_UNUSUAL_OPTIONS_CUTOFF_ERROR",
			"Especifique un valor positivo."
		},
		{
			"ERR_UNUSUAL_OPTIONS_REASON_ERROR",
			"Especifique un valor."
		}
	};

	/**
	 * Holds a classpath-relative folder path. Slashes replace the dots between package parts,
	 * there is no leading slash, and the path ends with a slash, so an image file name can be
	 * appended directly. Those rules suit ClassLoader.getResource, which takes names without a
	 * leading slash. Class.getResource would treat the same string as relative to the calling
	 * class's package unless a leading slash were added. Keep the trailing slash when editing the
	 * path, or appended file names run into the last folder name.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/validatedata/res/images/";

	/**
	 * Static, so callers can reach the folder without obtaining a bundle instance through
	 * getBundle. The value does not depend on the locale chosen for the texts: every caller gets
	 * the same folder whichever locale was requested.
	 */
	public static String getImageFolder()
	{
		// Returns the constant unchanged. For example, appending the name logo.png gives the
		// validatedata res package path followed by images/logo.png, which a class loader then
		// resolves against the classpath.
		return IMAGES_DIR;
	}

	/**
	 * Gives the family base name in dotted form, the form ResourceBundle.getBundle expects. For a
	 * Spanish locale, getBundle tries candidate names from most to least specific. For es_ES it
	 * first looks for the base name plus _es_ES, and when that class is absent it finds this class
	 * under the base name plus _es. It then falls back through the default locale's candidates and
	 * finally the bare base name for the parent chain.
	 */
	public static String getDefaultResourceBundleName()
	{
		// The string carries no locale suffix. Appending _es to it gives exactly this class's
		// fully qualified name, and that match is what lets the lookup land here. Renaming the
		// class or moving its package without changing this string, or the reverse, makes
		// getBundle skip this class for Spanish locales.
		return "com.qualara.java_client.ui.dialogs.validatedata.res.ValidateDataResBundle";
	}

	/**
	 * Implements the one abstract method of ListResourceBundle. The superclass calls it lazily,
	 * inside a synchronized load, the first time a key is requested or the key set is listed. It
	 * calls it once per bundle instance and afterwards answers only from the map it built, so the
	 * table is read row by row a single time.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the static array itself. Two messages, the predefined rules notice and the
		// missing predefined rules error, carry a %s slot and \n\n paragraph breaks; a file name
		// must be substituted, for example with String.format, or the literal %s is displayed.
		// Some values keep edge spaces on purpose: the default rule names end with a space, and
		// the copy label part two is a space-padded word. Any text a caller appends or joins
		// around them therefore stays separated, so keep those spaces when editing.
		return contents;
	}

} // End of the class
