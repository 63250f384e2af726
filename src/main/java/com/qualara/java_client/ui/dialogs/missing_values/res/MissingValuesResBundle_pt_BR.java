/*
 * Supplies Brazilian Portuguese display text and keyboard mnemonics for a set of missing-value
 * analysis dialogs through Java's ListResourceBundle mechanism. ResourceBundle.getBundle, given
 * the base name and a pt_BR locale, finds this class by its name suffix, creates it through the
 * public no-argument constructor, and reads its key table from getContents. Keys starting with IDS
 * map to String text, and keys starting with IDK map to Integer character codes, so the two kinds
 * must be fetched differently. Two static helpers return the image folder path and the base bundle
 * name, and neither needs an instance.
 */
package com.qualara.java_client.ui.dialogs.missing_values.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle class containing String resources used by the Missing Values
 * Analysis dialog. Keys ending with "_KEY" define the alt mnemonic for the
 * indicated UI element that shares the rest of the key.
 */
public class MissingValuesResBundle_pt_BR extends ListResourceBundle {
    /**
     * Slash-separated rather than dotted, which is the form class-loader resource lookups expect.
     * The trailing slash lets callers append a bare file name directly, so IMAGES_DIR + "icon.png"
     * yields a complete resource path.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/missing_values/res/images/";

    /**
     * Must stay public and parameterless, because ResourceBundle.getBundle instantiates bundle
     * classes reflectively and cannot use any other constructor.
     */
    public MissingValuesResBundle_pt_BR() {
        // Only runs the ListResourceBundle constructor, and no key table is built at this point;
        // the parent reads getContents later, when the first key is requested.
        super();
    }

    /**
     * Returns the path, relative to the root of the java application, to the folder containing
     * icons and/or images used by this dialog.
     */
    public static String getImageFolder() {
        // Static, so the result never depends on the locale or on which bundle instance was
        // loaded; every caller gets the same constant.
        return IMAGES_DIR;
    }

    /**
     * Returns the name of the ResourceBundle to use by default.
     */
    public static String getDefaultResourceBundleName() {
        // Gives the dotted base name with no locale suffix, which is the form
        // ResourceBundle.getBundle expects. For example, getBundle(thisName, new Locale("pt",
        // "BR")) appends "_pt_BR" and resolves to this class, while other locales walk their own
        // candidate chain toward the base bundle. The literal is separate from the package
        // declaration, so a package rename must update both.
        return "com.qualara.java_client.ui.dialogs.missing_values.res.MissingValuesResBundle";
    }

