/*
 * Supplies the Polish text for the interactive report views as key/value pairs that Java's
 * ResourceBundle machinery looks up by key. A caller takes the base name from
 * getDefaultResourceBundleName and passes it to ResourceBundle.getBundle. For a Polish locale the
 * search reaches this class, and ListResourceBundle then calls getContents once and indexes the
 * pairs. Most values are plain strings read with getString, but one key holds a String array that
 * must be read with getStringArray. The image folder path is exposed beside the text, and the
 * class keeps no state beyond two constants and the table.
 */
package com.qualara.java_client.ui.interactive.res;

import java.util.ListResourceBundle;

public class InteractiveResBundle_pl extends ListResourceBundle{
    
    /**
     * Static, so it can be called without loading the bundle. The returned folder ends with a
     * slash, so a file name can be appended directly: getImageFolder() + "x.png" gives
     * "com/qualara/java_client/ui/interactive/res/images/x.png". It has no leading slash, which is
     * the form ClassLoader.getResource expects, whereas Class.getResource would read such a name
     * relative to this class's package.
     */
    public static String getImageFolder() { return IMAGES_DIR; }    
    /**
     * Returns the base name without any locale suffix. ResourceBundle.getBundle derives candidate
     * class names from it by appending suffixes such as _pl for the requested locale, which is how
     * this Polish subclass is reached. Passing this class's own full name instead would tie the
     * caller to Polish text whatever the locale. The string must match the package and class-name
     * prefix exactly, because candidates are loaded by fully qualified name.
     */
    public static String getDefaultResourceBundleName() { return "com.qualara.java_client.ui.interactive.res.InteractiveResBundle"; } //$NON-NLS-1$

     /**
      * A slash-separated classpath location rather than a file-system path, so it resolves inside
      * a jar as well as from a directory. As a static final string literal it is a compile-time
      * constant. It is therefore available to getImageFolder even though it is declared later in
      * the source.
      */
     private static final String IMAGES_DIR = "com/qualara/java_client/ui/interactive/res/images/"; //$NON-NLS-1$
   
