/*
 * Provides the Brazilian Portuguese values for a fixed table of resource keys used across the
 * client. The values include dialog and error texts, file-chooser labels, filter names and
 * extensions, default font names and sizes, mnemonic key codes and a few string arrays. Many texts
 * carry placeholders for the caller to fill: printf-style %s and %d, or MessageFormat-style {0},
 * {1}. The standard ListResourceBundle machinery reads the table through getContents and answers
 * key lookups from it. Two static helpers give the image folder path and the dotted base bundle
 * name, so callers can locate images and load the matching bundle for a locale.
 */
package com.qualara.java_client.core.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The portuguese Component resource bundle class for Component's individual resource bundle class.
 */
public class ComponentResBundle_pt_BR extends ListResourceBundle
{
    /* Folder holding the component images, and the platform image folder names. */
    private static final String IMAGES_DIR= "com/qualara/java_client/core/resources/images/";
    /**
     * This constant is also the value stored under the IDS_WINDOWS key, so a bundle lookup of that
     * key returns exactly this text. It is kept untranslated because it names a folder, not a
     * label shown to the user. Renaming the platform image folder therefore means changing this
     * value, or the lookup will point at a folder that does not exist.
     */
    private static final String WINDOWS_IMAGES= "Windows";
    /**
     * This constant is the value of the IDS_MACINTOSH key. Following the worked example in
     * getImageFolder, appending it to the image folder gives
     * "com/qualara/java_client/core/resources/images/Mac". It stays in English because callers use
     * it to build a path.
     */
    private static final String MACINTOSH_IMAGES= "Mac";
    /**
     * This constant is the value of the IDS_LINUX key, so it must match the Linux image subfolder
     * name exactly, including its capital letter. Resource paths are case-sensitive inside a jar,
     * so "linux" would not find a folder named "Linux".
     */
    private static final String IDS_LINUX_IMAGES= "Linux";



