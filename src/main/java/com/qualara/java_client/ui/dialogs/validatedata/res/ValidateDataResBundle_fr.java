/*
 * Supplies the French text, keyboard key codes and list choices for the data validation and
 * unusual-case dialogs as a java.util.ListResourceBundle. The contents table pairs each string key
 * with a value. The ResourceBundle machinery reads the table through getContents the first time a
 * key is looked up, so dialogs fetch entries by key rather than reading the array. Two static
 * helpers expose a base bundle name and an image resource folder, and neither depends on the
 * table. Nothing changes after class loading, because every field is a static final constant.
 */
package com.qualara.java_client.ui.dialogs.validatedata.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class when it is asked for the base name below with a French
 * locale, because the loader appends the _fr suffix to the base name. When a base bundle of that
 * name can be loaded, getBundle makes it this bundle's parent. A key missing from this table is
 * then looked up there before MissingResourceException is thrown. Instances hold no data of their
 * own; the lookup that ListResourceBundle builds is filled lazily from the shared static array.
 */
public class ValidateDataResBundle_fr extends java.util.ListResourceBundle {

	/**
	 * Static, so a caller needs no bundle instance. It returns a constant that has nothing to do
	 * with the translated table, so it gives the same folder whatever locale the dialogs use. The
	 * path points into this package's res/images directory on the class path, next to the bundle
	 * classes.
	 */
	public static String getImageFolder() {
		// IMAGES_DIR is declared below this method, and reading it here is still legal. A static
		// final String set from a literal is a compile-time constant, so it already holds its
		// value before any method can run.
		return IMAGES_DIR;
	}

	/**
	 * Returns the base name without any locale suffix, which is this class's fully qualified name
	 * minus _fr. It can be passed to ResourceBundle.getBundle together with any Locale, and
	 * getBundle picks the matching suffixed class. Because it is static, a caller can get the name
	 * before any bundle has been loaded.
	 */
	public static String getDefaultResourceBundleName() {
	    // Worked example: getBundle(this name, Locale.FRENCH) tries the base name plus _fr, which
	    // resolves to this class. The literal must match the package and class name exactly. If
	    // either is renamed and this string is not, getBundle finds no class and throws
	    // MissingResourceException.
	    return "com.qualara.java_client.ui.dialogs.validatedata.res.ValidateDataResBundle";
	}

