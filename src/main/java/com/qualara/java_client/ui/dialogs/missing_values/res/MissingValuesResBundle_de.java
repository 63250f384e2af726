/*
 * Supplies the German text for the missing-value analysis dialog and its sub-dialogs
 * (descriptives, patterns, variables, EM, regression, save to file) as a ListResourceBundle. The
 * ResourceBundle framework calls getContents to build its key lookup. The _de suffix on the class
 * name lets ResourceBundle.getBundle choose this bundle for a German locale when it is asked for
 * the base name that getDefaultResourceBundleName returns. IDS_ and ERR_ keys map to display
 * strings, and IDK_ keys map to Integer objects. The two static helpers return fixed paths and
 * names, so callers need no instance.
 */
package com.qualara.java_client.ui.dialogs.missing_values.res;

import java.util.ListResourceBundle;

/**
 * Lookups here follow the usual ResourceBundle rules: a key not found in this table goes to
 * whatever parent bundle the loader has attached. If there is no parent, getObject and getString
 * throw MissingResourceException.
 */
public class MissingValuesResBundle_de extends ListResourceBundle {
	/**
	 * Each row is a {key, value} pair. Keys are matched exactly and are case-sensitive, so a
	 * misspelt key in a caller is not caught when compiling; it fails at lookup time. The
	 * IDK_..._KEY rows hold Integer values, not Strings. Callers must read them with getObject and
	 * cast to Integer, because ResourceBundle.getString casts the stored object to String and
	 * throws ClassCastException on these rows. A new control normally needs its IDS_ text row, and
	 * its IDK_ row only where the existing controls pair one. Some values end in a trailing space,
	 * as in the two "…weniger als " labels, and that space is part of the shown text. The "% der
	 * Fälle" rows are kept as separate keys (IDS_MVAD_PERC_CASES_LABEL and
	 * IDS_MVAP_PERC_CASES_LABEL), so each can be changed on its own.
	 */
	private static final Object[][] contents = { 
		{ "IDS_MVA_SOURCE_LIST_LABEL", "" },
		{ "IDK_MVA_SOURCE_LIST_LABEL_KEY", Integer.valueOf(35) },
		{ "IDS_MVA_TITLE", "Analyse fehlender Werte" },
		{ "IDS_MVA_QUANTATIVE_VAR_LABEL", "Quantitative Variablen:" },
		{ "IDK_MVA_QUANTATIVE_VAR_LABEL_KEY", Integer.valueOf(81) },
		{ "IDS_MVA_CATEGORICAL_VAR_LABEL", "Kategoriale Variablen:" },
		{ "IDK_MVA_CATEGORICAL_VAR_LABEL_KEY", Integer.valueOf(75) },
		{ "IDS_MVA_MAX_CATEGORIES_LABEL", "Maximalzahl der Kategorien:" },
		{ "IDK_MVA_MAX_CATEGORIES_LABEL_KEY", Integer.valueOf(88) },
		{ "IDS_MVA_CASE_LABELS", "Fallbeschriftungen:" },
		{ "IDK_MVA_CASE_LABELS_KEY", Integer.valueOf(66) },
		{ "IDS_MVA_USE_ALL_VARS_BUTTON", "Alle Variablen verwenden" },
		{ "IDK_MVA_USE_ALL_VARS_BUTTON_KEY", Integer.valueOf(65) },
		{ "IDS_MVA_PATTERNS_BUTTON", "Muster..." },
		{ "IDK_MVA_PATTERNS_BUTTON_KEY", Integer.valueOf(84) },
		{ "IDS_MVA_DESCRIPTIVES_BUTTON", "Deskriptive Statistik..." },
		{ "IDK_MVA_DESCRIPTIVES_BUTTON_KEY", Integer.valueOf(68) },
		{ "IDS_MVA_ESTIMATION_PANEL", "Schätzung" },
		{ "IDS_MVA_LISTWISE_CHECK", "Listenweise" },
		{ "IDK_MVA_LISTWISE_CHECK_KEY", Integer.valueOf(76) },
		{ "IDS_MVA_PAIRWISE_CHECK", "Paarweise" },
		{ "IDK_MVA_PAIRWISE_CHECK_KEY", Integer.valueOf(87) },
		{ "IDS_MVA_EM_CHECK", "EM" },
		{ "IDK_MVA_EM_CHECK_KEY", Integer.valueOf(69) },
		{ "IDS_MVA_REGRESSION_CHECK", "Regression" },
		{ "IDK_MVA_REGRESSION_CHECK_KEY", Integer.valueOf(83) },
		{ "IDS_MVA_VARIABLES_BUTTON", "Variablen..." },
		{ "IDK_MVA_VARIABLES_BUTTON_KEY", Integer.valueOf(86) },
		{ "IDS_MVA_EM_BUTTON", "EM..." },
		{ "IDK_MVA_EM_BUTTON_KEY", Integer.valueOf(77) },
		{ "IDS_MVA_REGRESSION_BUTTON", "Regression..." },
		{ "IDK_MVA_REGRESSION_BUTTON_KEY", Integer.valueOf(78) },
		{ "IDS_MVAD_DESC_TITLE", "Analyse fehlender Werte: Deskriptive Statistik" },
		{ "IDS_MVAD_UNIVAR_STATS_CHECK", "Univariate Statistiken" },
		{ "IDK_MVAD_UNIVAR_STATS_CHECK_KEY", Integer.valueOf(85) },
		{ "IDS_MVAD_PERC_MATCH_CHECK", "Prozent der nicht übereinstimmenden Variablen" },
		{ "IDK_MVAD_PERC_MATCH_CHECK_KEY", Integer.valueOf(80) },
		{ "IDS_MVAD_SORT_MISSING_VAL_CHECK", "Nach dem Muster fehlender Werte sortieren" },
		{ "IDK_MVAD_SORT_MISSING_VAL_CHECK_KEY", Integer.valueOf(83) },
		{ "IDS_MVAD_TTEST_CHECK", "T-Test für Gruppen, die durch Indikatorvariablen gebildet werden" },
		{ "IDK_MVAD_TTEST_CHECK_KEY", Integer.valueOf(84) },
		{ "IDS_MVAD_INCLUDE_PROB_CHECK", "Wahrscheinlichkeiten in Tabelle einschließen" },
		{ "IDK_MVAD_INCLUDE_PROB_CHECK_KEY", Integer.valueOf(66) },
		{ "IDS_MVAD_CROSS_TAB_CHECK", "Kreuztabellen kategorialer und Indikatorvariablen" },
		{ "IDK_MVAD_CROSS_TAB_CHECK_KEY", Integer.valueOf(75) },
		{ "IDS_MVAD_INDICATOR_VAR_STATS_PANEL", "Statistik für Indikatorvariablen" },
		{ "IDS_MVAD_OMIT_VAR_LABEL", "Variablen übergehen mit fehlenden Werten in weniger als " },
		{ "IDK_MVAD_OMIT_VAR_LABEL_KEY", Integer.valueOf(71) },
		{ "IDS_MVAD_PERC_CASES_LABEL", "% der Fälle" },
		{ "IDS_MVAP_PATTERNS_TITLE", "Analyse fehlender Werte: Muster" },
		{ "IDS_MVAP_DISPLAY_PANEL", "Anzeige" },
		{ "IDS_MVAP_VARIABLES_PANEL", "Variablen" },
		{ "IDS_MVAP_SORT_ORDER_PANEL", "Sortierreihenfolge" },
		{ "IDS_MVAP_TABULATED_CASES_CHECK", "Fälle in Tabellen, gruppiert nach dem Muster fehlender Werte" },
		{ "IDK_MVAP_TABULATED_CASES_CHECK_KEY", Integer.valueOf(84) },
		{ "IDS_MVAP_TC_SORT_VARS_CHECK", "Variablen sortieren nach dem Muster fehlender Werte" },
		{ "IDK_MVAP_TC_SORT_VARS_CHECK_KEY", Integer.valueOf(66) },
		{ "IDS_MVAP_CASES_MISSING_VAL_CHECK", "Fälle mit fehlenden Werten, sortiert nach dem Muster fehlender Werte" },
		{ "IDK_MVAP_CASES_MISSING_VAL_CHECK_KEY", Integer.valueOf(77) },
		{ "IDS_MVAP_CMV_TC_SORT_VARS_CHECK", "Variablen sortieren nach dem Muster fehlender Werte" },
		{ "IDK_MVAP_CMV_TC_SORT_VARS_CHECK_KEY", Integer.valueOf(82) },
		{ "IDS_MVAP_ALL_CASES_CHECK", "Alle Fälle, wahlweise sortiert nach der ausgewählten Variablen" },
		{ "IDK_MVAP_ALL_CASES_CHECK_KEY", Integer.valueOf(65) },
		{ "IDS_MVAP_OMIT_VAR_LABEL", "Muster übergehen, die bei weniger als " },
		{ "IDK_MVAP_OMIT_VAR_LABEL_KEY", Integer.valueOf(71) },
		{ "IDS_MVAP_PERC_CASES_LABEL", "% der Fälle" },
		{ "IDS_MVAP_MISSING_PATTERN_LABEL", "Muster fehlender Werte für:" },
		{ "IDK_MVAP_MISSING_PATTERN_LABEL_KEY", Integer.valueOf(85) },
		{ "IDS_MVAP_ADD_INFO_LABEL", "Zusätzliche Informationen für:" },
		{ "IDK_MVAP_ADD_INFO_LABEL_KEY", Integer.valueOf(73) },
		{ "IDS_MVAP_SORT_BY_LABEL", "Sortieren nach:" },
		{ "IDK_MVAP_SORT_BY_LABEL_KEY", Integer.valueOf(83) },
		{ "IDS_MVAP_ASC_RADIO", "Aufsteigend" },
		{ "IDK_MVAP_ASC_RADIO_KEY", Integer.valueOf(70) },
		{ "IDS_MVAP_DESC_RADIO", "Absteigend" },
		{ "IDK_MVAP_DESC_RADIO_KEY", Integer.valueOf(66) },
		{ "IDS_MVAV_VARIABLES_TITLE", "Analyse fehlender Werte: Variablen für EM und Regression" },
		{ "IDS_MVAV_VARIABLES_PANEL", "Variablen" },
		{ "IDS_MVAV_BOTH_PANEL", "Beides" },
		{ "IDS_MVAV_QUANTATIVE_VAR_RADIO", "Alle quantitativen Variablen verwenden" },
		{ "IDK_MVAV_QUANTATIVE_VAR_RADIO_KEY", Integer.valueOf(65) },
		{ "IDS_MVAV_SELECT_VAR_RADIO", "Variablen auswählen" },
		{ "IDK_MVAV_SELECT_VAR_RADIO_KEY", Integer.valueOf(83) },
		{ "IDS_MVAV_QUANTATIVE_VAR_LABEL", "Quantitative Variablen:" },
		{ "IDK_MVAV_QUANTATIVE_VAR_LABEL_KEY", Integer.valueOf(81) },
		{ "IDS_MVAV_PREDICTED_VAR_LABEL", "Vorhergesagte Variablen:" },
		{ "IDK_MVAV_PREDICTED_VAR_LABEL_KEY", Integer.valueOf(86) },
		{ "IDS_MVAV_PREDICTOR_VAR_LABEL", "Prädiktorvariablen:" },
		{ "IDK_MVAV_PREDICTOR_VAR_LABEL_KEY", Integer.valueOf(82) },
		{ "IDS_MVAE_EM_TITLE", "Analyse fehlender Werte: EM" },
		{ "IDS_MVAE_DISTRIBUTION_PANEL", "Verteilung" },
		{ "IDS_MVAE_NORMAL_RADIO", "Normal" },
		{ "IDK_MVAE_NORMAL_RADIO_KEY", Integer.valueOf(78) },
		{ "IDS_MVAE_MIXED_NORMAL_RADIO", "Gemischt normal" },
		{ "IDK_MVAE_MIXED_NORMAL_RADIO_KEY", Integer.valueOf(77) },
		{ "IDS_MVAE_STUDENTS_RADIO", "Student-T" },
		{ "IDK_MVAE_STUDENTS_RADIO_KEY", Integer.valueOf(83) },
		{ "IDS_MVAE_MIX_PROP_LABEL", "Mischungsanteil:" },
		{ "IDK_MVAE_MIX_PROP_LABEL_KEY", Integer.valueOf(85) },
		{ "IDS_MVAE_STD_DEV_LABEL", "Verhältnis der Standardabweichung:" },
		{ "IDK_MVAE_STD_DEV_LABEL_KEY", Integer.valueOf(68) },
		{ "IDS_MVAE_DEGREE_FREEDOM_LABEL", "Freiheitsgrade:" },
		{ "IDK_MVAE_DEGREE_FREEDOM_LABEL_KEY", Integer.valueOf(70) },
		{ "IDS_MVAE_MAX_ITERATION_LABEL", "Maximalzahl der Iterationen:" },
		{ "IDK_MVAE_MAX_ITERATION_LABEL_KEY", Integer.valueOf(73) },
		{ "IDS_MVAE_SAVE_DATA_CHECK", "Vervollständigte Daten speichern" },
		{ "IDK_MVAE_SAVE_DATA_CHECK_KEY", Integer.valueOf(86) },
		{ "IDS_MVAE_CREATE_DATASET_RADIO", "Neues Dataset erstellen" },
		{ "IDK_MVAE_CREATE_DATASET_RADIO_KEY", Integer.valueOf(84) },
		{ "IDS_MVAE_DATASET_NAME_LABEL", "Datasetname:" },
		{ "IDK_MVAE_DATASET_NAME_LABEL_KEY", Integer.valueOf(65) },
		{ "IDS_MVAE_WRITE_FILE_RADIO", "Neue Datendatei schreiben" },
		{ "IDK_MVAE_WRITE_FILE_RADIO_KEY", Integer.valueOf(67) },
		{ "IDS_MVAE_FILE_BUTTON", "Datei..." },
		{ "IDK_MVAE_FILE_BUTTON_KEY", Integer.valueOf(68) },
		{ "IDS_MVAR_REGRESSION_TITLE", "Analyse fehlender Werte: Regression" },
		{ "IDS_MVAR_ESTIMATION_ADJ_PANEL", "Anpassung der Schätzung" },
		{ "IDS_MVAR_RESIDUALS_RADIO", "Residuen" },
		{ "IDK_MVAR_RESIDUALS_RADIO_KEY", Integer.valueOf(82) },
		{ "IDS_MVAR_NORMAL_VARIATES_RADIO", "Normale Variaten" },
		{ "IDK_MVAR_NORMAL_VARIATES_RADIO_KEY", Integer.valueOf(78) },
		{ "IDS_MVAR_STUDENTS_VARIATES_RADIO", "Student-T-Variaten" },
		{ "IDK_MVAR_STUDENTS_VARIATES_RADIO_KEY", Integer.valueOf(83) },
		{ "IDS_MVAR_DEGREE_FREEDOM_LABEL", "Freiheitsgrade:" },
		{ "IDK_MVAR_DEGREE_FREEDOM_LABEL_KEY", Integer.valueOf(68) },
		{ "IDS_MVAR_NONE_RADIO", "Keine" },
		{ "IDK_MVAR_NONE_RADIO_KEY", Integer.valueOf(73) },
		{ "IDS_MVAR_MAX_PREDICTORS_CHECK", "Maximale Anzahl der Prädiktoren:" },
		{ "IDK_MVAR_MAX_PREDICTORS_CHECK_KEY", Integer.valueOf(88) },
		{ "IDS_MVAR_SAVE_DATA_CHECK", "Vervollständigte Daten speichern" },
		{ "IDK_MVAR_SAVE_DATA_CHECK_KEY", Integer.valueOf(86) },
		{ "IDS_MVAR_CREATE_DATASET_RADIO", "Neues Dataset erstellen" },
		{ "IDK_MVAR_CREATE_DATASET_RADIO_KEY", Integer.valueOf(85) },
		{ "IDS_MVAR_DATASET_NAME_LABEL", "Datasetname:" },
		{ "IDK_MVAR_DATASET_NAME_LABEL_KEY", Integer.valueOf(65) },
		{ "IDS_MVAR_WRITE_FILE_RADIO", "Neue Datendatei schreiben" },
		{ "IDK_MVAR_WRITE_FILE_RADIO_KEY", Integer.valueOf(69) },
		{ "IDS_MVAR_FILE_BUTTON", "Datei..." },
		{ "IDK_MVAR_FILE_BUTTON_KEY", Integer.valueOf(84) },
		{ "IDS_MVA_SAVE_FILE_TITLE", "Analyse fehlender Werte: In Datei speichern" },
		{ "IDS_MVA_FILE_FILTER", "SPSS Statistics (*.sav)" }, 
		{ "IDS_MVA_FILE_EXTENSION", ".sav" },
		{ "IDS_MVA_SAVE_FILE_EXTENSION", ".sav" },
		{ "ERR_MVA_OUTOFRANGE_WARNING", "Der Wert in einem Textfeld liegt außerhalb des zulässigen Bereichs." } };
	/**
	 * The path uses slashes, not dots, and ends in a slash, which is the form for a resource path
	 * rather than a package name.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/missing_values/res/images/";

	/**
	 * Returns the folder path so a caller can append a file name directly. For example,
	 * getImageFolder() + "icon.png" yields ".../missing_values/res/images/icon.png" with no extra
	 * separator. The method is static, so it can be called without loading the bundle, and it is
	 * the same for every locale.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}

	/**
	 * Returns the base name without a locale suffix, in dotted form. Passing this name to
	 * ResourceBundle.getBundle lets the framework add a suffix such as _de for the requested
	 * locale. Passing this class's own name would fix the lookup to German only.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.missing_values.res.MissingValuesResBundle";
	}

	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle reads it the first
	 * time a key is looked up and keeps its own map from then on. For that reason, the rows must
	 * have non-null String keys and non-null values, or that first load fails.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
