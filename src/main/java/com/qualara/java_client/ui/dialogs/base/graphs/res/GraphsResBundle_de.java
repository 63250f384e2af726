/*
 * German-locale text and resource table for the graph dialogs, loaded through the standard
 * ResourceBundle machinery. The static array holds key/value rows: dialog titles, labels,
 * messages, image file names, Integer mnemonic codes and String[] lists for combo boxes and type
 * lists. ResourceBundle.getBundle, given the base name from getDefaultResourceBundleName and a
 * German locale, picks this class and calls getContents once per bundle instance to fill its
 * lookup map. Keys not found here fall through the parent chain to the base bundle. Image entries
 * hold bare file names; getImageFolder supplies the directory they sit in.
 */
package com.qualara.java_client.ui.dialogs.base.graphs.res;

import java.util.ListResourceBundle;

/**
 * The _de suffix on the base name is what lets ResourceBundle.getBundle select this class for
 * German locales. Row order matters only for duplicate keys: ListResourceBundle puts rows into its
 * map in array order, so a later row replaces an earlier one. For example, IDK_PERCENTILE_KEY is
 * listed first with 84 and later with 80, and lookup returns 80. A null key or value in any row
 * makes ListResourceBundle throw NullPointerException when it first builds the lookup.
 */
public class GraphsResBundle_de extends ListResourceBundle {
   /**
    * This is a slash-separated classpath path with no leading slash and a trailing slash, so a
    * bare file name from the table can be appended directly. For example, the folder plus
    * "Simple.png" gives "com/qualara/java_client/ui/dialogs/base/graphs/res/images/Simple.png".
    * Without a leading slash, Class.getResource would resolve the path relative to the calling
    * class's package, while ClassLoader.getResource treats it as rooted at the classpath.
    */
   private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/graphs/res/images/";
   
   /**
    * This method is static, so it can be called without loading the bundle. It returns the same
    * constant for every locale variant, so image lookups do not depend on which translation is
    * active.
    */
   public static String getImageFolder() {
      // Returns the constant unchanged. A caller that builds a resource path must keep the
      // trailing slash in mind and must not add a second separator.
      return IMAGES_DIR;
   }
   
   // base name of the default graphs resource bundle
   public static String getDefaultResourceBundleName() {
      // This is the dot-separated base name that ResourceBundle.getBundle expects. It matches this
      // class's package and simple name without the _de suffix. For example, getBundle with this
      // name and Locale.GERMAN resolves to this class. A locale with no matching suffixed class
      // falls back to the class with exactly this name.
      return "com.qualara.java_client.ui.dialogs.base.graphs.res.GraphsResBundle";
   }

