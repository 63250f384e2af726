/*
 * Supplies the Brazilian Portuguese localization for the file dialogs and wizards by handing one
 * fixed key/value table to ListResourceBundle. The table holds texts, mnemonic key codes, file
 * extensions, image file names and string arrays. When ResourceBundle.getBundle resolves the base
 * name for the pt_BR locale, it creates this class. ListResourceBundle then reads the table
 * through getContents to build its key lookup, and keys not found here are searched for in the
 * parent bundles of that chain. Two static helpers expose the image folder path and the base
 * bundle name, so callers can build resource paths and bundle lookups without hard-coding them.
 */
package com.qualara.java_client.ui.dialogs.base.file.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Resource bundle containing the Brazilian Portuguese texts shown in the UI of the file dialogs
 * in <code>com.qualara.java_client.ui.dialogs.base.file</code>.<br>
 * <br>
 * <ol>
 * <li>ID Strings starting with "IDS" are for button labels, menu items, or other similar elements.</li>
 * <li>ID Integers starting with "IDK" are the mnemonic key codes of elements that start with "IDS".</li>
 * <li>ID Strings starting with "ERR" are for error and warning messages.</li>
 * </ol>
 */
public class FileResBundle_pt_BR extends ListResourceBundle {

    /**
     * Each row is a two-element pair, key first and value second, and ListResourceBundle requires
     * the key to be a String. Row order does not affect lookup. If a key appears twice, the later
     * pair replaces the earlier one in the lookup map. Values come in three kinds. Text is stored
     * as String. Mnemonics are KeyEvent.VK_* ints autoboxed to Integer, which must be read with
     * getObject because getString would throw ClassCastException. Column headers and combo items
     * are String[], read with getStringArray. Some texts use %s or %d for String.format, and
     * others use {0} with doubled quotes for MessageFormat. Through MessageFormat, "''{0}''" with
     * argument "idade" becomes 'idade'.
     */
    private static final Object[][] contents = {

        {"IDS_RENAME_DATASET", "Renomear Conjunto de Dados"},
        {"ERR_RENAME_DATASET_ERROR", "O nome %s já está em uso por um conjunto de dados diferente. Escolha um nome diferente."},
        {"IDS_DATASET_NAME_COLON", "Nome do conjunto de dados:"},
        {"IDK_DATASET_NAME_COLON_KEY", KeyEvent.VK_D},
        
        // ********************
        // * Open Data Collection data dialog *
        // ********************
        {"IDS_OPEN_DIMENSIONS_DATA_TITLE", "Importação de dados da coleta de dados"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TITLE", "Selecionar variáveis"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL0", "Importar"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL1", "Nome"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL2", "Tipo"},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SELECT_ALL_BUTTON", "Selecionar tudo"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SELECT_ALL_BUTTON_KEY", KeyEvent.VK_S},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_DESELECT_ALL_BUTTON", "Desmarcar tudo"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_DESELECT_ALL_BUTTON_KEY", KeyEvent.VK_D},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SYSTEM_VARS_CHECK", "Mostrar variáveis de sistema"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SYSTEM_VARS_CHECK_KEY", KeyEvent.VK_Y},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_CASE_VARS_CHECK", "Mostrar variáveis de Códigos"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_CASE_VARS_CHECK_KEY", KeyEvent.VK_C},
        {"IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SOURCEFILE_VARS_CHECK", "Mostrar variáveis de ArquivoDeOrigem"},
        {"IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SOURCEFILE_VARS_CHECK_KEY", KeyEvent.VK_F},
        {"ERR_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_NO_DATA_FOUND_MESSAGE", "Ocorreu um erro ao carregar as variáveis.\n%s\n\nDeseja redefinir a sequência de caracteres de conexão?"},
        {"ERR_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_NO_VARS_SELECTED_MESSAGE", "Pelo menos uma variável deve ser selecionada."},
        {"ERR_OPEN_DIMENSIONS_DATA_SELECT_TOO_LONG_MESSAGE", "A instrução Select atual excede o limite de 32767 caracteres.\n\nPara alterar isso para 'Select *', pressione OK. Para reduzir manualmente a instrução Select, pressione Cancelar para retornar ao diálogo de seleção de variáveis."},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TITLE", "Seleção de caso"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STATUS_GROUP", "Status da coleta de dados"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_SELECT_LABEL", "Selecionar:"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_RESPONDENT_RADIO", "Apenas dados de respondente"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_RESPONDENT_RADIO_KEY", KeyEvent.VK_F},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TEST_RADIO", "Apenas dados de teste"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_TEST_RADIO_KEY", KeyEvent.VK_F},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_BOTH_RADIO", "Ambos"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_BOTH_RADIO_KEY", KeyEvent.VK_F},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STATUS_LABEL", "Status da entrevista:"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_COMPLETED_CHECK", "Concluído com sucesso"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_COMPLETED_CHECK_KEY", KeyEvent.VK_F},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_ACTIVE_CHECK", "Ativo/Em andamento"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_ACTIVE_CHECK_KEY", KeyEvent.VK_F},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TIMEED_OUT_CHECK", "Tempo limite alcançado"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_TIMEED_OUT_CHECK_KEY", KeyEvent.VK_F},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_SCRIPT_CHECK", "Parado por script"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_SCRIPT_CHECK_KEY", KeyEvent.VK_F},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_RESPONDENT_CHECK", "Parado pelo respondente"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_RESPONDENT_CHECK_KEY", KeyEvent.VK_F},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_INTERVIEW_SYSTEM_SHUTDOWN_CHECK", "Fechamento do sistema de entrevista"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_INTERVIEW_SYSTEM_SHUTDOWN_CHECK_KEY", KeyEvent.VK_F},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_SIGNAL_CHECK", "Sinal"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_SIGNAL_CHECK_KEY", KeyEvent.VK_F},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_FINISH_DATE_GROUP", "Data de conclusão da coleta de dados"},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_START_DATE_CHECK", "Data inicial"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_START_DATE_CHECK_KEY", KeyEvent.VK_F},
        {"IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_END_DATE_CHECK", "Data de Encerramento"},
        {"IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_END_DATE_CHECK_KEY", KeyEvent.VK_F},
        {"ERR_OPEN_DIMENSIONS_DATA_CASE_TAB_NO_STATUS_SELECTED_MESSAGE", "Pelo menos um Status de entrevista deve ser selecionado."},
        // ********************
        // * Export to Data Collection dialog *
        // ********************
        {"IDS_EXPORT_TO_DIMENSION_TITLE", "Exportar para a Coleta de dados"},
        {"IDS_EXPORT_DIMENSION_DESCRIPTION", "Exportar para a Coleta de dados salva o conjunto de dados ativo como um arquivo de dados do SPSS Statistics e cria um arquivo de metadados da Coleta de dados."},
        {"IDS_DATA_FILE_3DOT", "Arquivo de dados..."},
        {"IDK_DATA_FILE_3DOT_KEY", KeyEvent.VK_D},
        {"IDS_METADATA_FILE_3DOT", "Arquivo de metadados..."},
        {"IDK_METADATA_FILE_3DOT_KEY", KeyEvent.VK_M},
        {"IDS_EXPORT_TO_DIMENSION_INFORMATION", "Se os rótulos de valor foram definidos para qualquer valor não ausente de uma variável,"
            + " eles devem ser definidos para todos os valores não ausentes desta variável."
            + " Caso contrário, os valores não rotulados serão descartados quando os dados forem lidos pela Coleta de Dados."},
        {"IDS_EXPORT_TO_DIMENSION_DATA_FILE_TYPE", "SPSS Statistics (*.sav)"},
        {"IDS_EXPORT_TO_DIMENSION_DATA_FILE_EXTENSION", ".sav"},
        {"IDS_EXPORT_TO_DIMENSION_FILE_TYPE", "Metadados da coleta de dados (*.mdd)"},
        {"IDS_EXPORT_TO_DIMENSION_FILE_EXTENSION", ".mdd"},
        {"IDS_EXPORT_TO_DIMENSIONS_DATA_FILE_CHOOSER_TITLE", "Salvar dados como"},
        {"IDS_EXPORT_TO_DIMENSIONS_METADATA_FILE_CHOOSER_TITLE", "Salvar como"},
        // ********************
        // * File Save Data As Variables *
        // ********************
        {"IDS_SAVE_DATA_AS_VARIABLES_TITLE", "Salvar dados como: variáveis"},
        {"IDS_MARKED_VARIABLES_NOTE", "Apenas as variáveis selecionadas serão salvas em um arquivo de dados especificado."},
        {"IDS_TABLE_HEADER_NAMES_ARRAY", new String[]{"Manter", "Nome", "Rótulo", "Ordem"}},
        {"IDS_KEEP_ALL", "Manter tudo"},
        {"IDK_KEEP_ALL_KEY", KeyEvent.VK_K},
        {"IDS_VISIBLE_ONLY", "Apenas visíveis"},
        {"IDK_VISIBLE_ONLY_KEY", KeyEvent.VK_V},
        {"IDS_DROP_ALL", "Soltar tudo"},
        {"IDK_DROP_ALL_KEY", KeyEvent.VK_D},
        {"IDS_SELECTED_LABEL", "Selecionado: {0} de {1} variáveis."},
        {"IDS_ALLVARIABLES_CHECK", "ALLVARIABLES"},
        // Note: %d is the maximum number of variables
        {"ERR_MAX_VARS_WARNING", "Apenas as primeiras %d variáveis selecionadas serão salvas neste formato."},
        // ********************
        // * ODBC driver login *
        // ********************
        {"IDS_ODBC_DRIVER_LOGIN", "Login no Driver ODBC"},
        {"IDS_ODBC_DRIVER_LOGIN_DATASOURCE", "Origem de dados:"},
        {"IDS_ODBC_DRIVER_LOGIN_ID", "ID de login:"},
        {"IDS_ODBC_DRIVER_LOGIN_PASSWORD", "Senha:"},
        {"IDS_ODBC_DRIVER_LOGIN_FILENAME", "Base de Dados:"},
        {"IDS_BROWSE_BUTTON", "Procurar..."},
        {"IDS_ODBC_DRIVER_LOGIN_OPEN_DB", "Abrir Base de Dados"},
        {"IDS_ODBC_LOGIN_FILE_FILTER_EXCEL", "Excel (*.xls)"},
        {"IDS_ODBC_LOGIN_FILE_FILTER_EXCEL_EXT", "xls"},
        {"IDS_ODBC_LOGIN_FILE_FILTER_ACCESS", "Access (*.mdb, *.accdb)"},
        {"IDS_ODBC_LOGIN_FILE_FILTER_ACCESSL_EXT", "mdb;accdb"},
        {"IDS_ODBC_LOGIN_FILE_FILTER_FOXPRO", "Visual FoxPro (*.dbc)"},
        {"IDS_ODBC_LOGIN_FILE_FILTER_FOXPRL_EXT", "dbc"},
        {"ERR_ODBC_LOGIN_DRIVER_CONFIG_ERROR", "A conexão com a Base de Dados falhou.\nTalvez o driver não esteja configurado corretamente."},
        // ********************
        // * OLE DB connection information *
        // ********************
        {"IDS_OLEDB_INFO_TITLE", "Salvar informações de Conexão do OLE DB como"},
        {"ERR_OLEDB_INVALID_CHAR", "O nome de conexão não pode conter nenhum dos seguintes caracteres:\n    \\ / : * ? \" < > |"},
        {"ERR_OLEDB_DUPLICATE", "Uma conexão com o OLE DB com o nome '%s' já existe. Escolha outro nome."},
        // ********************
        // * Database Wizard *
        // ********************
        //General
        {"IDS_DB_WEL_TITLE", "Assistente de Base de Dados"},
        {"IDS_DB_WEL_WELCOME", "Bem-vindo ao Assistente de Base de Dados!"},
        {"IDS_DB_WEL_WELCOME_IMG", "banner2.png"},
        {"IDS_DB_WEL_WELCOME_DB_IMG", "database.png"},
        {"IDS_DB_WEL_WELCOME_1", "Este assistente irá ajudá-lo a obter dados de uma origem de dados que não seja do SPSS Statistics."},
        {"IDS_DB_WEL_WELCOME_2", "É possível escolher a origem de dados, especificar quais casos são recuperados, agregar e ordenar os dados antes da recuperação e"
            + " especificar nomes e propriedades de variável aqui. Alguns recursos estão disponíveis apenas quando conectados ao SPSS Statistics Server."},
        {"IDS_DB_WEL_WELCOME_3", "A partir de qual origem de dados você gostaria de recuperar dados?"},
        {"IDS_DB_WEL_WELCOME_DATA_SOURCE_LABEL", "Origens de dados ODBC"},
        {"IDK_DB_WEL_WELCOME_DATA_SOURCE_LABEL_KEY", KeyEvent.VK_O},
        {"IDS_DB_ADD_DATA_SOURCE_BUTTON", "Incluir Origem de dados ODBC..."},
        {"IDK_DB_ADD_DATA_SOURCE_BUTTON_KEY", KeyEvent.VK_A},
        {"IDS_DB_WEL_WELCOME_OLE_DATA_SOURCE_LABEL", "Origens de dados do OLE DB"},
        {"IDK_DB_WEL_WELCOME_OLE_DATA_SOURCE_LABEL_KEY", KeyEvent.VK_L},
        {"IDS_DB_ADD_OLEDB_DATA_SOURCE_BUTTON", "Incluir origem de dados do OLE DB..."},
        {"IDK_DB_ADD_OLEDB_DATA_SOURCE_BUTTON_KEY", KeyEvent.VK_D},
        {"IDS_DB_ODBC_EXE_PATH", "\\system32\\odbcad32.exe"}, //Windows only
        {"IDS_DB_WELCOME_PROGRESS_LABEL", "Carregando a origem de dados '%s' Aguarde..."},
        {"ERR_DB_WELCOME_NO_ODBC_PRESENT", "Para usar a Exportação para o Assistente de Base de Dados, pelo menos uma origem de "
            + "dados ODBC deve ser definida. Nenhuma origem de dados foi definida.\n"
            + "A Exportação para o Assistente de Base de Dados será fechada."},
        {"ERR_DB_WELCOME_NO_ODBC_PRESENT_DW", "Para usar o Assistente de Base de Dados, pelo menos uma origem de"
            + " dados ODBC deve ser definida. Nenhuma origem de dados foi definida.\n"
            + "O Assistente de Base de Dados será fechado."},
        {"ERR_DB_ODBC_ADMIN_LAUNCH", "A variável de Controle de Conta do Usuário do Windows bloqueou \n"
            + "a ativação do ODBC Administrator a partir do SPSS Statistics. \n"
            + "Ative o ODBC Administrator em \n"
            + "Painel de Controle > Ferramentas Administrativas > Origens de Dados (ODBC)."},
        {"IDS_DB_WELCOME_MAC_ODBC_PROMPT", "Selecione um aplicativo do ODBC Administrator"},
        //Welcome page
        {"IDS_DB_WEL_TABLE_TYPES_LABEL", "Selecione os tipos de tabela."},
        {"IDS_DB_WEL_TABLE_CHECK_LABEL", "Tabelas"},
        {"IDK_DB_WEL_TABLE_CHECK_LABEL_KEY", KeyEvent.VK_T},
        {"IDS_DB_WEL_VIEWS_CHECK_LABEL", "Visualizações"},
        {"IDK_DB_WEL_VIEWS_CHECK_LABEL_KEY", KeyEvent.VK_V},
        {"IDS_DB_WEL_SYNONYMS_CHECK_LABEL", "Sinônimos"},
        {"IDK_DB_WEL_SYNONYMS_CHECK_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_DB_WEL_SYSTEM_TABLES_CHECK_LABEL", "Tabelas do Sistema"},
        {"IDK_DB_WEL_SYSTEM_TABLES_CHECK_LABEL_KEY", KeyEvent.VK_Y},
        {"ERR_DB_FIELDS_UNKNOWN_TYPE", "Os seguintes campos possuem um tipo de dados não reconhecido e não serão recuperados:\n%s"},
        //Compute New Field page
        {"IDS_DB_CNF_HEADING1", "Calcular Novos Campos"},
        {"IDS_DB_CNF_HEADING2", "Especifique cálculos, operadores e funções para calcular novos campos."},
        {"IDS_DB_CNF_HEADING3", "Nota: nomes de novo campo devem estar em conformidade com regras de nome de variável do SPSS Statistics."},
        {"IDS_DB_CNF_FIELDS_LABEL", "Campos:"},
        {"IDK_DB_CNF_FIELDS_LABEL_KEY", KeyEvent.VK_I},
        {"IDS_DB_CNF_OPERATORS_LABEL", "Operadores:"},
        {"IDK_DB_CNF_OPERATORS_LABEL_KEY", KeyEvent.VK_O},
        {"IDS_DB_CNF_FUNCTIONS_LABEL", "Funções:"},
        {"IDK_DB_CNF_FUNCTIONS_LABEL_KEY", KeyEvent.VK_F},
        {"IDS_DB_CNF_TABLE_LABEL", "Expressão de transformação:"},
        {"IDK_DB_CNF_TABLE_LABEL_KEY", KeyEvent.VK_R},
        {"IDS_DB_CNF_TABLE_LABEL_FIELD", "Nome do Novo Campo"},
        {"IDS_DB_CNF_TABLE_LABEL_EXPRESSION", "Expressão"},
        {"ERR_INCOMPLETE_EXPRESSION", "Uma expressão incompleta foi inserida. Complete ou exclua a expressão antes de continuar."},
        {"ERR_FIELDNAME_INVALID_CHARACTER", "O nome do campo ''{0}'' contém um caractere ilegal."},
        {"ERR_FIELDNAME_RESERVED_WORD", "O nome do campo ''{0}'' possui uma palavra reservada."},
        {"ERR_FIELDNAME_USED", "O nome do campo ''{0}'' já foi usado."},
        {"ERR_FIELDNAME_LONG", "O nome do campo deve ter de 1 a 64 bytes."},
        {"ERR_FIELDNAME_SCRATCH", "O nome do campo ''{0}'' deve iniciar com uma letra."},
        {"ERR_FIELDNAME_SYSTEM", "O nome do campo ''{0}'' deve iniciar com uma letra."},
        {"ERR_FIELDNAME_IVD_FIRST", "O nome do campo ''{0}'' deve iniciar com uma letra."},
        {"ERR_FIELDNAME_IVD_LAST", "O nome do campo ''{0}'' não pode terminar com um ponto."},
        //Limit Retrieved Cases page
        {"IDS_DB_LRC_HEADING1", "Limitar casos recuperados"},
        {"IDS_DB_LRC_HEADING2", "Limitar os casos que são recuperados especificando critérios de seleção."},
        {"IDS_DB_LRC_HEADING3", "Dica: campos e Funções podem ser adicionados a uma expressão arrastando e soltando-os em uma célula."},
        {"IDS_DB_LRC_HEADING4", "Consulte a ajuda para saber como expressar valores de data e hora."},
        {"IDS_DB_LRC_FIELDS_LABEL", "Campos:"},
        {"IDK_DB_LRC_FIELDS_LABEL_KEY", KeyEvent.VK_I},
        {"IDS_DB_LRC_FIELDS_NEW_FIELDS_NODE", "Novos Campos"},
        {"IDS_DB_LRC_FUNCTIONS_LABEL", "Funções"},
        {"IDK_DB_LRC_FUNCTIONS_LABEL_KEY", KeyEvent.VK_F},
        {"IDS_DB_LRC_CRITERIA_LABEL", "Critérios:"},
        {"IDK_DB_LRC_CRITERIA_LABEL_KEY", KeyEvent.VK_C},
        {"IDS_DB_LRC_TIP_RANDOM_SAMPLING_LABEL", "Dica: se você recuperar os casos e selecioná-los no SPSS Statistics, "
            + "a agregação de Base de Dados fica indisponível."},
        {"IDS_DB_LRC_CONNECTOR", "Conector"},
        {"IDS_DB_LRC_EXPRESSION1", "Expressão 1"},
        {"IDS_DB_LRC_EXPRESSION2", "Expressão 2"},
        {"IDS_DB_LRC_RELATION", "Relação"},
        {"IDS_DB_LRC_USE_RANDOM_SAMPLING_CHECK", "Amostrar casos aleatoriamente"},
        {"IDK_DB_LRC_USE_RANDOM_SAMPLING_CHECK_KEY", KeyEvent.VK_R},
        {"IDS_DB_LRC_NATIVE_RANDOM_SAMPLING_RADIO", "Selecionar aleatoriamente na Base de Dados e recuperar para o SPSS Statistics"},
        {"IDK_DB_LRC_NATIVE_RANDOM_SAMPLING_RADIO_KEY", KeyEvent.VK_D},
        {"IDS_DB_LRC_SPSS_RANDOM_SAMPLING_RADIO", "Recuperar casos e aleatoriamente selecionar no SPSS Statistics"},
        {"IDK_DB_LRC_SPSS_RANDOM_SAMPLING_RADIO_KEY", KeyEvent.VK_V},
        {"IDS_DB_LRC_APPROXIMATLY_RADIO", "Porcentagem aproximada de todos os casos"},
        {"IDK_DB_LRC_APPROXIMATLY_RADIO_KEY", KeyEvent.VK_A},
        {"IDS_DB_LRC_EXACTLY_RADIO", "Número exato de casos"},
        {"IDK_DB_LRC_EXACTLY_RADIO_KEY", KeyEvent.VK_X},
        {"IDS_DB_LRC_NUMBER_CASES_LABEL", "Número de casos:"},
        {"IDK_DB_LRC_NUMBER_CASES_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_DB_LRC_CASES_FROM_FIRST_LABEL", "A partir do primeiro:"},
        {"IDK_DB_LRC_CASES_FROM_FIRST_LABEL_KEY", KeyEvent.VK_O},
        {"IDS_DB_LRC_CASES_LABEL", "casos"}, // lang specific
        {"IDS_DB_LRC_PROMPT_VALUE_BUTTON", "Prompt para valor..."},
        {"IDK_DB_LRC_PROMPT_VALUE_BUTTON_KEY", KeyEvent.VK_P},
        // Relationships 
        {"IDS_DB_LRC_RELATION_EQUAL", "="},
        {"IDS_DB_LRC_RELATION_NOT_EQUAL", "<>"},
        {"IDS_DB_LRC_RELATION_LESS_THAN", "<"},
        {"IDS_DB_LRC_RELATION_LESSTHAN_EQUALTO", "<="},
        {"IDS_DB_LRC_RELATION_GREATER_THAN", ">"},
        {"IDS_DB_LRC_RELATION_GREATERTHAN_EQUALTO", ">="},
        {"IDS_DBWIZARD_LRC_PROMPT", "PROMPT"},
        {"IDS_DBWIZARD_LRC_LIST", "LIST"},
        {"IDS_DB_LRC_PERCENTAGE_SPINNER", "Porcentagem:"},
        {"IDK_DB_LRC_PERCENTAGE_SPINNER_KEY", KeyEvent.VK_E},
        {"IDS_DB_LRC_CASES", "Casos"}, // lang specific
        {"IDS_DB_LRC_SAMPLING_METHOD_PANEL", "Método de amostragem"},
        {"IDS_DB_LRC_SAMPLE_SIZE_PANEL", "Tamanho da amostra"},
        {"IDS_DB_LRC_RANDOM_SAMPLING_LABEL", "A Base de Dados em que você está fazendo query tem suporte para amostragem aleatória."},
        //Show Error Messages
        {"ERR_DB_LRC_INCOMPLETE_EXPRESSION", "Uma expressão incompleta foi inserida. Complete ou exclua a expressão antes de continuar."},
        {"ERR_DB_LRC_GREATER_THAN_ZERO", "Para o número de casos amostrados, deve-se inserir um número inteiro maior que zero."},
        {"ERR_DB_LRC_LESS_THAN_BASE", "O número de casos amostrados deve ser inferior à base da qual eles são amostrados."},
        {"ERR_DB_LRC_LOOKS_LIKE_STRING_CONSTANT", "O valor da Expressão %d não é reconhecido como um nome ou função de campo válido."
            + " Se o valor for um literal de sequência de caracteres, em vez de um nome de campo, coloque o valor entre aspas simples."},
        {"ERR_DB_LRC_INVALID_COMPARISON", "Não é possível comparar expressões incompatíveis."},
        // Images
        {"IDS_DBWIZARD_DICE_IMAGE", "Dice.png"},
        // ********************************
        // * Database Wizard -> Prompt for Value
        // ********************************
        {"IDS_DB_PRV_TITLE", "Prompt para valor"},
        {"IDS_DB_PRV_PROMPT_STRING_LABEL", "Prompt de sequência de caracteres:"},
        {"IDK_DB_PRV_PROMPT_STRING_LABEL_KEY", KeyEvent.VK_P},
        {"IDS_DB_PRV_DEFAULT_VALUE_LABEL", "Valor padrão:"},
        {"IDK_DB_PRV_DEFAULT_VALUE_LABEL_KEY", KeyEvent.VK_V},
        {"IDS_DB_PRV_DATA_TYPE_LABEL", "Tipo de dados:"},
        {"IDK_DB_PRV_DATA_TYPE_LABEL_KEY", KeyEvent.VK_D},
        {"IDS_DB_PRV_ALLOW_SELECTION_CHECK", "Permitir que o usuário selecione o valor em uma lista"},
        {"IDK_DB_PRV_ALLOW_SELECTION_CHECK_KEY", KeyEvent.VK_A},
        {"IDS_DB_PRV_INFO_ENTERED_LABEL", "Informações sobre dados a serem inseridas"},
        {"IDS_DB_PRV_ENTER_VALUE", "Inserir valor:"},
        {"IDS_DB_PRV_DATA_TYPE_ARRAY", new String[]{"Data", "Número", "Sequência de caracteres"}},
        {"ERR_DB_PRV_ONE_CHARACTER_WARNING", "É necessário inserir pelo menos 1 caractere neste campo."},
        // Note: {0} will be replaced by the value entered for the default value
        {"ERR_DB_PRV_VALUE_NOTIN_LIST_WARNING", "O valor ''{0}'' inserido para o valor padrão não está na lista."},
        {"ERR_DB_PRV_INVALID_DATE_WARNING", "O valor de data fornecido é inválido"},
        {"ERR_DB_PRV_INVALID_NUMBER_WARNING", "O valor numérico fornecido é inválido"},
        {"IDS_DBWIZARD_WARNING_TITLE", "ODBC"},
        {"IDS_DB_PRV_DATA_TYPE_NUMBER", "Número"},
        // ********************************
        // * Database Wizard -> Aggregate Data
        // ********************************
        {"IDS_DB_AD_AGGREGATE_DATA_HEADING1", "Agregar dados"},
        {"IDS_DB_AD_AGGREGATE_DATA_HEADING2", "É possível agregar seus dados antes de recuperá-los "
            + "de acordo com os grupos definidos por variáveis de quebra ou pressionar Próximo para recuperar os casos originais. "
            + "As variáveis de saída podem ser renomeadas no próximo painel."},
        {"IDS_DB_AD_BREAK_VARS_LABEL", "Variável(is) de Quebra"},
        {"IDK_DB_AD_BREAK_VARS_LABEL_KEY", KeyEvent.VK_R},
        {"IDS_DB_AD_AGGREGATED_VARS", "Variáveis agregadas"},
        {"IDS_DB_AD_SUMMARIES_VARS_LABEL", "Resumos de variável(is)"},
        {"IDK_DB_AD_SUMMARIES_VARS_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_DB_AD_NAME", "Nome"},
        {"IDS_DB_AD_FUNCTION", "Função"},
        {"IDS_DB_AD_NUMBER_CASES_CHECK", "Número de casos"},
        {"IDK_DB_AD_NUMBER_CASES_CHECK_KEY", KeyEvent.VK_C},
        {"IDS_DB_AD_AGGREGATION_NOTE", "As funções de soma e média não são adequadas para novos campos calculados com tipo de dados de sequência de caracteres e "
            + "data."},
        {"IDS_DB_AD_AGGREGATION_AVAILABLE_LABEL", "A agregação está disponível apenas quando conectado ao SPSS Statistics Server"},
        {"IDS_DB_AD_FUNCTION_MAX", "Máximo"},
        {"IDS_DB_AD_FUNCTION_MIN", "Mínimo"},
        {"IDS_DB_AD_FUNCTION_MEAN", "Média"},
        {"IDS_DB_AD_FUNCTION_SUM", "Soma"},
        {"IDS_DB_AD_FUNCTION_COUNT", "Contagem de valores não nulos"},
        {"IDS_DB_AD_FUNCTION_MAX_SUFFIX", "máx."},
        {"IDS_DB_AD_FUNCTION_MIN_SUFFIX", "mín."},
        {"IDS_DB_AD_FUNCTION_MEAN_SUFFIX", "média"},
        {"IDS_DB_AD_FUNCTION_SUM_SUFFIX", "soma"},
        {"IDS_DB_AD_FUNCTION_COUNT_SUFFIX", "contagem"},
        {"IDS_DB_AD_N_BREAK", "N_BREAK"}, //not localized
        //Show message when creating summary variables
        {"ERR_DB_AD_VARIABLE_SUMMARIZED", "As sequências de caracteres de comprimento variável e alguns outros tipos de variáveis não podem ser usados em resumos de variáveis. "
            + "''{0}'' não pode ser sumarizado."},
        // ********************************
        // * Database Wizard -> Specify relationships 
        // ********************************
        {"IDS_SPECIFY_RELATION_LABEL", "Especificar relacionamentos"},
        {"IDS_SPECIFY_RELATION_LABEL2", "Para recuperar dados a partir de diversas tabelas, é necessário especificar como associá-los. "
            + "Para indicar uma junção, primeiro selecione o tipo de junção que deseja. "
            + "Em seguida, arraste um campo de uma tabela sobre o campo correspondente na outra tabela. Alternativamente, é possível selecionar dois campos e pressione o botão Associar."},
        {"IDS_AUTO_JOIN_TABLE_CHECK_BOX", "Unir tabelas automaticamente"},
        {"IDK_AUTO_JOIN_TABLE_CHECK_BOX_KEY", KeyEvent.VK_A},
        {"IDS_AUTO_JOIN_COMBOBOX_ITEMS", new String[]{"Interno", "Externa à Direita", "Externa à Esquerda"}},
        {"IDS_JOIN_BUTTON", "Unir"},
        {"IDK_JOIN_BUTTON_KEY", KeyEvent.VK_J},
        {"IDS_JOIN_TYPE_LABEL", "Tipo de junção:"},
        {"IDK_JOIN_TYPE_LABEL_KEY", KeyEvent.VK_T},
        {"ERR_FIELDS_DO_NOT_MATCH_MSG", "Os campos especificados não podem ser unidos porque seus tipos de dados são diferentes."},
        {"IDS_ERR_DLG_TITLE", "ODBC"},
        //Warnings related to joins
        {"ERR_NO_JOINS_SPECIFIED", "Para unir duas ou mais tabelas, é necessário especificar como elas se relacionam."},
        {"ERR_HAS_OUTER_JOIN_CONVERT_JOIN", "Uma junção externa já existe nesta query. Gostaria de convertê-la em uma junção interna e continuar?"},
        {"ERR_HAS_MORE_THAN_TWO_TABLES", "Uniões externas não são permitidas em consultas contendo mais de duas tabelas."},
        {"ERR_INNER_AND_OUTER_NOT_ALLOWED", "As uniões externas com uniões internas definidas não são permitidas por esta origem de dados."},
        {"ERR_ONLY_ONE_OUTER_JOIN_ALLOWED", "Apenas uma junção externa é permitida."},
        // Info strings for the join type buttons
        {"INNER_JOIN_TOOL_TIP", "Junção interna: recuperar de ambas as tabelas os registros que correspondem nos campos de junção"},
        {"RIGHT_OUTER_JOIN_TOOL_TIP", "Junção externa direita: recuperar todos os registros da tabela direita e os registros "
            + "correspondentes da tabela esquerda"},
        {"LEFT_OUTER_JOIN_TOOL_TIP", "Junção externa esquerda: recuperar todos os registros da tabela esquerda e os registros "
            + "correspondentes da tabela direita."},
        //Title of the relationship properties dialog
        {"IDS_REALTION_PROP_TITLE", "Propriedades de relacionamento"},
        //Label describing an inner join
        {"IDS_SPECIFY_REALTION_INNER_JOIN_LABEL", "Incluir linhas apenas onde os campos relacionados forem iguais."},
        // Images
        {"IDS_SPECIFY_REALTION_INNER_JOIN_IMG", "InnerJoin.png"},
        {"IDS_SPECIFY_REALTION_LEFT_JOIN_IMG", "joinleft.png"},
        {"IDS_SPECIFY_REALTION_RIGHT_JOIN_IMG", "joinright.png"},
        // ********************************
        // * Define variables strings 
        // ********************************
        {"IDS_WIZARD_TITLE", "Assistente de Base de Dados"},
        {"IDS_DEFINE_VARIABLE_LABEL", "Definir variáveis"},
        {"IDS_DEFINE_VARIABLE_NOTE1", "Editar nomes e propriedades de variável."},
        {"IDS_DEFINE_VARIABLE_NOTE2", "Os nomes serão gerados automaticamente se deixados em branco."},
        {"IDS_DEFINE_VARIABLE_NOTE3", "Para converter uma variável de sequência de caracteres para numérica usando os valores originais como rótulos de valor, marque Recodificar para numérica."},
        {"IDS_DEFINE_VARIABLE_NOTE4", "Os nomes de novos campos calculados podem apenas ser alterados na etapa de Calcular Novos Campos."
            + " (Nota: a etapa Calcular Novos Campos está disponível apenas no modo de distribuição)."},
        {"IDS_DEFINE_VARIABLE_COMPUTED_FIELD_LABEL", "Nomes de Novo Campo Calculado"},
        {"IDS_DEFINE_VARIABLE_TEXTFIELD_LABEL", "Largura para campos de sequência de caracteres variável-largura:"},
        {"IDK_DEFINE_VARIABLE_TEXTFIELD_LABEL_KEY", KeyEvent.VK_W},
        {"IDS_MIN_STRING_WIDTHS", "Minimizar larguras de sequência de caracteres com base nos valores observados"},
        {"IDK_MIN_STRING_WIDTHS_KEY", KeyEvent.VK_M},
        {"IDS_DEFINE_VAR_TABLE_COLUMN1", "Nome de variável de resultado"},
        {"IDS_DEFINE_VAR_TABLE_COLUMN2", "Tipo de dados"},
        {"IDS_DEFINE_VAR_TABLE_COLUMN3", "Recodificar para<BR>Numérico"}, //<BR> for line break
        //Strings that need to be used when showing error messages
        {"ERR_VAR_NAME_INVALID_CHARACTER", "O nome de variável ''{0}'' contém um caractere inválido "
            + "ou não é permitido no SPSS Statistics."},
        {"ERR_VAR_NAME_NOT_VALID", "O nome de variável ''{0}'' não é válido."},
        {"ERR_SAME_VARNAME", "O nome de variável ''{0}'' já foi usado."},
        {"ERR_LONG_VARNAME", "O nome de variável ''{0}'' é muito longo."},
        // ********************************
        // * The sort cases Wizard strings 
        // ********************************
        {"IDS_SORT_CASES_WIZARD_TITLE", "Assistente de Base de Dados - Modo distribuído"},
        {"IDS_SORT_CASES_LABEL", "Ordenar casos"},
        {"IDS_SORT_CASES_NOTE1", " É possível ordenar os dados antes de eles serem lidos no SPSS Statistics "
            + "ou pressionar Próximo para obter os dados sem ordenação."},
        {"IDS_SORT_CASES_NOTE2", " A ordenação está disponível apenas quando conectado ao SPSS Statistics Server."
            + " Quaisquer variáveis que não receberam nomes no painel anterior não aparecem nesta lista de variáveis, mas terão nomes gerados automaticamente."},
        {"IDS_SORT_BEFORE_RETRIEVAL_LABEL", "Ordenar antes da recuperação por:"},
        {"IDK_SORT_BEFORE_RETRIEVAL_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_LIST_ICON_IMG", "missing_cat.png"},
        {"IDS_SORT_CASES_TABLE_COLUMN1", "Variável"},
        {"IDS_SORT_CASES_TABLE_COLUMN2", "Direção"},
        {"IDS_SORT_CASES_COMBO_VALUE1", "Crescente"},
        {"IDS_SORT_CASES_COMBO_VALUE2", "Decrescente"},
        {"IDS_SORT_CASES_ASC", "ASC"},
        {"IDS_SORT_CASES_DESC", "DESC"},
        {"IDS_SORT_CASES_UP_ARROW", "Para cima"},
        {"IDS_SORT_CASES_DOWN_ARROW", "Para baixo"},
        {"IDS_DB_RESULTS_TITLE", "ResultsPage"},
        { "IDS_DB_RESULTS_OPTION_PANE_TITLE", "ODBC"},
        {"IDS_DB_RESULTS_FILE_CHOOSER_TITLE", "Salvar como"},
        { "IDS_DB_RESULT_RETRIEVE", "Recuperar os dados que eu selecionei."},
        {"IDK_DB_RESULT_RETRIEVE_KEY", KeyEvent.VK_R},
        {"IDS_DB_RESULT_PASTE", "Cole-o no editor de sintaxe para fazer mais modificações"},
        {"IDK_DB_RESULT_PASTE_KEY", KeyEvent.VK_P},
        {"IDS_DB_RESULT_BROWSE", "Procurar..."},
        {"IDK_DB_RESULT_BROWSE_KEY", KeyEvent.VK_W},
        {"IDS_DB_RESULTS_LABEL", "Resultados"},
        {"IDS_DB_RESULT_SELECTION_LABEL", "Sua seleção resultou na seguinte query SQL:"},
        {"IDS_DB_RESULT_QUERY_TITLE", "O que você gostaria de fazer com esta query?"},
        {"IDS_DB_RESULT_SAVE_TITLE", "Salvar query no arquivo"},
        {"IDS_DB_RESULT_FILE_FILTER_ETN", ".spq"},
        {"IDS_DB_RESULT_FILE_FILTER_DESC", "SPSS Statistics Query File (*.spq)"},
        {"ERR_DB_RESULT_BACK_WARNING_MSG", "Aviso: você perderá todas as mudanças para a consulta se continuar. Pressione OK para continuar."},
        {"ERR_DB_FILE_EXISTS_WARNING", "O arquivo que você está salvando já existe. Salvar mesmo assim?"},
        {"IDS_DB_SELECT_VALUE_DLG", "Selecione o valor para query"},
        {"IDS_DB_ENTER_VALUE_DLG", "Insira o valor para query"},
        // ********************************
        // * Select data page string 
        // ********************************
        {"IDS_DB_SELECT_DATA_TITLE", "Selecionar dados"},
        {"IDS_DB_SELECT_DATA_HEAD_LABEL", "Selecionar dados"},
        {"IDS_DB_SELECT_DATA_LABEL", "Selecione os campos que deseja recuperar. Depois clique no botão "
            + "de seta ou arraste os campos para a lista Recuperar Campos."},
        {"IDS_DB_SELECT_DATA_TIP_LABEL", "Dica: selecionar uma tabela seleciona todos os seus campos."},
        {"IDS_DB_SELECT_DATA_AVAILABEL_LABEL", "Tabelas disponíveis:"},
        {"IDK_DB_SELECT_DATA_AVAILABEL_LABEL_KEY", KeyEvent.VK_A},
        {"IDS_DB_SELECT_DATA_FIELD_ORDER_LABEL", "Recuperar campos nesta ordem:"},
        {"IDK_DB_SELECT_DATA_FIELD_ORDER_LABEL_KEY", KeyEvent.VK_E},
        {"IDS_DB_SELECT_DATA_SHOW_LABEL", "Mostrar:"},
        {"IDS_DB_SELECT_DATA_SORT_FIELD_NAME_CHECK", "Ordenar nomes de campo"},
        {"IDK_DB_SELECT_DATA_SORT_FIELD_NAME_CHECK_KEY", KeyEvent.VK_R},
        {"IDS_DB_SELECT_DATA_TABLE_CHECK", "Tabelas"},
        {"IDK_DB_SELECT_DATA_TABLE_CHECK_KEY", KeyEvent.VK_T},
        {"IDS_DB_SELECT_DATA_VIEWS_CHECK", "Visualizações"},
        {"IDK_DB_SELECT_DATA_VIEWS_CHECK_KEY", KeyEvent.VK_V},
        {"IDS_DB_SELECT_DATA_SYNONYMS_CHECK", "Sinônimos"},
        {"IDK_DB_SELECT_DATA_SYNONYMS_CHECK_KEY", KeyEvent.VK_S},
        {"IDS_DB_SELECT_DATA_SYSTEM_TABLES_CHECK", "Tabelas do Sistema"},
        {"IDK_DB_SELECT_DATA_SYSTEM_TABLES_CHECK_KEY", KeyEvent.VK_Y},
        {"IDS_DB_SELECT_DATA_TABLES_IMG", "tables.png"},
        {"IDS_DB_SELECT_DATA_COLUMNS_IMG", "columns.png"},
        // Note %s will contain table name.
        {"ERR_DB_SELECT_DATA_TABLE_HAS_NO_CHILDRENS_MSG", "A tabela '%s' não possui colunas e não será mostrada."},
        {"IDS_DB_SELECT_DATA_WARNING_TITLE", "ODBC"},
        {"IDS_DB_SELECT_DATA_SERVER_BOTTOM_TIP1", "Dica: inclua quaisquer campos necessários para agregação ou "
            + "ordenação antes da recuperação na lista 'Campos de recuperação'."},
        {"IDS_DB_SELECT_DATA_SERVER_BOTTOM_TIP2", "(Agregação e ordenação estão disponíveis apenas quando conectado ao SPSS Statistics Server.)"},
        {"ERR_DB_SELECT_DATA_BAD_TRANSCODE", "Um nome de tabela ou de coluna não é mapeável na localidade atual do servidor. Altere para a moda Unicode para suporte a múltiplas localidades."},
        //Common Strings    
        //Data types
        {"IDS_DB_COMMON_STRING", "Sequência de caracteres"},
        {"IDS_DB_COMMON_NUMERIC", "Numérico"},
        {"IDS_DB_COMMON_DATE", "Data"},
        // .spq files filter
        { "IDS_DB_COMMON_DATABASE_QUERY", "Database Query (*.spq)"},
        { "IDS_DB_COMMON_SPQ", ".spq"},
        //common errors
        {"ERR_DB_COMMON_INCOMPITIBLE_FORMAT", "O arquivo de query {0} não pôde ser aberto. O formato de arquivo pode ser incompatível com a versão instalada do SPSS Statistics."},
        {"ERR_DB_COMMON_REMOTE_CONNECTION", "A query {0} com a origem de dados {1} usa recursos do SPSS Statistics Server. Você deve conectar-se ao SPSS Statistics Server antes de editar ou executar esta query."},
        {"ERR_DB_COMMON_CONNECTION_FAILED", "O arquivo de query {0} foi lido com êxito, mas uma conexão com a origem de dados {1} não pôde ser estabelecida."},
        {"ERR_DB_COMMON_FILE_NOT_FOUND", "O arquivo de query {0} não pôde ser localizado."},
        // ********************************
        // * Database Wizard
        // ********************************
        {"IDS_DBWIZARD_DISTRIBUTED_MODE_PAGE_TITLE", "Assistente de Base de Dados - Modo distribuído"},
        {"IDS_DBWIZARD_PAGE_TITLE", "Assistente de Base de Dados"},
        {"ERR_DB_TOO_MANY_TABLES", "A contagem de tabela não é válida."},
        {"ERR_DB_TOO_MANY_COLUMNS", "A contagem de colunas não é válida."},
        {"ERR_DB_MFC_CONNECTION_FAILED", "A conexão com a origem de dados ''{0}'' não pôde ser estabelecida."},
        //This string is used when we retrieve preview data from the external files
        {"IDS_RTD_PLEASE_WAIT", "Gerando dados de visualização a partir do arquivo: "},
        // ********************************
        // * Read Text Data Wizard Strings 
        // ********************************
        {"IDS_RTD_STEP_ONE", "Assistente de importação de texto - Etapa 1 de 6"},
        {"IDS_RTD_STEP_TWO", "Assistente de Importação de Texto - Etapa 2 de 6"},
        {"IDS_RTD_FIXED_WIDTH_STEP_TREE", "Assistente de importação de texto - Largura fixa Etapa 3 de 6"},
        {"IDS_RTD_FIXED_WIDTH_STEP_FOUR", "Assistente de Importação de Texto - Largura Fixa Etapa 4 de 6"},
        {"IDS_RTD_DELIMITED_STEP_THREE", "Assistente de importação de texto - Delimitado Etapa 3 de 6"},
        {"IDS_RTD_DELIMITED_STEP_FOUR", "Assistente de Importação de Texto - Delimitado Etapa 4 de 6"},
        {"IDS_RTD_STEP_FIVE", "Assistente de Importação de Texto - Etapa 5 de 6"},
        {"IDS_RTD_STEP_SIX", "Assistente de Importação de Texto - Etapa 6 de 6"},
        {"IDS_RTD_STEP_WELCOME", "Bem-vindo ao assistente de importação de texto!"},
        {"IDS_RTD_WELCOME_LABEL", "Esse assistente ajudará na leitura de dados a partir de seu arquivo de texto e a especificar informações sobre as variáveis."},
        {"IDS_RTD_TEXTFILE_MATCH_QUES", "O seu arquivo de texto corresponde a um formato predefinido?"},
        {"IDS_RTD_YES_RADIO", "Sim"},
        {"IDK_RTD_YES_RADIO_KEY", KeyEvent.VK_Y},
        {"IDS_RTD_NO_RADIO", "Não"},
        {"IDK_RTD_NO_RADIO_KEY", KeyEvent.VK_O},
        {"IDS_RTD_BROWSE", "Procurar..."},
        {"IDK_RTD_BROWSE_KEY", KeyEvent.VK_B},
        {"IDS_RTD_TEXT_FILE", "Arquivo de texto: "},
        {"IDS_RTD_TPF_FILTER", "TextWizard Predefined Format (*.tpf)"},
        {"IDS_RTD_TPF_EXT", "tpf"},
        {"IDS_RTD_TPF_OPEN", "Abrir"},
        {"IDS_PFA_OPEN_FILE", "Abrir arquivo"},
        {"IDS_RTD_HOW_VARS_ARRANGED", "Como suas variáveis são organizadas?"},
        {"IDS_RTD_DELIMITED_RADIO", "Delimitado"},
        {"IDK_RTD_DELIMITED_RADIO_KEY", KeyEvent.VK_D},
        {"IDS_RTD_FIXED_WIDTH_RADIO", "Largura fixa"},
        {"IDK_RTD_FIXED_WIDTH_RADIO_KEY", KeyEvent.VK_F},
        {"IDS_RTD_DELIMITED_LABEL", "- As variáveis são delimitadas por um caractere específico (isto é, vírgula, tabulação)."},
        {"IDS_RTD_FIXED_WIDTH_LABEL", "- Variáveis são alinhadas em colunas de largura fixa."},
        {"IDS_RTD_ARE_VAR_NAMES_AT_TOP", "Os nomes de variáveis estão incluídos na parte superior do seu arquivo?"},
        {"IDS_RTD_WHAT_IS_THE_DECIMAL_SYMBOL", "Qual é o símbolo decimal?"},
        {"IDS_RTD_DELIMITED_PERIOD_RADIO", "Período"},
        {"IDK_RTD_DELIMITED_PERIOD_RADIO_KEY", KeyEvent.VK_P},
        {"IDS_RTD_DELIMITED_COMMA_RADIO", "Vírgula"},
        {"IDK_RTD_DELIMITED_COMMA_RADIO", KeyEvent.VK_C},
        {"IDS_RTD_LINE_NUM_THAT_CONTAINS_VARS_LABEL", "Número de linha que contém nomes de variáveis:"},
        {"IDK_RTD_LINE_NUM_THAT_CONTAINS_VARS_LABEL_KEY", KeyEvent.VK_L},
        {"IDS_RTD_FIRST_CASE_DATA_BEG", "O primeiro caso de dados começa em qual número de linha?"},
        {"IDK_RTD_FIRST_CASE_DATA_BEG_KEY", KeyEvent.VK_F},
        {"IDS_RTD_HOW_CASES_REPRESENTED", "Como seus casos são representados?"},
        {"IDS_RTD_EACH_LINE_CASE_RADIO", "Cada linha representa um caso"},
        {"IDK_RTD_EACH_LINE_CASE_RADIO_KEY", KeyEvent.VK_L},
        {"IDS_RTD_SPEC_NO_OF_VAR_CASE_RADIO", "Um número específico de variáveis representa um caso: "},
        {"IDK_RTD_SPEC_NO_OF_VAR_CASE_RADIO_KEY", KeyEvent.VK_V},
        {"IDS_RTD_HOW_MANY_CASES_TO_IMPORT", "Quantos casos você deseja importar?"},
        {"IDS_RTD_ALL_CASES_RADIO", "Todos os casos"},
        {"IDK_RTD_ALL_CASES_RADIO_KEY", KeyEvent.VK_A},
        {"IDS_RTD_FIRST_NO_CASES_RADIO", "Os primeiros "},
        {"IDK_RTD_FIRST_NO_CASES_RADIO_KEY", KeyEvent.VK_T},
        {"IDS_RTD_CASES_DOT_LABEL", "casos."},
        {"IDS_RTD_RANDOM_PERCENT_CASES_RADIO", "Uma porcentagem aleatória dos casos (aproximada): "},
        {"IDK_RTD_RANDOM_PERCENT_CASES_RADIO_KEY", KeyEvent.VK_P},
        {"IDS_RTD_PERCENT_LABEL", "%"},
        {"IDS_RTD_DATA_PREVIEW", "Visualização de dados"},
        {"IDS_RTD_WHICH_DELIMITERS_BET_VARS", "Quais delimitadores aparecem entre variáveis?"},
        {"IDS_RTD_TAB_CHECK", "Tabulação"},
        {"IDK_RTD_TAB_CHECK_KEY", KeyEvent.VK_T},
        {"IDS_RTD_COMMA_CHECK", "Vírgula"},
        {"IDK_RTD_COMMA_CHECK_KEY", KeyEvent.VK_C},
        {"IDS_RTD_OTHER_CHECK", "Outro: "},
        {"IDK_RTD_OTHER_CHECK_KEY", KeyEvent.VK_R},
        {"IDS_RTD_SPACE_CHECK", "Espaço"},
        {"IDK_RTD_SPACE_CHECK_KEY", KeyEvent.VK_S},
        {"IDS_RTD_SEMICOLON_CHECK", "Ponto e vírgula"},
        {"IDK_RTD_SEMICOLON_CHECK_KEY", KeyEvent.VK_E},
        {"IDS_RTD_WHICH_TEXT_QUALIFIER", "Qual é o qualificador do texto?"},
        {"IDS_RTD_NONE_RADIO", "Nenhum"},
        {"IDK_RTD_NONE_RADIO_KEY", KeyEvent.VK_O},
        {"IDS_RTD_SINGLE_QUOTE_RADIO", "Aspas simples"},
        {"IDK_RTD_SINGLE_QUOTE_RADIO_KEY", KeyEvent.VK_Q},
        {"IDS_RTD_DOUBLE_QUOTE_RADIO", "Aspas duplas"},
        {"IDK_RTD_DOUBLE_QUOTE_RADIO_KEY", KeyEvent.VK_D},
        {"IDS_RTD_OTHER_RADIO", "Outro: "},
        {"IDK_RTD_OTHER_RADIO_KEY", KeyEvent.VK_H},
        {"IDS_RTD_SELECTED_COMMA_AS_BOTH_DECIMAL_AND_DELIMETER_ERROR", "Você selecionou Vírgula como o delimitador e símbolo decimal. Clique em Cancelar para mudar sua seleção ou clique em OK para continuar."},
        //Leading and trailing spaces
        {"IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_TRAILING_SPACES_GRPBX", "Espaços extras e à direita"},
        {"IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_SPACES_CHECKBOX", "Remover espaços extras de valores de sequência"},
        {"IDK_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_SPACES_CHECKBOX_KEY", KeyEvent.VK_M},
        {"IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_TRAILING_SPACES_CHECKBOX", "Remover espaços à direita de valores de sequência"},
        {"IDK_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", KeyEvent.VK_V},
        {"IDS_RTD_HOW_MANY_LINES_REPRESENT_CASE", "Quantas linhas representam um caso?"},
        {"IDK_RTD_HOW_MANY_LINES_REPRESENT_CASE_KEY", KeyEvent.VK_L},
        {"IDS_RTD_PERCENT_OF_CASES_RADIO", "Uma porcentagem dos casos: "},
        {"IDK_RTD_PERCENT_OF_CASES_RADIO_KEY", KeyEvent.VK_P},
        {"IDS_RTD_VERT_LINES_REPRESENT_BREAK_PTS", "As linhas verticais na visualização de dados representam pontos de interrupção entre variáveis."},
        {"IDS_RTD_SPECIFY_EACH_VAR", "Especifique onde cada variável começa. A primeira coluna é a coluna 0."},
        {"IDS_RTD_TO_INSERT", "Para INSERIR uma linha de quebra de variável, clique na posição desejada na régua ou na área de dados. Como alternativa, mova para a posição usando as teclas de seta ou digitando o número da coluna; em seguida, pressione o botão Inserir Quebra."},
        {"IDS_RTD_TO_MOVE", "Para MOVER uma quebra de linha de variável, arraste-a para a nova posição."},
        {"IDS_RTD_TO_DELETE", "Para EXCLUIR uma linha de quebra de variável, selecione-a ou digite sua posição. Em seguida, pressione a tecla Delete ou o botão Excluir Quebra."},
        {"IDS_RTD_COLUMN_NUMBER", "Número da coluna: "},
        {"IDK_RTD_COLUMN_NUMBER_KEY", KeyEvent.VK_C},
        {"IDS_RTD_INSERT_BREAK", "Inserir quebra"},
        {"IDK_RTD_INSERT_BREAK_KEY", KeyEvent.VK_S},
        {"IDS_RTD_DELETE_BREAK", "Excluir quebra"},
        {"IDK_RTD_DELETE_BREAK_KEY", KeyEvent.VK_D},
        {"IDS_RTD_CURR_VAR_WIDTH", "Largura da variável atual: "},
        {"IDK_RTD_CURR_VAR_WIDTH_KEY", KeyEvent.VK_V},
        {"IDS_RTD_RULER_LABEL", "Régua:"},
        {"IDK_RTD_RULER_LABEL_KEY", KeyEvent.VK_R},
        //Specify variable characteristics page
        {"IDS_RTD_SPEC_FOR_SELECTED_VARS", "Especificações para variáveis selecionadas na visualização de dados"},
        {"IDS_RTD_VAR_NAME", "Nome de variável:"},
        {"IDK_RTD_VAR_NAME_KEY", KeyEvent.VK_V},
        {"IDS_RTD_DATA_FORMAT", "Formato de dados:"},
        {"IDK_RTD_DATA_FORMAT_KEY", KeyEvent.VK_D},
        {"IDS_RTD_CHARACTERS", "Caracteres:"},
        {"IDK_RTD_CHARACTERS_KEY", KeyEvent.VK_H},
        {"IDS_RTD_ORIGINAL_NAME", "Nome original:"},
        //data format combo elements
        {"IDS_RTD_DATA_FORMAT_COMBO_DO_NOT_IMPORT", "Não importar                        "},
        {"IDS_RTD_DATA_FORMAT_COMBO_AUTO", "Automático"},
        {"IDS_RTD_DATA_FORMAT_COMBO_NUMERIC", "Numérico"},
        {"IDS_RTD_DATA_FORMAT_COMBO_STRING", "Sequência de caracteres"},
        {"IDS_RTD_DATA_FORMAT_COMBO_DATE", "Data/hora"},
        {"IDS_RTD_DATA_FORMAT_COMBO_DOLLAR", "Dólar"},
        {"IDS_RTD_DATA_FORMAT_COMBO_COMA", "Vírgula"},
        {"IDS_RTD_DATA_FORMAT_COMBO_DOT", "Ponto"},
        {"IDS_RTD_DATA_FORMAT_COMBO_BLANK", "                      "},
        {"IDS_RTD_DATA_FORMAT_COMBO_ACTION", "COMBO ACTION"},
        {"IDS_DATE11", "dd-mmm-aaaa"},
        {"IDS_DATE9", "dd-mmm-aa"},
        {"IDS_ADATE10", "mm/dd/aaaa"},
        {"IDS_ADATE8", "mm/dd/aa"},
        {"IDS_EDATE10", "dd.mm.aaaa"},
        {"IDS_EDATE8", "dd.mm.aa"},
        {"IDS_JDATE5", "aaddd"},
        {"IDS_JDATE7", "aaaaddd"},
        {"IDS_SDATE8", "aa/mm/dd"},
        {"IDS_SDATE10", "aaaa/mm/dd"},
        {"IDS_QYR6", "q Q aa"},
        {"IDS_QYR8", "q Q aaaa"},
        {"IDS_MOYR6", "mmm aa"},
        {"IDS_MOYR8", "mmm aaaa"},
        {"IDS_WKYR8", "ww WK aa"},
        {"IDS_WKYR10", "ww WK aaaa"},
        {"IDS_DAY_OF_WEEK", "Dia da semana"},
        {"IDS_MONTH_OF_YEAR", "Mês do Ano"},
        {"IDS_TIME5", "hh:mm"},
        {"IDS_MTIME5", "mm:ss"},
        {"IDS_MTIME8_2", "mm:ss.ss"},
        {"IDS_TIME8", "hh:mm:ss"},
        {"IDS_TIME11_2", "hh:mm:ss.ss"},
        {"IDS_DTIME9", "dd hh:mm"},
        {"IDS_DTIME12", "dd hh:mm:ss"},
        {"IDS_DATETIME17", "dd-mmm-aaaa hh:mm"},
        {"IDS_DATETIME20", "dd-mmm-aaaa hh:mm:ss"},
        {"IDS_DATETIME23_2", "dd-mmm-aaaa hh:mm:ss.ss"},
        {"IDS_YMDHMS16", "aaaa-mm-dd hh:mm"},
        {"IDS_YMDHMS19", "aaaa-mm-dd hh:mm:ss"},
        {"IDS_YMDHMS22_2", "aaaa-mm-dd hh:mm:ss.ss"},
        // ********************************
        // * TextImportWizard - Auto Format Types Dialog
        // ********************************
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_DLG_TITLE", "Regras de detecção automática"},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_LINES_TO_SCAN_SPINNER_LABEL", "Linhas para verificar o tipo de dados:"},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_LINES_TO_SCAN_SPINNER_LABEL_KEY", KeyEvent.VK_L},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PERCENT_VALUES_DETERMINE_DATA_TYPE_SPINNER_LABEL", "Porcentagem de valores que determinam o formato de dados automático"},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PERCENT_VALUES_DETERMINE_DATA_TYPE_SPINNER_LABEL_KEY", KeyEvent.VK_P},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTOMATICALLY_RECOGNIZE_DATES_TIMES_CHECKBOX", "Reconhecer datas e horas automaticamente"},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTOMATICALLY_RECOGNIZE_DATES_TIMES_CHECKBOX_KEY", KeyEvent.VK_A},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PRESERVE_USER_SETTINGS_CHECKBOX", "Preservar formatos especificados pelo usuário"},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PRESERVE_USER_SETTINGS_CHECKBOX_KEY", KeyEvent.VK_U},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTO_DETECTION_RULES_BUTTON", "Regras de detecção automática...."},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTO_DETECTION_RULES_BUTTON_KEY", KeyEvent.VK_U},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_INFO_TEXT", "A detecção automática analisa os dados e gera novos tipos de dados para cada variável. "
            + "Marque 'Preservar formatos especificados pelo usuário' para salvar os formatos configurados anteriormente."},
        {"IDS_TEXT_IMPORT_WIZARD_NAME_ROW_HEADER", "Nome"},
        // ********************************
        // * Done screen - step six
        // ********************************
        {"IDS_RTD_DEFINED_THE_FORMAT", "Você definiu com sucesso o formato do seu arquivo de texto."},
        {"IDS_RTD_SAVE_FILE_QUES", "Gostaria de salvar este formato de arquivo para uso futuro?"},
        {"IDS_RTD_SAVE_AS", "Salvar como..."},
        {"IDK_RTD_SAVE_AS_KEY", KeyEvent.VK_S},
        {"IDS_RTD_PASTE_SYNTAX_QUES", "Gostaria de colar a sintaxe?"},
        {"IDS_RTD_CACHE_DATA_CHECK", "Armazenar dados em cache localmente"},
        {"IDK_RTD_CACHE_DATA_CHECK_KEY", KeyEvent.VK_C},
        {"IDS_RTD_PRESS_FINISH", "Pressione o botão Concluir para concluir o assistente de importação de texto."},
        {"IDS_RTD_PRESS_DONE", "Pressione o botão Concluído para concluir o assistente de importação de texto."},
        {"IDS_RTD_PASTE_YES_RADIO", "Sim                                                     "},
        {"IDK_RTD_PASTE_YES_RADIO_KEY", KeyEvent.VK_E},
        {"IDS_RTD_PASTE_NO_RADIO", "Não                                                       "},
        {"IDK_RTD_PASTE_NO_RADIO_KEY", KeyEvent.VK_N},
        {"IDS_TEXT_WIZ_ACCESSIBLE_BREAK_LINE_SELECTED", "quebra de linha selecionada"},
        {"IDS_TEXT_WIZ_ACCESSIBLE_DATA_AREA", "área de dados"},
        {"IDS_TEXT_WIZ_ACCESSIBLE_COLUMN_NAME", "coluna"},
        {"IDS_TEXT_WIZ_INVALID_COL_NUMBER", "O número máximo de colunas é {0}. Insira um número da coluna que seja menor ou igual a {1}."},
        // ********************************
        // * View warnings
        // ********************************
        {"IDS_RTD_WARNING_TITLE", "Assistente de texto"},
        {"ERR_RTD_REMOVE_VAR_NAMES_DATA_FORMAT_WARNING", "Isso removerá todos os nomes de variáveis ou formatos de dados especificados na etapa 5. "
            + "Deseja continuar?"},
        {"ERR_RTD_TAB_DELIMITER_WARNING", "O arquivo contém caracteres de Tabulação que podem fazer os valores "
            + "dos dados serem lidos incorretamente no formato de largura Fixa. "
            + "Considere o formato Delimitado em vez de largura Fixa e selecione Tabulação como o delimitador."},
        {"ERR_RTD_INVALID_VAR_NAMES_WARNING", "Nomes de variáveis inválidos para este aplicativo foram encontrados e alterados."},
        {"ERR_RTD_FIXED_WIDTH_UNICODE_WARNING", "O Assistente de Texto não suporta arquivos Unicode de largura fixa. "
            + "É possível usar o comando GET DATA ou o comando DATA LIST para ler arquivos de dados de texto Unicode de largura fixa."},
        {"ERR_RTD_ONLY_ONE_DELIMITER_WARNING", "Apenas um delimitador é permitido na caixa Outro."},
        {"ERR_RTD_ONLY_ONE_QUALIFIER_WARNING", "Apenas um Qualificador de texto é permitido na caixa Outro."},
        {"ERR_RTD_USED_DELIMITER_WARNING", "O Qualificador de texto não pode ser um dos delimitadores especificados."},
        {"ERR_RTD_NO_VARS_WARNING", "Nenhuma variável foi definida na entrada, pelo menos uma variável é necessária."},
        {"ERR_RTD_EMPTY_CASES_TO_IMPORT_WARNING", "O número de casos a importar deve estar entre 1 e 999.999.999."},
        {"ERR_RTD_EMPTY_PERCENT_CASES_WARNING", "A porcentagem de casos a importar deve estar entre 1 e 99."},
        {"ERR_RTD_EMPTY_FIRST_LINE_DATA_WARNING", "A primeira linha de dados deve ser pelo menos 1, ou 1 maior que o valor especificado "
            + "para Número da linha que contém nomes de variáveis, se os nomes de variáveis estiverem presentes."},
        {"ERR_RTD_LOW_FIRST_LINE_DATA_WARNING", "O número de linha no qual cada caso começa deve ser maior que o número de linhas por caso."},
        {"ERR_RTD_EMPTY_LINES_PER_CASE_WARNING", "As linhas por caso devem ser pelo menos uma."},
        {"ERR_RTD_POSITIVE_INTEGER_WARNING", "Insira um número inteiro positivo para o número da linha."},
        {"ERR_RTD_EMPTY_DELIM_WARNING", "A caixa Outro está marcada, mas não há outro delimitador."},
        {"ERR_RTD_EMPTY_QUAL_WARNING", "O botão Outro qualificador de texto está marcado, mas não há nenhum caractere especificado."},
        {"ERR_RTD_MAX_FIRST_LINE_DATA_WARNING", "A primeira linha de dados deve ser maior que 200 ou o número de linhas no arquivo de dados."},
        {"ERR_RTD_MAX_VAR_FIRST_LINE_DATA_WARNING", "O número da linha para nomes de variáveis não deve ser maior que 200 ou o número de linhas no arquivo de dados."},
        {"ERR_RTD_INVALID_VAR_NAME_WARNING", "Este nome é inválido para este aplicativo, insira um nome de variável válido."},
        {"ERR_RTD_DUPLICAATE_VAR_NAME_WARNING", "Este nome já está sendo usado por outra variável, insira um nome de variável exclusivo."},
        {"ERR_RTD_BLANK_FILE_WARNING", "O arquivo especificado está vazio. Selecione outro arquivo de texto."},
        {"ERR_RTD_TOOBIG_WARNING", "O arquivo contém pelo menos uma linha que é maior que 200.000 bytes e não pode ser exibida com precisão na visualização.\nReformate o arquivo ou use a sintaxe de comando GET DATA /TYPE=TXT em uma janela de sintaxe para definir o arquivo."},
        {"ERR_ENTER_COLUMN_NUMBER", "Insira um número da coluna."},
        {"ERR_NOT_VALID_FILE", "O arquivo não é um arquivo de formato de texto predefinido válido."},
        {"ERR_TEXT_WIZ_INVALID_NUM_COLS", "O número das colunas em uma única linha não pode ser maior que 100.000."},
        // ********************************
        // * Common values 
        // ********************************
        // Image names
        {"IDS_RTD_STEP_ONE_IMAGE", "mwiz1.png"},
        {"IDS_RTD_STEP_SIX_IMAGE", "mwiz2.png"},
        // ********************************
        // * Export to database wizard
        // ********************************
        {"IDS_EXPORT_TO_DATABASE_WIZARD_TITLE", "Assistente de Exportação para Base de Dados"},
        // Export Welcome page
        {"IDS_EX2DB_WELCOME_PAGE_HEADING", "Bem-vindo ao Assistente de Exportação para Base de Dados!"},
        {"IDS_EX2DB_WELCOME_PAGE_NOTE", "O Assistente de Exportação para Base de Dados ajuda você a exportar dados do conjunto "
            + "de dados ativo do SPSS Statistics para uma Base de Dados. Para iniciar, selecione uma origem de dados."},
        {"IDS_EX2DB_WELCOME_PAGE_DSN_LIST_LABEL", "Origens de dados ODBC"},
        {"IDK_EX2DB_WELCOME_PAGE_DSN_LIST_LABEL_KEY", KeyEvent.VK_O},
        {"IDS_EX2DB_ADD_DATA_SOURCE_BUTTON", "Incluir Origem de dados ODBC..."},
        {"IDK_EX2DB_ADD_DATA_SOURCE_BUTTON_KEY", KeyEvent.VK_A},
        {"ERR_EX2DB_WELCOME_NO_TABLES_PRESENT", "Nenhuma tabela foi localizada na origem de dados selecionada.\nO nome do arquivo pode ser inválido."},
        {"IDS_EX2DB_RESULTS_OPTION_PANE_TITLE", "ODBC"},
        {"IDS_EX2DB_ODBC_EXE_PATH", "\\system32\\odbcad32.exe"},
        {"IDS_EX2DB_WEL_WELCOME_IMG", "banner.png"},
        {"IDS_EX2DB_WELCOME_MAC_ODBC_PROMPT", "Selecione um aplicativo do ODBC Administrator"},
        // Choose how to export page
        {"IDS_EX2DB_HOW_TO_EXPORT_PAGE_HEADING", "Escolher como exportar os dados"},
        {"IDS_EX2DB_CONNECT_TO_DATABASE", "Conectado à Base de Dados:"},
        {"IDS_EX2DB_CONNECT_TO_DATABASE_OPTION_TITLE_BORDER", "Métodos de exportação"},
        {"IDS_REPLACE_VAL_IN_EXISTING_FIELDS_IMG", "ReplaceCols_lg.png"},
        {"IDS_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO", "Substituir valores nos campos existentes"},
        {"IDK_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO_KEY", KeyEvent.VK_E},
        {"IDS_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO_NOTE", "Para usar esta opção, é necessário saber quais variáveis são as chaves principais."},
        {"IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_IMG", "AddCols_lg.png"},
        {"IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO", "Incluir novos campos a uma tabela existente"},
        {"IDK_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO_KEY", KeyEvent.VK_D},
        {"IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO_NOTE", "Para usar esta opção, é necessário saber quais variáveis são as chaves principais."},
        {"IDS_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_IMG", "AppendRows_lg.png"},
        {"IDS_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_RADIO", "Anexar novos registros a uma tabela existente"},
        {"IDK_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_RADIO_KEY", KeyEvent.VK_A},
        {"IDS_DROP_AND_CREATE_NEW_TABLE_IMG", "ReplaceTable_lg.png"},
        {"IDS_DROP_AND_CREATE_NEW_TABLE_RADIO", "Soltar uma tabela existente e criar uma nova tabela de mesmo nome"},
        {"IDK_DROP_AND_CREATE_NEW_TABLE_RADIO_KEY", KeyEvent.VK_O},
        {"IDS_CREATE_NEW_TABLE_IMG", "CreateTable_lg.png"},
        {"IDS_CREATE_NEW_TABLE_RADIO", "Criar uma nova tabela"},
        {"IDK_CREATE_NEW_TABLE_RADIO_KEY", KeyEvent.VK_C},
        {"IDS_CREATE_NEW_TABLE_NAME_LABEL", "Nome:"},
        {"IDK_CREATE_NEW_TABLE_NAME_LABEL_KEY", KeyEvent.VK_M},
        {"ERR_TABLE_ALREADY_EXISTS", "A base de dados já contém uma tabela denominada '%s'.\nDeseja sobrescrever essa tabela?"},
        {"ERR_ENTER_THE_NAME_OF_NEW_TABLE", "Insira o nome da nova tabela."},
        {"ERR_WANT_TO_GO_BACK", "Você está prestes a voltar para a primeira tela do assistente. "
            + "Se voltar para essa tela, todas as especificações realizadas após a conexão com a base de dados serão perdidas e será preciso reconectar-se. "
            + "Deseja voltar para a primeira tela do Assistente?"},
        // Select Table or View page
        {"IDS_EX2DB_SELECT_TABLE_OR_VIEW_HEADING", "Selecione uma tabela ou visualização"},
        {"IDS_EX2DB_CONNECT_TO_DATABASE", "Conectado à Base de Dados: "},
        {"IDS_EX2DB_TABLES_AND_VIEW_LIST_LABEL", "Tabelas e visualizações:"},
        {"IDK_EX2DB_TABLES_AND_VIEW_LIST_LABEL_KEY", KeyEvent.VK_T},
        {"IDS_EX2DB_SHOW_LABEL", "Mostrar:"},
        {"IDS_EX2DB_TABLE_CHECK", "Tabelas"},
        {"IDK_EX2DB_TABLE_CHECK_KEY", KeyEvent.VK_A},
        {"IDS_EX2DB_VIEWS_CHECK", "Visualizações"},
        {"IDK_EX2DB_VIEWS_CHECK_KEY", KeyEvent.VK_V},
        {"IDS_EX2DB_SYNONYMS_CHECK", "Sinônimos"},
        {"IDK_EX2DB_SYNONYMS_CHECK_KEY", KeyEvent.VK_S},
        {"IDS_EX2DB_SYSTEM_TABLES_CHECK", "Tabelas do Sistema"},
        {"IDK_EX2DB_SYSTEM_TABLES_CHECK_KEY", KeyEvent.VK_M},
        // Note: %s is the table name.
        {"ERR_TABLE_HAS_NO_COLUMN", "A tabela selecionada '%s' não contém nenhum campo. \nSelecione uma tabela diferente."},
        // Select Cases to Export
        {"IDS_EX2DB_SELECT_CASES_TO_EXPORT_HEADING", "Selecione os casos para exportar"},
        {"IDS_EX2DB_SELECT_CASES_TO_EXPORT_NOTE", "Exporte todos os casos ou use uma condição de filtro existente para exportar um subconjunto de casos."},
        {"IDS_EX2DB_SELECT_CASES_TO_EXPORT_TITLE_BORDER", "Quais casos você deseja exportar?"},
        {"IDS_EX2DB_SELECT_CASES_ALL_CASES_RADIO", "Todos os casos"},
        {"IDK_EX2DB_SELECT_CASES_ALL_CASES_RADIO_KEY", KeyEvent.VK_A},
        {"IDS_EX2DB_SELECT_CASES_ALL_CASES_IMG", "nofilteredcases.png"},
        {"IDS_EX2DB_SELECT_CASES_FILTERED_CASES_RADIO", "Casos filtrados"},
        {"IDK_EX2DB_SELECT_CASES_FILTERED_CASES_RADIO_KEY", KeyEvent.VK_F},
        {"IDS_EX2DB_SELECT_CASES_FILTERED_CASES_IMG", "filteredcases.png"},
        // Map case records panel 
        {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_HEADING", "Corresponder casos com registros"},
        {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE1", "Quais variáveis e campos devem ser usados para corresponder casos no conjunto de dados "
            + "com registros na tabela ou visualização? Apenas os registros que correspondem serão alterados."},
        {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE2", "Para indicar que uma variável no conjunto de dados corresponde a um campo na tabela "
            + "ou visualização, selecione a variável e o campo e depois clique no botão Conectar. "
            + "Uma linha será traçada para conectar a variável ao campo. Alternativamente, é possível arrastar a variável para o campo e soltá-la."},
        {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE3", "Para remover uma linha, selecione-a e pressione a tecla Excluir."},
        {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_SRC_LIST_LABEL", "SPSS Statistics:"},
        {"IDK_EX2DB_MATCH_CASES_TO_RECORDS_SRC_LIST_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_TARGET_TABLE_LABEL", "Tabela:"},
        {"IDK_EX2DB_MATCH_CASES_TO_RECORDS_TARGET_TABLE_LABEL_KEY", KeyEvent.VK_T},
        {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_CONNECT_BUTTON", "Conectar"},
        {"IDK_EX2DB_MATCH_CASES_TO_RECORDS_CONNECT_BUTTON_KEY", KeyEvent.VK_C},
        {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_INFO_NOTE", "Clique com o botão direito em uma variável para obter mais informações."},
        {"IDS_EX2DB_EXPORT_VALUE_LABLES_INFO_NOTE", "Os Rótulos de Valor exportam o texto do rótulo do valor em vez dos valores de dados. "
            + "Para os valores que não possuem um rótulo de valor definido, o valor de dados é exportado como uma sequência de caracteres de texto."},
        {"IDS_EX2DB_MATCH_CASES_TO_RECORDS_INFO_IMG", "infodot.png"},
        //warning if user delete a joined variable on map case page
        {"ERR_DELETE_JOIN_LINE", "Você especificou que todas as variáveis no conjunto de dados devem ser usadas para corresponder casos com registros. "
            + "Como as variáveis usadas para a correspondência não podem ser exportadas, você não possui variáveis restantes para exportar. "
            + "Remova as linhas de junção anexadas às variáveis que deseja exportar."},
        // Replace values in existing field page
        {"IDS_EX2DB_VAR_TO_STORE_IN_EXISTING_FIELDS_HEADING", "Selecione as variáveis para armazenar em campos existentes"},
        {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELD_HEADING", "Selecione as variáveis para armazenar em novos campos"},
        {"IDS_EX2DB_REPLACE_TO_DATABASE", "Para substituir os valores em uma tabela pelos valores de uma variável de conjunto de dados, coloque a variável na célula ao lado do nome do campo. Use os botões de seta ou arraste e solte."},
        // Add new fields 
        {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE1", "Para armazenar uma variável em um novo campo, coloque-a na coluna Origem de valores na grade. Use as teclas de seta ou arraste e solte. Clique no nome, tipo ou largura do novo campo para editá-lo."},
        {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE2", "Corresponder casos com registros:"},
        {"IDK_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE2_KEY", KeyEvent.VK_M},
        {"IDS_EX2DB_SHOW_EXISTING_FIELDS_CHECK", "Mostrar campos existentes"},
        {"IDK_EX2DB_SHOW_EXISTING_FIELDS_CHECK_KEY", KeyEvent.VK_H},
        // Export User Missing Values panel
        {"IDS_EX2DB_EXPORT_USER_MISSING_VALUES_TITLE_BORDER", "Valores Omissos de Usuário"},
        {"IDS_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_RADIO", "Exportar como valores válidos"},
        {"IDS_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_TEXT", "Exportar como valores válidos"},
        {"IDK_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_RADIO_KEY", KeyEvent.VK_E},
        {"IDS_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_RADIO", "Exportar valores numéricos omissos de usuário como nulos e exportar valores de sequências de caracteres omissos para o usuário como espaços em branco"},
        {"IDS_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_TEXT", "Exportar valores numéricos omissos de usuário como nulos e exportar valores de sequências de caracteres omissos para o usuário como espaços em branco"},
        {"IDK_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_RADIO_KEY", KeyEvent.VK_X},
        // Column names for the map replaced variables table
        {"IDS_EX2DB_SOURCE_OF_VAL_COLUMN", "Origem dos valores"},
        {"IDS_EX2DB_TABLE_FIELDS_COLUMN", "Campos da tabela"},
        // Add new records
        {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_RECORDS_HEADING", "Selecione as variáveis para armazenar em novos registros"},
        {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_RECORDS_NOTE", "Para armazenar os valores de uma variável em novos registros, "
            + "coloque a variável na célula ao lado do nome do campo. Use os botões de seta ou arraste e solte."},
        // Create New Table
        {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_HEADING", "Selecione variáveis para armazenar em uma nova tabela"},
        {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_NOTE1", "Para salvar uma variável em um campo, coloque-a na coluna Variável a Salvar. Use os botões de seta ou arraste e solte."},
        {"IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_NOTE2", "Clique no nome, tipo ou largura do novo campo para editar. Marque a caixa ao lado de um campo para designá-lo como o campo de chave primário."},
        // ********************************
        // * Export To Database - column names
        // *********************************
        //  variable to save
        {"IDS_EX2DB_VAR_TO_SAVE_COLUMN", "Variável a salvar"},
        //Table fields
        {"IDS_EX2DB_FIELD_NAME_COLUMN", "Nome do campo"},
        {"IDS_EX2DB_TYPE_COLUMN", "Tipo"},
        {"IDS_EX2DB_WIDTH_COLUMN", "Largura"},
        {"IDS_EX2DB_LABEL_COLUMN", "Rótulos de valor"},
        {"IDS_EX2DB_PRIMARY_KEY_IMG", "key.png"},
        // *****************
        // Messages
        // *****************
        // Field name duplicated 
        {"ERR_EX2DB_DUPLICATE_FIELD_NAME", "Os nomes de campos devem ser exclusivos. Mais de um campo é chamado ''{0}'' ou já existe um campo na tabela com esse nome.\n Renomeie todos, exceto um dos campos que possui esse nome e certifique-se de que ele ainda não esteja na tabela."},
        // Field names differ only in case
        // Note {0} and {1} will be replaced by field names respectively
        {"ERR_EX2DB_FIELD_SAME_NAME_DIFFER_IN_CASE", "Os seguintes nomes de campos se diferem apenas no caso:\n{0}\n{1}\nAlgumas bases de dados consideram nomes de campos que diferem apenas no caso de serem duplicatas, resultando em um erro.\nClique em OK para continuar ou em Cancelar para editar os nomes de campos."},
        // Variable to save is not specified
        // {0} is a field name
        {"ERR_EX2DB_VAR_TO_SAVE_NOT_SPECIFIED", "Você não especificou uma variável para salvar em ''{0}''. Esse campo não será criado.\nClique em OK para continuar ou em Cancelar para colocar uma variável no campo."},
        // New field name not specified
        {"ERR_EX2DB_ENTER_FIELD_NAME", "Insira um nome para o campo para o qual ''{0}'' será exportado."},
        // Width of the field must be positive
        {"ERR_EX2DB_WIDTH_MUST_BE_POSITIVE", "A largura de um campo deve ser um número inteiro positivo.\nInsira um número inteiro positivo como a largura do campo para o qual ''{0}'' será exportado."},
        // Width of the string variable is greater than width of field
        {"ERR_EX2DB_WIDTH_GREATER_THAN_SPECIFIED", "A largura definida da variável de sequência de caracteres a ser armazenada em ''{0}'' é maior que a largura definida do campo.\n"
            + "As sequências de caracteres que excederem a largura do campo serão truncadas.\n"
            + "Clique em OK para continuar ou em Cancelar para remover a variável."},
        // Width of the numerical variable is greater than width of field
        {"ERR_EX2DB_NUMERIC_WIDTH_GREATER_THAN_SPECIFIED", "A largura definida da variável numérica a ser armazenada em ''{0}'' é maior que a largura definida do campo.\n"
            + "Os valores podem ser arredondados.\n"
            + "Clique em OK para continuar ou em Cancelar para remover a variável."},
        // ********************************
        // * Finish panel  
        // ********************************
        {"IDS_EX2DB_FINISH_PAGE_HEADING", "Concluir"},
        {"IDS_EX2DB_FINISH_PAGE_HEADING_MAC", "Concluído"},
        {"IDS_EX2DB_FINISH_PAGE_NOTE", "Suas especificações estão sumarizadas abaixo. Você está pronto para exportar os dados ou colar a sintaxe."},
        {"IDS_EX2DB_FINISH_PAGE_SUMMARY_TITLE_BORDER", "Sumarização"},
        {"IDS_EX2DB_FINISH_PAGE_BULKLOADING_TITLE_BORDER", "Carregamento em massa"},
        {"IDS_EX2DB_FINISH_PAGE_WHAT_TO_DO_TITLE_BORDER", "O que você gostaria de fazer?"},
        {"IDS_EX2DB_FINISH_PAGE_DATASET_LABEL", "Conjunto de dados:"},
        {"IDS_EX2DB_FINISH_PAGE_TABLE_LABEL", "Tabela:"},
        {"IDS_EX2DB_FINISH_PAGE_CASES_TO_EXPORT_LABEL", "Casos a exportar:"},
        {"IDS_EX2DB_FINISH_PAGE_ACTION_LABEL", "Ação:"},
        {"IDS_EX2DB_FINISH_PAGE_USER_MISSING_VALUES_LABEL", "Valores Omissos de Usuário:"},
        {"IDS_EX2DB_FINISH_PAGE_BATCH_SIZE_LABEL", "Tamanho do lote:"},
        {"IDK_EX2DB_FINISH_PAGE_BATCH_SIZE_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_EX2DB_FINISH_PAGE_BULK_LOAD_CHECK", "Carregamento em massa"},
        {"IDK_EX2DB_FINISH_PAGE_BULK_LOAD_CHECK_KEY", KeyEvent.VK_U},
        {"IDS_EX2DB_FINISH_PAGE_BATCH_COMMIT_RADIO", "Confirmação de lote"},
        {"IDK_EX2DB_FINISH_PAGE_BATCH_COMMIT_RADIO_KEY", KeyEvent.VK_C},
        {"IDS_EX2DB_FINISH_PAGE_ODBC_RADIO", "ODBC"},
        {"IDK_EX2DB_FINISH_PAGE_ODBC_RADIO_KEY", KeyEvent.VK_D},
        {"IDS_EX2DB_FINISH_PAGE_ROW_WISE_BINDING_RADIO", "Ligação de linha"},
        {"IDK_EX2DB_FINISH_PAGE_ROW_WISE_BINDING_RADIO_KEY", KeyEvent.VK_R},
        {"IDS_EX2DB_FINISH_PAGE_COLUMN_WISE_BINDING_RADIO", "Ligação de coluna"},
        {"IDK_EX2DB_FINISH_PAGE_COLUMN_WISE_BINDING_RADIO_KEY", KeyEvent.VK_M},
        {"IDS_EX2DB_FINISH_PAGE_EXPORT_DATA_RADIO", "Exportar os dados"},
        {"IDK_EX2DB_FINISH_PAGE_EXPORT_DATA_RADIO_KEY", KeyEvent.VK_E},
        {"IDS_EX2DB_FINISH_PAGE_PASTE_SYNTAX_RADIO", "Colar a sintaxe"},
        {"IDK_EX2DB_FINISH_PAGE_PASTE_SYNTAX_RADIO_KEY", KeyEvent.VK_P},
        // String for Case to export values
        // ex. Cases to export: All  or Cases to export: Filtered
        {"IDS_ALL_CASES_TO_EXPORT_LABEL", "Todos"},
        {"IDS_FILTERED_CASES_TO_EXPORT_LABEL", "Filtrado"},
        // String for Action values 
        // ex. 1. Replace values in 5 fields 
        {"IDS_FINISH_ACTION_1", "Substituir valores em {0} campo(s)"}, //{0} is the number of fields
        // 2. Add 3 new fields    
        {"IDS_FINISH_ACTION_2", "Incluir {0} novo(s) campo(s)"}, //{0} is the number of fields
        // 3. Append new records
        {"IDS_FINISH_ACTION_3", "Anexar novos registros"},
        // 4. Drop table and create new table
        {"IDS_FINISH_ACTION_4", "Soltar tabela e criar nova tabela"},
        // 5. Create new table
        {"IDS_FINISH_ACTION_5", "Criar nova tabela"},
        // Images
        {"IDS_EX2DB_EXPORT_OPTION_1_SMALL_IMG", "ReplaceCols_sm.png"},
        {"IDS_EX2DB_EXPORT_OPTION_2_SMALL_IMG", "AddCols_sm.png"},
        {"IDS_EX2DB_EXPORT_OPTION_3_SMALL_IMG", "AppendRows_sm.png"},
        {"IDS_EX2DB_EXPORT_OPTION_4_SMALL_IMG", "ReplaceTable_sm.png"},
        {"IDS_EX2DB_EXPORT_OPTION_5_SMALL_IMG", "CreateTable_sm.png"},
        {"IDS_EX2DB_ARROW_LEFT_IMG", "arrow_le.png"},
        {"IDS_EX2DB_ARROW_RIGHT_GRAY_IMG", "arrow_ri_gray.png"},
        {"IDS_EX2DB_ARROW_RIGHT_IMG", "arrow_ri.png"},
        // Tool tips for the existing fields table columns
        {"IDS_EXISTING_FIELD_TOOLTIP_LIST", new String[]{"", "Origem dos valores","Campos da tabela","Tipo","Largura"} },
        // Tool tips for the new table columns
        { "IDS_NEW_TABLE_TOOLTIP_LIST", new String[] { "", "Variável a salvar", "", "Nome do Campo", "Tipo", "Largura", "Rótulos de valor" } },
        // Save with Password
        {"IDS_SAVE_WITH_PASSWORD_TITLE_LABEL", "Salvar com senha"},
        // Labels
        {"IDS_SAVE_WITH_PASSWORD_PASSWORD_LABEL", "Senha:"},
        {"IDS_SAVE_WITH_PASSWORD_REENTER_PASSWORD_LABEL", "Reinsira a senha:"},
        {"IDS_SAVE_WITH_PASSWORD_OEM_CODE_LABEL", "Código do OEM:"},
        {"IDS_SAVE_WITH_PASSWORD_CAUTION_LABEL", "Cuidado: se você perder ou esquecer a senha, ela não poderá ser recuperada. "
            + "É aconselhável manter uma lista de senhas e seus nomes de documento correspondentes em um local seguro. "
            + "(Lembre-se de que as senhas fazem distinção entre maiúsculas e minúsculas.)"},
        // Encrypt File Dialog 
        {"IDS_ENCRYPT_DIALGO_TITLE", "Criptografar arquivo"},
        {"IDS_ENCRYPT_FILE_PASSWORD_GROUP_BOX", "Senha do arquivo"},
        {"IDS_ENCRYPT_SPECIFY_PASSWORD_LABEL", "Especificar uma senha para abrir o arquivo:" },
        {"IDK_ENCRYPT_SPECIFY_PASSWORD_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_ENCRYPT_CONFIRM_PASSWORD_LABEL", "Confirmar a senha:"},
        {"IDK_ENCRYPT_CONFIRM_PASSWORD_LABEL_KEY", KeyEvent.VK_C},
        {"IDS_ENCRYPT_PASSWORD_CAUTION_TEXT", 
            "Cuidado: esta senha não será recuperável se for perdida ou esquecida.\n"
            + "O arquivo não será aberto, a menos que a senha correta seja inserida.\n"
            + "O SPSS Statistics 20 e liberações anteriores não pode abrir estes arquivos.\n"
            + "(As senhas fazem distinção entre maiúsculas e minúsculas.)"},
        { "IDS_ENCRYPT_SYNTAX_PASSWORD_CAUTION_TEXT", 
            "Cuidado: esta senha não será recuperável se for perdida ou esquecida.\n"
            + "O arquivo não será aberto, a menos que a senha correta seja inserida.\n"
            + "As liberações do SPSS Statistics 21 e anterior não podem abrir esses arquivos.\n"
            + "(As senhas fazem distinção entre maiúsculas e minúsculas.)" },
        {"IDS_ENCRYPT_PASSWORD_MISMATCH", "As senhas inseridas não correspondem. Digite a mesma senha em ambas as caixas de texto."},
        {"IDS_ENCRYPT_PASSWORD_BLANK", "A senha deve ter pelo menos um caractere de comprimento."},
        {"IDS_ENCRYPT_PASSWORD_INVALID", "A senha inserida não está correta. "
            + "Certifique-se de que a tecla Caps Lock esteja desativada e use as letras maiúsculas e minúsculas corretamente." },
        {"IDS_ENCRYPT_PASSWORD_INVALID_SHORT", "A -filepassword <password> na linha de comandos não está correta."},
        // The enter password dialog
        {"IDS_ENCRYPT_ENTER_PASSWORD_DIALOG_TITLE", "Insira a senha" },
        {"IDS_ENCRYPT_IS_PASSWORD_PROTECTED_LABEL", "{0} é protegido por senha." },
        {"IDS_ENCRYPT_ENTER_PASSWORD_PASSWORD_LABEL", "Senha:"},
        {"IDK_ENCRYPT_ENTER_PASSWORD_PASSWORD_LABEL_KEY", KeyEvent.VK_P},
        // Dialog for reading CSV file
        { "IDS_READ_CSV_DATA_DIALOG_TITLE", "Ler arquivo CSV" },
        { "IDS_READ_CSV_DATA_TEXT_AREA_LABEL", "Arquivo:"},
        { "IDS_READ_CSV_DATA_FIRST_LINE_CONTAINS_VAR_NAMES_CHECKBOX", "A primeira linha contém nomes de variáveis"},
        { "IDK_READ_CSV_DATA_FIRST_LINE_CONTAINS_VAR_NAMES_CHECKBOX_KEY", KeyEvent.VK_V},
        { "IDS_READ_CSV_DATA_AUTO_RECOGNIZE_DATE_TIMES_CHECKBOX", "Reconhecer datas e horas automaticamente"},
        { "IDK_READ_CSV_DATA_AUTO_RECOGNIZE_DATE_TIMES_CHECKBOX_KEY", KeyEvent.VK_A},
        { "IDS_READ_CSV_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "Remover espaços extras de valores de sequência"},
        { "IDK_READ_CSV_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", KeyEvent.VK_M},
        { "IDS_READ_CSV_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "Remover espaços à direita de valores de sequência"},
        { "IDK_READ_CSV_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", KeyEvent.VK_U},
        { "IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_CB", "Delimitador entre valores:"},
        { "IDK_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_CB_KEY", KeyEvent.VK_D},
        { "IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_COMMA", "Vírgula"},
        { "IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_SEMICOLON", "Ponto e vírgula"},
        { "IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_TAB", "Tabulação"},
        { "IDS_READ_CSV_DATA_DECIMAL_SYMBOL_CB", "Símbolo decimal:"},
        { "IDK_READ_CSV_DATA_DECIMAL_SYMBOL_CB_KEY", KeyEvent.VK_S},
        { "IDS_READ_CSV_DATA_DECIMAL_SYMBOL_PERIOD", "Período"},
        { "IDS_READ_CSV_DATA_DECIMAL_SYMBOL_COMMA", "Vírgula"},
        { "IDS_READ_CSV_DATA_TEXT_QUALIFIER_CB", "Qualificador de texto:"},
        { "IDK_READ_CSV_DATA_TEXT_QUALIFIER_CB_KEY", KeyEvent.VK_T},
        { "IDS_READ_CSV_DATA_TEXT_QUALIFIER_DOUBLE_QUOTE", "Aspas duplas"},
        { "IDS_READ_CSV_DATA_TEXT_QUALIFIER_SINGLE_QUOTE", "Aspas simples"},
        { "IDS_READ_CSV_DATA_TEXT_QUALIFIER_NONE", "Nenhum"},
        { "IDS_READ_CSV_DATA_LINES_TO_SCAN_SPINNER", "Linhas para verificar o tipo de dados:"},
        { "IDK_READ_CSV_DATA_LINES_TO_SCAN_SPINNER_KEY", KeyEvent.VK_L},
        { "IDS_READ_CSV_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "Porcentagem de valores que determinam o tipo de dados:"},
        { "IDK_READ_CSV_DATA_PERCENT_OF_LINES_DETERMINE_DATA_TYPE_SPINNER_KEY", KeyEvent.VK_L},
        { "IDS_READ_CSV_DATA_CACHE_DATA_CHECKBOX", "Armazenar dados em cache localmente"},
        { "IDK_READ_CSV_DATA_CACHE_DATA_CHECKBOX_KEY", KeyEvent.VK_C},
        { "IDS_READ_CSV_DATA_ADVANCED_OPTIONS_CB", "Opções avançadas (Assistente de texto)"},
        { "IDK_READ_CSV_DATA_ADVANCED_OPTIONS_CB_KEY", KeyEvent.VK_O},
        { "IDS_READ_CSV_WARNING_DLG_TITLE", "Ler CSV"},
        {"IDS_READ_CSV_DATA_COMMA_AS_BOTH_DECIMAL_AND_DELIMETER_ERROR", "Você selecionou Vírgula como o delimitador e símbolo decimal. Clique em Cancelar para mudar sua seleção ou clique em OK para continuar."},
        {"IDS_READ_CSV_PERCENTAGE_OF_VALUES_EMPTY_WARNING", "O valor de entrada deve ser um número maior que 50 e menor ou igual a 100"},
       
    };

    // Folder of the images used by this bundle
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/file/res/images/";

    /**
     * Returns the image folder path to this bundle.
     * 
     * @return The folder name.
     */
    public static String getImageFolder() {
        // Returns the slash-separated path of the images folder inside this bundle's package, with
        // no leading slash and with a trailing slash. Because of that trailing slash, a plain
        // concatenation with an image value from the table forms a full resource path. For
        // example, IMAGES_DIR plus "banner2.png" gives
        // "com/qualara/java_client/ui/dialogs/base/file/res/images/banner2.png", which is the form
        // ClassLoader.getResource expects.
        return IMAGES_DIR;
    }

    /**
     * Returns the default resource bundle name.
     * 
     * @return The default resource bundle name.
     */
    public static String getDefaultResourceBundleName() {
        // Returns the base name with no locale suffix, as a dotted class name.
        // ResourceBundle.getBundle uses this base name and appends "_pt_BR" to it when the
        // requested locale is Brazilian Portuguese, which is how it reaches this class. Passing a
        // different locale with the same base name selects a sibling bundle instead. If no sibling
        // matches, the lookup falls back through the parent chain toward the base class itself.
        return "com.qualara.java_client.ui.dialogs.base.file.res.FileResBundle";
    }

    /**
     * Returns contents for UI message resource bundle.
     * 
     * @return the resource content.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static table itself rather than a copy, so every instance exposes the
        // same rows, including the same inner String[] objects. ListResourceBundle builds its key
        // lookup from this array, so whatever the array holds at that point is what key lookups
        // return.
        return contents;
    }

}
