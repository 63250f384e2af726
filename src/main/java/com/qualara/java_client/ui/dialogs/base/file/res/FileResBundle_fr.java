/*
 * Supplies the French text for a group of file and data dialogs: dataset renaming, Data Collection
 * import and export, ODBC and OLE DB login, the database retrieval wizard, the text import wizard,
 * the export-to-database wizard, file password prompts and CSV reading. Each entry pairs a string
 * key with one of four kinds of value: a display string, an Integer keyboard mnemonic code, a
 * String array of column or combo labels, or a bare image file name. ListResourceBundle calls
 * getContents on the first lookup and answers later key queries from the map it builds. The two
 * static helpers work apart from that lookup: one gives the base name to pass to
 * ResourceBundle.getBundle, and the other gives the folder that the image names are relative to.
 */
package com.qualara.java_client.ui.dialogs.base.file.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when the base name from getDefaultResourceBundleName
 * is requested for a French locale. For fr_CA it tries the _fr_CA class first and then this one,
 * and if a base FileResBundle class is found it becomes the parent, so a key missing here is
 * answered from it. The lookup creates the instance through the public no-argument constructor,
 * which here is the implicit one. Values come back by type: getString for plain text,
 * getStringArray for the String[] rows, and getObject with a cast to Integer for the IDK_ mnemonic
 * codes. Calling getString on an Integer entry throws ClassCastException.
 */
public class FileResBundle_fr extends ListResourceBundle {
    /**
     * Each row is a two-element array: a String key followed by its value. On the first lookup
     * ListResourceBundle copies the rows into a map and throws NullPointerException if a key or
     * value is null; when a key appears twice, the later row replaces the earlier one. Messages
     * with {0} or {1} placeholders write each apostrophe as two quotes, which MessageFormat prints
     * as one, so ERR_FIELDNAME_USED formatted with age reads Le nom de champ 'age' a déjà été
     * utilisé. Messages with %s or %d keep single apostrophes because String.format gives quotes
     * no special meaning; ERR_MAX_VARS_WARNING with 100 yields Seules les 100 premières variables.
     */
    static private final Object[][] contents = {
        {"IDS_RENAME_DATASET", "Renommer le jeu de donn\u00e9es"},
        {"ERR_RENAME_DATASET_ERROR", "Le nom %s est d\u00e9j\u00e0 utilis\u00e9 pour un autre jeu de donn\u00e9es. Choisissez-en un autre."},
        {"IDS_DATASET_NAME_COLON", "Nom du jeu de donn\u00e9es :"},
        {"IDK_DATASET_NAME_COLON_KEY", Integer.valueOf(KeyEvent.VK_D)},
        //OpenDimensionsDataDialog
        {"IDS_OPEN_DIMENSIONS_DATA_TITLE", "Importation de donn\u00e9es Data Collection"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TITLE", "S\u00e9lectionner les variables"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL0", "Importer"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL1", "Nom"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL2", "Type"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SELECT_ALL_BUTTON", "S\u00e9lectionner tout"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SELECT_ALL_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_DESELECT_ALL_BUTTON", "D\u00e9s\u00e9lectionner tout"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_DESELECT_ALL_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SYSTEM_VARS_CHECK", "Afficher les variables syst\u00e8me"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SYSTEM_VARS_CHECK_KEY", Integer.valueOf(KeyEvent.VK_Y)},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_CASE_VARS_CHECK", "Afficher les variables de code"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_CASE_VARS_CHECK_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SOURCEFILE_VARS_CHECK", "Afficher les variables SourceFile"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SOURCEFILE_VARS_CHECK_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"ERR_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_NO_DATA_FOUND_MESSAGE", "Une erreur a eu lieu lors du chargement des variables.\n%s\n\nSouhaitez-vous red\u00e9finir la cha\u00eene de connexion ?"},
        {"ERR_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_NO_VARS_SELECTED_MESSAGE", "Vous devez s\u00e9lectionner au moins une variable."},
        {"ERR_OPEN_DIMENSIONS_DATA_SELECT_TOO_LONG_MESSAGE", "L'instruction Select actuelle d\u00e9pass\u00e9 la limite des 32767 caract\u00e8res autoris\u00e9s.\n\nPour modifier cela en 'Select *' cliquez sur OK. Pour r\u00e9duire manuellement l'instruction Select, cliquez sur Annuler pour revenir \u00e0 la bo\u00eete de dialogue de s\u00e9lection de variable."},
        
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TITLE", "S\u00e9lection des observations"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STATUS_GROUP", "Statut de Data Collection"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_SELECT_LABEL", "S\u00e9lectionnez :"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_RESPONDENT_RADIO", "Donn\u00e9es du r\u00e9pondant uniquement"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_RESPONDENT_RADIO_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TEST_RADIO", "Donn\u00e9es du test uniquement"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_TEST_RADIO_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_BOTH_RADIO", "Les deux"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_BOTH_RADIO_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STATUS_LABEL", "Statut de l'entrevue :"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_COMPLETED_CHECK", "Termin\u00e9 avec succ\u00e8s"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_COMPLETED_CHECK_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_ACTIVE_CHECK", "Actif/en cours"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_ACTIVE_CHECK_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TIMEED_OUT_CHECK", "Expir\u00e9"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_TIMEED_OUT_CHECK_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_SCRIPT_CHECK", "Arr\u00eat\u00e9 par le script"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_SCRIPT_CHECK_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_RESPONDENT_CHECK", "Arr\u00eat\u00e9 par le r\u00e9pondant"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_RESPONDENT_CHECK_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_INTERVIEW_SYSTEM_SHUTDOWN_CHECK", "Arr\u00eat du syst\u00e8me d\'entrevue"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_INTERVIEW_SYSTEM_SHUTDOWN_CHECK_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_SIGNAL_CHECK", "Signal"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_SIGNAL_CHECK_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_FINISH_DATE_GROUP", "Date de fin de Data Collection"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_START_DATE_CHECK", "Date de d\u00e9but"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_START_DATE_CHECK_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_END_DATE_CHECK", "Date de fin"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_END_DATE_CHECK_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"ERR_OPEN_DIMENSIONS_DATA_CASE_TAB_NO_STATUS_SELECTED_MESSAGE", "Au moins un statut d'entrevue doit \u00eatre coch\u00e9."},
        
       //Export To Dimensions Dialog
    {"IDS_EXPORT_TO_DIMENSION_TITLE", "Exporter vers Data Collection"},
    {"IDS_EXPORT_DIMENSION_DESCRIPTION", "L\'exportation vers Data Collection enregistre le jeu de donn\u00e9es actif en tant que fichier de donn\u00e9es SPSS Statistics et cr\u00e9e un fichier de m\u00e9tadonn\u00e9es Data Collection."},
    {"IDS_DATA_FILE_3DOT", "Fichier de donn\u00e9es..."},
    {"IDK_DATA_FILE_3DOT_KEY", Integer.valueOf(KeyEvent.VK_D)},
    {"IDS_METADATA_FILE_3DOT", "Fichier de m\u00e9tadonn\u00e9es..."},
    {"IDK_METADATA_FILE_3DOT_KEY", Integer.valueOf(KeyEvent.VK_M)},
    {"IDS_EXPORT_TO_DIMENSION_INFORMATION", "Si des libell\u00e9s de valeur ont \u00e9t\u00e9 d\u00e9finis pour certaines valeurs non manquantes d\'une variable, vous devez en d\u00e9finir pour toutes les valeurs non manquantes de cette variable. Sinon, les valeurs sans libell\u00e9 sont ignor\u00e9es lorsque les donn\u00e9es seront lues par Data Collection."},
    {"IDS_EXPORT_TO_DIMENSION_DATA_FILE_TYPE", "SPSS Statistics (*.sav)"},
    {"IDS_EXPORT_TO_DIMENSION_DATA_FILE_EXTENSION", ".sav"},
    {"IDS_EXPORT_TO_DIMENSION_FILE_TYPE", "M\u00e9tadonn\u00e9es Data Collection (*.mdd)"},
    {"IDS_EXPORT_TO_DIMENSION_FILE_EXTENSION", ".mdd"},
    {"IDS_EXPORT_TO_DIMENSIONS_DATA_FILE_CHOOSER_TITLE", "Enregistrer les donn\u00e9es sous"},
    {"IDS_EXPORT_TO_DIMENSIONS_METADATA_FILE_CHOOSER_TITLE", "Enregistrer sous"},
    
    {"IDS_SAVE_DATA_AS_VARIABLES_TITLE", "Enregistrer les donn\u00e9es sous : Variables"},
    {"IDS_MARKED_VARIABLES_NOTE", "Seules les variables s\u00e9lectionn\u00e9es seront enregistr\u00e9es dans le fichier de donn\u00e9es sp\u00e9cifi\u00e9."},
    {"IDS_TABLE_HEADER_NAMES_ARRAY", new String[]{"Conserver", "Nom", "Libell\u00e9", "Ordre"}},

    {"IDS_KEEP_ALL", "Conserver tout"},
    {"IDK_KEEP_ALL_KEY", KeyEvent.VK_K},
    {"IDS_VISIBLE_ONLY", "Visible uniquement"},
    {"IDK_VISIBLE_ONLY_KEY", KeyEvent.VK_V},
    {"IDS_DROP_ALL", "Ignorer tout"},
    {"IDK_DROP_ALL_KEY", KeyEvent.VK_D},

    {"IDS_SELECTED_LABEL", "S\u00e9lection : {0} variables sur {1}."},
    {"IDS_ALLVARIABLES_CHECK", "ALLVARIABLES"},
    {"ERR_MAX_VARS_WARNING", "Seules les %d premi\u00e8res variables s\u00e9lectionn\u00e9es seront enregistr\u00e9es dans ce format."},
    
    {"IDS_ODBC_DRIVER_LOGIN"		, "Connexion au pilote ODBC"},
    {"IDS_ODBC_DRIVER_LOGIN_DATASOURCE"	, "Source de donn\u00e9es :"},
    {"IDS_ODBC_DRIVER_LOGIN_ID"		, "ID de connexion :"},
    {"IDS_ODBC_DRIVER_LOGIN_PASSWORD"	, "Mot de passe :"},
    {"IDS_ODBC_DRIVER_LOGIN_FILENAME"	, "Base de donn\u00e9es :"},
    {"IDS_BROWSE_BUTTON"			, "Parcourir..."},
    {"IDS_ODBC_DRIVER_LOGIN_OPEN_DB"	, "Ouvrir la base de donn\u00e9es"},
    {"IDS_ODBC_LOGIN_FILE_FILTER_EXCEL"	, "Excel (*.xls)"},
    {"IDS_ODBC_LOGIN_FILE_FILTER_EXCEL_EXT" , "xls"},
    {"IDS_ODBC_LOGIN_FILE_FILTER_ACCESS"	, "Access (*.mdb, *.accdb)"},
    {"IDS_ODBC_LOGIN_FILE_FILTER_ACCESSL_EXT" , "mdb;accdb"},
    {"IDS_ODBC_LOGIN_FILE_FILTER_FOXPRO"	, "Visual FoxPro (*.dbc)"},
    {"IDS_ODBC_LOGIN_FILE_FILTER_FOXPRL_EXT" , "dbc"},
    {"ERR_ODBC_LOGIN_DRIVER_CONFIG_ERROR"	, "Echec de la connexion \u00e0 la base de donn\u00e9es.\nLe pilote n\'est peut-\u00eatre pas correctement configur\u00e9."},
    {"IDS_OLEDB_INFO_TITLE"                 , "Enregistrer les informations de connexion de base de donn\u00e9es OLE en tant que"},
    {"ERR_OLEDB_INVALID_CHAR"               , "Le nom de connexion ne peut pas contenir les caract\u00e8res suivants :\n \\/ : * ? \" < > |"},
    {"ERR_OLEDB_DUPLICATE"                  , "Une connexion de base de donn\u00e9es OLE portant le nom \'%s\' existe d\u00e9j\u00e0. Choisissez-en un autre."},

        /*web imports*/
    {"IDS_DB_WEL_TITLE", "Assistant de base de donn\u00e9es"},
    {"IDS_DB_WEL_WELCOME", "Bienvenue dans l'assistant de base de donn\u00e9es !"},
    {"IDS_DB_WEL_WELCOME_IMG", "banner2.png"},
    {"IDS_DB_WEL_WELCOME_DB_IMG", "database.png"},
    {"IDS_DB_WEL_WELCOME_1", "Cet assistant vous aidera \u00e0 obtenir des donn\u00e9es d\'une source non-SPSS Statistics."},
    {"IDS_DB_WEL_WELCOME_2", "Vous pouvez choisir la source de donn\u00e9es, indiquer les observations r\u00e9cup\u00e9r\u00e9es, agr\u00e9ger et trier les donn\u00e9es avant r\u00e9cup\u00e9ration, et indiquer ici les noms et les propri\u00e9t\u00e9s des variables. Certaines fonctions ne sont disponibles que lorsque vous \u00eates connect\u00e9 \u00e0 SPSS Statistics Server."},

