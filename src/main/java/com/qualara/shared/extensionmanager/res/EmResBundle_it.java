/*
 * Supplies the Italian text and integer entries for the extension manager's menus, dialogs, search
 * filters, license wizard and progress messages, as key/value rows that ListResourceBundle turns
 * into locale lookups. The table lives in the static sContents array, which getContents hands back
 * unchanged; ListResourceBundle reads it on the first lookup and keeps its own map from then on.
 * Three static helpers sit beside the table: the base bundle name, the classpath folder that holds
 * images, and a Mac OS X check on the os.name system property. None of these methods depends on
 * another being called first, and none keeps state beyond the constants and the table.
 */
package com.qualara.shared.extensionmanager.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for an Italian locale because its name is the base
 * name plus the "_it" suffix; a key missing here is then searched in whatever parent bundle
 * getBundle chains for that base name. Entries with numbered {n} markers expect the caller to
 * substitute arguments by position: IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE takes installed,
 * updated, removed and error counts in that order, so the arguments 3, 1, 0, 2 give "3 estensioni
 * installate, 1 estensioni aggiornate e 0 estensioni disinstallate con 2 errori." Embedded "\n"
 * sequences put forced line breaks into dialog text.
 */
public class EmResBundle_it extends ListResourceBundle {

	/**
	 * The image folder that contains all images.
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/"; //$NON-NLS-1$

	/**
	 * Subfolder for toolbar images.
	 */
	private static final String TOOLBARS_DIR = "toolbars/";  //$NON-NLS-1$
	
