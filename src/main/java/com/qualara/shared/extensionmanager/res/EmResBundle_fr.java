package com.qualara.shared.extensionmanager.res;

import java.util.ListResourceBundle;

/**
 * French entries for the extension manager's resource bundle. ResourceBundle.getBundle picks this
 * class over the base bundle when the requested locale is French. Every key needs the same
 * spelling as in the base bundle, or lookups fall back to the base text.
 */
public class EmResBundle_fr extends ListResourceBundle
{

  /**
   * Classpath-relative folder for images. It uses forward slashes and has no leading slash, so it
   * can be given to a class loader's getResource without change.
   */
  private static final String IMAGES_DIR =
    "com/qualara/shared/extensionmanager/res/images/"; //$NON-NLS-1$
  private static final String TOOLBARS_DIR =
    "barres d'outils/"; //$NON-NLS-1$
    
  static Object[][] sContents = {{ "IDS_EXTENSION_MENU", //$NON-NLS-1$
        "Bundles d'extension" //$NON-NLS-1$
    },

    //     Menu item strings and their mnemonic keys.
    //     Each mnemonic key is given as its character code.
    { "IDK_EXTENSION_MENU_KEY" //$NON-NLS-1$, 
      , 77
    }, // M

    //     Define the name and ID of the menu item for "Manage Extensions..."
    { "IDS_MANAGE_MENU", //$NON-NLS-1$
        "Gérer les extensions..." //$NON-NLS-1$
    }, { "IDK_MANAGE_MENU_KEY" //$NON-NLS-1$, 
      , 71
    }, // g

    //     Define the name and ID of the menu item for "Install Extension Bundle..."
    { "IDS_INSTALL_MENU", //$NON-NLS-1$
        "Installer le bundle d'extension local..." //$NON-NLS-1$
    }, { "IDK_INSTALL_MENU_KEY" //$NON-NLS-1$, 
      , 68
    }, // d

    //     Define the name and ID of the menu item for "Create Extension Bundle..."
    { "IDS_CREATE_MENU", //$NON-NLS-1$
        "Créer un bundle d'extension..." //$NON-NLS-1$
    }, { "IDK_CREATE_MENU_KEY" //$NON-NLS-1$, 
      , 85
    }, // u

    //     Define the name and ID of the menu item for "Edit Extension Bundles..."
    { "IDS_EDIT_MENU", //$NON-NLS-1$
        "Modifier les bundles d'extension..." //$NON-NLS-1$
    }, { "IDK_EDIT_MENU_KEY" //$NON-NLS-1$, 
      , 76
    }, // l

    //    DIALOG Strings
    { "IDS_BTN_CANCEL", //$NON-NLS-1$
        "Annuler" //$NON-NLS-1$
    }, { "IDS_BTN_OK", //$NON-NLS-1$
        "OK" //$NON-NLS-1$
    }, { "IDS_PROGRESS_CONTENT", //$NON-NLS-1$
        "Connexion à la collection IBM SPSS Predictive Analytics sur GitHub." //$NON-NLS-1$
    }, { "IDS_MANAGE_EXTENSION", //$NON-NLS-1$
        "Hub d'extension" //$NON-NLS-1$
    }, { "IDS_NO_INTERNET", //$NON-NLS-1$
        "Aucune connexion Internet n'est détectée. Seules les fonctions qui ne nécessitent pas de connexion Internet vont être affichées." //$NON-NLS-1$
    }, { "IDS_EXPLORE", //$NON-NLS-1$
        "Explorer" //$NON-NLS-1$
    }, { "IDS_INSTALLED", //$NON-NLS-1$
        "Installé" //$NON-NLS-1$
    }, { "IDS_SETTINGS", //$NON-NLS-1$
        "Paramètres" //$NON-NLS-1$
    }, { "IDS_SORT_BY", //$NON-NLS-1$
        "Trier par :" //$NON-NLS-1$
    }, { "IDK_SORT_BY_KEY" //$NON-NLS-1$, 
      , 79
    }, //O

    { "IDS_NAME", //$NON-NLS-1$
        "Nom" //$NON-NLS-1$
    }, { "IDS_MOST_RECENT", //$NON-NLS-1$
        "Le plus récent" //$NON-NLS-1$
    }, { "IDS_SELECT_ALL", //$NON-NLS-1$
        "Sélectionner tout" //$NON-NLS-1$
    }, { "IDK_SELECT_ALL_KEY" //$NON-NLS-1$, 
      , 76
    }, // L

    { "IDS_REFINE_BY", //$NON-NLS-1$
        "Affiner par" //$NON-NLS-1$
    }, { "IDS_SEARCH", //$NON-NLS-1$
        "Rechercher\u00a0:" //$NON-NLS-1$
    }, { "IDK_SEARCH_KEY" //$NON-NLS-1$, 
      , 89
    }, // Y

    { "IDS_CATEGORY", //$NON-NLS-1$
        "Catégorie" //$NON-NLS-1$
    }, { "IDS_ANALYSIS", //$NON-NLS-1$
        "Analyse" //$NON-NLS-1$
    }, { "IDS_DATA_MANIPULATION", //$NON-NLS-1$
        "Manipulation de données" //$NON-NLS-1$
    }, { "IDS_GEOSPATIAL", //$NON-NLS-1$
        "Géospatial" //$NON-NLS-1$
    }, { "IDS_PRESENTATION", //$NON-NLS-1$
        "Présentation" //$NON-NLS-1$
    }, { "IDS_UTILITY", //$NON-NLS-1$
        "Utilitaire" //$NON-NLS-1$
    }, { "IDS_VISUALIZATION", //$NON-NLS-1$
        "Visualisation" //$NON-NLS-1$
    }, { "IDS_WATSON", //$NON-NLS-1$
        "Watson" //$NON-NLS-1$
    }, { "IDS_LANGUAGE", //$NON-NLS-1$
        "Langue" //$NON-NLS-1$
    }, { "IDS_LAN_NATIVE", //$NON-NLS-1$
        "Produit natif" //$NON-NLS-1$
    }, { "IDS_STATS_SYNTAX", //$NON-NLS-1$
        "Syntaxe SPSS Statistics" //$NON-NLS-1$
    }, { "IDK_LAN_JAVA", //$NON-NLS-1$
        "Java" //$NON-NLS-1$
    }, { "IDK_LAN_PY2", //$NON-NLS-1$
        "Python 2" //$NON-NLS-1$
    }, { "IDK_LAN_PY3", //$NON-NLS-1$
        "Python 3" //$NON-NLS-1$
    }, { "IDK_LAN_R", //$NON-NLS-1$
        "R" //$NON-NLS-1$
    }, { "IDS_PROVIDER", //$NON-NLS-1$
        "Développé par" //$NON-NLS-1$
    }, { "IDS_BUSINESS_PARTNER", //$NON-NLS-1$
        "Partenaire commercial" //$NON-NLS-1$
    }, { "IDS_COMMUNITY", //$NON-NLS-1$
        "Communauté" //$NON-NLS-1$
    }, { "IDS_IBM", //$NON-NLS-1$
        "IBM" //$NON-NLS-1$
    }, { "IDS_STATE", //$NON-NLS-1$
        "Etat" //$NON-NLS-1$
    }, { "IDS_NOT_INSTALLED", //$NON-NLS-1$
        "Non installé" //$NON-NLS-1$
    }, { "IDS_UPDATE_AVAILABLE", //$NON-NLS-1$
        "Mise à jour disponible" //$NON-NLS-1$
    }, { "IDS_APPLY", //$NON-NLS-1$
        "Appliquer" //$NON-NLS-1$
    }, { "IDS_LATEST_VERSION", //$NON-NLS-1$
        "Dernière version :" //$NON-NLS-1$
    }, { "IDS_DATE", //$NON-NLS-1$
        "Date :" //$NON-NLS-1$
    }, { "IDS_INSTALLED_VERSION", //$NON-NLS-1$
        "Version installée :" //$NON-NLS-1$
    }, { "IDS_PREREQUISITES", //$NON-NLS-1$
        "Conditions requises :" //$NON-NLS-1$
    }, { "IDS_MORE_INFO", //$NON-NLS-1$
        "Plus d'infos..." //$NON-NLS-1$
    }, { "IDS_GET", //$NON-NLS-1$
        "Obtenir l'extension" //$NON-NLS-1$
    }, { "IDS_GET_UPDATE", //$NON-NLS-1$
        "Demande de mise à jour" //$NON-NLS-1$
    }, { "IDS_EXTENSIONS_TO_GET", //$NON-NLS-1$
        "Extensions à obtenir :" //$NON-NLS-1$
    }, { "IDS_UPDATES_TO_GET", //$NON-NLS-1$
        "Mises à jour à obtenir :" //$NON-NLS-1$
    }, { "IDS_EXTENSIONS_TO_REMOVE", //$NON-NLS-1$
        "Extensions à désinstaller :" //$NON-NLS-1$
    }, { "IDS_SELECT_ALL_UPDATES", //$NON-NLS-1$
        "Sélectionner toutes les mises à jour" //$NON-NLS-1$
    }, { "IDS_SELECT", //$NON-NLS-1$
        "Sélectionner" //$NON-NLS-1$
    }, { "IDS_REMOVE", //$NON-NLS-1$
        "Désinstaller l'extension" //$NON-NLS-1$
    }, { "IDS_SETTING_DOWNLOADS", //$NON-NLS-1$
        "Paramètres des téléchargements" //$NON-NLS-1$
    }, { "IDS_DOWNLOAD_INSTALL", //$NON-NLS-1$
        "Télécharger et installer les extensions et les mises à jour sélectionnées" //$NON-NLS-1$
    }, { "IDS_DOWNLOAD_NOT_INSTALL", //$NON-NLS-1$
        "Télécharger mais ne pas installer les extensions et les mises à jour sélectionnées" //$NON-NLS-1$
    }, { "IDS_TARGET_FOLDER", //$NON-NLS-1$
        "Dossier cible :" //$NON-NLS-1$
    }, { "IDS_BROWSE", //$NON-NLS-1$
        "Parcourir" //$NON-NLS-1$
    }, { "IDS_PRIVATE_EXTENSION", //$NON-NLS-1$
        "Extension privée" //$NON-NLS-1$
    }, { "IDS_PRIVATE_ALERT", //$NON-NLS-1$
        "Une ou plusieurs extensions privées sont sélectionnées pour le retrait. Les extensions privées ne peuvent pas être restaurées à partir du site web de la communauté SPSS Predictive Analytics.\n\nVoulez-vous continuer ?" //$NON-NLS-1$
    }, { "IDS_NOT_SHOW", //$NON-NLS-1$
        "Ne plus afficher cette alerte" //$NON-NLS-1$
    }, { "IDK_NOT_SHOW_KEY" //$NON-NLS-1$, 
      , 84
    }, //T

    { "IDS_YES", //$NON-NLS-1$
        "Oui" //$NON-NLS-1$
    }, { "IDK_YES_KEY" //$NON-NLS-1$, 
      , 89
    }, //Y

    { "IDS_NO", //$NON-NLS-1$
        "Non" //$NON-NLS-1$
    }, { "IDK_NO_KEY" //$NON-NLS-1$, 
      , 78
    }, //N

    { "IDS_REQUIRED", //$NON-NLS-1$
        "Requis" //$NON-NLS-1$
    }, { "IDS_GET_R", //$NON-NLS-1$
        "Pour obtenir Integration Plug-in for R :" //$NON-NLS-1$
    }, { "IDS_GET_PYTHON", //$NON-NLS-1$
        "Pour obtenir Integration Plug-in for Python :" //$NON-NLS-1$
    }, { "IDS_CLOSE", //$NON-NLS-1$
        "Fermer" //$NON-NLS-1$
    }, { "IDS_HELP", //$NON-NLS-1$
        "Aide" //$NON-NLS-1$
    }, { "IDS_GET_R_DETAIL1", //$NON-NLS-1$
        "Installez Essentials for R. Les utilisateurs de Linux doivent lire les informations importantes sur R." //$NON-NLS-1$
    }, { "IDS_GET_R_DETAIL2", //$NON-NLS-1$
        "Informations importantes sur les instructions d'installation de R." //$NON-NLS-1$
    }, { "IDS_R_INSTALL", //$NON-NLS-1$
        "Instructions d'installation d'Essentials for R" //$NON-NLS-1$
    }, { "IDS_R_DOWNLOAD", //$NON-NLS-1$
        "Installer le plug-in pour R" //$NON-NLS-1$
    }, { "IDS_GET_PYTHON_DETAIL", //$NON-NLS-1$
        "Relancez le programme d'installation d'IBM SPSS Statistics et sélectionnez l'installation d'Essentials for Python." //$NON-NLS-1$
    }, { "IDS_MODELER_R_INSTRUCTION", //$NON-NLS-1$
        "* Pour exécuter cette extension, vous devez vous connecter à un serveur sur lequel le plug-in pour R est installé, ou vous devez l'installer sur votre ordinateur local." //$NON-NLS-1$
    }, { "IDS_CREATE_EXTENSION", //$NON-NLS-1$
        "Créer un bundle d'extension." //$NON-NLS-1$
    }, { "IDS_OPTIONAL", //$NON-NLS-1$
        "Facultatif" //$NON-NLS-1$
    }, { "IDS_CREATE_MESSAGE", //$NON-NLS-1$
        "Les bundles d'extension facilitent la distribution de composants personnalisés à d'autres utilisateurs. Cette boîte de dialogue vous permet de spécifier le nom et le \ncontenu de votre bundle. Les valeurs de cet onglet sont requises." //$NON-NLS-1$
    }, { "IDS_NAME_LABEL", //$NON-NLS-1$
        "Nom :" //$NON-NLS-1$
    }, { "IDK_NAME_LABEL_KEY" //$NON-NLS-1$, 
      , 78
    }, //N

    { "IDS_FILES", //$NON-NLS-1$
        "Fichiers :" //$NON-NLS-1$
    }, { "IDK_FILES_KEY" //$NON-NLS-1$, 
      , 81
    }, //Q

    { "IDS_SUMMARY", //$NON-NLS-1$
        "Récapitulatif :" //$NON-NLS-1$
    }, { "IDK_SUMMARY_KEY" //$NON-NLS-1$, 
      , 89
    }, //Y

    { "IDS_DESCRIPTION", //$NON-NLS-1$
        "Description :" //$NON-NLS-1$
    }, { "IDK_DESCRITPION_KEY" //$NON-NLS-1$, 
      , 84
    }, //T

    { "IDS_AUTHOR", //$NON-NLS-1$
        "Auteur :" //$NON-NLS-1$
    }, { "IDK_AUTHOR_KEY" //$NON-NLS-1$, 
      , 71
    }, //G

    { "IDS_VERSION", //$NON-NLS-1$
        "Version :" //$NON-NLS-1$
    }, { "IDK_VERSION_KEY" //$NON-NLS-1$, 
      , 67
    }, //C

    { "IDS_MINI_VERSION", //$NON-NLS-1$
        "Version minimale de SPSS Statistics :" //$NON-NLS-1$
    }, { "IDK_MINI_VERSION_KEY" //$NON-NLS-1$, 
      , 77
    }, // M

    { "IDS_TARGET_FILE", //$NON-NLS-1$
        "Fichier cible pour le bundle d'extension" //$NON-NLS-1$
    }, { "IDK_TARGET_FILE_KEY" //$NON-NLS-1$, 
      , 79
    }, // "O"

    { "IDK_APPLY_KEY" //$NON-NLS-1$, 
      , 65
    }, // "A"

    { "IDS_RESET", //$NON-NLS-1$
        "Réinitialiser"//$NON-NLS-1$
    },
    { "IDK_RESET_KEY"//$NON-NLS-1$, 
      // "R"
      , 82
    },

    { "IDS_MAX_VERSION", //$NON-NLS-1$
        "Version maximale de SPSS Statistics :" //$NON-NLS-1$
    },
    { "IDS_INFO_FIELDS", //$NON-NLS-1$
        "Champs d'informations" //$NON-NLS-1$
    },
    { "IDS_DATE_LB", //$NON-NLS-1$
        "Date :" //$NON-NLS-1$
    },
    { "IDK_DATE_LB_KEY" //$NON-NLS-1$, 
    	, 84
    }, //T

    { "IDS_LINKS_LB", //$NON-NLS-1$
        "Liens :" //$NON-NLS-1$
    },
    { "IDK_LINKS_LB_KEY" //$NON-NLS-1$, 
    	, 65
    }, // A

    { "IDS_KEYWORDS_LB", //$NON-NLS-1$
        "Mots clés :" //$NON-NLS-1$
    },
    { "IDK_KEYWORDS_LB_KEY", //$NON-NLS-1$
    	82
    },
    // R
    { "IDS_PLATFORMS_LB", //$NON-NLS-1$
        "Plateformes :" //$NON-NLS-1$
    },
    { "IDS_DEPENDENCIES", //$NON-NLS-1$
        "Dépendances" //$NON-NLS-1$
    },
    { "IDS_PLUG_IN_PYTHON", //$NON-NLS-1$
        "Integration Plug-In for Python requis" //$NON-NLS-1$
    },
    { "IDK_PLUG_IN_PYTHON_KEY" //$NON-NLS-1$, 
    	, 77
    }, // M

    { "IDS_PLUG_IN_R", //$NON-NLS-1$
        "Integration Plug-In for R requis" //$NON-NLS-1$
    },
    { "IDK_PLUG_IN_R_KEY" //$NON-NLS-1$, 
    	, 71
    }, //G

    { "IDS_R_PACKAGES", //$NON-NLS-1$
        "Packs R nécessaires :" //$NON-NLS-1$
    },
    { "IDK_R_PACKAGES_KEY" //$NON-NLS-1$, 
    	, 88
    }, //X

    { "IDS_PYTHON_MODULES", //$NON-NLS-1$
        "Modules Python nécessaires :" //$NON-NLS-1$
    },
    { "IDK_PYTHON_MODULES_KEY" //$NON-NLS-1$, 
    	, 71
    }, //G

    { "IDS_REQUIRED_BUNDLES", //$NON-NLS-1$
        "Bundles d'extension requis :" //$NON-NLS-1$
    },
    { "IDS_CATALOG_FOLDER", //$NON-NLS-1$
        "Dossier des catalogues de traduction :" //$NON-NLS-1$
    },
    { "IDS_EXTENSION_DETAILS", //$NON-NLS-1$
        "Détails de l'extension" //$NON-NLS-1$
    },
    { "IDS_DETAILS", //$NON-NLS-1$
        "Détails" //$NON-NLS-1$
    },
    { "IDS_RELEASE_DATE", //$NON-NLS-1$
        "Date de sortie :" //$NON-NLS-1$
    },
    { "IDS_COMPONENTS", //$NON-NLS-1$
        "Composants" //$NON-NLS-1$
    },
    { "IDS_CUSTOM_DIALOG", //$NON-NLS-1$
        "Boîte(s) de dialogue personnalisée(s) :" //$NON-NLS-1$
    },
    { "IDS_MENU_LOCATION", //$NON-NLS-1$
        "Emplacement du menu" //$NON-NLS-1$
    },
    { "IDS_EXTENSION_COMMANDS", //$NON-NLS-1$
        "Commande(s) d'extension :" //$NON-NLS-1$
    },
    { "IDS_PYTHON_REQUIRED", //$NON-NLS-1$
        "Plug-in Python requis :" //$NON-NLS-1$
    },
    { "IDS_PYTHON_VERSION", //$NON-NLS-1$
        "Version de Python :" //$NON-NLS-1$
    },
    { "IDS_R_REQUIRED", //$NON-NLS-1$
        "Plug-in R requis :" //$NON-NLS-1$
    },
    { "IDS_R_PACKAGE_LB", //$NON-NLS-1$
        "Packs R :" //$NON-NLS-1$
    },
    { "IDS_PYTHON_MODULES_LB", //$NON-NLS-1$
        "Modules de Python :" //$NON-NLS-1$
    },
    { "IDS_EXTENSION_BUNDLES_LB", //$NON-NLS-1$
        "Bundles d'extension :" //$NON-NLS-1$
    },

    { "IDS_ERR_1", //$NON-NLS-1$
        "Une ou plusieurs extensions sont sélectionnées pour la mise à jour et le retrait." //$NON-NLS-1$
    },
    { "IDS_ERR_2", //$NON-NLS-1$
    "La version maximale de SPSS Statistics ne peut pas être inférieure à sa version minimale." //$NON-NLS-1$
    },

    { "IDS_FILE_EXIST_WARNING_MESSAGE", //$NON-NLS-1$
        "Un ou plusieurs fichiers existent déjà. Voulez-vous remplacer le ou les fichiers ?"
    },

    { "IDS_VIEW_README", //$NON-NLS-1$
        "Afficher Lisez-moi..."
    },

	{ "IDS_TERM_USE_TITLE", //$NON-NLS-1$
				"Conditions d'utilisation de developerWorks" //$NON-NLS-1$
	},

    { "IDS_LICENSE_TITLE", //$NON-NLS-1$ 
        "Licence"
	},

	{ "IDS_TERM_USE_INTRODUCTION", //$NON-NLS-1$
        "Les conditions d'utilisation suivantes s'appliquent pour ce bundle d'extension :" //$NON-NLS-1$
	},

    { "IDS_LICENSE_INTRODUCTION", //$NON-NLS-1$ 
        "Licence pour ce bundle d'extension :"
	},

    { " IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", //$NON-NLS-1$ 
        "Les conditions d'utilisation ci-dessus s'appliquent uniquement aux bundles d'extension que vous avez téléchargés à partir de la Communauté SPSS sur IBM developerWorks."
    },

    { "IDS_README_TITLE", //$NON-NLS-1$ 
        "Détails du bundle d'extension : Lisez-moi"
	},

    { "IDS_EXTENSION_README", //$NON-NLS-1$ 
        "Informations Lisez-moi"
	},

    // strings for the View Installed Extension Bundles Dialog
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS",
        "Détails" }, // title for the details tab
    { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY",
        "Récapitulatif :" },
    { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION",
        "Description :" },
    { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR",
        "Auteur :" },
    { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE",
        "Date de sortie :" },
    { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION",
        "Version :" },
    { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION",
        "Version minimale de SPSS Statistics :" },
    { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION",
        "Version minimale de SPSS Modeler :" },
    { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX",
        "Version maximale de SPSS Modeler :" },
    { "IDS_EXTENSION_CUSTOM_NODES",
        "Noeud(s) personnalisé(s) :" },
    { "IDS_EXTENSION_MODELER_PALETTE",
        "Palette" },
    { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS",
        "Liens :" },
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME",
        "Afficher Lisez-moi..." },
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE",
        "Afficher les conditions d'utilisation..." },
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS",
        "Composants" }, // title for the component instruction
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME",
        "Nom" },
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC",
        "Emplacement du menu" }, // component instruction menu loc
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG",
        "Boîte de dialogue personnalisée :" },
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS",
        "Commande(s) d'extension :" },
    { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES",
        "Dépendances" },
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ",
        "Plug-in Python requis :" },
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ",
        "Plug-in R requis :" },
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS",
        "Packs R :" },
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS",
        "Modules de Python :" },
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES",
        "Oui" },
    { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO",
        "Non" },

    // End of strings for the View Installed Extension Bundles Dialog

    // strings for the Required Extension Bundles Requirements Dialog
    { "IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE",
        "Exigences pour les extensions" },
    { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO",
        "Votre système n'est pas conforme aux exigences requises pour exécuter l'extension {0}." },
    { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT",
        "Votre système n'est peut-être pas conforme aux exigences requises pour exécuter l'extension {0}." },
    { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES",
        "Votre système est conforme aux exigences requises pour exécuter l'extension {0}." },

    { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED",
        "Requis" }, // required
    { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed",
        "Installé" }, // installed
    { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION",
        "Version de SPSS Statistics" }, // SPSS STatistics Version
    { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION",
        "Version de SPSS Modeler" }, // SPSS Modeler Version
    { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED",
        "Plug-in d'intégration Python" }, // Python Plug-in required
    { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED",
        "Plug-in d'intégration R" }, // R Plug-in required
    { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED",
        "Plug-in d'intégration Java" }, // Java Plug-in required

    { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES",
        "Oui" }, // yes
    { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO",
        "Non" }, // no
    // End of strings for the Required Extension Bundles Requirements Dialog

    // strings for the Install Extension Bundle Progress Dialog
    { "IDS_EXTENSION_BUNDLES_DOWNLOADING",
        "Téléchargement de {0} extension..." }, // downloading
    { "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING",
        "Téléchargement et installation de {0} extension..." }, // downloading/installing
    { "IDS_EXTENSION_BUNDLES_REMOVING",
        "Désinstallation de {0} extension ..." }, // Removing
    { "IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE",
        "{0} extension(s) installée(s), {1} extension(s) mise(s) à jour et {2} extension(s) désinstallée(s) avec {3} incident(s)." }, // results
                                                                                                                                   // 1

    { "IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE",
            "{0} extension(s) téléchargée(s) et {1} extension(s) désinstallée(s) avec {2} incident(s)." }, // results
                                                                                                           // 2

    { "IDS_EXTENSION_BUNDLE_REMOVE",
                "{0} extension(s) désinstallée(s) avec {1} incident(s)." }, // results
                                                                            // 3
    { "IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE",
        "Progression" },
    // End of strings for the Install Extension Bundle Progress Dialog

    { "IDS_NO_EXTENSION_MATCH",
        "Aucune extension ne correspond aux critères indiqués." }, // don't
                                                                   // match
                                                                   // criteria

    // / License Agreement dialog text

    // String in title bar of dialog
    { "IDS_LICENSE_AGREEMENT_TITLE",
        "Contrat de licence" },

    // String at very top of dialog
    { "IDS_LICENSE_AGREEMENT_TOP_NOTE",
        "Avant de télécharger les extensions ci-dessous, vous devez lire et accepter le contrat de licence suivant :" },

    // String used as label for extension list in top center of dialog
    { "IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL",
        "Extensions :" },

    // String used as label for license agreement area (html view)
    // in middle of dialog
    { "IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL",
        "Contrat de licence :" },

    // String at very bottom of dialog
    { "IDS_LICENSE_AGREEMENT_BOTTOM_NOTE",
        "Le contrat de licence ci-dessus s'applique uniquement à votre utilisation des extensions de la liste précédente, qui sont téléchargées depuis la collection IBM SPSS Predictive Analytics sur GitHub." },

    // Accept button label
    { "IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON",
        "J'accepte les termes du contrat de licence." },

    // Do not accept button label
    { "IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON",
        "Je n'accepte pas les conditions du contrat de licence. les extensions ci-dessus ne seront pas téléchargées." },

    // String used on left side of dialog to display count
    // Special Case: {0} is first count and {1} is second count
    { "IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL",
        "{0} sur {1} groupes de licences" },

    // Label used on "Back" button.
    { "IDS_LICENSE_AGREEMENT_BACK_BUTTON",
        "< Précédent" },

    // Label used on "Next" button.
    { "IDS_LICENSE_AGREEMENT_NEXT_BUTTON",
        "Suivant >" },

    // Label used on "Finish" button.
    { "IDS_LICENSE_AGREEMENT_FINISH_BUTTON",
        "Terminer" },

    // Label used on "Cancel" button.
    { "IDS_LICENSE_AGREEMENT_CANCEL_BUTTON",
        "Annuler" },

    // Title text used in message box subdialog when hitting cancel
    { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", "" },

    // Message text used in message box subdialog when hitting cancel
    { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG",
        "Voulez-vous vraiment annuler le téléchargement de toutes les extensions sélectionnées ?" },

    // end of dialog text for License Agreement

    // string for manage panel
    { "IDS_VIEW_LICENSE",
        "Afficher la licence..." },

    // string for no extensions installed
    { "IDS_NO_EXTENSION_INSTALLED",
        "Aucune extension n'est installée." },

    // string for include private extension bundles option
    { "IDS_SHOW_PRIVATE_EXTENSIONS", "Afficher les extensions privées" },
    { "IDK_PRIVATE_EXTENSION_KEY" //$NON-NLS-1$, 
      , 77 },
    // strings for private extension notice display
    { "IDS_PRIVATE_NOTICE1", "Les recherches et les filtres" },
    { "IDS_PRIVATE_NOTICE2", "ne s'apliquent pas aux extensions privées" },

    { "IDS_R_PACKAGE_NOTICE",
                "Remarque : Les packs R requis par les extensions sélectionnées seront téléchargés sur Internet si cela est possible." },

    { "IDS_MEET_TOOLTIP",
                    "Votre système est conforme aux exigences requises pour exécuter l'extension." },
    { "IDS_NOT_MEET_TOOLTIP",
                        "Votre système n'est pas conforme aux exigences requises pour exécuter l'extension." },
    { "IDS_MAYNOT_MEET_TOOLTIP",
                            "Votre système n'est peut-être pas conforme aux exigences requises pour exécuter l'extension."
    },

    // messages for download and permission issues
    { "IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD",
            "Echec de téléchargement du bundle d'extension {0} à partir du site Web de la Communauté SPSS. Réessayez ultérieurement." },

    { "IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO",
            "Le bundle d'extension {0} a été correctement téléchargé dans :" },

    { "IDS_EXTENSION_DOWNLOADED_TO",
                "Les fichiers d'extension sont téléchargés dans :\n" },

    { "IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG",
                    "Echec de l'installation du bundle {0}. Impossible d'effectuer l'installation aux emplacements spécifiés." },

    // message for install location
    { "IDS_EXTENSION_INSTALLED_TO",
                        "Les fichiers d'extension sont installés dans :\n" } };

  /**
   * ListResourceBundle calls this once and builds its key lookup from the returned rows. It
   * returns the shared static array itself, so any change to an element of sContents also affects
   * every later bundle instance that reads it.
   */
  public Object[][] getContents()
  {
    // No copy is made. The array is package-visible and mutable, so code in this package can alter
    // it directly.
    return sContents;
  }

  /**
   * Returns the full name of this class.
   * This provides a single place to get the default resource bundle name instead
   * of specifying it using a string constant in many places.   
   * 
   * @return The full name of this class.
   */
  public static String getDefaultResourceBundleName()
  {
    // This returns the base name without the "_fr" suffix, even though it is called on the French
    // class. Passing this to ResourceBundle.getBundle lets the locale lookup choose this French
    // variant or another variant, rather than tying callers to one language. The string must match
    // the package and base class name exactly, or getBundle throws MissingResourceException.
    return "com.qualara.shared.extensionmanager.res.EmResBundle"; //$NON-NLS-1$
  }
  
  /**
   * @return whether the system is a Macintosh OS X system
   */
  static boolean isMacOS(){
    // If the os.name property is absent, the "Windows" default makes this return false instead of
    // failing on null. Lower-casing first means that "Mac OS X" and any casing variant of it match
    // the prefix.
    return System.getProperty("os.name","Windows").toLowerCase().startsWith("mac os x");	 //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * @return the resource path of the image folder
   */
  public static String getImageFolder(){
	// The returned path already ends in '/', so callers append only the image file name, for
	// example getImageFolder() + "name.png".
	return IMAGES_DIR;
  }
}
