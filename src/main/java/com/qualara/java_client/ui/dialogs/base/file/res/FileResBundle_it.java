/*
 * Supplies the Italian text for a set of file, database and import/export dialogs as a single
 * key/value table that the standard ResourceBundle machinery reads through getContents. The table
 * mixes four kinds of value. Most rows hold display or message Strings. The IDK_ rows hold Integer
 * codes made from a single character. A few rows hold String arrays of column headings, combo
 * items or tooltips. Other rows are plain image file names, which a caller turns into classpath
 * paths by prefixing the folder from getImageFolder. getDefaultResourceBundleName gives the dotted
 * base name a caller passes to ResourceBundle.getBundle, so locale resolution can land on this
 * class for Italian.
 */
package com.qualara.java_client.ui.dialogs.base.file.res;

import java.util.ListResourceBundle;

/**
 * The "_it" suffix on the class name is what ResourceBundle.getBundle matches against an Italian
 * Locale, so the class name must stay the base name plus that suffix. The package path is written
 * out by hand twice in this class. It appears in slash form in IMAGES_DIR and in dotted form in
 * getDefaultResourceBundleName. Moving or renaming the package therefore means editing both
 * strings, or image paths and bundle lookup stop resolving. Keys that are not in this table are
 * looked up in the parent bundle, which is the normal getBundle fallback.
 */
public class FileResBundle_it extends ListResourceBundle {

    /**
     * This is a classpath resource path, so it uses '/' separators and has no leading slash. The
     * trailing '/' matters: image file names from this bundle, such as "banner2.png", are appended
     * straight onto it, giving "com/qualara/.../res/images/banner2.png". Without that slash the file
     * name would be glued onto "images".
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/file/res/images/";

    /**
     * La cartella delle immagini di questo gruppo risorse
     */
    public static String getImageFolder() {
        // Static, so a caller can build an image path without obtaining a bundle instance. The
        // usual pattern is to read a file name from this bundle, for example the value of
        // IDS_EX2DB_PRIMARY_KEY_IMG, "key.png". The caller then concatenates it onto this folder.
        // With the trailing slash the result is ".../res/images/key.png".
        return IMAGES_DIR;
    }

    /**
     * La posizione predefinita per questo gruppo risorse
     */
    public static String getDefaultResourceBundleName() {
        // Returns the dotted class-name form that ResourceBundle.getBundle expects, without any
        // locale suffix. It is not the slash form used for images. Passing this name with an
        // Italian Locale lets getBundle pick this class, while other locales resolve to their own
        // suffixed classes or the base one.
        return "com.qualara.java_client.ui.dialogs.base.file.res.FileResBundle";
    }

    /**
     * ListResourceBundle calls this to build its internal key lookup the first time a key is
     * requested. Later lookups use that table rather than calling back here. When a key appears in
     * more than one row, the row read last overwrites the earlier one in that table.
     */
    @Override
    protected Object[][] getContents() {
        // Hands back the shared static array itself, so every instance reports the same rows.
        // Callers must read each key with the accessor that matches its stored type. Use getString
        // for the String rows and getObject for the IDK_ Integer rows; for example, new
        // Integer('D') widens the char and stores 68. Use getStringArray for the five String[]
        // rows. Reading a row with the wrong accessor ends in a ClassCastException. Two
        // placeholder styles are mixed: %s and %d rows are meant for String.format, while {0} rows
        // are MessageFormat patterns. In those patterns, the doubled apostrophe in text like
        // ''{0}'' renders as a single quote.
        return contents;
    }

