/*
 * Supplies the Italian text, mnemonic key codes and image file names for the data-handling dialogs
 * through the standard Java resource bundle lookup. ResourceBundle.getBundle, given the base name
 * from getDefaultResourceBundleName and an Italian locale, loads this class and asks getContents
 * for its key-value table. Callers then fetch entries by key: text entries with getString, and
 * IDK_ entries, which hold Integer key codes, with getObject. The two static helpers give the base
 * bundle name and the image folder without needing an instance. The only data is the static
 * contents table and the image folder constant.
 */
package com.qualara.java_client.ui.dialogs.base.data.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for the base name below when the requested locale's
 * language is Italian, for example it_IT or it_CH, unless a more specific bundle class or
 * properties file exists for that country. If the base bundle is found too, getBundle sets it as
 * this bundle's parent. A key absent from this table is then searched there, and getObject throws
 * MissingResourceException only when no bundle in the chain has it. Instances hold no fields of
 * their own; every value lives in static members.
 */
public class DataResBundle_it extends ListResourceBundle {

	/**
	 * Slash-separated resource path of the folder that holds the dialog images. It ends in a slash
	 * so a file name can be appended directly: joined with the IDS_CHECKED_BOX_IMAGE value it
	 * gives ".../data/res/images/checked.png". It has no leading slash, which is the form
	 * ClassLoader.getResource expects. Passed to Class.getResource instead, it would be resolved
	 * relative to the calling class's package rather than from the classpath root.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/data/res/images/";
	
	/**
	 * Static so a dialog can build image paths without loading the bundle. The table supplies only
	 * file names, for example IDS_RESTDATA_WEL_V2C_IMAGE gives "welcome_V2C.png", and that name is
	 * appended to this folder to reach ".../res/images/welcome_V2C.png". This method returns the
	 * same fixed folder whatever locale the caller later asks the bundle for.
	 */
	public static String getImageFolder () {
		// Returns the constant itself; String is immutable, so no caller can alter the shared path
		// through the returned value.
		return IMAGES_DIR;
	}
	
	/**
	 * Gives the base family name that getBundle needs. The locale suffix is left off because
	 * getBundle adds it: with Locale.ITALIAN it tries this name plus "_it", which is exactly this
	 * class. Being static, it can be called before any bundle has been loaded, so a caller can use
	 * it to request the bundle in the first place.
	 */
	public static String getDefaultResourceBundleName() {
      	// The dotted name must match the package and the base class name exactly. If either is
      	// renamed without updating this literal, getBundle finds no candidate class or properties
      	// file for the name and throws MissingResourceException instead of returning this bundle.
      	return "com.qualara.java_client.ui.dialogs.base.data.res.DataResBundle";
   }

