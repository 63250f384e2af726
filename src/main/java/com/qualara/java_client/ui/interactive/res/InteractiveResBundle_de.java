/*
 * Supplies German translations of the interactive output strings under the same IDS_ keys as the
 * base InteractiveResBundle. ResourceBundle.getBundle picks this class for German locales and sets
 * the base bundle as its parent, so a key missing here would fall back to the English text rather
 * than fail. Non-ASCII letters are written as Java Unicode escapes, which the compiler turns into
 * the letters themselves, so the source reads the same in any file encoding. The image-folder and
 * bundle-name helpers return the same values as the base class's, so code naming either class
 * reaches the same images and the same base name.
 */
package com.qualara.java_client.ui.interactive.res;

import java.util.ListResourceBundle;

/**
 * Public with the implicit no-argument constructor because getBundle instantiates it reflectively;
 * the _de suffix on the base name is what ties it to German locales.
 */
public class InteractiveResBundle_de extends ListResourceBundle {
	@Override
	public Object[][] getContents() {
		// Like the base bundle, hands back the shared static table, which is read once when the
		// first lookup builds the key map.
		return contents;
	}

	/**
	 * Rows carry the same keys as the base table, and the value types match too: the sort-array
	 * row stays a String[] of five labels in the base order (confidence, rule support, lift,
	 * condition support, deployability), so index-based callers of getStringArray see the same
	 * meaning per position. Trailing spaces in values such as "Regel ", "Oben " and " von " keep
	 * appended text separated as in the base table, and {0} in the series-not-found text stays
	 * as-is so the series name can still be substituted. The separator value is "- " here but " -
	 * " in the base table, so titles joined with it are spaced differently per locale.
	 */
	private static final Object[][] contents = { 
			{ "IDS_INTERACTIVE_OUTPUT_TITLE",                 "Interaktive Ausgabe" }, 
			{ "IDS_INTERACTIVE_OUTPUT_TITLE_SEP",             "- " },
			{ "IDS_INTERACTIVE_COPY_TO_VIEWER_TOOLTIP",       "In Viewer kopieren" },

			{ "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY", 
							                                  new String[] { "Konfidenz", 
																"Regelunterst\u00fctzung", 
																			  "Lift",
																 "Bedingungsunterst\u00fctzung",
																	"Bereitstellbarkeit",             } },
            {"IDS_STEM_RULES_MAP","Regelkarte"},
			{"IDS_STEM_RULES_MAP_SORT","Sortieren:"},
			{"IDS_STEM_RULES_WORD_CLOUD","Wortcloud f\u00fcr Regeln"},
			{"IDS_STEM_RULES_WORD_CLOUD_CONFIDENCE","Wortcloud f\u00fcr Regeln - Konfidenz"},
			{"IDS_STEM_RULES_WORD_CLOUD_SUPPORT","Wortcloud f\u00fcr Regeln - Regelunterst\u00fctzung"},
			{"IDS_STEM_RULES_WORD_CLOUD_LIFT","Wortcloud f\u00fcr Regeln - Lift"},
			{"IDS_STEM_RULES_WORD_CLOUD_ANT_SUPPORT","Wortcloud f\u00fcr Regeln - Bedingungsunterst\u00fctzung"},
			{"IDS_STEM_RULES_WORD_CLOUD_DEPLOYABILITY","Wortcloud f\u00fcr Regeln - Bereitstellbarkeit"},
			{"IDS_STEM_RULES_WORD_CLOUD_SORT","Sortieren:"},
			{"IDS_STEM_RULES_CONFIDENCE","Konfidenz"},
			{"IDS_STEM_RULES_SUPPORT","Regelunterst\u00fctzung"},
			{"IDS_STEM_RULES_LIFT","Lift"},
			{"IDS_STEM_RULES_ANT_SUPPORT","Bedingungsunterst\u00fctzung"},
			{"IDS_STEM_RULES_DEPLOYABILITY","Bereitstellbarkeit"},
			{"IDS_STEM_RULE_PREFIX","Regel "},

            // Time Series
            {"IDS_TCM_CHART","Diagramm"},
            {"IDS_TCM_HISTOGRAM","Histogramm"},
            {"IDS_TCM_DOTPLOT","Punktdiagramm"},
            {"IDS_TCM_MAP","Karte"},
            {"IDS_TCM_TABLE","Tabelle"},
            {"IDS_TCM_IMAGE","Bild"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM","Gesamtmodellsystem"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_RELATIONS","Beziehungen hervorheben f\u00fcr:"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS","Beste Modelle"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES","Einzelne Zeitreihe"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES","Alle Zeitreihen"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS","Modelle ohne Eingaben"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_NAME","Zeitreihenname:"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_HIDE_LINKS","Verkn\u00fcpfungen ausblenden mit Signifikanzwert gr\u00f6\u00dfer als:"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_MODEL_FIT_STATISTICS","Statistiken zur Modellanpassungsg\u00fcte"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS","Zeitreihen mit Ausrei\u00dfern"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS","Statistiken zur Anpassungsg\u00fcte f\u00fcr beste Modelle"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES","Anpassungsstatistik f\u00fcr Modelle mit Zuordnung zu "},
            {"IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING","F\u00fcr die ausgew\u00e4hlte Zeitreihe sind keine Statistiken zur Modellanpassungsg\u00fcte verf\u00fcgbar."},
            {"IDS_TCM_OVERALL_MODEL_QUALITY","Gesamtmodellqualit\u00e4t"},
            {"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL","Modell f\u00fcr Ziel suchen:"},
            {"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL_DEFAULT","(Eingabe f\u00fcr Zielsuche)"},
            {"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_SERIES","(Eingabe f\u00fcr Zeitreihensuche)"},
            {"IDS_TCM_OVERALL_MODEL_QUALITY_NOTFOUND_SERIES_MSG","Zeitreihe {0} nicht gefunden"},
            {"IDS_TCM_OVERALL_MODEL_QUALITY_AIC","AIC"},
            {"IDS_TCM_OVERALL_MODEL_QUALITY_BIC","BIC"},
            {"IDS_TCM_OVERALL_MODEL_QUALITY_NBIC","NBIC"},
            {"IDS_TCM_OVERALL_MODEL_QUALITY_RMSE","RMSE"},
            {"IDS_TCM_OVERALL_MODEL_QUALITY_RMSPE","RMSPE"},
            {"IDS_TCM_OVERALL_MODEL_QUALITY_R_SQUARED","R-Quadrat"},
            {"IDS_TCM_OUTLIER_DISTRIBUTION","Ausrei\u00dferverteilung"},
            {"IDS_TCM_OUTLIER_ROOT_CAUSE","Analyse der Ursachen f\u00fcr Ausrei\u00dfer"},
            {"IDS_TCM_OUTLIER_ROOT_CAUSE_OUTLIERS_TABLE","Tabelle"},
            {"IDS_TCM_NO_OUTLIERS_WARNING","Der ausgew\u00e4hlten Zeitreihe sind keine Ausrei\u00dfer zugeordnet."},
            {"IDS_TCM_IMPACT_DIAGRAM","Wirkungsdiagramm"},
            {"IDS_TCM_IMPACT_DIAGRAM_CAUSES","Ursachen"},
            {"IDS_TCM_IMPACT_DIAGRAM_EFFECTS","Effekte"},
            {"IDS_TCM_IMPACT_DIAGRAM_SERIES_OF_INTEREST","Relevante Zeitreihe:"},
            {"IDS_TCM_IMPACT_DIAGRAM_SHOW","Anzeigen:"},
            {"IDS_TCM_IMPACT_DIAGRAM_SHOW_EFFECTS","Folgen von Zeitreihen"},
            {"IDS_TCM_IMPACT_DIAGRAM_SHOW_CAUSES","Ursachen von Zeitreihen"},
            {"IDS_TCM_IMPACT_DIAGRAM_NUMBER_OF_LEVELS","Anzahl der anzuzeigenden Ebenen:"},
            {"IDS_TCM_CREATE_IMPACT_DIAGRAM","Wirkungsdiagramm erstellen"},
            {"IDS_TCM_CREATE_IMPACT_DIAGRAM_ERROR","Wirkungsdiagramm konnte nicht erstellt werden"},
            {"IDS_TCM_SCENARIO_ANALYSIS","Szenarioanalyse"},
            {"IDS_TCM_SCENARIO_ANALYSIS_SCENARIO_DEFINITION","Szenariodefinition"},
            {"IDS_TCM_SCENARIO_ANALYSIS_FORECASTED_VALUES","Vorhergesagte Werte"},
            {"IDS_TCM_SEQUENCE_DIAGRAM","Sequenzdiagramm"},
            {"IDS_TCM_SEQUENCE","Sequenz"},
            {"IDS_TCM_SERIES_PLOTS","Zeitreihendiagramme"},

            // Anomaly Detection
            {"IDS_OUTLIER_CLUSTERS","Ausrei\u00dfercluster"},
            {"IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE","Cluster\u00fcbergreifende Merkmalbedeutung"},
            {"IDS_AT_NEAREST_REGULAR_CLUSTER","Beim n\u00e4chsten regul\u00e4ren Cluster"},

            //STP tab
			{"IDS_STP_CLUSTERS_MAP_BY_CLOSENESS","Nach N\u00e4he zuordnen"},
			{"IDS_STP_CLUSTERS_MAP_BY_SIZE","Nach Gr\u00f6\u00dfe zuordnen"},
			{"IDS_STP_CORRELATIONS_HEAT_MAP","Korrelations-Heat-Map"},
			{"IDS_STP_CORRELATIONS_MAP","Korrelationsmap"},
			{"IDS_STP_CORRELATION","Korrelation"},
			{"IDS_STP_COVARIANCE","Kovarianz"},
			{"IDS_STP_SPATIAL_CORRELATION_MATRIX","R\u00e4umliche Korrelationsmatrix"},
			{"IDS_STP_SPATIAL_COVARIANCE_MATRIX","R\u00e4umliche Kovarianzmatrix"},
			{"IDS_STP_TIME_SERIES","Zeitreihen"},
			{"IDS_STP_TIME_SERIES_PLOT","Zeitreihendiagramm"},

			{"IDS_STP_TABLE_FILTER_TOP","Oben "},
			{"IDS_STP_TABLE_FILTER_RELATED_REGIONS","Zugeh\u00f6rge Bereiche"},
			{"IDS_STP_TABLE_FILTER_SELECTED_REGION","Ausgew\u00e4hlter Bereich: "},
			{"IDS_PERFORMING_REQUESTED_ACTION", "Angeforderte Aktion wird ausgef\u00fchrt."},
			{"IDS_TREES_TOP_DECISION_RULES", "Obere Entscheidungsregeln"},
			{"IDS_TREES_TABLE_CONTENTS", "Tabelleninhalt:"},
			{"IDS_TREES_TOP_RULES", "Obere Entscheidungsregeln"},
			{"IDS_TREES_TOP_RULES_BY_CATEGORY", "Obere Regeln nach Kategorie"},
			{"IDS_TREES_ALL_RULES", "Alle Regeln"},
			{"IDS_TREES_TARGET_CATEGORY", "Zielkategorie:"},
			{"IDS_TREES_FIND_RULE_BY_ID", "Regel nach ID suchen:"},
			{"IDS_TREES_PAGE", "Seite:"},
			{"IDS_TREES_PAGE_OF", " von "},
			{"IDS_PREDICTOR_IMPORTANCE", "Pr\u00e4diktoreinfluss"},
			{"IDS_PREDICTOR_LEAST", "Am wenigsten wichtig"},
			{"IDS_PREDICTOR_MOST", "Am wichtigsten"},
			{"IDS_INVALID_PAGE_TITLE", "Anzeigeseite"},
			{"IDS_INVALID_PAGE_NUMBER", "Eine ung\u00fcltige Seitenzahl wurde angegeben."},
			{"IDS_FIND_RULE_TITLE", "Regel suchen"},
			{"IDS_RULE_ID_NOT_FOUND", "Die angegebene Regel-ID wurde nicht gefunden."},
			{"IDS_CHART", "Diagramm"},
			{"IDS_MAP", "Karte"},
			{"IDS_TABLE", "Tabelle"},
			{"IDS_IMAGE", "Bild"},

};




	/**
	 * Same path as the base class's folder, so both bundles point at one image folder and no
	 * German-specific images are looked up through this constant.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/interactive/res/images/";

	public static String getImageFolder() {
		// This class extends ListResourceBundle directly, not InteractiveResBundle, so this static
		// method is independent of the base one; either class named at the call returns the same
		// path.
		return IMAGES_DIR;
	}

	public static String getDefaultResourceBundleName() {
		// Returns the base class's name rather than its own, since getBundle appends locale
		// suffixes to the base name itself; callers using either class get the same base name and
		// the same locale-driven choice between the two bundles.
		return InteractiveResBundle.class.getName();
	}
	
}
