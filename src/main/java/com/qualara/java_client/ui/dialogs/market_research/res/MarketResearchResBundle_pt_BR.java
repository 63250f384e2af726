/*
 * Supplies Brazilian Portuguese text for a family of statistical-analysis dialogs through the
 * standard Java resource bundle mechanism. A single static two-column table pairs each String key
 * with its value. Dialog titles, labels and messages are Strings, option lists are String arrays,
 * and IDK-prefixed entries are Integer objects made by autoboxing their int literals. The JDK's
 * ListResourceBundle calls getContents once per bundle instance to build its lookup map, then
 * answers getString, getStringArray and getObject from that map. Two static helpers expose the
 * bundle family's base name and a classpath folder for images whose file names appear in the
 * table.
 */
package com.qualara.java_client.ui.dialogs.market_research.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle can find this class for the base family name with a Brazilian
 * Portuguese locale because of the _pt_BR suffix on its name. It then creates the class through
 * its implicit public no-argument constructor. A key missing here is looked up in the parent
 * bundles of the chain that getBundle builds, such as a _pt or base bundle if one exists. If no
 * bundle in the chain has the key, MissingResourceException is thrown. Nothing is computed when
 * the class is instantiated. Every lookup goes through handleGetObject, inherited from
 * ListResourceBundle, which reads the map built from getContents.
 */