	/**
	 * Each inner pair is {key, value}. IDS_ and ERR_ keys map to Italian text. IDK_ keys map to a
	 * boxed key code, either a KeyEvent.VK_ constant (VK_A to VK_Z equal 'A' to 'Z') or the char
	 * code of '#'. Some texts are templates. With MessageFormat, IDS_SELECT_CASES_EXACT_FORMAT and
	 * the arguments 100 and 500 give "100 dai primi 500 casi". With String.format,
	 * IDS_AD_MATCHING_NAMES_LABEL and 12, 5 give "12 nomi ... Primi 5 nomi corrispondenti:". Texts
	 * joined with + form one compile-time constant, and each \n becomes a line break in the shown
	 * message.
	 */
	private static final Object[][] contents = {

		{ "IDS_SORT_CASES", "Ordina casi"},
		{ "IDS_SORT_CASES_SRCLIST_LABEL", ""},
		{ "IDK_SORT_CASES_SRCLIST_LABEL_KEY", new Integer('#')},
		{ "IDS_SORT_BY", "Ordina per:"},
		{ "IDK_SORT_BY_KEY", new Integer(KeyEvent.VK_P)},
		{ "IDS_SORT_ORDER", "Criterio di ordinamento" },

		{ "IDS_ASCENDING", "Crescente" },
		{ "IDK_ASCENDING_KEY", new Integer(KeyEvent.VK_C)},
		{ "IDS_DESCENDING", "Decrescente" },
		{ "IDK_DESCENDING_KEY", new Integer(KeyEvent.VK_A)},
		{ "IDS_SORT_EXCEEDS_MAX_VARS", "L'elenco accetta un massimo di 64 variabili." },
		{ "IDS_SORT_SAVE_SORTED_DATA_PANEL_TITLE", "Salva dati ordinati" },
		{ "IDS_SORT_SAVE_SORTED_DATA_CHECK", "Salva file con dati ordinati" },
		{ "IDK_SORT_SAVE_SORTED_DATA_CHECK_KEY", new Integer(KeyEvent.VK_V)},
		{ "IDS_SORT_SAVE_SORTED_DATA_BROWSE_BUTTON", "File..." },
		{ "IDK_SORT_SAVE_SORTED_DATA_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_L)},
		{ "IDS_SORT_SAVE_SORTED_DATA_DIALOG_TITLE", "Salva dati ordinati con nome"},
		{ "IDS_SORT_SAVE_SORTED_DATA_FILE_FILTER", "SPSS Statistics (*.sav)" },
		{ "IDS_SORT_SAVE_SORTED_DATA_FILE_FILTER_EXTN", ".sav" },
		{ "IDS_SORT_INDEX_PANEL_TITLE", "Dimensione indice"},
		{ "IDS_SORT_INDEX_CREATE_CHECK", "Crea un indice" },
		{ "IDK_SORT_INDEX_CREATE_CHECK_KEY", new Integer(KeyEvent.VK_C)},
		{ "IDS_SORT_INDEX_AUTOMATIC_RADIO", "Automatico" },
		{ "IDK_SORT_INDEX_AUTOMATIC_RADIO_KEY", new Integer(KeyEvent.VK_U)},
		{ "IDS_SORT_INDEX_CUSTOM_RADIO", "Personalizzato" },
		{ "IDK_SORT_INDEX_CUSTOM_RADIO_KEY", new Integer(KeyEvent.VK_T)},
		{ "IDS_SORT_INDEX_SIZE", "Dimensione (MB):" },
		{ "IDK_SORT_INDEX_SIZE_KEY", new Integer(KeyEvent.VK_S)},

	/********************
	*	Transpose
	********************/
		{ "IDS_TRANSPOSE", "Trasponi"},
		{ "IDS_VARIABLES_COLON", "Variabili:" },
		{ "IDK_VARIABLES_COLON_KEY", new Integer(KeyEvent.VK_V)},
		{ "IDS_NAME_VARIABLE_COLON", "Variabile nome:" },
		{ "IDK_NAME_VARIABLE_COLON_KEY", new Integer(KeyEvent.VK_N)},
		{ "ERR_TRANSPOSE_OKPASTE_WARNING", "Alcune variabili non selezionate per la trasposizione.  Le variabili non trasposte andranno perse." },			
		{ "IDS_TRANSPOSE_WARNING_TITLE", "Avviso per la trasposizione" },
		{ "IDS_TRANSPOSE_SOURCE_LIST_LABEL", "" },
		{ "IDK_TRANSPOSE_SOURCE_LIST_LABEL _KEY", new Integer('#')},
	/********************
	*	Select Cases
	********************/
		{ "IDS_SELECT_CASES_SOURCE_LIST_LABEL", " " },
		{ "IDK_SELECT_CASES_SOURCE_LIST_LABEL_KEY", new Integer('#')},
		{ "IDS_SELECT_CASES", "Seleziona casi"},
		{ "IDS_SELECT", "Seleziona"},
		{ "IDS_OUTPUT", "Output"},
		{ "IDS_ALL_RADIO", "Tutti i casi"},
		{ "IDK_ALL_RADIO_KEY", new Integer(KeyEvent.VK_C)},
		{ "IDS_IF_CONDITION_RADIO", "Se la condizione è soddisfatta"},
		{ "IDK_IF_CONDITION_RADIO_KEY", new Integer(KeyEvent.VK_C)},
		{ "IDS_RANDOM_SAMPLE_RADIO", "Campione casuale di casi"},
		{ "IDK_RANDOM_SAMPLE_RADIO_KEY", new Integer(KeyEvent.VK_D)},
		{ "IDS_RANDOM_3DOT", "Campione..."},
		{ "IDK_RANDOM_3DOT_KEY", new Integer(KeyEvent.VK_C)},
		{ "IDS_BASED_RADIO", "Basato su intervallo di tempo o di casi"},
		{ "IDK_BASED_RADIO_KEY", new Integer(KeyEvent.VK_B)},
		{ "IDS_RANGE_3DOT", "Intervallo..."},
		{ "IDK_RANGE_3DOT_KEY", new Integer(KeyEvent.VK_N)},
		{ "IDS_FILTER_RADIO", "Usa variabile filtro:"},
		{ "IDK_FILTER_RADIO_KEY", new Integer(KeyEvent.VK_U)},
		{ "IDS_FILTER_OUT_RADIO", "Escludi casi non selezionati"},
		{ "IDK_FILTER_OUT_RADIO_KEY", new Integer(KeyEvent.VK_F)},
		{ "IDS_COPY_RADIO", "Copia casi selezionati in un nuovo dataset"},
		{ "IDK_COPY_RADIO_KEY", new Integer(KeyEvent.VK_O)},
		{ "IDS_DELETE_RADIO", "Elimina casi non selezionati"},
		{ "IDK_DELETE_RADIO_KEY", new Integer(KeyEvent.VK_L)},
		{ "IDS_DATASET_LABEL", "Nome dataset:"},
		{ "IDK_DATASET_LABEL_KEY", new Integer(KeyEvent.VK_S)},
		{ "IDS_STATUS_LABEL", "Stato corrente: Non filtrare i casi"},
		{ "IDS_CUR_STATUS_LABEL", "Stato corrente: "},
		{ "IDS_FILTER_CASES_BY_VALUES_OF_LABEL", "Filtra i casi per valori di "},
	
	/********************
	*	Select Cases If
	********************/
		{ "IDS_SELECT_CASES_IF_SOURCE_LIST_LABEL", " "},
		{ "IDK_SELECT_CASES_IF_SOURCE_LIST_LABEL_KEY", new Integer('#')},
		{ "IDS_SELECT_CASES_IF", "Seleziona casi: Se"},
		{ "IDS_SELECT_CASES_IF_FUNC_LABEL", "Funzioni:"},
		{ "IDK_SELECT_CASES_IF_FUNC_LABEL_KEY", new Integer(KeyEvent.VK_F)},

		{ "IDS_SELECT_CASES_SAMPLE", "Seleziona casi: Campione casuale" },
		{ "IDS_SELECT_CASES_SAMPLE_SIZE", "Dimensione del campione" },
		{ "IDS_SELECT_CASES_APPROXIMATELY", "Approssimativamente" },
		{ "IDK_SELECT_CASES_APPROXIMATELY_KEY", new Integer(KeyEvent.VK_A)},
		{ "IDS_SELECT_CASES_EXACTLY", "Esattamente" },
		{ "IDK_SELECT_CASES_EXACTLY_KEY", new Integer(KeyEvent.VK_E)},
		{ "IDS_SELECT_CASES_EXACT_LABEL_FIRST", "casi dal primo" },
		{ "IDK_SELECT_CASES_EXACT_LABEL_FIRST_KEY", new Integer(KeyEvent.VK_P)},

		{ "IDS_SELECT_CASES_EXACT_LABEL_LAST", "casi" },
		{ "IDS_SELECT_CASES_APPROXIMATE_PERCENT", "% di tutti i casi" },
		{ "ERR_SELECT_CASES_ERROR_MESSAGE",  "Il valore nella casella di testo deve essere più piccolo del valore nella casella di testo associata." },
		{ "ERR_SELECT_CASES_ERROR_MESSAGE_OUT_OF_RANGE",  "Un valore in una casella di testo non è compreso nell'intervallo." },

		{ "IDS_SELECT_CASES_RANGE", "Seleziona casi: Intervallo" },
		{ "IDS_SELECT_CASES_RANGE_FIRST_LABEL", "Primo caso" },
		{ "IDS_SELECT_CASES_RANGE_LAST_LABEL", "Ultimo caso" },

		{ "IDS_SELECT_CASES_RANGE_OBSERVATION", "Osservazione" },
		{ "IDS_SELECT_CASES_RANGE_FIRST", "primo" },
		{ "IDS_SELECT_CASES_RANGE_LAST", "ultimo" },
		{ "ERR_SELECT_CASES_RANGE_ERROR_MESSAGE",  "Il primo caso deve essere inferiore all'ultimo caso." },
		{ "ERR_HIGHERDATE_EMPTY_WARNING",  "Sono richiesti tutti i livelli più alti, al di sopra dei campi di modifica della data non vuoti."},
		{ "ERR_EXCEED_PERIODICITY_WARNING",  "Il valore iniziale non può superare il valore di periodicità. Il valore iniziale massimo per ora, minuto e secondo è pari alla periodicità meno 1."},

		{ "IDS_SELECT_CASES_APP_FORMAT", "Approssimativamente {0}% dei casi" }, //format: 0=percent
		{ "IDS_SELECT_CASES_EXACT_FORMAT", "{0} dai primi {1} casi" }, //format: 0=sample size, 1=range
		
		{ "IDS_DEFINE_MULT_RESP_SOURCE_LIST_LABEL", " " },
		{ "IDK_DEFINE_MULT_RESP_SOURCE_LIST_LABEL_KEY", new Integer('#')},
		{ "IDS_DEFINE_MULT_RESP_SETS_TITLE", "Definisci insiemi a risposta multipla" },
		{ "IDS_DEFINE_MULT_RESP_SETS_SYNTAX_TITLE", "Definisci insiemi a risposta multipla" },
		{ "IDS_SET_DEFINATION_BORDER", "Definizione di insieme" },
		{ "IDS_VARIABLES_IN_SET", "Variabili nell'insieme:" },
		{ "IDK_VARIABLES_IN_SET_KEY", new Integer(KeyEvent.VK_V)},
		{ "IDS_VARIABLE_CODING", "Codifica variabile" },
		
		{ "IDS_DICHOTOMIES", "Dicotomie" },
		{ "IDK_DICHOTOMIES_KEY", new Integer(KeyEvent.VK_D)},
		{ "IDS_CATEGORIES", "Categorie" },
		{ "IDK_CATEGORIES_KEY", new Integer(KeyEvent.VK_O)},
		{ "IDS_COUNTED_VALUE", "Valore conteggiato:" },
		{ "IDK_COUNTED_VALUE_KEY", new Integer(KeyEvent.VK_C)},
		
		{ "IDS_CATEGORY_LABELS_SOURCE", "Origine etichette delle categorie" },
		{ "IDS_VARIABLE_LABELS", "Etichette di variabili" },
		{ "IDS_LABELS_COUNTED_VALUE", "Etichette del valore conteggiato" },
		{ "IDK_LABELS_COUNTED_VALUE_KEY", new Integer(KeyEvent.VK_C)},
		{ "IDS_USE_VAR_LABEL_AS", "Utilizza etichetta di variabile come etichetta dell'insieme" },
		{ "IDS_SET_NAME", "Nome dell'insieme: " },
		{ "IDK_SET_NAME_KEY", new Integer(KeyEvent.VK_N)},
		{ "IDS_SET_LABEL", "Etichetta dell'insieme: " },
		{ "IDK_SET_LABEL_KEY", new Integer(KeyEvent.VK_T)},
		{ "IDS_SETS_DEFINED_NOT_AVAILABLE_MESG", "Gli insiemi definiti qui non sono disponibili nelle procedure Frequenze risposte multiple e Tabelle di contingenza" },
		{ "IDS_MULT_RESP_SET", "Insiemi a risposta multipla:" },
		{ "ERR_DISCARD_CHANGES_MESSAGE", "Vi sono delle modifiche in sospeso. Eliminarle?" },
		{ "ERR_VAR_TYPE_MESSAGE", "Due o più variabili dell'insieme sono di tipi di base differenti." },
		{ "ERR_DUPLICATE_LABEL_MESG", "Sono stati specificati valori conteggiati per le etichette di categorie di insiemi MR, ma alcune etichette sono duplicate o mancano." },
		{ "ERR_APPLY_CHANGES_TO_ALL_MESG", "Due o più variabili dell'insieme utilizzano etichette differenti per il valore conteggiato oppure alcune variabili hanno etichette per il valore in questione e altre no. Applicare ora l'etichetta del valore dalla prima variabile che ne è dotata a tutte le altre variabili dell'insieme?"},
			
		{ "IDK_MULT_RESP_SET_KEY", new Integer(KeyEvent.VK_S)},
		{ "IDK_USE_VAR_LABEL_AS_KEY", new Integer(KeyEvent.VK_A)},
		{ "IDK_VARIABLE_LABELS_KEY", new Integer(KeyEvent.VK_B)},
		{ "ERR_COUNTED_VALUE_WIDER_MESSAGE", "Il valore conteggiato è più ampio di almeno una variabile dell'insieme."},
		{ "ERR_SET_NAME_ALREADY_EXIST_MESSAGE", "Un insieme con il nome dato esiste già. Selezionare un altro nome dell'insieme."},
		{ "ERR_CATEGORIES_APPLY_CHANGES_TO_ALL_MESSAGE", "Due o più variabili dell'insieme utilizzano etichette differenti per lo stesso valore dei dati. Applicare le etichette dei valori della prima variabile a tutte le altre variabili dell'insieme?"},

	/********************
	*	Weight Cases
	********************/
		{ "IDS_WC_WEIGHT_CASES", "Pesa casi" },
		{ "IDS_WC_SRCLIST_LABEL", " " },
		{ "IDK_WC_SRCLIST_LABEL_KEY", new Integer('#')},
		{ "IDS_WC_DO_NOT_WEIGHT_CASES", "Non pesare i casi" },
		{ "IDK_WC_DO_NOT_WEIGHT_CASES_KEY", new Integer(KeyEvent.VK_P)},
		{ "IDS_WC_WEIGHT_CASES_BY", "Pesa casi per" },
		{ "IDK_WC_WEIGHT_CASES_BY_KEY", new Integer(KeyEvent.VK_S)},
		
		{ "IDS_WC_FREQUENCY_VARIABLE_LABEL", "Variabile frequenza:" },
		{ "IDK_WC_FREQUENCY_VARIABLE_LABEL_KEY", new Integer(KeyEvent.VK_F)},
		{ "IDS_WC_CURRENT_STATUS_LABEL", "Stato corrente: " },
		{ "IDS_WC_STATUS_DO_NOT_WEIGHT_CASES", "Non pesare i casi"},
		{ "IDS_WC_STATUS_WEIGHT_CASES_BY", "Pesa casi per " },

    /********************
	*	Add Cases
	********************/
		{ "IDS_ADD_CASES_BASE_TITLE", "Aggiungi casi a"},
		{ "IDS_ADD_CASES_DLG_TITLE", "Aggiungi casi da"},
		{ "IDS_ADD_CASES_OPEN_FILE_TITLE", "Aggiungi casi: Leggi file"},
    	{ "IDS_ADD_CASES_RENAME", "Ridenomina..."},
    	{ "IDK_ADD_CASES_RENAME_KEY", new Integer(KeyEvent.VK_E)},
		{ "IDS_ADD_RENAME_TITLE", "Ridenomina %s" }, // %s is var name
		{ "IDS_ADD_CASES_TITLE", "Aggiungi casi" },
		{ "IDS_ADD_CASES_PAIR", "Coppia" },
		{ "IDK_ADD_CASES_PAIR_KEY", new Integer(KeyEvent.VK_A)},
		{ "IDS_ADD_CASES_BROWSE", "Sfoglia..." },
		{ "IDK_ADD_CASES_BROWSE_KEY", new Integer(KeyEvent.VK_S)},
		{ "IDS_ADD_CASES_EXTERNAL_RADIO", "Un file di dati esterno SPSS Statistics" },
		{ "IDK_ADD_CASES_EXTERNAL_RADIO_KEY", new Integer(KeyEvent.VK_A)},
		{ "IDS_ADD_CASES_OPEN_DATASET_RADIO", "Un dataset aperto" },
		{ "IDK_ADD_CASES_OPEN_DATASET_RADIO_KEY", new Integer(KeyEvent.VK_O)},
		{ "IDS_ADD_CASES_CONTINUE", "Continua" },
		{ "IDK_ADD_CASE_CONTINUE_KEY", new Integer(KeyEvent.VK_C)},
		{ "IDS_ADD_CASES_CANCEL", "Annulla" },
		{ "IDK_ADD_CASE_CANCEL_KEY", new Integer(KeyEvent.VK_C)},
		{ "IDS_ADD_CASES_HELP", "Guida" },
		{ "IDK_ADD_CASE_HELP_KEY", new Integer(KeyEvent.VK_G)},
		{ "IDS_ADD_CASES_BASE_TOP_LABEL", "Seleziona un dataset dall'elenco di dataset aperti o da un file per unirlo al dataset attivo"}, 
		{ "IDS_ADD_CASES_BASE_BOTTOM_LABEL", "I file di dati non SPSS Statistics devono essere aperti in SPSS Statistics per poter essere usati in un'operazione di unione."}, 
		{ "IDS_ADD_CASES_SOURCE_LIST_LABEL", "Variabili non accoppiate:"},
		{ "IDK_ADD_CASES_SOURCE_LIST_LABEL_KEY", new Integer(KeyEvent.VK_A)},
		{ "IDS_ADD_CASES_TARGET_LIST_LABEL", "Variabili nel nuovo dataset attivo:"},
		{ "IDK_ADD_CASES_TARGET_LIST_LABEL_KEY", new Integer(KeyEvent.VK_V)},
		{ "ERR_ADD_CASES_SAME_FILE_VARIABLE", "Le variabili in una coppia devono provenire da file differenti."},
		{ "ERR_ADD_CASES_INDICATE_SOURCE_TEXT_EMPTY", "Il nome della variabile deve contenere da 1 a 64 byte."},
		{ "ERR_ADD_CASES_NAME_EXIST", "Il nuovo nome esiste già."}, //new name of source variable already exists
		{ "ERR_ADD_CASES_NAME_EXIST_UNPAIRED_LIST", "Impossibile spostare la variabile perché il nome appare già nell'elenco Variabili non accoppiate."}, //name of source variable already exists in unpaired list
		{ "ERR_ADD_CASES_NAME_EXIST_WORKING_DATA_FILE", "Il nome appare già nel nuovo file di dati di lavoro."},
		{ "ERR_ADD_CASES_NAME_USE_PAIR_BUTTON", "Il nuovo file di dati di lavoro non può contenere due variabili con lo stesso nome. Usare il pulsante Accoppia per combinare le variabili."}, //message stating to use the Pair button to combine variables
		{ "ERR_ADD_CASES_NAME_VAR_PAIR_LENGTH_TYPE", "Entrambe le variabili in una coppia devono essere dello stesso tipo e della stessa lunghezza."},
		{ "IDS_ADD_CASES_SOURCE_ACTIVE_DATASET_LABEL", "(*)=Dataset attivo"},
		{ "IDS_ADD_CASES_SOURCE_FILE_DATASET_LABEL", "(+)="},
		{ "IDS_ADD_CASES_SOURCE_CHECK", "Indica origine caso come variabile:"},
		{ "IDK_ADD_CASES_SOURCE_CHECK_KEY", new Integer(KeyEvent.VK_I)},
		{ "IDS_ADD_CASES_SOURCE_RENAME_LABEL", "Nuovo nome:"},
		{ "IDS_ADD_CASES_BASE_FILE_EXT", ".sav"},
		{ "IDS_ADD_CASES_BASE_FILE_DESC", "SPSS Statistics (*.sav)" },
		{ "IDS_ADD_CASES_INITIAL_INDICATE_TEXT", "source01"},
		{ "ERR_ADD_CASES_RENAME_INVALID_FILENAME_ERROR", "Impossibile trovare il file sul disco."},
		
	/********************
	*	Identify Duplicate Cases
	********************/
		{ "IDS_IDUPC_IDENTIFY_DUPLICATE_CASES_SYNTAX_TITLE", "Identifica casi duplicati" },
		{ "IDS_IDUPC_SRCLIST_LABEL", "" },
		{ "IDK_IDUPC_SRCLIST_LABEL_KEY", new Integer('#') },
		{ "IDS_IDUPC_IDENTIFY_DUPLICATE_CASES", "Identifica casi duplicati" },
		{ "IDS_IDUPC_DEFINE_MATCHING_CASES_BY_COLON", "Definisci i casi corrispondenti per:" },
		{ "IDK_IDUPC_DEFINE_MATCHING_CASES_BY_COLON_KEY", new Integer(KeyEvent.VK_D) },
		{ "IDS_IDUPC_SORT_WITHIN_MATCHING_GROUPS_BY_COLON", "Ordina entro gruppi corrispondenti per:" },
		{ "IDK_IDUPC_SORT_WITHIN_MATCHING_GROUPS_BY_COLON_KEY", new Integer(KeyEvent.VK_O) },
		{ "IDS_IDUPC_SORT", "Ordina" },
		{ "IDS_IDUPC_ASCENDING_RADIO", "Crescente" },
		{ "IDK_IDUPC_ASCENDING_RADIO_KEY", new Integer(KeyEvent.VK_C) },
		{ "IDS_IDUPC_DESCENDING_RADIO", "Decrescente" },
		{ "IDK_IDUPC_DESCENDING_RADIO_KEY", new Integer(KeyEvent.VK_E) },
		{ "IDS_IDUPC_VARIABLES_TO_CREATE", "Variabili da creare" },
		{ "IDS_IDUPC_LAST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO", "L'ultimo caso di ogni gruppo è principale" },
		{ "IDK_IDUPC_LAST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO_KEY", new Integer(KeyEvent.VK_L) },
		{ "IDS_IDUPC_FIRST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO", "Il primo caso di ogni gruppo è principale" },
		{ "IDK_IDUPC_FIRST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO_KEY", new Integer(KeyEvent.VK_P) },
		{ "IDS_IDUPC_PRI_NAME_COLON", "Nome:" },
		{ "IDK_IDUPC_PRI_NAME_COLON_KEY", new Integer(KeyEvent.VK_N) },
		{ "IDS_IDUPC_SEQ_NAME_COLON", "Nome:" },
		{ "IDK_IDUPC_SEQ_NAME_COLON_KEY", new Integer(KeyEvent.VK_M) },
		{ "IDS_IDUPC_FILTER_BY_INDICATOR_VALUES", "Filtra per valori indicatore" },
		{ "IDK_IDUPC_FILTER_BY_INDICATOR_VALUES_KEY", new Integer(KeyEvent.VK_F) },
		{ "IDS_IDUPC_SEQUENTIAL_COUNT_OF_MATCHING_CASE", "Conteggio sequenziale di casi corrispondenti in ogni gruppo (0=caso non corrispondente)" },
		{ "IDK_IDUPC_SEQUENTIAL_COUNT_OF_MATCHING_CASE_KEY", new Integer(KeyEvent.VK_S) },
		{ "IDS_IDUPC_MOVE_MATCHING_CASES_TO_TOP", "Sposta casi corrispondenti all'inizio del file" },
		{ "IDK_IDUPC_MOVE_MATCHING_CASES_TO_TOP_KEY", new Integer(KeyEvent.VK_A) },
		{ "IDS_IDUPC_DISPLAY_FREQUENCIES_FOR_CREATED_VARIABLES", "Visualizza le frequenze per le variabili create" },
		{ "IDK_IDUPC_DISPLAY_FREQUENCIES_FOR_CREATED_VARIABLES_KEY", new Integer(KeyEvent.VK_V) },
		{ "IDS_IDUPC_PRIMARY_CASES_INDICATOR_CHECK", "Indicatore di casi principali (1=univoco o principale, 0=duplicato)" },
		{ "IDK_IDUPC_PRIMARY_CASES_INDICATOR_CHECK_KEY", new Integer(KeyEvent.VK_I) },
		{ "IDS_IDUPC_MATCH_SORT_VAR_NUMBER_COLON", "Numero di variabili corrispondenti e di ordinamento:" },

		{ "IDS_IDUPC_PRIMARY_CASE", "Caso principale" },
		{ "IDS_IDUPC_DUPLICATE_CASE", "Caso duplicato" },
		{ "IDS_IDUPC_FIRST_MATCH_CASE", "Indicatore di ogni primo caso corrispondente come principale" },
		{ "IDS_IDUPC_LAST_MATCH_CASE", "Indicatore di ogni ultimo caso corrispondente come principale" },
		{ "IDS_IDUPC_SEQ_COUNT", "Conteggio sequenziale di casi corrispondenti" },
		{ "IDS_IDUPC_PRIMARY_LAST_DEFAULT_TEXT", "PrimaryLast" },
		{ "IDS_IDUPC_PRIMARY_FIRST_DEFAULT_TEXT", "PrimaryFirst" },
		{ "IDS_IDUPC_MATCH_SEQUENCE_DEFAULT_TEXT", "MatchSequence" },

		// strings displayed in variable label
		{ "IDS_IDUPC_DESC_SUFFIX_LABEL_ON_TEXT", "Decrescente" }, // appended at the end of source variable label if sorting performed in descending order
		{ "IDS_IDUPC_ASC_SUFFIX_LABEL_ON_TEXT",  "Crescente"  },  // appended at the end of source variable label if sorting performed in ascending order

		// strings displayed in variable and value labels
		{ "IDS_IDUPC_ASC_SUFFIX_CHAR", " (A)" }, // appended at the end of variable and value labels if sorting performed in ascending order
		{ "IDS_IDUPC_DESC_SUFFIX_CHAR", " (D)" }, // appended at the end of variable and value labels if sorting performed in descending order

		{ "ERR_IDUPC_ALERT_PRI_CASE_REPLACE_MSG", "Sostituire le variabili esistenti?" },
		{ "ERR_IDUPC_ALERT_FILTER_RESET_MSG", "Questa funzione disattiverà l'attuale impostazione Filtro per identificare i casi duplicati." },
		{ "ERR_IDUPC_ALERT_SPLIT_FILE_RESET_MSG", "Questa funzione disattiverà l'attuale impostazione File suddiviso per identificare i casi duplicati." },
		{ "ERR_IDUPC_ALERT_USE_CASES_RESET_MSG", "Questa funzione disattiverà l'attuale impostazione di uso per identificare i casi duplicati." },
		{ "ERR_IDUPC_ALERT_MAX_LIMIT", "È possibile utilizzare fino a 64 variabili per definire i casi corrispondenti o l'ordinamento." },
		

	//New Compare Datasets
    { "IDS_COMPARE_DATASETS_TITLE", "Confronta dataset" },
    { "IDS_COMPARE_TAB_TITLE", "Confronta" },
    { "IDS_ATTRIBUTES_TAB_TITLE", "Attributi" },
    { "IDS_OUTPUT_TAB_TITLE", "Output" },
    
    { "IDS_COMPARE_DATASETS_GATING_TITLE", "Confronta con" },
    { "IDS_COMPARE_DATASETS_GATING_TOP_LABEL", "Seleziona un dataset dall'elenco dei dataset aperti o da un file da confrontare con il dataset attivo" },
    { "IDS_COMPARE_DATASETS_GATING_BOTTOM_LABEL", "I file di dati non SPSS Statistics devono essere aperti in SPSS Statistics per poter essere confrontati." },
    { "ERR_COMPARE_DATASETS_RENAME_INVALID_FILENAME_ERROR", "{0} non è un file di dati SPSS."},
    { "IDS_COMPARE_DATASETS_BASE_FILE_EXT", ".sav"},
    { "IDS_COMPARE_DATASETS_BASE_FILE_DESC", "SPSS Statistics (*.sav)" },
    { "IDS_COMPARE_DATASETS_OPEN_FILE_TITLE", "Confronta dataset: Leggi file"},

	// Step 1
    { "IDS_CDS_COMPARE_SRC_LABEL", "Campi corrispondenti:" },
    { "IDK_CDS_COMPARE_SRC_LABEL_KEY", new Integer(KeyEvent.VK_C)},
    { "IDS_CDS_UNMATCHED_FIELDS_BUTTON", "Campi senza corrispondenza..."},
    { "IDK_CDS_UNMATCHED_FIELDS_BUTTON_KEY", new Integer(KeyEvent.VK_O)},
    { "IDS_CDS_UNMATCHED_ACTIVE_LABEL", "Senza corrispondenza (attivi): {0}"},
    { "IDS_CDS_UNMATCHED_COMPARE_LABEL", "Senza corrispondenza (confronta): {0}"},

	// Step 2
    { "IDS_CDS_FIELDS_TO_COMPARE_LIST_LABEL", "Campi da confrontare:" },
    { "IDK_CDS_FIELDS_TO_COMPARE_LIST_LABEL_KEY", new Integer(KeyEvent.VK_C)},
    { "IDS_CDS_CASE_ID_LIST_LABEL", "ID caso:" },
    { "IDK_CDS_CASE_ID_LIST_LABEL_KEY", new Integer(KeyEvent.VK_D)},
    { "IDS_CDS_SORT_CASES_CHECKBOX_LABEL", "Ordina casi" },
    { "IDK_CDS_SORT_CASES_CHECKBOX_LABEL_KEY", new Integer(KeyEvent.VK_S)},

    { "IDS_COMPARE_DATASETS_UNMATCHED_FIELDS_TITLE", "Confronta dataset: Campi senza corrispondenza" },
    { "IDS_UNMATCHED_FIELDS_DLG_ACTIVE_LABEL", "Dataset attivo" },
    { "IDK_UNMATCHED_FIELDS_DLG_ACTIVE_LABEL_KEY", new Integer(KeyEvent.VK_A)},
    { "IDS_UNMATCHED_FIELDS_DLG_COMPARE_LABEL", "Confronta dataset" },
    { "IDK_UNMATCHED_FIELDS_DLG_COMPARE_LABEL_KEY", new Integer(KeyEvent.VK_O)},
	// "ERR" message when starting the custom dialog
    { "IDS_COMPARE_DATASETS_GATING_NOTHING_TO_COMPARE_MSG", "I dataset selezionati non hanno campi in comune, quindi non possono essere confrontati" },

	// Step 3
    { "IDS_ATTR_INFO_LABEL", "Nome e Tipo vengono sempre confrontati." },
    { "IDS_ATTR_DONT_COMPARE_RADIO", "Non confrontare i dizionari dei dati" },
    { "IDK_ATTR_DONT_COMPARE_RADIO_KEY", new Integer(KeyEvent.VK_D)},
    { "IDS_ATTR_COMPARE_RADIO", "Confronta i dizionari dei dati" },
    { "IDK_ATTR_COMPARE_RADIO_KEY", new Integer(KeyEvent.VK_C)},
    { "IDS_ATTR_LIST_LABEL", "Attributi da confrontare" },
    { "IDK_ATTR_LIST_LABEL_KEY", new Integer(KeyEvent.VK_A)},
    { "IDS_ATTR_VALUELABELS", "Etichette valori" },
    { "IDS_ATTR_CUSTOM", "Attributi personalizzati" },

	// Step 4
    { "IDS_OUTPUT_SVD_TITLE", "Variabili e dataset salvati" },
    { "IDS_FLAG_MISMATCH_CHECK", "Contrassegna le mancate corrispondenze in un nuovo campo" },
    { "IDK_FLAG_MISMATCH_CHECK_KEY", new Integer(KeyEvent.VK_C)},
    { "IDS_OUTPUT_NAME_LABEL", "Nome" },
    { "IDK_OUTPUT_NAME_LABEL_KEY0", new Integer(KeyEvent.VK_N)},
    { "IDK_OUTPUT_NAME_LABEL_KEY1", new Integer(KeyEvent.VK_A)},
    { "IDK_OUTPUT_NAME_LABEL_KEY2", new Integer(KeyEvent.VK_M)},
    { "IDS_MATCH_DATASET_CHECK", "Copia i casi corrispondenti in un nuovo dataset" },
    { "IDK_MATCH_DATASET_CHECK_KEY", new Integer(KeyEvent.VK_C)},
    { "IDS_MISMATCH_DATASET_CHECK", "Copia i casi non corrispondenti in un nuovo dataset" },
    { "IDK_MISMATCH_DATASET_CHECK_KEY", new Integer(KeyEvent.VK_S)},
    { "IDS_TABLE_LIMIT_CHECK", "Limita la tabella caso per caso" },
    { "IDK_TABLE_LIMIT_CHECK_KEY", new Integer(KeyEvent.VK_L)},
    { "IDS_MAX_NUM_MISMATCH_LABEL", "Numero massimo di mancate corrispondenze segnalate:" },
    { "IDK_MAX_NUM_MISMATCH_LABEL_KEY", new Integer(KeyEvent.VK_S)},

    { "IDS_OUTPUT_VAR_IS_SELECTED_MSG", "La nuova variabile non può essere una variabile utilizzata per eseguire il confronto. Scegliere un nome diverso per la nuova variabile."},
    { "IDS_OUTPUT_VAR_IS_USED_MSG", "Esiste già una variabile con tale nome.  La nuova variabile avrà lo stesso nome con un indice accodato."},
    { "IDS_OUTPUT_DATASET_IS_SELECTED_MSG", "Il nuovo dataset non può avere lo stesso nome del dataset attivo o di confronto. Scegliere un nome diverso per il nuovo dataset." },

	//Split File
    { "IDS_SPLITFILE_DIALOG_TITLE", "Suddividi file"},
    { "IDS_SPLITFILE_ANALYZE_RADIOBUTTON", "Analizza tutti i casi, non creare gruppi" },
    { "IDK_SPLITFILE_ANALYZE_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_A)},
    { "IDS_SPLITFILE_COMPARE_RADIOBUTTON", "Confronta gruppi" },
    { "IDK_SPLITFILE_COMPARE_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_C)},
    { "IDS_SPLITFILE_ORGANIZE_RADIOBUTTON", "Organizza output per gruppo" },
    { "IDK_SPLITFILE_ORGANIZE_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_O)},
    { "IDS_SPLITFILE_GROUPS_BASED_ON_LABEL", "Gruppi basati su:" },
    { "IDK_SPLITFILE_GROUPS_BASED_ON_LABEL_KEY", new Integer(KeyEvent.VK_G)},
    { "IDS_SPLITFILE_SORT_FILE_RADIOBUTTON", "Ordina il file per variabili di raggruppamento" },
    { "IDK_SPLITFILE_SORT_FILE_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_S)},
    { "IDS_SPLITFILE_FILE_SORTED_RADIOBUTTON", "Il file è già ordinato" },
    { "IDK_SPLITFILE_FILE_SORTED_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_F)},
    { "IDS_SPLITFILE_CURRENT_STATUS_LABEL", 	"Stato corrente: Analisi per gruppi disattivata."},
    { "IDS_SPLITFILE_COMPARE_CURRENT_STATUS_LABEL", "Stato corrente: Confronta:"},
    { "IDS_SPLITFILE_ORGANIZE_CURRENT_STATUS_LABEL", "Stato corrente: Organizza output per:"},

    { "ERR_SPLITFILE_ALERT_MI_YES_GROUP_NOT_SELECTED", "Per analizzare il dataset come dataset di assegnazione multipla,\n" +
			              "è necessario suddividere i dati in base alla variabile Imputation_ e selezionare il pulsante di scelta " +
						  "Confronta gruppi.\n" +
						  "\nContinuare o ritornare alla finestra di dialogo?"},
    { "ERR_SPLITFILE_ALERT_MI_NO_GROUP_NOT_SELECTED", "Per analizzare il dataset come dataset di assegnazione multipla,\n" +
			              "è necessario selezionare il pulsante di scelta Confronta gruppi.\n" +
						  "\nContinuare o ritornare alla finestra di dialogo?"},
    { "ERR_SPLITFILE_ALERT_MI_ANALYZE_ALL", "Per analizzare il dataset come dataset di assegnazione multipla,\n" +
			              "è necessario suddividere il dataset in base alla variabile Imputation_ e selezionare il pulsante di scelta Confronta gruppi.\n" +
						  "\nDisattivare tutte le suddivisioni?"},

	/********************
	* Aggregate Data
	********************/
		{ "IDS_AD_AGGREGATE_DATA", "Aggrega dati"},
		{ "IDS_AD_SRCLIST_LABEL", " " },
		{ "IDK_AD_SRCLIST_LABEL_KEY", new Integer('#')},
		{ "IDS_AD_FUNCTION_TITLE", "Aggrega dati: Funzione di aggregazione"},
		{ "IDS_AD_FUNCTION", "Funzione..." },
		{ "IDK_AD_FUNCTION_KEY", new Integer(KeyEvent.VK_F)},
		{ "IDS_AD_NAME_LABEL", "Nome ed etichetta..." },
		{ "IDK_AD_NAME_LABEL_KEY", new Integer(KeyEvent.VK_N)},

		// A Listboxes
		{ "IDS_AD_BREAK_VARIABLE", "Variabili di interruzione:" },
		{ "IDK_AD_BREAK_VARIABLE_KEY", new Integer(KeyEvent.VK_B)},
		{ "IDS_AD_SUMMARIES_VARIABLE", "Riepilogo delle variabili:" },
		{ "IDK_AD_SUMMARIES_VARIABLE_KEY", new Integer(KeyEvent.VK_V)},

		// B Aggregated cases output
		{ "IDS_AD_NO_OF_CASES", "Numero di casi" },
		{ "IDK_AD_NO_OF_CASES_KEY", new Integer(KeyEvent.VK_C)},
		{ "IDS_AD_NAME", "Nome:" },
		{ "IDK_AD_NAME_KEY", new Integer(KeyEvent.VK_M)},
		{ "IDS_AD_NAME_DEFAULT_TXT", "N_BREAK"},

		//Function Dialog
		{ "IDS_AD_MEAN",  "Media" },
		{ "IDK_AD_MEAN_KEY", new Integer(KeyEvent.VK_M)},

		{ "IDS_AD_MEDIAN",  "Mediana" },
		{ "IDK_AD_MEDIAN_KEY", new Integer(KeyEvent.VK_N)},

		{ "IDS_AD_SUM",  "Somma" },
		{ "IDK_AD_SUM_KEY", new Integer(KeyEvent.VK_S)},

		{ "IDS_AD_DEVIATION",  "Deviazione standard" },
		{ "IDK_AD_DEVIATION_KEY", new Integer(KeyEvent.VK_R)},

		{ "IDS_AD_SUMMARY",  "Statistiche di riepilogo" },

		{ "IDS_AD_FIRST",  "Prima" },
		{ "IDK_AD_FIRST_KEY", new Integer(KeyEvent.VK_P)},

		{ "IDS_AD_LAST",  "Ultima" },
		{ "IDK_AD_LAST_KEY", new Integer(KeyEvent.VK_L)},

		{ "IDS_AD_MINIMUM",  "Minimo" },
		{ "IDK_AD_MINIMUM_KEY", new Integer(KeyEvent.VK_M)},

		{ "IDS_AD_MAXIMUM",  "Massimo" },
		{ "IDK_AD_MAXIMUM_KEY", new Integer(KeyEvent.VK_S)},
		{ "IDS_AD_SPECIFIC",  "Valori specifici" },
		{ "IDS_AD_WEIGHTED",  "Pesato" },
		{ "IDK_AD_WEIGHTED_KEY", new Integer(KeyEvent.VK_E)},

		{ "IDS_AD_WEIGHTEDMISSING",  "Pesato mancante" },
		{ "IDK_AD_WEIGHTEDMISSING_KEY", new Integer(KeyEvent.VK_P)},

		{ "IDS_AD_UNWEIGHTED",  "Non pesato" },
		{ "IDK_AD_UNWEIGHTED_KEY", new Integer('#')},

		{ "IDS_AD_UNWEIGHTEDMISSING",  "Non pesato mancante" },
		{ "IDK_AD_UNWEIGHTEDMISSING_KEY", new Integer(KeyEvent.VK_P)},
		{ "IDS_AD_NUMBER_OF_CASES",  "Numero di casi" },
		{ "IDS_AD_PFC",  "Percentuali, frazioni, conteggi" },

		{ "IDS_AD_PERCENTAGES",  "Percentuali" },
		{ "IDK_AD_PERCENTAGES_KEY", new Integer(KeyEvent.VK_P)},

		{ "IDS_AD_FRACTIONS",  "Frazioni" },
		{ "IDK_AD_FRACTIONS_KEY", new Integer(KeyEvent.VK_F)},

		{ "IDS_AD_COUNTS",  "Conteggi" },
		{ "IDK_AD_COUNTS_KEY", new Integer(KeyEvent.VK_C)},

		{ "IDS_AD_PFC_ABOVE",  "Sopra" },
		{ "IDK_AD_PFC_ABOVE_KEY", new Integer(KeyEvent.VK_A)},

		{ "IDS_AD_PFC_BELOW",  "Sotto" },
		{ "IDK_AD_PFC_BELOW_KEY", new Integer(KeyEvent.VK_S)},

		{ "IDS_AD_PFC_INSIDE",  "Dentro" },
		{ "IDK_AD_PFC_INSIDE_KEY", new Integer(KeyEvent.VK_D)},

		{ "IDS_AD_PFC_OUTSIDE",  "Fuori" },
		{ "IDK_AD_PFC_OUTSIDE_KEY", new Integer(KeyEvent.VK_O)},

		{ "IDS_AD_PFC_VALUE",  "Valore:" },
		{ "IDS_AD_PFC_LOW",  "Basso:" },
		{ "IDS_AD_PFC_HIGH",  "Alto:" },
		//NameLabel Dialog
		{ "IDS_AD_NAMELABEL_TITLE", "Aggrega dati: Nome di variabile ed etichetta" },
		{ "IDS_AD_VARIABLE_NAME", "Nome:" },
		{ "IDK_AD_VARIABLE_NAME_KEY", new Integer(KeyEvent.VK_N)},
		{ "IDS_AD_VARIABLE_LABEL", "Etichetta:" },
		{ "IDK_AD_VARIABLE_LABEL_KEY", new Integer(KeyEvent.VK_T)},

		// C Aggregated file output
		{ "IDS_AD_ADD_VARIABLES", "Aggiungi variabili aggregate al dataset attivo" },
		{ "IDK_AD_ADD_VARIABLES_KEY", new Integer(KeyEvent.VK_D)},
		{ "IDS_AD_CREATE_DATASET", "Crea un nuovo dataset contenente solo le variabili aggregate" },
		{ "IDK_AD_CREATE_DATASET_KEY", new Integer(KeyEvent.VK_E)},
		{ "IDS_AD_WRITE_DATAFILE", "Scrivi nuovo file di dati contenente solo le variabili aggregate" },
		{ "IDK_AD_WRITE_DATAFILE_KEY", new Integer(KeyEvent.VK_S)},
		{ "ERR_AD_REPLACE_EXISTING_FILE", "Sostituire %s esistente?" },
		{ "IDS_AD_REPLACE_EXISTING_FILE_QUESTION_YES_OPTION", "Sì" },
		{ "IDS_AD_REPLACE_EXISTING_FILE_QUESTION_NO_OPTION", "No" },

		{ "IDS_AD_FILE_SORTED", "Il file è già ordinato in base alle variabili di interruzione" },
		{ "IDK_AD_FILE_SORTED_KEY", new Integer(KeyEvent.VK_A)},
		{ "IDS_AD_SORT_FILE", "Ordina file prima dell'aggregazione" },
		{ "IDK_AD_SORT_FILE_KEY", new Integer(KeyEvent.VK_G)},
		{ "IDS_AD_DATASET_NAME", "Nome dataset:" },
		{ "IDK_AD_DATASET_NAME_KEY", new Integer(KeyEvent.VK_D)},
		{ "IDS_AD_FILE", "File..." },
		{ "IDK_AD_FILE_KEY", new Integer(KeyEvent.VK_L)},
		{ "IDS_AD_FILE_DIALOG_TITLE", "Aggrega dati: Specifica del file di output" },
		{ "IDS_AD_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)" },
		{ "IDS_AD_FILE_EXTENSION", ".sav" },
		{ "IDS_AD_DEFAULT_FILE", "aggr.sav" },

		{ "IDS_AD_AGGREGATED_VARS_TITLE", "Variabili aggregate" },
		{ "IDS_AD_SAVE_TITLE", "Salva" },
		{ "IDS_AD_OPTIONS_TITLE", "Opzioni per dataset molto grandi" },
		{ "ERR_AD_ERR_MESSAGE_SWITCH_VALUES", "Il valore nel campo Basso è superiore a quello nel campo Alto.\nScambiare i valori?" },
		//Matching names dialog
		{ "IDS_AD_MATCHING_NAMES_ALERT_TITLE", "Aggrega dati: Avviso per nomi corrispondenti" },
		//String is just a template, parameters substituted at runtime
		{ "IDS_AD_MATCHING_NAMES_LABEL", "%1$d nomi per variabili aggregate corrispondono a variabili nel file attivo. Primi %2$d nomi corrispondenti:" },
		{ "IDS_AD_MAKE_NAMES_UNIQUE", "Rendi i nomi univoci" },
		{ "IDS_AD_OVERWRITE", "Sovrascrivi" },

/********************
* Define Variable Properties
*********************/
		{ "IDS_DEFINE_VAR_PROPERTIES_SYNTAX_TITLE", "Definisci proprietà variabili" },
   		{ "IDS_DEFINE_VAR_PROPERTIES_TITLE", "Definisci proprietà variabili" },

	    //measurement level
		{ "IDS_MEASURE_NOMINAL", "Nominale" },
		{ "IDK_MEASURE_NOMINAL_KEY", new Integer(KeyEvent.VK_N)},
		{ "IDS_MEASURE_ORDINAL", "Ordinale" },
		{ "IDK_MEASURE_ORDINAL_KEY", new Integer(KeyEvent.VK_O)},
	    { "IDS_MEASURE_ORDINAL_OR_NOMINAL", "Ordinale o nominale" },
	    { "IDS_MEASURE_SCALE", "Scala" },

		// types
		{ "IDS_TYPE_NUMERIC", "Numerico" }, 
		{ "IDS_TYPE_COMMA", "Virgola" },
		{ "IDS_TYPE_DOT", "Punto" },
		{ "IDS_TYPE_SCIENTIFIC", "Scientifico" },
		{ "IDS_TYPE_DATE", "Data" },
		{ "IDS_TYPE_DOLLAR", "Dollaro" },
		{ "IDS_TYPE_CURRENCY", "Valuta" },
		{ "IDS_TYPE_PERCENT", "Percentuale" },
		{ "IDS_TYPE_STRING", "Stringa" },
		{ "IDS_TYPE_RETRICTED_NUMERIC", "Valore numerico limitato" },

	    //subtypes
	    { "IDS_SUBTYPE_CCA", "CCA" },
		{ "IDS_SUBTYPE_CCB", "CCB" },
	    { "IDS_SUBTYPE_CCC", "CCC" },
		{ "IDS_SUBTYPE_CCD", "CCD" },
	    { "IDS_SUBTYPE_CCE", "CCE" },

	    // Define Variable Properties Panel
	    { "IDS_DVP_SUGGEST", "Suggerisci" },
	    { "IDK_DVP_SUGGEST_KEY", new Integer(KeyEvent.VK_S)},
	    { "IDS_DVP_COPY_FROM_ANTHR_VAR", "Da un'altra variabile..." },
	    { "IDK_DVP_COPY_FROM_ANTHR_VAR_KEY", new Integer(KeyEvent.VK_V)},
	    { "IDS_DVP_COPY_TO_OTHER_VARS", "Ad altre variabili..." },
	    { "IDK_DVP_COPY_TO_OTHER_VARS_KEY", new Integer(KeyEvent.VK_A)},
	    { "IDS_DVP_AUTO_LABEL", "Etichette automatiche" },
	    { "IDK_DVP_AUTO_LABEL_KEY", new Integer(KeyEvent.VK_A)},
		{ "IDS_CHECKED_BOX_IMAGE", "checked.png" },
		{ "IDS_UNCHECKED_BOX_IMAGE", "unchecked.png" },

	    //left panel variable list label
	    { "IDS_DVP_SCANNED_VARLIST", "Elenco delle variabili scansionate" },

	    //Right Panels
	    { "IDS_DVP_MINIMIZE_WIDTH", "Riduci larghezza" },
	    { "IDK_DVP_MINIMIZE_WIDTH_KEY", new Integer(KeyEvent.VK_I)},
	    { "IDK_DVP_SCANNED_VARLIST_KEY", new Integer(KeyEvent.VK_C) },
	    { "IDS_DVP_CURRENT_VARIABLES_COLON", "Variabile corrente:" },
	    { "IDS_DVP_LABEL_COLON", "Etichetta:" },
	    { "IDK_DVP_LABEL_COLON_KEY", new Integer(KeyEvent.VK_T)},
	    { "IDS_DVP_MEASUREMENT_LEVEL_COLON", "Livello di misurazione:" },
	    { "IDK_DVP_MEASUREMENT_LEVEL_COLON_KEY", new Integer(KeyEvent.VK_M)},
	    { "IDS_DVP_ROLE_COLON", "Ruolo:" },
	    { "IDK_DVP_ROLE_COLON_KEY", new Integer(KeyEvent.VK_R)},
	    { "IDS_DVP_UNLABELED_VALS_COLON", "Valori senza etichetta:" },
	    { "IDS_DVP_CASES_SCANNED_COLON", "Casi scansionati:" },
	    { "IDS_DVP_VAL_LIMIT_COLON", "Limite elenco valori:" },

	    //value labels
	    { "IDS_DVP_VALUE_LABEL_GRID_COLON", "Griglia etichetta valore:" },
	    { "IDK_DVP_VALUE_LABEL_GRID_COLON_KEY", new Integer(KeyEvent.VK_V)},
	    { "IDS_DVP_VALUE_LABEL_INFO", "Immettere o modificare le etichette nella griglia. È possibile immettere altri valori in basso." },

	    //type
	    { "IDS_DVP_TYPE_COLON", "Tipo:" },
	    { "IDK_DVP_TYPE_COLON_KEY", new Integer(KeyEvent.VK_T)},
	    { "IDS_DVP_WIDTH_COLON", "Larghezza:" },
	    { "IDK_DVP_WIDTH_COLON_KEY", new Integer(KeyEvent.VK_L)},
	    { "IDS_DVP_DECIMALS_COLON", "Decimali:" },
	    { "IDK_DVP_DECIMALS_COLON_KEY", new Integer(KeyEvent.VK_D)},
	    { "ERR_DVP_MIN_WIDTH_WARNING", "La larghezza minima verrà calcolata in base al sottogruppo di casi scansionati e solo sui valori visualizzati." },

	    //other dialogs
	    { "IDS_DVP_UNLABELED_VALS_TITLE", "Valori senza etichetta" },
	    { "IDS_DVP_COPY_PROPERTIES_TITLE", "Copia proprietà" },

		{ "ERR_DVP_MISSING_COUNT_ERROR_MSG", "È possibile specificare solo tre valori mancanti." },
		{ "ERR_DVP_DISTINCT_VALUES_MSG", "Tutti i valori devono essere distinti." },

	    //colunm header
	    { "IDS_DVP_VALUE_LABEL_GRID_COLUMN1", "Modificato" },
	    { "IDS_DVP_VALUE_LABEL_GRID_COLUMN2", "Mancante" },
	    { "IDS_DVP_VALUE_LABEL_GRID_COLUMN3", "Conteggio" },
	    { "IDS_DVP_VALUE_LABEL_GRID_COLUMN4", "Valore" },
	    { "IDS_DVP_VALUE_LABEL_GRID_COLUMN5", "Etichetta" },

	    //suggest details dialog
	    { "IDS_DVP_SUGGEST_TITLE", "Definisci proprietà variabili: Suggerisci livello di misurazione" },

		{ "IDS_VAR_IS_A_STRING", " è una stringa." },
		{ "IDS_VAR_HAS_CURRENCY", " ha un formato di valuta." },
		{ "IDS_VAR_HAS_1_OR_2_VALS", " ha solo 1 o 2 valori." },
		{ "IDS_VAR_HAS_SOME_NON_INT_VALS", " ha alcuni valori non interi." },
		{ "IDS_VAR_HAS_NEGATIVE_VALS", " ha alcuni valori negativi." },
		{ "IDS_VAR_HAS_SOME_LARGE_VALS", " ha alcuni valori grandi." },
		{ "IDS_VAR_HAS_NO_SMALL_VALS", " non ha valori piccoli." },
		{ "IDS_VAR_HAS_MANY_VALS", " ha molti valori differenti." },
		{ "IDS_VAR_HAS_SMALL_NONNEG_INT_VAL", " ha solo valori piccoli, non negativi e interi e non ha un numero elevato di valori differenti." },

		{ "IDS_DVP_SUGGEST_VARIABLE_COLON", "Variabile:" },
		{ "IDS_DVP_SUGGEST_CURR_LEVEL_COLON", "Livello di misurazione corrente:" },
		{ "IDS_DVP_SUGGEST_SUGGESTED_LEVEL_COLON", "Livello suggerito:" },
		{ "IDS_DVP_EXPLANATION_COLON", "Spiegazione:" },
		{ "IDS_DVP_SUGGEST_DETAILS", "Un livello nominale è quello in cui i valori delle variabili non hanno una classificazione naturale, ad esempio, i nomi delle nazioni.\n\n" +
		              "Un livello ordinale è quello in cui i valori delle variabili hanno un ordine naturale, ma le differenze tra i valori non sono significative, " +
		              "ad esempio, l'importanza di una carica politica codificata come \"bassa\", \"media\" e \"alta\".\n\n" +
		              "Un livello di scala è quello in cui le differenze tra i valori delle variabili sono confrontabili, ad esempio, l'età negli anni.\n\n" +
		              "Il livello di misurazione suggerito si basa su regole empiriche e non sostituisce il giudizio dell'utente.\n\n" +
		              "In alcuni casi SPSS Statistics utilizza il livello di misurazione per determinare se la variabile definisce le categorie in una tabella o in un grafico o se deve essere riepilogata." },
		{ "IDS_DVP_SCANNER_MSG", "Scansione dei casi in corso. Attendere." },
		{ "IDS_DVP_SCANNER_STOP", "Arresta" },

		{ "IDS_DVP_VAR_HEADERS_UNLABELED", "Senza etichetta" },
		{ "IDS_DVP_VAR_HEADERS_MEASUREMENT", "Misurazione" },
		{ "IDS_DVP_VAR_HEADERS_ROLE", "Ruolo" },
		{ "IDS_DVP_VAR_HEADERS_VARIABLE", "Variabile" },

		//gating
		{ "IDS_DVP_GATING_USE", "Utilizzare questa funzione per etichettare i valori delle variabili e impostare altre proprietà dopo la scansione dei dati. \n\n" +
				  "Selezionare le variabili di cui eseguire la scansione. Per ottenere i risultati migliori, devono essere categoriali " +
				  "(nominali od ordinali). È possibile modificare l'impostazione del livello di misurazione nel pannello successivo." },
		{ "IDS_DVP_GATING_VARIABLES_COLON", "Variabili:" },
		{ "IDK_DVP_GATING_VARIABLES_COLON_KEY", new Integer(KeyEvent.VK_V)},
		{ "IDS_DVP_GATING_VARS_TO_SCAN_COLON", "Variabili di cui eseguire la scansione:" },
		{ "IDK_DVP_GATING_VARS_TO_SCAN_COLON_KEY", new Integer(KeyEvent.VK_S)},
		{ "IDS_DVP_GATING_CASES_LIMIT", "Limita numero di casi scansionati a:" },
		{ "IDK_DVP_GATING_CASES_LIMIT_KEY", new Integer(KeyEvent.VK_L)},
		{ "IDS_DVP_GATING_VALUES_LIMIT", "Limita numero di valori visualizzati a:" },
		{ "IDK_DVP_GATING_VALUES_LIMIT_KEY", new Integer(KeyEvent.VK_N)},

	    //copy
	    { "IDS_DVP_COPY", "Copia" },
	    { "IDS_DVP_COPY_TO_TITLE", "Applica etichette e livello a" },
	    { "IDS_DVP_COPY_FROM_TITLE", "Applica etichette e livello da" },
	    { "IDS_DVP_COPY_VARIABLES_COLON", "Variabili:" },
	    { "IDK_DVP_COPY_VARIABLES_COLON_KEY", new Integer(KeyEvent.VK_V)},
	    { "IDS_DVP_COPY_TO_DESC", "Selezionare le variabili in cui verranno copiati le etichette valori, il livello di misurazione, il ruolo, la definizione dei valori mancanti e il formato della variabile corrente. Le etichette valori e i valori mancanti vengono uniti." },
	    { "IDS_DVP_COPY_FROM_DESC", "Selezionare la variabile di cui verranno copiate nella variabile corrente le etichette valori, il livello di misurazione, il ruolo, la definizione dei valori mancanti e il formato. Le etichette valori e i valori mancanti vengono uniti." },
	    { "IDS_DVP_MISSING_LABEL_SUFFIX", " (Mancante)" },
	    { "IDS_DVP_NONE", "nessuno" },

	    //check for changes
	    { "IDS_DVP_DISCARD_CHANGES", "Eliminare le modifiche apportate a tutte le variabili?" },

		//Error Dialogs
		{ "ERR_DVP_DECIMAL_TOO_LONG_ERR_MSG", "Troppi decimali per la larghezza del campo." },
		{ "ERR_DVP_DECIMAL_DEC_PLACES_GREATER_ERR_MSG", "La larghezza meno le posizioni decimali deve essere uguale o superiore a 2 per Dollaro." },
	    //Attributes
	    { "IDS_DVP_ATTRIBUTES_BUTTON", "Attributi..." },
	    { "IDK_DVP_ATTRIBUTES_BUTTON_KEY", new Integer(KeyEvent.VK_B)},
	    { "ERR_INCORRECT_VAL_FOR_VAR_TYPE", "Valore non corretto per Tipo di variabile." },
		{ "IDS_DVP_ATTRIBUTES_TITLE", "Attributi personalizzati delle variabili" },
		{ "IDS_DVP_ATTRIBUTES_CUSTOM_ATTRIBUTES_LABEL", "Attributi personalizzati per" },
	    { "IDK_DVP_ATTRIBUTES_CUSTOM_ATTRIBUTES_LABEL_KEY", new Integer(KeyEvent.VK_P)},
		{ "IDS_DVP_ATTRIBUTES_NAME", "Nome" },
		{ "IDS_DVP_ATTRIBUTES_VALUE", "Valore" },
		{ "IDS_DVP_ATTRIBUTES_ADD_BUTTON", "Aggiungi" },
	    { "IDK_DVP_ATTRIBUTES_ADD_BUTTON_KEY", new Integer(KeyEvent.VK_A)},
		{ "IDS_DVP_ATTRIBUTES_DELETE_BUTTON", "Elimina" },
	    { "IDK_DVP_ATTRIBUTES_DELETE_BUTTON_KEY", new Integer(KeyEvent.VK_E)},
		{ "IDS_DVP_ATTRIBUTES_ARRAY", "Array..." },
		{ "ERR_DVP_ATTRIBUTES_SAME_VARNAME", "Il nome {0} è già utilizzato da un altro attributo personalizzato per la variabile. Scegliere un nome diverso per il nuovo attributo personalizzato."},
		{ "ERR_DVP_ATTRIBUTES_ILLEGAL_CHARACTER", "Il nome dell'attributo contiene un carattere non valido." },
		{ "ERR_DVP_ATTRIBUTES_INVALID_VARNAME", "Il nome di un attributo personalizzato deve seguire le regole di denominazione delle variabili. Fare riferimento alla documentazione relativa ai nomi delle variabili e scegliere un nome diverso per il nuovo attributo personalizzato." },
		{ "ERR_DVP_ATTRIBUTES_SYSTEM_VARNAME", "Il carattere $ è riservato agli attributi definiti. Scegliere un nome diverso che non inizi con il carattere $." },
		{ "ERR_DVP_ATTRIBUTES_DELETE_BUTTON_WARNING", "Eliminare l''attributo personalizzato {0} da {1}." },

	    //Date dialog
	    {"IDS_FORMAT_DATE_STRING1" , "gg-mmm-aaaa" },
	    {"IDS_FORMAT_DATE_STRING2" , "gg-mmm-aa" },
	    {"IDS_FORMAT_DATE_STRING3" , "mm/gg/aaaa" },
	    {"IDS_FORMAT_DATE_STRING4" , "mm/gg/aa" },
	    {"IDS_FORMAT_DATE_STRING5" , "gg.mm.aaaa" },
	    {"IDS_FORMAT_DATE_STRING6" , "gg.mm.aa" },
	    {"IDS_FORMAT_DATE_STRING7" , "aaaa/mm/gg" },
	    {"IDS_FORMAT_DATE_STRING8" , "aa/mm/gg" },

	    //following set separate condition against year
	    {"IDS_FORMAT_DATE_STRING9" , "aaggg" },
	    {"IDS_FORMAT_DATE_STRING10" , "aaaaggg" },
	    {"IDS_FORMAT_DATE_STRING11" , "t T aaaa" },
	    {"IDS_FORMAT_DATE_STRING12" , "t T aa" },
	    {"IDS_FORMAT_DATE_STRING13" , "mmm aaaa" },
	    {"IDS_FORMAT_DATE_STRING14" , "mmm aa" },
	    {"IDS_FORMAT_DATE_STRING15" , "ss ST aaaa" },
	    {"IDS_FORMAT_DATE_STRING16" , "ss ST aa" },

	    //IDS following are Date/Time options
	    {"IDS_FORMAT_DATE_STRING17" , "gg-mmmm-aaaa hh:mm" },
	    {"IDS_FORMAT_DATE_STRING18" , "gg-mmm-aaaa hh:mm:ss" },
	    {"IDS_FORMAT_DATE_STRING19" , "gg-mmm-aaaa hh:mm:ss:ss" },
	    {"IDS_FORMAT_DATE_STRING20" , "aaaa-mm-gg hh:mm" },
	    {"IDS_FORMAT_DATE_STRING21" , "aaaa-mm-gg hh:mm:ss" },
	    {"IDS_FORMAT_DATE_STRING22" , "aaaa-mm-gg hh:mm:ss.ss" },
	    {"IDS_FORMAT_DATE_STRING23" , "mm:ss" },
	    {"IDS_FORMAT_DATE_STRING24" , "mm:ss.ss" },
	    {"IDS_FORMAT_DATE_STRING25" , "hh:mm" },
	    {"IDS_FORMAT_DATE_STRING26" , "hh:mm:ss" },
	    {"IDS_FORMAT_DATE_STRING27" , "hh:mm:ss:ss" },
	    {"IDS_FORMAT_DATE_STRING28" , "ggg hh:mm" },
	    {"IDS_FORMAT_DATE_STRING29" , "ggg hh:mm:ss" },
	    {"IDS_FORMAT_DATE_STRING30" , "ggg hh:mm:ss:ss" },

	    //language specific. format is only for screen rendering
	    {"IDS_FORMAT_DATE_STRING31" , "Lunedì, martedì,..." },
	    {"IDS_FORMAT_DATE_STRING32" , "Lun, Mar, Mer,..." },
	    {"IDS_FORMAT_DATE_STRING33" , "Gennaio, febbraio,..." },
	    {"IDS_FORMAT_DATE_STRING34" , "Gen, Feb, Mar,..." },

	/********************
	*	Copy Data Properties
	********************/
		{"IDS_COPY_DATA_PROPERTRIES_TITLE", "Copia proprietà dei dati" },
		{"IDS_COPY_DATA_PROPERTRIES_STEP1_TITLE", "Copia proprietà dei dati - Fase 1 di 5" },
		{"IDS_COPY_DATA_PROPERTRIES_STEP1_WELCOME", "Benvenuti nella procedura guidata Copia proprietà dei dati" },
		{"IDS_COPY_DATA_PROPERTRIES_STEP1_MESSAGE", "Copia proprietà dei dati può copiare le proprietà delle variabili e del dataset selezionate " +
				"da un dataset aperto o da un file di dati SPSS Statistics esterno in un dataset attivo.\n\n" +
				"È anche possibile copiare le proprietà da una variabile a un'altra nel dataset attivo.\n\n" +
				"Vengono copiate le proprietà dei dati, ma non i valori dei dati." },

		{"IDS_CHOOSE_SOURCE", "Scegli l'origine delle proprietà" },
    	{"IDS_OPEN_DATASET", "Un dataset aperto" },
		{"IDK_OPEN_DATASET_KEY", new Integer(KeyEvent.VK_D)},
    	{"IDS_OPEN_EXTERNAL_DATASET", "Un file di dati esterno SPSS Statistics" },
		{"IDK_OPEN_EXTERNAL_DATASET_KEY", new Integer(KeyEvent.VK_A)},
    	{"IDS_ACTIVE_DATASET", "Il dataset attivo" },
		{"IDK_ACTIVE_DATASET_KEY", new Integer(KeyEvent.VK_T)},
		{"IDS_BROWSE_BUTTON", "Sfoglia..." },
		{"IDK_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_SPSS_DATAFILE_FILTER", "SPSS Statistics (*.sav)" },
	    {"IDS_SPSS_DATAFILE_EXT", "sav" },
		{"IDS_SPSS_DATAFILE_OPEN", "Apri"},
   		{"ERR_FILE_OPENING_ERROR_MSG", "Il file %s\nnon esiste oppure non è un file di dati SPSS Statistics." },

		{"IDS_COPY_DATA_PROPERTRIES_STEP2_TITLE", "Copia proprietà dei dati - Fase 2 di 5" },
		{"IDS_COPY_DATA_PROPERTRIES_STEP2_WELCOME", "Copia proprietà dei dati - Scegli variabili di origine e destinazione" },
    	{"IDS_COPY_DATA_PROPERTRIES_STEP2_MESSAGE", "Una variabile corrisponde se il nome e il tipo di base (numerico o stringa e lunghezza della stringa) sono uguali. Le proprietà da applicare verranno specificate nei pannelli riportati di seguito. Fare clic con il tasto destro del mouse su una variabile per visualizzarne le proprietà." },
    	{"IDS_APPLY_TO_MATCHING_RADIO", "Applica le proprietà delle variabili del dataset di origine selezionato alle variabili del dataset attivo corrispondente." },
		{"IDK_APPLY_TO_MATCHING_RADIO_KEY", new Integer(KeyEvent.VK_A)},
    	{"IDS_APPLY_TO_MATCHING_RADIO_MESSAGE", "Selezionare le variabili nell'elenco di origine le cui proprietà verranno copiate nelle variabili corrispondenti nel dataset attivo." },
    	{"IDS_CREATE_NEW_IF_NOT_EXIST_CHECKBOX", "Creare le variabili corrispondenti nel dataset attivo se non esistono già." },
		{"IDK_CREATE_NEW_IF_NOT_EXIST_CHECKBOX_KEY", new Integer(KeyEvent.VK_C)},
    	{"IDS_CREATE_NEW_IF_NOT_EXIST_CHECKBOX_MESSAGE", "Selezionare le variabili nell'elenco di origine le cui proprietà verranno copiate nelle variabili corrispondenti o che devono essere create nel dataset attivo se non esistono già." },
    	{"IDS_APPLY_FROM_SINGLE_RADIO", "Applica le proprietà di una singola variabile origine alle variabili del dataset attivo dello stesso tipo." },
		{"IDK_APPLY_FROM_SINGLE_RADIO_KEY", new Integer(KeyEvent.VK_R)},
    	{"IDS_APPLY_FROM_SINGLE_MESSAGE", "Selezionare una variabile nell'elenco di origine le cui proprietà verranno copiate e una o più variabili nell'elenco di destinazione cui verranno applicate le proprietà." },
    	{"IDS_APPLY_DATASET_PROPERTIES_ONLY_RADIO", "Applica solo le proprietà del dataset -  nessuna selezione di variabile" },
		{"IDK_APPLY_DATASET_PROPERTIES_ONLY_RADIO_KEY", new Integer(KeyEvent.VK_O)},
    	{"IDS_APPLY_DATASET_PROPERTIES_ONLY_MESSAGE", "Fare clic su Avanti per selezionare le proprietà del dataset. " },

		{"IDS_COPY_DATA_SOURCE_VARIABLES", "Variabili del dataset di origine:" },
		{"IDK_COPY_DATA_SOURCE_VARIABLES_KEY", new Integer(KeyEvent.VK_S)},
    	{"IDS_ACTIVE_VARIABLES", "Variabili del dataset attivo:" },
		{"IDK_MATCHING_ACTIVE_DATASET_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_SELECTED_VARIABLES", "Variabili selezionate: " },
		{"IDS_MATHCING_VARIABLES", "Variabili corrispondenti: " },
		{"IDS_VARIABLES_TO_CREATE", "Variabili da creare: " },
		{"IDS_MATCHING_ACTIVE_DATASET", "Dataset attivo corrispondente" },

		{"ERR_NO_VARIABLES_SELECTED_ERROR_MSG", "Nessuna variabile selezionata." },
		{"ERR_NO_VARIABLES_SELECTED_APPLY_DATASET_PROPERTIES_ERROR",  "Nessuna variabile selezionata. Fare clic " +
		                                        "su OK per applicare solo le proprietà del dataset." },

		{"IDS_COPY_DATA_PROPERTRIES_STEP3_TITLE", "Copia proprietà dei dati - Fase 3 di 5" },
		{"IDS_COPY_DATA_PROPERTRIES_STEP3_WELCOME", "Copia proprietà dei dati - Scegli proprietà delle variabili da copiare" },
		{"IDS_COPY_DATA_PROPERTRIES_STEP3_WELCOME2", "Selezionare le proprietà delle variabili da copiare nel dataset attivo." },
		{"IDS_COPY_DATA_PROPERTRIES_STEP3_MESSAGE", "Per le etichette dei valori è possibile scegliere di sostituire i valori esistenti o di unirli alle proprietà del dataset attivo per quanto possibile.  Quando si esegue l'unione, il dataset attivo ha la priorità.\n\nLe proprietà vuote nelle variabili origine non sostituiranno mai le proprietà delle variabili di destinazione.\n\nPer ogni variabile creata verranno copiate tutte le proprietà." },

		{"IDS_VARIABLE_PROPERTIES_TO_COPY", "Proprietà delle variabili da copiare per le variabili selezionate esistenti" },
    	{"IDS_REPLACE_RADIO", "Sostituisci" },
		{"IDK_REPLACE_RADIO_KEY", new Integer(KeyEvent.VK_S)},
    	{"IDS_MERGE_RADIO", "Unisci" },
		{"IDK_MERGE_RADIO_KEY", new Integer(KeyEvent.VK_U)},

		{"IDS_VALUE_LABELS", "Etichette valori" },
		{"IDK_VALUE_LABELS_KEY", new Integer(KeyEvent.VK_V) },
		{"IDS_CUSTOM_ATTRIBUTES", "Attributi personalizzati" },
		{"IDK_CUSTOM_ATTRIBUTES_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_MISSING_VALUES", "Valori mancanti" },
		{"IDK_MISSING_VALUES_KEY", new Integer(KeyEvent.VK_M)},
    	{"IDS_VARIABLE_LABEL", "Etichetta di variabile" },
		{"IDK_VARIABLE_LABEL_KEY", new Integer(KeyEvent.VK_L)},
		{"IDS_MEASUREMENT_LEVEL", "Livello di misurazione" },
		{"IDK_MEASUREMENT_LEVEL_KEY", new Integer(KeyEvent.VK_E)},
		{"IDS_ROLE" , "Ruolo" },
		{"IDK_ROLE_KEY", new Integer(KeyEvent.VK_L) },
    	{"IDS_VARIABLE_FORMATS", "Formati" },
		{"IDK_VARIABLE_FORMATS_KEY", new Integer(KeyEvent.VK_O)},
    	{"IDS_VARIABLE_ALIGNMENT", "Allineamento" },
		{"IDK_VARIABLE_ALIGNMENT_KEY", new Integer(KeyEvent.VK_A)},
    	{"IDS_DATA_EDITOR_COLUMN_WIDTH", "Larghezza colonna editor dei dati" },
		{"IDK_DATA_EDITOR_COLUMN_WIDTH_KEY", new Integer(KeyEvent.VK_C)},

		{"IDS_COPY_DATA_PROPERTRIES_STEP4_TITLE", "Copia proprietà dei dati - Fase 4 di 5" },
		{"IDS_COPY_DATA_PROPERTRIES_STEP4_WELCOME", "Copia proprietà dei dati - Scegli proprietà del dataset da copiare" },
		{"IDS_COPY_DATA_PROPERTRIES_STEP4_WELCOME2", "Selezionare le proprietà del dataset da copiare nel dataset attivo." },
		{"IDS_COPY_DATA_PROPERTRIES_STEP4_MESSAGE", "Per alcune proprietà è possibile scegliere di sostituire i valori esistenti o di unirli alle proprietà di origine per quanto possibile.  Quando si esegue l'unione, il dataset attivo ha la priorità.\n\nGli insiemi a risposta multipla e gli insiemi di variabili che non sarebbero validi nel dataset attivo verranno ignorati." },

		{"IDS_DATASET_PROPERTIES_TO_COPY", "Proprietà del dataset da copiare" },
		{"IDS_MULTIPLE_RESPONSE_SETS", "Insiemi a risposta multipla" },
		{"IDK_MULTIPLE_RESPONSE_SETS_KEY", new Integer(KeyEvent.VK_I)},
		{"IDS_VARIABLE_SETS", "Insiemi di variabili" },
		{"IDK_VARIABLE_SETS_KEY", new Integer(KeyEvent.VK_E)},
		{"IDS_DATASET_DOCUMENTS", "Documenti" },
		{"IDK_DATASET_DOCUMENTS_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_DATASET_CUSTOM_ATTRIBUTES", "Attributi personalizzati" },
		{"IDK_DATASET_CUSTOM_ATTRIBUTES_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_WEIGHT_SPECIFICATION", "Specifica di peso" },
		{"IDK_WEIGHT_SPECIFICATION_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_FILE_LABEL", "Etichetta file" },
		{"IDK_FILE_LABEL_KEY", new Integer(KeyEvent.VK_F)},

		{"IDS_COPY_DATA_PROPERTRIES_STEP5_TITLE", "Copia proprietà dei dati - Fase 5 di 5" },
		{"IDS_COPY_DATA_PROPERTRIES_STEP5_WELCOME", "Fine" },
		{"IDS_COPY_DATA_PROPERTRIES_STEP5_WELCOME_MAC", "Fine" },
		{"IDS_VARIABLE_PROPERTIES", "Variabili a cui verranno applicate le proprietà: " },
		{"IDS_VARIABLE_TO_COPY", "Variabili da copiare: " },
		{"IDS_DATASET_PROPERTIES", "Proprietà del dataset da copiare: " },
		{"IDS_EXECUTE_SYNTAX", "Esegui il comando" },
		{"IDK_EXECUTE_SYNTAX_KEY", new Integer(KeyEvent.VK_E)},
		{"IDS_PASTE_SYNTAX", "Incolla il comando in una finestra della sintassi" },
  		{"IDK_PASTE_SYNTAX_KEY", new Integer(KeyEvent.VK_I)},
	/********************
	*	New Add Variables
	********************/
    	{ "IDS_ADD_VARS_TITLE", "Aggiungi variabili"},
    	{ "IDS_ADD_VARIABLES_BASE_TITLE", "Aggiungi variabili a"},
    	{ "IDS_ADD_VARIABLES_TITLE", "Aggiungi variabili da"},
    	{ "IDS_RENAME", "Ridenomina..."},
		{ "IDK_RENAME_KEY", new Integer(KeyEvent.VK_A)},
    	{ "IDS_ADD_VARIABLES_BROWSE", "Sfoglia..." },
		{ "IDK_ADD_VARIABLES_BROWSE_KEY", new Integer(KeyEvent.VK_S)},
    	{ "IDS_ADD_VARIABLES_EXTERNAL_RADIO", "Un file di dati esterno SPSS Statistics" },
		{ "IDK_ADD_VARIABLES_EXTERNAL_RADIO_KEY", new Integer(KeyEvent.VK_A)},
    	{ "IDS_ADD_VARIABLES_OPEN_DATASET_RADIO", "Un dataset aperto" },
		{ "IDK_ADD_VARIABLES_OPEN_DATASET_RADIO_KEY", new Integer(KeyEvent.VK_O)},
   		{ "IDS_CONTINUE", "Continua" },
		{ "IDK_CONTINUE_KEY", new Integer(KeyEvent.VK_C)},
   		{ "IDS_CANCEL", "Annulla" },
		{ "IDK_CANCEL_KEY", new Integer(KeyEvent.VK_C)},
		{ "IDS_OK", "OK" },
		{ "IDK_OK_KEY", new Integer(KeyEvent.VK_A)},
		{ "IDS_ADD_VARIABLES_HELP", "Guida" },
		{ "IDK_ADD_CASE_HELP_KEY", new Integer(KeyEvent.VK_G)},
		{ "IDS_ADD_VARIABLES_BASE_TOP_LABEL", "Seleziona un dataset dall'elenco di dataset aperti o da un file per unirlo al dataset attivo"},
     	{ "IDS_ADD_VARIABLES_BASE_BOTTOM_LABEL", "I file di dati non SPSS Statistics devono essere aperti in SPSS Statistics per poter essere usati in un'operazione di unione."},
		{ "IDS_ADD_EXCLUDE_VARIABLES_LABEL", "Variabili escluse:"},
		{ "IDK_ADD_EXCLUDE_VARIABLES_LABEL_KEY", new Integer(KeyEvent.VK_E)},
    	{ "IDS_ADD_VARIABLES_ACTIVE_DATA_SET_LABEL", "Nuovo dataset attivo:"},
		{ "IDK_ADD_VARIABLES_ACTIVE_DATA_SET_LABEL_KEY", new Integer(KeyEvent.VK_N)},
		{ "IDS_ADD_VARIABLES_KEY_VAR_LABEL", "Variabili chiave:"},
    	{ "IDK_ADD_VARIABLES_KEY_VAR_LABEL_KEY", new Integer(KeyEvent.VK_C)},
		{ "IDS_ADD_VARIABLES_CASES_SORTED_CHECK", "I casi sono ordinati per variabili chiave in entrambi i dataset"},
		{ "IDK_ADD_VARIABLES_CASES_SORTED_CHECK_KEY", new Integer(KeyEvent.VK_C)},
		{ "IDS_ADD_VARIABLES_MATCH_CASES_CHECK", "Metti in corrispondenza i casi con variabili chiave"},
		{ "IDK_ADD_VARIABLES_MATCH_CASES_CHECK_KEY", new Integer(KeyEvent.VK_M)},
		{ "IDS_ADD_VARIABLES_BOTH_FILES_RADIO", "Entrambi i casi forniscono casi"},
		{ "IDK_ADD_VARIABLES_BOTH_FILES_RADIO_KEY", new Integer(KeyEvent.VK_F)},
		{ "IDS_ADD_VARIABLES_NON_ACTIVE_RADIO", "Il dataset non attivo è una tabella con chiavi"},
		{ "IDK_ADD_VARIABLES_NON_ACTIVE_RADIO_KEY", new Integer(KeyEvent.VK_C)},
		{ "IDS_ADD_VARIABLES_ACTIVE_RADIO", "Il dataset attivo è una tabella con chiavi"},
		{ "IDK_ADD_VARIABLES_ACTIVE_RADIO_KEY", new Integer(KeyEvent.VK_A)},
		{ "IDS_ADD_VARIABLES_SOURCE_CHECK", "Indica origine caso come variabile:"},
		{ "IDK_ADD_VARIABLES_SOURCE_CHECK_KEY", new Integer(KeyEvent.VK_I)},
		{ "IDS_ADD_VARIABLES_INITIAL_INDICATE_TEXT", "source01"},
		{ "ERR_ADD_VARIABLES_BOTH_FILE_VARIABLE", "Le variabili chiave devono apparire in entrambi i file."},
		{ "ERR_ADD_VARIABLES_BOTH_VAR_LENGTH_TYPE", "Le variabili sono di tipo diverso."},
   		{ "ERR_ADD_VARIABLES_RENAME_INVALID_FILENAME_ERROR", "Impossibile trovare il file sul disco."},
		{ "IDS_ADD_VARIABLES_SOURCE_RENAME_LABEL", "Nuovo nome:"},
		{ "ERR_ADD_VARIABLES_INDICATE_SOURCE_TEXT_EMPTY", "Il nome della variabile deve contenere da 1 a 64 byte."},
		{ "ERR_ADD_VARIABLES_NAME_EXIST", "Il nuovo nome esiste già."}, //new name of source variable already exists
		{ "ERR_ADD_VARIABLES_NAME_EXIST_WORKING_DATA_FILE", "Il nome appare già nel nuovo file di dati di lavoro."},
		{ "ERR_ADD_VARIABLES_NAME_USE_PAIR_BUTTON", "Il nuovo file di dati di lavoro non può contenere due variabili con lo stesso nome. Usare il pulsante Accoppia per combinare le variabili."}, //message stating to use the Pair button to combine variables
		{ "ERR_ADD_CASES_NAME_VAR_PAIR_LENGTH_TYPE", "Entrambe le variabili in una coppia devono essere dello stesso tipo e della stessa lunghezza."},
		{ "IDS_ADD_VARIABLES_SOURCE_ACTIVE_DATASET_LABEL", "(*)=Dataset attivo"},
		{ "IDS_ADD_VARIABLES_SOURCE_FILE_DATASET_LABEL", "(+)="},
		{ "IDS_ADD_VARIABLES_BASE_FILE_EXT", ".sav"},
		{ "IDS_ADD_VARIABLES_BASE_FILE_DESC", "SPSS Statistics (*.sav)" },
		{ "ERR_ADD_VARIABLES_KEYED_MATCH_WARNING",  " Avviso: la corrispondenza con chiave non riuscirà se i dati non sono in ordine crescente di variabili chiave."},
		{ "IDS_ADD_VARIABLES_OPEN_FILE_TITLE", "Aggiungi variabili: Leggi file" },
		{ "ERR_ADD_VARIABLES_RENAME_NAME_EXIST_WARNING", "Il nuovo nome esiste già" },//new name of the existing variable is already present in the working dataset
		{ "ERR_ADD_VARIABLES_PASSWORD_PROTECT_WARNING","I file protetti da password non possono essere letti da questa procedura.\n Aprire questo file con la password prima di iniziare la procedura o salvare il file senza password." },
		{ "ERR_INDICATE_NAME_IN_USE", "Il nome Indica variabile origine caso è già incluso nel nuovo elenco di file di dati di lavoro." }, //message to indicate the source indicator name is already present in the working file
		{ "IDS_ADD_VARIABLES_MERGEMETHOD_TAB_TITLE", "Metodo di unione"},
		{ "IDS_ADD_VARIABLES_VARIABLES_TAB_TITLE", "Variabili"},
		{ "IDS_ADD_VARIABLES_VARIABLES_TAB_ACTIVE_DATASET_LABEL", "(*)="},
		{ "IDS_ADD_VARIABLES_ONE_TO_ONE_FILE_ORDER_RADIO", "Unione uno-a-uno in base a ordine file"},
		{ "IDK_ADD_VARIABLES_ONE_TO_ONE_FILE_ORDER_RADIO_KEY", new Integer(KeyEvent.VK_A)},
		{ "IDS_ADD_VARIABLES_ONE_TO_ONE_KEY_VALUE_RADIO", "Unione uno-a-uno in base a valori chiave"},
		{ "IDK_ADD_VARIABLES_ONE_TO_ONE_KEY_VALUE_RADIO_KEY", new Integer(KeyEvent.VK_N)},
		{ "IDS_ADD_VARIABLES_ONE_TO_MANY_KEY_VALUE_RADIO", "Unione uno-a-molti in base a valori chiave"},
		{ "IDK_ADD_VARIABLES_ONE_TO_MANY_KEY_VALUE_RADIO_KEY", new Integer(KeyEvent.VK_U)},
		{ "IDS_ADD_VARIABLES_LOOKUP_PANEL", "Seleziona tabella di ricerca"},
		{ "IDS_ADD_VARIABLES_LOOKUP_ACTIVE_DATASET_LABEL", "*Dataset attivo"},
		{ "IDS_ADD_VARIABLES_SORT_INFO", "Per un'unione basata sui valori chiave, i file devono essere nell'ordine dei valori chiave"},
		{ "IDS_ADD_VARIABLES_SORT_CHECK", "Ordinare i file per valori chiave prima dell'unione"},
		{ "IDK_ADD_VARIABLES_SORT_CHECK_KEY", new Integer(KeyEvent.VK_V)},
		{ "IDS_ADD_VARIABLES_VARIABLE_INFO", "Utilizzare la scheda Variabili per aggiungere o rimuovere le variabili chiave"},
		{ "IDS_ADD_VARIABLES_INCLUDE_VARS_LABEL", "Variabili incluse:"},
		{ "IDK_ADD_VARIABLES_INCLUDE_VARS_LABEL_KEY", new Integer(KeyEvent.VK_I)},
		{ "IDS_ADD_VARIABLES_VAR_TYPE_INFO", "I nomi di variabili chiave e il tipo di dati devono essere uguali in entrambi i file. Per le variabili non chiave, i nomi di variabili non possono essere uguali in entrambi i file. Utilizzare Ridenomina, per modificare i nomi di variabili."},
		{ "ERR_ADD_VARIABLES_CHANGE_OPTION_WARNING", "La modifica delle opzioni di unione reimposta le selezioni delle variabili nella scheda Variabili."},
	
	/********************
	*	Restructure Data Wizard
	********************/
		{ "IDS_REST_WEL_TITLE", "Procedura guidata Ristrutturazione di dati" },
		{ "IDS_REST_WEL_HEAD1", "Benvenuti nella procedura guidata Ristrutturazione di dati." },
		{ "IDS_REST_WEL_HEAD2", "Questa procedura guidata consente di ristrutturare i dati da più variabili (colonne) in un singolo caso per gruppi di casi (righe) correlati o viceversa. È anche possibile scegliere di trasporre i dati." },
		{ "IDS_REST_WEL_HEAD3", "La procedura guidata sostituisce il dataset corrente con i dati ristrutturati.  L'operazione di ristrutturazione dei dati è irreversibile." },
		{ "IDS_REST_WEL_BODY1", "Come si desidera procedere?" },
		{ "ERR_REST_WEL_WARN", "È attivo un filtro per il file di dati corrente. Si noti che tutti i casi verranno inclusi nella ristrutturazione di dati e le impostazioni del filtro saranno attive nel file ristrutturato." },
		{ "IDS_REST_WEL_VAR2CASES_RADIO", "Ristruttura le variabili selezionate in casi" },
    	{ "IDK_REST_WEL_VAR2CASES_RADIO_KEY", new Integer(KeyEvent.VK_C) },
		{ "IDS_REST_WEL_CASES2VAR_RADIO", "Ristruttura i casi selezionati in variabili" },
    	{ "IDK_REST_WEL_CASES2VAR_RADIO_KEY", new Integer(KeyEvent.VK_V) },
		{ "IDS_REST_WEL_TRASPOSE_RADIO", "Trasponi tutti i dati" },
    	{ "IDK_REST_WEL_TRASPOSE_RADIO_KEY", new Integer(KeyEvent.VK_T) },
		{ "IDS_REST_WEL_VAR2CASES_TEXT", "Utilizzare questa opzione se tutti i casi nei dati correnti contengono delle variabili che si desidera riorganizzare in gruppi di casi correlati nel nuovo dataset." },
		{ "IDS_REST_WEL_CASES2VAR_TEXT", "Utilizzare questa opzione quando esistono gruppi di casi correlati che si desidera riorganizzare in modo che i dati di ogni gruppo siano rappresentati come caso singolo nel nuovo dataset." },
		{ "IDS_REST_WEL_TRASPOSE_TEXT", "Tutti i casi diventeranno variabili e le variabili selezionate diventeranno casi nel nuovo dataset. (Scegliendo questa opzione, la procedura guidata terminerà e verrà visualizzata la finestra di dialogo Trasponi)." },
		{ "IDS_REST_C2V_SELVAR_TITLE", "Procedura guidata Ristrutturazione di dati - Fase 2 di 5" },
		{ "IDS_REST_C2V_SELVAR_HEAD1", "Casi in variabili: Seleziona variabili" },
		{ "IDS_REST_C2V_SELVAR_HEAD2", "I dati da gruppi di casi nel file corrente verranno ristrutturati in casi singoli nel nuovo file." },
		{ "IDS_REST_C2V_SELVAR_HEAD3", "Scegliere le variabili che identificano i gruppi di casi spostandole nell'elenco di variabili identificativo.  Facoltativamente, è possibile scegliere le variabili indice." },
		{ "IDS_REST_C2V_SELVAR_HEAD4", "Le variabili che rimangono nell'elenco di variabili nel file corrente contengono dati che variano all'interno di un gruppo di casi o dati che non variano." },
		{ "IDS_REST_C2V_SELVAR_HEAD5", "Una variabile con dati che variano diventerà un gruppo di nuove variabili nel file ristrutturato.  Una variabile con dati che non variano verrà copiata nel nuovo file." },
		{ "IDS_VAR_CURR_FILE_LABEL", "Variabili nel file corrente:" },
    	{ "IDK_VAR_CURR_FILE_LABEL_KEY", new Integer(KeyEvent.VK_C) },
		{ "IDS_IDENTIFIER_VAR_LABEL", "Variabili identificativo:" },
    	{ "IDK_IDENTIFIER_VAR_LABEL_KEY", new Integer(KeyEvent.VK_D) },
		{ "IDS_INDEX_VAR_LABEL", "Variabili indice:" },
    	{ "IDK_INDEX_VAR_LABEL_KEY", new Integer(KeyEvent.VK_D) },
		{ "IDS_REST_C2V_SORTDATA_TITLE", "Procedura guidata Ristrutturazione di dati - Fase 3 di 5" },
		{ "IDS_REST_C2V_SORTDATA_HEAD1", "Casi in variabili: Ordinamento di dati" },
		{ "IDS_REST_C2V_SORTDATA_HEAD2", "Le variabili utilizzate per identificare i gruppi di casi nel file corrente devono essere ordinate prima di poter ristrutturare il file.  Se non si è certi dei dati, selezionare\"Sì\"." },
		{ "IDS_REST_C2V_SORTDATA_BODY1", "Ordinare i dati correnti?" },
		{ "IDS_REST_C2V_SORTDATA_YES_RADIO", "Sì - I dati verranno ordinati in base alle variabili indice e identificativo" },
		{ "IDK_REST_C2V_SORTDATA_YES_RADIO_KEY", new Integer(KeyEvent.VK_C) },
		{ "IDS_REST_C2V_SORTDATA_NO_RADIO", "No - I dati vengono utilizzati secondo l'ordinamento corrente" },
		{ "IDK_REST_C2V_SORTDATA_NO_RADIO_KEY", new Integer(KeyEvent.VK_O) },
		{ "IDS_REST_C2V_OPTIONS_TITLE", "Procedura guidata Ristrutturazione di dati - Fase 4 di 5" },
		{ "IDS_REST_C2V_OPTIONS_HEAD1", "Casi in variabili: Opzioni" },
		{ "IDS_REST_C2V_OPTIONS_HEAD2", "In questa fase è possibile impostare le opzioni che verranno applicate al file di dati ristrutturati." },
		{ "IDS_ORDER_VAR_GROUP_TITLE", "Ordine dei nuovi gruppi di variabili" },
		{ "IDS_INDICATOR_VAR_TITLE", "Variabili indicatore" },
		{ "IDS_CREATE_INDICATOR_VAR_RADIO", "Crea variabili indicatore" },
    	{ "IDK_CREATE_INDICATOR_VAR_RADIO_KEY", new Integer(KeyEvent.VK_E) },
		{ "IDS_ROOT_NAME_VAR_LABEL", "Nome radice:" },
    	{ "IDK_ROOT_NAME_VAR_LABEL_KEY", new Integer(KeyEvent.VK_R) },
		{ "IDS_ROOT_NAME_VAR_TEXT", "ind" },
		{ "IDS_GRP_ORIGINAL_VAR_RADIO", "Raggruppa per variabile originale (esempio: w1 w2 w3, h1 h2 h3)" },
    	{ "IDK_GRP_ORIGINAL_VAR_RADIO_KEY", new Integer(KeyEvent.VK_G) },
		{ "IDS_GRP_INDEX_RADIO", "Raggruppa per indice (esempio: w1 h1, w2 h2, w3 h3)" },
    	{ "IDK_GRP_INDEX_RADIO_KEY", new Integer(KeyEvent.VK_O) },
		{ "IDS_REST_V2C_SELVAR_TITLE", "Procedura guidata Ristrutturazione di dati - Fase 3 di 7" },
		{ "IDS_REST_V2C_SELVAR_HEAD1", "Variabili in casi: Seleziona variabili" },
		{ "IDS_REST_V2C_SELVAR_HEAD2", "Per ogni gruppo di variabili presente nei dati correnti il file ristrutturato avrà una variabile di destinazione." },
		{ "IDS_REST_V2C_SELVAR_HEAD3", "In questa fase scegliere come identificare i gruppi di casi nei dati ristrutturati e scegliere le variabili da associare a ogni variabile di destinazione." },
		{ "IDS_REST_V2C_SELVAR_HEAD4", "Facoltativamente, è anche possibile scegliere variabili da copiare nel nuovo file come variabili fisse." },
		{ "IDS_VAR_CURRFILE_LABEL", "Variabili nel file corrente:" },
		{ "IDK_VAR_CURRFILE_LABEL_KEY", new Integer(KeyEvent.VK_C) },
		{ "IDS_CASE_GRP_ID_TITLE", "Identificazione gruppo di casi" },
		{ "IDK_CASE_GRP_ID_TITLE_KEY", new Integer(KeyEvent.VK_G) },
		{ "IDS_VAR_TO_TRASPOSE_TITLE", "Variabili da trasporre" },
		{ "IDS_TARGET_VAR_LABEL", "Variabile di destinazione:" },
		{ "IDK_TARGET_VAR_LABEL_KEY", new Integer(KeyEvent.VK_T) },
		{ "IDS_FIXED_VAR_LABEL", "Variabili fisse:" },
		{ "IDK_FIXED_VAR_LABEL_KEY", new Integer(KeyEvent.VK_F) },
		{ "IDS_REST_V2C_SELVAR_CASEGRPCB1", "Utilizza numero di caso" },
		{ "IDS_REST_V2C_SELVAR_CASEGRPCB2", "Utilizza variabile selezionata" },
		{ "IDS_REST_V2C_SELVAR_CASEGRPCB3", "Nessuno" },
		{ "IDS_REST_V2C_SELVAR_ID", "id" },
		{ "IDS_REST_V2C_SELVAR_LABEL3DOT", "Etichetta..." },
		{ "IDK_REST_V2C_SELVAR_LABEL3DOT_KEY", new Integer(KeyEvent.VK_T) },
		{ "IDS_REST_V2C_SELVAR_TARGETVARCB", "trasp" },
		{ "IDS_REST_V2C_SELVAR_VARCOLON", "Variabile:" },
		{ "IDK_REST_V2C_SELVAR_VARCOLON_KEY", new Integer(KeyEvent.VK_R) },
		{ "ERR_REST_VAR_EXIST_WARNING", "L'elenco di destinazione accetta solo le variabili che non appaiono in un altro elenco di destinazione." },
    	{ "IDS_REST_CASEGRP_SUBDLG_TITLE", "Nome di variabile ed etichetta" },
		{ "ERR_REST_EMPTY_VARNAME_WARNING", "È necessario fornire un nome di variabile." },
		{ "ERR_REST_UNEQUAL_VARNAME_WARNING", "Per ogni variabile di destinazione è richiesto lo stesso numero di variabili origine." },
		{ "ERR_REST_SAMETYPE_VARNAME_WARNING", "I dati devono essere dello stesso tipo in ogni gruppo di variabili." },
		{ "IDS_REST_V2C_VARGRP_TITLE", "Procedura guidata Ristrutturazione di dati - Fase 2 di 7" },
		{ "IDS_REST_V2C_VARGRP_HEAD1", "Variabili in casi: Numero di gruppi di variabili" },
		{ "IDS_REST_V2C_VARGRP_HEAD2", "Si è scelto di ristrutturare le variabili selezionate in gruppi di casi correlati nel nuovo file." },
		{ "IDS_REST_V2C_VARGRP_HEAD3", "Un gruppo di variabili correlate, denominato gruppo di variabili, rappresenta misurazioni in una variabile." },
		{ "IDS_REST_V2C_VARGRP_HEAD4", "Ad esempio, la variabile potrebbe rappresentare la larghezza.  Se è registrata in tre diverse misurazioni, ognuna delle quali rappresenta un punto temporale differente (w1, w2 e w3), i dati vengono organizzati in un gruppo di variabili." },
		{ "IDS_REST_V2C_VARGRP_HEAD5", "Se il file contiene più di una variabile, spesso vengono registrate in un gruppo di variabili, ad esempio l'altezza, registrata in h1, h2 e h3." },
		{ "IDS_REST_V2C_VARGRP_BODY1", "Quanti gruppi di variabili si desidera ristrutturare?" },
		{ "IDS_REST_V2C_VARGRP_ONE_RADIO", "Uno (esempio: w1, w2 e w3)" },
		{ "IDK_REST_V2C_VARGRP_ONE_RADIO_KEY", new Integer(KeyEvent.VK_O) },
		{ "IDS_REST_V2C_VARGRP_MANY_RADIO", "Più di uno (esempio: w1, w2, w3 e h1, h2, h3 e così via)" },
		{ "IDK_REST_V2C_VARGRP_MANY_RADIO_KEY", new Integer(KeyEvent.VK_P) },
		{ "IDS_REST_V2C_VARGRP_MANY_LABEL", "Quanti?" },
		{ "IDK_REST_V2C_VARGRP_MANY_LABEL_KEY", new Integer(KeyEvent.VK_Q) },
		{ "IDS_REST_V2C_INDEXVAR_TITLE", "Procedura guidata Ristrutturazione di dati - Fase 4 di 7" },
		{ "IDS_REST_V2C_INDEXVAR_HEAD1", "Variabili in casi: Crea variabili indice" },
		{ "IDS_REST_V2C_INDEXVAR_HEAD2", "Nei dati correnti i valori di un gruppo di variabili compaiono in un singolo caso in più variabili.  Ad esempio, un singolo caso contiene i valori per w1, w2 e w3." },
		{ "IDS_REST_V2C_INDEXVAR_HEAD3", "Nei nuovi dati i valori di un gruppo di variabili compariranno in più casi in una singola variabile.  Ad esempio, esisteranno tre casi, uno per w1, uno per w2 e uno per w3." },
		{ "IDS_REST_V2C_INDEXVAR_HEAD4", "Un indice è una nuova variabile che identifica il gruppo di nuovi casi creato dal caso originale.  Ad esempio, un indice denominato \"w\" avrà i valori 1, 2 e 3." },
		{ "IDS_REST_V2C_INDEXVAR_BODY1", "Quante variabili indice si desidera creare?" },
		{ "IDS_REST_V2C_INDEXVAR_ONE_RADIO", "Uno" },
		{ "IDK_REST_V2C_INDEXVAR_ONE_RADIO_KEY", new Integer(KeyEvent.VK_O) },
		{ "IDS_REST_V2C_INDEXVAR_MORE_RADIO", "Più di uno" },
		{ "IDK_REST_V2C_INDEXVAR_MORE_RADIO_KEY", new Integer(KeyEvent.VK_P) },
		{ "IDS_REST_V2C_INDEXVAR_MORE_LABEL", "Quanti?" },
		{ "IDK_REST_V2C_INDEXVAR_MORE_LABEL_KEY", new Integer(KeyEvent.VK_Q) },
		{ "IDS_REST_V2C_INDEXVAR_NONE_RADIO", "Nessuno" },
		{ "IDK_REST_V2C_INDEXVAR_NONE_RADIO_KEY", new Integer(KeyEvent.VK_E) },
		{ "IDS_REST_V2C_INDEXVAR_BODY2", "Utilizzare questa opzione se un gruppo di variabili registra gli effetti di un singolo fattore, trattamento o di una singola condizione." },
		{ "IDS_REST_V2C_INDEXVAR_BODY3", "Utilizzare questa opzione se un gruppo di variabili registra gli effetti di più fattori, trattamenti o condizioni." },
		{ "IDS_REST_V2C_INDEXVAR_BODY4", "Utilizzare questa opzione se le informazioni dell'indice sono archiviate in uno degli insiemi di variabili da trasporre." },
		{ "ERR_REST_V2C_INVALIDCHAR_WARNING", "L'unico numero valido per questo scenario è 2" },
		{ "IDS_REST_V2C_MULTIVAR_TITLE", "Procedura guidata Ristrutturazione di dati - Fase 5 di 7" },
		{ "IDS_REST_V2C_MULTIVAR_HEAD1", "Variabili in casi: Crea più variabili indice" },
		{ "IDS_REST_V2C_MULTIVAR_HEAD2", "Si è scelto di creare più variabili indice nel nuovo file di dati.  La prima variabile nella tabella è l'indice principale.  Tutti gli indici successivi passeranno in sequenza all'interno di ogni livello di questo indice." },
		{ "IDS_REST_V2C_MULTIVAR_HEAD3", "Immettere il numero di livelli per ogni variabile indice nella tabella riportata di seguito.  È anche possibile modificare nome ed etichetta di ogni variabile indice." },
		{ "IDS_REST_V2C_ONEVAR_HEAD1", "Variabili in casi: Crea una variabile indice" },
		{ "IDS_REST_V2C_ONEVAR_HEAD2", "Si è scelto di creare una sola variabile indice. I valori della variabile possono essere numeri in sequenza o i nomi delle variabili in un gruppo." },
		{ "IDS_REST_V2C_ONEVAR_HEAD3", "Nella tabella è possibile specificare il nome e l'etichetta per la variabile indice." },
		{ "IDS_REST_V2C_MULTIVAR_HEADER", "Nomi di variabili indice, etichette e numero di livelli:" },
		{ "IDS_REST_V2C_SINGLEVAR_HEADER", "Modifica l'etichetta e il nome della variabile indice:" },
		{ "IDK_REST_V2C_TABLEHEADER_KEY", new Integer(KeyEvent.VK_M) },
		{ "IDS_REST_V2C_MULTIVAR_BODY2", "Numero totale di livelli combinati (prodotto):" },
		{ "IDS_REST_V2C_MULTIVAR_BODY3", "Il prodotto del numero di livelli di tutte le variabili indice deve essere uguale al 'Totale' visualizzato sotto la tabella.  Questo valore corrisponde al numero di variabili da trasporre." },
		{ "IDS_REST_V2C_MULTIVAR_NAME", "Nome" },
		{ "IDS_REST_V2C_MULTIVAR_LABEL", "Etichetta" },
		{ "IDS_REST_V2C_MULTIVAR_LEVELS", "Livelli" },
		{ "IDS_REST_V2C_MULTIVAR_IDXVALUES", "Valori indice:" },
		{ "IDK_REST_V2C_MULTIVAR_IDXVALUES_KEY", new Integer(KeyEvent.VK_D) },
		{ "IDS_REST_V2C_MULTIVAR_INDEX", "Indice" },
		{ "IDS_REST_V2C_MULTIVAR_IDXVAL_TITLE", "Che tipo di valori indice?" },
		{ "IDS_REST_V2C_MULTIVAR_SEQNUM_RADIO", "Numeri in sequenza" },
		{ "IDK_REST_V2C_MULTIVAR_SEQNUM_RADIO_KEY", new Integer(KeyEvent.VK_S) },
		{ "IDS_REST_V2C_MULTIVAR_VARNAME_RADIO", "Nomi di variabili" },
		{ "IDK_REST_V2C_MULTIVAR_VARNAME_RADIO_KEY", new Integer(KeyEvent.VK_A) },
		{ "ERR_REST_V2C_MULTIVAR_EMPTYVAR_WARNING", "Il nome di variabile immesso è vuoto." },
		{ "ERR_REST_V2C_MULTIVAR_INVALIDLEVEL_WARNING", "Il numero di livelli immesso non è valido. Il prodotto dei singoli numeri deve essere uguale al totale indicato sotto la tabella" },
		{ "IDS_REST_V2C_MULTIVAR_COLUMN1", " " },
		{ "IDS_REST_V2C_MULTIVAR_COLUMN2", "Nome" },
		{ "IDS_REST_V2C_MULTIVAR_COLUMN3", "Etichetta" },
		{ "IDS_REST_V2C_MULTIVAR_COLUMN4", "Livelli" },
		{ "IDS_REST_V2C_MULTIVAR_COLUMN5", "Valori indice" },
		{ "IDS_REST_V2C_TOO_MANY_LEVELS", "Troppi livelli da visualizzare" },
		{ "IDS_REST_V2C_OPTIONS_TITLE", "Procedura guidata Ristrutturazione di dati - Fase 6 di 7" },
		{ "IDS_REST_V2C_OPTIONS_HEAD1", "Variabili in casi: Opzioni" },
		{ "IDS_REST_V2C_OPTIONS_HEAD2", "In questa fase è possibile impostare le opzioni che verranno applicate al file di dati ristrutturati." },
		{ "IDS_REST_V2C_OPT_HANDLEVAR_TITLE", "Gestione di variabili non selezionate" },
		{ "IDS_REST_V2C_OPT_MISSINGVAR_TITLE", "Valori vuoti o mancanti di sistema in tutte le variabili trasposte" },
		{ "IDS_REST_V2C_OPT_DROPVAR_RADIO", "Rilascia variabili dal nuovo file di dati" },
		{ "IDK_REST_V2C_OPT_DROPVAR_RADIO_KEY", new Integer(KeyEvent.VK_D) },
		{ "IDS_REST_V2C_OPT_KEEPVAR_RADIO", "Mantieni e considera come variabili fisse" },
		{ "IDK_REST_V2C_OPT_KEEPVAR_RADIO_KEY", new Integer(KeyEvent.VK_C) },
		{ "IDS_REST_V2C_OPT_CREATECASE_RADIO", "Crea un caso nel nuovo file" },
		{ "IDK_REST_V2C_OPT_CREATECASE_RADIO_KEY", new Integer(KeyEvent.VK_E) },
		{ "IDS_REST_V2C_OPT_DISCARD_RADIO", "Scarta i dati" },
		{ "IDK_REST_V2C_OPT_DISCARD_RADIO_KEY", new Integer(KeyEvent.VK_S) },
		{ "IDS_REST_FINISH_TITLE", "Procedura guidata Ristrutturazione di dati - Fine" },
		{ "IDS_REST_FINISH_TITLE_MAC", "Procedura guidata Ristrutturazione di dati - Fine" },
		{ "IDS_REST_FINISH_HEAD1", "Fine" },
		{ "IDS_REST_FINISH_HEAD1_MAC", "Fine" },
		{ "IDS_REST_FINISH_BODY1", "Come si desidera procedere?" },
		{ "IDS_REST_FINISH_RESTDATA_RADIO", "Ristruttura i dati ora" },
		{ "IDK_REST_FINISH_RESTDATA_RADIO_KEY", new Integer(KeyEvent.VK_R) },
		{ "IDS_REST_FINISH_RESTDATA_TEXT", "Utilizzare questa opzione per sostituire il file corrente immediatamente." },
		{ "IDS_REST_FINISH_PASTE_RADIO", "Incolla la sintassi generata dalla procedura guidata in una finestra della sintassi" },
		{ "IDK_REST_FINISH_PASTE_RADIO_KEY", new Integer(KeyEvent.VK_I) },
		{ "IDS_REST_FINISH_PASTE_TEXT", "Utilizzare questa opzione per salvare o modificare la sintassi prima di ristrutturare i dati." },
		{ "IDS_RESTDATA_WEL_V2C_IMAGE", "welcome_V2C.png" },
		{ "IDS_RESTDATA_WEL_C2V_IMAGE", "welcome_C2V.png" },
		{ "IDS_RESTDATA_WEL_TRANS_IMAGE", "welcome_Transpose.png" },
		{ "IDS_RESTDATA_C2V_SORT_IMAGE", "C2V_Sort.png" },
		{ "IDS_RESTDATA_FIN_REST_IMAGE", "Finish_Restructure.png" },
		{ "IDS_RESTDATA_FIN_SYNTAX_IMAGE", "Finish_Syntax.png" },
		{ "IDS_RESTDATA_V2C_ONETRANS_IMAGE", "OneTransposed.png" },
		{ "IDS_RESTDATA_V2C_MULTITRANS_IMAGE", "MultiTransposed.png" },
		{ "IDS_RESTDATA_V2C_INDEX_NONE_IMAGE", "V2C_Index_None.png" },
		{ "IDS_RESTDATA_V2C_INDEX_ONE_IMAGE", "V2C_Index_One.png" },
		{ "IDS_RESTDATA_V2C_INDEX_MULTI_IMAGE", "V2C_Index_Multi.png" },
	/********************
	*	Restructure Data Wizard
	********************/
		{"IDS_REST_CASE_COUNT_TITLE", "Variabile conteggio casi" },
		{"IDS_REST_COUNT_CASE_CHECK", "Conta il numero di nuovi casi creati dal caso nei dati correnti" },
		{"IDK_REST_COUNT_CASE_CHECK_KEY", new Integer(KeyEvent.VK_C) },
		{"IDS_REST_C2V_COUNT_CASE_CHECK", "Conta il numero di casi nei dati correnti utilizzati per creare un nuovo caso" },
		{"IDK_REST_C2V_COUNT_CASE_CHECK_KEY", new Integer(KeyEvent.VK_C) },
		{"IDS_REST_NAME_LABEL", "Nome:" },
		{"IDK_REST_NAME_LABEL_KEY", new Integer(KeyEvent.VK_N) },
		{"IDS_REST_LABEL", "Etichetta:" },
		{"IDK_REST_LABEL_KEY", new Integer(KeyEvent.VK_E) },
		{"ERR_TEXTFIELD_EMPTY_WARNING", "È necessario specificare un nome di variabile." },
		{"ERR_TEXTFIELD_EMPTY_WARNING2", "Il nome di variabile immesso è vuoto." },
		{"ERR_REST_MAX_WARNING", "Immettere un numero valido compreso tra 2 e %d." },
		{"IDS_REST_CANCEL", "Annulla" },
		{"IDS_REST_CONTINUE", "Continua" },
		{"ERR_REST_FINISH_WARNING", "Gli insiemi dei dati originali continueranno a essere utilizzati nei dati ristrutturati. "
			+ "Aprire la finestra di dialogo Utilizza insiemi per adattare gli insiemi in uso." },
		{"ERR_CANNOT_USE_SRCVAR_WARNING", "Impossibile usare il nome di una variabile origine nella destinazione." },

	/********************
	*	Define Dates
	********************/
    	{ "IDS_DEFINE_DATES_TITLE", "Definisci date" },
		{ "IDS_CASES_ARE", "I casi sono:" },
		{ "IDK_CASES_ARE_KEY", new Integer(KeyEvent.VK_C) },
		{ "IDS_FIRST_CASE_IS", "Il primo caso è:" },
		{ "IDK_FIRST_CASE_IS_KEY", new Integer(KeyEvent.VK_P) },
		{ "IDS_HIGH_PERIOD_LABEL", "Periodicità a livello superiore" },
		{ "IDS_CURRENT_DATES_LABEL", "Date correnti:" },

		{"IDS_YEARS", "Anni"},
		{"IDS_YEARS_QUARTERS", "Anni, trimestri"},
		{"IDS_YEARS_MONTH", "Anni, mesi"},
		{"IDS_YEARS_QUARTERS_MONTHS", "Anni, trimestri, mesi"},
		{"IDS_DAYS", "Giorni"},
		{"IDS_WEEKS_DAYS", "Settimane, giorni"},
		{"IDS_WEEKS_WORKDAYS_5", "Settimane, giorni lavorativi (5)"},
		{"IDS_WEEKS_WORKDAYS_6", "Settimane, giorni lavorativi (6)"},
		{"IDS_HOURS", "Ore"},
		{"IDS_DAYS_HOURS", "Giorni, ore"},
		{"IDS_DAYS_WORKHOURS_8", "Giorni, ore lavorative (8)"},
		{"IDS_WEEK_DAYS_HOURS", "Settimane, giorni, ore"},
		{"IDS_WEEK_WORKDAYS_HOURS", "Settimane, giorni lavorativi, ore"},
		{"IDS_MINUTES", "Minuti"},
		{"IDS_HOURS_MINUTES", "Ore, minuti"},
		{"IDS_DAYS_HOURS_MINUTES", "Giorni, ore, minuti"},
		{"IDS_SECONDS", "Secondi"},
		{"IDS_MINUTES_SECONDS", "Minuti, secondi"},
		{"IDS_HOURS_MINUTES_SECONDS", "Ore, minuti, secondi"},
		{"IDS_NOT_DATED", "Senza data"},
		{"IDS_CUSTOM", "Personalizzato"},
		{ "IDS_YEAR_LABEL", "Anno:" },
		{ "IDS_QUARTER_LABEL", "Trimestre:" },
		{ "IDS_MONTH_LABEL", "Mese:" },
		{ "IDS_WEEK_LABEL", "Settimana:" },
		{ "IDS_DAY_LABEL", "Giorno:" },
		{ "IDS_HOUR_LABEL", "Ora:" },
		{ "IDS_MINUTE_LABEL", "Minuto:" },
		{ "IDS_SECOND_LABEL", "Secondo:" },

		{ "IDS_OBSERVATION_LABEL", "Osservazione:" },
		{ "IDS_CYCLE_LABEL", "Ciclo:" },
		{ "IDS_NONE_LABEL", "Nessuno" },

		{ "IDS_YEAR", "Anno" },
		{ "IDS_QUARTER", "Trimestre" },
		{ "IDS_MONTH", "Mese" },
		{ "IDS_WEEK", "Settimana" },
		{ "IDS_DAY", "Giorno" },
		{ "IDS_HOUR", "Ora" },
		{ "IDS_MINUTE", "Minuto" },
		{ "IDS_SECOND", "Secondo" },
	    { "ERR_INVALID_FIRST_CASE", "Il valore iniziale per {0} non è valido." },
	    { "ERR_MONTH_QUARTER_MSG", "La data iniziale per Mese non è coerente con la data iniziale per Trimestre." },

	/********************
	*	NewCustomAttributes
	********************/
		{"IDS_NEW_CUST_ATTRIB_TITLE", "Nuovo attributo personalizzato"},
		{"IDS_NEW_CUST_ATTRIB_SELECT_LABEL", "Selezionare le variabili per il nuovo attributo personalizzato."},
		{"IDS_NEW_CUST_ATTRIB_VARLIST_LABEL", "Variabili:"},
		{"IDK_NEW_CUST_ATTRIB_VARLIST_LABEL_KEY", new Integer(KeyEvent.VK_V)},
		{"IDS_NEW_CUST_ATTRIB_TARGETLIST_LABEL", "Variabili selezionate:"},
		{"IDK_NEW_CUST_ATTRIB_TARGETLIST_LABEL_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_NEW_CUST_ATTRIB_NAME", "Nome attributo:"},
		{"IDK_NEW_CUST_ATTRIB_NAME_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_NEW_CUST_ATTRIB_VALUE", "Valore attributo:"},
		{"IDK_NEW_CUST_ATTRIB_VALUE_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_NEW_CUST_ATTRIB_DISPLAY_CHECK", "Visualizza attributo nell'Editor dei dati"},
		{"IDK_NEW_CUST_ATTRIB_DISPLAY_CHECK_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_NEW_CUST_ATTRIB_DISPLAY", "Visualizza Elenco definito di attributi >>"},
		{"IDK_NEW_CUST_ATTRIB_DISPLAY_KEY", new Integer(KeyEvent.VK_L)},
		{"IDS_NEW_CUST_ATTRIB_HIDE", "<< Nascondi elenco di attributi"},
		{"IDK_NEW_CUST_ATTRIB_HIDE_KEY", new Integer(KeyEvent.VK_V)},
		{"ERR_NEW_CUST_ATTRIB_ILLEGAL_CHARACTER", "Il nome dell'attributo contiene un carattere non valido."},
		{"ERR_NEW_CUST_ATTRIB_INVALID_VARNAME", "Il nome di un attributo personalizzato deve seguire le regole di denominazione delle variabili. Fare riferimento alla documentazione relativa ai nomi delle variabili e scegliere un nome diverso per il nuovo attributo personalizzato."},
		{"ERR_NEW_CUST_ATTRIB_SYSTEM_VARNAME", "Il carattere $ è riservato agli attributi definiti. Scegliere un nome diverso che non inizi con il carattere $."},
		{"ERR_NEW_CUST_ATTRIB_SAME_VARNAME", "Il nome {0} è già utilizzato da un altro attributo personalizzato per la variabile. Scegliere un nome diverso per il nuovo attributo personalizzato."},

        //Compare datasets
        { "IDS_CD_SELECT_A_DATASET_LABEL", "Questa procedura guidata non è pronta per il periodo di punta. Selezionare un dataset o un file di dati da confrontare con il dataset attivo corrente" },
        { "IDS_CD_OPEN_DATASETS_RADIO", "Apri dataset" },
        { "IDS_CD_EXTERNAL_DATAFILE_RADIO", "File di dati esterno" },
        { "IDS_CD_BROWSE_BUTTON", "Sfoglia" },

        //Credentials
        { "IDS_REPS_CRED_DIALOG_TITLE", "Seleziona credenziale repository" },
        { "IDS_REPS_CRED_DIALOG_TABLE_LABEL" , "Seleziona credenziale repository:" },
        { "IDK_REPS_CRED_DIALOG_TABLE_LABEL_KEY" , new Integer(KeyEvent.VK_V) },
        { "IDS_REPS_CRED_DIALOG_FILTER_TEXT" , "Filtro" },
        { "IDS_REPS_CRED_DIALOG_FILTER_LABEL" , "Credenziale:" },
        { "IDK_REPS_CRED_DIALOG_FILTER_LABEL_KEY" , new Integer(KeyEvent.VK_S) },

        };
    /**
     * ListResourceBundle reads this table to answer getObject, getString and getKeys. Every key
     * must be a String, and lookups match it exactly, with case and spaces counted. getString
     * casts the value to String, so calling it on an IDK_ key throws ClassCastException. Read
     * those entries with getObject, cast to Integer and call intValue. Changing a label's text
     * here does not change the key code stored under its matching IDK_ key.
     */
    @Override
    protected Object[][] getContents() {
         // Hands back the static array itself rather than a copy. Every instance of this bundle
         // therefore shares it, and a write into the array or one of its pairs would be seen by
         // any instance that reads the table afterwards. For text sent through MessageFormat, a
         // lone apostrophe starts a quoted run and is not printed. That is why
         // ERR_DVP_ATTRIBUTES_DELETE_BUTTON_WARNING writes "l''attributo": with the arguments A
         // and B it yields "Eliminare l'attributo personalizzato A da B."
         return contents;
    }
}
