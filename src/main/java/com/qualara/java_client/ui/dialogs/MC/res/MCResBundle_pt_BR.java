/*
 * Supplies the Brazilian Portuguese text, mnemonic codes and image names for the simulation
 * dialogs as a table of key/value pairs. The standard resource-bundle lookup builds its key map
 * from getContents on first use, so the static contents array is the single source of every value.
 * Strings, String arrays and Integer codes share the one table, and each key's value type decides
 * which getter a caller must use. Image entries hold only file names, and getImageFolder supplies
 * the package-relative folder that turns them into full resource paths.
 * getDefaultResourceBundleName gives the base name under which lookup finds this class for the
 * pt_BR locale.
 */
package com.qualara.java_client.ui.dialogs.MC.res;

import java.util.ListResourceBundle;

/**
 * Lookup picks this class when a caller asks for the base bundle name with the pt_BR locale,
 * because the class name is that base name plus the _pt_BR suffix. Any key absent from contents
 * falls through to the parent bundles in the chain, ending at the base bundle, so a new key need
 * not be added here for lookup to succeed. A key that is missing from every bundle in the chain
 * makes lookup throw MissingResourceException. Renaming the class or moving it to another package
 * breaks that match, and the dialogs then silently get the fallback language.
 */
public class MCResBundle_pt_BR extends ListResourceBundle {
    /**
     * Returns the folder prefix held in IMAGES_DIR, which ends in a slash, so a caller can append
     * a file name read from an image entry without adding a separator. For example, the value of
     * IDS_MC_SIMULATED_FIELD_LOCK_IMAGE gives
     * "com/qualara/java_client/ui/dialogs/MC/res/images/lock.png". The path is slash-separated
     * with no leading slash, which is the form class-loader resource lookup takes. Being static,
     * it can be called without loading or instantiating the bundle.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     * Returns the base bundle name, which is this class's own fully qualified name without the
     * _pt_BR suffix. Passing it to ResourceBundle.getBundle with a pt_BR locale resolves to this
     * class, while other locales resolve to their own suffixed classes or to the base bundle. The
     * string is a literal, so moving or renaming the bundle classes means changing it here too, or
     * lookup fails with MissingResourceException. Being static, it lets callers find the bundle
     * name before any bundle has been loaded.
     */
    public static String getDefaultResourceBundleName () {
        return "com.qualara.java_client.ui.dialogs.MC.res.MCResBundle";
    }

    /**
     * Bundle loading creates the class through reflection, which requires a public constructor
     * that takes no arguments. Removing or hiding this constructor would make lookup skip the
     * class as a candidate for the pt_BR locale. No setup is needed here, because all the data
     * lives in the static contents array.
     */
    public MCResBundle_pt_BR() {
    }

