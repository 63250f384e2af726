/*
 * Supplies the Italian texts and settings for a set of dialogs through one static table that maps
 * string keys to labels, messages, tooltips, keyboard key codes, image file names and file-filter
 * arrays. The superclass gets the table through getContents, the image folder through getImagePath
 * and the family's base name through getResourceBundleName. Nothing is computed at run time: each
 * method returns a constant or the same shared array, so the methods may be called in any order
 * and any number of times. The static helpers getImageFolder and getDefaultResourceBundleName
 * return the same values without needing an instance.
 */
package com.qualara.java_client.ui.dialogs.TCM.res;

import java.awt.event.KeyEvent;

import com.qualara.java_client.ui.resources.SPSSResourceBundle;

/**
 * Lookups go by exact key text, so each key here must match the key the dialog code asks for
 * character by character, including spellings such as FORCASTING, DIMENTION and SIERIES as they
 * stand; renaming a key on only one side makes that lookup miss. The value type decides how a
 * caller must read an entry, not the key prefix: IDS_TCM_MODEL_DONT_SHOW_DIALOG_MNEUMONIC, for
 * example, holds a key code rather than text. Entries such as IDS_TCM_GATING_FILE_ERROR_1_2 begin
 * with two line breaks, so when one is appended after another message it starts after a blank
 * line.
 */
public class TCMResBundle_it extends SPSSResourceBundle {		
	
