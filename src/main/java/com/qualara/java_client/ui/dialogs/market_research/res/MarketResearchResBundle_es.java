/*
 * Supplies the Spanish text for a family of statistics dialogs as a ListResourceBundle:
 * categorical regression, correspondence analysis, optimal scaling, CATPCA, MCA, PROXSCAL and
 * multidimensional unfolding. The data is one table of key and value pairs that the standard
 * ResourceBundle machinery reads through getContents. Two static helpers give callers the image
 * folder and the base bundle name, so they can load bundles and images without hard-coding those
 * strings. The class holds no mutable state of its own; the table is built once, when the class is
 * initialised.
 */
package com.qualara.java_client.ui.dialogs.market_research.res;

import java.util.ListResourceBundle;

/**
 * Spanish member of the bundle family; the _es suffix on the class name is what lets
 * ResourceBundle.getBundle pick it for a Spanish locale. Keys not found here fall back to the
 * parent bundle in the family, so this table may hold fewer keys than the base bundle. Adding a
 * key here alone changes only the Spanish UI; other locales keep showing their own value or the
 * fallback.
 */
public class MarketResearchResBundle_es extends ListResourceBundle {
	/**
	 * Each row is a two-element array holding a String key and its value; ListResourceBundle
	 * throws NullPointerException when it loads a row whose key or value is null. If a key appears
	 * in more than one row, the later row's value is the one lookups return. Values come in three
	 * types. IDS_ and ERR_ keys mostly map to String, which getString returns directly. IDK_ keys
	 * map to Integer, so getString on them throws ClassCastException and callers must use
	 * getObject and cast. A few keys map to String[], which are read with getStringArray. Some
	 * texts contain java.util.Formatter placeholders such as %1$d or %s, and they need
	 * String.format with matching arguments: "Conjunto %1$d de %2$d" with 2 and 5 gives "Conjunto
	 * 2 de 5". Empty strings are real values, not missing ones, so a lookup on them returns ""
	 * rather than falling back to the parent bundle.
	 */
	private static final java.lang.Object[][] contents =
    {
    //--------------------------------------------
    // CATEGORY REGRESSION
    		{ "IDS_OS_OPTIMAL_SCALING_TITLE", "Regresión categórica" },
            { "IDS_OS_SRCLIST_LABEL", "" },
            { "IDK_OS_SRCLIST_LABEL_KEY", 35},
            
            { "IDS_OS_DEPENDENT_VARIABLE_LABEL", "Variable dependiente:" },
            { "IDK_OS_DEPENDENT_VARIABLE_LABEL_KEY", 68},
            
            { "IDS_OS_INDEPENDENT_VARIABLE_LABEL", "Variables independientes:" },
            { "IDK_OS_INDEPENDENT_VARIABLE_LABEL_KEY", 73},
            
            { "IDS_OS_DEPENDENT_DEFINE_SCALE", "Definir escala..." },
            { "IDK_OS_DEPENDENT_DEFINE_SCALE_KEY", 69},
            
            { "IDS_OS_INDEPENDENT_DEFINE_SCALE", "Definir escala..." },
            { "IDK_OS_INDEPENDENT_DEFINE_SCALE_KEY", 70},
            
            { "IDS_OS_DISCRETIZE", "Discretizar..." },
            { "IDK_OS_DISCRETIZE_KEY", 67},
            
            { "IDS_OS_MISSING", "Perdidos..." },
            { "IDK_OS_MISSING_KEY", 77},
            
            { "IDS_OS_SAVE", "Guardar..." },
            { "IDK_OS_SAVE_KEY", 86},
            
            { "ERR_OS_PENDING_ADD_CHANGE_ERR", "La última operación para añadir o cambiar no pudo completarse y se descartará. Pulse en Cancelar para volver al cuadro de diálogo y completar la operación." },
            
    // CATEGORY REGRESSION DEFINESCALE
            
            { "IDS_OS_DEFINE_SCALE_TITLE", "Regresión categórica: Definir escala" },
            
            { "IDS_OS_OPTIMAL_SCALING_LEVEL_PANEL_TITLE", "Nivel de escalamiento óptimo" },
            
            { "IDS_OS_SPLINE_PANEL_TITLE", "Spline" },
            
            { "IDS_OS_SPLINE_ORDINAL", "Spline ordinal" },
            { "IDK_OS_SPLINE_ORDINAL_KEY", 83},
            
            { "IDS_OS_SPLINE_NOMINAL", "Spline nominal" },
            { "IDK_OS_SPLINE_NOMINAL_KEY", 80},
            
            { "IDS_OS_NUMERIC", "Numérico" },
            { "IDK_OS_NUMERIC_KEY", 85 },
            
            { "IDS_OS_ORDINAL", "Ordinal" },
            { "IDK_OS_ORDINAL_KEY", 79 },
            
            { "IDS_OS_NOMINAL", "Nominal" },
            { "IDK_OS_NOMINAL_KEY", 78 },
            
            { "IDS_OS_DEGREE_LABEL", "Grado:" },
            { "IDK_OS_DEGREE_LABEL_KEY", 68 },
            
            { "IDS_OS_INTERIOR_KNOTS_LABEL", "Nudos interiores:" },
            { "IDK_OS_INTERIOR_KNOTS_LABEL_KEY", 73 },
            
            { "ERR_OS_VALUE_OUT_OF_RANGE", "El valor del cuadro de texto está fuera de rango." },
            
    //  CATEGORY REGRESSION DISCRETIZE
            
            { "IDS_OS_DISCRETIZE_TITLE", "Regresión categórica: Discretization" },
            
            { "IDS_OS_GROUPING_PANEL_TITLE", "Agrupación" },
            
            { "IDS_OS_VARIABLES_LABEL", "Variables:" },
            { "IDK_OS_VARIABLES_LABEL_KEY", 86},
            
            { "IDS_OS_METHOD_LABEL", "Método:" }, 
            { "IDK_OS_METHOD_LABEL_KEY", 84},
            
            { "IDS_OS_CHANGE_BUTTON", "Cambiar" }, 
            { "IDK_OS_CHANGE_BUTTON_KEY", 66},
            
            { "IDS_OS_NUM_OF_CATEGORIES_LABEL", "Número de categorías:" }, 
            { "IDK_OS_NUM_OF_CATEGORIES_LABEL_KEY", 77 },
            
            { "IDS_OS_DISTRIBUTION_LABEL", "Distribución:" },
            
            { "IDS_OS_NORMAL", "Normal" },
            { "IDK_OS_NORMAL_KEY", 78 },
            
            { "IDS_OS_UNIFORM", "Uniforme" },
            { "IDK_OS_UNIFORM_KEY", 85 },
            
            { "IDS_OS_EQUAL_INTERVALS", "Intervalos iguales:" },
            { "IDK_OS_EQUAL_INTERVALS_KEY", 73 },
            
            { "IDS_OS_METHOD_NAMES", new String[] {"Sin especificar", "Agrupación", "Clasificación", "Multiplicación"} },
            
            { "IDS_OS_UNSPECIFIED_DISPLAY_TEXT", "Sin especificar" }, 
            { "IDS_OS_GROUPING_DISPLAY_TEXT", "Agrupación" }, 
            { "IDS_OS_RANKING_DISPLAY_TEXT", "Clasificación" }, 
            { "IDS_OS_MULTIPLYING_DISPLAY_TEXT", "Multiplicación" }, 

            { "IDS_OS_NORMAL_DISPLAY_TEXT", "Normal" }, 
            { "IDS_OS_UNIFORM_DISPLAY_TEXT", "Uniforme" }, 
            
            { "IDS_OS_EXCLUDE_DISPLAY_TEXT", "Excluir" },
            { "IDS_OS_NUMERIC_DISPLAY_TEXT", "Numérico" },
            { "IDS_OS_ORDINAL_DISPLAY_TEXT", "Ordinal" },
            { "IDS_OS_NOMINAL_DISPLAY_TEXT", "Nominal" },
            { "IDS_OS_SPLINE_ORDINAL_DISPLAY_TEXT", "Spline ordinal" },
            { "IDS_OS_SPLINE_NOMINAL_DISPLAY_TEXT", "Spline nominal" },
            
            { "IDS_OS_IMPUTE_MODE_DISPLAY_TEXT", "Modo de imputación" },
            { "IDS_OS_IMPUTE_EXTRA_CATEGORY_DISPLAY_TEXT", "Imputar categoría extra" },

            { "IDS_OS_SPLINE_ORDINAL_DISPLAY_TEXT_DEFAULT", "Spline ordinal 2 2" },
            
//    CATEGORY REGRESSION MISSING
            
            { "IDS_OS_MISSING_TITLE", "Regresión categórica: Valores perdidos" },
            
            { "IDS_OS_ANALYSIS_VARIABLES_LABEL", "Variables de análisis:" },
            { "IDK_OS_ANALYSIS_VARIABLES_LABEL_KEY", 65},
            
            { "IDS_OS_EXCLUDE", "Excluir objetos con valores perdidos en esta variable" },
            { "IDK_OS_EXCLUDE_KEY", 66 },
            
            { "IDS_OS_IMPUTE", "Imputar valores perdidos" },
            { "IDK_OS_IMPUTE_KEY", 73 },
            
            { "IDS_OS_MODE", "Moda" },
            { "IDK_OS_MODE_KEY", 68 },
            
            { "IDS_OS_EXTRA_CATEGORY", "Categoría adicional" },
            { "IDK_OS_EXTRA_CATEGORY_KEY", 88 },
            
            { "IDS_OS_MISSING_VALUE_STRATEGY_PANEL_TITLE", "Estrategia de valores perdidos" },
            
            { "IDS_OS_STRATEGY_PANEL_TITLE", "Estrategia" },
            
//    CATEGORY REGRESSION OPTIONS
            
            { "IDS_OS_OPTIONS_TITLE", "Regresión categórica: Opciones" },
            
            { "IDS_OS_RANGE_OF_CASES", "Rango de casos" },
            { "IDK_OS_RANGE_OF_CASES_KEY", 78 },
            
            { "IDS_OS_FIRST_LABEL", "Primero:" },
            { "IDK_OS_FIRST_LABEL_KEY", 70 },
            
            { "IDS_OS_LAST_LABEL", "Último:" },
            { "IDK_OS_LAST_LABEL_KEY", 83 },
            
            { "IDS_OS_SINGLE_CASE", "Caso único:" },
            { "IDK_OS_SINGLE_CASE_KEY", 73 },
            
            { "IDS_OS_CASES_TO_TREAT", "Casos para tratar como suplementarios" },
            
            { "IDS_OS_NUMERICAL", "Numérico" },
            { "IDK_OS_NUMERICAL_KEY", 85 },
            
            { "IDS_OS_RANDOM", "Aleatorias" },
            { "IDK_OS_RANDOM_KEY", 68 },
            
            { "IDS_OS_MULTIPLE", "Inicios sistemáticos múltiples" },
            { "IDK_OS_MULTIPLE_KEY", 84 },
            
            { "IDS_OS_USEFIXED", "Utilizar signos fijos para los coeficientes de regresión" },
            { "IDK_OS_USEFIXED_KEY", 71 },
            
            { "IDS_OS_PATTERNS_TO_TEST", "Patrones para probar" },
            
            { "IDS_OS_ALL_POSSIBLE", "Todos los patrones de signos posibles" },
            { "IDK_OS_ALL_POSSIBLE_KEY", 80 },
            
            { "IDS_OS_REDUCED_NUM", "Número reducido de patrones de signos" },
            
            { "IDS_OS_LOSS_OF_VARIANCE", "Pérdida de umbral de varianza (%):" },
            { "IDK_OS_LOSS_OF_VARIANCE_KEY", 67 },
            
            { "IDS_OS_REDUCED_SET_DESC", "El conjunto reducido consta de patrones en los que los signos negativos sólo se permiten en variables con una pérdida porcentual de varianza por encima del umbral." },
            
            { "IDS_OS_SIGNS_OF_REGRESSION", "Signos de coeficientes de regresión" },
            
            { "IDS_OS_READ_DATASET", "Leer desde conjunto de datos" },
            
            { "IDS_OS_DATASET_NAME", "Nombre de conjunto de datos:" },
            { "IDK_OS_DATASET_NAME_KEY", 68 },
            
            { "IDS_OS_READ_DATAFILE", "Leer desde archivo de datos" },
            
            { "IDS_OS_DS_FILE", "Archivo..." },
            { "IDK_OS_DS_FILE_KEY", 73 },
            
            { "IDS_OS_SPSS_DATAFILE_FILTER", "SPSS Statistics (*.sav)" },
            { "IDS_OS_SPSS_DATAFILE_EXT", ".sav" },
            { "IDS_OS_SPSS_DATAFILE_OPEN","Abrir" },
            
            { "IDS_OS_SPECIFY_FILE_ERR", "Especifique un archivo." },
            
            { "IDS_OS_CONVERGENCE_LABEL", "Convergencia:" },
            { "IDK_OS_CONVERGENCE_LABEL_KEY", 86 },
            
            { "IDS_OS_MAX_ITERATIONS_LABEL", "Iteraciones máximas:" },
            { "IDK_OS_MAX_ITERATIONS_LABEL_KEY", 88 },
            
            { "IDS_OS_VARIABLE_LABELS", "Etiquetas de variable o de valor" },
            { "IDK_OS_VARIABLE_LABELS_KEY", 82 },
            
            { "IDS_OS_LIMIT_FOR_LENGTH_LABEL", "Límite de la longitud de etiqueta:" },
            { "IDK_OS_LIMIT_FOR_LENGTH_LABEL_KEY", 76 },
            
            { "IDS_OS_VARIABLE_NAMES", "Nombres de variable o valores" },
            { "IDK_OS_VARIABLE_NAMES_KEY", 77 },
            
            { "IDS_OS_SUPPLEMENTARY_OBJECTS_PANEL_TITLE", "Objetos suplementarios" },
            
            { "IDS_OS_INITIAL_CONFIGURATION_PANEL_TITLE", "Configuración inicial" },
            
            { "IDS_OS_CRITERIA_PANEL_TITLE", "Criterios" },
            
            { "IDS_OS_LABEL_PLOTS_BY_PANEL_TITLE", "Etiquetar gráficos con" },
            
            { "ERR_OS_WARNING_INVALID_RANGE", "El valor del cuadro de texto debe ser menor o igual que el valor del cuadro de texto asociado." },
            
            { "IDS_OS_OPT_CASE_NUM_OF_SIGN_PATTERN", "Número del caso del patrón de signos que se debe utilizar:" },
            { "IDK_OS_OPT_CASE_NUM_OF_SIGN_PATTERN_KEY", 79 },
            
//	CATEGORY REGRESSION OUTPUT
            
            { "IDS_OS_OUTPUT_TITLE", "Regresión categórica: Resultado" },
            
            { "IDS_OS_CATEGORY_QUANTIFICATION_LABEL", "Cuantificaciones de categorías:" },
            { "IDK_OS_CATEGORY_QUANTIFICATION_LABEL_KEY", 84 },
            
            { "IDS_OS_DESCRIPTIVE_STATISTICS_LABEL", "Estadísticos descriptivos:" },
            { "IDK_OS_DESCRIPTIVE_STATISTICS_LABEL_KEY", 68 },
            
            { "IDS_OS_MULTIPLE_R", "R múltiple" },
            { "IDK_OS_MULTIPLE_R_KEY", 77 },
            
            { "IDS_OS_CO_EFFICIENTS", "Coeficientes" },
            { "IDK_OS_CO_EFFICIENTS_KEY", 79 },
            
            { "IDS_OS_ITERATION_HISTORY", "Historial de iteraciones" },
            { "IDK_OS_ITERATION_HISTORY_KEY", 73 },
            
            { "IDS_OS_CORRELATION_ORIG_VARS", "Correlaciones de variables originales" },
            { "IDK_OS_CORRELATION_ORIG_VARS_KEY", 82 },
            
            { "IDS_OS_CORRELATION_TRANS_VARS", "Correlaciones de variables transformadas" },
            { "IDK_OS_CORRELATION_TRANS_VARS_KEY", 69 },
            
            { "IDS_OS_ANOVA", "ANOVA" },
            { "IDK_OS_ANOVA_KEY", 78 },
            
            { "IDS_OS_TABLES_PANEL_TITLE", "Tablas" },
            
            { "IDS_OS_OUTPUT_REGULARIZED_MODELS", "Modelos y coeficientes regularizados" },
            { "IDK_OS_OUTPUT_REGULARIZED_MODELS_KEY", 90 },
            
            { "IDS_OS_OUTPUT_RESAMPLING", "Volver a muestrear" },
            
            { "IDS_OS_OUTPUT_NONE", "Ninguna" },
            { "IDK_OS_OUTPUT_NONE_KEY", 78 },
            
            { "IDS_OS_OUTPUT_CROSSVALIDATION", "Validación cruzada" },
            { "IDK_OS_OUTPUT_CROSSVALIDATION_KEY", 67 },

            { "IDS_OS_OUTPUT_NUM_FOLDS", "Número de pliegues:" },
            { "IDK_OS_OUTPUT_NUM_FOLDS_KEY", 85 },

            { "IDS_OS_OUTPUT_632_BOOTSTRAP", "Simulación de muestreo .632" },
            { "IDK_OS_OUTPUT_632_BOOTSTRAP_KEY", 77 },

            { "IDS_OS_OUTPUT_NUM_SAMPLES", "Número de muestras:" },
            { "IDK_OS_OUTPUT_NUM_SAMPLES_KEY", 83 },

            { "ERR_ENTER_A_VAL_FOLDS", "Introduzca un valor para el número de pliegues." },
            { "ERR_FOLDS_POS_INTEGER", "El número de pliegues debe ser un entero positivo." },
            { "ERR_ENTER_A_VAL_SAMPLES", "Introduzca un valor para el número de muestras." },
            { "ERR_SAMPLES_POS_INTEGER", "El número de muestras debe ser un entero positivo." },
            
//    CATEGORY REGRESSION SAVE
            
            { "IDS_OS_SAVE_TITLE", "Regresión categórica: Guardar" },
            
            { "IDS_OS_SAVE_PREDICTED_VALUES", "Guardar valores pronosticados en el conjunto de datos activo" }, 
            { "IDK_OS_SAVE_PREDICTED_VALUES_KEY", 80 }, 
            
            { "IDS_OS_SAVE_RESIDUALS", "Guardar residuos en el conjunto de datos activo" }, 
            { "IDK_OS_SAVE_RESIDUALS_KEY", 82 }, 
            
            { "IDS_OS_CREATE_DISCRETIZED_DATA", "Crear datos discretizados" }, 
            { "IDK_OS_CREATE_DISCRETIZED_DATA_KEY", 90 }, 
            
            { "IDS_OS_SAVE_TRANSFORMED_VARS", "Guardar variables transformadas en el conjunto de datos activo" }, 
            { "IDK_OS_SAVE_TRANSFORMED_VARS_KEY", 86 }, 
            
            { "IDS_OS_CREATE_TRANSFORMED_VARS", "Guardar las variables transformadas a un nuevo conjunto de datos o archivo" }, 
            { "IDK_OS_CREATE_TRANSFORMED_VARS_KEY", 82 }, 
            
            { "IDS_OS_DISCRETIZED_CREATE_NEW_DATASET", "Crear un nuevo conjunto de datos" }, 
            { "IDK_OS_DISCRETIZED_CREATE_NEW_DATASET_KEY", 78 }, 
            
            { "IDS_OS_TRANSFROMED_CREATE_NEW_DATASET", "Crear un nuevo conjunto de datos" }, 
            { "IDK_OS_TRANSFROMED_CREATE_NEW_DATASET_KEY", 65 }, 
            
            { "IDS_OS_DISCRETIZED_WRITE_NEW_DATA_FILE", "Escribir un nuevo archivo de datos" }, 
            { "IDK_OS_DISCRETIZED_WRITE_NEW_DATA_FILE_KEY", 66 }, 
            
            { "IDS_OS_TRANSFORMED_WRITE_NEW_DATA_FILE", "Escribir un nuevo archivo de datos" }, 
            { "IDK_OS_TRANSFORMED_WRITE_NEW_DATA_FILE_KEY", 69 }, 
            
            { "IDS_OS_DISCRETIZED_DATASET_NAME_LABEL", "Nombre de conjunto de datos:" }, 
            { "IDK_OS_DISCRETIZED_DATASET_NAME_LABEL_KEY", 68 }, 
            
            { "IDS_OS_TRANSFORMED_DATASET_NAME_LABEL", "Nombre de conjunto de datos:" }, 
            { "IDK_OS_TRANSFORMED_DATASET_NAME_LABEL_KEY", 84 }, 
            
            { "IDS_OS_DISCRETIZED_FILE", "Examinar..." }, 
            { "IDK_OS_DISCRETIZED_FILE_KEY", 88 }, 
            
            { "IDS_OS_TRANSFORMED_FILE", "Examinar..." }, 
            { "IDK_OS_TRANSFORMED_FILE_KEY", 77 }, 
            
            { "IDS_OS_DISCRETIZED_DATA_PANEL_TITLE", "Datos discretizados" }, 
            
            { "IDS_OS_TRANSFORMED_VARS_PANEL_TITLE", "Variables transformadas" }, 

            { "IDS_OS_FILE_CHOOSER_TITLE", "Regresión categórica: Guardar en archivo"},
            { "IDS_OS_FILE_FILTER_DESC", "SPSS Statistics (*.sav)"},
            { "IDS_OS_SAVE_FILE_EXTENSION", ".sav"},
            
            { "IDS_OS_SAVE_REGULARIZED_MODELS_LABEL", "Modelos y coeficientes regularizados" },

            { "IDS_OS_SAVE_CREATE_REGULARIZED_MODELS_CHECK", "Crear modelos y coeficientes regularizados" }, 
            { "IDK_OS_SAVE_CREATE_REGULARIZED_MODELS_CHECK_KEY", 85 }, 
            
            { "IDS_OS_SAVE_REGU_CREATE_NEW_DATASET", "Crear un nuevo conjunto de datos" },
            { "IDK_OS_SAVE_REGU_CREATE_NEW_DATASET_KEY", 78 },

            { "IDS_OS_SAVE_REGU_DATASET_NAME", "Nombre de conjunto de datos:" },            
            { "IDK_OS_SAVE_REGU_DATASET_NAME_KEY", 83 },            

            { "IDS_OS_SAVE_REGU_WRITE_NEW_DATA_FILE", "Escribir un nuevo archivo de datos" },           
            { "IDK_OS_SAVE_REGU_WRITE_NEW_DATA_FILE_KEY", 84 },           

            { "IDS_OS_SAVE_REGU_FILE", "Examinar..." },             
            { "IDK_OS_SAVE_REGU_FILE_KEY", 88 },            
            
            { "IDS_OS_SAVE_SIGNS_OF_REGRESSION_COEFF_LABEL", "Signos de coeficientes de regresión" },

            { "IDS_OS_SAVE_CREATE_SIGNS_REGRESSION_CHECK", "Crear signos de coeficientes de regresión" }, 
            { "IDK_OS_SAVE_CREATE_SIGNS_REGRESSION_CHECK_KEY", 83 }, 
            
            { "IDS_OS_SAVE_REG_CREATE_NEW_DATASET", "Crear un nuevo conjunto de datos" },
            { "IDK_OS_SAVE_REG_CREATE_NEW_DATASET_KEY", 67 },

            { "IDS_OS_SAVE_REG_DATASET_NAME", "Nombre de conjunto de datos:" }, 
            { "IDK_OS_SAVE_REG_DATASET_NAME_KEY", 69 }, 

            { "IDS_OS_SAVE_REG_WRITE_NEW_DATA_FILE", "Escribir un nuevo archivo de datos" },           
            { "IDK_OS_SAVE_REG_WRITE_NEW_DATA_FILE_KEY", 66 },           

            { "IDS_OS_SAVE_REG_FILE", "Examinar..." },             
            { "IDK_OS_SAVE_REG_FILE_KEY", 88 },
            
//   CATEGORY REGRESSioN PLOTS
            
            { "IDS_OS_PLOTS_TITLE", "Regresión categórica: Gráficos" },
            
            { "IDS_OS_VARIABLELIST_LABEL", "" },
            { "IDK_OS_VARIABLELIST_LABEL_KEY", 35},

            { "IDS_OS_TRANSFORMATION_PLOTS_LABEL", "Gráficos de transformación:" },            
            { "IDK_OS_TRANSFORMATION_PLOTS_LABEL_KEY", 84},

            { "IDS_OS_RESIDUAL_PLOTS_LABEL", "Gráficos de residuos:" },            
            { "IDK_OS_RESIDUAL_PLOTS_LABEL_KEY", 82},     

            { "ERR_OS_RESIDUAL_PLOTS_DEPENDENT_VAR_INFO_MESSAGE", "Los gráficos de residuos no están disponibles para la variable dependiente." }, 
            
// 	CATEGORY REGRESSION REGULARIZATION
            
            { "IDS_OS_REG_TITLE", "Regresión categórica: Regularización" },
            
            { "IDS_OS_REG_METHOD_LABEL", "Método" }, 
            
            { "IDS_OS_REG_NONE_LABEL", "Ninguna" }, 
            { "IDK_OS_REG_NONE_LABEL_KEY", 78 },

            { "IDS_OS_REG_RIDGE_REGRESSION", "Regresión Ridge" }, 
            { "IDK_OS_REG_RIDGE_REGRESSION_KEY", 82 },

            { "IDS_OS_REG_MINIMUM", "Mínimo:" }, 
            { "IDK_OS_REG_MINIMUM_KEY", 77 },

            { "IDS_OS_REG_MAXIMUM", "Máximo:" }, 
            { "IDK_OS_REG_MAXIMUM_KEY", 88 },

            { "IDS_OS_REG_INCREMENT", "Incremento:" }, 
            { "IDK_OS_REG_INCREMENT_KEY", 78 },

            { "IDS_OS_REG_LASSO", "Lazo" }, 
            { "IDK_OS_REG_LASSO_KEY", 76 },

            { "IDS_OS_REG_ELASTIC_NET", "Red elástica" }, 
            { "IDK_OS_REG_ELASTIC_NET_KEY", 67 },

            { "IDS_OS_REG_RIDGE_REGRESSION_COLON", "Regresión Ridge:" }, 
            { "IDK_OS_REG_RIDGE_REGRESSION_COLON_KEY", 68 },

            { "IDS_OS_REG_LASSO_COLON", "Lazo:" },
            { "IDK_OS_REG_LASSO_COLON_KEY", 90 },

            { "IDS_OS_REG_DISPLAY_REG_PLOTS", "Mostrar gráficos de regularización" }, 
            { "IDK_OS_REG_DISPLAY_REG_PLOTS_KEY", 90 },

            { "IDS_OS_REG_ELASTIC_NET_PLOTS", "Gráficos de red elástica" }, 

            { "IDS_OS_REG_PRODUCE_ALL", "Generar todos los gráficos de red elástica posibles" }, 
            { "IDK_OS_REG_PRODUCE_ALL_KEY", 80 },
            
            { "IDS_OS_REG_PRODUCE_SOME", "Generar gráficos de red elástica para algunas penalizaciones Ridge" }, 
            { "IDK_OS_REG_PRODUCE_SOME_KEY", 71 },
            
            { "IDS_OS_REG_RANGE_OF_VALUES", "Rango de valores" },
            { "IDK_OS_REG_RANGE_OF_VALUES_KEY", 79 },

            { "IDS_OS_REG_FIRST", "Primero:" }, 
            { "IDK_OS_REG_FIRST_KEY", 70 },
            
            { "IDS_OS_REG_LAST", "Último:" }, 
            { "IDK_OS_REG_LAST_KEY", 76 },
            
            { "IDS_OS_REG_SINGLE_VALUE", "Valor único" }, 
            { "IDK_OS_REG_SINGLE_VALUE_KEY", 85 },
            
            { "IDS_OS_REG_VALUE", "Valor:" }, 
            { "IDK_OS_REG_VALUE_KEY", 86 },
            
            { "IDS_OS_REG_RIDGE_PENALTY", "Valores de penalización Ridge" }, 
            
            { "IDS_OS_REG_LIST_OF_PENALTY_VALS", "Lista de valores de penalización" }, 
            { "IDK_OS_REG_LIST_OF_PENALTY_VALS_KEY", 89 },
            
            { "ERR_PENALTY_VALUE_OUT_OF_RANGE", "El valor debe estar en el conjunto de valores definidos por los valores mínimos, máximos y de incremento de la regresión Ridge." },
            
            { "ERR_PENALTY_LIST_OUT_OF_RANGE", "Uno o más valores de la lista de valores de penalización no está en el conjunto de valores definidos por los valores mínimos, máximos y de incremento de la regresión Ridge en el grupo de penalizaciones." },
            
            { "ERR_MIN_VALUE_OUT_OF_RANGE", "El valor mínimo ha de ser inferior o igual que el máximo." },
            
            { "ERR_NO_MIN_VALUE", "Introduzca un valor para el mínimo." },
            
            { "ERR_MAX_VALUE_OUT_OF_RANGE", "El valor máximo ha de ser superior o igual que el mínimo." },
            
            { "ERR_NO_MAX_VALUE", "Introduzca un valor para el máximo." },
            
            { "ERR_INCR_VALUE_OUT_OF_RANGE", "El incremento debe ser superior o igual a 0." },
            
            { "ERR_NO_INCR_VALUE", "Introduzca un valor para el incremento." },
            
            { "ERR_NO_RIDGE_PENALTY_VALUES", "Especifique al menos un valor de penalización Ridge." },
            
//    CORRESPONDENCE ANALYSIS
            
            
            { "IDS_CORR_ANA_SOURCE_LIST_LABEL", " " },
            { "IDK_CORR_ANA_SOURCE_LIST_LABEL_KEY", 35},
            
            { "IDS_CORRES_ANALYSIS", "Análisis de correspondencias" }, 

            //    DEFINE ROW RANGE
            { "IDS_DEFINE_3DOT_ROW", "Definir rango..." }, 
            { "IDK_DEFINE_3DOT_ROW_KEY", 68 },
            
            //    DEFINE COLUMN RANGE
            { "IDS_DEFINE_3DOT_COL", "Definir rango..." }, 
            { "IDK_DEFINE_3DOT_COL_KEY", 70 },
            
            { "IDS_ROW", "Fila:" }, 
            { "IDK_ROW_KEY", 73 },
            
            { "IDS_COL", "Columna:" }, 
            { "IDK_COL_KEY", 67 },
            
            { "ERR_INVALID_DIM_MSG", "Valor de dimensión no válido" }, 
            
            { "IDS_CORRESPOND_ANALYSIS_SOURCE_LABEL", "" },
            { "IDK_CORRESPOND_ANALYSIS_SOURCE_LABEL_KEY", 35},
            
            { "IDS_MIN_VALUE_DOT", "Valor mínimo:" }, 
            { "IDK_MIN_VALUE_DOT_KEY", 77 },
            
            { "IDS_MAX_VALUE_DOT", "Valor máximo:" }, 
            { "IDK_MAX_VALUE_DOT_KEY", 65 },
            
            { "IDS_UPDATE", "Actualizar" }, 
            { "IDK_UPDATE_KEY", 85 },
            
            { "IDS_NONE_CONS", "Ninguna" }, 
            { "IDK_NONE_CONS_KEY", 78 },
            
            { "IDS_CATEGORY_EQ", "Las categorías deben ser iguales" }, 
            { "IDK_CATEGORY_EQ_KEY", 67 },
            
            { "IDS_CATEGORY_SUPP", "La categoría es suplementaria" }, 
            { "IDK_CATEGORY_SUPP_KEY", 71 },
            
            //    DEFINE RANGE ROW
            { "IDS_DEFINE_RANGE_ROW", "Análisis de correspondencias: Definir rango de filas" }, 
            
            { "IDS_CATEGORY_CONS", "Restricciones para las categorías" }, 
            
            { "IDS_CATEGORY_RANGE", "Rango de categorías para la variable de filas:" },             
            
            { "ERR_RANGE_EQUAL_MSG", "Los valores de estos campos no pueden ser iguales" }, 
            
            { "ERR_OUT_OF_RANGE_MSG", "El valor del texto está fuera de rango" }, 
            
            { "ERR_OUT_OF_LIMIT_MSG", "El rango especifica demasiadas categorias. El límite es 3000. Se pueden especificar más categorias con la sintaxis." }, 
            
            { "ERR_EQUAL_CONS_TWO", "Si se especifica la restricción Igual, deben restringirse al menos dos categorías para que sean iguales." }, 
            
            { "ERR_EQUAL_CONS_ONE", "Si se especifica la restricción Igual, al menos otra categoría debe ser no suplementaria." }, 
            
            { "ERR_EQUAL_NOT_CONS_TWO", "Si no se especifica la restricción Igual, al menos dos categorías deben ser no suplementarias." }, 
            
            { "IDS_DOT_EQUAL", ":Igual" }, 
            
            { "IDS_DOT_SUPPLEMENTAL", ":Suplementaria" }, 
            
            //    DEFINE RANGE COL
            
            { "IDS_COL_MIN_VALUE_DOT", "Valor mínimo:" }, 
            { "IDK_COL_MIN_VALUE_DOT_KEY", 77 },
            
            { "IDS_COL_MAX_VALUE_DOT", "Valor máximo:" }, 
            { "IDK_COL_MAX_VALUE_DOT_KEY", 65 },
            
            { "IDS_COL_UPDATE", "Actualizar" }, 
            { "IDK_COL_UPDATE_KEY", 85 },
            
            { "IDS_COL_NONE_CONS", "Ninguna" }, 
            { "IDK_COL_NONE_CONS_KEY", 78 },
            
            { "IDS_COL_CATEGORY_EQ", "Las categorías deben ser iguales" }, 
            { "IDK_COL_CATEGORY_EQ_KEY", 67 },
            
            { "IDS_COL_CATEGORY_SUPP", "La categoría es suplementaria" }, 
            { "IDK_COL_CATEGORY_SUPP_KEY", 71 },
            
            { "IDS_COL_CATEGORY_CONS", "Restricciones para las categorías" }, 
            
            { "IDS_DEFINE_RANGE_COL", "Análisis de correspondencias: Definir rango de columnas" }, 
            
            { "IDS_COL_CATEGORY_RANGE", "Rango de categorías para la variable de columnas:" }, 
            
            //    STATISTIC
            { "IDS_CORR_STATS", "Análisis de correspondencias: Estadísticos" }, 
            
            { "IDS_CORR_TABLE", "Tabla de correspondencias" }, 
            { "IDK_CORR_TABLE_KEY", 67 },
            
            { "IDS_ROW_POINTS", "Inspección de los puntos de fila" }, 
            { "IDK_ROW_POINTS_KEY", 82 },
            
            { "IDS_COL_POINTS", "Inspección de los puntos de columna" }, 
            { "IDK_COL_POINTS_KEY", 76 },
            
            { "IDS_ROW_PROFILE", "Perfiles de fila" }, 
            { "IDK_ROW_PROFILE_KEY", 79 },
            
            { "IDS_COL_PROFILE", "Perfiles de col." }, 
            { "IDK_COL_PROFILE_KEY", 85 },
            
            { "IDS_PERMUTATIONS_CORR", "Permutaciones de la tabla de correspondencias" }, 
            { "IDK_PERMUTATIONS_CORR_KEY", 80 },
            
            { "IDS_MAX_DIMENSION_PER", "Dimensiones máximas para las permutaciones:" }, 
            { "IDK_MAX_DIMENSION_PER_KEY", 77 },
            
            { "IDS_CONF_STATS", "Estadísticos de confianza para" }, 
            
            { "IDS_STAT_ROW_POINTS", "Puntos de fila" }, 
            { "IDK_STAT_ROW_POINTS_KEY", 87 },
            
            { "IDS_STAT_COL_POINTS", "Puntos de columna" }, 
            { "IDK_STAT_COL_POINTS_KEY", 78 },
            
            { "ERR_STAT_DIM_MSG", "Las dimensiones de las permutaciones no pueden ser mayores que las de la solución." },
            
            //    MODEL
            { "IDS_CORR_MODEL", "Análisis de correspondencias: Modelo" }, 
            
            { "IDS_DIMENSIONS_SOL", "Dimensiones en la solución:" }, 
            { "IDK_DIMENSIONS_SOL_KEY", 68 },
            
            { "IDS_DIS_MEASURE", "Medida de distancia" }, 
            
            { "IDS_CHI_SQUARE", "Chi-cuadrado" }, 
            { "IDK_CHI_SQUARE_KEY", 72 },
            
            { "IDS_ECLIDEAN_MODEL", "Euclídea" }, 
            { "IDK_ECLIDEAN_MODEL_KEY", 69 },
            
            { "IDS_STAND_METHOD", "Método de estandarización" }, 
            
            { "IDS_RNC_REMOVED", "Se eliminan las medias de filas y columnas" }, 
            { "IDK_RNC_REMOVED_KEY", 77 },
            
            { "IDS_ROW_REMOVED", "Se eliminan las medias de filas" }, 
            { "IDK_ROW_REMOVED_KEY", 82 },
            
            { "IDS_COL_REMOVED", "Se eliminan las medias de columnas" }, 
            { "IDK_COL_REMOVED_KEY", 79 },
            
            { "IDS_ROW_EQUALIZED", "Se igualan los totales de fila y se eliminan las medias" }, 
            { "IDK_ROW_EQUALIZED_KEY", 87 },
            
            { "IDS_COL_EQUALIZED", "Se igualan los totales de columna y se eliminan las medias" }, 
            { "IDK_COL_EQUALIZED_KEY", 81 },
            
            { "IDS_NORM_METHOD", "Método de normalización" }, 
            
            { "IDS_SYMMETRICAL", "Simétrico" }, 
            { "IDK_SYMMETRICAL_KEY", 83 },
            
            { "IDS_ROW_PRINCIPAL", "Principal por fila" }, 
            { "IDK_ROW_PRINCIPAL_KEY", 78 },
            
            { "IDS_CUSTOM", "Personalizado" }, 
            { "IDK_CUSTOM_KEY", 67 },
            
            { "IDS_PRINCIPAL", "Principal" }, 
            { "IDK_PRINCIPAL_KEY", 80 },
            
            { "IDS_COL_PRINCIPAL", "Principal por columna" }, 
            { "IDK_COL_PRINCIPAL_KEY", 85 },
            
            { "ERR_MODEL_WARNING_MESSAGE", "Se restablecerán los controles de dimensiones del gráfico del cuadro de diálogo Opciones." }, 
            
            //    PLOT
            { "IDS_CORR_PLOT", "Análisis de correspondencias: Gráficos" }, 
            
            { "IDS_SCATTERPLOTS", "Diagramas de dispersión" }, 
            
            { "IDS_LINE_PLOTS", "Gráfico de líneas" }, 
            
            { "IDS_PLOT_DIMENSIONS", "Dimensiones del gráfico" }, 
            
            { "IDS_ID_SCATTERPLOT", "Ancho de la etiqueta de identificación para los diagramas de dispersión:" }, 
            
            { "IDS_ID_LINE_PLOTS", "Ancho de la etiqueta de identificación para los gráficos de líneas:" }, 
            
            { "IDS_BIPLOT", "Diagrama de dispersión biespacial" }, 
            { "IDK_BIPLOT_KEY", 66 },
            
            { "IDS_ROW_PTS", "Puntos de fila" }, 
            { "IDK_ROW_PTS_KEY", 79 },
            
            { "IDS_COL_PTS", "Puntos de columna" }, 
            { "IDK_COL_PTS_KEY", 77 },
            
            { "IDS_TRANS_ROW_CATEG", "Categorías de fila transformadas" }, 
            { "IDK_TRANS_ROW_CATEG_KEY", 84 },
            
            { "IDS_TRANS_COL_CATEG", "Categorías de columna transformadas" }, 
            { "IDK_TRANS_COL_CATEG_KEY", 65 },
            
            { "IDS_DISPLAY_ALL", "Mostrar todas las dimensiones de la solución" }, 
            { "IDK_DISPLAY_ALL_KEY", 68 },
            
            { "IDS_RESTRICT_DIM", "Restringir el número de dimensiones" }, 
            { "IDK_RESTRICT_DIM_KEY", 82 },
            
            { "IDS_LOWEST_DIM", "Dimensión menor:" }, 
            { "IDK_LOWEST_DIM_KEY", 76 },
            
            { "IDS_HIGHEST_DIM", "Dimensión mayor:" }, 
            { "IDK_HIGHEST_DIM_KEY", 83 },
        
////////////////////////////////////////////////////////////////////////////	
// OPTIMAL SCALING
            { "IDS_OPTIMAL_SCALING_TITLE", "Escalamiento óptimo" }, 
            
            { "IDS_DROS_DEFINE_BUTTON", "Definir" }, 
            
            { "IDS_DROS_OPT_SCALING_LEVEL", "Nivel de escalamiento óptimo" }, 
            
            { "IDS_DORS_NUMBER_SETS_VARS", "Número de conjuntos de variables" }, 
            
            { "IDS_DORS_SELECTED_ANALYSIS", "Análisis seleccionado" }, 
            
            { "IDS_DROS_ALL_VARS_MULTI_NOMINAL", "Todas las variables son nominales múltiples" }, 
            { "IDK_DROS_ALL_VARS_MULTI_NOMINAL_KEY", 65 },
            
            { "IDS_DROS_SOME_VARS_NOT_MUTLI_NOMINAL", "Algunas variables no son nominales múltiples" }, 
            { "IDK_DROS_SOME_VARS_NOT_MUTLI_NOMINAL_KEY", 83 },
            
            { "IDS_DROS_ONE_SET", "Un conjunto" }, 
            { "IDK_DROS_ONE_SET_KEY", 79 },
            
            { "IDS_DROS_MULTIPLE_SETS", "Múltiples conjuntos" }, 
            { "IDK_DROS_MULTIPLE_SETS_KEY", 77 },
            
            { "IDS_DROS_MUTLIPLE_CORRES_ANA", "Análisis de correspondencias múltiple" }, 
            
            { "IDS_DROS_CAT_PRIN_COMPS", "Componentes principales categóricos" },
        { "IDS_DROS_NONLIN_CAN_CAT", "Correlación canónica no lineal" },
            
            { "ERR_DROS_TOO_MANY_VARS_MSG", "Se especificaron demasiadas variables complementarias. El número máximo de variables complementarias es el número de variables de análisis menos dos." },
            
// OVERALS Subdialog
            { "IDS_OVERALS_TITLE", "Análisis de correlación canónica no lineal (OVERALS)" },
            
            { "IDS_OVERALS_SET_PANEL_TITLE", "Conjunto %1$d de %2$d" },
            
            { "IDS_OVERALS_LABEL_OBJECT_SCORES_PLOT_BY", "Etiquetar gráficos de puntuaciones de objetos por:" },
            { "IDK_OVERALS_LABEL_OBJECT_SCORES_PLOT_BY_KEY", 81},
            
            { "IDS_OVERALS_DIMENSIONS_IN_SOL_COLON", "Dimensiones en la solución:" },
            { "IDK_OVERALS_DIMENSIONS_IN_SOL_COLON_KEY", 77},
            
            { "IDS_OVERALS_OPTIONS", "Opciones..." },
            { "IDK_OVERALS_OPTIONS_KEY", 79},
            
            { "IDS_OVERALS_DEFINE_RANGE_3DOT", "Definir rango..." },
            { "IDK_OVERALS_DEFINE_RANGE_3DOT_KEY", 70},
            
            { "IDS_OVERALS_DEFINE_RANGE_AND_SCALE_3DOT", "Definir rango y escala..." },
            { "IDK_OVERALS_DEFINE_RANGE_AND_SCALE_3DOT_KEY", 68},
            
            { "IDS_OVERALS_PREVIOUS", "Anterior" },
            { "IDK_OVERALS_PREVIOUS_KEY", 84},
            
            { "IDS_OVERALS_NEXT", "Siguiente" },
            { "IDK_OVERALS_NEXT_KEY", 78},
            
            { "IDS_OVERALS_VARIABLES_COLON", "Variables:" },
            { "IDK_OVERALS_VARIABLES_COLON_KEY", 66},
            
            
            { "IDS_OVERALS_DEFINE_RANGE_AND_SCALE_TITLE", "OVERALS: Definir rango y escala" },
            
            { "IDS_OVERALS_DEFINE_RANGE_TITLE", "OVERALS: Definir rango" },
            
            { "IDS_OVERALS_DEF_RANGE_MINIMUM", "Mínimo: " },
            { "IDK_OVERALS_DEF_RANGE_MINIMUM_KEY", 73},
            
            { "IDS_OVERALS_DEF_RANGE_MAXIMUM", "Máximo:" },
            { "IDK_OVERALS_DEF_RANGE_MAXIMUM_KEY", 65},
            
            { "IDS_OVERALS_DEF_RANGE_MEAS_TITLE", "Escala de medición" },
            
            { "IDS_OVERALS_DEF_RANGE_ORDINAL", "Ordinal" },
            { "IDK_OVERALS_DEF_RANGE_ORDINAL_KEY", 79},
            
            { "IDS_OVERALS_DEF_RANGE_SNOMINAL", "Nominal simple" },
            { "IDK_OVERALS_DEF_RANGE_SNOMINAL_KEY", 83},
            
            { "IDS_OVERALS_DEF_RANGE_MNOMINAL", "Nominal múltiple" },
            { "IDK_OVERALS_DEF_RANGE_MNOMINAL_KEY", 77},
            
            { "IDS_OVERALS_DEF_RANGE_NUMERIC", "Numérica discreta" },
            { "IDK_OVERALS_DEF_RANGE_NUMERIC_KEY", 68},
            
            { "IDS_OVERALS_DEF_RANGE_ORDINAL_REP", "Ordinal" },
            { "IDS_OVERALS_DEF_RANGE_SNOMINAL_REP", "Nominal S." },
            { "IDS_OVERALS_DEF_RANGE_MNOMINAL_REP", "Nominal M." },
            { "IDS_OVERALS_DEF_RANGE_NUMERIC_REP", "Numérico" },
            
            { "ERR_OVERALS_MAX_FIVE_VARS_MSG", "La lista de destino sólo admite %1$d variables y actualmente contiene %2$d. ¿Incluir las primeras %3$d de las %4$d variables seleccionadas?" },
            
            { "IDS_OVERALS_OPT_NONLINEAR_OPTION_TITLE", "OVERALS: Opciones" },
            
            { "IDS_OVERALS_OPT_DISPLAY", "Visualización" },
            
            { "IDS_OVERALS_OPT_FREQ", "Frecuencias" },
            { "IDK_OVERALS_OPT_FREQ_KEY", 70},
            
            { "IDS_OVERALS_OPT_SING_MULT", "Ajuste simple y múltiple" },
            { "IDK_OVERALS_OPT_SING_MULT_KEY", 74},
            
            { "IDS_OVERALS_OPT_CENTROID", "Centroides" },
            { "IDK_OVERALS_OPT_CENTROID_KEY", 67},
            
            { "IDS_OVERALS_OPT_CATEGORY_QUANT", "Cuantificaciones de categorías" },
            { "IDK_OVERALS_OPT_CATEGORY_QUANT_KEY", 81},
            
            { "IDS_OVERALS_OPT_ITER_HISTORY", "Historial de iteraciones" },
            { "IDK_OVERALS_OPT_ITER_HISTORY_KEY", 73},
            
            { "IDS_OVERALS_OPT_OBJ_SCORE", "Puntuaciones de los objetos" },
            { "IDK_OVERALS_OPT_OBJ_SCORE_KEY", 79},
            
            { "IDS_OVERALS_OPT_WEIGHT_COMPLOAD", "Ponderaciones y cargas en componentes" },
            { "IDK_OVERALS_OPT_WEIGHT_COMPLOAD_KEY", 69},
            
            { "IDS_OVERALS_OPT_PLOT", "Gráfico" },
            
            { "IDS_OVERALS_OPT_CATEG_COORD", "Coordenadas de la categoría" },
            { "IDK_OVERALS_OPT_CATEG_COORD_KEY", 83},
            
            { "IDS_OVERALS_OPT_CATEG_CENTROID", "Centroides de categorías" },
            { "IDK_OVERALS_OPT_CATEG_CENTROID_KEY", 68},
            
            { "IDS_OVERALS_OPT_PLOT_OBJ_SCORE", "Puntuaciones de los objetos" },
            { "IDK_OVERALS_OPT_PLOT_OBJ_SCORE_KEY", 66},
            
            { "IDS_OVERALS_OPT_TRANS", "Transformaciones" },
            { "IDK_OVERALS_OPT_TRANS_KEY", 82},
            
            { "IDS_OVERALS_OPT_COMPLOAD", "Cargas en componentes" },
            { "IDK_OVERALS_OPT_COMPLOAD_KEY", 71},
            
            { "IDS_OVERALS_OPT_SAVE_OBJSCORE", "Guardar puntuaciones de los objetos" },
            { "IDK_OVERALS_OPT_SAVE_OBJSCORE_KEY", 86},
            
            { "IDS_OVERALS_OPT_USE_RANDCONF", "Utilizar configuración inicial aleatoria" },
            { "IDK_OVERALS_OPT_USE_RANDCONF_KEY", 85},
            
            { "IDS_OVERALS_OPT_CRITERIA", "Criterios" },
            
            { "IDS_OVERALS_OPT_MAX_ITER", "Iteraciones máximas:" },
            { "IDK_OVERALS_OPT_MAX_ITER_KEY", 77},
            
            { "IDS_OVERALS_OPT_CONV", "Convergencia:" },
            { "IDK_OVERALS_OPT_CONV_KEY", 78},
            
            
////////////////////////////////////////////////////////////////////////////
// CATPCA

            { "IDS_CATPCA_TITLE", "Componentes principales categóricos" },
            
            { "IDS_CATPCA_ANALYSIS_VARIABLES_COLON", "Variables de análisis:" },
            { "IDK_CATPCA_ANALYSIS_VARIABLES_COLON_KEY", 65},
            
            { "IDS_CATPCA_SUPPLEMENTARY_VARIABLES_COLON", "Variables suplementarias:" },
            { "IDK_CATPCA_SUPPLEMENTARY_VARIABLES_COLON_KEY", 83},
            
            { "IDS_CATPCA_LABELING_VARIABLES_COLON", "Variables de etiquetado:" },
            { "IDK_CATPCA_LABELING_VARIABLES_COLON_KEY", 76},
            
            { "IDS_CATPCA_DIMENSIONS_IN_SOLUTION_COLON", "Dimensiones en la solución:" },
            { "IDK_CATPCA_DIMENSIONS_IN_SOLUTION_COLON_KEY", 78},
            
            { "IDS_CATPCA_DEFINE_SCALE_AND_WEIGHT_3DOT", "Definir escala y ponderación..." },
            { "IDK_CATPCA_DEFINE_SCALE_AND_WEIGHT_3DOT_KEY", 68},
            
            { "IDS_CATPCA_DEFINE_SCALE_3DOT", "Definir escala..." },
            { "IDK_CATPCA_DEFINE_SCALE_3DOT_KEY", 69},
            
            { "IDS_CATPCA_PLOTS_TITLE", "Gráficos" },
            
            { "IDS_CATPCA_DISCRETIZE_3DOT", "Discretizar..." },
            { "IDK_CATPCA_DISCRETIZE_3DOT_KEY", 67},
            
            { "IDS_CATPCA_MISSING_3DOT", "Perdidos..." },
            { "IDK_CATPCA_MISSING_3DOT_KEY", 80},
            
            { "IDS_CATPCA_OPTIONS_3DOT", "Opciones..." },
            { "IDK_CATPCA_OPTIONS_3DOT_KEY", 73},
            
            { "IDS_CATPCA_OUTPUT_3DOT", "Resultados..." },
            { "IDK_CATPCA_OUTPUT_3DOT_KEY", 84},
            
            { "IDS_CATPCA_SAVE_3DOT", "Guardar..." },
            { "IDK_CATPCA_SAVE_3DOT_KEY", 71},
            
            { "IDS_CATPCA_BOOTSTRAP", "Simular muestreo..." },
            { "IDK_CATPCA_BOOTSTRAP_KEY", 77},
            
            { "IDS_CATPCA_OBJECT_3DOT", "Objeto..." },
            { "IDK_CATPCA_OBJECT_3DOT_KEY", 66},
            
            { "IDS_CATPCA_CATEGORY_3DOT", "Categoría..." },
            { "IDK_CATPCA_CATEGORY_3DOT_KEY", 71},
            
            { "IDS_CATPCA_LOADING_3DOT", "Carga..." },
            { "IDK_CATPCA_LOADING_3DOT_KEY", 82},
            
            { "ERR_CATPCA_DIMENSIONS_OUT_OF_RANGE", "El número de dimensiones especificadas para guardar o representar no puede exceder el número de dimensiones del análisis." },
            // DEFINE SCALE AND WEIGHT
            
            { "IDS_CATPCA_DEFINE_SCALE_AND_WEIGHT_TITLE", "Componentes principales categóricos: Definir escala y ponderación" },
            
            { "IDS_CATPCA_DEFINE_SCALE_TITLE", "Componentes principales categóricos: Definir escala" },
            
            { "IDS_CATPCA_SCALING_LEVEL_SPLINE_ORDINAL", "Spline ordinal" },
            { "IDK_CATPCA_SCALING_LEVEL_SPLINE_ORDINAL_KEY", 83},
            
            { "IDS_CATPCA_SCALING_LEVEL_SPLINE_NOMINAL", "Spline nominal" },
            { "IDK_CATPCA_SCALING_LEVEL_SPLINE_NOMINAL_KEY", 80},
            
            { "IDS_CATPCA_SCALING_LEVEL_MULTIPLE_NOMINAL", "Nominal múltiple" },
            { "IDK_CATPCA_SCALING_LEVEL_MULTIPLE_NOMINAL_KEY", 77},
            
            { "IDS_CATPCA_SCALING_LEVEL_ORDINAL", "Ordinal" },
            { "IDK_CATPCA_SCALING_LEVEL_ORDINAL_KEY", 79},
            
            { "IDS_CATPCA_SCALING_LEVEL_NOMINAL", "Nominal" },
            { "IDK_CATPCA_SCALING_LEVEL_NOMINAL_KEY", 78},
            
            { "IDS_CATPCA_SCALING_LEVEL_NUMERIC", "Numérico" },
            { "IDS_CATPCA_SCALING_LEVEL_NUMERICAL", "Numérico" },
            { "IDK_CATPCA_SCALING_LEVEL_NUMERIC_KEY", 85},
            
            { "IDS_CATPCA_SCALING_LEVEL_TITLE", "Nivel de escalamiento óptimo" },
            
            { "IDS_CATPCA_SPLINE_TITLE", "Spline" },
            
            { "IDS_CATPCA_SPLINE_DEGREE", "Grado:" },
            { "IDK_CATPCA_SPLINE_DEGREE_KEY", 68},
            
            { "IDS_CATPCA_SPLINE_INTERIOR_KNOTS", "Nudos interiores:" },
            { "IDK_CATPCA_SPLINE_INTERIOR_KNOTS_KEY", 73},
            
            { "IDS_CATPCA_VARIABLE_WEIGHT", "Ponderación de la variable:" },
            { "IDK_CATPCA_VARIABLE_WEIGHT_KEY", 86},
	
	    { "IDK_CATPCA_CONTINUE_KEY", 67},
		    
		    // DISCRETIZATION
	    
	    { "IDS_CATPCA_DISCRETIZATION_TITLE", "Componentes principales categóricos: Discretization" },
	    
	    { "IDS_CATPCA_METHOD_UNSPECIFIED", "Sin especificar" },
	    { "IDS_CATPCA_METHOD_GROUPING", "Agrupación" },
	    { "IDS_CATPCA_METHOD_RANKING", "Clasificación" },
	    { "IDS_CATPCA_METHOD_MULTIPLYING", "Multiplicación" },
	    
	    { "IDS_CATPCA_DISTRIBUTION_NORMAL", "Normal" },
	    { "IDK_CATPCA_DISTRIBUTION_NORMAL_KEY", 78},
	    
	    { "IDS_CATPCA_DISTRIBUTION_UNIFORM", "Uniforme" },
	    { "IDK_CATPCA_DISTRIBUTION_UNIFORM_KEY", 85},
	    
	    { "IDS_CATPCA_DISC_METHOD_COLON", "Método:" },
	    { "IDK_CATPCA_DISC_METHOD_COLON_KEY", 84},
	    
	    { "IDS_CATPCA_DISC_VARIABLES_COLON", "Variables:" },
	    { "IDK_CATPCA_DISC_VARIABLES_COLON_KEY", 86},
	    
	    { "IDS_CATPCA_DISC_GROUPING_TITLE", "Agrupación" },
	    
	    { "IDS_CATPCA_DISC_DISTRIBUTION_COLON", "Distribución:" },
	    
	    { "IDS_CATPCA_DISC_NUMBER_OF_CAT", "Número de categorías:" },
	    { "IDK_CATPCA_DISC_NUMBER_OF_CAT_KEY", 77},
	    
	    { "IDS_CATPCA_DISC_EQUAL_INERVALS_COLON", "Intervalos iguales:" },
	    { "IDK_CATPCA_DISC_EQUAL_INERVALS_COLON_KEY", 81},
	    
	    { "IDS_CATPCA_DISC_CHANGE", "Cambiar" },
	    { "IDK_CATPCA_DISC_CHANGE_KEY", 66},
	    
	    { "IDK_CATPCA_DISC_CONTINUE_KEY", 67},
	    
	    // MISSING VALUE
	    
	    { "IDS_CATPCA_MISSING_VALUES_TITLE", "Componentes principales categóricos: Valores perdidos" },
	    
	    { "IDS_CATPCA_MV_STRATEGY_TITLE", "Estrategia de valores perdidos" },
	    
	    { "IDS_CATPCA_MV_ANALYSIS_VARIABLES_COLON", "Variables de análisis:" },
	    { "IDK_CATPCA_MV_ANALYSIS_VARIABLES_COLON_KEY", 65},
	    
	    { "IDS_CATPCA_MV_SUPPLE_VARIABLES_COLON", "Variables suplementarias:" },
	    { "IDK_CATPCA_MV_SUPPLE_VARIABLES_COLON_KEY", 83},
	    
	    { "IDS_CATPCA_MV_STRATEGY", "Estrategia" },
	    
	    { "IDS_CATPCA_MV_EXCLUDE_VALS", "Excluir valores perdidos; para las correlaciones, imputar tras la cuantificación" },
	    { "IDK_CATPCA_MV_EXCLUDE_VALS_KEY", 69},
	    
	    { "IDS_CATPCA_MV_IMPUTE_VALS", "Imputar valores perdidos" },
	    { "IDK_CATPCA_MV_IMPUTE_VALS_KEY", 73},
	    
	    { "IDS_CATPCA_MV_EXCLUDE_OBJS", "Excluir objetos con valores perdidos en esta variable" },
	    { "IDK_CATPCA_MV_EXCLUDE_OBJS_KEY", 66},
	    
	    { "IDS_CATPCA_MV_EXCLUDE_MODE", "Moda" },
	    { "IDK_CATPCA_MV_EXCLUDE_MODE_KEY", 68},
	    
	    { "IDS_CATPCA_MV_EXCLUDE_EXTRA_CAT", "Categoría adicional" },
	    { "IDK_CATPCA_MV_EXCLUDE_EXTRA_CAT_KEY", 82},
	    
	    { "IDS_CATPCA_MV_EXCLUDE_RANDOM_CAT", "Categoría aleatoria" },
	    { "IDK_CATPCA_MV_EXCLUDE_RANDOM_CAT_KEY", 84},
	    
	    { "IDS_CATPCA_MV_IMPUTE_MODE", "Moda" },
	    { "IDK_CATPCA_MV_IMPUTE_MODE_KEY", 79},
	    
	    { "IDS_CATPCA_MV_IMPUTE_EXTRA_CAT", "Categoría adicional" },
	    { "IDK_CATPCA_MV_IMPUTE_EXTRA_CAT_KEY", 71},
	    
	    { "IDS_CATPCA_MV_IMPUTE_RANDOM_CAT", "Categoría aleatoria" },
	    { "IDK_CATPCA_MV_IMPUTE_RANDOM_CAT_KEY", 84},
	    
	    { "IDS_CATPCA_MV_CHANGE", "Cambiar" },
	    { "IDK_CATPCA_MV_CHANGE_KEY", 77},
	    
	    { "IDS_CATPCA_MV_EXCLUDE_MISING", "excluir valores" },
	    { "IDS_CATPCA_MV_IMPUTE_MISING", "imputar" },
	    { "IDS_CATPCA_MV_EXCLUDE_OBJECTS", "excluir objetos" },
	    { "IDS_CATPCA_MV_MODE", "moda" },
	    { "IDS_CATPCA_MV_EXTRA_CAT", "categoría adicional" },
	    { "IDS_CATPCA_MV_RANDOM_CAT", "categoría aleatoria" },
	    
	    { "IDK_CATPCA_MV_CONTINUE_KEY", 67},
	    
	    // OPTIONS
	    
	    { "IDS_CATPCA_OPTS_TITLE", "Componentes principales categóricos: Opciones" },
	    
	    { "IDS_CATPCA_OPTS_SUPPLEMENTARY_OBJECTS", "Objetos suplementarios" },
	    
	    { "IDS_CATPCA_OPTS_SUPPLE_OBJ_RANGE_OF_CASES", "Rango de casos" },
	    { "IDK_CATPCA_OPTS_SUPPLE_OBJ_RANGE_OF_CASES_KEY", 78},
	    
	    { "IDS_CATPCA_OPTS_SUPPLE_OBJ_SINGLE_CASE", "Caso único:" },
	    { "IDK_CATPCA_OPTS_SUPPLE_OBJ_SINGLE_CASE_KEY", 73},
	    
	    { "IDS_CATPCA_OPTS_SUPPLE_OBJ_RANGE_FIRST", "Primero:" },
	    { "IDK_CATPCA_OPTS_SUPPLE_OBJ_RANGE_FIRST_KEY", 70},
	    
	    { "IDS_CATPCA_OPTS_SUPPLE_OBJ_RANGE_LAST", "Último:" },
	    { "IDK_CATPCA_OPTS_SUPPLE_OBJ_RANGE_LAST_KEY", 83},
	    
	    { "IDK_CATPCA_OPTS_SUPPLE_OBJ_ACR_ADD_KEY", 65},
	    { "IDK_CATPCA_OPTS_SUPPLE_OBJ_ACR_CHANGE_KEY", 72},
	    { "IDK_CATPCA_OPTS_SUPPLE_OBJ_ACR_REMOVE_KEY", 69},
	    
	    { "IDS_CATPCA_OPTS_PLOT_DIM_TITLE", "Dimensiones del gráfico" },
	    
	    { "IDS_CATPCA_OPTS_PLOT_DIM_DISP_ALL_DIMS_IN_THE_SOL", "Mostrar todas las dimensiones de la solución" },
	    { "IDK_CATPCA_OPTS_PLOT_DIM_DISP_ALL_DIMS_IN_THE_SOL_KEY", 80},
	    
	    { "IDS_CATPCA_OPTS_PLOT_DIM_RESTRICT_NUM_OF_DIM", "Restringir el número de dimensiones" },
	    { "IDK_CATPCA_OPTS_PLOT_DIM_RESTRICT_NUM_OF_DIM_KEY", 66},
	    
	    { "IDS_CATPCA_OPTS_PLOT_DIM_LOWEST_DIM", "Dimensión menor:" },
	    { "IDK_CATPCA_OPTS_PLOT_DIM_LOWEST_DIM_KEY", 79},
	    
	    { "IDS_CATPCA_OPTS_PLOT_DIM_HIGHEST_DIM", "Dimensión mayor:" },
	    { "IDK_CATPCA_OPTS_PLOT_DIM_HIGHEST_DIM_KEY", 68},
	    
	    { "IDS_CATPCA_OPTS_ROTATION_TITLE", "Rotación" },
	    
	    { "IDS_CATPCA_OPTS_ROTATION_NONE", "Ninguna" },
	    
	    { "IDS_CATPCA_OPTS_ROTATION_VARIMAX", "Varimax" },
	    
	    { "IDS_CATPCA_OPTS_ROTATION_OBLIMIN", "Oblimin" },
	    
	    { "IDS_CATPCA_OPTS_ROTATION_DELTA", "Delta:" },
	    { "IDK_CATPCA_OPTS_ROTATION_DELTA_KEY", 68},
	    
	    { "IDS_CATPCA_OPTS_ROTATION_EQUIMAX", "Equamax" },
	    { "IDK_CATPCA_OPTS_ROTATION_EQUIMAX_KEY", 68},
	    
	    { "IDS_CATPCA_OPTS_ROTATION_QUARTIMAX", "Quartimax" },
	    { "IDK_CATPCA_OPTS_ROTATION_QUARTIMAX_KEY", 81},
	    
	    { "IDS_CATPCA_OPTS_ROTATION_PROMAX", "Promax" },
	    
	    { "IDS_CATPCA_OPTS_ROTATION_KAPPA", "Kappa:" },
	    { "IDK_CATPCA_OPTS_ROTATION_KAPPA_KEY", 80},
	    
	    { "IDS_CATPCA_OPTS_ROTATION_KAISER", "Normalización Kaiser" },
	    { "IDK_CATPCA_OPTS_ROTATION_KAISER_KEY", 90},
	    
	    { "IDS_CATPCA_OPTS_CONFIG_TITLE", "Configuración" },
	    { "IDK_CATPCA_OPTS_CONFIG_TITLE_KEY", 71},
	    
	    { "IDS_CATPCA_OPTS_CONFIG_OPTIONS", new String[] {"Ninguna", "Inicial", "Fijo"} },
	    
	    { "IDS_CATPCA_OPTS_CONFIG_FILE_3DOT", "Archivo..." },
	    { "IDK_CATPCA_OPTS_CONFIG_FILE_3DOT_KEY", 72},
	    
	    { "IDS_CATPCA_OPTS_NORM_METHOD", "Método de normalización" },
	    { "IDK_CATPCA_OPTS_NORM_METHOD_KEY", 78},
	    
	    { "IDS_CATPCA_OPTS_NORM_METHOD_OPTIONS", new String[] { "Principal de variable", "Principal de objeto", "Simétrico", "Independiente", "Personalizado" } },
	    
	    { "IDS_CATPCA_OPTS_NORM_CUSTOM_VAL", "Valor personalizado:" },
	    { "IDK_CATPCA_OPTS_NORM_CUSTOM_VAL_KEY", 90},
	    
	    { "IDS_CATPCA_OPTS_CRITERIA", "Criterios" },
	    
	    { "IDS_CATPCA_OPTS_CRIT_CONVERGENCE", "Convergencia:" },
	    { "IDK_CATPCA_OPTS_CRIT_CONVERGENCE_KEY", 86},
	    
	    { "IDS_CATPCA_OPTS_CRIT_MAX_ITERS", "Iteraciones máximas:" },
	    { "IDK_CATPCA_OPTS_CRIT_MAX_ITERS_KEY", 88},
	    
	    { "IDS_CATPCA_OPTS_LBL_PLOT_BY", "Etiquetar gráficos con" },
	    
	    { "IDS_CATPCA_OPTS_LBL_PLOT_VAR_LBL_OR_VAL_LBL", "Etiquetas de variable o de valor" },
	    { "IDK_CATPCA_OPTS_LBL_PLOT_VAR_LBL_OR_VAL_LBL_KEY", 82},
	    
	    { "IDS_CATPCA_OPTS_LBL_PLOT_VAR_NAME_OR_VAL", "Nombres de variable o valores" },
	    { "IDK_CATPCA_OPTS_LBL_PLOT_VAR_NAME_OR_VAL_KEY", 77},
	    
	    { "IDS_CATPCA_OPTS_LBL_PLOT_LIMI_LABLE_LENGTH", "Límite de la longitud de etiqueta:" },
	    { "IDK_CATPCA_OPTS_LBL_PLOT_LIMI_LABLE_LENGTH_KEY", 76},
	    
	    // ReadFromFileDialog
	    
	    { "IDS_CATPCA_OPTS_FILE_CHOOSER_TITLE", "Componentes principales categóricos: Leer archivo" },
        { "IDS_CATPCA_OPTS_FILE_EXTENSION", ".sav" },
        { "IDS_CATPCA_OPTS_FILE_FILTER_DESC", "SPSS Statistics (*.sav)" },
		
	    { "ERR_CATPCA_OPTS_VAL_OUT_OF_RANGE", "El valor de entrada debe ser un número entre 1 y 99999999." }, 
	    
	    { "ERR_CATPCA_OPTS_VAL_INVALID_RANGE", "El valor del cuadro de texto debe ser menor o igual que el valor del cuadro de texto asociado." }, 
	    
	    { "ERR_CATPCA_OPTS_INVALID_DIM_VAL", "Valor de dimensión no válido." }, 
	    
	    { "IDK_CATPCA_OPTS_CONTINUE_KEY", 67},
	    { "ERR_OPTS_PENDING_OPERATION_WARNING", "La última operación para añadir o cambiar no pudo completarse y se descartará. Pulse en Cancelar para volver al cuadro de diálogo y completar la operación." },
	    
	    // OUTPUT
	    
	    { "IDS_CATPCA_OUTPUT_TITLE", "Componentes principales categóricos: Resultado" },
	    
	    { "IDS_CATPCA_OP_OBJECT_SCORES", "Puntuaciones de los objetos" },
	    { "IDK_CATPCA_OP_OBJECT_SCORES_KEY", 79},
	    
	    { "IDS_CATPCA_OP_COMPONENTS_LOADING", "Cargas en componentes" },
	    { "IDK_CATPCA_OP_COMPONENTS_LOADING_KEY", 77},
	    
	    { "IDS_CATPCA_OP_SORTED_BY_SIZE", "Ordenados por tamaño" },
	    { "IDK_CATPCA_OP_SORTED_BY_SIZE_KEY", 83},
	    
	    { "IDS_CATPCA_OP_ITERATION_HISTORY", "Historial de iteraciones" },
	    { "IDK_CATPCA_OP_ITERATION_HISTORY_KEY", 73},
	    
	    { "IDS_CATPCA_OP_CORRE_ORIGINAL_VALS", "Correlaciones de variables originales" },
	    { "IDK_CATPCA_OP_CORRE_ORIGINAL_VALS_KEY", 82},
	    
	    { "IDS_CATPCA_OP_CORRE_TRANS_VALS", "Correlaciones de variables transformadas" },
	    { "IDK_CATPCA_OP_CORRE_TRANS_VALS_KEY", 69},
	    
	    { "IDS_CATPCA_OP_VARIANCE_ACC_FOR", "Varianza explicada" },
	    { "IDK_CATPCA_OP_VARIANCE_ACC_FOR_KEY", 65},
	    
	    { "IDS_CATPCA_OP_QUANTIFIED_VARS", "Variables cuantificadas:" },
	    { "IDK_CATPCA_OP_QUANTIFIED_VARS_KEY", 70},
	    
	    { "IDS_CATPCA_OP_LABELING_VARS", "Variables de etiquetado:" },
	    { "IDK_CATPCA_OP_LABELING_VARS_KEY", 76},
	    
	    { "IDS_CATPCA_OP_CAT_QUANTS", "Cuantificaciones de categorías:" },
	    { "IDK_CATPCA_OP_CAT_QUANTS_KEY", 84},
	    
	    { "IDS_CATPCA_OP_DESC_STATS", "Estadísticos descriptivos:" },
	    { "IDK_CATPCA_OP_DESC_STATS_KEY", 68},
	    
	    { "IDS_CATPCA_OP_OBJECT_SCORES_OPTIONS", "Opciones de puntuaciones de los objetos" },
	    
	    { "IDS_CATPCA_OP_TABLES", "Tablas" },
	    
	    { "IDS_CATPCA_OP_OBJ_SCORES_INCL_CATS", "Incluir categorías de:" },
	    { "IDK_CATPCA_OP_OBJ_SCORES_INCL_CATS_KEY", 78},
	    
	    { "IDS_CATPCA_OP_OBJ_SCORES_LABEL_BY", "Etiquetar puntuaciones de los objetos por:" },
	    { "IDK_CATPCA_OP_OBJ_SCORES_LABEL_BY_KEY", 66},
	    
	    { "IDK_CATPCA_OP_CONTINUE_KEY", 67},
	    
	    // SAVE
	    
	    { "IDS_CATEG_COMP_SAVE", "Componentes principales categóricos: Guardar" },
	    
	    { "IDS_CATEG_COMP_SAVE_DISCRETIZED", "Datos discretizados" },
	    
	    { "IDS_CATEG_COMP_SAVE_CREATE_DISCRETIZED_DATA", "Crear datos discretizados" },
	    { "IDK_CATEG_COMP_SAVE_CREATE_DISCRETIZED_DATA_KEY", 68},
	    
	    { "IDS_CATEG_COMP_SAVE_CREATE_DISC_NEWDATA", "Crear un nuevo conjunto de datos" },
	    { "IDK_CATEG_COMP_SAVE_CREATE_DISC_NEWDATA_KEY", 78},
	    
	    { "IDS_CATEG_COMP_SAVE_DISC_DATASET_NAME", "Nombre de conjunto de datos:" },
	    { "IDK_CATEG_COMP_SAVE_DISC_DATASET_NAME_KEY", 77},
	    { "IDS_CATEG_COMP_SAVE_DISC_DATASET_NAME_TEXT", "" },
	    
	    { "IDS_CATEG_COMP_SAVE_DISC_WRITE_NEWDATA_FILE", "Escribir un nuevo archivo de datos" },
	    { "IDK_CATEG_COMP_SAVE_DISC_WRITE_NEWDATA_FILE_KEY", 69},
	    
	    { "IDS_CATEG_COMP_SAVE_DISC_FILE", "Archivo..." },
	    { "IDK_CATEG_COMP_SAVE_DISC_FILE_KEY", 65},
	    
	    { "IDS_CATEG_COMP_SAVE_TRANS_FILE", "Archivo..." },
	    { "IDK_CATEG_COMP_SAVE_TRANS_FILE_KEY", 73},
	    
	    { "IDS_CATEG_COMP_SAVE_OBJ_FILE", "Archivo..." },
	    { "IDK_CATEG_COMP_SAVE_OBJ_FILE_KEY", 72},
	    
	    { "IDS_CATEG_COMP_SAVE_APPROX_FILE", "Archivo..." },
	    { "IDK_CATEG_COMP_SAVE_APPROX_FILE_KEY", 69},
	    
	    { "IDS_CATEG_COMP_SAVE_TRANSFORMED", "Variables transformadas" },
	    
	    { "IDS_CATEG_COMP_SAVE_SAVE_TRANSFORMED_VARIABLES", "Guardar en el conjunto de datos activo" },
	    
	    { "IDS_CATEG_COMP_SAVE_CREATE_TANSFORMED_VARIABLES", "Crear variables" },
	    { "IDK_CATEG_COMP_SAVE_CREATE_TANSFORMED_VARIABLES_KEY", 86},
	    
	    { "IDS_CATEG_COMP_SAVE_CREATE_TRANS_NEWDATA", "Crear un nuevo conjunto de datos" },
	    { "IDS_CATEG_COMP_SAVE_TRANS_DATASET_NAME", "Nombre de conjunto de datos:" },
	    { "IDS_CATEG_COMP_SAVE_TRANS_DATASET_NAME_TEXT", "" },
	    
	    { "IDS_CATEG_COMP_SAVE_TRANS_WRITE_NEWDATA_FILE", "Escribir un nuevo archivo de datos" },
	    { "IDK_CATEG_COMP_SAVE_TRANS_WRITE_NEWDATA_FILE_KEY", 84},
	    { "IDK_CATEG_COMP_SAVE_TRANS_FILE_KEY", 73},
	    
	    { "IDS_CATEG_COMP_SAVE_OBJ_SCORE", "Puntuaciones de los objetos" },
	    
	    { "IDS_CATEG_COMP_SAVE_SAVE_OBJ_SCORES", "Guardar en el conjunto de datos activo" },
	    
	    { "IDS_CATEG_COMP_SAVE_CREATE_OBJ_SCORES", "Crear puntuaciones de los objetos" },
	    { "IDK_CATEG_COMP_SAVE_CREATE_OBJ_SCORES_KEY", 66},
	    
	    { "IDS_CATEG_COMP_SAVE_CREATE_OBJ_NEWDATA", "Crear un nuevo conjunto de datos" },
	    { "IDS_CATEG_COMP_SAVE_OBJ_DATASET_NAME", "Nombre de conjunto de datos:" },
	    { "IDS_CATEG_COMP_SAVE_OBJ_DATASET_NAME_TEXT", "" },
	    
	    { "IDS_CATEG_COMP_SAVE_OBJ_WRITE_NEWDATA_FILE", "Escribir un nuevo archivo de datos" },
	    { "IDK_CATEG_COMP_SAVE_OBJ_FILE_KEY", 72},
	    
	    { "IDS_CATEG_COMP_SAVE_APPROXIMATIONS", "Aproximaciones" },
	    
	    { "IDS_CATEG_COMP_SAVE_ACTIVE_DATASET", "Guardar en conjunto de datos activo" },
	    
	    { "IDS_CATEG_COMP_SAVE_CREATE_APPROXIMATIONS", "Crear aproximaciones" },
	    { "IDK_CATEG_COMP_SAVE_CREATE_APPROXIMATIONS_KEY", 80},
	    
	    { "IDS_CATEG_COMP_SAVE_CREATE_APPROX_NEWDATA", "Crear un nuevo conjunto de datos" },
	    { "IDS_CATEG_COMP_SAVE_APPROX_DATASET_NAME", "Nombre de conjunto de datos:" },
	    { "IDS_CATEG_COMP_SAVE_APPROX_DATASET_NAME_TEXT", "" },
	    
	    { "IDS_CATEG_COMP_SAVE_APPROX_WRITE_NEWDATA_FILE", "Escribir un nuevo archivo de datos" },
	    { "IDK_CATEG_COMP_SAVE_APPROX_FILE_KEY", 69},
	    
	    { "IDS_CATEG_COMP_SAVE_MULTI_NOM_DIM", "Dimensiones nominales múltiples:" },
	    
	    { "IDS_CATEG_COMP_SAVE_ALL", "Todo" },
	    { "IDK_CATEG_COMP_SAVE_ALL_KEY", 79},
	    
	    { "IDS_CATEG_COMP_SAVE_FIRST", "Primero:" },
	    { "IDK_CATEG_COMP_SAVE_FIRST_KEY", 80},
	    { "IDS_CATEG_COMP_SAVE_DIM_TEXT", "" },
	    
	    { "IDS_CATEG_COMP_SAVE_FILE_CHOOSER_TITLE", "Componentes principales categóricos: Guardar en archivo" },
        { "IDS_CATEG_COMP_SAVE_FILE_EXTENSION", ".sav" },
        { "IDS_CATEG_COMP_SAVE_FILE_FILTER_DESC", "SPSS Statistics (*.sav)" },
        
	    { "IDK_CATEG_COMP_SAVE_CONTINUE_KEY", 67},
	    
	    
	    // BOOT STRAP
	    
	    { "IDS_CATEG_COMP_SAVE_BOOTSTRAP", "Elipses de confianza de simulación de muestreo" },
	    { "IDS_CATEG_COMP_SAVE_BT_LOADINGS", "Áreas de elipse de confianza para cargas" },
	    { "IDK_CATEG_COMP_SAVE_BT_LOADINGS_KEY", 90},
	    
	    { "IDS_CATEG_COMP_SAVE_BT_OBJECT", "Áreas de elipse de confianza para puntuaciones de objetos" },
	    { "IDK_CATEG_COMP_SAVE_BT_OBJECT_KEY", 74},
	    
	    { "IDS_CATEG_COMP_SAVE_BT_CAT", "Áreas de elipse de confianza para categorias" },
	    { "IDK_CATEG_COMP_SAVE_BT_CAT_KEY", 82},
	    
	    { "IDS_CATEG_COMP_SAVE_BT_COORDINATES", "Coordenadas de elipse" },
	    { "IDK_CATEG_COMP_SAVE_BT_COORDINATES_KEY", 79},
	    
	    { "IDS_CATEG_COMP_SAVE_BT_NEWDATA", "Crear un nuevo conjunto de datos" },
	    { "IDS_CATEG_COMP_SAVE_BT_DATASET_NAME", "Nombre de conjunto de datos:" },
	    
	    { "IDS_CATEG_COMP_SAVE_BT_WRITE_DATA_FILE", "Escribir un nuevo archivo de datos" },
	    { "IDS_CATEG_COMP_SAVE_BT_FILE", "Archivo..." },
	    
	    // BOOT STRAP
	    { "IDS_CATPCA_BOOTSTRAP_TITLE", "Componentes principales categóricos: Simulación de muestreo" },
	    
	    { "IDS_CATPCA_BOOTSTRAP_PERFORM", "Realizar simulación de muestreo" },
	    { "IDK_CATPCA_BOOTSTRAP_PERFORM_KEY", 90},
	    
	    { "IDS_CATPCA_BOOTSTRAP_BALANCED", "Equilibrado" },
	    { "IDK_CATPCA_BOOTSTRAP_BALANCED_KEY", 69},
	    
	    { "IDS_CATPCA_BOOTSTRAP_UNBALANCED", "No equilibrado" },
	    { "IDK_CATPCA_BOOTSTRAP_UNBALANCED_KEY", 68},
	    
	    { "IDS_CATPCA_BOOTSTRAP_NUMBER_SAMPLES", "Número de muestras:" },
	    { "IDK_CATPCA_BOOTSTRAP_NUMBER_SAMPLES_KEY", 78},
	    
	    { "IDS_CATPCA_BOOTSTRAP_CONF_LEVEL", "Nivel de confianza (%):" },
	    { "IDK_CATPCA_BOOTSTRAP_CONF_LEVEL_KEY", 67},
	    
	    { "IDS_CATPCA_BOOTSTRAP_METHOD_TITLE", "Método de búsqueda de coincidencias" },
	    
	    { "IDS_CATPCA_BOOTSTRAP_PROCRUSTES", "Procusto" },
	    { "IDK_CATPCA_BOOTSTRAP_PROCRUSTES_KEY", 79},
	    
	    { "IDS_CATPCA_BOOTSTRAP_REFLECTION", "Reflejo" },
	    { "IDK_CATPCA_BOOTSTRAP_REFLECTION_KEY", 82},
	    
	    { "IDS_CATPCA_BOOTSTRAP_ELLIPSES_TITLE", "Elipses de confianza" },
	    
	    { "IDS_CATPCA_BOOTSTRAP_LOADING_PLOT_TITLE", "Gráfico de carga" },
	    { "IDS_CATPCA_BOOTSTRAP_OBJECT_PLOT_TITLE", "Gráfico de objetos" },
	    { "IDS_CATPCA_BOOTSTRAP_CATEGORY_PLOT_TITLE", "Gráfico de categorias" },
	    
	    { "IDS_CATPCA_BOOTSTRAP_THRESHOLD_AREA0", "Área de umbral" },
	    { "IDK_CATPCA_BOOTSTRAP_THRESHOLD_AREA0_KEY", 85},
	    
	    { "IDS_CATPCA_BOOTSTRAP_THRESHOLD_AREA1", "Área de umbral" },
	    { "IDK_CATPCA_BOOTSTRAP_THRESHOLD_AREA1_KEY", 66},
	    
	    { "IDS_CATPCA_BOOTSTRAP_THRESHOLD_AREA2", "Área de umbral" },
	    { "IDK_CATPCA_BOOTSTRAP_THRESHOLD_AREA2_KEY", 76},
	    
	    { "IDS_CATPCA_BOOTSTRAP_OPERATOR", "Operador" },
	    { "IDK_CATPCA_BOOTSTRAP_OPERATOR_KEY0", 69},
	    { "IDK_CATPCA_BOOTSTRAP_OPERATOR_KEY1", 65},
	    
	    { "IDS_CATPCA_BOOTSTRAP_VALUE", "Valor" },
	    { "IDK_CATPCA_BOOTSTRAP_VALUE_KEY0", 86},
	    { "IDK_CATPCA_BOOTSTRAP_VALUE_KEY1", 76},
	    
	    { "IDS_CATPCA_BOOTSTRAP_THRESHOLD_OPTIONS", new String[]
	        { "Áreas", "Área promedio + n desviaciones estándar" } },
	    
	    { "IDS_CATPCA_BOOTSTRAP_NUMBER_POINTS", "Número de puntos de contorno de elipse:" },
	    { "IDK_CATPCA_BOOTSTRAP_NUMBER_POINTS_KEY", 78},
	    
	    // OBJECT
	    
	    { "IDS_CATPCA_OBJ_PLOTS_TITLE", "Componentes principales categóricos: Gráficos de variables y objetos" },
	    
	    { "IDS_CATPCA_OBJ_PLOTS", "Gráficos" },
	    
	    { "IDS_CATPCA_OBJ_OBJECT_POINTS", "Puntos de objetos" },
	    { "IDK_CATPCA_OBJ_OBJECT_POINTS_KEY", 79},
	    
	    { "IDS_CATPCA_OBJ_BIPLOT", "Objetos y variables (diagrama de dispersión biespacial)" },
	    { "IDK_CATPCA_OBJ_BIPLOT_KEY", 65},
	    
	    { "IDS_CATPCA_OBJ_TRIPLOT", "Objetos, cargas y centroides (diagrama de dispersión triespacial)" },
	    { "IDK_CATPCA_OBJ_TRIPLOT_KEY", 66},
	    
	    { "IDS_CATPCA_OBJ_VARIABLE_COORDINATES_COLON", "Coordenadas de las variables:" },
	    
	    { "IDS_CATPCA_OBJ_LOADINGS", "Cargas" },
	    { "IDK_CATPCA_OBJ_LOADINGS_KEY", 71},
	    
	    { "IDS_CATPCA_OBJ_CENTROIDS", "Centroides" },
	    { "IDK_CATPCA_OBJ_CENTROIDS_KEY", 84},
	    
	    { "IDS_CATPCA_OBJ_BIPLOT_TRIPLOT_VARS", "Variables para diagramas de dispersión biespaciales y triespaciales" },
	    
	    { "IDS_CATPCA_OBJ_INCLUDE_COLON", "Incluir:" },
	    { "IDS_CATPCA_OBJ_ALL_VARS", "Todas las variables" },
	    { "IDK_CATPCA_OBJ_ALL_VARS_KEY", 82},
	    
	    { "IDS_CATPCA_OBJ_SELECTED_VARS", "Variables seleccionadas" },
	    { "IDK_CATPCA_OBJ_SELECTED_VARS_KEY", 83},
	    
	    { "IDS_CATPCA_OBJ_BI_TRI_VARS_AVAILABLE", "Disponibles:" },
	    { "IDK_CATPCA_OBJ_BI_TRI_VARS_AVAILABLE_KEY", 65},
	    
	    { "IDS_CATPCA_OBJ_BI_TRI_VARS_SELECTED", "Seleccionadas:" },
	    { "IDK_CATPCA_OBJ_BI_TRI_VARS_SELECTED_KEY", 68},
	    
	    { "IDS_CATPCA_OBJ_LABEL_OBJECTS", "Etiquetar objetos" },
	    
	    { "IDS_CATPCA_OBJ_LABEL_BY", "Etiquetar por:" },
	    { "IDS_CATPCA_OBJ_CASE_NUMBER", "Número del caso" },
	    { "IDK_CATPCA_OBJ_CASE_NUMBER_KEY", 67},
	    
	    { "IDS_CATPCA_OBJ_VARIABLE", "Variable" },
	    { "IDK_CATPCA_OBJ_VARIABLE_KEY", 76},
	    
	    { "IDS_CATPCA_OBJ_LABEL_AVAILABLE", "Disponibles:" },
	    { "IDK_CATPCA_OBJ_LABEL_AVAILABLE_KEY", 73},
	    
	    { "IDS_CATPCA_OBJ_LABEL_SELECTED", "Seleccionadas:" },
	    { "IDK_CATPCA_OBJ_LABEL_SELECTED_KEY", 69},
	    
	    { "IDK_CATPCA_OBJ_SAVE_CONTINUE_KEY", 85},
	    
	    // CATEGORY
	    
	    { "IDS_CATPCA_CAT_TITLE", "Componentes principales categóricos: Gráficos de categorías" },
	    
	    { "IDS_CATPCA_CAT_CATEGORY_PLOTS_COLON", "Gráficos de categorías:" },
	    { "IDK_CATPCA_CAT_CATEGORY_PLOTS_COLON_KEY", 65},
	    
	    { "IDS_CATPCA_CAT_JOINT_CATEGORY_PLOTS", "Gráficos de categorías conjuntas:" },
	    { "IDK_CATPCA_CAT_JOINT_CATEGORY_PLOTS_KEY", 65},
	    
	    { "IDS_CATPCA_CAT_TRANSFORMATION_PLOTS", "Gráficos de transformación" },

	    { "IDS_CATPCA_CAT_DIMENSIONS_FOR_MULTI_NOM_COLON", "Dimensiones para nominales múltiples:" },
	    { "IDK_CATPCA_CAT_DIMENSIONS_FOR_MULTI_NOM_COLON_KEY", 77},
	    
	    { "IDS_CATPCA_CAT_INCL_RESID_PLOTS", "Incluir gráficos de residuos" },
	    { "IDK_CATPCA_CAT_INCL_RESID_PLOTS_KEY", 68},
	    
	    { "IDS_CATPCA_CAT_PROJ_CENTROIDS_OF", "Proyectar los centroides de" },
	    { "IDS_CATPCA_CAT_PROJ_CENTROIDS_ONTO", "Sobre:" },
	    { "IDK_CATPCA_CAT_PROJ_CENTROIDS_ONTO_KEY", 79},
	    
	    { "IDK_CATPCA_CAT_SAVE_CONTINUE_KEY", 67},
	    
	    // LOAD PLOT
	    
	    { "IDS_CATPCA_LOAD_TITLE", "Componentes principales categóricos: Gráficos de cargas" },
	    
	    { "IDS_CATPCA_LOAD_VARIANCE_ACC_FOR", "Varianza explicada" },
	    { "IDK_CATPCA_LOAD_VARIANCE_ACC_FOR_KEY", 65},
	    
	    { "IDS_CATPCA_LOAD_DISP_COMP_LOADINGS", "Mostrar cargas en componentes" },
	    { "IDK_CATPCA_LOAD_DISP_COMP_LOADINGS_KEY", 77},
	    
	    { "IDS_CATPCA_LOAD_LOADING_VARS", "Variables de cargas" },
	    
	    { "IDS_CATPCA_LOAD_INCLUDE_COLON", "Incluir:" },
	    
	    { "IDS_CATPCA_LOAD_ALL_VARS", "Todas las variables" },
	    { "IDK_CATPCA_LOAD_ALL_VARS_KEY", 82},
	    
	    { "IDS_CATPCA_LOAD_SELECTED_VARS", "Variables seleccionadas" },
	    { "IDK_CATPCA_LOAD_SELECTED_VARS_KEY", 83},
	    
	    { "IDS_CATPCA_LOAD_AVAILABLE", "Disponibles:" },
	    { "IDS_CATPCA_LOAD_SELECTED", "Seleccionadas:" },
	    
	    { "IDS_CATPCA_LOAD_INCLUDE_CENTROIDS", "Incluir centroides" },
	    { "IDK_CATPCA_LOAD_INCLUDE_CENTROIDS_KEY", 78},
	    
	    { "IDS_CATPCA_LOAD_CENTR_INCLUDE", "Incluir:" },
	    
	    { "IDS_CATPCA_LOAD_CENTR_ALL_VARS", "Todas las variables" },
	    { "IDK_CATPCA_LOAD_CENTR_ALL_VARS_KEY", 86},
	    
	    { "IDS_CATPCA_LOAD_CENTR_SELECTED_VARS", "Variables seleccionadas" },
	    { "IDK_CATPCA_LOAD_CENTR_SELECTED_VARS_KEY", 69},
	    
	    { "IDS_CATPCA_LOAD_CENTR_AVAILABLE", "Disponibles:" },           
	    { "IDS_CATPCA_LOAD_CENTR_SELECTED", "Seleccionadas:" },
	    
	    { "IDK_CATPCA_LOAD_SAVE_CONTINUE_KEY", 67},
//////////////////////////////////////////////////////////////////////////////////////
// 	    MCA	    
	    { "IDS_MCA_TITLE", "Análisis de correspondencias múltiple" },
	    
	    { "IDS_MCA_ANALYSIS_VARIABLES_COLON", "Variables de análisis:" },
	    { "IDK_MCA_ANALYSIS_VARIABLES_COLON_KEY", 65},
	    
	    { "IDS_MCA_SUPPLEMENTARY_VARIABLES_COLON", "Variables suplementarias:" },
	    { "IDK_MCA_SUPPLEMENTARY_VARIABLES_COLON_KEY", 83},
	    
	    { "IDS_MCA_LABELING_VARIABLES_COLON", "Variables de etiquetado:" },
	    { "IDK_MCA_LABELING_VARIABLES_COLON_KEY", 76},
	    
	    { "IDS_MCA_DIMENSIONS_IN_SOLUTION_COLON", "Dimensiones en la solución:" },
	    { "IDK_MCA_DIMENSIONS_IN_SOLUTION_COLON_KEY", 78},
	    
	    { "IDS_MCA_DEFINE_SCALE_AND_WEIGHT_3DOT", "Definir ponderación de la variable..." },
	    { "IDK_MCA_DEFINE_SCALE_AND_WEIGHT_3DOT_KEY", 68},
	    
	    { "IDS_MCA_PLOTS_TITLE", "Gráficos" },
	    
	    { "IDS_MCA_DISCRETIZE_3DOT", "Discretizar..." },
	    { "IDK_MCA_DISCRETIZE_3DOT_KEY", 67},
	    
	    { "IDS_MCA_MISSING_3DOT", "Perdidos..." },
	    { "IDK_MCA_MISSING_3DOT_KEY", 80},
	    
	    { "IDS_MCA_OPTIONS_3DOT", "Opciones..." },
	    { "IDK_MCA_OPTIONS_3DOT_KEY", 73},
	    
	    { "IDS_MCA_OUTPUT_3DOT", "Resultados..." },
	    { "IDK_MCA_OUTPUT_3DOT_KEY", 84},
	    
	    { "IDS_MCA_SAVE_3DOT", "Guardar..." },
	    { "IDK_MCA_SAVE_3DOT_KEY", 71},
	    
	    { "IDS_MCA_OBJECT_3DOT", "Objeto..." },
	    { "IDK_MCA_OBJECT_3DOT_KEY", 79},
	    
	    { "IDS_MCA_VARIABLE_3DOT", "Variable..." },
	    { "IDK_MCA_VARIABLE_3DOT_KEY", 69},
	    
	    { "ERR_MCA_DIMENSIONS_OUT_OF_RANGE", "El número de dimensiones especificadas para guardar o representar no puede exceder el número de dimensiones del análisis." },
	    
	    { "ERR_MCA_DIMENSIONS_SAVE_DUPLICATE_DATASET_NAME", "Dos o más nombres de los nuevos conjuntos de datos del cuadro de diálogo no pueden ser los mismos." },
	    
	    // DEFINE
	    
	    { "IDS_MCA_DEFINE_SCALE_AND_WEIGHT_TITLE", "ACM: Definir ponderación de la variable" },

	    { "IDS_MCA_VARIABLE_WEIGHT", "Ponderación de la variable:" },
	    { "IDK_MCA_VARIABLE_WEIGHT_KEY", 86},
	    
	    { "IDK_MCA_VARIABLE_CONTINUE_KEY", 67},
	    
	    // DISCRETIZATION
	    
	    { "IDS_MCA_DISCRETIZATION_TITLE", "ACM: Discretization" },
	    
	    { "IDS_MCA_METHOD_UNSPECIFIED", "Sin especificar" },
	    { "IDS_MCA_METHOD_GROUPING", "Agrupación" },
	    { "IDS_MCA_METHOD_RANKING", "Clasificación" },
	    { "IDS_MCA_METHOD_MULTIPLYING", "Multiplicación" },
	    
	    { "IDS_MCA_DISTRIBUTION_NORMAL", "Normal" },
	    { "IDK_MCA_DISTRIBUTION_NORMAL_KEY", 78},
	    
	    { "IDS_MCA_DISTRIBUTION_UNIFORM", "Uniforme" },
	    { "IDK_MCA_DISTRIBUTION_UNIFORM_KEY", 85},
	    
	    { "IDS_MCA_DISC_METHOD_COLON", "Método:" },
	    { "IDK_MCA_DISC_METHOD_COLON_KEY", 84},
	    
	    { "IDS_MCA_DISC_VARIABLES_COLON", "Variables:" },
	    { "IDK_MCA_DISC_VARIABLES_COLON_KEY", 86},
	    
	    { "IDS_MCA_DISC_GROUPING_TITLE", "Agrupación" },
	    
	    { "IDS_MCA_DISC_DISTRIBUTION_COLON", "Distribución:" },
	    
	    { "IDS_MCA_DISC_NUMBER_OF_CAT", "Número de categorías:" },
	    { "IDK_MCA_DISC_NUMBER_OF_CAT_KEY", 77},
	    
	    { "IDS_MCA_DISC_EQUAL_INERVALS_COLON", "Intervalos iguales:" },
	    { "IDK_MCA_DISC_EQUAL_INERVALS_COLON_KEY", 81},
	    
	    { "IDS_MCA_DISC_CHANGE", "Cambiar" },
	    { "IDK_MCA_DISC_CHANGE_KEY", 66},
	    
	    { "IDK_MCA_DISC_CONTINUE_KEY", 67},
	    
	    // MISSING VALUE
	    
	    { "IDS_MCA_MISSING_VALUES_TITLE", "ACM: Valores perdidos" },
	    
	    { "IDS_MCA_MV_STRATEGY_TITLE", "Estrategia de valores perdidos" },
	    
	    { "IDS_MCA_MV_ANALYSIS_VARIABLES_COLON", "Variables de análisis:" },
	    { "IDK_MCA_MV_ANALYSIS_VARIABLES_COLON_KEY", 65},
	    
	    { "IDS_MCA_MV_SUPPLE_VARIABLES_COLON", "Variables suplementarias:" },
	    { "IDK_MCA_MV_SUPPLE_VARIABLES_COLON_KEY", 83},
	    
	    { "IDS_MCA_MV_STRATEGY", "Estrategia" },
	    
	    { "IDS_MCA_MV_EXCLUDE_VALS", "Excluir valores perdidos; para las correlaciones, imputar tras la cuantificación" },
	    { "IDK_MCA_MV_EXCLUDE_VALS_KEY", 69},
	    
	    { "IDS_MCA_MV_IMPUTE_VALS", "Imputar valores perdidos" },
	    { "IDK_MCA_MV_IMPUTE_VALS_KEY", 73},
	    
	    { "IDS_MCA_MV_EXCLUDE_OBJS", "Excluir objetos con valores perdidos en esta variable" },
	    { "IDK_MCA_MV_EXCLUDE_OBJS_KEY", 66},
	    
	    { "IDS_MCA_MV_EXCLUDE_MODE", "Moda" },
	    { "IDK_MCA_MV_EXCLUDE_MODE_KEY", 68},
	    
	    { "IDS_MCA_MV_EXCLUDE_EXTRA_CAT", "Categoría adicional" },
	    { "IDK_MCA_MV_EXCLUDE_EXTRA_CAT_KEY", 88},
	    
	    { "IDS_MCA_MV_IMPUTE_MODE", "Moda" },
	    { "IDK_MCA_MV_IMPUTE_MODE_KEY", 79},
	    
	    { "IDS_MCA_MV_IMPUTE_EXTRA_CAT", "Categoría adicional" },
	    { "IDK_MCA_MV_IMPUTE_EXTRA_CAT_KEY", 71},
	    
	    { "IDS_MCA_MV_CHANGE", "Cambiar" },
	    { "IDK_MCA_MV_CHANGE_KEY", 66},
	    
	    { "IDS_MCA_MV_EXCLUDE_MISING", "excluir valores" },
	    { "IDS_MCA_MV_IMPUTE_MISING", "imputar" },
	    { "IDS_MCA_MV_EXCLUDE_OBJECTS", "excluir objetos" },
	    { "IDS_MCA_MV_MODE", "moda" },
	    { "IDS_MCA_MV_EXTRA_CAT", "categoría adicional" },
	    
	    { "IDK_MCA_MV_CONTINUE_KEY", 67},
	    
	    // OPTIONS
	    
	    { "IDS_MCA_OPTS_TITLE", "ACM: Opciones" },
	    
	    { "IDS_MCA_OPTS_SUPPLEMENTARY_OBJECTS", "Objetos suplementarios" },
	    
	    { "IDS_MCA_OPTS_SUPPLE_OBJ_RANGE_OF_CASES", "Rango de casos" },
	    { "IDK_MCA_OPTS_SUPPLE_OBJ_RANGE_OF_CASES_KEY", 78},
	    
	    { "IDS_MCA_OPTS_SUPPLE_OBJ_SINGLE_CASE", "Caso único:" },
	    { "IDK_MCA_OPTS_SUPPLE_OBJ_SINGLE_CASE_KEY", 73},
	    
	    { "IDS_MCA_OPTS_SUPPLE_OBJ_RANGE_FIRST", "Primero:" },
	    { "IDK_MCA_OPTS_SUPPLE_OBJ_RANGE_FIRST_KEY", 70},
	    
	    { "IDS_MCA_OPTS_SUPPLE_OBJ_RANGE_LAST", "Último:" },
	    { "IDK_MCA_OPTS_SUPPLE_OBJ_RANGE_LAST_KEY", 83},
	    
	    { "IDK_MCA_OPTS_SUPPLE_OBJ_ACR_ADD_KEY", 65},
	    { "IDK_MCA_OPTS_SUPPLE_OBJ_ACR_CHANGE_KEY", 72},
	    { "IDK_MCA_OPTS_SUPPLE_OBJ_ACR_REMOVE_KEY", 69},

	    { "IDS_MCA_OPTS_PLOT_DIM_TITLE", "Dimensiones del gráfico" },
	    
	    { "IDS_MCA_OPTS_PLOT_DIM_DISP_ALL_DIMS_IN_THE_SOL", "Mostrar todas las dimensiones de la solución" },
	    { "IDK_MCA_OPTS_PLOT_DIM_DISP_ALL_DIMS_IN_THE_SOL_KEY", 80},
	    
	    { "IDS_MCA_OPTS_PLOT_DIM_RESTRICT_NUM_OF_DIM", "Restringir el número de dimensiones" },
	    { "IDK_MCA_OPTS_PLOT_DIM_RESTRICT_NUM_OF_DIM_KEY", 66},
	    
	    { "IDS_MCA_OPTS_PLOT_DIM_LOWEST_DIM", "Dimensión menor:" },
	    { "IDK_MCA_OPTS_PLOT_DIM_LOWEST_DIM_KEY", 79},
	    
	    { "IDS_MCA_OPTS_PLOT_DIM_HIGHEST_DIM", "Dimensión mayor:" },
	    { "IDK_MCA_OPTS_PLOT_DIM_HIGHEST_DIM_KEY", 68},
	    
	    { "IDS_MCA_OPTS_CONFIG_TITLE", "Configuración" },
	    { "IDK_MCA_OPTS_CONFIG_TITLE_KEY", 71},
	    
	    { "IDS_MCA_OPTS_CONFIG_OPTIONS", new String[] {"Ninguna", "Inicial", "Fijo"} },
	    
	    { "IDS_MCA_OPTS_CONFIG_FILE_3DOT", "Archivo..." },
	    { "IDK_MCA_OPTS_CONFIG_FILE_3DOT_KEY", 72},
	    
	    { "IDS_MCA_OPTS_NORM_METHOD", "Método de normalización" },
	    { "IDK_MCA_OPTS_NORM_METHOD_KEY", 90},
	    
	    { "IDS_MCA_OPTS_NORM_METHOD_OPTIONS", new String[] { "Principal de variable", "Principal de objeto", "Simétrico", "Independiente", "Personalizado" } },
	    
	    { "IDS_MCA_OPTS_NORM_CUSTOM_VAL", "Valor personalizado:" },
	    { "IDK_MCA_OPTS_NORM_CUSTOM_VAL_KEY", 90},
	    
	    { "IDS_MCA_OPTS_CRITERIA", "Criterios" },
	    
	    { "IDS_MCA_OPTS_CRIT_CONVERGENCE", "Convergencia:" },
	    { "IDK_MCA_OPTS_CRIT_CONVERGENCE_KEY", 86},
	    
	    { "IDS_MCA_OPTS_CRIT_MAX_ITERS", "Iteraciones máximas:" },
	    { "IDK_MCA_OPTS_CRIT_MAX_ITERS_KEY", 88},
	    
	    { "IDS_MCA_OPTS_LBL_PLOT_BY", "Etiquetar gráficos con" },
	    
	    { "IDS_MCA_OPTS_LBL_PLOT_VAR_LBL_OR_VAL_LBL", "Etiquetas de variable o de valor" },
	    { "IDK_MCA_OPTS_LBL_PLOT_VAR_LBL_OR_VAL_LBL_KEY", 82},
	    
	    { "IDS_MCA_OPTS_LBL_PLOT_VAR_NAME_OR_VAL", "Nombres de variable o valores" },
	    { "IDK_MCA_OPTS_LBL_PLOT_VAR_NAME_OR_VAL_KEY", 77},
	    
	    { "IDS_MCA_OPTS_LBL_PLOT_LIMI_LABLE_LENGTH", "Límite de la longitud de etiqueta:" },
	    { "IDK_MCA_OPTS_LBL_PLOT_LIMI_LABLE_LENGTH_KEY", 76},
	    
	    // ReadFromFileDialog
	    
	    { "IDS_MCA_OPTS_FILE_CHOOSER_TITLE", "Componentes principales categóricos: Leer archivo" },
        { "IDS_MCA_OPTS_FILE_EXTENSION", ".sav" },
       { "IDS_MCA_OPTS_FILE_FILTER_DESC", "SPSS Statistics (*.sav)" },
		
	    { "ERR_MCA_OPTS_VAL_OUT_OF_RANGE", "El valor del cuadro de texto está fuera de rango." }, 
	    
	    { "ERR_MCA_OPTS_VAL_INVALID_RANGE", "El valor del cuadro de texto debe ser menor o igual que el valor del cuadro de texto asociado." }, 
	    
	    { "ERR_MCA_OPTS_INVALID_DIM_VAL", "Valor de dimensión no válido." }, 
	    
	    { "IDK_MCA_OPTS_CONTINUE_KEY", 67},
	    
	    
	    // OUTPUT
	    
	    { "IDS_MCA_OUTPUT_TITLE", "ACM: Resultado" },
	    
	    { "IDS_MCA_OP_OBJECT_SCORES", "Puntuaciones de los objetos" },
	    { "IDK_MCA_OP_OBJECT_SCORES_KEY", 79},
	    
	    { "IDS_MCA_OP_DISC_MEARSURES", "Medidas discriminantes" },
	    { "IDK_MCA_OP_DISC_MEARSURES_KEY", 83},
	    
	    { "IDS_MCA_OP_ITERATION_HISTORY", "Historial de iteraciones" },
	    { "IDK_MCA_OP_ITERATION_HISTORY_KEY", 73},
	    
	    { "IDS_MCA_OP_CORRE_ORIGINAL_VALS", "Correlaciones de variables originales" },
	    { "IDK_MCA_OP_CORRE_ORIGINAL_VALS_KEY", 82},
	    
	    { "IDS_MCA_OP_CORRE_TRANS_VALS", "Correlaciones de variables transformadas" },
	    { "IDK_MCA_OP_CORRE_TRANS_VALS_KEY", 69},
	    
	    { "IDS_MCA_OP_QUANTIFIED_VARS", "Variables cuantificadas:" },
	    { "IDK_MCA_OP_QUANTIFIED_VARS_KEY", 70},
	    
	    { "IDS_MCA_OP_LABELING_VARS", "Variables de etiquetado:" },
	    { "IDK_MCA_OP_LABELING_VARS_KEY", 76},
	    
	    { "IDS_MCA_OP_CAT_QUANTS", "Cuantificaciones y contribuciones de las categorías:" },
	    { "IDK_MCA_OP_CAT_QUANTS_KEY", 84},
	    
	    { "IDS_MCA_OP_DESC_STATS", "Estadísticos descriptivos:" },
	    { "IDK_MCA_OP_DESC_STATS_KEY", 68},
	    
	    { "IDS_MCA_OP_OBJECT_SCORES_OPTIONS", "Opciones de puntuaciones de los objetos" },
	    
	    { "IDS_MCA_OP_TABLES", "Tablas" },
	    
	    { "IDS_MCA_OP_OBJ_SCORES_INCL_CATS", "Incluir categorías de:" },
	    { "IDK_MCA_OP_OBJ_SCORES_INCL_CATS_KEY", 78},
	    
	    { "IDS_MCA_OP_OBJ_SCORES_LABEL_BY", "Etiquetar puntuaciones de los objetos por:" },
	    { "IDK_MCA_OP_OBJ_SCORES_LABEL_BY_KEY", 66},
	    
	    { "IDK_MCA_OP_CONTINUE_KEY", 67},
	    
	    // SAVE
	    
	    { "IDS_MCA_SAVE", "ACM: Guardar" },
	    
	    { "IDS_MCA_SAVE_DISCRETIZED", "Datos discretizados" },
	    
	    { "IDS_MCA_SAVE_CREATE_DISCRETIZED_DATA", "Crear datos discretizados" },
	    { "IDK_MCA_SAVE_CREATE_DISCRETIZED_DATA_KEY", 90},
	    
	    { "IDS_MCA_SAVE_CREATE_DISC_NEWDATA", "Crear un nuevo conjunto de datos" },
	    { "IDK_MCA_SAVE_CREATE_DISC_NEWDATA_KEY", 78},
	    
	    { "IDS_MCA_SAVE_DISC_DATASET_NAME", "Nombre de conjunto de datos:" },
	    { "IDS_MCA_SAVE_DISC_DATASET_NAME_TEXT", "" },
	    
	    { "IDS_MCA_SAVE_DISC_WRITE_NEWDATA_FILE", "Escribir un nuevo archivo de datos" },
	    { "IDK_MCA_SAVE_DISC_WRITE_NEWDATA_FILE_KEY", 66},
	    
	    { "IDS_MCA_SAVE_DISC_FILE", "Archivo..." },
	    { "IDK_MCA_SAVE_DISC_FILE_KEY", 65},
	    
	    { "IDS_MCA_SAVE_TRANSFORMED", "Variables transformadas" },
	    
	    { "IDS_MCA_SAVE_SAVE_TRANSFORMED_VARIABLES", "Guardar variables transformadas en el conjunto de datos activo" },
	    { "IDK_MCA_SAVE_SAVE_TRANSFORMED_VARIABLES_KEY", 86},
	    
	    { "IDS_MCA_SAVE_CREATE_TANSFORMED_VARIABLES", "Crear variables transformadas" },
	    { "IDK_MCA_SAVE_CREATE_TANSFORMED_VARIABLES_KEY", 67},
	    
	    { "IDS_MCA_SAVE_CREATE_TRANS_NEWDATA", "Crear un nuevo conjunto de datos" },
	    { "IDK_MCA_SAVE_CREATE_TRANS_NEWDATA_KEY", 69},
	    
	    { "IDS_MCA_SAVE_TRANS_DATASET_NAME", "Nombre de conjunto de datos:" },
	    { "IDS_MCA_SAVE_TRANS_DATASET_NAME_TEXT", "" },
	    
	    { "IDS_MCA_SAVE_TRANS_WRITE_NEWDATA_FILE", "Escribir un nuevo archivo de datos" },
	    { "IDK_MCA_SAVE_TRANS_WRITE_NEWDATA_FILE_KEY", 82},
	    { "IDS_MCA_SAVE_TRANS_FILE", "Archivo..." },
	    { "IDK_MCA_SAVE_TRANS_FILE_KEY", 73},
	    
	    { "IDS_MCA_SAVE_OBJ_SCORE", "Puntuaciones de los objetos" },
	    
	    { "IDS_MCA_SAVE_SAVE_OBJ_SCORES", "Guardar puntuaciones de los objetos en el conjunto de datos activo" },
	    { "IDK_MCA_SAVE_SAVE_OBJ_SCORES_KEY", 79},
	    
	    { "IDS_MCA_SAVE_CREATE_OBJ_SCORES", "Crear puntuaciones de los objetos" },
	    { "IDK_MCA_SAVE_CREATE_OBJ_SCORES_KEY", 66},
	    
	    { "IDS_MCA_SAVE_CREATE_OBJ_NEWDATA", "Crear un nuevo conjunto de datos" },
	    { "IDK_MCA_SAVE_CREATE_OBJ_NEWDATA_KEY", 84},
	    
	    { "IDS_MCA_SAVE_OBJ_DATASET_NAME", "Nombre de conjunto de datos:" },
	    { "IDS_MCA_SAVE_OBJ_DATASET_NAME_TEXT", "" },
	    
	    { "IDS_MCA_SAVE_OBJ_WRITE_NEWDATA_FILE", "Escribir un nuevo archivo de datos" },
	    { "IDK_MCA_SAVE_OBJ_WRITE_NEWDATA_FILE_KEY", 68},
	    
	    { "IDS_MCA_SAVE_OBJ_FILE", "Archivo..." },
	    { "IDK_MCA_SAVE_OBJ_FILE_KEY", 72},
	    
	    { "IDS_MCA_SAVE_MULTI_NOM_DIM", "Dimensiones nominales múltiples:" },
	    
	    { "IDS_MCA_SAVE_ALL", "Todo" },
	    { "IDK_MCA_SAVE_ALL_KEY", 79},
	    
	    { "IDS_MCA_SAVE_FIRST", "Primero:" },
	    { "IDK_MCA_SAVE_FIRST_KEY", 80},
	    
	    { "IDS_MCA_SAVE_DIM_TEXT", "" },
	    
	    { "IDS_MCA_SAVE_FILE_CHOOSER_TITLE", "Componentes principales categóricos: Guardar en archivo" },
        { "IDS_MCA_SAVE_FILE_EXTENSION", ".sav" },
        { "IDS_MCA_SAVE_FILE_FILTER_DESC", "SPSS Statistics (*.sav)" },
        
	    { "IDK_MCA_SAVE_CONTINUE_KEY", 67},
	    
	    // OBJECT
	    
	    { "IDS_MCA_OBJ_PLOTS_TITLE", "ACM: Gráficos de objetos" },
	    
	    { "IDS_MCA_OBJ_PLOTS", "Gráficos" },
	    
	    { "IDS_MCA_OBJ_OBJECT_POINTS", "Puntos de objetos" },
	    { "IDK_MCA_OBJ_OBJECT_POINTS_KEY", 79},
	    
	    { "IDS_MCA_OBJ_BIPLOT", "Objetos y centroides (diagrama de dispersión biespacial)" },
	    { "IDK_MCA_OBJ_BIPLOT_KEY", 65},
	    
	    { "IDS_MCA_OBJ_BIPLOT_TRIPLOT_VARS", "Variables de diagrama de dispersión biespacial" },
	    
	    { "IDS_MCA_OBJ_INCLUDE_COLON", "Incluir:" },
	    { "IDS_MCA_OBJ_ALL_VARS", "Todas las variables" },
	    { "IDK_MCA_OBJ_ALL_VARS_KEY", 82},
	    
	    { "IDS_MCA_OBJ_SELECTED_VARS", "Variables seleccionadas" },
	    { "IDK_MCA_OBJ_SELECTED_VARS_KEY", 83},
	    
	    { "IDS_MCA_OBJ_BI_TRI_VARS_AVAILABLE", "Disponibles:" },
	    { "IDK_MCA_OBJ_BI_TRI_VARS_AVAILABLE_KEY", 73},
	    
	    { "IDS_MCA_OBJ_BI_TRI_VARS_SELECTED", "Seleccionadas:" },
	    { "IDK_MCA_OBJ_BI_TRI_VARS_SELECTED_KEY", 68},
	    
	    { "IDS_MCA_OBJ_LABEL_OBJECTS", "Etiquetar objetos" },
	    
	    { "IDS_MCA_OBJ_LABEL_BY", "Etiquetar por:" },
	    { "IDS_MCA_OBJ_CASE_NUMBER", "Número del caso" },
	    { "IDK_MCA_OBJ_CASE_NUMBER_KEY", 67},
	    
	    { "IDS_MCA_OBJ_VARIABLE", "Variable" },
	    { "IDK_MCA_OBJ_VARIABLE_KEY", 76},
	    
	    { "IDS_MCA_OBJ_LABEL_AVAILABLE", "Disponibles:" },
	    { "IDK_MCA_OBJ_LABEL_AVAILABLE_KEY", 73},
	    
	    { "IDS_MCA_OBJ_LABEL_SELECTED", "Seleccionadas:" },
	    { "IDK_MCA_OBJ_LABEL_SELECTED_KEY", 69},
	    
	    { "IDK_MCA_OBJ_CONTINUE_KEY", 85},
	    
	    // VARIABLE
	    
	    { "IDS_MCA_VAR_TITLE", "ACM: Gráficos de variables" },
	    
	    { "IDS_MCA_VAR_CATEGORY_PLOTS_COLON", "Gráficos de categorías:" },
	    { "IDK_MCA_VAR_CATEGORY_PLOTS_COLON_KEY", 65},
	    
	    { "IDS_MCA_VAR_JOINT_CATEGORY_PLOTS", "Gráficos de categorías conjuntas:" },
	    { "IDK_MCA_VAR_JOINT_CATEGORY_PLOTS_KEY", 65},
	    
	    { "IDS_MCA_VAR_TRANSFORMATION_PLOTS", "Gráficos de transformación" },
	    
	    { "IDS_MCA_VAR_DIMENSIONS", "Dimensiones:" },
	    { "IDK_MCA_VAR_DIMENSIONS_KEY", 77},
	    
	    { "IDS_MCA_VAR_INCL_RESID_PLOTS", "Incluir gráficos de residuos" },
	    { "IDK_MCA_VAR_INCL_RESID_PLOTS_KEY", 68},
	    
	    { "IDS_MCA_VAR_PROJ_CENTROIDS_OF", "Medidas discriminantes" },
	    { "IDS_MCA_VAR_PROJ_CENTROIDS_ONTO", "Mostrar gráfico" },
	    { "IDK_MCA_VAR_PROJ_CENTROIDS_ONTO_KEY", 80},
	    
	    { "IDS_MCA_VAR_USE_ALL_VARS", "Utilizar todas las variables" },
	    { "IDK_MCA_VAR_USE_ALL_VARS_KEY", 82},
	    
	    { "IDS_MCA_VAR_USE_SELECTED_VARS", "Utilizar variables seleccionadas" },
	    { "IDK_MCA_VAR_USE_SELECTED_VARS_KEY", 83},
	    
	    { "IDK_MCA_VAR_CONTINUE_KEY", 67},
	    
	    
///////////////////////    PROXSCAL    ////////////////////////////////////////
	    
	    { "IDS_PROXSCAL_DEFINE_BUTTON", "Definir" },
	    { "IDS_PROXSCAL_DIALOG_TITLE", "Escalamiento multidimensional: Formato de datos" },
	    { "IDS_PROXSCAL_DATAFORMAT_TITLE", "Formato de datos" },
	    { "IDS_PROXSCAL_NUMBER_OF_SOURCES_TITLE", "Número de orígenes" },
	    { "IDS_PROXSCAL_ONE_SOURCE_TITLE", "Un origen" },
	    { "IDS_PROXSCAL_MULTIPLE_SOURCES_TITLE", "Diversos orígenes" },
	    { "IDS_PROXSCAL_DATA_ARE_PROXIMITIES", "Los datos son proximidades" },
	    { "IDK_PROXSCAL_DATA_ARE_PROXIMITIES_KEY", 88},
	    
	    { "IDS_PROXSCAL_CREATE_PROXIMITIES_FROM_DATA", "Crear proximidades de los datos" },
	    { "IDK_PROXSCAL_CREATE_PROXIMITIES_FROM_DATA_KEY", 67},
	    
	    { "IDS_PROXSCAL_ONE_MATRIX_SOURCE", "Un origen matricial" },
	    { "IDK_PROXSCAL_ONE_MATRIX_SOURCE_KEY", 79},
	    
	    { "IDS_PROXSCAL_MULTIPLE_MATRIX_SOURCES", "Diversos orígenes matriciales" },
	    { "IDK_PROXSCAL_MULTIPLE_MATRIX_SOURCES_KEY", 77},
	    
	    { "IDS_PROXSCAL_PROXIMITIES_IN_MATRIX_ACROSS_COLUMNS", "Las proximidades están en una matriz en las columnas." },
	    { "IDK_PROXSCAL_PROXIMITIES_IN_MATRIX_ACROSS_COLUMNS_KEY", 65},
	    
	    { "IDS_PROXSCAL_PROXIMITIES_IN_SINGLE_COLUMN", "Las proximidades están en una única columna." },
	    { "IDK_PROXSCAL_PROXIMITIES_IN_SINGLE_COLUMN_KEY", 83},
	    
	    { "IDS_PROXSCAL_PROXIMITIES_IN_STACKED_MATRICES_ACROSS_COLUMNS", "Las proximidades están en las columnas en matrices apiladas." },
	    { "IDK_PROXSCAL_PROXIMITIES_IN_STACKED_MATRICES_ACROSS_COLUMNS_KEY", 84},
	    
	    { "IDS_PROXSCAL_PROXIMITIES_ONE_SOURCE_PER_COLUMN", "Las proximidades están en columnas, un origen por columna." },
	    { "IDK_PROXSCAL_PROXIMITIES_ONE_SOURCE_PER_COLUMN_KEY", 78},
	    
	    { "IDS_PROXSCAL_PROXIMITIES_STACKED_IN_SINGLE_COLUMN", "Las proximidades están apiladas en una única columna." },
	    { "IDK_PROXSCAL_PROXIMITIES_STACKED_IN_SINGLE_COLUMN_KEY", 75},
	    
	    // IMAGE STRING
	    
	    { "IDS_PROXSCAL_PROXIMITIES_MATRIX_ACROSS_COLUMN_IMAGE", "pMatrixAcrossColumn.png"},
	    { "IDS_PROXSCAL_PROXIMITIES_SINGLE_COLUMN_IMAGE", "pSingleColumn.png" },
	    { "IDS_PROXSCAL_PROXIMITIES_STACKED_MATRICES_ACROSS_COLUMNS_IMAGE", "pStackedMatricesAcrossColumns.png" },
	    { "IDS_PROXSCAL_PROXIMITIES_ONE_SOURCE_PER_COLUMN_IMAGE", "pOneSourcePerColumn.png" },
	    { "IDS_PROXSCAL_PROXIMITIES_STACKED_IN_SINGLE_COLUMN_IMAGE", "pStackedInSingleColumn.png" },
	    { "IDS_PROXSCAL_BLANK_IMAGE", "blank_grey.png" },
	    
	    // Proximities in one Column MAIN Dialog String
	    
	    { "IDS_PROXSCAL_PROXIMITIES_IN_ONE_COLUMN_TITLE", "Escalamiento multidimensional (Proximidades en una columna)" },
	    { "IDS_PROXSCAL_PROXIMITIES_IN_ONE_COLUMN_SOURCE_LABEL", "" },
	    { "IDK_PROXSCAL_PROXIMITIES_IN_ONE_COLUMN_SOURCE_LABEL_KEY", 35},
	    
	    { "IDS_PROXSCAL_PROXIMITIES", "Proximidades:" },
	    { "IDK_PROXSCAL_PROXIMITIES_KEY", 88},
	    
	    { "IDS_PROXSCAL_ROWS", "Filas:" },
	    { "IDK_PROXSCAL_ROWS_KEY", 87},
	    
	    { "IDS_PROXSCAL_COLUMNS", "Columnas:" },
	    { "IDK_PROXSCAL_COLUMNS_KEY", 67},
	    
	    { "IDS_PROXSCAL_SOURCES", "Orígenes:" },
	    { "IDK_PROXSCAL_SOURCES_KEY", 83},
	    
	    { "IDS_PROXSCAL_WEIGHTS", "Ponderaciones:" },
	    { "IDK_PROXSCAL_WEIGHTS_KEY", 71},
	    
	    // Proximities in Matrices Dialog String
	    
	    { "IDS_PROXSCAL_PROXIMITIES_IN_MATRICES_TITLE", "Escalamiento multidimensional (Proximidades en matrices a través de columnas)" },
	    { "IDS_PROXSCAL_PROXIMITIES_IN_MATRICES_SOURCE_LABEL", "" },
	    { "IDK_PROXSCAL_PROXIMITIES_IN_MATRICES_SOURCE_LABEL_KEY", 35},
	    
	    { "ERR_PROXSCAL_WEIGHTS_VAR_WARNING", "Al utilizar variables de ponderación, su número debe coincidir con el número de variables de proximidad." },
	    
	    { "IDS_PROXSCAL_PROXIMITIES_IN_COLUMNS_TITLE", "Escalamiento multidimensional (Proximidades en columnas)" },
	    { "IDS_PROXSCAL_PROXIMITIES_IN_COLUMNS_SOURCE_LABEL", "" },
	    { "IDK_PROXSCAL_PROXIMITIES_IN_COLUMNS_SOURCE_LABEL_KEY", 35},
	    
	    { "IDS_PROXSCAL_CREATE_PROXIMITIES_TITLE", "Escalamiento multidimensional (Crear proximidades de los datos)" },
	    { "IDS_PROXSCAL_CREATE_PROXIMITIES_SOURCE_LABEL", "" },
	    { "IDK_PROXSCAL_CREATE_PROXIMITIES_SOURCE_LABEL_KEY", 35},
	    { "IDS_PROXSCAL_VARIABLES", "Variables:" },
	    { "IDK_PROXSCAL_VARIABLES_KEY", 86},
	    { "IDS_PROXSCAL_CREATE_DIST", "Crear distancias con:" },
	    { "IDS_PROXSCAL_MEASURE_3DOTS", "Medida..." },
	    { "IDK_PROXSCAL_MEASURE_3DOTS_KEY", 65},
	    
	    
	    // Model Dialog String
	    
	    //    MAIN Dialog
	    { "IDS_PROXSCAL_MODEL_TITLE", "Escalamiento multidimensional: Modelo" },
	    { "IDS_PROXSCAL_SCALING_MODEL_PANEL", "Modelo de escalamiento" },
	    
	    { "IDS_PROXSCAL_IDENTITY", "Identidad" },
	    { "IDK_PROXSCAL_IDENTITY_KEY", 73},
	    
	    { "IDS_PROXSCAL_WEIGHTED_EUCL", "Euclídeo ponderado" },
	    { "IDK_PROXSCAL_WEIGHTED_EUCL_KEY", 87},
	    
	    { "IDS_PROXSCAL_GEN_EUCL", "Euclídeo generalizado" },
	    { "IDK_PROXSCAL_GEN_EUCL_KEY", 71},
	    
	    { "IDS_PROXSCAL_RED_RANK", "Rango reducido" },
	    { "IDK_PROXSCAL_RED_RANK_KEY", 85},
	    
	    { "IDS_PROXSCAL_RANK", "Rango: " },
	    { "IDK_PROXSCAL_RANK_KEY", 65},
	    
	    { "IDS_PROXSCAL_SHAPE_PANEL", "Forma" },
	    
	    { "IDS_PROXSCAL_LOW_TRI_MATRIX", "Matriz triangular inferior" },
	    { "IDK_PROXSCAL_LOW_TRI_MATRIX_KEY", 76},
	    
	    { "IDS_PROXSCAL_UP_TRI_MATRIX", "Matriz triangular superior" },
	    { "IDK_PROXSCAL_UP_TRI_MATRIX_KEY", 84},
	    
	    { "IDS_PROXSCAL_FULL_MATRIX", "Matriz completa" },
	    { "IDK_PROXSCAL_FULL_MATRIX_KEY", 70},
	    
	    { "IDS_PROXSCAL_PROX_PANEL", "Proximidades" },
	    
	    { "IDS_PROXSCAL_DISSIMILARITIES", "Disimilaridades" },
	    { "IDK_PROXSCAL_DISSIMILARITIES_KEY", 68},
	    
	    { "IDS_PROXSCAL_SIMILARITIES", "Similaridades" },
	    { "IDK_PROXSCAL_SIMILARITIES_KEY", 83},
	    
	    { "IDS_PROXSCAL_PROX_TRANS_PANEL", "Transformación de las proximidades" },
	    
	    { "IDS_PROXSCAL_RATIO", "Razón" },
	    { "IDK_PROXSCAL_RATIO_KEY", 82},
	    
	    { "IDS_PROXSCAL_INTERVAL", "Intervalo" },
	    { "IDK_PROXSCAL_INTERVAL_KEY", 86},
	    
	    { "IDS_PROXSCAL_ORDINAL", "Ordinal" },
	    { "IDK_PROXSCAL_ORDINAL_KEY", 79},
	    
	    { "IDS_PROXSCAL_UNTIE", "Desempatar observaciones empatadas" },
	    { "IDK_PROXSCAL_UNTIE_KEY", 66},
	    
	    { "IDS_PROXSCAL_SPLINE", "Spline" },
	    { "IDK_PROXSCAL_SPLINE_KEY", 80},
	    
	    { "IDS_PROXSCAL_DEGREE", "Grado:" },
	    { "IDK_PROXSCAL_DEGREE_KEY", 69},
	    
	    { "IDS_PROXSCAL_INT_KNOTS", "Nudos interiores:" },
	    { "IDK_PROXSCAL_INT_KNOTS_KEY", 78},
	    
	    { "IDS_PROXSCAL_APPLY_TRANS", "Aplicar transformaciones " },
	    
	    { "IDS_PROXSCAL_INT_KNOTS", "Nudos interiores:" },
	    { "IDK_PROXSCAL_INT_KNOTS_KEY", 78},
	    
	    { "IDS_PROXSCAL_EACH_SRC_SEP", "Dentro de cada origen por separado" },
	    { "IDK_PROXSCAL_EACH_SRC_SEP_KEY", 68},
	    
	    { "IDS_PROXSCAL_ALL_SRC_SIMUL", "A través de todos los orígenes simultáneamente" },
	    { "IDK_PROXSCAL_ALL_SRC_SIMUL_KEY", 67},
	    
	    { "IDS_PROXSCAL_DIMENSIONS_PANEL", "Dimensiones" },
	    
	    { "IDS_PROXSCAL_MIN", "Mínimo:" },
	    { "IDK_PROXSCAL_MIN_KEY", 78},
	    
	    { "IDS_PROXSCAL_MAX", "Máximo:" },
	    { "IDK_PROXSCAL_MAX_KEY", 88},
	    
	    { "ERR_PROXSCAL_MIN_GREATER_WARNING", "El número máximo de dimensiones debe ser mayor o igual que el número mínimo de dimensiones." },
	    
	     { "ERR_PROXSCAL_RANK_GREATER_WARNING", "El rango debe ser menor que el número máximo de dimensiones." },
	     
	    // Restricciones en el Espacio Común Dialog String
	    
	    { "IDS_PROXSCAL_RESTRICTION_TITLE", "Escalamiento multidimensional: Restricciones" },
	    
	    { "IDS_PROXSCAL_RESTRICTION_COMMONSPACE_PANEL", "Restricciones en el espacio común" },
	    { "IDS_PROXSCAL_RESTRICTION_VARIABLES_PANEL", "Variables de restricción" },
	    
	    { "IDS_PROXSCAL_RESTRICTION_NO_RESTRICTION_RADIOBUTTON", "Sin restricciones" },
	    { "IDK_PROXSCAL_RESTRICTION_NO_RESTRICTION_RADIOBUTTON_KEY", 78},
	    
	    { "IDS_PROXSCAL_RESTRICTION_SOME_COORDINATES_RADIOBUTTON", "Algunas coordenadas fijas" },
	    { "IDK_PROXSCAL_RESTRICTION_SOME_COORDINATES_RADIOBUTTON_KEY", 88},
	    
	    { "IDS_PROXSCAL_RESTRICTION_LINEAR_COMBINATION_RADIOBUTTON", "Combinación lineal de variables independientes" },
	    { "IDK_PROXSCAL_RESTRICTION_LINEAR_COMBINATION_RADIOBUTTON_KEY", 86},
	    
	    { "IDS_PROXSCAL_RESTRICTION_READ_VARIABLES_LABEL", "Leer variables desde:" },
	    
	    { "IDS_PROXSCAL_RESTRICTION_INDEPENDENT_VARIABLE_LABEL", "Transformaciones de las variables independientes:" },
	    { "IDK_PROXSCAL_RESTRICTION_INDEPENDENT_VARIABLE_LABEL_KEY", 73},
	    
	    { "IDS_PROXSCAL_RESTRICTION_FILE_BUTTON", "Archivo..." },
	    { "IDK_PROXSCAL_RESTRICTION_FILE_BUTTON_KEY", 72},
	    
	    { "IDS_PROXSCAL_RESTRICTION_INDEPENDENT_COMBOBOX_ITEMS", new String[] { "Intervalo", "Nominal", "Ordinal (romper los empates)", "Ordinal (mantener los empates)", "Spline"} },
	    
	     { "IDS_PROXIMITIES_RESTRICTION_CHANGE_BUTTON", "Cambiar..." },
	     { "IDK_PROXIMITIES_RESTRICTION_CHANGE_BUTTON_KEY", 77},
	     
	     { "IDS_PROXIMITIES_RESTRICTION_INDEPENDENT_VAR_TRANSFORM_LABEL", "Transformaciones de las variables independientes:" },
	     { "IDK_PROXIMITIES_RESTRICTION_INDEPENDENT_VAR_TRANSFORM_LABEL_KEY", 73},
	     
	     { "IDS_PROXIMITIES_RESTRICTION_DEGREE_LABEL", "Grado:" },
	     { "IDK_PROXIMITIES_RESTRICTION_DEGREE_LABEL_KEY", 68},
	     
	     { "IDS_PROXIMITIES_RESTRICTION_DEGREE_TXT", "Grado:" },
	     { "IDK_PROXIMITIES_RESTRICTION_DEGREE_TXT_KEY", 68},
	     
	     { "IDS_PROXIMITIES_RESTRICTION_KNOTS_LABEL", "Nudos:" },
	     { "IDK_PROXIMITIES_RESTRICTION_KNOTS_LABEL_KEY", 78},
	     
	     { "IDS_PROXIMITIES_RESTRICTION_KNOTS_TXT", "Nudos:" },
	     { "IDK_PROXIMITIES_RESTRICTION_KNOTS_TXT_KEY", 78},
	     
	     { "IDS_PROXIMITIES_RESTRICTION_INDEPENDENT_VAR_TRANSFORM_COMBO", "" },
	     
	     { "IDS_PROXIMITIES_RESTRICTION_INTERVAL", "Intervalo" },
	     { "IDS_PROXIMITIES_RESTRICTION_NOMINAL", "Nominal" },
	     { "IDS_PROXIMITIES_RESTRICTION_ORDINAL_BREAK_TIES", "Ordinal (romper los empates)" },
	     { "IDS_PROXIMITIES_RESTRICTION_ORDINAL_KEEP_TIES", "Ordinal (mantener los empates)" },
	     { "IDS_PROXIMITIES_RESTRICTION_SPLINE", "Spline" },
	     
	     { "IDS_PROXIMITIES_RESTRICTION_INTERVAL_DISPLAY", "intervalo" },
	     { "IDS_PROXIMITIES_RESTRICTION_NOMINAL_DISPLAY", "nominal" },
	     { "IDS_PROXIMITIES_RESTRICTION_ORDINAL_BREAK_TIES_DISPLAY", "ordinal desempatar" },
	     { "IDS_PROXIMITIES_RESTRICTION_ORDINAL_KEEP_TIES_DISPLAY", "ordinal" },
	     { "IDS_PROXIMITIES_RESTRICTION_SPLINE_DISPLAY", "spline" },
	     
	    // OPTIONS
	     { "IDS_PROXSCAL_OPTIONS_TITLE", "Escalamiento multidimensional: Opciones" },
	     
	     { "IDS_PROXSCAL_INIT_CONFIG_PANEL", "Configuración inicial" },
	     { "IDS_PROXSCAL_SIMPLEX", "Simplex" },
	     { "IDK_PROXSCAL_SIMPLEX_KEY", 88},
	     
	     { "IDS_PROXSCAL_TORGERSON", "Torgerson" },
	     { "IDK_PROXSCAL_TORGERSON_KEY", 84},
	     
	     { "IDS_PROXSCAL_SINGLE_RAND_START", "Inicio aleatorio único" },
	     { "IDK_PROXSCAL_SINGLE_RAND_START_KEY", 83},
	     
	     { "IDS_PROXSCAL_MULT_RAND_START", "Inicios aleatorios múltiples" },
	     { "IDK_PROXSCAL_MULT_RAND_START_KEY", 77},
	     
	     { "IDS_PROXSCAL_NO_OF_STARTS", "Número de inicios: " },
	     { "IDK_PROXSCAL_NO_OF_STARTS_KEY", 78},
	     
	     { "IDS_PROXSCAL_CUSTOM", "Personalizado" },
	     { "IDK_PROXSCAL_CUSTOM_KEY", 67},
	     
	     { "IDS_PROXSCAL_ITER_CRITERIA_PANEL", "Criterios de iteración" },
	     
	     { "IDS_PROXSCAL_STRESS_CONV", "Convergencia del estrés: " },
	     { "IDK_PROXSCAL_STRESS_CONV_KEY", 86},
	     
	     { "IDS_PROXSCAL_MIN_STRESS", "Estrés mínimo: " },
	     { "IDK_PROXSCAL_MIN_STRESS_KEY", 85},
	     
	     { "IDS_PROXSCAL_MAX_ITER", "Iteraciones máximas: " },
	     { "IDK_PROXSCAL_MAX_ITER_KEY", 65},
	     
	     { "IDS_PROXSCAL_USE_REL_UPD", "Usar actualizaciones relajadas" },
	     { "IDK_PROXSCAL_USE_REL_UPD_KEY", 69},
	     
	     { "IDS_PROXSCAL_CUSTOM_CONFIG_PANEL", "Configuración personalizada" },
	     
	     { "ERR_DIMENSION_MATCH_WARNING", "Para una configuración inicial personalizada o para coordenadas fijas, el número de variables de configuración debe coincidir con el número máximo de dimensiones del modelo." },
	     
	    // PLOTS
	     
	     { "IDS_PROXSCAL_PLOTS_DIALOG_TITLE", "Escalamiento multidimensional: Gráficos" },
	     
	     { "IDS_PROXSCAL_PLOTS_PLOTSPANEL_TITLE", "Gráficos" },
	     
	     // MAIN
	     
	     { "IDS_PROXSCAL_PLOTS_STRESS_CHECKBOX", "Estrés" },
	     { "IDK_PROXSCAL_PLOTS_STRESS_CHECKBOX_KEY", 83},
	     
	     { "IDS_PROXSCAL_PLOTS_COMMON_SPACE_CHECKBOX", "Espacio común" },
	     { "IDK_PROXSCAL_PLOTS_COMMON_SPACE_CHECKBOX_KEY", 67},
	     
	     { "IDS_PROXSCAL_PLOTS_INDIVIDUAL_SPACES_CHECKBOX", "Espacios individuales" },
	     { "IDK_PROXSCAL_PLOTS_INDIVIDUAL_SPACES_CHECKBOX_KEY", 73},
	     
	     { "IDS_PROXSCAL_PLOTS_INDIVIDUAL_SPACE_WEIGHTS_CHECKBOX", "Ponderaciones del espacio individual" },
	     { "IDK_PROXSCAL_PLOTS_INDIVIDUAL_SPACE_WEIGHTS_CHECKBOX_KEY", 80},
	     
	     { "IDS_PROXSCAL_PLOTS_ORIGINAL_CHECKBOX", "Proximidades originales frente a transformadas" },
	     { "IDK_PROXSCAL_PLOTS_ORIGINAL_CHECKBOX_KEY", 79},
	     
	     { "IDS_PROXSCAL_PLOTS_TRANSFORMED_PROXIMITIES_CHECKBOX", "Proximidades transformadas versus distancias" },
	     { "IDK_PROXSCAL_PLOTS_TRANSFORMED_PROXIMITIES_CHECKBOX_KEY", 84},
	     
	     { "IDS_PROXSCAL_PLOTS_TRANSFORMED_INDEPENDENT_CHECKBOX", "Variables independientes transformadas" },
	     { "IDK_PROXSCAL_PLOTS_TRANSFORMED_INDEPENDENT_CHECKBOX_KEY", 86},
	     
	     { "IDS_PROXSCAL_PLOTS1_VARIABLE_CHECKBOX", "Correlaciones entre variables y dimensiones" },
	     { "IDK_PROXSCAL_PLOTS1_VARIABLE_CHECKBOX_KEY", 82},
	     
	     // SOURCE PLOT
	     
	     { "IDS_PROXSCAL_PLOTS_SOURCEPLOTS_TITLE", "Gráficos de origen" },
	     
	     { "IDS_PROXSCAL_PLOTS_ALL_SOURCES_RADIOBUTTON", "Todos los orígenes" },
	     { "IDK_PROXSCAL_PLOTS_ALL_SOURCES_RADIOBUTTON_KEY", 76},
	     
	     { "IDS_PROXSCAL_PLOTS_SELECT_SOURCES_RADIOBUTTON", "Seleccionar orígenes" },
	     { "IDK_PROXSCAL_PLOTS_SELECT_SOURCES_RADIOBUTTON_KEY", 69},
	     
	     { "IDS_PROXSCAL_PLOTS_SOURCE_NUMBER_LABEL", "Número de origen:" },
	     { "IDK_PROXSCAL_PLOTS_SOURCE_NUMBER_LABEL_KEY", 77},
	     
	     { "IDS_PROXSCAL_PLOTS_SOURCES_LABEL", "Orígenes:" },
	     { "IDK_PROXSCAL_PLOTS_SOURCES_LABEL_KEY", 71},
	     
	     // OUTPUT
	     
	     { "IDS_PROXSCAL_OUTPUT_TITLE", "Escalamiento multidimensional: Resultado" },
	     
	     { "IDS_PROXSCAL_DISPLAY_PANEL", "Visualización" },
	     
	     { "IDS_PROXSCAL_COMMON_COORDI", "Coordenadas del espacio común" },
	     { "IDK_PROXSCAL_COMMON_COORDI_KEY", 67},
	     
	     { "IDS_PROXSCAL_INDV_COORDI", "Coordenadas del espacio individual" },
	     { "IDK_PROXSCAL_INDV_COORDI_KEY", 80},
	     
	     { "IDS_PROXSCAL_INDV_WGTS", "Ponderaciones del espacio individual" },
	     { "IDK_PROXSCAL_INDV_WGTS_KEY", 87},
	     
	     { "IDS_PROXSCAL_DISTANCES", "Distancias" },
	     { "IDK_PROXSCAL_DISTANCES_KEY", 68},
	     
	     { "IDS_PROXSCAL_TRANS_PROX", "Proximidades transformadas" },
	     { "IDK_PROXSCAL_TRANS_PROX_KEY", 88},
	     
	     { "IDS_PROXSCAL_INPUT_DATA", "Datos de entrada" },
	     { "IDK_PROXSCAL_INPUT_DATA_KEY", 78},
	     
	     { "IDS_PROXSCAL_STRESS_FOR_RAND", "Estrés para inicios aleatorios" },
	     { "IDK_PROXSCAL_STRESS_FOR_RAND_KEY", 82},
	     
	     { "IDS_PROXSCAL_ITER_HISTORY", "Historial de iteraciones" },
	     { "IDK_PROXSCAL_ITER_HISTORY_KEY", 89},
	     
	     { "IDS_PROXSCAL_MULT_STRESS", "Diversas medidas del estrés" },
	     { "IDK_PROXSCAL_MULT_STRESS_KEY", 78},
	     
	     { "IDS_PROXSCAL_STRESS_DECOMP", "Descomposición del estrés" },
	     { "IDK_PROXSCAL_STRESS_DECOMP_KEY", 79},
	     
	     { "IDS_PROXSCAL_TRANS_IND_VARS", "Variables independientes transformadas" },
	     { "IDK_PROXSCAL_TRANS_IND_VARS_KEY", 84},
	     
	     { "IDS_PROXSCAL_VAR_AND_COR", "Correlaciones entre variables y dimensiones" },
	     { "IDK_PROXSCAL_VAR_AND_COR_KEY", 86},
	     
	     { "IDS_PROXSCAL_SAVE_TO_NEW_FILE_PANEL", "Guardar en archivo nuevo" },
	     
	     // MAIN
	     
	     { "IDS_PROXSCAL_SAVE_COMMON_COORDI", "Coordenadas del espacio común" },
	     { "IDK_PROXSCAL_SAVE_COMMON_COORDI_KEY", 83},
	     
	     { "IDS_PROXSCAL_SAVE_INDV_WGTS", "Ponderaciones del espacio individual" },
	     { "IDK_PROXSCAL_SAVE_INDV_WGTS_KEY", 72},
	     
	     { "IDS_PROXSCAL_SAVE_DISTANCES", "Distancias" },
	     { "IDK_PROXSCAL_SAVE_DISTANCES_KEY", 73},
	     
	     { "IDS_PROXSCAL_SAVE_TRANS_PROX", "Proximidades transformadas" },
	     { "IDK_PROXSCAL_SAVE_TRANS_PROX_KEY", 65},
	     
	     { "IDS_PROXSCAL_SAVE_TRANS_IND_VARS", "Variables independientes transformadas" },
	     { "IDK_PROXSCAL_SAVE_TRANS_IND_VARS_KEY", 66},
	     
	     { "IDS_PROXSCAL_FILE_3_DOTS", "Archivo..." },
	     
	     // SAVE DIALOG
	     
	     { "IDS_PROXSCAL_FILE_SAVE_TITLE", "Escalamiento multidimensional: Guardar en archivo" },
	     { "IDS_PROXSCAL_FILE_READ_TITLE", "Escalamiento multidimensional: Leer archivo" },
	     { "IDS_PROXSCAL_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)" },
	     { "IDS_PROXSCAL_FILE_EXTENSION", ".sav" },
	     { "IDS_PROXSCAL_READ_FILE", "Escalamiento multidimensional: Leer archivo" },
	     
	     { "IDS_MULTI_UNFOLD_CMN_READ_FROM", "Leer variables desde:" },
	     { "IDS_MULTI_UNFOLD_CMN_FILE_THREE_DOT", "Archivo..." },
	     { "IDK_MULTI_UNFOLD_CMN_FILE_THREE_DOT_KEY", 72},
	     { "IDS_MULTI_UNFOLD_CMN_AVAILABLE", "Disponibles:" },
	     { "IDK_MULTI_UNFOLD_CMN_AVAILABLE_KEY", 66},
	     { "IDS_MULTI_UNFOLD_CMN_SELECTED", "Seleccionadas:" },
	     { "IDK_MULTI_UNFOLD_CMN_SELECTED_KEY", 76},
	     { "IDK_MULTI_UNFOLD_CMN_RESTRICT_SELECTED_KEY", 69},
	     { "IDK_MULTI_UNFOLD_CMN_OPTION_SELECTED_KEY", 76},
	     
	     { "IDS_MULTI_UNFOLD_READ_FILE_CHOOSER_TITLE", "Desplegamiento multidimensional: Leer archivo" },
	     { "IDS_MULTI_UNFOLD_FILE_FILTER", "SPSS Statistics (*.sav)" },
	     { "IDS_MULTI_UNFOLD_FILE_EXTENSION", ".sav" },
	     
	     // MEASURE
	     
	     { "IDS_PROXSCAL_MEASURE_TITLE", "Escalamiento multidimensional: Medida" },
	     { "IDS_PROXSCAL_SQUARED_DIS", "Distancia euclídea binaria al cuadrado" },
	     
	     { "IDS_ALSCAL_MEASURE_TITLE", "Escalamiento multidimensional: Crear la medida a partir de los datos" },
	     
	     { "IDS_ALSCAL_INTERVAL_DOT", "Intervalo:" },
	     { "IDK_ALSCAL_INTERVAL_DOT_KEY", 78},
	     
	     { "IDS_ALSCAL_BINARY", "Binaria:" },
	     { "IDK_ALSCAL_BINARY_KEY", 66},
	     
	     { "IDS_ALSCAL_INTERVAL_COMBO_VALUES", new String[] { "Distancia euclídea", "Distancia euclídea al cuadrado", "Chebychev", "Bloque", "Minkowski", "Personalizada" } },
	     { "IDS_ALSCAL_COUNTS_COMBO_VALUES", new String[] { "Medida de chi-cuadrado", "Medida de Phi-cuadrado" } },
	     { "IDS_ALSCAL_BINARY_COMBO_VALUES", new String[] { "Distancia euclídea", "Distancia euclídea al cuadrado", "Diferencia de tamaño", "Diferencia de patrón", "Varianza", "Lance y Williams" } },
	     
	     { "IDS_ALSCAL_EULI_DIS", "Distancia euclídea" },
	     { "IDS_ALSCAL_SQR_EULI_DIS", "Distancia euclídea al cuadrado" },
	     
	     { "IDS_ALSCAL_PRESENT", "Presente:" },
	     { "IDK_ALSCAL_PRESENT_KEY", 80},
	     
	     { "IDS_ALSCAL_ABESNT", "Ausente:" },
	     { "IDK_ALSCAL_ABESNT_KEY", 65},
	     
	     { "IDS_ALSCAL_MEASURE", "Medida" },
	     { "IDS_ALSCAL_TVALUES", "Transformar valores" },
	     { "IDS_ALSCAL_CREATE_DIS", "Crear matriz de distancias" },
	     
	     { "IDS_ALSCAL_STANDARADIZE", "Estandarizar:" },
	     { "IDK_ALSCAL_STANDARADIZE_KEY", 83},
	     
	     { "IDS_ALSCAL_COUNTS", "Recuentos:" },
	     { "IDK_ALSCAL_COUNTS_KEY", 84},
	     
	     { "IDS_ALSCAL_POWER", "Potencia:" },
	     { "IDK_ALSCAL_POWER_KEY", 87},
	     
	     { "IDS_ALSCAL_ROOT", "Raíz:" },
	     { "IDK_ALSCAL_ROOT_KEY", 82},
	     
	     { "IDS_ALSCAL_MEASURE_DISS_DOT", "Medida:" },
	     { "IDK_ALSCAL_MEASURE_DISS_DOT_KEY", 77},
	     
	     { "IDS_ALSCAL_MINKOWSKI", "Minkowski" },
	     { "IDS_ALSCAL_CUSTOMIZED", "Personalizada" },
	     
	     { "IDS_ALSCAL_BY_VARIABLE", "Por variable" },
	     { "IDK_ALSCAL_BY_VARIABLE_KEY", 86},
	     
	     { "IDS_ALSCAL_BY_CASE", "Por caso" },
	     { "IDK_ALSCAL_BY_CASE_KEY", 67},
	     
	     { "IDS_ALSCAL_ABS_VALUES", "Valores absolutos" },
	     { "IDK_ALSCAL_ABS_VALUES_KEY", 76},
	     
	     { "IDS_ALSCAL_CHANGE_SIGN", "Cambiar el signo" },
	     { "IDK_DISS_CHANGE_SIGN_KEY", 77},
	     
	     { "IDS_DISS_RESCALE", "Cambiar la escala al rango 0-1" },
	     { "IDK_DISS_RESCALE_KEY", 69},
	     
	     { "IDS_ALSCAL_BIN_EUCLIDEAN", "Distancia euclídea binaria" },
	     { "IDS_ALSCAL_SQUARED_DIS", "Euclídea binaria al cuadrado" },
	     { "IDS_ALSCAL_NONE", "Ninguna" },
	     
	     { "IDS_ALSCAL_STANDARDIZE_COMBO_VALUES", new String[] { "Ninguna", "Puntuaciones Z", "Rango de -1 a 1", "Rango de 0 a 1", "Magnitud máxima de 1", "Media de 1", "Desviación estándar de 1" } },
	     
	     { "IDS_ALSCAL_BETWEEN_VAR", "Entre variables" },
	     { "IDK_ALSCAL_BETWEEN_VAR_KEY", 76},
	     
	     { "IDS_ALSCAL_BETWEEN_CASES", "Entre casos" },
	     { "IDK_ALSCAL_BETWEEN_CASES_KEY", 69},
////////////////////////////////////////////////////////////////////////
	     
	    // MULTIPLE DIMENSION UNFOLDING TRANSFORMATION DIALOG TITLE
	    
	    
	    { "IDS_MULTI_DIMENSION_UNFOLD", "Desplegamiento multidimensional" },
	    
	    { "IDS_MULTI_UNFOLD_PROXIMITIES_COLON", "Proximidades:" },
	    { "IDK_MULTI_UNFOLD_PROXIMITIES_COLON_KEY", 88},
	    
	    { "IDS_MULTI_UNFOLD_WEIGHT_COLON", "Ponderaciones:" },
	    { "IDK_MULTI_UNFOLD_WEIGHT_COLON_KEY", 71},
	    
	    { "IDS_MULTI_UNFOLD_ROWS_COLON", "Filas:" },
	    { "IDK_MULTI_UNFOLD_ROWS_COLON_KEY", 87},
	    
	    { "IDS_MULTI_UNFOLD_SRCS_COLON", "Orígenes:" },
	    { "IDK_MULTI_UNFOLD_SRCS_COLON_KEY", 83},
	    
	    { "ERR_WEIGHT_LIST_WARNNING_MESSAGE", "Al utilizar variables de ponderación, su número debe coincidir con el número de variables de proximidad." },
	    
	    { "ERR_DIMENSION_WARNNING_MESSAGE", "Para una configuración inicial personalizada o para coordenadas fijas, el número de variables de configuración debe coincidir con el número máximo de dimensiones del modelo." },
	    
	    { "IDS_MULTI_DIMENSION_UNFOLD_SOURCE_LIST_LABEL", ""},
	    { "IDK_MULTI_DIMENSION_UNFOLD_SOURCE_LIST_LABEL _KEY", 35},
	    
	    // OUPUT Subdialog
	    
	    { "IDS_MULTI_DIMENSION_UNFOLD_OUTPUT_TITLE", "Desplegamiento multidimensional: Resultado" },
	    
	    { "IDS_MULTI_UNFOLD_INPUT_DATA", "Datos de entrada" },
	    { "IDK_MULTI_UNFOLD_INPUT_DATA_KEY", 78},
	    
	    { "IDS_MULTI_UNFOLD_MULTI_START", "Inicios múltiples" },
	    { "IDK_MULTI_UNFOLD_MULTI_START_KEY", 85},
	    
	    { "IDS_MULTI_UNFOLD_INITIAL_DATA", "Datos iniciales" },
	    { "IDK_MULTI_UNFOLD_INITIAL_DATA_KEY", 84},
	    
	    { "IDS_MULTI_UNFOLD_ITERATE_HIST", "Historial de iteraciones" },
	    { "IDK_MULTI_UNFOLD_ITERATE_HIST_KEY", 89},
	    
	    { "IDS_MULTI_UNFOLD_FIT_MEASURE", "Medidas de ajuste" },
	    { "IDK_MULTI_UNFOLD_FIT_MEASURE_KEY", 82},
	    
	    { "IDS_MULTI_UNFOLD_STRESS_DECOMP", "Descomposición del estrés" },
	    { "IDK_MULTI_UNFOLD_STRESS_DECOMP_KEY", 79},
	    
	    { "IDS_MULTI_UNFOLD_TRANS_PROX", "Proximidades transformadas" },
	    { "IDK_MULTI_UNFOLD_TRANS_PROX_KEY", 88},
	    
	    { "IDS_MULTI_UNFOLD_FINAL_COMM", "Espacio común final" },
	    { "IDK_MULTI_UNFOLD_FINAL_COMM_KEY", 67},
	    
	    { "IDS_MULTI_UNFOLD_SPACE_WT", "Ponderaciones del espacio" },
	    { "IDK_MULTI_UNFOLD_SPACE_WT_KEY", 71},
	    
	    { "IDS_MULTI_UNFOLD_INDI_SPACE", "Espacios individuales" },
	    { "IDK_MULTI_UNFOLD_INDI_SPACE_KEY", 86},
	    
	    { "IDS_MULTI_UNFOLD_FIT_DIST", "Distancias ajustadas" },
	    { "IDK_MULTI_UNFOLD_FIT_DIST_KEY", 83},
	    
	    { "IDS_MULTI_UNFOLD_COMM_SPACE", "Coordenadas del espacio común" },
	    { "IDK_MULTI_UNFOLD_COMM_SPACE_KEY", 77},
	    
	    { "IDS_MULTI_UNFOLD_IND_SPACE_WT", "Ponderaciones del espacio individual" },
	    { "IDK_MULTI_UNFOLD_IND_SPACE_WT_KEY", 72},
	    
	    { "IDS_MULTI_UNFOLD_DIST", "Distancias" },
	    { "IDK_MULTI_UNFOLD_DIST_KEY", 73},
	    
	    { "IDS_MULTI_UNFOLD_TRANS_PROX_SAVE", "Proximidades transformadas" },
	    { "IDK_MULTI_UNFOLD_TRANS_PROX_SAVE_KEY", 65},
	    
	    { "IDS_MULTI_UNFOLD_FILE_THREE_DOT", "Archivo..." },
	    { "IDK_MULTI_UNFOLD_FILE_THREE_DOT_KEY", 72},
	    
	    { "IDS_MULTI_UNFOLD_DISPLAY", "Visualización" },
	    
	    { "IDS_MULTI_UNFOLD_SAVE_NEW_FILE", "Guardar en archivo nuevo" },
	    
	    { "IDS_MULTI_UNFOLD_SAVE_FILE_CHOOSER_TITLE", "Desplegamiento multidimensional: Guardar en archivo" },
	    
	    { "IDS_SAVE_CREATE_NEW_DATASET_RADIO", "Crear un nuevo conjunto de datos" },
	    { "IDK_SAVE_CREATE_NEW_DATASET_RADIO_KEY", 82},
	    
	    { "IDS_SAVE_DATASET_NAME", "Nombre de conjunto de datos:" },
	    { "IDK_SAVE_DATASET_NAME_KEY", 68},
	    
	    { "IDS_SAVE_WRITE_NEW_DATA_FILE_RADIO", "Escribir un nuevo archivo de datos" },
	    { "IDK_SAVE_WRITE_NEW_DATA_FILE_RADIO_KEY", 66},
	    
	    // MODEL Subdialog
	    
	    { "IDS_MULTI_DIMENSION_UNFOLD_MODEL_TITLE", "Desplegamiento multidimensional: Modelo" },
	    
	    { "ERR_MULTI_DIMENSION_UNFOLD_MODEL_MSG", "El número máximo de dimensiones debe ser mayor o igual que el número mínimo de dimensiones. " },
	    
	    { "ERR_MULTI_DIMENSION_UNFOLD_MODEL_KNOT_MSG", "El valor máximo de nudos interiores no puede ser mayor que el número de elementos de la lista Proximidades menos dos." },
	    
	    { "IDS_MULTI_UNFOLD_IDENTITY", "Identidad" },
	    { "IDK_MULTI_UNFOLD_IDENTITY_KEY", 73},
	    
	    { "IDS_MULTI_UNFOLD_WEIGHTED", "Euclídeo ponderado" },
	    { "IDK_MULTI_UNFOLD_WEIGHTED_KEY", 85},
	    
	    { "IDS_MULTI_UNFOLD_GENERAL", "Euclídeo generalizado" },
	    { "IDK_MULTI_UNFOLD_GENERAL_KEY", 71},
	    
	    { "IDS_MULTI_UNFOLD_DISSIMILAR", "Disimilaridades" },
	    { "IDK_MULTI_UNFOLD_DISSIMILAR_KEY", 68},
	    
	    { "IDS_MULTI_UNFOLD_SIMILAR", "Similaridades" },
	    { "IDK_MULTI_UNFOLD_SIMILAR_KEY", 83},
	    
	    { "IDS_MULTI_UNFOLD_NONE", "Ninguna" },
	    { "IDK_MULTI_UNFOLD_NONE_KEY", 78},
	    
	    { "IDS_MULTI_UNFOLD_LINEAR", "Lineal" },
	    { "IDK_MULTI_UNFOLD_LINEAR_KEY", 76},
	    
	    { "IDS_MULTI_UNFOLD_SPLINE", "Spline" },
	    { "IDK_MULTI_UNFOLD_SPLINE_KEY", 80},
	    
	    { "IDS_MULTI_UNFOLD_SMOOTH", "Suavizado" },
	    { "IDK_MULTI_UNFOLD_SMOOTH_KEY", 86},
	    
	    { "IDS_MULTI_UNFOLD_ORDINAL", "Ordinal" },
	    { "IDK_MULTI_UNFOLD_ORDINAL_KEY", 79},
	    
	    { "IDS_MULTI_UNFOLD_INTERCEPT", "Incluir intersección" },
	    { "IDK_MULTI_UNFOLD_INTERCEPT_KEY", 85},
	    
	    { "IDS_MULTI_UNFOLD_OBSERVE", "Desempatar observaciones empatadas" },
	    { "IDK_MULTI_UNFOLD_OBSERVE_KEY", 66},
	    
	    { "IDS_MULTI_UNFOLD_WITH_ROW", "Dentro de cada fila por separado" },
	    { "IDK_MULTI_UNFOLD_WITH_ROW_KEY", 68},
	    
	    { "IDS_MULTI_UNFOLD_WITH_SRC", "Dentro de cada origen por separado" },
	    { "IDK_MULTI_UNFOLD_WITH_SRC_KEY", 84},
	    
	    { "IDS_MULTI_UNFOLD_ACROSS_SRC", "A través de todos los orígenes simultáneamente" },
	    { "IDK_MULTI_UNFOLD_ACROSS_SRC_KEY", 67},
	    
	    { "IDS_MULTI_UNFOLD_MIN", "Mínimo:" },
	    { "IDK_MULTI_UNFOLD_MIN_KEY", 78},
	    
	    { "IDS_MULTI_UNFOLD_MAX", "Máximo:" },
	    { "IDK_MULTI_UNFOLD_MAX_KEY", 88},
	    
	    { "IDS_MULTI_UNFOLD_DEGREE", "Grado:" },
	    { "IDK_MULTI_UNFOLD_DEGREE_KEY", 82},
	    
	    { "IDS_MULTI_UNFOLD_KNOTS", "Nudos interiores:" },
	    { "IDK_MULTI_UNFOLD_KNOTS_KEY", 73},
	    
	    { "IDS_MULTI_UNFOLD_SCALE_MODEL_PANEL", "Modelo de escalamiento" },
	    { "IDS_MULTI_UNFOLD_PROXIMITIES_PANEL", "Proximidades" },
	    { "IDS_MULTI_UNFOLD_DIMENSION_PANEL", "Dimensiones" },
	    
	    { "IDS_MULTI_UNFOLD_PROX_TRANS_PANEL", "Transformación de las proximidades " },
	    { "IDS_MULTI_UNFOLD_APPLY_TRANS_PANEL", "Aplicar transformaciones " },
	    
	    // RESTRICTION SUBDIALOG
	    { "IDS_MULTI_UNFOLD_CMN_READ_FROM", "Leer variables desde:" },
	    { "IDS_MULTI_UNFOLD_CMN_NUMBER_MATCH", "El número debe coincidir con la dimensionalidad máxima del modelo, actualmente:  %s" },
	    { "IDS_MULTI_UNFOLD_CMN_FILE_THREE_DOT", "Archivo..." },
	    { "IDK_MULTI_UNFOLD_CMN_FILE_THREE_DOT_KEY", 72},
	    { "IDK_MULTI_UNFOLD_CMN_FILE_THREE_DOT_COL_KEY", 73},
	    { "IDS_MULTI_UNFOLD_CMN_AVAILABLE", "Disponibles:" },
	    { "IDK_MULTI_UNFOLD_CMN_AVAILABLE_KEY", 66},
	    { "IDK_MULTI_UNFOLD_CMN_AVAILABLE_COL_KEY", 86},
	    { "IDS_MULTI_UNFOLD_CMN_SELECTED", "Seleccionadas:" },
	    { "IDK_MULTI_UNFOLD_CMN_RESTRICT_SELECTED_KEY", 69},
	    { "IDK_MULTI_UNFOLD_CMN_OPTION_SELECTED_COL_KEY", 68},
	    { "IDK_MULTI_UNFOLD_CMN_OPTION_SELECTED_KEY", 76},
	    
	    { "IDS_MULTI_UNFOLD_READ_FILE_CHOOSER_TITLE", "Desplegamiento multidimensional: Leer archivo" },
        { "IDS_MULTI_UNFOLD_FILE_FILTER", "SPSS Statistics (*.sav)" },
        { "IDS_MULTI_UNFOLD_FILE_EXTENSION", ".sav" },
        
        { "ERR_MULTI_UNFOLD_FILE_NOT_FOUND", "El archivo %s no es un archivo de datos de SPSS Statistics" },
        
	    // RESTRICTION SUBDIALOG
        { "IDS_MULTI_UNFOLD_ROW_OPEN_DATASET_RADIO", "Conjunto de datos abierto" },
        { "IDK_MULTI_UNFOLD_ROW_OPEN_DATASET_RADIO_KEY", 80},
        
        { "IDS_MULTI_UNFOLD_ROW_EXTERNAL_DATAFILE_RADIO", "Archivo de datos externo" },
        { "IDK_MULTI_UNFOLD_ROW_EXTERNAL_DATAFILE_RADIO_KEY", 88},
        
        { "IDS_MULTI_UNFOLD_COL_OPEN_DATASET_RADIO", "Conjunto de datos abierto" },
        { "IDK_MULTI_UNFOLD_COL_OPEN_DATASET_RADIO_KEY", 84},
        
        { "IDS_MULTI_UNFOLD_COL_EXTERNAL_DATAFILE_RADIO", "Archivo de datos externo" },
        { "IDK_MULTI_UNFOLD_COL_EXTERNAL_DATAFILE_RADIO_KEY", 78},
        
	    
	    // RESTRICTION SUBDIALOG
	    { "IDS_MULTI_DIMENSION_UNFOLD_RESTRICT_TITLE", "Desplegamiento multidimensional: Restricciones" },
        { "IDS_MULTI_UNFOLD_ROW_RESTRICT_PAN", "Variables de restricción de fila" },
        
        { "IDS_MULTI_UNFOLD_COL_RESTRICT_PAN", "Variables de restricción de columna" },
        
        { "IDS_MULTI_UNFOLD_COM_SPC_RESTRICT_PAN", "Restricciones en el espacio común" },
        
        { "IDS_MULTI_UNFOLD_ROW_RESTRICT", "Restricciones en las coordenadas de fila" },
        { "IDK_MULTI_UNFOLD_ROW_RESTRICT_KEY", 82},
        
        { "IDS_MULTI_UNFOLD_COL_RESTRICT", "Restricciones en las coordenadas de columna" },
        { "IDK_MULTI_UNFOLD_COL_RESTRICT_KEY", 83},
        
        // OPTION SUBDIALOG
        { "IDS_MULTI_DIMENSION_UNFOLD_OPTIONS_TITLE", "Desplegamiento multidimensional: Opciones" },
        { "IDS_MULTI_UNFOLD_CUSTOM_CFG_PAN", "Configuración personalizada" },
        { "IDS_MULTI_UNFOLD_INFO_TEXT_MSG", "Las variables que contienen coordenadas de fila deben preceder a las que contienen coordenadas de columna." },
        
        { "IDS_MULTI_UNFOLD_INITIAL_CFG_PAN", "Configuración inicial" },
        { "IDS_MULTI_UNFOLD_ITERATE_CRITERIA_PAN", "Criterios de iteración" },
        { "IDS_MULTI_UNFOLD_PENALTY_TERM_PAN", "Término de penalización" },
        
        
        { "IDS_MULTI_UNFOLD_OPT_COMBO_VALUES", new String[] { "Triángulo","Spearman" } },
        
        { "ERR_MULTI_DIMENSION_UNFOLD_OPTION_MSG", "Subdiálogo de opciones: el número especificado para el valor CENTROID no es válido. Se esperaba un valor entero positivo menor o igual que el número de objetos de la columna." },
        
        { "IDS_MULTI_UNFOLD_OPT_CLASS", "Clásica" },
        { "IDK_MULTI_UNFOLD_OPT_CLASS_KEY", 65},
        
        { "IDS_MULTI_UNFOLD_OPT_IMPUTE", "  Imputación mediante:" },
        { "IDK_MULTI_UNFOLD_OPT_IMPUTE_KEY", 85},
        
        { "IDS_MULTI_UNFOLD_OPT_CLIFF", "Ross-Cliff" },
        { "IDK_MULTI_UNFOLD_OPT_CLIFF_KEY", 83},
        
        { "IDS_MULTI_UNFOLD_OPT_CORRESPOND", "Correspondencia" },
        { "IDK_MULTI_UNFOLD_OPT_CORRESPOND_KEY", 79},
	    
        { "IDS_MULTI_UNFOLD_OPT_CENTROID", "Centroides" },
        { "IDK_MULTI_UNFOLD_OPT_CENTROID_KEY", 68},
        
        { "IDS_MULTI_UNFOLD_OPT_CHOICE", "Opciones:" },
        { "IDK_MULTI_UNFOLD_OPT_CHOICE_KEY", 73},
        
        { "IDS_MULTI_UNFOLD_OPT_RANDOM", "Inicios aleatorios" },
        { "IDK_MULTI_UNFOLD_OPT_RANDOM_KEY", 82},
        
        { "IDS_MULTI_UNFOLD_OPT_NUMBER_START", "Número de inicios:" },
        { "IDK_MULTI_UNFOLD_OPT_NUMBER_START_KEY", 78},
        
        { "IDS_MULTI_UNFOLD_OPT_CUSTOM", "Personalizado" },
        { "IDK_MULTI_UNFOLD_OPT_CUSTOM_KEY", 67},
        
        { "IDS_MULTI_UNFOLD_OPT_CONVERGE", "Convergencia del estrés:" },
        { "IDK_MULTI_UNFOLD_OPT_CONVERGE_KEY", 86},
        
        { "IDS_MULTI_UNFOLD_OPT_MIN_STRESS", "Estrés mínimo:" },
        { "IDK_MULTI_UNFOLD_OPT_MIN_STRESS_KEY", 84},
        
        { "IDS_MULTI_UNFOLD_OPT_MAX_ITERATE", "Iteraciones máximas:" },
        { "IDK_MULTI_UNFOLD_OPT_MAX_ITERATE_KEY", 88},
        
        { "IDS_MULTI_UNFOLD_OPT_STRENGTH", "Magnitud:" },
        { "IDK_MULTI_UNFOLD_OPT_STRENGTH_KEY", 72},
        
        { "IDS_MULTI_UNFOLD_OPT_RANGE", "Rango:" },
        { "IDK_MULTI_UNFOLD_OPT_RANGE_KEY", 71},
        
        // PLOTS SUBDIALOG
	    { "IDS_MULTI_DIMENSION_UNFOLD_PLOT_TITLE", "Desplegamiento multidimensional: Gráficos" },
	    
	    { "IDS_MULTI_DIMENSION_UNFOLD_PLOT", "Gráficos" },
	    { "IDS_MULTI_DIMENSION_UNFOLD_COLORS", "Estilos de objetos fila" },
	    { "IDS_MULTI_UNFOLD_PLOT_SRC", "Origen"},
	    { "IDS_MULTI_UNFOLD_PLOT_ROW", "Fila"},
	    
	    { "IDS_MULTI_DIMENSION_UNFOLD_PLOT_SOURCE_LIST_LABEL", "" },
	    { "IDK_MULTI_DIMENSION_UNFOLD_PLOT_SOURCE_LIST_LABEL _KEY", 35},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_MULTIPLE_START", "Inicios múltiples" },
	    { "IDK_MULTI_UNFOLD_PLOT_MULTIPLE_START_KEY", 79},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_CMN_SPACE", "Espacio común inicial" },
	    { "IDK_MULTI_UNFOLD_PLOT_CMN_SPACE_KEY", 83},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_STRESS_DIMENSION", "Estrés por dimensión" },
	    { "IDK_MULTI_UNFOLD_PLOT_STRESS_DIMENSION_KEY", 68},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_FINAL_SPACE", "Espacio común final" },
	    { "IDK_MULTI_UNFOLD_PLOT_FINAL_SPACE_KEY", 70},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_SPACE_WT", "Ponderaciones del espacio" },
	    { "IDK_MULTI_UNFOLD_PLOT_SPACE_WT_KEY", 80},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_IND_SPACE", "Espacios individuales" },
	    { "IDK_MULTI_UNFOLD_PLOT_IND_SPACE_KEY", 78},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_TRANS_PLOT", "Gráficos de transformación" },
	    { "IDK_MULTI_UNFOLD_PLOT_TRANS_PLOT_KEY", 84},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_SHEPARD", "Gráficos de Shepard" },
	    { "IDK_MULTI_UNFOLD_PLOT_SHEPARD_KEY", 72},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_SCATTER", "Diagrama de dispersión del ajuste" },
	    { "IDK_MULTI_UNFOLD_PLOT_SCATTER_KEY", 77},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_RESIDUAL", "Gráficos de residuos" },
	    { "IDK_MULTI_UNFOLD_PLOT_RESIDUAL_KEY", 73},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_ALL_RADIO_SRC", "Todos los orígenes" },
	    { "IDK_MULTI_UNFOLD_PLOT_ALL_RADIO_SRC_KEY", 84},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_SELECT_RADIO_SRC", "Seleccionar orígenes" },
	    { "IDK_MULTI_UNFOLD_PLOT_SELECT_RADIO_SRC_KEY", 83},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_NUMBER_LABEL_SRC", "Número de origen:" },
	    { "IDK_MULTI_UNFOLD_PLOT_NUMBER_LABEL_SRC_KEY", 77},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_LST_SRC", "Orígenes" },
	    { "IDK_MULTI_UNFOLD_PLOT_LST_SRC_KEY", 69},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_PNL_NAME_SRC", "Gráficos de origen" },
	    
	    { "IDS_MULTI_UNFOLD_PLOT_ALL_RADIO_ROW", "Todas las filas" },
	    { "IDK_MULTI_UNFOLD_PLOT_ALL_RADIO_ROW_KEY", 76},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_SELECT_RADIO_ROW", "Seleccionar filas" },
	    { "IDK_MULTI_UNFOLD_PLOT_SELECT_RADIO_ROW_KEY", 82},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_NUMBER_LABEL_ROW", "Número de fila:   " },
	    { "IDK_MULTI_UNFOLD_PLOT_NUMBER_LABEL_ROW_KEY", 79},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_LST_ROW", "Filas" },
	    { "IDK_MULTI_UNFOLD_PLOT_LST_ROW_KEY", 70},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_PNL_NAME_ROW", "Gráficos de las filas" },
	    
	    { "IDS_MULTI_UNFOLD_PLOT_COLOR", "Colores:" },
	    { "IDK_MULTI_UNFOLD_PLOT_COLOR_KEY", 67},
	    
	    { "IDS_MULTI_UNFOLD_PLOT_MARKER", "Marcadores:" },
	    { "IDK_MULTI_UNFOLD_PLOT_MARKER_KEY", 75},
	    
	    { "IDK_MULTI_UNFOLD_PLOT_ADD_KEY", 68},
	    { "IDK_MULTI_UNFOLD_PLOT_CHANGE_KEY", 72},
	    { "IDK_MULTI_UNFOLD_PLOT_REMOVE_KEY", 77},
        
    }; 
    /**
     * Slash-separated resource path with a trailing slash and no leading slash, the form used with
     * ClassLoader resource lookup. A bare file name can be appended directly: IMAGES_DIR +
     * "blank_grey.png" yields the full path of that image inside the same package's images folder.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/market_research/res/images/";

	/**
	 * ListResourceBundle calls this lazily, on the first lookup through this bundle instance, and
	 * copies every row into its own lookup map. Later edits to the returned array therefore have
	 * no effect on a bundle that has already been used.
	 */
	@Override
	public Object[][] getContents() {
        // Returns the shared static table itself rather than a copy, so every instance of this
        // class exposes the same rows.
        return contents;
    }
	/**
     * Resource folder holding the images used by these dialogs.
     *
     * @return java.lang.String
     */
    public static String getImageFolder() {
        // The value is the same for every locale because it is a static constant; it does not
        // depend on which bundle in the family was chosen.
        return IMAGES_DIR;
    }
    /**
     * Base name of the default resource bundle of this family.
     *
     * @return java.lang.String
     */
    public static String getDefaultResourceBundleName() {
        // Dotted, fully qualified form, which is what ResourceBundle.getBundle expects as a base
        // name. Passing it with a Spanish Locale resolves to this class by appending _es; with a
        // locale that has no matching class, getBundle falls back to the class named exactly by
        // this string. The value must stay in step with this class's package and name prefix, or
        // the Spanish lookup will no longer find this table.
        return "com.qualara.java_client.ui.dialogs.market_research.res.MarketResearchResBundle";
    }
}