    /**
     * Hands back the shared static array itself, not a copy, so every call sees the same rows. The
     * base class reads it once, on the first key lookup, and copies each pair into its internal
     * map, so later calls to getObject, getString or getStringArray do not touch the array again.
     * A row whose key or value is null makes that first lookup throw NullPointerException.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is one key and its value, in that order; row order does not affect lookup, but if a
     * key appears twice the later row replaces the earlier one in the map. IDS keys hold display
     * strings, and some use \n for line breaks. IDK keys hold Integer values built from a char, so
     * Integer.valueOf('E') stores 69 and Integer.valueOf('M') stores 77; read these with getObject
     * and cast, because getString on them throws ClassCastException. Keys ending in ARRARY, ARRAY
     * or ARRY hold String arrays for getStringArray. The %s entries follow Formatter syntax, while
     * IDS_MC_SIMULATED_FIELD_DIST_TOOLTIP uses MessageFormat's {0}.
     */
    private static final Object contents[][] = { 
    		{ "IDS_SIMULATION_GATING_TITLE", "Simulação: origem do Modelo" },
            { "IDS_SIMULATION_MANUALLY_LABEL", "Digite as equações" },
            { "IDK_SIMULATION_MANUALLY_LABEL_KEY", Integer.valueOf('E') },
            { "IDS_SIMULATION_MANUALLY_IMAGE", "manuTyped.png"},
            { "IDS_SIMULATION_LOAD_MODEL_LABEL", "Selecione o Arquivo de Modelo do SPSS" },
            { "IDK_SIMULATION_LOAD_MODEL_LABEL_KEY", Integer.valueOf('M') },
            { "IDS_SIMULATION_LOAD_MODEL_IMAGE", "loadModel.png"},
            { "IDS_SIMULATION_LOAD_PLAN_LABEL", "Abrir um Plano de Simulação Existente" },
            { "IDK_SIMULATION_LOAD_PLAN_LABEL_KEY", Integer.valueOf('S') },
            { "IDS_SIMULATION_LOAD_PLAN_IMAGE", "loadPlan.png"},
            { "IDS_SIMULATION_SELECTION_DESCRIPTION", "A simulação criará dados que são aplicados a modelos de estatística. Os modelos "
            		+ "podem ser arquivos de modelo existentes do SPSS Statistics ou podem ser inseridos manualmente como equações."},
            
            
            {"IDS_SIMULATION_GATING_ADVANCED_CHECK", "Abrir no Simulation Builder"},
            {"IDK_SIMULATION_GATING_ADVANCED_CHECK_KEY", Integer.valueOf('A') },
            {"IDS_SIMULATION_CREATE_DATA_IMAGE", "manuTyped.png"},
            {"IDS_SIMULATION_CREATE_DATA_LABEL", "Criar Dados Simulados"},
            {"IDK_SIMULATION_CREATE_DATA_LABEL_KEY", Integer.valueOf('C')},
            
            { "IDS_MC_TITLE", "Simulation Builder"},
            {"IDS_MC_MODEL_TAB_TITLE", "Modelo"},
            {"IDS_MC_SIMULATION_TAB_TITLE", "Simulação"},
            
            {"IDS_MC_SIMULATION_FIELD_SIDE_BAR_TITLE", "Campos Simulados"},
            { "IDS_MC_FIXED_VALUES_SIDE_BAR_TITLE", "Valores Fixos"},
            { "IDS_MC_CORRELATIONS_SIDE_BAR_TITLE", "Correlações"},
            {"IDS_MC_OPTIONS_SIDE_BAR_TITLE", "Opções Avançadas"},
            { "IDS_MC_DENSITY_FUNCTIONS_SIDE_BAR_TITLE", "Funções de Densidade"},
            {"IDS_MC_OUTPUT_SIDE_BAR_TITLE", "Saída"},
            { "IDS_MC_SAVE_SIDE_BAR_TITLE", "Salvar"},
            {"IDS_MC_EQUATION_EDITOR_TITLE", "Equation Editor"},
           
            {"IDS_MC_SIMULATION_TAB_SIDEBAR_LABEL", "Selecione um Item:"},
            {"IDK_MC_SIMULATION_TAB_SIDEBAR_LABEL_KEY", Integer.valueOf('L')},
            {"IDS_MC_SAVE_PLANE_BUTTON_LABEL", "Salvar a Simulação..."},
            {"IDK_MC_SAVE_PLANE_BUTTON_LABEL_KEY", Integer.valueOf('S')},
            {"IDS_MC_SIMULATED_TAB_INFO_ARRARY",  new String [] {"Campos Simulados", "Correlações", "Opções", "Saída"}},
    	
            {"IDS_MC_CORRELATIOM_EXCLUDE_MESG", "Entradas excluídas (distribuições fixas e categóricas): "},
            
            {"IDS_MC_MODEL_EQUATION_TABLE_LABEL", "Equação:"},
            {"IDK_MC_MODEL_EQUATION_TABLE_LABEL_KEY", Integer.valueOf('E')},
            {"IDS_MC_MODEL_EDIT_BUTTON", "Editar..."}, 
            {"IDK_MC_MODEL_EDIT_BUTTON_KEY", Integer.valueOf('E')},
            {"IDS_MC_MODEL_COPY_BUTTON", "Duplicar"},
            {"IDK_MC_MODEL_COPY_BUTTON_KEY", Integer.valueOf('C')}, 
            {"IDS_MC_MODEL_DELETE_BUTTON", "Excluir"},
            {"IDK_MC_MODEL_DELETE_BUTTON_KEY", Integer.valueOf('D')}, 
            
            {"IDS_MC_MODEL_FILE_TABLE_LABEL", "Arquivos de modelo:"},
            {"IDK_MC_MODEL_FILE_TABLE_LABEL_KEY", Integer.valueOf('M')},
            {"IDS_MC_EQUATION_COMMENT_LABEL", "Comentários:"},
            {"IDK_MC_EQUATION_COMMENT_LABEL_KEY", Integer.valueOf('M')},
            
            {"IDS_MC_MODEL_DELETE_MODEL_BUTTON", "Excluir"},
            {"IDK_MC_MODEL_DELETE_MODEL_BUTTON_KEY", Integer.valueOf('L')}, 
            
            {"IDS_MC_NAME_AND_TTYPE_TITLE", "Entradas Definidas"},
            {"IDS_MC_NAME_AND_TYPE_MSG", "Defina as entradas necessárias para o modelo que não ocorrem no conjunto de dados ativo."},
            {"IDS_MC_NAME_TYPE_NAME_LABEL", "Nome:"},
            {"IDK_MC_NAME_TYPE_NAME_LABEL_KEY", Integer.valueOf('N')},
            {"IDS_MC_NAME_TYPE_ROLE_LABEL", "Papel:"},
            {"IDK_MC_NAME_TYPE_ROLE_LABEL_KEY", Integer.valueOf('R')},
            
            {"IDS_MC_NAME_TYPE_TARGET_RADIO", "Resposta"}, 
            {"IDK_MC_NAME_TYPE_TARGET_RADIO_KEY", Integer.valueOf('T')},
            {"IDS_MC_NAME_TYPE_CREATE_TARGET_CHECK", "Crie uma saída para esse destino"}, 
            {"IDK_MC_NAME_TYPE_CREATE_TARGET_CHECK_KEY", Integer.valueOf('R')},
            
            
            
            {"IDS_MC_NAME_TYPE_DISTRIBUTION_BUTTON", "Entrada a ser simulada"},
            {"IDK_MC_NAME_TYPE_DISTRIBUTION_BUTTON_KEY", Integer.valueOf('S')}, 
            {"IDS_MC_NAME_TYPE_MEASUREMENT_LABEL", "Medição:"},
            {"IDK_MC_NAME_TYPE_MEASUREMENT_LABEL_KEY", Integer.valueOf('M')},
            {"IDS_MC_NAME_TYPE_FIXED_BUTTON", "Entrada de valor fixo"}, 
            {"IDK_MC_NAME_TYPE_FIXED_BUTTON_KEY", Integer.valueOf('F')},
            {"IDS_MC_NAME_TYPE_TYPE_LABEL", "Tipo:"},
            {"IDK_MC_NAME_TYPE_TYPE_LABEL_KEY", Integer.valueOf('Y')},
            {"IDS_MC_NAME_TYPE_DEFAULT_LABEL", "Padrão:"},
            {"IDK_MC_NAME_TYPE_DEFAULT_LABEL_KEY", Integer.valueOf('D')},
            
            {"IDS_MC_NAME_TYPE_VALUELABEL_LABEL", "Rótulos de valor:"},
            {"IDK_MC_NAME_TYPE_VALUELABEL_LABEL_KEY", Integer.valueOf('V')},
            
            
            {"IDS_MC_NAME_TYPE_TARGET_INPUT_TITLE", "Respostas e Entradas Simuladas"},
            {"IDS_MC_NAME_TYPE_TABLE_COL_NAME_ARRARY", new String [] {"Valor", "Rótulo"}},
            
            {"IDS_MC_NAME_TYPE_FIXED_TYPE_ARRARY", new String [] {"Numérico", "Sequência de caracteres"}}, 
            {"IDS_MC_NAME_TYPE_ML_ARRARY", new String [] {"Contínuo", "Sequência de caracteres", "Numérico Nominal", "Ordinal"}}, 
            {"IDS_MC_NAME_TYPE_TARGET_ML_ARRARY", new String [] {"Contínuo", "Nominal", "Ordinal"}}, 
            {"IDS_MC_NAME_TYPE_ML_FIT_SELECT_ARRARY", new String [] {"Contínuo", "Nominal", "Ordinal"}}, 
            
            
            {"IDS_MC_LOAD_PLAN_FILE_BUTTON", "Carregar um Arquivo de Simulação..."},
            {"IDK_MC_LOAD_PLAN_FILE_BUTTON_KEY", Integer.valueOf('S')},
            
            {"IDS_MC_MODEL_TAB_MODEL_SOURCE_LABEL", "Origem do modelo"},
            {"IDK_MC_MODEL_TAB_MODEL_SOURCE_LABEL_KEY", Integer.valueOf('M')},
            
            {"IDS_MC_LOAD_MODEL_FILE_BUTTON", "Selecione um arquivo de modelo do SPSS"},
            {"IDK_MC_LOAD_MODEL_FILE_BUTTON_KEY", Integer.valueOf('S')},
            
            {"IDS_MC_MODEL_ENTER_EQUATION_BUTTON", "Digite as equações do modelo"},
            {"IDK_MC_MODEL_ENTER_EQUATION_BUTTON_KEY", Integer.valueOf('T')},
            
            {"IDS_MC_MODEL_PMML_BROWER_BUTTON", "Navegar"},
            {"IDK_MC_MODEL_PMML_BROWER_BUTTON_KEY", Integer.valueOf('B')},
            
            {"IDS_MC_MODEL_PATH_LABEL", "Arquivo:"},
            {"IDS_MC_MODEL_MODEL_LABEL", "Modelo:"},
            {"IDS_MC_MODEL_INPUTS_LABEL", "Entradas:"},
            {"IDS_MC_MODEL_TARGET_LABEL", "Resposta:"},
           
            {"IDS_MC_MODEL_FILE_TABLE_HEADER_ARRARY", new String [] {"Resposta", "Entradas", "Modelo", "Arquivo", "Comentários"}}
            ,{"IDS_MC_NEW_EQUATION_BUTTON", "Nova Equação..."},
            {"IDK_MC_NEW_EQUATION_BUTTON_KEY", Integer.valueOf('N')},
            
            {"IDS_MC_MODEL_CREATE_DATA_BUTTON", "Criar dados simulados sem um modelo"},
            {"IDK_MC_MODEL_CREATE_DATA_BUTTON_KEY", Integer.valueOf('C')},
            {"IDS_MC_MODEL_CREATE_DATA_SOURCE_LABEL", "Campos no conjunto de dados:"},
            {"IDK_MC_MODEL_CREATE_DATA_SOURCE_LABEL_KEY", Integer.valueOf('D')},
            {"IDS_MC_MODEL_CREATE_DATA_TARGET_LABEL", "Campos a serem simulados:"},
            {"IDK_MC_MODEL_CREATE_DATA_TARGET_LABEL_KEY", Integer.valueOf('F')},
            {"IDS_MC_MODEL_CREATE_DATA_NEW_BUTTON", "Novo..."},
            {"IDK_MC_MODEL_CREATE_DATA_NEW_BUTTON_KEY", Integer.valueOf('N')},
            {"IDS_MC_MODEL_CREATE_DATA_EDIT_BUTTON", "Editar..."},
            {"IDK_MC_MODEL_CREATE_DATA_EDIT_BUTTON_KEY", Integer.valueOf('E')},
            {"IDS_MC_MODEL_CREATE_DATA_DELETE_BUTTON", "Excluir"},
            {"IDK_MC_MODEL_CREATE_DATA_DELETE_BUTTON_KEY", Integer.valueOf('D')},
            
            {"IDS_MC_NEW_EQUATION_INPUTS_LABEL", "Entradas Definidas:"},
            {"IDK_MC_NEW_EQUATION_INPUTS_LABEL_KEY", Integer.valueOf('P')}, 
            {"IDS_MC_NEW_EQUATION_FIELD_LABEL", "Campo:"},
            {"IDK_MC_NEW_EQUATION_FIELD_LABEL_KEY", Integer.valueOf('F')},
            {"IDS_MC_EQUATION_TABLE_HEADER_ARRARY", new String [] {"Resposta", "Expressão numérica", "Entradas", "Comentários"}},
            {"IDS_MC_NEW_EQUATION_TARGET_INCLUDED_CHECK", "Relatar o destino na saída"}, 
            {"IDK_MC_NEW_EQUATION_TARGET_INCLUDED_CHECK_KEY", Integer.valueOf('R')},
            {"IDS_MC_NEW_EQUATION_TARGET_LABEL", "Resposta:"},
            {"IDK_MC_NEW_EQUATION_TARGET_LABEL_KEY", Integer.valueOf('T')}, 
            {"IDS_MC_NEW_EQUATION_TARGET_EDIT", "Editar..."},
            {"IDK_MC_NEW_EQUATION_TARGET_EDIT_KEY", Integer.valueOf('I')},
            {"IDS_MC_NEW_EQUATION_TYPE_LABEL", "Editar..."},
            {"IDK_MC_NEW_EQUATION_TYPE_LABEL_KEY", Integer.valueOf('E')},
            {"IDS_MC_NEW_EQUATION_NEW_LABEL", "Novo..."},
            {"IDK_MC_NEW_EQUATION_NEW_LABEL_KEY", Integer.valueOf('N')},
            {"IDS_MC_NEW_EQUATION_EXPRESSION_LABEL", "Expressão numérica:"},
            {"IDK_MC_NEW_EQUATION_EXPRESSION_LABEL_KEY", Integer.valueOf('E')},
            {"IDS_MC_NEW_EQUATION_FUNCTION_GROUP_LABEL", "Grupo de função:"},
            {"IDK_MC_NEW_EQUATION_FUNCTION_GROUP_LABEL_KEY", Integer.valueOf('G')},
            {"IDS_MC_NEW_EQUATION_FUNCTION_AND_VARIABLE_LABEL", "Função e Variável Especial:"},
            {"IDK_MC_NEW_EQUATION_FUNCTION_AND_VARIABLE_LABEL_KEY", Integer.valueOf('U')},
            
            {"IDS_MC_XML_FILE_FILTER_ARRY", new String [] {"Linguagem de marcação extensível (*.xml)", "Linguagem de Marcação Extensível (*.pmml)", "Arquivo compactado (*.zip)"}},
            {"IDS_MC_XML_FILE_EXT_ARRY", new String [] {".xml", ".pmml", ".zip"}},
            {"IDS_MC_SAV_FILE_FILTER", "SPSS Statistics (*.sav)"}, 
            {"IDS_MC_SAV_FILE_EXT", ".sav"},
            {"IDS_MC_EXCEL_FILE_FILTER_ARRAY", new String [] {"Excel 2007 até 2010 (*.xlsx)", "Excel 97 até 2003 (*.xls)"}}, 
            {"IDS_MC_EXCEL_FILE_EXT_ARRAY", new String [] {".xlsx", ".xls"}},
            
            {"IDS_MC_SAVE_DIALOG_TITLE", "Salvar dados como"},
            {"IDS_MC_SIMULATED_FIELD_LABEL", "Entradas Simuladas:"},
            {"IDK_MC_SIMULATED_FIELD_LABEL_KEY", Integer.valueOf('I')},
            {"IDS_MC_SIMULATED_FIELD_TIME_STAMP", "(Salvo pela Última Vez: %s)"}, 
            {"IDS_MC_SIMULATED_FIELD_FITALL_BUTTON", "Ajustar Todos"},
            {"IDK_MC_SIMULATED_FIELD_FITALL_BUTTON_KEY", Integer.valueOf('A')},
            {"IDS_MC_SIMULATED_FIELD_FIT_SELECTED_BUTTON", "Ajuste"},
            {"IDK_MC_SIMULATED_FIELD_FIT_SELECTED_BUTTON_KEY", Integer.valueOf('F')},
            {"IDS_MC_SIMULATED_FIELD_FIT_DETAIL_BUTTON", "Detalhes de Ajuste..."}, 
            {"IDK_MC_SIMULATED_FIELD_FIT_DETAIL_BUTTON_KEY", Integer.valueOf('D')},
            {"IDS_MC_SIMULATED_FIELD_ITERATE_BUTTON", "Análise de Sensibilidade..."},
            {"IDK_MC_SIMULATED_FIELD_ITERATE_BUTTON_KEY", Integer.valueOf('S')},
            
            {"IDS_MC_SIMULATED_FIELD_LOCK_IMAGE", "lock.png"},
            {"IDS_MC_SIMULATED_FIELD_NOT_SET_IMAGE", "FitBefore.png"},
            {"IDS_MC_SIMULATED_FIELD_NOT_SET_SMALL_IMAGE", "FitBeforeSmall.png"},
            {"IDS_MC_SIMULATED_FIELD_MANUAL_DEFINE_IMAGE", "MatchedManual.png"},
            {"IDS_MC_SIMULATED_FIELD_MANUAL_DEFINE_SMALL_IMAGE", "MatchedManualSmall.png"},
            {"IDS_MC_SIMULATED_FIELD_MATCH_FITTED_IMAGE", "MatchFit.png"},
            {"IDS_MC_SIMULATED_FIELD_MATCH_FITTED_SMALL_IMAGE", "MatchFitSmall.png"},
            {"IDS_MC_SIMULATED_FIELD_NOT_FIT_IMAGE", "NotSet.png"},
            {"IDS_MC_SIMULATED_FIELD_NOT_FIT_SMALL_IMAGE", "NotSetSmall.png"},
            {"IDS_MC_SIMULATED_FIELD_OVERRIDDEN_IMAGE", "MatchedOverridden.png"},
            {"IDS_MC_SIMULATED_FIELD_OVERRIDDEN_SMALL_IMAGE", "MatchedOverridden.png"},
            
            {"IDS_MC_SIMULATED_FIELD_NOT_SET_TOOLTIP", "A distribuição foi ajustada a um campo que não está mais disponível"}, 
            {"IDS_MC_SIMULATED_FIELD_MANUAL_DEFINE_TOOLTIP", "Distribuição personalizada"},
            {"IDS_MC_SIMULATED_FIELD_MATCH_FITTED_TOOLTIP", "ajustado"},
            {"IDS_MC_SIMULATED_FIELD_NOT_FIT_TOOLTIP", "Distribuição não definida"},
            {"IDS_MC_SIMULATED_FIELD_OVERRIDDEN_TOOLTIP", "Ajuste alternativo selecionado"},
            
            {"IDS_MC_SIMULATED_FIELD_TABLE_COLUMN_NAME_ARRARY", new String [] {"Entrada", "Medição", "Ajustar para...", "Distribuição"}},
            {"IDS_MC_SIMULATED_FIELD_TABLE_LOCK", "Bloqueio"},
            {"IDS_MC_SIMULATED_FIELD_TOOLTIP_TEXT", "Tabela de Campos Simulados"},
            {"IDS_MC_FITALL_TITLE", "Ajustar Todos os Resultados"},
            {"IDS_MC_SIMULATED_FIELD_TABLE_PARAMETERS", "Parâmetros:" },
            {"IDK_MC_SIMULATED_FIELD_TABLE_PARAMETERS_KEY", Integer.valueOf('T')}, 
            {"IDS_MC_SIMULATED_FIELD_TABLE_FITTO_NONE", "- Nenhum -"},
            {"IDS_MC_SIMULATED_FIELD_DIST_NORMAL_HELP", "Distribuição: Normal\nIntervalo: contínuo. \n"
                + "Exemplo: a média de altura da pessoa em uma população. (*Min e Max são opcionais.)"},
            {"IDS_MC_SIMULATED_FIELD_DIST_NORMAL_HELP_IMAGE", "Normal.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_NORMAL_HELP_IMAGE_COMMA", "Normal_L.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL_HELP", "Distribuição: Binomial\nIntervalo: números inteiros maiores ou iguais a zero. \n"
                + "Exemplo: número de gols marcados sendo especificado um número fixo de tentativas." },
            {"IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL_HELP_IMAGE", "Binomial.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL_HELP_IMAGE_COMMA", "Binomial_L.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_HELP", "Distribuição: Binominal Negativa \nIntervalo: números inteiros maiores ou iguais a zero. \n"
                + "Exemplo: o número de meses até que uma peça do mecanismo falhe.  (*Min e Max são opcionais)"}, 
            {"IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_HELP_IMAGE", "NegBinomial.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_HELP_IMAGE_COMMA", "NegBinomial_L.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL_HELP", "Distribuição: categórica\n"
                    + "Um conjunto de duas ou mais categorias distintas, cada uma com sua própria probabilidade de ocorrência. \n"
                    + "Exemplos: sexo ou Códigos de Endereçamento Postal."},
            {"IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL_HELP_IMAGE", "Categorical.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL_HELP_IMAGE_COMMA", "Categorical_L.png"},        
            {"IDS_MC_SIMULATED_FIELD_DIST_EMPIRICAL_HELP", "Distribuição: Empírica\nUma probabilidade de cada valor derivado diretamente dos dados."},
            {"IDS_MC_SIMULATED_FIELD_DIST_POISSON_HELP", "Distribuição: Poisson\nIntervalo: números inteiros maiores ou iguais a zero. \n"
                    + "Exemplo: número de casas que serão vendidas com determinada média conhecida. (*Min e Max são opcionais)"},
            {"IDS_MC_SIMULATED_FIELD_DIST_POISSON_HELP_IMAGE", "Poisson.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_POISSON_HELP_IMAGE_COMMA", "Poisson_L.png"},        
            {"IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL_HELP", "Distribuição: Lognormal\nIntervalo: positivo contínuo.  \n"
                    + "Exemplo: a concentração de poluição após um vazamento (*Min e Max são opcionais)"},
            {"IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL_HELP_IMAGE", "LogNormal.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL_HELP_IMAGE_COMMA", "LogNormal_L.png"}, 
            {"IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR_HELP", "Distribuição: triangular\nIntervalo: contínuo em um intervalo especificado. \n"
                    + "Exemplo: tempo necessário para concluir uma tarefa, quando fornecida uma alocação de tempo específica."},
            {"IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR_HELP_IMAGE", "Triangle.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR_HELP_IMAGE_COMMA", "Triangle_L.png"},         
            {"IDS_MC_SIMULATED_FIELD_DIST_UNIFORM_HELP", "Distribuição: uniforme\nIntervalo: contínuo em um intervalo especificado. \n"
                    + "Exemplo: resultado de um gerador de números aleatórios."},
            {"IDS_MC_SIMULATED_FIELD_DIST_UNIFORM_HELP_IMAGE", "Uniform.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_UNIFORM_HELP_IMAGE_COMMA", "Uniform_L.png"},                 
            {"IDS_MC_SIMULATED_FIELD_DIST_GAMMA_HELP", "Distribuição: gama\nIntervalo: positivo contínuo. \n"
                    + "Exemplo: quantidade de chuva diária.  (*Min e Max são opcionais.)"},
            {"IDS_MC_SIMULATED_FIELD_DIST_GAMMA_HELP_IMAGE", "Gamma.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_GAMMA_HELP_IMAGE_COMMA", "Gamma_L.png"},            
            {"IDS_MC_SIMULATED_FIELD_DIST_WEIBULL_HELP", "Distribuição: Weibull\nIntervalo: positivo contínuo.  \n"
                    + "Exemplo: tempo de falha de uma peça do mecanismo. (*Min e Max são opcionais)"},
            {"IDS_MC_SIMULATED_FIELD_DIST_WEIBULL_HELP_IMAGE", "Weibull.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_WEIBULL_HELP_IMAGE_COMMA", "Weibull_L.png"},            
            {"IDS_MC_SIMULATED_FIELD_DIST_BETA_HELP", "Distribuição: Beta\nIntervalo: contínuo, 0 a 1. \n"
                    + "Exemplo: a probabilidade de um cliente fazer uma compra.  (*Min e Max são opcionais.)"},
            {"IDS_MC_SIMULATED_FIELD_DIST_BETA_HELP_IMAGE", "Beta.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_BETA_HELP_IMAGE_COMMA", "Beta_L.png"},            
            {"IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL_HELP", "Distribuição: Exponencial\nIntervalo: positivo e contínuo. \n"
                    + "Exemplo: probabilidade de uma tempestade atingir uma localização dada a distância em que se encontra. (*Min e Max são opcionais.)"},
            {"IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL_HELP_IMAGE", "Exponential.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL_HELP_IMAGE_COMMA", "Exponential_L.png"},            
            {"IDS_MC_SIMULATED_FIELD_DIST_RANGE_HELP", "Distribuição: intervalo\nUm conjunto de intervalos em uma escala contínua. \n"
                    + "Exemplo: idade dos respondentes dividida em categorias, 'Criança Pequena', 'Pré-adolescente', 'Adolescente', etc."},
            {"IDS_MC_SIMULATED_FIELD_DIST_RANGE_HELP_IMAGE", "Ranges.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_RANGE_HELP_IMAGE_COMMA", "Ranges_L.png"},            
            {"IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI_HELP", "Distribuição: Bernoulli\nPossui apenas dois valores, um único evento Não/Sim. \n"
                    + "Exemplo: uma única moeda ao ar."},
            {"IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI_HELP_IMAGE", "Bernoulli.png"},
            {"IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI_HELP_IMAGE_COMMA", "Bernoulli_L.png"},            

            {"IDS_MC_SIMULATED_FIELD_DIST_FIXED_HELP", "Distribuição: fixa\nUma constante."},
            
            {"IDS_MC_CORRELATION_PANEL_HELP",
					"As correlações são usadas para garantir que os "
							+ "relacionamentos esperados entre as variáveis de entrada sejam "
							+ "preservados ao serem simuladas. Por exemplo, altura e "
							+ "ponderação são correlacionados. Se o valor simulado de altura é "
							+ "alto, espera-se que o valor simulado da ponderação também seja alto." },
          
            {"IDS_MC_OPTION_PANEL_HELP",
					"O Número de Casos a Simular determina quantos casos de cada entrada "
							+ "serão criados. Pode ser um número fixo ou baseado em um teste "
							+ "estatístico. O Ajuste de Distribuição determina como as "
							+ "distribuições são criadas a partir dos dados e selecionadas." },
            {"IDS_MC_DF_PDF_HELP",
					"Função de Densidade de Probabilidade - Exibe a probabilidade de cada "
							+ "valor. Podem ser definidas regiões para determinar a probabilidade "
							+ "de um dado resultado." },
            {"IDS_MC_DF_PDF_HELP_IMAGE", "PFDexample.png"},
            {"IDS_MC_DF_CDF_HELP_IMAGE", "CDFexample.png"},
            {"IDS_MC_DF_CDF_HELP",
					"Função de Distribuição Acumulativa - Exibe a probabilidade "
							+ "acumulativa de cada valor." },
            {"IDS_MC_OUTPUT_TORNADO_HELP",
					"Gráfico de tornado - Exibe os valores estatísticos como barras "
							+ "horizontais, radiando para cada lado de uma linha axial. Cada barra " +
							"representa um campo de entrada diferente e são ordenadas da menor para a maior." },
            {"IDS_MC_OUTPUT_TORNADO_HELP_IMAGE", "Tornadoexample.png"},
            {"IDS_MC_OUTPUT_BOXPLOT_HELP",
					"Box Plot - Exibe a distribuição dos valores de destino." },
            {"IDS_MC_OUTPUT_BOXPLOT_HELP_IMAGE", "Boxexample.png"},
            {"IDS_MC_OUTPUT_SCATTER_PLOT_HELP",
					"Gráfico de dispersão - Exibe o resultado calculado do destino contra " +
							"a entrada simulada. Cria um gráfico separado para cada entrada." },
            {"IDS_MC_OUTPUT_SCATTER_PLOT_HELP_IMAGE", "ScatterExample.png"},
            {"IDS_MC_SAVE_PANEL_HELP",
					"O Arquivo de Plano contem todas as informações necessárias para " +
					"executar uma simulação. Dados Simulados são todas as entradas " +
							"simuladas e valores de destino calculados criados quando a " +
							"simulação é executada." },
            
            {"IDS_MC_SIMULATED_PARAM_NAME_MEAN", "média" },
            {"IDS_MC_SIMULATED_PARAM_NAME_STDDEV", "stddev" },
            {"IDS_MC_SIMULATED_PARAM_NAME_N", "n" },
            {"IDS_MC_SIMULATED_PARAM_NAME_PROB", "prob." },
            {"IDS_MC_SIMULATED_PARAM_NAME_THRESH", "limite" },
            {"IDS_MC_SIMULATED_PARAM_NAME_MIN", "mín." },
            {"IDS_MC_SIMULATED_PARAM_NAME_MAX", "máx." },
            {"IDS_MC_SIMULATED_PARAM_NAME_NBINS", "nbins" },
            {"IDS_MC_SIMULATED_PARAM_NAME_A", "a" },
            {"IDS_MC_SIMULATED_PARAM_NAME_B", "b" },
            {"IDS_MC_SIMULATED_PARAM_NAME_C", "c" },
            {"IDS_MC_SIMULATED_PARAM_NAME_MODE", "moda" },
            {"IDS_MC_SIMULATED_PARAM_NAME_SHAPE", "forma" },
            {"IDS_MC_SIMULATED_PARAM_NAME_SCALE", "escala" },
            {"IDS_MC_SIMULATED_PARAM_NAME_SHAPE_1", "forma1" },
            {"IDS_MC_SIMULATED_PARAM_NAME_SHAPE_2", "forma2" },
            {"IDS_MC_SIMULATED_PARAM_NAME_VALUE", "valor" },

            {"IDS_MC_SIMULATED_FIELD_DIST_NONE", "Nenhum"},
            {"IDS_MC_SIMULATED_FIELD_DIST_NORMAL", "Normal"},
            {"IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL", "Binomial"},
            {"IDS_MC_SIMULATED_FIELD_DIST_NEGBIN", "Binomial Negativo - Falhas"},
            {"IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_TRIAL", "Binomial Negativo - Testes"},
            {"IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL", "Categórico"},
            {"IDS_MC_SIMULATED_FIELD_DIST_EMPIRICAL", "Empírico"},
            {"IDS_MC_SIMULATED_FIELD_DIST_POISSON", "Poisson"},
            {"IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL", "Log-normal"},
            {"IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR", "Triangular"},
            {"IDS_MC_SIMULATED_FIELD_DIST_UNIFORM", "Uniforme"},
            {"IDS_MC_SIMULATED_FIELD_DIST_GAMMA", "Gama"},
            {"IDS_MC_SIMULATED_FIELD_DIST_WEIBULL", "Weibull"},
            {"IDS_MC_SIMULATED_FIELD_DIST_BETA", "Beta"},
            {"IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL", "Exponencial"},
            {"IDS_MC_SIMULATED_FIELD_DIST_RANGE", "Intervalo"},
            {"IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI", "Bernoulli"},
            {"IDS_MC_SIMULATED_FIELD_DIST_FIXED", "Corrigido"},
            
            {"IDS_MC_SIMULATED_FIELD_DIST_TOOLTIP", "Imagem de exemplo de {0}"},
            {"IDS_MC_FIT_SELECTED_TITLE", "Detalhes de Ajuste"}, 
            {"IDS_MC_FIT_SELECTED_FIELD_TO_FIT_LABEL", "Entrada:"}, 
            {"IDK_MC_FIT_SELECTED_FIELD_TO_FIT_LABEL_KEY", Integer.valueOf('I')}, 
            {"IDS_MC_FIT_SELECTED_GENERATE_FIT_BUTTON", "Executar Reajuste"}, 
            {"IDK_MC_FIT_SELECTED_GENERATE_FIT_BUTTON_KEY", Integer.valueOf('R')},
            {"IDS_MC_FITTED_RESULT_NAME_ARRARY", new String[] {"Usar", "Distribuição", "Estatística de Ajuste", "Parâmetros", "Reajustar"}},
            {"IDS_MC_FIT_SELECTED_FITTED_TABLE_LABEL", "Distribuições:"}, 
            {"IDK_MC_FIT_SELECTED_FITTED_TABLE_LABEL_KEY", Integer.valueOf('D')}, 
            {"IDS_MC_FIT_SELECTED_MLEVL_LABEL", "Tratar como (Medida):"}, 
            {"IDK_MC_FIT_SELECTED_MLEVL_LABEL_KEY", Integer.valueOf('M')},
            {"IDS_MC_FIT_SELECTED_FITTED_COLUMN_ARRAY", new String[] {"Sim", "Não"}},
            {"IDS_MC_FIT_SELECTED_NOT_FIT", "Não ajustado"},
            {"IDS_MC_FIT_SELECTED_CANNOT_BE_FIT", "Não pode ser ajustado"},
            {"IDS_MC_FIT_SELECTED_NOT_USED", "Não usar"}, 
            {"IDS_MC_FIT_SELECTED_USE", "Usar"},
            {"IDS_MC_FIT_SELECTED_FIT", "Ajuste"},
            {"IMS_MC_MLEVEL_CONTINOUS", "Contínuo" }, 


            
            {"IDS_MC_SENSITIVITY_TITLE", "Análise de Sensibilidade"},
            {"IDS_MC_SENSITIVITY_MESSAGE", "Um campo simulado ou valor fixo pode ser iterado para realizar a análise de sensibilidade. Um " +
                    "único parâmetro pode ser variado para testar o impacto de diferentes valores no destino."},
            {"IDS_MC_SENSITIVITY_NUM_ITERATIOM_SPINNER", "Entrada:"},
            {"IDS_MC_SENSITIVITY_MANUALLY_SET_BUTTON", "Sem iterações "},
            {"IDK_MC_SENSITIVITY_MANUALLY_SET_BUTTON_KEY", Integer.valueOf('N')}, 
            {"IDS_MC_SENSITIVITY_THROUGH_ITERATION_BUTTON", "Iterar"}, 
            {"IDK_MC_SENSITIVITY_THROUGH_ITERATION_BUTTON_KEY", Integer.valueOf('I')}, 
            {"IDS_MC_SENSITIVITY_PARAMETER_COMBO", "Parâmetro para iterar:"},
            {"IDK_MC_SENSITIVITY_PARAMETER_COMBO_KEY", Integer.valueOf('P')},
            {"IDS_MC_SENSITIVITY_PARAMETER_TABLE_LABEL", "Valor de parâmetro por iteração:"},
            {"IDK_MC_SENSITIVITY_PARAMETER_TABLE_LABEL_KEY", Integer.valueOf('V')},

            {"IDS_MC_SENSITIVITY_PARAMETER_TABLE_COLUMN_ARRAY", new String[] {"", "Valor"}},

            {"IDS_MC_CORRELATION_RECALCULATE_BUTTON", "Recalcular correlações ao ajustar"},
            {"IDK_MC_CORRELATION_RECALCULATE_BUTTON_KEY", Integer.valueOf('C')},
            {"IDS_MC_CORRELATION_DONNOT_BUTTON", "Não recalcular correlações ao ajustar"},
            {"IDK_MC_CORRELATION_DONNOT_BUTTON_KEY", Integer.valueOf('D')},
            {"IDS_MC_CORRELATION_STRUCT_COMBO", "Estrutura de Correlações:"},
            {"IDK_MC_CORRELATION_STRUCT_COMBO_KEY", Integer.valueOf('C')},
            
            {"IDS_MC_CORRELATION_STRUCT_COMBO_ARRAY", new String[] {"Não estruturado", "Fator de primeira ordem com diagonal constante"}},
            {"IDS_MC_CORRELATION_RESET_BUTTON", "Redefinir"},
            {"IDK_MC_CORRELATION_RESET_BUTTON_KEY", Integer.valueOf('F')}, 
            {"IDS_MC_CORRELATION_VALIDATE_BUTTON", "Validar"},
            {"IDK_MC_CORRELATION_VALIDATE_BUTTON_KEY", Integer.valueOf('F')}, 
            
            {"IDS_MC_CORRELATION_TABLE_LABEL", "Correlações:"},
            {"IDK_MC_CORRELATION_TABLE_LABEL_KEY", Integer.valueOf('O')},
            {"IDS_MC_CORRELATION_REST_MESG", "Redefinir os valores de todas as correlações para 0?"},
            {"IDS_MC_CORRELATION_CORR_CROSSTAB_CHECK", "Usar tabela de contingência ajustada de vários modos para entradas com uma distribuição categórica"},
            {"IDK_MC_CORRELATION_CORR_CROSSTAB_CHECK_KEY", Integer.valueOf('U')},

            {"IDS_MC_CORRELATION_CONTIGENCY_FROM_DATA_BUTTON", "Calcular tabela de contingência a partir do conjunto de dados ativo"},
            {"IDK_MC_CORRELATION_CONTIGENCY_FROM_DATA_BUTTON_KEY", Integer.valueOf('M')},
            {"IDS_MC_CORRELATION_CONTIGENCY_FROM_PLAN_BUTTON", "Usar tabela de contingência a partir do plano de simulação carregado"},
            {"IDK_MC_CORRELATION_CONTIGENCY_FROM_PLAN_BUTTON_KEY", Integer.valueOf('N')},
            
            {"IDK_MC_CORRELATION_CORR_CROSSTAB_INFO", "Todas as entradas ajustadas com uma distribuição categórica são incluídas na tabela de contingência quando a tabela é calculada a partir do conjunto de dados ativo. Modificando uma entrada, ele será removida da tabela de contingência."},
            
            {"IDS_MC_OPTION_MAX_CASES_TITLE", "Número de Casos a Simular"},
            {"IDS_MC_OPTION_NUM_SIMULATED_CASE_LABEL", "Número Máximo de Casos"},
            {"IDS_MC_OPTION_TARGET_COMBO_LABEL", "Resposta para critérios de parada:"},
            {"IDK_MC_OPTION_TARGET_COMBO_LABEL_KEY", Integer.valueOf('S')},
            
            {"IDK_MC_OPTION_NUM_SIMULATED_CASE_LABEL_KEY", Integer.valueOf('M')},
            {"IDS_MC_OPTION_NUM_SIMULATED_CASE_LABEL_TAIL", "(Aplicar a todos os três critérios de parada)"},
            
            {"IDS_MC_OPTION_STOP_CRITERIA_LABEL", "Critérios de Parada"}, 
            {"IDS_MC_OPTION_STOP_CRITERIA_RADIO_NONE", "Continuar até que o máximo seja atingido"},
            {"IDK_MC_OPTION_STOP_CRITERIA_RADIO_NONE_KEY", Integer.valueOf('X')},
            {"IDS_MC_OPTION_STOP_CRITERIA_RADIO_BY_TAIL", "Parar quando as extremidades tiverem sido amostradas"}, 
            {"IDK_MC_OPTION_STOP_CRITERIA_RADIO_BY_TAIL_KEY", Integer.valueOf('T')},
            {"IDS_MC_OPTION_STOP_TAIL_TYPE", "Tipo:"},
            {"IDK_MC_OPTION_STOP_TAIL_TYPE_KEY", Integer.valueOf('Y')},
            {"IDS_MC_OPTION_STOP_TAIL_TYPE_ARRAY", new String[] { "Percentil", "Valor"}},
            {"IDS_MC_OPTION_STOP_TAIL_SIDE", "Lado:"},
            {"IDK_MC_OPTION_STOP_TAIL_SIDE_KEY", Integer.valueOf('D')},
            {"IDS_MC_OPTION_STOP_TAIL_SIDE_ARRAY", new String[] { "Esquerdo", "Direito"}},
            {"IDS_MC_OPTION_STOP_TAIL_PERCENTILE", "Percentil:"},
            {"IDK_MC_OPTION_STOP_TAIL_PERCENTILE_KEY", Integer.valueOf('P')},
            {"IDS_MC_OPTION_STOP_TAIL_FREQ", "Frequência:"},
            {"IDK_MC_OPTION_STOP_TAIL_FREQ_KEY", Integer.valueOf('Q')},
            {"IDS_MC_OPTION_STOP_TAIL_VALUE", "Valor:"},
            {"IDK_MC_OPTION_STOP_TAIL_VALUE_KEY", Integer.valueOf('V')},

            {"IDS_MC_OPTION_STOP_CRITERIA_RADIO_BY_THRESHOLD", "Parar quando o intervalo de confiança da média estiver dentro do limite especificado"},
            {"IDK_MC_OPTION_STOP_CRITERIA_RADIO_BY_THRESHOLD_KEY", Integer.valueOf('W')},
            
            
            {"IDS_MC_OPTION_STOP_CRITERIA_THRESH_TYPE", "Tipo de Limite:"},
            {"IDK_MC_OPTION_STOP_CRITERIA_THRESH_TYPE_KEY", Integer.valueOf('Y')},
            {"IDS_MC_OPTION_STOP_THRESH_TYPE_ARRAY", new String[] { "Porcentagem", "Valor"}},
            {"IDS_MC_OPTION_STOP_THRESH_PERCENTILE", "Limite como Porcentagem:"},
            {"IDK_MC_OPTION_STOP_THRESH_PERCENTILE_KEY", Integer.valueOf('P')},
            {"IDS_MC_OPTION_STOP_CRITERIA_CONFIDENCE", "Confiança:"},
            {"IDK_MC_OPTION_STOP_CRITERIA_CONFIDENCE_KEY", Integer.valueOf('C')}, 
            {"IDS_MC_OPTION_STOP_THRESH_VALUE", "Limite como Valor:"},
            {"IDK_MC_OPTION_STOP_THRESH_VALUE_KEY", Integer.valueOf('V')},

            {"IDS_MC_OPTION_EMPIRICAL_PANLE_TITLE", "Distribuição Empírica"},
            {"IDS_MC_OPTION_EMPIRICAL_BIN_LABEL", "Categorias:"}, 
            {"IDK_MC_OPTION_EMPIRICAL_BIN_LABEL_KEY", Integer.valueOf('I')},

            {"IDS_MC_OPTION_RANDOM_SEED_PANLE_TITLE", "Semente Aleatória"},
            {"IDS_MC_OPTION_SEED_CHECK", "Replicar resultados"},
            {"IDK_MC_OPTION_SEED_CHECK_KEY", Integer.valueOf('C')},
            {"IDS_MC_OPTION_SEED_GENERATE_BUTTON", "Gerar"}, 
            {"IDK_MC_OPTION_SEED_GENERATE_BUTTON_KEY", Integer.valueOf('G')},
            {"IDS_MC_OPTION_SEED_FIELD_LABEL", "Semente Aleatória:"},
            {"IDK_MC_OPTION_SEED_FIELD_LABEL_KEY", Integer.valueOf('E')},
            
            {"IDS_MC_OPTION_STOP_CRITERIA_PERCENT_LABEL", "Porcentagem"},
            
            {"IDS_MC_OPTION_FITTING_TITLE", "Ajuste"},
            {"IDS_MC_OPTION_NUM_CASES_TO_USE_LABEL", "Número de casos para a amostra"},
            {"IDS_MC_OPTION_LIMIT_TO_N_LABEL", "Limitar a N casos:"},
            {"IDK_MC_OPTION_LIMIT_TO_N_LABEL_KEY", Integer.valueOf('O')},
            
            {"IDS_MC_OPTION_LIMIT_TO_N_FIELD", "N:"},
            {"IDK_MC_OPTION_LIMIT_TO_N_FIELD_KEY", Integer.valueOf('N')},
            
            {"IDS_MC_OPTION_ALL_CASE_LABEL", "Todos os casos"},
            {"IDK_MC_OPTION_ALL_CASE_LABEL_KEY", Integer.valueOf('A')},

            {"IDS_MC_OPTION_FIT_FOR_CAT_FIELD_LABEL", "Qualidade do ajuste para Campos categóricos"},

            {"IDS_MC_OPTION_CHI_SQUARE_LABEL", "Qui-quadrado"},
            {"IDK_MC_OPTION_CHI_SQUARE_LABEL_KEY", Integer.valueOf('I')},
            
            {"IDS_MC_OPTION_KS_CATE_LABEL", "Kolmogorov-Smirnov"},
            {"IDK_MC_OPTION_KS_CATE_LABEL_KEY", Integer.valueOf('K')},
            
            {"IDS_MC_OPTION_FIT_FOR_SCALE_FIELD_LABEL", "Critérios de qualidade do ajuste (contínuo)"},
            {"IDS_MC_OPTION_ANDERSON_DARLING_LABEL", "Anderson-Darling"},
            {"IDK_MC_OPTION_ANDERSON_DARLING_LABEL_KEY", Integer.valueOf('D')},
            {"IDS_MC_OPTION_KS_SCALE_LABEL", "Kolmogorov-Smirnov"},
            {"IDK_MC_OPTION_KS_SCALE_LABEL_KEY", Integer.valueOf('V')},
            
            {"IDS_MC_OPTION_CAT_MISSING_LABEL", "Valores omissos para o usuário para entradas com uma distribuição categórica"},
            {"IDS_MC_OPTION_CAT_EXCLUDE_BUTTON", "Excluir"},
            {"IDK_MC_OPTION_CAT_EXCLUDE_BUTTON_KEY", Integer.valueOf('L')},
            {"IDS_MC_OPTION_CAT_INCLUDE_BUTTON", "Incluir"},
            {"IDK_MC_OPTION_CAT_INCLUDE_BUTTON_KEY", Integer.valueOf('N')},

            {"IDS_MC_DFUNCTIONS_PDF_CHECK", "Função de Densidade de Probabilidade (PDF)"},
            {"IDK_MC_DFUNCTIONS_PDF_CHECK_KEY", Integer.valueOf('P')},
            {"IDS_MC_DFUNCTIONS_CDF_CHECK", "Função de Distribuição Acumulativa (CDF)"},
            {"IDK_MC_DFUNCTIONS_CDF_CHECK_KEY", Integer.valueOf('C')},
            
            {"IDS_MC_DFUNCTIONS_SLIDER_PANEL_TITLE", "Posições de régua de controle"},
            {"IDS_MC_DFUNCTIONS_SLIDER_SET_CHECK", "Configurar a posição inicial das réguas de conrtrole"},
            {"IDK_MC_DFUNCTIONS_SLIDER_SET_CHECK_KEY", Integer.valueOf('L')},
            {"IDS_MC_DFUNCTIONS_SLIDER_LOWER_LABEL", "Inferior"},
            {"IDK_MC_DFUNCTIONS_SLIDER_LOWER_LABEL_KEY", Integer.valueOf('W')},
            {"IDS_MC_DFUNCTIONS_SLIDER_UPPER_LABEL", "Superior"},
            {"IDK_MC_DFUNCTIONS_SLIDER_UPPER_LABEL_KEY", Integer.valueOf('U')}, 
            {"IDS_MC_DFUNCTIONS_SLIDER_NEG_INF_CHECK", "-Infinito"},
            {"IDK_MC_DFUNCTIONS_SLIDER_NEG_INF_CHECK_KEY", Integer.valueOf('F')},
            {"IDS_MC_DFUNCTIONS_SLIDER_POS_INF_CHECK", "Infinito"},
            {"IDK_MC_DFUNCTIONS_SLIDER_POS_INF_CHECK_KEY", Integer.valueOf('Y')},
            
            
            {"IDS_MC_DFUNCTIONS_REF_PANEL_TITLE", "Linhas de Referência (Contínua)"},
            {"IDS_MC_DFUNCTIONS_REF_MEAN_CHECK", "Média"},
            {"IDK_MC_DFUNCTIONS_REF_MEAN_CHECK_KEY", Integer.valueOf('M')},
            
            {"IDS_MC_DFUNCTIONS_REF_MEDIAN_CHECK", "Mediana"},
            {"IDK_MC_DFUNCTIONS_REF_MEDIAN_CHECK_KEY", Integer.valueOf('D')},
            {"IDS_MC_DFUNCTIONS_REF_SIGMA_CHECK", "Sigmas"},
            {"IDK_MC_DFUNCTIONS_REF_SIGMA_CHECK_KEY", Integer.valueOf('S')},
            {"IDS_MC_DFUNCTIONS_REF_PERCENTILE_CHECK", "Percentis"},
            {"IDK_MC_DFUNCTIONS_REF_PERCENTILE_CHECK_KEY", Integer.valueOf('E')},
            {"IDS_MC_DFUNCTIONS_REF_CUSTOM_CHECK", "Linhas de referência personalizadas"},
            {"IDK_MC_DFUNCTIONS_REF_CUSTOM_CHECK_KEY", Integer.valueOf('R')},
            {"IDS_MC_DFUNCTIONS_SIGMA_NUMBER_LABEL", "Número:"},
            {"IDK_MC_DFUNCTIONS_SIGMA_NUMBER_LABEL_KEY", Integer.valueOf('N')},
            {"IDS_MC_DFUNCTIONS_REF_TOP_LABEL", "Parte superior:"},
            {"IDK_MC_DFUNCTIONS_REF_TOP_LABEL_KEY", Integer.valueOf('T')},
            {"IDS_MC_DFUNCTIONS_REF_BOTTOM_LABEL", "Inferior:"},
            {"IDK_MC_DFUNCTIONS_REF_BOTTOM_LABEL_KEY", Integer.valueOf('B')},
            {"IDS_MC_DFUNCTIONS_REF_VALUE_LABEL", "Valores:"},
            {"IDK_MC_DFUNCTIONS_REF_VALUE_LABEL_KEY", Integer.valueOf('V')},
            
            
            {"IDS_MC_DFUNCTIONS_OVERLAY_CHECK", "Sobrepor resultados de variáveis resposta contínua separadas"},
            {"IDK_MC_DFUNCTIONS_OVERLAY_CHECK_KEY", Integer.valueOf('O')},
            {"IDS_MC_DFUNCTIONS_CAT_PANEL_TITLE", "Resposta Categórica (PDF Apenas)"},
            {"IDS_MC_DFUNCTIONS_CAT_GROUP_LABEL", "Valores de categoria para relatório"},
            {"IDS_MC_DFUNCTIONS_PRED_CAT_CHECK", "Categoria prevista"},
            {"IDK_MC_DFUNCTIONS_PRED_CAT_CHECK_KEY", Integer.valueOf('R')},
            {"IDS_MC_DFUNCTIONS_PRED_PROB_CHECK", "Probabilidades previstas"},
            {"IDK_MC_DFUNCTIONS_PRED_PROB_CHECK_KEY", Integer.valueOf('T')},           
            {"IDS_MC_DFUNCTIONS_BOTH_PRED_PROB_CHECK", "Ambos"},
            {"IDK_MC_DFUNCTIONS_BOTH_PRED_PROB_CHECK_KEY", Integer.valueOf('B')},
            {"IDS_MC_DFUNCTIONS_GROUPING_LABEL", "Agrupamento para análise de sensibilidade"},
            {"IDS_MC_DFUNCTIONS_GROUP_CAT_BUTTON", "Agrupar categorias"},
            {"IDK_MC_DFUNCTIONS_GROUP_CAT_BUTTON_KEY", Integer.valueOf('G')},
            {"IDS_MC_DFUNCTIONS_GROUP_ITERATION_BUTTON", "Agrupar iterações"},
            {"IDK_MC_DFUNCTIONS_GROUP_ITERATION_BUTTON_KEY", Integer.valueOf('I')},
            
            {"IDS_MC_OUTPUT_TORNADO_CHART_TITLE", "Gráficos de Tornado "},
            {"IDS_MC_OUTPUT_BOXPLOT_CHECK", "Diagramas de caixa das distribuições de destino"},
            {"IDK_MC_OUTPUT_BOXPLOT_CHECK_KEY", Integer.valueOf('B')},
            
            {"IDS_MC_OUTPUT_OVERLAY_CHECK", "Sobrepor resultados de destinos separados"},
            {"IDK_MC_OUTPUT_OVERLAY_CHECK_KEY", Integer.valueOf('A')},
            
            {"IDS_MC_OUTPUT_TORNADO_CHECK", "Correlação de destino com entrada (gráfico de tornado)"},
            {"IDK_MC_OUTPUT_TORNADO_CHECK_KEY", Integer.valueOf('T')},
            
            {"IDS_MC_OUTPUT_USE_ORDINAL_CHECK", "Usar correlações polisseriais e policóricas para variáveis ordinais"},
            {"IDK_MC_OUTPUT_USE_ORDINAL_CHECK_KEY", Integer.valueOf('P')},
            
            {"IDS_MC_OUTPUT_CONTRI_TO_VARIANCE_CHECK", "Contribuição para variância (gráfico de tornado)"},
            {"IDK_MC_OUTPUT_CONTRI_TO_VARIANCE_CHECK_KEY", Integer.valueOf('V')},
            {"IDS_MC_OUTPUT_SENSITIVITY_TO_CHAHNGE_CHECK", "Sensibilidade do destino a ser alterado (gráfico de tornado)"},
            {"IDK_MC_OUTPUT_SENSITIVITY_TO_CHAHNGE_CHECK_KEY", Integer.valueOf('N')},
            {"IDS_MC_OUTPUT_INPUT_STDDEV_LABEL", "Modulação de entrada (desvios padrão):"},
            {"IDK_MC_OUTPUT_INPUT_STDDEV_LABEL_KEY", Integer.valueOf('P')},
            {"IDS_MC_OUTPUT_SCATTERPLOT_MATRIX_CHECK", "Gráficos de dispersão de destinos contra entradas"},
            {"IDK_MC_OUTPUT_SCATTERPLOT_MATRIX_CHECK_KEY", Integer.valueOf('U')},
            
            {"IDS_MC_OUTPUT_PERCENTILE_VALUE_PANEL_TITLE", "Valores de Percentil das Distribuições de Resposta"},
            {"IDS_MC_OUTPUT_CREATE_TABLE_CHECK", "Criar uma tabela de valores de percentil "},
            {"IDK_MC_OUTPUT_CREATE_TABLE_CHECK_KEY", Integer.valueOf('L')},
            {"IDS_MC_OUTPUT_QUARTILE_CHECK", "Quartis"},
            {"IDK_MC_OUTPUT_QUARTILE_CHECK_KEY", Integer.valueOf('Q')},
            {"IDS_MC_OUTPUT_PRED_PROB_CHECK", "Probabilidades previstas"},
            {"IDK_MC_OUTPUT_PRED_PROB_CHECK_KEY", Integer.valueOf('P')},
            
            {"IDS_MC_OUTPUT_INVERVAL_CHECK", "Intervalos"},
            {"IDK_MC_OUTPUT_INVERVAL_CHECK_KEY", Integer.valueOf('E')},
            {"IDS_MC_OUTPUT_INVERVAL_LABEL", "Número:"},
            {"IDK_MC_OUTPUT_INVERVAL_LABEL_KEY", Integer.valueOf('M')},
            
            {"IDS_MC_OUTPUT_CUSTOM_PERCENT_CHECK", "Percentis personalizados"},
            {"IDK_MC_OUTPUT_CUSTOM_PERCENT_CHECK_KEY", Integer.valueOf('U')},
            {"IDS_MC_OUTPUT_CUSTOM_PERCENTILE_LABEL", "Valores:"},
            {"IDK_MC_OUTPUT_CUSTOM_PERCENTILE_LABEL_KEY", Integer.valueOf('V')},

            {"IDS_MC_OUTPUT_DESCRIB_CHECK", "Estatística descritiva de distribuições de destino"},
            {"IDK_MC_OUTPUT_DESCRIB_CHECK_KEY", Integer.valueOf('D')},
            {"IDS_MC_OUTPUT_CONF_INTERVAL_LABEL", "Nível de confiança(%):"},
            {"IDK_MC_OUTPUT_CONF_INTERVAL_LABEL_KEY", Integer.valueOf('F')},
            {"IDS_MC_OUTPUT_SIM_TARGET_LABEL", "Entradas simuladas para incluir na saída:"},
            {"IDK_MC_OUTPUT_SIM_TARGET_LABEL_KEY", Integer.valueOf('O')},
            {"IDS_MC_OUTPUT_CORRELATION_CROSSTAB_CHECK", "Correlações e tabela de contingência para entradas"},
            {"IDK_MC_OUTPUT_CORRELATION_CROSSTAB_CHECK_KEY", Integer.valueOf('Y')},
            
            {"IDS_MC_OUTPUT_FORMAT_TABLE_LABEL", "Exibir formatos:"},
            {"IDK_MC_OUTPUT_FORMAT_TABLE_LABEL_KEY", Integer.valueOf('S')},
            
            {"IDS_MC_OUTPUT_FORMAT_TABLE_COLUMN_NAME", new String[] {"Campo", "Formato", "Decimais"}},
            {"IDS_MC_OUTPUT_FORMAT_TABLE_FORMAT_COMBO", new String [] {"Numérico", "Ponto", "Vírgula", "Porcentagem", "Notação científica", "Dólar", "Moeda (CCA)", "Moeda (CCB)", "Moeda (CCC)", "Moeda (CCD)", "Moeda (CCE)", "Numérico restrito"
            }},
            
            {"IDS_MC_OUTPUT_SAVE_SIMULATION_FILE_TITLE", "Salvar Arquivo de Simulação"},
            {"IDS_MC_OUTPUT_SAVE_PLAN_FILE_FILTER", "Plano de Simulação do SPSS (*.splan)"},
            {"IDS_MC_OUTPUT_SAVE_PLAN_FILE_FILTER_EXTN", ".splan"},
            
            {"IDS_MC_OPEN_SIMULATION_PLAN_FILE_TITLE", " Abrindo um Plano de Simulação"},
            
            {"IDS_MC_OUTPUT_LIMIT_TABLE_LABEL", "Intervalos de limite para variáveis resposta contínua:"},
            {"IDK_MC_OUTPUT_LIMIT_TABLE_LABEL_KEY", Integer.valueOf('G')},
            
            {"IDS_MC_OUTPUT_LIMIT_TABLE_COLUMN_NAME", new String[] {"Resposta", "Limite", "Mínimo", "Máximo"}},
            {"IDS_MC_OUTPUT_LIMIT_VALUE_COMBO", new String[] { "Nenhum", "Inferior", "Superior", "Ambos" }},
            

            {"IDS_MC_SAVE_PLAN_FILE_CHECK", "Salvar o arquivo de plano dessa simulação"}, 
            {"IDK_MC_SAVE_PLAN_FILE_CHECK_KEY", Integer.valueOf('S')},
            {"IDS_MC_SAVE_PLAN_FILE_LABEL", "Arquivo:"}, 
            {"IDK_MC_SAVE_PLAN_FILE_LABEL_KEY", Integer.valueOf('F')},
            {"IDS_MC_SAVE_PLAN_FILE_BUTTON", "Navegar..."}, 
            {"IDK_MC_SAVE_PLAN_FILE_BUTTON_KEY", Integer.valueOf('B')}, 
            {"IDS_MC_SAVE_PLAN_BROWSE_BUTTON", "Navegar..."}, 
            {"IDK_MC_SAVE_PLAN_BROWSE_BUTTON_KEY", Integer.valueOf('O')},
            
            {"IDS_MC_SAVE_SIM_DATA_CHECK", "Salvar os dados simulados como um novo arquivo de dados"}, 
            {"IDK_MC_SAVE_SIM_DATA_CHECK_KEY", Integer.valueOf('D')},
            {"IDS_MC_SAVE_SAV_FILE_LABEL", "Arquivo:"}, 
            {"IDK_MC_SAVE_SAV_FILE_LABEL_KEY", Integer.valueOf('L')},
            {"IDS_MC_SAVE_AS_SAV_FILE_BUTTON", "Um novo arquivo de dados do SPSS Statistics"}, 
            {"IDK_MC_SAVE_AS_SAV_FILE_BUTTON_KEY", Integer.valueOf('W')},
            {"IDS_MC_SAVE_SAV_BROWSE_BUTTON", "Navegar..."}, 
            {"IDK_MC_SAVE_SAV_BROWSE_BUTTON_KEY", Integer.valueOf('O')}, 
            {"IDS_MC_SAVE_DATASET_BUTTON", "Um novo conjunto de dados"},
            {"IDK_MC_SAVE_DATASET_BUTTON_KEY", Integer.valueOf('A')}, 
            {"IDS_MC_SAVE_DATASET_LABEL", "Nome do conjunto de dados:"}, 
            {"IDK_MC_SAVE_DATASET_LABEL_KEY", Integer.valueOf('N')},
            {"IDS_MC_SAVE_EXCEL_FILE_LABEL", "Arquivo:"},
            {"IDK_MC_SAVE_EXCEL_FILE_LABEL_KEY", Integer.valueOf('L')},
            {"IDS_MC_SAVE_AS_EXCEL_FILE_BUTTON", "Um arquivo Excel"},
            {"IDK_MC_SAVE_AS_EXCEL_FILE_BUTTON_KEY", Integer.valueOf('X')},
            {"IDS_MC_SAVE_EXCEL_BROWSE_BUTTON", "Navegar..."},
            {"IDK_MC_SAVE_EXCEL_BROWSE_BUTTON_KEY", Integer.valueOf('O')},
            
            
            {"IDS_SIMPLE_SIMULATION_TITLE", "Executar Simulação"},
            {"IDS_MC_SIMPLE_SIMULATION_TAB", "Simulação"},
            {"IDS_MC_SIMPLE_OUTPUT_TAB", "Saída"},
            {"IDS_MC_SIMPLE_SIM_TAB_FIELDS_TO_SIMULATE_LABEL", "Campos para Simular"},
            {"IDS_MC_SIMPLE_SIMULATION_INPUTS_LABEL", "Entradas Simuladas:"},
            {"IDK_MC_SIMPLE_SIMULATION_INPUTS_LABEL_KEY", Integer.valueOf('U')},

            {"IDS_MC_SIMPLE_SIM_TAB_REFITALL_BUTTON", "Reajustar Todos"},
            {"IDK_MC_SIMPLE_SIM_TAB_REFITALL_BUTTON_KEY", Integer.valueOf('A')},
            {"IDS_MC_SIMPLE_SIM_TAB_SENSITIVITY_BUTTON", "Análise de Sensibilidade..."},
            {"IDK_MC_SIMPLE_SIM_TAB_SENSITIVITY_BUTTON_KEY", Integer.valueOf('S')},
            {"IDS_MC_SIMPLE_MISSING_HANDLE_CHECK", "Incluir valores omissos para o usuário de entradas categóricas quando ajustadas"},
            {"IDK_MC_SIMPLE_MISSING_HANDLE_CHECK_KEY", Integer.valueOf('I')},
            {"IDS_MC_SIMPLE_SIMULATION_NAME_LABEL", "Nome: "},
            {"IDS_MC_SIMPLE_SIMULATION_FIT_TO_FIELD_RADIO", "Ajustar a um campo no conjunto de dados"},
            {"IDK_MC_SIMPLE_SIMULATION_FIT_TO_FIELD_RADIO_KEY", Integer.valueOf('T')},
            {"IDS_MC_SIMPLE_SIMULATION_FIELD_COMBO_LABEL", "Campo:"},
            {"IDK_MC_SIMPLE_SIMULATION_FIELD_COMBO_LABEL_KEY", Integer.valueOf('E')},
            {"IDS_MC_SIMPLE_SIMULATION_EDIT_THE_PARAMS_RADIO", "Definir a distribuição manualmente"},
            {"IDK_MC_SIMPLE_SIMULATION_EDIT_THE_PARAMS_RADIO_KEY", Integer.valueOf('M')},
            {"IDS_MC_SIMPLE_SIMULATION_DISTRIBUTIONS_COMBO_LABEL", "Distribuições:"},
            {"IDK_MC_SIMPLE_SIMULATION_DISTRIBUTIONS_COMBO_LABEL_KEY", Integer.valueOf('D')},
            {"IDS_MC_SIMPLE_SIMULATION_PARAMS_TABLE_LABEL", "Parâmetros:"},
            {"IDK_MC_SIMPLE_SIMULATION_PARAMS_TABLE_LABEL_KEY", Integer.valueOf('P')},
            
            {"IDS_MC_SIMPLE_OUTPUT_TAB_OTHERCHARTSTABLES_GROUPBOX", "Outros Gráficos e Tabelas"},

            {"IDS_MC_SIMPLE_OUTPUT_TAB_TORNADO_CHARTS_GROUPBOX", "Gráficos de Tornado"},
            {"IDS_MC_SIMPLE_OUTPUT_TAB_DENSITY_FUNCTIONS_GROUPBOX", "Funções de Densidade"}, 
            {"IDS_MC_SIMPLE_OUTPUT_TAB_SAVE_GROUPBOX", "Salvar"},
            {"IDS_MC_SIMPLE_OUTPUT_PDF_CHECK", "Função de Densidade de Probabilidade (PDF)"},
            {"IDK_MC_SIMPLE_OUTPUT_PDF_CHECK_KEY", Integer.valueOf('P')},
            {"IDS_MC_SIMPLE_OUTPUT_CDF_CHECK", "Função de Distribuição Acumulativa (CDF)"},
            {"IDK_MC_SIMPLE_OUTPUT_CDF_CHECK_KEY", Integer.valueOf('C')},
            {"IDS_MC_SIMPLE_OUTPUT_TORNADO_CHECK", "Correlação do destino com a entrada"},
            {"IDK_MC_SIMPLE_OUTPUT_TORNADO_CHECK_KEY", Integer.valueOf('T')},
            {"IDS_MC_SIMPLE_OUTPUT_CONTRI_TO_VARIANCE_CHECK", "Contribuição para a variância"},
            {"IDK_MC_SIMPLE_OUTPUT_CONTRI_TO_VARIANCE_CHECK_KEY", Integer.valueOf('V')},
            {"IDS_MC_SIMPLE_OUTPUT_SENSITIVITY_TO_CHANGE_CHECK", "Sensibilidade do destino a mudanças"},
            {"IDK_MC_SIMPLE_OUTPUT_SENSITIVITY_TO_CHANGE_CHECK_KEY", Integer.valueOf('I')},
            {"IDS_MC_SIMPLE_OUTPUT_CORRELATION_CROSSTAB_CHECK", "Correlações e tabela de contingência para entradas"},
            {"IDK_MC_SIMPLE_OUTPUT_CORRELATION_CROSSTAB_CHECK_KEY", Integer.valueOf('Y')}, 
            {"IDS_MC_SIMPLE_OUTPUT_SCATTERPLOT_MATRIX_CHECK", "Gráficos de dispersão de destinos contra entradas"}, 
            {"IDK_MC_SIMPLE_OUTPUT_SCATTERPLOT_MATRIX_CHECK_KEY", Integer.valueOf('U')},
            {"IDS_MC_SIMPLE_OUTPUT_BOXPLOT_CHECK", "Diagramas de caixa das distribuições de destino"},
            {"IDK_MC_SIMPLE_OUTPUT_BOXPLOT_CHECK_KEY", Integer.valueOf('B')},
            {"IDS_MC_SIMPLE_OUTPUT_QUARTILE_TABLE_CHECK", "Tabela de quartis"},
            {"IDK_MC_SIMPLE_OUTPUT_QUARTILE_TABLE_CHECK_KEY", Integer.valueOf('Q')},
            {"IDS_MC_SIMPLE_OUTPUT_OVERLAY_CHECK", "Sobrepor resultados de destinos separados"}, 
            {"IDK_MC_SIMPLE_OUTPUT_OVERLAY_CHECK_KEY", Integer.valueOf('Y')},
            {"IDS_MC_SIMPLE_OPEN_DIFF_PLAN_FILE", "Abrir um Arquivo de plano diferente..."},
            {"IDK_MC_SIMPLE_OPEN_DIFF_PLAN_FILE_KEY", Integer.valueOf('E')},
            {"IDS_MC_SIMPLE_PLAN_LABEL_TEXT", "Plano:"},
            {"IDK_MC_SIMPLE_PLAN_LABEL_TEXT_KEY", Integer.valueOf('N')},
            {"IDS_MC_SIMPLE_UPDATED_LABEL_TEXT", "Atualizado:"},
            {"IDK_MC_SIM PLE_UPDATED_LABEL_TEXT_KEY", Integer.valueOf('U')},

            {"IDS_MC_SIMPLE_SAVE_PLAN_FILE_CHECK", "Salvar o arquivo de plano dessa simulação"}, 
            {"IDK_MC_SIMPLE_SAVE_PLAN_FILE_CHECK_KEY", Integer.valueOf('S')},
            {"IDS_MC_SIMPLE_SAVE_PLAN_FILE_BUTTON", "Navegar..."}, 
            {"IDK_MC_SIMPLE_SAVE_PLAN_FILE_BUTTON_KEY", Integer.valueOf('B')}, 
            {"IDS_MC_SIMPLE_SAVE_PLAN_BROWSE_BUTTON", "Navegar..."}, 
            {"IDK_MC_SIMPLE_SAVE_PLAN_BROWSE_BUTTON_KEY", Integer.valueOf('V')},
            
            {"IDS_MC_SIMPLE_SAVE_SIM_DATA_CHECK", "Salvar os dados simulados como um novo arquivo de dados"}, 
            {"IDK_MC_SIMPLE_SAVE_SIM_DATA_CHECK_KEY", Integer.valueOf('D')},
            {"IDS_MC_SIMPLE_SAVE_SAV_FILE_LABEL", "Arquivo:"}, 
            {"IDK_MC_SIMPLE_SAVE_SAV_FILE_LABEL_KEY", Integer.valueOf('L')},
            {"IDS_MC_SIMPLE_SAVE_AS_SAV_FILE_BUTTON", "Um novo arquivo de dados do SPSS Statistics"}, 
            {"IDK_MC_SIMPLE_SAVE_AS_SAV_FILE_BUTTON_KEY", Integer.valueOf('W')},
            {"IDS_MC_SIMPLE_SAVE_SAV_BROWSE_BUTTON", "Navegar..."}, 
            {"IDK_MC_SIMPLE_SAVE_SAV_BROWSE_BUTTON_KEY", Integer.valueOf('O')}, 
            {"IDS_MC_SIMPLE_SAVE_DATASET_BUTTON", "Um novo conjunto de dados"},
            {"IDK_MC_SIMPLE_SAVE_DATASET_BUTTON_KEY", Integer.valueOf('A')}, 
            {"IDS_MC_SIMPLE_SAVE_DATASET_LABEL", "Nome do conjunto de dados:"}, 
            {"IDK_MC_SIMPLE_SAVE_DATASET_LABEL_KEY", Integer.valueOf('M')},
            {"IDS_MC_SIMPLE_SAVE_EXCEL_FILE_LABEL", "Arquivo:"},
            {"IDK_MC_SIMPLE_SAVE_EXCEL_FILE_LABEL_KEY", Integer.valueOf('L')},
            {"IDS_MC_SIMPLE_SAVE_AS_EXCEL_FILE_BUTTON", "Um arquivo Excel"},
            {"IDK_MC_SIMPLE_SAVE_AS_EXCEL_FILE_BUTTON_KEY", Integer.valueOf('X')},
            {"IDS_MC_SIMPLE_SAVE_EXCEL_BROWSE_BUTTON", "Navegar..."},
            {"IDK_MC_SIMPLE_SAVE_EXCEL_BROWSE_BUTTON_KEY", Integer.valueOf('O')},
            
            {"IDS_MC_SIMPLE_FIELD_LOCKED", "Bloqueado"},
            {"IDS_MC_SIMPLE_FIELD_UNLOCKED", "Desbloqueado"},
            {"IDS_MC_SIMPLE_FIELD_MIN", " Mínimo:"},
            {"IDK_MC_SIMPLE_FIELD_MIN_KEY", Integer.valueOf('M')},
            {"IDS_MC_SIMPLE_FIELD_MAX", " Máximo:"},
            {"IDK_MC_SIMPLE_FIELD_MAX_KEY", Integer.valueOf('X')},
            
            
            {"IDS_MC_ERROR_INVALID_MODEL", "O modelo não é válido ou não é suportado pelo SPSS Statistics"},
            {"IDS_MC_ERROR_NOT_SUPPORTED_MODEL", "os modelos não são suportados pelo procedimento de Simulação"},
            {"IDS_MC_ERROR_DEFINED_INPUT_SUB_EMPTY", "Insira um nome"},
            {"IDX_MC_FIT_DETAILS_DIST_COMBIN_ERROR", "A distribuição Empírica não pode ser especificada com outras distribuições."},
            {"IDX_MC_FIT_DETAILS_DIST_REFIT_ERROR", "Reajuste possui erros."},
            
            {"IDS_MC_MODEL_PMML_NOT_MATCH", "O modelo selecionado não corresponde ao modelo já no plano."
                    + " A adição desse novo modelo removerá todas as distribuições e parâmetros das entradas simuladas nesse plano de Simulação. Deseja alterar o modelo?"},
            {"IDS_MC_MODEL_CHANGE_FROM_EQUATION_TO_MODEL", "A mudança da origem do modelo redefinirá o diálogo de Simulação." 
                    + " Deseja alterar a fonte do modelo?"},
            {"IDS_MC_ERROR_ENTER_NUMBER", "Insira apenas um número."},
            {"IDS_MC_ERROR_SUM_OVER_ONE", "As proporções devem somar até 1,00. No momento, a soma é de %s"},
            {"IDS_MC_ERROR_DELETE_EQUATION", "Excluir a equação %s?"},
            {"IDS_MC_DUPLICATE_EQUATION_COMMENTS", "(Cópia de %s)"},
            
            {"IDS_MC_INVALID_PARAMETER_VALUE_MIN_MAX", "O parâmetro tem um intervalo de %s a %s"},
            {"IDS_MC_INVALID_PARAMETER_VALUE_MIN", "O parâmetro deve ser maior que 0"},
            {"IDS_MC_INVALID_PARAMETER_VALUE_NONE_NEG", "O parâmetro não pode ser negativo"},
            {"IDS_MC_MIN_GREAT_MAX_ERROR", "O valor Mínimo deve ser menor que o valor Máximo."},
            {"IDS_MC_MAX_LESS_MIN_ERROR", "O valor máx. deve ser superior ao valor mín."},
            {"IDS_MC_MAX_MODE_MIN_ERROR", "Máx. deve ser superior a Mín., e o Modo não pode ser menor do que Mín ou maior do que Máx."},
            
            {"IDS_MC_EXISTING_ITERATION", "Apenas uma entrada por vez pode ser iterada na simulação." 
                    + " Deseja remover as iterações de %s?"},
            
            {"IDS_MC_SAVE_FILED_EMPTY", "O campo não pode ser deixado em branco"},
            {"IDS_MC_MODEL_PMML_NO_INPUT", "os modelos não são suportados pelo procedimento de Simulação porque não há entrada"},
            {"IDS_MC_ERROR_BOTH_INF", "Não é possível selecionar ambos -Infinito e Infinito"},
            {"IDS_MC_ERROR_CATS_NOT_MATCH", "As entradas categóricas a seguir não puderam ser ajustadas para os dados. Todos os casos com valores não omissos possuem valores de categoria inválidos. As probabilidades para as categorias válidas dessas entradas devem ser especificadas manualmente."},
            {"IDS_MC_ERROR_CANNOT_FIT", "Não é possível ajustar os dados porque não há casos válidos."},
            {"IDS_MC_ERROR_LIMIT_TABLE", "Mínimo não pode ser maior do que máximo"},
            {"IDS_MC_PLAN_WITH_CONTIGENCY_WARNING", "O plano de simulação selecionado contém uma tabela de contingência de associações entre entradas categóricas. As entradas incluídas na tabela foram configuradas como apenas leitura para evitar inconsistências entre a tabela e as distribuições dessas entradas.\n\nPara modificar as entradas, selecione \"Calcular tabela de contingência a partir do conjunto de dados ativo\" nas configurações de Correlações. Isso recalculará a tabela de contingência a partir do conjunto de dados ativo."},
            {"IDS_MC_CHANGE_FIELD_WARNING", "O uso da tabela de contingência a partir do plano de simulação carregado descartará as mudanças feitas nas entradas incluídas na tabela. Tem certeza de que deseja continuar?"}
        };
    
    
    /**
     * The folder prefix returned by getImageFolder; it is relative to the classpath root and ends
     * in a slash, so image file names from contents can be appended to it directly. It is a
     * compile-time constant, so reading it from the static method does not depend on
     * class-initialization order, even though it is declared after contents.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/MC/res/images/";      
}
