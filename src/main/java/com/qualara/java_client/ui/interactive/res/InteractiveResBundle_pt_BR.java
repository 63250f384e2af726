/*
 * Supplies the Brazilian Portuguese text for the interactive output views as a ListResourceBundle.
 * getContents hands the static key/value table to the ResourceBundle machinery, which builds its
 * lookup map from that table on first use. Callers ask the bundle family named by
 * getDefaultResourceBundleName for a key, and they get this text when the pt_BR locale is chosen.
 * The two static helpers need no bundle instance. They give the image folder path and the family's
 * base name.
 */
package com.qualara.java_client.ui.interactive.res;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix on the base name is what lets ResourceBundle.getBundle select this class for
 * Brazilian Portuguese. Keys absent here are looked up in the parent bundles of the same family,
 * such as the unsuffixed base bundle, when those exist.
 */
public class InteractiveResBundle_pt_BR extends ListResourceBundle {
	/**
	 * This is a classpath-style path with no leading slash and with a trailing slash. Appending a
	 * file name directly therefore gives a full resource path: adding "x.png" yields
	 * .../interactive/res/images/x.png.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/interactive/res/images/";

	/**
	 * It is static and independent of locale, so callers can get the folder without loading or
	 * choosing a bundle.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}

	/**
	 * Returns the fully qualified base name without any locale suffix. That is the form
	 * ResourceBundle.getBundle expects, so it can add the suffix itself and choose among the
	 * family's members.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.interactive.res.InteractiveResBundle";
	}

	/**
	 * ListResourceBundle calls this lazily, once per bundle instance, and copies every pair into
	 * its own map. A null key or null value in the table would therefore surface as a
	 * NullPointerException on the first lookup rather than at class load.
	 */
	@Override
	public Object[][] getContents() {
		// Hands back the shared static table itself rather than a fresh array, so every instance
		// of this bundle reads the same rows.
		return contents;
	}