	/**
	 * Each row is a two-element pair of a String key and its value. IDS_ rows hold Strings, while
	 * most IDK_ rows hold autoboxed Integers, so getString on those keys throws ClassCastException
	 * and callers must use getObject and cast. A null key or value makes ListResourceBundle throw
	 * NullPointerException on the first lookup. Rows are loaded into a map in array order, so a
	 * key listed twice keeps its later value. The array is neither final nor private, but edits
	 * made after the first lookup are not seen, because the bundle has already cached its map.
	 */
	static Object[][] sContents = {
	
	// Extension Manager -- bundle menu item
	{ "IDS_EXTENSION_MENU", "Bundle di estensioni" }, //$NON-NLS-1$
	{ "IDK_EXTENSION_MENU_KEY", 77 }, //$NON-NLS-1$
	
	{ "IDS_MANAGE_MENU", "Gestisci estensioni..." }, //$NON-NLS-1$
	{ "IDK_MANAGE_MENU_KEY", 69 }, //$NON-NLS-1$
	
	{ "IDS_INSTALL_MENU", "Installa bundle di estensioni locale..." }, //$NON-NLS-1$
	{ "IDK_INSTALL_MENU_KEY", 83 }, //$NON-NLS-1$
	
	{ "IDS_CREATE_MENU", "Crea bundle di estensioni..." }, //$NON-NLS-1$
	{ "IDK_CREATE_MENU_KEY", 78 }, //$NON-NLS-1$
	
	{ "IDS_EDIT_MENU", "Modifica bundle di estensioni..." }, //$NON-NLS-1$
	{ "IDK_EDIT_MENU_KEY", 68 }, //$NON-NLS-1$
	
	{ "IDS_BTN_CANCEL", "Annulla" }, //$NON-NLS-1$
	{ "IDS_BTN_OK", "OK" }, //$NON-NLS-1$
	
	{ "IDS_PROGRESS_CONTENT", "Connessione alla raccolta IBM SPSS Predictive Analytics su GitHub."},//$NON-NLS-1$
	{ "IDS_MANAGE_EXTENSION", "Hub delle estensioni"},//$NON-NLS-1$
	{ "IDS_NO_INTERNET", "Non è stata rilevata una connessione internet. \nVerranno visualizzate solo le funzioni che non richiedono una connessione internet."},//$NON-NLS-1$
	{"IDS_EXPLORE","Esplora"},  //$NON-NLS-1$
	{"IDS_INSTALLED","Installato"},//$NON-NLS-1$
	{"IDS_SETTINGS","Impostazioni"},//$NON-NLS-1$
	
	{"IDS_SORT_BY","Ordina per:"},		//$NON-NLS-1$
	{ "IDK_SORT_BY_KEY", 80 }, //$NON-NLS-1$
	{"IDS_NAME","Nome"},				//$NON-NLS-1$
	{"IDS_MOST_RECENT","Più recente"},	    	//$NON-NLS-1$
	{"IDS_SELECT_ALL","Seleziona tutto"},			//$NON-NLS-1$
	{ "IDK_SELECT_ALL_KEY", 68 }, //$NON-NLS-1$
	{"IDS_REFINE_BY","Ridefinisci per"},    	//$NON-NLS-1$
	{"IDS_SEARCH","Ricerca:"},    	//$NON-NLS-1$
	{ "IDK_SEARCH_KEY", 84 }, //$NON-NLS-1$
	{"IDS_CATEGORY","Categoria"},    	//$NON-NLS-1$
	{"IDS_ANALYSIS","Analisi"},    	//$NON-NLS-1$
	{"IDS_DATA_MANIPULATION","Manipolazione dei dati"},			//$NON-NLS-1$
	{"IDS_GEOSPATIAL","Geospaziale"},			//$NON-NLS-1$
	{"IDS_PRESENTATION","Presentazione"},			//$NON-NLS-1$
	{"IDS_UTILITY","Programma di utilità"},			//$NON-NLS-1$
	{"IDS_VISUALIZATION","Visualizzazione"},			//$NON-NLS-1$
	{"IDS_WATSON","Watson"},			//$NON-NLS-1$
	
	{"IDS_LANGUAGE","Lingua"},    	//$NON-NLS-1$
	{"IDS_LAN_NATIVE","Prodotto nativo"},     //$NON-NLS-1$
	{"IDS_STATS_SYNTAX","Sintassi SPSS Statistics"},				//$NON-NLS-1$
	{"IDK_LAN_JAVA","Java"},				//$NON-NLS-1$
	{"IDK_LAN_PY2","Python 2"},				//$NON-NLS-1$
	{"IDK_LAN_PY3","Python 3"},				//$NON-NLS-1$
	{"IDK_LAN_R","R"},							//$NON-NLS-1$
	
	{"IDS_PROVIDER","Sviluppato da"},    	//$NON-NLS-1$
	{"IDS_BUSINESS_PARTNER","Business Partner"},   //$NON-NLS-1$
	{"IDS_COMMUNITY","Community"},					   //$NON-NLS-1$
	{"IDS_IBM","IBM"},					   			   //$NON-NLS-1$
	{"IDS_STATE","Stato"},				//$NON-NLS-1$
	{"IDS_NOT_INSTALLED","Non installato"},	    	//$NON-NLS-1$
	{"IDS_UPDATE_AVAILABLE","Aggiornamento disponibile"},		//$NON-NLS-1$
	{"IDS_APPLY","Applica"},		//$NON-NLS-1$
	
	{"IDS_LATEST_VERSION","Ultima versione:"},		//$NON-NLS-1$
	{"IDS_DATE","Data:"},							//$NON-NLS-1$
	{"IDS_INSTALLED_VERSION","Versione installata:"},			//$NON-NLS-1$
	{"IDS_PREREQUISITES","Prerequisiti:"},			//$NON-NLS-1$
	{"IDS_MORE_INFO","Ulteriori informazioni..."},	//$NON-NLS-1$
	{"IDS_GET","Richiama estensione"},		    //$NON-NLS-1$
	{"IDS_GET_UPDATE","Richiama aggiornamento"},	    //$NON-NLS-1$
	
	{"IDS_EXTENSIONS_TO_GET","Estensioni da richiamare:"},		   //$NON-NLS-1$
	{"IDS_UPDATES_TO_GET","Aggiornamenti da richiamare:"},		   //$NON-NLS-1$
	{"IDS_EXTENSIONS_TO_REMOVE","Estensioni da disinstallare:"},   //$NON-NLS-1$
	{"IDS_SELECT_ALL_UPDATES","Seleziona tutti gli aggiornamenti"},//$NON-NLS-1$
	{"IDS_SELECT","Seleziona"},							            //$NON-NLS-1$
	{"IDS_REMOVE","Disinstalla estensione"},						//$NON-NLS-1$
	{"IDS_SETTING_DOWNLOADS","Impostazioni per i download"},					   //$NON-NLS-1$
	{"IDS_DOWNLOAD_INSTALL","Scarica e installa estensioni e aggiornamenti selezionati"},	//$NON-NLS-1$
	{"IDS_DOWNLOAD_NOT_INSTALL","Scarica ma non installare estensioni e aggiornamenti selezionati"},	//$NON-NLS-1$
	{"IDS_TARGET_FOLDER","Cartella di destinazione:"},  									//$NON-NLS-1$
	{"IDS_BROWSE","Sfoglia"},   //$NON-NLS-1$
	
	{"IDS_PRIVATE_EXTENSION","Estensione privata"},   //$NON-NLS-1$
	{"IDS_PRIVATE_ALERT","Una o più estensioni private sono selezionate per la rimozione. Le estensioni private non possono essere ripristinate dal sito Web SPSS Predictive Analytics Community.\n\nProcedere?"},   //$NON-NLS-1$
	{"IDS_NOT_SHOW","Non mostrare più questo avviso"},   //$NON-NLS-1$
	{"IDK_NOT_SHOW_KEY",82},   //$NON-NLS-1$
	{"IDS_YES","Sì"},   //$NON-NLS-1$
	{"IDK_YES_KEY",83},	      //$NON-NLS-1$
	{"IDS_NO","No"},   //$NON-NLS-1$
	{"IDK_NO_KEY",78},   //$NON-NLS-1$
	
	{ "IDS_REQUIRED", "Obbligatorio" }, //$NON-NLS-1$
	{ "IDS_GET_R", "Per richiamare Integration Plug-in for R:" }, //$NON-NLS-1$
	{ "IDS_GET_PYTHON", "Per richiamare Integration Plug-in for Python:" }, //$NON-NLS-1$
	{ "IDS_CLOSE", "Chiudi" }, //$NON-NLS-1$
	{ "IDS_HELP", "Guida" }, //$NON-NLS-1$
	{ "IDS_GET_R_DETAIL1", "Installare Essentials for R. Gli utenti di Linux devono leggere le istruzioni di installazione di Essentials for R" }, //$NON-NLS-1$
	{ "IDS_GET_R_DETAIL2", "per informazioni importanti sull'installazione di R." }, //$NON-NLS-1$
	{ "IDS_R_INSTALL", "Istruzioni di installazione di Essentials for R" }, //$NON-NLS-1$
	{ "IDS_R_DOWNLOAD", "Installa Plug-in for R" }, //$NON-NLS-1$
	{ "IDS_GET_PYTHON_DETAIL", "Rieseguire il programma di installazione di " +
			"IBM SPSS Statistics e scegliere di installare Essentials for Python." }, //$NON-NLS-1$
	{"IDS_MODELER_R_INSTRUCTION","* Per eseguire questa estensione è necessario connettersi a un server su cui è installato il plug-in per R oppure installarlo sul computer locale."}, //$NON-NLS-1$
	
	{ "IDS_CREATE_EXTENSION", "Crea bundle di estensioni" }, //$NON-NLS-1$
	{ "IDS_OPTIONAL", "Facoltativo" }, //$NON-NLS-1$
	{ "IDS_CREATE_MESSAGE", "I bundle di estensioni facilitano la distribuzione dei componenti personalizzati ad altri utenti. Questa finestra di dialogo consente di specificare il nome e \n il contenuto del bundle. I valori in questa scheda sono obbligatori." }, //$NON-NLS-1$
	{ "IDS_NAME_LABEL","Nome:"}, //$NON-NLS-1$
	{ "IDK_NAME_LABEL_KEY",77}, //$NON-NLS-1$
	{ "IDS_FILES","File:"},  //$NON-NLS-1$
	{ "IDK_FILES_KEY",78},  //$NON-NLS-1$
	{ "IDS_SUMMARY","Riepilogo:"},  //$NON-NLS-1$
	{ "IDK_SUMMARY_KEY",84},  //$NON-NLS-1$
	{ "IDS_DESCRIPTION","Descrizione:"},   //$NON-NLS-1$
	{ "IDK_DESCRITPION_KEY",82},  //$NON-NLS-1$
	{ "IDS_AUTHOR","Autore:"},   //$NON-NLS-1$
	{ "IDK_AUTHOR_KEY",70},		 //$NON-NLS-1$
	{ "IDS_VERSION","Versione:"},    //$NON-NLS-1$
	{ "IDK_VERSION_KEY",80},  //$NON-NLS-1$
	{ "IDS_MINI_VERSION","Versione SPSS Statistics minima:"},   //$NON-NLS-1$
	{ "IDK_MINI_VERSION_KEY",82},  //$NON-NLS-1$
	{ "IDS_TARGET_FILE","File di destinazione per bundle di estensioni"},   //$NON-NLS-1$
	{ "IDK_TARGET_FILE_KEY", 80 },  //$NON-NLS-1$
	{ "IDK_APPLY_KEY", 85 },  //$NON-NLS-1$
	{ "IDS_RESET", "Reimposta" }, //$NON-NLS-1$
	{ "IDK_RESET_KEY", 82 }, //$NON-NLS-1$
	{ "IDS_MAX_VERSION","Versione SPSS Statistics massima:"},   //$NON-NLS-1$
	{ "IDS_INFO_FIELDS","Campi informativi"},    //$NON-NLS-1$
	{ "IDS_DATE_LB","Data:"},  //$NON-NLS-1$
	{ "IDK_DATE_LB_KEY",82},  //$NON-NLS-1$
	{ "IDS_LINKS_LB","Collegamenti:"},  //$NON-NLS-1$
	{ "IDK_LINKS_LB_KEY",68},  //$NON-NLS-1$
	{ "IDS_KEYWORDS_LB","Parole chiave:"},  //$NON-NLS-1$
	{ "IDK_KEYWORDS_LB_KEY",80},  //$NON-NLS-1$
	{ "IDS_PLATFORMS_LB","Piattaforme:"},   //$NON-NLS-1$
	{ "IDS_DEPENDENCIES", "Dipendenze" },  //$NON-NLS-1$
	{ "IDS_PLUG_IN_PYTHON", "Integration Plug-In for Python richiesto" },  //$NON-NLS-1$
	{ "IDK_PLUG_IN_PYTHON_KEY", 82 },  //$NON-NLS-1$
	{ "IDS_PLUG_IN_R", "Integration Plug-In for R richiesto" },  //$NON-NLS-1$
	{ "IDK_PLUG_IN_R_KEY", 70 },  //$NON-NLS-1$
	{ "IDS_R_PACKAGES", "Package R richiesti:" },  //$NON-NLS-1$
	{ "IDK_R_PACKAGES_KEY", 71 },  //$NON-NLS-1$
	{ "IDS_PYTHON_MODULES", "Moduli Python richiesti:" },  //$NON-NLS-1$
	{ "IDK_PYTHON_MODULES_KEY", 69 },  //$NON-NLS-1$
	{ "IDS_REQUIRED_BUNDLES", "Bundle di estensioni richiesti:" },  //$NON-NLS-1$
	{ "IDS_CATALOG_FOLDER", "Cartella cataloghi traduzioni:" },  //$NON-NLS-1$
	{ "IDS_EXTENSION_DETAILS", "Dettagli estensione" },  //$NON-NLS-1$
	{ "IDS_DETAILS", "Dettagli" },  //$NON-NLS-1$
	{ "IDS_RELEASE_DATE", "Data release:"},  //$NON-NLS-1$
	{ "IDS_COMPONENTS", "Componenti"},  //$NON-NLS-1$
	{ "IDS_CUSTOM_DIALOG", "Finestre di dialogo personalizzate:"},  //$NON-NLS-1$
	{ "IDS_MENU_LOCATION", "Ubicazione menu"},  //$NON-NLS-1$
	{ "IDS_EXTENSION_COMMANDS", "Comandi di estensione:"},  //$NON-NLS-1$
	{ "IDS_PYTHON_REQUIRED", "Python Plug-in richiesto:"},  //$NON-NLS-1$
	{ "IDS_PYTHON_VERSION", "Versione Python:"},  //$NON-NLS-1$
	{ "IDS_R_REQUIRED", "R Plug-in richiesto:"},  //$NON-NLS-1$
	{ "IDS_R_PACKAGE_LB", "Package R:"},  //$NON-NLS-1$
	{ "IDS_PYTHON_MODULES_LB", "Moduli Python:"},  //$NON-NLS-1$
	{ "IDS_EXTENSION_BUNDLES_LB", "Bundle di estensioni:"},  //$NON-NLS-1$
	{ "IDS_ERR_1", "Una o più estensioni sono selezionate per l'aggiornamento e la rimozione."},  //$NON-NLS-1$
	{ "IDS_ERR_2", "La versione massima di SPSS Statistics non può essere inferiore alla versione minima di SPSS Statistics."},  //$NON-NLS-1$
	{ "IDS_FILE_EXIST_WARNING_MESSAGE", "Uno o più file già esistenti. Sostituire i file?"},  //$NON-NLS-1$

	{"IDS_VIEW_README", "Visualizza Readme..."}, //$NON-NLS-1$
	{"IDS_TERM_USE_TITLE", "Termini di utilizzo di developerWorks"}, //$NON-NLS-1$
	{"IDS_LICENSE_TITLE", "Licenza"}, //$NON-NLS-1$
	{"IDS_TERM_USE_INTRODUCTION", "I seguenti termini di utilizzo vengono utilizzati per questo bundle di estensioni:"}, //$NON-NLS-1$
	{"IDS_LICENSE_INTRODUCTION", "La licenza per questo bundle di estensioni:"}, //$NON-NLS-1$
	{" IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "I termini di utilizzo precedenti si applicano solo all'uso dei bundle di estensioni scaricati da SPSS Community in IBM developerWorks."}, //$NON-NLS-1$
	{"IDS_README_TITLE","Dettagli bundle di estensioni: ReadMe" }, //$NON-NLS-1$
	{"IDS_EXTENSION_README","Informazioni su Readme" }, //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS","Dettagli"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY","Riepilogo:"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION","Descrizione:"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR","Autore:"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE","Data release:"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION","Versione:"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION","Versione SPSS Statistics minima:"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION","Versione SPSS Modeler minima:"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX","Versione SPSS Modeler massima:"}, //$NON-NLS-1$ 
	{"IDS_EXTENSION_CUSTOM_NODES","Nodi  personalizzati:"}, //$NON-NLS-1$
	{"IDS_EXTENSION_MODELER_PALETTE","Palette"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS","Collegamenti:"}, //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME","Visualizza Readme..."}, //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE","Visualizza termini di utilizzo..."}, //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS","Componenti"}, //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME","Nome"}, //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC","Ubicazione menu"}, //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG","Finestra di dialogo personalizzata:"}, //$NON-NLS-1$

	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS","Comandi di estensione:"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES","Dipendenze"}, //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ","Python Plug-in richiesto:"}, //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ","R Plug-in richiesto:"}, //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS","Package R:"}, //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS","Moduli Python:"}, //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES","Sì"}, //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO","No"}, //$NON-NLS-1$

	{"IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "Requisiti estensione"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO", "Il sistema non soddisfa i requisiti per eseguire l'estensione {0}."}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT", "Il sistema potrebbe non soddisfare i requisiti per eseguire l'estensione {0}."}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "Il sistema soddisfa i requisiti per eseguire l'estensione {0}."}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "Obbligatorio"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "Installato"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "Versione di SPSS Statistics"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION", "Versione di SPSS Modeler"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED", "Integration Plug-in for Python"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Integration Plug-in for R"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Integration Plug-in for Java"}, //$NON-NLS-1$
	
	{"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "Sì"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "No"}, //$NON-NLS-1$
	
	{"IDS_EXTENSION_BUNDLES_DOWNLOADING", "Download dell'estensione {0} in corso..."},//$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "Download e installazione dell'estensione {0} in corso..."},//$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLES_REMOVING", "Disinstallazione dell'estensione {0} in corso..."},//$NON-NLS-1$
	
	{"IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "{0} estensioni installate, {1} estensioni aggiornate e {2} estensioni disinstallate con {3} errori."},//$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "{0} estensioni scaricate e {1} estensioni disinstallate con {2} errori."},//$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_REMOVE", "{0} estensioni disinstallate con {1} errori."},//$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "Avanzamento"},//$NON-NLS-1$
	{"IDS_NO_EXTENSION_MATCH",  "Nessuna estensione corrisponde ai criteri specificati."}, //$NON-NLS-1$
	
	{"IDS_LICENSE_AGREEMENT_TITLE", "Accordo di licenza"}, //$NON-NLS-1$
	{"IDS_LICENSE_AGREEMENT_TOP_NOTE", "Prima di scaricare le estensioni elencate sotto, occorre esaminare e accettare il seguente accordo di licenza:"}, //$NON-NLS-1$
	{"IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "Estensioni:"}, //$NON-NLS-1$
	{"IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "Accordo di licenza:"}, //$NON-NLS-1$
	{"IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "La licenza sopra indicata si applica strettamente all'uso delle estensioni, elencate sopra, scaricate dalla raccolta IBM SPSS Predictive Analytics su GitHub."}, //$NON-NLS-1$
	{"IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "Accetto i termini nell'accordo di licenza."}, //$NON-NLS-1$
	{"IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "Non accetto i termini nell'accordo di licenza. Le estensioni sopra indicate non saranno scaricate."}, //$NON-NLS-1$
	{"IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0} di {1} gruppi di licenza"}, //$NON-NLS-1$
	{"IDS_LICENSE_AGREEMENT_BACK_BUTTON", "<  Indietro"}, //$NON-NLS-1$
	{"IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "Avanti  >"}, //$NON-NLS-1$
	{"IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "Fine"}, //$NON-NLS-1$
	{"IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "Annulla"}, //$NON-NLS-1$
	{"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", ""}, //$NON-NLS-1$  
	{"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "Annullare lo scaricamento di tutte le estensioni?"}, //$NON-NLS-1$
	{"IDS_VIEW_LICENSE", "Visualizza licenza..."},  //$NON-NLS-1$
	
	{"IDS_NO_EXTENSION_INSTALLED",   //$NON-NLS-1$
		"Nessuna estensione installata."}, //$NON-NLS-1$
	{"IDS_SHOW_PRIVATE_EXTENSIONS", "Mostra estensioni private"}, //$NON-NLS-1$
	{"IDK_PRIVATE_EXTENSION_KEY",82}, //$NON-NLS-1$
	{"IDS_PRIVATE_NOTICE1", "Ricerche e filtri non"}, //$NON-NLS-1$
	{"IDS_PRIVATE_NOTICE2", "si applicano a estensioni private"}, //$NON-NLS-1$
	{"IDS_R_PACKAGE_NOTICE", "Nota: i package R richiesti dalle estensioni selezionate verranno scaricati via Internet se possibile."},  //$NON-NLS-1$
	{"IDS_MEET_TOOLTIP", "Il sistema soddisfa i requisiti per eseguire l'estensione"},  //$NON-NLS-1$
	{"IDS_NOT_MEET_TOOLTIP", "Il sistema non soddisfa i requisiti per eseguire l'estensione"},  //$NON-NLS-1$
	{"IDS_MAYNOT_MEET_TOOLTIP", "Il sistema potrebbe non soddisfare i requisiti per eseguire l'estensione"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD","Impossibile scaricare il bundle di estensioni {0} dal sito Web SPSS Community. Ripetere l'operazione in un secondo momento."}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO","Bundle {0} scaricato correttamente in:"}, //$NON-NLS-1$
	{"IDS_EXTENSION_DOWNLOADED_TO","File di estensioni scaricati in:\n"}, //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG","Installazione del bundle {0} non riuscita. Impossibile eseguire l'installazione nelle ubicazioni specificate."}, //$NON-NLS-1$
	{"IDS_EXTENSION_INSTALLED_TO","File di estensioni installati in:\n"}, //$NON-NLS-1$
	
								};

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the live static array rather than a copy, so anyone calling this directly shares
		// and could alter the same rows. ListResourceBundle calls it once, on the first lookup, to
		// build its cached map.
		return sContents;
	}

	/*
	 * Default resource bundle name.
	 */
	public static String getDefaultResourceBundleName() {
		// Dot-separated, package-qualified base name with no locale suffix, in the form
		// ResourceBundle.getBundle expects; for an Italian locale getBundle appends "_it" to it
		// and arrives at this class. Being static, it can be read without loading or creating any
		// bundle.
		return "com.qualara.shared.extensionmanager.res.EmResBundle"; //$NON-NLS-1$
	}

	/**
	 * Exposes the private image root so that callers build resource paths from one constant
	 * instead of repeating the literal.
	 */
	public static String getImageFolder() {
		// Slash-separated, with a trailing slash and no leading one, so a file name can be
		// appended directly: IMAGES_DIR + "x.png" gives
		// "com/qualara/shared/extensionmanager/res/images/x.png". Without a leading slash the path
		// resolves from the classpath root through ClassLoader.getResource, whereas
		// Class.getResource would resolve it relative to the calling class's package.
		return IMAGES_DIR;
	}

	/**
	 * Whether is in Mac OS platform
	 * 
	 */
	static boolean isMacOS() {

		// If the os.name property is not set, the "Windows" default makes the later calls work on
		// a non-null value and the method return false rather than throw NullPointerException.
		String OSName = System.getProperty("os.name", //$NON-NLS-1$
				"Windows"); //$NON-NLS-1$

		// Lowercasing makes the match ignore case, so a reported "Mac OS X" becomes "mac os x" and
		// compares equal to the literal below.
		OSName = OSName.toLowerCase();
		// A prefix test accepts any trailing text after the platform name: "Mac OS X" returns
		// true, while "Linux", "Windows 10" and the "Windows" default all return false.
		return OSName.startsWith("mac os x"); //$NON-NLS-1$

	}
}
