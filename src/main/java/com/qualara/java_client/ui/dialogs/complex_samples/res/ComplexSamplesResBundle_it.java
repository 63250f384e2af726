/*
 * Supplies the Italian text, integer values and string arrays used by the complex-samples dialogs,
 * the sampling wizard and the analysis-preparation wizard, as one table of key/value rows. The
 * JDK's ListResourceBundle calls getContents to read the table, and looks values up by key through
 * the ResourceBundle API. Two static helpers give callers the image folder path and the base
 * bundle name, so they can build resource paths and ask ResourceBundle.getBundle for this locale's
 * variant. The class keeps no state beyond the static table and the folder constant, and nothing
 * in it changes after class initialisation.
 */
package com.qualara.java_client.ui.dialogs.complex_samples.res;

import java.util.ListResourceBundle;

/**
 * Italian member of a ListResourceBundle family whose base name is the one returned by
 * getDefaultResourceBundleName. ResourceBundle.getBundle finds it by appending the "_it" locale
 * suffix to that base name, so the simple class name must stay exactly the base name plus "_it"
 * for the lookup to resolve here. It adds no lookup logic of its own. Everything beyond the two
 * static helpers comes from ListResourceBundle working over the array that getContents hands back.
 */
public class ComplexSamplesResBundle_it extends ListResourceBundle
{
    /**
     * Slash-separated classpath location, not a dotted package name. The trailing slash lets a
     * bare file name be appended directly: for example, IMAGES_DIR + "lock.png" gives
     * "com/qualara/java_client/ui/dialogs/complex_samples/res/images/lock.png". Dropping the slash
     * would fuse the folder and the file name into one wrong segment.
     */
    static final private String IMAGES_DIR =
        "com/qualara/java_client/ui/dialogs/complex_samples/res/images/";
    /**
     * Static accessor for IMAGES_DIR, so callers can build image paths without loading the bundle
     * through ResourceBundle.getBundle. It returns the constant unchanged, including its trailing
     * slash.
     */
    final static public String getImageFolder()
    {
        return IMAGES_DIR;
    }
    /**
     * Returns the dotted base name of this bundle family, the form ResourceBundle.getBundle
     * expects. It is built without the "_it" suffix, because getBundle adds the locale suffix
     * itself when it picks a variant for a requested Locale. Passing this name with an Italian
     * locale resolves to this class. Because the method is static, a caller can get the name
     * before any bundle instance exists.
     */
    final static public String getDefaultResourceBundleName()
    {
        return "com.qualara.java_client.ui.dialogs.complex_samples.res.ComplexSamplesResBundle";
    }
    private final static Object[][] contents =
    {
        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_TITLE_REGRESSION",
                "Regressione logistica campioni complessi"},
        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_TITLE_GLM",
                "Modello lineare generalizzato campioni complessi"},
        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_MSG",
                "Immettere un valore categoriale per la variabile sottopopolazione."},
        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SUBPOPULATION_TITLE",
                "Sottopopolazione"},
        { "ERR_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_ARROW_BUTTON_VALID_MSG",
                "Le variabili del piano non possono essere utilizzate nel modello."},
        { "IDS_CS_PLAN_GLM_TITLE",
                "Piano campioni complessi per il modello lineare generalizzato"},
        
        {"IDS_CS_PLAN_LOGISTIC_TITLE",
                "Piano campioni complessi per la regressione logistica"},
        { "IDS_CS_PLAN_COXREG_TITLE",
                "Piano di campioni complessi per regressione di Cox"},
        { "IDS_COMPSAMP_VARIABLES_LABEL",
                "Variabili:" },
          { "IDK_COMPSAMP_VARIABLES_LABEL_KEY", 86 },
         { "IDS_COMPSAMP_STATS",
                 "Statistiche" },
    
        //Labels
        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_VARIABLES_LABEL",
                "Variabili:" },
        { "IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_VARIABLES_LABEL_KEY", 86 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_DEPENDENT_VARIABLE_LABEL",
                    "Variabile dipendente:" },
        { "IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_DEPENDENT_VARIABLE_LABEL_KEY", 68 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_FACTORS_LABEL",
                "Fattori:" },
        { "IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_FACTORS_LABEL_KEY", 70 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_COVARIATES_LABEL",
                "Covariate:" },
        { "IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_COVARIATES_LABEL_KEY", 67 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SUBPOPULATION_VARIABLE_LABEL",
                    "Variabile:" },
        { "IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SUBPOPULATION_VARIABLE_LABEL_KEY", 65 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SUBPOPULATION_CATEGORY_LABEL",
                "Categoria:" },
        { "IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SUBPOPULATION_CATEGORY_LABEL_KEY", 71 },

        //buttons
        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_REFERENCE_BUTTON",
                    "Categoria di riferimento..." },
        { "IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_REFERENCE_BUTTON_KEY", 78 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_HYPOTHESIS_BUTTON",
                        "Test sull'ipotesi..." },
        { "IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_HYPOTHESIS_BUTTON_KEY", 84 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_ODDS_RATIOS_BUTTON",
                    "Rapporti odd..." },
        { "IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_ODDS_RATIOS_BUTTON_KEY", 84 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_ESTIMATED_BUTTON",
                    "Medie stimate..." },
        { "IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_ESTIMATED_BUTTON_KEY", 84 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SAVE_BUTTON",
                        "Salva..." },
        { "IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SAVE_BUTTON_KEY", 83 },

        //Error message dialog
        { "ERR_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_INCONSISTENT_CATEGORY_VALUE",
                "Il valore è incoerente con il tipo o il formato della variabile sottopopolazione." },

        { "IDS_COMPLEX_SAMPLES_LOGISTICS_REGRESSION_SYNTAX_TITLE",
                "Regressione logistica campioni complessi"},
        { "IDS_COMPLEX_SAMPLES_RATIO_SYNTAX_TITLE",
                    "Rapporti campioni complessi"},
        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_TITLE",
                "Regressione logistica campioni complessi: Modello"},
        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_GLM_TITLE",
                    "Modello lineare generalizzato campioni complessi: Modello"},

        //Labels
        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_SPECIFY_LABEL",
                "Specifica effetti del modello"},

        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_NESTED_LABEL",
                "Termine nidificato"},

        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_INTERCEPT_LABEL",
                "Intercetta" },

        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_MAINEFFECTS_RADIOBUTTON",
                "Effetti principali" },
        { "IDK_COMPLEX_SAMPLES_COMMON_MODEL_MAINEFFECTS_RADIOBUTTON_KEY", 80 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_CUSTOM_RADIOBUTTON",
                "Personalizzato" },
        { "IDK_COMPLEX_SAMPLES_COMMON_MODEL_CUSTOM_RADIOBUTTON_KEY", 80 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_FACTORS_LABEL",
                "Fattori e covariate:" },
        { "IDK_COMPLEX_SAMPLES_COMMON_MODEL_FACTORS_LABEL_KEY", 70 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_MODEL_LABEL",
                "Modello:" },
        { "IDK_COMPLEX_SAMPLES_COMMON_MODEL_MODEL_LABEL_KEY", 79 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_TERM_LABEL",
                    "Termine:" },
         { "IDK_COMPLEX_SAMPLES_COMMON_MODEL_TERM_LABEL_KEY", 69},

        //Buttons
        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_INTERACTION_BUTTON",
                    "Interazione"},
        { "IDK_COMPLEX_SAMPLES_COMMON_MODEL_INTERACTION_BUTTON_KEY", 73 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_NESTING_BUTTON",
                "Nidificazione"},
        { "IDK_COMPLEX_SAMPLES_COMMON_MODEL_NESTING_BUTTON_KEY", 78 },

        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_ADDTOMODEL_BUTTON",
                "Aggiungi al modello" },
        { "IDK_COMPLEX_SAMPLES_COMMON_MODEL_ADDTOMODEL_BUTTON_KEY", 65},

        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_CLEAR_BUTTON",
                "Cancella" },
        { "IDK_COMPLEX_SAMPLES_COMMON_MODEL_CLEAR_BUTTON_KEY", 76 },

        //dialog Build Term
        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_BUILD_TERM_TITLE",
                "Crea termine/i" },

        { "IDS_COMPLEX_SAMPLES_COMMON_MODEL_TYPE_LABEL",
                            "Tipo:"},
        { "IDK_COMPLEX_SAMPLES_COMMON_MODEL_TYPE_LABEL_KEY", 84},

        { "IDS_LOGISTIC_REGRESSION_STATISTICS_TITLE",
                 "Regressione logistica campioni complessi: Statistiche"},

        // labels
        { "IDS_LOGISTIC_REGRESSION_STATISTICS_MODEL_FIT_LABEL",
                "Adattamento del modello"},
        { "IDK_LOGISTIC_REGRESSION_STATISTICS_MODEL_FIT_LABEL_KEY", 68 },

        { "IDS_LOGISTIC_REGRESSION_STATISTICS_PARAMETERS_LABEL",
                "Parametri" },

        //Checkboxes

        { "IDS_LOGISTIC_REGRESSION_STATISTICS_PSEUDO_CHECKBOX",
                            "Pseudo R-quadrato"},
        { "IDK_LOGISTIC_REGRESSION_STATISTICS_PSEUDO_CHECKBOX_KEY", 80 },

        { "IDS_LOGISTIC_REGRESSION_STATISTICS_CLASSIFICATION_CHECKBOX",
                "Tabella di classificazione"},
        { "IDK_LOGISTIC_REGRESSION_STATISTICS_CLASSIFICATION_CHECKBOX_KEY", 76 },

        { "IDS_LOGISTIC_REGRESSION_STATISTICS_EXP_ESTIMATE_CHECKBOX",
                                    "Stima elevata a potenza"},
        { "IDK_LOGISTIC_REGRESSION_STATISTICS_EXP_ESTIMATE_CHECKBOX_KEY", 83 },

        { "IDS_LOGISTIC_REGRESSION_STATISTICS_SUMMARY_CHECKBOX",
                "Statistiche di riepilogo per variabili del modello" },
        { "IDK_LOGISTIC_REGRESSION_STATISTICS_SUMMARY_CHECKBOX_KEY", 80 },

        { "IDS_LOGISTIC_REGRESSION_STATISTICS_SAMPLE_CHECKBOX",
                    "Informazioni sul disegno del campione" },
        { "IDK_LOGISTIC_REGRESSION_STATISTICS_SAMPLE_CHECKBOX_KEY", 73 },


        { "IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_ESTIMATE_CHECKBOX",
                "Stima"},
        { "IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_ESTIMATE_CHECKBOX_KEY", 69 },

        { "IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_STD_ERROR_CHECKBOX",
                "Errore standard"},
        { "IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_STD_ERROR_CHECKBOX_KEY", 83 },

        { "IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_CONFIDENCE_INTERVAL_CHECKBOX",
                    "Intervallo di confidenza" },
        { "IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_CONFIDENCE_INTERVAL_CHECKBOX_KEY", 67 },

        { "IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_T_TEST_CHECKBOX",
                "Test t" },
        { "IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_T_TEST_CHECKBOX_KEY", 84 },

        { "IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_COVARIANCE_CHECKBOX",
                "Covarianze delle stime dei parametri" },
        { "IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_COVARIANCE_CHECKBOX_KEY", 86 },

        { "IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_CORRELATION_CHECKBOX",
                "Correlazioni delle stime dei parametri" },
        { "IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_CORRELATION_CHECKBOX_KEY", 82 },

        { "IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_DESIGN_CHECKBOX",
                "Effetto del disegno" },
        { "IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_DESIGN_CHECKBOX_KEY", 68 },

        { "IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_SQUAREROOT_CHECKBOX",
                        "Radice quadrata dell'effetto del disegno" },
        { "IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_SQUAREROOT_CHECKBOX_KEY", 81 },

        { "IDS_GENERAL_LINEAR_STATISTICS_PARAMETERS_LABEL",
                            "Parametri del modello"},

        { "IDS_GENERAL_LINEAR_MODEL_STATISTIC_TITLE",
                "Modello lineare generalizzato campioni complessi: Statistiche" },

        { "IDS_GENERAL_LINEAR_MODEL_POPULATION_CHECK",
                "Medie popolazione di variabile dipendente e covariate" },
        { "IDK_GENERAL_LINEAR_MODEL_POPULATION_CHECK_KEY", 80 },

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_TITLE",
                "Regressione logistica campioni complessi: Test sull'ipotesi"},
        {"IDS_COMPLEX_SAMPLES_COMMON_GLM_HYPOTHESIS_TITLE", "Modello lineare generalizzato campioni complessi: Test sull'ipotesi"},
        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_TEST_STATISTICS_LABEL",
                "Statistica del test"},

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SAMPLING_DEGREES_LABEL",
                "Gradi di libertà campionamento"},

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_ADJUSTMENT_LABEL",
                "Adattamento per confronti multipli"},

        {"ERR_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_TEXTFIELD_ERROR_MESSAGE",
                "Immettere un intero positivo."},

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_F_RADIOBUTTON",
                "F" },
        { "IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_F_RADIOBUTTON_KEY", 70 },

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_ADJUSTED_F_RADIOBUTTON",
                "F adattato" },
        { "IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_ADJUSTED_F_RADIOBUTTON_KEY", 65 },

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_CHISQUARE_RADIOBUTTON",
                "Chi-quadrato" },
        { "IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_CHISQUARE_RADIOBUTTON_KEY", 67 },

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_ADJUSTED_CHISQUARE_RADIOBUTTON",
                        "Chi-quadrato adattato" },
        { "IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_ADJUSTED_CHISQUARE_RADIOBUTTON_KEY", 68 },

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_BASED_RADIOBUTTON",
                "Basato su disegno del campione" },
        { "IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_BASED_RADIOBUTTON_KEY", 78 },

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_FIXED_RADIOBUTTON",
                "Fisso" },
        { "IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_FIXED_RADIOBUTTON_KEY", 83 },

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_VALUE_LABEL",
                "Valore:" },
        { "IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_VALUE_LABEL_KEY", 86 },

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_LEAST_RADIOBUTTON",
                "Differenza meno significativa" },
        { "IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_LEAST_RADIOBUTTON_KEY", 76},

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SEQUENTIAL_SIDAK_RADIOBUTTON",
                "Sidak sequenziale"},
        { "IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SEQUENTIAL_SIDAK_RADIOBUTTON_KEY", 83},

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SEQUENTIAL_BONFERRONI_RADIOBUTTON",
                            "Bonferroni sequenziale"},
        { "IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SEQUENTIAL_BONFERRONI_RADIOBUTTON_KEY", 81},

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SIDAK_RADIOBUTTON",
                "Sidak"},
        { "IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SIDAK_RADIOBUTTON_KEY", 68},

        { "IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_BONFERRONI_RADIOBUTTON",
                "Bonferroni"},
        { "IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_BONFERRONI_RADIOBUTTON_KEY", 66},

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_TITLE",
                "Regressione logistica campioni complessi: Salva"},

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_SAVE_VARIABLES_LABEL",
                "Salva variabili" },

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_EXPORT_MODEL_SPSS_LABEL",
                "Esporta modello come dati SPSS Statistics" },

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_EXPORT_MODEL_XML_LABEL",
                "Esporta modello come XML" },

        //Checkboxes
        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_PREDICTED_CAT_CHECKBOX",
                "Categoria prevista"},
        { "IDK_COMPLEX_SAMPLES_COMMON_SAVE_PREDICTED_CAT_CHECKBOX_KEY", 80 },

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_PREDICTED_PROB_CHECKBOX",
                        "Probabilità previste (una per categoria della variabile dipendente)"},
        { "IDK_COMPLEX_SAMPLES_COMMON_SAVE_PREDICTED_PROB_CHECKBOX_KEY", 82 },

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_FILE_LABEL",
                            "File:"},
        { "IDK_COMPLEX_SAMPLES_COMMON_SAVE_FILE_LABEL_KEY", 70},

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_FILE_LABEL1",
                            "File:" },
                        { "IDK_COMPLEX_SAMPLES_COMMON_SAVE_FILE_LABEL1_KEY", 76},
    
        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_DATA_BROWSE_BUTTON",
                            "Sfoglia..." },
        { "IDK_COMPLEX_SAMPLES_COMMON_SAVE_DATA_BROWSE_BUTTON_KEY", 83},

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_XML_BROWSE_BUTTON",
                                        "Sfoglia..." },
        { "IDK_COMPLEX_SAMPLES_COMMON_SAVE_XML_BROWSE_BUTTON_KEY", 70},

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_COVARIANCE_SPSS_RADIOBUTTON",
                "Stime dei parametri e matrice di covarianza"},
        { "IDK_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_COVARIANCE_SPSS_RADIOBUTTON_KEY", 80 },

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_CORRELATION_RADIOBUTTON",
                        "Stime dei parametri e matrice di correlazione" },
        { "IDK_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_CORRELATION_RADIOBUTTON_KEY", 84 },

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_COVARIANCE_XML_RADIOBUTTON",
                "Stime dei parametri e matrice di covarianza" },
        { "IDK_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_COVARIANCE_XML_RADIOBUTTON_KEY", 67 },

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_ESTIMATES_ONLY_RADIOBUTTON",
                "Solo stime dei parametri" },
        { "IDK_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_ESTIMATES_ONLY_RADIOBUTTON_KEY", 69},

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_SPSS_FILE_DIALOG_TITLE",
                "Specifica file di dati SPSS Statistics"},

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_SPSS_FILE_FILTER",
                            "SPSS Statistics (*.sav)"},

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_SPSS_FILE_EXTENSION",
                ".sav"},


        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_XML_FILE_DIALOG_TITLE",
                "Specifica file del modello"},

        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_XML_FILE_FILTER",
                                    "Extensible Markup Language (*.xml)"},

                        { "IDS_COMPLEX_SAMPLES_COMMON_SAVE_XML_FILE_EXTENSION",
                ".xml"},

        { "IDS_COMPLEX_SAMPLES_GLM_SAVE_TITLE",
                "Modello lineare generalizzato campioni complessi: Salva"},

        { "IDS_COMPLEX_SAMPLES_GENERAL_LINEAR_SAVE_PREDICTED_VALUES_CHECKBOX",
                "Valori previsti"},
        { "IDK_COMPLEX_SAMPLES_GENERAL_LINEAR_SAVE_PREDICTED_VALUES_CHECKBOX_KEY", 80 },

        { "IDS_COMPLEX_SAMPLES_GENERAL_LINEAR_SAVE_RESIDUALS_CHECKBOX",
                "Residui" },
        { "IDK_COMPLEX_SAMPLES_GENERAL_LINEAR_SAVE_RESIDUALS_CHECKBOX_KEY", 82},


        {"ERR_PROXSCAL_EXISTING_ERROR_MESSAGE",
                "Il file %s esiste già. Sostituirlo?"},

        
        { "IDS_COMPLEX_SAMPLES_GLM_SYNTAX_TITLE",
                "Modello lineare generalizzato campioni complessi"},

        { "IDS_LOGISTIC_REGRESSION_OPTIONS_TITLE",
                "Regressione logistica campioni complessi: Opzioni"},

        //label
        { "IDS_LOGISTIC_REGRESSION_OPTIONS_ESTIMATION_LABEL",
                "Stima"},

        { "IDS_LOGISTIC_REGRESSION_OPTIONS_MAX_ITERATION_LABEL",
                "Numero massimo di iterazioni:"},
        { "IDK_LOGISTIC_REGRESSION_OPTIONS_MAX_ITERATION_LABEL_KEY", 80 },

        { "IDS_LOGISTIC_REGRESSION_OPTIONS_MAX_STEP_LABEL",
                "Dimezzamenti massimi:"},
        { "IDK_LOGISTIC_REGRESSION_OPTIONS_MAX_STEP_LABEL_KEY", 83 },

        //check box

        { "IDS_LOGISTIC_REGRESSION_OPTIONS_LIMIT_ITERATIONS_PARA_ESTIMATES_CHECKBOX",
                    "Limita iterazioni in base a variazioni di stima del parametro" },
        { "IDK_LOGISTIC_REGRESSION_OPTIONS_LIMIT_ITERATIONS_PARA_ESTIMATES_CHECKBOX_KEY", 76 },

        { "IDS_LOGISTIC_REGRESSION_OPTIONS_MIN_CHANGE_PARA_LABEL",
                        "Modifica minima:" },
        { "IDK_LOGISTIC_REGRESSION_OPTIONS_MIN_CHANGE_PARA_LABEL_KEY", 77},

        { "IDS_LOGISTIC_REGRESSION_OPTIONS_MIN_CHANGE_LOG_LABEL",
                "Modifica minima:" },
        { "IDK_LOGISTIC_REGRESSION_OPTIONS_MIN_CHANGE_LOG_LABEL_KEY", 68 },

        { "IDS_LOGISTIC_REGRESSION_OPTIONS_TYPE1_LABEL",
                "Tipo:"},
        { "IDK_LOGISTIC_REGRESSION_OPTIONS_TYPE1_LABEL_KEY", 84},

        { "IDS_LOGISTIC_REGRESSION_OPTIONS_TYPE2_LABEL",
                            "Tipo:"},
        { "IDK_LOGISTIC_REGRESSION_OPTIONS_TYPE2_LABEL_KEY", 80},

        { "IDS_LOGISTIC_REGRESSION_OPTIONS_TYPE_COMBO",
                new String[] {"Relativo", "Assoluto"}},

        { "IDS_LOGISTIC_REGRESSION_OPTIONS_LIMIT_ITERATIONS_LOG_CHECKBOX",
                    "Limita iterazioni in base a variazioni del logaritmo della verosimiglianza"},
        { "IDK_LOGISTIC_REGRESSION_OPTIONS_LIMIT_ITERATIONS_LOG_CHECKBOX_KEY", 84},

        //checkbox
        { "IDS_LOGISTIC_REGRESSION_OPTIONS_CHECK_DATAPOINTS_CHECKBOX",
                    "Verifica la presenza di separazione completa dei punti dati"},
        { "IDK_LOGISTIC_REGRESSION_OPTIONS_CHECK_DATAPOINTS_CHECKBOX_KEY", 86},

        { "IDS_LOGISTIC_REGRESSION_OPTIONS_START_ITERATION_LABEL",
                            "Iterazione iniziale:"},
        { "IDK_LOGISTIC_REGRESSION_OPTIONS_START_ITERATION_LABEL_KEY", 82},

        //checkbox
        { "IDS_LOGISTIC_REGRESSION_OPTIONS_DISPLAY_ITERATION_CHECKBOX",
                "Visualizza cronologia delle iterazioni"},
        { "IDK_LOGISTIC_REGRESSION_OPTIONS_DISPLAY_ITERATION_CHECKBOX_KEY", 86},

        { "IDS_LOGISTIC_REGRESSION_OPTIONS_INCREMENT_LABEL",
                "Incremento:"},
        { "IDK_LOGISTIC_REGRESSION_OPTIONS_INCREMENT_LABEL_KEY", 78},

        //label
        { "IDS_LOGISTIC_REGRESSION_OPTIONS_GENERAL_LABEL",
                            "Questa impostazione si applica solo alle variabili modello e disegno categoriali."},


        //frame
        { "IDS_COMPLEX_SAMPLES_COMMON_OPTIONS_USER_MISSING_VALUES_LABEL",
                "Valori mancanti definiti dall'utente"},

        { "IDS_COMPLEX_SAMPLES_COMMON_OPTIONS_INVALID_RADIOBUTTON",
                "Considera come non valido"},
        { "IDK_COMPLEX_SAMPLES_COMMON_OPTIONS_INVALID_RADIOBUTTON_KEY", 73},

        { "IDS_COMPLEX_SAMPLES_COMMON_OPTIONS_VALID_RADIOBUTTON",
                    "Considera come valido"},
        { "IDK_COMPLEX_SAMPLES_COMMON_OPTIONS_VALID_RADIOBUTTON_KEY", 86},


        { "IDS_COMPLEX_SAMPLES_COMMON_OPTIONS_CONFIDENCE_LABEL",
                "Intervallo di confidenza (%):"},
        { "IDK_COMPLEX_SAMPLES_COMMON_OPTIONS_CONFIDENCE_LABEL_KEY", 67 },

        { "ERR_COMPLEX_SAMPLES_COMMON_OPTIONS_MISSING_VALUES_PRESENT_ERROR",
                 "Almeno una sottopopolazione o categoria di riferimento è un valore mancante definito dall'utente. Reimpostare la sottopopolazione e le categorie di riferimento mancanti definite dall'utente sui valori predefiniti?"},

        {"IDS_GENERAL_LINEAR_OPTIONS_GENERAL_LABEL",
                "Questa impostazione si applica a fattori, variabili sottopopolazione e variabili del disegno categoriali."},
        
        { "IDS_GENERAL_LINEAR_MODEL_OPTIONS_TITLE",
                "Modello lineare generalizzato campioni complessi: Opzioni"},
                
                
        {"IDS_LOGISTIC_REGRESSION_REF_CAT_TITLE",
                    "Regressione logistica campioni complessi: Categoria di riferimento"},

        //label
        { "IDS_LOGISTIC_REGRESSION_REF_CAT_LABEL",
                "Categoria di riferimento"},

        //radiobuttons
        { "IDS_LOGISTIC_REGRESSION_REF_CAT_HIGHEST_VALUE_RADIOBUTTON",
                "Valore più alto" },
        { "IDK_LOGISTIC_REGRESSION_REF_CAT_HIGHEST_VALUE_RADIOBUTTON_KEY", 65 },

        { "IDS_LOGISTIC_REGRESSION_REF_CAT_LOWEST_VALUE_RADIOBUTTON",
                "Valore più basso" },
        { "IDK_LOGISTIC_REGRESSION_REF_CAT_LOWEST_VALUE_RADIOBUTTON_KEY", 76 },

        { "IDS_LOGISTIC_REGRESSION_REF_CAT_CUSTOM_RADIOBUTTON",
                "Personalizzato" },
        { "IDK_LOGISTIC_REGRESSION_REF_CAT_CUSTOM_RADIOBUTTON_KEY", 80 },

        //label
        { "IDS_LOGISTIC_REGRESSION_REF_CAT_VALUE_LABEL",
                "Valore:"},
        { "IDK_LOGISTIC_REGRESSION_REF_CAT_VALUE_LABEL_KEY", 86},

        //error
        { "ERR_LOGISTIC_REGRESSION_REF_CAT_WARNING_MESSAGE",
                "Immettere una categoria di riferimento."},
                
        {"IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_TITLE",
                    "Regressione logistica campioni complessi: Rapporti odd"},

        //labels
        { "IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_FACTORS_LABEL",
                "Fattori:"},
        { "IDK_LOGISTIC_REGRESSION_ODDS_RATIOS_FACTORS_LABEL_KEY", 70},

        { "IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_COMPARING_FACTORS_LABEL",
                "Rapporti odd per confronto di livelli dei fattori:"},
        { "IDK_LOGISTIC_REGRESSION_ODDS_RATIOS_COMPARING_FACTORS_LABEL_KEY", 79},

        { "IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_COVARIATES_LABEL",
                "Covariate:"},
        { "IDK_LOGISTIC_REGRESSION_ODDS_RATIOS_COVARIATES_LABEL_KEY", 80},

        { "IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_COVARIATES_VALUES_LABEL",
                "Rapporti odd per modifica nei valori di covariata:"},
        { "IDK_LOGISTIC_REGRESSION_ODDS_RATIOS_COVARIATES_VALUES_LABEL_KEY", 82},


        { "IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_FACTOR_COLUMN_LABEL",
                "Fattore"},

        { "IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_REF_CAT_COLUMN_LABEL",
                "Categoria di riferimento"},

        { "IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_COVARIATE_COLUMN_LABEL",
                "Covariata"},

        { "IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_UNITSOFCHANGE_COLUMN_LABEL",
                "Unità di variazione"},

        { "IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_GENERAL_LABEL",
                "Viene prodotta una serie di rapporti odd per ogni variabile nelle griglie Rapporti odd. Per ogni insieme tutti gli altri fattori del modello sono valutati ai loro livelli più alti; tutte le altre covariate sono valutate alle loro medie."},

        { "IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_COMBOBOX_HIGHEST_OPTION",
                "(Valore più alto)"},

        { "IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_COMBOBOX_LOWEST_OPTION",
                "(Valore più basso)"},
        //error
        { "ERR_LOGISTIC_REGRESSION_ODDS_RATIOS_INVALID_NUMBER_MESSAGE",
                "Immettere un valore diverso da zero."},

        { "ERR_LOGISTIC_REGRESSION_ODDS_RATIOS_DUPLICATE_TABLE_ELEMENTS_MESSAGE",
                "Eliminare le specifiche duplicate nella griglia?"},
        { "IDS_STATISTIC_BUTTON",
                "statistica"},
        { "IDK_STATISTIC_BUTTON_KEY", 83},

        {"IDS_ESTIMATE_BUTTON",
                "Stima"},
        { "IDK_ESTIMATE_BUTTON_KEY", 83 },
        
        {"IDS_GLM_ESTIMTE_MEANS_SIMPLE_VALUE",
                "Semplice"},

        {"IDS_GLM_ESTIMTE_MEANS_DEVIATION_VALUE",
                "Deviazione"},
        
        {"IDS_GLM_ESTIMATE_MEANS_TITLE",
                "Modello lineare generale campioni complessi: Medie stimate"},
                
        {"IDS_GLM_DISPLAY_MEAN_CHECK",
                "Visualizza media per popolazione globale"},
        { "IDK_GLM_DISPLAY_MEAN_CHECK_KEY", 79},


        // label
        { "IDS_GLM_FACTOR_LABEL",
                "Fattori e interazioni:"},
        { "IDK_GLM_FACTOR_LABEL_KEY", 70},

        { "IDS_GLM_DISPLAY_LABEL",
                "Visualizza medie per:"},
        { "IDK_GLM_DISPLAY_LABEL_KEY", 86},

        //column titles
        
        { "IDS_GLM_COLUMN1",
                "Termine" },
                
        { "IDS_GLM_COLUMN2",
                "Contrasto" },
                
         { "IDS_GLM_COLUMN3",
                "Categoria di riferimento" },
                
         {"ERR_GLM_TABLE_PANEL_DUPLICATE_MESSAGE",
                "Eliminare le specifiche duplicate nella griglia?"},
         {"IDS_GLM_COMBO_VALUES", 
                new String[]{"Nessuno", 
                               "Semplice",
                               "Deviazione",
                               "Differenza",
                               "Helmert",
                               "Ripetuto",
                               "Polinomiale"}},
                               
          {"ERR_GLM_REFERENCE_CATEGORY_ERROR", 
                 "Immettere una categoria di riferimento?"},
                 
          {"IDS_GLM_COLUMN3", 
                  "Categoria di riferimento"},
          
          
         {"ERR_ESTIMATED_MEANS_CATEGORY_VALUE_ERROR_MESSAGE",
                  "Il valore della categoria di riferimento non è coerente con il tipo o il formato della variabile fattore."},
                  
         {"ERR_CS_PLAN_FILE_NOT_FOUND",
                  "File del piano non trovato:\n%s"},
                  
         {"ERR_CS_PLAN_NOT_VALID_PLAN",
                           "Il file del piano non è valido."},
                           
          {"ERR_CS_PLAN_VARIABLES_REQUIRED_NUMERIC",
                                    "Le seguenti variabili del piano devono essere numeriche: %s."},
                                    

         {"ERR_CS_PLAN_VARIABLES_DO_NOT_MATCH",
                                "Le seguenti variabili del piano non esistono nel file di dati di lavoro:\n%s.\nVerificare che sia stato specificato il file del piano corretto."},

         {"ERR_CS_PLAN_JOINT_PROBABILITIES_FILE_NOT_FOUND",
                                "File delle probabilità congiunte %s non trovato."},
                                
         {"ERR_CS_PLAN_WR_PLAN_JOINT_PROBABILITIES_FILE_IGNORE",
                                "Il file delle probabilità congiunte verrà ignorato perché il piano non richiede la stima delle probabilità non uguali senza sostituzione."},
         {"ERR_CS_PLAN_JOINT_PROBABILITIES_FILE_SPECIFY",
                                "È necessario specificare un file delle probabilità congiunte perché il piano richiede una stima delle probabilità non uguali senza sostituzione."},
                                
                                
         {"IDS_CS_PLAN_TEXT",
                 "Se non si dispone di un file del piano per il campione complesso, è possibile utilizzare la procedura guidata Preparazione dell'analisi per crearne uno. Per accedere alla procedura guidata, scegliere Prepara per l'analisi dal menu Campioni complessi. "},
                 
         {"IDS_CS_JOINT_PROB_PANEL",
                 "probabilità congiunte"},
                 
         {"IDS_CS_JOINT_PROB_TEXT",
                                  "Le probabilità congiunte sono necessarie se il piano richiede una stima delle probabilità non uguali senza sostituzione. Altrimenti, vengono ignorate."},
                                  
                                  
         { "IDS_CS_BROWSE_TYPE_DESC_FILTER",
                                  "SPSS Statistics (*.sav)" },

         
         { "IDS_CS_PLAN_TYPE_DESC_FILTER",
                                  "Piano CS (*.csplan, *.csaplan)" },

         
         { "IDS_CS_PLAN_TYPE_DESC_FILE_EXTENSION",
                                  ".csplan,.csaplan" },

                                  
           { "IDS_COMPLEX_SAMPLES_OPTIONS_BORDER",
                                  "Visualizzazione della sottopopolazione" },

           
           { "IDS_COMPLEX_SAMPLES_RADIO_SAME_TABLE",
                                  "Tutto nella stessa tabella" },
           { "IDK_COMPLEX_SAMPLES_RADIO_SAME_TABLE_KEY", 65},

           
           { "IDS_COMPLEX_SAMPLES_RADIO_SEPARATE_TABLE",
                                  "Ognuno in una tabella distinta" },
           { "IDK_COMPLEX_SAMPLES_RADIO_SEPARATE_TABLE_KEY", 69},
           
        //Localization   
        { "IDS_CS_FREQUENCY_TITLE", 
                 "Piano campioni complessi per l'analisi delle frequenze" },
                  
        { "IDS_CS_FREQUENCY_GENERATE_SYNTAX", 
                 "Frequenze campioni complessi" },
                 
        { "IDS_CS_FREQUENCY_OPTIONS_TITLE", 
                 "Frequenze campioni complessi: Opzioni" },
                 
        { "IDS_CS_FREQUENCY_SOURCE_LIST_LABEL", 
                 "Variabili:" },
        { "IDK_CS_FREQUENCY_SOURCE_LIST_LABEL_KEY", 86 },

        {"ERR_CS_FREQUENCY_TARGET_LIST_ERROR", 
                 "L'elenco di tabelle delle frequenze non accetta variabili del piano."},
                 
        { "IDS_CS_FREQUENCY_TARGET_LIST1_LABEL", 
                 "Tabelle delle frequenze:" },
        { "IDK_CS_FREQUENCY_TARGET_LIST1_LABEL_KEY", 70 },

        { "IDS_CS_FREQUENCY_TARGET_LIST2_LABEL", 
                "Sottopopolazioni:" },
        { "IDK_CS_FREQUENCY_TARGET_LIST2_LABEL_KEY", 83 },
        
        { "IDS_CS_FREQUENCY_EACH_COMBINATIONS", 
                 "Ogni combinazione di categorie definisce una sottopopolazione."},
                 
        { "IDS_CS_FREQUENCY_STATISTICS_TITLE", 
                 "Frequenze campioni complessi: Statistiche" },
                 
        { "IDS_CS_FREQUENCY_CELL_BORDER", 
                 "Celle" },
                 
        { "IDS_CS_FREQUENCY_STATISTICS_BORDER", 
                 "Statistiche" },
                 
        { "IDS_CS_FREQUENCY_CHECK_POPULATION", 
                 "Dimensione della popolazione" },
        { "IDK_CS_FREQUENCY_CHECK_POPULATION_KEY", 80 },

        { "IDS_CS_FREQUENCY_CHECK_TABLE", 
                 "Percentuale tabella" },
        { "IDK_CS_FREQUENCY_CHECK_TABLE_KEY", 84 },
        
        { "IDS_CS_FREQUENCY_CHECK_STANDARD", 
                 "Errore standard" },
        { "IDK_CS_FREQUENCY_CHECK_STANDARD_KEY", 83 },

        { "IDS_CS_FREQUENCY_CHECK_CONFIDENCE", 
                 "Intervallo di confidenza" },
        { "IDK_CS_FREQUENCY_CHECK_CONFIDENCE_KEY", 70 },
        
        { "IDS_CS_FREQUENCY_CHECK_COEFFICIENT", 
                "coefficiente di variazione" },
        { "IDK_CS_FREQUENCY_CHECK_COEFFICIENT_KEY", 73 },
        
        {"IDS_CS_FREQUENCY_CHECK_TEST", 
                "Test di uguaglianza proporzioni di cella" },
        { "IDK_CS_FREQUENCY_CHECK_TEST_KEY", 69 },
        
        { "IDS_CS_FREQUENCY_CHECK_UNWEIGHTED", 
                 "Conteggio non pesato" },
        { "IDK_CS_FREQUENCY_CHECK_UNWEIGHTED_KEY", 80 },

        { "IDS_CS_FREQUENCY_CHECK_DESIGN", 
                 "Effetto del disegno" },
        { "IDK_CS_FREQUENCY_CHECK_DESIGN_KEY", 70 },

        { "IDS_CS_FREQUENCY_CHECK_SQUARE", 
                 "Radice quadrata dell'effetto del disegno" },
        { "IDK_CS_FREQUENCY_CHECK_SQUARE_KEY", 81 },

        { "IDS_CS_FREQUENCY_CHECK_CUMULATIVE", 
                 "Valori cumulativi" },
        { "IDK_CS_FREQUENCY_CHECK_CUMULATIVE_KEY", 86 },

        { "IDS_CS_FREQUENCY_LEVEL_LABEL", 
                "Livello (%):" },
        { "IDK_CS_FREQUENCY_LEVEL_LABBEL_KEY", 86 },

        { "ERR_CS_FREQUENCY_STATISTICS_CELLS_ERROR", 
                "È necessario selezionare almeno un elemento nel gruppo Celle."},
                
        {"ERR_CS_FREQUENCY_STATISTICS_STATISTICS_ERROR", 
                 "È necessario selezionare almeno un elemento nel gruppo Statistiche."},
                 
        {"IDS_CS_FREQUENCY_MISSING_TITLE", 
                 "Frequenze campioni complessi: Valori mancanti" },
                 
        {"IDS_CS_FREQUENCY_MISSING_TABLE_BORDER", 
                 "Tabelle" },
                 
        {"IDS_CS_FREQUENCY_MISSING_DESIGN_BORDER", 
                 "Variabili del disegno categoriali" },
        
        { "IDS_CS_FREQUENCY_RADIO_USE_TABLE", 
                 "Usa tutti i dati disponibili (eliminazione tabella per tabella)"},
        { "IDK_CS_FREQUENCY_RADIO_USE_TABLE_KEY", 65 },
        
        { "IDS_CS_FREQUENCY_RADIO_USE_LISTWISE", 
                 "Usa base dei casi uniforme (eliminazione listwise)"},
        { "IDK_CS_FREQUENCY_RADIO_USE_LISTWISE_KEY", 66 },
        
        { "IDS_CS_FREQUENCY_RADIO_USE_USER_INVALID", 
                 "I valori mancanti definiti dall'utente non sono validi"},
        { "IDK_CS_FREQUENCY_RADIO_USE_USER_INVALID_KEY", 73 },

        { "IDS_CS_FREQUENCY_RADIO_USE_USER_VALID", 
                 "I valori mancanti definiti dall'utente sono validi"},
        { "IDK_CS_FREQUENCY_RADIO_USE_USER_VALID_KEY", 86 },
        
        { "IDS_CS_FREQUENCY_CASES_DESCRIPTION",
                 "I casi con dati non validi per qualsiasi variabile del disegno categoriale sono esclusi dall'analisi."},
        
        
        { "IDS_CS_DESC_TITLE",
                         "Piano campioni complessi per l'analisi Descrittive" },
        { "IDS_CS_PLAN_FILE_LABEL",
                        "File:" },
        { "IDK_CS_PLAN_FILE_LABEL_KEY", 70 },

                
        { "IDS_CS_PLAN_BROWSE_BUTTON",
                        "Sfoglia..." },
        { "IDK_CS_PLAN_BROWSE_BUTTON_KEY", 83 },
        { "IDS_CS_USE_DEF_FILE_TEXT",
                        "(basato sul nome del file del piano)" },
         
        { "IDS_CS_OPEN_DATASET_RADIO",
                        "Un dataset aperto" },
        { "IDK_CS_OPEN_DATASET_RADIO_KEY", 79 },
        
        { "IDS_CS_CUSTOM_FILE_RADIO",
                        "File personalizzato" },
        { "IDK_CS_CUSTOM_FILE_RADIO_KEY", 80 },

        { "IDS_CS_CUSTOM_FILE_LABEL",
                        "File:" },
        { "IDK_CS_CUSTOM_FILE_LABEL_KEY", 76 },

                
        { "IDS_CS_CUSTOM_BROWSE_BUTTON",
                        "Sfoglia..." },
        { "IDK_CS_CUSTOM_BROWSE_BUTTON_KEY", 70 },
         

        { "IDS_CS_BROWSE_TYPE_FILE_TITLE",
                        "Apri file di probabilità congiunte" },
         

        { "IDS_CS_PLAN_TYPE_FILE_TITLE",
                        "Apri file del piano" },
         

        { "IDS_CS_DESC_SYNTAX_TITLE",
                              "Descrittive campioni complessi" },
         

        { "IDS_COMP_SAMP_DESC_TITLE",
                              "Descrittive campioni complessi" },
         
        { "IDS_COMP_SAMP_DESC_SOURCE_LIST_LABEL",
                                "Variabili:" },
        { "IDK_COMP_SAMP_DESC_SOURCE_LIST_LABEL_KEY", 86 },

    
        { "IDS_COMP_SAMP_DESC_TARGET_LIST1_LABEL",
                                        "Misure:" },
        { "IDK_COMP_SAMP_DESC_TARGET_LIST1_LABEL_KEY", 69 },


        { "IDS_COMP_SAMP_DESC_TARGET_LIST2_LABEL",
                                                "Sottopopolazioni:" },
        { "IDK_COMP_SAMP_DESC_TARGET_LIST2_LABEL_KEY", 83 },

 
        { "IDS_COMP_SAMP_DESC_OPTIONS_TITLE",
                "Descrittive campioni complessi: Opzioni" },
         

        { "ERR_COMP_SAMP_DESC_MEASURES_MSG",
                                "Impossibile usare le variabili del piano nell'elenco Misure." },
        
        { "IDS_COMP_SAMP_DESC_STATISTICS_TITLE",
                                        "Descrittive campioni complessi: Statistiche" },
         

        { "IDS_COMP_SAMP_DESC_SUM_BORDER",
                                        "Riepiloghi" },

        { "IDS_COMP_SAMP_DESC_MEAN_TEST_CHECK",
                                                "Test t" },
        { "IDK_COMP_SAMP_DESC_MEAN_TEST_CHECK_KEY", 84 },

        { "IDS_COMP_SAMP_DESC_SUM_TEST_CHECK",
                                                        "Test t" },
        { "IDK_COMP_SAMP_DESC_SUM_TEST_CHECK_KEY", 69 },

         
        { "IDS_COMP_SAMP_DESC_MEAN_TEST_LABEL",
                                                                "Valore test" },
        { "IDK_COMP_SAMP_DESC_MEAN_TEST_LABEL_KEY", 76 },

         
        { "IDS_COMP_SAMP_DESC_SUM_TEST_LABEL",
                                                                        "Valore test" },
        { "IDK_COMP_SAMP_DESC_SUM_TEST_LABEL_KEY", 65 },
                  
        { "IDS_COMP_SAMP_DESC_STATISTICS_BORDER",
                                                                                "Statistiche" },
                  
        { "IDS_COMP_SAMP_DESC_MEAN_CHECK",
                             "Media" },
        { "IDK_COMP_SAMP_DESC_MEAN_CHECK_KEY", 80 },
                  

        { "IDS_COMP_SAMP_DESC_SUM_CHECK",
                                                "Somma" },
        { "IDK_COMP_SAMP_DESC_SUM_CHECK_KEY", 80 },
                  
        { "IDS_COMP_SAMP_DESC_STANDARD_CHECK",
                                                                                                "Errore standard" },
        { "IDK_COMP_SAMP_DESC_STANDARD_CHECK_KEY", 83 },
                  
        { "IDS_COMP_SAMP_DESC_CONFIDENCE_CHECK",
                                                                                                                "Intervallo di confidenza" },
        { "IDK_COMP_SAMP_DESC_CONFIDENCE_CHECK_KEY", 70 },

        
        { "IDS_COMP_SAMP_DESC_COEFFICIENT_CHECK",
                                                                                        "coefficiente di variazione" },
        { "IDK_COMP_SAMP_DESC_COEFFICIENT_CHECK_KEY", 73 },
        { "IDK_COMP_SAMP_FREQ_CHECK_TEST_KEY", 69 },
        { "IDS_COMP_SAMP_DESC_UNWEIGHTED_CHECK", "Conteggio non pesato" },
        { "IDK_COMP_SAMP_DESC_UNWEIGHTED_CHECK_KEY", 78 },
        { "IDS_COMP_SAMP_DESC_DESIGN_CHECK", "Effetto del disegno" },
        { "IDK_COMP_SAMP_DESC_DESIGN_CHECK_KEY", 86 },

        { "IDS_COMP_SAMP_DESC_SQUARE_CHECK", "Radice quadrata dell'effetto del disegno" },
        { "IDK_COMP_SAMP_DESC_SQUARE_CHECK_KEY", 81 },
        { "IDS_COMP_SAMP_DESC_POPULATION_CHECK", "Dimensione della popolazione" },
        { "IDK_COMP_SAMP_DESC_POPULATION_CHECK_KEY", 80 },

        { "IDS_COMP_SAMP_DESC_LEVEL_LABEL", "Livello (%):" },
        { "IDK_COMP_SAMP_DESC_LEVEL_LABEL_KEY", 86 },
                  
        { "ERR_COMP_SAMP_FREQ_STATISTICS_CELLS_ERROR", "È necessario selezionare almeno un elemento nel gruppo Riepiloghi" },
                  
        { "ERR_COMP_SAMP_FREQ_STATISTICS_STATISTICS_ERROR", "È necessario selezionare almeno un elemento nel gruppo Statistiche" },
                  
                  
        { "IDS_COMP_SAMP_DESC_MISSING_VALUES_TITLE", "Descrittive campioni complessi: Valori mancanti" },
                  
                  
        { "IDS_COMP_SAMP_DESC_STAT_BORDER_TITLE", "Statistiche per variabili Misura" },
                  
                  
        { "IDS_COMP_SAMP_FREQ_MISSING_DESIGN_BORDER", "Variabili del disegno categoriali" },
                  
                  
        { "IDS_COMP_SAMP_DESC_RADIO_USE_ALL_VARIABLE", "Usa tutti i dati disponibili (eliminazione variabile per variabile)" },
        { "IDK_COMP_SAMP_DESC_RADIO_USE_ALL_VARIABLE_KEY", 65 },
                  
        { "IDS_COMP_SAMP_DESC_RADIO_USE_LISTWISE", "Verifica base dei casi uniforme (eliminazione listwise)" },
        { "IDK_COMP_SAMP_DESC_RADIO_USE_LISTWISE_KEY", 80 },
                  
                  
        { "IDS_COMP_SAMP_DESC_RADIO_USE_USER_INVALID", "I valori mancanti definiti dall'utente non sono validi" },
        { "IDK_COMP_SAMP_DESC_RADIO_USE_USER_INVALID_KEY", 73 },
                  
        { "IDS_COMP_SAMP_DESC_RADIO_USE_USER_VALID", "I valori mancanti definiti dall'utente sono validi" },
        { "IDK_COMP_SAMP_DESC_RADIO_USE_USER_VALID_KEY", 86 },
        
        //Localization for COMPLEX_SAMPLE_CROSSTABS
        { "IDS_COMPLEX_SAMPLE_CROSSTABS_TITLE", "Piano campioni complessi per l'analisi Tabelle di contingenza" },
        { "IDS_CS_PLAN_PANEL", "Piano" },
        { "IDS_CS_USE_DEF_FILE_RADIO", "Usa file predefinito" },
        { "IDK_CS_USE_DEF_FILE_RADIO_KEY", 86 },
        { "IDS_CS_BROWSE_TYPE_DESC_FILE_EXTENSION", ".sav" },

        { "IDS_COMP_SAMP_CROSSTABS_TITLE", "Tabelle di contingenza campioni complessi" },

        { "IDS_COMP_SAMP_CROSSTABS_OPTIONS_TITLE", "Tabelle di contingenza campioni complessi: Opzioni" },

        { "IDS_COMP_SAMP_CROSSTABS_SOURCE_LIST_LABEL", "Variabili:" },
        { "IDK_COMP_SAMP_CROSSTABS_SOURCE_LIST_LABEL_KEY", 86 },

        { "IDS_COMP_SAMP_CROSSTABS_ROW_LIST_LABEL", "Righe:" },
        { "IDK_COMP_SAMP_CROSSTABS_ROW_LIST_LABEL_KEY", 82 },
        { "IDS_COMP_SAMP_CROSSTABS_COLUMN_LIST_LABEL", "Colonna:" },
        { "IDK_COMP_SAMP_CROSSTABS_COLUMN_LIST_LABEL_KEY", 80 },
        { "IDS_COMP_SAMP_CROSSTABS_SUBPOPULATION_LIST_LABEL", "Sottopopolazioni:" },
        { "IDK_COMP_SAMP_CROSSTABS_SUBPOPULATION_LIST_LABEL_KEY", 83 },
        { "IDS_COMP_SAMP_CROSSTABS_EACH_COMBINATIONS", "Ogni combinazione di categorie definisce una sottopopolazione." },

        { "IDS_COMP_SAMP_CROSSTABS_MISSING_TITLE", "Tabelle di contingenza campioni complessi: Valori mancanti" },

        { "IDS_COMP_SAMP_CROSSTABS_MISSING_TABLE_BORDER", "Tabelle" },
        { "IDS_COMP_SAMP_CROSSTABS_MISSING_DESIGN_BORDER", "Variabili del disegno categoriali" },

        { "IDS_COMP_SAMP_CROSSTABS_RADIO_USE_TABLE", "Usa tutti i dati disponibili (eliminazione tabella per tabella)" },
        { "IDK_COMP_SAMP_CROSSTABS_RADIO_USE_TABLE_KEY", 65 },

        { "IDS_COMP_SAMP_CROSSTABS_RADIO_USE_LISTWISE", "Usa base dei casi uniforme (eliminazione listwise)" },
        { "IDK_COMP_SAMP_CROSSTABS_RADIO_USE_LISTWISE_KEY", 80 },

        { "IDS_COMP_SAMP_CROSSTABS_RADIO_USE_USER_INVALID", "I valori mancanti definiti dall'utente non sono validi" },
        { "IDK_COMP_SAMP_CROSSTABS_RADIO_USE_USER_INVALID_KEY", 73 },

        { "IDS_COMP_SAMP_CROSSTABS_RADIO_USE_USER_VALID", "I valori mancanti definiti dall'utente sono validi" },
        { "IDK_COMP_SAMP_CROSSTABS_RADIO_USE_USER_VALID_KEY", 86 },

        { "IDS_COMP_SAMP_CROSSTABS_CASES_DESCRIPTION", "I casi con dati non validi per qualsiasi variabile del disegno categoriale sono esclusi dall'analisi." },

        { "IDS_COMP_SAMP_CROSSTABS_STATISTICS_TITLE", "Tabelle di contingenza campioni complessi: Statistiche" },

        { "IDS_COMP_SAMP_CROSSTABS_CELL_BORDER", "Celle" },
        { "IDS_COMP_SAMP_CROSSTABS_STATISTICS_BORDER", "Statistiche" },

        { "IDS_COMP_SAMP_CROSSTABS_POPULATION_CHECK", "Dimensione della popolazione" },
        { "IDK_COMP_SAMP_CROSSTABS_POPULATION_CHECK_KEY", 80 },

        { "IDS_COMP_SAMP_CROSSTABS_TABLE_PERCENT_CHECK", "Percentuale tabella" },
        { "IDK_COMP_SAMP_CROSSTABS_TABLE_PERCENT_CHECK_KEY", 84 },

        { "IDS_COMP_SAMP_CROSSTABS_ROW_PERCENT_CHECK", "Percentuale riga" },
        { "IDK_COMP_SAMP_CROSSTABS_ROW_PERCENT_CHECK_KEY", 82 },

        { "IDS_COMP_SAMP_CROSSTABS_COLUMN_PERCENT_CHECK", "Percentuale colonna" },
        { "IDK_COMP_SAMP_CROSSTABS_COLUMN_PERCENT_CHECK_KEY", 80 },

        { "IDS_COMP_SAMP_CROSSTABS_CHECK_STANDARD", "Errore standard" },
        { "IDK_COMP_SAMP_CROSSTABS_CHECK_STANDARD_KEY", 83 },

        { "IDS_COMP_SAMP_CROSSTABS_CHECK_CONFIDENCE", "Intervallo di confidenza" },
        { "IDK_COMP_SAMP_CROSSTABS_CHECK_CONFIDENCE_KEY", 70 },

        { "IDS_COMP_SAMP_CROSSTABS_CHECK_COEFFICIENT", "coefficiente di variazione" },
        { "IDK_COMP_SAMP_CROSSTABS_CHECK_COEFFICIENT_KEY", 73 },

        { "IDS_COMP_SAMP_CROSSTABS_TEST_INDEPENDENCE_CHECK", "Test di indipendenza per righe e colonne" },
        { "IDK_COMP_SAMP_CROSSTABS_TEST_INDEPENDENCE_CHECK_KEY", 69 },

        { "IDS_COMP_SAMP_CROSSTABS_CHECK_UNWEIGHTED", "Conteggio non pesato" },
        { "IDK_COMP_SAMP_CROSSTABS_CHECK_UNWEIGHTED_KEY", 80 },

        { "IDS_COMP_SAMP_CROSSTABS_CHECK_DESIGN", "Effetto del disegno" },
        { "IDK_COMP_SAMP_CROSSTABS_CHECK_DESIGN_KEY", 86 },

        { "IDS_COMP_SAMP_CROSSTABS_CHECK_SQUARE", "Radice quadrata dell'effetto del disegno" },
        { "IDK_COMP_SAMP_CROSSTABS_CHECK_SQUARE_KEY", 81 },

        { "IDS_COMP_SAMP_CROSSTABS_RESIDUALS_CHECK", "Residui" },
        { "IDK_COMP_SAMP_CROSSTABS_RESIDUALS_CHECK_KEY", 76 },

        { "IDS_COMP_SAMP_CROSSTABS_EXPECTED_VALUES_CHECK", "Valori previsti" },
        { "IDK_COMP_SAMP_CROSSTABS_EXPECTED_VALUES_CHECK_KEY", 83 },

        { "IDS_COMP_SAMP_CROSSTABS_ADJUSTED_RESIDUALS_CHECK", "Residui adattati" },
        { "IDK_COMP_SAMP_CROSSTABS_ADJUSTED_RESIDUALS_CHECK_KEY", 82 },

        { "IDS_COMP_SAMP_CROSSTABS_LEVEL_LABEL", "livello {%}:" },
        { "IDK_COMP_SAMP_CROSSTABS_LEVEL_LABBEL_KEY", 86 },

        { "IDS_COMP_SAMP_CROSSTABS_SUMMARIES_PANEL_BORDER", "Riepiloghi per tabelle 2x2" },

        { "IDS_COMP_SAMP_CROSSTABS_ODDS_RATIO_CHECK", "Rapporto odd" },
        { "IDK_COMP_SAMP_CROSSTABS_ODDS_RATIO_CHECK_KEY", 79 },

        { "IDS_COMP_SAMP_CROSSTABS_RISK_DIFF_CHECK", "Differenza di rischio" },
        { "IDK_COMP_SAMP_CROSSTABS_RISK_DIFF_CHECK_KEY", 68 },

        { "IDS_COMP_SAMP_CROSSTABS_RELATIVE_RISK_CHECK", "Rischio relativo" },
        { "IDK_COMP_SAMP_CROSSTABS_RELATIVE_RISK_CHECK_KEY", 82 },

        { "ERR_COMP_SAMP_CROSSTABS_PLAN_VAR_NOT_ALLOWED_IN_ROWS_LIST_MSG", "Impossibile usare le variabili del piano nell'elenco Righe." },
        { "ERR_COMP_SAMP_CROSSTABS_PLAN_VAR_NOT_ALLOWED_IN_COLUMN_LIST_MSG", "Impossibile usare le variabili del piano nell'elenco Colonna." },
        { "ERR_COMP_SAMP_CROSSTABS_STATISTICS_CELLS_ERROR", "È necessario selezionare almeno un elemento nel gruppo Celle." },

        { "ERR_COMP_SAMP_CROSSTABS_STATISTICS_STATISTICS_ERROR", "È necessario selezionare almeno un elemento nel gruppo Statistiche." },

        // Ratios
        { "IDS_CS_TITLE", "Piano campioni complessi per l'analisi Rapporti" },
        { "IDS_CS_RATIOS_TITLE", "Rapporti campioni complessi" },
        { "IDS_CS_RATIOS_VAR_LABEL", "Variabili:" },
        { "IDK_CS_RATIOS_VAR_LABEL_KEY", 86 },
        { "IDS_CS_RATIOS_NUM_LABEL", "Numeratori:" },
        { "IDK_CS_RATIOS_NUM_LABEL_KEY", 78 },
        { "IDS_CS_RATIOS_DEN_LABEL", "Denominatore:" },
        { "IDK_CS_RATIOS_DEN_LABEL_KEY", 86 },
        { "IDS_CS_RATIOS_SUBPOP_LABEL", "Sottopopolazioni:" },
        { "IDK_CS_RATIOS_SUBPOP_LABEL_KEY", 83 },
        { "IDS_CS_RATIOS_EACH_COMB_LABEL", "Ogni combinazione di categorie definisce una sottopopolazione." },
        { "ERR_CS_RATIOS_NUM_LIST_WARNING", "Impossibile usare le variabili del piano nell'elenco Numeratori." },
        { "ERR_CS_RATIOS_DENOM_LIST_WARNING", "Impossibile usare le variabili del piano nell'elenco Denominatore." },
        { "IDS_CS_RATIOS_STAT_TITLE", "Rapporti campioni complessi: Statistiche" },
        { "IDS_CS_RATIOS_STAT_STATISTICS_PANEL", "Statistiche" },
        { "IDS_CS_RATIOS_STAT_STD_ERROR_CHECK", "Errore standard" },
        { "IDK_CS_RATIOS_STAT_STD_ERROR_CHECK_KEY", 83 },
        { "IDS_CS_RATIOS_STAT_CONF_INT_CHECK", "Intervallo di confidenza" },
        { "IDK_CS_RATIOS_STAT_CONF_INT_CHECK_KEY", 70 },
        { "IDS_CS_RATIOS_STAT_LEVEL_LABEL", "Livello (%):" },
        { "IDK_CS_RATIOS_STAT_LEVEL_LABEL_KEY", 86 },
        { "IDS_CS_RATIOS_STAT_COEFF_OF_VAR_CHECK", "coefficiente di variazione" },
        { "IDK_CS_RATIOS_STAT_COEFF_OF_VAR_CHECK_KEY", 73 },
        { "IDS_CS_RATIOS_STAT_UNWT_COUNT_CHECK", "Conteggio non pesato" },
        { "IDK_CS_RATIOS_STAT_UNWT_COUNT_CHECK_KEY", 78 },
        { "IDS_CS_RATIOS_STAT_POPLN_SIZE_CHECK", "Dimensione della popolazione" },
        { "IDK_CS_RATIOS_STAT_POPLN_SIZE_CHECK_KEY", 80 },
        { "IDS_CS_RATIOS_STAT_DESIGN_EFFECT_CHECK", "Effetto del disegno" },
        { "IDK_CS_RATIOS_STAT_DESIGN_EFFECT_CHECK_KEY", 86 },
        { "IDS_CS_RATIOS_STAT_SQRT_DESIGN_EFFECT_CHECK", "Radice quadrata dell'effetto del disegno" },
        { "IDK_CS_RATIOS_STAT_SQRT_DESIGN_EFFECT_CHECK_KEY", 81 },

        { "IDS_CS_RATIOS_STAT_TTEST_CHECK", "Test t" },
        { "IDK_CS_RATIOS_STAT_TTEST_CHECK_KEY", 84 },
        { "IDS_CS_RATIOS_STAT_TEST_VAL_LABEL", "Valore test:" },
        { "IDK_CS_RATIOS_STAT_TEST_VAL_LABEL_KEY", 76 },
        { "ERR_CS_RATIOS_STAT_CHECKBOX_SELECTION_WARNING", "È necessario selezionare almeno un elemento nel gruppo Statistiche." },
        { "IDS_CS_RATIOS_MV_TITLE", "Rapporti campioni complessi: Valori mancanti" },
        { "IDS_CS_RATIOS_MV_RATIOS_PANEL", "Rapporti" },
        { "IDS_CS_RATIOS_MV_USE_ALL_AVAIL_DATA_RADIO", "Usa tutti i dati disponibili (eliminazione rapporto per rapporto)" },
        { "IDK_CS_RATIOS_MV_USE_ALL_AVAIL_DATA_RADIO_KEY", 65 },
        { "IDS_CS_RATIOS_MV_ENSURE_CONSISTENT_RADIO", "Verifica base dei casi uniforme (eliminazione listwise)" },
        { "IDK_CS_RATIOS_MV_ENSURE_CONSISTENT_RADIO_KEY", 80 },
        { "IDS_CS_RATIOS_MV_CAT_DESIGN_VAR_PANEL", "Variabili del disegno categoriali" },
        { "IDS_CS_RATIOS_MV_USER_MISSING_INVALID_RADIO", "I valori mancanti definiti dall'utente non sono validi" },
        { "IDK_CS_RATIOS_MV_USER_MISSING_INVALID_RADIO_KEY", 73 },
        { "IDS_CS_RATIOS_MV_USER_MISSING_VALID_RADIO", "I valori mancanti definiti dall'utente sono validi" },
        { "IDK_CS_RATIOS_MV_USER_MISSING_VALID_RADIO_KEY", 86 },
        { "IDS_CS_RATIOS_MV_CASES_WITH_INVALID_LABEL", "I casi con dati non validi per qualsiasi variabile del disegno categoriale sono esclusi dall'analisi." },
        { "IDS_CS_RATIOS_OPTIONS_TITLE", "Rapporti campioni complessi: Opzioni" },
        
        // Chiudere la procedura guidata?
        { "IDS_SW_CLOSE_THE_WIZARD", "Le modifiche verranno scartate. Chiudere la procedura guidata?" },
        
        // Variabili di output
        { "IDS_SW_SAMPLE_WEIGHT_FINAL_VAR_NAME", "SampleWeight_Final_" },
        { "IDS_SW_INCLUSION_PROBABILITY_VAR_NAME", "InclusionProbability_" },
        { "IDS_SW_SAMPLE_WEIGHT_CUMULATIVE_VAR_NAME", "SampleWeightCumulative_" },
        { "IDS_SW_POPULATION_SIZE_VAR_NAME", "PopulationSize_" },
        { "IDS_SW_SAMPLE_SIZE_VAR_NAME", "SampleSize_" },
        { "IDS_SW_SAMPLING_RATE_VAR_NAME", "SamplingRate_" },
        { "IDS_SW_SAMPLE_WEIGHT_VAR_NAME", "SampleWeight_" },
        { "IDS_SW_INDEX_VAR_NAME", "Index_" },

        // Procedura guidata di campionamento
        { "IDS_SW_SELECT_A_SAMPLE_WIZARD", "Procedura guidata di campionamento" },

        // Pannello di benvenuto
        { "IDS_SW_WELCOME_PAGE_TITLE_LABEL", "Benvenuti nella procedura guidata di campionamento" },
        { "IDS_SW_WELCOME_PAGE_FIRST_LABEL", "La Procedura guidata di campionamento consente di progettare e selezionare un campione complesso. Le selezioni verranno salvate in un file del piano che può essere utilizzato durante l'analisi per indicare il metodo di campionamento dei dati." },
        { "IDS_SW_WELCOME_PAGE_SECOND_LABEL", "È anche possibile utilizzare la procedura guidata per modificare un piano di campionamento o estrarre un campione in base a un piano esistente." },
        { "IDS_SW_WELCOME_QUESTION_LABEL", "Come si desidera procedere?" },

        { "IDS_SW_DESIGN_SAMPLE", "Disegna un campione" },
        { "IDK_SW_DESIGN_SAMPLE_KEY", 68 },
        { "IDS_SW_DESIGN_LABEL", "Scegliere questa opzione se non è stato creato un file del piano. Sarà possibile estrarre il campione." },
        { "IDS_SW_DESIGN_FILE_LABEL", "File:" },
        { "IDK_SW_DESIGN_FILE_LABEL_KEY", 73 },
        { "IDS_SW_DESIGN_BROWSE", "Sfoglia..." },
        { "IDK_SW_DESIGN_BROWSE_KEY", 83 },

        { "IDS_SW_EDIT_SAMPLE", "Modifica un disegno del campione" },
        { "IDK_SW_EDIT_SAMPLE_KEY", 69 },
        { "IDS_SW_EDIT_LABEL", "Scegliere questa opzione se si desidera aggiungere, eliminare o modificare gli stadi di un piano esistente. Sarà possibile estrarre il campione." },
        { "IDS_SW_EDIT_FILE_LABEL", "File:" },
        { "IDK_SW_EDIT_FILE_LABEL_KEY", 76 },
        { "IDS_SW_EDIT_BROWSE", "Sfoglia..." },
        { "IDK_SW_EDIT_BROWSE_KEY", 79 },

        { "IDS_SW_DRAW_SAMPLE", "Disegna un campione" },
        { "IDK_SW_DRAW_SAMPLE_KEY", 83 },
        { "IDS_SW_DRAW_LABEL", "Scegliere questa opzione se si dispone già di un file del piano e si desidera estrarre un campione." },
        { "IDS_SW_DRAW_FILE_LABEL", "File:" },
        { "IDK_SW_DRAW_FILE_LABEL_KEY", 70 },
        { "IDS_SW_DRAW_BROWSE", "Sfoglia..." },
        { "IDK_SW_DRAW_BROWSE_KEY", 83 },

        { "IDS_SW_SAVE_FILE_CHOOSER_TITLE", "Specifica un file del piano di campionamento" },
        { "IDS_SW_OPEN_FILE_CHOOSER_TITLE", "Apri file del piano di campionamento" },
        { "IDS_SW_PLAN_FILE_FILTER_DESC", "Piano CS (*.csplan)" },
        { "IDS_SW_PLAN_FILE_EXTENSION", ".csplan" },

        { "IDS_SW_INCOMPLETE_SECTION_LABEL", " = sezione incompleta" },
        { "ERR_SW_PLAN_FILE_NOT_VALID", "Il file del piano non è valido." },
        { "ERR_SW_SAMPLE_DESIGN_MISSING_IN_PLAN_FILE", "Il file del piano non contiene specifiche di campionamento. Verificare che sia stato specificato il file corretto." },

        // Sintassi
        { "IDS_SW_SELECT_A_SAMPLE_SYNTAX_TITLE", "Procedura guidata di campionamento" },

        // Pannello delle variabili del disegno
        { "IDS_SW_DESIGN_VAR_PAGE_TITLE_LABEL", "Stadio 1: variabili del disegno" },
        { "IDS_SW_DESIGN_VAR_PAGE_FIRST_LABEL_NOT_LOCKED", "In questo pannello è possibile stratificare il campione o definire i cluster. È anche possibile definire un'etichetta per lo stadio che verrà utilizzata nell'output." },
        { "IDS_SW_DESIGN_VAR_PAGE_SECOND_LABEL_NOT_LOCKED", "Se esistono pesi di campionamento per uno stadio precedente del disegno del campione, è possibile utilizzarli qui come input." },
        { "IDS_SW_DESIGN_VAR_PAGE_FIRST_LABEL_LOCKED", "Poiché il campionamento per questo stadio è stato già eseguito, i controlli di questo pannello sono bloccati per impedire di apportare modifiche." },
        { "IDS_SW_VARIABLES_LABEL", "Variabili:" },
        { "IDK_SW_VARIABLES_LABEL_KEY", 86 },
        { "IDS_SW_STRATIFY_LABEL", "Stratifica per:" },
        { "IDK_SW_STRATIFY_LABEL_KEY", 83 },
        { "IDS_SW_CLUSTERS_LABEL", "Cluster:" },
        { "IDK_SW_CLUSTERS_LABEL_KEY", 67 },
        { "IDS_SW_INPUT_SAMPLE_WT_LABEL", "Peso del campione di input:" },
        { "IDK_SW_INPUT_SAMPLE_WT_LABEL_KEY", 73 },
        { "IDS_SW_STAGE_LABEL", "Etichetta stadio:" },
        { "IDK_SW_STAGE_LABEL_KEY", 84 },

        { "ERR_SW_RESET_METHOD_TO_SRS", "Non è possibile utilizzare il metodo di campionamento %s, a meno che non venga definita una variabile cluster. Utilizzare il campionamento casuale semplice?" },
        { "ERR_SW_CLUSTER_VAR_NECESSARY_FOR_COUNT_DATA_RECORDS", "L'opzione Conta record di dati selezionata nel pannello Metodo di campionamento è disponibile solo se è stata definita una variabile cluster. \nRidefinire le impostazioni di misura della dimensione (MOS)?" },

        // Pannello del metodo di campionamento
        { "IDS_SW_METHOD_PAGE_TITLE_LABEL", "Stadio 1: metodo di campionamento" },
        { "IDS_SW_METHOD_PAGE_FIRST_LABEL_NOT_LOCKED", "In questo pannello è possibile scegliere come selezionare gli elementi tratti dal file di dati di lavoro. Se si sceglie il metodo di campionamento PPS (probabilità proporzionale alla dimensione), è necessario specificare anche una misura della dimensione (MOS)." },
        { "IDS_SW_METHOD_PAGE_FIRST_LABEL_LOCKED", "Poiché il campionamento per questo stadio è stato già eseguito, i controlli di questo pannello sono bloccati per impedire di apportare modifiche." },

        { "IDS_SW_METHOD_LABEL", "Metodo" },
        { "IDS_SW_TYPE_LABEL", "Tipo:" },
        { "IDK_SW_TYPE_LABEL_KEY", 84 },
        { "IDS_SW_WITHOUT_REPLACEMENT", "Senza sostituzione (WOR)" },
        { "IDK_SW_WITHOUT_REPLACEMENT_KEY", 83 },
        { "IDS_SW_WITH_REPLACEMENT", "Con sostituzione (WR)" },
        { "IDK_SW_WITH_REPLACEMENT_KEY", 67 },
        { "IDS_SW_USE_WR_ESTIMATION", "Usa stima WR per l'analisi" },
        { "IDK_SW_USE_WR_ESTIMATION_KEY", 80 },
        { "IDS_SW_MEASURE_LABEL", "Misura della dimensione (MOS)" },
        { "IDS_SW_READ_FROM_VAR", "Leggi da variabile:" },
        { "IDK_SW_READ_FROM_VAR_KEY", 82 },
        { "IDS_SW_COUNT_DATA_RECORDS", "Conta record di dati" },
        { "IDK_SW_COUNT_DATA_RECORDS_KEY", 67 },
        { "IDS_SW_MIN_LABEL", "Minimo:" },
        { "IDK_SW_MIN_LABEL_KEY", 73 },
        { "IDS_SW_MAX_LABEL", "Massimo:" },
        { "IDK_SW_MAX_LABEL_KEY", 83 },

        { "IDS_SW_METHOD_NAMES", new String[] {"Campionamento casuale semplice",
                                               "Sistematico semplice",
                                               "Sequenziale semplice",
                                               "PPS",
                                               "Sistematico PPS",
                                               "Sequenziale PPS",
                                               "PPS di Brewer",
                                               "PPS di Murthy",
                                               "PPS di Sampford"}},

        { "ERR_SW_TEXT_CANNOT_BE_ZERO", "Specificare un valore maggiore di zero." },
        { "ERR_SW_RANGE_INVALID", "Il valore massimo non può essere inferiore al valore minimo." },
        { "ERR_SW_SAMPLING_RATES_CANNOT_EXCEED_ONE", "Gli intervalli di campionamento non possono essere maggiori di 1 quando il campione viene estratto senza sostituzione (WOR). Troncare gli intervalli di campionamento a 1?" },
        { "ERR_SW_DISCARD_SUBSEQUENT_STAGES_WR_SELECTED", "Gli stadi successivi verranno scartati se viene selezionato il campionamento con sostituzione (WR). Scartare tutti gli stadi successivi?" },

        // "IDS_SW_METHOD_NAMES"
        { "IDS_SW_SIMPLE_RANDOM_SAMPLING", "Campionamento casuale semplice" },
        { "IDS_SW_SIMPLE_SYSTEMATIC", "Sistematico semplice" },
        { "IDS_SW_SIMPLE_SEQUENTIAL", "Sequenziale semplice" },
        { "IDS_SW_PPS", "PPS" },
        { "IDS_SW_PPS_SYSTEMATIC", "Sistematico PPS" },
        { "IDS_SW_PPS_SEQUENTIAL", "Sequenziale PPS" },
        { "IDS_SW_PPS_BREWER", "PPS di Brewer" },
        { "IDS_SW_PPS_MURTHY", "PPS di Murthy" },
        { "IDS_SW_PPS_SAMPFORD", "PPS di Sampford" },

        // Testi aggiuntivi
        { "IDS_SW_WOR", "WOR" },
        { "IDS_SW_WR", "WR" },
        { "IDS_SW_VARIES_BY_STRATUM", "Varia in base allo strato" },
        { "IDS_SW_READ_FROM", "Leggi da " },

        // Pannello della dimensione del campione
        { "IDS_SW_SAMPLE_SIZE_PAGE_TITLE_LABEL", "Stadio 1: dimensione del campione" },
        { "IDS_SW_SAMPLE_SIZE_PAGE_FIRST_LABEL_NOT_LOCKED", "In questo pannello è possibile specificare il numero o la proporzione delle unità da campionare nello stadio corrente. La dimensione del campione può essere fissa tra gli strati o variabile per strati diversi." },
        { "IDS_SW_SAMPLE_SIZE_PAGE_SECOND_LABEL_NOT_LOCKED", "Se si specificano le dimensioni del campione come proporzioni, è anche possibile impostare il numero minimo o massimo di unità da estrarre." },
        { "IDS_SW_SAMPLE_SIZE_PAGE_FIRST_LABEL_LOCKED", "Poiché il campionamento per questo stadio è stato già eseguito, i controlli di questo pannello sono bloccati per impedire di apportare modifiche." },

        { "IDS_SW_UNITS_COMBO_VALUES", new String[] {"Conteggi", "Proporzioni"}},
        { "IDS_SW_UNITS_LABEL_COLON", "Unità:" },
        { "IDK_SW_UNITS_LABEL_COLON_KEY", 80 },
        { "IDS_SW_VALUE_LABEL_COLON", "Valore:" },
        { "IDK_SW_VALUE_LABEL_COLON_KEY", 65 },
        { "IDS_SW_UNEQUAL_VALUES_FOR_STRATA_LABEL_COLON", "Valori non uguali per gli strati:" },
        { "IDK_SW_UNEQUAL_VALUES_FOR_STRATA_LABEL_COLON_KEY", 83 },
        { "IDS_SW_DEFINE_COLON", "Definisci" },
        { "IDK_SW_DEFINE_COLON_KEY", 86 },
        { "IDS_SW_READ_VALUES_FROM_VAR_LABEL_COLON", "Leggi valori da variabile:" },
        { "IDK_SW_READ_VALUES_FROM_VAR_LABEL_COLON_KEY", 82 },
        { "IDS_SW_MIN_COUNT_LABEL_COLON", "Conteggio minimo:" },
        { "IDK_SW_MIN_COUNT_LABEL_COLON_KEY", 73 },
        { "IDS_SW_MAX_COUNT_LABEL_COLON", "Conteggio massimo:" },
        { "IDK_SW_MAX_COUNT_LABEL_COLON_KEY", 83 },
        { "IDS_SW_SIZE_VALUE_LABEL", "Il valore della dimensione si applica a ogni strato." },

        { "ERR_SW_SAMPLING_PROPORTION_MORE_THAN_ONE", "La proporzione del campionamento non può superare 1 quando viene eseguito il campionamento senza sostituzione (WOR)." },
        { "ERR_SW_SAMPLE_SIZE_VALUE_CANNOT_BE_ZERO", "Il valore deve essere maggiore di zero." },

        // Definisci dialog Dimensione non uguale
        { "IDS_SW_DEFINE_DIALOG_TITLE", "Definisci dimensioni non uguali" },

        { "IDS_SW_PROPORTION", "Proporzione" },
        { "IDS_SW_COUNT", "conteggio" },
        { "IDS_SW_SIZE_SPECS_LABEL", "Specifiche di dimensione:" },
        { "IDK_SW_SIZE_SPECS_LABEL_KEY", 83 },
        { "IDS_SW_LABELS_BUTTON", "Etichette" },
        { "IDK_SW_LABELS_BUTTON_KEY", 76 },
        { "IDS_SW_VALUES_BUTTON", "Valori" },
        { "IDK_SW_VALUES_BUTTON_KEY", 86 },
        { "IDS_SW_MOVE_LEFT_BUTTON", "Sposta a sinistra" },
        { "IDK_SW_MOVE_LEFT_BUTTON_KEY", 83 },
        { "IDS_SW_MOVE_RIGHT_BUTTON", "Sposta a destra" },
        { "IDK_SW_MOVE_RIGHT_BUTTON_KEY", 82 },
        { "IDS_SW_REFRESH_STRATA_BUTTON", "Aggiorna strati" },
        { "IDK_SW_REFRESH_STRATA_BUTTON_KEY", 65 },
        { "IDS_SW_EXCLUDE_COLON", "Escludi:" },
        { "IDK_SW_EXCLUDE_COLON_KEY", 83 },
        { "ERR_SW_INCOMPLETE_ROW_MSG", "Una o più righe sono incomplete. Eliminare le righe incomplete? " },
        { "ERR_SW_INCLUSION_PROP_MSG", "Le probabilità di inclusione devono essere comprese tra 0 e 1." },
        { "ERR_SW_DUPLICATE_ROWS_MSG", "Due o più righe hanno categorie identiche. Eliminare i duplicati?" },
        { "ERR_SW_DEFINE_DIALOG_WARN_MSG", "Le dimensioni specificate nella griglia Dimensioni non uguali verranno scartate. Rimuovere le variabili?" },
        { "ERR_SW_UNEQUAL_SIZES_WARN_MSG", "Scartare le dimensioni definite nella finestra di dialogo Dimensioni non uguali?" },

        { "ERR_SW_DEFINE_DIALOG_CANCEL_WARN_MSG", "Le modifiche verranno scartate. Annullare l'operazione?" },

        // Pannello delle variabili di output
        { "IDS_SW_OUTPUT_VAR_PAGE_TITLE_LABEL", "Stadio 1: variabili di output" },
        { "IDS_SW_OUTPUT_VAR_PAGE_FIRST_LABEL_NOT_LOCKED", "In questo pannello è possibile scegliere le variabili da salvare quando viene estratto il campione. Le variabili contengono informazioni sul campione o sulla popolazione per lo stadio corrente. Se il campione è stratificato, le variabili contengono dati per ogni strato." },
        { "IDS_SW_OUTPUT_VAR_PAGE_FIRST_LABEL_LOCKED", "Poiché il campionamento per questo stadio è stato già eseguito, i controlli di questo pannello sono bloccati per impedire di apportare modifiche." },
        { "IDS_SW_OUTPUT_VAR_QUESTION_LABEL", "Quali variabili si desidera salvare?" },
        { "IDS_SW_POPULATION_SIZE", "Dimensione della popolazione" },
        { "IDK_SW_POPULATION_SIZE_KEY", 80 },
        { "IDS_SW_SAMPLE_SIZE", "Dimensione del campione" },
        { "IDK_SW_SAMPLE_SIZE_KEY", 83 },
        { "IDS_SW_SAMPLE_PROPORTION", "Proporzione del campione" },
        { "IDK_SW_SAMPLE_PROPORTION_KEY", 80 },
        { "IDS_SW_SAMPLE_WEIGHT", "Peso del campione" },
        { "IDK_SW_SAMPLE_WEIGHT_KEY", 80 },
        { "IDS_SW_INCLUSION_LABEL", "Le probabilità di inclusione, i pesi dei campioni cumulativi e i pesi dei campioni finali vengono sempre salvati." },
        { "IDS_SW_DUPLICATION_LABEL", "Gli indici di duplicazione vengono creati automaticamente quando il piano richiede il campionamento con sostituzione." },

    // Pannello di riepilogo
        { "IDS_SW_SUMMARY_PAGE_TITLE_LABEL", "Stadio 1: riepilogo del piano" },
        { "IDS_SW_SUMMARY_PAGE_FIRST_LABEL_TYPE_ONE", "Questo pannello riepiloga la situazione attuale del piano di campionamento. È possibile aggiungere un altro stadio al disegno." },
        { "IDS_SW_SUMMARY_PAGE_FIRST_LABEL_TYPE_TWO", "Questo pannello riepiloga la situazione attuale del piano di campionamento. È possibile visualizzare lo stadio successivo del disegno." },
        { "IDS_SW_SUMMARY_PAGE_SECOND_LABEL_TYPE_ONE", "Se si sceglie di non aggiungere uno stadio successivo, procedere impostando le opzioni per estrarre il campione." },
        { "IDS_SW_SUMMARY_PAGE_SECOND_LABEL_TYPE_TWO", "Se si sceglie di non visualizzare lo stadio successivo, procedere impostando le opzioni per estrarre il campione." },
        { "IDS_SW_SUMMARY_QUESTION_LABEL_ADD_STAGE_TWO", "Aggiungere lo stadio 2?" },
        { "IDS_SW_SUMMARY_QUESTION_LABEL_VIEW_STAGE_TWO", "Visualizzare lo stadio 2 adesso?" },
        { "IDS_SW_SUMMARY_LABEL", "Riepilogo:" },
        { "IDK_SW_SUMMARY_LABEL_KEY", 83 },

        { "IDS_SW_COLUMN_NAMES", new String[] {"Stadio",
                                               "Etichetta",
                                               "Strati",
                                               "Cluster",
                                               "Dimensione",
                                               "Metodo"}},

        { "IDS_SW_ADD_STAGE_TWO", "Sì, aggiungi stadio 2 adesso" },
        { "IDK_SW_ADD_STAGE_TWO_KEY", 83 },
        { "IDS_SW_VIEW_STAGE_TWO", "Sì" },
        { "IDK_SW_VIEW_STAGE_TWO_KEY", 83 },
        { "IDS_SW_DO_NOT_ADD_STAGE_TWO", "No, non aggiungere un altro stadio adesso" },
        { "IDK_SW_DO_NOT_ADD_STAGE_TWO_KEY", 79 },
        { "IDS_SW_DO_NOT_VIEW_STAGE_TWO", "No" },
        { "IDK_SW_DO_NOT_VIEW_STAGE_TWO_KEY", 79 },

        { "IDS_SW_ADD_STAGE_TWO_LABEL", "Scegliere questa opzione se il file di dati di lavoro contiene dati per lo stadio 2." },
        { "IDS_SW_DO_NOT_ADD_STAGE_TWO_LABEL", "Scegliere questa opzione se i dati dello stadio 2 non sono ancora disponibili o se il disegno è composto da un unico stadio." },

        { "ERR_SW_STAGE1_CLUSTER_VAR_NECESSARY_VIA_NEXT", "Impossibile aggiungere o visualizzare un altro stadio senza definire una variabile cluster per lo stadio." },

        { "IDS_SW_LABEL_NONE", "(Nessuno)" },
        { "IDS_SW_NA_SIZE_STR", "(n/a)" },
        { "IDS_SW_PER_STRATUM_STR", "per strato" },
        { "ERR_SW_DISACRD_STAGE_TWO", "Lo stadio 2 è incompleto. Eliminare lo stadio?" },

        { "IDS_SW_SUMMARY_QUESTION_LABEL_ADD_STAGE_THREE", "Aggiungere lo stadio 3?" },
        { "IDS_SW_SUMMARY_QUESTION_LABEL_VIEW_STAGE_THREE", "Visualizzare lo stadio 3 adesso?" },
        { "IDS_SW_ADD_STAGE_THREE", "Sì, aggiungi stadio 3 adesso" },
        { "IDK_SW_ADD_STAGE_THREE_KEY", 83 },
        { "IDS_SW_VIEW_STAGE_THREE", "Sì" },
        { "IDK_SW_VIEW_STAGE_THREE_KEY", 83 },
        { "IDS_SW_DO_NOT_ADD_STAGE_THREE", "No, non aggiungere un altro stadio adesso" },
        { "IDK_SW_DO_NOT_ADD_STAGE_THREE_KEY", 79 },
        { "IDS_SW_DO_NOT_VIEW_STAGE_THREE", "No" },
        { "IDK_SW_DO_NOT_VIEW_STAGE_THREE_KEY", 79 },

        { "IDS_SW_ADD_STAGE_THREE_LABEL", "Scegliere questa opzione se il file di dati di lavoro contiene dati per lo stadio 3." },
        { "IDS_SW_DO_NOT_ADD_STAGE_THREE_LABEL", "Scegliere questa opzione se i dati dello stadio 3 non sono ancora disponibili o se il disegno presenta solo due stadi." },

        { "ERR_SW_DISACRD_STAGE_THREE", "Lo stadio 3 è incompleto. Eliminare lo stadio?" },

        { "IDS_SW_DESIGN_VAR_PAGE_FIRST_LABEL", "In questo pannello è possibile stratificare il campione o definire i cluster. È anche possibile definire un'etichetta per lo stadio che verrà utilizzata nell'output." },
        { "IDS_SW_DESIGN_VAR_PAGE_SECOND_LABEL", "Se esistono pesi di campionamento per uno stadio precedente del disegno del campione, è possibile utilizzarli qui come input." },

        { "IDS_SW_STAGE3_SUMMARY_PAGE_FIRST_LABEL", "Questo pannello riepiloga la situazione attuale del piano di campionamento. La fase successiva consiste nell'impostare le opzioni per estrarre il campione." },

    // Pannello Estrai campione: Opzioni di selezione
        { "IDS_SW_SELECTION_OPTIONS_PAGE_TITLE_LABEL", "Estrai campione: Opzioni di selezione" },
        { "IDS_SW_SELECTION_OPTIONS_PAGE_FIRST_LABEL", "In questo pannello è possibile scegliere se estrarre un campione. È possibile selezionare gli stadi da estrarre e impostare altre opzioni di campionamento quali il seme utilizzato per la generazione di numeri casuali." },
        { "IDS_SW_SELECTION_OPTIONS_PAGE_FIRST_LABEL_DRAW_SAMPLE", "In questo pannello è possibile scegliere gli stadi da estrarre e impostare altre opzioni di campionamento quali il seme utilizzato per la generazione di numeri casuali." },

        { "IDS_SW_DRAW_SAMPLE_QUESTION_LABEL", "Estrarre un campione?" },
        { "IDS_SW_WHICH_STAGES_SAMPLE_QUESTION_LABEL", "Quali stadi si desidera campionare?" },
        { "IDS_SW_YES", "Sì" },
        { "IDK_SW_YES_KEY", 83 },
        { "IDS_SW_NO", "No" },
        { "IDK_SW_NO_KEY", 79 },
        { "IDS_SW_STAGES_LABEL", "Stadi:" },
        { "IDK_SW_STAGES_LABEL_KEY", 83 },
        { "IDS_SW_SEED_VALUE_QUESTION_LABEL", "Che tipo di valore seme si desidera utilizzare?" },
        { "IDS_SW_RANDOMLY_CHOSEN_NUM", "Un numero scelto in modo casuale" },
        { "IDK_SW_RANDOMLY_CHOSEN_NUM_KEY", 78 },
        { "IDS_SW_CUSTOM_VALUE", "Valore personalizzato:" },
        { "IDK_SW_CUSTOM_VALUE_KEY", 80 },
        { "IDS_SW_CUSTOM_SEED_VALUE_LABEL", "Immettere un valore personalizzato del seme se si desidera riprodurre successivamente il campione." },
        { "IDS_SW_INCLUDE", "Includi nel frame campione i casi con valori mancanti definiti dall'utente delle variabili di stratificazione o di clustering" },
        { "IDK_SW_INCLUDE_KEY", 73 },
        { "IDS_SW_WORKING", "I dati di lavoro vengono ordinati per variabili di stratificazione (i dati preordinati possono velocizzare l'elaborazione)" },
        { "IDK_SW_WORKING_KEY", 68 },
        { "ERR_SW_SEED_VALUE_CANNOT_BE_ZERO", "Immettere un valore del seme maggiore di zero." },
        { "IDS_SW_ALL", "Tutto" },

    // Pannello dei file di output
        { "IDS_SW_OUTPUT_FILES_PAGE_TITLE_LABEL", "Estrai campione: File di output" },
        { "IDS_SW_OUTPUT_FILES_PAGE_FIRST_LABEL", "In questo pannello è possibile scegliere dove salvare i dati di output del campione. Se il campionamento viene effettuato con sostituzione, è necessario salvare i casi campionati in un file esterno. I casi selezionati vengono salvati con le variabili se la destinazione è un nuovo dataset o file." },
        { "IDS_SW_OUTPUT_FILES_PAGE_SECOND_LABEL", "Le probabilità congiunte vengono salvate se si richiede il campionamento PPS senza sostituzione. Sono necessarie per la stima senza sostituzione dei disegni PPS." },
        { "IDS_SW_SAVE_SAMPLE_DATA_QUESTION_LABEL", "Dove si desidera salvare i dati campione?" },
        { "IDS_SW_ACTIVE_DATASET", "Dataset attivo" },
        { "IDK_SW_ACTIVE_DATASET_KEY", 65 },
        { "IDS_SW_NEW_DATASET", "Nuovo dataset:" },
        { "IDK_SW_NEW_DATASET_KEY", 69 },
        { "IDS_SW_EXTERNAL_FILE", "File esterno:" },
        { "IDK_SW_EXTERNAL_FILE_KEY", 83 },
        { "IDS_SW_EXTERNAL_FILE_BROWSE", "Sfoglia..." },
        { "IDK_SW_EXTERNAL_FILE_BROWSE_KEY", 70 },
        { "IDS_SW_SAVE_PROBABILITIES_QUESTION_LABEL", "Dove si desidera salvare le probabilità congiunte?" },
        { "IDS_SW_FILE_LABEL", "File:" },
        { "IDK_SW_FILE_LABEL_KEY", 70 },
        { "IDS_SW_FILE_BROWSE", "Sfoglia..." },
        { "IDK_SW_FILE_BROWSE_KEY", 79 },
        { "IDS_SW_FILE_DEFAULT", "Impostazione predefinita..." },
        { "IDK_SW_FILE_DEFAULT_KEY", 73 },
        { "IDS_SW_SAVE_CASE_SELECTION", "Salva le regole di selezione dei casi" },
        { "IDK_SW_SAVE_CASE_SELECTION_KEY", 83 },
        { "IDS_SW_SAVE_CASE_FILE_LABEL", "File:" },
        { "IDK_SW_SAVE_CASE_FILE_LABEL_KEY", 73 },
        { "IDS_SW_SAVE_CASE_BROWSE", "Sfoglia..." },
        { "IDK_SW_SAVE_CASE_BROWSE_KEY", 83 },
        { "IDS_SW_EXTERNAL_FILE_CHOOSER_TITLE", "Specifica il file di dati del campione" },
        { "IDS_SW_SAV_FILE_EXTENSION", ".sav" },
        { "IDS_SW_SAV_FILE_FILTER_DESC", "SPSS Statistics (*.sav)" },
        { "IDS_SW_JOINT_PROBABILITIES_FILE_CHOOSER_TITLE", "Specifica file delle probabilità congiunte" },
        { "IDS_SW_CASE_SELECTION_FILE_CHOOSER_TITLE", "Specifica file di regole di selezione dei casi" },
        { "IDS_SW_TXT_FILE_EXTENSION", ".txt" },
        { "IDS_SW_TXT_FILE_FILTER_DESC", "File di testo (*.txt)" },
        { "ERR_SW_JT_PROB_CANNOT_BE_WRITTEN_TO_WORKING_DATA_FILE", "Impossibile scrivere le probabilità congiunte nel file di dati di lavoro. Specificare un altro file." },

    // Pannello di completamento
        { "IDS_SW_COMPLETION_PAGE_TITLE_LABEL", "Completamento della procedura guidata di campionamento" },
        { "IDS_SW_COMPLETION_PAGE_FIRST_LABEL_DESIGN_SELECTED", "Sono state fornite tutte le informazioni necessarie per creare un disegno del campione e per estrarre un campione." },
        { "IDS_SW_COMPLETION_PAGE_FIRST_LABEL_EDIT_SELECTED", "Sono state fornite tutte le informazioni necessarie per modificare un disegno del campione e per estrarre un campione." },
        { "IDS_SW_COMPLETION_PAGE_FIRST_LABEL_DRAW_SELECTED", "Sono state fornite tutte le informazioni necessarie per estrarre un campione." },
        { "IDS_SW_COMPLETION_PAGE_SECOND_LABEL", "È possibile tornare successivamente alla procedura guidata di campionamento se è necessario aggiungere o modificare gli stadi. Dopo il campionamento di tutti gli stadi, è possibile utilizzare il file del piano in qualsiasi procedura di analisi dei campioni complessi per indicare il modo in cui è stato estratto il campione." },
        { "IDS_SW_COMPLETION_QUESTION_LABEL", "Come si desidera procedere?" },
        { "IDS_SW_SAVE_DESIGN", "Salva il disegno in un file del piano ed estrae il campione" },
        { "IDK_SW_SAVE_DESIGN_KEY", 83 },
        { "IDK_SW_SAVE_DESIGN_FOR_DRAW_SAMPLE_KEY", 86 },
        { "IDS_SW_PASTE_SYNTAX", "Incolla la sintassi generata dalla procedura guidata in una finestra della sintassi" },
        { "IDK_SW_PASTE_SYNTAX_KEY", 80 },
        { "IDS_SW_FINISH_LABEL", "Per chiudere questa procedura guidata, fare clic su Fine." },
        { "IDS_SW_FINISH_LABEL_MAC", "Per chiudere questa procedura guidata, fare clic su Fine." },
        { "IDS_SW_DRAW_SAMPLE", "Estrai il campione" },
        { "IDS_SW_STATE_CHANGE_LABEL", "Per evitare di apportare modifiche accidentali agli stadi esistenti, si consiglia di salvare le specifiche in un nuovo file. Dove vanno scritte le modifiche?" },
        { "IDS_SW_NEW_PLAN_FILE", "Nuovo file del piano" },
        { "IDK_SW_NEW_PLAN_FILE_KEY", 70 },
        { "IDS_SW_EXISTING_PLAN_FILE", "File del piano esistente" },
        { "IDK_SW_EXISTING_PLAN_FILE_KEY", 69 },
        { "IDS_SW_NEW_FILE_BROWSE", "Sfoglia..." },
        { "IDK_SW_NEW_FILE_BROWSE_KEY", 79 },

    // Pannello del riepilogo del piano
        { "IDS_SW_PLAN_SUMMARY_PAGE_TITLE_LABEL", "Riepilogo del piano" },
        { "IDS_SW_PLAN_SUMMARY_PAGE_FIRST_LABEL_EDIT_SELECTED", "Questo pannello riepiloga la situazione del piano di campionamento. Indicare gli stadi che sono già stati campionati. Tali stadi verranno bloccati nella procedura guidata per evitare che vengano apportate modifiche accidentali. Non potranno essere ricampionati finché non verranno sbloccati." },
        { "IDS_SW_PLAN_SUMMARY_PAGE_SECOND_LABEL_EDIT_SELECTED", "È anche possibile eliminare gli stadi esistenti dal piano." },
        { "IDS_SW_PLAN_SUMMARY_PAGE_FIRST_LABEL_DRAW_SELECTED", "Questo pannello riepiloga la situazione del piano di campionamento. Indicare gli stadi che sono già stati campionati e che non devono essere campionati nuovamente." },
        { "IDS_SW_PLAN_SUMMARY_PAGE_SECOND_LABEL_DRAW_SELECTED", "" },

        { "IDS_SW_STAGES_SAMPLED_QUESTION_LABEL", "Quali stadi sono già stati campionati?" },
        { "IDS_SW_SAMPLED_STAGES_LABEL", "Stadi:" },
        { "IDK_SW_SAMPLED_STAGES_LABEL_KEY", 84 },
        { "IDS_SW_REMOVED_STAGES_LABEL", "Stadi:" },
        { "IDK_SW_REMOVED_STAGES_LABEL_KEY", 83 },
        { "IDS_SW_REMOVE_STAGES", "Rimuovi stadi dal piano:" },
        { "IDK_SW_REMOVE_STAGES_KEY", 82 },
        { "ERR_SW_DELETE_SUBSEQUENT_STAGES", "Gli stadi eliminati non possono essere recuperati. Eliminare gli stadi?" },
        { "IDS_SW_NONE", "Nessuno" },

        { "IDS_SW_STAGE2_DESIGN_VAR_PAGE_TITLE_LABEL", "Stadio 2: variabili del disegno" },
        { "IDS_SW_STAGE2_METHOD_PAGE_TITLE_LABEL", "Stadio 2: metodo di campionamento" },
        { "IDS_SW_STAGE2_SAMPLE_SIZE_PAGE_TITLE_LABEL", "Stadio 2: dimensione del campione" },
        { "IDS_SW_STAGE2_OUTPUT_VAR_PAGE_TITLE_LABEL", "Stadio 2: variabili di output" },
        { "IDS_SW_STAGE2_SUMMARY_PAGE_TITLE_LABEL", "Stadio 2: riepilogo del piano" },

        { "IDS_SW_STAGE3_DESIGN_VAR_PAGE_TITLE_LABEL", "Stadio 3: variabili del disegno" },
        { "IDS_SW_STAGE3_METHOD_PAGE_TITLE_LABEL", "Stadio 3: metodo di campionamento" },
        { "IDS_SW_STAGE3_SAMPLE_SIZE_PAGE_TITLE_LABEL", "Stadio 3: dimensione del campione" },
        { "IDS_SW_STAGE3_OUTPUT_VAR_PAGE_TITLE_LABEL", "Stadio 3: variabili di output" },
        { "IDS_SW_STAGE3_SUMMARY_PAGE_TITLE_LABEL", "Stadio 3: riepilogo del piano" },

        { "IDS_SW_WELCOME_IMAGE", "Welcome_image.png" },
        { "IDS_SW_DEFAULT_IMAGE_URL", "lightarrow.png" },
        { "IDS_SW_SELECTED_IMAGE_URL", "redarrow.png" },
        { "IDS_SW_EMPTY_IMAGE_URL", "blank_transparent.png" },
        { "IDS_SW_LOCKED_IMAGE_URL", "lock.png" },
        { "IDS_SW_INCOMPLETE_SECTION_IMAGE_URL", "warning.png" },

        { "ERR_SW_STAGE1_CLUSTER_VAR_NECESSARY", "È necessario definire una variabile cluster nello stadio 1 prima di aggiungere un altro stadio." },
        { "ERR_SW_STAGE2_CLUSTER_VAR_NECESSARY", "È necessario definire una variabile cluster nello stadio 2 prima di aggiungere un altro stadio." },
        { "ERR_SW_REMOVE_ALL_STAGES_AFTER_CURRENT", "Non possono esistere stadi successivi se non vengono selezionate variabili cluster per lo stadio corrente. Rimuovere tutti gli stadi successivi allo stadio corrente?" },

    // Sostituisci/conflitto dialog sostituisci
        { "IDS_SW_VAR_NAME_CONFLICTS_TITLE", "Procedura guidata di campionamento" },
        { "IDS_SW_VAR_NAME_CONFLICTS_TITLE_LABEL", "I nomi di una o più variabili di output richieste nel piano di campionamento sono in conflitto con le variabili contenute nel file di dati di lavoro." },
        { "IDS_SW_RENAME_DELETE_CANCEL_LABEL", "Ridenomina risolve i conflitti adattando i nomi delle variabili nel file di dati di lavoro. Scegliere Ridenomina se si desidera mantenere entrambi gli insiemi di variabili di output.\n\nElimina risolve i conflitti rimuovendo le variabili dal file di dati di lavoro. Scegliere Elimina se si desidera mantenere solo le nuove variabili di output.\n\nAnnulla chiude questo avviso e consente di tornare alla procedura guidata di campionamento. Scegliere Annulla per deselezionare le variabili di output stagewise." },

        { "IDS_SW_VAR_NAME_CONFLICTS_COLUMN_NAMES", new String[] {"Nome", "Descrizione"}},
        { "IDS_SW_RENAME_BUTTON", "Ridenomina" },
        { "IDK_SW_RENAME_BUTTON_KEY", 82 },
        { "IDS_SW_DELETE_BUTTON", "Elimina" },
        { "IDK_SW_DELETE_BUTTON_KEY", 69 },
        { "IDS_SW_CANCEL_BUTTON", "Annulla" },

    //Bundle lists
        { "IDS_SW_SAMPLE_WEIGHT_FINAL", "Pesi di campionamento finali" },
        { "IDS_SW_INCLUSION_PROB", "Probabilità di inclusione (stadio " },
        { "IDS_SW_SAMPLE_WEIGHT_CUMULATIVE", "Pesi di campionamento cumulativi (stadio " },
        { "IDS_SW_DUPLICATE_INDEX", "Indici di duplicazione (stadio " },
        { "IDS_SW_POPULATION_SIZES", "Dimensioni di popolazione (stadio " },
        { "IDS_SW_SAMPLE_SIZES", "Dimensioni del campionamento (stadio " },
        { "IDS_SW_SAMPLING_PROPORTIONS", "Proporzioni di campionamento (stadio " },
        { "IDS_SW_STAGEWISE_SAMPLING_WEIGHT", "Pesi di campionamento stagewise (stadio " },

    //Nodes Names
        { "IDS_SW_WELCOME_NODE", "Benvenuti" },

        { "IDS_SW_DESIGN_VARIABLES_NODE", "Variabili del disegno" },
        { "IDS_SW_SAMPLING_METHOD_NODE", "Metodo" },
        { "IDS_SW_SAMPLE_SIZE_NODE", "Dimensione del campione" },

    { "IDS_SW_OUTPUT_VARIABLES_NODE", "Variabili di output" },
        { "IDS_SW_SUMMARY_NODE", "Riepilogo" },

        { "IDS_SW_DRAW_SAMPLE_NODE", "Estrai campione" },
        { "IDS_SW_SELECTION_OPTIONS_NODE", "Opzioni di selezione" },
        { "IDS_SW_OUTPUT_FILES_NODE", "File di output" },
    { "IDS_SW_COMPLETION_NODE", "Completamento" },

        { "IDS_SW_PLAN_SUMARY_NODE", "Riepilogo del piano" },
        { "IDS_SW_STAGE_ONE_NODE", "Stadio 1" },
        { "IDS_SW_STAGE_TWO_NODE", "Stadio 2" },
        { "IDS_SW_STAGE_THREE_NODE", "Stadio 3" },
        { "IDS_SW_ADD_STAGE_TWO_NODE", "Aggiungi stadio 2" },
        { "IDS_SW_ADD_STAGE_THREE_NODE", "Aggiungi stadio 3" },

        { "ERR_SW_CANNOT_ADD_STAGE_WHEN_WR_SELECTED", "Impossibile aggiungere un altro stadio perché il campionamento con sostituzione (WR) è richiesto per lo stadio corrente." },
        { "ERR_SW_STAGEWISE_WEIGHT_VAR_NEEDED", "La variabile peso stagewise %s è necessaria per calcolare i pesi di campionamento finali, ma non esiste nel file di dati di lavoro. Controllare se la variabile peso è stata eliminata o ridenominata." },


    // Procedura guidata Preparazione dell'analisi
        { "IDS_PFA_PREPARE_FOR_ANALYSIS_WIZARD", "Procedura guidata Preparazione dell'analisi" },

    //Welcome Panel Nodes Names
        { "IDS_PFA_WELCOME", "Benvenuti" },
        { "IDS_PFA_WELCOME_PAGE_TITLE", "Benvenuti nella procedura guidata Preparazione dell'analisi" },
        { "IDS_PFA_WELCOME_PAGE_FIRST_LABEL", "La procedura guidata Preparazione dell'analisi consente di descrivere il campione complesso e di scegliere un metodo di stima. Verrà richiesto di fornire valori pesati di campionamento e altre informazioni necessarie per la stima precisa degli errori standard." },
        { "IDS_PFA_WELCOME_PAGE_SECOND_LABEL", "Le selezioni verranno salvate in un file del piano che potrà essere utilizzato in tutte le procedure di analisi dell'opzione Campioni complessi." },
        { "IDS_PFA_WELCOME_QUESTION_LABEL", "Come si desidera procedere?" },

        { "IDS_PFA_CREATE_PLAN_FILE", "Crea un file del piano" },
        { "IDK_PFA_CREATE_PLAN_FILE_KEY", 80 },
        { "IDS_PFA_CREATE_LABEL", "Scegliere questa opzione se si dispone di dati del campione, ma non è stato creato un file del piano." },
        { "IDS_PFA_INFO_LABEL", "Se si dispone già di un file del piano, è possibile saltare la procedura guidata Preparazione dell'analisi e passare direttamente a una delle procedure di analisi dell'opzione Campioni complessi per analizzare il campione." },
        { "IDS_PFA_CREATE_FILE_LABEL", "File:" },
        { "IDK_PFA_CREATE_FILE_LABEL_KEY", 73 },
        { "IDS_PFA_CREATE_BROWSE", "Sfoglia..." },
        { "IDK_PFA_CREATE_BROWSE_KEY", 83 },

        { "IDS_PFA_EDIT_PLAN_FILE", "Modifica un file del piano" },
        { "IDK_PFA_EDIT_PLAN_FILE_KEY", 69 },
        { "IDS_PFA_EDIT_LABEL", "Scegliere questa opzione se si desidera aggiungere, eliminare o modificare gli stadi di un piano esistente." },
        { "IDS_PFA_EDIT_FILE_LABEL", "File:" },
        { "IDK_PFA_EDIT_FILE_LABEL_KEY", 76 },
        { "IDS_PFA_EDIT_BROWSE", "Sfoglia..." },
        { "IDK_PFA_EDIT_BROWSE_KEY", 79 },
        { "IDS_PFA_IMAGE_URL", "infodot.jpg" },

    //Open/Save File Dialog
        { "ERR_PFA_PLAN_FILE_NOT_VALID", "Il file del piano non è valido." },
        { "IDS_PFA_SPSS_DATAFILE_FILTER", "Piano dell'analisi CS (*.csaplan)" },
        { "IDS_PFA_SPSS_DATAFILE_EXT", "csaplan" },
        { "IDS_PFA_SPSS_DATAFILE_OPEN", "Apri" },
        { "IDS_PFA_OPEN_FILE", "Apri file" },
        { "IDS_PFA_SPSS_DATAFILE_SAVE", "Salva" },
        { "IDS_PFA_SAVE_DATA_AS", "Salva dati come" },

        { "IDS_PFA_PREPARE_FOR_ANALYSIS_SYNTAX_TITLE", "Procedura guidata Preparazione dell'analisi" },

    //Placement Nodes Names
        { "IDS_PFA_DESIGN_VAR_PAGE_TITLE_LABEL", "Stadio 1: variabili del disegno" },
        { "IDS_PFA_ESTIMATION_METHOD_PAGE_TITLE_LABEL", "Stadio 1: metodo di stima" },
        { "IDS_PFA_STAGE1_SIZE_PAGE_TITLE_LABEL", "Stadio 1: dimensione" },
        { "IDS_PFA_DESIGN_VAR_STAGE2_PAGE_TITLE_LABEL", "Stadio 2: variabili del disegno" },
        { "IDS_PFA_ESTIMATION_METHOD_STAGE2_PAGE_TITLE_LABEL", "Stadio 2: metodo di stima" },
        { "IDS_PFA_STAGE2_SIZE_PAGE_TITLE_LABEL", "Stadio 2: dimensione" },
        { "IDS_PFA_STAGE2_SUMMARY_PAGE_TITLE_LABEL", "Stadio 2: riepilogo del piano" },
        { "IDS_PFA_DESIGN_VAR_STAGE3_PAGE_TITLE_LABEL", "Stadio 3: variabili del disegno" },
        { "IDS_PFA_ESTIMATION_METHOD_STAGE3_PAGE_TITLE_LABEL", "Stadio 3: metodo di stima" },
        { "IDS_PFA_STAGE3_SIZE_PAGE_TITLE_LABEL", "Stadio 3: dimensione" },
        { "IDS_PFA_SUMMARY_STAGE3_PAGE_TITLE_LABEL", "Stadio 3: riepilogo del piano" },

        { "IDS_PFA_STAGE1", "Stadio 1" },
        { "IDS_PFA_STAGE2", "Stadio 2" },
        { "IDS_PFA_STAGE3", "Stadio 3" },
        { "IDS_PFA_ADD_STAGE2", "Aggiungi stadio 2" },
        { "IDS_PFA_ADD_STAGE3", "Aggiungi stadio 3" },

    //Design Variables Panel
        { "IDS_PFA_DESIGN_VARS", "Variabili del disegno"  },

        { "IDS_PFA_DESIGN_VAR_PAGE_FIRST_LABEL", "In questo pannello è possibile selezionare le variabili che definiscono gli strati o i cluster. Nel primo stadio è necessario selezionare una variabile peso del campione." },
        { "IDS_PFA_DESIGN_VAR_PAGE_SECOND_LABEL", "È anche possibile definire un'etichetta per lo stadio che verrà utilizzata nell'output." },
        { "IDS_PFA_VARIABLES_LABEL", "Variabili:" },
        { "IDK_PFA_VARIABLES_LABEL_KEY", 86 },
        { "IDS_PFA_STRATIFY_LABEL", "Strati:" },
        { "IDK_PFA_STRATIFY_LABEL_KEY", 83 },
        { "IDS_PFA_CLUSTERS_LABEL", "Cluster:" },
        { "IDK_PFA_CLUSTERS_LABEL_KEY", 80 },
        { "IDS_PFA_INPUT_SAMPLE_WT_LABEL", "Peso del campione:" },
        { "IDK_PFA_INPUT_SAMPLE_WT_LABEL_KEY", 65 },
        { "IDS_PFA_STAGE_LABEL", "Etichetta stadio:" },
        { "IDK_PFA_STAGE_LABEL_KEY", 76 },

    //Estimation Panel Labels
        { "IDS_PFA_ESTIMATION_METHOD_PAGE_FIRST_LABEL", "In questo pannello viene selezionato un metodo per la stima degli errori standard." },
        { "IDS_PFA_ESTIMATION_METHOD_PAGE_SECOND_LABEL", "Il metodo di stima varia in base alle ipotesi sulla modalità con cui è stato estratto il campione." },
        { "IDS_PFA_EST_METHOD", "Metodo di stima" },
        { "IDS_PFA_WR", "WR" },
        { "IDS_PFA_EQUAL_WOR", "WOR uguale" },
        { "IDS_PFA_UNEQUAL_WOR", "WOR  non uguale" },

        { "IDS_PFA_WR_LABEL", "Se si sceglie questa opzione, non sarà possibile aggiungere altri stadi. Qualsiasi stadio campione successivo allo stadio corrente verrà ignorato durante l'analisi dei dati." },
        { "IDS_PFA_EQUAL_WOR_LABEL", "Nel pannello successivo verrà richiesto di specificare le probabilità di inclusione o le dimensioni della popolazione." },
        { "IDS_PFA_UNEQUAL_WOR_LABEL", "Le probabilità congiunte saranno necessarie per analizzare i dati del campione. Questa opzione è disponibile solo nello stadio 1." },

        { "IDS_PFA_SAMPLE_DESIGNS_LABEL", "Quali disegni del campione devono essere presunti per la stima?" },
        { "IDS_PFA_WR_RADIO", "WR (campionamento con sostituzione)" },
        { "IDK_PFA_WR_RADIO_KEY", 87 },
        { "IDS_PFA_EQUAL_WOR_RADIO", "WOR uguale (campionamento con probabilità uguale senza sostituzione)" },
        { "IDK_PFA_EQUAL_WOR_RADIO_KEY", 69 },
        { "IDS_PFA_UNEQUAL_WOR_RADIO", "WOR non uguale (campionamento con probabilità non uguale senza sostituzione)" },
        { "IDK_PFA_UNEQUAL_WOR_RADIO_KEY", 80 },

        { "IDS_PFA_NOT_APPLICABLE", "(n/a)" },
        { "IDS_PFA_USE_CHECK_BOX", "Utilizza la correzione popolazione finita (FPC) durante la stima della varianza con l'ipotesi di campionamento casuale semplice" },
        { "IDK_PFA_USE_CHECK_BOX_KEY", 70 },

    //Size Panel
        { "IDS_PFA_SIZE", "Dimensione"  },
        { "IDS_PFA_SIZE_PAGE_FIRST_LABEL", "In questo pannello è possibile specificare le probabilità di inclusione o le dimensioni della popolazione relative allo stadio corrente." },
        { "IDS_PFA_SIZE_PAGE_SECOND_LABEL", "La dimensione specificata può essere fissa negli strati oppure variare in base allo strato." },
        { "IDS_PFA_UNITS_COLON", "Unità:" },
        { "IDK_PFA_UNITS_COLON_KEY", 80 },
        { "IDS_PFA_UNITS_COMBO_VALUES", new String[] {"Dimensioni della popolazione", "Probabilità di inclusione"} },
        { "IDS_PFA_VALUE_COLON", "Valore:" },
        { "IDK_PFA_VALUE_COLON_KEY", 65 },
        { "IDS_PFA_UNEQUAL_VALUES_COLON", "Valori non uguali per gli strati:" },
        { "IDK_PFA_UNEQUAL_VALUES_COLON_KEY", 83 },
        { "IDS_PFA_DEFINE_3_DOTS", "Definisci..." },
        { "IDK_PFA_DEFINE_3_DOTS_KEY", 68 },
        { "IDS_PFA_READ_VALUES_FROM_VAR_COLON", "Leggi valori da variabile:" },
        { "IDK_PFA_READ_VALUES_FROM_VAR_COLON_KEY", 82 },
        { "IDS_PFA_VARIABLES_LABEL", "Variabili:" },
        { "IDK_PFA_VARIABLES_LABEL_KEY", 86 },

    // DefineStrataDlg
        { "IDS_PFA_DEFINE_DIALOG_TITLE", "Definisci dimensioni non uguali" },
        { "IDS_PFA_PROPORTION", "Proporzione" },
        { "IDS_PFA_COUNT", "Conteggio" },
        { "IDS_PFA_SIZE_SPECS_LABEL", "Specifiche di dimensione:" },
        { "IDK_PFA_SIZE_SPECS_LABEL_KEY", 83 },
        { "IDS_PFA_LABELS_BUTTON", "Etichette" },
        { "IDK_PFA_LABELS_BUTTON_KEY", 76 },
        { "IDS_PFA_VALUES_BUTTON", "Valori" },
        { "IDK_PFA_VALUES_BUTTON_KEY", 86 },
        { "IDS_PFA_MOVE_LEFT_BUTTON", "Sposta a sinistra" },
        { "IDK_PFA_MOVE_LEFT_BUTTON_KEY", 70 },
        { "IDS_PFA_MOVE_RIGHT_BUTTON", "Sposta a destra" },
        { "IDK_PFA_MOVE_RIGHT_BUTTON_KEY", 82 },
        { "IDS_PFA_REFRESH_STRATA_BUTTON", "Aggiorna strati" },
        { "IDK_PFA_REFRESH_STRATA_BUTTON_KEY", 69 },
        { "IDS_PFA_EXCLUDE_COLON", "Escludi:" },
        { "IDK_PFA_EXCLUDE_COLON_KEY", 83 },

        { "ERR_PFA_ROW_INCOMPLETE_WARN_MSG", "Una o più righe sono incomplete. Eliminare le righe incomplete? "},
        { "ERR_PFA_INCLUSION_PROP_WARN_MSG", "Le probabilità di inclusione devono essere comprese tra 0 e 1." },
        { "ERR_PFA_DUPLICATE_ROWS_WARN_MSG", "Due o più righe hanno categorie identiche. Eliminare i duplicati?" },
        { "ERR_PFA_DEFINE_DIALOG_WARN_MSG", "Le dimensioni specificate nella griglia Dimensioni non uguali verranno scartate. Rimuovere le variabili?" },
        { "ERR_PFA_UNEQUAL_SIZES_WARN_MSG", "Scartare le dimensioni definite nella finestra di dialogo Dimensioni non uguali?" },
        { "ERR_PFA_DEFINE_DIALOG_CANCEL_WARN_MSG", "Le modifiche verranno scartate. Annullare l'operazione?" },

        { "ERR_PFA_DEFINE_DIALOG_SIZE_WARN_MSG", "La griglia accetta un massimo di cinque variabili." },

        { "IDS_PFA_SUMMARY", "Riepilogo" },
        { "IDS_PFA_SUMMARY_PAGE_TITLE_LABEL", "Stadio 1: riepilogo del piano" },
        { "IDS_PFA_SUMMARY_IF_WR_METHOD_FIRST_LABEL", "Questo pannello riepiloga la situazione attuale del piano. La fase successiva sarà il pannello Completamento." },
        { "IDS_PFA_SUMMARY_FIRST_LABEL", "Questo pannello riepiloga la situazione attuale del piano. È possibile aggiungere un altro stadio al piano." },
        { "IDS_PFA_SUMMARY_IF_NEXT_STAGE_FIRST_LABEL", "Questo pannello riepiloga la situazione attuale del piano. È possibile visualizzare lo stadio successivo del piano." },
        { "IDS_PFA_SUMMARY_SECOND_LABEL", "Se si sceglie di non aggiungere uno stadio, il pannello successivo è Completamento." },
        { "IDS_PFA_FILE_COLON", "File:" },
        { "IDK_PFA_FILE_COLON_KEY", 70 },

        { "IDS_PFA_SUMMARY_LABEL", "Riepilogo:" },
        { "IDK_PFA_SUMMARY_LABEL_KEY", 83 },
        { "IDS_PFA_ADD_STAGE2_QUESTION", "Aggiungere lo stadio 2?" },
        { "IDS_PFA_YES_ADD_STAGE2", "Sì, aggiungi stadio 2 adesso" },
        { "IDK_PFA_YES_ADD_STAGE2_KEY", 83 },
        { "IDS_PFA_DO_NOT_ADD_STAGE2", "No, non aggiungere un altro stadio adesso" },
        { "IDK_PFA_DO_NOT_ADD_STAGE2_KEY", 79 },
        { "IDS_PFA_ADD_STAGE3_QUESTION", "Aggiungere lo stadio 3?" },
        { "IDS_PFA_YES_ADD_STAGE3", "Sì, aggiungi stadio 3 adesso" },
        { "IDK_PFA_YES_ADD_STAGE3_KEY", 83 },
        { "IDS_PFA_VIEW_STAGE2_QUESTION", "Visualizzare lo stadio 2 adesso?" },
        { "IDS_PFA_VIEW_STAGE3_QUESTION", "Visualizzare lo stadio 3 adesso?" },
        { "IDS_PFA_YES", "Sì" },
        { "IDS_PFA_NO", "No" },
        { "IDS_PFA_VARIES_BY_STRATUM", "(Varia in base allo strato)" },
        { "IDS_PFA_READ_FROM", "Leggi da " },
        { "IDS_PFA_NONE", "(Nessuno)" },
        { "IDS_PFA_SUMMARY_STAGE_TWO_WANT_TO VIEW_STAGE_THREE", "Visualizzare lo stadio 3 adesso?" },

        { "IDS_PFA_ANOTHER_STAGE", "Scegliere questa opzione se il campione contiene un altro stadio."},
        { "IDS_PFA_LAST_STAGE", "Scegliere questa opzione se questo è l'ultimo stadio del campione." }, 

        { "IDS_PFA_PLAN_SUMMARY", "Riepilogo del piano" },
        { "IDS_PFA_PLAN_SUMMARY_TITLE", "Riepilogo del piano"},
        { "IDS_PFA_PLAN_SUMMARY_FIRST_LABEL", "Questo pannello riepiloga il piano. È necessario eliminare gli stadi prima di procedere." },
        { "IDS_PFA_SUMMARY_COLON", "Riepilogo:" },
        { "IDK_PFA_SUMMARY_COLON_KEY", 83 },
        { "IDS_PFA_REMOVE_STAGES", "Rimuovi stadi dal piano:" },
        { "IDK_PFA_REMOVE_STAGES_KEY", 82 },
        { "IDS_PFA_STAGES_COLON", "Stadi:" },
        { "IDK_PFA_STAGES_COLON_KEY", 83 },

        { "IDS_PFA_TABLE_COLUMN1", "Stadio" },
        { "IDS_PFA_TABLE_COLUMN2", "Etichetta" },
        { "IDS_PFA_TABLE_COLUMN3", "Strati" },
        { "IDS_PFA_TABLE_COLUMN4", "Cluster" },
        { "IDS_PFA_TABLE_COLUMN5", "Pesi" },
        { "IDS_PFA_TABLE_COLUMN6", "Dimensione" },
        { "IDS_PFA_TABLE_COLUMN7", "Metodo" },

        { "IDS_PFA_COMPLETION", "Completamento" },
        { "IDS_PFA_COMPLETION_PAGE_TITLE_LABEL", "Completamento della procedura guidata dell'analisi" },
        { "IDS_PFA_COMPLETION_PAGE_FIRST_LABEL", "Sono state fornite tutte le informazioni necessarie per creare un piano." },
        { "IDS_PFA_COMPLETION_PAGE_SECOND_LABEL", "Per analizzare i dati, è possibile utilizzare il file del piano in qualsiasi procedura di analisi Campioni complessi." },
        { "IDS_PFA_COMPLETION_QUESTION_LABEL", "Come si desidera procedere?" },
        { "IDS_PFA_EDIT_AVOID_FIRST_LABEL", "Per evitare che vengano apportate modifiche accidentali agli stadi esistenti, si consiglia di salvare" },
        { "IDS_PFA_EDIT_AVOID_SECOND_LABEL", "le specifiche in un nuovo file. Dove vanno scritte le modifiche?" },

        { "IDS_PFA_EDIT_NEW_PLAN_FILE", "Nuovo file del piano" },
        { "IDK_PFA_EDIT_NEW_PLAN_FILE_KEY", 78 },
        { "IDS_PFA_EDIT_EXISTING_PLAN", "File del piano esistente" },
        { "IDK_PFA_EDIT_EXISTING_PLAN_KEY", 69 },

        { "IDS_PFA_SAVE_DESIGN", "Salva le specifiche in un file del piano" },
        { "IDK_PFA_SAVE_DESIGN_KEY", 83 },
        { "IDS_PFA_PASTE_SYNTAX", "Incolla la sintassi generata dalla procedura guidata in una finestra della sintassi" },
        { "IDK_PFA_PASTE_SYNTAX_KEY", 80 },

        { "IDS_PFA_FINISH_LABEL", "Per chiudere questa procedura guidata, fare clic su Fine." },
        { "IDS_PFA_FINISH_LABEL_MAC", "Per chiudere questa procedura guidata, fare clic su Fine." },

        { "IDS_PREPARE_FOR_ANALYSIS_IMAGE", "welcome_aw.png"},

        { "IDS_PFA_DEFAULT_IMAGE_URL", "lightarrow.png" },
        { "IDS_PFA_SELECTED_IMAGE_URL", "redarrow.png" },
        { "IDS_PFA_EMPTY_IMAGE_URL", "blank_transparent.png" },
        { "IDS_PFA_INCOMPLETE_IMAGE_URL", "warning.png" },
        { "IDS_PFA_INCOMPLETE_IMAGE_LABEL", " = sezione incompleta" },

        { "ERR_PFA_CLUST_VAR_NECESSORY", "Impossibile aggiungere o visualizzare un altro stadio senza definire una variabile cluster per lo stadio." },
        { "ERR_PFA_STAGE1_CLUST_VAR_NECESSORY", "È necessario definire una variabile cluster nello stadio 1 prima di aggiungere un altro stadio." },
        { "ERR_PFA_STAGE2_CLUST_VAR_NECESSORY", "È necessario definire una variabile cluster nello stadio 2 prima di aggiungere un altro stadio." },
        { "ERR_PFA_REMOVE_ALL_STAGES_AFTER_CURR_STAGE", "Non possono esistere stadi successivi se non vengono selezionate variabili cluster per lo stadio corrente. Rimuovere tutti gli stadi successivi allo stadio corrente?" },
        { "ERR_PFA_WR_METHOD_SELECTED", "Gli stadi successivi verranno scartati se viene selezionato il campionamento con sostituzione (WR). Scartare tutti gli stadi successivi?" },
        { "ERR_PFA_STAGE2_DISCARD_STAGE", "Lo stadio 2 è incompleto. Eliminare lo stadio?" },
        { "ERR_PFA_STAGE3_DISCARD_STAGE", "Lo stadio 3 è incompleto. Eliminare lo stadio?" },
        { "ERR_PFA_CLOSE_WIZARD", "Le modifiche verranno scartate. Chiudere la procedura guidata?" },
        { "ERR_PFA_UNEQUAL_WOR_CANNOT_BE_USED", "Una stima delle probabilità non uguali senza sostituzione (WOR) è disponibile solo se è definita una variabile cluster. Utilizzare la stima WR?" },
        { "ERR_PFA_SURE_TO_DELETE_THE_STAGE", "Gli stadi eliminati non possono essere recuperati. Eliminare gli stadi?" },
        { "ERR_PFA_VALUE_MUST_BE_GREATER_THAN_ZERO", "Il valore deve essere maggiore di zero." },
        { "ERR_PFA_INT_MUST_NOT_EXCEED_WARNING", "Il valore deve essere maggiore di {0}." },
        { "ERR_PFA_ERR_INCLUSION_PROBABILITIES_LIMIT", "Le probabilità di inclusione devono essere comprese tra 0 e 1." },
        { "ERR_PFA_PLAN_FILE_NOT_FOUND", "File del piano non trovato:\n%s\n" },
        { "ERR_PFA_PLAN_FILE_READ_ONLY", "Il file del piano è in sola lettura:\n%s\n" },
        { "ERR_PFA_PLAN_VARIABLES_DO_NOT_MATCH", "Le seguenti variabili del piano non esistono nel file di dati di lavoro: %s.\nVerificare che sia stato specificato il file del piano corretto." },
        { "ERR_PFA_PLAN_DOES_NOT_CONTAIN_ANALYSIS_PLAN", "Il file del piano non contiene specifiche di analisi. Verificare che sia stato specificato il file corretto." },

        // ComplexSamplesCommonToolBars
        { "IDS_CS_DEFINE_CUT", "Taglia" },
        { "IDS_CS_DEFINE_CUT_KEY", 84 },

        { "IDS_CS_DEFINE_COPY", "Copia" },
        { "IDS_CS_DEFINE_COPY_KEY", 80 },

        { "IDS_CS_DEFINE_PASTE", "Incolla" },
        { "IDS_CS_DEFINE_PASTE_KEY", 73 },

        { "IDS_CS_DEFINE_DELETE", "Elimina" },
        { "IDS_CS_DEFINE_DELETE_KEY", 76 },

        { "IDS_CS_DEFINE_UNDO", "Annulla" },
        { "IDS_CS_DEFINE_UNDO_KEY", 80 },

        { "IDS_CS_DEFINE_REDO", "Ripeti" },
        { "IDS_CS_DEFINE_REDO_KEY", 82 },

        { "IDS_CS_DEFINE_UNDO_PASTE", "Annulla Incolla." },
        { "IDS_CS_DEFINE_UNDO_PASTE_KEY", 80 },

        { "IDS_CS_DEFINE_REDO_PASTE", "Ripeti Incolla." },
        { "IDS_CS_DEFINE_REDO_PASTE_KEY", 82 },

        { "IDS_CS_DEFINE_UNDO_CUT_DATA", "Annulla Taglia dati" },
        { "IDS_CS_DEFINE_UNDO_CUT_DATA_KEY", 80 },

        { "IDS_CS_DEFINE_REDO_CUT_DATA", "Ripeti Taglia dati." },
        { "IDS_CS_DEFINE_REDO_CUT_DATA_KEY", 82 },

        { "IDS_CS_DEFINE_UNDO_CLEAR_CELLS", "Annulla Cancella celle" },
        { "IDS_CS_DEFINE_UNDO_CLEAR_CELLS_KEY", 80 },

        { "IDS_CS_DEFINE_REDO_CLEAR_CELLS", "Ripeti Cancella celle" },
        { "IDS_CS_DEFINE_REDO_CLEAR_CELLS_KEY", 82 },

        { "IDS_CS_DEFINE_UNDO_INSERT_ROWS", "Annulla Inserisci righe" },
        { "IDS_CS_DEFINE_UNDO_INSERT_ROWS_KEY", 80 },

        { "IDS_CS_DEFINE_REDO_INSERT_ROWS", "Ripeti Inserisci righe" },
        { "IDS_CS_DEFINE_REDO_INSERT_ROWS_KEY", 82 },

        { "IDS_CS_DEFINE_SORT_BY", "Ordina per " },
        { "IDS_CS_DEFINE_ASCENDING", " Crescente" },
        { "IDS_CS_DEFINE_ASCENDING_KEY", 65 },
        { "IDS_CS_DEFINE_DSCENDING", " Decrescente" },
        { "IDS_CS_DEFINE_DSCENDING_KEY", 86 },

        { "IDS_CS_PERCENTAGE_S", " %s"},


        //Ordinal
        { "IDS_CS_PLAN_ORDINAL_TITLE",
                    "Piano campioni complessi per la regressione ordinale"},

        { "IDS_CS_ORDINAL_COMMON_MAIN_DIALOG_TITLE",
                            "Regressione ordinale campioni complessi"},

        {"IDS_ORDINAL_REGRESSION_REF_CAT_TITLE",
                            "Regressione ordinale campioni complessi: Probabilità di risposta"},

                //button
        { "IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_PROBABILITY_BUTTON",
                            "Probabilità di risposta..."},
        { "IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_PROBABILITY_BUTTON_KEY", 80 },

        { "IDS_CS_ORDINAL_LOWEST_RADIO",
                "Accumula dal valore di variabile dipendente più basso al valore più alto"},
        { "IDK_CS_ORDINAL_LOWEST_RADIO_KEY", 65 },

        {"IDS_CS_ORDINAL_HIGHEST_RADIO",
                "Accumula dal valore di variabile dipendente più alto al valore più basso"},
        { "IDK_CS_ORDINAL_HIGHEST_RADIO_KEY", 80 },


        {"IDS_PROBABILITY_PANEL_TITLE",
                "Probabilità di risposta cumulative"},


        { "IDS_CS_ORDINAL_LINK_COMBO_VALUES",
                new String[] {
                        "Logit",
                        "Cauchit",
                        "Log-log complementare",
                        "Log-log negativa",
                        "Probit"
                }
        },

        { "IDS_CS_ORDINAL_LINK_LABEL",
                "Funzione di collegamento:"},
        { "IDK_CS_ORDINAL_LINK_LABEL_KEY", 76 },

        //Syntax
        {"IDS_CS_PLAN_ORDINAL_SYNTAX_TITLE",
                "Regressione ordinale campioni complessi"},

        { "IDS_ORDINAL_REGRESSION_STATISTICS_TITLE",
                    "Regressione ordinale campioni complessi: Statistiche" },

        //checkbox
        { "IDS_CS_ORDINAL_STATISTICS_WALD_CHECKBOX",
                "Test di Wald delle pendenze uguali"},
        { "IDK_CS_ORDINAL_STATISTICS_WALD_CHECKBOX_KEY", 87 },

        { "IDS_CS_ORDINAL_STATISTICS_PARAMETER_CHECKBOX",
                "Stime dei parametri per il modello generalizzato (pendenze non uguali)"},
        { "IDK_CS_ORDINAL_STATISTICS_PARAMETER_CHECKBOX_KEY", 83 },

        { "IDS_CS_ORDINAL_STATISTICS_GENERALIZED_CHECKBOX",
                        "Covarianza delle stime dei parametri per il modello generalizzato (pendenze non uguali)" },
        { "IDK_CS_ORDINAL_STATISTICS_GENERALIZED_CHECKBOX_KEY", 79 },

        { "IDS_CS_ORDINAL_STATISTICS_PARALLEL_PANEL_LABEL", "Linee parallele"},

        //dialog label
        {"IDS_CS_ORDINAL_OPTIONS_TITLE",
                                "Regressione ordinale campioni complessi: Opzioni"},

        //panel
        { "IDS_CS_ORDINAL_OPTIONS_METHOD_PANEL", "Metodo di stima"  },

        {"IDS_CS_ORDINAL_NEWTON_RADIO",
                "Newton-Raphson"},
        { "IDK_CS_ORDINAL_NEWTON_RADIO_KEY", 87 },

        {"IDS_CS_ORDINAL_FISHER_RADIO",
                "Calcolo del punteggio di Fisher"},
        { "IDK_CS_ORDINAL_FISHER_RADIO_KEY", 70 },

        {"IDS_CS_ORDINAL_NEW_FISHER_RADIO",
                "Calcolo del punteggio di Fisher, quindi Newton-Raphson" },
        { "IDK_CS_ORDINAL_NEW_FISHER_RADIO_KEY", 71 },

        {"IDS_CS_ORDINAL_MAX_ITERATION_LABEL",
                            "Numero massimo di iterazioni prima della commutazione:"},
        { "IDK_CS_ORDINAL_MAX_ITERATION_LABEL_KEY", 66},

        {"IDS_CS_ORDINAL_OPTIONS_CONFI_EMPTY_FIELD_ERROR",
                            "Immettere un valore compreso tra 50 e 100."},

        {"ERR_CS_ORDINAL_OPTIONS_EMPTY_FIELD_ERROR1",
                "   Immettere un valore."},
        {"ERR_CS_ORDINAL_OPTIONS_EMPTY_FIELD_ERROR2",
                "   Immettere un intero positivo"},

        { "IDS_CS_ORDINAL_OPTIONS_ESTIMATION_CRITERIA_PANEL",
                                "Criteri di stima"  },

        {"IDS_CS_ORDINAL_OPTIONS_TEXT_FIELD0",
                "PredictedValue"},
        {"IDS_CS_ORDINAL_OPTIONS_TEXT_FIELD1",
                "PredictedValueProbability"},
        {"IDS_CS_ORDINAL_OPTIONS_TEXT_FIELD2",
                "ObservedValueProbability"},
        {"IDS_CS_ORDINAL_OPTIONS_TEXT_FIELD3",
                "CumulativeProbability"},
        {"IDS_CS_ORDINAL_OPTIONS_TEXT_FIELD4",
                "PredictedProbability"},
                
                
        {"IDS_CS_ORDINAL_SAVE_DIALOG_TITLE",
                            "Regressione ordinale campioni complessi: Salva"},

        {"IDS_CS_ORDINAL_SAVE_CHECK0",
                "Categoria prevista"},
        { "IDK_CS_ORDINAL_SAVE_CHECK0_KEY", 80 },

        {"IDS_CS_ORDINAL_SAVE_CHECK1",
                            "Probabilità della categoria prevista"},
        { "IDK_CS_ORDINAL_SAVE_CHECK1_KEY", 80 },

        {"IDS_CS_ORDINAL_SAVE_CHECK2",
                                "Probabilità della categoria osservata"},
        { "IDK_CS_ORDINAL_SAVE_CHECK2_KEY", 80 },

        {"IDS_CS_ORDINAL_SAVE_CHECK3",
                "Probabilità cumulative (una variabile per categoria)"},
        { "IDK_CS_ORDINAL_SAVE_CHECK3_KEY", 80 },

        {"IDS_CS_ORDINAL_SAVE_CHECK4",
                "Probabilità previste (una variabile per categoria)"},
        { "IDK_CS_ORDINAL_SAVE_CHECK4_KEY", 71 },

        {"IDS_CS_ORDINAL_SAVE_NAME_LABEL1",
                "Nome:"},
        { "IDK_CS_ORDINAL_SAVE_NAME_LABEL1_KEY", 65 },

        { "IDS_CS_ORDINAL_SAVE_NAME_LABEL2",
                "Nome:"},
        { "IDK_CS_ORDINAL_SAVE_NAME_LABEL2_KEY", 69 },

        {"IDS_CS_ORDINAL_SAVE_NAME_LABEL3",
                "Nome:"},
        { "IDK_CS_ORDINAL_SAVE_NAME_LABEL3_KEY", 80 },

        {"IDS_CS_ORDINAL_SAVE_ROOT_LABEL1",
                "Nome radice:"},
        { "IDK_CS_ORDINAL_SAVE_ROOT_LABEL1_KEY", 78 },

        {"IDS_CS_ORDINAL_SAVE_ROOT_LABEL2",
                    "Nome radice:"},
        { "IDK_CS_ORDINAL_SAVE_ROOT_LABEL2_KEY", 67 },

        {"IDS_CS_ORDINAL_SAVE_REPLACE_CHECK",
                "Sostituisci variabili esistenti che hanno lo stesso nome o nome radice"},
        { "IDK_CS_ORDINAL_SAVE_REPLACE_CHECK_KEY", 65 },

        {"IDS_CS_ORDINAL_SAVE_EXPORT_MODEL_CHECK",
                    "Esporta modello come dati"},
        { "IDK_CS_ORDINAL_SAVE_EXPORT_MODEL_CHECK_KEY", 83 },

        {"IDS_CS_ORDINAL_SAVE_EXPORT_XML_CHECK",
                "Esporta modello come XML"},
        { "IDK_CS_ORDINAL_SAVE_EXPORT_XML_CHECK_KEY", 76},

        {"IDS_CS_ORDINAL_SAVE_CREATE_DATA_RADIO",
                "Crea un nuovo dataset"},
        { "IDK_CS_ORDINAL_SAVE_CREATE_DATA_RADIO_KEY", 80},

        {"IDS_CS_ORDINAL_SAVE_WRITE_DATA_RADIO",
                 "Scrivi un nuovo file di dati"},
        { "IDK_CS_ORDINAL_SAVE_WRITE_DATA_RADIO_KEY", 83},

        {"IDS_CS_ORDINAL_SAVE_COVARIANCE_RADIO",
                "Stime dei parametri e matrice di covarianza"},
        { "IDK_CS_ORDINAL_SAVE_COVARIANCE_RADIO_KEY", 82},

        {"IDS_CS_ORDINAL_SAVE_CORRELATION_RADIO",
                "Stime dei parametri e matrice di correlazione"},
        { "IDK_CS_ORDINAL_SAVE_CORRELATION_RADIO_KEY", 83},

        {"IDS_CS_ORDINAL_SAVE_XML_COVARIANCE_RADIO",
                "Stime dei parametri e matrice di covarianza"},
        { "IDK_CS_ORDINAL_SAVE_XML_COVARIANCE_RADIO_KEY", 86},

        {"IDS_CS_ORDINAL_SAVE_PARAMETER_ONLY_RADIO",
                "Solo stime dei parametri"},
        { "IDK_CS_ORDINAL_SAVE_PARAMETER_ONLY_RADIO_KEY", 84},

        {"IDS_CS_ORDINAL_SAVE_DATA_NAME_LABEL",
                "Nome dataset:"},

        { "IDK_CS_ORDINAL_SAVE_DATA_NAME_LABEL_KEY", 86},

        {"IDS_CS_ORDINAL_SAVE_DATASET_FILE_BUTTON",
                "File..."},
        { "IDK_CS_ORDINAL_SAVE_DATASET_FILE_BUTTON_KEY", 70},

        {"IDS_CS_ORDINAL_SAVE_XML_FILE_BUTTON",
                        "File..."},
        { "IDK_CS_ORDINAL_SAVE_XML_FILE_BUTTON_KEY", 73},

        { "IDS_EXPORT_MODEL_PANEL_TITLE",
                        "Esporta modello"},

        {"IDS_CS_ORDINAL_FILE_EXTENSION",
                ".sav"},
        {"IDS_CS_ORDINAL_FILTER_NAME_TYPE",
                            "SPSS Statistics (*.sav)"},
        {"IDS_CS_ORDINAL_FILE_DIALOG_TITLE",
                    "Specifica file di dati SPSS Statistics"},

        {"IDS_CS_ORDINAL_XML_FILE_EXTENSION",
                                ".xml"},
        {"IDS_CS_ORDINAL_XML_FILTER_NAME_TYPE",
                            "Extensible Markup Language (*.xml)"},
        {"IDS_CS_ORDINAL_XML_FILE_DIALOG_TITLE",
                "Specifica file del modello"},


        {"ERR_CS_ORDINAL_DUPLICATE_FIELD_VALUE_ERROR",
                "Il nome della variabile duplica un altro nome."},
        {"ERR_CS_ORDINAL_SAVE_FILE_FILED_EMPTY_ERROR",
                "Specificare un file."},
        {"ERR_CS_ORDINAL_SAVE_FILE_ALREADY_EXISTS",
                    "Il file %s esiste già.\nSostituirlo?"},

        {"IDS_CS_ORDINAL_SOURCE_VAR_DUPLICATE_TITLE",
                "Regressione ordinale campioni complessi"},

        {"ERR_CS_ORDINAL_SAVE_SRC_VAR_DUPLICATE_ERROR",
                "Le seguenti variabili verranno sostituite:"},
                
        {"IDS_CS_ORDINAL_ODDS_RATIOS_TITLE",
                    "Regressione ordinale campioni complessi: Rapporti odd"},

        //labels
        {"IDS_CS_ORDINAL_ODD_RATIOS_FACTOR_TABLE_TITLE",
                    "Rapporti odd cumulativi per livelli dei fattori di comparazione:"},
        { "IDK_CS_ORDINAL_ODD_RATIOS_FACTOR_TABLE_TITLE_KEY", 79},

        {"IDS_CS_ORDINAL_ODD_RATIOS_COVARIATE_TABLE_TITLE",
                    "Rapporti odd cumulativi per modifica nei valori delle covariate:"},
        { "IDK_CS_ORDINAL_ODD_RATIOS_COVARIATE_TABLE_TITLE_KEY", 82},

        {"IDS_CS_ORDINAL_ODD_RATIOS_GENERAL_LEVEL_COMMENT",
                    "Viene generato un insieme di rapporti odd cumulativi per ogni variabile nelle "
                                                                  + "griglie Rapporti odd. Per ogni insieme tutti gli altri fattori del modello sono valutati ai loro "
                                                                  + "livelli più alti; tutte le altre covariate sono valutate alle loro medie."},


        {"IDS_CS_ORDINAL_HYPO_TEXT_TITLE",
                "Regressione ordinale campioni complessi: Test sull'ipotesi"},
        { "IDS_CS_ORDINAL_RESPONSE_PROBABILITY_TITLE",
                "Regressione ordinale campioni complessi: Probabilità di risposta"},
        {"IDS_CS_ORDINAL_MODEL_TITLE",
                "Regressione ordinale campioni complessi: Modello"},

        // CoxReg
        {"IDS_CS_COXREG_MAIN_TITLE", "Regressione di Cox di campioni complessi"},
        { "IDS_CSCOX_TIME_EVENT_TAB", "Ora ed evento" },
        { "IDS_CSCOX_PREDICTORS_TAB", "Predittori" },
        { "IDS_CSCOX_SUBGROUPS_TAB", "Sottogruppi" },
        { "IDS_CSCOX_MODEL_TAB", "Modello" },
        { "IDS_CSCOX_PLOTS_TAB", "Grafici" },
        { "IDS_CSCOX_HTESTS_TAB", "Test sull'ipotesi" },
        { "IDS_CSCOX_EXPORT_TAB", "Esporta" },
        { "IDS_CSCOX_OPTIONS_TAB", "Opzioni" },
        { "IDS_CSCOX_RESET_BUTTON_LABELS", new String[] { "Tutte le schede", "Scheda corrente", "Annulla"} },
        { "ERR_CSCOX_RESET_WARNING", "Si desidera reimpostare tutte le schede in questa finestra o solo la scheda corrente?" },              
        /// Statistics
        //Checkboxes        
        { "IDS_CSCOX_STAT_EVENT_CHECK",
                            "Riepilogo su eventi e censura"},
        { "IDK_CSCOX_STAT_EVENT_CHECK_KEY", 82},

        {"IDS_CSCOX_STAT_RISKSET_CHECK",
                "Rischio impostato all'ora dell'evento"},
        { "IDK_CSCOX_STAT_RISKSET_CHECK_KEY", 82},

        {"IDS_CSCOX_STAT_PROPHAZ_CHECK",
                "Test dei rischi proporzionali"},
        { "IDK_CSCOX_STAT_PROPHAZ_CHECK_KEY", 90},

        {"IDS_CSCOX_STAT_BASELINE_CHECK",
                    "Funzione di rischio cumulativo e di sopravvivenza baseline"},
        { "IDK_CSCOX_STAT_BASELINE_CHECK_KEY", 66},

                 //Labels

        {"IDS_CSCOX_STAT_MODEL_LABEL",
                    "Ipotesi del modello"},

        {"IDS_CSCOX_STAT_PARESTIM_CHECK",
                "Stime dei parametri per il modello alternativo"},
        { "IDK_CSCOX_STAT_PARESTIM_CHECK_KEY", 80},

        {"IDS_CSCOX_STAT_COVMATRIX_CHECK",
                "Matrice di covarianza per il modello alternativo"},
        { "IDK_CSCOX_STAT_COVMATRIX_CHECK_KEY", 76},

        {"IDS_CSCOX_STAT_TIMEFUNC_COMBO",
                    new String[] {
                            "Kaplan-Meier",
                            "Identità",
                            "Log",
                            "Rango"                                
                    }
        },
        {"IDS_CSCOX_STAT_TIMEFUNC_LABEL",
                        "Funzione ora:"},
        { "IDK_CSCOX_STAT_TIMEFUNC_LABEL_KEY", 70},

