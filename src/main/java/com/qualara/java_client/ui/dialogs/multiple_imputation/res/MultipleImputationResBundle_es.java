/*
 * Supplies Spanish display text for the multiple imputation dialogs as a Java ListResourceBundle:
 * the Analyze Patterns dialog and the Impute Missing Data dialog with its Variables, Method,
 * Constraints and Output tabs. The JDK bundle machinery calls getContents to get a table of key
 * and value pairs and answers every lookup from that table. Values come in three kinds: plain
 * strings for labels and messages, Integer character codes for mnemonics, and String arrays for
 * combo box and button choices. Two static helpers give the image folder path and the base bundle
 * name, so callers can find images and load the bundle without holding an instance first.
 */
package com.qualara.java_client.ui.dialogs.multiple_imputation.res;

import java.util.ListResourceBundle;

/**
 * The class is picked by its name, not by any code in it: ResourceBundle.getBundle adds locale
 * suffixes to the base name, and the "_es" suffix matches locales whose language is Spanish.
 * ListResourceBundle already builds handleGetObject and getKeys from getContents, so the subclass
 * only has to supply the table. When getBundle has also found a base bundle, that bundle becomes
 * this one's parent, so a key missing here is looked up there before MissingResourceException is
 * thrown.
 */
public class MultipleImputationResBundle_es extends ListResourceBundle {

    /**
     * The path uses slash separators and has no leading slash, which is the form classpath
     * resource lookups through a class loader expect. The trailing slash lets an image file name
     * be appended directly with no separator in between, so removing it would join the folder and
     * the file name into one wrong path segment.
     */
    static private final String IMAGES_DIR ="com/qualara/java_client/ui/dialogs/multiple_imputation/res/images/";

    /**
     * Static and free of any bundle lookup, so it can be called before a bundle is loaded. The
     * path has no locale segment, so the answer is the same whichever locale's bundle is in use.
     */
    static public String getImageFolder() {
        // The same constant string is returned on every call. Callers build an image path by
        // concatenation: the folder followed by a file name gives a resource path inside the
        // images package.
        return IMAGES_DIR;
    }

    /**
     * Gives the base name without a locale suffix, which is the form ResourceBundle.getBundle
     * needs. Passing this class's own name, suffix included, would make the JDK look for that name
     * plus further suffixes and skip the normal fallback from specific locale to base bundle.
     */
    static public String getDefaultResourceBundleName() {
        // Worked case: for a locale with language "es", getBundle tries candidate names built from
        // this string; one of them is this string plus "_es", which is exactly this class's name.
        // For a locale with no matching class, the lookup falls back toward the default locale and
        // then to the base name itself. Because the string is hard-coded, renaming the package or
        // the base class without changing it breaks every lookup that uses it.
        return "com.qualara.java_client.ui.dialogs.multiple_imputation.res.MultipleImputationResBundle";
    }