	/**
	 * Each row holds a key followed by its value, and the keys must match the other locales'
	 * bundles exactly. Every value is a String except
	 * IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY, which is a String[] and must be read with
	 * getStringArray or getObject, because getString would throw ClassCastException. Its five
	 * entries follow the same order as the CONFIDENCE, SUPPORT, LIFT, ANT_SUPPORT and
	 * DEPLOYABILITY labels, so index 2 is Elevação in both. Values ending in a space, such as
	 * "Regra " or "de ", must keep it, since it separates them from following text. The {0} in the
	 * NOTFOUND_SERIES_MSG entry is a MessageFormat slot for the series name. A repeated key would
	 * silently keep only the later value.
	 */
	private static final Object[][] contents = {
	// Page Title
			{ "IDS_INTERACTIVE_OUTPUT_TITLE", "Saída Interativa" },
			{ "IDS_INTERACTIVE_OUTPUT_TITLE_SEP", " - " },
			{ "IDS_INTERACTIVE_COPY_TO_VIEWER_TOOLTIP", "Copiar para Visualizador" },
			{ "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY", new String[] { "Confiança", "Suporte de Regra", "Elevação", "Suporte de Condição", "Implementabilidade" } },
			// STEM Finalize
			{ "IDS_STEM_RULES_MAP", "Mapa de Regras" },
			{ "IDS_STEM_RULES_MAP_SORT", "Ordenar:" },

			{ "IDS_STEM_RULES_WORD_CLOUD", "Nuvem de Palavra de Regras" },
			{ "IDS_STEM_RULES_WORD_CLOUD_CONFIDENCE", "Nuvem de Palavra de Regras - Confiança" },
			{ "IDS_STEM_RULES_WORD_CLOUD_SUPPORT", "Nuvem de Palavra de Regras - Suporte de Regra" },
			{ "IDS_STEM_RULES_WORD_CLOUD_LIFT", "Nuvem de Palavra de Regras - Elevação" },
			{ "IDS_STEM_RULES_WORD_CLOUD_ANT_SUPPORT", "Nuvem de Palavra de Regras - Suporte de Condição" },
			{ "IDS_STEM_RULES_WORD_CLOUD_DEPLOYABILITY", "Nuvem de Palavra de Regras - Implementabilidade" },
			{ "IDS_STEM_RULES_WORD_CLOUD_SORT", "Ordenar:" },
			{ "IDS_STEM_RULES_CONFIDENCE", "Confiança" },
			{ "IDS_STEM_RULES_SUPPORT", "Suporte de Regra" },
			{ "IDS_STEM_RULES_LIFT", "Elevação" },
			{ "IDS_STEM_RULES_ANT_SUPPORT", "Suporte de Condição" },
			{ "IDS_STEM_RULES_DEPLOYABILITY", "Implementabilidade" },
			{ "IDS_STEM_RULE_PREFIX", "Regra " },
			// TCM Finalize

			{ "IDS_TCM_CHART", "Gráfico" },

			// Forecast Series Plot Section
			{ "IDS_TCM_HISTOGRAM", "Histograma" },
			{ "IDS_TCM_DOTPLOT", "Gráfico de pontos" },

			// Page Titles
			{ "IDS_TCM_MAP", "Mapear" },
			{ "IDS_TCM_TABLE", "Tabela" },
			{ "IDS_TCM_IMAGE", "Imagem" },

			// Overall Model System Section
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM", "Sistema de Modelo Global" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_RELATIONS", "Destacar relações para:" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS", "Modelos principais" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES", "Série única" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES", "Todas as séries" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS", "Modelos sem entradas" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_NAME", "Nome de série" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_HIDE_LINKS", "Ocultar links com valor de significância maior que:" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_MODEL_FIT_STATISTICS", "Estatística de Ajuste do Modelo" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS", "Série com Valores Discrepantes" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS", "Estatísticas de Ajuste para os Modelos Principais" },
			{ "IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES", "Estatística de Ajuste para Modelos Associados a " },
			{ "IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING", "As estatísticas do ajuste de modelo não estão disponíveis para as séries selecionadas." },

			// Overall Model Quality Section
			{ "IDS_TCM_OVERALL_MODEL_QUALITY", "Qualidade global do modelo" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL", "Localizar modelo para resposta:" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL_DEFAULT", "(Digite para localizar resposta)" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_FIND_SERIES", "(Digite para localizar série)" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_NOTFOUND_SERIES_MSG", "Série {0} não localizada" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_AIC", "AIC" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_BIC", "BIC" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_NBIC", "NBIC" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_RMSE", "REMQ" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_RMSPE", "RMSPE" },
			{ "IDS_TCM_OVERALL_MODEL_QUALITY_R_SQUARED", "R ao quadrado" },

			// Outlier Distribution Section
			{ "IDS_TCM_OUTLIER_DISTRIBUTION", "Distribuição de Valor Discrepante" },

			// Outlier Analysis Section
			{ "IDS_TCM_OUTLIER_ROOT_CAUSE", "Análise de Causa Raiz de Valor Discrepante" },
			{ "IDS_TCM_OUTLIER_ROOT_CAUSE_OUTLIERS_TABLE", "Tabela" },
			{ "IDS_TCM_NO_OUTLIERS_WARNING", "Não há nenhum valor discrepante associado às séries selecionadas." },

			// Impact Diagram
			{ "IDS_TCM_IMPACT_DIAGRAM", "Diagrama de Impacto" },
			{ "IDS_TCM_IMPACT_DIAGRAM_CAUSES", "Causas" },
			{ "IDS_TCM_IMPACT_DIAGRAM_EFFECTS", "Efeitos" },

			{ "IDS_TCM_IMPACT_DIAGRAM_SERIES_OF_INTEREST", "Série de interesse:" },
			{ "IDS_TCM_IMPACT_DIAGRAM_SHOW", "Mostrar:" },
			{ "IDS_TCM_IMPACT_DIAGRAM_SHOW_EFFECTS", "Efeitos de série" },
			{ "IDS_TCM_IMPACT_DIAGRAM_SHOW_CAUSES", "Causas de série" },
			{ "IDS_TCM_IMPACT_DIAGRAM_NUMBER_OF_LEVELS", "Número de níveis a serem exibidos:" },
			{ "IDS_TCM_CREATE_IMPACT_DIAGRAM", "Criar Diagrama de Impacto" },
			{ "IDS_TCM_CREATE_IMPACT_DIAGRAM_ERROR", "Impossível criar diagrama de impacto" },

			// Scenario Analysis
			{ "IDS_TCM_SCENARIO_ANALYSIS", "Análise de Cenário" },
			{ "IDS_TCM_SCENARIO_ANALYSIS_SCENARIO_DEFINITION", "Definição de Cenário" },
			{ "IDS_TCM_SCENARIO_ANALYSIS_FORECASTED_VALUES", "Valores Previstos" },

			// Sequence Diagram
			{ "IDS_TCM_SEQUENCE_DIAGRAM", "Diagrama de Sequência" },
			{ "IDS_TCM_SEQUENCE", "Sequência" },
			{ "IDS_TCM_SERIES_PLOTS", "Gráficos de série" },
				
			{ "IDS_OUTLIER_CLUSTERS", "Clusters com valor discrepante" },
			{ "IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE", "Pela Importância de Recurso de Cluster" },
			{ "IDS_AT_NEAREST_REGULAR_CLUSTER", "No Cluster Regular Mais Próximo" },
						
			// Spatio Temporal Prediction process
			{ "IDS_STP_CLUSTERS_MAP_BY_CLOSENESS", "Mapa por Proximidade" },
			{ "IDS_STP_CLUSTERS_MAP_BY_SIZE", "Mapa por Tamanho" },
			{ "IDS_STP_CORRELATIONS_HEAT_MAP", "Heat Map de Correlações" },
			{ "IDS_STP_CORRELATIONS_MAP", "Mapa de Correlações" },
			{ "IDS_STP_CORRELATION", "Correlação" },
			{ "IDS_STP_COVARIANCE", "Covariância" },
			{ "IDS_STP_SPATIAL_CORRELATION_MATRIX", "Matriz de Correlações Espaciais" },
			{ "IDS_STP_SPATIAL_COVARIANCE_MATRIX", "Matriz de Covariâncias Espaciais" },
			{ "IDS_STP_TIME_SERIES", "Séries temporais" },
			{ "IDS_STP_TIME_SERIES_PLOT", "Gráfico de Séries Temporais" },	
			{ "IDS_STP_TABLE_FILTER_TOP", "Parte superior " },
			{ "IDS_STP_TABLE_FILTER_RELATED_REGIONS", "Regiões Relacionadas" },
			{ "IDS_STP_TABLE_FILTER_SELECTED_REGION", "Região Selecionada: " },			
			{ "IDS_PERFORMING_REQUESTED_ACTION", "Executando a ação solicitada." },			

			//Tree Model
			{ "IDS_TREES_TOP_DECISION_RULES", "Regras de decisão principais" },
			{ "IDS_TREES_TABLE_CONTENTS", "Conteúdos da tabela:" },
			{ "IDS_TREES_TOP_RULES", "Regras de decisão principais" },
			{ "IDS_TREES_TOP_RULES_BY_CATEGORY", "Regras principais por categoria" },
			{ "IDS_TREES_ALL_RULES", "Todas as regras" },
			{ "IDS_TREES_TARGET_CATEGORY", "Categoria de resposta:" },
			{ "IDS_TREES_FIND_RULE_BY_ID", "Localizar regra por ID:" },
			{ "IDS_TREES_PAGE", "Página:" },
			{ "IDS_TREES_PAGE_OF", "de " },
			{ "IDS_PREDICTOR_IMPORTANCE" ,"Importância do Preditor"},
			{ "IDS_PREDICTOR_LEAST" ,"Menos importante"},
			{ "IDS_PREDICTOR_MOST" ,"Mais importante"},
			// Invalid Page Number Dialog
			{ "IDS_INVALID_PAGE_TITLE", "Página de exibição" },
			{ "IDS_INVALID_PAGE_NUMBER", "Um número de página inválido foi especificado." },
			{ "IDS_FIND_RULE_TITLE", "Localizar regra" },
			{ "IDS_RULE_ID_NOT_FOUND", "O ID de regra especificado não foi localizado." },

			// Common Objects
			{ "IDS_CHART", "Gráfico" }, { "IDS_MAP", "Mapear" }, { "IDS_TABLE", "Tabela" }, { "IDS_IMAGE", "Imagem" } };
}