// Grafici
        // Checkboxes
        { "IDS_CSCOX_PLOT_SURV_CHECK",
                    "Funzione di sopravvivenza"},
        { "IDK_CSCOX_PLOT_SURV_CHECK_KEY", 83},

        {"IDS_CSCOX_PLOT_HAZ_CHECK",
                    "Funzione di rischio"},
        { "IDK_CSCOX_PLOT_HAZ_CHECK_KEY", 65},

        {"IDS_CSCOX_PLOT_LGM_CHECK",
                "Log meno log della funzione di sopravvivenza"},
        { "IDK_CSCOX_PLOT_LGM_CHECK_KEY", 76},

        {"IDS_CSCOX_PLOT_ONE_CHECK",
                    "Funzione di sopravvivenza meno uno"},
        { "IDK_CSCOX_PLOT_ONE_CHECK_KEY", 79},

        {"IDS_CSCOX_PLOT_DISP_CHECK",
    "Visualizza gli intervalli di confidenza nei grafici selezionati"},
        { "IDK_CSCOX_PLOT_DISP_CHECK_KEY", 86},

        {"IDS_CSCOX_PLOT_FACTORS",
                        "Traccia fattori a:"},
        { "IDK_CSCOX_PLOT_FACTORS_KEY", 70},

        {"IDS_CSCOX_PLOT_COVARS",
                        "Traccia covariate a:"},
        { "IDK_CSCOX_PLOT_COVARS_KEY", 84},

        // Label

        {"IDS_CSCOX_PLOT_NOTE",
                                    "Per impostazione predefinita, le covariate del modello vengono "+
                                   "valutate alle medie corrispondenti e i fattori del modello vengono valutati "+
                                   "ai livelli più alti. È possibile modificare il valore di valutazione "+
                                   "dei predittori di modello e tracciare linee separate per ogni livello "+
                                   "di una variabile fattore."},

        {"IDS_CSCOX_PLOT_LEVEL",
                        "Livello"},

        {"IDS_CSCOX_PLOT_LINES",
                        "Linee separate"},
        {"IDS_CSCOX_PLOT_VALUE",
                            "Valore"},

        {"IDS_CSCOX_PLOT_HLVL",
                        "(Livello più alto)"},

        {"IDS_CSCOX_PLOT_MEAN",
                        "(Media)"},
        // Errori
        { "IDS_CSCOX_PLOT_VAL_ERR",
                    "Il valore è incoerente con il tipo o il formato della variabile."},