public class MarketResearchResBundle_pt_BR extends ListResourceBundle {
	/**
	 * Each row is a {key, value} pair. ListResourceBundle casts column 0 to String and throws
	 * NullPointerException if a key or value is null, so every new row needs a non-null String key
	 * and a non-null value. Rows are put into a HashMap in array order, so if a key appears twice,
	 * the later row's value is the one returned. Callers must choose the accessor by value type.
	 * getString on an IDK entry throws ClassCastException because its int is boxed to Integer, so
	 * those entries need getObject, and the String[] rows need getStringArray. Values containing
	 * %1$d or %s are Formatter patterns that need matching arguments.
	 */
	private static final Object[][] contents = {
			{ "IDS_OS_OPTIMAL_SCALING_TITLE", "Regressão categórica" },

			{ "IDS_OS_SRCLIST_LABEL", ""},
			{ "IDK_OS_SRCLIST_LABEL_KEY", 35},
			
			{ "IDS_OS_DEPENDENT_VARIABLE_LABEL", "Variável dependente:" },
			{ "IDK_OS_DEPENDENT_VARIABLE_LABEL_KEY", 68},
			
			{ "IDS_OS_INDEPENDENT_VARIABLE_LABEL", "Variável(is) independente(s):" },
			{ "IDK_OS_INDEPENDENT_VARIABLE_LABEL_KEY", 73},
			
			{ "IDS_OS_DEPENDENT_DEFINE_SCALE", "Definir escala..." },	
			{ "IDK_OS_DEPENDENT_DEFINE_SCALE_KEY", 69},
			
			{ "IDS_OS_INDEPENDENT_DEFINE_SCALE", "Definir escala..." },	
			{ "IDK_OS_INDEPENDENT_DEFINE_SCALE_KEY", 70},
			
			{ "IDS_OS_DISCRETIZE", "Discretizar..." },
			{ "IDK_OS_DISCRETIZE_KEY", 67},
			
			{ "IDS_OS_MISSING", "Omisso..." },
			{ "IDK_OS_MISSING_KEY", 77},

			{ "IDS_OS_SAVE", "Salvar..." },
			{ "IDK_OS_SAVE_KEY", 86},
			
			{ "ERR_OS_PENDING_ADD_CHANGE_ERR", "Última operação de Incluir ou Alterar não foi concluída e será descartada. Clique em Cancelar para retornar para o diálogo e concluir a operação."},
			
			{ "IDS_OS_DEFINE_SCALE_TITLE", "Regressão categórica: definir escala" },
			
			{ "IDS_OS_OPTIMAL_SCALING_LEVEL_PANEL_TITLE", "Nível de escala ideal" },
			{ "IDS_OS_SPLINE_PANEL_TITLE", "Spline" },
			{ "IDS_OS_SPLINE_ORDINAL", "Spline ordinal" },
			{ "IDK_OS_SPLINE_ORDINAL_KEY", 83},
			{ "IDS_OS_SPLINE_NOMINAL", "Spline nominal" },
			{ "IDK_OS_SPLINE_NOMINAL_KEY", 80},
			{ "IDS_OS_NUMERIC", "Numérico" },
			{ "IDK_OS_NUMERIC_KEY", 85},

			{ "IDS_OS_ORDINAL", "Ordinal" },
			{ "IDK_OS_ORDINAL_KEY", 79},
			{ "IDS_OS_NOMINAL", "Nominal" },
			{ "IDK_OS_NOMINAL_KEY", 78},

			{ "IDS_OS_DEGREE_LABEL", "Grau:" },
			{ "IDK_OS_DEGREE_LABEL_KEY", 68},
			
			{ "IDS_OS_INTERIOR_KNOTS_LABEL", "Nós internos:" },
			{ "IDK_OS_INTERIOR_KNOTS_LABEL_KEY", 73},
			
			{ "ERR_OS_VALUE_OUT_OF_RANGE", "Um valor na caixa de texto está fora da amplitude." },
			
			{ "IDS_OS_DISCRETIZE_TITLE", "Regressão categórica: discretização" },
			
			{ "IDS_OS_GROUPING_PANEL_TITLE", "Agrupamento" },
			{ "IDS_OS_VARIABLES_LABEL", "Variáveis:" },
			{ "IDK_OS_VARIABLES_LABEL_KEY", 86},
			{ "IDS_OS_METHOD_LABEL", "Método:" },
			{ "IDK_OS_METHOD_LABEL_KEY", 84},
			{ "IDS_OS_CHANGE_BUTTON", "Alterar" },
			{ "IDK_OS_CHANGE_BUTTON_KEY", 72},
			
			{ "IDS_OS_NUM_OF_CATEGORIES_LABEL", "Número de categorias" },
			{ "IDK_OS_NUM_OF_CATEGORIES_LABEL_KEY", 77},

			{ "IDS_OS_DISTRIBUTION_LABEL", "Distribuição:" },

			{ "IDS_OS_NORMAL", "Normal" },
			{ "IDK_OS_NORMAL_KEY", 78},
			{ "IDS_OS_UNIFORM", "Uniforme" },
			{ "IDK_OS_UNIFORM_KEY", 85},
			{ "IDS_OS_EQUAL_INTERVALS", "Intervalos iguais:" },
			{ "IDK_OS_EQUAL_INTERVALS_KEY", 81},
			
			{ "IDS_OS_METHOD_NAMES", new String[] {
				"Não especificado",
				"Agrupamento",
				"Posto",
				"Multiplicando" } },
			
			{ "IDS_OS_UNSPECIFIED_DISPLAY_TEXT", "Não especificado" },
			{ "IDS_OS_GROUPING_DISPLAY_TEXT", "Agrupamento" },
			{ "IDS_OS_RANKING_DISPLAY_TEXT", "Posto" },
			{ "IDS_OS_MULTIPLYING_DISPLAY_TEXT", "Multiplicando" },
			{ "IDS_OS_NORMAL_DISPLAY_TEXT", "Normal" },
			{ "IDS_OS_UNIFORM_DISPLAY_TEXT", "Uniforme" },
			{ "IDS_OS_EXCLUDE_DISPLAY_TEXT", "Excluir" },

			{ "IDS_OS_NUMERIC_DISPLAY_TEXT", "Numérico" },
			{ "IDS_OS_ORDINAL_DISPLAY_TEXT", "Ordinal" },
			{ "IDS_OS_NOMINAL_DISPLAY_TEXT", "Nominal" },
			{ "IDS_OS_SPLINE_ORDINAL_DISPLAY_TEXT", "Spline ordinal" },
			{ "IDS_OS_SPLINE_NOMINAL_DISPLAY_TEXT", "Spline nominal" },
			{ "IDS_OS_IMPUTE_MODE_DISPLAY_TEXT", "Modo de imputação" },
			{ "IDS_OS_IMPUTE_EXTRA_CATEGORY_DISPLAY_TEXT", "Imputar categoria extra" },
			{ "IDS_OS_SPLINE_ORDINAL_DISPLAY_TEXT_DEFAULT", "Spline ordinal 2 2" },
			
			{ "IDS_OS_MISSING_TITLE", "Regressão categórica: valores omissos" },
			
			{ "IDS_OS_ANALYSIS_VARIABLES_LABEL", "Variáveis da análise:" },
			{ "IDK_OS_ANALYSIS_VARIABLES_LABEL_KEY", 65},
			{ "IDS_OS_EXCLUDE", "Excluir objetos com valores omissos nessa variável." },
			{ "IDK_OS_EXCLUDE_KEY", 66},
			{ "IDS_OS_IMPUTE", "Imputar valores omissos." },
			{ "IDK_OS_IMPUTE_KEY", 73},
			{ "IDS_OS_MODE", "Modo" },
			{ "IDK_OS_MODE_KEY", 68},
			{ "IDS_OS_EXTRA_CATEGORY", "Categoria extra" },
			{ "IDK_OS_EXTRA_CATEGORY_KEY", 88},
			{ "IDS_OS_MISSING_VALUE_STRATEGY_PANEL_TITLE", "Estratégia de valor omisso" },
			{ "IDS_OS_STRATEGY_PANEL_TITLE", "Estratégia" },
			
			{ "IDS_OS_OPTIONS_TITLE", "Regressão categórica: opções" },
			
			
			{ "IDS_OS_RANGE_OF_CASES", "Amplitude de casos" },
			{ "IDK_OS_RANGE_OF_CASES_KEY", 78},
			{ "IDS_OS_FIRST_LABEL", "Primeiro:" },
			{ "IDK_OS_FIRST_LABEL_KEY", 70},
			{ "IDS_OS_LAST_LABEL", "Último:" },
			{ "IDK_OS_LAST_LABEL_KEY", 83},
			{ "IDS_OS_SINGLE_CASE", "Caso único:" },
			{ "IDK_OS_SINGLE_CASE_KEY", 73},
			{ "IDS_OS_CASES_TO_TREAT", "Casos a tratar como suplementares" },
			{ "IDS_OS_NUMERICAL", "Numérico" },
			{ "IDK_OS_NUMERICAL_KEY", 85},
			{ "IDS_OS_RANDOM", "Aleatório" },
			{ "IDK_OS_RANDOM_KEY", 68},
			{ "IDS_OS_MULTIPLE", "Inicializações sistemáticas múltiplas" },
			{ "IDK_OS_MULTIPLE_KEY", 84},
			{ "IDS_OS_USEFIXED", "Usar sinais fixos para os coeficientes de regressão" },
			{ "IDK_OS_USEFIXED_KEY", 71},
			{ "IDS_OS_PATTERNS_TO_TEST", "Padrões a testar" },
			{ "IDS_OS_ALL_POSSIBLE", "Todos os padrões de sinal possíveis" },
			{ "IDK_OS_ALL_POSSIBLE_KEY", 80},
			{ "IDS_OS_REDUCED_NUM", "Número reduzido de padrões de sinal" },
			{ "IDS_OS_LOSS_OF_VARIANCE", "Perda de limite de variância (%):" },
			{ "IDK_OS_LOSS_OF_VARIANCE_KEY", 67},
			{ "IDS_OS_REDUCED_SET_DESC", "O conjunto reduzido consiste em padrões nos quais são permitidos sinais negativos apenas para variáveis com uma perda porcentual de variância acima do limite." },
			{ "IDS_OS_SIGNS_OF_REGRESSION", "Sinais de coeficientes de regressão" },
			{ "IDS_OS_READ_DATASET", "Ler do conjunto de dados" },
			{ "IDS_OS_DATASET_NAME", "Nome do conjunto de dados:" },
			{ "IDK_OS_DATASET_NAME_KEY", 68},
			{ "IDS_OS_READ_DATAFILE", "Ler do arquivo de dados" },
			{ "IDS_OS_DS_FILE", "Arquivo..." },
			{ "IDK_OS_DS_FILE_KEY", 73},
			{ "IDS_OS_SPSS_DATAFILE_FILTER", "SPSS Statistics (*.sav)" },
			{ "IDS_OS_SPSS_DATAFILE_EXT", ".sav" },
			{ "IDS_OS_SPSS_DATAFILE_OPEN", "Abrir" },
			{ "IDS_OS_SPECIFY_FILE_ERR", "Especificar um arquivo." },
			{ "IDS_OS_CONVERGENCE_LABEL", "Convergência:" },
			{ "IDK_OS_CONVERGENCE_LABEL_KEY", 86},
			{ "IDS_OS_MAX_ITERATIONS_LABEL", "Máximo de iterações:" },
			{ "IDK_OS_MAX_ITERATIONS_LABEL_KEY", 88},
			{ "IDS_OS_VARIABLE_LABELS", "Rótulos de variáveis ou rótulos de valor" },
			{ "IDK_OS_VARIABLE_LABELS_KEY", 82},
			{ "IDS_OS_LIMIT_FOR_LENGTH_LABEL", "Limite para comprimento do rótulo:" },
			{ "IDK_OS_LIMIT_FOR_LENGTH_LABEL_KEY", 76},
			{ "IDS_OS_VARIABLE_NAMES", "Nomes ou valores de variável" },
			{ "IDK_OS_VARIABLE_NAMES_KEY", 77},

			{ "IDS_OS_SUPPLEMENTARY_OBJECTS_PANEL_TITLE", "Objetos suplementares" },
			{ "IDS_OS_INITIAL_CONFIGURATION_PANEL_TITLE", "Configuração inicial" },
			{ "IDS_OS_CRITERIA_PANEL_TITLE", "Critérios" },
			{ "IDS_OS_LABEL_PLOTS_BY_PANEL_TITLE", "Rotular gráficos por" },
			
			{ "ERR_OS_WARNING_INVALID_RANGE", "O valor na caixa de texto deve ser menor ou igual ao valor na sua caixa de texto associada." },
			{ "IDS_OS_OPT_CASE_NUM_OF_SIGN_PATTERN", "Número do caso do padrão de sinal a usar:" },
			{ "IDK_OS_OPT_CASE_NUM_OF_SIGN_PATTERN_KEY", 79},
			
			{ "IDS_OS_OUTPUT_TITLE", "Regressão categórica: saída" },
			
			{ "IDS_OS_CATEGORY_QUANTIFICATION_LABEL", "Quantificações de categoria:" },
			{ "IDK_OS_CATEGORY_QUANTIFICATION_LABEL_KEY", 84},
			{ "IDS_OS_DESCRIPTIVE_STATISTICS_LABEL", "Estatísticas Descritivas:" },
			{ "IDK_OS_DESCRIPTIVE_STATISTICS_LABEL_KEY", 68},
			{ "IDS_OS_MULTIPLE_R", "R múltiplo" },
			{ "IDK_OS_MULTIPLE_R_KEY", 77},
			{ "IDS_OS_CO_EFFICIENTS", "Coeficientes" },
			{ "IDK_OS_CO_EFFICIENTS_KEY", 79},
			{ "IDS_OS_ITERATION_HISTORY", "Histórico de iteração" },
			{ "IDK_OS_ITERATION_HISTORY_KEY", 73},
			{ "IDS_OS_CORRELATION_ORIG_VARS", "Correlações de variáveis originais" },
			{ "IDK_OS_CORRELATION_ORIG_VARS_KEY", 82},
			{ "IDS_OS_CORRELATION_TRANS_VARS", "Correlações de variáveis transformadas" },
			{ "IDK_OS_CORRELATION_TRANS_VARS_KEY", 69},
			{ "IDS_OS_ANOVA", "ANOVA" },
			{ "IDK_OS_ANOVA_KEY", 78},
			{ "IDS_OS_TABLES_PANEL_TITLE", "Tabelas" },
			{ "IDS_OS_OUTPUT_REGULARIZED_MODELS", "Modelos e coeficientes regularizados" },
			{ "IDK_OS_OUTPUT_REGULARIZED_MODELS_KEY", 90},
			{ "IDS_OS_OUTPUT_RESAMPLING", "Nova amostragem" },
			{ "IDS_OS_OUTPUT_NONE", "Nenhum" },
			{ "IDK_OS_OUTPUT_NONE_KEY", 78},
			{ "IDS_OS_OUTPUT_CROSSVALIDATION", "Validação cruzada" },
			{ "IDK_OS_OUTPUT_CROSSVALIDATION_KEY", 67},
			{ "IDS_OS_OUTPUT_NUM_FOLDS", "Número de dobras:" },
			{ "IDK_OS_OUTPUT_NUM_FOLDS_KEY", 85},
			{ "IDS_OS_OUTPUT_632_BOOTSTRAP", "Bootstrap 0,632" },
			{ "IDK_OS_OUTPUT_632_BOOTSTRAP_KEY", 66},
			{ "IDS_OS_OUTPUT_NUM_SAMPLES", "Número de amostras:" },
			{ "IDK_OS_OUTPUT_NUM_SAMPLES_KEY", 83},
			{ "ERR_ENTER_A_VAL_FOLDS", "Insira um valor para o número de dobras." },
			{ "ERR_FOLDS_POS_INTEGER", "O número de dobras deve ser um número inteiro positivo." },
			{ "ERR_ENTER_A_VAL_SAMPLES", "Insira um valor para o número de amostras." },
			{ "ERR_SAMPLES_POS_INTEGER", "O número de amostras deve ser um número inteiro positivo." },
			
			{ "IDS_OS_SAVE_TITLE", "Regressão categórica: salvar" },
			{ "IDS_OS_SAVE_PREDICTED_VALUES", "Salvar valores preditos no conjunto de dados ativo" },
			{ "IDK_OS_SAVE_PREDICTED_VALUES_KEY", 80},
			{ "IDS_OS_SAVE_RESIDUALS", "Salvar resíduos no conjunto de dados ativo" },
			{ "IDK_OS_SAVE_RESIDUALS_KEY", 82},
			{ "IDS_OS_CREATE_DISCRETIZED_DATA", "Criar dados discretizados" },
			{ "IDK_OS_CREATE_DISCRETIZED_DATA_KEY", 90},
			{ "IDS_OS_SAVE_TRANSFORMED_VARS", "Salvar variáveis transformadas no conjunto de dados ativo" },
			{ "IDK_OS_SAVE_TRANSFORMED_VARS_KEY", 86},
			{ "IDS_OS_CREATE_TRANSFORMED_VARS", "Salvar variáveis transformadas em um novo conjunto de dados ou arquivo" },
			{ "IDK_OS_CREATE_TRANSFORMED_VARS_KEY", 82},
			{ "IDS_OS_DISCRETIZED_CREATE_NEW_DATASET", "Criar novo conjunto de dados" },
			{ "IDK_OS_DISCRETIZED_CREATE_NEW_DATASET_KEY", 78},
			{ "IDS_OS_TRANSFROMED_CREATE_NEW_DATASET", "Criar novo conjunto de dados" },
			{ "IDK_OS_TRANSFROMED_CREATE_NEW_DATASET_KEY", 65},
			{ "IDS_OS_DISCRETIZED_WRITE_NEW_DATA_FILE", "Gravar um novo arquivo de dados" },
			{ "IDK_OS_DISCRETIZED_WRITE_NEW_DATA_FILE_KEY", 87},
			{ "IDS_OS_TRANSFORMED_WRITE_NEW_DATA_FILE", "Gravar um novo arquivo de dados" },
			{ "IDK_OS_TRANSFORMED_WRITE_NEW_DATA_FILE_KEY", 69},
			{ "IDS_OS_DISCRETIZED_DATASET_NAME_LABEL", "Nome do conjunto de dados:" },
			{ "IDK_OS_DISCRETIZED_DATASET_NAME_LABEL_KEY", 68},
			{ "IDS_OS_TRANSFORMED_DATASET_NAME_LABEL", "Nome do conjunto de dados:" },
			{ "IDK_OS_TRANSFORMED_DATASET_NAME_LABEL_KEY", 84},
			{ "IDS_OS_DISCRETIZED_FILE", "Procurar..." },
			{ "IDK_OS_DISCRETIZED_FILE_KEY", 66},
			{ "IDS_OS_TRANSFORMED_FILE", "Procurar..." },
			{ "IDK_OS_TRANSFORMED_FILE_KEY", 79},
			{ "IDS_OS_DISCRETIZED_DATA_PANEL_TITLE", "Dados discretizados" },
			{ "IDS_OS_TRANSFORMED_VARS_PANEL_TITLE", "Variáveis transformadas" },
			{ "IDS_OS_FILE_CHOOSER_TITLE", "Regressão categórica: salvar no arquivo" },
			{ "IDS_OS_FILE_FILTER_DESC", "SPSS Statistics (*.sav)" },
			{ "IDS_OS_SAVE_FILE_EXTENSION", ".sav" },

			{ "IDS_OS_SAVE_REGULARIZED_MODELS_LABEL", "Modelos e coeficientes regularizados" },
			{ "IDS_OS_SAVE_CREATE_REGULARIZED_MODELS_CHECK", "Criar coeficientes e modelos regularizados" },
			{ "IDK_OS_SAVE_CREATE_REGULARIZED_MODELS_CHECK_KEY", 85},
			{ "IDS_OS_SAVE_REGU_CREATE_NEW_DATASET", "Criar novo conjunto de dados" },
			{ "IDK_OS_SAVE_REGU_CREATE_NEW_DATASET_KEY", 78},
			{ "IDS_OS_SAVE_REGU_DATASET_NAME", "Nome do conjunto de dados:" },
			{ "IDK_OS_SAVE_REGU_DATASET_NAME_KEY", 83},
			{ "IDS_OS_SAVE_REGU_WRITE_NEW_DATA_FILE", "Gravar um novo arquivo de dados" },
			{ "IDK_OS_SAVE_REGU_WRITE_NEW_DATA_FILE_KEY", 84},
			{ "IDS_OS_SAVE_REGU_FILE", "Procurar..." },
			{ "IDK_OS_SAVE_REGU_FILE_KEY", 83},
			
			{ "IDS_OS_SAVE_SIGNS_OF_REGRESSION_COEFF_LABEL", "Sinais de coeficientes de regressão" },
			{ "IDS_OS_SAVE_CREATE_SIGNS_REGRESSION_CHECK", "Criar sinais de coeficientes de regressão" },
			{ "IDK_OS_SAVE_CREATE_SIGNS_REGRESSION_CHECK_KEY", 71},
			{ "IDS_OS_SAVE_REG_CREATE_NEW_DATASET", "Criar novo conjunto de dados" },
			{ "IDK_OS_SAVE_REG_CREATE_NEW_DATASET_KEY", 67},
			{ "IDS_OS_SAVE_REG_DATASET_NAME", "Nome do conjunto de dados:" },
			{ "IDK_OS_SAVE_REG_DATASET_NAME_KEY", 69},
			{ "IDS_OS_SAVE_REG_WRITE_NEW_DATA_FILE", "Gravar um novo arquivo de dados" },
			{ "IDK_OS_SAVE_REG_WRITE_NEW_DATA_FILE_KEY", 70},
			{ "IDS_OS_SAVE_REG_FILE", "Procurar..." },
			{ "IDK_OS_SAVE_REG_FILE_KEY", 69},
			
			
			{ "IDS_OS_PLOTS_TITLE", "Regressão categórica: gráficos" },
				
			{ "IDS_OS_VARIABLELIST_LABEL", "" },
			{ "IDK_OS_VARIABLELIST_LABEL_KEY", 35},
			
			{ "IDS_OS_TRANSFORMATION_PLOTS_LABEL", "Gráficos de transformação:" },
			{ "IDK_OS_TRANSFORMATION_PLOTS_LABEL_KEY", 84},
			
			{ "IDS_OS_RESIDUAL_PLOTS_LABEL", "Gráfico de resíduos:" },
			{ "IDK_OS_RESIDUAL_PLOTS_LABEL_KEY", 82},
			
			{ "ERR_OS_RESIDUAL_PLOTS_DEPENDENT_VAR_INFO_MESSAGE", "Os gráficos de resíduos não estão disponíveis para a variável dependente." },
			
			// Regularization dialog (OptScaling)
			{ "IDS_OS_REG_TITLE", "Regressão categórica: regularização" },
			{ "IDS_OS_REG_METHOD_LABEL", "Método" },
			{ "IDS_OS_REG_NONE_LABEL", "Nenhum" },
			{ "IDK_OS_REG_NONE_LABEL_KEY", 78},
			{ "IDS_OS_REG_RIDGE_REGRESSION", "Regressão em crista" },
			{ "IDK_OS_REG_RIDGE_REGRESSION_KEY", 82},
			{ "IDS_OS_REG_MINIMUM", "Mínimo:" },
			{ "IDK_OS_REG_MINIMUM_KEY", 77},
			{ "IDS_OS_REG_MAXIMUM", "Máximo:" },
			{ "IDK_OS_REG_MAXIMUM_KEY", 88},
			{ "IDS_OS_REG_INCREMENT", "Incremento:" },
			{ "IDK_OS_REG_INCREMENT_KEY", 78},
			{ "IDS_OS_REG_LASSO", "Lasso" },
			{ "IDK_OS_REG_LASSO_KEY", 76},
			{ "IDS_OS_REG_ELASTIC_NET", "Rede elástica" },
			{ "IDK_OS_REG_ELASTIC_NET_KEY", 67},
			{ "IDS_OS_REG_RIDGE_REGRESSION_COLON", "Regressão em crista:" },
			{ "IDK_OS_REG_RIDGE_REGRESSION_COLON_KEY", 68},
			{ "IDS_OS_REG_LASSO_COLON", "Lasso:" },
			{ "IDK_OS_REG_LASSO_COLON_KEY", 83},
			{ "IDS_OS_REG_DISPLAY_REG_PLOTS", "Exibir gráfico de regularização" },
			{ "IDK_OS_REG_DISPLAY_REG_PLOTS_KEY", 90},
			{ "IDS_OS_REG_ELASTIC_NET_PLOTS", "Gráficos de rede elástica" },
			{ "IDS_OS_REG_PRODUCE_ALL", "Produzir todas os possíveis gráficos de Rede elástica" },
			{ "IDK_OS_REG_PRODUCE_ALL_KEY", 80},
			{ "IDS_OS_REG_PRODUCE_SOME", "Produzir gráficos de Rede elástica para algumas penalidades de pico" },
			{ "IDK_OS_REG_PRODUCE_SOME_KEY", 67},
			{ "IDS_OS_REG_RANGE_OF_VALUES", "Amplitude de valores" },
			{ "IDK_OS_REG_RANGE_OF_VALUES_KEY", 79},
			{ "IDS_OS_REG_FIRST", "Primeiro:" },
			{ "IDK_OS_REG_FIRST_KEY", 70},
			{ "IDS_OS_REG_LAST", "Último:" },
			{ "IDK_OS_REG_LAST_KEY", 76},
			{ "IDS_OS_REG_SINGLE_VALUE", "Valor único" },
			{ "IDK_OS_REG_SINGLE_VALUE_KEY", 85},
			{ "IDS_OS_REG_VALUE", "Valor:" },
			{ "IDK_OS_REG_VALUE_KEY", 86},
			{ "IDS_OS_REG_RIDGE_PENALTY", "Valores de penalidade de pico" },
			{ "IDS_OS_REG_LIST_OF_PENALTY_VALS", "Lista de valores de penalidade" },
			{ "IDK_OS_REG_LIST_OF_PENALTY_VALS_KEY", 89},

			{ "ERR_PENALTY_VALUE_OUT_OF_RANGE", "O valor deve estar no conjunto de valores configurados pelos valores mínimo, máximo e de incremento da regressão em crista." },
			{ "ERR_PENALTY_LIST_OUT_OF_RANGE", "Um ou mais valores na Lista de valores de penalidade não estão no conjunto de valores configurados pelos valores mínimo, máximo ou de incremento de regressão em crista no grupo de Penalidades." },
			{ "ERR_MIN_VALUE_OUT_OF_RANGE", "O valor mínimo deve ser inferior ou igual ao valor máximo." },
			{ "ERR_NO_MIN_VALUE", "Insira um valor para o mínimo." },
			{ "ERR_MAX_VALUE_OUT_OF_RANGE", "O valor máximo deve ser superior ou igual ao valor mínimo." },
			{ "ERR_NO_MAX_VALUE", "Insira um valor para o máximo." },
			{ "ERR_INCR_VALUE_OUT_OF_RANGE", "O incremento deve ser superior ou igual a 0." },
			{ "ERR_NO_INCR_VALUE", "Insira um valor para o incremento." },
			{ "ERR_NO_RIDGE_PENALTY_VALUES", "Especifique pelo menos um valor de penalidade de pico." },

			
			//
			// CORRESPONDENCE ANALYSIS DIALOG STARTS HERE
			//
			{ "IDS_CORR_ANA_SOURCE_LIST_LABEL", " " },
			{ "IDK_CORR_ANA_SOURCE_LIST_LABEL_KEY", 35},
			{ "IDS_CORRES_ANALYSIS", "Análise de correspondências" },
			{ "IDS_DEFINE_3DOT_ROW", "Definir Amplitude..." },
			{ "IDK_DEFINE_3DOT_ROW_KEY", 68},
			{ "IDS_DEFINE_3DOT_COL", "Definir Amplitude..." },
			{ "IDK_DEFINE_3DOT_COL_KEY", 70},
			{ "IDS_ROW", "Linha:" },	
			{ "IDK_ROW_KEY", 87},
			{ "IDS_COL", "Coluna:" },
			{ "IDK_COL_KEY", 67},			
			{ "ERR_INVALID_DIM_MSG", "Valor de dimensão inválido" },
			{ "IDS_CORRESPOND_ANALYSIS_SOURCE_LABEL", "" },
			{ "IDK_CORRESPOND_ANALYSIS_SOURCE_LABEL_KEY", 35},
			
			// Define Row Range
			{ "IDS_MIN_VALUE_DOT", "Valor mínimo:" },	
			{ "IDK_MIN_VALUE_DOT_KEY", 77},
			{ "IDS_MAX_VALUE_DOT", "Valor máximo:" },
			{ "IDK_MAX_VALUE_DOT_KEY", 65},
			{ "IDS_UPDATE", "Atualizar" },
			{ "IDK_UPDATE_KEY", 85},
			{ "IDS_NONE_CONS", "Nenhum" },
			{ "IDK_NONE_CONS_KEY", 78},
			{ "IDS_CATEGORY_EQ", "As categorias devem ser iguais" },
			{ "IDK_CATEGORY_EQ_KEY", 67},
			{ "IDS_CATEGORY_SUPP", "A categoria é suplementar" },
			{ "IDK_CATEGORY_SUPP_KEY", 71},
			{ "IDS_DEFINE_RANGE_ROW", "Análise de correspondências: definir amplitude de linha" },
			{ "IDS_CATEGORY_CONS", "Restrições de categoria" },
			{ "IDS_CATEGORY_RANGE", "Amplitude da categoria para a variável de linha:" },
			
			// Warning Messages
			{ "ERR_RANGE_EQUAL_MSG", "Os valores para esses campos não podem ser iguais" },	
			{ "ERR_OUT_OF_RANGE_MSG", "Um valor no texto está fora da amplitude" },
			{ "ERR_OUT_OF_LIMIT_MSG", "A amplitude especifica muitas categorias. O limite é 3000. Mais categorias podem ser especificadas com a sintaxe." },
			{ "ERR_EQUAL_CONS_TWO", "Se a restrição Equivalente for especificada, pelo menos duas categorias devem ser restringidas para serem iguais uma à outra." },
			{ "ERR_EQUAL_CONS_ONE", "Se a restrição Equivalente for especificada, pelo menos uma outra categoria deve ser não suplementar." },
			{ "ERR_EQUAL_NOT_CONS_TWO", "Se a restrição Equivalente não for especificada, pelo menos duas categorias devem ser não suplementares." },
		
			{ "IDS_DOT_EQUAL", ":Igual" },
			{ "IDS_DOT_SUPPLEMENTAL", ":Suplementar" },			
			
			// COLUMN Range
			{ "IDS_COL_MIN_VALUE_DOT", "Valor mínimo:" },	
			{ "IDK_COL_MIN_VALUE_DOT_KEY", 77},
			{ "IDS_COL_MAX_VALUE_DOT", "Valor máximo:" },
			{ "IDK_COL_MAX_VALUE_DOT_KEY", 65},
			{ "IDS_COL_UPDATE", "Atualizar" },
			{ "IDK_COL_UPDATE_KEY", 85},	
			{ "IDS_COL_NONE_CONS", "Nenhum" },
			{ "IDK_COL_NONE_CONS_KEY", 78},
			{ "IDS_COL_CATEGORY_EQ", "As categorias devem ser iguais" },
			{ "IDK_COL_CATEGORY_EQ_KEY", 67},
			{ "IDS_COL_CATEGORY_SUPP", "A categoria é suplementar" },
			{ "IDK_COL_CATEGORY_SUPP_KEY", 71},
			{ "IDS_COL_CATEGORY_CONS", "Restrições de categoria" },
			{ "IDS_DEFINE_RANGE_COL", "Análise de correspondências: definir amplitude de coluna" },
			{ "IDS_COL_CATEGORY_RANGE", "Amplitude da categoria para a variável da coluna:" },
		
			//
			// CORRESPONDENCE ANALYSIS STATISTICS DIALOG STARTS HERE
			//
			{ "IDS_CORR_STATS", "Análise de correspondências: estatísticas" },	
			{ "IDS_CORR_TABLE", "Tabela de correspondência" },	
			{ "IDK_CORR_TABLE_KEY", 67},
			{ "IDS_ROW_POINTS", "Visão geral de pontos de linha" },
			{ "IDK_ROW_POINTS_KEY", 82},
			{ "IDS_COL_POINTS", "Visão geral de pontos de coluna" },
			{ "IDK_COL_POINTS_KEY", 76},
			{ "IDS_ROW_PROFILE", "Perfis de linha" },
			{ "IDK_ROW_PROFILE_KEY", 79},
			{ "IDS_COL_PROFILE", "Perfis de coluna" },
			{ "IDK_COL_PROFILE_KEY", 85},
			{ "IDS_PERMUTATIONS_CORR", "Permutações da tabela de correspondência" },
			{ "IDK_PERMUTATIONS_CORR_KEY", 80},
			{ "IDS_MAX_DIMENSION_PER", "Dimensão máxima para permutações:" },
			{ "IDK_MAX_DIMENSION_PER_KEY", 77},
			{ "IDS_CONF_STATS", "Estatísticas de confiança para" },
			{ "IDS_STAT_ROW_POINTS", "Pontos da linha" },
			{ "IDK_STAT_ROW_POINTS_KEY", 87},
			{ "IDS_STAT_COL_POINTS", "Pontos da coluna" },
			{ "IDK_STAT_COL_POINTS_KEY", 78},
			
			// Warning Message
			{ "ERR_STAT_DIM_MSG", "A dimensão para permutações não pode ser superior às dimensões na solução." },					

			
			//
			// CORRESPONDENCE ANALYSIS MODEL DIALOG STARTS HERE
			//
			{ "IDS_CORR_MODEL", "Análise de correspondências: modelo" },			
			{ "IDS_DIMENSIONS_SOL", "Dimensões na solução:" },
			{ "IDK_DIMENSIONS_SOL_KEY", 68},
			{ "IDS_DIS_MEASURE", "Medida de distância" },	
			{ "IDS_CHI_SQUARE", "Qui-quadrado" },
			{ "IDK_CHI_SQUARE_KEY", 72},
			{ "IDS_ECLIDEAN_MODEL", "Euclidiano" },
			{ "IDK_ECLIDEAN_MODEL_KEY", 69},
			{ "IDS_STAND_METHOD", "Método de padronização" },
			{ "IDS_RNC_REMOVED", "Médias de linha e de coluna são removidas" },
			{ "IDK_RNC_REMOVED_KEY", 77},
			{ "IDS_ROW_REMOVED", "Médias de linha são removidas" },
			{ "IDK_ROW_REMOVED_KEY", 82},
			{ "IDS_COL_REMOVED", "As médias de coluna são removidas" },
			{ "IDK_COL_REMOVED_KEY", 79},
			{ "IDS_ROW_EQUALIZED", "Os totais da linha são igualados e as médias são removidas" },
			{ "IDK_ROW_EQUALIZED_KEY", 87},
			{ "IDS_COL_EQUALIZED", "Os totais da coluna são equalizados e as médias são removidas" },
			{ "IDK_COL_EQUALIZED_KEY", 81},
			{ "IDS_NORM_METHOD", "Método de normalização" },
			{ "IDS_SYMMETRICAL", "Simétrico" },
			{ "IDK_SYMMETRICAL_KEY", 83},
			{ "IDS_ROW_PRINCIPAL", "Principal da linha" },
			{ "IDK_ROW_PRINCIPAL_KEY", 78},
			{ "IDS_CUSTOM", "Customizado" },
			{ "IDK_CUSTOM_KEY", 67},
			{ "IDS_PRINCIPAL", "Principal" },
			{ "IDK_PRINCIPAL_KEY", 80},
			{ "IDS_COL_PRINCIPAL", "Principal da coluna" },
			{ "IDK_COL_PRINCIPAL_KEY", 85},
			
			// Warning message
			{ "ERR_MODEL_WARNING_MESSAGE", "Colocar controles de dimensões no gráfico na caixa de diálogo Opções irá resultar na reconfiguração." },			
			
			//
			// CORRESPONDENCE ANALYSIS PLOT DIALOG STARTS HERE
			//
			{ "IDS_CORR_PLOT", "Análise de correspondências: gráfico" },
			{ "IDS_SCATTERPLOTS", "Gráfico de dispersão" },	
			{ "IDS_LINE_PLOTS", "Gráfico de linha" },
			{ "IDS_PLOT_DIMENSIONS", "Dimensões do gráfico" },
			{ "IDS_ID_SCATTERPLOT", "Largura do rótulo de ID para gráfico de dispersão" },
			{ "IDS_ID_LINE_PLOTS", "Largura do rótulo de ID para gráficos de linha:" },
			{ "IDS_BIPLOT", "Biplot" },
			{ "IDK_BIPLOT_KEY", 66},	
			{ "IDS_ROW_PTS", "Pontos da linha" },
			{ "IDK_ROW_PTS_KEY", 79},
			{ "IDS_COL_PTS", "Pontos da coluna" },
			{ "IDK_COL_PTS_KEY", 77},
			{ "IDS_TRANS_ROW_CATEG", "Categorias de linha transformadas" },
			{ "IDK_TRANS_ROW_CATEG_KEY", 84},
			{ "IDS_TRANS_COL_CATEG", "Categorias de coluna transformadas" },
			{ "IDK_TRANS_COL_CATEG_KEY", 65},
			{ "IDS_DISPLAY_ALL", "Exibir todas as dimensões na solução" },
			{ "IDK_DISPLAY_ALL_KEY", 68},
			{ "IDS_RESTRICT_DIM", "Restringir o número de dimensões" },
			{ "IDK_RESTRICT_DIM_KEY", 82},
			{ "IDS_LOWEST_DIM", "Dimensão mais baixa:" },
			{ "IDK_LOWEST_DIM_KEY", 76},
			{ "IDS_HIGHEST_DIM", "Dimensão mais alta:" },
			{ "IDK_HIGHEST_DIM_KEY", 83},
		
			
			//
			// OPTIMAL SCALING
			//
			{ "IDS_OPTIMAL_SCALING_TITLE", "Escala ideal" },
			
			// Summary panel strings
			{ "IDS_DROS_DEFINE_BUTTON", "Definir" },
			{ "IDS_DROS_OPT_SCALING_LEVEL", "Nível de escala ideal" },
			// First Column
			{ "IDS_DORS_NUMBER_SETS_VARS", "Número de conjuntos de variáveis" },
			{ "IDS_DORS_SELECTED_ANALYSIS", "Análise selecionada" },
			// Second Column (analysis drop-down strings)
			{ "IDS_DROS_ALL_VARS_MULTI_NOMINAL", "Todas as variáveis são nominais múltiplas" },
			{ "IDK_DROS_ALL_VARS_MULTI_NOMINAL_KEY", 65},
			{ "IDS_DROS_SOME_VARS_NOT_MUTLI_NOMINAL", "Algumas variáveis não são nominais múltiplas" },
			{ "IDK_DROS_SOME_VARS_NOT_MUTLI_NOMINAL_KEY", 83},
			{ "IDS_DROS_ONE_SET", "Um conjunto" },
			{ "IDK_DROS_ONE_SET_KEY", 79},
			{ "IDS_DROS_MULTIPLE_SETS", "Conjuntos múltiplos" },
			{ "IDK_DROS_MULTIPLE_SETS_KEY", 77},
			// Analysis names
			{ "IDS_DROS_MUTLIPLE_CORRES_ANA", "Análise de correspondências múltipla" },
			{ "IDS_DROS_CAT_PRIN_COMPS", "Componentes principais categóricos" }, 
			{ "IDS_DROS_NONLIN_CAN_CAT", "Correlação canônica não linear" },
		
			
			// Warning message
			{ "ERR_DROS_TOO_MANY_VARS_MSG", "Muitas variáveis complementares foram especificadas. O número máximo de variáveis complementares é o número de variáveis de análise menos dois." },
		
		
		
			//
			// OVERALS DIALOG STARTS HERE
			//
			{ "IDS_OVERALS_TITLE", "Análise de correlação canônica não linear (GERAIS)" },
		
			
			{ "IDS_OVERALS_SET_PANEL_TITLE", "Configurar %1$d de %2$d" },
			{ "IDS_OVERALS_LABEL_OBJECT_SCORES_PLOT_BY", "Rotular gráfico(s) de escores do objeto por:" },
			{ "IDK_OVERALS_LABEL_OBJECT_SCORES_PLOT_BY_KEY", 76},
			
			{ "IDS_OVERALS_DIMENSIONS_IN_SOL_COLON", "Dimensões na solução:" },
			{ "IDK_OVERALS_DIMENSIONS_IN_SOL_COLON_KEY", 77},
			
			{ "IDS_OVERALS_OPTIONS", "Opções..." },
			{ "IDK_OVERALS_OPTIONS_KEY", 79},
			
			{ "IDS_OVERALS_DEFINE_RANGE_3DOT", "Definir Amplitude..." },
			{ "IDK_OVERALS_DEFINE_RANGE_3DOT_KEY", 70},
			{ "IDS_OVERALS_DEFINE_RANGE_AND_SCALE_3DOT", "Definir amplitude e escala..." },
			{ "IDK_OVERALS_DEFINE_RANGE_AND_SCALE_3DOT_KEY", 68},
			{ "IDS_OVERALS_PREVIOUS", "Anterior" },
			{ "IDK_OVERALS_PREVIOUS_KEY", 86},
			{ "IDS_OVERALS_NEXT", "Próximo" },
			{ "IDK_OVERALS_NEXT_KEY", 78},
			
			{ "IDS_OVERALS_VARIABLES_COLON", "Variáveis:" },
			{ "IDK_OVERALS_VARIABLES_COLON_KEY", 66},
			
			//
			//OVERALS Define Range And Scale Dialog
			//
			{ "IDS_OVERALS_DEFINE_RANGE_AND_SCALE_TITLE", "GERAIS: definir amplitude e escala" },
			
			{ "IDS_OVERALS_DEFINE_RANGE_TITLE", "GERAIS: definir amplitude" },
		
			// Range Sub Panel
		
			{ "IDS_OVERALS_DEF_RANGE_MINIMUM", "Mínimo: " },
			{ "IDK_OVERALS_DEF_RANGE_MINIMUM_KEY", 73},
			
			{ "IDS_OVERALS_DEF_RANGE_MAXIMUM", "Máximo:" },
			{ "IDK_OVERALS_DEF_RANGE_MAXIMUM_KEY", 65},
		
			// Measurement Sub Panel
			{ "IDS_OVERALS_DEF_RANGE_MEAS_TITLE", "Escala da medição" },
			
			{ "IDS_OVERALS_DEF_RANGE_ORDINAL", "Ordinal" },
			{ "IDK_OVERALS_DEF_RANGE_ORDINAL_KEY", 79},
			
			{ "IDS_OVERALS_DEF_RANGE_SNOMINAL", "Nominal único" },
			{ "IDK_OVERALS_DEF_RANGE_SNOMINAL_KEY", 83},
			
			{ "IDS_OVERALS_DEF_RANGE_MNOMINAL", "Nominal múltiplo" },
			{ "IDK_OVERALS_DEF_RANGE_MNOMINAL_KEY", 77},
			
			{ "IDS_OVERALS_DEF_RANGE_NUMERIC", "Numérico discreto" },
			{ "IDK_OVERALS_DEF_RANGE_NUMERIC_KEY", 68},
			// Labels used for the "Current Range And Scale" set of ingredients:
			
			
			{ "IDS_OVERALS_DEF_RANGE_ORDINAL_REP", "Ordinal" },
			{ "IDS_OVERALS_DEF_RANGE_SNOMINAL_REP", "S.Nominal" },
			{ "IDS_OVERALS_DEF_RANGE_MNOMINAL_REP", "M.Nominal" },
			{ "IDS_OVERALS_DEF_RANGE_NUMERIC_REP", "Numérico" },
		
		
			// Warning message
			{ "ERR_OVERALS_MAX_FIVE_VARS_MSG", "A lista de resposta aceita apenas %1$d variáveis e atualmente contém %2$d. Incluir as primeiras %3$d das %4$d variáveis selecionadas?"},
		
			//
			// OVERALS OPTIONS DIALOG STARTS HERE
			//
			{ "IDS_OVERALS_OPT_NONLINEAR_OPTION_TITLE", "GERAIS: opções" },
			
			{ "IDS_OVERALS_OPT_DISPLAY", "Exibir" },
			{ "IDS_OVERALS_OPT_FREQ", "Frequências" },
			{ "IDK_OVERALS_OPT_FREQ_KEY", 70},
			{ "IDS_OVERALS_OPT_SING_MULT", "Ajuste único e Ajuste múltiplo" },
			{ "IDK_OVERALS_OPT_SING_MULT_KEY", 71},
			{ "IDS_OVERALS_OPT_CENTROID", "Centroides" },
			{ "IDK_OVERALS_OPT_CENTROID_KEY", 67},
			{ "IDS_OVERALS_OPT_CATEGORY_QUANT", "Quantificações da categoria" },
			{ "IDK_OVERALS_OPT_CATEGORY_QUANT_KEY", 81},
			{ "IDS_OVERALS_OPT_ITER_HISTORY", "Histórico de iteração" },
			{ "IDK_OVERALS_OPT_ITER_HISTORY_KEY", 73},
			{ "IDS_OVERALS_OPT_OBJ_SCORE", "Escores do objeto" },
			{ "IDK_OVERALS_OPT_OBJ_SCORE_KEY", 79},
			{ "IDS_OVERALS_OPT_WEIGHT_COMPLOAD", "Carregamentos de componente e ponderações" },
			{ "IDK_OVERALS_OPT_WEIGHT_COMPLOAD_KEY", 87},
			
			{ "IDS_OVERALS_OPT_PLOT", "Gráfico" },
			{ "IDS_OVERALS_OPT_CATEG_COORD", "Coordenadas da categoria" },
			{ "IDK_OVERALS_OPT_CATEG_COORD_KEY", 83},
			{ "IDS_OVERALS_OPT_CATEG_CENTROID", "Centroides da categoria" },
			{ "IDK_OVERALS_OPT_CATEG_CENTROID_KEY", 68},
			{ "IDS_OVERALS_OPT_PLOT_OBJ_SCORE", "Escores do objeto" },
			{ "IDK_OVERALS_OPT_PLOT_OBJ_SCORE_KEY", 66},
			{ "IDS_OVERALS_OPT_TRANS", "Transformações" },
			{ "IDK_OVERALS_OPT_TRANS_KEY", 82},
			{ "IDS_OVERALS_OPT_COMPLOAD", "Carregamentos de componente" },
			{ "IDK_OVERALS_OPT_COMPLOAD_KEY", 84},
			
			{ "IDS_OVERALS_OPT_SAVE_OBJSCORE", "Salvar escores do objeto" },
			{ "IDK_OVERALS_OPT_SAVE_OBJSCORE_KEY", 86},
			
			{ "IDS_OVERALS_OPT_USE_RANDCONF", "Usar configuração inicial aleatória" },
			{ "IDK_OVERALS_OPT_USE_RANDCONF_KEY", 85},
			
			{ "IDS_OVERALS_OPT_CRITERIA", "Critérios" },
			{ "IDS_OVERALS_OPT_MAX_ITER", "Máximo de iterações:" },
			{ "IDK_OVERALS_OPT_MAX_ITER_KEY", 77},
			{ "IDS_OVERALS_OPT_CONV", "Convergência:" },
			{ "IDK_OVERALS_OPT_CONV_KEY", 78},
			//
			// CATPCA DIALOG STARTS HERE
			//
			{ "IDS_CATPCA_TITLE", "Componentes principais categóricos" },
			{ "IDS_CATPCA_ANALYSIS_VARIABLES_COLON", "Variáveis da análise:" },
			{ "IDK_CATPCA_ANALYSIS_VARIABLES_COLON_KEY", 65},
			{ "IDS_CATPCA_SUPPLEMENTARY_VARIABLES_COLON", "Variáveis suplementares:" },
			{ "IDK_CATPCA_SUPPLEMENTARY_VARIABLES_COLON_KEY", 83},
			{ "IDS_CATPCA_LABELING_VARIABLES_COLON", "Variáveis de rotulagem:" },
			{ "IDK_CATPCA_LABELING_VARIABLES_COLON_KEY", 76},
			{ "IDS_CATPCA_DIMENSIONS_IN_SOLUTION_COLON", "Dimensões na solução:" },
			{ "IDK_CATPCA_DIMENSIONS_IN_SOLUTION_COLON_KEY", 78},
		
			{ "IDS_CATPCA_DEFINE_SCALE_AND_WEIGHT_3DOT", "Definir escala e ponderação..." },
			{ "IDK_CATPCA_DEFINE_SCALE_AND_WEIGHT_3DOT_KEY", 68},
			{ "IDS_CATPCA_DEFINE_SCALE_3DOT", "Definir escala..." },
			{ "IDK_CATPCA_DEFINE_SCALE_3DOT_KEY", 69},
			{ "IDS_CATPCA_PLOTS_TITLE", "Gráficos" },
			
			{ "IDS_CATPCA_DISCRETIZE_3DOT", "Discretizar..." },
			{ "IDK_CATPCA_DISCRETIZE_3DOT_KEY", 67},
			{ "IDS_CATPCA_MISSING_3DOT", "Omisso..." },
			{ "IDK_CATPCA_MISSING_3DOT_KEY", 77},
			{ "IDS_CATPCA_OPTIONS_3DOT", "Opções..." },
			{ "IDK_CATPCA_OPTIONS_3DOT_KEY", 73},
			{ "IDS_CATPCA_OUTPUT_3DOT", "Saída..." },
			{ "IDK_CATPCA_OUTPUT_3DOT_KEY", 84},
			{ "IDS_CATPCA_SAVE_3DOT", "Salvar..." },
			{ "IDK_CATPCA_SAVE_3DOT_KEY", 86},
			
			{ "IDS_CATPCA_BOOTSTRAP", "Bootstrap..." },
			{ "IDK_CATPCA_BOOTSTRAP_KEY", 66},
			{ "IDS_CATPCA_OBJECT_3DOT", "Objeto..." },
			{ "IDK_CATPCA_OBJECT_3DOT_KEY", 66},
			{ "IDS_CATPCA_CATEGORY_3DOT", "Categoria..." },
			{ "IDK_CATPCA_CATEGORY_3DOT_KEY", 71},
			{ "IDS_CATPCA_LOADING_3DOT", "Carregando..." },
			{ "IDK_CATPCA_LOADING_3DOT_KEY", 79},
			
			// Warning Messages
			{ "ERR_CATPCA_DIMENSIONS_OUT_OF_RANGE", "O número de dimensões especificadas para serem salvas ou colocadas no gráfico não pode ultrapassar o número de dimensões na análise." },
			
			//
			// CATPCA Define Scale and Weight DIALOG STARTS HERE
			//
			{ "IDS_CATPCA_DEFINE_SCALE_AND_WEIGHT_TITLE", "Componentes principais da categoria: definir escala e ponderação" },
			{ "IDS_CATPCA_DEFINE_SCALE_TITLE", "Componentes principais da categoria: definir escala" },
			{ "IDS_CATPCA_SCALING_LEVEL_SPLINE_ORDINAL", "Spline ordinal" },
			{ "IDK_CATPCA_SCALING_LEVEL_SPLINE_ORDINAL_KEY", 83},
			{ "IDS_CATPCA_SCALING_LEVEL_SPLINE_NOMINAL", "Spline nominal" },
			{ "IDK_CATPCA_SCALING_LEVEL_SPLINE_NOMINAL_KEY", 80},
			{ "IDS_CATPCA_SCALING_LEVEL_MULTIPLE_NOMINAL", "Nominal múltiplo" },
			{ "IDK_CATPCA_SCALING_LEVEL_MULTIPLE_NOMINAL_KEY", 77},
			{ "IDS_CATPCA_SCALING_LEVEL_ORDINAL", "Ordinal" },
			{ "IDK_CATPCA_SCALING_LEVEL_ORDINAL_KEY", 79},
			{ "IDS_CATPCA_SCALING_LEVEL_NOMINAL", "Nominal" },
			{ "IDK_CATPCA_SCALING_LEVEL_NOMINAL_KEY", 78},
			{ "IDS_CATPCA_SCALING_LEVEL_NUMERIC", "Numérico" },
			{ "IDS_CATPCA_SCALING_LEVEL_NUMERICAL", "Numérico" },
			{ "IDK_CATPCA_SCALING_LEVEL_NUMERIC_KEY", 85},
			
			{ "IDS_CATPCA_SCALING_LEVEL_TITLE", "Nível de escala ideal" },
			{ "IDS_CATPCA_SPLINE_TITLE", "Spline" },
			{ "IDS_CATPCA_SPLINE_DEGREE", "Grau:" },
			{ "IDK_CATPCA_SPLINE_DEGREE_KEY", 68},
			{ "IDS_CATPCA_SPLINE_INTERIOR_KNOTS", "Nós internos:" },
			{ "IDK_CATPCA_SPLINE_INTERIOR_KNOTS_KEY", 73},
			{ "IDS_CATPCA_VARIABLE_WEIGHT", "Ponderação variável:" },
			{ "IDK_CATPCA_VARIABLE_WEIGHT_KEY", 86},
			{ "IDK_CATPCA_CONTINUE_KEY", 67},
		
			//
			// CATPCA Discretization DIALOG STARTS HERE
			//
			{ "IDS_CATPCA_DISCRETIZATION_TITLE", "Componentes principais da categoria: discretização" },
			{ "IDS_CATPCA_METHOD_UNSPECIFIED", "Não especificado" },
			{ "IDS_CATPCA_METHOD_GROUPING", "Agrupamento" },
			{ "IDS_CATPCA_METHOD_RANKING", "Posto" },
			{ "IDS_CATPCA_METHOD_MULTIPLYING", "Multiplicando" },
			{ "IDS_CATPCA_DISTRIBUTION_NORMAL", "Normal" },
			{ "IDK_CATPCA_DISTRIBUTION_NORMAL_KEY", 78},
			{ "IDS_CATPCA_DISTRIBUTION_UNIFORM", "Uniforme" },
			{ "IDK_CATPCA_DISTRIBUTION_UNIFORM_KEY", 85},
			{ "IDS_CATPCA_DISC_METHOD_COLON", "Método:" },	
			{ "IDK_CATPCA_DISC_METHOD_COLON_KEY", 84},
			{ "IDS_CATPCA_DISC_VARIABLES_COLON", "Variáveis:" },	
			{ "IDK_CATPCA_DISC_VARIABLES_COLON_KEY", 86},
			{ "IDS_CATPCA_DISC_GROUPING_TITLE", "Agrupamento" },	
			{ "IDS_CATPCA_DISC_DISTRIBUTION_COLON", "Distribuição:" },
			{ "IDS_CATPCA_DISC_NUMBER_OF_CAT", "Número de categorias" },	
			{ "IDK_CATPCA_DISC_NUMBER_OF_CAT_KEY", 77},
			{ "IDS_CATPCA_DISC_EQUAL_INERVALS_COLON", "Intervalos iguais:" },
			{ "IDK_CATPCA_DISC_EQUAL_INERVALS_COLON_KEY", 81},
			{ "IDS_CATPCA_DISC_CHANGE", "Alterar" },		
			{ "IDK_CATPCA_DISC_CHANGE_KEY", 72},
			{ "IDK_CATPCA_DISC_CONTINUE_KEY", 67},
			
			//
			// CATPCA Missing Values DIALOG STARTS HERE
			//
			{ "IDS_CATPCA_MISSING_VALUES_TITLE", "Componentes principais da categoria: valores omissos" },
			{ "IDS_CATPCA_MV_STRATEGY_TITLE", "Estratégia de valor omisso" },
			{ "IDS_CATPCA_MV_ANALYSIS_VARIABLES_COLON", "Variáveis da análise:" },
			{ "IDK_CATPCA_MV_ANALYSIS_VARIABLES_COLON_KEY", 65},
			{ "IDS_CATPCA_MV_SUPPLE_VARIABLES_COLON", "Variáveis suplementares:" },	
			{ "IDK_CATPCA_MV_SUPPLE_VARIABLES_COLON_KEY", 83},
			{ "IDS_CATPCA_MV_STRATEGY", "Estratégia" },	
			{ "IDS_CATPCA_MV_EXCLUDE_VALS", "Excluir valores omissos para imputação de correlações após a quantificação." },	
			{ "IDK_CATPCA_MV_EXCLUDE_VALS_KEY", 69},
			{ "IDS_CATPCA_MV_IMPUTE_VALS", "Imputar valores omissos." },	
			{ "IDK_CATPCA_MV_IMPUTE_VALS_KEY", 73},
			{ "IDS_CATPCA_MV_EXCLUDE_OBJS", "Excluir objetos com valores omissos nessa variável." },	
			{ "IDK_CATPCA_MV_EXCLUDE_OBJS_KEY", 66},
			{ "IDS_CATPCA_MV_EXCLUDE_MODE", "Modo" },	
			{ "IDK_CATPCA_MV_EXCLUDE_MODE_KEY", 68},
			{ "IDS_CATPCA_MV_EXCLUDE_EXTRA_CAT", "Categoria extra" },
			{ "IDK_CATPCA_MV_EXCLUDE_EXTRA_CAT_KEY", 88},
			{ "IDS_CATPCA_MV_EXCLUDE_RANDOM_CAT", "Categoria aleatória" },	
			{ "IDK_CATPCA_MV_EXCLUDE_RANDOM_CAT_KEY", 77},
			{ "IDS_CATPCA_MV_IMPUTE_MODE", "Modo" },	
			{ "IDK_CATPCA_MV_IMPUTE_MODE_KEY", 79},
			{ "IDS_CATPCA_MV_IMPUTE_EXTRA_CAT", "Categoria extra" },	
			{ "IDK_CATPCA_MV_IMPUTE_EXTRA_CAT_KEY", 71},
			{ "IDS_CATPCA_MV_IMPUTE_RANDOM_CAT", "Categoria aleatória" },
			{ "IDK_CATPCA_MV_IMPUTE_RANDOM_CAT_KEY", 78},
			{ "IDS_CATPCA_MV_CHANGE", "Alterar" },	
			{ "IDK_CATPCA_MV_CHANGE_KEY", 72},
			
			// Short texts for the missing value strategy
			{ "IDS_CATPCA_MV_EXCLUDE_MISING", "excluir valores" },
			{ "IDS_CATPCA_MV_IMPUTE_MISING", "imputar" },
			{ "IDS_CATPCA_MV_EXCLUDE_OBJECTS", "excluir objetos" },
	
			{ "IDS_CATPCA_MV_MODE", "moda" },
			{ "IDS_CATPCA_MV_EXTRA_CAT", "categoria extra" },
			{ "IDS_CATPCA_MV_RANDOM_CAT", "categoria aleatória" },
			{ "IDK_CATPCA_MV_CONTINUE_KEY", 67},
			
			//
			// CATPCA Options DIALOG STARTS HERE
			//
			{ "IDS_CATPCA_OPTS_TITLE", "Componentes principais da categoria: opções" },
			{ "IDS_CATPCA_OPTS_SUPPLEMENTARY_OBJECTS", "Objetos suplementares" },
			{ "IDS_CATPCA_OPTS_SUPPLE_OBJ_RANGE_OF_CASES", "Amplitude de casos" },	
			{ "IDK_CATPCA_OPTS_SUPPLE_OBJ_RANGE_OF_CASES_KEY", 78},
			{ "IDS_CATPCA_OPTS_SUPPLE_OBJ_SINGLE_CASE", "Caso único:" },
			{ "IDK_CATPCA_OPTS_SUPPLE_OBJ_SINGLE_CASE_KEY", 73},
			{ "IDS_CATPCA_OPTS_SUPPLE_OBJ_RANGE_FIRST", "Primeiro:" },
			{ "IDK_CATPCA_OPTS_SUPPLE_OBJ_RANGE_FIRST_KEY", 70},
			{ "IDS_CATPCA_OPTS_SUPPLE_OBJ_RANGE_LAST", "Último:" },		
			{ "IDK_CATPCA_OPTS_SUPPLE_OBJ_RANGE_LAST_KEY", 83},
			{ "IDK_CATPCA_OPTS_SUPPLE_OBJ_ACR_ADD_KEY", 65},
			{ "IDK_CATPCA_OPTS_SUPPLE_OBJ_ACR_CHANGE_KEY", 72},
			{ "IDK_CATPCA_OPTS_SUPPLE_OBJ_ACR_REMOVE_KEY", 69},
		
			{ "IDS_CATPCA_OPTS_PLOT_DIM_TITLE", "Dimensões do gráfico" },
			{ "IDS_CATPCA_OPTS_PLOT_DIM_DISP_ALL_DIMS_IN_THE_SOL", "Exibir todas as dimensões na solução" },
			{ "IDK_CATPCA_OPTS_PLOT_DIM_DISP_ALL_DIMS_IN_THE_SOL_KEY", 80},
			{ "IDS_CATPCA_OPTS_PLOT_DIM_RESTRICT_NUM_OF_DIM", "Restringir o número de dimensões" },	
			{ "IDK_CATPCA_OPTS_PLOT_DIM_RESTRICT_NUM_OF_DIM_KEY", 66},
			{ "IDS_CATPCA_OPTS_PLOT_DIM_LOWEST_DIM", "Dimensão mais baixa:" },
			{ "IDK_CATPCA_OPTS_PLOT_DIM_LOWEST_DIM_KEY", 79},
			{ "IDS_CATPCA_OPTS_PLOT_DIM_HIGHEST_DIM", "Dimensão mais alta:" },
			{ "IDK_CATPCA_OPTS_PLOT_DIM_HIGHEST_DIM_KEY", 68},
		
			{ "IDS_CATPCA_OPTS_ROTATION_TITLE", "Rotação" },
			{ "IDS_CATPCA_OPTS_ROTATION_NONE", "Nenhum" },
			{ "IDS_CATPCA_OPTS_ROTATION_VARIMAX", "Varimax" },
			{ "IDS_CATPCA_OPTS_ROTATION_OBLIMIN", "Oblimin" },
			{ "IDS_CATPCA_OPTS_ROTATION_DELTA", "Delta:" },
			{ "IDK_CATPCA_OPTS_ROTATION_DELTA_KEY", 68},
			{ "IDS_CATPCA_OPTS_ROTATION_EQUIMAX", "Equamax" },
			{ "IDK_CATPCA_OPTS_ROTATION_EQUIMAX_KEY", 85},
			{ "IDS_CATPCA_OPTS_ROTATION_QUARTIMAX", "Quartimax" },
			{ "IDK_CATPCA_OPTS_ROTATION_QUARTIMAX_KEY", 81},
			{ "IDS_CATPCA_OPTS_ROTATION_PROMAX", "Promax" },
			{ "IDS_CATPCA_OPTS_ROTATION_KAPPA", "Kappa:" },
			{ "IDK_CATPCA_OPTS_ROTATION_KAPPA_KEY", 75},
			{ "IDS_CATPCA_OPTS_ROTATION_KAISER", "Normalização de Kaiser" },
			{ "IDK_CATPCA_OPTS_ROTATION_KAISER_KEY", 90},
		
			{ "IDS_CATPCA_OPTS_CONFIG_TITLE", "Configuração" },
			{ "IDK_CATPCA_OPTS_CONFIG_TITLE_KEY", 71},
			{ "IDS_CATPCA_OPTS_CONFIG_OPTIONS", new String[]{"Nenhum", "Inicial", "Fixo"} },
			{ "IDS_CATPCA_OPTS_CONFIG_FILE_3DOT", "Arquivo..." },
			{ "IDK_CATPCA_OPTS_CONFIG_FILE_3DOT_KEY", 70},
			
			{ "IDS_CATPCA_OPTS_NORM_METHOD", "Método de normalização" },
			{ "IDK_CATPCA_OPTS_NORM_METHOD_KEY", 78},
			{ "IDS_CATPCA_OPTS_NORM_METHOD_OPTIONS", new String[]{"Variável Principal", "Objeto Principal", "Simétrico", "Independente", "Customizado"} },
			{ "IDS_CATPCA_OPTS_NORM_CUSTOM_VAL", "Valor customizado:" },
			{ "IDK_CATPCA_OPTS_NORM_CUSTOM_VAL_KEY", 84},
			
			{ "IDS_CATPCA_OPTS_CRITERIA", "Critérios" },
			{ "IDS_CATPCA_OPTS_CRIT_CONVERGENCE", "Convergência:" },
			{ "IDK_CATPCA_OPTS_CRIT_CONVERGENCE_KEY", 86},
			{ "IDS_CATPCA_OPTS_CRIT_MAX_ITERS", "Máximo de iterações:" },
			{ "IDK_CATPCA_OPTS_CRIT_MAX_ITERS_KEY", 88},
			{ "IDS_CATPCA_OPTS_LBL_PLOT_BY", "Rotular gráficos por" },
			{ "IDS_CATPCA_OPTS_LBL_PLOT_VAR_LBL_OR_VAL_LBL", "Rótulos de variáveis ou rótulos de valor" },
			{ "IDK_CATPCA_OPTS_LBL_PLOT_VAR_LBL_OR_VAL_LBL_KEY", 82},
			{ "IDS_CATPCA_OPTS_LBL_PLOT_VAR_NAME_OR_VAL", "Nomes ou valores de variável" },
			{ "IDK_CATPCA_OPTS_LBL_PLOT_VAR_NAME_OR_VAL_KEY", 77},
			{ "IDS_CATPCA_OPTS_LBL_PLOT_LIMI_LABLE_LENGTH", "Limite para comprimento do rótulo:" },
			{ "IDK_CATPCA_OPTS_LBL_PLOT_LIMI_LABLE_LENGTH_KEY", 76},
			
			{ "IDS_CATPCA_OPTS_FILE_CHOOSER_TITLE", "Componentes principais categóricos: ler arquivo" },
			{ "IDS_CATPCA_OPTS_FILE_EXTENSION", ".sav" },
			{ "IDS_CATPCA_OPTS_FILE_FILTER_DESC", "SPSS Statistics (*.sav)" },
			
			// Warning messages
			{ "ERR_CATPCA_OPTS_VAL_OUT_OF_RANGE", "O valor de entrada deve ser um número entre 1 e 99999999." },
			{ "ERR_CATPCA_OPTS_VAL_INVALID_RANGE", "O valor na caixa de texto deve ser menor ou igual ao valor na sua caixa de texto associada." },
			{ "ERR_CATPCA_OPTS_INVALID_DIM_VAL", "Valor de dimensão inválido." },
			{ "IDK_CATPCA_OPTS_CONTINUE_KEY", 67},
			{ "ERR_OPTS_PENDING_OPERATION_WARNING", "Última operação de Incluir ou Alterar não foi concluída e será descartada. Clique em Cancelar para retornar para o diálogo e concluir a operação."},
			
			//
			// CATPCA Output DIALOG STARTS HERE
			//
			{ "IDS_CATPCA_OUTPUT_TITLE", "Componentes principais da categoria: saída" },
			{ "IDS_CATPCA_OP_OBJECT_SCORES", "Escores do objeto" },
			{ "IDK_CATPCA_OP_OBJECT_SCORES_KEY", 79},
			{ "IDS_CATPCA_OP_COMPONENTS_LOADING", "Carregamentos de componente" },
			{ "IDK_CATPCA_OP_COMPONENTS_LOADING_KEY", 77},
			{ "IDS_CATPCA_OP_SORTED_BY_SIZE", "Ordenado por tamanho" },
			{ "IDK_CATPCA_OP_SORTED_BY_SIZE_KEY", 83},
			{ "IDS_CATPCA_OP_ITERATION_HISTORY", "Histórico de iteração" },
			{ "IDK_CATPCA_OP_ITERATION_HISTORY_KEY", 73},
			{ "IDS_CATPCA_OP_CORRE_ORIGINAL_VALS", "Correlações de variáveis originais" },
			{ "IDK_CATPCA_OP_CORRE_ORIGINAL_VALS_KEY", 82},
			{ "IDS_CATPCA_OP_CORRE_TRANS_VALS", "Correlações de variáveis transformadas" },
			{ "IDK_CATPCA_OP_CORRE_TRANS_VALS_KEY", 69},
			{ "IDS_CATPCA_OP_VARIANCE_ACC_FOR", "Variância considerada" },
			{ "IDK_CATPCA_OP_VARIANCE_ACC_FOR_KEY", 65},
			{ "IDS_CATPCA_OP_QUANTIFIED_VARS", "Variáveis quantificadas:" },
			{ "IDK_CATPCA_OP_QUANTIFIED_VARS_KEY", 81},
			{ "IDS_CATPCA_OP_LABELING_VARS", "Variáveis de rotulagem:" },
			{ "IDK_CATPCA_OP_LABELING_VARS_KEY", 76},
			{ "IDS_CATPCA_OP_CAT_QUANTS", "Quantificações de categoria:" },
			{ "IDK_CATPCA_OP_CAT_QUANTS_KEY", 84},
			{ "IDS_CATPCA_OP_DESC_STATS", "Estatísticas Descritivas:" },
			{ "IDK_CATPCA_OP_DESC_STATS_KEY", 68},
			
			{ "IDS_CATPCA_OP_OBJECT_SCORES_OPTIONS", "Opções de escores do objeto" },
			{ "IDS_CATPCA_OP_TABLES", "Tabelas" },
			{ "IDS_CATPCA_OP_OBJ_SCORES_INCL_CATS", "Incluir categorias de:" },
			{ "IDK_CATPCA_OP_OBJ_SCORES_INCL_CATS_KEY", 78},
			{ "IDS_CATPCA_OP_OBJ_SCORES_LABEL_BY", "Rotular escores do objeto por:" },
			{ "IDK_CATPCA_OP_OBJ_SCORES_LABEL_BY_KEY", 66},
			{ "IDK_CATPCA_OP_CONTINUE_KEY", 67},
		
			//		
			// CATPCA Save DIALOG STARTS HERE
			//
			{ "IDS_CATEG_COMP_SAVE", "Componentes principais da categoria: salvar" },
			// Discretized Data
			{ "IDS_CATEG_COMP_SAVE_DISCRETIZED", "Dados discretizados" },
			{ "IDS_CATEG_COMP_SAVE_CREATE_DISCRETIZED_DATA", "Criar dados discretizados" },
			{ "IDK_CATEG_COMP_SAVE_CREATE_DISCRETIZED_DATA_KEY", 68},
			{ "IDS_CATEG_COMP_SAVE_CREATE_DISC_NEWDATA", "Criar novo conjunto de dados" },
			{ "IDK_CATEG_COMP_SAVE_CREATE_DISC_NEWDATA_KEY", 78},
			{ "IDS_CATEG_COMP_SAVE_DISC_DATASET_NAME", "Nome do conjunto de dados:" },
			{ "IDK_CATEG_COMP_SAVE_DISC_DATASET_NAME_KEY", 77},
			{ "IDS_CATEG_COMP_SAVE_DISC_DATASET_NAME_TEXT", "" },
			{ "IDS_CATEG_COMP_SAVE_DISC_WRITE_NEWDATA_FILE", "Gravar um novo arquivo de dados" },
			{ "IDK_CATEG_COMP_SAVE_DISC_WRITE_NEWDATA_FILE_KEY", 87},
			{ "IDS_CATEG_COMP_SAVE_DISC_FILE", "Arquivo..." },
			{ "IDK_CATEG_COMP_SAVE_DISC_FILE_KEY", 70},
			{ "IDS_CATEG_COMP_SAVE_TRANS_FILE", "Arquivo..." },
			{ "IDK_CATEG_COMP_SAVE_TRANS_FILE_KEY", 73},
			// Object Scores
			{ "IDS_CATEG_COMP_SAVE_OBJ_FILE", "Arquivo..." },
			{ "IDK_CATEG_COMP_SAVE_OBJ_FILE_KEY", 76},
			// Approximations
			{ "IDS_CATEG_COMP_SAVE_APPROX_FILE", "Arquivo..." },
			{ "IDK_CATEG_COMP_SAVE_APPROX_FILE_KEY", 69},
			
			// Transformed Variables
			{ "IDS_CATEG_COMP_SAVE_TRANSFORMED", "Variáveis transformadas" },
			{ "IDS_CATEG_COMP_SAVE_SAVE_TRANSFORMED_VARIABLES", "Salvar no conjunto de dados ativo" },
			{ "IDS_CATEG_COMP_SAVE_CREATE_TANSFORMED_VARIABLES", "Criar variáveis" },
			{ "IDK_CATEG_COMP_SAVE_CREATE_TANSFORMED_VARIABLES_KEY", 86},
			{ "IDS_CATEG_COMP_SAVE_CREATE_TRANS_NEWDATA", "Criar novo conjunto de dados" },
			{ "IDS_CATEG_COMP_SAVE_TRANS_DATASET_NAME", "Nome do conjunto de dados:" },
			{ "IDS_CATEG_COMP_SAVE_TRANS_DATASET_NAME_TEXT", "" },
			{ "IDS_CATEG_COMP_SAVE_TRANS_WRITE_NEWDATA_FILE", "Gravar um novo arquivo de dados" },
			{ "IDK_CATEG_COMP_SAVE_TRANS_WRITE_NEWDATA_FILE_KEY", 84},
			{ "IDK_CATEG_COMP_SAVE_TRANS_FILE_KEY", 73},
			// Object Scores
			{ "IDS_CATEG_COMP_SAVE_OBJ_SCORE", "Escores do objeto" },
			{ "IDS_CATEG_COMP_SAVE_SAVE_OBJ_SCORES", "Salvar no conjunto de dados ativo" },
			{ "IDS_CATEG_COMP_SAVE_CREATE_OBJ_SCORES", "Criar escores do objeto" },
			{ "IDK_CATEG_COMP_SAVE_CREATE_OBJ_SCORES_KEY", 66},
			{ "IDS_CATEG_COMP_SAVE_CREATE_OBJ_NEWDATA", "Criar novo conjunto de dados" },
			{ "IDS_CATEG_COMP_SAVE_OBJ_DATASET_NAME", "Nome do conjunto de dados:" },
			{ "IDS_CATEG_COMP_SAVE_OBJ_DATASET_NAME_TEXT", "" },
			{ "IDS_CATEG_COMP_SAVE_OBJ_WRITE_NEWDATA_FILE", "Gravar um novo arquivo de dados" },
			{ "IDK_CATEG_COMP_SAVE_OBJ_FILE_KEY", 76},
			// Approximations
			{ "IDS_CATEG_COMP_SAVE_APPROXIMATIONS", "Aproximações" },
			{ "IDS_CATEG_COMP_SAVE_ACTIVE_DATASET", "Salvar no conjunto de dados ativo" },
			{ "IDS_CATEG_COMP_SAVE_CREATE_APPROXIMATIONS", "Criar aproximações" },
			{ "IDK_CATEG_COMP_SAVE_CREATE_APPROXIMATIONS_KEY", 80},
			{ "IDS_CATEG_COMP_SAVE_CREATE_APPROX_NEWDATA", "Criar novo conjunto de dados" },
			{ "IDS_CATEG_COMP_SAVE_APPROX_DATASET_NAME", "Nome do conjunto de dados:" },
			{ "IDS_CATEG_COMP_SAVE_APPROX_DATASET_NAME_TEXT", "" },
			{ "IDS_CATEG_COMP_SAVE_APPROX_WRITE_NEWDATA_FILE", "Gravar um novo arquivo de dados" },
			{ "IDK_CATEG_COMP_SAVE_APPROX_FILE_KEY", 69},
			// Multiple Norminal Dims
			{ "IDS_CATEG_COMP_SAVE_MULTI_NOM_DIM", "Dimensões nominais múltiplas:" },
			{ "IDS_CATEG_COMP_SAVE_ALL", "Todos" },
			{ "IDK_CATEG_COMP_SAVE_ALL_KEY", 65},
			{ "IDS_CATEG_COMP_SAVE_FIRST", "Primeiro:" },
			{ "IDK_CATEG_COMP_SAVE_FIRST_KEY", 83},
			{ "IDS_CATEG_COMP_SAVE_DIM_TEXT", "" },
			{ "IDS_CATEG_COMP_SAVE_FILE_CHOOSER_TITLE", "Componentes principais categóricos: salvar no arquivo" },
			{ "IDS_CATEG_COMP_SAVE_FILE_EXTENSION", ".sav" },
			{ "IDS_CATEG_COMP_SAVE_FILE_FILTER_DESC", "SPSS Statistics (*.sav)" },
			{ "IDK_CATEG_COMP_SAVE_CONTINUE_KEY", 67},
			
			// Bootstrap for SAVE DIALOG
			{ "IDS_CATEG_COMP_SAVE_BOOTSTRAP", "Bootstrap de elipse de confiança" },
			{ "IDS_CATEG_COMP_SAVE_BT_LOADINGS", "Áreas de elipse de confiança para carregamentos" },
			{ "IDK_CATEG_COMP_SAVE_BT_LOADINGS_KEY", 71},
			{ "IDS_CATEG_COMP_SAVE_BT_OBJECT", "Áreas de elipse de confiança para escores de objetos" },
			{ "IDK_CATEG_COMP_SAVE_BT_OBJECT_KEY", 74},
			{ "IDS_CATEG_COMP_SAVE_BT_CAT", "Áreas de elipse de confiança para categorias" },
			{ "IDK_CATEG_COMP_SAVE_BT_CAT_KEY", 82},
			{ "IDS_CATEG_COMP_SAVE_BT_COORDINATES", "Coordenadas de elipse" },
			{ "IDK_CATEG_COMP_SAVE_BT_COORDINATES_KEY", 79},
			{ "IDS_CATEG_COMP_SAVE_BT_NEWDATA", "Criar novo conjunto de dados" },
			{ "IDS_CATEG_COMP_SAVE_BT_DATASET_NAME", "Nome do conjunto de dados:" },
			{ "IDS_CATEG_COMP_SAVE_BT_WRITE_DATA_FILE", "Gravar um novo arquivo de dados" },
			{ "IDS_CATEG_COMP_SAVE_BT_FILE", "Arquivo..." },
		
			//
			// CATPCA Bootstrap DIALOG STARTS HERE
			//
			{ "IDS_CATPCA_BOOTSTRAP_TITLE", "Componentes principais categóricos: Bootstrap" },		
			{ "IDS_CATPCA_BOOTSTRAP_PERFORM", "Realizar bootstrapping" },
			{ "IDK_CATPCA_BOOTSTRAP_PERFORM_KEY", 80},
			{ "IDS_CATPCA_BOOTSTRAP_BALANCED", "Balanceado" },
			{ "IDK_CATPCA_BOOTSTRAP_BALANCED_KEY", 66},
			{ "IDS_CATPCA_BOOTSTRAP_UNBALANCED", "Não balanceado" },
			{ "IDK_CATPCA_BOOTSTRAP_UNBALANCED_KEY", 85},
			{ "IDS_CATPCA_BOOTSTRAP_NUMBER_SAMPLES", "Número de amostras:" },
			{ "IDK_CATPCA_BOOTSTRAP_NUMBER_SAMPLES_KEY", 78},
			{ "IDS_CATPCA_BOOTSTRAP_CONF_LEVEL", "Nível de confiança(%):" },
			{ "IDK_CATPCA_BOOTSTRAP_CONF_LEVEL_KEY", 67},
			{ "IDS_CATPCA_BOOTSTRAP_METHOD_TITLE", "Método correspondente" },
			{ "IDS_CATPCA_BOOTSTRAP_PROCRUSTES", "Procrustes" },
			{ "IDK_CATPCA_BOOTSTRAP_PROCRUSTES_KEY", 79},
			{ "IDS_CATPCA_BOOTSTRAP_REFLECTION", "Reflexão" },
			{ "IDK_CATPCA_BOOTSTRAP_REFLECTION_KEY", 82},
			{ "IDS_CATPCA_BOOTSTRAP_ELLIPSES_TITLE", "Elipse de confiança" },
			{ "IDS_CATPCA_BOOTSTRAP_LOADING_PLOT_TITLE", "Gráfico de carregamento" },
			{ "IDS_CATPCA_BOOTSTRAP_OBJECT_PLOT_TITLE", "Gráfico de objeto" },
			{ "IDS_CATPCA_BOOTSTRAP_CATEGORY_PLOT_TITLE", "Gráfico de categoria" },
			{ "IDS_CATPCA_BOOTSTRAP_THRESHOLD_AREA0", "Área limite" },
			{ "IDK_CATPCA_BOOTSTRAP_THRESHOLD_AREA0_KEY", 84},
			{ "IDS_CATPCA_BOOTSTRAP_THRESHOLD_AREA1", "Área limite" },
			{ "IDK_CATPCA_BOOTSTRAP_THRESHOLD_AREA1_KEY", 72},
			{ "IDS_CATPCA_BOOTSTRAP_THRESHOLD_AREA2", "Área limite" },
			{ "IDK_CATPCA_BOOTSTRAP_THRESHOLD_AREA2_KEY", 83},
			{ "IDS_CATPCA_BOOTSTRAP_OPERATOR", "Operador" },
			{ "IDK_CATPCA_BOOTSTRAP_OPERATOR_KEY0", 69},
			{ "IDK_CATPCA_BOOTSTRAP_OPERATOR_KEY1", 65},
			{ "IDS_CATPCA_BOOTSTRAP_VALUE", "Valor" },
			{ "IDK_CATPCA_BOOTSTRAP_VALUE_KEY0", 86},
			{ "IDK_CATPCA_BOOTSTRAP_VALUE_KEY1", 76},
			{ "IDS_CATPCA_BOOTSTRAP_THRESHOLD_OPTIONS", new String[]{"Área", "Área média + n desvios padrão"} },
			{ "IDS_CATPCA_BOOTSTRAP_NUMBER_POINTS", "Número de pontos de delineamento de elipse:" },
			{ "IDK_CATPCA_BOOTSTRAP_NUMBER_POINTS_KEY", 77},
			{ "IDS_CATPCA_OBJ_PLOTS_TITLE", "Componentes principais da categoria: gráficos de objeto e variável" },
			{ "IDS_CATPCA_OBJ_PLOTS", "Gráficos" },
			{ "IDS_CATPCA_OBJ_OBJECT_POINTS", "Pontos do objeto" },
			{ "IDK_CATPCA_OBJ_OBJECT_POINTS_KEY", 79},
			{ "IDS_CATPCA_OBJ_BIPLOT", "Objetos e variáveis (biplot)" },
			{ "IDK_CATPCA_OBJ_BIPLOT_KEY", 74},
			{ "IDS_CATPCA_OBJ_TRIPLOT", "Objetos, carregamentos e centroides (triplot)" },
			{ "IDK_CATPCA_OBJ_TRIPLOT_KEY", 66},
			{ "IDS_CATPCA_OBJ_VARIABLE_COORDINATES_COLON", "Coordenadas da variável:" },
			{ "IDS_CATPCA_OBJ_LOADINGS", "Carregamentos" },
			{ "IDK_CATPCA_OBJ_LOADINGS_KEY", 71},
			{ "IDS_CATPCA_OBJ_CENTROIDS", "Centroides" },
			{ "IDK_CATPCA_OBJ_CENTROIDS_KEY", 84},
			{ "IDS_CATPCA_OBJ_BIPLOT_TRIPLOT_VARS", "Variáveis de biplot e triplot" },
			{ "IDS_CATPCA_OBJ_INCLUDE_COLON", "Incluir:" },
			{ "IDS_CATPCA_OBJ_ALL_VARS", "Todas as variáveis" },
			{ "IDK_CATPCA_OBJ_ALL_VARS_KEY", 82},
			{ "IDS_CATPCA_OBJ_SELECTED_VARS", "Variáveis selecionadas" },
			{ "IDK_CATPCA_OBJ_SELECTED_VARS_KEY", 83},
			{ "IDS_CATPCA_OBJ_BI_TRI_VARS_AVAILABLE", "Disponível:" },
			{ "IDK_CATPCA_OBJ_BI_TRI_VARS_AVAILABLE_KEY", 65},
			{ "IDS_CATPCA_OBJ_BI_TRI_VARS_SELECTED", "Selecionado:" },
			{ "IDK_CATPCA_OBJ_BI_TRI_VARS_SELECTED_KEY", 68},
			{ "IDS_CATPCA_OBJ_LABEL_OBJECTS", "Rotular objetos:" },
			{ "IDS_CATPCA_OBJ_LABEL_BY", "Rotular por:" },
			{ "IDS_CATPCA_OBJ_CASE_NUMBER", "Número do caso" },
			{ "IDK_CATPCA_OBJ_CASE_NUMBER_KEY", 67},
			{ "IDS_CATPCA_OBJ_VARIABLE", "Variável" },
			{ "IDK_CATPCA_OBJ_VARIABLE_KEY", 76},
			{ "IDS_CATPCA_OBJ_LABEL_AVAILABLE", "Disponível:" },
			{ "IDK_CATPCA_OBJ_LABEL_AVAILABLE_KEY", 86},
			{ "IDS_CATPCA_OBJ_LABEL_SELECTED", "Selecionado:" },
			{ "IDK_CATPCA_OBJ_LABEL_SELECTED_KEY", 69},
			{ "IDK_CATPCA_OBJ_SAVE_CONTINUE_KEY", 85},
			
			{ "IDS_CATPCA_CAT_TITLE", "Componentes principais da categoria: gráficos de categoria" },		
			{ "IDS_CATPCA_CAT_CATEGORY_PLOTS_COLON", "Gráficos de categoria:" },		
			{ "IDK_CATPCA_CAT_CATEGORY_PLOTS_COLON_KEY", 65},		
			{ "IDS_CATPCA_CAT_JOINT_CATEGORY_PLOTS", "Gráficos de categoria conjuntas:" },		
			{ "IDK_CATPCA_CAT_JOINT_CATEGORY_PLOTS_KEY", 74},		
			{ "IDS_CATPCA_CAT_TRANSFORMATION_PLOTS", "Gráficos de transformação" },		
			{ "IDS_CATPCA_CAT_DIMENSIONS_FOR_MULTI_NOM_COLON", "Dimensões para nominal múltiplo:" },		
			{ "IDK_CATPCA_CAT_DIMENSIONS_FOR_MULTI_NOM_COLON_KEY", 77},		
			{ "IDS_CATPCA_CAT_INCL_RESID_PLOTS", "Incluir gráficos de resíduos" },
			{ "IDK_CATPCA_CAT_INCL_RESID_PLOTS_KEY", 68},		
			{ "IDS_CATPCA_CAT_PROJ_CENTROIDS_OF", "Centroides do projeto de" },		
			{ "IDS_CATPCA_CAT_PROJ_CENTROIDS_ONTO", "Em:" },		
			{ "IDK_CATPCA_CAT_PROJ_CENTROIDS_ONTO_KEY", 79},		
			{ "IDK_CATPCA_CAT_SAVE_CONTINUE_KEY", 67},		
			{ "IDS_CATPCA_LOAD_TITLE", "Componentes principais da categoria: carregando gráficos" },		
			{ "IDS_CATPCA_LOAD_VARIANCE_ACC_FOR", "Variância considerada" },		
			{ "IDK_CATPCA_LOAD_VARIANCE_ACC_FOR_KEY", 65},		
			{ "IDS_CATPCA_LOAD_DISP_COMP_LOADINGS", "Exibir carregamentos de componente" },		
			{ "IDK_CATPCA_LOAD_DISP_COMP_LOADINGS_KEY", 68},		
			{ "IDS_CATPCA_LOAD_LOADING_VARS", "Carregando variáveis" },		
			{ "IDS_CATPCA_LOAD_INCLUDE_COLON", "Incluir:" },		
			{ "IDS_CATPCA_LOAD_ALL_VARS", "Todas as variáveis" },		
			{ "IDK_CATPCA_LOAD_ALL_VARS_KEY", 82},		
			{ "IDS_CATPCA_LOAD_SELECTED_VARS", "Variáveis selecionadas" },		
			{ "IDK_CATPCA_LOAD_SELECTED_VARS_KEY", 83},		
			{ "IDS_CATPCA_LOAD_AVAILABLE", "Disponível:" },		
			{ "IDS_CATPCA_LOAD_SELECTED", "Selecionado:" },		
			{ "IDS_CATPCA_LOAD_INCLUDE_CENTROIDS", "Incluir centroides" },		
			{ "IDK_CATPCA_LOAD_INCLUDE_CENTROIDS_KEY", 78},		
			{ "IDS_CATPCA_LOAD_CENTR_INCLUDE", "Incluir:" },		
			{ "IDS_CATPCA_LOAD_CENTR_ALL_VARS", "Todas as variáveis" },		
			{ "IDK_CATPCA_LOAD_CENTR_ALL_VARS_KEY", 86},		
			{ "IDS_CATPCA_LOAD_CENTR_SELECTED_VARS", "Variáveis selecionadas" },		
			{ "IDK_CATPCA_LOAD_CENTR_SELECTED_VARS_KEY", 69},		
			{ "IDS_CATPCA_LOAD_CENTR_AVAILABLE", "Disponível:" },		
			{ "IDS_CATPCA_LOAD_CENTR_SELECTED", "Selecionado:" },		
			{ "IDK_CATPCA_LOAD_SAVE_CONTINUE_KEY", 67},
			
			//
			// MCA Starts Here
			//
			{ "IDS_MCA_TITLE", "Análise de correspondências múltipla" },
			{ "IDS_MCA_ANALYSIS_VARIABLES_COLON", "Variáveis da análise:" },
			{ "IDK_MCA_ANALYSIS_VARIABLES_COLON_KEY", 65},
			{ "IDS_MCA_SUPPLEMENTARY_VARIABLES_COLON", "Variáveis suplementares:" },
			{ "IDK_MCA_SUPPLEMENTARY_VARIABLES_COLON_KEY", 83},
			{ "IDS_MCA_LABELING_VARIABLES_COLON", "Variáveis de rotulagem:" },
			{ "IDK_MCA_LABELING_VARIABLES_COLON_KEY", 76},
			{ "IDS_MCA_DIMENSIONS_IN_SOLUTION_COLON", "Dimensões na solução:" },
			{ "IDK_MCA_DIMENSIONS_IN_SOLUTION_COLON_KEY", 78},
			{ "IDS_MCA_DEFINE_SCALE_AND_WEIGHT_3DOT", "Definir Ponderação Variável..." },
			{ "IDK_MCA_DEFINE_SCALE_AND_WEIGHT_3DOT_KEY", 68},			
			{ "IDS_MCA_PLOTS_TITLE", "Gráficos" },
			{ "IDS_MCA_DISCRETIZE_3DOT", "Discretizar..." },
			{ "IDK_MCA_DISCRETIZE_3DOT_KEY", 67},
			{ "IDS_MCA_MISSING_3DOT", "Omisso..." },
			{ "IDK_MCA_MISSING_3DOT_KEY", 77},
			{ "IDS_MCA_OPTIONS_3DOT", "Opções..." },
			{ "IDK_MCA_OPTIONS_3DOT_KEY", 73},
			{ "IDS_MCA_OUTPUT_3DOT", "Saída..." },
			{ "IDK_MCA_OUTPUT_3DOT_KEY", 84},
			{ "IDS_MCA_SAVE_3DOT", "Salvar..." },
			{ "IDK_MCA_SAVE_3DOT_KEY", 86},
			{ "IDS_MCA_OBJECT_3DOT", "Objeto..." },
			{ "IDK_MCA_OBJECT_3DOT_KEY", 79},
			{ "IDS_MCA_VARIABLE_3DOT", "Variável..." },
			{ "IDK_MCA_VARIABLE_3DOT_KEY", 66},
			{ "ERR_MCA_DIMENSIONS_OUT_OF_RANGE", "O número de dimensões especificadas para serem salvas ou colocadas no gráfico não pode ultrapassar o número de dimensões na análise." },
			{ "ERR_MCA_DIMENSIONS_SAVE_DUPLICATE_DATASET_NAME", "Não é permitido haver dois ou mais nomes iguais de novos conjuntos de dados especificados na caixa de diálogo." },
			
			//
			// MCA Define Variable Weight DIALOG STARTS HERE
			//
			{ "IDS_MCA_DEFINE_SCALE_AND_WEIGHT_TITLE", "MCA: definir Ponderação Variável" },
			{ "IDS_MCA_VARIABLE_WEIGHT", "Ponderação variável:" },
			{ "IDK_MCA_VARIABLE_WEIGHT_KEY", 86},
			{ "IDK_MCA_VARIABLE_CONTINUE_KEY", 67},
			
			//
			// MCA Discretization DIALOG STARTS HERE
			//
			{ "IDS_MCA_DISCRETIZATION_TITLE", "MCA: discretização" },
			{ "IDS_MCA_METHOD_UNSPECIFIED", "Não especificado" },
			{ "IDS_MCA_METHOD_GROUPING", "Agrupamento" },
			{ "IDS_MCA_METHOD_RANKING", "Posto" },
			{ "IDS_MCA_METHOD_MULTIPLYING", "Multiplicando" },
			{ "IDS_MCA_DISTRIBUTION_NORMAL", "Normal" },
			{ "IDK_MCA_DISTRIBUTION_NORMAL_KEY", 78},
			{ "IDS_MCA_DISTRIBUTION_UNIFORM", "Uniforme" },
			{ "IDK_MCA_DISTRIBUTION_UNIFORM_KEY", 85},
			{ "IDS_MCA_DISC_METHOD_COLON", "Método:" },	
			{ "IDK_MCA_DISC_METHOD_COLON_KEY", 84},
			{ "IDS_MCA_DISC_VARIABLES_COLON", "Variáveis:" },	
			{ "IDK_MCA_DISC_VARIABLES_COLON_KEY", 86},
			{ "IDS_MCA_DISC_GROUPING_TITLE", "Agrupamento" },	
			{ "IDS_MCA_DISC_DISTRIBUTION_COLON", "Distribuição:" },
			{ "IDS_MCA_DISC_NUMBER_OF_CAT", "Número de categorias" },	
			{ "IDK_MCA_DISC_NUMBER_OF_CAT_KEY", 77},
			{ "IDS_MCA_DISC_EQUAL_INERVALS_COLON", "Intervalos iguais:" },
			{ "IDK_MCA_DISC_EQUAL_INERVALS_COLON_KEY", 81},
			{ "IDS_MCA_DISC_CHANGE", "Alterar" },		
			{ "IDK_MCA_DISC_CHANGE_KEY", 72},
			{ "IDK_MCA_DISC_CONTINUE_KEY", 67},
			//
			// MCA Missing Values DIALOG STARTS HERE
			//
			{ "IDS_MCA_MISSING_VALUES_TITLE", "MCA: valores omissos" },
			{ "IDS_MCA_MV_STRATEGY_TITLE", "Estratégia de valor omisso" },
			{ "IDS_MCA_MV_ANALYSIS_VARIABLES_COLON", "Variáveis da análise:" },
			{ "IDK_MCA_MV_ANALYSIS_VARIABLES_COLON_KEY", 65},
			{ "IDS_MCA_MV_SUPPLE_VARIABLES_COLON", "Variáveis suplementares:" },	
			{ "IDK_MCA_MV_SUPPLE_VARIABLES_COLON_KEY", 83},
			{ "IDS_MCA_MV_STRATEGY", "Estratégia" },	
			{ "IDS_MCA_MV_EXCLUDE_VALS", "Excluir valores omissos para imputação de correlações após a quantificação." },	
			{ "IDK_MCA_MV_EXCLUDE_VALS_KEY", 69},
			{ "IDS_MCA_MV_IMPUTE_VALS", "Imputar valores omissos." },	
			{ "IDK_MCA_MV_IMPUTE_VALS_KEY", 73},
			{ "IDS_MCA_MV_EXCLUDE_OBJS", "Excluir objetos com valores omissos nessa variável." },	
			{ "IDK_MCA_MV_EXCLUDE_OBJS_KEY", 66},
			{ "IDS_MCA_MV_EXCLUDE_MODE", "Modo" },	
			{ "IDK_MCA_MV_EXCLUDE_MODE_KEY", 68},
			{ "IDS_MCA_MV_EXCLUDE_EXTRA_CAT", "Categoria extra" },
			{ "IDK_MCA_MV_EXCLUDE_EXTRA_CAT_KEY", 88},
			{ "IDS_MCA_MV_IMPUTE_MODE", "Modo" },	
			{ "IDK_MCA_MV_IMPUTE_MODE_KEY", 79},
			{ "IDS_MCA_MV_IMPUTE_EXTRA_CAT", "Categoria extra" },	
			{ "IDK_MCA_MV_IMPUTE_EXTRA_CAT_KEY", 71},
			{ "IDS_MCA_MV_CHANGE", "Alterar" },	
			{ "IDK_MCA_MV_CHANGE_KEY", 72},
			
			// Short texts for the missing value strategy
			{ "IDS_MCA_MV_EXCLUDE_MISING", "excluir valores" },
			{ "IDS_MCA_MV_IMPUTE_MISING", "imputar" },
			{ "IDS_MCA_MV_EXCLUDE_OBJECTS", "excluir objetos" },
			{ "IDS_MCA_MV_MODE", "moda" },
			{ "IDS_MCA_MV_EXTRA_CAT", "categoria extra" },
			{ "IDK_MCA_MV_CONTINUE_KEY", 67},
			
			//
			// MCA Options DIALOG STARTS HERE
			//
			{ "IDS_MCA_OPTS_TITLE", "MCA: opções" },
			{ "IDS_MCA_OPTS_SUPPLEMENTARY_OBJECTS", "Objetos suplementares" },
			{ "IDS_MCA_OPTS_SUPPLE_OBJ_RANGE_OF_CASES", "Amplitude de casos" },	
			{ "IDK_MCA_OPTS_SUPPLE_OBJ_RANGE_OF_CASES_KEY", 78},
			{ "IDS_MCA_OPTS_SUPPLE_OBJ_SINGLE_CASE", "Caso único:" },
			{ "IDK_MCA_OPTS_SUPPLE_OBJ_SINGLE_CASE_KEY", 73},
			{ "IDS_MCA_OPTS_SUPPLE_OBJ_RANGE_FIRST", "Primeiro:" },
			{ "IDK_MCA_OPTS_SUPPLE_OBJ_RANGE_FIRST_KEY", 70},
			{ "IDS_MCA_OPTS_SUPPLE_OBJ_RANGE_LAST", "Último:" },		
			{ "IDK_MCA_OPTS_SUPPLE_OBJ_RANGE_LAST_KEY", 83},
			{ "IDK_MCA_OPTS_SUPPLE_OBJ_ACR_ADD_KEY", 65},
			{ "IDK_MCA_OPTS_SUPPLE_OBJ_ACR_CHANGE_KEY", 72},
			{ "IDK_MCA_OPTS_SUPPLE_OBJ_ACR_REMOVE_KEY", 69},
		
			{ "IDS_MCA_OPTS_PLOT_DIM_TITLE", "Dimensões do gráfico" },
			{ "IDS_MCA_OPTS_PLOT_DIM_DISP_ALL_DIMS_IN_THE_SOL", "Exibir todas as dimensões na solução" },
			{ "IDK_MCA_OPTS_PLOT_DIM_DISP_ALL_DIMS_IN_THE_SOL_KEY", 80},
			{ "IDS_MCA_OPTS_PLOT_DIM_RESTRICT_NUM_OF_DIM", "Restringir o número de dimensões" },	
			{ "IDK_MCA_OPTS_PLOT_DIM_RESTRICT_NUM_OF_DIM_KEY", 66},
			{ "IDS_MCA_OPTS_PLOT_DIM_LOWEST_DIM", "Dimensão mais baixa:" },
			{ "IDK_MCA_OPTS_PLOT_DIM_LOWEST_DIM_KEY", 79},
			{ "IDS_MCA_OPTS_PLOT_DIM_HIGHEST_DIM", "Dimensão mais alta:" },
			{ "IDK_MCA_OPTS_PLOT_DIM_HIGHEST_DIM_KEY", 68},
			
			{ "IDS_MCA_OPTS_CONFIG_TITLE", "Configuração" },
			{ "IDK_MCA_OPTS_CONFIG_TITLE_KEY", 71},
			{ "IDS_MCA_OPTS_CONFIG_OPTIONS", new String[]{"Nenhum", "Inicial", "Fixo"} },
			{ "IDS_MCA_OPTS_CONFIG_FILE_3DOT", "Arquivo..." },
			{ "IDK_MCA_OPTS_CONFIG_FILE_3DOT_KEY", 70},
			
			{ "IDS_MCA_OPTS_NORM_METHOD", "Método de normalização" },
			{ "IDK_MCA_OPTS_NORM_METHOD_KEY", 90},
			{ "IDS_MCA_OPTS_NORM_METHOD_OPTIONS", new String[]{"Variável Principal", "Objeto Principal", "Simétrico", "Independente", "Customizado"} },
			{ "IDS_MCA_OPTS_NORM_CUSTOM_VAL", "Valor customizado:" },
			{ "IDK_MCA_OPTS_NORM_CUSTOM_VAL_KEY", 84},
			
			{ "IDS_MCA_OPTS_CRITERIA", "Critérios" },
			{ "IDS_MCA_OPTS_CRIT_CONVERGENCE", "Convergência:" },
			{ "IDK_MCA_OPTS_CRIT_CONVERGENCE_KEY", 86},
			{ "IDS_MCA_OPTS_CRIT_MAX_ITERS", "Máximo de iterações:" },
			{ "IDK_MCA_OPTS_CRIT_MAX_ITERS_KEY", 88},
			{ "IDS_MCA_OPTS_LBL_PLOT_BY", "Rotular gráficos por" },
			{ "IDS_MCA_OPTS_LBL_PLOT_VAR_LBL_OR_VAL_LBL", "Rótulos de variáveis ou rótulos de valor" },
			{ "IDK_MCA_OPTS_LBL_PLOT_VAR_LBL_OR_VAL_LBL_KEY", 82},
			{ "IDS_MCA_OPTS_LBL_PLOT_VAR_NAME_OR_VAL", "Nomes ou valores de variável" },
			{ "IDK_MCA_OPTS_LBL_PLOT_VAR_NAME_OR_VAL_KEY", 77},
			{ "IDS_MCA_OPTS_LBL_PLOT_LIMI_LABLE_LENGTH", "Limite para comprimento do rótulo:" },
			{ "IDK_MCA_OPTS_LBL_PLOT_LIMI_LABLE_LENGTH_KEY", 76},
			
			{ "IDS_MCA_OPTS_FILE_CHOOSER_TITLE", "Componentes principais categóricos: ler arquivo" },
			{ "IDS_MCA_OPTS_FILE_EXTENSION", ".sav" },
			{ "IDS_MCA_OPTS_FILE_FILTER_DESC", "SPSS Statistics (*.sav)" },
			
			// Warning messages
			{ "ERR_MCA_OPTS_VAL_OUT_OF_RANGE", "Um valor na caixa de texto está fora da amplitude." },
			{ "ERR_MCA_OPTS_VAL_INVALID_RANGE", "O valor na caixa de texto deve ser menor ou igual ao valor na sua caixa de texto associada." },
			{ "ERR_MCA_OPTS_INVALID_DIM_VAL", "Valor de dimensão inválido." },
			{ "IDK_MCA_OPTS_CONTINUE_KEY", 67},
			
			//
			// MCA Output DIALOG STARTS HERE
			//
			{ "IDS_MCA_OUTPUT_TITLE", "MCA: saída" },
			{ "IDS_MCA_OP_OBJECT_SCORES", "Escores do objeto" },
			{ "IDK_MCA_OP_OBJECT_SCORES_KEY", 79},
			{ "IDS_MCA_OP_DISC_MEARSURES", "Medidas de discriminação" },
			{ "IDK_MCA_OP_DISC_MEARSURES_KEY", 83},
			{ "IDS_MCA_OP_ITERATION_HISTORY", "Histórico de iteração" },
			{ "IDK_MCA_OP_ITERATION_HISTORY_KEY", 73},
			{ "IDS_MCA_OP_CORRE_ORIGINAL_VALS", "Correlações de variáveis originais" },
			{ "IDK_MCA_OP_CORRE_ORIGINAL_VALS_KEY", 82},
			{ "IDS_MCA_OP_CORRE_TRANS_VALS", "Correlações de variáveis transformadas" },
			{ "IDK_MCA_OP_CORRE_TRANS_VALS_KEY", 69},
			{ "IDS_MCA_OP_QUANTIFIED_VARS", "Variáveis quantificadas:" },
			{ "IDK_MCA_OP_QUANTIFIED_VARS_KEY", 81},
			{ "IDS_MCA_OP_LABELING_VARS", "Variáveis de rotulagem:" },
			{ "IDK_MCA_OP_LABELING_VARS_KEY", 76},
			{ "IDS_MCA_OP_CAT_QUANTS", "Quantificações e contribuições da categoria:" },
			{ "IDK_MCA_OP_CAT_QUANTS_KEY", 84},
			{ "IDS_MCA_OP_DESC_STATS", "Estatísticas Descritivas:" },
			{ "IDK_MCA_OP_DESC_STATS_KEY", 68},
			{ "IDS_MCA_OP_OBJECT_SCORES_OPTIONS", "Opções de escores do objeto" },
			{ "IDS_MCA_OP_TABLES", "Tabelas" },
			{ "IDS_MCA_OP_OBJ_SCORES_INCL_CATS", "Incluir categorias de:" },
			{ "IDK_MCA_OP_OBJ_SCORES_INCL_CATS_KEY", 78},
			{ "IDS_MCA_OP_OBJ_SCORES_LABEL_BY", "Rotular escores do objeto por:" },
			{ "IDK_MCA_OP_OBJ_SCORES_LABEL_BY_KEY", 66},
			{ "IDK_MCA_OP_CONTINUE_KEY", 67},
			
			//
			// MCA Save DIALOG STARTS HERE
			//
			{ "IDS_MCA_SAVE", "MCA: salvar" },
			{ "IDS_MCA_SAVE_DISCRETIZED", "Dados discretizados" },
			{ "IDS_MCA_SAVE_CREATE_DISCRETIZED_DATA", "Criar dados discretizados" },
			{ "IDK_MCA_SAVE_CREATE_DISCRETIZED_DATA_KEY", 90},
			{ "IDS_MCA_SAVE_CREATE_DISC_NEWDATA", "Criar novo conjunto de dados" },
			{ "IDK_MCA_SAVE_CREATE_DISC_NEWDATA_KEY", 78},
			{ "IDS_MCA_SAVE_DISC_DATASET_NAME", "Nome do conjunto de dados:" },
			{ "IDS_MCA_SAVE_DISC_DATASET_NAME_TEXT", "" },
			{ "IDS_MCA_SAVE_DISC_WRITE_NEWDATA_FILE", "Gravar um novo arquivo de dados" },
			{ "IDK_MCA_SAVE_DISC_WRITE_NEWDATA_FILE_KEY", 87},
			{ "IDS_MCA_SAVE_DISC_FILE", "Arquivo..." },
			{ "IDK_MCA_SAVE_DISC_FILE_KEY", 70},
			// Transformed Variables
			{ "IDS_MCA_SAVE_TRANSFORMED", "Variáveis transformadas" },
			{ "IDS_MCA_SAVE_SAVE_TRANSFORMED_VARIABLES", "Salvar variáveis transformadas no conjunto de dados ativo" },
			{ "IDK_MCA_SAVE_SAVE_TRANSFORMED_VARIABLES_KEY", 86},
			{ "IDS_MCA_SAVE_CREATE_TANSFORMED_VARIABLES", "Criar variáveis transformadas" },
			{ "IDK_MCA_SAVE_CREATE_TANSFORMED_VARIABLES_KEY", 67},
			{ "IDS_MCA_SAVE_CREATE_TRANS_NEWDATA", "Criar novo conjunto de dados" },
			{ "IDK_MCA_SAVE_CREATE_TRANS_NEWDATA_KEY", 69},
			{ "IDS_MCA_SAVE_TRANS_DATASET_NAME", "Nome do conjunto de dados:" },
			{ "IDS_MCA_SAVE_TRANS_DATASET_NAME_TEXT", "" },
			{ "IDS_MCA_SAVE_TRANS_WRITE_NEWDATA_FILE", "Gravar um novo arquivo de dados" },
			{ "IDK_MCA_SAVE_TRANS_WRITE_NEWDATA_FILE_KEY", 82},
			{ "IDS_MCA_SAVE_TRANS_FILE", "Arquivo..." },
			{ "IDK_MCA_SAVE_TRANS_FILE_KEY", 73},
			// Object Scores
			{ "IDS_MCA_SAVE_OBJ_SCORE", "Escores do objeto" },
			{ "IDS_MCA_SAVE_SAVE_OBJ_SCORES", "Salvar escores do objeto para o conjunto de dados ativos" },
			{ "IDK_MCA_SAVE_SAVE_OBJ_SCORES_KEY", 79},
			{ "IDS_MCA_SAVE_CREATE_OBJ_SCORES", "Criar escores do objeto" },
			{ "IDK_MCA_SAVE_CREATE_OBJ_SCORES_KEY", 66},
			{ "IDS_MCA_SAVE_CREATE_OBJ_NEWDATA", "Criar novo conjunto de dados" },
			{ "IDK_MCA_SAVE_CREATE_OBJ_NEWDATA_KEY", 84},
			{ "IDS_MCA_SAVE_OBJ_DATASET_NAME", "Nome do conjunto de dados:" },
			{ "IDS_MCA_SAVE_OBJ_DATASET_NAME_TEXT", "" },
			{ "IDS_MCA_SAVE_OBJ_WRITE_NEWDATA_FILE", "Gravar um novo arquivo de dados" },
			{ "IDK_MCA_SAVE_OBJ_WRITE_NEWDATA_FILE_KEY", 68},
			{ "IDS_MCA_SAVE_OBJ_FILE", "Arquivo..." },
			{ "IDK_MCA_SAVE_OBJ_FILE_KEY", 76},
			// Multiple Norminal Dims
			{ "IDS_MCA_SAVE_MULTI_NOM_DIM", "Dimensões nominais múltiplas:" },
			{ "IDS_MCA_SAVE_ALL", "Todos" },
			{ "IDK_MCA_SAVE_ALL_KEY", 65},
			{ "IDS_MCA_SAVE_FIRST", "Primeiro:" },
			{ "IDK_MCA_SAVE_FIRST_KEY", 83},
			{ "IDS_MCA_SAVE_DIM_TEXT", "" },
			{ "IDS_MCA_SAVE_FILE_CHOOSER_TITLE", "Componentes principais categóricos: salvar no arquivo" },
			{ "IDS_MCA_SAVE_FILE_EXTENSION", ".sav" },
			{ "IDS_MCA_SAVE_FILE_FILTER_DESC", "SPSS Statistics (*.sav)" },
			{ "IDK_MCA_SAVE_CONTINUE_KEY", 67},
			
			{ "IDS_MCA_OBJ_PLOTS_TITLE", "MCA: gráficos de objeto" },
			{ "IDS_MCA_OBJ_PLOTS", "Gráficos" },
			{ "IDS_MCA_OBJ_OBJECT_POINTS", "Pontos do objeto" },
			{ "IDK_MCA_OBJ_OBJECT_POINTS_KEY", 79},
			{ "IDS_MCA_OBJ_BIPLOT", "Objetos e centroides (biplot)" },
			{ "IDK_MCA_OBJ_BIPLOT_KEY", 74},
			{ "IDS_MCA_OBJ_BIPLOT_TRIPLOT_VARS", "Variáveis de biplot" },
			{ "IDS_MCA_OBJ_INCLUDE_COLON", "Incluir:" },
			{ "IDS_MCA_OBJ_ALL_VARS", "Todas as variáveis" },
			{ "IDK_MCA_OBJ_ALL_VARS_KEY", 82},
			{ "IDS_MCA_OBJ_SELECTED_VARS", "Variáveis selecionadas" },
			{ "IDK_MCA_OBJ_SELECTED_VARS_KEY", 83},
			{ "IDS_MCA_OBJ_BI_TRI_VARS_AVAILABLE", "Disponível:" },
			{ "IDK_MCA_OBJ_BI_TRI_VARS_AVAILABLE_KEY", 65},
			{ "IDS_MCA_OBJ_BI_TRI_VARS_SELECTED", "Selecionado:" },
			{ "IDK_MCA_OBJ_BI_TRI_VARS_SELECTED_KEY", 68},
			{ "IDS_MCA_OBJ_LABEL_OBJECTS", "Rotular objetos:" },
			{ "IDS_MCA_OBJ_LABEL_BY", "Rotular por:" },
			{ "IDS_MCA_OBJ_CASE_NUMBER", "Número do caso" },
			{ "IDK_MCA_OBJ_CASE_NUMBER_KEY", 67},
			{ "IDS_MCA_OBJ_VARIABLE", "Variável" },
			{ "IDK_MCA_OBJ_VARIABLE_KEY", 76},
			{ "IDS_MCA_OBJ_LABEL_AVAILABLE", "Disponível:" },
			{ "IDK_MCA_OBJ_LABEL_AVAILABLE_KEY", 86},
			{ "IDS_MCA_OBJ_LABEL_SELECTED", "Selecionado:" },
			{ "IDK_MCA_OBJ_LABEL_SELECTED_KEY", 69},
			{ "IDK_MCA_OBJ_CONTINUE_KEY", 85},
			
			{ "IDS_MCA_VAR_TITLE", "MCA: gráficos de variável" },
			{ "IDS_MCA_VAR_CATEGORY_PLOTS_COLON", "Gráficos de categoria:" },		
			{ "IDK_MCA_VAR_CATEGORY_PLOTS_COLON_KEY", 65},		
			{ "IDS_MCA_VAR_JOINT_CATEGORY_PLOTS", "Gráficos de categoria conjuntas:" },		
			{ "IDK_MCA_VAR_JOINT_CATEGORY_PLOTS_KEY", 74},		
			{ "IDS_MCA_VAR_TRANSFORMATION_PLOTS", "Gráficos de transformação" },		
			{ "IDS_MCA_VAR_DIMENSIONS", "Dimensões:" },		
			{ "IDK_MCA_VAR_DIMENSIONS_KEY", 77},		
			{ "IDS_MCA_VAR_INCL_RESID_PLOTS", "Incluir gráficos de resíduos" },
			{ "IDK_MCA_VAR_INCL_RESID_PLOTS_KEY", 68},
			{ "IDS_MCA_VAR_PROJ_CENTROIDS_OF", "Medidas de discriminação" },		
			{ "IDS_MCA_VAR_PROJ_CENTROIDS_ONTO", "Exibir gráfico" },		
			{ "IDK_MCA_VAR_PROJ_CENTROIDS_ONTO_KEY", 80},		
			{ "IDS_MCA_VAR_USE_ALL_VARS", "Usar todas as variáveis" },
			{ "IDK_MCA_VAR_USE_ALL_VARS_KEY", 82},
			{ "IDS_MCA_VAR_USE_SELECTED_VARS", "Usar variáveis selecionadas" },
			{ "IDK_MCA_VAR_USE_SELECTED_VARS_KEY", 83},
			{ "IDK_MCA_VAR_CONTINUE_KEY", 67},
			
			//
			//  MULTI DIMENSION_UNFOLD DIALOG STARTS HERE
			//
			{ "IDS_MULTI_DIMENSION_UNFOLD", "Desdobramento multidimensional" },
			{ "IDS_MULTI_UNFOLD_PROXIMITIES_COLON", "Proximidades:" },
			{ "IDK_MULTI_UNFOLD_PROXIMITIES_COLON_KEY", 88},
			{ "IDS_MULTI_UNFOLD_WEIGHT_COLON", "Ponderação:" },
			{ "IDK_MULTI_UNFOLD_WEIGHT_COLON_KEY", 71},
			{ "IDS_MULTI_UNFOLD_ROWS_COLON", "Linhas:" },
			{ "IDK_MULTI_UNFOLD_ROWS_COLON_KEY", 87},
			{ "IDS_MULTI_UNFOLD_SRCS_COLON", "Origens:" },
			{ "IDK_MULTI_UNFOLD_SRCS_COLON_KEY", 83},
			
			// WEighted Warning message
			{ "ERR_WEIGHT_LIST_WARNNING_MESSAGE", "Ao usar variáveis de ponderação, o número delas deve corresponder ao número das variáveis de proximidade." },
			
			// Dimension Warning message
			{ "ERR_DIMENSION_WARNNING_MESSAGE", "Para uma configuração inicial customizada ou para coordenadas fixas, o número de variáveis de configuração deve corresponder ao número máximo de dimensões no modelo." },
			
			//
			//  MULTI DIMENSION_UNFOLD SOURCE DIALOG STARTS HERE
			//
			
			{ "IDS_MULTI_DIMENSION_UNFOLD_SOURCE_LIST_LABEL", "" },
			{ "IDK_MULTI_DIMENSION_UNFOLD_SOURCE_LIST_LABEL _KEY", 35},
		
						
			//
			// MULTI DIMENSION_UNFOLD OUTPUT DIALOG STARTS HERE
			//
			{ "IDS_MULTI_DIMENSION_UNFOLD_OUTPUT_TITLE", "Desdobramento multidimensional: saída" },
		
			{ "IDS_MULTI_UNFOLD_INPUT_DATA", "Dados de entrada" },
			{ "IDK_MULTI_UNFOLD_INPUT_DATA_KEY", 78},
			{ "IDS_MULTI_UNFOLD_MULTI_START", "Inicializações múltiplas" },
			{ "IDK_MULTI_UNFOLD_MULTI_START_KEY", 85},
			{ "IDS_MULTI_UNFOLD_INITIAL_DATA", "Dados iniciais" },
			{ "IDK_MULTI_UNFOLD_INITIAL_DATA_KEY", 84},
			{ "IDS_MULTI_UNFOLD_ITERATE_HIST", "Histórico de iteração" },
			{ "IDK_MULTI_UNFOLD_ITERATE_HIST_KEY", 89},
			{ "IDS_MULTI_UNFOLD_FIT_MEASURE", "Medidas de ajuste" },
			{ "IDK_MULTI_UNFOLD_FIT_MEASURE_KEY", 82},
			{ "IDS_MULTI_UNFOLD_STRESS_DECOMP", "Decomposição por estresse" },
			{ "IDK_MULTI_UNFOLD_STRESS_DECOMP_KEY", 79},
			{ "IDS_MULTI_UNFOLD_TRANS_PROX", "Proximidades transformadas" },
			{ "IDK_MULTI_UNFOLD_TRANS_PROX_KEY", 88},
			{ "IDS_MULTI_UNFOLD_FINAL_COMM", "Espaço comum final" },
			{ "IDK_MULTI_UNFOLD_FINAL_COMM_KEY", 67},
			{ "IDS_MULTI_UNFOLD_SPACE_WT", "Ponderações de espaço" },
			{ "IDK_MULTI_UNFOLD_SPACE_WT_KEY", 71},
			{ "IDS_MULTI_UNFOLD_INDI_SPACE", "Espaços individuais" },
			{ "IDK_MULTI_UNFOLD_INDI_SPACE_KEY", 86},
			{ "IDS_MULTI_UNFOLD_FIT_DIST", "Distâncias ajustadas" },
			{ "IDK_MULTI_UNFOLD_FIT_DIST_KEY", 83},
			{ "IDS_MULTI_UNFOLD_COMM_SPACE", "Coordenadas de espaço comum" },
			{ "IDK_MULTI_UNFOLD_COMM_SPACE_KEY", 77},
			{ "IDS_MULTI_UNFOLD_IND_SPACE_WT", "Ponderações de espaço individual" },
			{ "IDK_MULTI_UNFOLD_IND_SPACE_WT_KEY", 72},
			{ "IDS_MULTI_UNFOLD_DIST", "Distâncias" },
			{ "IDK_MULTI_UNFOLD_DIST_KEY", 73},
			{ "IDS_MULTI_UNFOLD_TRANS_PROX_SAVE", "Proximidades transformadas" },
			{ "IDK_MULTI_UNFOLD_TRANS_PROX_SAVE_KEY", 65},
			{ "IDS_MULTI_UNFOLD_FILE_THREE_DOT", "Arquivo..." },
			{ "IDK_MULTI_UNFOLD_FILE_THREE_DOT_KEY", 88},
			
			// Related to Output
		 	{ "IDS_MULTI_UNFOLD_DISPLAY", "Exibir" },
		 	{ "IDS_MULTI_UNFOLD_SAVE_NEW_FILE", "Salvar em novo arquivo" },
		 	
		 	// File chooser stuff
		 	{ "IDS_MULTI_UNFOLD_SAVE_FILE_CHOOSER_TITLE", "Desdobramento multidimensional: salvar no arquivo" },
		 	{ "IDS_SAVE_CREATE_NEW_DATASET_RADIO", "Criar novo conjunto de dados" },
		 	{ "IDK_SAVE_CREATE_NEW_DATASET_RADIO_KEY", 82},
		 	{ "IDS_SAVE_DATASET_NAME", "Nome do conjunto de dados:" },
		 	{ "IDK_SAVE_DATASET_NAME_KEY", 68},
		 	{ "IDS_SAVE_WRITE_NEW_DATA_FILE_RADIO", "Gravar um novo arquivo de dados" },
		 	{ "IDK_SAVE_WRITE_NEW_DATA_FILE_RADIO_KEY", 87},
		
		 	
			//
			// MULTI DIMENSION_UNFOLD MODEL DIALOG STARTS HERE
			//
			{ "IDS_MULTI_DIMENSION_UNFOLD_MODEL_TITLE", "Desdobramento multidimensional: modelo" },
		 	
		 	
			// Warning message
			{ "ERR_MULTI_DIMENSION_UNFOLD_MODEL_MSG", "O número máximo de dimensões deve ser superior ou igual ao número mínimo de dimensões. "},
			{ "ERR_MULTI_DIMENSION_UNFOLD_MODEL_KNOT_MSG", "O valor máximo de Nós internos não pode exceder o número de elementos na lista Proximidades menos dois."},
			
			
			{ "IDS_MULTI_UNFOLD_IDENTITY", "Identidade" },
			{ "IDK_MULTI_UNFOLD_IDENTITY_KEY", 73},
			{ "IDS_MULTI_UNFOLD_WEIGHTED", "Euclidiano ponderado" },
			{ "IDK_MULTI_UNFOLD_WEIGHTED_KEY", 87},
			{ "IDS_MULTI_UNFOLD_GENERAL", "Euclidiano generalizado" },
			{ "IDK_MULTI_UNFOLD_GENERAL_KEY", 71},
			{ "IDS_MULTI_UNFOLD_DISSIMILAR", "Dissimilaridades" },
			{ "IDK_MULTI_UNFOLD_DISSIMILAR_KEY", 68},
			{ "IDS_MULTI_UNFOLD_SIMILAR", "Similaridades" },
			{ "IDK_MULTI_UNFOLD_SIMILAR_KEY", 83},
			{ "IDS_MULTI_UNFOLD_NONE", "Nenhum" },
			{ "IDK_MULTI_UNFOLD_NONE_KEY", 69},
			{ "IDS_MULTI_UNFOLD_LINEAR", "Linear" },
			{ "IDK_MULTI_UNFOLD_LINEAR_KEY", 76},
			{ "IDS_MULTI_UNFOLD_SPLINE", "Spline" },
			{ "IDK_MULTI_UNFOLD_SPLINE_KEY", 80},
			{ "IDS_MULTI_UNFOLD_SMOOTH", "Suave" },
			{ "IDK_MULTI_UNFOLD_SMOOTH_KEY", 77},
			{ "IDS_MULTI_UNFOLD_ORDINAL", "Ordinal" },
			{ "IDK_MULTI_UNFOLD_ORDINAL_KEY", 79},
			{ "IDS_MULTI_UNFOLD_INTERCEPT", "Incluir intercepto" },
			{ "IDK_MULTI_UNFOLD_INTERCEPT_KEY", 85},
			{ "IDS_MULTI_UNFOLD_OBSERVE", "Desvincular observações vinculadas" },
			{ "IDK_MULTI_UNFOLD_OBSERVE_KEY", 66},
			{ "IDS_MULTI_UNFOLD_WITH_ROW", "Dentro de cada linha separadamente" },
			{ "IDK_MULTI_UNFOLD_WITH_ROW_KEY", 72},
			{ "IDS_MULTI_UNFOLD_WITH_SRC", "Dentro de cada origem separadamente" },
			{ "IDK_MULTI_UNFOLD_WITH_SRC_KEY", 84},
			{ "IDS_MULTI_UNFOLD_ACROSS_SRC", "Através de todas as origens simultaneamente" },
			{ "IDK_MULTI_UNFOLD_ACROSS_SRC_KEY", 67},
			{ "IDS_MULTI_UNFOLD_MIN", "Mínimo:" },
			{ "IDK_MULTI_UNFOLD_MIN_KEY", 78},
			{ "IDS_MULTI_UNFOLD_MAX", "Máximo:" },
			{ "IDK_MULTI_UNFOLD_MAX_KEY", 88},
			{ "IDS_MULTI_UNFOLD_DEGREE", "Grau:" },
			{ "IDK_MULTI_UNFOLD_DEGREE_KEY", 82},
			{ "IDS_MULTI_UNFOLD_KNOTS", "Nós internos:" },
			{ "IDK_MULTI_UNFOLD_KNOTS_KEY", 75},
			
			// PANEL TITLE
			{ "IDS_MULTI_UNFOLD_SCALE_MODEL_PANEL", "Modelo de escala" },
			{ "IDS_MULTI_UNFOLD_PROXIMITIES_PANEL", "Proximidades" },
			{ "IDS_MULTI_UNFOLD_DIMENSION_PANEL", "Dimensões" },
			{ "IDS_MULTI_UNFOLD_PROX_TRANS_PANEL", "Transformações de proximidade " },
			{ "IDS_MULTI_UNFOLD_APPLY_TRANS_PANEL", "Aplicar transformações "},
			
			//
			// MULTI DIMENSION_UNFOLD RESTRICT DIALOG STARTS HERE
			//
			
			// Read Of panel Customize Configuration
			{ "IDS_MULTI_UNFOLD_CMN_READ_FROM", "Ler variáveis de:" },
			{ "IDS_MULTI_UNFOLD_CMN_NUMBER_MATCH", "O número deve corresponder à dimensionalidade máxima do modelo, atualmente: %s"},
			{ "IDS_MULTI_UNFOLD_CMN_FILE_THREE_DOT", "Arquivo..." },
			{ "IDK_MULTI_UNFOLD_CMN_FILE_THREE_DOT_KEY", 70},
			{ "IDK_MULTI_UNFOLD_CMN_FILE_THREE_DOT_COL_KEY", 73},
			{ "IDS_MULTI_UNFOLD_CMN_AVAILABLE", "Disponível:" },
			{ "IDK_MULTI_UNFOLD_CMN_AVAILABLE_KEY", 66},
			{ "IDK_MULTI_UNFOLD_CMN_AVAILABLE_COL_KEY", 86},
			{ "IDS_MULTI_UNFOLD_CMN_SELECTED", "Selecionado:" },
			{ "IDK_MULTI_UNFOLD_CMN_RESTRICT_SELECTED_KEY", 69},
			{ "IDK_MULTI_UNFOLD_CMN_OPTION_SELECTED_COL_KEY", 68},
			{ "IDK_MULTI_UNFOLD_CMN_OPTION_SELECTED_KEY", 76},
			{ "IDS_MULTI_UNFOLD_READ_FILE_CHOOSER_TITLE", "Desdobramento multidimensional: ler arquivo" },
			{ "IDS_MULTI_UNFOLD_FILE_FILTER", "SPSS Statistics (*.sav)" },
			{ "IDS_MULTI_UNFOLD_FILE_EXTENSION", ".sav" },
			{ "ERR_MULTI_UNFOLD_FILE_NOT_FOUND", "O arquivo %s não é um arquivo de dados do SPSS Statistics" },
			
			{ "IDS_MULTI_UNFOLD_ROW_OPEN_DATASET_RADIO", "Abrir conjunto de dados" },
			{ "IDK_MULTI_UNFOLD_ROW_OPEN_DATASET_RADIO_KEY", 80},
			{ "IDS_MULTI_UNFOLD_ROW_EXTERNAL_DATAFILE_RADIO", "Arquivo de dados externo" },
			{ "IDK_MULTI_UNFOLD_ROW_EXTERNAL_DATAFILE_RADIO_KEY", 88},
		 	{ "IDS_MULTI_UNFOLD_COL_OPEN_DATASET_RADIO", "Abrir conjunto de dados" },
			{ "IDK_MULTI_UNFOLD_COL_OPEN_DATASET_RADIO_KEY", 84},
			{ "IDS_MULTI_UNFOLD_COL_EXTERNAL_DATAFILE_RADIO", "Arquivo de dados externo" },
			{ "IDK_MULTI_UNFOLD_COL_EXTERNAL_DATAFILE_RADIO_KEY", 78},
			
			{ "IDS_MULTI_DIMENSION_UNFOLD_RESTRICT_TITLE", "Desdobramento multidimensional: restrições" },
			{ "IDS_MULTI_UNFOLD_ROW_RESTRICT_PAN", "Variáveis de restrição de linha" },
			{ "IDS_MULTI_UNFOLD_COL_RESTRICT_PAN", "Variáveis de restrição de coluna" },
			{ "IDS_MULTI_UNFOLD_COM_SPC_RESTRICT_PAN", "Restrições sobre o espaço comum" },
			{ "IDS_MULTI_UNFOLD_ROW_RESTRICT", "Restrições de coordenadas da linha" },
			{ "IDK_MULTI_UNFOLD_ROW_RESTRICT_KEY", 82},
			{ "IDS_MULTI_UNFOLD_COL_RESTRICT", "Restrições de coordenadas da coluna" },
			{ "IDK_MULTI_UNFOLD_COL_RESTRICT_KEY", 83},
			//
			// MULTI DIMENSION_UNFOLD OPTION DIALOG STARTS HERE
			//
			{ "IDS_MULTI_DIMENSION_UNFOLD_OPTIONS_TITLE", "Desdobramento multidimensional: opções" },
			{ "IDS_MULTI_UNFOLD_CUSTOM_CFG_PAN", "Configuração customizada" },
			{ "IDS_MULTI_UNFOLD_INFO_TEXT_MSG", "As variáveis contendo coordenadas de linha devem preceder aquelas contendo coordenadas de coluna." },
			{ "IDS_MULTI_UNFOLD_INITIAL_CFG_PAN", "Configuração inicial" },
			{ "IDS_MULTI_UNFOLD_ITERATE_CRITERIA_PAN", "Critérios de iteração" },
			{ "IDS_MULTI_UNFOLD_PENALTY_TERM_PAN", "Termo de penalidade" },
			
			{ "IDS_MULTI_UNFOLD_OPT_COMBO_VALUES", new String[]{"Triângulo", "Spearman"} },
			{ "ERR_MULTI_DIMENSION_UNFOLD_OPTION_MSG", "Subdiálogo de opções: o número especificado para o valor CENTROIDE é inválido. Um número inteiro positivo inferior ou igual ao número de objetos de coluna era esperado." },
			{ "IDS_MULTI_UNFOLD_OPT_CLASS", "Clássico" },
			{ "IDK_MULTI_UNFOLD_OPT_CLASS_KEY", 65},
			{ "IDS_MULTI_UNFOLD_OPT_IMPUTE", "  Imputação por:" },
			{ "IDK_MULTI_UNFOLD_OPT_IMPUTE_KEY", 85},
			{ "IDS_MULTI_UNFOLD_OPT_CLIFF", "Ross-Cliff" },
			{ "IDK_MULTI_UNFOLD_OPT_CLIFF_KEY", 83},
			{ "IDS_MULTI_UNFOLD_OPT_CORRESPOND", "Correspondência" },
			{ "IDK_MULTI_UNFOLD_OPT_CORRESPOND_KEY", 79},
			{ "IDS_MULTI_UNFOLD_OPT_CENTROID", "Centroides" },
			{ "IDK_MULTI_UNFOLD_OPT_CENTROID_KEY", 68},
			{ "IDS_MULTI_UNFOLD_OPT_CHOICE", "Escolhas:" },
			{ "IDK_MULTI_UNFOLD_OPT_CHOICE_KEY", 73},
			{ "IDS_MULTI_UNFOLD_OPT_RANDOM", "Inicializações aleatórias" },
			{ "IDK_MULTI_UNFOLD_OPT_RANDOM_KEY", 82},
			{ "IDS_MULTI_UNFOLD_OPT_NUMBER_START", "Número de inicializações:" },
			{ "IDK_MULTI_UNFOLD_OPT_NUMBER_START_KEY", 78},
			{ "IDS_MULTI_UNFOLD_OPT_CUSTOM", "Customizado" },
			{ "IDK_MULTI_UNFOLD_OPT_CUSTOM_KEY", 67},
			{ "IDS_MULTI_UNFOLD_OPT_CONVERGE", "Convergência de estresse:" },
			{ "IDK_MULTI_UNFOLD_OPT_CONVERGE_KEY", 86},
			{ "IDS_MULTI_UNFOLD_OPT_MIN_STRESS", "Estresse mínima:" },
			{ "IDK_MULTI_UNFOLD_OPT_MIN_STRESS_KEY", 84},
			{ "IDS_MULTI_UNFOLD_OPT_MAX_ITERATE", "Máximo de iterações:" },
			{ "IDK_MULTI_UNFOLD_OPT_MAX_ITERATE_KEY", 88},
			{ "IDS_MULTI_UNFOLD_OPT_STRENGTH", "Força:" },
			{ "IDK_MULTI_UNFOLD_OPT_STRENGTH_KEY", 72},
			{ "IDS_MULTI_UNFOLD_OPT_RANGE", "Amplitude:" },
			{ "IDK_MULTI_UNFOLD_OPT_RANGE_KEY", 71},		
			//
			// MULTI DIMENSION_UNFOLD PLOT DIALOG STARTS HERE
			//
			{ "IDS_MULTI_DIMENSION_UNFOLD_PLOT_TITLE", "Desdobramento multidimensional: gráficos" },
			{ "IDS_MULTI_DIMENSION_UNFOLD_PLOT", "Gráficos" },
			{ "IDS_MULTI_DIMENSION_UNFOLD_COLORS", "Estilos de objeto de linha" },
			{ "IDS_MULTI_UNFOLD_PLOT_SRC", "Origem" },
			{ "IDS_MULTI_UNFOLD_PLOT_ROW", "Linha" },
			
			{ "IDS_MULTI_DIMENSION_UNFOLD_PLOT_SOURCE_LIST_LABEL", "" },
			{ "IDK_MULTI_DIMENSION_UNFOLD_PLOT_SOURCE_LIST_LABEL _KEY", 35},
			
			{ "IDS_MULTI_UNFOLD_PLOT_MULTIPLE_START", "Inicializações múltiplas" },
			{ "IDK_MULTI_UNFOLD_PLOT_MULTIPLE_START_KEY", 77},
			{ "IDS_MULTI_UNFOLD_PLOT_CMN_SPACE", "Espaço comum inicial" },
			{ "IDK_MULTI_UNFOLD_PLOT_CMN_SPACE_KEY", 83},
			{ "IDS_MULTI_UNFOLD_PLOT_STRESS_DIMENSION", "Estresse por dimensão" },
			{ "IDK_MULTI_UNFOLD_PLOT_STRESS_DIMENSION_KEY", 68},
			{ "IDS_MULTI_UNFOLD_PLOT_FINAL_SPACE", "Espaço comum final" },
			{ "IDK_MULTI_UNFOLD_PLOT_FINAL_SPACE_KEY", 70},
			{ "IDS_MULTI_UNFOLD_PLOT_SPACE_WT", "Ponderações de espaço" },
			{ "IDK_MULTI_UNFOLD_PLOT_SPACE_WT_KEY", 71},
			{ "IDS_MULTI_UNFOLD_PLOT_IND_SPACE", "Espaços individuais" },
			{ "IDK_MULTI_UNFOLD_PLOT_IND_SPACE_KEY", 78},
			{ "IDS_MULTI_UNFOLD_PLOT_TRANS_PLOT", "Gráficos de transformação" },
			{ "IDK_MULTI_UNFOLD_PLOT_TRANS_PLOT_KEY", 84},
			{ "IDS_MULTI_UNFOLD_PLOT_SHEPARD", "Gráficos Shepard" },
			{ "IDK_MULTI_UNFOLD_PLOT_SHEPARD_KEY", 72},
			{ "IDS_MULTI_UNFOLD_PLOT_SCATTER", "Gráfico de dispersão para ajuste" },
			{ "IDK_MULTI_UNFOLD_PLOT_SCATTER_KEY", 80},
			
			{ "IDS_MULTI_UNFOLD_PLOT_RESIDUAL", "Gráfico de resíduos:" },	
			{ "IDK_MULTI_UNFOLD_PLOT_RESIDUAL_KEY", 73},		
			
			{ "IDS_MULTI_UNFOLD_PLOT_ALL_RADIO_SRC", "Todas as origens" },
			{ "IDK_MULTI_UNFOLD_PLOT_ALL_RADIO_SRC_KEY", 65},
			{ "IDS_MULTI_UNFOLD_PLOT_SELECT_RADIO_SRC", "Selecionar origens" },
			{ "IDK_MULTI_UNFOLD_PLOT_SELECT_RADIO_SRC_KEY", 85},
			{ "IDS_MULTI_UNFOLD_PLOT_NUMBER_LABEL_SRC", "Número de origem:" },
			{ "IDK_MULTI_UNFOLD_PLOT_NUMBER_LABEL_SRC_KEY", 66},
			{ "IDS_MULTI_UNFOLD_PLOT_LST_SRC", "Origens" },
			{ "IDK_MULTI_UNFOLD_PLOT_LST_SRC_KEY", 69},
			{ "IDS_MULTI_UNFOLD_PLOT_PNL_NAME_SRC", "Gráficos de origem" },
			
			{ "IDS_MULTI_UNFOLD_PLOT_ALL_RADIO_ROW", "Todas as linhas" },
			{ "IDK_MULTI_UNFOLD_PLOT_ALL_RADIO_ROW_KEY", 76},
			{ "IDS_MULTI_UNFOLD_PLOT_SELECT_RADIO_ROW", "Selecione linhas" },
			{ "IDK_MULTI_UNFOLD_PLOT_SELECT_RADIO_ROW_KEY", 82},
			{ "IDS_MULTI_UNFOLD_PLOT_NUMBER_LABEL_ROW", "Número da linha:   " },
			{ "IDK_MULTI_UNFOLD_PLOT_NUMBER_LABEL_ROW_KEY", 79},
			{ "IDS_MULTI_UNFOLD_PLOT_LST_ROW", "Linhas" },
			{ "IDK_MULTI_UNFOLD_PLOT_LST_ROW_KEY", 87},
			{ "IDS_MULTI_UNFOLD_PLOT_PNL_NAME_ROW", "Gráficos de linha" },
			
			{ "IDS_MULTI_UNFOLD_PLOT_COLOR", "Cores:" },
			{ "IDK_MULTI_UNFOLD_PLOT_COLOR_KEY", 67},
			{ "IDS_MULTI_UNFOLD_PLOT_MARKER", "Marcadores:" },
			{ "IDK_MULTI_UNFOLD_PLOT_MARKER_KEY", 75},
			{ "IDK_MULTI_UNFOLD_PLOT_ADD_KEY", 68},
			{ "IDK_MULTI_UNFOLD_PLOT_CHANGE_KEY", 72},
			{ "IDK_MULTI_UNFOLD_PLOT_REMOVE_KEY", 77},
			
			//
			// PROXSCAL SUMMARY PANEL STARTS HERE
			//
			// General
			{ "IDS_PROXSCAL_DEFINE_BUTTON", "Definir" },
			{ "IDS_PROXSCAL_DIALOG_TITLE", "Escala multidimensional: formato de dados" },
			
			// Sections
			{ "IDS_PROXSCAL_DATAFORMAT_TITLE", "Formato de dados" },
			{ "IDS_PROXSCAL_NUMBER_OF_SOURCES_TITLE", "Número de origens" },

			// First column
			{ "IDS_PROXSCAL_ONE_SOURCE_TITLE", "Uma origem" },
			{ "IDS_PROXSCAL_MULTIPLE_SOURCES_TITLE", "Origens múltiplas" },
			
			// Second Column
			{ "IDS_PROXSCAL_DATA_ARE_PROXIMITIES", "Os dados são proximidades" },
			{ "IDK_PROXSCAL_DATA_ARE_PROXIMITIES_KEY", 88},
			
			{ "IDS_PROXSCAL_CREATE_PROXIMITIES_FROM_DATA", "Criar proximidades a partir de dados" },
			{ "IDK_PROXSCAL_CREATE_PROXIMITIES_FROM_DATA_KEY", 67},
			
			{ "IDS_PROXSCAL_ONE_MATRIX_SOURCE", "Origem de uma matriz" },
			{ "IDK_PROXSCAL_ONE_MATRIX_SOURCE_KEY", 79},
			
			{ "IDS_PROXSCAL_MULTIPLE_MATRIX_SOURCES", "Origens de matriz múltiplas" },
			{ "IDK_PROXSCAL_MULTIPLE_MATRIX_SOURCES_KEY", 77},

			// Data format Images
			{ "IDS_PROXSCAL_PROXIMITIES_IN_MATRIX_ACROSS_COLUMNS", "As proximidades estão em uma matriz nas colunas." },
			{ "IDK_PROXSCAL_PROXIMITIES_IN_MATRIX_ACROSS_COLUMNS_KEY", 65},
			
			{ "IDS_PROXSCAL_PROXIMITIES_IN_SINGLE_COLUMN", "As proximidades estão em uma única coluna." },
			{ "IDK_PROXSCAL_PROXIMITIES_IN_SINGLE_COLUMN_KEY", 83},
			
			{ "IDS_PROXSCAL_PROXIMITIES_IN_STACKED_MATRICES_ACROSS_COLUMNS", "As proximidades estão em matrizes empilhadas nas colunas." },
			{ "IDK_PROXSCAL_PROXIMITIES_IN_STACKED_MATRICES_ACROSS_COLUMNS_KEY", 84},
			
			{ "IDS_PROXSCAL_PROXIMITIES_ONE_SOURCE_PER_COLUMN", "As proximidades estão em colunas, organizadas com uma origem por coluna." },
			{ "IDK_PROXSCAL_PROXIMITIES_ONE_SOURCE_PER_COLUMN_KEY", 78},
			
			{ "IDS_PROXSCAL_PROXIMITIES_STACKED_IN_SINGLE_COLUMN", "As proximidades são empilhadas em uma única coluna." },
			{ "IDK_PROXSCAL_PROXIMITIES_STACKED_IN_SINGLE_COLUMN_KEY", 75},
			
			// Image file names
			
			{ "IDS_PROXSCAL_PROXIMITIES_MATRIX_ACROSS_COLUMN_IMAGE", "pMatrixAcrossColumn.png" },			
			{ "IDS_PROXSCAL_PROXIMITIES_SINGLE_COLUMN_IMAGE", "pSingleColumn.png" },			
			{ "IDS_PROXSCAL_PROXIMITIES_STACKED_MATRICES_ACROSS_COLUMNS_IMAGE", "pStackedMatricesAcrossColumns.png" },
			{ "IDS_PROXSCAL_PROXIMITIES_ONE_SOURCE_PER_COLUMN_IMAGE", "pOneSourcePerColumn.png" },			
			{ "IDS_PROXSCAL_PROXIMITIES_STACKED_IN_SINGLE_COLUMN_IMAGE", "pStackedInSingleColumn.png" },			
			{ "IDS_PROXSCAL_BLANK_IMAGE", "blank_grey.png" },			
			
	
			//
			// PROXSCAL Proximities In One Column STARTS HERE
			//
			
			{ "IDS_PROXSCAL_PROXIMITIES_IN_ONE_COLUMN_TITLE", "Escala multidimensional (proximidades em uma coluna)" },
			{ "IDS_PROXSCAL_PROXIMITIES_IN_ONE_COLUMN_SOURCE_LABEL", "" },
			{ "IDK_PROXSCAL_PROXIMITIES_IN_ONE_COLUMN_SOURCE_LABEL_KEY", 35},
			
			{ "IDS_PROXSCAL_PROXIMITIES", "Proximidades:" },
			{ "IDK_PROXSCAL_PROXIMITIES_KEY", 88},
			{ "IDS_PROXSCAL_ROWS", "Linhas:" },
			{ "IDK_PROXSCAL_ROWS_KEY", 87},
			{ "IDS_PROXSCAL_COLUMNS", "Colunas:" },
			{ "IDK_PROXSCAL_COLUMNS_KEY", 67},
			{ "IDS_PROXSCAL_SOURCES", "Origens:" },
			{ "IDK_PROXSCAL_SOURCES_KEY", 83},
			{ "IDS_PROXSCAL_WEIGHTS", "Ponderação:" },
			{ "IDK_PROXSCAL_WEIGHTS_KEY", 71},
			
			//
			// PROXSCAL Proximities In Matrices STARTS HERE
			//
			
			{ "IDS_PROXSCAL_PROXIMITIES_IN_MATRICES_TITLE", "Escala multidimensional (proximidades em matrizes através de colunas)" },
			{ "IDS_PROXSCAL_PROXIMITIES_IN_MATRICES_SOURCE_LABEL", "" },
			{ "IDK_PROXSCAL_PROXIMITIES_IN_MATRICES_SOURCE_LABEL_KEY", 35},			
			
			// Warning Message
			{ "ERR_PROXSCAL_WEIGHTS_VAR_WARNING", "Ao usar variáveis de ponderação, o número delas deve corresponder ao número das variáveis de proximidade." },
			
			{ "IDS_PROXSCAL_PROXIMITIES_IN_COLUMNS_TITLE", "Escala multidimensional (proximidades em colunas)" },
			{ "IDS_PROXSCAL_PROXIMITIES_IN_COLUMNS_SOURCE_LABEL", "" },
			{ "IDK_PROXSCAL_PROXIMITIES_IN_COLUMNS_SOURCE_LABEL_KEY", 35},
						
			
			//
			// PROXSCAL Proximities In Proximities STARTS HERE
			//
			
			{ "IDS_PROXSCAL_CREATE_PROXIMITIES_TITLE", "Escala multidimensional (criar proximidades a partir de dados)" },
			{ "IDS_PROXSCAL_CREATE_PROXIMITIES_SOURCE_LABEL", "" },
			{ "IDK_PROXSCAL_CREATE_PROXIMITIES_SOURCE_LABEL_KEY", 35},
			{ "IDS_PROXSCAL_VARIABLES", "Variáveis:" },
			{ "IDK_PROXSCAL_VARIABLES_KEY", 86},
			{ "IDS_PROXSCAL_CREATE_DIST", "Criar distâncias usando:" },
			{ "IDS_PROXSCAL_MEASURE_3DOTS", "Medida..." },
			{ "IDK_PROXSCAL_MEASURE_3DOTS_KEY", 65},
			
			
			//
			// PROXSCAL MODEL STARTS HERE
			//
			{ "IDS_PROXSCAL_MODEL_TITLE", "Escala multidimensional: modelo" },
			{ "IDS_PROXSCAL_SCALING_MODEL_PANEL", "Modelo de escala" },
			{ "IDS_PROXSCAL_IDENTITY", "Identidade" },
			{ "IDK_PROXSCAL_IDENTITY_KEY", 73},
			{ "IDS_PROXSCAL_WEIGHTED_EUCL", "Euclidiano ponderado" },
			{ "IDK_PROXSCAL_WEIGHTED_EUCL_KEY", 87},
			{ "IDS_PROXSCAL_GEN_EUCL", "Euclidiano generalizado" },
			{ "IDK_PROXSCAL_GEN_EUCL_KEY", 71},
			{ "IDS_PROXSCAL_RED_RANK", "Posto reduzido" },
			{ "IDK_PROXSCAL_RED_RANK_KEY", 85},
			{ "IDS_PROXSCAL_RANK", "Posto: " },
			{ "IDK_PROXSCAL_RANK_KEY", 65},
			{ "IDS_PROXSCAL_SHAPE_PANEL", "Forma" },
			{ "IDS_PROXSCAL_LOW_TRI_MATRIX", "Matriz triangular inferior" },
			{ "IDK_PROXSCAL_LOW_TRI_MATRIX_KEY", 76},
			{ "IDS_PROXSCAL_UP_TRI_MATRIX", "Matriz triangular superior" },
			{ "IDK_PROXSCAL_UP_TRI_MATRIX_KEY", 84},
			{ "IDS_PROXSCAL_FULL_MATRIX", "Matriz completa" },
			{ "IDK_PROXSCAL_FULL_MATRIX_KEY", 70},
			{ "IDS_PROXSCAL_PROX_PANEL", "Proximidades" },
			{ "IDS_PROXSCAL_DISSIMILARITIES", "Dissimilaridades" },
			{ "IDK_PROXSCAL_DISSIMILARITIES_KEY", 68},
			{ "IDS_PROXSCAL_SIMILARITIES", "Similaridades" },
			{ "IDK_PROXSCAL_SIMILARITIES_KEY", 83},
			{ "IDS_PROXSCAL_PROX_TRANS_PANEL", "Transformações de proximidade" },
			{ "IDS_PROXSCAL_RATIO", "Razão" },
			{ "IDK_PROXSCAL_RATIO_KEY", 82},
			{ "IDS_PROXSCAL_INTERVAL", "Intervalo" },
			{ "IDK_PROXSCAL_INTERVAL_KEY", 86},
			{ "IDS_PROXSCAL_ORDINAL", "Ordinal" },
			{ "IDK_PROXSCAL_ORDINAL_KEY", 79},
			{ "IDS_PROXSCAL_UNTIE", "Desvincular observações vinculadas" },
			{ "IDK_PROXSCAL_UNTIE_KEY", 66},
			{ "IDS_PROXSCAL_SPLINE", "Spline" },
			{ "IDK_PROXSCAL_SPLINE_KEY", 80},
			{ "IDS_PROXSCAL_DEGREE", "Grau:" },
			{ "IDK_PROXSCAL_DEGREE_KEY", 69},
			{ "IDS_PROXSCAL_INT_KNOTS", "Nós internos:" },
			{ "IDK_PROXSCAL_INT_KNOTS_KEY", 75},
			{ "IDS_PROXSCAL_APPLY_TRANS", "Aplicar transformações " },
			{ "IDS_PROXSCAL_INT_KNOTS", "Nós internos:" },
			{ "IDK_PROXSCAL_INT_KNOTS_KEY", 75},
			{ "IDS_PROXSCAL_EACH_SRC_SEP", "Dentro de cada origem separadamente" },
			{ "IDK_PROXSCAL_EACH_SRC_SEP_KEY", 72},
			{ "IDS_PROXSCAL_ALL_SRC_SIMUL", "Através de todas as origens simultaneamente" },
			{ "IDK_PROXSCAL_ALL_SRC_SIMUL_KEY", 67},
			{ "IDS_PROXSCAL_DIMENSIONS_PANEL", "Dimensões" },
			{ "IDS_PROXSCAL_MIN", "Mínimo:" },
			{ "IDK_PROXSCAL_MIN_KEY", 78},
			{ "IDS_PROXSCAL_MAX", "Máximo:" },
			{ "IDK_PROXSCAL_MAX_KEY", 88},
			// Warning Message
			{ "ERR_PROXSCAL_MIN_GREATER_WARNING", "O número máximo de dimensões deve ser superior ou igual ao número mínimo de dimensões." },
			{ "ERR_PROXSCAL_RANK_GREATER_WARNING", "O posto deve ser inferior ao número máximo de dimensões." },
			
			//
			// PROXSCAL RESTRICTION STARTS HERE
			//
			{ "IDS_PROXSCAL_RESTRICTION_TITLE", "Escala multidimensional: restrições" },
			
			// Main panel
			{ "IDS_PROXSCAL_RESTRICTION_COMMONSPACE_PANEL", "Restrições sobre o espaço comum" },
			{ "IDS_PROXSCAL_RESTRICTION_VARIABLES_PANEL", "Variáveis de restrição" },
			
			// Radio buttons
			{ "IDS_PROXSCAL_RESTRICTION_NO_RESTRICTION_RADIOBUTTON", "Sem restrições" },
			{ "IDK_PROXSCAL_RESTRICTION_NO_RESTRICTION_RADIOBUTTON_KEY", 78},
			{ "IDS_PROXSCAL_RESTRICTION_SOME_COORDINATES_RADIOBUTTON", "Algumas coordenadas fixas" },
			{ "IDK_PROXSCAL_RESTRICTION_SOME_COORDINATES_RADIOBUTTON_KEY", 88},
			{ "IDS_PROXSCAL_RESTRICTION_LINEAR_COMBINATION_RADIOBUTTON", "Combinação linear de variáveis independentes" },
			{ "IDK_PROXSCAL_RESTRICTION_LINEAR_COMBINATION_RADIOBUTTON_KEY", 86},
			
			// Some Coordinates Fixed
			{ "IDS_PROXSCAL_RESTRICTION_READ_VARIABLES_LABEL", "Ler variáveis de:" },
			{ "IDS_PROXSCAL_RESTRICTION_INDEPENDENT_VARIABLE_LABEL", "Transformações de variável independente:" },
			{ "IDK_PROXSCAL_RESTRICTION_INDEPENDENT_VARIABLE_LABEL_KEY", 73},
			{ "IDS_PROXSCAL_RESTRICTION_FILE_BUTTON", "Arquivo..." },
			{ "IDK_PROXSCAL_RESTRICTION_FILE_BUTTON_KEY", 70},
			
			{ "IDS_PROXSCAL_RESTRICTION_INDEPENDENT_COMBOBOX_ITEMS", new String[]{"Intervalo", 
																				  "Nominal", 
																				  "Ordinal (quebrar empates)", 
																				  "Ordinal (manter empates)", 
																				  "Spline"} },
			
			// Proximities Restriction Dialog
			
			{ "IDS_PROXIMITIES_RESTRICTION_CHANGE_BUTTON", "Alterar..."},			
			{ "IDK_PROXIMITIES_RESTRICTION_CHANGE_BUTTON_KEY", 72},
			
			{ "IDS_PROXIMITIES_RESTRICTION_INDEPENDENT_VAR_TRANSFORM_LABEL", "Transformações de variável independente:"},			
			{ "IDK_PROXIMITIES_RESTRICTION_INDEPENDENT_VAR_TRANSFORM_LABEL_KEY", 73},
			
			{ "IDS_PROXIMITIES_RESTRICTION_DEGREE_LABEL", "Grau:"},			
			{ "IDK_PROXIMITIES_RESTRICTION_DEGREE_LABEL_KEY", 68},
			
			{ "IDS_PROXIMITIES_RESTRICTION_DEGREE_TXT", "Grau:"},			
			{ "IDK_PROXIMITIES_RESTRICTION_DEGREE_TXT_KEY", 68},

			{ "IDS_PROXIMITIES_RESTRICTION_KNOTS_LABEL", "Nós:"},			
			{ "IDK_PROXIMITIES_RESTRICTION_KNOTS_LABEL_KEY", 75},
			
			{ "IDS_PROXIMITIES_RESTRICTION_KNOTS_TXT", "Nós:"},			
			{ "IDK_PROXIMITIES_RESTRICTION_KNOTS_TXT_KEY", 75},
			
			{ "IDS_PROXIMITIES_RESTRICTION_INDEPENDENT_VAR_TRANSFORM_COMBO", ""},			
						
			// Transformation names
			{ "IDS_PROXIMITIES_RESTRICTION_INTERVAL", "Intervalo"},			
			{ "IDS_PROXIMITIES_RESTRICTION_NOMINAL", "Nominal"},			
			{ "IDS_PROXIMITIES_RESTRICTION_ORDINAL_BREAK_TIES", "Ordinal (quebrar empates)"},			
			{ "IDS_PROXIMITIES_RESTRICTION_ORDINAL_KEEP_TIES", "Ordinal (manter empates)"},			
			{ "IDS_PROXIMITIES_RESTRICTION_SPLINE", "Spline"},
			
			// CURRENT Transformation ingredients
			{ "IDS_PROXIMITIES_RESTRICTION_INTERVAL_DISPLAY", "intervalo"},			
			{ "IDS_PROXIMITIES_RESTRICTION_NOMINAL_DISPLAY", "nominal"},			
			{ "IDS_PROXIMITIES_RESTRICTION_ORDINAL_BREAK_TIES_DISPLAY", "desvinculação ordinal"},			
			{ "IDS_PROXIMITIES_RESTRICTION_ORDINAL_KEEP_TIES_DISPLAY", "ordinal"},			
			{ "IDS_PROXIMITIES_RESTRICTION_SPLINE_DISPLAY", "spline"},
				
			//
			// PROXSCAL OPTIONS STARTS HERE
			//
			{ "IDS_PROXSCAL_OPTIONS_TITLE", "Escala multidimensional: opções" },
			{ "IDS_PROXSCAL_INIT_CONFIG_PANEL", "Configuração inicial" },
			{ "IDS_PROXSCAL_SIMPLEX", "Simplex" },
			{ "IDK_PROXSCAL_SIMPLEX_KEY", 88},
			{ "IDS_PROXSCAL_TORGERSON", "Torgerson" },	
			{ "IDK_PROXSCAL_TORGERSON_KEY", 84},
			{ "IDS_PROXSCAL_SINGLE_RAND_START", "Ponto de partida aleatório único" },
			{ "IDK_PROXSCAL_SINGLE_RAND_START_KEY", 83},
			{ "IDS_PROXSCAL_MULT_RAND_START", "Partidas aleatórias múltiplas" },
			{ "IDK_PROXSCAL_MULT_RAND_START_KEY", 77},
			{ "IDS_PROXSCAL_NO_OF_STARTS", "Número de inicializações: " },
			{ "IDK_PROXSCAL_NO_OF_STARTS_KEY", 78},
			{ "IDS_PROXSCAL_CUSTOM", "Customizado" },
			{ "IDK_PROXSCAL_CUSTOM_KEY", 67},
			{ "IDS_PROXSCAL_ITER_CRITERIA_PANEL", "Critérios de iteração" },
			{ "IDS_PROXSCAL_STRESS_CONV", "Convergência de estresse: " },
			{ "IDK_PROXSCAL_STRESS_CONV_KEY", 86},
			{ "IDS_PROXSCAL_MIN_STRESS", "Estresse mínima: " },
			{ "IDK_PROXSCAL_MIN_STRESS_KEY", 85},
			{ "IDS_PROXSCAL_MAX_ITER", "Máximo de iterações: " },
			{ "IDK_PROXSCAL_MAX_ITER_KEY", 65},
			{ "IDS_PROXSCAL_USE_REL_UPD", "Usar atualizações moderadas" },
			{ "IDK_PROXSCAL_USE_REL_UPD_KEY", 69},
			{ "IDS_PROXSCAL_CUSTOM_CONFIG_PANEL", "Configuração customizada" },
		
			// Warning Message
			{ "ERR_DIMENSION_MATCH_WARNING", "Para uma configuração inicial customizada ou para coordenadas fixas, o número de variáveis de configuração deve corresponder ao número máximo de dimensões no modelo." },
			
			//
			// PROXIMITY SCALING PLOTS DIALOG STARTS HERE
			//
			{ "IDS_PROXSCAL_PLOTS_DIALOG_TITLE", "Escala multidimensional: gráficos" },
			{ "IDS_PROXSCAL_PLOTS_PLOTSPANEL_TITLE", "Gráficos" },
			{ "IDS_PROXSCAL_PLOTS_SOURCEPLOTS_TITLE", "Gráficos de origem" },
			{ "IDS_PROXSCAL_PLOTS_STRESS_CHECKBOX", "Estresse" },
			{ "IDK_PROXSCAL_PLOTS_STRESS_CHECKBOX_KEY", 83},
			{ "IDS_PROXSCAL_PLOTS_COMMON_SPACE_CHECKBOX", "Espaço comum" },
			{ "IDK_PROXSCAL_PLOTS_COMMON_SPACE_CHECKBOX_KEY", 67},
			{ "IDS_PROXSCAL_PLOTS_INDIVIDUAL_SPACES_CHECKBOX", "Espaços individuais" },
			{ "IDK_PROXSCAL_PLOTS_INDIVIDUAL_SPACES_CHECKBOX_KEY", 73},
			{ "IDS_PROXSCAL_PLOTS_INDIVIDUAL_SPACE_WEIGHTS_CHECKBOX", "Ponderações de espaço individual" },
			{ "IDK_PROXSCAL_PLOTS_INDIVIDUAL_SPACE_WEIGHTS_CHECKBOX_KEY", 87},
			{ "IDS_PROXSCAL_PLOTS_ORIGINAL_CHECKBOX", "Proximidades transformadas vs. originais" },
			{ "IDK_PROXSCAL_PLOTS_ORIGINAL_CHECKBOX_KEY", 79},
			{ "IDS_PROXSCAL_PLOTS_TRANSFORMED_PROXIMITIES_CHECKBOX", "Proximidades transformadas vs. distâncias" },
			{ "IDK_PROXSCAL_PLOTS_TRANSFORMED_PROXIMITIES_CHECKBOX_KEY", 84},
			{ "IDS_PROXSCAL_PLOTS_TRANSFORMED_INDEPENDENT_CHECKBOX", "Variáveis independentes transformadas" },
			{ "IDK_PROXSCAL_PLOTS_TRANSFORMED_INDEPENDENT_CHECKBOX_KEY", 86},
			{ "IDS_PROXSCAL_PLOTS1_VARIABLE_CHECKBOX", "Correlações de variável e dimensão" },
			{ "IDK_PROXSCAL_PLOTS1_VARIABLE_CHECKBOX_KEY", 82},
			{ "IDS_PROXSCAL_PLOTS_ALL_SOURCES_RADIOBUTTON", "Todas as origens" },
			{ "IDK_PROXSCAL_PLOTS_ALL_SOURCES_RADIOBUTTON_KEY", 65},
			{ "IDS_PROXSCAL_PLOTS_SELECT_SOURCES_RADIOBUTTON", "Selecionar origens" },
			{ "IDK_PROXSCAL_PLOTS_SELECT_SOURCES_RADIOBUTTON_KEY", 85},
			{ "IDS_PROXSCAL_PLOTS_SOURCE_NUMBER_LABEL", "Número de origem:" },
			{ "IDK_PROXSCAL_PLOTS_SOURCE_NUMBER_LABEL_KEY", 66},
			{ "IDS_PROXSCAL_PLOTS_SOURCES_LABEL", "Origens:" },
			{ "IDK_PROXSCAL_PLOTS_SOURCES_LABEL_KEY", 69},
		
			//
			// PROXSCAL OUTPUT STARTS HERE
			//
			{ "IDS_PROXSCAL_OUTPUT_TITLE", "Escala multidimensional: saída" },
			{ "IDS_PROXSCAL_DISPLAY_PANEL", "Exibir" },
			{ "IDS_PROXSCAL_COMMON_COORDI", "Coordenadas de espaço comum" },
			{ "IDK_PROXSCAL_COMMON_COORDI_KEY", 67},
			{ "IDS_PROXSCAL_INDV_COORDI", "Coordenadas de espaço individuais" },
			{ "IDK_PROXSCAL_INDV_COORDI_KEY", 80},
			{ "IDS_PROXSCAL_INDV_WGTS", "Ponderações de espaço individual" },
			{ "IDK_PROXSCAL_INDV_WGTS_KEY", 87},
			{ "IDS_PROXSCAL_DISTANCES", "Distâncias" },
			{ "IDK_PROXSCAL_DISTANCES_KEY", 68},
			{ "IDS_PROXSCAL_TRANS_PROX", "Proximidades transformadas" },
			{ "IDK_PROXSCAL_TRANS_PROX_KEY", 88},
			{ "IDS_PROXSCAL_INPUT_DATA", "Dados de entrada" },
			{ "IDK_PROXSCAL_INPUT_DATA_KEY", 78},
			{ "IDS_PROXSCAL_STRESS_FOR_RAND", "Estresse para inicializações aleatórias" },
			{ "IDK_PROXSCAL_STRESS_FOR_RAND_KEY", 82},
			{ "IDS_PROXSCAL_ITER_HISTORY", "Histórico de iteração" },
			{ "IDK_PROXSCAL_ITER_HISTORY_KEY", 89},
			{ "IDS_PROXSCAL_MULT_STRESS", "Medidas de estresse múltiplas" },
			{ "IDK_PROXSCAL_MULT_STRESS_KEY", 77},
			{ "IDS_PROXSCAL_STRESS_DECOMP", "Decomposição por estresse" },
			{ "IDK_PROXSCAL_STRESS_DECOMP_KEY", 79},
			{ "IDS_PROXSCAL_TRANS_IND_VARS", "Variáveis independentes transformadas" },
			{ "IDK_PROXSCAL_TRANS_IND_VARS_KEY", 84},
			{ "IDS_PROXSCAL_VAR_AND_COR", "Correlações de variável e dimensão" },
			{ "IDK_PROXSCAL_VAR_AND_COR_KEY", 86},
			{ "IDS_PROXSCAL_SAVE_TO_NEW_FILE_PANEL", "Salvar em novo arquivo" },
			{ "IDS_PROXSCAL_SAVE_COMMON_COORDI", "Coordenadas de espaço comum" },
			{ "IDK_PROXSCAL_SAVE_COMMON_COORDI_KEY", 83},
			{ "IDS_PROXSCAL_SAVE_INDV_WGTS", "Ponderações de espaço individual" },
			{ "IDK_PROXSCAL_SAVE_INDV_WGTS_KEY", 72},
			{ "IDS_PROXSCAL_SAVE_DISTANCES", "Distâncias" },
			{ "IDK_PROXSCAL_SAVE_DISTANCES_KEY", 73},
			{ "IDS_PROXSCAL_SAVE_TRANS_PROX", "Proximidades transformadas" },
			{ "IDK_PROXSCAL_SAVE_TRANS_PROX_KEY", 65},
			{ "IDS_PROXSCAL_SAVE_TRANS_IND_VARS", "Variáveis independentes transformadas" },
			{ "IDK_PROXSCAL_SAVE_TRANS_IND_VARS_KEY", 66},
			{ "IDS_PROXSCAL_FILE_3_DOTS", "Arquivo..." },
			{ "IDS_PROXSCAL_FILE_SAVE_TITLE", "Escala multidimensional: salvar no arquivo" },
			{ "IDS_PROXSCAL_FILE_READ_TITLE", "Escala multidimensional: ler arquivo" },
			{ "IDS_PROXSCAL_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)" },
			{ "IDS_PROXSCAL_FILE_EXTENSION", ".sav" },
			{ "IDS_PROXSCAL_READ_FILE", "Escala multidimensional: ler arquivo" },
			
			{ "IDS_MULTI_UNFOLD_CMN_READ_FROM", "Ler variáveis de:" },
			{ "IDS_MULTI_UNFOLD_CMN_FILE_THREE_DOT", "Arquivo..." },
			{ "IDK_MULTI_UNFOLD_CMN_FILE_THREE_DOT_KEY", 70},
			{ "IDS_MULTI_UNFOLD_CMN_AVAILABLE", "Disponível:" },
			{ "IDK_MULTI_UNFOLD_CMN_AVAILABLE_KEY", 66},
			{ "IDS_MULTI_UNFOLD_CMN_SELECTED", "Selecionado:" },
			{ "IDK_MULTI_UNFOLD_CMN_SELECTED_KEY", 76},		
			{ "IDK_MULTI_UNFOLD_CMN_RESTRICT_SELECTED_KEY", 69},
			{ "IDK_MULTI_UNFOLD_CMN_OPTION_SELECTED_KEY", 76},
			{ "IDS_MULTI_UNFOLD_READ_FILE_CHOOSER_TITLE", "Desdobramento multidimensional: ler arquivo" },
			{ "IDS_MULTI_UNFOLD_FILE_FILTER", "SPSS Statistics (*.sav)" },
			{ "IDS_MULTI_UNFOLD_FILE_EXTENSION", ".sav" },
			
			
			//
			//  proximity Scaling Dialog Strings Ends Here		
			//
			
			//
			//  PROXSCAL MEASURE Strings Starts Here
			//
			{ "IDS_PROXSCAL_MEASURE_TITLE", "Escala multidimensional: medida" },
			{ "IDS_PROXSCAL_SQUARED_DIS", "Distância euclidiana quadrática binária" },
			
			
			
			//
			//  PROXSCAL CREATE PROX FROM DATA DIALOG STRINGS STARTS HERE
			//
			{ "IDS_ALSCAL_MEASURE_TITLE", "Escala multidimensional: criar medida a partir dos dados" },
			{ "IDS_ALSCAL_INTERVAL_DOT", "Intervalo:" },
			{ "IDK_ALSCAL_INTERVAL_DOT_KEY", 78},
			{ "IDS_ALSCAL_BINARY", "Binário:" },
			{ "IDK_ALSCAL_BINARY_KEY", 66},
			// Combo Box Values
			{ "IDS_ALSCAL_INTERVAL_COMBO_VALUES", new String[]{	"Distância euclidiana",
																"Distância euclidiana quadrática",
																"Chebychev",
																"Bloco",
																"Minkowski",
																"Customizado"
			} },
			
			{ "IDS_ALSCAL_COUNTS_COMBO_VALUES", new String[]{	"Medida qui-quadrado",
																"Medida Fi-quadrado" } },
			
			{ "IDS_ALSCAL_BINARY_COMBO_VALUES", new String[]{	"Distância euclidiana",
					 											"Distância euclidiana quadrática",
					 											"Diferença de tamanho",
					 											"Diferença de padrão",
					 											"Variância",
					 											"Lance e Williams" } },
			
			// Pop Up menu Values
			{ "IDS_ALSCAL_EULI_DIS", "Distância euclidiana"},
			{ "IDS_ALSCAL_SQR_EULI_DIS", "Distância euclidiana quadrática" },
			{ "IDS_ALSCAL_PRESENT", "Presente:" },
			{ "IDK_ALSCAL_PRESENT_KEY", 80},
			{ "IDS_ALSCAL_ABESNT", "Ausente:" },
			{ "IDK_ALSCAL_ABESNT_KEY", 65},
			{ "IDS_ALSCAL_MEASURE", "Medida" },
			// End of Pop up menu
			{ "IDS_ALSCAL_TVALUES", "Transformar valores" },
			{ "IDS_ALSCAL_CREATE_DIS", "Criar matriz de distância" },
			{ "IDS_ALSCAL_STANDARADIZE", "Padronizar:" },
			{ "IDK_ALSCAL_STANDARADIZE_KEY", 83},
			{ "IDS_ALSCAL_COUNTS", "Contagens:" },
			{ "IDK_ALSCAL_COUNTS_KEY", 84},
			{ "IDS_ALSCAL_POWER", "Potência:" },
			{ "IDK_ALSCAL_POWER_KEY", 87},
			{ "IDS_ALSCAL_ROOT", "Raiz:" },
			{ "IDK_ALSCAL_ROOT_KEY", 82},
			{ "IDS_ALSCAL_MEASURE_DISS_DOT", "Medida:" },
			{ "IDK_ALSCAL_MEASURE_DISS_DOT_KEY", 77},
			{ "IDS_ALSCAL_MINKOWSKI", "Minkowski" },
			{ "IDS_ALSCAL_CUSTOMIZED", "Customizado" },
			{ "IDS_ALSCAL_BY_VARIABLE", "Por variável" },	
			{ "IDK_ALSCAL_BY_VARIABLE_KEY", 86},
			{ "IDS_ALSCAL_BY_CASE", "Por caso" },
			{ "IDK_ALSCAL_BY_CASE_KEY", 67},
			{ "IDS_ALSCAL_ABS_VALUES", "Valores absolutos" },	
			{ "IDK_ALSCAL_ABS_VALUES_KEY", 76},
			{ "IDS_ALSCAL_CHANGE_SIGN", "Alterar sinal" },	
			{ "IDK_DISS_CHANGE_SIGN_KEY", 72},
			
			{ "IDS_DISS_RESCALE", "Redimensionar para o amplitude de 0-1" },
			{ "IDK_DISS_RESCALE_KEY", 69},
			// Pop up menu for Measure Similar
			{ "IDS_ALSCAL_BIN_EUCLIDEAN", "Distância euclidiana binária"	},
			{ "IDS_ALSCAL_SQUARED_DIS", "Euclidiana quadrada binária"		},
			{ "IDS_ALSCAL_NONE", "Nenhum" },
			{ "IDS_ALSCAL_STANDARDIZE_COMBO_VALUES", new String[]{   "Nenhum",
																	 "Escores Z",
																	 "Amplitude de -1 a 1",
																	 "Amplitude de 0 a 1",
																	 "Magnitude máxima de 1",
																	 "Média de 1",
																	 "Desvio padrão de 1" } },
			
			
			{ "IDS_ALSCAL_BETWEEN_VAR", "Entre variáveis" },
			{ "IDK_ALSCAL_BETWEEN_VAR_KEY", 76},
			{ "IDS_ALSCAL_BETWEEN_CASES", "Entre casos" },
			{ "IDK_ALSCAL_BETWEEN_CASES_KEY", 69}
	}; 

