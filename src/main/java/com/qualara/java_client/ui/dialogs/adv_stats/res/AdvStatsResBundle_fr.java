/*
 * Supplies French text and settings for the advanced-statistics dialogs through the standard
 * ListResourceBundle lookup. The static contents table pairs each key with a value. IDS_ and ERR_
 * keys mostly hold display strings, and some hold String arrays used for combo items. IDK_ keys
 * hold Integer objects built from a character, so Integer.valueOf('N') stores 78, and callers
 * fetch them with getObject and cast. The format is not uniform: some messages use String.format
 * placeholders such as %d, %s or %1$s, while others use MessageFormat placeholders such as {0} and
 * write '' so a single apostrophe is shown. Two static helpers give the image folder and the base
 * bundle name.
 */
package com.qualara.java_client.ui.dialogs.adv_stats.res;

import java.util.ListResourceBundle;

/**
 * Provides resources for a dialog box inteface in the French Locale.
 */
public class AdvStatsResBundle_fr extends ListResourceBundle {
	// Constants...
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/adv_stats/res/images/";

	// Static data members...
	private static final Object[][] contents = {

			//=============================================
			//  C o x     R e g r e s s i o n
			//=============================================

			{ "IDS_COX_REGRESSION", "Régression de Cox" },
			
			{ "IDS_COX_REG_DEFINE_EVENT_3DOT", "Définir un événement..." },
			{ "IDK_COX_REG_DEFINE_EVENT_3DOT_KEY", Integer.valueOf( 'N' ) }, // N

			{ "IDS_COX_REG_CATEGORICAL_3DOT", "Nominales..." },
			{ "IDK_COX_REG_CATEGORICAL_3DOT_KEY", Integer.valueOf( 'X' ) }, // X

			{ "IDS_COX_REG_PLOTS_3DOT", "Tracés..." },
			{ "IDK_COX_REG_PLOTS_3DOT_KEY", Integer.valueOf( 'F' ) }, // F

			{ "IDS_COX_REG_PREVIOUS", "Précédent" },
			{ "IDK_COX_REG_PREVIOUS_KEY", Integer.valueOf( 'E' ) }, // E

			{ "IDS_COX_REG_NEXT", "Suivant" },
			{ "IDK_COX_REG_NEXT_KEY", Integer.valueOf( 'I' ) }, // I
			
			{ "IDS_COX_REG_MULTIPLE_ADD", ">a*b>" },
			{ "IDK_COX_REG_MULTIPLE_ADD_KEY", Integer.valueOf( 0xA0 ) }, // A0

			{"IDS_COX_REG_TIME_COLON", "Heure :"},
			{"IDK_COX_REG_TIME_COLON_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_COX_REG_STATUS_COLON", "Statut :"},
			{"IDK_COX_REG_STATUS_COLON_KEY", Integer.valueOf( 'H' )},
			
			{"IDS_COX_REG_STRATA_COLON", "Strates :"},
			{"IDK_COX_REG_STRATA_COLON_KEY", Integer.valueOf( 'I' )},

			{"IDS_COX_REG_COVARIATES_COLON", "Covariables :"},
			{"IDK_COX_REG_COVARIATES_COLON_KEY", Integer.valueOf( 'G' )},

			{"IDS_COX_REG_METHOD_COLON", "Méthode :"},
			{"IDK_COX_REG_METHOD_COLON_KEY", Integer.valueOf( 'S' )},
			
			{ "IDS_COX_REG_METHOD_COMBO", new String[] {
				"Introduction", "Ascendante : conditionnelle", "Ascendante : rapport de vraisemblance", "Ascendante : Wald",
				"Descendante : conditionnelle", "Descendante : rapport de vraisemblance", "Descendante : Wald"} },

			{ "IDS_COX_REG_BLOCK_TITLE", "Bloc " },

			{"ERR_COX_REG_DEFINE_EVENT_ERROR_MSG", "La valeur indiquée dans la zone de texte doit être inférieure à la valeur de la zone de texte associée."},

			{"ERR_COX_REG_DEFINE_EVENT_INVALID_NUM_DIGITS_ERROR_MSG", "La valeur d'entrée ne doit pas dépasser %d chiffres."},

			{"ERR_TIME_DEPENDENT_COVARIATE_NOT_USED_MSG", "La covariable chronologique n'a pas été utilisée."},

			
			{"IDS_COX_REG_DEFINE_EVENTS_TITLE", "Régression de Cox : Définir l'événement pour la variable de statut"},

			{"IDS_COX_REG_DEFINE_EVENTS_TEXT", "Valeur(s) indiquant qu'un événement s'est produit"},
			
			{"IDS_COX_REG_SINGLE_VALUE_COLON", "Valeur unique :"},
			{"IDK_COX_REG_SINGLE_VALUE_COLON_KEY", Integer.valueOf( 'E' )},

			{"IDS_COX_REG_RANGE_OF_VALUES_COLON", "Plage de valeurs :"},
			{"IDK_COX_REG_RANGE_OF_VALUES_COLON_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_COX_REG_RANGE_OF_VALUES_THROUGH", "et"},
			{"IDK_COX_REG_RANGE_OF_VALUES_THROUGH_KEY", Integer.valueOf( 'I' )},

			{"IDS_COX_REG_LIST_OF_VALUES_COLON", "Liste de valeurs :"},
			{"IDK_COX_REG_LIST_OF_VALUES_COLON_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_COX_REG_DEFINE_EVENTS_ADD", "Ajouter"},
			{"IDK_COX_REG_DEFINE_EVENTS_ADD_KEY", Integer.valueOf( 'G' )},

			{"IDS_COX_REG_DEFINE_EVENTS_CHANGE", "Changer"},
			{"IDK_COX_REG_DEFINE_EVENTS_CHANGE_KEY", Integer.valueOf( 'X' )},

			{"IDS_COX_REG_DEFINE_EVENTS_REMOVE", "Eliminer bloc"},
			{"IDK_COX_REG_DEFINE_EVENTS_REMOVE_KEY", Integer.valueOf( 'T' )},

			
			{ "IDS_COX_REG_SAVE_TITLE", "Régression de Cox : Enregistrer" },
			
			{"IDS_COX_REG_SAVE_SURVIVAL_TITLE", "Enregistrer les variables de modèle"},
			
			{"IDS_COX_REG_SAVE_DIAG_TITLE", "Diagnostics"},
			
			{"IDS_COX_REG_SAVE_FUNCTION", "Fonction de survie"},
			{"IDK_COX_REG_SAVE_FUNCTION_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_COX_REG_SAVE_STD_ERROR", "Erreur standard de la fonction de survie"},
			{"IDK_COX_REG_SAVE_STD_ERROR_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_COX_REG_SAVE_LOG_MIN_LOG", "Fonction de survie LN (-Logn)"},
			{"IDK_COX_REG_SAVE_LOG_MIN_LOG_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_COX_REG_SAVE_HAZARD_FUNCTION", "Fonction de risque"},
			{"IDK_COX_REG_SAVE_HAZARD_FUNCTION_KEY", Integer.valueOf( 'R' )},

			{"IDS_COX_REG_SAVE_PARTIAL_RESID", "Résidus partiels"},
			{"IDK_COX_REG_SAVE_PARTIAL_RESID_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_COX_REG_SAVE_DFBETA", "DfBêta(s)"},
			{"IDK_COX_REG_SAVE_DFBETA_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_COX_REG_SAVE_X_BETA", "X * Bêta"},
			{"IDK_COX_REG_SAVE_X_BETA_KEY", Integer.valueOf( 'Y' )},
			
			
			{"IDS_COX_REG_SAVE_EXPORT_TITLE", "Exporter les informations du modèle dans un fichier XML"},
			
			{"IDS_COX_REG_SAVE_EXPORT_FILE", "Fichier :"},
			{"IDK_COX_REG_SAVE_EXPORT_FILE_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_COX_REG_SAVE_EXPORT_DIALOG_TITLE", "Régression de Cox : Enregistrer le modèle"},
			{"IDS_COX_REG_SAVE_EXPORT_DIALOG_FILE_FILTER", "Langage XML (*.xml)"},
			{"IDS_COX_REG_SAVE_EXPORT_DIALOG_XML_FILE_EXTENSION", ".xml"},
			
			
			{ "IDS_COX_REG_OPT_TITLE", "Régression de Cox : Options" },
			
			{"IDS_COX_REG_OPT_MOD_STATS_TITLE", "Statistiques du modèle"},
			
			{"IDS_COX_REG_OPT_PROB_STEPWISE_TITLE", "Probabilité pour la méthode détaillée étape par étape"},
			
			{"IDS_COX_REG_OPT_PROB_PERCENTAGE", "%"},
			
			{"IDS_COX_REG_OPT_CL_FOR_EXP", "Cl pour exp(B)"},
			{"IDK_COX_REG_OPT_CL_FOR_EXP_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_COX_REG_OPT_CORRELATION_OF_EST", "Corrélation des estimations"},
			{"IDK_COX_REG_OPT_CORRELATION_OF_EST_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_COX_REG_OPT_DISP_MODEL_INFO", "Afficher les informations sur le modèle"},
			
			{"IDS_COX_REG_OPT_AT_EACH_STEP", "A chaque étape"},
			{"IDK_COX_REG_OPT_AT_EACH_STEP_KEY", Integer.valueOf( 'P' )},

			{"IDS_COX_REG_OPT_AT_LAST_STEP", "A la dernière étape"},
			{"IDK_COX_REG_OPT_AT_LAST_STEP_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_COX_REG_OPT_ENTRY_COLON", "Entrée :"},
			{"IDK_COX_REG_OPT_ENTRY_COLON_KEY", Integer.valueOf( 'I' )},

			{"IDS_COX_REG_OPT_REMOVAL_COLON", "Suppression :"},
			{"IDK_COX_REG_OPT_REMOVAL_COLON_KEY", Integer.valueOf( 'S' )},

			{"IDS_COX_REG_OPT_MAX_ITERATIONS_COLON", "Maximum des itérations :"},
			{"IDK_COX_REG_OPT_MAX_ITERATIONS_COLON_KEY", Integer.valueOf( 'F' )},

			{"IDS_COX_REG_OPT_DISP_BASELINE_FUNC", "Afficher la fonction de ligne de base"},
			{"IDK_COX_REG_OPT_DISP_BASELINE_FUNC_KEY", Integer.valueOf( 'I' )},
			
			
			{ "IDS_COX_REG_PLOTS_TITLE", "Régression de Cox : Tracés" },
			
			{"IDS_COX_PLOT_PLOT_TYPE", "Type de tracé"},
			{"IDS_COX_PLOT_CHANGE_VALUE", "Modifier une valeur"},
			
			{"IDS_COX_PLOT_SURVIVAL", "Survie"},
			{"IDK_COX_PLOT_SURVIVAL_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_COX_PLOT_HAZARD", "Risque"},
			{"IDK_COX_PLOT_HAZARD_KEY", Integer.valueOf( 'R' )},
			
			{"IDS_COX_PLOT_LOG_MINUS_LOG", "LN (-Logn)"},
			{"IDK_COX_PLOT_LOG_MINUS_LOG_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_COX_PLOT_ONE_MINUS_SURVIVAL", "Un moins survie"},
			{"IDK_COX_PLOT_ONE_MINUS_SURVIVAL_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_COX_PLOT_COVARIATES_VALUES_PLOTTED_COLON", "Tracé des valeurs de covariable :"},
			{"IDK_COX_PLOT_COVARIATES_VALUES_PLOTTED_COLON_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_COX_PLOT_SEPARATE_LINES_FOR", "Courbes distinctes pour :"},
			{"IDK_COX_PLOT_SEPARATE_LINES_FOR_KEY", Integer.valueOf( 'N' )},

			{"IDS_COX_PLOT_MEAN", "Moyenne"},
			{"IDK_COX_PLOT_MEAN_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_COX_PLOT_VALUE_COLON", "Valeur :"},
			{"IDK_COX_PLOT_VALUE_COLON_KEY", Integer.valueOf( 'E' )},

			{"IDS_COX_PLOT_CHANGE", "Changer"},
			{"IDK_COX_PLOT_CHANGE_KEY", Integer.valueOf( 'I' )},
			
			{ "ERR_ONLY_CATEGORICAL_VARIABLES_MAY_MOVE", "Seules les variables catégorielles peuvent être déplacées vers des courbes distinctes pour : " },
			
			{ "IDS_COX_REG_CATEGORICAL_TITLE", "Régression de Cox : Définir des covariables catégorielles" },
			
			{"IDS_COX_CAT_COVARIATES_FOR_CATEGORICAL", "Covariables :"},
			{"IDK_COX_CAT_COVARIATES_FOR_CATEGORICAL_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_COX_CAT_CATEGORICAL_COVARIATES", "Covariables catégorielles :"},
			{"IDK_COX_CAT_CATEGORICAL_COVARIATES_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_COX_CAT_CHANGE_CONTRAST_TITLE", "Modifier le contraste"},
			
			{"IDS_COX_CAT_CONTRAST_COLON", "Contraste :"},
			{"IDK_COX_CAT_CONTRAST_COLON_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_COX_CAT_CHANGE", "Changer"},
			{"IDK_COX_CAT_CHANGE_KEY", Integer.valueOf( 'R' )},
			
			{"IDS_COX_CAT_REFERENCE_CATEGORY_COLON", "Catégorie de référence :"},
			
			{"IDS_COX_CAT_LAST", "Dernière"},
			{"IDK_COX_CAT_LAST_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_COX_CAT_FIRST", "Première"},
			{"IDK_COX_CAT_FIRST_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_COX_CAT_CONTRAST_ARRAY", new String[]{"Indicateur", "Simple", "Différence", "Helmert", "Répété", "Polynomial", "Ecart"} },
			

			{"ERR_COX_POLY_STR_CONTRAST_ERROR_MSG", "Il se peut qu'aucun contraste polynomial n'ait été indiqué pour les variables de chaîne."},
			
			{"ERR_COX_SELECTED_VAR_USED_MULTIPLE_LINES_MSG", "L'une des variables sélectionnées est utilisée pour produire plusieurs lignes sur tous les tracés. Seules des variables catégorielles peuvent être utilisées à cet effet. Voulez-vous supprimer la demande pour plusieurs lignes ?"},
			
			{"IDS_COX_CAT_FIRST_VALUE", "Premier"},
			
			{"IDS_COX_CAT_CAT_VALUE", "Catég."},
			
			{"IDS_COX_REG_TIME_DEP_SOURCE_LIST_LABEL", " "},
			{"IDK_COX_REG_TIME_DEP_SOURCE_LIST_LABEL_KEY", Integer.valueOf( 35 )},
	         
			{"IDS_COX_REG_TIME_DEP_COV", "Calculer le prédicteur chronologique"},
			
			{"IDS_COX_REG_MODEL_3DOT", "Modèle..."},
			
			{"IDS_TIME_DEP_COX_REG_TITLE", "Modèle de Cox chronologique"},
			
			{"ERR_TIME_DEP_VAR_NOT_PRESENT_MSG", "Cette expression n'utilise pas la variable de temps T_. La covariable n'est pas chronologique."},
			
			{"IDS_EXPRESSION_FOR_COV", "Expression pour T_COV_ :"},
			{"IDK_EXPRESSION_FOR_COV_KEY", Integer.valueOf( 'P' )},

			
			//=============================================
			//  K a p l a n   M e i e r 
			//=============================================

			{"IDS_KAPLAN_MEIER", "Kaplan-Meier"},

			{"IDS_KAPLAN_MEIER_TIME", "Heure :"},
			{"IDK_KAPLAN_MEIER_TIME_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_KAPLAN_MEIER_SOURCE_LIST_LABEL", ""},
	         {"IDK_KAPLAN_MEIER_SOURCE_LIST_LABEL _KEY", Integer.valueOf( 35 )},
			
			{"IDS_KAPLAN_MEIER_DEFEVENT", "Définir un événement..."},
			{"IDK_KAPLAN_MEIER_DEFEVENT_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_KAPLAN_MEIER_FACTOR", "Facteur :"},
			{"IDK_KAPLAN_MEIER_FACTOR_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_KAPLAN_MEIER_STRATA", "Strates :"},
			{"IDK_KAPLAN_MEIER_STRATA_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_KAPLAN_MEIER_LABELCASEBY", "Etiqueter les observations par :"},
			{"IDK_KAPLAN_MEIER_LABELCASEBY_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_KAPLAN_MEIER_COMPFACTOR", "Comparer les facteurs..."},
			{"IDK_KAPLAN_MEIER_COMPFACTOR_KEY", Integer.valueOf( 'X' )},
			
			
			{"IDS_KAPLAN_MEIER_DEFINE_EVENT", "Kaplan-Meier : Définir l'événement pour la variable de statut"},
			
			{"IDS_KAPLAN_MEIER_DEFINE_EVENT_STATE", "Valeur(s) indiquant qu'un événement s'est produit"},
			
			{"ERR_KAPLAN_MEIER_DEFINE_EVENT_RANGE_WARNING", "La valeur indiquée dans la zone de texte doit être inférieure à la valeur de la zone de texte associée."},
			
			{"IDK_KAPLAN_MEIER_DEFINE_EVENT_REMOVE_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_KAPLAN_MEIER_DEFINE_EVENT_THROUGH", "et"},
			{"IDK_KAPLAN_MEIER_DEFINE_EVENT_THROUGH_KEY", Integer.valueOf( 'I' )},
			
			
			{"IDS_KAPLAN_MEIER_COMPARE_FACTOR", "Kaplan-Meier : Comparer les niveaux de facteur"},
			
			{"IDS_KAPLAN_MEIER_COMPARE_FACTOR_TITLE", "Tests statistiques"},
			
			{"IDS_KAPLAN_MEIER_COMPARE_FACTOR_LOGRANK", "Log Rank"},
			{"IDK_KAPLAN_MEIER_COMPARE_FACTOR_LOGRANK_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_KAPLAN_MEIER_COMPARE_FACTOR_BRESLOW", "Breslow"},
			{"IDK_KAPLAN_MEIER_COMPARE_FACTOR_BRESLOW_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_KAPLAN_MEIER_COMPARE_FACTOR_TARONE_WARE", "Tarone-Ware"},
			{"IDK_KAPLAN_MEIER_COMPARE_FACTOR_TARONE_WARE_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_KAPLAN_MEIER_COMPARE_FACTOR_LINEAR", "Tendance linéaire des niveaux de facteur"},
			{"IDK_KAPLAN_MEIER_COMPARE_FACTOR_LINEAR_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_KAPLAN_MEIER_COMPARE_FACTOR_POOLED", "Sur l'ensemble des strates"},
			{"IDK_KAPLAN_MEIER_COMPARE_FACTOR_POOLED_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_KAPLAN_MEIER_COMPARE_FACTOR_EACH", "Pour chaque strate"},
			{"IDK_KAPLAN_MEIER_COMPARE_FACTOR_EACH_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_KAPLAN_MEIER_COMPARE_FACTOR_PAIRWISE", "Appariés sur les strates"},
			{"IDK_KAPLAN_MEIER_COMPARE_FACTOR_PAIRWISE_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_KAPLAN_MEIER_COMPARE_FACTOR_PAIREACH", "Appariés sur chaque strate"},
			{"IDK_KAPLAN_MEIER_COMPARE_FACTOR_PAIREACH_KEY", Integer.valueOf( 'T' )},
			
						
			{"IDS_KAPLAN_MEIER_SAVE_TITLE", "Kaplan-Meier : Enregistrer les nouvelles variables"},
			
			{"IDS_KAPLAN_MEIER_SAVE_SURVIVAL", "Survie"},
			{"IDK_KAPLAN_MEIER_SAVE_SURVIVAL_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_KAPLAN_MEIER_SAVE_STANDARD", "Erreur standard de survie"},
			{"IDK_KAPLAN_MEIER_SAVE_STANDARD_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_KAPLAN_MEIER_SAVE_HAZARD", "Risque"},
			{"IDK_KAPLAN_MEIER_SAVE_HAZARD_KEY", Integer.valueOf( 'R' )},
			
			{"IDS_KAPLAN_MEIER_SAVE_CUMULATIVE", "Fréquence cumulée"},
			{"IDK_KAPLAN_MEIER_SAVE_CUMULATIVE_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_KAPLAN_MEIER_OPTIONS_TITLE", "Kaplan-Meier : Options"},
			
			{"IDS_KAPLAN_MEIER_OPTIONS_STATS", "Statistiques"},
			{"IDS_KAPLAN_MEIER_OPTIONS_STATS_SURVIVAL", "Tableaux de survie"},
			{"IDK_KAPLAN_MEIER_OPTIONS_STATS_SURVIVAL_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_KAPLAN_MEIER_OPTIONS_STATS_MEAN", "Moyenne et médiane de survie"},
			{"IDK_KAPLAN_MEIER_OPTIONS_STATS_MEAN_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_KAPLAN_MEIER_OPTIONS_STATS_QUARTILES", "Quartiles"},
			{"IDK_KAPLAN_MEIER_OPTIONS_STATS_QUARTILES_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_KAPLAN_MEIER_OPTIONS_PLOTS", "Tracés"},
			{"IDS_KAPLAN_MEIER_OPTIONS_PLOTS_SURVIVAL", "Survie"},
			{"IDK_KAPLAN_MEIER_OPTIONS_PLOTS_SURVIVAL_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_KAPLAN_MEIER_OPTIONS_PLOTS_MINUS", "Un moins survie"},
			{"IDK_KAPLAN_MEIER_OPTIONS_PLOTS_MINUS_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_KAPLAN_MEIER_OPTIONS_PLOTS_HAZARD", "Risque"},
			{"IDK_KAPLAN_MEIER_OPTIONS_PLOTS_HAZARD_KEY", Integer.valueOf( 'R' )},
			
			{"IDS_KAPLAN_MEIER_OPTIONS_PLOTS_LOGSURVIVAL", "Survie sur échelle log"},
			{"IDK_KAPLAN_MEIER_OPTIONS_PLOTS_LOGSURVIVAL_KEY", Integer.valueOf( 'F' )},
			
			
			//=============================================
			//  U n i v a r i a t e
			//=============================================

			{"IDS_UNIVARIATE", "Univarié"},

			{"IDS_UNIVARIATE_SOURCE_LIST_LABEL", ""},
         {"IDK_UNIVARIATE_SOURCE_LIST_LABEL_KEY", Integer.valueOf( 35 )},
			
			{"IDS_DEPENDENT_VARIABLE", "Variable dépendante :"},
			{"IDK_DEPENDENT_VARIABLE_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_FIXED_FACTOR", "Facteur(s) fixe(s) :"},
			{"IDK_FIXED_FACTOR_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_RANDOM_FACTOR", "Facteur(s) aléatoire(s) :"},
			{"IDK_RANDOM_FACTOR_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_UNIVARIATE_COVARIATE", "Covariable(s) :"},
			{"IDK_UNIVARIATE_COVARIATE_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_WLSWEIGHT", "Pondération WLS :"},
			{"IDK_WLSWEIGHT_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_CONTRAST_DEFAULT_SUFFIX", "(Aucun)"},
			
			{ "ERR_MODEL_NOT_SPECIFIED_MESSAGE", "Cette analyse ne peut pas être exécutée jusqu'à la spécification d'un modèle."},
			
			{"IDS_UNIVARIATE_MODEL_TITLE", "Univarié : Modèle"},
			
			{"IDS_INCLUDE_INTERCEPT", "Inclure une constante au modèle"},
			{"IDK_INCLUDE_INTERCEPT_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_UNIVARIATE_MODEL_LIST_LABEL", "Modèle :"},
			{"IDK_UNIVARIATE_MODEL_LIST_LABEL_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_UNIVARIATE_CONTRASTS_TITLE", "Univarié : Contrastes"},
			
			{"IDS_CONTRAST_FACTORS", "Facteurs :"},
			{"IDK_CONTRAST_FACTORS_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_CHANGE_CONTRASTS", "Modifier le contraste"},
			{"IDS_CONTRAST", "Contraste :"},
			{"IDK_CONTRAST_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_CHANGE_BUTTON", "Changer"},
			{"IDK_CHANGE_BUTTON_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_UNIVARIATE_REFERENCE_CATEGORY", "Catégorie de référence :"},
			
			{"IDS_CONTRAST_LAST", "Dernière"},
			{"IDK_CONTRAST_LAST_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_CONTRAST_FIRST", "Première"},
			{"IDK_CONTRAST_FIRST_KEY", Integer.valueOf( 'T' )},
			
			
			{"IDS_CONTRAST_COMBO_ITEMS", new String[]{"Aucun", "Ecart", "Simple", "Différence", "Helmert", "Répété", "Polynomial"} },
			{"IDS_CONTRAST_COMBO_ITEMS_WITHOUT_NONE", new String[]{"Ecart", "Simple", "Différence", "Helmert", "Répété", "Polynomial"} },
			{"IDS_CONTRAST_COMBO_POLYNOMIAL_ITEM", "(Polynomial)"},

			
			{"ERR_CONTRAST_POLYNOMIAL_MAY_NOT_BE_SPECIFIED_FOR_STRING_VAR_MSG", "Il se peut qu'aucun contraste polynomial n'ait été indiqué pour les variables de chaîne."},
			

			{"IDS_UNIVARIATE_PROFILEPLOTS_TITLE", "Univarié : Tracés de profil"},
			
			
			{"IDS_UNIVARIATE_POST_HOC_TITLE", "Univarié : Comparaisons multiples post hoc pour les moyennes observées"},
			
			{"IDS_GLM_FACTOR", "Facteur(s) :"},
			{"IDK_GLM_FACTOR_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_POST_HOC_TEST_FOR", "Tests post hoc pour :"},
			{"IDK_POST_HOC_TEST_FOR_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_EQUAL_VARIANCE_ASSUMED", "Hypothèse de variances égales"},
			
			{"IDS_LSD", "LSD"},
			{"IDK_LSD_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_BONFERRONI", "Bonferroni"},
			{"IDK_BONFERRONI_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_SIDAK", "Sidak"},
			{"IDK_SIDAK_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_SCHEFFE", "Scheffé"},
			{"IDK_SCHEFFE_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_REGWF", "F de R-E-G-W"},
			{"IDK_REGWF_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_REGWQ", "Q de R-E-G-W"},
			{"IDK_REGWQ_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_SNK", "S-N-K"},
			{"IDK_SNK_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_TURKEY", "Tukey"},
			{"IDK_TURKEY_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_TURKEYSB", "B de Tukey"},
			{"IDK_TURKEYSB_KEY", Integer.valueOf( 'L' )},
			
			{"IDS_DUNCAN", "Duncan"},
			{"IDK_DUNCAN_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_HOCHBERGSGT2", "GT2 de Hochberg"},
			{"IDK_HOCHBERGSGT2_KEY", Integer.valueOf( 'R' )},
			
			{"IDS_GABRIEL", "Gabriel"},
			{"IDK_GABRIEL_KEY", Integer.valueOf( 'D' )},
			
			{"IDS_WALLER_DUNCAN", "Waller-Duncan"},
			{"IDK_WALLER_DUNCAN_KEY", Integer.valueOf( 'T' )},
			
			
			{"IDS_ERROR_RATIO_TYPE", "Rapport d'erreur de type I/II :"},
			{"IDK_ERROR_RATIO_TYPE_KEY", Integer.valueOf( '/' )},
			
			{"IDS_DUNNETT", "Dunnett"},
			{"IDK_DUNNETT_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_CONTROL_CATEGORY", "Catégorie de contrôle :"},
			{"IDK_CONTROL_CATEGORY_KEY", Integer.valueOf( 'A' )},
			
			{"IDS_POSTHOC_LAST", "Dernière"},
			{"IDS_POSTHOC_FIRST", "Première"},
			
			{"IDS_POSTHOC_TEST", "Test"},
			
			{"IDS_TWOSIDED", "Bilatéral"},
			{"IDK_TWOSIDED_KEY", Integer.valueOf( '2' )},
			
			{"IDS_LTCONTROL", "< Contrôle"},
			{"IDK_LTCONTROL_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_GTCONTROL", "> Contrôle"},
			{"IDK_GTCONTROL_KEY", Integer.valueOf( 'I' )},
			
			
			{"IDS_EQUAL_VARIENCE_NOT_ASSUMED", "Hypothèse de variances inégales"},
			
			{"IDS_TAMHANES_T2", "T2 de Tamhane"},
			{"IDK_TAMHANES_T2_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_DUNNETTS_T3", "T3 de Dunnett"},
			{"IDK_DUNNETTS_T3_KEY", Integer.valueOf( '3' )},
			
			{"IDS_GAMES_HOWELL", "Games-Howell"},
			{"IDK_GAMES_HOWELL_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_DUNNETTS_C", "C de Dunnett"},
			{"IDK_DUNNETTS_C_KEY", Integer.valueOf( 'H' )},
			
			
			{"IDS_UNIVARIATE_SAVE_TITLE", "Univarié : Enregistrer"},
			
			{"IDS_GLM_PREDICTED_VALUES", "Prévisions"},
			{"IDS_PRE_UNSTANDARDIZED", "Non standardisés"},
			{"IDK_PRE_UNSTANDARDIZED_KEY", Integer.valueOf( 'H' )},
			
			{"IDS_PRE_WEIGHTED", "Pondérés"},
			{"IDK_PRE_WEIGHTED_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_STANDARD_ERROR", "Erreur standard"},
			{"IDK_STANDARD_ERROR_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_GLM_RESIDUALS", "Résidus"},
			
			{"IDS_RES_UNSTANDARDIZED", "Non standardisés"},
			{"IDK_RES_UNSTANDARDIZED_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_RES_WEIGHTED", "Pondérés"},
			{"IDK_RES_WEIGHTED_KEY", Integer.valueOf( 'D' )},
			
			{"IDS_RES_STANDARDIZED", "Standardisés"},
			{"IDK_RES_STANDARDIZED_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_STUDIENTIZED", "De Student"},
			{"IDK_STUDIENTIZED_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_DELETED", "Supprimés"},
			{"IDK_DELETED_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_DIAGNOSTICS", "Diagnostics"},
			{"IDS_COOKS_DISTANCE", "Distance de Cook"},
			{"IDK_COOKS_DISTANCE_KEY", Integer.valueOf( 'L' )},
			
			{"IDS_LEVERAGE_VALUES", "Valeurs influentes"},
			{"IDK_LEVERAGE_VALUES_KEY", Integer.valueOf( 'E' )},
			
			
			{"IDS_COEFFICIENT_STATS", "Statistiques à coefficients"},
			{"IDS_CREATE_COEFFICIENT_STATS", "Créer des statistiques à coefficients"},
			{"IDK_CREATE_COEFFICIENT_STATS_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_CREATE_NEW_DATASET", "Créer un jeu de données"},
			{"IDK_CREATE_NEW_DATASET_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_DATASET_NAME", "Nom du jeu de données :"},
			{"IDK_DATASET_NAME_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_WRITE_NEW_DATA_FILE", "Ecrire un nouveau fichier de données"},
			{"IDK_WRITE_NEW_DATA_FILE_KEY", Integer.valueOf( 'T' )},
			
			
			{"IDS_FILE_BUTTON", "Fichier..."},
			{"IDK_FILE_BUTTON_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_UNIVARIATE_FILE_CHOOSER_TITLE", "Factoriel général : Enregistrer dans le fichier"},
			{"IDS_FILE_FILTER_DESC", "SPSS Statistics (*.sav)"},
			{"IDS_SAVE_FILE_EXTENSION", ".sav"},
			
			{"IDS_COEFFICIENT_STATS_DESTINATION", "Destination"},
			
			{"IDS_COEFFICIENT_STATS_TYPE", "Type"},
			{"IDS_STD_STATISTICS", "Statistiques standard"},
			{"IDK_STD_STATISTICS_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_HETEROSKEDASTICITY_STATISTICS", "Statistiques cohérentes avec l'hétéroscédasticité"},
			{"IDK_HETEROSKEDASTICITY_STATISTICS_KEY", Integer.valueOf( 'R' )},
			
			{"IDS_COEFFICIENT_STATS_TYPE_REQUIREMENT", "Nécessite que les estimations de paramètres avec des erreurs standard robustes soient sélectionnées dans Options."},
			
			
			{"IDS_UNIVARIATE_OPTIONS_TITLE", "Univarié : Options"},
			
			{"IDS_UNIVARIATE_EMMEANS_TITLE", "Univarié : Moyenne marginale estimée"},
			
			{"IDS_ESTIMATED_MARGINAL_MEANS", "Moyenne marginale estimée"},
			
			{"IDS_FACTORS_AND_FACTOR_INTERACTIONS", "Facteur(s) et interaction entre facteurs :"},
			{"IDK_FACTORS_AND_FACTOR_INTERACTIONS_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_DISPLAY_MEANS_FOR", "Afficher les moyennes pour :"},
			{"IDK_DISPLAY_MEANS_FOR_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_GLM_COMPARE_MAIN_EFFECTS", "Comparer les effets principaux"},
			{"IDK_GLM_COMPARE_MAIN_EFFECTS_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_CONFIDENCE_INTERVAL_ADJUSTMENT", "Ajustement intervalle de confiance :"},
			{"IDK_CONFIDENCE_INTERVAL_ADJUSTMENT_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_DISPLAY", "Affichage"},
			{"IDS_DISCRIPTIVE_STATITICS", "Statistiques descriptives"},
			{"IDK_DISCRIPTIVE_STATITICS_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_ESTIMATE_OF_EFFECT_SIZE", "Estimations d'effet de taille"},
			{"IDK_ESTIMATE_OF_EFFECT_SIZE_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_OBSERVED_POWER", "Puissance observée"},
			{"IDK_OBSERVED_POWER_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_UNIVARIATE_PARAMETER_ESTIMATES", "Estimations des paramètres"},
			{"IDK_UNIVARIATE_PARAMETER_ESTIMATES_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_CONTRACT_COEFFICIENT_MATRIX", "Matrice des coefficients de contraste"},
			{"IDK_CONTRACT_COEFFICIENT_MATRIX_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_HOMOGENEITY_TESTS", "Tests d'homogénéité"},
			{"IDK_HOMOGENEITY_TESTS_KEY", Integer.valueOf( 'R' )},
			
			{"IDS_SPREAD_VS_LEVEL_PLOT", "Tracé de dispersion par niveau"},
			{"IDK_SPREAD_VS_LEVEL_PLOT_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_RESIDUAL_PLOT", "Tracé résiduel"},
			{"IDK_RESIDUAL_PLOT_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_LACK_OF_FIT", "Manque d'ajustement"},
			{"IDK_LACK_OF_FIT_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_GENERAL_ESTIMABLE_FUNCTION", "Fonction générale estimée"},
			{"IDK_GENERAL_ESTIMABLE_FUNCTION_KEY", Integer.valueOf( 'D' )},
			
			
			{"IDS_SIGNIFICANCE_LEVEL_EDIT_LABEL", "Niveau de signification :"},
			{"IDK_SIGNIFICANCE_LEVEL_EDIT_LABEL_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_GLM_CONFIDENCE_INTERVAL", "Les intervalles de confiance sont de "},
			{"IDS_OPTIONS_OVERALL", "(OVERALL)"},
			{"IDS_CONFIDENCE_INTERVAL_PERCENT_SIGN", "%"},
			
			{ "IDS_UNIVARIATE_OPTIONS_FACTORS_TOOLTIP", "Répertorie tous les facteurs (aucune covariable) sélectionnés pour votre modèle."},
			{ "IDS_UNIVARIATE_OPTIONS_TEST_TOOLTIP", "Sélectionnez les facteurs et interactions pour lesquels vous souhaitez utiliser des moyennes marginales estimées. Un modèle à effets fixes est utilisé pour déterminer les moyennes marginales estimées."},
			{ "IDS_UNIVARIATE_POSTHOC_FACTORS_TOOLTIP", "Répertorie les facteurs sélectionnés pour les tests."},
			
			{ "IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR", "Estimations de paramètres avec erreurs standard robustes"},
			{ "IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_KEY", Integer.valueOf( 'H' )},
			{ "IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC0", "HC0"},
			{ "IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC0_KEY", Integer.valueOf( '0' )},
			{ "IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC1", "HC1"},
			{ "IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC1_KEY", Integer.valueOf( '1' )},
			{ "IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC2", "HC2"},
			{ "IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC2_KEY", Integer.valueOf( '2' )},
			{ "IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC3", "HC3"},
			{ "IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC3_KEY", Integer.valueOf( '3' )},
			{ "IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC4", "HC4"},
			{ "IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC4_KEY", Integer.valueOf( '4' )},
			
			{ "IDS_HETEROTEST", "Tests d'hétéroscédasticité"},			
			{ "IDS_MODIFIED_BREUSCH_PAGAN_TEST", "Test de Breusch-Pagan modifié"},
			{ "IDK_MODIFIED_BREUSCH_PAGAN_TEST", Integer.valueOf( 'S' )},
			
			{ "IDS_F_TEST", "Test F"},
			{ "IDK_F_TEST", Integer.valueOf( 'N' )},
			
			{ "IDS_BREUSCH_PAGAN_TEST", "Test de Breusch-Pagan"},
			{ "IDK_BREUSCH_PAGAN_TEST", Integer.valueOf( 'G' )},

			{ "IDS_WHITE_TEST", "Test de White"},
			{ "IDK_WHITE_TEST", Integer.valueOf( 'T' )},
			
			{ "IDS_MODELBTN", "Modèle..."},
			
			{ "IDS_UNIVARIATE_AUXILIARY_TITLE", "Univarié : Modèle de régression auxiliaire"},
			
			{"IDS_AUX_USE_PREDICTED_VALUES", "Utiliser les valeurs prédites"},
			{"IDK_AUX_USE_PREDICTED_VALUES", Integer.valueOf( 'X' )},

			{"IDS_AUX_USE_UNIVARIATE_MODEL_BRSCH", "Utiliser le modèle univarié"},
			{"IDK_AUX_USE_UNIVARIATE_MODEL_BRSCH", Integer.valueOf( 'U' )},

			{"IDS_AUX_CUSTOM_MODEL_BRSCH", "Modèle personnalisé"},
			{"IDK_AUX_CUSTOM_MODEL_BRSCH", Integer.valueOf( 'X' )},
			
			{"IDS_AUX_USE_UNIVARIATE_MODEL_MOD", "Utiliser le modèle univarié"},
			{"IDK_AUX_USE_UNIVARIATE_MODEL_MOD", Integer.valueOf( 'U' )},

			{"IDS_AUX_CUSTOM_MODEL_MOD", "Modèle personnalisé"},
			{"IDK_AUX_CUSTOM_MODEL_MOD", Integer.valueOf( 'X' )},

			{"IDS_AUX_USE_UNIVARIATE_MODEL_F", "Utiliser le modèle univarié"},
			{"IDK_AUX_USE_UNIVARIATE_MODEL_F", Integer.valueOf( 'U' )},

			{"IDS_AUX_CUSTOM_MODEL_F", "Modèle personnalisé"},
			{"IDK_AUX_CUSTOM_MODEL_F", Integer.valueOf( 'X' )},

			{"IDS_AUX_CUSTOM_MODEL_TITLE_MODBRSCH", "Modèle personnalisé pour le test de Breusch-Pagan modifié"},
			{"IDS_AUX_CUSTOM_MODEL_TITLE_BRSCH", "Modèle personnalisé pour le test de Breusch-Pagan"},
			{"IDS_AUX_CUSTOM_MODEL_TITLE_FTEST", "Modèle personnalisé pour le test F"},

			{"IDS_AUX_BUILD_TERMS", "Termes construits"},
			{"IDK_AUX_BUILD_TERMS", Integer.valueOf( 'V' )},
			
			{ "IDS_AUX_BUILD_CUSTOM_TERMS", "Termes construits personnalisés" },
			{ "IDK_AUX_BUILD_CUSTOM_TERMS", Integer.valueOf( 'B' )},

			{"IDS_AUX_FACT_AND_COVAR", "Facteurs et covariables :"},
			{"IDK_AUX_FACT_AND_COVAR_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_AUX_MODEL", "Modèle :"},
			{"IDK_AUX_MODEL_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_AUX_BY_BUTTON", "Par *"},
			{"IDK_AUX_BY_BUTTON_KEY", Integer.valueOf( 'A' )},
			
			{"IDS_AUX_WITH_IN_BUTTON", "(Dans)"},
			{"IDK_AUX_WITH_IN_BUTTON_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_AUX_CLEAR_TERM_BUTTON", "Effacer un terme"},
			{"IDK_AUX_CLEAR_TERM_BUTTON_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_AUX_ADD_BUTTON", "Ajouter"},
			{"IDK_AUX_ADD_BUTTON_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_AUX_REMOVE_BUTTON", "Retirer"},
			{"IDK_AUX_REMOVE_BUTTON_KEY", Integer.valueOf( 'R' )},
			
			{"IDS_AUX_BUILD_TERM", "Termes construits"},
			
			{"IDS_AUX_INCLUDE_INTERCEPTS", "Inclure constante"},
			{"IDK_AUX_INCLUDE_INTERCEPTS_KEY", Integer.valueOf( 'U' )},
			
			{"IDS_AUX_SUM_OF_SQUARES", "Somme des carrés :"},
			{"IDK_AUX_SUM_OF_SQUARES_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_AUX_MIXED_MODEL_FACTORIAL", "Factoriel"},
			
			{"IDS_AUX_MIXED_MODEL_MAIN_EFFECTS", "Effets principaux"},
			
			{"IDS_AUX_MIXED_MODEL_INTERACTION", "Interaction"},
			
			
			{"IDS_AUX_MIXED_MODEL_2_WAY", "Toutes d'ordre 2"},
			
			{"IDS_AUX_MIXED_MODEL_3_WAY", "Toutes d'ordre 3"},
			
			{"IDS_AUX_MIXED_MODEL_4_WAY", "Toutes d'ordre 4"},
			
			{"IDS_AUX_MIXED_MODEL_5_WAY", "Toutes d'ordre 5"},
			
			{"IDS_AUX_ALL_SQUARES", "Tous les carrés"},
			
			{"IDS_AUX_BUILD_TERM_TEXT", "Terme construit :"},
			
			{"ERR_AUX_FACTORS_NOT_ADDED_MSG", "La sélection contient des facteurs. Les facteurs carrés ne sont pas ajoutés."},
			
			
			{"ERR_GLM_UNUSED_FACTORS_AND_COVARIATE_MESSAGE", "Les facteurs ou les covariables suivants ne sont pas utilisés dans le modèle : %s"},
			
			//=============================================
			//  M u l t i v a r i a t e
			//=============================================
			
			{"IDS_MULTIVARIATE_SOURCE_LIST_LABEL", " "},
         {"IDK_MULTIVARIATE_SOURCE_LIST_LABEL_KEY", Integer.valueOf( 35 )},

			{"IDS_MULTIVARIATE", "Multivarié"},
			
			{"IDS_MULTIVARIATE_DEPENDENT_VARIABLE", "Variables dépendantes :"},
			{"IDK_MULTIVARIATE_DEPENDENT_VARIABLE_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_MULTIVARIATE_FIXED_FACTOR", "Facteur(s) fixe(s) :"},
			{"IDK_MULTIVARIATE_FIXED_FACTOR_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_MULTIVARIATE_COVARIATE", "Covariable(s) :"},
			{"IDK_MULTIVARIATE_COVARIATE_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_MULTIVARIATE_WLSWEIGHT", "Pondération WLS :"},
			{"IDK_MULTIVARIATE_WLSWEIGHT_KEY", Integer.valueOf( 'T' )},

			{"IDS_MULTIVARIATE_CONTRAST_DEFAULT_SUFFIX", "Aucun"},
			
			{"IDS_MULTIVARIATE_MODEL_TITLE", "Multivarié : Modèle"},
			
			{"IDS_MULTIVARIATE_CONTRASTS_TITLE", "Multivarié : Contrastes"},
			
			{"IDS_MULTIVARIATE_PROFILEPLOTS_TITLE", "Multivarié : Tracés de profil"},
			
			{"IDS_MULTIVARIATE_POST_HOC_TITLE", "Multivarié : Comparaisons multiples post hoc pour les moyennes observées"},
			
			{"IDS_MULTIVARIATE_FACTOR", "Facteur(s) :"},
			{"IDK_MULTIVARIATE_FACTOR_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_MULTIVARIATE_POST_HOC_TEST_FOR", "Tests post hoc pour :"},
			{"IDK_MULTIVARIATE_POST_HOC_TEST_FOR_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_MULTIVARIATE_EQUAL_VARIANCE_ASSUMED", "Hypothèse de variances égales"},
			
			{"IDS_MULTIVARIATE_SAVE_TITLE", "Multivarié : Enregistrer"},
			
			{"IDS_MULTIVARIATE_FILE_CHOOSER_TITLE", "Multivarié : Enregistrer dans le fichier"},
			
			{"IDS_MULTIVARIATE_OPTIONS_TITLE", "Multivarié : Options"},
			
			{"IDS_MULTIVARIATE_EMMEANS_TITLE", "Multivarié : Moyenne marginale estimée"},
			
			//Options
			{"IDS_MULTIVARIATE_SSCP_MATRICES", "Matrices SSCP"},
			{"IDK_MULTIVARIATE_SSCP_MATRICES_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_MULTIVARIATE_RESIDUAL_SSCP_MAT", "Matrice SSCP résiduelle"},
			{"IDK_MULTIVARIATE_RESIDUAL_SSCP_MAT_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_MULTIVARIATE_TRANSFORM_MATRIX", "Matrice de transformation"},
			{"IDK_MULTIVARIATE_TRANSFORM_MATRIX_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_MULTIVARIATE_HOMOGENEITY_TESTS", "Tests d'homogénéité"},
			{"IDK_MULTIVARIATE_HOMOGENEITY_TESTS_KEY", Integer.valueOf( 'R' )},
			
			{"IDS_MULTIVARIATE_SPREAD_VS_LEVEL_PLOT", "Tracé de dispersion par niveau"},
			{"IDK_MULTIVARIATE_SPREAD_VS_LEVEL_PLOT_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_MULTIVARIATE_RESIDUAL_PLOT", "Tracé résiduel"},
			{"IDK_MULTIVARIATE_RESIDUAL_PLOT_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_MULTIVARIATE_LACK_OF_FIT", "Test du manque d'ajustement"},
			{"IDK_MULTIVARIATE_LACK_OF_FIT_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_MULTIVARIATE_GENERAL_ESTIMABLE_FUNCTION", "Fonction générale estimée"},
			{"IDK_MULTIVARIATE_GENERAL_ESTIMABLE_FUNCTION_KEY", Integer.valueOf( 'D' )},
			
			{"IDS_MULTIVARIATE_SIGNIFICANCE_LEVEL_EDIT_LABEL", "Niveau de signification :"},
			{"IDK_MULTIVARIATE_SIGNIFICANCE_LEVEL_EDIT_LABEL_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_MULTIVARIATE_CONFIDENCE_INTERVAL", "Les intervalles de confiance sont de "},
			{"IDS_MULTIVARIATE_OPTIONS_OVERALL", "(OVERALL)"},
			{"IDS_MULTIVARIATE_CONFIDENCE_INTERVAL_PERCENT_SIGN", "%"},
			
			
			
	         //=============================================
	         //  R e p e a t e d   M e a s u r e s
	         //=============================================
	         
	         { "ERR_REPEATED_MEASURE_DEFINE_ERR_MSG", "Des modifications sont en attente. Voulez-vous les ignorer ?" },
	         { "ERR_REPEATED_MEASURE_SKELETON_ALERT", "Cet ensemble de facteurs et de mesures génère des valeurs de substitution (_?_) pour les variables trop longues pour la boîte de dialogue Mesures répétées" },
	         { "ERR_REPEATED_MEASURE_DUPLICATES", "Ce nom de variable duplique une autre variable créée." },
	         { "ERR_REPEATED_MEASURE_DUPLICATES1", "La liste cible n'accepte que les variables n'apparaissant pas dans une autre liste cible." },
	         { "ERR_REPEATED_MEASURE_INSERT_ALERT_SUB", "La liste cible n'accepte que les variables %1$s et la sélection actuelle contient %2$s." },
				
	         { "IDS_REPEATED_MEASURE_DEFINE_TITLE", "Mesures répétées : Définir des facteurs" },
	         
	         { "IDS_REPEATED_MEASURE_DEFINE_FACTORNAME", "Nom du facteur intra-sujets :"},
	         { "IDK_REPEATED_MEASURE_DEFINE_FACTORNAME_KEY", Integer.valueOf( 'T' )},
	         
	         { "IDS_REPEATED_MEASURES_FILE_CHOOSER_TITLE", "Mesures répétées : Enregistrer dans le fichier" },
	         
	         { "IDS_REPEATED_MEASURE_DEFINE_LEVELS", "Nombre de niveaux :"},
	         { "IDK_REPEATED_MEASURE_DEFINE_LEVELS_KEY", Integer.valueOf( 'F' )},
	         
	         { "IDS_REPEATED_MEASURE_DEFINE_MEASURENAME", "Nom de la mesure :" },
	         { "IDK_REPEATED_MEASURE_DEFINE_MEASURENAME_KEY", Integer.valueOf( 'I' )},
	         
	         { "IDS_REPEATED_MEASURES_TITLE", "Mesures répétées" },
	         
	         { "IDS_REPEATED_MEASURES_WITHIN_SUBVAR", "Variables intra-sujets" },
	         { "IDK_REPEATED_MEASURES_WITHIN_SUBVAR_KEY", Integer.valueOf( 'T' )},
	         
	         { "IDS_REPEATED_MEASURES_BETWEEN_SUBFACT", "Facteur(s) inter-sujets :"},
	         { "IDK_REPEATED_MEASURES_BETWEEN_SUBFACT_KEY", Integer.valueOf( 'I' )},
	         
	         { "IDS_REPEATED_MEASURES_COVARIATES", "Covariables :" },
	         { "IDK_REPEATED_MEASURES_COVARIATES_KEY", Integer.valueOf( 'X' )},
	         
	         { "IDS_REP_DEFINE_FACTOR", "factor1" },
	         { "IDS_REP_DEFINE", "Définir" },
	         { "IDK_REP_DEFINE_KEY", Integer.valueOf( 'N' )},
	         
	         { "IDS_REP_RESET", "Réinitialiser" },
	         { "IDK_REP_RESET_KEY", Integer.valueOf( 'T' )},
	         
	         { "IDS_REP_CANCEL", "Annuler" },
	         { "IDK_REP_CANCEL_KEY", Integer.valueOf( 'T' )},         
	         
	         { "IDS_REP_HELP", "Aide" },
	         { "IDK_REP_HELP_KEY", Integer.valueOf( 0x9c )},         
	         
	         
	         { "ERR_REP_MEA_MODEL_NOT_SPECIFIED_MESSAGE", "Cette analyse ne peut pas être exécutée jusqu'à la spécification d'un modèle." },
	         
	         { "IDS_REPEATED_MEASURES_MODEL_SPECIFY", "Spécifier le modèle" },
	         
	         { "IDS_REPEATED_MEASURES_MODEL_TITLE", "Mesures répétées : Modèle" },
	         
	         { "IDS_REPEATED_MEASURES_MODEL_FULL_FACTORIAL", "Factoriel complet"},
	         { "IDK_REPEATED_MEASURES_MODEL_FULL_FACTORIAL_KEY", Integer.valueOf( 'N' )},
	         
	         { "IDS_REPEATED_MEASURES_MODEL_WIN_SUB", "Inter-sujets :" },
	         { "IDK_REPEATED_MEASURES_MODEL_WIN_SUB_KEY", Integer.valueOf( 'T' )},
	         
	         { "IDS_REPEATED_MEASURES_MODEL_WIN_SUB_MOD", "Modèle inter-sujets :" },
	         { "IDK_REPEATED_MEASURES_MODEL_WIN_SUB_MOD_KEY", Integer.valueOf( 'S' )},
	         
	         { "IDS_REPEATED_MEASURES_MODEL_BET_SUB", "Inter-sujets :" },
	         { "IDK_REPEATED_MEASURES_MODEL_BET_SUB_KEY", Integer.valueOf( 'I' )},

	         { "IDS_REPEATED_MEASURES_MODEL_BET_SUB_MOD", "Modèle inter-sujets :" },
	         { "IDK_REPEATED_MEASURES_MODEL_BET_SUB_MOD_KEY", Integer.valueOf( 'V' )},
	         
	         { "IDS_REPEATED_MEASURES_MODEL_SUM_OF_SQUARES", "Somme des carrés :" },
	         { "IDK_REPEATED_MEASURES_MODEL_SUM_OF_SQUARES_KEY", Integer.valueOf( 'X' )},
	         
	         { "IDS_REPEATED_MEASURES_MODEL_INTERACTION", "Interaction" },
	         { "IDS_REPEATED_MEASURES_MODEL_MAIN_EFFECTS", "Effets principaux" },
	         { "IDS_REPEATED_MEASURES_MODEL_2_WAY", "Toutes d'ordre 2" },
	         { "IDS_REPEATED_MEASURES_MODEL_3_WAY", "Toutes d'ordre 3" },
	         { "IDS_REPEATED_MEASURES_MODEL_4_WAY", "Toutes d'ordre 4" },
	         { "IDS_REPEATED_MEASURES_MODEL_5_WAY", "Toutes d'ordre 5" },
	         { "IDS_REPEATED_MEASURES_MODEL_COV", "Cov" },
	         
	         { "ERR_MODEL_MORE_THAN_TEN_ITEMS_WARNING", "Dix éléments au maximum peuvent être sélectionnés pour les interactions d'ordre n." },
	         { "ERR_MODEL_DUPLICATE_MSG", "Les termes du modèle doivent être uniques." },

	         { "IDS_REPEATED_MEASURES_MODEL_TYPE_ITEMS", new String[]{"Type I", "Type II", "Type III", "Type IV"}},
	         
	         { "IDS_REPEATED_MEASURES_MODEL_BUILD", "Terme(s) construit(s)" },
	         
	         { "ERR_COMMON_MODEL_ONLY_ONE_VAR_MSG", "Seule une variable peut être copiée à la fois." },
	         { "ERR_COMMON_MODEL_FACTOR_UNIQUE_MSG", "Chaque facteur doit être unique." },
	         { "ERR_COMMON_MODEL_NO_NESTING_COVAR_MSG", "Aucun effet ne peut être imbriqué dans une covariable." },
	         
	         { "IDS_REP_MEA_CONTRASTS_TITLE", "Mesures répétées : Contrastes" },
	         
	         { "IDS_REP_MEA_PROFILEPLOTS_TITLE", "Mesures répétées : Tracés de profil" },
	         
	         { "IDS_REP_MEA_PLOT_FACTOR", "Facteurs :" },
	         { "IDK_REP_MEA_PLOT_FACTOR_KEY", Integer.valueOf( 'N' )},
	         
	         { "IDS_REP_MEA_PLOT_HORIZONTAL_AXIS", "Axe horizontal :" },
	         { "IDK_REP_MEA_PLOT_HORIZONTAL_AXIS_KEY", Integer.valueOf( 'R' )},
	         
	         { "IDS_REP_MEA_PLOT_SEPARATE_LINES", "Courbes distinctes :" },
	         { "IDK_REP_MEA_PLOT_SEPARATE_LINES_KEY", Integer.valueOf( 'E' )},
	         
	         { "IDS_REP_MEA_PLOT_SEPARATE_PLOTS", "Tracés distincts :" },
	         { "IDK_REP_MEA_PLOT_SEPARATE_PLOTS_KEY", Integer.valueOf( 'X' )},
	         
	         { "IDS_REP_MEA_PLOTS", "Tracés :" },
	         { "IDK_REP_MEA_PLOTS_KEY", Integer.valueOf( 'I' )},
	         
	         { "IDS_REP_MEA_PLOT_ADD_BUTTON", "Ajouter" },
	         { "IDK_REP_MEA_PLOT_ADD_BUTTON_KEY", Integer.valueOf( 'G' )},
	         
	         { "IDS_REP_MEA_PLOT_CHANGE", "Changer" },
	         { "IDK_REP_MEA_PLOT_CHANGE_KEY", Integer.valueOf( 'P' )},
	         
	         { "IDS_REP_MEA_PLOT_REMOVE_BUTTON", "Eliminer bloc" },
	         { "IDK_REP_MEA_PLOT_REMOVE_BUTTON_KEY", Integer.valueOf( 'T' )},
	         
	         { "ERR_REP_MEA_PLOT_MESSAGE", "La dernière opération d'Ajout ou de Modification n'a pas été terminée correctement et a été ignorée. Cliquez sur Annuler pour revenir à la boîte de dialogue et terminer l'opération." },
	         
	         { "IDS_REP_MEA_PLOT_CHARTTYPE", "Type de graphique :" },
	         
	         { "IDS_REP_MEA_PLOT_LINECHART", "Graphique à courbes" },
	         { "IDK_REP_MEA_PLOT_LINECHART_KEY", Integer.valueOf( 'F' )},
	         
	         { "IDS_REP_MEA_PLOT_BARCHART", "Graphique à barres" },
	         { "IDK_REP_MEA_PLOT_BARCHART_KEY", Integer.valueOf( 'I' )},
	         
	         { "IDS_REP_MEA_PLOT_ERRORBARS", "Barres d'erreur" },
	         
	         { "IDS_REP_MEA_PLOT_INCLUDE_ERROR", "Inclure les barres d'erreur" },
	         { "IDK_REP_MEA_PLOT_INCLUDE_ERROR_KEY", Integer.valueOf( 'F' )},
	         
	         { "IDS_REP_MEA_PLOT_CONFI_INTERVAL", "Intervalle de confiance ({0} %)" },
				{ "IDS_REP_MEA_PLOT_CONFI_INTERVA_TOOLTIP", "L'intervalle de confiance est basé sur le niveau d'importance défini dans la boîte de dialogue Options" },
	         
	         { "IDK_REP_MEA_PLOT_CONFI_INTERVAL_KEY", Integer.valueOf( 'F' )},
         
	         { "IDS_REP_MEA_PLOT_STAND_ERROR", "Erreur standard" },
	         { "IDK_REP_MEA_PLOT_STAND_ERROR_KEY", Integer.valueOf( 'I' )},
	         
	         { "IDS_REP_MEA_PLOT_MULTIPLIER", "Multiplicateur :" },
	         { "IDK_REP_MEA_PLOT_MULTIPLIER_KEY", Integer.valueOf( 'S' )},
	         
	         { "IDS_REP_MEA_PLOT_INCLUDE_REFLINE", "Inclure la ligne de référence pour la moyenne générale" },
	         { "IDK_REP_MEA_PLOT_INCLUDE_REFLINE_KEY", Integer.valueOf( 'D' )},

	         { "IDS_REP_MEA_PLOT_YAXIS_START0", "L'axe des Y commence à 0" },
	         { "IDK_REP_MEA_PLOT_YAXIS_START0_KEY", Integer.valueOf( 'A' )},
	 		
	         { "IDS_REP_MEA_POST_HOC_TITLE", "Mesures répétées : Comparaisons multiples post hoc pour les moyennes observées" },
	 		
	         { "IDS_REP_MEA_SAVE_TITLE", "Mesures répétées : Enregistrer" },
	 		
	         { "IDS_REP_MEA_SAVE_FILE_CHOOSER_TITLE", "Factoriel général : Enregistrer dans le fichier" },
	         { "IDS_REP_MEA_SAVE_FILE_FILTER_DESC", "SPSS Statistics (*.sav)" },
	         { "IDS_REP_MEA_SAVE_SAVE_FILE_EXTENSION", ".sav" },
	         
	         { "IDS_REP_MEA_OPTIONS_TITLE", "Mesures répétées : Options" },
	         
	         { "IDS_REP_MEA_EMMEANS_TITLE", "Mesures répétées : Moyenne marginale estimée" },
	         
	         { "IDS_REP_MEA_OPT_ESTIMATED_MARGINAL_MEANS", "Moyenne marginale estimée" }, 
	         
	         { "IDS_REP_MEA_OPT_FACTORS_AND_FACTOR_INTERACTIONS", "Facteur(s) et interaction entre facteurs :" },
	         { "IDK_REP_MEA_OPT_FACTORS_AND_FACTOR_INTERACTIONS_KEY", Integer.valueOf( 'N' )},
	         
	         { "IDS_REP_MEA_OPT_DISPLAY_MEANS_FOR", "Afficher les moyennes pour :" },
	         { "IDK_REP_MEA_OPT_DISPLAY_MEANS_FOR_KEY", Integer.valueOf( 'S' )},
	         
	         { "IDS_REP_MEA_OPT_COMPARE_MAIN_EFFECTS", "Comparer les effets principaux" },
	         { "IDK_REP_MEA_OPT_COMPARE_MAIN_EFFECTS_KEY", Integer.valueOf( 'F' )},
	         
	         { "IDS_REP_MEA_OPT_CONFIDENCE_INTERVAL_ADJUSTMENT", "Ajustement intervalle de confiance :" },
	         { "IDK_REP_MEA_OPT_CONFIDENCE_INTERVAL_ADJUSTMENT_KEY", Integer.valueOf( 'I' )},
	         
	         { "IDS_REP_MEA_OPT_CONFIDENCE_COMBO_ITEMS",new String[]{"LSD (aucun)", "Bonferroni", "Sidak"} },
	         
	         { "IDS_REP_MEA_OPT_DISPLAY", "Affichage" },
	         
	         { "IDS_REP_MEA_OPT_DISCRIPTIVE_STATITICS", "Statistiques descriptives" },
	         { "IDK_REP_MEA_OPT_DISCRIPTIVE_STATITICS_KEY", Integer.valueOf( 'E' )},
	         
	         { "IDS_REP_MEA_OPT_ESTIMATE_OF_EFFECT_SIZE", "Estimations d'effet de taille" },
	         { "IDK_REP_MEA_OPT_ESTIMATE_OF_EFFECT_SIZE_KEY", Integer.valueOf( 'P' )},
	         
	         { "IDS_REP_MEA_OPT_OBSERVED_POWER", "Puissance observée" },
	         { "IDK_REP_MEA_OPT_OBSERVED_POWER_KEY", Integer.valueOf( 'I' )},
	         
	         { "IDS_REP_MEA_OPT_PARAMETER_ESTIMATES", "Estimations des paramètres" },
	         { "IDK_REP_MEA_OPT_PARAMETER_ESTIMATES_KEY", Integer.valueOf( 'I' )},
	         
	         { "IDS_REP_MEA_OPT_CONTRACT_COEFFICIENT_MATRIX", "Matrice des coefficients de contraste" },
	         { "IDK_REP_MEA_OPT_CONTRACT_COEFFICIENT_MATRIX_KEY", Integer.valueOf( 'F' )},
	         
	         { "IDS_REP_MEA_OPT_SSCP_MAT", "Matrices SSCP" },
	         { "IDK_REP_MEA_OPT_SSCP_MAT_KEY", Integer.valueOf( 'E' )},
	         
	         { "IDS_REP_MEA_OPT_RES_SSCP_MAT", "Matrice SSCP résiduelle" },
	         { "IDK_REP_MEA_OPT_RES_SSCP_MAT_KEY", Integer.valueOf( 'X' )},
	         
	         { "IDS_REP_MEA_OPT_TRAN_MAT", "Matrice de transformation" },
	         { "IDK_REP_MEA_OPT_TRAN_MAT_KEY", Integer.valueOf( 'G' )},
	         
	         { "IDS_REP_MEA_OPT_HOMOGENEITY_TESTS", "Tests d'homogénéité" },
	         { "IDK_REP_MEA_OPT_HOMOGENEITY_TESTS_KEY", Integer.valueOf( 'R' )},
	         
	         { "IDS_REP_MEA_OPT_SPREAD_VS_LEVEL_PLOT", "Comparaison tracés de dispersion et tracés par niveau" },
	         { "IDK_REP_MEA_OPT_SPREAD_VS_LEVEL_PLOT_KEY", Integer.valueOf( 'X' )},
	         
	         { "IDS_REP_MEA_OPT_RESIDUAL_PLOT", "Tracé résiduel" },
	         { "IDK_REP_MEA_OPT_RESIDUAL_PLOT_KEY", Integer.valueOf( 'T' )},
	         
	         { "IDS_REP_MEA_OPT_LACK_OF_FIT", "Test du manque d'ajustement" },
	         { "IDK_REP_MEA_OPT_LACK_OF_FIT_KEY", Integer.valueOf( 'F' )},
	         
	         { "IDS_REP_MEA_OPT_GENERAL_ESTIMABLE_FUNCTION", "Fonction générale estimée" },
	         { "IDK_REP_MEA_OPT_GENERAL_ESTIMABLE_FUNCTION_KEY", Integer.valueOf( 'D' )},
	         
	         
	         { "IDS_REP_MEA_OPT_SIGNIFICANCE_LEVEL_EDIT_LABEL", "Niveau de signification :" },
	         { "IDK_REP_MEA_OPT_SIGNIFICANCE_LEVEL_EDIT_LABEL_KEY", Integer.valueOf( 'E' )},
	         
	         { "IDS_REP_MEA_OPT_CONFIDENCE_INTERVAL", "Les intervalles de confiance sont de " },
	         { "IDS_REP_MEA_OPT_OPTIONS_OVERALL", "(OVERALL)" },
	         { "IDS_REP_MEA_OPT_CONFIDENCE_INTERVAL_PERCENT_SIGN", "%" },
			
			
			//=============================================
			// Misc
			//=============================================
			
			{"IDK_RESET_KEY", Integer.valueOf( 'R' )},
			{"IDK_HELP_KEY", Integer.valueOf( 0x9c )},
			
			
			{"IDS_GLM_VC", "Composantes de variance"},
			
			//Main Dialog 
			
			{"IDS_GLM_VC_SRCLIST_LABEL", ""},
	         {"IDK_GLM_VC_SRCLIST_LABEL_KEY", Integer.valueOf( 35 )},

			
			{"IDS_GLM_VC_DEPENDENT_LABEL", "Variable dépendante :"},
			{"IDK_GLM_VC_DEPENDENT_LABEL_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_GLM_VC_FIXED_FAC_LABEL", "Facteur(s) fixe(s) :"},
			{"IDK_GLM_VC_FIXED_FAC_LABEL_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_GLM_VC_RANDOM_FAC_LABEL", "Facteur(s) aléatoire(s) :"},
			{"IDK_GLM_VC_RANDOM_FAC_LABEL_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_GLM_VC_COVARIATE_LABEL", "Covariable(s) :"},
			{"IDK_GLM_VC_COVARIATE_LABEL_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_GLM_VC_WLS_WEIGHT_LABEL", "Pondération WLS :"},
			{"IDK_GLM_VC_WLS_WEIGHT_LABEL_KEY", Integer.valueOf( 'T' )},
			
			
			{"ERR_GLM_VC_FACTORS_NOT_USED_WARNING", "Les facteurs suivants ne sont pas utilisés dans le modèle : %s"},

			
			// Save Dialog
			
			{"IDS_GLM_VC_SAVE", "Composantes de variance : Enregistrer"},

			{"IDS_GLM_VC_SAVE_EST_CHECK", "Estimations des composantes de covariance"},
			{"IDK_GLM_VC_SAVE_EST_CHECK_KEY", Integer.valueOf( 'P' )},

			{"IDS_GLM_VC_SAVE_COMP_COV_CHECK", "Composants de covariance"},
			{"IDK_GLM_VC_SAVE_COMP_COV_CHECK_KEY", Integer.valueOf( 'X' )},

			{"IDS_GLM_VC_SAVE_COV_MAT_RADIO", "Matrice de covariance"},
			{"IDK_GLM_VC_SAVE_COV_MAT_RADIO_KEY", Integer.valueOf( 'E' )},

			{"IDS_GLM_VC_SAVE_COR_MAT_RADIO", "Matrice de corrélation"},
			{"IDK_GLM_VC_SAVE_COR_MAT_RADIO_KEY", Integer.valueOf( 'F' )},

			{"IDS_GLM_VC_SAVE_DEST_FOR_VAL_LABEL", "Destination des valeurs créées"},

			{"IDS_GLM_VC_SAVE_CREATE_NEW_DATASET_RADIO", "Créer un jeu de données"},
			{"IDK_GLM_VC_SAVE_CREATE_NEW_DATASET_RADIO_KEY", Integer.valueOf( 'T' )},

			{"IDS_GLM_VC_SAVE_DATASET_NAME", "Nom du jeu de données :"},
			{"IDK_GLM_VC_SAVE_DATASET_NAME_KEY", Integer.valueOf( 'V' )},

			{"IDS_GLM_VC_SAVE_WRITE_NEW_DATA_FILE_RADIO", "Ecrire un nouveau fichier de données"},
			{"IDK_GLM_VC_SAVE_WRITE_NEW_DATA_FILE_RADIO_KEY", Integer.valueOf( 'T' )},

			{"IDS_GLM_VC_SAVE_FILE_BUTTON", "Fichier..."},
			{"IDK_GLM_VC_SAVE_FILE_BUTTON_KEY", Integer.valueOf( 'N' )},
			
			//File Choose Dialog
			{"IDS_GLM_VC_SAVE_FILE_CHOOSER_TITLE", "Composantes de variance : Enregistrer dans le fichier"},
			{"IDS_GLM_VC_SAVE_FILE_FILTER_DESC", "SPSS Statistics (*.sav)"},
			{"IDS_GLM_VC_SAVE_FILE_EXTENSION", ".sav"},

			// Options
			
			{"IDS_GLM_VC_OPTIONS", "Composantes de variance : Options"},

			{"IDS_GLM_VC_OPTIONS_METHOD_PANEL", "Méthode"},
			{"IDS_GLM_VC_OPTIONS_MINQUE_RADIO", "MINQUE"},
			{"IDK_GLM_VC_OPTIONS_MINQUE_RADIO_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_GLM_VC_OPTIONS_ANOVA_RADIO", "ANOVA"},
			{"IDK_GLM_VC_OPTIONS_ANOVA_RADIO_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_GLM_VC_OPTIONS_MAX_LIKELIHOOD_RADIO", "Maximum de vraisemblance"},
			{"IDK_GLM_VC_OPTIONS_MAX_LIKELIHOOD_RADIO_KEY", Integer.valueOf( 'L' )},

			{"IDS_GLM_VC_OPTIONS_RES_MAX_LIKELIHOOD_RADIO", "Maximum de vraisemblance restreint"},
			{"IDK_GLM_VC_OPTIONS_RES_MAX_LIKELIHOOD_RADIO_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_GLM_VC_OPTIONS_RAND_EFF_PRIOR_PANEL", "Effet aléatoire a priori"},
			{"IDS_GLM_VC_OPTIONS_UNIFORM_RADIO", "Uniforme"},
			{"IDK_GLM_VC_OPTIONS_UNIFORM_RADIO_KEY", Integer.valueOf( 'H' )},
			
			{"IDS_GLM_VC_OPTIONS_ZERO_RADIO", "Zéro"},
			{"IDK_GLM_VC_OPTIONS_ZERO_RADIO_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_GLM_VC_OPTIONS_SUM_OF_SQUARES_PANEL", "Somme des carrés"},
			{"IDS_GLM_VC_OPTIONS_TYPE_I_RADIO", "Type I"},
			{"IDK_GLM_VC_OPTIONS_TYPE_I_RADIO_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_GLM_VC_OPTIONS_TYPE_III_RADIO", "Type III"},
			{"IDK_GLM_VC_OPTIONS_TYPE_III_RADIO_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_GLM_VC_OPTIONS_CRITERIA_PANEL", "Critères"},
			{"IDS_GLM_VC_OPTIONS_CONVERGENCE_LABEL", "Convergence :"},
			{"IDK_GLM_VC_OPTIONS_CONVERGENCE_LABEL_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_GLM_VC_OPTIONS_MAX_ITERATIONS_LABEL", "Nombre maximum d'itérations :"},
			{"IDK_GLM_VC_OPTIONS_MAX_ITERATIONS_LABEL_KEY", Integer.valueOf( 'Y' )},
			
			{"IDS_GLM_VC_OPTIONS_CONV+1", "1E-6"},
			{"IDS_GLM_VC_OPTIONS_CONV+2", "1E-7"},
			{"IDS_GLM_VC_OPTIONS_CONV+3", "1E-8"},
			{"IDS_GLM_VC_OPTIONS_CONV+4", "1E-9"},
			{"IDS_GLM_VC_OPTIONS_CONV+5", "1E-10"},

			{"IDS_GLM_VC_OPTIONS_DISPLAY_PANEL", "Affichage"},
			{"IDS_GLM_VC_OPTIONS_SUM_OF_SQ_CHECK", "Sommes des carrés"},
			{"IDK_GLM_VC_OPTIONS_SUM_OF_SQ_CHECK_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_GLM_VC_OPTIONS_EXPECTED_MEAN_SQ_CHECK", "Carrés moyens attendus"},
			{"IDK_GLM_VC_OPTIONS_EXPECTED_MEAN_SQ_CHECK_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_GLM_VC_OPTIONS_ITERATION_HISTORY_CHECK", "Historique des itérations"},
			{"IDK_GLM_VC_OPTIONS_ITERATION_HISTORY_CHECK_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_GLM_VC_OPTIONS_IN_STEPS_OF_LABEL", "Aux étapes de :"},
			{"IDK_GLM_VC_OPTIONS_IN_STEPS_OF_LABEL_KEY", Integer.valueOf( 'X' )},
			
			{"ERR_GLM_VC_OPTIONS_TEXT_OUT_OF_RANGE_WARNING", "La valeur indiquée dans la zone de texte est hors plage."},
			
			
			{"IDS_GLM_VC_MODEL", "Composantes de variance : Modèle"},
			
			
			//=============================================
			// LogLinear Analysis
			//=============================================

			//Generate Model
			
			{"IDS_LOGLINEAR_MODELSELECTION", "Analyse log-linéaire Sélection du modèle" },

			{"IDS_LOGLINEAR_MODELSELECTION_SOURCE_LIST_LABEL", "" },
	         {"IDK_LOGLINEAR_MODELSELECTION_SOURCE_LIST_LABEL _KEY", Integer.valueOf( 35 )},

			
			{"IDS_LOGLINEAR_MODEL_FACTORS", "Facteur(s) : " },
			{"IDK_LOGLINEAR_MODEL_FACTORS_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_DEFINE_RANGE_BUTTON", "Définir plage..." },	
			{"IDK_DEFINE_RANGE_BUTTON_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_NUMBER_OF_CELLS", "Nombre de cellules : " },
			{"IDS_CELL_WEIGHTS", "Pondérations de cellule : " },
			{"IDK_CELL_WEIGHTS_KEY", Integer.valueOf( 'T' )},
			
			
			{"IDS_MODEL_BUILDING", "Génération du modèle" },
			{"IDS_USE_BACKWARD", "Utilisez l'élimination descendante : " },
			{"IDK_USE_BACKWARD_KEY", Integer.valueOf( 'H' )},
			
			{"IDS_ENTER_SINGLE_STEP", "Passer à l'étape unique" },
			{"IDK_ENTER_SINGLE_STEP_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_MAXIMUM_STEPS", "Nombre maximal d'étapes : " },
			{"IDK_MAXIMUM_STEPS_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_PROBABILITY_REMOVAL", "Probabilité de suppression : " },
			{"IDK_PROBABILITY_REMOVAL_KEY", Integer.valueOf( 'X' )},
			
			// Define Range

			{"IDS_DEFINE_RANGE", "Analyse log-linéaire : Définir une plage" },
			
			// Generate Model 
			
			{"IDS_LOGLINEAR_ANALYSIS_MODEL", "Analyse log-linéaire : Modèle" },
			
			{"IDS_LOG_MODEL_FACTORS", "Facteurs" },
			{"IDK_LOG_MODEL_FACTORS_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_LOG_MODEL_TERMS", "Classe génératrice" },
			
			{"IDS_LOG_BUILD_TERMS", "Terme(s) construit(s)" },
			
			{"IDS_MODEL_SPECIFY", "Spécifier le modèle" },
			
			{"IDS_MODEL_SATURATED", "Saturé" },
			{"IDK_MODEL_SATURATED_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_MODEL_CUSTOM", "Personnalisé" },
			{"IDK_MODEL_CUSTOM_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_MODEL_FACTORS", "Facteurs et covariables" },
			{"IDK_MODEL_FACTORS_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_MODEL_BUILD", "Terme(s) construit(s)" },
			{"IDS_MODEL_INTERACTION", "Interaction" },
			{"IDS_MODEL_MAIN_EFFECTS", "Effets principaux" },
			
			{"IDS_MODEL_TERMS", "Termes du modèle :" },
			{"IDK_MODEL_TERMS_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_MODEL_2_WAY", "Toutes d'ordre 2" },
			{"IDS_MODEL_3_WAY", "Toutes d'ordre 3" },
			{"IDS_MODEL_4_WAY", "Toutes d'ordre 4" },
			{"IDS_MODEL_5_WAY", "Toutes d'ordre 5" },
			{"IDS_MODEL_COV", "Cov" },
			
			
			{"ERR_MODEL_DUPLICATE_MSG1", "Les termes du modèle doivent être uniques." },
			{"ERR_MODEL_DUPLICATE_MSG2", "Seuls les termes uniques seront ajoutés au modèle." },
			{"IDS_MODEL_WARN_TITLE", "Avertissement" },
			
			{ "IDS_COMPLEX_SAMPLES_COMMON_MODEL_BUILD_NESTED_LABEL", "Construction de termes imbriqués" },
			
			//Options
			
			{"IDS_LOGLINEAR_MODEL_OPTIONS", "Analyse log-linéaire : Options" },
			{"IDS_OPTION_DISPLAY", "Affichage" },
			{"IDS_DISPLAY_FREQ_CHBOX", "Fréquences" },
			{"IDK_DISPLAY_FREQ_CHBOX_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_DISPLAY_RESIDUALS_CHBOX", "Résidus" },
			{"IDK_DISPLAY_RESIDUALS_CHBOX_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_PLOT", "Tracé" },
			
			{"IDS_PLOT_RESIDUALS_CHBOX", "Résidus" },
			{"IDK_PLOT_RESIDUALS_CHBOX_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_PLOT_NORMAL_PROB_CHBOX", "Probabilité normale" },
			{"IDK_PLOT_NORMAL_PROB_CHBOX_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_DISPLAY_SATURATED_MODEL", "Afficher pour modèle saturé" },
			{"IDS_DISPLAY_SATURATED_MODEL_PARA_CHBOX", "Estimations des paramètres" },
			{"IDK_DISPLAY_SATURATED_MODEL_PARA_CHBOX_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_DISPLAY_SATURATED_MODEL_ASSO_CHBOX", "Tableau d'association" },
			{"IDK_DISPLAY_SATURATED_MODEL_ASSO_CHBOX_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_MODEL_CRITERIA", "Critères du modèle" },
			{"IDS_MODEL_CRITERIA_MAX_ITERATIONS", "Nombre maximum d'itérations : " },
			{"IDK_MODEL_CRITERIA_MAX_ITERATIONS_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_MODEL_CRITERIA_CONVERGENCE", "Convergence : " },
			{"IDK_MODEL_CRITERIA_CONVERGENCE_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_MODEL_CRITERIA_DELTA", "Delta : " },
			{"IDK_MODEL_CRITERIA_DELTA_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_MODEL_CONVERGENCE_DEFAUT", "par défaut" },
			
			//Logit
			
			{"IDS_ANALYZE_LOGLINEAR_LOGIT_TITLE", "Analyse log-linéaire Logit" },
			
			{"IDS_LOGIT_MODEL_SATURATED", "Saturé" },
			{"IDK_LOGIT_MODEL_SATURATED_KEY", Integer.valueOf( 'E' )},
				
			{"IDS_LOGIT_DEPEND_LABEL", "Dépendant :" },
			{"IDK_LOGIT_DEPEND_LABEL_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_LOGIT_FACTOR_LABEL", "Facteur(s) :" },
			{"IDK_LOGIT_FACTOR_LABEL_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_MOD_INCLUDE_CHECK", "Inclure terme constant pour variable dépendante" },
			{"IDK_MOD_INCLUDE_CHECK_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_LOGIT_COVARIATE_LABEL", "Covariable(s) de cellule :" },
			{"IDK_LOGIT_COVARIATE_LABEL_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_LOGIT_STRUCTURE_LABEL", "Structure de cellule :" },
			{"IDK_LOGIT_STRUCTURE_LABEL_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_LOGIT_CONTRAST_LABEL", "Variable (s) de contraste :" },
			{"IDK_LOGIT_CONTRAST_LABEL_KEY", Integer.valueOf( 'E' )},
			
			{"ERR_LOGIT_COVARIATE_WARNING", "Les covariables ne peuvent pas être estimées pour un modèle saturé. Spécifiez un modèle personnalisé ou supprimez la covariable." },
			{"ERR_LOGIT_DEPEND_FACTOR_WARNING", "Le nombre total de variables dépendantes et de variables actives doit être inférieur ou égal à 10." },
			{"ERR_LOGIT_MODEL_NOT_INCLUDED_ERROR", "Les facteurs suivants ne sont pas utilisés dans le modèle : %s" },
			
			{"IDS_LOGIT_SOURCE_LABEL", "" },
	         {"IDK_LOGIT_SOURCE_LABEL_KEY", Integer.valueOf( 35 )},
			
			{"ERR_LOGIT_MODEL_NOT_SPECIFIED_WARNING", "Cette analyse ne peut pas être exécutée jusqu'à la spécification d'un modèle." },
			
			{"IDS_LOGIT_SAVE_TITLE", "Analyse log-linéaire Logit : Enregistrer" },
			
			{"IDS_SAVE_RESIDUALS", "Résidus" },
			{"IDK_SAVE_RESIDUALS_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_SAVE_STANDARD_RESIDUALS", "Résidus standardisés" },
			{"IDK_SAVE_STANDARD_RESIDUALS_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_SAVE_ADJUSTED_RESIDUALS", "Résidus ajustés" },
			{"IDK_SAVE_ADJUSTED_RESIDUALS_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_SAVE_DEVIANCE_RESIDUALS", "Résidus au sens déviance" },
			{"IDK_SAVE_DEVIANCE_RESIDUALS_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_SAVE_PREDICTED_RESIDUALS", "Prévisions" },
			{"IDK_SAVE_PREDICTED_RESIDUALS_KEY", Integer.valueOf( 'X' )},
			
			// Generate Model
			
			{"IDS_LOGLINEAR_LOGIT_MODEL_TITLE", "Analyse log-linéaire Logit : Modèle" },
			
			{"IDS_MODEL_SATURAT", "Saturé" },
			{"IDS_MODEL_SPECIFY", "Spécifier le modèle" },
			{"IDS_MODEL_SATURATED", "Saturé" },
			{"IDK_MODEL_SATURATED_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_MODEL_CUSTOM", "Termes construits" },
			{"IDK_MODEL_CUSTOM_KEY", Integer.valueOf( 'B' )},
			
			{"IDS_MODEL_BUILD_CUSTOM_TERM", "Termes construits personnalisés" },
			{"IDK_MODEL_BUILD_CUSTOM_TERM_KEY", Integer.valueOf( 'C' )},
			
			{"IDS_MODEL_FACTORS", "Facteurs et covariables" },
			{"IDK_MODEL_FACTORS_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_MODEL_BUILD", "Terme(s) construit(s)" },
			
			{"IDS_MODEL_TERMS", "Termes du modèle :" },
			{"IDK_MODEL_TERMS_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_MODEL_INTERACTION", "Interaction" },
			{"IDS_MODEL_MAIN_EFFECTS", "Effets principaux" },
			
			{"IDS_MODEL_2_WAY", "Toutes d'ordre 2" },
			{"IDS_MODEL_3_WAY", "Toutes d'ordre 3" },
			{"IDS_MODEL_4_WAY", "Toutes d'ordre 4" },
			{"IDS_MODEL_5_WAY", "Toutes d'ordre 5" },
			{"IDS_MODEL_COV", "Cov" },
			
			{"IDS_MODEL_CUSTOM_TERM_BY_BUTTON", "Par *" },
			{"IDK_MODEL_CUSTOM_TERM_BY_BUTTON_KEY", Integer.valueOf( 'A' )},
			
			{"IDS_MODEL_CUSTOM_TERM_WITHIN_BUTTON", "(Dans)" },
			{"IDK_MODEL_CUSTOM_TERM_WITHIN_BUTTON_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_MODEL_CUSTOM_TERM_CLEAR_BUTTON", "Effacer un terme" },
			{"IDK_MODEL_CUSTOM_TERM_CLEAR_BUTTON_KEY", Integer.valueOf( 'C' )},
			
			{"IDS_MODEL_CUSTOM_TERM_ADD_BUTTON", "Ajouter" },
			{"IDK_MODEL_CUSTOM_TERM_ADD_BUTTON_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_MODEL_CUSTOM_TERM_REMOVE_BUTTON", "Retirer" },
			{"IDK_MODEL_CUSTOM_TERM_REMOVE_BUTTON_KEY", Integer.valueOf( 'R' )},
			
			{"IDS_BUILD_TERM", "Terme construit :" },
			
			// Options
			
			{"IDS_OPTION_TITLE", "Analyse log-linéaire Logit : Options" },
			
			{"IDS_OPT_FREQ_CHECK", "Fréquences" },
			{"IDK_OPT_FREQ_CHECK_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_OPT_RESIDU_CHECK", "Résidus" },
			{"IDK_OPT_RESIDU_CHECK_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_OPT_MATRIX_CHECK", "Matrice de plan" },
			{"IDK_OPT_MATRIX_CHECK_KEY", Integer.valueOf( 'D' )},
			
			{"IDS_OPT_ESTIMAT_CHECK", "Estimations" },
			{"IDK_OPT_ESTIMAT_CHECK_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_OPT_ITERATE_CHECK", "Historique des itérations" },
			{"IDK_OPT_ITERATE_CHECK_KEY", Integer.valueOf( 'R' )},
			
			{"IDS_OPT_ADJUST_CHECK", "Résidus ajustés" },
			{"IDK_OPT_ADJUST_CHECK_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_OPT_NORM_ADJUST", "Probabilité normale pour résidus ajustés" },
			{"IDK_OPT_NORM_ADJUST_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_OPT_DEVIANCE_CHECK", "Résidus au sens déviance" },
			{"IDK_OPT_DEVIANCE_CHECK_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_OPT_NORM_DEVIANCE", "Probabilité normale pour résidus au sens déviance" },
			{"IDK_OPT_NORM_DEVIANCE_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_OPT_DISPLAY_TITLE", "Affichage" },
			{"IDS_OPT_PLOT_TITLE", "Tracé" },
			
			{"IDS_OPT_CONFI_INTER_LABEL", "Intervalle de confiance :" },
			{"IDK_OPT_CONFI_INTER_LABEL_KEY", Integer.valueOf( 'F' )},
			{"IDS_OPT_PERCENT_LABEL", "%" },
			
			{"IDS_OPT_CRITERIA_TITLE", "Critères" },
			{"IDS_OPT_MAX_ITER_LABEL", "Nombre maximum d'itérations :" },
			{"IDK_OPT_MAX_ITER_LABEL_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_OPT_CONVERG_LABEL", "Convergence :" },
			{"IDK_OPT_CONVERG_LABEL_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_OPT_DELTA_LABEL", "Delta :" },
			{"IDK_OPT_DELTA_LABEL_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_LOGLINEAR_GENERAL", "Analyse log-linéaire généralisée" },

			// General Loglinear Analysis
			
			{"IDS_LOGLINEAR_GENERAL_SRCLIST_LABEL", "" },
	         {"IDK_LOGLINEAR_GENERAL_SRCLIST_LABEL_KEY", Integer.valueOf( 35 )},
			
			{"IDS_LOGLINEAR_FACTOR", "Facteur(s) :" },
			{"IDK_LOGLINEAR_FACTOR_KEY", Integer.valueOf( 'N' )},

			{"IDS_LOGLINEAR_COV", "Covariable(s) de cellule :" },
			{"IDK_LOGLINEAR_COV_KEY", Integer.valueOf( 'X' )},

			{"IDS_LOGLINEAR_STRUCTURE", "Structure de cellule :" },
			{"IDK_LOGLINEAR_STRUCTURE_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_LOGLINEAR_VAR", "Variable (s) de contraste :" },
			{"IDK_LOGLINEAR_VAR_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_LOGLINEAR_DISTRIB", "Distribution des effectifs des cellules" },
			{"IDS_LOGLINEAR_POISSON", "Poisson" },
			{"IDK_LOGLINEAR_POISSON_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_LOGLINEAR_MULT", "Multinomial" },
			{"IDK_LOGLINEAR_MULT_KEY", Integer.valueOf( 'I' )},
			
			{"ERR_LOGLINEAR_GENERAL_MODEL_NOT_SPECIFIED_WARNING", "Cette analyse ne peut pas être exécutée jusqu'à la spécification d'un modèle." },
			{"ERR_LOGLINEAR_GENERAL_TERM_WITH_MORE_THAN_ONE_COVARIATE_WARNING", "Terme impliquant qu'il est impossible de spécifier plusieurs covariables." },
			{"ERR_LOGLINEAR_GENERAL_CREATE_TERMS_ALLOWED_WARNING", "Des termes impliquant plus d'une covariable ne peuvent pas être spécifiés. Voulez-vous ne créer que les termes autorisés?" },
			
			// General Loglinea Analysis Save
			
			{"IDS_LOGLINEAR_GENERAL_SAVE", "Analyse log-linéaire généralisée : Enregistrer" },
			
			{"IDS_LOGLINEAR_SAVE_RESIDUALS", "Résidus" },
			{"IDK_LOGLINEAR_SAVE_RESIDUALS_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_LOGLINEAR_SAVE_STANDARD", "Résidus standardisés" },
			{"IDK_LOGLINEAR_SAVE_STANDARD_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_LOGLINEAR_SAVE_ADJUSTED", "Résidus ajustés" },
			{"IDK_LOGLINEAR_SAVE_ADJUSTED_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_LOGLINEAR_SAVE_DEVIANCE", "Résidus au sens déviance" },
			{"IDK_LOGLINEAR_SAVE_DEVIANCE_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_LOGLINEAR_SAVE_PREDICTED", "Prévisions" },
			{"IDK_LOGLINEAR_SAVE_PREDICTED_KEY", Integer.valueOf( 'X' )},
			
			//General Loglinear Model
			
			{"IDS_LOGLINEAR_GENERAL_MODEL", "Analyse log-linéaire généralisée : Modèle" },
			
			{"IDS_LOGLINEAR_GENERAL_OPTIONS", "Analyse log-linéaire généralisée : Options" },
			
			{"IDS_LOGLINEAR_OPTIONS_DISPLAY", "Affichage" },
			{"IDS_LOGLINEAR_OPTIONS_FREQUEMCIES", "Fréquences" },
			{"IDK_LOGLINEAR_OPTIONS_FREQUEMCIES_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_LOGLINEAR_OPTIONS_RESIDUALS", "Résidus" },
			{"IDK_LOGLINEAR_OPTIONS_RESIDUALS_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_LOGLINEAR_OPTIONS_DESIGN", "Matrice de plan" },
			{"IDK_LOGLINEAR_OPTIONS_DESIGN_KEY", Integer.valueOf( 'D' )},
			
			{"IDS_LOGLINEAR_OPTIONS_ESTIMATES", "Estimations" },
			{"IDK_LOGLINEAR_OPTIONS_ESTIMATES_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_LOGLINEAR_OPTIONS_ITERATION", "Historique des itérations" },
			{"IDK_LOGLINEAR_OPTIONS_ITERATION_KEY", Integer.valueOf( 'R' )},
			
			{"IDS_LOGLINEAR_OPTIONS_PLOT", "Tracé" },
			{"IDS_LOGLINEAR_OPTIONS_ADJUSTED", "Résidus ajustés" },
			{"IDK_LOGLINEAR_OPTIONS_ADJUSTED_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_LOGLINEAR_OPTIONS_NORMAL_ADJUSTED", "Probabilité normale pour résidus ajustés" },
			{"IDK_LOGLINEAR_OPTIONS_NORMAL_ADJUSTED_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_LOGLINEAR_OPTIONS_DEVIANCE", "Résidus au sens déviance" },
			{"IDK_LOGLINEAR_OPTIONS_DEVIANCE_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_LOGLINEAR_OPTIONS_NORMAL_DEVIANCE", "Probabilité normale pour résidus au sens déviance" },
			{"IDK_LOGLINEAR_OPTIONS_NORMAL_DEVIANCE_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_LOGLINEAR_OPTIONS_CRITERIA", "Critères" },
			{"IDS_LOGLINEAR_OPTIONS_MAXIMUM", "Nombre maximum d'itérations :" },
			{"IDK_LOGLINEAR_OPTIONS_MAXIMUM_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_LOGLINEAR_OPTIONS_CONVERGENCE", "Convergence :" },
			{"IDK_LOGLINEAR_OPTIONS_CONVERGENCE_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_LOGLINEAR_OPTIONS_DELTA", "Delta" },
			{"IDK_LOGLINEAR_OPTIONS_DELTA_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_LOGLINEAR_OPTIONS_CONFIDENCE", "Intervalle de confiance :" },
			{"IDK_LOGLINEAR_OPTIONS_CONFIDENCE_KEY", Integer.valueOf( 'F' )},
			{"IDS_LOGLINEAR_OPTIONS_PERCENT", "%" },
			
			
			{"ERR_LOGLINEAR_ERROR_MSG", "Les covariables ne peuvent pas être estimées pour un modèle saturé. Spécifiez un modèle personnalisé ou supprimez les covariables." },
			{"ERR_LOGLINEAR_WARN_MSG", "Les facteurs suivants ne sont pas utilisés dans le modèle : %s" },
			
			
			//=============================================
			// Mixed Linear Models
			//=============================================
			
			
			{"IDS_MIXED_MODE_LINEAR_TITLE", "Modèles mixtes linéaires : Indiquez les sujets et les éléments répétés"},
			{"IDS_NOTE_1", "Cliquez sur Continuer pour les modèles avec termes non corrélés."},
			{"IDS_NOTE_2", "Indiquez une variable de sujet pour les modèles avec effets aléatoires corrélés."},
			{"IDS_NOTE_3", "Indiquez des variables répétées et de sujet pour les modèles avec résidus corrélés des effets aléatoires."},
			
			{"IDS_MIXED_MODE_LINEAR_SOURCE_LIST_LABEL", ""},
	         {"IDK_MIXED_MODE_LINEAR_SOURCE_LIST_LABEL_KEY", Integer.valueOf( 35 )},
			
			{"IDS_SUBJECT", "Sujets :"},
			{"IDK_SUBJECT_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_REPEATED", "Répété :"},
			{"IDK_REPEATED_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_SPATIAL_COV_COORD", "Coordonnées de covariance spatiale :"},
			{"IDK_SPATIAL_COV_COORD_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_REP_COVAR_TYPE", "Type de covariance répétée :"},
			{"IDK_REP_COVAR_TYPE_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_VARIABLE_COMPONENTS", "Composantes de variance"},
			
			{"IDS_ANTE_DEP", "Antédépendance : Premier ordre"},
			{"IDS_AR_1", "AR(1)"},
			{"IDS_AR_1_HETR", "AR(1) : Hétérogène"},
			{"IDS_ARMA_1_1", "ARMA(1,1)"},
			{"IDS_COMP_SYM", "Symétrie composée"},
			{"IDS_COMP_SYM_COR_METX", "Symétrie Composée : Métrique de corrélation"},
			{"IDS_COMP_SYM_HETR", "Symétrie Composée : Hétérogène"},
			{"IDS_DIAGONAL", "Diagonale"},
			{"IDS_FACTOR_ANA_FIRST_ORDER", "Analytique Factorielle : Premier ordre"},
			{"IDS_FACTOR_ANA_FIRST_ORDER_HETR", "Analytique Factorielle : Premier Ordre, hétérogène"},
			{"IDS_HUYNCH", "Huynh-Feldt"},
			{"IDS_SCALED_IDENTITY", "Identité mise à l'échelle"},
			{"IDS_TOEPLITZ", "Toeplitz"},
			{"IDS_TOEPLITZ_HETR", "Toeplitz : Hétérogène"},
			{"IDS_UNSTRUCTURED", "Sans structure"},
			{"IDS_UNSTRUCTURED_COR_METX", "Non structuré : Métrique de corrélation"},
			{"IDS_SP_POWER", "Spatial : Puissance"},
			{"IDS_SP_EXPONENTIAL", "Spatial : Exponentiel"},
			{"IDS_SP_GAUSSIAN", "Spatial : Gaussien"},
			{"IDS_SP_LINEAR", "Spatial : Linéaire"},
			{"IDS_SP_LINEARLOG", "Spatial : Log linéaire"},
			{"IDS_SP_SPHERICAL", "Spatial : Sphérique"},
			
			{"ERROR_MIXED_SPATIAL_LIST_EMPTY", "Un ou plusieurs champs doivent être spécifiés comme coordonnées de covariance spatiale."},
			
			{"IDS_LINEAR_MIXED_MODEL_TITLE", "Modèles mixtes linéaires"},
			
			{"IDS_DEPENDENT_VAR", "Variable dépendante :"},
			{"IDK_DEPENDENT_VAR_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_FACTOR", "Facteur(s) :"},
			{"IDK_FACTOR_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_COVARIATE", "Covariable(s) :"},
			{"IDK_COVARIATE_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_RESIDUAL_WEIGHT", "Pondération de résidu :"},
			{"IDK_RESIDUAL_WEIGHT_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_FIXED_3DOT_BUTTON", "Fixe..."},
			{"IDK_FIXED_3DOT_BUTTON_KEY", Integer.valueOf( 'Y' )},
			
			{"IDS_RANDOM_3DOT_BUTTON", "Aléatoire..."},
			{"IDK_RANDOM_3DOT_BUTTON_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_ESTIMATION_3DOT_BUTTON", "Estimation..."},
			{"IDK_ESTIMATION_3DOT_BUTTON_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_EM_MEANS_3DOT_BUTTON", "Moyennes EM..."},
			{"IDK_EM_MEANS_3DOT_BUTTON_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_SAVE_3DOT_BUTTON", "Enregistrer..."},
			{"IDK_SAVE_3DOT_BUTTON_KEY", Integer.valueOf( 'E' )},
			
			{"ERR_SUBJECT_VALUE_MSG", "Une variable sélectionnée est déjà spécifiée comme variable de sujet et ne peut pas servir de variable dépendante ou de pondération."},
			{"ERR_REPEATED_VALUE_MSG", "Une variable sélectionnée est déjà spécifiée comme variable répétée et ne peut pas servir de variable dépendante ou de pondération."},
			{"ERR_NO_MODEL_DEFINED_MSG", "Un modèle avec une seule constante fixe sera utilisé car aucun modèle personnalisé n'a été indiqué. Vous pouvez spécifier un modèle personnalisé en cliquant sur les boutons Fixe et/ou Aléatoire.\n\n Préférez-vous revenir à la page précédente pour indiquer un modèle personnalisé ?"},
			{"ERR_DEPENDENT_VALUE_MSG", "Une variable sélectionnée est spécifiée comme variable dépendante et ne peut pas servir de variable de sujet ou répétée."},
			{"ERR_WEIGHT_VALUE_MSG", "Une variable sélectionnée est spécifiée comme variable de pondération et ne peut pas servir de variable de sujet ou répétée."},
			{"ERR_USED_SUBJECT_MSG", "Il n'est pas possible de spécifier une variable de sujet comme variable répétée ou de coordonnées."},
			
			
			{"IDS_LINEAR_MIXED_MODEL_ESTIMATION_TITLE", "Modèles mixtes linéaires : Estimation"},
			
			{"IDS_METHOD_BORDER", "Méthode"},
			{"IDS_ITERATIONS_BORDER", "Itérations"},
			{"IDS_LONG_LIKE_CONVERG_BORDER", "Convergence de log de vraisemblance"},
			{"IDS_PARAM_CONVER_BORDER", "Convergence des paramètres"},
			{"IDS_HESSIAN_CONVER_BORDER", "Convergence de Hess"},
			
			{"IDS_REML_RADIO_BUTTON", "Maximum de vraisemblance restreint (REML)"},
			{"IDK_REML_RADIO_BUTTON_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_ML_RADIO_BUTTON", "Maximum de vraisemblance (ML)"},
			{"IDK_ML_RADIO_BUTTON_KEY", Integer.valueOf( 'L' )},
			
			{"IDS_MAX_ITERATION_TEXT", "Nombre maximum d'itérations :"},
			{"IDK_MAX_ITERATION_TEXT_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_MAX_STEP_HALV_TEXT", "Nombre maximum de step-halving :"},
			{"IDK_MAX_STEP_HALV_TEXT_KEY", Integer.valueOf( 'Y' )},
			
			{"IDS_PRINT_ITER_HISTORY", "Imprimer l'historique des itérations pour toutes les"},
			{"IDK_PRINT_ITER_HISTORY_KEY", Integer.valueOf( 'R' )},
			
			{"IDS_STEPS", "étape(s)"},
			
			{"IDS_ABSOLUTE_LLC_RADIO", "Absolu"},
			{"IDK_ABSOLUTE_LLC_RADIO_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_RELATIVE_LLC_RADIO", "Relatif"},
			{"IDK_RELATIVE_LLC_RADIO_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_VALUE_LLC", "Valeur"},
			{"IDK_VALUE_LLC_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_ABSOLUTE_PC_RADIO", "Absolu"},
			{"IDK_ABSOLUTE_PC_RADIO_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_RELATIVE_PC_RADIO", "Relatif"},
			{"IDK_RELATIVE_PC_RADIO_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_VALUE_PC", "Valeur"},
			{"IDK_VALUE_PC_KEY", Integer.valueOf( 'H' )},
			
			{"IDS_ABSOLUTE_HC_RADIO", "Absolu"},
			{"IDK_ABSOLUTE_HC_RADIO_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_RELATIVE_HC_RADIO", "Relatif"},
			{"IDK_RELATIVE_HC_RADIO_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_VALUE_HC", "Valeur"},
			{"IDK_VALUE_HC_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_MAX_SCORING_STEPS", "Etape pour évaluation max. :"},
			{"IDK_MAX_SCORING_STEPS_KEY", Integer.valueOf( 'D' )},
			
			{"IDS_SINGULARITY_TOLERANCE", "Tolérance singularité :"},
			{"IDK_SINGULARITY_TOLERANCE_KEY", Integer.valueOf( 'E' )},
			
			{"ERR_EMMEANS_BAD_VALUE_MSG", "La valeur ne correspond pas au type de la variable"},
			
			
			{"IDS_MIXED_MODEL_STATISTICS_TITLE", "Modèles mixtes linéaires : Statistiques"},
			
			{"IDS_SUMMARY_STATS_BORDER", "Statistiques récapitulatives"},
			{"IDS_MODEL_STATS_BORDER", "Statistiques du modèle"},
			{"IDS_DESC_STATS", "Statistiques descriptives"},
			{"IDK_DESC_STATS_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_CASE_PROCESS_SUMMARY", "Récapitulatif de traitement des observations"},
			{"IDK_CASE_PROCESS_SUMMARY_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_PARAM_ESTIMATE", "Estimation des paramètres pour les effets fixes"},
			{"IDK_PARAM_ESTIMATE_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_TEST_COVAR_PARAM", "Tests des paramètres de covariance"},
			{"IDK_TEST_COVAR_PARAM_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_COREL_PARAM_ESTIMATE", "Corrélations des estimations de paramètres"},
			{"IDK_COREL_PARAM_ESTIMATE_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_COVAR_PARAM_ESTIMATE", "Covariances des estimations de paramètres"},
			{"IDK_COVAR_PARAM_ESTIMATE_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_COVAR_RANDOM_EFFECT", "Covariances des effets aléatoires"},
			{"IDK_COVAR_RANDOM_EFFECT_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_COVAR_RESIDUAL", "Covariances des résidus"},
			{"IDK_COVAR_RESIDUAL_KEY", Integer.valueOf( 'H' )},
			
			{"IDS_CONTRAST_COFF_MTRX", "Matrice des coefficients de contraste"},
			{"IDK_CONTRAST_COFF_MTRX_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_CONFIDENCE_INTERVAL", "Intervalle de confiance :"},
			{"IDK_CONFIDENCE_INTERVAL_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_PERCENTAGE_LABEL", "%"},
			
			{"IDS_MIXED_MODEL_SAVE_TITLE", "Modèles mixtes linéaires : Enregistrer"},
			
			{"IDS_FIXED_VALUES_BORDER", "Prévisions fixes"},
			{"IDS_RESIDUAL_BORDER", "Valeurs prévues et résiduelles"},
			
			{"IDS_FIXED_PREDICTED_VALUE", "Prévisions"},
			{"IDK_FIXED_PREDICTED_VALUE_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_FIXED_STAND_ERROR", "Erreurs standard"},
			{"IDK_FIXED_STAND_ERROR_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_FIXED_FREEDOM_DEGREE", "Degrés de liberté"},
			{"IDK_FIXED_FREEDOM_DEGREE_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_RESIDUAL_PREDICTED_VALUE", "Prévisions"},
			{"IDK_RESIDUAL_PREDICTED_VALUE_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_RESIDUAL_STAND_ERROR", "Erreurs standard"},
			{"IDK_RESIDUAL_STAND_ERROR_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_RESIDUAL_FREEDOM_DEGREE", "Degrés de liberté"},
			{"IDK_RESIDUAL_FREEDOM_DEGREE_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_RESIDUAL", "Résidus"},
			{"IDK_RESIDUAL_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_MIXED_MODEL_FIXED_EFFECTS_TITLE", "Modèles mixtes linéaires : Effets fixes"},
			
			{"IDS_FIXED_EFFECTS_BORDER", "Effets fixes"},
			
			{"IDS_BUILD_TERMS", "Termes construits"},
			{"IDK_BUILD_TERMS_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_BUILD_TERMS_LABEL", "Terme construit :"},
			
			{"IDS_BUILD_NESTED_TERMS", "Construction de termes imbriqués"},
			{"IDK_BUILD_NESTED_TERMS_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_FACT_AND_COVAR", "Facteurs et covariables :"},
			{"IDK_FACT_AND_COVAR_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_MODEL", "Modèle :"},
			{"IDK_MODEL_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_BY_BUTTON", "Par *"},
			{"IDK_BY_BUTTON_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_WITH_IN_BUTTON", "(Dans)"},
			{"IDK_WITH_IN_BUTTON_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_CLEAR_TERM_BUTTON", "Effacer un terme"},
			{"IDK_CLEAR_TERM_BUTTON_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_ADD_BUTTON", "Ajouter"},
			{"IDK_ADD_BUTTON_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_REMOVE_BUTTON", "Retirer"},
			{"IDK_REMOVE_BUTTON_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_BUILD_TERM", "Termes construits"},
			
			{"IDS_INCLUDE_INTERCEPTS", "Inclure constante"},
			{"IDK_INCLUDE_INTERCEPTS_KEY", Integer.valueOf( 'H' )},
			
			{"IDS_SUM_OF_SQUARES", "Somme des carrés :"},
			{"IDK_SUM_OF_SQUARES_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_MIXED_MODEL_FACTORIAL", "Factoriel"},
			{"IDS_MIXED_MODEL_MAIN_EFFECTS", "Effets principaux"},
			{"IDS_MIXED_MODEL_INTERACTION", "Interaction"},
			{"IDS_MIXED_MODEL_2_WAY", "Toutes d'ordre 2"},
			{"IDS_MIXED_MODEL_3_WAY", "Toutes d'ordre 3"},
			{"IDS_MIXED_MODEL_4_WAY", "Toutes d'ordre 4"},
			{"IDS_MIXED_MODEL_5_WAY", "Toutes d'ordre 5"},
			
			{"IDS_MIXED_MODEL_TYPE_1", "Type I"},
			{"IDS_MIXED_MODEL_TYPE_3", "Type III"},
			
			{"IDS_BUILD_TERM_TEXT", "Terme construit :"},
			
			{"ERR_EFFECT_NOT_ADDED_MSG", "Un effet a été spécifié mais n'a pas été ajouté au modèle.\n\nVoulez-vous revenir en arrière et ajoutez cet effet au modèle ?\n(Sélectionnez Non pour annuler l'effet.)"},
			{"ERR_INCOMPLETE_EFFECT_MSG", "Un effet incomplet a été spécifié.\n\nVoulez-vous revenir en arrière pour compléter cet effet et l'ajouter au modèle ?\n(Sélectionnez Non pour annuler l'effet.)"},
			{"ERR_SINGLE_VAR_MSG", "Vous ne pouvez sélectionner qu'une seule variable"},
			{"ERR_UNIQUE_FACTORS_MSG", "Tous les facteurs du terme construit doivent être uniques."},
			{"ERR_COVARIATE_EFFECT_NOT_NESTED_MSG", "Aucun effet ne peut être imbriqué dans un effet de covariable."},
			
			
			{"IDS_MIXED_MODEL_EM_MEANS_TITLE", "Modèles mixtes linéaires : Moyennes EM"},
			
			{"IDS_REFERENCE_CATEGORY_BORDER", "Catégorie de référence"},
			{"IDS_EM_MEANS_LIST_PANEL_BORDER", "Moyennes marginales estimées de modèles ajustés"},
			
			{"IDS_FACTORS_AND_INTERACTION", "Interaction entre facteurs :"},
			{"IDK_FACTORS_AND_INTERACTION_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_DISPLAY_MEANS", "Afficher les moyennes pour :"},
			{"IDK_DISPLAY_MEANS_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_COMPARE_MAIN_EFFECTS", "Comparer les effets principaux"},
			{"IDK_COMPARE_MAIN_EFFECTS_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_CONFIDENCE_INTERVAL_ADJUST", "Ajustement intervalle de confiance :"},
			{"IDK_CONFIDENCE_INTERVAL_ADJUST_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_NONE_RADIO", "Aucun (tous par paire)"},
			{"IDK_NONE_RADIO_KEY", Integer.valueOf( 'O' )},
			
			{"IDS_FIRST_RADIO", "Première"},
			{"IDK_FIRST_RADIO_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_LAST_RADIO", "Dernière"},
			{"IDK_LAST_RADIO_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_CUSTOM_RADIO", "Personnalisé"},
			{"IDK_CUSTOM_RADIO_KEY", Integer.valueOf( 'U' )},
			
			{"IDS_VALUE_TEXTFIELD", "Valeur"},
			{"IDK_VALUE_TEXTFIELD_KEY", Integer.valueOf( 'G' )},


			{ "IDS_COMBO_LSD_NONE", "LSD (aucun)" },
			{ "IDS_COMBO_BONFERRONI", "Bonferroni" },
			{ "IDS_COMBO_SIDAK", "Sidak" },

			
			{"IDS_MIXED_MODEL_RANDOM_EFFECTS_TITLE", "Modèles mixtes linéaires : Effets aléatoires"},
			
			{"IDS_RANDOM_BUILD_TERMS", "Termes construits"},
			{"IDK_RANDOM_BUILD_TERMS_KEY", Integer.valueOf( 'V' )},
			
			{"IDS_RANDOM_BUILD_TERMS_LABEL", "Terme construit :"},
			
			{"IDS_RANDOM_BUILD_NESTED_TERMS", "Construction de termes imbriqués"},
			{"IDK_RANDOM_BUILD_NESTED_TERMS_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_RANDOM_FACT_AND_COVAR", "Facteurs et covariables :"},
			{"IDK_RANDOM_FACT_AND_COVAR_KEY", Integer.valueOf( 'N' )},
			
			{"IDS_RANDOM_MODEL", "Modèle :"},
			{"IDK_RANDOM_MODEL_KEY", Integer.valueOf( 'S' )},
			
			{"IDS_RANDOM_BY_BUTTON", "Par *"},
			{"IDK_RANDOM_BY_BUTTON_KEY", Integer.valueOf( 'I' )},
			
			{"IDS_RANDOM_WITH_IN_BUTTON", "(Dans)"},
			{"IDK_RANDOM_WITH_IN_BUTTON_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_RANDOM_CLEAR_TERM_BUTTON", "Effacer un terme"},
			{"IDK_RANDOM_CLEAR_TERM_BUTTON_KEY", Integer.valueOf( 'P' )},
			
			{"IDS_RANDOM_ADD_BUTTON", "Ajouter"},
			{"IDK_RANDOM_ADD_BUTTON_KEY", Integer.valueOf( 'G' )},
			
			{"IDS_RANDOM_REMOVE_BUTTON", "Retirer"},
			{"IDK_RANDOM_REMOVE_BUTTON_KEY", Integer.valueOf( 'T' )},
			
			{"IDS_RANDOM_BUILD_TERM", "Termes construits"},
			
			{"IDS_RANDOM_INCLUDE_INTERCEPTS", "Inclure constante"},
			{"IDK_RANDOM_INCLUDE_INTERCEPTS_KEY", Integer.valueOf( 'H' )},
			
			
			{"IDS_RANDOM_COVARIANCE_TYPE", "Type de covariance :"},
			{"IDK_RANDOM_COVARIANCE_TYPE_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_RANDOM_EFFECTS_BORDER", "Effets aléatoires"},
			{"IDS_RANDOM_UPPER_BORDER", "Effet aléatoire {0} de {1}"},
			{"IDS_RANDOM_PREVIOUS_BUTTON", "Précédent"},
			{"IDK_RANDOM_PREVIOUS_BUTTON_KEY", Integer.valueOf( 'X' )},
			
			{"IDS_RANDOM_NEXT_BUTTON", "Suivant"},
			{"IDK_RANDOM_NEXT_BUTTON_KEY", Integer.valueOf( 'Y' )},
			
			{"IDS_RANDOM_COVARIANCE_LABEL", "Type de covariance :"},
			{"IDK_RANDOM_COVARIANCE_LABEL_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_RANDOM_COMBINATIONS_LABEL", "Combinaisons :"},
			{"IDK_RANDOM_COMBINATIONS_LABEL_KEY", Integer.valueOf( 'F' )},
			
			{"IDS_RANDOM_SUBJECT_LABEL", "Sujets :"},
			{"IDK_RANDOM_SUBJECT_LABEL_KEY", Integer.valueOf( 'E' )},
			
			{"IDS_RANDOM_SUBJECT_BORDER", "Regroupements de sujets"},
			
			
			{"ERR_DUPLICATE_RANDOM_MSG", "L''effet {0} a été indiqué dans plusieurs spécifications RANDOM.\n\nChaque effet aléatoire ne peut être spécifié qu''une fois, sauf si un autre ensemble de variables de sujet est associé."},
			{"ERR_DUPLICATE_RANDOM_MSG1", "L''effet {0} est indiqué sur les couches RANDOM {1} et {2}.\n\nChaque effet ne peut être spécifié qu''une fois, sauf si un autre ensemble de variables de sujet est associé."},
			{"ERR_DUPLICATE_INTERCEPT", "L''effet INTERCEPT est indiqué sur les couches RANDOM {0} et {1}.\n\nChaque effet ne peut être spécifié qu''une fois, sauf si un autre ensemble de variables de sujet est associé."},
			
			{"IDS_VARIANCE_COMPONENTS", "Composantes de variance"},
			
			{ "IDS_RANDOM_DISPLAY_PARAMETER", "Afficher les prédictions de paramètres pour cet ensemble d'effets aléatoires"},
			{ "IDS_RANDOM_DISPLAY_PARAMETER_KEY", Integer.valueOf( 'A' )},
			
						
			//=============================================
			// Nueral Network
			//=============================================
			
			{"IDS_NNET_MLP_TITLE","Perceptron multicouche" },
			{"ERR_NNET_MLP_RESET_WARNING","Voulez-vous réinitialiser tous les onglets de cette fenêtre ou l'onglet actuel uniquement ?" },

			{"IDS_NNET_MLP_VARIABLES","Variables" },
			{"IDS_NNET_MLP_VARIABLES_LABEL","Variables :" },
			{"IDK_NNET_MLP_VARIABLES_LABEL_KEY", Integer.valueOf( 'E' )},
			{"IDS_NNET_MLP_DEP_VARIABLES_LABEL","Variables dépendantes :" },
			{"IDK_NNET_MLP_DEP_VARIABLES_LABEL_KEY", Integer.valueOf( 'V' )},
			{"IDS_NNET_MLP_FACTOR_LABEL","Facteurs :" },
			{"IDK_NNET_MLP_FACTOR_LABEL_KEY", Integer.valueOf( 'N' )},
			{"IDS_NNET_MLP_COVARIATES_LABEL","Covariables :" },
			{"IDK_NNET_MLP_COVARIATES_LABEL_KEY", Integer.valueOf( 'X' )},
			{"IDS_NNET_MLP_RESCALING_LABEL","Rééchelonnement des covariables :" },
			{"IDK_NNET_MLP_RESCALING_LABEL_KEY", Integer.valueOf( 'E' )},
			{"IDS_NNET_RBF_RESCALING_LABEL","Rééchelonnement des variables d'échelle dépendantes :" },
			{"IDK_NNET_RBF_RESCALING_LABEL_KEY", Integer.valueOf( 'G' )},
			{"IDS_NNET_MLP_RESCALING_VALUES",new String[]{"Standardisés", "Normalisé", "Normalisé ajusté", "Aucun"} },
			{"IDS_NNET_MLP_VARIABLES_MESG","Pour modifier le niveau de mesure d'une variable, cliquez avec le bouton droit de la souris sur la variable concernée dans la liste Variables." },
			{"ERR_NNET_MLP_VARIABLES_WARNING","Une variable dépendante au moins doit être spécifiée." },

			{"IDS_NNET_MLP_PARTITIONS","Partitions" },
			{"IDS_NNET_MLP_PARTITION_DATASET_LABEL","Jeu de données de partition" },
			{"IDS_NNET_MLP_RANDOMLY_CASES_LABEL","Affecter des observations de façon aléatoire en fonction du nombre d'observations relatif" },
			{"IDK_NNET_MLP_RANDOMLY_CASES_LABEL_KEY", Integer.valueOf( 'I' )},
			{"IDS_NNET_MLP_PARTITIONS_LABEL","Partitions :" },
			{"IDK_NNET_MLP_PARTITIONS_LABEL_KEY", Integer.valueOf( 'G' )},
			{"IDS_NNET_MLP_USE_PARTITIONING_LABEL","Utiliser une variable de partitionnement pour affecter des observations" },
			{"IDK_NNET_MLP_USE_PARTITIONING_LABEL_KEY", Integer.valueOf( 'H' )},
			{"IDS_NNET_MLP_PARTITION_VARIABLES_LABEL","Variable de partitionnement :" },
			{"IDS_NNET_MLP_PARTITION_VARIABLES_LABEL","Variable de partitionnement :" },
			{"IDS_NNET_MLP_PARTITION_COL","Partition" },
			{"IDS_NNET_MLP_RELNUM_COL","Nombre relatif" },
			{"IDS_NNET_MLP_TRAINING_ROW","Apprentissage" },
			{"IDS_NNET_MLP_TEST_ROW","Test" },
			{"IDS_NNET_MLP_HOLDOUT_ROW","Elément traité" },
			{"IDS_NNET_MLP_TOTAL_ROW","Total" },
			{"IDK_NNET_MLP_PARTITION_VARIABLES_LABEL_KEY", Integer.valueOf( 'G' )},
			{"ERR_NNET_MLP_PARTITION_WARNING1","Indiquez un nombre relatif pour les trois partitions (Apprentissage, Test, Eléments exclus)." },
			{"ERR_NNET_MLP_PARTITION_WARNING2","Le nombre d'observations relatif utilisé pour la partition Apprentissage doit être supérieur à 0." },
			{"ERR_NNET_MLP_PARTITION_WARNING3","Indiquez une variable de partitionnement." },

			{"IDS_NNET_MLP_ARCHITECTURE","Architecture" },
			{"IDS_NNET_MLP_ARCHITECTURE_AUTO_SELECTION","Sélection automatique de l'architecture" },
			{"IDK_NNET_MLP_ARCHITECTURE_AUTO_SELECTION_KEY", Integer.valueOf( 'G' )},
			{"IDS_NNET_MLP_ARCHITECTURE_MIN_HIDDEN_UNITS","Nombre minimal d'unités de la couche masquée :" },
			{"IDK_NNET_MLP_ARCHITECTURE_MIN_HIDDEN_UNITS_KEY", Integer.valueOf( 'S' )},
			{"IDS_NNET_MLP_ARCHITECTURE_MAX_HIDDEN_UNITS","Nombre maximal d'unités de la couche masquée :" },
			{"IDK_NNET_MLP_ARCHITECTURE_MAX_HIDDEN_UNITS_KEY", Integer.valueOf( 'Y' )},
			{"IDS_NNET_MLP_ARCHITECTURE_CUSTOM_SELECTION","Architecture personnalisée" },
			{"IDK_NNET_MLP_ARCHITECTURE_CUSTOM_SELECTION_KEY", Integer.valueOf( 'X' )},
			{"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYERS","Couches masquées" },
			{"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_NUM","Nombre de couches masquées" },
			{"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_ONE","Une" },
			{"IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_ONE_KEY", Integer.valueOf( 'F' )},
			{"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_TWO","Deux" },
			{"IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_TWO_KEY", Integer.valueOf( 'I' )},
			{"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_NUM","Nombre d'unités" },
			{"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_AUTO_COMPUTE","Calculer automatiquement" },
			{"IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_AUTO_COMPUTE_KEY", Integer.valueOf( 'G' )},
			{"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_CUSTOM","Personnalisé" },
			{"IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_CUSTOM_KEY", Integer.valueOf( 'X' )},
			{"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_1","Couche masquée 1 :" },
			{"IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_1_KEY", Integer.valueOf( '1' )},
			{"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_2","Couche masquée 2 :" },
			{"IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_2_KEY", Integer.valueOf( '2' )},
			{"IDS_NNET_MLP_ARCHITECTURE_OUTPUT_LAYER","Couche de sortie" },
			{"IDS_NNET_MLP_ARCHITECTURE_RESCALING_DEP_VARIABLE","Rééchelonnement des variables d'échelle dépendantes" },
			{"IDS_NNET_MLP_ARCHITECTURE_CORRECTION","Correction:" },
			{"IDK_NNET_MLP_ARCHITECTURE_CORRECTION_KEY", Integer.valueOf( 'I' )},
			{"ERR_NNET_MLP_ARCHITECTURE_MESSAGE","La fonction d'activation sélectionnée pour la couche de sortie détermine les méthodes de rééchelonnement disponibles." },
			{"IDS_NNET_MLP_ARCHITECTURE_RESCALING_STANDARDIZED","Standardisés" },
			{"IDK_NNET_MLP_ARCHITECTURE_RESCALING_STANDARDIZED_KEY", Integer.valueOf( 'N' )},
			{"IDS_NNET_MLP_ARCHITECTURE_RESCALING_NORMALIZED","Normalisé" },
			{"IDK_NNET_MLP_ARCHITECTURE_RESCALING_NORMALIZED_KEY", Integer.valueOf( 'I' )},
			{"IDS_NNET_MLP_ARCHITECTURE_RESCALING_ADJUSTED_NORMALIZED","Normalisé ajusté" },
			{"IDK_NNET_MLP_ARCHITECTURE_RESCALING_ADJUSTED_NORMALIZED_KEY", Integer.valueOf( 'G' )},
			{"IDS_NNET_MLP_ARCHITECTURE_RESCALING_NONE","Aucun" },
			{"IDK_NNET_MLP_ARCHITECTURE_RESCALING_NONE_KEY", Integer.valueOf( 'I' )},
			{"IDS_NNET_MLP_ACTIVATION_FUNCTION","Fonction d'activation" },
			{"IDS_NNET_MLP_ACTIVATION_FUNCTION_IDENTITY","Identité" },
			{"IDK_NNET_MLP_ACTIVATION_FUNCTION_IDENTITY_KEY", Integer.valueOf( 'F' )},
			{"IDS_NNET_MLP_ACTIVATION_FUNCTION_SOFTMAX","Softmax" },
			{"IDK_NNET_MLP_ACTIVATION_FUNCTION_SOFTMAX_KEY", Integer.valueOf( 'N' )},
			{"IDS_NNET_MLP_ACTIVATION_FUNCTION_SIGMOID","Ogive de Galton" },
			{"IDK_NNET_MLP_ACTIVATION_FUNCTION_SIGMOID_KEY", Integer.valueOf( 'E' )},
			{"IDS_NNET_MLP_ACTIVATION_FUNCTION_HYBER_TANGENT","Tangente hyperbolique" },
			{"IDK_NNET_MLP_ACTIVATION_FUNCTION_HYBER_TANGENT_KEY", Integer.valueOf( 'R' )},
			{"IDS_NNET_MLP_ACTIVATION_FUNCTION_OUT_SIGMOID","Ogive de Galton" },
			{"IDK_NNET_MLP_ACTIVATION_FUNCTION_OUT_SIGMOID_KEY", Integer.valueOf( 'E' )},
			{"IDS_NNET_MLP_ACTIVATION_FUNCTION_OUT_HYBER_TANGENT","Tangente hyperbolique" },
			{"IDK_NNET_MLP_ACTIVATION_FUNCTION_OUT_HYBER_TANGENT_KEY", Integer.valueOf( 'R' )},
			{"ERR_NNET_MLP_ARCHITECTURE_WARNING1","Spécifiez le nombre minimum d'unités pour la couche masquée. Ce nombre doit être supérieur à 0." },
			{"ERR_NNET_MLP_ARCHITECTURE_WARNING2","Spécifiez le nombre maximum d'unités pour la couche masquée. Ce nombre doit être supérieur à 0." },
			{"ERR_NNET_MLP_ARCHITECTURE_WARNING3","Le nombre maximal d'unités de la couche masquée doit être supérieur au nombre minimal d'unités." },
			{"ERR_NNET_MLP_ARCHITECTURE_WARNING4","Indiquez le nombre d'unités de la couche masquée 1." },
			{"ERR_NNET_MLP_ARCHITECTURE_WARNING5","Le nombre d'unités de la couche masquée 1 doit être supérieur à 0." },
			{"ERR_NNET_MLP_ARCHITECTURE_WARNING6","Spécifiez le nombre d'unités pour la couche masquée 2." },
			{"ERR_NNET_MLP_ARCHITECTURE_WARNING7","Le nombre d'unités de la couche masquée 2 doit être supérieur à 0." },
			{"ERR_NNET_MLP_ARCHITECTURE_WARNING8","Indiquez la correction pour la formule de rééchelonnement. \nLa correction doit être un nombre réel non négatif." },

			{"IDS_NNET_MLP_TRAINING","Apprentissage" },
         {"IDS_NNET_MLP_TRAINING_TYPE","Type d'apprentissage" },
         {"IDS_NNET_MLP_TRAINING_TYPE_BATCH","Lot" },
         {"IDK_NNET_MLP_TRAINING_TYPE_BATCH_KEY", Integer.valueOf( 'I' )},
         {"IDS_NNET_MLP_TRAINING_TYPE_ONLINE","En ligne" },
         {"IDK_NNET_MLP_TRAINING_TYPE_ONLINE_KEY", Integer.valueOf( 'F' )},
         {"IDS_NNET_MLP_TRAINING_TYPE_MINI_BATCH","Mini-lot" },
         {"IDK_NNET_MLP_TRAINING_TYPE_MINI_BATCH_KEY", Integer.valueOf( 'S' )},
         {"IDS_NNET_MLP_TRAINING_NUM_MINI_BATCH_LABEL","Nombre d'enregistrements de chaque mini-lot" },
         {"IDS_NNET_MLP_TRAINING_NUM_MINI_BATCH","Nombre d'enregistrements :" },
         {"IDK_NNET_MLP_TRAINING_NUM_MINI_BATCH_KEY", Integer.valueOf( 'I' )},
         {"IDS_NNET_MLP_TRAINING_BATCH_AUTO","Calculer automatiquement" },
         {"IDK_NNET_MLP_TRAINING_BATCH_AUTO_KEY", Integer.valueOf( 'G' )},
         {"IDS_NNET_MLP_TRAINING_BATCH_CUMSTOM","Personnalisé" },
         {"IDK_NNET_MLP_TRAINING_BATCH_CUMSTOM_KEY", Integer.valueOf( 'X' )},
         {"IDS_NNET_MLP_TRAINING_OPTIM_ALGORITHM","Algorithme d'optimisation" },
         {"IDS_NNET_MLP_TRAINING_OPTIM_SCALED_CONJU_GRADIENT","Gradient conjugué échelonné" },
         {"IDK_NNET_MLP_TRAINING_OPTIM_SCALED_CONJU_GRADIENT_KEY", Integer.valueOf( 'V' )},
         {"IDS_NNET_MLP_TRAINING_OPTIM_GRAD_DESCENT","Descente de gradient" },
         {"IDK_NNET_MLP_TRAINING_OPTIM_GRAD_DESCENT_KEY", Integer.valueOf( 'D' )},

         {"IDS_NNET_MLP_TRAINING_OPTIONS","Options d'apprentissage :" },
         {"IDK_NNET_MLP_TRAINING_OPTIONS_KEY", Integer.valueOf( 'I' )},
         {"IDS_NNET_MLP_TRAINING_OPTION","Option" },
         {"IDS_NNET_MLP_TRAINING_OPTION_VALUE","Valeur" },
         {"IDS_NNET_MLP_TRAINING_OPTION_INIT_LAMBDA","Lambda initial" },
         {"IDS_NNET_MLP_TRAINING_OPTION_INIT_SIGMA","Sigma initial" },
         {"IDS_NNET_MLP_TRAINING_OPTION_INTERVAL_CENTER","Centre d'intervalle" },
         {"IDS_NNET_MLP_TRAINING_OPTION_INTERVAL_OFFSET","Décalage d'intervalle" },
         {"IDS_NNET_MLP_TRAINING_OPTION_INIT_LEARNING_RATE","Taux d'apprentissage initial" },
         {"IDS_NNET_MLP_TRAINING_OPTION_LOWER_BOUNDARY","Limite inférieure du taux d'apprentissage" },
         {"IDS_NNET_MLP_TRAINING_OPTION_MOMENTUM","Vitesse" },
         {"IDS_NNET_MLP_TRAINING_OPTION_EPOCHS","Réduction du taux d'apprentissage, par période" },

         {"ERR_NNET_MLP_TRAINING_WARNING1","Indiquez le nombre de mini-lots à utiliser pour la formation." },
         {"ERR_NNET_MLP_TRAINING_WARNING2","Le nombre de mini-lots doit être supérieur ou égal à 2, et inférieur ou égal au nombre maximal d'observations à stocker en mémoire. \nLe nombre maximal d'observations à stocker en mémoire est spécifié dans l'onglet Options." },
         {"ERR_NNET_MLP_TRAINING_WARNING3","Aucune valeur n'a été indiquée pour les options de formation suivantes : \n" },
         {"ERR_NNET_MLP_TRAINING_WARNING4","Les options de formation suivantes doivent avoir une valeur positive :\n" },
         {"ERR_NNET_MLP_TRAINING_WARNING5","La limite inférieure du taux d'apprentissage doit être inférieure au taux d'apprentissage initial." },
         {"ERR_NNET_MLP_TRAINING_WARNING6","La valeur Lambda initiale doit être inférieure à 0,000001." },
         {"ERR_NNET_MLP_TRAINING_WARNING7","La valeur Sigma initiale doit être inférieure à 0,0001." },

         {"IDS_NNET_MLP_OUTPUT","Sortie" },
         {"IDS_NNET_MLP_OUTPUT_SUMMARY","Structure de réseau" },
         {"IDS_NNET_MLP_OUTPUT_DESCRIPTION","Description" },
         {"IDK_NNET_MLP_OUTPUT_DESCRIPTION_KEY", Integer.valueOf( 'V' )},
         {"IDS_NNET_MLP_OUTPUT_NETWORK_INFORMATION","Diagramme" },
         {"IDK_NNET_MLP_OUTPUT_NETWORK_INFORMATION_KEY", Integer.valueOf( 'G' )},
         {"IDS_NNET_MLP_OUTPUT_NETWORK_DIAGRAM","Pondérations synaptiques" },
         {"IDK_NNET_MLP_OUTPUT_NETWORK_DIAGRAM_KEY", Integer.valueOf( 'E' )},
         {"IDS_NNET_MLP_OUTPUT_MODEL","Performances réseau" },
         {"IDS_NNET_MLP_OUTPUT_MODEL_SUMMARY","Récapitulatif du modèle" },
         {"IDK_NNET_MLP_OUTPUT_MODEL_SUMMARY_KEY", Integer.valueOf( 'S' )},
         {"IDS_NNET_MLP_OUTPUT_MODEL_CLS_RESULT","Résultats du classement" },
         {"IDK_NNET_MLP_OUTPUT_MODEL_CLS_RESULT_KEY", Integer.valueOf( 'E' )},
         {"IDS_NNET_MLP_OUTPUT_MODEL_ROC_CURVE","Courbe ROC" },
         {"IDK_NNET_MLP_OUTPUT_MODEL_ROC_CURVE_KEY", Integer.valueOf( 'F' )},
         {"IDS_NNET_MLP_OUTPUT_MODEL_CUMULATE_GAIN_CHART","Graphique de gains cumulés" },
         {"IDK_NNET_MLP_OUTPUT_MODEL_CUMULATE_GAIN_CHART_KEY", Integer.valueOf( 'H' )},
         {"IDS_NNET_MLP_OUTPUT_MODEL_LIFT_CHART","Graphique de lift" },
         {"IDK_NNET_MLP_OUTPUT_MODEL_LIFT_CHART_KEY", Integer.valueOf( 'F' )},
	 	  {"IDS_NNET_MLP_OUTPUT_DIAGNOSIS_PREDICATED","Graphique estimé/observé" },
         {"IDK_NNET_MLP_OUTPUT_DIAGNOSIS_PREDICATED_KEY", Integer.valueOf( 'V' )},
         {"IDS_NNET_MLP_OUTPUT_DIAGNOSIS_RESIDUAL","Graphique résiduel/estimé" },
         {"IDK_NNET_MLP_OUTPUT_DIAGNOSIS_RESIDUAL_KEY", Integer.valueOf( 'P' )},
         {"IDS_NNET_MLP_OUTPUT_CASE_SUMMARY","Récapitulatif du traitement des observations" },
         {"IDK_NNET_MLP_OUTPUT_CASE_SUMMARY_KEY", Integer.valueOf( 'X' )},
         {"IDS_NNET_MLP_OUTPUT_PARAMETERS_PREDICTOR_ANALYSIS","Analyse de l'importance des variables indépendantes" },
         {"IDK_NNET_MLP_OUTPUT_PARAMETERS_PREDICTOR_ANALYSIS_KEY", Integer.valueOf( 'I' )},
         {"IDS_NNET_MLP_OUTPUT_MESA","Le calcul de l'importance des variables indépendantes devient de plus en plus long avec le nombre de prédicteurs et le nombre d'observations." },
         {"IDS_NNET_MLP_OUTPUT_PARAMETERS","Paramètres" },
         {"IDS_NNET_MLP_OUTPUT_PARAMETERS_ESTIMATE","Estimations des paramètres" },
         {"IDK_NNET_MLP_OUTPUT_PARAMETERS_ESTIMATE_KEY", Integer.valueOf( 'G' )},
         {"IDS_NNET_MLP_OUTPUT_DIAGNOSIS","Diagnostic" },

         {"IDS_NNET_MLP_SAVE","Enregistrer" },
         {"IDS_NNET_MLP_SAVE_PREDICTED_VALUE","Enregistrer la valeur ou la catégorie prévue pour chaque variable dépendante" },
         {"IDK_NNET_MLP_SAVE_PREDICTED_VALUE_KEY", Integer.valueOf( 'E' )},
         {"IDS_NNET_MLP_SAVE_PREDICTED_PROBABILITY","Enregistrer la pseudo-probabilité prévue pour chaque variable dépendante" },
         {"IDK_NNET_MLP_SAVE_PREDICTED_PROBABILITY_KEY", Integer.valueOf( 'P' )},
         {"IDS_NNET_MLP_SAVE_PREDICTED_VALUE_OR_CATEGORY","Valeur ou catégorie prévue" },
         {"IDS_NNET_MLP_SAVE_PREDICTED_PROBABILITY_VALUE","Pseudo-probabilité prévue" },
         {"IDS_NNET_MLP_SAVE_DEPENDENT_VARIABLE","Variable dépendante" },
         {"IDS_NNET_MLP_SAVE_SAVED_VARIABLE_NAME","Nom de la variable enregistrée" },
         {"IDS_NNET_MLP_SAVE_SAVED_VARIABLE_NAMES","Noms des variables enregistrées" },
         {"IDS_NNET_MLP_SAVE_SAVED_VARIABLE_ROOT_NAME","Nom de racine des variables enregistrées" },
         {"IDS_NNET_MLP_SAVE_CATEGORIES_TO_SAVE","Catégories à enregistrer" },
         {"IDS_NNET_MLP_SAVE_AUTO_VARIABLE_NAME","Générer automatiquement des noms uniques" },
         {"IDK_NNET_MLP_SAVE_AUTO_VARIABLE_NAME_KEY", Integer.valueOf( 'G' )},
         {"IDS_NNET_MLP_SAVE_CUSTOM_VARIABLE_NAME","Noms personnalisés" },
         {"IDK_NNET_MLP_SAVE_CUSTOM_VARIABLE_NAME_KEY", Integer.valueOf( 'X' )},
         {"IDS_NNET_MLP_SAVE_AUTO_VARIABLE_NAME_MESG","Sélectionnez cette option si vous souhaitez ajouter un nouvel ensemble de variables enregistrées à votre jeu de données lorsque vous exécutez un modèle." },
         {"IDS_NNET_MLP_SAVE_CUSTOM_VARIABLE_NAME_MESG","Spécifier les noms des variables. Si vous sélectionnez cette option, les variables existantes avec le même nom ou nom de racine sont remplacées lorsque vous exécutez un modèle." },
         {"ERR_NNET_MLP_SAVE_WARNING_MESG1","Saisissez un nom de variable valide." },
         {"ERR_NNET_MLP_SAVE_WARNING_MESG2","Saisissez un nom de variable racine SPSS Statistics valide." },
         {"ERR_NNET_MLP_SAVE_WARNING_MESG3","Le nom des variables ne doit pas dépasser 64 caractères.\n Entrez un nom plus court." },
         {"ERR_NNET_MLP_SAVE_WARNING_MESG4","Le nom doit être unique." },
         {"ERR_NNET_MLP_SAVE_WARNING_MESG5","Entrez le nombre de catégories pour lesquelles enregistrer les pseudo-probabilités prévues. Ce nombre doit être supérieur à 0." },

         {"IDS_NNET_MLP_EXPORT","Exporter" },
         {"IDS_NNET_MLP_EXPORT_TO_XML","Exporter les estimations des pondérations synaptiques dans un fichier XML" },
         {"IDK_NNET_MLP_EXPORT_TO_XML_KEY", Integer.valueOf( 'Y' )},
         {"IDS_NNET_MLP_EXPORT_VARIBLE_AND_FILE_NAME","Variables et noms de fichier :" },
         {"IDK_NNET_MLP_EXPORT_VARIBLE_AND_FILE_NAME_KEY", Integer.valueOf( 'E' )},
         {"IDS_NNET_MLP_EXPORT_FILE_NAME","Nom du fichier" },
         {"IDS_BROWSE_3_DOT","Parcourir..." },
         {"IDK_BROWSE_3_DOT_KEY", Integer.valueOf( 'P' )},
         {"IDS_NNET_MLP_EXPORT_SAVE_DIALOG_TITLE","Perceptron multicouche : Enregistrer la pseudo-probabilité prévue dans un fichier" },
         {"IDS_NNET_MLP_EXPORT_XML_FILE_FILTER","Langage XML (*.xml)" },
         {"IDS_NNET_MLP_EXPORT_XML_FILE_FILTER_EXTN",".xml" },
         {"ERR_NNET_MLP_EXPORT_WARNING_MESG1","Donnez un nom de fichier à chaque variable dépendante." },
         {"ERR_NNET_MLP_EXPORT_WARNING_MESG2","Les noms de fichier doivent être uniques." },

         {"IDS_NNET_MLP_OPTIONS","Options" },
         {"IDS_NNET_MLP_USESR_MIISING_VALUES","Valeurs manquantes de l'utilisateur" },
         {"IDS_NNET_MLP_USESR_MIISING_VALUES_SPECIFICATION","Indiquez le mode de traitement des observations présentant des valeurs manquantes de l'utilisateur au niveau des facteurs et des variables dépendantes catégorielles." },
         {"IDS_NNET_MLP_USESR_MIISING_VALUES_EXCLUDE","Exclure" },
         {"IDK_NNET_MLP_USESR_MIISING_VALUES_EXCLUDE_KEY", Integer.valueOf( 'P' )},
         {"IDS_NNET_MLP_USESR_MIISING_VALUES_INCLUDE","Inclure" },
         {"IDK_NNET_MLP_USESR_MIISING_VALUES_INCLUDE_KEY", Integer.valueOf( 'F' )},
         {"IDS_NNET_MLP_USESR_MIISING_VALUES_MESG","Les observations présentant des valeurs manquantes de l'utilisateur au niveau des covariables ou des variables d'échelle dépendantes sont toujours exclues." },

         {"IDS_NNET_MLP_STOPPING_RULE_LABEL","Règles d'arrêt" },
         {"IDS_NNET_MLP_STOPPING_RULE_MESG","Les règles d'arrêt sont testées dans l'ordre indiqué ci-dessous." },
         {"IDS_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_TITLE","Nombre maximal de périodes de formation" },
         {"IDS_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_AUTO","Calculer automatiquement" },
         {"IDK_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_AUTO_KEY", Integer.valueOf( 'I' )},
         {"IDS_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_SPECIFY","Spécifier une valeur personnalisée" },
         {"IDK_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_SPECIFY_KEY", Integer.valueOf( 'E' )},
         {"IDS_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS","Nombre maximal d'époques :" },
         {"IDK_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_KEY", Integer.valueOf( 'Y' )},
         {"IDS_NNET_MLP_STOPPING_RULE_MAX_STEPS","Nombre maximal d'étapes sans réduire le nombre d'erreurs :" },
         {"IDK_NNET_MLP_STOPPING_RULE_MAX_STEPS_KEY", Integer.valueOf( 'S' )},
         {"IDS_NNET_MLP_STOPPING_RULE_USE_DATA","Données à utiliser pour calculer l'erreur de prévision :" },
         {"IDK_NNET_MLP_STOPPING_RULE_USE_DATA_KEY", Integer.valueOf( 'V' )},
         {"IDS_NNET_MLP_STOPPING_RULE_USE_DATA_AUTO","Sélectionner automatiquement" },
         {"IDK_NNET_MLP_STOPPING_RULE_USE_DATA_AUTO_KEY", Integer.valueOf( 'R' )},
         {"IDS_NNET_MLP_STOPPING_RULE_USE_DATA_BOTH","Données de formation et de test" },
         {"IDK_NNET_MLP_STOPPING_RULE_USE_DATA_BOTH_KEY", Integer.valueOf( 'I' )},
         {"IDS_NNET_MLP_STOPPING_RULE_MAX_TRAIN_TIME","Durée maximale de formation" },
         {"IDK_NNET_MLP_STOPPING_RULE_MAX_TRAIN_TIME_KEY", Integer.valueOf( 'G' )},
         {"IDS_NNET_MLP_STOPPING_RULE_MAX_TRAIN_TIME_MINUTES","Minutes :" },
         {"IDK_NNET_MLP_STOPPING_RULE_MAX_TRAIN_TIME_MINUTES_KEY", Integer.valueOf( 'I' )},
         {"IDS_NNET_MLP_STOPPING_RULE_MIN_TRAIN_ERROR","Modification relative minimale de l'erreur de formation :" },
         {"IDK_NNET_MLP_STOPPING_RULE_MIN_TRAIN_ERROR_KEY", Integer.valueOf( 'H' )},
         {"IDS_NNET_MLP_STOPPING_RULE_MIN_TRAIN_ERROR_RATIO","Modification relative minimale du rapport d'erreur de formation :" },
         {"IDK_NNET_MLP_STOPPING_RULE_MIN_TRAIN_ERROR_RATIO_KEY", Integer.valueOf( 'E' )},
         {"IDS_NNET_MLP_MAX_CASES_STORED","Nombre maximal d'observations à stocker en mémoire :" },
         {"IDK_NNET_MLP_MAX_CASES_STORED_KEY", Integer.valueOf( 'X' )},
         {"ERR_NNET_MLP_OPTION_WARNING_MESG1","Nombre maximal d'étapes à effectuer sans réduire le nombre d'erreurs. Ce nombre doit être supérieur à 0." },
         {"ERR_NNET_MLP_OPTION_WARNING_MESG2","La durée maximale de formation, en minutes, doit être supérieure à 0." },
         {"ERR_NNET_MLP_OPTION_WARNING_MESG3","Le nombre maximal de périodes doit être supérieur à 0." },
         {"ERR_NNET_MLP_OPTION_WARNING_MESG4","La modification relative minimale de l'erreur de formation doit être supérieure à 0." },
         {"ERR_NNET_MLP_OPTION_WARNING_MESG5","La modification relative minimale du rapport d'erreur de formation doit être supérieure à 0." },
         {"ERR_NNET_MLP_OPTION_WARNING_MESG6","Indiquez le nombre maximal d'observations à stocker en mémoire." },
         {"ERR_NNET_MLP_OPTION_WARNING_MESG7","Le nombre maximal d'observations à stocker en mémoire doit être au moins égal à 2." },

         {"IDS_NNET_MLP_RESET_BUTTON_LABELS", new String[]{"Tous les onglets", "Onglet actuel", "Annuler"} },
         
         //Nueral Network Radial Basis Function
         
         {"IDS_NNET_RBF_TITLE","Fonction à base radiale" },
         {"IDS_NNET_RBF_ARCH_NUM_UNITS_IN_HIDDEN_LAYER","Nombre d'unités de la couche masquée" },
         {"IDS_NNET_RBF_ARCH_FIND_BEST_NUM_UNITS","Rechercher le nombre optimal d'unités dans une plage" },
         {"IDK_NNET_RBF_ARCH_FIND_BEST_NUM_UNITS_KEY", Integer.valueOf( 'N' )},
         {"IDS_NNET_RBF_ARCH_RANGE","Plage" },
         {"IDS_NNET_RBF_ARCH_AUTO_COMPUTE_RANGE","Calculer automatiquement une plage" },
         {"IDK_NNET_RBF_ARCH_AUTO_COMPUTE_RANGE_KEY", Integer.valueOf( 'G' )},
         {"IDS_NNET_RBF_ARCH_SPECIFIED_RANGE","Utiliser une plage indiquée" },
         {"IDK_NNET_RBF_ARCH_SPECIFIED_RANGE_KEY", Integer.valueOf( 'H' )},
         {"IDS_NNET_RBF_ARCH_SPECIFIED_UNITS","Utiliser le nombre d'unités indiqué" },
         {"IDK_NNET_RBF_ARCH_SPECIFIED_UNITS_KEY", Integer.valueOf( 'E' )},
         {"IDS_NNET_RBF_ARCH_MAX_RANGE","Maximum :" },
         {"IDK_NNET_RBF_ARCH_MAX_RANGE_KEY", Integer.valueOf( 'Y' )},
         {"IDS_NNET_RBF_ARCH_MIN_RANGE","Minimum : " },
         {"IDK_NNET_RBF_ARCH_MIN_RANGE_KEY", Integer.valueOf( 'S' )},
         {"IDS_NNET_RBF_ARCH_UNIT_NUMBER","Nombre :" },
         {"IDK_NNET_RBF_ARCH_UNIT_NUMBER_KEY", Integer.valueOf( 'I' )},
         {"IDS_NNET_RBF_ARCH_ACTIVATION_FUNCTION","Fonction d'activation pour la couche masquée" },
         {"IDS_NNET_RBF_ARCH_ACTIVATION_FUNCTION_NORMALIZED","Fonction à base radiale normalisée" },
         {"IDK_NNET_RBF_ARCH_ACTIVATION_FUNCTION_NORMALIZED_KEY", Integer.valueOf( 'N' )},
         {"IDS_NNET_RBF_ARCH_ACTIVATION_FUNCTION_ORDINARY","Fonction à base radiale ordinaire" },
         {"IDK_NNET_RBF_ARCH_ACTIVATION_FUNCTION_ORDINARY_KEY", Integer.valueOf( 'F' )},
         {"IDS_NNET_RBF_ARCH_OVERLAP","Chevaucher les unités masquées" },
         {"IDS_NNET_RBF_ARCH_AUTO_OVERLAP","Calculer automatiquement le nombre de chevauchements à autoriser" },
         {"IDK_NNET_RBF_ARCH_AUTO_OVERLAP_KEY", Integer.valueOf( 'I' )},
         {"IDS_NNET_RBF_ARCH_SPECIFIED_OVERLAP","Autoriser le nombre de chevauchements indiqué" },
         {"IDK_NNET_RBF_ARCH_SPECIFIED_OVERLAP_KEY", Integer.valueOf( 'T' )},
         {"IDS_NNET_RBF_ARCH_OVERLAP_FACTOR","Facteur de chevauchement :" },
         {"IDK_NNET_RBF_ARCH_OVERLAP_FACTOR_KEY", Integer.valueOf( 'E' )},
         {"ERR_NNET_RBF_ARCH_WARNING_MESG1","Entrez un entier positif pour le nombre minimal d'unités de la couche masquée." },
         {"ERR_NNET_RBF_ARCH_WARNING_MESG2","Entrez un entier positif pour le nombre maximal d'unités de la couche masquée.\nLe nombre maximal d'unités doit être supérieur au nombre minimal d'unités." },
         {"ERR_NNET_RBF_ARCH_WARNING_MESG3","Entrez un entier positif pour le nombre d'unités de la couche masquée." },
         {"ERR_NNET_RBF_ARCH_WARNING_MESG4","Entrez un nombre positif pour le facteur de chevauchement." }};
        

