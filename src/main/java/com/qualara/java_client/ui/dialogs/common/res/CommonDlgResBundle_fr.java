/*
 * Supplies the French labels, mnemonic key codes, keyboard shortcuts, image file names and list
 * choices that shared dialog code reads by key. Callers first pass the base name from
 * getDefaultResourceBundleName to ResourceBundle.getBundle. The runtime then creates this class
 * and reads its table through getContents. Image keys hold only file names, which callers resolve
 * against the folder from getImageFolder. The table is a single static array of key/value rows,
 * built once when the class initializes and shared by every instance. The library turns it into a
 * lookup map on first use, so callers only need to obtain the bundle before reading any key.
 */
package com.qualara.java_client.ui.dialogs.common.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * French resource bundle for the common dialogs. ResourceBundle.getBundle finds it by the "_fr"
 * suffix on the base name from getDefaultResourceBundleName, so the class name must keep that
 * exact form. Any key missing here is looked up in the parent bundle.
 */
public class CommonDlgResBundle_fr extends ListResourceBundle {

	/**
	 * ResourceBundle.getBundle creates this class by reflection, so it needs a public no-argument
	 * constructor. Removing it or adding parameters stops the bundle from loading.
	 */
	public CommonDlgResBundle_fr() {
		// Only calls the parent's no-argument constructor, which the implicit call would do
		// anyway. The key map is not built here but on the first key lookup, so a bad row, such as
		// one with a null key or value, shows up only when something is first read, not when the
		// bundle is created.
		super();
	}

	/**
	 * Classpath folder (slash separated, ending in a slash) that holds the images. Image entries
	 * in contents hold only a file name, so callers join this prefix and the name, e.g.
	 * "left_arrow.png" becomes ".../res/images/left_arrow.png".
	 */
	public static String getImageFolder() {
		// Each call returns the same literal, which must stay equal to IMAGES_DIR. The path has no
		// leading slash, so it suits ClassLoader.getResource, which resolves names from the
		// classpath root. Class.getResource would instead treat it as relative to the calling
		// class's package and fail to find the images.
		return "com/qualara/java_client/ui/dialogs/common/res/images/";
	}
	
	/**
	 * Dot-separated base name without the locale suffix. Pass it to ResourceBundle.getBundle so
	 * the runtime picks this French bundle or another locale's bundle and falls back to the base.
	 */
	public static String getDefaultResourceBundleName() {
		// The string is this class's fully qualified name without the _fr suffix. If the package
		// is moved or the class renamed without updating it, getBundle no longer finds this class.
		// For Locale.FRANCE, getBundle tries the candidates ..._fr_FR, then ..._fr (this class),
		// then the bare base name. Keys missing here resolve through the base bundle, which acts
		// as the parent.
		return "com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle";
	}
	
	/**
	 * ListResourceBundle calls this once per instance, the first time a key is looked up. It
	 * builds its key map from the returned pairs, so a change made to the array after that point
	 * is never seen.
	 */
	public Object[][] getContents() {
		// The shared static array is returned as is, with no copy. Every instance of this bundle
		// reads the same rows, and a caller that writes into it changes them for all.
		return contents;
	}

	/**
	 * Same path as getImageFolder returns. Keep the two equal, because image file names below
	 * resolve against that folder.
	 */
	static private final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/common/res/images/";