    {"IDS_DB_WEL_WELCOME_3", "Depuis quelles source de donn\u00e9es souhaitez-vous r\u00e9cup\u00e9rer des donn\u00e9es ?"},
    {"IDS_DB_WEL_WELCOME_DATA_SOURCE_LABEL", "Sources de donn\u00e9es ODBC"},
    {"IDK_DB_WEL_WELCOME_DATA_SOURCE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_O)},
    {"IDS_DB_ADD_DATA_SOURCE_BUTTON", "Ajouter une source de donn\u00e9es ODBC..."},
    {"IDK_DB_ADD_DATA_SOURCE_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_A)},
    {"IDS_DB_WEL_WELCOME_OLE_DATA_SOURCE_LABEL", "Sources de donn\u00e9es OLE DB"},
    {"IDK_DB_WEL_WELCOME_OLE_DATA_SOURCE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_L)},
    {"IDS_DB_ADD_OLEDB_DATA_SOURCE_BUTTON", "Ajouter une source de donn\u00e9es OLE DB..."},
    {"IDK_DB_ADD_OLEDB_DATA_SOURCE_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_D)},
    {"IDS_DB_ODBC_EXE_PATH", "\\system32\\odbcad32.exe"},
    {"IDS_DB_WELCOME_PROGRESS_LABEL", "Chargement de la source de donn\u00e9es \'%s\'. Veuillez patienter..."},

/* -- System messages begin here -- */

    {"ERR_DB_WELCOME_NO_ODBC_PRESENT", "Pour utiliser l\'assistant d\'exportation vers la base de donn\u00e9es, vous devez d\u00e9finir au moins une source de donn\u00e9es ODBC. Aucune source de donn\u00e9es d\u00e9finie.\nL'assistant se ferme."},
    {"ERR_DB_WELCOME_NO_ODBC_PRESENT_DW", "Pour utiliser l\'assistant de base de donn\u00e9es, vous devez d\u00e9finir au moins une source de donn\u00e9es ODBC. Aucune source de donn\u00e9es d\u00e9finie.\nL'assistant se ferme."},
    {"ERR_DB_ODBC_ADMIN_LAUNCH", "La fonction Contr\u00f4le de compte d\'utilisateur de Windows a bloqu\u00e9 \nle lancement de l\'administrateur ODBC depuis SPSS Statistics. \nVeuillez lancer l\'administrateur ODBC \u00e0 partir de \nPanneau de configuration > Outils d\'administration > Sources de donn\u00e9es (ODBC)."},
    {"IDS_DB_WELCOME_MAC_ODBC_PROMPT", "S\u00e9lectionnez une application d\'administrateur ODBC"},

//table types
    {"IDS_DB_WEL_TABLE_TYPES_LABEL", "S\u00e9lectionnez les types de tableaux."},
    {"IDS_DB_WEL_TABLE_CHECK_LABEL", "Tableaux"},
    {"IDK_DB_WEL_TABLE_CHECK_LABEL_KEY", Integer.valueOf(KeyEvent.VK_T)},
    {"IDS_DB_WEL_VIEWS_CHECK_LABEL", "Affichages"},
    {"IDK_DB_WEL_VIEWS_CHECK_LABEL_KEY", Integer.valueOf(KeyEvent.VK_V)},
    {"IDS_DB_WEL_SYNONYMS_CHECK_LABEL", "Synonymes"},
    {"IDK_DB_WEL_SYNONYMS_CHECK_LABEL_KEY", Integer.valueOf(KeyEvent.VK_S)},
    {"IDS_DB_WEL_SYSTEM_TABLES_CHECK_LABEL", "Tableaux syst\u00e8me"},
    {"IDK_DB_WEL_SYSTEM_TABLES_CHECK_LABEL_KEY", Integer.valueOf(KeyEvent.VK_Y)},
        
/*web imports*/
    {"ERR_DB_FIELDS_UNKNOWN_TYPE", "Les champs suivants ont un type de donn\u00e9es non reconnu et ne seront pas r\u00e9cup\u00e9r\u00e9s :\n%s"},

    //WebConfigurationPage
    {"IDS_DB_CNF_HEADING1", "Calculer les nouveaux champs"},
    {"IDS_DB_CNF_HEADING2", "Sp\u00e9cifier des calculs, des op\u00e9rateurs et des fonctions pour calculer de nouveaux champs."},
    {"IDS_DB_CNF_HEADING3", "Remarque : Le nom des nouveaux champs doit respecter les r\u00e8gles de noms de variables de SPSS Statistics."},
    {"IDS_DB_CNF_FIELDS_LABEL", "Champs :"},
    {"IDK_DB_CNF_FIELDS_LABEL_KEY", Integer.valueOf(KeyEvent.VK_C)},
    {"IDS_DB_CNF_OPERATORS_LABEL", "Op\u00e9rateurs :"},
    {"IDK_DB_CNF_OPERATORS_LABEL_KEY", Integer.valueOf(KeyEvent.VK_O)},
    {"IDS_DB_CNF_FUNCTIONS_LABEL", "Fonctions :"},
    {"IDK_DB_CNF_FUNCTIONS_LABEL_KEY", Integer.valueOf(KeyEvent.VK_F)},
    {"IDS_DB_CNF_TABLE_LABEL", "Expression de transformation :"},
    {"IDK_DB_CNF_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_R)},
    {"IDS_DB_CNF_TABLE_LABEL_FIELD", "Nouveau nom de champ"},
    {"IDS_DB_CNF_TABLE_LABEL_EXPRESSION", "Expression"},
    {"ERR_INCOMPLETE_EXPRESSION", "Une expression incompl\u00e8te a \u00e9t\u00e9 saisie. Compl\u00e9tez ou supprimez l\'expression avant de continuer."},
    {"ERR_FIELDNAME_INVALID_CHARACTER", "Le nom de champ \'\'{0}\'\' contient un caract\u00e8re non autoris\u00e9."},
    {"ERR_FIELDNAME_RESERVED_WORD", "Le nom de champ \'\'{0}\'\' est un mot r\u00e9serv\u00e9."},
    {"ERR_FIELDNAME_USED", "Le nom de champ \'\'{0}\'\' a d\u00e9j\u00e0 \u00e9t\u00e9 utilis\u00e9."},
    {"ERR_FIELDNAME_LONG", "Le nom de champ doit \u00eatre compris entre 1 et 64 octets."},
    {"ERR_FIELDNAME_SCRATCH", "Le nom de champ \'\'{0}\'\' doit commencer par une lettre."},
    {"ERR_FIELDNAME_SYSTEM", "Le nom de champ \'\'{0}\'\' doit commencer par une lettre."},
    {"ERR_FIELDNAME_IVD_FIRST", "Le nom de champ \'\'{0}\'\' doit commencer par une lettre."},
    {"ERR_FIELDNAME_IVD_LAST", "Le nom de champ\'\'{0}\'\' ne doit pas commencer par un point."},

        
        //WebLimitRetrievedCasesPage
    {"IDS_DB_LRC_HEADING1", "Limiter les observations r\u00e9cup\u00e9r\u00e9es"},
    {"IDS_DB_LRC_HEADING2", "Limitez les observations r\u00e9cup\u00e9r\u00e9es en sp\u00e9cifiant des crit\u00e8res de s\u00e9lection."},
    {"IDS_DB_LRC_HEADING3", "Astuces : Vous pouvez ajouter des champs et des fonctions \u00e0 une expression en les faisant glisser dans une cellule."},
    {"IDS_DB_LRC_HEADING4", "Consultez l\'aide pour savoir comment exprimer les valeurs de date et d\'heure."},
    {"IDS_DB_LRC_FIELDS_LABEL", "Champs :"},
    {"IDK_DB_LRC_FIELDS_LABEL_KEY", Integer.valueOf(KeyEvent.VK_I)},
    {"IDS_DB_LRC_FIELDS_NEW_FIELDS_NODE", "Nouveaux champs"},
    {"IDS_DB_LRC_FUNCTIONS_LABEL", "Fonctions"},
    {"IDK_DB_LRC_FUNCTIONS_LABEL_KEY", Integer.valueOf(KeyEvent.VK_F)},
    {"IDS_DB_LRC_CRITERIA_LABEL", "Crit\u00e8res :"},
    {"IDK_DB_LRC_CRITERIA_LABEL_KEY", Integer.valueOf(KeyEvent.VK_C)},

    {"IDS_DB_LRC_TIP_RANDOM_SAMPLING_LABEL", "Conseil : si vous r\u00e9cup\u00e9rez les observations et les s\u00e9lectionnez dans SPSS Statistics, l\'agr\u00e9gation de base de donn\u00e9es n\'est pas disponible."},
    {"IDS_DB_LRC_CONNECTOR", "Connecteur"},
    {"IDS_DB_LRC_EXPRESSION1", "Expression 1"},
    {"IDS_DB_LRC_EXPRESSION2", "Expression 2"},
    {"IDS_DB_LRC_RELATION", "Relation"},
        
    {"IDS_DB_LRC_USE_RANDOM_SAMPLING_CHECK", "Echantillonner al\u00e9atoirement les observations"},
    {"IDK_DB_LRC_USE_RANDOM_SAMPLING_CHECK_KEY", Integer.valueOf(KeyEvent.VK_R)},

    {"IDS_DB_LRC_NATIVE_RANDOM_SAMPLING_RADIO", "S\u00e9lectionner de mani\u00e8re al\u00e9atoire dans la base de donn\u00e9es et r\u00e9cup\u00e9rer dans SPSS Statistics"},
    {"IDK_DB_LRC_NATIVE_RANDOM_SAMPLING_RADIO_KEY", Integer.valueOf(KeyEvent.VK_D)},

    {"IDS_DB_LRC_SPSS_RANDOM_SAMPLING_RADIO", "R\u00e9cup\u00e9rer les observations et s\u00e9lectionner de mani\u00e8re al\u00e9atoire dans SPSS Statistics"},
    {"IDK_DB_LRC_SPSS_RANDOM_SAMPLING_RADIO_KEY", Integer.valueOf(KeyEvent.VK_V)},
    
    {"IDS_DB_LRC_APPROXIMATLY_RADIO", "Pourcentage approximatif de toutes les observations"},
    {"IDK_DB_LRC_APPROXIMATLY_RADIO_KEY", Integer.valueOf(KeyEvent.VK_A)},
    
    {"IDS_DB_LRC_EXACTLY_RADIO", "Nombre exact d\'observations"},
    {"IDK_DB_LRC_EXACTLY_RADIO_KEY", Integer.valueOf(KeyEvent.VK_X)},
    
    {"IDS_DB_LRC_NUMBER_CASES_LABEL", "Nombre d\'observations :"},
    {"IDK_DB_LRC_NUMBER_CASES_LABEL_KEY", Integer.valueOf(KeyEvent.VK_M)},
    {"IDS_DB_LRC_CASES_FROM_FIRST_LABEL", "A partir des premi\u00e8res :"},
    {"IDK_DB_LRC_CASES_FROM_FIRST_LABEL_KEY", Integer.valueOf(KeyEvent.VK_O)},
    {"IDS_DB_LRC_CASES_LABEL", "Observations"},
    {"IDS_DB_LRC_PROMPT_VALUE_BUTTON", "Demander une valeur..."},
    {"IDK_DB_LRC_PROMPT_VALUE_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_P)},
        
    {"IDS_DB_LRC_RELATION_EQUAL", "="},
    {"IDS_DB_LRC_RELATION_NOT_EQUAL", "<>"},
        
    {"IDS_DB_LRC_RELATION_LESS_THAN", "<"},
    {"IDS_DB_LRC_RELATION_LESSTHAN_EQUALTO", "<="},
        
    {"IDS_DB_LRC_RELATION_GREATER_THAN", ">"},
    {"IDS_DB_LRC_RELATION_GREATERTHAN_EQUALTO", ">="},
        
    {"IDS_DBWIZARD_LRC_PROMPT", "INVITE"},
    {"IDS_DBWIZARD_LRC_LIST", "LISTE"},
       
    {"IDS_DB_LRC_PERCENTAGE_SPINNER", "Pourcentage :"},
    {"IDK_DB_LRC_PERCENTAGE_SPINNER_KEY", Integer.valueOf(KeyEvent.VK_E)},
    {"IDS_DB_LRC_CASES", "Observations"},
    {"IDS_DB_LRC_SAMPLING_METHOD_PANEL", "M\u00e9thode d\'\u00e9chantillonnage"},
    {"IDS_DB_LRC_SAMPLE_SIZE_PANEL", "Taille de l\'\u00e9chantillon"},
    {"IDS_DB_LRC_RANDOM_SAMPLING_LABEL", "La base de donn\u00e9es que vous interrogez prend en charge l\'\u00e9chantillonnage al\u00e9atoire."},
        
        /***Error codes***/
    {"ERR_DB_LRC_INCOMPLETE_EXPRESSION", "Une expression incompl\u00e8te a \u00e9t\u00e9 saisie. Compl\u00e9tez ou supprimez l\'expression avant de continuer."},
    {"ERR_DB_LRC_GREATER_THAN_ZERO", "Pour le nombre d\'observations \u00e9chantillonn\u00e9es, vous devez entrer un entier sup\u00e9rieur \u00e0 z\u00e9ro."},
    {"ERR_DB_LRC_LESS_THAN_BASE", "Le nombre d\'observations \u00e9chantillonn\u00e9es doit \u00eatre inf\u00e9rieur au nombre total \u00e0 partir duquel vous faites l\'\u00e9chantillonnage."},
    {"ERR_DB_LRC_LOOKS_LIKE_STRING_CONSTANT", "La valeur de Expression %d n\'est pas reconnue comme champ ou fonction valide. Si la valeur est une cha\u00eene litt\u00e9rale et non un nom de champ, mettez la valeur entre guillemets simples."},
    {"ERR_DB_LRC_INVALID_COMPARISON", "Impossible de comparer des expressions incompatibles."},
        
    {"IDS_DBWIZARD_DICE_IMAGE", "Dice.png"},
        
        //WebPromptValuePage
    {"IDS_DB_PRV_TITLE", "Demander une valeur"},
    {"IDS_DB_PRV_PROMPT_STRING_LABEL", "Cha\u00eene d\'invite :"},
    {"IDK_DB_PRV_PROMPT_STRING_LABEL_KEY", Integer.valueOf(KeyEvent.VK_P)},
    {"IDS_DB_PRV_DEFAULT_VALUE_LABEL", "Valeur par d\u00e9faut :"},
    {"IDK_DB_PRV_DEFAULT_VALUE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_V)},
    {"IDS_DB_PRV_DATA_TYPE_LABEL", "Type de donn\u00e9es :"},
    {"IDK_DB_PRV_DATA_TYPE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
    {"IDS_DB_PRV_ALLOW_SELECTION_CHECK", "Autoriser l\'utilisateur \u00e0 s\u00e9lectionner une valeur dans la liste"}, 
    {"IDK_DB_PRV_ALLOW_SELECTION_CHECK_KEY", Integer.valueOf(KeyEvent.VK_A)},
    {"IDS_DB_PRV_INFO_ENTERED_LABEL", "Informations sur les donn\u00e9es \u00e0 saisir"},
    {"IDS_DB_PRV_ENTER_VALUE", "Saisir une valeur :"},
    {"IDS_DB_PRV_DATA_TYPE_ARRAY", new String[] {"Date", "Nombre", "Cha\u00eene"}},
        
    {"ERR_DB_PRV_ONE_CHARACTER_WARNING", "Vous devez saisir au moins 1 caract\u00e8re dans ce champ."},
    {"ERR_DB_PRV_VALUE_NOTIN_LIST_WARNING", "la valeur \'\'{0}\'\' saisie comme valeur par d\u00e9faut n\'\'est pas dans la liste."},
    {"ERR_DB_PRV_INVALID_DATE_WARNING", "La valeur de date donn\u00e9e n\'est pas valide"},
    {"ERR_DB_PRV_INVALID_NUMBER_WARNING", "La valeur num\u00e9rique donn\u00e9e n\'est pas valide"},
    {"IDS_DBWIZARD_WARNING_TITLE", "ODBC"},
        
    {"IDS_DB_PRV_DATA_TYPE_NUMBER", "Nombre"},
        
    //Dialog data connect start
    {"IDS_DB_AD_AGGREGATE_DATA_HEADING1", "Agr\u00e9ger les donn\u00e9es"},
    {"IDS_DB_AD_AGGREGATE_DATA_HEADING2", "Vous pouvez agr\u00e9ger vos donn\u00e9es avant de les r\u00e9cup\u00e9rer en fonction des groupes d\u00e9finis par les variables d\'agr\u00e9gation ou cliquer sur Suivant pour r\u00e9cup\u00e9rer les observations d\'origine. Les variables destination ne peuvent pas \u00eatre renomm\u00e9es sur le panel suivant."},
        
    {"IDS_DB_AD_BREAK_VARS_LABEL", "Variable(s) d\'agr\u00e9gation"},
    {"IDK_DB_AD_BREAK_VARS_LABEL_KEY", Integer.valueOf(KeyEvent.VK_R)},
        
    {"IDS_DB_AD_AGGREGATED_VARS", "Variables agr\u00e9g\u00e9es" },
    {"IDS_DB_AD_SUMMARIES_VARS_LABEL", "R\u00e9capitulatifs de variable(s)"},
    {"IDK_DB_AD_SUMMARIES_VARS_LABEL_KEY", Integer.valueOf(KeyEvent.VK_S)},

    {"IDS_DB_AD_NAME", "Nom"},
    {"IDS_DB_AD_FUNCTION", "Fonction"},
        
    {"IDS_DB_AD_NUMBER_CASES_CHECK", "Nombre d\'observations"},
    {"IDK_DB_AD_NUMBER_CASES_CHECK_KEY", Integer.valueOf(KeyEvent.VK_B)},
        
    {"IDS_DB_AD_AGGREGATION_NOTE", "Les fonctions de somme et de moyenne ne sont pas adapt\u00e9es au calcul des nouveaux champs de type cha\u00eene et date."},
    {"IDS_DB_AD_AGGREGATION_AVAILABLE_LABEL", "L\'agr\u00e9gation n\'est disponible que lorsque vous \u00eates connect\u00e9 \u00e0 SPSS Statistics Server"},

    {"IDS_DB_AD_FUNCTION_MAX", "Maximum"},
    {"IDS_DB_AD_FUNCTION_MIN", "Minimum"},
    {"IDS_DB_AD_FUNCTION_MEAN", "Moyenne"},
    {"IDS_DB_AD_FUNCTION_SUM", "Somme"},
    {"IDS_DB_AD_FUNCTION_COUNT", "Effectif des valeurs non nulles"},
        
    {"IDS_DB_AD_FUNCTION_MAX_SUFFIX", "max"},
    {"IDS_DB_AD_FUNCTION_MIN_SUFFIX", "min"},
    {"IDS_DB_AD_FUNCTION_MEAN_SUFFIX", "Moyenne"},
    {"IDS_DB_AD_FUNCTION_SUM_SUFFIX", "Somme"},
    {"IDS_DB_AD_FUNCTION_COUNT_SUFFIX", "Effectif"},

    {"IDS_DB_AD_N_BREAK", "N_BREAK"},
        
    /*  -- error messages --  */
    {"ERR_DB_AD_VARIABLE_SUMMARIZED", "Les cha\u00eenes \u00e0 longueur variable et certains autres types de variable ne peuvent pas \u00eatre utilis\u00e9s dans les r\u00e9capitulatifs de variable. \'\'{0}\'\' ne peut pas \u00eatre r\u00e9capitul\u00e9."},
        
        //SpecifyRelationPage
    {"IDS_SPECIFY_RELATION_LABEL" , "Sp\u00e9cifier les relations"},

    {"IDS_SPECIFY_RELATION_LABEL2", "Pour pouvoir extraire des donn\u00e9es de plusieurs tableaux, vous devez sp\u00e9cifier comment les joindre. Pour indiquer une jointure, s\u00e9lectionnez d\'abord le type de jointure voulu. Faites ensuite glisser un champ d\'un tableau vers le champ correspondant dans l\'autre tableau. Vous pouvez \u00e9galement s\u00e9lectionner les deux champs et cliquer sur le bouton Joindre."},
    {"IDS_AUTO_JOIN_TABLE_CHECK_BOX", "Jointure automatique de tableaux"},
    {"IDK_AUTO_JOIN_TABLE_CHECK_BOX_KEY", Integer.valueOf(KeyEvent.VK_A)},
    {"IDS_AUTO_JOIN_COMBOBOX_ITEMS", new String[]{"Int\u00e9rieur", "Ext\u00e9rieur droite", "Ext\u00e9rieur gauche"}}, 
    {"IDS_JOIN_BUTTON" , "Joindre"},
    {"IDK_JOIN_BUTTON_KEY" , Integer.valueOf(KeyEvent.VK_J)},
    {"IDS_JOIN_TYPE_LABEL" , "Type de jointure :"},
    {"IDK_JOIN_TYPE_LABEL_KEY" , Integer.valueOf(KeyEvent.VK_T)},
        
    {"ERR_FIELDS_DO_NOT_MATCH_MSG" , "Les champs indiqu\u00e9s ne peuvent pas \u00eatre joints car leurs types de donn\u00e9es sont diff\u00e9rents."},
    //common error title
    {"IDS_ERR_DLG_TITLE" , "ODBC"},
    {"ERR_NO_JOINS_SPECIFIED" , "Pour joindre plusieurs tableaux, vous devez indiquer leur relation."},
    {"ERR_HAS_OUTER_JOIN_CONVERT_JOIN" , "Une jointure externe existe d\u00e9j\u00e0 dans cette requ\u00eate. Souhaitez-vous la convertir en jointure interne et continuer ?"},
    {"ERR_HAS_MORE_THAN_TWO_TABLES" , "Les jointures externes ne sont pas autoris\u00e9es dans les interrogations contenant plus de deux tableaux."},
    {"ERR_INNER_AND_OUTER_NOT_ALLOWED" , "Les jointures externes ne sont pas autoris\u00e9es par cette source de donn\u00e9es lorsque des jointures internes sont d\u00e9finies."},
    {"ERR_ONLY_ONE_OUTER_JOIN_ALLOWED" , "Une seule jointure externe est autoris\u00e9e."},

    {"INNER_JOIN_TOOL_TIP" , "Jointure interne : R\u00e9cup\u00e9rer dans les deux tableaux les enregistrements mis en correspondance dans les champs de jointure"},
    {"RIGHT_OUTER_JOIN_TOOL_TIP" , "Jointure externe droite : R\u00e9cup\u00e9rer tous les enregistrements du tableau de droite et les enregistrements correspondants du tableau de gauche."},
    {"LEFT_OUTER_JOIN_TOOL_TIP" , "Jointure externe gauche : R\u00e9cup\u00e9rer tous les enregistrements du tableau de gauche et les enregistrements correspondants du tableau de droite."},

    {"IDS_REALTION_PROP_TITLE" , "Propri\u00e9t\u00e9s de la relation"},
    {"IDS_SPECIFY_REALTION_INNER_JOIN_LABEL" , "Inclure uniquement les lignes o\u00f9 les champs reli\u00e9s sont \u00e9gaux."},
    {"IDS_SPECIFY_REALTION_INNER_JOIN_IMG" , "InnerJoin.png"},
    {"IDS_SPECIFY_REALTION_LEFT_JOIN_IMG" , "joinleft.png"},
    {"IDS_SPECIFY_REALTION_RIGHT_JOIN_IMG" , "joinright.png"},
        
//DataConnectNewWizard
    {"IDS_WIZARD_TITLE" , "Assistant de base de donn\u00e9es"},

//DefineVariableInputPanel
    {"IDS_DEFINE_VARIABLE_LABEL", "D\u00e9finir des variables"},
    {"IDS_DEFINE_VARIABLE_NOTE1", "Modifier les noms et les propri\u00e9t\u00e9s des variables."},
    {"IDS_DEFINE_VARIABLE_NOTE2", "Des noms seront g\u00e9n\u00e9r\u00e9s automatiquement si vous n\'en indiquez aucun."},
    {"IDS_DEFINE_VARIABLE_NOTE3", "Pour convertir une variable de cha\u00eene au format num\u00e9rique en utilisant les valeurs d\'origine comme libell\u00e9s de valeur, s\u00e9lectionnez Recoder en num\u00e9rique."},
    {"IDS_DEFINE_VARIABLE_NOTE4", "Les noms des nouveaux champs calcul\u00e9s peuvent \u00eatre modifi\u00e9s uniquement \u00e0 l\'\u00e9tape Calculer les nouveaux champs. (Remarque : L\'\u00e9tape Calculer les nouveaux champs est disponible uniquement en mode r\u00e9parti.)"},
    {"IDS_DEFINE_VARIABLE_COMPUTED_FIELD_LABEL", "Noms des nouveaux champs calcul\u00e9s"},
    {"IDS_DEFINE_VARIABLE_TEXTFIELD_LABEL", "Largeur des champs de cha\u00eene \u00e0 largeur variable :"},
    {"IDK_DEFINE_VARIABLE_TEXTFIELD_LABEL_KEY", Integer.valueOf(KeyEvent.VK_L)},
    {"IDS_MIN_STRING_WIDTHS", "R\u00e9duire les largeurs de cha\u00eene en fonction des valeurs observ\u00e9es"},
    {"IDK_MIN_STRING_WIDTHS_KEY", Integer.valueOf(KeyEvent.VK_R)},

//DefineVariablesPanel
    {"IDS_DEFINE_VAR_TABLE_COLUMN1", "Nom de la variable de r\u00e9sultat"},
    {"IDS_DEFINE_VAR_TABLE_COLUMN2", "Type de donn\u00e9es"},
    {"IDS_DEFINE_VAR_TABLE_COLUMN3", "Recoder en<BR>num\u00e9rique"},

//DefineVariableValidator
    {"ERR_VAR_NAME_INVALID_CHARACTER", "Le nom de variable \'\'{0}\'\' contient un caract\u00e8re non valide ou n\'\'est pas autoris\u00e9 dans SPSS Statistics."},
    {"ERR_VAR_NAME_NOT_VALID", "Le nom de variable \'\'{0}\'\' n\'\'est pas valide."},
    {"ERR_SAME_VARNAME", "Le nom de variable \'\'{0}\'\' a d\u00e9j\u00e0 \u00e9t\u00e9 utilis\u00e9."},
    {"ERR_LONG_VARNAME", "Le nom de variable \'\'{0}\'\' est trop long."},

//SortCasesPanel
    {"IDS_SORT_CASES_WIZARD_TITLE", "Assistant de base de donn\u00e9es - Mode distribu\u00e9"},
    {"IDS_SORT_CASES_LABEL", "Trier les observations"},
    {"IDS_SORT_CASES_NOTE1", " Vous pouvez trier les donn\u00e9es avant de les lire dans SPSS Statistics ou cliquer sur Suivant pour recevoir les donn\u00e9es sans les trier."},
    {"IDS_SORT_CASES_NOTE2", " Le tri n\'est disponible que lorsque vous \u00eates connect\u00e9 \u00e0 SPSS Statistics Server. Les variables qui n\'ont pas re\u00e7u de nom dans le panneau pr\u00e9c\u00e9dent n\'apparaissent pas dans cette liste et leur nom sera g\u00e9n\u00e9r\u00e9 automatiquement."},
    {"IDS_SORT_BEFORE_RETRIEVAL_LABEL", "Tri avant extraction par :"},
    {"IDK_SORT_BEFORE_RETRIEVAL_LABEL_KEY", Integer.valueOf(KeyEvent.VK_S)},
    {"IDS_LIST_ICON_IMG", "missing_cat.png"},
    {"IDS_SORT_CASES_TABLE_COLUMN1", "Variable"},
    {"IDS_SORT_CASES_TABLE_COLUMN2", "Direction"},
    {"IDS_SORT_CASES_COMBO_VALUE1", "Croissant"},
    {"IDS_SORT_CASES_COMBO_VALUE2", "D\u00e9croissant"},
    {"IDS_SORT_CASES_ASC", "CROISSANT"},
    {"IDS_SORT_CASES_DESC", "DECROISSANT"},
    {"IDS_SORT_CASES_UP_ARROW", "Haut"},
    {"IDS_SORT_CASES_DOWN_ARROW", "Bas"},
        
//DBResultsPage
    {"IDS_DB_RESULTS_TITLE", "ResultsPage"},
    {"IDS_DB_RESULTS_OPTION_PANE_TITLE", "ODBC"},
    {"IDS_DB_RESULTS_FILE_CHOOSER_TITLE", "Enregistrer sous"},
    {"IDS_DB_RESULT_RETRIEVE", "R\u00e9cup\u00e9rer les donn\u00e9es que j\'ai s\u00e9lectionn\u00e9es."},
    {"IDK_DB_RESULT_RETRIEVE_KEY", Integer.valueOf(KeyEvent.VK_R)},
    {"IDS_DB_RESULT_PASTE", "Les coller dans l\'\u00e9diteur de syntaxe pour effectuer d\'autres modifications"},
    {"IDK_DB_RESULT_PASTE_KEY", Integer.valueOf(KeyEvent.VK_P)},
    {"IDS_DB_RESULT_BROWSE", "Parcourir..."},
    {"IDK_DB_RESULT_BROWSE_KEY", Integer.valueOf(KeyEvent.VK_P)},
    {"IDS_DB_RESULTS_LABEL", "R\u00e9sultats"},
        
    {"IDS_DB_RESULT_SELECTION_LABEL", "Votre s\u00e9lection aboutit \u00e0 la requ\u00eate SQL suivante :"},
    {"IDS_DB_RESULT_QUERY_TITLE", "Que voulez-vous faire de cette requ\u00eate ?"},

    {"IDS_DB_RESULT_SAVE_TITLE", "Enregistrer la requ\u00eate dans un fichier"},
    {"IDS_DB_RESULT_FILE_FILTER_ETN", ".spq"},
    {"IDS_DB_RESULT_FILE_FILTER_DESC", "Fichier de requ\u00eate SPSS Statistics (*.spq)"},

    {"ERR_DB_RESULT_BACK_WARNING_MSG", "Avertissement : Si vous continuez, vous allez perdre toutes les modifications de la requ\u00eate. Appuyez sur OK pour continuer."},
    {"ERR_DB_FILE_EXISTS_WARNING", "Le fichier que vous enregistrez existe d\u00e9j\u00e0. Poursuivre l'enregistrement ?"},

    {"IDS_DB_SELECT_VALUE_DLG", "S\u00e9lectionnez une valeur pour Query"},
    {"IDS_DB_ENTER_VALUE_DLG", "Saisissez une valeur pour une requ\u00eate"},
        
//DBSelectDataPage
    {"IDS_DB_SELECT_DATA_TITLE", "S\u00e9lectionner des donn\u00e9es"},
    {"IDS_DB_SELECT_DATA_HEAD_LABEL", "S\u00e9lectionner des donn\u00e9es"},
    {"IDS_DB_SELECT_DATA_LABEL", "S\u00e9lectionnez les champs \u00e0 r\u00e9cup\u00e9rer. Cliquez ensuite sur la fl\u00e8che ou faites glisser les champs vers la liste R\u00e9cup\u00e9rer champs."},
    {"IDS_DB_SELECT_DATA_TIP_LABEL", "Astuces : La s\u00e9lection d\'un tableau s\u00e9lectionne tous ses champs."},
    {"IDS_DB_SELECT_DATA_AVAILABEL_LABEL", "Tableaux disponibles :"},
    {"IDK_DB_SELECT_DATA_AVAILABEL_LABEL_KEY", Integer.valueOf(KeyEvent.VK_A)},
    {"IDS_DB_SELECT_DATA_FIELD_ORDER_LABEL", "R\u00e9cup\u00e9rer les champs dans cet ordre :"},
    {"IDK_DB_SELECT_DATA_FIELD_ORDER_LABEL_KEY", Integer.valueOf(KeyEvent.VK_E)},
    {"IDS_DB_SELECT_DATA_SHOW_LABEL", "Afficher :"},
    {"IDS_DB_SELECT_DATA_SORT_FIELD_NAME_CHECK", "Trier les noms de champ"},
    {"IDK_DB_SELECT_DATA_SORT_FIELD_NAME_CHECK_KEY", Integer.valueOf(KeyEvent.VK_R)},
    {"IDS_DB_SELECT_DATA_TABLE_CHECK" , "Tableaux"},
    {"IDK_DB_SELECT_DATA_TABLE_CHECK_KEY" , Integer.valueOf(KeyEvent.VK_T)},
    {"IDS_DB_SELECT_DATA_VIEWS_CHECK" , "Affichages"},
    {"IDK_DB_SELECT_DATA_VIEWS_CHECK_KEY" , Integer.valueOf(KeyEvent.VK_V)},
    {"IDS_DB_SELECT_DATA_SYNONYMS_CHECK" , "Synonymes"},
    {"IDK_DB_SELECT_DATA_SYNONYMS_CHECK_KEY" , Integer.valueOf(KeyEvent.VK_S)},
    {"IDS_DB_SELECT_DATA_SYSTEM_TABLES_CHECK" , "Tableaux syst\u00e8me"},
    {"IDK_DB_SELECT_DATA_SYSTEM_TABLES_CHECK_KEY" ,Integer.valueOf(KeyEvent.VK_Y)},
        
    {"IDS_DB_SELECT_DATA_TABLES_IMG" , "tables.png"},
    {"IDS_DB_SELECT_DATA_COLUMNS_IMG" , "columns.png"},

    {"ERR_DB_SELECT_DATA_TABLE_HAS_NO_CHILDRENS_MSG" , "Le tableau \'%s\' n\'a pas de colonnes et ne sera pas affich\u00e9."},
    {"IDS_DB_SELECT_DATA_WARNING_TITLE", "ODBC"},
    {"IDS_DB_SELECT_DATA_SERVER_BOTTOM_TIP1", "Astuces : Incluez tous les champs n\u00e9cessaires \u00e0 l\'agr\u00e9gation ou au tri avant la r\u00e9cup\u00e9ration dans la liste R\u00e9cup\u00e9rer champs."},
    {"IDS_DB_SELECT_DATA_SERVER_BOTTOM_TIP2", "(L\'agr\u00e9gation et le tri sont disponibles uniquement lorsque vous \u00eates connect\u00e9 \u00e0 SPSS Statistics Server.)"},
    {"ERR_DB_SELECT_DATA_BAD_TRANSCODE", "Il est impossible de mapper un nom de table ou de colonne avec les param\u00e8tres r\u00e9gionaux du serveur actuels. Passez en mode Unicode pour permettre la prise en charge de plusieurs param\u00e8tres r\u00e9gionaux."},

//CommonParameter
    {"IDS_DB_COMMON_STRING", "Cha\u00eene"},
    {"IDS_DB_COMMON_NUMERIC", "Num\u00e9rique"},
    {"IDS_DB_COMMON_DATE", "Date"},
    {"IDS_DB_COMMON_DATABASE_QUERY", "Requ\u00eate de base de donn\u00e9es (*.spq)"},
    {"IDS_DB_COMMON_SPQ", ".spq"},
    {"ERR_DB_COMMON_INCOMPITIBLE_FORMAT", "Le fichier de requ\u00eate {0} n\'\'''a pas pu \u00eatre ouvert. Le format du fichier est peut-\u00eatre incompatible avec la version install\u00e9e de SPSS Statistics."},
    {"ERR_DB_COMMON_REMOTE_CONNECTION", "La requ\u00eate {0} avec la source de donn\u00e9es {1} utilise des fonctions de SPSS Statistics Server. Vous devez vous connecter au serveur SPSS Statistics Server avant de modifier ou d\'\'ex\u00e9cuter cette requ\u00eate."},
    {"ERR_DB_COMMON_CONNECTION_FAILED", "La lecture du fichier de requ\u00eate {0} a r\u00e9ussi, mais aucune connexion avec la source de donn\u00e9es {1} n\'\'''a pu \u00eatre \u00e9tablie."},
    {"ERR_DB_COMMON_FILE_NOT_FOUND", "Le fichier de requ\u00eate {0} est introuvable."},
        
//DBWizardDistributedModePage    
    {"IDS_DBWIZARD_DISTRIBUTED_MODE_PAGE_TITLE" , "Assistant de base de donn\u00e9es - Mode distribu\u00e9"},
    {"IDS_DBWIZARD_PAGE_TITLE" , "Assistant de base de donn\u00e9es"},
    //Dialog data connect end
        
    {"ERR_DB_TOO_MANY_TABLES", "Le nombre de tableaux n\'est pas valide."},
    {"ERR_DB_TOO_MANY_COLUMNS", "Le nombre de colonnes n\'est pas valide."},
    {"ERR_DB_MFC_CONNECTION_FAILED", "La connexion avec la source de donn\u00e9es \'\'{0}\'\' n\'\'a pas pu \u00eatre \u00e9tablie."},

        //RtdWizardInfo
    {"IDS_RTD_PLEASE_WAIT", "G\u00e9n\u00e9ration des donn\u00e9es d\'aper\u00e7u depuis le fichier : "},

//RTD
    {"IDS_RTD_STEP_ONE", "Assistant d\'importation de texte - Etape 1 sur 6"},
    {"IDS_RTD_STEP_TWO", "Assistant d\'importation de texte - Etape 2 sur 6"},
    {"IDS_RTD_FIXED_WIDTH_STEP_TREE", "Assistant d\'importation de texte - Largeur fixe, \u00e9tape 3 sur 6"},
    {"IDS_RTD_FIXED_WIDTH_STEP_FOUR", "Assistant d\'importation de texte - Largeur fixe, \u00e9tape 4 sur 6"},
    {"IDS_RTD_DELIMITED_STEP_THREE", "Assistant d\'importation de texte - D\u00e9limit\u00e9, \u00e9tape 3 sur 6"},
    {"IDS_RTD_DELIMITED_STEP_FOUR", "Assistant d\'importation de texte - D\u00e9limit\u00e9, \u00e9tape 4 sur 6"},
    {"IDS_RTD_STEP_FIVE", "Assistant d\'importation de texte - Etape 5 sur 6"},
    {"IDS_RTD_STEP_SIX", "Assistant d\'importation de texte - Etape 6 sur 6"},
    
//Step - 1 messages
    {"IDS_RTD_STEP_WELCOME", "Bienvenue dans l\'assistant d\'importation de texte !"},
    {"IDS_RTD_WELCOME_LABEL", "Cet assistant vous aidera \u00e0 lire les donn\u00e9es de votre fichier texte et \u00e0 sp\u00e9cifier des informations sur les variables."},
    {"IDS_RTD_TEXTFILE_MATCH_QUES", "Votre fichier texte correspond-il \u00e0 un format pr\u00e9d\u00e9fini ?"},
    {"IDS_RTD_YES_RADIO", "Oui"},
    {"IDK_RTD_YES_RADIO_KEY", Integer.valueOf(KeyEvent.VK_Y)},
    {"IDS_RTD_NO_RADIO", "Non"},
    {"IDK_RTD_NO_RADIO_KEY", Integer.valueOf(KeyEvent.VK_O)},
    {"IDS_RTD_BROWSE", "Parcourir..."},
    {"IDK_RTD_BROWSE_KEY", Integer.valueOf(KeyEvent.VK_P)},
    {"IDS_RTD_TEXT_FILE", "Fichier texte : "},
    {"IDS_RTD_TPF_FILTER", "Format TextWizard pr\u00e9d\u00e9fini (*.tpf)"},
    {"IDS_RTD_TPF_EXT", "tpf"},
    {"IDS_RTD_TPF_OPEN", "Ouvrir"},
    {"IDS_PFA_OPEN_FILE", "Ouvrir fichier"},            
            
//Step - 2 messages
    {"IDS_RTD_HOW_VARS_ARRANGED", "Disposition de vos variables"},
    {"IDS_RTD_DELIMITED_RADIO", "D\u00e9limit\u00e9"},
    {"IDK_RTD_DELIMITED_RADIO_KEY", Integer.valueOf(KeyEvent.VK_D)},
    {"IDS_RTD_FIXED_WIDTH_RADIO", "Largeur fixe"},
    {"IDK_RTD_FIXED_WIDTH_RADIO_KEY", Integer.valueOf(KeyEvent.VK_F)},
    {"IDS_RTD_DELIMITED_LABEL", "- Les variables sont d\u00e9limit\u00e9es par un caract\u00e8re particulier (virgule, tabulation, etc.)."},
    {"IDS_RTD_FIXED_WIDTH_LABEL", "- Les variables sont align\u00e9es dans des colonnes de largeur fixe."},
    {"IDS_RTD_ARE_VAR_NAMES_AT_TOP", "Les noms de variable sont-ils inclus dans la partie sup\u00e9rieure de votre fichier ?"},

//Step - 3.1 Fixed Width
    {"IDS_RTD_WHAT_IS_THE_DECIMAL_SYMBOL", "Quel est le symbole d\u00e9cimal ?"},
    {"IDS_RTD_DELIMITED_PERIOD_RADIO", "Point"},
    {"IDK_RTD_DELIMITED_PERIOD_RADIO_KEY", Integer.valueOf(KeyEvent.VK_Y)},
    {"IDS_RTD_DELIMITED_COMMA_RADIO", "Virgule"},
    {"IDK_RTD_DELIMITED_COMMA_RADIO", Integer.valueOf(KeyEvent.VK_L)},
    {"IDS_RTD_LINE_NUM_THAT_CONTAINS_VARS_LABEL", "Num\u00e9ro de la ligne contenant les noms de variable :"},
    {"IDK_RTD_LINE_NUM_THAT_CONTAINS_VARS_LABEL_KEY", Integer.valueOf(KeyEvent.VK_L)},
    {"IDS_RTD_FIRST_CASE_DATA_BEG", "La premi\u00e8re observation commence \u00e0 la ligne"},
    {"IDK_RTD_FIRST_CASE_DATA_BEG_KEY", Integer.valueOf(KeyEvent.VK_F)},
    
//Step - 3.2 Fixed Width
    {"IDS_RTD_HOW_CASES_REPRESENTED", "Repr\u00e9sentation de vos observations"},
    {"IDS_RTD_EACH_LINE_CASE_RADIO", "Chaque ligne repr\u00e9sente une observation"},
    {"IDK_RTD_EACH_LINE_CASE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_L)},
    {"IDS_RTD_SPEC_NO_OF_VAR_CASE_RADIO", "Un nombre sp\u00e9cifique de variables repr\u00e9sente une observation : "},
    {"IDK_RTD_SPEC_NO_OF_VAR_CASE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_V)},
    {"IDS_RTD_HOW_MANY_CASES_TO_IMPORT", "Combien d\'observations souhaitez-vous importer ?"},
    {"IDS_RTD_ALL_CASES_RADIO", "Toutes les observations"},
    {"IDK_RTD_ALL_CASES_RADIO_KEY", Integer.valueOf(KeyEvent.VK_A)},
    {"IDS_RTD_FIRST_NO_CASES_RADIO", "Les premi\u00e8res "},
    {"IDK_RTD_FIRST_NO_CASES_RADIO_KEY", Integer.valueOf(KeyEvent.VK_T)},
    {"IDS_RTD_CASES_DOT_LABEL", "observations."},
    {"IDS_RTD_RANDOM_PERCENT_CASES_RADIO", "Un pourcentage al\u00e9atoire des observations (approximatif) : "},
    {"IDK_RTD_RANDOM_PERCENT_CASES_RADIO_KEY", Integer.valueOf(KeyEvent.VK_P)},
    {"IDS_RTD_PERCENT_LABEL", "%"},

//Step - 4.1
    {"IDS_RTD_DATA_PREVIEW", "Aper\u00e7u des donn\u00e9es"},
    {"IDS_RTD_WHICH_DELIMITERS_BET_VARS", "Quels d\u00e9limiteurs s'affichent entre les variables ?"},
    {"IDS_RTD_TAB_CHECK", "Tabulation"},
    {"IDK_RTD_TAB_CHECK_KEY", Integer.valueOf(KeyEvent.VK_T)},
    {"IDS_RTD_COMMA_CHECK", "Virgule"},
    {"IDK_RTD_COMMA_CHECK_KEY", Integer.valueOf(KeyEvent.VK_C)},
    {"IDS_RTD_OTHER_CHECK", "Autre : "},
    {"IDK_RTD_OTHER_CHECK_KEY", Integer.valueOf(KeyEvent.VK_R)},
    {"IDS_RTD_SPACE_CHECK", "Barre d\'espace"},
    {"IDK_RTD_SPACE_CHECK_KEY", Integer.valueOf(KeyEvent.VK_S)},
    {"IDS_RTD_SEMICOLON_CHECK", "Point-virgule"},
    {"IDK_RTD_SEMICOLON_CHECK_KEY", Integer.valueOf(KeyEvent.VK_E)},
    {"IDS_RTD_WHICH_TEXT_QUALIFIER", "Qu'est-ce qu'un qualificateur de texte ?"},
    {"IDS_RTD_NONE_RADIO", "Aucun"},
    {"IDK_RTD_NONE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_O)},
    {"IDS_RTD_SINGLE_QUOTE_RADIO", "Apostrophe"},
    {"IDK_RTD_SINGLE_QUOTE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_Q)},
    {"IDS_RTD_DOUBLE_QUOTE_RADIO", "Guillemet double"},
    {"IDK_RTD_DOUBLE_QUOTE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_D)},
    {"IDS_RTD_OTHER_RADIO", "Autre : "},
    {"IDK_RTD_OTHER_RADIO_KEY", Integer.valueOf(KeyEvent.VK_H)},
        
        
//Warnings
    {"IDS_RTD_SELECTED_COMMA_AS_BOTH_DECIMAL_AND_DELIMETER_ERROR", "Vous avez s\u00e9lectionn\u00e9 la virgule \u00e0 la fois comme d\u00e9limiteur et comme symbole d\u00e9cimal. Cliquez sur Annuler pour modifier votre choix ou sur OK pour continuer."},
        
//Step - 5
    {"IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_TRAILING_SPACES_GRPBX", "Espaces de d\u00e9but et de fin"},
    {"IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_SPACES_CHECKBOX", "Retirer les espaces au d\u00e9but des valeurs de type cha\u00eene"},
    {"IDK_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_N)},
    {"IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_TRAILING_SPACES_CHECKBOX", "Retirer les espaces \u00e0 la fin des valeurs de type cha\u00eene"},
    {"IDK_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_V)},

    {"IDS_RTD_HOW_MANY_LINES_REPRESENT_CASE", "Combien de lignes repr\u00e9sente une observation ?"},
    {"IDK_RTD_HOW_MANY_LINES_REPRESENT_CASE_KEY", Integer.valueOf(KeyEvent.VK_L)},
    {"IDS_RTD_PERCENT_OF_CASES_RADIO", "Un pourcentage des observations : "},
    {"IDK_RTD_PERCENT_OF_CASES_RADIO_KEY", Integer.valueOf(KeyEvent.VK_P)},
        
//Step - 6
    {"IDS_RTD_VERT_LINES_REPRESENT_BREAK_PTS", "Les lignes verticales dans l'aper\u00e7u des donn\u00e9es repr\u00e9sentent les points d'arr\u00eat entre les variables."},
    {"IDS_RTD_SPECIFY_EACH_VAR", "Indiquez o\u00f9 commence chaque variable. La premi\u00e8re colonne porte le num\u00e9ro 0."},
    {"IDS_RTD_TO_INSERT", "Pour INSERER une ligne de s\u00e9paration variable, cliquez sur la position d\u00e9sir\u00e9e dans la r\u00e8gle ou dans la zone des donn\u00e9es . Vous pouvez \u00e9galement acc\u00e9der \u00e0 cette position \u00e0 l\'aide des touches de d\u00e9placement du curseur ou en entrant le num\u00e9ro de la colonne, puis appuyer sur le bouton Ins\u00e9rer une rupture."},
    {"IDS_RTD_TO_MOVE", "Pour DEPLACER une ligne de s\u00e9paration variable, faites-la glisser jusqu\'\u00e0 sa nouvelle position."},
    {"IDS_RTD_TO_DELETE", "Pour SUPPRIMER une ligne de s\u00e9paration variable, s\u00e9lectionnez-la ou entrez sa position. Appuyez ensuite sur la touche Suppr. ou cliquez sur le bouton Supprimer une rupture."},
    {"IDS_RTD_COLUMN_NUMBER", "Num\u00e9ro de colonne : "},
    {"IDK_RTD_COLUMN_NUMBER_KEY", Integer.valueOf(KeyEvent.VK_C)},
    {"IDS_RTD_INSERT_BREAK", "Ins\u00e9rer une rupture"},
    {"IDK_RTD_INSERT_BREAK_KEY", Integer.valueOf(KeyEvent.VK_S)},
    {"IDS_RTD_DELETE_BREAK", "Supprimer une rupture"},
    {"IDK_RTD_DELETE_BREAK_KEY", Integer.valueOf(KeyEvent.VK_D)},
    {"IDS_RTD_CURR_VAR_WIDTH", "Largeur de variable en cours : "},
    {"IDK_RTD_CURR_VAR_WIDTH_KEY", Integer.valueOf(KeyEvent.VK_V)},
    {"IDS_RTD_RULER_LABEL", "R\u00e8gle :"},
    {"IDK_RTD_RULER_LABEL_KEY", Integer.valueOf(KeyEvent.VK_R)},
        
    {"IDS_RTD_SPEC_FOR_SELECTED_VARS", "Sp\u00e9cifications pour les variables s\u00e9lectionn\u00e9es dans l\'aper\u00e7u de donn\u00e9es"}, 
        
    {"IDS_RTD_VAR_NAME", "Nom de variable :"},
    {"IDK_RTD_VAR_NAME_KEY", Integer.valueOf(KeyEvent.VK_V)},
    {"IDS_RTD_DATA_FORMAT", "Format de donn\u00e9es :"},
    {"IDK_RTD_DATA_FORMAT_KEY", Integer.valueOf(KeyEvent.VK_D)},
    {"IDS_RTD_CHARACTERS", "Caract\u00e8res :"},
    {"IDK_RTD_CHARACTERS_KEY", Integer.valueOf(KeyEvent.VK_H)},
        
    {"IDS_RTD_ORIGINAL_NAME", "Nom d\'origine\u00A0:"},

    {"IDS_RTD_DATA_FORMAT_COMBO_DO_NOT_IMPORT", "Ne pas importer                        "},
    {"IDS_RTD_DATA_FORMAT_COMBO_AUTO", "Automatique"},
    {"IDS_RTD_DATA_FORMAT_COMBO_NUMERIC", "Num\u00e9rique"},
    {"IDS_RTD_DATA_FORMAT_COMBO_STRING", "Cha\u00eene"},
    {"IDS_RTD_DATA_FORMAT_COMBO_DATE", "Date/Heure"},
    {"IDS_RTD_DATA_FORMAT_COMBO_DOLLAR", "Dollar"},
    {"IDS_RTD_DATA_FORMAT_COMBO_COMA", "Virgule"},
    {"IDS_RTD_DATA_FORMAT_COMBO_DOT", "Points"},
    {"IDS_RTD_DATA_FORMAT_COMBO_BLANK", "                      "},
    {"IDS_RTD_DATA_FORMAT_COMBO_ACTION", "ACTION MIXTE"},
    //ADD all supported formats by SPSS List
    //Date formats
    {"IDS_DATE11", "jj-mmm-aaaa"},
    {"IDS_DATE9", "jj-mmm-aa"},
    {"IDS_ADATE10", "mm/jj/aaaa"},
    {"IDS_ADATE8", "mm/jj/aa"},
    {"IDS_EDATE10", "jj.mm.aaaa"},
    {"IDS_EDATE8", "jj.mm.aa"},
    {"IDS_JDATE5", "aajjj"},
    {"IDS_JDATE7", "aaaajjj"},
    {"IDS_SDATE8", "aa/mm/jj"},
    {"IDS_SDATE10", "aaaa/mm/jj"},
    {"IDS_QYR6", "t T aa"},
    {"IDS_QYR8", "t T aaaa"},
    {"IDS_MOYR6", "mmm aa"},
    {"IDS_MOYR8", "mmm aaaa"},
    {"IDS_WKYR8", "ss SE aa"},
    {"IDS_WKYR10", "ss SE aaaa"},
    {"IDS_DAY_OF_WEEK", "Jour de la semaine"},
    {"IDS_MONTH_OF_YEAR","Mois de l\'ann\u00e9e"},
    //Time formats
    {"IDS_TIME5", "hh:mm"},
    {"IDS_MTIME5", "mm:ss"},
    {"IDS_MTIME8_2", "mm:ss.ss"},
    {"IDS_TIME8", "hh:mm:ss"},
    {"IDS_TIME11_2", "hh:mm:ss.ss"},
    {"IDS_DTIME9", "jj hh:mm"},
    {"IDS_DTIME12", "jj hh:mm:ss"},   
    // Date/Time Format 
    {"IDS_DATETIME17", "jj-mmm-aaaa hh:mm"},
    {"IDS_DATETIME20", "jj-mmm-aaaa hh:mm:ss"},   
    {"IDS_DATETIME23_2", "jj-mmm-aaaa hh:mm:ss.ss"},
    //YMDHMS Formats
    {"IDS_YMDHMS16", "aaaa-mm-jj hh:mm"},   
    {"IDS_YMDHMS19", "aaaa-mm-jj hh:mm:ss"},
    {"IDS_YMDHMS22_2", "aaaa-mm-jj hh:mm:ss.ss"},
        
///Auto Detection Rules Dialog
    {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_DLG_TITLE", "R\u00e8gles d\'autod\u00e9tection"},
    {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_LINES_TO_SCAN_SPINNER_LABEL", "Lignes \u00e0 analyser pour le type de donn\u00e9es :"},
    {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_LINES_TO_SCAN_SPINNER_LABEL_KEY", Integer.valueOf(KeyEvent.VK_L)},
    {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PERCENT_VALUES_DETERMINE_DATA_TYPE_SPINNER_LABEL", "Pourcentage de valeurs qui d\u00e9termine le format de donn\u00e9es automatique"},
    {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PERCENT_VALUES_DETERMINE_DATA_TYPE_SPINNER_LABEL_KEY", Integer.valueOf(KeyEvent.VK_Y)},
    {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTOMATICALLY_RECOGNIZE_DATES_TIMES_CHECKBOX", "Reconna\u00eetre automatiquement les dates et les heures"},
    {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTOMATICALLY_RECOGNIZE_DATES_TIMES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_A)},
    {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PRESERVE_USER_SETTINGS_CHECKBOX", "Pr\u00e9server les formats d\u00e9finis par l\'utilisateur"},
    {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PRESERVE_USER_SETTINGS_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_O)},
    {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTO_DETECTION_RULES_BUTTON", "R\u00e8gles d\'autod\u00e9tection...."},
    {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTO_DETECTION_RULES_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_O)},
    {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_INFO_TEXT", "L\'autod\u00e9tection analyse les donn\u00e9es et g\u00e9n\u00e8re de nouveaux types de donn\u00e9es pour chaque variable. S\u00e9lectionnez \'Pr\u00e9server les formats d\u00e9finis par l\'utilisateur\' pour conserver les formats que vous avez d\u00e9j\u00e0 d\u00e9finis."},

    {"IDS_TEXT_IMPORT_WIZARD_NAME_ROW_HEADER", "Nom"},
        
///Step - 7 getTitle() and getMsg()
//CreateSpecsDialog
    {"IDS_RTD_DEFINED_THE_FORMAT", "La d\u00e9finition du format de votre fichier texte a r\u00e9ussi."},
    {"IDS_RTD_SAVE_FILE_QUES", "Voulez-vous enregistrer ce format de fichier pour le r\u00e9utiliser ?"},
    {"IDS_RTD_SAVE_AS", "Enregistrer sous"},
    {"IDK_RTD_SAVE_AS_KEY", Integer.valueOf(KeyEvent.VK_S)},
    {"IDS_RTD_PASTE_SYNTAX_QUES", "Voulez-vous coller la syntaxe ?"},
    {"IDS_RTD_CACHE_DATA_CHECK", "Mettre donn\u00e9es en cache localement"},
    {"IDK_RTD_CACHE_DATA_CHECK_KEY", Integer.valueOf(KeyEvent.VK_C)},
        
    {"IDS_RTD_PRESS_FINISH", "Cliquez sur le bouton Terminer pour mettre fin \u00e0 l\'assistant d\'importation de texte."},
    {"IDS_RTD_PRESS_DONE", "Cliquez sur le bouton Terminer pour mettre fin \u00e0 l\'assistant d\'importation de texte."},
    {"IDS_RTD_PASTE_YES_RADIO", "Oui                                                     "},
    {"IDK_RTD_PASTE_YES_RADIO_KEY", Integer.valueOf(KeyEvent.VK_E)},
    {"IDS_RTD_PASTE_NO_RADIO", "Non                                                       "},
    {"IDK_RTD_PASTE_NO_RADIO_KEY", Integer.valueOf(KeyEvent.VK_N)},
        
///spss.rtd.walign.dlg
    {"IDS_TEXT_WIZ_ACCESSIBLE_BREAK_LINE_SELECTED", "Rupture de ligne s\u00e9lectionn\u00e9e"},
    {"IDS_TEXT_WIZ_ACCESSIBLE_DATA_AREA", "zone de donn\u00e9es"},
    {"IDS_TEXT_WIZ_ACCESSIBLE_COLUMN_NAME", "colonne"},
    {"IDS_TEXT_WIZ_INVALID_COL_NUMBER", "Le nombre maximum de colonnes est de\u00a0{0}. Entrez un nombre de colonnes inf\u00e9rieur ou \u00e9gal \u00e0 {1}."},


        
/*  RTD Messages  warnings*/
    {"IDS_RTD_WARNING_TITLE", "Assistant de texte"},

    /*  -- error messages --  */
    {"ERR_RTD_REMOVE_VAR_NAMES_DATA_FORMAT_WARNING", "Ceci supprimera tous les noms de variable ou formats de donn\u00e9e sp\u00e9cifi\u00e9s \u00e0 l\'\u00e9tape 5. Voulez-vous continuer\u00A0?"},
    {"ERR_RTD_TAB_DELIMITER_WARNING", "Ce fichier contient des caract\u00e8res de tabulation qui peuvent entra\u00eener une lecture incorrecte de valeurs de donn\u00e9es avec format Largeur fixe. Vous pouvez envisager d\'utiliser le format d\u00e9limit\u00e9 au lieu de largeur fixe, et s\u00e9lectionner le caract\u00e8re de tabulation comme d\u00e9limiteur."},
    {"ERR_RTD_INVALID_VAR_NAMES_WARNING", "Des noms de variable non valides ont \u00e9t\u00e9 trouv\u00e9s et modifi\u00e9s pour cette application."},
    {"ERR_RTD_FIXED_WIDTH_UNICODE_WARNING", "L\'assistant de texte ne prend pas en charge les fichiers Unicode \u00e0 largeur fixe. Vous pouvez utiliser la commande GET DATA ou la commande DATA LIST pour lire pour lire les fichiers de donn\u00e9es de texte Unicode \u00e0 largeur fixe."},
    {"ERR_RTD_ONLY_ONE_DELIMITER_WARNING", "Un seul d\u00e9limiteur est autoris\u00e9 dans la zone Autre."},
    {"ERR_RTD_ONLY_ONE_QUALIFIER_WARNING", "Un seul qualificateur de texte est autoris\u00e9 dans la case Autre."},
    {"ERR_RTD_USED_DELIMITER_WARNING", "Le qualificateur de texte ne peut pas \u00eatre l\'un des d\u00e9limiteurs sp\u00e9cifi\u00e9s."},
    {"ERR_RTD_NO_VARS_WARNING", "Aucune variable n\'a \u00e9t\u00e9 d\u00e9finie dans l\'entr\u00e9e ; vous devez en d\u00e9finir au moins une."},
        
    {"ERR_RTD_EMPTY_CASES_TO_IMPORT_WARNING", "Le nombre d\'observations \u00e0 importer doit \u00eatre compris entre 1 et 999 999 999."},
    {"ERR_RTD_EMPTY_PERCENT_CASES_WARNING", "Le pourcentage d\'observations \u00e0 importer doit \u00eatre compris entre 1 et 99."},
    {"ERR_RTD_EMPTY_FIRST_LINE_DATA_WARNING", "La premi\u00e8re ligne de donn\u00e9es doit \u00eatre sup\u00e9rieure ou \u00e9gale \u00e0 1, ou \u00e0 1 de plus que le num\u00e9ro de la ligne qui contient les noms de variable si des noms de variable sont pr\u00e9sents."},
    {"ERR_RTD_LOW_FIRST_LINE_DATA_WARNING", "Le num\u00e9ro de la ligne \u00e0 laquelle la premi\u00e8re observation d\u00e9marre doit \u00eatre sup\u00e9rieur au nombre de lignes par observation."},
    {"ERR_RTD_EMPTY_LINES_PER_CASE_WARNING", "Le nombre de lignes par observation doit \u00eatre sup\u00e9rieur ou \u00e9gal \u00e0 un."},
    {"ERR_RTD_POSITIVE_INTEGER_WARNING", "Entrez un entier positif pour le num\u00e9ro de la ligne."},
    {"ERR_RTD_EMPTY_DELIM_WARNING", "La case Autre est coch\u00e9e, mais il n\'y a aucun autre d\u00e9limiteur."},
    {"ERR_RTD_EMPTY_QUAL_WARNING", "Le bouton Autre qualificateur de texte est s\u00e9lectionn\u00e9, mais aucun caract\u00e8re n\'est indiqu\u00e9."},
    {"ERR_RTD_MAX_FIRST_LINE_DATA_WARNING", "La premi\u00e8re ligne des donn\u00e9es ne doit pas \u00eatre sup\u00e9rieure \u00e0 200 ou au nombre de lignes du fichier de donn\u00e9es."},
    {"ERR_RTD_MAX_VAR_FIRST_LINE_DATA_WARNING", "Le num\u00e9ro de la ligne des noms de variable ne doit pas \u00eatre sup\u00e9rieure \u00e0 200 ou au nombre de lignes du fichier de donn\u00e9es."},
    {"ERR_RTD_INVALID_VAR_NAME_WARNING", "Ce nom n\'est pas valide pour cette application. Saisissez un nom valide."},
    {"ERR_RTD_DUPLICAATE_VAR_NAME_WARNING", "Ce nom est d\u00e9j\u00e0 utilis\u00e9 pour une autre variable. Saisissez un nom de variable unique."},
    {"ERR_RTD_BLANK_FILE_WARNING", "Le fichier sp\u00e9cifi\u00e9 est vide. S\u00e9lectionnez un autre fichier texte."},
    {"ERR_RTD_TOOBIG_WARNING", "Le fichier contient au moins une ligne dont la longueur est sup\u00e9rieure \u00e0 200 000 octets et ne peut pas \u00eatre affich\u00e9e correctement dans l\'aper\u00e7u.\nReformatez le fichier ou utilisez la syntaxe de commande GET DATA /TYPE=TXT dans une fen\u00eatre de syntaxe pour d\u00e9finir le fichier."},    

    {"ERR_ENTER_COLUMN_NUMBER", "Entrez un nombre de colonnes."},
    {"ERR_NOT_VALID_FILE", "Ce fichier n\'est pas un fichier de format texte pr\u00e9d\u00e9fini valide."},
    {"ERR_TEXT_WIZ_INVALID_NUM_COLS", "Le nombre de colonnes sur une seule ligne ne peut pas \u00eatre sup\u00e9rieur \u00e0 100\u00A0000."},

    {"IDS_RTD_STEP_ONE_IMAGE", "mwiz1.png"},
    {"IDS_RTD_STEP_SIX_IMAGE", "mwiz2.png"},
        
//ExportToDatabaseWizard
    {"IDS_EXPORT_TO_DATABASE_WIZARD_TITLE", "Assistant d\'export vers la base de donn\u00e9es"},
    {"IDS_EX2DB_WELCOME_PAGE_HEADING", "Bienvenue dans l\'assistant d\'export vers la base de donn\u00e9es !"},
    {"IDS_EX2DB_WELCOME_PAGE_NOTE", "L\'assistant d\'export vers la base de donn\u00e9es vous aide \u00e0 exporter des donn\u00e9es du jeu de donn\u00e9es SPSS Statistics actif vers une base de donn\u00e9es. Pour commencer, s\u00e9lectionnez une source de donn\u00e9es."},
    {"IDS_EX2DB_WELCOME_PAGE_DSN_LIST_LABEL", "Sources de donn\u00e9es ODBC"},
    {"IDK_EX2DB_WELCOME_PAGE_DSN_LIST_LABEL_KEY", Integer.valueOf(KeyEvent.VK_O)},
    {"IDS_EX2DB_ADD_DATA_SOURCE_BUTTON", "Ajouter une source de donn\u00e9es ODBC..."},
    {"IDK_EX2DB_ADD_DATA_SOURCE_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_A)},
    {"ERR_EX2DB_WELCOME_NO_TABLES_PRESENT", "Aucun tableau trouv\u00e9 dans la source de donn\u00e9es s\u00e9lectionn\u00e9e.\nLe nom du fichier n\'est peut-\u00eatre pas valide."},
    {"IDS_EX2DB_RESULTS_OPTION_PANE_TITLE", "ODBC"},
    {"IDS_EX2DB_ODBC_EXE_PATH", "\\system32\\odbcad32.exe"},
    {"IDS_EX2DB_WEL_WELCOME_IMG" , "banner.png"},
    {"IDS_EX2DB_WELCOME_MAC_ODBC_PROMPT" , "S\u00e9lectionnez une application d\'administrateur ODBC"},
    {"IDS_EX2DB_HOW_TO_EXPORT_PAGE_HEADING" , "S\u00e9lectionnez le mode d\'exportation des donn\u00e9es"},
    {"IDS_EX2DB_CONNECT_TO_DATABASE" , "Connect\u00e9 \u00e0 la base de donn\u00e9es :"},
    {"IDS_EX2DB_CONNECT_TO_DATABASE_OPTION_TITLE_BORDER" , "M\u00e9thodes d\'exportation"},
        
    {"IDS_REPLACE_VAL_IN_EXISTING_FIELDS_IMG", "ReplaceCols_lg.png"},
    {"IDS_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO", "Remplacer les valeurs dans les champs existants"},
    {"IDK_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO_KEY", Integer.valueOf(KeyEvent.VK_E)},
    {"IDS_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO_NOTE" , "Pour utiliser cette option, vous devrez peut-\u00eatre savoir quelles variables sont les cl\u00e9s primaires."},
    {"IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_IMG", "AddCols_lg.png"},
    {"IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO", "Ajouter de nouveaux champs \u00e0 un tableau existant"},
    {"IDK_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_D)},
    {"IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO_NOTE" , "Pour utiliser cette option, vous devrez peut-\u00eatre savoir quelles variables sont les cl\u00e9s primaires."},
    {"IDS_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_IMG", "AppendRows_lg.png"},
    {"IDS_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_RADIO", "Ajouter de nouveaux enregistrements \u00e0 un tableau existant"},
    {"IDK_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_A)},
    {"IDS_DROP_AND_CREATE_NEW_TABLE_IMG", "ReplaceTable_lg.png"},
    {"IDS_DROP_AND_CREATE_NEW_TABLE_RADIO", "Supprimer un tableau existant et en cr\u00e9er un autre portant le m\u00eame nom"},
    {"IDK_DROP_AND_CREATE_NEW_TABLE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_O)},
    {"IDS_CREATE_NEW_TABLE_IMG", "CreateTable_lg.png"},
    {"IDS_CREATE_NEW_TABLE_RADIO", "Cr\u00e9er un nouveau tableau"},
    {"IDK_CREATE_NEW_TABLE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_C)},
    {"IDS_CREATE_NEW_TABLE_NAME_LABEL", "Nom :"},
    {"IDK_CREATE_NEW_TABLE_NAME_LABEL_KEY", Integer.valueOf(KeyEvent.VK_M)},
    {"ERR_TABLE_ALREADY_EXISTS", "La base de donn\u00e9es contient d\u00e9j\u00e0 un tableau nomm\u00e9 \'%s\'.\nSouhaitez-vous \u00e9craser ce tableau ?"},
    {"ERR_ENTER_THE_NAME_OF_NEW_TABLE", "Saisissez le nom du nouveau tableau."},
    {"ERR_WANT_TO_GO_BACK", "Vous \u00eates sur le point de revenir au premier \u00e9cran de l\'assistant. Si vous revenez \u00e0 cet \u00e9cran, toutes les sp\u00e9cifications effectu\u00e9es apr\u00e8s votre connexion \u00e0 la base de donn\u00e9es seront perdues et vous devrez vous reconnecter. Souhaitez-vous revenir au premier \u00e9cran de l\'assistant ?"},
        
    //ExportToDBSelectTablePage
    {"IDS_EX2DB_SELECT_TABLE_OR_VIEW_HEADING" , "S\u00e9lectionner un tableau ou un affichage"},
    {"IDS_EX2DB_CONNECT_TO_DATABASE" , "Connect\u00e9 \u00e0 la base de donn\u00e9es : "},
    {"IDS_EX2DB_TABLES_AND_VIEW_LIST_LABEL" , "Tableaux et affichages :"},
    {"IDK_EX2DB_TABLES_AND_VIEW_LIST_LABEL_KEY" , Integer.valueOf(KeyEvent.VK_T)},
    {"IDS_EX2DB_SHOW_LABEL" , "Afficher :"},
    {"IDS_EX2DB_TABLE_CHECK" , "Tableaux"},
    {"IDK_EX2DB_TABLE_CHECK_KEY" , Integer.valueOf(KeyEvent.VK_A)},
    {"IDS_EX2DB_VIEWS_CHECK" , "Affichages"},
    {"IDK_EX2DB_VIEWS_CHECK_KEY" , Integer.valueOf(KeyEvent.VK_V)},
    {"IDS_EX2DB_SYNONYMS_CHECK" , "Synonymes"},
    {"IDK_EX2DB_SYNONYMS_CHECK_KEY" , Integer.valueOf(KeyEvent.VK_S)},
    {"IDS_EX2DB_SYSTEM_TABLES_CHECK" , "Tableaux syst\u00e8me"},
    {"IDK_EX2DB_SYSTEM_TABLES_CHECK_KEY" ,Integer.valueOf(KeyEvent.VK_M)},
    {"ERR_TABLE_HAS_NO_COLUMN" , "Le tableau s\u00e9lectionn\u00e9 \'%s\' ne contient aucun champ.\nS\u00e9lectionnez un autre tableau."},

    //SelectCasesToExportPage
    {"IDS_EX2DB_SELECT_CASES_TO_EXPORT_HEADING" , "S\u00e9lectionner les observations \u00e0 exporter"},
    {"IDS_EX2DB_SELECT_CASES_TO_EXPORT_NOTE" , "Exporter toutes les observations ou utiliser une condition de filtre existante pour exporter un sous-ensemble d\'observations."},
    {"IDS_EX2DB_SELECT_CASES_TO_EXPORT_TITLE_BORDER" , "Quelles observations voulez-vous exporter ?"},
    {"IDS_EX2DB_SELECT_CASES_ALL_CASES_RADIO" , "Toutes les observations"},
    {"IDK_EX2DB_SELECT_CASES_ALL_CASES_RADIO_KEY" , Integer.valueOf(KeyEvent.VK_A)},
    {"IDS_EX2DB_SELECT_CASES_ALL_CASES_IMG" , "nofilteredcases.png"},
    {"IDS_EX2DB_SELECT_CASES_FILTERED_CASES_RADIO" , "Observations filtr\u00e9es"},
    {"IDK_EX2DB_SELECT_CASES_FILTERED_CASES_RADIO_KEY" , Integer.valueOf(KeyEvent.VK_F)},
    {"IDS_EX2DB_SELECT_CASES_FILTERED_CASES_IMG" , "filteredcases.png"},
    //MatchCasesToRecordsPage
    {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_HEADING" , "Mettre en correspondance des observations et des enregistrements"},
    {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE1" , "Quels sont les variables et les champs \u00e0 utiliser pour faire correspondre les observations du jeu de donn\u00e9es avec les enregistrements dans le tableau ou l\'affichage ? Seuls les enregistrements mis en correspondance seront modifi\u00e9s."},
    {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE2" , "Pour indiquer qu\'une variable dans le jeu de donn\u00e9es correspond \u00e0 un champ dans le tableau ou l\'affichage, s\u00e9lectionnez la variable et le champ, et cliquez sur le bouton Relier. Une ligne est trac\u00e9e pour connecter la variable au champ. Vous pouvez \u00e9galement faire glisser la variable dans le champ."},
    {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE3" , "Pour enlever une ligne, s\u00e9lectionnez-la et appuyez sur la touche Suppr."},
    {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_SRC_LIST_LABEL" , "SPSS Statistics :"},
    {"IDK_EX2DB_MATCH_CASES_TO_RECORDS_SRC_LIST_LABEL_KEY" , Integer.valueOf(KeyEvent.VK_S)},
    {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_TARGET_TABLE_LABEL" , "Tableau :"},
    {"IDK_EX2DB_MATCH_CASES_TO_RECORDS_TARGET_TABLE_LABEL_KEY" , Integer.valueOf(KeyEvent.VK_T)},
    {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_CONNECT_BUTTON" , "Connect"},
    {"IDK_EX2DB_MATCH_CASES_TO_RECORDS_CONNECT_BUTTON_KEY" , Integer.valueOf(KeyEvent.VK_C)},
    {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_INFO_NOTE" , "Cliquez sur une variable avec le bouton droit de la souris pour plus d\'informations"},
    {"IDS_EX2DB_EXPORT_VALUE_LABLES_INFO_NOTE" , "Libell\u00e9s de valeur exporte le texte des libell\u00e9s aux lieu des donn\u00e9es. Les valeurs dont le libell\u00e9 n\'est pas d\u00e9fini sont export\u00e9es sous forme de cha\u00eene de texte."},
    {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_INFO_IMG" , "infodot.png"},
    {"ERR_DELETE_JOIN_LINE" , "Vous avez indiqu\u00e9 que toutes les variables du jeu de donn\u00e9es doivent \u00eatre utilis\u00e9es pour mettre en correspondance les observations et les enregistrements. Les variables utilis\u00e9es pour la mise en correspondance ne pouvant pas \u00eatre export\u00e9es, il ne vous reste aucune variable \u00e0 exporter. Supprimez les lignes de jointure attach\u00e9es aux variables \u00e0 exporter."},
    //VariableToStoreInExistingFieldsPage
    {"IDS_EX2DB_VAR_TO_STORE_IN_EXISTING_FIELDS_HEADING" , "S\u00e9lectionner les variables \u00e0 stocker dans des champs existants"},
    //VariableToStoreInNewFieldsPage
    {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELD_HEADING" , "S\u00e9lectionner les variables \u00e0 stocker dans de nouveaux champs"},
    {"IDS_EX2DB_REPLACE_TO_DATABASE" , "Pour remplacer les valeurs d\'un champ de tableau par celles d\'une variable du jeu de donn\u00e9es, placez cette variable dans la cellule en regard du nom du champ. Utilisez les fl\u00e8ches ou proc\u00e9dez par glisser-d\u00e9placer."},
    {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE1" , "Pour stocker une variable dans un nouveau champ, placez-la dans la colonne Source de valeurs de la grille. Utilisez les fl\u00e8ches ou proc\u00e9dez par glisser-d\u00e9placer. Cliquez sur les nouveaux nom, type ou largeur de champ pour les modifier."},
    {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE2" , "Mettre en correspondance des observations et des enregistrements :"},
    {"IDK_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE2_KEY" , Integer.valueOf(KeyEvent.VK_M)},
    {"IDS_EX2DB_SHOW_EXISTING_FIELDS_CHECK" , "Afficher les champs existants"},
    {"IDK_EX2DB_SHOW_EXISTING_FIELDS_CHECK_KEY" , Integer.valueOf(KeyEvent.VK_H)},
    {"IDS_EX2DB_EXPORT_USER_MISSING_VALUES_TITLE_BORDER" , "Valeurs manquantes de l\'utilisateur"},
    {"IDS_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_RADIO" , "Exporter comme valeurs valides"},
    {"IDS_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_TEXT" , "Exporter comme valeurs valides"},
    {"IDK_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_RADIO_KEY" , Integer.valueOf(KeyEvent.VK_E)},
    {"IDS_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_RADIO" , "Exporter les valeurs manquantes de l\'utilisateur de type num\u00e9rique comme des valeurs vides (null), et exporter les valeurs manquante de l\'utilisateur de type cha\u00eene sous forme d\'espaces."},
    {"IDS_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_TEXT" , "Exporter les valeurs manquantes de l\'utilisateur de type num\u00e9rique comme des valeurs vides (null), et exporter les valeurs manquante de l\'utilisateur de type cha\u00eene sous forme d\'espaces."},
    {"IDK_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_RADIO_KEY" , Integer.valueOf(KeyEvent.VK_X)},
    {"IDS_EX2DB_SOURCE_OF_VAL_COLUMN" , "Source de valeurs"},
    {"IDS_EX2DB_TABLE_FIELDS_COLUMN" , "Champs de tableau"},
    //VariableToStoreInExistingRecordsPage
    {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_RECORDS_HEADING" , "S\u00e9lectionner les variables \u00e0 stocker dans de nouveaux enregistrements"},
    {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_RECORDS_NOTE" , "Pour stocker les valeurs d\'une variable dans de nouveaux enregistrements, placez cette variable dans la cellule en regard du nom du champ. Utilisez les fl\u00e8ches ou proc\u00e9dez par glisser-d\u00e9placer."},
    //VariableToStoreInNewTablePage
    {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_HEADING" , "S\u00e9lectionner les variables \u00e0 stocker dans un nouveau tableau"},
    {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_NOTE1" , "Pour enregistrer une variable dans un champ, placez-la dans la colonne Variable \u00e0 enregistrer. Utilisez les fl\u00e8ches ou proc\u00e9dez par glisser-d\u00e9placer."},
    {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_NOTE2" , "Cliquez sur les nouveaux nom, type ou largeur de champ \u00e0 modifier. Cochez la case en regard d\'un champ pour d\u00e9signer ce champ comme cl\u00e9 primaire."},
    {"IDS_EX2DB_VAR_TO_SAVE_COLUMN" , "Variable \u00e0 enregistrer"},
    {"IDS_EX2DB_FIELD_NAME_COLUMN" , "Nom de champ"},
    {"IDS_EX2DB_TYPE_COLUMN" , "Type"},
    {"IDS_EX2DB_WIDTH_COLUMN" , "Largeur"},
    {"IDS_EX2DB_LABEL_COLUMN" , "Libell\u00e9s de valeur"},
    {"IDS_EX2DB_PRIMARY_KEY_IMG" , "key.png"},
    {"ERR_EX2DB_DUPLICATE_FIELD_NAME" , "Les noms de champ doivent \u00eatre uniques. Plusieurs champs portent le nom \'\'{0}\'\' ou un champ de ce nom existe d\u00e9j\u00e0 dans le tableau.\n Renommez tous les champs portant ce nom sauf un et v\u00e9rifiez qu\'\'il ne figure pas d\u00e9j\u00e0 dans le tableau."},
    {"ERR_EX2DB_FIELD_SAME_NAME_DIFFER_IN_CASE" , "Les noms de champ suivants diff\u00e8rent seulement dans la casse :\n{0}\n{1}\nCertaines bases de donn\u00e9es consid\u00e8rent les noms de champ dont la seule diff\u00e9rence r\u00e9side dans la casse comme \u00e9tant des doublons, ce qui g\u00e9n\u00e8re une erreur.\nCliquez sur OK pour continuer ou sur Annuler pour modifier les noms des champs."},
    {"ERR_EX2DB_VAR_TO_SAVE_NOT_SPECIFIED" , "Vous n\'\'avez pas sp\u00e9cifi\u00e9 de variable \u00e0 enregistrer dans \'\'{0}\'\'. Ce champ ne sera pas cr\u00e9\u00e9.\nCliquez sur OK pour continuer ou sur Annuler pour placer une variable dans ce champ."},
    {"ERR_EX2DB_ENTER_FIELD_NAME" , "Entrez un nom pour le champ dans lequel \'\'{0}\'\' sera export\u00e9."},
    {"ERR_EX2DB_WIDTH_MUST_BE_POSITIVE" , "La largeur d\'\'un champ doit \u00eatre un entier positif.\nEntrez un entier positif pour la largeur du champ dans lequel \'\'{0}\'\' sera export\u00e9."},
    {"ERR_EX2DB_WIDTH_GREATER_THAN_SPECIFIED" , "La largeur d\u00e9finie pour la variable de cha\u00eene \u00e0 stocker dans \'\'{0}\'\' est plus grande que celle d\u00e9finie pour le champ.\nLes cha\u00eenes d\u00e9passant la largeur allou\u00e9e au champ seront tronqu\u00e9es.\nCliquez sur OK pour continuer ou sur Annuler pour supprimer la variable."},
    {"ERR_EX2DB_NUMERIC_WIDTH_GREATER_THAN_SPECIFIED" , "La largeur d\u00e9finie pour la variable num\u00e9rique \u00e0 stocker dans \'\'{0}\'\' est plus grande que celle d\u00e9finie pour le champ.\nIl se peut que les valeurs soient arrondies.\nCliquez sur OK pour continuer ou sur Annuler pour supprimer la variable."},
    //FinishPage
    {"IDS_EX2DB_FINISH_PAGE_HEADING" , "Terminer"},
    {"IDS_EX2DB_FINISH_PAGE_HEADING_MAC" , "Terminer"},
    {"IDS_EX2DB_FINISH_PAGE_NOTE" , "Vos sp\u00e9cifications sont r\u00e9capitul\u00e9es ci-dessous. Vous \u00eates pr\u00eat \u00e0 exporter les donn\u00e9es ou \u00e0 coller la syntaxe."},
    {"IDS_EX2DB_FINISH_PAGE_SUMMARY_TITLE_BORDER" , "R\u00e9capitulatif"},
    {"IDS_EX2DB_FINISH_PAGE_BULKLOADING_TITLE_BORDER" , "Chargement en bloc"},
    {"IDS_EX2DB_FINISH_PAGE_WHAT_TO_DO_TITLE_BORDER" , "Que voulez-vous faire ?"},
    {"IDS_EX2DB_FINISH_PAGE_DATASET_LABEL" , "Jeu de donn\u00e9es :"},
    {"IDS_EX2DB_FINISH_PAGE_TABLE_LABEL" , "Tableau :"},
    {"IDS_EX2DB_FINISH_PAGE_CASES_TO_EXPORT_LABEL" , "Observations \u00e0 exporter :"},
    {"IDS_EX2DB_FINISH_PAGE_ACTION_LABEL" , "Action :"},
    {"IDS_EX2DB_FINISH_PAGE_USER_MISSING_VALUES_LABEL" , "Valeurs manquantes utilisateur :"},
    {"IDS_EX2DB_FINISH_PAGE_BATCH_SIZE_LABEL" , "Taille des lots :"},
    {"IDK_EX2DB_FINISH_PAGE_BATCH_SIZE_LABEL_KEY" , Integer.valueOf(KeyEvent.VK_S)},
    {"IDS_EX2DB_FINISH_PAGE_BULK_LOAD_CHECK" , "Chargement en bloc"},
    {"IDK_EX2DB_FINISH_PAGE_BULK_LOAD_CHECK_KEY" , Integer.valueOf(KeyEvent.VK_O)},
    {"IDS_EX2DB_FINISH_PAGE_BATCH_COMMIT_RADIO" , "Validation par lots"},
    {"IDK_EX2DB_FINISH_PAGE_BATCH_COMMIT_RADIO_KEY" , Integer.valueOf(KeyEvent.VK_L)},
    {"IDS_EX2DB_FINISH_PAGE_ODBC_RADIO" , "ODBC"},
    {"IDK_EX2DB_FINISH_PAGE_ODBC_RADIO_KEY" , Integer.valueOf(KeyEvent.VK_D)},
    {"IDS_EX2DB_FINISH_PAGE_ROW_WISE_BINDING_RADIO" , "Liaison au niveau des lignes"},
    {"IDK_EX2DB_FINISH_PAGE_ROW_WISE_BINDING_RADIO_KEY" , Integer.valueOf(KeyEvent.VK_G)},
    {"IDS_EX2DB_FINISH_PAGE_COLUMN_WISE_BINDING_RADIO" , "Liaison au niveau des colonnes"},
    {"IDK_EX2DB_FINISH_PAGE_COLUMN_WISE_BINDING_RADIO_KEY" , Integer.valueOf(KeyEvent.VK_N)},
    {"IDS_EX2DB_FINISH_PAGE_EXPORT_DATA_RADIO" , "Exporter les donn\u00e9es"},
    {"IDK_EX2DB_FINISH_PAGE_EXPORT_DATA_RADIO_KEY" , Integer.valueOf(KeyEvent.VK_E)},
    {"IDS_EX2DB_FINISH_PAGE_PASTE_SYNTAX_RADIO" , "Coller la syntaxe"},
    {"IDK_EX2DB_FINISH_PAGE_PASTE_SYNTAX_RADIO_KEY" , Integer.valueOf(KeyEvent.VK_Y)},
    {"IDS_ALL_CASES_TO_EXPORT_LABEL" , "Tous"},
    {"IDS_FILTERED_CASES_TO_EXPORT_LABEL" , "Filtr\u00e9es"},
    {"IDS_FINISH_ACTION_1" , "Remplacer les valeurs dans {0} champ(s)"},
    {"IDS_FINISH_ACTION_2" , "Ajouter {0} nouveau(x) champ(s)"},
    {"IDS_FINISH_ACTION_3" , "Ajouter de nouveaux enregistrements"},
    {"IDS_FINISH_ACTION_4" , "Abandonner le tableau et en cr\u00e9er un nouveau"},
    {"IDS_FINISH_ACTION_5" , "Cr\u00e9er un tableau"},
    {"IDS_EX2DB_EXPORT_OPTION_1_SMALL_IMG" , "ReplaceCols_sm.png"},
    {"IDS_EX2DB_EXPORT_OPTION_2_SMALL_IMG" , "AddCols_sm.png"},
    {"IDS_EX2DB_EXPORT_OPTION_3_SMALL_IMG" , "AppendRows_sm.png"},
    {"IDS_EX2DB_EXPORT_OPTION_4_SMALL_IMG" , "ReplaceTable_sm.png"},
    {"IDS_EX2DB_EXPORT_OPTION_5_SMALL_IMG" , "CreateTable_sm.png"},
    {"IDS_EX2DB_ARROW_LEFT_IMG" , "arrow_le.png"},
    {"IDS_EX2DB_ARROW_RIGHT_GRAY_IMG" , "arrow_ri_gray.png"},
    {"IDS_EX2DB_ARROW_RIGHT_IMG" , "arrow_ri.png"},
    {"IDS_EXISTING_FIELD_TOOLTIP_LIST" , new String[]
        {
            "",
            "Source de valeurs",
            "Champs de tableau",
            "Type",
            "Largeur"
        }
    },
    {"IDS_NEW_TABLE_TOOLTIP_LIST" , new String[]{
            "",
            "Variable \u00e0 enregistrer",
            "",
            "Nom de champ",
            "Type",
            "Largeur",
            "Libell\u00e9s de valeur"
        }
    },

    //SavePasswordDlg
    {"IDS_SAVE_WITH_PASSWORD_TITLE_LABEL", "Enregistrer avec mot de passe"}, 
    {"IDS_SAVE_WITH_PASSWORD_PASSWORD_LABEL", "Mot de passe :"},
    {"IDS_SAVE_WITH_PASSWORD_REENTER_PASSWORD_LABEL", "Saisissez \u00e0 nouveau le mot de passe :"},
    {"IDS_SAVE_WITH_PASSWORD_OEM_CODE_LABEL", "Code OEM :"},
    {"IDS_SAVE_WITH_PASSWORD_CAUTION_LABEL", "Attention : Si vous perdez ou oubliez le mot de passe, vous ne pouvez pas le r\u00e9cup\u00e9rer. Nous vous conseillons de garder une liste des mots de passe et des noms de document correspondants dans un endroit s\u00fbr. (N\'oubliez pas que les mots de passe respectent la casse.)"},
    {"IDS_ENCRYPT_DIALGO_TITLE", "Encoder le fichier"},
    {"IDS_ENCRYPT_FILE_PASSWORD_GROUP_BOX", "Mot de passe du fichier"},
    {"IDS_ENCRYPT_SPECIFY_PASSWORD_LABEL", "Sp\u00e9cifier un mot de passe pour ouvrir le fichier :"},
    {"IDK_ENCRYPT_SPECIFY_PASSWORD_LABEL_KEY", Integer.valueOf(KeyEvent.VK_S)},
    {"IDS_ENCRYPT_CONFIRM_PASSWORD_LABEL", "Confirmer le mot de passe :"},
    {"IDK_ENCRYPT_CONFIRM_PASSWORD_LABEL_KEY", Integer.valueOf(KeyEvent.VK_C)},
    {"IDS_ENCRYPT_PASSWORD_CAUTION_TEXT", 
      "Attention : ce mot de passe ne peut pas \u00eatre r\u00e9cup\u00e9r\u00e9 s'il est perdu ou oubli\u00e9.\n" +
      "Le fichier ne s'ouvrira que si le mot de passe correct est saisi.\n" +
      "SPSS Statistics 20 et les versions ant\u00e9rieures ne peuvent pas ouvrir ces fichiers.\n" +
      "(Les mots de passe sont sensibles \u00e0 la casse.)" },
    {"IDS_ENCRYPT_SYNTAX_PASSWORD_CAUTION_TEXT", 
      "Attention : ce mot de passe ne peut pas \u00eatre r\u00e9cup\u00e9r\u00e9 s'il est perdu ou oubli\u00e9.\n" +
      "Le fichier ne s'ouvrira que si le mot de passe correct est saisi.\n" +
      "SPSS Statistics 21 et les versions ant\u00e9rieures ne permettent pas d\'ouvrir ces fichiers. \n" +
      "(Les mots de passe sont sensibles \u00e0 la casse.)" },
    {"IDS_ENCRYPT_PASSWORD_MISMATCH", "Les mots de passe saisis ne correspondent pas. Saisissez le m\u00eame mot de passe dans les deux zones de texte." },
    { "IDS_ENCRYPT_PASSWORD_BLANK", "Le mot de passe doit contenir au moins un caract\u00e8re." },
    {"IDS_ENCRYPT_PASSWORD_INVALID", "Le mot de passe saisi n\'est pas correct. V\u00e9rifiez que la touche Verr Maj n\'est pas active et utilisez la casse correcte." },
    {"IDS_ENCRYPT_PASSWORD_INVALID_SHORT", "-filepassword <mot_de_passe> est incorrect sur la ligne de commande." },
    {"IDS_ENCRYPT_ENTER_PASSWORD_DIALOG_TITLE", "Entrer le mot de passe" },
    {"IDS_ENCRYPT_IS_PASSWORD_PROTECTED_LABEL", "{0} est prot\u00e9g\u00e9 par mot de passe." },
    {"IDS_ENCRYPT_ENTER_PASSWORD_PASSWORD_LABEL", "Mot de passe :" },
    {"IDK_ENCRYPT_ENTER_PASSWORD_PASSWORD_LABEL_KEY", Integer.valueOf(KeyEvent.VK_P) },
    //Read CSV data dialog
    {"IDS_READ_CSV_DATA_DIALOG_TITLE", "Lire le fichier CSV" },
    {"IDS_READ_CSV_DATA_TEXT_AREA_LABEL", "Fichier :" },
    {"IDS_READ_CSV_DATA_FIRST_LINE_CONTAINS_VAR_NAMES_CHECKBOX", "La premi\u00e8re ligne contient les noms de variable" },
    {"IDK_READ_CSV_DATA_FIRST_LINE_CONTAINS_VAR_NAMES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_V) },
    {"IDS_READ_CSV_DATA_AUTO_RECOGNIZE_DATE_TIMES_CHECKBOX", "Reconna\u00eetre automatiquement les dates et les heures" },
    {"IDK_READ_CSV_DATA_AUTO_RECOGNIZE_DATE_TIMES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_A) },
    {"IDS_READ_CSV_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "Retirer les espaces au d\u00e9but des valeurs de type cha\u00eene" },
    {"IDK_READ_CSV_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_N) },
    {"IDS_READ_CSV_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "Retirer les espaces \u00e0 la fin des valeurs de type cha\u00eene" }, 
    {"IDK_READ_CSV_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_O) },
    {"IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_CB", "D\u00e9limiteur entre les valeurs :" },
    {"IDK_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_CB_KEY", Integer.valueOf(KeyEvent.VK_D) },
    {"IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_COMMA", "Virgule" },
    {"IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_SEMICOLON", "Point-virgule" },
    {"IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_TAB", "Tabulation" },
    {"IDS_READ_CSV_DATA_DECIMAL_SYMBOL_CB", "Symbole d\u00e9cimal\u00a0:" },
    {"IDK_READ_CSV_DATA_DECIMAL_SYMBOL_CB_KEY", Integer.valueOf(KeyEvent.VK_S) },
    {"IDS_READ_CSV_DATA_DECIMAL_SYMBOL_PERIOD", "Point" },
    {"IDS_READ_CSV_DATA_DECIMAL_SYMBOL_COMMA", "Virgule" },
    {"IDS_READ_CSV_DATA_TEXT_QUALIFIER_CB", "Qualificateur de texte\u00a0:" },
    {"IDK_READ_CSV_DATA_TEXT_QUALIFIER_CB_KEY", Integer.valueOf(KeyEvent.VK_T) },
    {"IDS_READ_CSV_DATA_TEXT_QUALIFIER_DOUBLE_QUOTE", "Guillemet double" },
    {"IDS_READ_CSV_DATA_TEXT_QUALIFIER_SINGLE_QUOTE", "Apostrophe" },
    {"IDS_READ_CSV_DATA_TEXT_QUALIFIER_NONE", "Aucun" },
    {"IDS_READ_CSV_DATA_LINES_TO_SCAN_SPINNER", "Lignes \u00e0 analyser pour le type de donn\u00e9es :" }, 
    {"IDK_READ_CSV_DATA_LINES_TO_SCAN_SPINNER_KEY", Integer.valueOf(KeyEvent.VK_L) },
    {"IDS_READ_CSV_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "Pourcentage de valeurs qui d\u00e9termine le type de donn\u00e9es :" },
    { "IDK_READ_CSV_DATA_PERCENT_OF_LINES_DETERMINE_DATA_TYPE_SPINNER_KEY",Integer.valueOf( KeyEvent.VK_L) },
    {"IDS_READ_CSV_DATA_CACHE_DATA_CHECKBOX", "Mettre donn\u00e9es en cache localement" },
    {"IDK_READ_CSV_DATA_CACHE_DATA_CHECKBOX_KEY", Integer.valueOf(KeyEvent.VK_L) },
    {"IDS_READ_CSV_DATA_ADVANCED_OPTIONS_CB", "Options avanc\u00e9es (Assistant de texte)" },
    {"IDK_READ_CSV_DATA_ADVANCED_OPTIONS_CB_KEY", Integer.valueOf(KeyEvent.VK_O) },
    // Read CSV warnings
    {"IDS_READ_CSV_WARNING_DLG_TITLE", "Lire le CSV" },
    {"IDS_READ_CSV_DATA_COMMA_AS_BOTH_DECIMAL_AND_DELIMETER_ERROR", "Vous avez s\u00e9lectionn\u00e9 la virgule \u00e0 la fois comme d\u00e9limiteur et comme symbole d\u00e9cimal. Cliquez sur Annuler pour modifier votre choix ou sur OK pour continuer." },
    {"IDS_READ_CSV_PERCENTAGE_OF_VALUES_EMPTY_WARNING", "La valeur en entr\u00e9e doit \u00eatre un nombre sup\u00e9rieur \u00e0 50 et inf\u00e9rieur ou \u00e9gal \u00e0 100." },
 };
    /**
     * Returns the classpath-style folder, with forward slashes and a trailing slash, that callers
     * can prepend to the image file names stored in this bundle. For example, "key.png" becomes
     * "com/qualara/java_client/ui/dialogs/base/file/res/images/key.png". It is static, so it does not
     * depend on which locale variant was loaded.
     */
    public static String getImageFolder(){
        // Appending an image row's value gives a full resource name: IDS_RTD_STEP_ONE_IMAGE holds
        // mwiz1.png, which becomes
        // com/qualara/java_client/ui/dialogs/base/file/res/images/mwiz1.png. The image rows hold
        // bare file names with no folder part, so this prefix is what places them under the images
        // folder. Because the value is a string literal constant, each call returns the same
        // String instance.
        return IMAGES_DIR;
    }

	/**
	 * Being static, it returns the base name of the bundle family rather than this class's own
	 * name, which carries the _fr suffix. Passing it with Locale.FRENCH to
	 * ResourceBundle.getBundle loads this class. With a locale that has no matching class, the
	 * lookup falls back to the default locale's bundles and then to the base class.
	 */
	public static String getDefaultResourceBundleName() {
		// The dotted class-name form is what getBundle needs for class-based bundles. The literal
		// is not tied to the package declaration, so moving or renaming the classes means editing
		// it as well; otherwise getBundle throws MissingResourceException.
		return "com.qualara.java_client.ui.dialogs.base.file.res.FileResBundle";
	}

	protected Object[][] getContents() {
		// Returns the static array itself, not a copy, so every instance of this class shares it;
		// a caller that changed a row would change it for any instance that has not yet built its
		// map.
		return contents;
	}
    /**
     * Methods may refer to a static field declared below them, and as a constant String it is set
     * before any code of the class runs. The value uses forward slashes, ends with a slash and has
     * no leading slash. ClassLoader.getResource takes names in exactly this form, whereas
     * Class.getResource would treat a name without a leading slash as relative to the calling
     * class's package.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/file/res/images/";
}
