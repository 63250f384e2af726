/*
 * Supplies Italian display text for the statistics dialogs, including nonlinear regression,
 * probit, multinomial logistic regression, two-stage least squares, weight estimation and linear
 * regression, as one ListResourceBundle. Strings, mnemonic integers and string arrays are held in
 * a single static key/value table, which the standard ResourceBundle machinery reads through
 * getContents the first time any key is looked up. Keys beginning with IDS_ or ERR_ carry text,
 * while most keys beginning with IDK_ carry an Integer that the file's own comments call a
 * mnemonic. Two static helpers return the resource base name and an image folder path, and neither
 * depends on locale or bundle state.
 */
package com.qualara.java_client.ui.dialogs.pro_stats.res;

import java.util.ListResourceBundle;

/**
 * Resource bundle with Italian translations for pro stats.
 */
public class ProStatsResBundle_it extends ListResourceBundle {

    private static final Object[][] contents = {
            {"IDS_NONLINEAR_REGRESSION_SOURCE_LIST_LABEL", " "},
            {"IDK_NONLINEAR_REGRESSION_SOURCE_LIST_LABEL_KEY", Integer.valueOf(35)},
            {"IDS_NONLINEAR_REGRESSION", "Regressione non lineare"},
            {"IDS_NONLINEAR_PARAMETERS_3DOT", "Parametri..."},
            {"IDK_NONLINEAR_PARAMETERS_3DOT_KEY", Integer.valueOf(65)},

            {"IDS_NONLINEAR_DEPENDENT_COLON", "Dipendente:"},
            {"IDK_NONLINEAR_DEPENDENT_COLON_KEY", Integer.valueOf(68)},
            {"IDS_NONLINEAR_MODEL_EXP_COLON", "Espressione modello:"},
            {"IDK_NONLINEAR_MODEL_EXP_COLON_KEY", Integer.valueOf(77)},
            {"IDS_NONLINEAR_MODEL_FUNCTIONS_COLON", "Funzioni:"},
            {"IDK_NONLINEAR_MODEL_FUNCTIONS_COLON_KEY", Integer.valueOf(70)},

            // Syntax generation
            {"IDS_NONLINEAR_REGRESSION_SYNTAX_TITLE", "Regressione non lineare"},

            //Nonlinear Loss Dialog
            {"IDS_NONLINEAR_LOSS_SOURCE_LIST_LABEL", " "},
            {"IDK_NONLINEAR_LOSS_SOURCE_LIST_LABEL_KEY", Integer.valueOf(35)},
            {"IDS_NONLINEAR_LOSS_3DOT", "Perdita..."},
            {"IDK_NONLINEAR_LOSS_3DOT_KEY", Integer.valueOf(80)},

            // Nonlinear Constraints Dialog.
            {"IDS_NONLINEAR_CONSTRAINTS_3DOT", "Vincoli..."},
            {"IDK_NONLINEAR_CONSTRAINTS_3DOT_KEY", Integer.valueOf(67)},

            // Nonlinear Paramater Constraints Dialog.
            {"IDS_NONLINEAR_PARAM_CONS_TITLE", "Regressione non lineare: Vincoli sui parametri"},
            {"IDS_NONLINEAR_PARAM_CONS_PARAMETERS_COLON", "Parametri:"},
            {"IDK_NONLINEAR_PARAM_CONS_PARAMETERS_COLON_KEY", Integer.valueOf(80)},
            {"IDS_NONLINEAR_PARAM_CONS_UNCONSTRAINED_RADIO", "Non vincolati"},
            {"IDK_NONLINEAR_PARAM_CONS_UNCONSTRAINED_RADIO_KEY", Integer.valueOf(86)},
            {"IDS_NONLINEAR_PARAM_CONS_DEFINE_CONS_RADIO", "Definisci vincolo sul parametro:"},
            {"IDK_NONLINEAR_PARAM_CONS_DEFINE_CONS_RADIO_KEY", Integer.valueOf(68)},

            // Nonlinear Paramater Constraint specification errors
            {"ERR_NO_PARAM_INVOLVED_WARNING", "Nessun parametro è coinvolto in questo vincolo."},
            {"ERR_NOT_DEFINED_PARAM_WARNING", "Questo non è un parametro definito."},


            // Nonlinear Regression Save Dialog.
            {"IDS_NONLINEAR_SAVE_TITLE", "Regressione non lineare: Salva nuove variabili"},
            {"IDS_NONLINEAR_SAVE_PREDICTED_CHECK", "Valori previsti"},
            {"IDK_NONLINEAR_SAVE_PREDICTED_CHECK_KEY", Integer.valueOf(80)},
            {"IDS_NONLINEAR_SAVE_RESIDUALS_CHECK", "Residui"},
            {"IDK_NONLINEAR_SAVE_RESIDUALS_CHECK_KEY", Integer.valueOf(82)},
            {"IDS_NONLINEAR_SAVE_DERIVATIVES_CHECK", "Derivate"},
            {"IDK_NONLINEAR_SAVE_DERIVATIVES_CHECK_KEY", Integer.valueOf(68)},
            {"IDS_NONLINEAR_SAVE_LOSS_CHECK", "Valori della funzione di perdita"},
            {"IDK_NONLINEAR_SAVE_LOSS_CHECK_KEY", Integer.valueOf(76)},

            // Nonlinear Regression Options Dialog
            {"IDS_NONLINEAR_OPTIONS_TITLE", "Regressione non lineare: Opzioni"},
            {"IDS_NONLINEAR_OPTIONS_BOOTSTRAP_CHECK", "Stime di boostrap dell'errore standard"},
            {"IDK_NONLINEAR_OPTIONS_BOOTSTRAP_CHECK_KEY", Integer.valueOf(66)},
            {"IDS_NONLINEAR_OPTIONS_EST_METHOD", "Metodo di stima"},

            {"IDS_NONLINEAR_OPTIONS_SEQ_PROGRA_RADIO", "Programmazione quadratica sequenziale"},
            {"IDK_NONLINEAR_OPTIONS_SEQ_PROGRA_RADIO_KEY", Integer.valueOf(83)},
            {"IDS_NONLINEAR_OPTIONS_LEVEN_MARQ_RADIO", "Levenberg-Marquardt"},
            {"IDK_NONLINEAR_OPTIONS_LEVEN_MARQ_RADIO_KEY", Integer.valueOf(76)},

            {"IDS_NONLINEAR_OPTIONS_SEQ_PROGRA", "Programmazione quadratica sequenziale"},
            {"IDS_NONLINEAR_OPTIONS_LEVEN_MARQ", "Levenberg-Marquardt"},
            {"IDS_NONLINEAR_OPTIONS_SEQ_MAX_ITER_COLON_LABEL", "Numero massimo di iterazioni:"},
            {"IDK_NONLINEAR_OPTIONS_SEQ_MAX_ITER_COLON_LABEL_KEY", Integer.valueOf(77)},
            {"IDS_NONLINEAR_OPTIONS_STEP_LIMIT_COLON_LABEL", "Limite di fase:"},
            {"IDK_NONLINEAR_OPTIONS_STEP_LIMIT_COLON_LABEL_KEY", Integer.valueOf(84)},
            {"IDS_NONLINEAR_OPTIONS_OPT_TOL_COLON_LABEL", "Tolleranza di ottimalità:"},
            {"IDK_NONLINEAR_OPTIONS_OPT_TOL_COLON_LABEL_KEY", Integer.valueOf(79)},
            {"IDS_NONLINEAR_OPTIONS_FUNCT_PREC_COLON_LABEL", "Precisione della funzione:"},
            {"IDK_NONLINEAR_OPTIONS_FUNCT_PREC_COLON_LABEL_KEY", Integer.valueOf(70)},
            {"IDS_NONLINEAR_OPTIONS_INFINITE_STEP_COLON_LABEL", "Dimensione di fase infinita:"},
            {"IDK_NONLINEAR_OPTIONS_INFINITE_STEP_COLON_LABEL_KEY", Integer.valueOf(73)},

            {"IDS_NONLINEAR_OPTIONS_LEVEN_MAX_ITER_COLON_LABEL", "Numero massimo di iterazioni:"},
            {"IDK_NONLINEAR_OPTIONS_LEVEN_MAX_ITER_COLON_LABEL_KEY", Integer.valueOf(83)},
            {"IDS_NONLINEAR_OPTIONS_SUM_SQR_COLON_LABEL", "Convergenza per la somma dei quadrati:"},
            {"IDK_NONLINEAR_OPTIONS_SUM_SQR_COLON_LABEL_KEY", Integer.valueOf(81)},
            {"IDS_NONLINEAR_OPTIONS_PARAM_CONV_COLON_LABEL", "Convergenza parametri:"},
            {"IDK_NONLINEAR_OPTIONS_PARAM_CONV_COLON_LABEL_KEY", Integer.valueOf(67)},

            {"IDS_NONLINEAR_OPTIONS_SSC+1", "1E-2"},
            {"IDS_NONLINEAR_OPTIONS_SSC+2", "1E-3"},
            {"IDS_NONLINEAR_OPTIONS_SSC+3", "1E-4"},
            {"IDS_NONLINEAR_OPTIONS_SSC+4", "1E-5"},
            {"IDS_NONLINEAR_OPTIONS_SSC+5", "1E-6"},
            {"IDS_NONLINEAR_OPTIONS_SSC+6", "1E-7"},
            {"IDS_NONLINEAR_OPTIONS_SSC+7", "1E-8"},
            {"IDS_NONLINEAR_OPTIONS_SSC+8", "1E-9"},
            {"IDS_NONLINEAR_OPTIONS_SSC+9", "1E-10"},
            {"IDS_NONLINEAR_OPTIONS_SSC+10", "Disabilita"},

            {"IDS_NONLINEAR_OPTIONS_PARC+1", "1E-2"},
            {"IDS_NONLINEAR_OPTIONS_PARC+2", "1E-3"},
            {"IDS_NONLINEAR_OPTIONS_PARC+3", "1E-4"},
            {"IDS_NONLINEAR_OPTIONS_PARC+4", "1E-5"},
            {"IDS_NONLINEAR_OPTIONS_PARC+5", "1E-6"},
            {"IDS_NONLINEAR_OPTIONS_PARC+6", "1E-7"},
            {"IDS_NONLINEAR_OPTIONS_PARC+7", "1E-8"},
            {"IDS_NONLINEAR_OPTIONS_PARC+8", "1E-9"},
            {"IDS_NONLINEAR_OPTIONS_PARC+9", "1E-10"},
            {"IDS_NONLINEAR_OPTIONS_PARC+10", "Disabilita"},

            {"IDS_NONLINEAR_OPTIONS_OPT+1", "Impostazione predefinita"},
            {"IDS_NONLINEAR_OPTIONS_OPT+2", "1"},
            {"IDS_NONLINEAR_OPTIONS_OPT+3", "1E-1"},
            {"IDS_NONLINEAR_OPTIONS_OPT+4", "1E-2"},
            {"IDS_NONLINEAR_OPTIONS_OPT+5", "1E-3"},
            {"IDS_NONLINEAR_OPTIONS_OPT+6", "1E-4"},
            {"IDS_NONLINEAR_OPTIONS_OPT+7", "1E-5"},
            {"IDS_NONLINEAR_OPTIONS_OPT+8", "1E-6"},
            {"IDS_NONLINEAR_OPTIONS_OPT+9", "1E-7"},
            {"IDS_NONLINEAR_OPTIONS_OPT+10", "1E-8"},
            {"IDS_NONLINEAR_OPTIONS_OPT+11", "1E-9"},
            {"IDS_NONLINEAR_OPTIONS_OPT+12", "1E-10"},
            {"IDS_NONLINEAR_OPTIONS_OPT+13", "1E-11"},
            {"IDS_NONLINEAR_OPTIONS_OPT+14", "1E-12"},
            {"IDS_NONLINEAR_OPTIONS_OPT+15", "1E-13"},
            {"IDS_NONLINEAR_OPTIONS_OPT+16", "1E-14"},
            {"IDS_NONLINEAR_OPTIONS_OPT+17", "1E-15"},

            {"IDS_NONLINEAR_OPTIONS_FUN+1", "Impostazione predefinita"},
            {"IDS_NONLINEAR_OPTIONS_FUN+2", "1E-1"},
            {"IDS_NONLINEAR_OPTIONS_FUN+3", "1E-2"},
            {"IDS_NONLINEAR_OPTIONS_FUN+4", "1E-3"},
            {"IDS_NONLINEAR_OPTIONS_FUN+5", "1E-4"},
            {"IDS_NONLINEAR_OPTIONS_FUN+6", "1E-5"},
            {"IDS_NONLINEAR_OPTIONS_FUN+7", "1E-6"},
            {"IDS_NONLINEAR_OPTIONS_FUN+8", "1E-7"},
            {"IDS_NONLINEAR_OPTIONS_FUN+9", "1E-8"},
            {"IDS_NONLINEAR_OPTIONS_FUN+10", "1E-9"},
            {"IDS_NONLINEAR_OPTIONS_FUN+11", "1E-10"},
            {"IDS_NONLINEAR_OPTIONS_FUN+12", "1E-11"},
            {"IDS_NONLINEAR_OPTIONS_FUN+13", "1E-12"},
            {"IDS_NONLINEAR_OPTIONS_FUN+14", "1E-13"},
            {"IDS_NONLINEAR_OPTIONS_FUN+15", "1E-14"},
            {"IDS_NONLINEAR_OPTIONS_FUN+16", "1E-15"},
            {"IDS_NONLINEAR_OPTIONS_FUN+17", "Disabilita"},

            {"IDS_NONLINEAR_OPTIONS_ISTEP+1", "1E+20"},
            {"IDS_NONLINEAR_OPTIONS_ISTEP+2", "1E+19"},
            {"IDS_NONLINEAR_OPTIONS_ISTEP+3", "1E+18"},
            {"IDS_NONLINEAR_OPTIONS_ISTEP+4", "1E+17"},
            {"IDS_NONLINEAR_OPTIONS_ISTEP+5", "1E+16"},
            {"IDS_NONLINEAR_OPTIONS_ISTEP+6", "1E+15"},
            {"IDS_NONLINEAR_OPTIONS_ISTEP+7", "1E+14"},
            {"IDS_NONLINEAR_OPTIONS_ISTEP+8", "1E+13"},
            {"IDS_NONLINEAR_OPTIONS_ISTEP+9", "1E+12"},
            {"IDS_NONLINEAR_OPTIONS_ISTEP+10", "1E+11"},
            {"IDS_NONLINEAR_OPTIONS_ISTEP+11", "1E+10"},


            //Nonlinear Regression Paramaters Dialog
            {"IDS_NONLINEAR_PARAM_TITLE", "Regressione non lineare: Parametri"},
            {"IDS_NONLINEAR_PARAM_NAME_COLON", "Nome:  "},
            {"IDK_NONLINEAR_PARAM_NAME_COLON_KEY", Integer.valueOf(78)},
            {"IDS_NONLINEAR_PARAM_VALUE_COLON", "Valore iniziale:"},
            {"IDK_NONLINEAR_PARAM_VALUE_COLON_KEY", Integer.valueOf(86)},

            {"IDS_NONLINEAR_PARAM_USE_START_VALUE_PREV_ANA_CHECK", "Utilizza valori iniziali dall'analisi precedente"},
            {"IDK_NONLINEAR_PARAM_USE_START_VALUE_PREV_ANA_CHECK_KEY", Integer.valueOf(86)},
            {"ERR_NONLINEAR_PARAM_DELETE_CONS_OPTION", "Eliminare i vincoli che riguardano questo parametro?"},
            {"ERR_NONLINEAR_PARAM_DELETE_LOSS_OPTION", "Questo parametro è utilizzato nella funzione di perdita definita dall'utente. Eliminare questa funzione?"},
            {"ERR_NONLINEAR_PARAM_NAME_INVALID", "Nome parametro non valido."},

            //Nonlinear Regression Loss Dialog.
            {"IDS_NONLINEAR_LOSS_TITLE", "Regressione non lineare: Funzione di perdita"},
            {"IDS_NONLINEAR_LOSS_PARAMETERS_COLON", "Parametri:"},
            {"IDK_NONLINEAR_LOSS_PARAMETERS_COLON_KEY", Integer.valueOf(80)},
            {"IDS_NONLINEAR_LOSS_SUM_SQRD_RES_RADIO", "Somma dei residui quadrati"},
            {"IDK_NONLINEAR_LOSS_SUM_SQRD_RES_RADIO_KEY", Integer.valueOf(83)},
            {"IDS_NONLINEAR_LOSS_FUNCTION_COLON_RADIO", "Funzione di perdita definita dall'utente:"},
            {"IDK_NONLINEAR_LOSS_FUNCTION_COLON_RADIO_KEY", Integer.valueOf(86)},
            {"IDS_NONLINEAR_LOSS_FUNCTIONS_COLON", "Funzioni:"},
            {"IDK_NONLINEAR_LOSS_FUNCTIONS_COLON_KEY", Integer.valueOf(70)},

            //Nonlinear Regression Specification Error Messages
            {"ERR_NONLINEAR_USE_SEQUENTIAL_QUA_PROG_OPTION", "Sono stati specificati vincoli sui parametri o una funzione di perdita. Queste opzioni non possono essere usate con l'algoritmo di Levenberg-Marquardt predefinito. Usare in alternativa l'algoritmo di programmazione quadratica sequenziale?"},
            {"ERR_NONLINEAR_DUPLICATE_NAME", "Il nome di questa variabile è uguale al nome di un'altra variabile che si sta creando."},
            {"ERR_NONLINEAR_PARAM_CHANGES_PENDING", "Vi sono delle modifiche in sospeso."},

            //probit dialog
            {"IDS_PROBIT_RES_FREQ", "Frequenza di risposta:"},
            {"IDK_PROBIT_RES_FREQ_KEY", Integer.valueOf(83)},
            {"IDS_PROBIT_TOTAL", "Totale osservato:"},
            {"IDK_PROBIT_TOTAL_KEY", Integer.valueOf(84)},
            {"IDS_PROBIT_FACTOR", "Fattore:"},
            {"IDK_PROBIT_FACTOR_KEY", Integer.valueOf(70)},
            {"IDS_PROBIT_DEFINE", "Definisci intervallo..."},
            {"IDK_PROBIT_DEFINE_KEY", Integer.valueOf(69)},
            {"IDS_PROBIT_COVARIATE", "Covariate"},
            {"IDK_PROBIT_COVARIATE_KEY", Integer.valueOf(67)},
            {"IDS_PROBIT_TRANSFORM", "Trasforma:"},
            {"IDK_PROBIT_TRANSFORM_KEY", Integer.valueOf(78)},
            {"IDS_PROBIT_PROBIT", "Probit"},
            {"IDK_PROBIT_PROBIT_KEY", Integer.valueOf(66)},
            {"IDS_PROBIT_LOGIT", "Logit"},
            {"IDK_PROBIT_LOGIT_KEY", Integer.valueOf(76)},

            //Probit Model dialog
            {"IDS_PROBIT_MODEL", "Modello"},
            {"IDS_PROBIT_ANALYSIS", "Analisi probit"},
            {"IDS_PROBIT_MODEL_VALUES", new String[]{"Nessuno", "Log in base 10", "Logaritmo naturale"}},

            //Probit define range dialog
            {"IDS_PROBIT_DEFINE_RANGE", "Analisi probit: Definisci intervallo"},

            //Probit Option Dialog
            {"IDS_PROBIT_OPT_TITLE", "Analisi probit: Opzioni"},
            {"IDS_PROBIT_STATISTICS", "Statistiche"},
            {"IDS_PROBIT_NATURAL_RESPONSE", "Tasso di risposta naturale"},
            {"IDS_PROBIT_CRITERIA", "Criteri"},
            {"IDS_PROBIT_FREQUECIES", "Frequenze"},
            {"IDK_PROBIT_FREQUECIES_KEY", Integer.valueOf(70)},
            {"IDS_PROBIT_MEDIAN", "Potenza mediana relativa"},
            {"IDK_PROBIT_MEDIAN_KEY", Integer.valueOf(82)},
            {"IDS_PROBIT_PARALLELISM", "Test di parallelismo"},
            {"IDK_PROBIT_PARALLELISM_KEY", Integer.valueOf(80)},
            {"IDS_PROBIT_FIDUCIAL", "Intervalli di confidenza fiduciari"},
            {"IDK_PROBIT_FIDUCIAL_KEY", Integer.valueOf(68)},
            {"IDS_PROBIT_SIGNIFICANCE", "Livello di significatività per l'uso del fattore di eterogeneità:"},
            {"IDK_PROBIT_SIGNIFICANCE_KEY", Integer.valueOf(76)},
            {"IDS_PROBIT_NONE", "Nessuno"},
            {"IDK_PROBIT_NONE_KEY", Integer.valueOf(78)},
            {"IDS_PROBIT_CAL_DATA", "Calcola dai dati"},
            {"IDK_PROBIT_CAL_DATA_KEY", Integer.valueOf(67)},
            {"IDS_PROBIT_VALUE", "Valore:"},
            {"IDK_PROBIT_VALUE_KEY", Integer.valueOf(86)},
            {"IDS_PROBIT_MAX_ITERATIONS", "Numero massimo di iterazioni:"},
            {"IDK_PROBIT_MAX_ITERATIONS_KEY", Integer.valueOf(77)},
            {"IDS_PROBIT_STEP_LIMIT", "Limite di fase:"},
            {"IDK_PROBIT_STEP_LIMIT_KEY", Integer.valueOf(83)},
            {"IDS_PROBIT_OPTIMALITY", "Tolleranza di ottimalità:"},
            {"IDK_PROBIT_OPTIMALITY_KEY", Integer.valueOf(79)},
            {"IDS_PROBIT_OPT_TOLERANCE_VALUES", new String[]{"Impostazione predefinita", "1", "1E-1", "1E-2",
                    "1E-3", "1E-4", "1E-5", "1E-6", "1E-7", "1E-8", "1E-9", "1E-10", "1E-11", "1E-12", "1E-13", "1E-14", "1E-15"}},

            {"IDS_PROBIT_SOURCE_LABEL", ""},
            {"IDK_PROBIT_SOURCE_LABEL_KEY", Integer.valueOf(35)},

            // Multinomial Logistic Regression
            // 'Regressione logistica multinomiale' (Multinomial Logistic Regression)
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_TITLE", "Regressione logistica multinomiale"},
            // Source list label
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_SOURCE_LIST_LABEL", ""},
            // Source list label mnemonic
            {"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_SOURCE_LIST_LABEL_KEY", Integer.valueOf(35)},
            // Button 'Criteri' (Criteria)
            {"IDS_CRITERIA_3DOT", "Criteri..."},
            // Button mnemonic
            {"IDK_CRITERIA_3DOT_KEY", Integer.valueOf(69)},
            // Button 'Salva' (Save)
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_SAVE_3DOT", "Salva..."},
            // Button mnemonic
            {"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_SAVE_3DOT_KEY", Integer.valueOf(86)},
            // Label 'Dipendente:' (Dependent:)
            {"IDS_DEPENDENT", "Dipendente:"},
            // Label mnemonic
            {"IDK_DEPENDENT_KEY", Integer.valueOf(68)},
            // Button 'Categoria di riferimento...'(Reference Category)
            {"IDS_REFERENCE_CATEGORY_3DOT", "Categoria di riferimento..."},
            // Button mnemonic
            {"IDK_REFERENCE_CATEGORY_3DOT_KEY", Integer.valueOf(78)},
            // LAST category in the reference category dialog
            {"IDS_REFERENCE_CATEGORY_LAST", "Ultima"},
            // FIRST category in the reference category dialog
            {"IDS_REFERENCE_CATEGORY_FIRST", "Prima"},
            // CUSTOM category in the reference category dialog
            {"IDS_REFERENCE_CATEGORY_CUSTOM", "Personalizzato"},
            // Label 'Fattori' (Factors)
            {"IDS_FACTORS", "Fattori"},
            // Label mnemonic
            {"IDK_FACTORS_KEY", Integer.valueOf(70)},
            // Label mnemonic
            {"IDK_COVARIATE_KEY", Integer.valueOf(67)},
            // Label 'Covariate' (Covariates)
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_COVARIATE", "Covariate"},
            // Label mnemonic
            {"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_COVARIATE_KEY", Integer.valueOf(67)},

            // Label 'Model' (Model)
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_TITLE", "Regressione logistica multinomiale: Modello"},
            // Title 'Specifica modello' (Specify Model)
            {"IDS_SPECIFY_MODEL", "Specifica modello"},
            // Radio button 'Effetti principali' (Main effects)
            {"IDS_MAIN_EFFECTS", "Effetti principali"},
            // Button mnemonic
            {"IDK_MAIN_EFFECTS_KEY", Integer.valueOf(77)},
            // Radio button 'Fattoriale completo' (Full Factorial)
            {"IDS_FULL_FACTORIAL", "Fattoriale completo"},
            // Button mnemonic
            {"IDK_FULL_FACTORIAL_KEY", Integer.valueOf(65)},
            // Radio button 'Personalizzato/Stepwise' (Custom/Stepwise)
            {"IDS_CUSTOM_STEPWISE", "Personalizzato/Stepwise"},
            // Button mnemonic
            {"IDK_CUSTOM_STEPWISE_KEY", Integer.valueOf(67)},
            // Label 'Fattori e covariate' (Factors & Covariates:)
            {"IDS_FACTORS_AND_COVARIATES", "Fattori e covariate:"},
            // Label mnemonic
            {"IDK_FACTORS_AND_COVARIATES_KEY", Integer.valueOf(70)},
            // Label 'Crea termini'
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS", "Crea termini"},
            // Combobox item 'Interazione'
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION1", "Interazione"},
            // Combobox item 'Effetti principali'
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION2", "Effetti principali"},
            // Combobox item 'Tutti - 2 vie'
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION3", "Tutti - 2 vie"},
            // Combobox item 'Tutti - 3 vie'
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION4", "Tutti - 3 vie"},
            // Combobox item 'Tutti - 4 vie'
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION5", "Tutti - 4 vie"},
            // Combobox item 'Tutti - 5 vie'
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION6", "Tutti - 5 vie"},
            // Label 'Termini inserimento forzato:'
            {"IDS_FORCED_ENTRY_TERMS", "Termini inserimento forzato:"},
            // Label mnemonic
            {"IDK_FORCED_ENTRY_TERMS_KEY", Integer.valueOf(79)},
            // Label 'Termini stepwise:'
            {"IDS_STEPWISE_TERMS", "Termini stepwise:"},
            // Label mnemonic
            {"IDK_STEPWISE_TERMS_KEY", Integer.valueOf(83)},
            // Label 'Metodo stepwise:'
            {"IDS_STEPWISE_METHOD", "Metodo stepwise:"},
            // Label mnemonic
            {"IDK_STEPWISE_METHOD_KEY", Integer.valueOf(87)},
            // Combobox item 'Inserimento in avanti' (Forward Entry)
            {"IDS_STEPWISE_METHOD_OPTION1", "Inserimento in avanti"},
            // Combobox item 'Eliminazione all'indietro' (Backward Elimination)
            {"IDS_STEPWISE_METHOD_OPTION2", "Eliminazione all'indietro"},
            // Combobox item 'Stepwise in avanti' (Forward Stepwise)
            {"IDS_STEPWISE_METHOD_OPTION3", "Stepwise in avanti"},
            // Combobox item 'Stepwise all'indietro' (Backward Stepwise)
            {"IDS_STEPWISE_METHOD_OPTION4", "Stepwise all'indietro"},
            // Check box 'Includi intercetta nel modello' (Include Intercept in Model)
            {"IDS_INSTERCEPT_IN_MODEL", "Includi intercetta nel modello"},
            // Button Mnemonic
            {"IDK_INSTERCEPT_IN_MODEL_KEY", Integer.valueOf(78)},
            // Error message 'Uno o più termini in corso di aggiunta sono già stati specificati in un altro punto del modello. Tutti i termini immessi per l'inserimento forzato e stepwise devono essere univoci.'
            {"ERR_UNIQUE_TERMS_ERROR", "Uno o più termini in corso di aggiunta sono già stati specificati in un altro punto del modello. Tutti i termini immessi per l'inserimento forzato e stepwise devono essere univoci."},

            // Label 'Statistiche' (Statistics)
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_STATISTICS_TITLE", "Regressione logistica multinomiale: Statistiche"},
            // Check box 'Riepilogo elaborazione casi' (Case Processing Summary)
            {"IDS_CASE_PROCESSING_SUMMARY", "Riepilogo elaborazione casi"},
            // Check box mnemonic
            {"IDK_CASE_PROCESSING_SUMMARY_KEY", Integer.valueOf(83)},
            // Label 'Modello' (Model)
            {"IDS_MULTINOMIAL_LOGISTIC_MODEL", "Modello"},
            // Check box 'Pseudo R-quadrato' (Pseudo R-Square)
            {"IDS_PSEUDO_R_SQUARE", "Pseudo R-quadrato"},
            // Check box mnemonic
            {"IDK_PSEUDO_R_SQUARE_KEY", Integer.valueOf(80)},
            // Check box 'Riepilogo fasi' (Step Summary)
            {"IDS_STEP_SUMMARY", "Riepilogo fasi"},
            // Check box mnemonic
            {"IDK_STEP_SUMMARY_KEY", Integer.valueOf(77)},
            // Check box 'Informazioni su adattamento del modello' (Model Fitting Information)
            {"IDS_MODEL_FITTING_INFORMATION", "Informazioni su adattamento del modello"},
            // Check box mnemonic
            {"IDK_MODEL_FITTING_INFORMATION_KEY", Integer.valueOf(68)},
            // Check box 'Criteri di informazioni' (Information Criteria)
            {"IDS_INFORMATION_CRITERIA", "Criteri di informazioni"},
            // Check box mnemonic
            {"IDK_INFORMATION_CRITERIA_KEY", Integer.valueOf(73)},
            // Check box 'Probabilità della cella' (Cell Probabilities)
            {"IDS_CELL_PROBABLITIES", "Probabilità della cella"},
            // Check box mnemonic
            {"IDK_CELL_PROBABLITIES_KEY", Integer.valueOf(66)},
            // Check box 'Tabella di classificazione' (Classification Table)
            {"IDS_CLASSIFICATION_TABLE", "Tabella di classificazione"},
            // Check box mnemonic
            {"IDK_CLASSIFICATION_TABLE_KEY", Integer.valueOf(84)},
            // Check box 'Bontà di adattamento' (Goodness-of-fit)
            {"IDS_GOODNESS_OF_FIT", "Bontà di adattamento"},
            // Check box mnemonic
            {"IDK_GOODNESS_OF_FIT_KEY", Integer.valueOf(66)},
            // Check box 'Misure di monotonicità' (Monotonicity Measures)
            {"IDS_MONOTONICITY_MEASURE", "Misure di monotonicità"},
            // Check box mnemonic
            {"IDK_MONOTONICITY_MEASURE_KEY", Integer.valueOf(79)},
            // Label 'Parametri' (Parameters)
            {"IDS_MULTINOMIAL_LOGISTIC_PARAMETERS", "Parametri"},
            // Check Box 'Stime' (Parameter Estimates)
            {"IDS_PARAMETER_ESTIMATES", "Stime"},
            // Check box mnemonic
            {"IDK_PARAMETER_ESTIMATES_KEY", Integer.valueOf(69)},
            // Check Box 'Test rapporto di verosimiglianza' (Likelihood Ratio Tests)
            {"IDS_LIKELIHOOD_RATIO_TESTS", "Test rapporto di verosimiglianza"},
            // Check box mnemonic
            {"IDK_LIKELIHOOD_RATIO_TESTS_KEY", Integer.valueOf(76)},
            // Check Box 'Correlazioni asintotiche' (Asymptotic Correlations)
            {"IDS_ASMPTOTIC_CORRELATIONS", "Correlazioni asintotiche"},
            // Check box mnemonic
            {"IDK_ASMPTOTIC_CORRELATIONS_KEY", Integer.valueOf(65)},
            // Check Box 'Covarianze asintotiche' (Asymptotic Covariances)
            {"IDS_ASMPTOTIC_COVARIANCES", "Covarianze asintotiche"},
            // Check box mnemonic
            {"IDK_ASMPTOTIC_COVARIANCES_KEY", Integer.valueOf(67)},
            // Check Box 'Intervallo di confidenza (%)' (Confidence Interval (%))
            {"IDS_PARAMETER_CONFIDENCE_INTERVAL", "Intervallo di confidenza (%):"},
            // Button Mnemonic
            {"IDK_PARAMETER_CONFIDENCE_INTERVAL_KEY", Integer.valueOf(78)},
            // Button 'Definisci sottopopolazioni' (Define Subpopulations)
            {"IDS_DEFINE_SUBPOPULATIONS", "Definisci sottopopolazioni"},
            // Radio button 'Modelli di covariata definiti da fattori e covariate' (Covariate patterns determinedby factors and covariates)
            {"IDS_PATTERNS_BY_FACTORS", "Modelli di covariata definiti da fattori e covariate"},
            // Radio button mnemonic
            {"IDK_PATTERNS_BY_FACTORS_KEY", Integer.valueOf(70)},
            // Radio button 'Modelli di covariata definiti dall'elenco di variabili in basso' (Covariate patterns determined by these variables)
            {"IDS_PATTERNS_BY_GIVEN_LIST", "Modelli di covariata definiti dall'elenco di variabili in basso"},
            // Radio button mnemonic
            {"IDK_PATTERNS_BY_GIVEN_LIST_KEY", Integer.valueOf(86)},
            // Combobox empty label (non changable label)
            {"IDS_SUBPOPULATIONS", "Sottopopolazioni:"},
            // Combobox empty label Mnemonic
            {"IDK_SUBPOPULATIONS_KEY", Integer.valueOf(86)},

            // Label 'Criteri' (Criteria)
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_TITLE", "Regressione logistica multinomiale: Convergenza"},
            // Group border Title 'Iterazioni' (Iterations)
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_ITERATIONS", "Iterazioni"},
            // Label 'Numero massimo di iterazioni:' (Maximum iterations:)
            {"IDS_MAXIMUM_ITERATIONS", "Numero massimo di iterazioni:"},
            // Label mnemonic
            {"IDK_MAXIMUM_ITERATIONS_KEY", Integer.valueOf(77)},
            // Label 'Dimezzamenti massimi:' (Maximum Step Halving:)
            {"IDS_MAXIMUM_STEP_HALVING", "Dimezzamenti massimi:"},
            // Label mnemonic
            {"IDK_MAXIMUM_STEP_HALVING_KEY", Integer.valueOf(83)},
            // Label 'Convergenza logaritmo della verosimiglianza:' (Log-Likelihood Convergence)
            {"IDS_LOG_LIKELIHOOD_CONVERGENCE", "Convergenza logaritmo della verosimiglianza:"},
            // Label mnemonic
            {"IDK_LOG_LIKELIHOOD_CONVERGENCE_KEY", Integer.valueOf(76)},
            // Label 'Convergenza parametri:' (Parameter Convergence)
            {"IDS_PARAMETER_CONVERGENCE", "Convergenza parametri:"},
            // Label mnemonic
            {"IDK_PARAMETER_CONVERGENCE_KEY", Integer.valueOf(80)},
            // Checkbox 'Stampa cronologia delle iterazioni per ogni' (Print iteration history for every)
            {"IDS_ITERATION_HISTORY", "Stampa cronologia delle iterazioni per ogni"},
            // Checkbox mnemonic
            {"IDK_ITERATION_HISTORY_KEY", Integer.valueOf(83)},
            // Label 'passo/i' after checkbox 'Stampa cronologia delle iterazioni per ogni' (Print iteration history for every: steps)
            {"IDS_ITERATION_HISTORY_STEPS", "passo/i"},
            // Checkbox 'Controlla separazione dei punti di dati dall'iterazione' (Check data point separation from iteration:)
            {"IDS_CHECK_DATA_POINT_SEPARATION", "Controlla separazione dei punti di dati dall'iterazione"},
            // Checkbox mnemonic
            {"IDK_CHECK_DATA_POINT_SEPARATION_KEY", Integer.valueOf(67)},
            // Label 'in avanti' of 'Controlla separazione dei punti di dati dall'iterazione' (Check data point separation from iteration: forward)
            {"IDS_CHECK_DATA_POINT_SEPARATION_ITERATION", "in avanti"},
            // Label 'Delta' (Delta)
            {"IDS_DELTA", "Delta:"},
            // Label mnemonic
            {"IDK_DELTA_KEY", Integer.valueOf(68)},
            // Label 'Tolleranza della singolarità' (Singularity Tolerance)
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_SINGULARITY_TOLERANCE", "Tolleranza della singolarità:"},
            // Label mnemonic
            {"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_SINGULARITY_TOLERANCE_KEY", Integer.valueOf(83)},
            // Label mnemonic
            {"IDK_SINGULARITY_TOLERANCE_KEY", Integer.valueOf(83)},
            // Value Of TextField Out Of Range Error Message
            {"ERR_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_OUT_OF_RANGE", "Un valore in una casella di testo non è compreso nell'intervallo."},

            // Label 'Opzioni' (Options)
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_OPTIONS_TITLE", "Regressione logistica multinomiale: Opzioni"},
            // Label 'Scala di dispersione' (Dispersion Scale)
            {"IDS_DISPERSION_SCALE", "Scala di dispersione"},
            // Label 'Scala:' (Scale:)
            {"IDS_SCALE", "Scala:"},
            // Label mnemonic
            {"IDK_SCALE_KEY", Integer.valueOf(76)},
            // Combo Box Option 'Nessuno' (None)
            {"IDS_SCALE_OPTION_NONE", "Nessuno"},
            // Combo Box Option 'Definito dall'utente' (User-Defined)
            {"IDS_SCALE_OPTION_USER_DEFINED", "Definito dall'utente"},
            // Combo Box Option 'Pearson'
            {"IDS_SCALE_OPTION_PEARSON", "Pearson"},
            // Combo Box Option 'Devianza' (Deviance)
            {"IDS_SCALE_OPTION_DEVIANCE", "Devianza"},
            // Label 'Valore:' (Value:)
            {"IDS_SCALE_VALUE", "Valore:"},
            // Label mnemonic
            {"IDK_SCALE_VALUE_KEY", Integer.valueOf(86)},
            // Border title 'Opzioni stepwise' (Stepwise Options)
            {"IDS_STEPWISE_OPTIONS", "Opzioni stepwise"},
            // Check box 'Inserisci e rimuovi termini con vincolo gerarchico' (Enter and remove terms by hierarchy constraint)
            {"IDS_CONTRAINT_ENTRY", "Inserisci e rimuovi termini con vincolo gerarchico"},
            // Check box mnemonic
            {"IDK_CONTRAINT_ENTRY_KEY", Integer.valueOf(73)},
            // Radio button 'Considera le covariate come fattori per la determinazione della gerarchia' (Covariates as factors for hierarchy determination)
            {"IDS_COVARIATES_LIKE_FACTORS", "Considera le covariate come fattori per la determinazione della gerarchia"},
            // Radio button mnemonic
            {"IDK_COVARIATES_LIKE_FACTORS_KEY", Integer.valueOf(84)},
            // Radio button 'Considera solo i termini fattoriali per determinare la gerarchia; è possibile immettere in qualsiasi momento i termini con covariate' (Factorial Terms Only When Determining Hierarchy)
            {"IDS_FACTORIAL_TERMS", "Considera solo i termini fattoriali per determinare la gerarchia; è possibile immettere in qualsiasi momento i termini con covariate"},
            // Radio button mnemonic
            {"IDK_FACTORIAL_TERMS_KEY", Integer.valueOf(67)},
            // Radio button 'All'interno degli effetti della covariata, considera solo i termini fattoriali per determinare la gerarchia' (Factorial Terms Only in Covariate Effects)
            {"IDS_COVARIATE_EFFECTS", "All'interno degli effetti della covariata, considera solo i termini fattoriali per determinare la gerarchia"},
            // Radio button mnemonic
            {"IDK_COVARIATE_EFFECTS_KEY", Integer.valueOf(73)},
            // Label 'Probabilità di inserimento:' (Entry Probability)
            {"IDS_ENTRY_PROBABLITY", "Probabilità di inserimento:"},
            // Label mnemonic
            {"IDK_ENTRY_PROBABLITY_KEY", Integer.valueOf(69)},
            // Label 'Test di ingresso:' (Entry Test)
            {"IDS_ENTRY_TEST", "Test di ingresso:"},
            // Label mnemonic
            {"IDK_ENTRY_TEST_KEY", Integer.valueOf(78)},
            // Combo Box Option 'Rapporto di verosimiglianza' (Likelihood Ratio)
            {"IDS_ENTRY_TEST_OPTION1", "Rapporto di verosimiglianza"},
            // Combo Box Option 'Punteggio' (Score)
            {"IDS_ENTRY_TEST_OPTION2", "Punteggio"},
            // Label 'Probabilità rimozione:' (Removal Probability)
            {"IDS_REMOVAL_PROBABLITY", "Probabilità rimozione:"},
            // Label mnemonic
            {"IDK_REMOVAL_PROBABLITY_KEY", Integer.valueOf(82)},
            // Label 'Test di rimozione:' (Removal Test)
            {"IDS_REMOVAL_TEST", "Test di rimozione:"},
            // Label mnemonic
            {"IDK_REMOVAL_TEST_KEY", Integer.valueOf(83)},
            // Combo Box Option 'Rapporto di verosimiglianza' (Likelihood Ratio)
            {"IDS_REMOVAL_TEST_OPTION1", "Rapporto di verosimiglianza"},
            // Combo Box Option 'Wald'
            {"IDS_REMOVAL_TEST_OPTION2", "Wald"},
            // Label 'Effetti con fasi minimi nel modello (per metodi all'indietro)' (Minimum Stepped Effects in Model)
            {"IDS_MINIMUM_STEPPED_EFFECTS", "Effetti con fasi minimi nel modello (per metodi all'indietro)"},
            // Label mnemonic
            {"IDK_MINIMUM_STEPPED_EFFECTS_KEY", Integer.valueOf(77)},
            // Label 'Effetti con fasi massimi nel modello (per metodi all'indietro)' (Maximum Stepped Effects in Model)
            {"IDS_MAXIMUM_STEPPED_EFFECTS", "Effetti con fasi massimi nel modello (per metodi all'indietro)"},
            // Label mnemonic
            {"IDK_MAXIMUM_STEPPED_EFFECTS_KEY", Integer.valueOf(83)},

            // Label 'Salva' (Save)
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_SAVE_TITLE", "Regressione logistica multinomiale: Salva"},
            // Border title 'Variabili salvate' (Saved Variables)
            {"IDS_SAVED_VARIABLES", "Variabili salvate"},
            // Check box 'Probabilità di risposta stimate' (Estimated Response Probabilities)
            {"IDS_ESTIMATED_RESPONSE_PROBABLITIES", "Probabilità di risposta stimate"},
            // Check box mnemonic
            {"IDK_ESTIMATED_RESPONSE_PROBABLITIES_KEY", Integer.valueOf(69)},
            // Check box 'Categoria prevista' (Predicted Category)
            {"IDS_PREDICTED_CATEGORY", "Categoria prevista"},
            // Check box mnemonic
            {"IDK_PREDICTED_CATEGORY_KEY", Integer.valueOf(68)},
            // Check box 'Probabilità di categoria prevista' (Predicted Category Probability)
            {"IDS_PREDICTED_CATEGORY_PROBABILITY", "Probabilità di categoria prevista"},
            // Check box mnemonic
            {"IDK_PREDICTED_CATEGORY_PROBABILITY_KEY", Integer.valueOf(80)},
            // Check box 'Probabilità di categoria reale' (Actual Category Probability)
            {"IDS_ACTUAL_CATEGORY_PROBABILITY", "Probabilità di categoria reale"},
            // Check box mnemonic
            {"IDK_ACTUAL_CATEGORY_PROBABILITY_KEY", Integer.valueOf(65)},
            // Check box 'Esporta informazioni modello in file  XML' (Export Model Information to XML File)
            {"IDS_EXPORT_TO_XML_FILE", "Esporta informazioni modello in file  XML"},
            // Label 'Sfoglia...' (Browse)
            {"IDS_BROWSE", "Sfoglia..."},
            // Label mnemonic
            {"IDK_BROWSE_KEY", Integer.valueOf(66)},
            // Check box 'Includi la matrice di covarianza' (Include Covariance Matrix)
            {"IDS_INCLUDE_COVARIANCE_MATRIX", "Includi la matrice di covarianza"},
            // Check box mnemonic
            {"IDK_INCLUDE_COVARIANCE_MATRIX_KEY", Integer.valueOf(73)},
            // File chooser title 'Salva su file' (Save to File)
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_FILE_CHOOSER_TITLE", "Regressione logistica multinomiale: Salva su file"},

            // Save file chooser
            {"IDS_FILE_SAVE", "Salva"},
            {"IDS_XML_FILE_FILTER", "Extensible Markup Language (*.xml)"},
            {"IDS_XML_FILE_FILTER_EXTENSION", ".xml"},
            {"ERR_DIR_MISSING", "La cartella %s non esiste. Crearla?"},
            {"ERR_FILE_OVERWRITE", "Il file %s esiste già.\nSostituirlo?"},

            // Title 'Categoria di riferimento'(Reference Category)
            {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_REFERENCE_CATEGORY_TITLE", "Regressione logistica multinomiale: Categoria di riferimento"},
            // Label 'Categoria di riferimento' (Reference Category )
            {"IDS_REFERENCE_CATEGORY", "Categoria di riferimento"},
            // Radio button  'Prima categoria' (First Category)
            {"IDS_FIRST_CATEGORY", "Prima categoria"},
            // Radio button mnemonic
            {"IDK_FIRST_CATEGORY_KEY", Integer.valueOf(70)},
            // Radio button  'Ultima categoria' (Last Category)
            {"IDS_LAST_CATEGORY", "Ultima categoria"},
            // Radio button mnemonic
            {"IDK_LAST_CATEGORY_KEY", Integer.valueOf(76)},
            // Radio button  'Personalizzato'(CustomCategories)
            {"IDS_CUSTOM_CATEGORY", "Personalizzato"},
            // Radio button mnemonic
            {"IDK_CUSTOM_CATEGORY_KEY", Integer.valueOf(67)},
            // Radio button  'Valore' (custom value)
            {"IDS_CUSTOM_CATEGORY_VALUE", "Valore"},
            // Radio button mnemonic
            {"IDK_CUSTOM_CATEGORY_VALUE_KEY", Integer.valueOf(86)},
            // Label 'Ordine delle categorie' (Category Order)
            {"IDS_CATEGORY_ORDER", "Ordine delle categorie"},
            // Check box 'Crescente' (Ascending)
            {"IDS_CATEGORY_ORDER_ASCENDING", "Crescente"},
            // Check box mnemonic
            {"IDK_CATEGORY_ORDER_ASCENDING_KEY", Integer.valueOf(65)},
            // Check box 'Decrescente' (Descending)
            {"IDS_CATEGORY_ORDER_DESCENDING", "Decrescente"},
            // Check box mnemonic
            {"IDK_CATEGORY_ORDER_DESCENDING_KEY", Integer.valueOf(68)},

            // Constants  TwoStageLeastSquaresDialog & TwoStageLeastSquaresSyntaxGenerator
            {"IDS_TWO_STAGE_SOURCE_LIST_LABEL", " "},
            {"IDK_TWO_STAGE_SOURCE_LIST_LABEL_KEY", Integer.valueOf(35)},
            {"IDS_TWO_STAGE_LEAST_SQUARES", "Minimi quadrati a 2 stadi"},
            {"IDS_DEPENDENT_COLON", "Dipendente:"},
            {"IDK_DEPENDENT_COLON_KEY", Integer.valueOf(68)},
            {"IDS_EXPLANATORY_COLON", "Esplicative:"},
            {"IDK_EXPLANATORY_COLON_KEY", Integer.valueOf(69)},
            {"IDS_INSTRUMENTAL_COLON", "Strumentale:"},
            {"IDK_INSTRUMENTAL_COLON_KEY", Integer.valueOf(73)},
            {"IDS_INCLUDE_CONSTANT_CHECK", "Includi costante nell'equazione"},
            {"IDK_INCLUDE_CONSTANT_CHECK_KEY", Integer.valueOf(78)},
            {"ERR_WARNING_MSG_FOR_LISTS", "Per stimare l'equazione dei minimi quadrati a due stadi, deve essere specificato un numero di variabili strumentali pari almeno a quello delle variabili esplicative."},
            {"ERR_CONFIRM_MSG_NEW_VARS", "La specifica aggiungerà %1$d variabili al file di dati. Salvare tutte le variabili %2$d."},
            {"IDS_TWO_STAGE_LEAST_SQUARES_SYNTAX_TITLE", "Minimi quadrati a 2 stadi"},

            // Constants TwoStageLeastSquaresOptionsDialog
            {"IDS_TWO_STAGE_OPTIONS_TITLE", "Minimi quadrati a 2 stadi: Opzioni"},
            {"IDS_SAVE_NEW_VARIABLES", "Salva nuove variabili"},
            {"IDS_PREDICTED_CHECK", "Previsto"},
            {"IDK_PREDICTED_CHECK_KEY", Integer.valueOf(80)},
            {"IDS_RESIDUALS_CHECK", "Residui"},
            {"IDK_RESIDUALS_CHECK_KEY", Integer.valueOf(82)},
            {"IDS_COVARIANCE_CHECK", "Visualizza covarianza dei parametri"},
            {"IDK_COVARIANCE_CHECK_KEY", Integer.valueOf(68)},

            // Constants WeightEstimationDialog & WeightEstimationSyntaxGenerator
            {"IDS_WEIGHT_ESTIMATION_TITLE", "Stima del peso"},
            {"IDS_WEIGHT_ESTIMATION_SRCLIST_LABEL", ""},
            {"IDK_WEIGHT_ESTIMATION_SRCLIST_LABEL_KEY", Integer.valueOf(35)},

            {"IDS_WEIGHT_ESTIMATION_OPTIONS_TITLE", "Stima del peso: Opzioni"},
            {"IDS_WEIGHT_ESTIMATION_WEIGHT_FUNCTION_TITLE", "La funzione peso è 1/(Variabile peso)** Potenza"},
            {"IDS_WEIGHT_ESTIMATION_DISPLAY_ANOVA_TITLE", "Visualizza ANOVA e stime"},
            {"IDS_WEIGHT_ESTIMATION_OPTIONS_BEST_POWER", "Per la potenza migliore"},
            {"IDK_WEIGHT_ESTIMATION_OPTIONS_BEST_POWER_KEY", Integer.valueOf(66)},
            {"IDS_WEIGHT_ESTIMATION_OPTIONS_EACH_POWER_VALUE", "Per ogni valore di potenza"},
            {"IDK_WEIGHT_ESTIMATION_OPTIONS_EACH_POWER_VALUE_KEY", Integer.valueOf(69)},
            {"IDS_WEIGHT_ESTIMATION_OPTIONS_SAVE_BEST_WEIGHT", "Salva il miglior peso come nuova variabile"},
            {"IDK_WEIGHT_ESTIMATION_OPTIONS_SAVE_BEST_WEIGHT_KEY", Integer.valueOf(83)},

            {"IDS_WEIGHT_ESTIMATION_DEPENDENT", "Dipendente:"},
            {"IDK_WEIGHT_ESTIMATION_DEPENDENT_KEY", Integer.valueOf(68)},
            {"IDS_WEIGHT_ESTIMATION_INDEPENDENT", "Indipendenti:"},
            {"IDK_WEIGHT_ESTIMATION_INDEPENDENT_KEY", Integer.valueOf(73)},
            {"IDS_WEIGHT_ESTIMATION_WEIGHT_VARIABLE", "Variabile peso:"},
            {"IDK_WEIGHT_ESTIMATION_WEIGHT_VARIABLE_KEY", Integer.valueOf(80)},
            {"IDS_WEIGHT_ESTIMATION_INCLUDE_CONSTANT", "Includi costante nell'equazione"},
            {"IDK_WEIGHT_ESTIMATION_INCLUDE_CONSTANT_KEY", Integer.valueOf(67)},
            {"IDS_WEIGHT_ESTIMATION_POWER_RANGE", "Intervallo potenza:"},
            {"IDK_WEIGHT_ESTIMATION_POWER_RANGE_KEY", Integer.valueOf(78)},
            {"IDS_WEIGHT_ESTIMATION_THROUGH", "fino a:"},
            {"IDK_WEIGHT_ESTIMATION_THROUGH_KEY", Integer.valueOf(84)},
            {"IDS_WEIGHT_ESTIMATION_BY", "Per:"},
            {"IDK_WEIGHT_ESTIMATION_BY_KEY", Integer.valueOf(66)},

            {"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_ASSOCIATED_TEXTVAL_SMALLER", "Il valore nella casella di testo deve essere inferiore o uguale al valore nella casella di testo associata."},
            {"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_BY_TEXTVAL_SMALLER", "Il valore 'per' deve essere inferiore o uguale alla differenza delle due caselle di testo precedenti."},
            {"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_RANGE_LIMIT", "L'intervallo dei valori potenza deve contenere al massimo 150 valori. Questo intervallo deve essere modificato."},
            {"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_SPECIFICATION", "La specifica aggiungerà 1 variabile al file di dati. Salvare 1 variabile?"},
            {"ERR_WEIGHT_ESTIMATION_DEPENDENT_INDEPENDENT_MESSAGE", "Una variabile non può essere sia dipendente che indipendente."},
            {"IDS_WEIGHT_ESTIMATION_SYNTAX_TITLE", "Stima del peso"},

            // Regression Linear Dialog/ Regression  Layered Linear Dialog.

            {"IDS_REG_LINEAR_TITLE", "Regressione lineare"},
            {"IDK_REG_LINEAR_SAVE_BUTTON_KEY", Integer.valueOf(65)},


            //Regression LinearDialog Button Names
            {"IDS_REG_LINEAR_DEP_VAR_LIST_LABEL", "Dipendente:"},
            {"IDK_REG_LINEAR_DEP_VAR_LIST_LABEL_KEY", Integer.valueOf(68)},
            {"IDS_REG_LINEAR_SEL_VAR_LIST_LABEL", "Variabile selezione:"},
            {"IDK_REG_LINEAR_SEL_VAR_LIST_LABEL_KEY", Integer.valueOf(86)},
            {"IDS_REG_LINEAR_RULE_BUTTON", "Regola..."},
            {"IDK_REG_LINEAR_RULE_BUTTON_KEY", Integer.valueOf(82)},
            {"IDS_REG_LINEAR_LAYER_METHOD_LABEL", "Metodo:"},
            {"IDK_REG_LINEAR_LAYER_METHOD_LABEL_KEY", Integer.valueOf(77)},
            {"IDS_REG_LINEAR_LAYER_LIST_LABEL", "Indipendenti:"},
            {"IDK_REG_LINEAR_LAYER_LIST_LABEL_KEY", Integer.valueOf(73)},
            {"IDS_REG_LINEAR_LAYERED_TITLE", "Blocco "},
            {"IDK_REG_LINEAR_LAYERED_TITLE_KEY", Integer.valueOf(66)},
            {"IDS_REG_LINEAR_CASE_VAR_LIST_LABEL", "Etichette del caso:"},
            {"IDK_REG_LINEAR_CASE_VAR_LIST_LABEL_KEY", Integer.valueOf(67)},
            {"IDS_REG_LINEAR_WLS_VAR_LIST_LABEL", "Peso WLS:"},
            {"IDK_REG_LINEAR_WLS_VAR_LIST_LABEL_KEY", Integer.valueOf(80)},
            {"IDS_REG_LINEAR_METHOD_COMBO", new String[]{"Inserisci", "Stepwise",
                                                          "Rimuovi", "All'indietro", "In avanti"}},
            //LinearRegressionRuleDialog Strings

            {"IDS_REG_LINEAR_SOURCE_LABEL", " "},
            {"IDK_REG_LINEAR_SOURCE_LABEL_KEY", Integer.valueOf(35)},

            {"IDS_REG_LINEAR_RULES_TITLE", "Regressione lineare: Imposta regola"},
            {"IDS_REG_LINEAR_RULES_DEFINE_LABEL", "Definisci regola di selezione"},
            {"IDK_REG_LINEAR_RULES_DEFINE_LABEL_KEY", Integer.valueOf(68)},
            {"IDS_REG_LINEAR_RULES_VALUE_LABEL", "Valore:"},
            {"IDK_REG_LINEAR_RULES_VALUE_LABEL_KEY", Integer.valueOf(86)},
            {"IDS_REG_LINEAR_RULES_RULES_COMBO", new String[]{"uguale a",
                                                               "non uguale a", "minore di", "minore di o uguale a",
                                                               "maggiore di", "maggiore di o uguale a",}},
            {"IDS_REG_LINEAR_RULES_RULES_STRING_COMBO", new String[]{
                    "uguale a", "non uguale a"}},

            {"ERR_REG_LINEAR_RULES_INVALID_VAL_MSG", "Valore numerico non valido"},

            //LinearRegressionSaveDialog Strings
            {"IDS_REG_LINEAR_SAVE_TITLE", "Regressione lineare: Salva"},
            {"IDS_REG_LINEAR_SAVE_PROBABILITIES_BORDER_TITLE", "Valori previsti"},
            {"IDS_REG_LINEAR_SAVE_RESIDUAL_BORDER_TITLE", "Residui"},
            {"IDS_REG_LINEAR_SAVE_INFLUENECE_BORDER_TITLE", "Statistiche di influenza"},
            {"IDS_REG_LINEAR_SAVE_DISTANCES_BORDER_TITLE", "Distanze"},
            {"IDS_REG_LINEAR_SAVE_PREDICTION_INTERVAL_BORDER_TITLE", "Intervalli di previsione"},
            {"IDS_REG_LINEAR_SAVE_EXPORT_BORDER_TITLE", "Esporta informazioni modello in file  XML"},
            {"IDS_REG_LINEAR_SAVE_UNSTANDARD_PREDICTED_CHECK", "Non standardizzato"},
            {"IDK_REG_LINEAR_SAVE_UNSTANDARD_PREDICTED_CHECK_KEY", Integer.valueOf(90)},
            {"IDS_REG_LINEAR_SAVE_STANDARD_PREDICTED_CKECK", "Standardizzato"},
            {"IDK_REG_LINEAR_SAVE_STANDARD_PREDICTED_CKECK_KEY", Integer.valueOf(82)},
            {"IDS_REG_LINEAR_SAVE_ADJUSTED_CKECK", "Adattato"},
            {"IDK_REG_LINEAR_SAVE_ADJUSTED_CKECK_KEY", Integer.valueOf(68)},
            {"IDS_REG_LINEAR_SAVE_SE_OF_MEAN_CKECK", "Errore standard delle previsioni delle medie"},
            {"IDK_REG_LINEAR_SAVE_SE_OF_MEAN_CKECK_KEY", Integer.valueOf(80)},
            {"IDS_REG_LINEAR_SAVE_UNSTANDARD_RESIDUALS_CHECK", "Non standardizzato"},
            {"IDK_REG_LINEAR_SAVE_UNSTANDARD_RESIDUALS_CHECK_KEY", Integer.valueOf(78)},
            {"IDS_REG_LINEAR_SAVE_STANDARD_RESIDUALS_CKECK", "Standardizzato"},
            {"IDK_REG_LINEAR_SAVE_STANDARD_RESIDUALS_CKECK_KEY", Integer.valueOf(65)},
            {"IDS_REG_LINEAR_SAVE_STUDENTIZED_CKECK", "Studentizzato"},
            {"IDK_REG_LINEAR_SAVE_STUDENTIZED_CKECK_KEY", Integer.valueOf(83)},
            {"IDS_REG_LINEAR_SAVE_DELETED_CKECK", "Eliminato"},
            {"IDK_REG_LINEAR_SAVE_DELETED_CKECK_KEY", Integer.valueOf(76)},
            {"IDS_REG_LINEAR_SAVE_STUDENTIZED_DELETED_CKECK", "Per cancellazione studentizzati "},
            {"IDK_REG_LINEAR_SAVE_STUDENTIZED_DELETED_CKECK_KEY", Integer.valueOf(69)},
            {"IDS_REG_LINEAR_SAVE_MAHALANOBIS_CKECK", "Di Mahalanobis"},
            {"IDK_REG_LINEAR_SAVE_MAHALANOBIS_CKECK_KEY", Integer.valueOf(72)},
            {"IDS_REG_LINEAR_SAVE_COOKS_CKECK", "Di Cook"},
            {"IDK_REG_LINEAR_SAVE_COOKS_CKECK_KEY", Integer.valueOf(75)},
            {"IDS_REG_LINEAR_SAVE_LEVERAGE_CKECK", "Valori di leva"},
            {"IDK_REG_LINEAR_SAVE_LEVERAGE_CKECK_KEY", Integer.valueOf(86)},
            {"IDS_REG_LINEAR_SAVE_DFBETA_CKECK", "DiffBeta"},
            {"IDK_REG_LINEAR_SAVE_DFBETA_CKECK_KEY", Integer.valueOf(66)},
            {"IDS_REG_LINEAR_SAVE_STANDARD_DFBETA_CKECK", "DiffBeta standardizzate"},
            {"IDK_REG_LINEAR_SAVE_STANDARD_DFBETA_CKECK_KEY", Integer.valueOf(90)},
            {"IDS_REG_LINEAR_SAVE_DFFIT_CKECK", "DfFit"},
            {"IDK_REG_LINEAR_SAVE_DFFIT_CKECK_KEY", Integer.valueOf(70)},
            {"IDS_REG_LINEAR_SAVE_STANDARD_DFFIT_CKECK", "DifFit standardizzata"},
            {"IDK_REG_LINEAR_SAVE_STANDARD_DFFIT_CKECK_KEY", Integer.valueOf(84)},
            {"IDS_REG_LINEAR_SAVE_COVARIANCE_CKECK", "Rapporto di covarianza"},
            {"IDK_REG_LINEAR_SAVE_COVARIANCE_CKECK_KEY", Integer.valueOf(86)},
            {"IDS_REG_LINEAR_SAVE_MEAN_CKECK", "Media"},
            {"IDK_REG_LINEAR_SAVE_MEAN_CKECK_KEY", Integer.valueOf(77)},
            {"IDS_REG_LINEAR_SAVE_INDIVIDUAL_CKECK", "Singolo"},
            {"IDK_REG_LINEAR_SAVE_INDIVIDUAL_CKECK_KEY", Integer.valueOf(73)},
            {"IDS_REG_LINEAR_SAVE_INCLUDE_CKECK", "Includi la matrice di covarianza"},
            {"IDK_REG_LINEAR_SAVE_INCLUDE_CKECK_KEY", Integer.valueOf(83)},
            {"IDS_REG_LINEAR_SAVE_CONFIDENCE_LABEL", "Intervallo di confidenza:"},
            {"IDK_REG_LINEAR_SAVE_CONFIDENCE_LABEL_KEY", Integer.valueOf(67)},
            {"IDS_REG_LINEAR_SAVE_BROWSE_BUTTON", "Sfoglia..."},
            {"IDK_REG_LINEAR_SAVE_BROWSE_BUTTON_KEY", Integer.valueOf(83)},

            //LinearRegressionSaveFileChooser
            {"IDS_REG_LINEAR_SAVE_FILE_TITLE", "Regressione lineare: Salva su file"},
            {"IDS_REG_LINEAR_SAVE_FILE_DESC", "Extensible Markup Language (*.xml)"},            //filefilter
            {"IDS_REG_LINEAR_SAVE_FILE_DESC_SAV", "SPSS Statistics (*.sav)"},            //filefilter
            {"IDS_REG_LINEAR_SAVE_FILE_EXT", ".xml"},
            {"IDS_REG_LINEAR_SAVE_FILE_EXT_SAV", ".sav"},

            {"IDS_REG_LINEAR_SAVE_PERCENTAGE_LABEL", "%"},
            {"IDS_REG_LINEAR_SAVE_EXPORT_TO_XML_FILE", "Esporta informazioni modello in file  XML"},
            {"IDS_REG_LINEAR_SAVE_COEFFICIENT_STAT_TITLE", "Statistiche dei coefficienti"},
            {"IDS_REG_LINEAR_SAVE_CREATE_COEFFICIENT_STAT_CKECK", "Crea statistiche dei coefficienti"},
            {"IDK_REG_LINEAR_SAVE_CREATE_COEFFICIENT_STAT_CKECK_KEY", Integer.valueOf(79)},
            {"IDS_REG_LINEAR_SAVE_CREATE_DATASET_RADIO", "Crea un nuovo dataset"},
            {"IDK_REG_LINEAR_SAVE_CREATE_DATASET_RADIO_KEY", Integer.valueOf(35)},
            {"IDS_REG_LINEAR_SAVE_WRITE_DATASET_RADIO", "Scrivi un nuovo file di dati"},
            {"IDK_REG_LINEAR_SAVE_WRITE_DATASET_RADIO_KEY", Integer.valueOf(35)},
            {"IDS_REG_LINEAR_SAVE_DATASET_NAME_LABEL", "Nome dataset:"},
            {"IDK_REG_LINEAR_SAVE_DATASET_NAME_LABEL_KEY", Integer.valueOf(68)},
            {"IDS_REG_LINEAR_SAVE_FILE_BUTTON", "File..."},
            {"IDK_REG_LINEAR_SAVE_FILE_BUTTON_KEY", Integer.valueOf(76)},

            //strings for common execution
            {"ERR_OS_ERR_MESSAGE_DATASET_INUSE", "Il nome del nuovo dataset è già utilizzato da un altro dataset aperto. Sostituire i valori nel dataset con quelli generati dalla procedura?"},
            {"ERR_OS_ERR_MESSAGE_CHOOSE_NEWDATASET", "Il nuovo dataset non può avere lo stesso nome del dataset di lavoro. Scegliere un nome diverso per il nuovo dataset."},

            //LinearRegressionOptionsDialog Strings
            {"IDS_REG_LINEAR_OPTIONS_TITLE", "Regressione lineare: Opzioni"},
            {"ERR_LINEAR_REG_OPTIONS_ERR_MSG", "Il valore nella casella di testo deve essere più piccolo del valore nella casella di testo associata."},
            {"IDS_LINEAR_REG_OPTIONS_STEPPING_METHOD_TITLE", "Criteri di accettazione e rifiuto"},
            {"IDS_LINEAR_REG_OPTIONS_MISSING_VALUE_TITLE", "Valori mancanti"},
            {"IDS_LINEAR_REG_OPTIONS_USE_PROBAB_RADIO", "Utilizza probabilità di F"},
            {"IDK_LINEAR_REG_OPTIONS_USE_PROBAB_RADIO_KEY", Integer.valueOf(79)},
            {"IDS_LINEAR_REG_OPTIONS_USE_F_VALUE_RADIO", "Usa valore F"},
            {"IDK_LINEAR_REG_OPTIONS_USE_F_VALUE_RADIO_KEY", Integer.valueOf(86)},
            {"IDS_LINEAR_REG_OPTIONS_INCLUDE_CONSTANT_CHECK", "Includi costante nell'equazione"},
            {"IDK_LINEAR_REG_OPTIONS_INCLUDE_CONSTANT_CHECK_KEY", Integer.valueOf(73)},
            {"IDS_LINEAR_REG_OPTIONS_LISTWISE_RADIO", "Escludi casi listwise"},
            {"IDK_LINEAR_REG_OPTIONS_LISTWISE_RADIO_KEY", Integer.valueOf(76)},
            {"IDS_LINEAR_REG_OPTIONS_PAIRWISE_RADIO", "Escludi casi pairwise"},
            {"IDK_LINEAR_REG_OPTIONS_PAIRWISE_RADIO_KEY", Integer.valueOf(80)},
            {"IDS_LINEAR_REG_OPTIONS_REPLACE_MEAN_RADIO", "Sostituisci con la media"},
            {"IDK_LINEAR_REG_OPTIONS_REPLACE_MEAN_RADIO_KEY", Integer.valueOf(84)},
            {"IDS_LINEAR_REG_OPTIONS_USE_PROBAB_ENTRY_LBL", "Inserimento:"},
            {"IDK_LINEAR_REG_OPTIONS_USE_PROBAB_ENTRY_LBL_KEY", Integer.valueOf(69)},
            {"IDS_LINEAR_REG_OPTIONS_USE_PROBAB_REMOVAL_LBL", "Rimozione:"},
            {"IDK_LINEAR_REG_OPTIONS_USE_PROBAB_REMOVAL_LBL_KEY", Integer.valueOf(77)},
            {"IDS_LINEAR_REG_OPTIONS_USE_F_VAL_ENTRY_LBL", "Inserimento:"},
            {"IDK_LINEAR_REG_OPTIONS_USE_F_VAL_ENTRY_LBL_KEY", Integer.valueOf(78)},
            {"IDS_LINEAR_REG_OPTIONS_USE_F_VAL_REMOVAL_LBL", "Rimozione:"},
            {"IDK_LINEAR_REG_OPTIONS_USE_F_VAL_REMOVAL_LBL_KEY", Integer.valueOf(65)},

            //LinearRegressionSourcelistBuilder Strings
            {"IDS_REG_LINEAR_INDEPENDENT_LABEL", "Indipendenti:"},
            {"IDK_REG_LINEAR_INDEPENDENT_LABEL_KEY", Integer.valueOf(73)},

            //LinearRegressionStatisticsDialog Strings
            {"IDS_REG_LINEAR_STATISTICS_DLG_TITLE", "Regressione lineare: Statistiche"},
            {"IDS_REG_LINEAR_STATISTICS_REG_COEFF_PANEL", "Coefficienti di regressione"},
            {"IDS_REG_LINEAR_STATISTICS_RESIDUALS_PANEL", "Residui"},
            {"IDS_REG_LINEAR_STATISTICS_ESTIMATES_CHECKBOX", "Stime"},
            {"IDK_REG_LINEAR_STATISTICS_ESTIMATES_CHECKBOX_KEY", Integer.valueOf(69)},
            {"IDS_REG_LINEAR_STATISTICS_CONFIDENCE_INTERVALS_CHECKBOX", "Intervalli di confidenza"},
            {"IDK_REG_LINEAR_STATISTICS_CONFIDENCE_INTERVALS_CHECKBOX_KEY", Integer.valueOf(78)},
            {"IDS_REG_LINEAR_STATISTICS_LEVEL_LABEL", "Livello (%):"},
            {"IDK_REG_LINEAR_STATISTICS_LEVEL_LABEL_KEY", Integer.valueOf(519)},
            {"IDS_REG_LINEAR_STATISTICS_COVARIANCE_MATRIX_CHECKBOX", "Matrice di covarianza"},
            {"IDK_REG_LINEAR_STATISTICS_COVARIANCE_MATRIX_CHECKBOX_KEY", Integer.valueOf(86)},
            {"IDS_REG_LINEAR_STATISTICS_MODEL_FIT_CHECKBOX", "Adattamento del modello"},
            {"IDK_REG_LINEAR_STATISTICS_MODEL_FIT_CHECKBOX_KEY", Integer.valueOf(77)},
            {"IDS_REG_LINEAR_STATISTICS_R_SQUARED_CHECKBOX", "Cambiamento di R quadrato"},
            {"IDK_REG_LINEAR_STATISTICS_R_SQUARED_CHECKBOX_KEY", Integer.valueOf(67)},
            {"IDS_REG_LINEAR_STATISTICS_DESCRIPTIVES_CHECKBOX", "Descrittive"},
            {"IDK_REG_LINEAR_STATISTICS_DESCRIPTIVES_CHECKBOX_KEY", Integer.valueOf(68)},
            {"IDS_REG_LINEAR_STATISTICS_PART_AND_PARTIAL_CHECKBOX", "Correlazioni di ordine zero e parziali"},
            {"IDK_REG_LINEAR_STATISTICS_PART_AND_PARTIAL_CHECKBOX_KEY", Integer.valueOf(80)},
            {"IDS_REG_LINEAR_STATISTICS_COLLINEARITY_CHECKBOX", "Diagnostiche di collinearità"},
            {"IDK_REG_LINEAR_STATISTICS_COLLINEARITY_CHECKBOX_KEY", Integer.valueOf(76)},
            {"IDS_REG_LINEAR_STATISTICS_DURBIN_WATSON_CHECKBOX", "Durbin-Watson"},
            {"IDK_REG_LINEAR_STATISTICS_DURBIN_WATSON_CHECKBOX_KEY", Integer.valueOf(85)},
            {"IDS_REG_LINEAR_STATISTICS_CASEWISE_DIAGNOSTICS_CHECKBOX", "Diagnostiche casewise"},
            {"IDK_REG_LINEAR_STATISTICS_CASEWISE_DIAGNOSTICS_CHECKBOX_KEY", Integer.valueOf(67)},
            {"IDS_REG_LINEAR_STATISTICS_OUTLIERS_OUTSIDE_RADIOBUTTON", "Valori anomali oltre:"},
            {"IDK_REG_LINEAR_STATISTICS_OUTLIERS_OUTSIDE_RADIOBUTTON_KEY", Integer.valueOf(79)},
            {"IDS_REG_LINEAR_STATISTICS_ALL_CASES_RADIOBUTTON", "Tutti i casi"},
            {"IDK_REG_LINEAR_STATISTICS_ALL_CASES_RADIOBUTTON_KEY", Integer.valueOf(65)},
            {"IDS_REG_LINEAR_STATISTICS_STD_DEVIATION_LABEL", "deviazioni standard"},
            {"IDK_REG_LINEAR_STATISTICS_STD_DEVIATION_LABEL_KEY", '#'},

            //LinearRegressionPlotsDialog Strings
            {"IDS_REG_LINEAR_PLOTS_DLG_TITLE", "Regressione lineare: Grafici"},
            {"IDS_REG_LINEAR_PLOTS_SCATTER_PANEL", "Grafico a dispersione"},
            {"IDS_REG_LINEAR_PLOTS_SCATTER_OF_PANEL", "di"},
            {"IDS_REG_LINEAR_PLOTS_STD_RESIDUALS_PANEL", "Grafici dei residui standardizzati"},
            {"IDS_REG_LINEAR_PLOTS_X_LABEL", "X:"},
            {"IDK_REG_LINEAR_PLOTS_X_LABEL_KEY", Integer.valueOf(88)},
            {"IDS_REG_LINEAR_PLOTS_Y_LABEL", "Y:"},
            {"IDK_REG_LINEAR_PLOTS_Y_LABEL_KEY", Integer.valueOf(89)},
            {"IDS_REG_LINEAR_PLOTS_HISTOGRAM_CHECKBOX", "Istogramma"},
            {"IDK_REG_LINEAR_PLOTS_HISTOGRAM_CHECKBOX_KEY", Integer.valueOf(73)},
            {"IDS_REG_LINEAR_PLOTS_NORMAL_CHECKBOX", "Grafico di probabilità normale"},
            {"IDK_REG_LINEAR_PLOTS_NORMAL_CHECKBOX_KEY", Integer.valueOf(82)},
            {"IDS_REG_LINEAR_PLOTS_PRODUCE_CHECKBOX", "Produci tutti i grafici parziali"},
            {"IDK_REG_LINEAR_PLOTS_PRODUCE_CHECKBOX_KEY", Integer.valueOf(80)},
            {"IDS_REG_LINEAR_PLOTS_SOURCE_LIST_CONTENTS", new String[]{"DEPENDNT", "*ZPRED",
                                                                       "*ZRESID", "*DRESID", "*ADJPRED", "*SRESID", "*SDRESID"}},
    };
    
    /**
     * A classpath-style folder path that uses forward slashes and ends with a slash. Because of
     * the trailing slash, a caller can append a bare file name directly: adding "a.png" gives
     * ".../res/images/a.png" with no separator to insert. The path is a fixed literal and is not
     * built from the locale, so this Italian bundle reports the same folder regardless of
     * language. If the images move, this literal must change with them, because nothing here
     * checks that the folder exists.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/pro_stats/res/images/";

    
    /**
     * Returns the IMAGES_DIR constant unchanged. Since the method is static, it is bound to this
     * class by name and is not dispatched through a ResourceBundle instance, so calling it on a
     * bundle obtained from getBundle still returns this class's value. The method does no I/O and
     * cannot fail. The returned string ends in a slash and is meant to have a file name appended.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }    
    
    /**
     * Returns the fully qualified base name, without any locale suffix, of the bundle family this
     * class belongs to. When that name is passed to ResourceBundle.getBundle with an Italian
     * locale, the candidate name base plus "_it" matches this class's own name, which is how the
     * lookup reaches this table. Changing either the package or the class name therefore breaks
     * that lookup unless this literal is changed to match. Like getImageFolder, the method is
     * static, needs no instance and depends on no state.
     */
    public static String getDefaultResourceBundleName() {
        return "com.qualara.java_client.ui.dialogs.pro_stats.res.ProStatsResBundle";
    }

    // Implements abstract method of ListResourceBundle.
    @Override
    public Object[][] getContents() {
        // Hands back the same static array on every call, with no copy made here.
        // ListResourceBundle calls this method once, when it builds its lookup map on the first
        // key request, and copies the rows into that map. Changes made to the array after that
        // first load therefore do not reach a bundle that has already been loaded.
        return contents;
    }

}
