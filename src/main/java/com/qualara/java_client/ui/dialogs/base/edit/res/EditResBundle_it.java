/*
 * Supplies the Italian strings, integer key codes and string arrays for the options dialog and for
 * related find, replace, paste, copy and chart dialogs, keyed by identifiers such as IDS_TITLE
 * that callers ask for by name. The static contents table reaches the ListResourceBundle machinery
 * through getContents, which turns it into a lookup the first time a key is requested. Callers
 * find the bundle family with the base name from getDefaultResourceBundleName. The image entries
 * are bare file names, meant to be joined to the folder from getImageFolder. Nothing here changes
 * after class initialization, so every instance shares one table.
 */
package com.qualara.java_client.ui.dialogs.base.edit.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by name: for the base name returned below and an
 * Italian locale, it looks for that base name plus "_it". Renaming the class or moving it out of
 * this package stops it from being found. Keys absent here fall through to any parent bundle in
 * the chain that getBundle builds, such as a bundle under the bare base name if one exists.
 * getBundle needs a public no-argument constructor to create the instance, and the implicit
 * default constructor provides it.
 */
public class EditResBundle_it extends ListResourceBundle{
    
    /**
     * Classpath-style folder of the dialog images, written with slashes and a trailing slash so
     * that appending a file name from the table gives a full resource path. For example,
     * IMAGES_DIR + "Bold.png" becomes
     * "com/qualara/java_client/ui/dialogs/base/edit/res/images/Bold.png". The literal repeats this
     * class's package with the dots turned into slashes, so moving the package means updating it
     * by hand.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/edit/res/images/";

    /**
     * Static, so callers can build an image path without loading or instantiating the bundle. The
     * folder it returns does not depend on the locale.
     */
    public static String getImageFolder(){
        
        return IMAGES_DIR;
    }
    
    /**
     * Gives the base name that ResourceBundle.getBundle expects: dotted class-name form, without
     * the "_it" suffix. Passing it with an Italian locale leads getBundle to this class. Like
     * IMAGES_DIR, it is a literal tied to the package declaration and must be kept in step with
     * it.
     */
    public static String getDefaultResourceBundleName(){

        // getBundle caches the bundle it loads for a given base name and locale. Repeated lookups
        // with this name therefore normally reuse one instance and one lookup table built from
        // contents.
        return "com.qualara.java_client.ui.dialogs.base.edit.res.EditResBundle";
    }
    
	/**
	 * ListResourceBundle calls this method when it builds its lookup. Each row must be a
	 * two-element array holding a String key and a non-null value. A null key or value makes the
	 * build throw NullPointerException, and a non-String key causes a ClassCastException. When a
	 * key appears in more than one row, the later row's value is the one kept, because rows are
	 * put into a map in order. Otherwise row order has no effect on lookups.
	 */
	@Override
	public Object[][] getContents(){
		// Returns the shared static array itself, not a copy, so a caller that writes into it
		// changes the data for every instance. The String[] values are handed back through
		// getObject or getStringArray as the same array objects, so altering one changes it for
		// later callers as well.
		return contents;
	}

