/*
 * Spanish-language lookup table for the labels, titles, tooltips and messages of the interactive
 * output views: rule maps and word clouds, time-series model and outlier views, impact and
 * sequence diagrams, tree rule tables, page and rule dialogs, and chart wrappers. Java's
 * ResourceBundle machinery reads the key/value pairs through getContents and resolves keys on
 * request. Most values are plain strings, but the word-cloud sort entry is a String array, so it
 * must be read with getStringArray (a getString call on it throws ClassCastException). Several
 * values keep leading or trailing spaces or separators because they are joined to other text, and
 * the series-not-found message holds a {0} placeholder for MessageFormat. Two static helpers
 * expose the image resource folder and the locale-free base bundle name.
 */
package com.qualara.java_client.ui.interactive.res;

import java.util.ListResourceBundle;

/**
 * The Class InteractiveResBundle_es.
 */
public class InteractiveResBundle_es extends ListResourceBundle {
	
	/** The Constant contents. */
	private static final Object[][] contents = {
		{"IDS_INTERACTIVE_OUTPUT_TITLE", "Resultado interactivo"},
		{"IDS_INTERACTIVE_OUTPUT_TITLE_SEP", " - "}, 
		{"IDS_INTERACTIVE_COPY_TO_VIEWER_TOOLTIP", "Copiar en el Visor"},
		
		{"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY", new String[] {"Confianza", "Soporte de regla", "Elevación", "Soporte de condiciones", "Capacidad de despliegue"}},
		
		{"IDS_STEM_RULES_MAP", "Correlación de reglas"},		
		{"IDS_STEM_RULES_MAP_SORT", "Ordenar:"},		
				
		{"IDS_STEM_RULES_WORD_CLOUD", "Nube de palabras de reglas"},		
		{"IDS_STEM_RULES_WORD_CLOUD_CONFIDENCE", "Nube de palabras de reglas - Confianza"},
		{"IDS_STEM_RULES_WORD_CLOUD_SUPPORT", "Nube de palabras de reglas - Soporte de regla"},
		{"IDS_STEM_RULES_WORD_CLOUD_LIFT", "Nube de palabras de reglas - Elevación"},
		{"IDS_STEM_RULES_WORD_CLOUD_ANT_SUPPORT", "Nube de palabras de reglas - Soporte de condiciones"},
		{"IDS_STEM_RULES_WORD_CLOUD_DEPLOYABILITY", "Nube de palabras de reglas - Capacidad de despliegue"},
		{"IDS_STEM_RULES_WORD_CLOUD_SORT", "Ordenar:"},		
				
		{"IDS_STEM_RULES_CONFIDENCE", "Confianza"},
		{"IDS_STEM_RULES_SUPPORT", "Soporte de regla"},
		{"IDS_STEM_RULES_LIFT", "Elevación"},
		{"IDS_STEM_RULES_ANT_SUPPORT", "Soporte de condiciones"},
		{"IDS_STEM_RULES_DEPLOYABILITY", "Capacidad de despliegue"},
		
		{"IDS_STEM_RULE_PREFIX", "Regla"},
		
		{"IDS_TCM_CHART", "Gráfico"},
		{"IDS_TCM_HISTOGRAM", "Histograma"},
		{"IDS_TCM_DOTPLOT", "Gráfico de puntos"},
		{"IDS_TCM_MAP", "Mapa"},
		{"IDS_TCM_TABLE", "Tabla"},
		{"IDS_TCM_IMAGE", "Imagen"},
				
		{"IDS_TCM_OVERALL_MODEL_SYSTEM", "Sistema global de modelo"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_RELATIONS", "Resaltar relaciones para:"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS", "Modelos superiores"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES", "Serie única"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES", "Todas las series"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS", "Modelos sin entradas"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_NAME", "Nombre de serie:"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_HIDE_LINKS", "Ocultar enlaces con un valor de significación mayor que:"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_MODEL_FIT_STATISTICS", "Estadísticos de ajuste del modelo"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS", "Series con valores atípicos"}, 
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS", "Estadísticos de ajuste para modelos superiores"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES", "Estadísticos de ajuste para modelos asociados con "},
		{"IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING", "Los estadísticos de ajuste del modelo no están disponibles para la serie seleccionada."},
		
		
		{"IDS_TCM_OVERALL_MODEL_QUALITY", "Calidad global de modelo"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL", "Buscar modelo para objetivo:"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL_DEFAULT", "(Escriba para buscar objetivo)"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_SERIES", "(Escriba para buscar serie)"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_NOTFOUND_SERIES_MSG", "No se ha encontrado la serie {0}."},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_AIC", "AIC"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_BIC", "BIC"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_NBIC", "NBIC"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_RMSE", "RMSE"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_RMSPE", "RMSPE"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_R_SQUARED", "R cuadrado"},
		