// Esporta
        // Checkboxes
        { "IDS_CSCOX_EXPORT_MODEL_CHECK",
                    "Esporta modello come dati SPSS Statistics"},
        { "IDK_CSCOX_EXPORT_MODEL_CHECK_KEY", 83},

        {"IDS_CSCOX_EXPORT_NEWDS_MOD_RADIO",
                    "Nuovo dataset"},
        { "IDK_CSCOX_EXPORT_NEWDS_MOD_RADIO_KEY", 68},

        {"IDS_CSCOX_EXPORT_EXFILE_MOD_RADIO",
                    "File esterno"},
        { "IDK_CSCOX_EXPORT_EXFILE_MOD_RADIO_KEY", 83},

        {"IDS_CSCOX_EXPORT_NAME_MOD_LABEL",
                    "Nome:"},
        { "IDK_CSCOX_EXPORT_NAME_MOD_LABEL_KEY", 78},

        {"IDS_CSCOX_EXPORT_FUNC_CHECK",
                        "Esporta funzione di sopravvivenza come dati SPSS Statistics"},
        { "IDK_CSCOX_EXPORT_FUNC_CHECK_KEY", 83},

        {"IDS_CSCOX_EXPORT_NEWDS_FUNC_RADIO",
                    "Nuovo dataset"},
        { "IDK_CSCOX_EXPORT_NEWDS_FUNC_RADIO_KEY", 69},

        {"IDS_CSCOX_EXPORT_EXFILE_FUNC_RADIO",
                    "File esterno"},
        { "IDK_CSCOX_EXPORT_EXFILE_FUNC_RADIO_KEY", 82},

         // Labels
        { "IDS_CSCOX_EXPORT_NAME_FUNC_LABEL",
                    "Nome:"},
        { "IDK_CSCOX_EXPORT_NAME_FUNC_LABEL_KEY", 65 },

        // Button
        { "IDS_CSCOX_EXPORT_FILE_FUNC_BUT",
                    "File..."},
        { "IDK_CSCOX_EXPORT_FILE_FUNC_BUT_KEY", 76},

        // Label
        {"IDS_CSCOX_EXPORT_NOTE_LABEL",
                    "La funzione di sopravvivenza viene valutata ai valori "+
                            "predittori specificati nella scheda Grafici."},

        //Checkboxes
        { "IDS_CSCOX_EXPORT_XML_CHECK",
                    "Esporta modello come XML"},
        { "IDK_CSCOX_EXPORT_XML_CHECK_KEY", 80},

        // Buttons
        { "IDS_CSCOX_EXPORT_FILE_XML_BUT",
                    "File..."},
        { "IDK_CSCOX_EXPORT_FILE_XML_BUT_KEY", 73},

        // Titoli delle tabelle
        { "IDS_CSCOX_EXPORT_DEST_LABEL",
                    "Destinazione"},

        { "IDS_CSCOX_EXPORT_CONTENTS_LABEL",
                    "Contenuto"},

        // Titolo finestra di dialogo
        { "IDS_CSCOX_EXPORT_SAVE_TITLE",
                    "Regressione di Cox di campioni complessi: Salva su file"},

        // Errori
        { "ERR_CSCOX_EXPORT_DATASET_ERR",
                    "Specificare un dataset."},

        { "ERR_CSCOX_EXPORT_UNIQF_ERR",
                    "I nomi dei file esterni devono essere univoci."},

        { "ERR_CSCOX_EXPORT_UNIQD_ERR",
                    "I nomi dei nuovi dataset devono essere univoci."},