     /**
      * Each row is {key, value}, and ListResourceBundle throws NullPointerException for a null key
      * or value when it builds its map. The array under
      * IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY repeats, in order, the labels of
      * IDS_STEM_RULES_CONFIDENCE, _SUPPORT, _LIFT, _ANT_SUPPORT and _DEPLOYABILITY, so index 0 is
      * confidence and index 4 deployability; getString on that key throws ClassCastException.
      * Values ending in a space are joined to what follows: IDS_STEM_RULE_PREFIX plus "12" gives
      * "Reguła 12". IDS_TCM_OVERALL_MODEL_QUALITY_NOTFOUND_SERIES_MSG holds a {0} slot for a
      * formatter such as MessageFormat.
      */
     private static final Object[][] contents =
	{
                { "IDS_INTERACTIVE_OUTPUT_TITLE",                                     "Raport interaktywny"},   				//$NON-NLS-4$
                { "IDS_INTERACTIVE_OUTPUT_TITLE_SEP",                                 " - "},   				//$NON-NLS-4$
                { "IDS_INTERACTIVE_COPY_TO_VIEWER_TOOLTIP",                           "Kopiuj do okna raport\u00f3w"},   				//$NON-NLS-4$
                { "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY",                    new String[]{"Ufno\u015b\u0107", "Pokrycie regu\u0142", "Przyrost", "Pokrycie warunk\u00f3w", "Wdra\u017calno\u015b\u0107"}},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_MAP",                                               "Mapa regu\u0142"},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_MAP_SORT",                                          "Sortuj:"},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_WORD_CLOUD",                                        "Chmura s\u0142\u00f3w regu\u0142"},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_WORD_CLOUD_CONFIDENCE",                             "Chmura s\u0142\u00f3w regu\u0142 - ufno\u015b\u0107"},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_WORD_CLOUD_SUPPORT",                                "Chmura s\u0142\u00f3w regu\u0142 - pokrycie regu\u0142y"},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_WORD_CLOUD_LIFT",                                   "Chmura s\u0142\u00f3w regu\u0142 - wzrost"},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_WORD_CLOUD_ANT_SUPPORT",                            "Chmura s\u0142\u00f3w regu\u0142 - pokrycie warunku"},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_WORD_CLOUD_DEPLOYABILITY",                          "Chmura s\u0142\u00f3w regu\u0142 - wdra\u017calno\u015b\u0107"},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_WORD_CLOUD_SORT",                                   "Sortowanie:"},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_CONFIDENCE",                                        "Ufno\u015b\u0107"},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_SUPPORT",                                           "Pokrycie regu\u0142"},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_LIFT",                                              "Przyrost"},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_ANT_SUPPORT",                                       "Pokrycie warunk\u00f3w"},   				//$NON-NLS-4$
                { "IDS_STEM_RULES_DEPLOYABILITY",                                     "Wdra\u017calno\u015b\u0107"},   				//$NON-NLS-4$
                { "IDS_STEM_RULE_PREFIX",                                             "Regu\u0142a "},   				//$NON-NLS-4$
                { "IDS_TCM_CHART",                                                    "Wykres"},
                { "IDS_TCM_HISTOGRAM",                                                "Histogram"},
                { "IDS_TCM_DOTPLOT",                                                  "Wykres punktowy"},
                { "IDS_TCM_MAP",                                                      "Mapa"},
                { "IDS_TCM_TABLE",                                                    "Tabela"},
                { "IDS_TCM_IMAGE",                                                    "Obraz"},
                { "IDS_TCM_OVERALL_MODEL_SYSTEM",                                     "Og\u00f3lny system modelu"},
                { "IDS_TCM_OVERALL_MODEL_SYSTEM_RELATIONS",                           "Pod\u015bwietl relacje dla:"},
                { "IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS",                          "Najlepsze modele"},
                { "IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES",                       "Jeden szereg"},
                { "IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES",                          "Wszystkie szeregi"},
                { "IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS",                           "Modele bez danych wej\u015bc."},
                { "IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_NAME",                         "Nazwa szeregu:"},
                { "IDS_TCM_OVERALL_MODEL_SYSTEM_HIDE_LINKS",                          "Ukryj po\u0142\u0105czenia o istotno\u015bci wi\u0119kszej ni\u017c:"},
                { "IDS_TCM_OVERALL_MODEL_SYSTEM_MODEL_FIT_STATISTICS",                "Statystyki dopasowania modelu"},
                { "IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS",                "Szereg z warto\u015bciami odstaj\u0105cymi"},
                { "IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS",       "Dopasuj statystyki dla najlepszych modeli"},
                { "IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES",    "Statystyki dopasowania dla modeli powi\u0105zanych z " }, 
                { "IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING",                          "Statystyki dopasowania modelu nie s\u0105 dost\u0119pne dla wybranego szeregu."},   
                { "IDS_TCM_OVERALL_MODEL_QUALITY",                                    "Og\u00f3lna jako\u015b\u0107 modelu"},   
                { "IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL",                         "Znajd\u017a model dla zmiennej przewidywanej:"},   
                { "IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL_DEFAULT",                 "(Wpisz, aby znale\u017a\u0107 zmienn\u0105 przewidywan\u0105)"},   
                { "IDS_TCM_OVERALL_MODEL_QUALITY_FIND_SERIES",                        "(Wpisz, aby znale\u017a\u0107 szereg)"},   
                { "IDS_TCM_OVERALL_MODEL_QUALITY_NOTFOUND_SERIES_MSG",                "Nie znaleziono szeregu {0}"},   
                { "IDS_TCM_OVERALL_MODEL_QUALITY_AIC",                                "AIC"},   
                { "IDS_TCM_OVERALL_MODEL_QUALITY_BIC",                                "BIC"},   
                { "IDS_TCM_OVERALL_MODEL_QUALITY_NBIC",                               "NBIC"},    
                { "IDS_TCM_OVERALL_MODEL_QUALITY_RMSE",                               "RMSE"},    
                { "IDS_TCM_OVERALL_MODEL_QUALITY_RMSPE",                              "RMSPE"},    
                { "IDS_TCM_OVERALL_MODEL_QUALITY_R_SQUARED",                          "R-kwadrat:"},    
                { "IDS_TCM_OUTLIER_DISTRIBUTION",                          			  "Rozk\u0142ad warto\u015bci odstaj\u0105cych"}, 
                { "IDS_TCM_OUTLIER_ROOT_CAUSE",                          			  "Analiza podstawowych przyczyn warto\u015bci odstaj\u0105cych"}, 
                { "IDS_TCM_OUTLIER_ROOT_CAUSE_OUTLIERS_TABLE",                        "Tabela"},  
                { "IDS_TCM_NO_OUTLIERS_WARNING",                                	  "Z wybranym szeregiem nie s\u0105 skojarzone \u017cadne warto\u015bci odstaj\u0105ce."},     
                { "IDS_TCM_IMPACT_DIAGRAM",                                 		  "Diagram wp\u0142ywu"},  
                { "IDS_TCM_IMPACT_DIAGRAM_CAUSES",                                 	  "Przyczyny"},  
                { "IDS_TCM_IMPACT_DIAGRAM_EFFECTS",               					  "Efekty"},  
                { "IDS_TCM_IMPACT_DIAGRAM_SERIES_OF_INTEREST",    					  "Interesuj\u0105cy szereg:"},  
                { "IDS_TCM_IMPACT_DIAGRAM_SHOW",    							      "Poka\u017c:"},  
                { "IDS_TCM_IMPACT_DIAGRAM_SHOW_EFFECTS",   				   	  	      "Efekty szeregu"},  
                { "IDS_TCM_IMPACT_DIAGRAM_SHOW_CAUSES",    							  "Przyczyny szeregu"},  
                { "IDS_TCM_IMPACT_DIAGRAM_NUMBER_OF_LEVELS",                    	  "Liczba poziom\u00f3w do wy\u015bwietlenia:"},  
                { "IDS_TCM_CREATE_IMPACT_DIAGRAM",                      	          "Utw\u00f3rz Diagram wp\u0142ywu"},  
                { "IDS_TCM_CREATE_IMPACT_DIAGRAM_ERROR",                        	  "Nie mo\u017cna utworzy\u0107 diagramu wp\u0142ywu"},  
                { "IDS_TCM_SCENARIO_ANALYSIS",                      	              "Analiza scenariusz"},  
                { "IDS_TCM_SCENARIO_ANALYSIS_SCENARIO_DEFINITION",                    "Definicja scenariusza"},  
                { "IDS_TCM_SCENARIO_ANALYSIS_FORECASTED_VALUES",                      "Prognozowane warto\u015bci"},  
                { "IDS_TCM_SEQUENCE_DIAGRAM",                      	                  "Diagram sekwencji"},  
                { "IDS_TCM_SEQUENCE",                      	                          "Numer"},  
                { "IDS_TCM_SERIES_PLOTS",                      	                      "Wykresy szereg\u00f3w"},  
                { "IDS_OUTLIER_CLUSTERS",                      	                      "Skupienia odstaj\u0105ce"},  
                { "IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE",                      	  "Wa\u017cno\u015b\u0107 predyktora mi\u0119dzy grupami"},  
                { "IDS_AT_NEAREST_REGULAR_CLUSTER",                      	          "Przy najbli\u017cszym skupieniu regularnym"},  
                { "IDS_STP_CLUSTERS_MAP_BY_CLOSENESS",                       	      "Mapa wg blisko\u015bci"},
                { "IDS_STP_CLUSTERS_MAP_BY_SIZE",                       	          "Mapa wg wielko\u015bci"},
                { "IDS_STP_CORRELATIONS_HEAT_MAP",                       	          "Mapa nat\u0119\u017ce\u0144 korelacji"},
                { "IDS_STP_CORRELATIONS_MAP",                       	              "Mapa korelacji"},
                { "IDS_STP_CORRELATION",                                              "Korelacja"},
                { "IDS_STP_COVARIANCE",                                               "Kowariancja"},
                { "IDS_STP_SPATIAL_CORRELATION_MATRIX",                               "Macierz korelacji przestrzennej"},
                { "IDS_STP_SPATIAL_COVARIANCE_MATRIX",                                "Macierz kowariancji przestrzennej"},
                { "IDS_STP_TIME_SERIES",                                              "Szeregi czasowe"},
                { "IDS_STP_TIME_SERIES_PLOT",                                         "Wykres Szeregi czasowe"},
                { "IDS_STP_TABLE_FILTER_TOP",                                         "G\u00f3rne "},
                { "IDS_STP_TABLE_FILTER_RELATED_REGIONS",                             "Pokrewne regiony"},
                { "IDS_STP_TABLE_FILTER_SELECTED_REGION",                             "Wybrany region: "},
                { "IDS_PERFORMING_REQUESTED_ACTION",                             	  "Wykonywanie \u017c\u0105danej czynno\u015bci."},
                { "IDS_TREES_TOP_DECISION_RULES",                                     "Najwa\u017cniejsze regu\u0142y decyzyjne"},
                { "IDS_TREES_TABLE_CONTENTS",                                         "Zawarto\u015b\u0107 tabeli:"},
                { "IDS_TREES_TOP_RULES",                                              "Najwa\u017cniejsze regu\u0142y decyzyjne"},
                { "IDS_TREES_TOP_RULES_BY_CATEGORY",                                  "Najwa\u017cniejsze regu\u0142y wg kategorii"},
                { "IDS_TREES_ALL_RULES",                                              "Wszystkie regu\u0142y"},
                { "IDS_TREES_TARGET_CATEGORY",                                        "Kategoria przewidywana:"},
                { "IDS_TREES_FIND_RULE_BY_ID",                                        "Znajd\u017a regu\u0142\u0119 po identyfikatorze:"},
                { "IDS_TREES_PAGE",                                                   "Strona:"},
                { "IDS_TREES_PAGE_OF",                                                "z "},
                { "IDS_PREDICTOR_IMPORTANCE",                                         "Wa\u017cno\u015b\u0107 predyktor\u00f3w"},
                { "IDS_PREDICTOR_LEAST",                                              "Najmniej wa\u017cny"},
                { "IDS_PREDICTOR_MOST",                                               "Najbardziej wa\u017cny"},
                { "IDS_INVALID_PAGE_TITLE",                                           "Wy\u015bwietl stron\u0119"},
                { "IDS_INVALID_PAGE_NUMBER",                                          "Okre\u015blono nieprawid\u0142owy numer strony."},
                { "IDS_FIND_RULE_TITLE",                                              "Znajd\u017a regu\u0142\u0119"},
                { "IDS_RULE_ID_NOT_FOUND",                                            "Nie znaleziono regu\u0142y o podanym identyfikatorze."},
                { "IDS_CHART",                                                        "Wykres"}, 
                { "IDS_MAP",                                                          "Mapa"}, 
                { "IDS_TABLE",                                                        "Tabela"}, 
                { "IDS_IMAGE",                                                        "Obraz"}, 
    };       
    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle reads it on first
     * lookup and copies the pairs into its own map, so row order does not affect which value a key
     * returns. A key missing from the table makes getString try the parent bundle, if the runtime
     * attached one, before throwing MissingResourceException.
     */
    public Object[][] getContents() { return contents; }    
}
