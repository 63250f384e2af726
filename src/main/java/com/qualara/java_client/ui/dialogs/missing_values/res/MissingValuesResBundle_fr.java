/*
 * Supplies the French text and keyboard mnemonics for the missing-values analysis dialog and its
 * Descriptives, Patterns, Variables, EM and Regression subdialogs, as a list-based resource
 * bundle. Keys starting with IDS hold display strings, and their IDK ..._KEY partners hold the
 * mnemonic letter boxed as an Integer key code. ResourceBundle builds its key lookup from
 * getContents on first use, then answers getString and getObject requests from that lookup. Two
 * static helpers return the image folder path and the base bundle name, so callers can use both
 * without loading any bundle instance.
 */
package com.qualara.java_client.ui.dialogs.missing_values.res;

import java.util.ListResourceBundle;

/**
 * The _fr suffix lets ResourceBundle.getBundle pick this class when it is asked for the base name
 * returned below with a French locale. Any key this class lacks is then looked up in the parent
 * bundles that getBundle chains behind it.
 */
public class MissingValuesResBundle_fr extends ListResourceBundle{

	/**
	 * The path is slash-separated and has no leading slash, which is the form that class-loader
	 * resource lookups take. It ends in a slash, so a caller can append an image file name
	 * straight onto it without adding a separator.
	 */
	private static final String IMAGES_DIR = 
			"com/qualara/java_client/ui/dialogs/missing_values/res/images/";

	/**
	 * This is static, so dialog code can resolve image paths without first obtaining this bundle
	 * through getBundle.
	 */
	public static String getImageFolder(){
		return IMAGES_DIR;
	}

	/**
	 * Returns the base name without any locale suffix. Passing it to ResourceBundle.getBundle lets
	 * the runtime choose this French variant or another one by locale, instead of the caller
	 * naming the French class directly.
	 */
	public static String getDefaultResourceBundleName(){
		return "com.qualara.java_client.ui.dialogs.missing_values.res.MissingValuesResBundle";

	}