    /**
     * ListResourceBundle calls this when it first builds its lookup map, and later lookups use
     * that map. Each row must be a two-element array of a String key and a non-null value; a null
     * key or value makes the load fail with NullPointerException. Values keep their own types:
     * calling getString on an Integer mnemonic entry throws ClassCastException, so Integer entries
     * must be read with getObject and a cast, and the array entries with getStringArray. A few
     * keys with the IDK prefix hold strings, not Integers, so the value's type has to be checked
     * entry by entry and cannot be inferred from the key prefix.
     */
    @Override
    //supports string, integer and string array values
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every instance sees the same
        // rows. The contents field is declared further down, but because it is static it is set
        // during class initialisation, before any instance can exist to call this method, so it is
        // never seen as null here.
        return contents;
    }

    // mnemonic keys are stored as integer character codes
    static private final Object[][] contents =
    {
        //***** Multiple Imputation - Analyze Patterns - Dialog Backend Elements *****

        {"IDS_MI_AP_TITLE", "Analizar patrones"}, //Title

        //	Main panel
        //	Leftmost
        {"IDS_MI_AP_SOURCE_LIST_LABEL", "Variables:"}, //panel title
        {"IDK_MI_AP_SOURCE_LIST_LABEL_KEY", 86}, //panel title mnemonic

        //	Middle tab view
        {"IDS_MI_AP_ANALYSIS_VAR_LABEL", "Analizar variables horizontales:"}, //panel title
        {"IDK_MI_AP_ANALYSIS_VAR_LABEL_KEY", 65}, //panel title mnemonic
        {"IDS_MI_AP_WEIGHT_VAR_LABEL", "Ponderación de análisis:"}, //panel title
        {"IDK_MI_AP_WEIGHT_VAR_LABEL_KEY", 80}, //panel title mnemonic

        
        
        //	Output
        {"IDS_MI_AP_OUTPUT_TITLE", "Resultado"}, //panel title
        

        //	Missing Value Summary
        {"IDS_MI_AP_SUMMARY_LABEL", "Resumen de los valores perdidos"}, //panel title
        {"IDK_MI_AP_SUMMARY_LABEL_KEY", 83}, //panel title mnemonic

        //	Missing Value Patterns
        {"IDS_MI_AP_PATTERNS_LABEL", "Patrones de los valores perdidos"}, //panel title
        {"IDK_MI_AP_PATTERNS_LABEL_KEY", 78}, //panel title mnemonic

        //	Variables with the Higest Number of Missing Values
        {"IDS_MI_AP_VARIABLE_LABEL", "Variables con la frecuencia más alta de valores perdidos"}, //panel title
        {"IDK_MI_AP_VARIABLE_LABEL_KEY", 82}, //panel title mnemonic

        //	Maximum variables to display
        {"IDS_MI_AP_MAX_TO_DISPLAY", "Número máximo de variables mostradas:"},
        {"IDK_MI_AP_MAX_TO_DISPLAY_KEY", 88},

        //	Minimum percent missing for variables to display
        {"IDS_MI_AP_MIN_TO_DISPLAY", "Porcentaje mínimo perdido para las variables que se van a mostrar:"},
        {"IDK_MI_AP_MIN_TO_DISPLAY_KEY", 77},

        //****** Error messages for validations ******

        //	Error message for only one target variable being present
        {"ERR_MI_AP_ONE_TARGET_VAR_WARNING","Se necesitan al menos 2 variables para completar el análisis. Añada otra variable de análisis."},
        {"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING1","Introduzca un número máximo de variables para mostrar."},
        {"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING2","El número máximo de variables que se van a mostrar debe ser superior a cero."},
        {"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING3","Introduzca un porcentaje mínimo perdido para las variables que se van a mostrar."},
        {"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING4","El porcentaje mínimo perdido para las variables que se van a mostrar debe ser inferior a 100."},

        //***** Multiple Imputation - Impute Missing Data Dialog - Backend Elements *****
        {"IDS_MI_IMPUTE_MISSING_DATA_TITLE", "Imputar valores de datos perdidos"}, //Title

        //	Tab Labels
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_TITLE", "Variables"}, //Variables tab
        {"IDS_MI_IMPUTE_MISSING_METHOD_TAB_TITLE", "Método"}, //Method tab
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TAB_TITLE", "Restricciones"}, //Constraints tab
        {"IDS_MI_IMPUTE_MISSING_OUTOUT_TAB_TITLE", "Resultado"}, //Output tab

        //	Vars in model panel
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL", "Variables en el modelo"},
        {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL_KEY", 65},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION", "Imputaciones:  "},
        {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION_KEY", 77},

        //  Data Location
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATA_LOCATION_TITLE", "Ubicación de los datos imputados"},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL", "Crear un nuevo conjunto de datos"},
        {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL_KEY", 67},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL", "Nombre de conjunto de datos:"},
        {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL_KEY", 68},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL", "Escribir en un nuevo archivo de datos"},
        {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL_KEY", 78},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON", "Examinar..."},
        {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON_KEY", 88},

        //  Messages
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", "Después de generar un conjunto de datos que contenga los valores imputados, puede utilizar procedimientos de análisis de SPSS Statistics habituales marcados por el icono "}, //first Part of the label
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", " para analizar sus datos. Consulte la ayuda para obtener una lista completa de los procedimientos de análisis admitidos."}, //second part of the label

        //	Save Dialog
        {"IDS_MI_IMPUTE_MISSING_SAVE_DIALOG_TITLE", "Imputar valores de datos perdidos: Guardar en archivo"},
        {"IDS_MI_IMPUTE_MISSING_FILE_FILTER", "SPSS Statistics (*.sav)"},
        {"IDS_MI_IMPUTE_MISSING_FILE_FILTER_EXTN", ".sav"},

        //	Error messages
        {"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1","Introduzca el número de imputaciones." },
        {"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2","El número de imputaciones debe ser mayor que cero." },
        //  *******************************
        //	********** Method Tab *********
        //  *******************************

        //	Imputation panel
        {"IDS_MI_IMPUTE_MISSING_METHOD_IMPUTATION_TITLE", "Método de imputación"},
        
        //  Radials
        {"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO", "Automático"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO_KEY", 65},
        {"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_MESG", "Esta opción selecciona automáticamente un método de imputación basado en una exploración de sus datos."},

        {"IDS_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO", "Personalizado"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO_KEY", 67},

        //  Radials - Custom
        //      FCS Radial
        {"IDS_MI_IMPUTE_MISSING_METHOD_FCS_RADIO", "Especificación completamente condicional (MCMC)"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_FCS_RADIO_KEY", 70},
        {"IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG", "Este método es adecuado para los datos con un patrón arbitrario de valores perdidos."},
        //      Monotone Radial
        {"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO", "Monotónico"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO_KEY", 77},
        {"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_MESG", "Este método es apropiado cuando los datos tienen un patrón monotónico de valores perdidos. Tenga en cuenta que el orden de las variables especificado en la pestaña Variables afectará al resultado. "},

        //  Model Checkboxes
        {"IDS_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK", "Incluir interacciones bidireccionales entre los predictores categóricos"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK_KEY", 78},

        //	Estimation panel
        {"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL", "Tipo de modelo para variables de escala:"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL_KEY", 68},
        {"IDS_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL", "Iteraciones máximas:"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL_KEY", 88},
        {"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL", "Tolerancia para la singularidad:"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL_KEY", 83},

        // Combo Box values
        {"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_ARRARY", new String[] {"Regresión lineal", "Coincidencia de media predictiva (CMP)"}},
        {"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_ARRARY", new String[] {"1E-007","1E-008","1E-009","1E-010","1E-011","1E-012"}},
        
        //	Error messages
        {"ERR_MI_IMPUTE_MISSING_METHOD_MESG1","Introduzca el número máximo de interacciones." },
        {"ERR_MI_IMPUTE_MISSING_METHOD_MESG2","El número máximo de interacciones debe ser mayor que cero." },
        

        //  **********************************
        //	********** Output Tab ************
        //  **********************************

        //	Display Panel
        {"IDS_MI_IMPUTE_MISSING_OUTOUT_DISPLAY_PANEL", "Visualización"},
        //  Checkboxes
        {"IDS_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK", "Modelo de imputación"},
        {"IDK_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK_KEY", 77},
        {"IDS_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK", "Estadísticos descriptivos para variables con valores imputados"},
        {"IDK_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK_KEY", 68},

        //	Iteration History Panel
        {"IDS_MI_IMPUTE_MISSING_OUTOUT_HISTORY_PANEL", "Historial de iteraciones"},
        //  Iteration history create
        {"IDS_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK", "Crear historial de iteraciones"},
        {"IDK_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK_KEY", 67},

        //	Data Location Panel
        //  Create new dataset
        {"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL", "Crear un nuevo conjunto de datos"},
        {"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL_KEY", 67},
        {"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL", "Nombre de conjunto de datos:"},
        {"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL_KEY", 68},
        {"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL", "Escribir en un nuevo archivo de datos"},
        {"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL_KEY", 78},
        {"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON", "Examinar..."},
        {"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON_KEY", 66},


        //  ***************************************
        //	********** Constraints Tab ************
        //  ***************************************

        //	Constraints panel  - Scan Data
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_PANEL", "Explorar datos para resumen de variables"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON", "Explorar datos"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON_KEY", 83},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON", "Volver a explorar datos"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON_KEY", 83},

		//	Restrict Number of Cases Scanned
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK", "Limitar número de casos explorados"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK_KEY", 76},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL", "Casos:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL_KEY", 67},

        //	Constraints panel - Variable Summary
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL", "Resumen de variables:"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL_KEY", 86},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASES_SCANNED_LABEL", "Casos explorados:"},

        //	Constraints panel - Define Constraints
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL", "Definir restricciones:"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL_KEY", 68},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK", "Excluir variables con grandes cantidades de datos perdidos"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK_KEY", 69},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL", "Porcentaje máximo perdido:"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL_KEY", 77},

        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL", "Máximo de extracciones de casos:"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL_KEY", 65},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL", "Máximo de extracciones de parámetros:"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL_KEY", 88},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MESSAGE", "El aumento del máximo de extracciones de parámetros puede aumentar significativamente el tiempo de análisis."}, //Message

        //	Constraints Table
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE", "Variables en el modelo"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_PERCENT_MISSING", "Porcentaje perdido"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MIN", "Mínimo observado"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MAX", "Máximo observado"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE_ROLE", "Rol"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_ROLE_ARRARY",  new String[] {"Imputar y utilizar como indicador", "Sólo imputar", "Utilizar sólo como indicador"}},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MIN", "Mín"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MAX", "Máx"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_ROUNDING", "Redondeo"},

        //	Tooltip text
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SUMMARY_TOOLTIP_TEXT", "Explorar datos para ver resúmenes de variables"},

        //  Error messages Constraints tab
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING1","Introduzca un valor para el porcentaje máximo que falta." },
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING2","El porcentaje máximo de valores perdidos debe ser mayor que cero y menor que 100." },
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING3","Seleccione una variable para imputar." },
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING4","El valor mínimo debe ser inferior al valor máximo." },
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING5","Introduzca un número mayor que cero." },
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING6","Introduzca un número entero mayor que cero." },
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING7","Valor incorrecto para el tipo de variable." },
        {"ERR_MI_IMPUTE_MISSING_NO_FILE_WARNING1","Especifique un archivo." },
        {"ERR_MI_IMPUTE_MISSING_NO_DATASET_WARNING2","Especifique un conjunto de datos." },
        {"ERR_MI_IMPUTE_MISSING_DUPLICATE_DATASET_NAME_WARNING","Dos o más nombres de los nuevos conjuntos de datos del cuadro de diálogo no pueden ser los mismos." },
        {"ERR_MI_IMPUTE_MISSING_DUPLICATE_FILE_PATH_WARNING","Dos o más nombres de los nuevos archivos del cuadro de diálogo no pueden ser los mismos." },


        //  ***************************************
        //	********** Dialog Buttons *************
        //  ***************************************
        {"IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS",  new String[] {"Todas las pestañas", "Pestaña actual", "Cancelar"}},
        {"ERR_MI_IMPUTE_MISSING_WARNING2","¿Desea restablecer todas las pestañas de esta ventana o sólo la pestaña actual?"},

    };
	
}
