/*
 * Supplies the Italian text for a family of missing-value analysis dialogs as a list-based
 * resource bundle: a main dialog plus descriptives, patterns, variables, EM and regression
 * sub-dialogs, and a save-file dialog. Keys with an IDS_ prefix map to display strings, and keys
 * with an IDK_ prefix map to integer key codes. An IDK_ key is the IDS_ key of the same stem with
 * _KEY appended, so a control can take both its label and its keyboard mnemonic from one stem. The
 * base class reads the table through getContents. The two static helpers give callers an image
 * folder path and the base bundle name to load through.
 */
package com.qualara.java_client.ui.dialogs.missing_values.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _it suffix follows the ResourceBundle naming rule: ResourceBundle.getBundle builds candidate
 * class names by appending locale suffixes to a base name, so this class is picked for Italian
 * locales when loaded under the matching base name.
 */
public class MissingValuesResBundle_it extends ListResourceBundle {
	static private final Object[][] contents = { { "IDS_MVA_SOURCE_LIST_LABEL",
			"" }, { "IDK_MVA_SOURCE_LIST_LABEL_KEY", 35 },
			{ "IDS_MVA_TITLE", "Analisi valori mancanti" },
			{ "IDS_MVA_QUANTATIVE_VAR_LABEL", "Variabili quantitative:" },
			{ "IDK_MVA_QUANTATIVE_VAR_LABEL_KEY", KeyEvent.VK_Q },
			{ "IDS_MVA_CATEGORICAL_VAR_LABEL", "Variabili categoriali:" },
			{ "IDK_MVA_CATEGORICAL_VAR_LABEL_KEY", KeyEvent.VK_C },
			{ "IDS_MVA_MAX_CATEGORIES_LABEL", "Categorie massime:" },
			{ "IDK_MVA_MAX_CATEGORIES_LABEL_KEY", KeyEvent.VK_S },
			{ "IDS_MVA_CASE_LABELS", "Etichette del caso:" },
			{ "IDK_MVA_CASE_LABELS_KEY", KeyEvent.VK_C },
			{ "IDS_MVA_USE_ALL_VARS_BUTTON", "Utilizza tutte le variabili" },
			{ "IDK_MVA_USE_ALL_VARS_BUTTON_KEY", KeyEvent.VK_A },
			{ "IDS_MVA_PATTERNS_BUTTON", "Modelli..." },
			{ "IDK_MVA_PATTERNS_BUTTON_KEY", KeyEvent.VK_M },
			{ "IDS_MVA_DESCRIPTIVES_BUTTON", "Descrittive..." },
			{ "IDK_MVA_DESCRIPTIVES_BUTTON_KEY", KeyEvent.VK_D },
			{ "IDS_MVA_ESTIMATION_PANEL", "Stima" },
			{ "IDS_MVA_LISTWISE_CHECK", "Listwise" },
			{ "IDK_MVA_LISTWISE_CHECK_KEY", KeyEvent.VK_L },
			{ "IDS_MVA_PAIRWISE_CHECK", "Pairwise" },
			{ "IDK_MVA_PAIRWISE_CHECK_KEY", KeyEvent.VK_W },
			{ "IDS_MVA_EM_CHECK", "EM" },
			{ "IDK_MVA_EM_CHECK_KEY", KeyEvent.VK_E },
			{ "IDS_MVA_REGRESSION_CHECK", "Regressione" },
			{ "IDK_MVA_REGRESSION_CHECK_KEY", KeyEvent.VK_S },
			{ "IDS_MVA_VARIABLES_BUTTON", "Variabili..." },
			{ "IDK_MVA_VARIABLES_BUTTON_KEY", KeyEvent.VK_V },
			{ "IDS_MVA_EM_BUTTON", "EM..." },
			{ "IDK_MVA_EM_BUTTON_KEY", KeyEvent.VK_M },
			{ "IDS_MVA_REGRESSION_BUTTON", "Regressione..." },
			{ "IDK_MVA_REGRESSION_BUTTON_KEY", KeyEvent.VK_N },
			{ "IDS_MVAD_DESC_TITLE",
					"Analisi valori mancanti: Descrittive" },
			{ "IDS_MVAD_UNIVAR_STATS_CHECK", "Statistiche univariata" },
			{ "IDK_MVAD_UNIVAR_STATS_CHECK_KEY", KeyEvent.VK_U },
			{ "IDS_MVAD_PERC_MATCH_CHECK", "Discordanza percentuale" },
			{ "IDK_MVAD_PERC_MATCH_CHECK_KEY", KeyEvent.VK_P },
			{ "IDS_MVAD_SORT_MISSING_VAL_CHECK",
					"Ordina in base ai modelli valore mancante" },
			{ "IDK_MVAD_SORT_MISSING_VAL_CHECK_KEY", KeyEvent.VK_S },
			{ "IDS_MVAD_TTEST_CHECK",
					"Test t con gruppi formati da variabili indicatore" },
			{ "IDK_MVAD_TTEST_CHECK_KEY", KeyEvent.VK_T },
			{ "IDS_MVAD_INCLUDE_PROB_CHECK",
					"Includi probabilit\u00E0 nella tabella" },
			{ "IDK_MVAD_INCLUDE_PROB_CHECK_KEY", KeyEvent.VK_B },
			{ "IDS_MVAD_CROSS_TAB_CHECK",
					"Tavole di contingenza di variabili indicatore e categoriali" },
			{ "IDK_MVAD_CROSS_TAB_CHECK_KEY", KeyEvent.VK_C },
			{ "IDS_MVAD_INDICATOR_VAR_STATS_PANEL",
					"Statistiche variabile indicatore" },
			{ "IDS_MVAD_OMIT_VAR_LABEL", "Ometti le variabili con meno del " },
			{ "IDK_MVAD_OMIT_VAR_LABEL_KEY", KeyEvent.VK_O },
			{ "IDS_MVAD_PERC_CASES_LABEL", "% di casi" },
			{ "IDS_MVAP_PATTERNS_TITLE",
					"Analisi valori mancanti: Modelli" },
			{ "IDS_MVAP_DISPLAY_PANEL", "Visualizza" },
			{ "IDS_MVAP_VARIABLES_PANEL", "Variabili" },
			{ "IDS_MVAP_SORT_ORDER_PANEL", "Criterio di ordinamento" },
			{ "IDS_MVAP_TABULATED_CASES_CHECK",
					"Casi ordinati in tabelle raggruppati per modelli valore mancante" },
			{ "IDK_MVAP_TABULATED_CASES_CHECK_KEY", KeyEvent.VK_T },
			{ "IDS_MVAP_TC_SORT_VARS_CHECK",
					"Ordina le variabili in base al modello valore mancante" },
			{ "IDK_MVAP_TC_SORT_VARS_CHECK_KEY", KeyEvent.VK_B },
			{ "IDS_MVAP_CASES_MISSING_VAL_CHECK",
					"Casi con valori mancanti, ordinati per modelli valore mancante" },
			{ "IDK_MVAP_CASES_MISSING_VAL_CHECK_KEY", KeyEvent.VK_M },
			{ "IDS_MVAP_CMV_TC_SORT_VARS_CHECK",
					"Ordina le variabili in base al modello valore mancante" },
			{ "IDK_MVAP_CMV_TC_SORT_VARS_CHECK_KEY", KeyEvent.VK_R },
			{ "IDS_MVAP_ALL_CASES_CHECK",
					"Tutti i casi, facoltativamente ordinati in base alla variabile selezionata" },
			{ "IDK_MVAP_ALL_CASES_CHECK_KEY", KeyEvent.VK_A },
			{ "IDS_MVAP_OMIT_VAR_LABEL",
					"Ometti i modelli con meno del " },
			{ "IDK_MVAP_OMIT_VAR_LABEL_KEY", KeyEvent.VK_O },
			{ "IDS_MVAP_PERC_CASES_LABEL", "% di casi" },
			{ "IDS_MVAP_MISSING_PATTERN_LABEL", "Modelli mancanti per:" },
			{ "IDK_MVAP_MISSING_PATTERN_LABEL_KEY", KeyEvent.VK_P },
			{ "IDS_MVAP_ADD_INFO_LABEL", "Ulteriori informazioni per:" },
			{ "IDK_MVAP_ADD_INFO_LABEL_KEY", KeyEvent.VK_D },
			{ "IDS_MVAP_SORT_BY_LABEL", "Ordina per:" },
			{ "IDK_MVAP_SORT_BY_LABEL_KEY", KeyEvent.VK_S },
			{ "IDS_MVAP_ASC_RADIO", "Crescente" },
			{ "IDK_MVAP_ASC_RADIO_KEY", KeyEvent.VK_C },
			{ "IDS_MVAP_DESC_RADIO", "Decrescente" },
			{ "IDK_MVAP_DESC_RADIO_KEY", KeyEvent.VK_E },
			{ "IDS_MVAV_VARIABLES_TITLE",
					"Analisi valori mancanti: Variabili per EM e Regressione" },
			{ "IDS_MVAV_VARIABLES_PANEL", "Variabili" },
			{ "IDS_MVAV_BOTH_PANEL", "Entrambi" },
			{ "IDS_MVAV_QUANTATIVE_VAR_RADIO", "Utilizza tutte le variabili quantitative" },
			{ "IDK_MVAV_QUANTATIVE_VAR_RADIO_KEY", KeyEvent.VK_A },
			{ "IDS_MVAV_SELECT_VAR_RADIO", "Seleziona variabili" },
			{ "IDK_MVAV_SELECT_VAR_RADIO_KEY", KeyEvent.VK_S },
			{ "IDS_MVAV_QUANTATIVE_VAR_LABEL",
					"Variabili quantitative:" },
			{ "IDK_MVAV_QUANTATIVE_VAR_LABEL_KEY", KeyEvent.VK_Q },
			{ "IDS_MVAV_PREDICTED_VAR_LABEL", "Variabili previste:" },
			{ "IDK_MVAV_PREDICTED_VAR_LABEL_KEY", KeyEvent.VK_P },
			{ "IDS_MVAV_PREDICTOR_VAR_LABEL", "Variabili predittore:" },
			{ "IDK_MVAV_PREDICTOR_VAR_LABEL_KEY", KeyEvent.VK_R },
			{ "IDS_MVAE_EM_TITLE", "Analisi valori mancanti: EM" },
			{ "IDS_MVAE_DISTRIBUTION_PANEL", "Distribuzione" },
			{ "IDS_MVAE_NORMAL_RADIO", "Normale" },
			{ "IDK_MVAE_NORMAL_RADIO_KEY", KeyEvent.VK_N },
			{ "IDS_MVAE_MIXED_NORMAL_RADIO", "Normale mista" },
			{ "IDK_MVAE_MIXED_NORMAL_RADIO_KEY", KeyEvent.VK_M },
			{ "IDS_MVAE_STUDENTS_RADIO", "T di Student" },
			{ "IDK_MVAE_STUDENTS_RADIO_KEY", KeyEvent.VK_S },
			{ "IDS_MVAE_MIX_PROP_LABEL", "Proporzione combinazione:" },
			{ "IDK_MVAE_MIX_PROP_LABEL_KEY", KeyEvent.VK_P },
			{ "IDS_MVAE_STD_DEV_LABEL", "Rapporto deviazione standard:" },
			{ "IDK_MVAE_STD_DEV_LABEL_KEY", KeyEvent.VK_D },
			{ "IDS_MVAE_DEGREE_FREEDOM_LABEL", "Gradi di libert\u00E0:" },
			{ "IDK_MVAE_DEGREE_FREEDOM_LABEL_KEY", KeyEvent.VK_G },
			{ "IDS_MVAE_MAX_ITERATION_LABEL",
					"Numero massimo di iterazioni:" },
			{ "IDK_MVAE_MAX_ITERATION_LABEL_KEY", KeyEvent.VK_I },
			{ "IDS_MVAE_SAVE_DATA_CHECK", "Salva dati completati" },
			{ "IDK_MVAE_SAVE_DATA_CHECK_KEY", KeyEvent.VK_V },
			{ "IDS_MVAE_CREATE_DATASET_RADIO",
					"Crea un nuovo dataset" },
			{ "IDK_MVAE_CREATE_DATASET_RADIO_KEY", KeyEvent.VK_T },
			{ "IDS_MVAE_DATASET_NAME_LABEL", "Nome dataset:" },
			{ "IDK_MVAE_DATASET_NAME_LABEL_KEY", KeyEvent.VK_A },
			{ "IDS_MVAE_WRITE_FILE_RADIO", "Scrivi un nuovo file di dati" },
			{ "IDK_MVAE_WRITE_FILE_RADIO_KEY", KeyEvent.VK_E },
			{ "IDS_MVAE_FILE_BUTTON", "File..." },
			{ "IDK_MVAE_FILE_BUTTON_KEY", KeyEvent.VK_L },
			{ "IDS_MVAR_REGRESSION_TITLE",
					"Analisi valori mancanti: Regressione" },
			{ "IDS_MVAR_ESTIMATION_ADJ_PANEL", "Adattamento della stima" },
			{ "IDS_MVAR_RESIDUALS_RADIO", "Residui" },
			{ "IDK_MVAR_RESIDUALS_RADIO_KEY", KeyEvent.VK_R },
			{ "IDS_MVAR_NORMAL_VARIATES_RADIO", "Normovariati" },
			{ "IDK_MVAR_NORMAL_VARIATES_RADIO_KEY", KeyEvent.VK_N },
			{ "IDS_MVAR_STUDENTS_VARIATES_RADIO", "Studentizzati" },
			{ "IDK_MVAR_STUDENTS_VARIATES_RADIO_KEY", KeyEvent.VK_S },
			{ "IDS_MVAR_DEGREE_FREEDOM_LABEL", "Gradi di libert\u00E0:" },
			{ "IDK_MVAR_DEGREE_FREEDOM_LABEL_KEY", KeyEvent.VK_D },
			{ "IDS_MVAR_NONE_RADIO", "Nessuno" },
			{ "IDK_MVAR_NONE_RADIO_KEY", KeyEvent.VK_O },
			{ "IDS_MVAR_MAX_PREDICTORS_CHECK",
					"Numero massimo di predittori:" },
			{ "IDK_MVAR_MAX_PREDICTORS_CHECK_KEY", KeyEvent.VK_S },
			{ "IDS_MVAR_SAVE_DATA_CHECK", "Salva dati completati" },
			{ "IDK_MVAR_SAVE_DATA_CHECK_KEY", KeyEvent.VK_V },
			{ "IDS_MVAR_CREATE_DATASET_RADIO",
					"Crea un nuovo dataset" },
			{ "IDK_MVAR_CREATE_DATASET_RADIO_KEY", KeyEvent.VK_T },
			{ "IDS_MVAR_DATASET_NAME_LABEL", "Nome dataset:" },
			{ "IDK_MVAR_DATASET_NAME_LABEL_KEY", KeyEvent.VK_A },
			{ "IDS_MVAR_WRITE_FILE_RADIO", "Scrivi un nuovo file di dati" },
			{ "IDK_MVAR_WRITE_FILE_RADIO_KEY", KeyEvent.VK_E },
			{ "IDS_MVAR_FILE_BUTTON", "File..." },
			{ "IDK_MVAR_FILE_BUTTON_KEY", KeyEvent.VK_L },
			{ "IDS_MVA_SAVE_FILE_TITLE", "Analisi valori mancanti: Salva su file" },
			{ "IDS_MVA_FILE_FILTER", "SPSS Statistics (*.sav)" },
			{ "IDS_MVA_FILE_EXTENSION", ".sav" },
			{ "IDS_MVA_SAVE_FILE_EXTENSION", ".sav" },
			{ "ERR_MVA_OUTOFRANGE_WARNING", "Un valore in una casella di testo non \u00E8 compreso nell'intervallo." } };
	/**
	 * The path is slash-separated and ends with a slash, so a caller can append an image file name
	 * directly to form a resource path.
	 */
	static private final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/missing_values/res/images/";
	/**
	 * Returns the shared constant rather than building the path from the class or package, so it
	 * is the same for every locale variant that defines it this way.
	 */
	static public String getImageFolder() {
		return IMAGES_DIR;
	}
	/**
	 * Returns the fully qualified name of MissingValuesResBundle, not of this class. Passing that
	 * name to ResourceBundle.getBundle with an Italian locale lets the lookup append _it and
	 * resolve to this class, and it falls back to the base bundle for keys or locales not covered
	 * here.
	 */
	static public String getDefaultResourceBundleName() {
		return MissingValuesResBundle.class.getName();
	}

	/**
	 * ListResourceBundle calls this to fill its key-to-value lookup. The same static array is
	 * returned on every call, with no copy, so code that writes into it would change the table for
	 * every user of this class.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