	/**
	 * The type of each value decides which getter a caller must use. Text rows hold a String and
	 * suit getString. The numeric rows, most named with a _KEY suffix, hold int literals autoboxed
	 * to Integer and must be read with getObject, since getString casts the value and would throw
	 * ClassCastException. Rows such as IDS_VIEWER_ITEM_NAMES_WIN_OS hold a String[] for
	 * getStringArray. Messages with {0} are MessageFormat patterns, where a literal apostrophe is
	 * doubled, as in "un''altra". Messages with %d are String.format patterns: formatting
	 * ERR_NUM_REPLACED with 3 gives "...Sono state eseguite 3 sostituzioni."
	 */
	private static final Object[][] contents={
	        {"IDS_TITLE" , "Opzioni"},
	        {"IDS_TAB_GENERAL" , "Generale"},
	        {"IDS_TAB_LANGUAGE" , "Lingua"},
            {"IDS_TAB_VIEWER" , "Visualizzatore"},
            {"IDS_TAB_DATA" , "Dati"},
            {"IDS_TAB_CURRENCY" , "Valuta"},
            {"IDS_TAB_OUTPUT_LABELS" , "Output"},
            {"IDS_TAB_CHARTS" , "Grafici"},
            {"IDS_TAB_PIVOT_TABLES" , "Tabelle pivot"},
            {"IDS_TAB_FILE_LOCATIONS" , "Ubicazioni file"},
            {"IDS_TAB_SCRIPTS" , "Script"},
            {"IDS_TAB_SYNTAX" , "Editor di sintassi"},
            {"IDS_TAB_MULTIPLE_IMPUTATIONS" , "Assegnazioni multiple"},
            {"ERR_VARIBLE_LIST_CHANGED", "Modificando le opzioni nel gruppo Elenco di variabili verranno ripristinate le impostazioni predefinite di tutte le finestre di dialogo e tutte le finestre di dialogo aperte verranno chiuse."},

	        // *************************** General *******************//
	        {"ERR_COUNTER_CHANGED", "Le modifiche all'elenco dei file utilizzati pi\u00f9 di recente non saranno effettive fino alla prossima sessione."},
            {"ERR_CREATE_NEW_DIR", "Creare la nuova cartella?"},
            {"ERR_DIR_INVALID_FOLDER" , "Cartella non valida specificata per {0}."},
            {"ERR_DIR_NOT_EXISTS" , "La cartella non esiste."},
            {"ERR_ACCESS_DENIED"  , "Accesso negato."},
            {"ERR_PYTHON_VERSION_NOT_MATCH" , "{0} non trovato in questa ubicazione: {1}. Selezionare un''altra ubicazione o installare {0} su questo computer e impostare nuovamente questo percorso."},
	        
            // *************************** Language *******************//
            {"ERR_UI_LANG_CHANGED" ,"Modificando la lingua dell'interfaccia utente verranno ripristinate le impostazioni predefinite di tutte le finestre di dialogo e tutte le finestre aperte verranno chiuse."},
            {"ERR_HELP_FILE_MSG" , "La guida non \u00e8 stata installata per la lingua dell'interfaccia selezionata. In Windows \u00e8 possibile modificare l'installazione per aggiungere la guida in questa lingua. In Mac e Linux \u00e8 necessario disinstallare e reinstallare per aggiungere la guida in altre lingue. "},
            {"ERR_STUDENT_HELP_FILE_MSG" , "La Guida non \u00e8 disponibile per la lingua dell'interfaccia selezionata. La Guida per Student Version \u00e8 disponibile solo in inglese."},
            
            
            // *************************** Variable Lists ************
            {"INFO_ROLES_MSG","Per risparmiare tempo, alcune finestre di dialogo consentono l'uso dei ruoli campi predefiniti per assegnare automaticamente le variabili (campi) agli elenchi nelle finestre di dialogo."},
	        {"IDS_VAR_LISTS" , "Elenchi di variabili"},
	        {"IDS_DISPLAY_LBLS" , "Visualizza etichette"},
	        {"IDK_DISPLAY_LBLS_KEY" , 0x56},
	        {"IDS_DISPLAY_NAMES" , "Visualizza nomi"},
	        {"IDK_DISPLAY_NAMES_KEY" , 0x4E},
	        {"IDS_ALPHA" , "Alfabetico"},
	        {"IDK_ALPHA_KEY" , 0x41},
	        {"IDS_MEASUREMENT_LEVEL" , "Livello di misurazione"},
	        {"IDK_MEASUREMENT_LEVEL_KEY" , 0x4C},
	        {"IDS_FILE" , "File"},
	        {"IDK_FILE_KEY" , 0x46},
	        {"IDS_ROLES", "Ruoli"},
            {"IDS_USE_ROLES", "Utilizza ruoli predefiniti"},
            {"IDK_USE_ROLES_KEY", 80},
            {"IDS_DONT_USE_ROLES", "Utilizza assegnazioni personalizzate"},
            
            
            // ****************************Multiple threads *********************************
            {"IDS_THREADS", "Numero massimo di thread"},
            {"IDS_THREADS_AUTO", "Automatico"},
            {"IDS_THREADS_NUMBER", "Numero di thread:"},
            {"IDS_THREADS_WARN_ZERO", "Immettere un intero positivo."},
            {"IDS_THREADS_WARN_ZERO1", "Immettere un intero positivo per il numero di thread."},
            {"IDS_THREADS_WARN_MAX", "Il valore supera il numero di core disponibili. Ci\u00f2 pu\u00f2 influenzare le prestazioni generali."},
            {"IDS_THREADS_WARN_MAX1", "Il numero di thread supera il numero di core disponibili. Ci\u00f2 pu\u00f2 influenzare le prestazioni generali."},
            
            
            
            
	        // *************************** Folder Locations *******************//
            
	        {"IDS_JRNL_FILE_FILTER" , "Journal (*.jnl)"},
	        {"IDS_SESS_JRNL" , "Journal di sessione"},
	        {"IDS_RECORD_SYNTAX" , "Sintassi del record in Journal"},
	        {"IDK_RECORD_SYNTAX_KEY" , 83},
	        {"IDS_APPEND" , "Accoda"},
	        {"IDK_APPEND_KEY" , 67},
	        {"IDS_OVERWRITE" , "Sovrascrivi"},
	        {"IDK_OVERWRITE_KEY" , 76},
	        {"IDS_TEMPDIR" , "java.io.tmpdir"},
	        {"IDS_SPSS_JRNL" , "statistics.jnl"},
	        {"IDS_SESS_BROWSE" , "Sfoglia..."},
	        {"IDK_SESS_BROWSE_KEY" , 83},
	        {"IDS_JNL" , ".jnl"},
	        {"IDS_SAVE_AS_BUTTON" , "Salva"},
	        {"IDK_SAVE_AS_BUTTON_KEY" , 83},
	        {"IDS_SAVE_AS" , "Salva con nome"},
	        {"ERR_ENTER_DIRECTORY" , "Immettere un nome cartella valido."},
	        {"IDS_STARTUP_FOLDERS" , "Cartelle di avvio per le finestre di dialogo Apri e Salva"},
	        {"IDS_SPECIFIED_FOLDER" , "Cartella specificata"},
	        {"IDK_SPECIFIED_FOLDER_KEY" , 83},
	        {"IDS_LAST_FOLDER" , "Ultima cartella utilizzata"},
	        {"IDK_LAST_FOLDER_KEY" , 76},
	        {"IDS_DATA_FILES" , "File di dati:"},
	        {"IDK_DATA_FILES_KEY" , 68},
	        {"IDS_OTHER_FILES" , "Altri file:"},
	        {"IDK_OTHER_FILES_KEY" , 65},
	        {"IDS_DATA_BROWSE" , "Sfoglia..."},
	        {"IDK_DATA_BROWSE_KEY" , 86},
	        {"IDS_OTHER_BROWSE" , "Sfoglia..."},
	        {"IDK_OTHER_BROWSE_KEY" , 83},
	        {"IDS_TEMP_BROWSE" , "Sfoglia..."},
	        {"IDK_TEMP_BROWSE_KEY" , 70},
	        {"IDS_PYTHON_BROWSE" , "Sfoglia..."},
	        {"IDK_PYTHON_BROWSE_KEY" , 0x2e},
	        {"IDS_PYTHON3_BROWSE" , "Sfoglia..."},
	        {"IDK_PYTHON3_BROWSE_KEY" , 0x2e},
	        {"IDS_JOURNAL_FILE" , "File journal:"},
	        {"IDK_JOURNAL_FILE_KEY" , 74},
	        {"IDS_DEFAULT_DATA_FOLDER_TITLE" , "Cartella dati predefinita"},
	        {"IDS_DEFAULT_FOLDER_TITLE" , "Cartella predefinita"},
	        {"IDS_TEMPORARY_FOLDER_TITLE" , "Cartella temporanea"},
	        {"IDS_PYTHON_FOLDER_TITLE" , "Cartella home Python 2.7"},
            {"IDS_PYTHON3_FOLDER_TITLE" , "Cartella home Python 3"},
            
            {"IDS_DIR_CHOOSER_APPROVE_BUTTON_TEXT"   , "Imposta"},
            
	        {"IDS_CUSTOM_COMP_LOCATIONS"            , "Altre ubicazioni per i componenti personalizzati"},
	        {"IDS_IN_ADDITION_TO_LBL"               , "In aggiunta a:"},
	        {"IDS_CUSTOM_DLG_SPEC_TITLE"            , "Cartella di specifiche di finestre di dialogo personalizzate"},
	        {"IDS_EXTENSIONS_CMD_FILES_TITLE"       , "Cartella file di comandi di estensione"},
	        {"IDS_R_PKGS_TITLE"                     , "Cartella package R"},
            {"IDS_CUSTOM_DLG_SPEC_FOLDER"           , "Cartella di specifiche di finestre di dialogo personalizzate:"},
            {"IDK_CUSTOM_DLG_SPEC_FOLDER_KEY"       , 67},
            {"IDS_EXTENSIONS_CMD_FILES_FOLDER"      , "Cartella file di comandi di estensione:"},
            {"IDK_EXTENSIONS_CMD_FILES_FOLDER_KEY"  , 83},
            {"IDS_R_PKGS_FOLDER"                    , "Cartella package R:"},
            {"IDK_R_PKGS_FOLDER_KEY"                , 67},
            {"IDS_GENERIC_BROWSE"                   , "Sfoglia..."},
            
	        // *************************** Output Labels *******************//
            
	        {"IDS_OUTPUT" , "Output"},
	        {"IDS_NO_SCI_NTN" , "Nessuna notazione scientifica per i numeri piccoli nelle tabelle"},
	        {"IDK_NO_SCI_NTN_KEY" , 79},
	        {"IDS_DIGIT_GROUPING" , "Applica formato di raggruppamento cifre della Locale ai valori numerici"},
	        {"IDK_DIGIT_GROUPING_KEY" , 76},
	        {"IDS_DISPLAY_LEAD_ZERO" , "Visualizza uno zero iniziale per i valori decimali"},
	        {"IDK_DISPLAY_LEAD_ZERO_KEY" , 83},
	        {"IDS_VIWER_TYPE" , "Tipo di Visualizzatore all'avvio:"},
	        {"IDK_VIWER_TYPE_KEY" , 86},
	        {"IDS_REGULAR" , "Regolare"},
	        {"IDK_REGULAR_KEY" , 0x205},
	        {"IDS_DRAFT" , "Bozza"},
	        {"IDK_DRAFT_KEY" , 66},
	        {"IDS_MEASURE_SYSTEM" , "Sistema di misurazione:"},
	        {"IDK_MEASURE_SYSTEM_KEY" , 77},
	        {"IDS_MEASURE_POINTS" , "Punti"},
	        {"IDS_MEASURE_INCHES" , "Pollici"},
	        {"IDS_MEASURE_CENTIMETERS" , "Centimetri"},
	        {"IDS_NOTIFICATION" , "Notifica:"},
	        {"IDK_NOTIFICATION_KEY" , 0x205},
	        {"IDS_RAISE_VIEW" , "Visualizza finestra Visualizzatore"},
	        {"IDK_RAISE_VIEW_KEY" , 82},
	        {"IDS_SCROLL_OUT" , "Mostra il nuovo output"},
	        {"IDK_SCROLL_OUT_KEY" , 77},
	        {"IDS_SOUND" , "Audio:"},
	        {"IDK_SOUND_KEY" , 0x205},
	        {"IDS_NONE" , "Nessuno"},
	        {"IDK_NONE_KEY" , 70},
	        {"IDS_SYSTEM_BEEP" , "Suono di sistema"},
	        {"IDK_SYSTEM_BEEP_KEY" , 83},
	        {"IDS_SOUND_SELECTED" , "Audio"},
	        {"IDK_SOUND_SELECTED_KEY" , 85},
	        {"IDS_SOUND_BROWSE" , "Sfoglia..."},
	        {"IDK_SOUND_BROWSE_KEY" , 83},
	        {"IDS_SOUND_FILE_FILTER" , "File audio (*.wav)"},
	        {"IDS_WAV" , ".wav"},
	        {"IDS_AUTO_CHECK_UPDATE" , "Notifica all'avvio quando sono disponibili aggiornamenti facoltativi"},
	        {"IDK_AUTO_CHECK_UPDATE_KEY" , 82},
	        {"IDS_TEMP_DIR" , "Cartella temporanea:"},
	        {"IDK_TEMP_DIR_KEY" , 77},
	        {"IDS_PYTHON_DIR" , "Cartella home Python 2.7:"},
	        {"IDK_PYTHON_DIR_KEY" , 72},
            {"IDS_PYTHON3_DIR" , "Cartella home Python 3:"},
            {"IDK_PYTHON3_DIR_KEY" , 77},
	        {"IDS_PYTHON_INSTALLED" , "Installato con IBM SPSS Statistics"},
	        {"IDK_PYTHON_INSTALLED_KEY" , 78},
	        {"IDS_PYTHON_OTHER" , "Altra installazione di Python 2.7"},
	        {"IDK_PYTHON_OTHER_KEY" , 80},
            {"IDS_PYTHON3_OTHER" , "Altra installazione di Python 3"},
            {"IDK_PYTHON3_OTHER_KEY" , 51},
	        {"IDS_PYTHON_FOLDER" , "Ubicazione Python 2.7"},
            {"IDS_PYTHON3_FOLDER" , "Ubicazione Python 3"},
	        {"IDS_CREATE_DIR" , "Creare la nuova cartella?"},
	        {"IDS_DIR_DOESNOTEXIST" , "La cartella non esiste."},
	        {"IDS_ACCESS_DENIED" , "Accesso negato."},
            
            
            {"IDS_FILE_LIST" , "Numero di file utilizzati di recente da elencare:"},
            {"IDK_FILE_LIST_KEY" , 73},
            {"ERR_FILE_LIST" , "Immettere un intero compreso tra 0 e 9"},
            
	        // **************************** Windows Panel ********//
	        {"IDS_WINDOWS_PANEL" , "Windows"},
	        {"IDS_SYNTAX_WIN" , "Apri finestra della sintassi all'avvio"},
	        {"IDK_SYNTAX_WIN_KEY" , 65},
	        {"IDS_ONLY_ONE_DATASET" , "Apri un solo dataset per volta"},
	        {"IDK_ONLY_ONE_DATASET_KEY" , 65},
	        {"IDS_LOOK_AND_FEEL" , "Aspetto:"},
	        {"IDK_LOOK_AND_FEEL_KEY" , 83},
            {"IDS_LOOK_AND_FEEL_SPSSFASHION" , "Modalit\u00e0 SPSS"},
            {"IDS_LOOK_AND_FEEL_SPSS" , "SPSS standard"},
            {"IDS_LOOK_AND_FEEL_WINDOWS" , "Windows"},
            {"IDS_LOOK_AND_FEEL_LINUX" , "Linux"},
            {"IDS_LOOK_AND_FEEL_MACINTOSH" , "Macintosh"},
            {"IDS_LOOK_AND_FEEL_PLASTIC" , "SPSS classico"},
            {"IDS_SORT_BY" , "Ordina per:"},
            {"IDS_PYTHON_HOME_WARNING" , "In modalit\u00e0 distribuita, le ubicazioni Python sono controllate dall'amministratore del server Statistics e le informazioni di ubicazione visualizzate qui non sono applicabili."},
            
	        // *********************** Language Panels ************************//
	        {"IDS_LANGUAGE" , "Lingua"},
	        {"IDS_OUTPUT_LANG" , "Lingua di output"},
	        {"IDS_OUTPUT_LANG2" , "Output:"},
	        {"IDS_UI_LANG" , "Lingua dell'interfaccia utente:"},
	        {"IDS_LANG" , "Lingua:"},
	        {"IDK_LANG_KEY" , 71},
	        {"IDS_LANG_ENGLISH" , "Inglese"},
	        {"IDS_LANG_FRENCH" , "Francese"},
	        {"IDS_LANG_GERMAN" , "Tedesco"},
	        {"IDS_LANG_ITALIAN" , "Italiano"},
	        {"IDS_LANG_JAPANESE" , "Giapponese"},
	        {"IDS_LANG_KOREAN" , "Coreano"},
	        {"IDS_LANG_POLISH" , "Polacco"},
	        {"IDS_LANG_PORTUGUESE_BRAZIL" , "Portoghese (brasiliano)"},
	        {"IDS_LANG_RUSSIAN" , "Russo"},
	        {"IDS_LANG_SIMPLIFILED_CHINESE" , "Cinese (semplificato)"},
	        {"IDS_LANG_SPANISH" , "Spagnolo"},
	        {"IDS_LANG_TRADITIONAL_CHINESE" , "Cinese (tradizionale)"},
	        {"IDS_CHAR_ENCODING_TITLE" , "Codifica dei caratteri per i dati e la sintassi"},
	        {"IDS_CHAR_ENCODING_LOCALE" , "Sistema di scrittura della Locale"},
	        {"IDK_CHAR_ENCODING_LOCALE_KEY" , 73},
            {"IDS_CHAR_ENCODING_UNICODE" , "Unicode (universal character set)"},
            {"IDK_CHAR_ENCODING_UNICODE_KEY" , 86},
            {"IDS_CHAR_ENCODING_MSG" , "La codifica dei caratteri non pu\u00f2 essere modificata quando sono aperti i dataset non vuoti"},
            {"IDS_CHAR_ENCODING_LOCALE_LIST" , "Locale:"},
            {"IDK_CHAR_ENCODING_LOCALE_LIST_KEY" , 67},
            {"IDS_CHAR_ENCODING_OS_WRITING_SYSTEM" , "Sistema di scrittura SO"},
	        {"IDS_USER_INTERFACE" , "Interfaccia utente"},
	        {"IDS_USER_INTERFACE2" , "Interfaccia utente:"},
	        {"IDS_BIDI_TEXT" , "Testo bidirezionale"},
	        {"IDS_BIDI_TEXT_DIRECTION" , "Direzione del testo di base:"},
	        {"IDK_BIDI_TEXT_DIRECTION_KEY" , 66},
	        {"IDS_CNTX_BTD" , "Automatica"},
	        {"IDS_RTL_BTD" , "Da destra a sinistra"},
	        {"IDS_LTR_BTD" , "Da sinistra a destra"},
	        {"IDS_BTD_SEL_MSG" , "Se si utilizza una combinazione di lingue da destra a sinistra (ad esempio, arabo o ebraico) e di lingue da sinistra a destra (ad esempio, l'inglese), selezionare la direzione del testo."},
	        {"IDS_BTD_CNTX_MSG" , "Le singole parole continueranno a seguire la corretta direzione in base alla lingua. Solo i flussi di testo globali sono interessati da questa scelta."},
	        {"IDS_BTD_RESTART_MSG" , "Questa impostazione diventer\u00e0 effettiva al successivo avvio di Statistics."},
	        {"IDS_BTD_SE_MSG" , "Se si utilizza il testo da destra a sinistra nell'Editor di sintassi con la direzione del testo Base impostata su Automatica, selezionare anche 'Ottimizza per lingue da destra a sinistra' nella scheda Editor di sintassi. Non \u00e8 necessario riavviare il sistema."},

            
            // ************************* Scripts Panels for options dialog *****************
            
            {"IDS_SCRIPTS_DEFAULT_LANGUAGE_LABEL" , "Linguaggio script predefinito:"},
            {"IDK_SCRIPTS_DEFAULT_LANGUAGE_LABEL_KEY" , 68},
            {"IDS_SCRIPTS_DEFAULT_LANGUAGE_DESCRIPTION" , "Selezionare il linguaggio da utilizzare quando vengono creati nuovi script."},
            
            {"IDS_SCRIPTS_GROUP_AUTOSCRIPTS_LABEL" , "Script automatici"},            
            {"IDS_AUTOSCRIPTS_ENABLE_LABEL" , "Abilita l'esecuzione di script automatici"},
            {"IDK_AUTOSCRIPTS_ENABLE_LABEL_KEY" , 69},
            
            {"IDS_AUTOSCRIPTS_GROUP_BASE_LABEL" , "Script automatico di base"},
            {"IDS_AUTOSCRIPTS_FILE_LABEL" , "File:"},
            {"IDK_AUTOSCRIPTS_FILE_LABEL_KEY" , 70},
            {"IDS_AUTOSCRIPTS_BASE_BROWSE_LABEL" , "Sfoglia..."},
            {"IDK_AUTOSCRIPTS_BASE_BROWSE_LABEL_KEY" , 66},
            {"IDS_AUTOSCRIPTS_LANGUAGE_LABEL" , "Lingua:"},            
            {"IDK_AUTOSCRIPTS_LANGUAGE_LABEL_KEY" , 76},   
            {"IDS_AUTOSCRIPTS_BASE_DESCRIPTION" , "Lo script di base viene applicato a tutti gli oggetti prima che vengano applicati altri script automatici."},
            
            {"IDS_AUTOSCRIPTS_GROUP_AUTOSCRIPTS_LABEL" , "Script automatico per singoli oggetti"},
            {"IDS_AUTOSCRIPTS_COMMAND_ID_LABEL" , "Identificativi di comando:"},
            {"IDK_AUTOSCRIPTS_COMMAND_ID_LABEL_KEY" , 67},            
            {"IDS_AUTOSCRIPTS_COMMAND_ID_HEADER" , "Identificativi"},            
            {"IDS_AUTOSCRIPTS_COMMAND_SCRIPTS_HEADER" , "Script"},            
            {"IDS_AUTOSCRIPTS_OBJECTS_LABEL" , "Oggetti e script:"},
            {"IDK_AUTOSCRIPTS_OBJECTS_LABEL_KEY" , 79},            
            {"IDS_AUTOSCRIPTS_OBJECTS_HEADER" , "Oggetti"},
            {"IDS_AUTOSCRIPTS_SCRIPT_HEADER" , "Script"},
            {"IDS_AUTOSCRIPTS_LANGUAGE_HEADER" , "Lingua"},
            {"IDS_AUTOSCRIPTS_SCRIPTS_APPLIED_LABEL" , "Script applicati:"},
            {"IDS_AUTOSCRIPTS_OBJECTS_DESCRIPTION" , "Per applicare uno script automatico a un oggetto, selezionare prima un comando nell'elenco Identificativi di comando. Quindi, immettere o selezionare uno script nella griglia Oggetti e script."},
            {"ERR_FILE_DOES_NOT_EXIST","Nome file non valido o non trovato."},
            
            {"IDS_FILE_CHOOSER_SELECT_SCRIPT_TITLE","Seleziona script"},
            
            
                        
            
	        // ************************** Transform and Merge Panel ************************//
	        {"IDS_TRANFORM_PANEL" , "Opzioni per trasformazione e unione"},
	        {"IDS_CALCULATE_LBLS" , "Calcola valori immediatamente"},
	        {"IDK_CALCULATE_LBLS_KEY" , 77},
	        {"IDS_CALCULATEB4_LBLS" , "Esegui le trasformazioni prima di usare i nuovi valori"},
	        {"IDK_CALCULATEB4_LBLS_KEY" , 80},
	        {"IDS_RECORD_XFORMS_LABEL" , "Registra trasformazioni in attributi"},
	        {"IDK_RECORD_XFORMS_LABEL_KEY" , 82},
	        {"IDS_SETCENTURY_PANEL" , "Imposta intervallo secoli per anni a due cifre"},
	        {"IDS_AUTOMATIC_LBLS" , "Automatico"},
	        {"IDK_AUTOMATIC_LBLS_KEY" , 65},
	        {"IDS_CUSTOM_LBLS" , "Personalizzato"},
	        {"IDK_CUSTOM_LBLS_KEY" , 80},
	        {"IDS_CUSTOM_BEGYEAR_LBLS" , "Anno iniziale:"},
	        {"IDK_CUSTOM_BEGYEAR_LBLS_KEY" , 0x205},
	        {"IDS_CUSTOM_ENDYEAR_LBLS" , "Anno finale:"},
	        {"IDK_CUSTOM_ENDYEAR_LBLS_KEY" , 0x205},
	        {"ERR_CUSTOM_BEGYEAR" , "Immettere un intero compreso tra 1582 e 9900"},
	        {"ERR_NUMBERFORMAT" , "Immettere un intero."},
	        {"IDS_AUTO_BEGYEAR_LBLS" , "Anno iniziale:"},
	        {"IDK_AUTO_BEGYEAR_LBLS_KEY" , 0x205},
	        {"IDS_AUTO_ENDYEAR_LBLS" , "Anno finale:"},
	        {"IDK_AUTO_ENDYEAR_LBLS_KEY" , 0x205},
	        // ************************* Random Number Generator panel **********************//
	        {"IDS_RANDOM_PANEL" , "Generatore di numeri casuali"},
	        {"IDS_RANDOMCOMP_LBLS" , "Compatibile con SPSS 12 e versioni precedenti"},
	        {"IDK_RANDOMCOMP_LBLS_KEY" , 79},
	        {"IDS_CUSTOMIZE_VAR_VIEW" , "Personalizza vista variabile..."},
	        {"IDK_CUSTOMIZE_VAR_VIEW_KEY" , 86},
	        {"IDS_SPELLING_OPTIONS" , "Modifica dizionario..."},
	        {"IDK_SPELLING_OPTIONS_KEY" , 67},
	        {"IDS_RANDOMLONG_LBLS" , "Mersenne Twister lungo periodo"},
	        {"IDK_RANDOMLONG_LBLS_KEY" , 76},
	        // ****************************Display Format Panel ********************************//
	        {"IDS_DISPLAY_PANEL" , "Formato di visualizzazione per nuove variabili numeriche"},
	        {"IDS_DISPWIDTH_LBLS" , "Larghezza:"},
	        {"IDK_DISPWIDTH_LBLS_KEY" , 76},
	        {"ERR_DISPWIDTH" , "Immettere un intero compreso tra 1 e 40."},
	        {"IDS_DISPDECIMAL_LBLS" , "Posizioni decimali:"},
	        {"IDK_DISPDECIMAL_LBLS_KEY" , 68},
	        {"ERR_DISPDECIMAL" , "Immettere un intero compreso tra 0 e 15."},
	        {"IDS_EXAMPLE_LBLS" , "Esempio:"},
	        {"IDK_EXAMPLE_LBLS_KEY" , 0x205},
	        // ************************ Rounding and truncations numeric values **********************//
	        {"IDS_RND_TRUNC_PANEL" , "Arrotondamento e troncamento di valori numerici"},
	        {"IDS_RND_TRUNC_FUZZ_LBL" , "Numero di bit di approssimazione utilizzati in RND e TRUNC:"},
	        {"IDK_RND_TRUNC_FUZZ_LBL_KEY" , 83},
	        {"ERR_RND_TRUNC_FUZZ_SPINNER" , "Immettere un intero compreso tra 0 e 20."},
	
	        // ***************************** Output panel *************************** //       
	        {"IDS_CURRENCY_FORMATS" , "Formati di output personalizzati"},
	        {"IDS_SAMPLE_OUTPUT_PANEL" , "Output campione"},
	        {"IDS_SMPL_POS_LBLS" , "Valore positivo:"},
	        {"IDK_SMPL_POS_LBLS_KEY" , 0x205},
	        {"IDS_SMPL_NEG_LBLS" , "Valore negativo:"},
	        {"IDK_SMPL_NEG_LBLS_KEY" , 0x205},
	        {"IDS_ALL_VALUES_PANEL" , "Tutti i valori"},
	        {"IDS_ALLVAL_PREF_LBLS" , "Prefisso:"},
	        {"IDK_ALLVAL_PREF_LBLS_KEY" , 80},
	        {"IDS_ALLVAL_SUFF_LBLS" , "Suffisso:"},
	        {"IDK_ALLVAL_SUFF_LBLS_KEY" , 83},
	        {"IDS_DEC_SEPARATOR_PANEL" , "Separatore decimale"},
	        {"IDS_DECSEP_PERIOD_LBLS" , "Punto"},
	        {"IDK_DECSEP_PERIOD_LBLS_KEY" , 80},
	        {"IDS_DECSEP_COMMA_LBLS" , "Virgola"},
	        {"IDK_DECSEP_COMMA_LBLS_KEY" , 86},
	        {"IDS_NEG_VALUES_PANEL" , "Valori negativi"},
	        {"IDS_NEGVAL_PREF_LBLS" , "Prefisso:"},
	        {"IDK_NEGVAL_PREF_LBLS_KEY" , 82},
	        {"IDS_NEGVAL_SUFF_LBLS" , "Suffisso:"},
	        {"IDK_NEGVAL_SUFF_LBLS_KEY" , 85},
	        {"IDS_OUTLINE_PANEL" , "Etichetta schema"},
	
	        // ************************** Outline panel *****************************//      
	        {"IDS_OUTLINE_VARITEM" , "Variabili nelle etichette elemento visualizzate come:"},
	        {"IDK_OUTLINE_VARITEM_KEY" , 86},
	        {"IDS_VAR_LABELS" , "Etichette"},
	        {"IDS_VAR_NAMES" , "Nomi"},
	        {"IDS_VAR_NAMESLABELS" , "Nomi ed etichette"},
	        {"IDS_OUTLINE_VARVALITEM" , "Valori delle variabili nelle etichette elemento visualizzati come:"},
	        {"IDK_OUTLINE_VARVALITEM_KEY" , 65},
	        {"IDS_VARVAL_LABELS" , "Etichette"},
	        {"IDS_VARVAL_NAMES" , "Valori"},
	        {"IDS_VARVAL_NAMESLABELS" , "Valori ed etichette"},
	        {"IDS_PIVOT_PANEL" , "Etichette delle tabelle pivot"},
	
	        // ************************* Pivot Panel ***************************//      
	        {"IDS_PIVOT_VARITEM" , "Variabili nelle etichette visualizzate come:"},
	        {"IDK_PIVOT_VARITEM_KEY" , 86},
	        {"IDS_PVAR_LABELS" , "Etichette"},
	        {"IDS_PVAR_NAMES" , "Nomi"},
	        {"IDS_PVAR_NAMESLABELS" , "Nomi ed etichette"},
	        {"IDS_PIVOT_VARVALITEM" , "Valori delle variabili nelle etichette visualizzati come:"},
	        {"IDK_PIVOT_VARVALITEM_KEY" , 69},
	        {"IDS_PVARVAL_LABELS" , "Etichette"},
	        {"IDS_PVARVAL_NAMES" , "Valori"},
	        {"IDS_PVARVAL_NAMESLABELS" , "Valori ed etichette"},
	
	        // *********************** Descriptions Panel **********************//    
	        {"IDS_DESCRIPTIVES" , "Descrittive con un clic"},
	        {"IDS_DESC_SUPRESS_TABLES" , "Elimina tabelle con molte categorie"},
	        {"IDK_DESC_SUPRESS_TABLES_KEY" , 67},
	        {"IDS_DESC_MAX_CATS" , "Numero massimo di categorie:"},
	        {"IDK_DESC_MAX_CATS_KEY" , 77},
	        {"IDS_DESC_INCLUDE_CHART" , "Includi un grafico nell'output"},
	        {"IDK_DESC_INCLUDE_CHART_KEY" , 67},
	
	
	        // ************************ Read Panel *****************************//
	        {"IDS_READ_PANEL" , "Assegnazione del livello di misurazione"},
	        {"IDS_READASSIGN_LBL" , "Numero di interruzioni per valori univoci utilizzato per determinare il livello di misurazione per i campi numerici "},
	        {"IDK_READASSIGN_LBL_KEY" , 83},
	        {"IDS_READASSIGN_INFO_TEXT" , "Il valore di interruzione influenza l'assegnazione del livello di misurazione sia per le nuove variabili create in una sessione sia per i dati letti da origini esterne. Se non si applicano condizioni delle regole di priorit\u00e0 pi\u00f9 elevata, alle variabili che soddisfano o superano il numero di interruzioni per valori univoci verr\u00e0 assegnato il livello di misurazione di scala (continuo). Alle variabili non corrispondenti verr\u00e0 assegnato il livello di misurazione nominale. Per ulteriori informazioni, consultare la Guida."},
	        {"IDK_READASSIGN_LBL_KEY" , 83},
	        {"ERR_READ_SPINNER" , "Immettere un intero compreso tra 1 e 999."},
	
	        // ***********************Find Dialog Starts here *****************//
	        {"IDS_FIND" , "Trova"},
	        {"IDK_FIND_KEY" , 84},
	        {"IDS_REPLACE" , "Sostituisci"},
	        {"IDK_REPLACE_KEY" , 83},
	        {"IDS_FIND_WHAT" , "Trova:"},
	        {"IDK_FIND_WHAT_KEY" , 82},
	        {"IDS_REPLACE_WITH" , "Sostituisci con:"},
	        {"IDK_REPLACE_WITH_KEY" , 83},
	        {"IDS_FIND_NEXT" , "Trova successivo"},
	        {"IDK_FIND_NEXT_KEY" , 67},
	        {"IDS_REPLACE_BUTTON" , "Sostituisci"},
	        {"IDK_REPLACE_BUTTON_KEY" , 84},
	        {"IDS_REPLACE_ALL" , "Sostituisci tutto"},
	        {"IDK_REPLACE_ALL_KEY" , 79},
	        {"ERR_NOT_FOUND_MSG" , "La stringa di ricerca '%s' non \u00e8 stata trovata."},
	        {"ERR_NUM_REPLACED" , "SPSS Statistics ha terminato la ricerca.\n\nSono state eseguite %d sostituzioni."},
	        {"ERR_NUM_SKIPPED" , "\n\n%d sostituzioni sono state ignorate perch\u00e9 si trovano in tabelle non modificabili."},
	        {"ERR_NOTHING_REPLACED" , "SPSS Statistics ha terminato la ricerca.\n\nStringa di ricerca non trovata, nessuna sostituzione effettuata."},
	        {"IDS_STOP" , "Arresta"},
	        {"IDK_STOP_KEY" , 83},
	        {"IDS_FIND_PROMPT" , "Trova:"},
	        {"IDK_FIND_PROMPT_KEY" , 84},
	        {"IDS_SHOW_OPTIONS" , "Mostra opzioni"},
	        {"IDK_SHOW_OPTIONS_KEY" , 79},
	        {"IDS_HIDE_OPTIONS" , "Nascondi opzioni"},
	        {"IDK_HIDE_OPTIONS_KEY" , 78},
	        {"IDS_SEARCH_AREA" , "Area di ricerca"},
	        {"IDS_ITEMS_TO_SEARCH" , "Elementi da cercare"},
	        {"IDS_ALL" , "Tutto"},
	        {"IDK_ALL_KEY" , 84},
	        {"IDS_SELECTED" , "Selezionato"},
	        {"IDK_SELECTED_KEY" , 83},
	        {"IDS_DIRECTION" , "Direzione"},
	        {"IDS_DOWN" , "Gi\u00f9"},
	        {"IDK_DOWN_KEY" , 71},
	        {"IDS_UP" , "Su"},
	        {"IDK_UP_KEY" , 85},
	        {"IDS_BOTH_PANES" , "Entrambi i riquadri"},
	        {"IDK_BOTH_PANES_KEY" , 66},
	        {"IDS_CONTENTS_PANE" , "Riquadro contenuto"},
	        {"IDK_CONTENTS_PANE_KEY" , 84},
	        {"IDS_OUTLINE_PANE" , "Riquadro schema"},
	        {"IDK_OUTLINE_PANE_KEY" , 79},
	        {"IDS_INCLUDE_HIDDEN" , "Includi elementi nascosti"},
	        {"IDK_INCLUDE_HIDDEN_KEY" , 73},
	        {"IDS_CHARTS_WARNING" , "La ricerca non verr\u00e0 eseguita in grafici e alberi."},
	        {"IDS_MATCH_CASE" , "Maiuscole/minuscole"},
	        {"IDK_MATCH_CASE_KEY" , 67},
	        {"IDS_MATCH_CELLS" , "Metti in corrispondenza tutte le celle nelle tabelle"},
	        {"IDK_MATCH_CELLS_KEY" , 84},
	        {"IDS_FIND_AND_REPLACE" , "Trova e sostituisci"},
	        {"IDS_TREAT_NEWLINE" , "Considera \\n come nuova riga"},
	        {"IDK_TREAT_NEWLINE_KEY" , 82},
	        {"IDS_VIEWER_PANES" , "Riquadri visualizzatore"},
	        {"ERR_NOT_SEARCHABLE_MSG" , "L'area di ricerca non contiene elementi in cui potere effettuare ricerche"},
	        {"ERR_EXPAND_SEARCH" , "Espandere la ricerca?"},
	        {"IDS_MATCH_TO" , "Corrispondenza con"},
	        {"IDS_CONTAINS" , "Contiene"},
	        {"IDK_CONTAINS_KEY" , 79},
	        {"IDS_EXACT" , "Cella intera"},
	        {"IDK_EXACT_KEY" , 76},
	        {"IDS_BEGINS_WITH" , "Inizia con"},
	        {"IDK_BEGINS_WITH_KEY" , 67},
	        {"IDS_ENDS_WITH" , "Termina con"},
	        {"IDK_ENDS_WITH_KEY" , 79},
	        {"IDS_COLUMN" , "Colonna:"},
	
	
	        // ************** Chart Template Panel *******************************//
	        {"IDS_CHART_TEMPLATE_PANEL" , "Modello di grafico"},
	        {"IDS_USE_CURRENT" , "Utilizza impostazioni correnti"},
	        {"IDK_USE_CURRENT_KEY" , 85},
	        {"IDS_USE_CHART" , "Utilizza file modello di grafico"},
	        {"IDK_USE_CHART_KEY" , 69},
	        {"IDS_USE_BROWSE_3DOT" , "Sfoglia..."},
	        {"IDK_USE_BROWSE_KEY" , 83},
	        {"IDS_TEMPLATE_PATH" , "     Nessuno"},
	        {"IDK_TEMPLATE_PATH_KEY" , 35},
	        {"IDS_CHARTS_FILE_FILTER" , "Modello di grafico (*.sgt)"},
	        {"IDS_CHARTS_EXT" , "sgt"},
	        {"IDS_CHART_ASPECT_RATIO_PANEL","Rapporto delle proporzioni grafiche:"},
	        {"IDK_CHART_ASPECT_RATIO_PANEL_KEY" , 80},
	        {"ERR_ASPECT_RATIO_MSG","Immettere un intero compreso tra 0.1 e 10."},
	        {"ERR_ASPECT_RATIO_NUMBERFORMAT_MSG","Immettere un numero."},
	
	
	        // ******** Font Chooser Panel ************************//
	        {"IDS_CURRENT_SETTINGS_PANEL" , "Impostazioni correnti"},
	        {"IDS_CS_FONT_PANEL" , "Carattere:"},
	        {"IDK_CS_FONT_PANEL_KEY" , 67},
	
	        // ******** Frame Panel ************************//
	        {"IDS_FRAME_PANEL" , "Frame"},
	
	        // ******** Style Cycle Panel ************************//
	        {"IDS_STYLE_CYCLE_PREF_PANEL" , "Preferenza ciclo stile:"},
	        {"IDK_STYLE_CYCLE_PREF_PANEL_KEY" , 84},
	
	        // ********  Grid Lines Panel ************************//
	        {"IDS_GRID_LINES_PANEL" , "Linee della griglia"},
	        {"IDS_OUTER" , "Esterno"},
	        {"IDK_OUTER_KEY" , 79},
	        {"IDS_INNER" , "Interno"},
	        {"IDK_INNER_KEY" , 73},
	        {"IDS_SCALE_AXIS" , "Asse della scala"},
	        {"IDK_SCALE_AXIS_KEY" , 83},
	        {"IDS_CATEG_AXIS" , "Asse della categoria"},
	        {"IDK_CATEG_AXIS_KEY" , 67},
	
	
	        // ********  Style Cycle Panel ************************//
	        {"IDS_CYCLE_COLORS" , "Utilizza solo i colori"},
	        {"IDS_CYCLE_PATTERNS" , "Utilizza solo modelli"},
	        {"IDS_STYLE_CYCLES_PANEL" , "Cicli stile"},
	        {"IDS_COLORS" , "Colori..."},
	        {"IDK_COLORS_KEY" , 82},
	        {"IDS_LINES" , "Linee..."},
	        {"IDK_LINES_KEY" , 78},
	        {"IDS_MARKERS" , "Contrassegni..."},
	        {"IDK_MARKERS_KEY" , 67},
	        {"IDS_FILLS" , "Riempimenti..."},
	        {"IDK_FILLS_KEY" , 82},
	
	        // ******** Chart Options *********** //
	        {"IDS_CHARTS_COLORS_TITLE" , "Colori elementi dati"},
	        {"IDS_CHARTS_LINES_TITLE" , "Linee elementi dati"},
	        {"IDS_CHARTS_MARKERS_TITLE" , "Contrassegni elementi dati"},
	        {"IDS_CHARTS_FILLS_TITLE" , "Riempimenti elementi dati"},
	        {"IDS_CHARTS_STYLES_EDIT" , "Stili da modificare"},
	        {"IDS_CHARTS_STYLES_SIMPLE" , "Grafici semplici"},
	        {"IDK_CHARTS_STYLES_SIMPLE_KEY" , 77},
	        {"IDS_CHARTS_STYLES_GROUP" , "Grafici raggruppati"},
	        {"IDK_CHARTS_STYLES_GROUP_KEY" , 71},
	        {"IDS_CHARTS_STYLES_INSERT" , "Inserisci"},
	        {"IDK_CHARTS_STYLES_INSERT_KEY" , 73},
	        {"IDS_CHARTS_STYLES_REMOVE" , "Rimuovi"},
	        {"IDK_CHARTS_STYLES_REMOVE_KEY" , 86},
	        {"IDS_CHARTS_STYLES_RESET_SEQ" , "Reimposta sequenza"},
	        {"IDK_CHARTS_STYLES_RESET_SEQ_KEY" , 83},
	        {"IDS_CHARTS_AVAIL_EDIT" , "Modifica"},
	        {"IDK_CHARTS_AVAIL_EDIT_KEY" , 68},
	        {"IDS_CHARTS_AVAIL_RESET" , "Reimposta"},
	        {"IDK_CHARTS_AVAIL_RESET_KEY" , 69},
	        {"IDS_CHARTS_AVAILABLE_COLORS" , "Colori disponibili:"},
	        {"IDK_CHARTS_AVAILABLE_COLORS_KEY" , 67},
	        {"IDS_CHARTS_AVAILABLE_LINES" , "Linee disponibili:"},
	        {"IDS_CHARTS_AVAILABLE_MARKERS" , "Contrassegni disponibili:"},
	        {"IDS_CHARTS_AVAILABLE_FILLS" , "Riempimenti disponibili:"},
	        {"IDS_CHARTS_TWO_ITEMS_WARNING" , "Il numero minimo di elementi nella sequenza \u00e8 2"},
	        {"IDS_CHARTS_ALL_DATA" , "Tutti gli elementi di dati"},
	        {"IDS_CHARTS_CAT" , "Categoria "},
	        {"ERR_CHARTS_RESET_DEFAULT_WARN" , "Ripristinare la sequenza predefinita?"},
	
	        // images
	        {"IDS_NAV_TREE_LOG_OPEN32_IMAGE" , "NavTreeLogOpen32.png"},
	        {"IDS_NAV_TREE_LOG_CLOSED32_IMAGE" , "NavTreeLogClosed32.png"},
	        {"IDS_NAV_TREE_WARNING_OPEN32_IMAGE" , "NavTreeWarningOpen32.png"},
	        {"IDS_NAV_TREE_WARNING_CLOSED32_IMAGE" , "NavTreeWarningClosed32.png"},
	        {"IDS_NAV_TREE_NOTES_OPEN32_IMAGE" , "NavTreeNotesOpen32.png"},
	        {"IDS_NAV_TREE_NOTES_CLOSED32_IMAGE" , "NavTreeNotesClosed32.png"},
	        {"IDS_NAV_TREE_TITLE_OPEN32_IMAGE" , "NavTreeTitleOpen32.png"},
	        {"IDS_NAV_TREE_TITLE_CLOSED32_IMAGE","NavTreeTitleClosed32.png"},
	        {"IDS_NAV_TREE_PAGE_TITLE_OPEN32_IMAGE" , "NavTreePageTitleOpen32.png"},
	        {"IDS_NAV_TREE_PAGE_TITLE_CLOSED32_IMAGE" , "NavTreePageTitleClosed32.png"},
	        {"IDS_NAV_TREE_TABLE_OPEN32_IMAGE" , "NavTreeTableOpen32.png"},
	        {"IDS_NAV_TREE_TABLE_CLOSED32_IMAGE" , "NavTreeTableClosed32.png"},
	        {"IDS_NAV_TREE_CHART_OPEN32_IMAGE" , "NavTreeChartOpen32.png"},
	        {"IDS_NAV_TREE_CHART_CLOSED32_IMAGE" , "NavTreeChartClosed32.png"},
	        {"IDS_NAV_TREE_TEXT_OPEN32_IMAGE" , "NavTreeTextOpen32.png"},
	        {"IDS_NAV_TREE_TEXT_CLOSED32_IMAGE" , "NavTreeTextClosed32.png"},
	        {"IDS_NAV_TREE_GRAPH_OPEN32_IMAGE" , "NavTreeGraphOpen.png"},
	        {"IDS_NAV_TREE_GRAPH_CLOSED32_IMAGE" , "NavTreeGraphClosed.png"},
	        {"IDS_NAV_TREE_TREE_MODEL_OPEN32_IMAGE" , "NavTreeTreeModelOpen32.png"},
	        {"IDS_NAV_TREE_TREE_MODEL_CLOSED32_IMAGE" , "NavTreeTreeModelClosed32.png"},
	        {"IDS_NAV_TREE_MODELVIEWER_OPEN32_IMAGE" , "NavTreeModelViewerOpen32.png"},
	        {"IDS_NAV_TREE_MODELVIEWER_CLOSED32_IMAGE" , "NavTreeModelViewerClosed32.png"},
	        {"IDS_NAV_TREE_UNKNOWN_OPEN32_IMAGE" , "NavTreeUnknownOpen32.png"},
	        {"IDS_NAV_TREE_UNKNOWN_CLOSED32_IMAGE" , "NavTreeUnknownClosed32.png"},
	
	        {"IDS_BOLD_IMAGE"				  , "Bold.png"},
            {"IDS_ITALIC_IMAGE"				  , "Italic.png"},
            {"IDS_UNDERLINE_IMAGE"			  , "Underline.png"},
	
	
	
	
	        // *************** Viewer Options Panels *****************//
	
	        // viewer initial state panel
	        {"IDS_VIEWER_INITIAL_OUTPUT_STATE_PANEL_TITLE" , "Stato iniziale dell'output"},
	        // viewer text output fonts panel
	        {"IDS_VIEWER_TEXT_OUTPUT_FONT_PANEL_TITLE" , "Output testuale"},
	        {"IDK_VIEWER_TEXT_OUTPUT_FONT_PANEL_TITLE_KEY",79},
	        // viewer output method panel
	        {"IDS_VIEWER_OUTPUT_DISPLAY_PANEL_TITLE" , "Visualizzazione output"},
	        {"IDS_VIEWER_METHOD_LABEL" , "Metodo di visualizzazione:"},
	        {"IDS_VIEWER_MODELVIEWER_RADIO" , "Visualizzatore modelli"},
	        {"IDK_VIEWER_MODELVIEWER_RADIO_KEY",86},
	        {"IDS_VIEWER_STAT_RADIO" , "Tabelle pivot e grafici"},
	        {"IDK_VIEWER_STAT_RADIO_KEY",80},
	        {"IDS_VIEWER_INFO_KEY" , "Il metodo di visualizzazione dell'output si applica a:\n   Modelli lineari generalizzati misti\n   Test non parametrici"},
	        // viewer screen reader accessibility panel
	        {"IDS_VIEWER_ACCESSIBILITY_PANEL_TITLE" , "Accesso facilitato al lettore di schermo"},
	        {"IDS_VIEWER_ACCESSIBILITY_VERBOSITY_ON_RADIO" , "Leggi etichette di colonna e righe complete per ogni cella nelle tabelle pivot"},
	        {"IDK_VIEWER_ACCESSIBILITY_VERBOSITY_ON_RADIO_KEY",76},
	        {"IDS_VIEWER_ACCESSIBILITY_VERBOSITY_OFF_RADIO" , "Leggi solo le etichette di colonna o riga che cambiano quando si passa a una cella differente"},
	        {"IDK_VIEWER_ACCESSIBILITY_VERBOSITY_OFF_RADIO_KEY",79},
	        //*************** viewer text size and color panel **************//
	        // ** viewer items
	        {"IDS_VIEWER_ITEM_NAMES_WIN_OS" , new String[] {"Log","Avvisi","Note","Titolo","Titolo pagina","Tabella pivot","Grafico","Output testuale","Modello ad albero","Visualizzatore modelli","Tipo di oggetto sconosciuto"}},
	        {"IDS_VIEWER_ITEM_NAMES_OTHER_OS" , new String[] {"Log","Avvisi","Nota","Titolo","Titolo di pagina","Tabella pivot","Grafico","Output di testo","Modello struttura ad albero","Visualizzatore modelli","Tipo di oggetto sconosciuto"}},
	        {"IDS_VIEWER_ITEM_LABEL" , "Elemento:"},
	        {"IDK_VIEWER_ITEM_LABEL_KEY",84},
	        // ** font label and name list
	        {"IDS_VIEWER_FONT_LABEL" , "Carattere:"},
	        {"IDK_VIEWER_FONT_LABEL_KEY",67},
            {"IDK_VIEWER_PAGE_TITLE_FONT_LABEL_KEY", 79 }, //'O'
            {"IDK_VIEWER_TEXT_OUTPUT_FONT_LABEL_KEY", 78 }, //'N'
	        // ** size label and size list
	        {"IDS_VIEWER_SIZE_LABEL" , "Dimensione:"},
	        {"IDK_VIEWER_SIZE_LABEL_KEY",73},
            {"IDK_VIEWER_PAGE_TITLE_SIZE_LABEL_KEY", 83 }, //'S'
            {"IDK_VIEWER_TEXT_OUTPUT_SIZE_LABEL_KEY", 69 }, //'E'
	        //  ** *********************************************************
	        // ** outline items ***************
	        // ** contents label and radio buttons
	        {"IDS_VIEWER_CONTENTS_LABEL" , "Il contenuto inizialmente \u00e8:"},
	        // ** icon label and radio buttons */
	        {"IDS_VIEWER_ITEM_ICON_LABEL" , "Icona elemento:"},
	        {"IDK_VIEWER_ITEM_ICON_LABEL_KEY",77},
	        // ** visibility label and radio buttons
	        {"IDS_VIEWER_SHOWN_RADIO" , "Mostrato"},
	        {"IDK_VIEWER_SHOWN_RADIO_KEY",83},
	        {"IDS_VIEWER_HIDDEN_RADIO" , "Nascosto"},
	        {"IDK_VIEWER_HIDDEN_RADIO_KEY",78},
	        // ** justification label and radio buttons
	        {"IDS_VIEWER_JUSTIFICATION_LABEL" , "Giustificazione:"},
	        {"IDS_VIEWER_ALIGN_LEFT_RADIO" , "Allinea a sinistra"},
	        {"IDK_VIEWER_ALIGN_LEFT_RADIO_KEY",83},
	        {"IDS_VIEWER_ALIGN_CENTER_RADIO" , "Centro"},
	        {"IDK_VIEWER_ALIGN_CENTER_RADIO_KEY",67},
	        {"IDS_VIEWER_ALIGN_RIGHT_RADIO" , "Allinea a destra"},
	        {"IDK_VIEWER_ALIGN_RIGHT_RADIO_KEY",82},
	        // ** display log command check box
	        {"IDS_VIEWER_DISPLAY_CMD_CHECK_BOX" , "Visualizza comandi nel log"},
	        {"IDK_VIEWER_DISPLAY_CMD_CHECK_BOX_KEY",86},
	        // ************************************
	        // ** font types names
	        {"IDS_VIEWER_FONT_TYPES_TITLE" , "Titolo"},
	        {"IDS_VIEWER_FONT_TYPES_PAGE_TITLE" , "Titolo pagina"},
	        //************** viewer output page attributes panel ***************//
	        // ** column titles
	        {"IDS_VIEWER_WIDTH_LABEL" , "Larghezza:"},
	        {"IDK_VIEWER_WIDTH_LABEL_KEY",76},
	        {"IDS_VIEWER_LENGTH_LABEL" , "Lunghezza:"},
	        {"IDK_VIEWER_LENGTH_LABEL_KEY",90},
	        // ** page attribute description strings and radios
	        {"IDS_VIEWER_STD_WIDTH_RADIO" , "Standard (80 caratteri)"},
	        {"IDK_VIEWER_STD_WIDTH_RADIO_KEY",35},
	        {"IDS_VIEWER_WIDE_WIDTH_RADIO" , "Larga (132 caratteri)"},
	        {"IDK_VIEWER_WIDE_WIDTH_RADIO_KEY",35},
	        {"IDS_VIEWER_CUSTOM_WIDTH_RADIO" , "Personalizzato:"},
	        {"IDK_VIEWER_CUSTOM_WIDTH_RADIO_KEY",35},
	        {"IDS_VIEWER_STD_LENGTH_RADIO" , "Standard (59 righe)"},
	        {"IDK_VIEWER_STD_LENGTH_RADIO_KEY",35},
	        {"IDS_VIEWER_INFINITE_LENGTH_RADIO" , "Infinita"},
	        {"IDK_VIEWER_INFINITE_LENGTH_RADIO_KEY",35},
	        {"IDS_VIEWER_CUSTOM_LENGTH_RADIO" , "Personalizzato:"},
	        {"IDK_VIEWER_CUSTOM_LENGTH_RADIO_KEY",35},
	        // ** color chooser dialog and other button text
	        {"IDS_VIEWER_COLOR_CHOOSER_TITLE" , "Colore"},
	        {"IDS_VIEWER_COLOR_CHOOSER_OTHER_BUTTON" , "Altro"},
	        // ** common viewer page attributes titles
	        {"IDS_VIEWER_PAGE_SETUP_PANEL_TITLE" , "Imposta pagina predefinita"},
	        //** viewer page margin panel contents ********************//
	        {"IDS_VIEWER_PAGE_SETUP_ORIENTATION_PANEL_TITLE" , "Orientamento"},
	        {"IDS_VIEWER_PAGE_ORIENTATION_PORTRAIT_RADIO" , "Verticale"},
	        {"IDK_VIEWER_PAGE_ORIENTATION_PORTRAIT_RADIO_KEY",86},
	        {"IDS_VIEWER_PAGE_ORIENTATION_LANDSCAPE_RADIO" , "Orizzontale"},
	        {"IDK_VIEWER_PAGE_ORIENTATION_LANDSCAPE_RADIO_KEY",90},
	        // ******************************************************//
	        {"IDS_VIEWER_PAGE_SETUP_MARGINS_PANEL_TITLE" , "Margini "},
	        {"IDS_VIEWER_PAGE_MARGIN_LEFT_LABEL" , "Sinistra:"},
	        {"IDK_VIEWER_PAGE_MARGIN_LEFT_LABEL_KEY",83},
	        {"IDS_VIEWER_PAGE_MARGIN_RIGHT_LABEL" , "Destra:"},
	        {"IDK_VIEWER_PAGE_MARGIN_RIGHT_LABEL_KEY",68},
	        {"IDS_VIEWER_PAGE_MARGIN_TOP_LABEL" , "Alto:"},
	        {"IDS_VIEWER_PAGE_MARGIN_BOTTOM_LABEL" , "Basso:"},
	        {"IDK_VIEWER_PAGE_MARGIN_BOTTOM_LABEL_KEY",66},
	        {"ERR_VIEWER_INVALID_FONT_VALUE_ERROR_MSG" , "Immettere un intero compreso tra 1 e 99."},
	        {"ERR_VIEWER_EMPTY_VALUE_ERROR_MSG" , "Immettere un intero."},
	        {"ERR_VIEWER_INVALID_LENGTH_ERROR_MSG" , "Immettere un intero compreso tra 24 e 9999."},
	        {"ERR_VIEWER_INVALID_WIDTH_ERROR_MSG" , "Immettere un intero compreso tra 79 e 255."},
	
	        // ************************** pivot table options - Adjust column widths    *************************//
	        {"IDS_PIVOT_ADJUST_WIDTHS_PANEL" , "Larghezze colonna"},
	        {"IDS_PIVOT_LABELS_LBLS" , "Adatta solo per etichette"},
	        {"IDK_PIVOT_LABELS_LBLS_KEY" , 65},
	        {"IDS_PIVOT_LABELS_DATA_LBLS" , "Adatta per etichette e dati per tutte le tabelle"},
	        {"IDK_PIVOT_LABELS_DATA_LBLS_KEY" , 68},
	
	        // *************************** pivot table options - TableLook files   ***************************//
	        {"IDS_PIVOT_TABLELOOK_FILE_FILTER" , "Aspetto tabella (*.stt)"},
	        {"IDS_PIVOT_TABLES_OPEN_FILE_TITLE" , "Apri"},
	        {"IDS_TABLELOOK_FILES" , ".stt"},
	
	        // *******************************pivot table options - Editing      **********************************//
	        {"IDS_PIVOT_DEFAULT_EDITING_MODE_PANEL" , "Modalit\u00e0 di modifica predefinita:"},
	        {"IDK_PIVOT_DEFAULT_EDITING_MODE_PANEL_KEY" , 77},
	
	        {"IDS_PIVOT_EDITING_MODE_COMBO_ITEMS" , new String[]{"Modifica tutte le tabelle nel Visualizzatore","Modifica tutte le tabelle tranne quelle molto grandi nel Visualizzatore","Apri tutte le tabelle in una finestra separata"}},
	        {"IDS_PIVOT_WTABLES_LBL" , "Copia tabelle grandi negli Appunti in formato RTF:"},
	        {"IDK_PIVOT_WTABLES_LBL_KEY" , 67},
	        {"IDS_PIVOT_WTABLES_COMBO_ITEMS" , new String[]{"Non adattare larghezza","Riduci larghezza per adattare","Testo a capo in tabella"}},
	
	
	        // *************** pivot table options - pivot table look *******************************//
	        {"IDS_PIVOT_SAMPLE_PANEL" , "Campione"},
	        {"IDS_PIVOT_TABLE_LOOK_PANEL" , "TableLook"},
	        {"IDK_PIVOT_TABLE_LOOK_PANEL_KEY" , 84},
	
	        {"IDS_PIVOT_TABLE_LOOK_SYSTEM_DEFAULT" , "<Impostazione predefinita di sistema>"},
	        {"IDS_PIVOT_TABLE_LOOK_CLASSIC_DEFAULT" , "<Classic-predefinito>"},
	        {"IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE" , "Nessuno"},
	        {"IDS_PIVOT_TABLE_LOOK_BROWSE" , "Sfoglia..."},
	        {"IDK_PIVOT_TABLE_LOOK_BROWSE_KEY" , 83},
	
	        {"IDS_PIVOT_TABLE_LOOK_SET_DIRECTORY" , "Imposta cartella TableLook"},
	        {"IDK_PIVOT_TABLE_LOOK_SET_DIRECTORY_KEY" , 83},
	
	        // *************************** pivot table options - table comment  ***************************//
	        {"IDS_PIVOT_TABLE_TABLE_COMMENT" , "Commento tabella"},
	        {"IDS_PIVOT_TABLE_INCLUDE_COMMENT" , "Includi un commento con tutte le tabelle"},
	        {"IDK_PIVOT_TABLE_INCLUDE_COMMENT_KEY" , 67},
	        {"IDS_PIVOT_TABLE_COMMENT_TEXT" , "Testo del commento"},
	        {"IDK_PIVOT_TABLE_COMMENT_TEXT_KEY" , 79},
	
	        // *************************** pivot table options - table titling content    ***************************//
	        {"IDS_PIVOT_TABLE_TITLE" , "Titolo"},
	        {"IDK_PIVOT_TABLE_TITLE_KEY" , 76},
	        {"IDS_PIVOT_TABLE_PROCEDURE" , "Procedura"},
	        {"IDK_PIVOT_TABLE_PROCEDURE_KEY" , 80},
	        {"IDS_PIVOT_TABLE_DATE" , "Data"},
	        {"IDS_PIVOT_TABLE_DATE_KEY" , 68},
	        {"IDS_PIVOT_TABLE_DATASET" , "Dataset"},
	        {"IDS_PIVOT_TABLE_DATASET_KEY" , 69},
	        {"IDS_PIVOT_TABLE_DATE_CREATED" , "Data di creazione"},
	
	        {"IDS_PIVOT_TABLE_TITLE_UI" , "&[Titolo corrente]"},
	        {"IDS_PIVOT_TABLE_PROCEDURE_UI" , "&[Procedura corrente]"},
	        {"IDS_PIVOT_TABLE_DATE_UI" , "&[Data corrente]"},
	        {"IDS_PIVOT_TABLE_DATASET_UI" , "&[Dataset corrente]"},
	
	        // ****************************** Paste Variables Dialog ********************************//
	        {"IDS_PASTE_VARIABLES_TITLE" , "Incolla variabili"},
	        {"IDS_PASTE_VARIABLES_NO_OF_VARIABLES" , "Numero di nuove variabili:"},
	        {"IDK_PASTE_VARIABLES_NO_OF_VARIABLES_KEY" , 78},
	        {"IDS_PASTE_VARIABLES_VARIABLE_NAME" , "Nomi nuove variabili:"},
	        {"IDK_PASTE_VARIABLES_VARIABLE_NAME_KEY" , 86},
	
	        // ***************************** Paste Special Dialog ************************************//
	        {"IDS_PST_SPECIAL_TITLE" , "Incolla speciale"},
	        {"IDS_PST_SPECIAL_PASTE_AS" , "Incolla come"},
	        {"IDK_PST_SPECIAL_PASTE_AS_KEY" , 65},
	        {"IDS_PST_SPECIAL_RESULT_TITLE" , "Risultato"},
	        {"IDS_PST_SPECIAL_INSERT_NATIVE" , "Inserisce nel documento il contenuto degli Appunti in formato Oggetto Visualizzatore SPSS Statistics"},
	        {"IDS_PST_SPECIAL_INSERT_HTML" , "Inserisce nel documento il contenuto degli Appunti in formato HTML"},
	        {"IDS_PST_SPECIAL_INSERT_TEXT" , "Inserisce nel documento il contenuto degli Appunti in formato Testo"},
	        {"IDS_PST_SPECIAL_INSERT_IMAGE" , "Inserisce nel documento il contenuto degli Appunti in formato Immagine"},
	        {"IDS_PST_SPECIAL_INSERT_NATIVE_IMG" , "SPSSOutput.png"},
	        {"IDS_PST_SPECIAL_INSERT_HTML_IMG" , "HTML.png"},
	        {"IDS_PST_SPECIAL_INSERT_TEXT_IMG" , "Text.png"},
	        {"IDS_PST_SPECIAL_INSERT_IMAGE_IMG" , "Image.png"},
	        {"IDS_PST_SPECIAL_INSERT_RTF_IMG" , "RTF.png"},
	        {"IDS_PST_SPECIAL_INSERT_RTF" , "Inserisce il contenuto degli Appunti nel documento in formato RTF"},
	
	
	        // ***************************** Copy Special Dialog ************************************//
	        {"IDS_COPY_SPECIAL_TITLE" , "Copia speciale"},
	        {"IDS_COPY_PROMPT" , "Formati da copiare:"},
	        {"IDK_COPY_PROMPT_KEY" , 70},
	        {"IDS_PLAIN_TEXT" , "Testo normale"},
	        {"IDS_RICH_TEXT" , "Rich Text (RTF)"},
	        {"IDS_IMAGE" , "Immagine (JPG, PNG)"},
	        {"IDS_METAFILE" , "Metafile (WMF, EMF)"},
	        {"IDS_BIFF" , "Foglio di lavoro Excel (BIFF)"},
	        {"IDS_MGO" , "Oggetto grafico Microsoft Office"},
            {"IDS_MGO_NEEDS_OFFICE_16_OR_HIGHER" , "*Richiede Office 16 o successive"},
	
	        {"IDS_MAKE_DEFAULT" , "Salva come predefinito"},
	        {"IDK_MAKE_DEFAULT_KEY" , 83},
			
			{"IDS_BOLD_IMAGE"				  , "Bold.png"},
            {"IDS_ITALIC_IMAGE"				  , "Italic.png"},
            {"IDS_UNDERLINE_IMAGE"			  , "Underline.png"},		
							
			
			// ******************************** Multiple imputation data options panel ****************************//								
			{"IDS_MI_APPEARANCE_OF_IMPUTED_DATA_PANEL_TITLE"   , "Contrassegno dei dati assegnati"},
			 
			// ------------------------------- Multiple imputation Analysis output options    ---------------- //								
			{"IDS_MI_ANALYIS_IS_OUTPUT_PANEL_TITLE"   , "Output analisi"},
				
			 //  --------------------------- font chooser panel  --------------------------------------//
			 {	"IDS_MI_COLOR_CHOOSER_LABEL"	       , 		"Colore di sfondo cella:" },
			 {	"IDK_MI_COLOR_CHOOSER_LABEL_KEY"	       , 		67 },			 

			 {	"IDS_MI_FONT_LABEL"	       , 		"Carattere:" },
			 {	"IDK_MI_FONT_LABEL_KEY"	       , 		82 },
			 			 
			// --------------------------------- Results radio buttons -------------------------------------// 
			 {	"IDS_MI_RESULTS_BOTH_RADIO"	       , 		"Risultati per i dati osservati e assegnati" },		    
			 {	"IDK_MI_RESULTS_BOTH_RADIO_KEY"	       , 		83 },
			 			 
			 {	"IDS_MI_RESULTS_OBSERVED_RADIO"	       , 		"Risultati solo per i dati osservati" },		         
			 {	"IDK_MI_RESULTS_OBSERVED_RADIO_KEY"	       , 		79 },
			 			 
			 {	"IDS_MI_RESULTS_IMPUTED_RADIO"	       , 		"Risultati solo per i dati assegnati" },		    
			 {	"IDK_MI_RESULTS_IMPUTED_RADIO_KEY"	       , 		82 },
						 
			 {	"IDS_MI_POOLED_RESULTS_CHECK_BOX"	       , 		"Risultati raggruppati" },		    
			 {	"IDK_MI_POOLED_RESULTS_CHECK_BOX_KEY"	       , 		80 },
						 							
			 {	"IDS_MI_DIAGNOSTIC_STATISTICS_CHECK_BOX"	       , 		"Statistiche di diagnostica" },		    
			 {	"IDK_MI_DIAGNOSTIC_STATISTICS_CHECK_BOX_KEY"	       , 		68 },
			 
			 {	"IDS_GROUP_PES"	       , 		"Repository" },		    
			 
			 {	"IDS_SHOW_PES_ON_OPEN"	       , 		"Mostra opzione di recupero all'apertura dei file" },		    
			 {	"IDK_SHOW_PES_ON_OPEN_KEY"	       , 		83 },						 							

			 // ------------------------------- pop up menu of output  ------------------------------------//
			 {	"IDS_CUT"       , 		"Taglia" }, 
			 {	"IDS_CUT_KEY"	       , 		84 }, 			 
			 {	"IDS_COPY"       , 		"Copia" }, 
			 {	"IDS_COPY_KEY"	       , 		67 }, 			 
			 {	"IDS_PASTE"       , 		"Incolla" }, 
			 {	"IDS_PASTE_KEY"	       , 		76 }, 			 
			 {	"IDS_DELETE"       , 		"Elimina" }, 
			 {	"IDS_DELETE_KEY"	       , 		69 }, 			 
			 {	"IDS_EDIT_FIND"       , 		"Trova" }, 			 
			 {	"IDS_EDIT_REPLACE"       , 		"Sostituisci" }, 			 
			 {	"IDS_EDIT_RANGE"       , 		"Intervallo" },
			 
			 {	"IDS_FIND_FOOTNOTE_MARKERS"       , 		"Contrassegni ai pi\u00e8 di pagina solo nelle tabelle" },
			 {	"IDK_FIND_FOOTNOTE_MARKERS_KEY"       , 		84 },			
			 
			 
			 // -------------------------------- Edit find range dialog -----------------------------------//
			 {	"IDS_FIND_VALUES"       , 		"Trova valori:" }, 	
			 {	"IDK_FIND_VALUES_KEY"       , 		82 }, 	
			 
			 {	"IDS_VALUE_ONE"       , 		"Valore uno:" },
			 {	"IDK_VALUE_ONE_KEY"       , 		86 },			 
			 
			 {	"IDS_VALUE_TWO"       , 		"Valore due:" },
			 {	"IDK_VALUE_TWO_KEY"       , 		85 },
			 
			 {	"IDK_FIND_VALUES_COMBO"       , 	new String[]{"Tra","Maggiore di o uguale a","Minore di o uguale a"} },
			 			 
			 {	"ERR_RANGE_NOT_FOUND_MSG",       		"Il valore di ricerca %s non \u00e8 stato trovato." },	

			 {	"IDS_RANGE_MSG"       , 		new String[]{ "tra", "e" } }, 
			 			 
			 
			 
			 // ---------- cluster dialog ------------------//	
			 {	"IDS_PERCENT"       , 		"Percentuale" },			 			 
			 {	"IDS_UPPER"       , 		"Superiore" },
			 {	"IDS_LOWER"       , 		"Inferiore" },		 
			 {	"IDS_CLUSTER_ON"       , 		"Cluster su:" },
			 {	"IDS_CLUSTER_ITERATION"       , 		"Iterazione" },
			 {	"IDS_CLUSTER_CLUSTER_NUMBER"       , 		"Numero cluster" },
			 {	"IDS_CLUSTER_CATEGORY"       , 		"Categoria" },
			 {	"IDS_CLUSTER_TARGET"       , 		"Obiettivo" },
			 
			 
			 
			 // ---------- chart characteristics dialog --------//
			 {	"IDS_CHART_OPTIONS"       , 		"Opzioni grafico" },			 			 
			 {	"IDS_INFINITY"       , 		"Infinito" },
			 {	"IDS_MEAN"       , 		"Media" },
			 {	"IDS_MEDIAN"       , 		"Mediana" },
			 {	"IDS_SIGMAS"       , 		"Sigma:" },
			 {	"IDS_PERCENTILES"       , 		"Percentili" },
			 {	"IDS_CUSTOM_POSITIONS"       , 		"Posizioni personalizzate" },
			 
			 {	"IDS_CURVE"       , 		"Curva" },
			 {	"IDS_HISTOGRAM"       , 		"Istogramma" },
			 			 
			 {	"IDS_BOTTOM"       , 		"Basso:" },
			 {	"IDS_TOP"       , 		"Alto:" },
			 {	"IDS_VIEW"       , 		"Visualizza" },			 			 
			 {	"IDS_SLIDER_POSITIONS"       , 		"Posizioni dispositivo di scorrimento" },
			 {	"IDS_REFERENCE_LINES"       , 		"Righe di riferimento" },			 			 
			 
			 {	"IDS_CONTINUE"       , 		"Continua" },
			 {	"IDS_MEAN"       , 		"Media" },
			 {	"IDS_MEDIAN"       , 		"Mediana" },
			 {	"IDS_SIGMA"       , 		"Sigma" },
			 
			 
			 {	"IDS_LOEWER_TEXT_WARNING"       , 		"Il valore nella casella di testo Inferiore deve essere inferiore al valore nella casella di testo Superiore." },
			 {	"IDS_UPPER_TEXT_WARNING"       , 		"Il valore nella casella di testo Superiore deve essere inferiore al valore nella casella di testo Inferiore." },
			 {	"IDS_BOTTOM_PERCENT_WARNING"       , 		"Il valore deve essere inferiore a 50." },
			 {	"IDS_NUMBER_WARNING"       , 		"Il valore deve essere un numero." },
			 
			 
			 {	"IDS_ORDER"       , 		"Ordine" },
			 {	"IDS_ASCENDING"       , 		"Crescente" },
			 {	"IDS_DESCENDING"       , 		"Decrescente" },
			 
			 // ---------- chart ref line dialog ----------// 
			 
			 {	"IDS_LABEL_REF_LINES"       , 		"Etichetta righe di riferimento" },
			 
			 {	"IDS_APPLY_LINES_TO_ITERATIONS"       , 		"Applica righe di riferimento alle iterazioni selezionate:" },
			 {	"IDS_APPLY_LINES_TO_TARGETS"       , 		"Applica righe di riferimento agli obiettivi selezionati:" },
			 {	"IDS_SELECT_LINES_TO_APPLY"       , 		"Seleziona righe da applicare:" },
			 {	"IDS_APPLY"       , 		"Applica" },
			 {	"IDS_ITERATION"       , 		"Iterazione" },
			 {	"IDS_TARGET"       , 		"Obiettivo" },
			 
	};
}