    /**
     * Le risorse di lingua reali. Viene assegnata una entry per ogni stringa utilizzata dall'utente
     * Il formato di ogni riga è: chiave, valore
     */
    private static final Object[][] contents = {

        //RenameDatasetDialog
        {"IDS_RENAME_DATASET", "Ridenomina dataset"},
        {"ERR_RENAME_DATASET_ERROR", "Il nome %s è già utilizzato per un dataset diverso.  Scegliere un nome diverso."},
        {"IDS_DATASET_NAME_COLON", "Nome dataset:"},
        {"IDK_DATASET_NAME_COLON_KEY", new Integer('D')},

        //OpenDimensionsDataDialog
        {"IDS_OPEN_DIMENSIONS_DATA_TITLE", "Importazione dati Data Collection"},

        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TITLE", "Seleziona variabili"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL0", "Importa"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL1", "Nome"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL2", "Tipo"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SELECT_ALL_BUTTON", "Seleziona tutto"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SELECT_ALL_BUTTON_KEY", new Integer('S')},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_DESELECT_ALL_BUTTON", "Deseleziona tutto"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_DESELECT_ALL_BUTTON_KEY", new Integer('D')},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SYSTEM_VARS_CHECK", "Mostra variabili di sistema"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SYSTEM_VARS_CHECK_KEY", new Integer('V')},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_CASE_VARS_CHECK", "Mostra variabili codici"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_CASE_VARS_CHECK_KEY", new Integer('C')},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SOURCEFILE_VARS_CHECK", "Mostra variabili SourceFile"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SOURCEFILE_VARS_CHECK_KEY", new Integer('F')},
        {"ERR_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_NO_DATA_FOUND_MESSAGE", "Si è verificato un errore durante il caricamento delle variabili.\n%s\n\nRidefinire la stringa di connessione?"},
        {"ERR_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_NO_VARS_SELECTED_MESSAGE", "È necessario selezionare almeno una variabile."},
        {"ERR_OPEN_DIMENSIONS_DATA_SELECT_TOO_LONG_MESSAGE", "L'istruzione Select corrente supera il limite di 32767 caratteri.\n\n" +
                   "Per cambiarla in 'Select *' premere OK. Per ridurre manualmente l'istruzione Select, premere Annulla per tornare alla finestra di dialogo di selezione delle variabili."},

        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TITLE", "Selezione caso"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STATUS_GROUP", "Stato Data Collection"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_SELECT_LABEL", "Seleziona:"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_RESPONDENT_RADIO", "Solo dati rispondente"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_RESPONDENT_RADIO_KEY", new Integer('S')},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TEST_RADIO", "Solo dati di test"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_TEST_RADIO_KEY", new Integer('S')},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_BOTH_RADIO", "Entrambi"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_BOTH_RADIO_KEY", new Integer('N')},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STATUS_LABEL", "Stato intervista:"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_COMPLETED_CHECK", "Completato correttamente"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_COMPLETED_CHECK_KEY", new Integer('C')},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_ACTIVE_CHECK", "Attivo / in corso"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_ACTIVE_CHECK_KEY", new Integer('C')},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TIMEED_OUT_CHECK", "Scaduto"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_TIMEED_OUT_CHECK_KEY", new Integer('S')},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_SCRIPT_CHECK", "Arrestato dallo script"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_SCRIPT_CHECK_KEY", new Integer('S')},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_RESPONDENT_CHECK", "Arrestato dal rispondente"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_RESPONDENT_CHECK_KEY", new Integer('R')},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_INTERVIEW_SYSTEM_SHUTDOWN_CHECK", "Arresto del sistema di intervista"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_INTERVIEW_SYSTEM_SHUTDOWN_CHECK_KEY", new Integer('S')},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_SIGNAL_CHECK", "Segnale"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_SIGNAL_CHECK_KEY", new Integer('L')},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_FINISH_DATE_GROUP", "Data di fine Data Collection"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_START_DATE_CHECK", "Data di inizio"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_START_DATE_CHECK_KEY", new Integer('I')},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_END_DATE_CHECK", "Data di fine"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_END_DATE_CHECK_KEY", new Integer('F')},
        {"ERR_OPEN_DIMENSIONS_DATA_CASE_TAB_NO_STATUS_SELECTED_MESSAGE", "È necessario selezionare almeno uno Stato intervista."},

        //ExportToDimensionsDialog
        {"IDS_EXPORT_TO_DIMENSION_TITLE", "Esporta in Data Collection"},
        {"IDS_EXPORT_DIMENSION_DESCRIPTION", "L'esportazione in Data Collection" +
                " salva il dataset attivo come file di dati SPSS Statistics e crea un file di metadati Data Collection."},
        {"IDS_DATA_FILE_3DOT", "File di dati..."},
        {"IDK_DATA_FILE_3DOT_KEY", new Integer('D')},
        {"IDS_METADATA_FILE_3DOT", "File di metadati..."},
        {"IDK_METADATA_FILE_3DOT_KEY", new Integer('M')},
        {"IDS_EXPORT_TO_DIMENSION_INFORMATION", "Se per uno qualsiasi dei valori non mancanti di " +
                "una variabile sono state definite delle etichette valori, queste devono essere definite per " +
                "tutti i valori non mancanti di quella variabile. Altrimenti, i valori senza " +
                "etichetta verranno eliminati quando Data Collection legge i dati."},

        {"IDS_EXPORT_TO_DIMENSION_DATA_FILE_TYPE", "SPSS Statistics (*.sav)"},
        {"IDS_EXPORT_TO_DIMENSION_DATA_FILE_EXTENSION", ".sav"},

        {"IDS_EXPORT_TO_DIMENSION_FILE_TYPE", "Metadati Data Collection (*.mdd)"},
        {"IDS_EXPORT_TO_DIMENSION_FILE_EXTENSION", ".mdd"},

        {"IDS_EXPORT_TO_DIMENSIONS_DATA_FILE_CHOOSER_TITLE", "Salva dati come"},
        {"IDS_EXPORT_TO_DIMENSIONS_METADATA_FILE_CHOOSER_TITLE", "Salva con nome"},

        //SaveDastaAsVariablesDialog
        {"IDS_SAVE_DATA_AS_VARIABLES_TITLE", "Salva dati come: Variabili"},
        {"IDS_MARKED_VARIABLES_NOTE", "Solo le variabili selezionate verranno salvate nel file di dati specificato."},

        {"IDS_TABLE_HEADER_NAMES_ARRAY", new String[] {"Mantieni", "Nome", "Etichetta", "Ordine"}},
        {"IDS_KEEP_ALL", "Mantieni tutto"},
        {"IDK_KEEP_ALL_KEY", new Integer('M')},

        {"IDS_VISIBLE_ONLY", "Solo visibili"},
        {"IDK_VISIBLE_ONLY_KEY", new Integer('V')},

        {"IDS_DROP_ALL", "Rilascia tutto"},
        {"IDK_DROP_ALL_KEY", new Integer('R')},

        {"IDS_SELECTED_LABEL", "Selezionate: {0} di {1} variabili."},
        {"IDS_ALLVARIABLES_CHECK", "ALLVARIABLES"},

        {"ERR_MAX_VARS_WARNING", "Solo le prime %d variabili selezionate verranno salvate in questo formato."},

        //OdbcConnectDialog
        { "IDS_ODBC_DRIVER_LOGIN", "Login al driver ODBC" },
        { "IDS_ODBC_DRIVER_LOGIN_DATASOURCE", "Origine dati:"},
        { "IDS_ODBC_DRIVER_LOGIN_ID", "ID login:"},
        { "IDS_ODBC_DRIVER_LOGIN_PASSWORD", "Password:"},
        { "IDS_ODBC_DRIVER_LOGIN_FILENAME", "Database:"},
        { "IDS_BROWSE_BUTTON", "Sfoglia..."},
        { "IDS_ODBC_DRIVER_LOGIN_OPEN_DB", "Apri database" },
        { "IDS_ODBC_LOGIN_FILE_FILTER_EXCEL", "Excel (*.xls)" },
        { "IDS_ODBC_LOGIN_FILE_FILTER_EXCEL_EXT", "xls" },
        { "IDS_ODBC_LOGIN_FILE_FILTER_ACCESS", "Access (*.mdb, *.accdb)" },
        { "IDS_ODBC_LOGIN_FILE_FILTER_ACCESSL_EXT", "mdb;accdb" },
        { "IDS_ODBC_LOGIN_FILE_FILTER_FOXPRO", "Visual FoxPro (*.dbc)" },
        { "IDS_ODBC_LOGIN_FILE_FILTER_FOXPRL_EXT", "dbc" },
        { "ERR_ODBC_LOGIN_DRIVER_CONFIG_ERROR", "Connessione al database non riuscita.\n" +
                                                "È possibile che il driver non sia configurato correttamente." },

        //OleDBInfoDialog
        { "IDS_OLEDB_INFO_TITLE", "Salva con nome informazioni sulla connessione OLE DB" }, //IDS_OLEDB_INFO_TITLE
        { "ERR_OLEDB_INVALID_CHAR", "Il nome della connessione non può contenere i seguenti caratteri:\n    \\ / : * ? \" < > |"},
        { "ERR_OLEDB_DUPLICATE", "Una connessione OLE DB con il nome '%s' esiste già. Scegliere un altro nome."},

        //DatabaseWelcomeDialog
        { "IDS_DB_WEL_TITLE", "Procedura guidata di database" }, //IDS_DB_WEL_TITLE
        { "IDS_DB_WEL_WELCOME", "Benvenuti nella procedura guidata di database." }, //IDS_DB_WEL_WELCOME
        { "IDS_DB_WEL_WELCOME_IMG", "banner2.png" },

        { "IDS_DB_WEL_WELCOME_DB_IMG", "database.png" },
        { "IDS_DB_WEL_WELCOME_1", "Questa procedura guidata consente di ottenere i dati da un'origine dati non SPSS Statistics." },
        { "IDS_DB_WEL_WELCOME_2", "Qui è possibile scegliere l'origine dati, specificare quali " +
                                  "casi debbano essere recuperati, aggregare e ordinare i dati prima del recupero e specificare " +
                                  "nomi e proprietà delle variabili. Alcune funzioni sono disponibili solo quando ci " +
                                  "si collega a SPSS Statistics Server."},
        { "IDS_DB_WEL_WELCOME_3", "Da quale origine dati si desidera recuperare i dati?" },

        { "IDS_DB_WEL_WELCOME_DATA_SOURCE_LABEL", "Origini dati ODBC" },
        { "IDK_DB_WEL_WELCOME_DATA_SOURCE_LABEL_KEY", new Integer('O') },
        { "IDS_DB_ADD_DATA_SOURCE_BUTTON", "Aggiungi origine dati ODBC..."},
        { "IDK_DB_ADD_DATA_SOURCE_BUTTON_KEY", new Integer('A') },

        { "IDS_DB_WEL_WELCOME_OLE_DATA_SOURCE_LABEL", "Origini dati OLE DB" },
        { "IDK_DB_WEL_WELCOME_OLE_DATA_SOURCE_LABEL_KEY", new Integer('L') },
        { "IDS_DB_ADD_OLEDB_DATA_SOURCE_BUTTON", "Aggiungi origine dati OLE DB..."},
        { "IDK_DB_ADD_OLEDB_DATA_SOURCE_BUTTON_KEY", new Integer('D') },

        { "IDS_DB_ODBC_EXE_PATH", "\\system32\\odbcad32.exe"},
        { "IDS_DB_WELCOME_PROGRESS_LABEL", "Caricamento dell'origine dati '%s' in corso. Attendere..."},

        { "ERR_DB_WELCOME_NO_ODBC_PRESENT", "Per utilizzare la procedura guidata Esporta in database, è "+
                                            "necessario definire almeno un'origine dati ODBC. "+
                                            "Non è stata definita alcuna origine dati.\n"+
                                            "La procedura guidata Esporta in database verrà chiusa." },
        { "ERR_DB_WELCOME_NO_ODBC_PRESENT_DW", "Per utilizzare la procedura guidata di database, è "+
                                               "necessario definire almeno un'origine dati ODBC. "+
                                               "Non è stata definita alcuna origine dati.\n"+
                                               "La procedura guidata di database verrà chiusa." },
        { "ERR_DB_ODBC_ADMIN_LAUNCH", "La funzione Controllo account utente di Windows ha bloccato\n" +
                                      "l'avvio dell'Amministratore ODBC da SPSS Statistics.\n" +
                                      "Avviare l'Amministratore ODBC da \n" +
                                      "Pannello di controllo > Strumenti di amministrazione > Origini dati (ODBC)." },

        { "IDS_DB_WELCOME_MAC_ODBC_PROMPT", "Seleziona un'applicazione Amministratore ODBC"},

        //DatabaseTableTypesDialog
        { "IDS_DB_WEL_TABLE_TYPES_LABEL", "Selezionare i tipi di tabella." }, //IDS_DB_WEL_TABLE_TYPES_LABEL
        { "IDS_DB_WEL_TABLE_CHECK_LABEL", "Tabelle" },  //IDS_DB_WEL_TABLE_CHECK_LABEL
        { "IDK_DB_WEL_TABLE_CHECK_LABEL_KEY", new Integer('T') },
        { "IDS_DB_WEL_VIEWS_CHECK_LABEL", "Viste" },
        { "IDK_DB_WEL_VIEWS_CHECK_LABEL_KEY", new Integer('V') },
        { "IDS_DB_WEL_SYNONYMS_CHECK_LABEL", "Sinonimi" },
        { "IDK_DB_WEL_SYNONYMS_CHECK_LABEL_KEY", new Integer('S') },
        { "IDS_DB_WEL_SYSTEM_TABLES_CHECK_LABEL", "Tabelle di sistema" },
        { "IDK_DB_WEL_SYSTEM_TABLES_CHECK_LABEL_KEY", new Integer('T') },


        //DatabaseTableFieldsDialog
        { "ERR_DB_FIELDS_UNKNOWN_TYPE", "I campi riportati di seguito non verranno recuperati perché "+
                                        "contengono un tipo di dati sconosciuto:\n%s."},

        //ComputeNewFieldDialog
        { "IDS_DB_CNF_HEADING1", "Calcola nuovi campi" }, //IDS_DB_CNF_HEADING1
        { "IDS_DB_CNF_HEADING2", "Specificare calcoli, operatori e funzioni per calcolare nuovi campi." }, //IDS_DB_CNF_HEADING2
        { "IDS_DB_CNF_HEADING3", "Nota: i nomi dei nuovi campi devono essere conformi alle "+
                                 "regole di denominazione delle variabili di SPSS Statistics." }, //IDS_DB_CNF_HEADING3

        { "IDS_DB_CNF_FIELDS_LABEL", "Campi:" }, //IDS_DB_CNF_FIELDS_LABEL
        { "IDK_DB_CNF_FIELDS_LABEL_KEY", new Integer('I') },
        { "IDS_DB_CNF_OPERATORS_LABEL", "Operatori:" },
        { "IDK_DB_CNF_OPERATORS_LABEL_KEY", new Integer('O') },
        { "IDS_DB_CNF_FUNCTIONS_LABEL", "Funzioni:" },
        { "IDK_DB_CNF_FUNCTIONS_LABEL_KEY", new Integer('F') },
        { "IDS_DB_CNF_TABLE_LABEL", "Espressione di trasformazione:" },
        { "IDK_DB_CNF_TABLE_LABEL_KEY", new Integer('R') },

        { "IDS_DB_CNF_TABLE_LABEL_FIELD", "Nome nuovo campo" }, //IDS_DB_CNF_TABLE_LABEL_FIELD
        { "IDS_DB_CNF_TABLE_LABEL_EXPRESSION", "Espressione" }, //IDS_DB_CNF_TABLE_LABEL_EXPRESSION

        { "ERR_INCOMPLETE_EXPRESSION", "È stata immessa un'espressione incompleta. Completare o eliminare " +
                         "l'espressione prima di continuare." },
        { "ERR_FIELDNAME_INVALID_CHARACTER", "Il nome del campo ''{0}'' contiene un carattere non valido." },
        { "ERR_FIELDNAME_RESERVED_WORD", "Il nome del campo ''{0}'' è una parola riservata." },
        { "ERR_FIELDNAME_USED", "Il nome del campo ''{0}'' è già stato utilizzato." },
        { "ERR_FIELDNAME_LONG", "Il nome del campo deve contenere da 1 a 64 byte." },
        { "ERR_FIELDNAME_SCRATCH", "Il nome del campo ''{0}'' deve iniziare con una lettera." },
        { "ERR_FIELDNAME_SYSTEM", "Il nome del campo ''{0}'' deve iniziare con una lettera." },
        { "ERR_FIELDNAME_IVD_FIRST", "Il nome del campo ''{0}'' deve iniziare con una lettera." },
        { "ERR_FIELDNAME_IVD_LAST", "Il nome del campo ''{0}'' non può terminare con un punto." },


        //ListRetrievalCasesDialog
        { "IDS_DB_LRC_HEADING1", "Limita casi da recuperare" }, //IDS_DB_LRC_HEADING1
        { "IDS_DB_LRC_HEADING2", "Limitare i casi da recuperare specificando i criteri di selezione." }, //IDS_DB_LRC_HEADING2
        { "IDS_DB_LRC_HEADING3", "Suggerimento: è possibile aggiungere campi e funzioni a "+
                                 "un'espressione trascinandoli in una cella." }, //IDS_DB_LRC_HEADING3
        { "IDS_DB_LRC_HEADING4", "Consultare la Guida per informazioni su come esprimere i valori di data e ora." }, //IDS_DB_LRC_HEADING4

        { "IDS_DB_LRC_FIELDS_LABEL", "Campi:" }, //IDS_DB_LRC_FIELDS_LABEL
        { "IDK_DB_LRC_FIELDS_LABEL_KEY", new Integer('I') },
        { "IDS_DB_LRC_FIELDS_NEW_FIELDS_NODE", "Nuovi campi" }, //IDS_DB_LRC_FIELDS_NEW_FIELDS_NODE

        { "IDS_DB_LRC_FUNCTIONS_LABEL", "Funzioni" }, //IDS_DB_LRC_FUNCTIONS_LABEL
        { "IDK_DB_LRC_FUNCTIONS_LABEL_KEY", new Integer('F') },

        { "IDS_DB_LRC_CRITERIA_LABEL", "Criteri:" }, //IDS_DB_LRC_CRITERIA_LABEL
        { "IDK_DB_LRC_CRITERIA_LABEL_KEY", new Integer('C') },
        { "IDS_DB_LRC_TIP_RANDOM_SAMPLING_LABEL", "Suggerimento: se si recuperano i casi e "+
                                                  "li si seleziona in SPSS Statistics, "+
                                                  "l'aggregazione da database non è disponibile." },
        { "IDS_DB_LRC_CONNECTOR", "Connettore" }, //IDS_DB_LRC_CONNECTOR
        { "IDS_DB_LRC_EXPRESSION1", "Espressione 1" }, //IDS_DB_LRC_EXPRESSION1
        { "IDS_DB_LRC_EXPRESSION2", "Espressione 2" },
        { "IDS_DB_LRC_RELATION", "Relazione" }, //IDS_DB_LRC_RELATION

        { "IDS_DB_LRC_USE_RANDOM_SAMPLING_CHECK", "Casi a campione casuale" }, //IDS_DB_LRC_USE_RANDOM_SAMPLING_CHECK
        { "IDK_DB_LRC_USE_RANDOM_SAMPLING_CHECK_KEY", new Integer('C') },
        { "IDS_DB_LRC_NATIVE_RANDOM_SAMPLING_RADIO", "Esegui la selezione casuale nel database e recupera in SPSS Statistics" }, //IDS_DB_LRC_NATIVE_RANDOM_SAMPLING_RADIO
        { "IDK_DB_LRC_NATIVE_RANDOM_SAMPLING_RADIO_KEY", new Integer('R') },
        { "IDS_DB_LRC_SPSS_RANDOM_SAMPLING_RADIO", "Recupera i casi ed esegui la selezione casuale in SPSS Statistics" }, //IDS_DB_LRC_SPSS_RANDOM_SAMPLING_RADIO
        { "IDK_DB_LRC_SPSS_RANDOM_SAMPLING_RADIO_KEY", new Integer('R') },
        { "IDS_DB_LRC_APPROXIMATLY_RADIO", "Percentuale approssimativa di tutti i casi" }, //IDS_DB_LRC_APPROXIMATLY_RADIO
        { "IDK_DB_LRC_APPROXIMATLY_RADIO_KEY", new Integer('A') },
        { "IDS_DB_LRC_EXACTLY_RADIO", "Numero esatto di casi" }, //IDS_DB_LRC_EXACTLY_RADIO
        { "IDK_DB_LRC_EXACTLY_RADIO_KEY", new Integer('S') },
        { "IDS_DB_LRC_NUMBER_CASES_LABEL", "Numero di casi:" }, //IDS_DB_LRC_NUMBER_CASES_LABEL
        { "IDK_DB_LRC_NUMBER_CASES_LABEL_KEY", new Integer('M') },
        { "IDS_DB_LRC_CASES_FROM_FIRST_LABEL", "Dal primo:" }, //IDS_DB_LRC_CASES_FROM_FIRST_LABEL
        { "IDK_DB_LRC_CASES_FROM_FIRST_LABEL_KEY", new Integer('O') },

        { "IDS_DB_LRC_CASES_LABEL", "casi" },
        { "IDS_DB_LRC_PROMPT_VALUE_BUTTON", "Richiedi valore..." }, //IDS_DB_LRC_PROMPT_VALUE_BUTTON
        { "IDK_DB_LRC_PROMPT_VALUE_BUTTON_KEY", new Integer('R') },
        { "IDS_DB_LRC_RELATION_EQUAL", "=" }, //IDS_DB_LRC_RELATION_EQUAL
        { "IDS_DB_LRC_RELATION_NOT_EQUAL", "<>" }, //IDS_DB_LRC_RELATION_NOT_EQUAL
        { "IDS_DB_LRC_RELATION_LESS_THAN", "<" }, //IDS_DB_LRC_RELATION_LESS_THAN
        { "IDS_DB_LRC_RELATION_LESSTHAN_EQUALTO", "<=" }, //IDS_DB_LRC_RELATION_LESSTHAN_EQUALTO
        { "IDS_DB_LRC_RELATION_GREATER_THAN", ">" }, //IDS_DB_LRC_RELATION_GREATER_THAN
        { "IDS_DB_LRC_RELATION_GREATERTHAN_EQUALTO", ">=" }, //IDS_DB_LRC_RELATION_GREATERTHAN_EQUALTO

        { "IDS_DBWIZARD_LRC_PROMPT", "PROMPT" },
        { "IDS_DBWIZARD_LRC_LIST", "LIST" },

        { "IDS_DB_LRC_PERCENTAGE_SPINNER", "Percentuale:" },
        { "IDK_DB_LRC_PERCENTAGE_SPINNER_KEY", new Integer('E') },

        { "IDS_DB_LRC_CASES", "Casi" },
        { "IDS_DB_LRC_SAMPLING_METHOD_PANEL", "Metodo di campionamento" },
        { "IDS_DB_LRC_SAMPLE_SIZE_PANEL", "Dimensione del campione" },
        { "IDS_DB_LRC_RANDOM_SAMPLING_LABEL", "Il database che si sta interrogando supporta " +
                                              "il campionamento casuale." },

        { "ERR_DB_LRC_INCOMPLETE_EXPRESSION", "È stata immessa un'espressione incompleta. Completare " +
                                              "o eliminare l'espressione prima di continuare." },
        { "ERR_DB_LRC_GREATER_THAN_ZERO", "Immettere un intero maggiore di zero per il numero di casi campionati." },
        { "ERR_DB_LRC_LESS_THAN_BASE", "Il numero di casi campionati deve essere minore della base " +
                                       "da cui sono campionati." },
        { "ERR_DB_LRC_LOOKS_LIKE_STRING_CONSTANT", "Il valore dell'espressione %d non è riconosciuto " +
                                                   "come nome di campo o funzione validi. Se il valore è " +
                                                   "una stringa letterale anziché un nome di campo, " +
                                                   "racchiuderlo tra apici." },
        { "ERR_DB_LRC_INVALID_COMPARISON", "Impossibile confrontare espressioni incompatibili." },

        //PromptValueDialog
        { "IDS_DBWIZARD_DICE_IMAGE", "Dice.png" },

        { "IDS_DB_PRV_TITLE", "Richiedi valore" }, //IDS_DB_PRV_TITLE
        { "IDS_DB_PRV_PROMPT_STRING_LABEL", "Stringa di richiesta:" }, //IDS_DB_PRV_PROMPT_STRING_LABEL
        { "IDK_DB_PRV_PROMPT_STRING_LABEL_KEY", new Integer('S') },
        { "IDS_DB_PRV_DEFAULT_VALUE_LABEL", "Valore predefinito:" },
        { "IDK_DB_PRV_DEFAULT_VALUE_LABEL_KEY", new Integer('V') },
        { "IDS_DB_PRV_DATA_TYPE_LABEL", "Tipo di dati:" }, //IDS_DB_PRV_DATA_TYPE_LABEL
        { "IDK_DB_PRV_DATA_TYPE_LABEL_KEY", new Integer('D') },
        { "IDS_DB_PRV_ALLOW_SELECTION_CHECK", "Consenti all'utente di selezionare il valore dall'elenco" }, //IDS_DB_PRV_ALLOW_SELECTION_CHECK
        { "IDK_DB_PRV_ALLOW_SELECTION_CHECK_KEY", new Integer('A') },
        { "IDS_DB_PRV_INFO_ENTERED_LABEL", "Informazioni sui dati da immettere" }, //IDS_DB_PRV_INFO_ENTERED_LABEL
        { "IDS_DB_PRV_ENTER_VALUE", "Immettere il valore:" }, //IDS_DB_PRV_ENTER_VALUE
        { "IDS_DB_PRV_DATA_TYPE_ARRAY", new String[] { "Data", "Numero", "Stringa" } },

        { "ERR_DB_PRV_ONE_CHARACTER_WARNING", "Immettere almeno 1 carattere in questo campo." },
        { "ERR_DB_PRV_VALUE_NOTIN_LIST_WARNING", "Il valore ''{0}'' immesso per il valore predefinito non è nell''elenco." },
        { "ERR_DB_PRV_INVALID_DATE_WARNING", "Il valore della data specificato non è  valido" },
        { "ERR_DB_PRV_INVALID_NUMBER_WARNING", "Il valore numerico specificato non è valido" },
        { "IDS_DBWIZARD_WARNING_TITLE", "ODBC" },
        { "IDS_DB_PRV_DATA_TYPE_NUMBER", "Numero" }, //IDS_DB_PRV_DATA_TYPE_NUMBER

        //AggregateDataDialog
        { "IDS_DB_AD_AGGREGATE_DATA_HEADING1", "Aggrega dati" }, //IDS_DB_AD_AGGREGATE_DATA_HEADING1
        { "IDS_DB_AD_AGGREGATE_DATA_HEADING2", "È possibile aggregare i dati prima di recuperarli in base ai gruppi definiti dalle variabili di interruzione o fare clic su Avanti per recuperare i casi originali. Nel pannello successivo sarà possibile ridenominare le variabili di output." }, //IDS_DB_AD_AGGREGATE_DATA_HEADING2

        { "IDS_DB_AD_BREAK_VARS_LABEL", "Variabile di interruzione" }, //IDS_DB_AD_BREAK_VARS_LABEL
        { "IDK_DB_AD_BREAK_VARS_LABEL_KEY", new Integer('R') },
        { "IDS_DB_AD_AGGREGATED_VARS", "Variabili aggregate" },
        { "IDS_DB_AD_SUMMARIES_VARS_LABEL", "Riepilogo delle variabili" }, //IDS_DB_AD_SUMMARIES_VARS_LABEL
        { "IDK_DB_AD_SUMMARIES_VARS_LABEL_KEY", new Integer('R') },
        { "IDS_DB_AD_NAME", "Nome" }, //IDS_DB_AD_NAME
        { "IDS_DB_AD_FUNCTION", "Funzione" }, //IDS_DB_AD_FUNCTION
        { "IDS_DB_AD_NUMBER_CASES_CHECK", "Numero di casi" }, //IDS_DB_AD_NUMBER_CASES_CHECK
        { "IDK_DB_AD_NUMBER_CASES_CHECK_KEY", new Integer('C') },

        { "IDS_DB_AD_AGGREGATION_NOTE", "Le funzioni di somma e di media non sono appropriate "+
                                        "per i nuovi campi calcolati con un tipo di dati stringa e data." }, //IDS_DB_AD_AGGREGATION_NOTE
        { "IDS_DB_AD_AGGREGATION_AVAILABLE_LABEL", "L'aggregazione è disponibile solo se si è "+
                                                   "connessi a SPSS Statistics Server" }, //IDS_DB_AD_AGGREGATION_AVAILABLE_LABEL
        { "IDS_DB_AD_FUNCTION_MAX", "Massimo" }, //IDS_DB_AD_FUNCTION_MAX
        { "IDS_DB_AD_FUNCTION_MIN", "Minimo" }, //IDS_DB_AD_FUNCTION_MIN
        { "IDS_DB_AD_FUNCTION_MEAN", "Media" }, //IDS_DB_AD_FUNCTION_MEAN
        { "IDS_DB_AD_FUNCTION_SUM", "Somma" }, //IDS_DB_AD_FUNCTION_SUM
        { "IDS_DB_AD_FUNCTION_COUNT", "Conteggio dei valori non nulli" }, //IDS_DB_AD_FUNCTION_COUNT
        { "IDS_DB_AD_FUNCTION_MAX_SUFFIX", "max" }, //IDS_DB_AD_FUNCTION_MAX_SUFFIX
        { "IDS_DB_AD_FUNCTION_MIN_SUFFIX", "min" }, //IDS_DB_AD_FUNCTION_MIN_SUFFIX
        { "IDS_DB_AD_FUNCTION_MEAN_SUFFIX", "media" }, //IDS_DB_AD_FUNCTION_MEAN_SUFFIX
        { "IDS_DB_AD_FUNCTION_SUM_SUFFIX", "somma" }, //IDS_DB_AD_FUNCTION_SUM_SUFFIX
        { "IDS_DB_AD_FUNCTION_COUNT_SUFFIX", "conteggio" }, //IDS_DB_AD_FUNCTION_COUNT_SUFFIX
        { "IDS_DB_AD_N_BREAK", "N_BREAK" }, //IDS_DB_AD_N_BREAK
        { "ERR_DB_AD_VARIABLE_SUMMARIZED", "Le stringhe a lunghezza variabile e altri tipi di variabili "+
                                           "non possono essere utilizzati nei riepiloghi di variabili."+
                                           "''{0}'': impossibile eseguirne il riepilogo." },

        { "IDS_SPECIFY_RELATION_LABEL", "Specifica relazioni" }, //IDS_SPECIFY_RELATION_LABEL
        { "IDS_SPECIFY_RELATION_LABEL2", "Per recuperare i dati da più tabelle, specificare la modalità di "+
                                         "unione. Per indicare un'unione, selezionare prima il tipo di "+
                                         "unione desiderato. Quindi, trascinare un campo da una tabella "+
                                         "nel campo corrispondente di un'altra tabella. In alternativa, "+
                                         "è possibile selezionare due campi e premere il pulsante Unisci." }, //IDS_SPECIFY_RELATION_LABEL2
        { "IDS_AUTO_JOIN_TABLE_CHECK_BOX", "Unisci tabelle automaticamente" }, //IDS_AUTO_JOIN_TABLE_CHECK_BOX
        { "IDK_AUTO_JOIN_TABLE_CHECK_BOX_KEY", new Integer('A') },
        { "IDS_AUTO_JOIN_COMBOBOX_ITEMS", new String[] { "Interno", "Esterno a destra", "Esterno a sinistra" } }, //IDS_AUTO_JOIN_COMBOBOX_ITEMS
        { "IDS_JOIN_BUTTON", "Unisci" }, //IDS_JOIN_BUTTON
        { "IDK_JOIN_BUTTON_KEY", new Integer('U') },
        { "IDS_JOIN_TYPE_LABEL", "Tipo di unione:" }, //IDS_JOIN_TYPE_LABEL
        { "IDK_JOIN_TYPE_LABEL_KEY", new Integer('T') },

        { "ERR_FIELDS_DO_NOT_MATCH_MSG", "I campi specificati non possono essere uniti perché i tipi "+
                                         "di dati corrispondenti sono diversi." },
        { "IDS_ERR_DLG_TITLE", "ODBC" },
        { "ERR_NO_JOINS_SPECIFIED", "Per unire due o più tabelle, è necessario specificare come sono correlate tra loro." },
        { "ERR_HAS_OUTER_JOIN_CONVERT_JOIN", "In questa query esiste già un'unione esterna. "+
                                             "Convertirla in un'unione interna e continuare?" },
        { "ERR_HAS_MORE_THAN_TWO_TABLES", "Le unioni esterne non sono consentite nelle query che contengono "+
                                          "più di due tabelle." },
        { "ERR_INNER_AND_OUTER_NOT_ALLOWED", "Per questa origine dati non sono consentite unioni esterne "+
                                             "se sono state definite unioni interne." },
        { "ERR_ONLY_ONE_OUTER_JOIN_ALLOWED", "È consentita una sola unione esterna." },
        { "INNER_JOIN_TOOL_TIP", "Unione interna: recupera da entrambe le tabelle i record che "+
                                 "corrispondono ai campi di unione" },
        { "RIGHT_OUTER_JOIN_TOOL_TIP", "Unione esterna a destra: recupera tutti i record "+
                                       "dalla tabella di destra e i record corrispondenti dalla tabella di sinistra" },
        { "LEFT_OUTER_JOIN_TOOL_TIP", "Unione esterna a sinistra: recupera tutti i record "+
                                      "dalla tabella di sinistra e i record corrispondenti dalla tabella di destra" },
        //RelationProperiesDialog
        { "IDS_REALTION_PROP_TITLE", "Proprietà della relazione" }, //IDS_REALTION_PROP_TITLE
        { "IDS_SPECIFY_REALTION_INNER_JOIN_LABEL", "Includi solo le righe in cui i campi correlati sono uguali." }, //IDS_SPECIFY_REALTION_INNER_JOIN_LABEL
        { "IDS_SPECIFY_REALTION_INNER_JOIN_IMG", "InnerJoin.png" },
        { "IDS_SPECIFY_REALTION_LEFT_JOIN_IMG", "joinleft.png" },
        { "IDS_SPECIFY_REALTION_RIGHT_JOIN_IMG", "joinright.png" },

        //DefineVariableDialog
        { "IDS_WIZARD_TITLE", "Procedura guidata di database" }, //IDS_WIZARD_TITLE
        { "IDS_DEFINE_VARIABLE_LABEL", "Definisci variabili" }, //IDS_DEFINE_VARIABLE_LABEL
        { "IDS_DEFINE_VARIABLE_NOTE1", "Modificare i nomi e le proprietà delle variabili." }, //IDS_DEFINE_VARIABLE_NOTE1
        { "IDS_DEFINE_VARIABLE_NOTE2", "Se non si specificano i nomi, questi verranno generati automaticamente." }, //IDS_DEFINE_VARIABLE_NOTE2
        { "IDS_DEFINE_VARIABLE_NOTE3", "Per convertire una variabile stringa in variabile numerica utilizzando "+
                                       "i valori originali come etichette valori, selezionare Ricodifica in "+
                                       "numerica." }, //IDS_DEFINE_VARIABLE_NOTE3
        { "IDS_DEFINE_VARIABLE_NOTE4", "I nuovi nomi di campi calcolati possono essere modificati solo "+
                                       "nella fase Calcola nuovi campi. Nota: la fase Calcola nuovi campi è "+
                                       "disponibile solo in modalità di distribuzione." }, //IDS_DEFINE_VARIABLE_NOTE4
        { "IDS_DEFINE_VARIABLE_COMPUTED_FIELD_LABEL", "Nuovi nomi campi calcolati" }, //IDS_DEFINE_VARIABLE_COMPUTED_FIELD_LABEL
        { "IDS_DEFINE_VARIABLE_TEXTFIELD_LABEL", "Larghezza per i campi stringa di larghezza variabile:" }, //IDS_DEFINE_VARIABLE_TEXTFIELD_LABEL
        { "IDK_DEFINE_VARIABLE_TEXTFIELD_LABEL_KEY", new Integer('L') },

        { "IDS_MIN_STRING_WIDTHS", "Minimizza le larghezze delle stringhe in base ai valori osservati" }, //IDS_MIN_STRING_WIDTHS
        { "IDK_MIN_STRING_WIDTHS_KEY", new Integer('M') },

        { "IDS_DEFINE_VAR_TABLE_COLUMN1", "Nome di variabile risultato" }, //IDS_DEFINE_VAR_TABLE_COLUMN1
        { "IDS_DEFINE_VAR_TABLE_COLUMN2", "Tipo di dati" }, //IDS_DEFINE_VAR_TABLE_COLUMN2
        { "IDS_DEFINE_VAR_TABLE_COLUMN3", "Ricodifica su<BR>numerica" }, //IDS_DEFINE_VAR_TABLE_COLUMN3

        { "ERR_VAR_NAME_INVALID_CHARACTER", "Il nome di variabile ''{0}'' contiene un carattere non "+
                                            "valido o non consentito in SPSS Statistics." },
        { "ERR_VAR_NAME_NOT_VALID", "Il nome di variabile ''{0}'' non è valido." },
        { "ERR_SAME_VARNAME", "Il nome di variabile ''{0}'' è già stato utilizzato." },
        { "ERR_LONG_VARNAME", "Il nome di variabile ''{0}'' è troppo lungo." },

        //SortCasesDialog
        { "IDS_SORT_CASES_WIZARD_TITLE", "Procedura guidata di database - Modalità di esecuzione distribuita" }, //IDS_SORT_CASES_WIZARD_TITLE
        { "IDS_SORT_CASES_LABEL", "Ordina casi" }, //IDS_SORT_CASES_LABEL
        { "IDS_SORT_CASES_NOTE1", " È possibile ordinare i dati prima di leggerli in SPSS Statistics "+
                                  "oppure scegliere Avanti per ottenere i dati senza ordinarli." }, //IDS_SORT_CASES_NOTE1
        { "IDS_SORT_CASES_NOTE2", " L'ordinamento è disponibile solo se si è connessi a SPSS "+
                                  "Statistics Server. Le variabili a cui non è stato assegnato "+
                                  "un nome nel pannello precedente non compariranno in questo "+
                                  "elenco di variabili, ma i relativi nomi verranno generati "+
                                  "automaticamente." }, //IDS_SORT_CASES_NOTE2

        { "IDS_SORT_BEFORE_RETRIEVAL_LABEL", "Ordina prima dell'importazione per:" }, //IDS_SORT_BEFORE_RETRIEVAL_LABEL
        { "IDK_SORT_BEFORE_RETRIEVAL_LABEL_KEY", new Integer('O') },
        { "IDS_LIST_ICON_IMG", "missing_cat.png"  },
        { "IDS_SORT_CASES_TABLE_COLUMN1", "Variabile" }, //IDS_SORT_CASES_TABLE_COLUMN1
        { "IDS_SORT_CASES_TABLE_COLUMN2", "Direzione" },
        { "IDS_SORT_CASES_COMBO_VALUE1", "Crescente" },
        { "IDS_SORT_CASES_COMBO_VALUE2", "Decrescente" },
        { "IDS_SORT_CASES_ASC", "ASC" }, //IDS_SORT_CASES_ASC
        { "IDS_SORT_CASES_DESC", "DESC" }, //IDS_SORT_CASES_DESC
        { "IDS_SORT_CASES_UP_ARROW", "Su" },
        { "IDS_SORT_CASES_DOWN_ARROW", "Giù" },

        //ResultsPage
        { "IDS_DB_RESULTS_TITLE", "ResultsPage" }, //IDS_DB_RESULTS_TITLE
        { "IDS_DB_RESULTS_OPTION_PANE_TITLE", "ODBC" },
        { "IDS_DB_RESULTS_FILE_CHOOSER_TITLE", "Salva con nome" }, //IDS_DB_RESULTS_FILE_CHOOSER_TITLE
        { "IDS_DB_RESULT_RETRIEVE", "Importa i dati selezionati." }, //IDS_DB_RESULT_RETRIEVE
        { "IDK_DB_RESULT_RETRIEVE_KEY", new Integer('R') },
        { "IDS_DB_RESULT_PASTE", "Incolla i dati nell'editor di sintassi per ulteriori modifiche" }, //IDS_DB_RESULT_PASTE
        { "IDK_DB_RESULT_PASTE_KEY", new Integer('P') },
        { "IDS_DB_RESULT_BROWSE", "Sfoglia..." }, //IDS_DB_RESULT_BROWSE
        { "IDK_DB_RESULT_BROWSE_KEY", new Integer('S') },
        { "IDS_DB_RESULTS_LABEL", "Risultati" }, //IDS_DB_RESULTS_LABEL
        { "IDS_DB_RESULT_SELECTION_LABEL", "Query SQL risultante dalla selezione:" },
        { "IDS_DB_RESULT_QUERY_TITLE", "Cosa fare con questa query?" }, //IDS_DB_RESULT_QUERY_TITLE
        { "IDS_DB_RESULT_SAVE_TITLE", "Salva query in file" },
        { "IDS_DB_RESULT_FILE_FILTER_ETN", ".spq" },
        { "IDS_DB_RESULT_FILE_FILTER_DESC", "File di query SPSS Statistics (*.spq)" },
        { "ERR_DB_RESULT_BACK_WARNING_MSG", "Avviso: se si continua, le modifiche alla query andranno perse. Fare clic su OK per continuare." },
        { "ERR_DB_FILE_EXISTS_WARNING", "Il file che si desidera salvare esiste già.  Eseguire comunque il salvataggio?" },

        //DatabaseSelectValueDialog
        { "IDS_DB_SELECT_VALUE_DLG", "Seleziona valore per la query" }, //IDS_DB_SELECT_VALUE_DLG
        //DatabaseEnterValueDialog
        { "IDS_DB_ENTER_VALUE_DLG", "Immetti valore per la query" }, //IDS_DB_ENTER_VALUE_DLG
        //DatabaseSelectDataDialog
        { "IDS_DB_SELECT_DATA_TITLE", "Seleziona dati" }, //IDS_DB_SELECT_DATA_TITLE
        { "IDS_DB_SELECT_DATA_HEAD_LABEL", "Seleziona dati" }, //IDS_DB_SELECT_DATA_HEAD_LABEL
        { "IDS_DB_SELECT_DATA_LABEL", "Selezionare i campi da recuperare. Quindi, fare clic sul pulsante "+
                                      "freccia o trascinare i campi nell'elenco Recupera campi." }, //IDS_DB_SELECT_DATA_LABEL
        { "IDS_DB_SELECT_DATA_TIP_LABEL", "Suggerimento: selezionare una tabella per selezionarne tutti i campi." }, //IDS_DB_SELECT_DATA_TIP_LABEL
        { "IDS_DB_SELECT_DATA_AVAILABEL_LABEL", "Tabelle disponibili:" }, //IDS_DB_SELECT_DATA_AVAILABEL_LABEL
        { "IDK_DB_SELECT_DATA_AVAILABEL_LABEL_KEY", new Integer('A') },
        { "IDS_DB_SELECT_DATA_FIELD_ORDER_LABEL", "Recupera i campi in questo ordine:" }, //IDS_DB_SELECT_DATA_FIELD_ORDER_LABEL
        { "IDK_DB_SELECT_DATA_FIELD_ORDER_LABEL_KEY", new Integer('E') },
        { "IDS_DB_SELECT_DATA_SHOW_LABEL", "Mostra:" }, //IDS_DB_SELECT_DATA_SHOW_LABEL
        { "IDS_DB_SELECT_DATA_SORT_FIELD_NAME_CHECK", "Ordina nomi campo" }, //IDS_DB_SELECT_DATA_SORT_FIELD_NAME_CHECK
        { "IDK_DB_SELECT_DATA_SORT_FIELD_NAME_CHECK_KEY", new Integer('R') },
        { "IDS_DB_SELECT_DATA_TABLE_CHECK", "Tabelle" }, //IDS_DB_SELECT_DATA_TABLE_CHECK
        { "IDK_DB_SELECT_DATA_TABLE_CHECK_KEY", new Integer('T') },
        { "IDS_DB_SELECT_DATA_VIEWS_CHECK", "Viste" }, //IDS_DB_SELECT_DATA_VIEWS_CHECK
        { "IDK_DB_SELECT_DATA_VIEWS_CHECK_KEY", new Integer('V') },
        { "IDS_DB_SELECT_DATA_SYNONYMS_CHECK", "Sinonimi" }, //IDS_DB_SELECT_DATA_SYNONYMS_CHECK
        { "IDK_DB_SELECT_DATA_SYNONYMS_CHECK_KEY", new Integer('S') },
        { "IDS_DB_SELECT_DATA_SYSTEM_TABLES_CHECK", "Tabelle di sistema" }, //IDS_DB_SELECT_DATA_SYSTEM_TABLES_CHECK
        { "IDK_DB_SELECT_DATA_SYSTEM_TABLES_CHECK_KEY", new Integer('T') },
        { "IDS_DB_SELECT_DATA_TABLES_IMG", "tables.png" },
        { "IDS_DB_SELECT_DATA_COLUMNS_IMG", "columns.png" },
        { "ERR_DB_SELECT_DATA_TABLE_HAS_NO_CHILDRENS_MSG", "La tabella '%s' non contiene colonne e non verrà visualizzata." },
        { "IDS_DB_SELECT_DATA_WARNING_TITLE", "ODBC" },

        { "IDS_DB_SELECT_DATA_SERVER_BOTTOM_TIP1", "Suggerimento: includere i campi necessari per "+
                                                   "l'aggregazione o l'ordinamento prima del recupero "+
                                                   "nell'elenco 'Recupera campi'." },
        { "IDS_DB_SELECT_DATA_SERVER_BOTTOM_TIP2", "Aggregazione e ordinamento sono disponibili solo "+
                                                   "quando ci si collega a SPSS Statistics Server." },
        { "ERR_DB_SELECT_DATA_BAD_TRANSCODE", "Un nome di tabella o di colonna non è mappabile nella Locale "+
                                              "del server corrente. Passare alla modalità Unicode per supportare "+
                                              "più locale." },

        //DatabaseCommonConstants
        { "IDS_DB_COMMON_STRING", "Stringa" }, //IDS_DB_COMMON_STRING
        { "IDS_DB_COMMON_NUMERIC", "Numerico" }, //IDS_DB_COMMON_NUMERIC
        { "IDS_DB_COMMON_DATE", "Data" },
        { "IDS_DB_COMMON_DATABASE_QUERY", "Query di database (*.spq)" }, //IDS_DB_COMMON_DATABASE_QUERY
        { "IDS_DB_COMMON_SPQ", ".spq" }, //IDS_DB_COMMON_SPQ
        { "ERR_DB_COMMON_INCOMPITIBLE_FORMAT", "Impossibile aprire il file di query {0}. Il formato " +
                                               "del file potrebbe essere incompatibile con la versione " +
                                               "installata di SPSS Statistics." }, //ERR_DB_COMMON_INCOMPITIBLE_FORMAT
        { "ERR_DB_COMMON_REMOTE_CONNECTION", "La query {0} con origine dati {1} utilizza le funzioni di " +
                                             "SPSS Statistics Server. Collegarsi a SPSS Statistics Server " +
                                             "prima di modificare o eseguire questa query." },
        { "ERR_DB_COMMON_CONNECTION_FAILED", "Il file di query {0} è stato letto, ma è impossibile " +
                                             "stabilire una connessione all''origine dati {1}." },
        { "ERR_DB_COMMON_FILE_NOT_FOUND", "Impossibile trovare il file di query {0}." },

        //DistributedModeConfirmationDialog
        { "IDS_DBWIZARD_DISTRIBUTED_MODE_PAGE_TITLE", "Procedura guidata di database - Modalità di esecuzione distribuita" }, //IDS_DBWIZARD_DISTRIBUTED_MODE_PAGE_TITLE

        //DatabaseMetaData handler exceptions
        { "IDS_DBWIZARD_PAGE_TITLE", "Procedura guidata di database" },
        { "ERR_DB_TOO_MANY_TABLES", "Il conteggio delle tabelle non è valido." },
        { "ERR_DB_TOO_MANY_COLUMNS", "Il conteggio delle colonne non è valido." },
        { "ERR_DB_MFC_CONNECTION_FAILED", "Non è stato possibile stabilire la connessione " +
                                          "all''origine dati ''{0}''." },

        //Read Text Data dialog
        {"IDS_RTD_PLEASE_WAIT", "Generazione dell'anteprima dei dati dal file: "},
        {"IDS_RTD_STEP_ONE", "Procedura guidata Importazione testo - Fase 1 di 6"},
        {"IDS_RTD_STEP_TWO", "Procedura guidata Importazione testo - Fase 2 di 6"},
        {"IDS_RTD_FIXED_WIDTH_STEP_TREE", "Procedura guidata Importazione testo - Larghezza fissa Fase 3 di 6"},
        {"IDS_RTD_FIXED_WIDTH_STEP_FOUR", "Procedura guidata Importazione testo - Larghezza fissa Fase 4 di 6"},
        {"IDS_RTD_DELIMITED_STEP_THREE", "Procedura guidata Importazione di testo - Delimitato Fase 3 di 6"},
        {"IDS_RTD_DELIMITED_STEP_FOUR", "Procedura guidata Importazione di testo - Delimitato Fase 4 di 6"},
        {"IDS_RTD_STEP_FIVE", "Procedura guidata Importazione testo - Fase 5 di 6"},
        {"IDS_RTD_STEP_SIX", "Procedura guidata Importazione testo - Fase 6 di 6"},

        {"IDS_RTD_STEP_WELCOME", "Benvenuti nella procedura guidata Importazione testo."},
        {"IDS_RTD_WELCOME_LABEL", "Questa procedura guidata consente di leggere i dati dal file di testo e di specificare varie informazioni sulle variabili." },
        {"IDS_RTD_TEXTFILE_MATCH_QUES", "Il file di testo è in un formato predefinito?"},
        {"IDS_RTD_YES_RADIO", "Sì"},
        {"IDK_RTD_YES_RADIO_KEY", new Integer('S') },
        {"IDS_RTD_NO_RADIO", "No"},
        {"IDK_RTD_NO_RADIO_KEY", new Integer('O')},
        {"IDS_RTD_BROWSE", "Sfoglia..."},
        {"IDK_RTD_BROWSE_KEY", new Integer('F')},
        {"IDS_RTD_TEXT_FILE", "File di testo: "},
        {"IDS_RTD_TPF_FILTER", "Formato predefinito TextWizard (*.tpf)"},
        {"IDS_RTD_TPF_EXT", "tpf"},
        {"IDS_RTD_TPF_OPEN", "Apri"},
        {"IDS_PFA_OPEN_FILE", "Apri file"},
        {"IDS_RTD_HOW_VARS_ARRANGED","Come sono disposte le variabili?"},
        {"IDS_RTD_DELIMITED_RADIO", "Delimitate"},
        {"IDK_RTD_DELIMITED_RADIO_KEY", new Integer('D')},
        {"IDS_RTD_FIXED_WIDTH_RADIO", "Larghezza fissa"},
        {"IDK_RTD_FIXED_WIDTH_RADIO_KEY", new Integer('F')},
        {"IDS_RTD_DELIMITED_LABEL", "- Le variabili sono delimitate da un carattere specifico "+
                                    "(ovvero, virgola, carattere di tabulazione)"},
        {"IDS_RTD_FIXED_WIDTH_LABEL", "- Le variabili sono allineate in colonne a larghezza fissa."},
        {"IDS_RTD_ARE_VAR_NAMES_AT_TOP", "I nomi delle variabili compaiono all'inizio del file?"},
        {"IDS_RTD_WHAT_IS_THE_DECIMAL_SYMBOL", "Qual è il simbolo decimale?"},
        {"IDS_RTD_DELIMITED_PERIOD_RADIO", "Periodo"},
        {"IDK_RTD_DELIMITED_PERIOD_RADIO_KEY", new Integer('R')},
        {"IDS_RTD_DELIMITED_COMMA_RADIO", "Virgola"},
        {"IDK_RTD_DELIMITED_COMMA_RADIO", new Integer('G')},
        {"IDS_RTD_LINE_NUM_THAT_CONTAINS_VARS_LABEL", "Numero della riga che contiene i nomi di variabili:"},
        {"IDK_RTD_LINE_NUM_THAT_CONTAINS_VARS_LABEL_KEY", new Integer('O')},
        {"IDS_RTD_FIRST_CASE_DATA_BEG", "Numero di riga in cui inizia il primo caso di dati"},
        {"IDK_RTD_FIRST_CASE_DATA_BEG_KEY", new Integer('N')},
        {"IDS_RTD_HOW_CASES_REPRESENTED", "Rappresentazione dei casi"},
        {"IDS_RTD_EACH_LINE_CASE_RADIO", "Ogni riga rappresenta un caso"},
        {"IDK_RTD_EACH_LINE_CASE_RADIO_KEY", new Integer('O')},
        {"IDS_RTD_SPEC_NO_OF_VAR_CASE_RADIO", "Uno specifico numero di variabili rappresenta un caso: "},
        {"IDK_RTD_SPEC_NO_OF_VAR_CASE_RADIO_KEY", new Integer('V')},
        {"IDS_RTD_HOW_MANY_CASES_TO_IMPORT","Numero di casi da importare"},
        {"IDS_RTD_ALL_CASES_RADIO", "Tutti i casi"},
        {"IDK_RTD_ALL_CASES_RADIO_KEY", new Integer('A')},
        {"IDS_RTD_FIRST_NO_CASES_RADIO", "Il primo "},
        {"IDK_RTD_FIRST_NO_CASES_RADIO_KEY", new Integer('P')},
        {"IDS_RTD_CASES_DOT_LABEL", "casi."},
        {"IDS_RTD_RANDOM_PERCENT_CASES_RADIO", "Percentuale casuale di casi (approssimativa): "},
        {"IDK_RTD_RANDOM_PERCENT_CASES_RADIO_KEY", new Integer('P')},
        {"IDS_RTD_PERCENT_LABEL", "%"},
        {"IDS_RTD_DATA_PREVIEW", "Anteprima dei dati"},
        {"IDS_RTD_WHICH_DELIMITERS_BET_VARS", "Delimitatori tra le variabili"},
        {"IDS_RTD_TAB_CHECK", "Tabulatore"},
        {"IDK_RTD_TAB_CHECK_KEY", new Integer('B')},
        {"IDS_RTD_COMMA_CHECK", "Virgola"},
        {"IDK_RTD_COMMA_CHECK_KEY", new Integer('G')},
        {"IDS_RTD_OTHER_CHECK", "Altro: "},
        {"IDK_RTD_OTHER_CHECK_KEY", new Integer('R')},
        {"IDS_RTD_SPACE_CHECK", "Spazio"},
        {"IDK_RTD_SPACE_CHECK_KEY", new Integer('S')},
        {"IDS_RTD_SEMICOLON_CHECK", "Punto e virgola"},
        {"IDK_RTD_SEMICOLON_CHECK_KEY", new Integer('E')},
        {"IDS_RTD_WHICH_TEXT_QUALIFIER", "Qual è il qualificatore di testo?"},
        {"IDS_RTD_NONE_RADIO", "Nessuno"},
        {"IDK_RTD_NONE_RADIO_KEY", new Integer('O')},
        {"IDS_RTD_SINGLE_QUOTE_RADIO", "Apici"},
        {"IDK_RTD_SINGLE_QUOTE_RADIO_KEY", new Integer('P')},
        {"IDS_RTD_DOUBLE_QUOTE_RADIO", "Virgolette"},
        {"IDK_RTD_DOUBLE_QUOTE_RADIO_KEY", new Integer('V')},
        {"IDS_RTD_OTHER_RADIO", "Altro: "},
        {"IDK_RTD_OTHER_RADIO_KEY", new Integer('A')},
        {"IDS_RTD_SELECTED_COMMA_AS_BOTH_DECIMAL_AND_DELIMETER_ERROR", "È stata selezionata la virgola sia come delimitatore che come simbolo decimale. Fare clic su Annulla per modificare la selezione, o su OK per continuare."},

        {"IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_TRAILING_SPACES_GRPBX", "Spazi iniziali e finali"},
        {"IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_SPACES_CHECKBOX", "Rimuovi spazi iniziali dai valori stringa"},
        {"IDK_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_SPACES_CHECKBOX_KEY", new Integer('M')},
        {"IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_TRAILING_SPACES_CHECKBOX", "Rimuovi spazi finali dai valori stringa"},
        {"IDK_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", new Integer('R')},

        {"IDS_RTD_HOW_MANY_LINES_REPRESENT_CASE","Numero di righe che rappresentano un caso"},
        {"IDK_RTD_HOW_MANY_LINES_REPRESENT_CASE_KEY", new Integer('L') },
        {"IDS_RTD_PERCENT_OF_CASES_RADIO", "Una percentuale dei casi: "},
        {"IDK_RTD_PERCENT_OF_CASES_RADIO_KEY", new Integer('P')},
        {"IDS_RTD_VERT_LINES_REPRESENT_BREAK_PTS", "Le linee verticali nell'anteprima dei dati rappresentano i punti di interruzione tra le variabili."},
        {"IDS_RTD_SPECIFY_EACH_VAR", "Specificare il punto di inizio di ogni variabile. La prima colonna è la numero 0."},
        {"IDS_RTD_TO_INSERT", "Per INSERIRE una linea di interruzione tra le variabili, fare clic sulla posizione desiderata sul righello o sull'area dei dati. In alternativa, spostarsi nella posizione con i tasti freccia o digitando il numero di colonna, quindi premere il pulsante Inserisci interruzione."},
        {"IDS_RTD_TO_MOVE", "Per SPOSTARE una linea di interruzione tra le variabili, trascinarla nella nuova posizione."},
        {"IDS_RTD_TO_DELETE", "Per ELIMINARE  una linea di interruzione tra le variabili, selezionarla o digitarne la posizione. Quindi, premere il tasto Canc il pulsante Elimina interruzione."},
        {"IDS_RTD_COLUMN_NUMBER", "Numero di colonna: " },
        {"IDK_RTD_COLUMN_NUMBER_KEY", new Integer('C') },
        {"IDS_RTD_INSERT_BREAK", "Inserisci interruzione" },
        {"IDK_RTD_INSERT_BREAK_KEY", new Integer('S') },
        {"IDS_RTD_DELETE_BREAK", "Elimina interruzione" },
        {"IDK_RTD_DELETE_BREAK_KEY", new Integer('E') },

        {"IDS_RTD_CURR_VAR_WIDTH", "Larghezza variabile corrente: " },
        {"IDK_RTD_CURR_VAR_WIDTH_KEY", new Integer('V') },
        {"IDS_RTD_RULER_LABEL", "Righello:" },
        {"IDK_RTD_RULER_LABEL_KEY", new Integer('R') },
        {"IDS_RTD_SPEC_FOR_SELECTED_VARS", "Specifiche per le variabili selezionate nell'anteprima dati" },
        {"IDS_RTD_VAR_NAME", "Nome di variabile:" },
        {"IDK_RTD_VAR_NAME_KEY", new Integer('V') },
        {"IDS_RTD_DATA_FORMAT", "Formato dati:"},
        {"IDK_RTD_DATA_FORMAT_KEY", new Integer('D') },
        {"IDS_RTD_CHARACTERS", "Caratteri:"},
        {"IDK_RTD_CHARACTERS_KEY", new Integer('C') },
        {"IDS_RTD_ORIGINAL_NAME", "Nome originale:" },

        {"IDS_RTD_DATA_FORMAT_COMBO_DO_NOT_IMPORT", "Non importare                        " },
        {"IDS_RTD_DATA_FORMAT_COMBO_AUTO", "Automatico" },
        {"IDS_RTD_DATA_FORMAT_COMBO_NUMERIC", "Numerico" },
        {"IDS_RTD_DATA_FORMAT_COMBO_STRING", "Stringa" },
        {"IDS_RTD_DATA_FORMAT_COMBO_DATE", "Data/ora" },
        {"IDS_RTD_DATA_FORMAT_COMBO_DOLLAR", "Dollaro" },
        {"IDS_RTD_DATA_FORMAT_COMBO_COMA", "Virgola" },
        {"IDS_RTD_DATA_FORMAT_COMBO_DOT", "Punto" },
        {"IDS_RTD_DATA_FORMAT_COMBO_BLANK", "                      " },

        {"IDS_RTD_DATA_FORMAT_COMBO_ACTION", "COMBO ACTION" },

        {"IDS_DATE11", "gg-mmm-aaaa"},
        {"IDS_DATE9", "gg-mmm-aa"},

        {"IDS_ADATE10", "mm/gg/aaaa"},
        {"IDS_ADATE8", "mm/gg/aa"},

        {"IDS_EDATE10", "gg.mm.aaaa"},
        {"IDS_EDATE8", "gg.mm.aa"},

        {"IDS_JDATE5", "aaggg"},
        {"IDS_JDATE7", "aaaaggg"},

        {"IDS_SDATE8", "aa/mm/gg"},
        {"IDS_SDATE10", "aaaa/mm/gg"},

        {"IDS_QYR6", "q Q aa"},
        {"IDS_QYR8", "q Q aaaa"},

        {"IDS_MOYR6", "mmm aa"},
        {"IDS_MOYR8", "mmm aaaa"},

        {"IDS_WKYR8", "ss ST aa"},
        {"IDS_WKYR10", "ss ST aaaa"},

        {"IDS_DAY_OF_WEEK", "Giorno della settimana"} ,
        {"IDS_MONTH_OF_YEAR", "Mese dell'anno"},

        {"IDS_TIME5", "hh:mm"},
        {"IDS_MTIME5", "mm:ss"},
        {"IDS_MTIME8_2", "mm:ss.ss"},
        {"IDS_TIME8", "hh:mm:ss"},
        {"IDS_TIME11_2", "hh:mm:ss.ss"},

        {"IDS_DTIME9", "gg hh:mm"},
        {"IDS_DTIME12", "gg hh:mm:ss"},
        {"IDS_DATETIME17", "gg-mmm-aaaa hh:mm"},
        {"IDS_DATETIME20", "gg-mmm-aaaa hh:mm:ss"},
        {"IDS_DATETIME23_2", "gg-mmm-aaaa hh:mm:ss.ss"},

        {"IDS_YMDHMS16", "aaaa-mm-gg hh:mm"},
        {"IDS_YMDHMS19", "aaaa-mm-gg hh:mm:ss"},
        {"IDS_YMDHMS22_2", "aaaa-mm-gg hh:mm:ss.ss"},

        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_DLG_TITLE", "Regole di rilevamento automatico"},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_LINES_TO_SCAN_SPINNER_LABEL", "Righe da sottoporre a scansione per tipo di dati:"},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_LINES_TO_SCAN_SPINNER_LABEL_KEY", new Integer('O')},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PERCENT_VALUES_DETERMINE_DATA_TYPE_SPINNER_LABEL", "Percentuale di valori che determinano il formato dati Automatico"},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PERCENT_VALUES_DETERMINE_DATA_TYPE_SPINNER_LABEL_KEY", new Integer('R')},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTOMATICALLY_RECOGNIZE_DATES_TIMES_CHECKBOX", "Riconosci automaticamente date e ore"},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTOMATICALLY_RECOGNIZE_DATES_TIMES_CHECKBOX_KEY", new Integer('A')},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PRESERVE_USER_SETTINGS_CHECKBOX", "Conserva formati specificati dall'utente"},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PRESERVE_USER_SETTINGS_CHECKBOX_KEY", new Integer('F')},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTO_DETECTION_RULES_BUTTON", "Regole di rilevamento automatico...."},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTO_DETECTION_RULES_BUTTON_KEY", new Integer('F')},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_INFO_TEXT", "Il rilevamento automatico analizza i dati e genera nuovi tipi di dati per ogni variabile. Selezionare 'Conserva formati specificati dall'utente' per salvare eventuali formati precedentemente impostati."},

        {"IDS_TEXT_IMPORT_WIZARD_NAME_ROW_HEADER", "Nome"},

        {"IDS_RTD_DEFINED_THE_FORMAT", "Il formato del file di testo è stato definito correttamente."},
        {"IDS_RTD_SAVE_FILE_QUES", "Salvare questo formato di file per usi futuri?"},
        {"IDS_RTD_SAVE_AS", "Salva con nome..."},
        {"IDK_RTD_SAVE_AS_KEY", new Integer('S')},
        {"IDS_RTD_PASTE_SYNTAX_QUES", "Incollare la sintassi?"},
        {"IDS_RTD_CACHE_DATA_CHECK", "Memorizza dati in cache locale"},
        {"IDK_RTD_CACHE_DATA_CHECK_KEY", new Integer('C') },
        {"IDS_RTD_PRESS_FINISH", "Premere il pulsante Fine per completare la procedura guidata di importazione testo."},
        {"IDS_RTD_PRESS_DONE", "Premere il pulsante Fine per completare la procedura guidata di importazione testo."},
        {"IDS_RTD_PASTE_YES_RADIO", "Sì                                                     "},
        {"IDK_RTD_PASTE_YES_RADIO_KEY", new Integer('S')},
        {"IDS_RTD_PASTE_NO_RADIO", "No                                                       "},
        {"IDK_RTD_PASTE_NO_RADIO_KEY", new Integer('N')},

        {"IDS_TEXT_WIZ_ACCESSIBLE_BREAK_LINE_SELECTED", "linea di interruzione selezionata"},
        {"IDS_TEXT_WIZ_ACCESSIBLE_DATA_AREA", "area dati"},
        {"IDS_TEXT_WIZ_ACCESSIBLE_COLUMN_NAME", "colonna"},
        {"IDS_TEXT_WIZ_INVALID_COL_NUMBER", "Il numero massimo di colonne è {0}. Immettere un numero di colonne inferiore o uguale a {1}."},

        // Warnings
        {"IDS_RTD_WARNING_TITLE", "Procedura guidata Testo"},
        {"ERR_RTD_REMOVE_VAR_NAMES_DATA_FORMAT_WARNING", "Verranno rimossi i nomi di variabile o i formati di dati specificati alla fase 5. Continuare?"},
        {"ERR_RTD_TAB_DELIMITER_WARNING", "Il file contiene dei caratteri di tabulazione che potrebbero causare una lettura non corretta dei valori di dati in formato a larghezza fissa. Valutare l'utilizzo del formato delimitato invece del formato a larghezza fissa e selezionare Tabulazione come delimitatore."},
        {"ERR_RTD_INVALID_VAR_NAMES_WARNING", "Sono stati rilevati e modificati nomi di variabili non validi per questa applicazione."},
        {"ERR_RTD_FIXED_WIDTH_UNICODE_WARNING", "La procedura guidata Testo non supporta i file Unicode a larghezza fissa. È possibile utilizzare il comando GET DATA o il comando DATA LIST per leggere i file di dati di testo Unicode a larghezza fissa."},
        {"ERR_RTD_ONLY_ONE_DELIMITER_WARNING", "Nella casella Altro è consentito un solo delimitatore."},
        {"ERR_RTD_ONLY_ONE_QUALIFIER_WARNING", "Nella casella Altro è consentito un solo qualificatore di testo."},
        {"ERR_RTD_USED_DELIMITER_WARNING", "Il qualificatore di testo non può essere uno dei delimitatori specificati."},
        {"ERR_RTD_NO_VARS_WARNING", "Non sono state definite variabili nell'input. È necessario specificare almeno una variabile."},
        {"ERR_RTD_EMPTY_CASES_TO_IMPORT_WARNING", "Il numero di casi da importare deve essere compreso tra 1 e 999.999.999."},
        {"ERR_RTD_EMPTY_PERCENT_CASES_WARNING", "La percentuale di casi da importare deve essere compresa tra 1 e 99."},
        {"ERR_RTD_EMPTY_FIRST_LINE_DATA_WARNING", "La prima riga di dati deve includere almeno 1, o di 1 più grande del valore specificato per il numero di riga che contiene i nomi di variabili, se sono presenti nomi di variabili."},
        {"ERR_RTD_LOW_FIRST_LINE_DATA_WARNING", "Il numero di riga in cui inizia il primo caso deve essere maggiore del numero di righe per caso."},
        {"ERR_RTD_EMPTY_LINES_PER_CASE_WARNING", "Un caso deve includere almeno una riga."},
        {"ERR_RTD_POSITIVE_INTEGER_WARNING", "Immettere un intero positivo per il numero di riga."},
        {"ERR_RTD_EMPTY_DELIM_WARNING", "La casella Altro è selezionata, ma non è disponibile un altro delimitatore."},
        {"ERR_RTD_EMPTY_QUAL_WARNING", "È stato selezionato il pulsante Altro per il qualificatore di testo, ma non è stato specificato alcun carattere."},
        {"ERR_RTD_MAX_FIRST_LINE_DATA_WARNING", "La prima riga di dati non deve essere maggiore di 200 o del numero di righe nel file di dati."},
        {"ERR_RTD_MAX_VAR_FIRST_LINE_DATA_WARNING", "Il numero di riga per i nomi di variabili non deve essere maggiore di 200 o del numero di righe nel file di dati."},
        {"ERR_RTD_INVALID_VAR_NAME_WARNING", "Nome di variabile non valido per questa applicazione. Specificarne uno valido."},
        {"ERR_RTD_DUPLICAATE_VAR_NAME_WARNING", "Questo nome è già utilizzato da un'altra variabile. Immettere un nome univoco di variabile."},
        {"ERR_RTD_BLANK_FILE_WARNING", "Il file specificato è vuoto. Selezionare un altro file di testo."},
        {"ERR_RTD_TOOBIG_WARNING", "Il file contiene almeno una riga che è più lungo di 200.000 byte e non può essere visualizzata correttamente nell'anteprima.\nRiformattare il file oppure utilizzare la sintassi di comando GET DATA /TYPE=TXT in una finestra della sintassi per definire il file."},
        {"ERR_ENTER_COLUMN_NUMBER", "Immettere un numero di colonna."},
        {"ERR_NOT_VALID_FILE", "Il file non è in un formato di testo predefinito valido."},
        {"ERR_TEXT_WIZ_INVALID_NUM_COLS", "Il numero di colonne su una linea singola non può essere maggiore di 100.000."},

        { "IDS_RTD_STEP_ONE_IMAGE", "mwiz1.png"},
        { "IDS_RTD_STEP_SIX_IMAGE", "mwiz2.png"},

        //ExportToDatabaseWizard
        { "IDS_EXPORT_TO_DATABASE_WIZARD_TITLE", "Procedura guidata Esportazione nel database" },

        //Welocome Page
        { "IDS_EX2DB_WELCOME_PAGE_HEADING", "Benvenuti nella Procedura guidata Esportazione nel database." }, //IDS_EX2DB_WELCOME_PAGE_HEADING
        { "IDS_EX2DB_WELCOME_PAGE_NOTE", "La procedura guidata di esportazione nel database aiuta l'utente ad esportare i dati " +
                                         "dal dataset SPSS Statistics attivo a un database. Per iniziare, " +
                                         "selezionare un'origine dati." }, //IDS_EX2DB_WELCOME_PAGE_NOTE
        { "IDS_EX2DB_WELCOME_PAGE_DSN_LIST_LABEL", "Origini dati ODBC" }, //IDS_EX2DB_WELCOME_PAGE_DSN_LIST_LABEL
        { "IDK_EX2DB_WELCOME_PAGE_DSN_LIST_LABEL_KEY", new Integer('O') },
        { "IDS_EX2DB_ADD_DATA_SOURCE_BUTTON", "Aggiungi origine dati ODBC..." }, //IDS_EX2DB_ADD_DATA_SOURCE_BUTTON
        { "IDK_EX2DB_ADD_DATA_SOURCE_BUTTON_KEY", new Integer('A') },

        { "ERR_EX2DB_WELCOME_NO_TABLES_PRESENT", "Non sono state trovate tabelle nell'origine dati selezionata.\n" +
                                                 "È possibile che il nome del file non sia valido." },

        { "IDS_EX2DB_RESULTS_OPTION_PANE_TITLE", "ODBC" },
        { "IDS_EX2DB_ODBC_EXE_PATH", "\\system32\\odbcad32.exe" },
        { "IDS_EX2DB_WEL_WELCOME_IMG", "banner.png" },
        { "IDS_EX2DB_WELCOME_MAC_ODBC_PROMPT", "Seleziona un'applicazione Amministratore ODBC"},

        //How To Export Page
        { "IDS_EX2DB_HOW_TO_EXPORT_PAGE_HEADING", "Scegliere come esportare i dati" }, //IDS_EX2DB_HOW_TO_EXPORT_PAGE_HEADING
        { "IDS_EX2DB_CONNECT_TO_DATABASE", "Connesso al database:" }, //IDS_EX2DB_CONNECT_TO_DATABASE
        { "IDS_EX2DB_CONNECT_TO_DATABASE_OPTION_TITLE_BORDER", "Metodi di esportazione" }, //IDS_EX2DB_CONNECT_TO_DATABASE_OPTION_TITLE_BORDER
        { "IDS_REPLACE_VAL_IN_EXISTING_FIELDS_IMG", "ReplaceCols_lg.png" }, //IDS_REPLACE_VAL_IN_EXISTING_FIELDS_IMG
        { "IDS_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO", "Sostituisci i valori nei campi esistenti" }, //IDS_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO
        { "IDK_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO_KEY", new Integer('E') },
        { "IDS_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO_NOTE", "Per utilizzare questa opzione, è necessario sapere quali variabili sono le chiavi primarie." }, //IDS_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO_NOTE
        { "IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_IMG", "AddCols_lg.png" }, //IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_IMG
        { "IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO", "Aggiungi nuovi campi a una tabella esistente" }, //IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO
        { "IDK_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO_KEY", new Integer('T') },
        { "IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO_NOTE", "Per utilizzare questa opzione, è necessario sapere quali variabili sono le chiavi primarie." }, //IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO_NOTE
        { "IDS_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_IMG", "AppendRows_lg.png" }, //IDS_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_IMG
        { "IDS_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_RADIO", "Aggiungi nuovi record a una tabella esistente" }, //IDS_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_RADIO
        { "IDK_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_RADIO_KEY", new Integer('A') },
        { "IDS_DROP_AND_CREATE_NEW_TABLE_IMG", "ReplaceTable_lg.png" }, //IDS_DROP_AND_CREATE_NEW_TABLE_IMG
        { "IDS_DROP_AND_CREATE_NEW_TABLE_RADIO", "Rilascia una tabella esistente e crea una nuova tabella con lo stesso nome" }, //IDS_DROP_AND_CREATE_NEW_TABLE_RADIO
        { "IDK_DROP_AND_CREATE_NEW_TABLE_RADIO_KEY", new Integer('O') },
        { "IDS_CREATE_NEW_TABLE_IMG", "CreateTable_lg.png" }, //IDS_CREATE_NEW_TABLE_IMG
        { "IDS_CREATE_NEW_TABLE_RADIO", "Crea una nuova tabella" }, //IDS_CREATE_NEW_TABLE_RADIO
        { "IDK_CREATE_NEW_TABLE_RADIO_KEY", new Integer('C') },
        { "IDS_CREATE_NEW_TABLE_NAME_LABEL", "Nome:" }, //IDS_CREATE_NEW_TABLE_NAME_LABEL
        { "IDK_CREATE_NEW_TABLE_NAME_LABEL_KEY", new Integer('M') },

        { "ERR_TABLE_ALREADY_EXISTS", "Il database contiene già una tabella denominata '%s'.\n"+
                                      "Sovrascrivere questa tabella?" },
        { "ERR_ENTER_THE_NAME_OF_NEW_TABLE", "Immettere il nome della nuova tabella." },

        { "ERR_WANT_TO_GO_BACK", "Si sta per tornare al primo schermo della procedura guidata. Così " +
                                 "facendo, tutte le specifiche effettuate dopo la connessione " +
                                 "al database andranno perse e sarà necessario eseguire nuovamente la " +
                                 "connessione. Tornare al primo schermo della procedura guidata?" },

        //Select Table or View Page
        { "IDS_EX2DB_SELECT_TABLE_OR_VIEW_HEADING", "Seleziona una tabella o una vista" }, //IDS_EX2DB_SELECT_TABLE_OR_VIEW_HEADING
        { "IDS_EX2DB_CONNECT_TO_DATABASE", "Connesso al database: " }, //IDS_EX2DB_CONNECT_TO_DATABASE
        { "IDS_EX2DB_TABLES_AND_VIEW_LIST_LABEL", "Tabelle e viste:" }, //IDS_EX2DB_TABLES_AND_VIEW_LIST_LABEL
        { "IDK_EX2DB_TABLES_AND_VIEW_LIST_LABEL_KEY", new Integer('T') },
        { "IDS_EX2DB_SHOW_LABEL", "Mostra:" }, //IDS_EX2DB_SHOW_LABEL
        { "IDS_EX2DB_TABLE_CHECK", "Tabelle" }, //IDS_EX2DB_TABLE_CHECK
        { "IDK_EX2DB_TABLE_CHECK_KEY", new Integer('A') },
        { "IDS_EX2DB_VIEWS_CHECK", "Viste" },
        { "IDK_EX2DB_VIEWS_CHECK_KEY", new Integer('V') },
        { "IDS_EX2DB_SYNONYMS_CHECK", "Sinonimi" },
        { "IDK_EX2DB_SYNONYMS_CHECK_KEY", new Integer('S') },
        { "IDS_EX2DB_SYSTEM_TABLES_CHECK", "Tabelle di sistema" },
        { "IDK_EX2DB_SYSTEM_TABLES_CHECK_KEY", new Integer('M') },
        { "ERR_TABLE_HAS_NO_COLUMN", "La tabella selezionata '%s' non contiene campi.\n" +
                                     "Selezionare una tabella differente." },

        //Select Cases to Export Page
        { "IDS_EX2DB_SELECT_CASES_TO_EXPORT_HEADING", "Seleziona casi da esportare" }, //IDS_EX2DB_SELECT_CASES_TO_EXPORT_HEADING
        { "IDS_EX2DB_SELECT_CASES_TO_EXPORT_NOTE", "Esportare tutti i casi o utilizzare una condizione di " +
                                                   "filtro esistente per esportare un sottoinsieme di casi."}, //IDS_EX2DB_SELECT_CASES_TO_EXPORT_NOTE
        { "IDS_EX2DB_SELECT_CASES_TO_EXPORT_TITLE_BORDER", "Quali casi si desidera esportare?" }, //IDS_EX2DB_SELECT_CASES_TO_EXPORT_TITLE_BORDER
        { "IDS_EX2DB_SELECT_CASES_ALL_CASES_RADIO", "Tutti i casi" }, //IDS_EX2DB_SELECT_CASES_ALL_CASES_RADIO
        { "IDK_EX2DB_SELECT_CASES_ALL_CASES_RADIO_KEY", new Integer('A') },
        { "IDS_EX2DB_SELECT_CASES_ALL_CASES_IMG", "nofilteredcases.png" },
        { "IDS_EX2DB_SELECT_CASES_FILTERED_CASES_RADIO", "Casi filtrati" }, //IDS_EX2DB_SELECT_CASES_FILTERED_CASES_RADIO
        { "IDK_EX2DB_SELECT_CASES_FILTERED_CASES_RADIO_KEY", new Integer('F') },
        { "IDS_EX2DB_SELECT_CASES_FILTERED_CASES_IMG", "filteredcases.png" },

        //Match Cases to Records Page
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_HEADING", "Metti in corrispondenza i casi con i record" }, //IDS_EX2DB_MATCH_CASES_TO_RECORDS_HEADING
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE1", "Quali variabili e campi devono essere utilizzati " +
                                                    "per far corrispondere i casi del dataset con i record nella tabella o nella vista? Verranno modificati solo i record corrispondenti."}, //IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE1
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE2", "Per indicare che una variabile nel dataset corrisponde a"+
                                                    " un campo nella tabella o nella vista, selezionare la " +
                                                    "variabile e il campo, quindi fare clic sul pulsante " +
                                                    "Connetti. Verrà tracciata una riga che connette la " +
                                                    "variabile al campo. In alternativa, è possibile trascinare " +
                                                    "la variabile nel campo."}, //IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE2
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE3", "Per rimuovere una linea, selezionarla e premere il tasto Canc." }, //IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE3
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_SRC_LIST_LABEL", "SPSS Statistics:" }, //IDS_EX2DB_MATCH_CASES_TO_RECORDS_SRC_LIST_LABEL
        { "IDK_EX2DB_MATCH_CASES_TO_RECORDS_SRC_LIST_LABEL_KEY", new Integer('S') },
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_TARGET_TABLE_LABEL", "Tabella:" }, //IDS_EX2DB_MATCH_CASES_TO_RECORDS_TARGET_TABLE_LABEL
        { "IDK_EX2DB_MATCH_CASES_TO_RECORDS_TARGET_TABLE_LABEL_KEY", new Integer('T') },
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_CONNECT_BUTTON", "Connetti" }, //IDS_EX2DB_MATCH_CASES_TO_RECORDS_CONNECT_BUTTON
        { "IDK_EX2DB_MATCH_CASES_TO_RECORDS_CONNECT_BUTTON_KEY", new Integer('C') },
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_INFO_NOTE", "Per ulteriori informazioni, fare clic con il "+
                                                        "pulsante destro del mouse su una variabile" }, //IDS_EX2DB_MATCH_CASES_TO_RECORDS_INFO_NOTE
        { "IDS_EX2DB_EXPORT_VALUE_LABLES_INFO_NOTE", "Etichette valore esporta il testo dell'etichetta valore " +
                                                     "anziché i valori dei dati. Per i valori che non " +
                                                     "hanno un'etichetta valore definita, il valore " +
                                                     "dati viene esportato come stringa di testo."}, //IDS_EX2DB_EXPORT_VALUE_LABLES_INFO_NOTE
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_INFO_IMG", "infodot.png" }, //IDS_EX2DB_MATCH_CASES_TO_RECORDS_INFO_IMG
        { "ERR_DELETE_JOIN_LINE", "Si è specificato che verranno utilizzate tutte le variabili nel " +
                                  "dataset per far corrispondere i casi ai record. Poiché non è possibile " +
                                  "esportare le variabili utilizzate per la corrispondenza, non rimangono " +
                                  "variabili da esportare. Rimuovere le righe di unione abbinate alle variabili " +
                                  "da esportare." },

        //ReplaceVarToSaveInExistingFieldsPanel
        { "IDS_EX2DB_VAR_TO_STORE_IN_EXISTING_FIELDS_HEADING", "Seleziona le variabili da archiviare nei campi esistenti" }, //IDS_EX2DB_VAR_TO_STORE_IN_EXISTING_FIELDS_HEADING
        //AppendVarToSaveInExistingRecordsPanel
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELD_HEADING", "Seleziona le variabili da archiviare nei campi nuovi" },
        { "IDS_EX2DB_REPLACE_TO_DATABASE", "Per sostituire i valori nel campo della tabella con quelli di una variabile " +
                                           "del dataset, posizionare la variabile nella cella accanto al nome " +
                                           "del campo. Utilizzare i pulsanti a freccia o eseguire il trascinamento e il rilascio."}, //IDS_EX2DB_REPLACE_TO_DATABASE
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE1", "Per archiviare una variabile in un nuovo campo, posizionarla " +
                                                        "nell'origine della colonna di valori nella griglia. Utilizzare i pulsanti " +
                                                        "freccia o eseguire il trascinamento e il rilascio. Per modificarla, fare clic su " +
                                                        "nome, tipo o larghezza del nuovo campo."}, //IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE1
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE2", "Metti in corrispondenza i casi con i record:" }, //IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE2
        { "IDK_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE2_KEY", new Integer('M') },
        { "IDS_EX2DB_SHOW_EXISTING_FIELDS_CHECK", "Mostra campi esistenti" }, //IDS_EX2DB_SHOW_EXISTING_FIELDS_CHECK
        { "IDK_EX2DB_SHOW_EXISTING_FIELDS_CHECK_KEY", new Integer('M') },
        { "IDS_EX2DB_EXPORT_USER_MISSING_VALUES_TITLE_BORDER", "Valori mancanti definiti dall'utente" }, //IDS_EX2DB_EXPORT_USER_MISSING_VALUES_TITLE_BORDER
        { "IDS_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_RADIO", "Esporta come valori validi" }, //IDS_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_RADIO
        { "IDS_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_TEXT", "Esporta come valori validi" },
        { "IDK_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_RADIO_KEY", new Integer('E') },
        { "IDS_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_RADIO", "Esporta valori mancan ti utente numerici come nulli ed esporta valori mancanti utente " +
                                                                 "stringa come spazi" }, //IDS_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_RADIO
        { "IDS_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_TEXT", "Esporta valori numerici mancanti definiti dall'utente " +
                                                                "come nulli ed esporta valori stringa mancanti definiti dall'utente come spazi." },
        { "IDK_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_RADIO_KEY", new Integer('S') },

        { "IDS_EX2DB_SOURCE_OF_VAL_COLUMN", "Origine dei valori" }, //IDS_EX2DB_SOURCE_OF_VAL_COLUMN
        { "IDS_EX2DB_TABLE_FIELDS_COLUMN", "Campi della tabella" }, //IDS_EX2DB_TABLE_FIELDS_COLUMN

        //ReplaceVarToSaveInExistingTablePanel
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_RECORDS_HEADING", "Seleziona le variabili da archiviare in nuovi record" }, //IDS_EX2DB_VAR_TO_STORE_IN_NEW_RECORDS_HEADING
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_RECORDS_NOTE", "Per archiviare i valori di una variabile in nuovi record, " +
                                                        "posizionare la variabile nella cella accanto al nome del campo. " +
                                                        "Utilizzare i pulsanti a freccia o eseguire il trascinamento e il rilascio."}, //IDS_EX2DB_VAR_TO_STORE_IN_NEW_RECORDS_NOTE

        //BindNewVariableToFieldPane
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_HEADING", "Seleziona le variabili da archiviare nella nuova tabella" }, //IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_HEADING
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_NOTE1", "Per salvare una variabile in un campo, posizionarla nella colonna Variabili " +
                                                       "da salvare. Utilizzare i pulsanti a freccia o eseguire il trascinamento e il rilascio."}, //IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_NOTE1
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_NOTE2", "Per eseguire la modifica, fare clic su nome, tipo o " +
                                                       "larghezza del nuovo campo. Selezionare la casella accanto a un campo per " +
                                                       "designarlo come campo chiave primario."}, //IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_NOTE2
        { "IDS_EX2DB_VAR_TO_SAVE_COLUMN", "Variabile da salvare" }, //IDS_EX2DB_VAR_TO_SAVE_COLUMN
        { "IDS_EX2DB_FIELD_NAME_COLUMN", "Nome del campo" }, //IDS_EX2DB_FIELD_NAME_COLUMN
        { "IDS_EX2DB_TYPE_COLUMN", "Tipo" }, //IDS_EX2DB_TYPE_COLUMN
        { "IDS_EX2DB_WIDTH_COLUMN", "Larghezza" }, //IDS_EX2DB_WIDTH_COLUMN
        { "IDS_EX2DB_LABEL_COLUMN", "Etichette valore" }, //IDS_EX2DB_LABEL_COLUMN
        { "IDS_EX2DB_PRIMARY_KEY_IMG", "key.png" }, //IDS_EX2DB_PRIMARY_KEY_IMG
        { "ERR_EX2DB_DUPLICATE_FIELD_NAME", "I nomi dei campi devono essere univoci. Più di un campo è " +
                                            "denominato ''{0}'' o nella tabella esiste già un campo con tale " +
                                            "nome.\n Ridenominare tutti i campi che hanno questo nome tranne " +
                                            "uno e accertarsi che non sia già presente nella tabella." }, //ERR_EX2DB_DUPLICATE_FIELD_NAME
        { "ERR_EX2DB_FIELD_SAME_NAME_DIFFER_IN_CASE", "I seguenti nomi di campo sono diversi solo per le " +
                                                      "maiuscole/minuscole:\n{0}\n{1}\nAlcuni database " +
                                                      "considerano come duplicati i nomi dei campi diversi " +
                                                      "solo per le maiuscole/minuscole e ciò genera un errore.\n" +
                                                      "Fare clic su OK per continuare o su Annulla per modificare " +
                                                      "i nomi dei campi." }, //ERR_EX2DB_FIELD_SAME_NAME_DIFFER_IN_CASE
        { "ERR_EX2DB_VAR_TO_SAVE_NOT_SPECIFIED", "Non è stata specificata una variabile da salvare in  ''{0}''. " +
                                                 "Questo campo non verrà creato.\nFare clic su OK per continuare " +
                                                 "o su Annulla per inserire una variabile nel campo." }, //ERR_EX2DB_VAR_TO_SAVE_NOT_SPECIFIED
        { "ERR_EX2DB_ENTER_FIELD_NAME", "Immettere un nome per il campo in cui verrà eseguita " +
                                        "l''esportazione di ''{0}''." }, //ERR_EX2DB_ENTER_FIELD_NAME
        { "ERR_EX2DB_WIDTH_MUST_BE_POSITIVE", "La larghezza di un campo deve essere un intero positivo.\n" +
                                              "Immettere un intero positivo come larghezza del campo in " +
                                              "cui verrà eseguita l''esportazione di ''{0}''." }, //ERR_EX2DB_WIDTH_MUST_BE_POSITIVE
        { "ERR_EX2DB_WIDTH_GREATER_THAN_SPECIFIED", "La larghezza definita della variabile stringa da " +
                                                    "archiviare in ''{0}'' è maggiore della larghezza " +
                                                    "definita del campo.\nLe stringhe che superano la larghezza del " +
                                                    "campo verranno troncate.\n" +
                                                    "Fare clic su OK per continuare o su Annulla per rimuovere la " +
                                                    "variabile." }, //ERR_EX2DB_WIDTH_GREATER_THAN_SPECIFIED
        { "ERR_EX2DB_NUMERIC_WIDTH_GREATER_THAN_SPECIFIED", "La larghezza definita della variabile numerica da " +
                                                            "archiviare in ''{0}'' è maggiore della larghezza " +
                                                            "definita del campo.\nI valori possono essere arrotondati.\n" +
                                                            "Fare clic su OK per continuare o su Annulla per rimuovere la " +
                                                            "variabile." }, //ERR_EX2DB_NUMERIC_WIDTH_GREATER_THAN_SPECIFIED

        //Finish Page
        { "IDS_EX2DB_FINISH_PAGE_HEADING", "Fine" }, //IDS_EX2DB_FINISH_PAGE_HEADING
        { "IDS_EX2DB_FINISH_PAGE_HEADING_MAC", "Fine" },
        { "IDS_EX2DB_FINISH_PAGE_NOTE", "Le specifiche sono riassunte qui di seguito. È ora possibile esportare " +
                                        "i dati o incollare la sintassi." }, //IDS_EX2DB_FINISH_PAGE_NOTE
        { "IDS_EX2DB_FINISH_PAGE_SUMMARY_TITLE_BORDER", "Riepilogo" },
        { "IDS_EX2DB_FINISH_PAGE_BULKLOADING_TITLE_BORDER", "Caricamento di massa" }, //IDS_EX2DB_FINISH_PAGE_BULKLOADING_TITLE_BORDER
        { "IDS_EX2DB_FINISH_PAGE_WHAT_TO_DO_TITLE_BORDER", "Come si desidera procedere?" }, //IDS_EX2DB_FINISH_PAGE_WHAT_TO_DO_TITLE_BORDER
        { "IDS_EX2DB_FINISH_PAGE_DATASET_LABEL", "Dataset:" }, //IDS_EX2DB_FINISH_PAGE_DATASET_LABEL
        { "IDS_EX2DB_FINISH_PAGE_TABLE_LABEL", "Tabella:" }, //IDS_EX2DB_FINISH_PAGE_TABLE_LABEL
        { "IDS_EX2DB_FINISH_PAGE_CASES_TO_EXPORT_LABEL", "Casi da esportare:" }, //IDS_EX2DB_FINISH_PAGE_CASES_TO_EXPORT_LABEL
        { "IDS_EX2DB_FINISH_PAGE_ACTION_LABEL", "Azione:" }, //IDS_EX2DB_FINISH_PAGE_ACTION_LABEL
        { "IDS_EX2DB_FINISH_PAGE_USER_MISSING_VALUES_LABEL", "Valori mancanti definiti dall'utente:" }, //IDS_EX2DB_FINISH_PAGE_USER_MISSING_VALUES_LABEL
        { "IDS_EX2DB_FINISH_PAGE_BATCH_SIZE_LABEL", "Dimensione batch:" }, //IDS_EX2DB_FINISH_PAGE_BATCH_SIZE_LABEL
        { "IDK_EX2DB_FINISH_PAGE_BATCH_SIZE_LABEL_KEY", new Integer('S') },
        { "IDS_EX2DB_FINISH_PAGE_BULK_LOAD_CHECK", "Caricamento di massa" }, //IDS_EX2DB_FINISH_PAGE_BULK_LOAD_CHECK
        { "IDK_EX2DB_FINISH_PAGE_BULK_LOAD_CHECK_KEY", new Integer('F') },
        { "IDS_EX2DB_FINISH_PAGE_BATCH_COMMIT_RADIO", "Commit in batch" }, //IDS_EX2DB_FINISH_PAGE_BATCH_COMMIT_RADIO
        { "IDK_EX2DB_FINISH_PAGE_BATCH_COMMIT_RADIO_KEY", new Integer('G') },
        { "IDS_EX2DB_FINISH_PAGE_ODBC_RADIO", "ODBC" }, //IDS_EX2DB_FINISH_PAGE_ODBC_RADIO
        { "IDK_EX2DB_FINISH_PAGE_ODBC_RADIO_KEY", new Integer('R') },
        { "IDS_EX2DB_FINISH_PAGE_ROW_WISE_BINDING_RADIO", "Bind row-wise" }, //IDS_EX2DB_FINISH_PAGE_ROW_WISE_BINDING_RADIO
        { "IDK_EX2DB_FINISH_PAGE_ROW_WISE_BINDING_RADIO_KEY", new Integer('C') },
        { "IDS_EX2DB_FINISH_PAGE_COLUMN_WISE_BINDING_RADIO", "Bind column-wise" }, //IDS_EX2DB_FINISH_PAGE_COLUMN_WISE_BINDING_RADIO
        { "IDK_EX2DB_FINISH_PAGE_COLUMN_WISE_BINDING_RADIO_KEY", new Integer('M') },
        { "IDS_EX2DB_FINISH_PAGE_EXPORT_DATA_RADIO", "Esporta i dati" }, //IDS_EX2DB_FINISH_PAGE_EXPORT_DATA_RADIO
        { "IDK_EX2DB_FINISH_PAGE_EXPORT_DATA_RADIO_KEY", new Integer('E') },
        { "IDS_EX2DB_FINISH_PAGE_PASTE_SYNTAX_RADIO", "Incolla la sintassi" }, //IDS_EX2DB_FINISH_PAGE_PASTE_SYNTAX_RADIO
        { "IDK_EX2DB_FINISH_PAGE_PASTE_SYNTAX_RADIO_KEY", new Integer('I') },
        { "IDS_ALL_CASES_TO_EXPORT_LABEL", "Tutto" }, //IDS_ALL_CASES_TO_EXPORT_LABEL
        { "IDS_FILTERED_CASES_TO_EXPORT_LABEL", "Filtrato" },
        { "IDS_FINISH_ACTION_1", "Sostituisci valori in {0} campi" },
        { "IDS_FINISH_ACTION_2", "Aggiungi {0} nuovi campi" },
        { "IDS_FINISH_ACTION_3", "Accoda nuovi record" },
        { "IDS_FINISH_ACTION_4", "Rilascia tabella e crea una nuova tabella" },
        { "IDS_FINISH_ACTION_5", "Nuovo nuova tabella" },
        { "IDS_EX2DB_EXPORT_OPTION_1_SMALL_IMG", "ReplaceCols_sm.png" }, //IDS_EX2DB_EXPORT_OPTION_1_SMALL_IMG
        { "IDS_EX2DB_EXPORT_OPTION_2_SMALL_IMG", "AddCols_sm.png" }, //IDS_EX2DB_EXPORT_OPTION_2_SMALL_IMG
        { "IDS_EX2DB_EXPORT_OPTION_3_SMALL_IMG", "AppendRows_sm.png" }, //IDS_EX2DB_EXPORT_OPTION_3_SMALL_IMG
        { "IDS_EX2DB_EXPORT_OPTION_4_SMALL_IMG", "ReplaceTable_sm.png" }, //IDS_EX2DB_EXPORT_OPTION_4_SMALL_IMG
        { "IDS_EX2DB_EXPORT_OPTION_5_SMALL_IMG", "CreateTable_sm.png" }, //IDS_EX2DB_EXPORT_OPTION_5_SMALL_IMG
        { "IDS_EX2DB_ARROW_LEFT_IMG", "arrow_le.png" }, //IDS_EX2DB_ARROW_LEFT_IMG
        { "IDS_EX2DB_ARROW_RIGHT_GRAY_IMG", "arrow_ri_gray.png" }, //IDS_EX2DB_ARROW_RIGHT_GRAY_IMG
        { "IDS_EX2DB_ARROW_RIGHT_IMG", "arrow_ri.png" }, //IDS_EX2DB_ARROW_RIGHT_IMG

        { "IDS_EXISTING_FIELD_TOOLTIP_LIST", new String[] { "", "Origine dei valori", "Campi della tabella", "Tipo", "Larghezza" } },
        { "IDS_NEW_TABLE_TOOLTIP_LIST", new String[] { "", "Variabile da salvare", "", "Nome del campo", "Tipo", "Larghezza", "Etichette valore" } },

        //SaveWithPasswordDialog
        {"IDS_SAVE_WITH_PASSWORD_TITLE_LABEL", "Salva con password"},
        {"IDS_SAVE_WITH_PASSWORD_PASSWORD_LABEL", "Password:"},
        {"IDS_SAVE_WITH_PASSWORD_REENTER_PASSWORD_LABEL", "Reinserisci password:"},
        {"IDS_SAVE_WITH_PASSWORD_OEM_CODE_LABEL", "Codice OEM:"},
        {"IDS_SAVE_WITH_PASSWORD_CAUTION_LABEL", "Attenzione: se si perde o si dimentica la password, "+
                                                 "non sarà possibile recuperarla. Si consiglia di "+
                                                 "conservare in un luogo sicuro un elenco di password "+
                                                 "con i rispettivi nomi di documento. Per le password "+
                                                 "va osservata la distinzione tra maiuscole e minuscole."},

        //EncryptDataDialog
        {"IDS_ENCRYPT_DIALGO_TITLE", "Codifica file"},
        {"IDS_ENCRYPT_FILE_PASSWORD_GROUP_BOX", "Password file"},
        {"IDS_ENCRYPT_SPECIFY_PASSWORD_LABEL", "Specificare una password per aprire il file:"},
        {"IDK_ENCRYPT_SPECIFY_PASSWORD_LABEL_KEY", new Integer('S')},
        {"IDS_ENCRYPT_CONFIRM_PASSWORD_LABEL", "Conferma password:"},
        {"IDK_ENCRYPT_CONFIRM_PASSWORD_LABEL_KEY", new Integer('C')},
        {"IDS_ENCRYPT_PASSWORD_CAUTION_TEXT", "Attenzione: questa password non è recuperabile se viene "+
                                             "persa o dimenticata.\nIl file verrà aperto solo se viene immessa "+
                                             "la password corretta.\nImpossibile aprire questi file in SPSS "+
                                             "Statistics 20 e release precedenti.\n"+
                                             "Per le password va osservata la distinzione tra maiuscole e minuscole."},
        {"IDS_ENCRYPT_SYNTAX_PASSWORD_CAUTION_TEXT", "Attenzione: questa password non è recuperabile se viene "+
                                             "persa o dimenticata.\nIl file verrà aperto solo se viene immessa "+
                                             "la password corretta.\nImpossibile aprire questi file in SPSS "+
                                             "Statistics 21 e release precedenti.\n"+
                                             "Per le password va osservata la distinzione tra maiuscole e minuscole."},

        {"IDS_ENCRYPT_PASSWORD_MISMATCH", "Le password immesse non corrispondono. Digitare la stessa "+
                                          "password in entrambe le caselle di testo.."},
        {"IDS_ENCRYPT_PASSWORD_BLANK", "La password deve essere lunga almeno un carattere."},
        //Enter password dialog
        {"IDS_ENCRYPT_PASSWORD_INVALID", "La password immessa non è corretta. Assicurarsi che il tasto "+
                                         "Bloc Maiusc sia disattivato e rispettare le maiuscole e le minuscole."},
        {"IDS_ENCRYPT_PASSWORD_INVALID_SHORT", "-filepassword <password> nella riga di comando non è corretto."},
        {"IDS_ENCRYPT_ENTER_PASSWORD_DIALOG_TITLE", "Immettere la password"},

        {"IDS_ENCRYPT_IS_PASSWORD_PROTECTED_LABEL", "{0} è protetto da password."},
        {"IDS_ENCRYPT_ENTER_PASSWORD_PASSWORD_LABEL", "Password:"},
        {"IDK_ENCRYPT_ENTER_PASSWORD_PASSWORD_LABEL_KEY", new Integer('P')},

        // Read CSV
        {"IDS_READ_CSV_DATA_DIALOG_TITLE", "Leggi file CSV"},
        {"IDS_READ_CSV_DATA_TEXT_AREA_LABEL", "File:"},
        {"IDS_READ_CSV_DATA_FIRST_LINE_CONTAINS_VAR_NAMES_CHECKBOX", "La prima riga contiene nomi di variabile"},
        {"IDK_READ_CSV_DATA_FIRST_LINE_CONTAINS_VAR_NAMES_CHECKBOX_KEY", new Integer('R')},
        {"IDS_READ_CSV_DATA_AUTO_RECOGNIZE_DATE_TIMES_CHECKBOX", "Riconosci automaticamente date e ore"},
        {"IDK_READ_CSV_DATA_AUTO_RECOGNIZE_DATE_TIMES_CHECKBOX_KEY", new Integer('A')},
        {"IDS_READ_CSV_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "Rimuovi spazi iniziali dai valori stringa"},
        {"IDK_READ_CSV_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", new Integer('M')},
        {"IDS_READ_CSV_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "Rimuovi spazi finali dai valori stringa"},
        {"IDK_READ_CSV_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", new Integer('V')},

        {"IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_CB", "Delimitatore tra i valori:"},
        {"IDK_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_CB_KEY", new Integer('T')},
        {"IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_COMMA", "Virgola"},
        {"IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_SEMICOLON", "Punto e virgola"},
        {"IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_TAB", "Tabulatore"},

        {"IDS_READ_CSV_DATA_DECIMAL_SYMBOL_CB", "Simbolo decimale:"},
        {"IDK_READ_CSV_DATA_DECIMAL_SYMBOL_CB_KEY", new Integer('O')},
        {"IDS_READ_CSV_DATA_DECIMAL_SYMBOL_PERIOD", "Periodo"},
        {"IDS_READ_CSV_DATA_DECIMAL_SYMBOL_COMMA", "Virgola"},

        {"IDS_READ_CSV_DATA_TEXT_QUALIFIER_CB", "Qualificatore testo:"},
        {"IDK_READ_CSV_DATA_TEXT_QUALIFIER_CB_KEY", new Integer('P')},
        {"IDS_READ_CSV_DATA_TEXT_QUALIFIER_DOUBLE_QUOTE", "Virgolette"},
        {"IDS_READ_CSV_DATA_TEXT_QUALIFIER_SINGLE_QUOTE", "Apici"},
        {"IDS_READ_CSV_DATA_TEXT_QUALIFIER_NONE", "Nessuno"},

        {"IDS_READ_CSV_DATA_LINES_TO_SCAN_SPINNER", "Righe da sottoporre a scansione per tipo di dati:"},
        {"IDK_READ_CSV_DATA_LINES_TO_SCAN_SPINNER_KEY", new Integer('O')},
        {"IDS_READ_CSV_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "Percentuale di valori che determinano il tipo di dati:"},
        {"IDK_READ_CSV_DATA_PERCENT_OF_LINES_DETERMINE_DATA_TYPE_SPINNER_KEY", new Integer('O')},
        {"IDS_READ_CSV_DATA_CACHE_DATA_CHECKBOX", "Memorizza dati in cache locale"},
        {"IDK_READ_CSV_DATA_CACHE_DATA_CHECKBOX_KEY", new Integer('G')},
        {"IDS_READ_CSV_DATA_ADVANCED_OPTIONS_CB", "Opzioni avanzate (procedura guidata Testo)"},
        {"IDK_READ_CSV_DATA_ADVANCED_OPTIONS_CB_KEY", new Integer('O')},

        {"IDS_READ_CSV_WARNING_DLG_TITLE", "Leggi CSV"},
        {"IDS_READ_CSV_DATA_COMMA_AS_BOTH_DECIMAL_AND_DELIMETER_ERROR", "È stata selezionata la virgola sia come delimitatore che come simbolo decimale. Fare clic su Annulla per modificare la selezione, o su OK per continuare."},
        {"IDS_READ_CSV_PERCENTAGE_OF_VALUES_EMPTY_WARNING", "Il valore di input deve essere un numero maggiore di 50 e minore di o uguale a 100."}

    };
}