	/**
	 * Holds a slash-separated classpath location matching this class's package, not a file-system
	 * path. It ends in a slash so a file name stored in the table can be appended directly:
	 * IMAGES_DIR + "blank_grey.png" gives ".../res/images/blank_grey.png". It has no leading
	 * slash, which suits ClassLoader.getResource, since that method takes names relative to the
	 * classpath root. Class.getResource would instead treat a name without a leading slash as
	 * relative to the calling class's package.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/market_research/res/images/";

	/**
	 * Lets callers build image resource names without loading the bundle, because the method is
	 * static. Its value does not depend on the locale of any bundle instance, since the folder is
	 * a constant in this class rather than a row in the translated table. Combining it with a
	 * table entry is left to the caller. The combined name is a classpath resource name, so it is
	 * resolved through a class loader rather than opened as a file.
	 */
	public static String getImageFolder(){
		// Returns the shared constant directly; since Java Strings are immutable, callers cannot
		// change the folder seen by other callers.
		return IMAGES_DIR;
	}
	
	/**
	 * Gives the family name without a locale suffix, which is the form ResourceBundle.getBundle
	 * expects as its first argument. For a Brazilian Portuguese locale, getBundle derives
	 * candidate class names by appending suffixes such as "_pt_BR" and "_pt", and that is how this
	 * class is reached. Because the method is static, it can be called before any bundle exists,
	 * so code can request the bundle for the current locale instead of naming this subclass
	 * directly.
	 */
	public static String getDefaultResourceBundleName() {
		// The string must equal this class's fully qualified name with "_pt_BR" removed. If the
		// package or base class name changes and this string is not updated, getBundle finds no
		// class under the derived names. Unless a properties file of that name exists, it then
		// throws MissingResourceException.
		return "com.qualara.java_client.ui.dialogs.market_research.res.MarketResearchResBundle";
	}
	
	/**
	 * Implements the abstract hook of ListResourceBundle. It is read when the lookup map is first
	 * needed, and after that handleGetObject and handleKeySet answer from that map. Edits to the
	 * table therefore show up only in a newly created bundle instance. getKeys also includes
	 * parent bundle keys, so the set of keys it reports can be larger than this table.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself rather than a copy, so every instance of this class
		// shares the same table. ListResourceBundle only reads it, copying the pairs into its own
		// map. An empty array would give a bundle with no keys of its own, sending every lookup to
		// the parents.
		return contents;
	}
}
