/*
 * Supplies Brazilian Portuguese text and keyboard key codes for the multiple-imputation dialogs:
 * the pattern-analysis dialog, and the imputation dialog with its variable, method, output and
 * constraint tabs. The class is a ListResourceBundle, so callers reach it through ResourceBundle
 * rather than directly. getContents hands the base class a fixed key/value table, which it reads
 * on the first lookup and then uses to answer getObject, getString and getStringArray. Values come
 * in three kinds: String text, Integer character codes (under most IDK_ keys), and String arrays
 * of labels. Two static helpers expose a classpath image directory and the base bundle name
 * without needing an instance.
 */
package com.qualara.java_client.ui.dialogs.multiple_imputation.res;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix is what ResourceBundle.getBundle matches: asking for the base name with a
 * pt_BR locale selects this class. Keys absent from this table are then searched in the parent
 * bundles that getBundle chains behind it.
 */
public class MultipleImputationResBundle_pt_BR extends ListResourceBundle
{
	/**
	 * Written as a slash-separated classpath path with a trailing slash, so appending a file name
	 * directly gives a full resource path. Because it has no leading slash,
	 * ClassLoader.getResource reads it from the classpath root. Class.getResource would instead
	 * resolve it relative to the calling class's package.
	 */
	private static final String IMAGES_DIR ="com/qualara/java_client/ui/dialogs/multiple_imputation/res/images/";
    /**
     * Static, so the image location is available before or without loading any bundle instance.
     */
    public static String getImageFolder()
    {
        // Returns the constant itself, never null, and the same value on every call.
        return IMAGES_DIR;
    }
    
    /**
     * Gives the dot-separated base name without any locale suffix, which is the form
     * ResourceBundle.getBundle expects. Passing it together with a Locale lets the runtime pick
     * this class or a sibling locale variant.
     */
    public static String getDefaultResourceBundleName()
    {
        return "com.qualara.java_client.ui.dialogs.multiple_imputation.res.MultipleImputationResBundle";
    }