    @Override
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy, so every call and every
        // instance sees the same rows.
        return contents;
    }

    private static final Object[][] contents = {

        // Main dialog strings
        { "IDS_MVA_SOURCE_LIST_LABEL", "" },
        { "IDK_MVA_SOURCE_LIST_LABEL_KEY", (int)'#' },
        { "IDS_MVA_TITLE", "Análise de valor omisso" },
        { "IDS_MVA_QUANTATIVE_VAR_LABEL", "Variáveis quantitativas:" },
        { "IDK_MVA_QUANTATIVE_VAR_LABEL_KEY", (int)'Q' },
        { "IDS_MVA_CATEGORICAL_VAR_LABEL", "Variáveis de categoria:" },
        { "IDK_MVA_CATEGORICAL_VAR_LABEL_KEY", (int)'C' },
        { "IDS_MVA_MAX_CATEGORIES_LABEL", "Máximo de categorias" },
        { "IDK_MVA_MAX_CATEGORIES_LABEL_KEY", (int)'X' },
        { "IDS_MVA_CASE_LABELS", "Rótulos de caso:" },
        { "IDK_MVA_CASE_LABELS_KEY", (int)'B' },
        { "IDS_MVA_USE_ALL_VARS_BUTTON", "Usar todas as variáveis" },
        { "IDK_MVA_USE_ALL_VARS_BUTTON_KEY", (int)'A' },
        { "IDS_MVA_PATTERNS_BUTTON", "Padrões..." },
        { "IDK_MVA_PATTERNS_BUTTON_KEY", (int)'T' },
        { "IDS_MVA_DESCRIPTIVES_BUTTON", "Descritivos..." },
        { "IDK_MVA_DESCRIPTIVES_BUTTON_KEY", (int)'D' },
        { "IDS_MVA_ESTIMATION_PANEL", "Estimação" },
        { "IDS_MVA_LISTWISE_CHECK", "Por lista" },
        { "IDK_MVA_LISTWISE_CHECK_KEY", (int)'L' },
        { "IDS_MVA_PAIRWISE_CHECK", "Por par" },
        { "IDK_MVA_PAIRWISE_CHECK_KEY", (int)'W' },
        { "IDS_MVA_EM_CHECK", "EM" },
        { "IDK_MVA_EM_CHECK_KEY", (int)'E' },
        { "IDS_MVA_REGRESSION_CHECK", "Regressão" },
        { "IDK_MVA_REGRESSION_CHECK_KEY", (int)'S' },
        { "IDS_MVA_VARIABLES_BUTTON", "Variáveis..." },
        { "IDK_MVA_VARIABLES_BUTTON_KEY", (int)'V' },
        { "IDS_MVA_EM_BUTTON", "EM..." },
        { "IDK_MVA_EM_BUTTON_KEY", (int)'M' },
        { "IDS_MVA_REGRESSION_BUTTON", "Regressão..." },
        { "IDK_MVA_REGRESSION_BUTTON_KEY", (int)'N' },

        // Descriptives dialog strings
        { "IDS_MVAD_DESC_TITLE", "Análise de valor omisso: descritivos" },
        { "IDS_MVAD_UNIVAR_STATS_CHECK", "Estatísticas univariadas" },
        { "IDK_MVAD_UNIVAR_STATS_CHECK_KEY", (int)'U' },
        { "IDS_MVAD_PERC_MATCH_CHECK", "Porcentagem incompatível" },
        { "IDK_MVAD_PERC_MATCH_CHECK_KEY", (int)'P' },
        { "IDS_MVAD_SORT_MISSING_VAL_CHECK", "Ordenar por padrões de valor omisso" },
        { "IDK_MVAD_SORT_MISSING_VAL_CHECK_KEY", (int)'S' },
        { "IDS_MVAD_TTEST_CHECK", "testes t com grupos formados por variáveis indicadoras" },
        { "IDK_MVAD_TTEST_CHECK_KEY", (int)'T' },
        { "IDS_MVAD_INCLUDE_PROB_CHECK", "Incluir probabilidades na tabela" },
        { "IDK_MVAD_INCLUDE_PROB_CHECK_KEY", (int)'B' },
        { "IDS_MVAD_CROSS_TAB_CHECK", "Tabulações cruzadas de variáveis de categoria e indicadoras" },
        { "IDK_MVAD_CROSS_TAB_CHECK_KEY", (int)'C' },
        { "IDS_MVAD_INDICATOR_VAR_STATS_PANEL", "Estatísticas de variável indicadora" },
        { "IDS_MVAD_OMIT_VAR_LABEL", "Omitir variáveis omissos inferiores a " },
        { "IDK_MVAD_OMIT_VAR_LABEL_KEY", (int)'O' },
        { "IDS_MVAD_PERC_CASES_LABEL", "% de casos" },

        // Patterns dialog strings
        { "IDS_MVAP_PATTERNS_TITLE", "Análise de valor omisso: padrões" },
        { "IDS_MVAP_DISPLAY_PANEL", "Exibir" },
        { "IDS_MVAP_VARIABLES_PANEL", "Variáveis" },
        { "IDS_MVAP_SORT_ORDER_PANEL", "Ordenação" },
        { "IDS_MVAP_TABULATED_CASES_CHECK", "Casos tabuados, agrupados por padrões de valores omissos" },
        { "IDK_MVAP_TABULATED_CASES_CHECK_KEY", (int)'T' },
        { "IDS_MVAP_TC_SORT_VARS_CHECK", "Variáveis de ordenação por padrão de valor omisso" },
        { "IDK_MVAP_TC_SORT_VARS_CHECK_KEY", (int)'B' },
        { "IDS_MVAP_CASES_MISSING_VAL_CHECK", "Casos com valores omissos, classificados por padrões de valores omissos" },
        { "IDK_MVAP_CASES_MISSING_VAL_CHECK_KEY", (int)'M' },
        { "IDS_MVAP_CMV_TC_SORT_VARS_CHECK", "Variáveis de ordenação por padrão de valor omisso" },
        { "IDK_MVAP_CMV_TC_SORT_VARS_CHECK_KEY", (int)'R' },
        { "IDS_MVAP_ALL_CASES_CHECK", "Todos os casos, classificados opcionalmente por variável selecionada" },
        { "IDK_MVAP_ALL_CASES_CHECK_KEY", (int)'A' },
        { "IDS_MVAP_OMIT_VAR_LABEL", "Omitir padrões com menos de " },
        { "IDK_MVAP_OMIT_VAR_LABEL_KEY", (int)'O' },
        { "IDS_MVAP_PERC_CASES_LABEL", "% de casos" },
        { "IDS_MVAP_MISSING_PATTERN_LABEL", "Padrões omissos para:" },
        { "IDK_MVAP_MISSING_PATTERN_LABEL_KEY", (int)'P' },
        { "IDS_MVAP_ADD_INFO_LABEL", "Informações adicionais para:" },
        { "IDK_MVAP_ADD_INFO_LABEL_KEY", (int)'D' },
        { "IDS_MVAP_SORT_BY_LABEL", "Ordenar por:" },
        { "IDK_MVAP_SORT_BY_LABEL_KEY", (int)'S' },
        { "IDS_MVAP_ASC_RADIO", "Ascendente" },
        { "IDK_MVAP_ASC_RADIO_KEY", (int)'C' },
        { "IDS_MVAP_DESC_RADIO", "Descendente" },
        { "IDK_MVAP_DESC_RADIO_KEY", (int)'E' },

        // Variables dialog strings
        { "IDS_MVAV_VARIABLES_TITLE", "Análise de valor omisso: variáveis para EM e regressão" },
        { "IDS_MVAV_VARIABLES_PANEL", "Variáveis" },
        { "IDS_MVAV_BOTH_PANEL", "Ambos" },
        { "IDS_MVAV_QUANTATIVE_VAR_RADIO", "Usar todas as variáveis quantitativas" },
        { "IDK_MVAV_QUANTATIVE_VAR_RADIO_KEY", (int)'A' },
        { "IDS_MVAV_SELECT_VAR_RADIO", "Selecionar variáveis" },
        { "IDK_MVAV_SELECT_VAR_RADIO_KEY", (int)'S' },
        { "IDS_MVAV_QUANTATIVE_VAR_LABEL", "Variáveis quantitativas:" },
        { "IDK_MVAV_QUANTATIVE_VAR_LABEL_KEY", (int)'Q' },
        { "IDS_MVAV_PREDICTED_VAR_LABEL", "Variáveis previstas:" },
        { "IDK_MVAV_PREDICTED_VAR_LABEL_KEY", (int)'D' },
        { "IDS_MVAV_PREDICTOR_VAR_LABEL", "Variáveis preditoras:" },
        { "IDK_MVAV_PREDICTOR_VAR_LABEL_KEY", (int)'R' },

        // EM dialog strings
        { "IDS_MVAE_EM_TITLE", "Análise de valor omisso: EM" },
        { "IDS_MVAE_DISTRIBUTION_PANEL", "Distribuição" },
        { "IDS_MVAE_NORMAL_RADIO", "Normal" },
        { "IDK_MVAE_NORMAL_RADIO_KEY", (int)'N' },
        { "IDS_MVAE_MIXED_NORMAL_RADIO", "Normal misto" },
        { "IDK_MVAE_MIXED_NORMAL_RADIO_KEY", (int)'M' },
        { "IDS_MVAE_STUDENTS_RADIO", "t de Student" },
        { "IDK_MVAE_STUDENTS_RADIO_KEY", (int)'S' },
        { "IDS_MVAE_MIX_PROP_LABEL", "Proporção da mistura:" },
        { "IDK_MVAE_MIX_PROP_LABEL_KEY", (int)'X' },
        { "IDS_MVAE_STD_DEV_LABEL", "Razão de desvio padrão:" },
        { "IDK_MVAE_STD_DEV_LABEL_KEY", (int)'D' },
        { "IDS_MVAE_DEGREE_FREEDOM_LABEL", "Graus de liberdade:" },
        { "IDK_MVAE_DEGREE_FREEDOM_LABEL_KEY", (int)'F' },
        { "IDS_MVAE_MAX_ITERATION_LABEL", "Máximo de iterações:" },
        { "IDK_MVAE_MAX_ITERATION_LABEL_KEY", (int)'I' },
        { "IDS_MVAE_SAVE_DATA_CHECK", "Salvar dados concluídos" },
        { "IDK_MVAE_SAVE_DATA_CHECK_KEY", (int)'V' },
        { "IDS_MVAE_CREATE_DATASET_RADIO", "Criar novo conjunto de dados" },
        { "IDK_MVAE_CREATE_DATASET_RADIO_KEY", (int)'T' },
        { "IDS_MVAE_DATASET_NAME_LABEL", "Nome do conjunto de dados:" },
        { "IDK_MVAE_DATASET_NAME_LABEL_KEY", (int)'A' },
        { "IDS_MVAE_WRITE_FILE_RADIO", "Gravar um novo arquivo de dados" },
        { "IDK_MVAE_WRITE_FILE_RADIO_KEY", (int)'E' },
        { "IDS_MVAE_FILE_BUTTON", "Arquivo..." },
        { "IDK_MVAE_FILE_BUTTON_KEY", (int)'L' },

        // Regression dialog strings
        { "IDS_MVAR_REGRESSION_TITLE", "Análise de valor omisso: regressão" },
        { "IDS_MVAR_ESTIMATION_ADJ_PANEL", "Ajustamento da estimação" },
        { "IDS_MVAR_RESIDUALS_RADIO", "Residuais" },
        { "IDK_MVAR_RESIDUALS_RADIO_KEY", (int)'R' },
        { "IDS_MVAR_NORMAL_VARIATES_RADIO", "Variáveis normais" },
        { "IDK_MVAR_NORMAL_VARIATES_RADIO_KEY", (int)'N' },
        { "IDS_MVAR_STUDENTS_VARIATES_RADIO", "Variáveis t de Student" },
        { "IDK_MVAR_STUDENTS_VARIATES_RADIO_KEY", (int)'S' },
        { "IDS_MVAR_DEGREE_FREEDOM_LABEL", "Graus de liberdade:" },
        { "IDK_MVAR_DEGREE_FREEDOM_LABEL_KEY", (int)'D' },
        { "IDS_MVAR_NONE_RADIO", "Nenhum" },
        { "IDK_MVAR_NONE_RADIO_KEY", (int)'O' },
        { "IDS_MVAR_MAX_PREDICTORS_CHECK", "Número máximo de preditores:" },
        { "IDK_MVAR_MAX_PREDICTORS_CHECK_KEY", (int)'X' },
        { "IDS_MVAR_SAVE_DATA_CHECK", "Salvar dados concluídos" },
        { "IDK_MVAR_SAVE_DATA_CHECK_KEY", (int)'V' },
        { "IDS_MVAR_CREATE_DATASET_RADIO", "Criar novo conjunto de dados" },
        { "IDK_MVAR_CREATE_DATASET_RADIO_KEY", (int)'T' },
        { "IDS_MVAR_DATASET_NAME_LABEL", "Nome do conjunto de dados:" },
        { "IDK_MVAR_DATASET_NAME_LABEL_KEY", (int)'A' },
        { "IDS_MVAR_WRITE_FILE_RADIO", "Gravar um novo arquivo de dados" },
        { "IDK_MVAR_WRITE_FILE_RADIO_KEY", (int)'E' },
        { "IDS_MVAR_FILE_BUTTON", "Arquivo..." },
        { "IDK_MVAR_FILE_BUTTON_KEY", (int)'L' },

        // Save file dialog strings
        { "IDS_MVA_SAVE_FILE_TITLE",  "Análise de valor omisso: salvar no arquivo" },
        { "IDS_MVA_FILE_FILTER", "SPSS Statistics (*.sav)" },
        { "IDS_MVA_FILE_EXTENSION", ".sav" },
        { "IDS_MVA_SAVE_FILE_EXTENSION", ".sav" },

        // Error messages
        { "ERR_MVA_OUTOFRANGE_WARNING", "Um valor na caixa de texto está fora do intervalo." },

    };

}
