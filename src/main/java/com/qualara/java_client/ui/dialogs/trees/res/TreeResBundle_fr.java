/*
 * Supplies the French text, numeric values, string lists and image file names for the
 * decision-tree dialogs as key/value pairs, read through the standard ResourceBundle lookup. The
 * static contents table holds all of the data. getContents hands that table to ListResourceBundle,
 * which on first lookup copies the pairs into its own map and answers every later lookup from that
 * map. Two static helpers give callers the image folder path and the base bundle name, so they can
 * build image resource paths and pass a locale to ResourceBundle.getBundle to reach this class.
 * Values come in three Java types, so each key must be read with the getter that matches its type.
 */
package com.qualara.java_client.ui.dialogs.trees.res;

import java.util.ListResourceBundle;

/**
 * By the ResourceBundle naming convention, the class name is the base bundle name plus "_fr", so
 * getBundle picks this class for a French-language locale when no more specific candidate exists.
 * A key that is absent here is looked up next in the parent bundle chain, which is how a missing
 * French entry can fall back to the base bundle's value. getBundle builds the bundle by
 * reflection, so the class must stay public and keep a public no-argument constructor.
 */
public class TreeResBundle_fr extends ListResourceBundle {

	/**
	 * Each row is a two-element pair: the key string first, then the value. The IDS_ and ERR_ rows
	 * hold Strings, which getString returns. The IDK_ rows hold Integer objects, so they must be
	 * read with getObject and a cast, because getString would throw ClassCastException on them.
	 * IDS_TREE_GROWING_METHOD_ARRAY and the two OUTPUT_*_COMBO_ITEMS rows hold String[] values,
	 * which getStringArray returns. The four growing-method names in that array appear in the same
	 * order as the separate _ITEM rows, CHAID through QUEST, so edit both places together to keep
	 * the two forms consistent.
	 */
	private static final Object[][] contents = {
			// LOCALIZE THIS
			{ "IDS_TREE_DESCRIPTION", //$NON-NLS-1$
					"Avant d'utiliser cette boîte de dialogue, le niveau de mesure doit être défini correctement pour chaque variable dans votre analyse. De plus, si votre variable dépendante est catégorielle, les libellés de valeur doivent être définis pour chaque catégorie." }, //$NON-NLS-1$
			{ "IDS_TREE_DEFINE_DESCRIPTION", //$NON-NLS-1$
					"\n\nCliquez sur Définir les propriétés de variable pour définir le niveau de mesure ou les libellés pour les variables de modèle." }, //$NON-NLS-1$
			{ "IDS_TREE_OK_DESCRIPTION", //$NON-NLS-1$
					"\n\nCliquez sur OK pour définir votre modèle d'arbre." }, //$NON-NLS-1$
			{ "IDS_DONT_SHOW_DIALOG", //$NON-NLS-1$
					"Ne plus afficher cette boîte de dialogue" }, //$NON-NLS-1$
			{ "IDK_TREE_DONT_SHOW_DIALOG_KEY", //$NON-NLS-1$
					Integer.valueOf(68) },
			{ "IDK_TREE_DEFINE_VAR_PROPERTIES_KEY", //$NON-NLS-1$
					Integer.valueOf(86) },
			{ "IDS_TREE_CATEGORIES_TABLW_IMAGE", "normal_cat.png" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_TREE_CATEGORIES_TABLW_MISSING_IMAGE", "missing_cat.png" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_TREE_TITLE", //$NON-NLS-1$
					("Arbre de décisions") }, //$NON-NLS-1$
			{ "IDS_TREE_VARIABLES", //$NON-NLS-1$
					("Variables :") }, //$NON-NLS-1$
			{ "IDK_TREE_VARIABLES_KEY", //$NON-NLS-1$
					Integer.valueOf(86) },
			{ "IDS_TREE_DEPENDENT_VARIABLES", //$NON-NLS-1$
					("Variable dépendante :") }, //$NON-NLS-1$
			{ "IDK_TREE_DEPENDENT_VARIABLES_KEY", //$NON-NLS-1$
					Integer.valueOf(68) },
			{ "IDS_TREE_INDEPENDENT_VARIABLES", //$NON-NLS-1$
					("Variables indépendantes :") }, //$NON-NLS-1$
			{ "IDK_TREE_INDEPENDENT_VARIABLES_KEY", //$NON-NLS-1$
					Integer.valueOf(73) },
			{ "IDS_TREE_CATEGORIES", //$NON-NLS-1$
					("Catégories…") }, //$NON-NLS-1$
			{ "IDK_TREE_CATEGORIES_KEY", //$NON-NLS-1$
					Integer.valueOf(67) },
			{ "IDS_TREE_FORCE_FIRST_VARIABLE", //$NON-NLS-1$
					("Introduire de force la première variable") }, //$NON-NLS-1$
			{ "IDK_TREE_FORCE_FIRST_VARIABLE_KEY", //$NON-NLS-1$
					Integer.valueOf(70) },
			{ "IDS_TREE_INFLUENCE_VARIABLES", //$NON-NLS-1$
					("Variables d'influence :") }, //$NON-NLS-1$
			{ "IDK_TREE_INFLUENCE_VARIABLES_KEY", //$NON-NLS-1$
					Integer.valueOf(78) },
			{ "IDS_TREE_GROWING_METHOD", "Méthode de croissance :" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_TREE_GROWING_METHOD_KEY", //$NON-NLS-1$
					Integer.valueOf(77) },
			{ "IDS_TREE_SYNTAX_TITLE", //$NON-NLS-1$
					("Arbre de décisions") }, //$NON-NLS-1$
			{ "IDS_TREE_VALIDATION_BUTTON", //$NON-NLS-1$
					("Validation…") }, //$NON-NLS-1$
			{ "IDK_TREE_VALIDATION_BUTTON_KEY", //$NON-NLS-1$
					Integer.valueOf(76) },
			{ "IDS_TREE_CRITERIA_BUTTON", //$NON-NLS-1$
					("Critères...") }, //$NON-NLS-1$
			{ "IDK_TREE_CRITERIA_BUTTON_KEY", //$NON-NLS-1$
					Integer.valueOf(73) },
			{ "IDS_TREE_GROWING_METHOD_CHAID_ITEM", //$NON-NLS-1$
					("CHAID") }, //$NON-NLS-1$
			{ "IDS_TREE_GROWING_METHOD_ECHAID_ITEM", //$NON-NLS-1$
					("CHAID exhaustif") }, //$NON-NLS-1$
			{ "IDS_TREE_GROWING_METHOD_CRT_ITEM", //$NON-NLS-1$
					("CRT") }, //$NON-NLS-1$
			{ "IDS_TREE_GROWING_METHOD_QUEST_ITEM", //$NON-NLS-1$
					("QUEST") }, //$NON-NLS-1$
			{ "IDS_TREE_VAILDATION_CASES_LABEL", //$NON-NLS-1$
					("Les observations avec une valeur de 1 sont affectées à l'échantillon d'apprentissage. Toutes les autres sont utilisées dans l'échantillon de test.") }, //$NON-NLS-1$
			{ "IDS_TREE_SAVE_TITLE", //$NON-NLS-1$
					"Arbre de décisions : Enregistrer" }, //$NON-NLS-1$
			{ "ERR_TREE_SAVE_WRNING_MSG", //$NON-NLS-1$
					"Les noms de fichiers pour les modèles d'apprentissage et de test doivent être uniques." }, //$NON-NLS-1$
			{ "IDS_TREE_SAVE_FILE_TRAINING", "Fichier :" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_TREE_SAVE_FILE_TRAINING_KEY", //$NON-NLS-1$
					Integer.valueOf(70) },
			{ "IDS_TREE_SAVE_FILE_TEST", "Fichier :" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_TREE_SAVE_FILE_TEST_KEY", //$NON-NLS-1$
					Integer.valueOf(73) },
			{ "IDS_TREE_SAVE_SAVED_VARIABLE", //$NON-NLS-1$
					"Variables enregistrées" }, //$NON-NLS-1$
			{ "IDS_TREE_SAVE_EXPORT_TREE_MODEL_XML", //$NON-NLS-1$
					"Exporter le modèle d'arbre au format XML" }, //$NON-NLS-1$
			{ "IDS_TREE_SAVE_TERMINAL_NODE", //$NON-NLS-1$
					"Nombre de noeuds terminaux" }, //$NON-NLS-1$
			{ "IDK_TREE_SAVE_TERMINAL_NODE_KEY", //$NON-NLS-1$
					Integer.valueOf(84) },
			{ "IDS_TREE_SAVE_PREDICTED_VALUE", //$NON-NLS-1$
					"Prévision" }, //$NON-NLS-1$
			{ "IDK_TREE_SAVE_PREDICTED_VALUE_KEY", //$NON-NLS-1$
					Integer.valueOf(80) },
			{ "IDS_TREE_SAVE_PREDICTED_PROBABILITIES", //$NON-NLS-1$
					"Probabilités prévues" }, //$NON-NLS-1$
			{ "IDK_TREE_SAVE_PREDICTED_PROBABILITIES_KEY", //$NON-NLS-1$
					Integer.valueOf(82) },
			{ "IDS_TREE_SAVE_SAMPLE_ASSIGNMENT", //$NON-NLS-1$
					"Affectation des échantillons (d'apprentissage/de test)." }, //$NON-NLS-1$
			{ "IDK_TREE_SAVE_SAMPLE_ASSIGNMENT_KEY", //$NON-NLS-1$
					Integer.valueOf(83) },
			{ "IDS_TREE_SAVE_TRAINING_SAMPLE", //$NON-NLS-1$
					"Echantillon d'apprentissage" }, //$NON-NLS-1$
			{ "IDK_TREE_SAVE_TRAINING_SAMPLE_KEY", //$NON-NLS-1$
					Integer.valueOf(65) },
			{ "IDS_TREE_SAVE_IDS_TEST_SAMPLE", //$NON-NLS-1$
					"Echantillon de test" }, //$NON-NLS-1$
			{ "IDK_TREE_SAVE_IDS_TEST_SAMPLE_KEY", //$NON-NLS-1$
					Integer.valueOf(77) },
			{ "IDS_TREE_SAVE_XML_FILE_FILTER", //$NON-NLS-1$
					"Langage XML (*.xml)" }, //$NON-NLS-1$
			{ "IDS_TREE_VALIDATION_INFORMATION", //$NON-NLS-1$
					"La validation croisée n'est pas disponible pour les méthodes CRT et Quest si l'élagage est sélectionné" }, //$NON-NLS-1$
			{ "IDS_TREE_VALIDATION_TITLE", //$NON-NLS-1$
					"Arbre de décisions : Validation" }, //$NON-NLS-1$
			{ "IDS_TREE_VALIDATION_CASE_ALLOCATION", //$NON-NLS-1$
					"Allocation d'observation" }, //$NON-NLS-1$
			{ "IDS_TREE_VALIDATION_NONE_RADIO", //$NON-NLS-1$
					"Aucun" }, //$NON-NLS-1$
			{ "IDK_TREE_VALIDATION_NONE_RADIO_KEY", //$NON-NLS-1$
					Integer.valueOf(78) },
			{ "IDS_TREE_VALIDATION_CROSSVALIDATION_RADIO", //$NON-NLS-1$
					"Validation croisée" }, //$NON-NLS-1$
			{ "IDK_TREE_VALIDATION_CROSSVALIDATION_RADIO_KEY", //$NON-NLS-1$
					Integer.valueOf(67) },
			{ "IDS_TREE_VALIDATION_SPLIT_SAMPLE_RADIO", //$NON-NLS-1$
					"Validation par partition d'échantillon" }, //$NON-NLS-1$
			{ "IDK_TREE_VALIDATION_SPLIT_SAMPLE_RADIO_KEY", //$NON-NLS-1$
					Integer.valueOf(76) },
			{ "IDS_TREE_VALIDATION_USE_RANDOM_RADIO", //$NON-NLS-1$
					"Utiliser l'affectation aléatoire" }, //$NON-NLS-1$
			{ "IDK_TREE_VALIDATION_USE_RANDOM_RADIO_KEY", //$NON-NLS-1$
					Integer.valueOf(82) },
			{ "IDS_TREE_VALIDATION_USE_VARIABLE_RADIO", //$NON-NLS-1$
					"Utiliser une variable" }, //$NON-NLS-1$
			{ "IDK_TREE_VALIDATION_USE_VARIABLE_RADIO_KEY", //$NON-NLS-1$
					Integer.valueOf(86) },
			{ "IDS_TREE_VALIDATION_TRAINING_TEST_RADIO", //$NON-NLS-1$
					"Echantillons de test et d'apprentissage" }, //$NON-NLS-1$
			{ "IDK_TREE_VALIDATION_TRAINING_TEST_RADIO_KEY", //$NON-NLS-1$
					Integer.valueOf(65) },
			{ "IDS_TREE_VALIDATIONTEST_SAMPLE_RADIO", //$NON-NLS-1$
					"Echantillon de test uniquement" }, //$NON-NLS-1$
			{ "IDK_TREE_VALIDATIONTEST_SAMPLE_RADIO_KEY", //$NON-NLS-1$
					Integer.valueOf(69) },
			{ "IDS_TREE_VAILDATION_NUMBER_SAMPLE", //$NON-NLS-1$
					"Nombre de niveaux d'échantillon :" }, //$NON-NLS-1$
			{ "IDK_TREE_VAILDATION_NUMBER_SAMPLE_KEY", //$NON-NLS-1$
					Integer.valueOf(85) },
			{ "IDS_TREE_VAILDATION_TRAINING_SAMPLE", //$NON-NLS-1$
					"Echantillon d'apprentissage (%) :" }, //$NON-NLS-1$
			{ "IDS_TREE_VAILDATION_VARIABLE", //$NON-NLS-1$
					"Variables :" }, //$NON-NLS-1$
			{ "IDK_TREE_VAILDATION_VARIABLE_KEY", //$NON-NLS-1$
					Integer.valueOf(66) },
			{ "IDS_TREE_VAILDATION_TEST_SAMPLE", //$NON-NLS-1$
					"Echantillon de test : %s" }, //$NON-NLS-1$
			{ "IDS_TREE_VAILDATION_SPLIT_SAMPLE", //$NON-NLS-1$
					"Echantillon scindé par :" }, //$NON-NLS-1$
			{ "IDK_TREE_VAILDATION_SPLIT_SAMPLE_KEY", //$NON-NLS-1$
					Integer.valueOf(80) },
			{ "IDS_TREE_VALIDATION_DISPLAY_RESULT", //$NON-NLS-1$
					"Afficher les résultats pour" }, //$NON-NLS-1$
			{ "ERR_TREE_VALIDATION_WARNNING_MESSAGE", //$NON-NLS-1$
					"Saisissez une valeur positive inférieure à 100." }, //$NON-NLS-1$
			{ "ERR_TREE_VALIDATION_SPLIT_WARNNING_MSG", //$NON-NLS-1$
					"Sélectionnez une variable pour scinder l'échantillon." }, //$NON-NLS-1$
			{ "ERR_TREE_VALIDATION_SAMPLE_FOLD_WARNNING_MSG", //$NON-NLS-1$
					"Spécifiez une valeur comprise entre 2 et 25." }, //$NON-NLS-1$
			{ "IDS_TREE_CATE_TITLE", //$NON-NLS-1$
					"Arbre de décisions : Catégories" }, //$NON-NLS-1$
			{ "IDS_TREE_CATE_DEP_VAR_CATE", //$NON-NLS-1$
					"Catégories de variable dépendante" }, //$NON-NLS-1$
			{ "IDS_TREE_CATE_VAR", //$NON-NLS-1$
					"Variable :" }, //$NON-NLS-1$
			{ "IDS_TREE_CATE_USE_IN", //$NON-NLS-1$
					"Utilisez dans l'analyse :" }, //$NON-NLS-1$
			{ "IDK_TREE_CATE_USE_IN_KEY", //$NON-NLS-1$
					Integer.valueOf(85) },
			{ "IDS_TREE_CATE_CATEGORY", //$NON-NLS-1$
					"Catégorie" }, //$NON-NLS-1$
			{ "IDS_TREE_CATE_TARGET", //$NON-NLS-1$
					"Cible" }, //$NON-NLS-1$
			{ "IDS_TREE_CATE_EXCLUDE", //$NON-NLS-1$
					"Exclure :" }, //$NON-NLS-1$
			{ "IDK_TREE_CATE_EXCLUDE_KEY", //$NON-NLS-1$
					Integer.valueOf(69) },
			{ "IDS_CRI_GLTAB_TITLE", //$NON-NLS-1$
					"Limites de croissance" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_VARIABLE", //$NON-NLS-1$
					"Variable" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_INTERVALS", //$NON-NLS-1$
					"Intervalles" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_TITLE", //$NON-NLS-1$
					"Arbre de décisions : Critères" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_GL_MAX_DEPTH", //$NON-NLS-1$
					"Profondeur maximale de l'arbre" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_GL_MIN_CASES", //$NON-NLS-1$
					"Nombre minimal d'observations." }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_GL_VALUE", //$NON-NLS-1$
					"Valeur :" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_GL_VALUE_KEY", //$NON-NLS-1$
					Integer.valueOf(86) },
			{ "IDS_TREE_CRI_GL_PARENT_NODE", //$NON-NLS-1$
					"Noeud parent :" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_GL_PARENT_NODE_KEY", //$NON-NLS-1$
					Integer.valueOf(80) },
			{ "IDS_TREE_CRI_GL_CHILD_NODE", //$NON-NLS-1$
					"Noeud enfant :" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_GL_CHILD_NODE_KEY", //$NON-NLS-1$
					Integer.valueOf(72) },
			{ "IDS_TREE_CRI_GL_AUTOMATIC", //$NON-NLS-1$
					"Automatique" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_GL_AUTOMATIC_KEY", //$NON-NLS-1$
					Integer.valueOf(65) },
			{ "IDS_TREE_CRI_GL_CUSTOM", //$NON-NLS-1$
					"Personnalisé" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_GL_CUSTOM_KEY", //$NON-NLS-1$
					Integer.valueOf(67) },
			{ "IDS_TREE_CRI_GL_MAX_CASES", //$NON-NLS-1$
					"Nombre minimal d'observations." }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_GL_MAX_NO", //$NON-NLS-1$
					"Le nombre maximal de niveaux est de 3 pour CHAID ; 5 pour CRT et QUEST." }, //$NON-NLS-1$
			{ "ERR_TREE_CRI_GL_WRNING_MSG", //$NON-NLS-1$
					"Saisir un entier positif." }, //$NON-NLS-1$
			{ "ERR_TREE_CRI_GL_PARENT_CHILD_MSG", //$NON-NLS-1$
					"Le nombre minimal d'observations pour le noeud parent ne peut être inférieur au nombre minimal pour les noeuds enfant." }, //$NON-NLS-1$
			{ "IDS_CRI_CHAIDTAB_TITLE", //$NON-NLS-1$
					"CHAID" }, //$NON-NLS-1$
			{ "ERR_TREE_CRI_CHAID_SPLIT_WRNING_MSG", //$NON-NLS-1$
					"Saisissez une valeur supérieure à zéro et inférieure à un." }, //$NON-NLS-1$
			{ "ERR_TREE_CRI_CHAID_MERG_WRNING_MSG", //$NON-NLS-1$
					"Saisissez une valeur supérieure à zéro et inférieure ou égale à un." }, //$NON-NLS-1$
			{ "ERR_TREE_CRI_GL_MAX_NO_WRN_MSG", //$NON-NLS-1$
					"Entrez un entier supérieur à zéro." }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_CHAID_SIGN_LEVEL", //$NON-NLS-1$
					"Niveau de signification pour" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_CHAID_SPLIT_NODE", //$NON-NLS-1$
					"Noeuds de scission :" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_CHAID_SPLIT_NODE_KEY", //$NON-NLS-1$
					Integer.valueOf(83) },
			{ "IDS_TREE_CRI_CHAID_MERG_CATE", //$NON-NLS-1$
					"Fusion des catégories :" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_CHAID_MERG_CATE_KEY", //$NON-NLS-1$
					Integer.valueOf(77) },
			{ "IDS_TREE_CRI_CHAID_CHI_SQUARE", //$NON-NLS-1$
					"Statistiques du Khi-carré" }, //$NON-NLS-1$
			{ "IDS_TREE_CATE_LABEL", //$NON-NLS-1$
					("Cochez les cases pour sélectionner une catégorie (ou des catégories) présentant le plus grand intérêt. Par exemple, si vous essayez d'identifier les caractéristiques des personnes susceptibles de répondre à un publipostage, 'réponse' est la catégorie cible.") }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_CHAID_PEARSON", //$NON-NLS-1$
					("Pearson") }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_CHAID_PEARSON_KEY", //$NON-NLS-1$
					Integer.valueOf(80) },
			{ "IDS_TREE_CRI_CHAID_LIKELIHOOD", //$NON-NLS-1$
					"Rapport de vraisemblance" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_CHAID_LIKELIHOOD_KEY", //$NON-NLS-1$
					Integer.valueOf(76) },
			{ "IDS_TREE_CRI_CHAID_MAX_NO_ITERATION1", //$NON-NLS-1$
					"Nombre maximum d'itérations :" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_CHAID_MAX_NO_ITERATION1_KEY", //$NON-NLS-1$
					Integer.valueOf(88) },
			{ "IDS_TREE_CRI_CHAID_MIN_CHANGES1", //$NON-NLS-1$
					"Changement minimum dans les fréquences théoriques de cellule :" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_CHAID_MIN_CHANGES1_KEY", //$NON-NLS-1$
					Integer.valueOf(78) },
			{ "IDS_TREE_CRI_CHAID_MODEL_ESTIMATION", //$NON-NLS-1$
					"Estimation du modèle" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_CHAID_ADJUST_CHECK", //$NON-NLS-1$
					("Ajustement des valeurs de signification à l'aide de la méthode Bonferroni.") }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_CHAID_ADJUST_CHECK_KEY", //$NON-NLS-1$
					Integer.valueOf(65) },
			{ "IDS_TREE_CRI_CHAID_ALLOW_CHECK", //$NON-NLS-1$
					"Autoriser la scission des catégories fusionnées à l'intérieur d'un noeud" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_CHAID_ALLOW_CHECK_KEY", //$NON-NLS-1$
					Integer.valueOf(87) },
			{ "IDS_CRI_SGATETAB_TITLE", //$NON-NLS-1$
					"Valeurs de substitution" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_SGATES_MAX_SGATES", //$NON-NLS-1$
					"Nombre maximum de valeurs de substitution" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_SGATES_VALUE_LABEL", //$NON-NLS-1$
					"Valeur :" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_SGATES_VALUE_LABEL_KEY", //$NON-NLS-1$
					Integer.valueOf(86) },
			{ "IDS_TREE_CRI_SGATES_AUTOMATIC_RADIO", //$NON-NLS-1$
					"Automatique (inférieur de un au nombre de variables indépendantes)" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_SGATES_AUTOMATIC_RADIO_KEY", //$NON-NLS-1$
					Integer.valueOf(65) },
			{ "IDS_TREE_CRI_SGATES_CUSTOM_RADIO", //$NON-NLS-1$
					"Personnalisé :" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_SGATES_CUSTOM_RADIO_KEY", //$NON-NLS-1$
					Integer.valueOf(67) },
			{ "IDS_TREE_CRI_SGATES_ARE_USED_LABEL", //$NON-NLS-1$
					"Des valeurs de substitution sont utilisées pour classifier les observations qui ont des valeurs manquantes sur les variables indépendantes utilisées dans l'arbre. Indiquez le nombre maximal de valeurs de substitution à calculer pour chaque scission." }, //$NON-NLS-1$
			{ "IDS_CRI_QUESTTAB_TITLE", //$NON-NLS-1$
					"QUEST" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_QUEST_SIGN_LABEL", //$NON-NLS-1$
					"Niveau de signification pour scinder les noeuds :" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_QUEST_SIGN_LABEL_KEY", //$NON-NLS-1$
					Integer.valueOf(83) },
			{ "IDS_CRI_PRUNETAB_TITLE", //$NON-NLS-1$
					"Elagage" }, //$NON-NLS-1$
			{ "ERR_TREE_CRI_PRUN_MAX_DIFF_WRNING_MSG", //$NON-NLS-1$
					"Saisissez une valeur dans les erreurs standard" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_PRUN_MAX_DIFF_LABEL", //$NON-NLS-1$
					"Différence maximum de risque (dans les erreurs standard) :" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_PRUN_MAX_DIFF_LABEL_KEY", //$NON-NLS-1$
					Integer.valueOf(77) },
			{ "IDS_TREE_CRI_PRUN_PRUNE_TREE_CHECK", //$NON-NLS-1$
					"Elaguer l'arbre afin d'éviter que le modèle ne soit trop rempli" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_PRUN_PRUNE_TREE_CHECK_KEY", //$NON-NLS-1$
					Integer.valueOf(80) },
			{ "IDS_TREE_CRI_PRUN_TEXT", //$NON-NLS-1$
					("Une fois que l'arbre a atteint sa profondeur maximale, l'élagage permet de le réduire pour en faire le plus petit sous-arbre ayant une valeur de risque acceptable.") + "\n" + "\n" + ("Saisissez la différence de risque maximum acceptable entre l'arbre élagué et le sous-arbre avec le plus petit risque.") + "\n" + "\n" + ("Pour produire un arbre plus simple, augmentez la différence maximum. Pour sélectionner le sous-arbre possédant le risque minimum, entrez 0.") }, //$NON-NLS-1$
			{ "IDS_CRI_CRTTAB_TITLE", //$NON-NLS-1$
					"CRT" }, //$NON-NLS-1$
			{ "ERR_TREE_CRI_CRT_MIN_CHNG_WRNING_MSG", //$NON-NLS-1$
					"Saisissez une valeur supérieure à zéro." }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_CRT_GINI_RADIO", //$NON-NLS-1$
					"Gini" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_CRT_GINI_RADIO_KEY", //$NON-NLS-1$
					Integer.valueOf(71) },
			{ "IDS_TREE_CRI_CRT_TWOING_RADIO", //$NON-NLS-1$
					"Twoing" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_CRT_TWOING_RADIO_KEY", //$NON-NLS-1$
					Integer.valueOf(84) },
			{ "IDS_TREE_CRI_CRT_SPLIT_LABEL", //$NON-NLS-1$
					"Des scissions sont effectuées pour optimiser l'homogénéité des noeuds enfant par rapport à la valeur de la variable cible." }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_CRT_CATE_LABEL", //$NON-NLS-1$
					"Les catégories de la variable dépendante sont regroupées en deux sous-classes. Des scissions améliorant la séparation des deux groupes sont réalisées." }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_CRT_SIMIALR_LABEL", //$NON-NLS-1$
					"Identique au twoing, avec la contrainte supplémentaire que seules les catégories adjacentes peuvent être regroupées. Cette mesure est uniquement disponible pour les variables dépendantes ordinales." }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_ORDER_RADIO", //$NON-NLS-1$
					"Twoing ordonné" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_ORDER_RADIO_KEY", //$NON-NLS-1$
					Integer.valueOf(79) },
			{ "IDS_TREE_CRI_CRT_IMPURITY_TITLE", //$NON-NLS-1$
					"Mesure d'impureté" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_CRT_MIN_CHANGE", //$NON-NLS-1$
					"Nombre minimum de substituts d'amélioration :" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_CRT_MIN_CHANGE_KEY", //$NON-NLS-1$
					Integer.valueOf(77) },
			{ "IDS_TREE_CRI_CRT_LARGE_VAL", //$NON-NLS-1$
					"Les valeurs élevées ont tendance à produire des arbres plus petits." }, //$NON-NLS-1$
			{ "IDS_CRI_INVALS_TAB_TITLE", //$NON-NLS-1$
					"Intervalles" }, //$NON-NLS-1$
			{ "ERR_TREE_CRI_INVALS_RANGE_WRNING_MSG", //$NON-NLS-1$
					"Le nombre d'intervalles doit être compris entre 2 et 64." }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_INVALS_FIXED", //$NON-NLS-1$
					"Nombre fixe" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_INVALS_FIXED_KEY", //$NON-NLS-1$
					Integer.valueOf(70) },
			{ "IDS_TREE_CRI_INVALS_CUSTOM", //$NON-NLS-1$
					"Personnalisé" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_INVALS_CUSTOM_KEY", //$NON-NLS-1$
					Integer.valueOf(67) },
			{ "IDS_TREE_CRI_INVALS_VALUE", //$NON-NLS-1$
					"Valeur :" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_INVALS_VALUE_KEY", //$NON-NLS-1$
					Integer.valueOf(86) },
			{ "IDS_TREE_CRI_INVALS_INTERVALS_TITLE", //$NON-NLS-1$
					"Intervalles des variables d'échelle indépendantes" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_INVALS_INTERVALS", //$NON-NLS-1$
					"Intervalles" }, //$NON-NLS-1$
			{ "IDK_TREE_CRI_INVALS_INTERVALS_KEY", //$NON-NLS-1$
					Integer.valueOf(73) },
			{ "IDS_TREE_CRI_QUEST_AN_INDEPENDENT", //$NON-NLS-1$
					"Une variable indépendante ne peut pas être utilisée pour scinder un noeud à moins que la valeur de signification ne soit inférieure ou égale au niveau indiqué." }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_TITLE", //$NON-NLS-1$
					"Arbre de décisions : Options" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_USER_MISSING_TITLE", //$NON-NLS-1$
					"Valeurs manquantes de l'utilisateur pour les variables indépendantes nominales" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_TREAT_AS_MISSING", //$NON-NLS-1$
					"Traiter en tant que valeurs manquantes" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_TREAT_AS_MISSING_KEY", //$NON-NLS-1$
					Integer.valueOf(77) },
			{ "IDS_TREE_OPT_TREAT_AS_VALID", //$NON-NLS-1$
					"Traiter en tant que valeurs valides" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_TREAT_AS_VALID_KEY", //$NON-NLS-1$
					Integer.valueOf(86) },
			{ "IDS_TREE_OPT_TREATMENT", //$NON-NLS-1$
					("Le traitement des observations avec des valeurs manquantes de variables indépendantes dépend de la méthode de croissance.") + "\n" + "\n" + ("Pour CHAID, les valeurs manquantes sont incluses dans le processus de croissance de l'arbre en tant que catégorie flottante pouvant fusionner avec d'autres catégories dans les noeuds de l'arbre.") + "\n" + "\n" + ("Pour CRT et QUEST, les valeurs manquantes sont exclues du processus de croissance de l'arbre mais sont classées à l'aide de valeurs de substitution.") }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_MIS_PREDICT", //$NON-NLS-1$
					"Catégorie estimée :" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_MIS_ACTUAL", //$NON-NLS-1$
					"Réel" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_MIS_CATEGORY", //$NON-NLS-1$
					"Catégorie :" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_EQUAL", //$NON-NLS-1$
					"Egale pour toutes les catégories" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_EQUAL_KEY", //$NON-NLS-1$
					Integer.valueOf(69) },
			{ "IDS_TREE_OPT_DUP_LOWER", //$NON-NLS-1$
					"Dupliquer le triangle inférieur" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_DUP_LOWER_KEY", //$NON-NLS-1$
					Integer.valueOf(76) },
			{ "IDS_TREE_OPT_DUP_UPPER", //$NON-NLS-1$
					"Dupliquer le triangle supérieur" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_DUP_UPPER_KEY", //$NON-NLS-1$
					Integer.valueOf(85) },
			{ "IDS_TREE_OPT_USE_USE", //$NON-NLS-1$
					"Utiliser les moyennes de cellules" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_USE_USE_KEY", //$NON-NLS-1$
					Integer.valueOf(83) },
			{ "ERR_TREE_OPT_REPLACE_VALS_UPPER_TRIANGLE", //$NON-NLS-1$
					"Remplacer les valeurs dans le triangle supérieur ?" }, //$NON-NLS-1$
			{ "ERR_TREE_OPT_REPLACE_VALS_LOWER_TRIANGLE", //$NON-NLS-1$
					"Remplacer les valeurs dans le triangle inférieur ?" }, //$NON-NLS-1$
			{ "ERR_TREE_OPT_REPLACE_EXISTING_VALS", //$NON-NLS-1$
					"Remplacer les valeurs existantes ?" }, //$NON-NLS-1$
			{ "IS_TREE_OPT_FILL_MATRIX_TITLE", //$NON-NLS-1$
					"Rendre la matrice symétrique" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_PROFIT_ENTER", //$NON-NLS-1$
					("Saisissez les valeurs de recette et de dépense pour chaque catégorie. Les bénéfices sont calculés automatiquement") }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_PROFIT_CUSTOM", //$NON-NLS-1$
					("Personnalisé") }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_PROFIT_CUSTOM_KEY", //$NON-NLS-1$
					Integer.valueOf(67) },
			{ "IDS_TREE_OPT_PROFIT_NONE", //$NON-NLS-1$
					("Aucun") }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_PROFIT_NONE_KEY", //$NON-NLS-1$
					Integer.valueOf(78) },
			{ "IDS_TREE_OPT_MIS_REVENUE", //$NON-NLS-1$
					"Valeurs de recette et de dépense :" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_MIS_REVENUE_KEY", //$NON-NLS-1$
					Integer.valueOf(82) },
			{ "IDS_TREE_OPT_PROFIT_REVENUE", //$NON-NLS-1$
					"Recette" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_PROFIT_EXPENSE", //$NON-NLS-1$
					"Dépense" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_PROFIT", //$NON-NLS-1$
					"Bénéfice" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_SCR_USE_ORDINAL", //$NON-NLS-1$
					"Utiliser le rang ordinal de chaque catégorie" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_SCR_USE_ORDINAL_KEY", //$NON-NLS-1$
					Integer.valueOf(85) },
			{ "IDS_TREE_OPT_SCR_CATEGORY", //$NON-NLS-1$
					"Scores des catégories" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_SCR_CATEGORY_KEY", //$NON-NLS-1$
					Integer.valueOf(83) },
			{ "IDS_TREE_OPT_PP_OBTAIN", //$NON-NLS-1$
					"Obtenue à partir d'échantillons d'apprentissage (probabilités a priori empiriques)." }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_PP_OBTAIN_KEY", //$NON-NLS-1$
					Integer.valueOf(79) },
			{ "IDS_TREE_OPT_PP_EQUAL", //$NON-NLS-1$
					"Egale pour toutes les catégories" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_PP_EQUAL_KEY", //$NON-NLS-1$
					Integer.valueOf(69) },
			{ "IDS_TREE_OPT_PP_CUSTOM", //$NON-NLS-1$
					"Personnalisé" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_PP_CUSTOM_KEY", //$NON-NLS-1$
					Integer.valueOf(67) },
			{ "IDS_TREE_OPT_PP_ADJUST", //$NON-NLS-1$
					("Ajuster les probabilités a priori en utilisant les coûts de mauvaise réaffectation") }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_PP_ADJUST_KEY", //$NON-NLS-1$
					Integer.valueOf(65) },
			{ "IDS_TREE_OPT_MISSINGVAL_TITLE", //$NON-NLS-1$
					"Valeurs manquantes" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_MISSCLASS_TITLE", //$NON-NLS-1$
					"Coûts de classification erronée" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_PROFITS_TITLE", //$NON-NLS-1$
					"Bénéfices" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_SCORES_TITLE", //$NON-NLS-1$
					"Scores" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_PPT_TITLE", //$NON-NLS-1$
					"Probabilités a priori" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_SCORES_VALUE", //$NON-NLS-1$
					"Valeur" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_SCORES_LABEL", //$NON-NLS-1$
					"Les scores doivent être uniques parmi les catégories." }, //$NON-NLS-1$
			{ "IDS_BROWSE_3DOT", //$NON-NLS-1$
					"Parcourir..." }, //$NON-NLS-1$
			{ "IDK_BROWSE_3DOT_KEY", //$NON-NLS-1$
					Integer.valueOf(79) },
			{ "IDS_BROWSE_3_DOT", //$NON-NLS-1$
					"Parcourir..." }, //$NON-NLS-1$
			{ "IDK_BROWSE_3_DOT_KEY", //$NON-NLS-1$
					Integer.valueOf(80) },
			{ "IDS_TREE_OPT_PPT_PRIORS", //$NON-NLS-1$
					"A priori :" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_PPT_PRIORS_KEY", //$NON-NLS-1$
					Integer.valueOf(80) },
			{ "IDS_TREE_OPT_PPT_SUM", //$NON-NLS-1$
					"Somme des valeurs :" }, //$NON-NLS-1$
			{ "IDS_TREE_OPT_PPT_VALUES", //$NON-NLS-1$
					"Les valeurs sont normalisées automatiquement" }, //$NON-NLS-1$
			{ "IDS_TREE_POT_CUSTOM", //$NON-NLS-1$
					"Personnalisé" }, //$NON-NLS-1$
			{ "IDK_TREE_POT_CUSTOM_KEY", //$NON-NLS-1$
					Integer.valueOf(67) },
			{ "IDS_TREE_OUTPUT_TITLE", //$NON-NLS-1$
					"Arbre de décisions : Sortie" }, //$NON-NLS-1$
			{ "ERR_TREE_WRNING_MSG", //$NON-NLS-1$
					"La méthode QUEST accepte uniquement les variables dépendantes nominales." }, //$NON-NLS-1$
			{ "IDS_TREE_GROWING_METHOD_ARRAY", //$NON-NLS-1$
					new String[] {
							(("CHAID")), //$NON-NLS-1$
							(("CHAID exhaustif")), //$NON-NLS-1$
							(("CRT")), //$NON-NLS-1$
							(("QUEST")) } }, //$NON-NLS-1$
			{ "ERR_TREE_CRI_SGATE_WRNING_MSG", //$NON-NLS-1$
					"Le nombre maximum de valeurs de substitution correspond à une unité de moins que le nombre de variables indépendantes. Dans l'observation actuelle, la valeur maximale admise est %s" }, //$NON-NLS-1$
			{ "ERR_TREE_OPUT_TREE_WRNING_MSG", //$NON-NLS-1$
					"Saisissez un pourcentage compris entre 10 et 200." }, //$NON-NLS-1$
			{ "ERR_TREE_OPUT_RULES_NODES_MSG", //$NON-NLS-1$
					"Saisir un entier positif." }, //$NON-NLS-1$
			{ "ERR_TREE_OPUT_RULES_PTAGE_MSG", //$NON-NLS-1$
					"Saisissez une valeur positive inférieure à 100." }, //$NON-NLS-1$
			{ "ERR_TREE_OPUT_RULES_INDEX_MSG", //$NON-NLS-1$
					"Saisissez une valeur non négative." }, //$NON-NLS-1$
			{ "ERR_TREE_CRI_QUEST_WRNING_MSG", //$NON-NLS-1$
					"Saisissez une valeur supérieure à zéro et inférieure à un." }, //$NON-NLS-1$
			{ "ERR_TREE_QUEST_WRNING_MSG", //$NON-NLS-1$
					"La méthode QUEST n'accepte pas les variables d'influence. Supprimer la variable d'influence ?" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_MIS_ACTUAL_KEY", //$NON-NLS-1$
					Integer.valueOf(65) },
			{ "IDS_TREE_OPT_SCR_CUSTOM", //$NON-NLS-1$
					"Personnalisé" }, //$NON-NLS-1$
			{ "IDK_TREE_OPT_SCR_CUSTOM_KEY", //$NON-NLS-1$
					Integer.valueOf(67) },
			{ "ERR_TREE_ENTER_NUMBER_MSG", //$NON-NLS-1$
					"Entrez un nombre." }, //$NON-NLS-1$
			{ "ERR_TREE_NON_NEGATE_MSG", //$NON-NLS-1$
					"Saisissez une valeur non négative." }, //$NON-NLS-1$
			{ "ERR_TREE_UNIQUE_MSG", //$NON-NLS-1$
					"Les scores doivent être uniques." }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_STATISTICS", //$NON-NLS-1$
					"Statistiques" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_MODEL", //$NON-NLS-1$
					"Modèle" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_SUMMARY", //$NON-NLS-1$
					"Récapitulatif" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_SUMMARY_KEY", //$NON-NLS-1$
					Integer.valueOf(83) },
			{ "IDS_TREE_OUTPUT_RISK", //$NON-NLS-1$
					"Risque" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_RISK_KEY", //$NON-NLS-1$
					Integer.valueOf(82) },
			{ "IDS_TREE_OUTPUT_CLASSIFICATION_TABLE", //$NON-NLS-1$
					"Table de classification" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_CLASSIFICATION_TABLE_KEY", //$NON-NLS-1$
					Integer.valueOf(67) },
			{ "IDS_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES", //$NON-NLS-1$
					"Valeurs de coût, de probabilité a priori, de score et de bénéfice" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES_KEY", //$NON-NLS-1$
					Integer.valueOf(79) },
			{ "IDS_TREE_OUTPUT_INDEPENDENT_VARIABLES", //$NON-NLS-1$
					"Variables indépendantes" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_IMPORTANCE_TO_MODEL", //$NON-NLS-1$
					"Importance par rapport au modèle" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_IMPORTANCE_TO_MODEL_KEY", //$NON-NLS-1$
					Integer.valueOf(73) },
			{ "IDS_TREE_OUTPUT_SURROGATES_BY_SPLIT", //$NON-NLS-1$
					"Valeurs de substitution par scission" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_SURROGATES_BY_SPLIT_KEY", //$NON-NLS-1$
					Integer.valueOf(85) },
			{ "IDS_TREE_OUTPUT_SUMMARY_NP", //$NON-NLS-1$
					"Récapitulatif" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_SUMMARY_NP_KEY", //$NON-NLS-1$
					Integer.valueOf(77) },
			{ "IDS_TREE_OUTPUT_BY_TARGET_CATEGORY", //$NON-NLS-1$
					"Par catégorie cible" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_BY_TARGET_CATEGORY_KEY", //$NON-NLS-1$
					Integer.valueOf(66) },
			{ "IDS_TREE_OUTPUT_ROWS", //$NON-NLS-1$
					"Lignes :" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_ROWS_KEY", //$NON-NLS-1$
					Integer.valueOf(71) },
			{ "IDS_TREE_OUTPUT_SORT_ORDER", //$NON-NLS-1$
					"Ordre de tri :" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_SORT_ORDER_KEY", //$NON-NLS-1$
					Integer.valueOf(84) },
			{ "IDS_TREE_OUTPUT_PERCENTILE_INCREMENT", //$NON-NLS-1$
					"Incrément de percentile :" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_PERCENTILE_INCREMENT_KEY", //$NON-NLS-1$
					Integer.valueOf(80) },
			{ "IDS_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS", //$NON-NLS-1$
					"Afficher les statistiques cumulées" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS_KEY", //$NON-NLS-1$
					Integer.valueOf(68) },
			{ "IDS_TREE_OUTPUT_ROWS_COMBO_ITEMS", //$NON-NLS-1$
					new String[] {
							"Noeuds terminaux", //$NON-NLS-1$
							"Percentiles", //$NON-NLS-1$
							"Les deux" } }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_SORT_ORDER_COMBO_ITEMS", //$NON-NLS-1$
					new String[] {
							"Décroissant", //$NON-NLS-1$
							"Croissant" } }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_TREE", //$NON-NLS-1$
					"TREE" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_TREE_KEY", //$NON-NLS-1$
					Integer.valueOf(84) },
			{ "IDS_TREE_OUTPUT_DISPLAY", //$NON-NLS-1$
					"Affichage" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_ORIENTATION", //$NON-NLS-1$
					"Orientation :" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_TOP_DOWN", //$NON-NLS-1$
					"De haut en bas" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_TOP_DOWN_KEY", //$NON-NLS-1$
					Integer.valueOf(68) },
			{ "IDS_TREE_OUTPUT_LEFT_TO_RIGHT", //$NON-NLS-1$
					"De gauche à droite" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_LEFT_TO_RIGHT_KEY", //$NON-NLS-1$
					Integer.valueOf(76) },
			{ "IDS_TREE_OUTPUT_RIGHT_TO_LEFT", //$NON-NLS-1$
					"De droite à gauche" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_RIGHT_TO_LEFT_KEY", //$NON-NLS-1$
					Integer.valueOf(82) },
			{ "IDS_TREE_OUTPUT_NODE_CONTENTS", //$NON-NLS-1$
					"Contenu du noeud :" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_TABLE", //$NON-NLS-1$
					"Tableau" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_TABLE_KEY", //$NON-NLS-1$
					Integer.valueOf(66) },
			{ "IDS_TREE_OUTPUT_CHART", //$NON-NLS-1$
					"Graphique" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_CHART_KEY", //$NON-NLS-1$
					Integer.valueOf(67) },
			{ "IDS_TREE_OUTPUT_TABLE_AND_CHART", //$NON-NLS-1$
					"Tableau et graphique" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_TABLE_AND_CHART_KEY", //$NON-NLS-1$
					Integer.valueOf(65) },
			{ "IDS_TREE_OUTPUT_SCALE", //$NON-NLS-1$
					"Echelle :" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES", //$NON-NLS-1$
					"Automatique (réduit l'échelle pour les grands arbres)" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES_KEY", //$NON-NLS-1$
					Integer.valueOf(79) },
			{ "IDS_TREE_OUTPUT_CUSTOM", //$NON-NLS-1$
					"Personnalisé" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_CUSTOM_KEY", //$NON-NLS-1$
					Integer.valueOf(85) },
			{ "IDS_TREE_OUTPUT_PERCENT", //$NON-NLS-1$
					("Pourcentage :") }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_PERCENT_KEY", //$NON-NLS-1$
					Integer.valueOf(80) },
			{ "IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS", //$NON-NLS-1$
					"Statistiques des variables indépendantes" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS_KEY", //$NON-NLS-1$
					Integer.valueOf(83) },
			{ "IDS_TREE_OUTPUT_NODE_DEFINITIONS", //$NON-NLS-1$
					"Définitions des noeuds" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_NODE_DEFINITIONS_KEY", //$NON-NLS-1$
					Integer.valueOf(78) },
			{ "IDS_TREE_OUTPUT_TREE_IN_TABLE_FORMAT", //$NON-NLS-1$
					"Arbre sous forme de tableau" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_TREE_IN_TABLE_FORMAT_KEY", //$NON-NLS-1$
					Integer.valueOf(70) },
			{ "IDS_TREE_OUTPUT_PLOTS", //$NON-NLS-1$
					"Tracés" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL", //$NON-NLS-1$
					"Importance de la variable indépendante dans le modèle" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL_KEY", //$NON-NLS-1$
					Integer.valueOf(73) },
			{ "IDS_TREE_OUTPUT_NODE_PERFORMANCE", //$NON-NLS-1$
					"Résultats des noeuds" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_GAIN", //$NON-NLS-1$
					"Gain" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_GAIN_KEY", //$NON-NLS-1$
					Integer.valueOf(71) },
			{ "IDS_TREE_OUTPUT_INDEX", //$NON-NLS-1$
					"Index" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_INDEX_KEY", //$NON-NLS-1$
					Integer.valueOf(78) },
			{ "IDS_TREE_OUTPUT_RESPONSE", //$NON-NLS-1$
					"Réponse" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_RESPONSE_KEY", //$NON-NLS-1$
					Integer.valueOf(69) },
			{ "IDS_TREE_OUTPUT_MEAN", //$NON-NLS-1$
					"Moyenne" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_MEAN_KEY", //$NON-NLS-1$
					Integer.valueOf(77) },
			{ "IDS_TREE_OUTPUT_AVERAGE_PROFIT", //$NON-NLS-1$
					"Bénéfice moyen" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_AVERAGE_PROFIT_KEY", //$NON-NLS-1$
					Integer.valueOf(86) },
			{ "IDS_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)", //$NON-NLS-1$
					"Retour sur investissement (ROI)" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)_KEY", //$NON-NLS-1$
					Integer.valueOf(82) },
			{ "IDS_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT", //$NON-NLS-1$
					"Incrément de percentile :" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT_KEY", //$NON-NLS-1$
					Integer.valueOf(80) },
			{ "IDS_TREE_OUTPUT_RULES", //$NON-NLS-1$
					"Règles" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES", //$NON-NLS-1$
					"Générer des règles de classification" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES_KEY", //$NON-NLS-1$
					Integer.valueOf(71) },
			{ "IDS_TREE_OUTPUT_SYNTAX", //$NON-NLS-1$
					"Syntaxe" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_SPSS", //$NON-NLS-1$
					"SPSS Statistics" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_SPSS_KEY", //$NON-NLS-1$
					Integer.valueOf(83) },
			{ "IDS_TREE_OUTPUT_SQL", //$NON-NLS-1$
					"SQL" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_SQL_KEY", //$NON-NLS-1$
					Integer.valueOf(81) },
			{ "IDS_TREE_OUTPUT_SIMPLE_TEXT", //$NON-NLS-1$
					"Texte simple" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_SIMPLE_TEXT_KEY", //$NON-NLS-1$
					Integer.valueOf(77) },
			{ "IDS_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS", //$NON-NLS-1$
					"Utiliser des libellés de variable et de valeur" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS_KEY", //$NON-NLS-1$
					Integer.valueOf(85) },
			{ "IDS_TREE_OUTPUT_TYPE", //$NON-NLS-1$
					"Type" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES", //$NON-NLS-1$
					"Attribuer des valeurs aux observations" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES_KEY", //$NON-NLS-1$
					Integer.valueOf(65) },
			{ "IDS_TREE_OUTPUT_SELECT_CASES", //$NON-NLS-1$
					"Sélectionner des observations" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_SELECT_CASES_KEY", //$NON-NLS-1$
					Integer.valueOf(76) },
			{ "IDS_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES", //$NON-NLS-1$
					"Inclure des valeurs de substitution dans SPSS Statistics et les règles SQL" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES_KEY", //$NON-NLS-1$
					Integer.valueOf(73) },
			{ "IDS_TREE_OUTPUT_NODES", //$NON-NLS-1$
					"Noeuds" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_ALL_TERMINAL_NODES", //$NON-NLS-1$
					("Tous les noeuds terminaux") }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_ALL_TERMINAL_NODES_KEY", //$NON-NLS-1$
					Integer.valueOf(84) },
			{ "IDS_TREE_OUTPUT_BEST_TERMINAL_NODES", //$NON-NLS-1$
					("Meilleurs noeuds terminaux") }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_KEY", //$NON-NLS-1$
					Integer.valueOf(66) },
			{ "IDS_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES", //$NON-NLS-1$
					("Meilleurs noeuds terminaux jusqu'à un pourcentage spécifié d'observations") }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES_KEY", //$NON-NLS-1$
					Integer.valueOf(69) },
			{ "IDS_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE", //$NON-NLS-1$
					("Noeuds terminaux dont la valeur d'index est supérieure ou égale à une valeur de césure") }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE_KEY", //$NON-NLS-1$
					Integer.valueOf(82) },
			{ "IDS_TREE_OUTPUT_ALL_NODES", //$NON-NLS-1$
					("Tous les noeuds") }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_ALL_NODES_KEY", //$NON-NLS-1$
					Integer.valueOf(79) },
			{ "IDS_TREE_OUTPUT_NUMBER_OF_NODES", //$NON-NLS-1$
					("Nombre de noeuds :") }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_NUMBER_OF_NODES_KEY", //$NON-NLS-1$
					Integer.valueOf(78) },
			{ "IDS_TREE_OUTPUT_PERCENTAGE", //$NON-NLS-1$
					("Pourcentage :") }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_PERCENTAGE_KEY", //$NON-NLS-1$
					Integer.valueOf(80) },
			{ "IDS_TREE_OUTPUT_MINIMUM_INDEX_VALUE", //$NON-NLS-1$
					("Valeur d'index minimale :") }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_MINIMUM_INDEX_VALUE_KEY", //$NON-NLS-1$
					Integer.valueOf(86) },
			{ "IDS_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE", //$NON-NLS-1$
					"Exporter les règles dans un fichier" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE_KEY", //$NON-NLS-1$
					Integer.valueOf(88) },
			{ "IDS_TREE_OUTPUT_FILE", //$NON-NLS-1$
					"Fichier :" }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_FILE_KEY", //$NON-NLS-1$
					Integer.valueOf(70) },
			{ "IDS_TREE_OUTPUT_BROWSE", //$NON-NLS-1$
					"Parcourir..." }, //$NON-NLS-1$
			{ "IDK_TREE_OUTPUT_BROWSE_KEY", //$NON-NLS-1$
					Integer.valueOf(80) },
			{ "IDS_TREE_OUTPUT_RULES_FILE_DLG_TITLE", //$NON-NLS-1$
					"Indiquer le fichier de règles de classification" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_SYNTAX_FILTER", //$NON-NLS-1$
					"Fichiers de syntaxe (*.sps)" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_SYNTAX_FILTER_EXTN", //$NON-NLS-1$
					".sps" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_SQL_FILTER", //$NON-NLS-1$
					"Fichiers SQL (*.sql)" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_SQL_FILTER_EXTN", //$NON-NLS-1$
					".sql" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_TEXT_FILE_FILTER", //$NON-NLS-1$
					"Fichiers texte (*.txt)" }, //$NON-NLS-1$
			{ "IDS_TREE_OUTPUT_TEXT_FILE_FILTER_EXTN", //$NON-NLS-1$
					".txt" }, //$NON-NLS-1$
			{ "ERR_TREE_CATEGORIES_WRNING_MSG", //$NON-NLS-1$
					("Un nombre maximal de 64 catégories peut être utilisé dans l'analyse. Exclure des catégories.") }, //$NON-NLS-1$
			{ "ERR_TREE_CRI_SGATE_WRNING_MSG1", //$NON-NLS-1$
					"Le nombre maximum de valeurs de substitution correspond à une unité de moins que le nombre de variables indépendantes. Dans l'observation en cours, il n'y a pas de variables indépendantes." }, //$NON-NLS-1$
			{ "IDK_TREE_VAILDATION_TRAINING_SAMPLE_KEY", //$NON-NLS-1$
					Integer.valueOf(71) },
			{ "IDS_TREE_CONTEXT_MENU_DESC_LABEL", //$NON-NLS-1$
					"Cliquez avec le bouton droit sur une variable pour modifier son niveau de mesure dans la liste Variables" }, //$NON-NLS-1$
			{ "IDS_TREE_ORDINAL_STRING_NOT_ACCEPTED_WRNING_MSG", //$NON-NLS-1$
					"Une variable de chaîne ordinale ne peut pas toujours être utilisée dans le modèle." }, //$NON-NLS-1$
			{ "IDS_TREE_CATE_MAX_TITLE", //$NON-NLS-1$
					"Catégories dépendantes maximum" }, //$NON-NLS-1$
			{ "ERR_TREE_CATE_MAX_MESSAGE", //$NON-NLS-1$
					("L'analyse permet un maximum de 64 catégories pour la variable dépendante.") + "\n" + "\n" + ("Cliquez sur Définir les catégories pour exclure certaines catégories.") + "\n" + "\n" + ("Cliquez sur Annuler pour retourner à la boîte de dialogue principale.") + "\n" + "" }, //$NON-NLS-1$
			{ "IDS_TREE_CATE_MAX_DEFINE_CATEGORIES", //$NON-NLS-1$
					"Définir les catégories" }, //$NON-NLS-1$
			{ "IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_KEY", //$NON-NLS-1$
					Integer.valueOf(68) },
			{ "IDS_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL", //$NON-NLS-1$
					"Annuler" }, //$NON-NLS-1$
			{ "IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL_KEY", //$NON-NLS-1$
					Integer.valueOf(35) },
			{ "ERR_TREE_CATE_MESSAGE", //$NON-NLS-1$
					("Si vous incluez les catégories dans l'analyse, vos définitions %s seront incomplètes.") }, //$NON-NLS-1$
			{ "IDS_TREE_CATE_MESSAGE_PART_COST", "Coût" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_TREE_CATE_MESSAGE_PART_PROFIT", "Bénéfice" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_TREE_CATE_MESSAGE_PART_PPT", "Probabilité a priori" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_TREE_CATE_MESSAGE_PART_SCORE", "Score" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_TREE_CATE_MESSAGE_PART_AND", "et" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ERR_TREE_CUSTOM_CATE_DEP_VAR_LOST_MSG", //$NON-NLS-1$
					("Les définitions de catégories personnalisées pour la variable dépendante seront perdues. Cela inclut les coûts, les a priori, les scores et les bénéfices personnalisés. Supprimer la variable ?") }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_CHAID_BONFE_LABEL", //$NON-NLS-1$
					"Méthode Bonferroni" }, //$NON-NLS-1$
			{ "IDS_TREE_CRI_CHAID_CATE_LABEL", //$NON-NLS-1$
					"catégories à l'intérieur d'un noeud" }, //$NON-NLS-1$
			{ "IDS_TREE_SAVE_FILE_TITLE", //$NON-NLS-1$
					"Indiquer un fichier de modèle" }, //$NON-NLS-1$
			{ "ERR_TREE_RESET", //$NON-NLS-1$
					"Les variables suivantes utilisées dans l'analyse d'arbre n'existent plus ou leurs propriétés ont changé. Supprimez-les de l'arbre ou cliquez sur Réinitialiser et redéfinissez l'analyse d'arbre.\n%s" }, //$NON-NLS-1$
			{ "ERR_DIR_MISSING", //$NON-NLS-1$
					"Le répertoire %s n'existe pas. Voulez-vous le créer ?" }, //$NON-NLS-1$
			{ "ERR_FILE_OVERWRITE", //$NON-NLS-1$
					"Le fichier %s existe déjà.\nVoulez-vous le remplacer\u00A0?" }, //$NON-NLS-1$
			{
					"ERR_FORCE_VARIABLE_CHECK", //$NON-NLS-1$
					"La validation croisée n'est pas disponible lorsqu'un prédicteur est introduit de force dans le modèle. Désactiver la validation croisée ?" } //$NON-NLS-1$
	};

	/**
	 * The public no-argument constructor is the one getBundle calls by reflection when it loads
	 * this class for a French locale. The constructor does no work of its own. The table is not
	 * read here; it is only read later, when the first key is looked up.
	 */
	public TreeResBundle_fr() {
		// Delegates to ListResourceBundle's constructor, which leaves the lookup map empty until
		// the first lookup fills it from getContents.
		super();
	}

	/**
	 * The path is relative to the classpath root, uses slashes rather than dots, has no leading
	 * slash and ends with a slash. A bare file name can therefore be appended directly. For
	 * example, the path plus "normal_cat.png" gives the full resource path of the image named in
	 * IDS_TREE_CATEGORIES_TABLW_IMAGE, in the form that ClassLoader.getResource takes.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/trees/res/images/"; //$NON-NLS-1$

	/**
	 * Static, so callers can get the folder without loading the bundle. It returns the same
	 * constant for every locale, so image lookup does not change with the language chosen.
	 */
	public static String getImageFolder() {
		// Returns the constant directly. Callers that need the images must prepend this value to
		// the file names stored in the table, because those entries hold only the file names.
		return IMAGES_DIR;
	}

	/**
	 * Returns the dotted, fully qualified base name shared by all locale variants of this bundle,
	 * which is the first argument ResourceBundle.getBundle expects. Adding "_fr" to this name
	 * gives this class's own name, so getBundle with this name and a French locale resolves here.
	 * The method is static and ignores any locale, so it returns the same text whichever bundle a
	 * caller already holds.
	 */
	public static String getDefaultResourceBundleName() {
		// The value is the package name plus "TreeResBundle". If the class or its package is
		// renamed, this string must change too, or getBundle will look under a name that no class
		// matches and throw MissingResourceException.
		return "com.qualara.java_client.ui.dialogs.trees.res.TreeResBundle"; //$NON-NLS-1$
	}

	/**
	 * ListResourceBundle calls this method when a bundle instance is first queried, and then
	 * builds its key map from the returned rows. A row with a null key or null value makes that
	 * build throw NullPointerException. If two rows share a key, the later row replaces the
	 * earlier one. handleGetObject and getKeys both answer from that map, not from the array.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself, not a copy, so every instance of this class reads the
		// same rows. A change to the array after the first lookup would not reach a bundle whose
		// map is already built.
		return contents;
	}

}