		{"IDS_TCM_OUTLIER_DISTRIBUTION", "Distribución de valores atípicos"},
		
		{"IDS_TCM_OUTLIER_ROOT_CAUSE", "Análisis de causa raíz de valores atípicos"},
		{"IDS_TCM_OUTLIER_ROOT_CAUSE_OUTLIERS_TABLE", "Tabla"},
		{"IDS_TCM_NO_OUTLIERS_WARNING", "No hay valores atípicos asociados con la serie seleccionada."},
		
		
		{"IDS_TCM_IMPACT_DIAGRAM", "Diagrama de impacto"},
		{"IDS_TCM_IMPACT_DIAGRAM_CAUSES", "Causas"},
		{"IDS_TCM_IMPACT_DIAGRAM_EFFECTS", "Efectos"},
		{"IDS_TCM_IMPACT_DIAGRAM_SERIES_OF_INTEREST", "Serie de interés:"},
		{"IDS_TCM_IMPACT_DIAGRAM_SHOW", "Mostrar:"},
		{"IDS_TCM_IMPACT_DIAGRAM_SHOW_EFFECTS", "Efectos de serie"},
		{"IDS_TCM_IMPACT_DIAGRAM_SHOW_CAUSES", "Causas de serie"},
		{"IDS_TCM_IMPACT_DIAGRAM_NUMBER_OF_LEVELS", "Número de niveles que se va a mostrar:"},
		{"IDS_TCM_CREATE_IMPACT_DIAGRAM", "Crear diagrama de impacto"},
		{"IDS_TCM_CREATE_IMPACT_DIAGRAM_ERROR", "No se puede crear el diagrama de impacto."},
		
		
		{"IDS_TCM_SCENARIO_ANALYSIS", "Análisis del escenario"},
		{"IDS_TCM_SCENARIO_ANALYSIS_SCENARIO_DEFINITION", "Definición de escenario"},
		{"IDS_TCM_SCENARIO_ANALYSIS_FORECASTED_VALUES", "Valores predichos"},
		
		{"IDS_TCM_SEQUENCE_DIAGRAM", "Diagrama de secuencia"},
		{"IDS_TCM_SEQUENCE", "Secuencia"},
		
		
		{"IDS_TCM_SERIES_PLOTS", "Gráficos de series"},
		
		{"IDS_OUTLIER_CLUSTERS", "Clústeres de valores atípicos"},
		{"IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE", "Importancia de la característica entre clústeres"},
		{"IDS_AT_NEAREST_REGULAR_CLUSTER", "En el clúster regular más cercano"},
		
		// STP Localization
		{"IDS_STP_CLUSTERS_MAP_BY_CLOSENESS", "Mapa por proximidad"},
		{"IDS_STP_CLUSTERS_MAP_BY_SIZE", "Mapa por tamaño"},
		{"IDS_STP_CORRELATIONS_HEAT_MAP", "Mapa de calor de correlaciones"},
		{"IDS_STP_CORRELATIONS_MAP", "Mapa de correlaciones"},
		{"IDS_STP_CORRELATION", "Correlación"},
		{"IDS_STP_COVARIANCE", "Covarianza"},
		{"IDS_STP_SPATIAL_CORRELATION_MATRIX", "Matriz de correlaciones espaciales"},
		{"IDS_STP_SPATIAL_COVARIANCE_MATRIX", "Matriz de covarianzas espaciales"},
		{"IDS_STP_TIME_SERIES", "Serie temporal"},
		{"IDS_STP_TIME_SERIES_PLOT", "Gráfico de series temporales"},
		
