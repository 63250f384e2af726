/*
 * Supplies the Spanish text, mnemonic key codes, image file names and string lists for the
 * simulation dialogs as a ListResourceBundle. Callers look entries up by key through the standard
 * ResourceBundle methods. The library builds its lookup table from the two-column array that
 * getContents returns, so every row pairs one String key with one value. Two static helpers give
 * the bundle base name and the image folder, and callers can use them without holding an instance.
 * The folder string ends in a slash, so an image file name from the table can be appended to it
 * directly.
 */
package com.qualara.java_client.ui.dialogs.MC.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _es suffix lets ResourceBundle.getBundle pick this class when it is asked for the base name
 * with a Spanish locale. For example, getBundle(getDefaultResourceBundleName(), new Locale("es"))
 * tries the class name with _es appended and loads this one. getBundle creates the class through a
 * public no-argument constructor, which here is the implicit default one, so declaring only
 * constructors that take parameters would stop it from being loaded. Keys not found here are
 * looked up in any parent bundle that getBundle links in for the same base name.
 */
public class MCResBundle_es extends ListResourceBundle
{
    /**
     * Static and independent of locale, so callers can get the folder without creating or loading
     * the bundle. The path has no leading slash, which is the form ClassLoader.getResource takes.
     * Class.getResource would resolve the same string relative to the calling class's package,
     * which gives a different location unless a slash is put in front.
     */
    public static String getImageFolder()
    {
        // The folder ends in a slash, so appending a file name taken from the contents table forms
        // a full resource name. For example, IMAGES_DIR + "lock.png" gives
        // .../MC/res/images/lock.png, and IDS_MC_SIMULATED_FIELD_DIST_BETA_HELP_IMAGE gives
        // .../MC/res/images/Beta.png.
        return IMAGES_DIR;
    }