// Panel Predittori
        // Etichetta
        { "IDS_CSCOX_PREDICTOR_TIME_VAR",
                    "Predittori dipendente dal tempo:"},
        { "IDK_CSCOX_PREDICTOR_TIME_VAR_KEY", 84},

        // Pulsanti
        { "IDS_CSCOX_PREDICTOR_BUTTON_NEW",
                    "Nuovo..."},

        { "IDS_CSCOX_PREDICTOR_BUTTON_EDIT",
                    "Modifica..."},

        { "IDS_CSCOX_PREDICTOR_BUTTON_DELETE",
                    "Elimina"},

// Dialog
        { "IDS_CSCOX_PREDICTOR_TDP_TITLE",
                    "Regressione di Cox di campioni complessi: Definisci predittore "+
                                "dipendente dal tempo"},

        // Label Panel Sinistro
        { "IDS_CSCOX_PREDICTOR_TDP_NAME",
                    "Nome:   "},
        { "IDK_CSCOX_PREDICTOR_TDP_NAME_KEY", 78},

        { "IDS_CSCOX_PREDICTOR_TDP_NUMERIC_EXPR",
                    "Espressione numerica:"},
        { "IDK_CSCOX_PREDICTOR_TDP_NUMERIC_EXPR_KEY", 69},

        // Titoli dei pannelli destro
        { "IDS_CSCOX_PREDICTOR_TDP_CALCULATOR_TITLE",
                    "Operatori e numeri"},

        { "IDS_CSCOX_PREDICTOR_TDP_FUNCTIONS_LIST",
                    "Funzioni e variabili speciali"},

        // Pannello info
        { "IDS_CSCOX_PREDICTOR_TDP_FUNCTION",
                    "Funzione:"},
        { "IDK_CSCOX_PREDICTOR_TDP_FUNCTION_KEY", 70},

        { "IDS_CSCOX_PREDICTOR_TDP_DESCRIPTION",
                    "Descrizione:"},
        { "IDK_CSCOX_PREDICTOR_TDP_DESCRIPTION_KEY", 86},

        { "IDS_CSCOX_PREDICTOR_TDP_DISPLAY",
                    "Visualizza:"},
        { "IDK_CSCOX_PREDICTOR_TDP_DISPLAY_KEY", 86},

        // Pulsante
        { "IDS_CSCOX_PREDICTOR_TDP_INSERT",
                    "Inserisci"},
        { "IDK_CSCOX_PREDICTOR_TDP_INSERT_KEY", 73},

        // Errori
        { "ERR_CSCOX_PREDICTOR_MESG1",
                    "Eliminare %d predittori dipendenti dal tempo?"},

        { "ERR_CSCOX_PREDICTOR_MESG2",
                    "L'elenco accetta solo variabili numeriche."},

        { "ERR_CSCOX_PREDICTOR_MESG3",
                    "Le variabili del piano di campionamento non possono essere "+
                            "utilizzate nel modello."},

        { "ERR_CSCOX_TDP_MESG1",
                    "Specificare un nome di variabile valido."},

        { "ERR_CSCOX_TDP_MESG2",
                    "Questo nome è utilizzato da un'altra variabile. Immettere un "+
                                "nome univoco."},

        { "ERR_CSCOX_TDP_MESG3",
        "L'espressione deve utilizzare la variabile di tempo incorporata."},