	/**
	 * Returns the "Image" folder where custom resources for 
	 * this locale can be located.
	 */
	public static String getImageFolder() {
		// Returns the class-path style folder constant unchanged. It has no leading slash and ends
		// with '/', so a caller appends only a file name. ClassLoader.getResource resolves such a
		// path from the class-path root. Class.getResource would instead resolve it relative to
		// this class's own package, which would put the package directories in twice.
		return IMAGES_DIR;
	}

	/**
	 * Gives the base name that ResourceBundle.getBundle expects. This class's name is that base
	 * name plus the suffix _fr, so a lookup for a French locale can select this class. Any key
	 * missing here falls back to the parent bundle of that base name, if one exists on the class
	 * path.
	 */
	public static String getDefaultResourceBundleName() {
		// Must stay in step with the package and the class name without its locale suffix. If it
		// differs, getBundle cannot match this class to the base name.
		return "com.qualara.java_client.ui.dialogs.adv_stats.res.AdvStatsResBundle";
	}

	/**
	 * Called by ListResourceBundle, which loads every pair into its lookup map on first use. Each
	 * row must be a two-element array with a String key first and a non-null value second. A null
	 * key or value makes that load throw a NullPointerException. If the same key appears in more
	 * than one row, the later row replaces the earlier one.
	 */
	@Override
	public Object[][] getContents() {
		// Hands out the static array itself rather than a copy. Every instance and every caller
		// therefore shares one table, and a change made through the returned reference is seen by
		// all of them.
		return contents;
	}

}
