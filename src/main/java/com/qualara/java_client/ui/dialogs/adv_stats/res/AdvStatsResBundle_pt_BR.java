/*
 * Supplies Brazilian Portuguese text for a family of statistics dialogs through the standard
 * ResourceBundle lookup, keyed by fixed identifier strings. A single static table pairs each key
 * with its value. That value is a display string, a String array for a combo box or button row, or
 * an Integer mnemonic code. ResourceBundle reads the table through getContents the first time a
 * key is looked up on an instance, and every later getString, getStringArray or getObject call is
 * answered from the map it builds. Two static helpers return the base bundle name for this family
 * and a classpath folder for image resources. Neither helper depends on the locale.
 */
package com.qualara.java_client.ui.dialogs.adv_stats.res;

import java.util.ListResourceBundle;

/**
 * The "_pt_BR" suffix on the class name is what lets ResourceBundle.getBundle pick this class for
 * the pt_BR locale from the base name returned below. Its lookup falls back through pt to the base
 * bundle when a more specific class is absent. getBundle creates the class by reflection, so it
 * must stay public and keep its implicit public no-argument constructor. A key missing here is
 * passed to whatever parent bundle getBundle linked in.
 */
public class AdvStatsResBundle_pt_BR extends ListResourceBundle {

    /**
     * Each inner array must hold exactly two elements: a String key and a non-null value.
     * ListResourceBundle throws NullPointerException on a null key or value, and
     * ClassCastException when the first element is not a String. IDS_ and ERR_ keys map to String
     * or String[] and are read with getString or getStringArray. IDK_ keys map to an Integer made
     * by widening a char literal, so 'F' is stored as 70 and must be read with getObject and cast;
     * getString on it throws ClassCastException. When a key appears twice, the lookup map keeps
     * the pair that comes later in the array.
     */
    private static final Object[][] contents = {

        {
            "IDS_COX_REGRESSION", 
            "Regressão de Cox"
        },

        {
            "IDS_COX_REG_DEFINE_EVENT_3DOT", 
            "Definir evento..."
        },

        {
            "IDK_COX_REG_DEFINE_EVENT_3DOT_KEY", 
            new Integer('F')
        },

        {
            "IDS_COX_REG_CATEGORICAL_3DOT", 
            "Categórico..."
        },

        {
            "IDK_COX_REG_CATEGORICAL_3DOT_KEY", 
            new Integer('C')
        },

        {
            "IDS_COX_REG_PLOTS_3DOT", 
            "Gráficos..."
        },

        {
            "IDK_COX_REG_PLOTS_3DOT_KEY", 
            new Integer('L')
        },
        
        {
            "IDS_COX_REG_PREVIOUS", 
            "Anterior"
        },


        {
            "IDK_COX_REG_PREVIOUS_KEY", 
            new Integer('V')
        },

        {
            "IDS_COX_REG_NEXT", 
            "Próximo"
        },

        {
            "IDK_COX_REG_NEXT_KEY", 
            new Integer('N')
        },

        {
            "IDS_COX_REG_MULTIPLE_ADD", 
            ">a*b>"
        },

        {
            "IDK_COX_REG_MULTIPLE_ADD_KEY", 
            new Integer(160)
        },

        {
            "IDS_COX_REG_TIME_COLON", 
            "Tempo:"
        },

        {
            "IDK_COX_REG_TIME_COLON_KEY", 
            new Integer('I')
        },

        {
            "IDS_COX_REG_STATUS_COLON", 
            "Status:"
        },

        {
            "IDK_COX_REG_STATUS_COLON_KEY", 
            new Integer('U')
        },

        {
            "IDS_COX_REG_STRATA_COLON", 
            "Estratos:"
        },

        {
            "IDK_COX_REG_STRATA_COLON_KEY", 
            new Integer('T')
        },

        {
            "IDS_COX_REG_COVARIATES_COLON", 
            "Covariáveis:"
        },

        {
            "IDK_COX_REG_COVARIATES_COLON_KEY", 
            new Integer('A')
        },

        {
            "IDS_COX_REG_METHOD_COLON", 
            "Método:"
        },

        {
            "IDK_COX_REG_METHOD_COLON_KEY", 
            new Integer('M')
        },

       {
            "IDS_COX_REG_METHOD_COMBO", 
            new String[] {
                "Enter", "Forward: condicional", "Forward: LR", "Forward: Wald", 
                "Backward: condicional", "Backward: LR", "Backward: Wald"
            }
        },

        {
            "IDS_COX_REG_BLOCK_TITLE", 
            "Bloco "
        },

        {
            "ERR_COX_REG_DEFINE_EVENT_ERROR_MSG", 
            "O valor na caixa de texto deve ser menor que o valor na sua caixa de texto associada."
        },

        {
            "ERR_COX_REG_DEFINE_EVENT_INVALID_NUM_DIGITS_ERROR_MSG", 
            "O valor de entrada não deve ultrapassar %d dígitos."
        },

        {
            "ERR_TIME_DEPENDENT_COVARIATE_NOT_USED_MSG", 
            "A covariável dependente de tempo não foi usada."
        },

        {
            "IDS_COX_REG_DEFINE_EVENTS_TITLE", 
            "Regressão de Cox: definir evento para a variável de status"
        },

        {
            "IDS_COX_REG_DEFINE_EVENTS_TEXT", 
            "Valor(es) indicando que o evento ocorreu"
        },

        {
            "IDS_COX_REG_SINGLE_VALUE_COLON", 
            "Valor único:"
        },

        {
            "IDK_COX_REG_SINGLE_VALUE_COLON_KEY", 
            new Integer('S')
        },

        {
            "IDS_COX_REG_RANGE_OF_VALUES_COLON", 
            "Intervalo de valores:"
        },

        {
            "IDK_COX_REG_RANGE_OF_VALUES_COLON_KEY", 
            new Integer('V')
        },

        {
            "IDS_COX_REG_RANGE_OF_VALUES_THROUGH", 
            "até"
        },

        {
            "IDK_COX_REG_RANGE_OF_VALUES_THROUGH_KEY", 
            new Integer('T')
        },

        {
            "IDS_COX_REG_LIST_OF_VALUES_COLON", 
            "Lista de valores:"
        },

        {
            "IDK_COX_REG_LIST_OF_VALUES_COLON_KEY", 
            new Integer('L')
        },

        {
            "IDS_COX_REG_DEFINE_EVENTS_ADD", 
            "Incluir"
        },

        {
            "IDK_COX_REG_DEFINE_EVENTS_ADD_KEY", 
            new Integer('A')
        },

        {
            "IDS_COX_REG_DEFINE_EVENTS_CHANGE", 
            "Alterar"
        },

        {
            "IDK_COX_REG_DEFINE_EVENTS_CHANGE_KEY", 
            new Integer('C')
        },

        {
            "IDS_COX_REG_DEFINE_EVENTS_REMOVE", 
            "Remover"
        },

        {
            "IDK_COX_REG_DEFINE_EVENTS_REMOVE_KEY", 
            new Integer('R')
        },

        {
            "IDS_COX_REG_SAVE_TITLE", 
            "Regressão de Cox: salvar"
        },

        {
            "IDS_COX_REG_SAVE_SURVIVAL_TITLE", 
            "Salvar variáveis de modelo"
        },

        {
            "IDS_COX_REG_SAVE_DIAG_TITLE", 
            "Diagnósticos"
        },

        {
            "IDS_COX_REG_SAVE_FUNCTION", 
            "Função de sobrevivência"
        },

        {
            "IDK_COX_REG_SAVE_FUNCTION_KEY", 
            new Integer('F')
        },

        {
            "IDS_COX_REG_SAVE_STD_ERROR", 
            "Erro padrão da função de sobrevivência"
        },

        {
            "IDK_COX_REG_SAVE_STD_ERROR_KEY", 
            new Integer('S')
        },

        {
            "IDS_COX_REG_SAVE_LOG_MIN_LOG", 
            "Função de sobrevivência de log menos log"
        },

        {
            "IDK_COX_REG_SAVE_LOG_MIN_LOG_KEY", 
            new Integer('L')
        },

        {
            "IDS_COX_REG_SAVE_HAZARD_FUNCTION", 
            "Função de risco"
        },

        {
            "IDK_COX_REG_SAVE_HAZARD_FUNCTION_KEY", 
            new Integer('H')
        },

        {
            "IDS_COX_REG_SAVE_PARTIAL_RESID", 
            "Resíduos parciais"
        },

        {
            "IDK_COX_REG_SAVE_PARTIAL_RESID_KEY", 
            new Integer('P')
        },

        {
            "IDS_COX_REG_SAVE_DFBETA", 
            "DfBeta(s)"
        },

        {            
        	"IDK_COX_REG_SAVE_DFBETA_KEY", 
            new Integer('D')
        },

        {
            "IDS_COX_REG_SAVE_X_BETA", 
            "X * Beta"
        },

        {
            "IDK_COX_REG_SAVE_X_BETA_KEY", 
            new Integer('X')
        },

        {
            "IDS_COX_REG_SAVE_EXPORT_TITLE", 
            "Exportar informações do modelo para o arquivo XML"
        },

        {
            "IDS_COX_REG_SAVE_EXPORT_FILE", 
            "Arquivo:"
        },

        {
            "IDK_COX_REG_SAVE_EXPORT_FILE_KEY", 
            new Integer('E')
        },

        {
            "IDS_COX_REG_SAVE_EXPORT_DIALOG_TITLE", 
            "Regressão de Cox: salvar modelo"
        },

        {
            "IDS_COX_REG_SAVE_EXPORT_DIALOG_FILE_FILTER", 
            "Linguagem de marcação extensível (*.xml)"
        },

        {
            "IDS_COX_REG_SAVE_EXPORT_DIALOG_XML_FILE_EXTENSION", 
            ".xml"
        },

        {
            "IDS_COX_REG_OPT_TITLE", 
            "Regressão de Cox: opções"
        },

        {
            "IDS_COX_REG_OPT_MOD_STATS_TITLE", 
            "Estatísticas de modelo"
        },

        {
            "IDS_COX_REG_OPT_PROB_STEPWISE_TITLE", 
            "Probabilidade para Stepwise"
        },

        {
            "IDS_COX_REG_OPT_PROB_PERCENTAGE", 
            "%"
        },

        {
            "IDS_COX_REG_OPT_CL_FOR_EXP", 
            "Cl para exp(B)"
        },

        {
            "IDK_COX_REG_OPT_CL_FOR_EXP_KEY", 
            new Integer('C')
        },

        {
            "IDS_COX_REG_OPT_CORRELATION_OF_EST", 
            "Correlação de estimativas"
        },

        {
            "IDK_COX_REG_OPT_CORRELATION_OF_EST_KEY", 
            new Integer('R')
        },

        {
            "IDS_COX_REG_OPT_DISP_MODEL_INFO", 
            "Exibir informações do modelo"
        },

        {
            "IDS_COX_REG_OPT_AT_EACH_STEP", 
            "Em cada etapa"
        },

        {
            "IDK_COX_REG_OPT_AT_EACH_STEP_KEY", 
            new Integer('E')
        },

        {
            "IDS_COX_REG_OPT_AT_LAST_STEP", 
            "Na última etapa"
        },

        {
            "IDK_COX_REG_OPT_AT_LAST_STEP_KEY", 
            new Integer('L')
        },

        {
            "IDS_COX_REG_OPT_ENTRY_COLON", 
            "Entrada:"
        },

        {
            "IDK_COX_REG_OPT_ENTRY_COLON_KEY", 
            new Integer('N')
        },

        {
            "IDS_COX_REG_OPT_REMOVAL_COLON", 
            "Remoção:"
        },

        {
            "IDK_COX_REG_OPT_REMOVAL_COLON_KEY", 
            new Integer('M')
        },

        {
            "IDS_COX_REG_OPT_MAX_ITERATIONS_COLON", 
            "Máximo de iterações:"
        },

        {
            "IDK_COX_REG_OPT_MAX_ITERATIONS_COLON_KEY", 
            new Integer('I')
        },

        {
            "IDS_COX_REG_OPT_DISP_BASELINE_FUNC", 
            "Exibir função de linha de base"
        },

        {
            "IDK_COX_REG_OPT_DISP_BASELINE_FUNC_KEY", 
            new Integer('B')
        },

        {
            "IDS_COX_REG_PLOTS_TITLE", 
            "Regressão de Cox: gráficos"
        },

        {
            "IDS_COX_PLOT_PLOT_TYPE", 
            "Tipo de gráfico"
        },

        {
            "IDS_COX_PLOT_CHANGE_VALUE", 
            "Alterar Valor"
        },

        {
            "IDS_COX_PLOT_SURVIVAL", 
            "Sobrevivência"
        },

        {
            "IDK_COX_PLOT_SURVIVAL_KEY", 
            new Integer('S')
        },

        {
            "IDS_COX_PLOT_HAZARD", 
            "Risco"
        },

        {
            "IDK_COX_PLOT_HAZARD_KEY", 
            new Integer('H')
        },

        {
            "IDS_COX_PLOT_LOG_MINUS_LOG", 
            "Log menos log"
        },

        {
            "IDK_COX_PLOT_LOG_MINUS_LOG_KEY", 
            new Integer('L')
        },

        {
            "IDS_COX_PLOT_ONE_MINUS_SURVIVAL", 
            "Um menos sobrevivência"
        },

        {
            "IDK_COX_PLOT_ONE_MINUS_SURVIVAL_KEY", 
            new Integer('O')
        },

        {
            "IDS_COX_PLOT_COVARIATES_VALUES_PLOTTED_COLON", 
            "Valores de covariável representados em:"
        },

        {
            "IDK_COX_PLOT_COVARIATES_VALUES_PLOTTED_COLON_KEY", 
            new Integer('C')
        },

        {
            "IDS_COX_PLOT_SEPARATE_LINES_FOR", 
            "Linhas separadas para:"
        },

        {
            "IDK_COX_PLOT_SEPARATE_LINES_FOR_KEY", 
            new Integer('F')
        },

        {
            "IDS_COX_PLOT_MEAN", 
            "Média"
        },

        {
            "IDK_COX_PLOT_MEAN_KEY", 
            new Integer('M')
        },

        {
            "IDS_COX_PLOT_VALUE_COLON", 
            "Valor:"
        },

        {
            "IDK_COX_PLOT_VALUE_COLON_KEY", 
            new Integer('V')
        },

        {
            "IDS_COX_PLOT_CHANGE", 
            "Alterar"
        },

        {
            "IDK_COX_PLOT_CHANGE_KEY", 
            new Integer('N')
        },

        {
            "ERR_ONLY_CATEGORICAL_VARIABLES_MAY_MOVE", 
            "Apenas variáveis de categoria podem ser movidas para as Linhas separadas para: "
        },

        {
            "IDS_COX_REG_CATEGORICAL_TITLE", 
            "Regressão de Cox: definir covariáveis de categoria"
        },

        {
            "IDS_COX_CAT_COVARIATES_FOR_CATEGORICAL", 
            "Covariáveis:"
        },

        {
            "IDK_COX_CAT_COVARIATES_FOR_CATEGORICAL_KEY", 
            new Integer('C')
        },

        {
            "IDS_COX_CAT_CATEGORICAL_COVARIATES", 
            "Covariáveis categóricas:"
        },

        {
            "IDK_COX_CAT_CATEGORICAL_COVARIATES_KEY", 
            new Integer('T')
        },

        {
            "IDS_COX_CAT_CHANGE_CONTRAST_TITLE", 
            "Alterar Contraste"
        },

        {
            "IDS_COX_CAT_CONTRAST_COLON", 
            "Contraste:"
        },

        {
            "IDK_COX_CAT_CONTRAST_COLON_KEY", 
            new Integer('N')
        },

        {
            "IDS_COX_CAT_CHANGE", 
            "Alterar"
        },

        {
            "IDK_COX_CAT_CHANGE_KEY", 
            new Integer('H')
        },

        {
            "IDS_COX_CAT_REFERENCE_CATEGORY_COLON", 
            "Categoria de referência:"
        },

        {
            "IDS_COX_CAT_LAST", 
            "Último"
        },

        {
            "IDK_COX_CAT_LAST_KEY", 
            new Integer('L')
        },

        {
            "IDS_COX_CAT_FIRST", 
            "Primeiro"
        },

        {
            "IDK_COX_CAT_FIRST_KEY", 
            new Integer('F')
        },

        {
            "IDS_COX_CAT_CONTRAST_ARRAY", 
            new String[] {
                "Indicador", "Simples", "Diferença", "Helmert", "Repetido", "Polinomial", "Desvio"
            }
        },

        {
            "ERR_COX_POLY_STR_CONTRAST_ERROR_MSG", 
            "Contrastes polinomiais podem não ser especificados para variáveis de sequência de caracteres."
        },

        {
            "ERR_COX_SELECTED_VAR_USED_MULTIPLE_LINES_MSG", 
            "Uma das variáveis selecionadas está sendo usada para produzir diversas linhas em todos os gráficos. Apenas variáveis categóricas podem ser usadas para este propósito. Deseja excluir a solicitação de diversas linhas?"
        },

        {
            "IDS_COX_CAT_FIRST_VALUE", 
            "primeiro"
        },

        {
            "IDS_COX_CAT_CAT_VALUE", 
            "Cat"
        },

        {
            "IDS_COX_REG_TIME_DEP_SOURCE_LIST_LABEL", 
            " "
        },

        {
            "IDK_COX_REG_TIME_DEP_SOURCE_LIST_LABEL_KEY", 
            new Integer('#')
        },

        {
            "IDS_COX_REG_TIME_DEP_COV", 
            "Calcular covariável dependente de tempo"
        },

        {
            "IDS_COX_REG_MODEL_3DOT", 
            "Modelo..."
        },

        {
            "IDS_TIME_DEP_COX_REG_TITLE", 
            "Regressão de Cox dependente de tempo"
        },

        {
            "ERR_TIME_DEP_VAR_NOT_PRESENT_MSG", 
            "Esta expressão não usa a variável de tempo T_. A covariável não é dependente de tempo."
        },

        {
            "IDS_EXPRESSION_FOR_COV", 
            "Expressão para T_COV_:"
        },

        {
            "IDK_EXPRESSION_FOR_COV_KEY", 
            new Integer('E')
        },

        {
            "IDS_KAPLAN_MEIER", 
            "Kaplan-Meier"
        },

        {
            "IDS_KAPLAN_MEIER_TIME", 
            "Tempo:"
        },

        {
            "IDK_KAPLAN_MEIER_TIME_KEY", 
            new Integer('T')
        },

        {
            "IDS_KAPLAN_MEIER_SOURCE_LIST_LABEL", 
            ""
        },

        {
            "IDK_KAPLAN_MEIER_SOURCE_LIST_LABEL _KEY", 
            new Integer('#')
        },

        {
            "IDS_KAPLAN_MEIER_DEFEVENT", 
            "Definir evento..."
        },

        {
            "IDK_KAPLAN_MEIER_DEFEVENT_KEY", 
            new Integer('D')
        },

        {
            "IDS_KAPLAN_MEIER_FACTOR", 
            "Fator:"
        },

        {
            "IDK_KAPLAN_MEIER_FACTOR_KEY", 
            new Integer('F')
        },

        {
            "IDS_KAPLAN_MEIER_STRATA", 
            "Estratos:"
        },

        {
            "IDK_KAPLAN_MEIER_STRATA_KEY", 
            new Integer('A')
        },

        {
            "IDS_KAPLAN_MEIER_LABELCASEBY", 
            "Rotular casos por:"
        },

        {
            "IDK_KAPLAN_MEIER_LABELCASEBY_KEY", 
            new Integer('L')
        },

        {
            "IDS_KAPLAN_MEIER_COMPFACTOR", 
            "Comparar fator..."
        },

        {
            "IDK_KAPLAN_MEIER_COMPFACTOR_KEY", 
            new Integer('C')
        },

        {
            "IDS_KAPLAN_MEIER_DEFINE_EVENT", 
            "Kaplan-Meier: definir evento para variável de status"
        },

        {
            "IDS_KAPLAN_MEIER_DEFINE_EVENT_STATE", 
            "Valor(es) indicando que o evento ocorreu"
        },

        {
            "ERR_KAPLAN_MEIER_DEFINE_EVENT_RANGE_WARNING", 
            "O valor na caixa de texto deve ser menor que o valor da sua caixa de texto associada."
        },

        {
            "IDK_KAPLAN_MEIER_DEFINE_EVENT_REMOVE_KEY", 
            new Integer('R')
        },

        {
            "IDS_KAPLAN_MEIER_DEFINE_EVENT_THROUGH", 
            "até"
        },

        {
            "IDK_KAPLAN_MEIER_DEFINE_EVENT_THROUGH_KEY", 
            new Integer('T')
        },

        {
            "IDS_KAPLAN_MEIER_COMPARE_FACTOR", 
            "Kaplan-Meier: comparar níveis do fator"
        },

        {
            "IDS_KAPLAN_MEIER_COMPARE_FACTOR_TITLE", 
            "Estatísticas de teste"
        },

        {
            "IDS_KAPLAN_MEIER_COMPARE_FACTOR_LOGRANK", 
            "Posição de log"
        },

        {
            "IDK_KAPLAN_MEIER_COMPARE_FACTOR_LOGRANK_KEY", 
            new Integer('L')
        },

        {
            "IDS_KAPLAN_MEIER_COMPARE_FACTOR_BRESLOW", 
            "Breslow"
        },

        {
            "IDK_KAPLAN_MEIER_COMPARE_FACTOR_BRESLOW_KEY", 
            new Integer('B')
        },

        {
            "IDS_KAPLAN_MEIER_COMPARE_FACTOR_TARONE_WARE", 
            "Tarone-Ware"
        },

        {
            "IDK_KAPLAN_MEIER_COMPARE_FACTOR_TARONE_WARE_KEY", 
            new Integer('W')
        },

        {
            "IDS_KAPLAN_MEIER_COMPARE_FACTOR_LINEAR", 
            "Tendência linear para níveis do fator"
        },

        {
            "IDK_KAPLAN_MEIER_COMPARE_FACTOR_LINEAR_KEY", 
            new Integer('T')
        },

        {
            "IDS_KAPLAN_MEIER_COMPARE_FACTOR_POOLED", 
            "Em pool sobre estratos"
        },

        {
            "IDK_KAPLAN_MEIER_COMPARE_FACTOR_POOLED_KEY", 
            new Integer('D')
        },

        {
            "IDS_KAPLAN_MEIER_COMPARE_FACTOR_EACH", 
            "Para cada camada"
        },

        {
            "IDK_KAPLAN_MEIER_COMPARE_FACTOR_EACH_KEY", 
            new Integer('F')
        },

        {
            "IDS_KAPLAN_MEIER_COMPARE_FACTOR_PAIRWISE", 
            "Por par sobre estratos"
        },

        {
            "IDK_KAPLAN_MEIER_COMPARE_FACTOR_PAIRWISE_KEY", 
            new Integer('P')
        },

        {
            "IDS_KAPLAN_MEIER_COMPARE_FACTOR_PAIREACH", 
            "Por par para cada camada"
        },

        {
            "IDK_KAPLAN_MEIER_COMPARE_FACTOR_PAIREACH_KEY", 
            new Integer('R')
        },

        {
            "IDS_KAPLAN_MEIER_SAVE_TITLE", 
            "Kaplan-Meier: salvar novas variáveis"
        },

        {
            "IDS_KAPLAN_MEIER_SAVE_SURVIVAL", 
            "Sobrevivência"
        },

        {
            "IDK_KAPLAN_MEIER_SAVE_SURVIVAL_KEY", 
            new Integer('S')
        },

        {
            "IDS_KAPLAN_MEIER_SAVE_STANDARD", 
            "Erro padrão de sobrevivência"
        },

        {
            "IDK_KAPLAN_MEIER_SAVE_STANDARD_KEY", 
            new Integer('E')
        },

        {
            "IDS_KAPLAN_MEIER_SAVE_HAZARD", 
            "Risco"
        },

        {
            "IDK_KAPLAN_MEIER_SAVE_HAZARD_KEY", 
            new Integer('H')
        },

        {
            "IDS_KAPLAN_MEIER_SAVE_CUMULATIVE", 
            "Eventos acumulativos"
        },

        {
            "IDK_KAPLAN_MEIER_SAVE_CUMULATIVE_KEY", 
            new Integer('C')
        },

        {
            "IDS_KAPLAN_MEIER_OPTIONS_TITLE", 
            "Kaplan-Meier: opções"
        },

        {
            "IDS_KAPLAN_MEIER_OPTIONS_STATS", 
            "Estatísticas"
        },

        {
            "IDS_KAPLAN_MEIER_OPTIONS_STATS_SURVIVAL", 
            "Tabela(s) de sobrevivência"
        },

        {
            "IDK_KAPLAN_MEIER_OPTIONS_STATS_SURVIVAL_KEY", 
            new Integer('S')
        },

        {
            "IDS_KAPLAN_MEIER_OPTIONS_STATS_MEAN", 
            "Sobrevivência de média e mediana"
        },

        {
            "IDK_KAPLAN_MEIER_OPTIONS_STATS_MEAN_KEY", 
            new Integer('M')
        },

        {
            "IDS_KAPLAN_MEIER_OPTIONS_STATS_QUARTILES", 
            "Quartis"
        },

        {
            "IDK_KAPLAN_MEIER_OPTIONS_STATS_QUARTILES_KEY", 
            new Integer('Q')
        },

        {
            "IDS_KAPLAN_MEIER_OPTIONS_PLOTS", 
            "Gráficos"
        },

        {
            "IDS_KAPLAN_MEIER_OPTIONS_PLOTS_SURVIVAL", 
            "Sobrevivência"
        },

        {
            "IDK_KAPLAN_MEIER_OPTIONS_PLOTS_SURVIVAL_KEY", 
            new Integer('V')
        },

        {
            "IDS_KAPLAN_MEIER_OPTIONS_PLOTS_MINUS", 
            "Um menos sobrevivência"
        },

        {
            "IDK_KAPLAN_MEIER_OPTIONS_PLOTS_MINUS_KEY", 
            new Integer('O')
        },

        {
            "IDS_KAPLAN_MEIER_OPTIONS_PLOTS_HAZARD", 
            "Risco"
        },

        {
            "IDK_KAPLAN_MEIER_OPTIONS_PLOTS_HAZARD_KEY", 
            new Integer('H')
        },

        {
            "IDS_KAPLAN_MEIER_OPTIONS_PLOTS_LOGSURVIVAL", 
            "Log de sobrevivência"
        },

        {
            "IDK_KAPLAN_MEIER_OPTIONS_PLOTS_LOGSURVIVAL_KEY", 
            new Integer('L')
        },

        {
            "IDS_UNIVARIATE", 
            "Univariado"
        },

        {
            "IDS_UNIVARIATE_SOURCE_LIST_LABEL", 
            ""
        },

        {
            "IDK_UNIVARIATE_SOURCE_LIST_LABEL_KEY", 
            new Integer('#')
        },

        {
            "IDS_DEPENDENT_VARIABLE", 
            "Variável dependente:"
        },

        {
            "IDK_DEPENDENT_VARIABLE_KEY", 
            new Integer('D')
        },

        {
            "IDS_FIXED_FACTOR", 
            "Fator(es) fixo(s):"
        },

        {
            "IDK_FIXED_FACTOR_KEY", 
            new Integer('F')
        },

        {
            "IDS_RANDOM_FACTOR", 
            "Fator(es) aleatório(s):"
        },

        {
            "IDK_RANDOM_FACTOR_KEY", 
            new Integer('A')
        },

        {
            "IDS_UNIVARIATE_COVARIATE", 
            "Covariável(is):"
        },

        {
            "IDK_UNIVARIATE_COVARIATE_KEY", 
            new Integer('C')
        },

        {
            "IDS_WLSWEIGHT", 
            "Ponderação WLS:"
        },

        {
            "IDK_WLSWEIGHT_KEY", 
            new Integer('W')
        },

        {
            "IDS_CONTRAST_DEFAULT_SUFFIX", 
            "(Nenhum)"
        },

        {
            "ERR_MODEL_NOT_SPECIFIED_MESSAGE", 
            "Essa análise não pode ser executada até que um modelo tenha sido especificado."
        },

        {
            "IDS_UNIVARIATE_MODEL_TITLE", 
            "Univariável: modelo"
        },

        {
            "IDS_INCLUDE_INTERCEPT", 
            "Incluir intercepto no modelo"
        },

        {
            "IDK_INCLUDE_INTERCEPT_KEY", 
            new Integer('I')
        },

        {
            "IDS_UNIVARIATE_MODEL_LIST_LABEL", 
            "Modelo:"
        },

        {
            "IDK_UNIVARIATE_MODEL_LIST_LABEL_KEY", 
            new Integer('M')
        },

        {
            "IDS_UNIVARIATE_CONTRASTS_TITLE", 
            "Univariável: contrastes"
        },

        {
            "IDS_CONTRAST_FACTORS", 
            "Fatores:"
        },

        {
            "IDK_CONTRAST_FACTORS_KEY", 
            new Integer('F')
        },

        {
            "IDS_CHANGE_CONTRASTS", 
            "Alterar Contraste"
        },

        {
            "IDS_CONTRAST", 
            "Contraste:"
        },

        {
            "IDK_CONTRAST_KEY", 
            new Integer('N')
        },

        {
            "IDS_CHANGE_BUTTON", 
            "Alterar"
        },

        {
            "IDK_CHANGE_BUTTON_KEY", 
            new Integer('C')
        },

        {
            "IDS_UNIVARIATE_REFERENCE_CATEGORY", 
            "Categoria de referência:"
        },

        {
            "IDS_CONTRAST_LAST", 
            "Último"
        },

        {
            "IDK_CONTRAST_LAST_KEY", 
            new Integer('L')
        },

        {
            "IDS_CONTRAST_FIRST", 
            "Primeiro"
        },

        {
            "IDK_CONTRAST_FIRST_KEY", 
            new Integer('R')
        },

        {
            "IDS_CONTRAST_COMBO_ITEMS", 
            new String[] {
                "Nenhum", "Desvio", "Simples", "Diferença", "Helmert", "Repetido", "Polinomial"
            }
        },

        {
            "IDS_CONTRAST_COMBO_ITEMS_WITHOUT_NONE", 
            new String[] {
                "Desvio", "Simples", "Diferença", "Helmert", "Repetido", "Polinomial"
            }
        },

        {
            "IDS_CONTRAST_COMBO_POLYNOMIAL_ITEM", 
            "(Polinomial)"
        },

        {
            "ERR_CONTRAST_POLYNOMIAL_MAY_NOT_BE_SPECIFIED_FOR_STRING_VAR_MSG", 
            "Contrastes polinomiais podem não ser especificados para variáveis de sequência de caracteres."
        },

        {
            "IDS_UNIVARIATE_PROFILEPLOTS_TITLE", 
            "Univariável: gráficos de perfil"
        },

        {
            "IDS_UNIVARIATE_POST_HOC_TITLE", 
            "Univariável: comparações múltiplas post hoc para médias observadas"
        },

        {
            "IDS_GLM_FACTOR", 
            "Fator(es):"
        },

        {
            "IDK_GLM_FACTOR_KEY", 
            new Integer('F')
        },

        {
            "IDS_POST_HOC_TEST_FOR", 
            "Testes post-hoc para:"
        },

        {
            "IDK_POST_HOC_TEST_FOR_KEY", 
            new Integer('P')
        },

        {
            "IDS_EQUAL_VARIANCE_ASSUMED", 
            "Variâncias iguais presumidas"
        },

        {
            "IDS_LSD", 
            "DMS"
        },

        {
            "IDK_LSD_KEY", 
            new Integer('L')
        },

        {
            "IDS_BONFERRONI", 
            "Bonferroni"
        },

        {
            "IDK_BONFERRONI_KEY", 
            new Integer('B')
        },

        {
            "IDS_SIDAK", 
            "Sidak"
        },

        {
            "IDK_SIDAK_KEY", 
            new Integer('I')
        },

        {
            "IDS_SCHEFFE", 
            "Scheffe"
        },

        {
            "IDK_SCHEFFE_KEY", 
            new Integer('C')
        },

        {
            "IDS_REGWF", 
            "R-E-G-W-F"
        },

        {
            "IDK_REGWF_KEY", 
            new Integer('R')
        },

        {
            "IDS_REGWQ", 
            "R-E-G-W-Q"
        },

        {
            "IDK_REGWQ_KEY", 
            new Integer('Q')
        },

        {
            "IDS_SNK", 
            "S-N-K"
        },

        {
            "IDK_SNK_KEY", 
            new Integer('S')
        },

        {
            "IDS_TURKEY", 
            "Tukey"
        },

        {
            "IDK_TURKEY_KEY", 
            new Integer('T')
        },

        {
            "IDS_TURKEYSB", 
            "B de Tukey"
        },

        {
            "IDK_TURKEYSB_KEY", 
            new Integer('K')
        },

        {
            "IDS_DUNCAN", 
            "Duncan"
        },

        {
            "IDK_DUNCAN_KEY", 
            new Integer('D')
        },

        {
            "IDS_HOCHBERGSGT2", 
            "GT2 de Hochberg"
        },

        {
            "IDK_HOCHBERGSGT2_KEY", 
            new Integer('H')
        },

        {
            "IDS_GABRIEL", 
            "Gabriel"
        },

        {
            "IDK_GABRIEL_KEY", 
            new Integer('G')
        },

        {
            "IDS_WALLER_DUNCAN", 
            "Waller-Duncan"
        },

        {
            "IDK_WALLER_DUNCAN_KEY", 
            new Integer('W')
        },

        {
            "IDS_ERROR_RATIO_TYPE", 
            "Razão de erro do Tipo I/Tipo II:"
        },

        {
            "IDK_ERROR_RATIO_TYPE_KEY", 
            new Integer('/')
        },

        {
            "IDS_DUNNETT", 
            "Dunnett"
        },

        {
            "IDK_DUNNETT_KEY", 
            new Integer('E')
        },

        {
            "IDS_CONTROL_CATEGORY", 
            "Categoria de controle:"
        },

        {
            "IDK_CONTROL_CATEGORY_KEY", 
            new Integer('Y')
        },

        {
            "IDS_POSTHOC_LAST", 
            "Última"
        },

        {
            "IDS_POSTHOC_FIRST", 
            "Primeira"
        },

        {
            "IDS_POSTHOC_TEST", 
            "Teste"
        },

        {
            "IDS_TWOSIDED", 
            "2 lados"
        },

        {
            "IDK_TWOSIDED_KEY", 
            new Integer('2')
        },

        {
            "IDS_LTCONTROL", 
            "< Controle"
        },

        {
            "IDK_LTCONTROL_KEY", 
            new Integer('O')
        },

        {
            "IDS_GTCONTROL", 
            "> Controle"
        },

        {
            "IDK_GTCONTROL_KEY", 
            new Integer('N')
        },

        {
            "IDS_EQUAL_VARIENCE_NOT_ASSUMED", 
            "Variâncias iguais não presumidas"
        },

        {
            "IDS_TAMHANES_T2", 
            "T2 de Tamhane"
        },

        {
            "IDK_TAMHANES_T2_KEY", 
            new Integer('M')
        },

        {
            "IDS_DUNNETTS_T3", 
            "T3 de Dunnett"
        },

        {
            "IDK_DUNNETTS_T3_KEY", 
            new Integer('3')
        },

        {
            "IDS_GAMES_HOWELL", 
            "Games-Howell"
        },

        {
            "IDK_GAMES_HOWELL_KEY", 
            new Integer('A')
        },

        {
            "IDS_DUNNETTS_C", 
            "C de Dunnett"
        },

        {
            "IDK_DUNNETTS_C_KEY", 
            new Integer('U')
        },

        {
            "IDS_UNIVARIATE_SAVE_TITLE", 
            "Univariável: salvar"
        },

        {
            "IDS_GLM_PREDICTED_VALUES", 
            "Valores preditos"
        },

        {
            "IDS_PRE_UNSTANDARDIZED", 
            "Não padronizado"
        },

        {
            "IDK_PRE_UNSTANDARDIZED_KEY", 
            new Integer('U')
        },

        {
            "IDS_PRE_WEIGHTED", 
            "Ponderado"
        },

        {
            "IDK_PRE_WEIGHTED_KEY", 
            new Integer('E')
        },

        {
            "IDS_STANDARD_ERROR", 
            "Erro padrão"
        },

        {
            "IDK_STANDARD_ERROR_KEY", 
            new Integer('T')
        },

        {
            "IDS_GLM_RESIDUALS", 
            "Residuais"
        },

        {
            "IDS_RES_UNSTANDARDIZED", 
            "Não padronizado"
        },

        {
            "IDK_RES_UNSTANDARDIZED_KEY", 
            new Integer('N')
        },

        {
            "IDS_RES_WEIGHTED", 
            "Ponderado"
        },

        {
            "IDK_RES_WEIGHTED_KEY", 
            new Integer('G')
        },

        {
            "IDS_RES_STANDARDIZED", 
            "Padronizado"
        },

        {
            "IDK_RES_STANDARDIZED_KEY", 
            new Integer('A')
        },

        {
            "IDS_STUDIENTIZED", 
            "Studentizado"
        },

        {
            "IDK_STUDIENTIZED_KEY", 
            new Integer('S')
        },

        {
            "IDS_DELETED", 
            "Excluído"
        },

        {
            "IDK_DELETED_KEY", 
            new Integer('D')
        },

        {
            "IDS_DIAGNOSTICS", 
            "Diagnósticos"
        },

        {
            "IDS_COOKS_DISTANCE", 
            "Distância de Cook"
        },

        {
            "IDK_COOKS_DISTANCE_KEY", 
            new Integer('K')
        },

        {
            "IDS_LEVERAGE_VALUES", 
            "Valores de Alavancagem"
        },

        {
            "IDK_LEVERAGE_VALUES_KEY", 
            new Integer('V')
        },

        {
            "IDS_COEFFICIENT_STATS", 
            "Estatísticas de coeficiente"
        },

        {
            "IDS_CREATE_COEFFICIENT_STATS", 
            "Criar estatísticas de coeficiente"
        },

        {
            "IDK_CREATE_COEFFICIENT_STATS_KEY", 
            new Integer('F')
        },

        {
            "IDS_CREATE_NEW_DATASET", 
            "Criar novo conjunto de dados"
        },

        {
            "IDK_CREATE_NEW_DATASET_KEY", 
            new Integer('R')
        },

        {
            "IDS_DATASET_NAME", 
            "Nome do conjunto de dados:"
        },

        {
            "IDK_DATASET_NAME_KEY", 
            new Integer('M')
        },

        {
            "IDS_WRITE_NEW_DATA_FILE", 
            "Gravar um novo arquivo de dados"
        },

        {
            "IDK_WRITE_NEW_DATA_FILE_KEY", 
            new Integer('W')
        },

        {
            "IDS_FILE_BUTTON", 
            "Arquivo..."
        },

        {
            "IDK_FILE_BUTTON_KEY", 
            new Integer('L')
        },

        {
            "IDS_UNIVARIATE_FILE_CHOOSER_TITLE", 
            "Fatorial geral: salvar no arquivo"
        },

        {
            "IDS_FILE_FILTER_DESC", 
            "SPSS Statistics (*.sav)"
        },

        {
            "IDS_SAVE_FILE_EXTENSION", 
            ".sav"
        },

        {
            "IDS_COEFFICIENT_STATS_DESTINATION", 
            "Destino"
        },

        {
            "IDS_COEFFICIENT_STATS_TYPE", 
            "Tipo"
        },

        {
            "IDS_STD_STATISTICS", 
            "Estatísticas padrão"
        },

        {
            "IDK_STD_STATISTICS_KEY", 
            new Integer('I')
        },

        {
            "IDS_HETEROSKEDASTICITY_STATISTICS", 
            "Estatísticas consistentes com Heteroscedasticidade"
        },

        {
            "IDK_HETEROSKEDASTICITY_STATISTICS_KEY", 
            new Integer('H')
        },

        {
            "IDS_COEFFICIENT_STATS_TYPE_REQUIREMENT", 
            "Requer que estimativas de parâmetro com erros padrão robustos sejam selecionadas em Opções."
        },

        {
            "IDS_UNIVARIATE_OPTIONS_TITLE", 
            "Univariável: opções"
        },

        {
            "IDS_UNIVARIATE_EMMEANS_TITLE", 
            "Univariável: médias marginais estimadas"
        },

        {
            "IDS_ESTIMATED_MARGINAL_MEANS", 
            "Médias marginais estimadas"
        },

        {
            "IDS_FACTORS_AND_FACTOR_INTERACTIONS", 
            "Fator(es) e interações entre fatores:"
        },

        {
            "IDK_FACTORS_AND_FACTOR_INTERACTIONS_KEY", 
            new Integer('F')
        },

        {
            "IDS_DISPLAY_MEANS_FOR", 
            "Exibir médias para:"
        },

        {
            "IDK_DISPLAY_MEANS_FOR_KEY", 
            new Integer('M')
        },

        {
            "IDS_GLM_COMPARE_MAIN_EFFECTS", 
            "Comparar efeitos principais"
        },

        {
            "IDK_GLM_COMPARE_MAIN_EFFECTS_KEY", 
            new Integer('O')
        },

        {
            "IDS_CONFIDENCE_INTERVAL_ADJUSTMENT", 
            "Ajustamento do intervalo de confiança:"
        },

        {
            "IDK_CONFIDENCE_INTERVAL_ADJUSTMENT_KEY", 
            new Integer('N')
        },

        {
            "IDS_DISPLAY", 
            "Exibir"
        },

        {
            "IDS_DISCRIPTIVE_STATITICS", 
            "Estatística descritiva"
        },

        {
            "IDK_DISCRIPTIVE_STATITICS_KEY", 
            new Integer('D')
        },

        {
            "IDS_ESTIMATE_OF_EFFECT_SIZE", 
            "Estimativas de tamanho de efeito"
        },

        {
            "IDK_ESTIMATE_OF_EFFECT_SIZE_KEY", 
            new Integer('E')
        },

        {
            "IDS_OBSERVED_POWER", 
            "Potência observada"
        },

        {
            "IDK_OBSERVED_POWER_KEY", 
            new Integer('B')
        },

        {
            "IDS_UNIVARIATE_PARAMETER_ESTIMATES", 
            "Estimativas dos parâmetros"
        },

        {
            "IDK_UNIVARIATE_PARAMETER_ESTIMATES_KEY", 
            new Integer('T')
        },

        {
            "IDS_CONTRACT_COEFFICIENT_MATRIX", 
            "Matriz de coeficiente de contraste"
        },

        {
            "IDK_CONTRACT_COEFFICIENT_MATRIX_KEY", 
            new Integer('O')
        },

        {
            "IDS_HOMOGENEITY_TESTS", 
            "Testes de homogeneidade"
        },

        {
            "IDK_HOMOGENEITY_TESTS_KEY", 
            new Integer('H')
        },

        {
            "IDS_SPREAD_VS_LEVEL_PLOT", 
            "Dispersão vs. gráfico de nível"
        },

        {
            "IDK_SPREAD_VS_LEVEL_PLOT_KEY", 
            new Integer('P')
        },

        {
            "IDS_RESIDUAL_PLOT", 
            "Gráfico de resíduos"
        },

        {
            "IDK_RESIDUAL_PLOT_KEY", 
            new Integer('R')
        },

        {
            "IDS_LACK_OF_FIT", 
            "Falta de ajuste"
        },

        {
            "IDK_LACK_OF_FIT_KEY", 
            new Integer('L')
        },

        {
            "IDS_GENERAL_ESTIMABLE_FUNCTION", 
            "Função estimável geral"
        },

        {
            "IDK_GENERAL_ESTIMABLE_FUNCTION_KEY", 
            new Integer('G')
        },

        {
            "IDS_SIGNIFICANCE_LEVEL_EDIT_LABEL", 
            "Nível de significância:"
        },

        {
            "IDK_SIGNIFICANCE_LEVEL_EDIT_LABEL_KEY", 
            new Integer('V')
        },

        {
            "IDS_GLM_CONFIDENCE_INTERVAL", 
            "Os intervalos de confiança são"
        },

        {
            "IDS_OPTIONS_OVERALL", 
            "(GERAL)"
        },

        {
            "IDS_CONFIDENCE_INTERVAL_PERCENT_SIGN", 
            "%"
        },

        {
            "IDS_UNIVARIATE_OPTIONS_FACTORS_TOOLTIP", 
            "Listar todos os fatores (nenhuma covariável) como selecionado para seu modelo."
        },

        {
            "IDS_UNIVARIATE_OPTIONS_TEST_TOOLTIP", 
            "Selecione os fatores e interações que você deseja que tenham médias marginais estimadas. Um modelo de efeitos fixos é usado para determinar as médias marginais estimadas."
        },

        {
            "IDS_UNIVARIATE_POSTHOC_FACTORS_TOOLTIP", 
            "Lista os fatores selecionados para testes."
        },

        {
            "IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR", 
            "Estimativas de parâmetro com erros padrão robustos"
        },

        {
            "IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_KEY", 
            new Integer('U')
        },

        {
            "IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC0", 
            "HC0"
        },

        {
            "IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC0_KEY", 
            new Integer('0')
        },

        {
            "IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC1", 
            "HC1"
        },

        {
            "IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC1_KEY", 
            new Integer('1')
        },

        {
            "IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC2", 
            "HC2"
        },

        {
            "IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC2_KEY", 
            new Integer('2')
        },

        {
            "IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC3", 
            "HC3"
        },

        {
            "IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC3_KEY", 
            new Integer('3')
        },

        {
            "IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC4", 
            "HC4"
        },

        {
            "IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC4_KEY", 
            new Integer('4')
        },

        {
            "IDS_HETEROTEST", 
            "Testes de Heterocedasticidade"
        },

        {
            "IDS_MODIFIED_BREUSCH_PAGAN_TEST", 
            "Teste Breusch-Pagan Modificado"
        },

        {
            "IDK_MODIFIED_BREUSCH_PAGAN_TEST", 
            new Integer('M')
        },

        {
            "IDS_F_TEST", 
            "Teste F"
        },

        {
            "IDK_F_TEST", 
            new Integer('F')
        },

        {
            "IDS_BREUSCH_PAGAN_TEST", 
            "Teste Breusch-Pagan"
        },

        {
            "IDK_BREUSCH_PAGAN_TEST", 
            new Integer('A')
        },

        {
            "IDS_WHITE_TEST", 
            "Teste de White"
        },

        {
            "IDK_WHITE_TEST", 
            new Integer('W')
        },

        {
            "IDS_MODELBTN", 
            "Modelo..."
        },

        {
            "IDS_UNIVARIATE_AUXILIARY_TITLE", 
            "Univariado: modelo de Regressão Auxiliar"
        },

        {
            "IDS_AUX_USE_PREDICTED_VALUES", 
            "Usar valores preditos"
        },

        {
            "IDK_AUX_USE_PREDICTED_VALUES", 
            new Integer('P')
        },

        {
            "IDS_AUX_USE_UNIVARIATE_MODEL_BRSCH", 
            "Usar modelo univariado"
        },

        {
            "IDK_AUX_USE_UNIVARIATE_MODEL_BRSCH", 
            new Integer('U')
        },

        {
            "IDS_AUX_CUSTOM_MODEL_BRSCH", 
            "Modelo customizado"
        },

        {
            "IDK_AUX_CUSTOM_MODEL_BRSCH", 
            new Integer('C')
        },

        {
            "IDS_AUX_USE_UNIVARIATE_MODEL_MOD", 
            "Usar modelo univariado"
        },

        {
            "IDK_AUX_USE_UNIVARIATE_MODEL_MOD", 
            new Integer('U')
        },

        {
            "IDS_AUX_CUSTOM_MODEL_MOD", 
            "Modelo customizado"
        },

        {
            "IDK_AUX_CUSTOM_MODEL_MOD", 
            new Integer('C')
        },

        {
            "IDS_AUX_USE_UNIVARIATE_MODEL_F", 
            "Usar modelo univariado"
        },

        {
            "IDK_AUX_USE_UNIVARIATE_MODEL_F", 
            new Integer('U')
        },

        {
            "IDS_AUX_CUSTOM_MODEL_F", 
            "Modelo customizado"
        },

        {
            "IDK_AUX_CUSTOM_MODEL_F", 
            new Integer('C')
        },

        {
            "IDS_AUX_CUSTOM_MODEL_TITLE_MODBRSCH", 
            "Modelo Customizado para Teste Breusch-Pagan Modificado"
        },

        {
            "IDS_AUX_CUSTOM_MODEL_TITLE_BRSCH", 
            "Modelo Customizado para Teste Breusch-Pagan"
        },

        {
            "IDS_AUX_CUSTOM_MODEL_TITLE_FTEST", 
            "Modelo Customizado para Teste F"
        },

        {
            "IDS_AUX_BUILD_TERMS", 
            "Construir termos"
        },

        {
            "IDK_AUX_BUILD_TERMS", 
            new Integer('D')
        },

        {
            "IDS_AUX_BUILD_CUSTOM_TERMS", 
            "Construir termos customizados"
        },

        {
            "IDK_AUX_BUILD_CUSTOM_TERMS", 
            new Integer('B')
        },

        {
            "IDS_AUX_FACT_AND_COVAR", 
            "Fatores e covariáveis:"
        },

        {
            "IDK_AUX_FACT_AND_COVAR_KEY", 
            new Integer('V')
        },

        {
            "IDS_AUX_MODEL", 
            "Modelo:"
        },

        {
            "IDK_AUX_MODEL_KEY", 
            new Integer('O')
        },

        {
            "IDS_AUX_BY_BUTTON", 
            "Por*"
        },

        {
            "IDK_AUX_BY_BUTTON_KEY", 
            new Integer('Y')
        },

        {
            "IDS_AUX_WITH_IN_BUTTON", 
            "(Dentre)"
        },

        {
            "IDK_AUX_WITH_IN_BUTTON_KEY", 
            new Integer('W')
        },

        {
            "IDS_AUX_CLEAR_TERM_BUTTON", 
            "Eliminar termo"
        },

        {
            "IDK_AUX_CLEAR_TERM_BUTTON_KEY", 
            new Integer('E')
        },

        {
            "IDS_AUX_ADD_BUTTON", 
            "Incluir"
        },

        {
            "IDK_AUX_ADD_BUTTON_KEY", 
            new Integer('A')
        },

        {
            "IDS_AUX_REMOVE_BUTTON", 
            "Remover"
        },

        {
            "IDK_AUX_REMOVE_BUTTON_KEY", 
            new Integer('R')
        },

        {
            "IDS_AUX_BUILD_TERM", 
            "Construir termo"
        },

        {
            "IDS_AUX_INCLUDE_INTERCEPTS", 
            "Incluir intercepto"
        },

        {
            "IDK_AUX_INCLUDE_INTERCEPTS_KEY", 
            new Integer('U')
        },

        {
            "IDS_AUX_SUM_OF_SQUARES", 
            "Soma dos quadrados:"
        },

        {
            "IDK_AUX_SUM_OF_SQUARES_KEY", 
            new Integer('M')
        },

        {
            "IDS_AUX_MIXED_MODEL_FACTORIAL", 
            "Fatorial"
        },

        {
            "IDS_AUX_MIXED_MODEL_MAIN_EFFECTS", 
            "Efeitos principais"
        },

        {
            "IDS_AUX_MIXED_MODEL_INTERACTION", 
            "Interação"
        },

        {
            "IDS_AUX_MIXED_MODEL_2_WAY", 
            "Todos de 2 fatores"
        },

        {
            "IDS_AUX_MIXED_MODEL_3_WAY", 
            "Todos de 3 fatores"
        },

        {
            "IDS_AUX_MIXED_MODEL_4_WAY", 
            "Todos de 4 fatores"
        },

        {
            "IDS_AUX_MIXED_MODEL_5_WAY", 
            "Todos de 5 fatores"
        },

        {
            "IDS_AUX_ALL_SQUARES", 
            "Todos os quadrados"
        },

        {
            "IDS_AUX_BUILD_TERM_TEXT", 
            "Construir termo:"
        },

        {
            "ERR_AUX_FACTORS_NOT_ADDED_MSG", 
            "A seleção contém fatores. Fatores quadrados não são incluídos."
        },

        {
            "ERR_GLM_UNUSED_FACTORS_AND_COVARIATE_MESSAGE", 
            "Os seguintes fatores ou covariáveis não são usados no modelo: %s"
        },

        {
            "IDS_MULTIVARIATE_SOURCE_LIST_LABEL", 
            " "
        },

        {
            "IDK_MULTIVARIATE_SOURCE_LIST_LABEL_KEY", 
            new Integer('#')
        },

        {
            "IDS_MULTIVARIATE", 
            "Multivariado"
        },

        {
            "IDS_MULTIVARIATE_DEPENDENT_VARIABLE", 
            "Variáveis dependentes:"
        },

        {
            "IDK_MULTIVARIATE_DEPENDENT_VARIABLE_KEY", 
            new Integer('D')
        },

        {
            "IDS_MULTIVARIATE_FIXED_FACTOR", 
            "Fator(es) fixo(s):"
        },

        {
            "IDK_MULTIVARIATE_FIXED_FACTOR_KEY", 
            new Integer('F')
        },

        {
            "IDS_MULTIVARIATE_COVARIATE", 
            "Covariável(is):"
        },

        {
            "IDK_MULTIVARIATE_COVARIATE_KEY", 
            new Integer('C')
        },

        {
            "IDS_MULTIVARIATE_WLSWEIGHT", 
            "Ponderação WLS:"
        },

        {
            "IDK_MULTIVARIATE_WLSWEIGHT_KEY", 
            new Integer('W')
        },

        {
            "IDS_MULTIVARIATE_CONTRAST_DEFAULT_SUFFIX", 
            "Nenhum"
        },

        {
            "IDS_MULTIVARIATE_MODEL_TITLE", 
            "Multivariado: modelo"
        },

        {
            "IDS_MULTIVARIATE_CONTRASTS_TITLE", 
            "Multivariado: contrastes"
        },

        {
            "IDS_MULTIVARIATE_PROFILEPLOTS_TITLE", 
            "Multivariado: gráficos de perfil"
        },

        {
            "IDS_MULTIVARIATE_POST_HOC_TITLE", 
            "Multivariado: comparações múltiplas post hoc para médias observadas"
        },

        {
            "IDS_MULTIVARIATE_FACTOR", 
            "Fator(es):"
        },

        {
            "IDK_MULTIVARIATE_FACTOR_KEY", 
            new Integer('F')
        },

        {
            "IDS_MULTIVARIATE_POST_HOC_TEST_FOR", 
            "Testes post-hoc para:"
        },

        {
            "IDK_MULTIVARIATE_POST_HOC_TEST_FOR_KEY", 
            new Integer('P')
        },

        {
            "IDS_MULTIVARIATE_EQUAL_VARIANCE_ASSUMED", 
            "Variâncias iguais presumidas"
        },

        {
            "IDS_MULTIVARIATE_SAVE_TITLE", 
            "Multivariado: salvar"
        },

        {
            "IDS_MULTIVARIATE_FILE_CHOOSER_TITLE", 
            "Multivariado: salvar no arquivo"
        },

        {
            "IDS_MULTIVARIATE_OPTIONS_TITLE", 
            "Multivariado: opções"
        },

        {
            "IDS_MULTIVARIATE_EMMEANS_TITLE", 
            "Multivariável: médias marginais estimadas"
        },

        {
            "IDS_MULTIVARIATE_SSCP_MATRICES", 
            "Matrizes SSCP"
        },

        {
            "IDK_MULTIVARIATE_SSCP_MATRICES_KEY", 
            new Integer('S')
        },

        {
            "IDS_MULTIVARIATE_RESIDUAL_SSCP_MAT", 
            "Matriz SSCP de resíduos"
        },

        {
            "IDK_MULTIVARIATE_RESIDUAL_SSCP_MAT_KEY", 
            new Integer('C')
        },

        {
            "IDS_MULTIVARIATE_TRANSFORM_MATRIX", 
            "Matriz de transformação"
        },

        {
            "IDK_MULTIVARIATE_TRANSFORM_MATRIX_KEY", 
            new Integer('A')
        },

        {
            "IDS_MULTIVARIATE_HOMOGENEITY_TESTS", 
            "Testes de homogeneidade"
        },

        {
            "IDK_MULTIVARIATE_HOMOGENEITY_TESTS_KEY", 
            new Integer('H')
        },

        {
            "IDS_MULTIVARIATE_SPREAD_VS_LEVEL_PLOT", 
            "Dispersão vs. gráfico de nível"
        },

        {
            "IDK_MULTIVARIATE_SPREAD_VS_LEVEL_PLOT_KEY", 
            new Integer('P')
        },

        {
            "IDS_MULTIVARIATE_RESIDUAL_PLOT", 
            "Gráfico de resíduos"
        },

        {
            "IDK_MULTIVARIATE_RESIDUAL_PLOT_KEY", 
            new Integer('R')
        },

        {
            "IDS_MULTIVARIATE_LACK_OF_FIT", 
            "Teste de falta de ajuste"
        },

        {
            "IDK_MULTIVARIATE_LACK_OF_FIT_KEY", 
            new Integer('L')
        },

        {
            "IDS_MULTIVARIATE_GENERAL_ESTIMABLE_FUNCTION", 
            "Função estimável geral"
        },

        {
            "IDK_MULTIVARIATE_GENERAL_ESTIMABLE_FUNCTION_KEY", 
            new Integer('G')
        },

        {
            "IDS_MULTIVARIATE_SIGNIFICANCE_LEVEL_EDIT_LABEL", 
            "Nível de significância:"
        },

        {
            "IDK_MULTIVARIATE_SIGNIFICANCE_LEVEL_EDIT_LABEL_KEY", 
            new Integer('V')
        },

        {
            "IDS_MULTIVARIATE_CONFIDENCE_INTERVAL", 
            "Os intervalos de confiança são "
        },

        {
            "IDS_MULTIVARIATE_OPTIONS_OVERALL", 
            "(GERAL)"
        },

        {
            "IDS_MULTIVARIATE_CONFIDENCE_INTERVAL_PERCENT_SIGN", 
            "%"
        },

        {
            "ERR_REPEATED_MEASURE_DEFINE_ERR_MSG", 
            "As alterações estão pendentes. Deseja descartar?"
        },

        {
            "ERR_REPEATED_MEASURE_SKELETON_ALERT", 
            "Este conjunto de fatores e medidas iria gerar espaços reservados(_?_)para variáveis extensas demais para a caixa de diálogo de Medidas repetidas"
        },

        {
            "ERR_REPEATED_MEASURE_DUPLICATES", 
            "Esse nome de variável duplica a outra variável que está sendo criada."
        },

        {
            "ERR_REPEATED_MEASURE_DUPLICATES1", 
            "A lista de resposta aceita apenas variáveis que não aparecem em outra lista de resposta."
        },

        {
            "ERR_REPEATED_MEASURE_INSERT_ALERT_SUB", 
            "A lista de resposta aceita apenas %1$s variável(is), e a seleção atual contém %2$s."
        },

        {
            "IDS_REPEATED_MEASURE_DEFINE_TITLE", 
            "Fator(es) de definição de medidas repetidas"
        },

        {
            "IDS_REPEATED_MEASURE_DEFINE_FACTORNAME", 
            "Nome do fator dentro do assunto:"
        },

        {
            "IDK_REPEATED_MEASURE_DEFINE_FACTORNAME_KEY", 
            new Integer('W')
        },

        {
            "IDS_REPEATED_MEASURES_FILE_CHOOSER_TITLE", 
            "Medidas repetidas: salvar no arquivo"
        },

        {
            "IDS_REPEATED_MEASURE_DEFINE_LEVELS", 
            "Número de níveis:"
        },

        {
            "IDK_REPEATED_MEASURE_DEFINE_LEVELS_KEY", 
            new Integer('L')
        },

        {
            "IDS_REPEATED_MEASURE_DEFINE_MEASURENAME", 
            "Nome da medida:"
        },

        {
            "IDK_REPEATED_MEASURE_DEFINE_MEASURENAME_KEY", 
            new Integer('N')
        },

        {
            "IDS_REPEATED_MEASURES_TITLE", 
            "Medidas repetidas"
        },

        {
            "IDS_REPEATED_MEASURES_WITHIN_SUBVAR", 
            "Variáveis dentro de assuntos"
        },

        {
            "IDK_REPEATED_MEASURES_WITHIN_SUBVAR_KEY", 
            new Integer('W')
        },

        {
            "IDS_REPEATED_MEASURES_BETWEEN_SUBFACT", 
            "Fator(es) entre assuntos:"
        },

        {
            "IDK_REPEATED_MEASURES_BETWEEN_SUBFACT_KEY", 
            new Integer('B')
        },

        {
            "IDS_REPEATED_MEASURES_COVARIATES", 
            "Covariáveis:"
        },

        {
            "IDK_REPEATED_MEASURES_COVARIATES_KEY", 
            new Integer('C')
        },

        {
            "IDS_REP_DEFINE_FACTOR", 
            "fator1"
        },

        {
            "IDS_REP_DEFINE", 
            "Definir"
        },

        {
            "IDK_REP_DEFINE_KEY", 
            new Integer('F')
        },

        {
            "IDS_REP_RESET", 
            "Reconfigurar"
        },

        {
            "IDK_REP_RESET_KEY",
            new Integer('R')
        },

        {
            "IDS_REP_CANCEL", 
            "Cancelar"
        },

        {
            "IDK_REP_CANCEL_KEY", 
            new Integer('R')
        },

        {
            "IDS_REP_HELP", 
            "Ajuda"
        },

        {
            "IDK_REP_HELP_KEY", 
            new Integer(156)
        },

        {
            "ERR_REP_MEA_MODEL_NOT_SPECIFIED_MESSAGE", 
            "Essa análise não pode ser executada até que um modelo tenha sido especificado."
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_SPECIFY", 
            "Especificar modelo"
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_TITLE", 
            "Medidas repetidas: modelo"
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_FULL_FACTORIAL", 
            "Fatorial completo"
        },

        {
            "IDK_REPEATED_MEASURES_MODEL_FULL_FACTORIAL_KEY", 
            new Integer('F')
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_WIN_SUB", 
            "Dentro de assuntos:"
        },

        {
            "IDK_REPEATED_MEASURES_MODEL_WIN_SUB_KEY", 
            new Integer('W')
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_WIN_SUB_MOD", 
            "Modelo dentro de assuntos:"
        },

        {
            "IDK_REPEATED_MEASURES_MODEL_WIN_SUB_MOD_KEY", 
            new Integer('M')
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_BET_SUB", 
            "Entre assuntos:"
        },

        {
            "IDK_REPEATED_MEASURES_MODEL_BET_SUB_KEY", 
            new Integer('B')
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_BET_SUB_MOD", 
            "Modelo entre assuntos:"
        },

        {
            "IDK_REPEATED_MEASURES_MODEL_BET_SUB_MOD_KEY", 
            new Integer('D')
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_SUM_OF_SQUARES", 
            "Soma dos quadrados:"
        },

        {
            "IDK_REPEATED_MEASURES_MODEL_SUM_OF_SQUARES_KEY", 
            new Integer('Q')
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_INTERACTION", 
            "Interação"
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_MAIN_EFFECTS", 
            "Efeitos principais"
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_2_WAY", 
            "Todos de 2 fatores"
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_3_WAY", 
            "Todos de 3 fatores"
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_4_WAY", 
            "Todos de 4 fatores"
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_5_WAY", 
            "Todos de 5 fatores"
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_COV", 
            "Cov"
        },

        {
            "ERR_MODEL_MORE_THAN_TEN_ITEMS_WARNING", 
            "É possível selecionar um máximo de 10 itens para interações de n vias."
        },

        {
            "ERR_MODEL_DUPLICATE_MSG", 
            "Os termos no modelo devem ser exclusivos."
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_TYPE_ITEMS", 
            new String[] {
                "Tipo I", "Tipo II", "Tipo III", "Tipo IV"
            }
        },

        {
            "IDS_REPEATED_MEASURES_MODEL_BUILD", 
            "Construir termo(s)"
        },

        {
            "ERR_COMMON_MODEL_ONLY_ONE_VAR_MSG", 
            "É possível copiar apenas uma variável por vez."
        },

        {
            "ERR_COMMON_MODEL_FACTOR_UNIQUE_MSG", 
            "Cada fator deve ser único."
        },

        {
            "ERR_COMMON_MODEL_NO_NESTING_COVAR_MSG", 
            "Um efeito não pode ser aninhado em uma covariável."
        },

        {
            "IDS_REP_MEA_CONTRASTS_TITLE", 
            "Medidas repetidas: contrastes"
        },

        {
            "IDS_REP_MEA_PROFILEPLOTS_TITLE", 
            "Medidas repetidas: gráficos de perfil"
        },

        {
            "IDS_REP_MEA_PLOT_FACTOR", 
            "Fatores:"
        },

        {
            "IDK_REP_MEA_PLOT_FACTOR_KEY", 
            new Integer('F')
        },

        {
            "IDS_REP_MEA_PLOT_HORIZONTAL_AXIS", 
            "Eixo horizontal:"
        },

        {
            "IDK_REP_MEA_PLOT_HORIZONTAL_AXIS_KEY", 
            new Integer('H')
        },

        {
            "IDS_REP_MEA_PLOT_SEPARATE_LINES", 
            "Linhas separadas:"
        },

        {
            "IDK_REP_MEA_PLOT_SEPARATE_LINES_KEY", 
            new Integer('S')
        },

        {
            "IDS_REP_MEA_PLOT_SEPARATE_PLOTS", 
            "Gráficos separadas:"
        },

        {
            "IDK_REP_MEA_PLOT_SEPARATE_PLOTS_KEY", 
            new Integer('P')
        },

        {
            "IDS_REP_MEA_PLOTS", 
            "Gráficos:"
        },

        {
            "IDK_REP_MEA_PLOTS_KEY", 
            new Integer('T')
        },

        {
            "IDS_REP_MEA_PLOT_ADD_BUTTON", 
            "Incluir"
        },

        {
            "IDK_REP_MEA_PLOT_ADD_BUTTON_KEY", 
            new Integer('A')
        },

        {
            "IDS_REP_MEA_PLOT_CHANGE", 
            "Alterar"
        },

        {
            "IDK_REP_MEA_PLOT_CHANGE_KEY", 
            new Integer('E')
        },

        {
            "IDS_REP_MEA_PLOT_REMOVE_BUTTON", 
            "Remover"
        },

        {
            "IDK_REP_MEA_PLOT_REMOVE_BUTTON_KEY", 
            new Integer('R')
        },

        {
            "ERR_REP_MEA_PLOT_MESSAGE", 
            "Última operação de Incluir ou Alterar não foi concluída e será descartada. Clique em Cancelar para retornar para o diálogo e concluir a operação."
        },

        {
            "IDS_REP_MEA_PLOT_CHARTTYPE", 
            "Tipo de gráfico:"
        },

        {
            "IDS_REP_MEA_PLOT_LINECHART", 
            "Gráfico de linha"
        },

        {
            "IDK_REP_MEA_PLOT_LINECHART_KEY", 
            new Integer('L')
        },

        {
            "IDS_REP_MEA_PLOT_BARCHART", 
            "Gráfico de barras"
        },

        {
            "IDK_REP_MEA_PLOT_BARCHART_KEY", 
            new Integer('B')
        },

        {
            "IDS_REP_MEA_PLOT_ERRORBARS", 
            "Barras de erros"
        },

        {
            "IDS_REP_MEA_PLOT_INCLUDE_ERROR", 
            "Incluir barra de erros"
        },

        {
            "IDK_REP_MEA_PLOT_INCLUDE_ERROR_KEY", 
            new Integer('I')
        },

        {
            "IDS_REP_MEA_PLOT_CONFI_INTERVAL", 
            "Intervalo de confiança ({0}%)"
        },

        {
            "IDS_REP_MEA_PLOT_CONFI_INTERVA_TOOLTIP", 
            "O intervalo de confiança é baseado no nível de significância configurado no diálogo Opções"
        },

        {
            "IDK_REP_MEA_PLOT_CONFI_INTERVAL_KEY", 
            new Integer('O')
        },

        {
            "IDS_REP_MEA_PLOT_STAND_ERROR", 
            "Erro padrão"
        },

        {
            "IDK_REP_MEA_PLOT_STAND_ERROR_KEY", 
            new Integer('N')
        },

        {
            "IDS_REP_MEA_PLOT_MULTIPLIER", 
            "Multiplicador:"
        },

        {
            "IDK_REP_MEA_PLOT_MULTIPLIER_KEY", 
            new Integer('M')
        },

        {
            "IDS_REP_MEA_PLOT_INCLUDE_REFLINE", 
            "Incluir linha de referência para média global"
        },

        {
            "IDK_REP_MEA_PLOT_INCLUDE_REFLINE_KEY", 
            new Integer('G')
        },

        {
            "IDS_REP_MEA_PLOT_YAXIS_START0", 
            "Eixo Y inicia em 0"
        },

        {
            "IDK_REP_MEA_PLOT_YAXIS_START0_KEY", 
            new Integer('Y')
        },

        {
            "IDS_REP_MEA_POST_HOC_TITLE", 
            "Medidas repetidas: comparações múltiplas post hoc para médias observadas"
        },

        {
            "IDS_REP_MEA_SAVE_TITLE", 
            "Medidas repetidas: salvar"
        },

        {
            "IDS_REP_MEA_SAVE_FILE_CHOOSER_TITLE", 
            "Fatorial geral: salvar no arquivo"
        },

        {
            "IDS_REP_MEA_SAVE_FILE_FILTER_DESC", 
            "SPSS Statistics (*.sav)"
        },

        {
            "IDS_REP_MEA_SAVE_SAVE_FILE_EXTENSION", 
            ".sav"
        },

        {
            "IDS_REP_MEA_OPTIONS_TITLE", 
            "Medidas repetidas: opções"
        },

        {
            "IDS_REP_MEA_EMMEANS_TITLE", 
            "Medidas repetidas: médias marginais estimadas"
        },

        {
            "IDS_REP_MEA_OPT_ESTIMATED_MARGINAL_MEANS", 
            "Médias marginais estimadas"
        },

        {
            "IDS_REP_MEA_OPT_FACTORS_AND_FACTOR_INTERACTIONS", 
            "Fator(es) e interações entre fatores:"
        },

        {
            "IDK_REP_MEA_OPT_FACTORS_AND_FACTOR_INTERACTIONS_KEY", 
            new Integer('F')
        },

        {
            "IDS_REP_MEA_OPT_DISPLAY_MEANS_FOR", 
            "Exibir médias para:"
        },

        {
            "IDK_REP_MEA_OPT_DISPLAY_MEANS_FOR_KEY", 
            new Integer('M')
        },

        {
            "IDS_REP_MEA_OPT_COMPARE_MAIN_EFFECTS", 
            "Comparar efeitos principais"
        },

        {
            "IDK_REP_MEA_OPT_COMPARE_MAIN_EFFECTS_KEY", 
            new Integer('O')
        },

        {
            "IDS_REP_MEA_OPT_CONFIDENCE_INTERVAL_ADJUSTMENT", 
            "Ajustamento do intervalo de confiança:"
        },

        {
            "IDK_REP_MEA_OPT_CONFIDENCE_INTERVAL_ADJUSTMENT_KEY", 
            new Integer('N')
        },

        {
            "IDS_REP_MEA_OPT_CONFIDENCE_COMBO_ITEMS", 
            new String[] {
                "DMS (nenhum)", "Bonferroni", "Sidak"
            }
        },

        {
            "IDS_REP_MEA_OPT_DISPLAY", 
            "Exibir"
        },

        {
            "IDS_REP_MEA_OPT_DISCRIPTIVE_STATITICS", 
            "Estatística descritiva"
        },

        {
            "IDK_REP_MEA_OPT_DISCRIPTIVE_STATITICS_KEY", 
            new Integer('S')
        },

        {
            "IDS_REP_MEA_OPT_ESTIMATE_OF_EFFECT_SIZE", 
            "Estimativas de tamanho de efeito"
        },

        {
            "IDK_REP_MEA_OPT_ESTIMATE_OF_EFFECT_SIZE_KEY", 
            new Integer('E')
        },

        {
            "IDS_REP_MEA_OPT_OBSERVED_POWER", 
            "Potência observada"
        },

        {
            "IDK_REP_MEA_OPT_OBSERVED_POWER_KEY", 
            new Integer('B')
        },

        {
            "IDS_REP_MEA_OPT_PARAMETER_ESTIMATES", 
            "Estimativas dos parâmetros"
        },

        {
            "IDK_REP_MEA_OPT_PARAMETER_ESTIMATES_KEY", 
            new Integer('T')
        },

        {
            "IDS_REP_MEA_OPT_CONTRACT_COEFFICIENT_MATRIX", 
            "Matriz de coeficiente de contraste"
        },

        {
            "IDK_REP_MEA_OPT_CONTRACT_COEFFICIENT_MATRIX_KEY", 
            new Integer('O')
        },

        {
            "IDS_REP_MEA_OPT_SSCP_MAT", 
            "Matrizes SSCP"
        },

        {
            "IDK_REP_MEA_OPT_SSCP_MAT_KEY", 
            new Integer('S')
        },

        {
            "IDS_REP_MEA_OPT_RES_SSCP_MAT", 
            "Matriz SSCP de resíduos"
        },

        {
            "IDK_REP_MEA_OPT_RES_SSCP_MAT_KEY", 
            new Integer('C')
        },

        {
            "IDS_REP_MEA_OPT_TRAN_MAT", 
            "Matriz de transformação"
        },

        {
            "IDK_REP_MEA_OPT_TRAN_MAT_KEY", 
            new Integer('A')
        },

        {
            "IDS_REP_MEA_OPT_HOMOGENEITY_TESTS", 
            "Testes de homogeneidade"
        },

        {
            "IDK_REP_MEA_OPT_HOMOGENEITY_TESTS_KEY", 
            new Integer('H')
        },

        {
            "IDS_REP_MEA_OPT_SPREAD_VS_LEVEL_PLOT", 
            "Dispersão vs. gráficos de nível"
        },

        {
            "IDK_REP_MEA_OPT_SPREAD_VS_LEVEL_PLOT_KEY", 
            new Integer('P')
        },

        {
            "IDS_REP_MEA_OPT_RESIDUAL_PLOT", 
            "Gráfico de resíduos"
        },

        {
            "IDK_REP_MEA_OPT_RESIDUAL_PLOT_KEY", 
            new Integer('R')
        },

        {
            "IDS_REP_MEA_OPT_LACK_OF_FIT", 
            "Teste de falta de ajuste"
        },

        {
            "IDK_REP_MEA_OPT_LACK_OF_FIT_KEY", 
            new Integer('L')
        },

        {
            "IDS_REP_MEA_OPT_GENERAL_ESTIMABLE_FUNCTION", 
            "Função estimável geral"
        },

        {
            "IDK_REP_MEA_OPT_GENERAL_ESTIMABLE_FUNCTION_KEY", 
            new Integer('G')
        },

        {
            "IDS_REP_MEA_OPT_SIGNIFICANCE_LEVEL_EDIT_LABEL", 
            "Nível de significância:"
        },

        {
            "IDK_REP_MEA_OPT_SIGNIFICANCE_LEVEL_EDIT_LABEL_KEY", 
            new Integer('V')
        },

        {
            "IDS_REP_MEA_OPT_CONFIDENCE_INTERVAL", 
            "Os intervalos de confiança são "
        },

        {
            "IDS_REP_MEA_OPT_OPTIONS_OVERALL", 
            "(GERAL)"
        },

        {
            "IDS_REP_MEA_OPT_CONFIDENCE_INTERVAL_PERCENT_SIGN", 
            "%"
        },

        {
            "IDK_RESET_KEY", 
            new Integer('R')
        },

        {
            "IDK_HELP_KEY", 
            new Integer(156)
        },

        {
            "IDS_GLM_VC", 
            "Componentes de variância"
        },

        {
            "IDS_GLM_VC_SRCLIST_LABEL", 
            ""
        },

        {
            "IDK_GLM_VC_SRCLIST_LABEL_KEY", 
            new Integer('#')
        },

        {
            "IDS_GLM_VC_DEPENDENT_LABEL", 
            "Variável dependente:"
        },

        {
            "IDK_GLM_VC_DEPENDENT_LABEL_KEY", 
            new Integer('D')
        },

        {
            "IDS_GLM_VC_FIXED_FAC_LABEL", 
            "Fator(es) fixo(s):"
        },

        {
            "IDK_GLM_VC_FIXED_FAC_LABEL_KEY", 
            new Integer('F')
        },

        {
            "IDS_GLM_VC_RANDOM_FAC_LABEL", 
            "Fator(es) aleatório(s):"
        },

        {
            "IDK_GLM_VC_RANDOM_FAC_LABEL_KEY", 
            new Integer('A')
        },

        {
            "IDS_GLM_VC_COVARIATE_LABEL", 
            "Covariável(is):"
        },

        {
            "IDK_GLM_VC_COVARIATE_LABEL_KEY", 
            new Integer('C')
        },

        {
            "IDS_GLM_VC_WLS_WEIGHT_LABEL", 
            "Ponderação WLS:"
        },

        {
            "IDK_GLM_VC_WLS_WEIGHT_LABEL_KEY", 
            new Integer('W')
        },

        {
            "ERR_GLM_VC_FACTORS_NOT_USED_WARNING", 
            "Os seguintes fatores não são usados no modelo: %s"
        },

        {
            "IDS_GLM_VC_SAVE", 
            "Componentes de variância: salvar"
        },

        {
            "IDS_GLM_VC_SAVE_EST_CHECK", 
            "Estimativas de componente de variância"
        },

        {
            "IDK_GLM_VC_SAVE_EST_CHECK_KEY", 
            new Integer('E')
        },

        {
            "IDS_GLM_VC_SAVE_COMP_COV_CHECK", 
            "Covariação de componente"
        },

        {
            "IDK_GLM_VC_SAVE_COMP_COV_CHECK_KEY", 
            new Integer('C')
        },

        {
            "IDS_GLM_VC_SAVE_COV_MAT_RADIO", 
            "Matriz de covariâncias"
        },

        {
            "IDK_GLM_VC_SAVE_COV_MAT_RADIO_KEY", 
            new Integer('V')
        },

        {
            "IDS_GLM_VC_SAVE_COR_MAT_RADIO", 
            "Matriz de correlações"
        },

        {
            "IDK_GLM_VC_SAVE_COR_MAT_RADIO_KEY", 
            new Integer('O')
        },

        {
            "IDS_GLM_VC_SAVE_DEST_FOR_VAL_LABEL", 
            "Destino para valores criados"
        },

        {
            "IDS_GLM_VC_SAVE_CREATE_NEW_DATASET_RADIO", 
            "Criar novo conjunto de dados"
        },

        {
            "IDK_GLM_VC_SAVE_CREATE_NEW_DATASET_RADIO_KEY", 
            new Integer('R')
        },

        {
            "IDS_GLM_VC_SAVE_DATASET_NAME", 
            "Nome do conjunto de dados:"
        },

        {
            "IDK_GLM_VC_SAVE_DATASET_NAME_KEY", 
            new Integer('D')
        },

        {
            "IDS_GLM_VC_SAVE_WRITE_NEW_DATA_FILE_RADIO", 
            "Gravar um novo arquivo de dados"
        },

        {
            "IDK_GLM_VC_SAVE_WRITE_NEW_DATA_FILE_RADIO_KEY", 
            new Integer('W')
        },

        {
            "IDS_GLM_VC_SAVE_FILE_BUTTON", 
            "Arquivo..."
        },

        {
            "IDK_GLM_VC_SAVE_FILE_BUTTON_KEY", 
            new Integer('F')
        },

        {
            "IDS_GLM_VC_SAVE_FILE_CHOOSER_TITLE", 
            "Componentes de variância: salvar no arquivo"
        },

        {
            "IDS_GLM_VC_SAVE_FILE_FILTER_DESC", 
            "SPSS Statistics (*.sav)"
        },

        {
            "IDS_GLM_VC_SAVE_FILE_EXTENSION", 
            ".sav"
        },

        {
            "IDS_GLM_VC_OPTIONS", 
            "Componentes de variância: opções"
        },

        {
            "IDS_GLM_VC_OPTIONS_METHOD_PANEL", 
            "Método"
        },

        {
            "IDS_GLM_VC_OPTIONS_MINQUE_RADIO", 
            "MINQUE"
        },

        {
            "IDK_GLM_VC_OPTIONS_MINQUE_RADIO_KEY", 
            new Integer('M')
        },

        {
            "IDS_GLM_VC_OPTIONS_ANOVA_RADIO", 
            "ANOVA"
        },

        {
            "IDK_GLM_VC_OPTIONS_ANOVA_RADIO_KEY", 
            new Integer('A')
        },

        {
            "IDS_GLM_VC_OPTIONS_MAX_LIKELIHOOD_RADIO", 
            "Máxima verossimilhança"
        },

        {
            "IDK_GLM_VC_OPTIONS_MAX_LIKELIHOOD_RADIO_KEY", 
            new Integer('K')
        },

        {
            "IDS_GLM_VC_OPTIONS_RES_MAX_LIKELIHOOD_RADIO", 
            "Máxima verossimilhança restrita"
        },

        {
            "IDK_GLM_VC_OPTIONS_RES_MAX_LIKELIHOOD_RADIO_KEY", 
            new Integer('R')
        },

        {
            "IDS_GLM_VC_OPTIONS_RAND_EFF_PRIOR_PANEL", 
            "Principais de efeito aleatório"
        },

        {
            "IDS_GLM_VC_OPTIONS_UNIFORM_RADIO", 
            "Uniforme"
        },

        {
            "IDK_GLM_VC_OPTIONS_UNIFORM_RADIO_KEY", 
            new Integer('U')
        },

        {
            "IDS_GLM_VC_OPTIONS_ZERO_RADIO", 
            "Zero"
        },

        {
            "IDK_GLM_VC_OPTIONS_ZERO_RADIO_KEY", 
            new Integer('Z')
        },

        {
            "IDS_GLM_VC_OPTIONS_SUM_OF_SQUARES_PANEL", 
            "Soma de quadrados"
        },

        {
            "IDS_GLM_VC_OPTIONS_TYPE_I_RADIO", 
            "Tipo I"
        },

        {
            "IDK_GLM_VC_OPTIONS_TYPE_I_RADIO_KEY", 
            new Integer('T')
        },

        {
            "IDS_GLM_VC_OPTIONS_TYPE_III_RADIO", 
            "Tipo III"
        },

        {
            "IDK_GLM_VC_OPTIONS_TYPE_III_RADIO_KEY", 
            new Integer('E')
        },

        {
            "IDS_GLM_VC_OPTIONS_CRITERIA_PANEL", 
            "Critérios"
        },

        {
            "IDS_GLM_VC_OPTIONS_CONVERGENCE_LABEL", 
            "Convergência:"
        },

        {
            "IDK_GLM_VC_OPTIONS_CONVERGENCE_LABEL_KEY", 
            new Integer('V')
        },

        {
            "IDS_GLM_VC_OPTIONS_MAX_ITERATIONS_LABEL", 
            "Máximo de iterações:"
        },

        {
            "IDK_GLM_VC_OPTIONS_MAX_ITERATIONS_LABEL_KEY", 
            new Integer('X')
        },

        {
            "IDS_GLM_VC_OPTIONS_CONV+1", 
            "1E-6"
        },

        {
            "IDS_GLM_VC_OPTIONS_CONV+2", 
            "1E-7"
        },

        {
            "IDS_GLM_VC_OPTIONS_CONV+3", 
            "1E-8"
        },

        {
            "IDS_GLM_VC_OPTIONS_CONV+4", 
            "1E-9"
        },

        {
            "IDS_GLM_VC_OPTIONS_CONV+5", 
            "1E-10"
        },

        {
            "IDS_GLM_VC_OPTIONS_DISPLAY_PANEL", 
            "Exibir"
        },

        {
            "IDS_GLM_VC_OPTIONS_SUM_OF_SQ_CHECK", 
            "Somas de quadrados"
        },

        {
            "IDK_GLM_VC_OPTIONS_SUM_OF_SQ_CHECK_KEY", 
            new Integer('S')
        },

        {
            "IDS_GLM_VC_OPTIONS_EXPECTED_MEAN_SQ_CHECK", 
            "Quadrados médios esperados"
        },

        {
            "IDK_GLM_VC_OPTIONS_EXPECTED_MEAN_SQ_CHECK_KEY", 
            new Integer('C')
        },

        {
            "IDS_GLM_VC_OPTIONS_ITERATION_HISTORY_CHECK", 
            "Histórico de iteração"
        },

        {
            "IDK_GLM_VC_OPTIONS_ITERATION_HISTORY_CHECK_KEY", 
            new Integer('I')
        },

        {
            "IDS_GLM_VC_OPTIONS_IN_STEPS_OF_LABEL", 
            "Nas etapas de:"
        },

        {
            "IDK_GLM_VC_OPTIONS_IN_STEPS_OF_LABEL_KEY", 
            new Integer('P')
        },

        {
            "ERR_GLM_VC_OPTIONS_TEXT_OUT_OF_RANGE_WARNING", 
            "Um valor na caixa de texto está fora da amplitude."
        },

        {
            "IDS_GLM_VC_MODEL", 
            "Componentes de variância: modelo"
        },

        {
            "IDS_LOGLINEAR_MODELSELECTION", 
            "Análise de log linear de seleção do modelo"
        },

        {
            "IDS_LOGLINEAR_MODELSELECTION_SOURCE_LIST_LABEL", 
            ""
        },

        {
            "IDK_LOGLINEAR_MODELSELECTION_SOURCE_LIST_LABEL _KEY", 
            new Integer('#')
        },

        {
            "IDS_LOGLINEAR_MODEL_FACTORS", 
            "Fator(es): "
        },

        {
            "IDK_LOGLINEAR_MODEL_FACTORS_KEY", 
            new Integer('F')
        },

        {
            "IDS_DEFINE_RANGE_BUTTON", 
            "Definir Amplitude..."
        },

        {
            "IDK_DEFINE_RANGE_BUTTON_KEY", 
            new Integer('E')
        },

        {
            "IDS_NUMBER_OF_CELLS", 
            "Número de células: "
        },

        {
            "IDS_CELL_WEIGHTS", 
            "Ponderações de Célula: "
        },

        {
            "IDK_CELL_WEIGHTS_KEY", 
            new Integer('W')
        },

        {
            "IDS_MODEL_BUILDING", 
            "Construção de modelo"
        },

        {
            "IDS_USE_BACKWARD", 
            "Usar eliminação backward: "
        },

        {
            "IDK_USE_BACKWARD_KEY", 
            new Integer('U')
        },

        {
            "IDS_ENTER_SINGLE_STEP", 
            "Insira em uma única etapa"
        },

        {
            "IDK_ENTER_SINGLE_STEP_KEY", 
            new Integer('N')
        },

        {
            "IDS_MAXIMUM_STEPS", 
            "Máximo de etapas: "
        },

        {
            "IDK_MAXIMUM_STEPS_KEY", 
            new Integer('A')
        },

        {
            "IDS_PROBABILITY_REMOVAL", 
            "Probabilidade para remoção: "
        },

        {
            "IDK_PROBABILITY_REMOVAL_KEY", 
            new Integer('P')
        },

        {
            "IDS_DEFINE_RANGE", 
            "Análise de log linear: definir intervalo"
        },

        {
            "IDS_LOGLINEAR_ANALYSIS_MODEL", 
            "Análise de log linear: modelo"
        },

        {
            "IDS_LOG_MODEL_FACTORS", 
            "Fatores"
        },

        {
            "IDK_LOG_MODEL_FACTORS_KEY", 
            new Integer('F')
        },

        {
            "IDS_LOG_MODEL_TERMS", 
            "Classe Geradora"
        },

        {
            "IDS_LOG_BUILD_TERMS", 
            "Construir termo(s)"
        },

        {
            "IDS_MODEL_SPECIFY", 
            "Especificar modelo"
        },

        {
            "IDS_MODEL_SATURATED", 
            "Saturado"
        },

        {
            "IDK_MODEL_SATURATED_KEY", 
            new Integer('S')
        },

        {
            "IDS_MODEL_CUSTOM", 
            "Customizado"
        },

        {
            "IDK_MODEL_CUSTOM_KEY", 
            new Integer('C')
        },

        {
            "IDS_MODEL_FACTORS", 
            "Fatores e Covariáveis"
        },

        {
            "IDK_MODEL_FACTORS_KEY", 
            new Integer('F')
        },

        {
            "IDS_MODEL_BUILD", 
            "Construir termo(s)"
        },

        {
            "IDS_MODEL_INTERACTION", 
            "Interação"
        },

        {
            "IDS_MODEL_MAIN_EFFECTS", 
            "Efeitos principais"
        },

        {
            "IDS_MODEL_TERMS", 
            "Termos no modelo:"
        },

        {
            "IDK_MODEL_TERMS_KEY", 
            new Integer('T')
        },

        {
            "IDS_MODEL_2_WAY", 
            "Todos de 2 fatores"
        },

        {
            "IDS_MODEL_3_WAY", 
            "Todos de 3 fatores"
        },

        {
            "IDS_MODEL_4_WAY", 
            "Todos de 4 fatores"
        },

        {
            "IDS_MODEL_5_WAY", 
            "Todos de 5 fatores"
        },

        {
            "IDS_MODEL_COV", 
            "Cov"
        },

        {
            "ERR_MODEL_DUPLICATE_MSG1", 
            "Os termos no modelo devem ser exclusivos."
        },

        {
            "ERR_MODEL_DUPLICATE_MSG2", 
            "Apenas termos exclusivos serão adicionados ao modelo."
        },

        {
            "IDS_MODEL_WARN_TITLE", 
            "Advertência"
        },

        {
            "IDS_COMPLEX_SAMPLES_COMMON_MODEL_BUILD_NESTED_LABEL", 
            "Criar termo aninhado"
        },

        {
            "IDS_LOGLINEAR_MODEL_OPTIONS", 
            "Análise de log linear: opções"
        },

        {
            "IDS_OPTION_DISPLAY", 
            "Exibir"
        },

        {
            "IDS_DISPLAY_FREQ_CHBOX", 
            "Frequências"
        },

        {
            "IDK_DISPLAY_FREQ_CHBOX_KEY", 
            new Integer('F')
        },

        {
            "IDS_DISPLAY_RESIDUALS_CHBOX", 
            "Residuais"
        },

        {
            "IDK_DISPLAY_RESIDUALS_CHBOX_KEY", 
            new Integer('R')
        },

        {
            "IDS_PLOT", 
            "Gráfico"
        },

        {
            "IDS_PLOT_RESIDUALS_CHBOX", 
            "Residuais"
        },

        {
            "IDK_PLOT_RESIDUALS_CHBOX_KEY", 
            new Integer('S')
        },

        {
            "IDS_PLOT_NORMAL_PROB_CHBOX", 
            "Probabilidade normal"
        },

        {
            "IDK_PLOT_NORMAL_PROB_CHBOX_KEY", 
            new Integer('N')
        },

        {
            "IDS_DISPLAY_SATURATED_MODEL", 
            "Exibição para modelo saturado"
        },

        {
            "IDS_DISPLAY_SATURATED_MODEL_PARA_CHBOX", 
            "Estimativas dos parâmetros"
        },

        {
            "IDK_DISPLAY_SATURATED_MODEL_PARA_CHBOX_KEY", 
            new Integer('P')
        },

        {
            "IDS_DISPLAY_SATURATED_MODEL_ASSO_CHBOX", 
            "Tabela de associação"
        },

        {
            "IDK_DISPLAY_SATURATED_MODEL_ASSO_CHBOX_KEY", 
            new Integer('A')
        },

        {
            "IDS_MODEL_CRITERIA", 
            "Critérios de modelo"
        },

        {
            "IDS_MODEL_CRITERIA_MAX_ITERATIONS", 
            "Máximo de iterações: "
        },

        {
            "IDK_MODEL_CRITERIA_MAX_ITERATIONS_KEY", 
            new Integer('M')
        },

        {
            "IDS_MODEL_CRITERIA_CONVERGENCE", 
            "Convergência: "
        },

        {
            "IDK_MODEL_CRITERIA_CONVERGENCE_KEY", 
            new Integer('C')
        },

        {
            "IDS_MODEL_CRITERIA_DELTA", 
            "Delta: "
        },

        {
            "IDK_MODEL_CRITERIA_DELTA_KEY", 
            new Integer('D')
        },

        {
            "IDS_MODEL_CONVERGENCE_DEFAUT", 
            "Padrão"
        },

        {
            "IDS_ANALYZE_LOGLINEAR_LOGIT_TITLE", 
            "Análise Log-Linear Logit"
        },

        {
            "IDS_LOGIT_MODEL_SATURATED", 
            "Saturado"
        },

        {
            "IDK_LOGIT_MODEL_SATURATED_KEY", 
            new Integer('S')
        },

        {
            "IDS_LOGIT_DEPEND_LABEL", 
            "Dependente:"
        },

        {
            "IDK_LOGIT_DEPEND_LABEL_KEY", 
            new Integer('D')
        },

        {
            "IDS_LOGIT_FACTOR_LABEL", 
            "Fator(es):"
        },

        {
            "IDK_LOGIT_FACTOR_LABEL_KEY", 
            new Integer('F')
        },

        {
            "IDS_MOD_INCLUDE_CHECK", 
            "Incluir constante para dependente"
        },

        {
            "IDK_MOD_INCLUDE_CHECK_KEY", 
            new Integer('I')
        },

        {
            "IDS_LOGIT_COVARIATE_LABEL", 
            "Covariável(is) da célula:"
        },

        {
            "IDK_LOGIT_COVARIATE_LABEL_KEY", 
            new Integer('C')
        },

        {
            "IDS_LOGIT_STRUCTURE_LABEL", 
            "Estrutura da célula:"
        },

        {
            "IDK_LOGIT_STRUCTURE_LABEL_KEY", 
            new Integer('T')
        },

        {
            "IDS_LOGIT_CONTRAST_LABEL", 
            "Variável(is) de contraste:"
        },

        {
            "IDK_LOGIT_CONTRAST_LABEL_KEY", 
            new Integer('V')
        },

        {
            "ERR_LOGIT_COVARIATE_WARNING", 
            "Covariáveis não podem ser estimadas para um modelo saturado. Especifique um modelo customizado ou remova a covariável."
        },

        {
            "ERR_LOGIT_DEPEND_FACTOR_WARNING", 
            "O número total de variáveis dependentes e de fator deve ser inferior ou igual a 10."
        },

        {
            "ERR_LOGIT_MODEL_NOT_INCLUDED_ERROR", 
            "Os seguintes fatores não são usados no modelo: %s"
        },

        {
            "IDS_LOGIT_SOURCE_LABEL", 
            ""
        },

        {
            "IDK_LOGIT_SOURCE_LABEL_KEY", 
            new Integer('#')
        },

        {
            "ERR_LOGIT_MODEL_NOT_SPECIFIED_WARNING", 
            "Essa análise não pode ser executada até que um modelo tenha sido especificado."
        },

        {
            "IDS_LOGIT_SAVE_TITLE", 
            "Análise Log-Linear Logit: salvar"
        },

        {
            "IDS_SAVE_RESIDUALS", 
            "Residuais"
        },

        {
            "IDK_SAVE_RESIDUALS_KEY", 
            new Integer('R')
        },

        {
            "IDS_SAVE_STANDARD_RESIDUALS", 
            "Residuais padronizados"
        },

        {
            "IDK_SAVE_STANDARD_RESIDUALS_KEY", 
            new Integer('S')
        },

        {
            "IDS_SAVE_ADJUSTED_RESIDUALS", 
            "Residuais ajustados"
        },

        {
            "IDK_SAVE_ADJUSTED_RESIDUALS_KEY", 
            new Integer('A')
        },

        {
            "IDS_SAVE_DEVIANCE_RESIDUALS", 
            "Resíduos de desvio"
        },

        {
            "IDK_SAVE_DEVIANCE_RESIDUALS_KEY", 
            new Integer('D')
        },

        {
            "IDS_SAVE_PREDICTED_RESIDUALS", 
            "Valores preditos"
        },

        {
            "IDK_SAVE_PREDICTED_RESIDUALS_KEY", 
            new Integer('P')
        },

        {
            "IDS_LOGLINEAR_LOGIT_MODEL_TITLE", 
            "Análise Log-Linear Logit: modelo"
        },

        {
            "IDS_MODEL_SATURAT", 
            "Saturado"
        },

        {
            "IDS_MODEL_SPECIFY", 
            "Especificar modelo"
        },

        {
            "IDS_MODEL_SATURATED", 
            "Saturado"
        },

        {
            "IDK_MODEL_SATURATED_KEY", 
            new Integer('S')
        },

        {
            "IDS_MODEL_CUSTOM", 
            "Construir termos"
        },

        {
            "IDK_MODEL_CUSTOM_KEY", 
            new Integer('B')
        },

        {
            "IDS_MODEL_BUILD_CUSTOM_TERM", 
            "Construir termos customizados"
        },

        {
            "IDK_MODEL_BUILD_CUSTOM_TERM_KEY", 
            new Integer('C')
        },

        {
            "IDS_MODEL_FACTORS", 
            "Fatores e covariáveis:"
        },

        {
            "IDK_MODEL_FACTORS_KEY", 
            new Integer('F')
        },

        {
            "IDS_MODEL_BUILD", 
            "Construir termo(s)"
        },

        {
            "IDS_MODEL_TERMS", 
            "Termos no modelo:"
        },

        {
            "IDK_MODEL_TERMS_KEY", 
            new Integer('T')
        },

        {
            "IDS_MODEL_INTERACTION", 
            "Interação"
        },

        {
            "IDS_MODEL_MAIN_EFFECTS", 
            "Efeitos principais"
        },

        {
            "IDS_MODEL_2_WAY", 
            "Todos de 2 fatores"
        },

        {
            "IDS_MODEL_3_WAY", 
            "Todos de 3 fatores"
        },

        {
            "IDS_MODEL_4_WAY", 
            "Todos de 4 fatores"
        },

        {
            "IDS_MODEL_5_WAY", 
            "Todos de 5 fatores"
        },

        {
            "IDS_MODEL_COV", 
            "Cov"
        },

        {
            "IDS_MODEL_CUSTOM_TERM_BY_BUTTON", 
            "Por *"
        },

        {
            "IDK_MODEL_CUSTOM_TERM_BY_BUTTON_KEY", 
            new Integer('Y')
        },

        {
            "IDS_MODEL_CUSTOM_TERM_WITHIN_BUTTON", 
            "(Dentre)"
        },

        {
            "IDK_MODEL_CUSTOM_TERM_WITHIN_BUTTON_KEY", 
            new Integer('W')
        },

        {
            "IDS_MODEL_CUSTOM_TERM_CLEAR_BUTTON", 
            "Eliminar termo"
        },

        {
            "IDK_MODEL_CUSTOM_TERM_CLEAR_BUTTON_KEY", 
            new Integer('C')
        },

        {
            "IDS_MODEL_CUSTOM_TERM_ADD_BUTTON", 
            "Incluir"
        },

        {
            "IDK_MODEL_CUSTOM_TERM_ADD_BUTTON_KEY", 
            new Integer('A')
        },

        {
            "IDS_MODEL_CUSTOM_TERM_REMOVE_BUTTON", 
            "Remover"
        },

        {
            "IDK_MODEL_CUSTOM_TERM_REMOVE_BUTTON_KEY", 
            new Integer('R')
        },

        {
            "IDS_BUILD_TERM", 
            "Construir termo:"
        },

        {
            "IDS_OPTION_TITLE", 
            "Análise Log-Linear Logit: opções"
        },

        {
            "IDS_OPT_FREQ_CHECK", 
            "Frequências"
        },

        {
            "IDK_OPT_FREQ_CHECK_KEY", 
            new Integer('F')
        },

        {
            "IDS_OPT_RESIDU_CHECK", 
            "Residuais"
        },

        {
            "IDK_OPT_RESIDU_CHECK_KEY", 
            new Integer('R')
        },

        {
            "IDS_OPT_MATRIX_CHECK", 
            "Matriz de design"
        },

        {
            "IDK_OPT_MATRIX_CHECK_KEY", 
            new Integer('G')
        },

        {
            "IDS_OPT_ESTIMAT_CHECK", 
            "Estimativas"
        },

        {
            "IDK_OPT_ESTIMAT_CHECK_KEY", 
            new Integer('E')
        },

        {
            "IDS_OPT_ITERATE_CHECK", 
            "Histórico de iteração"
        },

        {
            "IDK_OPT_ITERATE_CHECK_KEY", 
            new Integer('H')
        },

        {
            "IDS_OPT_ADJUST_CHECK", 
            "Residuais ajustados"
        },

        {
            "IDK_OPT_ADJUST_CHECK_KEY", 
            new Integer('S')
        },

        {
            "IDS_OPT_NORM_ADJUST", 
            "Probabilidade normal para ajustados"
        },

        {
            "IDK_OPT_NORM_ADJUST_KEY", 
            new Integer('N')
        },

        {
            "IDS_OPT_DEVIANCE_CHECK", 
            "Resíduos de deviance"
        },

        {
            "IDK_OPT_DEVIANCE_CHECK_KEY", 
            new Integer('D')
        },

        {
            "IDS_OPT_NORM_DEVIANCE", 
            "Probabilidade normal para desvio"
        },

        {
            "IDK_OPT_NORM_DEVIANCE_KEY", 
            new Integer('P')
        },

        {
            "IDS_OPT_DISPLAY_TITLE", 
            "Exibir"
        },

        {
            "IDS_OPT_PLOT_TITLE", 
            "Gráfico"
        },

        {
            "IDS_OPT_CONFI_INTER_LABEL", 
            "Intervalo de confiança:"
        },

        {
            "IDK_OPT_CONFI_INTER_LABEL_KEY", 
            new Integer('I')
        },

        {
            "IDS_OPT_PERCENT_LABEL", 
            "%"
        },

        {
            "IDS_OPT_CRITERIA_TITLE", 
            "Critérios"
        },

        {
            "IDS_OPT_MAX_ITER_LABEL", 
            "Máximo de iterações:"
        },

        {
            "IDK_OPT_MAX_ITER_LABEL_KEY", 
            new Integer('M')
        },

        {
            "IDS_OPT_CONVERG_LABEL", 
            "Convergência:"
        },

        {
            "IDK_OPT_CONVERG_LABEL_KEY", 
            new Integer('C')
        },

        {
            "IDS_OPT_DELTA_LABEL", 
            "Delta:"
        },

        {
            "IDK_OPT_DELTA_LABEL_KEY", 
            new Integer('T')
        },

        {
            "IDS_LOGLINEAR_GENERAL", 
            "Análise de log linear geral"
        },

        {
            "IDS_LOGLINEAR_GENERAL_SRCLIST_LABEL", 
            ""
        },

        {
            "IDK_LOGLINEAR_GENERAL_SRCLIST_LABEL_KEY", 
            new Integer('#')
        },

        {
            "IDS_LOGLINEAR_FACTOR", 
            "Fator(es):"
        },

        {
            "IDK_LOGLINEAR_FACTOR_KEY", 
            new Integer('F')
        },

        {
            "IDS_LOGLINEAR_COV", 
            "Covariável(is) da célula:"
        },

        {
            "IDK_LOGLINEAR_COV_KEY", 
            new Integer('C')
        },

        {
            "IDS_LOGLINEAR_STRUCTURE", 
            "Estrutura da célula:"
        },

        {
            "IDK_LOGLINEAR_STRUCTURE_KEY", 
            new Integer('T')
        },

        {
            "IDS_LOGLINEAR_VAR", 
            "Variável(is) de contraste:"
        },

        {
            "IDK_LOGLINEAR_VAR_KEY", 
            new Integer('V')
        },

        {
            "IDS_LOGLINEAR_DISTRIB", 
            "Distribuição de Contagens de Célula"
        },

        {
            "IDS_LOGLINEAR_POISSON", 
            "Poisson"
        },

        {
            "IDK_LOGLINEAR_POISSON_KEY", 
            new Integer('I')
        },

        {
            "IDS_LOGLINEAR_MULT", 
            "Multinomial"
        },

        {
            "IDK_LOGLINEAR_MULT_KEY", 
            new Integer('N')
        },

        {
            "ERR_LOGLINEAR_GENERAL_MODEL_NOT_SPECIFIED_WARNING", 
            "Essa análise não pode ser executada até que um modelo tenha sido especificado."
        },

        {
            "ERR_LOGLINEAR_GENERAL_TERM_WITH_MORE_THAN_ONE_COVARIATE_WARNING", 
            "Um termo envolvendo mais de uma covariável não pode ser especificado."
        },

        {
            "ERR_LOGLINEAR_GENERAL_CREATE_TERMS_ALLOWED_WARNING", 
            "Termos envolvendo mais de uma covariável não podem ser especificados. OK para criar apenas os termos que são permitidos?"
        },

        {
            "IDS_LOGLINEAR_GENERAL_SAVE", 
            "Análise de log linear geral: salvar"
        },

        {
            "IDS_LOGLINEAR_SAVE_RESIDUALS", 
            "Residuais"
        },

        {
            "IDK_LOGLINEAR_SAVE_RESIDUALS_KEY", 
            new Integer('R')
        },

        {
            "IDS_LOGLINEAR_SAVE_STANDARD", 
            "Residuais padronizados"
        },

        {
            "IDK_LOGLINEAR_SAVE_STANDARD_KEY", 
            new Integer('S')
        },

        {
            "IDS_LOGLINEAR_SAVE_ADJUSTED", 
            "Residuais ajustados"
        },

        {
            "IDK_LOGLINEAR_SAVE_ADJUSTED_KEY", 
            new Integer('A')
        },

        {
            "IDS_LOGLINEAR_SAVE_DEVIANCE", 
            "Resíduos de deviance"
        },

        {
            "IDK_LOGLINEAR_SAVE_DEVIANCE_KEY", 
            new Integer('D')
        },

        {
            "IDS_LOGLINEAR_SAVE_PREDICTED", 
            "Valores preditos"
        },

        {
            "IDK_LOGLINEAR_SAVE_PREDICTED_KEY", 
            new Integer('P')
        },

        {
            "IDS_LOGLINEAR_GENERAL_MODEL", 
            "Análise de log linear geral: modelo"
        },

        {
            "IDS_LOGLINEAR_GENERAL_OPTIONS", 
            "Análise de log linear geral: opões"
        },

        {
            "IDS_LOGLINEAR_OPTIONS_DISPLAY", 
            "Exibir"
        },

        {
            "IDS_LOGLINEAR_OPTIONS_FREQUEMCIES", 
            "Frequências"
        },

        {
            "IDK_LOGLINEAR_OPTIONS_FREQUEMCIES_KEY", 
            new Integer('F')
        },

        {
            "IDS_LOGLINEAR_OPTIONS_RESIDUALS", 
            "Residuais"
        },

        {
            "IDK_LOGLINEAR_OPTIONS_RESIDUALS_KEY", 
            new Integer('R')
        },

        {
            "IDS_LOGLINEAR_OPTIONS_DESIGN", 
            "Matriz de design"
        },

        {
            "IDK_LOGLINEAR_OPTIONS_DESIGN_KEY", 
            new Integer('G')
        },

        {
            "IDS_LOGLINEAR_OPTIONS_ESTIMATES", 
            "Estimativas"
        },

        {
            "IDK_LOGLINEAR_OPTIONS_ESTIMATES_KEY", 
            new Integer('E')
        },

        {
            "IDS_LOGLINEAR_OPTIONS_ITERATION", 
            "Histórico de iteração"
        },

        {
            "IDK_LOGLINEAR_OPTIONS_ITERATION_KEY", 
            new Integer('H')
        },

        {
            "IDS_LOGLINEAR_OPTIONS_PLOT", 
            "Gráfico"
        },

        {
            "IDS_LOGLINEAR_OPTIONS_ADJUSTED", 
            "Residuais ajustados"
        },

        {
            "IDK_LOGLINEAR_OPTIONS_ADJUSTED_KEY", 
            new Integer('S')
        },

        {
            "IDS_LOGLINEAR_OPTIONS_NORMAL_ADJUSTED", 
            "Probabilidade normal para ajustados"
        },

        {
            "IDK_LOGLINEAR_OPTIONS_NORMAL_ADJUSTED_KEY", 
            new Integer('N')
        },

        {
            "IDS_LOGLINEAR_OPTIONS_DEVIANCE", 
            "Resíduos de deviance"
        },

        {
            "IDK_LOGLINEAR_OPTIONS_DEVIANCE_KEY", 
            new Integer('D')
        },

        {
            "IDS_LOGLINEAR_OPTIONS_NORMAL_DEVIANCE", 
            "Probabilidade normal para desvio"
        },

        {
            "IDK_LOGLINEAR_OPTIONS_NORMAL_DEVIANCE_KEY", 
            new Integer('P')
        },

        {
            "IDS_LOGLINEAR_OPTIONS_CRITERIA", 
            "Critérios"
        },

        {
            "IDS_LOGLINEAR_OPTIONS_MAXIMUM", 
            "Máximo de iterações:"
        },

        {
            "IDK_LOGLINEAR_OPTIONS_MAXIMUM_KEY", 
            new Integer('M')
        },

        {
            "IDS_LOGLINEAR_OPTIONS_CONVERGENCE", 
            "Convergência:"
        },

        {
            "IDK_LOGLINEAR_OPTIONS_CONVERGENCE_KEY", 
            new Integer('C')
        },

        {
            "IDS_LOGLINEAR_OPTIONS_DELTA", 
            "Delta"
        },

        {
            "IDK_LOGLINEAR_OPTIONS_DELTA_KEY", 
            new Integer('T')
        },

        {
            "IDS_LOGLINEAR_OPTIONS_CONFIDENCE", 
            "Intervalo de confiança:"
        },

        {
            "IDK_LOGLINEAR_OPTIONS_CONFIDENCE_KEY", 
            new Integer('I')
        },

        {
            "IDS_LOGLINEAR_OPTIONS_PERCENT", 
            "%"
        },

        {
            "ERR_LOGLINEAR_ERROR_MSG", 
            "Covariáveis não podem ser estimadas para um modelo saturado. Especifique um modelo customizado ou remova as covariáveis."
        },

        {
            "ERR_LOGLINEAR_WARN_MSG", 
            "Os seguintes fatores não são usados no modelo: %s"
        },

        {
            "IDS_MIXED_MODE_LINEAR_TITLE", 
            "Modelos mistos lineares: especificar assuntos e repetidos"
        },

        {
            "IDS_NOTE_1", 
            "Clique em Continuar para modelos com termos não correlacionados."
        },

        {
            "IDS_NOTE_2", 
            "Especifique uma variável de assunto para modelos com efeitos aleatórios correlacionados."
        },

        {
            "IDS_NOTE_3", 
            "Especifique as variáveis Repetidas e de Assunto para modelos com resíduos correlacionados dentro de efeitos aleatórios."
        },

        {
            "IDS_MIXED_MODE_LINEAR_SOURCE_LIST_LABEL", 
            ""
        },

        {
            "IDK_MIXED_MODE_LINEAR_SOURCE_LIST_LABEL_KEY", 
            new Integer('#')
        },

        {
            "IDS_SUBJECT", 
            "Assuntos:"
        },

        {
            "IDK_SUBJECT_KEY", 
            new Integer('S')
        },

        {
            "IDS_REPEATED", 
            "Repetido:"
        },

        {
            "IDK_REPEATED_KEY", 
            new Integer('E')
        },

        {
            "IDS_SPATIAL_COV_COORD", 
            "Coordenadas de Covariância Espacial:"
        },

        {
            "IDK_SPATIAL_COV_COORD_KEY", 
            new Integer('T')
        },

        {
            "IDS_REP_COVAR_TYPE", 
            "Tipo de covariância repetido:"
        },

        {
            "IDK_REP_COVAR_TYPE_KEY", 
            new Integer('V')
        },

        {
            "IDS_VARIABLE_COMPONENTS", 
            "Componentes da variável"
        },

        {
            "IDS_ANTE_DEP", 
            "Antedependência: primeira ordem"
        },

        {
            "IDS_AR_1", 
            "AR(1)"
        },

        {
            "IDS_AR_1_HETR", 
            "AR(1): heterogêneo"
        },

        {
            "IDS_ARMA_1_1", 
            "ARMA (1,1)"
        },

        {
            "IDS_COMP_SYM", 
            "Simetria composta"
        },

        {
            "IDS_COMP_SYM_COR_METX", 
            "Simetria composta: métrica de correlação"
        },

        {
            "IDS_COMP_SYM_HETR", 
            "Simetria composta: heterogênea"
        },

        {
            "IDS_DIAGONAL", 
            "Diagonal"
        },

        {
            "IDS_FACTOR_ANA_FIRST_ORDER", 
            "Analítica de fator: primeira ordem"
        },

        {
            "IDS_FACTOR_ANA_FIRST_ORDER_HETR", 
            "Analítica de fator: primeira ordem, heterogênea"
        },

        {
            "IDS_HUYNCH", 
            "Huynh-Feldt"
        },

        {
            "IDS_SCALED_IDENTITY", 
            "Identidade em escala"
        },

        {
            "IDS_TOEPLITZ", 
            "Toeplitz"
        },

        {
            "IDS_TOEPLITZ_HETR", 
            "Toeplitz: heterogêneo"
        },

        {
            "IDS_UNSTRUCTURED", 
            "Não estruturada"
        },

        {
            "IDS_UNSTRUCTURED_COR_METX", 
            "Não estruturado: métrica de correlação"
        },

        {
            "IDS_SP_POWER", 
            "Espacial: energia"
        },

        {
            "IDS_SP_EXPONENTIAL", 
            "Espacial: exponencial"
        },

        {
            "IDS_SP_GAUSSIAN", 
            "Espacial: Gaussiano"
        },

        {
            "IDS_SP_LINEAR", 
            "Espacial: linear"
        },

        {
            "IDS_SP_LINEARLOG", 
            "Espacial: log Linear"
        },

        {
            "IDS_SP_SPHERICAL", 
            "Espacial: esférico"
        },

        {
            "ERROR_MIXED_SPATIAL_LIST_EMPTY", 
            "Um ou mais campos devem ser especificados como coordenadas de covariância espacial."
        },

        {
            "IDS_LINEAR_MIXED_MODEL_TITLE", 
            "Modelos mistos lineares"
        },

        {
            "IDS_DEPENDENT_VAR", 
            "Variável dependente:"
        },

        {
            "IDK_DEPENDENT_VAR_KEY", 
            new Integer('D')
        },

        {
            "IDS_FACTOR", 
            "Fator(es):"
        },

        {
            "IDK_FACTOR_KEY", 
            new Integer('F')
        },

        {
            "IDS_COVARIATE", 
            "Covariável(is):"
        },

        {
            "IDK_COVARIATE_KEY", 
            new Integer('C')
        },

        {
            "IDS_RESIDUAL_WEIGHT", 
            "Ponderação de resíduos:"
        },

        {
            "IDK_RESIDUAL_WEIGHT_KEY", 
            new Integer('W')
        },

        {
            "IDS_FIXED_3DOT_BUTTON", 
            "Fixo..."
        },

        {
            "IDK_FIXED_3DOT_BUTTON_KEY", 
            new Integer('X')
        },

        {
            "IDS_RANDOM_3DOT_BUTTON", 
            "Aleatório..."
        },

        {
            "IDK_RANDOM_3DOT_BUTTON_KEY", 
            new Integer('N')
        },

        {
            "IDS_ESTIMATION_3DOT_BUTTON", 
            "Estimação..."
        },

        {
            "IDK_ESTIMATION_3DOT_BUTTON_KEY", 
            new Integer('E')
        },

        {
            "IDS_EM_MEANS_3DOT_BUTTON", 
            "Médias EM..."
        },

        {
            "IDK_EM_MEANS_3DOT_BUTTON_KEY", 
            new Integer('M')
        },

        {
            "IDS_SAVE_3DOT_BUTTON", 
            "Salvar..."
        },

        {
            "IDK_SAVE_3DOT_BUTTON_KEY", 
            new Integer('V')
        },

        {
            "ERR_SUBJECT_VALUE_MSG", 
            "Uma variável selecionada já está especificada como uma variável de Assuntos e não pode ser usada como uma variável Dependente ou de Ponderação."
        },

        {
            "ERR_REPEATED_VALUE_MSG", 
            "Uma variável selecionada já está especificada como variável Repetida e não pode ser usada como uma variável Dependente ou de Ponderação."
        },

        {
            "ERR_NO_MODEL_DEFINED_MSG", 
            "Um modelo com apenas um Intercepto fixo será usado porque nenhum modelo customizado foi especificado. É possível especificar um modelo customizado clicando nos botões Fixo e/ou Aleatório.\n\n Prefere retornar e especificar um modelo customizado?"
        },

        {
            "ERR_DEPENDENT_VALUE_MSG", 
            "Uma variável selecionada é especificada como variável Dependente e não pode ser usada como uma variável Repetida ou de Assunto."
        },

        {
            "ERR_WEIGHT_VALUE_MSG", 
            "Uma variável selecionada é especificada como uma variável de Ponderação e não pode ser usada como uma variável Repetida ou de Assunto."
        },

        {
            "ERR_USED_SUBJECT_MSG", 
            "Uma variável de Sujeito não pode ser especificada como Repetida ou Coordenadas."
        },

        {
            "IDS_LINEAR_MIXED_MODEL_ESTIMATION_TITLE", 
            "Modelos mistos lineares: estimação"
        },

        {
            "IDS_METHOD_BORDER", 
            "Método"
        },

        {
            "IDS_ITERATIONS_BORDER", 
            "Iterações"
        },

        {
            "IDS_LONG_LIKE_CONVERG_BORDER", 
            "Convergência de log da verossimilhança"
        },

        {
            "IDS_PARAM_CONVER_BORDER", 
            "Convergência de parâmetro"
        },

        {
            "IDS_HESSIAN_CONVER_BORDER", 
            "Convergência Hessiana"
        },

        {
            "IDS_REML_RADIO_BUTTON", 
            "Máxima verossimilhança restrita (REML)"
        },

        {
            "IDK_REML_RADIO_BUTTON_KEY", 
            new Integer('D')
        },

        {
            "IDS_ML_RADIO_BUTTON", 
            "Máxima Verossimilhança (ML)"
        },

        {
            "IDK_ML_RADIO_BUTTON_KEY", 
            new Integer('K')
        },

        {
            "IDS_MAX_ITERATION_TEXT", 
            "Máximo de iterações:"
        },

        {
            "IDK_MAX_ITERATION_TEXT_KEY", 
            new Integer('M')
        },

        {
            "IDS_MAX_STEP_HALV_TEXT", 
            "Máximo de divisões em etapas:"
        },

        {
            "IDK_MAX_STEP_HALV_TEXT_KEY", 
            new Integer('X')
        },

        {
            "IDS_PRINT_ITER_HISTORY", 
            "Imprimir histórico de iteração para todos"
        },

        {
            "IDK_PRINT_ITER_HISTORY_KEY", 
            new Integer('H')
        },

        {
            "IDS_STEPS", 
            "etapa(s)"
        },

        {
            "IDS_ABSOLUTE_LLC_RADIO", 
            "Absoluto"
        },

        {
            "IDK_ABSOLUTE_LLC_RADIO_KEY", 
            new Integer('A')
        },

        {
            "IDS_RELATIVE_LLC_RADIO", 
            "Relativo"
        },

        {
            "IDK_RELATIVE_LLC_RADIO_KEY", 
            new Integer('R')
        },

        {
            "IDS_VALUE_LLC", 
            "Valor"
        },

        {
            "IDK_VALUE_LLC_KEY", 
            new Integer('V')
        },

        {
            "IDS_ABSOLUTE_PC_RADIO", 
            "Absoluto"
        },

        {
            "IDK_ABSOLUTE_PC_RADIO_KEY", 
            new Integer('B')
        },

        {
            "IDS_RELATIVE_PC_RADIO", 
            "Relativo"
        },

        {
            "IDK_RELATIVE_PC_RADIO_KEY", 
            new Integer('E')
        },

        {
            "IDS_VALUE_PC", 
            "Valor"
        },

        {
            "IDK_VALUE_PC_KEY", 
            new Integer('U')
        },

        {
            "IDS_ABSOLUTE_HC_RADIO", 
            "Absoluto"
        },

        {
            "IDK_ABSOLUTE_HC_RADIO_KEY", 
            new Integer('O')
        },

        {
            "IDS_RELATIVE_HC_RADIO", 
            "Relativo"
        },

        {
            "IDK_RELATIVE_HC_RADIO_KEY", 
            new Integer('I')
        },

        {
            "IDS_VALUE_HC", 
            "Valor"
        },

        {
            "IDK_VALUE_HC_KEY", 
            new Integer('L')
        },

        {
            "IDS_MAX_SCORING_STEPS", 
            "Máximo de etapas de escoragem:"
        },

        {
            "IDK_MAX_SCORING_STEPS_KEY", 
            new Integer('G')
        },

        {
            "IDS_SINGULARITY_TOLERANCE", 
            "Tolerância de singularidade:"
        },

        {
            "IDK_SINGULARITY_TOLERANCE_KEY", 
            new Integer('S')
        },

        {
            "ERR_EMMEANS_BAD_VALUE_MSG", 
            "O valor não corresponde ao tipo da variável"
        },

        {
            "IDS_MIXED_MODEL_STATISTICS_TITLE", 
            "Modelos mistos lineares: estatística"
        },

        {
            "IDS_SUMMARY_STATS_BORDER", 
            "Estatísticas básicas"
        },

        {
            "IDS_MODEL_STATS_BORDER", 
            "Estatísticas de modelo"
        },

        {
            "IDS_DESC_STATS", 
            "Estatística descritiva"
        },

        {
            "IDK_DESC_STATS_KEY", 
            new Integer('D')
        },

        {
            "IDS_CASE_PROCESS_SUMMARY", 
            "Resumo de processamento de casos"
        },

        {
            "IDK_CASE_PROCESS_SUMMARY_KEY", 
            new Integer('O')
        },

        {
            "IDS_PARAM_ESTIMATE", 
            "Estimativas de parâmetro para efeitos fixos"
        },

        {
            "IDK_PARAM_ESTIMATE_KEY", 
            new Integer('P')
        },

        {
            "IDS_TEST_COVAR_PARAM", 
            "Testes para parâmetros de covariância"
        },

        {
            "IDK_TEST_COVAR_PARAM_KEY", 
            new Integer('A')
        },

        {
            "IDS_COREL_PARAM_ESTIMATE", 
            "Correlações de estimativas de parâmetro"
        },

        {
            "IDK_COREL_PARAM_ESTIMATE_KEY", 
            new Integer('E')
        },

        {
            "IDS_COVAR_PARAM_ESTIMATE", 
            "Covariâncias de estimativas de parâmetro"
        },

        {
            "IDK_COVAR_PARAM_ESTIMATE_KEY", 
            new Integer('M')
        },

        {
            "IDS_COVAR_RANDOM_EFFECT", 
            "Covariâncias de efeitos aleatórios"
        },

        {
            "IDK_COVAR_RANDOM_EFFECT_KEY", 
            new Integer('N')
        },

        {
            "IDS_COVAR_RESIDUAL", 
            "Covariâncias de resíduos"
        },

        {
            "IDK_COVAR_RESIDUAL_KEY", 
            new Integer('U')
        },

        {
            "IDS_CONTRAST_COFF_MTRX", 
            "Matriz de coeficiente de contraste"
        },

        {
            "IDK_CONTRAST_COFF_MTRX_KEY", 
            new Integer('C')
        },

        {
            "IDS_CONFIDENCE_INTERVAL", 
            "Intervalo de confiança:"
        },

        {
            "IDK_CONFIDENCE_INTERVAL_KEY", 
            new Integer('V')
        },

        {
            "IDS_PERCENTAGE_LABEL", 
            "%"
        },

        {
            "IDS_MIXED_MODEL_SAVE_TITLE", 
            "Modelos mistos lineares: salvar"
        },

        {
            "IDS_FIXED_VALUES_BORDER", 
            "Valores preditos fixos"
        },

        {
            "IDS_RESIDUAL_BORDER", 
            "Valores e resíduos preditos"
        },

        {
            "IDS_FIXED_PREDICTED_VALUE", 
            "Valores preditos"
        },

        {
            "IDK_FIXED_PREDICTED_VALUE_KEY", 
            new Integer('P')
        },

        {
            "IDS_FIXED_STAND_ERROR", 
            "Erros padrão"
        },

        {
            "IDK_FIXED_STAND_ERROR_KEY", 
            new Integer('S')
        },

        {
            "IDS_FIXED_FREEDOM_DEGREE", 
            "Graus de liberdade"
        },

        {
            "IDK_FIXED_FREEDOM_DEGREE_KEY", 
            new Integer('D')
        },

        {
            "IDS_RESIDUAL_PREDICTED_VALUE", 
            "Valores preditos"
        },

        {
            "IDK_RESIDUAL_PREDICTED_VALUE_KEY", 
            new Integer('E')
        },

        {
            "IDS_RESIDUAL_STAND_ERROR", 
            "Erros padrão"
        },

        {
            "IDK_RESIDUAL_STAND_ERROR_KEY", 
            new Integer('A')
        },

        {
            "IDS_RESIDUAL_FREEDOM_DEGREE", 
            "Graus de liberdade"
        },

        {
            "IDK_RESIDUAL_FREEDOM_DEGREE_KEY", 
            new Integer('O')
        },

        {
            "IDS_RESIDUAL", 
            "Residuais"
        },

        {
            "IDK_RESIDUAL_KEY", 
            new Integer('R')
        },

        {
            "IDS_MIXED_MODEL_FIXED_EFFECTS_TITLE", 
            "Modelos mistos lineares: efeitos fixos"
        },

        {
            "IDS_FIXED_EFFECTS_BORDER", 
            "Efeitos fixos"
        },

        {
            "IDS_BUILD_TERMS", 
            "Construir termos"
        },

        {
            "IDK_BUILD_TERMS_KEY", 
            new Integer('D')
        },

        {
            "IDS_BUILD_TERMS_LABEL", 
            "Construir termo:"
        },

        {
            "IDS_BUILD_NESTED_TERMS", 
            "Criar termos aninhados"
        },

        {
            "IDK_BUILD_NESTED_TERMS_KEY", 
            new Integer('N')
        },

        {
            "IDS_FACT_AND_COVAR", 
            "Fatores e covariáveis:"
        },

        {
            "IDK_FACT_AND_COVAR_KEY", 
            new Integer('V')
        },

        {
            "IDS_MODEL", 
            "Modelo:"
        },

        {
            "IDK_MODEL_KEY", 
            new Integer('O')
        },

        {
            "IDS_BY_BUTTON", 
            "Por*"
        },

        {
            "IDK_BY_BUTTON_KEY", 
            new Integer('B')
        },

        {
            "IDS_WITH_IN_BUTTON", 
            "(Dentre)"
        },

        {
            "IDK_WITH_IN_BUTTON_KEY", 
            new Integer('W')
        },

        {
            "IDS_CLEAR_TERM_BUTTON", 
            "Eliminar termo"
        },

        {
            "IDK_CLEAR_TERM_BUTTON_KEY", 
            new Integer('E')
        },

        {
            "IDS_ADD_BUTTON", 
            "Incluir"
        },

        {
            "IDK_ADD_BUTTON_KEY", 
            new Integer('A')
        },

        {
            "IDS_REMOVE_BUTTON", 
            "Remover"
        },

        {
            "IDK_REMOVE_BUTTON_KEY", 
            new Integer('R')
        },

        {
            "IDS_BUILD_TERM", 
            "Construir termo"
        },

        {
            "IDS_INCLUDE_INTERCEPTS", 
            "Incluir intercepto"
        },

        {
            "IDK_INCLUDE_INTERCEPTS_KEY", 
            new Integer('U')
        },

        {
            "IDS_SUM_OF_SQUARES", 
            "Soma dos quadrados:"
        },

        {
            "IDK_SUM_OF_SQUARES_KEY", 
            new Integer('M')
        },

        {
            "IDS_MIXED_MODEL_FACTORIAL", 
            "Fatorial"
        },

        {
            "IDS_MIXED_MODEL_MAIN_EFFECTS", 
            "Efeitos principais"
        },

        {
            "IDS_MIXED_MODEL_INTERACTION", 
            "Interação"
        },

        {
            "IDS_MIXED_MODEL_2_WAY", 
            "Todos de 2 fatores"
        },

        {
            "IDS_MIXED_MODEL_3_WAY", 
            "Todos de 3 fatores"
        },

        {
            "IDS_MIXED_MODEL_4_WAY", 
            "Todos de 4 fatores"
        },

        {
            "IDS_MIXED_MODEL_5_WAY", 
            "Todos de 5 fatores"
        },

        {
            "IDS_MIXED_MODEL_TYPE_1", 
            "Tipo I"
        },

        {
            "IDS_MIXED_MODEL_TYPE_3", 
            "Tipo III"
        },

        {
            "IDS_BUILD_TERM_TEXT", 
            "Construir termo:"
        },

        {
            "ERR_EFFECT_NOT_ADDED_MSG", 
            "Um efeito foi especificado, mas não incluído no modelo.\n\nDeseja voltar e incluir esse efeito no modelo?\n(Escolher Não descartará o efeito.)"
        },

        {
            "ERR_INCOMPLETE_EFFECT_MSG", 
            "Um efeito incompleto foi especificado.\n\nDeseja voltar e concluir este efeito e incluí-lo no modelo?\n(Escolher Não descartará o efeito.)"
        },

        {
            "ERR_SINGLE_VAR_MSG", 
            "Apenas uma variável pode ser selecionada"
        },

        {
            "ERR_UNIQUE_FACTORS_MSG", 
            "Todos os fatores em Criar termo devem ser exclusivos."
        },

        {
            "ERR_COVARIATE_EFFECT_NOT_NESTED_MSG", 
            "Nenhum efeito pode ser aninhado dentro de um efeito de covariável."
        },

        {
            "IDS_MIXED_MODEL_EM_MEANS_TITLE", 
            "Modelos mistos lineares: médias EM"
        },

        {
            "IDS_REFERENCE_CATEGORY_BORDER", 
            "Categoria de referência"
        },

        {
            "IDS_EM_MEANS_LIST_PANEL_BORDER", 
            "Médias marginais estimadas de modelos ajustados"
        },

        {
            "IDS_FACTORS_AND_INTERACTION", 
            "Fator(es) e interações entre fatores:"
        },

        {
            "IDK_FACTORS_AND_INTERACTION_KEY", 
            new Integer('F')
        },

        {
            "IDS_DISPLAY_MEANS", 
            "Exibir médias para:"
        },

        {
            "IDK_DISPLAY_MEANS_KEY", 
            new Integer('M')
        },

        {
            "IDS_COMPARE_MAIN_EFFECTS", 
            "Comparar efeitos principais"
        },

        {
            "IDK_COMPARE_MAIN_EFFECTS_KEY", 
            new Integer('C')
        },

        {
            "IDS_CONFIDENCE_INTERVAL_ADJUST", 
            "Ajustamento do intervalo de confiança:"
        },

        {
            "IDK_CONFIDENCE_INTERVAL_ADJUST_KEY", 
            new Integer('N')
        },

        {
            "IDS_NONE_RADIO", 
            "Nenhum (todos por pares)"
        },

        {
            "IDK_NONE_RADIO_KEY", 
            new Integer('O')
        },

        {
            "IDS_FIRST_RADIO", 
            "Primeira"
        },

        {
            "IDK_FIRST_RADIO_KEY", 
            new Integer('R')
        },

        {
            "IDS_LAST_RADIO", 
            "Última"
        },

        {
            "IDK_LAST_RADIO_KEY", 
            new Integer('L')
        },

        {
            "IDS_CUSTOM_RADIO", 
            "Customizado"
        },

        {
            "IDK_CUSTOM_RADIO_KEY", 
            new Integer('U')
        },

        {
            "IDS_VALUE_TEXTFIELD", 
            "Valor"
        },

        {
            "IDK_VALUE_TEXTFIELD_KEY", 
            new Integer('A')
        },

        {
            "IDS_COMBO_LSD_NONE", 
            "DMS (nenhum)"
        },

        {
            "IDS_COMBO_BONFERRONI", 
            "Bonferroni"
        },

        {
            "IDS_COMBO_SIDAK", 
            "Sidak"
        },

        {
            "IDS_MIXED_MODEL_RANDOM_EFFECTS_TITLE", 
            "Modelos mistos lineares: efeitos aleatórios"
        },

        {
            "IDS_RANDOM_BUILD_TERMS", 
            "Construir termos"
        },

        {
            "IDK_RANDOM_BUILD_TERMS_KEY", 
            new Integer('D')
        },

        {
            "IDS_RANDOM_BUILD_TERMS_LABEL", 
            "Construir termo:"
        },

        {
            "IDS_RANDOM_BUILD_NESTED_TERMS", 
            "Construir termos aninhados"
        },

        {
            "IDK_RANDOM_BUILD_NESTED_TERMS_KEY", 
            new Integer('N')
        },

        {
            "IDS_RANDOM_FACT_AND_COVAR", 
            "Fatores e covariáveis:"
        },

        {
            "IDK_RANDOM_FACT_AND_COVAR_KEY", 
            new Integer('F')
        },

        {
            "IDS_RANDOM_MODEL", 
            "Modelo:"
        },

        {
            "IDK_RANDOM_MODEL_KEY", 
            new Integer('M')
        },

        {
            "IDS_RANDOM_BY_BUTTON", 
            "Por*"
        },

        {
            "IDK_RANDOM_BY_BUTTON_KEY", 
            new Integer('B')
        },

        {
            "IDS_RANDOM_WITH_IN_BUTTON", 
            "(Dentre)"
        },

        {
            "IDK_RANDOM_WITH_IN_BUTTON_KEY", 
            new Integer('W')
        },

        {
            "IDS_RANDOM_CLEAR_TERM_BUTTON", 
            "Eliminar termo"
        },

        {
            "IDK_RANDOM_CLEAR_TERM_BUTTON_KEY", 
            new Integer('E')
        },

        {
            "IDS_RANDOM_ADD_BUTTON", 
            "Incluir"
        },

        {
            "IDK_RANDOM_ADD_BUTTON_KEY", 
            new Integer('A')
        },

        {
            "IDS_RANDOM_REMOVE_BUTTON", 
            "Remover"
        },

        {
            "IDK_RANDOM_REMOVE_BUTTON_KEY", 
            new Integer('R')
        },

        {
            "IDS_RANDOM_BUILD_TERM", 
            "Construir termo"
        },

        {
            "IDS_RANDOM_INCLUDE_INTERCEPTS", 
            "Incluir intercepto"
        },

        {
            "IDK_RANDOM_INCLUDE_INTERCEPTS_KEY", 
            new Integer('U')
        },

        {
            "IDS_RANDOM_COVARIANCE_TYPE", 
            "Tipo de covariância:"
        },

        {
            "IDK_RANDOM_COVARIANCE_TYPE_KEY", 
            new Integer('V')
        },

        {
            "IDS_RANDOM_EFFECTS_BORDER", 
            "Efeitos aleatórios"
        },

        {
            "IDS_RANDOM_UPPER_BORDER", 
            "Efeito Aleatório {0} de {1}"
        },

        {
            "IDS_RANDOM_PREVIOUS_BUTTON", 
            "Anterior"
        },

        {
            "IDK_RANDOM_PREVIOUS_BUTTON_KEY", 
            new Integer('P')
        },

        {
            "IDS_RANDOM_NEXT_BUTTON", 
            "Próximo"
        },

        {
            "IDK_RANDOM_NEXT_BUTTON_KEY", 
            new Integer('X')
        },

        {
            "IDS_RANDOM_COVARIANCE_LABEL", 
            "Tipo de covariância:"
        },

        {
            "IDK_RANDOM_COVARIANCE_LABEL_KEY", 
            new Integer('V')
        },

        {
            "IDS_RANDOM_COMBINATIONS_LABEL", 
            "Combinações:"
        },

        {
            "IDK_RANDOM_COMBINATIONS_LABEL_KEY", 
            new Integer('O')
        },

        {
            "IDS_RANDOM_SUBJECT_LABEL", 
            "Assuntos:"
        },

        {
            "IDK_RANDOM_SUBJECT_LABEL_KEY", 
            new Integer('S')
        },

        {
            "IDS_RANDOM_SUBJECT_BORDER", 
            "Agrupamentos de assunto"
        },

        {
            "ERR_DUPLICATE_RANDOM_MSG", 
            "O efeito {0} foi especificado em diversas especificações RANDOM.\n\nCada efeito aleatório pode ser especificado apenas uma vez, a menos que um conjunto diferente de variáveis de assunto esteja associado."
        },

        {
            "ERR_DUPLICATE_RANDOM_MSG1", 
            "O efeito {0} foi especificado nas camadas RANDOM {1} e {2}.\n\nCada efeito pode ser especificado apenas uma vez, a menos que um conjunto diferente de variáveis de assunto esteja associado."
        },

        {
            "ERR_DUPLICATE_INTERCEPT", 
            "O efeito INTERCEPT foi especificado em camadas RANDOM {0} e {1}. \n \nCada efeito pode ser especificado apenas uma vez, a menos que um conjunto diferente de variáveis de assunto esteja associado."
        },

        {
            "IDS_VARIANCE_COMPONENTS", 
            "Componentes de variância"
        },

        {
            "IDS_RANDOM_DISPLAY_PARAMETER", 
            "Exibir predições de parâmetro para este conjunto de efeitos aleatórios"
        },

        {
            "IDS_RANDOM_DISPLAY_PARAMETER_KEY", 
            new Integer('Y')
        },

        {
            "IDS_NNET_MLP_TITLE", 
            "Perceptron Multicamada"
        },

        {
            "ERR_NNET_MLP_RESET_WARNING", 
            "Você gostaria de reconfigurar todas as guias nesta janela ou reconfigurar apenas a guia atual?"
        },

        {
            "IDS_NNET_MLP_VARIABLES", 
            "Variáveis"
        },

        {
            "IDS_NNET_MLP_VARIABLES_LABEL", 
            "Variáveis:"
        },

        {
            "IDK_NNET_MLP_VARIABLES_LABEL_KEY", 
            new Integer('V')
        },

        {
            "IDS_NNET_MLP_DEP_VARIABLES_LABEL", 
            "Variáveis dependentes:"
        },

        {
            "IDK_NNET_MLP_DEP_VARIABLES_LABEL_KEY", 
            new Integer('D')
        },

        {
            "IDS_NNET_MLP_FACTOR_LABEL", 
            "Fatores:"
        },

        {
            "IDK_NNET_MLP_FACTOR_LABEL_KEY", 
            new Integer('F')
        },

        {
            "IDS_NNET_MLP_COVARIATES_LABEL", 
            "Covariáveis:"
        },

        {
            "IDK_NNET_MLP_COVARIATES_LABEL_KEY", 
            new Integer('C')
        },

        {
            "IDS_NNET_MLP_RESCALING_LABEL", 
            "Redimensionamento de covariáveis:"
        },

        {
            "IDK_NNET_MLP_RESCALING_LABEL_KEY", 
            new Integer('S')
        },

        {
            "IDS_NNET_RBF_RESCALING_LABEL", 
            "Redimensionamento das variáveis dependentes de escala:"
        },

        {
            "IDK_NNET_RBF_RESCALING_LABEL_KEY", 
            new Integer('A')
        },

        {
            "IDS_NNET_MLP_RESCALING_VALUES", 
            new String[] {
                "Padronizado", "Normalizado", "Normalizado ajustado", "Nenhum"
            }
        },

        {
            "IDS_NNET_MLP_VARIABLES_MESG", 
            "Para alterar o nível de medição de uma variável, clique com o botão direito na variável na lista de Variáveis."
        },

        {
            "ERR_NNET_MLP_VARIABLES_WARNING", 
            "Pelo menos uma variável dependente deve ser especificada."
        },

        {
            "IDS_NNET_MLP_PARTITIONS", 
            "Partições"
        },

        {
            "IDS_NNET_MLP_PARTITION_DATASET_LABEL", 
            "Conjunto de dados da partição"
        },

        {
            "IDS_NNET_MLP_RANDOMLY_CASES_LABEL", 
            "Atribuir aleatoriamente casos com base em números relativos de casos"
        },

        {
            "IDK_NNET_MLP_RANDOMLY_CASES_LABEL_KEY", 
            new Integer('N')
        },

        {
            "IDS_NNET_MLP_PARTITIONS_LABEL", 
            "Partições:"
        },

        {
            "IDK_NNET_MLP_PARTITIONS_LABEL_KEY", 
            new Integer('A')
        },

        {
            "IDS_NNET_MLP_USE_PARTITIONING_LABEL", 
            "Use a variável de particionamento para atribuir casos"
        },

        {
            "IDK_NNET_MLP_USE_PARTITIONING_LABEL_KEY", 
            new Integer('U')
        },

        {
            "IDS_NNET_MLP_PARTITION_VARIABLES_LABEL", 
            "Variável de particionamento:"
        },

        {
            "IDS_NNET_MLP_PARTITION_VARIABLES_LABEL", 
            "Variável de particionamento:"
        },

        {
            "IDS_NNET_MLP_PARTITION_COL", 
            "Partição"
        },

        {
            "IDS_NNET_MLP_RELNUM_COL", 
            "Número relativo"
        },

        {
            "IDS_NNET_MLP_TRAINING_ROW", 
            "Treinamento"
        },

        {
            "IDS_NNET_MLP_TEST_ROW", 
            "Teste"
        },

        {
            "IDS_NNET_MLP_HOLDOUT_ROW", 
            "Validação"
        },

        {
            "IDS_NNET_MLP_TOTAL_ROW", 
            "Total"
        },

        {
            "IDK_NNET_MLP_PARTITION_VARIABLES_LABEL_KEY", 
            new Integer('A')
        },

        {
            "ERR_NNET_MLP_PARTITION_WARNING1", 
            "Especifique um número relativo para todas as três partições - Treinamento, Teste, Validação"
        },

        {
            "ERR_NNET_MLP_PARTITION_WARNING2", 
            "O número relativo de casos usados para o Treinamento deve ser superior a 0."
        },

        {
            "ERR_NNET_MLP_PARTITION_WARNING3", 
            "Especifique uma variável de particionamento."
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE", 
            "Arquitetura"
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_AUTO_SELECTION", 
            "Seleção automática de arquitetura"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_AUTO_SELECTION_KEY", 
            new Integer('A')
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_MIN_HIDDEN_UNITS", 
            "Número mínimo de unidades na camada oculta:"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_MIN_HIDDEN_UNITS_KEY", 
            new Integer('M')
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_MAX_HIDDEN_UNITS", 
            "Número máximo de unidades na camada oculta:"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_MAX_HIDDEN_UNITS_KEY", 
            new Integer('X')
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_CUSTOM_SELECTION", 
            "Arquitetura personalizada"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_CUSTOM_SELECTION_KEY", 
            new Integer('C')
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYERS", 
            "Camadas ocultas"
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_NUM", 
            "Número de camadas ocultas"
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_ONE", 
            "Um"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_ONE_KEY", 
            new Integer('O')
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_TWO", 
            "Dois"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_TWO_KEY", 
            new Integer('T')
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_NUM", 
            "Número de unidades"
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_AUTO_COMPUTE", 
            "Calcular automaticamente"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_AUTO_COMPUTE_KEY", 
            new Integer('A')
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_CUSTOM", 
            "Customizado"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_CUSTOM_KEY", 
            new Integer('C')
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_1", 
            "Camada oculta 1:"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_1_KEY", 
            new Integer('1')
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_2", 
            "Camada Oculta 2:"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_2_KEY", 
            new Integer('2')
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_OUTPUT_LAYER", 
            "Camada de saída"
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_RESCALING_DEP_VARIABLE", 
            "Redimensionamento das variáveis dependentes de escala"
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_CORRECTION", 
            "Correção:"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_CORRECTION_KEY", 
            new Integer('N')
        },

        {
            "ERR_NNET_MLP_ARCHITECTURE_MESSAGE", 
            "A função de ativação escolhida para a camada de saída determina quais métodos de redimensionamento estão disponíveis."
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_RESCALING_STANDARDIZED", 
            "Padronizado"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_RESCALING_STANDARDIZED_KEY", 
            new Integer('Z')
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_RESCALING_NORMALIZED", 
            "Normalizado"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_RESCALING_NORMALIZED_KEY", 
            new Integer('N')
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_RESCALING_ADJUSTED_NORMALIZED", 
            "Normalizado ajustado"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_RESCALING_ADJUSTED_NORMALIZED_KEY", 
            new Integer('A')
        },

        {
            "IDS_NNET_MLP_ARCHITECTURE_RESCALING_NONE", 
            "Nenhum"
        },

        {
            "IDK_NNET_MLP_ARCHITECTURE_RESCALING_NONE_KEY", 
            new Integer('N')
        },

        {
            "IDS_NNET_MLP_ACTIVATION_FUNCTION", 
            "Função de ativação"
        },

        {
            "IDS_NNET_MLP_ACTIVATION_FUNCTION_IDENTITY", 
            "Identidade"
        },

        {
            "IDK_NNET_MLP_ACTIVATION_FUNCTION_IDENTITY_KEY", 
            new Integer('I')
        },

        {
            "IDS_NNET_MLP_ACTIVATION_FUNCTION_SOFTMAX", 
            "Softmax"
        },

        {
            "IDK_NNET_MLP_ACTIVATION_FUNCTION_SOFTMAX_KEY", 
            new Integer('F')
        },

        {
            "IDS_NNET_MLP_ACTIVATION_FUNCTION_SIGMOID", 
            "Curva sigmoide"
        },

        {
            "IDK_NNET_MLP_ACTIVATION_FUNCTION_SIGMOID_KEY", 
            new Integer('S')
        },

        {
            "IDS_NNET_MLP_ACTIVATION_FUNCTION_HYBER_TANGENT", 
            "Tangente hiperbólica"
        },

        {
            "IDK_NNET_MLP_ACTIVATION_FUNCTION_HYBER_TANGENT_KEY", 
            new Integer('H')
        },

        {
            "IDS_NNET_MLP_ACTIVATION_FUNCTION_OUT_SIGMOID", 
            "Curva sigmoide"
        },

        {
            "IDK_NNET_MLP_ACTIVATION_FUNCTION_OUT_SIGMOID_KEY", 
            new Integer('S')
        },

        {
            "IDS_NNET_MLP_ACTIVATION_FUNCTION_OUT_HYBER_TANGENT", 
            "Tangente hiperbólica"
        },

        {
            "IDK_NNET_MLP_ACTIVATION_FUNCTION_OUT_HYBER_TANGENT_KEY", 
            new Integer('H')
        },

        {
            "ERR_NNET_MLP_ARCHITECTURE_WARNING1", 
            "Especifique o número mínimo de unidades para a camada oculta. O número deve ser maior que 0."
        },

        {
            "ERR_NNET_MLP_ARCHITECTURE_WARNING2", 
            "Especifique o número máximo de unidades para a camada oculta. O número deve ser maior que 0."
        },

        {
            "ERR_NNET_MLP_ARCHITECTURE_WARNING3", 
            "O número máximo de unidades na camada oculta deve ser superior ao número mínimo de unidades."
        },

        {
            "ERR_NNET_MLP_ARCHITECTURE_WARNING4", 
            "Especifique o número de unidades para a camada oculta 1."
        },

        {
            "ERR_NNET_MLP_ARCHITECTURE_WARNING5", 
            "O número de unidades na camada oculta 1 deve ser superior a 0."
        },

        {
            "ERR_NNET_MLP_ARCHITECTURE_WARNING6", 
            "Especifique o número de unidades para a camada oculta 2."
        },

        {
            "ERR_NNET_MLP_ARCHITECTURE_WARNING7", 
            "O número de unidades na camada oculta 2 deve ser maior que 0."
        },

        {
            "ERR_NNET_MLP_ARCHITECTURE_WARNING8", 
            "Especifique a correção para a fórmula de nova escala. \nA correção deve ser um número real não negativo."
        },

        {
            "IDS_NNET_MLP_TRAINING", 
            "Treinamento"
        },

        {
            "IDS_NNET_MLP_TRAINING_TYPE", 
            "Tipo de treinamento"
        },

        {
            "IDS_NNET_MLP_TRAINING_TYPE_BATCH", 
            "Lote"
        },

        {
            "IDK_NNET_MLP_TRAINING_TYPE_BATCH_KEY", 
            new Integer('B')
        },

        {
            "IDS_NNET_MLP_TRAINING_TYPE_ONLINE", 
            "On-line"
        },

        {
            "IDK_NNET_MLP_TRAINING_TYPE_ONLINE_KEY", 
            new Integer('O')
        },

        {
            "IDS_NNET_MLP_TRAINING_TYPE_MINI_BATCH", 
            "Minilote"
        },

        {
            "IDK_NNET_MLP_TRAINING_TYPE_MINI_BATCH_KEY", 
            new Integer('M')
        },

        {
            "IDS_NNET_MLP_TRAINING_NUM_MINI_BATCH_LABEL", 
            "Número de registros em cada minilote"
        },

        {
            "IDS_NNET_MLP_TRAINING_NUM_MINI_BATCH", 
            "Número de registros:"
        },

        {
            "IDK_NNET_MLP_TRAINING_NUM_MINI_BATCH_KEY", 
            new Integer('N')
        },

        {
            "IDS_NNET_MLP_TRAINING_BATCH_AUTO", 
            "Calcular automaticamente"
        },

        {
            "IDK_NNET_MLP_TRAINING_BATCH_AUTO_KEY", 
            new Integer('A')
        },

        {
            "IDS_NNET_MLP_TRAINING_BATCH_CUMSTOM", 
            "Customizado"
        },

        {
            "IDK_NNET_MLP_TRAINING_BATCH_CUMSTOM_KEY", 
            new Integer('C')
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTIM_ALGORITHM", 
            "Algoritmo de otimização"
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTIM_SCALED_CONJU_GRADIENT", 
            "Gradiente conjugado em escala"
        },

        {
            "IDK_NNET_MLP_TRAINING_OPTIM_SCALED_CONJU_GRADIENT_KEY", 
            new Integer('D')
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTIM_GRAD_DESCENT", 
            "Descida de gradiente"
        },

        {
            "IDK_NNET_MLP_TRAINING_OPTIM_GRAD_DESCENT_KEY", 
            new Integer('G')
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTIONS", 
            "Opções de treinamento:"
        },

        {
            "IDK_NNET_MLP_TRAINING_OPTIONS_KEY", 
            new Integer('T')
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTION", 
            "Opção"
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTION_VALUE", 
            "Valor"
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTION_INIT_LAMBDA", 
            "Lambda inicial"
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTION_INIT_SIGMA", 
            "Sigma inicial"
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTION_INTERVAL_CENTER", 
            "Centro do intervalo"
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTION_INTERVAL_OFFSET", 
            "Offset do intervalo"
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTION_INIT_LEARNING_RATE", 
            "Taxa de aprendizado inicial"
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTION_LOWER_BOUNDARY", 
            "Limite inferior da taxa de aprendizado"
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTION_MOMENTUM", 
            "Momento"
        },

        {
            "IDS_NNET_MLP_TRAINING_OPTION_EPOCHS", 
            "Redução da taxa de aprendizado, em períodos"
        },

        {
            "ERR_NNET_MLP_TRAINING_WARNING1", 
            "Especifique o número de minilotes para usar no treinamento."
        },

        {
            "ERR_NNET_MLP_TRAINING_WARNING2", 
            "O número de minilotes deve ser maior ou igual a 2 e menor ou igual ao número máximo de casos a serem armazenados na memória.\nO número máximo de casos a serem armazenados na memória é especificado na guia Opções."
        },

        {
            "ERR_NNET_MLP_TRAINING_WARNING3", 
            "Nenhum valor foi especificado para as seguintes opções de treinamento: \n"
        },

        {
            "ERR_NNET_MLP_TRAINING_WARNING4", 
            "As seguintes opções de treinamento devem ter um valor positivo:\n"
        },

        {
            "ERR_NNET_MLP_TRAINING_WARNING5", 
            "O limite inferior da taxa de aprendizado deve ser menor que a taxa de aprendizado inicial."
        },

        {
            "ERR_NNET_MLP_TRAINING_WARNING6", 
            "O valor de lambda inicial deve ser inferior a 0,000001."
        },

        {
            "ERR_NNET_MLP_TRAINING_WARNING7", 
            "O valor de sigma inicial deve ser inferior a 0,0001."
        },

        {
            "IDS_NNET_MLP_OUTPUT", 
            "Saída"
        },

        {
            "IDS_NNET_MLP_OUTPUT_SUMMARY", 
            "Estrutura em rede"
        },

        {
            "IDS_NNET_MLP_OUTPUT_DESCRIPTION", 
            "Descrição"
        },

        {
            "IDK_NNET_MLP_OUTPUT_DESCRIPTION_KEY", 
            new Integer('D')
        },

        {
            "IDS_NNET_MLP_OUTPUT_NETWORK_INFORMATION", 
            "Diagrama"
        },

        {
            "IDK_NNET_MLP_OUTPUT_NETWORK_INFORMATION_KEY", 
            new Integer('A')
        },

        {
            "IDS_NNET_MLP_OUTPUT_NETWORK_DIAGRAM", 
            "Ponderações sinápticas"
        },

        {
            "IDK_NNET_MLP_OUTPUT_NETWORK_DIAGRAM_KEY", 
            new Integer('S')
        },

        {
            "IDS_NNET_MLP_OUTPUT_MODEL", 
            "Desempenho de rede"
        },

        {
            "IDS_NNET_MLP_OUTPUT_MODEL_SUMMARY", 
            "Resumo do modelo"
        },

        {
            "IDK_NNET_MLP_OUTPUT_MODEL_SUMMARY_KEY", 
            new Integer('M')
        },

        {
            "IDS_NNET_MLP_OUTPUT_MODEL_CLS_RESULT", 
            "Resultados da classificação"
        },

        {
            "IDK_NNET_MLP_OUTPUT_MODEL_CLS_RESULT_KEY", 
            new Integer('S')
        },

        {
            "IDS_NNET_MLP_OUTPUT_MODEL_ROC_CURVE", 
            "Curva ROC"
        },

        {
            "IDK_NNET_MLP_OUTPUT_MODEL_ROC_CURVE_KEY", 
            new Integer('O')
        },

        {
            "IDS_NNET_MLP_OUTPUT_MODEL_CUMULATE_GAIN_CHART", 
            "Gráfico de ganhos acumulativos"
        },

        {
            "IDK_NNET_MLP_OUTPUT_MODEL_CUMULATE_GAIN_CHART_KEY", 
            new Integer('U')
        },

        {
            "IDS_NNET_MLP_OUTPUT_MODEL_LIFT_CHART", 
            "Gráfico de ganho"
        },

        {
            "IDK_NNET_MLP_OUTPUT_MODEL_LIFT_CHART_KEY", 
            new Integer('L')
        },

        {
            "IDS_NNET_MLP_OUTPUT_DIAGNOSIS_PREDICATED", 
            "Previsto pelo gráfico observado"
        },

        {
            "IDK_NNET_MLP_OUTPUT_DIAGNOSIS_PREDICATED_KEY", 
            new Integer('D')
        },

        {
            "IDS_NNET_MLP_OUTPUT_DIAGNOSIS_RESIDUAL", 
            "Resíduo por gráfico predito"
        },

        {
            "IDK_NNET_MLP_OUTPUT_DIAGNOSIS_RESIDUAL_KEY", 
            new Integer('E')
        },

        {
            "IDS_NNET_MLP_OUTPUT_CASE_SUMMARY", 
            "Resumo de processamento de casos"
        },

        {
            "IDK_NNET_MLP_OUTPUT_CASE_SUMMARY_KEY", 
            new Integer('C')
        },

        {
            "IDS_NNET_MLP_OUTPUT_PARAMETERS_PREDICTOR_ANALYSIS", 
            "Análise de importância de variável independente"
        },

        {
            "IDK_NNET_MLP_OUTPUT_PARAMETERS_PREDICTOR_ANALYSIS_KEY", 
            new Integer('T')
        },

        {
            "IDS_NNET_MLP_OUTPUT_MESA", 
            "O cálculo de importância de variável independente torna-se cada vez mais demorado com o número de preditores e o número de casos."
        },

        {
            "IDS_NNET_MLP_OUTPUT_PARAMETERS", 
            "Parâmetros"
        },

        {
            "IDS_NNET_MLP_OUTPUT_PARAMETERS_ESTIMATE", 
            "Estimativas dos parâmetros"
        },

        {
            "IDK_NNET_MLP_OUTPUT_PARAMETERS_ESTIMATE_KEY", 
            new Integer('A')
        },

        {
            "IDS_NNET_MLP_OUTPUT_DIAGNOSIS", 
            "Diagnóstico"
        },

        {
            "IDS_NNET_MLP_SAVE", 
            "Salvar"
        },

        {
            "IDS_NNET_MLP_SAVE_PREDICTED_VALUE", 
            "Salvar o valor ou categoria predita para cada variável dependente"
        },

        {
            "IDK_NNET_MLP_SAVE_PREDICTED_VALUE_KEY", 
            new Integer('S')
        },

        {
            "IDS_NNET_MLP_SAVE_PREDICTED_PROBABILITY", 
            "Salvar pseudoprobabilidade predita para cada variável dependente"
        },

        {
            "IDK_NNET_MLP_SAVE_PREDICTED_PROBABILITY_KEY", 
            new Integer('E')
        },

        {
            "IDS_NNET_MLP_SAVE_PREDICTED_VALUE_OR_CATEGORY", 
            "Valor ou categoria predita"
        },

        {
            "IDS_NNET_MLP_SAVE_PREDICTED_PROBABILITY_VALUE", 
            "Pseudoprobabilidade predita"
        },

        {
            "IDS_NNET_MLP_SAVE_DEPENDENT_VARIABLE", 
            "Variável dependente"
        },

        {
            "IDS_NNET_MLP_SAVE_SAVED_VARIABLE_NAME", 
            "Nome de variável salva"
        },

        {
            "IDS_NNET_MLP_SAVE_SAVED_VARIABLE_NAMES", 
            "Nomes das variáveis salvas"
        },

        {
            "IDS_NNET_MLP_SAVE_SAVED_VARIABLE_ROOT_NAME", 
            "Nome raiz das variáveis salvas"
        },

        {
            "IDS_NNET_MLP_SAVE_CATEGORIES_TO_SAVE", 
            "Categorias a salvar"
        },

        {
            "IDS_NNET_MLP_SAVE_AUTO_VARIABLE_NAME", 
            "Gerar nomes exclusivos automaticamente"
        },

        {
            "IDK_NNET_MLP_SAVE_AUTO_VARIABLE_NAME_KEY", 
            new Integer('A')
        },

        {
            "IDS_NNET_MLP_SAVE_CUSTOM_VARIABLE_NAME", 
            "Nomes customizados"
        },

        {
            "IDK_NNET_MLP_SAVE_CUSTOM_VARIABLE_NAME_KEY", 
            new Integer('C')
        },

        {
            "IDS_NNET_MLP_SAVE_AUTO_VARIABLE_NAME_MESG", 
            "Selecione esta opção se deseja incluir um novo conjunto de variáveis salvas no seu conjunto de dados toda vez que executar um modelo."
        },

        {
            "IDS_NNET_MLP_SAVE_CUSTOM_VARIABLE_NAME_MESG", 
            "Especificar nomes para as variáveis. Se você selecionar esta opção, qualquer variável existente com o mesmo nome ou nome raiz será substituída cada vez que você executar um modelo."
        },

        {
            "ERR_NNET_MLP_SAVE_WARNING_MESG1", 
            "Insira um nome de variável válido."
        },

        {
            "ERR_NNET_MLP_SAVE_WARNING_MESG2", 
            "Insira um nome de variável raiz válido do SPSS Statistics."
        },

        {
            "ERR_NNET_MLP_SAVE_WARNING_MESG3", 
            "Os nomes de variável não podem exceder 64 caracteres.\n Insira um nome mais curto."
        },

        {
            "ERR_NNET_MLP_SAVE_WARNING_MESG4", 
            "O nome deve ser exclusivo"
        },

        {
            "ERR_NNET_MLP_SAVE_WARNING_MESG5", 
            "Insira o número de categorias para o qual salvar pseudoprobabilidades preditas. O número deve ser maior que 0."
        },

        {
            "IDS_NNET_MLP_EXPORT", 
            "Exportar"
        },

        {
            "IDS_NNET_MLP_EXPORT_TO_XML", 
            "Exportar estimativas de ponderação sináptica para o arquivo XML"
        },

        {
            "IDK_NNET_MLP_EXPORT_TO_XML_KEY", 
            new Integer('X')
        },

        {
            "IDS_NNET_MLP_EXPORT_VARIBLE_AND_FILE_NAME", 
            "Nomes de arquivos e de variáveis:"
        },

        {
            "IDK_NNET_MLP_EXPORT_VARIBLE_AND_FILE_NAME_KEY", 
            new Integer('V')
        },

        {
            "IDS_NNET_MLP_EXPORT_FILE_NAME", 
            "Nome do arquivo"
        },

        {
            "IDS_BROWSE_3_DOT", 
            "Procurar..."
        },

        {
            "IDK_BROWSE_3_DOT_KEY", 
            new Integer('B')
        },

        {
            "IDS_NNET_MLP_EXPORT_SAVE_DIALOG_TITLE", 
            "Perceptron Multicamada: salvar no arquivo de pseudoprobabilidade predita"
        },

        {
            "IDS_NNET_MLP_EXPORT_XML_FILE_FILTER", 
            "Linguagem de marcação extensível (*.xml)"
        },

        {
            "IDS_NNET_MLP_EXPORT_XML_FILE_FILTER_EXTN", 
            ".xml"
        },

        {
            "ERR_NNET_MLP_EXPORT_WARNING_MESG1", 
            "Insira um nome do arquivo para cada variável dependente."
        },

        {
            "ERR_NNET_MLP_EXPORT_WARNING_MESG2", 
            "Os nomes de arquivos devem ser exclusivos."
        },

        {
            "IDS_NNET_MLP_OPTIONS", 
            "Opções"
        },

        {
            "IDS_NNET_MLP_USESR_MIISING_VALUES", 
            "Valores Omissos de Usuário"
        },

        {
            "IDS_NNET_MLP_USESR_MIISING_VALUES_SPECIFICATION", 
            "Especifique como tratar casos com valores omissos para o usuário sobre fatores e variáveis dependentes categóricas."
        },

        {
            "IDS_NNET_MLP_USESR_MIISING_VALUES_EXCLUDE", 
            "Excluir"
        },

        {
            "IDK_NNET_MLP_USESR_MIISING_VALUES_EXCLUDE_KEY", 
            new Integer('E')
        },

        {
            "IDS_NNET_MLP_USESR_MIISING_VALUES_INCLUDE", 
            "Incluir"
        },

        {
            "IDK_NNET_MLP_USESR_MIISING_VALUES_INCLUDE_KEY", 
            new Integer('I')
        },

        {
            "IDS_NNET_MLP_USESR_MIISING_VALUES_MESG", 
            "Casos com valores omissos para o usuário em covariáveis ou variáveis dependentes de escala sempre são excluídos."
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_LABEL", 
            "Regras de parada"
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_MESG", 
            "As regras de parada são testadas na seguinte ordem."
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_TITLE", 
            "Máximo de períodos de treinamento"
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_AUTO", 
            "Calcular automaticamente"
        },

        {
            "IDK_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_AUTO_KEY", 
            new Integer('T')
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_SPECIFY", 
            "Especifique o valor personalizado"
        },

        {
            "IDK_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_SPECIFY_KEY", 
            new Integer('S')
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS", 
            "Número máximo de períodos:"
        },

        {
            "IDK_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_KEY", 
            new Integer('X')
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_MAX_STEPS", 
            "Máximo de etapas sem uma redução no erro:"
        },

        {
            "IDK_NNET_MLP_STOPPING_RULE_MAX_STEPS_KEY", 
            new Integer('M')
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_USE_DATA", 
            "Dados a serem usados para calcular o erro de predição:"
        },

        {
            "IDK_NNET_MLP_STOPPING_RULE_USE_DATA_KEY", 
            new Integer('D')
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_USE_DATA_AUTO", 
            "Escolha automaticamente"
        },

        {
            "IDK_NNET_MLP_STOPPING_RULE_USE_DATA_AUTO_KEY", 
            new Integer('H')
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_USE_DATA_BOTH", 
            "Dados de treinamento e de teste"
        },

        {
            "IDK_NNET_MLP_STOPPING_RULE_USE_DATA_BOTH_KEY", 
            new Integer('B')
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_MAX_TRAIN_TIME", 
            "Tempo máximo de treinamento"
        },

        {
            "IDK_NNET_MLP_STOPPING_RULE_MAX_TRAIN_TIME_KEY", 
            new Integer('A')
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_MAX_TRAIN_TIME_MINUTES", 
            "Minutos:"
        },

        {
            "IDK_NNET_MLP_STOPPING_RULE_MAX_TRAIN_TIME_MINUTES_KEY", 
            new Integer('N')
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_MIN_TRAIN_ERROR", 
            "Mudança Relativa Mínima no Erro de Treinamento:"
        },

        {
            "IDK_NNET_MLP_STOPPING_RULE_MIN_TRAIN_ERROR_KEY", 
            new Integer('U')
        },

        {
            "IDS_NNET_MLP_STOPPING_RULE_MIN_TRAIN_ERROR_RATIO", 
            "Mudança Relativa Mínima na Razão de Erro de Treinamento:"
        },

        {
            "IDK_NNET_MLP_STOPPING_RULE_MIN_TRAIN_ERROR_RATIO_KEY", 
            new Integer('V')
        },

        {
            "IDS_NNET_MLP_MAX_CASES_STORED", 
            "Máximo de casos para armazenar na memória:"
        },

        {
            "IDK_NNET_MLP_MAX_CASES_STORED_KEY", 
            new Integer('C')
        },

        {
            "ERR_NNET_MLP_OPTION_WARNING_MESG1", 
            "O número máximo de etapas a serem concluídas sem uma diminuição no erro. O número deve ser maior que 0."
        },

        {
            "ERR_NNET_MLP_OPTION_WARNING_MESG2", 
            "O tempo de treinamento máximo em minutos deve ser superior a 0."
        },

        {
            "ERR_NNET_MLP_OPTION_WARNING_MESG3", 
            "O número máximo de períodos deve ser superior a 0."
        },

        {
            "ERR_NNET_MLP_OPTION_WARNING_MESG4", 
            "A mudança relativa mínima no erro de treinamento deve ser superior a 0."
        },

        {
            "ERR_NNET_MLP_OPTION_WARNING_MESG5", 
            "A mudança relativa mínima na razão de erro de treinamento deve ser superior a 0."
        },

        {
            "ERR_NNET_MLP_OPTION_WARNING_MESG6", 
            "Especifique o número máximo de casos para armazenar na memória."
        },

        {
            "ERR_NNET_MLP_OPTION_WARNING_MESG7", 
            "O número máximo de casos a armazenar na memória deve ser de pelo menos 2."
        },

        {
            "IDS_NNET_MLP_RESET_BUTTON_LABELS", 
            new String[] {
                "Todas as guias", "Guia atual", "Cancelar"
            }
        },

        {
            "IDS_NNET_RBF_TITLE", 
            "Função de base radial"
        },

        {
            "IDS_NNET_RBF_ARCH_NUM_UNITS_IN_HIDDEN_LAYER", 
            "Número de unidades na camada oculta"
        },

        {
            "IDS_NNET_RBF_ARCH_FIND_BEST_NUM_UNITS", 
            "Localizar o melhor número de unidades dentro de um intervalo"
        },

        {
            "IDK_NNET_RBF_ARCH_FIND_BEST_NUM_UNITS_KEY", 
            new Integer('F')
        },

        {
            "IDS_NNET_RBF_ARCH_RANGE", 
            "Amplitude"
        },

        {
            "IDS_NNET_RBF_ARCH_AUTO_COMPUTE_RANGE", 
            "Calcular intervalo automaticamente"
        },

        {
            "IDK_NNET_RBF_ARCH_AUTO_COMPUTE_RANGE_KEY", 
            new Integer('A')
        },

        {
            "IDS_NNET_RBF_ARCH_SPECIFIED_RANGE", 
            "Usar um intervalo especificado"
        },

        {
            "IDK_NNET_RBF_ARCH_SPECIFIED_RANGE_KEY", 
            new Integer('U')
        },

        {
            "IDS_NNET_RBF_ARCH_SPECIFIED_UNITS", 
            "Usar um número de unidades especificado"
        },

        {
            "IDK_NNET_RBF_ARCH_SPECIFIED_UNITS_KEY", 
            new Integer('S')
        },

        {
            "IDS_NNET_RBF_ARCH_MAX_RANGE", 
            "Máximo:"
        },

        {
            "IDK_NNET_RBF_ARCH_MAX_RANGE_KEY", 
            new Integer('X')
        },

        {
            "IDS_NNET_RBF_ARCH_MIN_RANGE", 
            "Mínimo: "
        },

        {
            "IDK_NNET_RBF_ARCH_MIN_RANGE_KEY", 
            new Integer('M')
        },

        {
            "IDS_NNET_RBF_ARCH_UNIT_NUMBER", 
            "Número:"
        },

        {
            "IDK_NNET_RBF_ARCH_UNIT_NUMBER_KEY", 
            new Integer('B')
        },

        {
            "IDS_NNET_RBF_ARCH_ACTIVATION_FUNCTION", 
            "Função de ativação para camada oculta"
        },

        {
            "IDS_NNET_RBF_ARCH_ACTIVATION_FUNCTION_NORMALIZED", 
            "Função de base radial normalizada"
        },

        {
            "IDK_NNET_RBF_ARCH_ACTIVATION_FUNCTION_NORMALIZED_KEY", 
            new Integer('Z')
        },

        {
            "IDS_NNET_RBF_ARCH_ACTIVATION_FUNCTION_ORDINARY", 
            "Função de base radial ordinária"
        },

        {
            "IDK_NNET_RBF_ARCH_ACTIVATION_FUNCTION_ORDINARY_KEY", 
            new Integer('O')
        },

        {
            "IDS_NNET_RBF_ARCH_OVERLAP", 
            "Sobreposição entre unidades ocultas"
        },

        {
            "IDS_NNET_RBF_ARCH_AUTO_OVERLAP", 
            "Calcular automaticamente o valor de sobreposição para permitir"
        },

        {
            "IDK_NNET_RBF_ARCH_AUTO_OVERLAP_KEY", 
            new Integer('T')
        },

        {
            "IDS_NNET_RBF_ARCH_SPECIFIED_OVERLAP", 
            "Permitir quantidade especificada de sobreposição"
        },

        {
            "IDK_NNET_RBF_ARCH_SPECIFIED_OVERLAP_KEY", 
            new Integer('W')
        },

        {
            "IDS_NNET_RBF_ARCH_OVERLAP_FACTOR", 
            "Fator de sobreposição"
        },

        {
            "IDK_NNET_RBF_ARCH_OVERLAP_FACTOR_KEY", 
            new Integer('V')
        },

        {
            "ERR_NNET_RBF_ARCH_WARNING_MESG1", 
            "Insira um número inteiro positivo para o número mínimo de unidades na camada oculta."
        },

        {
            "ERR_NNET_RBF_ARCH_WARNING_MESG2", 
            "Insira um número inteiro positivo para o número máximo de unidades na camada oculta.\nO número máximo de unidades deve ser maior que o número mínimo de unidades."
        },

        {
            "ERR_NNET_RBF_ARCH_WARNING_MESG3", 
            "Insira um número inteiro positivo para o número de unidades na camada oculta."
        },

        {
            "ERR_NNET_RBF_ARCH_WARNING_MESG4", 
            "Insira um número positivo para o fator de sobreposição."
        }
    };