// Sottogruppi
        // Note
        { "IDS_CSCOX_SBG_STRATA_NOTE",
                    "Le funzioni di rischio e di sopravvivenza separate vengono "+
                            "calcolate per ogni strato."},
        { "IDS_CSCOX_SBG_SUBPOP_NOTE",
                "Scegliere una variabile di sottopopolazione per limitare "+
                            "l'analisi a un gruppo particolare (sottopopolazione)."},

        { "IDS_CSCOX_SBG_STRATA_TITLE",
                                            "Strati di baseline:"},
                                    { "IDK_CSCOX_SBG_STRATA_TITLE_KEY", 66},

        { "IDS_CSCOX_SBG_SUBPOP_TITLE",
                                            "Variabile sottopopolazione:"},
                                    { "IDK_CSCOX_SBG_SUBPOP_TITLE_KEY", 83},

        { "ERR_CSCOX_SBG_PLAN_ERR",
                                            "Non è possibile utilizzare una variabile del piano "+
                                                        "di campionamento come variabile di stratificazione."},


                                // Panel Ora ed evento
                                        // Pannello sinistro
        { "IDS_CSCOX_TIME_EVENT_SURVIVAL_TITLE",
                                            "Tempo di sopravvivenza" },
        { "IDS_CSCOX_TIME_EVENT_START_INTERVALL_TITLE",
                                                        "Inizio dell'intervallo (avvio del rischio)" },
        { "IDS_CSCOX_TIME_EVENT_TIME_0",
                                                                    "Ora 0" },
        { "IDK_CSCOX_TIME_EVENT_TIME_0_KEY", 79 },

        { "IDS_CSCOX_TIME_EVENT_TIME_VARIES",
                                                                            "Varia con il soggetto" },
        { "IDK_CSCOX_TIME_EVENT_TIME_VARIES_KEY", 86 },

        { "IDS_CSCOX_TIME_EVENT_TIME_START_VAR",
                                                                                    "Variabile iniziale:" },
        { "IDK_CSCOX_TIME_EVENT_TIME_START_VAR_KEY", 65 },

        { "IDS_CSCOX_TIME_EVENT_END_INTERVALL_TITLE",
                                                                                                "Fine dell'intervallo" },
                                                { "IDS_CSCOX_TIME_EVENT_TIME_END_VAR",
                                                                            "Variabile finale:" },
                               { "IDK_CSCOX_TIME_EVENT_TIME_END_VAR_KEY", 69 },
                                        // Pannello destro
                              { "IDS_CSCOX_TIME_EVENT_EVENT_TITLE",
                                                                                        "Evento" },
                                { "IDS_CSCOX_TIME_EVENT_STATUS_VAR",
                                                            "Variabile di stato:" },
                        { "IDK_CSCOX_TIME_EVENT_STATUS_VAR_KEY", 83 },
                                { "IDS_CSCOX_TIME_EVENT_INFO",
                                                                                    "Valori che indicano che l'evento si è verificato:" },
                                { "IDS_CSCOX_TIME_EVENT_INFO_DEF_VALUE",
                                                                            "[nessuno]" },
                                        { "IDS_CSCOX_TIME_EVENT_DEFINE",
                                                                                "Definisci evento..." },
                        { "IDK_CSCOX_TIME_EVENT_DEFINE_KEY", 70 },
                                { "IDS_CSCOX_TIME_EVENT_SUBJECT_ID",
                                                                        "Identificativo soggetto:" },
                                        { "IDK_CSCOX_TIME_EVENT_SUBJECT_ID_KEY", 73 },
                                { "IDS_CSCOX_TIME_EVENT_INFO1",
                                                                    "Scegliere una variabile identificativo del soggetto se sono presenti "+
                                                                                "pi\u00f9 casi per soggetto." },
        { "IDS_CSCOX_DEFINE_EVENT_TITLE",
                                                                                    "Definisci evento" },

                { "IDS_CSCOX_DEFINE_EVENT_PANEL_TITLE",
                                        "Valori che indicano che l'evento si è verificato" },

                { "ERR_CSCOX_TIME_EVENT_MESG1",
                                                                                "Selezionare una variabile intervallo iniziale." },
                { "ERR_CSCOX_TIME_EVENT_MESG2",
                                            "L'elenco non accetta variabili data. \u00C8 possibile utilizzare la "+
                                                        "procedura guidata Data e ora per calcolare il tempo di "+
                                                            "sopravvivenza dalle variabili data." },
                { "ERR_CSCOX_TIME_EVENT_MESG3",
                                                            "L'elenco accetta solo variabili numeriche." },
                                                                // Combo box
                                                                                        { "IDS_CSCOX_TIME_EVENT_ARRAY",
                                                                                                            new String[] {
                                                                                                                "Procedura guidata Data e ora...", 
                                                                                                                "Annulla" 

                                                                                                            }
                                                                                                        },
                        { "ERR_CSCOX_TIME_EVENT_MESG4",
                                                            "L'elenco non accetta variabili del piano di campionamento." },

        // Dialog Definisci evento
                { "IDS_CSCOX_DEFINE_EVENT_INDIVIDUAL_VALUE",
                                            "Valori individuali" },
                { "IDK_CSCOX_DEFINE_EVENT_INDIVIDUAL_VALUE_KEY", 73 },
                { "IDS_CSCOX_DEFINE_EVENT_SPECIFY_VALUE",
                                                                "Specifica uno o più valori:" },
                { "IDK_CSCOX_DEFINE_EVENT_SPECIFY_VALUE_KEY", 83 },
                { "IDS_CSCOX_DEFINE_EVENT_RANGE_VALUE",
                                                                        "Intervallo di valori" },
                { "IDK_CSCOX_DEFINE_EVENT_RANGE_VALUE_KEY", 82 },
                { "IDS_CSCOX_DEFINE_EVENT_MIN",
                                                                                "Minimo:" },
                { "IDK_CSCOX_DEFINE_EVENT_MIN_KEY", 80 },
                { "IDS_CSCOX_DEFINE_EVENT_MAX",
                                                                                        "Massimo:" },
                { "IDK_CSCOX_DEFINE_EVENT_MAX_KEY", 83 },

                { "ERR_CSCOX_DEFINE_EVENT_MESG1",
                                    "Lo stesso valore è utilizzato più di una volta. Eliminare i duplicati?" },

                { "ERR_CSCOX_DEFINE_EVENT_MESG2",
                                            "Il valore minimo deve essere inferiore al valore massimo." },

                { "ERR_CSCOX_DEFINE_EVENT_MESG3",
                                            "Il valore è incoerente con il tipo o il formato della variabile di stato." },


        //Options
                                { "IDS_CSCOX_OPT_TIE_EFRON_RADIO",
                                                                        "Efron" },
                                { "IDK_CSCOX_OPT_TIE_EFRON_RADIO_KEY", 70 },

                                { "IDS_CSCOX_OPT_TIE_BRESLOW_RADIO",
                                                            "Breslow" },
        { "IDK_CSCOX_OPT_TIE_BRESLOW_RADIO_KEY", 87 },

        { "IDS_CSCOX_OPT_USER_MIS_NOTE",
                                                                "Questa impostazione si applica a tutte le variabili del modello "+
                                                                        "categoriale e di disegno del campione." },
        // Sottotitoli
                            { "IDS_CSCOX_OPT_MET_EFRON_RADIO",
                                                                    "Metodo Efron" },
        { "IDK_CSCOX_OPT_MET_EFRON_RADIO_KEY", 79 },

        { "IDS_CSCOX_OPT_MET_BRESLOW_RADIO",
                                                                                "Metodo Breslow" },
        { "IDK_CSCOX_OPT_MET_BRESLOW_RADIO_KEY", 66 },

        { "IDS_CSCOX_OPT_PROD_LIMIT_RADIO",
                                                                                        "Metodo prodotto-limite" },
        { "IDK_CSCOX_OPT_PROD_LIMIT_RADIO_KEY", 80 },

                // Radio Buttons
                { "IDS_CSCOX_OPT_CONF_TRANS_RADIO",
                                                "Calcola sulla base della funzione di sopravvivenza trasformata, quindi "+
                                                                "ritrasforma nelle unità originali" },
        { "IDK_CSCOX_OPT_CONF_TRANS_RADIO_KEY", 82 },

        { "IDS_CSCOX_OPT_CONF_ORIG_RADIO",
                                                                "Calcola sulla base delle unità originali della funzione di sopravvivenza" },
        { "IDK_CSCOX_OPT_CONF_ORIG_RADIO_KEY", 80 },

        //Label
                                    { "IDS_CSCOX_OPT_TRANSFORM_LABEL",
                                                                            "Trasformazioni:" },
        { "IDK_CSCOX_OPT_TRANSFORM_LABEL_KEY", 65 },

        { "IDS_CSCOX_OPT_TRANSFORM_COMBO",
                                                                                    new String[] {
                                                                                        "Log",
                                                                                        "Log meno log"
                                                                                    }
                        },
    { "IDS_CSCOX_OPT_SURVIVAL_TITLE",
                                                                                            "Funzioni di sopravvivenza" },
                                        { "IDS_CSCOX_OPT_METHOD_LABEL",
                                                                                                    "Metodo per stimare le funzioni di sopravvivenza di baseline:" },
                                        { "IDS_CSCOX_OPT_CONF_INT_LABEL",
                                                                                                            "Intervalli di confidenza delle funzioni di sopravvivenza:" },
                                        { "IDS_CSCOX_OPT_TIE_BREAK_LABEL",
                                                                                                                    "Metodo di interruzione delle correlazioni per la stima del parametro:" },
                    { "IDS_CSCOX_OPT_CONF_LABEL",
                                                                                                                            "Intervallo di confidenza (%):" },
                { "IDK_CSCOX_OPT_CONF_LABEL_KEY", 69 },

        // Errori
                        { "ERR_CSCOX_OPT_MIS_VAL",
                                                                                                                                "È stato richiesto di considerare i valori mancanti definiti "+
                                                                                                                                        "dall'utente come non validi, ma manca almeno un valore evento, una categoria di sottopopolazione "+
                                                                            "o un valore nella scheda Grafici specificato dall'utente. Reimpostare i controlli predefiniti di evento, "+
                                                                                            "sottopopolazione e grafico?" },


