/*
 * Supplies the Italian text for the interactive output views as a ListResourceBundle whose static
 * key/value table covers rule maps and word clouds, time-series model panels, anomaly clusters,
 * spatial-temporal views and decision-tree rule browsing. Because the class name is the base
 * bundle name plus the _it suffix, ResourceBundle.getBundle picks it for Italian locales and
 * resolves keys missing here through the parent base bundle. The two static helpers expose the
 * image folder path and that base bundle name.
 */
package com.qualara.java_client.ui.interactive.res;

import java.util.ListResourceBundle;

/**
 * Italian resource bundle for Interactive UI.
 */
public class InteractiveResBundle_it extends ListResourceBundle {

	private static final Object contents[][] = {
		{"IDS_INTERACTIVE_OUTPUT_TITLE", "Output interattivo"},
		{"IDS_INTERACTIVE_OUTPUT_TITLE_SEP", " - "},
		{"IDS_INTERACTIVE_COPY_TO_VIEWER_TOOLTIP", "Copia nel visualizzatore"},
		
		//STEM
		{ "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY", new String[] {"Confidenza", "Supporto regola", "Guadagno cumulativo", "Supporto condizione", "Distribuibilit\u00E0"}},
		{"IDS_STEM_RULES_MAP", "Mappa delle regole"},
		{"IDS_STEM_RULES_MAP_SORT", "Ordina:"},
		{"IDS_STEM_RULES_WORD_CLOUD", "Cloud di termini delle regole"},
		{"IDS_STEM_RULES_WORD_CLOUD_CONFIDENCE", "Cloud di termini delle regole - Confidenza"},
		{"IDS_STEM_RULES_WORD_CLOUD_SUPPORT", "Cloud di termini delle regole - Supporto regola"},
		{"IDS_STEM_RULES_WORD_CLOUD_LIFT", "Cloud di termini delle regole - Guadagno cumulativo"},
		{"IDS_STEM_RULES_WORD_CLOUD_ANT_SUPPORT", "Cloud di termini delle regole - Supporto condizione"},
		{"IDS_STEM_RULES_WORD_CLOUD_DEPLOYABILITY", "Cloud di termini delle regole - Distribuibilit\u00E0"},
		{"IDS_STEM_RULES_WORD_CLOUD_SORT", "Ordina:"},
		{"IDS_STEM_RULES_CONFIDENCE", "Confidenza"},
		{"IDS_STEM_RULES_SUPPORT", "Supporto regola"},
		{"IDS_STEM_RULES_LIFT", "Guadagno cumulativo"},
		{"IDS_STEM_RULES_ANT_SUPPORT", "Supporto condizione"},
		{"IDS_STEM_RULES_DEPLOYABILITY", "Distribuibilit\u00E0"},
		{"IDS_STEM_RULE_PREFIX", "Regola "},

		//Time Series
		{"IDS_TCM_CHART", "Grafico"},
		{"IDS_TCM_HISTOGRAM", "Istogramma"},
		{"IDS_TCM_DOTPLOT", "Grafico a punti"},
		{"IDS_TCM_MAP", "Mappa"},
		{"IDS_TCM_TABLE", "Tabella"},
		{"IDS_TCM_IMAGE", "Immagine"},

		{"IDS_TCM_OVERALL_MODEL_SYSTEM", "Sistema del modello generale"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_RELATIONS", "Evidenzia relazioni per:"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS", "Modelli migliori"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES", "Serie singola"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES", "Tutte le serie"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS", "Modelli senza input"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_NAME", "Nome serie:"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_HIDE_LINKS", "Nascondi collegamenti con valore di significativit\u00E0 maggiore di:"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_MODEL_FIT_STATISTICS", "Statistica di adattamento dei modelli"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS", "Serie con valori anomali"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS", "Adatta le statistiche ai modelli principali"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES", "Statistiche di adattamento per modelli associati con "},

		{"IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING", "Le statistiche di adattamento del modello non sono disponibili per la serie selezionata."},

		{"IDS_TCM_OVERALL_MODEL_QUALITY", "Qualit\u00E0 del modello generale"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL", "Trova modello per obiettivo:"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL_DEFAULT", "(digitare per trovare l'obiettivo)"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_SERIES", "(digitare per trovare la serie)"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_NOTFOUND_SERIES_MSG", "Serie {0} non trovata"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_AIC", "AIC"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_BIC", "BIC"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_NBIC", "NBIC"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_RMSE", "RMSE"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_RMSPE", "RMSPE"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_R_SQUARED", "R-quadrato"},

		{"IDS_TCM_OUTLIER_DISTRIBUTION", "Distribuzione valore anomalo"},

		{"IDS_TCM_OUTLIER_ROOT_CAUSE", "Analisi causa origine valore anomalo"},
		{"IDS_TCM_OUTLIER_ROOT_CAUSE_OUTLIERS_TABLE", "Tabella"},

		{"IDS_TCM_NO_OUTLIERS_WARNING", "Non sono presenti valori anomali associati alla serie selezionata."},

		{"IDS_TCM_IMPACT_DIAGRAM", "Diagramma di impatto"},
		{"IDS_TCM_IMPACT_DIAGRAM_CAUSES", "Cause"},
		{"IDS_TCM_IMPACT_DIAGRAM_EFFECTS", "Effetti"},
		{"IDS_TCM_IMPACT_DIAGRAM_SERIES_OF_INTEREST", "Serie di interesse:"},
		{"IDS_TCM_IMPACT_DIAGRAM_SHOW", "Mostra:"},
		{"IDS_TCM_IMPACT_DIAGRAM_SHOW_EFFECTS", "Effetti della serie"},
		{"IDS_TCM_IMPACT_DIAGRAM_SHOW_CAUSES", "Cause della serie"},
		{"IDS_TCM_IMPACT_DIAGRAM_NUMBER_OF_LEVELS", "Numero di livelli da visualizzare:"},
		{"IDS_TCM_CREATE_IMPACT_DIAGRAM", "Crea diagramma di impatto"},
		{"IDS_TCM_CREATE_IMPACT_DIAGRAM_ERROR", "Impossibile creare il diagramma di impatto"},

		{"IDS_TCM_SCENARIO_ANALYSIS", "Analisi scenario"},
		{"IDS_TCM_SCENARIO_ANALYSIS_SCENARIO_DEFINITION", "Definizione scenario"},
		{"IDS_TCM_SCENARIO_ANALYSIS_FORECASTED_VALUES", "Valori previsti"},

		{"IDS_TCM_SEQUENCE_DIAGRAM", "Diagramma di sequenza"},
		{"IDS_TCM_SEQUENCE", "Sequenza"},

		{"IDS_TCM_SERIES_PLOTS", "Grafici di serie"},

		//Anomaly detection
		{"IDS_OUTLIER_CLUSTERS", "Cluster valori anomali"},
		{"IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE", "Importanza della funzione nel cluster"},
		{"IDS_AT_NEAREST_REGULAR_CLUSTER", "Al pi\u00F9 vicino cluster regolare"},
		{"IDS_STP_CLUSTERS_MAP_BY_CLOSENESS", "Associa per vicinanza"},
		{"IDS_STP_CLUSTERS_MAP_BY_SIZE", "Associa per dimensione"},
		// -- ST

		{"IDS_STP_CORRELATIONS_HEAT_MAP", "Mappa termina correlazioni"},
		{"IDS_STP_CORRELATIONS_MAP", "Mappa correlazioni"},
		{"IDS_STP_CORRELATION", "Correlazione"},
		{"IDS_STP_COVARIANCE", "Covarianza"},
		{"IDS_STP_SPATIAL_CORRELATION_MATRIX", "Matrice di correlazione spaziale"},
		{"IDS_STP_SPATIAL_COVARIANCE_MATRIX", "Matrice covarianza spaziale"},
		{"IDS_STP_TIME_SERIES", "Serie storica"},
		{"IDS_STP_TIME_SERIES_PLOT", "Grafico delle serie storiche"},
		{"IDS_STP_TABLE_FILTER_TOP", "Top "},
		{"IDS_STP_TABLE_FILTER_RELATED_REGIONS", "Regioni correlate"},
		{"IDS_STP_TABLE_FILTER_SELECTED_REGION", "Regione selezionata: "},

		{"IDS_PERFORMING_REQUESTED_ACTION", "Esecuzione dell'azione richiesta."},

		//Trees
		{"IDS_TREES_TOP_DECISION_RULES", "Regole decisionali migliori"},
		{"IDS_TREES_TABLE_CONTENTS", "Contenuto della tabella:"},
		{"IDS_TREES_TOP_RULES", "Regole decisionali migliori"},
		{"IDS_TREES_TOP_RULES_BY_CATEGORY", "Regole migliori per categoria"},
		{"IDS_TREES_ALL_RULES", "Tutte le regole"},
		{"IDS_TREES_TARGET_CATEGORY", "Categoria obiettivo:"},
		{"IDS_TREES_FIND_RULE_BY_ID", "Cerca regola per ID:"},
		{"IDS_TREES_PAGE", "Pagina:"},
		{"IDS_TREES_PAGE_OF", "di "},
		{"IDS_PREDICTOR_IMPORTANCE", "Importanza predittore"},
		{"IDS_PREDICTOR_LEAST", "Meno importante"},
		{"IDS_PREDICTOR_MOST", "Pi\u00F9 importante"},
		//Invalid Page Number Dialog
		{"IDS_INVALID_PAGE_TITLE", "Pagina di visualizzazione"},
		{"IDS_INVALID_PAGE_NUMBER", "\u00C8 stato specificato un numero di pagina non valido."},
		//find rule dialog
		{"IDS_FIND_RULE_TITLE", "Trova regola"},
		{"IDS_RULE_ID_NOT_FOUND", "L'ID regola specificato non \u00E8 stato trovato."},
		{"IDS_CHART", "Grafico"},
		{"IDS_MAP", "Mappa"},
		{"IDS_TABLE", "Tabella"},
		{"IDS_IMAGE", "Immagine"},
	};

	/**
	 * Holds a slash-separated classpath path with no leading slash. The trailing slash lets an
	 * image file name be appended directly to form a resource path.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/interactive/res/images/";

	/**
	 * Retrieve a reference to the images folder.
	 *
	 * @return The image folder.
	 */
	public static String getImageFolder() {
		// Returns the shared constant unchanged, so every caller receives the same folder path for
		// every locale this bundle serves.
		return (IMAGES_DIR);
	}

	/**
	 * Retrieve the name of the default resource bundle.
	 *
	 * @return The default resource bundle name.
	 */
	public static String getDefaultResourceBundleName() { 
		// Uses the dotted class-name form that ResourceBundle.getBundle expects as a base name.
		// For example, base name plus locale it yields InteractiveResBundle_it, which is this
		// class.
		return "com.qualara.java_client.ui.interactive.res.InteractiveResBundle";
	}

	/**
	 * Retrieve the contents of the table.
	 *
	 * @return The contents of the table.
	 */
	@Override
	public Object[][] getContents() {
		// ListResourceBundle calls this when it first needs a key and builds its lookup map from
		// the rows. The method hands back the static array itself rather than a copy, so each call
		// returns the same instance.
		return (contents);
	}
}