	/**
	 * Each row is a two-element {key, value} pair. The KeyEvent.VK_ int constants are autoboxed to
	 * Integer when placed in this Object array, so callers get an Integer and not a String. VK_A
	 * through VK_Z equal the codes of the letters 'A' to 'Z', so VK_R is 82, and the trailing
	 * comments such as // R name that letter. Both XML_FILE_*_ARRY entries hold one-element String
	 * arrays, and the entries at the same index belong together: "File compresso (*.zip)" at index
	 * 0 goes with ".zip" at index 0. A {0} in a text marks a slot, in java.text.MessageFormat
	 * syntax, that the caller fills.
	 */
	private static final Object[][] contents = {		
		{"IDS_TCM_FIELD_CHOOSER_BUTTON_IMAGE_TOOLTIP",				"Aggiungi voci campo metrica"},
		{"IDS_TCM_SEARCH_BUTTON_IMAGE_TOOLTIP", 					"Trova"},
		
		{"IDS_TCM_FIELD_CHOOSER_BUTTON_IMAGE", 						"fieldChooser.gif"},
		{"IDS_TCM_SEARCH_BUTTON_IMAGE", 							"find.gif"},
		
		{"IDS_TCM_DATE_TIME_IMAGE",									"scaleDateVar.png"},
		
		{"IDS_TCM_GATING_TITLE",									"Modellazione causale temporale"},
		{"IDS_TSE_GATING_TITLE",									"Esplorazione serie storiche"},
		{"IDS_TCM_GATING_DATE_TIME_FIELD_CHECK",					"L'ora di ogni osservazione \u00e8 specificata da un campo data/ora."},
		{"IDK_TCM_GATING_DATE_TIME_FIELD_CHECK_KEY",				KeyEvent.VK_R},// R		
		
		{"IDS_TCM_GATING_DLG_FIELD_LABEL",							"Campo data/ora:"},
		{"IDK_TCM_GATING_DLG_FIELD_LABEL_KEY",						KeyEvent.VK_A},// A, 
		{"IDS_TCM_GATING_DLG_NONE",									"(nessuno)"},
		
		{"IDS_TCM_GATING_SCANN_DATA_INFO_LABEL",					"I dati verranno sottoposti a scansione per determinare l'intervallo di tempo tra le osservazioni successive. \u00c8 possibile modificare questa impostazione dall'elemento Osservazioni sulla scheda Campi.   "},
		
		{"IDS_TCM_SPECIFY_ANY_DIMENSION_FIELDS_CHECKBOX",			"Specificare i campi dimensione richiesti per identificare serie singole in un determinato campo di serie storiche.  "},
		{"IDK_TCM_SPECIFY_ANY_DIMENSION_FIELDS_CHECKBOX_KEY",		KeyEvent.VK_A},// A
		
		{"IDS_TCM_DATA_STRUC_SOURCE_LABEL",							"Campi"},
		{"IDK_TCM_DATA_STRUC_SOURCE_LABEL_KEY",						KeyEvent.VK_B},// B, 
		
		{"IDS_TCM_GATING_DIMENTION_TARGET_LABEL",					"Dimensioni:"},
		{"IDK_TCM_GATING_DIMENTION_TARGET_LABEL_KEY",				KeyEvent.VK_I},// I
		
		{"IDS_TCM_GATING_SPECIFY_SUBSET_BUTTON",					"Specifica sottoinsieme..."},
		{"IDK_TCM_GATING_SPECIFY_SUBSET_BUTTON_KEY",				KeyEvent.VK_T},// T		
		
		{"IDS_TCM_GATING_DATE_TIME_ERROR",							"Il campo Data/ora {0} che definisce le osservazioni nel file di sistema modello non esiste oppure non \u00e8 un campo stringa nel dataset attivo."},
		
		{"IDS_TCM_GATING_CYCLIC_ERROR",								"I seguenti campi che definiscono le osservazioni nel file di sistema modello non esistono oppure non sono campi numerici nel dataset attivo: {0}"},
		
		{"IDS_TCM_GATING_DATAMODEL_ERROR",							"I seguenti campi dimensione definiti nel file di sistema modello non esistono nel dataset attivo: {0}"},
		
		{"IDS_TCM_GATING_FILE_ERROR",								"Il modello non \u00e8 valido o non \u00e8 supportato da SPSS Statistics"},
		{"IDS_TCM_GATING_FILE_ERROR_1_1",								"Prima di utilizzare questa finestra di dialogo, \u00e8 necessario definire l'ora di ciascuna osservazione nella serie storica."},
		{"IDS_TCM_GATING_FILE_ERROR_1_2",								"\n\nPremere OK per creare modelli causali temporali, trattare i record come  periodi, periodi ciclici o periodi di tempo senza etichetta."},
		{"IDS_TCM_GATING_FILE_ERROR_1_3",								"\n\nPremere Definisci date, per creare una specifica di data che definisca l'ora di ciascuna osservazione."},		
		{"IDS_TCM_GATING_FILE_ERROR_2_1",								"Prima di utilizzare questa finestra di dialogo, \u00e8 necessario definire l'ora di ciascuna osservazione nella serie storica."},
		{"IDS_TCM_GATING_FILE_ERROR_2_2",								"\n\nSe le osservazioni sono definite da campi di numeri interi, premere OK, altrimenti \u00e8 necessario aggiungere un campo data/ora o campi a numeri interi a questo dataset."},
		
		{"IDS_TCM_GATING_DISABLING_CUSTOMIZATION_WARNING",			"Disabilitando la personalizzazione si rimuovono tutti i sottoinsiemi di dimensioni. \nProcedere?"},
		{"IDS_TCM_GATING_MAX_NUM_DISTINCT_VALUES_EXCEEDED_WARNING",	"Numero massimo di valori distinti superato per i seguenti campi dimensione: {0}.\nAumentare il valore massimo o disabilitare la personalizzazione in base ai valori dei campi dimensione."},
		
		{"IDS_TCM_MODEL_DONT_SHOW_DIALOG",							"Non mostrare pi\u00f9 questo messaggio."},
		{"IDS_TCM_MODEL_DONT_SHOW_DIALOG_MNEUMONIC",				KeyEvent.VK_I}, // I
		
		{"IDS_TCM_MODEL_DIM_VALUES_GRPBX",							"Valori dimensione"},
		
		{"IDS_TCM_MODEL_ENABLE_CUSTOMIZATION_CHECKBOX",				"Abilitare la personalizzazione dell'analisi per valori specificati dei campi dimensione."},
		{"IDK_TCM_MODEL_ENABLE_CUSTOMIZATION_CHECKBOX_KEY",			KeyEvent.VK_N}, // N
		{"IDS_TCM_MODEL_MAX_NUM_DISTICT_VALUES_PER_DIMENSION",		"Numero massimo di distinti per dimensione:"},
		{"IDK_TCM_MODEL_MAX_NUM_DISTICT_VALUES_PER_DIMENSION_KEY",	KeyEvent.VK_L}, // L
		
		{"IDS_TCM_SELECT_DIM_VALUES_TITLE",							"Seleziona valori dimensione"},
		{"IDS_TCM_SELECT_DIM_NAME",									"Dimensione: {0}"},		
		{"IDS_TCM_SELECT_METRIC_NAME",								"Metrica: {0}"},
		{"IDS_TCM_SELECT_DIM_VALUES_SELECT_GRPBX",					"Seleziona"},
		{"IDS_TCM_SELECT_DIM_VALUES_SELECTIONS_FOR_GRPBX",			"Selezioni per:"},
		{"IDS_TCM_SELECT_DIM_ALL_VALUES_RB",						"Tutti i valori"},
		{"IDK_TCM_SELECT_DIM_ALL_VALUES_RB_KEY",					KeyEvent.VK_R},
		{"IDS_TCM_SELECT_DIM_SELECT_VALUES_TO_INCLUDE_OR_EXCLUDE_RB","Seleziona valori da includere o escludere"},
		{"IDK_TCM_SELECT_DIM_SELECT_VALUES_TO_INCLUDE_OR_EXCLUDE_RB_KEY",KeyEvent.VK_D},
		{"IDS_TCM_SELECT_DIM_SELECT_VALUES_RB",						"Seleziona valori"},
		{"IDK_TCM_SELECT_DIM_SELECT_VALUES_RB_KEY",					KeyEvent.VK_D},
		{"IDS_TCM_SELECT_DIM_SPECIFY_VALUES_RB",					"Specifica valori"},
		{"IDK_TCM_SELECT_DIM_SPECIFY_VALUES_RB_KEY",				KeyEvent.VK_M},
		{"IDS_TCM_SELECT_DIM_UNSELECTED_VALUES_LABEL",				"Deseleziona valori:"},
		{"IDK_TCM_SELECT_DIM_UNSELECTED_VALUES_LABEL_KEY",			KeyEvent.VK_C},
		{"IDS_TCM_SELECT_DIM_SELECTED_VALUES_MODE_LABEL",			"Modalit\u00e0:"},
		{"IDK_TCM_SELECT_DIM_SELECTED_VALUES_MODE_LABEL_KEY",		KeyEvent.VK_L},
		{"IDS_TCM_SELECT_DIM_SELECTED_VALUES_LABEL",				"Valori selezionati:"},
		{"IDK_TCM_SELECT_DIM_SELECTED_VALUES_LABEL_KEY",			KeyEvent.VK_T},
		{"IDS_TCM_SELECT_DIM_ALL_TAB",								"Tutto"},
		{"IDS_TCM_SELECT_DIM_INCLUDE_TAB",							"Corrispondenti ({0})"},
		{"IDS_TCM_SELECT_DIM_EXCLUDE_TAB",							"Non corrispondenti ({0})"},
		{"IDS_TCM_SELECT_DIM_VALUES_EDIT_LABEL",					"Valori:"},
		{"IDK_TCM_SELECT_DIM_VALUES_EDIT_LABEL_KEY",				KeyEvent.VK_P},
		{"IDS_TCM_SELECT_DIM_PREVIEW_BUTTON",						"Anteprima"},
		{"IDK_TCM_SELECT_DIM_PREVIEW_BUTTON_KEY",					KeyEvent.VK_A},
		{"IDS_TCM_SELECT_DIM_OPTIONS_GRPBX",						"Opzioni"},
		{"IDS_TCM_SELECT_DIM_MATCH_CASE_CB",						"Maiuscole/minuscole"},
		{"IDK_TCM_SELECT_DIM_MATCH_CASE_CB_KEY",					KeyEvent.VK_L},
		{"IDS_TCM_SELECT_DIM_TYPE_LABEL",							"Tipo"},
		{"IDK_TCM_SELECT_DIM_TYPE_LABEL_KEY",						KeyEvent.VK_T},
		{"IDS_TCM_SELECT_DIM_MODE_INCLUDE",							"Includi"},
		{"IDS_TCM_SELECT_DIM_MODE_EXCLUDE",							"Escludi"},
		{"IDS_TCM_SELECT_DIM_EXCLUDE_RB",							"Escludi"},
		{"IDS_TCM_SET_FILTER_BUTTON",								"Filtra...:"},
		{"IDS_TCM_SET_FILTER_BUTTON","Filtra...:"},
		{"IDK_TCM_SET_FILTER_BUTTON_KEY",							KeyEvent.VK_B},
		
		{"IDS_TCM_SELECT_DIM_FILTER_LABEL",							"Filtro attivo: {0}"},
		{"IDS_TCM_SELECT_DIM_NO_FILTER",							"<nessuno>"},
		{"IDS_TCM_FILTER_DISPLAYED_VALUES_TITLE",					"Filtra valori visualizzati"},
		{"IDS_TCM_FILTER_DISPLAYED_VALUES_BY_SEARCH_TERM",			"Filtra valori visualizzati per termine di ricerca:"},
		{"IDK_TCM_FILTER_DISPLAYED_VALUES_BY_SEARCH_TERM_KEY",		KeyEvent.VK_B},
		{"IDS_TCM_FILTER_DISPLAYED_VALUES_MATCH_CASE_CB",			"Maiuscole/minuscole"},
		{"IDK_TCM_FILTER_DISPLAYED_VALUES_MATCH_CASE_CB_KEY",		KeyEvent.VK_L},
		
		{"IDS_TCM_DIM_FIELDS_PROGRESS_DLG_TEXT",					"Richiamo dei valori del campo dimensione."},
		
		{"IDS_TCM_PROGRESS_DLG_TEXT",								"Elaborazione in corso..."},
		{"IDS_TCM_PROGRESS_ERROR_TEXT",								"Errore durante il richiamo dei valori del campo dimensione."},
		
		{"IDS_TCM_PARSING_ERROR_TEXT",								"Errore durante l'analisi dell'XML del modello."},
		
		{"IDS_TS_FORECASTING_ESTIMATION_START_AFTER_END_ERROR",					"L'inizio del periodo di stima specificato \u00e8 successivo alla fine di tale periodo."},
		{"IDS_TS_FORECASTING_MISSING_FIELD_IN_MODEL_SYSTEM_FILE_ERROR",			"Il campo {0} nelle impostazioni delle serie da visualizzare non \u00e8 stato trovato nel file del sistema del modello"},
		
		{"IDS_TS_FORECASTING_DUPLICATE_ROOTNAME_ERROR",								"I nomi root per le destinazioni salvate devono essere univoci."},
		{"IDS_TS_FORECASTING_INVALID_NAME_ROOTNAME_ERROR",							"Immettere nomi validi per gli obiettivi salvati."},
		{"IDS_TS_FORECASTING_INVALID_LENGTH_ROOTNAME_ERROR",						"I nomi per gli obiettivi salvati non possono superare i 63 caratteri. Immettere un nome pi\u00f9 corto."},
		
		{"IDS_TS_FORECASTING_INVALID_FOLDER_LOCATION_ERROR",								"Impossibile eseguire il salvataggio nella cartella specificata. Scegliere un'altra ubicazione."},
		{"IDS_TS_FORECASTING_INVALID_DATASETNAME_ERROR",								"Immettere un nome dataset."},
		{"IDS_TS_FORECASTING_EMPTY_FILE_NAME_ERROR",									"Immettere un nome file"},
	
		{"IDS_TS_FORECASTING_GATING_TITLE",											"Applica modelli causali temporali"},
		
		{"IDS_TS_FORECASTING_GATING_MODEL_FILE_LABEL",								"File del sistema del modello:"},
		{"IDK_TS_FORECASTING_GATING_MODEL_FILE_LABEL_KEY",							KeyEvent.VK_L},
		{"IDS_TS_FORECASTING_GATING_BROWSE_BUTTON",									"Sfoglia..."},
		{"IDK_TS_FORECASTING_GATING_BROWSE_BUTTON_KEY",								KeyEvent.VK_M},
		
		{"IDS_TS_FORECASTING_GATING_WHAT_TO_DO_LABEL",								"Come si desidera procedere?" },
		
		{"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_LABEL",						"Eseguire una nuova stima con i dati aggiornati, creare previsioni o generare output che descrivono il sistema del modello causale temporale."},
		{"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_LABEL",							"Eseguire scenari per scoprire in che modo valori specifici di input influiscono sulle previsioni."},	
		
		{"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_IMAGE",						"tcm_reestimate.png"},
		{"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_UNSEL_FOCUS_IMAGE",			"tcm_reestimate_unselected_focus.png"},
		{"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_SEL_IMAGE",					"tcm_reestimate_selected.png"},
		{"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_SEL_FOCUS_IMAGE",				"tcm_reestimate_selected_focus.png"},
		
		{"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_IMAGE",							"tcm_runscenarios.png"},
		{"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_UNSEL_FOCUS_IMAGE",				"tcm_runscenarios_unselected_focus.png"},
		{"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_SEL_IMAGE",						"tcm_runscenarios_selected.png"},
		{"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_SEL_FOCUS_IMAGE",					"tcm_runscenarios_selected_focus.png"},
		
		{"IDK_TS_FORECASTING_GATING_KEY",											KeyEvent.VK_L},
		{"IDS_TS_FORECASTING_GATING_WHAT_TO_DO_LABEL",								"Come si desidera procedere?"},
		{"IDS_TS_FORECASTING_GATING_FILE_BROWSE_TITLE",								"Seleziona file di modellazione causale temporale"},
		{"IDS_TS_FORECASTING_GATING_XML_FILE_FILTER_ARRY",							new String[] {"File compresso (*.zip)"}},
		{"IDS_TS_FORECASTING_GATING_XML_FILE_EXT_ARRY",								new String[] {".zip"}},
		
		
		{"IDS_TCM_FORCASTING_DLG_TITLE",									"Previsione modello causale temporale"},
		
		{"IDS_TCM_FORCASTING_MODEL_TAB",									"Modello"},
		{"IDS_TCM_FORCASTING_OPTIONS_TAB",									"Opzioni"},		
		{"IDS_TCM_FORCASTING_SAVE_TAB",										"Salva"},
		
		{"IDS_TCM_FORCASTING_MODELTAB_MODEL_PARAMS_GRPBOX",					"Parametri del modello"},
		{"IDS_TCM_FORCASTING_MODELTAB_LOAD_FROM_MODEL_FILE_RB",				"Carica dal file del modello"},
		{"IDK_TCM_FORCASTING_MODELTAB_LOAD_FROM_MODEL_FILE_RB_KEY",			KeyEvent.VK_L},
		{"IDS_TCM_FORCASTING_MODELTAB_REESTIMATE_FROM_DATA_RB",				"Stima nuovamente dai dati"},
		{"IDK_TCM_FORCASTING_MODELTAB_REESTIMATE_FROM_DATA_RB_KEY",			KeyEvent.VK_I},		
		
		{"IDS_TCM_FORCASTING_MODELTAB_ESTIMATION_PERIOD_GRPBOX",				"Periodo di stima"},		
		{"IDS_TCM_FORCASTING_MODELTAB_ALL_OSERVATIONS_RB",						"Tutte le osservazioni"},
		{"IDK_TCM_FORCASTING_MODELTAB_ALL_OSERVATIONS_RB_KEY",					KeyEvent.VK_R},
		{"IDS_TCM_FORCASTING_MODELTAB_BY_START_END_TIMES_RB",					"Per ora di inizio e di fine"},
		{"IDK_TCM_FORCASTING_MODELTAB_BY_START_END_TIMES_RB_KEY",				KeyEvent.VK_M},
		{"IDS_TCM_FORCASTING_MODELTAB_BY_LATEST_EARLIEST_START_TIMES_RB",		"Per ultimo o primo intervallo di tempo"},
		{"IDK_TCM_FORCASTING_MODELTAB_BY_LATEST_EARLIEST_START_TIMES_RB_KEY",	KeyEvent.VK_D},		
		
		{"IDS_TCM_FORCASTING_DATE_LABEL",										"Data"},
		{"IDS_TCM_FORCASTING_TIME_LABEL",										"Ora"},
		{"IDS_TCM_FORCASTING_DATE_AND_TIME_LABEL",								"Data e ora"},		
		{"IDS_TCM_FORCASTING_START_ROW_NAME",									"Inizio"},
		{"IDS_TCM_FORCASTING_END_ROW_NAME",										"Termina"},
		{"IDS_TCM_FORCASTING_PREDICT_THROUGH_LABEL_ROW_NAME",					"Prevedi attraverso"},
			
		{"IDS_TCM_FORCASTING_START_OF_SCENARIO_VALUES_ROW_NAME",				"Valori inizio scenario"},
		{"IDS_TCM_FORCASTING_END_OF_SCENARIO_VALUES_ROW_NAME",					"Valori fine scenario"},
		
		{"IDS_TCM_FORCASTING_MODELTAB_TYPE_COMBOBOX_LABEL",						"Tipo:"},
		{"IDK_TCM_FORCASTING_MODELTAB_TYPE_COMBOBOX_LABEL_KEY",					KeyEvent.VK_A},
		
		{"IDS_TCM_FORCASTING_MODELTAB_NUM_OBSERVATIONS_LABEL",					"Numero di intervalli di tempo:"},
		{"IDK_TCM_FORCASTING_MODELTAB_NUM_OBSERVATIONS_LABEL_KEY",				KeyEvent.VK_M},
		{"IDS_TCM_FORCASTING_MODELTAB_OBSERVATIONS_TO_EXCLUDE_LABEL",			"Intervalli di tempo da escludere:"},
		{"IDK_TCM_FORCASTING_MODELTAB_OBSERVATIONS_TO_EXCLUDE_LABEL_KEY",		KeyEvent.VK_N},
		
		{"IDS_TCM_FORCASTING_MODELTAB_FORECAST_GRPBOX",							"Previsione"},		
		{"IDS_TCM_FORCASTING_MODELTAB_EXTEND_RECORDS_FUTURE_CHECKBOX_LABEL",	"Estendi record nel futuro"},
		{"IDK_TCM_FORCASTING_MODELTAB_EXTEND_RECORDS_FUTURE_CHECKBOX_LABEL_KEY",	KeyEvent.VK_P},
		{"IDS_TCM_FORCASTING_MODELTAB_FORECAST_LATEST_TEXT",					"Ultimo"},
		{"IDS_TCM_FORCASTING_MODELTAB_FORECAST_EARLIEST_TEXT",					"Primo"},
			
		
		{"IDS_TCM_FORCASTING_SCENARIO_DEFINITION_VALUES_MUST_BE_SPECIFIED_ERROR_MESSAGE",		"I valori devono essere specificati per tutte le dimensioni affinch\u00e9 venga visualizzata ogni singola serie."},
		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_LOAD_FROM_MODEL_FILE_RB",						"Carica dal file del modello"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_LOAD_FROM_MODEL_FILE_RB_KEY",					KeyEvent.VK_L},		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SELECT_AN_ITEM_LIST_HEADER",					"Seleziona un elemento:"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SELECT_AN_ITEM_LIST_HEADER_KEY",				KeyEvent.VK_T},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_GENERAL",										"Generale"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SIERIES_TO_DISPLAY",							"Serie da visualizzare"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OUTPUT_OPTIONS",								"Opzioni di output"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH",						"Larghezza dell'intervallo di confidenza (%)"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH_KEY",					KeyEvent.VK_A},		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OUTLIER_THRESHOLD",								"Soglia valore anomalo (%)"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OUTLIER_THRESHOLD_KEY",							KeyEvent.VK_A},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_",											"Soglia valore anomalo (%)"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_KEY",										KeyEvent.VK_A},		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_DISPLAY_TARGETS_GRPBX",						"Visualizza obiettivi associati a modelli migliori"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_FIXED_NUM_TARGETS_RB",						"Numero fisso di obiettivi"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_FIXED_NUM_TARGETS_RB_KEY",					KeyEvent.VK_P},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_NUMBER_SPINNER_LABEL",						"Numero: "},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_NUMBER_SPINNER_LABEL_KEY",					KeyEvent.VK_M},		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_TARGETS_RB",						"Percentuale del numero totale di obiettivi"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_TARGETS_RB_KEY",					KeyEvent.VK_A},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_SPINNER_LABEL",					"Percentuale: "},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_SPINNER_LABEL_KEY",				KeyEvent.VK_B},		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_COMBO_LABEL",				"Misura della bont\u00e0 di adattamento: "},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_COMBO_LABEL_KEY",			KeyEvent.VK_I},		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_ROOT_MEAN_SQUARE",			"Errore percentuale radice della media quadratica"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_NORMALIZED_BIC",				"BIC"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_R_SQUARE",					"R-quadrato"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_AIC",						"AIC"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_RSQUARE_ERROR",				"Radice dell'errore quadratico medio"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_SPECIFY_INDIVIDUAL_SERIES_GRPBX",			"Specifica serie individuale"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_SRC_LABEL",							"Campi: "},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_SRC_LABEL_KEY",						KeyEvent.VK_B},		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_TO_DISPLAY_TARGET_LABEL",				"Campi da visualizzare: "},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_TO_DISPLAY_TARGET_LABEL_KEY",		KeyEvent.VK_M},		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_SD_OUTPUT_IS_LIMITED_INFO_TEXT",				"L'output \u00e8 limitato a 30 serie, incluso gli obiettivi. Gli obiettivi specificati singolarmente hanno la precedenza su quelli per i modelli migliori."},
		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_OUTPUT_FOR_TARGETS_GRPBX",					"Output per gli obiettivi"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_NETWORK_GRAPH_CHECKBOX",				"Sistema del modello generale"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_NETWORK_GRAPH_CHECKBOX_KEY",			KeyEvent.VK_P},		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_SIGNIFICANCE_LEVEL_LABEL",			"Livello di significativit\u00e0:"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_FIT_GRAPH_CHECKBOX",			"Statistiche di adattamento del modello e valori anomali"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_FIT_GRAPH_CHECKBOX_KEY",		KeyEvent.VK_L},		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_EFFECTS_CHECKBOX",				"Effetti e parametri del modello"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_EFFECTS_CHECKBOX_KEY",			KeyEvent.VK_R},
		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_IMPACT_DIAGRAMS_CHECKBOX",			"Diagrammi di impatto"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_IMPACT_DIAGRAMS_CHECKBOX_KEY",		KeyEvent.VK_I},		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_SERIES_PLOTS_CHECKBOX",				"Grafici di serie"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_SERIES_PLOTS_CHECKBOX_KEY",			KeyEvent.VK_R},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_RESIDUAL_PLOTS_CHECKBOX",			"Grafici dei residui"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_RESIDUAL_PLOTS_CHECKBOX_KEY",		KeyEvent.VK_D},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TOP_INPUTS_CHECKBOX",				"Input migliori"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TOP_INPUTS_CHECKBOX_KEY",			KeyEvent.VK_M},		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_FORECAST_TABLE_CHECKBOX",			"Tabella delle previsioni"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_FORECAST_TABLE_CHECKBOX_KEY",		KeyEvent.VK_A},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_LABEL",				"Tipo:"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_EFFECTS",				"Effetti"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_CAUSES",				"Cause"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_BOTH_CAUSES_AND_EFFECTS",	"Sia cause che effetti"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_LEVELS_SPINNER_LABEL",						"Livelli:"},
		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_OUTPUT_FOR_SERIES_GRPBX",					"Output per le serie"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SAME_AS_FOPR_TARGETS_CHECKBOX",		"Come per gli obiettivi"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SAME_AS_FOPR_TARGETS_CHECKBOX_KEY",	KeyEvent.VK_A},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_NETWORK_GRAPH_CHECKBOX",				"Sistema del modello generale"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_MODEL_FIT_GRAPH_CHECKBOX",			"Statistiche di adattamento del modello e valori anomali"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_MODEL_EFFECTS_CHECKBOX",				"Effetti e parametri del modello"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_IMPACT_DIAGRAMS_CHECKBOX",			"Diagrammi di impatto"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SERIES_PLOTS_CHECKBOX",				"Grafici di serie"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_RESIDUAL_PLOTS_CHECKBOX",				"Grafici dei residui"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TOP_INPUTS_CHECKBOX",					"Input migliori"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_FORECAST_TABLE_CHECKBOX",				"Tabella delle previsioni"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SIGNIFICANCE_LEVEL_LABEL",			"Livello di significativit\u00e0:"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_LABEL",				"Tipo:"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_EFFECTS",				"Effetti"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_CAUSES",				"Cause"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_BOTH_CAUSES_AND_EFFECTS",	"Sia cause che effetti"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_LEVELS_SPINNER_LABEL",				"Livelli:"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_OUTLIER_ROOT_CAUSE_CHECKBOX",			"Analisi causa origine valore anomalo"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_OUTLIER_ROOT_CAUSE_CHECKBOX_KEY",	KeyEvent.VK_M},				
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_CAUSAL_LEVELS_SPINNER_LABEL",			"Livelli causali:"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_METHOD_COMBOBOX_LABEL",				"Metodo"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_METHOD_COMBOBOX_FIRST_PREDICTED",		"Primo previsto"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_METHOD_COMBOBOX_ALL_PREDICTED",		"Tutti previsti"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_OUTPUT_COMBOBOX_LABEL",				"Output:"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_INTERACTIVE_OUTLIERS_TABLE_CHART",		"Tabella valori anomali interattiva e grafico"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_PIVOT_TABLE_OUTLIERS",				"Tabella pivot di valori anomali"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_INTERACTIVE_AND_PIVOT_TABLES",			"Output tabella pivot e interattiva"},
		
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_MODEL_FIT_GRPBX",							"Adattamento modello tra tutti i modelli"},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_CHECKBOX",					"R-quadrato"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_CHECKBOX_KEY",				KeyEvent.VK_G},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_ROOT_MEAN_SQUARE_CHECKBOX",			"Errore percentuale radice della media quadratica"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_ROOT_MEAN_SQUARE_CHECKBOX_KEY",		KeyEvent.VK_B},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_ERROR_CHECKBOX",				"Radice dell'errore quadratico medio"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_ERROR_CHECKBOX_KEY",			KeyEvent.VK_N},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_NORMALIZED_BIC_CHECKBOX",				"BIC"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_NORMALIZED_BIC_CHECKBOX_KEY",			KeyEvent.VK_M},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_AIC_CHECKBOX",						"AIC"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_AIC_CHECKBOX_KEY",					KeyEvent.VK_P},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_OUTLIERS_OVER_TIME_CHECKBOX",			"Valori anomali nel tempo"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_OUTLIERS_OVER_TIME_CHECKBOX_KEY",		KeyEvent.VK_C},
		{"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_SERIES_TRANSFORMATIONS_CHECKBOX",		"Trasformazioni di serie"},
		{"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_SERIES_TRANSFORMATIONS_CHECKBOX_KEY",	KeyEvent.VK_B},
		
		{"IDS_TCM_FORCASTING_SAVETAB_SAVE_TARGETS_GRPBX",								"Salva obiettivi"},
		{"IDS_TCM_FORCASTING_SAVETAB_PREDICTED_VALUES_CHECKBOX",						"Valori previsti"},
		{"IDK_TCM_FORCASTING_SAVETAB_PREDICTED_VALUES_CHECKBOX_KEY",					KeyEvent.VK_N},
		{"IDS_TCM_FORCASTING_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL",					"Nome radice:"},
		{"IDK_TCM_FORCASTING_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL_KEY",				KeyEvent.VK_L},
		
		{"IDS_TCM_FORCASTING_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX",					"Limiti di confidenza superiore e inferiore"},
		{"IDK_TCM_FORCASTING_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX_KEY",			KeyEvent.VK_A},
		{"IDS_TCM_FORCASTING_SAVETAB_LOWER_ROOTNAME_LABEL",								"Nome radice inferiore:"},
		{"IDK_TCM_FORCASTING_SAVETAB_LOWER_ROOTNAME_LABEL_KEY",							KeyEvent.VK_D},
		{"IDS_TCM_FORCASTING_SAVETAB_UPPER_ROOTNAME_LABEL",								"Nome radice superiore:"},
		{"IDK_TCM_FORCASTING_SAVETAB_UPPER_ROOTNAME_LABEL_KEY",							KeyEvent.VK_C},
		{"IDS_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_CHECKBOX",							"Residui del rumore"},
		{"IDK_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_CHECKBOX_KEY",						KeyEvent.VK_M},
		{"IDS_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_ROOTNAME_LABEL",					"Nome radice:"},
		{"IDK_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_ROOTNAME_LABEL_KEY",				KeyEvent.VK_R},		
		{"IDS_TCM_FORCASTING_SAVETAB_INDICATE_CASES_FORCASTS_CHECKBOX",					"Indica casi contenenti previsioni"},
		{"IDS_TCM_FORCASTING_SAVETAB_INDICATE_CASES_FORCASTS_FIELD_NAME_LABEL",			"Nome del campo:"},
		{"IDS_TCM_FORCASTING_SAVETAB_TARGET_TO_SAVE_LABEL",								"Obiettivi da salvare:"},
		{"IDK_TCM_FORCASTING_SAVETAB_TARGET_TO_SAVE_LABEL_KEY",							KeyEvent.VK_M},
		{"IDS_TCM_FORCASTING_SAVETAB_TARGETS_SPECIFIED_BY_SERIES_TODISPLAY_RB",			"Obiettivi specificati dall'impostazione Serie da visualizzare"},
		{"IDK_TCM_FORCASTING_SAVETAB_TARGETS_SPECIFIED_BY_SERIES_TODISPLAY_RB_KEY",	KeyEvent.VK_M},		
		{"IDS_TCM_FORCASTING_SAVETAB_ALL_TARGETS_RB",									"Tutti gli obiettivi"},
		{"IDK_TCM_FORCASTING_SAVETAB_ALL_TARGETS_RB_KEY",								KeyEvent.VK_B},		
		
		
		{"IDS_TCM_FORCASTING_SAVETAB_DESTINATION_OPTIONS_GRPBX",										"Opzioni di destinazione"},
		{"IDS_TCM_FORCASTING_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB",								"Salva previsioni e dati trasformati in un nuovo file di dati"},
		{"IDK_TCM_FORCASTING_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB_KEY",							KeyEvent.VK_P},
		{"IDS_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_RB",											"Un nuovo file di dati SPSS Statistics"},
		{"IDK_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_RB_KEY",										KeyEvent.VK_I},
		{"IDS_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL",									"File:"},
		{"IDK_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL_KEY",								KeyEvent.VK_P},
		{"IDS_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL",							"Sfoglia..."},
		{"IDK_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL_KEY",						KeyEvent.VK_I},		
		{"IDS_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_RB",													"Un nuovo dataset"},
		{"IDK_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_RB_KEY",												KeyEvent.VK_R},
		{"IDS_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL",									"Nome dataset:"},
		{"IDK_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL_KEY",								KeyEvent.VK_A},
		{"IDS_TCM_FORCASTING_SAVETAB_SAVE_PREDICTIONS_TO_ACTIVE_DATASET_RB",							"Salva previsioni nel dataset attivo"},
		
		{"IDS_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_CHECKBOX",										"Esporta sistema del modello"},
		{"IDK_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_CHECKBOX_KEY",									KeyEvent.VK_P},				
		{"IDS_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_LABEL",									"File:"},
		{"IDK_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_LABEL_KEY",								KeyEvent.VK_B},
		{"IDS_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_BROWSE_LABEL",							"Sfoglia..."},
		{"IDK_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_BROWSE_LABEL_KEY",						KeyEvent.VK_M},
		
		{"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_DATA_DIALOG_TITLE",											"Salva dati come"},
		{"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_DATA_FILE_FILTER",											"SPSS Statistics (*.sav)"},
		{"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_DATA_FILE_FILTER_EXTN",										".sav"},
		{"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_MODEL_DIALOG_TITLE",										"Modellazione causale temporale: Salva su file"},
		{"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_MODEL_FILE_FILTER",											"File compresso (*.zip)"},
		{"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_MODEL_FILE_FILTER_EXTN",									".zip"},		
		{"IDS_TCM_FORCASTING_DATE_LABEL",												"Data"},
		{"IDS_TCM_FORCASTING_TIME_LABEL",												"Ora"},
		{"IDS_TCM_FORCASTING_DATETIME_LABEL",											"Data\\Ora"},		
		{"IDS_TCM_FORCASTING_METRIC_TABLE_METRIC",										"Metrica"},
		{"IDS_TCM_FORCASTING_TARGET_METRIC_TABLE_COLUMN",								"Metrica obiettivo"},
		{"IDS_TCM_FORCASTING_ROOT_METRIC_TABLE_COLUMN",									"Metrica radice"},
		{"IDS_TCM_FORCASTING_METRIC_TABLE_ROLE",										"Ruolo"},
		{"IDS_TCM_FORCASTING_METRIC_TABLE_SERIES_COUNT",								"Conteggio serie"},
		{"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_FORCEDINPUT",						"Input"},
		{"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_BOTH",								"Sia obiettivo che input"},
		{"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_CANDIDATEINPUT",						"Input candidato"},
		{"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_TARGETONLY",							"Obiettivo"},
		{"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_NONE",								"Nessuno"},
		
		{"IDS_TCM_FORCASTING_DELETE_BUTTON_IMAGE",										"delete.png"},
		{"IDS_TCM_FORCASTING_COPY_BUTTON_IMAGE",										"copy.gif"},
		{"IDS_TCM_FORCASTING_UP_BUTTON_IMAGE",											"Field_up.png"},
		{"IDS_TCM_FORCASTING_DOWN_BUTTON_IMAGE",										"Field_down.png"},
		
		{"IDS_TCM_FORCASTING_DELETE_BUTTON_IMAGE_TOOLTIP",								"Elimina"},
		{"IDS_TCM_FORCASTING_COPY_BUTTON_IMAGE_TOOLTIP",								"Copia"},
		{"IDS_TCM_FORCASTING_UP_BUTTON_IMAGE_TOOLTIP",									"Sposta su"},
		{"IDS_TCM_FORCASTING_DOWN_BUTTON_IMAGE_TOOLTIP",								"Sposta gi\u00f9"},		
		
		{"IDS_TCM_FORCASTING_FIND_DIALOG_TITLE",						"Trova valore dimensione"},
		{"IDS_TCM_FORCASTING_FIND_COMBOBOX_LABEL",						"Trova:"},
		{"IDK_TCM_FORCASTING_FIND_COMBOBOX_LABEL_KEY",					KeyEvent.VK_M},		
		{"IDS_TCM_FORCASTING_FIND_MATCH_CASE_CHECKBOX",					"Corrispondenza maiuscolo/minuscolo:"},
		{"IDK_TCM_FORCASTING_FIND_MATCH_CASE_CHECKBOX_KEY",				KeyEvent.VK_A},
		{"IDS_TCM_FORCASTING_FIND_SHOW_OPTIONS_BUTTON",					"Mostra opzioni >>"},
		{"IDK_TCM_FORCASTING_FIND_SHOW_OPTIONS_BUTTON_KEY",				KeyEvent.VK_C},
		{"IDS_TCM_FORCASTING_FIND_HIDE_OPTIONS_BUTTON",					"<< Nascondi opzioni"},
		{"IDK_TCM_FORCASTING_FIND_HIDE_OPTIONS_BUTTON_KEY",				KeyEvent.VK_C},
		
		{"IDS_TCM_MATCHTO_GRPBX",										"Corrispondenza con"},
		{"IDS_TCM_FORCASTING_FIND_CONTAINS_RB",							"Contiene"},
		{"IDK_TCM_FORCASTING_FIND_CONTAINS_RB_KEY",						KeyEvent.VK_R},		
		{"IDS_TCM_FORCASTING_FIND_ENTIRE_VALUE_RB",						"Intero valore"},
		{"IDK_TCM_FORCASTING_FIND_ENTIRE_VALUE_RB_KEY",					KeyEvent.VK_D},		
		{"IDS_TCM_FORCASTING_FIND_BEGINS_WITH_RB",						"Inizia con"},
		{"IDK_TCM_FORCASTING_FIND_BEGINS_WITH_RB_KEY",					KeyEvent.VK_M},		
		{"IDS_TCM_FORCASTING_FIND_ENDS_WITH_RB",						"Termina con"},
		{"IDK_TCM_FORCASTING_FIND_ENDS_WITH_RB_KEY",					KeyEvent.VK_I},		
		{"IDS_TCM_DIRECTION_GRPBX",										"Direzione"},
		{"IDS_TCM_FORCASTING_FIND_UP_RB",								"Su"},
		{"IDK_TCM_FORCASTING_FIND_UP_RB_KEY",							KeyEvent.VK_C},
		{"IDS_TCM_FORCASTING_FIND_DOWN_RB",								"Gi\u00f9"},
		{"IDK_TCM_FORCASTING_FIND_DOWN_RB_KEY",							KeyEvent.VK_I},		
		{"IDS_TCM_FORCASTING_FIND_NEXT_BUTTON",							"Trova successivo"},
		{"IDK_TCM_FORCASTING_FIND_NEXT_BUTTON_KEY",						KeyEvent.VK_B},		
		{"IDS_TCM_FORCASTING_FIND_CLOSE_BUTTON",						"Chiudi"},		
		{"IDS_TCM_FORCASTING_FIND_HELP_BUTTON",							"Guida"},	
		{"IDS_TCM_FORCASTING_FIND_NOT_FOUND_MESSAGE",					"Stringa di ricerca <{0}> non trovata."},
		
		{"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIALOG_TITLE",							"Seleziona valore dimensione"},
		{"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_SELECTION_FOR_GRPBX",					"Selezione per:"},
		{"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIMENSION_LABEL",						"Dimensione: {0}"},		
		{"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_METRIC_LABEL",							"Metrica: {0}"},
		{"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIMENSION_VALUES_SRC_LABEL",			"Valori dimensione:"},
		{"IDK_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIMENSION_VALUES_SRC_LABEL_KEY",		KeyEvent.VK_I},
		{"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_SELECTED_VALUES_TARGET_LABEL",			"Valore selezionato:"},
		{"IDK_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_SELECTED_VALUES_TARGET_LABEL_KEY",		KeyEvent.VK_T},
		
		{"IDS_TCM_SCENARIOS_DLG_TITLE",										"Scenari modello causale temporale"},
		{"IDS_TCM_SCENARIOS_SCENARIOS_TAB",									"Scenari"},
		{"IDS_TCM_SCENARIOS_OPTIONS_TAB",									"Opzioni"},
		{"IDS_TCM_SCENARIOS_SAVE_TAB",										"Salva"},
		
		{"IDS_TCM_SCENARIOS_VALUES_MISSING",								"Valori mancanti"},
		
		{"IDS_TCM_SCENARIO_A_ACENARIO_PERIOD_MUST_BE_DEFINED_ERROR_MESSAGE",				"\u00c8 necessario definire il periodo dello scenario."},
		{"IDS_TCM_SCENARIO_AT_LEAST_ONE_SCENARIO_MUST_BE_DEFINED_ERROR_MESSAGE",			"\u00c8 necessario definire almeno uno scenario."},
		{"IDS_TCM_SCENARIO_AT_LEAST_ONE_SCENARIO__GROUP_MUST_BE_DEFINED_ERROR_MESSAGE",			"\u00c8 necessario definire almeno uno scenario."},
		
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_SCENARIO_PERIOD_GRPBX",						"Periodo dello scenario"},
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_INFO_TEXT",									"\u00c8 necessario definire il periodo di tempo in cui vengono eseguiti gli scenari affinch\u00e9 gli scenari possano essere creati."},
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_DEFINE_SCENARIO_PERIOD_BUTTON",				"Definisci periodo scenario"},
		{"IDK_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_DEFINE_SCENARIO_PERIOD_BUTTON_KEY",			KeyEvent.VK_B},		
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_SCENARIOS_TABLE_LABEL",						"Scenari:"},
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_ADD_SCENARIO_BUTTON",							"Aggiungi scenario"},
		{"IDK_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_ADD_SCENARIO_BUTTON_KEY",						KeyEvent.VK_R},
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_EDIT_SCENARIO_BUTTON",							"Modifica scenario"},
		{"IDK_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_EDIT_SCENARIO_BUTTON_KEY",					KeyEvent.VK_N},
		
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_SCENARIO_ID_COL",									"ID scenario"},
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_ROOT_FIELD_COL",									"Campo radice"},
		{"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_SCENARIO_VALUES_COL",								"Valori scenario"},
		
		{"IDS_TCM_SCENARIOPERIOD_DLG_TITLE",													"Periodo dello scenario"},
		{"IDS_TCM_SCENARIOPERIOD_MODEL_SYSTEM_ESTIMATION_GRPBX",								"Periodo di stima sistema modello"},		
		{"IDS_TCM_SCENARIOPERIOD_ESTIMATION_PERIOD_MODELED_DATA_LABEL",							"Periodo di stima dei dati modellati"},
		{"IDK_TCM_SCENARIOPERIOD_ESTIMATION_PERIOD_MODELED_DATA_LABEL_KEY",					KeyEvent.VK_N},		
		{"IDS_TCM_SCENARIOPERIOD_ESTIMATION_PERIOD_OF_OBSERVATIONS_LABEL",						"Periodo di stima delle osservazioni"},
		{"IDS_TCM_SCENARIOPERIOD_TIME_INTERVAL_TEXT",											"Intervallo di tempo: {0}"},
		{"IDS_TCM_SCENARIOPERIOD_TIME_INTERVAL_OBSERVATIONS_TEXT",								"Intervallo di tempo delle osservazioni: {0}"},
		{"IDS_TCM_SCENARIOPERIOD_TIME_INTERVAL_ANALYSIS_TEXT",									"Intervallo di tempo per l'analisi: {0}"},
		{"IDS_TCM_SCENARIOPERIOD_TIME_PERIOD_SCENARIOS_GRPBX",									"Periodo di tempo per gli scenari"},		
		{"IDS_TCM_SCENARIOPERIOD_SPECIFY_BY_START_END_PREDICT_TIMES_RB",						"Specifica per inizio, fine e previsione nel tempo"},
		{"IDK_TCM_SCENARIOPERIOD_SPECIFY_BY_START_END_PREDICT_TIMES_RB_KEY",					KeyEvent.VK_A},
		{"IDS_TCM_SCENARIOPERIOD_SPECIFY_BY_TIME_INTERVALS_RB",									"Specifica per intervalli di tempo relativi alla fine del periodo di stima"},
		{"IDK_TCM_SCENARIOPERIOD_SPECIFY_BY_TIME_INTERVALS_RB_KEY",								KeyEvent.VK_B},		
		{"IDS_TCM_SCENARIOPERIOD_STARTING_INTERVAL_SCENARIO_VALUES_LABEL",						"Inizio intervallo dei valori scenario:"},
		{"IDK_TCM_SCENARIOPERIOD_STARTING_INTERVAL_SCENARIO_VALUES_LABEL_KEY",					KeyEvent.VK_B},
		{"IDS_TCM_SCENARIOPERIOD_ENDING_INTERVAL_SCENARIO_VALUES_LABEL",						"Fine intervallo dei valori scenario:"},
		{"IDK_TCM_SCENARIOPERIOD_ENDING_INTERVAL_SCENARIO_VALUES_LABEL_KEY",					KeyEvent.VK_I},
		{"IDS_TCM_SCENARIOPERIOD_INTERVALS_TO_PREDICT_SPINNER_LABEL",							"Intervalli per prevedere dopo la fine dei valori scenario:"},		
		{"IDK_TCM_SCENARIOPERIOD_INTERVALS_TO_PREDICT_SPINNER_LABEL_KEY",						KeyEvent.VK_P},		
		{"IDS_TCM_SCENARIOPERIOD_INFO_LABEL",													"La fine del periodo di stima \u00e8 l'intervallo di tempo 0.  Gli intervalli di tempo precedenti alla fine del periodo di stima hanno valori negativi e gli intervalli successivi hanno valori positivi."},
		{"IDS_TCM_SCENARIOPERIOD_NEW_SCENARIO_PERIOD_WARNING_MESSAGE",							"Uno o più scenari contengono valori espliciti per periodo di tempo. I valori associati ai periodi di tempo che esistono nel nuovo periodo di scenario verranno conservati."},
			
		{"IDS_TCM_SCENARIOPERIOD_START_END_MUST_BE_SPECIFIED_ERROR_MESSAGE",					"\u00c8 necessario specificare l'inizio e la fine del periodo dello scenario."},
		{"IDS_TCM_SCENARIOPERIOD_START_OF_SCENARIO_CANNOT_BE_BEFORE_ESTIMATION_START_ERROR_MESSAGE",		"L'inizio del periodo dello scenario non può verificarsi prima dell'inizio del periodo di stima."},
		{"IDS_TCM_SCENARIOPERIOD_START_GREATER_THAN_END_ERROR_MESSAGE",							"L'inizio del periodo di scenario è successivo alla fine di tale periodo."},
		{"IDS_TCM_SCENARIOPERIOD_END_GREATER_THAN_PREDICT_THROUGH_ERROR_MESSAGE",				"La fine del periodo di scenario è successivo all'ora di previsione."},
		{"IDS_TCM_SCENARIOPERIOD_START_EQUALS_END_PREDICT_THROUGH_REQUIRED_ERROR_MESSAGE",	"Le previsioni devono estendersi oltre la fine del periodo dello scenario quando l'inizio e la fine del periodo dello scenario sono uguali"},
		{"IDS_TCM_SCENARIOPERIOD_INCOMPLETE_PREDICT_THROUGH_ERROR_MESSAGE",						"Specifica incompleta per l'ora di previsione."},
		{"IDS_TCM_SCENARIOPERIOD_INVALID_VALUE_ERROR_MESSAGE",									"Valore non valido per l'ora di inizio, fine o previsione"},
		
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_IS_REQUIRED_ERROR_MESSAGE",					"L'ID scenario \u00e8 obbligatorio."},
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_ALREADY_IN_USE_ERROR_MESSAGE",				"ID scenario {0} già in uso."},
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_PREFIX_REQUIRED_ERROR_MESSAGE",				"Il prefisso ID scenario \u00e8 obbligatorio."},
		{"IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_REQUIRED_ERROR_MESSAGE",						"Il campo radice \u00e8 obbligatorio."},
		{"IDS_TCM_SCENARIO_DEFINITION_ROOT_METRIC_REQUIRED_ERROR_MESSAGE",						"La metrica radice \u00e8 obbligatoria."},
		{"IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_REQUIRED_ERROR_MESSAGE",						"Specificare un'espressione per i valori scenario."},
		{"IDS_TCM_SCENARIO_DEFINITION_VALUES_MUST_BE_SPECIFIED_ERROR_MESSAGE",					"I valori devono essere specificati per tutte le dimensioni per la metrica radice."},
		{"IDS_TCM_SCENARIO_DEFINITION_ONE_OR_MORE_AFFECTED_TARGETS_MUST_BE_SPECIFIED_ERROR_MESSAGE",	"\u00c8 necessario specificare uno o più obiettivi influenzati."},
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_VALUES_MUST_BE_SPECIFIED_ERROR_MESSAGE",			"I valori scenario devono essere specificati per tutti gli intervalli di tempo nel periodo dello scenario."},
		{"IDS_TCM_SCENARIO_DEFINITION_ONE_OR_MORE_VALUES_VALUES_MUST_BE_SELECTED_ERROR_MESSAGE",			"\u00c8 necessario selezionare uno o più valori."},
			
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_SCENARIO_BREADTH_GRPBX",									"Portata dello scenario"},
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_MAX_LEVEL_AFFECTED_TARGETS_SPINNER_LABEL",				"Livello massimo per obiettivi influenzati"},
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_MAX_LEVEL_AFFECTED_TARGETS_SPINNER_LABEL_KEY",			KeyEvent.VK_D},
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_MAX_AUTO_DETECT_TARGETS_SPINNER_LABEL",					"Numero massimo obiettivi rilevati automaticamente"},
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_MAX_AUTO_DETECT_TARGETS_SPINNER_LABEL_KEY",				KeyEvent.VK_I},		
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_IMPACT_DIAGRAMS_CHECKBOX",								"Diagramma di impatto"},
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_IMPACT_DIAGRAMS_CHECKBOX_KEY",							KeyEvent.VK_P},
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_SERIES_PLOTS_CHECKBOX",									"Grafici di serie"},
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_SERIES_PLOTS_CHECKBOX_KEY",								KeyEvent.VK_R},
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_FORECAST_TABLE_CHECKBOX",								"Tabelle scenari e previsioni"},
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_FORECAST_TABLE_CHECKBOX_KEY",							KeyEvent.VK_B},		
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_INCLUDE_CONFIDENCE_INTERVALS_CHECKBOX",					"Includi intervalli di confidenza in grafici e tabelle"},
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_INCLUDE_CONFIDENCE_INTERVALS_CHECKBOX_KEY",				KeyEvent.VK_M},
		{"IDS_TCM_SCENARIOS_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH",								"Larghezza dell'intervallo di confidenza (%)"},
		{"IDK_TCM_SCENARIOS_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH_KEY",							KeyEvent.VK_A},		
		
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVE_TARGETS_GRPBX",										"Salva obiettivi influenzati"},
		{"IDS_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUES_CHECKBOX",									"Previsioni scenario"},
		{"IDK_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUES_CHECKBOX_KEY",								KeyEvent.VK_N},
		{"IDS_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL",							"Nome radice:"},
		{"IDK_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL_KEY",						KeyEvent.VK_R},
		{"IDS_TCM_SCENARIOS_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX",							"Limiti di confidenza superiore e inferiore"},
		{"IDK_TCM_SCENARIOS_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX_KEY",						KeyEvent.VK_A},
		{"IDS_TCM_SCENARIOS_SAVETAB_LOWER_ROOTNAME_LABEL",										"Nome radice inferiore:"},
		{"IDK_TCM_SCENARIOS_SAVETAB_LOWER_ROOTNAME_LABEL_KEY",									KeyEvent.VK_D},
		{"IDS_TCM_SCENARIOS_SAVETAB_UPPER_ROOTNAME_LABEL",										"Nome radice superiore:"},
		{"IDK_TCM_SCENARIOS_SAVETAB_UPPER_ROOTNAME_LABEL_KEY",									KeyEvent.VK_C},
		{"IDS_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_CHECKBOX",							"Indica casi contenenti previsioni"},
		{"IDK_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_CHECKBOX_KEY",						KeyEvent.VK_P},
		{"IDS_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_FIELD_NAME_LABEL",					"Nome del campo:"},
		{"IDK_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_FIELD_NAME_LABEL_KEY",				KeyEvent.VK_L},			
		{"IDS_TCM_SCENARIOS_SAVETAB_DESTINATION_OPTIONS_GRPBX",									"Output"},
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB",						"Salva previsioni e dati trasformati in un nuovo file di dati"},
		{"IDK_TCM_SCENARIOS_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB_KEY",					KeyEvent.VK_P},
		{"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_RB",									"Un nuovo file di dati SPSS Statistics"},
		{"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_RB_KEY",								KeyEvent.VK_I},
		{"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL",							"File:"},
		{"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL_KEY",						KeyEvent.VK_P},
		{"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL",						"Sfoglia..."},		
		{"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL_KEY",					KeyEvent.VK_I},		
		{"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_RB",											"Un nuovo dataset"},
		{"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_RB_KEY",										KeyEvent.VK_R},
		{"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL",							"Nome dataset:"},
		{"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL_KEY",						KeyEvent.VK_A},
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVE_PREDICTIONS_TO_ACTIVE_DATASET_RB",						"Salva previsioni nel dataset attivo"},
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DATA_DIALOG_TITLE",									"Salva dati come"},
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DATA_FILE_FILTER",									"SPSS Statistics (*.sav)"},
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DATA_FILE_FILTER_EXTN",								".sav"},		
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_MODEL_DIALOG_TITLE",									"Salva dati come"},
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_MODEL_FILE_FILTER",									"SPSS Statistics (*.sav)"},
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_MODEL_FILE_FILTER_EXTN",								".sav"},			
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DIALOG_TITLE",										"Salva dati come"},
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_FILE_FILTER",										"SPSS Statistics (*.sav)"},
		{"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_FILE_FILTER_EXTN",									".sav"},		
		{"IDS_TCM_SCENARIO_DEFINITION_DLG_TITLE",												"Definizione scenario"},
		{"IDS_TCM_SCENARIO_DEFINITION_ROOT_AND_TARGET_FIELDS_GRPBX",							"Campi radice e obiettivo"},
		{"IDS_TCM_SCENARIO_DEFINITION_FUNCTION_FIELD_LIST_LABEL",								"Campi:"},
		{"IDK_TCM_SCENARIO_DEFINITION_FUNCTION_FIELD_LIST_LABEL_KEY",							KeyEvent.VK_B},		
		{"IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL",									"Campo radice:"},
		{"IDK_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL_KEY",								KeyEvent.VK_U},		
		{"IDS_TCM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGETS_CHECKBOX_LABEL",					"Specifica gli obiettivi influenzati"},
		{"IDK_TCM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGETS_CHECKBOX_LABEL_KEY",				KeyEvent.VK_A},		
		{"IDS_TCM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGETS_NON_TARGET_ERROR",				"I campi che non sono obiettivi non possono essere collocati nell'elenco"},
		{"IDS_TCM_SCENARIO_DEFINITION_FIELDS_LIST_TARGET_FIELD_INFO_TEXT",						"* Campo obiettivo"},
		{"IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL",									"Campo radice:"},
		{"IDK_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL_KEY",								KeyEvent.VK_R},		
		{"IDS_TCM_SCENARIO_DEFINITION_AFFECTED_TARGETS_SRC_LABEL",								"Obiettivi influenzati:"},
		{"IDK_TCM_SCENARIO_DEFINITION_AFFECTED_TARGETS_SRC_LABEL_KEY",							KeyEvent.VK_B},		
		{"IDS_TCM_SCENARIO_DEFINITION_INFO_LABEL",												"Per impostazione predefinita, gli obiettivi influenzati, fino al numero massimo correntemente definito di {0}, sono determinati automaticamente"},
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_DEFINITION_GRPBX",								"Definizione scenario"},
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL",										"ID scenario:"},
		{"IDK_TCM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL_KEY",									KeyEvent.VK_P},
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_PREFIX_LABEL",								"Prefisso ID scenario:"},
		{"IDK_TCM_SCENARIO_DEFINITION_SCENARIO_ID_PREFIX_LABEL_KEY",							KeyEvent.VK_P},
		{"IDS_TCM_SCENARIO_DEFINITION_INFO_LABEL_2",											"I valori scenario si applicano ai dati utilizzati per la modellazione, dopo ogni aggregazione o distribuzione dei dati originali."},
		{"IDS_TCM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB",								"Specifica valori scenario per campo radice"},
		{"IDK_TCM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB_KEY",							KeyEvent.VK_P},		
		{"IDS_TCM_SCENARIO_DEFINITION_READ_BUTTON",												"Leggi"},
		{"IDK_TCM_SCENARIO_DEFINITION_READ_BUTTON_KEY",											KeyEvent.VK_N},
		{"IDS_TCM_SCENARIO_DEFINITION_READ_BUTTON_TOOLTIP",										"Legge i valori del campo radice"},		
		{"IDS_TCM_SCENARIO_DEFINITION_READ_BUTTON_PROGRESS_BAR",								"Lettura dei valori del campo radice"},
		{"IDS_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON",											"Previsione"},
		{"IDK_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON_KEY",										KeyEvent.VK_N},
		{"IDS_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON_TOOLTIP",									"Prevede i valori del campo radice"},		
		{"IDS_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON_PROGRESSBAR",								"Previsione dei valori del campo radice"},
		{"IDS_TCM_SCENARIO_DEFINITION_FORECAST_INFO_TEXT",									    "* Valore previsto"},		
		{"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON",									"Leggi\\Prevedi"},
		{"IDK_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_KEY",								KeyEvent.VK_N},
		{"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_TOOLTIP",							"Legge/prevede i valori del campo radice"},		
		{"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_PROGRESSBAR",						"Lettura/previsione dei valori del campo radice"},
		{"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_PROGRESSBAR",						"Lettura/previsione dei valori del campo radice"},		
		{"IDS_TCM_SCENARIO_DEFINITION_DATE_COL",												"Data"},
		{"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_VALUE_COL",										"Valore scenario"},
		{"IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_VALUE_COL",									"Valore campo radice"},
		{"IDS_TCM_SCENARIO_DEFINITION_INTERVAL_COL",											"Intervallo"},		
		{"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_TABLE_TEXT",								"<Leggi/Prevedi>"},
		{"IDS_TCM_SCENARIO_DEFINITION_FORECAST_TABLE_TEXT",										"<Prevedi>"},
		{"IDS_TCM_SCENARIO_DEFINITION_READ_TABLE_TEXT",											"<Leggi>"},		
		{"IDS_TCM_CASECOUNT_DISPLAY_LABEL",														"Osservazione"},
		{"IDS_TCM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB",				"Specifica espressione per valori scenario per campo radice"},
		{"IDK_TCM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB_KEY",			KeyEvent.VK_M},		
		{"IDS_TCM_SCENARIO_DEFINITION_GROUP_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_LABEL",		"Espressione per valori scenario per serie radice:"},
		{"IDK_TCM_SCENARIO_DEFINITION_GROUP_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_LABEL_KEY",	KeyEvent.VK_P},		
		{"IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_LABEL",										"Espressione:"},
		{"IDK_TCM_SCENARIO_DEFINITION_EXPRESSION_LABEL_KEY",									KeyEvent.VK_P},		
		{"IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE",									"exprbuilder.gif"},
		{"IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE_TOOLTIP",							"Avvia builder di espressioni"},
	
		{"IDS_TCM_FUNCTION_DLG_TITLE",															"Builder di espressioni valori scenario"},
		{"IDS_TCM_FUNCTION_MULTI_DIM_INFO_TEXT",														"I campi utilizzati nell'espressione sono calcolati per l'insieme dei valori dimensione specificati per la serie radice"},
		{"IDS_TCM_FUNCTION_FIELD_LIST_LABEL",															"Campo:"},
		{"IDK_TCM_FUNCTION_FIELD_LIST_LABEL_KEY",														KeyEvent.VK_B},		
		{"IDS_TCM_FUNCTION_EXPRESSIONS_AREA_LABEL",														"Espressione:"},
		{"IDK_TCM_FUNCTION_EXPRESSIONS_AREA_LABEL_KEY",													KeyEvent.VK_P},		
		{"IDS_TCM_FUNCTION_GROUP_LABEL",																"Gruppo di funzioni:"},
		{"IDK_TCM_FUNCTION_GROUP_LABEL_KEY",															KeyEvent.VK_B},	
		{"IDS_TCM_FUNCTIONS_LABEL",																		"Funzioni:"},
		{"IDK_TCM_FUNCTIONS_LABEL_KEY",																	KeyEvent.VK_C},	
		
		{"IDS_TCM_SCENARIO_SELECT_DIM_VALUE_TOOTLIP",												"Seleziona valori dimensione"},
		
		{"IDS_TCM_SCENARIO_GROUP_DEFINITION_DLG_TITLE",													"Definizione gruppo scenari"},
		
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_GRPBX_TEXT",								"Scenari individuali:"},
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_ADD_SCENARIO_BUTTON",					"Aggiungi scenario"},
		{"IDK_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_ADD_SCENARIO_BUTTON_KEY",				KeyEvent.VK_I},		
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_EDIT_SCENARIO_BUTTON",					"Modifica scenario"},
		{"IDK_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_EDIT_SCENARIO_BUTTON_KEY",				KeyEvent.VK_N},		
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_INFO_TEXT",						"Utilizzare uno scenario individuale per creare uno scenario per una metrica radice e un singolo insieme di valori dimensione."},
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_SCENARIO_ID_COL",					"ID scenario"},
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_ROOT_METRIC_COL",					"Metrica radice"},
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_SCENARIO_VALUES_COL",				"Valori scenario"},
		
		{"IDS_TCM_MULTI_DIM_SCENARIO_AT_LEAST_ONE_SCENARIO_MUST_BE_DEFINED_ERROR_MESSAGE",			"\u00c8 necessario definire almeno uno scenario o un gruppo di scenari"},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_ID_ALREADY_IN_USE_ERROR_MESSAGE",				"Prefisso ID scenario {0} già in uso."},
		
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_GRPBX_TEXT",								"Scenari individuali:"},
		
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_GRPBX_TEXT",									"Gruppi di scenari:"},
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_ADD_SCENARIO_BUTTON",							"Aggiungi gruppo di scenari"},
		{"IDK_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_ADD_SCENARIO_BUTTON_KEY",						KeyEvent.VK_B},		
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_EDIT_SCENARIO_BUTTON",						"Modifica gruppo di scenari"},
		{"IDK_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_EDIT_SCENARIO_BUTTON_KEY",					KeyEvent.VK_A},		
		
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_SCENARIO_ID_PREFIXCOL",				"Prefisso ID scenario"},
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_SCENARIO_COUNT_COL",					"Conteggio scenari"},
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_ROOT_METRIC_COL",						"Metrica radice"},
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_EXPRESSION_COL",						"Espressione"},
		{"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_INFO_TEXT",								"Utilizzare un gruppo di scenari per creare un gruppo di scenari da una metrica radice e più insiemi di valori dimensione. Ogni scenario in un gruppo viene eseguito indipendentemente. "},	
		
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_AND_AFFECTED_TARGETS_SERIES_GRPBX",			"Serie radice e serie obiettivi influenzati"},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_DEFINITION_GRPBX",								"Definizione gruppo scenari"},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_TABLE_LABEL",								"Serie radice:"},
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_TABLE_LABEL_KEY",							KeyEvent.VK_R},		
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_SERIES_TABLE_LABEL",								"Serie obiettivo:"},
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_SERIES_TABLE_LABEL_KEY",							KeyEvent.VK_A},		
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGET_SERIES_CHECK",					"Specifica le serie di obiettivi influenzati"},
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGET_SERIES_CHECK_KEY",				KeyEvent.VK_A},		
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGET_SERIES_INFO_TEXT",				"Per impostazione predefinita, le serie di obiettivi influenzati, fino al numero massimo correntemente definito di {0}, sono determinate automaticamente."},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_GROUP_INFO_TEXT",										"Specificare le combinazioni di dimensione e metrica radice che definiscono l'insieme di serie radice. Per ogni serie radice viene eseguito uno scenario individuale."},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_GROUP_EXPRESSION_INFO_TEXT",							"L'espressione è applicata a tutte le serie radice definite dalle combinazioni di metrica radice e dimensione specificate."},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL",										"ID scenario"},
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL_KEY",									KeyEvent.VK_P},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB",							"Specifica valori scenario per serie radice"},
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB_KEY",						KeyEvent.VK_P},		
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_BUTTON",											"Leggi"},
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_BUTTON_KEY",										KeyEvent.VK_N},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_BUTTON",										"Previsione"},
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_BUTTON_KEY",									KeyEvent.VK_N},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_INFO_TEXT",									"* Valore previsto"},		
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON",									"Leggi\\Prevedi"},
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_KEY",								KeyEvent.VK_N},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_DATE_COL",												"Data"},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_VALUE_COL",									"Valore scenario"},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_VALUE_COL",									"Valore serie radice"},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_INTERVAL_COL",											"Intervallo"},		
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_FORECAST_TABLE_TEXT",								"<Leggi/Prevedi>"},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_TABLE_TEXT",									"<Prevedi>"},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_TABLE_TEXT",										"<Leggi>"},		
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_UNIQUE_CASE_ERROR",												"Le previsioni non sono disponibili per la serie specificata."},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB",				"Specifica espressione per valori scenario per serie radice"},
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB_KEY",		KeyEvent.VK_M},		
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_LABEL",										"Espressione:"},
		{"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_LABEL_KEY",									KeyEvent.VK_P},		
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE",								"exprbuilder.gif"},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE_TOOLTIP",						"Avvia builder di espressioni"},
	
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SELECT_ROOT_METRIC_DLG_TITLE",							"Seleziona metrica radice"},
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ADD_TARGET_METRIC_ENTRIES_DLG_TITLE",					"Aggiungi voci metrica obiettivo"},		

		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_ANY_DIM_VALUE",									"<Qualsiasi {0}>"},		
		{"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_ALL_VALUES",										"Tutti i valori"},		
		
		{"IDS_TCM_SCENARIO_MULTI_SELECT_ROOT_METRIC_CHOOSER_BUTTON_IMAGE",								"fieldChooser.gif"},
		{"IDS_TCM_SCENARIO_MULTI_SELECT_ROOT_METRIC_CHOOSER_BUTTON_IMAGE_TOOLTIP",						"Seleziona metrica radice"},
		
		{"IDS_TCM_FORCASTING_MULTI_ADD_TARGET_METRIC_CHOOSER_BUTTON_IMAGE",								"fieldChooser.gif"},
		{"IDS_TCM_FORCASTING_MULTI_ADD_TARGET_METRIC_CHOOSER_BUTTON_IMAGE_TOOLTIP",						"Aggiungi voci metrica obiettivo"},
			
			
			
		{"TCM_INPUT_TIME_INTERVAL_IRREGULAR",											"Irregolare"},
		{"TCM_INPUT_TIME_INTERVAL_CYCLIC_PERIOD",										"Periodi"},
		{"TCM_INPUT_TIME_INTERVAL_YEAR",												"Anni"},
		{"TCM_INPUT_TIME_INTERVAL_QUARTER",												"Trimestri"},
		{"TCM_INPUT_TIME_INTERVAL_MONTH",												"Mesi"},
		{"TCM_INPUT_TIME_INTERVAL_WEEK",												"Settimane"},
		{"TCM_INPUT_TIME_INTERVAL_DAY",													"Giorni"},
		{"TCM_INPUT_TIME_INTERVAL_HOUR",												"Ore"},
		{"TCM_INPUT_TIME_INTERVAL_MINUTE",												"Minuti"},
		{"TCM_INPUT_TIME_INTERVAL_SECONDS",												"Secondi"},
		{"IDS_TCM_SET_FILTER_ORDER_ASC_IMAGE",								"ascending.png"},
		{"IDS_TCM_SET_FILTER_ORDER_DESC_IMAGE",								"descending.png"},
		{"IDS_TCM_SET_FILTER_BUTTON_IMAGE",									"filter.gif"},
		{"IDS_TCM_SET_FILTER_BUTTON_IMAGE_TOOLTIP",							"Filter displayed values"},
		{"IDS_TCM_DIMENSION_COLHEADER_IMAGE",												"icon_dimension.png"}

	};
	
	/**
	 * The path is this class's package with its dots turned into slashes, followed by images/. It
	 * has no leading slash and ends in a slash, so a bare file name from the table can be appended
	 * directly: the folder plus "find.gif" gives
	 * com/qualara/java_client/ui/dialogs/TCM/res/images/find.gif. The image entries in contents,
	 * such as "fieldChooser.gif" or "tcm_reestimate_selected_focus.png", carry only the file name
	 * and never a folder. Moving the images means changing only this constant.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/TCM/res/images/";
	
	/**
	 * It is static so that code without a bundle instance can get the same folder that
	 * getImagePath reports. It returns the constant unchanged and has no side effects.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}
	
	/**
	 * This overrides the superclass hook by delegating to the static getImageFolder, so the
	 * instance path and the static path can't drift apart. Changing IMAGES_DIR changes both.
	 */
	@Override
	public String getImagePath() {
		return getImageFolder();
	}
	/**
	 * This reports the base name of the bundle family, not this class's own name. It delegates to
	 * the static method so that the instance value and the static value come from one string.
	 */
	@Override
	public String getResourceBundleName() {
		return getDefaultResourceBundleName();
	}
	
	/**
	 * The returned name is this class's fully qualified name without the "_it" suffix. Under the
	 * standard java.util.ResourceBundle naming scheme, that base name with an Italian locale
	 * resolves to this class, and with other locales it resolves to the other suffixed classes of
	 * the same family. If the family is renamed, the package, the class names and this string have
	 * to change together.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.TCM.res.TCMResBundle";
	}
	
	/**
	 * Returns the shared static array itself, not a copy, so every call hands back the same
	 * object. Callers must treat it as read-only: a write into a row would be seen by every later
	 * reader of this bundle, because the final modifier fixes only the field and not the elements.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}	
}
