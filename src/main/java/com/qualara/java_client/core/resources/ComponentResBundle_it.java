/*
 * Provides the Italian texts and values for one resource bundle family: interface labels,
 * client/server and file error messages, file-filter descriptions with their extensions, default
 * font names and sizes, keyboard mnemonic codes and a few lists of labels.
 * ResourceBundle.getBundle, given the base name from getDefaultResourceBundleName() and an Italian
 * locale, instantiates this class and calls getContents to build its key table. Every later lookup
 * is answered from that table by key. Values are of three kinds: String, Integer (autoboxed int
 * literals and KeyEvent codes) and String[]. A caller must read each key with the getter that
 * matches its value type. getImageFolder and getDefaultResourceBundleName are static and work
 * without loading the bundle at all.
 */
package com.qualara.java_client.core.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Italian entries for the base bundle named by getDefaultResourceBundleName(). ResourceBundle
 * picks this class by its "_it" suffix for Italian locales. Any key missing here is looked up in
 * the parent bundle instead. Keys must therefore match the base bundle exactly, or the parent's
 * text is shown without any error.
 */
public class ComponentResBundle_it extends ListResourceBundle {
	/**
	 * Slash-separated and ending in "/", so an image file name can be appended directly to form a
	 * resource path. Changing the package of the images means changing this string too.
	 */
	private final static String IMAGES_DIR = "com/qualara/java_client/core/resources/images/";
	static Object[][] contents =
		{


			{"IDS_APP_TITLE", "SPSS Statistics %1$s"},

			{"IDS_ROOT", "Statistiche"},
			{"IDS_WINDOWS", "Windows"},
			{"IDS_MACINTOSH", "Mac"},
			{"IDS_LINUX", "Linux"},

			{"IDS_DEFAULT_OLANG", "Inglese"},

			{"IDS_DEFAULT_CHART_ASPECT_RATIO", "1.7"},
			{"IDS_DEFAULT_CHART_FONT", "SansSerif"},
			{"IDS_DEF_DE_FONT_FACE", "SansSerif"},
			{"IDS_DEF_DE_FONT_SIZE", 10},
			{"IDS_DEF_SYNTAX_FONT_FACE", "SansSerif"},
			{"IDS_DEF_SYNTAX_FONT_SIZE", 10},
			{"IDS_DEF_VIEWER_FONT_FACE", "SansSerif"},
			{"IDS_DEF_VIEWER_FONT_SIZE", 10},
			{"IDS_DEF_VIEWER_TITLE_FONT_FACE", "SansSerif"},
			{"IDS_DEF_VIEWER_TITLE_FONT_SIZE", 18},
			{"IDS_DEF_VIEWER_PAGE_TITLE_FONT_FACE", "SansSerif"},
			{"IDS_DEF_VIEWER_PAGE_TITLE_FONT_SIZE", 14},
			{"IDS_DEF_VIEWER_TEXT_OUTPUT_FONT_FACE", "Monospaced"},
			{"IDS_DEF_VIEWER_TEXT_OUTPUT_FONT_SIZE", 14},
			{"IDS_DEF_SCALE_MEASUREMENT_LEVEL", 24},
			{"IDS_DEF_TYPELESS_MEASUREMENT_LEVEL", 1},
			{"IDS_DEF_RECENTLY_USED_FILE_LIST", 10},
			{"IDS_DEF_MI_FONT_FACE", "SansSerif"},

			/*Imputation Manager*/
			{"IDS_MISSING_OBS", "."},
			{"IDS_INDETERMINATE_OBS", "?"},

			{"ERR_DATA_FREE_CLIENT_MSG",
				"<html><center>" + "I dati sono stati caricati in SPSS Statistics Server." +
					"<br><br>" + "È possibile analizzare il dataset," +
					' ' + "ma la vista dei dati è stata limitata dall'amministratore alle sole informazioni di riepilogo (vista Variabile)." +
				"</center></html>"},


			/* Variable naming format */
			{"IDS_VARNAME_FORMAT_STR", "VAR%05d"},

			/*Tabs and Titles*/
			{"IDS_SYNTAX", "Sintassi"},
			{"IDS_OUTPUT", "Output"},
			{"IDS_DOCUMENT", "Documento"},
			{"IDS_UNTITLED", "Senza titolo"},
			{"IDS_DATASET", "Dataset"},

			/*Special variable sets*/
			{"IDS_VSETS_ALLVARIABLES", "ALLVARIABLES"},
			{"IDS_VSETS_NEWVARIABLES", "NEWVARIABLES"},

			/*Variable View Columns*/
			{"IDS_MISSING_VALUE",	"Valore mancante"},

			/***** file filter descriptions */
			{"IDS_SAV_FILE_FILTER", "SPSS Statistics (*.sav, *.zsav)"},
			{"IDS_ZSAV_FILE_FILTER", "Dati compressi SPSS Statistics (*.zsav)"},
			{"IDS_SPSS_PC_FILE_FILTER", "SPSS/PC+ (*.sys)"},
			{"IDS_SPSS_PORT_FILE_FILTER", "Portable (*.por)"},
			{"IDS_XLS_FILE_FILTER", "Excel (*.xls, *.xlsx, *.xlsm)"},
			{"IDS_EXCEL2007_FILE_FILTER", "Excel 2007 (*.xlsx, *.xlsm)"},
			{"IDS_LOTUS_FILE_FILTER", "Lotus (*.w*)"},
			{"IDS_SYLK_FILE_FILTER", "Sylk (*.slk)"},
			{"IDS_DBASE_FILE_FILTER", "dBase (*.dbf)"},
			{"IDS_SAS_LONG_FILE_FILTER", "SAS - Nome file lungo (*.sas7bdat)"},
			{"IDS_SAS_SHORT_FILE_FILTER", "SAS - Nome file breve (*.sd7)"},
			{"IDS_SAS_V6_WIN_FILE_FILTER", "SAS v6 per Windows (*.sd2)"},
			{"IDS_SAS_V6_UNIX_FILE_FILTER", "SAS v6 per Unix (*.ssd01)"},
			{"IDS_SAS_TRANSPORT_FILE_FILTER", "SAS Transport (*.xpt)"},
			{"IDS_SAS_FILES_FILTER", "SAS (*.sas7bdat, *.sd7, *.sd2, *.ssd01, *.ssd04, *.xpt)"},
			{"IDS_STATA_FILE_FILTER", "Stata (*.dta)"},
			{"IDS_CSV_TEXT_FILES_FILTER", "CSV (*.csv)"},
			{"IDS_TEXT_FILES_FILTER", "Testo (*.txt, *.dat, *.csv, *.tab)"},
			{"IDS_ODF_CALC_FILE_FILTER", "ODF o OpenDocument Spreadsheet (*.ods)"},
			{"IDS_ALL_SUPPORTED_DATA_FILTER", "Tutti i tipi di dati supportati"},

			{"IDS_FILE_EXTENSION_SYSTAT", "syd;sys"},
			{"IDS_FILE_EXTENSION_LOTUS", "wk3;wk1;wks"},
			{"IDS_FILE_EXTENSION_SAS", "sas7bdat;sd7;sd2;ssd01;ssd04;xpt"},
			{"IDS_CSV_FILE_EXTENSION_TEXT", "csv"},
			{"IDS_FILE_EXTENSION_TEXT", "txt;dat;csv;tab"},
			{"IDS_FILE_EXTENSION_XLSM", ".xlsm"},
			{"IDS_FILE_EXTENSION_ODS", ".ods"},
			{"IDS_ALL_SUPPORTED_DATA_EXTENSION",
					"sav;zsav;sys;por;xls;xlsx;xlsm;csv;txt;dat;tab;sas7bdat;sd7;sd2;ssd01;xpt;dta;dbf;w*;slk"},

			{"IDS_FILE_EXTENSION_TXT", ".txt"},
			{"IDS_FILE_EXTENSION_DAT", ".dat"},
			{"IDS_FILE_EXTENSION_CSV", ".csv"},
			{"IDS_FILE_EXTENSION_TAB", ".tab"},
			{"IDS_FILE_EXTENSION_LOG", ".log"},
			{"IDS_FILE_EXTENSION_RTF", ".rtf"},


			/**** General OutOfMemory message***/
			{"IDS_ERR_OUT_OF_MEMORY", "SPSS Statistics ha rilevato un problema di memoria. Provare a salvare il lavoro e uscire."},

			/***** common error definitions used for client/server communication. */
			{"ERR_notHandled", "Messaggio non elaborato"},
			{"ERR_noError", "Nessun errore"},
			{"ERR_genericError", "Errore del sistema operativo"},
			{"ERR_classError", "Impossibile creare l'istanza di un oggetto classe"},
			{"ERR_notConnected", "Server non connesso"},
			{"ERR_notImplemented", "La funzione richiesta non è stata implementata"},
			{"ERR_serializationError", "Errore di serializzazione di rete"},
			{"ERR_networkError", "Errore di rete generale"},
			{"ERR_illegalHeader", "Intestazione messaggio non valida"},
			{"ERR_intProtocol", "Errore interno nel protocollo"},
			{"ERR_invalidUser", "Errore di utente non valido"},
			{"ERR_emptyPacket", "Pacchetto di rete vuoto"},
			{"ERR_internalError", "Si è verificato un errore server interno"},
			{"ERR_cantInstantiate", "Impossibile creare l'istanza di un oggetto server richiesto"},
			{"ERR_isDeleting", "Tentativo di ricevere una chiamata mentre ne è in corso l'eliminazione"},
			{"ERR_unknownSerialization", "Lo schema di serializzazione non è stato riconosciuto"},
			{"ERR_proxyDeleted", "Proxy server eliminato"},
			{"ERR_applicationError", "Errore a livello di applicazione"},
			{"ERR_invalidArgument", "Argomento della funzione server non valido"},
			{"ERR_unknownFailure", "Si è verificato un errore server interno sconosciuto"},
			{"ERR_spawnFailed", "Tentativo di generare un server slave non riuscito"},
			{"ERR_illegalPkgContext", "Tentativo di creare un'istanza di un package in un contesto non valido per il package"},
			{"ERR_failedConnect", "Tentativo di connessione a un server remoto non riuscito"},
			{"ERR_socketError", "Errore socket generale"},
			{"ERR_logonError", "Dominio/ID utente/password non validi sul server remoto"},
			{"ERR_fullUsers", "Accesso non riuscito. Troppi utenti collegati."},
			{"ERR_obsoleteFunction", "Tentativo dell'applicazione di utilizzare una funzione obsoleta che è stata disattivata"},
			{"ERR_failedConnectActively", "Il server remoto ha rifiutato la connessione"},
			{"ERR_failedConnectNetUnreach", "Connessione non riuscita. La rete non è raggiungibile."},
			{"ERR_failedConnectTimeout", "Timeout in attesa della risposta del server"},
			{"ERR_failedCreateEnvBlock","Errore di creazione blocco ambiente interno"},
			{"ERR_logonErrorSrvPaused","Accesso non riuscito. Il server attualmente è in pausa."},
			// incompatible version codes
			{"ERR_incompatibleClientServer", "Accesso non riuscito. Le versioni client/server sono incompatibili."},
			// SSL related codes
			{"ERR_serverDeniedSSLClient", "Connessione non riuscita. Il server ha rifiutato il client SSL."},
			{"ERR_serverDeniedNonSSLClient", "Connessione non riuscita. Il server ha rifiutato il client non SSL."},
			{"ERR_invalidServerCertificate", "Connessione non riuscita. Certificato server non valido."},
			{"ERR_serverFailsAuthentication", "Connessione non riuscita. Autenticazione del server non riuscita."},
			{"ERR_cantReadCertAuthList", "Connessione non riuscita. Impossibile leggere l'elenco di autorizzazioni del certificato."},
			{"ERR_cantReadServerCertFile", "Connessione non riuscita. Impossibile leggere il certificato del server."},
			{"ERR_cantLoadCryptoKeys", "Connessione non riuscita. Impossibile caricare le chiavi di codifica."},
			{"ERR_cantSeedPRNG", "Connessione SSL non riuscita. PRNG non inizializzato."},
			{"ERR_processorConnectionTerminated", "Comunicazione con il processore terminata a causa di un errore sconosciuto. Il processore di SPSS Statistics non è disponibile."},
			{"ERR_processorLostCommunication", "Si è verificato un errore irreversibile e il client non è più in grado di comunicare con il server."},
			{"ERR_serverFailsSSOAuthentication","Autenticazione SSO (Single Sign-On) non riuscita.\nVerificare la configurazione SSO.\n"},
			{"ERR_serverFailsGroupAuthorization","L'utente non ha superato il controllo dell'autorizzazione basata sul gruppo per questo server. \n"},

			/***** generic error defs.   *****/
			{"IDS_EXPORT_ERROR", "Impossibile esportare l'output. Memoria esaurita."},
			{"ERR_SCRATCH_VAR_ERROR", "Il nome non può essere il nome di una variabile scratch."},
			{"ERR_SYSTEM_VAR_ERROR", "Il nome non può essere il nome di una variabile di sistema."},
			{"ERR_RESERVED_WRD_ERROR", "Il nome contiene una parola riservata."},
			{"ERR_DS_LENGTH_ERROR", "Il nome del dataset deve contenere da 1 a %d byte."},
			{"ERR_DS_BAD_CHAR_ERROR", "Il nome del nuovo dataset non è valido.  I nomi dei dataset devono seguire le stesse regole dei nomi delle variabili."},
			{"ERR_DS_BAD_FIRST_CHAR_ERROR", "Il nome del dataset contiene un primo carattere non consentito."},
			{"ERR_DS_BAD_LAST_CHAR_ERROR", "Il nome del dataset contiene un ultimo carattere non consentito."},
			{"ERR_DS_DUP_ACTDS_NAME_ERROR", "Il nuovo dataset non può avere lo stesso nome del dataset di lavoro.  Scegliere un nome diverso per il nuovo dataset."},
			{"ERR_DS_DUP_OTHERDS_NAME_ERROR", "Il nome del nuovo dataset è già utilizzato da un altro dataset aperto.  Sostituire i valori nel dataset con quelli generati dalla procedura?"},
			{"ERR_DS_DUP_OTHERFILE_NAME_ERROR", "Due o più nomi dei nuovi file di dati specificati nella finestra di dialogo non possono essere uguali."},
			{"ERR_NO_UNIQUE_VAR", "Errore di generazione nome univoco di variabile."},
			{"ERR_DS_DUP_DS_NAME_ON_DLG_ERROR", "Due o più nomi dei nuovi dataset specificati nella finestra di dialogo non possono essere uguali."},

			/* for FORTRAN conversion errors */
			{"IDS_FORTRAN_ERROR_4309", "Combinazione di tipi di dati non valida per un'assegnazione. Le stringhe di caratteri possono essere assegnate solo alle variabili stringa. Le quantità numeriche e logiche possono essere assegnate solo alle variabili numeriche. Utilizzare la funzione STRING o NUMBER."},

			/***** file manager confirmation messages *****/
			{"ERR_FILE_EXIST_WARNING_MESSAGE",	"già esiste. Sostituirlo?"},
			{"ERR_FILE_DOESNT_EXIST_WARNING_MESSAGE",	"File non trovato. Verificare di aver specificato il nome file corretto."},
			{"ERR_FOLDER_DOESNT_EXIST_WARNING_MESSAGE",	"Cartella non trovata. Verificare di aver specificato il nome della cartella corretto."},
			{"ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE",	"Impossibile creare questo file. Verificare di aver specificato il nome file corretto."},
			{"ERR_FILE_PASSWORD_PROTECTED_WARNING_MESSAGE", "Impossibile modificare il file %s. Verificare se il file è protetto da password."},
			{"ERR_DIR_READ_ONLY_ERROR_MESSAGE", "Non si dispone delle autorizzazioni per effettuare il salvataggio in questa cartella."},
			{"ERR_WIN7_LIBRARY_ROOT_ERROR_MESSAGE",	"Impossibile eseguire il salvataggio qui. Scegliere un'altra ubicazione."},
			{"ERR_WIN7_LIBRARY_EMPTY_ERROR_MESSAGE", "Per eseguire il salvataggio qui, è necessario includere prima una cartella nella libreria."},
			{"ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER", "Non è possibile eseguire il salvataggio nella cartella specificata.\nScegliere un'altra ubicazione."},
			{"ERR_SECURITY_PRIVILEGES_OVER_NETWORK", "Impossibile accedere a questo file.\nControllare i privilegi di sicurezza sull'unità di rete."},
			{"ERR_FILE_READ_ONLY_MESSAGE", "%s è di sola lettura.\nScegliere un'altra ubicazione."},
			{"ERR_FILE_READ_ONLY_FILE_MESSAGE", "Il file specificato %s è di sola lettura o non è possibile scrivere nella cartella perché non esiste."},
			{"ERR_FILE_EXISTS_WARNING", "%s esiste già.\nSostituirlo?"},
			{"ERR_FILE_EXISTS_OVERWRITE_WARNING", "Il seguente file esiste già: %s \nSovrascrivere il file esistente?"},
			{"ERR_FILE_NOT_FOUND_MESSAGE", "File non trovato:\n%s\n"},
			{"IDS_FILE_IN_USE_STRING",	"Il file è in uso"},
			{"ERR_FILE_IN_USE_WARNING_MESSAGE",	"Il documento {0} è già utilizzato da un altro utente o processo.  Se si apportano modifiche al documento, esse potrebbero sovrascrivere le modifiche apportate da altri utenti oppure le proprie modifiche potrebbero essere sovrascritte da altri utenti.\n"
													+"\nContinuare?\n"},
			{"ERR_FILE_PES_EXIST_WARNING_MESSAGE",
			    "già esiste nel repository. Si desidera creare una nuova versione di questo oggetto nel repository?\n"},

			/***** DataSetMsg - related error defs *****/
			{"ERR_DS_DOES_NOT_EXIST", "Il client ha richiesto un dataset che non esiste sul server."},
			{"ERR_DS_OUT_OF_SEQ", "I dataset di client e server sono fuori sequenza."},
			{"ERR_UNDO_OUT_OF_SEQ", "La richiesta di annullamento del client non è l'evento più recente."},
			{"ERR_NO_HNDLR_FOR_DS_MSG", "Nessun gestore server DataSetMsg::%s inviato dal client."},
			{"ERR_SYS_FILE_ERR", "Si è verificato un errore relativo al file di sistema: %s."},
			{"ERR_OPEN_FILE_ERR", "Si è verificato un errore durante l'apertura di un file di sistema: %s."},
			{"ERR_HANDLING_DS_MSG_ERR", "Si è verificato un errore durante l'elaborazione di DataSetMsg::%s."},
			{"ERR_CONTAINER_DS_MSG_ERR", "Si è verificato un errore sconosciuto durante l'elaborazione di DataSetMsg::%s da parte di DataSetMsgContainer."},
			{"ERR_INVALID_ROW_RANGE", "Il client ha richiesto un intervallo di righe non valido: %s."},
			{"ERR_COULD_NOT_SAVE_FILE", "Si è verificato un errore durante il salvataggio: %s"},
			{"ERR_SAVE_ERR_SAVED_AS_X", "Si è verificato un errore durante il salvataggio.\nSalvato come: %s"},
			{"ERR_INVALID_VARIABLE", "Il client ha richiesto una variabile non valida."},
			{"ERR_COULD_NOT_SET_CELL", "Il server non è riuscito a impostare il valore della cella."},
			{"ERR_SAVE_ERR_READONLY", "Impossibile salvare il file.  Il file è di sola lettura.\nSalvato come: %s"},
			{"ERR_SAVE_ERR_SHARED", "Impossibile salvare il file.  Probabilmente il file è utilizzato da un'altra applicazione.\nSalvato come: %s"},
			{"ERR_INVALID_SEARCH_VALUE", "Il testo di sostituzione non corrisponde alla formattazione o al tipo di variabile."},
			{"ERR_DATA_SOURCE_LOCKED", "Impossibile ottenere i dati dall'origine dati.\nUna modifica dell'origine dati è in sospeso."},

			/***** DAC - related error defs ******/
			 //ODBCDAC
			{"ERR_ODBC_GENERIC_ERROR", "Errore di apertura generico nel proxy"},
			{"ERR_ODBCDAC_PKG_INSTANTIATE_ERR", "Package DAC ODBC: impossibile creare un'istanza"},
			{"ERR_ODBCDAC_SYNC_MSG_ERROR", "Package DAC ODBC: errore sincrono sconosciuto"},
			{"ERR_IDS_FILE_MISSING", "File di query non trovato"},
			{"ERR_ODBC_CONNECT_STR_EMPTY", "La stringa di connessione ODBC è vuota"},
			{"ERR_ODBC_SELECT_STR_EMPTY", "La stringa di selezione ODBC è vuota"},
			{"ERR_ODBC_UNKNOWN_OPEN_ERR", "Errore di apertura DAC ODBC sconosciuto"},
			{"ERR_ODBC_UNEXPECTED_ERR", "Eccezione ODBC imprevista:"},
			{"ERR_ODBC_MEMORY_ERR", "Eccezione di memoria ODBC:"},
			{"ERR_ODBC_DATA_SRC_UNKNOWN_ERR", "Eccezione ODBC sconosciuta:"},

			 //TEXTWIZARD
			{"ERR_TW_OPEN_ERROR_DESC", "Errore durante l'esecuzione della scansione delle stringhe della procedura guidata testo nell'origine dati in memoria"},
			{"ERR_TW_GENERIC_ERROR", "Errore di apertura generico nel proxy"},
			{"ERR_TW_PKG_INSTANTIATE_ERR", "Package DAC - Procedura guidata testo: impossibile creare un'istanza"},
			{"ERR_TW_SYNC_MSG_ERROR", "Package DAC - Procedura guidata testo: errore di messaggio sincrono"},
			{"ERR_TW_UNKNOWN_OPEN_ERR", "Errore DAC sconosciuto di apertura della procedura guidata testo"},
			{"ERR_TW_COULD_NOT_OPEN_FILE", "Errore di apertura del file della procedura guidata testo"},
			{"ERR_TW_SEEK_ERROR", "Errore di ricerca del file di dati"},
			{"ERR_TW_CLOSE_ERROR", "Errore di chiusura file di dati della procedura guidata testo"},
			{"ERR_TW_READ_ERROR", "Errore di lettura dati da file di dati della procedura guidata testo"},
			{"ERR_TW_INVALID_ENCODING_ERROR", "La codifica Unicode di questo file non è supportata dalla procedura guidata testo. È possibile utilizzare il comando DATA LIST per leggere i file di dati di testo in formato UTF-16."},

			 //Imputation Manager
			{"ERR_MI_NO_VARIABLE", "Nessuna variabile Imputation_ definita."},
			{"ERR_MI_NOT_NUMERIC", "I valori della variabile Imputation_ devono essere interi."},
			{"ERR_MI_NOT_SORTED", "Il dataset deve essere ordinato in base alla variabile Imputation_ prima che i dati assegnati possano essere contrassegnati.\nOrdinare e contrassegnare i dati ora?"},
			{"ERR_MI_WRONG_VARIABLE_TYPE", "La variabile Imputation_ ha uno o più valori negativi. \nPer i casi contenenti i dati osservati, il valore deve essere 0. Per i casi contenenti i dati assegnati, i valori devono essere interi positivi."},
			{"ERR_MI_NO_ORIGINAL_DATASET", "La variabile Imputation_ deve avere il valore 0 per i casi contenenti i dati osservati.\nNon sono stati trovati casi di questo tipo."},
			{"ERR_MI_UNEQUAL_FREQUENCIES", "I valori della variabile Imputation_ non ricorrono con uguale frequenza.\nVerificare se sono stati aggiunti o eliminati dei casi accidentalmente."},

			//Client/Server version mismatch notice
			{"ERR_VERSION_MISMATCH_ERROR", "È stata eseguita la connessione a un server remoto con un livello di release diverso da quello del software in uso. Se i livelli di release del software non corrispondono, l'output viene creato con il livello di release del server.\n"
													+"\nPer informazioni su come connettersi a un server con un livello di release uguale a quello del software in uso, contattare l'amministratore."},


			/* ******************** */
			/* File-chooser strings */
			/* ******************** */

			/* Specific custom title */
			{"IDS_FILE_CHOOSER_OPEN_DATA_LOCAL_TITLE", "Apri dati"},
			{"IDS_FILE_CHOOSER_OPEN_DATA_REMOTE_TITLE", "Apri file remoto"},
			{"IDS_FILE_CHOOSER_OPEN_SYNTAX_TITLE", "Apri sintassi"},
			{"IDS_FILE_CHOOSER_OPEN_OUTPUT_TITLE", "Apri output"},
			{"IDS_FILE_CHOOSER_OPEN_SCRIPT_TITLE", "Apri script"},
			{"IDS_FILE_CHOOSER_RUN_SCRIPT_TITLE", "Esegui script"},
			{"IDS_FILE_CHOOSER_SELECT_AUTOSCRIPT_TITLE", "Seleziona script automatico"},
			{"IDS_FILE_CHOOSER_SPECIFY_SCRIPT_TITLE", "Specifica nome dello script"},
			{"IDS_FILE_CHOOSER_OPEN_EXTENSION_BUNDLE_TITLE", "Apri un bundle di estensioni"},

			{"IDS_FILE_CHOOSER_SAVE_DATA_LOCAL_TITLE", "Salva dati come"},
			{"IDS_FILE_CHOOSER_SAVE_DATA_REMOTE_TITLE","Salva file remoto"},
			{"IDS_FILE_CHOOSER_SAVE_SYNTAX_TITLE","Salva sintassi come"},
			{"IDS_FILE_CHOOSER_SAVE_OUTPUT_TITLE", "Salva output come"},
			{"IDS_FILE_CHOOSER_SAVE_SCRIPT_TITLE", "Salva con nome"},

			{"IDS_FILE_CHOOSER_PASTE_BUTTON", "Incolla"},
			{"IDK_FILE_CHOOSER_PASTE_BUTTON_KEY", KeyEvent.VK_I},
			{"IDS_FILE_CHOOSER_HELP_BUTTON", "Guida"},
			{"IDK_FILE_CHOOSER_HELP_BUTTON_KEY", KeyEvent.VK_G},
			{"IDS_FILE_CHOOSER_RUN_BUTTON", "Esegui"},
			{"IDK_FILE_CHOOSER_RUN_BUTTON_KEY", KeyEvent.VK_E},
			{"IDS_FILE_CHOOSER_APPLY_BUTTON", "Applica"},
			{"IDK_FILE_CHOOSER_APPLY_BUTTON_KEY", KeyEvent.VK_A},

			{"IDS_FILE_CHOOSER_REMOTE_SERVER_LABEL", "Server remoto:  "},

			{"IDS_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES", "Recupera file dal repository..."},
			{"IDK_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES_KEY", KeyEvent.VK_R},
			{"IDS_FILE_CHOOSER_STORE_FILE_TO_PES", "Archivia file nel repository..."},
			{"IDK_FILE_CHOOSER_STORE_FILE_TO_PES_KEY", KeyEvent.VK_F},
			{"IDS_FILE_CHOOSER_LOCATE_PES_FOLDER", "Individua cartella repository..."},
			{"IDK_FILE_CHOOSER_LOCATE_PES_FOLDER_KEY", KeyEvent.VK_R},

			{"IDS_FILE_CHOOSER_DOWNLOAD_OVER_INTERNET", "I package R richiesti dal bundle di estensioni selezionato verranno scaricati via Internet se possibile."},

			{"IDS_FILE_CHOOSER_LOOK_IN_LABEL_TEXT", "Cerca in:"},
			{"IDS_FILE_CHOOSER_LOOK_IN_LABEL_KEY", KeyEvent.VK_S},
			{"IDS_FILE_CHOOSER_FILE_NAME_LABEL_TEXT",	"Nome file:"},
			{"IDS_FILE_CHOOSER_FILE_NAME_LABEL_KEY",	KeyEvent.VK_M},
			{"IDS_FILE_CHOOSER_FILES_OF_TYPE_LABEL_TEXT","File di tipo:"},
			{"IDS_FILE_CHOOSER_FILES_OF_TYPE_LABEL_KEY", KeyEvent.VK_P },
			{"IDS_FILE_CHOOSER_SAVE_IN_LABEL_TEXT", "Salva in:"},

			{"IDS_FILE_CHOOSER_ACCEPT_ALL_FILE_FILTER_TEXT", "Tutti i file (*.*)"},
			{"IDS_FILE_CHOOSER_SAVE_FILES_OF_TYPE_LABEL_TEXT", "Salva come tipo:"},
			{"IDS_FILE_CHOOSER_SAVE_FILES_OF_TYPE_LABEL_KEY", KeyEvent.VK_P },
			{"IDS_FILE_CHOOSER_FOLDER_LABEL_TEXT",	"Nome cartella:"},
			{"IDS_FILE_CHOOSER_FOLDER_LABEL_KEY",	KeyEvent.VK_M},
			{"IDS_FILE_CHOOSER_OPEN_FOLDER_LABEL_TEXT",	"Cartella:"},

			{"IDS_FILE_CHOOSER_EXTENSION_BUNDLE_FILE_FILTER_TEXT", "File del bundle di estensioni (*.spe)"},

			{"IDS_FILE_CHOOSER_CANCEL_BUTTON_TEXT", "Annulla"},
			{"IDK_FILE_CHOOSER_CANCEL_BUTTON_KEY", KeyEvent.VK_END},
			{"IDS_FILE_CHOOSER_OPEN_BUTTON_TEXT", "Apri"},
			{"IDK_FILE_CHOOSER_OPEN_BUTTON_KEY", KeyEvent.VK_A},
			{"IDS_FILE_CHOOSER_UP_FOLDER_TOOLTIP_TEXT", "Su di un livello"},
			{"IDS_FILE_CHOOSER_DETAILS_VIEW_TOOLTIP_TEXT", "Dettagli"},
			{"IDS_FILE_CHOOSER_SAVE_BUTTON_TEXT", "Salva"},
			{"IDK_FILE_CHOOSER_SAVE_BUTTON_KEY", KeyEvent.VK_S},
			{"IDS_FILE_CHOOSER_NEW_FOLDER_TOOLTIP_TEXT", "Crea nuova cartella"},
			{"IDS_FILE_CHOOSER_LIST_VIEW_TOOLTIP_TEXT", "Elenco"},

			{"IDS_FILE_FOLDER_FILTER", "Mostra solo cartelle"},
			{"IDS_FILE_FOLDER_TEXT", "Seleziona"},
			{"IDK_FILE_FOLDER_KEY", KeyEvent.VK_L},

			/* *********************************** */
			/* Install SPE bundle dialog - strings */
			/* *********************************** */
			{"IDS_EDIT_INSTALLED_EXTENSION_BUNDLES_DIALOG_TITLE", "Modifica bundle di estensioni"},
			{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG", "Impossibile installare il bundle di estensioni selezionato.\nÈ richiesto SPSS Statistics versione {0} o successiva."},
			{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2", "Impossibile installare il bundle di estensioni selezionato.\nÈ richiesta una versione SPSS Statistics tra {0} e {1}."},
			{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3", "Impossibile installare il bundle di estensioni selezionato.\nÈ richiesto SPSS Statistics versione {0}."},
			{"IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG", "Impossibile installare il bundle di estensioni selezionato. È necessario installare \nIntegration Plug-In for R prima di installare questo bundle di estensioni."},
			{"IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG", "I componenti di questo bundle di estensioni sono già presenti.\nSovrascrivere questa versione precedente?"},
			{"IDS_INSTALL_EXTENSION_BUNDLE_SUCCESS_MSG", "Bundle di estensioni installato correttamente."},
			{"IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "Impossibile installare il bundle di estensioni selezionato. Spazio su disco esaurito."},
			{"IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT", "I seguenti plug-in sono richiesti per questo bundle di estensioni ma attualmente non sono installati:"},
			{"IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT", "Fare clic su \"Continua\" per installare comunque il bundle di estensioni."},
			{"IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT", "Impossibile installare il bundle di estensioni nelle ubicazioni specificate:"},
			{"IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT", "Impossibile installare la finestra di dialogo personalizzata nelle ubicazioni specificate:"},
			{"IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT", "Installazione non riuscita dei seguenti package R richiesti:"},
			{"IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT", "Consultare la Guida."},
			{"IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT", "Impossibile aggiornare il bundle di estensioni nell''ubicazione specificata: {0}. Riavviare SPSS Statistics con \"Esegui come amministratore\" e riprovare."},
			{"IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT", "Plug-in richiesto mancante"},
			{"IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT", "Impossibile installare la finestra di dialogo"},
			{"IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY", "Plug-in di integrazione per R"},
			{"IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY", "Plug-in di integrazione per Python"},
			{"IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG", "Impossibile installare l'estensione perché mancano proprietà obbligatorie."},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG","Bundle {0} installato correttamente."},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL1_MSG","Bundle di estensioni installato correttamente."},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG","Installazione del bundle {0} non riuscita. È richiesto SPSS Statistics versione {1} o successiva."},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2","Installazione del bundle {0} non riuscita. È richiesta una versione SPSS Statistics tra {1} e {2}."},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3","Installazione del bundle {0} non riuscita. È richiesto SPSS Statistics versione {1}."},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG","Installazione del bundle {0} non riuscita. È richiesto Integration Plug-In for R."},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG","Installazione del bundle {0} non riuscita. Impossibile eseguire l''installazione nelle ubicazioni specificate."},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG","La versione {1} del bundle di estensioni {0} è già installata ed è più recente della versione {2} in questo fix pack. Verrà mantenuta la versione installata."},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG","Installazione del bundle {0} non riuscita. Errore di lettura del file del package dal bundle di estensioni."},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG","Installazione del bundle {0} non riuscita. Spazio su disco esaurito."},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG","Installazione del bundle {0} non riuscita. I seguenti package R richiesti non sono stati rilevati su questo computer: "},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG",". Eseguire di nuovo questo programma di utilità con -download yes per ottenere i package da Internet o installarli manualmente e rieseguire il programma di utilità."},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG","Installazione del bundle {0} non riuscita. I seguenti package R richiesti non sono stati installati: "},
			{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG",". Eseguire l'installazione manualmente e rieseguire questo programma di utilità."},
			{"ERR_EDIT_EXTENSION_BUNDLE_READING_SPE_MSG", "Errore di lettura del bundle di estensioni."},
			{"ERR_EDIT_EXTENSION_BUNDLE_SAVING_SPE_TOO_TEMP_LOC_MSG", "Impossibile installare i file del bundle nell'ubicazione temporanea. Spazio su disco esaurito."},


			/*****  Text Import- Encoding support related. *****/
			{"IDS_FILE_CHOOSER_ENCODING_LABEL",	"Codifica:"},
			{"IDK_FILE_CHOOSER_ENCODING_LABEL_KEY", KeyEvent.VK_C},

			//Available encodings
			{"IDS_UNICODE_UTF8", "Unicode (UTF-8)"},
			{"IDS_UNICODE_UTF16", "Unicode (UTF-16)"},
			{"IDS_UNICODE_UTF16BE", "Unicode (UTF-16BE)"},
			{"IDS_UNICODE_UTF16LE", "Unicode (UTF-16LE)"},
			{"IDS_LOCAL_ENCODING", "Codifica locale"},
			{"IDS_AS_DECLARED_ENCODING", "Come dichiarato"},

			//Encoding related messages
			{"IDS_AS_DECLARED_ENCODING_ERROR", "Questo file  contiene un identificativo di codifica non riconosciuto. Selezionare Unicode (UTF-8) o Codifica locale."},
			{"IDS_SYNTAX_ENCODING_ERROR", "Questo file contiene uno o più caratteri non riconosciuti dalla codifica selezionata o predefinita. La sintassi potrebbe produrre errori o potrebbe produrre risultati indesiderati.\nFare clic su OK per continuare. Scegliere Annulla per selezionare un'altra codifica."},
			{"IDS_CHANGE_ENCODING_QUERY", "La codifica Unicode UTF-16 non è supportata. Convertire il testo in Unicode UTF-8?"},
			{"IDS_LOCAL_ENCODING_DATA_WARNING", "Il testo andrà perso quando il file verrà convertito nella codifica locale. Eseguire comunque il salvataggio?"},

			//Minimum string widths prompt
			{"IDS_UNICODE_MIN_STRING_WIDTHS_TITLE", "Apri dati"},
			{"IDS_UNICODE_MIN_STRING_WIDTHS_TEXT",
							"IBM SPSS Statistics è in esecuzione in modalità di codifica Unicode. " +
							"Questo file viene codificato utilizzando una codifica (tabella codici) specifica della locale. " +
							"La larghezza definita di tutte le variabili stringa viene triplicata automaticamente in modo da evitare possibili perdite di dati. " +
							"\n\nPer impostare la larghezza di tutte le variabili stringa al minimo richiesto per contenere i dati, selezionare \"Sì\"."},

			{"IDS_MIN_STRING_WIDTHS", "Minimizza le larghezze delle stringhe in base ai valori osservati"},
			{"IDK_MIN_STRING_WIDTHS_KEY", KeyEvent.VK_M},

			/* ********************************** */
			/* Tabs and file-filter descriptions  */
			/* ********************************** */

			/* Save file filters */
			{"IDS_SAVE_SAV_FILE_FILTER", "SPSS Statistics (*.sav)"},
			{"IDS_SAVE_ZSAV_FILE_FILTER", "Dati compressi SPSS Statistics (*.zsav)"},
			{"IDS_SAVE_SAV_CP_FILE_FILTER", "Codifica locale SPSS Statistics (*.sav)"},
			{"IDS_SAVE_SAV_7_FILE_FILTER", "SPSS 7.0 (*.sav)"},
			{"IDS_SAVE_SPSS_PC_FILE_FILTER", "SPSS/PC+ (*.sys)"},
			{"IDS_SAVE_SPSS_PORT_FILE_FILTER", "Portable (*.por)"},
			{"IDS_SAVE_TAB_DELIMITED_FILE_FILTER", "Delimitato da tabulazione (*.dat)"},
			{"IDS_SAVE_COMMA_DELIMITED_FILE_FILTER", "Delimitato da virgola (*.csv)"},
			{"IDS_SAVE_FIXED_ASCII_FILE_FILTER", "ASCII fisso (*.dat)"},
			{"IDS_SAVE_XLS_2_FILE_FILTER", "Excel 2.1 (*.xls)"},
			{"IDS_SAVE_XLS_97_FILE_FILTER", "Da Excel 97 a Excel 2003 (*.xls)"},
			{"IDS_SAVE_XLS_X_FILE_FILTER", "Da Excel 2007 a Excel 2010 (*.xlsx)"},
			{"IDS_SAVE_WK_3_FILE_FILTER", "1-2-3 Rel 3.0 (*.wk3)"},
			{"IDS_SAVE_WK_1_FILE_FILTER", "1-2-3 Rel 2.0 (*.wk1)"},
			{"IDS_SAVE_WK_S_FILE_FILTER", "1-2-3 Rel 1.0 (*.wks)"},
			{"IDS_SAVE_SYLK_FILE_FILTER", "SYLK (*.slk)"},
			{"IDS_SAVE_DBASE_4_FILE_FILTER", "dBASE IV (*.dbf)"},
			{"IDS_SAVE_DBASE_3_FILE_FILTER", "dBASE III (*.dbf)"},
			{"IDS_SAVE_DBASE_2_FILE_FILTER", "dBASE II (*.dbf)"},
			{"IDS_SAVE_SAS_V6_WIN_FILE_FILTER", "SAS v6 per Windows (*.sd2)"},
			{"IDS_SAVE_SAS_V6_UNIX_FILE_FILTER", "SAS v6 per UNIX (*.ssd01)"},
			{"IDS_SAVE_SAS_V6_ALPHA_FILE_FILTER", "SAS v6 per Alpha/OSF (*.ssd04)"},
			{"IDS_SAVE_SAS_V7_WIN_SHORT_FILE_FILTER", "SAS v7-8 Estensione breve Windows (*.sd7)"},
			{"IDS_SAVE_SAS_V7_WIN_LONG_FILE_FILTER", "SAS v7-8 Estensione lunga Windows (*.sas7bdat)"},
			{"IDS_SAVE_SAS_V7_UNIX_FILE_FILTER", "SAS v7-8 per UNIX (*.sas7bdat)"},
			{"IDS_SAVE_SAS_V9_WIN_FILE_FILTER", "SAS v9+ Windows (*.sas7bdat)"},
			{"IDS_SAVE_SAS_V9_UNIX_FILE_FILTER", "SAS v9+ per UNIX (*.sas7bdat)"},
			{"IDS_SAVE_SAS_TRANSPORT_FILE_FILTER", "SAS Transport (*.xpt)"},
			{"IDS_SAVE_STATA_4_5_FILE_FILTER", "Stata Versioni 4-5 (*.dta)"},
			{"IDS_SAVE_STATA_6_FILE_FILTER", "Stata Versione 6 (*.dta)"},
            {"IDS_SAVE_STATA_7_IC_FILE_FILTER", "Stata Versione 7 Intercooled (*.dta)"},
			{"IDS_SAVE_STATA_7_SE_FILE_FILTER", "Stata Versione 7 SE (*.dta)"},
			{"IDS_SAVE_STATA_8_IC_FILE_FILTER", "Stata Versione 8 Intercooled (*.dta)"},
			{"IDS_SAVE_STATA_8_SE_FILE_FILTER", "Stata Versione 8 SE (*.dta)"},
			{"IDS_SAVE_STATA_9_IC_FILE_FILTER", "Stata Versione 9 Intercooled (*.dta)"},
			{"IDS_SAVE_STATA_9_SE_FILE_FILTER", "Stata Versione 9 SE (*.dta)"},
			{"IDS_SAVE_STATA_10_IC_FILE_FILTER", "Stata Versione 10 Intercooled (*.dta)"},
			{"IDS_SAVE_STATA_10_SE_FILE_FILTER", "Stata Versione 10 SE (*.dta)"},
			{"IDS_SAVE_STATA_11_IC_FILE_FILTER", "Stata Versione 11 Intercooled (*.dta)"},
			{"IDS_SAVE_STATA_11_SE_FILE_FILTER", "Stata Versione 11 SE (*.dta)"},
			{"IDS_SAVE_STATA_12_IC_FILE_FILTER", "Stata Versione 12 Intercooled (*.dta)"},
			{"IDS_SAVE_STATA_12_SE_FILE_FILTER", "Stata Versione 12 SE (*.dta)"},
			{"IDS_SAVE_STATA_13_IC_FILE_FILTER", "Stata Versione 13 Intercooled (*.dta)"},
			{"IDS_SAVE_STATA_13_SE_FILE_FILTER", "Stata Versione 13 SE (*.dta)"},
			{"IDS_SAVE_STATA_14_IC_FILE_FILTER", "Stata Versione 14 Intercooled (*.dta)"},
			{"IDS_SAVE_STATA_14_SE_FILE_FILTER", "Stata Versione 14 - SE (*.dta)"},
			{"IDS_SAVE_ODF_CALC_FILTER", "ODF o OpenDocument Spreadsheet (*.ods)"},

			{"IDS_SAVE_SAV_FILE_FILTER_EXTENSION", ".sav"},
			{"IDS_SAVE_ZSAV_FILE_FILTER_EXTENSION", ".zsav"},
			{"IDS_SAVE_SAV_CP_FILE_FILTER_EXTENSION", ".sav"},
			{"IDS_SAVE_SAV_7_FILE_FILTER_EXTENSION", ".sav"},
			{"IDS_SAVE_SPSS_PC_FILE_FILTER_EXTENSION", ".sys"},
			{"IDS_SAVE_SPSS_PORT_FILE_FILTER_EXTENSION", ".por"},
			{"IDS_SAVE_TAB_DELIMITED_FILE_FILTER_EXTENSION", ".dat"},
			{"IDS_SAVE_COMMA_DELIMITED_FILE_FILTER_EXTENSION", ".csv"},
			{"IDS_SAVE_FIXED_ASCII_FILE_FILTER_EXTENSION", ".dat"},
			{"IDS_SAVE_XLS_2_FILE_FILTER_EXTENSION", ".xls"},
			{"IDS_SAVE_XLS_97_FILE_FILTER_EXTENSION", ".xls"},
			{"IDS_SAVE_XLS_X_FILE_FILTER_EXTENSION", ".xlsx"},
			{"IDS_SAVE_WK_3_FILE_FILTER_EXTENSION", ".wk3"},
			{"IDS_SAVE_WK_1_FILE_FILTER_EXTENSION", ".wk1"},
			{"IDS_SAVE_WK_S_FILE_FILTER_EXTENSION", ".wks"},
			{"IDS_SAVE_SYLK_FILE_FILTER_EXTENSION", ".slk"},
			{"IDS_SAVE_DBASE_4_FILE_FILTER_EXTENSION", ".dbf"},
			{"IDS_SAVE_DBASE_3_FILE_FILTER_EXTENSION", ".dbf"},
			{"IDS_SAVE_DBASE_2_FILE_FILTER_EXTENSION", ".dbf"},
			{"IDS_SAVE_SAS_V6_WIN_FILE_FILTER_EXTENSION", ".sd2"},
			{"IDS_SAVE_SAS_V6_UNIX_FILE_FILTER_EXTENSION", ".ssd01"},
			{"IDS_SAVE_SAS_V6_ALPHA_FILE_FILTER_EXTENSION", ".ssd04"},
			{"IDS_SAVE_SAS_V7_WIN_SHORT_FILE_FILTER_EXTENSION", ".sd7"},
			{"IDS_SAVE_SAS_V7_WIN_LONG_FILE_FILTER_EXTENSION", ".sas7bdat"},
			{"IDS_SAVE_SAS_V7_UNIX_FILE_FILTER_EXTENSION", ".sas7bdat"},
			{"IDS_SAVE_SAS_V9_WIN_FILE_FILTER_EXTENSION", ".sas7bdat"},
			{"IDS_SAVE_SAS_V9_UNIX_FILE_FILTER_EXTENSION", ".sas7bdat"},
			{"IDS_SAVE_SAS_TRANSPORT_FILE_FILTER_EXTENSION", ".xpt"},
			{"IDS_SAVE_STATA_4_5_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_6_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_7_IC_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_7_SE_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_8_IC_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_8_SE_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_9_IC_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_9_SE_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_10_IC_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_10_SE_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_11_IC_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_11_SE_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_12_IC_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_12_SE_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_13_IC_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_13_SE_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_14_IC_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_STATA_14_SE_FILE_FILTER_EXTENSION", ".dta"},
			{"IDS_SAVE_ODF_CALC_FILE_FILTER_EXTENSION", ".ods"},

			/* Text wizard variable name prefix */
			{"IDS_TEXT_WIZARD_VAR_NAME_PREFIX", "V"},

			/* ************************************ */
			/* Supported "copy-table-to-clipboard"  */
			/* flavors (Clipboard tab selection)	*/
			/* ************************************ */
			{"IDS_VIEWER_NATIVE", "Elementi del Visualizzatore SPSS Statistics"},

			/****** error/warning msgs for opening files */
			{"ERR_WELCOME_INVALID_FILE_WARNING_MSG", "il file %s non è del tipo specificato"},

			/* ************************************************ */
			/* error/warning msgs for command-line and batch	*/
			/* ************************************************ */
			{"ERR_PRODUCTION_SWITCH_WARNING", "Le commutazioni -runsyntax, -singleseat, -switchserver e -automated vengono ignorate quando si specifica l'opzione -production."},
			{"ERR_BACKGROUND_REQUIRES_PRODUCTION", "La commutazione -background viene ignorata quando non si specifica -production."},
			{"ERR_BACKGROUND_REQUIRES_SERVER", "La commutazione -background viene ignorata quando non si specifica -server."},
			{"ERR_PRODUCTION_JOB_FILE_NOT_FOUND", "È stata specificata la commutazione -production, ma nella riga di comando non è presente alcun file del lavoro di produzione."},
			{"ERR_COMMAND_LINE_UNKNOWN_FILE", "Nella riga di comando è specificato un tipo di file sconosciuto: "},
			{"ERR_COMMAND_LINE_UNKNOWN_SWITCH", "Nella riga di comando è specificata una commutazione sconosciuta: "},
			{"ERR_PRODUCTION_SYNTAX_FILE_NOT_FOUND", "File di sintassi '%s' non trovato. Verificare di avere indicato il percorso e il nome file corretti."},
			{"ERR_PRODUCTION_OUTPUT_FILE_NOT_WRITABLE", "Il file di output '%s' non è scrivibile. Verificare di avere indicato il percorso e il nome file corretti."},
			{"ERR_PRODUCTION_JOB_FILE_UNREADABLE", "Il file '%s' non è leggibile. Verificare di avere indicato il percorso e il nome file corretti."},
			{"ERR_PRODUCTION_JOB_FILE_NOT_PARSED", "Impossibile analizzare il file '%s'. Verificare che sia un file del lavoro di produzione valido."},
			{"ERR_PRODUCTION_OUTPUT_FILE_WRITE_FAILED", "Creazione del file di output '%s' non riuscita."},
			{"ERR_PRODUCTION_SYMBOL_BAD_LENGTH", "Il simbolo '@%s' deve contenere da 1 a 64 byte."},
			{"ERR_PRODUCTION_SYMBOL_FIRST", "Il secondo carattere del simbolo '@%s' non è valido."},
			{"ERR_PRODUCTION_SYMBOL_MIDDLE", "Il simbolo '@%s' contiene un carattere non valido."},
			{"ERR_PRODUCTION_SYMBOL_LAST", "L'ultimo carattere del simbolo '@%s' non è valido."},
			{"ERR_PRODUCTION_SYMBOL_SCRATCH", "Il simbolo '@%s' non può essere il nome di una variabile scratch."},
			{"ERR_PRODUCTION_SYMBOL_SYSTEM", "Il simbolo '@%s' non può essere il nome di una variabile di sistema."},
			{"ERR_PRODUCTION_SYMBOL_RESERVED", "Il simbolo '@%s' contiene una parola riservata."},
			{"ERR_PRODUCTION_SYMBOL_DUPLICATE", "Il simbolo '@%s' è uguale al nome di un simbolo esistente."},
			{"ERR_OUTPUT_DOCUMENT_FILE_WRITE_FAILED", "Il salvataggio del file di output '%s' è stato interrotto a causa di risorse di sistema insufficienti. L'operazione viene ripetuta."},

			/* OutputList errors */
			{"ERR_OUTPUT_ALREADY_OPEN", "Il file '%s' è già aperto."},
			{"ERR_OUTPUT_WRONG_FILE_TYPE", "File: '%s' Il file non è un documento del Visualizzatore."},
			{"ERR_OUTPUT_FILE_MISSING", "L'output FILE='%s' non esiste."},
			{"ERR_OUTPUT_READ_ONLY_FILE", "Impossibile scrivere in OUTFILE='%s'. Il file è di sola lettura."},
			{"ERR_OUTPUT_FILE_IN_USE", "Impossibile scrivere in OUTFILE='%s'. Il file è aperto in un'altra finestra."},
			{"ERR_OUTPUT_INVALID_SPEC", "Specifica del file non valida per OUTFILE='%s'"},
			{"ERR_OUTPUT_NAME_NOT_FOUND", "Il documento di output NAME='%s' non esiste."},
			{"ERR_OUTPUT_SAVE_FAILED", "Salvataggio del documento non riuscito. '%s'" },
			{"ERR_OUTPUT_OPEN_FAILED", "Apertura del documento non riuscita. '%s'" },
			{"ERR_OUTPUT_INVALID_WARNING", "Errore sconosciuto per il file '%s'."},
			{"ERR_OUTPUT_OPEN_PASSWORD_EMPTY", "Apertura del documento non riuscita. Le password vuote non sono consentite. '%s'"},
			{"ERR_OUTPUT_OPEN_PASSWORD_TOO_LONG", "Apertura del documento non riuscita. Le password più lunghe di 10 caratteri non sono consentite. '%s'"},
			{"ERR_OUTPUT_SAVE_PASSWORD_EMPTY", "Salvataggio del documento non riuscito. Le password vuote non sono consentite. '%s'" },
			{"ERR_OUTPUT_SAVE_PASSWORD_TOO_LONG", "Salvataggio del documento non riuscito. Le password più lunghe di 10 caratteri non sono consentite. '%s'"},

			/* Password protected files */
			{"ERR_FILE_OPEN_PASSWORD_FAILED", "La password immessa non è corretta. Assicurarsi che il tasto Bloc Maiusc sia disattivato e rispettare le maiuscole e le minuscole."},
			{"ERR_UNSUPPORTED_COMMAND_PASSWORD_FAILED", "I file protetti da password non possono essere letti da questa procedura.\n\nAprire questo file con la password prima di iniziare la procedura o salvare il file senza password."},
			{"ERR_READ_ONLY_PASSWORD_FAILED", "Il file protetto da password non può essere decodificato perché è di sola lettura."},

			{"IDS_NATIVE_FLAVOR", "Oggetto del Visualizzatore SPSS Statistics"},
			{"IDS_HTML_FLAVOR", "HTML"},
			{"IDS_TEXT_FLAVOR", "Testo"},
			{"IDS_IMAGE_FLAVOR", "Immagine"},
			{"IDS_RTF_FLAVOR", "RTF"},

			/* Text export of charts */
			{"IDS_TEXT_EXPORT_CHART_TITLE",
					"Titolo del grafico: "},
			{"IDS_TEXT_EXPORT_PATH_FOR_CHART",
					"File del grafico esportato in: "},

			/* ***************************** */
			/* Page Setup initializations	 */
			/* ***************************** */
			{"IDS_PAGE_SETUP_PORTRAIT_ORIENTATION",
					"0deg"},
			{"IDS_PAGE_SETUP_LANDSCAPE_ORIENTATION",
					"90deg"},
			{"IDS_PAGE_SETUP_DEFAULT_PAPER_WIDTH",
					"8.5in"},
			{"IDS_PAGE_SETUP_DEFAULT_PAPER_HEIGHT",
					"11in"},
			{"IDS_PAGE_SETUP_DEFAULT_MARGIN_LEFT",
					"0.5in"},
			{"IDS_PAGE_SETUP_DEFAULT_MARGIN_RIGHT",
					"0.5in"},
			{"IDS_PAGE_SETUP_DEFAULT_MARGIN_TOP",
					"0.5in"},
			{"IDS_PAGE_SETUP_DEFAULT_MARGIN_BOTTOM",
					"0.5in"},
			{"IDS_PAGE_ATTRIBUTES_DEFAULT_CHART_SIZE",
					"dimensione attuale"},
			{"IDS_PAGE_ATTRIBUTES_DEFAULT_INITIAL_PAGE_NUMBER",
					"1"},
			{"IDS_PAGE_ATTRIBUTES_DEFAULT_PAGE_HEADER",
					"<html>\n<head>\n\n</head>\n<body>\n<p style=\"text-align:center; margin-top: 0\">&amp;[PageTitle]</p>\n</body>\n</html>"},
			{"IDS_PAGE_ATTRIBUTES_DEFAULT_PAGE_FOOTER",
					"<html>\n<head>\n\n</head>\n<body>\n<p style=\"text-align:right; margin-top: 0\">Pagina &amp;[Page]</p>\n</body>\n</html>"},

			/* *********************************** */
			/* Stuff for server connect dialog		 */
			/* *********************************** */
			{"IDS_LOCAL_COMPUTER", "Computer locale"},
			{"IDS_NO_SERVERS_FOUND", "Nessun server trovato"},
			{"IDS_CLUSTER_DEFAULT_NAME", "Cluster"},

			/* **************************************************************** */
			/*	Strings for the Commands that deals with exporting documents.	*/
			/* **************************************************************** */

			/*	Document types */
			{"IDS_EXPORTOUTPUT_DOC_TYPE_HTML", "0"},
			{"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_PLAIN", "1"},
			{"IDS_EXPORTOUTPUT_DOC_TYPE_XLS", "2"},
			{"IDS_EXPORTOUTPUT_DOC_TYPE_WORDDOCUMENT", "3"},
			{"IDS_EXPORTOUTPUT_DOC_TYPE_PPT", "4"},
			{"IDS_EXPORTOUTPUT_DOC_TYPE_PDF", "5"},
			{"IDS_EXPORTOUTPUT_DOC_TYPE_XLSX", "6"},
			{"IDS_EXPORTOUTPUT_DOC_TYPE_XLSM", "7"},

			{"IDS_FILEEXTENSION_TYPE_HTML", "htm"},
			{"IDS_FILEEXTENSION_TYPE_TXT", "txt"},
			{"IDS_FILEEXTENSION_TYPE_XLS", "xls"},
			{"IDS_FILEEXTENSION_TYPE_XLSX", "xlsx"},
			{"IDS_FILEEXTENSION_TYPE_XLSM", "xlsm"},
			{"IDS_FILEEXTENSION_TYPE_WORDDOCUMENT", "doc"},
			{"IDS_FILEEXTENSION_TYPE_PDF", "pdf"},
			{"IDS_FILEEXTENSION_TYPE_PPT", "ppt"},

			/***** PESDAC - related error defs ******/
			{"ERR_IDS_PES_NOT_CONNECTED", "Non connesso al repository"},
			{"ERR_IDS_PES_URI_NOT_FOUND", "File URI del repository '%s' non trovato."},
			{"ERR_IDS_PES_COMMUNICATION_ERR", "Si è verificato un errore nel tentativo di comunicare con il repository."},
			{"ERR_IDS_PES_RETRIEVE_ERR", "Impossibile recuperare il file dal repository. Possibili motivi: specifica del file non valida, non si dispone delle autorizzazioni per leggere il file."},
			{"ERR_IDS_PES_STORE_ERR", "Impossibile archiviare il file dal repository. Possibili motivi: specifica del file non valida, non si dispone delle autorizzazioni per scrivere il file e/o la cartella di destinazione non esiste."},
			{"ERR_IDS_PES_LOCK_FAILED_ERR","Impossibile recuperare il file dal repository come bloccato.  Provare a recuperare il file come sbloccato."},

			// Paquete P2P
			{"IDS_P2P_MESSAGE_TTTLE",                 "Messaggio broadcast da SPSS Statistics Server"},
			{"IDS_P2P_MESSAGE_TO",                    "A"},
			{"IDS_P2P_MESSAGE_FROM",                  "Da"},
			{"IDS_P2P_MESSAGE_TIME",                  "Ora"},
			{"IDS_P2P_MESSAGE_1",                     "Messaggio"},

			/*---------------------------------------------------------------------------
			Syntax files.
			---------------------------------------------------------------------------*/
			{"IDS_SYNTAX_FILE_FILTER",                      "Sintassi (*.sps)"},
			{"IDS_SYNTAX_FILE_FILTER_EXTENSION",            ".sps"},

			/*---------------------------------------------------------------------------
			Encrypted Syntax files.
			---------------------------------------------------------------------------*/
			{"IDS_SYNTAX_ENCRYPTED_FILE_FILTER_NAME","Sintassi codificata di SPSS Statistics"},
			{"IDS_SYNTAX_ENCRYPTED_FILE_FILTER","Sintassi codificata (*.spsx)"},
			{"IDS_SYNTAX_ENCRYPTED_FILE_FILTER_EXTENSION", ".spsx"},

			/*---------------------------------------------------------------------------
			Output files (*.spv).
			---------------------------------------------------------------------------*/
			{"IDS_OUTPUT_FILE_FILTER",                      "Documento del Visualizzatore (*.spv)"},
			{"IDS_OUTPUT_FILE_FILTER_NAME", "Documento del Visualizzatore"},
			{"IDS_OUTPUT_FILE_FILTER_EXTENSION", ".spv"},

			{"IDS_OUTPUT_SAVE_FILE_FILTER",               "File del Visualizzatore (*.spv)"},
			{"IDS_OUTPUT_SAVE_FILE_FILTER_EXTENSION", ".spv"},

			{"IDS_OUTPUT_SAVE_WREPORT_FILTER",               "Report Web SPSS (*.htm)"},
			{"IDS_OUTPUT_SAVE_WREPORT_FILTER_NAME", "Report Web SPSS"},
			{"IDS_OUTPUT_SAVE_WREPORT_FILTER_EXTENSION", ".htm"},

			{"IDS_OUTPUT_SAVE_AREPORT_FILTER",               "Report attivo Cognos (*.mht)"},
			{"IDS_OUTPUT_SAVE_AREPORT_FILTER_EXTENSION", ".mht"},

			/*---------------------------------------------------------------------------
			Simulation Plan file (*.splan).
			---------------------------------------------------------------------------*/
			{"IDS_SPLAN_FILE_FILTER",                       "Piano di simulazione (*.splan)"},
			{"IDS_SPLAN_FILE_FILTER_NAME", "Piano di simulazione"},
			{"IDS_SPLAN_FILE_FILTER_EXTENSION", ".splan"},

			/*---------------------------------------------------------------------------
			zcompressed files (*.zsav).
			---------------------------------------------------------------------------*/
			{"IDS_ZCOMPRESSED_FILE_FILTER",               "Dati compressi di Statistics (*.zsav)"},
			{"IDS_ZCOMPRESSED_FILE_FILTER_NAME","Dati compressi di SPSS Statistics"},
			{"IDS_ZCOMPRESSED_FILE_FILTER_EXTENSION", ".zsav"},

			/*---------------------------------------------------------------------------
			File locations.
			---------------------------------------------------------------------------*/

			{"IDS_FILE_LOCATIONS_DOCUMENTS_DIR",          "Documenti"},
			{"IDS_FILE_LOCATIONS_MYDOCUMENTS_DIR",        "Documenti personali"},
			{"IDS_FILE_LOCATIONS_SAMPLES_DIR",            "Campioni"},


		// Scripting strings
		{"IDS_SCRIPTING_CPS_HEADER_ITEM_DESC",         "Intestazione"},
		{"IDS_SCRIPTING_CPS_TEXT_ITEM_DESC",           "Testo"},
		{"IDS_SCRIPTING_CPS_TITLE_ITEM_DESC",          "Titolo"},
		{"IDS_SCRIPTING_CPS_PAGE_TITLE_ITEM_DESC",     "Titolo pagina"},


		// Scripting errors
	  {"ERR_SCRIPTING_IPV6_NOT_SUPPORTED", "Avvio della creazione di script del client SPSS Statistics non riuscito. Gli indirizzi di rete IPV6 (Internet Protocol versione 6) non sono supportati. "},
	  {"ERR_SCRIPTING_UNKNOWN_HOST", "Avvio della creazione di script del client SPSS Statistics non riuscito. Impossibile trovare l'host di rete. "},


		// Export progress
		{"IDS_EXPORT_TITLE", "Avanzamento dell'esportazione"},
		{"IDS_EXPORTING_MSG", "Esportazione "},
		{"IDS_END_EXPORTING_MSG", "Salvataggio dell'esportazione in un file... "},

		// Command line SPE/SPD install mechanism
		{"IDS_SPD_COMMAND_LINE_SPE_INQUIRY", "Questa azione installerà il bundle di estensioni %s"},
		{"IDS_SPD_COMMAND_LINE_SPD_INQUIRY", "Questa azione installerà il file della finestra di dialogo personalizzata %s"},
		{"IDS_INSTALL", "Installa"},
		{"IDS_EDIT", "Modifica"},

		// XSL-related  stuff
		{"ERR_NO_STYLESHEET", "È necessario fornire un foglio di stile"},
		{"DEFAULT_STYLESHEET", "Tradizionale"},

		// File open table error
		{"FO_ERR_DIR_NODE_DOES_NOT_EXIST", "La sottocartella %s non esiste."},
		{"FO_ERR_COULD_NOT_BIND", " Impossibile eseguire il bind alla sottocartella %s."},
		{"FO_ERR_COULD_NOT_ENUM_CONTENTS", "La cartella non è accessibile.\n%s"},
		{"FO_ERR_GENERIC_ERROR", "%s"},
		{"FO_ERR_DRIVE_ERROR", "%s non è accessibile.\n\n%s"},
		{"FO_ERR_FILE_DOES_NOT_EXIST", "%s\nFile non trovato.\nVerificare di aver specificato il nome file corretto."},
		{"FO_ERR_FILE_STAT_ERROR", "%s\nErrore di lettura dello stato del file."},
		{"FO_ERR_FILE_IS_SPECIAL", "%s\nFile trovato in un file speciale."},
		{"FO_ERR_GROUP_INFO", "Si è verificato un errore durante la lettura dei privilegi del gruppo."},
		{"FO_ERR_DIR_NOT_WRITEABLE", "%s\nNon si dispone dell'autorizzazione per il salvataggio in questa cartella."},
		{"FO_ERR_LAST_ERROR", "Si è verificato un errore del server durante l'elaborazione\ndella richiesta della finestra di dialogo del file remoto.\n%s"},
		{"ChartCanNotBeDrawn", "Impossibile disegnare il grafico richiesto."},


		// Unknown Object from viewer document
		{"IDS_OUTPUT_UNKNOWN_NODE", "Sconosciuto"},
		{"IDS_OUTPUT_UNKNOWN_MSG_TITLE", "Tipo di oggetto sconosciuto"},
		{"IDS_OUTPUT_UNKNOWN_MSG", "Questo documento del Visualizzatore è stato creato in una versione più recente del software e questo oggetto non è visualizzabile nella versione corrente del software. È necessario eseguire un aggiornamento a una versione più recente del software per visualizzare questo output. \n \nSe si salva una copia di questo file utilizzando questa versione del software, questi elementi verranno eliminati e non saranno disponibili anche quando si utilizzano versioni successive del software."},


		// Expiration Warnings
		{"ERR_CLIENT_LIC_EXPIRED", "La licenza è scaduta."},
		{"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_GRACE_PERIOD_OK_M", "La licenza scadrà tra %d giorni."},
		{"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_GRACE_PERIOD_OK_S", "La licenza scadrà tra 1 giorno."},
		{"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_NO_GRACE_PERIOD_M", "La licenza scadrà tra %d giorni."},
		{"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_NO_GRACE_PERIOD_S","La licenza scadrà tra 1 giorno."},
		{"ERR_CLIENT_LIC_EXPIRED_GRACE_PEROID_OK","La data di rinnovo della licenza è passata.  Questo prodotto smetterò di funzionare se non viene installata al più presto una nuova licenza."},

		{"IDS_HTML_WEBREPORT_TITLE", "Report Web"},
		{"IDS_HTML_MENU_UNDO", "Annulla"},
		{"IDS_HTML_MENU_EDIT", "Modifica la tabella"},
		{"IDS_HTML_MENU_HELP", "Apri la Guida di utilizzo del documento"},
		{"IDS_HTML_MENU_HELP_CLOSE", "Chiudi la finestra della Guida"},
		{"IDS_HTML_MENU_MENU", "Apri il menu Strumenti"},
		{"IDS_HTML_MENU_SMALLSCREEN_NAV_TREE", "Apre l'albero di navigazione"},
		{"IDS_HTML_MENU_SMALLSCREEN_PREV_OBJ", "Indietro"},
		{"IDS_HTML_MENU_SMALLSCREEN_NEXT_OBJ", "Avanti"},
		{"IDS_HTML_MENU_SMALLSCREEN_FULL_VERSION", "Apri versione completa"},
		{"IDS_HTML_MENU_DISABLED", "(Controlli disabilitati dal sistema)"},
		{"IDS_HTML_OBJECT_PRINT", "Stampa oggetto"},
		{"IDS_HTML_OBJECT_TABLELOOK", "Modifica TableLook"},
		{"IDS_HTML_OBJECT_COMMENT", "Modifica commento"},
		{"IDS_HTML_BAR_SEPARATOR","Separatore"},
		{"IDS_HTML_SELECT_TABLE", "Seleziona intera tabella"},
		{"IDS_HTML_SELECT_TABLE_BODY", "Seleziona il corpo della tabella"},
		{"IDS_HTML_SELECT_TABLE_ROW", "Seleziona la riga della tabella"},
		{"IDS_HTML_SELECT_TABLE_COL", "Seleziona la colonna della tabella"},
		{"IDS_HTML_UNDO_CHANGE", "Annulla modifica"},
		{"IDS_HTML_TRANSPOSE", "Trasponi la tabella"},
		{"IDS_HTML_EDIT_BOLD", "Grassetto"},
		{"IDS_HTML_MENU_DECIMAL_MINUS", "Riduci il numero di posizioni decimali visualizzate"},
		{"IDS_HTML_MENU_DECIMAL_PLUS", "Aumenta il numero di posizioni decimali visualizzate"},
		{"IDS_HTML_MENU_DROP_BTN", "Pulsante elenco a discesa"},
		{"IDS_HTML_MENU_FONT_MINUS", "Riduci la dimensione del carattere"},
		{"IDS_HTML_MENU_FONT_PLUS", "Aumenta la dimensione del carattere"},
		{"IDS_HTML_MENU_ITALIC", "Corsivo"},
		{"IDS_HTML_MENU_UNDERLINE", "Sottolineato"},
		{"IDS_HTML_FONT_TEXT_COLOR","Colore del testo"},
		{"IDS_HTML_FONT_BACKGROUND_COLOR","Colore di sfondo"},
		{"IDS_HTML_ITEM_MORE","(più)"},
		{"IDS_HTML_ITEM_LESS","(meno)"},
		{"IDS_HTML_ITEM_MORE_TOOLTIP","Visualizza più informazioni di titolo e commento."},
		{"IDS_HTML_ITEM_LESS_TOOLTIP","Comprime il titolo e il commento."},
		{"IDS_HTML_ITEM_MODELVIEWER_NO_EDIT", "Le tabelle dal Visualizzatore modelli non possono essere modificate"},
		{"IDS_HTML_ITEM_VIZTABLE_NO_EDIT", "Le tabelle legacy non possono essere modificate"},
		{"IDS_HTML_HELP_ABOUT", "INFORMAZIONI SU"},
		{"IDS_HTML_HELP_CREATEDUSING", "Creato tramite:"},
		{"IDS_HTML_HELP_CREATION", "Data di creazione:"},
		{"IDS_HTML_HELP_DOCUMENT", "Versione documento:"},
		{"IDS_HTML_HELP_ORIGINAL", "Originale"},
		{"IDS_HTML_HELP_SAVED_COPY", "Copia salvata"},
		{"IDS_HTML_HELP_SAVED", "Data di salvataggio:"},
		{"IDS_HTML_HELP_NAVIGATION", "Controlli di navigazione"},
		{"IDS_HTML_HELP_CONTENTS", "Apre e chiude l'elenco di grafici e tabelle nel report Web"},
		{"IDS_HTML_HELP_PREVNEXT", "Visualizzare la tabella o il grafico successivi o precedenti nel report Web"},
		{"IDS_HTML_HELP_HELP", "Apre la Guida"},
		{"IDS_HTML_HELP_PAGEVIEW", "Vista pagina"},
		{"IDS_HTML_HELP_OBJECTVIEW", "Vista oggetto"},
		{"IDS_HTML_HELP_TOOLBAR", "Pulsanti della barra degli strumenti"},
		{"IDS_HTML_HELP_SERVER", "Connessione a un server"},
		{"IDS_HTML_HELP_TABLES", "Modifica di tabelle"},
		{"IDS_HTML_HELP_CHARTS", "Modifica di grafici"},
		{"IDS_HTML_HELP_UNDO_D", "Annulla l\'ultima modifica nel documento."},
		{"IDS_HTML_HELP_EDIT_D", "Apre lo strumento Editor per tabelle e grafici.  Alcune opzioni di modifica sono disponibili solo quando si è connessi ad un server Internet."},
		{"IDS_HTML_HELP_SAVE_D", "Crea una nuova copia del report Web con le modifiche salvate."},
		{"IDS_HTML_HELP_PRINT_D", "Stampa l\'oggetto corrente quando ci si trova nella Vista oggetto e tutti gli oggetti quando si è nella Vista pagina."},
		{"IDS_HTML_HELP_SIMPLE_D", "Cambia la visualizzazione del report Web per mostrare tutte le tabelle e i grafici su una singola pagina."},
		{"IDS_HTML_HELP_COMPLEX_D", "Cambia la visualizzazione del report Web per mostrare le tabelle o i grafici uno alla volta."},
		{"IDS_HTML_HELP_SERVER1", "Lo stato di connessione del report Web ad un server Internet viene visualizzato nell'angolo in alto a destra del report Web."},
		{"IDS_HTML_HELP_SERVER2", "Non è necessaria una connessione a Internet per aprire un report Web."},
		{"IDS_HTML_HELP_SERVER3", "Con una copia salvata del report Web è possibile visualizzare tutti i grafici e le tabelle, ed avere una certa capacità di modifica limitata, quando non si è connessi a Internet."},
		{"IDS_HTML_HELP_SERVER4", "La connessione di un report Web ad un server Internet, abilita funzionalità di modifica molto più ampie per le tabelle e i grafici."},
		{"IDS_HTML_HELP_SERVER5", "Se l'autore specifica un server Internet quando crea il report Web, il report Web tenterà di connettersi al server automaticamente quando viene aperto."},
		{"IDS_HTML_HELP_SERVER6", "Se il report Web non si connette ad un server, fare clic sul messaggio di stato del server per aprire gli strumenti per ritentare la connessione, provare con un server diverso oppure immettere un nuovo indirizzo server."},
		{"IDS_HTML_HELP_SERVER7", "Per ulteriori informazioni sull'aggiunta dei controlli avanzati al server Internet, andare a "},
		{"IDS_HTML_HELP_SERVER8", "Se si specifica una nuova connessione server, il formato preferito è http://xxx.xxx.xxx.xxx:xxxx."},
		{"IDS_HTML_HELP_TABLE1", "Alcune di queste funzioni sono disponibili solo quando si è connessi a un server Internet."},
		{"IDS_HTML_HELP_TABLE2", "Crea un grafico"},
		{"IDS_HTML_HELP_TABLE3", "Creare un grafico dalle celle selezionate nella tabella."},
		{"IDS_HTML_HELP_TABLE4", "Ruota e ordina"},
		{"IDS_HTML_HELP_TABLE5", "Trasporre, ordinare e ruotare la tabella."},
		{"IDS_HTML_HELP_TABLE6", "Il colore di sfondo delle celle selezionate."},
		{"IDS_HTML_HELP_TABLE7", "Colore testo e stile"},
		{"IDS_HTML_HELP_TABLE8", "Colore, stile e dimensione del carattere."},
		{"IDS_HTML_HELP_TABLE9", "Numero di posizioni decimali."},
		{"IDS_HTML_HELP_ALL", "Tutto"},
		{"IDS_HTML_HELP_ALL2", "di queste funzioni sono disponibili solo quando si è connessi a un server Internet."},
		{"IDS_HTML_HELP_CHART1", "Modifica altezza e larghezza del grafico"},
		{"IDS_HTML_HELP_CHART2", "Il colore di sfondo dell'oggetto selezionato."},
		{"IDS_HTML_HELP_CHART3", "Stile bordo e linea"},
		{"IDS_HTML_HELP_CHART4", "Il colore e lo spessore della linea o del bordo."},
		{"IDS_HTML_HELP_CHART5", "Proprietà asse"},
		{"IDS_HTML_HELP_CHART6", "Modifica la scala e visualizza tacche e titoli dell'asse."},
		{"IDS_HTML_HELP_PREVIOUS", "Visualizza l\'oggetto precedente nel documento (gli oggetti chiusi vengono ignorati)."},
		{"IDS_HTML_HELP_NEXT", "Visualizza l\'oggetto successivo nel documento (gli oggetti chiusi vengono ignorati)."},
		{"IDS_HTML_HELP_CONTROLS", "Controlli e opzioni"},
		{"IDS_HTML_NAV_NAVIGATION_TOOLBAR","Strumenti di navigazione"},
		{"IDS_HTML_NAV_SHOW_NAVIGATION_PANE","Apre l'albero di navigazione"},
		{"IDS_HTML_NAV_PREVIOUS_OBJECT","Indietro"},
		{"IDS_HTML_NAV_NEXT_OBJECT","Avanti"},
		{"IDS_HTML_PRINT","Stampa"},
		{"IDS_HTML_NEW_TAB","Apri in una nuova scheda"},
		{"IDS_HTML_SIMPLIFIED_VIEW","Apri nella vista semplificata"},
		{"IDS_HTML_INTERACTIVE_TAB","Apri nella vista interattiva"},
		{"IDS_HTML_PRINT_TOOLTIP","Stampa tutti i grafici e tutte le tabelle"},
		{"IDS_HTML_SIMPLIFIED_TOOLTIP","Apri il documento come una vista semplificata"},
		{"IDS_HTML_INTERACTIVE_TOOLTIP","Apri il documento in una vista interattiva"},
		{"IDS_HTML_EDIT_TOOLBAR","Barra degli strumenti di modifica"},
		{"IDS_HTML_EDIT_TOOLBAR_HELP","È possibile utilizzare la barra degli strumenti Modifica per modificare l'aspetto delle tabelle, tra cui la modifica degli attributi dei caratteri, il colore di sfondo e il numero di posizioni decimali. È anche possibile applicare un TableLook all'intera tabella e trasporre righe e colonne. Non è possibile modificare i valori dei dati nella tabella o modificare oggetti diversi dalle tabelle."},
		{"IDS_HTML_TOOLS_MENU","Menu Strumenti"},
		{"IDS_HTML_TOOLS_PRINT_MENU","Stampa"},
		{"IDS_HTML_TOOLS_PRINT_MENU_HELP","Stampa l'intero contenuto del Report Web."},
		{"IDS_HTML_TOOLS_NEWTAB_MENU","Apri nella vista semplificata"},
		{"IDS_HTML_TOOLS_NEWTAB_MENU_HELP","Stampa l'intero contenuto del Report Web in una vista semplificata. Invece di visualizzare solo l'oggetto di output selezionato, viene visualizzato tutto il contenuto. È possibile modificare gli strati nelle tabelle multi-dimensionali, ma non è possibile apportare altre modifiche alla tabella."},
		{"IDS_HTML_TABLELOOKS",
			new String[] {"Impostazione predefinita di sistema", "Classico", "Classico alternativo", "Cobalto alternativo", "Grigio", "Grigio alternativo", ""}},
		{"IDS_HTML_TABLELOOK_ASDISPLAYED", "Come visualizzato"},
		{"IDS_HTML_TABLE_TEXT", "tabella"},
		{"IDS_HTML_HEADER_COUNTS_TEXT", "%d livelli di intestazioni di colonna e %d livelli di intestazioni di riga"},
		{"IDS_HTML_HEADER_COUNTS_LAYERS_TEXT", "%d strati, %d strati di intestazioni di colonna e %d strati di intestazioni di riga"},
		{"IDS_HTML_TABLE_COUNTS_TEXT", "tabella con %d colonne e %d righe"},
		{"IDS_ITEM_LOG","Log"},
		{"IDS_HTML_BROWSER_NOT_SUPPORTED", "L'immagine è molto grande e non può essere visualizzata correttamente in Internet Explorer versione 8 o versioni precedenti.<br />Aggiornare il browser a Internet Explorer versione 9 o una versione successiva oppure utilizzare un altro browser."},

		{"SRS_DisconnectStarted","Connessione a SPSS Statistics Server interrotta.\n\nSPSS Statistics sta tentando di eseguire la riconnessione automaticamente.\nSe si annulla la riconnessione, la sessione corrente verrà persa."},
		{"SRS_ReconnectFailed","Impossibile ristabilire la connessione a SPSS Statistics Server.\n\nLa sessione corrente è stata terminata. È necessario salvare l'output e reinoltrare i lavori che non sono stati completati."},
		{"SRS_ReconnectSuccess","Riconnessione a IBM SPSS Statistics Server riuscita."},
		{"IDS_HEADER_CONTENTS","Contenuto"},
		{"IDS_HEADER_CONTENTS_TOOLTIP","Il contenuto del report Web"},
		{"IDS_HEADER_PREVIOUS","Indietro"},
		{"IDS_HEADER_NEXT","Avanti"},
		{"IDS_HEADER_HELP","Guida"},
		{"IDS_HEADER_HELP_TOOLTIP","La guida per l'utilizzo dei report Web"},
		{"IDS_HEADER_SERVER_MSG", new String[] {"Connesso al server","Non connesso al server","Controlli disabilitati dal sistema","Vista semplice"}},
		{"IDS_HTML_SAVE_PAGE","Salva"},
		{"IDS_HTML_EDIT_PAGE","Modifica"},
		{"IDS_HTML_SWITCH_VIEW_SIMPLE","Passa alla vista semplice"},
		{"IDS_HTML_SWITCH_VIEW_COMPLEX","Passa alla vista interattiva"},
		{"IDS_HTML_CONNECT_SERVER","Connetti al server"},
		{"IDS_HTML_COLOR_NAMES",
			new String[] {"Bianco","Nero","Trasparente","Grigio chiaro","Rosso chiaro","Arancione chiaro","Giallo chiaro","Verde chiaro","Blu chiaro",
							"Grigio","Rosso","Arancione","Giallo","Verde","Blu","Grigio scuro","Rosso scuro","Arancione scuro","Giallo scuro","Verde scuro","Blu Scuro"}},
		{"IDS_SVAE_PANE_NEW_NAME","Nuovo nome"},
		{"IDS_SVAE_PANE_SAVE_LOCATION","Ubicazione di salvataggio"},
		{"IDS_SVAE_PANE_SAVE_DEVICE","Salva su dispositivo"},
		{"IDS_SVAE_PANE_SAVE_SERVER","Salva su server"},
		{"IDS_SVAE_PANE_WHAT_SAVE","Cosa salvare"},
		{"IDS_SVAE_PANE_ENTIRE_DOC","Salva l'intero documento"},
		{"IDS_SVAE_PANE_CURRENT_OBJ","Salva solo l'oggetto corrente"},
		{"IDS_SVAE_PANE_OK","OK"},
		{"IDS_SERVER_PANE_STATUS", new String[] {"Attualmente connesso al server.","Impossibile connettersi al server specificato.","Impossibile connettersi al server",
							"Nessun IBM SPSS Statistics Server rilevato all\'indirizzo specificato" }},
		{"IDS_SERVER_PANE_TITLE","Connessione server"},
		{"IDS_SERVER_PANE_CURRENT","URL corrente"},
		{"IDS_SERVER_PANE_SAVED_URLS","Connessioni server salvate"},
		{"IDS_SERVER_PANE_STATUS_MSG","Stato"},
		{"IDS_SERVER_PANE_CONNECT","Connetti"},
		{"IDS_SERVER_PANE_NEW","Nuovo"},
		{"IDS_SERVER_PANE_NEW_URL","Nuovo URL server:"},
		{"IDS_SERVER_PANE_INTERACTIVE_MODE","Grafico interattivo"},
		{"IDS_CELL_ADD_CHART", "Aggiungi un grafico"},
		{"IDS_CELL_SHOW_HIDE_LAST", "Mostra o nascondi l'ultima riga o colonna"},
		{"IDS_CELL_PIVOT_SORT", "Ruota e ordina"},
		{"IDS_CELL_BACKGROUND", "Sfondo"},
		{"IDS_LINE_BORDER", "Bordi e linee"},
		{"IDS_CELL_TEXT_FORMAT", "Formato del testo"},
		{"IDS_CELL_NUMBER_FORMAT", "Formato del numero"},
		{"IDS_PROP_CHART_SIZE", "Dimensione grafico"},
		{"IDS_PROP_AXIS_OPTIONS", "Opzioni asse"},
		{"IDS_PROP_ASPECT_RATION", "Blocca rapporto delle proporzioni"},
		{"IDS_PROP_AXIS_TITLE", "Visualizza titolo dell'asse"},
		{"IDS_PROP_AXIS_TICKS", "Visualizza tacche"},
		{"IDS_CELL_CLOSE", "Chiudi"},
		{"IDS_TABLE2CHART_BUTTON", "Da tabella a grafico"},
		{"IDS_LINE_BORDER_BUTTON", "Bordo e linea"},
		{"IDS_TEXT_PROPERTIES_BUTTON", "Carattere"},
		{"IDS_TEXT_FONT_FAMILY", "Famiglia di caratteri"},
		{"IDS_TEXT_FONT_SIZE", "Dimensione carattere"},
		{"IDS_NUMBER_FORMAT_BUTTON", "Opzioni numero"},
		{"IDS_NO_CHART_BUTTON", "Nessun grafico"},
		{"IDS_CHART_BAR_BUTTON", "Visualizza come grafico a barre"},
		{"IDS_CHART_LINE_BUTTON", "Visualizza come grafico a linee"},
		{"IDS_CHART_AREA_BUTTON", "Visualizza come grafico ad aree"},
		{"IDS_CHART_PIE_BUTTON", "Visualizza come grafico a torta"},
		{"IDS_SORT_ASCENDING_BUTTON", "Ordinamento crescente"},
		{"IDS_SORT_DESCENDING_BUTTON", "Ordinamento decrescente"},
		{"IDS_CHART_PIE_BUTTON", "Visualizza come grafico a torta"},
		{"IDS_LAYERS_DROPBOX","Strati"},
		{"IDS_ROWS_DROPBOX","Righe"},
		{"IDS_COLUMNS_DROPBOX","Colonne"},
		{"IDS_CONTEXTMENU_DELETE","Elimina"},
		{"IDS_PAGE_LEAVE_WARNING","Le modifiche andranno perse se si esce dalla pagina. Salvare la pagina prima di uscire."},
		{"IDS_TEXT_MESSAGE_ITEM", "Elemento messaggio di testo semplice"},
		{"IDS_STEM_RULES_MAP", "Mappa delle regole"},
		{"IDS_STEM_RULES_WORD_CLOUD", "Cloud di termini delle regole"},
		{"IDS_STEM_RULES_CONFIDENCE", "Confidenza"},
		{"IDS_STEM_RULES_SUPPORT", "Supporto regola"},
		{"IDS_STEM_RULES_LIFT", "Guadagno cumulativo"},
		{"IDS_STEM_RULES_ANT_SUPPORT", "Supporto condizione"},
		{"IDS_STEM_RULES_DEPLOYABILITY", "Distribuibilità"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM", "Sistema del modello generale"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY", "Qualità del modello generale"},
		{"IDS_TCM_OUTLIER_DISTRIBUTION", "Distribuzione valore anomalo"},
		{"IDS_TCM_OUTLIER_DISTRIBUTION_WARNING", "Non ci sono valori anomali per questo sistema modello."},
        {"IDS_TCM_OUTLIER_ROOT_CAUSE","Analisi causa origine valore anomalo"},
        {"IDS_TCM_OUTLIER_ROOT_CAUSE_WARNING", "Non ci sono valori anomali per questa serie."},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS", "Adatta le statistiche ai modelli principali"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES", "Statistiche di adattamento per modelli associati con "},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS", "Serie con valori anomali per "},
		{"IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING", "Le statistiche di adattamento del modello non sono disponibili per la serie selezionata."},
		{"IDS_TCM_NO_OUTLIERS_WARNING", "Non sono presenti valori anomali associati alla serie selezionata."},
		{"IDS_TCM_IMPACT_DIAGRAM", "Diagramma di impatto"},
		{"IDS_TCM_IMPACT_DIAGRAM_CAUSES", "Cause"},
		{"IDS_TCM_IMPACT_DIAGRAM_EFFECTS", "Effetti"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS","Modelli migliori"},
 		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES","Serie singola"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES","Tutte le serie"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS","Modelli senza input"},
        {"IDS_TCM_WITH_MSF_INFO_PRROC_MODELING","Modellazione causale temporale"},
        {"IDS_TCM_WITH_MSF_INFO_PRROC_FORECAST","Previsione modello causale temporale"},
        {"IDS_TCM_WITH_MSF_INFO_ITEMNAME_OMS","Sistema del modello generale"},
        {"IDS_TCM_WITH_MSF_INFO_ITEMNAME_DIAGRAM","Diagramma di impatto"},
        {"IDS_TCM_WITH_MSF_INFO_ITEMNAME_OUTLIER","Analisi causa origine valore anomalo"},
        {"IDS_TCM_WITH_MSF_INFO_FEAT_DIAGRAM","Genera diagramma di impatto"},
        {"IDS_TCM_WITH_MSF_INFO_FEAT_OUTLIER","Determina cause origine dei valori anomali"},
		{"IDS_INTERACTIVE_OUTPUT_TITLE_SEP", " - "},
        {"IDS_TCM_SCENARIO_ANALYSIS","Analisi scenario"},
        {"IDS_TCM_SCENARIO_ANALYSIS_FORECAST_WARNING", "Non ci sono valori previsti per questa serie."},
        {"IDS_TCM_SCENARIO_ANALYSIS_DEFINITION_WARNING", "Nessuna definizione di scenario per questa serie."},
		{"IDS_TCM_SEQUENCE_DIAGRAM", "Diagramma di sequenza"},
		{"IDS_TCM_SERIES_PLOTS","Grafici di serie"},
        {"IDS_OUTLIER_CLUSTERS","Cluster valori anomali"},
		{"IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE","Importanza della funzione nel cluster"},
		{"IDS_STP_CLUSTERS_MAP_BY_CLOSENESS","Associa per vicinanza"},
		{"IDS_STP_CLUSTERS_MAP_BY_SIZE","Associa per dimensione"},
		{"IDS_STP_CORRELATIONS_HEAT_MAP","Mappa termina correlazioni"},
		{"IDS_STP_CORRELATIONS_MAP","Mappa correlazioni"},
		{"IDS_STP_TABLE_FILTER_TOP","Top "},
		{"IDS_STP_TABLE_FILTER_RELATED_REGIONS","Regioni correlate"},
		{"IDS_STP_TABLE_FILTER_SELECTED_REGION","Regione selezionata: "},
		{"IDS_STP_SPATIAL_CORRELATION_MATRIX", "Matrice di correlazione spaziale "},
		{"IDS_STP_SPATIAL_COVARIANCE_MATRIX", "Matrice covarianza spaziale "},
        {"IDS_TABLE_DESCRIPTON", "La tabella {0} presenta {1} righe e {2} colonne."},

		// BestModel Start resource bundle string
		{"IDS_TITLE","Titolo"},
		{"IDS_TARGET","Obiettivo"},
		{"IDS_LINEAR_ENGINE","Motore lineare"},
		{"IDS_GENERALIZED_LINEAR_MODEL","Modello lineare generalizzato"},
		{"IDS_SVM_LINEAR_ENGINE","SVM lineare"},
		{"IDS_RANDOM_TREES","Alberi casuali"},
		{"IDS_MODEL_INFORMATION","Informazioni sul modello"},
		{"IDS_PREDICTOR_IMPORTANCE","Importanza predittore"},
		{"IDS_RECORDS_SUMMARY","Riepilogo record"},
		{"IDS_PREDICTED_BY_OBSERVED","Previsioni attraverso osservazioni"},
		{"IDS_RESIDUAL_BY_PREDICTED","Residui attraverso previsioni"},
		{"IDS_CONFUSION_MATRIX","Matrice di confusione"},
		{"IDS_TREES_AS","AS-Albero"},
		{"IDS_TREES_DECISION_RULES","Regole decisionali"},
		{"IDS_TREES_TOP_DECISION_RULES","Regole decisionali migliori"},
		{"IDS_TREES_TOP_DECISION_RULES_CAT","Regole decisionali migliori per categoria obiettivo"},
		{"IDS_TREES_DECISION_RULES_FOR","Regole decisionali per"},
		{"IDS_TREES_TOP_DECISION_RULES_FOR","Regole decisionali migliori per"},
		{"IDS_TABLE_PAGE", "Pagina"},
		{"IDS_WARNING", "Avviso"},
		{"IDS_WARNINGS", "Avvisi"},
		{"IDS_NO_TOP_DECISION_RULES_WARNING","Non sono state generate regole decisionali migliori dal modello."},
		{"IDS_TIME_SERIES","Serie storica"},
		{"IDS_TEMPORAL_INFORMATION_SUMMARY","Riepilogo informazioni temporali"},
		{"IDS_CORRELOGRAM","Correlogramma"},
		{"IDS_PARAMETER_ESTIMATES","Stime dei parametri"},
		{"IDS_OBSERVED_AND_PREDICTED","Osservate e previste"},
		{"IDS_TOP_TEN_PREDICTORS_SHOWN","Vengono visualizzati i 10 predittori più utilizzati."},
		{"IDS_RANGE_OF_PREDICTORS_SHOWN","Visualizzazione predittori %d - %d di %d."},
        {"IDS_FILE_CHOOSER_PYTHON_VERSION_LABEL", "Versione Python:"},
        {"IDS_PYTHON2", "Python2"},
        {"IDS_PYTHON2_KEY", KeyEvent.VK_M},
        {"IDS_PYTHON3", "Python3"},
        {"IDS_PYTHON3_KEY", KeyEvent.VK_G}
		// BestModel End resource bundle string
	};

	/**
	 * Returns the fixed image folder path. The value is the same for every locale.
	 */
	public static String getImageFolder() {
		// The constant is returned unchanged, so a caller builds a path by plain concatenation.
		// For example, appending "x.gif" gives
		// "com/qualara/java_client/core/resources/images/x.gif". The path has no leading slash.
		// ClassLoader.getResource resolves it from the classpath root, while Class.getResource
		// would resolve it relative to the calling class's package. Because the method is static,
		// no bundle instance or locale lookup is involved.
		return IMAGES_DIR;
	}

	/**
	 * Base name of the family this bundle belongs to, in dotted form as ResourceBundle.getBundle
	 * expects. The locale suffix is added by the lookup, not included here.
	 */
	public static String getDefaultResourceBundleName() {
		// For Locale.ITALY, ResourceBundle.getBundle with this name tries candidates in order:
		// "...ComponentResBundle_it_IT", then "...ComponentResBundle_it", which resolves to this
		// class, then the base name itself, which becomes this bundle's parent. The string must
		// match this class's package and name without the "_it" suffix. A mismatch makes the
		// lookup skip this class, and Italian users get the base texts instead.
		return "com.qualara.java_client.core.resources.ComponentResBundle";
	}

	/**
	 * Called by ListResourceBundle once, when it first builds its key table. The shared static
	 * array is returned as it stands, not a copy. Changes made to it after that table is built do
	 * not reach lookups through this bundle instance.
	 */
	public Object[][] getContents() {
		// ListResourceBundle copies each row into a hash table keyed by the row's first element.
		// It checks rows only for null, not for type or length. A row with fewer than two elements
		// fails with ArrayIndexOutOfBoundsException when the table is built. Any row beyond the
		// second element is ignored.
		return contents;
	}


}