// Salva su file
                    { "IDS_CSCOX_SAV_ITEM_HEADER",
                                                                                                                                                "Elemento da salvare" },
                            { "IDS_CSCOX_SAV_ROOT_HEADER",
                                                                                                                                                        "Nome di variabile/Nome radice" },
        // Radio-Buttons
                                    { "IDS_CSCOX_SAV_AUTO_RADIO",
                                            "Genera automaticamente nomi univoci" },
        { "IDK_CSCOX_SAV_AUTO_RADIO_KEY", 65 },

            { "IDS_CSCOX_SAV_CUSTOM_RADIO",
                                                                                                                                                    "Nomi personalizzati" },
        { "IDK_CSCOX_SAV_CUSTOM_RADIO_KEY", 80 },

        //Note
                                { "IDS_CSCOX_SAV_AUTO_NOTE",
                                                                                                                                                            "Selezionare questa opzione se si desidera aggiungere un nuovo insieme "+
                                                                                                                                                                            "di variabili del modello al dataset a ogni esecuzione di un'analisi." },

                                { "IDS_CSCOX_SAV_CUSTOM_NOTE",
                                                                                                                                                                    "Specificare i nomi nell'elenco di variabili. Se si seleziona questa opzione, "+
                                                                                                                                                                                "qualsiasi variabile esistente con lo stesso nome o nome radice verr\u00E0 sostituita a ogni esecuzione di un'analisi." },

                        { "IDS_CSCOX_SAV_NAMES_TITLE",
                                                                                                                                                                        "Nomi delle variabili salvate" },

                        // Salvati
                                // Item
                                        { "IDS_CSCOX_SAV_SURV_DES",
                                                                                                                                                                                    "Funzione di sopravvivenza" },
                { "IDS_CSCOX_SAV_SURV_ROOT",
                                                                                                                                                                                            "Sopravvivenza" },
                { "IDS_CSCOX_SAV_LSURV_DES",
                                                                                                                                                                                                    "Limite inferiore dell'intervallo di confidenza per la funzione di sopravvivenza" },
                { "IDS_CSCOX_SAV_LSURV_ROOT",
                                                                                                                                                                                                            "LCL_Survival" },
                { "IDS_CSCOX_SAV_USURV_DES",
                                                                    "Limite superiore dell'intervallo di confidenza per la funzione di sopravvivenza" },
                { "IDS_CSCOX_SAV_USURV_ROOT",
                                                                "UCL_Survival" },
                { "IDS_CSCOX_SAV_HAZARD_DES",
                                                "Funzione di rischio cumulativo" },
                { "IDS_CSCOX_SAV_HAZARD_ROOT",
                                                                                                                                                                                            "CumHazard" },
                { "IDS_CSCOX_SAV_LHAZARD_DES",
                                                                                                                                                                                                    "Limite inferiore dell'intervallo di confidenza per la funzione di rischio "+
                                                                                                                                                                                                                    "cumulativo" },
                { "IDS_CSCOX_SAV_LHAZARD_ROOT",
                                                                                                                                                                                                            "LCL_CumHazard" },
                { "IDS_CSCOX_SAV_UHAZARD_DES",
                                                                                                                                                                                                                    "Limite superiore dell'intervallo di confidenza per la funzione di rischio "+
                                                                                                                                                                                                                                    "cumulativo" },
                { "IDS_CSCOX_SAV_UHAZARD_ROOT",
                                                                                                                                                                                                                            "UCL_CumHazard" },
                { "IDS_CSCOX_SAV_XB_DES",
                                                                    "Valore previsto del predittore lineare" },
                { "IDS_CSCOX_SAV_XB_ROOT",
                                                                                                                                                                                                                                            "XBeta" },
                { "IDS_CSCOX_SAV_RESSC_DES",
                                                                                                                                                                                                                                                    "Residuo Schoenfeld (una variabile per parametro del modello)" },
                { "IDS_CSCOX_SAV_RESSC_ROOT",
                                                                                                                                                                                                                                                            "Resid_Schoenfeld" },
                { "IDS_CSCOX_SAV_RESMR_DES",
                                                                                                                                                                                                                                                                    "Residuo martingala" },
                { "IDS_CSCOX_SAV_RESMR_ROOT",
                                                                                                                                                                                                                                                                            "Resid_Martingale" },
                { "IDS_CSCOX_SAV_RESD_DES",
                                                                                                                                                                                                                                                                                    "Residuo di devianza" },
                { "IDS_CSCOX_SAV_RESD_ROOT",
                                                                                                                                                                                                                                                                                            "Resid_Deviance" },
                { "IDS_CSCOX_SAV_RESCOX_DES",
                                                                                                                                                                                                                                                                                                    "Residuo Cox-Snell" },
                { "IDS_CSCOX_SAV_RESCOX_ROOT",
                                                                                                                                                                                                                                                                                                            "Resid_CoxSnell" },
                { "IDS_CSCOX_SAV_RESSCO_DES",
                                                                                                                                                                                                                                                                                                                    "Residuo punteggio (una variabile per parametro del modello)" },
                { "IDS_CSCOX_SAV_RESSCO_ROOT",
                                                                                                                                                                                                                                                                                                                            "Resid_Score" },
                { "IDS_CSCOX_SAV_RESDF_DES",
                                                                                                                                                                                                                                                                                                                                    "Residuo DFBeta (una variabile per parametro del modello)" },
                { "IDS_CSCOX_SAV_RESDF_ROOT",
                                                                                                                                                                                                                                                                                                                                            "Resid_DFBeta" },
                { "IDS_CSCOX_SAV_ARM_DES",
                                                                                                                                                                                                                                                                                                                                                    "Residuo martingala aggregato" },
                { "IDS_CSCOX_SAV_ARM_ROOT",
                                                                                                                                                                                                                                                                                                                                                            "AggResid_Martingale" },
                { "IDS_CSCOX_SAV_ARD_DES",
                                                                                                                                                                                                                                                                                                                                                                    "Residuo devianza aggregato" },
                { "IDS_CSCOX_SAV_ARD_ROOT",
                                                                                                                                                                                                                                                                                                                                                                            "AggResid_Deviance" },
                { "IDS_CSCOX_SAV_ARCS_DES",
                                                                                                                                                                                                                                                                                                                                                                                    "Residuo Cox-Snell aggregato" },
                { "IDS_CSCOX_SAV_ARCS_ROOT",
                                                                                                                                                                                                                                                                                                                                                                                            "AggResid_CoxSnell" },
                { "IDS_CSCOX_SAV_ARSCO_DES",
                                                                                                                                                                                                                                                                                                                                                                                                    "Residuo punteggio aggregato (una variabile per parametro del modello)" },
                { "IDS_CSCOX_SAV_ARSCO_ROOT",
                                                                                                                                                                                                                                                                                                                                                                                                            "AggResid_Score" },
                { "IDS_CSCOX_SAV_ARDF_DES",
                                                                                                                                                                                                                                                                                                                                                                                                                    "Residuo DFBeta aggregato (una variabile per parametro del modello)" },
                { "IDS_CSCOX_SAV_ARDF_ROOT",
                                                                                                                                                                                                                                                                                                                                                                                                                            "AggResid_DFBeta" },

                                                                            // Errore
                                                                        { "IDS_CSCOX_SAV_LNG_ERR",
                                                    "I nomi delle variabili non possono contenere più di %d caratteri." },

                                //Labels

                                { "IDS_CSCOX_MODEL_INTERACTION",
                                                                                                                                                                                                                    "Interazione"},

                                { "IDS_CSCOX_MODEL_MAIN_EFFECTS",
                                                                                                                                                                                                                            "Effetti principali"},

                                { "IDS_CSCOX_MODEL_2_WAY",
                                                                                                                                                                                                                                    "Tutti - 2 vie"},

                                { "IDS_CSCOX_MODEL_3_WAY",
                                                                                                                                                                                                                                            "Tutti - 3 vie"},

                                { "IDS_CSCOX_MODEL_4_WAY",
                                                                                                                                                                                                                                                    "Tutti - 4 vie"},

                                { "IDS_CSCOX_MODEL_5_WAY",
                                                                                                                                                                                                                                                            "Tutti - 5 vie"},

                                // Errori
                                        {"ERR_CSCOX_MODEL_DUPLICATE_MSG1",
                                                                                                                                                                                                                                                            "I termini nel modello devono essere univoci."},

                                {"ERR_COMPLEX_SAMPLES_COMMON_MODEL_FACTOR_UNIQUE_MSG",
                                                                                                                                                                                                                                                                    "Ogni fattore deve essere univoco."},

                                {"ERR_COMPLEX_SAMPLES_COMMON_MODEL_NO_NESTING_COVAR_MSG",
                                                                                                                                                                                                                                                                            "Un effetto non può essere nidificato in una covariata."},

                                {"ERR_COMPLEX_SAMPLES_COMMON_MODEL_ONLY_ONE_VAR_MSG",
                                                                                                                                                                                                                                                                                    "È possibile copiare una sola variabile per volta."},

                                {"ERR_COMPLEX_SAMPLES_COMMON_MODEL_NO_OPERATOR_MSG",
                                                                                                                                                                                                                                                                                            "Impossibile aggiungere la variabile, a meno che non si aggiunga prima "+
                                                                                                                                                                                                                                                                                                "un operatore Interazione o Nidificazione."},

    };
    /**
     * Hook that ListResourceBundle calls to get the key/value table when it builds its lookup map.
     * It returns the shared static array itself, not a copy, so every instance of this bundle
     * reads the same rows. When the map is built, each row needs a String key and a non-null
     * value, or loading fails with an exception.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the same contents reference on every call; the array is initialised once,
        // when the class loads.
        return contents;
    }
}
