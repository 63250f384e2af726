/*
 * Supplies the Italian texts, mnemonic character codes and option lists for the multiple
 * imputation dialogs as a standard Java ListResourceBundle. When ResourceBundle.getBundle is asked
 * for the base name that getDefaultResourceBundleName returns, with an Italian locale, it loads
 * this class, calls getContents once to read the key/value table and answers later key lookups
 * from that table. The keys cover the missing-pattern analysis dialog and the tabbed imputation
 * dialog, including its validation messages and reset button labels. Two static helpers work
 * without any bundle instance and give the classpath folder of the dialog images and the bundle
 * base name.
 */
package com.qualara.java_client.ui.dialogs.multiple_imputation.res;

import java.util.ListResourceBundle;

/**
 * Italian resources for the multiple imputation dialogs
 */
public class MultipleImputationResBundle_it extends ListResourceBundle {
	
	/**
	 * Each inner array is one {key, value} pair whose value is a String, an Integer or a String
	 * array, so callers must pick the accessor from the value itself and not from the key prefix:
	 * getString and getStringArray cast the stored object and throw ClassCastException on a
	 * mismatch, while Integer values need getObject. Each Integer comes from widening a char, so
	 * Integer.valueOf('V') holds 86, the code of capital V. Some texts keep a trailing or leading
	 * space, as in the pair of variable tab messages, so trimming them changes the joined
	 * sentence. Keys are matched exactly and case-sensitively.
	 */
	private final static Object[][] contents = {
		{ "IDS_MI_AP_TITLE", "Analizza modelli" },
		{ "IDS_MI_AP_SOURCE_LIST_LABEL", "Variabili:" },
		{ "IDK_MI_AP_SOURCE_LIST_LABEL_KEY", Integer.valueOf( 'V' ) },
		{ "IDS_MI_AP_ANALYSIS_VAR_LABEL", "Analizza tra le variabili:" },
		{ "IDK_MI_AP_ANALYSIS_VAR_LABEL_KEY", Integer.valueOf ( 'A' ) },
		{ "IDS_MI_AP_WEIGHT_VAR_LABEL", "Peso dell'analisi:" },
		{ "IDK_MI_AP_WEIGHT_VAR_LABEL_KEY", Integer.valueOf ( 'P' ) },
		{ "IDS_MI_AP_OUTPUT_TITLE", "Output" },
		{ "IDS_MI_AP_SUMMARY_LABEL", "Riepilogo di valori mancanti" },
		{ "IDK_MI_AP_SUMMARY_LABEL_KEY", Integer.valueOf ( 'S' ) },
		{ "IDS_MI_AP_PATTERNS_LABEL", "Modelli di valori mancanti" },
		{ "IDK_MI_AP_PATTERNS_LABEL_KEY", Integer.valueOf ( 'N' ) },
		{ "IDS_MI_AP_VARIABLE_LABEL", "Variabili con la frequenza più alta di valori mancanti" },
		{ "IDK_MI_AP_VARIABLE_LABEL_KEY", Integer.valueOf ( 'F' ) },
		{ "IDS_MI_AP_MAX_TO_DISPLAY", "Numero massimo di variabili visualizzate:" },
		{ "IDK_MI_AP_MAX_TO_DISPLAY_KEY", Integer.valueOf ( 'S' ) },
		{ "IDS_MI_AP_MIN_TO_DISPLAY", "Percentuale minima valori mancanti per variabile da visualizzare:" },
		{ "IDK_MI_AP_MIN_TO_DISPLAY_KEY", Integer.valueOf ( 'N' ) },
		{ "ERR_MI_AP_ONE_TARGET_VAR_WARNING", "Sono necessarie almeno 2 variabili per completare l'analisi. Aggiungere un'altra variabile dell'analisi." },
		{ "ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING1", "Immettere un numero massimo di variabili da visualizzare." },
		{ "ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING2", "Il numero massimo di variabili da visualizzare deve essere maggiore di zero." },
		{ "ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING3", "Immettere una percentuale minima di valori mancanti per le variabili da visualizzare." },
		{ "ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING4", "La percentuale minima di valori mancanti per le variabili da visualizzare deve essere minore di 100." },		
		// -----------------------------------------------------------
		// Impute Missing Data Values UI
		// -----------------------------------------------------------
		{ "IDS_MI_IMPUTE_MISSING_DATA_TITLE", "Assegna valori dei dati mancanti" },
		
		{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_TITLE", "Variabili" },
		{ "IDS_MI_IMPUTE_MISSING_METHOD_TAB_TITLE", "Metodo" },
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TAB_TITLE", "Vincoli" },
		{ "IDS_MI_IMPUTE_MISSING_OUTOUT_TAB_TITLE", "Output" },

		// Variable Tab
		{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL", "Variabili nel modello" },
		{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL_KEY", Integer.valueOf('A') },
		{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION", "Assegnazioni:  " },
		{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION_KEY", Integer.valueOf('S') },
		
		{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATA_LOCATION_TITLE", "Ubicazione dei dati assegnati" },
		{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL", "Crea un nuovo dataset" },
		{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL_KEY", Integer.valueOf('C') },
		{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL", "Nome dataset:" },
		{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL_KEY", Integer.valueOf('D') },
		{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL", "Scrivi in un nuovo file di dati" },
		{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL_KEY", Integer.valueOf('N') },
		{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON", "Sfoglia..." },
		{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON_KEY", Integer.valueOf('S') },
		{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", "Dopo aver generato un dataset contenente i valori assegnati, è possibile utilizzare le normali procedure di analisi SPSS Statistics contrassegnate dall'icona " },
		{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", " per analizzare i dati. Per un elenco completo delle procedure di analisi supportate, consultare la Guida." },
		{ "IDS_MI_IMPUTE_MISSING_SAVE_DIALOG_TITLE", "Assegna valori dei dati mancanti: Salva su file" },
		{ "IDS_MI_IMPUTE_MISSING_FILE_FILTER", "SPSS Statistics (*.sav)" },			
		{ "IDS_MI_IMPUTE_MISSING_FILE_FILTER_EXTN", ".sav" },			
		{ "ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", "Immettere il numero di assegnazioni." },
		{ "ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", "Il numero di assegnazioni deve essere maggiore di zero." },
		
		// Method Tab
		{ "IDS_MI_IMPUTE_MISSING_METHOD_IMPUTATION_TITLE", "Metodo di assegnazione" },
		{ "IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO", "Automatico" },
		{ "IDK_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO_KEY", Integer.valueOf('A') },
		{ "IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_MESG", "Con questa opzione il metodo di assegnazione viene scelto automaticamente in base alla scansione dei dati." },
		{ "IDS_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO", "Personalizzato" },
		{ "IDK_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO_KEY", Integer.valueOf('P') },
		{ "IDS_MI_IMPUTE_MISSING_METHOD_FCS_RADIO", "Specifica completamente condizionale (MCMC)" },
		{ "IDK_MI_IMPUTE_MISSING_METHOD_FCS_RADIO_KEY", Integer.valueOf('F') },
		{ "IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG", "Questo metodo è adatto per i dati con modello arbitrario di valori mancanti." },
		{ "IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO", "Monotono" },
		{ "IDK_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO_KEY", Integer.valueOf('M') },
		{ "IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_MESG", "Questo metodo è adatto per i dati con modello monotono di valori mancanti. Si osservi che l'ordine delle variabili specificato nella scheda Variabili influirà sul risultato. " },
		{ "IDS_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK", "Includi interazioni a due vie tra predittori categoriali" },
		{ "IDK_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK_KEY", Integer.valueOf('N') },
		{ "IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL", "Tipo di modello per le variabili di scala:" },
		{ "IDK_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL_KEY", Integer.valueOf('D') },
		{ "IDS_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL", "Numero massimo di iterazioni:" },
		{ "IDK_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL_KEY", Integer.valueOf('S') },
		{ "IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL", "Tolleranza della singolarità:" },
		{ "IDK_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL_KEY", Integer.valueOf('S') },
		{ "IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_ARRARY", new String[]{"Regressione lineare", "PMM (Predictive Mean Matching)"} },
		{ "IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_ARRARY", new String[]{"1E-007", "1E-008", "1E-009", "1E-010", "1E-011", "1E-012"} },				
		{ "ERR_MI_IMPUTE_MISSING_METHOD_MESG1", "Immettere il numero massimo di interazioni." },
		{ "ERR_MI_IMPUTE_MISSING_METHOD_MESG2", "Il numero massimo di interazioni deve essere maggiore di zero." },
		
		// Output Tab
		{ "IDS_MI_IMPUTE_MISSING_OUTOUT_DISPLAY_PANEL", "Visualizza" },
		{ "IDS_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK", "Modello di assegnazione" },
		{ "IDK_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK_KEY", Integer.valueOf('M') },
		{ "IDS_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK", "Statistiche descrittive per variabili con valori assegnati" },
		{ "IDK_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK_KEY", Integer.valueOf('D') },
		{ "IDS_MI_IMPUTE_MISSING_OUTOUT_HISTORY_PANEL", "Cronologia delle iterazioni" },
		{ "IDS_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK", "Crea cronologia delle iterazioni" },
		{ "IDK_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK_KEY", Integer.valueOf('C') },
		{ "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL", "Crea un nuovo dataset" },
		{ "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL_KEY", Integer.valueOf('C') },
		{ "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL", "Nome dataset:" },
		{ "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL_KEY", Integer.valueOf('D') },
		{ "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL", "Scrivi in un nuovo file di dati" },
		{ "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL_KEY", Integer.valueOf('N') },
		{ "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON", "Sfoglia..." },
		{ "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON_KEY", Integer.valueOf('S') },
		
		// Constraints Tab
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_PANEL", "Esegui scansione dati per riepilogo variabili" },
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON", "Esegui scansione dati" },
		{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON_KEY", Integer.valueOf('S') },
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON", "Riesegui scansione dati" },
		{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON_KEY", Integer.valueOf('S') },
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK", "Limita numero di casi scansionati" },	
		{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK_KEY", Integer.valueOf('L') },
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL", "Casi:" },	
		{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL_KEY", Integer.valueOf('C') },
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL", "Riepilogo variabili:" },
		{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL_KEY", Integer.valueOf('V') },
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASES_SCANNED_LABEL", "Casi scansionati:" },	
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL", "Definisci vincoli:" },
		{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL_KEY", Integer.valueOf('D') },
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK", "Escludi variabili con grandi quantità di dati mancanti" },	
		{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK_KEY", Integer.valueOf('E') },
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL", "Percentuale massima dati mancanti:" },	
		{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL_KEY", Integer.valueOf('M') },
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL", "Numero massimo estrazioni di casi:" },	
		{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL_KEY", Integer.valueOf('A') },
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL", "Numero massimo estrazioni di parametri:" },	
		{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL_KEY", Integer.valueOf('S') },
		{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MESSAGE", "L'aumento del numero massimo di estrazioni di parametri può aumentare notevolmente la durata dell'analisi." },
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE", "Variabili nel modello" },
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_PERCENT_MISSING", "Percentuale dati mancanti" },	
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MIN", "Numero minimo dati osservati" },	
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MAX", "Numero massimo dati osservati" },	
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE_ROLE", "Ruolo" },	
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_ROLE_ARRARY", new String[]{"Assegna e usa come predittore", "Assegna solo", "Usa come predittore solo"} },	
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MIN", "Min" },	
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MAX", "Max" },	
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_ROUNDING", "Arrotondamento" },	
		{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SUMMARY_TOOLTIP_TEXT", "Esegui scansione dati per vedere i riepiloghi di variabili" },
		{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING1", "Immettere un valore per la percentuale massima di dati mancanti." },
		{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING2", "Il valore della percentuale massima di dati mancanti deve essere maggiore di zero e minore di 100." },
		{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING3", "Selezionare una variabile da assegnare." },
		{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING4", "Il valore minimo deve essere inferiore al valore massimo." },
		{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING5", "Immettere un numero maggiore di zero." },
		{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING6", "Immettere un intero maggiore di zero." },
		{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING7", "Valore non corretto per Tipo di variabile." },				

		{ "ERR_MI_IMPUTE_MISSING_NO_FILE_WARNING1", "Specificare un file." },
		{ "ERR_MI_IMPUTE_MISSING_NO_DATASET_WARNING2", "Specificare un dataset." },				

		{ "ERR_MI_IMPUTE_MISSING_DUPLICATE_DATASET_NAME_WARNING", "Due o più nomi dei nuovi dataset specificati nella finestra di dialogo non possono essere uguali." },
		{ "ERR_MI_IMPUTE_MISSING_DUPLICATE_FILE_PATH_WARNING", "Due o più nomi dei nuovi file specificati nella finestra di dialogo non possono essere uguali." },
		{ "IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS", new String[]{"Tutte le schede", "Scheda corrente", "Annulla"} },
		{ "ERR_MI_IMPUTE_MISSING_WARNING2", "Si desidera reimpostare tutte le schede in questa finestra o solo la scheda corrente?" }		
	
	};
	

	/**
	 * @inheritDoc
	 */
	@Override
	public Object[][] getContents() {
		// ListResourceBundle calls this the first time a lookup needs the table and copies the
		// pairs into its own map. At that point every row must be a two-element array with a
		// String key and a non-null value, or the load fails with an exception. The method returns
		// the single static array rather than a copy, so every instance reads the same rows.
		// Declaring it public rather than protected also lets outside code read the table
		// directly. A key that is absent here is looked up in the parent bundle, and
		// MissingResourceException results if no bundle in the chain has it.
		return contents;
	}

	// folder for images
	private final static String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/multiple_imputation/res/images/";
	
	/**
	 * Return the folder holding the dialog images
	 * @return image folder path
	 */
	public static String getImageFolder () {
		// The path uses forward slashes, has no leading slash and ends with a slash, so a file
		// name can be appended directly. For example, the folder plus x.png gives
		// com/qualara/java_client/ui/dialogs/multiple_imputation/res/images/x.png. Without a
		// leading slash, ClassLoader.getResource resolves the path from the classpath root, while
		// Class.getResource would resolve it relative to the calling class's package. Because the
		// method is static, it returns the same folder whatever locale is active, so the Italian
		// bundle gets no separate image location through it.
		return IMAGES_DIR;
	}
	
	/**
	 * Return the base name of this resource bundle
	 * @return bundle base name
	 */
	public static String getDefaultResourceBundleName(){

		// The name is in dotted class form with no locale suffix, which is the form
		// ResourceBundle.getBundle expects. For an it_IT locale the lookup tries the name followed
		// by _it_IT, then the name followed by _it, so this class answers at the second step. A
		// bundle under the bare name, if one is present, then serves as its parent for missing
		// keys. Static methods are not overridden, so calling this through any subclass still
		// returns this exact string. Renaming or moving the bundle classes therefore requires
		// changing this literal as well.
		return "com.qualara.java_client.ui.dialogs.multiple_imputation.res.MultipleImputationResBundle";
		
	}	

}
