/*
 * Supplies the Brazilian Portuguese texts, mnemonic key codes, keystrokes, image file names, file
 * filter patterns and option lists shared by the common dialogs, as one static key/value table
 * served through the ListResourceBundle contract. Callers obtain it indirectly:
 * ResourceBundle.getBundle is given the base name from getDefaultResourceBundleName, picks this
 * class when the requested locale is pt_BR, and asks getContents for the table when a key is first
 * looked up. Image entries hold only file names, so a caller joins the folder from getImageFolder
 * with the name before loading the picture. Labels and their "IDK_" mnemonic codes are separate
 * keys, so a dialog reads both and pairs them itself. Nothing here changes after class
 * initialization, so every reader sees the same static table.
 */
package com.qualara.java_client.ui.dialogs.common.res;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * Brazilian Portuguese variant of the common dialog resources. ResourceBundle.getBundle finds it
 * only because the class name is the base name plus the "_pt_BR" suffix, so renaming or moving the
 * class breaks locale lookup. Keys not listed here fall through to the parent bundle for the base
 * name. If no bundle in the chain has a key, MissingResourceException is thrown.
 */
public class CommonDlgResBundle_pt_BR extends ListResourceBundle {

    /**
     * Key/value pairs read once by ListResourceBundle and then looked up by key. Values are not
     * all strings. "IDK_" entries hold KeyEvent codes as autoboxed Integers, and the font
     * "SHORTCUT" entries hold KeyStroke objects, so these must be read with getObject. Several
     * entries hold String[] and must be read with getStringArray. Calling getString on a
     * non-String value throws ClassCastException. If a key appears twice, the later pair replaces
     * the earlier one, so the order of entries matters. Message texts mix two placeholder styles:
     * "%s" and "%d" belong to String.format, while "{0}" belongs to MessageFormat. Each text must
     * keep the style its caller formats with, or the placeholder is shown literally. Array values
     * are read by position, so their length and order must stay aligned with the parallel arrays
     * and combo boxes that use them. For example, the graphics type names must line up with the
     * seven filter extensions.
     */
    private static final Object[][] contents = {

            /*
             * +--------------------------------------+
             * | Text Strings                         |
             * | Keyboard Key Codes                   |
             * | Image Names                          |
             * | Errors                               |
             * +--------------------------------------+
             */

            // Dialog Buttons
            {"IDS_OK", "OK"},
            {"IDS_OPEN", "Abrir"},
            {"IDS_EXIT", "Sair"},
            {"IDS_RUN", "Executar"},

            {"IDS_PASTE", "Colar"},
            {"IDK_PASTE_KEY", KeyEvent.VK_P},

            {"IDS_RESET", "Reconfigurar"},
            {"IDK_RESET_KEY", KeyEvent.VK_R},

            {"IDS_CANCEL", "Cancelar"},
            {"IDK_CANCEL_KEY", KeyEvent.VK_END},

            {"IDS_HELP", "Ajuda"},
            {"IDK_HELP_KEY", KeyEvent.VK_END},

            {"IDS_CONTINUE", "Continuar"},
            {"IDK_CONTINUE_KEY", KeyEvent.VK_C},

            {"IDS_RETURN_TO_DIALOG", "Retornar para o diálogo"},

            {"IDS_APPLY", "Aplicar"},
            {"IDK_APPLY_KEY", KeyEvent.VK_A},

            {"IDS_CLOSE", "Fechar"},

            // Processes use BACK, NEXT, FINISH

            {"IDS_BACK", "<  Voltar"},
            {"IDS_BACK_MAC", "Voltar"},
            {"IDK_BACK_KEY", KeyEvent.VK_B},

            {"IDS_NEXT", "Próximo >"},
            {"IDS_NEXT_MAC", "Continuar"},
            {"IDK_NEXT_KEY", KeyEvent.VK_N},

            {"IDS_FINISH", "Concluir"},
            {"IDS_FINISH_MAC", "Concluído"},
            {"IDK_FINISH_KEY", KeyEvent.VK_END},

            {"IDS_STOP", "Parar"},
            {"IDK_STOP_KEY", KeyEvent.VK_S},

            {"IDS_DEFINE", "Definir"},

            {"IDS_COPY", "Copiar"},

            {"IDS_HOME_PAGE_BUTTON", "Página inicial..."},
            {"IDK_HOME_PAGE_BUTTON_KEY", KeyEvent.VK_H},

            // Standalone button labels
            {"IDS_YES", "Sim"},
            {"IDK_YES_KEY", KeyEvent.VK_Y},

            {"IDS_NO", "Não"},
            {"IDK_NO_KEY", KeyEvent.VK_N},

            {"IDS_ADDITIONAL_DETAILS", "Detalhes adicionais"},

            {"IDS_VALIDATE", "Validar"},
            {"IDK_VALIDATE_KEY", KeyEvent.VK_V},

            {"IDS_ASSOCIATION", "Associar..."},
            {"IDK_ASSOCIATION_KEY", KeyEvent.VK_A},

            {"IDS_SOURCE_VARIABLE_LIST_LABEL", "Variáveis de origem"},

            {"IDS_YES_TO_ALL", "Sim para todos"},
            {"IDK_YES_TO_ALL_KEY", KeyEvent.VK_I},

            {"IDS_DONT_SHOW_DIALOG", "Não mostrar esta caixa de diálogo novamente"},

            // Standard "common" buttons
            {"IDS_DEFINE_VAR_PROPERTIES", "Definir propriedades das variáveis..."},
            {"IDK_DEFINE_VAR_PROPERTIES_KEY", KeyEvent.VK_V},
            {"IDS_COMMON_OPTIONS_3DOT", "Opções..."},
            {"IDK_COMMON_OPTIONS_3DOT_KEY", KeyEvent.VK_O},
            {"IDS_REPORT_COMMON_OPTIONS_3DOT", "Opções..."},
            {"IDK_REPORT_COMMON_OPTIONS_3DOT_KEY", KeyEvent.VK_N},
            {"IDS_REPORT_COMMON_LAYOUT_3DOT", "Layout..."},
            {"IDK_REPORT_COMMON_LAYOUT_3DOT_KEY", KeyEvent.VK_L},
            {"IDS_REPORT_COMMON_TITLES_3DOT", "Títulos..."},
            {"IDK_REPORT_COMMON_TITLES_3DOT_KEY", KeyEvent.VK_T},
            {"IDS_COMMON_STATS_3DOT", "Estatísticas..."},
            {"IDK_COMMON_STATS_3DOT_KEY", KeyEvent.VK_S},
            {"IDS_COMMON_SUMMARY_3DOT", "Sumarização..."},
            {"IDK_COMMON_SUMMARY_3DOT_KEY", KeyEvent.VK_U},
            {"IDS_COMMON_FORMAT_3DOT", "Formato..."},
            {"IDK_COMMON_FORMAT_3DOT_KEY", KeyEvent.VK_F},
            {"IDS_COMMON_DATA_FORMAT_3DOT", "Formato..."},
            {"IDK_COMMON_DATA_FORMAT_3DOT_KEY", KeyEvent.VK_M},
            {"IDS_COMMON_MODEL_BUTTON", "Modelo..."},
            {"IDK_COMMON_MODEL_BUTTON_KEY", KeyEvent.VK_M},
            {"IDS_COMMON_CONTRASTS_BUTTON", "Contrastes..."},
            {"IDK_COMMON_CONTRASTS_BUTTON_KEY", KeyEvent.VK_N},
            {"IDS_COMMON_PLOTS_BUTTON", "Gráficos..."},
            {"IDK_COMMON_PLOTS_BUTTON_KEY", KeyEvent.VK_T},
            {"IDS_COMMON_POSTHOC_BUTTON", "Posteriori..."},
            {"IDK_COMMON_POSTHOC_BUTTON_KEY", KeyEvent.VK_H},
            {"IDS_COMMON_EMMEANS_BUTTON", "Médias EM..."},
            {"IDK_COMMON_EMMEANS_BUTTON_KEY", KeyEvent.VK_E},
            {"IDS_COMMON_REGU_BUTTON", "Regularização..."},
            {"IDK_COMMON_REGU_BUTTON_KEY", KeyEvent.VK_A},
            {"IDS_COMMON_SAVE_BUTTON", "Salvar..."},
            {"IDK_COMMON_SAVE_BUTTON_KEY", KeyEvent.VK_S},
            {"IDS_COMMON_SAVE_DLG_BUTTON", "Salvar"},
            {"IDS_COMMON_OUTPUT_BUTTON", "Saída..."},
            {"IDK_COMMON_OUTPUT_BUTTON_KEY", KeyEvent.VK_U},
            {"IDS_COMMON_RESTRICT_BUTTON", "Restrições..."},
            {"IDK_COMMON_RESTRICT_BUTTON_KEY", KeyEvent.VK_E},
            {"IDS_COMMON_EXACT_BUTTON", "Exato..."},
            {"IDK_COMMON_EXACT_BUTTON_KEY", KeyEvent.VK_X},
            {"IDS_COMMON_MISS_VALUE_BUTTON", "Valores omissos..."},
            {"IDK_COMMON_MISS_VALUE_BUTTON_KEY", KeyEvent.VK_M},
            {"IDS_COMMON_IF_BUTTON", "Se..."},
            {"IDK_COMMON_IF_BUTTON_KEY", KeyEvent.VK_I},
            {"IDS_COMMON_CHANGE_BUTTON", "Alterar"},
            {"IDK_COMMON_CHANGE_BUTTON_KEY", KeyEvent.VK_H},
            {"IDS_CONTROL_RULES_BUTTON", "Regras de controle..."},
            {"IDK_CONTROL_RULES_BUTTON_KEY", KeyEvent.VK_E},


            /*
             * +--------------------------------+
             * | Server Login Dialog            |
             * +--------------------------------+
             */

            {"IDS_SRVR_LOGON_SETTINGS", "Configurações de login do servidor"},

            // Control labels
            {"IDS_SERVER_NAME_COLON", "Nome do servidor:"},
            {"IDS_PORT_NUMBER_COLON", "Número da porta:"},
            {"IDS_DESCRIPTION_COLON", "Descrição:"},
            {"IDS_ADV_CONNECTION_SETTINGS", "Configurações de conexão avançada"},
            {"IDS_SSL_CONNECT", "Conectar com o Secure Socket Layer"},

            /*
             * +--------------------------------+
             * | Server Search Dialog           |
             * +--------------------------------+
             */

            {"IDS_SRVR_SEARCH_DIALOG", "Procurar por servidores"},

            // "Servers" table column headers, found in line list...
            {"IDS_SERVER_LOGIN", "Login do servidor"},
            {"IDS_SERVER_NAME", "Nome do servidor"},
            {"IDS_DESCRIPTION", "Descrição"},
            {"IDS_PORT", "Porta"},

            // Line item appendages...
            {"IDS_STARTUP_DEFAULT", "A marca de seleção indica uma conexão de inicialização"},

            // Push buttons
            {"IDS_ADD_ELLIPSIS", "Incluir..."},
            {"IDS_EDIT_ELLIPSIS", "Editar..."},
            {"IDS_DELETE", "Excluir"},
            {"IDS_SEARCH", "Procurar..."},


            /*
             * +--------------------------------+
             * | Set Credentials Dialog         |
             * +--------------------------------+
             */
            {"IDS_SET_CREDENTIALS", "Configurar credenciais"},

            // Controls
            {"IDS_USER_ID_COLON", "ID do usuário:"},
            {"IDS_PASSWORD_COLON", "Senha:"},
            {"IDS_DOMAIN_COLON", "Domínio:"},
            {"IDS_RETAIN_PSWD", "Lembrar desta senha"},
            {"IDS_NONE_PARENS", "(nenhum)"},

            {"IDS_DEFAULT", "Padrão"},
            {"IDS_COP_ERROR_DIALOG", "COP: Caixa de diálogo de ERRO"},
            {"IDS_COP_CLUSTER_NAME", "Cluster"},
            {"IDS_SERVER_NAME_REQUIRED_MSG", "O nome do servidor é obrigatório. Insira um nome de servidor."},
            {"IDS_SERVER_NAME_WHITESPACE_MSG",
                    "O nome do servidor começa ou termina com um ou mais espaços. Deseja continuar com este nome?"},
            {"IDS_PORT_REQUIRED_MSG", "O número da porta é necessário. Insira um número da porta (0-65535)."},
            {"IDS_PORT_OUT_OF_RANGE_MSG",
                    "O número da porta está fora do intervalo. Insira um número da porta (0-65535)."},


            /*
             * +----------------------------------------------------------------------+
             * | Image Names
             * +----------------------------------------------------------------------+
             */
            {"IDS_LEFT_ARROW_IMAGE", "left_arrow.png"},
            {"IDS_UP_ARROW_IMAGE", "up_arrow.png"},
            {"IDS_RIGHT_ARROW_IMAGE", "right_arrow.png"},
            {"IDS_DOWN_ARROW_IMAGE", "down_arrow.png"},

            {"IDS_LEFT_ARROW_DISABLED_IMAGE", "left_arrow_disabled.png"},
            {"IDS_UP_ARROW_DISABLED_IMAGE", "up_arrow_disabled.png"},
            {"IDS_RIGHT_ARROW_DISABLED_IMAGE", "right_arrow_disabled.png"},
            {"IDS_DOWN_ARROW_DISABLED_IMAGE", "down_arrow_disabled.png"},

            {"IDS_SMALL_PLUS_IMAGE", "small_plus.png"},
            {"IDS_SMALL_UP_ARROW_IMAGE", "small_up_arrow.png"},
            {"IDS_SMALL_DOWN_ARROW_IMAGE", "small_down_arrow.png"},
            {"IDS_SMALL_DELETE_IMAGE", "small_delete.png"},
            {"IDS_SMALL_PLUS_DISABLED_IMAGE", "small_plus_disabled.png"},
            {"IDS_SMALL_UP_ARROW_DISABLED_IMAGE", "small_up_arrow_disabled.png"},
            {"IDS_SMALL_DOWN_ARROW_DISABLED_IMAGE", "small_down_arrow_disabled.png"},
            {"IDS_SMALL_DELETE_DISABLED_IMAGE", "small_delete_disabled.png"},

            {"IDS_EXCLUDE_IMAGE", "exclude.png"},
            {"IDS_EXCLUDE_DISABLED_IMAGE", "exclude_disabled.png"},
            {"IDS_INCLUDE_IMAGE", "include.png"},
            {"IDS_INCLUDE_DISABLED_IMAGE", "include_disabled.png"},

            {"IDS_SCALE_VAR_IMAGE", "scaleVar.png"},
            {"IDS_ORDINAL_VAR_IMAGE", "ordinalVar.png"},
            {"IDS_ORDINAL_STRING_VAR_IMAGE", "ordinalStringVar.png"},
            {"IDS_NOMINAL_VAR_IMAGE", "nominalVar.png"},
            {"IDS_NOMINAL_STRING_VAR_IMAGE", "nominalStringVar.png"},
            {"IDS_NOMINAL_ORDINAL_VAR_IMAGE", "nominalOrdinalVar.png"},
            {"IDS_SCALE_DATE_VAR_IMAGE", "scaleDateVar.png"},
            {"IDS_ORDINAL_DATE_VAR_IMAGE", "ordinalDateVar.png"},
            {"IDS_NOMINAL_DATE_VAR_IMAGE", "nominalDateVar.png"},
            {"IDS_SCALE_TIME_VAR_IMAGE", "scaleTimeVar.png"},
            {"IDS_ORDINAL_TIME_VAR_IMAGE", "ordinalTimeVar.png"},
            {"IDS_NOMINAL_TIME_VAR_IMAGE", "nominalTimeVar.png"},
            {"IDS_MC_SET_VAR_IMAGE", "MCSetVar.png"},
            {"IDS_MD_SET_VAR_IMAGE", "MDSetVar.png"},
            {"IDS_CALCULATED_SCALE_VAR_IMAGE", "calculatedScaleVar.png"},
            {"IDS_FACTOR_IMAGE", "factor.png"},
            {"IDS_COVARIATE_IMAGE", "covariate.png"},
            {"IDS_RANDOM_IMAGE", "random.png"},
            {"IDS_TIME_DEPENDENT_VAR_IMAGE", "timeDependentVar.png"},

            {"IDS_ROLE_INPUT_IMAGE", "role_input.png"},
            {"IDS_ROLE_TARGET_IMAGE", "role_target.png"},
            {"IDS_ROLE_BOTH_IMAGE", "role_both.png"},
            {"IDS_ROLE_NONE_IMAGE", "role_none.png"},
            {"IDS_ROLE_PARTITION_IMAGE", "role_partition.png"},
            {"IDS_ROLE_SPLIT_IMAGE", "role_split.png"},

            {"IDS_NORMAL_CAT_IMAGE", "normal_cat.png"},
            {"IDS_MISSING_CAT_IMAGE", "missing_cat.png"},
            {"IDS_SUB_TOTAL_CAT_IMAGE", "subtotal_cat.png"},
            {"IDS_SWAP_CURSOR_IMAGE", "SwapCursor.png"},
            {"IDS_ALIGN_LEFT_IMAGE", "AlignLeft.png"},
            {"IDS_ALIGN_RIGHT_IMAGE", "AlignRight.png"},
            {"IDS_ALIGN_CENTER_IMAGE", "AlignCenter.png"},


            /*
             * +--------------------------------------------------------------+
             * | Variable/Case Chooser Box
             * +--------------------------------------------------------------+
             */

            // Text
            {"IDS_MIXED_SELECTION", "Seleção Mista"},
            {"IDS_NO_CATEGORIES", "Nenhuma categoria"},
            {"IDS_SCALE_VARIABLE", "(variável de escala)"},
            {"IDS_NO_SELECTIONS", "Nenhuma variável selecionada"},
            {"IDS_CATEGORY_NUM", "Categoria %d"},
            {"IDS_NO_LABELED_CATEGORIES", "Sem categorias rotuladas"},

            // Labels
            {"IDS_ADD", "Incluir"},
            {"IDK_ADD_KEY", KeyEvent.VK_A},
            {"IDS_CHANGE", "Alterar"},
            {"IDK_CHANGE_KEY", KeyEvent.VK_C},
            {"IDS_REMOVE", "Remover"},
            {"IDK_REMOVE_KEY", KeyEvent.VK_M},

            {"IDS_ADD_1", "Incluir"},
            {"IDK_ADD_1_KEY", KeyEvent.VK_D},
            {"IDS_CHANGE_1", "Alterar"},
            {"IDK_CHANGE_1_KEY", KeyEvent.VK_H},
            {"IDS_REMOVE_1", "Remover"},
            {"IDK_REMOVE_1_KEY", KeyEvent.VK_V},

            {"IDS_DEFINE_SETS_SET_NAME", "Nome do Conjunto:"},
            {"IDK_DEFINE_SETS_SET_NAME_KEY", KeyEvent.VK_N},
            {"IDS_ADD_SET", "Incluir conjunto"},
            {"IDK_ADD_SET_KEY", KeyEvent.VK_A},
            {"IDS_CHANGE_SET", "Alterar o conjunto"},
            {"IDK_CHANGE_SET_KEY", KeyEvent.VK_C},
            {"IDS_REMOVE_SET", "Remover conjunto"},
            {"IDK_REMOVE_SET_KEY", KeyEvent.VK_M},

            {"IDS_MORE_ELLIPSIS", "Mais..."},
            {"IDS_BUTTON_EDIT_ACTION", "..."},
            {"IDK_BUTTON_EDIT_ACTION_KEY", KeyEvent.VK_F2},
            {"IDS_BUTTON_EDIT_ACTION_TOOLTIP", "Acessar informações da célula"},
            {"IDS_BUTTON_EDIT_TYPE_TOOLTIP", "Configurar o tipo de variável"},
            {"IDS_BUTTON_EDIT_VALUES_TOOLTIP", "Modificar rótulos de valor"},
            {"IDS_BUTTON_EDIT_MISSING_TOOLTIP", "Editar valores omissos"},

            /*
             * +------------------------------------------------------------+
             * | Variable Chooser Options
             * +------------------------------------------------------------+
             */

            // Command popup menu
            {"IDS_VARIABLE_INFO", "Informações da variável..."},
            {"IDK_VARIABLE_INFO_KEY", KeyEvent.VK_V},
            {"IDS_DISPLAY_NAMES", "Exibir nomes de variáveis"},
            {"IDK_DISPLAY_NAMES_KEY", KeyEvent.VK_D},
            {"IDS_DISPLAY_LABELS", "Exibir rótulos de variáveis"},
            {"IDK_DISPLAY_LABELS_KEY", KeyEvent.VK_L},
            {"IDS_ALPHA_SORT", "Ordenar alfabeticamente"},
            {"IDK_ALPHA_SORT_KEY", KeyEvent.VK_A},
            {"IDS_FILE_SORT", "Ordenar por ordem de arquivo"},
            {"IDK_FILE_SORT_KEY", KeyEvent.VK_F},
            {"IDS_MEASUREMENT_SORT", "Ordenar por nível de medição"},
            {"IDK_MEASUREMENT_SORT_KEY", KeyEvent.VK_M},

            // Content field popup menu
            {"IDS_NOMINAL", "Nominal"},
            {"IDS_ORDINAL", "Ordinal"},
            {"IDS_SCALE", "Escala"},
            {"IDS_CATEGORICAL", "Categórico"},
            {"IDK_CATEGORICAL_KEY", KeyEvent.VK_C},
            {"IDS_MEASUREMENT_UNKNOWN", "Desconhecido"},

            {"IDS_ALIGNMENT_LEFT", "Esquerdo"},
            {"IDS_ALIGNMENT_RIGHT", "Direito"},
            {"IDS_ALIGNMENT_CENTER", "Centro"},

            {"IDS_ROLE_INPUT", "Entrada"},
            {"IDS_ROLE_TARGET", "Resposta"},
            {"IDS_ROLE_BOTH", "Ambos"},
            {"IDS_ROLE_NONE", "Nenhum"},
            {"IDS_ROLE_PARTITION", "Partição"},
            {"IDS_ROLE_SPLIT", "Divisão"},

            {"IDS_COMBINE", "Combinar..."},
            {"IDK_COMBINE_KEY", KeyEvent.VK_B},
            {"IDS_EDIT_COMBINE_SET", "Editar conjunto combinado..."},
            {"IDK_EDIT_COMBINE_SET_KEY", KeyEvent.VK_E},
            {"IDS_DELETE_COMBINE_SET", "Excluir conjunto combinado"},
            {"IDK_DELETE_COMBINE_SET_KEY", KeyEvent.VK_T},
            {"ERR_IGRAPHS_DELETE_COMBINED_SET_MSG", "Excluir categoria e valor?"},

            {"IDS_VARIABLE_INFORMATION", "Informações da variável"},

            {"IDS_NAME_COLON", "Nome:"},
            {"IDS_LABEL_COLON", "Rótulo:"},
            {"IDS_ATTRIBUTES_COLON", "Atributos customizados:"},
            {"IDK_ATTRIBUTES_COLON_KEY", KeyEvent.VK_A},
            {"IDS_VALUE_LABELS_COLON", "Rótulos de valor:"},
            {"IDK_VALUE_LABELS_COLON_KEY", KeyEvent.VK_L},
            {"IDS_MEASUREMENT_COLON", "Medição:"},
            {"IDS_MEASUREMENT_LEVEL_COLON", "Nível de medição:"},
            {"IDS_MISSING_VALUES_COLON", "Valores omissos:"},
            {"IDS_TYPE_COLON", "Tipo:"},

            {"IDS_VAR_DLG_NAME", "Nome"},
            {"IDS_VAR_DLG_LABEL", "Rótulo"},
            {"IDS_VAR_DLG_TYPE", "Tipo"},
            {"IDS_VAR_DLG_MEASUREMENT", "Medição"},
            {"IDS_VAR_DLG_MISSING_VALUES", "Valores omissos"},
            {"IDS_VAR_DLG_VALUE", "Valor"},

            {"IDS_VAR_DLG_COPY", "Copiar"},
            {"IDK_VAR_DLG_COPY_KEY", KeyEvent.VK_A},
            /*
             * +------------------------------------------------------------+
             * | PrintPreview
             * +------------------------------------------------------------+
             */

            // PrintPreview buttons
            {"IDS_PREVIEW_PRINT", "Imprimir"},
            {"IDK_PREVIEW_PRINT_KEY", KeyEvent.VK_P},

            {"IDS_PREVIEW_NEXT", "Próxima página"},
            {"IDK_PREVIEW_NEXT_KEY", KeyEvent.VK_N},
            {"IDS_PREVIEW_PREV", "Visualização prévia da página."},
            {"IDK_PREVIEW_PREV_KEY", KeyEvent.VK_V},

            {"IDS_PREVIEW_ONE_PAGE", "Uma página"},
            {"IDK_PREVIEW_ONE_PAGE_KEY", KeyEvent.VK_E},
            {"IDS_PREVIEW_TWO_PAGE", "Duas páginas"},
            {"IDK_PREVIEW_TWO_PAGE_KEY", KeyEvent.VK_T},
            {"IDS_PREVIEW_ZOOM_IN", "Aumentar zoom"},
            {"IDK_PREVIEW_ZOOM_IN_KEY", KeyEvent.VK_I},

            {"IDS_PREVIEW_ZOOM_OUT", "Reduzir zoom"},
            {"IDK_PREVIEW_ZOOM_OUT_KEY", KeyEvent.VK_O},


            {"IDS_PREVIEW_PAGESETUP", "Configuração da página"},
            {"IDS_PREVIEW_PAGESETUP_KEY", KeyEvent.VK_S},
            {"IDS_PREVIEW_CLOSE", "Fechar"},
            {"IDK_PREVIEW_CLOSE_KEY", KeyEvent.VK_C},

            // PrintPreview status bar messages
            {"IDS_PREVIEW_PAGE", "Página "},
            {"IDS_PREVIEW_READY", "O Processador do SPSS Statistics está pronto"},


            /*
             * +------------------------------------------------------------+
             * | Splash version dialog
             * +------------------------------------------------------------+
             */

            {"IDS_SPLASH_COPY", "O número de série para esta cópia de %s é: "},

            {"IDS_SPLASH_FILENAME", "splash.png"},
            {"IDS_SPLASH_FILENAME_CLOUD", "statisticssplash-02.png"},
            {"IDS_SPLASH_FILENAME_STUDENT", "splash-Student.png"},
            {"IDS_SPLASH_FILENAME_DEVELOPR", "splash-DevelopR.png"},

            {"IDS_SMARTREADER_ABOUT_IMAGE" , "splash-Smartreader.png"},


            {"IDS_HELP_RELEASE_INFO", "Liberação %1$s"},
            {"IDS_HELP_BUILD_INFO", "Construção %1$s"},
            {"IDS_HELP_CLIENT_INFO_64BIT", "edição 64-bit"},
            {"IDS_HELP_CLIENT_INFO_32BIT", "edição de 32 bits"},

            {"IDS_HELP_STATS_COPYRIGHT_STMT", "Materiais Licenciados - Propriedade da IBM Corp. © Copyright IBM Corporation and its licensors 1989, 2018. " +
                    "  IBM, o logotipo IBM, ibm.com e SPSS são marcas comerciais ou marcas registradas da International Business Machines Corp., registradas em muitas jurisdições ao redor do mundo.  Uma lista atual das marcas registradas IBM está disponível na Web em www.ibm.com/legal/copytrade.shtml.  Outros nomes de produtos e serviços podem ser marcas comerciais da IBM ou outras empresas. " +
                    "Este Programa é licenciado sob os termos do contrato de licença que acompanha o Programa.  Esse contrato de licença pode estar localizado em uma pasta de diretório ou biblioteca do Programa identificada como \"Licença\" ou \"Licença_Não_IBM\", se aplicável, ou fornecido como um contrato de licença impresso. " +
                    "Leia o contrato com atenção antes de usar o Programa. " +
                    "Ao usar o Programa, você concorda com estes termos."},

            {"IDS_HELP_STATS_VERSION_NUM", "Versão"},

            {"IDS_HELP_SMARTREADER_COPYRIGHT_STMT", "Materiais Licenciados - Propriedade da IBM Corp. © Copyright IBM Corporation and its licensors 2007, 2018. " +
                    "IBM, o logotipo IBM, ibm.com e SPSS são marcas comerciais ou marcas registradas da International Business Machines Corp., registradas em muitas jurisdições ao redor do mundo.  Uma lista atual das marcas registradas IBM está disponível na Web em www.ibm.com/legal/copytrade.shtml.  Outros nomes de produtos e serviços podem ser marcas comerciais da IBM ou outras empresas. " +
                    "Este Programa é licenciado sob os termos do contrato de licença que acompanha o Programa.  Esse contrato de licença pode estar localizado em uma pasta de diretório ou biblioteca do Programa identificada como \"Licença\" ou \"Licença_Não_IBM\", se aplicável, ou fornecido como um contrato de licença impresso. " +
                    "Leia o contrato com atenção antes de usar o Programa. " +
                    "Ao usar o Programa, você concorda com estes termos."},


            /*
             * +------------------------------------------------------------+
             * | Font Chooser
             * +------------------------------------------------------------+
             */

            {"IDS_FONT", "Fonte:"},
            {"IDK_FONT_KEY", KeyEvent.VK_F},
            {"IDK_FONT_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.ALT_MASK)},

            {"IDS_FONT_STYLE", "Estilo de fonte:"},
            {"IDK_FONT_STYLE_KEY", KeyEvent.VK_Y},
            {"IDK_FONT_STYLE_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.ALT_MASK)},

            {"IDS_FONT_SIZE", "Tamanho:"},
            {"IDK_FONT_SIZE_KEY", KeyEvent.VK_S},
            {"IDK_FONT_SIZE_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.ALT_MASK)},

            {"IDS_FONT_REGULAR", "Regular"},
            {"IDS_FONT_ITALIC", "Itálico"},
            {"IDS_FONT_BOLD", "Negrito"},
            {"IDS_FONT_BOLD_ITALIC", "Negrito itálico"},

            {"IDS_FONT_SAMPLE", "Amostra"},
            {"IDS_FONT_SAMPLE_MESG", "Alguns caracteres não podem ser representados na fonte selecionada."},

            {"IDS_MORE_WINDOWS_TITLE", "Selecionar janela"},

            {"IDS_DS_MSGS", "Mensagens da origem de dados"},
            {"IDS_STOP_DS_WARNINGS", "Parar de exibir advertências para essa origem de dados"},
            {"IDS_RECALL_MSG", "Chamar novamente %s"},
            
            {"IDS_MEDALLIA_PROVIDE_FEEDBACK", "Fornecer Feedback"},
            {"IDS_MEDALLIA_NO_THANKYOU", "Talvez mais tarde"},
            {"IDS_MEDALLIA_TITLE", "Fale para a IBM o que você pensa"},
            {"IDS_MEDALLIA_CONTENT", "Queremos saber o que você acha do IBM SPSS Statistics. São apenas alguns minutos e nos ajudará a melhorar nosso serviço."},
            {"IDS_MEDALLIA_PRIVACY_POLICY", "Política de Privacidade da IBM"},
            {"IDS_MEDALLIA_OPTION_OUT", "Clique aqui para cancelamento desta pesquisa de opinião"},
            
            /*
             * +------------------------------------------------------------+
             * | Error strings
             * +------------------------------------------------------------+
             */

            //Out of range value in text box message
            {"ERR_OUT_OF_RANGE_ERROR_MSG", "Um valor na caixa de texto está fora da amplitude."},

            {"ERR_NEED_DATA_MSG", "É necessário ter dados no Editor de dados para concluir esta ação."},
            {"ERR_NEED_DATA_MSG_SIMULATION", "É necessário abrir um arquivo de dados para concluir esta ação."},
            {"IDS_OPEN_DATA_FILE", "Abrir arquivo de dados..."},
            // Bad variable name errors
            {"ERR_BADVAR_BAD_LENGTH_ERROR_MESSAGE",
                    "O nome de variável deve ter entre 1 e 64 bytes."},

            {"ERR_BADVAR_FIRST_ERROR_MESSAGE",
                    "O nome de variável contém um primeiro caractere inválido."},
            {"ERR_BADVAR_MIDDLE_ERROR_MESSAGE",
                    "O nome de variável contém um caractere inválido."},
            {"ERR_BADVAR_LAST_ERROR_MESSAGE",
                    "O nome de variável contém um último caractere inválido."},
            {"ERR_BADVAR_SCRATCH_ERROR_MESSAGE",
                    "O nome não pode ser um nome de variável temporária"},
            {"ERR_BADVAR_SYSTEM_ERROR_MESSAGE",
                    "O nome não pode ser um nome de variável do sistema."},
            {"ERR_BADVAR_RESERVED_ERROR_MESSAGE",
                    "O nome contém uma palavra reservada."},
            {"ERR_BADVAR_DUPLICATE_ERROR_MESSAGE",
                    "Este nome de variável duplica um nome de variável existente."},

            {"ERR_BADVAR_MULTIPLE_PASTE_WARNING",
                    "Para colar cópias de um único nome em diversas variáveis, nomes exclusivos serão atribuídos a elas. Continuar?"},

            {"ERR_BADVAR_LENGTH_ERROR_MESSAGE",
                    "O nome de variável é extenso demais. Reduza o comprimento."},

            {"ERR_BAD_VAR_NAME", "Nome de variável inválido."},

            {"ERR_TRAILING_UNDERSCORE_MESSAGE",
                    "Alguns nomes que terminam com um sublinhado são variáveis especiais no SPSS Statistics. Não é aconselhável terminar nomes de variáveis de usuário com esse caractere."},

            {"ERR_ACR_CONTINUE_WARNING", "Última operação de Incluir ou Alterar não foi concluída e será descartada. Clique em Cancelar para retornar para a caixa de diálogo e concluir a operação."},

            {"ERR_TYPE_MISMATCH", "Há uma incompatibilidade de tipo. Não foi possível realizar a operação."},

            {"ERR_DISTRIBUTE_EXTENSION_HELP_MSG", "A ajuda da extensão está disponível apenas no modo local, e você está agora no modo distribuído. Para obter ajuda do comando de extensão, alterne para o modo local e pressione F1."},
            {"ERR_NO_EXTENSION_HELP_MSG", "O arquivo de ajuda para o comando de extensão não foi localizado."},
            // Bad Dataset name errors
            {"ERR_BAD_DATASET_BAD_LENGTH_ERROR_MESSAGE",
                    "O nome do conjunto de dados deve ter de 1 a 64 bytes."},

            {"ERR_BAD_DATASET_FIRST_ERROR_MESSAGE",
                    "O nome do conjunto de dados contém um primeiro caractere inválido."},
            {"ERR_BAD_DATASET_MIDDLE_ERROR_MESSAGE",
                    "O nome do novo conjunto de dados não é válido. Os nomes de conjuntos de dados devem seguir as mesmas regras que os nomes de variáveis."},

            {"ERR_BAD_DATASET_LAST_ERROR_MESSAGE",
                    "O nome do conjunto de dados contém um último caractere inválido."},
            {"ERR_BAD_DATASET_SCRATCH_ERROR_MESSAGE",
                    "O nome não pode ser um nome de variável temporária"},
            {"ERR_BAD_DATASET_SYSTEM_ERROR_MESSAGE",
                    "O nome não pode ser um nome de variável do sistema."},
            {"ERR_BAD_DATASET_RESERVED_ERROR_MESSAGE",
                    "O nome contém uma palavra reservada."},

            {"ERR_TEMP_XFORMS_MSG", "Este recurso não pode ser executado enquanto transformações temporárias estão em vigor."},

            //Messages related to Max Limit and Non Empty Source Lists.
            {"ERR_LIST_MAX_LIMIT_EXCEEDED_WARNING", "A lista aceita um máximo de %d variáveis."},
            {"ERR_SOURCE_LIST_EMPTY_WARNING", "Todas as variáveis no arquivo de trabalho ou nos conjuntos de variáveis em uso são inadequadas para esta caixa de diálogo"},

            {"ERR_BAD_TARGET_VARIABLE", "Uma ou mais variáveis de resposta não são mais válidas."},
            // COP web service not found
            {"IDS_COP_WS_NOTFOUND", "Serviço da Web COP não encontrado."},

            /*
             * +------------------------------------------------------------+
             * | Date Definition and Time Specification dialogs
             * +------------------------------------------------------------+
             */

            // Labels
            {"IDS_CYCLE", "Ciclo:"},
            {"IDS_YEARS", "Ano:"},
            {"IDS_QUARTERS", "Trimestre:"},
            {"IDS_MONTHS", "Mês:"},
            {"IDS_DAYS", "Dia:"},
            {"IDS_WEEKS", "Semana:"},
            {"IDS_HOURS", "Hora:"},
            {"IDS_MINUTES", "Minuto:"},
            {"IDS_SECONDS", "Segundo:"},
            {"IDS_OBSERVATIONS", "Observação:"},

            // DateTimeAuxBarBase
            {"ERR_SAVE_FIRST_MSG", "           Salvar alterações primeiro?"},

            /*
             * +------------------------------------------------------------+
             * | Compute
             * +------------------------------------------------------------+
             */
            {"IDS_COMP_GROUP_ALL", "Todos"},
            {"IDS_COMP_GROUP_ARITH", "Aritmética"},
            {"IDS_COMP_GROUP_CDF", "CDF não central e CDF"},
            {"IDS_COMP_GROUP_CONVERT", "Conversão"},
            {"IDS_COMP_GROUP_DATE_TIME", "Data/hora atual"},
            {"IDS_COMP_GROUP_DATE_ARITH", "Aritmética de data"},
            {"IDS_COMP_GROUP_DATE_CREATE", "Criação de data"},
            {"IDS_COMP_GROUP_DATE_EXTRACT", "Extração de data"},
            {"IDS_COMP_GROUP_INVERSE_DF", "DF inverso"},
            {"IDS_COMP_GROUP_PDF", "PDF e PDF não central"},
            {"IDS_COMP_GROUP_MISC", "Diversos"},
            {"IDS_COMP_GROUP_MISSING", "Valores omissos"},
            {"IDS_COMP_GROUP_TIME_CREATE", "Criação da duração de tempo"},
            {"IDS_COMP_GROUP_TIME_EXTRACT", "Extração da duração de tempo"},
            {"IDS_COMP_GROUP_RANDOM", "Números aleatórios"},
            {"IDS_COMP_GROUP_SEARCH", "Procurar"},
            {"IDS_COMP_GROUP_SERVER", "Escoragem"},
            {"IDS_COMP_GROUP_SIG", "Significância"},
            {"IDS_COMP_GROUP_STATS", "Estatístico"},
            {"IDS_COMP_GROUP_STRING", "Sequência de caracteres"},

            /*
             * +----------------------------------------------------------------------+
             * | Image Names
             * +----------------------------------------------------------------------+
             */
            {"IDS_CALENDAR_DATE_TIME_IMAGE", "calendar.png"},
            {"IDS_INFO_DOT_IMAGE", "infodot.png"},

            // Layer widget
            {"IDS_LAYER_WIDGET_PREVIOUS", "Anterior"},
            {"IDK_LAYER_WIDGET_PREVIOUS_KEY", KeyEvent.VK_V},
            {"IDS_LAYER_WIDGET_NEXT", "Próximo"},
            {"IDK_LAYER_WIDGET_NEXT_KEY", KeyEvent.VK_N},
            {"IDS_LAYER_WIDGET_INDEPENDENT_LAYER_TITLE1", "Camada "},
            {"IDS_LAYER_WIDGET_INDEPENDENT_LAYER_TITLE2", " de "},
            {"IDS_LAYER_WIDGET_PREVIOUS_BUTTON", "Anterior"},
            {"IDS_LAYER_WIDGET_NEXT_BUTTON", "Próximo"},

            /*
             * +----------------------------------------------------------------------+
             * | Go To dialog strings
             * +----------------------------------------------------------------------+
             */
            {"IDS_SCANNING_CASES_LABEL", "Verificando casos. Aguarde."},
            {"IDS_GO_TO", "Ir para"},
            {"IDS_GO", "Ir"},
            {"IDS_CASE", "Caso"},
            {"IDS_VARIABLE", "Variável"},
            {"IDS_IMPUTATION", "Imputação"},
            {"IDS_GOTO_CASE_NUM", "Ir para o número do caso:"},
            {"IDK_GOTO_CASE_NUM_KEY", KeyEvent.VK_C},
            {"IDS_GOTO_VARIABLE", "Ir para a variável:"},
            {"IDK_GOTO_VARIABLE_KEY", KeyEvent.VK_V},
            {"IDS_GOTO_DATASET", "Ir para a imputação:"},
            {"IDK_GOTO_DATASET_KEY", KeyEvent.VK_M},


            // Missing values
            {"IDS_MISSING_VALUES", "Valores omissos"},
            {"IDS_NO_MISS_RADIO", "Sem valores omissos"},
            {"IDK_NO_MISS_RADIO_KEY", KeyEvent.VK_N},
            {"IDS_DISCM_RADIO", "Valores omissos discretos"},
            {"IDK_DISCM_RADIO_KEY", KeyEvent.VK_D},
            {"IDS_RNGM_RADIO", "Amplitude adicionado a um valor omisso discreto opcional"},
            {"IDK_RNGM_RADIO_KEY", KeyEvent.VK_R},

            {"IDS_LOW_LABEL", "Baixo:"},
            {"IDK_LOW_LABEL_KEY", KeyEvent.VK_L},
            {"IDS_HIGH_LABEL", "Alto:"},
            {"IDS_LOWEST_STRING_VALUE_FOR_LO", "Mais baixo"},
            {"IDS_HIGHEST_STRING_VALUE_FOR_HI", "Mais alto"},
            {"IDK_HIGH_LABEL_KEY", KeyEvent.VK_H},
            {"IDS_DISCRETE_LABEL", "Valor discreto:"},
            {"IDK_DISCRETE_LABEL_KEY", KeyEvent.VK_S},

            {"ERR_MISSING_UNIQUE_ERROR", "Os valores omissos devem ser exclusivos."},
            {"ERR_MISSING_RANGE_ERROR", "Especificação de amplitude incorreta."},
            {"ERR_MISSING_TYPE_ERROR", "Valor incorreto para o tipo de variável."},
            {"ERR_MISSING_EMPTY_ERROR", "Você deve inserir pelo menos um valor omisso discreto."},
            {"ERR_MISSING_OVERFLOW_MSG", "Valor de texto omisso extenso demais para a localidade do servidor atual"},
            {"ERR_MISSING_UNMAPPABLE_MSG", "Valor de texto omisso não mapeável na localidade atual do servidor"},

            // Value labels
            {"IDS_VALUE_LABELS", "Rótulos de valor"},
            {"IDS_VALUE", "Valor:"},
            {"IDK_VALUE_KEY", KeyEvent.VK_U},
            {"IDS_LABEL", "Rótulo:"},
            {"IDK_LABEL_KEY", KeyEvent.VK_L},
            {"ERR_DUP_VALUE_QUERY", "Já existe um rótulo definido para este valor. Substituir o rótulo existente?"},
            {"IDS_SPELLING", "Ortografia..."},
            {"IDK_SPELLING_KEY", KeyEvent.VK_S},
            {"IDS_LABEL_LIMIT_MSG", "Os rótulos de valor não podem conter mais que 120 caracteres."},

            /*
             * +------------------------------------------------------------+
             * | Variable Definition dialogs
             * +------------------------------------------------------------+
             */

            //  Controls
            {"IDS_VARIABLE_TYPE", "Tipo de variável"},

            {"IDS_NUMERIC_RADIO", "Numérico"},
            {"IDK_NUMERIC_RADIO_KEY", KeyEvent.VK_N},
            {"IDS_COMMA_RADIO", "Vírgula"},
            {"IDK_COMMA_RADIO_KEY", KeyEvent.VK_C},
            {"IDS_DOT_RADIO", "Ponto"},
            {"IDK_DOT_RADIO_KEY", KeyEvent.VK_D},
            {"IDS_SCI_RADIO", "Notação científica"},
            {"IDK_SCI_RADIO_KEY", KeyEvent.VK_S},
            {"IDS_DATE_RADIO", "Data"},
            {"IDK_DATE_RADIO_KEY", KeyEvent.VK_A},
            {"IDS_DOLLAR_RADIO", "Dólar"},
            {"IDK_DOLLAR_RADIO_KEY", KeyEvent.VK_L},
            {"IDS_CUSTOM_RADIO", "Moeda customizada"},
            {"IDK_CUSTOM_RADIO_KEY", KeyEvent.VK_U},
            {"IDS_STRING_RADIO", "Sequência de caracteres"},
            {"IDK_STRING_RADIO_KEY", KeyEvent.VK_R},
            {"IDS_RESTRICTED_NUMERIC_RADIO", "Numérico restrito (número inteiro com zeros à esquerda)"},
            {"IDK_RESTRICTED_NUMERIC_RADIO_KEY", KeyEvent.VK_E},
            {"IDS_WIDTH_COLON", "Largura:"},
            {"IDK_WIDTH_COLON_KEY", KeyEvent.VK_W},
            {"IDS_DECIMALS_COLON", "Casas decimais:"},
            {"IDK_DECIMALS_COLON_KEY", KeyEvent.VK_P},

            // Date formats
            {"IDS_DATE11", "dd-mmm-aaaa"},
            {"IDS_DATE9", "dd-mmm-aa"},
            {"IDS_ADATE10", "mm/dd/aaaa"},
            {"IDS_ADATE8", "mm/dd/aa"},
            {"IDS_EDATE10", "dd.mm.aaaa"},
            {"IDS_EDATE8", "dd.mm.aa"},
            {"IDS_SDATE10", "aaaa/mm/dd"},
            {"IDS_SDATE8", "aa/mm/dd"},

            {"IDS_JDATE5", "aaddd"},
            {"IDS_JDATE7", "aaaaddd"},
            {"IDS_QYR8", "q Q aaaa"},
            {"IDS_QYR6", "q Q aa"},

            {"IDS_MOYR8", "mmm aaaa"},
            {"IDS_MOYR6", "mmm aa"},

            {"IDS_WKYR10", "ww WK aaaa"},
            {"IDS_WKYR8", "ww WK aa"},

            // Time-of-day formats
            {"IDS_DATETIME17", "dd-mmm-aaaa hh:mm"},
            {"IDS_DATETIME20", "dd-mmm-aaaa hh:mm:ss"},
            {"IDS_DATETIME23_2", "dd-mmm-aaaa hh:mm:ss.ss"},
            {"IDS_YMDHMS16", "aaaa-mm-dd hh:mm"},
            {"IDS_YMDHMS19", "aaaa-mm-dd hh:mm:ss"},
            {"IDS_YMDHMS22_2", "aaaa-mm-dd hh:mm:ss.ss"},
            {"IDS_MTIME5", "mm:ss"},
            {"IDS_MTIME8_2", "mm:ss.ss"},
            {"IDS_TIME5", "hh:mm"},
            {"IDS_TIME8", "hh:mm:ss"},
            {"IDS_TIME11_2", "hh:mm:ss.ss"},

            // Durations
            {"IDS_DTIME9", "ddd hh:mm"},
            {"IDS_DTIME12", "ddd hh:mm:ss"},
            {"IDS_DTIME15_2", "ddd hh:mm:ss.ss"},

            // Dollars
            {"IDS_DOLLAR2", "$#"},
            {"IDS_DOLLAR3", "$##"},
            {"IDS_DOLLAR4", "$###"},
            {"IDS_DOLLAR7_2", "$###.##"},

            {"IDS_DOLLAR6", "$#,###"},
            {"IDS_DOLLAR9_2", "$#,###.##"},

            {"IDS_DOLLAR8", "$###,###"},
            {"IDS_DOLLAR11_2", "$###,###.##"},

            {"IDS_DOLLAR12", "$###,###,###"},
            {"IDS_DOLLAR15_2", "$###,###,###.##"},

            {"IDS_DOLLAR16", "$###,###,###,###"},
            {"IDS_DOLLAR19_2", "$###,###,###,###.##"},

            // Custom values
            {"IDS_CCA", "CCA"},
            {"IDS_CCB", "CCB"},
            {"IDS_CCC", "CCC"},
            {"IDS_CCD", "CCD"},
            {"IDS_CCE", "CCE"},

            // Sample
            {"IDS_SAMPLE", "Amostra"},
            {"IDS_CHARS_COLON", "Caracteres:"},
            {"IDK_CHARS_COLON_KEY", KeyEvent.VK_H},

            // Error Messages
            {"ERR_ZERO_VAR_WIDTH_ERROR", "A largura da variável deve ter pelo menos 1 caractere."},
            {"ERR_SMALL_VAR_WIDTH_ERROR", "O número de casas decimais é grande demais para a largura do campo."},
            {"ERR_DOLLAR_VAR_WIDTH_ERROR", "A largura menos as casas decimais deve ser igual a 2 ou superior para Dólar."},
            {"ERR_STRING_WIDTH_ERROR", "A largura da variável de sequência de caracteres não pode ultrapassar 32767 caracteres."},

            {"VAR_TYPE_DLG_INFO_TEXT", "O tipo Numérico respeita a configuração de agrupamento de dígito, enquanto Numérico restrito nunca usa agrupamento de dígito."},
            {"ERR_INVALID_RESTRICTED_NUMERIC_WIDTH", "A largura variável deve estar entre 1 e 40 caracteres."},

            /*
             * Messages shown in Graph dialogs when a variable is converted
             * between categorical and scale
             */
            {"ERR_GRAPH_CONVERT_TO_SCALE_MESSAGE_SINGLE_ITEM_VAR_LIST", "Apenas as variáveis de escala podem ser usadas para essa resposta. Deseja converter a variável categórica %s em uma escala? A cada categoria será designado um valor exclusivo."},
            {"ERR_GRAPH_CONVERT_TO_SCALE_MESSAGE_NORMAL_VAR_LIST", "Apenas as variáveis de escala podem ser designadas para essa resposta. Você gostaria de converter todas as variáveis categóricas para variáveis de escala? A cada categoria será designado um valor exclusivo."},
            {"ERR_GRAPH_CONVERT_TO_CATEGORICAL_MESSAGE_SINGLE_ITEM_VAR_LIST", "Apenas variáveis categóricas podem ser usadas para essa resposta. Gostaria de converter a variável de escala %s para uma categorização? Cada valor único será tratado como uma categoria."},
            {"ERR_GRAPH_CONVERT_TO_CATEGORICAL_MESSAGE_NORMAL_VAR_LIST", "Apenas variáveis categóricas podem ser atribuídas a esta resposta. Gostaria de converter todas as variáveis de escala para as variáveis categóricas? Cada valor único será tratado como uma categoria."},
            {"ERR_GRAPH_CONVERT_MESSAGE_CONVERT_BUTTON_TEXT", "Converter"},
            {"IDS_GRAPH_CANNOT_DROP_VARIABLE_POPUP_TITLE", "Não é possível soltar a variável"},
            {"ERR_GRAPH_CANNOT_SWAP_BUILT_IN_VAR_WARNING", "Não é possível trocar a variável integrada aqui.\nVocê deve mover a variável integrada para a lista de origem primeiro."},

            /*
             * +------------------------------------------------------------+
             * |CustomVertVar dialog strings
             * +------------------------------------------------------------+
             */

            {"IDS_CVV_TITLE", "Customizar visualização de variável"},
            {"IDS_CVV_TABLE_STATIC_TEXT", "Reordenar e selecionar atributos para exibir na Visualização de variável"},
            {"IDK_CVV_TABLE_STATIC_TEXT_KEY", KeyEvent.VK_R},
            {"IDS_CVV_RESTORE_DEFAULTS_BUTTON", "Restaurar padrões"},
            {"IDK_CVV_RESTORE_DEFAULTS_BUTTON_KEY", KeyEvent.VK_D},
            {"IDS_CVV_SHOW_COLUMN", "Mostrar"},
            {"IDS_CVV_NAME_COLUMN", "Nome"},

            {"DataLabelsPaletteMoveBtn0_SPEECH", "Mover o item selecionado para cima uma casa"},
            {"DataLabelsPaletteMoveBtn1_SPEECH", "Mover o item selecionado para baixo uma casa"},


            /*
             * +------------------------------------------------------------+
             * |SortVariables strings
             * +------------------------------------------------------------+
             */
            {"IDS_SORT_ASCENDING", "Ordenar na ordem crescente..."},
            {"IDS_SORT_DESCENDING", "Ordenar na ordem decrescente..."},
            {"IDS_SVV_TITLE", "Ordenar Variáveis"},
            {"IDS_VAR_VIEW_COLUMNS", "Colunas de visualização de variável"},
            {"IDK_VAR_VIEW_COLUMNS_KEY", KeyEvent.VK_V},

            {"IDS_SORT_ORDER", "Ordenação"},
            {"IDS_ASCENDING", "Crescente"},
            {"IDK_ASCENDING_KEY", KeyEvent.VK_A},
            {"IDS_DESCENDING", "Decrescente"},
            {"IDK_DESCENDING_KEY", KeyEvent.VK_D},

            {"IDS_SAVE_PRE_SORTED", "Salvar a ordem da variável atual (pré-ordenada) em um novo atributo"},
            {"IDK_SAVE_PRE_SORTED_KEY", KeyEvent.VK_S},
            {"IDS_ATTR_NAME_PROMPT", "Nome do atributo:"},
            {"IDK_ATTR_NAME_PROMPT_KEY", KeyEvent.VK_N},
            {"IDS_SAVE_CURRENT_ORDER", "Salvar ordem atual?"},
            {"IDS_SAVE_ORDER_PROMPT", "Deseja salvar a ordem da variável atual (pré-ordenada) em um novo atributo?"},

            {"ERR_ATTR_IN_USE_QUERY", "%1$s já está sendo usado. Deseja substituir %2$s pelo novo atributo?"},
            {"ERR_INVALID_ATTR_NAME", "Nome de atributo inválido"},

            {"ERR_CANNOT_ACCEPT_VARS_PRESENT_IN_OTHER_TARGET_LIST", "A lista de resposta aceita apenas variáveis que não aparecem em outra lista de resposta."},

            {"ERR_CANNOT_SWAP_VAR_FROM_MOVE_COPY_LIST", "As variáveis não podem ser trocadas. Mova (%s) para a lista de origem e tente novamente."},
            {"ERR_CANNOT_SWAP_VAR_WRONG_TYPE_MEASUREMENT", "As variáveis não podem ser trocadas porque (%s) não é do tipo ou nível de medição correto."},

            {"IDS_CURSOR_NAME", "Substituir elementos"},

            /*
             * +------------------------------------------------------------+
             * | CustomAttributeArrayDlg strings
             * +------------------------------------------------------------+
             */

            {"IDS_CUSTOM_ATTR_TITLE", "Atributo customizado: Matriz"},
            {"IDS_CUSTOM_ATTR_ADD_BUTTON", "Incluir"},
            {"IDK_CUSTOM_ATTR_ADD_BUTTON_KEY", KeyEvent.VK_D},
            {"IDS_CUSTOM_ATTR_DELETE_BUTTON", "Excluir"},
            {"IDK_CUSTOM_ATTR_DELETE_BUTTON_KEY", KeyEvent.VK_E},
            {"IDS_CUSTOM_ATTR_NAME", "Nome"},
            {"IDS_CUSTOM_ATTR_VALUE", "Valor"},
            {"IDS_CUSTOM_ATTR_ARRAY_LABEL", "Matriz: "},
            {"IDK_CUSTOM_ATTR_ARRAY_LABEL_KEY", KeyEvent.VK_A},

            /*
             * +------------------------------------------------------------+
             * | Editor icons
             * +------------------------------------------------------------+
             */
            {"IDI_DE_WINDOW_INACTIVE_IMAGE", "DE_icon_inactive.png"},
            {"IDI_SYNTAX_WINDOW_INACTIVE_IMAGE", "Syntax_icon_inactive.png"},
            {"IDI_OUTPUT_WINDOW_INACTIVE_IMAGE", "Output_icon_inactive.png"},

            /*
             * +------------------------------------------------------------+
             * | Welcome dialog
             * +------------------------------------------------------------+
             */
            {"IDS_WELCOME_DIALOG_TITLE", "Bem-vindo ao IBM SPSS Statistics"},
            {"IDS_WELCOME_DIALOG_NEW_FILES", "Novos Arquivos:"},
            {"IDK_WELCOME_DIALOG_NEW_FILES_KEY", KeyEvent.VK_N},
            {"IDS_WELCOME_DIALOG_RECENT_FILES", "Arquivos Recentes:"},
            {"IDK_WELCOME_DIALOG_RECENT_FILES_KEY", KeyEvent.VK_R},
            {"IDS_WELCOME_DIALOG_WHATSNEW", "O Que Há de Novo:"},
            {"IDK_WELCOME_DIALOG_WHATSNEW_KEY", KeyEvent.VK_W},
            {"TXT_LEFT_ARROW_MESSAGE", "Tópico Anterior"},
            {"TXT_RIGHT_ARROW_MESSAGE", "Próximo Tópico"},

            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_1", "Crie gráficos elegantes com uma velocidade incrível"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_2", "Agora os gráficos funcionam melhor com o Microsoft Office"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_3", "Copie e cole com nomes de variáveis"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_4", "Recursos avançados de estatísticas."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_5", "Estatísticas Bayesiana"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_6", "Modo de edição de coluna de sintaxe"},


            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_1", "whats_new_new_chartbuilder.png"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_2", "whats_new_copy_mgo_object.png"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_3", "whats_new_copy_paste_varnames.png"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_4", "whats_new_profile_plots.png"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_5", "whats_new_bayes.png"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_6", "whats_new_sytnaxeditor.png"},


            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_1", "Crie gráficos de ótima aparência por padrão. Agora é possível customizar e mudar rapidamente as cores do gráfico sem sair da interface do construtor de Gráfico."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_2", "Copie gráficos como Objetos Gráficos da Microsoft, que permite manipular gráficos no Microsoft Office."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_3", "Copie e cole nomes ou rótulos de variáveis no Editor de Dados."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_4", "Recursos e aprimoramentos solicitados pelo cliente para GENLINMIXED e GLM/UNIANOVA."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_5", "Explore regressão bayesiana, testes T, ANOVA, correlação de pares do SPSS e muito mais."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_6", "Edite diversas linhas ao mesmo tempo e cole dados nas linhas. "},

            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_1", "Gerencie em IBM.com"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_2", "Verifique atualizações"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_3", "Crie gráficos elegantes com uma velocidade incrível"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_4", "Agora os gráficos funcionam melhor com o Microsoft Office"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_5", "Copie e cole com nomes de variáveis"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_6", "Recursos avançados de estatísticas."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_7", "Estatísticas Bayesiana"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_8", "Modo de edição de coluna de sintaxe"},


            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_1", "whats_new_p_s.png"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_2", "whats_new_check_for_updates.png"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_3", "whats_new_new_chartbuilder.png"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_4", "whats_new_copy_mgo_object.png"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_5", "whats_new_copy_paste_varnames.png"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_6", "whats_new_profile_plots.png"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_7", "whats_new_bayes.png"},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_8", "whats_new_sytnaxeditor.png"},

            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_1", "Faça download de software, upgrade de recursos e gerencie usuários a partir de um único local."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_2", "Aplique novos recursos e corrija erros por meio de uma opção de menu Ajuda."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_3", "Crie gráficos de ótima aparência por padrão. Agora é possível customizar e mudar rapidamente as cores do gráfico sem sair da interface do construtor de Gráfico."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_4", "Copie gráficos como Objetos Gráficos da Microsoft, que permite manipular gráficos no Microsoft Office."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_5", "Copie e cole nomes ou rótulos de variáveis no Editor de Dados."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_6", "Recursos e aprimoramentos solicitados pelo cliente para GENLINMIXED e GLM/UNIANOVA."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_7", "Explore regressão bayesiana, testes T, ANOVA, correlação de pares do SPSS e muito mais."},
            {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_8", "Edite diversas linhas ao mesmo tempo e cole dados nas linhas. "},

            {"IDS_WELCOME_DIALOG_TITLE_EXTENSION_HUB", "Hub de extensão do IBM SPSS Statistics"},
            {"IDS_WELCOME_DIALOG_TITLE_CDB", "Construção simplificada de extensões"},
            {"IDS_WELCOME_DIALOG_TITLE_CTABLES", "Atualização de Tabelas Customizadas"},
            {"IDS_WELCOME_DIALOG_TITLE_IMPORT_EXPORT", "Importação e exportação mais inteligente"},
            {"IDS_WELCOME_DIALOG_TITLE_EXTENSION_TLOOKS", "Tabelas bonitas"},


            {"IDS_WELCOME_DIALOG_COMMUNITY_BIG_IMAGE", "welcome_in-product.png"},
            {"IDS_WELCOME_DIALOG_HELP_IMAGE", "welcome_help.png"},
            {"IDS_WELCOME_DIALOG_REGISTER_IMAGE", "welcome_register.png"},
            {"IDS_WELCOME_DIALOG_DOCUMENTS_IMAGE", "welcome_document.png"},
            {"IDS_WELCOME_DIALOG_COMMUNITY_IMAGE", "welcome_community.png"},


            {"IDS_WELCOME_DIALOG_MANAGE_ACCOUNT_IMAGE", "welcome_manage_account.png"},
            {"IDS_WELCOME_DIALOG_VISIT_MARKETPLACE_IMAGE", "welcome_visit_marketplace.png"},

            {"IDS_WELCOME_DIALOG_DESC_EXTENSION_HUB", "O Hub de extensão fornece uma maneira simples de fazer download, atualizar e remover extensões. Tente algo novo hoje."},
            {"IDS_WELCOME_DIALOG_DESC_CDB", "Agora é mais fácil do que nunca criar e compartilhar extensões com base em R, Python ou Sintaxe SPSS.  Tente o Construtor de diálogo personalizado para Extensões no novo menu Extensões."},
            {"IDS_WELCOME_DIALOG_DESC_CTABLES", "Nova funcionalidade estatística e recursos solicitados pelo cliente construídos em um de nossos procedimentos mais populares."},
            {"IDS_WELCOME_DIALOG_DESC_IMPORT_EXPORT", "Colocar e retirar dados do IBM SPSS Statistics agora é mais fácil do que nunca com a importação e exportação com um clique para formatos de arquivo populares."},
            {"IDS_WELCOME_DIALOG_DESC_TLOOKS", "Novos estilos modernos para saída de tabela com opções de estilo de tabela das quais escolher."},


            {"IDS_WELCOME_DIALOG_MP", "Módulos e Programabilidade:"},
            {"IDK_WELCOME_DIALOG_MP_KEY", KeyEvent.VK_M},

            {"IDS_WELCOME_DIALOG_MP_TEXT", "Saiba mais sobre os módulos e extensões de programabilidade"},

            {"IDS_WELCOME_DIALOG_MP_SHOW_LABEL", "Mostrar:"},
            {"IDK_WELCOME_DIALOG_MP_SHOW_LABEL_KEY", KeyEvent.VK_S},

            {"IDS_WELCOME_DIALOG_MP_SHOW_VALUES", new String[]{"Instalados", "Não instalados", "Todos"}},

            {"IDS_WELCOME_DIALOG_GETTING_STARTED", "Introdução:"},
            {"IDK_WELCOME_DIALOG_TUTORIALS_KEY", KeyEvent.VK_G},

            {"IDS_WELCOME_DIALOG_SHOW_CHECKBOX", "Não mostrar este diálogo no futuro"},
            {"IDK_WELCOME_DIALOG_SHOW_CHECKBOX_KEY", KeyEvent.VK_D},

            {"IDS_WELCOME_DIALOG_NEWFILES_1_ITEM", "Novo Conjunto de Dados"},
            {"IDS_WELCOME_DIALOG_NEWFILES_2_ITEM", "Nova query de Base de Dados..."},
            {"IDS_WELCOME_DIALOG_RECENTFILES_LAST_ITEM", "Abrir outro arquivo..."},
            {"IDS_WELCOME_DIALOG_SAMPLE_FOLDER_ITEM", "Abrir pasta de dados de amostra..."},

            {"IDS_WELCOME_DIALOG_RECENTFILES_REMOTE_DATA_ITEM", "Abrir arquivo de dados no servidor remoto..."},

            {"IDS_WELCOME_DIALOG_REGISTERED_FOR_A_TRIAL_LABEL", "Registrado para uma avaliação?"},
            {"IDS_WELCOME_DIALOG_TO_START_YOUR_TRIAL_LABEL", "Para iniciar a avaliação, insira o endereço de e-mail usado para o registro."},
            {"IDS_WELCOME_DIALOG_EMAIL_ADDRESS_LABEL", "Endereço eletrônico:"},
            {"IDK_WELCOME_DIALOG_EMAIL_ADDRESS_LABEL_KEY", KeyEvent.VK_E},
            {"IDS_WELCOME_DIALOG_START_TRIAL_BUTTON", "Iniciar Avaliação"},
            {"IDK_WELCOME_DIALOG_START_TRIAL_BUTTON_KEY", KeyEvent.VK_T},

            {"IDS_WELCOME_DIALOG_TRAIL_NO_INTERNET", "O IBM SPSS Statistics não detectou o acesso à Internet. Para continuar a usar a avaliação, assegure-se de\n" +
                    "ter acesso à internet e reinicie o IBM SPSS Statistics. Observe que você poderá precisar colocar o IBM SPSS Statistics\n na lista de desbloqueioem seu software de firewall para poder autenticar a avaliação. Consulte a documentação do firewall\n" +
                    "para obter instruções sobre como colocar um aplicativo na lista de desbloqueio. Ou consulte o sistema\n" +
                    "administrador (e porta de comunicação\\URL deles)."},

            {"IDS_WELCOME_DIALOG_ALREADY_PURCHASE_NO_INTERNET", "É necessário ter acesso à internet para começar a usar a versão comprada\n" +
                    "Assegure-se de ter acesso à internet e reinicie o IBM SPSS Statistics\n" +
                    "Consulte a nota acima para obter informações adicionais sobre o acesso à internet."},

            {"IDS_WELCOME_DIALOG_INVALID_EMAIL_ADDRESS", "Endereço de e-mail inválido"},

            {"IDS_WELCOME_DIALOG_ALREADY_PURCHASED_SPSS_LABEL", "Já comprou o IBM SPSS Statistics?"},
            {"IDS_WELCOME_DIALOG_LICENSE_PRODUCT", "Licenciar produto"},
            {"IDS_WELCOME_DIALOG_LICENSE_PRODUCT_TOOLTIP", "Clique aqui para Iniciar o processo de licenciamento"},

            {"IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_LABEL", "Iniciar o assistente de licença\nfechará o IBM SPSS Statistics."},
            {"IDS_WELCOME_DIALOG_LINUX_LAUNCH_LAW_FIRST_TIME_LABEL", "Se você ou sua organização tiver comprado o IBM SPSS Statistics,\n" +
                    "clique em Sair e execute o Assistente de autorização de licença."},
            {"IDS_WELCOME_DIALOG_LINUX_LAUNCH_LAW_TRIAL_LABEL", "Se você ou sua organização tiver comprado o\n" +
                    "IBM SPSS Statistics, feche o\n" +
                    "IBM SPSS Statistics e execute o Assistente\n" +
                    " de autorização de licença."},
            {"IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_FIRST_TIME_LABEL", "Iniciar o Assistente de licença fechará o IBM SPSS Statistics."},
            {"IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_TRIAL_LABEL", "Iniciar o assistente de licença\n" +
                    "fechará o IBM SPSS Statistics."},
            {"IDS_WELCOME_DIALOG_TO_START_TRIAL_CONTACT_SALES_REP", "Para iniciar uma avaliação, entre em contato com seu representante de vendas para obter\n uma licença para teste ou tente novamente quando tiver acesso à Internet."},
            {"IDS_WELCOME_DIALOG_PLEASE_CONTACT_SALES_REP_TRIAL", "Para comprar o IBM SPSS Statistics,\n" +
                    "entre em contato com seu representante de vendas ou tente\n" +
                    "novamente quando tiver acesso à Internet."},
            {"IDS_WELCOME_DIALOG_PLEASE_CONTACT_SALES_REP_FIRST_TIME", "Para comprar o IBM SPSS Statistics, entre em contato com seu representante\n de vendas ou tente novamente quando tiver acesso à Internet."},
            {"IDS_WELCOME_DIALOG_INTERNET_IS_REQUIRED_TO_PURCHASE", "É necessária uma conexão de Internet para comprar o IBM SPSS Statistics."},
            {"IDS_WELCOME_DIALOG_INTERNET_IS_REQUIRED_TO_START_TRIAL", "É necessária uma conexão de Internet para iniciar a avaliação."},
            {"IDK_WELCOME_DIALOG_LICENSE_PRODUCT_KEY", KeyEvent.VK_L},
            {"IDS_WELCOME_DIALOG_READY_TO_PURCHASE_SPSS_LABEL", "Pronto para comprar o IBM SPSS Statistics?"},
            {"IDS_WELCOME_DIALOG_BUY_NOW", "Comprar Agora"},
            {"IDK_WELCOME_DIALOG_BUY_NOW_KEY", KeyEvent.VK_B},
            {"IDS_STARTUP_DLG_BUY_NOW_LABEL", "Suas opções de compra serão\n" +
                    "ativadas na próxima vez que\n" +
                    "iniciar o IBM SPSS Statistics"},

            {"IDS_WELCOME_DIALOG_OFFLINE_WILL_EXPIRE_TEXT", "Seu uso off-line expirará em {0} dias."},
            {"IDS_WELCOME_DIALOG_TRIAL_WILL_EXPIRE_TEXT", "Você tem {0} dias restantes em sua avaliação."},
            {"IDS_WELCOME_DIALOG_TRIAL_WILL_EXPIRE_ONE_DAY_TEXT", "Você tem 1 dia restante em sua avaliação."},
            {"IDS_WELCOME_DIALOG_DLG_TRIAL_EXPIRED_TEXT", "Sua avaliação expirou."},
            {"IDS_WELCOME_DIALOG_TRIAL_WILL_STOP_FUNCTIONING_SOON_TEXT", "O SPSS Statistics irá parar de funcionar em breve."},
            {"IDS_WELCOME_DIALOG_DLG_SPSS_EXPIRED_INFORMATION", "<br><br>" +
                    "Renovação de contrato?" +
                    "<br><UL><LI>" +
                    "Ligue para seu gerente de contas da IBM diretamente." +
                    "<br><br><LI>" +
                    "Se você não souber as informações de contato do gerente de contas da IBM, use o <a href={0}>site de informações de contato de assistência ao eCustomer</a> para consultar informações de contato de vendas.</UL>" +
                    "<br><br>" +
                    "Licenciamento<br><UL><LI>" +
                    "Recuperar seu código de autorização do <a href={1}>License Key Center</a>:." +
                    "<br><br><LI>" +
                    "Visite os <a href={2}>fóruns de licenciamento do IBM SPSS</a> para obter assistência de licenciamento.</UL>" +
                    "<br><br>" +
                    "Downloads<br><UL><LI>" +
                    "Visite a <a href={3}>comunidade Passport Advantage</a> para fazer download de seu software." +
                    "<LI>Visite o <a href={4}>site de informações de contato de assistência ao eCustomer</a> para obter assistência de download.</UL>" +
                    "<br><br>" +
                    "<font size=\"+2\">" +
                    "Para clientes autorizados ao suporte por meio de um contrato de suporte:" +
                    "</font><br><br>" +
                    "<font size=\"+1\">" +
                    "Abrindo uma solicitação de suporte on-line" +
                    "</font><br><br>" +
                    "<OL><LI>" +
                    "<a href={5}>Abrir uma solicitação de suporte</a> (requer que efetue login com seu IBMid). É possível se <a href={6}>inscrever</a> para um IBMid se você ainda não tiver uma conta IBM." +
                    "<br><br><LI>" +
                    "Selecione seu tipo de problema na lista na tela “Nova solicitação de serviço” . Criar uma nova solicitação de serviço requer o IBM Customer Number (ICN). Os ICNs existentes são detectados automaticamente e ajudam a determinar que tipo de suporte estão autorizados a receber." +
                    "<br><br><LI>" +
                    "Preencha as informações necessárias e envie sua solicitação de suporte.</OL><br><br> " +
                    "<font size=\"+1\">" +
                    "Abrindo uma solicitação de suporte por telefone" +
                    "</font><br><br>" +
                    "<OL><LI>Recupere seu IBM Customer Number (ICN) com seu documento de Prova de Titularidade ou com seu gerente de contas IBM." +
                    "<br><br><LI>Use o <a href={7}>Diretório de contatos mundiais</a> para consultar as informações de contato que são específicas para sua região e abrir uma solicitação de serviço.</OL><br><br>" +
                    "<font size=\"+2\">Para todos os outros clientes: </font><br><br><UL><LI><a href={8}>Fórum dWAnswers - Suporte</a><br><br></UL>"},
            {"IDS_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_LABEL", "Precisa entrar em contato com o Suporte IBM SPSS?"},
            {"IDS_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_BUTTON", "Opções de suporte"},
            {"IDK_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_BUTTON_KEY", KeyEvent.VK_S},
            {"IDS_WELCOME_DIALOG_DLG_SPSS_EXPIRED_TEXT", "O IBM SPSS Statistics expirou."},

            {"IDS_WELCOME_DIALOG_SPSS_EXPIRED_STOP_FUNCTIONING_SOON_TEXT", "O IBM SPSS Statistics expirou e parará de funcionar em breve."},
            {"IDS_WELCOME_DIALOG_REGISTER_SPSS_BUTTON", "Registrar SPSS Statistics"},
            {"IDS_WELCOME_DIALOG_REGISTER_SPSS_BUTTON_INFO", "para acompanhar as\n" +
                    "informações, atualizações e\n" +
                    "liberações mais recentes "},
            {"IDS_WELCOME_DIALOG_GET_SUPPORT_BUTTON", "Obter Ajuda e Suporte para sua avaliação."},
            {"IDS_WELCOME_DIALOG_GET_SUPPORT_LICENSED_BUTTON", "Obter Ajuda e Suporte."},
            {"IDS_WELCOME_DIALOG_VIEW_SPSS_TUTORIALS_BUTTON", "Introdução com tutoriais"},
            {"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_BUTTON", "Visite a comunidade"},
            {"IDS_WELCOME_DIALOG_MANAGE_ACCOUNT_BUTTON", "Gerenciar Conta"},
            {"IDS_WELCOME_DIALOG_IBM_MARKETPLACE", "IBM Marketplace"},
            {"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_LONG_TEXT", "Visite a Comunidade para obter suporte e recursos."},
            {"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_ACCESIBLE_TEXT", "Visite a Comunidade para obter suporte e recursos."},
            {"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_LABEL", "para obter suporte e recursos."},
            {"IDS_WELCOME_DIALOG_VISIT_PRODUCTS_SERVICES_LABEL", "Visite Produtos e Serviços \npara gerenciar usuários,\n" +
                    "adquirir complementos\n" +
                    "e cancelar sua assinatura."
            },
            {"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_WINDOWS", "Não conseguimos ativar o Assistente de autorização de licença.\nPara obter a licença do seu produto, feche o IBM SPSS Statistics e ative o Assistente de autorização de licença no grupo do programa do menu Iniciar do Windows para o IBM SPSS Statistics."},
            {"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_MAC", "Não conseguimos ativar o Assistente de autorização de licença.\nPara obter a licença do seu produto, feche o IBM SPSS Statistics e ative o Assistente de autorização de licença na pasta de aplicativos do IBM SPSS Statistics."},
            {"IDS_STARTUP_DLG_STUDENT_VERSION_NO_SYNTAX_FILES", "A versão de estudante não permite a abertura de arquivos de sintaxe."},
            {"IDS_WELCOME_DIALOG_IBM_MARKETPLACE_LABEL", "Visite o IBM Marketplace\n para conhecer os complementos\n para o IBM SPSS Statistics\n e também outros produtos\n SPSS."},
            {"IDS_WELCOME_DIALOG_WIN", "Windows"},
            {"IDS_WELCOME_DIALOG_MAC", "Apple Macintosh"},
            {"IDS_WELCOME_DIALOG_LINUX", "Linux"},
            {"IDS_WELCOME_DIALOG_AIX", "AIX"},
            {"IDS_WELCOME_DIALOG_HPUX", "HPUX"},
            {"IDS_WELCOME_DIALOG_SOLARIS", "Solaris"},

            {"IDS_WELCOME_DIALOG_24_ExtensionHub_IMAGE", "WhatsNew24ExtensionHub.png"},
            {"IDS_WELCOME_DIALOG_24_TableLooks_IMAGE", "WhatsNew24TableLooks.png"},
            {"IDS_WELCOME_DIALOG_24_CDB_IMAGE", "WhatsNew24CDB.png"},
            {"IDS_WELCOME_DIALOG_24_Export_IMAGE", "WhatsNew24Export.png"},
            {"IDS_WELCOME_DIALOG_24_CTablesIMAGE", "WhatsNew24CTables.png"},
            {"IDS_WELCOME_DIALOG_RUN_TUTORIAL_IMAGE", "tutorial.png"},
            {"IDS_WELCOME_DIALOG_ARROWL_IMAGE", "arrowleft.png"},
            {"IDS_WELCOME_DIALOG_ARROWR_IMAGE", "arrowright.png"},
            {"IDS_WELCOME_DIALOG_MODULE_IMAGE", "module.png"},

            {"IDS_WELCOME_DIALOG_BANNER_IMAGE", "topBanner.png"},
            {"IDS_WELCOME_DIALOG_BANNER_MAC_IMAGE", "topBanner_mac.png"},

            {"IDS_WELCOME_DIALOG_SAMPLE_FILES_LABEL", "Arquivos de amostra:"},
            {"IDK_WELCOME_DIALOG_SAMPLE_FILES_LABEL_KEY", KeyEvent.VK_S},
            {"IDS_WELCOME_DIALOG_SAMPLE_FILES_TAB", "Arquivos de amostra"},
            {"IDS_WELCOME_DIALOG_RECENT_FILES_TAB", "Arquivos recentes"},
            {"IDS_WELCOME_DIALOG_SAMPLE_FILES_ALL", "Todos"},
            {"IDS_WELCOME_DIALOG_ENGLISH", "Inglês"},
            {"IDS_WELCOME_DIALOG_FRENCH", "Francês"},
            {"IDS_WELCOME_DIALOG_GERMAN", "Alemão"},
            {"IDS_WELCOME_DIALOG_ITALIAN", "Italiano"},
            {"IDS_WELCOME_DIALOG_JAPANESE", "Japonês"},
            {"IDS_WELCOME_DIALOG_KOREAN", "Coreano"},
            {"IDS_WELCOME_DIALOG_POLISH", "Polonês"},
            {"IDS_WELCOME_DIALOG_PORTUGUESE_BRAZIL", "Português (brasileiro)"},
            {"IDS_WELCOME_DIALOG_RUSSIAN", "Russo"},
            {"IDS_WELCOME_DIALOG_SIMPLIFILED_CHINESE", "Chinês (Simplificado)"},
            {"IDS_WELCOME_DIALOG_SPANISH", "Espanhol"},
            {"IDS_WELCOME_DIALOG_TRADITIONAL_CHINESE", "Chinês (Tradicional)"},

            {"IDS_SPSS_NO_FILE_DROP_IMAGE", "nodropfile.png"},
            {"IDS_SPSS_NO_FILE_DROP_SMALL_IMAGE", "nodropfilesmall.png"},


            /*
             +----------------------------------------------------------------------+
             | Transparent Icon
             +----------------------------------------------------------------------+
             */
            {"IDS_SPSS_TRANSPARENT_IMAGE", "transparent_16.png"},

            /*
             +--------------------------------------------------------------+
             | File Filter Extensions
             +--------------------------------------------------------------+
             */
            {"IDS_WELCOME_OUTPUT_FILE_FILTER_EXTENSION", ".spv"},
            {"IDS_WELCOME_SAV_FILE_FILTER_EXTENSION", ".sav"},
            {"IDS_WELCOME_ZSAV_FILE_FILTER_EXTENSION", ".zsav"},
            {"IDS_WELCOME_SPS_FILE_FILTER_EXTENSION", "sps"},


            //New file filter strings
            {"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_DESC1", "Arquivos do SPSS Statistics (*.sav, *.zsav, *.sps, *.spsx, *.spv, *.spq)"},
            {"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_DESC2", "Arquivos SPSS Statistics (*.sps, *.spv, *.spq)"},
            {"IDS_WELCOME_OPEN_SPSS_DATA_FILE_FILTER_DESC", "Arquivos de dados do SPSS Statistics (*.sav, *.zsav)"},
            {"IDS_WELCOME_OPEN_SPSS_OUT_FILE_FILTER_DESC", "Arquivos de saída do SPSS Statistics (*.spv)"},
            {"IDS_WELCOME_OPEN_SPSS_SYNTAX_FILE_FILTER_DESC", "Arquivos de sintaxe do SPSS Statistics (*.sps, *.spsx)"},
            {"IDS_WELCOME_OPEN_EXCELDATA_FILE_FILTER_DESC", "Dados do Excel (*.xls, *.xlsx, *.xlsm)"},
            {"IDS_WELCOME_OPEN_SASDATA_FILE_FILTER_DESC", "Dados SAS (*.sas7bdat, *.sd7, *.sd2, *.ssd01, *.22d04, *.xpt)"},
            {"IDS_WELCOME_OPEN_TEXTDATA_FILE_FILTER_DESC", "Dados de Texto (*.txt, *.dat, *.csv, *.tab)"},
            {"IDS_WELCOME_OPEN_OTERDATA_FILE_FILTER_DESC", "Outros dados (*.por, *.w, *.slk, *dbf, *.dta)"},

            //New file filter extension strings
            {"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_EXT1", "sav;zsav;sps;spsx;spv;spq"},
            {"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_EXT2", "sps;spv;spq"},
            {"IDS_WELCOME_OPEN_SPSS_DATA_FILE_FILTER_EXT", "sav;zsav"},
            {"IDS_WELCOME_OPEN_SPSS_OUT_FILE_FILTER_EXT", "spv"},
            {"IDS_WELCOME_OPEN_SPSS_SYNTAX_FILE_FILTER_EXT", "sps;spsx"},
            {"IDS_WELCOME_OPEN_EXCELDATA_FILE_FILTER_EXT", "xls;xlsx;xlsm"},
            {"IDS_WELCOME_OPEN_SASDATA_FILE_FILTER_EXT", "sas7bdat;sd7;sd2;ssd01;22d04;xpt"},
            {"IDS_WELCOME_OPEN_TEXTDATA_FILE_FILTER_EXT", "txt;dat;csv;tab"},
            {"IDS_WELCOME_OPEN_OTERDATA_FILE_FILTER_EXT", "por;w;slk;dbf;dta"},


            /*  File save dialog Options Variables string               */

            {"IDS_SAVE_FILE_VARIABLES_BUTTON", "Variáveis..."},
            {"IDK_SAVE_FILE_VARIABLES_BUTTON_KEY", KeyEvent.VK_V},
            {"IDS_SAVE_FILE_KEEPING_LABEL", "Mantendo {0} de {1} variáveis."},
            {"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET", "Gravar nomes de variáveis no arquivo"},
            {"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_KEY", KeyEvent.VK_W},
            {"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_NAMES", "Nomes"},
            {"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_NAMES_KEY", KeyEvent.VK_M},
            {"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_LABELS", "Rótulos"},
            {"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_LABELS_KEY", KeyEvent.VK_L},
            {"IDS_SAVE_FILE_SAVE_VALUE_LABELS", "Salvar rótulos de valor onde definido em vez dos valores de dados"},
            {"IDK_SAVE_FILE_SAVE_VALUE_LABELS_KEY", KeyEvent.VK_A},
            {"IDS_SAVE_FILE_SAVE_VALUE_LABELS_TO_FILE", "Salvar rótulos de valor em um arquivo .sas"},
            {"IDK_SAVE_FILE_SAVE_VALUE_LABELS_TO_FILE_KEY", KeyEvent.VK_E},
            {"IDS_ENCRYPT_FILE_WITH_PASSWORD", "Criptografar arquivo com senha"},
            {"IDK_ENCRYPT_FILE_WITH_PASSWORD_KEY", KeyEvent.VK_N},
            {"IDS_SAVE_FILE_SHEET_NAME", "Nome da planilha:"},
            {"IDK_SAVE_FILE_SHEET_NAME_KEY", KeyEvent.VK_E},
            {"IDS_SAVE_APPEND_SHEET_TO_EXISTING_FILE", "Anexar planilha no arquivo existente"},
            {"IDK_SAVE_APPEND_SHEET_TO_EXISTING_FILE_KEY", KeyEvent.VK_X},

            {"IDS_FILE_CHOOSER_SMARTREADER_LOCK", "Bloquear arquivo para impedir a edição no Smartreader"},
            {"IDK_FILE_CHOOSER_SMARTREADER_LOCK_KEY", KeyEvent.VK_L},
            {"IDS_FILE_CHOOSER_STORE_MODEL_INFO", "Alguns itens do visualizador de modelo neste documento de saída requerem informações auxiliares para ativar recursos interativos particulares."},
            {"IDS_FILE_CHOOSER_STORE_MODEL_SYSTEM_FILE", "Armazenar informações do modelo requerido no documento de saída"},
            {"IDK_FILE_CHOOSER_STORE_MODEL_SYSTEM_FILE_KEY", KeyEvent.VK_O},
            {"IDS_FILE_CHOOSER_STORE_MORE_INFO", "Mais Informações..."},
            {"IDK_FILE_CHOOSER_STORE_MORE_INFO_KEY", KeyEvent.VK_M},

            {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_TITLE", "Visualizadores de modelo afetados"},
            {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_INFO", "Os itens do visualizador de modelo a seguir neste documento de saída requerem informações auxiliares para ativar recursos interativos especificados. Armazenar essas informações no documento de saída pode aumentar substancialmente o tamanho do documento."},

            {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER0", "Procedimento"},
            {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER1", "Nome do Item"},
            {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER2", "Variável"},

            {"IDS_FILE_CHOOSER_FILE_PANE_VIEW", "Visualizar"},
            {"IDS_FILE_CHOOSER_FILE_PANE_LIST", "Lista"},
            {"IDS_FILE_CHOOSER_FILE_PANE_DETAILS", "Detalhes"},
            {"IDS_FILE_CHOOSER_FILE_PANE_REFRESH", "Atualizar"},
            {"IDS_FILE_CHOOSER_FILE_PANE_NEW_FOLDER", "Nova pasta"},

            {"IDS_FILE_CHOOSER_FILE_PANE_NAME", "Nome"},
            {"IDS_FILE_CHOOSER_FILE_PANE_SIZE", "Tamanho"},
            {"IDS_FILE_CHOOSER_FILE_PANE_MODIFIED", "Modificado"},


            // Chart template dialog
            {"IDS_CHART_TEMPLATE_FILE_DIALOG_TITLE", "Usar modelo do arquivo"},
            {"IDS_CHART_TEMPLATE_FILE_FILTER_DESC", "Modelo de gráfico (*.sgt)"},
            {"IDS_CHART_TEMPLATE_FILE_FILTER_EXTENSION", ".sgt"},

            // Page Setup Strings
            {"IDS_PAGESETUP_DIALOG_TITLE", "Atributos de página"},
            {"IDS_PAGESETUP_HEADER_TAB_TITLE", "Cabeçalho/rodapé"},
            {"IDS_PAGESETUP_OPTIONS_TAB_TITLE", "Opções"},
            {"IDS_PAGESETUP_HEADER_TAB_HEADER_LABEL", "Cabeçalho"},
            {"IDS_PAGESETUP_HEADER_TAB_TOP_PAGE_MARGIN_LABEL", "- - - - - - - - - - - - - - - - - - - - Margem superior da página - - - - - - - - - - - - - - - - - - - -"},
            {"IDS_PAGESETUP_HEADER_TAB_FOOTER_LABEL", "Rodapé"},
            {"IDS_PAGESETUP_HEADER_TAB_BOTTOM_PAGE_MARGIN_LABEL", "- - - - - - - - - - - - - - - - - - - - Margem inferior da página - - - - - - - - - - - - - - - - - - -"},
            {"IDS_PAGESETUP_MAKE_DEFAULT_BUTTON", "Tornar padrão"},
            {"IDS_PAGESETUP_OPTIONS_TAB_PRINTED_CHART_PANEL", "Tamanho do gráfico impresso"},
            {"IDS_PAGESETUP_OPTIONS_TAB_AS_IS_RADIOBUTTON", "Como tal"},
            {"IDK_PAGESETUP_OPTIONS_TAB_AS_IS_RADIOBUTTON_KEY", KeyEvent.VK_I},
            {"IDS_PAGESETUP_OPTIONS_TAB_FULL_PAGE_RADIOBUTTON", "Altura de página completa"},
            {"IDK_PAGESETUP_OPTIONS_TAB_FULL_PAGE_RADIOBUTTON_KEY", KeyEvent.VK_F},
            {"IDS_PAGESETUP_OPTIONS_TAB_HALF_PAGE_RADIOBUTTON", "Altura de meia página"},
            {"IDK_PAGESETUP_OPTIONS_TAB_HALF_PAGE_RADIOBUTTON_KEY", KeyEvent.VK_H},
            {"IDS_PAGESETUP_OPTIONS_TAB_QUARTER_PAGE_RADIOBUTTON", "Altura de um quarto de página"},
            {"IDK_PAGESETUP_OPTIONS_TAB_QUARTER_PAGE_RADIOBUTTON_KEY", KeyEvent.VK_Q},
            {"IDS_PAGESETUP_OPTIONS_TAB_SPACE_BET_LABEL", "Espaço entre itens:"},
            {"IDK_PAGESETUP_OPTIONS_TAB_SPACE_BET_LABEL_KEY", KeyEvent.VK_S},
            {"IDS_PAGESETUP_OPTIONS_TAB_PTS_LABEL", "pts"},
            {"IDS_PAGESETUP_OPTIONS_TAB_CMS_LABEL", "cms"},
            {"IDS_PAGESETUP_OPTIONS_TAB_INS_LABEL", "polegadas"},
            {"IDS_PAGESETUP_OPTIONS_TAB_NUMBER_PAGES_LABEL", "Número de páginas iniciando com:"},
            {"IDK_PAGESETUP_OPTIONS_TAB_NUMBER_PAGES_LABEL_KEY", KeyEvent.VK_N},
            {"IDS_PAGESETUP_HEADER_TAB_DEFAULT_BUTTON", "Tornar padrão"},
            {"IDK_PAGESETUP_HEADER_TAB_DEFAULT_BUTTON_KEY", KeyEvent.VK_D},
            {"IDS_PAGESETUP_HEADER_TAB_REGISTRYENTRY_FILENAME", "RegistryEntry.txt"},
            {"IDS_PAGESETUP_HEADER_TAB_DATE_IMAGE", "Date.png"},
            {"IDS_PAGESETUP_HEADER_TAB_TIME_IMAGE", "Time.png"},
            {"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_IMAGE", "PageNumber.png"},
            {"IDS_PAGESETUP_HEADER_TAB_PAGETITLE_IMAGE", "PageTitle.png"},
            {"IDS_PAGESETUP_HEADER_TAB_FILENAME_IMAGE", "Filename.png"},
            {"IDS_PAGESETUP_HEADER_TAB_FONT_IMAGE", "Font.png"},
            {"IDS_PAGESETUP_HEADER_TAB_HEADING1_IMAGE", "Heading1.png"},
            {"IDS_PAGESETUP_HEADER_TAB_HEADING2_IMAGE", "Heading2.png"},
            {"IDS_PAGESETUP_HEADER_TAB_HEADING3_IMAGE", "Heading3.png"},
            {"IDS_PAGESETUP_HEADER_TAB_HEADING4_IMAGE", "Heading4.png"},
            {"IDS_PAGESETUP_HEADER_TAB_ALIGN_LEFT_IMAGE", "AlignLeft.png"},
            {"IDS_PAGESETUP_HEADER_TAB_ALIGN_CENTER_IMAGE", "AlignCenter.png"},
            {"IDS_PAGESETUP_HEADER_TAB_ALIGN_RIGHT_IMAGE", "AlignRight.png"},
            {"IDS_PAGESETUP_OPTIONS_TAB_AS_IS_IMAGE", "AsIs.png"},
            {"IDS_PAGESETUP_OPTIONS_TAB_FULL_IMAGE", "Full.png"},
            {"IDS_PAGESETUP_OPTIONS_TAB_HALF_IMAGE", "Half.png"},
            {"IDS_PAGESETUP_OPTIONS_TAB_QUARTER_IMAGE", "Quarter.png"},
            {"IDS_PAGESETUP_HEADER_TAB_DATE_TOOLTIP", "Data"},
            {"IDS_PAGESETUP_HEADER_TAB_TIME_TOOLTIP", "Hora"},
            {"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_TOOLTIP", "Número da página"},
            {"IDS_PAGESETUP_HEADER_TAB_PAGETITLE_TOOLTIP", "Título da página"},
            {"IDS_PAGESETUP_HEADER_TAB_FILENAME_TOOLTIP", "Nome do arquivo"},
            {"IDS_PAGESETUP_HEADER_TAB_FONT_TOOLTIP", "Fonte"},
            {"IDS_PAGESETUP_HEADER_TAB_HEADING1_TOOLTIP", "Cabeçalho de Nível 1"},
            {"IDS_PAGESETUP_HEADER_TAB_HEADING2_TOOLTIP", "Título de Nível 2"},
            {"IDS_PAGESETUP_HEADER_TAB_HEADING3_TOOLTIP", "Título de Nível 3"},
            {"IDS_PAGESETUP_HEADER_TAB_HEADING4_TOOLTIP", "Título de Nível 4"},
            {"IDS_PAGESETUP_HEADER_TAB_ALIGN_LEFT_TOOLTIP", "Justificar à esquerda"},
            {"IDS_PAGESETUP_HEADER_TAB_ALIGN_CENTER_TOOLTIP", "Centro"},
            {"IDS_PAGESETUP_HEADER_TAB_ALIGN_RIGHT_TOOLTIP", "Justificar à direita"},
            {"IDS_PAGESETUP_HEADER_TAB_DATE_INSERT_STRING", "&[Data]"},
            {"IDS_PAGESETUP_HEADER_TAB_TIME_INSERT_STRING", "&[Hora]"},
            {"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_INSERT_STRING", "&[Página]"},
            {"IDS_PAGESETUP_HEADER_TAB_FILENAME_INSERT_STRING", "&[Nome de arquivo]"},
            {"IDS_PAGESETUP_HEADER_TAB_PAGE_TITLE_INSERT_STRING", "&[Título da página]"},
            {"IDS_PAGESETUP_HEADER_TAB_HEADING1_INSERT_STRING", "&[Cabeçalho1]"},
            {"IDS_PAGESETUP_HEADER_TAB_HEADING2_INSERT_STRING", "&[Cabeçalho2]"},
            {"IDS_PAGESETUP_HEADER_TAB_HEADING3_INSERT_STRING", "&[Cabeçalho3]"},
            {"IDS_PAGESETUP_HEADER_TAB_HEADING4_INSERT_STRING", "&[Cabeçalho4]"},
            {"IDS_PAGESETUP_HEADER_TAB_DEFAULT_HEADER_TEXT", "&[Título da página]"},
            {"IDS_PAGESETUP_HEADER_TAB_DEFAULT_FOOTER_TEXT", "Página &[Page]"},
            {"ERR_PAGESETUP_OPTIONS_TAB_SPACESPINNER_INVALID_NUMBER_MSG", "Insira um número inteiro entre 1 e 720."},
            {"ERR_PAGESETUP_OPTIONS_TAB_NUMBERSPINNER_INVALID_NUMBER_MSG", "Insira um número inteiro entre 1 e 1000."},

            // Font chooser effects panel
            {"IDS_FONT_CHOOSER_EFFECT_PANEL_TITLE", "Efeitos"},
            {"IDS_FONT_CHOOSER_COLOR_LABEL", "Cor:"},
            {"IDK_FONT_CHOOSER_COLOR_LABEL_KEY", KeyEvent.VK_A},

            {"IDS_FONTCHOOSER_STRIKE_CHECK", "StrikeOut"},
            {"IDK_FONTCHOOSER_STRIKE_CHECK_KEY", KeyEvent.VK_K},
            {"IDS_FONTCHOOSER_UNDERLINE_CHECK", "Sublinhar"},
            {"IDK_FONTCHOOSER_UNDERLINE_CHECK_KEY", KeyEvent.VK_U},

            {"IDS_FONT_CHOOSER_COLOR_COMBO", new String[]{"Preto", "Marrom", "Linhas", "Oliva", "Azul marinho",
                    "Violeta", "Azul petróleo", "Cinza", "Prata", "Red", "Verde-limão", "Cancelar", "Azul",
                    "Fúscia", "Azul água", "Branco"}},

            {"IDS_FONT_STATIC_TEXT", "Esta é uma fonte OpenType. Essa mesma fonte será usada na impressora e na tela."},
            {"IDS_FONT_CHOOSER_DIALOG_TITLE", "Fonte"},
            {"IDS_OTHER", "Outro"},

            /*
             * +------------------------------------------------------------+
             * | Toolbar and actions
             * +------------------------------------------------------------+
             */
            // Exception
            {"ERR_CANNOT_START", "Não é possível iniciar \"%s\""},

            // Menu
            {"IDS_TOOLBARS_3DOT", "Barras de ferramentas..."},
            {"IDS_TOOLBARS_CUSTOMIZE_3DOT", "Customizar..."},

            /*
             * +------------------------------------------------------------+
             | Arrow List
             +------------------------------------------------------------+
             */
            {"ERR_FILE_NOT_FOUND", "\"%s\" não foi localizado."},
            {"TXT_ADD_MESSAGE", "Botão de seta a ser incluído em {0}"},
            {"TXT_REMOVE_MESSAGE", "Botão de seta a ser removido de {0}"},
            {"TXT_MOVE_UP_MESSAGE", "Botão de seta Mover para cima"},
            {"TXT_MOVE_DOWN_MESSAGE", "Botão de seta Mover para baixo"},
            {"MOVE_UP_IMAGE_TOOLTIP", "Mover para cima"},
            {"MOVE_DOWN_IMAGE_TOOLTIP", "Mover para baixo"},

            /*
             +------------------------------------------------------------+
             | Filters String
             +------------------------------------------------------------+
             */
            {"ERR_FILE_NOT_VALID_SAV", "O arquivo {0} não é um arquivo de dados do SPSS Statistics"},
            {"ERR_FILTER_ORDINAL_MSG", "Variáveis ordinais não são permitidas na lista."},
            {"ERR_FILTER_NOMINAL_MSG", "Variáveis nominais não são permitidas na lista."},
            {"ERR_FILTER_SCALE_MSG", "Variáveis de escala não são permitidas na lista."},
            {"ERR_FILTER_STRING_MSG", "Variáveis de sequência de caracteres não são permitidas na lista."},
            {"ERR_FILTER_INTEGER_MSG", "Variáveis numéricas não são permitidas na lista."},
            {"ERR_FILTER_DATE_MSG", "Variáveis de data não são permitidas na lista."},
            {"ERR_FILTER_TIME_MSG", "Variáveis de hora não são permitidas na lista"},
            {"ERR_FILTER_ORDINAL_STRING_MSG", "Variáveis de sequência de caracteres ordinais não são permitidas na lista."},
            {"ERR_FILTER_ORDINAL_INTEGER_MSG", "Variáveis numéricas ordinais não são permitidas na lista."},
            {"ERR_FILTER_ORDINAL_DATE_MSG", "Variáveis de data ordinais não são permitidas na lista."},
            {"ERR_FILTER_ORDINAL_TIME_MSG", "Variáveis de hora ordinais não são permitidas na lista."},
            {"ERR_FILTER_NOMINAL_STRING_MSG", "Variáveis de sequência de caracteres nominais não são permitidas na lista."},
            {"ERR_FILTER_NOMINAL_INTEGER_MSG", "Variáveis numéricas nominais não são permitidas na lista."},
            {"ERR_FILTER_NOMINAL_DATE_MSG", "Variáveis de data nominais não são permitidas na lista."},
            {"ERR_FILTER_NOMINAL_TIME_MSG", "Variáveis de hora nominais não são permitidas na lista."},
            {"ERR_FILTER_SCALE_STRING_MSG", "As variáveis de sequência de caracteres de escala não são permitidas na lista."},
            {"ERR_FILTER_SCALE_INTEGER_MSG", "Variáveis numéricas de escala não são permitidas na lista."},
            {"ERR_FILTER_SCALE_DATE_MSG", "Variáveis de data de escala não são permitidas na lista."},
            {"ERR_FILTER_SCALE_TIME_MSG", "Variáveis de hora de escala não são permitidas na lista."},
            {"ERR_FILTER_MR_VARS_MSG", "Variáveis com respostas múltiplas não são permitidas na lista."},
            {"ERR_FILTER_ONLY_ORDINAL_MSG", "A lista aceita apenas variáveis ordinais."},
            {"ERR_FILTER_ONLY_NOMINAL_MSG", "A lista aceita apenas variáveis nominais."},
            {"ERR_FILTER_ONLY_SCALE_MSG", "A lista aceita apenas variáveis de escala."},
            {"ERR_FILTER_ONLY_STRING_MSG", "A lista aceita apenas variáveis de sequência de caracteres."},
            {"ERR_FILTER_ONLY_INTEGER_MSG", "A lista aceita apenas variáveis numéricas."},
            {"ERR_FILTER_ONLY_DATE_MSG", "A lista aceita apenas variáveis de data."},
            {"ERR_FILTER_ONLY_TIME_MSG", "A lista aceita apenas variáveis de hora."},
            {"ERR_FILTER_ONLY_DATE_DATETIME_MSG", "Apenas variáveis de data ou data/hora podem ser usadas neste campo."},
            {"ERR_FILTER_ONLY_ORDINAL_STRING_MSG", "A lista aceita apenas variáveis de sequência de caracteres ordinais."},
            {"ERR_FILTER_ONLY_ORDINAL_INTEGER_MSG", "A lista aceita apenas variáveis numéricas ordinais."},
            {"ERR_FILTER_ONLY_ORDINAL_DATE_MSG", "A lista aceita apenas variáveis de data ordinais."},
            {"ERR_FILTER_ONLY_ORDINAL_TIME_MSG", "A lista aceita apenas variáveis de hora ordinais."},
            {"ERR_FILTER_ONLY_NOMINAL_STRING_MSG", "A lista aceita apenas variáveis de sequência de caracteres nominais."},
            {"ERR_FILTER_ONLY_NOMINAL_INTEGER_MSG", "A lista aceita apenas variáveis numéricas nominais."},
            {"ERR_FILTER_ONLY_NOMINAL_DATE_MSG", "A lista aceita apenas variáveis de data nominais."},
            {"ERR_FILTER_ONLY_NOMINAL_TIME_MSG", "A lista aceita apenas variáveis de hora nominais."},
            {"ERR_FILTER_ONLY_SCALE_STRING_MSG", "A lista aceita apenas variáveis de sequência de caracteres de escala."},
            {"ERR_FILTER_ONLY_SCALE_INTEGER_MSG", "A lista aceita apenas variáveis numéricas de escala."},
            {"ERR_FILTER_ONLY_SCALE_DATE_MSG", "A lista aceita apenas variáveis de data de escala."},
            {"ERR_FILTER_ONLY_SCALE_TIME_MSG", "A lista aceita apenas variáveis de hora de escala."},
            {"ERR_DUP_VARIABLE_IN_DATASET", "Este nome de variável duplica um nome de variável existente."},
            {"ERR_REPLACE_EXISITING_VARIABLE_IN_DATASET", "Substituir variáveis existentes?"},
            {"ERR_VAR_NOT_PRESENT_IN_DATASET", "O item selecionado %s não é uma variável no arquivo de dados de trabalho atual."},
            {"IDS_FUNCTION_GROUP_LABEL", "Grupo de funções:"},
            {"IDK_FUNCTION_GROUP_LABEL_KEY", KeyEvent.VK_G},
            {"IDS_FUNCTION_SPECIAL_VARIABLES_LABEL", "Funções e variáveis especiais:"},
            {"IDK_FUNCTION_SPECIAL_VARIABLES_LABEL_KEY", KeyEvent.VK_F},
            {"ERR_PAIR_VARIABLE_DUPLICATE_PAIR_WARNING", "A grade contém um par duplicado."},
            {"ERR_PAIR_VARIABLE_TOO_SAME_VARS_WARNING", "Apenas uma ou mais variáveis podem ser colocadas na grade por vez."},
            {"IDS_PAIR_VARIABLE_SWAP_BUTTON_IMAGE", "swap.png"},
            {"ERR_PAIR_VARIABLE_EMPTY_ROW_WARNING", "Linha vazia não pode ser excluída."},
            {"ERR_PAIR_VARIABLE_DUPLICATE_CELL_WARNING", "O par deve conter duas variáveis diferentes."},

            // Publish to Web
            {"IDS_PUBLISHTOWEB_DIALOG_TITLE", "Publicar na Web"},

            {"IDS_PUBLISHTOWEB_OBJECT_EXPORT_PANEL_TITLE", "Conteúdo para publicar"},
            {"IDS_PUBLISHTOWEB_ALL_RADIO", "Todos os objetos"},
            {"IDK_PUBLISHTOWEB_ALL_RADIO_KEY", KeyEvent.VK_A},
            {"IDS_PUBLISHTOWEB_ALL_VISIBLE_RADIO", "Apenas objetos visíveis"},
            {"IDK_PUBLISHTOWEB_ALL_VISIBLE_RADIO_KEY", KeyEvent.VK_V},
            {"IDS_PUBLISHTOWEB_SELECTED_RADIO", "Apenas objetos selecionados"},
            {"IDK_PUBLISHTOWEB_SELECTED_RADIO_KEY", KeyEvent.VK_S},

            {"IDS_PUBLISHTOWEB_DOC_PANEL_TITLE", "Publicar tabelas dinâmicas como"},
            {"IDS_PUBLISHTOWEB_INTERACTIVE_RADIO", "Interativo"},
            {"IDK_PUBLISHTOWEB_INTERACTIVE_RADIO_KEY", KeyEvent.VK_I},
            {"IDS_PUBLISHTOWEB_STATIC_RADIO", "Estático"},
            {"IDK_PUBLISHTOWEB_STATIC_RADIO_KEY", KeyEvent.VK_T},

            // Export Output
            {"IDS_EXPORTOUTPUT_DIALOG_TITLE", "Exportar saída"},
            {"IDS_EXPORTOUTPUT_OBJECT_EXPORT_PANEL_TITLE", "Objetos a exportar"},
            {"IDS_EXPORTOUTPUT_ALL_RADIO", "Todos"},
            {"IDK_EXPORTOUTPUT_ALL_RADIO_KEY", KeyEvent.VK_A},
            {"IDS_EXPORTOUTPUT_ALL_VISIBLE_RADIO", "Todos visíveis"},
            {"IDK_EXPORTOUTPUT_ALL_VISIBLE_RADIO_KEY", KeyEvent.VK_V},
            {"IDS_EXPORTOUTPUT_SELECTED_RADIO", "Selecionado"},
            {"IDK_EXPORTOUTPUT_SELECTED_RADIO_KEY", KeyEvent.VK_D},

            {"IDS_EXPORTOUTPUT_DOC_PANEL_TITLE", "Documento"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_LABEL", "Tipo:"},
            {"IDK_EXPORTOUTPUT_DOC_TYPE_LABEL_KEY", KeyEvent.VK_T},
            {"IDS_EXPORTOUTPUT_DOC_OPTIONS_LABEL", "Opções:"},
            {"IDK_EXPORTOUTPUT_DOC_OPTIONS_LABEL_KEY", KeyEvent.VK_O},
            {"IDS_EXPORTOUTPUT_DOC_CHANGE_OPTIONS_BUTTON", "Alterar opções..."},
            {"IDK_EXPORTOUTPUT_DOC_CHANGE_OPTIONS_BUTTON_KEY", KeyEvent.VK_A},
            {"IDS_EXPORTOUTPUT_FILE_NAME_LABEL", "Nome do arquivo:"},
            {"IDK_EXPORTOUTPUT_FILE_NAME_LABEL_KEY", KeyEvent.VK_F},
            {"IDS_EXPORTOUTPUT_DOC_BROWSE_BUTTON", "Navegar..."},
            {"IDK_EXPORTOUTPUT_DOC_BROWSE_BUTTON_KEY", KeyEvent.VK_B},

            {"IDS_EXPORTOUTPUT_GRAPHICS_PANEL_TITLE", "Gráficos"},
            {"IDS_EXPORTOUTPUT_GRAPHICS_TYPE_LABEL", "Tipo:"},
            {"IDK_EXPORTOUTPUT_GRAPHICS_TYPE_LABEL_KEY", KeyEvent.VK_E},
            {"IDS_EXPORTOUTPUT_GRAPHICS_OPTIONS_LABEL", "Opções:"},
            {"IDK_EXPORTOUTPUT_GRAPHICS_OPTIONS_LABEL_KEY", KeyEvent.VK_S},
            {"IDS_EXPORTOUTPUT_GRAPHICS_CHANGE_OPTIONS_BUTTON", "Alterar opções..."},
            {"IDK_EXPORTOUTPUT_GRAPHICS_CHANGE_OPTIONS_BUTTON_KEY", KeyEvent.VK_H},
            {"IDS_EXPORTOUTPUT_ROOT_FILE_NAME_LABEL", "Nome do arquivo raiz:"},
            {"IDK_EXPORTOUTPUT_ROOT_FILE_NAME_LABEL_KEY", KeyEvent.VK_N},
            {"IDS_EXPORTOUTPUT_GRAPHICS_BROWSE_BUTTON", "Pesquisar..."},
            {"IDK_EXPORTOUTPUT_GRAPHICS_BROWSE_BUTTON_KEY", KeyEvent.VK_W},

            {"IDS_EXPORTOUTPUT_SAVE_FILE_DIALOG_TITLE", "Salvar arquivo"},
            {"IDS_EXPORTOUTPUT_FILE_NAME_DEFAULT", "SAÍDA"},
            {"IDS_EXPORTOUTPUT_NO_OPTIONS_AVAILABLE", "Sem opções disponíveis"},
            {"IDS_EXPORTOUTPUT_OPEN_FOLDER_CHECK", "Abrir a pasta que contém o arquivo"},
            {"IDK_EXPORTOUTPUT_OPEN_FOLDER_CHECK_KEY", KeyEvent.VK_O},

            {"IDS_EXPORTOUTPUT_MHT_FILTER_EXTN", "*.mht"},
            {"IDS_EXPORTOUTPUT_GRAPHICS_ONLY_EXT", "Nenhum (apenas gráficos)"},
            {"IDS_EXPORTOUTPUT_DOC_FILTER_EXTN_MAC_LINUX", new String[]{"*.xls", "*.xlsx", "*.xlsm", "*.htm",
                    "*.pdf", "*.txt", "*.txt", "*.txt", "*.doc",
                    "Nenhum (apenas gráficos)"
            }},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLS", "Tabelas, texto e gráficos serão exportados para pasta de trabalho nova ou existente no formato de arquivo de Excel 97-2004. Os gráficos serão integrados na pasta de trabalho. Não há opções de gráficos disponíveis."},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLSX", "Tabelas, texto e gráficos serão exportados para pasta de trabalho nova ou existente no formato de arquivo de Excel 2007 e superior, baseado em XML . Os gráficos serão integrados na pasta de trabalho. Não há opções de gráficos disponíveis."},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLSM", "Tabelas, texto e gráficos serão exportados para pasta de trabalho nova ou existente no formato de arquivo de Excel 2007 e superior, baseado em XML e com macros habilitadas. No entanto, as macros não são criadas. Os gráficos serão integrados na pasta de trabalho. Não há opções de gráficos disponíveis."},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_HTML", "Será criado um arquivo HTML que contém saída de texto, tabelas e gráficos integrados."},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_WEB", "Um Relatório da Web é um documento interativo que é compatível com a maioria dos navegadores. Esse tipo também suporta Relatórios Ativos Cognos como uma opção."},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_PDF", "Será criado um documento PDF contendo texto e gráficos. Os gráficos serão integrados no documento. Não há opções de gráficos disponíveis."},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_PPT", "Será criada uma apresentação do PowerPoint contendo tabelas dinâmicas e gráficos.  Os gráficos serão integrados em formato Tagged Image File (TIF) no documento. Itens de texto diferentes de tabelas dinâmicas não serão exportados."},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT", "Será criado um arquivo de texto que contém saída de texto e caminhos para arquivos gráficos separados. Diversos formatos de arquivo gráfico estão disponíveis."},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT1", "Será criado um arquivo de texto que contém saída de texto Unicode e caminhos para arquivos gráficos separados. Será usada a codificação UTF-8. Diversos formatos de arquivo gráfico estão disponíveis."},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT2", "Será criado um arquivo de texto que contém saída de texto Unicode e caminhos para arquivos gráficos separados. Será usada a codificação UTF-16. Diversos formatos de arquivo gráfico estão disponíveis."},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_DOC", "Será criado um documento rich text contendo texto e gráficos. Os gráficos serão integrados no documento. Não há opções de gráficos disponíveis."},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_NONE", "Apenas objetos gráficos serão exportados. Diversos formatos de arquivo gráfico estão disponíveis."},
            {"IDS_EXPORTOUTPUT_GRAPHICS_TYPE_COMBO",
                    new String[]{"Bitmap (*.bmp)", "Meta-arquivo aprimorado (*.emf)", "Postscript encapsulado (*.eps)", "JPEG file (*.jpg)", "Arquivo PNG (*.png)",
                            "Arquivo de imagem com tag (*.tif)", "Formato de documento portátil (*.pdf)"}},

            // HTML graphic types
            {"IDS_EXPORTOUTPUT_HTML_GRAPH_TYPE_COMBO",
                    new String[]{"Bitmap (*.bmp)", "JPEG file (*.jpg)", "Arquivo PNG (*.png)"}},
            {"IDS_EXPORTOUTPUT_GRAPHICS_FILTER_EXTN", new String[]{"*.bmp", "*.emf", "*.eps", "*.jpg", "*.png", "*.tif", "*.pdf"}},
            {"IDS_EXPORTOUTPUT_HTML_GRAAPH_FILTER_EXTN", new String[]{"*.bmp", "*.jpg", "*.png"}},
            {"IDS_EXPORTOUTPUT_DOC_TXT_OPTIONS_NAMES", new String[]{"Formato da tabela dinâmica",
                    "Largura da coluna",
                    "Número de Caracteres",
                    "Caractere de Borda da Linha",
                    "Caractere de Borda da Coluna",
                    "Camadas nas tabelas dinâmicas",
                    "Incluir notas de rodapé e legenda"
            }},
            {"IDS_EXPORTOUTPUT_DOC_TXT_TABS_COLS_OPTIONS_NAMES", new String[]{
                    "Formato da tabela dinâmica",
                    "Camadas nas tabelas dinâmicas",
                    "Incluir notas de rodapé e legenda",
                    "Inserir quebra de página entre tabelas"}},
            {"IDS_EXPORTOUTPUT_DOC_COMMON_OPTIONS_NAMES", new String[]{"Camadas nas tabelas dinâmicas",
                    "Incluir Notas de Rodapé e Legenda"}},
            {"IDS_EXPORTOUTPUT_DOC_PPT_OPTIONS_NAMES", new String[]{"Camadas nas tabelas dinâmicas",
                    "Incluir Notas de Rodapé e Legenda",
                    "Usar entradas de estrutura de tópicos do Visualizador como títulos do slide"}},
            {"IDS_EXPORTOUTPUT_DOC_PDF_OPTIONS_NAMES", new String[]{"Marcadores integrados",
                    "Fontes integradas",
                    "Camadas nas tabelas dinâmicas",
            }},
            {"IDS_EXPORTOUTPUT_DEFAULT_DOC_OPTIONS_NAMES", new String[]{"Camadas nas tabelas dinâmicas",
                    "Incluir Notas de Rodapé e Legenda"}},
            {"IDS_EXPORTOUTPUT_PAGE_SETUP_OPTIONS", new String[]{"Orientação da página",
                    "Retrato",
                    "Horizontal",
                    "Largura da página",
                    "Altura da página",
                    "Margem superior da página",
                    "Margem inferior da página",
                    "Margem esquerda da página",
                    "Margem direita da página"
            }},
            {"IDS_EXPORTOUTPUT_PAGE_MEASURE_UNITS", new String[]{"Unidades de medição da página",
                    "Polegadas",
                    "Milímetros",
                    "Centímetros",
                    "Desconhecido"
            }},

            {"IDS_EXPORTOUTPUT_OPTION_SELECTED", "Sim"},
            {"IDS_EXPORTOUTPUT_OPTION_NOT_SELECTED", "Não"},

            {"IDS_EXPORTOUTPUT_GRAPHICS_JPEG_OPTIONS_NAMES", new String[]{"Tamanho da imagem (%)",
                    "Converter para escala de cinzas"
            }},
            {"IDS_EXPORTOUTPUT_GRAPHICS_PNG_OPTIONS_NAMES", new String[]{"Tamanho da imagem (%)",
                    "Profundidade de Cor"
            }},
            {"IDS_EXPORTOUTPUT_GRAPHICS_TIFF_OPTIONS_NAMES", new String[]{"Tamanho da imagem (%)"
            }},
            {"IDS_EXPORTOUTPUT_GRAPHICS_EMF_OPTIONS_NAMES", new String[]{"Tamanho da imagem (%)"
            }},
            {"IDS_EXPORTOUTPUT_GRAPHICS_BMP_OPTIONS_NAMES", new String[]{"Tamanho da imagem (%)",
                    "Compactar Imagem para reduzir o tamanho do arquivo"
            }},
            {"IDS_EXPORTOUTPUT_GRAPHICS_EPS_OPTIONS_NAMES", new String[]{"Tipo de Tamanho da imagem",
                    "Tamanho em Porcentagem",
                    "Largura em {0}",
                    "Incluir imagem de visualização prévia de TIFF",
                    "Fontes"
            }},

            // Document types
            {"IDS_EXPORTOUTPUT_DOC_TYPE_NONE", "Nenhum (apenas gráficos)"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_HTML", "HTML (*.htm)"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_WREPORT_HTML", "Relatório da Web (*.htm ou *.mht)"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_XLSX", "Excel 2007 e superior (*.xlsx)"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_XLSM", "Excel 2007 e superior com macros habilitadas (*.xlsm)"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_XLS", "Excel 97-2004 (*.xls)"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_PDF", "Formato de documento portátil (*.pdf)"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_PPT", "PowerPoint (*.ppt)"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_WORD_RTF", "Word/RTF (*.doc)"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_PLAIN", "Texto - Simples (*.txt)"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_UTF8", "Texto - UTF8 (*.txt)"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_UTF16", "Texto - UTF16 (*.txt)"},
            // graphic types String
            {"IDS_EXPORTOUTPUT_JPEG_OPTION", "JPEG file (*.jpg)"},
            {"IDS_EXPORTOUTPUT_PNG_OPTION", "Arquivo PNG (*.png)"},
            {"IDS_EXPORTOUTPUT_TIFF_OPTION", "Arquivo de imagem com tag (*.tif)"},
            {"IDS_EXPORTOUTPUT_BMP_OPTION", "Bitmap (*.bmp)"},
            {"IDS_EXPORTOUTPUT_EPS_OPTION", "Postscript encapsulado (*.eps)"},
            {"IDS_EXPORTOUTPUT_EMF_OPTION", "Meta-arquivo aprimorado (*.emf)"},
            {"IDS_EXPORTOUTPUT_GRAPHICS_PDF_OPTION", "Formato de documento portátil (*.pdf)"},

            // Export option dialog titles
            {"IDS_EXPORTOUTPUT_HTML_OPTIONS_TITLE", "Exportar saída: Opções do HTML"},
            {"IDS_EXPORTOUTPUT_WORD_RTF_OPTIONS_TITLE", "Exportar saída: Opções do Word/RTF"},
            {"IDS_EXPORTOUTPUT_EXCEL_OPTIONS_TITLE", "Exportar saída: Opções do Excel"},
            {"IDS_EXPORTOUTPUT_PPT_OPTIONS_TITLE", "Exportar saída: Opções do PowerPoint"},
            {"IDS_EXPORTOUTPUT_TEXT_OPTIONS_TITLE", "Exportar saída: Opções de texto"},
            {"IDS_EXPORTOUTPUT_TEXT_UTF8_OPTIONS_TITLE", "Exportar saída: Opções de UTF-8 de teto"},
            {"IDS_EXPORTOUTPUT_TEXT_UTF16_OPTIONS_TITLE", "Exportar Saída: Opções UTF-16 de texto"},

            {"IDS_EXPORTOUTPUT_PDF_OPTIONS_TITLE", "Exportar saída: Opções do PDF"},
            {"IDS_EXPORTOUTPUT_GRAPH_OPTIONS_TITLE", "Exportar saída: Opções apenas de gráficos"},
            {"IDS_EXPORTOUTPUT_WEB_REPORT_OPTIONS_TITLE", "Exportar Saída: Opções de Relatórios da Web"},
            // Graphic option dialog titles
            {"IDS_EXPORTOUTPUT_JPEG_OPTIONS_TITLE", "Exportar saída: Opções do JPEG"},
            {"IDS_EXPORTOUTPUT_PNG_OPTIONS_TITLE", "Exportar saída: Opções do PNG"},
            {"IDS_EXPORTOUTPUT_TIFF_OPTIONS_TITLE", "Exportar saída: Opções de TIFF"},
            {"IDS_EXPORTOUTPUT_EMF_OPTIONS_TITLE", "Exportar saída: Opões de EMF"},
            {"IDS_EXPORTOUTPUT_BMP_OPTIONS_TITLE", "Exportar saída: Opções do BMP"},
            {"IDS_EXPORTOUTPUT_EPS_OPTIONS_TITLE", "Exportar saída: Opções do EPS"},

            // Layer options
            {"IDS_EXPORTOUTPUT_DOC_COMMON_HONOR_PRINT_RADIO", "Cumprir configuração da camada de impressão (configurada em Propriedades da tabela em uma base por tabela)"},
            {"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_ALL_RADIO", "Exportar todas as camadas"},
            {"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_ALL_RADIO_KEY", KeyEvent.VK_X},
            {"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_VISIBLE_RADIO", "Exportar apenas a camada visível"},
            {"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_VISIBLE_RADIO_KEY", KeyEvent.VK_V},
            {"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_INTERACTIVE_CHECK", "Exportar tabelas em camadas como interativas"},
            {"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_INTERACTIVE_CHECK_KEY", KeyEvent.VK_L},
            {"IDS_EXPORTOUTPUT_DOC_COMMON_FOOTNOTE_CAPTION_CHECK", "Incluir notas de rodapé e legendas"},
            {"IDK_EXPORTOUTPUT_DOC_COMMON_FOOTNOTE_CAPTION_CHECK_KEY", KeyEvent.VK_F},

            {"IDS_EXPORTOUTPUT_DOC_COMMON_USE_VIEWER_OUTLINE_CHECK", "Usar entradas de estrutura de tópicos do Visualizador como títulos do slide"},
            {"IDK_EXPORTOUTPUT_DOC_COMMON_USE_VIEWER_OUTLINE_CHECK_KEY", KeyEvent.VK_U},

            {"IDS_EXPORTOUTPUT_DOC_COMMON_PIVOT_TABLE_PANEL_TITLE", "Camadas nas tabelas dinâmicas"},
            {"IDS_EXPORTOUTPUT_PAGE_SETUP_BUTTON", "Configuração da página para exportação..."},
            {"IDK_EXPORTOUTPUT_PAGE_SETUP_BUTTON_KEY", KeyEvent.VK_P},

            // Excel options
            {"IDS_EXPORTOUTPUT_XLS_DO_GROUP_TITLE", "O que você deseja fazer?"},
            {"IDS_EXPORTOUTPUT_XLS_DO_FILE_RADIO", "Criar uma pasta de trabalho"},
            {"IDS_EXPORTOUTPUT_XLS_DO_FILE_TXT", "Se você especificar o nome de uma pasta de trabalho existente, ela será completamente substituída."},
            {"IDS_EXPORTOUTPUT_XLS_DO_SHEET_RADIO", "Criar uma planilha"},
            {"IDS_EXPORTOUTPUT_XLS_DO_SHEET_TXT", "Se você especificar o nome de uma planilha existente, ela será completamente substituída."},
            {"IDS_EXPORTOUTPUT_XLS_DO_MODIFY_RADIO", "Modificar uma planilha existente"},
            {"IDK_EXPORTOUTPUT_XLS_DO_MODIFY_RADIO_KEY", KeyEvent.VK_M},
            {"IDS_EXPORTOUTPUT_XLS_DO_MODIFY_TXT", "Apenas itens não gráficos serão exportados."},
            {"IDS_EXPORTOUTPUT_XLS_SHEET_NAME", "Nome da planilha:"},
            {"IDK_EXPORTOUTPUT_XLS_SHEET_NAME_KEY", KeyEvent.VK_W},
            {"IDS_EXPORTOUTPUT_XLS_LOC_GROUP_TITLE", "Localização na planilha"},
            {"IDS_EXPORTOUTPUT_XLS_LOC_COLUMN_RADIO", "Após a última coluna"},
            {"IDS_EXPORTOUTPUT_XLS_LOC_ROW_RADIO", "Após a última linha"},
            {"IDK_EXPORTOUTPUT_XLS_LOC_ROW_RADIO_KEY", KeyEvent.VK_T},
            {"IDS_EXPORTOUTPUT_XLS_LOC_CELL_RADIO", "Iniciando em uma célula específica"},
            {"IDK_EXPORTOUTPUT_XLS_LOC_CELL_RADIO_KEY", KeyEvent.VK_S},
            {"IDS_EXPORTOUTPUT_XLS_LOC_START_TXT", "Célula inicial:"},
            {"IDK_EXPORTOUTPUT_XLS_LOC_START_TXT_KEY", KeyEvent.VK_N},
            {"IDS_EXPORTOUTPUT_XLS_LOC_DATA_TXT", "Os dados existentes na localização especificada serão substituídas."},

            {"IDS_EXPORTOUTPUT_XLS_OPTIONS", new String[]{"Nome da Planilha", "Referência de célula inicial"}},
            {"ERR_EXPORTOUTPUT_XLS_SHEET_ENTER_NAME", "Insira o nome da planilha que deseja modificar."},
            {"ERR_EXPORTOUTPUT_XLS_SHEET_LONG_NAME", "O nome da planilha é extenso demais. Insira um nome de planilha que tenha menos de 32 caracteres de comprimento."},
            {"ERR_EXPORTOUTPUT_XLS_SHEET_BAD_NAME", "O nome da planilha contém um dos seguintes caracteres inválidos : / \\ ? * [ ]\n\nInsira um nome de planilha que não contenha nenhum desses caracteres."},
            {"ERR_EXPORTOUTPUT_XLS_CELL_ENTER_NAME", "Insira a referência de célula inicial."},

            // Model Viewers
            {"IDS_EXPORTOUTPUT_MODEL_PRINT_SET_RADIO", "Cumprir configuração de impressão (configurada em Propriedades do visualizador de modelo para cada modelo)"},
            {"IDS_EXPORTOUTPUT_MODEL_ALL_RADIO", "Exportar todas as visualizações"},
            {"IDK_EXPORTOUTPUT_MODEL_ALL_RADIO_KEY", KeyEvent.VK_A},
            {"IDS_EXPORTOUTPUT_MODEL_VISIBLE_RADIO", "Exportar apenas a visualização disponível"},
            {"IDK_EXPORTOUTPUT_MODEL_VISIBLE_RADIO_KEY", KeyEvent.VK_B},
            {"IDS_EXPORTOUTPUT_MODEL_GROUP_TITLE", "Visualizações dos modelos"},

            // Wide Tables
            {"IDS_EXPORTOUTPUT_WIDETABLE_WRAP_RADIO", "Empacotar tabela para ajustar-se às margens da página"},
            {"IDK_EXPORTOUTPUT_WIDETABLE_WRAP_RADIO_KEY", KeyEvent.VK_W},
            {"IDS_EXPORTOUTPUT_WIDETABLE_SHRINK_RADIO", "Reduzir largura para ajustar dentro das margens da página"},
            {"IDK_EXPORTOUTPUT_WIDETABLE_SHRINK_RADIO_KEY", KeyEvent.VK_S},
            {"IDS_EXPORTOUTPUT_WIDETABLE_EXTEND_RADIO", "Não ajustar a largura"},
            {"IDK_EXPORTOUTPUT_WIDETABLE_EXTEND_RADIO_KEY", KeyEvent.VK_T},
            {"IDS_EXPORTOUTPUT_WIDETABLE_GROUP_TITLE", "Tabelas dinâmicas amplas"},

            // PDF options
            {"IDS_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_CHECK", "Marcadores integrados"},
            {"IDK_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_CHECK_KEY", KeyEvent.VK_E},
            {"IDS_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_STATIC_TEXT", "Os marcadores correspondem às entradas de Estrutura de tópicos do visualizador. Integrá-los pode ajudar os usuários a navegar em um documento grande."},
            {"IDS_EXPORTOUTPUT_PDF_EMBED_FONTS_CHECK", "Fontes integradas"},
            {"IDK_EXPORTOUTPUT_PDF_EMBED_FONTS_CHECK_KEY", KeyEvent.VK_F},

            // PowerPoint options
            {"IDS_EXPORTOUTPUT_PPT_VIEWER_OUTLINE_CHECK", "Usar entradas de estrutura de tópicos do Visualizador como títulos do slide"},
            {"IDK_EXPORTOUTPUT_PPT_VIEWER_OUTLINE_CHECK_KEY", KeyEvent.VK_U},

            // Text options
            {"IDS_EXPORTOUTPUT_TEXT_TABS_COLUMNS_RADIO", "Usar tabulações para separar colunas"},
            {"IDK_EXPORTOUTPUT_TEXT_TABS_COLUMNS_RADIO_KEY", KeyEvent.VK_T},
            {"IDS_EXPORTOUTPUT_TEXT_SPACES_COLUMNS_RADIO", "Usar espaços para separar colunas"},
            {"IDK_EXPORTOUTPUT_TEXT_SPACES_COLUMNS_RADIO_KEY", KeyEvent.VK_S},
            {"IDS_EXPORTOUTPUT_TEXT_AUTOFIT_RADIO", "Ajuste automático"},
            {"IDK_EXPORTOUTPUT_TEXT_AUTOFIT_RADIO_KEY", KeyEvent.VK_U},
            {"IDS_EXPORTOUTPUT_TEXT_CUSTOM_RADIO", "Customizado"},
            {"IDK_EXPORTOUTPUT_TEXT_CUSTOM_RADIO_KEY", KeyEvent.VK_C},
            {"IDS_EXPORTOUTPUT_TEXT_NO_OF_CHARACTERS_LABEL", "Número de caracteres:"},
            {"IDK_EXPORTOUTPUT_TEXT_NO_OF_CHARACTERS_LABEL_KEY", KeyEvent.VK_N},
            {"IDS_EXPORTOUTPUT_TEXT_ROW_BORDER_CHAR_LABEL", "Caractere de borda da linha:"},
            {"IDK_EXPORTOUTPUT_TEXT_ROW_BORDER_CHAR_LABEL_KEY", KeyEvent.VK_W},
            {"IDS_EXPORTOUTPUT_TEXT_COL_BORDER_CHAR_LABEL", "Caractere de borda da coluna:"},
            {"IDK_EXPORTOUTPUT_TEXT_COL_BORDER_CHAR_LABEL_KEY", KeyEvent.VK_M},
            {"IDS_EXPORTOUTPUT_TEXT_PAGE_BREAK_CHECK", "Inserir quebra de página entre tabelas"},
            {"IDK_EXPORTOUTPUT_TEXT_PAGE_BREAK_CHECK_KEY", KeyEvent.VK_I},
            {"IDS_EXPORTOUTPUT_TEXT_PIVOT_TABLE_PANEL_TITLE", "Formato da tabela dinâmica"},
            {"IDS_EXPORTOUTPUT_TEXT_COLUMN_WIDTH_PANEL_TITLE", "Largura da coluna"},

            // Graphics options (Jpeg, Tiff etc)
            {"IDS_EXPORTOUTPUT_GRAPHICS_IMAGE_SIZE_LABEL", "Tamanho da imagem (%):"},
            {"IDK_EXPORTOUTPUT_GRAPHICS_IMAGE_SIZE_LABEL_KEY", KeyEvent.VK_M},

            {"IDS_EXPORTOUTPUT_GRAPHICS_INVERT_COLORS_CHECK", "Inverter cores (semelhante ao negativo fotográfico)"},
            {"IDK_EXPORTOUTPUT_GRAPHICS_INVERT_COLORS_CHECK_KEY", KeyEvent.VK_N},

            {"IDS_EXPORTOUTPUT_GRAPHICS_COMPRESS_IMAGE_CHECK", "Imagem compacta para reduzir o tamanho do arquivo"},
            {"IDK_EXPORTOUTPUT_GRAPHICS_COMPRESS_IMAGE_CHECK_KEY", KeyEvent.VK_A},

            {"IDS_EXPORTOUTPUT_JPEG_GRAYSCALE_CHECK", "Converter para escala de cinzas"},
            {"IDK_EXPORTOUTPUT_JPEG_GRAYSCALE_CHECK_KEY", KeyEvent.VK_C},

            {"IDS_EXPORTOUTPUT_PNG_COLOR_DEPTH_LABEL", "Espessura da cor:"},
            {"IDK_EXPORTOUTPUT_PNG_COLOR_DEPTH_LABEL_KEY", KeyEvent.VK_A},
            {"IDS_EXPORTOUTPUT_PNG_COLOR_DEPTH_COMBO", new String[]{"Espessura da tela atual", "Preto e Branco", "256 cinzas", "16 cores", "256 cores",
                    "True color (24 bits)", "True color (32 bits)"}},

            // EPS options
            {"IDS_EXPORTOUTPUT_EPS_CURRENT_SIZE_RADIO", "Porcentagem do tamanho atual"},
            {"IDK_EXPORTOUTPUT_EPS_CURRENT_SIZE_RADIO_KEY", KeyEvent.VK_P},
            {"IDS_EXPORTOUTPUT_EPS_PERCENTAGE_LABEL", "Porcentagem:"},
            {"IDK_EXPORTOUTPUT_EPS_PERCENTAGE_LABEL_KEY", KeyEvent.VK_A},

            {"IDS_EXPORTOUTPUT_EPS_PHYSICAL_SIZE_RADIO", "Tamanho físico (mesma proporção de aspecto)"},
            {"IDK_EXPORTOUTPUT_EPS_PHYSICAL_SIZE_RADIO_KEY", KeyEvent.VK_H},
            {"IDS_EXPORTOUTPUT_EPS_POINTS_WIDTH_LABEL", "Largura em pontos:"},
            {"IDK_EXPORTOUTPUT_EPS_POINTS_WIDTH_LABEL_KEY", KeyEvent.VK_W},
            {"IDS_EXPORTOUTPUT_EPS_CENTIMETER_WIDTH_LABEL", "Largura em centímetros:"},
            {"IDK_EXPORTOUTPUT_EPS_CENTIMETER_WIDTH_LABEL_KEY", KeyEvent.VK_W},
            {"IDS_EXPORTOUTPUT_EPS_INCHES_WIDTH_LABEL", "Largura em polegadas:"},
            {"IDK_EXPORTOUTPUT_EPS_INCHES_WIDTH_LABEL_KEY", KeyEvent.VK_W},

            {"IDS_EXPORTOUTPUT_EPS_TIFF_PREVIEW_CHECK", "Incluir imagem de visualização prévia de TIFF"},
            {"IDK_EXPORTOUTPUT_EPS_TIFF_PREVIEW_CHECK_KEY", KeyEvent.VK_N},

            {"IDS_EXPORTOUTPUT_EPS_USE_FONTS_RADIO", "Usar referências de fonte"},
            {"IDK_EXPORTOUTPUT_EPS_USE_FONTS_RADIO_KEY", KeyEvent.VK_U},
            {"IDS_EXPORTOUTPUT_EPS_REPLACE_FONTS_RADIO", "Substituir fontes por curvas"},
            {"IDK_EXPORTOUTPUT_EPS_REPLACE_FONTS_RADIO_KEY", KeyEvent.VK_E},

            {"IDS_EXPORTOUTPUT_EPS_IMAGE_SIZE_PANEL_TITLE", "Tamanho da imagem"},
            {"IDS_EXPORTOUTPUT_EPS_FONTS_PANEL_TITLE", "Fontes"},

            // Web Report options
            {"IDS_EXPORTOUTPUT_WREPORT_TITLE", "Opções de Relatórios da Web"},
            {"IDS_EXPORTOUTPUT_WREPORT_REPORT_TITLE", "Título do Relatório"},
            {"IDS_EXPORTOUTPUT_WREPORT_FILENAME_RADIO", "Nome do arquivo"},
            {"IDK_EXPORTOUTPUT_WREPORT_FILENAME_RADIO_KEY", KeyEvent.VK_F},
            {"IDS_EXPORTOUTPUT_WREPORT_CUSTOM_RADIO", "Customizado"},
            {"IDK_EXPORTOUTPUT_WREPORT_CUSTOM_RADIO_KEY", KeyEvent.VK_A},
            {"IDS_EXPORTOUTPUT_WREPORT_TITLE_LABEL", "Título:"},
            {"IDK_EXPORTOUTPUT_WREPORT_TITLE_LABEL_KEY", KeyEvent.VK_T},
            {"IDS_EXPORTOUTPUT_WREPORT_FORMAT_TITLE", "Formato de Relatório"},
            {"IDS_EXPORTOUTPUT_WREPORT_SPSS_RADIO", "SPSS Web Report (HTML5)"},
            {"IDK_EXPORTOUTPUT_WREPORT_SPSS_RADIO_KEY", KeyEvent.VK_S},
            {"IDS_EXPORTOUTPUT_WREPORT_COGNO_RADIO", "Cognos Active Report (mht)"},
            {"IDK_EXPORTOUTPUT_WREPORT_COGNO_RADIO_KEY", KeyEvent.VK_A},
            {"IDS_EXPORTOUTPUT_WREPORT_EXCLUDE_TITLE", "Excluir Objetos"},
            {"IDS_EXPORTOUTPUT_WREPORT_EXCLUDE_LABEL", "Selecione os objetos que você não deseja incluir no Relatório"},
            {"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK0", "Texto"},
            {"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK0_KEY", KeyEvent.VK_X},
            {"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK1", "Logs"},
            {"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK1_KEY", KeyEvent.VK_L},
            {"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK2", "Tabelas de Notas"},
            {"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK2_KEY", KeyEvent.VK_N},
            {"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK3", "Avisos e Mensagens de Erro"},
            {"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK3_KEY", KeyEvent.VK_W},
            {"IDS_EXPORTOUTPUT_WREPORT_RESTYLE_CHECK", "Refazer estilo das tabelas e gráficos para corresponder ao Relatório da web"},
            {"IDK_EXPORTOUTPUT_WREPORT_RESTYLE_CHECK_KEY", KeyEvent.VK_R},
            {"IDS_EXPORTOUTPUT_WREPORT_RESTYLE_TITLE", "Refazer estilo dos objetos"},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_TITLE", "Conexão do servidor da web"},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVERCONN_TITLE", "Conexão do servidor"},
            {"IDK_EXPORTOUTPUT_WREPORT_URL_KEY", KeyEvent.VK_U},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_USE", "Usar"},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_LABEL", "Rótulo"},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_URL", "URL"},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_UP", "Para cima"},
            {"IDK_EXPORTOUTPUT_WREPORT_SERVER_UP_KEY", KeyEvent.VK_P},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_DOWN", "Para baixo"},
            {"IDK_EXPORTOUTPUT_WREPORT_SERVER_DOWN_KEY", KeyEvent.VK_N},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_VALIDATE", "Validar"},
            {"IDK_EXPORTOUTPUT_WREPORT_SERVER_VALIDATE_KEY", KeyEvent.VK_V},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_DELETE", "Excluir"},
            {"IDK_EXPORTOUTPUT_WREPORT_SERVER_DELETE_KEY", KeyEvent.VK_T},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_SUB_TITLE", "Incluir nova conexão"},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_IGNORE", "Ignorar"},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_EDIT", "Editar"},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_VALID_MSG", "O endereço é válido."},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_INVALID_MSG1", "Não é possível se conectar ao endereço."},
            {"IDS_EXPORTOUTPUT_WREPORT_SERVER_INVALID_MSG2", "Não é possível localizar os arquivos de relatório da web do SPSS no servidor listado."},

            {"IDS_EXPORTOUTPUT_EPS_POINTS", "pontos"},
            {"IDS_EXPORTOUTPUT_EPS_INCHES", "polegadas"},
            {"IDS_EXPORTOUTPUT_EPS_CENTIMETERS", "centímetros"},

            // Export errors
            {"ERR_EXPORTOUTPUT_NO_GRAPHIC_OBJECT_WARNING", "O tipo de documento selecionado é \"Nenhum (apenas gráficos)\" mas não há gráficos entre os objetos escolhidos para exportação.\n\n" +
                    "Selecione um tipo de documento diferente ou objetos diferentes para exportar."},
            {"ERR_EXPORTOUTPUT_NO_OF_CHARS_EMPTY_ERROR_MSG", "Insira o número de caracteres permitidos em uma coluna."},
            {"ERR_EXPORTOUTPUT_ROW_BORDER_EMPTY_ERROR_MSG", "Insira um caractere para a borda da linha."},
            {"ERR_EXPORTOUTPUT_COL_BORDER_EMPTY_ERROR_MSG", "Insira um caractere para a borda da coluna."},
            {"ERR_EXPORTOUTPUT_IMG_SIZE_EMPTY_ERROR_MSG", "Insira um valor para o tamanho das imagens exportadas.\n\nO valor deve ser uma porcentagem do tamanho da imagem original."},
            {"ERR_EXPORTOUTPUT_IMG_SIZE_GREATER_ERROR_MSG", "O tamanho máximo da imagem é de 200% do tamanho original.\n\nDeseja alterar o valor para 200?"},
            {"ERR_EXPORTOUTPUT_INVALID_FILE_WARNING", "O nome do arquivo especificado é inválido.\nEspecifique um nome do arquivo válido."},
            {"ERR_EXPORTOUTPUT_MAX_COL_EXCEED_ERROR_MSG", "Não é possível exportar mais de 255 colunas para o Excel"},
            {"ERR_EXPORTOUTPUT_GENERAL_FALURE", "Ocorreu um erro ao exportar a saída do visualizador. A saída não pode ser exportada."},
            {"ERR_EXPORTOUTPUT_VIEWER_EMPTY", "O documento do visualizador está vazio. Não há nada para ser exportado."},
            {"ERR_EXPORTOUTPUT_NO_VISIBLE_ITEMS", "Foi solicitado que todos os itens visíveis sejam exportados, mas todos os itens no Visualizador estão ocultos."},
            {"ERR_EXPORTOUTPUT_PPT_NOT_INSTALLED", "Para exportar para o formato PowerPoint (PPT), o PowerPoint precisa estar instalado."},

            // Chart
            {"IDS_EXPORTOUTPUT_CHART_NOT_IN_EXCEL_MSG", "Os gráficos não são incluídos na exportação do Excel"},
            {"IDS_EXPORTOUTPUT_DONT_SHOW_AGAIN_CHECK", "Não mostrar novamente"},
            {"IDK_EXPORTOUTPUT_DONT_SHOW_AGAIN_CHECK_KEY", KeyEvent.VK_D},

            // Hide message alert
            {"IDS_ALERT_HIDE_MSG_CHECK", "Ocultar esta mensagem por um mês"},
            {"IDK_ALERT_HIDE_MSG_CHECK_KEY", KeyEvent.VK_H},

            // Page attributes
            {"IDS_PAGE_ATTR_TITLE", "Atributos de página"},

            // Print dialog
            {"IDS_PRINT_TITLE", "Imprimir"},
            {"IDS_PRINTER", "Impressora:"},
            {"IDK_PRINTER_KEY", KeyEvent.VK_P},
            {"IDS_PRINT_RANGE", "Amplitude de impressão"},
            {"IDS_PRINT_ALL", "Todos"},
            {"IDK_PRINT_ALL_KEY", KeyEvent.VK_A},
            {"IDS_PRINT_ALL_VISIBLE", "Todas as saídas visíveis"},
            {"IDK_PRINT_ALL_VISIBLE_KEY", KeyEvent.VK_A},
            {"IDS_PRINT_SELECTION", "Seleção"},
            {"IDK_PRINT_SELECTION_KEY", KeyEvent.VK_S},
            {"IDS_PRINT_SELECTED_OUTPUT", "Saída selecionada"},
            {"IDK_PRINT_SELECTED_OUTPUT_KEY", KeyEvent.VK_S},
            {"IDS_PRINT_NUM_COPY", "Número de cópias:"},
            {"IDK_PRINT_NUM_COPY_KEY", KeyEvent.VK_N},
            {"IDS_PRINT_COLLATE", "Organizar"},
            {"IDK_PRINT_COLLATE_KEY", KeyEvent.VK_A},
            {"IDS_PRINT_SAVE_PAGESETUP_CHECK", "Salvar configuração da página como padrão"},
            {"IDK_PRINT_SAVE_PAGESETUP_CHECK_KEY", KeyEvent.VK_D},
            {"IDS_PRINT_OK", "OK"},
            {"IDS_PRINT_CANCEL", "Cancelar"},

            {"IDS_MODEL_PRINT_HONOR", "Cumprir configuração de impressão para cada modelo"},
            {"IDS_MODEL_PRINT_HONOR_KEY", KeyEvent.VK_H},

            // Print settings for model views
            {"IDS_PRINT_VIEWSMODELS", "Visualizações dos modelos"},
            {"IDS_PRINT_SETTING_TITLE", "Visualização da impressão"},
            {"IDS_PRINT_SETTING", "Configuração de impressão"},
            {"IDS_PRINT_VISIBLE", "Imprimir apenas a visualização disponível"},
            {"IDS_PRINT_VISIBLE_KEY", KeyEvent.VK_V},
            {"IDS_PRINT_ALL", "Imprimir todas as visualizações"},
            {"IDS_PRINT_ALL_KEY", KeyEvent.VK_A},
            {"IDS_PRINT_NUM_VIEWS", "Número de Visualizações: {0}"},
            {"IDS_PRINT_NUM_ALERT", "Esta opção criará {0} versões diferentes da saída ao imprimir ou exportar.\nTem certeza de que deseja Imprimir todas as visualizações?"},

            // PDF export footer
            {"IDS_EXPORT_PDF_FOOTER_PAGE", "Página"},

            // Default toolbar names
            {"IDS_TOOLBAR_DEFAUT_DATA_EDITOR", "Editor de dados"},
            {"IDS_TOOLBAR_DEFAUT_VIEWER_STANDARD", "Padrão do visualizador"},
            {"IDS_TOOLBAR_DEFAUT_VIEWER_OUTLINE", "Estrutura de tópicos do Visualizador"},
            {"IDS_TOOLBAR_DEFAUT_SYNTAX_EDITOR", "Editor de sintaxe"},
            {"IDS_TOOLBAR_DEFAUT_SYNTAX_TOOLS", "Ferramentas de sintaxe"},

            // Rename Bookmark dialog
            {"IDS_RENAME_BOOKMARK_TITLE", "Renomear marcador"},
            {"IDS_RENAME_BOOKMARK_LABEL", "Nome do marcador:"},
            {"IDS_RENAME_BOOKMARK_LABEL_KEY", KeyEvent.VK_B},

            // Document version warnings
            {"IDS_DOC_VERSION_WARNING_IMAGE", "warning.png"},
            {"IDS_EARLY_VERSION_WARNING", "Este documento do Visualizador foi criado em uma versão anterior do software. Se você usar a versão atual para alterá-lo, os itens alterados podem não ser exibidos corretamente na versão anterior."},
            {"IDS_LATER_VERSION_WARNING", "Este documento do Visualizador foi criado no IBM SPSS Statistics versão {0} e alguns objetos podem não ser visualizáveis em sua versão atual do software.\n\nSe você salvar uma cópia deste arquivo usando {1}, alguns dos itens poderão não ser exibidos corretamente em versões mais recentes."},

            // Bootstrap buttons
            {"IDS_COMMON_BOOTSTRAPPING_TITLE", "Bootstrap"},
            {"IDS_COMMON_BOOTSTRAPPING_BUTTON", "Bootstrap..."},
            {"IDK_COMMON_BOOTSTRAPPING_BUTTON_KEY", KeyEvent.VK_B},
            {"IDS_COMMON_BOOTSTRAPPING_GLM_BUTTON", "Bootstrap..."},
            {"IDK_COMMON_BOOTSTRAPPING_GLM_BUTTON_KEY", KeyEvent.VK_PERIOD},
            {"IDS_COMMON_BOOTSTRAPPING_BUTTON_CROSS_TABLE", "Bootstrap..."},
            {"IDK_COMMON_BOOTSTRAPPING_BUTTON_CROSS_TABLE_KEY", KeyEvent.VK_A},
            {"IDS_COMMON_BOOTSTRAPPING_BUTTON_LOGISTIC", "Bootstrap..."},
            {"IDK_COMMON_BOOTSTRAPPING_BUTTON_LOGISTIC_KEY", KeyEvent.VK_T},

            // Table style buttons
            {"IDS_TABLE_STYLE_BUTTON_BIVARIATE", "Estilo..."},
            {"IDK_TABLE_STYLE_BUTTON_BIVARIATE_KEY", KeyEvent.VK_L},
            {"IDS_TABLE_STYLE_BUTTON_CROSSTABS", "Estilo..."},
            {"IDK_TABLE_STYLE_BUTTON_CROSSTABS_KEY", KeyEvent.VK_L},
            {"IDS_TABLE_STYLE_BUTTON_DESCRIPTIVES", "Estilo..."},
            {"IDK_TABLE_STYLE_BUTTON_DESCRIPTIVES_KEY", KeyEvent.VK_L},
            {"IDS_TABLE_STYLE_BUTTON_FREQUENCIES", "Estilo..."},
            {"IDK_TABLE_STYLE_BUTTON_FREQUENCIES_KEY", KeyEvent.VK_L},
            {"IDS_TABLE_STYLE_BUTTON_BINARY_LOGISTIC_REGRESSION", "Estilo..."},
            {"IDK_TABLE_STYLE_BUTTON_BINARY_LOGISTIC_REGRESSION_KEY", KeyEvent.VK_L},
            {"IDS_TABLE_STYLE_BUTTON_LINEAR_REGRESSION", "Estilo..."},
            {"IDK_TABLE_STYLE_BUTTON_LINEAR_REGRESSION_KEY", KeyEvent.VK_L},
            {"IDS_TABLE_STYLE_BUTTON_MEANS", "Estilo..."},
            {"IDK_TABLE_STYLE_BUTTON_MEANS_KEY", KeyEvent.VK_L},
            // Common Bootstrap dialog
            {"IDS_COMMON_BOOTSTRAP_PERFORM_BOOTSTRAP", "Realizar bootstrapping"},
            {"IDK_COMMON_BOOTSTRAP_PERFORM_BOOTSTRAP_KEY", KeyEvent.VK_P},
            {"IDS_COMMON_BOOTSTRAP_NUM_SAMPLES_LABEL", "Número de exemplos:"},
            {"IDK_COMMON_BOOTSTRAP_NUM_SAMPLES_LABEL_KEY", KeyEvent.VK_N},
            {"IDS_COMMON_BOOTSTRAP_SET_SEED_CHECK", "Definir semente para Mersenne Twister"},
            {"IDK_COMMON_BOOTSTRAP_SET_SEED_CHECK_KEY", KeyEvent.VK_S},
            {"IDS_COMMON_BOOTSTRAP_SEED_LABEL", "Seed:"},
            {"IDK_COMMON_BOOTSTRAP_SEED_LABEL_KEY", KeyEvent.VK_D},
            {"IDS_COMMON_BOOTSTRAP_CONF_PANEL_TITLE", "Intervalos de confiança"},
            {"IDS_COMMON_BOOTSTRAP_CONF_LEVEL_LABEL", "Nível (%):"},
            {"IDK_COMMON_BOOTSTRAP_CONF_LEVEL_LABEL_KEY", KeyEvent.VK_L},
            {"IDS_COMMON_BOOTSTRAP_PERCENTILE", "Percentil"},
            {"IDK_COMMON_BOOTSTRAP_PERCENTILE_KEY", KeyEvent.VK_C},
            {"IDS_COMMON_BOOTSTRAP_BCA", "Correção de vício acelerado (BCa)"},
            {"IDK_COMMON_BOOTSTRAP_BCA_KEY", KeyEvent.VK_B},
            {"IDS_COMMON_BOOTSTRAP_SAMPLING_PANEL_TITLE", "Amostragem"},
            {"IDS_COMMON_BOOTSTRAP_SIMPLE_METHOD", "Simples"},
            {"IDK_COMMON_BOOTSTRAP_SIMPLE_METHOD_KEY", KeyEvent.VK_M},
            {"IDS_COMMON_BOOTSTRAP_STRATIFIED_METHOD", "Estratificada"},
            {"IDK_COMMON_BOOTSTRAP_STRATIFIED_METHOD_KEY", KeyEvent.VK_T},
            {"IDS_COMMON_BOOTSTRAP_VARIABLE_LABLE", "Variáveis:"},
            {"IDK_COMMON_BOOTSTRAP_VARIABLE_LABLE_KEY", KeyEvent.VK_V},
            {"IDS_COMMON_BOOTSTRAP_STRATA_VARIABLE_LABEL", "Variáveis de estratos:"},
            {"IDK_COMMON_BOOTSTRAP_STRATA_VARIABLE_LABEL_KEY", KeyEvent.VK_R},

            {"ERR_COMMON_BOOTSTRAP_NUM_SAMPLES", "Insira um número inteiro positivo."},
            {"ERR_COMMON_BOOTSTRAP_RANDOM_SEED", "Insira um número inteiro entre 1 e 2.000.000.000"},
            {"ERR_COMMON_BOOTSTRAP_CONF_LEVEL", "Insira um número superior ou igual a 50 e menor que 100."},
            {"ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST", "Pelo menos uma variável de estratos deve ser especificada para realizar a amostragem estratificada."},
            {"ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST_MESG2", "\nClique em OK para abrir o subdiálogo Boostrap e especificar uma variável de estrato ou selecionar a amostragem simples."},
            {"ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST_MESG3", "São necessários mais amostras para %s intervalos de confiança."},

            {"ERR_INTERNAL_ERROR", "Erro interno"},
            {"ERR_NO_XFORMS", "Nenhuma transformação é recomendada pela Preparação de dados interativa"},

            // Measurement level
            {"IDS_MEASURELEVEL_TITLE", "Nível de medição"},
            {"IDS_MEASURELEVEL_SCANDATA", "Verificar dados"},
            {"IDK_MEASURELEVEL_SCANDATA_KEY", KeyEvent.VK_S},
            {"IDS_MEASURELEVEL_ASSIGN", "Atribuir manualmente..."},
            {"IDK_MEASURELEVEL_ASSIGN_KEY", KeyEvent.VK_A},
            {"IDS_MEASURELEVEL_ALERT_MSG", "O nível adequado de medição é importante para esse procedimento. O nível de medição é desconhecido para um ou mais campos no conjunto de dados. Esses campos podem ser designados manualmente ou podem ser designados automaticamente pela verificação dos dados."},

            {"IDS_STEM_PLAN_MODIFIED_SKIP_BUTTON", "Ignorar"},
            {"IDK_STEM_PLAN_MODIFIED_SKIP_BUTTON_KEY", KeyEvent.VK_S},
            {"IDS_STEM_PLAN_MODIFIED_BROWSE_BUTTON", "Pesquisar"},
            {"IDK_STEM_PLAN_MODIFIED_BROWSE_BUTTON_KEY", KeyEvent.VK_B},

            // Strings for assign measurement level for unknown fields
            {"IDS_ASSIGN_MEASURELEVEL_TITLE", "Configurar nível de medição para níveis desconhecidos"},
            {"IDS_OVERALL_INFO", "Esta caixa de diálogo exibe apenas campos para os quais o nível de medição é desconhecido. Use a Visualização de variável no Editor de dados para alterar o nível de medição para outros campos."},
            {"IDS_SOURCE_LABEL", "Campos com nível de medição desconhecido"},
            {"IDK_SOURCE_LABEL_KEY", KeyEvent.VK_F},
            {"IDS_TARGET_LABEL0", "Nominal"},
            {"IDK_TARGET_LABEL0_KEY", KeyEvent.VK_N},
            {"IDS_TARGET_LABEL1", "Ordinal"},
            {"IDK_TARGET_LABEL1_KEY", KeyEvent.VK_O},
            {"IDS_TARGET_LABEL2", "Contínuo"},
            {"IDK_TARGET_LABEL2_KEY", KeyEvent.VK_A},
            {"IDS_TARGET_EXPLAIN0", "Usado para categorias não ranqueadas, como região ou código postal. Podem ser numéricos ou sequências de caracteres."},
            {"IDS_TARGET_EXPLAIN1", "Usado para categorias ranqueadas, como classificações (1=baixo, 2=médio, 3=alto). Devem ser numéricos."},
            {"IDS_TARGET_EXPLAIN2", "Usado quando as comparações de distância entre valores são adequadas, como idade em anos ou renda em dólares. Sempre são numéricos."},

            {"IDS_TEMP_TRANSFORM_TITLE", "Transformações temporárias"},
            {"IDS_TEMP_TRANSFORM_INFO", "As transformações temporárias estão em vigor e há campos com um nível de medição desconhecido. Você deve resolver transformações temporárias antes de continuar."},

            {"IDS_CELL_COLOR_DLG_TITLE", "Cor da célula"},
            {"IDS_BK_COLOR_LABEL", "Cor do plano de fundo     "},
            {"IDK_BK_COLOR_LABEL_KEY", KeyEvent.VK_B},
            {"IDS_TEXT_COLOR_LABEL", "Cor do texto"},
            {"IDK_TEXT_COLOR_LABEL_KEY", KeyEvent.VK_T},

            {"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_STYLE_RADIO",
                    "Exportar com estilo e larguras de coluna fixas"},
            {"IDK_EXPORTOUTPUT_DOC_COMMON_HTML_STYLE_RADIO_KEY", KeyEvent.VK_Y},
            {"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_NOSTYLE_RADIO", "Exportar sem estilo"},
            {"IDK_EXPORTOUTPUT_DOC_COMMON_HTML_NOSTYLE_RADIO_KEY", KeyEvent.VK_P},
            {"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_TABLES_AS_HTML",
                    "Tabelas como HTML"},
            {"IDS_EXPORTOUTPUT_DOC_COMMON_PRESERVE_BREAKPOINT_CHECK", "Preservar pontos de interrupção"},
            {"IDK_EXPORTOUTPUT_DOC_COMMON_PRESERVE_BREAKPOINT_CHECK_KEY", KeyEvent.VK_K},
            {"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_PRESERVE_BREAK_POINTS",
                    "Preservar grupos e pontos de quebra"},

            {"IDS_LONG_TABLE_ROW_LABEL_WARNING", "As seguintes tabelas dinâmicas contêm um rótulo da linha muito longo.  As tabelas não podem ser agrupadas e foram escaladas para menos para se ajustar na página. " +
                    "Considere a edição manual da(s) tabela(s) para fazer os rótulos de linha mais estreitos."},

            // Reconnection
            {"IDS_RECONNECT_ATTEMPT_CANCEL_TITLE", "Tentando Reconectar"},
            {"IDS_RECONNECT_ATTEMPT_CLOSE", "Cancelar Reconexão"},
            {"IDK_RECONNECT_ATTEMPT_CLOSE", KeyEvent.VK_R},
            {"IDS_RECONNECT_PROGRESS_TEXT", "%s restantes"},
            {"IDS_RECONNECT_ATTEMPT_TEXT", "A conexão com o SPSS Statistics Server foi perdida.\n\nO SPSS Statistics está tentando se reconectar automaticamente.\nSe você cancelar a reconexão, irá perder sua sessão atual."},

            // Startup dialog
            {"IDS_STARTUP_DLG_SPSS_TITLE", "IBM SPSS Statistics"},
            {"IDS_STARTUP_DLG_MODELER_TITLE", "IBM SPSS Modeler"},
            {"IDS_STARTUP_DLG_SPSS_WELCOME_TEXT", "Bem-vindo ao IBM SPSS Statistics!"},
            {"IDS_STARTUP_DLG_MODELER_WELCOME_TEXT", "Bem-vindo ao IBM SPSS Modeler!"},
            {"IDS_STARTUP_DLG_CLICK_BUTTON_SIGN_IN_IBM_ID", "Para iniciar uma avaliação, clique no botão e conecte-se com seu ID IBM."},
            {"IDS_STARTUP_DLG_TRIAL_FIRST_TIME_NO_INTERNET", "O IBM SPSS Modeler não detectou o acesso à Internet. Para ativar a avaliação, assegure-se de que você tenha acesso à Internet\n" +
                    "e reinicie o IBM SPSS Modeler. Observe que pode ser necessário executar a lista de desbloqueio do IBM SPSS Modeler em seu software de firewall\n" +
                    "para que ele possa autenticar a avaliação. Consulte sua documentação de firewall para obter instruções sobre como executar a lista de desbloqueio\n" +
                    "em um aplicativo. Ou consulte o administrador do sistema (e comunique a porta/URL para ele)."},
            {"IDS_STARTUP_DLG_IN_TRIAL_NO_INTERNET", "O IBM SPSS Modeler não detectou o acesso à Internet. Para continuar usando a avaliação, assegure-se de que você tenha acesso à Internet\n" +
                    "e reinicie o IBM SPSS Modeler. Observe que pode ser necessário executar a lista de desbloqueio do IBM SPSS Modeler em seu software de firewall\n" +
                    "para que ele possa autenticar a avaliação. Consulte sua documentação de firewall para obter instruções sobre como executar a lista de desbloqueio\n" +
                    "em um aplicativo. Ou consulte o administrador do sistema (e comunique a porta/URL para ele)."},
            {"IDS_STARTUP_DLG_IF_YOU_REGISTERED_FOR_TRIAL_TEXT", "Para iniciar uma avaliação, insira o endereço de e-mail usado para o registro."},
            {"IDS_STARTUP_DLG_IF_YOU_REGISTERED_FOR_TRIAL_NO_INTERNET_TEXT", "Se você se registrou para uma avaliação, clique em Iniciar avaliação."},
            {"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_STATISTICS_TEXT", "Se você já comprou o IBM SPSS Statistics, \n registre sua licença."},
            {"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_MODELER_TEXT", "Se você já comprou o IBM SPSS Modeler, registre sua licença."},
            {"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_STATISTICS_LINUX_TEXT", "Se você já comprou o IBM SPSS Statistics, \n feche o IBM SPSS Statistics e execute o Assistente de autorização de licença."},
            {"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_MODELER_LINUX_TEXT", "Se você já comprou o IBM SPSS Modeler, \n feche o IBM SPSS Modeler e execute o Assistente de autorização de licença."},
            {"IDS_STARTUP_DLG_PURCHASE_STATISTICS_SPSS_TEXT", "Comprar IBM SPSS Statistics."},
            {"IDS_STARTUP_DLG_PURCHASE_SPSS_MODELER_TEXT", "Comprar IBM SPSS Modeler."},
            {"IDS_STARTUP_DLG_LEARN_MORE_AND_PURCHASE", "Saiba mais e compre {0}."},
            {"IDS_STARTUP_DLG_CONNECT_TO_LEARN_MORE_AND_PURCHASE", "Para comprar o IBM SPSS Modeler, entre em contato com seu representante de vendas ou tente novamente quando você tiver\n" +
                    "acesso à Internet."},
            {"IDS_STARTUP_DLG_EMAIL_ADDRESS_LABEL", "Endereço eletrônico:"},
            {"IDK_STARTUP_DLG_EMAIL_ADDRESS_LABEL_KEY", KeyEvent.VK_E},
            {"IDS_STARTUP_DLG_INTERNET_CONNECTION_REQUIRED_LABEL", "Uma conexão de Internet é necessária para iniciar uma avaliação."},
            {"IDS_STARTUP_DLG_PLEASE_CONNECT_TO_INTERNET_SPSS_LABEL", "Conecte-se à Internet e reinicie o IBM SPSS Statistics."},
            {"IDS_STARTUP_DLG_PLEASE_CONNECT_TO_INTERNET_MODELER_LABEL", "Conecte-se à Internet e reinicie o IBM SPSS Modeler."},
            {"IDS_STARTUP_DLG_INVALID_EMAIL_ADDRESS", "Endereço de e-mail inválido"},
            {"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_WINDOWS", "Não conseguimos ativar o Assistente de autorização de licença.\nPara obter a licença do produto, feche {0} e ative o Assistente de autorização de licença no grupo de programas do menu Iniciar do Windows para {0}."},
            {"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_MAC", "Não conseguimos ativar o Assistente de autorização de licença.\nPara obter a licença do produto, feche {0} e ative o Assistente de autorização de licença na pasta do aplicativo {0}."},
            {"IDS_STARTUP_DLG_BUY_NOW", "Comprar Agora"},
            {"IDK_STARTUP_DLG_BUY_NOW_KEY", KeyEvent.VK_B},
            {"IDS_STARTUP_DLG_LINKEDIN", "Registrar"},
            {"IDK_STARTUP_DLG_LINKEDIN_KEY", KeyEvent.VK_L},
            {"IDS_STARTUP_DLG_LINKEDIN_IMAGE", "linkedin.png"},
            {"IDS_STARTUP_DLG_LICENSE_PRODUCT", "Licenciar produto"},
            {"IDK_STARTUP_DLG_LICENSE_PRODUCT_KEY", KeyEvent.VK_L},
            {"IDS_STARTUP_DLG_LICENSE_PRODUCT_TOOLTIP", "Clique aqui para iniciar o processo de licenciamento"},
            {"IDS_STARTUP_DLG_START_TRIAL", "Iniciar Avaliação"},
            {"IDK_STARTUP_DLG_START_TRIAL_KEY", KeyEvent.VK_S},
            {"IDS_STARTUP_DLG_CONTINUE_TRIAL", "Continuar avaliação"},
            {"IDK_STARTUP_DLG_CONTINUE_TRIAL_KEY", KeyEvent.VK_T},
            {"IDS_STARTUP_DLG_CONTINUE_TRIAL_EXPIRED", "Continuar"},
            {"IDK_STARTUP_DLG_CONTINUE_TRIAL_EXPIRED_KEY", KeyEvent.VK_T},
            {"IDS_STARTUP_DLG_WIN", "Windows"},
            {"IDS_STARTUP_DLG_MAC", "Apple Macintosh"},
            {"IDS_STARTUP_DLG_LINUX", "Linux"},
            {"IDS_STARTUP_DLG_AIX", "AIX"},
            {"IDS_STARTUP_DLG_HPUX", "HPUX"},
            {"IDS_STARTUP_DLG_SOLARIS", "Solaris"},
            {"IDS_STARTUP_TRIAL_DLG_SPSS_TITLE", "Versão de avaliação do IBM SPSS Statistics"},
            {"IDS_STARTUP_TRIAL_DLG_MODELER_TITLE", "Versão de avaliação do IBM SPSS Modeler"},
            {"IDS_STARTUP_TRIAL_DLG_TRIAL_WILL_EXPIRE_TEXT", "Você tem {1} dias restantes em sua avaliação."},
            {"IDS_STARTUP_TRIAL_DLG_TRIAL_EXPIRED_TEXT", "Sua avaliação do {0} expirou."},
            {"IDS_STARTUP_TRIAL_DLG_TRIAL_EXPIRED_ONE_DAY_TEXT", "Sua avaliação do {0} expirará em 1 dia."},
            {"IDS_STARTUP_TRIAL_DLG_TRIAL_WILL_STOP_FUNCTIONING_SOON_TEXT", "{0} parará de funcionar em breve."},
            {"IDS_STARTUP_TRIAL_DLG_DO_NOT_SHOW_THIS_MESSAGE_AGAIN", "Não mostrar esta caixa de diálogo novamente"},
            {"IDS_STARTUP_TRIAL_DLG_GET_SUPPORT_BUTTON", "Obter suporte para sua versão de avaliação."},
            {"IDS_STARTUP_TRIAL_DLG_GET_SUPPORT_BUTTON", "Obter suporte para sua versão de avaliação."},
            {"IDS_STARTUP_TRIAL_DLG_VIEW_SPSS_TUTORIALS_BUTTON", "Visualizar tutoriais no IBM SPSS Statistics."},
            {"IDS_STARTUP_TRIAL_DLG_VIEW_MODELER_TUTORIALS_BUTTON", "Visualizar tutoriais no IBM SPSS Modeler."},
            {"IDS_STARTUP_TRIAL_DLG_VISIT_ANALYTICS_COMMUNITY_BUTTON", "Visite o IBM SPSS Predictive Analytics Community para obter dicas, sugestões e perguntas mais frequentes."},
            {"IDS_STARTUP_TRIAL_DLG_LINUX_TO_LICENSE_SPSS_STATISTICS_LABEL", "Para obter a licença do SPSS Statistics, feche o cliente e execute o Assistente de autorização de licença."},
            {"IDS_STARTUP_TRIAL_DLG_LINUX_TO_LICENSE_SPSS_MODELER_LABEL", "Para obter a licença do SPSS Modeler, feche o cliente e execute o Assistente de autorização de licença."},

            // Source list selection buttons
            {"IDS_SOURCE_MEASURE_ALL", "Todos"},
            {"IDK_SOURCE_MEASURE_ALL_KEY", KeyEvent.VK_L},

            // Sort by name/label, ascending/descending
            {"IDS_SOURCE_SORT_LABEL", "Ordenar:"},
            {"IDS_SOURCE_SORT_COMBO_ARRY", new String[]{"Nenhum", "Alfanumérico", "Medição"}},
            {"IDS_SOURCE_MEASURE_READIO_NONE", "Nenhum"},
            {"IDK_SOURCE_MEASURE_READIO_NONE_KEY", KeyEvent.VK_N},
            {"IDS_SOURCE_MEASURE_READIO_NAME", "Alfanumérico"},
            {"IDK_SOURCE_MEASURE_READIO_NAME_KEY", KeyEvent.VK_A},
            {"IDS_SOURCE_MEASURE_READIO_MEASURE", "Medição"},
            {"IDK_SOURCE_MEASURE_READIO_MEASURE_KEY", KeyEvent.VK_M},

            {"IDS_SOURCE_SORT_ASCENDING_IMAGE", "ascending.png"},
            {"IDS_SOURCE_SORT_DESCENDING_IMAGE", "descending.png"},
            {"IDS_SOURCE_SORT_SHOW_LABEL_IMAGE", "showLabels.png"},
            {"IDS_SOURCE_SORT_ASCENDING_TOOLTIP", "Usar ordem crescente"},
            {"IDS_SOURCE_SORT_DESCENDING_TOOLTIP", "Usar ordem decrescente"},
            {"IDS_SOURCE_SORT_DISPLAY_NAME_TOOLTIP", "Exibir nomes de campo"},
            {"IDS_SOURCE_SORT_DISPLAY_LABEL_TOOLTIP", "Exibir rótulos de campo"},

            // Scale, Ordinal and Nominal buttons for source selection
            {"IDS_SOURCE_MEASURE_SCALE_TOOLTIP", "Selecionar todos os campos contínuos"},
            {"IDS_SOURCE_MEASURE_NOMINAL_TOOLTIP", "Selecionar todos os campos nominais"},
            {"IDS_SOURCE_MEASURE_ORDINAL_TOOLTIP", "Selecionar todos os campos ordinais"},

            // Clear all field selection
            {"IDS_SOURCE_SELECT_NONE", "Nenhum"},
            {"IDK_SOURCE_SELECT_NONE_KEY", KeyEvent.VK_O},
            {"IDS_SOURCE_SELECT_MULTI_FIELD_IMAGE", "fieldChooser.png"},
            {"IDS_SOURCE_SELECT_DELETE_IMAGE", "delete.png"},

            {"IDS_FORMAT_DATE_STRING1", "dd-mmm-aaaa"},
            {"IDS_FORMAT_DATE_STRING2", "dd-mmm-aa"},
            {"IDS_FORMAT_DATE_STRING3", "mm/dd/aaaa"},
            {"IDS_FORMAT_DATE_STRING4", "mm/dd/aa"},
            {"IDS_FORMAT_DATE_STRING5", "dd.mm.aaaa"},
            {"IDS_FORMAT_DATE_STRING6", "dd.mm.aa"},
            {"IDS_FORMAT_DATE_STRING7", "aaaa/mm/dd"},
            {"IDS_FORMAT_DATE_STRING8", "aa/mm/dd"},
            {"IDS_FORMAT_DATE_STRING9", "aaddd"},
            {"IDS_FORMAT_DATE_STRING10", "aaaaddd"},
            {"IDS_FORMAT_DATE_STRING11", "q Q aaaa"},
            {"IDS_FORMAT_DATE_STRING12", "q Q aa"},
            {"IDS_FORMAT_DATE_STRING13", "mmm aaaa"},
            {"IDS_FORMAT_DATE_STRING14", "mmm aa"},
            {"IDS_FORMAT_DATE_STRING15", "ww WK aaaa"},
            {"IDS_FORMAT_DATE_STRING16", "ww WK aa"},
            {"IDS_FORMAT_DATE_STRING17", "dd-mmm-aaaa hh:mm"},
            {"IDS_FORMAT_DATE_STRING18", "dd-mmm-aaaa hh:mm:ss"},
            {"IDS_FORMAT_DATE_STRING19", "dd-mmm-aaaa hh:mm:ss.ss"},
            {"IDS_FORMAT_DATE_STRING20", "hh:mm"},
            {"IDS_FORMAT_DATE_STRING21", "hh:mm:ss"},
            {"IDS_FORMAT_DATE_STRING22", "hh:mm:ss.ss"},
            {"IDS_FORMAT_DATE_STRING23", "ddd hh:mm"},
            {"IDS_FORMAT_DATE_STRING24", "ddd hh:mm:ss"},
            {"IDS_FORMAT_DATE_STRING25", "ddd hh:mm:ss.ss"},
            {"IDS_FORMAT_DATE_STRING26", "Segunda-feira, terça-feira,..."},
            {"IDS_FORMAT_DATE_STRING27", "Seg, Ter, Qua,..."},
            {"IDS_FORMAT_DATE_STRING28", "Janeiro, Fevereiro,..."},
            {"IDS_FORMAT_DATE_STRING29", "Jan, Fev, Mar,..."},
            {"IDS_FORMAT_DATE_STRING30", "mm:ss"},
            {"IDS_FORMAT_DATE_STRING31", "mm:ss.ss"},
            {"IDS_FORMAT_DATE_STRING32", "aaaa-mm-dd hh:mm"},
            {"IDS_FORMAT_DATE_STRING33", "aaaa-mm-dd hh:mm:ss"},
            {"IDS_FORMAT_DATE_STRING34", "aaaa-mm-dd hh:mm:ss.ss"},

            {"eDEFAULT_ISO_DATETIME", "aaaa-mm-dd hh:mm:ss"},
            {"eDEFAULT_ISO_DATE", "aaaa-mm-dd"},
            {"eDEFAULT_ISO_TIME", "hh:mm:ss"},

            {"IDS_TCM_GATING_DEFINE_DATES_BUTTON", "Definir datas..."},
            {"IDK_TCM_GATING_DEFINE_DATES_BUTTON_KEY", KeyEvent.VK_D},

            {"IDS_HELP_MANUALLY_CHECK_UPDATE_NO_UPDATE_MSG", "O IBM SPSS Statistics Subscription está completamente atualizado."},
            {"IDS_HELP_MANUALLY_CHECK_UPDATE_NO_UPDATE_TITLE", "Atualizar"},
            // Field type images
            {"FieldType.continuous.date_IMAGE", "scaleDateField.png"},
            {"FieldType.continuous.time_IMAGE", "scaleTimeField.png"},
            {"FieldType.continuous.timestamp_IMAGE", "scaleTimestampField.png"},
            {"FieldType.ordinal.string_IMAGE", "ordinalStringField.png"},
            {"FieldType.ordinal.date_IMAGE", "ordinalDateField.png"},
            {"FieldType.ordinal.time_IMAGE", "ordinalTimeField.png"},
            {"FieldType.ordinal.timestamp_IMAGE", "ordinalTimestampField.png"},
            {"FieldType.nominal.string_IMAGE", "nominalStringField.png"},
            {"FieldType.nominal.date_IMAGE", "nominalDateField.png"},
            {"FieldType.nominal.time_IMAGE", "nominalTimeField.png"},
            {"FieldType.nominal.timestamp_IMAGE", "nominalTimestampField.png"},
            {"FieldType.discrete.string_IMAGE", "discreteField.png"},
            {"FieldType.flag.string_IMAGE", "flagStringField.png"},
            {"FieldType.flag.integer_IMAGE", "measureFlag.png"},

            {"IDS_TERM_CONDITIONS_KEY", "Termos e condições"},


    }; // end contents[][] array

    /**
     * Folder holding the image files named by the "_IMAGE" entries. It has no leading slash, so it
     * is a class-path-relative resource path. The trailing slash lets callers append a file name
     * directly, for example IMAGES_DIR + "left_arrow.png".
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/common/res/images/";

    /**
     * Returns the image folder path with its trailing slash. The caller appends the file name
     * taken from an image entry.
     */
    public static String getImageFolder() {
        // The value is a fixed constant, so every call returns the same path. For example, joining
        // it with the "IDS_LEFT_ARROW_IMAGE" value "left_arrow.png" gives
        // "com/qualara/java_client/ui/dialogs/common/res/images/left_arrow.png". That form suits
        // ClassLoader.getResource, which reads the path from the class-path root.
        // Class.getResource resolves a path without a leading slash against the calling class's
        // package instead, so a caller using it would have to add the slash first.
        return IMAGES_DIR;
    }

    /**
     * Base name without a locale suffix, for passing to ResourceBundle.getBundle. It must match
     * this class's package and name minus "_pt_BR", or this variant is never chosen.
     */
    public static String getDefaultResourceBundleName() {
        // The name is a string literal, so a refactoring tool that moves or renames the class
        // leaves it unchanged, and it has to be edited by hand. As an example of the lookup,
        // getBundle with this name and the Locale pt_BR tries the "_pt_BR" class first, which is
        // this one. Its parent is then the "_pt" bundle if one exists, and otherwise the base
        // bundle. A request for pt_PT does not match this class, so it never reaches these values.
        return "com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle";
    }

    /**
     * Returns the shared static array itself, not a copy, so a caller that writes into it changes
     * the data for every later reader.
     */
    @Override
    public Object[][] getContents() {
        // ListResourceBundle calls this once, on the first key lookup, and copies every pair into
        // its own map. Writes made to the array after that do not change what this bundle instance
        // returns. That first load throws NullPointerException if any key or value in the table is
        // null, so every entry must keep a non-null value, including the array-valued ones.
        return contents;
    }
}