	private static final Object [][] contents = {
		{ "IDS_FORMAT_DATE_STRING1", "jj-mmm-aaaa" },
		{ "IDS_FORMAT_DATE_STRING2", "jj-mmm-aa"   },
		{ "IDS_FORMAT_DATE_STRING3", "mm/jj/aaaa"  },
		{ "IDS_FORMAT_DATE_STRING4", "mm/jj/aa"    },
		{ "IDS_FORMAT_DATE_STRING5", "jj.mm.aaaa"  },
		{ "IDS_FORMAT_DATE_STRING6", "jj.mm.aa"    },
		{ "IDS_FORMAT_DATE_STRING7", "aaaa/mm/jj"  },
		{ "IDS_FORMAT_DATE_STRING8", "aa/mm/jj"    },
		{ "IDS_FORMAT_DATE_STRING9", "aajjj"    },
		{ "IDS_FORMAT_DATE_STRING10", "aaaajjj" },
		{ "IDS_FORMAT_DATE_STRING11", "t T aaaa" },
		{ "IDS_FORMAT_DATE_STRING12", "t T aa" },
		{ "IDS_FORMAT_DATE_STRING13", "mmm aaaa" },
		{ "IDS_FORMAT_DATE_STRING14", "mmm aa" },
		{ "IDS_FORMAT_DATE_STRING15", "ss SE aaaa" },
		{ "IDS_FORMAT_DATE_STRING16", "ss SE aa" },
		{ "IDS_FORMAT_DATE_STRING17", "jj-mmm-aaaa hh:mm" },
		{ "IDS_FORMAT_DATE_STRING18", "jj-mmm-aaaa hh:mm:ss" },
		{ "IDS_FORMAT_DATE_STRING19", "jj-mmm-aaaa hh:mm:ss.ss" },
		{ "IDS_FORMAT_DATE_STRING20", "aaaa-mm-jj hh:mm" },
		{ "IDS_FORMAT_DATE_STRING21", "aaaa-mm-jj hh:mm:ss" },
		{ "IDS_FORMAT_DATE_STRING22", "aaaa-mm-jj hh:mm:ss.ss" },
		{ "IDS_FORMAT_DATE_STRING23", "mm:ss" },
		{ "IDS_FORMAT_DATE_STRING24", "mm:ss.ss" },
		{ "IDS_FORMAT_DATE_STRING25", "hh:mm" },
		{ "IDS_FORMAT_DATE_STRING26", "hh:mm:ss" },
		{ "IDS_FORMAT_DATE_STRING27", "hh:mm:ss.ss" },
		{ "IDS_FORMAT_DATE_STRING28", "jjj hh:mm" },
		{ "IDS_FORMAT_DATE_STRING29", "jjj hh:mm:ss" },
		{ "IDS_FORMAT_DATE_STRING30", "jjj hh:mm:ss.ss" },
		{ "IDS_FORMAT_DATE_STRING31", "Lundi, mardi,..." },
		{ "IDS_FORMAT_DATE_STRING32", "Lun, mar, mer,..." },
		{ "IDS_FORMAT_DATE_STRING33", "Janvier, f\u00e9vrier,..." },
		{ "IDS_FORMAT_DATE_STRING34", "Jan, f\u00e9v, mar,..." },

		/**
		 * Resource IDs for the Validate Data Dialog
		 */
		{ "IDS_VLD_CAPTION", "Valider des donn\u00e9es" },
			{ "IDS_VLD_VARIABLES_CAPTION", "Variables" },
		    { "IDS_VLD_VD_VARIABLES_COLON", "Variables :" },
		    { "IDK_VLD_VD_VARIABLES_COLON_KEY", KeyEvent.VK_V },
		    { "IDS_VLD_VD_ANALYSIS_VARIABLES_COLON", "Variables d'analyse :" },
			{ "IDK_VLD_VD_ANALYSIS_VARIABLES_COLON_KEY", KeyEvent.VK_A },
			{ "IDS_VLD_VD_CASE_ID_VAR_COLON", "Variables d'identificateurs d'observations :" },
			{ "IDK_VLD_VD_CASE_ID_VAR_COLON_KEY", KeyEvent.VK_C },

			{ "ERR_VLD_VD_MIN_SPEC_ALERT", "S\u00e9lectionnez au moins une variable d'analyse, variable d'ID d'observation ou r\u00e8gle pour l'appliquer \u00e0 vos donn\u00e9es." },

			{ "IDS_VLD_BC_CAPTION", "V\u00e9rifications de base" },
			{ "IDS_VLD_BC_ANALYSIS_VARS_CAPTION", "Variables d'analyse" },
				{ "IDS_VLD_BC_FLAG_VAR_CHECK", "Rep\u00e9rer les variables qui \u00e9chouent lors des v\u00e9rifications suivantes" },
			    { "IDK_VLD_BC_FLAG_VAR_CHECK_KEY", KeyEvent.VK_F },
				{ "IDS_VLD_BC_MAX_MIS_VAL_COLON", "Pourcentage maximal de valeurs manquantes :" },
				{ "IDK_VLD_BC_MAX_MIS_VAL_COLON_KEY", KeyEvent.VK_M },
				{ "IDS_VLD_BC_ALL_VARS", "(S'applique \u00e0 toutes les variables)" },
				{ "IDS_VLD_BC_MAX_CASES_SINGLE_CAT_COLON", "Pourcentage maximal d'observations dans une cat\u00e9gorie unique :" },
				{ "IDK_VLD_BC_MAX_CASES_SINGLE_CAT_COLON_KEY", KeyEvent.VK_C },
				{ "IDS_VLD_BC_CAT_VARS_ONLY", "(S'applique aux variables cat\u00e9gorielles uniquement)" },
				{ "IDS_VLD_BC_MAX_CAT_COUNTONE_COLON", "Pourcentage maximal de cat\u00e9gories dont l'effectif est 1 :" },
				{ "IDK_VLD_BC_MAX_CAT_COUNTONE_COLON_KEY", KeyEvent.VK_T },
				{ "IDS_VLD_BC_CAT_VARS_ONLY2", "(S'applique aux variables cat\u00e9gorielles uniquement)" },
				{ "IDS_VLD_BC_MIN_COEF_VAR_COLON", "Coefficient de variation minimum :" },
				{ "IDK_VLD_BC_MIN_COEF_VAR_COLON_KEY", KeyEvent.VK_V },
				{ "IDS_VLD_BC_SACALE_VARS_ONLY", "(S'applique aux variables d'\u00e9chelle uniquement)" },
				{ "IDS_VLD_BC_MIN_STD_DEV_COLON", "Ecart type minimum :" },
				{ "IDK_VLD_BC_MIN_STD_DEV_COLON_KEY", KeyEvent.VK_S },
				{ "IDS_VLD_BC_SACALE_VARS_ONLY2", "(S'applique aux variables d'\u00e9chelle uniquement)" },

			{ "IDS_VLD_BC_CASE_ID_CAPTION", "Identificateurs d'observations" },
				{ "IDS_VLD_BC_FLAG_INCOMLETE_CHECK", "Rep\u00e9rer les ID incomplets" },
				{ "IDK_VLD_BC_FLAG_INCOMLETE_CHECK_KEY", KeyEvent.VK_I },
				{ "IDS_VLD_BC_FLAG_EMPTY_CHECK", "Rep\u00e9rer les observations vides" },
				{ "IDK_VLD_BC_FLAG_EMPTY_CHECK_KEY", KeyEvent.VK_E },
				{ "IDS_VLD_BC_FLAG_DUPLICATE_CHECK", "Rep\u00e9rer les ID dupliqu\u00e9s" },
				{ "IDK_VLD_BC_FLAG_DUPLICATE_CHECK_KEY", KeyEvent.VK_D },
				{ "IDS_VLD_BC_DEFINE_CASES_COLON", "D\u00e9finir les observations par :" },
				{ "IDK_VLD_BC_DEFINE_CASES_COLON_KEY", KeyEvent.VK_B },

			{ "ERR_VLD_BC_EMPTY_CASE", "Une observation est consid\u00e9r\u00e9e vide si toutes les variables pertinentes sont manquantes ou vides." },
			{ "ERR_VLD_BC_ENTER_VALUE", "Saisissez une valeur." },
			{ "ERR_VLD_BC_ENTER_WITHIN_100_VALUE", "Saisissez une valeur positive inf\u00e9rieure ou \u00e9gale \u00e0 100." },
			{ "IDS_VLD_SVR_DEFINE_CASES_COMBO_VALUES", new String[] {
					"Toutes les variables \u00e0 l'exception des variables ID",
					"Toutes les variables d'analyse" } },

			{ "IDS_VLD_SVR_CAPTION", "R\u00e8gles de variable unique" },
				{ "IDS_VLD_SVR_APPLY_RULES", "Pour appliquer les r\u00e8gles \u00e0 une variable, s\u00e9lectionnez la variable, puis cochez au moins une r\u00e8gle." },
				{ "IDS_VLD_SVR_SHOWS", "La liste Variables d'analyse contient les distributions des valeurs non manquantes en fonction d'une analyse des donn\u00e9es. La liste R\u00e8gles contient toutes les r\u00e8gles pouvant \u00eatre appliqu\u00e9es aux variables s\u00e9lectionn\u00e9es." },
				{ "IDS_VLD_SVR_ANALYSIS_VARS_COLON", "Variables d'analyse :" },
				{ "IDK_VLD_SVR_ANALYSIS_VARS_COLON_KEY", KeyEvent.VK_A },
				{ "IDS_VLD_SVR_HEADER_VARIABLE", "Variable" },
				{ "IDS_VLD_SVR_HEADER_DISTRIBUTION", "Distribution" },
			    { "IDS_VLD_SVR_HEADER_MINIMUM", "Minimum" },
			    { "IDS_VLD_SVR_HEADER_MAXIMUM", "Maximum" },
			    { "IDS_VLD_SVR_HEADER_RULES", "R\u00e8gles" },
			    { "IDS_VLD_SVR_RULES_COLON", "R\u00e8gles :" },
				{ "IDK_VLD_SVR_RULES_COLON_KEY", KeyEvent.VK_U },
			    { "IDS_VLD_SVR_HEADER_APPLY", "Appliquer" },
				{ "IDS_VLD_SVR_HEADER_NAME", "Nom" },
				{ "IDS_VLD_SVR_DISPLAY_COLON", "Afficher :" },
				{ "IDK_VLD_SVR_DISPLAY_COLON_KEY", KeyEvent.VK_D },
				{ "IDS_VLD_SVR_CASES_SCANNED", "Observations analys\u00e9es : n" },
					{ "IDS_VLD_SVR_DEFINE_RULES_3DOT", "D\u00e9finir des r\u00e8gles..." },
					{ "IDK_VLD_SVR_DEFINE_RULES_3DOT_KEY", KeyEvent.VK_F },
				{ "IDS_VLD_SVR_VAR_DISTRIBUTIONS", "Distributions de variables" },
					{ "IDS_VLD_SVR_LIMIT_NUMBER", "Nombre maximal d'observations analys\u00e9es" },
					{ "IDK_VLD_SVR_LIMIT_NUMBER_KEY", KeyEvent.VK_L },

					{ "IDS_VLD_SVR_CASES_COLON", "Observations :" },
					{ "IDK_VLD_SVR_CASES_COLON_KEY", KeyEvent.VK_C },

					{ "IDS_VLD_SVR_RESCAN", "R\u00e9analyser" },
					{ "IDK_VLD_SVR_RESCAN_KEY", KeyEvent.VK_S },

					{ "IDS_VLD_SVR_LIMIT_SCANNED", "La limitation du nombre d'observations analys\u00e9es n'affecte pas le nombre d'observations valid\u00e9es." },
				{ "IDS_VLD_SVR_DELETE_EXISTING_LINKS", "Supprimer les liens existants entre les variables et les r\u00e8gles" },
				{ "IDS_VLD_SVR_REDEFINE_LINKS_COMMENT", "(Re)d\u00e9finir les liens entre les variables et les r\u00e8gles" },
				{ "IDS_VLD_SVR_DELETE_SINGLE_VAR_RULES_COMMENT", "Supprimer les r\u00e8gles de validation de variable unique existantes" },
				{ "IDS_VLD_SVR_REDIFINE_SINGLE_RULES_COMMENT", "(Re)d\u00e9finir les r\u00e8gles de validation de variable unique" },

			{ "ERR_VLD_SVR_ENTER_POSITIVE", "Saisir un nombre positif d'observations" },

			{ "IDS_VLD_SVR_DISPLAY_COMBO_VALUES", new String[] {
					"Toutes les variables",
					"Variables num\u00e9riques",
					"Variables de cha\u00eene",
					"Variables de date" } },
			{ "IDS_VLD_SVR_NO_RULES_SHOWN", "Aucune r\u00e8gle n'est affich\u00e9e car les variables s\u00e9lectionn\u00e9es ont des types de donn\u00e9es diff\u00e9rents" },

			{ "ERR_VLD_SVR_ENTER_VALID_CASES_RANGE", "Le nombre d'observations saisi \u00e9tait sup\u00e9rieur au nombre maximal autoris\u00e9. La valeur maximale (9223372036854775807) sera utilis\u00e9e en remplacement."},
			{ "IDS_VLD_UNLABELED_VALUE_DESC", "Etant donn\u00e9 que les variables de cha\u00eene longues n'ont pas de libell\u00e9s de valeur, vous devez toujours cocher cette option pour ces variables."},

			{ "IDS_VLD_CVR_CAPTION", "R\u00e8gles de variable crois\u00e9e."},
				{ "IDS_VLD_CVR_RULES_COLON", "R\u00e8gles :"},
				{ "IDK_VLD_CVR_RULES_COLON_KEY", KeyEvent.VK_U },
				{ "IDS_VLD_CVR_HEADER_APPLY", "Appliquer"},
				{ "IDS_VLD_CVR_HEADER_NAME", "Nom"},
				{ "IDS_VLD_CVR_HEADER_EXPRESSION", "Expression"},
				{ "IDS_VLD_CVR_PRESS_DEFINE", "Cliquez sur le bouton D\u00e9finir des r\u00e8gles pour d\u00e9finir des r\u00e8gles de variable crois\u00e9e."},
					{ "IDS_VLD_CVR_DEFINE_RULES_3DOT", "D\u00e9finir des r\u00e8gles..."},
					{ "IDK_VLD_CVR_DEFINE_RULES_3DOT_KEY", KeyEvent.VK_D},
				{ "IDS_VLD_CVR_EXISTING_CROSS_RULES_COMMENT", "Supprimer les r\u00e8gles de validation de variable crois\u00e9e existantes"},
				{ "IDS_VLD_CVR_REDEFINE_CROSS_RULES_COMMENT", "(Re)d\u00e9finir les r\u00e8gles de validation de variable crois\u00e9e"},

			{ "IDS_VLD_OUT_CAPTION", "Sortie" },
				{ "IDS_VLD_OUT_REPORT_CAPTION", "Rapport par observation" },
					{ "IDS_VLD_OUT_LISTALL_CHECK", "R\u00e9pertorier les violations de r\u00e8gles de validation par observation" },
					{ "IDK_VLD_OUT_LISTALL_CHECK_KEY", KeyEvent.VK_L },
					{ "IDS_VLD_OUT_MIN_VIOL_COLON", "Nombre minimal de violations par observation \u00e0 inclure :" },
					{ "IDK_VLD_OUT_MIN_VIOL_COLON_KEY", KeyEvent.VK_M },
					{ "IDS_VLD_OUT_MAXCASES_COLON", "Nombre maximal d'observations dans un rapport :" },
					{ "IDK_VLD_OUT_MAXCASES_COLON_KEY", KeyEvent.VK_X },
				{ "IDS_VLD_OUT_SINGLE_VALIDATION_CAPTION", "R\u00e8gles de validation de variable unique" },
					{ "IDS_VLD_OUT_SUM_VIOL_VAR_CHECK", "R\u00e9capituler les violations par variable d'analyse" },
					{ "IDK_VLD_OUT_SUM_VIOL_VAR_CHECK_KEY", KeyEvent.VK_A },
					{ "IDS_VLD_OUT_SUM_VIOL_RULE_CHECK", "R\u00e9capituler les violations par r\u00e8gles" },
					{ "IDK_VLD_OUT_SUM_VIOL_RULE_CHECK_KEY", KeyEvent.VK_R },
					{ "IDS_VLD_OUT_DISPLAY_CHECK", "Afficher les statistiques descriptives pour les variables d'analyse" },
					{ "IDK_VLD_OUT_DISPLAY_CHECK_KEY", KeyEvent.VK_D },
					{ "IDS_VLD_OUT_MOVE_CHECK", "D\u00e9placer vers le haut du jeu de donn\u00e9es actif les observations pr\u00e9sentant des violations de r\u00e8gles de validation" },
					{ "IDK_VLD_OUT_MOVE_CHECK_KEY", KeyEvent.VK_V },

			{ "IDS_VLD_MARK_RULE_OUT_COMMENT", "Marquez les variables de r\u00e8gles de r\u00e9sultats comme telles dans le dictionnaire de donn\u00e9es SPSS Statistics" },
			{ "IDS_VLD_LABEL_INVALID", "Non valide" },
			{ "IDS_VLD_LABEL_VALID", "Valide" },
			{ "IDS_VLD_VALDATA_SYN_COMMENT", "Valider des donn\u00e9es" },
			{ "IDS_VLD_SUMCAT_COMMENT", "R\u00e9capitulatifs des variables d'analyse cat\u00e9gorielles" },
			{ "IDS_VLD_SUMSCALE_COMMENT", "R\u00e9capitulatifs des variables d'analyse d'\u00e9chelle" },
			{ "ERR_VLD_OUT_ENTER_POSITIVE_INT", "Saisir un entier positif." },
			{ "ERR_VLD_OUT_ENTER_WITHIN_1000_VALUE", "Saisissez un nombre entier positif inf\u00e9rieur ou \u00e9gal \u00e0 1 000." },

			{ "IDS_VLD_SAVE_CAPTION", "Enregistrer" },
				{ "IDS_VLD_SAVE_VARS_COLON", "Variables r\u00e9capitulatives :" },
				{ "IDK_VLD_SAVE_VARS_COLON_KEY", KeyEvent.VK_S },
				{ "IDS_VLD_SAVE_HEADER_DESC", "Description" },
				{ "IDS_VLD_SAVE_HEADER_SAVE", "Enregistrer" },
				{ "IDS_VLD_SAVE_HEADER_NAME", "Nom" },
				{ "IDS_VLD_SAVE_REPLACE", "Remplacer les variables r\u00e9capitulatives existantes" },
				{ "IDK_VLD_SAVE_REPLACE_KEY", KeyEvent.VK_E },
				{ "IDS_VLD_SAVE_INDICATOR", "Enregistrez les variables indicateurs qui enregistrent toutes les violations aux r\u00e8gles de validation" },
				{ "IDK_VLD_SAVE_INDICATOR_KEY", KeyEvent.VK_I },
				{ "IDS_VLD_SAVE_VARS_TELL", "Les variables vous indiquent si une valeur de donn\u00e9es particuli\u00e8re ou une combinaison de valeurs a viol\u00e9 une r\u00e8gle de validation." },
				{ "IDS_VLD_SAVE_FACILITATE", "Les variables peuvent faciliter l'examen et la clarification de vos donn\u00e9es. Toutefois, en fonction du nombre de r\u00e8gles appliqu\u00e9es, cette option peut entra\u00eener l'ajout de nombreuses variables au jeu de donn\u00e9es actif." },
				{ "IDS_VLD_SAVE_NUMBER_VARS", "Nombre total de variables qui seront enregistr\u00e9es : " },
				{ "IDS_VLD_SAVE_EMPTYCASE_DESC", "Indicateur d'observations vides" },
				{ "IDS_VLD_SAVE_EMPTYCASE_NAME", "EmptyCase" },
				{ "IDS_VLD_SAVE_DUP_ID_DESC", "Dupliquer le groupe ID" },
				{ "IDS_VLD_SAVE_DUP_ID_NAME", "DuplicateIDGroup" },
				{ "IDS_VLD_SAVE_INCOMPL_ID_DESC", "Indicateur ID incomplet" },
				{ "IDS_VLD_SAVE_INCOMPL_ID_NAME", "IncompleteID" },
				{ "IDS_VLD_SAVE_VIOLATIONS_DESC", "Violations de r\u00e8gles de validation (nombre total)" },
				{ "IDS_VLD_SAVE_VIOLATIONS_NAME", "ValidationRuleViolations" },
			{ "ERR_VLD_SAVE_REPLACE_VARS", "Remplacer les variables r\u00e9capitulatives existantes ?" },
		/** End of Resource IDs for the Validate Data Dialog */


		/**
		 * Resource IDs for the Single Variable Rule Dialog
		 */
		{ "IDS_VLD_SVAR_RULE_TITLE", "Validation des donn\u00e9es : D\u00e9finir des r\u00e8gles de validation" },
			{ "IDS_VLD_SVAR_SINGLE_RUES_TAB_CAPTION", "R\u00e8gles de variable unique" },

		/**
		 * Resource IDs for the Cross Variable Rule Dialog
		 */
		{ "IDS_VLD_CVAR_RULE_TITLE", "Validation des donn\u00e9es : D\u00e9finir des r\u00e8gles de validation" },
			{ "IDS_VLD_CVAR_SINGLE_RUES_TAB_CAPTION", "R\u00e8gles de variable crois\u00e9e." },

		/**
		 * Resource IDs for the Predefined Validation Rules Dialog
		 */
		{ "IDS_LOAD_PREDEF_VALID_RULES_TITLE", "Chargement des r\u00e8gles de validation pr\u00e9d\u00e9finies" },
			    { "IDK_LOAD_PREDEF_VALID_RULES_TITLE_KEY", KeyEvent.VK_L },
		{ "IDS_PREDEF_RULES_EXIST_MESG_TEXT", "Les r\u00e8gles de validation seront charg\u00e9es depuis le r\u00e9pertoire d'installation de SPSS Statistics.\n\nFichier : %s\n\nVous pouvez appliquer les r\u00e8gles \u00e0 vos donn\u00e9es \u00e0 l'aide de la bo\u00eete de dialogue Valider des donn\u00e9es ou les utiliser comme point de d\u00e9part pour d\u00e9finir vos propres r\u00e8gles.\n\nLes r\u00e8gles de validation \u00e0 une seule variable existantes dans le jeu de donn\u00e9es actif seront remplac\u00e9es." },
		{ "ERR_PREDEF_RULES_DO_NOT_EXIST_MESG", "Impossible de charger les r\u00e8gles pr\u00e9d\u00e9finies car le fichier contenant les r\u00e8gles pr\u00e9d\u00e9finies n'existe pas dans le r\u00e9pertoire d'installation de SPSS Statistics.\n\nFichier : %s" },

		/**
		 * Resource IDS for the Define Rules Dialog
		 */
		{ "IDS_DEFINE_RULES_TITLE", "D\u00e9finir des r\u00e8gles de validation"},
		{ "IDS_DEFINE_RULES_COPY_OF_PART1", "Copier"},
		{ "IDS_DEFINE_RULES_COPY_OF_PART2", " de "},

		//Common
		{ "IDS_RULES_TABLE_TITLE", "R\u00e8gles :"},
		{ "IDK_RULES_TABLE_TITLE_KEY", KeyEvent.VK_R },
		{ "IDS_RULE_DEFINITION", "D\u00e9finition de r\u00e8gles" },
		{ "IDS_RULE_NAME", "Nom :"},
		{ "IDK_RULE_NAME_KEY", KeyEvent.VK_M },
		{ "IDS_RULE_TYPE", "Type :"},
		{ "IDK_RULE_TYPE_KEY", KeyEvent.VK_T },

		{ "IDS_RULE_DATE_FORMAT", "Format :"},
		{ "IDK_RULE_DATE_FORMAT_KEY", KeyEvent.VK_F },
		{ "IDS_RULE_VALID_VALUES", "Valeurs valides :"},
		{ "IDK_RULE_VALID_VALUES_KEY", KeyEvent.VK_V },
		{ "IDS_RULE_MINIMUM", "Minimum :"},
		{ "IDK_RULE_MINIMUM_KEY", KeyEvent.VK_I },
		{ "IDS_RULE_MAXIMUM", "Maximum :"},
		{ "IDK_RULE_MAXIMUM_KEY", KeyEvent.VK_X },

		{ "IDS_RULE_VALID_VALUES_MESSAGE_TEXT", "Indiquez une valeur minimale et/ou une valeur maximale. Si aucune de ces valeurs n'est indiqu\u00e9e, toutes les valeurs sont consid\u00e9r\u00e9es comme figurant dans la plage."},
		{ "IDS_ALLOW_UNLABELED_VALUES", "Autoriser toutes les valeurs non \u00e9tiquet\u00e9es dans la plage"},
		{ "IDK_ALLOW_UNLABELED_VALUES_KEY", KeyEvent.VK_A },
		{ "IDS_ALLOW_NONINTEGER_VALUES", "Autoriser toutes les valeurs non enti\u00e8res dans la plage"},
		{ "IDK_ALLOW_NONINTEGER_VALUES_KEY",  KeyEvent.VK_G },

		{ "IDS_VALID_VALUES_VALUES", "Valeurs :" },
		{ "IDK_VALID_VALUES_VALUES_KEY",  KeyEvent.VK_L },

		{ "IDS_IGNORE_CASE_CHECKING_VALUES", "Ignorer les majuscules et les minuscules lors de la v\u00e9rification des valeurs"},
		{ "IDK_IGNORE_CASE_CHECKING_VALUES_KEY",  KeyEvent.VK_I },
		{ "IDS_ALLOW_USER_MISSING_VALUES", "Autoriser les valeurs manquantes de l'utilisateur"},
		{ "IDK_ALLOW_USER_MISSING_VALUES_KEY", KeyEvent.VK_W },

		{ "IDS_ALLOW_SYSTEM_MISSING_VALUES", "Autoriser les valeurs syst\u00e8me manquantes"},
		{ "IDK_ALLOW_SYSTEM_MISSING_VALUES_KEY", KeyEvent.VK_Y },
		{ "IDS_ALLOW_BLANK_VALUES", "Autoriser les valeurs vides"},
		{ "IDK_ALLOW_BLANK_VALUES_KEY", KeyEvent.VK_B },
		{ "IDS_SINGLE_NEW_RULE", "Nouveau"},
		{ "IDK_SINGLE_NEW_RULE_KEY", KeyEvent.VK_N },
		{ "IDS_SINGLE_DUPLICATE_RULE", "Dupliquer"},
		{ "IDK_SINGLE_DUPLICATE_RULE_KEY", KeyEvent.VK_U },
		{ "IDS_SINGLE_DELETE_RULE", "Suppr"},
		{ "IDK_SINGLE_DELETE_RULE_KEY", KeyEvent.VK_D },


		{ "IDS_SINGLE_VARIABLE_RULES_TAB_TITLE", "R\u00e8gles de variable unique" },
		{ "IDS_SINGLE_VARIABLE_RULE_DEFAULT_NAME", "SingleVarRule "},
		{ "IDS_SINGLE_VARIABLE_RULE_NUMERIC_TYPE", "Num\u00e9rique" },
		{ "IDS_SINGLE_VARIABLE_RULE_STRING_TYPE", "Cha\u00eene" },
		{ "IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "Date"},
        { "IDS_VALID_VALUE_WITHIN_RANGE", "Dans une plage" },
        { "IDS_VALID_VALUE_WITHIN_LIST", "Dans une liste" },
		{ "IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "Date" },

		{ "IDS_RULE_NAME_COLOUMN", "Nom" },
		{ "IDS_RULE_TYPE_COLOUMN", "Type" },
		{ "ERR_RULE_NAME_ERROR", "Saisissez un nom unique pour la r\u00e8gle." },
		{ "ERR_RULE_VALUE_ERROR", "Les valeurs doivent \u00eatre coh\u00e9rentes avec le type et le format de la r\u00e8gle." },
		{ "ERR_GRID_EMPTY_ERROR", "Au moins une valeur doit \u00eatre d\u00e9finie dans la grille." },
		{ "ERR_MIN_MAX_ERROR", "La valeur minimale ne peut pas \u00eatre sup\u00e9rieure \u00e0 la valeur maximale." },
		{ "ERR_CLEAR_GRID_MESSAGE", "Effacer les cellules de la grille ?" },
		{ "ERR_RULE_IS_LINKED", "La r\u00e8gle est li\u00e9e \u00e0 une ou plusieurs variables. Tous les liens utilisant la r\u00e8gle seront effac\u00e9s." },

		{ "IDS_DEFRULES_CVR_EXISTING_CROSS_RULES_COMMENT", "Supprimer les r\u00e8gles de validation de variable crois\u00e9e existantes"},
		{ "IDS_DEFRULES_CVR_REDEFINE_CROSS_RULES_COMMENT", "(Re)d\u00e9finir les r\u00e8gles de validation de variable crois\u00e9e"},
		{ "IDS_DEFRULES_SVR_DELETE_SINGLE_VAR_RULES_COMMENT",  "Supprimer les r\u00e8gles de validation de variable unique existantes"},
		{ "IDS_DEFRULES_SVR_REDIFINE_SINGLE_RULES_COMMENT", "(Re)d\u00e9finir les r\u00e8gles de validation de variable unique"},
		{ "IDS_DEFRULES_SVR_DELETE_EXISTING_LINKS", "Supprimer les liens existants entre les variables et les r\u00e8gles"},
		{ "IDS_DEFRULES_SVR_REDEFINE_LINKS_COMMENT", "(Re)d\u00e9finir les liens entre les variables et les r\u00e8gles"},

        { "IDS_CROSS_NEW_RULE", "Nouveau" },
        { "IDK_CROSS_NEW_RULE_KEY", KeyEvent.VK_N },
        { "IDS_CROSS_DUPLICATE_RULE", "Dupliquer" },
        { "IDK_CROSS_DUPLICATE_RULE_KEY", KeyEvent.VK_P },
        { "IDS_CROSS_DELETE_RULE", "Suppr" },
        { "IDK_CROSS_DELETE_RULE_KEY", KeyEvent.VK_I },

        {"IDS_CROSS_VARIABLE_RULES_TAB_TITLE", "R\u00e8gles de variable crois\u00e9e."},
        {"IDS_LOGICAL_EXPRESSION", "Expression logique (doit avoir pour r\u00e9sultat 1 pour une observation non valide) :"},
        {"IDK_LOGICAL_EXPRESSION_KEY", KeyEvent.VK_L},
        {"IDS_SOURCE_VARIABLES", "Variables :"},
        {"IDK_SOURCE_VARIABLES_KEY", KeyEvent.VK_V },
        {"IDS_INSERT_BUTTON_VARIABLES", "Ins\u00e9rer"},
        {"IDK_INSERT_BUTTON_VARIABLES_KEY", KeyEvent.VK_S },
        {"IDS_INSERT_BUTTON_FUNCTIONS", "Ins\u00e9rer"},
        {"IDK_INSERT_BUTTON_FUNCTIONS_KEY", KeyEvent.VK_T },
        {"IDS_FUNCTIONS_AND_SPECIAL_VARIABLES", "Fonctions et variables sp\u00e9ciales"},
        {"IDS_FUNCTIONS_TITLE", "Fonction :"},
        {"IDK_FUNCTIONS_TITLE_KEY", KeyEvent.VK_F },
        {"IDS_DISPLAY_GROUP", "Afficher :"},
        {"IDK_DISPLAY_GROUP_KEY", KeyEvent.VK_Y },
        {"IDS_DESCRIPTION_TITLE", "Description :"},
        {"IDK_DESCRIPTION_TITLE_KEY", KeyEvent.VK_C },
        {"IDS_CROSS_VARIABLE_RULE_DEFAULT_NAME", "CrossVarRule "},

        //Labels for Unusual Cases Dialog navigation tree
        { "IDS_IDENTIFY_UNUSUAL_CASES_SYNTAX_TITLE", "Identification des observations inhabituelles" },
        { "IDS_IDENTIFY_UNUSUAL_CASES", "Identification des observations inhabituelles" },
        { "IDS_IDENTIFY_UNUSUAL_VARIABLES_CAPTION", "Variables" },
        { "IDS_IDENTIFY_UNUSUAL_OUTPUT_CAPTION", "Sortie"},
        { "IDS_IDENTIFY_UNUSUAL_SAVE_CAPTION", "Enregistrer"},
        { "IDS_IDENTIFY_UNUSUAL_MIS_VAL_CAPTION", "Valeurs manquantes"},
        { "IDS_IDENTIFY_UNUSUAL_OPTIONS_CAPTION", "Options"},

        //Variables UI
        { "IDS_ANALYSIS_VARIABLES", "Variables d'analyse :" },
        { "IDK_ANALYSIS_VARIABLES_KEY", KeyEvent.VK_A },
        { "IDS_VARIABLES", "Variables :" },
        { "IDK_VARIABLES_KEY", KeyEvent.VK_V },
        { "IDS_CASE_IDENTIFIER_VARIABLES", "Variable d'identificateurs d'observations :" },
        { "IDK_CASE_IDENTIFIER_VARIABLES_KEY", KeyEvent.VK_C },
        { "IDS_MEASUREMENT_LABELS", "Pour modifier le niveau de mesure d'une variable, cliquez avec le bouton droit de la souris sur la variable concern\u00e9e dans la liste Variables." },

        //Output UI
        { "IDS_LIST_UNUSUAL_CHECK", "Liste des observations inhabituelles et des raisons pour lesquelles elles sont consid\u00e9r\u00e9es comme inhabituelles" },
        { "IDK_LIST_UNUSUAL_CHECK_KEY", KeyEvent.VK_B },
        { "IDS_SUMMARIES", "R\u00e9capitulatifs" },
        { "IDS_PEER_GROUP_NORMS_CHECK", "Normes de groupes d'homologues" },
        { "IDK_PEER_GROUP_NORMS_CHECK_KEY", KeyEvent.VK_E },
        { "IDS_ANOMALY_INDICES_CHECK", "Indices d'anomalies" },
        { "IDK_ANOMALY_INDICES_CHECK_KEY", KeyEvent.VK_A },
        { "IDS_REASON_OCCURENCE_CHECK", "Occurrence de raisons par variable d'analyse" },
        { "IDK_REASON_OCCURENCE_CHECK_KEY", KeyEvent.VK_S },
        { "IDS_CASE_PROCESSED_CHECK", "Observation trait\u00e9e" },
        { "IDK_CASE_PROCESSED_CHECK_KEY", KeyEvent.VK_O },
        { "IDS_PEER_GROUP_NORMS_LABEL", "Les groupes d'homologues sont des groupes d'observations dont les valeurs des variables d'analyse sont similaires. Cette option affiche les distributions des variables d'analyse par groupe d'homologues." },
        { "IDS_ANOMALY_INDICES_LABEL", "L'index d'anomalie d\u00e9termine jusqu'\u00e0 quel point une observation est inhabituelle par rapport \u00e0 son groupe d'homologues. Cette option affiche la distribution des valeurs de l'index d'anomalie parmi les observations inhabituelles." },
        { "IDS_REASON_OCCURENCE_LABEL", "Indique la fr\u00e9quence \u00e0 laquelle chaque variable d'analyse a \u00e9t\u00e9 responsable d'une observation consid\u00e9r\u00e9e inhabituelle." },
        { "IDS_CASE_PROCESSED_LABEL", "R\u00e9capitule la distribution des observations incluses et exclues dans l'analyse." },
        { "ERR_OUTPUT_ERROR", "Aucune sortie n'est demand\u00e9e, s\u00e9lectionnez des \u00e9l\u00e9ments dans l'onglet Sortie ou Enregistrer." },

        //Save UI
        { "IDS_SAVE_VARIABLES", "Enregistrer les variables" },
        { "IDS_ANOMALY_INDEX_CHECK", "Index d'anomalie" },
        { "IDK_ANOMALY_INDEX_CHECK_KEY", KeyEvent.VK_A },
        { "IDS_PEER_GROUPS_CHECK", "Groupes d'homologues" },
        { "IDK_PEER_GROUPS_CHECK_KEY", KeyEvent.VK_E },
        { "IDS_REASONS_CHECK", "Raisons" },
        { "IDK_REASONS_CHECK_KEY", KeyEvent.VK_S },
        { "IDS_REPLACE_CHECK", "Remplacer les variables existantes ayant le m\u00eame nom ou nom de racine" },
        { "IDK_REPLACE_CHECK_KEY", KeyEvent.VK_C },
        { "IDS_ANOMALY_INDEX_LABEL", "D\u00e9termine jusqu'\u00e0 quel point chaque observation est inhabituelle par rapport \u00e0 son groupe d'homologues." },
        { "IDS_PEER_GROUPS_LABEL", "Trois variables sont enregistr\u00e9es par groupe d'homologues : ID, nombre d'observations et taille en tant que pourcentage d'observations dans l'analyse." },
        { "IDS_REASONS_LABEL", "Quatre variables sont enregistr\u00e9es par raison : nom de la variable de raison, valeur de la variable de raison, norme du groupe d'homologues et mesure de l'impact pour la variable de raison." },
        { "IDS_EXPORT_MODEL_FILE", "Exporter un fichier de mod\u00e8le" },
        { "IDS_FILE_LABEL", "Fichier :" },
        { "IDK_FILE_LABEL_KEY", KeyEvent.VK_B },
        { "IDS_BROWSE_BUTTON", "Parcourir..." },
        { "IDK_BROWSE_BUTTON_KEY", KeyEvent.VK_P },
        { "IDS_ANOMALY_NAME_LABEL", "Nom :" },
        { "IDK_ANOMALY_NAME_LABEL_KEY", KeyEvent.VK_N },
        { "IDS_PEER_ROOT_NAME_LABEL", "Nom de racine :" },
        { "IDK_PEER_ROOT_NAME_LABEL_KEY", KeyEvent.VK_O },
        { "IDS_REASONS_ROOT_NAME_LABEL", "Nom de racine :" },
        { "IDK_REASONS_ROOT_NAME_LABEL_KEY", KeyEvent.VK_T },
        { "ERR_UNUSUAL_INVALID_SPSSNAME", "Saisissez un nom de variable valide." },
        { "IDS_FILE_CHOOSER_TITLE", "Indiquer un fichier de mod\u00e8le" },
        { "IDS_FILE_CHOOSER_FILE_DESC", "Langage XML (*.xml)" },
        { "IDS_FILE_CHOOSER_FILE_EXT", "xml" },
        { "IDS_UNUSUAL_REPLACE_DUP_VAR_LABEL", "Les variables suivantes seront remplac\u00e9es :" },

        //Options UI
        { "IDS_EXCLUDE_MISSING_VAL", "Exclure les valeurs manquantes de l'analyse" },
        { "IDK_EXCLUDE_MISSING_VAL_KEY", KeyEvent.VK_E },
        { "IDS_EXCLUDE_MISSING_VAL_LABEL", "Les valeurs manquantes de l'utilisateur et les valeurs syst\u00e8me manquantes sont exclues." },
        { "IDS_INCLUDE_MISSING_VAL", "Inclure les valeurs manquantes dans l'analyse" },
        { "IDK_INCLUDE_MISSING_VAL_KEY", KeyEvent.VK_I },
        { "IDS_INCLUDE_MISSING_VAL_LABEL", "Pour les variables d'\u00e9chelle, les valeurs manquantes de l'utilisateur et les valeurs syst\u00e8me manquantes sont remplac\u00e9es par la moyenne g\u00e9n\u00e9rale de la variable. Pour les variables cat\u00e9gorielles, les valeurs manquantes de l'utilisateur et les valeurs syst\u00e8me manquantes sont combin\u00e9es et incluses dans l'analyse en tant que cat\u00e9gorie." },
        { "IDS_USE_PROPORTION_CHECK", "Utiliser la proportion des valeurs manquantes par observation en tant que variable d'analyse" },
        { "IDK_USE_PROPORTION_CHECK_KEY", KeyEvent.VK_U },
        { "IDS_UNUSUAL_OPTIONS_CRITERIA_CAPTION", "Crit\u00e8res d'identification des observations inhabituelles" },
        { "IDS_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO", "Pourcentage d'observations ayant les valeurs d'index d'anomalies les plus \u00e9lev\u00e9es" },
        { "IDK_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO_KEY", KeyEvent.VK_E },
        { "IDS_UNUSUAL_OPTIONS_PERCENT_COLON", "Pourcentage :" },
        { "IDK_UNUSUAL_OPTIONS_PERCENT_COLON_KEY", KeyEvent.VK_G },
        { "IDS_UNUSUAL_OPTIONS_FIXED_RADIO", "Nombre d\u00e9fini d'observations ayant les valeurs d'index d'anomalies les plus \u00e9lev\u00e9es" },
        { "IDK_UNUSUAL_OPTIONS_FIXED_RADIO_KEY", KeyEvent.VK_F },
        { "IDS_UNUSUAL_OPTIONS_NUMBER", "Nombre :" },
        { "IDK_UNUSUAL_OPTIONS_NUMBER_KEY", KeyEvent.VK_B },
        { "IDS_UNUSUAL_OPTIONS_IDENTIFY_CHECK", "Identifiez les observations dont la valeur d'index d'anomalie atteint ou d\u00e9passe une valeur minimum uniquement" },
        { "IDK_UNUSUAL_OPTIONS_IDENTIFY_CHECK_KEY", KeyEvent.VK_I },
        { "IDS_UNUSUAL_OPTIONS_CUTOFF_COLON", "Limite :" },
        { "IDK_UNUSUAL_OPTIONS_CUTOFF_COLON_KEY", KeyEvent.VK_T },
        { "IDS_UNUSUAL_OPTIONS_MAX_REASONS_COLON", "Nombre maximum de raisons :" },
        { "IDK_UNUSUAL_OPTIONS_MAX_REASONS_COLON_KEY", KeyEvent.VK_X },
        { "IDS_UNUSUAL_OPTIONS_SPECIFY_TEXT", "Indiquez le nombre de raisons signal\u00e9es dans la sortie et ajout\u00e9es au jeu de donn\u00e9es actif si les variables de raison sont enregistr\u00e9es. La valeur est revue \u00e0 la baisse si elle d\u00e9passe le nombre de variables d'analyse." },
        { "IDS_UNUSUAL_OPTIONS_NUMBER_CAPTION", "Nombre de groupes d'homologues" },
        { "IDS_UNUSUAL_OPTIONS_MIN_COLON", "Minimum :" },
        { "IDK_UNUSUAL_OPTIONS_MIN_COLON_KEY", KeyEvent.VK_N },
        { "IDS_UNUSUAL_OPTIONS_MAX_COLON", "Maximum :" },
        { "IDK_UNUSUAL_OPTIONS_MAX_COLON_KEY", KeyEvent.VK_M },
        { "ERR_UNUSUAL_OPTIONS_PERCENTAGE_ERROR", "Saisissez une valeur positive inf\u00e9rieure ou \u00e9gale \u00e0 100." },
        { "ERR_UNUSUAL_OPTIONS_INTEGER_ERROR", "Saisir un entier positif." },
        { "ERR_UNUSUAL_OPTIONS_MINMAX_ERROR", "La valeur minimale ne peut pas \u00eatre sup\u00e9rieure \u00e0 la valeur maximale." },
        { "ERR_UNUSUAL_OPTIONS_MAX_REASON_ERROR", "Saisissez une valeur inf\u00e9rieure ou \u00e9gale \u00e0 100." },
        { "ERR_UNUSUAL_OPTIONS_CUTOFF_ERROR", "Saisissez une valeur positive." },
        { "ERR_UNUSUAL_OPTIONS_REASON_ERROR", "Saisissez une valeur." },
	};

	/**
	 * Resource folder on the class path. It uses forward slashes, as resource names do on every
	 * platform. It has a trailing slash, so a caller can add a file name directly, for example
	 * folder + "x.png". It has no leading slash, which is the form ClassLoader.getResource expects
	 * for a name rooted at the class path. Class.getResource would instead resolve a name without
	 * a leading slash against this class's package.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/validatedata/res/images/";

    /**
     * ListResourceBundle calls this once, when it first builds its key lookup, not on every
     * getString call. Example: getObject("IDK_VLD_VD_VARIABLES_COLON_KEY") yields Integer 86, the
     * value of KeyEvent.VK_V, and getString("IDS_VLD_LABEL_VALID") yields Valide.
     * getStringArray("IDS_VLD_SVR_DISPLAY_COMBO_VALUES") yields four labels in the order they are
     * written.
     */
    @Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy, so every instance of this bundle
		// hands the same rows to its lookup. Values are returned exactly as written. The two
		// predefined-rules messages still contain a literal %s until a caller passes them through
		// a formatter such as String.format. Trailing or surrounding spaces, as in "SingleVarRule
		// " and " de ", are part of the stored value.
		return contents;
	}

}