    /**
     * The path is classpath-relative, with no leading slash and with a trailing slash so a file
     * name can be appended directly. ClassLoader.getResource resolves it from the classpath root.
     * Class.getResource would instead resolve it against the calling class's package, because it
     * only treats paths that start with "/" as absolute.
     */
    private final static String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/adv_stats/res/images/";


    /**
     * This method is static, so it returns the same folder whichever locale's bundle was loaded. A
     * subclass cannot override it, only hide it, so a call through this class always reaches this
     * body.
     */
    public static String getImageFolder() {
        // Callers join a file name onto the result. For example, the result plus "icon.png" gives
        // "com/qualara/java_client/ui/dialogs/adv_stats/res/images/icon.png".
        return IMAGES_DIR;
    }

    /**
     * Returns the base name that getBundle needs to find this family. It is this class's package
     * and simple name with the "_pt_BR" locale suffix removed. Passing this name together with a
     * Brazilian Portuguese locale to ResourceBundle.getBundle leads to this class. Passing it with
     * another locale leads to that locale's variant or to the base bundle.
     */
    public static String getDefaultResourceBundleName() {
        // The dotted name must match the package declared above exactly, because getBundle adds
        // "_pt_BR" to it and loads the result as a class name. If the package or class were
        // renamed without this string, the lookup would throw MissingResourceException for every
        // locale.
        return "com.qualara.java_client.ui.dialogs.adv_stats.res.AdvStatsResBundle";
    }

    /**
     * ListResourceBundle calls this once per instance, while building its lookup map on the first
     * key request. The order of pairs therefore only matters for duplicate keys: the later pair
     * wins.
     */
    public Object[][] getContents() {
        // This returns the static array itself rather than a copy, so every instance of this
        // bundle reads the same table. Any change a caller made to an element would reach
        // instances whose lookup map is built after that change.
        return contents;
    }
}