	/**
	 * Each row is a {String key, Object value} pair. Neither part may be null, or
	 * ListResourceBundle throws NullPointerException when it builds its lookup. Keys must be
	 * unique, because a repeated key leaves one of its values unreachable. IDS values are Strings,
	 * read with getString. IDK values are Integers, read with getObject; reading one with
	 * getString throws ClassCastException. For example, new Integer('X') stores 88, the char code
	 * of X, which equals the Swing KeyEvent.VK_X code a mnemonic setter expects. Only the values
	 * are localized, so the keys must stay exactly as the dialog code requests them. Some rows
	 * share text, such as the two "% des observations" entries, yet remain separate keys that can
	 * be changed independently. Sentences that continue into a text field, such as the omit
	 * labels, keep their trailing space so the field does not run into the last word. The file
	 * filter, extension and out-of-range warning entries at the end belong to the same table and
	 * follow the same pair rules.
	 */
	private static final Object[][ ] contents = {

	

		{ "IDS_MVA_SOURCE_LIST_LABEL","" }, //$NON-NLS-1$ // source list label
		{ "IDK_MVA_SOURCE_LIST_LABEL_KEY",new Integer('#')}, // source list label mnemonic
		{"IDS_MVA_TITLE","Analyse des valeurs manquantes"},
		{ "IDS_MVA_QUANTATIVE_VAR_LABEL", "Variables quantitatives :" }, //$NON-NLS-1$
		{ "IDK_MVA_QUANTATIVE_VAR_LABEL_KEY", new Integer('X')}, //$NON-NLS-1$

		{ "IDS_MVA_CATEGORICAL_VAR_LABEL", "Variables catégorielles :" }, //$NON-NLS-1$
		{ "IDK_MVA_CATEGORICAL_VAR_LABEL_KEY", new Integer('X')}, //$NON-NLS-1$

		{ "IDS_MVA_MAX_CATEGORIES_LABEL", "Catégories maximales :" }, //$NON-NLS-1$
		{ "IDK_MVA_MAX_CATEGORIES_LABEL_KEY", new Integer('Y')}, //$NON-NLS-1$

		{ "IDS_MVA_CASE_LABELS", "Libellés d'observation :" }, //$NON-NLS-1$
		{ "IDK_MVA_CASE_LABELS_KEY", new Integer('I')}, //$NON-NLS-1$

		{ "IDS_MVA_USE_ALL_VARS_BUTTON", "Utiliser toutes les variables" }, // BUTTONS
		{ "IDK_MVA_USE_ALL_VARS_BUTTON_KEY", new Integer('G')}, //$NON-NLS-1$
		{ "IDS_MVA_PATTERNS_BUTTON", "Motifs..." }, //$NON-NLS-1$
		{ "IDK_MVA_PATTERNS_BUTTON_KEY", new Integer('I')}, //$NON-NLS-1$
		{ "IDS_MVA_DESCRIPTIVES_BUTTON", "Descriptives" }, //$NON-NLS-1$
		{ "IDK_MVA_DESCRIPTIVES_BUTTON_KEY", new Integer('V')}, //$NON-NLS-1$

		{ "IDS_MVA_ESTIMATION_PANEL", "Estimation" }, //  PANELS   - pane labels
		{ "IDS_MVA_LISTWISE_CHECK", "Toute observation incomplète" }, //		$NON-NLS-1$
		{ "IDK_MVA_LISTWISE_CHECK_KEY", new Integer('F')}, //$NON-NLS-1$
		{ "IDS_MVA_PAIRWISE_CHECK", "Seulement composantes non valides" }, //$NON-NLS-1$ 
		{ "IDK_MVA_PAIRWISE_CHECK_KEY", new Integer('T')}, //$NON-NLS-1$
		{ "IDS_MVA_EM_CHECK", "EM" }, //$NON-NLS-1$
		{ "IDK_MVA_EM_CHECK_KEY", new Integer('P')}, //$NON-NLS-1$
		{ "IDS_MVA_REGRESSION_CHECK", "Régression" }, //$NON-NLS-1$
		{ "IDK_MVA_REGRESSION_CHECK_KEY", new Integer('E')}, //$NON-NLS-1$

		{ "IDS_MVA_VARIABLES_BUTTON", "Variables" }, //$NON-NLS-1$  BUTTONS
		{ "IDK_MVA_VARIABLES_BUTTON_KEY", new Integer('E')}, //$NON-NLS-1$ 
		{ "IDS_MVA_EM_BUTTON", "EM..." }, //$NON-NLS-1$
		{ "IDK_MVA_EM_BUTTON_KEY", new Integer('S')}, //$NON-NLS-1$
		{ "IDS_MVA_REGRESSION_BUTTON", "Régression..." }, //$NON-NLS-1$
		{ "IDK_MVA_REGRESSION_BUTTON_KEY", new Integer('I')}, //$NON-NLS-1$

		{ "IDS_MVAD_DESC_TITLE", "Analyse des valeurs manquantes : Caractéristiques" }, // SUBDIALOG (ANALYZE/MISSING VALUES/DESCRIPTIVES)
		{ "IDS_MVAD_UNIVAR_STATS_CHECK", "Statistiques univariées." }, //$NON-NLS-1$
		{ "IDK_MVAD_UNIVAR_STATS_CHECK_KEY", new Integer('H')}, //$NON-NLS-1$
		{ "IDS_MVAD_PERC_MATCH_CHECK", "Pourcentage de disparité" }, //$NON-NLS-1$
		{ "IDK_MVAD_PERC_MATCH_CHECK_KEY", new Integer('X')}, //$NON-NLS-1$ 
		{ "IDS_MVAD_SORT_MISSING_VAL_CHECK", "Trier par motifs de valeurs manquantes" }, //$NON-NLS-1$
		{ "IDK_MVAD_SORT_MISSING_VAL_CHECK_KEY", new Integer('E')}, //$NON-NLS-1$ 
		{ "IDS_MVAD_TTEST_CHECK", "Tests t avec groupes formés d'après les variables indicateurs" }, //$NON-NLS-1$
		{ "IDK_MVAD_TTEST_CHECK_KEY", new Integer('I')}, //$NON-NLS-1$ 
		{ "IDS_MVAD_INCLUDE_PROB_CHECK", "Inclure les probabilités dans le tableau" }, //$NON-NLS-1$
		{ "IDK_MVAD_INCLUDE_PROB_CHECK_KEY", new Integer('I')}, //$NON-NLS-1$ 
		{ "IDS_MVAD_CROSS_TAB_CHECK", "Tableaux croisés de variables indicateurs et catégorielles" }, //$NON-NLS-1$
		{ "IDK_MVAD_CROSS_TAB_CHECK_KEY", new Integer('X')}, //$NON-NLS-1$ 
		{ "IDS_MVAD_INDICATOR_VAR_STATS_PANEL", "Statistiques variables indicateurs" }, //PANELS  
		{ "IDS_MVAD_OMIT_VAR_LABEL", "Ignorer les variables dans lesquelles il manque moins de " }, //$NON-NLS-1$
		{ "IDK_MVAD_OMIT_VAR_LABEL_KEY", new Integer('F')}, //$NON-NLS-1$ 
		{ "IDS_MVAD_PERC_CASES_LABEL", "% des observations" }, //$NON-NLS-1$

		{ "IDS_MVAP_PATTERNS_TITLE", "Analyse des valeurs manquantes : Motifs" }, // SUBDIALOG (ANALYZE/MISSING VALUES/PATTERNS)
		{ "IDS_MVAP_DISPLAY_PANEL", "Affichage" }, //$NON-NLS-1$ 
		{ "IDS_MVAP_VARIABLES_PANEL", "Variables" }, //$NON-NLS-1$ 
		{ "IDS_MVAP_SORT_ORDER_PANEL", "Ordre de tri" }, //$NON-NLS-1$ 
		{ "IDS_MVAP_TABULATED_CASES_CHECK", "Observations mises en tableau, groupées par motifs de valeurs manquantes" }, //$NON-NLS-1$ 
		{ "IDK_MVAP_TABULATED_CASES_CHECK_KEY", new Integer('I')}, //$NON-NLS-1$ 
		{ "IDS_MVAP_TC_SORT_VARS_CHECK", "Trier les variables par motif de valeur manquante" }, //$NON-NLS-1$
		{ "IDK_MVAP_TC_SORT_VARS_CHECK_KEY", new Integer('I')}, //$NON-NLS-1$ 
		{ "IDS_MVAP_CASES_MISSING_VAL_CHECK", "Observations avec valeurs manquantes, triées par motifs de valeurs manquantes" }, //$NON-NLS-1$
		{ "IDK_MVAP_CASES_MISSING_VAL_CHECK_KEY", new Integer('S')}, //$NON-NLS-1$ 
		{ "IDS_MVAP_CMV_TC_SORT_VARS_CHECK", "Trier les variables par motif de valeur manquante" }, //$NON-NLS-1$
		{ "IDK_MVAP_CMV_TC_SORT_VARS_CHECK_KEY", new Integer('T')}, //$NON-NLS-1$ 
		{ "IDS_MVAP_ALL_CASES_CHECK", "Toutes les observations, éventuellement triées par variables sélectionnées" }, //$NON-NLS-1$
		{ "IDK_MVAP_ALL_CASES_CHECK_KEY", new Integer('G')}, //$NON-NLS-1$
		{ "IDS_MVAP_OMIT_VAR_LABEL", "Ignorer les motifs avec moins de " }, //$NON-NLS-1$
		{ "IDK_MVAP_OMIT_VAR_LABEL_KEY", new Integer('F')}, //$NON-NLS-1$
		{ "IDS_MVAP_PERC_CASES_LABEL", "% des observations" }, //$NON-NLS-1$ 
		{ "IDS_MVAP_MISSING_PATTERN_LABEL", "Motifs manquants pour :" }, //$NON-NLS-1$
		{ "IDK_MVAP_MISSING_PATTERN_LABEL_KEY", new Integer('X')}, //$NON-NLS-1$
		{ "IDS_MVAP_ADD_INFO_LABEL", "Informations supplémentaires pour :" }, //$NON-NLS-1$
		{ "IDK_MVAP_ADD_INFO_LABEL_KEY", new Integer('V')}, //$NON-NLS-1$
		{ "IDS_MVAP_SORT_BY_LABEL", "Trier par :" }, //$NON-NLS-1$
		{ "IDK_MVAP_SORT_BY_LABEL_KEY", new Integer('E')}, //$NON-NLS-1$ 
		{ "IDS_MVAP_ASC_RADIO", "Croissant" }, //$NON-NLS-1$
		{ "IDK_MVAP_ASC_RADIO_KEY", new Integer('X')}, //$NON-NLS-1$ 
		{ "IDS_MVAP_DESC_RADIO", "Décroissant" }, //$NON-NLS-1$
		{ "IDK_MVAP_DESC_RADIO_KEY", new Integer('P')}, //$NON-NLS-1$ 
		
		{ "IDS_MVAV_VARIABLES_TITLE", "Analyse des valeurs manquantes : Variables pour EM et régression" }, // Subdialog  (ANALYZE/MISSING VALUES/EM - REGRESSIO/VARIABLES)
		{ "IDS_MVAV_VARIABLES_PANEL", "Variables" }, //PANELS
		{ "IDS_MVAV_BOTH_PANEL", "Les deux" },
		{ "IDS_MVAV_QUANTATIVE_VAR_RADIO", "Utiliser toutes les variables quantitatives" }, //$NON-NLS-1$
		{ "IDK_MVAV_QUANTATIVE_VAR_RADIO_KEY", new Integer('G')}, //$NON-NLS-1$
		{ "IDS_MVAV_SELECT_VAR_RADIO", "Sélectionner les variables" }, //$NON-NLS-1$
		{ "IDK_MVAV_SELECT_VAR_RADIO_KEY", new Integer('E')}, //$NON-NLS-1$
		{ "IDS_MVAV_QUANTATIVE_VAR_LABEL", "Variables quantitatives :" }, //$NON-NLS-1$
		{ "IDK_MVAV_QUANTATIVE_VAR_LABEL_KEY", new Integer('X')}, //$NON-NLS-1$
		{ "IDS_MVAV_PREDICTED_VAR_LABEL", "Variables dépendantes :" }, //$NON-NLS-1$
		{ "IDK_MVAV_PREDICTED_VAR_LABEL_KEY", new Integer('V')}, //$NON-NLS-1$ 
		{ "IDS_MVAV_PREDICTOR_VAR_LABEL", "Variables de prédicteur :" }, //$NON-NLS-1$
		{ "IDK_MVAV_PREDICTOR_VAR_LABEL_KEY", new Integer('T')}, //$NON-NLS-1$ 

		{ "IDS_MVAE_EM_TITLE", "Analyse des valeurs manquantes : EM" }, // SUBDIALOG  (ANALYZE/MISSING VALUES/EM)
		{ "IDS_MVAE_DISTRIBUTION_PANEL", "Distribution" }, //$NON-NLS-1$
		{ "IDS_MVAE_NORMAL_RADIO", "Normale" }, //$NON-NLS-1$
		{ "IDK_MVAE_NORMAL_RADIO_KEY", new Integer('I')}, //$NON-NLS-1$
		{ "IDS_MVAE_MIXED_NORMAL_RADIO", "Mixte normale" }, //$NON-NLS-1$
		{ "IDK_MVAE_MIXED_NORMAL_RADIO_KEY", new Integer('S')}, //$NON-NLS-1$ 
		{ "IDS_MVAE_STUDENTS_RADIO", "t de Student" }, //$NON-NLS-1$ 
		{ "IDK_MVAE_STUDENTS_RADIO_KEY", new Integer('E')}, //$NON-NLS-1$
		{ "IDS_MVAE_MIX_PROP_LABEL", "Proportion du mélange :" }, //$NON-NLS-1$
		{ "IDK_MVAE_MIX_PROP_LABEL_KEY", new Integer('Y')}, //$NON-NLS-1$
		{ "IDS_MVAE_STD_DEV_LABEL", "Ecart type :" }, //$NON-NLS-1$
		{ "IDK_MVAE_STD_DEV_LABEL_KEY", new Integer('V')}, //$NON-NLS-1$
		{ "IDS_MVAE_DEGREE_FREEDOM_LABEL", "Degrés de liberté :" }, //$NON-NLS-1$
		{ "IDK_MVAE_DEGREE_FREEDOM_LABEL_KEY", new Integer('N')}, //$NON-NLS-1$
		{ "IDS_MVAE_MAX_ITERATION_LABEL", "Nombre maximum d'itérations :" }, //$NON-NLS-1$
		{ "IDK_MVAE_MAX_ITERATION_LABEL_KEY", new Integer('F')}, //$NON-NLS-1$
		{ "IDS_MVAE_SAVE_DATA_CHECK", "Enregistrer les données complétées" }, //$NON-NLS-1$
		{ "IDK_MVAE_SAVE_DATA_CHECK_KEY", new Integer('E')}, //$NON-NLS-1$
		{ "IDS_MVAE_CREATE_DATASET_RADIO", "Créer un jeu de données" }, //$NON-NLS-1$
		{ "IDK_MVAE_CREATE_DATASET_RADIO_KEY", new Integer('I')}, //$NON-NLS-1$
		{ "IDS_MVAE_DATASET_NAME_LABEL", "Nom du jeu de données :" }, //$NON-NLS-1$
		{ "IDK_MVAE_DATASET_NAME_LABEL_KEY", new Integer('G')}, //$NON-NLS-1$
		{ "IDS_MVAE_WRITE_FILE_RADIO", "Ecrire un nouveau fichier de données" }, //$NON-NLS-1$
		{ "IDK_MVAE_WRITE_FILE_RADIO_KEY", new Integer('P')}, //$NON-NLS-1$
		{ "IDS_MVAE_FILE_BUTTON", "Fichier..." }, //$NON-NLS-1$
		{ "IDK_MVAE_FILE_BUTTON_KEY", new Integer('F')}, //$NON-NLS-1$

		{ "IDS_MVAR_REGRESSION_TITLE", "Analyse des valeurs manquantes : Régression" }, // SUBDIALOG  (ANALYZE/MISSING VALUES/REGRESSIO/VARIABLES/REGRESSION)
		{ "IDS_MVAR_ESTIMATION_ADJ_PANEL", "Ajustement de l'estimation" }, //$NON-NLS-1$
		{ "IDS_MVAR_RESIDUALS_RADIO", "Résidus" }, //$NON-NLS-1$
		{ "IDK_MVAR_RESIDUALS_RADIO_KEY", new Integer('T')}, //$NON-NLS-1$
		{ "IDS_MVAR_NORMAL_VARIATES_RADIO", "Variables aléatoires normales" }, //$NON-NLS-1$
		{ "IDK_MVAR_NORMAL_VARIATES_RADIO_KEY", new Integer('I')}, //$NON-NLS-1$
		{ "IDS_MVAR_STUDENTS_VARIATES_RADIO", "Variables aléatoires t de Student" }, //$NON-NLS-1$	
		{ "IDK_MVAR_STUDENTS_VARIATES_RADIO_KEY", new Integer('E')}, //$NON-NLS-1$ 
		{ "IDS_MVAR_DEGREE_FREEDOM_LABEL", "Degrés de liberté :" }, //$NON-NLS-1$
		{ "IDK_MVAR_DEGREE_FREEDOM_LABEL_KEY", new Integer('V')}, //$NON-NLS-1$
		{ "IDS_MVAR_NONE_RADIO", "Aucun" }, //$NON-NLS-1$
		{ "IDK_MVAR_NONE_RADIO_KEY", new Integer('F')}, //$NON-NLS-1$
		{ "IDS_MVAR_MAX_PREDICTORS_CHECK", "Nombre maximal de prédicteurs :" }, //$NON-NLS-1$
		{ "IDK_MVAR_MAX_PREDICTORS_CHECK_KEY", new Integer('Y')}, //$NON-NLS-1$
		{ "IDS_MVAR_SAVE_DATA_CHECK", "Enregistrer les données complétées" }, //$NON-NLS-1$
		{ "IDK_MVAR_SAVE_DATA_CHECK_KEY", new Integer('E')}, //$NON-NLS-1$
		{ "IDS_MVAR_CREATE_DATASET_RADIO", "Créer un jeu de données" }, //$NON-NLS-1$
		{ "IDK_MVAR_CREATE_DATASET_RADIO_KEY", new Integer('I')}, //$NON-NLS-1$
		{ "IDS_MVAR_DATASET_NAME_LABEL", "Nom du jeu de données :" }, //$NON-NLS-1$
		{ "IDK_MVAR_DATASET_NAME_LABEL_KEY", new Integer('G')}, //$NON-NLS-1$
		{ "IDS_MVAR_WRITE_FILE_RADIO", "Ecrire un nouveau fichier de données" }, //$NON-NLS-1$
		{ "IDK_MVAR_WRITE_FILE_RADIO_KEY", new Integer('P')}, //$NON-NLS-1$
		{ "IDS_MVAR_FILE_BUTTON", "Fichier..." }, //$NON-NLS-1$
		{ "IDK_MVAR_FILE_BUTTON_KEY", new Integer('F')}, //$NON-NLS-1$
		{ "IDS_MVA_SAVE_FILE_TITLE", "Analyse des valeurs manquantes : Enregistrer dans le fichier" }, //$NON-NLS-1$
		{ "IDS_MVA_FILE_FILTER", "SPSS Statistics (*.sav)" }, //$NON-NLS-1$
		{ "IDS_MVA_FILE_EXTENSION", ".sav" }, //$NON-NLS-1$
		{ "IDS_MVA_SAVE_FILE_EXTENSION", ".sav" }, //$NON-NLS-1$
		{ "ERR_MVA_OUTOFRANGE_WARNING", "La valeur indiquée dans la zone de texte est hors plage." }, //$NON-NLS-1$

}; // END CONTENTS

/**
 * Returns the same static array on every call. ListResourceBundle reads it once, when first
 * building its lookup, and serves every later request from that lookup rather than from the array.
 */
public Object[][] getContents() { return contents; }

}