    /**
     * Get the base name of the default Resource Bundle for resource strings.
     *
     * @return Base name of the default Resource Bundle for resource strings.
     */
     public static String getDefaultResourceBundleName()
    {
        // The literal must equal this class's package plus the class name without its locale
        // suffix. getBundle builds candidate class names by appending language and country parts
        // to it, so a mismatch means this Spanish bundle is never found. It is a plain string, so
        // moving or renaming the package does not change it.
        return "com.qualara.java_client.ui.dialogs.MC.res.MCResBundle";
    }
    /**
     * Each row is {key, value}, and the value's runtime type decides which accessor works. Text
     * rows hold String and are read with getString. IDK rows hold KeyEvent int codes autoboxed to
     * Integer, so getObject is needed, and getString on them throws ClassCastException. Rows built
     * with new String[] are read with getStringArray, and position carries meaning: index 2 of
     * IDS_MC_XML_FILE_FILTER_ARRY describes *.zip, and index 2 of IDS_MC_XML_FILE_EXT_ARRY is
     * ".zip". Strings containing %s fit String.format, while IDS_MC_SIMULATED_FIELD_DIST_TOOLTIP
     * uses {0}, which only MessageFormat fills.
     */
    private static final Object[][] contents = {
    		//title
        {"IDS_SIMULATION_GATING_TITLE", "Simulaci\u00F3n: origen de modelo"},
        {"IDS_SIMULATION_MANUALLY_LABEL", "Escribir las ecuaciones"},
        {"IDK_SIMULATION_MANUALLY_LABEL_KEY", KeyEvent.VK_E},
        {"IDS_SIMULATION_MANUALLY_IMAGE", "manuTyped.png"},
        {"IDS_SIMULATION_LOAD_MODEL_LABEL", "Seleccionar archivo de modelo de SPSS"},
        {"IDK_SIMULATION_LOAD_MODEL_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_SIMULATION_LOAD_MODEL_IMAGE", "loadModel.png"},
        {"IDS_SIMULATION_LOAD_PLAN_LABEL", "Abrir un plan de simulación existente"},
        {"IDK_SIMULATION_LOAD_PLAN_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_SIMULATION_LOAD_PLAN_IMAGE", "loadPlan.png"},
        {"IDS_SIMULATION_SELECTION_DESCRIPTION", "La simulación creará datos que se aplicarán a modelos estadísticos. Los modelos pueden ser archivos de modelo existentes de SPSS Statistics o introducirse manualmente como ecuaciones."},
        {"IDS_SIMULATION_GATING_ADVANCED_CHECK", "Abrir en el generador de simulaciones"},
        {"IDK_SIMULATION_GATING_ADVANCED_CHECK_KEY", KeyEvent.VK_A},

        {"IDS_SIMULATION_CREATE_DATA_IMAGE", "manuTyped.png"},
        {"IDS_SIMULATION_CREATE_DATA_LABEL", "Crear datos simulados"},
        {"IDK_SIMULATION_CREATE_DATA_LABEL_KEY", KeyEvent.VK_C},

        {"IDS_MC_TITLE", "Generador de simulaciones"},
        {"IDS_MC_MODEL_TAB_TITLE", "Modelo"},
        {"IDS_MC_SIMULATION_TAB_TITLE", "Simulación"},
        {"IDS_MC_SIMULATION_FIELD_SIDE_BAR_TITLE", "Campos simulados"},
        {"IDS_MC_FIXED_VALUES_SIDE_BAR_TITLE", "Valores fijos"},
        {"IDS_MC_CORRELATIONS_SIDE_BAR_TITLE", "Correlaciones"},
        {"IDS_MC_OPTIONS_SIDE_BAR_TITLE", "Opciones avanzadas"},
        {"IDS_MC_DENSITY_FUNCTIONS_SIDE_BAR_TITLE", "Funciones de densidad"},
        {"IDS_MC_OUTPUT_SIDE_BAR_TITLE", "Resultado"},
        {"IDS_MC_SAVE_SIDE_BAR_TITLE", "Guardar"},
        {"IDS_MC_EQUATION_EDITOR_TITLE", "Editor de ecuaciones"},
        {"IDS_MC_SIMULATION_TAB_SIDEBAR_LABEL", "Seleccione un elemento:"},
        {"IDK_MC_SIMULATION_TAB_SIDEBAR_LABEL_KEY", KeyEvent.VK_L},
        {"IDS_MC_SAVE_PLANE_BUTTON_LABEL", "Guardar la simulación..."},
        {"IDK_MC_SAVE_PLANE_BUTTON_LABEL_KEY", java.awt.event.KeyEvent.VK_S},

        //simulation sidebar
        {"IDS_MC_SIMULATED_TAB_INFO_ARRARY", new String[] {"Campos simulados",
            "Correlaciones",
            "Opciones",
            "Resultado"}},
        {"IDS_MC_CORRELATIOM_EXCLUDE_MESG", "Entradas excluidas (distribuciones fijas y categóricas): "},

        //Model Source
        {"IDS_MC_MODEL_EQUATION_TABLE_LABEL", "Ecuación:"},
        {"IDK_MC_MODEL_EQUATION_TABLE_LABEL_KEY", KeyEvent.VK_C},
        {"IDS_MC_MODEL_EDIT_BUTTON", "Editar... "},
        {"IDK_MC_MODEL_EDIT_BUTTON_KEY", KeyEvent.VK_E},
        {"IDS_MC_MODEL_COPY_BUTTON", "Duplicar"},
        {"IDK_MC_MODEL_COPY_BUTTON_KEY", KeyEvent.VK_D},
        {"IDS_MC_MODEL_DELETE_BUTTON", "Eliminar"},
        {"IDK_MC_MODEL_DELETE_BUTTON_KEY", KeyEvent.VK_M},
        {"IDS_MC_MODEL_FILE_TABLE_LABEL", "Archivos de modelo:"},
        {"IDK_MC_MODEL_FILE_TABLE_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_MC_EQUATION_COMMENT_LABEL", "Comentarios:"},
        {"IDK_MC_EQUATION_COMMENT_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_MC_MODEL_DELETE_MODEL_BUTTON", "Eliminar"},
        {"IDK_MC_MODEL_DELETE_MODEL_BUTTON_KEY", KeyEvent.VK_L},

        //Name and Type Dialog
        {"IDS_MC_NAME_AND_TTYPE_TITLE", "Entradas definidas"},
        {"IDS_MC_NAME_AND_TYPE_MSG", "Defina entradas necesarias para el modelo que no se produzcan en el conjunto de datos activo."},

        {"IDS_MC_NAME_TYPE_NAME_LABEL", "Nombre:"},
        {"IDK_MC_NAME_TYPE_NAME_LABEL_KEY", KeyEvent.VK_N},
        {"IDS_MC_NAME_TYPE_ROLE_LABEL", "Rol:"},
        {"IDK_MC_NAME_TYPE_ROLE_LABEL_KEY", KeyEvent.VK_R},
        {"IDS_MC_NAME_TYPE_TARGET_RADIO", "Objetivo"},
        {"IDK_MC_NAME_TYPE_TARGET_RADIO_KEY", KeyEvent.VK_T},
        {"IDS_MC_NAME_TYPE_CREATE_TARGET_CHECK", "Crear resultados para este objetivo."},
        {"IDK_MC_NAME_TYPE_CREATE_TARGET_CHECK_KEY", KeyEvent.VK_R},
        {"IDS_MC_NAME_TYPE_DISTRIBUTION_BUTTON", "Entrada que se simulará"},
        {"IDK_MC_NAME_TYPE_DISTRIBUTION_BUTTON_KEY", KeyEvent.VK_S},
        {"IDS_MC_NAME_TYPE_MEASUREMENT_LABEL", "Medición:"},
        {"IDK_MC_NAME_TYPE_MEASUREMENT_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_MC_NAME_TYPE_FIXED_BUTTON", "Entrada de valor fijo"},
        {"IDK_MC_NAME_TYPE_FIXED_BUTTON_KEY", KeyEvent.VK_F},
        {"IDS_MC_NAME_TYPE_TYPE_LABEL", "Tipo:"},
        {"IDK_MC_NAME_TYPE_TYPE_LABEL_KEY", KeyEvent.VK_O},
        {"IDS_MC_NAME_TYPE_DEFAULT_LABEL", "Valor predeterminado:"},
        {"IDK_MC_NAME_TYPE_DEFAULT_LABEL_KEY", KeyEvent.VK_D},
        {"IDS_MC_NAME_TYPE_VALUELABEL_LABEL", "Etiquetas de valores:"},
        {"IDK_MC_NAME_TYPE_VALUELABEL_LABEL_KEY", KeyEvent.VK_V},

        //Target and Added Input
        {"IDS_MC_NAME_TYPE_TARGET_INPUT_TITLE", "Objetivos y entradas simuladas"},
        {"IDS_MC_NAME_TYPE_TABLE_COL_NAME_ARRARY", new String[] {"Valor", "Etiqueta"}},
        {"IDS_MC_NAME_TYPE_FIXED_TYPE_ARRARY", new String[] {"Numérico", "Cadena"}},
        {"IDS_MC_NAME_TYPE_ML_ARRARY", new String[] {"Continuo", "Cadena", "Numérico nominal", "Ordinal"}},
        {"IDS_MC_NAME_TYPE_TARGET_ML_ARRARY", new String[] {"Continuo", "Nominal", "Ordinal"}},
        {"IDS_MC_NAME_TYPE_ML_FIT_SELECT_ARRARY", new String[] {"Continuo", "Nominal", "Ordinal"}},



  //Start
        {"IDS_MC_LOAD_PLAN_FILE_BUTTON", "Cargar un archivo de simulación..."},
        {"IDK_MC_LOAD_PLAN_FILE_BUTTON_KEY", KeyEvent.VK_S},

//ModelTab

        {"IDS_MC_MODEL_TAB_MODEL_SOURCE_LABEL", "Origen de modelo"},
        {"IDK_MC_MODEL_TAB_MODEL_SOURCE_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_MC_LOAD_MODEL_FILE_BUTTON", "Seleccionar un archivo de modelo de SPSS"},
        {"IDK_MC_LOAD_MODEL_FILE_BUTTON_KEY", KeyEvent.VK_S},
        {"IDS_MC_MODEL_ENTER_EQUATION_BUTTON", "Escribir las ecuaciones del modelo"},
        {"IDK_MC_MODEL_ENTER_EQUATION_BUTTON_KEY", KeyEvent.VK_B},
        {"IDS_MC_MODEL_PMML_BROWER_BUTTON", "Examinar"},
        {"IDK_MC_MODEL_PMML_BROWER_BUTTON_KEY", KeyEvent.VK_X},
        {"IDS_MC_MODEL_PATH_LABEL", "Archivo:"},
        {"IDS_MC_MODEL_MODEL_LABEL", "Modelo:"},
        {"IDS_MC_MODEL_INPUTS_LABEL", "Entradas:"},
        {"IDS_MC_MODEL_TARGET_LABEL", "Objetivo:"},


        {"IDS_MC_MODEL_FILE_TABLE_HEADER_ARRARY", new String[] {"Objetivo",
            "Entradas",
            "Modelo",
            "Archivo",
            "Comentarios"}},

        {"IDS_MC_NEW_EQUATION_BUTTON", "Nueva ecuación..."},
        {"IDK_MC_NEW_EQUATION_BUTTON_KEY", KeyEvent.VK_N},
        {"IDS_MC_MODEL_CREATE_DATA_BUTTON", "Crear datos simulados sin un modelo"},
        {"IDK_MC_MODEL_CREATE_DATA_BUTTON_KEY", KeyEvent.VK_T},
        {"IDS_MC_MODEL_CREATE_DATA_SOURCE_LABEL", "Campos en el conjunto de datos"},
        {"IDK_MC_MODEL_CREATE_DATA_SOURCE_LABEL_KEY", KeyEvent.VK_D},
        {"IDS_MC_MODEL_CREATE_DATA_TARGET_LABEL", "Campos que se van a simular:"},
        {"IDK_MC_MODEL_CREATE_DATA_TARGET_LABEL_KEY", KeyEvent.VK_O},
        {"IDS_MC_MODEL_CREATE_DATA_NEW_BUTTON", "Nuevo..."},
        {"IDK_MC_MODEL_CREATE_DATA_NEW_BUTTON_KEY", KeyEvent.VK_N},

        {"IDS_MC_MODEL_CREATE_DATA_EDIT_BUTTON", "Editar... "},
        {"IDK_MC_MODEL_CREATE_DATA_EDIT_BUTTON_KEY", KeyEvent.VK_E},
        {"IDS_MC_MODEL_CREATE_DATA_DELETE_BUTTON", "Eliminar"},
        {"IDK_MC_MODEL_CREATE_DATA_DELETE_BUTTON_KEY", KeyEvent.VK_M},

//Add new
    {"IDS_MC_NEW_EQUATION_INPUTS_LABEL", "Entradas definidas:"},
    {"IDK_MC_NEW_EQUATION_INPUTS_LABEL_KEY", KeyEvent.VK_D},
    {"IDS_MC_NEW_EQUATION_FIELD_LABEL", "Campo:"},
    {"IDK_MC_NEW_EQUATION_FIELD_LABEL_KEY", KeyEvent.VK_M},
    
    {"IDS_MC_EQUATION_TABLE_HEADER_ARRARY", new String[] {"Objetivo",
        "Expresión numérica",
        "Entradas",
        "Comentarios"}},
    
    {"IDS_MC_NEW_EQUATION_TARGET_INCLUDED_CHECK", "Informar sobre objetivo en resultados"},
    {"IDK_MC_NEW_EQUATION_TARGET_INCLUDED_CHECK_KEY", KeyEvent.VK_R},
    {"IDS_MC_NEW_EQUATION_TARGET_LABEL", "Objetivo:"},
    {"IDK_MC_NEW_EQUATION_TARGET_LABEL_KEY", KeyEvent.VK_T},
    {"IDS_MC_NEW_EQUATION_TARGET_EDIT", "Editar... "},
    {"IDK_MC_NEW_EQUATION_TARGET_EDIT_KEY", KeyEvent.VK_I},
    

    {"IDS_MC_NEW_EQUATION_TYPE_LABEL", "Editar... "},
    {"IDK_MC_NEW_EQUATION_TYPE_LABEL_KEY", KeyEvent.VK_E},
    {"IDS_MC_NEW_EQUATION_NEW_LABEL", "Nuevo..."},
    {"IDK_MC_NEW_EQUATION_NEW_LABEL_KEY", KeyEvent.VK_N},

    {"IDS_MC_NEW_EQUATION_EXPRESSION_LABEL", "Expresión numérica:"},
    {"IDK_MC_NEW_EQUATION_EXPRESSION_LABEL_KEY", KeyEvent.VK_E},
    {"IDS_MC_NEW_EQUATION_FUNCTION_GROUP_LABEL", "Grupo de funciones:"},
    {"IDK_MC_NEW_EQUATION_FUNCTION_GROUP_LABEL_KEY", KeyEvent.VK_G},
    {"IDS_MC_NEW_EQUATION_FUNCTION_AND_VARIABLE_LABEL", "Función y variable especial:"},
    {"IDK_MC_NEW_EQUATION_FUNCTION_AND_VARIABLE_LABEL_KEY", KeyEvent.VK_U},
    
//end  
    
        //Simulation Tab
        {"IDS_MC_XML_FILE_FILTER_ARRY", new String[] {"Lenguaje de marcación extensible (*.xml)",
            "Lenguaje de marcación extensible (*.pmml)",
            "Archivo comprimido (*.zip)"}},
        {"IDS_MC_XML_FILE_EXT_ARRY", new String[] {".xml",
            ".pmml",
            ".zip"}},
        {"IDS_MC_SAV_FILE_FILTER", "SPSS Statistics (*.sav)"},
        {"IDS_MC_SAV_FILE_EXT", ".sav"},
        {"IDS_MC_EXCEL_FILE_FILTER_ARRAY", new String[] {"Excel 2007 a 2010 (*.xlsx)",
            "Excel 97 a 2003 (*.xls)"}},
        {"IDS_MC_EXCEL_FILE_EXT_ARRAY", new String[] {".xlsx",".xls"}},
        
        {"IDS_MC_SAVE_DIALOG_TITLE", "Guardar datos como"},

        {"IDS_MC_SIMULATED_FIELD_LABEL", "Entradas simuladas:"},
        {"IDK_MC_SIMULATED_FIELD_LABEL_KEY", KeyEvent.VK_I},
        {"IDS_MC_SIMULATED_FIELD_TIME_STAMP", "(Último guardado: %s)"},

        {"IDS_MC_SIMULATED_FIELD_FITALL_BUTTON", "Ajustar todo"},
        {"IDK_MC_SIMULATED_FIELD_FITALL_BUTTON_KEY", KeyEvent.VK_A},
        {"IDS_MC_SIMULATED_FIELD_FIT_SELECTED_BUTTON", "Ajustar"},
        {"IDK_MC_SIMULATED_FIELD_FIT_SELECTED_BUTTON_KEY", KeyEvent.VK_J},
        {"IDS_MC_SIMULATED_FIELD_FIT_DETAIL_BUTTON", "Detalles del ajuste..."},
        {"IDK_MC_SIMULATED_FIELD_FIT_DETAIL_BUTTON_KEY", KeyEvent.VK_D},
        {"IDS_MC_SIMULATED_FIELD_ITERATE_BUTTON", "Análisis de sensibilidad..."},
        {"IDK_MC_SIMULATED_FIELD_ITERATE_BUTTON_KEY", KeyEvent.VK_B},

        //Fit/Not Fit images
        {"IDS_MC_SIMULATED_FIELD_LOCK_IMAGE", "lock.png"},
        {"IDS_MC_SIMULATED_FIELD_NOT_SET_IMAGE", "FitBefore.png"},
        {"IDS_MC_SIMULATED_FIELD_NOT_SET_SMALL_IMAGE", "FitBeforeSmall.png"},
        {"IDS_MC_SIMULATED_FIELD_MANUAL_DEFINE_IMAGE", "MatchedManual.png"},
        {"IDS_MC_SIMULATED_FIELD_MANUAL_DEFINE_SMALL_IMAGE", "MatchedManualSmall.png"},
        {"IDS_MC_SIMULATED_FIELD_MATCH_FITTED_IMAGE", "MatchFit.png"},
        {"IDS_MC_SIMULATED_FIELD_MATCH_FITTED_SMALL_IMAGE", "MatchFitSmall.png"},
        {"IDS_MC_SIMULATED_FIELD_NOT_FIT_IMAGE", "NotSet.png"},
        {"IDS_MC_SIMULATED_FIELD_NOT_FIT_SMALL_IMAGE", "NotSetSmall.png"},
        {"IDS_MC_SIMULATED_FIELD_OVERRIDDEN_IMAGE", "MatchedOverridden.png"},
        {"IDS_MC_SIMULATED_FIELD_OVERRIDDEN_SMALL_IMAGE", "MatchedOverridden.png"},
        
        //Fit/Not Fit tooltips
        {"IDS_MC_SIMULATED_FIELD_NOT_SET_TOOLTIP", "La distribución se ha ajustado a un campo que ya no está disponible"},
        {"IDS_MC_SIMULATED_FIELD_MANUAL_DEFINE_TOOLTIP", "Distribución personalizada"},
        {"IDS_MC_SIMULATED_FIELD_MATCH_FITTED_TOOLTIP", "ajustado"},
        {"IDS_MC_SIMULATED_FIELD_NOT_FIT_TOOLTIP", "Distribución no establecida"},
        {"IDS_MC_SIMULATED_FIELD_OVERRIDDEN_TOOLTIP", "Ajuste alternativo seleccionado"},


        {"IDS_MC_SIMULATED_FIELD_TABLE_COLUMN_NAME_ARRARY", new String[] {"Entrada",
                                                                          "Medición",
                                                                          "Ajustar a...",
                                                                          "Distribución"}},
        {"IDS_MC_SIMULATED_FIELD_TABLE_LOCK", "Bloquear"},
        {"IDS_MC_SIMULATED_FIELD_TOOLTIP_TEXT", "Tabla Campos simulados"},
        {"IDS_MC_FITALL_TITLE", "Ajustar todos los resultados"},

        //Fit / not fit table
        {"IDS_MC_SIMULATED_FIELD_TABLE_PARAMETERS", "Parámetros:"},
        {"IDK_MC_SIMULATED_FIELD_TABLE_PARAMETERS_KEY", KeyEvent.VK_T},
        {"IDS_MC_SIMULATED_FIELD_TABLE_FITTO_NONE", "- Ninguno -"},

        //Help
        //Normal
        {"IDS_MC_SIMULATED_FIELD_DIST_NORMAL_HELP", "Distribución: Normal\nRango: Continuo.  \nEjemplo: La altura del ciudadano medio en una población. (*Mín y Máx son opcionales.)" },
        {"IDS_MC_SIMULATED_FIELD_DIST_NORMAL_HELP_IMAGE", "Normal.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_NORMAL_HELP_IMAGE_COMMA", "Normal_L.png"},

        //Binomial
        {"IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL_HELP", "Distribución: Binomial\nRango: Enteros iguales o superiores a cero.  \nEjemplo:  Número de goles marcados, dado un número fijo de intentos." },
        {"IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL_HELP_IMAGE", "Binomial.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL_HELP_IMAGE_COMMA", "Binomial_L.png"},

        //Negative Binomial
        {"IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_HELP", "Distribución: Binomial negativa\nRango: Enteros iguales o superiores a cero.  \nEjemplo:  El número de meses antes de que falle una pieza del motor.  (*Mín y Máx son opcionales)" },
        {"IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_HELP_IMAGE", "NegBinomial.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_HELP_IMAGE_COMMA", "NegBinomial_L.png"},

        //Multinomial
        {"IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL_HELP", "Distribución: Categórica\nUn conjunto de dos más categorías discretas, cada una con su probabilidad de aparición.  \nEjemplos: Sexo o Códigos postales." },
        {"IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL_HELP_IMAGE", "Categorical.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL_HELP_IMAGE_COMMA", "Categorical_L.png"},

        //Empirical
        {"IDS_MC_SIMULATED_FIELD_DIST_EMPIRICAL_HELP", "Distribución: Empírica\nProbabilidad de cada valor derivada directamente de los datos."},

        //Poisson
        {"IDS_MC_SIMULATED_FIELD_DIST_POISSON_HELP", "Distribución: Poisson\nRango: Enteros iguales o superiores a cero. \nEjemplo: Número de viviendas que se venderán dado un promedio conocido. (*Mín y Máx son opcionales)" },
        {"IDS_MC_SIMULATED_FIELD_DIST_POISSON_HELP_IMAGE", "Poisson.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_POISSON_HELP_IMAGE_COMMA", "Poisson_L.png"},

        //LogNormal
        {"IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL_HELP", "Distribución: Logarítmica normal\nRango: Continuo positivo.  \nEjemplo: La concentración de contaminación tras un vertido (*Mín y Máx son opcionales)" },
        {"IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL_HELP_IMAGE", "LogNormal.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL_HELP_IMAGE_COMMA", "LogNormal_L.png"},

        //Triangular
        {"IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR_HELP", "Distribución: Triangular\nRango: Continuo en un rango especificado.  \nEjemplo: Tiempo necesario para completar una tarea, dada una asignación de tiempo específica."},
        {"IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR_HELP_IMAGE", "Triangle.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR_HELP_IMAGE_COMMA", "Triangle_L.png"},

        //Uniform
        {"IDS_MC_SIMULATED_FIELD_DIST_UNIFORM_HELP", "Distribución: Uniforme\nRango: Continuo en un rango especificado.  \nEjemplo: Resultado de un generador de números aleatorios." },
        {"IDS_MC_SIMULATED_FIELD_DIST_UNIFORM_HELP_IMAGE", "Uniform.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_UNIFORM_HELP_IMAGE_COMMA", "Uniform_L.png"},

        //Gamma
        {"IDS_MC_SIMULATED_FIELD_DIST_GAMMA_HELP", "Distribución: Gamma\nRango: Continuo positivo. \nEjemplo: Cantidad de precipitaciones diarias.  (*Mín y Máx son opcionales.)" },
        {"IDS_MC_SIMULATED_FIELD_DIST_GAMMA_HELP_IMAGE", "Gamma.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_GAMMA_HELP_IMAGE_COMMA", "Gamma_L.png"},

        //Weibull
        {"IDS_MC_SIMULATED_FIELD_DIST_WEIBULL_HELP", "Distribución: Weibull\nRango: Continuo positivo.  \nEjemplo: Tiempo hasta que falla una pieza del motor. (*Mín y Máx son opcionales)" },
        {"IDS_MC_SIMULATED_FIELD_DIST_WEIBULL_HELP_IMAGE", "Weibull.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_WEIBULL_HELP_IMAGE_COMMA", "Weibull_L.png"},

        //Beta
        {"IDS_MC_SIMULATED_FIELD_DIST_BETA_HELP", "Distribución: Beta\nRango: Continuo, 0 a 1. \nEjemplo: La probabilidad de que un cliente haga una compra.  (*Mín y Máx son opcionales.)" },
        {"IDS_MC_SIMULATED_FIELD_DIST_BETA_HELP_IMAGE", "Beta.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_BETA_HELP_IMAGE_COMMA", "Beta_L.png"},

        //Exponential
        {"IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL_HELP", "Distribución: Exponencial\nRango: Positivo y continuo.  \nEjemplo: Probabilidad de que una tormenta afecte a una ubicación en función de su distancia. (*Mín y Máx son opcionales.)"},
        {"IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL_HELP_IMAGE", "Exponential.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL_HELP_IMAGE_COMMA", "Exponential_L.png"},

        //Ranges
        {"IDS_MC_SIMULATED_FIELD_DIST_RANGE_HELP", "Distribución: Rango\nUna serie de rangos en una escala continua.  \nEjemplo: Edad de los encuestados agrupada en categorías, 'Niños', 'Preadolescentes', 'Adolescentes', etc."},
        {"IDS_MC_SIMULATED_FIELD_DIST_RANGE_HELP_IMAGE", "Ranges.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_RANGE_HELP_IMAGE_COMMA", "Ranges_L.png"},

        //Bernoulli
        {"IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI_HELP", "Distribución: Bernoulli\nTiene sólo dos valores, un único evento No/Sí.  \nEjemplo: Lanzar una moneda a cara o cruz." },
        {"IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI_HELP_IMAGE", "Bernoulli.png"},
        {"IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI_HELP_IMAGE_COMMA", "Bernoulli_L.png"},

        //Fixed
        {"IDS_MC_SIMULATED_FIELD_DIST_FIXED_HELP", "Distribución: Fija\nUna constante."},

        //Correlation
        {"IDS_MC_CORRELATION_PANEL_HELP", "Las correlaciones se utilizan para garantizar que se mantienen las relaciones esperadas entre las variables de entrada cuando se simulan. Por ejemplo, la altura y el peso se correlacionan; si el valor simulado de la altura es elevado, cabría esperar que el valor simulado del peso también sea elevado."},

        //Option
        {"IDS_MC_OPTION_PANEL_HELP", "Número de casos que se simularán establece cuántos casos se crearán de cada entrada. Puede ser un número fijo o basarse en una prueba estadística. Ajuste de distribución establece cómo se crean las distribuciones a partir de los datos y cómo se seleccionan."},

        //PDF
        {"IDS_MC_DF_PDF_HELP", "Función de densidad de probabilidad - Muestra la probabilidad de cada valor. Las regiones se pueden definir para determinar la probabilidad de un resultado determinado."},
        {"IDS_MC_DF_PDF_HELP_IMAGE", "PFDexample.png"},

        {"IDS_MC_DF_CDF_HELP_IMAGE", "CDFexample.png"},
        {"IDS_MC_DF_CDF_HELP", "Función de distribución acumulada - Muestra la probabilidad acumulada de cada valor."},

        //Output
        {"IDS_MC_OUTPUT_TORNADO_HELP", "Gráfico Tornado: Muestra los valores estadísticos como barras horizontales, dirigidas a ambos lados de una línea de eje. Cada barra representa un campo de entrada diferente y están ordenadas de menor a mayor."},
        {"IDS_MC_OUTPUT_TORNADO_HELP_IMAGE", "Tornadoexample.png"},

        {"IDS_MC_OUTPUT_BOXPLOT_HELP", "Diagrama de caja: Muestra la distribución de los valores de destino."},
        {"IDS_MC_OUTPUT_BOXPLOT_HELP_IMAGE", "Boxexample.png"},

        {"IDS_MC_OUTPUT_SCATTER_PLOT_HELP", "Diagrama de dispersión: Muestra los resultados calculados del objetivo frente a la entrada simulada. Crea un gráfico independiente para cada entrada."},
        {"IDS_MC_OUTPUT_SCATTER_PLOT_HELP_IMAGE", "ScatterExample.png"},

        //Save
        {"IDS_MC_SAVE_PANEL_HELP", "El archivo Plan contiene toda la información necesaria para ejecutar una simulación. Datos simulados son todas las entradas simuladas y valores de objetivo calculados creados cuando se ejecuta la simulación." },


        //Distribution parameter names
        {"IDS_MC_SIMULATED_PARAM_NAME_MEAN", "media"},
        {"IDS_MC_SIMULATED_PARAM_NAME_STDDEV", "desvest"},
        {"IDS_MC_SIMULATED_PARAM_NAME_N", "n"},
        {"IDS_MC_SIMULATED_PARAM_NAME_PROB", "prob"},
        {"IDS_MC_SIMULATED_PARAM_NAME_THRESH", "umbral"},
        {"IDS_MC_SIMULATED_PARAM_NAME_MIN", "mín."},
        {"IDS_MC_SIMULATED_PARAM_NAME_MAX", "máx."},
        {"IDS_MC_SIMULATED_PARAM_NAME_NBINS", "nbins"},
        {"IDS_MC_SIMULATED_PARAM_NAME_A", "a"},
        {"IDS_MC_SIMULATED_PARAM_NAME_B", "b"},
        {"IDS_MC_SIMULATED_PARAM_NAME_C", "c"},
        {"IDS_MC_SIMULATED_PARAM_NAME_MODE", "moda"},
        {"IDS_MC_SIMULATED_PARAM_NAME_SHAPE", "Forma"},
        {"IDS_MC_SIMULATED_PARAM_NAME_SCALE", "escala"},
        {"IDS_MC_SIMULATED_PARAM_NAME_SHAPE_1", "Forma 1"},
        {"IDS_MC_SIMULATED_PARAM_NAME_SHAPE_2", "Forma 2"},
        {"IDS_MC_SIMULATED_PARAM_NAME_VALUE", "valor"},

        {"IDS_MC_SIMULATED_FIELD_DIST_NONE", "Ninguna"},
        {"IDS_MC_SIMULATED_FIELD_DIST_NORMAL", "Normal"},
        {"IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL", "Binomial"},
        {"IDS_MC_SIMULATED_FIELD_DIST_NEGBIN", "Binomial negativa: Fallos"},
        {"IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_TRIAL", "Binomial negativa: Intentos"},
        {"IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL", "Categórica"},
        {"IDS_MC_SIMULATED_FIELD_DIST_EMPIRICAL", "Empírica"},
        {"IDS_MC_SIMULATED_FIELD_DIST_POISSON", "Poisson"},
        {"IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL", "Lognormal"},
        {"IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR", "Triangular"},
        {"IDS_MC_SIMULATED_FIELD_DIST_UNIFORM", "Uniforme"},
        {"IDS_MC_SIMULATED_FIELD_DIST_GAMMA", "Gamma"},
        {"IDS_MC_SIMULATED_FIELD_DIST_WEIBULL", "Weibull"},
        {"IDS_MC_SIMULATED_FIELD_DIST_BETA", "Beta"},
        {"IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL", "Exponencial"},
        {"IDS_MC_SIMULATED_FIELD_DIST_RANGE", "Rango"},
        {"IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI", "Bernoulli"},
        {"IDS_MC_SIMULATED_FIELD_DIST_FIXED", "Fija"},
        {"IDS_MC_SIMULATED_FIELD_DIST_TOOLTIP", "Imagen de ejemplo de {0}"},
        //Fit Selected Dialog
        {"IDS_MC_FIT_SELECTED_TITLE", "Detalles del ajuste"},
        {"IDS_MC_FIT_SELECTED_FIELD_TO_FIT_LABEL", "Entrada:"},
        {"IDK_MC_FIT_SELECTED_FIELD_TO_FIT_LABEL_KEY", KeyEvent.VK_N},
        {"IDS_MC_FIT_SELECTED_GENERATE_FIT_BUTTON", "Ejecutar reajuste"},
        {"IDK_MC_FIT_SELECTED_GENERATE_FIT_BUTTON_KEY", KeyEvent.VK_R},
        {"IDS_MC_FITTED_RESULT_NAME_ARRARY", new String[] {"Utilizar", "Distribución", "Estadísticos de ajuste", "Parámetros", "Reajustar"}},
        {"IDS_MC_FIT_SELECTED_FITTED_TABLE_LABEL", "Distribuciones:"},
        {"IDK_MC_FIT_SELECTED_FITTED_TABLE_LABEL_KEY", KeyEvent.VK_D},
        {"IDS_MC_FIT_SELECTED_MLEVL_LABEL", "Tratar como (medida):"},
        {"IDK_MC_FIT_SELECTED_MLEVL_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_MC_FIT_SELECTED_FITTED_COLUMN_ARRAY", new String[]{"Sí", "No"}},
        {"IDS_MC_FIT_SELECTED_NOT_FIT", "No ajustado"},
        {"IDS_MC_FIT_SELECTED_CANNOT_BE_FIT", "No puede ajustarse"},
        {"IDS_MC_FIT_SELECTED_NOT_USED", "No utilizar"},
        {"IDS_MC_FIT_SELECTED_USE", "Utilizar"},
        {"IDS_MC_FIT_SELECTED_FIT", "Ajuste"},
        
        
        {"IMS_MC_MLEVEL_CONTINOUS", "Continuo"},
        
        //Sensitivity to Change
        {"IDS_MC_SENSITIVITY_TITLE", "Análisis de sensibilidad"},
        {"IDS_MC_SENSITIVITY_MESSAGE", "Un campo simulado o valor fijo puede iterarse para realizar un análisis de sensibilidad. Puede modificarse un único parámetro para comprobar el impacto de los diferentes valores sobre el objetivo."},
        {"IDS_MC_SENSITIVITY_NUM_ITERATIOM_SPINNER", "Entrada:"},
        {"IDS_MC_SENSITIVITY_MANUALLY_SET_BUTTON", "Sin iteraciones "},
        {"IDK_MC_SENSITIVITY_MANUALLY_SET_BUTTON_KEY", KeyEvent.VK_N},
        {"IDS_MC_SENSITIVITY_THROUGH_ITERATION_BUTTON", "Iterar"},
        {"IDK_MC_SENSITIVITY_THROUGH_ITERATION_BUTTON_KEY", KeyEvent.VK_I},
        {"IDS_MC_SENSITIVITY_PARAMETER_COMBO", "Parámetro que se iterará:"},
        {"IDK_MC_SENSITIVITY_PARAMETER_COMBO_KEY", KeyEvent.VK_P},
        {"IDS_MC_SENSITIVITY_PARAMETER_TABLE_LABEL", "Valor de parámetro por iteración:"},
        {"IDK_MC_SENSITIVITY_PARAMETER_TABLE_LABEL_KEY", KeyEvent.VK_V},
        {"IDS_MC_SENSITIVITY_PARAMETER_TABLE_COLUMN_ARRAY", new String[] {"", "Valor"}},

        //Correlation Panel
        {"IDS_MC_CORRELATION_RECALCULATE_BUTTON", "Recalcular las correlaciones al realizar un ajuste"},
        {"IDK_MC_CORRELATION_RECALCULATE_BUTTON_KEY", KeyEvent.VK_C},
        {"IDS_MC_CORRELATION_DONNOT_BUTTON", "No recalcular las correlaciones al realizar un ajuste"},
        {"IDK_MC_CORRELATION_DONNOT_BUTTON_KEY", KeyEvent.VK_E},
        {"IDS_MC_CORRELATION_STRUCT_COMBO", "Estructura de correlaciones:"},
        {"IDK_MC_CORRELATION_STRUCT_COMBO_KEY", KeyEvent.VK_S},
        {"IDS_MC_CORRELATION_STRUCT_COMBO_ARRAY", new String[] {"Sin estructura",
            "Factor de primer orden con diagonal constante"}},
        {"IDS_MC_CORRELATION_RESET_BUTTON", "Restablecer"},
        {"IDK_MC_CORRELATION_RESET_BUTTON_KEY", KeyEvent.VK_T},
        {"IDS_MC_CORRELATION_VALIDATE_BUTTON", "Validar"},
        {"IDK_MC_CORRELATION_VALIDATE_BUTTON_KEY", KeyEvent.VK_V},
        {"IDS_MC_CORRELATION_TABLE_LABEL", "Correlaciones:"},
        {"IDK_MC_CORRELATION_TABLE_LABEL_KEY", KeyEvent.VK_O},
        {"IDS_MC_CORRELATION_REST_MESG", "¿Desea restablecer todos los valores de correlación a 0?"},
        {"IDS_MC_CORRELATION_CORR_CROSSTAB_CHECK", "Utilizar la tabla de contingencia de varios factores ajustada para las entradas con una distribución categórica"},
        {"IDK_MC_CORRELATION_CORR_CROSSTAB_CHECK_KEY", KeyEvent.VK_U},
        {"IDS_MC_CORRELATION_CONTIGENCY_FROM_DATA_BUTTON", "Calcular la tabla de contingencia desde el conjunto de datos activo"},
        {"IDK_MC_CORRELATION_CONTIGENCY_FROM_DATA_BUTTON_KEY", KeyEvent.VK_L},
        {"IDS_MC_CORRELATION_CONTIGENCY_FROM_PLAN_BUTTON", "Utilizar la tabla de contingencia desde el plan de simulación cargado"},
        {"IDK_MC_CORRELATION_CONTIGENCY_FROM_PLAN_BUTTON_KEY", KeyEvent.VK_N},
        {"IDK_MC_CORRELATION_CORR_CROSSTAB_INFO", "Todas las entradas ajustadas con una distribución categórica se incluyen en la tabla de contingencia cuando la tabla se calcula a partir del conjunto de datos activo. Modificar una entrada la eliminará de la tabla de contingencia."},

        //Option Panel
        {"IDS_MC_OPTION_MAX_CASES_TITLE", "Número de casos que se simularán"},
        {"IDS_MC_OPTION_NUM_SIMULATED_CASE_LABEL", "Número máximo de casos:"},
        {"IDS_MC_OPTION_TARGET_COMBO_LABEL", "Objetivo para criterios de parada:"},
        {"IDK_MC_OPTION_TARGET_COMBO_LABEL_KEY", KeyEvent.VK_S},

        {"IDK_MC_OPTION_NUM_SIMULATED_CASE_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_MC_OPTION_NUM_SIMULATED_CASE_LABEL_TAIL", "(Aplicar a los tres criterios de parada)"},

        {"IDS_MC_OPTION_STOP_CRITERIA_LABEL", "Criterios de parada"},
        {"IDS_MC_OPTION_STOP_CRITERIA_RADIO_NONE", "Continuar hasta alcanzar el máximo"},
        {"IDK_MC_OPTION_STOP_CRITERIA_RADIO_NONE_KEY", KeyEvent.VK_X},

        {"IDS_MC_OPTION_STOP_CRITERIA_RADIO_BY_TAIL", "Detenerse cuando se haya realizado una muestra de las colas"},
        {"IDK_MC_OPTION_STOP_CRITERIA_RADIO_BY_TAIL_KEY", KeyEvent.VK_H},
        {"IDS_MC_OPTION_STOP_TAIL_TYPE", "Tipo:"},
        {"IDK_MC_OPTION_STOP_TAIL_TYPE_KEY", KeyEvent.VK_T},
        {"IDS_MC_OPTION_STOP_TAIL_TYPE_ARRAY", new String[] {"Percentil", "Valor"}},
        {"IDS_MC_OPTION_STOP_TAIL_SIDE", "Lado:"},
        {"IDK_MC_OPTION_STOP_TAIL_SIDE_KEY", KeyEvent.VK_O},
        {"IDS_MC_OPTION_STOP_TAIL_SIDE_ARRAY", new String[] {"Izquierda", "Derecha"}},
        {"IDS_MC_OPTION_STOP_TAIL_PERCENTILE", "Percentil:"},
        {"IDK_MC_OPTION_STOP_TAIL_PERCENTILE_KEY", KeyEvent.VK_P},
        {"IDS_MC_OPTION_STOP_TAIL_FREQ", "Frecuencia:"},
        {"IDK_MC_OPTION_STOP_TAIL_FREQ_KEY", KeyEvent.VK_F},
        {"IDS_MC_OPTION_STOP_TAIL_VALUE", "Valor:"},
        {"IDK_MC_OPTION_STOP_TAIL_VALUE_KEY", KeyEvent.VK_V},
        {"IDS_MC_OPTION_STOP_CRITERIA_RADIO_BY_THRESHOLD", "Detenerse cuando el intervalo de confianza de la media esté dentro del umbral especificado"},
        {"IDK_MC_OPTION_STOP_CRITERIA_RADIO_BY_THRESHOLD_KEY", KeyEvent.VK_D},
        {"IDS_MC_OPTION_STOP_CRITERIA_THRESH_TYPE", "Tipo de umbral:"},
        {"IDK_MC_OPTION_STOP_CRITERIA_THRESH_TYPE_KEY", KeyEvent.VK_T},
        {"IDS_MC_OPTION_STOP_THRESH_TYPE_ARRAY", new String[] {"Porcentaje", "Valor"}},
        {"IDS_MC_OPTION_STOP_THRESH_PERCENTILE", "Umbral como porcentaje:"},
        {"IDK_MC_OPTION_STOP_THRESH_PERCENTILE_KEY", KeyEvent.VK_P},
        {"IDS_MC_OPTION_STOP_CRITERIA_CONFIDENCE", "Confianza:"},
        {"IDK_MC_OPTION_STOP_CRITERIA_CONFIDENCE_KEY", KeyEvent.VK_Z},
        {"IDS_MC_OPTION_STOP_THRESH_VALUE", "Umbral como valor:"},
        {"IDK_MC_OPTION_STOP_THRESH_VALUE_KEY", KeyEvent.VK_B},
        {"IDS_MC_OPTION_EMPIRICAL_PANLE_TITLE", "Distribución empírica"},
        {"IDS_MC_OPTION_EMPIRICAL_BIN_LABEL", "Agrupaciones:"},
        {"IDK_MC_OPTION_EMPIRICAL_BIN_LABEL_KEY", KeyEvent.VK_I},
        {"IDS_MC_OPTION_RANDOM_SEED_PANLE_TITLE", "Semilla aleatoria"},
        {"IDS_MC_OPTION_SEED_CHECK", "Replicar resultados"},
        {"IDK_MC_OPTION_SEED_CHECK_KEY", KeyEvent.VK_C},
        {"IDS_MC_OPTION_SEED_GENERATE_BUTTON", "Generar"},
        {"IDK_MC_OPTION_SEED_GENERATE_BUTTON_KEY", KeyEvent.VK_G},
        {"IDS_MC_OPTION_SEED_FIELD_LABEL", "Semilla aleatoria:"},
        {"IDK_MC_OPTION_SEED_FIELD_LABEL_KEY", KeyEvent.VK_E},
        {"IDS_MC_OPTION_STOP_CRITERIA_PERCENT_LABEL", "Porcentaje"},
        {"IDS_MC_OPTION_FITTING_TITLE", "Ajuste"},
        {"IDS_MC_OPTION_NUM_CASES_TO_USE_LABEL", "Número de casos de los que se realizará una muestra"},
        {"IDS_MC_OPTION_LIMIT_TO_N_LABEL", "Limitar a N casos:"},
        {"IDK_MC_OPTION_LIMIT_TO_N_LABEL_KEY", KeyEvent.VK_O},
        {"IDS_MC_OPTION_LIMIT_TO_N_FIELD", "N:"},
        {"IDK_MC_OPTION_LIMIT_TO_N_FIELD_KEY", KeyEvent.VK_N},
        {"IDS_MC_OPTION_ALL_CASE_LABEL", "Todos los casos"},
        {"IDK_MC_OPTION_ALL_CASE_LABEL_KEY", KeyEvent.VK_A},
        {"IDS_MC_OPTION_FIT_FOR_CAT_FIELD_LABEL", "Bondad de ajuste de campos categóricos"},
        {"IDS_MC_OPTION_CHI_SQUARE_LABEL", "Chi-cuadrado"},
        {"IDK_MC_OPTION_CHI_SQUARE_LABEL_KEY", KeyEvent.VK_H},
        {"IDS_MC_OPTION_KS_CATE_LABEL", "Kolmogorov-Smirnov"},
        {"IDK_MC_OPTION_KS_CATE_LABEL_KEY", KeyEvent.VK_K},
        {"IDS_MC_OPTION_FIT_FOR_SCALE_FIELD_LABEL", "Criterios de bondad de ajuste (continuos)"},
        {"IDS_MC_OPTION_ANDERSON_DARLING_LABEL", "Anderson-Darling"},
        {"IDK_MC_OPTION_ANDERSON_DARLING_LABEL_KEY", KeyEvent.VK_D},
        {"IDS_MC_OPTION_KS_SCALE_LABEL", "Kolmogorov-Smirnov"},
        {"IDK_MC_OPTION_KS_SCALE_LABEL_KEY", KeyEvent.VK_V},
        {"IDS_MC_OPTION_CAT_MISSING_LABEL", "Los valores perdidos por el usuario para las entradas con una distribución categórica"},
        {"IDS_MC_OPTION_CAT_EXCLUDE_BUTTON", "Excluir"},
        {"IDK_MC_OPTION_CAT_EXCLUDE_BUTTON_KEY", KeyEvent.VK_L},
        {"IDS_MC_OPTION_CAT_INCLUDE_BUTTON", "Incluir"},
        {"IDK_MC_OPTION_CAT_INCLUDE_BUTTON_KEY", KeyEvent.VK_I},

        //Density Functions panel
        {"IDS_MC_DFUNCTIONS_PDF_CHECK", "Función Densidad de probabilidad (PDF)"},
        {"IDK_MC_DFUNCTIONS_PDF_CHECK_KEY", KeyEvent.VK_P},
        {"IDS_MC_DFUNCTIONS_CDF_CHECK", "Función Distribución acumulada (CDF)"},
        {"IDK_MC_DFUNCTIONS_CDF_CHECK_KEY", KeyEvent.VK_C},
        {"IDS_MC_DFUNCTIONS_SLIDER_PANEL_TITLE", "Posiciones de control deslizante"},
        {"IDS_MC_DFUNCTIONS_SLIDER_SET_CHECK", "Definir la posición de inicio de los controles deslizantes"},
        {"IDK_MC_DFUNCTIONS_SLIDER_SET_CHECK_KEY", KeyEvent.VK_L},
        {"IDS_MC_DFUNCTIONS_SLIDER_LOWER_LABEL", "Inferior"},
        {"IDK_MC_DFUNCTIONS_SLIDER_LOWER_LABEL_KEY", KeyEvent.VK_I},
        {"IDS_MC_DFUNCTIONS_SLIDER_UPPER_LABEL", "Superior"},
        {"IDK_MC_DFUNCTIONS_SLIDER_UPPER_LABEL_KEY", KeyEvent.VK_U},
        {"IDS_MC_DFUNCTIONS_SLIDER_NEG_INF_CHECK", "-Infinito"},
        {"IDK_MC_DFUNCTIONS_SLIDER_NEG_INF_CHECK_KEY", KeyEvent.VK_F},
        {"IDS_MC_DFUNCTIONS_SLIDER_POS_INF_CHECK", "Infinito"},
        {"IDK_MC_DFUNCTIONS_SLIDER_POS_INF_CHECK_KEY", KeyEvent.VK_N},
        {"IDS_MC_DFUNCTIONS_REF_PANEL_TITLE", "Líneas de referencia (continuas)"},
        {"IDS_MC_DFUNCTIONS_REF_MEAN_CHECK", "Media"},
        {"IDK_MC_DFUNCTIONS_REF_MEAN_CHECK_KEY", KeyEvent.VK_M},
        {"IDS_MC_DFUNCTIONS_REF_MEDIAN_CHECK", "Mediana"},
        {"IDK_MC_DFUNCTIONS_REF_MEDIAN_CHECK_KEY", KeyEvent.VK_D},
        {"IDS_MC_DFUNCTIONS_REF_SIGMA_CHECK", "Sigmas"},
        {"IDK_MC_DFUNCTIONS_REF_SIGMA_CHECK_KEY", KeyEvent.VK_S},
        {"IDS_MC_DFUNCTIONS_REF_PERCENTILE_CHECK", "Percentiles"},
        {"IDK_MC_DFUNCTIONS_REF_PERCENTILE_CHECK_KEY", KeyEvent.VK_E},
        {"IDS_MC_DFUNCTIONS_REF_CUSTOM_CHECK", "Líneas de referencia personalizadas"},
        {"IDK_MC_DFUNCTIONS_REF_CUSTOM_CHECK_KEY", KeyEvent.VK_R},
        {"IDS_MC_DFUNCTIONS_SIGMA_NUMBER_LABEL", "Número:"},
        {"IDK_MC_DFUNCTIONS_SIGMA_NUMBER_LABEL_KEY", KeyEvent.VK_N},
        {"IDS_MC_DFUNCTIONS_REF_TOP_LABEL", "Superior:"},
        {"IDK_MC_DFUNCTIONS_REF_TOP_LABEL_KEY", KeyEvent.VK_P},
        {"IDS_MC_DFUNCTIONS_REF_BOTTOM_LABEL", "Inferior:"},
        {"IDK_MC_DFUNCTIONS_REF_BOTTOM_LABEL_KEY", KeyEvent.VK_I},
        {"IDS_MC_DFUNCTIONS_REF_VALUE_LABEL", "Valores:"},
        {"IDK_MC_DFUNCTIONS_REF_VALUE_LABEL_KEY", KeyEvent.VK_V},
        {"IDS_MC_DFUNCTIONS_OVERLAY_CHECK", "Superponer resultados de objetivos continuos separados"},
        {"IDK_MC_DFUNCTIONS_OVERLAY_CHECK_KEY", KeyEvent.VK_O},
        {"IDS_MC_DFUNCTIONS_CAT_PANEL_TITLE", "Objetivo categórico (únicamente PDF)"},
        {"IDS_MC_DFUNCTIONS_CAT_GROUP_LABEL", "Valores de categoría para informar"},
        {"IDS_MC_DFUNCTIONS_PRED_CAT_CHECK", "Categoría pronosticada"},
        {"IDK_MC_DFUNCTIONS_PRED_CAT_CHECK_KEY", KeyEvent.VK_R},
        {"IDS_MC_DFUNCTIONS_PRED_PROB_CHECK", "Probabilidades pronosticadas"},
        {"IDK_MC_DFUNCTIONS_PRED_PROB_CHECK_KEY", KeyEvent.VK_T},
        {"IDS_MC_DFUNCTIONS_BOTH_PRED_PROB_CHECK", "Ambos"},
        {"IDK_MC_DFUNCTIONS_BOTH_PRED_PROB_CHECK_KEY", KeyEvent.VK_B},
        {"IDS_MC_DFUNCTIONS_GROUPING_LABEL", "Agrupación para análisis de sensibilidad"},
        {"IDS_MC_DFUNCTIONS_GROUP_CAT_BUTTON", "Agrupar categorías"},
        {"IDK_MC_DFUNCTIONS_GROUP_CAT_BUTTON_KEY", KeyEvent.VK_G},
        {"IDS_MC_DFUNCTIONS_GROUP_ITERATION_BUTTON", "Agrupar iteraciones"},
        {"IDK_MC_DFUNCTIONS_GROUP_ITERATION_BUTTON_KEY", KeyEvent.VK_I},

        //Output panel
        {"IDS_MC_OUTPUT_TORNADO_CHART_TITLE", "Gráficos Tornado "},
        {"IDS_MC_OUTPUT_BOXPLOT_CHECK", "Diagramas de cajas de distribuciones de objetivo"},
        {"IDK_MC_OUTPUT_BOXPLOT_CHECK_KEY", KeyEvent.VK_B},

        {"IDS_MC_OUTPUT_OVERLAY_CHECK", "Superponer resultados de objetivos separados"},
        {"IDK_MC_OUTPUT_OVERLAY_CHECK_KEY", KeyEvent.VK_A},

        {"IDS_MC_OUTPUT_TORNADO_CHECK", "Correlación de objetivo con entrada (gráfico Tornado)"},
        {"IDK_MC_OUTPUT_TORNADO_CHECK_KEY", KeyEvent.VK_T},
        {"IDS_MC_OUTPUT_USE_ORDINAL_CHECK", "Utilizar correlaciones poliseriales y policóricas para variables ordinales"},
        {"IDK_MC_OUTPUT_USE_ORDINAL_CHECK_KEY", KeyEvent.VK_P},
        {"IDS_MC_OUTPUT_CONTRI_TO_VARIANCE_CHECK", "Contribución a la varianza (gráfico Tornado)"},
        {"IDK_MC_OUTPUT_CONTRI_TO_VARIANCE_CHECK_KEY", KeyEvent.VK_V},
        {"IDS_MC_OUTPUT_SENSITIVITY_TO_CHAHNGE_CHECK", "Sensibilidad del objetivo al cambio (gráfico Tornado)"},
        {"IDK_MC_OUTPUT_SENSITIVITY_TO_CHAHNGE_CHECK_KEY", KeyEvent.VK_N},
        {"IDS_MC_OUTPUT_INPUT_STDDEV_LABEL", "Modulación de entrada (desviaciones estándar):"},
        {"IDK_MC_OUTPUT_INPUT_STDDEV_LABEL_KEY", KeyEvent.VK_M},

        {"IDS_MC_OUTPUT_SCATTERPLOT_MATRIX_CHECK", "Gráficos de dispersión de objetivos frente a entradas"},
        {"IDK_MC_OUTPUT_SCATTERPLOT_MATRIX_CHECK_KEY", KeyEvent.VK_G},
        {"IDS_MC_OUTPUT_PERCENTILE_VALUE_PANEL_TITLE", "Valores de percentil de distribuciones de objetivo"},
        {"IDS_MC_OUTPUT_CREATE_TABLE_CHECK", "Crear una tabla de valores de percentil "},
        {"IDK_MC_OUTPUT_CREATE_TABLE_CHECK_KEY", KeyEvent.VK_L},
        {"IDS_MC_OUTPUT_QUARTILE_CHECK", "Cuartiles"},
        {"IDK_MC_OUTPUT_QUARTILE_CHECK_KEY", KeyEvent.VK_C},
        {"IDS_MC_OUTPUT_PRED_PROB_CHECK", "Probabilidades pronosticadas"},
        {"IDK_MC_OUTPUT_PRED_PROB_CHECK_KEY", KeyEvent.VK_P},
        {"IDS_MC_OUTPUT_INVERVAL_CHECK", "Intervalos"},
        {"IDK_MC_OUTPUT_INVERVAL_CHECK_KEY", KeyEvent.VK_E},
        {"IDS_MC_OUTPUT_INVERVAL_LABEL", "Número:"},
        {"IDK_MC_OUTPUT_INVERVAL_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_MC_OUTPUT_CUSTOM_PERCENT_CHECK", "Percentiles personalizados"},
        {"IDK_MC_OUTPUT_CUSTOM_PERCENT_CHECK_KEY", KeyEvent.VK_I},
        {"IDS_MC_OUTPUT_CUSTOM_PERCENTILE_LABEL", "Valores:"},
        {"IDK_MC_OUTPUT_CUSTOM_PERCENTILE_LABEL_KEY", KeyEvent.VK_V},
        {"IDS_MC_OUTPUT_DESCRIB_CHECK", "Estadísticas descriptivas de distribuciones de objetivo"},
        {"IDK_MC_OUTPUT_DESCRIB_CHECK_KEY", KeyEvent.VK_D},
        {"IDS_MC_OUTPUT_CONF_INTERVAL_LABEL", "Nivel de confianza (%):"},
        {"IDK_MC_OUTPUT_CONF_INTERVAL_LABEL_KEY", KeyEvent.VK_F},
        {"IDS_MC_OUTPUT_SIM_TARGET_LABEL", "Entradas simuladas que se incluirán en los resultados:"},
        {"IDK_MC_OUTPUT_SIM_TARGET_LABEL_KEY", KeyEvent.VK_O},
        {"IDS_MC_OUTPUT_CORRELATION_CROSSTAB_CHECK", "Correlaciones y tabla de contingencia para entradas"},
        {"IDK_MC_OUTPUT_CORRELATION_CROSSTAB_CHECK_KEY", KeyEvent.VK_Y},
        {"IDS_MC_OUTPUT_FORMAT_TABLE_LABEL", "Visualizar formatos:"},
        {"IDK_MC_OUTPUT_FORMAT_TABLE_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_MC_OUTPUT_FORMAT_TABLE_COLUMN_NAME", new String[] {"Campo", "Formato", "Decimales"}},
        {"IDS_MC_OUTPUT_FORMAT_TABLE_FORMAT_COMBO", new String[] {"Numérico", "Puntos", "Coma",
            "Porcentaje", "Notación científica", "Dólar", "Moneda (CCA)", "Moneda (CCB)", "Moneda (CCC)", "Moneda (CCD)", "Moneda (CCE)", "Numérico restringido"}},
        {"IDS_MC_OUTPUT_SAVE_SIMULATION_FILE_TITLE", "Guardar archivo de simulación"},
        {"IDS_MC_OUTPUT_SAVE_PLAN_FILE_FILTER", "Plan de simulación de SPSS (*.splan)"},
        {"IDS_MC_OUTPUT_SAVE_PLAN_FILE_FILTER_EXTN", ".splan"},
        {"IDS_MC_OPEN_SIMULATION_PLAN_FILE_TITLE", " Apertura de un plan de simulación"},

        {"IDS_MC_OUTPUT_LIMIT_TABLE_LABEL", "Limitar rangos para objetivos continuos:"},
        {"IDK_MC_OUTPUT_LIMIT_TABLE_LABEL_KEY", KeyEvent.VK_G},
        {"IDS_MC_OUTPUT_LIMIT_TABLE_COLUMN_NAME", new String[] {"Objetivo", "Límite", "Mínimo", "Máximo"}},
        {"IDS_MC_OUTPUT_LIMIT_VALUE_COMBO", new String[] {"Ninguno", "Inferior", "Superior", "Ambos"}},
        {"IDS_MC_SAVE_PLAN_FILE_CHECK", "Guardar el archivo de plan de esta simulación"},
        {"IDK_MC_SAVE_PLAN_FILE_CHECK_KEY", KeyEvent.VK_S},
        {"IDS_MC_SAVE_PLAN_FILE_LABEL", "Archivo:"},
        {"IDK_MC_SAVE_PLAN_FILE_LABEL_KEY", KeyEvent.VK_A},
        {"IDS_MC_SAVE_PLAN_FILE_BUTTON", "Examinar..."},
        {"IDK_MC_SAVE_PLAN_FILE_BUTTON_KEY", KeyEvent.VK_X},
        {"IDS_MC_SAVE_PLAN_BROWSE_BUTTON", "Examinar..."},
        {"IDK_MC_SAVE_PLAN_BROWSE_BUTTON_KEY", KeyEvent.VK_M},
        {"IDS_MC_SAVE_SIM_DATA_CHECK", "Guardar los datos simulados como un nuevo archivo de datos"},
        {"IDK_MC_SAVE_SIM_DATA_CHECK_KEY", KeyEvent.VK_D},
        {"IDS_MC_SAVE_SAV_FILE_LABEL", "Archivo:"},
        {"IDK_MC_SAVE_SAV_FILE_LABEL_KEY", KeyEvent.VK_R},
        {"IDS_MC_SAVE_AS_SAV_FILE_BUTTON", "Un nuevo archivo de datos de SPSS Statistics"},
        {"IDK_MC_SAVE_AS_SAV_FILE_BUTTON_KEY", KeyEvent.VK_V},
        {"IDS_MC_SAVE_SAV_BROWSE_BUTTON", "Examinar..."},
        {"IDK_MC_SAVE_SAV_BROWSE_BUTTON_KEY", KeyEvent.VK_N},
        {"IDS_MC_SAVE_DATASET_BUTTON", "Un nuevo conjunto de datos"},
        {"IDK_MC_SAVE_DATASET_BUTTON_KEY", KeyEvent.VK_A},
        {"IDS_MC_SAVE_DATASET_LABEL", "Nombre de conjunto de datos:"},
        {"IDK_MC_SAVE_DATASET_LABEL_KEY", KeyEvent.VK_N},
        {"IDS_MC_SAVE_EXCEL_FILE_LABEL", "Archivo:"},
        {"IDK_MC_SAVE_EXCEL_FILE_LABEL_KEY", KeyEvent.VK_H},
        {"IDS_MC_SAVE_AS_EXCEL_FILE_BUTTON", "Un archivo de Excel"},
        {"IDK_MC_SAVE_AS_EXCEL_FILE_BUTTON_KEY", KeyEvent.VK_X},
        {"IDS_MC_SAVE_EXCEL_BROWSE_BUTTON", "Examinar..."},
        {"IDK_MC_SAVE_EXCEL_BROWSE_BUTTON_KEY", KeyEvent.VK_M},
        //Simple Simulation Dialog
        {"IDS_SIMPLE_SIMULATION_TITLE", "Ejecutar simulación"},
        {"IDS_MC_SIMPLE_SIMULATION_TAB", "Simulación"},
        {"IDS_MC_SIMPLE_OUTPUT_TAB", "Resultado"},

        //Sim tab
        {"IDS_MC_SIMPLE_SIM_TAB_FIELDS_TO_SIMULATE_LABEL", "Campos que se simularán"},
        {"IDS_MC_SIMPLE_SIMULATION_INPUTS_LABEL", "Entradas simuladas:"},
        {"IDK_MC_SIMPLE_SIMULATION_INPUTS_LABEL_KEY", KeyEvent.VK_U},
        {"IDS_MC_SIMPLE_SIM_TAB_REFITALL_BUTTON", "Reajustar todo"},
        {"IDK_MC_SIMPLE_SIM_TAB_REFITALL_BUTTON_KEY", KeyEvent.VK_A},
        {"IDS_MC_SIMPLE_SIM_TAB_SENSITIVITY_BUTTON", "Análisis de sensibilidad..."},
        {"IDK_MC_SIMPLE_SIM_TAB_SENSITIVITY_BUTTON_KEY", KeyEvent.VK_B},
        {"IDS_MC_SIMPLE_MISSING_HANDLE_CHECK", "Incluir valores perdidos por el usuario de entradas categóricas al ajustar"},
        {"IDK_MC_SIMPLE_MISSING_HANDLE_CHECK_KEY", KeyEvent.VK_I},
        {"IDS_MC_SIMPLE_SIMULATION_NAME_LABEL", "Nombre: "},
        {"IDS_MC_SIMPLE_SIMULATION_FIT_TO_FIELD_RADIO", "Ajustar a un campo del conjunto de datos"},
        {"IDK_MC_SIMPLE_SIMULATION_FIT_TO_FIELD_RADIO_KEY", KeyEvent.VK_T},
        {"IDS_MC_SIMPLE_SIMULATION_FIELD_COMBO_LABEL", "Campo:"},
        {"IDK_MC_SIMPLE_SIMULATION_FIELD_COMBO_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_MC_SIMPLE_SIMULATION_EDIT_THE_PARAMS_RADIO", "Ajustar manualmente la distribución"},
        {"IDK_MC_SIMPLE_SIMULATION_EDIT_THE_PARAMS_RADIO_KEY", KeyEvent.VK_J},
        {"IDS_MC_SIMPLE_SIMULATION_DISTRIBUTIONS_COMBO_LABEL", "Distribuciones:"},
        {"IDK_MC_SIMPLE_SIMULATION_DISTRIBUTIONS_COMBO_LABEL_KEY", KeyEvent.VK_D},
        {"IDS_MC_SIMPLE_SIMULATION_PARAMS_TABLE_LABEL", "Parámetros:"},
        {"IDK_MC_SIMPLE_SIMULATION_PARAMS_TABLE_LABEL_KEY", KeyEvent.VK_P},

        //Output Tab
        {"IDS_MC_SIMPLE_OUTPUT_TAB_OTHERCHARTSTABLES_GROUPBOX", "Otros gráficos y tablas"},
        {"IDS_MC_SIMPLE_OUTPUT_TAB_TORNADO_CHARTS_GROUPBOX", "Gráficos Tornado"},
        {"IDS_MC_SIMPLE_OUTPUT_TAB_DENSITY_FUNCTIONS_GROUPBOX", "Funciones de densidad"},
        {"IDS_MC_SIMPLE_OUTPUT_TAB_SAVE_GROUPBOX", "Guardar"},
        {"IDS_MC_SIMPLE_OUTPUT_PDF_CHECK", "Función Densidad de probabilidad (PDF)"},
        {"IDK_MC_SIMPLE_OUTPUT_PDF_CHECK_KEY", KeyEvent.VK_P},
        {"IDS_MC_SIMPLE_OUTPUT_CDF_CHECK", "Función Distribución acumulada (CDF)"},
        {"IDK_MC_SIMPLE_OUTPUT_CDF_CHECK_KEY", KeyEvent.VK_C},
        {"IDS_MC_SIMPLE_OUTPUT_TORNADO_CHECK", "Correlación del objetivo con la entrada"},
        {"IDK_MC_SIMPLE_OUTPUT_TORNADO_CHECK_KEY", KeyEvent.VK_T},
        {"IDS_MC_SIMPLE_OUTPUT_CONTRI_TO_VARIANCE_CHECK", "Contribución a la varianza"},
        {"IDK_MC_SIMPLE_OUTPUT_CONTRI_TO_VARIANCE_CHECK_KEY", KeyEvent.VK_V},
        {"IDS_MC_SIMPLE_OUTPUT_SENSITIVITY_TO_CHANGE_CHECK", "Sensibilidad del objetivo al cambio"},
        {"IDK_MC_SIMPLE_OUTPUT_SENSITIVITY_TO_CHANGE_CHECK_KEY", KeyEvent.VK_I},
        {"IDS_MC_SIMPLE_OUTPUT_CORRELATION_CROSSTAB_CHECK", "Correlaciones y tabla de contingencia para entradas"},
        {"IDK_MC_SIMPLE_OUTPUT_CORRELATION_CROSSTAB_CHECK_KEY", KeyEvent.VK_Y},
        {"IDS_MC_SIMPLE_OUTPUT_SCATTERPLOT_MATRIX_CHECK", "Gráficos de dispersión de objetivos frente a entradas"},
        {"IDK_MC_SIMPLE_OUTPUT_SCATTERPLOT_MATRIX_CHECK_KEY", KeyEvent.VK_G},
        {"IDS_MC_SIMPLE_OUTPUT_BOXPLOT_CHECK", "Diagramas de cajas de distribuciones de objetivo"},
        {"IDK_MC_SIMPLE_OUTPUT_BOXPLOT_CHECK_KEY", KeyEvent.VK_M},
        {"IDS_MC_SIMPLE_OUTPUT_QUARTILE_TABLE_CHECK", "Tabla Cuartiles"},
        {"IDK_MC_SIMPLE_OUTPUT_QUARTILE_TABLE_CHECK_KEY", KeyEvent.VK_T},
        {"IDS_MC_SIMPLE_OUTPUT_OVERLAY_CHECK", "Superponer resultados de objetivos separados"},
        {"IDK_MC_SIMPLE_OUTPUT_OVERLAY_CHECK_KEY", KeyEvent.VK_S},
        {"IDS_MC_SIMPLE_OPEN_DIFF_PLAN_FILE", "Abrir un archivo Plan diferente..."},
        {"IDK_MC_SIMPLE_OPEN_DIFF_PLAN_FILE_KEY", KeyEvent.VK_B},

        {"IDS_MC_SIMPLE_PLAN_LABEL_TEXT", "Plan:"},
        {"IDK_MC_SIMPLE_PLAN_LABEL_TEXT_KEY", KeyEvent.VK_N},
        {"IDS_MC_SIMPLE_UPDATED_LABEL_TEXT", "Actualizado:"},
        {"IDK_MC_SIM PLE_UPDATED_LABEL_TEXT_KEY", KeyEvent.VK_U},
        {"IDS_MC_SIMPLE_SAVE_PLAN_FILE_CHECK", "Guardar el archivo de plan de esta simulación"},
        {"IDK_MC_SIMPLE_SAVE_PLAN_FILE_CHECK_KEY", KeyEvent.VK_G},
        {"IDS_MC_SIMPLE_SAVE_PLAN_FILE_BUTTON", "Examinar..."},
        {"IDK_MC_SIMPLE_SAVE_PLAN_FILE_BUTTON_KEY", KeyEvent.VK_X},
        {"IDS_MC_SIMPLE_SAVE_PLAN_BROWSE_BUTTON", "Examinar..."},
        {"IDK_MC_SIMPLE_SAVE_PLAN_BROWSE_BUTTON_KEY", KeyEvent.VK_E},
        {"IDS_MC_SIMPLE_SAVE_SIM_DATA_CHECK", "Guardar los datos simulados como un nuevo archivo de datos"},
        {"IDK_MC_SIMPLE_SAVE_SIM_DATA_CHECK_KEY", KeyEvent.VK_D},
        {"IDS_MC_SIMPLE_SAVE_SAV_FILE_LABEL", "Archivo:"},
        {"IDK_MC_SIMPLE_SAVE_SAV_FILE_LABEL_KEY", KeyEvent.VK_H},
        {"IDS_MC_SIMPLE_SAVE_AS_SAV_FILE_BUTTON", "Un nuevo archivo de datos de SPSS Statistics"},
        {"IDK_MC_SIMPLE_SAVE_AS_SAV_FILE_BUTTON_KEY", KeyEvent.VK_N},
        {"IDS_MC_SIMPLE_SAVE_SAV_BROWSE_BUTTON", "Examinar..."},
        {"IDK_MC_SIMPLE_SAVE_SAV_BROWSE_BUTTON_KEY", KeyEvent.VK_M},
        {"IDS_MC_SIMPLE_SAVE_DATASET_BUTTON", "Un nuevo conjunto de datos"},
        {"IDK_MC_SIMPLE_SAVE_DATASET_BUTTON_KEY", KeyEvent.VK_J},
        {"IDS_MC_SIMPLE_SAVE_DATASET_LABEL", "Nombre de conjunto de datos:"},
        {"IDK_MC_SIMPLE_SAVE_DATASET_LABEL_KEY", KeyEvent.VK_O},
        {"IDS_MC_SIMPLE_SAVE_EXCEL_FILE_LABEL", "Archivo:"},
        {"IDK_MC_SIMPLE_SAVE_EXCEL_FILE_LABEL_KEY", KeyEvent.VK_A},
        {"IDS_MC_SIMPLE_SAVE_AS_EXCEL_FILE_BUTTON", "Un archivo de Excel"},
        {"IDK_MC_SIMPLE_SAVE_AS_EXCEL_FILE_BUTTON_KEY", KeyEvent.VK_X},
        {"IDS_MC_SIMPLE_SAVE_EXCEL_BROWSE_BUTTON", "Examinar..."},
        {"IDK_MC_SIMPLE_SAVE_EXCEL_BROWSE_BUTTON_KEY", KeyEvent.VK_M},

        //Field lock state
        {"IDS_MC_SIMPLE_FIELD_LOCKED", "Bloqueado"},
        {"IDS_MC_SIMPLE_FIELD_UNLOCKED", "Desbloqueado"},

//        Min/Max
        {"IDS_MC_SIMPLE_FIELD_MIN", " Mín.:"},
        {"IDK_MC_SIMPLE_FIELD_MIN_KEY", KeyEvent.VK_M},
        {"IDS_MC_SIMPLE_FIELD_MAX", " Máx.:"},
        {"IDK_MC_SIMPLE_FIELD_MAX_KEY", KeyEvent.VK_X},
        
        //warning messages
        {"IDS_MC_ERROR_INVALID_MODEL", "El modelo no es válido o no es compatible con SPSS Statistics" },
        {"IDS_MC_ERROR_NOT_SUPPORTED_MODEL", "los modelos no son compatibles con el procedimiento de simulación" },
        {"IDS_MC_ERROR_DEFINED_INPUT_SUB_EMPTY", "Introducir un nombre"},
        {"IDX_MC_FIT_DETAILS_DIST_COMBIN_ERROR", "La distribución empírica no se puede especificar con otras distribuciones."},
        {"IDX_MC_FIT_DETAILS_DIST_REFIT_ERROR", "El reajuste tiene errores."},
        {"IDS_MC_MODEL_PMML_NOT_MATCH", "El modelo seleccionado no coincide con el modelo que ya se encuentra en el plan. Si añade este nuevo modelo, eliminará todas las distribuciones y todos los parámetros de las entradas simuladas de este plan de simulación. ¿Desea cambiar el modelo?"},
        {"IDS_MC_MODEL_CHANGE_FROM_EQUATION_TO_MODEL", "Si cambia el origen del modelo, restablecerá el cuadro de diálogo Simulación. ¿Desea cambiar el origen del modelo?"},
        {"IDS_MC_ERROR_ENTER_NUMBER", "Introduzca únicamente un número."},
        {"IDS_MC_ERROR_SUM_OVER_ONE", "Las proporciones deben sumar 1.00.  Actualmente suman %s"},
        {"IDS_MC_ERROR_DELETE_EQUATION", "¿Desea eliminar la ecuación %s?"},
        {"IDS_MC_DUPLICATE_EQUATION_COMMENTS", "(Copia de %s)"},
        {"IDS_MC_INVALID_PARAMETER_VALUE_MIN_MAX", "El parámetro tiene un rango de %s a %s"},
        {"IDS_MC_INVALID_PARAMETER_VALUE_MIN", "El parámetro debe ser mayor que 0"},
        {"IDS_MC_INVALID_PARAMETER_VALUE_NONE_NEG", "El parámetro no puede ser negativo"},
        {"IDS_MC_MIN_GREAT_MAX_ERROR", "El valor Mín. debe ser inferior al valor Máx."},
        {"IDS_MC_MAX_LESS_MIN_ERROR", "El valor Máx debe ser mayor que el valor Mín."},
        {"IDS_MC_MAX_MODE_MIN_ERROR", "El Máx debe ser mayor que el Mín, y la Moda no puede ser menor que el Mín o mayor que el Máx."},
        {"IDS_MC_EXISTING_ITERATION", "No se puede iterar más de una entrada a la vez en la simulación. ¿Desea eliminar las iteraciones de %s"},
        {"IDS_MC_SAVE_FILED_EMPTY", "El campo no se puede dejar en blanco"},
        {"IDS_MC_MODEL_PMML_NO_INPUT", "los modelos no son compatibles con el procedimiento de simulación porque no hay ninguna entrada" },
        {"IDS_MC_ERROR_BOTH_INF", "No puede seleccionar ambos -Infinidad e Infinidad" },
        {"IDS_MC_ERROR_CATS_NOT_MATCH", "Las entradas categóricas siguientes no se han podido ajustar a los datos. Todos los casos con valores no perdidos tienen valores de categoría no válidos. Las probabilidades para las categorías válidas de estas entradas se deben especificar manualmente." },
        {"IDS_MC_ERROR_CANNOT_FIT", "No se pueden ajustar los datos porque no hay casos válidos."},
        {"IDS_MC_ERROR_LIMIT_TABLE", "El mínimo no puede ser mayor que el máximo"},
        {"IDS_MC_PLAN_WITH_CONTIGENCY_WARNING", "El plan de simulación seleccionado contiene una tabla de contingencia de asociaciones entre entradas categóricas. Las entradas incluidas en la tabla se han establecido en sólo lectura para  evitar incoherencias entre la tabla y las distribuciones para estas entradas.\n\nPara modificar las entradas, seleccione \"Calcular tabla de contingencia a partir del conjunto de datos activo\" en la configuración de correlaciones. Esto volverá a calcular la tabla de contingencia a partir del conjunto de datos activo."},
        {"IDS_MC_CHANGE_FIELD_WARNING", "El uso de la tabla de contingencia a partir del plan de simulación cargado descartará los cambios realizados en las entradas incluidas en la tabla. ¿Está seguro de que desea continuar?"},

    };

    /**
     * Returns the contents of the ResourceBundle as an array of key/value
     * pairs.
     *
     * @return an array of key/value pairs representing the contents of
     *         the ResourceBundle.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }


    /**
     * Declared after the method that reads it, which is legal because methods may refer to fields
     * declared later in the class. As a static final String set from a constant expression, the
     * compiler inlines it, so getImageFolder returns the full path even while the class is still
     * being initialized. The value names a directory under this class's own package and separates
     * its parts with forward slashes, as resource names require on every platform.
     */
    private static final String   IMAGES_DIR = "com/qualara/java_client/ui/dialogs/MC/res/images/";
    
}