		{"IDS_STP_TABLE_FILTER_TOP", "Arriba "},
		{"IDS_STP_TABLE_FILTER_RELATED_REGIONS", "Regiones relacionadas"},
		{"IDS_STP_TABLE_FILTER_SELECTED_REGION", "Región seleccionada: "},
		
		// Trees Localization
		{"IDS_PERFORMING_REQUESTED_ACTION", "Se está realizando la acción solicitada."},
		{"IDS_TREES_TOP_DECISION_RULES", "Reglas de decisión principales"},
		{"IDS_TREES_TABLE_CONTENTS", "Contenido de la tabla: "}, 
		{"IDS_TREES_TOP_RULES", "Reglas de decisión principales"}, 
		{"IDS_TREES_TOP_RULES_BY_CATEGORY", "Reglas principales por categoría "}, 
		{"IDS_TREES_ALL_RULES", "Todas las reglas "}, 
		{"IDS_TREES_TARGET_CATEGORY", "Categoría objetivo: "}, 
		{"IDS_TREES_FIND_RULE_BY_ID", "Buscar regla por ID:"}, 
		{"IDS_TREES_PAGE", "Página: "},
		{"IDS_TREES_PAGE_OF", " de "},
		{"IDS_PREDICTOR_IMPORTANCE", "Importancia de predictor"},
		{"IDS_PREDICTOR_LEAST", "Menor importancia"},
		{"IDS_PREDICTOR_MOST", "Mayor importancia"},
		
		// Dialogs Localization
		{"IDS_INVALID_PAGE_TITLE", "Mostrar página "},
		{"IDS_INVALID_PAGE_NUMBER", "Se ha especificado un número de página no válido."},
		{"IDS_FIND_RULE_TITLE", "Buscar regla "},
		{"IDS_RULE_ID_NOT_FOUND", "El ID de regla especificado no se ha encontrado." },
		
		// ChartWrapper Localization
		{"IDS_CHART", "Gráfico"},
		{"IDS_MAP", "Mapa"},
		{"IDS_TABLE", "Tabla"},
		{"IDS_IMAGE", "Imagen"},
		
		
		
	};
	
	/**
	 * Gets the image folder.
	 * 
	 * @return the folder with the images resources
	 */
	public static String getImageFolder(){
		// Returns the constant declared at the bottom of the class; since it is a static final
		// String set from a literal, it is a compile-time constant and is ready no matter where it
		// sits in the class body. The path uses forward slashes and ends with a slash, so a file
		// name can be appended directly. It has no leading slash, which matters for resolution:
		// Class.getResource treats such a path as relative to that class's package, while
		// ClassLoader.getResource treats it as relative to the classpath root.
		return IMAGES_DIR;
	}
	
	/**
	 * Gets the default Resource Bundle class name.
	 *
	 * @return the default Resource Bundle class name
	 */
	public static String getDefaultResourceBundleName(){
		// Gives the fully qualified base name without a locale suffix, written as a literal so it
		// can be read from a static context. Passing this name with a Spanish locale to
		// ResourceBundle.getBundle makes the candidate list include the base name plus "_es",
		// which resolves to this class. When the base bundle can also be loaded, it becomes this
		// bundle's parent, so any key missing from the table here is looked up there before a
		// MissingResourceException is thrown.
		return "com.qualara.java_client.ui.interactive.res.InteractiveResBundle";
	}
	
	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// ListResourceBundle calls this lazily, on the first key lookup, and copies the pairs into
		// an internal map. Each key must be a non-null String and each value non-null, or that
		// first load throws. If a key appeared twice, the later entry would replace the earlier
		// one in the map. The static array itself is returned, so every instance of this bundle
		// shares the same entries, and callers must not modify it.
		return contents;
	}
	
	/** The Constant for images dir. */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/interactive/res/images/"; //$NON-NLS-1$
	
}