   // IDK_* entries hold mnemonic key codes (character codes of the mnemonic letter)
   static private final Object[][] contents = {

      //-- variable label strings
      { "IDS_VARIABLE", "Variable:" },
      { "IDS_VARIABLES", "Variablen:" },
      { "IDK_VARIABLE_KEY", 86 },

      //-- low / high labels
      { "IDS_LOW", "Kleinster Wert:" },
      { "IDK_LOW_KEY", 87 },
      { "IDK_LOW2_KEY", 76 },
      { "IDS_HIGH", "Gr\u00f6\u00dfter Wert:" },
      { "IDK_HIGH_KEY", 71 },

      { "IDS_INTERPOLATION", "Interpolation" },
      { "IDS_SD_PLOT_SHAPE_LABEL", "Diagrammform" },
      { "IDS_HILO_CLOSE_LABEL", "Schluss:" },

      //-- bar chart title strings
      { "IDS_BAR_CHARTS", "Balkendiagramme" },
      { "IDS_SIMPLE", "Einfach" },
      { "IDS_CLUSTERED", "Gruppiert" },
      { "IDS_STACKED", "Gestapelt" },

      { "IDS_SUMMARIES_FOR_GROUPS_OF_CASES", "Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDK_SUMMARIES_FOR_GROUPS_OF_CASES_KEY", 71 },
      { "IDS_SUMMARIES_OF_SEPARATE_VARIABLES", "Auswertung \u00fcber verschiedene Variablen" },
      { "IDK_SUMMARIES_OF_SEPARATE_VARIABLES_KEY", 86 },
      { "IDS_VALUES_OF_INDIVIDUAL_CASES", "Werte einzelner F\u00e4lle" },
      { "IDK_VALUES_OF_INDIVIDUAL_CASES_KEY", 73 },

      { "IDS_DEFINE", "Definieren" },

      { "IDS_DEFINE_SIMPLEBAR_SUMMARIES_FOR_GROUPS_OF_CASES", "Einfaches Balkendiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      
      //-- simple, clustered and stacked bar image file names
      { "IDS_SIMPLE_IMAGE", "Simple.png" },
      { "IDS_CLUSTERED_IMAGE", "Clustered.png" },
      { "IDS_STACKED_IMAGE", "Stacked.png" },
      
      //-- dialog section labels and input element labels
      { "IDS_TITLES", "Titel" },
      { "IDS_TITLE", "Titel" },
      { "IDS_LINE1", "Zeile 1:" },
      { "IDK_LINE1_KEY", 76 },
      { "IDS_LINE2", "Linie 2:" },
      { "IDK_LINE2_KEY", 78 },
      { "IDS_SUBTITLE", "Untertitel:" },
      { "IDK_SUBTITLE_KEY", 85 },
      { "IDS_FOOTNOTE", "Fu\u00dfnote" },
      { "IDK_FOOTNOTE_LINE1_KEY", 49 },
      { "IDK_FOOTNOTE_LINE2_KEY", 50 },
      { "IDS_OPTIONS_TITLE", "Optionen" },
      { "IDS_MISSING_VALUES", "Fehlende Werte" },
      { "IDS_EXCLUDE_CASES_LISTWISE", "Listenweiser Fallausschluss" },
      { "IDK_EXCLUDE_CASES_LISTWISE_KEY", 76 },
      { "IDS_EXCLUDE_CASES_VARIABLE_BY_VARIABLE", "F\u00e4lle Variable f\u00fcr Variable ausschlie\u00dfen" },
      { "IDK_EXCLUDE_CASES_VARIABLE_BY_VARIABLE_KEY", 86 },
      { "IDS_DISPLAY_GROUPS_DEFINED_BY_MISSING_VALUES", "Fehlende Werte als Kategorie anzeigen" },
      { "IDK_DISPLAY_GROUPS_DEFINED_BY_MISSING_VALUES_KEY", 68 },
      //-- common error bar features
      { "IDS_DISPLAY_CHART_WITH_CASE_LABELS", "Grafik mit Fallbeschriftungen anzeigen" },
      { "IDK_DISPLAY_CHART_WITH_CASE_LABELS_KEY", 83 },
      { "IDS_DISPLAY_ERROR_BARS", "Fehlerbalken anzeigen" },
      { "IDK_DISPLAY_ERROR_BARS_KEY", 69 },
      { "IDS_CONFIDENCE_INTERVALS", "Konfidenzintervalle" },
      { "IDK_CONFIDENCE_INTERVALS_KEY", 75 },
      { "IDS_LEVEL", "Stufe (%):" },
      { "IDK_LEVEL_KEY", 85 },
      { "IDS_STANDARD_ERROR", "Standardfehler" },
      { "IDK_STANDARD_ERROR_KEY", 65 },
      { "IDS_MULTIPLIER1", "Multiplikator:" },
      { "IDK_MULTIPLIER1_KEY", 77 },
      { "IDS_MULTIPLIER2", "Multiplikator:" },
      { "IDK_MULTIPLIER2_KEY", 77 },
      { "IDS_STANDARD_DEVIATION", "Standardabweichung" },
      { "IDK_STANDARD_DEVIATION_KEY", 78 },
      //-- statistic titles
      { "IDS_STATISTIC_TITLE", "Statistik" },
      { "IDS_STATISTIC_FOR_SELECTED_VARIABLES", "Statistik f\u00fcr ausgew\u00e4hlte Variable(n)" },
      { "IDS_MEAN_OF_VALUES", "Mittelwert" },
      { "IDK_MEAN_OF_VALUES_KEY", 77 },
      { "IDS_MEDIAN_OF_VALUES", "Median" },
      { "IDK_MEDIAN_OF_VALUES_KEY", 73 },
      { "IDS_MODE_OF_VALUES", "Modalwert" },
      { "IDK_MODE_OF_VALUES_KEY", 68 },
      { "IDS_NUMBER_OF_CASES", "Anzahl der F\u00e4lle" },
      { "IDK_NUMBER_OF_CASES_KEY", 90 },
      { "IDS_SUM_OF_VALUES", "Summe" },
      { "IDK_SUM_OF_VALUES_KEY", 85 },
      { "IDS_STATISTICS_STANDARD_DEVIATION", "Standardabweichung" },
      { "IDK_STATISTICS_STANDARD_DEVIATION_KEY", 82 },
      { "IDS_VARIANCE", "Varianz" },
      { "IDK_VARIANCE_KEY", 86 },
      { "IDS_MINIMUM_VALUE", "Minimum" },
      { "IDK_MINIMUM_VALUE_KEY", 78 },
      { "IDS_MAXIMUM_VALUE", "Maximum" },
      { "IDK_MAXIMUM_VALUE_KEY", 88 },
      { "IDS_CUMULATIVE_SUM", "Kumulative Summe" },
      { "IDK_CUMULATIVE_SUM_KEY", 85 },
      { "IDS_VALUE", "Wert:" },
      { "IDK_VALUE_KEY", 87 },
      { "IDS_PERCENTAGE_ABOVE", "Prozentsatz oberhalb" },
      { "IDK_PERCENTAGE_ABOVE_KEY", 80 },
      { "IDS_PERCENTAGE_BELOW", "Prozentsatz unterhalb" },
      { "IDK_PERCENTAGE_BELOW_KEY", 90 },
      { "IDS_PERCENTILE", "Perzentil" },
      { "IDK_PERCENTILE_KEY", 84 },
      { "IDS_NUMBER_ABOVE", "Anzahl oberhalb" },
      { "IDK_NUMBER_ABOVE_KEY", 65 },
      { "IDS_NUMBER_BELOW", "Anzahl unterhalb" },
      { "IDK_NUMBER_BELOW_KEY", 66 },
      { "IDS_PERCENTAGE_INSIDE", "Prozentsatz innerhalb" },
      { "IDK_PERCENTAGE_INSIDE_KEY", 72 },
      { "IDS_NUMBER_INSIDE", "Anzahl innerhalb" },
      { "IDK_NUMBER_INSIDE_KEY", 76 },
      { "IDS_VALUES_ARE_GROUPED_MIDPOINTS", "Werte sind gruppierte Mittelpunkte" },
      { "IDK_VALUES_ARE_GROUPED_MIDPOINTS_KEY", 73 },
      { "IDS_FILE", "Datei..." },
      { "IDK_FILE_KEY", 68 },
      
      //-- bar define labels
      { "IDS_DEFINE_TITLE", "Definieren" },
      { "IDS_BARS_REPRESENT", "Bedeutung der Balken" },
      { "IDS_N_OF_CASES", "Anzahl der F\u00e4lle" },
      { "IDK_N_OF_CASES_KEY", 78 },
      { "IDS_CUM_DOT_N", "Kum. Anzahl" },
      { "IDK_CUM_DOT_N_KEY", 75 },
      { "IDS_OTHER_STATISTIC", "Andere Statistik (z. B. Mittelwert)" },
      { "IDK_OTHER_STATISTIC_KEY", 83 },
      { "IDS_PERCENT_OF_CASES", "% der F\u00e4lle" },
      { "IDK_PERCENT_OF_CASES_KEY", 69 },
      { "IDS_CUM_DOT_PERCENT", "Kum. %" },
      { "IDK_CUM_DOT_PERCENT_KEY", 77 },
      { "IDS_CATEGORY_AXIS", "Kategorieachse:" },
      { "IDK_CATEGORY_AXIS_KEY", 75 },
      { "IDS_PANEL_BY", "Felder anordnen nach" },
      { "IDS_ROWS", "Zeilen:" },
      { "IDK_ROWS_KEY", 90 },
      { "IDS_COLUMNS", "Spalten:" },
      { "IDK_COLUMNS_KEY", 76 },
      { "IDS_TEMPLATE", "Vorlage" },
      { "IDS_USE_CHART_SPECIFICATIONS_FROM", "Diagrammeinstellungen verwenden aus:" },
      { "IDK_USE_CHART_SPECIFICATIONS_FROM_KEY", 85 },
      
      //-- population pyramid dialog strings
      { "IDS_POPU_PYRAMID_SOURCE_LIST_LABEL", " " },
      { "IDK_POPU_PYRAMID_SOURCE_LIST_LABEL_KEY", 35 },
      { "IDS_POPU_PYRAMID_TITLE", "Bev\u00f6lkerungspyramide definieren" },
      { "IDS_POPU_PYRAMID_COUNT_PANEL_TITLE", "H\u00e4ufigkeiten" },
      { "IDS_POPU_PYRAMID_PANELBY_TITLE", "Felder anordnen nach" },
      { "IDS_POPU_PYRAMID_TEMPLATE_PANEL_TITLE", "Vorlage" },
      { "IDS_POPU_PYRAMID_CURRENCY_SYMBOL", "$" },
      { "IDS_POPU_PYRAMID_CURRENCY_CHARACTERS", "[$|-]??[$]??[0-9]*" },
      { "IDS_POPU_PYRAMID_OPTION_BUTTON", "<HTML>Kategoriale<br><U>O</U>ptionen...</HTML>" },
      { "IDK_POPU_PYRAMID_OPTION_BUTTON_KEY", 79 },
      { "IDS_POPU_PYRAMID_SCALE_OPTION_BUTTON", "<HTML>Skalen-<br><U>o</U>ptionen...</HTML>" },
      { "IDK_POPU_PYRAMID_SCALE_OPTION_BUTTON_KEY", 79 },
      { "IDS_POPU_PYRAMID_SCALE_OPTION_BUTTON_MAC", "<HTML>Skalen-<br>optionen...</HTML>" },
      { "IDS_POPU_PYRAMID_OPTION_BUTTON_MAC", "<HTML>Kategoriale<br>Optionen...</HTML>" },
      { "IDS_POPU_PYRAMID_COMPUTE_COUNT_RADIO", "H\u00e4ufigkeiten aus Daten berechnen" },
      { "IDK_POPU_PYRAMID_COMPUTE_COUNT_RADIO_KEY", 66 },
      { "IDS_POPU_PYRAMID_GET_COUNT_RADIO", "H\u00e4ufigkeiten aus Variablen abrufen" },
      { "IDK_POPU_PYRAMID_GET_COUNT_RADIO_KEY", 82 },
      { "IDS_POPU_PYRAMID_USE_CHART_CHECK", "Diagrammeinstellungen verwenden aus:" },
      { "IDK_POPU_PYRAMID_USE_CHART_CHECK_KEY", 85 },
      { "IDS_POPU_PYRAMID_FILE_BUTTON", "Datei..." },
      { "IDK_POPU_PYRAMID_FILE_BUTTON_KEY", 68 },
      { "IDS_POPU_PYRAMID_DISTRIBUTION_LIST_LABEL", "Verteilung anzeigen \u00fcber:" },
      { "IDK_POPU_PYRAMID_DISTRIBUTION_LIST_LABEL_KEY", 86 },
      { "IDS_POPU_PYRAMID_SPLIT_LIST_LABEL", "Aufteilen nach:" },
      { "IDK_POPU_PYRAMID_SPLIT_LIST_LABEL_KEY", 84 },
      { "IDS_POPU_PYRAMID_ROW_LIST_LABEL", "Zeilen:" },
      { "IDK_POPU_PYRAMID_ROW_LIST_LABEL_KEY", 90 },
      { "IDS_POPU_PYRAMID_NEST_VAR_CHECK", "Zeilenvariablen verschachteln" },
      { "IDK_POPU_PYRAMID_NEST_VAR_CHECK_KEY", 78 },
      { "IDS_DIST_IMAGE", "pyramiddist.png" },
      { "IDS_SPLIT_IMAGE", "pyramidsplit.png" },
      { "IDS_POPU_PYRAMID_CAT_TITLE_SUB", "Bev\u00f6lkerungspyramide: Kategoriale Optionen" },
      { "IDS_POPU_PYRAMID_DISPLAY_ERROR_BARS", "Fehlerbalken anzeigen" },
      { "IDK_POPU_PYRAMID_DISPLAY_ERROR_BARS_KEY", 69 },
      { "IDS_POPU_PYRAMID_DISPLAY_GROUPS_DEFINED_BY_MISSING_VALUES", "Fehlende Werte als Kategorie anzeigen" },
      { "IDK_POPU_PYRAMID_DISPLAY_GROUPS_DEFINED_BY_MISSING_VALUES_KEY", 68 },
      { "IDS_POPU_PYRAMID_MULTIPLIER1", "Multiplikator:" },
      { "IDK_POPU_PYRAMID_MULTIPLIER1_KEY", 77 },
      { "IDS_POPU_PYRAMID_MULTIPLIER2", "Multiplikator:" },
      { "IDK_POPU_PYRAMID_MULTIPLIER2_KEY", 77 },
      { "IDS_POPU_PYRAMID_STANDARD_DEVIATION", "Standardabweichung" },
      { "IDK_POPU_PYRAMID_STANDARD_DEVIATION_KEY", 78 },
      { "IDS_POPU_PYRAMID_STANDARD_ERROR", "Standardfehler" },
      { "IDK_POPU_PYRAMID_STANDARD_ERROR_KEY", 65 },
      { "IDS_POPU_PYRAMID_LEVEL", "Stufe (%):" },
      { "IDK_POPU_PYRAMID_LEVEL_KEY", 85 },
      { "IDS_POPU_PYRAMID_CONFIDENCE_INTERVALS", "Konfidenzintervalle" },
      { "IDK_POPU_PYRAMID_CONFIDENCE_INTERVALS_KEY", 75 },
      { "IDS_POPU_PYRAMID_EXCLUDE_CASES_VARIABLE_BY_VARIABLE", "F\u00e4lle Variable f\u00fcr Variable ausschlie\u00dfen" },
      { "IDK_POPU_PYRAMID_EXCLUDE_CASES_VARIABLE_BY_VARIABLE_KEY", 86 },
      { "IDS_POPU_PYRAMID_EXCLUDE_CASES_LISTWISE", "Listenweiser Fallausschluss" },
      { "IDK_POPU_PYRAMID_EXCLUDE_CASES_LISTWISE_KEY", 76 },
      { "IDS_POPU_PYRAMID_MISSING_VALUES", "Fehlende Werte" },
      { "IDS_POPU_PYRAMID_DISPLAY_CHART_WITH_CASE_LABELS", "Grafik mit Fallbeschriftungen anzeigen" },
      { "IDK_POPU_PYRAMID_DISPLAY_CHART_WITH_CASE_LABELS_KEY", 83 },
      { "IDS_POPU_PYRAMID_ERROR_BARS_REPRESENT", "Fehlerbalken entsprechen" },
      { "IDS_POPU_PYRAMID_MEAN_OF_VALUES", "Mittelwert" },
      { "IDK_POPU_PYRAMID_MEAN_OF_VALUES_KEY", 77 },
      { "IDS_POPU_PYRAMID_OTHER_STATISTIC", "Andere Statistik (z. B. Mittelwert)" },
      { "IDK_POPU_PYRAMID_OTHER_STATISTIC_KEY", 83 },
      { "IDS_POPU_PYRAMID_PERCENT_OF_CASES", "% der F\u00e4lle" },
      { "IDK_POPU_PYRAMID_PERCENT_OF_CASES_KEY", 69 },
      { "IDS_POPU_PYRAMID_N_OF_CASES", "Anzahl der F\u00e4lle" },
      { "IDK_POPU_PYRAMID_N_OF_CASES_KEY", 78 },
      { "IDS_POPU_PYRAMID_MEDIAN_OF_VALUES", "Median" },
      { "IDK_POPU_PYRAMID_MEDIAN_OF_VALUES_KEY", 68 },
      { "IDS_POPU_PYRAMID_VALUES_ARE_GROUPED_MIDPOINTS", "Werte sind gruppierte Mittelpunkte" },
      { "IDK_POPU_PYRAMID_VALUES_ARE_GROUPED_MIDPOINTS_KEY", 73 },
      { "IDS_POPU_PYRAMID_CUM_DOT_N", "Kum. Anzahl" },
      { "IDK_POPU_PYRAMID_CUM_DOT_N_KEY", 75 },
      { "IDS_POPU_PYRAMID_CUM_DOT_PERCENT", "Kum. %" },
      { "IDK_POPU_PYRAMID_CUM_DOT_PERCENT_KEY", 77 },
      { "ERR_POPU_PYRAMID_CONF_INTERVAL_RANGE", "Konfidenzintervalle m\u00fcssen zwischen 50,0 % und 99,9 % liegen." },
      { "IDS_POPU_PYRAMID_SCALE_TITLE_SUB", "Bev\u00f6lkerungspyramide: Skalenoptionen" },
      { "IDS_POPU_PYRAMID_SCALE_DISP_CURVE", "Normalverteilungskurve anzeigen" },
      { "IDK_POPU_PYRAMID_SCALE_DISP_CURVE_KEY", 82 },
      { "IDS_POPU_PYRAMID_SCALE_ANCH_AUTO", "Automatisch" },
      { "IDK_POPU_PYRAMID_SCALE_ANCH_AUTO_KEY", 85 },
      { "IDS_POPU_PYRAMID_SCALE_ANCH_CUSTOM", "Benutzerdefinierter Wert f\u00fcr Anker:" },
      { "IDK_POPU_PYRAMID_SCALE_ANCH_CUSTOM_KEY", 66 },
      { "IDS_POPU_PYRAMID_SCALE_BIN_AUTO", "Automatisch" },
      { "IDK_POPU_PYRAMID_SCALE_BIN_AUTO_KEY", 79 },
      { "IDS_POPU_PYRAMID_SCALE_BIN_CUSTOM", "Anpassen" },
      { "IDK_POPU_PYRAMID_SCALE_BIN_CUSTOM_KEY", 83 },
      { "IDS_POPU_PYRAMID_SCALE_BIN_NUM_INTERVALS", "Anzahl der Intervalle:" },
      { "IDK_POPU_PYRAMID_SCALE_BIN_NUM_INTERVALS_KEY", 78 },
      { "IDS_POPU_PYRAMID_SCALE_BIN_INTERVALS_WIDTH", "Intervallbreite:" },
      { "IDK_POPU_PYRAMID_SCALE_BIN_INTERVALS_WIDTH_KEY", 73 },
      { "IDS_POPU_PYRAMID_SCALE_ANCHOR_TITLE", "Erste Klasse verankern" },
      { "IDS_POPU_PYRAMID_SCALE_BIN_TITLE", "Klassengr\u00f6\u00dfen" },
      { "ERR_POPU_PYRAMID_SCALE_EMPTY_INPUT", "Die Eingabe darf nicht leer sein." },
      { "ERR_POPU_PYRAMID_INVALID_INPUT", "Ung\u00fcltiges Datum." },
      //-- chart titles sub-dialog
      { "IDS_TITLES_SUBDLG_TITLES_CAPTION", "Titel" },

      { "IDS_TITLES_SUBDLG_TITLE_CAPTION", "Titel" },
      { "IDS_TITLES_SUBDLG_TITLE_LINE1", "Zeile 1:" },
      { "IDK_TITLES_SUBDLG_TITLE_LINE1_KEY", 76 },
      { "IDS_TITLES_SUBDLG_TITLE_LINE2", "Zeile 2:" },
      { "IDK_TITLES_SUBDLG_TITLE_LINE2_KEY", 78 },
      { "IDS_TITLES_SUBDLG_SUBTITLE", "Untertitel:" },
      { "IDK_TITLES_SUBDLG_SUBTITLE_KEY", 85 },

      { "IDS_TITLES_SUBDLG_FOOTNOTE_CAPTION", "Fu\u00dfnote" },
      { "IDS_TITLES_SUBDLG_FOOTNOTE_LINE1", "Zeile 1:" },
      { "IDK_TITLES_SUBDLG_FOOTNOTE_LINE1_KEY", 49 },
      { "IDS_TITLES_SUBDLG_FOOTNOTE_LINE2", "Zeile 2:" },
      { "IDK_TITLES_SUBDLG_FOOTNOTE_LINE2_KEY", 50 },
      //-- pie charts

      { "IDS_PIE_CAPTION", "Kreisdiagramme" },
      { "IDS_PIE_DATA_CHART_CAPTION", "Daten im Diagramm" },
      { "IDS_PIE_GROUPS_RADIO", "Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDK_PIE_GROUPS_RADIO_KEY", 71 },
      { "IDS_PIE_SEPARATE_VARS_RADIO", "Auswertung \u00fcber verschiedene Variablen" },
      { "IDK_PIE_SEPARATE_VARS_RADIO_KEY", 86 },
      { "IDS_PIE_INDIVIDUAL_CASES_RADIO", "Werte einzelner F\u00e4lle" },
      { "IDK_PIE_INDIVIDUAL_CASES_RADIO_KEY", 73 },
      
      //-- pie charts, groups of cases
      { "IDS_PIE_GC_SUMMARIES_GROUPS_CASES_CAPTION", "Kreisdiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_PIE_GC_SLICE_REPRESENT_CAPTION", "Ausschnitte entsprechen" },
      { "IDS_PIE_GC_N_CASES_RADIO", "Anzahl der F\u00e4lle" },
      { "IDK_PIE_GC_N_CASES_RADIO_KEY", 78 },
      { "IDS_PIE_GC_PCT_CASES_RADIO", "% der F\u00e4lle" },
      { "IDK_PIE_GC_PCT_CASES_RADIO_KEY", 69 },
      { "IDS_PIE_GC_SUM_VAR_RADIO", "Summe der Variablen" },
      { "IDK_PIE_GC_SUM_VAR_RADIO_KEY", 83 },
      { "IDS_PIE_GC_DEFINE_SLICES_COLON_LABEL", "Ausschnitte definieren durch:" },
      { "IDK_PIE_GC_DEFINE_SLICES_COLON_LABEL_KEY", 84 },
      { "IDS_PIE_GC_PANEL_BY_CAPTION", "Felder anordnen nach" },
      { "IDS_PIE_GC_ROWS_COLON_LABEL", "Zeilen:" },
      { "IDK_PIE_GC_ROWS_COLON_LABEL_KEY", 90 },
      { "IDS_PIE_GC_NEST_VAR_NO_EMPTY_ROW_CHECK", "Variablen verschachteln (keine leeren Zeilen)" },
      { "IDK_PIE_GC_NEST_VAR_NO_EMPTY_ROW_CHECK_KEY", 69 },
      { "IDS_PIE_GC_COLUMNS_COLON_LABEL", "Spalten:" },
      { "IDK_PIE_GC_COLUMNS_COLON_LABEL_KEY", 76 },
      { "IDS_PIE_GC_NEST_VAR_NO_EMPTY_COL_CHECK", "Variablen verschachteln (keine leeren Spalten)" },
      { "IDK_PIE_GC_NEST_VAR_NO_EMPTY_COL_CHECK_KEY", 73 },
      { "IDS_PIE_GC_TEMPLATE_CAPTION", "Vorlage" },
      { "IDS_PIE_GC_USE_CHART_CHECK", "Diagrammeinstellungen verwenden aus:" },
      { "IDK_PIE_GC_USE_CHART_CHECK_KEY", 85 },
      { "IDS_PIE_GC_FILE_BUTTON", "Datei..." },
      { "IDK_PIE_GC_FILE_BUTTON_KEY", 68 },

      //-- pie charts, separate variables
      { "IDS_PIE_SV_SUMMARIES_SEPARATE_VAR_CAPTION", "Kreisdiagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      { "IDS_PIE_SV_SLICE_REPRESENT_LABEL", "Ausschnitte entsprechen:" },
      { "IDK_PIE_SV_SLICE_REPRESENT_LABEL_KEY", 83 },
      { "IDS_PIE_SV_PANEL_BY_CAPTION", "Felder anordnen nach" },
      { "IDS_PIE_SV_ROWS_LABEL", "Zeilen:" },
      { "IDK_PIE_SV_ROWS_LABEL_KEY", 90 },
      { "IDS_PIE_SV_NEST_VAR_NO_EMPTY_ROW_CHECK", "Variablen verschachteln (keine leeren Zeilen)" },
      { "IDK_PIE_SV_NEST_VAR_NO_EMPTY_ROW_CHECK_KEY", 69 },
      { "IDS_PIE_SV_COLUMNS_LABEL", "Spalten:" },
      { "IDK_PIE_SV_COLUMNS_LABEL_KEY", 76 },
      { "IDS_PIE_SV_NEST_VAR_NO_EMPTY_COLS_CHECK", "Variablen verschachteln (keine leeren Spalten)" },
      { "IDK_PIE_SV_NEST_VAR_NO_EMPTY_COLS_CHECK_KEY", 73 },
      { "IDS_PIE_SV_TEMPLATE_CAPTION", "Vorlage" },
      { "IDS_PIE_SV_USE_CHART_CHECK", "Diagrammeinstellungen verwenden aus:" },
      { "IDK_PIE_SV_USE_CHART_CHECK_KEY", 85 },
      { "IDS_PIE_SV_FILE_BUTTON", "Datei..." },
      { "IDK_PIE_SV_FILE_BUTTON_KEY", 68 },
      
      { "ERR_PIE_SV_LIST_ACCEPTS_VAR_NOT_IN_OTHER_LIST", "In die Liste der Zielvariablen k\u00f6nnen nur Variablen aufgenommen werden, die nicht in einer anderen Liste mit Zielvariablen enthalten sind." },
      //-- pie charts, individual cases
      { "IDS_PIE_IC_VAL_IND_CASES_CAPTION", "Kreisdiagramm definieren: Werte einzelner F\u00e4lle" },
      { "IDS_PIE_IC_SLICES_REPRESENT_LABEL", "Ausschnitte entsprechen:" },
      { "IDK_PIE_IC_SLICES_REPRESENT_LABEL_KEY", 83 },
      { "IDS_PIE_IC_SLICE_LABELS_CAPTION", "Ausschnittsbeschriftung" },
      { "IDS_PIE_IC_CASE_NUMBER_RADIO", "Fallnummer" },
      { "IDK_PIE_IC_CASE_NUMBER_RADIO_KEY", 77 },
      { "IDS_PIE_IC_PANEL_BY_CAPTION", "Felder anordnen nach" },
      { "IDS_PIE_IC_ROWS_COLON_LABEL", "Zeilen:" },
      { "IDK_PIE_IC_ROWS_COLON_LABEL_KEY", 90 },
      { "IDS_PIE_IC_NEST_VAR_NO_EMPTY_ROW_CHECK", "Variablen verschachteln (keine leeren Zeilen)" },
      { "IDK_PIE_IC_NEST_VAR_NO_EMPTY_ROW_CHECK_KEY", 69 },
      { "IDS_PIE_IC_COLUMNS_COLON_LABEL", "Spalten:" },
      { "IDK_PIE_IC_COLUMNS_COLON_LABEL_KEY", 76 },
      { "IDS_PIE_IC_NEST_VAR_NO_EMPTY_COL_CHECK", "Variablen verschachteln (keine leeren Spalten)" },
      { "IDK_PIE_IC_NEST_VAR_NO_EMPTY_COL_CHECK_KEY", 73 },
      { "IDS_PIE_IC_TEMPLATE_CAPTION", "Vorlage" },
      { "IDS_PIE_IC_USE_CHART_CHECK", "Diagrammeinstellungen verwenden aus:" },
      { "IDK_PIE_IC_USE_CHART_CHECK_KEY", 85 },
      { "IDS_PIE_IC_FILE_BUTTON", "Datei..." },
      { "IDK_PIE_IC_FILE_BUTTON_KEY", 68 },
      
      //-- edit appearance
      { "IDS_APPEARANCE_EDIT_TITLE", "Darstellung bearbeiten" },
      
      { "IDS_APPEARANCE_USE_CUSTOM_SETTINGS", "Benutzerdefinierte Einstellungen f\u00fcr Farbe, Rahmen und Rasterlinie verwenden" },
      { "IDK_APPEARANCE_USE_CUSTOM_SETTINGS_KEY", 66 },
      { "IDS_APPEARANCE_COLORS", "Farben" },
      { "IDS_APPEARANCE_CYCLE_ORDER", "Zyklusfolge" },
      { "IDK_APPEARANCE_CYCLE_ORDER_KEY", 76 },
      { "IDK_APPEARANCE_CYCLE_CHANGE_KEY", 78 },
      { "IDS_APPEARANCE_CYCLE_RESET", "Zur\u00fccksetzen" },
      { "IDK_APPEARANCE_CYCLE_RESET_KEY", 84 },
      { "IDS_APPEARANCE_FRAME_OUTER", "\u00c4u\u00dferer" },
      { "IDK_APPEARANCE_FRAME_OUTER_KEY", 82 },
      { "IDS_APPEARANCE_FRAME_INNER", "Innerer" },
      { "IDK_APPEARANCE_FRAME_INNER_KEY", 73 },
      { "IDS_APPEARANCE_GRID_X", "X-Achse" },
      { "IDK_APPEARANCE_GRID_X_KEY", 88 },
      { "IDS_APPEARANCE_GRID_Y", "Y-Achse" },
      { "IDK_APPEARANCE_GRID_Y_KEY", 89 },
      { "IDS_APPEARANCE_TEMPLATE_TITLE", "Vorlage" },
      { "IDS_APPEARANCE_TEMPLATE_INFO",
         "Die ausgew\u00e4hlte Vorlage wird auf das Diagramm angewendet. " +
         "Die Standardvorlage (Bearbeiten>Optionen>Diagramme) wird auf alle Elemente angewendet, " +
         "die nicht in der Schablone definiert sind." },
      { "IDS_APPEARANCE_USE_TEMPLATE_DEFAULT", "Standardeinstellungen verwenden" },
      { "IDK_APPEARANCE_USE_TEMPLATE_DEFAULT_KEY", 83 },
      { "IDS_APPEARANCE_USE_TEMPLATE_FILE", "Diagrammvorlagendatei verwenden" },
      { "IDK_APPEARANCE_USE_TEMPLATE_FILE_KEY", 68 },
      { "IDS_APPEARANCE_TEMPLATE_CONFIRM", "Alle Einstellungen in der Gruppe 'Darstellung bearbeiten' " +
            "werden zur\u00fcckgesetzt. M\u00f6chten Sie fortfahren?" },
      { "IDS_APPEARANCE_TEMPLATE_ALERT", "Die Option zum Verwenden einer ausgew\u00e4hlten Diagrammvorlage " +
            "ist ausgew\u00e4hlt, aber es wurde keine Diagrammvorlage ausgew\u00e4hlt. Diese Einstellung wird ignoriert." },
      
      //-- chart options sub-dialog
      { "IDS_OPT_SUBDLG_OPTIONS_CAPTION", "Optionen" },
      { "IDS_OPT_SUBDLG_MISSING_VALUES_CAPTION", "Fehlende Werte" },
      { "IDS_OPT_SUBDLG_EX_CASES_LISTWISE_RADIO", "Listenweiser Fallausschluss" },
      { "IDK_OPT_SUBDLG_EX_CASES_LISTWISE_RADIO_KEY", 76 },
      { "IDS_OPT_SUBDLG_EX_CASES_VAR_BY_VAR_RADIO", "F\u00e4lle Variable f\u00fcr Variable ausschlie\u00dfen" },
      { "IDK_OPT_SUBDLG_EX_CASES_VAR_BY_VAR_RADIO_KEY", 86 },
      { "IDS_OPT_SUBDLG_DISPLAY_GROUPS_CHECK", "Fehlende Werte als Kategorie anzeigen" },
      { "IDK_OPT_SUBDLG_DISPLAY_GROUPS_CHECK_KEY", 68 },
      { "IDS_OPT_SUBDLG_DISPLAY_CHART_CHECK", "Grafik mit Fallbeschriftungen anzeigen" },
      { "IDK_OPT_SUBDLG_DISPLAY_CHART_CHECK_KEY", 83 },
      { "IDS_OPT_SUBDLG_DISPLAY_ERROR_BARS_CHECK", "Fehlerbalken anzeigen" },
      { "IDK_OPT_SUBDLG_DISPLAY_ERROR_BARS_CHECK_KEY", 69 },
      { "IDS_OPT_SUBDLG_ERROR_BARS_REPRESENT_CAPTION", "Fehlerbalken entsprechen" },
      { "IDS_OPT_SUBDLG_CONF_INTERVALS_RADIO", "Konfidenzintervalle" },
      { "IDK_OPT_SUBDLG_CONF_INTERVALS_RADIO_KEY", 75 },
      { "IDS_OPT_SUBDLG_LEVEL_PCT", "Stufe (%):" },
      { "IDK_OPT_SUBDLG_LEVEL_PCT_KEY", 85 },
      { "IDS_OPT_SUBDLG_STD_ERROR_RADIO", "Standardfehler" },
      { "IDK_OPT_SUBDLG_STD_ERROR_RADIO_KEY", 65 },
      { "IDS_OPT_SUBDLG_MULTIPLIER1", "Multiplikator:" },
      { "IDK_OPT_SUBDLG_MULTIPLIER1_KEY", 77 },
      { "IDS_OPT_SUBDLG_STD_DEVIATION_RADIO", "Standardabweichung" },
      { "IDK_OPT_SUBDLG_STD_DEVIATION_RADIO_KEY", 78 },
      { "IDS_OPT_SUBDLG_MULTIPLIER2", "Multiplikator:" },
      { "IDK_OPT_SUBDLG_MULTIPLIER2_KEY", 77 },
      
      //-- chart template error messages
      { "ERR_NOT_CHART_TEMPLATE_WARNING_MSG",
         "Diese Datei kann nicht als Diagrammvorlage verwendet werden, da sie den falschen Typ hat." },
      
      //-- bar chart error messages
      { "ERR_GRAPH_BAR_ERROR_BAR_INCLUDE_CONF_INTERVAL_MSG",
         "Das angegebene Fehlerbalkenma\u00df ist nicht f\u00fcr Mediane, H\u00e4ufigkeiten oder " +
            "Prozents\u00e4tze verf\u00fcgbar. Stattdessen werden Konfidenzintervalle angezeigt." },

      //-- bar chart image names
      { "IDS_SIMPLE_BAR_IMAGE", "Simple.png" },
      { "IDS_CLUSTERED_BAR_IMAGE", "Clustered.png" },
      { "IDS_STACKED_BAR_IMAGE", "Stacked.png" },

      { "IDS_CURSOR_NAME", "Elemente ersetzen" },
      { "IDS_SIMPLE", "Einfach" },
      { "IDS_CLUSTERED", "Gruppiert" },
      { "IDS_STACKED", "Gestapelt" },
      
      //-- bar chart
      { "IDS_BAR_CHARTS_TITLE", "Balkendiagramme" },
      { "IDS_GRAPHS_BAR_TYPE_OF_BAR", new String[]{"Einfach", "Gruppiert", "Gestapelt"} },
      { "IDS_DATA_CHART_BORDER_TITLE", "Daten im Diagramm" },
      { "IDS_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO", "Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDK_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO_KEY", 71 },
      { "IDS_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO", "Auswertung \u00fcber verschiedene Variablen" },
      { "IDK_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO_KEY", 86 },
      { "IDS_VALUES_OF_INDIVIDUAL_CASES_RADIO", "Werte einzelner F\u00e4lle" },
      { "IDK_VALUES_OF_INDIVIDUAL_CASES_RADIO_KEY", 73 },
      { "IDS_GRAPHS_BAR_STATISTIC_TITLE", "Statistik" },
      { "IDS_STATISTIC_FOR_SELECTED_VARIABLES_TITLE_BORDER", "Statistik f\u00fcr ausgew\u00e4hlte Variable(n)" },
      
      { "IDS_GRAPHS_BAR_MEAN_OF_VALUES_RADIO", "Mittelwert" },
      { "IDK_GRAPHS_BAR_MEAN_OF_VALUES_RADIO_KEY", 77 },
      { "IDS_GRAPHS_BAR_MEDIAN_OF_VALUES_RADIO", "Median" },
      { "IDK_GRAPHS_BAR_MEDIAN_OF_VALUES_RADIO_KEY", 73 },
      { "IDS_GRAPHS_BAR_MODE_OF_VALUES_RADIO", "Modalwert" },
      { "IDK_GRAPHS_BAR_MODE_OF_VALUES_RADIO_KEY", 68 },
      { "IDS_GRAPHS_BAR_NUMBER_OF_CASES_RADIO", "Anzahl der F\u00e4lle" },
      { "IDK_GRAPHS_BAR_NUMBER_OF_CASES_RADIO_KEY", 90 },
      { "IDS_GRAPHS_BAR_SUM_OF_VALUES_RADIO", "Summe" },
      { "IDK_GRAPHS_BAR_SUM_OF_VALUES_RADIO_KEY", 83 },
      { "IDS_GRAPHS_BAR_STANDARD_DEVIATION_RADIO", "Standardabweichung" },
      { "IDK_GRAPHS_BAR_STANDARD_DEVIATION_RADIO_KEY", 82 },
      { "IDS_GRAPHS_BAR_VARIANCE_RADIO", "Varianz" },
      { "IDK_GRAPHS_BAR_VARIANCE_RADIO_KEY", 86 },
      { "IDS_GRAPHS_BAR_MINIMUM_VALUE_RADIO", "Minimum" },
      { "IDK_GRAPHS_BAR_MINIMUM_VALUE_RADIO_KEY", 78 },
      { "IDS_GRAPHS_BAR_MAXIMUM_VALUE_RADIO", "Maximum" },
      { "IDK_GRAPHS_BAR_MAXIMUM_VALUE_RADIO_KEY", 88 },
      { "IDS_GRAPHS_BAR_CUMULATIVE_SUM_RADIO", "Kumulative Summe" },
      { "IDK_GRAPHS_BAR_CUMULATIVE_SUM_RADIO_KEY", 85 },
      { "IDS_GRAPHS_BAR_PERCENTAGE_ABOVE_RADIO", "Prozentsatz oberhalb" },
      { "IDK_GRAPHS_BAR_PERCENTAGE_ABOVE_RADIO_KEY", 80 },
      { "IDS_GRAPHS_BAR_PERCENTAGE_BELOW_RADIO", "Prozentsatz unterhalb" },
      { "IDK_GRAPHS_BAR_PERCENTAGE_BELOW_RADIO_KEY", 90 },
      { "IDS_GRAPHS_BAR_PERCENTILE_RADIO", "Perzentil" },
      { "IDK_GRAPHS_BAR_PERCENTILE_RADIO_KEY", 84 },
      { "IDS_GRAPHS_BAR_NUMBER_ABOVE_RADIO", "Anzahl oberhalb" },
      { "IDK_GRAPHS_BAR_NUMBER_ABOVE_RADIO_KEY", 65 },
      { "IDS_GRAPHS_BAR_NUMBER_BELOW_RADIO", "Anzahl unterhalb" },
      { "IDK_GRAPHS_BAR_NUMBER_BELOW_RADIO_KEY", 66 },
      { "IDS_GRAPHS_BAR_PERCENTAGE_INSIDE_RADIO", "Prozentsatz innerhalb" },
      { "IDK_GRAPHS_BAR_PERCENTAGE_INSIDE_RADIO_KEY", 72 },
      { "IDS_GRAPHS_BAR_NUMBER_INSIDE_RADIO", "Anzahl innerhalb" },
      { "IDK_GRAPHS_BAR_NUMBER_INSIDE_RADIO_KEY", 69 },
      { "IDS_GRAPHS_BAR_VALUES_ARE_GROUPED_MIDPOINTS_CHECK", "Werte sind gruppierte Mittelpunkte" },
      { "IDK_GRAPHS_BAR_VALUES_ARE_GROUPED_MIDPOINTS_CHECK_KEY", 73 },
      { "IDS_GRAPHS_BAR_VALUE_LABEL", "Wert:" },
      { "IDK_GRAPHS_BAR_VALUE_LABEL_KEY", 82 },
      { "IDS_GRAPHS_BAR_LOW_LABEL", "Kleinster Wert:" },
      { "IDK_GRAPHS_BAR_LOW_LABEL_KEY", 87 },
      { "IDS_GRAPHS_BAR_HIGH_LABEL", "Gr\u00f6\u00dfter Wert:" },
      { "IDK_GRAPHS_BAR_HIGH_LABEL_KEY", 71 },
      
      { "IDS_STRING_LOW", "Minimum" },
      { "IDS_STRING_HIGH", "Maximum" },
      { "IDS_STRING_VALUE", "Wert" },
      
      //-- simple bar, summaries for groups of cases
      { "IDS_DEFINE_SIMPLE_BAR_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Einfaches Balkendiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_GRAPH_BAR_CHANGE_STATISTIC_BUTTON", "Statistik \u00e4ndern..." },
      { "IDK_GRAPH_BAR_CHANGE_STATISTIC_BUTTON_KEY", 84 },
      { "IDS_GRAPHS_BAR_SIMPLE_GROUPS_OF_CASES_FILEPATH", "Datei..." },
      { "IDK_GRAPHS_BAR_SIMPLE_GROUPS_OF_CASES_FILEPATH_KEY", 68 },
      { "IDS_GRAPHS_BAR_BARS_REPRESENT_RADIO", "Bedeutung der Balken" },
      { "IDS_GRAPHS_BAR_N_OF_CASES_RADIO", "Anzahl der F\u00e4lle" },
      { "IDK_GRAPHS_BAR_N_OF_CASES_RADIO_KEY", 78 },
      { "IDS_GRAPHS_BAR_CUM_DOT_N_RADIO", "Kum. Anzahl" },
      { "IDK_GRAPHS_BAR_CUM_DOT_N_RADIO_KEY", 75 },
      { "IDS_GRAPHS_BAR_OTHER_STATISTIC_RADIO", "Andere Statistik (z. B. Mittelwert)" },
      { "IDK_GRAPHS_BAR_OTHER_STATISTIC_RADIO_KEY", 83 },
      { "IDS_GRAPHS_BAR_PERCENT_OF_CASES_RADIO", "% der F\u00e4lle" },
      { "IDK_GRAPHS_BAR_PERCENT_OF_CASES_RADIO_KEY", 69 },
      { "IDS_GRAPHS_BAR_CUM_DOT_PERCENT_RADIO", "Kum. %" },
      { "IDK_GRAPHS_BAR_CUM_DOT_PERCENT_RADIO_KEY", 77 },
      { "IDS_GRAPHS_BAR_CATEGORY_AXIS_LABEL", "Kategorieachse:" },
      { "IDK_GRAPHS_BAR_CATEGORY_AXIS_LABEL_KEY", 67 },
      { "IDS_GRAPHS_BAR_PANEL_BY_TITLE", "Felder anordnen nach" },
      { "IDS_GRAPH_BAR_ROWS_COLON_LABEL", "Zeilen:" },
      { "IDK_GRAPH_BAR_ROWS_COLON_LABEL_KEY", 90 },
      { "IDS_NEST_VARIABLES_ROWS", "Variablen verschachteln (keine leeren Zeilen)" },
      { "IDK_NEST_VARIABLES_ROWS_KEY", 69 },
      { "IDS_GRAPH_BAR_COLUMNS_COLON_LABEL", "Spalten:" },
      { "IDK_GRAPH_BAR_COLUMNS_COLON_LABEL_KEY", 76 },
      { "IDS_GRAPHS_BAR_NEST_VARIABLES_COLUMNS_CHECK", "Variablen verschachteln (keine leeren Spalten)" },
      { "IDK_GRAPHS_BAR_NEST_VARIABLES_COLUMNS_CHECK_KEY", 73 },
      { "IDS_GRAPH_BAR_TEMPLATE_TITLE", "Vorlage" },
      { "IDS_GRAPHS_BAR_USE_CHART_SPECIFICATIONS_FROM_CHECK", "Diagrammeinstellungen verwenden aus:" },
      { "IDK_GRAPHS_BAR_USE_CHART_SPECIFICATIONS_FROM_CHECK_KEY", 85 },
      
      //-- clustered summaries of groups of cases
      { "IDS_DEFINE_CLUSTERED_BAR_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Gruppiertes Balkendiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_GRAPHS_BAR_CLUSTERS_BY_LABEL", "Gruppen definieren durch:" },
      { "IDK_GRAPHS_BAR_CLUSTERS_BY_LABEL_KEY", 68 },
      
      //-- stacked summaries of groups of cases
      { "IDS_DEFINE_STACKED_BAR_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Gestapeltes Balkendiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_GRAPHS_BAR_STACKS_BY_LABEL", "Stapel definieren durch:" },
      { "IDK_GRAPHS_BAR_STACKS_BY_LABEL_KEY", 80 },
      
      //-- simple separate variables
      { "IDS_DEFINE_SIMPLE_BAR_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Einfaches Balkendiagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      { "IDS_GRAPHS_BAR_BARS_REPRESENTS_COLON_LABEL", "Bedeutung der Balken:" },
      { "IDK_GRAPHS_BAR_BARS_REPRESENTS_COLON_LABEL_KEY", 66 },
      
      //-- clustered separate variables
      { "IDS_DEFINE_CLUSTERED_BAR_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Gruppiertes Balkendiagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      //-- stacked separate variables
      { "IDS_DEFINE_STACKED_BAR_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Gestapeltes Balkendiagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      //-- individual cases
      { "IDS_GRAPHS_BAR_CASE_NUMBER_RADIO", "Fallnummer" },
      { "IDK_GRAPHS_BAR_CASE_NUMBER_RADIO_KEY", 77 },
      { "IDS_GRAPHS_BAR_CATEGORY_LABELS_CAPTION", "Kategoriebeschriftungen" },
      //-- individual cases, simple
      { "IDS_DEFINE_SIMPLE_BAR_VALUES_OF_INDV_CASES_TITLE", "Einfaches Balkendiagramm definieren: Werte einzelner F\u00e4lle" },
      //-- individual cases, clustered
      { "IDS_DEFINE_CLUSTERED_BAR_VALUES_OF_INDV_CASES_TITLE", "Gruppiertes Balkendiagramm definieren: Werte einzelner F\u00e4lle" },
      //-- individual cases, stacked
      { "IDS_DEFINE_STACKED_BAR_VALUES_OF_INDV_CASES_TITLE", "Gestapeltes Balkendiagramm definieren: Werte einzelner F\u00e4lle" },
      
      { "ERR_PARAMETERS_RANGE_INCLUSIVE", "Der Eingabewert muss eine Zahl zwischen {0} und {1} sein." },
      
      //-- specify labels
      { "IDS_SPECIFY_LABELS_TITLE", "Beschriftungen festlegen" },
      { "IDS_SPECIFY_LABELS", "Die Werte der Variablen werden zum Zusammenfassen der Daten verwendet. Die Namen der Variablen werden als Diagrammkategorien verwendet. Geben Sie unten Beschriftungen an, die in Ihrem Diagramm erscheinen werden." },
      { "IDS_SPECIFY_LABELS_VALUES", "Werte:" },
      { "IDK_SPECIFY_LABELS_VALUES_KEY", 87 },
      { "IDS_SPECIFY_LABELS_CATEGORIES", "Kategorien:" },
      { "IDK_SPECIFY_LABELS_CATEGORIES_KEY", 75 },
      { "IDS_SPECIFY_LABELS_CATEGORY_LABELS", "Kategoriebeschriftungen:" },
      { "IDK_SPECIFY_LABELS_CATEGORY_LABELS_KEY", 66 },
      { "IDS_SPECIFY_LABELS_ASSIGNMENT_LABEL", "Die folgenden Zuordnungen gelten f\u00fcr das Diagramm:" },
      { "IDS_SPECIFY_LABELS_VALUE_LABEL", "Wert:" },
      { "IDS_SPECIFY_LABELS_CATEGORY_LABEL", "Kategorie:" },
      { "IDS_SPECIFY_LABELS_TABLE_COLUMN1", "Beschriftung in Diagramm" },
      { "IDS_SPECIFY_LABELS_TABLE_COLUMN2", "Variablenbeschriftung" },
      { "IDS_SPECIFY_LABELS_SCALE_IMAGE", "SpecifyScale.png" },
      { "IDS_SPECIFY_LABELS_CATEGORY_IMAGE", "SpecifyCategory.png" },
      { "IDS_SPECIFY_LABELS_VALUE_SET", "Wert_Set" },
      { "IDS_SPECIFY_LABELS_CATEGORY_SET", "Kategorie_Set" },
      { "IDS_SPECIFY_LABELS_VALUE_TEXT", "Wert" },
      { "IDS_SPECIFY_LABELS_CATEGORY_TEXT", "Kategorie" },
      
      //-- graphs-specific resource directories
      { "IDS_DIR_LOOKS", "Looks" },
      
      { "ERR_BINNING_INVALID_DATA", "Datenformat ist beim ausgew\u00e4hlten Variablentyp unzul\u00e4ssig." },
      { "IDS_GRAPHS_MINIMUM_RANGE_ERROR", "Bereichsfehler bei Mindestwert" },
      { "IDS_GRAPHS_MAXIMUM_RANGE_ERROR", "Bereichsfehler bei Maximalwert" },
      
      //-- create area chart
      { "IDS_CREATE_AREA_ASSIGN_TAB", "Variablen zuweisen" },
      { "IDS_CREATE_AREA_TITLE_TAB", "Titel" },
      { "IDS_CREATE_AREA_OPTION_TAB", "Optionen" },
      { "ERR_100_PERCENT_STACK_CHECK", "Die aktuelle Auswertungsfunktion ist nicht zum Erstellen eines " +
            "zu 100 % gestapelten Diagramms geeignet. Beachten Sie, dass das Diagramm anhand der " +
            "Auswertungsfunktion der dem Stapel zugewiesenen Variablen gestapelt wird.\n" +
            "Klicken Sie auf \"OK\", um mit dem Erstellen des Diagramms fortzufahren." },
      { "ERR_CAN_NOT_CREATE_CHART_TITLE", "Diagramm kann nicht erstellt werden" },
      
      { "IDS_CREATE_AREA_AREAS_TAB", "Fl\u00e4chen" },
      { "IDS_CREATE_AREA_CHART_TITLE", "Fl\u00e4chendiagramm erstellen" },
      { "IDS_CREATE_AREA_CHART_SYNTAX_TITLE", "Fl\u00e4chendiagramm" },
      
      { "IDS_POINT_LABELS_TITLE", "Punktbeschriftungen" },
      { "IDS_POINT_LABELS_VALUE_CHECK", "Wert" },
      { "IDK_POINT_LABELS_VALUE_CHECK_KEY", 87 },
      { "IDS_POINT_LABELS_COUNT_CHECK", "Anzahl" },
      { "IDK_POINT_LABELS_COUNT_CHECK_KEY", 65 },
      { "IDS_POINT_LABELS_PERCENT_CHECK", "Prozent" },
      { "IDK_POINT_LABELS_PERCENT_CHECK_KEY", 84 },
      
      { "IDS_AREA_LABELS_TITLE", "Fl\u00e4chenbeschriftungen" },
      { "IDS_AREA_LABELS_CAT_CHECK", "Kategorie" },
      { "IDK_AREA_LABELS_CAT_CHECK_KEY", 75 },
      { "IDS_AREA_LABELS_COUNT_CHECK", "Anzahl" },
      { "IDK_AREA_LABELS_COUNT_CHECK_KEY", 90 },
      { "IDS_AREA_LABELS_PERCENT_CHECK", "Prozent" },
      { "IDK_AREA_LABELS_PERCENT_CHECK_KEY", 78 },
      
      { "IDS_BREAK_AREA_CHECK", "Fl\u00e4che bei fehlendem Wert unterbrechen" },
      { "IDK_BREAK_AREA_CHECK_KEY", 70 },
      
      //-- pie chart dialogs
      { "IDS_IPS_SIMPLE_DLG_TITLE", "Einfaches Kreisdiagramm erstellen" },
      { "IDS_IPS_SIMPLE_DLG_SYNTAX_TITLE", "Einfaches Kreisdiagramm" },
      
      { "IDS_PLOTTED_DLG_TITLE", "Geplottetes Kreisdiagramm erstellen" },
      { "IDS_PLOTTED_DLG_SYNTAX_TITLE", "Geplottetes Kreisdiagramm" },
      
      { "IDS_IPC_CLUSTERED_DLG_TITLE", "Gestapeltes Kreisdiagramm erstellen" },
      { "IDS_IPC_CLUSTERED_DLG_SYNTAX_TITLE", "Gestapeltes Kreisdiagramm" },
      
      { "IDS_IPC_ASSIGN_VARIABLES_TAB_TITLE", "Variablen zuweisen" },
      { "IDS_IPC_PIES_TAB_TITLE", "Kreisdiagramme" },
      { "IDS_IPC_TITLES_TAB_TITLE", "Titel" },
      { "IDS_IPC_OPTIONS_TAB_TITLE", "Optionen" },
      
      { "IDS_IPC_SLICES_REPRESENT_PANEL_TITLE", "Ausschnitte entsprechen" },
      { "IDS_IPC_NO_VARIABLE_ASSIGNED", "Keine Variable zugewiesen" },
      
      { "IDS_IPC_INVALID_SUMMARY_FUNCTION", "Fehler bei G\u00fcltigkeitspr\u00fcfung f\u00fcr Auswertungsfunktion" },
      { "ERR_IPC_SUMMARY_FUNCTION_VALIDATION_ERROR", "Der eingegebene Auswertungsfunktion ist nicht g\u00fcltig." },
      
      { "ERR_IPC_SLICE_BY_VAR_NECESSARY", "Zum Erstellen eines Kreisdiagramms m\u00fcssen Sie eine Variable f\u00fcr die Aufteilung in Ausschnitte zuweisen." },
      { "ERR_IPC_SLICE_SUMMARY_VAR_NECESSARY", "Zum Erstellen eines Kreisdiagramms m\u00fcssen Sie eine Auswertungsvariable zuweisen" },
  
      { "IDS_REPRESENT_VALUE_LABEL", "Wert:" },
      { "IDK_REPRESENT_VALUE_LABEL_KEY", 87 },
      
      { "IDS_REPRESENT_DISPLAY_KEY_CHECKBOX", "Erl\u00e4uterung anzeigen" },
      { "IDK_REPRESENT_DISPLAY_KEY_CHECKBOX_KEY", 84 },
  
      { "IDS_REPRESENT_AND_LABEL", "und" },
      { "IDS_REPRESENT_COUNT_LABEL", "Anzahl" },
      { "IDS_REPRESENT_NO_VARS_ASSIGNED", "Keine Variable zugewiesen" },
      { "IDS_REPRESENT_N_CASES_LABEL", "Anzahl der F\u00e4lle" },
      { "IDS_REPRESENT_N_BETWEEN_LABEL", "Anzahl zwischen" },
      
      { "IDS_REPRESNT_COMBO_VALUES",
         new String[]
                     {
            "Summen",
            "Quadratsummen",
            "Summe der Absolutwerte",
            "Anzahl der F\u00e4lle <",
            "Anzahl der F\u00e4lle <=",
            "Anzahl der F\u00e4lle =",
            "Anzahl der F\u00e4lle >",
            "Anzahl der F\u00e4lle >=",
            "Anzahl zwischen"}
      },
      
      { "IDS_REPRESENT_CURRENCY_SYMBOL", "$" },
      
      //-- slice labels: category, value, count, percent
      { "IDS_IPC_SLICE_LABELS_PANEL_TITLE", "Ausschnittsbeschriftung" },
      { "IDS_IPC_SLICE_CATEGORY", "Kategorie" },
      { "IDK_IPC_SLICE_CATEGORY_KEY", 75 },
      { "IDS_IPC_SLICE_VALUE", "Wert" },
      { "IDK_IPC_SLICE_VALUE_KEY", 87 },
      { "IDS_IPC_SLICE_COUNT", "Anzahl" },
      { "IDK_IPC_SLICE_COUNT_KEY", 90 },
      { "IDS_IPC_SLICE_PERCENT", "Prozent" },
      { "IDK_IPC_SLICE_PERCENT_KEY", 69 },
      { "IDS_IPC_SLICE_LOCATION_LABEL", "Lage:" },
      { "IDK_IPC_SLICE_LOCATION_LABEL_KEY", 76 },
      { "IDS_IPC_SLICE_LOCATION_COMBO_VALUES", new String [] { "Alle innerhalb", "Alle au\u00dferhalb" } },
      
      //-- stack labels: category, value, count, percent
      { "IDS_IPC_CLUSTER_LABELS_PANEL_TITLE", "Stapelbeschriftungen" },
      { "IDS_IPC_CLUSTER_CATEGORY", "Kategorie" },
      { "IDK_IPC_CLUSTER_CATEGORY_KEY", 71 },
      { "IDS_IPC_CLUSTER_VALUE", "Wert" },
      { "IDK_IPC_CLUSTER_VALUE_KEY", 87 },
      { "IDS_IPC_CLUSTER_COUNT", "Anzahl" },
      { "IDK_IPC_CLUSTER_COUNT_KEY", 90 },
      { "IDS_IPC_CLUSTER_PERCENT", "Prozent" },
      { "IDK_IPC_CLUSTER_PERCENT_KEY", 69 },
      { "IDS_IPC_CLUSTER_LOCATION_LABEL", "Lage:" },
      { "IDK_IPC_CLUSTER_LOCATION_LABEL_KEY", 65 },
      
      { "IDS_IPC_POSITION_PANEL_TITLE", "Position" },
      { "IDS_IPC_DIRECTION_LABEL", "Richtung" },
      { "IDK_IPC_DIRECTION_LABEL_KEY", 82 },
      { "IDS_IPC_START_ANGLE_LABEL", "Winkel des ersten Segments:" },
      { "IDK_IPC_START_ANGLE_LABEL_KEY", 83 },
      
      { "IDS_IPC_CLOCKWISE_IMAGE", "cwrot.png" },
      { "IDS_IPC_ANTI_CLOCKWISE_IMAGE", "ccwrot.png" },
      
      { "IDS_IPC_ZERO_DEGREES_IMAGE", "0degrees.png" },
      { "IDS_IPC_NINETY_DEGREES_IMAGE", "90degrees.png" },
      { "IDS_IPC_ONE_EIGHTY_DEGREES_IMAGE", "180degrees.png" },
      { "IDS_IPC_TWO_SEVENTY_DEGREES_IMAGE", "270degrees.png" },
      
      //-- histogram
      { "ERR_HISTO_HISTOGRAM_RESET_WARNING", "M\u00f6chten Sie wirklich alle Variablen wieder in die Quellenliste einf\u00fcgen " +
            "und alle Steuerelemente auf die Standardeinstellungen zur\u00fccksetzen?" },
      { "IDS_CREATE_HISTOGRAM_TITLE", "Histogramm erstellen" },
      { "IDS_CREATE_HISTOGRAM_SYNTAX_TITLE", "Histogramm" },
      { "IDS_HISTO_HISTOGRAM_INTERVAL_PANEL", "Intervallbreite" },
      { "IDS_HISTO_HISTOGRAM_START_POINT_PANEL", "Anfangspunkt" },
      { "IDS_HISTO_HISTOGRAM_AUTO_START_CHECK", "Automatisch" },
      { "IDK_HISTO_HISTOGRAM_AUTO_START_CHECK_KEY", 65 },
      { "IDS_HISTO_HISTOGRAM_AXIS_LABEL", "Intervall und Anfangspunkt f\u00fcr Variable festlegen auf " },
      { "IDK_HISTO_HISTOGRAM_AXIS_LABEL_KEY", 86 },
      { "IDS_HISTO_HISTOGRAM_AXIS_COMBO_VALUES", new String[] { "X1-Achse", "X2-Achse" } },
      { "IDS_HISTO_HISTOGRAM_CURVE_CHECK", "Normalverteilungskurve" },
      { "IDK_HISTO_HISTOGRAM_CURVE_CHECK_KEY", 82 },
      { "IDS_HISTO_HISTOGRAM_INTERVAL_CHECK", "Intervallbreite automatisch festlegen" },
      { "IDK_HISTO_HISTOGRAM_INTERVAL_CHECK_KEY", 83 },
      { "IDS_HISTO_HISTOGRAM_NUMBER_OF_INTERVAL_RADIO", "Anzahl der Intervalle: " },
      { "IDK_HISTO_HISTOGRAM_NUMBER_OF_INTERVAL_RADIO_KEY", 78 },
      { "IDS_HISTO_HISTOGRAM_WIDTH_OF_INTERVAL_RADIO", "Breite der Intervalle:" },
      { "IDK_HISTO_HISTOGRAM_WIDTH_OF_INTERVAL_RADIO_KEY", 66 },
      { "IDS_HISTO_HISTOGRAM_SLIDER_LABEL", "Breite des ersten Intervalls" },
      { "IDS_HISTO_HISTOGRAM_PERCENT_LABEL", "%" },
      { "IDS_HISTO_HISTOGRAM_TITLE", "Histogramm" },
      //-- options tab
      { "IDS_HISTO_OPTIONS_TITLE", "Optionen" },
      { "IDS_HISTO_CUMULATIVE_HISTOGRAM", "Kumulatives Histogramm" },
      { "IDK_HISTO_CUMULATIVE_HISTOGRAM_KEY", 75 },
      { "IDS_HISTOGRAM_CONFIRM_RESET", "Zur\u00fccksetzen best\u00e4tigen" },
      
      //-- error bar
      { "IDS_ERROR_BAR_TITLE", "Fehlerbalken" },
      { "IDS_ERROR_BAR_DATA_CHART", "Daten im Diagramm" },
      { "IDS_ERROR_BAR_SUMMARIES_FOR_GROUPS_OF_CASES", "Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDK_ERROR_BAR_SUMMARIES_FOR_GROUPS_OF_CASES_KEY", 71 },
      { "IDS_ERROR_BAR_SUMMARIES_OF_SEPARATE_VARIABLES", "Auswertung \u00fcber verschiedene Variablen" },
      { "IDK_ERROR_BAR_SUMMARIES_OF_SEPARATE_VARIABLES_KEY", 86 },
      { "IDS_ERROR_BAR_SIMPLE", "Einfach" },
      { "IDS_ERROR_BAR_CLUSTERED", "Gruppiert" },
      { "IDS_ERRORBAR_SIMPLE_IMAGE", "simple4.png" },
      { "IDS_ERRORBAR_CLUSTERED_IMAGE", "clustered3.png" },
      { "IDS_SIMPLE_GROUP_CASES_TITLE", "Einfaches Fehlerbalkendiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_SIMPLE_GROUP_CASES_SRCLIST_LABEL", "" },
      { "IDK_SIMPLE_GROUP_CASES_SRCLIST_LABEL_KEY", 35 },
      { "IDS_SIMPLE_GROUP_CASES_CATEGORY_AXIS", "Kategorieachse:" },
      { "IDK_SIMPLE_GROUP_CASES_CATEGORY_AXIS_KEY", 67 },
      { "IDS_ERROR_BAR_TITLES_BUTTON", "Titel..." },
      { "IDK_ERROR_BAR_TITLES_BUTTON_KEY", 84 },
      { "IDS_ERROR_BAR_OPTIONS_BUTTON", "Optionen..." },
      { "IDK_ERROR_BAR_OPTIONS_BUTTON_KEY", 79 },
      { "IDS_ERROR_BAR_BARS_REPRESENT_PANEL", "Bedeutung der Balken" },
      { "IDK_ERROR_BAR_BARS_REPRESENT_PANEL_KEY", 66 },
      { "IDS_ERROR_BAR_CONFIDENCE_INTERVAL_MEAN", "Konfidenzintervall f\u00fcr Mittelwert" },
      { "IDS_ERROR_BAR_STANDARD_ERROR_MEAN", "Standardfehler des Mittelwerts" },
      { "IDS_ERROR_BAR_STANDARD_DEVIATION", "Standardabweichung" },
      { "IDS_ERROR_BAR_LEVEL", "Niveau:" },
      { "IDK_ERROR_BAR_LEVEL_KEY", 69 },
      { "IDS_ERROR_BAR_MULTIPLIER", "Multiplikator:" },
      { "IDK_ERROR_BAR_MULTIPLIER_KEY", 77 },
      { "IDS_ERROR_BAR_PERCENT", "%" },
      
      //-- simple separate variables for error bar
      { "IDS_SIMPLE_SEPARATE_VARIABLES_ERROR_BARS_LIST", "Fehlerbalken:" },
      { "IDK_SIMPLE_SEPARATE_VARIABLES_ERROR_BARS_LIST_KEY", 69 },
      { "IDS_ERROR_BAR_TITLES", "Titel" },
      //-- clustered groups of cases
      { "IDS_CLUSTERED_GROUP_CASES_TITLE", "Gruppiertes Fehlerbalkendiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_CLUSTERED_GROUP_CASES_SRCLIST_LABEL", "" },
      { "IDK_CLUSTERED_GROUP_CASES_SRCLIST_LABEL_KEY", 35 },
      
      //-- simple separate variables
      { "IDS_SIMPLE_SEPARATE_VARIABLES_TITLE", "Einfaches Fehlerbalkendiagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      { "IDS_SIMPLE_SEPARATE_VARIABLES_SRCLIST_LABEL", "" },
      { "IDK_SIMPLE_SEPARATE_VARIABLES_SRCLIST_LABEL_KEY", 35 },
      
      //-- clustered separate variables
      { "IDS_CLUSTERED_SEPARATE_VARIABLES_TITLE", "Gruppiertes Fehlerbalkendiagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      { "IDS_CLUSTERED_SEPARATE_VARIABLES_SRCLIST_LABEL", "" },
      { "IDK_CLUSTERED_SEPARATE_VARIABLES_SRCLIST_LABEL_KEY", 35 },
      
      { "IDS_CLUSTERED_GROUP_CASES_DEFINE_CLUSTERS", "Gruppen definieren durch:" },
      { "IDK_CLUSTERED_GROUP_CASES_DEFINE_CLUSTERS_KEY", 68 },
      { "IDS_CLUSTERED_SEPARATE_VARIABLES_VARIABLE", "Variablen:" },
      { "IDK_CLUSTERED_SEPARATE_VARIABLES_VARIABLE_KEY", 86 },
      
      { "IDS_SIMPLE_SEPARATE_VARIABLES_LEVEL", "Niveau:" },
      { "IDK_SIMPLE_SEPARATE_VARIABLES_LEVEL_KEY", 86 },
      
      { "IDS_ERROR_BAR_ROWS_CHECK_BOX", "Variablen verschachteln (keine leeren Zeilen)" },
      { "IDK_ERROR_BAR_ROWS_CHECK_BOX_KEY", 78 },
      { "IDS_ERROR_BAR_COLUMNS_CHECK_BOX", "Variablen verschachteln (keine leeren Spalten)" },
      { "IDK_ERROR_BAR_COLUMNS_CHECK_BOX_KEY", 73 },
      { "IDS_ERROR_BAR_USE_CHART_CHECK_BOX", "Diagrammeinstellungen verwenden aus:" },
      { "IDK_ERROR_BAR_USE_CHART_CHECK_BOX_KEY", 85 },
      { "IDS_ERROR_BAR_FILE", "Datei..." },
      { "IDK_ERROR_BAR_FILE_KEY", 68 },
      { "IDS_ERRORBAR_ROWS", "Zeilen:" },
      { "IDK_ERRORBAR_ROWS_KEY", 90 },
      { "IDS_ERRORBAR_COLUMNS", "Spalten:" },
      { "IDK_ERRORBAR_COLUMNS_KEY", 76 },
      { "IDS_ERRORBAR_PANEL_BY", "Felder anordnen nach" },
      { "IDS_ERRORBAR_TEMPLATE", "Vorlage" },
      
      { "IDS_BOXPLOT_BOXES_OUTLIERS_CHECK", "Ausrei\u00dfer" },
      { "IDK_BOXPLOT_BOXES_OUTLIERS_CHECK_KEY", 82 },
      { "IDS_BOXPLOT_BOXES_EXTREMES_CHECK", "Extremwerte" },
      { "IDK_BOXPLOT_BOXES_EXTREMES_CHECK_KEY", 69 },
      { "IDS_BOXPLOT_BOXES_MEDIAN_LINE_CHECK", "Medianlinie" },
      { "IDK_BOXPLOT_BOXES_MEDIAN_LINE_CHECK_KEY", 77 },
      { "IDS_BOXPLOT_BOXES_DISPLAY_COUNT_CHECK", "H\u00e4ufigkeitenbeschriftungen anzeigen" },
      { "IDK_BOXPLOT_BOXES_DISPLAY_COUNT_CHECK_KEY", 72 },
      { "IDS_BOXPLOT_BOXES_SQUARE_RADIO", "Quadratisch" },
      { "IDK_BOXPLOT_BOXES_SQUARE_RADIO_KEY", 81 },
      { "IDS_BOXPLOT_BOXES_CIRCLE_RADIO", "Kreis" },
      { "IDK_BOXPLOT_BOXES_CIRCLE_RADIO_KEY", 75 },
      //-- create error bar chart
      { "IDS_CREATE_ERRORBAR_CHARTDLG_TITLE", "Fehlerbalkendiagramm erstellen" },
      { "IDS_CREATE_ERRORBAR_CHARTDLG_SYNTAX_TITLE", "Fehlerbalkendiagramm" },
      { "ERR_CREATE_ERRORBAR_CHART_NO_DEPENDENT_VAR",
         "Keine abh\u00e4ngige Variable zugewiesen. Zum Erstellen eines Diagramms m\u00fcssen "
         + "Sie eine abh\u00e4ngige Variable zuweisen." },
      { "IDS_GRAPH_ERRORBAR_CHART_CANNOT_CREATE_CHART", "Diagramm kann nicht erstellt werden" },

      { "IDS_ERRORBAR_CHART_ASSIGN_VARIABLES_TITLE", "Variablen zuweisen" },
      { "IDS_ERRORBAR_CHART_ERROBARS_TAB_TITLE", "Fehlerbalken" },
      { "IDS_ERRORBAR_CHART_TITLES_TAB_TITLE", "Titel" },
      { "IDS_ERRORBAR_CHART__OPTIONS_TITLE", "Optionen" },
      
      { "IDS_ERRORBAR_ASSIGNVAR_SPINNER_MULTIPLIER_LABEL", "Multiplikator:" },
      { "IDS_ERRORBAR_ASSIGNVAR_SPINNER_LABEL", "Niveau:" },
      { "IDS_ERRORBAR_ASSIGNVAR_COMBO_VALUES",
         new String[]
                     {
            "Konfidenzintervall f\u00fcr den Mittelwert",   // confidence interval for the mean
            "Standardabweichung",                            // standard deviation
            "Standardfehler des Mittelwerts"                 // standard error of the mean
         }
      },
      { "IDS_ERRORBAR_ASSIGNVAR_PANEL_TITLE", "Fehlerbalken entsprechen" },
      { "IDS_ERRORBAR_ASSIGNVAR_DISPLAY_CHECK", "Erl\u00e4uterung anzeigen" },
      { "IDK_ERRORBAR_ASSIGNVAR_DISPLAY_CHECK_KEY", 84 },
      
      { "IDS_ERRORBAR_TAB_MEAN_CHECK", "Mittelwert" },
      { "IDK_ERRORBAR_TAB_MEAN_CHECK_KEY", 77 },
      { "IDS_ERRORBAR_TAB_COUNT_CHECK", "Anzahl" },
      { "IDK_ERRORBAR_TAB_COUNT_CHECK_KEY", 65 },
      { "IDS_ERRORBAR_TAB_LABELS_PANEL_TITLE", "Beschriftungen" },
      { "IDK_ERRORBAR_TAB_LABELS_PANEL_TITLE_KEY", 66 },
      { "IDS_ERRORBAR_TAB_SHAPE_PANEL_TITLE", "Form" },
      { "IDK_ERRORBAR_TAB_SHAPE_PANEL_TITLE_KEY", 70 },
      { "IDS_ERRORBAR_TAB_DIRECTION_PANEL_TITLE", "Richtung" },
      { "IDK_ERRORBAR_TAB_DIRECTION_PANEL_TITLE_KEY", 82 },
      { "IDS_ERRORBAR_TAB_DISPLAY_CHECK", "Symbol anzeigen" },
      { "IDK_ERRORBAR_TAB_DISPLAY_CHECK_KEY", 89 },
      { "IDS_ERRORBAR_TAB_BASELINE_LABEL", "Grundlinienwert:" },
      { "IDK_ERRORBAR_TAB_BASELINE_LABEL_KEY", 71 },
      //-- 3D bar chart
      { "IDS_3D_BAR_CHARTS_TITLE", "3-D-Balkendiagramme" },
      { "IDS_3D_BAR_X_AXIS_BORDER_TITLE", "X-Achse steht f\u00fcr:" },
      { "IDS_3D_BAR_Z_AXIS_BORDER_TITLE", "Z-Achse steht f\u00fcr:" },
      //-- X axis
      { "IDS_3D_BAR_X_GROUPS_RADIO", "Fallgruppen" },
      { "IDK_3D_BAR_X_GROUPS_RADIO_KEY", 71 },
      { "IDS_3D_BAR_X_VARIABLES_RADIO", "Verschiedene Variablen" },
      { "IDK_3D_BAR_X_VARIABLES_RADIO_KEY", 83 },
      { "IDS_3D_BAR_X_INDIV_RADIO", "Einzelne F\u00e4lle" },
      { "IDK_3D_BAR_X_INDIV_RADIO_KEY", 73 },
      //-- Z axis
      { "IDS_3D_BAR_Z_GROUPS_RADIO", "Fallgruppen" },
      { "IDK_3D_BAR_Z_GROUPS_RADIO_KEY", 82 },
      { "IDS_3D_BAR_Z_VARIABLES_RADIO", "Verschiedene Variablen" },
      { "IDK_3D_BAR_Z_VARIABLES_RADIO_KEY", 69 },
      { "IDS_3D_BAR_Z_INDIV_RADIO", "Einzelne F\u00e4lle" },
      { "IDK_3D_BAR_Z_INDIV_RADIO_KEY", 78 },
      //-- preview labels
      { "IDS_3D_BAR_X_AXIS", "X" },
      { "IDS_3D_BAR_Y_AXIS", "S" },
      { "IDS_3D_BAR_Z_AXIS", "U" },
      { "IDS_3D_BAR_CAT1_LABEL", "Kat1" },
      { "IDS_3D_BAR_CAT2_LABEL", "Kat2" },
      { "IDS_3D_BAR_CATA_LABEL", "KatA" },
      { "IDS_3D_BAR_CATB_LABEL", "KatB" },
      { "IDS_3D_BAR_VAR1_LABEL", "Var1" },
      { "IDS_3D_BAR_VAR2_LABEL", "Var2" },
      { "IDS_3D_BAR_CASE1_LABEL", "Fall1" },
      { "IDS_3D_BAR_CASE2_LABEL", "Fall2" },
      { "IDS_3D_BAR_CASE3_LABEL", "Fall3" },
      { "IDS_3D_BAR_3DOT_LABEL", "..." },
      //-- warning messages
      { "IDS_3D_BAR_IMG_MSG", "Es kann kein 3-D-Balkendiagramm mit verschiedenen "
         + "Variablen auf beiden Achsen (X- und Y-Achse) gezeichnet werden, da sich keine Daten"
         + " \u00fcberlappen.\n\n"
         + ".W\u00e4hlen Sie Fallgruppen oder einzelne F\u00e4lle f\u00fcr eine der Achsen aus." },
      { "IDS_3D_BAR_IMG_MSG_CASES", "Ein 3-D-Balkendiagramm mit einzelnen F\u00e4llen auf "
         + "beiden Achsen (X- und Y-Achse) bietet nicht mehr Informationen als ein 2D-Diagramm mit "
         + "einzelnen F\u00e4llen auf der X-Achse.\n\nW\u00e4hlen Sie Fallkategorien oder einzelne"
         + " F\u00e4lle f\u00fcr eine der Achsen aus." },
      
      { "IDS_3D_BAR_REPRESENTS_COMBO",
         new String[]
                     {
            "Anzahl der F\u00e4lle",
            "Prozentsatz der F\u00e4lle",
            "Mittelwert",
            "Median",
            "Modalwert",
            "Summe",
            "Standardabweichung",
            "Varianz",
            "Minimum",
            "Maximum",
            "Kumulative Summe",
            "Kumulative Anzahl der F\u00e4lle",
            "Kumulativer Prozentsatz der F\u00e4lle",
            "Prozentsatz oberhalb (?)",
            "Prozentsatz unterhalb (?)",
            "Perzentil (?)",
            "Anzahl oberhalb (?)",
            "Anzahl unterhalb (?)",
            "Prozentsatz im Bereich (?) bis (?)",
            "Anzahl im Bereich (?) bis (?)"
         }
      },
      //-- same list without the case-count based entries
      { "IDS_3D_BAR_REPRESENTS_COMBO_WITHOUT_CASES",
         new String[]
                     {
            "Mittelwert",
            "Median",
            "Modalwert",
            "Summe",
            "Standardabweichung",
            "Varianz",
            "Minimum",
            "Maximum",
            "Kumulative Summe",
            "Prozentsatz oberhalb (?)",
            "Prozentsatz unterhalb (?)",
            "Perzentil (?)",
            "Anzahl oberhalb (?)",
            "Anzahl unterhalb (?)",
            "Prozentsatz im Bereich (?) bis (?)",
            "Anzahl im Bereich (?) bis (?)"
         }
      },
      { "IDS_3D_BAR_REPRESENTS_PERCENTILE", "Perzentil" },
      { "ERR_3D_BAR_REPRESENTS_PERCENTILE",
         "F\u00fcr \"Perzentil\" sind nur Werte "
         + "zul\u00e4ssig, die gr\u00f6\u00dfer als 0 und kleiner als 100 sind." },
      { "IDS_3D_BAR_REPRESENTS_PERCENTAGE", "Prozentsatz" },
      { "IDS_3D_BAR_REPRESENTS_TO", "nach" },
      { "IDS_3D_X_GRP_Z_GRP_TITLE",
         "Definition von 3-D-Balken: Auswertung \u00fcber Kategorien"
         + " einer Variablen" },
      { "IDS_3D_X_GRP_Z_VAR_TITLE",
         "Definition von 3-D-Balken: Auswertung einzelner Variablen "
         + "nach Kategorie" },
      { "IDS_3D_X_GRP_Z_IND_TITLE",
         "Definition von 3-D-Balken: Werte einzelner F\u00e4lle in"
         + " Kategorien" },
      { "IDS_3D_X_VAR_Z_IND_TITLE", "Definition von 3-D-Balken: Werte einzelner F\u00e4lle f\u00fcr verschiedene Variablen" },
      //----------------------------------------
      // 3D bar define dialog
      //----------------------------------------
      { "IDS_3D_BAR_SOURCE_LIST_LABEL", " " },
      { "IDK_3D_BAR_SOURCE_LIST_LABEL_KEY", 35 },
      { "IDS_3D_BAR_BARS_REPRESENTS_LABEL", "Bedeutung der Balken:" },
      { "IDK_3D_BAR_BARS_REPRESENTS_LABEL_KEY", 66 },
      //-- X category axis
      { "IDS_3D_BAR_X_CAT_AXIS_LABEL", "Kategorieachse X:" },
      { "IDK_3D_BAR_X_CAT_AXIS_LABEL_KEY", 88 },
      //-- Z category axis
      { "IDS_3D_BAR_Z_CAT_AXIS_LABEL", "Kategorieachse Z:" },
      { "IDK_3D_BAR_Z_CAT_AXIS_LABEL_KEY", 90 },
      //-- individual cases
      { "IDS_3D_BAR_ROWS_LABEL", "Zeilen:" },
      { "IDK_3D_BAR_ROWS_LABEL_KEY", 73 },
      { "IDS_3D_BAR_COLUMNS_LABEL", "Spalten:" },
      { "IDK_3D_BAR_COLUMNS_LABEL_KEY", 76 },
      { "IDS_3D_BAR_STACK_LABEL", "Stapeln:" },
      { "IDK_3D_BAR_STACK_LABEL_KEY", 83 },
      { "IDS_3D_BAR_CLUSTER_X_LABEL", "Gruppieren innerhalb von X:" },
      { "IDK_3D_BAR_CLUSTER_X_LABEL_KEY", 69 },
      { "IDS_3D_BAR_CLUSTER_Z_LABEL", "Gruppieren innerhalb von Z:" },
      { "IDK_3D_BAR_CLUSTER_Z_LABEL_KEY", 78 },
      { "IDS_3D_BAR_SUMMARY_FUN_LABEL", "Auswertungsfunktion:" },
      { "IDK_3D_BAR_SUMMARY_FUN_LABEL_KEY", 85 },
      { "IDS_3D_BAR_VAR_LABEL", "Variable" },
      { "IDK_3D_BAR_VAR_LABEL_KEY", 86 },
      { "IDS_3D_BAR_ON_X_AXIS_LABEL", "Auf der X-Achse" },
      { "IDK_3D_BAR_ON_X_AXIS_LABEL_KEY", 88 },
      { "IDS_3D_BAR_ON_Z_AXIS_LABEL", "Auf der Z-Achse" },
      { "IDK_3D_BAR_ON_Z_AXIS_LABEL_KEY", 90 },
      { "IDS_3D_BAR_X_AXIS_LABEL", "X-Achse" },
      { "IDK_3D_BAR_X_AXIS_LABEL_KEY", 88 },
      { "IDS_3D_BAR_Z_AXIS_LABEL", "Z-Achse" },
      { "IDK_3D_BAR_Z_AXIS_LABEL_KEY", 90 },
      { "IDS_3D_BAR_GROUP_BY_LABEL", "Gruppieren nach:" },
      { "IDK_3D_BAR_GROUP_BY_LABEL_KEY", 71 },
      { "IDS_3D_BAR_SET_PARAM_BUTTON", "Parameter festlegen..." },
      { "IDK_3D_BAR_SET_PARAM_BUTTON_KEY", 77 },
      //-- titles and options buttons
      { "IDS_3D_BAR_TITLES_BUTTON", "Titel..." },
      { "IDK_3D_BAR_TITLES_BUTTON_KEY", 84 },
      { "IDS_3D_BAR_OPTIONS_BUTTON", "Optionen..." },
      { "IDK_3D_BAR_OPTIONS_BUTTON_KEY", 79 },
      //-- file button
      { "IDS_3D_BAR_FILE_BUTTON", "Datei..." },
      { "IDK_3D_BAR_FILE_BUTTON_KEY", 68 },
      //-- panel titles
      { "IDS_3D_BAR_BARS_REPRESENT_STR", "Bedeutung der Balken " },
      { "IDS_3D_BAR_STACK_CLUSTER_TITLE", "Stapeln/Gruppieren nach (bis zu 2 Variablen)" },
      { "IDS_3D_BAR_GROUP_BY_TITLE", "Gruppieren nach" },
      { "IDS_3D_BAR_PANEL_BY_TITLE", "Felder anordnen nach" },
      { "IDS_3D_BAR_SHOW_CASES_ON_TITLE", "F\u00e4lle anzeigen auf" },
      { "IDS_3D_BAR_SHOW_CASES_WITH_TITLE", "F\u00e4lle anzeigen mit" },
      { "IDS_3D_BAR_TEMPLATE_TITLE", "Vorlage" },
      { "IDS_3D_BAR_PCT_RANGE", "Balken stehen f\u00fcr Prozentsatz im Bereich:" },
      { "IDS_3D_BAR_NUM_RANGE", "Balken stehen f\u00fcr Anzahl im Bereich:" },
      { "IDS_3D_BAR_ON_NEST_ROW_CHECK", "Zeilenvariablen verschachteln" },
      { "IDK_3D_BAR_ON_NEST_ROW_CHECK_KEY", 65 },
      { "IDS_3D_BAR_ON_NEST_COLUMN_CHECK", "Spaltenvariablen verschachteln" },
      { "IDK_3D_BAR_ON_NEST_COLUMN_CHECK_KEY", 67 },
      
      { "IDS_3D_BAR_USE_CHART_CHECK", "Diagrammeinstellungen verwenden aus:" },
      { "IDK_3D_BAR_USE_CHART_CHECK_KEY", 85 },
      { "IDS_3D_BAR_ON_X_AXIS_RADIO", "Auf der X-Achse" },
      { "IDK_3D_BAR_ON_X_AXIS_RADIO_KEY", 88 },
      { "IDS_3D_BAR_ON_Z_AXIS_RADIO", "Auf der Z-Achse" },
      { "IDK_3D_BAR_ON_Z_AXIS_RADIO_KEY", 90 },
      { "IDS_3D_BAR_X_AXIS_RADIO", "X-Achse" },
      { "IDK_3D_BAR_X_AXIS_RADIO_KEY", 88 },
      { "IDS_3D_BAR_Z_AXIS_RADIO", "Z-Achse" },
      { "IDK_3D_BAR_Z_AXIS_RADIO_KEY", 90 },
      { "IDS_3D_BAR_CASE_NUM_RADIO", "Fallnummer" },
      { "IDK_3D_BAR_CASE_NUM_RADIO_KEY", 77 },
      
      //-- 3D bar error messages
      { "ERR_GRAPHS_3D_BAR_CAN_NOT_INCLUDE_VAR_MSG",
         "In die Liste der Zielvariablen k\u00f6nnen nur Variablen aufgenommen werden, die nicht in einer anderen Liste mit Zielvariablen enthalten sind." },
      
      //-- 3D bar summary parameter dialog
      { "IDS_3D_BAR_PARAMETER_TITLE", "Definition von 3-D-Balken: Parameter der Auswertungsfunktion" },
      { "IDS_3D_BAR_2_PARAMETER_LABEL", "Balken stehen f\u00fcr Prozentsatz im Bereich:" },
      { "IDS_3D_BAR_2_PARAMETER_MIN_LABEL", "Minimum:" },
      { "IDK_3D_BAR_2_PARAMETER_MIN_LABEL_KEY", 77 },
      { "IDS_3D_BAR_2_PARAMETER_MAX_LABEL", "Maximum:" },
      { "IDK_3D_BAR_2_PARAMETER_MAX_LABEL_KEY", 88 },
      { "ERR_3D_BAR_2_PARAMETER_RANGE", "Der Maximalwert darf nicht unter dem Mindestwert liegen." },
      { "IDS_3D_BAR_1_PARAMETER_LABEL", "Balken stehen f\u00fcr Anzahl oberhalb:" },
      
      //-- 3D bar options sub-dialog
      { "IDS_3D_BAR_OPT_SUBDLG_OPTIONS_CAPTION", "Optionen" },
      { "IDS_3D_BAR_MISSING_VALUES", "Fehlende Werte" },
      { "IDS_3D_BAR_DISPLAY_CHART_WITH_CASE_LABELS", "Grafik mit Fallbeschriftungen anzeigen" },
      { "IDK_3D_BAR_DISPLAY_CHART_WITH_CASE_LABELS_KEY", 83 },
      
      { "IDS_3D_BAR_EXCLUDE_CASES_VARIABLE_BY_VARIABLE", "F\u00e4lle Variable f\u00fcr Variable ausschlie\u00dfen" },
      { "IDK_3D_BAR_EXCLUDE_CASES_VARIABLE_BY_VARIABLE_KEY", 86 },
      { "IDS_3D_BAR_EXCLUDE_CASES_LISTWISE", "Listenweiser Fallausschluss" },
      { "IDK_3D_BAR_EXCLUDE_CASES_LISTWISE_KEY", 76 },
      { "IDS_3D_BAR_GROUPS_DEFINED_BY_MISSING_VALUES", "Fehlende Werte als Kategorie anzeigen" },
      { "IDK_3D_BAR_GROUPS_DEFINED_BY_MISSING_VALUES_KEY", 68 },
      
      //-- line charts
      { "IDS_LINE_CHARTS_TITLE", "Liniendiagramme" },
      { "IDS_LINE_TYPE", new String[]{"Einfach", "Mehrfach", "Verbundlinie"} },
      { "IDS_LINE_DATA_CHART_BORDER_TITLE", "Daten im Diagramm" },
      { "IDS_LINE_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO", "Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDK_LINE_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO_KEY", 71 },
      { "IDS_LINE_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO", "Auswertung \u00fcber verschiedene Variablen" },
      { "IDK_LINE_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO_KEY", 86 },
      { "IDS_LINE_VALUES_OF_INDIVIDUAL_CASES_RADIO", "Werte einzelner F\u00e4lle" },
      { "IDK_LINE_VALUES_OF_INDIVIDUAL_CASES_RADIO_KEY", 73 },
      
      { "IDS_LINE_SIMPLE_LINE_IMAGE", "simple5.png" },
      { "IDS_LINE_MULTI_LINE_IMAGE", "multiple.png" },
      { "IDS_LINE_DROP_LINE_IMAGE", "dropline.png" },
      
      { "IDS_LINE_SIMPLE", "Einfach" },
      { "IDS_LINE_MULTIPLE", "Mehrfach" },
      { "IDS_LINE_DROPLINE", "Verbundlinie" },
      
      { "ERR_GRAPH_INVALID_VALUE_TEXTFIELD_MSG", "Der Wert in dem Textfeld muss kleiner-gleich dem Wert in dem verbundenen Textfeld sein." },
      
      { "ERR_GRAPH_ERROR_BAR_INCLUDE_CONF_INTERVAL_MSG",
         "Das angegebene Fehlerbalkenma\u00df ist nicht f\u00fcr Mediane, H\u00e4ufigkeiten oder " +
            "Prozents\u00e4tze verf\u00fcgbar.\n\nStattdessen werden Konfidenzintervalle angezeigt." },
      
      { "ERR_GRAPH_ERROR_BAR_MSG", "Fehlerbalken sind nur f\u00fcr Mittelwerte, Mediane, H\u00e4ufigkeiten und "
            + "Prozents\u00e4tze verf\u00fcgbar.\n\nIm Diagramm werden keine Fehlerbalken angezeigt." },
      
      //-- statistic sub-dialog
      { "IDS_GRAPHS_STATISTIC_TITLE", "Statistik" },
      { "IDS_GRAPHS_STATISTIC_FOR_SELECTED_VARIABLES_TITLE_BORDER", "Statistik f\u00fcr ausgew\u00e4hlte Variable(n)" },
      
      { "IDS_GRAPHS_MEAN_OF_VALUES_RADIO", "Mittelwert" },
      { "IDK_GRAPHS_MEAN_OF_VALUES_RADIO_KEY", 77 },
      { "IDS_GRAPHS_MEDIAN_OF_VALUES_RADIO", "Median" },
      { "IDK_GRAPHS_MEDIAN_OF_VALUES_RADIO_KEY", 73 },
      { "IDS_GRAPHS_MODE_OF_VALUES_RADIO", "Modalwert" },
      { "IDK_GRAPHS_MODE_OF_VALUES_RADIO_KEY", 68 },
      { "IDS_GRAPHS_NUMBER_OF_CASES_RADIO", "Anzahl der F\u00e4lle" },
      { "IDK_GRAPHS_NUMBER_OF_CASES_RADIO_KEY", 70 },
      { "IDS_GRAPHS_SUM_OF_VALUES_RADIO", "Summe" },
      { "IDK_GRAPHS_SUM_OF_VALUES_RADIO_KEY", 83 },
      { "IDS_GRAPHS_STANDARD_DEVIATION_RADIO", "Standardabweichung" },
      { "IDK_GRAPHS_STANDARD_DEVIATION_RADIO_KEY", 82 },
      { "IDS_GRAPHS_VARIANCE_RADIO", "Varianz" },
      { "IDK_GRAPHS_VARIANCE_RADIO_KEY", 86 },
      { "IDS_GRAPHS_MINIMUM_VALUE_RADIO", "Minimum" },
      { "IDK_GRAPHS_MINIMUM_VALUE_RADIO_KEY", 78 },
      { "IDS_GRAPHS_MAXIMUM_VALUE_RADIO", "Maximum" },
      { "IDK_GRAPHS_MAXIMUM_VALUE_RADIO_KEY", 88 },
      { "IDS_GRAPHS_CUMULATIVE_SUM_RADIO", "Kumulative Summe" },
      { "IDK_GRAPHS_CUMULATIVE_SUM_RADIO_KEY", 85 },
      { "IDS_GRAPHS_PERCENTAGE_ABOVE_RADIO", "Prozentsatz oberhalb" },
      { "IDK_GRAPHS_PERCENTAGE_ABOVE_RADIO_KEY", 80 },
      { "IDS_GRAPHS_PERCENTAGE_BELOW_RADIO", "Prozentsatz unterhalb" },
      { "IDK_GRAPHS_PERCENTAGE_BELOW_RADIO_KEY", 90 },
      { "IDS_GRAPHS_NUMBER_ABOVE_RADIO", "Anzahl oberhalb" },
      { "IDK_GRAPHS_NUMBER_ABOVE_RADIO_KEY", 65 },
      { "IDS_GRAPHS_PERCENTILE_RADIO", "Perzentil" },
      { "IDK_GRAPHS_PERCENTILE_RADIO_KEY", 84 },
      { "IDS_GRAPHS_NUMBER_BELOW_RADIO", "Anzahl unterhalb" },
      { "IDK_GRAPHS_NUMBER_BELOW_RADIO_KEY", 66 },
      { "IDS_GRAPHS_PERCENTAGE_INSIDE_RADIO", "Prozentsatz innerhalb" },
      { "IDK_GRAPHS_PERCENTAGE_INSIDE_RADIO_KEY", 72 },
      { "IDS_GRAPHS_NUMBER_INSIDE_RADIO", "Anzahl innerhalb" },
      { "IDK_GRAPHS_NUMBER_INSIDE_RADIO_KEY", 69 },
      { "IDS_GRAPHS_VALUE_LABEL", "Wert:" },
      { "IDK_GRAPHS_VALUE_LABEL_KEY", 87 },
      { "IDS_GRAPHS_LOW_LABEL", "Kleinster Wert:" },
      { "IDK_GRAPHS_LOW_LABEL_KEY", 75 },
      { "IDS_GRAPHS_HIGH_LABEL", "Gr\u00f6\u00dfter Wert:" },
      { "IDK_GRAPHS_HIGH_LABEL_KEY", 71 },
      { "IDS_GRAPHS_VALUES_ARE_GROUPED_MIDPOINTS_CHECK", "Werte sind gruppierte Mittelpunkte" },
      { "IDK_GRAPHS_VALUES_ARE_GROUPED_MIDPOINTS_CHECK_KEY", 73 },
      
      //-- simple line, summaries for groups of cases
      { "IDS_DEFINE_SIMPLE_LINE_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Einfaches Liniendiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_GRAPHS_LINE_REPRESENT_PANEL_TITLE", "Linie entspricht" },
      { "IDS_GRAPHS_LINES_REPRESENT_PANEL_TITLE", "Linien entsprechen" },
      
      { "IDS_GRAPH_LINE_CHANGE_STATISTIC_BUTTON", "Statistik \u00e4ndern..." },
      { "IDK_GRAPH_LINE_CHANGE_STATISTIC_BUTTON_KEY", 83 },
      
      //-- radio buttons
      { "IDS_GRAPHS_LINE_N_OF_CASES_RADIO", "Anzahl der F\u00e4lle" },
      { "IDK_GRAPHS_LINE_N_OF_CASES_RADIO_KEY", 78 },
      { "IDS_GRAPHS_LINE_CUM_DOT_N_RADIO", "Kum. Anzahl" },
      { "IDK_GRAPHS_LINE_CUM_DOT_N_RADIO_KEY", 75 },
      { "IDS_GRAPHS_LINE_OTHER_STATISTIC_RADIO", "Andere Statistik (z. B. Mittelwert)" },
      { "IDK_GRAPHS_LINE_OTHER_STATISTIC_RADIO_KEY", 83 },
      { "IDS_GRAPHS_LINE_PERCENT_OF_CASES_RADIO", "% der F\u00e4lle" },
      { "IDK_GRAPHS_LINE_PERCENT_OF_CASES_RADIO_KEY", 69 },
      { "IDS_GRAPHS_LINE_CUM_DOT_PERCENT_RADIO", "Kum. %" },
      { "IDK_GRAPHS_LINE_CUM_DOT_PERCENT_RADIO_KEY", 77 },
      { "IDS_GRAPHS_LINE_CATEGORY_AXIS_LABEL", "Kategorieachse:" },
      { "IDK_GRAPHS_LINE_CATEGORY_AXIS_LABEL_KEY", 67 },
      
      { "IDS_GRAPH_LINE_ROWS_COLON_LABEL", "Zeilen:" },
      { "IDK_GRAPH_LINE_ROWS_COLON_LABEL_KEY", 90 },
      { "IDS_GRAPH_LINE_COLUMNS_COLON_LABEL", "Spalten:" },
      { "IDK_GRAPH_LINE_COLUMNS_COLON_LABEL_KEY", 76 },
      
      { "IDS_GRAPHS_LINE_PANEL_BY_TITLE", "Felder anordnen nach" },
      { "IDS_GRAPH_LINE_TEMPLATE_TITLE", "Vorlage" },
      { "IDS_GRAPHS_LINE_USE_CHART_SPECIFICATIONS_FROM_CHECK", "Diagrammeinstellungen verwenden aus:" },
      { "IDK_GRAPHS_LINE_USE_CHART_SPECIFICATIONS_FROM_CHECK_KEY", 85 },
      { "IDS_GRAPHS_LINE_SIMPLE_GROUPS_OF_CASES_FILEPATH", "Datei..." },
      { "IDK_GRAPHS_LINE_SIMPLE_GROUPS_OF_CASES_FILEPATH_KEY", 68 },
      { "IDS_LINE_NEST_VARIABLES_ROWS", "Variablen verschachteln (keine leeren Zeilen)" },
      { "IDK_LINE_NEST_VARIABLES_ROWS_KEY", 69 },
      { "IDS_GRAPHS_LINE_NEST_VARIABLES_COLUMNS_CHECK", "Variablen verschachteln (keine leeren Spalten)" },
      { "IDK_GRAPHS_LINE_NEST_VARIABLES_COLUMNS_CHECK_KEY", 73 },
      
      //-- simple line, separate variables
      { "IDS_DEFINE_SIMPLE_LINE_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Einfaches Liniendiagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      { "IDS_GRAPHS_LINE_LINE_REPRESENTS_COLON_LABEL", "Linie entspricht:" },
      { "IDK_GRAPHS_LINE_LINE_REPRESENTS_COLON_LABEL_KEY", 73 },
      { "IDS_GRAPHS_LINE_LINES_REPRESENTS_COLON_LABEL", "Linien entsprechen:" },
      { "IDK_GRAPHS_LINE_LINES_REPRESENTS_COLON_LABEL_KEY", 73 },
      
      //-- simple line, individual cases
      { "IDS_DEFINE_SIMPLE_LINE_VALUES_OF_INDV_CASES_TITLE", "Einfaches Liniendiagramm definieren: Werte einzelner F\u00e4lle" },
      { "IDS_GRAPHS_LINE_CASE_NUMBER_RADIO", "Fallnummer" },
      { "IDK_GRAPHS_LINE_CASE_NUMBER_RADIO_KEY", 77 },
      { "IDS_GRAPHS_LINE_CATEGORY_LABELS_CAPTION", "Kategoriebeschriftungen" },
      { "IDS_GRAPHS_LINE_REPRESENTS_COLON_LABEL", "Linie entspricht:" },
      { "IDK_GRAPHS_LINE_REPRESENTS_COLON_LABEL_KEY", 76 },
      
      //-- multiple line
      { "IDS_DEFINE_MULTIPLE_LINE_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Mehrfachliniendiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_GRAPHS_MULTIPLE_LINE_BY_LABEL", "Linien definieren durch:" },
      { "IDK_GRAPHS_MULTIPLE_LINE_BY_LABEL_KEY", 68 },
      
      { "IDS_DEFINE_MULTIPLE_LINE_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Mehrfachliniendiagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      { "IDS_GRAPH_LINE_CHANGE_SUMMARY_BUTTON", "Auswertungsfunktion..." },
      { "IDK_GRAPH_LINE_CHANGE_SUMMARY_BUTTON_KEY", 85 },
      { "IDS_DEFINE_MULTIPLE_LINE_VALUES_OF_INDV_CASES_TITLE", "Mehrfachliniendiagramm definieren: Werte einzelner F\u00e4lle" },
      
      //-- dropline
      { "IDS_DEFINE_DROPLINE_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Verbundliniendiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_GRAPHS_DROPLINE_REPRESENT_TITLE", "Punkte entsprechen" },
      { "IDS_GRAPHS_DROPLINE_POINTS_BY_LABEL", "Punkte definieren durch:" },
      { "IDK_GRAPHS_DROPLINE_POINTS_BY_LABEL_KEY", 68 },
      { "IDS_DEFINE_DROPLINE_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Verbundliniendiagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      { "IDS_GRAPHS_DROPLINE_REPRESENTS_COLON_LABEL", "Punkte entsprechen:" },
      { "IDK_GRAPHS_DROPLINE_REPRESENTS_COLON_LABEL_KEY", 78 },
      { "IDS_DEFINE_DROPLINE_VALUES_OF_INDV_CASES_TITLE", "Verbundliniendiagramm definieren: Werte einzelner F\u00e4lle" },
      
      //-- area chart
      { "IDS_SIMPLE_AREA_IMAGE", "bgarea.png" },
      { "IDS_STACKED_AREA_IMAGE", "bgmarea.png" },
      
      { "IDS_SIMPLE", "Einfach" },
      { "IDS_STACKED", "Gestapelt" },
      { "IDS_SOURCE_LIST_LABEL", " " },
      { "IDK_ SOURCE_LIST_LABEL _KEY", 35 },
      
      { "IDS_AREA_CHARTS_TITLE", "Fl\u00e4chendiagramme" },
      { "IDS_GRAPHS_AREA_TYPE_OF_AREA", new String[]{"Einfach", "Gestapelt"} },
      { "IDS_DATA_CHART_BORDER_TITLE", "Daten im Diagramm" },
      { "IDS_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO", "Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDK_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO_KEY", 71 },
      { "IDS_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO", "Auswertung \u00fcber verschiedene Variablen" },
      { "IDK_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO_KEY", 86 },
      { "IDS_VALUES_OF_INDIVIDUAL_CASES_RADIO", "Werte einzelner F\u00e4lle" },
      { "IDK_VALUES_OF_INDIVIDUAL_CASES_RADIO_KEY", 73 },
      
      { "IDS_DEFINE_SIMPLE_AREA_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Einfaches Fl\u00e4chendiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_GRAPH_AREA_CHANGE_STATISTIC_BUTTON", "Statistik \u00e4ndern..." },
      { "IDK_GRAPH_AREA_CHANGE_STATISTIC_BUTTON_KEY", 84 },
      { "IDS_GRAPHS_AREA_SIMPLE_GROUPS_OF_CASES_FILEPATH", "Datei..." },
      { "IDK_GRAPHS_AREA_SIMPLE_GROUPS_OF_CASES_FILEPATH_KEY", 68 },
      { "IDS_GRAPHS_AREA_AREAS_REPRESENT_RADIO", "Fl\u00e4che entspricht" },
      { "IDS_GRAPHS_AREA_N_OF_CASES_RADIO", "Anzahl der F\u00e4lle" },
      { "IDK_GRAPHS_AREA_N_OF_CASES_RADIO_KEY", 78 },
      { "IDS_GRAPHS_AREA_CUM_DOT_N_RADIO", "Kum. Anzahl" },
      { "IDK_GRAPHS_AREA_CUM_DOT_N_RADIO_KEY", 75 },
      { "IDS_GRAPHS_AREA_OTHER_STATISTIC_RADIO", "Andere Statistik (z. B. Mittelwert)" },
      { "IDK_GRAPHS_AREA_OTHER_STATISTIC_RADIO_KEY", 83 },
      { "IDS_GRAPHS_AREA_PERCENT_OF_CASES_RADIO", "% der F\u00e4lle" },
      { "IDK_GRAPHS_AREA_PERCENT_OF_CASES_RADIO_KEY", 69 },
      { "IDS_GRAPHS_AREA_CUM_DOT_PERCENT_RADIO", "Kum. %" },
      { "IDK_GRAPHS_AREA_CUM_DOT_PERCENT_RADIO_KEY", 77 },
      { "IDS_GRAPHS_AREA_CATEGORY_AXIS_LABEL", "Kategorieachse:" },
      { "IDK_GRAPHS_AREA_CATEGORY_AXIS_LABEL_KEY", 75 },

      { "IDS_GRAPHS_AREA_PANEL_BY_TITLE", "Felder anordnen nach" },
      
      { "IDS_GRAPH_AREA_ROWS_COLON_LABEL", "Zeilen:" },
      { "IDK_GRAPH_AREA_ROWS_COLON_LABEL_KEY", 90 },
      { "IDS_GRAPH_AREA_COLUMNS_COLON_LABEL", "Spalten:" },
      { "IDK_GRAPH_AREA_COLUMNS_COLON_LABEL_KEY", 76 },
      
      { "IDS_GRAPHS_AREA_NEST_VARIABLES_COLUMNS_CHECK", "Variablen verschachteln (keine leeren Spalten)" },
      { "IDK_GRAPHS_AREA_NEST_VARIABLES_COLUMNS_CHECK_KEY", 73 },
      
      { "IDS_GRAPH_AREA_TEMPLATE_TITLE", "Vorlage" },
      { "IDS_GRAPHS_AREA_USE_CHART_SPECIFICATIONS_FROM_CHECK", "Diagrammeinstellungen verwenden aus:" },
      { "IDK_GRAPHS_AREA_USE_CHART_SPECIFICATIONS_FROM_CHECK_KEY", 85 },
      
      //-- simple area, separate variables
      { "IDS_DEFINE_SIMPLE_AREA_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Einfaches Fl\u00e4chendiagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      { "IDS_GRAPHS_AREA_AREAS_REPRESENT_LABEL", "Fl\u00e4che entspricht:" },
      { "IDK_GRAPHS_AREA_AREAS_REPRESENT_LABEL_KEY", 70 },
      
      //-- simple area, individual cases
      { "IDS_DEFINE_SIMPLE_AREA_VALUES_OF_INDV_CASES_TITLE", "Einfaches Fl\u00e4chendiagramm definieren: Werte einzelner F\u00e4lle" },
      
      //-- stacked area, summaries for groups of cases
      { "IDS_DEFINE_STACKED_AREA_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", "Gestapeltes Fl\u00e4chendiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_GRAPHS_AREA_AREAS_REPRESENTS_COLON_RADIO", "Fl\u00e4chen entsprechen" },
      { "IDS_GRAPHS_AREA_STACKS_BY_LABEL", "Fl\u00e4chen definieren durch:" },
      { "IDK_GRAPHS_AREA_STACKS_BY_LABEL_KEY", 68 },
      
      //-- stacked area, separate variables
      { "IDS_DEFINE_STACKED_AREA_SUMMARIES_OF_SEPARATE_VARS_TITLE", "Gestapeltes Fl\u00e4chendiagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      
      //-- stacked area, individual cases
      { "IDS_GRAPHS_AREA_CASE_NUMBER_RADIO", "Fallnummer" },
      { "IDK_GRAPHS_AREA_CASE_NUMBER_RADIO_KEY", 77 },
      { "IDS_GRAPHS_AREA_CATEGORY_LABELS_CAPTION", "Kategoriebeschriftungen" },
      
      { "IDS_GRAPHS_AREA_AREAS_REPRESENTS_COLON_LABEL", "Fl\u00e4chen entsprechen:" },
      { "IDK_GRAPHS_AREA_AREAS_REPRESENTS_COLON_LABEL_KEY", 70 },
      { "IDS_DEFINE_STACKED_AREA_VALUES_OF_INDV_CASES_TITLE", "Gestapeltes Fl\u00e4chendiagramm definieren: Werte einzelner F\u00e4lle" },

      //-- box plot chart
      { "IDS_BOXPLOT_TITLE", "Boxplot" },
      { "IDS_BOXPLOT_SIMPLE_LIST", "Einfach" },
      { "IDS_BOXPLOT_CLUSTERED_LIST", "Gruppiert" },
      { "IDS_BOXPLOT_DATA_IN_CHART_BORDER", "Daten im Diagramm" },
      { "IDS_BOXPLOT_GROUPS_RADIO_BUTTON", "Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDK_BOXPLOT_GROUPS_RADIO_BUTTON_KEY", 71 },
      { "IDS_BOXPLOT_SEPARATE_RADIO_BUTTON", "Auswertung \u00fcber verschiedene Variablen" },
      { "IDK_BOXPLOT_SEPARATE_RADIO_BUTTON_KEY", 86 },
      { "IDS_BOXPLOT_SIMPLE_IMAGE", "simple3.png" },
      { "IDS_BOXPLOT_CLUSTERED_IMAGE", "clustered2.png" },
      { "IDS_BOXPLOT_PANEL_BY_BORDER", "Felder anordnen nach" },
      { "IDS_BOXPLOT_ROW_LABEL", "Zeilen:" },
      { "IDK_BOXPLOT_ROW_LABEL_KEY", 90 },
      { "IDS_BOXPLOT_ROW_CHECK_BOX", "Variablen verschachteln (keine leeren Zeilen)" },
      { "IDK_BOXPLOT_ROW_CHECK_BOX_KEY", 78 },
      { "IDS_BOXPLOT_COLUMN_CHECK_BOX", "Variablen verschachteln (keine leeren Spalten)" },
      { "IDK_BOXPLOT_COLUMN_CHECK_BOX_KEY", 73 },
      { "IDS_BOXPLOT_COLUMN_LABEL", "Spalten:" },
      { "IDK_BOXPLOT_COLUMN_LABEL_KEY", 76 },
      { "IDS_BOXPLOT_VARIABLE_TARGET_LIST", "Variable" },
      { "IDS_BOXPLOT_BOX_TARGET_LIST", "Box" },
      { "IDS_BOXPLOT_CATEGORY_TARGET_LIST", "Kategorie:" },
      { "IDS_BOXPLOT_CASES_TARGET_LIST", "F\u00e4lle" },
      { "IDS_BOXPLOT_CLUSTER_TARGET_LIST", "Cluster" },
      { "IDS_BOXPLOT_ROW_TARGET_LIST", "Zielliste f\u00fcr Zeile" },
      { "IDS_BOXPLOT_COLUMN_TARGET_LIST", "Zielliste f\u00fcr Spalte" },
      { "IDS_BOXPLOT_SOURCE_LIST", "Quellenliste" },
      { "IDS_BOXPLOT_BUTTON", "Optionen..." },
      { "IDK_BOXPLOT_BUTTON_KEY", 79 },
      { "IDS_BOXPLOT_CATEGORY_LABEL", "Kategorieachse:" },
      { "IDK_BOXPLOT_CATEGORY_LABEL_KEY", 67 },
      
      { "IDS_BOXPLOT_CASES_LABEL", "Fallbeschriftung:" },
      { "IDS_BOXPLOT_BOXES_LABEL", "Box entspricht:" },
      { "IDK_BOXPLOT_BOXES_LABEL_KEY", 66 },
      
      { "IDS_BOXPLOT_CLUSTERS_LABEL", "Gruppen definieren durch:" },
      { "IDK_BOXPLOT_CLUSTERS_LABEL_KEY", 68 },
      { "IDS_BOXPLOT_CASES_LABEL", "Fallbeschriftung:" },
      { "IDK_BOXPLOT_CASES_LABEL_KEY", 66 },
      
      { "IDS_SIMPLE_BOXPLOT_GROUP_OF_TITLE", "Einfachen Boxplot definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_SIMPLE_BOXPLOT_SEPARATE_TITLE", "Einfachen Boxplot definieren: Auswertung \u00fcber verschiedene Variablen" },
      { "IDS_SIMPLE_BOXPLOT_SEPARATE_CASES_LABEL", "Fallbeschriftung:" },
      { "IDK_SIMPLE_BOXPLOT_SEPARATE_CASES_LABEL_KEY", 67 },
      
      { "IDS_CLUSTERED_BOXPLOT_GROUP_OF_TITLE", "Gruppierten Boxplot definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_CLUSTERED_BOXPLOT_SEPARATE_TITLE", "Gruppierten Boxplot definieren: Auswertung \u00fcber verschiedene Variablen" },
      { "IDS_CLUSTERED_BOXPLOT_SEPARATE_CASES_LABEL", "Fallbeschriftung:" },
      { "IDK_CLUSTERED_BOXPLOT_SEPARATE_CASES_LABEL_KEY", 65 },
      
      { "IDS_CLUSTERED_BOXPLOT_GROUP_OF_SOURCE_LABEL", "" },
      { "IDK_CLUSTERED_BOXPLOT_GROUP_OF_SOURCE_LABEL_KEY", 35 },
      { "IDS_CLUSTERED_BOXPLOT_SEPARATE_SOURCE_LABEL", "" },
      { "IDK_CLUSTERED_BOXPLOT_SEPARATE_SOURCE_LABEL_KEY", 35 },
      
      { "IDS_SIMPLE_BOXPLOT_GROUP_OF_SOURCE_LABEL", "" },
      { "IDK_SIMPLE_BOXPLOT_GROUP_OF_SOURCE_LABEL_KEY", 35 },
      { "IDS_SIMPLE_BOXPLOT_SEPARATE_SOURCE_LABEL", "" },
      { "IDK_SIMPLE_BOXPLOT_SEPARATE_SOURCE_LABEL_KEY", 35 },
      
      //-- histogram
      { "IDS_HISTOGRAM_TITLE", "Histogramm" },
      { "IDS_HISTOGRAM_ROW_LABEL", "Zeilen:" },
      { "IDK_HISTOGRAM_ROW_LABEL_KEY", 90 },
      
      { "IDS_HISTOGRAM_ROW_CHECK_BOX", "Variablen verschachteln (keine leeren Zeilen)" },
      { "IDK_HISTOGRAM_ROW_CHECK_BOX_KEY", 83 },
      
      { "IDS_HISTOGRAM_COLUMN_CHECK_BOX", "Variablen verschachteln (keine leeren Spalten)" },
      { "IDK_HISTOGRAM_COLUMN_CHECK_BOX_KEY", 69 },
      
      { "IDS_HISTOGRAM_COLUMN_LABEL", "Spalten:" },
      { "IDK_HISTOGRAM_COLUMN_LABEL_KEY", 76 },
      
      { "IDS_HISTOGRAM_DISPLAY_CHECK_BOX", "Normalverteilungskurve anzeigen" },
      { "IDK_HISTOGRAM_DISPLAY_CHECK_BOX_KEY", 78 },
      
      { "IDS_HISTOGRAM_PANEL_BY_BORDER", "Felder anordnen nach" },
      
      { "IDS_HISTOGRAM_TEMPLATE", "Vorlage" },
      { "IDS_HISTOGRAM_FILE", "Datei..." },
      { "IDK_HISTOGRAM_FILE_KEY", 68 },
      
      { "IDS_HISTOGRAM_TEMPLATE_CHART_CHECK_BOX", "Diagrammeinstellungen verwenden aus:" },
      { "IDK_HISTOGRAM_TEMPLATE_CHART_CHECK_BOX_KEY", 85 },
      
      { "IDS_HISTOGRAM_OPTION_BUTTON", "Titel..." },
      { "IDK_HISTOGRAM_OPTION_BUTTON_KEY", 84 },
      
      { "IDS_HISTOGRAM_VARIABLE_TARGET_LIST", "Variable" },
      { "IDS_HISTOGRAM_ROW_TARGET_LIST", "Zielliste f\u00fcr Zeile" },
      { "IDS_HISTOGRAM_COLUMN_TARGET_LIST", "Zielliste f\u00fcr Spalte" },
      { "IDS_HISTOGRAM_SOURCE_LIST", "Quellenliste" },
      
      { "IDS_HISTOGRAM_SUB_DIALOG_TITLES", "Titel" },
      
      { "IDS_HISTOGRAM_SOURCE_LABEL", "" },
      { "IDK_HISTOGRAM_SOURCE_LABEL_KEY", 35 },

      //-- high-low charts
      { "IDS_HILO_HIGH_LOW_CHARTS_TITLE", "Hoch-Tief-Diagramme" },
      { "IDS_HILO_DEFINE", "Definieren" },
      { "IDS_HILO_DATA_IN_CHART_ARE_PANEL_TITLE", "Daten im Diagramm" },
      
      { "IDS_HILO_SUMMARIES_FOR_GROUPS_OF_CASES", "Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDK_HILO_SUMMARIES_FOR_GROUPS_OF_CASES_KEY", 71 },
      
      { "IDS_HILO_SUMMARIES_OF_SEPERATE_VARS", "Auswertung \u00fcber verschiedene Variablen" },
      { "IDK_HILO_SUMMARIES_OF_SEPERATE_VARS_KEY", 86 },
      
      { "IDS_HILO_VALUES_OF_INDIVIDUAL_CASES", "Werte einzelner F\u00e4lle" },
      { "IDK_HILO_VALUES_OF_INDIVIDUAL_CASES_KEY", 73 },
      
      { "IDS_HILO_TYPE_OF_CHARTS",
         new String[]
                  {
            "Einfach Hoch-Tief-Schluss",
            "Einfaches Bereichsbalkendiagramm",
            "Gruppiert Hoch-Tief-Schluss",
            "Gruppiertes Bereichsbalkendiagramm",
            "Differenzbereich"
         }
      },
      
      { "IDS_HILO_SIMPLE_HILO_CLOSE", "Einfach Hoch-Tief-Schluss" },
      { "IDS_HILO_SIMPLE_RANGE_BAR", "Einfaches Bereichsbalkendiagramm" },
      { "IDS_HILO_CLUSTERED_HILO_CLOSE", "Gruppiert Hoch-Tief-Schluss" },
      { "IDS_HILO_CLUSTERED_RANGE_BAR", "Gruppiertes Bereichsbalkendiagramm" },
      { "IDS_HILO_DIFF_AREA", "Differenzbereich" },
      
      { "IDS_HILO_SIMPLE_HILO_CLOSE_IMAGE", "simplehighlowclose.png" },
      { "IDS_HILO_SIMPLE_RANGE_BAR_IMAGE", "simplerangebar.png" },
      { "IDS_HILO_CLUSTERED_HILO_CLOSE_IMAGE", "clustered-high-low.png" },
      { "IDS_HILO_CLUSTERED_RANGE_BAR_IMAGE", "clusteredrangebar.png" },
      { "IDS_HILO_DIFFERENCE_AREA_IMAGE", "difference.png" },
      
      //------------------------------
      //-- simple high-low-close, groups of cases
      //------------------------------
      { "IDS_HILO_SIMPLE_GROUPS_OF_CASES_DIALOG_TITLE", "Einfaches Hoch-Tief-Diagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      { "IDS_HILO_CHANGE_STATISTIC", "Statistik \u00e4ndern..." },
      { "IDK_HILO_CHANGE_STATISTIC_KEY", 84 },
      
      //-- N of cases, cum. N, other statistic, %, cum. %
      { "IDS_HILO_N_OF_CASES_RADIO", "Anzahl der F\u00e4lle" },
      { "IDK_HILO_N_OF_CASES_RADIO_KEY", 78 },
      { "IDS_HILO_CUM_N_RADIO", "Kum. Anzahl" },
      { "IDK_HILO_CUM_N_RADIO_KEY", 75 },
      { "IDS_HILO_OTHER_STATISTIC_RADIO", "Andere Statistik (z. B. Mittelwert)" },
      { "IDK_HILO_OTHER_STATISTIC_RADIO_KEY", 83 },
      { "IDS_HILO_PERCENT_OF_CASES_RADIO", "% der F\u00e4lle" },
      { "IDK_HILO_PERCENT_OF_CASES_RADIO_KEY", 70 },
      { "IDS_HILO_CUM_PERCENT_RADIO", "Kum. %" },
      { "IDK_HILO_CUM_PERCENT_RADIO_KEY", 77 },
      
      { "IDS_HILO_NEST_VARS_ROWS_CHECKBOX", "Variablen verschachteln (keine leeren Zeilen)" },
      { "IDK_HILO_NEST_VARS_ROWS_CHECKBOX_KEY", 69 },
      { "IDS_HILO_NEST_VARS_COLUMNS_CHECKBOX", "Variablen verschachteln (keine leeren Spalten)" },
      { "IDK_HILO_NEST_VARS_COLUMNS_CHECKBOX_KEY", 73 },
      { "IDS_HILO_CATEGORY_AXIS_LABEL", "Kategorieachse:" },
      { "IDK_HILO_CATEGORY_AXIS_LABEL_KEY", 67 },
      { "IDS_HILO_DEFINE_HIGH_LOW_CLOSE_BY_LABEL", "Hoch-Tief-Diagramm definieren durch:" },
      { "IDK_HILO_DEFINE_HIGH_LOW_CLOSE_BY_LABEL_KEY", 72 },
      { "IDS_HILO_DEFINE_TWO_GROUPS_BY_LABEL", "2 Gruppen definieren durch:" },
      { "IDK_HILO_DEFINE_TWO_GROUPS_BY_LABEL_KEY", 50 },
      { "IDS_HILO_USE_CHART_SPEC_FROM_CHECKBOX", "Diagrammeinstellungen verwenden aus:" },
      { "IDK_HILO_USE_CHART_SPEC_FROM_CHECKBOX_KEY", 85 },
      { "IDS_HILO_FILE_BUTTON", "Datei..." },
      { "IDK_HILO_FILE_BUTTON_KEY", 68 },
      { "IDS_HILO_BARS_REPRESENT_PANEL_TITLE", "Bedeutung der Balken" },
      { "IDS_HILO_LINES_REPRESENT_PANEL_TITLE", "Linien entsprechen" },
      
      { "IDS_HILO_PANEL_BY_PANEL_TITLE", "Felder anordnen nach" },
      { "IDS_HILO_TEMPLATE_PANEL_TITLE", "Vorlage" },
      
      { "IDS_HILO_ROWS_LABEL", "Zeilen:" },
      { "IDK_HILO_ROWS_LABEL_KEY", 90 },
      { "IDS_HILO_COLUMNS_LABEL", "Spalten:" },
      { "IDK_HILO_COLUMNS_LABEL_KEY", 76 },
      
      //-------------------------------------
      //-- simple high-low-close, separate variables
      //-------------------------------------
      { "IDS_HILO_SIMPLE_SEPERATE_VARIABLES_DIALOG_TITLE", "Einfaches Hoch-Tief-Diagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      { "IDS_HILO_HIGH_LABEL", "Gr\u00f6\u00dfter Wert:" },
      { "IDK_HILO_HIGH_LABEL_KEY", 71 },
      { "IDS_HILO_LOW_LABEL", "Kleinster Wert:" },
      { "IDK_HILO_LOW_LABEL_KEY", 76 },
      { "IDK_HILO_CLOSE_LABEL_KEY", 67 },
      
      { "IDS_HILO_SIMPLE_COLUMNS_LABEL", "Spalten:" },
      { "IDK_HILO_SIMPLE_COLUMNS_LABEL_KEY", 83 },
      
      //-----------------------------------------------
      //-- simple high-low-close, individual cases
      //------------------------------------------------
      { "IDS_HILO_SIMPLE_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", "Einfaches Hoch-Tief-Diagramm definieren: Werte einzelner F\u00e4lle" },
      { "IDS_HILO_SRCLIST_LABEL", " " },
      { "IDK_HILO_SRCLIST_LABEL_KEY", 35 },
      { "IDS_HILO_CATEGORY_LABELS_PANEL_TITLE", "Kategoriebeschriftungen" },
      { "IDS_HILO_CASE_NUMBER", "Fallnummer" },
      { "IDK_HILO_CASE_NUMBER_KEY", 77 },
      
      //-----------------------------------------------
      //-- simple range bar, groups of cases
      //------------------------------------------------
      { "IDS_HILO_SIMPLE_RANGE_BAR_GROUPS_OF_CASES_DIALOG_TITLE", "Einfaches Bereichsbalkendiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      
      //-----------------------------------------------
      //-- simple range bar, separate variables
      //------------------------------------------------
      { "IDS_HILO_SIMPLE_RANGE_BAR_SEPERATE_VARIABLES_DIALOG_TITLE", "Einfaches Bereichsbalkendiagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      { "IDS_HILO_BAR_PAIR_REPRESENT_PANEL_TITLE", "Balkenpaar entspricht" },
      
      { "IDS_HILO_FIRST_LABEL", "1.:" },
      { "IDK_HILO_FIRST_LABEL_KEY", 49 },
      
      { "IDS_HILO_SECOND_LABEL", "2.:" },
      { "IDK_HILO_SECOND_LABEL_KEY", 50 },

      //-----------------------------------------------
      //-- simple range bar, individual cases
      //------------------------------------------------
      { "IDS_HILO_SIMPLE_RANGE_BAR_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", "Einfaches Bereichsbalkendiagramm definieren: Werte einzelner F\u00e4lle" },
      
      //-----------------------------------------------
      //-- clustered high-low, groups of cases
      //------------------------------------------------
      { "IDS_HILO_CLUSTERED_GROUPS_OF_CASES_DIALOG_TITLE", "Gruppiertes Hoch-Tief-Diagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      
      { "IDS_HILO_DEFINE_CLUSTERS_BY_LABEL", "Gruppen definieren durch:" },
      { "IDK_HILO_DEFINE_CLUSTERS_BY_LABEL_KEY", 68 },
      
      //-----------------------------------------------
      //-- clustered high-low, separate variables
      //------------------------------------------------
      { "IDS_HILO_CLUSTERED_SEPERATE_VARIABLES_DIALOG_TITLE", "Gruppiertes Hoch-Tief-Diagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      
      { "IDS_HILO_VARIABLE_SET_FORMAT", "Variablenset %1$d von %2$d" },
      { "IDS_HILO_PREVIOUS_BUTTON", "Zur\u00fcck" },
      { "IDK_HILO_PREVIOUS_BUTTON_KEY", 90 },
      { "IDS_HILO_NEXT_BUTTON", "Weiter" },
      { "IDK_HILO_NEXT_BUTTON_KEY", 87 },
      
      { "IDS_HILO_CLUSTERED_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", "Gruppiertes Hoch-Tief-Diagramm definieren: Werte einzelner F\u00e4lle" },
      { "IDS_HILO_CLUSTERED_VARIABLE", "Variable:" },
      { "IDK_HILO_CLUSTERED_VARIABLE_KEY", 66 },
      
      //-----------------------------------------------
      //-- clustered range bar, groups of cases
      //------------------------------------------------
      { "IDS_HILO_CLUSTERED_RANGE_BAR_GROUPS_OF_CASES_DIALOG_TITLE", "Gruppiertes Bereichsbalkendiagramm definieren: Auswertung \u00fcber Kategorien einer Variablen" },
      
      //-----------------------------------------------
      //-- clustered range bar, separate variables
      //------------------------------------------------
      { "IDS_HILO_CLUSTERED_RANGE_BAR_SEPERATE_VARIABLES_DIALOG_TITLE", "Gruppiertes Bereichsbalkendiagramm definieren: Auswertung \u00fcber verschiedene Variablen" },
      { "IDS_HILO_PAIR_FORMAT", "Paar %1$d von %2$d" },
      //-----------------------------------------------
      //-- clustered range bar, individual cases
      //------------------------------------------------
      { "IDS_HILO_CLUSTERED_RANGE_BAR_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", "Gruppiertes Bereichsbalkendiagramm definieren: Werte einzelner F\u00e4lle" },
      
      //-----------------------------------------------
      //-- difference area, groups of cases
      //------------------------------------------------
      { "IDS_HILO_DIFFERENCE_AREA_GROUPS_OF_CASES_DIALOG_TITLE", "Differenzbereich definieren: Auswertungen f\u00fcr Fallgruppen" },
      
      //-----------------------------------------------
      //-- difference area, separate variables
      //------------------------------------------------
      { "IDS_HILO_DIFFERENCE_AREA_SEPERATE_VARIABLES_DIALOG_TITLE", "Differenzbereich definieren: Auswertungen separater Variablen" },
      { "IDS_HILO_DIFFERENCE_PAIR_REPRESENT_PANEL_TITLE", "Differenz des Paars entspricht" },
      
      //-----------------------------------------------
      //-- difference area, individual cases
      //------------------------------------------------
      { "IDS_HILO_DIFFERENCE_AREA_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", "Differenzbereich definieren: Werte von Einzelf\u00e4llen" },
      
      //-----------------------------------------------
      //-- high-low statistic sub-dialog
      //------------------------------------------------
      { "IDS_HILO_CHANGE_STATISTIC_TITLE", "Statistik" },
      
      //-- radio buttons
      { "IDS_HILO_STATISTIC_FOR_SELECTED_VARIABLES_TITLE_BORDER", "Statistik f\u00fcr ausgew\u00e4hlte Variable(n)" },
      { "IDS_HILO_MEAN_OF_VALUES_RADIO", "Mittelwert" },
      { "IDK_HILO_MEAN_OF_VALUES_RADIO_KEY", 77 },
      { "IDS_HILO_MEDIAN_OF_VALUES_RADIO", "Median" },
      { "IDK_HILO_MEDIAN_OF_VALUES_RADIO_KEY", 73 },
      { "IDS_HILO_MODE_OF_VALUES_RADIO", "Modalwert" },
      { "IDK_HILO_MODE_OF_VALUES_RADIO_KEY", 68 },
      { "IDS_HILO_NUMBER_OF_CASES_RADIO", "Anzahl der F\u00e4lle" },
      { "IDK_HILO_NUMBER_OF_CASES_RADIO_KEY", 90 },
      { "IDS_HILO_SUM_OF_VALUES_RADIO", "Summe" },
      { "IDK_HILO_SUM_OF_VALUES_RADIO_KEY", 83 },
      { "IDS_HILO_STANDARD_DEVIATION_RADIO", "Standardabweichung" },
      { "IDK_HILO_STANDARD_DEVIATION_RADIO_KEY", 82 },
      { "IDS_HILO_VARIANCE_RADIO", "Varianz" },
      { "IDK_HILO_VARIANCE_RADIO_KEY", 86 },
      { "IDS_HILO_MINIMUM_VALUE_RADIO", "Minimum" },
      { "IDK_HILO_MINIMUM_VALUE_RADIO_KEY", 78 },
      { "IDS_HILO_MAXIMUM_VALUE_RADIO", "Maximum" },
      { "IDK_HILO_MAXIMUM_VALUE_RADIO_KEY", 88 },
      { "IDS_HILO_CUMULATIVE_SUM_RADIO", "Kumulative Summe" },
      { "IDK_HILO_CUMULATIVE_SUM_RADIO_KEY", 85 },
      { "IDS_HILO_PERCENTAGE_ABOVE_RADIO", "Prozentsatz oberhalb" },
      { "IDK_HILO_PERCENTAGE_ABOVE_RADIO_KEY", 80 },
      { "IDS_HILO_PERCENTAGE_BELOW_RADIO", "Prozentsatz unterhalb" },
      { "IDK_HILO_PERCENTAGE_BELOW_RADIO_KEY", 90 },
      { "IDS_HILO_PERCENTILE_RADIO", "Perzentil" },
      { "IDK_HILO_PERCENTILE_RADIO_KEY", 84 },
      { "IDS_HILO_NUMBER_ABOVE_RADIO", "Anzahl oberhalb" },
      { "IDK_HILO_NUMBER_ABOVE_RADIO_KEY", 65 },
      { "IDS_HILO_NUMBER_BELOW_RADIO", "Anzahl unterhalb" },
      { "IDK_HILO_NUMBER_BELOW_RADIO_KEY", 66 },
      { "IDS_HILO_PERCENTAGE_INSIDE_RADIO", "Prozentsatz innerhalb" },
      { "IDK_HILO_PERCENTAGE_INSIDE_RADIO_KEY", 72 },
      { "IDS_HILO_NUMBER_INSIDE_RADIO", "Anzahl innerhalb" },
      { "IDK_HILO_NUMBER_INSIDE_RADIO_KEY", 69 },
      { "IDS_HILO_VALUES_ARE_GROUPED_MIDPOINTS_CHECK", "Werte sind gruppierte Mittelpunkte" },
      { "IDK_HILO_VALUES_ARE_GROUPED_MIDPOINTS_CHECK_KEY", 71 },
      { "IDS_HILO_VALUE_LABEL", "Wert:" },
      { "IDK_HILO_VALUE_LABEL_KEY", 82 },
      { "IDS_HILO_STATISTIC_LOW_LABEL", "Kleinster Wert:" },
      { "IDK_HILO_STATISTIC_LOW_LABEL_KEY", 87 },
      { "IDS_HILO_STATISTIC_HIGH_LABEL", "Gr\u00f6\u00dfter Wert:" },
      { "IDK_HILO_STATISTIC_HIGH_LABEL_KEY", 71 },
      
      { "ERR_HILO_INVALID_RANGE_MSG", "Der Wert in dem Textfeld muss kleiner-gleich dem Wert in dem verbundenen Textfeld sein." },
      
      //-------------------------------
      //-- scatter/dot dialog, initial screen
      //-------------------------------
      { "IDS_SCATTER_DOT_DIALOG_TITLE", "Streu-/Punktdiagramm" },
      { "IDS_SD_DEFINE", "Definieren" },
      { "IDS_SD_SIMPLE_SCATTER", "Einfaches Streudiagramm" },
      { "IDS_SD_MATRIX_SCATTER", "Matrixstreudiagramm" },
      { "IDS_SD_SIMPLE_DOT", "Einfaches Punktdiagramm" },
      { "IDS_SD_OVERLAY_SCATTER", "\u00dcberlagertes Streudiagramm" },
      { "IDS_SD_3D_SCATTER", "3-D-Streudiagramm" },
      
      { "IDS_SD_SIMPLE_SCATTER_IMAGE", "simplescatter.png" },
      { "IDS_SD_MATRIX_SCATTER_IMAGE", "matrixscatter.png" },
      { "IDS_SD_SIMPLE_DOT_IMAGE", "simpledot.png" },
      { "IDS_SD_OVERLAY_SCATTER_IMAGE", "overlayscatter.png" },
      { "IDS_SD_3D_SCATTER_IMAGE", "3Dscatter.png" },
      
      { "IDS_SD_SCATTERPLOT_MATRIX_SOURCE_LABEL", "" },
      { "IDK_SD_SCATTERPLOT_MATRIX_SOURCE_LABEL_KEY", 35 },
      { "IDS_SD_SCATTERPLOT_OVERLAY_SOURCE_LABEL", " " },
      { "IDK_SD_SCATTERPLOT_OVERLAY_SOURCE_LABEL_KEY", 35 },
      { "IDS_SD_SCATTERPLOT_SIMPLE_SOURCE_LABEL", "" },
      { "IDK_SD_SCATTERPLOT_SIMPLE_SOURCE_LABEL_KEY", 35 },
      { "IDS_SD_SCATTERPLOT_3D_SOURCE_LABEL", "" },
      { "IDK_SD_SCATTERPLOT_3D_SOURCE_LABEL_KEY", 35 },
      { "IDS_SD_SCATTERPLOT_SIMPLE_DOT_SOURCE_LABEL", "" },
      { "IDK_SD_SCATTERPLOT_SIMPLE_DOT_SOURCE_LABEL_KEY", 35 },
      
      //-------------------------------
      //-- scatter/dot dialog, matrix scatterplot
      //-------------------------------
      { "IDS_SD_SCATTERPLOT_MATRIX_TITLE", "Streudiagrammmatrix" },
      { "IDS_SD_MATRIX_VARIABLES", "Matrixvariablen:" },
      { "IDK_SD_MATRIX_VARIABLES_KEY", 77 },
      { "IDS_SD_SET_MARKERS_BY", "Markierungen festlegen durch:" },
      { "IDK_SD_SET_MARKERS_BY_KEY", 83 },
      { "IDS_SD_LABEL_CASES_BY", "Fallbeschriftung:" },
      { "IDK_SD_LABEL_CASES_BY_KEY", 67 },
      { "IDS_SD_TEMPLATE", "Vorlage" },
      { "IDS_SD_CHART_SPEC_CHECK", "Diagrammeinstellungen verwenden aus: " },
      { "IDK_SD_CHART_SPEC_CHECK_KEY", 85 },
      { "IDS_SD_FILE_3DOT", "Datei..." },
      { "IDK_SD_FILE_3DOT_KEY", 68 },
      { "IDS_SD_PANEL_BY_TITLE", "Felder anordnen nach" },
      { "IDS_SD_ROWS_COLON", "Zeilen:" },
      { "IDK_SD_ROWS_COLON_KEY", 90 },
      { "IDS_SD_COLUMNS_COLON", "Spalten:" },
      { "IDK_SD_COLUMNS_COLON_KEY", 76 },
      { "IDS_SD_NEST_VARS_ROWS", "Variablen verschachteln (keine leeren Zeilen)" },
      { "IDK_SD_NEST_VARS_ROWS_KEY", 78 },
      { "IDS_SD_NEST_VARS_COLUMNS", "Variablen verschachteln (keine leeren Spalten)" },
      { "IDK_SD_NEST_VARS_COLUMNS_KEY", 69 },
      
      //-------------------------------
      //-- scatter/dot dialog, overlay scatterplot
      //-------------------------------
      { "IDS_SD_USE_TEMPLATE_TITLE", "Vorlage aus Datei \u00fcbernehmen" },
      { "IDS_SD_SCATTERPLOT_OVERLAY_TITLE", "\u00dcberlagertes Streudiagramm" },
      { "IDS_SD_Y_X_PAIRS_PANEL", "Paare" },
      
      { "IDS_SD_Y_X_TABLE_COL1", "Paar" },
      { "IDS_SD_Y_X_TABLE_COL2", "Y-Variable" },
      { "IDS_SD_Y_X_TABLE_COL3", "X-Variable" },
      
      { "IDS_SD_Y_X_PAIRS", "Y-X Paare:" },
      { "IDK_SD_Y_X_PAIRS_KEY", 89 },
      { "IDS_SD_SWAP_PAIR", "Paar vertauschen" },
      { "IDK_SD_SWAP_PAIR_KEY", 83 },
      { "IDS_SD_CURRENT_SELECTIONS_TITLE", "Aktuelle Auswahl" },
      { "IDS_SD_VARIABLE_1", "Variable 1:" },
      { "IDS_SD_VARIABLE_2", "Variable 2:" },
      { "IDS_SD_TEMPLATE", "Vorlage" },
      { "IDS_SD_USE_SPEC_FROM", "Diagrammspezifikationen verwenden aus:" },
      { "IDS_SD_USE_SPEC_FROM_KEY", 85 },
      { "IDS_SD_FILE", "Datei..." },
      
      //-------------------------------
      //-- scatter/dot dialog, simple scatterplot
      //-------------------------------
      { "IDS_SD_SCATTERPLOT_SIMPLE_TITLE", "Einfaches Streudiagramm" },
      { "IDS_SD_Y_AXIS_COLON", "Y-Achse:" },
      { "IDK_SD_Y_AXIS_COLON_KEY", 89 },
      { "IDS_SD_X_AXIS_COLON", "X-Achse:" },
      { "IDK_SD_X_AXIS_COLON_KEY", 88 },
      
      //-------------------------------
      //-- scatter/dot dialog, 3D scatterplot
      //-------------------------------
      { "IDS_SD_SCATTERPLOT_3D_TITLE", "3-D-Streudiagramm" },
      { "IDS_SD_Z_AXIS_COLON", "Z-Achse:" },
      { "IDK_SD_Z_AXIS_COLON_KEY", 90 },
      
      //-------------------------------
      //-- scatter/dot dialog, simple dot plot
      //-------------------------------
      { "IDS_SD_SCATTERPLOT_SIMPLE_DOT_TITLE", "Definition eines einfachen Punktdiagramms" },
      
      { "IDS_SD_X_AXIS_VAR_COLON", "X-Achsen-Variable:" },
      { "IDK_SD_X_AXIS_VAR_COLON_KEY", 88 },
      
      //-------------------------------
      //-- scatter/dot dialog, simple dot plot options sub-dialog
      //-------------------------------
      { "IDS_SD_SCATTERPLOT_SIMPLE_DOT_OPTIONS_TITLE", "Definieren eines einfachen Punktdiagramms: Optionen" },
      { "IDK_EXCLUDE_CASES_LISTWISE_RADIO_KEY", 76 },
      
      { "IDS_OPT_SUBDLG_FOR_SIMPLE_DOT_DISPLAY_GROUPS_CHECK", "Fehlende Werte als Kategorie anzeigen" },
      { "IDK_OPT_SUBDLG_FOR_SIMPLE_DOT_DISPLAY_GROUPS_CHECK_KEY", 68 },
      
      //-------------------------------
      //-- scatter/dot shapes
      //-------------------------------
      { "IDS_SD_ASYMMETRIC_LABEL", "Asymmetrisch" },
      { "IDK_SD_ASYMMETRIC_LABEL_KEY", 65 },
      { "IDS_SD_SYMMETRIC_LABEL", "Symmetrisch" },
      { "IDK_SD_SYMMETRIC_LABEL_KEY", 83 },
      { "IDS_SD_FLAT_LABEL", "Flach" },
      { "IDK_SD_FLAT_LABEL_KEY", 70 },
      { "IDS_SD_ASYMMETRIC_IMAGE", "AsymmetricShapeUn.png" },
      { "IDS_SD_SYMMETRIC_IMAGE", "SymmetricShapeUn.png" },
      { "IDS_SD_FLAT_IMAGE", "FlattenedShapeUn.png" },
      
      //-- chart builder opening message
      { "IDS_CHART_BUILDER_DESCRIPTION", "Bevor Sie dieses Dialogfeld verwenden, muss das Messniveau f\u00fcr jede "
            + "Variable im Diagramm korrekt festgelegt werden. Wenn das Diagramm kategoriale Variablen enth\u00e4lt,"
            + " m\u00fcssen au\u00dferdem Wertbeschriftungen f\u00fcr jede Kategorie definiert werden." },
      { "IDS_CHART_BUILDER_DEFINE_DESCRIPTION", "\n\nKlicken Sie auf 'Variableneigenschaften definieren', um das "
            + "Messniveau festzulegen oder Beschriftungen f\u00fcr Diagrammvariablen zu definieren." },
      { "IDS_CHART_BUILDER_OK_DESCRIPTION", "\n\nKlicken Sie auf 'OK', um das Diagramm zu definieren." },
      { "IDS_DONT_SHOW_DIALOG", "Dieses Dialogfeld nicht mehr anzeigen" },

      //-- chart builder
      { "IDS_CHART_BUILDER_WINDOW_TITLE", "Diagrammerstellung" },
      { "IDS_CANVAS_LOWER_DATA_MSG", "<HTML><I>Diagrammvorschau verwendet Beispieldaten</I></HTML>" },
      
      { "IDS_GALLERY_TAB", "Galerie" },
      { "IDS_GALLERY_TAB_TIP", "Diagrammgalerie-Prototypen" },
      { "IDS_BASIC_ELEMENTS_TAB", "Grundelemente" },
      { "IDS_BASIC_ELEMENTS_TAB_TIP", "Grundbausteine f\u00fcr Diagramme" },
      { "IDS_GROUPS_TAB", "Gruppen/Punkt-ID" },
      { "IDS_GROUPS_TAB_TIP", "Gruppierungsvariablen und/oder Punkt-ID hinzuf\u00fcgen" },
      { "IDS_TITLES_TAB", "Titel/Fu\u00dfnoten" },
      { "IDS_TITLES_TAB_TIP", "Diagrammtitel und Fu\u00dfnoten" },
      { "IDS_TITLES_TAB_INFO", "Markierte Elemente f\u00fcgen Titel und Fu\u00dfnoten zum Diagramm hinzu. Bearbeiten "
            + "Sie den Text unter \"Eigenschaften\"." },

      { "IDS_TITLE1", "Titel 1" },
      { "IDK_TITLE1_KEY", 49 },
      { "IDS_TITLE2", "Titel 2" },
      { "IDK_TITLE2_KEY", 50 },
      { "IDS_SUBTITLE1", "Untertitel" },
      { "IDK_SUBTITLE1_KEY", 85 },
      { "IDS_FOOTNOTE1", "Fu\u00dfnote 1" },
      { "IDK_FOOTNOTE1_KEY", 70 },
      { "IDS_FOOTNOTE2", "Fu\u00dfnote 2" },
      { "IDK_FOOTNOTE2_KEY", 69 },

      { "IDS_GROUPS_TAB_INFO", "Markierte Elemente f\u00fcgen Ablegebereiche zum Erstellungsbereich hinzu, denen "
            + "Variablen zugewiesen werden k\u00f6nnen." },
      
      { "IDS_EXPAND", "Seitliche Anzeige erweitern" },
      { "IDS_COLLAPSE", "Seitliche Anzeige reduzieren" },
      
      //-- side panel zone names, tooltips and labels
      { "IDS_CLUSTER_X", "Clustervariable auf X" },
      { "IDS_CLUSTER_VAR_X", "Clustervariable auf X" },
      { "IDK_CLUSTER_X_KEY", 88 },
      { "IDS_CLUSTER_Z", "Clustervariable auf Z" },
      { "IDS_CLUSTER_VAR_Z", "Clustervariable auf Z" },
      { "IDK_CLUSTER_Z_KEY", 90 },
      { "IDS_GROUP_STACK", "Gruppierungs-/Stapelvariable" },
      { "IDK_GROUP_STACK_KEY", 71 },
      { "IDS_ROWS_PANEL_VAR", "Zeilenfeldvariable" },
      { "IDK_ROWS_PANEL_KEY", 90 },
      { "IDS_COLS_PANEL", "Spaltenfeldvariable" },
      { "IDK_COLS_PANEL_KEY", 83 },
      { "IDS_POINT_ID", "Punkt-ID-Beschriftung" },
      { "IDK_POINT_ID_KEY", 73 },

      //-- messages for gallery and canvas
      { "IDS_CANVAS_GALLERY_MSG", "Ziehen Sie ein Galeriediagramm als Ausgangspunkt hierher" +
            "\n\nODER\n\n" +
            "Klicken Sie auf die Registerkarte \"Grundelemente\", um ein Diagramm Element f\u00fcr Element " +
            "zu erstellen" },
      { "IDS_CANVAS_BASICEL_MSG", "Ziehen Sie ein Symbol f\u00fcr ein Koordinatensystem oder Element hierher, " +
            "um mit dem Diagramm zu beginnen" +
            "\n\nODER\n\n" +
            "Klicken Sie auf \"Galerie\", um ein vordefiniertes Diagramm als Ausgangspunkt zu verwenden" },
      
      //-- coordinate and element images
      { "IDS_1D_COORDS_IMAGE", "cbcoord_1d.png" },
      { "IDS_2D_COORDS_IMAGE", "cbcoord_2d.png" },
      { "IDS_3D_COORDS_IMAGE", "cbcoord_3d.png" },
      { "IDS_POLAR_COORDS_IMAGE", "cbcoord_polar.png" },
      { "IDS_DUALY_COORDS_IMAGE", "cbcoord_dualy.png" },
      
      { "IDS_AREA_IMAGE", "cbarea.png" },
      { "IDS_POINT_IMAGE", "cbpoint.png" },
      { "IDS_BAR_IMAGE", "cbbar.png" },
      { "IDS_LINE_ELEMENT_IMAGE", "cbline.png" },
      { "IDS_SCHEMA_IMAGE", "cbschema.png" },
      { "IDS_HILO_IMAGE", "cbhilo.png" },
      { "IDS_DIFFAREA_IMAGE", "cbdiffarea.png" },
      { "IDS_SPLOM_IMAGE", "cbsplom.png" },
      { "IDS_POLAR_IMAGE", "cbpolar.png" },
      { "IDS_PYRAMID_IMAGE", "cbpyramid.png" },
      
      { "IDS_AREA_IMAGE_D", "cbarea_disabled.png" },
      { "IDS_POINT_IMAGE_D", "cbpoint_disabled.png" },
      { "IDS_BAR_IMAGE_D", "cbbar_disabled.png" },
      { "IDS_LINE_ELEMENT_IMAGE_D", "cbline_disabled.png" },
      { "IDS_SCHEMA_IMAGE_D", "cbschema_disabled.png" },
      { "IDS_HILO_IMAGE_D", "cbhilo_disabled.png" },
      { "IDS_DIFFAREA_IMAGE_D", "cbdiffarea_disabled.png" },
      { "IDS_SPLOM_IMAGE_D", "cbsplom_disabled.png" },
      { "IDS_POLAR_IMAGE_D", "cbpolar_disabled.png" },
      { "IDS_PYRAMID_IMAGE_D", "cbpyramid_disabled.png" },
      
      { "IDS_COLLAPSE_IMAGE", "collapse.png" },
      { "IDS_EXPAND_IMAGE", "expand.png" },
      
      { "IDS_CHOOSE_AXES", "Achsen ausw\u00e4hlen:" },
      { "IDS_CHOOSE_AXES_KEY", 65 },
      { "IDS_CHOOSE_ELEMS", "Elemente ausw\u00e4hlen:" },
      { "IDS_CHOOSE_ELEMS_KEY", 69 },
      
      { "IDS_TRANSPOSE", "Transponieren" },
      
      { "IDS_1D_COORDS_IMAGE_TIP", "Eindimensionale Koordinaten" },
      { "IDS_2D_COORDS_IMAGE_TIP", "Zweidimensionale Koordinaten" },
      { "IDS_3D_COORDS_IMAGE_TIP", "Dreidimensionale Koordinaten" },
      { "IDS_POLAR_COORDS_IMAGE_TIP", "Dimensionale Polarkoordinaten" },
      { "IDS_DUALY_COORDS_IMAGE_TIP", "Doppelte Y-Koordinaten" },
      
      { "IDS_AREA_IMAGE_TIP", "Bereich" },
      { "IDS_POINT_IMAGE_TIP", "Punkt" },
      { "IDS_BAR_IMAGE_TIP", "Balken" },
      { "IDS_LINE_ELEMENT_IMAGE_TIP", "Linie" },
      { "IDS_SCHEMA_IMAGE_TIP", "Boxplot" },
      { "IDS_HILO_IMAGE_TIP", "Hoch-Tief" },
      { "IDS_DIFFAREA_IMAGE_TIP", "Differenzbereich" },
      { "IDS_SPLOM_IMAGE_TIP", "Streudiagrammmatrix" },
      { "IDS_POLAR_IMAGE_TIP", "Kreisdiagramm" },
      { "IDS_PYRAMID_IMAGE_TIP", "Bev\u00f6lkerungspyramide" },
      
      //-- gallery categories
      { "IDS_CHOOSE_FROM", "Ausw\u00e4hlen aus:" },
      { "IDS_CHOOSE_FROM_KEY", 87 },
      { "IDS_FAVORITES", "Favoriten" },
      { "IDS_BAR", "Balken" },
      { "IDS_LINE", "Linie" },
      { "IDS_AREA", "Bereich" },
      { "IDS_PIE_POLAR", "Kreis/Polar" },
      { "IDS_SCATTER_DOT", "Streu-/Punktdiagramm" },
      { "IDS_HISTOGRAM", "Histogramm" },
      { "IDS_HI_LO", "Hoch-Tief" },
      { "IDS_SCHEMA", "Boxplot" },
      { "IDS_DUAL_AXES", "Doppelachsen" },
      
      //-- gallery sub-category names
      { "IDS_SIMPLE_SCATTER_WITH_FITLINE_TITLE", "Einfache Streuung mit Anpassungslinie" },
      
      //-- labels and tooltips for the side panel controls
      { "IDS_COPY_TO_CANVAS", "Diagramm in Erstellungsbereich kopieren" },
      { "IDS_DEL_FROM_FAVS", "Aus Favoriten l\u00f6schen" },
      { "IDS_EDIT_NAMES", "Namen bearbeiten..." },
      
      { "ERR_DEL_CONFIRM_MSG", "M\u00f6chten Sie das Diagramm %s endg\u00fcltig l\u00f6schen? Dieser Vorgang kann nicht r\u00fcckg\u00e4ngig gemacht werden." },
      
      //-- names editor dialog
      { "IDS_NAMES_TITLE", "Galerienamen" },
      { "IDS_G_NAMES_PROMPT", "Verwenden Sie die Steuerelemente unten, um die Diagrammnamen in der " +
            "Diagrammgalerie direkt zu bearbeiten, oder die Schaltfl\u00e4chen 'Importieren'/'Exportieren', um " +
            "UTF-8-Darstellungen aller Bibliotheksnamen vom Datentr\u00e4ger zu lesen bzw. darauf zu schreiben." },
      { "IDS_APPLY_CHANGE", "\u00c4nderung zuweisen" },
      { "IDS_EXPORT_NAMES", "Namen exportieren..." },
      { "IDS_IMPORT_NAMES", "Namen importieren..." },
      
      //-- canvas drop zone prompts
      { "IDS_X_AXIS", "X-Achse?" },
      { "IDS_Y_AXIS", "Y-Achse?" },
      { "IDS_HIGH_VAR", "Hoch-Variable?" },
      { "IDS_LOW_VAR", "Tief-Variable?" },
      { "IDS_CLOSE_VAR", "Schluss-Variable?" },
      { "IDS_DIFFAREA_VAR", "Y-Achsen-Variable?" },
      { "IDS_Z_AXIS", "Z-Achse?" },
      { "IDS_STACK", "Stapel" },
      { "IDS_POINT_ID_VAR", "Punktbeschriftungsvariable?" },
      { "IDS_PANEL", "Feld?" },
      { "IDS_SLICE_BY", "Aufteilen nach?" },
      { "IDS_ANGLE_VAR", "Winkelvariable?" },
      { "IDS_DIST_VAR", "Verteilungsvariable?" },
      { "IDS_SPLIT_VAR", "Teilungsvariable?" },
      { "IDS_MATRIX_VAR", "Streumatrix?" },
      { "IDS_FILTER_VAR", "Filter?" },
      
      { "IDS_CAT_NUM", "Kategorie %d" },
      { "IDS_MORE_CATS", "[Mehr...]" },
      
      //-- options dialog
      { "IDS_CB_OPTIONS_TITLE", "Optionen" },
      { "IDS_SYSMIS_INFO", "Systemdefiniert fehlende Werte werden immer ausgeschlossen, Sie k\u00f6nnen aber "
            + "die Behandlung benutzerdefiniert fehlender Werte in SPSS Statistics festlegen." },
      { "IDS_USER_MISSING", "Benutzerdefiniert fehlende Werte" },
      { "IDS_BREAK_VARS", "Breakvariablen" },
      { "IDS_EXCLUDE", "Ausschlie\u00dfen" },
      { "IDK_EXCLUDE_KEY", 69 },
      { "IDS_INCLUDE", "Einschlie\u00dfen" },
      { "IDK_INCLUDE_KEY", 73 },
      { "IDS_SUMMARY_STATS", "Auswertungsstatistik und Fallwerte" },
      { "IDS_EXCLUDE_LISTWISE", "F\u00fcr konsistente Fallbasis listenweise ausschlie\u00dfen" },
      { "IDK_EXCLUDE_LISTWISE_KEY", 76 },
      { "IDS_EXCLUDE_VARIABLEWISE", "Variable f\u00fcr Variable ausschlie\u00dfen" },
      { "IDK_EXCLUDE_VARIABLEWISE_KEY", 86 },
      
      //-- templates dialog
      { "IDS_TEMPLATES", "Vorlagen" },
      { "IDS_TEMPLATE_INFO", "Wenn in SPSS Statistics Optionen (Men\u00fc \"Bearbeiten\" im Dateneditor) " +
            "eine Vorlage angegeben wurde, wird diese zuerst zugewiesen. Anschlie\u00dfend werden die " +
            "aktivierten Vorlagen in der unten aufgef\u00fchrten Reihenfolge zugewiesen." },
      { "IDS_CHART_SIZE", "Diagrammgr\u00f6\u00dfe" },
      { "IDS_PANELS", "Felder" },
      { "IDS_WRAP_PANELS", "Felder umbrechen" },
      { "IDK_WRAP_PANELS_KEY", 85 },
      { "IDS_DEF_TEMPLATE", "Standardvorlage:" },
      { "IDS_NONE", "Keine" },
      { "IDS_TEMPLATE_FILES", "Vorlagendateien:" },
      { "IDK_TEMPLATE_FILES_KEY", 68 },
      { "IDS_DESCRIPTION", "Beschreibung:" },
      { "IDK_DESCRIPTION_KEY", 66 },
      { "IDS_ADD", "Hinzuf\u00fcgen..." },
      { "IDK_ADD_KEY", 72 },
      { "IDS_SELECT_TEMPLATE", "(Zum Anzeigen der Beschreibung eine Vorlage ausw\u00e4hlen)" },
      { "IDS_FIND_TEMPLATE_FILES", "Vorlagendateien suchen" },
      
      //-- grouping zone
      { "IDS_GROUPING_DLG_TITLE", "Gruppierungszone" },
      { "IDS_GROUPING_VAR", "Gruppierungsvariable:" },
      { "IDS_GROUPING_PROMPT", "Gruppen unterscheiden nach:" },
      { "IDK_GROUPING_PROMPT_KEY", 68 },
      { "IDS_COLOR", "Farbe" },
      { "IDS_PATTERN", "Muster" },
      { "IDS_COLORS", "Farbe" },
      { "IDS_PATTERNS", "Muster" },
      { "IDS_ARRANGEMENT_PROMPT", "Anordnung:" },
      { "IDK_ARRANGEMENT_PROMPT_KEY", 65 },
      { "IDS_XY_PAIRS", "Y-X-Paare" },
      { "IDS_PAIRS_BY", "Paare unterscheiden nach:" },
      { "IDS_SET_COLOR", "Farbe festlegen" },
      { "IDS_SET_PATTERN", "Muster festlegen" },
      { "IDS_SET_COLOR_CAP", "Farbe festlegen" },
      { "IDS_SET_PATTERN_CAP", "Muster festlegen" },
      { "ERR_CONFIRM_STYLE_CHANGE", "Wenn Sie diese Gruppierungsvariable \u00e4ndern, sodass Gruppen nach " +
            "%1$s unterschieden werden, wird die andere Gruppierungsvariable ge\u00e4ndert, sodass Gruppen nach " +
            "%2$s unterschieden werden. M\u00f6chten Sie diese \u00c4nderung trotzdem vornehmen?" },
      
      //-- properties panel labels
      { "IDS_POINT_ID1", "Punkt-ID" },
      { "IDS_PROPS_WINDOW", "Eigenschaftenfenster" },
      { "IDK_PROPS_WINDOW_KEY", 84 },
      { "IDS_GROUPING_ZONE", "Gruppierungszone" },
      { "IDS_COL_PANEL_ZONE", "Spaltenfeldzone" },
      { "IDS_ROW_PANEL_ZONE", "Zeilenfeldzone" },
      { "IDS_POINT_ID_ZONE", "Punkt-ID-Zone" },
      
      { "IDS_ADD_MENU_ITEM", "Hinzuf\u00fcgen" },
      { "IDK_ADD_MENU_ITEM_KEY", 72 },
      { "IDS_REMOVE_MENU_ITEM", "Entfernen" },
      { "IDK_REMOVE_MENU_ITEM_KEY", 82 },
      { "IDS_ADD_GROUPING", "Hinzuf\u00fcgen..." },
      { "IDK_ADD_GROUPING_KEY", 72 },
      { "IDS_EDIT_GROUPING", "Bearbeiten..." },
      { "IDK_EDIT_GROUPING_KEY", 69 },
      { "IDS_DELETE_GROUPING", "Entfernen" },
      { "IDK_DELETE_GROUPING_KEY", 82 },
      { "IDS_TRANSPOSE_AXES", "Achsen transponieren" },
      { "IDK_TRANSPOSE_AXES_KEY", 83 },
      
      { "IDS_ADD_TO_FAVORITES", "Zu Favoriten hinzuf\u00fcgen..." },
      { "IDK_ADD_TO_FAVORITES_KEY", 70 },
      { "IDS_CLEAR_CANVAS", "Erstellungsbereich leeren" },
      { "IDK_CLEAR_CANVAS_KEY", 78 },
      { "IDS_CANVASMENU_DELETE", "Variable l\u00f6schen" },
      { "IDK_CANVASMENU_DELETE_KEY", 86 },
      
      { "IDS_ADD_TO_FAVS_TITLE", "Zu Favoriten hinzuf\u00fcgen" },
      { "IDS_FAVS_PROMPT", "Titel f\u00fcr den neuen Diagrammprototyp eingeben:" },
      
      //-- undo/redo menu items
      { "IDS_CHANGE_COORDINATES", "Koordinaten \u00e4ndern" },
      { "IDS_ADD_ELEMENT", "Datenelement hinzuf\u00fcgen" },
      { "IDS_ADD_VAR", "Variable hinzuf\u00fcgen" },
      { "IDS_DELETE_VAR", "Variable l\u00f6schen" },
      { "IDS_APPLY_PROPERTIES", "Eigenschaften zuweisen" },
      { "IDS_APPLY_GALLERY_CHART", "Galeriediagramm zuweisen" },
      
      //-- legend zone popup menu
      { "IDS_ADD_ZONE", "Legende hinzuf\u00fcgen" },
      { "IDS_EDIT_ZONE", "Legende bearbeiten" },
      { "IDS_DELETE_ZONE", "Legende l\u00f6schen" },
      
      //-- titles and footnotes popup menu
      { "IDS_ADD_TITLE", "Titel hinzuf\u00fcgen" },
      { "IDS_ADD_FOOTNOTE", "Fu\u00dfnote hinzuf\u00fcgen" },
      { "IDS_REMOVE_TITLE", "Titel entfernen" },
      { "IDS_REMOVE_FOOTNOTE", "Fu\u00dfnote entfernen" },
      
      //-- names of generated titles and footnotes
      { "IDS_T1", "T1" },
      { "IDS_T2", "T2" },
      { "IDS_S", "S" },
      { "IDS_F1", "F1" },
      { "IDS_F2", "F2" },
      
      { "ERR_NO_CLUSTERED_SCALE", "Auf der f\u00fcr die Gruppierung verwendeten Achse darf keine metrische Variable abgelegt werden." },
      
      //-- matrix plots
      { "IDS_VAR_PAIRS", "Variablenpaare" },
      
      //-- summary separate variables categories
      { "IDS_CREATE_SSV_TITLE", "Zusammenfassungsgruppe erstellen" },
      { "IDI_SSV_PREVIEW", "summary_group.png" },
      { "IDS_SSV_INFO", "Die Werte der Variablen werden zum Zusammenfassen der Daten verwendet. Die Namen der " +
            "Variablen werden als Diagrammkategorien verwendet.\n\nDie Werte werden durch eine spezielle SUMMARY-" +
            "Variable dargestellt, die der Y-Achse zugewiesen ist. Variablen, die Kategorien definieren, werden " +
            "durch eine spezielle INDEX-Variable dargestellt, die auf einer Kategorieachse oder als " +
            "Gruppierungs- oder Feldvariable verwendet werden kann." },
      { "IDS_INDEX_PROMPT", "INDEX-Kategoriebeschriftungen" },
      { "IDK_INDEX_PROMPT_KEY", 66 },
      { "IDS_INDEX", "INDEX" },
      
      { "IDS_ELEMENT_PROPERTIES", "Elementeigenschaften" },
      { "IDS_CHART_APPEARANCE", "Diagrammdarstellung" },
      { "IDS_EDIT_PROPERTIES", "Eigenschaften bearbeiten von:" },
      { "IDK_EDIT_PROPERTIES_KEY", 69 },

      //-- statistics
      { "IDS_RESET_PCT_BASE", "Die Prozentbasis wurde auf das Gesamtergebnis zur\u00fcckgesetzt." },
      { "IDS_NORMAL", "Normal" },
      { "IDS_VALUE_STAT", "Wert" },
      { "IDS_NUM_OF_CASES_STAT", "Anzahl" },
      { "IDS_CUM_NUM_CASES_STAT", "Kumulierte Anzahl" },
      { "IDS_MEAN_OF_VALS_STAT", "Mittelwert" },
      { "IDS_MEDIAN_OF_VALS_STAT", "Median" },
      { "IDS_MODE_OF_VALS_STAT", "Modalwert" },
      { "IDS_STD_DEVIATION_STAT", "Standardabweichung" },
      { "IDS_VARIANCE_STAT", "Varianz" },
      { "IDS_MIN_VALUE_STAT", "Minimum" },
      { "IDS_MAX_VALUE_STAT", "Maximum" },
      { "IDS_SUM_OF_VALS_STAT", "Summe" },
      { "IDS_CUM_SUM_STAT", "Kumulative Summe" },
      { "IDS_GROUP_MEDIAN_STAT", "Gruppenmedian" },
      { "IDS_VALID_N_STAT", "G\u00fcltige Anzahl" },
      { "IDS_RESPONSES_STAT", "Antworten" },
      { "IDS_CUM_RESPONSES_STAT", "Kumulierte Antworten" },
      { "IDS_PCT_OF_CASES_STAT", "Prozentsatz (%s)" },
      { "IDS_CUM_PCT_CASES_STAT", "Kumulativer Prozentsatz" },
      { "IDS_PCTILE_STAT", "Perzentil (%s)" },
      { "IDS_GPCTILE_STAT", "G-Perzentil (%s)" },
      { "IDS_NUM_ABOVE_STAT", "Anzahl gr\u00f6\u00dfer als (%s)" },
      { "IDS_NUM_BELOW_STAT", "Anzahl kleiner als (%s)" },
      { "IDS_RESPONSE_PCT_STAT", "Antwortprozentsatz" },
      { "IDS_CUM_RESPONSE_PCT_STAT", "Kumulierter Antwortprozentsatz" },
      { "IDS_PCT_ABOVE_STAT", "Prozentsatz gr\u00f6\u00dfer als (%s)" },
      { "IDS_PCT_BELOW_STAT", "Prozentsatz kleiner als (%s)" },
      { "IDS_NUM_IN_RANGE_STAT", "Anzahl im Bereich (%1$s, %2$s)" },
      { "IDS_PCT_IN_RANGE_STAT", "Prozentsatz im Bereich (%1$s, %2$s)" },
      { "IDS_HISTOGRAM_STAT", "Histogramm" },
      { "IDS_HISTOGRAM_PCT_STAT", "Histogrammprozent" },
      { "IDS_SCHEMA_STAT", "Boxplot" },
      { "IDS_DOTPLOT_STAT", "Punktdiagramm" },
      
      { "IDS_STATISTICS", "Statistik" },
      { "IDS_STATISTIC_COLON", "Statistik" },
      { "IDK_STATISTIC_COLON_KEY", 83 },
      { "IDS_SET_PARAMETERS", "Parameter festlegen..." },
      { "IDK_SET_PARAMETERS_KEY", 77 },
      
      { "IDS_DIFF_AREA", "Differenzbereich" },
      { "IDS_HI_LO_CLOSE", "Hoch-Tief-Schluss" },
      { "IDS_POINT", "Punkt" },
      { "IDS_POLAR_INTERVAL", "Polarintervall" },
      { "IDS_PYRAMID", "Pyramide" },
      { "IDS_BOX", "Box" },
      { "IDS_SCATTERMATRIX", "Streumatrix" },
      { "IDS_PARMS_DLG_TITLE", "Elementeigenschaften: Parameter festlegen" },
      { "IDS_PCT_BASE_PROMPT", "Nenner f\u00fcr die Berechnung des Prozentsatzes:" },
      { "IDS_RESP_PCT_DENOM", "Nenner f\u00fcr die Berechnung des Antwortprozentsatzes:" },
      { "IDS_GRAND_TOTAL", "Gesamtergebnis" },
      { "IDS_X_TOTAL", "Gesamt f\u00fcr jede X-Achsen-Kategorie" },
      { "IDS_Z_TOTAL", "Gesamt f\u00fcr jede Z-Achsen-Kategorie" },
      { "IDS_LEGEND_TOTAL", "Gesamt f\u00fcr jede Kategorie der Legendenvariablen" },
      { "IDS_PANEL_TOTAL", "Gesamt f\u00fcr Feld" },
      
      { "IDS_LINE_COLOR_LOWER", "selbe Linienfarbe" },
      { "IDS_FILL_COLOR_LOWER", "selbe F\u00fcllfarbe" },
      { "IDS_LINE_PATTERN_LOWER ", "selbes Linienmuster" },
      { "IDS_FILL_PATTERN_LOWER", "selbes F\u00fcllmuster" },
      { "IDS_MARKER_PATTERN_LOWER", "selbes Markierungsmuster" },
      
      { "IDS_PERCENTILE", "Perzentil" },
      { "IDK_PERCENTILE_KEY", 80 },
      { "IDS_G_PERCENTILE", "Gruppenperzentil:" },
      { "IDK_G_PERCENTILE_KEY", 71 },
      { "IDS_PCT_LESS_THAN", "Prozentsatz der F\u00e4lle kleiner als:" },
      { "IDK_PCT_LESS_THAN_KEY", 80 },
      { "IDS_PCT_GREATER_THAN", "Prozentsatz der F\u00e4lle gr\u00f6\u00dfer als:" },
      { "IDK_PCT_GREATER_THAN_KEY", 80 },
      { "IDS_NUM_LESS_THAN", "Anzahl der F\u00e4lle kleiner als:" },
      { "IDK_NUM_LESS_THAN_KEY", 78 },
      { "IDS_NUM_GREATER_THAN", "Anzahl der F\u00e4lle gr\u00f6\u00dfer als:" },
      { "IDK_NUM_GREATER_THAN_KEY", 78 },
      { "IDS_RANGE", "Bereich" },
      { "ERR_RANGE_ERROR", "Der kleinste Wert muss kleiner-gleich dem gr\u00f6\u00dften Wert sein." },
      
      //-- bar properties
      { "IDS_BAR_SMALL_IMAGE", "bar_small.png" },
      { "IDS_IBEAM_SMALL_IMAGE", "ibeam_small.png" },
      { "IDS_LINE_SMALL_IMAGE", "line_small.png" },
      { "IDS_BAR_STYLE", "Balkenart:" },
      { "IDK_BAR_STYLE_KEY", 66 },
      { "IDS_IBEAM", "Doppel-T" },
      { "IDS_WHISKER", "Stab" },
      
      { "IDS_SHOW_ERROR_BARS", "Fehlerbalken anzeigen" },
      { "IDK_SHOW_ERROR_BARS_KEY", 69 },
      
      { "IDS_EBARS_REP", "Fehlerbalken entsprechen" },
      { "IDS_CONF_INT", "Konfidenzintervalle" },
      { "IDK_CONF_INT_KEY", 90 },
      { "IDS_EBAR_LEVEL", "Stufe (%):" },
      { "IDK_EBAR_LEVEL_KEY", 85 },
      { "IDS_STD_ERR", "Standardfehler" },
      { "IDK_STD_ERR_KEY", 84 },
      { "IDS_STD_ERR_MULT", "Multiplikator:" },
      { "IDK_STD_ERR_MULT_KEY", 77 },
      { "IDS_STD_DEV", "Standardabweichung" },
      { "IDK_STD_DEV_KEY", 87 },
      { "IDS_STD_DEV_MULT", "Multiplikator:" },
      { "IDK_STD_DEV_MULT_KEY", 80 },
      
      { "IDS_TYPE", "Typ:" },
      { "IDK_TYPE_KEY", 84 },
      { "IDS_LOCATION", "Lage:" },
      { "IDK_LOCATION_KEY", 76 },
      
      { "IDS_INTERPOLATE_CHECK", "Durch fehlende Werte interpolieren" },
      { "IDK_INTERPOLATE_CHECK_KEY", 73 },
      
      { "IDS_INTERP_STRAIGHT_IMAGE", "interpolate_straight.png" },
      { "IDS_INTERP_STEP_IMAGE", "interpolate_step.png" },
      { "IDS_INTERP_JUMP_IMAGE", "interpolate_jump.png" },
      { "IDS_INTERP_SPLINE_IMAGE", "interpolate_spline.png" },
      
      { "IDS_STRAIGHT", "Gerade" },
      { "IDS_JUMP", "Sprung" },
      { "IDS_STEP", "Schritt" },
      { "IDS_SPLINE", "Spline" },
      
      { "IDS_LEFT", "Links" },
      { "IDS_RIGHT", "Rechts" },
      { "IDS_CENTER", "Mitte" },
      
      //-- line
      { "IDS_STACK_IDENTICAL", "Identische Werte stapeln" },
      { "IDK_STACK_IDENTICAL_KEY", 73 },

      { "IDS_DISPLAY_DROPLINES", "Vertikale Verbundlinien zwischen Punkten anzeigen" },
      { "IDK_DISPLAY_DROPLINES_KEY", 86 },
      
      //-- linear fit lines
      { "IDS_LINEAR_FITLINES", "Lineare Anpassungslinien" },
      { "IDS_LINEAR_FITLINES_TOTAL", "Gesamtsumme" },
      { "IDK_LINEAR_FITLINES_TOTAL_KEY", 71 },
      { "IDS_LINEAR_FITLINES_SUBGROUPS", "Untergruppen" },
      { "IDK_LINEAR_FITLINES_SUBGROUPS_KEY", 85 },
      { "IDS_MATRIX_VARIABLES", "Matrixvariablen" },
      
      //-- order and shape
      { "IDS_ORDER", "Reihenfolge:" },
      { "IDK_ORDER_KEY", 79 },
      { "IDS_ASYMMETRIC", "Asymmetrisch" },
      { "IDK_ASYMMETRIC_KEY", 65 },
      { "IDS_SYMMETRIC", "Symmetrisch" },
      { "IDK_SYMMETRIC_KEY", 83 },
      { "IDS_FLAT", "Flach" },
      { "IDK_FLAT_KEY", 70 },
      { "IDS_ASYMMETRIC_IMAGE", "asymmetric.png" },
      { "IDS_SYMMETRIC_IMAGE", "symmetric.png" },
      { "IDS_FLAT_IMAGE", "flattened.png" },
      
      { "IDS_XY_PAIRS_COLON", "Y-X Paare:" },
      { "IDK_XY_PAIRS_COLON_KEY", 88 },
      { "IDS_MULTI_VARS", "<HTML><I>Mehrere Variablen</I></HTML>" },
      
      //-- marker symbol names
      { "IDS_IBEAM2", "Doppel-T" },
      { "IDS_FLOWER", "Blume" },
      { "IDS_SQUARE", "Quadratisch" },
      { "IDS_POLYGON", "Polygon" },
      { "IDS_PLUS", "Plus" },
      { "IDS_MALE", "M\u00e4nnlich" },
      { "IDS_STAR", "Stern" },
      { "IDS_FEMALE", "Weiblich" },
      { "IDS_CROSS", "Quer" },
      { "IDS_CIRCLE", "Kreis" },
      { "IDS_BOWTIE", "Fliege" },
      { "IDS_ARROW", "Pfeil" },
      //-- marker symbol images
      { "IDS_IBEAM_IMAGE", "ibeam_symbol.png" },
      { "IDS_FLOWER_IMAGE", "flower_symbol.png" },
      { "IDS_SQUARE_IMAGE", "square_symbol.png" },
      { "IDS_POLYGON_IMAGE", "polygon_symbol.png" },
      { "IDS_PLUS_IMAGE", "plus_symbol.png" },
      { "IDS_MALE_IMAGE", "male_symbol.png" },
      { "IDS_LINE_IMAGE", "line_symbol.png" },
      { "IDS_STAR_IMAGE", "star_symbol.png" },
      { "IDS_FEMALE_IMAGE", "female_symbol.png" },
      { "IDS_CROSS_IMAGE", "cross_symbol.png" },
      { "IDS_CIRCLE_IMAGE", "circle_symbol.png" },
      { "IDS_BOWTIE_IMAGE", "bowtie_symbol.png" },
      { "IDS_ARROW_IMAGE", "arrow_symbol.png" },
      
      //-- histogram properties
      { "IDS_SHOW_NORMAL_CURVE", "Normalverteilungskurve anzeigen" },
      { "IDK_SHOW_NORMAL_CURVE_KEY", 78 },
      
      { "IDS_ANCHOR_1ST_BIN", "Erste Klasse verankern" },
      { "IDS_BIN_SIZES", "Klassengr\u00f6\u00dfen" },
      
      { "IDS_AUTO_ANCHOR", "Automatisch" },
      { "IDK_AUTO_ANCHOR_KEY", 85 },
      
      { "IDS_CUSTOM_ANCHOR", "Benutzerdefinierter Wert f\u00fcr Anker:" },
      { "IDK_CUSTOM_ANCHOR_KEY", 66 },
      
      { "IDS_AUTO_BIN_SIZE", "Automatisch" },
      { "IDK_AUTO_BIN_SIZE_KEY", 79 },
      
      { "IDS_CUSTOM_BIN_SIZE", "Anpassen" },
      { "IDK_CUSTOM_BIN_SIZE_KEY", 83 },
      
      { "IDS_NUM_INTERVALS", "Anzahl der Intervalle:" },
      { "IDK_NUM_INTERVALS_KEY", 78 },
      
      { "IDS_INTERVAL_WIDTH", "Intervallbreite:" },
      { "IDK_INTERVAL_WIDTH_KEY", 73 },
      
      //-- distribution options
      { "IDS_SCALE_VAR_OPTS", "Verteilungsoptionen f\u00fcr metrische Variablen:" },
      { "IDS_CAT_VAR_OPTS", "Verteilungsoptionen f\u00fcr kategoriale Variablen:" },
      
      { "IDS_CONF_INT_LEVEL", "Niveau (%) f\u00fcr Konfidenzintervalle:" },
      { "IDK_CONF_INT_LEVEL_KEY", 75 },
      
      //-- messages
      { "ERR_RANGE_STAT_WARNING", "F\u00fcr Bereichsachsen sind kompatible Statistiken erforderlich." +
            " Sollen die anderen Statistiken so festgelegt werden, dass Kompatibilit\u00e4t erzielt wird?" },
      
      { "IDS_VAR_SUBST", "Variable %d:" },
      { "IDS_MARKER_TYPE_PROMPT", "Punktstil f\u00fcr Schlie\u00dfen:" },
      { "IDK_MARKER_TYPE_PROMPT_KEY", 80 },
      
      //-- summary separate variables messages
      { "ERR_SSV_STAT_WARNING", "F\u00fcr Achsen mit Zusammenfassungen separater Variablen sind kompatible "
            + "Statistiken erforderlich. Sollen die anderen Statistiken so festgelegt werden, dass Kompatibilit\u00e4t "
            + "erzielt wird?" },
      
      //-- dual Y axis messages
      { "IDS_BASE_AXIS", "Y-Achse%d" },
      { "IDS_ASSIGNED_Y_AXIS", "Zugewiesene Y-Achse:" },
      { "IDK_ASSIGNED_Y_AXIS_KEY", 89 },
      
      { "ERR_DUALY_STAT_WARNING", "F\u00fcr doppelte Y-Achsen sind kompatible Statistiken erforderlich." +
            " Soll die Statistik des anderen Elements so festgelegt werden, dass Kompatibilit\u00e4t erzielt wird?" },
      
      //-- element property sheet titles
      { "IDS_EL_PROP_AXIS", "%1$s-Achse%2$d" },
      
      { "IDS_GROUP_COLOR", "GruppeFarbe" },
      { "IDS_GROUP_PATTERN", "GruppeMuster" },
      { "IDS_FILTER_PANEL", "Filteranzeige" },
      { "IDS_ROWS_PANEL", "Zeilenfeldvariable" },
      { "IDS_COLUMNS_PANEL", "Spaltenfeld" },
      
      //-- variable properties, axis
      { "IDS_AXIS_LABEL", "Achsenbeschriftung:" },
      { "IDK_AXIS_LABEL_KEY", 66 },
      { "IDS_LEGEND_LABEL", "Legendenbeschriftung:" },
      { "IDS_PANEL_LABEL", "Feldbeschriftung:" },
      { "IDS_CATEGORIES", "Kategorien" },
      { "IDS_EXCLUDED", "Ausgeschlossen:" },
      { "IDK_EXCLUDED_KEY", 65 },
      { "IDS_SORT_BY", "Sortieren nach:" },
      { "IDK_SORT_BY_KEY", 83 },
      { "IDS_DIRECTION", "Richtung:" },
      { "IDK_DIRECTION_KEY", 73 },
      { "IDS_CUSTOM_SORT", "Anpassen" },
      { "IDS_LABEL_SORT", "Beschriftung" },
      { "IDS_VALUE_SORT", "Wert" },
      { "IDS_ASCENDING_SORT", "Aufsteigend" },
      { "IDS_DESCENDING_SORT", "Absteigend" },
      
      { "IDS_EMPTY_CATS", "Kleine/leere Kategorien" },
      { "IDS_SHOW_EMPTY_CATS", "Leere beschriftete Kategorien anzeigen" },
      { "IDK_SHOW_EMPTY_CATS_KEY", 76 },
      { "IDS_SHOW_PRESENT_CATS", "Nur in den Daten vorhandene Kategorien anzeigen" },
      { "IDK_SHOW_PRESENT_CATS_KEY", 78 },
      { "IDS_COLLAPSE_SMALL_CATS", "Kleine Kategorien zusammenfassen" },
      { "IDK_COLLAPSE_SMALL_CATS_KEY", 75 },
      { "IDS_COLLAPSE_IF_LESS", "Zusammenfassen, wenn % kleiner:" },
      { "IDK_COLLAPSE_IF_LESS_KEY", 90 },
      { "IDS_INCLUDE_VALUES_CHECK", "Werte ohne Beschriftung einschlie\u00dfen" },
      { "IDK_INCLUDE_VALUES_CHECK_KEY", 73 },
      
      { "IDS_SCALE_RANGE", "Skalenbereich" },
      { "IDS_SCALE_TYPE", "Skalentyp" },
      { "IDS_MINIMUM", "Minimum" },
      { "IDK_MINIMUM_KEY", 77 },
      { "IDS_MAXIMUM", "Maximum" },
      { "IDK_MAXIMUM_KEY", 88 },
      { "IDS_MAJOR_INCREMENT", "Erstes Inkrement" },
      { "IDK_MAJOR_INCREMENT_KEY", 73 },
      { "IDS_ORIGIN", "Ursprung" },
      { "IDK_ORIGIN_KEY", 85 },
      { "IDS_AUTOMATIC", "Automatisch" },
      { "IDS_CUSTOM", "Anpassen" },
      { "IDS_LINEAR", "Linear" },
      { "IDS_LOG", "Logarithmisch" },
      { "IDS_SAFE_LOG", "Logarithmisch (sicher)" },
      { "IDS_POWER", "Potenzfunktion" },
      { "IDS_BASE", "Basis:" },
      { "IDK_BASE_KEY", 66 },
      { "IDS_EXPONENT", "Exponent:" },
      { "IDK_EXPONENT_KEY", 80 },
      
      { "ERR_MIN_MORE_THAN_MAX", "Das Minimum muss kleiner als das Maximum sein" },
      { "ERR_ORIGIN_BWTN_MINMAX", "Der Ursprung muss sich zwischen Minimum und Maximum befinden" },
      { "ERR_NO_MINIMUM", "Geben Sie einen Wert f\u00fcr das Minimum ein" },
      { "ERR_NO_MAXIMUM", "Geben Sie einen Wert f\u00fcr das Maximum ein" },
      { "ERR_NO_COLLAPSE_PCT", "Geben Sie einen Wert f\u00fcr den Reduzieren-Prozentsatz ein." },
      { "ERR_MAJINC_MORE_THAN_MAX", "Das erste Inkrement muss kleiner als das Maximum minus dem Minimum sein." },
      { "ERR_LOG_BASE_ERROR", "Die Basis f\u00fcr die Log-Skala muss gr\u00f6\u00dfer als 1 sein" },
      { "ERR_NO_MAJOR_INC", "Geben Sie einen g\u00fcltigen Wert f\u00fcr das erste Inkrement ein." },
      { "ERR_NO_ORIGIN", "Geben Sie einen Wert f\u00fcr den Ursprung ein" },
      { "ERR_POWER_ERROR", "Der Exponent f\u00fcr die exponentielle Skala darf nicht null sein" },
      { "ERR_LOG_SCALE_ERROR", "Wenn Sie eine logarithmische Skala verwenden, m\u00fcssen die Werte f\u00fcr das" +
            " Minimum, das Maximum und den Schnittpunkt mit der y-Achse gr\u00f6\u00dfer als 0 sein.\n\n" +
            "Um das Problem zu beheben, \u00e4ndern Sie die Werte in positive Zahlen oder w\u00e4hlen Sie den sicheren Logarithmus aus." },
      { "ERR_POWER_SCALE_ERROR", "Wenn Sie eine exponentielle Skala mit einem negativen Exponenten verwenden," +
            " m\u00fcssen die Werte f\u00fcr das Minimum, das Maximum und den Schnittpunkt mit der y-Achse gr\u00f6\u00dfer als 0 sein.\n\n" +
            "Um das Problem zu beheben, \u00e4ndern Sie die Werte in positive Zahlen." },
      { "ERR_NO_SIZE", "Geben Sie einen Wert f\u00fcr den Diagrammgr\u00f6\u00dfen-Prozentsatz ein." },
      
      //-- table values in properties sheet
      { "IDS_LABEL_COUNT", "Anzahl" },
      { "IDS_LABEL_RESPONSES", "Antworten" },
      { "IDS_LABEL_CUM_RESPONSES", "Kumulierte Antworten" },
      { "IDS_LABEL_RESPONSE_PCT", "Antwortprozentsatz" },
      { "IDS_LABEL_CUM_RESPONSE_PCT", "Kumulierter Antwortprozentsatz" },
      { "IDS_LABEL_MINIMUM", "Minimum" },
      { "IDS_LABEL_MAXIMUM", "Maximum" },
      { "IDS_LABEL_VALIDN", "G\u00fcltige Anzahl" },
      { "IDS_LABEL_SUM", "Summe" },
      { "IDS_LABEL_MEAN", "Mittelwert" },
      { "IDS_LABEL_STDDEV", "StdAbw" },
      { "IDS_LABEL_VARIANCE", "Varianz" },
      { "IDS_LABEL_MEDIAN", "Median" },
      { "IDS_LABEL_GMEDIAN", "Gruppenmedian" },
      { "IDS_LABEL_MODE", "Modalwert" },
      { "IDS_LABEL_CUM_COUNT", "Kumulierte H\u00e4ufigkeit" },
      { "IDS_LABEL_PCT", "Prozent" },
      { "IDS_LABEL_CUM_PCT", "Kumulative Prozente" },
      { "IDS_LABEL_CUM_SUM", "Kumulative Summe" },
      { "IDS_FREQUENCY", "H\u00e4ufigkeit" },
      { "IDS_HISTOGRAM_PCT_LABEL", "H\u00e4ufigkeitsprozent" },
      { "IDS_LABEL_PTILE", "Perzentil" },
      { "IDS_LABEL_GPTILE", "Gruppenperzentil" },
      { "IDS_LABEL_PLT", "% <" },
      { "IDS_LABEL_PGT", "% >" },
      { "IDS_LABEL_NLT", "N <" },
      { "IDS_LABEL_NGT", "N >" },
      { "IDS_LABEL_PIN", "% in" },
      { "IDS_LABEL_NIN", "N in" },
      { "IDS_LABEL_NEQ", "N =" },
      { "IDS_LABEL_PEQ", "% =" },
      
      { "ERR_ELEMENT_CHANGE_WARNING", "Wenn Sie ein anderes Element ausw\u00e4hlen, ohne die \u00c4nderungen zuzuweisen, gehen die \u00c4nderungen verloren. M\u00f6chten Sie sie nun zuweisen?" },
      
      //-- text element properties
      { "IDS_TEXT_TYPE", "Texttyp:" },
      { "IDS_CONTENT", "Inhalt:" },
      { "IDK_CONTENT_KEY", 73 },
      { "IDS_TITLE_AUTOMATIC", "Automatisch" },
      { "IDK_TITLE_AUTOMATIC_KEY", 77 },
      { "IDS_TITLE_CUSTOM", "Angepasst" },
      { "IDK_TITLE_CUSTOM_KEY", 65 },
      { "IDS_TITLE_NONE", "Ohne" },
      { "IDK_TITLE_NONE_KEY", 78 },
      
      { "IDS_TITLE_INFO_TEXT", "Die ausgew\u00e4hlte Vorlage oder die Standardvorlage enth\u00e4lt " +
            "einen vordefinierten Titel. Dieser Titel wird angezeigt." },
      
      { "IDS_TITLE_OF", " von" },
      { "IDS_TITLE_BY", "Schritt:" },
      
      { "IDS_FOOTNOTE_AUTO_TEXT", "Nach Variable {0} gefiltert" },
      
      { "IDS_CLOCK_POS_IMAGE", "clock_pos.png" },
      { "IDS_ANGLE", "Winkel" },
      { "IDS_START_FIRST", "Beginn erstes Element" },
      { "IDK_START_FIRST_KEY", 69 },
      { "IDS_CLOCK_POS", "(Uhrenposition)" },
      { "IDS_CLOCKWISE", "Im Uhrzeigersinn" },
      { "IDS_COUNTER_CLOCKWISE", "Gegen den Uhrzeigersinn" },
      
      { "IDS_DISPLAY_AXIS", "Achsen anzeigen" },
      { "IDK_DISPLAY_AXIS_KEY", 88 },
      
      { "ERR_MIN_CAT_WARNING", "Es muss mindestens eine Kategorie vorhanden sein" },
      
      { "ERR_SSV_REMOVE_MSG", "Wenn Sie die letzte Kategorie entfernen, werden auch die Variablen SUMMARY " +
            "und INDEX entfernt. Soll sie tats\u00e4chlich gel\u00f6scht werden?" },
      
      //-- deleting summary separate variables within axis categories
      { "ERR_DELETE_SSV_VAR_MSG", "Wenn Sie eine Kategorie entfernen, entfernen Sie gleichzeitig eine Variable" +
            " von der %s-Achse. Soll sie tats\u00e4chlich gel\u00f6scht werden?" },
      { "IDS_SUMMARY", "AUSWERTUNG" },
      
      //-- collapse label
      { "IDS_COLLAPSED_CAT", "Andere" },
      
      //-- error bar footnotes
      { "IDS_ERROR_BARS_CI_FOOTNOTE", "Fehlerbalken: %s%% CI" },
      { "IDS_ERROR_BARS_SD_FOOTNOTE", "Fehlerbalken: +/- %s SD" },
      { "IDS_ERROR_BARS_SE_FOOTNOTE", "Fehlerbalken: +/- %s SE" },
      
      { "IDS_SPLIT", "Aufteilen" },
      
      //-- invalid charts
      { "ERR_INVALID_VARS_MSG", "Die folgenden im Diagramm verwendeten Variablen sind nicht mehr vorhanden" +
            " oder ihre Eigenschaften haben sich ge\u00e4ndert: [%s]. Entfernen Sie diese Variablen aus dem Diagramm oder klicken" +
            " Sie auf \"Zur\u00fccksetzen\" und geben Sie das Diagramm erneut an." },
      
      //-- graphboard template chooser
      { "IDS_GRAPHBOARD_TEMPLATE_WINDOW_TITLE", "Auswahl der Diagrammtafelvorlage" },
      { "IDS_GRAPHBOARD_TEMPLATE_BASIC_TITLE", "Basis" },
      { "IDS_GRAPHBOARD_TEMPLATE_DETAILED_TITLE", "Detailliert" },
      { "IDS_GRAPHBOARD_TEMPLATE_OPTIONS_TITLE", "Optionen" },
      { "IDS_GRAPHBOARD_TEMPLATE_TITLES_TITLE", "Titel" },
      //-- graphboard template import and location
      { "IDS_GB_TEMPLATE_IMPORT", "Verwalten..." },
      { "IDS_GB_TEMPLATE_IMPORT_KEY", 65 },
      { "IDS_GB_TEMPLATE_LOCATION", "Speicherort..." },
      { "IDS_GB_TEMPLATE_LOCATION_KEY", 79 },
      //-- graphboard template titles sub-dialog
      { "IDS_GBT_OUTPUT_LABEL", "Beschriftung der Ausgabe" },
      { "IDS_GBT_STYLESHEET", "Style-Sheet" },
      { "IDS_GBT_USER_MISSING_VALUES", "Benutzerdefiniert fehlende Werte" },
      { "IDS_GBT_BREAK_VARIABLES", "Breakvariablen" },
      { "IDS_GBT_SUMMARY_STATISTICS", "Auswertungsstatistik und Fallwerte" },
      
      { "IDS_GBT_LABEL", "Beschriftung:" },
      { "IDS_GBT_LABEL_KEY", 66 },
      { "IDS_GBT_DEFAULT", "Standard" },
      { "IDS_GBT_DEFAULT_KEY", 68 },
      { "IDS_GBT_SELECT", "Ausw\u00e4hlen..." },
      { "IDS_GBT_SELECT_KEY", 83 },
      { "IDS_GBT_LABEL_NOTE", "Die Ausgabebeschriftung wird im Gliederungsfenster des Ausgabeviewers " +
            "angezeigt." },
      
      { "IDS_GBT_USER_MISSING_WARNING", "Systemdefiniert fehlende Werte werden immer ausgeschlossen, " +
            "Sie k\u00f6nnen aber die Behandlung benutzerdefiniert fehlender Werte in SPSS Statistics festlegen." },
      { "IDS_GBT_EXCLUDE", "Ausschlie\u00dfen" },
      { "IDS_GBT_EXCLUDE_KEY", 69 },
      { "IDS_GBT_INCLUDE", "Einschlie\u00dfen" },
      { "IDS_GBT_INCLUDE_KEY", 78 },
      
      { "IDS_GBT_EXCLUDE_LISTWISE", "Listenweise ausschlie\u00dfen, um eine konsistente Fallbasis zu erhalten" },
      { "IDS_GBT_EXCLUDE_LISTWISE_KEY", 84 },
      { "IDS_GBT_EXCLUDE_VARIABLE", "Variable f\u00fcr Variable ausschlie\u00dfen, um die Datennutzung zu maximieren" },
      { "IDS_GBT_EXCLUDE_VARIABLE_KEY", 86 },
      //-- graphboard template message dialog image
      { "IDS_GBT_WARNING", "warning.png" },
      //-- graphboard template load stylesheet dialog title
      { "IDS_GBT_SELECT_STYLESHEET", "Style-Sheet w\u00e4hlen" },
      //-- graphboard template titles sub-dialog buttons
      { "IDS_GBT_OK", "OK" },
      { "IDS_GBT_CANCEL", "Abbrechen" },
      //-- graphboard template manage dialog
      { "SAVE_TEMPLATE_ALERT_MESSAGE", "saveTemplateAlertMessage" },
      { "SAVE_TEMPLATE_FILE__ALERT_MESSAGE", "saveTemplateFileAlertMessage" },
      { "TEMPLATE_EXIST", "templateExist" },
      { "FILE_EXIST", "fileExist" }
   };

   /**
    * ListResourceBundle calls getContents when it builds its lookup map, and the rows it returns
    * decide what getObject, getString and getStringArray can find. The value type is fixed by each
    * row, not by the key prefix. Rows such as IDK_VARIABLE_KEY hold an Integer, so getString on
    * them throws ClassCastException and they must be read with getObject. The same holds for
    * IDS_CHOOSE_AXES_KEY, which carries an IDS prefix but holds Integer 65. String[] rows such as
    * IDS_LINE_TYPE must be read with getStringArray and keep the element order written here.
    */
   @Override
   public Object[][] getContents() {
      // Returns the static array itself, so every bundle instance reads the same rows. Some values
      // carry placeholders in two styles. Those like "{0} und {1}" follow java.text.MessageFormat,
      // while those like "%1$d von %2$d" or "%s%% CI" follow String.format. With String.format,
      // "Fehlerbalken: %s%% CI" and the argument "95" give "Fehlerbalken: 95% CI", because %%
      // becomes a single percent sign. A value must be passed to the formatter that matches its
      // placeholder style.
      return contents;
   }
}