    /**
     * The constant which holds resource key value pairs used for all
     * multilanguage string tables.
     */
    static Object[][] contents = {

            //SPSS STATISTICS's application title
            {"IDS_APP_TITLE", "SPSS Statistics %1$s"},

            //SPSS STATISTICS's window title root
            {"IDS_ROOT", "Statistics"},

            {"IDS_WINDOWS", WINDOWS_IMAGES},
            {"IDS_MACINTOSH", MACINTOSH_IMAGES},
            {"IDS_LINUX", IDS_LINUX_IMAGES},


            //Default output language
            {"IDS_DEFAULT_OLANG", "Inglês"},


            // default chart aspect ratio
            { "IDS_DEFAULT_CHART_ASPECT_RATIO",	"1.7" },

            // default font for chart
            { "IDS_DEFAULT_CHART_FONT",	"SansSerif" },

            //Data Editor's default font.
            {"IDS_DEF_DE_FONT_FACE","SansSerif"},

            //Data Editor's default font point size.
            {"IDS_DEF_DE_FONT_SIZE",new Integer(10)},


            //Syntax Editor's default font.
            {"IDS_DEF_SYNTAX_FONT_FACE","SansSerif"},

            //Syntax Editor's default font point size.
            {"IDS_DEF_SYNTAX_FONT_SIZE",new Integer(10)},

            //Default Visualization Window's Font
            { "IDS_DEF_VIEWER_FONT_FACE", "SansSerif" },

            //Default Visualization Window's Font Size
            { "IDS_DEF_VIEWER_FONT_SIZE", new Integer(10) },

            // Visualization Window's default font for viewer title string
            { "IDS_DEF_VIEWER_TITLE_FONT_FACE", "SansSerif" },
            // Visualization Window's default size for viewer title string
            { "IDS_DEF_VIEWER_TITLE_FONT_SIZE", new Integer(18) },

            // Visualization Window's default font for viewer's page title string
            { "IDS_DEF_VIEWER_PAGE_TITLE_FONT_FACE", "SansSerif" },
            // Visualization Window's default size for viewer page title string
            { "IDS_DEF_VIEWER_PAGE_TITLE_FONT_SIZE", new Integer(14) },

            // Visualization Window's default font for text object font face
            { "IDS_DEF_VIEWER_TEXT_OUTPUT_FONT_FACE", "Monospaced" },
            // Visualization Window's default size for text object font size
            { "IDS_DEF_VIEWER_TEXT_OUTPUT_FONT_SIZE", new Integer(14) },


            // Default measurement level for scaled variables
            { "IDS_DEF_SCALE_MEASUREMENT_LEVEL",  new Integer(24) },
            // Default measurement level for typeless variables
            { "IDS_DEF_TYPELESS_MEASUREMENT_LEVEL",  new Integer(1) },
            //Default Value for the number of files appearing in the recently used
            //file listing.
            {"IDS_DEF_RECENTLY_USED_FILE_LIST",new Integer(10)},
            //Default Font Face for model items.
            {"IDS_DEF_MI_FONT_FACE","SansSerif"},

            { "IDS_MISSING_OBS", "."},
            { "IDS_INDETERMINATE_OBS", "?"},


            {"ERR_DATA_FREE_CLIENT_MSG","<html><center>Os dados foram carregados com êxito no SPSS Statistics Server.<br><br>A análise é possível no conjunto de dados, mas sua visualização dos dados foi restrita pelo Administrador apenas a informações de sumarização (Visualização de Variável).</center></html>"},
            { "IDS_VARNAME_FORMAT_STR",	"VAR%05d" },

            //Object labels.
            {"IDS_SYNTAX",							"Sintaxe"},
            {"IDS_OUTPUT",							"Saída"},
            {"IDS_DOCUMENT",						"Documento"},
            {"IDS_UNTITLED",						"Sem título"},
            {"IDS_DATASET",						"Conjunto de Dados"},

            // reserved free-named variable sets
            { "IDS_VSETS_ALLVARIABLES",  "ALLVARIABLES"},
            { "IDS_VSETS_NEWVARIABLES",  "NEWVARIABLES"},

            // Generic missing value
            {"IDS_MISSING_VALUE",			"Valor omisso" },

            // strings used by the file type chooser
            {"IDS_SAV_FILE_FILTER", "SPSS Statistics (*.sav, *.zsav)"},
            {"IDS_ZSAV_FILE_FILTER", "SPSS Statistics Compactado (*.zsav)"},
            {"IDS_SPSS_PC_FILE_FILTER", "SPSS/PC+ (*.sys)"},
            {"IDS_SPSS_PORT_FILE_FILTER", "Portátil (*.por)"},

            { "IDS_XLS_FILE_FILTER", "Excel (*.xls, *.xlsx, *.xlsm)" },
            { "IDS_EXCEL2007_FILE_FILTER", "Excel 2007 (*.xlsx, *.xlsm)"},
            { "IDS_LOTUS_FILE_FILTER", "Lotus (*.w*)" },
            { "IDS_SYLK_FILE_FILTER", "Sylk (*.slk)" },
            { "IDS_DBASE_FILE_FILTER", "dBase (*.dbf)" },

            { "IDS_SAS_LONG_FILE_FILTER", "Nome do arquivo longo do SAS (*.sas7bdat)" },
            { "IDS_SAS_SHORT_FILE_FILTER", "Nome do arquivo curto do SAS (*.sd7)" },
            { "IDS_SAS_V6_WIN_FILE_FILTER", "SAS v6 para Windows (*.sd2)" },
            { "IDS_SAS_V6_UNIX_FILE_FILTER", "SAS v6 para Unix (*.ssd01)" },
            { "IDS_SAS_TRANSPORT_FILE_FILTER", "Transporte SAS (*.xpt)" },
            {"IDS_SAS_FILES_FILTER", "SAS (*.sas7bdat, *.sd7, *.sd2, *.ssd01, *.ssd04, *.xpt)"},

            { "IDS_STATA_FILE_FILTER", "Stata (*.dta)" },

            {"IDS_CSV_TEXT_FILES_FILTER", "CSV (*.csv)"},
            {"IDS_TEXT_FILES_FILTER", "Texto (*.txt, *.dat, *.csv, *.tab)"},

            //filters for import source widget
            { "IDS_ODF_CALC_FILE_FILTER",			"ODF ou OpenDocument Spreadsheet (*.ods)" },

            { "IDS_ALL_SUPPORTED_DATA_FILTER",		"Todos os tipos de dados suportados" },

            {"IDS_FILE_EXTENSION_SYSTAT", "syd; sys"},
            {"IDS_FILE_EXTENSION_LOTUS", "wk3; wk1; wks"},
            {"IDS_FILE_EXTENSION_SAS", "sas7bdat; sd7; sd2; ssd01; ssd04; xpt"},

            {"IDS_CSV_FILE_EXTENSION_TEXT", "csv"},
            {"IDS_FILE_EXTENSION_TEXT", "txt;dat;csv;tab"},

            {"IDS_FILE_EXTENSION_XLSM", ".xlsm" },
            {"IDS_FILE_EXTENSION_ODS", 	".ods" },

            {"IDS_ALL_SUPPORTED_DATA_EXTENSION", "sav;zsav;sys;por;xls;xlsx;xlsm;csv;txt;dat;tab;sas7bdat;sd7;sd2;ssd01;xpt;dta;dbf;w*;slk"},

            {"IDS_FILE_EXTENSION_TXT", 	".txt" },
            {"IDS_FILE_EXTENSION_DAT", 	".dat" },
            {"IDS_FILE_EXTENSION_CSV", 	".csv" },
            {"IDS_FILE_EXTENSION_TAB", 	".tab" },

            { "IDS_FILE_EXTENSION_LOG", ".log" },
            { "IDS_FILE_EXTENSION_RTF", ".rtf" },




            // Generic SPSS error messages
            {"IDS_ERR_OUT_OF_MEMORY", "O SPSS Statistics encontrou um problema com a memória. Tente salvar seu trabalho e, em seguida, saia."},

            {"ERR_notHandled", "Mensagem não processada"},
            {"ERR_noError", "Sem erros"},
            {"ERR_genericError", "Erro do sistema operacional"},
            {"ERR_classError", "Não foi possível instanciar o objeto de classe"},
            {"ERR_notConnected", "Servidor não conectado"},
            {"ERR_notImplemented", "A variável solicitada não foi implementada."},
            {"ERR_serializationError", "Erro de serialização de rede"},
            {"ERR_networkError", "Erro de rede geral"},
            {"ERR_illegalHeader", "Cabeçalho de mensagem inválido"},
            {"ERR_intProtocol", "Erro interno no protocolo"},
            {"ERR_invalidUser", "Erro de usuário inválido"},
            {"ERR_emptyPacket", "Pacote de rede vazio"},
            {"ERR_internalError", "Ocorreu um erro interno do servidor"},
            {"ERR_cantInstantiate", "Não foi possível instanciar um objeto de servidor solicitado"},
            {"ERR_isDeleting", "Tentativa de receber uma chamada durante o processo de exclusão"},
            {"ERR_unknownSerialization", "O esquema de serialização não foi reconhecido"},
            {"ERR_proxyDeleted", "Proxy de servidor excluído"},
            {"ERR_applicationError", "Erro de nível de aplicativo"},
            {"ERR_invalidArgument", "Argumento de função do servidor inválido"},
            {"ERR_unknownFailure", "Ocorreu uma falha interna desconhecida do servidor"},
            {"ERR_spawnFailed", "Falha na tentativa de gerar um servidor secundário"},
            {"ERR_illegalPkgContext", "Tentativa de instanciar um pacote em um contexto inválido para o pacote"},
            {"ERR_failedConnect", "Falha na tentativa de se conectar a um servidor remoto"},
            {"ERR_socketError", "Erro de soquete geral"},
            {"ERR_logonError", "Domínio inválido/ID do usuário/Senha no servidor remoto"},
            {"ERR_fullUsers", "Falha de Logon. Muitos usuários conectados"},
            {"ERR_obsoleteFunction", "Tentativa na parte do aplicativo de usar uma função obsoleta que foi desativada"},
            {"ERR_failedConnectActively", "O servidor remoto negou a conexão"},
            {"ERR_failedConnectNetUnreach", "Falha na conexão. A rede está inacessível"},
            {"ERR_failedConnectTimeout", "Tempo limite aguardando resposta do servidor"},
            {"ERR_failedCreateEnvBlock", "Erro de criação do bloco de ambiente interno"},
            {"ERR_logonErrorSrvPaused", "Falha de Logon. O servidor está pausado no momento"},
            {"ERR_incompatibleClientServer", "Falha de Logon. As versões do Cliente/Servidor são incompatíveis"},
            {"ERR_serverDeniedSSLClient", "Falha na conexão. O servidor negou o cliente SSL"},
            {"ERR_serverDeniedNonSSLClient", "Falha na conexão. O servidor negou o cliente não SSL"},
            {"ERR_invalidServerCertificate", "Falha na conexão. Certificado de servidor inválido"},
            {"ERR_serverFailsAuthentication", "Falha na conexão. A autenticação do servidor falhou"},
            {"ERR_cantReadCertAuthList", "Falha na conexão. Não foi possível ler a lista de autorização do certificado"},
            {"ERR_cantReadServerCertFile", "Falha na conexão. Não foi possível ler o certificado do servidor"},
            {"ERR_cantLoadCryptoKeys", "Falha na conexão. Não foi possível carregar as chaves de criptografia"},
            {"ERR_cantSeedPRNG", "Falha na conexão SSL. PRNG não é distribuído"},

            {"ERR_processorConnectionTerminated", "Um erro desconhecido encerrou a comunicação com o processador. O processador do SPSS Statistics está indisponível."},
            {"ERR_processorLostCommunication", "Ocorreu um erro fatal e o cliente não pode mais se comunicar com o servidor."},

            {"ERR_serverFailsSSOAuthentication","Falha de autenticação de conexão única.\nVerifique a configuração de SSO.\n"},
            {"ERR_serverFailsGroupAuthorization","O usuário falha na verificação de autorização baseada em grupo para esse servidor.\n"},

            {"IDS_EXPORT_ERROR", "Não é possível exportar a saída. Não há memória."},

            { "ERR_SCRATCH_VAR_ERROR", "O nome não pode ser um nome de variável temporária" },
            { "ERR_SYSTEM_VAR_ERROR", "O nome não pode ser um nome de variável do sistema." },
            { "ERR_RESERVED_WRD_ERROR", "O nome contém uma palavra reservada." },
            { "ERR_DS_LENGTH_ERROR", "O conjunto de dados deve ser de 1 a %d bytes." },
            { "ERR_DS_BAD_CHAR_ERROR", "O nome do novo conjunto de dados não é válido.  Os nomes de conjuntos de dados devem seguir as mesmas regras que os nomes de variáveis." },
            { "ERR_DS_BAD_FIRST_CHAR_ERROR", "O nome do conjunto de dados contém um primeiro caractere inválido." },
            { "ERR_DS_BAD_LAST_CHAR_ERROR", "O nome do conjunto de dados contém um último caractere inválido." },

            { "ERR_DS_DUP_ACTDS_NAME_ERROR", "O novo conjunto de dados não pode ter o mesmo nome que o conjunto de dados ativo.  Escolha um nome diferente para o novo conjunto de dados." },
            { "ERR_DS_DUP_OTHERDS_NAME_ERROR", "O nome do novo conjunto de dados já está sendo usado por outro conjunto de dados aberto.  Deseja substituir os valores no conjunto de dados por aqueles gerados pelo procedimento?" },
            { "ERR_DS_DUP_OTHERFILE_NAME_ERROR", "Dois ou mais nomes de novos arquivos de dados especificados na caixa de diálogo não podem ser iguais." },
            { "ERR_NO_UNIQUE_VAR", "Falha ao gerar o nome de variável exclusivo." },
            { "ERR_DS_DUP_DS_NAME_ON_DLG_ERROR", "Não é permitido haver dois ou mais nomes iguais de novos conjuntos de dados especificados na caixa de diálogo." },
            { "IDS_FORTRAN_ERROR_4309", "Combinação inválida de tipos de dados em uma designação. As sequências de caracteres só podem ser atribuídas a variáveis de sequência de caracteres. As quantidades numéricas e lógicas podem ser designadas apenas a variáveis numéricas. Avalie a possibilidade de usar a função STRING ou NUMBER." },

            { "ERR_FILE_EXIST_WARNING_MESSAGE", "já existe. Deseja substituí-lo?" },
            { "ERR_FILE_DOESNT_EXIST_WARNING_MESSAGE", "Arquivo não encontrado. Verifique se o nome do arquivo correto foi fornecido." },
            { "ERR_FOLDER_DOESNT_EXIST_WARNING_MESSAGE", "Pasta não localizada. Verifique se o nome correto da pasta foi fornecido." },
            { "ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE", "Não é possível criar este arquivo. Verifique se o nome do arquivo correto foi fornecido." },
            { "ERR_FILE_PASSWORD_PROTECTED_WARNING_MESSAGE", "Não é possível modificar o arquivo %s. Verifique se o arquivo é protegido por senha." },
            { "ERR_DIR_READ_ONLY_ERROR_MESSAGE", "Você não tem permissões para salvar neste diretório." },

            //Win7 Library errors
            { "ERR_WIN7_LIBRARY_ROOT_ERROR_MESSAGE", "Você não pode salvar aqui. Escolha outra localização." },
            { "ERR_WIN7_LIBRARY_EMPTY_ERROR_MESSAGE", "Para salvar aqui, você deve primeiro incluir uma pasta na biblioteca." },
            { "ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER", "Não é possível salvar na pasta especificada.\nEscolha outra localização." },



            { "ERR_SECURITY_PRIVILEGES_OVER_NETWORK","Não é possível acessar este arquivo.\nVerifique os privilégios de segurança pela unidade de rede." },

            { "ERR_FILE_READ_ONLY_MESSAGE", "%s é somente leitura.\nEscolha outra localização." },
            { "ERR_FILE_READ_ONLY_FILE_MESSAGE", "O arquivo %s especificado é somente leitura ou não é possível gravar no diretório porque ele não existe." },
            { "ERR_FILE_EXISTS_WARNING", "%s já existe.\nDeseja substituí-lo?" },
            { "ERR_FILE_EXISTS_OVERWRITE_WARNING", "O seguinte arquivo já existe: %s \nSobrescrever arquivo existente?" },
            { "ERR_FILE_NOT_FOUND_MESSAGE", "O arquivo não foi localizado:\n%s\n" },

            { "IDS_FILE_IN_USE_STRING", "Arquivo em uso" },
            { "ERR_FILE_IN_USE_WARNING_MESSAGE", "O documento {0} já está em uso por outro usuário ou processo.  Se você fizer mudanças no documento, elas poderão sobrescrever as mudanças feitas por outros ou suas mudanças poderão ser sobrescritas por outros.\n\nDeseja continuar?\n" },

            { "ERR_FILE_PES_EXIST_WARNING_MESSAGE", "já existe no repositório. Deseja criar uma nova versão desse objeto no repositório?\n" },

            { "ERR_DS_DOES_NOT_EXIST", "O conjunto de dados solicitado pelo cliente não existe no servidor." },
            { "ERR_DS_OUT_OF_SEQ", "Conjuntos de dados do cliente e do servidor fora da sequência." },
            { "ERR_UNDO_OUT_OF_SEQ", "A solicitação de desfazer do cliente não é o evento mais recente." },
            { "ERR_NO_HNDLR_FOR_DS_MSG", "Nenhum manipulador de servidor para DataSetMsg::%s foi enviado pelo cliente." },

            { "ERR_SYS_FILE_ERR", "Ocorreu um erro do arquivo de sistema: %s." },
            { "ERR_OPEN_FILE_ERR", "Ocorreu um erro ao abrir um arquivo do sistema: %s." },
            { "ERR_HANDLING_DS_MSG_ERR", "Ocorreu um erro desconhecido ao processar DataSetMsg::%s." },
            { "ERR_CONTAINER_DS_MSG_ERR", "Ocorreu um erro desconhecido no DataSetMsgContainer ao processar DataSetMsg::%s." },

            { "ERR_INVALID_ROW_RANGE", "O cliente solicitou uma amplitude de linha inválida: %s." },
            { "ERR_COULD_NOT_SAVE_FILE", "Ocorreu um erro ao salvar: %s" },
            { "ERR_SAVE_ERR_SAVED_AS_X", "Ocorreu um erro no salvamento.\nSalvo como: %s" },
            { "ERR_INVALID_VARIABLE", "O cliente solicitou uma variável inválida." },
            { "ERR_COULD_NOT_SET_CELL", "O servidor não pode configurar o valor da célula." },

            {"ERR_SAVE_ERR_READONLY",  "Não é possível salvar arquivo.  O arquivo é somente leitura.\nSalvo como: %s"},
            {"ERR_SAVE_ERR_SHARED",	"Não é possível salvar arquivo.  Outro aplicativo pode estar usando o arquivo.\nSalvo como: %s"},

            {"ERR_INVALID_SEARCH_VALUE", "O texto de reposição não corresponde à formatação ou ao tipo da variável." },
            {"ERR_DATA_SOURCE_LOCKED", "Não é possível obter dados da origem de dados.\nUma modificação da origem de dados está pendente."},

            //ODBC Connector error messages
            {"ERR_ODBC_GENERIC_ERROR", "Erro genérico de abertura em proxy"},
            {"ERR_ODBCDAC_PKG_INSTANTIATE_ERR", "O pacote DAC do ODBC não pode instanciar"},
            {"ERR_ODBCDAC_SYNC_MSG_ERROR", "Pacote DAC do ODBC: erro síncrono desconhecido"},
            {"ERR_IDS_FILE_MISSING", "Arquivo de query não encontrado"},
            {"ERR_ODBC_CONNECT_STR_EMPTY", "A sequência de caracteres de conexão do ODBC está vazia"},
            {"ERR_ODBC_SELECT_STR_EMPTY", "A sequência de caracteres de seleção do ODBC está vazia"},
            {"ERR_ODBC_UNKNOWN_OPEN_ERR", "Erro desconhecido ao abrir o DAC do ODBC"},
            {"ERR_ODBC_UNEXPECTED_ERR", "Exceção inesperada do ODBC:"},
            {"ERR_ODBC_MEMORY_ERR", "Exceção de memória do ODBC:"},
            {"ERR_ODBC_DATA_SRC_UNKNOWN_ERR", "Exceção desconhecida do ODBC:"},

            //Text wizard connector error messages
            {"ERR_TW_OPEN_ERROR_DESC", "Erro ao executar a verificação de sequência de caracteres do Assistente de Texto na origem de dados da memória"},
            {"ERR_TW_GENERIC_ERROR", "Erro genérico de abertura em proxy"},
            {"ERR_TW_PKG_INSTANTIATE_ERR", "O Pacote DAC do Assistente de Texto não pode instanciar"},
            {"ERR_TW_SYNC_MSG_ERROR", "Erro de mensagem síncrona do pacote DAC do Assistente de Texto"},
            {"ERR_TW_UNKNOWN_OPEN_ERR", "Erro desconhecido de abertura do DAC do Assistente de Texto"},
            {"ERR_TW_COULD_NOT_OPEN_FILE", "Erro ao abrir o arquivo do Assistente de Texto"},
            {"ERR_TW_SEEK_ERROR", "Erro ao procurar arquivo de dados"},
            {"ERR_TW_CLOSE_ERROR", "Erro ao fechar o arquivo de dados do Assistente de Texto"},
            {"ERR_TW_READ_ERROR", "Erro ao ler dados do arquivo de dados do Assistente de Texto"},
            {"ERR_TW_INVALID_ENCODING_ERROR", "O a codificação Unicode deste arquivo não é suportada pelo Assistente de Texto. É possível usar o comando DATA LIST para ler arquivos de dados de texto UTF-16."},

            //Multiple Imputation messages
            { "ERR_MI_NO_VARIABLE", "Nenhuma variável Imputation_ definida."},
            { "ERR_MI_NOT_NUMERIC", "Os valores da variável Imputation_ devem ser números inteiros."},
            { "ERR_MI_NOT_SORTED", "O conjunto de dados deve ser ordenado pela variável Imputation_ antes que os dados imputados sejam marcados. \nOrdenar os dados e marcá-los agora?"},
            { "ERR_MI_WRONG_VARIABLE_TYPE", "A variável Imputation_ tem um ou mais valores negativos. \nPara os casos contendo os dados observados, o valor deve ser 0. Para os casos contendo dados imputados, os valores devem ser números inteiros positivos."},
            { "ERR_MI_NO_ORIGINAL_DATASET", "A variável Imputation_ deve ter um valor de 0 para os casos contendo os dados observados.\nNenhum desses casos foi localizado."},
            { "ERR_MI_UNEQUAL_FREQUENCIES", "Os valores da variável Imputation_ não ocorrem com frequência igual. \nVerifique se os casos foram incluídos ou excluídos acidentalmente."},

            { "ERR_VERSION_MISMATCH_ERROR", "Você conectou-se a um servidor remoto que não está no mesmo nível de liberação que seu software. Quando os níveis de liberação do software não correspondem, a saída é criada no nível de liberação do Servidor.\n\nEntre em contato com o administrador para obter informações sobre como conectar-se a um servidor que está no mesmo nível de liberação que seu software." },

            //file chooser strings
            { "IDS_FILE_CHOOSER_OPEN_DATA_LOCAL_TITLE", "Abrir dados"},
            { "IDS_FILE_CHOOSER_OPEN_DATA_REMOTE_TITLE", "Abrir arquivo remoto"},
            { "IDS_FILE_CHOOSER_OPEN_SYNTAX_TITLE", "Abrir sintaxe"},
            { "IDS_FILE_CHOOSER_OPEN_OUTPUT_TITLE", "Abrir saída"},
            { "IDS_FILE_CHOOSER_OPEN_SCRIPT_TITLE", "Abrir script"},
            { "IDS_FILE_CHOOSER_RUN_SCRIPT_TITLE", "Executar script"},
            { "IDS_FILE_CHOOSER_SELECT_AUTOSCRIPT_TITLE", "Selecionar script automático"},
            { "IDS_FILE_CHOOSER_SPECIFY_SCRIPT_TITLE", "Especifique o nome do script"},
            { "IDS_FILE_CHOOSER_OPEN_EXTENSION_BUNDLE_TITLE", "Abrir um pacote configurável de extensão"},
            { "IDS_FILE_CHOOSER_SAVE_DATA_LOCAL_TITLE", "Salvar dados como"},
            { "IDS_FILE_CHOOSER_SAVE_DATA_REMOTE_TITLE", "Salvar arquivo remoto"},
            { "IDS_FILE_CHOOSER_SAVE_SYNTAX_TITLE", "Salvar sintaxe como"},
            { "IDS_FILE_CHOOSER_SAVE_OUTPUT_TITLE", "Salvar saída como"},
            { "IDS_FILE_CHOOSER_SAVE_SCRIPT_TITLE", "Salvar como"},
            { "IDS_FILE_CHOOSER_PASTE_BUTTON", "Colar"},
            { "IDK_FILE_CHOOSER_PASTE_BUTTON_KEY", new Integer(KeyEvent.VK_P)},
            { "IDS_FILE_CHOOSER_HELP_BUTTON", "Ajuda" },
            { "IDK_FILE_CHOOSER_HELP_BUTTON_KEY", new Integer(KeyEvent.VK_H)},
            { "IDS_FILE_CHOOSER_RUN_BUTTON", "Executar"},
            { "IDK_FILE_CHOOSER_RUN_BUTTON_KEY", new Integer(KeyEvent.VK_R)},
            { "IDS_FILE_CHOOSER_APPLY_BUTTON", "Aplicar"},
            { "IDK_FILE_CHOOSER_APPLY_BUTTON_KEY", new Integer(KeyEvent.VK_A)},
            { "IDS_FILE_CHOOSER_REMOTE_SERVER_LABEL", "Servidor remoto:  "},
            { "IDS_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES", "Recuperar arquivo do repositório..."},
            { "IDK_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES_KEY", new Integer(KeyEvent.VK_R)},
            { "IDS_FILE_CHOOSER_STORE_FILE_TO_PES", "Armazenar arquivo no repositório..."},
            { "IDK_FILE_CHOOSER_STORE_FILE_TO_PES_KEY",	new Integer(KeyEvent.VK_F)},
            { "IDS_FILE_CHOOSER_LOCATE_PES_FOLDER", "Localizar pasta de repositório..." },
            { "IDK_FILE_CHOOSER_LOCATE_PES_FOLDER_KEY",	new Integer(KeyEvent.VK_R)},
            { "IDS_FILE_CHOOSER_DOWNLOAD_OVER_INTERNET", "Pacotes de R exigidos pelo pacote configurável de extensão selecionado serão transferidos por download pela Internet, se possível." },
            //file chooser strings for UIManager.
            { "IDS_FILE_CHOOSER_LOOK_IN_LABEL_TEXT", "Procurar em:"},
            { "IDS_FILE_CHOOSER_LOOK_IN_LABEL_KEY", new Integer(KeyEvent.VK_I)},
            { "IDS_FILE_CHOOSER_FILE_NAME_LABEL_TEXT", "Nome do arquivo:"},
            { "IDS_FILE_CHOOSER_FILE_NAME_LABEL_KEY", new Integer(KeyEvent.VK_N)},
            { "IDS_FILE_CHOOSER_FILES_OF_TYPE_LABEL_TEXT", "Arquivos do tipo:"},
            { "IDS_FILE_CHOOSER_FILES_OF_TYPE_LABEL_KEY", new Integer(KeyEvent.VK_T)},
            { "IDS_FILE_CHOOSER_SAVE_IN_LABEL_TEXT", "Salvar em:"},
            { "IDS_FILE_CHOOSER_ACCEPT_ALL_FILE_FILTER_TEXT", "Todos os arquivos (*.*)"},
            { "IDS_FILE_CHOOSER_SAVE_FILES_OF_TYPE_LABEL_TEXT", "Salvar como tipo:"},
            { "IDS_FILE_CHOOSER_SAVE_FILES_OF_TYPE_LABEL_KEY", new Integer(KeyEvent.VK_T)},
            { "IDS_FILE_CHOOSER_FOLDER_LABEL_TEXT", "Nome da pasta:"},
            { "IDS_FILE_CHOOSER_FOLDER_LABEL_KEY", new Integer(KeyEvent.VK_N)},
            { "IDS_FILE_CHOOSER_OPEN_FOLDER_LABEL_TEXT", "Pasta:"},
            { "IDS_FILE_CHOOSER_EXTENSION_BUNDLE_FILE_FILTER_TEXT", "Arquivos do pacote configurável de extensão (*.spe)"},
            { "IDS_FILE_CHOOSER_CANCEL_BUTTON_TEXT", "Cancelar"},
            { "IDK_FILE_CHOOSER_CANCEL_BUTTON_KEY", new Integer(35)},
            { "IDS_FILE_CHOOSER_OPEN_BUTTON_TEXT", "Abrir"},
            { "IDK_FILE_CHOOSER_OPEN_BUTTON_KEY", new Integer(KeyEvent.VK_O)},

            { "IDS_FILE_CHOOSER_UP_FOLDER_TOOLTIP_TEXT", "Um nível para cima"},
            { "IDS_FILE_CHOOSER_DETAILS_VIEW_TOOLTIP_TEXT", "Detalhes"},
            { "IDS_FILE_CHOOSER_SAVE_BUTTON_TEXT", "Salvar"},
            { "IDK_FILE_CHOOSER_SAVE_BUTTON_KEY", new Integer(KeyEvent.VK_S)},
            { "IDS_FILE_CHOOSER_NEW_FOLDER_TOOLTIP_TEXT", "Criar nova pasta"},
            { "IDS_FILE_CHOOSER_LIST_VIEW_TOOLTIP_TEXT", "Lista"},
            //  used for the checkbox for showing only folders
            { "IDS_FILE_FOLDER_FILTER" , "Mostrar apenas as pastas" },
            { "IDS_FILE_FOLDER_TEXT" , "Selecionar" },

            { "IDK_FILE_FOLDER_KEY" , KeyEvent.VK_L },

            //edit Extension Installation strings
            { "IDS_EDIT_INSTALLED_EXTENSION_BUNDLES_DIALOG_TITLE", "Editar pacote configurável de extensão"},
            {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG", "Não é possível instalar o pacote configurável de extensão selecionado. \nO SPSS Statistics da versão {0} ou superior é necessário."},
            {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2", "Não é possível instalar o pacote configurável de extensão selecionado. \nÉ necessária uma versão do SPSS Statistics entre {0} e {1}. "},
            {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3", "Não é possível instalar o pacote configurável de extensão selecionado. \nÉ necessário o SPSS Statistics da versão {0}. "},
            {"IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG", "Não é possível instalar o pacote configurável de extensão selecionado. Você deve instalar o \nIntegration Plug-In for R antes de instalar este pacote configurável de extensão."},
            {"IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG", "Os componentes deste pacote configurável de extensão já estão presentes. \nDeseja sobrescrever essa versão anterior?"},
            {"IDS_INSTALL_EXTENSION_BUNDLE_SUCCESS_MSG", "O pacote configurável de extensão foi instalado com sucesso."},
            {"IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "Não é possível instalar o pacote configurável de extensão selecionado. Sem espaço em disco."},
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT", "Os seguintes Plug-ins são necessários para este pacote configurável de extensão, mas não estão instalados no momento:"},
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT", "Pressione \"Continuar\" para instalar o pacote configurável de extensão mesmo assim."},

            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT", "Não é possível instalar o pacote configurável de extensão em nenhum dos locais especificados:"},
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT", "Não é possível instalar a caixa de diálogo customizado em nenhum dos locais especificados:"},
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT", "Falha ao instalar os seguintes pacotes R obrigatórios."},
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT", "Consulte a Ajuda."},
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT", "Não é possível atualizar o pacote configurável de extensão para o local especificado: {0}. Reinicie o SPSS Statistics com \"Executar como administrador\" e tente novamente."},

            {"IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT", "Plug-in obrigatório omisso"},
            {"IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT", "Não é possível instalar a caixa de diálogo"},

            {"IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY", "Plug-in de integração para R" },
            {"IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY", "Plug-in de integração para Python" },


            {"IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG", "A extensão não pode ser instalada porque as propriedades necessárias estão ausentes."},

            {"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG", "Pacote configurável {0} instalado com êxito."},
            {"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL1_MSG", "Pacote configurável de extensão instalado com sucesso."},
            {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG",	"Falha ao instalar o pacote configurável {0}. O SPSS Statistics da versão {1} ou superior é necessário."},
            {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2", "Falha ao instalar o pacote configurável {0}. É necessária uma versão do SPSS Statistics entre {1} e {2}."},
            {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3", "Falha ao instalar o pacote configurável {0}. O SPSS Statistics da versão {1} é necessário. "},
            {"IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG", "Falha ao instalar o pacote configurável {0}. O Integration Plug-In for R é necessário."},
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Falha ao instalar o pacote configurável {0}. Não é possível instalar nos locais especificados."},
            {"IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG",	"A versão {1} do pacote configurável de extensão {0} já está instalada e é mais recente que a versão {2} nesse fix pack. A versão instalada será retida."},
            {"IDS_CMDLINE_EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG",	"Falha ao instalar o pacote configurável {0}. Erro ao ler o arquivo de pacote a partir do pacote configurável de extensão."},
            {"IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "Falha ao instalar o pacote configurável {0}. Sem espaço em disco."},
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG", "Falha ao instalar o pacote configurável {0}. Os seguintes pacotes R necessários não puderam ser localizados nesta máquina: "},

            {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG", ". Execute este utilitário novamente com -download yes para obtê-los da Internet ou instale-os manualmente e depois execute este utilitário novamente."},
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG", "Falha ao instalar o pacote configurável {0}. Os seguintes pacotes R necessários não puderam ser instalados: "},
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG", ". Instale-os manualmente e execute este utilitário novamente."},

            //edit Extension Bundle strings
            {"ERR_EDIT_EXTENSION_BUNDLE_READING_SPE_MSG", "Erro ao ler o pacote configurável de extensão."},
            {"ERR_EDIT_EXTENSION_BUNDLE_SAVING_SPE_TOO_TEMP_LOC_MSG", "Não é possível instalar arquivos de pacote configurável em localização temporária. Sem espaço em disco."},

            //encoding widget strings
            { "IDS_FILE_CHOOSER_ENCODING_LABEL", "Codificação:"},
            { "IDK_FILE_CHOOSER_ENCODING_LABEL_KEY", new Integer(KeyEvent.VK_E)},

            { "IDS_UNICODE_UTF8", "Unicode (UTF-8)" },
            { "IDS_UNICODE_UTF16", "Unicode (UTF-16)"},
            { "IDS_UNICODE_UTF16BE", "Unicode (UTF-16BE)"},
            { "IDS_UNICODE_UTF16LE", "Unicode (UTF-16LE)"},
            //this is a marker, something must be placed here
            {"IDS_LOCAL_ENCODING", "Codificação local"},
            { "IDS_AS_DECLARED_ENCODING", "Conforme declarado"},
            { "IDS_AS_DECLARED_ENCODING_ERROR", "Esse arquivo contém um identificador de codificação não reconhecido. Selecione Unicode (UTF-8) ou Codificação Local."},
            { "IDS_SYNTAX_ENCODING_ERROR", 	"Esse arquivo contém um ou mais caracteres não reconhecidos pela codificação especificada ou padrão. A sintaxe poderia produzir erros ou poderia produzir resultados indesejados.\nPressione OK para continuar. Pressione Cancelar para selecionar uma codificação diferente." },
            { "IDS_CHANGE_ENCODING_QUERY", "Unicode UTF-16 não é uma codificação compatível. Converter texto para Unicode UTF-8?" },
            {"IDS_LOCAL_ENCODING_DATA_WARNING", "O texto será perdido quando o arquivo for convertido para a codificação local. Salvar mesmo assim?"},

            { "IDS_UNICODE_MIN_STRING_WIDTHS_TITLE", "Abrir dados"},
            { "IDS_UNICODE_MIN_STRING_WIDTHS_TEXT", "O IBM SPSS Statistics está em execução no modo de codificação Unicode. Este arquivo está codificado com uma codificação específica do código de idioma (página de códigos). A largura definida de quaisquer variáveis de sequência de caracteres será automaticamente triplicada para evitar uma possível perda de dados.\n\nPara configurar a largura de todas as variáveis de sequência de caracteres para o mínimo necessário para reter os dados, selecione \"Sim\"."},

            {"IDS_MIN_STRING_WIDTHS", "Minimizar larguras de sequência de caracteres com base nos valores observados"},
            { "IDK_MIN_STRING_WIDTHS_KEY",	new Integer(KeyEvent.VK_M)},


            // save file type filters, keep them as short as possible
            { "IDS_SAVE_SAV_FILE_FILTER",		"SPSS Statistics (*.sav)"	},
            { "IDS_SAVE_ZSAV_FILE_FILTER",		"SPSS Statistics Compactado (*.zsav)"	},
            { "IDS_SAVE_SAV_CP_FILE_FILTER",	"Codificação local do SPSS Statistics (*.sav)"},
            { "IDS_SAVE_SAV_7_FILE_FILTER",		"SPSS 7.0 (*.sav)"	},
            { "IDS_SAVE_SPSS_PC_FILE_FILTER",	"SPSS/PC+ (*.sys)"	},
            { "IDS_SAVE_SPSS_PORT_FILE_FILTER",	"Portátil (*.por)"	},
            { "IDS_SAVE_TAB_DELIMITED_FILE_FILTER",		"Delimitado por tabulação (*.dat)"	},
            { "IDS_SAVE_COMMA_DELIMITED_FILE_FILTER",	"Delimitado por vírgula (*.csv)"	},
            { "IDS_SAVE_FIXED_ASCII_FILE_FILTER",		"ASCII fixo (*.dat)"	},
            { "IDS_SAVE_XLS_2_FILE_FILTER",	"Excel 2.1 (*.xls)"	},
            { "IDS_SAVE_XLS_97_FILE_FILTER",	"Excel 97 até 2003 (*.xls)"	},
            { "IDS_SAVE_XLS_X_FILE_FILTER",	"Excel 2007 até 2010 (*.xlsx)"	},
            { "IDS_SAVE_WK_3_FILE_FILTER",		"1-2-3 Rel 3.0 (*.wk3)"	},
            { "IDS_SAVE_WK_1_FILE_FILTER",		"1-2-3 Rel 2.0 (*.wk1)"	},
            { "IDS_SAVE_WK_S_FILE_FILTER",		"1-2-3 Rel 1.0 (*.wks)"	},
            { "IDS_SAVE_SYLK_FILE_FILTER",		"SYLK (*.slk)"	},
            { "IDS_SAVE_DBASE_4_FILE_FILTER",	"dBASE IV (*.dbf)"	},
            { "IDS_SAVE_DBASE_3_FILE_FILTER",	"dBASE III (*.dbf)"	},
            { "IDS_SAVE_DBASE_2_FILE_FILTER",	"dBASE II (*.dbf)"	},
            { "IDS_SAVE_SAS_V6_WIN_FILE_FILTER",	"SAS v6 para Windows (*.sd2)"	},
            { "IDS_SAVE_SAS_V6_UNIX_FILE_FILTER",	"SAS v6 para UNIX (*.ssd01)"	},
            { "IDS_SAVE_SAS_V6_ALPHA_FILE_FILTER",	"SAS v6 para Alpha/OSF (*.ssd04)"	},
            { "IDS_SAVE_SAS_V7_WIN_SHORT_FILE_FILTER",	"Extensão curta do SAS v7-8 Windows (*.sd7)"	},
            { "IDS_SAVE_SAS_V7_WIN_LONG_FILE_FILTER",	"Extensão longa do SAS v7-8 Windows (*.sas7bdat)"	},
            { "IDS_SAVE_SAS_V7_UNIX_FILE_FILTER",	"SAS v7-8 para UNIX (*.sas7bdat)"	},
            { "IDS_SAVE_SAS_V9_WIN_FILE_FILTER",	"SAS v9+ Windows (*.sas7bdat)"	},
            { "IDS_SAVE_SAS_V9_UNIX_FILE_FILTER",	"SAS v9+ para UNIX (*.sas7bdat)"	},
            { "IDS_SAVE_SAS_TRANSPORT_FILE_FILTER",	"Transporte SAS (*.xpt)"	},
            { "IDS_SAVE_STATA_4_5_FILE_FILTER",	"Stata Versões 4-5 (*.dta)"	},
            { "IDS_SAVE_STATA_6_FILE_FILTER",	"Stata Versão 6 (*.dta)"	},
            { "IDS_SAVE_STATA_7_IC_FILE_FILTER",	"Stata Versão 7 Intercooled (*.dta)"	},
            { "IDS_SAVE_STATA_7_SE_FILE_FILTER",	"Stata Versão 7 SE (*.dta)"	},
            { "IDS_SAVE_STATA_8_IC_FILE_FILTER",	"Stata Versão 8 Intercooled (*.dta)"	},
            { "IDS_SAVE_STATA_8_SE_FILE_FILTER",	"Stata Versão 8 SE (*.dta)"	},
            { "IDS_SAVE_STATA_9_IC_FILE_FILTER",	"Stata Versão 9 Intercooled (*.dta)"	},
            { "IDS_SAVE_STATA_9_SE_FILE_FILTER",	"Stata Versão 9 SE (*.dta)"	},
            { "IDS_SAVE_STATA_10_IC_FILE_FILTER",	"Stata Versão 10 Intercooled (*.dta)"	},
            { "IDS_SAVE_STATA_10_SE_FILE_FILTER",	"Stata Versão 10 SE (*.dta)"	},
            { "IDS_SAVE_STATA_11_IC_FILE_FILTER",	"Stata Versão 11 Intercooled (*.dta)"	},
            { "IDS_SAVE_STATA_11_SE_FILE_FILTER",	"Stata Versão 11 SE (*.dta)"	},
            { "IDS_SAVE_STATA_12_IC_FILE_FILTER",	"Stata Versão 12 Intercooled (*.dta)"	},
            { "IDS_SAVE_STATA_12_SE_FILE_FILTER",	"Stata Versão 12 SE (*.dta)"	},
            { "IDS_SAVE_STATA_13_IC_FILE_FILTER",	"Stata Versão 13 Intercooled (*.dta)"	},
            { "IDS_SAVE_STATA_13_SE_FILE_FILTER",	"Stata Versão 13 SE (*.dta)"	},
            { "IDS_SAVE_STATA_14_IC_FILE_FILTER",	"Stata Versão 14 Intercooled (*.dta)"	},
            { "IDS_SAVE_STATA_14_SE_FILE_FILTER",	"Stata Versão 14 SE (*.dta)"	},
            { "IDS_SAVE_ODF_CALC_FILTER", "ODF ou OpenDocument Spreadsheet (*.ods)" },

            { "IDS_SAVE_SAV_FILE_FILTER_EXTENSION", 	".sav" },
            { "IDS_SAVE_ZSAV_FILE_FILTER_EXTENSION", 	".zsav" },
            { "IDS_SAVE_SAV_CP_FILE_FILTER_EXTENSION", 	".sav" },
            { "IDS_SAVE_SAV_7_FILE_FILTER_EXTENSION", 	".sav" },
            { "IDS_SAVE_SPSS_PC_FILE_FILTER_EXTENSION", ".sys" },
            { "IDS_SAVE_SPSS_PORT_FILE_FILTER_EXTENSION", ".por" },
            { "IDS_SAVE_TAB_DELIMITED_FILE_FILTER_EXTENSION", ".dat" },
            { "IDS_SAVE_COMMA_DELIMITED_FILE_FILTER_EXTENSION", ".csv" },
            { "IDS_SAVE_FIXED_ASCII_FILE_FILTER_EXTENSION", 	".dat" },
            { "IDS_SAVE_XLS_2_FILE_FILTER_EXTENSION", ".xls" },
            { "IDS_SAVE_XLS_97_FILE_FILTER_EXTENSION", ".xls" },
            { "IDS_SAVE_XLS_X_FILE_FILTER_EXTENSION", ".xlsx" },
            { "IDS_SAVE_WK_3_FILE_FILTER_EXTENSION", ".wk3" },
            { "IDS_SAVE_WK_1_FILE_FILTER_EXTENSION", ".wk1" },
            { "IDS_SAVE_WK_S_FILE_FILTER_EXTENSION", ".wks" },
            { "IDS_SAVE_SYLK_FILE_FILTER_EXTENSION", ".slk" },
            { "IDS_SAVE_DBASE_4_FILE_FILTER_EXTENSION", ".dbf" },
            { "IDS_SAVE_DBASE_3_FILE_FILTER_EXTENSION", ".dbf" },
            { "IDS_SAVE_DBASE_2_FILE_FILTER_EXTENSION", ".dbf" },
            { "IDS_SAVE_SAS_V6_WIN_FILE_FILTER_EXTENSION", ".sd2" },
            { "IDS_SAVE_SAS_V6_UNIX_FILE_FILTER_EXTENSION", ".ssd01" },
            { "IDS_SAVE_SAS_V6_ALPHA_FILE_FILTER_EXTENSION", ".ssd04" },
            { "IDS_SAVE_SAS_V7_WIN_SHORT_FILE_FILTER_EXTENSION", ".sd7" },
            { "IDS_SAVE_SAS_V7_WIN_LONG_FILE_FILTER_EXTENSION", ".sas7bdat" },
            { "IDS_SAVE_SAS_V7_UNIX_FILE_FILTER_EXTENSION", ".sas7bdat" },
            { "IDS_SAVE_SAS_V9_WIN_FILE_FILTER_EXTENSION", ".sas7bdat" },
            { "IDS_SAVE_SAS_V9_UNIX_FILE_FILTER_EXTENSION", ".sas7bdat" },
            { "IDS_SAVE_SAS_TRANSPORT_FILE_FILTER_EXTENSION", ".xpt" },
            { "IDS_SAVE_STATA_4_5_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_6_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_7_IC_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_7_SE_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_8_IC_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_8_SE_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_9_IC_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_9_SE_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_10_IC_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_10_SE_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_11_IC_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_11_SE_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_12_IC_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_12_SE_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_13_IC_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_13_SE_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_14_IC_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_STATA_14_SE_FILE_FILTER_EXTENSION", ".dta" },
            { "IDS_SAVE_ODF_CALC_FILE_FILTER_EXTENSION", ".ods" },

            //default first-letter of the variable name when generating default name
            {"IDS_TEXT_WIZARD_VAR_NAME_PREFIX", "V"},

            {"IDS_VIEWER_NATIVE",     "Itens do Visualizador do SPSS Statistics"},

            // message used when user chooses a wrong file type to open
            { "ERR_WELCOME_INVALID_FILE_WARNING_MSG",	"o arquivo %s não é de um tipo especificado" },

            // Command-Line Switch warnings
            { "ERR_PRODUCTION_SWITCH_WARNING",   "As chaves -runsyntax, -singleseat, -switchserver e -automated são ignoradas quando -production é especificada." },
            { "ERR_BACKGROUND_REQUIRES_PRODUCTION",	"O comutador -background é ignorado quando -production não é especificado." },
            { "ERR_BACKGROUND_REQUIRES_SERVER",	"O comutador -background é ignorado quando -server não é especificado." },

            // Command-Line Switch errors
            { "ERR_PRODUCTION_JOB_FILE_NOT_FOUND", "Switch -production foi especificado, mas nenhum arquivo de tarefa de produção está presente na linha de comandos." },
            { "ERR_COMMAND_LINE_UNKNOWN_FILE", "Um tipo de arquivo desconhecido é especificado na linha de comandos: "},
            { "ERR_COMMAND_LINE_UNKNOWN_SWITCH", "Um comutador desconhecido está especificada na linha de comandos: "},

            // Production Mode Control File Processing Errors
            { "ERR_PRODUCTION_SYNTAX_FILE_NOT_FOUND", "O arquivo de sintaxe '%s' não foi localizado. Certifique-se de terem sido fornecidos o caminho e o nome de arquivo corretos." },
            { "ERR_PRODUCTION_OUTPUT_FILE_NOT_WRITABLE", "O arquivo de saída '%s' não é gravável. Certifique-se de terem sido fornecidos o caminho e o nome de arquivo corretos." },
            { "ERR_PRODUCTION_JOB_FILE_UNREADABLE", "O arquivo '%s' está ilegível. Certifique-se de terem sido fornecidos o caminho e o nome de arquivo corretos." },
            { "ERR_PRODUCTION_JOB_FILE_NOT_PARSED", "O arquivo '%s' não pode ser analisado. Certifique-se de que ele é um arquivo de tarefa de produção válido." },
            { "ERR_PRODUCTION_OUTPUT_FILE_WRITE_FAILED", "Falha ao criar o arquivo de saída '%s'." },

            { "ERR_PRODUCTION_SYMBOL_BAD_LENGTH", "O símbolo '@%s' deve ter entre 1 e 64 bytes." },
            { "ERR_PRODUCTION_SYMBOL_FIRST", "O símbolo '@%s' contém um segundo caractere inválido." },
            { "ERR_PRODUCTION_SYMBOL_MIDDLE", "O símbolo '@%s' contém um caractere inválido." },
            { "ERR_PRODUCTION_SYMBOL_LAST", "O símbolo '@%s' contém um último caractere inválido." },
            { "ERR_PRODUCTION_SYMBOL_SCRATCH", "O símbolo '@%s' não pode ser um nome de variável temporária." },
            { "ERR_PRODUCTION_SYMBOL_SYSTEM", "O símbolo '@%s' não pode ser um nome de variável do sistema." },
            { "ERR_PRODUCTION_SYMBOL_RESERVED", "O símbolo '@%s' uma palavra reservada." },
            { "ERR_PRODUCTION_SYMBOL_DUPLICATE", "O símbolo '@%s' duplica um nome de símbolo existente." },


            // output document errors
            { "ERR_OUTPUT_DOCUMENT_FILE_WRITE_FAILED", "A ação de salvar o arquivo de saída '%s' foi interrompida devido à escassez de recursos do sistema. Tentando novamente." },
            { "ERR_OUTPUT_ALREADY_OPEN", "O arquivo '%s' já está aberto." },
            { "ERR_OUTPUT_WRONG_FILE_TYPE", "Arquivo: '%s' O arquivo não é um documento do Visualizador." },
            { "ERR_OUTPUT_FILE_MISSING",	"A saída FILE='%s' não existe." },
            { "ERR_OUTPUT_READ_ONLY_FILE",	"Não é possível gravar em OUTFILE='%s'. O arquivo é somente leitura." },
            { "ERR_OUTPUT_FILE_IN_USE",	"Não é possível gravar em OUTFILE='%s'. O arquivo está aberto em outra janela." },
            { "ERR_OUTPUT_INVALID_SPEC",	"Especificação do arquivo inválida para OUTFILE='%s'" },
            { "ERR_OUTPUT_NAME_NOT_FOUND",	"O documento de saída NAME='%s' não existe." },
            { "ERR_OUTPUT_SAVE_FAILED",	"Falha ao salvar o documento. '%s'" },
            { "ERR_OUTPUT_OPEN_FAILED",	"Falha ao abrir o documento. '%s'" },
            { "ERR_OUTPUT_INVALID_WARNING",	"Erro desconhecido para o arquivo '%s'." },

            //password related error messages
            { "ERR_OUTPUT_OPEN_PASSWORD_EMPTY", "Falha ao abrir o documento. Senhas vazias não são permitidas. '%s'"},
            { "ERR_OUTPUT_OPEN_PASSWORD_TOO_LONG", "Falha ao abrir o documento. Não são permitidas senhas com mais de 10 caracteres. '%s'"},
            { "ERR_OUTPUT_SAVE_PASSWORD_EMPTY", "Falha ao salvar o documento. Senhas vazias não são permitidas. '%s'"},
            { "ERR_OUTPUT_SAVE_PASSWORD_TOO_LONG", "Falha ao salvar o documento. Não são permitidas senhas com mais de 10 caracteres. '%s'"},

            { "ERR_FILE_OPEN_PASSWORD_FAILED", "A senha inserida não está correta. Certifique-se de que a tecla Caps Lock esteja desativada e use as letras maiúsculas e minúsculas corretamente."},

            { "ERR_UNSUPPORTED_COMMAND_PASSWORD_FAILED", "Arquivos protegidos por senha não podem ser lidos por este procedimento.\n\nÉ preciso abrir esse arquivo com a senha antes de começar o procedimento, ou salvar o arquivo sem uma senha."},
            { "ERR_READ_ONLY_PASSWORD_FAILED",  "O arquivo protegido por senha não pode ser descriptografado, pois é somente leitura." },

            //Clipboard flavor names
            { "IDS_NATIVE_FLAVOR", "Objeto do Visualizador do SPSS Statistics"},
            { "IDS_HTML_FLAVOR", "HTML"},
            { "IDS_TEXT_FLAVOR", "Texto"},
            { "IDS_IMAGE_FLAVOR", "Imagem"},

            //Paste special in viewer
            { "IDS_RTF_FLAVOR", "RTF"},
            { "IDS_TEXT_EXPORT_CHART_TITLE", "Título do gráfico: "},
            { "IDS_TEXT_EXPORT_PATH_FOR_CHART", "Arquivo do gráfico exportado para: "},

            // page orientation
            { "IDS_PAGE_SETUP_PORTRAIT_ORIENTATION", 	"0grau"},
            { "IDS_PAGE_SETUP_LANDSCAPE_ORIENTATION", 	"90graus"},

            // default paper size and margin values
            { "IDS_PAGE_SETUP_DEFAULT_PAPER_WIDTH",		"8,5 pol."},
            { "IDS_PAGE_SETUP_DEFAULT_PAPER_HEIGHT",		"11 pol."},
            { "IDS_PAGE_SETUP_DEFAULT_MARGIN_LEFT",		"0,5 pol."},
            { "IDS_PAGE_SETUP_DEFAULT_MARGIN_RIGHT",		"0,5 pol."},
            { "IDS_PAGE_SETUP_DEFAULT_MARGIN_TOP",		"0,5 pol."},
            { "IDS_PAGE_SETUP_DEFAULT_MARGIN_BOTTOM",	"0,5 pol."},

            // page attributes
            { "IDS_PAGE_ATTRIBUTES_DEFAULT_CHART_SIZE",		"como tal"},
            { "IDS_PAGE_ATTRIBUTES_DEFAULT_INITIAL_PAGE_NUMBER",	"1"},
            { "IDS_PAGE_ATTRIBUTES_DEFAULT_PAGE_HEADER",
                    "<html>\n" +
                            "<head>\n" +
                            "\n" +
                            "</head>\n" +
                            "<body>\n" +
                            "<p style=\"text-align:center; margin-top: 0\">&amp;[PageTitle]</p>\n" +
                            "</body>\n" +
                            "</html>"},
            { "IDS_PAGE_ATTRIBUTES_DEFAULT_PAGE_FOOTER",
                    "<html>\n" +
                            "<head>\n" +
                            "\n" +
                            "</head>\n" +
                            "<body>\n" +
                            "<p style=\"text-align:right; margin-top: 0\">Página &amp;[Page]</p>\n"+
                            "</body>\n" +
                            "</html>"},


            // server pane
            { "IDS_LOCAL_COMPUTER", "Computador local"},

            { "IDS_NO_SERVERS_FOUND", "Sem servidores encontrados"},

            // cluster pane
            { "IDS_CLUSTER_DEFAULT_NAME"		, "Cluster" },

            // export output document types
            {"IDS_EXPORTOUTPUT_DOC_TYPE_HTML", "0"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_PLAIN", "1"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_XLS", "2"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_WORDDOCUMENT", "3"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_PPT", "4"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_PDF", "5"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_XLSX", "6"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_XLSM", "7"},

            {"IDS_FILEEXTENSION_TYPE_HTML", "htm"},
            {"IDS_FILEEXTENSION_TYPE_TXT", "txt"},
            {"IDS_FILEEXTENSION_TYPE_XLS", "xls"},
            {"IDS_FILEEXTENSION_TYPE_XLSX", "xlsx"},
            {"IDS_FILEEXTENSION_TYPE_XLSM", "xlsm"},
            {"IDS_FILEEXTENSION_TYPE_WORDDOCUMENT", "doc"},
            {"IDS_FILEEXTENSION_TYPE_PDF", "pdf"},
            {"IDS_FILEEXTENSION_TYPE_PPT", "ppt"},

            //PES_ERROR
            { "ERR_IDS_PES_NOT_CONNECTED", "Não está conectado ao Repositório." },
            { "ERR_IDS_PES_URI_NOT_FOUND", "Arquivo URI do repositório '%s' não encontrado." },
            { "ERR_IDS_PES_COMMUNICATION_ERR", "Ocorreu um erro ao tentar se comunicar com o Repositório." },
            { "ERR_IDS_PES_RETRIEVE_ERR", "O arquivo não pôde ser recuperado do Repositório. Possíveis motivos: especificação de arquivo inválida, você não tem permissões para ler o arquivo." },
            { "ERR_IDS_PES_STORE_ERR", "O arquivo não pôde ser armazenado no Repositório. Possíveis motivos: especificação do arquivo inválida, você não tem permissões para gravar o arquivo e/ou o diretório de destino não existe." },
            { "ERR_IDS_PES_LOCK_FAILED_ERR", "O arquivo não pôde ser recuperado do Repositório como bloqueado.  Tente recuperar o arquivo como desbloqueado." },

            // P2P messages
            { "IDS_P2P_MESSAGE_TTTLE", "Transmitir mensagem do SPSS Statistics Server"},
            { "IDS_P2P_MESSAGE_TO", "Para"},
            { "IDS_P2P_MESSAGE_FROM", "De"},
            { "IDS_P2P_MESSAGE_TIME", "Hora"},
            { "IDS_P2P_MESSAGE_1", "Mensagem"},

            { "IDS_SYNTAX_FILE_FILTER", "Sintaxe (*.sps)"},
            { "IDS_SYNTAX_FILE_FILTER_EXTENSION", ".sps" },
            { "IDS_SYNTAX_ENCRYPTED_FILE_FILTER_NAME", "Sintaxe Criptografada do SPSS Statistics"},
            { "IDS_SYNTAX_ENCRYPTED_FILE_FILTER", "Sintaxe Criptografada (*.spsx)"},
            { "IDS_SYNTAX_ENCRYPTED_FILE_FILTER_EXTENSION", ".spsx" },
            { "IDS_OUTPUT_FILE_FILTER", "Documento do visualizador (*.spv)"},
            { "IDS_OUTPUT_FILE_FILTER_NAME", "Documento visualizador"},
            { "IDS_OUTPUT_FILE_FILTER_EXTENSION", ".spv" },
            { "IDS_OUTPUT_SAVE_FILE_FILTER", "Arquivos do Visualizador (*.spv)"},
            { "IDS_OUTPUT_SAVE_FILE_FILTER_EXTENSION", ".spv" },
            { "IDS_OUTPUT_SAVE_WREPORT_FILTER", "SPSS Web Report (*.htm)"},
            { "IDS_OUTPUT_SAVE_WREPORT_FILTER_NAME", "SPSS Web Report"},
            { "IDS_OUTPUT_SAVE_WREPORT_FILTER_EXTENSION", ".htm" },
            { "IDS_OUTPUT_SAVE_AREPORT_FILTER", "Cognos Active Report (*.mht)"},
            { "IDS_OUTPUT_SAVE_AREPORT_FILTER_EXTENSION", "." + "mht" },
            { "IDS_SPLAN_FILE_FILTER", "Plano de simulação (*.splan)"},
            { "IDS_SPLAN_FILE_FILTER_NAME", "Plano de simulação"},
            { "IDS_SPLAN_FILE_FILTER_EXTENSION", ".splan" },

            { "IDS_ZCOMPRESSED_FILE_FILTER", "Dados Compactados do Statistics (*.zsav)"},
            { "IDS_ZCOMPRESSED_FILE_FILTER_NAME", "Dados Compactados do SPSS Statistics"},
            { "IDS_ZCOMPRESSED_FILE_FILTER_EXTENSION", ".zsav" },

            { "IDS_FILE_LOCATIONS_DOCUMENTS_DIR", "Documentos"},
            { "IDS_FILE_LOCATIONS_MYDOCUMENTS_DIR","Meus documentos"},
            { "IDS_FILE_LOCATIONS_SAMPLES_DIR", "Amostras"},

            // section items
            {"IDS_SCRIPTING_CPS_HEADER_ITEM_DESC", "Cabeçalho"},
            {"IDS_SCRIPTING_CPS_TEXT_ITEM_DESC", "Texto"},
            {"IDS_SCRIPTING_CPS_TITLE_ITEM_DESC", "Título"},
            {"IDS_SCRIPTING_CPS_PAGE_TITLE_ITEM_DESC", "Título da página"},



            //ERR_SCRIPTING IPV6
            { "ERR_SCRIPTING_IPV6_NOT_SUPPORTED",
                "O Script do Cliente SPSS Statistics falhou ao iniciar. Os endereços de Protocolo da Internet versão 6 (IPv6) não são suportados, "},
            { "ERR_SCRIPTING_UNKNOWN_HOST",
                "O Script do Cliente SPSS Statistics falhou ao iniciar. O host de rede não pode ser localizado, "},



            //Viewer Printing/Export notification progress dialog
            { "IDS_EXPORT_TITLE",	"Progresso de exportação" },
            { "IDS_EXPORTING_MSG",	"Exportando "},
            { "IDS_END_EXPORTING_MSG",	"Salvando a exportação para um arquivo... "},

            //confirmation messages for spe and spd command line install
            { "IDS_SPD_COMMAND_LINE_SPE_INQUIRY", "Esta ação instalará o pacote configurável de extensão do %s"},
            {"IDS_SPD_COMMAND_LINE_SPD_INQUIRY", "Esta ação instalará o arquivo de diálogo customizado %s"},

            //button labels
            {"IDS_INSTALL",		"Instalar"},	    // Install button label
            {"IDS_EDIT",		"Editar"},	    // Edit button label

            // StyleDesigner error strings
            { "ERR_NO_STYLESHEET", "Você deve fornecer uma folha de estilo."},

            // default stylesheet name
            { "DEFAULT_STYLESHEET", "Tradicional"},

            // Custom error message formatters
            { "FO_ERR_DIR_NODE_DOES_NOT_EXIST",		"O subdiretório %s não existe." },
            { "FO_ERR_COULD_NOT_BIND",				" Não foi possível categorizar na subpasta %s." },
            { "FO_ERR_COULD_NOT_ENUM_CONTENTS",		"A pasta não está acessível.\n%s" },
            { "FO_ERR_GENERIC_ERROR",				"%s" },  //placeholder for %s
            { "FO_ERR_DRIVE_ERROR",					"%s não está acessível.\n\n%s" },
            { "FO_ERR_FILE_DOES_NOT_EXIST",			"%s\nArquivo não localizado.\nVerifique se o nome do arquivo correto foi fornecido." },
            { "FO_ERR_FILE_STAT_ERROR",				"%s\nErro ao ler o status do arquivo." },
            { "FO_ERR_FILE_IS_SPECIAL",				"%s\nO arquivo localizado é um arquivo especial." },
            { "FO_ERR_GROUP_INFO",					"Ocorreu um erro ao ler os privilégios do grupo." },
            { "FO_ERR_DIR_NOT_WRITEABLE",			"%s\nVocê não tem permissão para salvar neste diretório." },

            // used for error from server in remote file dialogs
            { "FO_ERR_LAST_ERROR",					"Ocorreu um erro do servidor ao processar\na solicitação de Diálogo de Arquivo Remoto.\n%s" },

            //error message for when chart drawing fails
            { "ChartCanNotBeDrawn", "O gráfico solicitado não pode ser traçado." },



            //-------------------- Viewer strings -------------------------

            //Keyword used to report undefined OutputItem node types.
            { "IDS_OUTPUT_UNKNOWN_NODE",			"Desconhecido" },

            //Alert text used when the user selects an (unknown) OutputItem.
            { "IDS_OUTPUT_UNKNOWN_MSG_TITLE",		"Tipo de objeto desconhecido" },
            { "IDS_OUTPUT_UNKNOWN_MSG", 			"Esse documento do visualizador foi criado em uma versão mais recente do software e esse objeto não é visualizável em sua versão atual do software. É necessário fazer upgrade para uma versão mais recente do software para visualizar esta saída.\n \nSe você salvar uma cópia desse arquivo usando essa versão do software, esses itens serão descartados e ficarão indisponíveis, mesmo ao usar uma versão mais recente do software." },

            // license expiry messages
            { "ERR_CLIENT_LIC_EXPIRED",                "Sua licença expirou." },


            { "ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_GRACE_PERIOD_OK_M",  "Sua licença irá expirar em %d dias." },
            { "ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_GRACE_PERIOD_OK_S",  "Sua licença irá expirar em 1 dia." },

            { "ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_NO_GRACE_PERIOD_M",  "Sua licença irá expirar em %d dias." },
            { "ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_NO_GRACE_PERIOD_S",  "Sua licença irá expirar em 1 dia." },

            { "ERR_CLIENT_LIC_EXPIRED_GRACE_PEROID_OK",  		   "Sua data de renovação de licença já passou.  Este produto irá parar de funcionar se uma nova licença não for instalada em breve." },



            // WebReportTemplate messages
            {"IDS_HTML_WEBREPORT_TITLE", "Relatório da Web"},

            // switch group: toolbar buttons
            {"IDS_HTML_MENU_UNDO", "Desfazer"},
            {"IDS_HTML_MENU_EDIT", "Editar a Tabela"},
            {"IDS_HTML_MENU_HELP", "Abrir a Ajuda ao usar o documento"},
            {"IDS_HTML_MENU_HELP_CLOSE", "Fechar a janela Ajuda"},
            {"IDS_HTML_MENU_MENU", "Abrir o menu de ferramentas"},
            {"IDS_HTML_MENU_SMALLSCREEN_NAV_TREE", "Abrir a Árvore de Navegação"},
            {"IDS_HTML_MENU_SMALLSCREEN_PREV_OBJ", "Anterior"},
            {"IDS_HTML_MENU_SMALLSCREEN_NEXT_OBJ", "Próximo"},
            {"IDS_HTML_MENU_SMALLSCREEN_FULL_VERSION", "Abrir Versão Completa"},
            {"IDS_HTML_MENU_DISABLED", "(Controles desativados pelo sistema)"},

            // context menu
            {"IDS_HTML_OBJECT_PRINT", "Imprimir objeto"},

            // context TableLook
            {"IDS_HTML_OBJECT_TABLELOOK", "Alterar TableLook"},

            //context comment
            {"IDS_HTML_OBJECT_COMMENT", "Editar comentário"},

            // editor window
            { "IDS_HTML_BAR_SEPARATOR",				"Separador"},
            { "IDS_HTML_SELECT_TABLE", 				"Selecionar a tabela inteira"},
            { "IDS_HTML_SELECT_TABLE_BODY",			"Selecionar o corpo de tabela"},
            { "IDS_HTML_SELECT_TABLE_ROW",			"Selecionar a linha da tabela"},
            { "IDS_HTML_SELECT_TABLE_COL"	,		"Selecionar a coluna da tabela"},
            { "IDS_HTML_UNDO_CHANGE",				"Desfazer mudança"},
            { "IDS_HTML_TRANSPOSE", 				"Transpor a tabela"},
            { "IDS_HTML_EDIT_BOLD", 				"Negrito"},
            { "IDS_HTML_MENU_DECIMAL_MINUS", 		"Diminuir o número de casas decimais exibido"},
            { "IDS_HTML_MENU_DECIMAL_PLUS",			"Aumentar o número de casas decimais exibido"},
            { "IDS_HTML_MENU_DROP_BTN",				"Botão suspenso"},
            { "IDS_HTML_MENU_FONT_MINUS", 			"Diminuir o tamanho da fonte"},
            { "IDS_HTML_MENU_FONT_PLUS", 			"Aumentar o tamanho da fonte"},
            { "IDS_HTML_MENU_ITALIC", 				"Itálico"},
            { "IDS_HTML_MENU_UNDERLINE", 			"Sublinhar"},
            { "IDS_HTML_FONT_TEXT_COLOR",			"Cor do texto"},
            { "IDS_HTML_FONT_BACKGROUND_COLOR",		"Cor do plano de fundo"},
            { "IDS_HTML_ITEM_MORE", 				"(mais)"},
            { "IDS_HTML_ITEM_LESS" ,				"(menos)"},
            { "IDS_HTML_ITEM_MORE_TOOLTIP",			"Consulte mais sobre o título e comentário."},
            { "IDS_HTML_ITEM_LESS_TOOLTIP",			"Reduzir o título e comentário."},
            { "IDS_HTML_ITEM_MODELVIEWER_NO_EDIT",	"Tabelas do Visualizador de Modelo não podem ser editadas"},
            { "IDS_HTML_ITEM_VIZTABLE_NO_EDIT",		"Tabelas de legado não podem ser editadas"},

            //help window
            { "IDS_HTML_HELP_ABOUT",				"SOBRE"},
            { "IDS_HTML_HELP_CREATEDUSING",			"Criado usando:"},
            { "IDS_HTML_HELP_CREATION",				"Data de criação:"},
            { "IDS_HTML_HELP_DOCUMENT",				"Versão do documento:"},
            { "IDS_HTML_HELP_ORIGINAL",				"Original"},
            { "IDS_HTML_HELP_SAVED_COPY",			"Cópia salva"},
            { "IDS_HTML_HELP_SAVED",				"Data de salvamento:"},
            { "IDS_HTML_HELP_NAVIGATION",			"Controles de Navegação"},
            { "IDS_HTML_HELP_CONTENTS",				"Abre e fecha a lista de gráficos e tabelas no Relatório da web"},
            { "IDS_HTML_HELP_PREVNEXT",				"Exibir a tabela ou gráfico seguinte ou anterior no Relatório da web"},
            { "IDS_HTML_HELP_HELP",					"Abre a Ajuda"},
            { "IDS_HTML_HELP_PAGEVIEW",				"Visualização da página"},
            { "IDS_HTML_HELP_OBJECTVIEW",			"Visualização de objeto"},
            { "IDS_HTML_HELP_TOOLBAR",				"Botões da barra de ferramentas"},
            { "IDS_HTML_HELP_SERVER",				"Conectando a um servidor"},
            { "IDS_HTML_HELP_TABLES",				"Editando tabelas"},
            { "IDS_HTML_HELP_CHARTS",				"Editando gráficos"},

            //help strings for toolbar
            { "IDS_HTML_HELP_UNDO_D", 				"Desfaz a última mudança no documento."},
            { "IDS_HTML_HELP_EDIT_D",				"Abra a ferramenta Editor para tabelas e gráficos.  Determinadas opções de edição estão disponíveis somente quando você está conectado a um servidor da Internet."},
            { "IDS_HTML_HELP_SAVE_D", 				"Cria uma nova cópia do Relatório da web com as mudanças salvas."},
            { "IDS_HTML_HELP_PRINT_D",				"Imprime o objeto atual quando na Visualização de objeto e todos os objetos na Visualização da página."},
            { "IDS_HTML_HELP_SIMPLE_D",				"Alterna o Relatório da web para exibir todas as tabelas e gráficos em uma única página."},
            { "IDS_HTML_HELP_COMPLEX_D",			"Alterna o Relatório da web para que cada tabela ou gráfico seja exibido um de cada vez."},

            //help strings for Connecting to the server
            { "IDS_HTML_HELP_SERVER1", 				"O status de conexão do Relatório da web para um servidor da Internet aparece no canto superior direito do Relatório da web."},
            { "IDS_HTML_HELP_SERVER2", 				"Uma conexão com a Internet não é obrigatória para abrir um Relatório da web."},
            { "IDS_HTML_HELP_SERVER3", 				"Com uma cópia salva do Relatório da web, é possível visualizar todos os gráficos e tabelas e ter alguma capacidade de edição limitada quando não estiver conectado à Internet."},
            { "IDS_HTML_HELP_SERVER4", 				"Conectando um Relatório da web para um servidor da Internet ativará muito mais recursos de edição para tabelas e para gráficos."},
            { "IDS_HTML_HELP_SERVER5", 				"Se o autor tiver especificado um servidor da Internet ao criar o Relatório da web, o Relatório da web tentará se conectar ao servidor automaticamente quando for aberto."},
            { "IDS_HTML_HELP_SERVER6", 				"Se o Relatório da web não se conectar a um servidor, clique na Mensagem de status do servidor para abrir ferramentas para tentar novamente a conexão, tentar um servidor diferente ou inserir um novo endereço do servidor."},
            { "IDS_HTML_HELP_SERVER7", 				"Para obter informações sobre como incluir os controles aprimorados em seu servidor da Internet, acesse "},
            { "IDS_HTML_HELP_SERVER8", 				"Se especificar uma nova conexão do servidor, o formato preferencial será http://xxx.xxx.xxx.xxx:xxxx."},

            //helps strings for editing tables
            { "IDS_HTML_HELP_TABLE1", 				"Parte dessa funcionalidade está disponível somente quando conectado a um servidor da Internet."},
            { "IDS_HTML_HELP_TABLE2", 				"Criar um gráfico"},
            { "IDS_HTML_HELP_TABLE3", 				"Crie um gráfico a partir das células selecionadas na tabela."},
            { "IDS_HTML_HELP_TABLE4", 				"Colocar sobre o eixo e ordenar"},
            { "IDS_HTML_HELP_TABLE5", 				"Transpor, ordenar e colocar a tabela sobre o eixo."},
            { "IDS_HTML_HELP_TABLE6", 				"A cor do plano de fundo das células selecionadas."},
            { "IDS_HTML_HELP_TABLE7", 				"Cor e estilo do texto"},
            { "IDS_HTML_HELP_TABLE8", 				"Cor, estilo e tamanho da fonte."},
            { "IDS_HTML_HELP_TABLE9", 				"Número de casas decimais."},
            { "IDS_HTML_HELP_ALL", 					"Todos"},
            { "IDS_HTML_HELP_ALL2", 				"dessa funcionalidade está disponível somente quando conectado a um servidor da Internet."},

            //helps strings for editing charts
            { "IDS_HTML_HELP_CHART1",				"Alterar a altura e a largura do gráfico"},
            { "IDS_HTML_HELP_CHART2",				"A cor do plano de fundo do objeto selecionado."},
            { "IDS_HTML_HELP_CHART3", 				"Borda e estilo de linha"},
            { "IDS_HTML_HELP_CHART4",				"A cor e a espessura da linha ou da borda."},
            { "IDS_HTML_HELP_CHART5", 				"Propriedades do eixo"},
            { "IDS_HTML_HELP_CHART6",				"Altere a escala e exiba os títulos dos eixos e as marcações."},
            { "IDS_HTML_HELP_PREVIOUS",				"Exibir o objeto anterior no documento (objetos fechados são ignorados)."},
            { "IDS_HTML_HELP_NEXT",					"Exibir o objeto anterior no documento (objetos fechados são ignorados)."},

            { "IDS_HTML_HELP_CONTROLS",				"Controles e Opções"},


            // navigation toolbar
            {"IDS_HTML_NAV_NAVIGATION_TOOLBAR", "Ferramentas de Navegação"},
            {"IDS_HTML_NAV_SHOW_NAVIGATION_PANE", "Abrir a Árvore de Navegação" },
            {"IDS_HTML_NAV_PREVIOUS_OBJECT", "Anterior" },
            {"IDS_HTML_NAV_NEXT_OBJECT", "Próximo" },

            // other toolbars
            {"IDS_HTML_PRINT", "Imprimir" },
            {"IDS_HTML_NEW_TAB", "Abrir em uma nova guia" },
            {"IDS_HTML_SIMPLIFIED_VIEW", "Abrir em Visualização Simplificada" },
            {"IDS_HTML_INTERACTIVE_TAB", "Abrir em Visualização Interativa" },
            {"IDS_HTML_PRINT_TOOLTIP", "Imprimir todos os gráficos e tabelas" },
            {"IDS_HTML_SIMPLIFIED_TOOLTIP", "Abra o documento como uma visualização simplificada" },
            {"IDS_HTML_INTERACTIVE_TOOLTIP", "Abra o documento em uma visualização interativa" },
            {"IDS_HTML_EDIT_TOOLBAR", "Barra de ferramentas de edição" },
            {"IDS_HTML_EDIT_TOOLBAR_HELP", "Você pode utilizar a barra de ferramentas Editar para modificar a aparência de tabelas, incluindo a mudança de atributos de fonte, cor do plano de fundo e número casas decimais. Você também pode aplicar um TableLook para a tabela inteira e transpor linhas e colunas. Você não pode alterar valores de dados na tabela ou editar objetos diferente de tabelas."},


            // new tools menu
            {"IDS_HTML_TOOLS_MENU", "Menu Ferramentas" },
            {"IDS_HTML_TOOLS_PRINT_MENU", "Imprimir" },
            {"IDS_HTML_TOOLS_PRINT_MENU_HELP", "Imprime o conteúdos inteiro do Web Report." },
            {"IDS_HTML_TOOLS_NEWTAB_MENU", "Abrir em Visualização Simplificada" },
            {"IDS_HTML_TOOLS_NEWTAB_MENU_HELP", "Exibe todo o conteúdos do Web Report em uma visualização simplificada. Em vez de apenas exibir o objeto de saída selecionado, todo o conteúdos é exibido. Você pode alterar camadas em tabelas multidimensionais, mas você não pode fazer quaisquer outras mudanças na tabela." },


            // table look names
            {"IDS_HTML_TABLELOOKS",
                    new String[] {
                            "Padrão de Sistema",
                            "Clássico",
                            "Alternativo Clássico",
                            "Cobalto Alternativo",
                            "Cinza",
                            "Alternativo Cinza",
                            ""
                    }
            },
            // TableLook name for the as-displayed look
            {"IDS_HTML_TABLELOOK_ASDISPLAYED", "Conforme Exibido" },

            // pivot table descriptions
            { "IDS_HTML_TABLE_TEXT", "tabela" },
            { "IDS_HTML_HEADER_COUNTS_TEXT", "%d níveis de cabeçalhos da coluna e %d níveis de cabeçalhos de linha" },
            { "IDS_HTML_HEADER_COUNTS_LAYERS_TEXT", "%d camadas, %d níveis de cabeçalho da coluna e %d níveis de cabeçalho da linha" },
            { "IDS_HTML_TABLE_COUNTS_TEXT", "tabela com %d e colunas e %d linhas" },

            // log item
            { "IDS_ITEM_LOG", "Log" },

            // shown when an image may not display in older browsers
            {"IDS_HTML_BROWSER_NOT_SUPPORTED",	"A imagem é muito grande e pode não ser exibida corretamente no Internet Explorer versão 8 ou anterior.<br />Atualize seu navegador para Internet Explorer versão 9 ou superior ou use outro navegador."},

            // web report header
            { "IDS_HEADER_CONTENTS", "Conteúdos" },
            { "IDS_HEADER_CONTENTS_TOOLTIP", "Conteúdo do Web Report" },
            { "IDS_HEADER_PREVIOUS", "Anterior" },
            { "IDS_HEADER_NEXT", "Próximo" },
            { "IDS_HEADER_HELP", "Ajuda" },
            { "IDS_HEADER_HELP_TOOLTIP", "Ajuda ao usar o Web Reports" },
            { "IDS_HEADER_SERVER_MSG",
                    new String[] {
                            "Conectado ao servidor",
                            "Não conectado ao servidor",
                            "Controles desativados pelo sistema",
                            "Visualização simples"
                    }
            },

            // menu titles in toolbox
            { "IDS_HTML_SAVE_PAGE", "Salvar" },
            { "IDS_HTML_EDIT_PAGE", "Editar" },
            { "IDS_HTML_SWITCH_VIEW_SIMPLE", "Alternar para a Visualização simples" },
            { "IDS_HTML_SWITCH_VIEW_COMPLEX", "Alternar para a Visualização interativa" },
            { "IDS_HTML_CONNECT_SERVER", "Conectar-se ao servidor" },

            { "IDS_HTML_COLOR_NAMES",
                    new String[] {
                            "Branco",
                            "Preto",
                            "Transparente",
                            "Cinza claro",
                            "Vermelho claro",
                            "Laranja claro",
                            "Amarelo claro",
                            "Verde claro",
                            "Azul claro",
                            "Cinza",
                            "Red",
                            "Laranja",
                            "Cancelar",
                            "Linhas",
                            "Azul",
                            "Cinza escuro",
                            "Vermelho escuro",
                            "Laranja escuro",
                            "Amarelo escuro",
                            "Verde escuro",
                            "Azul escuro"
                    }
            },

            // save_pane in toolbox
            { "IDS_SVAE_PANE_NEW_NAME", "Novo nome" },
            { "IDS_SVAE_PANE_SAVE_LOCATION", "Salvar localização" },
            { "IDS_SVAE_PANE_SAVE_DEVICE", "Salvar no dispositivo" },
            { "IDS_SVAE_PANE_SAVE_SERVER", "Salvar no servidor" },
            { "IDS_SVAE_PANE_WHAT_SAVE", "O que salvar" },
            { "IDS_SVAE_PANE_ENTIRE_DOC", "Salvar o documento inteiro" },
            { "IDS_SVAE_PANE_CURRENT_OBJ", "Salvar somente o objeto atual" },
            { "IDS_SVAE_PANE_OK", "OK" },

            // server_pane in toolbox
            { "IDS_SERVER_PANE_STATUS",
                    new String[] {
                            "Conectado atualmente ao servidor.",
                            "Não é possível se conectar ao servidor especificado.",
                            "Não foi possível se conectar ao servidor",
                            "Nenhum IBM SPSS Statistics Server localizado no endereço especificado"
                    }
            },
            { "IDS_SERVER_PANE_TITLE" , "Conexão do servidor" },
            { "IDS_SERVER_PANE_CURRENT" , "URL atual" },
            { "IDS_SERVER_PANE_SAVED_URLS" , "Conexões do servidor salvas" },
            { "IDS_SERVER_PANE_STATUS_MSG" , "Status" },
            { "IDS_SERVER_PANE_CONNECT" , "Conectar" },
            { "IDS_SERVER_PANE_NEW" , "Novo" },
            { "IDS_SERVER_PANE_NEW_URL" , "Nova URL do Servidor:" },
            { "IDS_SERVER_PANE_INTERACTIVE_MODE" , "Gráfico interativo" },

            // cell context menu
            {"IDS_CELL_ADD_CHART" , "Incluir um gráfico" },
            {"IDS_CELL_SHOW_HIDE_LAST" , "Mostrar ou ocultar a última linha ou coluna" },
            {"IDS_CELL_PIVOT_SORT" , "Colocar sobre o eixo e ordenar" },
            {"IDS_CELL_BACKGROUND" , "Segundo plano" },
            {"IDS_LINE_BORDER" , "Linha e bordas" },
            {"IDS_CELL_TEXT_FORMAT" , "Formato de texto" },
            {"IDS_CELL_NUMBER_FORMAT" , "Formato numérico" },

            // properties dialog
            {"IDS_PROP_CHART_SIZE" , "Tamanho do gráfico" },
            {"IDS_PROP_AXIS_OPTIONS" , "Opções de eixo" },
            {"IDS_PROP_ASPECT_RATION" , "Proporção de aspecto de bloqueio" },
            {"IDS_PROP_AXIS_TITLE" , "Exibir título do eixo" },
            {"IDS_PROP_AXIS_TICKS" , "Exibir marcações" },
            {"IDS_CELL_CLOSE" , "Fechar" },

            // text/linborder dialog tooltip
            {"IDS_TABLE2CHART_BUTTON" , "Tabela para gráfico" },
            {"IDS_LINE_BORDER_BUTTON", "Linha e borda" },
            {"IDS_TEXT_PROPERTIES_BUTTON" , "Fonte" },
            {"IDS_TEXT_FONT_FAMILY" , "Família da fonte" },
            {"IDS_TEXT_FONT_SIZE" , "Tamanho da fonte" },
            {"IDS_NUMBER_FORMAT_BUTTON" , "Opções de número" },

            // tooltip for chart buttons on table cell context menu
            {"IDS_NO_CHART_BUTTON" , "Nenhum gráfico" },
            {"IDS_CHART_BAR_BUTTON" , "Exibir como gráfico de barras" },
            {"IDS_CHART_LINE_BUTTON" , "Exibir como gráfico de linha" },
            {"IDS_CHART_AREA_BUTTON" , "Exibir como gráfico de áreas" },
            {"IDS_CHART_PIE_BUTTON" , "Exibir como gráfico de pizza" },

            {"IDS_SORT_ASCENDING_BUTTON" , "Ordenar em ordem crescente" },
            {"IDS_SORT_DESCENDING_BUTTON" , "Ordenar em ordem decrescente" },
            {"IDS_CHART_PIE_BUTTON" , "Exibir como gráfico de pizza" },

            // tooltip for axis that can be dropped
            {"IDS_LAYERS_DROPBOX" , "Camadas" },
            {"IDS_ROWS_DROPBOX" , "Linhas" },
            {"IDS_COLUMNS_DROPBOX" , "Colunas" },

            {"IDS_CONTEXTMENU_DELETE" , "Excluir" },
            {"IDS_PAGE_LEAVE_WARNING" , "Qualquer mudança será perdida após sair da página. Você pode salvar a página antes de sair." },


            //////////////////////////////////////////////////////////////
            // PMML STRINGS FOR OUTPUT BASED ON PMML
            //////////////////////////////////////////////////////////////
            { "IDS_TEXT_MESSAGE_ITEM",      "Item de Mensagem de Texto Simples" },
            //========= STEM Map ====================
            { "IDS_STEM_RULES_MAP",         "Mapa de Regras" },
            { "IDS_STEM_RULES_WORD_CLOUD", "Nuvem de Palavra de Regras" },
            { "IDS_STEM_RULES_CONFIDENCE","Confiança" },
            { "IDS_STEM_RULES_SUPPORT","Suporte de Regra" },
            { "IDS_STEM_RULES_LIFT",		"Elevação" },
            { "IDS_STEM_RULES_ANT_SUPPORT",		"Suporte de Condição" },
            { "IDS_STEM_RULES_DEPLOYABILITY", 	"Implementabilidade" },

            //========= TCM Overall Model Quality ====================
            {"IDS_TCM_OVERALL_MODEL_SYSTEM", "Sistema de Modelo Global"},
            {"IDS_TCM_OVERALL_MODEL_QUALITY", "Qualidade global do modelo"},
            {"IDS_TCM_OUTLIER_DISTRIBUTION", "Distribuição de Valor Discrepante"},
            {"IDS_TCM_OUTLIER_DISTRIBUTION_WARNING", "Não existem valores discrepantes para este sistema de modelos."},
            {"IDS_TCM_OUTLIER_ROOT_CAUSE", "Análise de Causa Raiz de Valor Discrepante"},
            {"IDS_TCM_OUTLIER_ROOT_CAUSE_WARNING", "Não há nenhum valor discrepante para esta série."},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS", "Estatísticas de Ajuste para os Modelos Principais"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES", "Estatística de Ajuste para Modelos Associados a "},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS", "Série com Valores Discrepantes para "},
            {"IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING", "As estatísticas do ajuste de modelo não estão disponíveis para as séries selecionadas."},
            {"IDS_TCM_NO_OUTLIERS_WARNING", "Não há nenhum valor discrepante associado às séries selecionadas."},
            {"IDS_TCM_IMPACT_DIAGRAM", "Diagrama de Impacto"},
            {"IDS_TCM_IMPACT_DIAGRAM_CAUSES", "Causas"},
            {"IDS_TCM_IMPACT_DIAGRAM_EFFECTS", "Efeitos"},

            {"IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS", "Modelos principais"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES", "Série única"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES", "Todas as séries"},
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS", "Modelos sem entradas"},

            {"IDS_TCM_WITH_MSF_INFO_PRROC_MODELING", "Modelagem Temporal Causal"},
            {"IDS_TCM_WITH_MSF_INFO_PRROC_FORECAST", "Previsão de Modelo Temporal Causal"},
            {"IDS_TCM_WITH_MSF_INFO_ITEMNAME_OMS", "Sistema de Modelo Global"},
            {"IDS_TCM_WITH_MSF_INFO_ITEMNAME_DIAGRAM", "Diagrama de Impacto"},
            {"IDS_TCM_WITH_MSF_INFO_ITEMNAME_OUTLIER", "Análise de Causa Raiz de Valor Discrepante"},
            {"IDS_TCM_WITH_MSF_INFO_FEAT_DIAGRAM", "Gerar diagrama de impacto"},
            {"IDS_TCM_WITH_MSF_INFO_FEAT_OUTLIER", "Determinar causas raiz de valores discrepantes"},

            {"IDS_INTERACTIVE_OUTPUT_TITLE_SEP", " - "},

            //========= TCM Scenario Analysis ====================
            {"IDS_TCM_SCENARIO_ANALYSIS", "Análise de Cenário"},
            {"IDS_TCM_SCENARIO_ANALYSIS_FORECAST_WARNING", "Não há nenhum Valor Previsto para esta série."},
            {"IDS_TCM_SCENARIO_ANALYSIS_DEFINITION_WARNING", "Não há nenhuma Definição de Cenário para esta série."},

            //========= TCM Scenario Sequence Diagram  ====================
            {"IDS_TCM_SEQUENCE_DIAGRAM", "Diagrama de Sequência"},

            //========= TCM Series Plots  ====================
            {"IDS_TCM_SERIES_PLOTS", "Gráficos de série"},


            ///////////////////////////////////////////////////////
            // STP Cluster Correlations
            ///////////////////////////////////////////////////////
            {"IDS_OUTLIER_CLUSTERS", "Clusters com valor discrepante"},
            {"IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE", "Pela Importância de Recurso de Cluster"},
            {"IDS_STP_CLUSTERS_MAP_BY_CLOSENESS", "Mapa por Proximidade"},
            {"IDS_STP_CLUSTERS_MAP_BY_SIZE", "Mapa por Tamanho"},
            {"IDS_STP_CORRELATIONS_HEAT_MAP", "Heat Map de Correlações"},
            {"IDS_STP_CORRELATIONS_MAP", "Mapa de Correlações"},
            {"IDS_STP_TABLE_FILTER_TOP", "Parte superior "},
            {"IDS_STP_TABLE_FILTER_RELATED_REGIONS", "Regiões Relacionadas"},
            {"IDS_STP_TABLE_FILTER_SELECTED_REGION", "Região Selecionada: "},
            {"IDS_STP_SPATIAL_CORRELATION_MATRIX", "Matriz de Correlações Espaciais "},
            {"IDS_STP_SPATIAL_COVARIANCE_MATRIX", "Matriz de Covariâncias Espaciais "},
            {"IDS_TABLE_DESCRIPTON", "A tabela {0} tem {1} linhas e {2} colunas."},

            //////////////////////////////////////////////////////////////
            // GUI STRINGS
            //////////////////////////////////////////////////////////////
            { "IDS_TITLE",                      "Título" },
            { "IDS_TARGET",                     "Resposta" },

            //////////////////////////////////////////////////////////////
            // PROCEDURES
            //////////////////////////////////////////////////////////////
            { "IDS_LINEAR_ENGINE",              "Mecanismo linear" },
            { "IDS_GENERALIZED_LINEAR_MODEL",   "Modelo linear generalizado" },
            { "IDS_SVM_LINEAR_ENGINE",          "SVM linear" },
            { "IDS_RANDOM_TREES",               "Árvores Aleatórias" },

            //////////////////////////////////////////////////////////////
            // SUB TITLES
            //////////////////////////////////////////////////////////////
            { "IDS_MODEL_INFORMATION",          "Informações de Modelo" },
            { "IDS_PREDICTOR_IMPORTANCE",       "Importância do Preditor" },
            { "IDS_RECORDS_SUMMARY",            "Sumarização de registros" },
            { "IDS_PREDICTED_BY_OBSERVED",      "Predito por Observado" },
            { "IDS_RESIDUAL_BY_PREDICTED",      "Resíduo por predito" },
            { "IDS_CONFUSION_MATRIX",           "Matriz de Confusão" },
            { "IDS_TREES_AS",                   "Árvore-AS" },
            { "IDS_TREES_DECISION_RULES",       "Regras de decisão" },
            { "IDS_TREES_TOP_DECISION_RULES",   "Regras de decisão principais" },
            { "IDS_TREES_TOP_DECISION_RULES_CAT",   "Regras de decisão principais para categoria de resposta" },
            { "IDS_TREES_DECISION_RULES_FOR",    "Regras de decisão para" },
            { "IDS_TREES_TOP_DECISION_RULES_FOR",   "Regras de decisão principais para" },

            { "IDS_TABLE_PAGE",                 "Página"},

            { "IDS_WARNING",                    "Aviso"},
            { "IDS_WARNINGS",                    "Avisos"},

            { "IDS_NO_TOP_DECISION_RULES_WARNING","Nenhuma regra de decisão principal foi gerada pelo modelo."},

            { "IDS_TIME_SERIES",                "Séries temporais"},
            { "IDS_TEMPORAL_INFORMATION_SUMMARY","Sumarização de Informações Temporais"},
            { "IDS_CORRELOGRAM",                "Correlograma"},
            { "IDS_PARAMETER_ESTIMATES",        "Estimativas de Parâmetro"},
            { "IDS_OBSERVED_AND_PREDICTED",     "Observado e predito"},
            { "IDS_TOP_TEN_PREDICTORS_SHOWN",   "Os 10 preditores principais são mostrados."},
            { "IDS_RANGE_OF_PREDICTORS_SHOWN",  "Mostrando os preditores %d - %d de %d."},


            { "IDS_FILE_CHOOSER_PYTHON_VERSION_LABEL",  "Versão do Python:"},
            { "IDS_PYTHON2",                "Python2"},
            { "IDS_PYTHON2_KEY",	new Integer(KeyEvent.VK_Y)},
            { "IDS_PYTHON3",                "Python3"},
            { "IDS_PYTHON3_KEY",	new Integer(KeyEvent.VK_H)},

    };

    /**
     * Provides the folder containing the component icon images.
     */
    public static String getImageFolder()
    {
        // The path is slash-separated and ends with a slash, so callers can append a folder or
        // file name directly. For example, appending "Mac" gives
        // "com/qualara/java_client/core/resources/images/Mac". The same folder is returned whatever
        // the locale, so images are not localized through this bundle.
        return IMAGES_DIR;
    }
    /**
     * @return String representing the default resource bundle name
     */
    public static String getDefaultResourceBundleName()
    {
        // Returns the dotted base name without a locale suffix, which is the form
        // ResourceBundle.getBundle expects, unlike the slash-separated IMAGES_DIR. For example,
        // calling getBundle with this name and the locale pt_BR tries the candidate
        // ComponentResBundle_pt_BR, which is this class. A key missing here is then looked up in
        // any less specific bundle that exists on the classpath, ending with the base
        // ComponentResBundle.
        return "com.qualara.java_client.core.resources.ComponentResBundle";
    }
    /**
     * Return the contained resource key value pairs.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself, not a copy. ListResourceBundle reads it once
        // per instance to build its key map and throws NullPointerException if any key or value is
        // null. getString casts the value to String, so it fails with ClassCastException for the
        // Integer entries, such as the font sizes and the KeyEvent mnemonic codes, and for the
        // String[] entries. Read those with getObject, or with getStringArray for the arrays; for
        // example, IDS_HTML_TABLELOOKS holds seven names, the last one empty.
        return contents;
    }
}