    /**
     * Each row is a two-element pair {key, value}, and keys are looked up by exact string match. A
     * null key or value makes the base class throw NullPointerException when it first loads the
     * table. Integer.valueOf('V') widens the char to int, giving 86, which equals KeyEvent.VK_V
     * because VK_A through VK_Z share the codes of 'A' through 'Z'. Tolerance choices are stored
     * as text, so a caller needing a number must parse it: Double.parseDouble("1E-007") gives
     * 1.0E-7. The two VARIABLE_TAB_MESG strings end and begin with a space, so whatever is placed
     * between them stays separated when they are joined.
     */
    private static final Object[][] contents = {
		{ "IDS_MI_AP_TITLE", "Analisar padrões" },
		{ "IDS_MI_AP_SOURCE_LIST_LABEL", "Variáveis:" },
		{ "IDK_MI_AP_SOURCE_LIST_LABEL_KEY", Integer.valueOf('V') },
		{ "IDS_MI_AP_ANALYSIS_VAR_LABEL", "Analisar através de variáveis:" },
		{ "IDK_MI_AP_ANALYSIS_VAR_LABEL_KEY", Integer.valueOf('A') },
		{ "IDS_MI_AP_WEIGHT_VAR_LABEL", "Ponderação de análise:" },
		{ "IDK_MI_AP_WEIGHT_VAR_LABEL_KEY", Integer.valueOf('W') },
		{ "IDS_MI_AP_OUTPUT_TITLE", "Saída" },
		{ "IDS_MI_AP_SUMMARY_LABEL", "Resumo de valores omissos" },
		{ "IDK_MI_AP_SUMMARY_LABEL_KEY", Integer.valueOf('S') },
		{ "IDS_MI_AP_PATTERNS_LABEL", "Padrões de valores omissos" },
		{ "IDK_MI_AP_PATTERNS_LABEL_KEY", Integer.valueOf('N') },
		{ "IDS_MI_AP_VARIABLE_LABEL", "Variáveis com a frequência mais alta de valores omissos" },
		{ "IDK_MI_AP_VARIABLE_LABEL_KEY", Integer.valueOf('H') },
		{ "IDS_MI_AP_MAX_TO_DISPLAY", "Número máximo de variáveis exibidas:" },
		{ "IDK_MI_AP_MAX_TO_DISPLAY_KEY", Integer.valueOf('X') },
		{ "IDS_MI_AP_MIN_TO_DISPLAY", "Porcentagem mínima omisso para a variável a ser exibida:" },
		{ "IDK_MI_AP_MIN_TO_DISPLAY_KEY", Integer.valueOf('N') },
		{ "ERR_MI_AP_ONE_TARGET_VAR_WARNING", "Pelo menos 2 variáveis são necessárias para concluir a análise. Inclua outra variável de análise." },
		{ "ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING1", "Insira um número máximo de variáveis a serem exibidas." },
		{ "ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING2", "O número máximo de variáveis a serem exibidas deve ser superior a zero." },
		{ "ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING3", "Insira uma porcentagem mínima omisso para as variáveis a serem exibidas." },
		{ "ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING4", "A porcentagem mínima omisso para variáveis a serem exibidas deve ser inferior a 100." },
	
		// Impute Missing Data 
	
		{"IDS_MI_IMPUTE_MISSING_DATA_TITLE","Imputar valores de dados omissos"},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_TITLE","Variáveis"},
		{"IDS_MI_IMPUTE_MISSING_METHOD_TAB_TITLE","Método"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TAB_TITLE","Restrições"},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_TAB_TITLE","Saída"},
		
		// Variable Tab
		
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL","Variáveis no modelo"},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL_KEY",Integer.valueOf('A')},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION","Imputações:  "},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION_KEY",Integer.valueOf('M')},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATA_LOCATION_TITLE","Localização dos dados imputados"},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL","Criar novo conjunto de dados"},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL_KEY",Integer.valueOf('C')},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL","Nome do conjunto de dados:"},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL_KEY",Integer.valueOf('D')},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL","Gravar em um novo arquivo de dados"},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL_KEY",Integer.valueOf('N')},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON","Navegar..."},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON_KEY",Integer.valueOf('B')},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1","Depois de gerar um conjunto de dados contendo os valores imputados, você pode usar os procedimentos de análise do SPSS Statistics marcados pelo ícone "},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2"," para analisar seus dados. Consulte a Ajuda para ver uma lista completa de procedimentos de análise compatíveis."},
		{"IDS_MI_IMPUTE_MISSING_SAVE_DIALOG_TITLE", "Imputar valores de dados omissos: salvar no arquivo" },
		{"IDS_MI_IMPUTE_MISSING_FILE_FILTER", "SPSS Statistics (*.sav)"},
		{"IDS_MI_IMPUTE_MISSING_FILE_FILTER_EXTN", ".sav"},
		{"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", "Insira o número de imputações."},
		{"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", "O número de imputações deve ser superior a zero."},
		
		// Method Tab
		
		{"IDS_MI_IMPUTE_MISSING_METHOD_IMPUTATION_TITLE","Método de imputação"},
		{"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO","Automático"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO_KEY",Integer.valueOf('A')},
		{"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_MESG","Esta opção escolhe automaticamente um método de imputação com base em uma verificação dos seus dados."},
		{"IDS_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO","Personalizado"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO_KEY",Integer.valueOf('C')},
		{"IDS_MI_IMPUTE_MISSING_METHOD_FCS_RADIO","Especificação totalmente condicional (MCMC)"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_FCS_RADIO_KEY",Integer.valueOf('F')},
		{"IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG","Este método é adequado para dados com um padrão arbitrário de valores omissos."},
		{"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO","Uniforme"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO_KEY",Integer.valueOf('M')},
		{"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_MESG","Este método é adequado quando os dados possuem um padrão monótono de valores omissos. Observe que a ordem das variáveis especificada na guia Variáveis afetará o resultado. "},
		{"IDS_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK","Incluir interações de dois fatores entre os preditores categóricos"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK_KEY",Integer.valueOf('N')},
		{"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL","Tipo de modelo para variáveis de escala:"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL_KEY",Integer.valueOf('D')},
		{"IDS_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL","Máximo de iterações:"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL_KEY",Integer.valueOf('X')},
		{"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL","Tolerância de singularidade:"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL_KEY",Integer.valueOf('S')},
		{"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_ARRARY", new String[] {"Regressão Linear","Correspondência da Média Preditiva (PMM)"}},
		{"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_ARRARY",  new String[] {"1E-007","1E-008","1E-009","1E-010","1E-011","1E-012"}},
		{"ERR_MI_IMPUTE_MISSING_METHOD_MESG1", "Insira o número máximo de iterações."},
		{"ERR_MI_IMPUTE_MISSING_METHOD_MESG2", "O número máximo de iterações deve ser superior a zero."},
		
		// Output Tab
		
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_DISPLAY_PANEL","Exibir"},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK","Modelo de imputação"},
		{"IDK_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK_KEY",Integer.valueOf('M')},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK","Estatística descritiva para variáveis com valores imputados"},
		{"IDK_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK_KEY",Integer.valueOf('D')},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_HISTORY_PANEL","Histórico de iteração"},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK","Criar histórico de iteração"},
		{"IDK_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK_KEY",Integer.valueOf('C')},
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL","Criar novo conjunto de dados"},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL_KEY",Integer.valueOf('C')},
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL","Nome do conjunto de dados:"},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL_KEY",Integer.valueOf('D')},
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL","Gravar em um novo arquivo de dados"},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL_KEY",Integer.valueOf('N')},
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON","Navegar..."},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON_KEY",Integer.valueOf('B')},
		
		// Constraints Tab
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_PANEL","Verificação de dados para resumo de variável"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON","Verificar dados"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON_KEY",Integer.valueOf('S')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON","Fazer nova verificação dos dados"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON_KEY",Integer.valueOf('S')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK","Número limite de casos verificados"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK_KEY",Integer.valueOf('L')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL","Casos:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL_KEY",Integer.valueOf('C')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL","Resumo da variável:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL_KEY",Integer.valueOf('V')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASES_SCANNED_LABEL","Casos verificados:"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL","Definir restrições:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL_KEY",Integer.valueOf('D')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK","Excluir variáveis com grandes quantidades de dados omissos"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK_KEY",Integer.valueOf('E')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL","Porcentagem máxima omisso:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL_KEY",Integer.valueOf('M')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL","Máximo de coletas de caso:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL_KEY",Integer.valueOf('A')},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL","Máximo de coletas de parâmetro:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL_KEY",Integer.valueOf('X')},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MESSAGE","O aumento das coletas de parâmetro máximo pode aumentar significativamente o tempo de análise."},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE","Variáveis no modelo"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_PERCENT_MISSING","Porcentagem omisso"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MIN","Mín. observado"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MAX","Máx. observado"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE_ROLE","Papel"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_ROLE_ARRARY", new String[] {"Imputar e usar como preditor","Apenas imputar","Usar apenas como preditor"}},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MIN","Mín."},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MAX","Máx."},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_ROUNDING","Arredondamento"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SUMMARY_TOOLTIP_TEXT","Verificar dados para visualizar resumos de variável"},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING1","Insira um valor para a porcentagem máxima omisso."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING2","O valor omisso máximo da porcentagem deve ser superior a zero e inferior a 100."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING3","Selecione uma variável para imputar"},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING4","O valor mínimo deve ser inferior ao valor máximo."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING5","Insira um número superior a zero."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING6","Insira um número inteiro superior a zero."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING7","Valor incorreto para o tipo de variável."},
		
		// Error Messages

		{"ERR_MI_IMPUTE_MISSING_NO_FILE_WARNING1","Especificar um arquivo."},
		{"ERR_MI_IMPUTE_MISSING_NO_DATASET_WARNING2","Especificar um conjunto de dados."},
		{"ERR_MI_IMPUTE_MISSING_DUPLICATE_DATASET_NAME_WARNING", "Não é permitido haver dois ou mais nomes iguais de novos conjuntos de dados especificados na caixa de diálogo."},
		{"ERR_MI_IMPUTE_MISSING_DUPLICATE_FILE_PATH_WARNING", "Dois ou mais nomes de novos arquivos especificados na caixa de diálogo não podem ser iguais."},
		
		// **** Common Items ****
		{"IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS",new String[] {"Todas as guias","Guia atual","Cancelar"}},
		{"ERR_MI_IMPUTE_MISSING_WARNING2","Você gostaria de redefinir todas as guias nesta janela ou redefinir apenas a guia atual?"},
		// **** End Common Items ****
    };
    
    /**
     * Called by ListResourceBundle, not normally by dialog code, which reads entries through the
     * inherited lookup methods. getString casts the value to String, so calling it on an Integer
     * entry such as IDK_MI_AP_SOURCE_LIST_LABEL_KEY throws ClassCastException; use getObject and
     * cast to Integer instead. Array entries such as IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS
     * come back from getStringArray in table order. Callers that pick an element by index
     * therefore depend on that order: index 0 there is "Todas as guias". A missing key throws
     * MissingResourceException once the parent chain is exhausted.
     */
    public Object[][] getContents()
    {
        // Hands back the static array itself rather than a copy, so every instance of this bundle
        // shares the same rows.
        return contents;
    }
}
