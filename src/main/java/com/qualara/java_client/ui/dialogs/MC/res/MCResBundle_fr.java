/*
 * Supplies the French text, file names and character codes shown by the simulation dialogs, as a
 * fixed key/value table served through the standard ResourceBundle lookup.
 * ResourceBundle.getBundle, given the base name from getDefaultResourceBundleName and a French
 * locale, resolves to this class by appending "_fr", then calls getContents once and caches the
 * pairs. Keys not found here fall back to the parent bundle in the chain. Image entries hold bare
 * file names that a caller joins onto the getImageFolder path. The static methods and the table
 * share no state, so they can be called in any order.
 */
package com.qualara.java_client.ui.dialogs.MC.res;

import java.util.ListResourceBundle;

/**
 * The "_fr" suffix is what binds this class to French: getBundle tries candidate names such as
 * MCResBundle_fr_CA, then MCResBundle_fr, then MCResBundle. So a Canadian French locale lands here
 * unless a more specific class exists. Because ListResourceBundle stores each value as an Object,
 * one table can mix Strings, Integers and String arrays. The caller must read each entry with the
 * matching accessor: getString on an Integer entry throws ClassCastException, while getStringArray
 * suits the array entries.
 */
public class MCResBundle_fr extends ListResourceBundle
{
	/** The Constant IMAGES_DIR. The dir where images are saved */
	private static final String IMAGES_DIR = getImageFolder();
	/**
	 * Each row is a two-element pair, key first and value second. ListResourceBundle rejects a
	 * null key or value with NullPointerException when it builds its lookup. IDK rows box a char
	 * into an Integer, so 'P' is stored as 80 and 'S' as 83. In the array rows, order and length
	 * fix what each index shows; for IDS_MC_OPTION_STOP_TAIL_SIDE_ARRAY, index 0 yields "Gauche"
	 * and index 1 yields "Droite". Several texts use "%s", which fits String.format, while
	 * IDS_MC_SIMULATED_FIELD_DIST_TOOLTIP uses "{0}", which fits MessageFormat. For example,
	 * formatting "Le paramètre a une plage de %s à %s" with 0 and 1 gives "Le paramètre a une
	 * plage de 0 à 1".
	 */
	private static final Object[][] contents =
	{
		{ "IDS_SIMULATION_GATING_TITLE", "Simulation : Source du modèle" },
		{ "IDS_SIMULATION_MANUALLY_LABEL", "Entrer les Equations" },
		{ "IDK_SIMULATION_MANUALLY_LABEL_KEY", new Integer( 'P' ) },
		{ "IDS_SIMULATION_MANUALLY_IMAGE", "manuTyped.png" },
		{ "IDS_SIMULATION_LOAD_MODEL_LABEL", "Sélectionner le fichier de modèle SPSS" },
		{ "IDK_SIMULATION_LOAD_MODEL_LABEL_KEY", new Integer( 'S' ) },
		{ "IDS_SIMULATION_LOAD_MODEL_IMAGE", "loadModel.png" },
		{ "IDS_SIMULATION_LOAD_PLAN_LABEL", "Ouvrir un plan de simulation existant" },
		{ "IDK_SIMULATION_LOAD_PLAN_LABEL_KEY", new Integer( 'E' ) },
		{ "IDS_SIMULATION_LOAD_PLAN_IMAGE", "loadPlan.png" },
		{ "IDS_SIMULATION_SELECTION_DESCRIPTION", "La simulation créera des données qui seront appliquées aux modèles de statistiques. " +
													"Les modèles peuvent être des fichiers de modèles SPSS Statistics ou être " +
													"saisis manuellement sous la forme d'équations." },
		{ "IDS_SIMULATION_GATING_ADVANCED_CHECK", "Ouvrir dans le Générateur de simulation" },
		{ "IDK_SIMULATION_GATING_ADVANCED_CHECK_KEY", new Integer( 'G'  ) },
		{ "IDS_SIMULATION_CREATE_DATA_IMAGE" , "manuTyped.png" },
		{ "IDS_SIMULATION_CREATE_DATA_LABEL", "Créer des données simulées" },
		{ "IDK_SIMULATION_CREATE_DATA_LABEL_KEY", new Integer( 'X' ) },
		
		{ "IDS_MC_TITLE", "Générateur de simulation" },
		{ "IDS_MC_MODEL_TAB_TITLE", "Modèle" },
		{ "IDS_MC_SIMULATION_TAB_TITLE", "Simulation" },
		{ "IDS_MC_SIMULATION_FIELD_SIDE_BAR_TITLE", "Champs simulés" },	
		{ "IDS_MC_FIXED_VALUES_SIDE_BAR_TITLE", "Valeurs fixes" },
		{ "IDS_MC_CORRELATIONS_SIDE_BAR_TITLE", "Corrélations" },
		{ "IDS_MC_OPTIONS_SIDE_BAR_TITLE", "Options avancées" },
		{ "IDS_MC_DENSITY_FUNCTIONS_SIDE_BAR_TITLE", "Fonctions de densité" },
		{ "IDS_MC_OUTPUT_SIDE_BAR_TITLE", "Sortie" },
		{ "IDS_MC_SAVE_SIDE_BAR_TITLE", "Enregistrer" },
		{ "IDS_MC_EQUATION_EDITOR_TITLE", "Editeur d'équation" },
		
		{ "IDS_MC_SIMULATION_TAB_SIDEBAR_LABEL", "Sélectionner un élément :"},
		{ "IDK_MC_SIMULATION_TAB_SIDEBAR_LABEL_KEY", new Integer( 'F' ) },
		{ "IDS_MC_SAVE_PLANE_BUTTON_LABEL", "Enregistrer la simulation..."},	
		{ "IDK_MC_SAVE_PLANE_BUTTON_LABEL_KEY", new Integer( 'E' )  },
		{ "IDS_MC_SIMULATED_TAB_INFO_ARRARY", new String[]
		{
			"Champs simulés",
			"Corrélations",
			"Options",
			"Sortie"
		} },
				
		{ "IDS_MC_CORRELATIOM_EXCLUDE_MESG", "Entrées exclues (distributions fixes et catégorielles) : "  },
		{ "IDS_MC_MODEL_EQUATION_TABLE_LABEL", "Equation :" },
		{ "IDK_MC_MODEL_EQUATION_TABLE_LABEL_KEY", new Integer( 'P' ) },
		{ "IDS_MC_MODEL_EDIT_BUTTON", "Modifier..." },
		{ "IDK_MC_MODEL_EDIT_BUTTON_KEY", new Integer( 'P' ) },
		{ "IDS_MC_MODEL_COPY_BUTTON", "Dupliquer" },
		{ "IDK_MC_MODEL_COPY_BUTTON_KEY", new Integer( 'X' ) },
		{ "IDS_MC_MODEL_DELETE_BUTTON", "Suppr" },
		{ "IDK_MC_MODEL_DELETE_BUTTON_KEY", new Integer( 'V' ) },
		{ "IDS_MC_MODEL_FILE_TABLE_LABEL", "Fichiers de modèle :" },
		{ "IDK_MC_MODEL_FILE_TABLE_LABEL_KEY", new Integer( 'S' ) },
		{ "IDS_MC_EQUATION_COMMENT_LABEL", "Commentaires :" },
		{ "IDK_MC_EQUATION_COMMENT_LABEL_KEY", new Integer( 'S' ) },
		{ "IDS_MC_MODEL_DELETE_MODEL_BUTTON", "Suppr" },
		{ "IDK_MC_MODEL_DELETE_MODEL_BUTTON_KEY", new Integer( 'F' ) },
		
		{ "IDS_MC_NAME_AND_TTYPE_TITLE", "Entrées définies" },	
		{ "IDS_MC_NAME_AND_TYPE_MSG", "Définissez les entrées nécessaires au modèle qui n'apparaissent pas dans le jeu de données actif." },
		{ "IDS_MC_NAME_TYPE_NAME_LABEL", "Nom :" },
		{ "IDK_MC_NAME_TYPE_NAME_LABEL_KEY", new Integer( 'I' ) },
		{ "IDS_MC_NAME_TYPE_ROLE_LABEL", "Rôle :" },
		{ "IDK_MC_NAME_TYPE_ROLE_LABEL_KEY", new Integer( 'T' ) },
		{ "IDS_MC_NAME_TYPE_TARGET_RADIO", "Cible" },
		{ "IDK_MC_NAME_TYPE_TARGET_RADIO_KEY", new Integer( 'I' ) },
		{ "IDS_MC_NAME_TYPE_CREATE_TARGET_CHECK", "Créer une sortie pour cette cible" },
		{ "IDK_MC_NAME_TYPE_CREATE_TARGET_CHECK_KEY", new Integer( 'T' ) },
		{ "IDS_MC_NAME_TYPE_DISTRIBUTION_BUTTON", "Entrées à simuler" },
		{ "IDK_MC_NAME_TYPE_DISTRIBUTION_BUTTON_KEY", new Integer( 'E' ) },
		{ "IDS_MC_NAME_TYPE_MEASUREMENT_LABEL", "Mesure :" },
		{ "IDK_MC_NAME_TYPE_MEASUREMENT_LABEL_KEY", new Integer( 'S' ) },
		{ "IDS_MC_NAME_TYPE_FIXED_BUTTON", "Entrée de valeur fixe" },
		{ "IDK_MC_NAME_TYPE_FIXED_BUTTON_KEY", new Integer( 'N' ) },
		{ "IDS_MC_NAME_TYPE_TYPE_LABEL", "Type :" },
		{ "IDK_MC_NAME_TYPE_TYPE_LABEL_KEY", new Integer( 'A' ) },
		{ "IDS_MC_NAME_TYPE_DEFAULT_LABEL", "Par défaut :" },
		{ "IDK_MC_NAME_TYPE_DEFAULT_LABEL_KEY", new Integer( 'V' ) },
		{ "IDS_MC_NAME_TYPE_VALUELABEL_LABEL", "Libellés de valeurs :" },
		{ "IDK_MC_NAME_TYPE_VALUELABEL_LABEL_KEY", new Integer( 'E' ) },
		{ "IDS_MC_NAME_TYPE_TARGET_INPUT_TITLE", "Cibles et entrées simulées" },
		{ "IDS_MC_NAME_TYPE_TABLE_COL_NAME_ARRARY", new String[]
		{
			"Valeur",
			"Libellé"
		} },
		{ "IDS_MC_NAME_TYPE_FIXED_TYPE_ARRARY", new String[]
        {
			"Numérique",
			"Chaîne"
		} },
		{ "IDS_MC_NAME_TYPE_ML_ARRARY", new String[]
		{
			"Continu",
			"Chaîne",
			"Nominales numériques",
			"Ordinales"
		} },
		{ "IDS_MC_NAME_TYPE_TARGET_ML_ARRARY", new String[]
		{
			"Continu", 
			"Nominales",
			"Ordinales"
		} },
		{ "IDS_MC_NAME_TYPE_ML_FIT_SELECT_ARRARY", new String[]
		{
			"Continu",
			"Nominales",
			"Ordinales"
		} },
				
		{ "IDS_MC_LOAD_PLAN_FILE_BUTTON", "Charger un fichier de simulation..." },
		{ "IDK_MC_LOAD_PLAN_FILE_BUTTON_KEY", new Integer( 'E' ) },
		{ "IDS_MC_MODEL_TAB_MODEL_SOURCE_LABEL", "Source du modèle" },
		{ "IDK_MC_MODEL_TAB_MODEL_SOURCE_LABEL_KEY", new Integer( 'S' ) },
		{ "IDS_MC_LOAD_MODEL_FILE_BUTTON", "Sélectionner un fichier de modèle SPSS" },
		{ "IDK_MC_LOAD_MODEL_FILE_BUTTON_KEY", new Integer( 'E' ) },
		{ "IDS_MC_MODEL_ENTER_EQUATION_BUTTON", "Entrer les équations pour le modèle" },
		{ "IDK_MC_MODEL_ENTER_EQUATION_BUTTON_KEY", new Integer( 'I' ) },
		{ "IDS_MC_MODEL_PMML_BROWER_BUTTON", "Parcourir" },
		{ "IDK_MC_MODEL_PMML_BROWER_BUTTON_KEY", new Integer( 'I' ) },
		{ "IDS_MC_MODEL_PATH_LABEL", "Fichier :" },
		{ "IDS_MC_MODEL_MODEL_LABEL", "Modèle :" },
		{ "IDS_MC_MODEL_INPUTS_LABEL", "Entrées :" },
		{ "IDS_MC_MODEL_TARGET_LABEL", "Cible :" },
		
		{ "IDS_MC_MODEL_FILE_TABLE_HEADER_ARRARY", new String[]
		{
			"Cible",
			"Entrées",
			"Modèle",
			"Fichier",
			"Commentaires"
		} },
		{ "IDS_MC_NEW_EQUATION_BUTTON", "Nouvelle équation..." },
		{ "IDK_MC_NEW_EQUATION_BUTTON_KEY", new Integer( 'I' ) },
		{ "IDS_MC_MODEL_CREATE_DATA_BUTTON", "Créer des données simulées sans modèle" },
		{ "IDK_MC_MODEL_CREATE_DATA_BUTTON_KEY", new Integer( 'X' ) },
		{ "IDS_MC_MODEL_CREATE_DATA_SOURCE_LABEL", "Champs du jeu de données :" },
		{ "IDK_MC_MODEL_CREATE_DATA_SOURCE_LABEL_KEY", new Integer( 'V' ) },
		{ "IDS_MC_MODEL_CREATE_DATA_TARGET_LABEL", "Champs à simuler :" },
		{ "IDK_MC_MODEL_CREATE_DATA_TARGET_LABEL_KEY", new Integer( 'N' ) },
		{ "IDS_MC_MODEL_CREATE_DATA_NEW_BUTTON", "Nouveau..." },
		{ "IDK_MC_MODEL_CREATE_DATA_NEW_BUTTON_KEY", new Integer( 'I' ) },
		{ "IDS_MC_MODEL_CREATE_DATA_EDIT_BUTTON", "Modifier..." },
		{ "IDK_MC_MODEL_CREATE_DATA_EDIT_BUTTON_KEY", new Integer( 'P' ) },
		{ "IDS_MC_MODEL_CREATE_DATA_DELETE_BUTTON", "Suppr" },
		{ "IDK_MC_MODEL_CREATE_DATA_DELETE_BUTTON_KEY", new Integer( 'V' ) },
		
		{ "IDS_MC_NEW_EQUATION_INPUTS_LABEL", "Entrées définies :" },
		{ "IDK_MC_NEW_EQUATION_INPUTS_LABEL_KEY", new Integer( 'X' ) },
		{ "IDS_MC_NEW_EQUATION_FIELD_LABEL", "Champ :" },
		{ "IDK_MC_NEW_EQUATION_FIELD_LABEL_KEY", new Integer( 'N' ) },
		
		{ "IDS_MC_EQUATION_TABLE_HEADER_ARRARY", new String[]
		{
			"Cible",
			"Expression numérique",
			"Entrées",
			"Commentaires"
		} },
		{ "IDS_MC_NEW_EQUATION_TARGET_INCLUDED_CHECK", "Indiquer la cible dans la sortie" },
		{ "IDK_MC_NEW_EQUATION_TARGET_INCLUDED_CHECK_KEY", new Integer( 'T' ) },
		{ "IDS_MC_NEW_EQUATION_TARGET_LABEL", "Cible :" },
		{ "IDK_MC_NEW_EQUATION_TARGET_LABEL_KEY", new Integer( 'I' ) },
		{ "IDS_MC_NEW_EQUATION_TARGET_EDIT", "Modifier..." },
		{ "IDK_MC_NEW_EQUATION_TARGET_EDIT_KEY", new Integer( 'F' ) },
		{ "IDS_MC_NEW_EQUATION_TYPE_LABEL", "Modifier..." },
		{ "IDK_MC_NEW_EQUATION_TYPE_LABEL_KEY", new Integer( 'P' ) },
		{ "IDS_MC_NEW_EQUATION_NEW_LABEL", "Nouveau..." },
		{ "IDK_MC_NEW_EQUATION_NEW_LABEL_KEY", new Integer( 'I' ) },
		{ "IDS_MC_NEW_EQUATION_EXPRESSION_LABEL", "Expression numérique :" },
		{ "IDK_MC_NEW_EQUATION_EXPRESSION_LABEL_KEY", new Integer( 'P' ) },
		{ "IDS_MC_NEW_EQUATION_FUNCTION_GROUP_LABEL", "Groupe de fonctions :" },
		{ "IDK_MC_NEW_EQUATION_FUNCTION_GROUP_LABEL_KEY", new Integer( 'D' ) },
		{ "IDS_MC_NEW_EQUATION_FUNCTION_AND_VARIABLE_LABEL", "Fonction et variable spéciale :" },
		{ "IDK_MC_NEW_EQUATION_FUNCTION_AND_VARIABLE_LABEL_KEY", new Integer( 'H' ) },
		{ "IDS_MC_XML_FILE_FILTER_ARRY", new String[]
		{
			"Langage XML (*.xml)",
			"Langage XML (*.pmml)",
			"Fichier compressé (*.zip)"
		} },
		{ "IDS_MC_XML_FILE_EXT_ARRY", new String[]
		{
			".xml",
			".pmml",
			".zip"
		} },
	
		{ "IDS_MC_SAV_FILE_FILTER", "SPSS Statistics (*.sav)" },
		{ "IDS_MC_SAV_FILE_EXT", ".sav" },
		{ "IDS_MC_EXCEL_FILE_FILTER_ARRAY", new String[]
		{
			"Excel 2007 à 2010 (*.xlsx)",
			"Excel 97 à 2003 (*.xls)"
		} },
		{ "IDS_MC_EXCEL_FILE_EXT_ARRAY", new String[]
		{
			".xlsx",
			".xls"
		} },
		
		{ "IDS_MC_SAVE_DIALOG_TITLE", "Enregistrer les données sous" },
		{ "IDS_MC_SIMULATED_FIELD_LABEL", "Entrées simulées :" },
		{ "IDK_MC_SIMULATED_FIELD_LABEL_KEY", new Integer( 'F' ) },
		{ "IDS_MC_SIMULATED_FIELD_TIME_STAMP", "(Dernière sauvegarde : %s)" },
		{ "IDS_MC_SIMULATED_FIELD_FITALL_BUTTON", "Ajuster tout" },
		{ "IDK_MC_SIMULATED_FIELD_FITALL_BUTTON_KEY", new Integer( 'G' ) },
		{ "IDS_MC_SIMULATED_FIELD_FIT_SELECTED_BUTTON", "Ajuster" },
		{ "IDK_MC_SIMULATED_FIELD_FIT_SELECTED_BUTTON_KEY", new Integer( 'N' ) },
		{ "IDS_MC_SIMULATED_FIELD_FIT_DETAIL_BUTTON", "Détails de l'ajustement..." },
		{ "IDK_MC_SIMULATED_FIELD_FIT_DETAIL_BUTTON_KEY", new Integer( 'V' ) },
		{ "IDS_MC_SIMULATED_FIELD_ITERATE_BUTTON", "Analyse de sensibilité..." },
		{ "IDK_MC_SIMULATED_FIELD_ITERATE_BUTTON_KEY", new Integer( 'E' ) },
		
		{ "IDS_MC_SIMULATED_FIELD_LOCK_IMAGE", "lock.png" },
		{ "IDS_MC_SIMULATED_FIELD_NOT_SET_IMAGE", "FitBefore.png" },
		{ "IDS_MC_SIMULATED_FIELD_NOT_SET_SMALL_IMAGE", "FitBeforeSmall.png" },
		{ "IDS_MC_SIMULATED_FIELD_MANUAL_DEFINE_IMAGE", "MatchedManual.png" },
		{ "IDS_MC_SIMULATED_FIELD_MANUAL_DEFINE_SMALL_IMAGE", "MatchedManualSmall.png" },
		{ "IDS_MC_SIMULATED_FIELD_MATCH_FITTED_IMAGE", "MatchFit.png" },
		{ "IDS_MC_SIMULATED_FIELD_MATCH_FITTED_SMALL_IMAGE", "MatchFitSmall.png" },
		{ "IDS_MC_SIMULATED_FIELD_NOT_FIT_IMAGE", "NotSet.png" },
		{ "IDS_MC_SIMULATED_FIELD_NOT_FIT_SMALL_IMAGE", "NotSetSmall.png" },
		{ "IDS_MC_SIMULATED_FIELD_OVERRIDDEN_IMAGE", "MatchedOverridden.png" },
		{ "IDS_MC_SIMULATED_FIELD_OVERRIDDEN_SMALL_IMAGE", "MatchedOverridden.png" },
		
		{ "IDS_MC_SIMULATED_FIELD_NOT_SET_TOOLTIP", "La distribution a été ajustée à un champ qui n'est plus disponible" },	
		{ "IDS_MC_SIMULATED_FIELD_MANUAL_DEFINE_TOOLTIP", "Distribution personnalisée" },
		{ "IDS_MC_SIMULATED_FIELD_MATCH_FITTED_TOOLTIP", "ajusté" },
		{ "IDS_MC_SIMULATED_FIELD_NOT_FIT_TOOLTIP", "Distribution non définie" },
		{ "IDS_MC_SIMULATED_FIELD_OVERRIDDEN_TOOLTIP", "Autre ajustement sélectionné" }, 
		{ "IDS_MC_SIMULATED_FIELD_TABLE_COLUMN_NAME_ARRARY", new String[]
		{
			"Entrée",
			"Mesure",
			"Ajuster à...",
			"Distribution"
		} },
		{ "IDS_MC_SIMULATED_FIELD_TABLE_LOCK", "Verrou" },
		{ "IDS_MC_SIMULATED_FIELD_TOOLTIP_TEXT", "Tableau des champs simulés" },
		{ "IDS_MC_FITALL_TITLE", "Ajuster tous les résultats" },
		{ "IDS_MC_SIMULATED_FIELD_TABLE_PARAMETERS", "Paramètres :" },
		{ "IDK_MC_SIMULATED_FIELD_TABLE_PARAMETERS_KEY", new Integer( 'I' ) },
		{ "IDS_MC_SIMULATED_FIELD_TABLE_FITTO_NONE", "- Aucun -" },
	
		{ "IDS_MC_SIMULATED_FIELD_DIST_NORMAL_HELP", "Distribution : Normal\nPlage : Continu.  \n" +
														"Exemple : La taille moyenne des personnes d'une population. " +
														"(*Min et Max sont facultatifs.)" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_NORMAL_HELP_IMAGE", "Normal.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_NORMAL_HELP_IMAGE_COMMA", "Normal_L.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL_HELP", "Distribution : Binomiale\nPlage : Entiers supérieurs ou égaux à zéro.  " +
														"\nExemple :  Nombre de buts évalués par rapport à un nombre d'essais prédéfini." },
		{ "IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL_HELP_IMAGE", "Binomial.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL_HELP_IMAGE_COMMA", "Binomial_L.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_HELP", "Distribution : Négative Binominale\nPlage : Entiers supérieurs ou égaux à zéro.  " +
														"\nExemple :  Le nombre de mois avant qu'une pièce de moteur ne tombe en panne.  " +
														"(*Min et Max sont facultatifs)" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_HELP_IMAGE", "NegBinomial.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_HELP_IMAGE_COMMA", "NegBinomial_L.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL_HELP", "Distribution : Qualitative\nUn ensemble de deux catégories discrètes ou plus, ayant chacune sa propre probabilité d'occurrence.  " +
														"\nExemples : Sexe ou Codes postaux." },
		{ "IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL_HELP_IMAGE", "Categorical.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL_HELP_IMAGE_COMMA", "Categorical_L.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_EMPIRICAL_HELP", "Distribution : Empirique\nUne probabilité de chaque valeur dérivée directement des données." },
		{ "IDS_MC_SIMULATED_FIELD_DIST_POISSON_HELP", "Distribution : Poisson\nPlage : Entiers supérieurs ou égaux à zéro. " +
														"\nExemple : Nombre de maisons qui seront vendues avec une donnée moyenne. " +
														"(*Min et Max sont facultatifs)" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_POISSON_HELP_IMAGE", "Poisson.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_POISSON_HELP_IMAGE_COMMA", "Poisson_L.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL_HELP", "Distribution : Lognormal\nPlage : Positive continue.  " +
														"\nExemple : La concentration de pollution après une fuite (*Min et Max sont facultatifs)" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL_HELP_IMAGE", "LogNormal.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL_HELP_IMAGE_COMMA", "LogNormal_L.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR_HELP", "Distribution : Triangulaire\nPlage : Continue sur une plage spécifiée.  " +
														"\nExemple : Durée nécessaire pour accomplir une tâche en fonction d'une durée spécifique." },
		{ "IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR_HELP_IMAGE", "Triangle.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR_HELP_IMAGE_COMMA", "Triangle_L.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_UNIFORM_HELP", "Distribution : Uniforme\nPlage : Continue sur une plage spécifiée.  \nExemple : Résultat d'un générateur de nombres aléatoires."},
		{ "IDS_MC_SIMULATED_FIELD_DIST_UNIFORM_HELP_IMAGE", "Uniform.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_UNIFORM_HELP_IMAGE_COMMA", "Uniform_L.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_GAMMA_HELP", "Distribution : Gamma\nPlage : Positive continue. \nExemple : Quantités de précipitations chaque jour.  (*Min et Max sont facultatifs.)" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_GAMMA_HELP_IMAGE", "Gamma.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_GAMMA_HELP_IMAGE_COMMA", "Gamma_L.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_WEIBULL_HELP", "Distribution : Weibull\nPlage : Positive continue.  \nExemple : Durée avant la panne d'une pièce de moteur. (*Min et Max sont facultatifs)" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_WEIBULL_HELP_IMAGE", "Weibull.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_WEIBULL_HELP_IMAGE_COMMA", "Weibull_L.png" },		
		{ "IDS_MC_SIMULATED_FIELD_DIST_BETA_HELP", "Distribution : Bêta\nPlage : Continue, 0 à 1. \nExemple : La probabilité qu'un client effectue un achat.  (*Min et Max sont facultatifs.)" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_BETA_HELP_IMAGE", "Beta.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_BETA_HELP_IMAGE_COMMA", "Beta_L.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL_HELP", "Distribution : Exponentielle\nPlage : Positive et continue.  " +
														"\nExemple : Probabilité qu'un orage touche un lieu en fonction de sa distance. (*Min et Max sont facultatifs.)" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL_HELP_IMAGE", "Exponential.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL_HELP_IMAGE_COMMA", "Exponential_L.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_RANGE_HELP", "Distribution : Plage\nUn ensemble de plages sur une échelle continue.  \n" +
														"Exemple : Age des répondants réparti en catégories, 'Jeune enfant', 'Préadolescent', 'Adolescent', etc." },
		{ "IDS_MC_SIMULATED_FIELD_DIST_RANGE_HELP_IMAGE", "Ranges.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_RANGE_HELP_IMAGE_COMMA", "Ranges_L.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI_HELP", "Distribution : Bernoulli\nN'a que deux valeurs, un événement unique Non/Oui.  " +
														"\nExemple : Un seul jeté à pile ou face." },
		{ "IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI_HELP_IMAGE", "Bernoulli.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI_HELP_IMAGE_COMMA", "Bernoulli_L.png" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_FIXED_HELP", "Distribution : Fixe\nUne constante." },
		
		{ "IDS_MC_CORRELATION_PANEL_HELP", "Les corrélations permettent de garantir que les relations attendues entre les variables " +
												"d'entrée soient préservées lorsqu'elles sont simulées.  " +
												"Par exemple, la taille et la pondération sont corrélées. Si une valeur simulée de la taille " +
												"est élevée, on s'attend à ce qu'une valeur simulée de la pondération soit également élevée." },
		{ "IDS_MC_OPTION_PANEL_HELP", "Le nombre d'observations à simuler définit combien d'observations de chaque entrée seront créées. " +
												"Il peut s'agir d'un nombre fixe ou basé sur un test statistique. " +
												"Ajustement de distribution définit comment les distributions sont créées à partir des données et sélectionnées." },
		
		{ "IDS_MC_DF_PDF_HELP", "Fonction de densité de probabilité - Affiche la probabilité de chaque valeur." +
								" Des régions peuvent être définies pour déterminer la probabilité d'un résultat donné." },
		{ "IDS_MC_DF_PDF_HELP_IMAGE", "PFDexample.png" },
		{ "IDS_MC_DF_CDF_HELP_IMAGE", "CDFexample.png" },
		{ "IDS_MC_DF_CDF_HELP", "Fonction de distribution cumulée - Affiche la probabilité cumulée de chaque valeur." },
		
		{ "IDS_MC_OUTPUT_TORNADO_HELP", "Graphique tornado - Affiche les valeurs statistiques sous la forme de barres horizontales, " +
												"qui partent d'un côté ou de l'autre d'une ligne d'axe. Chaque barre représente un champ " +
												"d'entrée distinct, et les barres sont classées du plus bas au plus haut." },
		{ "IDS_MC_OUTPUT_TORNADO_HELP_IMAGE", "Tornadoexample.png" },
		{ "IDS_MC_OUTPUT_BOXPLOT_HELP", "Boîte à moustaches - Affiche la distribution des valeurs cibles." },
		{ "IDS_MC_OUTPUT_BOXPLOT_HELP_IMAGE", "Boxexample.png" },
		{ "IDS_MC_OUTPUT_SCATTER_PLOT_HELP", "Nuage de points - Affiche le résultat calculé de la cible par rapport à l'entrée simulée. " +
													"Crée un graphique séparé pour chaque entrée." },
		{ "IDS_MC_OUTPUT_SCATTER_PLOT_HELP_IMAGE", "ScatterExample.png" },		
		
		{ "IDS_MC_SAVE_PANEL_HELP","Le fichier de plan contient toutes les informations nécessaires pour exécuter une simulation. " +
												"Les données simulées sont toutes les entrées simulées et valeurs cibles calculées créées " +
												"lorsque la simulation est effectuée." },
		
		{ "IDS_MC_SIMULATED_PARAM_NAME_MEAN", "Moyenne" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_STDDEV", "stddev" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_N", "n" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_PROB", "prob" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_THRESH", "thresh" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_MIN", "min" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_MAX", "max" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_NBINS", "nbins" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_A", "a" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_B", "b" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_C", "c" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_MODE", "Mode" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_SHAPE", "forme" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_SCALE", "échelle" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_SHAPE_1", "forme1" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_SHAPE_2", "forme2" },
		{ "IDS_MC_SIMULATED_PARAM_NAME_VALUE", "Valeur" },
		
		{ "IDS_MC_SIMULATED_FIELD_DIST_NONE", "Aucun" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_NORMAL", "Normale" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL", "Binomiale" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_NEGBIN", "Binomiale négative - Echecs" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_TRIAL", "Binomiale négative - Essais" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL", "Nominales" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_EMPIRICAL", "Empirique" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_POISSON", "Poisson" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL", "Lognormale" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR", "Triangulaire" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_UNIFORM", "Uniforme" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_GAMMA", "Gamma" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_WEIBULL", "Weibull" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_BETA", "Bêta" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL", "Exponentielle" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_RANGE", "Plage" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI", "Bernoulli" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_FIXED", "Fixe" },
		{ "IDS_MC_SIMULATED_FIELD_DIST_TOOLTIP", "Exemple d'image de {0}" },
		
		{ "IDS_MC_FIT_SELECTED_TITLE", "Détails de l'ajustement" },
		{ "IDS_MC_FIT_SELECTED_FIELD_TO_FIT_LABEL", "Entrée :" },
		{ "IDK_MC_FIT_SELECTED_FIELD_TO_FIT_LABEL_KEY", new Integer( 'F' ) },
		{ "IDS_MC_FIT_SELECTED_GENERATE_FIT_BUTTON", "Exécuter le réajustement" },
		{ "IDK_MC_FIT_SELECTED_GENERATE_FIT_BUTTON_KEY", new Integer( 'T' ) },
		{ "IDS_MC_FITTED_RESULT_NAME_ARRARY", new String[]
		{
			"Utilisation",
			"Distribution",
			"Statistiques d'ajustement",
			"Paramètres",
			"Réajuster"
		} },
		{ "IDS_MC_FIT_SELECTED_FITTED_TABLE_LABEL", "Distributions :" },
		{ "IDK_MC_FIT_SELECTED_FITTED_TABLE_LABEL_KEY", new Integer( 'V' ) },
		{ "IDS_MC_FIT_SELECTED_MLEVL_LABEL", "Traiter comme (Mesure) :" },
		{ "IDK_MC_FIT_SELECTED_MLEVL_LABEL_KEY", new Integer( 'S' ) },
		{ "IDS_MC_FIT_SELECTED_FITTED_COLUMN_ARRAY", new String[]
		{
			"Oui",
			"Non"
		} },
		{ "IDS_MC_FIT_SELECTED_NOT_FIT", "Pas d'ajustement" },
		{ "IDS_MC_FIT_SELECTED_CANNOT_BE_FIT", "Ne peut être ajusté" },
		{ "IDS_MC_FIT_SELECTED_NOT_USED", "Ne pas utiliser" },
		{ "IDS_MC_FIT_SELECTED_USE", "Utilisation" },
		{ "IDS_MC_FIT_SELECTED_FIT", "Ajustement" },
		
		{ "IMS_MC_MLEVEL_CONTINOUS", "Continu" },
		{ "IDS_MC_SENSITIVITY_TITLE", "Analyse de sensibilité" },
		{ "IDS_MC_SENSITIVITY_MESSAGE", "Il est possible d'itérer un champ simulé ou une valeur définie pour effectuer une analyse de sensibilité.  " +
							"Un seul paramètre peut être modifié pour tester l'impact des différentes valeurs sur la cible." },
		{ "IDS_MC_SENSITIVITY_NUM_ITERATIOM_SPINNER", "Entrée :" },
		{ "IDS_MC_SENSITIVITY_MANUALLY_SET_BUTTON", "Pas d'itérations " },
		{ "IDK_MC_SENSITIVITY_MANUALLY_SET_BUTTON_KEY", new Integer( 'I' ) },
		{ "IDS_MC_SENSITIVITY_THROUGH_ITERATION_BUTTON", "Itérer" },
		{ "IDK_MC_SENSITIVITY_THROUGH_ITERATION_BUTTON_KEY", new Integer( 'F' ) },
		{ "IDS_MC_SENSITIVITY_PARAMETER_COMBO", "Paramètres à itérer :" },
		{ "IDK_MC_SENSITIVITY_PARAMETER_COMBO_KEY", new Integer( 'X' ) },
		{ "IDS_MC_SENSITIVITY_PARAMETER_TABLE_LABEL", "Valeur du paramètre par itération :" },
		{ "IDK_MC_SENSITIVITY_PARAMETER_TABLE_LABEL_KEY", new Integer( 'E' ) },
		
		{ "IDS_MC_SENSITIVITY_PARAMETER_TABLE_COLUMN_ARRAY", new String[]
		{
			"",
			"Valeur"
		} },
		
		{ "IDS_MC_CORRELATION_RECALCULATE_BUTTON", "Recalculer les corrélations lors de l'ajustement" },
		{ "IDK_MC_CORRELATION_RECALCULATE_BUTTON_KEY", new Integer( 'X' ) },
		{ "IDS_MC_CORRELATION_DONNOT_BUTTON", "Ne pas recalculer les corrélations lors de l'ajustement" },
		{ "IDK_MC_CORRELATION_DONNOT_BUTTON_KEY", new Integer( 'V' ) },
		{ "IDS_MC_CORRELATION_STRUCT_COMBO", "Structure des corrélations :" },
		
		{ "IDK_MC_CORRELATION_STRUCT_COMBO_KEY", new Integer( 'X' ) },
		{ "IDS_MC_CORRELATION_STRUCT_COMBO_ARRAY", new String[]
		{
			"Sans structure",
			"Facteur de premier ordre avec diagonale constante"
		} },
		
		{ "IDS_MC_CORRELATION_RESET_BUTTON", "Réinitialiser" },
		{ "IDK_MC_CORRELATION_RESET_BUTTON_KEY", new Integer( 'N' ) },
		{ "IDS_MC_CORRELATION_VALIDATE_BUTTON", "Valider" },
		{ "IDK_MC_CORRELATION_VALIDATE_BUTTON_KEY", new Integer( 'N' ) },
		{ "IDS_MC_CORRELATION_TABLE_LABEL", "Corrélations :" },
		{ "IDK_MC_CORRELATION_TABLE_LABEL_KEY", new Integer( 'F' ) },
		{ "IDS_MC_CORRELATION_REST_MESG", "Réinitialiser toutes les valeurs de corrélation à 0 ?" },
		{ "IDS_MC_CORRELATION_CORR_CROSSTAB_CHECK", "Utiliser un tableau de contingence à entrées multiples pour les entrées comportant une distribution catégorielle" },
		{ "IDK_MC_CORRELATION_CORR_CROSSTAB_CHECK_KEY", new Integer( 'H' ) },
		{ "IDS_MC_CORRELATION_CONTIGENCY_FROM_DATA_BUTTON", "Calculer le tableau de contingence à partir du jeu de données actif" },
		{ "IDK_MC_CORRELATION_CONTIGENCY_FROM_DATA_BUTTON_KEY", new Integer( 'S' ) },
		{ "IDS_MC_CORRELATION_CONTIGENCY_FROM_PLAN_BUTTON", "Utiliser le tableau de contingence à partir du plan de simulation chargé" },
		{ "IDK_MC_CORRELATION_CONTIGENCY_FROM_PLAN_BUTTON_KEY", new Integer( 'I' ) },		
		{ "IDK_MC_CORRELATION_CORR_CROSSTAB_INFO", "Toutes les entrées ajustées avec une distribution catégorielle sont incluses dans le tableau de contingence lorsque le tableau est calculé à partir du jeu de données actif. " +
							"La modification d'une entrée entraîne sa suppression de le tableau de contingence." },
		
		{ "IDS_MC_OPTION_MAX_CASES_TITLE", "Nombre d'observations à simuler" },
		{ "IDS_MC_OPTION_NUM_SIMULATED_CASE_LABEL", "Nombre d'observations maximum :" },
		{ "IDS_MC_OPTION_TARGET_COMBO_LABEL", "Cible des critères d'arrêt :" },
		{ "IDK_MC_OPTION_TARGET_COMBO_LABEL_KEY", new Integer( 'E' ) },
		{ "IDK_MC_OPTION_NUM_SIMULATED_CASE_LABEL_KEY", new Integer( 'S' ) },
		{ "IDS_MC_OPTION_NUM_SIMULATED_CASE_LABEL_TAIL", "(Appliquer aux trois critères d'arrêt)" },
		{ "IDS_MC_OPTION_STOP_CRITERIA_LABEL", "Critères d'arrêt" },
		{ "IDS_MC_OPTION_STOP_CRITERIA_RADIO_NONE", "Continuer jusqu'à atteindre le maximum" },
		{ "IDK_MC_OPTION_STOP_CRITERIA_RADIO_NONE_KEY", new Integer( 'Y' ) },
		{ "IDS_MC_OPTION_STOP_CRITERIA_RADIO_BY_TAIL", "Arrêter lorsque les extrémités ont été échantillonnées" },
		{ "IDK_MC_OPTION_STOP_CRITERIA_RADIO_BY_TAIL_KEY", new Integer( 'I' ) },
		{ "IDS_MC_OPTION_STOP_TAIL_TYPE", "Type :" },
		{ "IDK_MC_OPTION_STOP_TAIL_TYPE_KEY", new Integer( 'A' ) },
		{ "IDS_MC_OPTION_STOP_TAIL_TYPE_ARRAY", new String[]
		{
			"Percentile",
			"Valeur"
		} },
		{ "IDS_MC_OPTION_STOP_TAIL_SIDE", "Côté :" },
		{ "IDK_MC_OPTION_STOP_TAIL_SIDE_KEY", new Integer( 'V' ) },
		{ "IDS_MC_OPTION_STOP_TAIL_SIDE_ARRAY", new String[]
		{
			"Gauche",
			"Droite"
		} },
		{ "IDS_MC_OPTION_STOP_TAIL_PERCENTILE", "Percentile" },
		{ "IDK_MC_OPTION_STOP_TAIL_PERCENTILE_KEY", new Integer( 'X' ) },
		{ "IDS_MC_OPTION_STOP_TAIL_FREQ", "Fréquence :" },
		{ "IDK_MC_OPTION_STOP_TAIL_FREQ_KEY", new Integer( 'X' ) },
		{ "IDS_MC_OPTION_STOP_TAIL_VALUE", "Valeur :" },
		{ "IDK_MC_OPTION_STOP_TAIL_VALUE_KEY", new Integer( 'E' ) },
		{ "IDS_MC_OPTION_STOP_CRITERIA_RADIO_BY_THRESHOLD", "Arrêter lorsque l'intervalle de confiance de la moyenne se trouve dans un seuil spécifié" },
		{ "IDK_MC_OPTION_STOP_CRITERIA_RADIO_BY_THRESHOLD_KEY", new Integer( 'T' ) },
		{ "IDS_MC_OPTION_STOP_CRITERIA_THRESH_TYPE", "Type de seuil :" },
		{ "IDK_MC_OPTION_STOP_CRITERIA_THRESH_TYPE_KEY", new Integer( 'A' ) },
		{ "IDS_MC_OPTION_STOP_THRESH_TYPE_ARRAY", new String[]
		{
			"Pourcentage",
			"Valeur"
		} },
		{ "IDS_MC_OPTION_STOP_THRESH_PERCENTILE", "Seuil sous forme de pourcentage" },
		{ "IDK_MC_OPTION_STOP_THRESH_PERCENTILE_KEY", new Integer( 'X' ) },	
		{ "IDS_MC_OPTION_STOP_CRITERIA_CONFIDENCE", "Confiance :" },
		{ "IDK_MC_OPTION_STOP_CRITERIA_CONFIDENCE_KEY", new Integer( 'X' ) },
		{ "IDS_MC_OPTION_STOP_THRESH_VALUE", "Seuil sous forme de valeur :" },
		{ "IDK_MC_OPTION_STOP_THRESH_VALUE_KEY", new Integer( 'E' ) },
		
		{ "IDS_MC_OPTION_EMPIRICAL_PANLE_TITLE", "Distribution empirique" },
		{ "IDS_MC_OPTION_EMPIRICAL_BIN_LABEL", "Casiers :" },
		{ "IDK_MC_OPTION_EMPIRICAL_BIN_LABEL_KEY", new Integer( 'F' ) },
		
		{ "IDS_MC_OPTION_RANDOM_SEED_PANLE_TITLE", "Valeur de départ aléatoire" },
		{ "IDS_MC_OPTION_SEED_CHECK", "Dupliquer les résultats" },
		{ "IDK_MC_OPTION_SEED_CHECK_KEY", new Integer( 'X' ) },
		{ "IDS_MC_OPTION_SEED_GENERATE_BUTTON", "Générer" },
		{ "IDK_MC_OPTION_SEED_GENERATE_BUTTON_KEY", new Integer( 'D' ) },
		{ "IDS_MC_OPTION_SEED_FIELD_LABEL", "Valeur de départ aléatoire :" },
		{ "IDK_MC_OPTION_SEED_FIELD_LABEL_KEY", new Integer( 'P' ) },
		{ "IDS_MC_OPTION_STOP_CRITERIA_PERCENT_LABEL", "Pourcentage" },
		
		{ "IDS_MC_OPTION_FITTING_TITLE", "Ajustement" },
		{ "IDS_MC_OPTION_NUM_CASES_TO_USE_LABEL", "Nombre d'observations à échantillonner" },
		{ "IDS_MC_OPTION_LIMIT_TO_N_LABEL", "Limiter à N observations :" },
		{ "IDK_MC_OPTION_LIMIT_TO_N_LABEL_KEY", new Integer( 'F' ) },
		{ "IDS_MC_OPTION_LIMIT_TO_N_FIELD", "N :" },
		{ "IDK_MC_OPTION_LIMIT_TO_N_FIELD_KEY", new Integer( 'I' ) },
		{ "IDS_MC_OPTION_ALL_CASE_LABEL", "Toutes les observations" },
		{ "IDK_MC_OPTION_ALL_CASE_LABEL_KEY", new Integer( 'G' ) },
		{ "IDS_MC_OPTION_FIT_FOR_CAT_FIELD_LABEL", "Qualité d'ajustement des champs catégoriels" },
		{ "IDS_MC_OPTION_CHI_SQUARE_LABEL", "Khi-carré" },
		{ "IDK_MC_OPTION_CHI_SQUARE_LABEL_KEY", new Integer( 'F' ) },
		{ "IDS_MC_OPTION_KS_CATE_LABEL", "Kolmogorov-Smirnov" },
		{ "IDK_MC_OPTION_KS_CATE_LABEL_KEY", new Integer( 'L' ) },
		{ "IDS_MC_OPTION_FIT_FOR_SCALE_FIELD_LABEL", "Critère de la qualité d'ajustement (continu)" },
		{ "IDS_MC_OPTION_ANDERSON_DARLING_LABEL", "Anderson-Darling" },
		{ "IDK_MC_OPTION_ANDERSON_DARLING_LABEL_KEY", new Integer( 'V' ) },
		{ "IDS_MC_OPTION_KS_SCALE_LABEL", "Kolmogorov-Smirnov" },
		{ "IDK_MC_OPTION_KS_SCALE_LABEL_KEY", new Integer( 'E' ) },
		{ "IDS_MC_OPTION_CAT_MISSING_LABEL", "Valeurs manquantes de l'utilisateur pour les entrées comportant une distribution catégorielle" },
		{ "IDS_MC_OPTION_CAT_EXCLUDE_BUTTON", "Exclure" },
		{ "IDK_MC_OPTION_CAT_EXCLUDE_BUTTON_KEY", new Integer( 'F' ) },
		{ "IDS_MC_OPTION_CAT_INCLUDE_BUTTON", "Inclure" },
		{ "IDK_MC_OPTION_CAT_INCLUDE_BUTTON_KEY", new Integer( 'I' ) },
		
		{ "IDS_MC_DFUNCTIONS_PDF_CHECK", "Fonction de densité de la probabilité (PDF)" },
		{ "IDK_MC_DFUNCTIONS_PDF_CHECK_KEY", new Integer( 'X' ) },
		{ "IDS_MC_DFUNCTIONS_CDF_CHECK", "Fonction de distribution cumulée (CDF)" },
		{ "IDK_MC_DFUNCTIONS_CDF_CHECK_KEY", new Integer( 'X' ) },
		{ "IDS_MC_DFUNCTIONS_SLIDER_PANEL_TITLE", "Positions du curseur" },
		{ "IDS_MC_DFUNCTIONS_SLIDER_SET_CHECK", "Définir la position de départ des curseurs" },
		{ "IDK_MC_DFUNCTIONS_SLIDER_SET_CHECK_KEY", new Integer( 'F' ) },
		{ "IDS_MC_DFUNCTIONS_SLIDER_LOWER_LABEL", "Inférieur" },
		{ "IDK_MC_DFUNCTIONS_SLIDER_LOWER_LABEL_KEY", new Integer( 'T' ) },
		{ "IDS_MC_DFUNCTIONS_SLIDER_UPPER_LABEL", "Supérieur" },
		{ "IDK_MC_DFUNCTIONS_SLIDER_UPPER_LABEL_KEY", new Integer( 'H' ) },
		{ "IDS_MC_DFUNCTIONS_SLIDER_NEG_INF_CHECK", "-Infini" },
		{ "IDK_MC_DFUNCTIONS_SLIDER_NEG_INF_CHECK_KEY", new Integer( 'N' ) },
		{ "IDS_MC_DFUNCTIONS_SLIDER_POS_INF_CHECK", "Infini" },
		{ "IDK_MC_DFUNCTIONS_SLIDER_POS_INF_CHECK_KEY", new Integer( 'A' ) },
		{ "IDS_MC_DFUNCTIONS_REF_PANEL_TITLE", "Lignes de référence (continues)" },
		{ "IDS_MC_DFUNCTIONS_REF_MEAN_CHECK", "Moyenne" },
		{ "IDK_MC_DFUNCTIONS_REF_MEAN_CHECK_KEY", new Integer( 'S' ) },
		{ "IDS_MC_DFUNCTIONS_REF_MEDIAN_CHECK", "Médiane" },
		{ "IDK_MC_DFUNCTIONS_REF_MEDIAN_CHECK_KEY", new Integer( 'V' ) },
		{ "IDS_MC_DFUNCTIONS_REF_SIGMA_CHECK", "Sigmas" },
		{ "IDK_MC_DFUNCTIONS_REF_SIGMA_CHECK_KEY", new Integer( 'E' ) },
		{ "IDS_MC_DFUNCTIONS_REF_PERCENTILE_CHECK", "Percentiles" },
		{ "IDK_MC_DFUNCTIONS_REF_PERCENTILE_CHECK_KEY", new Integer( 'P' ) },
		{ "IDS_MC_DFUNCTIONS_REF_CUSTOM_CHECK", "Lignes de référence personnalisées" },
		{ "IDK_MC_DFUNCTIONS_REF_CUSTOM_CHECK_KEY", new Integer( 'T' ) },
		{ "IDS_MC_DFUNCTIONS_SIGMA_NUMBER_LABEL", "Nombre :" },
		{ "IDK_MC_DFUNCTIONS_SIGMA_NUMBER_LABEL_KEY", new Integer( 'I' ) },
		{ "IDS_MC_DFUNCTIONS_REF_TOP_LABEL", "Haut :" },
		{ "IDK_MC_DFUNCTIONS_REF_TOP_LABEL_KEY", new Integer( 'I' ) },
		{ "IDS_MC_DFUNCTIONS_REF_BOTTOM_LABEL", "Bas :" },
		{ "IDK_MC_DFUNCTIONS_REF_BOTTOM_LABEL_KEY", new Integer( 'I' ) },
		{ "IDS_MC_DFUNCTIONS_REF_VALUE_LABEL", "Valeurs :" },
		{ "IDK_MC_DFUNCTIONS_REF_VALUE_LABEL_KEY", new Integer( 'E' ) },
		{ "IDS_MC_DFUNCTIONS_OVERLAY_CHECK", "Superposer les résultats provenant de cibles continues distinctes" },
		{ "IDK_MC_DFUNCTIONS_OVERLAY_CHECK_KEY", new Integer( 'F' ) },
		{ "IDS_MC_DFUNCTIONS_CAT_PANEL_TITLE", "Cible catégorielle (PDF uniquement)" },
		{ "IDS_MC_DFUNCTIONS_CAT_GROUP_LABEL", "Valeurs de catégorie à rapporter" },
		{ "IDS_MC_DFUNCTIONS_PRED_CAT_CHECK", "Catégorie estimée" },
		{ "IDK_MC_DFUNCTIONS_PRED_CAT_CHECK_KEY", new Integer( 'T' ) },
		{ "IDS_MC_DFUNCTIONS_PRED_PROB_CHECK", "Probabilités prévues" },
		{ "IDK_MC_DFUNCTIONS_PRED_PROB_CHECK_KEY", new Integer( 'I' ) },
		{ "IDS_MC_DFUNCTIONS_BOTH_PRED_PROB_CHECK", "Les deux" },
		{ "IDK_MC_DFUNCTIONS_BOTH_PRED_PROB_CHECK_KEY", new Integer( 'I' ) },
		{ "IDS_MC_DFUNCTIONS_GROUPING_LABEL", "Regroupement pour l'analyse de sensibilité" },
		{ "IDS_MC_DFUNCTIONS_GROUP_CAT_BUTTON", "Regrouper les catégories" },
		{ "IDK_MC_DFUNCTIONS_GROUP_CAT_BUTTON_KEY", new Integer( 'D' ) },
		{ "IDS_MC_DFUNCTIONS_GROUP_ITERATION_BUTTON", "Regrouper les itérations" },
		{ "IDK_MC_DFUNCTIONS_GROUP_ITERATION_BUTTON_KEY", new Integer( 'F' ) },
		
		{ "IDS_MC_OUTPUT_TORNADO_CHART_TITLE", "Graphiques tornado " },
		{ "IDS_MC_OUTPUT_BOXPLOT_CHECK", "Boîtes à moustaches des distributions de cible" },
		{ "IDK_MC_OUTPUT_BOXPLOT_CHECK_KEY", new Integer( 'I' ) },
		{ "IDS_MC_OUTPUT_OVERLAY_CHECK", "Superposer les résultats provenant de cibles distinctes" },
		{ "IDK_MC_OUTPUT_OVERLAY_CHECK_KEY", new Integer( 'G' ) },
		{ "IDS_MC_OUTPUT_TORNADO_CHECK", "Corrélation de la cible avec entrée (graphique tornado)" },
		{ "IDK_MC_OUTPUT_TORNADO_CHECK_KEY", new Integer( 'I' ) },
		{ "IDS_MC_OUTPUT_USE_ORDINAL_CHECK", "Utiliser les corrélations polysérielles et polychoriques pour les variables ordinales" },
		{ "IDK_MC_OUTPUT_USE_ORDINAL_CHECK_KEY", new Integer( 'X' ) },
		{ "IDS_MC_OUTPUT_CONTRI_TO_VARIANCE_CHECK", "Contribution à la variance (graphique tornado)" },
		{ "IDK_MC_OUTPUT_CONTRI_TO_VARIANCE_CHECK_KEY", new Integer( 'E' ) },
		{ "IDS_MC_OUTPUT_SENSITIVITY_TO_CHAHNGE_CHECK", "Sensibilité de la cible à modifier (graphique tornado)" },
		{ "IDK_MC_OUTPUT_SENSITIVITY_TO_CHAHNGE_CHECK_KEY", new Integer( 'I' ) },
		{ "IDS_MC_OUTPUT_INPUT_STDDEV_LABEL", "Modulation des entrées (écarts types) :" },
		{ "IDK_MC_OUTPUT_INPUT_STDDEV_LABEL_KEY", new Integer( 'X' ) },
		{ "IDS_MC_OUTPUT_SCATTERPLOT_MATRIX_CHECK", "Nuages de points des cibles par rapport aux entrées" },
		{ "IDK_MC_OUTPUT_SCATTERPLOT_MATRIX_CHECK_KEY", new Integer( 'H' ) },
		
		{ "IDS_MC_OUTPUT_PERCENTILE_VALUE_PANEL_TITLE", "Valeurs de percentiles des distributions de cible" },
		{ "IDS_MC_OUTPUT_CREATE_TABLE_CHECK", "Créer un tableau des valeurs de percentiles " },
		{ "IDK_MC_OUTPUT_CREATE_TABLE_CHECK_KEY", new Integer( 'F' ) },
		{ "IDS_MC_OUTPUT_QUARTILE_CHECK", "Quartiles" },
		{ "IDK_MC_OUTPUT_QUARTILE_CHECK_KEY", new Integer( 'X' ) },
		{ "IDS_MC_OUTPUT_PRED_PROB_CHECK", "Probabilités prévues" },
		{ "IDK_MC_OUTPUT_PRED_PROB_CHECK_KEY", new Integer( 'X' ) },
		{ "IDS_MC_OUTPUT_INVERVAL_CHECK", "Intervalles" },
		{ "IDK_MC_OUTPUT_INVERVAL_CHECK_KEY", new Integer( 'P' ) },
		{ "IDS_MC_OUTPUT_INVERVAL_LABEL", "Nombre :" },
		{ "IDK_MC_OUTPUT_INVERVAL_LABEL_KEY", new Integer( 'S' ) },
		{ "IDS_MC_OUTPUT_CUSTOM_PERCENT_CHECK", "Percentiles personnalisés" },
		{ "IDK_MC_OUTPUT_CUSTOM_PERCENT_CHECK_KEY", new Integer( 'H' ) },
		{ "IDS_MC_OUTPUT_CUSTOM_PERCENTILE_LABEL", "Valeurs :" },
		{ "IDK_MC_OUTPUT_CUSTOM_PERCENTILE_LABEL_KEY", new Integer( 'E' ) },
		{ "IDS_MC_OUTPUT_DESCRIB_CHECK", "Statistiques descriptives des distributions de cible" },
		{ "IDK_MC_OUTPUT_DESCRIB_CHECK_KEY", new Integer( 'V' ) },
		{ "IDS_MC_OUTPUT_CONF_INTERVAL_LABEL", "Niveau de confiance (%) :" },
		{ "IDK_MC_OUTPUT_CONF_INTERVAL_LABEL_KEY", new Integer( 'N' ) },
		{ "IDS_MC_OUTPUT_SIM_TARGET_LABEL", "Entrées simulées à inclure dans la sortie." },
		{ "IDK_MC_OUTPUT_SIM_TARGET_LABEL_KEY", new Integer( 'F' ) },
		{ "IDS_MC_OUTPUT_CORRELATION_CROSSTAB_CHECK", "Corrélations et tableau de contingence pour les entrées" },
		{ "IDK_MC_OUTPUT_CORRELATION_CROSSTAB_CHECK_KEY", new Integer( 'A' ) },
		{ "IDS_MC_OUTPUT_FORMAT_TABLE_LABEL", "Afficher les formats :" },
		{ "IDK_MC_OUTPUT_FORMAT_TABLE_LABEL_KEY", new Integer( 'E' ) },
		
		{ "IDS_MC_OUTPUT_FORMAT_TABLE_COLUMN_NAME", new String[]
		{
			"Champ",
			"Format",
			"Décimales"
		} },
		{ "IDS_MC_OUTPUT_FORMAT_TABLE_FORMAT_COMBO", new String[]
		{
			"Numérique",
			"Points",
			"Virgule",
			"Pourcentage",
			"Notation scientifique",
			"Dollar",
			"Devise (CCA)",
			"Devise (CCB)",
			"Devise (CCC)",
			"Devise (CCD)",
			"Devise (CCE)",
			"Numérique limité"
		} },
			
		{ "IDS_MC_OUTPUT_SAVE_SIMULATION_FILE_TITLE", "Enregistrer le fichier de simulation"	},
		{ "IDS_MC_OUTPUT_SAVE_PLAN_FILE_FILTER", "Plan de simulation SPSS (*.splan)" },
		{ "IDS_MC_OUTPUT_SAVE_PLAN_FILE_FILTER_EXTN", ".splan" },
		{ "IDS_MC_OPEN_SIMULATION_PLAN_FILE_TITLE", " Ouverture d'un plan de simulation" },
		
		{ "IDS_MC_OUTPUT_LIMIT_TABLE_LABEL", "Limiter les plages des cibles continues :" },
		{ "IDK_MC_OUTPUT_LIMIT_TABLE_LABEL_KEY", new Integer( 'D' ) },
		{ "IDS_MC_OUTPUT_LIMIT_TABLE_COLUMN_NAME", new String[]
		{
			"Cible",
			"Limite",
			"Minimum",
			"Maximum"
		} },
		{ "IDS_MC_OUTPUT_LIMIT_VALUE_COMBO", new String[]
		{
			"Aucune",
			"Inférieure",
			"Supérieure",
			"Les deux"
		} },
		
		{ "IDS_MC_SAVE_PLAN_FILE_CHECK", "Enregistrer le fichier de plan pour cette simulation" },
		{ "IDK_MC_SAVE_PLAN_FILE_CHECK_KEY", new Integer( 'E' ) },		
		{ "IDS_MC_SAVE_PLAN_FILE_LABEL", "Fichier :" },
		{ "IDK_MC_SAVE_PLAN_FILE_LABEL_KEY", new Integer( 'N' ) },
		{ "IDS_MC_SAVE_PLAN_FILE_BUTTON", "Parcourir..." },
		{ "IDK_MC_SAVE_PLAN_FILE_BUTTON_KEY", new Integer( 'I' ) },
		
		{ "IDS_MC_SAVE_PLAN_BROWSE_BUTTON", "Parcourir..." },
		{ "IDK_MC_SAVE_PLAN_BROWSE_BUTTON_KEY", new Integer( 'F' ) },
				
		{ "IDS_MC_SAVE_SIM_DATA_CHECK", "Enregistrer les données simulées en tant que nouveau fichier de données" },
		{ "IDK_MC_SAVE_SIM_DATA_CHECK_KEY", new Integer( 'V' ) },
		{ "IDS_MC_SAVE_SAV_FILE_LABEL", "Fichier :" },
		{ "IDK_MC_SAVE_SAV_FILE_LABEL_KEY", new Integer( 'F' ) },
		{ "IDS_MC_SAVE_AS_SAV_FILE_BUTTON", "Un nouveau fichier de données SPSS Statistics" },
		{ "IDK_MC_SAVE_AS_SAV_FILE_BUTTON_KEY", new Integer( 'T' ) },
		
		{ "IDS_MC_SAVE_SAV_BROWSE_BUTTON", "Parcourir..." },
		{ "IDK_MC_SAVE_SAV_BROWSE_BUTTON_KEY", new Integer( 'F' ) },
		{ "IDS_MC_SAVE_DATASET_BUTTON", "Un nouveau jeu de données" },
		{ "IDK_MC_SAVE_DATASET_BUTTON_KEY", new Integer( 'G' ) },
		{ "IDS_MC_SAVE_DATASET_LABEL", "Nom du jeu de données :" },
		{ "IDK_MC_SAVE_DATASET_LABEL_KEY", new Integer( 'I' ) },
		{ "IDS_MC_SAVE_EXCEL_FILE_LABEL", "Fichier :" },
		{ "IDK_MC_SAVE_EXCEL_FILE_LABEL_KEY", new Integer( 'F' ) },
		{ "IDS_MC_SAVE_AS_EXCEL_FILE_BUTTON", "Un fichier Excel" },
		{ "IDK_MC_SAVE_AS_EXCEL_FILE_BUTTON_KEY", new Integer( 'Y' ) },
		{ "IDS_MC_SAVE_EXCEL_BROWSE_BUTTON", "Parcourir..." },
		{ "IDK_MC_SAVE_EXCEL_BROWSE_BUTTON_KEY", new Integer( 'F' ) },
		
		{ "IDS_SIMPLE_SIMULATION_TITLE", "Exécuter la simulation" },
		{ "IDS_MC_SIMPLE_SIMULATION_TAB", "Simulation" },
		{ "IDS_MC_SIMPLE_OUTPUT_TAB", "Sortie" },
		{ "IDS_MC_SIMPLE_SIM_TAB_FIELDS_TO_SIMULATE_LABEL", "Champs à simuler" },
		{ "IDS_MC_SIMPLE_SIMULATION_INPUTS_LABEL", "Entrées simulées :" },
		{ "IDK_MC_SIMPLE_SIMULATION_INPUTS_LABEL_KEY", new Integer( 'H' ) },
		{ "IDS_MC_SIMPLE_SIM_TAB_REFITALL_BUTTON", "Réajuster tout" },
		{ "IDK_MC_SIMPLE_SIM_TAB_REFITALL_BUTTON_KEY", new Integer( 'G' ) },
		{ "IDS_MC_SIMPLE_SIM_TAB_SENSITIVITY_BUTTON", "Analyse de sensibilité..." },
		{ "IDK_MC_SIMPLE_SIM_TAB_SENSITIVITY_BUTTON_KEY", new Integer( 'E' ) },
		{ "IDS_MC_SIMPLE_MISSING_HANDLE_CHECK", "Inclure les valeurs manquantes de l'utilisateur pour les entrées catégorielles lors de l'ajustement" },
		{ "IDK_MC_SIMPLE_MISSING_HANDLE_CHECK_KEY", new Integer( 'F' ) },
		{ "IDS_MC_SIMPLE_SIMULATION_NAME_LABEL", "Nom : " },
		{ "IDS_MC_SIMPLE_SIMULATION_FIT_TO_FIELD_RADIO", "Ajuster à un champ dans le jeu de données" },
		{ "IDK_MC_SIMPLE_SIMULATION_FIT_TO_FIELD_RADIO_KEY", new Integer( 'I' ) },
		{ "IDS_MC_SIMPLE_SIMULATION_FIELD_COMBO_LABEL", "Champ :" },
		{ "IDK_MC_SIMPLE_SIMULATION_FIELD_COMBO_LABEL_KEY", new Integer( 'P' ) },
		{ "IDS_MC_SIMPLE_SIMULATION_EDIT_THE_PARAMS_RADIO", "Définir manuellement la distribution" },
		{ "IDK_MC_SIMPLE_SIMULATION_EDIT_THE_PARAMS_RADIO_KEY", new Integer( 'S' ) },
		{ "IDS_MC_SIMPLE_SIMULATION_DISTRIBUTIONS_COMBO_LABEL", "Distributions :" },
		{ "IDK_MC_SIMPLE_SIMULATION_DISTRIBUTIONS_COMBO_LABEL_KEY", new Integer( 'V' ) },
		{ "IDS_MC_SIMPLE_SIMULATION_PARAMS_TABLE_LABEL", "Paramètres :" },
		{ "IDK_MC_SIMPLE_SIMULATION_PARAMS_TABLE_LABEL_KEY", new Integer( 'X' ) },
		
		{ "IDS_MC_SIMPLE_OUTPUT_TAB_OTHERCHARTSTABLES_GROUPBOX", "Autres graphiques et tableaux" },
		{ "IDS_MC_SIMPLE_OUTPUT_TAB_TORNADO_CHARTS_GROUPBOX", "Graphiques tornado" },
		{ "IDS_MC_SIMPLE_OUTPUT_TAB_DENSITY_FUNCTIONS_GROUPBOX", "Fonctions de densité" },
		{ "IDS_MC_SIMPLE_OUTPUT_TAB_SAVE_GROUPBOX", "Enregistrer" },
		{ "IDS_MC_SIMPLE_OUTPUT_PDF_CHECK", "Fonction de densité de la probabilité (PDF)" },
		{ "IDK_MC_SIMPLE_OUTPUT_PDF_CHECK_KEY", new Integer( 'X' ) },
		{ "IDS_MC_SIMPLE_OUTPUT_CDF_CHECK", "Fonction de distribution cumulée (CDF)" },
		{ "IDK_MC_SIMPLE_OUTPUT_CDF_CHECK_KEY", new Integer( 'X' ) },
		{ "IDS_MC_SIMPLE_OUTPUT_TORNADO_CHECK", "Corrélation de la cible avec l'entrée" },
		{ "IDK_MC_SIMPLE_OUTPUT_TORNADO_CHECK_KEY", new Integer( 'I' ) },
		{ "IDS_MC_SIMPLE_OUTPUT_CONTRI_TO_VARIANCE_CHECK", "Contribution à la variance" },
		{ "IDK_MC_SIMPLE_OUTPUT_CONTRI_TO_VARIANCE_CHECK_KEY", new Integer( 'E' ) },
		{ "IDS_MC_SIMPLE_OUTPUT_SENSITIVITY_TO_CHANGE_CHECK", "Sensibilité de la cible à modifier" },
		{ "IDK_MC_SIMPLE_OUTPUT_SENSITIVITY_TO_CHANGE_CHECK_KEY", new Integer( 'F' ) },
		{ "IDS_MC_SIMPLE_OUTPUT_CORRELATION_CROSSTAB_CHECK", "Corrélations et tableau de contingence pour les entrées" },
		{ "IDK_MC_SIMPLE_OUTPUT_CORRELATION_CROSSTAB_CHECK_KEY", new Integer( 'A' ) },
		{ "IDS_MC_SIMPLE_OUTPUT_SCATTERPLOT_MATRIX_CHECK", "Nuages de points des cibles par rapport aux entrées" },
		{ "IDK_MC_SIMPLE_OUTPUT_SCATTERPLOT_MATRIX_CHECK_KEY", new Integer( 'H' ) },
		{ "IDS_MC_SIMPLE_OUTPUT_BOXPLOT_CHECK", "Boîtes à moustaches des distributions de cible" },
		{ "IDK_MC_SIMPLE_OUTPUT_BOXPLOT_CHECK_KEY", new Integer( 'I' ) },
		{ "IDS_MC_SIMPLE_OUTPUT_QUARTILE_TABLE_CHECK", "Tableau de quartiles" },
		{ "IDK_MC_SIMPLE_OUTPUT_QUARTILE_TABLE_CHECK_KEY", new Integer( 'X' ) },
		{ "IDS_MC_SIMPLE_OUTPUT_OVERLAY_CHECK", "Superposer les résultats provenant de cibles distinctes" },
		{ "IDK_MC_SIMPLE_OUTPUT_OVERLAY_CHECK_KEY", new Integer( 'A' ) },
		
		{ "IDS_MC_SIMPLE_OPEN_DIFF_PLAN_FILE", "Ouvrir un autre fichier de plan..." },
		{ "IDK_MC_SIMPLE_OPEN_DIFF_PLAN_FILE_KEY", new Integer( 'P' ) },
		{ "IDS_MC_SIMPLE_PLAN_LABEL_TEXT", "Plan :" },
		{ "IDK_MC_SIMPLE_PLAN_LABEL_TEXT_KEY", new Integer( 'I' ) },
		{ "IDS_MC_SIMPLE_UPDATED_LABEL_TEXT", "Mis à jour :" },
		{ "IDK_MC_SIM PLE_UPDATED_LABEL_TEXT_KEY", new Integer( 'H' ) },
		{ "IDS_MC_SIMPLE_SAVE_PLAN_FILE_CHECK", "Enregistrer le fichier de plan pour cette simulation" },
		{ "IDK_MC_SIMPLE_SAVE_PLAN_FILE_CHECK_KEY", new Integer( 'E' ) },		
		{ "IDS_MC_SIMPLE_SAVE_PLAN_FILE_BUTTON", "Parcourir..." },
		{ "IDK_MC_SIMPLE_SAVE_PLAN_FILE_BUTTON_KEY", new Integer( 'I' ) },
		
		{ "IDS_MC_SIMPLE_SAVE_PLAN_BROWSE_BUTTON", "Parcourir..." },
		{ "IDK_MC_SIMPLE_SAVE_PLAN_BROWSE_BUTTON_KEY", new Integer( 'E' ) },
				
		{ "IDS_MC_SIMPLE_SAVE_SIM_DATA_CHECK", "Enregistrer les données simulées en tant que nouveau fichier de données" },
		{ "IDK_MC_SIMPLE_SAVE_SIM_DATA_CHECK_KEY", new Integer( 'V' ) },
		{ "IDS_MC_SIMPLE_SAVE_SAV_FILE_LABEL", "Fichier :" },
		{ "IDK_MC_SIMPLE_SAVE_SAV_FILE_LABEL_KEY", new Integer( 'F' ) },
		{ "IDS_MC_SIMPLE_SAVE_AS_SAV_FILE_BUTTON", "Un nouveau fichier de données SPSS Statistics" },
		{ "IDK_MC_SIMPLE_SAVE_AS_SAV_FILE_BUTTON_KEY", new Integer( 'T' ) },
		
		{ "IDS_MC_SIMPLE_SAVE_SAV_BROWSE_BUTTON", "Parcourir..." },
		{ "IDK_MC_SIMPLE_SAVE_SAV_BROWSE_BUTTON_KEY", new Integer( 'F' ) },
		{ "IDS_MC_SIMPLE_SAVE_DATASET_BUTTON", "Un nouveau jeu de données" },
		{ "IDK_MC_SIMPLE_SAVE_DATASET_BUTTON_KEY", new Integer( 'G' ) },
		{ "IDS_MC_SIMPLE_SAVE_DATASET_LABEL", "Nom du jeu de données :" },
		{ "IDK_MC_SIMPLE_SAVE_DATASET_LABEL_KEY", new Integer( 'S' ) },
		{ "IDS_MC_SIMPLE_SAVE_EXCEL_FILE_LABEL", "Fichier :" },
		{ "IDK_MC_SIMPLE_SAVE_EXCEL_FILE_LABEL_KEY", new Integer( 'F' ) },
		{ "IDS_MC_SIMPLE_SAVE_AS_EXCEL_FILE_BUTTON", "Un fichier Excel" },
		{ "IDK_MC_SIMPLE_SAVE_AS_EXCEL_FILE_BUTTON_KEY", new Integer( 'Y' ) },
		{ "IDS_MC_SIMPLE_SAVE_EXCEL_BROWSE_BUTTON", "Parcourir..." },
		{ "IDK_MC_SIMPLE_SAVE_EXCEL_BROWSE_BUTTON_KEY", new Integer( 'F' ) },
		
		{ "IDS_MC_SIMPLE_FIELD_LOCKED", "Verrouillé" },
		{ "IDS_MC_SIMPLE_FIELD_UNLOCKED", "Déverrouillé" },
		{ "IDS_MC_SIMPLE_FIELD_MIN", " Min :" },
		{ "IDK_MC_SIMPLE_FIELD_MIN_KEY", new Integer( 'S' ) },
		{ "IDS_MC_SIMPLE_FIELD_MAX", " Max :" },
		{ "IDK_MC_SIMPLE_FIELD_MAX_KEY", new Integer( 'Y' ) },
		
		{ "IDS_MC_ERROR_INVALID_MODEL", "Le modèle n'est pas valide ou n'est pas pris en charge par SPSS Statistics" },
		{ "IDS_MC_ERROR_NOT_SUPPORTED_MODEL", "les modèles ne sont pas pris en charge par la procédure Simulation" },
		{ "IDS_MC_ERROR_DEFINED_INPUT_SUB_EMPTY", "Saisir un nom" },
		
		{ "IDX_MC_FIT_DETAILS_DIST_COMBIN_ERROR", "La distribution empirique ne peut pas être spécifiée avec d'autres distributions." },
		{ "IDX_MC_FIT_DETAILS_DIST_REFIT_ERROR", "Le réajustement contient des erreurs." },
		
		{ "IDS_MC_MODEL_PMML_NOT_MATCH", "Le modèle sélectionné ne correspond pas au modèle déjà dans le plan. " +
						"L'ajout de ce nouveau modèle supprimera toutes les distributions et paramètres " +
						"pour les entrées simulées dans ce plan de simulation. Voulez-vous modifier le modèle ?" },
		{ "IDS_MC_MODEL_CHANGE_FROM_EQUATION_TO_MODEL", "Modifier la source du modèle réinitialisera la boîte de dialogue Simulation. Voulez-vous modifier la source du modèle ?" },
		{ "IDS_MC_ERROR_ENTER_NUMBER", "Veuillez saisir un chiffre uniquement." },
		{ "IDS_MC_ERROR_SUM_OVER_ONE", "La somme des proportions doit être égale à 1.00. Elle est pour l'instant égale à %s" },
		{ "IDS_MC_ERROR_DELETE_EQUATION", "Supprimer l'équation %s ?" },
		{ "IDS_MC_DUPLICATE_EQUATION_COMMENTS", "(Copie de %s)" },
		{ "IDS_MC_INVALID_PARAMETER_VALUE_MIN_MAX", "Le paramètre a une plage de %s à %s" },
		{ "IDS_MC_INVALID_PARAMETER_VALUE_MIN", "Le paramètre doit être supérieur à 0." },
		{ "IDS_MC_INVALID_PARAMETER_VALUE_NONE_NEG", "Le paramètre ne doit pas être négatif." },
		{ "IDS_MC_MIN_GREAT_MAX_ERROR", "La valeur min. doit être inférieure à la valeur max." },
		{ "IDS_MC_MAX_LESS_MIN_ERROR", "La valeur max. doit être supérieure à la valeur min." },
		{ "IDS_MC_MAX_MODE_MIN_ERROR", "La valeur max. doit être supérieure à la valeur min. et le mode ne doit pas être inférieur à la valeur min. ni supérieur à la valeur max." },
		{ "IDS_MC_EXISTING_ITERATION", "Une seule entrée à la fois peut être itérée dans la simulation. Voulez-vous supprimer les itérations de %s" },
		{ "IDS_MC_SAVE_FILED_EMPTY", "Le champ ne doit pas être vide" },
		{ "IDS_MC_MODEL_PMML_NO_INPUT", "les modèles ne sont pas pris en charge par la procédure Simulation car il n'y a pas d'entrées" },
		{ "IDS_MC_ERROR_BOTH_INF", "Vous ne pouvez pas sélectionner -Infini et Infini" },
		{ "IDS_MC_ERROR_CATS_NOT_MATCH", "Les entrées catégorielles suivantes n'ont pas pu être ajustées aux données. " +
						"Toutes les observations avec des valeurs non manquantes possèdent des valeurs de catégorie non valides. " +
						"Les probabilités pour les catégories valides de ces entrées doivent être saisies manuellement." },
		{ "IDS_MC_ERROR_CANNOT_FIT", "Impossible d'ajuster les données, car il n'existe pas d'observation valide." },
		{ "IDS_MC_ERROR_LIMIT_TABLE", "Le minimum doit être inférieur au maximum" },
		{ "IDS_MC_PLAN_WITH_CONTIGENCY_WARNING", "Le plan de simulation sélectionné contient un tableau de contingence des associations " +
						"entre les entrées catégorielles. Les entrées incluses dans le tableau ont été définies en lecture seule " +
						"afin d'empêcher les incohérences entre le tableau et les distributions de ces entrées.\n\nPour modifier " +
						"les entrées, sélectionnez \"Calculer le tableau de contingence à partir du jeu de données actif\" " +
						"dans les paramètres Corrélations. Cette option permet de recalculer le tableau de contingence " +
						"à partir du jeu de données actif." },
		{ "IDS_MC_CHANGE_FIELD_WARNING", "L'utilisation du tableau de contingence à partir du plan de simulation " +
						"chargé supprime les modifications apportées aux entrées incluses dans le tableau. Voulez-vous " +
						"vraiment continuer ?" }
	};
	
	/**
	 * Gets the image folder.
	 * 
	 * @return the image folder
	 */
	public static String getImageFolder()
	{
		// The returned folder is a slash-separated, classpath-style relative path that already
		// ends in "/". A caller can append an image name from the table directly, with no
		// separator. For example, the value of IDS_MC_SIMULATED_FIELD_LOCK_IMAGE, "lock.png",
		// becomes "com/qualara/java_client/ui/dialogs/MC/res/images/lock.png". Because the method
		// is static and reads no fields, it can run during class initialisation, before the
		// contents table is built. That is how the IMAGES_DIR initialiser can call it.
		return "com/qualara/java_client/ui/dialogs/MC/res/images/";
	}
	
	/**
	 * This method returns the path of the resource bundle
	 */
	public static String getDefaultResourceBundleName()
	{
		// The base name uses dots rather than the slashes in getImageFolder, the form
		// ResourceBundle.getBundle expects for a class-based bundle. It omits any locale suffix,
		// so getBundle can add "_fr" or another suffix itself and fall back to the bare name.
		// Passing this class's own full name instead would pin the French table for every locale.
		return "com.qualara.java_client.ui.dialogs.MC.res.MCResBundle";
	}
	
	/**
	 * @see ListResourceBundle#getContents
	 */
	@Override
	public Object[][] getContents()
	{
		// The same static array comes back on every call. ListResourceBundle copies its pairs into
		// a private lookup map on the first key access and serves later getString or getObject
		// calls from that map. So changing this array after the first lookup does not alter what
		// the bundle returns. handleGetObject returns null for a key not listed here, which lets
		// getObject carry on to the parent bundle before it throws MissingResourceException.
		return contents;
	}
}