	/**
	 * Each row is {key, value}. Values are not all strings: "IDS_" keys mostly hold text, "IDK_"
	 * keys hold Integer key codes (KeyEvent.VK_* values are autoboxed), some "_SHORTCUT" keys hold
	 * KeyStroke objects, and some keys hold String[] arrays. Callers must use getObject or
	 * getStringArray for non-String values, because getString on them throws ClassCastException. A
	 * null key or null value makes loading throw NullPointerException. When a key appears twice,
	 * the later row replaces the earlier one without any error. Texts containing {0} or {1} go
	 * through MessageFormat, where '' stands for one apostrophe. Texts containing %s or %d go
	 * through String.format style formatting. Each text must match the formatter its caller uses.
	 */
	static private final Object[][] contents= {
		{"IDS_OK", "OK"},
		{"IDS_OPEN", "Ouvrir"},
		{"IDS_EXIT", "Quitter"},
		{"IDS_RUN", "Exécuter"},
		{"IDS_PASTE", "Coller"},
		{"IDK_PASTE_KEY", KeyEvent.VK_L},
		{"IDS_RESET", "Réinitialiser"},
		{"IDK_RESET_KEY", KeyEvent.VK_R},
		{"IDS_CANCEL", "Annuler"},
		{"IDK_CANCEL_KEY", 35},
		{"IDS_HELP", "Aide"},
		{"IDK_HELP_KEY", 35},
		{"IDS_CONTINUE", "Poursuivre"},
		{"IDK_CONTINUE_KEY", KeyEvent.VK_P},
		{"IDS_RETURN_TO_DIALOG", "Revenir à la boîte de dialogue"},
		{"IDS_APPLY", "Appliquer"},
		{"IDK_APPLY_KEY", KeyEvent.VK_A},
		{"IDS_CLOSE", "Fermer"},
		{"IDS_BACK", "< Précédent"},
		{"IDS_BACK_MAC", "Revenir"},
		{"IDK_BACK_KEY", KeyEvent.VK_R},
		{"IDS_NEXT", "Suivant >"},
		{"IDS_NEXT_MAC", "Poursuivre"},
		{"IDK_NEXT_KEY", KeyEvent.VK_N},
		{"IDS_FINISH", "Terminer"},

		{"IDS_FINISH_MAC", "Terminer"},
		{"IDK_FINISH_KEY", 35},

		{"IDS_STOP", "Arrêter"},
		{"IDK_STOP_KEY", KeyEvent.VK_S},
		{"IDS_DEFINE", "Définir"},
		{"IDS_COPY", "Copier"},
		{"IDS_HOME_PAGE_BUTTON", "Page d'accueil..."},
		{"IDK_HOME_PAGE_BUTTON_KEY", KeyEvent.VK_C},
		{"IDS_YES", "Oui"},
		{"IDK_YES_KEY", KeyEvent.VK_Y},
		{"IDS_NO", "Non"},
		{"IDK_NO_KEY", KeyEvent.VK_N},
		{"IDS_ADDITIONAL_DETAILS", "Détails supplémentaires"},
		{"IDS_VALIDATE", "Valider"},
		{"IDK_VALIDATE_KEY", KeyEvent.VK_V},
		{"IDS_ASSOCIATION", "Associer..."},
		{"IDK_ASSOCIATION_KEY", KeyEvent.VK_A},
		{"IDS_SOURCE_VARIABLE_LIST_LABEL", "Variables source"},

		{"IDS_YES_TO_ALL", "Oui à tout"},
		{"IDK_YES_TO_ALL_KEY", KeyEvent.VK_A},
		{"IDS_DONT_SHOW_DIALOG", "Ne plus afficher cette boîte de dialogue"},
		{"IDS_DEFINE_VAR_PROPERTIES", "Définir les propriétés de variables"},
		{"IDK_DEFINE_VAR_PROPERTIES_KEY", KeyEvent.VK_V},
		{"IDS_COMMON_OPTIONS_3DOT", "Options"},
		{"IDK_COMMON_OPTIONS_3DOT_KEY", KeyEvent.VK_O},

		{"IDS_REPORT_COMMON_OPTIONS_3DOT", "Options"},
		{"IDK_REPORT_COMMON_OPTIONS_3DOT_KEY", KeyEvent.VK_N},

		{"IDS_REPORT_COMMON_LAYOUT_3DOT", "Présentation..."},
		{"IDK_REPORT_COMMON_LAYOUT_3DOT_KEY", KeyEvent.VK_L},
		{"IDS_REPORT_COMMON_TITLES_3DOT", "Titres..."},
		{"IDK_REPORT_COMMON_TITLES_3DOT_KEY", KeyEvent.VK_T},

		{"IDS_COMMON_STATS_3DOT", "Statistiques..."},
		{"IDK_COMMON_STATS_3DOT_KEY", KeyEvent.VK_S},

		{"IDS_COMMON_SUMMARY_3DOT", "Récapitulatif…"},
		{"IDK_COMMON_SUMMARY_3DOT_KEY", KeyEvent.VK_U},
		
		{"IDS_COMMON_FORMAT_3DOT", "Format..."},
		{"IDK_COMMON_FORMAT_3DOT_KEY", KeyEvent.VK_F},

		{"IDS_COMMON_DATA_FORMAT_3DOT", "Format..."},
		{"IDK_COMMON_DATA_FORMAT_3DOT_KEY", KeyEvent.VK_M},

		{"IDS_COMMON_MODEL_BUTTON", "Modèle..."},
		{"IDK_COMMON_MODEL_BUTTON_KEY", KeyEvent.VK_M},

		{"IDS_COMMON_CONTRASTS_BUTTON", "Contrastes..."},
		{"IDK_COMMON_CONTRASTS_BUTTON_KEY", KeyEvent.VK_N},
		
		{"IDS_COMMON_PLOTS_BUTTON", "Tracés..."},
		{"IDK_COMMON_PLOTS_BUTTON_KEY", KeyEvent.VK_T},

		{"IDS_COMMON_POSTHOC_BUTTON", "Post Hoc..."},
		{"IDK_COMMON_POSTHOC_BUTTON_KEY", KeyEvent.VK_H},

		{"IDS_COMMON_EMMEANS_BUTTON", "Moyennes EM..."},
		{"IDK_COMMON_EMMEANS_BUTTON_KEY", KeyEvent.VK_E},

		{"IDS_COMMON_REGU_BUTTON", "Régularisation..."},
		{"IDK_COMMON_REGU_BUTTON_KEY", KeyEvent.VK_A},
		
		{"IDS_COMMON_SAVE_BUTTON", "Enregistrer..."},
		{"IDK_COMMON_SAVE_BUTTON_KEY", KeyEvent.VK_S},
		{"IDS_COMMON_SAVE_DLG_BUTTON", "Enregistrer"},

		{"IDS_COMMON_OUTPUT_BUTTON", "Sortie..."},
		{"IDK_COMMON_OUTPUT_BUTTON_KEY", KeyEvent.VK_U},

		{"IDS_COMMON_RESTRICT_BUTTON", "Restrictions..."},
		{"IDK_COMMON_RESTRICT_BUTTON_KEY", KeyEvent.VK_E},

		{"IDS_COMMON_EXACT_BUTTON", "Exact..."},
		{"IDK_COMMON_EXACT_BUTTON_KEY", KeyEvent.VK_X},

		{"IDS_COMMON_MISS_VALUE_BUTTON", "Valeurs manquantes..."},
		{"IDK_COMMON_MISS_VALUE_BUTTON_KEY", KeyEvent.VK_M},

		{"IDS_COMMON_IF_BUTTON", "Si..."},
		{"IDK_COMMON_IF_BUTTON_KEY", KeyEvent.VK_I},
		
		{"IDS_COMMON_CHANGE_BUTTON", "Changer"},
		{"IDK_COMMON_CHANGE_BUTTON_KEY", KeyEvent.VK_H},

		{"IDS_CONTROL_RULES_BUTTON", "Règles de contrôle..."},
		{"IDK_CONTROL_RULES_BUTTON_KEY", KeyEvent.VK_E},

		{"IDS_SRVR_LOGON_SETTINGS", "Paramètres de connexion au serveur"},
		{"IDS_SERVER_NAME_COLON", "Nom du serveur :"},
		{"IDS_PORT_NUMBER_COLON", "Numéro de port :"},
		{"IDS_DESCRIPTION_COLON", "Description :"},
		{"IDS_ADV_CONNECTION_SETTINGS", "Paramètres de connexion avancés"},
		{"IDS_SSL_CONNECT", "Connecter avec le protocole SSL"},

		{"IDS_SRVR_SEARCH_DIALOG", "Rechercher des serveurs"},
		{"IDS_SERVER_LOGIN", "Connexion au serveur SPSS"},
		{"IDS_SERVER_NAME", "Nom du serveur"},
		{"IDS_DESCRIPTION", "Description"},
		{"IDS_PORT", "Port"},
		{"IDS_STARTUP_DEFAULT", "La marque indique la connexion de démarrage"},
		{"IDS_ADD_ELLIPSIS", "Ajouter..."},
		{"IDS_EDIT_ELLIPSIS", "Modifier..."},
		{"IDS_DELETE", "Suppr"},
		{"IDS_SEARCH", "Rechercher..."},
		{"IDS_SET_CREDENTIALS", "Définir les identifiants"},
		{"IDS_USER_ID_COLON", "ID utilisateur :"},
		{"IDS_PASSWORD_COLON", "Mot de passe :"},
		{"IDS_DOMAIN_COLON", "Domaine :"},
		{"IDS_RETAIN_PSWD", "Mémorisez ce mot de passe"},

		{"IDS_NONE_PARENS", "(aucun)"},
		{"IDS_DEFAULT", "par défaut"},
		// This will be displayed in the error dialog
		{"IDS_COP_ERROR_DIALOG", "COP : Dialogue d'ERREUR"},
		{"IDS_COP_CLUSTER_NAME", "Cluster"},
		{"IDS_SERVER_NAME_REQUIRED_MSG", "Le nom de serveur est obligatoire. Entrez un nom de serveur."},
		{"IDS_SERVER_NAME_WHITESPACE_MSG", "Le nom du serveur commence ou se termine par un ou plusieurs espaces. Continuer avec ce nom ?"},
		{"IDS_PORT_REQUIRED_MSG", "Le numéro de port est obligatoire. Entrez un numéro de port valide (compris entre 0 et 65535)."},
		{"IDS_PORT_OUT_OF_RANGE_MSG", "Le numéro de port est hors plage. Entrez un numéro de port valide (compris entre 0 et 65535)."},





		{"IDS_LEFT_ARROW_IMAGE",		"left_arrow.png"},
		{"IDS_UP_ARROW_IMAGE",			"up_arrow.png"},
		{"IDS_RIGHT_ARROW_IMAGE",		"right_arrow.png"},
		{"IDS_DOWN_ARROW_IMAGE",		"down_arrow.png"},
		{"IDS_LEFT_ARROW_DISABLED_IMAGE",				"left_arrow_disabled.png"},
		{"IDS_UP_ARROW_DISABLED_IMAGE",			"up_arrow_disabled.png"},
		{"IDS_RIGHT_ARROW_DISABLED_IMAGE",				"right_arrow_disabled.png"},
		{"IDS_DOWN_ARROW_DISABLED_IMAGE",				"down_arrow_disabled.png"},
		{"IDS_SMALL_PLUS_IMAGE",		"small_plus.png"},
		{"IDS_SMALL_UP_ARROW_IMAGE",			"small_up_arrow.png"},
		{"IDS_SMALL_DOWN_ARROW_IMAGE",			"small_down_arrow.png"},
		{"IDS_SMALL_DELETE_IMAGE",		"small_delete.png"},
		{"IDS_SMALL_PLUS_DISABLED_IMAGE",				"small_plus_disabled.png"},
		{"IDS_SMALL_UP_ARROW_DISABLED_IMAGE",			"small_up_arrow_disabled.png"},
		{"IDS_SMALL_DOWN_ARROW_DISABLED_IMAGE",		"small_down_arrow_disabled.png"},
		{"IDS_SMALL_DELETE_DISABLED_IMAGE",		"small_delete_disabled.png"},
		{"IDS_EXCLUDE_IMAGE",			"exclude.png"},
		{"IDS_EXCLUDE_DISABLED_IMAGE",			"exclude_disabled.png"},
		{"IDS_INCLUDE_IMAGE",			"include.png"},
		{"IDS_INCLUDE_DISABLED_IMAGE",			"include_disabled.png"},
		{"IDS_SCALE_VAR_IMAGE", 		"scaleVar.png"},
		{"IDS_ORDINAL_VAR_IMAGE",		"ordinalVar.png"},
		{"IDS_ORDINAL_STRING_VAR_IMAGE","ordinalStringVar.png"},
		{"IDS_NOMINAL_VAR_IMAGE",		"nominalVar.png"},
		{"IDS_NOMINAL_STRING_VAR_IMAGE","nominalStringVar.png"},
		{"IDS_NOMINAL_ORDINAL_VAR_IMAGE",		"nominalOrdinalVar.png"},
		// Axis dates
		{"IDS_SCALE_DATE_VAR_IMAGE",		"scaleDateVar.png"},
		{"IDS_ORDINAL_DATE_VAR_IMAGE",	"ordinalDateVar.png"},
		{"IDS_NOMINAL_DATE_VAR_IMAGE",	"nominalDateVar.png"},
		// Axis times
		{"IDS_SCALE_TIME_VAR_IMAGE",		"scaleTimeVar.png"},
		{"IDS_ORDINAL_TIME_VAR_IMAGE",		"ordinalTimeVar.png"},
		{"IDS_NOMINAL_TIME_VAR_IMAGE",		"nominalTimeVar.png"},
		
		
		{"IDS_MC_SET_VAR_IMAGE",		"MCSetVar.png"},
		{"IDS_MD_SET_VAR_IMAGE",		"MDSetVar.png"},
		{"IDS_CALCULATED_SCALE_VAR_IMAGE",		"calculatedScaleVar.png"},
		// Factor, Covar and Rand Vars
		{"IDS_FACTOR_IMAGE",			"factor.png"},
		{"IDS_COVARIATE_IMAGE",			"covariate.png"},
		{"IDS_RANDOM_IMAGE",			"random.png"},
		{"IDS_TIME_DEPENDENT_VAR_IMAGE","timeDependentVar.png"},
		
		{"IDS_ROLE_INPUT_IMAGE", 	"role_input.png"},		//Image for role type input in variable list
		{"IDS_ROLE_TARGET_IMAGE",	"role_target.png"},		//Image for role type target in variable list
		{"IDS_ROLE_BOTH_IMAGE",		"role_both.png"},		//Image for role type both in variable list
		{"IDS_ROLE_NONE_IMAGE",		"role_none.png"},		//Image for role type none in variable list
		{"IDS_ROLE_PARTITION_IMAGE","role_partition.png"},  //Image for role type partition in variable list
		{"IDS_ROLE_SPLIT_IMAGE",	"role_split.png"},		//Image for role type split  in variable list

		// Cat images for variable grid
		{"IDS_NORMAL_CAT_IMAGE", "normal_cat.png"},
		{"IDS_MISSING_CAT_IMAGE", "missing_cat.png"},
		{"IDS_SUB_TOTAL_CAT_IMAGE", "subtotal_cat.png"},

		// Swap cursor image
		{"IDS_SWAP_CURSOR_IMAGE",			"SwapCursor.png"},
		

		// Alignment images
		{"IDS_ALIGN_LEFT_IMAGE",			"AlignLeft.png"},
		{"IDS_ALIGN_RIGHT_IMAGE",			"AlignRight.png"},
		{"IDS_ALIGN_CENTER_IMAGE",			"AlignCenter.png"},
		
		//Selection text
		{"IDS_MIXED_SELECTION",				"Sélection mixte"},
		{"IDS_NO_CATEGORIES",				"Aucune catégorie"},
		{"IDS_SCALE_VARIABLE",				"(variable d'échelle)"},
		{"IDS_NO_SELECTIONS",				"Aucune variable sélectionnée"},
		{"IDS_CATEGORY_NUM",				"Catégorie.%d"},
		{"IDS_NO_LABELED_CATEGORIES",		"Aucune catégorie étiquetée"},

		//Define Sets Labels
		{"IDS_ADD",                			"Ajouter"},
		{"IDK_ADD_KEY",                 KeyEvent.VK_A},
		{"IDS_CHANGE",              			"Changer"},
		{"IDK_CHANGE_KEY",              KeyEvent.VK_C},
		{"IDS_REMOVE",              			"Eliminer"},
		{"IDK_REMOVE_KEY",              KeyEvent.VK_M},


		{"IDS_ADD_1",                			"Ajouter"},
		{"IDK_ADD_1_KEY",                 KeyEvent.VK_D},		
		{"IDS_CHANGE_1",              			"Changer"},
		{"IDK_CHANGE_1_KEY",              KeyEvent.VK_H},
		{"IDS_REMOVE_1",              			"Eliminer"},
		{"IDK_REMOVE_1_KEY",              KeyEvent.VK_V},

		{"IDS_DEFINE_SETS_SET_NAME",              			"Nom d'ensemble :"},
		{"IDK_DEFINE_SETS_SET_NAME_KEY",              KeyEvent.VK_N},

		{"IDS_ADD_SET",              			"Ajouter un ensemble"},
		{"IDK_ADD_SET_KEY",              KeyEvent.VK_A},

		{"IDS_CHANGE_SET",              			"Modifier un ensemble"},
		{"IDK_CHANGE_SET_KEY",              KeyEvent.VK_P},
		
		{"IDS_REMOVE_SET",              			"Supprimer un ensemble"},
		{"IDK_REMOVE_SET_KEY",              KeyEvent.VK_M},

		{"IDS_MORE_ELLIPSIS",              			"Plus..."},

		// Data editor menu items
		{"IDS_BUTTON_EDIT_ACTION",      		"..."},
		{"IDK_BUTTON_EDIT_ACTION_KEY",			KeyEvent.VK_F2},
		{"IDS_BUTTON_EDIT_ACTION_TOOLTIP",      		"Accéder aux informations sur les cellules"},
		{"IDS_BUTTON_EDIT_TYPE_TOOLTIP",      		"Définir le type de variable"},
		{"IDS_BUTTON_EDIT_VALUES_TOOLTIP",      		"Modifier les libellés de valeurs"},
		{"IDS_BUTTON_EDIT_MISSING_TOOLTIP",      		"Modifier les valeurs manquantes"},	
		{"IDS_VARIABLE_INFO",      		"Informations de la variable..."},
		{"IDK_VARIABLE_INFO_KEY",			KeyEvent.VK_V},
		{"IDS_DISPLAY_NAMES",      		"Afficher les noms des variables"},
		{"IDK_DISPLAY_NAMES_KEY",			KeyEvent.VK_D},
		{"IDS_DISPLAY_LABELS",      		"Afficher les libellés des variables"},
		{"IDK_DISPLAY_LABELS_KEY",			KeyEvent.VK_L},
		{"IDS_ALPHA_SORT",      		"Trier par ordre alphabétique"},
		{"IDK_ALPHA_SORT_KEY",			KeyEvent.VK_A},
		{"IDS_FILE_SORT",      		"Trier par fichier"},
		{"IDK_FILE_SORT_KEY",			KeyEvent.VK_F},
		{"IDS_MEASUREMENT_SORT",      		"Trier par niveau de mesure"},
		{"IDK_MEASUREMENT_SORT_KEY",			KeyEvent.VK_M},
		{"IDS_NOMINAL",      		"Nominales"},
		{"IDS_ORDINAL",      		"Ordinales"},
		{"IDS_SCALE",      		"Echelle"},
		{"IDS_CATEGORICAL",      		"Catégoriel"},
		{"IDK_CATEGORICAL_KEY",			KeyEvent.VK_P},		
		{"IDS_MEASUREMENT_UNKNOWN",		"Inconnu"},
		{"IDS_ALIGNMENT_LEFT",             "Gauche"},
        {"IDS_ALIGNMENT_RIGHT",            "Droite"},
        {"IDS_ALIGNMENT_CENTER",           "Centre"},
		{"IDS_ROLE_INPUT",                 "Entrée"},
        {"IDS_ROLE_TARGET",                "Cible"},
        {"IDS_ROLE_BOTH",                  "Les deux"},
        {"IDS_ROLE_NONE",                  "Aucun"},
        {"IDS_ROLE_PARTITION",             "Partition"},
        {"IDS_ROLE_SPLIT",                 "Scindée"},

		{"IDS_COMBINE",	"Combiner..."},
		{"IDK_COMBINE_KEY", KeyEvent.VK_B},
	
		{"IDS_EDIT_COMBINE_SET", "Modifier l'ensemble combiné..."},
		{"IDK_EDIT_COMBINE_SET_KEY", KeyEvent.VK_E},

		{"IDS_DELETE_COMBINE_SET", "Supprimer l'ensemble combiné"},
		{"IDK_DELETE_COMBINE_SET_KEY" ,KeyEvent.VK_T},

		{"ERR_IGRAPHS_DELETE_COMBINED_SET_MSG","Supprimer la catégorie et la valeur ?"},
	
		{"IDS_VARIABLE_INFORMATION", "Informations sur les variables"},

		// VarInfo dialog


		{"IDS_NAME_COLON"		,"Nom :"	},
		{"IDS_LABEL_COLON"		,"Libellé :"	},
		{"IDS_ATTRIBUTES_COLON"		,"Attributs personnalisés :"	},
		{"IDK_ATTRIBUTES_COLON_KEY" ,KeyEvent.VK_A},

		{"IDS_VALUE_LABELS_COLON"		,"Libellés de valeurs :"	},
		{"IDK_VALUE_LABELS_COLON_KEY" ,KeyEvent.VK_L},
		{"IDS_MEASUREMENT_COLON",      			"Mesure :"},
		{"IDS_MEASUREMENT_LEVEL_COLON"		, "Niveau de mesure :"},	
		{"IDS_MISSING_VALUES_COLON"		, "Valeurs manquantes :"},	
		{"IDS_TYPE_COLON"		,"Type :"	},

		{"IDS_VAR_DLG_NAME"		,"Nom"	},
		{"IDS_VAR_DLG_LABEL"		,"Libellé"	},
		{"IDS_VAR_DLG_TYPE"		,"Type"	},
		{"IDS_VAR_DLG_MEASUREMENT"		,"Mesure"	},
		{"IDS_VAR_DLG_MISSING_VALUES"		,"Valeurs manquantes"	},
		{"IDS_VAR_DLG_VALUE"		,"Valeur"	},
		{"IDS_VAR_DLG_COPY"		,"Copier"	},
		{"IDK_VAR_DLG_COPY_KEY" ,KeyEvent.VK_P},
		
		{"IDS_PREVIEW_PRINT"      		     ,"Imprimer"},
		{"IDK_PREVIEW_PRINT_KEY"             ,KeyEvent.VK_H},
		{"IDS_PREVIEW_NEXT"					,"Page suivante"},
		{"IDK_PREVIEW_NEXT_KEY"             ,KeyEvent.VK_N},
		{"IDS_PREVIEW_PREV"					,"Page préc."},
		{"IDK_PREVIEW_PREV_KEY"             ,KeyEvent.VK_V},
		{"IDS_PREVIEW_ONE_PAGE"				,"Une page"},
		{"IDK_PREVIEW_ONE_PAGE_KEY"         ,KeyEvent.VK_E},
		{"IDS_PREVIEW_TWO_PAGE"				,"Deux pages"},
		{"IDK_PREVIEW_TWO_PAGE_KEY"          ,KeyEvent.VK_T},
		{"IDS_PREVIEW_ZOOM_IN"				,"Zoom avant"},
		{"IDK_PREVIEW_ZOOM_IN_KEY"          ,KeyEvent.VK_I},
		{"IDS_PREVIEW_ZOOM_OUT"				,"Zoom arrière"},
		{"IDK_PREVIEW_ZOOM_OUT_KEY"          ,KeyEvent.VK_O},
		{"IDS_PREVIEW_PAGESETUP"			,"Mise en page"},
		{"IDS_PREVIEW_PAGESETUP_KEY"        ,KeyEvent.VK_S},

		{"IDS_PREVIEW_CLOSE"      		    ,"Fermer"},
		{"IDK_PREVIEW_CLOSE_KEY"            ,KeyEvent.VK_P},
		{"IDS_PREVIEW_PAGE"					,"Page "},

		{"IDS_PREVIEW_READY"                ,"Le processeur SPSS Statistics est prêt"},
		///////////////////////////////////////////////////////////////
		// Splash window
		///////////////////////////////////////////////////////////////
		{"IDS_SPLASH_COPY"                ,"Le numéro de série de cette exemplaire de %s est\u00a0: "},
		{"IDS_SPLASH_FILENAME"                ,"splash.png"},
		{"IDS_SPLASH_FILENAME_CLOUD"			,"statisticssplash-02.png"},
		{"IDS_SPLASH_FILENAME_STUDENT"		,"splash-Student.png"},
		{"IDS_SPLASH_FILENAME_DEVELOPR"		,"splash-DevelopR.png"},
		{"IDS_SMARTREADER_ABOUT_IMAGE"		,"splash-Smartreader.png"},
		{"IDS_HELP_RELEASE_INFO"	,"Version %1$s"},
		{"IDS_HELP_BUILD_INFO"		,"Génération %1$s"},
		{"IDS_HELP_CLIENT_INFO_64BIT","Edition 64 bits"},
		{"IDS_HELP_CLIENT_INFO_32BIT","Edition 32 bits"},
		{"IDS_HELP_STATS_COPYRIGHT_STMT","Licensed Materials - Property of IBM Corp. Eléments sous licence - Propriété d'IBM Corp. © Copyright IBM Corporation et ses concédants de licence 1989, 2018.  "
			+ " IBM, le logo IBM, ibm.com et SPSS sont des marques d'International Business Machines Corp. dans de "
			+ "nombreux pays.  La liste actualisée de toutes les marques d'IBM est disponible sur le Web à l'adresse www.ibm.com/legal/copytrade.shtml.  "
			+ "Les autres noms de produits ou de services peuvent appartenir à IBM ou à des tiers. "
			+ "Le présent Logiciel est soumis aux dispositions du contrat de licence inclus dans le Logiciel.  "
			+ "Ce contrat de licence peut se trouver dans un répertoire du Logiciel ou dans une bibliothèque \"License\" ou \"Non_IBM_License\", "
			+ "ou être fourni sous la forme d'un exemplaire papier. "
			+ "Veuillez lire attentivement ce contrat avant d'utiliser le Logiciel. "
			+ "Vous acceptez les dispositions du présent contrat en utilisant le Logiciel."},
		{"IDS_HELP_STATS_VERSION_NUM","Version"},		
		{"IDS_HELP_SMARTREADER_COPYRIGHT_STMT","Licensed Materials - Property of IBM Corp. Eléments sous licence - Propriété d'IBM Corp. © Copyright IBM Corporation et ses concédants de licence 2007, 2018. "
			+ "IBM, le logo IBM, ibm.com et SPSS sont des marques d'International Business Machines Corp. dans de nombreux pays.  "
			+ "La liste actualisée de toutes les marques d'IBM est disponible sur le Web à l'adresse www.ibm.com/legal/copytrade.shtml.  "
			+ "Les autres noms de produits ou de services peuvent appartenir à IBM ou à des tiers. "
			+ "Le présent Logiciel est soumis aux dispositions du contrat de licence inclus dans le Logiciel.  "
			+ "Ce contrat de licence peut se trouver dans un répertoire du Logiciel ou dans une bibliothèque \"License\" ou \"Non_IBM_License\", "
			+ "ou être fourni sous la forme d'un exemplaire papier. "
			+ "Veuillez lire attentivement ce contrat avant d'utiliser le Logiciel. "
			+ "Vous acceptez les dispositions du présent contrat en utilisant le Logiciel."},		
		{"IDS_FONT"				,"Police :"},
		{"IDK_FONT_KEY"				,KeyEvent.VK_F},
		{"IDK_FONT_SHORTCUT",     KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.ALT_MASK)},
		{"IDS_FONT_STYLE"			,"Style de police :"},
		{"IDK_FONT_STYLE_KEY"				,KeyEvent.VK_Y},
		{"IDK_FONT_STYLE_SHORTCUT",     KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.ALT_MASK)},
		{"IDS_FONT_SIZE"			,"Taille :"},
		{"IDK_FONT_SIZE_KEY"				,KeyEvent.VK_S},
		{"IDK_FONT_SIZE_SHORTCUT",     KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.ALT_MASK)},
		{"IDS_FONT_REGULAR"		,"Mode normal"},
		{"IDS_FONT_ITALIC"		,"Italique"},
		{"IDS_FONT_BOLD"			,"Gras"},
		{"IDS_FONT_BOLD_ITALIC"		,"Gras italique"},
		{"IDS_FONT_SAMPLE"			,"Echantillon"},
		{"IDS_FONT_SAMPLE_MESG"		,"Certains caractères ne peuvent pas être représentés dans la police sélectionnée."},

		{"IDS_MORE_WINDOWS_TITLE"  ,"Sélectionner une fenêtre"},

		
		// Data sources
		{"IDS_DS_MSGS","Messages de sources de données"},
		{"IDS_STOP_DS_WARNINGS", "Arrêter d'afficher des avertissements pour cette source de données"},

		///////////////////////////////////////////////////////////////
		// Medallia VOC dialog
		///////////////////////////////////////////////////////////////
		{"IDS_RECALL_MSG", "Rappeler %s"},
		{"IDS_MEDALLIA_PROVIDE_FEEDBACK","Soumettre un retour d'informations"},
		{"IDS_MEDALLIA_NO_THANKYOU","Peut-être plus tard"},
		{"IDS_MEDALLIA_TITLE","Donnez votre avis à IBM"},
		{"IDS_MEDALLIA_CONTENT","Dites-nous ce que vous pensez d'IBM SPSS Statistics. Cela ne prend que quelques minutes et nous aidera à améliorer notre service."},
		{"IDS_MEDALLIA_PRIVACY_POLICY","Règles de confidentialité IBM"},
		{"IDS_MEDALLIA_OPTION_OUT","Cliquez ici si vous ne souhaitez pas participer à cette enquête."},
		

		{"ERR_OUT_OF_RANGE_ERROR_MSG","La valeur indiquée dans la zone de texte est hors plage."},
		{"ERR_NEED_DATA_MSG","Vous devez avoir des données dans l'Editeur de données pour exécuter cette action."},
		{"ERR_NEED_DATA_MSG_SIMULATION", "Vous devez ouvrir un fichier de données pour compléter cette action."},
		{"IDS_OPEN_DATA_FILE","Ouvrir un fichier de données..."},
		{"ERR_BADVAR_BAD_LENGTH_ERROR_MESSAGE","Les noms de variable doivent être compris entre 1 et 64 octets."},
		{"ERR_BADVAR_FIRST_ERROR_MESSAGE","Le nom de la variable contient une initiale interdite."},
		{"ERR_BADVAR_MIDDLE_ERROR_MESSAGE","Le nom de la variable contient un caractère interdit."},
		{"ERR_BADVAR_LAST_ERROR_MESSAGE","Le nom de la variable contient un caractère de fin interdit."},
		{"ERR_BADVAR_SCRATCH_ERROR_MESSAGE","Le nom ne peut pas être un nom de variable temporaire."},
		{"ERR_BADVAR_SYSTEM_ERROR_MESSAGE","Le nom ne peut pas être un nom de variable système."},
		{"ERR_BADVAR_RESERVED_ERROR_MESSAGE","Le nom contient un mot réservé."},
		{"ERR_BADVAR_DUPLICATE_ERROR_MESSAGE","Ce nom de variable duplique un nom existant."},
		{"ERR_BADVAR_MULTIPLE_PASTE_WARNING","En collant des copies d'un même nom vers plusieurs variables, des noms uniques seront affectés à ces variables. Continuer ?"},
		{"ERR_BADVAR_LENGTH_ERROR_MESSAGE","Le nom de la variable est trop long. Réduisez la longueur."},

		{"ERR_BAD_VAR_NAME","Nom de variable non valide."},		
		{"ERR_TRAILING_UNDERSCORE_MESSAGE","Certains noms qui se terminent par un trait de soulignement sont des variables spéciales dans SPSS Statistics. Il est déconseillé d'utiliser ce caractère à la fin des noms de variables de l'utilisateur final."},
		{"ERR_ACR_CONTINUE_WARNING","La dernière opération d'Ajout ou de Modification n'a pas été terminée correctement et a été ignorée. Cliquez sur Annuler pour revenir à la boîte de dialogue et terminer l'opération."},
		{"ERR_TYPE_MISMATCH","Une non-concordance des types existe. Impossible d'exécuter l'opération."},
		{"ERR_DISTRIBUTE_EXTENSION_HELP_MSG","L'aide de l'extension est disponible en mode local uniquement, mais vous fonctionnez actuellement en mode réparti. Pour obtenir de l'aide sur la commande d'extension, passez en mode local et appuyez sur la touche F1."},
		{"ERR_NO_EXTENSION_HELP_MSG","Le fichier d'aide de la commande d'extension est introuvable."},

		{"ERR_BAD_DATASET_BAD_LENGTH_ERROR_MESSAGE", "Le nom du jeu de données doit comprendre entre 1 et 64 octets."},
		{"ERR_BAD_DATASET_FIRST_ERROR_MESSAGE","Le nom du jeu de données contient une initiale interdite."},
		{"ERR_BAD_DATASET_MIDDLE_ERROR_MESSAGE","Le nom du nouveau jeu de données n'est pas valide. Les noms des jeux de données doivent obéir aux mêmes règles que les noms des variables."},
		{"ERR_BAD_DATASET_LAST_ERROR_MESSAGE","Le dernier caractère du nom du jeu de données est interdit."},
		{"ERR_BAD_DATASET_SCRATCH_ERROR_MESSAGE","Le nom ne peut pas être un nom de variable temporaire."},
		{"ERR_BAD_DATASET_SYSTEM_ERROR_MESSAGE","Le nom ne peut pas être un nom de variable système."},
		{"ERR_BAD_DATASET_RESERVED_ERROR_MESSAGE","Le nom contient un mot réservé."},
		{"ERR_TEMP_XFORMS_MSG", "Cette fonction ne peut pas être exécutée alors que des transformations temporaires sont activées."},
		{"ERR_LIST_MAX_LIMIT_EXCEEDED_WARNING","La liste accepte un maximum de %d variables."},
		{"ERR_SOURCE_LIST_EMPTY_WARNING","Toutes les variables du fichier de travail ou des jeux de variables ne sont pas appropriées pour cette boîte de dialogue."},
		{"ERR_BAD_TARGET_VARIABLE","Une ou plusieurs variables cible ne sont plus valides."},
	{"IDS_COP_WS_NOTFOUND", "Service Web COP introuvable."},

		{"IDS_CYCLE"			,"Cycle :"	},
		{"IDS_YEARS"			,"Année :"	},
		{"IDS_QUARTERS"			,"Trimestre :"	},
		{"IDS_MONTHS"			,"Mois :"	},
		{"IDS_DAYS"				,"Jour :"	},
		{"IDS_WEEKS"			,"Semaine :"	},
		{"IDS_HOURS"			,"Heure :"	},
		{"IDS_MINUTES"			,"Minute :"	},
		{"IDS_SECONDS"			,"Seconde :"	},
		{"IDS_OBSERVATIONS"			,"Observation :"	},

		{"ERR_SAVE_FIRST_MSG","           Enregistrer d'abord les modifications ?"},

		// Compute variable
		{"IDS_COMP_GROUP_ALL","Tous"				},
		{"IDS_COMP_GROUP_ARITH","Arithmétique"		},
		{"IDS_COMP_GROUP_CDF","CDF et CDF non centré"		}, /* NLS_STRING_CDF_AND_NCDF_GROUP_T */
		{"IDS_COMP_GROUP_CONVERT","Conversion"		},
		{"IDS_COMP_GROUP_DATE_TIME","Date/Heure actuelle"		},
		{"IDS_COMP_GROUP_DATE_ARITH","Calcul de date"		},
		{"IDS_COMP_GROUP_DATE_CREATE","Création de date"		},
		{"IDS_COMP_GROUP_DATE_EXTRACT","Extraction de dates"		},
		{"IDS_COMP_GROUP_INVERSE_DF","Fonctions de distribution inverse"		},
		{"IDS_COMP_GROUP_PDF","PDF et PDF non centré"		}, /* NLS_STRING_PDF_AND_NPDF_GROUP_T */
		{"IDS_COMP_GROUP_MISC","Divers"		},
		{"IDS_COMP_GROUP_MISSING","Valeurs manquantes"		},
		{"IDS_COMP_GROUP_TIME_CREATE","Création de durée"		},
		{"IDS_COMP_GROUP_TIME_EXTRACT","Extraction de durées"		},
		{"IDS_COMP_GROUP_RANDOM","Nombres aléatoires"		},
		{"IDS_COMP_GROUP_SEARCH","Rechercher"		},
		{"IDS_COMP_GROUP_SERVER","Evaluation"		},
		{"IDS_COMP_GROUP_SIG","Signification"		},
		{"IDS_COMP_GROUP_STATS","Statistiques"		},
		{"IDS_COMP_GROUP_STRING","Chaîne"		},

		{"IDS_CALENDAR_DATE_TIME_IMAGE" ,"calendar.png"},
		{"IDS_INFO_DOT_IMAGE" ,"infodot.png"},

		// LayerWidget strings
		{"IDS_LAYER_WIDGET_PREVIOUS" ,"Précédent"},
		{"IDK_LAYER_WIDGET_PREVIOUS_KEY" ,KeyEvent.VK_V},
		{"IDS_LAYER_WIDGET_NEXT" ,"Suivant"},
		{"IDK_LAYER_WIDGET_NEXT_KEY" ,KeyEvent.VK_N},
		{"IDS_LAYER_WIDGET_INDEPENDENT_LAYER_TITLE1" ,"Couche "},
		{"IDS_LAYER_WIDGET_INDEPENDENT_LAYER_TITLE2" ," de "},
		{"IDS_LAYER_WIDGET_PREVIOUS_BUTTON" ,"Précédent"},
		{"IDS_LAYER_WIDGET_NEXT_BUTTON" ,"Suivant"},

		// GoToData dialog.
		{"IDS_SCANNING_CASES_LABEL"			,"Analyse des observations. Veuillez patienter."	},
		{"IDS_GO_TO"			,"Aller à"	},
		{"IDS_GO"				,"Aller"	},
		{"IDS_CASE"				,"Observation"	},
		{"IDS_VARIABLE"			,"Variable"	},
		{"IDS_IMPUTATION"		,"Imputation"	},
		{"IDS_GOTO_CASE_NUM"	,"Accéder au nombre d'observations :"	},
		{"IDK_GOTO_CASE_NUM_KEY",KeyEvent.VK_P},
		{"IDS_GOTO_VARIABLE"	,"Aller à la variable :"	},
		{"IDK_GOTO_VARIABLE_KEY",KeyEvent.VK_V},
		{"IDS_GOTO_DATASET"	,"Aller à l'imputation :"	},
		{"IDK_GOTO_DATASET_KEY",KeyEvent.VK_M},

		//Define Variable Properties (VarInfo) Missing values dialog.
		{"IDS_MISSING_VALUES","Valeurs manquantes"},
		{"IDS_NO_MISS_RADIO","Aucune valeur manquante"},
		{"IDK_NO_MISS_RADIO_KEY",KeyEvent.VK_N},
		{"IDS_DISCM_RADIO","Valeurs manquantes discrètes"},
		{"IDK_DISCM_RADIO_KEY",KeyEvent.VK_D},
		{"IDS_RNGM_RADIO","Plage plus une valeur manquante discrète facultative"},
		{"IDK_RNGM_RADIO_KEY",KeyEvent.VK_R},
		{"IDS_LOW_LABEL","Faible :"},
		{"IDK_LOW_LABEL_KEY",KeyEvent.VK_L},
		{"IDS_HIGH_LABEL","Elevée :"},
		{"IDS_LOWEST_STRING_VALUE_FOR_LO","Plus faible"},
		{"IDS_HIGHEST_STRING_VALUE_FOR_HI","Plus élevée"},
		{"IDK_HIGH_LABEL_KEY",KeyEvent.VK_H},
		{"IDS_DISCRETE_LABEL","Valeur discrète :"},
		{"IDK_DISCRETE_LABEL_KEY",KeyEvent.VK_S},
		{"ERR_MISSING_UNIQUE_ERROR","Les valeurs manquantes doivent être uniques."},
		{"ERR_MISSING_RANGE_ERROR","Spécification de plage incorrecte."},
		{"ERR_MISSING_TYPE_ERROR","Valeur de type de variable incorrecte."},
		{"ERR_MISSING_EMPTY_ERROR","Vous devez saisir au moins une valeur manquante discrète."},
		{"ERR_MISSING_OVERFLOW_MSG","Valeur de texte manquante trop longue pour les paramètres régionaux serveur en cours"},
		{"ERR_MISSING_UNMAPPABLE_MSG","Valeur de texte manquante impossible à mapper dans les paramètres régionaux serveur en cours"},

		//Define Variable Properties (VarInfo) Values dialog.
		{"IDS_VALUE_LABELS","Libellés de valeurs"},
		{"IDS_VALUE","Valeur :"},
		{"IDK_VALUE_KEY",KeyEvent.VK_U},
		{"IDS_LABEL","Libellé :"},
		{"IDK_LABEL_KEY",KeyEvent.VK_L},
		{"ERR_DUP_VALUE_QUERY","Un libellé est déjà défini pour cette valeur. Remplacer le libellé existant ?"},
		{"IDS_SPELLING","Orthographe..."},
		{"IDK_SPELLING_KEY",KeyEvent.VK_S},
		{"IDS_LABEL_LIMIT_MSG", "Les libellés de valeur ne peuvent pas contenir plus de 120 caractères."},
		
		//Define Variable Properties (VarInfo) Type dialog.
		{"IDS_VARIABLE_TYPE","Type de variable"},
		{"IDS_NUMERIC_RADIO","Numérique"},
		{"IDK_NUMERIC_RADIO_KEY",KeyEvent.VK_N},
		{"IDS_COMMA_RADIO","Virgule"},
		{"IDK_COMMA_RADIO_KEY",KeyEvent.VK_P},
		{"IDS_DOT_RADIO","Points"},
		{"IDK_DOT_RADIO_KEY",KeyEvent.VK_D},
		{"IDS_SCI_RADIO","Notation scientifique"},
		{"IDK_SCI_RADIO_KEY",KeyEvent.VK_S},
		{"IDS_DATE_RADIO","Date"},
		{"IDK_DATE_RADIO_KEY",KeyEvent.VK_A},
		{"IDS_DOLLAR_RADIO","Dollar"},
		{"IDK_DOLLAR_RADIO_KEY",KeyEvent.VK_L},
		{"IDS_CUSTOM_RADIO","Symbole monétaire"},
		{"IDK_CUSTOM_RADIO_KEY",KeyEvent.VK_U},
		{"IDS_STRING_RADIO","Chaîne"},
		{"IDK_STRING_RADIO_KEY",KeyEvent.VK_R},
		{"IDS_RESTRICTED_NUMERIC_RADIO","Numérique limité (entier avec des zéros non significatifs)"},
		{"IDK_RESTRICTED_NUMERIC_RADIO_KEY",KeyEvent.VK_E},

		{"IDS_WIDTH_COLON","Largeur :"},
		{"IDK_WIDTH_COLON_KEY",KeyEvent.VK_W},
		{"IDS_DECIMALS_COLON","Positions décimales :"},
		{"IDK_DECIMALS_COLON_KEY",KeyEvent.VK_H},
		{"IDS_DATE11","jj-mmm-aaaa"	},
		{"IDS_DATE9","jj-mmm-aa"	},
		{"IDS_ADATE10","mm/jj/aaaa"	},
		{"IDS_ADATE8","mm/jj/aa"	},
		{"IDS_EDATE10","jj.mm.aaaa"	},
		{"IDS_EDATE8","jj.mm.aa"	},
		{"IDS_SDATE10","aaaa/mm/jj"	},
		{"IDS_SDATE8","aa/mm/jj"	},
		{"IDS_JDATE5","aajjj"	},
		{"IDS_JDATE7","aaaajjj"	},
		{"IDS_QYR8","t T aaaa"	},
		{"IDS_QYR6","t T aa"	},
		{"IDS_MOYR8","mmm aaaa"	},
		{"IDS_MOYR6","mmm aa"	},
		{"IDS_WKYR10","ss SE aaaa"	},
		{"IDS_WKYR8","ss SE aa"	},
		{"IDS_DATETIME17","jj-mmm-aaaa hh:mm"	},
		{"IDS_DATETIME20","jj-mmm-aaaa hh:mm:ss"	},
		{"IDS_DATETIME23_2","jj-mmm-aaaa hh:mm:ss.ss"	},
		{"IDS_YMDHMS16","aaaa-mm-jj hh:mm"	},
		{"IDS_YMDHMS19","aaaa-mm-jj hh:mm:ss"	},
		{"IDS_YMDHMS22_2","aaaa-mm-jj hh:mm:ss.ss"	},
		{"IDS_MTIME5","mm:ss"	},
		{"IDS_MTIME8_2","mm:ss.ss"	},
		{"IDS_TIME5","hh:mm"	},
		{"IDS_TIME8","hh:mm:ss"	},
		{"IDS_TIME11_2","hh:mm:ss.ss"	},
		{"IDS_DTIME9","jjj hh:mm"	},
		{"IDS_DTIME12","jjj hh:mm:ss"	},
		{"IDS_DTIME15_2","jjj hh:mm:ss.ss"	},
		{"IDS_DOLLAR2","$#"	},
		{"IDS_DOLLAR3","$##"	},
		{"IDS_DOLLAR4","$###"	},
		{"IDS_DOLLAR7_2","$###.##"	},
		{"IDS_DOLLAR6","$#,###"	},
		{"IDS_DOLLAR9_2","$#,###.##"	},
		{"IDS_DOLLAR8","$###,###"	},
		{"IDS_DOLLAR11_2","$###,###.##"	},
		{"IDS_DOLLAR12","$###,###,###"	},
		{"IDS_DOLLAR15_2","$###,###,###.##"	},
		{"IDS_DOLLAR16","$###,###,###,###"	},
		{"IDS_DOLLAR19_2","$###,###,###,###.##"	},
		{"IDS_CCA","CCA"	},
		{"IDS_CCB","CCB"	},
		{"IDS_CCC","CCC"	},
		{"IDS_CCD","CCD"	},
		{"IDS_CCE","CCE"	},
		{"IDS_SAMPLE","Echantillon"	},
		{"IDS_CHARS_COLON","Caractères :"	},
		{"IDK_CHARS_COLON_KEY",KeyEvent.VK_H},
		{"ERR_ZERO_VAR_WIDTH_ERROR","La longueur de la variable doit être au minimum d'un caractère."},
		{"ERR_SMALL_VAR_WIDTH_ERROR","Le nombre de positions décimales est trop important par rapport à la largeur du champ."},
		{"ERR_DOLLAR_VAR_WIDTH_ERROR","La largeur moins le nombre de positions décimales doit être égale ou supérieure à 2 pour les devises."},
		{"ERR_STRING_WIDTH_ERROR","La largeur de la variable de chaîne ne peut pas dépasser 32 767 caractères."},
		{"VAR_TYPE_DLG_INFO_TEXT","Le type Numérique utilise le paramètre de regroupement de chiffres, tandis que le type Numérique limité n'utilise jamais le regroupement de chiffres."},
		{"ERR_INVALID_RESTRICTED_NUMERIC_WIDTH","La largeur de la variable doit être comprise entre 1 et 40 caractères."},

		///////////////////////////////////////////////////////////////
		// Graphs Convert alert
		///////////////////////////////////////////////////////////////
		{"ERR_GRAPH_CONVERT_TO_SCALE_MESSAGE_SINGLE_ITEM_VAR_LIST", "Seules les variables d'échelle peuvent être utilisées à cette fin. Voulez-vous convertir la variable catégorielle %s en échelle ? Une valeur unique sera affectée à chaque catégorie."},
		{"ERR_GRAPH_CONVERT_TO_SCALE_MESSAGE_NORMAL_VAR_LIST", "Seules les variables d'échelle peuvent être affectées à cette cible. Souhaitez-vous convertir toutes les variables catégorielles en variables d'échelle ? Une valeur unique sera affectée à chaque catégorie."},
		{"ERR_GRAPH_CONVERT_TO_CATEGORICAL_MESSAGE_SINGLE_ITEM_VAR_LIST", "Seules les variables catégorielles peuvent être utilisées pour cette cible. Souhaitez-vous convertir la variable d'échelle %s en une catégorisation ? Chaque valeur unique sera traitée en tant que catégorie."},
		{"ERR_GRAPH_CONVERT_TO_CATEGORICAL_MESSAGE_NORMAL_VAR_LIST", "Seules les variables catégorielles peuvent être affectées à cette cible. Souhaitez-vous convertir toutes les variables d'échelle en variables catégorielles ? Chaque valeur unique sera traitée en tant que catégorie."},
		{"ERR_GRAPH_CONVERT_MESSAGE_CONVERT_BUTTON_TEXT", "Convertir"},
		{"IDS_GRAPH_CANNOT_DROP_VARIABLE_POPUP_TITLE", "Impossible de déplacer la variable"},
		{"ERR_GRAPH_CANNOT_SWAP_BUILT_IN_VAR_WARNING", "Impossible de permuter la variable intégrée ici.\nVous devez d'abord déplacer la variable intégrée vers la liste source."},


		///////////////////////////////////////////////////////////////
		// Customize Variable View
		///////////////////////////////////////////////////////////////
		{"IDS_CVV_TITLE", "Personnaliser la Vue des variables"},
		{"IDS_CVV_TABLE_STATIC_TEXT", "Réorganiser et sélectionner les attributs à afficher dans la Vue des variables"},
		{"IDK_CVV_TABLE_STATIC_TEXT_KEY", KeyEvent.VK_R},
		{"IDS_CVV_RESTORE_DEFAULTS_BUTTON", "Rétablir les valeurs par défaut"},
		{"IDK_CVV_RESTORE_DEFAULTS_BUTTON_KEY", KeyEvent.VK_D},
		{"IDS_CVV_SHOW_COLUMN", "Afficher"},
		{"IDS_CVV_NAME_COLUMN", "Nom"},

		{"DataLabelsPaletteMoveBtn0_SPEECH","Déplacer l'élément sélectionné d'un rang vers le haut"},
		{"DataLabelsPaletteMoveBtn1_SPEECH","Déplacer l'élément sélectionné d'un rang vers le bas"},
		
		//Sort variables
		{"IDS_SORT_ASCENDING","Trier dans l'ordre croissant..."},
		{"IDS_SORT_DESCENDING","Trier dans l'ordre décroissant..."},
		

		// Sort Variables list
		{"IDS_SVV_TITLE","Trier les variables"},
		{"IDS_VAR_VIEW_COLUMNS","Colonnes de la Vue des variables"},
		{"IDK_VAR_VIEW_COLUMNS_KEY",KeyEvent.VK_V},
		{"IDS_SORT_ORDER","Ordre de tri"},
		{"IDS_ASCENDING","Croissant"},
		{"IDK_ASCENDING_KEY",KeyEvent.VK_A},
		{"IDS_DESCENDING","Décroissant"},
		{"IDK_DESCENDING_KEY",KeyEvent.VK_D},
		{"IDS_SAVE_PRE_SORTED","Enregistrer l'ordre des variables (pré-triées) en cours dans un nouvel attribut"},
		{"IDK_SAVE_PRE_SORTED_KEY",KeyEvent.VK_S},
		{"IDS_ATTR_NAME_PROMPT","Nom de l'attribut :"},
		{"IDK_ATTR_NAME_PROMPT_KEY",KeyEvent.VK_N},
		{"IDS_SAVE_CURRENT_ORDER","Enregistrer l'ordre en cours ?"},
		{"IDS_SAVE_ORDER_PROMPT","Souhaitez-vous enregistrer l'ordre des variables (pré-triées) en cours dans un nouvel attribut ?"},
		{"ERR_ATTR_IN_USE_QUERY","%1$s est déjà utilisé. Voulez-vous remplacer %2$s par le nouvel attribut ?"},
		{"ERR_INVALID_ATTR_NAME","Nom d'attribut non valide"},

		{"ERR_CANNOT_ACCEPT_VARS_PRESENT_IN_OTHER_TARGET_LIST", "La liste cible n'accepte que les variables n'apparaissant pas dans une autre liste cible."},



		/*
		 * Drag drop of variable list errors
		 */
		{"ERR_CANNOT_SWAP_VAR_FROM_MOVE_COPY_LIST","Les variables ne peuvent pas être permutées. Déplacez (%s) vers la liste source et réessayez."},
		{"ERR_CANNOT_SWAP_VAR_WRONG_TYPE_MEASUREMENT","Les variables ne peuvent pas être permutées car le type ou le niveau de mesure de (%s) n'est pas approprié."},

		
		{"IDS_CURSOR_NAME", "Remplacez les éléments"},


		// Custom attribute dialog
 		{"IDS_CUSTOM_ATTR_TITLE",                   "Attribut personnalisé : Tableau"	},
 		{"IDS_CUSTOM_ATTR_ADD_BUTTON",                   "Ajouter"	},
 		{"IDK_CUSTOM_ATTR_ADD_BUTTON_KEY",                 KeyEvent.VK_D},
 		{"IDS_CUSTOM_ATTR_DELETE_BUTTON",                   "Suppr"	},
 		{"IDK_CUSTOM_ATTR_DELETE_BUTTON_KEY",                 KeyEvent.VK_E},
 		{"IDS_CUSTOM_ATTR_NAME",                   "Nom"	},
 		{"IDS_CUSTOM_ATTR_VALUE",                   "Valeur"	},
 		{"IDS_CUSTOM_ATTR_ARRAY_LABEL",                "Tableau : "	},
 		{"IDK_CUSTOM_ATTR_ARRAY_LABEL_KEY",                 KeyEvent.VK_A},


 		//Icons for menu windows
 		{"IDI_DE_WINDOW_INACTIVE_IMAGE","DE_icon_inactive.png"},
 		{"IDI_SYNTAX_WINDOW_INACTIVE_IMAGE","Syntax_icon_inactive.png"},
 		{"IDI_OUTPUT_WINDOW_INACTIVE_IMAGE","Output_icon_inactive.png"},

        {"IDS_WELCOME_DIALOG_TITLE","Bienvenue dans IBM SPSS Statistics"},
        {"IDS_WELCOME_DIALOG_NEW_FILES","Nouveaux fichiers :"},
        {"IDK_WELCOME_DIALOG_NEW_FILES_KEY",KeyEvent.VK_N},
        {"IDS_WELCOME_DIALOG_RECENT_FILES","Fichiers récents :"},
        {"IDK_WELCOME_DIALOG_RECENT_FILES_KEY",KeyEvent.VK_R},
        {"IDS_WELCOME_DIALOG_WHATSNEW","Nouveautés :"},
        {"IDK_WELCOME_DIALOG_WHATSNEW_KEY",KeyEvent.VK_W},

        {"TXT_LEFT_ARROW_MESSAGE","Rubrique précédente"},
        {"TXT_RIGHT_ARROW_MESSAGE","Rubrique suivante"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_1","Création de graphiques attrayants à une vitesse surprenante"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_2","Meilleur fonctionnement des graphiques avec Microsoft Office"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_3","Copier-coller avec des noms de variable"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_4","Fonctions statistiques avancées"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_5","Statistiques de Bayes"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_6","Mode d'édition en colonnes - Syntaxe"},

        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_1","whats_new_new_chartbuilder.png"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_2","whats_new_copy_mgo_object.png"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_3","whats_new_copy_paste_varnames.png"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_4","whats_new_profile_plots.png"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_5","whats_new_bayes.png"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_6","whats_new_sytnaxeditor.png"},

        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_1","Création de graphiques attrayants par défaut. Vous pouvez à présent personnaliser et modifier les couleurs des graphiques sans quitter l'interface du Générateur de graphiques."},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_2","Copie de graphiques en tant qu'objets Microsoft Graphic pour pouvoir les manipuler sous Microsoft Office."},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_3","Copier-coller des noms ou des libellés de variable dans l'Editeur de données."},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_4","Fonctions réclamées par les utilisateurs et optimisations pour GENLINMIXED et GLM/UNIANOVA."},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_5","Explorez la régression de Bayes dans SPSS, les tests T, ANOVA, la corrélation appariée, et plus."},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_6","Editez plusieurs lignes à la fois et collez des données dans les lignes. "},

        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_1","Gestion dans IBM.com"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_2","Recherche de mises à jour"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_3","Création de graphiques attrayants à une vitesse surprenante"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_4","Meilleur fonctionnement des graphiques avec Microsoft Office"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_5","Copier-coller avec des noms de variable"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_6","Fonctions statistiques avancées"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_7","Statistiques de Bayes"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_8","Mode d'édition en colonnes - Syntaxe"},

        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_1","whats_new_p_s.png"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_2","whats_new_check_for_updates.png"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_3","whats_new_new_chartbuilder.png"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_4","whats_new_copy_mgo_object.png"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_5","whats_new_copy_paste_varnames.png"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_6","whats_new_profile_plots.png"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_7","whats_new_bayes.png"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_8","whats_new_sytnaxeditor.png"},

        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_1","Téléchargement de logiciels, mise à niveau de fonctions et gestion des utilisateurs depuis un seul emplacement."},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_2","Application de nouvelles fonctions et correction de bogues via une option du menu Aide."},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_3","Création de graphiques attrayants par défaut. Vous pouvez à présent personnaliser et modifier les couleurs des graphiques sans quitter l'interface du Générateur de graphiques."},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_4","Copie de graphiques en tant qu'objets Microsoft Graphic pour pouvoir les manipuler sous Microsoft Office."},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_5","Copier-coller des noms ou des libellés de variable dans l'Editeur de données."},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_6","Fonctions réclamées par les utilisateurs et optimisations pour GENLINMIXED et GLM/UNIANOVA."},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_7","Explorez la régression de Bayes dans SPSS, les tests T, ANOVA, la corrélation appariée, et plus."},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_8","Editez plusieurs lignes à la fois et collez des données dans les lignes. "},

        {"IDS_WELCOME_DIALOG_TITLE_EXTENSION_HUB","Hub d'extension IBM SPSS Statistics"},
        {"IDS_WELCOME_DIALOG_TITLE_CDB","Génération simplifiée des extensions"},
        {"IDS_WELCOME_DIALOG_TITLE_CTABLES","Actualisation des tables personnalisées"},
        {"IDS_WELCOME_DIALOG_TITLE_IMPORT_EXPORT","Importation et exportations plus intelligentes"},
        {"IDS_WELCOME_DIALOG_TITLE_EXTENSION_TLOOKS","Tables améliorées"},

        {"IDS_WELCOME_DIALOG_COMMUNITY_BIG_IMAGE","welcome_in-product.png"},
        {"IDS_WELCOME_DIALOG_HELP_IMAGE","welcome_help.png"},
        {"IDS_WELCOME_DIALOG_REGISTER_IMAGE","welcome_register.png"},
        {"IDS_WELCOME_DIALOG_DOCUMENTS_IMAGE","welcome_document.png"},
        {"IDS_WELCOME_DIALOG_COMMUNITY_IMAGE","welcome_community.png"},
        {"IDS_WELCOME_DIALOG_MANAGE_ACCOUNT_IMAGE","welcome_manage_account.png"},
        {"IDS_WELCOME_DIALOG_VISIT_MARKETPLACE_IMAGE","welcome_visit_marketplace.png"},

        {"IDS_WELCOME_DIALOG_DESC_EXTENSION_HUB","Le hub d'extension permet de télécharger, de mettre à jour et de désinstaller facilement les extensions. Laissez-vous tenter."},
        {"IDS_WELCOME_DIALOG_DESC_CDB","Il n'a jamais été aussi facile de créer et de partager des extensions basées sur R, Python ou la syntaxe SPSS.  Essayez le Générateur de boîtes de dialogue personnalisées pour les extensions dans le nouveau menu Extensions."},
        {"IDS_WELCOME_DIALOG_DESC_CTABLES","De nouvelles fonctionnalités et des fonctions demandées par les clients sont intégrées à l'une de nos procédures les plus appréciées."},
        {"IDS_WELCOME_DIALOG_DESC_IMPORT_EXPORT","Le transfert des données de et vers IBM SPSS Statistics est plus facile que jamais grâce à l'importation et l'exportation en un clic pour les formats de fichier courants."},
        {"IDS_WELCOME_DIALOG_DESC_TLOOKS","Davantage de styles modernes pour les tables avec des options de présentation à sélectionner."},

        {"IDS_WELCOME_DIALOG_MP","Modules et programmabilité :"},
        {"IDK_WELCOME_DIALOG_MP_KEY",KeyEvent.VK_M},
        {"IDS_WELCOME_DIALOG_MP_TEXT","En savoir plus sur les modules et les extensions de programmabilité"},
        {"IDS_WELCOME_DIALOG_MP_SHOW_LABEL","Afficher :"},
        {"IDK_WELCOME_DIALOG_MP_SHOW_LABEL_KEY",KeyEvent.VK_S},
        {"IDS_WELCOME_DIALOG_MP_SHOW_VALUES",new String[]{"Installé","Non installé","Tous"}},
        {"IDS_WELCOME_DIALOG_GETTING_STARTED","Mise en route :"},
        {"IDK_WELCOME_DIALOG_TUTORIALS_KEY",KeyEvent.VK_G},
        {"IDS_WELCOME_DIALOG_SHOW_CHECKBOX","Ne plus afficher cette boîte de dialogue"},
        {"IDK_WELCOME_DIALOG_SHOW_CHECKBOX_KEY",KeyEvent.VK_D},

        {"IDS_WELCOME_DIALOG_NEWFILES_1_ITEM","Nouveau jeu de données"},
        {"IDS_WELCOME_DIALOG_NEWFILES_2_ITEM","Nouvelle requête de base de données..."},
        {"IDS_WELCOME_DIALOG_RECENTFILES_LAST_ITEM","Ouvrir un autre fichier..."},
        {"IDS_WELCOME_DIALOG_SAMPLE_FOLDER_ITEM","Ouvrir un exemple de dossier de données..."},
        {"IDS_WELCOME_DIALOG_RECENTFILES_REMOTE_DATA_ITEM","Ouvrir un fichier de données sur un serveur distant..."},

        {"IDS_WELCOME_DIALOG_REGISTERED_FOR_A_TRIAL_LABEL","Vous vous êtes inscrit pour faire un essai ?"},
        {"IDS_WELCOME_DIALOG_TO_START_YOUR_TRIAL_LABEL","Pour commencer votre essai, entrez l'adresse électronique que vous avez utilisée pour l'inscription."},
        {"IDS_WELCOME_DIALOG_EMAIL_ADDRESS_LABEL","Adresse électronique :"},
        {"IDK_WELCOME_DIALOG_EMAIL_ADDRESS_LABEL_KEY",KeyEvent.VK_E},
        {"IDS_WELCOME_DIALOG_START_TRIAL_BUTTON","Commencer l'essai"},
        {"IDK_WELCOME_DIALOG_START_TRIAL_BUTTON_KEY",KeyEvent.VK_T},
        {"IDS_WELCOME_DIALOG_TRAIL_NO_INTERNET","IBM SPSS Statistics n'a pas détecté d'accès à Internet. Pour continuer à utiliser la version d'essai, assurez-vous" +
        		"\nd'avoir accès à Internet, puis redémarrez IBM SPSS Statistics. Vous devrez peut-être mettre IBM" +
        		"\nSPSS Statistics dans la liste blanche de votre pare-feu pour qu'il puisse authentifier la version d'essai. Consultez la documentation de votre pare-feu" +
        		"\npour savoir comment mettre une application dans la liste blanche. Vous pouvez également consulter votre" +
        		"\nadministrateur système (et lui communiquer\\l'URL/le port)."},

        {"IDS_WELCOME_DIALOG_ALREADY_PURCHASE_NO_INTERNET","Vous devez disposer d'un accès à Internet pour commencer à utiliser la version que vous avez achetée" +
        		"\nAssurez-vous d'avoir accès à Internet et redémarrez IBM SPSS Statistics" +
        		"\nConsultez la note ci-dessous pour en savoir plus sur l'accès à Internet."},

        {"IDS_WELCOME_DIALOG_INVALID_EMAIL_ADDRESS","Adresse électronique non valide"},
        {"IDS_WELCOME_DIALOG_ALREADY_PURCHASED_SPSS_LABEL","Vous avez déjà acheté IBM SPSS Statistics ?"},
        {"IDS_WELCOME_DIALOG_LICENSE_PRODUCT","Produit sous licence"},
        {"IDS_WELCOME_DIALOG_LICENSE_PRODUCT_TOOLTIP","Cliquez ici pour lancer l'obtention de licence"},
        {"IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_LABEL","Le démarrage de l'assistant de licences va\nfermer IBM SPSS Statistics."},
        {"IDS_WELCOME_DIALOG_LINUX_LAUNCH_LAW_FIRST_TIME_LABEL","Si votre organisation a acheté IBM SPSS Statistics,\nveuillez cliquer sur Quitter et lancer l'assistant d'autorisation de licence."},
        {"IDS_WELCOME_DIALOG_LINUX_LAUNCH_LAW_TRIAL_LABEL","Si vous-même ou votre organisation avez acheté\nIBM SPSS Statistics,veuillez fermer\nle produit et lancer l'assistant\nd'autorisation de licence."},
        {"IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_FIRST_TIME_LABEL","Le démarrage de l'assistant de licences va fermer IBM SPSS Statistics."},
        {"IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_TRIAL_LABEL","Le démarrage de l'assistant de licences va\nfermer IBM SPSS Statistics."},
        {"IDS_WELCOME_DIALOG_TO_START_TRIAL_CONTACT_SALES_REP","Pour faire un essai, veuillez contacter votre interlocuteur IBM pour obtenir\n une licence d'évaluation, ou réessayez lorsque vous aurez accès à Internet."},
        {"IDS_WELCOME_DIALOG_PLEASE_CONTACT_SALES_REP_TRIAL","Pour acheter IBM SPSS Statistics, veuillez\ncontacter votre interlocuteur IBM ou\nréessayez lorsque vous aurez accès à Internet."},
        {"IDS_WELCOME_DIALOG_PLEASE_CONTACT_SALES_REP_FIRST_TIME","Pour acheter IBM SPSS Statistics, veuillez contacter votre interlocuteur IBM ou\nréessayez lorsque vous aurez accès à Internet."},
        {"IDS_WELCOME_DIALOG_INTERNET_IS_REQUIRED_TO_PURCHASE","Une connexion à Internet est nécessaire pour acheter IBM SPSS Statistics."},
        {"IDS_WELCOME_DIALOG_INTERNET_IS_REQUIRED_TO_START_TRIAL","Une connexion à Internet est nécessaire pour commencer l'essai."},
        {"IDK_WELCOME_DIALOG_LICENSE_PRODUCT_KEY",KeyEvent.VK_L},

        {"IDS_WELCOME_DIALOG_READY_TO_PURCHASE_SPSS_LABEL","Vous êtes prêt à acheter IBM SPSS Statistics ?"},
        {"IDS_WELCOME_DIALOG_BUY_NOW","Acheter maintenant"},
        {"IDK_WELCOME_DIALOG_BUY_NOW_KEY",KeyEvent.VK_B},

        {"IDS_STARTUP_DLG_BUY_NOW_LABEL","Vos options d'achat seront\nactivées au prochain démarrage\nd'IBM SPSS Statistics"},
        {"IDS_WELCOME_DIALOG_OFFLINE_WILL_EXPIRE_TEXT","Votre utilisation hors ligne va arriver à expiration dans {0} jours."},
        {"IDS_WELCOME_DIALOG_TRIAL_WILL_EXPIRE_TEXT","Il vous reste {0} jours d''essai."},
        {"IDS_WELCOME_DIALOG_TRIAL_WILL_EXPIRE_ONE_DAY_TEXT","Il vous reste 1 jour d'essai."},
        {"IDS_WELCOME_DIALOG_DLG_TRIAL_EXPIRED_TEXT","Votre période d'évaluation a expiré."},
        {"IDS_WELCOME_DIALOG_TRIAL_WILL_STOP_FUNCTIONING_SOON_TEXT","SPSS Statistics ne fonctionnera bientôt plus."},
        {"IDS_WELCOME_DIALOG_DLG_SPSS_EXPIRED_INFORMATION","<br><br>Renouvellement de contrat<br><UL><LI>Contactez directement votre chargé de clientèle IBM.<br><br><LI>Si vous ne disposez pas des informations de contact de votre chargé de clientèle IBM, utilisez le <a href={0}>site des informations de contact du service Clientèle</a> pour les rechercher.</UL><br><br>Licence<br><UL><LI>Récupérez votre code d''autorisation sur le <a href={1}>Centre de clés de licence</a> :.<br><br><LI>Visitez les <a href={2}>Forums sur les licences IBM SPSS</a> pour assistance.</UL><br><br>Téléchargements<br><UL><LI>Visitez la <a href={3}>Communauté Passport Advantage</a> pour télécharger votre logiciel.<LI>Visitez le <a href={4}>site des informations de contact du service Clientèle</a> pour une aide au téléchargement.</UL><br><br><font size=\"+2\">Clients bénéficiant d''un contrat de support : </font><br><br><font size=\"+1\">Ouverture d''une demande de support en ligne - </font><br><br><OL><LI><a href={5}>Ouvrez une demande de support</a> (nécessite de vous connecter avec votre IBMid). Vous pouvez <a href={6}>requérir</a> un IBMid si vous ne disposez pas encore d''un compte IBM.<br><br><LI>Sélectionnez le type de votre problème dans la liste sur l''écran “Nouvelle demande de service”. La création d''une nouvelle demande de service requiert un identifiant ICN (numéro de client IBM). Les ICN existants sont détectés automatiquement et facilitent l''identification du type de support auquel vous êtes habilité.<br><br><LI>Fournissez les informations requises et soumettez votre demande de support.</OL><br><br> <font size=\"+1\">Ouverture d''une demande de support par téléphone - </font><br><br><OL><LI>Récupérez votre numéro ICN (numéro de client IBM) dans votre autorisation d''utilisation du logiciel ou auprès de votre chargé de clientèle IBM.<br><br><LI>Utilisez l''<a href={7}>Annuaire de contacts dans le monde</a> pour rechercher les informations de contact spécifiques à votre région et ouvrez une demande de service.</OL><br><br><font size=\"+2\">Autres clients : </font><br><br><UL><LI><a href={8}>Forum dWAnswers - Support</a><br><br></UL>"},
		{"IDS_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_LABEL","Avez-vous besoin de contacter le support IBM SPSS ?"},
		{"IDS_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_BUTTON","Options de support"},
		{"IDK_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_BUTTON_KEY",KeyEvent.VK_S},
        {"IDS_WELCOME_DIALOG_DLG_SPSS_EXPIRED_TEXT","IBM SPSS Statistics est arrivé à expiration."},
        {"IDS_WELCOME_DIALOG_SPSS_EXPIRED_STOP_FUNCTIONING_SOON_TEXT","IBM SPSS Statistics est arrivé à expiration et ne fonctionnera bientôt plus."},

        {"IDS_WELCOME_DIALOG_REGISTER_SPSS_BUTTON","Enregistrer SPSS Statistics"},
        {"IDS_WELCOME_DIALOG_REGISTER_SPSS_BUTTON_INFO","pour être toujours au courant des\ndernières informations,\nmises à jour et versions "},

        {"IDS_WELCOME_DIALOG_GET_SUPPORT_BUTTON","Obtenir de l'aide pour votre essai."},
        {"IDS_WELCOME_DIALOG_GET_SUPPORT_LICENSED_BUTTON","Obtenir de l'aide."},
        {"IDS_WELCOME_DIALOG_VIEW_SPSS_TUTORIALS_BUTTON","Se familiariser avec le produit grâce aux tutoriels"},
        {"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_BUTTON","Visiter la communauté"},
        {"IDS_WELCOME_DIALOG_MANAGE_ACCOUNT_BUTTON","Gérer le compte"},
        {"IDS_WELCOME_DIALOG_IBM_MARKETPLACE","IBM Marketplace"},

        {"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_LONG_TEXT","Visiter la communauté pour y trouver de l'aide et des ressources."},
        {"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_ACCESIBLE_TEXT","Visiter la communauté pour y trouver de l'aide et des ressources."},

        {"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_LABEL","pour trouver de l'aide et des ressources."},
        {"IDS_WELCOME_DIALOG_VISIT_PRODUCTS_SERVICES_LABEL","Visitez Produis & Services\n pour gérer les utilisateurs, \nacquérir des modules complémentaires\nou annuler votre abonnement."},
        {"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_WINDOWS","Nous n'avons pas réussi à lancer l'assistant d'autorisation de licence.\nPour enregistrer la licence de votre produit, veuillez fermer IBM SPSS Statistics et lancer l'assistant d'autorisation de licence depuis le groupe de programme IBM SPSS Statistics dans le menu Démarrer de Windows."},
        {"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_MAC","Nous n'avons pas réussi à lancer l'assistant d'autorisation de licence.\nPour enregistrer la licence de votre produit, veuillez fermer IBM SPSS Statistics et lancer l'assistant d'autorisation de licence depuis le dossier de l'application IBM SPSS Statistics."},
        {"IDS_STARTUP_DLG_STUDENT_VERSION_NO_SYNTAX_FILES","La version Student n'autorise pas l'ouverture des fichiers de syntaxe."},
        {"IDS_WELCOME_DIALOG_IBM_MARKETPLACE_LABEL","Visitez IBM Marketplace\npour découvrir les modules complémentaires\nd'IBM SPSS Statistics, \nainsi que pour d'autres\nproduits SPSS."},

        {"IDS_WELCOME_DIALOG_WIN","Windows"},
        {"IDS_WELCOME_DIALOG_MAC","Apple Macintosh"},
        {"IDS_WELCOME_DIALOG_LINUX","Linux"},
        {"IDS_WELCOME_DIALOG_AIX","AIX"},
        {"IDS_WELCOME_DIALOG_HPUX","HPUX"},
        {"IDS_WELCOME_DIALOG_SOLARIS","Solaris"},

        {"IDS_WELCOME_DIALOG_24_ExtensionHub_IMAGE","WhatsNew24ExtensionHub.png"},
        {"IDS_WELCOME_DIALOG_24_TableLooks_IMAGE","WhatsNew24TableLooks.png"},
        {"IDS_WELCOME_DIALOG_24_CDB_IMAGE","WhatsNew24CDB.png"},
        {"IDS_WELCOME_DIALOG_24_Export_IMAGE","WhatsNew24Export.png"},
        {"IDS_WELCOME_DIALOG_24_CTablesIMAGE","WhatsNew24CTables.png"},

        {"IDS_WELCOME_DIALOG_RUN_TUTORIAL_IMAGE","tutorial.png"},
        {"IDS_WELCOME_DIALOG_ARROWL_IMAGE","arrowleft.png"},
        {"IDS_WELCOME_DIALOG_ARROWR_IMAGE","arrowright.png"},
        {"IDS_WELCOME_DIALOG_MODULE_IMAGE","module.png"},
		{"IDS_WELCOME_DIALOG_BANNER_IMAGE","topBanner.png"},
		{"IDS_WELCOME_DIALOG_BANNER_MAC_IMAGE","topBanner_mac.png"},

        {"IDS_WELCOME_DIALOG_SAMPLE_FILES_LABEL","Fichiers de l'échantillon :"},
        {"IDK_WELCOME_DIALOG_SAMPLE_FILES_LABEL_KEY",KeyEvent.VK_S},

        {"IDS_WELCOME_DIALOG_SAMPLE_FILES_TAB","Fichiers de l'échantillon"},
        {"IDS_WELCOME_DIALOG_RECENT_FILES_TAB","Fichiers récents"},

        {"IDS_WELCOME_DIALOG_SAMPLE_FILES_ALL","Tous"},

        {"IDS_WELCOME_DIALOG_ENGLISH","Anglais"},
        {"IDS_WELCOME_DIALOG_FRENCH","Français"},
        {"IDS_WELCOME_DIALOG_GERMAN","Allemand"},
        {"IDS_WELCOME_DIALOG_ITALIAN","Italien"},
        {"IDS_WELCOME_DIALOG_JAPANESE","Japonais"},
        {"IDS_WELCOME_DIALOG_KOREAN","Coréen"},
        {"IDS_WELCOME_DIALOG_POLISH","Polonais"},
        {"IDS_WELCOME_DIALOG_PORTUGUESE_BRAZIL","Portugais (Brésilien)"},
        {"IDS_WELCOME_DIALOG_RUSSIAN","Russe"},
        {"IDS_WELCOME_DIALOG_SIMPLIFILED_CHINESE","Chinois (Simplifié)"},
        {"IDS_WELCOME_DIALOG_SPANISH","Espagnol"},
        {"IDS_WELCOME_DIALOG_TRADITIONAL_CHINESE","Chinois (Traditionnel)"},

		{"IDS_SPSS_NO_FILE_DROP_IMAGE","nodropfile.png"},
		{"IDS_SPSS_NO_FILE_DROP_SMALL_IMAGE","nodropfilesmall.png"},
		{"IDS_SPSS_TRANSPARENT_IMAGE","transparent_16.png"},

        {"IDS_WELCOME_OUTPUT_FILE_FILTER_EXTENSION",".spv"},
        {"IDS_WELCOME_SAV_FILE_FILTER_EXTENSION",".sav"},
        {"IDS_WELCOME_ZSAV_FILE_FILTER_EXTENSION",".zsav"},
        {"IDS_WELCOME_SPS_FILE_FILTER_EXTENSION","sps"},
        {"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_DESC1","Fichiers SPSS Statistics (*.sav, *.zsav, *.sps, *.spsx, *.spv, *.spq)"},
        {"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_DESC2","Fichiers SPSS Statistics (*.sps, *.spv, *.spq)"},
        {"IDS_WELCOME_OPEN_SPSS_DATA_FILE_FILTER_DESC","Fichiers SPSS Statistics (*.sav, *.zsav)"},
        {"IDS_WELCOME_OPEN_SPSS_OUT_FILE_FILTER_DESC","Fichiers de sortie SPSS Statistics (*.spv)"},
        {"IDS_WELCOME_OPEN_SPSS_SYNTAX_FILE_FILTER_DESC","Fichiers de syntaxe SPSS Statistics (*.sps, *.spsx)"},
        {"IDS_WELCOME_OPEN_EXCELDATA_FILE_FILTER_DESC","Données Excel (*.xls, *.xlsx, *.xlsm)"},
        {"IDS_WELCOME_OPEN_SASDATA_FILE_FILTER_DESC","Données SAS (*.sas7bdat, *.sd7, *.sd2, *.ssd01, *.22d04, *.xpt)"},
        {"IDS_WELCOME_OPEN_TEXTDATA_FILE_FILTER_DESC","Données texte (*.txt, *.dat, *.csv, *.tab)"},
        {"IDS_WELCOME_OPEN_OTERDATA_FILE_FILTER_DESC","Autres données (*.por, *.w, *.slk, *dbf, *.dta)"},
        {"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_EXT1","sav;zsav;sps;spsx;spv;spq"},
        {"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_EXT2","sps;spv;spq"},
        {"IDS_WELCOME_OPEN_SPSS_DATA_FILE_FILTER_EXT","sav;zsav"},
        {"IDS_WELCOME_OPEN_SPSS_OUT_FILE_FILTER_EXT","spv"},
        {"IDS_WELCOME_OPEN_SPSS_SYNTAX_FILE_FILTER_EXT","sps;spsx"},
        {"IDS_WELCOME_OPEN_EXCELDATA_FILE_FILTER_EXT","xls;xlsx;xlsm"},
        {"IDS_WELCOME_OPEN_SASDATA_FILE_FILTER_EXT","sas7bdat;sd7;sd2;ssd01;22d04;xpt"},
        {"IDS_WELCOME_OPEN_TEXTDATA_FILE_FILTER_EXT","txt;dat;csv;tab"},
        {"IDS_WELCOME_OPEN_OTERDATA_FILE_FILTER_EXT","por;w;slk;dbf;dta"},

        {"IDS_SAVE_FILE_VARIABLES_BUTTON","Variables"},
        {"IDK_SAVE_FILE_VARIABLES_BUTTON_KEY",KeyEvent.VK_V},
        {"IDS_SAVE_FILE_KEEPING_LABEL","Conservation de {0} variables sur {1}."},
        {"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET","Ecrire les noms de variable dans le fichier"},
        {"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_KEY",KeyEvent.VK_W},
        {"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_NAMES","Noms"},
        {"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_NAMES_KEY",KeyEvent.VK_M},
        {"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_LABELS","Libellés"},
        {"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_LABELS_KEY",KeyEvent.VK_L},
        {"IDS_SAVE_FILE_SAVE_VALUE_LABELS","Enregistrer les libellés de valeur lorsqu'ils sont définis à la place des valeurs de données"},
        {"IDK_SAVE_FILE_SAVE_VALUE_LABELS_KEY",KeyEvent.VK_A},
        {"IDS_SAVE_FILE_SAVE_VALUE_LABELS_TO_FILE","Enregistrer les libellés de valeur dans un fichier .sas"},
        {"IDK_SAVE_FILE_SAVE_VALUE_LABELS_TO_FILE_KEY",KeyEvent.VK_E},
        {"IDS_ENCRYPT_FILE_WITH_PASSWORD","Encoder le fichier avec un mot de passe"},
        {"IDK_ENCRYPT_FILE_WITH_PASSWORD_KEY",KeyEvent.VK_N},
        {"IDS_SAVE_FILE_SHEET_NAME","Nom de la feuille :"},
        {"IDK_SAVE_FILE_SHEET_NAME_KEY",KeyEvent.VK_E},
        {"IDS_SAVE_APPEND_SHEET_TO_EXISTING_FILE","Ajouter la feuille à la fin du fichier existant"},
        {"IDK_SAVE_APPEND_SHEET_TO_EXISTING_FILE_KEY",KeyEvent.VK_X},

        {"IDS_FILE_CHOOSER_SMARTREADER_LOCK","Verrouillez le fichier pour empêcher les modifications dans Smartreader"},
        {"IDK_FILE_CHOOSER_SMARTREADER_LOCK_KEY",KeyEvent.VK_L},

        {"IDS_FILE_CHOOSER_STORE_MODEL_INFO","Certains éléments du visualiseur de modèle présents dans le document de sortie requièrent des informations supplémentaires pour activer des fonctions interactives particulières."},
        {"IDS_FILE_CHOOSER_STORE_MODEL_SYSTEM_FILE", "Stocker les informations sur le modèle requises dans le document de sortie"},
        {"IDK_FILE_CHOOSER_STORE_MODEL_SYSTEM_FILE_KEY",KeyEvent.VK_O},
        {"IDS_FILE_CHOOSER_STORE_MORE_INFO","Plus d'infos..."},
        {"IDK_FILE_CHOOSER_STORE_MORE_INFO_KEY",KeyEvent.VK_M},
        {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_TITLE","Visualiseurs de modèle affectés"},
        {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_INFO","Les éléments suivants du visualiseur de modèle présents dans le document de sortie requièrent des informations supplémentaires pour activer les fonctions interactives spécifiées. Le stockage de ces informations dans le document de sortie peut considérablement augmenter la taille du document."},
        {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER0","Procédure"},
        {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER1","Nom de l'élément"},
        {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER2","Fonction"},
        {"IDS_FILE_CHOOSER_FILE_PANE_VIEW","Affichage"},
        {"IDS_FILE_CHOOSER_FILE_PANE_LIST","Liste"},
        {"IDS_FILE_CHOOSER_FILE_PANE_DETAILS","Détails"},
        {"IDS_FILE_CHOOSER_FILE_PANE_REFRESH","Actualiser"},
        {"IDS_FILE_CHOOSER_FILE_PANE_NEW_FOLDER","Nouveau dossier"},
        {"IDS_FILE_CHOOSER_FILE_PANE_NAME","Nom"},
        {"IDS_FILE_CHOOSER_FILE_PANE_SIZE","Taille"},
        {"IDS_FILE_CHOOSER_FILE_PANE_MODIFIED","Modifié"},

        {"IDS_CHART_TEMPLATE_FILE_DIALOG_TITLE","Option Utiliser le modèle du fichier"},
        {"IDS_CHART_TEMPLATE_FILE_FILTER_DESC","Modèle de graphique (*.sgt)"},
        {"IDS_CHART_TEMPLATE_FILE_FILTER_EXTENSION",".sgt"},

        {"IDS_PAGESETUP_DIALOG_TITLE","Attributs de page"},
        {"IDS_PAGESETUP_HEADER_TAB_TITLE","En-tête/pied de page"},
        {"IDS_PAGESETUP_OPTIONS_TAB_TITLE","Options"},

        {"IDS_PAGESETUP_HEADER_TAB_HEADER_LABEL","En-tête"},
        {"IDS_PAGESETUP_HEADER_TAB_TOP_PAGE_MARGIN_LABEL","- - - - - - - - - - - - - - - - - - - - Marge supérieure de la page - - - - - - - - - - - - - - - - - - - -"},
        {"IDS_PAGESETUP_HEADER_TAB_FOOTER_LABEL","Pied de page"},
        {"IDS_PAGESETUP_HEADER_TAB_BOTTOM_PAGE_MARGIN_LABEL","- - - - - - - - - - - - - - - - - - - - Marge inférieure de la page - - - - - - - - - - - - - - - - - - -"},
        {"IDS_PAGESETUP_MAKE_DEFAULT_BUTTON","Définir par défaut"},

        {"IDS_PAGESETUP_OPTIONS_TAB_PRINTED_CHART_PANEL","Taille imprimée graphique"},
        {"IDS_PAGESETUP_OPTIONS_TAB_AS_IS_RADIOBUTTON","En l'état"},
        {"IDK_PAGESETUP_OPTIONS_TAB_AS_IS_RADIOBUTTON_KEY",KeyEvent.VK_I},
        {"IDS_PAGESETUP_OPTIONS_TAB_FULL_PAGE_RADIOBUTTON","Hauteur de page complète"},
        {"IDK_PAGESETUP_OPTIONS_TAB_FULL_PAGE_RADIOBUTTON_KEY",KeyEvent.VK_F},
        {"IDS_PAGESETUP_OPTIONS_TAB_HALF_PAGE_RADIOBUTTON","Hauteur de demi-page"},
        {"IDK_PAGESETUP_OPTIONS_TAB_HALF_PAGE_RADIOBUTTON_KEY",KeyEvent.VK_H},
        {"IDS_PAGESETUP_OPTIONS_TAB_QUARTER_PAGE_RADIOBUTTON","Hauteur de quart de page"},
        {"IDK_PAGESETUP_OPTIONS_TAB_QUARTER_PAGE_RADIOBUTTON_KEY",KeyEvent.VK_Q},
        {"IDS_PAGESETUP_OPTIONS_TAB_SPACE_BET_LABEL","Espace entre éléments :"},
        {"IDK_PAGESETUP_OPTIONS_TAB_SPACE_BET_LABEL_KEY",KeyEvent.VK_S},
        {"IDS_PAGESETUP_OPTIONS_TAB_PTS_LABEL","pts"},
        {"IDS_PAGESETUP_OPTIONS_TAB_CMS_LABEL","cms"},
        {"IDS_PAGESETUP_OPTIONS_TAB_INS_LABEL","pouces"},
        {"IDS_PAGESETUP_OPTIONS_TAB_NUMBER_PAGES_LABEL","Commencer page :"},
        {"IDK_PAGESETUP_OPTIONS_TAB_NUMBER_PAGES_LABEL_KEY",KeyEvent.VK_N},


        {"IDS_PAGESETUP_HEADER_TAB_DEFAULT_BUTTON","Définir par défaut"},
        {"IDK_PAGESETUP_HEADER_TAB_DEFAULT_BUTTON_KEY",KeyEvent.VK_D},
        {"IDS_PAGESETUP_HEADER_TAB_REGISTRYENTRY_FILENAME","RegistryEntry.txt"},

        //		Icons on HeaderTabPanel
        {"IDS_PAGESETUP_HEADER_TAB_DATE_IMAGE","Date.png"},
        {"IDS_PAGESETUP_HEADER_TAB_TIME_IMAGE","Time.png"},
        {"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_IMAGE","PageNumber.png"},
        {"IDS_PAGESETUP_HEADER_TAB_PAGETITLE_IMAGE","PageTitle.png"},
        {"IDS_PAGESETUP_HEADER_TAB_FILENAME_IMAGE","Filename.png"},
        {"IDS_PAGESETUP_HEADER_TAB_FONT_IMAGE","Font.png"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING1_IMAGE","Heading1.png"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING2_IMAGE","Heading2.png"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING3_IMAGE","Heading3.png"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING4_IMAGE","Heading4.png"},
        {"IDS_PAGESETUP_HEADER_TAB_ALIGN_LEFT_IMAGE","AlignLeft.png"},
        {"IDS_PAGESETUP_HEADER_TAB_ALIGN_CENTER_IMAGE","AlignCenter.png"},
        {"IDS_PAGESETUP_HEADER_TAB_ALIGN_RIGHT_IMAGE","AlignRight.png"},

        //		Icons on OptionsTabPanel
        {"IDS_PAGESETUP_OPTIONS_TAB_AS_IS_IMAGE","AsIs.png"},
        {"IDS_PAGESETUP_OPTIONS_TAB_FULL_IMAGE","Full.png"},
        {"IDS_PAGESETUP_OPTIONS_TAB_HALF_IMAGE","Half.png"},
        {"IDS_PAGESETUP_OPTIONS_TAB_QUARTER_IMAGE","Quarter.png"},

        //		Tooltips for icons on HeaderTabPanel
        {"IDS_PAGESETUP_HEADER_TAB_DATE_TOOLTIP","Date"},
        {"IDS_PAGESETUP_HEADER_TAB_TIME_TOOLTIP","Heure"},
        {"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_TOOLTIP","Numéro de page"},
        {"IDS_PAGESETUP_HEADER_TAB_PAGETITLE_TOOLTIP","Titre de la page"},
        {"IDS_PAGESETUP_HEADER_TAB_FILENAME_TOOLTIP","Nom du fichier"},
        {"IDS_PAGESETUP_HEADER_TAB_FONT_TOOLTIP","Polices"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING1_TOOLTIP","En-tête de niveau 1"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING2_TOOLTIP","En-tête de niveau 2"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING3_TOOLTIP","En-tête de niveau 3"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING4_TOOLTIP","En-tête de niveau 4"},
        {"IDS_PAGESETUP_HEADER_TAB_ALIGN_LEFT_TOOLTIP","Aligner à gauche"},
        {"IDS_PAGESETUP_HEADER_TAB_ALIGN_CENTER_TOOLTIP","Centre"},
        {"IDS_PAGESETUP_HEADER_TAB_ALIGN_RIGHT_TOOLTIP","Aligner à droite"},

        //		Strings to insert in text areas
        {"IDS_PAGESETUP_HEADER_TAB_DATE_INSERT_STRING","&[Date]"},
        {"IDS_PAGESETUP_HEADER_TAB_TIME_INSERT_STRING","&[Heure]"},
        {"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_INSERT_STRING","&[Page]"},
        {"IDS_PAGESETUP_HEADER_TAB_FILENAME_INSERT_STRING","&[Nom du fichier]"},
        {"IDS_PAGESETUP_HEADER_TAB_PAGE_TITLE_INSERT_STRING","&[TitrePage]"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING1_INSERT_STRING","&[EnTête1]"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING2_INSERT_STRING","&[EnTête2]"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING3_INSERT_STRING","&[EnTête3]"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING4_INSERT_STRING","&[EnTête4]"},
        {"IDS_PAGESETUP_HEADER_TAB_DEFAULT_HEADER_TEXT","&[Titre de la page]"},
        {"IDS_PAGESETUP_HEADER_TAB_DEFAULT_FOOTER_TEXT","Page &[Page]"},

        //		Error Strings.
        {"ERR_PAGESETUP_OPTIONS_TAB_SPACESPINNER_INVALID_NUMBER_MSG","Entrez un entier compris entre 1 et 720."},
        {"ERR_PAGESETUP_OPTIONS_TAB_NUMBERSPINNER_INVALID_NUMBER_MSG","Entrez un entier compris entre 1 et 1000."},

        {"IDS_FONT_CHOOSER_EFFECT_PANEL_TITLE","Effets"},
        {"IDS_FONT_CHOOSER_COLOR_LABEL","Couleur :"},
        {"IDK_FONT_CHOOSER_COLOR_LABEL_KEY",KeyEvent.VK_P},
        {"IDS_FONTCHOOSER_STRIKE_CHECK","Barrer"},
        {"IDK_FONTCHOOSER_STRIKE_CHECK_KEY",KeyEvent.VK_K},
        {"IDS_FONTCHOOSER_UNDERLINE_CHECK","Souligner"},
        {"IDK_FONTCHOOSER_UNDERLINE_CHECK_KEY",KeyEvent.VK_U},
        {"IDS_FONT_CHOOSER_COLOR_COMBO",new String[]{"Noir",
                "Marron",
                "Vert",
                "Olive",
                "Bleu marine",
                "Pourpre",
                "Turquoise",
                "Gris",
                "Argent",
                "Rouge",
                "Vert citron",
                "Jaune",
                "Bleu",
                "Magenta",
                "Aqua",
                "Blanc"
        }
        },
        {"IDS_FONT_STATIC_TEXT","Il s'agit d'une police OpenType. Votre imprimante et votre écran présenteront la même police."},
        {"IDS_FONT_CHOOSER_DIALOG_TITLE","Polices"}, 
        {"IDS_OTHER"						, "Autre"		},      
        {"ERR_CANNOT_START"                , "Impossible de démarrer \"%s\""},
		{"IDS_TOOLBARS_3DOT","Barres d'outils..."},
		{"IDS_TOOLBARS_CUSTOMIZE_3DOT","Personnaliser..."},
		{"ERR_FILE_NOT_FOUND"                , "\"%s\" introuvable."},
		{"TXT_ADD_MESSAGE","Bouton fléché Ajouter à {0}"},
		{"TXT_REMOVE_MESSAGE","Bouton fléché Supprimer de {0}"},
		{"TXT_MOVE_UP_MESSAGE","Bouton fléché Déplacer vers le haut"},
		{"TXT_MOVE_DOWN_MESSAGE","Bouton fléché Déplacer vers le bas"},
		{"MOVE_UP_IMAGE_TOOLTIP","Déplacer vers le haut"},
		{"MOVE_DOWN_IMAGE_TOOLTIP","Déplacer vers le bas"},
		{"ERR_FILE_NOT_VALID_SAV", "Le fichier {0} n''est pas un fichier de données SPSS Statistics"},

		// Filtering restrictions for VariableList

		//1 Levels.
		{"ERR_FILTER_ORDINAL_MSG"                , "Les variables ordinales ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_NOMINAL_MSG"                , "Les variables nominales ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_SCALE_MSG"                , "Les variables d'échelle ne sont pas autorisées dans la liste."},
		//2 Types.
		{"ERR_FILTER_STRING_MSG"                , "Les variables de chaîne ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_INTEGER_MSG"                , "Les variables numériques ne sont pas autorisées dans la liste."},
		//Categories.
		{"ERR_FILTER_DATE_MSG"                , "Les variables de date ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_TIME_MSG"                , "Les variables d'heure ne sont pas autorisées dans la liste."},
		// Mixtures.
		{"ERR_FILTER_ORDINAL_STRING_MSG"                , "Les variables de chaîne ordinales ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_ORDINAL_INTEGER_MSG"                , "Les variables numériques ordinales ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_ORDINAL_DATE_MSG"                , "Les variables de date ordinales ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_ORDINAL_TIME_MSG"                , "Les variables d'heure ordinales ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_NOMINAL_STRING_MSG"                , "Les variables de chaîne nominales ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_NOMINAL_INTEGER_MSG"                , "Les variables numériques nominales ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_NOMINAL_DATE_MSG"                , "Les variables de date nominales ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_NOMINAL_TIME_MSG"                , "Les variables d'heure nominales ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_SCALE_STRING_MSG"                , "Les variables de chaîne d'échelle ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_SCALE_INTEGER_MSG"                , "Les variables numériques d'échelle ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_SCALE_DATE_MSG"                , "Les variables de date d'échelle ne sont pas autorisées dans la liste."},
		{"ERR_FILTER_SCALE_TIME_MSG"                , "Les variables d'heure d'échelle ne sont pas autorisées dans la liste."},


		// Multiple Response Variable Sets
		{"ERR_FILTER_MR_VARS_MSG", "Les variables de réponses multiples ne sont pas autorisées dans la liste."},


		// Allow in Error Messages.
		// Levels.
		{"ERR_FILTER_ONLY_ORDINAL_MSG"                , "La liste n'accepte que les variables ordinales."},
		{"ERR_FILTER_ONLY_NOMINAL_MSG"                , "La liste n'accepte que les variables nominales."},
		{"ERR_FILTER_ONLY_SCALE_MSG"                , "La liste n'accepte que les variables d'échelle."},
		// Types.
		{"ERR_FILTER_ONLY_STRING_MSG"                , "La liste n'accepte que les variables de chaîne."},
		{"ERR_FILTER_ONLY_INTEGER_MSG"                , "La liste n'accepte que les variables numériques."},
		// Categories.
		{"ERR_FILTER_ONLY_DATE_MSG"                , "La liste n'accepte que les variables de date."},
		{"ERR_FILTER_ONLY_TIME_MSG"                , "La liste n'accepte que les variables d'heure."},
		{"ERR_FILTER_ONLY_DATE_DATETIME_MSG"                , "Seules les variables de date ou de date/heure peuvent être utilisées dans ce champ."},
		// Mixtures.
		{"ERR_FILTER_ONLY_ORDINAL_STRING_MSG"                , "La liste n'accepte que les variables de chaîne ordinales."},
		{"ERR_FILTER_ONLY_ORDINAL_INTEGER_MSG"                , "La liste n'accepte que les variables numériques ordinales."},
		{"ERR_FILTER_ONLY_ORDINAL_DATE_MSG"                , "La liste n'accepte que les variables de date ordinales."},
		{"ERR_FILTER_ONLY_ORDINAL_TIME_MSG"                , "La liste n'accepte que les variables d'heure ordinales."},
		{"ERR_FILTER_ONLY_NOMINAL_STRING_MSG"                , "La liste n'accepte que les variables de chaîne nominales."},
		{"ERR_FILTER_ONLY_NOMINAL_INTEGER_MSG"                , "La liste n'accepte que les variables numériques nominales."},
		{"ERR_FILTER_ONLY_NOMINAL_DATE_MSG"                , "La liste n'accepte que les variables de date nominales."},
		{"ERR_FILTER_ONLY_NOMINAL_TIME_MSG"                , "La liste n'accepte que les variables d'heure nominales."},
		{"ERR_FILTER_ONLY_SCALE_STRING_MSG"                , "La liste n'accepte que les variables de chaîne d'échelle."},
		{"ERR_FILTER_ONLY_SCALE_INTEGER_MSG"                , "La liste n'accepte que les variables numériques d'échelle."},
		{"ERR_FILTER_ONLY_SCALE_DATE_MSG"                , "La liste n'accepte que les variables de date d'échelle."},
		{"ERR_FILTER_ONLY_SCALE_TIME_MSG"                , "La liste n'accepte que les variables d'heure d'échelle."},

		{"ERR_DUP_VARIABLE_IN_DATASET","Ce nom de variable duplique un nom existant."},
		{"ERR_REPLACE_EXISITING_VARIABLE_IN_DATASET"                , "Remplacer les variables existantes ?"},
		{"ERR_VAR_NOT_PRESENT_IN_DATASET","L'élément sélectionné %s n'est pas une variable dans un fichier de données de travail en cours."},

		{"IDS_FUNCTION_GROUP_LABEL","Groupe de fonctions :"},
		{"IDK_FUNCTION_GROUP_LABEL_KEY",KeyEvent.VK_G},
		{"IDS_FUNCTION_SPECIAL_VARIABLES_LABEL","Fonctions et variables spéciales :"},
		{"IDK_FUNCTION_SPECIAL_VARIABLES_LABEL_KEY",KeyEvent.VK_F},

		{"ERR_PAIR_VARIABLE_DUPLICATE_PAIR_WARNING", "La grille contient une paire dupliquée."},
		{"ERR_PAIR_VARIABLE_TOO_SAME_VARS_WARNING", "Seules une ou deux variables peuvent être placées simultanément dans la grille."},
		{"IDS_PAIR_VARIABLE_SWAP_BUTTON_IMAGE","swap.png"},
		{"ERR_PAIR_VARIABLE_EMPTY_ROW_WARNING","Aucune ligne vide ne peut être supprimée."},
		{"ERR_PAIR_VARIABLE_DUPLICATE_CELL_WARNING", "La paire doit contenir deux variables différentes."},

		{"IDS_PUBLISHTOWEB_DIALOG_TITLE","Publication sur le Web"},
		{"IDS_PUBLISHTOWEB_OBJECT_EXPORT_PANEL_TITLE","Contenu à publier"},
		{"IDS_PUBLISHTOWEB_ALL_RADIO","Tous les objets"},
		{"IDK_PUBLISHTOWEB_ALL_RADIO_KEY",KeyEvent.VK_A},
		{"IDS_PUBLISHTOWEB_ALL_VISIBLE_RADIO","Objets visibles uniquement"},
		{"IDK_PUBLISHTOWEB_ALL_VISIBLE_RADIO_KEY",KeyEvent.VK_V},
		{"IDS_PUBLISHTOWEB_SELECTED_RADIO","Objets sélectionnés uniquement"},
		{"IDK_PUBLISHTOWEB_SELECTED_RADIO_KEY",KeyEvent.VK_S},

		{"IDS_PUBLISHTOWEB_DOC_PANEL_TITLE","Publier les tableaux croisés dynamiques sous forme de"},
		{"IDS_PUBLISHTOWEB_INTERACTIVE_RADIO","Interactif"},
		{"IDK_PUBLISHTOWEB_INTERACTIVE_RADIO_KEY",KeyEvent.VK_I},
		{"IDS_PUBLISHTOWEB_STATIC_RADIO","Statique"},
		{"IDK_PUBLISHTOWEB_STATIC_RADIO_KEY",KeyEvent.VK_T},

		{"IDS_EXPORTOUTPUT_DIALOG_TITLE","Exporter sortie"},
		{"IDS_EXPORTOUTPUT_OBJECT_EXPORT_PANEL_TITLE","Objets à exporter"},
		{"IDS_EXPORTOUTPUT_ALL_RADIO","Tous"},
		{"IDK_EXPORTOUTPUT_ALL_RADIO_KEY",KeyEvent.VK_A},
		{"IDS_EXPORTOUTPUT_ALL_VISIBLE_RADIO","Tout visible"},
		{"IDK_EXPORTOUTPUT_ALL_VISIBLE_RADIO_KEY",KeyEvent.VK_V},
		{"IDS_EXPORTOUTPUT_SELECTED_RADIO","Sélectionné"},
		{"IDK_EXPORTOUTPUT_SELECTED_RADIO_KEY",KeyEvent.VK_D},
		{"IDS_EXPORTOUTPUT_DOC_PANEL_TITLE","Document"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_LABEL","Type :"},
		{"IDK_EXPORTOUTPUT_DOC_TYPE_LABEL_KEY",KeyEvent.VK_T},
		{"IDS_EXPORTOUTPUT_DOC_OPTIONS_LABEL","Options :"},
		{"IDK_EXPORTOUTPUT_DOC_OPTIONS_LABEL_KEY",KeyEvent.VK_O},
		{"IDS_EXPORTOUTPUT_DOC_CHANGE_OPTIONS_BUTTON","Modifier les options..."},
		{"IDK_EXPORTOUTPUT_DOC_CHANGE_OPTIONS_BUTTON_KEY",KeyEvent.VK_P},
		{"IDS_EXPORTOUTPUT_FILE_NAME_LABEL","Nom du fichier :"},
		{"IDK_EXPORTOUTPUT_FILE_NAME_LABEL_KEY",KeyEvent.VK_F},
		{"IDS_EXPORTOUTPUT_DOC_BROWSE_BUTTON","Parcourir..."},
		{"IDK_EXPORTOUTPUT_DOC_BROWSE_BUTTON_KEY",KeyEvent.VK_B},
		{"IDS_EXPORTOUTPUT_GRAPHICS_PANEL_TITLE","Graphiques"},
		{"IDS_EXPORTOUTPUT_GRAPHICS_TYPE_LABEL","Type :"},
		{"IDK_EXPORTOUTPUT_GRAPHICS_TYPE_LABEL_KEY",KeyEvent.VK_E},
		{"IDS_EXPORTOUTPUT_GRAPHICS_OPTIONS_LABEL","Options :"},
		{"IDK_EXPORTOUTPUT_GRAPHICS_OPTIONS_LABEL_KEY",KeyEvent.VK_S},
		{"IDS_EXPORTOUTPUT_GRAPHICS_CHANGE_OPTIONS_BUTTON","Modifier les options..."},
		{"IDK_EXPORTOUTPUT_GRAPHICS_CHANGE_OPTIONS_BUTTON_KEY",KeyEvent.VK_H},
		{"IDS_EXPORTOUTPUT_ROOT_FILE_NAME_LABEL","Nom du fichier racine :"},
		{"IDK_EXPORTOUTPUT_ROOT_FILE_NAME_LABEL_KEY",KeyEvent.VK_N},
		{"IDS_EXPORTOUTPUT_GRAPHICS_BROWSE_BUTTON","Parcourir..."},
		{"IDK_EXPORTOUTPUT_GRAPHICS_BROWSE_BUTTON_KEY",KeyEvent.VK_W},
		{"IDS_EXPORTOUTPUT_SAVE_FILE_DIALOG_TITLE","Enregistrer le fichier"},
		{"IDS_EXPORTOUTPUT_FILE_NAME_DEFAULT","OUTPUT"},

		{"IDS_EXPORTOUTPUT_NO_OPTIONS_AVAILABLE","Aucune option disponible"},

		{"IDS_EXPORTOUTPUT_OPEN_FOLDER_CHECK","Ouvrir le dossier conteneur"},
		{"IDK_EXPORTOUTPUT_OPEN_FOLDER_CHECK_KEY",KeyEvent.VK_O},

		{"IDS_EXPORTOUTPUT_MHT_FILTER_EXTN","*.mht"},

		{"IDS_EXPORTOUTPUT_GRAPHICS_ONLY_EXT","Aucun (graphiques uniquement)"},

		{"IDS_EXPORTOUTPUT_DOC_FILTER_EXTN_MAC_LINUX",new String[]{"*.xls","*.xlsx","*.xlsm","*.htm","*.pdf","*.txt","*.txt","*.txt","*.doc","Aucun (graphiques uniquement)"}},

		{"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLS","Les tableaux, le texte et les graphiques seront exportés vers un classeur Excel 97-2004 nouveau ou existant. Les graphiques seront incorporés dans le classeur. Aucune option graphique n'est disponible."},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLSX","Les tableaux, le texte et les graphiques seront exportés vers un classeur Excel 2007 nouveau ou existant ou sous un format XML plus avancé. Les graphiques seront incorporés dans le classeur. Aucune option graphique n'est disponible."},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLSM","Les tableaux, le texte et les graphiques seront exportés vers un classeur Excel 2007 nouveau ou existant et sous un format de fichier XML plus avancé et acceptant les macros. Cependant, les macros ne sont pas créées. Les graphiques seront incorporés dans le classeur. Aucune option graphique n'est disponible."},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_HTML","Un fichier HTML contenant la sortie texte, les tableaux et les graphiques imbriqués sera créé."},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_WEB","Un rapport Web est un document interactif compatible avec la plupart des navigateurs. Ce type de rapport prend également en charge les rapports actifs Cognos en tant qu'option."},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_PDF","Un document PDF contenant à la fois le texte et les graphiques sera créé. Les graphiques seront intégrés dans le document. Aucune option graphique n'est disponible."},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_PPT","Une présentation PowerPoint contenant des tableaux croisés dynamiques et des graphiques sera créé.  Les graphiques seront intégrés dans le document TIF (Tagged Image File). Les éléments texte autre que des tableaux croisés dynamiques ne seront pas exportés."},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT","Un fichier texte sera créé contenant la sortie texte et les chemins de fichiers graphique distincts. Plusieurs formats de fichier graphique sont disponibles."},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT1","Un fichier texte sera créé contenant une sortie texte Unicode et les chemins de fichiers graphique distincts. Le codage UTF-8 sera utilisé. Plusieurs formats de fichier graphique sont disponibles."},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT2","Un fichier texte sera créé contenant une sortie texte Unicode et les chemins de fichiers graphique distincts. Le codage UTF-16 sera utilisé. Plusieurs formats de fichier graphique sont disponibles."},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_DOC","Un document RTF contenant du texte et des graphiques sera créé. Les graphiques seront intégrés dans le document. Aucune option graphique n'est disponible."},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_NONE","Seuls les objets graphiques seront exportés. Plusieurs formats de fichier graphique sont disponibles."},

		{"IDS_EXPORTOUTPUT_GRAPHICS_TYPE_COMBO",new String[]{"Bitmap (*.bmp)", "Enhanced Metafile (*.emf)", "Encapsulated Postscript (*.eps)", "Fichier JPEG (*.jpg)", "Fichier PNG (*.png)", "Tagged Image File (*.tif)", "Portable Document Format (*.pdf)"  }},        
		{"IDS_EXPORTOUTPUT_HTML_GRAPH_TYPE_COMBO",new String[]{ "Bitmap (*.bmp)", "Fichier JPEG (*.jpg)", "Fichier PNG (*.png)"}},        

		{"IDS_EXPORTOUTPUT_GRAPHICS_FILTER_EXTN"                ,new String[]{"*.bmp","*.emf","*.eps","*.jpg","*.png","*.tif","*.pdf"}},
		{"IDS_EXPORTOUTPUT_HTML_GRAAPH_FILTER_EXTN"                ,new String[]{"*.bmp","*.jpg","*.png"}},


		//		Names of options shown in Options panel
		{"IDS_EXPORTOUTPUT_DOC_TXT_OPTIONS_NAMES",new String[]{"Format des tableaux croisés dynamiques","Largeur des colonnes","Nombre de caractères","Caractère de bordure de ligne","Caractère de bordure de colonne","Couches des tableaux croisés dynamiques","Inclure les notes de bas de page et les légendes"}},   
		{"IDS_EXPORTOUTPUT_DOC_TXT_TABS_COLS_OPTIONS_NAMES",new String[]{"Format des tableaux croisés dynamiques","Couches des tableaux croisés dynamiques","Inclure les notes de bas de page et les légendes","Insérer un saut de page entre les tableaux"}},   
		{"IDS_EXPORTOUTPUT_DOC_COMMON_OPTIONS_NAMES",new String[]{"Couches des tableaux croisés dynamiques","Inclure les notes de bas de page et les légendes"}},   
		{"IDS_EXPORTOUTPUT_DOC_PPT_OPTIONS_NAMES",new String[]{"Couches des tableaux croisés dynamiques","Inclure les notes de bas de page et les légendes","Utiliser les entrées de Résultats comme titres de diapositive"}},   
		{"IDS_EXPORTOUTPUT_DOC_PDF_OPTIONS_NAMES",new String[]{"Intégrer les signets","Intégrer les polices","Couches des tableaux croisés dynamiques"}},   
		{"IDS_EXPORTOUTPUT_DEFAULT_DOC_OPTIONS_NAMES",new String[]{"Couches des tableaux croisés dynamiques","Inclure les notes de bas de page et les légendes"}},   
		{"IDS_EXPORTOUTPUT_PAGE_SETUP_OPTIONS",new String[]{"Orientation de la page","Portrait","Paysage","Largeur de la page","Hauteur de page","Marge supérieure de la page","Marge inférieure de la page","Marge gauche de la page","Marge droite de la page"}}, 
		{"IDS_EXPORTOUTPUT_PAGE_MEASURE_UNITS",new String[]{"Unités de mesure de la page","Pouces","Millimètres","Centimètres","Inconnu"}},   
		{"IDS_EXPORTOUTPUT_OPTION_SELECTED","Oui"},
		{"IDS_EXPORTOUTPUT_OPTION_NOT_SELECTED","Non"},

		{"IDS_EXPORTOUTPUT_GRAPHICS_JPEG_OPTIONS_NAMES",new String[]{"Taille d'image (%)","Convertir en niveaux de gris"}},   
		{"IDS_EXPORTOUTPUT_GRAPHICS_PNG_OPTIONS_NAMES",new String[]{"Taille d'image (%)","Profondeur de couleur"}},  
		{"IDS_EXPORTOUTPUT_GRAPHICS_TIFF_OPTIONS_NAMES",new String[]{"Taille d'image (%)"}},  
		{"IDS_EXPORTOUTPUT_GRAPHICS_EMF_OPTIONS_NAMES",new String[]{"Taille d'image (%)"}},  
		{"IDS_EXPORTOUTPUT_GRAPHICS_BMP_OPTIONS_NAMES" ,new String[]{"Taille d'image (%)","Compresser l'image pour réduire la taille du fichier"}},
		{"IDS_EXPORTOUTPUT_GRAPHICS_EPS_OPTIONS_NAMES",new String[]{"Type de taille d'image","Taille en pourcentage","Largeur en {0}" ,"Inclure une image d'aperçu TIFF","Polices"}},  

		//		Textual description of file types shown in combo
		{"IDS_EXPORTOUTPUT_DOC_TYPE_NONE","Aucun (graphiques uniquement)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_HTML","HTML (*.htm)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_WREPORT_HTML","Rapport Web (*.htm ou *.mht)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_XLSX","Excel 2007 et version ultérieure (*.xlsx)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_XLSM","Excel 2007 et version ultérieure acceptant les macros (*.xlsm)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_XLS","Excel 97-2004 (*.xls)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_PDF","Portable Document Format (*.pdf)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_PPT","PowerPoint (*.ppt)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_WORD_RTF","Word/RTF (*.doc)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_PLAIN","Texte - Brut (*.txt)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_UTF8","Texte - UTF8 (*.txt)"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_UTF16","Texte - UTF16 (*.txt)"},

		{"IDS_EXPORTOUTPUT_JPEG_OPTION","Fichier JPEG (*.jpg)"},
		{"IDS_EXPORTOUTPUT_PNG_OPTION","Fichier PNG (*.png)"},
		{"IDS_EXPORTOUTPUT_TIFF_OPTION","Tagged Image File (*.tif)"},
		{"IDS_EXPORTOUTPUT_BMP_OPTION","Bitmap (*.bmp)"},
		{"IDS_EXPORTOUTPUT_EPS_OPTION","Encapsulated Postscript (*.eps)"},
		{"IDS_EXPORTOUTPUT_EMF_OPTION","Enhanced Metafile (*.emf)"},
		{"IDS_EXPORTOUTPUT_GRAPHICS_PDF_OPTION","Portable Document Format (*.pdf)"},

		{"IDS_EXPORTOUTPUT_HTML_OPTIONS_TITLE","Exporter sortie : Options HTML"},
		{"IDS_EXPORTOUTPUT_WORD_RTF_OPTIONS_TITLE","Exporter sortie : Options Word/RTF"},
		{"IDS_EXPORTOUTPUT_EXCEL_OPTIONS_TITLE","Exporter sortie : Options Excel"},
		{"IDS_EXPORTOUTPUT_PPT_OPTIONS_TITLE","Exporter sortie : Options PowerPoint"},
		{"IDS_EXPORTOUTPUT_TEXT_OPTIONS_TITLE","Exporter sortie : Options texte"},
		{"IDS_EXPORTOUTPUT_TEXT_UTF8_OPTIONS_TITLE","Exporter sortie : Options texte UTF-8"},
		{"IDS_EXPORTOUTPUT_TEXT_UTF16_OPTIONS_TITLE","Exporter sortie : Options texte UTF-16"},
		{"IDS_EXPORTOUTPUT_PDF_OPTIONS_TITLE","Exporter sortie : Options PDF"},
		{"IDS_EXPORTOUTPUT_GRAPH_OPTIONS_TITLE","Exporter sortie : Options uniquement pour les graphiques"},
		{"IDS_EXPORTOUTPUT_WEB_REPORT_OPTIONS_TITLE","Exporter sortie : Options de rapport Web"},

		{"IDS_EXPORTOUTPUT_JPEG_OPTIONS_TITLE","Exporter sortie : JPEG : options"},
		{"IDS_EXPORTOUTPUT_PNG_OPTIONS_TITLE","Exporter sortie : Options PNG"},
		{"IDS_EXPORTOUTPUT_TIFF_OPTIONS_TITLE","Exporter sortie : Options TIFF"},
		{"IDS_EXPORTOUTPUT_EMF_OPTIONS_TITLE","Exporter sortie : Options EMF"},
		{"IDS_EXPORTOUTPUT_BMP_OPTIONS_TITLE","Exporter sortie : Options BMP"},
		{"IDS_EXPORTOUTPUT_EPS_OPTIONS_TITLE","Exporter sortie : Format EPS : options"},

		{"IDS_EXPORTOUTPUT_DOC_COMMON_HONOR_PRINT_RADIO","Paramètre Honorer la mise en page (défini dans Propriétés du tableau, tableau par tableau)"},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_ALL_RADIO","Exporter toutes les couches"},
		{"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_ALL_RADIO_KEY",KeyEvent.VK_X},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_VISIBLE_RADIO","Exporter la couche visible uniquement"},
		{"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_VISIBLE_RADIO_KEY",KeyEvent.VK_V},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_INTERACTIVE_CHECK","Exporter les tableaux en couches comme étant interactifs"},
		{"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_INTERACTIVE_CHECK_KEY",KeyEvent.VK_L},		
		{"IDS_EXPORTOUTPUT_DOC_COMMON_FOOTNOTE_CAPTION_CHECK","Inclure des notes de bas de page et des légendes"},		
		{"IDK_EXPORTOUTPUT_DOC_COMMON_FOOTNOTE_CAPTION_CHECK_KEY",KeyEvent.VK_F},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_USE_VIEWER_OUTLINE_CHECK","Utiliser les entrées de Résultats comme titres de diapositive"},		
		{"IDK_EXPORTOUTPUT_DOC_COMMON_USE_VIEWER_OUTLINE_CHECK_KEY",KeyEvent.VK_U},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_PIVOT_TABLE_PANEL_TITLE","Couches des tableaux croisés dynamiques"},
		{"IDS_EXPORTOUTPUT_PAGE_SETUP_BUTTON","Configuration de la page pour l'exportation..."},
		{"IDK_EXPORTOUTPUT_PAGE_SETUP_BUTTON_KEY",KeyEvent.VK_P},
		{"IDS_EXPORTOUTPUT_XLS_DO_GROUP_TITLE","Que souhaitez-vous faire ?"},
		{"IDS_EXPORTOUTPUT_XLS_DO_FILE_RADIO","Créer un classeur"},
		{"IDS_EXPORTOUTPUT_XLS_DO_FILE_TXT","Si vous utilisez le nom d'un classeur existant, celui-ci sera entièrement écrasé."},
		{"IDS_EXPORTOUTPUT_XLS_DO_SHEET_RADIO","Créer une feuille de calcul"},
		{"IDS_EXPORTOUTPUT_XLS_DO_SHEET_TXT","Si vous utilisez le nom d'une feuille de calcul existante, celle-ci sera entièrement écrasée."},
		{"IDS_EXPORTOUTPUT_XLS_DO_MODIFY_RADIO","Modifier une feuille de calcul existante"},
		{"IDK_EXPORTOUTPUT_XLS_DO_MODIFY_RADIO_KEY",KeyEvent.VK_M},
		{"IDS_EXPORTOUTPUT_XLS_DO_MODIFY_TXT","Seuls les éléments non graphiques seront exportés."},
		{"IDS_EXPORTOUTPUT_XLS_SHEET_NAME","Nom de la feuille de calcul :"},
		{"IDK_EXPORTOUTPUT_XLS_SHEET_NAME_KEY",KeyEvent.VK_W},
		{"IDS_EXPORTOUTPUT_XLS_LOC_GROUP_TITLE","Emplacement dans la feuille de calcul"},
		{"IDS_EXPORTOUTPUT_XLS_LOC_COLUMN_RADIO","Après la dernière colonne"},
		{"IDS_EXPORTOUTPUT_XLS_LOC_ROW_RADIO","Après la dernière ligne"},
		{"IDK_EXPORTOUTPUT_XLS_LOC_ROW_RADIO_KEY",KeyEvent.VK_T},
		{"IDS_EXPORTOUTPUT_XLS_LOC_CELL_RADIO","Démarrer dans une cellule précise"},
		{"IDK_EXPORTOUTPUT_XLS_LOC_CELL_RADIO_KEY",KeyEvent.VK_S},
		{"IDS_EXPORTOUTPUT_XLS_LOC_START_TXT","Cellule de démarrage :"},
		{"IDK_EXPORTOUTPUT_XLS_LOC_START_TXT_KEY",KeyEvent.VK_N},
		{"IDS_EXPORTOUTPUT_XLS_LOC_DATA_TXT","Les données existantes à l'emplacement spécifié seront écrasées."},

		{"IDS_EXPORTOUTPUT_XLS_OPTIONS",new String[]{"Nom de la feuille de calcul","Référence de la cellule de départ"}},   

		{"ERR_EXPORTOUTPUT_XLS_SHEET_ENTER_NAME","Entrez le nom de la feuille de calcul que vous souhaitez modifier."},
		{"ERR_EXPORTOUTPUT_XLS_SHEET_LONG_NAME","Le nom de la feuille de calcul est trop long. Entrez un nom de feuille de calcul contenant 32 caractères au maximum."},
		{"ERR_EXPORTOUTPUT_XLS_SHEET_BAD_NAME","Le nom de la feuille de calcul contient l'un des caractères non valides suivants : / \\ ? * [ ]\n\nEntrez un nom de feuille de calcul n'incluant aucun de ces caractères."},
		{"ERR_EXPORTOUTPUT_XLS_CELL_ENTER_NAME","Entrez la référence de la cellule de départ."},

		{"IDS_EXPORTOUTPUT_MODEL_PRINT_SET_RADIO","Utiliser les paramètres d'impression (définis dans les propriétés du visualiseur de modèle pour chaque modèle)"},
		{"IDS_EXPORTOUTPUT_MODEL_ALL_RADIO","Exporter toutes les vues"},
		{"IDK_EXPORTOUTPUT_MODEL_ALL_RADIO_KEY",KeyEvent.VK_A},
		{"IDS_EXPORTOUTPUT_MODEL_VISIBLE_RADIO","Exporter les vues visibles uniquement"},
		{"IDK_EXPORTOUTPUT_MODEL_VISIBLE_RADIO_KEY",KeyEvent.VK_B},
		{"IDS_EXPORTOUTPUT_MODEL_GROUP_TITLE","Vues des modèles"},
		{"IDS_EXPORTOUTPUT_WIDETABLE_WRAP_RADIO","Réduire le tableau pour qu'il tienne entre les marges de la page"},
		{"IDK_EXPORTOUTPUT_WIDETABLE_WRAP_RADIO_KEY",KeyEvent.VK_W},
		{"IDS_EXPORTOUTPUT_WIDETABLE_SHRINK_RADIO","Réduire la largeur pour correspondre aux marges de la page"},
		{"IDK_EXPORTOUTPUT_WIDETABLE_SHRINK_RADIO_KEY",KeyEvent.VK_S},
		{"IDS_EXPORTOUTPUT_WIDETABLE_EXTEND_RADIO","Ne pas ajuster la largeur"},
		{"IDK_EXPORTOUTPUT_WIDETABLE_EXTEND_RADIO_KEY",KeyEvent.VK_T},
		{"IDS_EXPORTOUTPUT_WIDETABLE_GROUP_TITLE","Larges tableaux croisés dynamiques"},

		{"IDS_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_CHECK","Intégrer les signets"},
		{"IDK_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_CHECK_KEY",KeyEvent.VK_E},


		{"IDS_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_STATIC_TEXT","Les signets correspondent aux entrées de la légende du visualiseur. Leur intégration permet aux utilisateurs de parcourir un document volumineux."},
		{"IDS_EXPORTOUTPUT_PDF_EMBED_FONTS_CHECK","Intégrer les polices"},
		{"IDK_EXPORTOUTPUT_PDF_EMBED_FONTS_CHECK_KEY",KeyEvent.VK_F},

		{"IDS_EXPORTOUTPUT_PPT_VIEWER_OUTLINE_CHECK","Utiliser les entrées de Résultats comme titres de diapositive"},
		{"IDK_EXPORTOUTPUT_PPT_VIEWER_OUTLINE_CHECK_KEY",KeyEvent.VK_U},

		{"IDS_EXPORTOUTPUT_TEXT_TABS_COLUMNS_RADIO","Utiliser des onglets pour séparer les colonnes"},
		{"IDK_EXPORTOUTPUT_TEXT_TABS_COLUMNS_RADIO_KEY",KeyEvent.VK_T},
		{"IDS_EXPORTOUTPUT_TEXT_SPACES_COLUMNS_RADIO","Utiliser des espaces pour séparer les colonnes"},
		{"IDK_EXPORTOUTPUT_TEXT_SPACES_COLUMNS_RADIO_KEY",KeyEvent.VK_S},
		{"IDS_EXPORTOUTPUT_TEXT_AUTOFIT_RADIO","Ajustement automatique"},
		{"IDK_EXPORTOUTPUT_TEXT_AUTOFIT_RADIO_KEY",KeyEvent.VK_U},
		{"IDS_EXPORTOUTPUT_TEXT_CUSTOM_RADIO","Personnalisé"},
		{"IDK_EXPORTOUTPUT_TEXT_CUSTOM_RADIO_KEY",KeyEvent.VK_C},
		{"IDS_EXPORTOUTPUT_TEXT_NO_OF_CHARACTERS_LABEL","Nombre de caractères :"},
		{"IDK_EXPORTOUTPUT_TEXT_NO_OF_CHARACTERS_LABEL_KEY",KeyEvent.VK_N},
		{"IDS_EXPORTOUTPUT_TEXT_ROW_BORDER_CHAR_LABEL","Caractère de bordure de ligne :"},
		{"IDK_EXPORTOUTPUT_TEXT_ROW_BORDER_CHAR_LABEL_KEY",KeyEvent.VK_W},
		{"IDS_EXPORTOUTPUT_TEXT_COL_BORDER_CHAR_LABEL","Caractère de bordure de colonne :"},
		{"IDK_EXPORTOUTPUT_TEXT_COL_BORDER_CHAR_LABEL_KEY",KeyEvent.VK_M},
		{"IDS_EXPORTOUTPUT_TEXT_PAGE_BREAK_CHECK","Insérer un saut de page entre les tableaux"},
		{"IDK_EXPORTOUTPUT_TEXT_PAGE_BREAK_CHECK_KEY",KeyEvent.VK_I},
		{"IDS_EXPORTOUTPUT_TEXT_PIVOT_TABLE_PANEL_TITLE","Format des tableaux croisés dynamiques"},
		{"IDS_EXPORTOUTPUT_TEXT_COLUMN_WIDTH_PANEL_TITLE","Largeur des colonnes"},

		{"IDS_EXPORTOUTPUT_GRAPHICS_IMAGE_SIZE_LABEL","Taille d'image (%) :"},
		{"IDK_EXPORTOUTPUT_GRAPHICS_IMAGE_SIZE_LABEL_KEY",KeyEvent.VK_M},
		{"IDS_EXPORTOUTPUT_GRAPHICS_INVERT_COLORS_CHECK","Inverser les couleurs (négatif de photo)"},
		{"IDK_EXPORTOUTPUT_GRAPHICS_INVERT_COLORS_CHECK_KEY",KeyEvent.VK_N},

		{"IDS_EXPORTOUTPUT_GRAPHICS_COMPRESS_IMAGE_CHECK","Compresser l'image pour réduire la taille du fichier"},
		{"IDK_EXPORTOUTPUT_GRAPHICS_COMPRESS_IMAGE_CHECK_KEY",KeyEvent.VK_C},

		{"IDS_EXPORTOUTPUT_JPEG_GRAYSCALE_CHECK","Convertir en niveaux de gris"},
		{"IDK_EXPORTOUTPUT_JPEG_GRAYSCALE_CHECK_KEY",KeyEvent.VK_C},
		{"IDS_EXPORTOUTPUT_PNG_COLOR_DEPTH_LABEL","Profondeur des couleurs :"},
		{"IDK_EXPORTOUTPUT_PNG_COLOR_DEPTH_LABEL_KEY",KeyEvent.VK_C},
		{"IDS_EXPORTOUTPUT_PNG_COLOR_DEPTH_COMBO",new String[]{"Profondeur d'écran actuelle","Noir et blanc","256 niveaux de gris","16\u00a0couleurs","256 couleurs","Couleurs vraies (24 bits)","Couleurs vraies (32 bits)"}},


		{"IDS_EXPORTOUTPUT_EPS_CURRENT_SIZE_RADIO","Pourcentage de la taille actuelle"},
		{"IDK_EXPORTOUTPUT_EPS_CURRENT_SIZE_RADIO_KEY",KeyEvent.VK_P},
		{"IDS_EXPORTOUTPUT_EPS_PERCENTAGE_LABEL","Pourcentage :"},
		{"IDK_EXPORTOUTPUT_EPS_PERCENTAGE_LABEL_KEY",KeyEvent.VK_C},
		{"IDS_EXPORTOUTPUT_EPS_PHYSICAL_SIZE_RADIO","Taille physique (même rapport d'aspect)"},
		{"IDK_EXPORTOUTPUT_EPS_PHYSICAL_SIZE_RADIO_KEY",KeyEvent.VK_H},
		{"IDS_EXPORTOUTPUT_EPS_POINTS_WIDTH_LABEL","Largeur en points :"},
		{"IDK_EXPORTOUTPUT_EPS_POINTS_WIDTH_LABEL_KEY",KeyEvent.VK_W},
		{"IDS_EXPORTOUTPUT_EPS_CENTIMETER_WIDTH_LABEL","Largeur en centimètres :"},
		{"IDK_EXPORTOUTPUT_EPS_CENTIMETER_WIDTH_LABEL_KEY",KeyEvent.VK_W},
		{"IDS_EXPORTOUTPUT_EPS_INCHES_WIDTH_LABEL","Largeur en pouces :"},
		{"IDK_EXPORTOUTPUT_EPS_INCHES_WIDTH_LABEL_KEY",KeyEvent.VK_W},

		{"IDS_EXPORTOUTPUT_EPS_TIFF_PREVIEW_CHECK","Inclure une image d'aperçu TIFF"},
		{"IDK_EXPORTOUTPUT_EPS_TIFF_PREVIEW_CHECK_KEY",KeyEvent.VK_N},
		{"IDS_EXPORTOUTPUT_EPS_USE_FONTS_RADIO","Utiliser des polices de référence"},
		{"IDK_EXPORTOUTPUT_EPS_USE_FONTS_RADIO_KEY",KeyEvent.VK_U},
		{"IDS_EXPORTOUTPUT_EPS_REPLACE_FONTS_RADIO","Remplacer les polices avec courbes"},
		{"IDK_EXPORTOUTPUT_EPS_REPLACE_FONTS_RADIO_KEY",KeyEvent.VK_E},
		{"IDS_EXPORTOUTPUT_EPS_IMAGE_SIZE_PANEL_TITLE","Taille d'image"},
		{"IDS_EXPORTOUTPUT_EPS_FONTS_PANEL_TITLE","Polices"},

		{"IDS_EXPORTOUTPUT_WREPORT_TITLE","Options de rapport Web"},
		{"IDS_EXPORTOUTPUT_WREPORT_REPORT_TITLE","Titre du rapport"},
		{"IDS_EXPORTOUTPUT_WREPORT_FILENAME_RADIO","Nom de fichier"},
		{"IDK_EXPORTOUTPUT_WREPORT_FILENAME_RADIO_KEY",KeyEvent.VK_F},
		{"IDS_EXPORTOUTPUT_WREPORT_CUSTOM_RADIO","Personnalisé"},
		{"IDK_EXPORTOUTPUT_WREPORT_CUSTOM_RADIO_KEY",KeyEvent.VK_P},
		{"IDS_EXPORTOUTPUT_WREPORT_TITLE_LABEL","Titre :"},
		{"IDK_EXPORTOUTPUT_WREPORT_TITLE_LABEL_KEY",KeyEvent.VK_T},
		{"IDS_EXPORTOUTPUT_WREPORT_FORMAT_TITLE","Format du rapport"},
		{"IDS_EXPORTOUTPUT_WREPORT_SPSS_RADIO","Rapport Web SPSS (HTML5)"},
		{"IDK_EXPORTOUTPUT_WREPORT_SPSS_RADIO_KEY",KeyEvent.VK_S},
		{"IDS_EXPORTOUTPUT_WREPORT_COGNO_RADIO","Rapport actif Cognos (mht)"},
		{"IDK_EXPORTOUTPUT_WREPORT_COGNO_RADIO_KEY",KeyEvent.VK_A},
		{"IDS_EXPORTOUTPUT_WREPORT_EXCLUDE_TITLE","Exclure des objets"},
		{"IDS_EXPORTOUTPUT_WREPORT_EXCLUDE_LABEL","Sélectionnez les objets que vous ne souhaitez pas inclure dans le rapport."},
		{"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK0","Texte"},
		{"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK0_KEY",KeyEvent.VK_X},
		{"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK1","Journaux"},
		{"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK1_KEY",KeyEvent.VK_L},
		{"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK2","Tableaux de remarques"},
		{"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK2_KEY",KeyEvent.VK_N},
		{"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK3","Messages d'erreur et d'avertissement"},
		{"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK3_KEY",KeyEvent.VK_W},
		{"IDS_EXPORTOUTPUT_WREPORT_RESTYLE_CHECK","Modifier le style des tableaux et des graphiques afin qu'il corresponde à celui du rapport Web"},
		{"IDK_EXPORTOUTPUT_WREPORT_RESTYLE_CHECK_KEY",KeyEvent.VK_R},
		{"IDS_EXPORTOUTPUT_WREPORT_RESTYLE_TITLE","Modifier le style des objets"},

		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_TITLE","Connexion au serveur Web"},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVERCONN_TITLE","Connexion serveur"},

		{"IDK_EXPORTOUTPUT_WREPORT_URL_KEY",KeyEvent.VK_U},

		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_USE","Utilisation"},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_LABEL","Libellé"},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_URL","URL"},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_UP","Haut"},
		{"IDK_EXPORTOUTPUT_WREPORT_SERVER_UP_KEY",KeyEvent.VK_H},                
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_DOWN","Bas"},
		{"IDK_EXPORTOUTPUT_WREPORT_SERVER_DOWN_KEY",KeyEvent.VK_N},                
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_VALIDATE","Valider"},
		{"IDK_EXPORTOUTPUT_WREPORT_SERVER_VALIDATE_KEY",KeyEvent.VK_V},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_DELETE","Suppr"},
		{"IDK_EXPORTOUTPUT_WREPORT_SERVER_DELETE_KEY",KeyEvent.VK_T},

		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_SUB_TITLE","Ajouter une nouvelle connexion"},


		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_IGNORE","Ignorer"},

		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_EDIT","Edition"},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_VALID_MSG","L'adresse est valide."},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_INVALID_MSG1","Impossible de se connecter à l'adresse."},
		{"IDS_EXPORTOUTPUT_WREPORT_SERVER_INVALID_MSG2","Fichiers du rapport Web SPSS introuvables sur le serveur répertorié."},


		//		Strings for changing units of measurements        
		{"IDS_EXPORTOUTPUT_EPS_POINTS","points"},
		{"IDS_EXPORTOUTPUT_EPS_INCHES","pouces"},
		{"IDS_EXPORTOUTPUT_EPS_CENTIMETERS","centimètres"},

		{"ERR_EXPORTOUTPUT_NO_GRAPHIC_OBJECT_WARNING","Le type de document sélectionné est \"Aucun (graphiques uniquement)\" mais les objets choisis pour l'exportation n'incluent aucun graphique.\n\nSélectionnez un type de document différent ou des objets différents pour l'exportation."},
		{"ERR_EXPORTOUTPUT_NO_OF_CHARS_EMPTY_ERROR_MSG","Saisissez le nombre de caractères autorisés dans une colonne."},
		{"ERR_EXPORTOUTPUT_ROW_BORDER_EMPTY_ERROR_MSG","Saisissez un caractère pour la bordure de ligne."},
		{"ERR_EXPORTOUTPUT_COL_BORDER_EMPTY_ERROR_MSG","Saisissez un caractère pour la bordure de colonne."},
		{"ERR_EXPORTOUTPUT_IMG_SIZE_EMPTY_ERROR_MSG","Saisissez une valeur pour la taille des images exportées.\n\nLa valeur doit correspondre à un pourcentage de la taille de l'image d'origine."},
		{"ERR_EXPORTOUTPUT_IMG_SIZE_GREATER_ERROR_MSG","La taille maximale de l'image est égale à 200 % de la taille d'origine.\n\nVoulez-vous définir la valeur sur 200 ?"},		
		{"ERR_EXPORTOUTPUT_INVALID_FILE_WARNING","Le nom de fichier indiqué n'est pas valide.\nIndiquez un nom de fichier valide."},		
		{"ERR_EXPORTOUTPUT_MAX_COL_EXCEED_ERROR_MSG","Un maximum de 255 colonnes peuvent être exportées vers MS Excel"},		
		{"ERR_EXPORTOUTPUT_GENERAL_FALURE","Une erreur s'est produite lors de l'exportation de la sortie du visualiseur. Il est possible que la sortie ne puisse pas être exportée."},		
		{"ERR_EXPORTOUTPUT_VIEWER_EMPTY","Le document du visualiseur est vide. Il n'y a rien à exporter."},
		{"ERR_EXPORTOUTPUT_NO_VISIBLE_ITEMS","Il a été demandé que tous les éléments visibles soient exportés, mais tous les éléments du visualiseur sont masqués."},
		{"ERR_EXPORTOUTPUT_PPT_NOT_INSTALLED","Pour pouvoir exporter au format Powerpoint (PPT), PowerPoint doit être installé."},

		{"IDS_EXPORTOUTPUT_CHART_NOT_IN_EXCEL_MSG", "Les graphiques ne sont pas inclus dans l'exportation Excel"},
		{"IDS_EXPORTOUTPUT_DONT_SHOW_AGAIN_CHECK", "Ne plus afficher ces informations"},		
		{"IDK_EXPORTOUTPUT_DONT_SHOW_AGAIN_CHECK_KEY" ,KeyEvent.VK_D},		
		
		//Alert Hide Message
		{"IDS_ALERT_HIDE_MSG_CHECK", "Masquer ce message pendant un mois"},		
		{"IDK_ALERT_HIDE_MSG_CHECK_KEY", KeyEvent.VK_H},		
		
		
		/**************************************************
		* 	Print Dialog related strings.
		***************************************************/		
		{"IDS_PAGE_ATTR_TITLE",	"Attributs de page"},
		{"IDS_PRINT_TITLE",	"Imprimer"},
		{"IDS_PRINTER",		"Imprimante :"},
		{"IDK_PRINTER_KEY",		KeyEvent.VK_P},
		{"IDS_PRINT_RANGE",	"Plage d'impression"},
		{"IDS_PRINT_ALL",		"Tous"},
		{"IDK_PRINT_ALL_KEY",		KeyEvent.VK_A},		
		{"IDS_PRINT_ALL_VISIBLE",	"Toute la sortie affichée"},
		{"IDK_PRINT_ALL_VISIBLE_KEY",	KeyEvent.VK_A},		
		{"IDS_PRINT_SELECTION",	"Sélection"},
		{"IDK_PRINT_SELECTION_KEY",	KeyEvent.VK_S},		
		{"IDS_PRINT_SELECTED_OUTPUT",	"Sortie sélectionnée"},
		{"IDK_PRINT_SELECTED_OUTPUT_KEY",	KeyEvent.VK_S},		
		{"IDS_PRINT_NUM_COPY",		"Nombre de copies :"},
		{"IDK_PRINT_NUM_COPY_KEY",		KeyEvent.VK_N},		
		{"IDS_PRINT_COLLATE",	"Classer"},
		{"IDK_PRINT_COLLATE_KEY",	KeyEvent.VK_C},		
		{"IDS_PRINT_SAVE_PAGESETUP_CHECK",	"Enregistrer la mise en page par défaut"},
		{"IDK_PRINT_SAVE_PAGESETUP_CHECK_KEY",	KeyEvent.VK_D},		
		{"IDS_PRINT_OK",	"OK"},
		{"IDS_PRINT_CANCEL",	"Annuler"},
		
		{"IDS_MODEL_PRINT_HONOR"		,"Respectez les paramètres d'impression de chaque modèle"},
		{"IDS_MODEL_PRINT_HONOR_KEY",		KeyEvent.VK_H},
		{"IDS_PRINT_VIEWSMODELS" ,"Vues des modèles"},
		{"IDS_PRINT_SETTING_TITLE" ,"Imprimer la vue"},
		{"IDS_PRINT_SETTING" ,"Paramètres d'impression"},
		{"IDS_PRINT_VISIBLE" ,"Imprimer les vues visibles uniquement"},
		{"IDS_PRINT_VISIBLE_KEY" ,KeyEvent.VK_V},
		{"IDS_PRINT_ALL" ,"Imprimer toutes les vues"},
		{"IDS_PRINT_ALL_KEY" ,KeyEvent.VK_A},
		{"IDS_PRINT_NUM_VIEWS" ,"Nombre de vues : {0}"},
		{"IDS_PRINT_NUM_ALERT" ,"Cette option créera {0} versions différentes de la sortie lors de l''impression ou de l''exportation.\nVoulez-vous vraiment imprimer toutes les vues ?"},

		{"IDS_EXPORT_PDF_FOOTER_PAGE"						, "Page"},
		{"IDS_TOOLBAR_DEFAUT_DATA_EDITOR"						, "Editeur de données"},
		{"IDS_TOOLBAR_DEFAUT_VIEWER_STANDARD"						, "Norme du visualiseur"},
		{"IDS_TOOLBAR_DEFAUT_VIEWER_OUTLINE"						, "Légende du visualiseur"},
		{"IDS_TOOLBAR_DEFAUT_SYNTAX_EDITOR"						, "Editeur de syntaxe"},
		{"IDS_TOOLBAR_DEFAUT_SYNTAX_TOOLS"						, "Outils de syntaxe"},
		
		{"IDS_RENAME_BOOKMARK_TITLE"						,"Renommer le Signet"},
		{"IDS_RENAME_BOOKMARK_LABEL"						,"Nom du signet :"},
		{"IDS_RENAME_BOOKMARK_LABEL_KEY"						,KeyEvent.VK_B},
		{"IDS_DOC_VERSION_WARNING_IMAGE" 		, "warning.png"},
		
		{"IDS_EARLY_VERSION_WARNING"							, "Ce document du visualiseur a été créé avec une version inférieure du logiciel. Si vous utilisez la version actuelle pour le modifier, il est possible que les éléments modifiés ne s'affichent pas correctement dans la version inférieure."},
		{"IDS_LATER_VERSION_WARNING"											, "Ce document du visualiseur a été créé dans IBM SPSS Statistics version {0} et certains objets peuvent ne pas être visibles dans votre version actuelle du logiciel.\n\nSi vous enregistrez une copie de ce fichier à l''aide de {1}, certains éléments risquent de ne pas s''afficher correctement dans les versions ultérieures."},

		{"IDS_COMMON_BOOTSTRAPPING_TITLE"			,"Bootstrap"},
		{"IDS_COMMON_BOOTSTRAPPING_BUTTON"			,"Bootstrap..."},
		{"IDK_COMMON_BOOTSTRAPPING_BUTTON_KEY", KeyEvent.VK_B},
		{"IDS_COMMON_BOOTSTRAPPING_GLM_BUTTON"			,"Bootstrap..."},
		{"IDK_COMMON_BOOTSTRAPPING_GLM_BUTTON_KEY", 46},
		{"IDS_COMMON_BOOTSTRAPPING_BUTTON_CROSS_TABLE"			,"Bootstrap..."},
		{"IDK_COMMON_BOOTSTRAPPING_BUTTON_CROSS_TABLE_KEY", KeyEvent.VK_A},
		{"IDS_COMMON_BOOTSTRAPPING_BUTTON_LOGISTIC"			,"Bootstrap..."},
		{"IDK_COMMON_BOOTSTRAPPING_BUTTON_LOGISTIC_KEY", KeyEvent.VK_T},
		
		{"IDS_TABLE_STYLE_BUTTON_BIVARIATE"			, "Style..."}, 
		{"IDK_TABLE_STYLE_BUTTON_BIVARIATE_KEY", KeyEvent.VK_L},
		{"IDS_TABLE_STYLE_BUTTON_CROSSTABS"			, "Style..."},
		{"IDK_TABLE_STYLE_BUTTON_CROSSTABS_KEY", KeyEvent.VK_L},
		{"IDS_TABLE_STYLE_BUTTON_DESCRIPTIVES"			, "Style..."},
		{"IDK_TABLE_STYLE_BUTTON_DESCRIPTIVES_KEY", KeyEvent.VK_L},
		{"IDS_TABLE_STYLE_BUTTON_FREQUENCIES"			, "Style..."},
		{"IDK_TABLE_STYLE_BUTTON_FREQUENCIES_KEY", KeyEvent.VK_L},
		{"IDS_TABLE_STYLE_BUTTON_BINARY_LOGISTIC_REGRESSION"			, "Style..."},
		{"IDK_TABLE_STYLE_BUTTON_BINARY_LOGISTIC_REGRESSION_KEY", KeyEvent.VK_L},
		{"IDS_TABLE_STYLE_BUTTON_LINEAR_REGRESSION"			, "Style..."},
		{"IDK_TABLE_STYLE_BUTTON_LINEAR_REGRESSION_KEY", KeyEvent.VK_L},
		{"IDS_TABLE_STYLE_BUTTON_MEANS"			, "Style..."},
		{"IDK_TABLE_STYLE_BUTTON_MEANS_KEY", KeyEvent.VK_L},

		{"IDS_COMMON_BOOTSTRAP_PERFORM_BOOTSTRAP", "Effectuer un bootstrap"},
		{"IDK_COMMON_BOOTSTRAP_PERFORM_BOOTSTRAP_KEY", KeyEvent.VK_P},
		{"IDS_COMMON_BOOTSTRAP_NUM_SAMPLES_LABEL", "Nombre d'échantillons :"},
		{"IDK_COMMON_BOOTSTRAP_NUM_SAMPLES_LABEL_KEY", KeyEvent.VK_N},
		{"IDS_COMMON_BOOTSTRAP_SET_SEED_CHECK", "Définir la valeur de départ pour Mersenne Twister"},
		{"IDK_COMMON_BOOTSTRAP_SET_SEED_CHECK_KEY", KeyEvent.VK_S},
		{"IDS_COMMON_BOOTSTRAP_SEED_LABEL", "Valeur de départ :"},
		{"IDK_COMMON_BOOTSTRAP_SEED_LABEL_KEY", KeyEvent.VK_D},
		{"IDS_COMMON_BOOTSTRAP_CONF_PANEL_TITLE", "Intervalles de confiance"},
		{"IDS_COMMON_BOOTSTRAP_CONF_LEVEL_LABEL", "Niveau (%) :"},
		{"IDK_COMMON_BOOTSTRAP_CONF_LEVEL_LABEL_KEY", KeyEvent.VK_L},
		{"IDS_COMMON_BOOTSTRAP_PERCENTILE", "Percentile"},
		{"IDK_COMMON_BOOTSTRAP_PERCENTILE_KEY", KeyEvent.VK_C},
		{"IDS_COMMON_BOOTSTRAP_BCA", "Biais corrigé accéléré (BCa)"},
		{"IDK_COMMON_BOOTSTRAP_BCA_KEY", KeyEvent.VK_B},
		{"IDS_COMMON_BOOTSTRAP_SAMPLING_PANEL_TITLE", "Echantillonnage"},
		{"IDS_COMMON_BOOTSTRAP_SIMPLE_METHOD", "Simple"},
		{"IDK_COMMON_BOOTSTRAP_SIMPLE_METHOD_KEY", KeyEvent.VK_M},
		{"IDS_COMMON_BOOTSTRAP_STRATIFIED_METHOD", "Stratifié"},
		{"IDK_COMMON_BOOTSTRAP_STRATIFIED_METHOD_KEY", KeyEvent.VK_T},
		{"IDS_COMMON_BOOTSTRAP_VARIABLE_LABLE", "Variables :"},
		{"IDK_COMMON_BOOTSTRAP_VARIABLE_LABLE_KEY", KeyEvent.VK_V},
		{"IDS_COMMON_BOOTSTRAP_STRATA_VARIABLE_LABEL", "Variables de strate :"},
		{"IDK_COMMON_BOOTSTRAP_STRATA_VARIABLE_LABEL_KEY", KeyEvent.VK_R},	
		{"ERR_COMMON_BOOTSTRAP_NUM_SAMPLES" , "Saisir un entier positif."},
		{"ERR_COMMON_BOOTSTRAP_RANDOM_SEED" , "Saisir un entier entre 1 et 2000000000."},
		{"ERR_COMMON_BOOTSTRAP_CONF_LEVEL" , "Saisissez un nombre supérieur ou égal à 50 et inférieur à 100."},
		{"ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST" , "Au moins une variable de strate doit être spécifiée pour exécuter l'échantillonnage stratifié."},
		{"ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST_MESG2" , "\nCliquez sur OK pour ouvrir la sous-boîte de dialogue Bootstrap et spécifiez une variable de strate ou sélectionnez un échantillon simple."},
		{"ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST_MESG3" , "Des échantillons supplémentaires sont nécessaires pour %s intervalles de confiance."},

        {"ERR_INTERNAL_ERROR", "Erreur interne"},

		{"ERR_NO_XFORMS", "Aucune transformation n'est recommandée par la préparation interactive des données"},		
		
		{"IDS_MEASURELEVEL_TITLE" , "Niveau de mesure"},
		{"IDS_MEASURELEVEL_SCANDATA" , "Analysez les données"},
		{"IDK_MEASURELEVEL_SCANDATA_KEY", KeyEvent.VK_S},
		{"IDS_MEASURELEVEL_ASSIGN" , "Affecter manuellement..."},
		{"IDK_MEASURELEVEL_ASSIGN_KEY", KeyEvent.VK_A},
		{"IDS_MEASURELEVEL_ALERT_MSG" , "Un niveau de mesure approprié est important pour mener à bien cette procédure. Le niveau de mesure d'un ou de plusieurs champs est inconnu dans le jeu de données. Ces champs peuvent être affectés manuellement, ou automatiquement en analysant les données."},
		{"IDS_STEM_PLAN_MODIFIED_SKIP_BUTTON" , "Ignorer"},
		{"IDK_STEM_PLAN_MODIFIED_SKIP_BUTTON_KEY", KeyEvent.VK_S},
		{"IDS_STEM_PLAN_MODIFIED_BROWSE_BUTTON" , "Parcourir"},
		{"IDK_STEM_PLAN_MODIFIED_BROWSE_BUTTON_KEY", KeyEvent.VK_B},
		
		{"IDS_ASSIGN_MEASURELEVEL_TITLE" , "Définir le niveau de mesure sur inconnu"},
		{"IDS_OVERALL_INFO" , "Cette boîte de dialogue affiche uniquement les champs dont le niveau de mesure est inconnu. Utilisez la Vue des variables dans l'éditeur de données pour modifier le niveau de mesure des autres champs."},
		{"IDS_SOURCE_LABEL" , "Champs dont le niveau de mesure est inconnu"},
		{"IDK_SOURCE_LABEL_KEY", KeyEvent.VK_F},
		{"IDS_TARGET_LABEL0" , "Nominal"},
		{"IDK_TARGET_LABEL0_KEY", KeyEvent.VK_N},
		{"IDS_TARGET_LABEL1" , "Ordinal"},
		{"IDK_TARGET_LABEL1_KEY", KeyEvent.VK_O},
		{"IDS_TARGET_LABEL2" , "Continue"},
		{"IDK_TARGET_LABEL2_KEY", KeyEvent.VK_C},
		{"IDS_TARGET_EXPLAIN0" , "Utilisé pour les catégories non ordonnées, comme un code de région ou code postal. Les valeurs peuvent être de type numérique ou chaîne."},
		{"IDS_TARGET_EXPLAIN1" , "Utilisé pour les catégories de rang, comme les classements (1=bas, 2=moyen, 3=élevé). Les valeurs doivent être numériques."},
		{"IDS_TARGET_EXPLAIN2" , "Utilisé lorsque les comparaisons de distance entre les valeurs sont adaptées, comme l'âge en années ou le revenu en dollars. Elles sont toujours numériques."},

		{"IDS_TEMP_TRANSFORM_TITLE" , "Transformations temporaires"},
		{"IDS_TEMP_TRANSFORM_INFO" , "Les transformations temporaires sont actives et il existe des champs avec un niveau de mesure inconnu. Vous devez résoudre les transformations temporaires avant de continuer."},
		
		{"IDS_CELL_COLOR_DLG_TITLE",		"Couleur des cellules"},
		{"IDS_BK_COLOR_LABEL",				"Couleur d'arrière-plan     "},
		{"IDK_BK_COLOR_LABEL_KEY",						KeyEvent.VK_B},
		{"IDS_TEXT_COLOR_LABEL",				"Couleur du texte"},
		{"IDK_TEXT_COLOR_LABEL_KEY",			KeyEvent.VK_T},	
		{"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_STYLE_RADIO", "Exporter avec le style et les largeurs de colonne fixes"},
		{"IDK_EXPORTOUTPUT_DOC_COMMON_HTML_STYLE_RADIO_KEY", KeyEvent.VK_Y},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_NOSTYLE_RADIO", "Exporter sans ajouter de style"},
		{"IDK_EXPORTOUTPUT_DOC_COMMON_HTML_NOSTYLE_RADIO_KEY", KeyEvent.VK_P},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_TABLES_AS_HTML", "Tableaux au format HTML"},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_PRESERVE_BREAKPOINT_CHECK", "Conserver les points de rupture"},
		{"IDK_EXPORTOUTPUT_DOC_COMMON_PRESERVE_BREAKPOINT_CHECK_KEY", KeyEvent.VK_K},
		{"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_PRESERVE_BREAK_POINTS", "Conserver les points de rupture et les groupes"},	
		{"IDS_LONG_TABLE_ROW_LABEL_WARNING", "Les tableaux croisés dynamiques suivants contiennent un libellé de ligne très long.  Ils ne peuvent pas utiliser de retour à la ligne et ont été ajustés à la page. Pensez à éditer manuellement les tableaux afin de réduire les libellés de lignes."},
		
		{"IDS_RECONNECT_ATTEMPT_CANCEL_TITLE",		"Tentative de reconnexion"},
		{"IDS_RECONNECT_ATTEMPT_CLOSE",				"Annuler la tentative de reconnexion"},
		{"IDK_RECONNECT_ATTEMPT_CLOSE",				  KeyEvent.VK_R},		
		{"IDS_RECONNECT_PROGRESS_TEXT",				"%s restant"},
		{"IDS_RECONNECT_ATTEMPT_TEXT",				"La connexion à SPSS Statistics Server a été perdue.\n\n" +
														 "SPSS Statistics tente de se reconnecter automatiquement.\n" +
												 "Si vous annulez la tentative de reconnexion, vous perdrez toute votre session en cours."},
		{"IDS_STARTUP_DLG_SPSS_TITLE","IBM SPSS Statistics"},
		{"IDS_STARTUP_DLG_MODELER_TITLE","IBM SPSS Modeler"},
		{"IDS_STARTUP_DLG_SPSS_WELCOME_TEXT"					, "Bienvenue dans IBM SPSS Statistics !"},
		{"IDS_STARTUP_DLG_MODELER_WELCOME_TEXT"				, "Bienvenue dans IBM SPSS Modeler !"},
		
		{"IDS_STARTUP_DLG_CLICK_BUTTON_SIGN_IN_IBM_ID"			  , "Pour commencer un essai, cliquez sur le bouton et connectez-vous avec votre ID IBM."},
		
		{"IDS_STARTUP_DLG_TRIAL_FIRST_TIME_NO_INTERNET"          , "IBM SPSS Modeler n'a pas détecté d'accès à Internet. Pour activer la version d'essai, veillez à avoir accès à Internet\n puis redémarrez SPSS Modeler. Vous devrez peut-être mettre SPSS Modeler dans la liste blanche de votre \npare-feu pour qu'il puisse authentifier la version d'essai. Consultez la documentation de votre pare-feu pour savoir\ncomment mettre une application dans la liste blanche. Vous pouvez également consulter votre administrateur système (et lui communiquer l'URL/le port)."},
		{"IDS_STARTUP_DLG_IN_TRIAL_NO_INTERNET"                  , "IBM SPSS Modeler n'a pas détecté d'accès à Internet. Pour continuer à utiliser la version d'essai, veillez à avoir\naccès à Internet puis redémarrez SPSS Modeler. Vous devrez peut-être mettre SPSS Modeler dans la liste blanche de votre \npare-feu pour qu'il puisse authentifier la version d'essai. Consultez la documentation de votre pare-feu pour savoir\ncomment mettre une application dans la liste blanche. Vous pouvez également consulter votre administrateur système (et lui communiquer l'URL/le port)."},
		
		{"IDS_STARTUP_DLG_IF_YOU_REGISTERED_FOR_TRIAL_TEXT"	, "Pour commencer un essai, entrez l'adresse électronique que vous avez utilisée pour l'inscription."},
				
		
		{"IDS_STARTUP_DLG_IF_YOU_REGISTERED_FOR_TRIAL_NO_INTERNET_TEXT"	, "Si vous vous êtes inscrit pour faire un essai, cliquez sur Commencer l'essai."},
		{"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_STATISTICS_TEXT"		, "Si vous avez déjà acheté IBM SPSS Statistics, \n veuillez enregistrer votre licence."},
		{"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_MODELER_TEXT"		, "Si vous avez déjà acheté IBM SPSS Modeler, veuillez enregistrer votre licence."},
		{"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_STATISTICS_LINUX_TEXT"		, "Si vous avez déjà acheté IBM SPSS Statistics, \n veuillez fermer le produit et lancer l'assistant d'autorisation de licence."},
		{"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_MODELER_LINUX_TEXT"		, "Si vous avez déjà acheté IBM SPSS Modeler, \n veuillez fermer le produit et lancer l'assistant d'autorisation de licence."},
		{"IDS_STARTUP_DLG_PURCHASE_STATISTICS_SPSS_TEXT"				, "Acheter IBM SPSS Statistics."},		
		{"IDS_STARTUP_DLG_PURCHASE_SPSS_MODELER_TEXT"				, "Acheter IBM SPSS Modeler."},		
		{"IDS_STARTUP_DLG_LEARN_MORE_AND_PURCHASE"				, "En savoir plus et acheter {0}."},
		{"IDS_STARTUP_DLG_CONNECT_TO_LEARN_MORE_AND_PURCHASE"	, "Pour acheter IBM SPSS Modeler, veuillez contacter votre interlocuteur IBM ou\nréessayez lorsque vous aurez accès à Internet."},

		{"IDS_STARTUP_DLG_EMAIL_ADDRESS_LABEL"	, "Adresse électronique :"},
		{"IDK_STARTUP_DLG_EMAIL_ADDRESS_LABEL_KEY", KeyEvent.VK_E},
		{"IDS_STARTUP_DLG_INTERNET_CONNECTION_REQUIRED_LABEL"				, "Une connexion à Internet est nécessaire pour commencer un essai."},		
		{"IDS_STARTUP_DLG_PLEASE_CONNECT_TO_INTERNET_SPSS_LABEL"				, "Veuillez vous connecter à Internet et redémarrer IBM SPSS Statistics."},		
		{"IDS_STARTUP_DLG_PLEASE_CONNECT_TO_INTERNET_MODELER_LABEL"				, "Veuillez vous connecter à Internet et redémarrer IBM SPSS Modeler."},		
		{"IDS_STARTUP_DLG_INVALID_EMAIL_ADDRESS"							, "Adresse électronique non valide"},

		{"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_WINDOWS"                    , "Nous n''avons pas réussi à lancer l''assistant d''autorisation de licence.\nPour enregistrer la licence de votre produit, veuillez fermer {0} et lancer l''assistant d''autorisation de licence depuis le groupe de programme {0} dans le menu Démarrer de Windows."},
		{"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_MAC"                        , "Nous n''avons pas réussi à lancer l''assistant d''autorisation de licence.\nPour enregistrer la licence de votre produit, veuillez fermer {0} et lancer l''assistant d''autorisation de licence depuis le dossier de l''application {0}."},
		
		{"IDS_STARTUP_DLG_BUY_NOW"					  , "Acheter maintenant"},
		{"IDK_STARTUP_DLG_BUY_NOW_KEY", KeyEvent.VK_B},		
		{"IDS_STARTUP_DLG_LINKEDIN"					  , "Enregistrer"},
		{"IDK_STARTUP_DLG_LINKEDIN_KEY", KeyEvent.VK_L},		
		{"IDS_STARTUP_DLG_LINKEDIN_IMAGE"					  , "linkedin.png"},
		{"IDS_STARTUP_DLG_LICENSE_PRODUCT"			  , "Produit sous licence"},
		{"IDK_STARTUP_DLG_LICENSE_PRODUCT_KEY", KeyEvent.VK_L},
		{"IDS_STARTUP_DLG_LICENSE_PRODUCT_TOOLTIP"	  , "Cliquez ici pour lancer l'obtention de licence"},
		{"IDS_STARTUP_DLG_START_TRIAL"				  , "Commencer l'essai"},
		{"IDK_STARTUP_DLG_START_TRIAL_KEY", KeyEvent.VK_S},
		{"IDS_STARTUP_DLG_CONTINUE_TRIAL"			  , "Poursuivre l'essai"},
		{"IDK_STARTUP_DLG_CONTINUE_TRIAL_KEY", KeyEvent.VK_T},
		{"IDS_STARTUP_DLG_CONTINUE_TRIAL_EXPIRED"	  , "Poursuivre"},
		{"IDK_STARTUP_DLG_CONTINUE_TRIAL_EXPIRED_KEY", KeyEvent.VK_T},
		
		{"IDS_STARTUP_DLG_WIN"						  , "Windows"},
		{"IDS_STARTUP_DLG_MAC"						  , "Apple Macintosh"},
		{"IDS_STARTUP_DLG_LINUX"					  , "Linux"},
		{"IDS_STARTUP_DLG_AIX"						  , "AIX"},
		{"IDS_STARTUP_DLG_HPUX"						  , "HPUX"},
		{"IDS_STARTUP_DLG_SOLARIS"				  , "Solaris"},

		{"IDS_STARTUP_TRIAL_DLG_SPSS_TITLE"                                          , "Version d'évaluation d'IBM SPSS Statistics"},
		{"IDS_STARTUP_TRIAL_DLG_MODELER_TITLE"                                       , "Version d'évaluation d'IBM SPSS Modeler"},
		{"IDS_STARTUP_TRIAL_DLG_TRIAL_WILL_EXPIRE_TEXT"                              , "Il vous reste {1} jours d'essai."},
        {"IDS_STARTUP_TRIAL_DLG_TRIAL_EXPIRED_TEXT"                                  , "Votre période d''évaluation de {0} a expiré."},
        {"IDS_STARTUP_TRIAL_DLG_TRIAL_EXPIRED_ONE_DAY_TEXT"                          , "Votre période d''évaluation de {0} expirera dans 1 jour."},
        {"IDS_STARTUP_TRIAL_DLG_TRIAL_WILL_STOP_FUNCTIONING_SOON_TEXT"               , "{0} ne fonctionnera bientôt plus."},
        {"IDS_STARTUP_TRIAL_DLG_DO_NOT_SHOW_THIS_MESSAGE_AGAIN"                      , "Ne plus afficher cette boîte de dialogue"},
        {"IDS_STARTUP_TRIAL_DLG_GET_SUPPORT_BUTTON"                                  , "Obtenir de l'aide sur votre version d'évaluation."},
        {"IDS_STARTUP_TRIAL_DLG_GET_SUPPORT_BUTTON"                                  , "Obtenir de l'aide sur votre version d'évaluation."},
        {"IDS_STARTUP_TRIAL_DLG_VIEW_SPSS_TUTORIALS_BUTTON"                          , "Afficher les tutoriels sur IBM SPSS Statistics."},
        {"IDS_STARTUP_TRIAL_DLG_VIEW_MODELER_TUTORIALS_BUTTON"                       , "Afficher les tutoriels sur IBM SPSS Modeler."},
        {"IDS_STARTUP_TRIAL_DLG_VISIT_ANALYTICS_COMMUNITY_BUTTON"                    , "Consulter les astuces, les trucs et les questions fréquemment posées de la communauté IBM SPSS Predictive Analytics."},
        {"IDS_STARTUP_TRIAL_DLG_LINUX_TO_LICENSE_SPSS_STATISTICS_LABEL"              , "Pour enregistrer SPSS Statistics, veuillez fermer le client et lancer l'assistant d'autorisation de licence."},
        {"IDS_STARTUP_TRIAL_DLG_LINUX_TO_LICENSE_SPSS_MODELER_LABEL"                 , "Pour enregistrer SPSS Modeler, veuillez fermer le client et lancer l'assistant d'autorisation de licence."},
        
        {"IDS_SOURCE_MEASURE_ALL"						, "Tous"},
        {"IDK_SOURCE_MEASURE_ALL_KEY"				        , KeyEvent.VK_L},
        {"IDS_SOURCE_SORT_LABEL" 		                , "Tri :"},
        {"IDS_SOURCE_SORT_COMBO_ARRY" 	                , new String[]{"Aucun", "Alphanumérique", "Mesure"}},				
        {"IDS_SOURCE_MEASURE_READIO_NONE" 	            , "Aucun"},
        {"IDK_SOURCE_MEASURE_READIO_NONE_KEY"	        , KeyEvent.VK_N},
        {"IDS_SOURCE_MEASURE_READIO_NAME" 	            , "Alphanumérique"},
        {"IDK_SOURCE_MEASURE_READIO_NAME_KEY"	        , KeyEvent.VK_A},
        {"IDS_SOURCE_MEASURE_READIO_MEASURE" 	        , "Mesure"},
        {"IDK_SOURCE_MEASURE_READIO_MEASURE_KEY"	    , KeyEvent.VK_M},
        {"IDS_SOURCE_SORT_ASCENDING_IMAGE"	            ,"ascending.png"},
        {"IDS_SOURCE_SORT_DESCENDING_IMAGE"			    ,"descending.png"},
        {"IDS_SOURCE_SORT_SHOW_LABEL_IMAGE"                ,"showLabels.png"},
        {"IDS_SOURCE_SORT_ASCENDING_TOOLTIP"    	    ,"Utiliser l'ordre croissant"},
        {"IDS_SOURCE_SORT_DESCENDING_TOOLTIP"    	    ,"Utiliser l'ordre décroissant"},
        {"IDS_SOURCE_SORT_DISPLAY_NAME_TOOLTIP"		    ,"Afficher les noms de champ"},
        {"IDS_SOURCE_SORT_DISPLAY_LABEL_TOOLTIP"	    ,"Afficher les libellés des champs"},
        {"IDS_SOURCE_MEASURE_SCALE_TOOLTIP"             ,"Sélectionner tous les champs continus"},
        {"IDS_SOURCE_MEASURE_NOMINAL_TOOLTIP"	        ,"Sélectionner tous les champs nominaux"},
        {"IDS_SOURCE_MEASURE_ORDINAL_TOOLTIP"		    ,"Sélectionner tous les champs ordinaux"},
        {"IDS_SOURCE_SELECT_NONE"                       ,"Aucun"},
        {"IDK_SOURCE_SELECT_NONE_KEY"	                , KeyEvent.VK_O},
        {"IDS_SOURCE_SELECT_MULTI_FIELD_IMAGE"	        ,"fieldChooser.png"},
        {"IDS_SOURCE_SELECT_DELETE_IMAGE"	            ,"delete.png"},

        {"IDS_FORMAT_DATE_STRING1"             , "jj-mmm-aaaa"},
		{"IDS_FORMAT_DATE_STRING2"             , "jj-mmm-aa"},
		{"IDS_FORMAT_DATE_STRING3"             , "mm/jj/aaaa"},
		{"IDS_FORMAT_DATE_STRING4"             , "mm/jj/aa"},
		{"IDS_FORMAT_DATE_STRING5"             , "jj.mm.aaaa"},
		{"IDS_FORMAT_DATE_STRING6"             , "jj.mm.aa"},
		{"IDS_FORMAT_DATE_STRING7"             , "aaaa/mm/jj"},
		{"IDS_FORMAT_DATE_STRING8"             , "aa/mm/jj"},
		{"IDS_FORMAT_DATE_STRING9"             , "aajjj"},
		{"IDS_FORMAT_DATE_STRING10"            , "aaaajjj"},
		{"IDS_FORMAT_DATE_STRING11"            , "t T aaaa"},
		{"IDS_FORMAT_DATE_STRING12"            , "t T aa"},
		{"IDS_FORMAT_DATE_STRING13"            , "mmm aaaa"},
		{"IDS_FORMAT_DATE_STRING14"            , "mmm aa"},
		{"IDS_FORMAT_DATE_STRING15"            , "ss SE aaaa"},
		{"IDS_FORMAT_DATE_STRING16"            , "ss SE aa"},
		{"IDS_FORMAT_DATE_STRING17"            , "jj-mmm-aaaa hh:mm"},
		{"IDS_FORMAT_DATE_STRING18"            , "jj-mmm-aaaa hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING19"            , "jj-mmm-aaaa hh:mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING20"            , "hh:mm"},
		{"IDS_FORMAT_DATE_STRING21"            , "hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING22"            , "hh:mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING23"            , "jjj hh:mm"},
		{"IDS_FORMAT_DATE_STRING24"            , "jjj hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING25"            , "jjj hh:mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING26"            , "Lundi, mardi,..."},
		{"IDS_FORMAT_DATE_STRING27"            , "Lun, mar, mer,..."},
		{"IDS_FORMAT_DATE_STRING28"            , "Janvier, février,..."},
		{"IDS_FORMAT_DATE_STRING29"            , "Jan, fév, mar,..."},
		{"IDS_FORMAT_DATE_STRING30"            , "mm:ss"},
		{"IDS_FORMAT_DATE_STRING31"            , "mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING32"            , "aaaa-mm-jj hh:mm"},
		{"IDS_FORMAT_DATE_STRING33"            , "aaaa-mm-jj hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING34"            , "aaaa-mm-jj hh:mm:ss.ss"},
		{"eDEFAULT_ISO_DATETIME", "aaaa-mm-jj hh:mm:ss"},
        {"eDEFAULT_ISO_DATE", "aaaa-mm-jj"},
        {"eDEFAULT_ISO_TIME", "hh:mm:ss"},
        
        {"IDS_TCM_GATING_DEFINE_DATES_BUTTON", "Définir des dates"},
		{"IDK_TCM_GATING_DEFINE_DATES_BUTTON_KEY", KeyEvent.VK_D},
		{"IDS_HELP_MANUALLY_CHECK_UPDATE_NO_UPDATE_MSG","Votre abonnement à IBM SPSS Statistics Subscription est à jour."},
		{"IDS_HELP_MANUALLY_CHECK_UPDATE_NO_UPDATE_TITLE","Mettre à jour"},

		{"FieldType.continuous.date_IMAGE"					,	"scaleDateField.png"},
		{"FieldType.continuous.time_IMAGE"					,	"scaleTimeField.png"},
		{"FieldType.continuous.timestamp_IMAGE"			,	"scaleTimestampField.png"},
		{"FieldType.ordinal.string_IMAGE"					,	"ordinalStringField.png"},
		{"FieldType.ordinal.date_IMAGE"					,	"ordinalDateField.png"},
		{"FieldType.ordinal.time_IMAGE"					,	"ordinalTimeField.png"},
		{"FieldType.ordinal.timestamp_IMAGE"				,	"ordinalTimestampField.png"},
		{"FieldType.nominal.string_IMAGE"					,	"nominalStringField.png"},
		{"FieldType.nominal.date_IMAGE"					,	"nominalDateField.png"},
		{"FieldType.nominal.time_IMAGE"					,	"nominalTimeField.png"},
		{"FieldType.nominal.timestamp_IMAGE"				,	"nominalTimestampField.png"},
		{"FieldType.discrete.string_IMAGE"					,	"discreteField.png"},
		{"FieldType.flag.string_IMAGE"					,	"flagStringField.png"},
		{"FieldType.flag.integer_IMAGE"					,	"measureFlag.png"},
		
        {"IDS_TERM_CONDITIONS_KEY",      "Dispositions"}

	};	 // end of contents

}
