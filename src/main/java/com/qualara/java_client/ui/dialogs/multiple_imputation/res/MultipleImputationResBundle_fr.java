/*
 * Supplies the French text for the multiple imputation dialogs as a Java resource bundle: a fixed
 * table of key and value pairs that the standard ResourceBundle machinery reads through
 * getContents. Keys beginning IDS_ hold labels and titles, most IDK_ keys hold Integer character
 * codes, and ERR_ keys hold validation and warning messages. Four IDS_ keys hold String arrays
 * instead of single strings, and two IDK_ keys hold plain message text. Two static helpers give
 * callers the base bundle name used for locale lookup and the classpath folder for the dialog
 * images.
 */
package com.qualara.java_client.ui.dialogs.multiple_imputation.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class for a French locale because its simple name is the
 * base name plus the _fr suffix. Any key absent here is then looked up in the parent bundle that
 * getBundle chains behind it. Loading is reflective and needs a public no-argument constructor,
 * which the implicit default constructor supplies, so adding only a constructor with parameters
 * would stop getBundle from creating it.
 */
public class MultipleImputationResBundle_fr extends ListResourceBundle {

	/**
	 * Each row is a key followed by its value. ListResourceBundle builds its lookup map from these
	 * rows on first use, throws NullPointerException on a null key or value, and keeps the last
	 * row when a key repeats. getString casts to String, so the Integer rows (such as 'E', stored
	 * as 69) need getObject, and the four String[] rows need getStringArray, or a
	 * ClassCastException results. Callers that index into the arrays depend on element order.
	 * Accented letters are Unicode escapes so the source stays ASCII, and the U+00A0 escape is a
	 * no-break space that keeps a colon on its word's line.
	 */
	private static final Object[][] contents = { { "IDS_MI_AP_TITLE", "Analyser les motifs" },
			{ "IDS_MI_AP_SOURCE_LIST_LABEL", "Variables :" }, { "IDK_MI_AP_SOURCE_LIST_LABEL_KEY", Integer.valueOf('E') },
			{ "IDS_MI_AP_ANALYSIS_VAR_LABEL", "Analyser l'ensemble des variables\u00a0:" },
			{ "IDK_MI_AP_ANALYSIS_VAR_LABEL_KEY", Integer.valueOf('G') },
			{ "IDS_MI_AP_WEIGHT_VAR_LABEL", "Pond\u00e9ration de l'analyse :" },
			{ "IDK_MI_AP_WEIGHT_VAR_LABEL_KEY", Integer.valueOf('T') },
			{ "IDS_MI_AP_OUTPUT_TITLE", "Sortie" },
			{ "IDS_MI_AP_SUMMARY_LABEL", "R\u00e9capitulatif des valeurs manquantes" },
			{ "IDK_MI_AP_SUMMARY_LABEL_KEY", Integer.valueOf('E') },
			{ "IDS_MI_AP_PATTERNS_LABEL", "Motifs des valeurs manquantes" },
			{ "IDK_MI_AP_PATTERNS_LABEL_KEY", Integer.valueOf('I') },
			{ "IDS_MI_AP_VARIABLE_LABEL", "Variables pr\u00e9sentant la fr\u00e9quence de valeurs manquantes la plus \u00e9lev\u00e9e" },
			{ "IDK_MI_AP_VARIABLE_LABEL_KEY", Integer.valueOf('R') },
			{ "IDS_MI_AP_MAX_TO_DISPLAY", "Nombre maximal de variables affich\u00e9es :" },
			{ "IDK_MI_AP_MAX_TO_DISPLAY_KEY", Integer.valueOf('Y') },
			{ "IDS_MI_AP_MIN_TO_DISPLAY", "Pourcentage minimal de valeurs manquantes pour afficher la variable :" },
			{ "IDK_MI_AP_MIN_TO_DISPLAY_KEY", Integer.valueOf('I') },
			{ "ERR_MI_AP_ONE_TARGET_VAR_WARNING",
					"Au moins 2 variables sont n\u00e9cessaires pour terminer l'analyse. Ajoutez une autre variable d'analyse." },
			{ "ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING1", "Entrez un nombre maximal de variables \u00e0 afficher." },
			{ "ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING2",
					"Le nombre maximum de variables \u00e0 afficher doit \u00eatre sup\u00e9rieur \u00e0 0." },
			{ "ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING3",
					"Entrez un pourcentage minimal de valeurs manquantes pour afficher les variables." },
			{ "ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING4",
					"Le pourcentage minimal de valeurs manquantes pour afficher les variables doit \u00eatre inf\u00e9rieur \u00e0 100." },
			{ "IDS_MI_IMPUTE_MISSING_DATA_TITLE", "Imputez les valeurs des donn\u00e9es manquantes" },
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_TITLE", "Variables" },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_TAB_TITLE", "M\u00e9thode" },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TAB_TITLE", "Contraintes" },
			{ "IDS_MI_IMPUTE_MISSING_OUTOUT_TAB_TITLE", "Sortie" },
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL", "Variables du mod\u00e8le" },
			{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL_KEY", Integer.valueOf('G') },
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION", "Imputations :  " },
			{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION_KEY", Integer.valueOf('S') },
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATA_LOCATION_TITLE", "Emplacement des donn\u00e9es imput\u00e9es" },
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL", "Cr\u00e9er un jeu de donn\u00e9es" },
			{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL_KEY", Integer.valueOf('X') },
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL", "Nom du jeu de donn\u00e9es :" },
			{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL_KEY", Integer.valueOf('V') },
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL", "Ecrire dans un nouveau fichier de donn\u00e9es" },
			{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL_KEY", Integer.valueOf('I') },
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON", "Parcourir..." },
			{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON_KEY", Integer.valueOf('I') },
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1",
					"Apr\u00e8s avoir g\u00e9n\u00e9r\u00e9 un jeu de donn\u00e9es contenant les valeurs imput\u00e9es, vous pouvez utiliser les proc\u00e9dures ordinaires d'analyse SPSS Statistics marqu\u00e9es par l'ic\u00f4ne " },
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2",
					" pour analyser vos donn\u00e9es. Reportez-vous \u00e0 l'aide pour obtenir une liste compl\u00e8te des proc\u00e9dures d'analyse prises en charge." },
			{ "IDS_MI_IMPUTE_MISSING_SAVE_DIALOG_TITLE", "Imputez les valeurs des donn\u00e9es manquantes : Enregistrer dans le fichier" },
			{ "IDS_MI_IMPUTE_MISSING_FILE_FILTER", "SPSS Statistics (*.sav)" },
			{ "IDS_MI_IMPUTE_MISSING_FILE_FILTER_EXTN", ".sav" },
			{ "ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", "Entrez le nombre d'imputations." },
			{ "ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", "Le nombre d'imputations doit \u00eatre sup\u00e9rieur \u00e0 z\u00e9ro." },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_IMPUTATION_TITLE", "M\u00e9thode d'imputation" },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO", "Automatique" },
			{ "IDK_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO_KEY", Integer.valueOf('G') },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_MESG",
					"Cette option choisit automatiquement une m\u00e9thode d'imputation bas\u00e9e sur l'analyse de vos donn\u00e9es." },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO", "Personnalis\u00e9" },
			{ "IDK_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO_KEY", Integer.valueOf('X') },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_FCS_RADIO", "Sp\u00e9cification enti\u00e8rement conditionnelle (MCMC)" },
			{ "IDK_MI_IMPUTE_MISSING_METHOD_FCS_RADIO_KEY", Integer.valueOf('N') },
			{ "IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG",
					"Cette m\u00e9thode est adapt\u00e9e aux donn\u00e9es avec un motif arbitraire de valeurs manquantes" },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO", "Monotone" },
			{ "IDK_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO_KEY", Integer.valueOf('S') },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_MESG",
					"Cette m\u00e9thode est id\u00e9ale lorsque les donn\u00e9es ont un motif monotone de valeurs manquantes. Remarque : l\'ordre des variables sp\u00e9cifi\u00e9 dans l\'onglet Variables influe sur le r\u00e9sultat. " },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK",
					"Incluez des interactions d'ordre 2 au sein des pr\u00e9dicteurs cat\u00e9goriels" },
			{ "IDK_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK_KEY", Integer.valueOf('I') },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL", "Type de mod\u00e8le pour les variables d'\u00e9chelle :" },
			{ "IDK_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL_KEY", Integer.valueOf('V') },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL", "Nombre maximum d'it\u00e9rations :" },
			{ "IDK_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL_KEY", Integer.valueOf('Y') },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL", "Tol\u00e9rance singularit\u00e9 :" },
			{ "IDK_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL_KEY", Integer.valueOf('E') },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_ARRARY",
					new String[] { "R\u00e9gression lin\u00e9aire", "Correspondance de moyenne pr\u00e9visionnelle (PMM)" } },
			{ "IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_ARRARY",
					new String[] { "1E-007", "1E-008", "1E-009", "1E-010", "1E-011", "1E-012" } },
			{ "ERR_MI_IMPUTE_MISSING_METHOD_MESG1", "Entrez le nombre maximal d'interactions." },
			{ "ERR_MI_IMPUTE_MISSING_METHOD_MESG2", "Le nombre maximum d'interactions doit \u00eatre sup\u00e9rieur \u00e0 0." },
			{ "IDS_MI_IMPUTE_MISSING_OUTOUT_DISPLAY_PANEL", "Affichage" },
			{ "IDS_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK", "Mod\u00e8le d'imputation" },
			{ "IDK_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK_KEY", Integer.valueOf('S') },
			{ "IDS_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK",
					"Statistiques descriptives pour les variables avec valeurs imput\u00e9es" },
			{ "IDK_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK_KEY", Integer.valueOf('V') },
			{ "IDS_MI_IMPUTE_MISSING_OUTOUT_HISTORY_PANEL", "Historique des it\u00e9rations" },
			{ "IDS_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK", "Cr\u00e9er un historique des it\u00e9rations" },
			{ "IDK_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK_KEY", Integer.valueOf('X') },
			{ "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL", "Cr\u00e9er un jeu de donn\u00e9es" },
			{ "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL_KEY", Integer.valueOf('X') },
			{ "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL", "Nom du jeu de donn\u00e9es :" },
			{ "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL_KEY", Integer.valueOf('V') },
			{ "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL", "Ecrire dans un nouveau fichier de donn\u00e9es" },
			{ "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL_KEY", Integer.valueOf('I') },
			{ "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON", "Parcourir..." },
			{ "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON_KEY", Integer.valueOf('I') },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_PANEL", "Analyse des donn\u00e9es pour r\u00e9capitulatif des variables" },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON", "Analysez les donn\u00e9es" },
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON_KEY", Integer.valueOf('E') },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON", "R\u00e9-analyser les donn\u00e9es" },
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON_KEY", Integer.valueOf('E') },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK", "Nombre maximal d'observations analys\u00e9es" },
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK_KEY", Integer.valueOf('F') },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL", "Observations :" },
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL_KEY", Integer.valueOf('X') },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL", "R\u00e9capitulatif de variable :" },
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL_KEY", Integer.valueOf('E') },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASES_SCANNED_LABEL", "Observations analys\u00e9es :" },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL", "D\u00e9finir les contraintes :" },
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL_KEY", Integer.valueOf('V') },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK",
					"Exclure les variables avec de grandes quantit\u00e9s de donn\u00e9es manquantes" },
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK_KEY", Integer.valueOf('P') },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL", "Pourcentage maximal de valeurs manquantes :" },
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL_KEY", Integer.valueOf('S') },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL", "Trac\u00e9s de l'observation maximale :" },
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL_KEY", Integer.valueOf('G') },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL", "Trac\u00e9s du param\u00e8tre maximal :" },
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL_KEY", Integer.valueOf('Y') },
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MESSAGE",
					"L'augmentation du nombre des trac\u00e9s du param\u00e8tre maximal peut consid\u00e9rablement rallonger le temps d'analyse." },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE", "Variables du mod\u00e8le" },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_PERCENT_MISSING", "Pourcentage de valeurs manquantes" },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MIN", "Min de valeurs observ\u00e9es" },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MAX", "Maximum observ\u00e9" },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE_ROLE", "R\u00f4le" },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_ROLE_ARRARY",
					new String[] { "Imputer et utiliser comme pr\u00e9dicteur", "Imputer seulement", "Utiliser comme pr\u00e9dicteur seulement" } },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MIN", "Min" },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MAX", "Max" },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_ROUNDING", "Arrondissement" },
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SUMMARY_TOOLTIP_TEXT", "Analysez les donn\u00e9es pour afficher les r\u00e9capitulatifs de variables" },
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING1", "Entrez une valeur pour le pourcentage maximal manquant." },
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING2",
					"La pourcentage maximal manquant doit \u00eatre sup\u00e9rieur \u00e0 z\u00e9ro et inf\u00e9rieur \u00e0 100." },
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING3", "S\u00e9lectionnez une variable \u00e0 imputer." },
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING4", "La valeur minimale doit \u00eatre inf\u00e9rieure \u00e0 la valeur maximale." },
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING5", "Veuillez saisir un nombre sup\u00e9rieur \u00e0 z\u00e9ro." },
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING6", "Veuillez entrer un entier sup\u00e9rieur \u00e0 z\u00e9ro." },
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING7", "Valeur de type de variable incorrecte." },
			{ "ERR_MI_IMPUTE_MISSING_NO_FILE_WARNING1", "Indiquez un fichier." },
			{ "ERR_MI_IMPUTE_MISSING_NO_DATASET_WARNING2", "Indiquez un jeu de donn\u00e9es." },
			{ "ERR_MI_IMPUTE_MISSING_DUPLICATE_DATASET_NAME_WARNING",
					"Il est impossible pour plusieurs noms de nouveaux jeux de donn\u00e9es sp\u00e9cifi\u00e9s dans la bo\u00eete de dialogue d\'\u00eatre identiques." },
			{ "ERR_MI_IMPUTE_MISSING_DUPLICATE_FILE_PATH_WARNING",
					"Il est impossible pour plusieurs noms de nouveaux fichiers sp\u00e9cifi\u00e9s dans la bo\u00eete de dialogue d\'\u00eatre identiques." },
			{ "IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS", new String[] { "Tous les onglets", "Onglet actuel", "Annuler" } },
			{ "ERR_MI_IMPUTE_MISSING_WARNING2",
					"Voulez-vous r\u00e9initialiser tous les onglets de cette fen\u00eatre ou l\'onglet actuel uniquement ?" }

	};

	/**
	 * Slash-separated, with no leading slash and a trailing slash, so a caller only appends a bare
	 * file name. As a ClassLoader resource name it resolves from the classpath root, while
	 * Class.getResource would read it relative to the calling class's package.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/multiple_imputation/res/images/";

	/**
	 * Static, so callers reach the image folder through the class name, with no bundle instance or
	 * locale lookup involved.
	 */
	public static String getImageFolder() {
		// Returns the shared constant, and since a String is immutable, no caller can alter the
		// path that others receive.
		return IMAGES_DIR;
	}

	/**
	 * Gives the base name that ResourceBundle.getBundle expects: the package-qualified bundle name
	 * without the _fr suffix. Passing it together with a French locale resolves to this class,
	 * because getBundle appends the locale suffix itself when it searches for candidate bundle
	 * classes.
	 */
	public static String getDefaultResourceBundleName() {
		// Uses dots rather than the slashes of IMAGES_DIR, because getBundle takes a class-style
		// qualified name. The string must stay in step with the package declared above and the
		// class name minus its suffix, or this class is not found under it.
		return "com.qualara.java_client.ui.dialogs.multiple_imputation.res.MultipleImputationResBundle";
	}

	/**
	 * Called by the ListResourceBundle base class when the bundle's lookup map is first built, not
	 * usually by dialog code. Callers read entries through getString, getObject or getStringArray,
	 * which consult that map and then the parent chain.
	 */
	@Override
	public Object[][] getContents() {
		// Hands back the static array itself, not a copy, so every instance shares the same rows,
		// and a change made to them by anyone reaches them all.
		return contents;
	}
}
