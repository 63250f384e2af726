/*
 * Supplies the Brazilian Portuguese texts for a set of data-validation and unusual-case dialogs as
 * a java.util.ListResourceBundle: one static table of key/value rows, handed to the ResourceBundle
 * machinery through getContents, which indexes it by key when a lookup first runs. IDK_ rows hold
 * integers. IDS_ and ERR_ rows hold strings, except two IDS_ combo rows that hold String arrays,
 * so callers must pick the accessor that matches the key. Two static helpers return the classpath
 * folder for the dialog images and the dotted base name of the bundle family. Nothing changes
 * after class initialization.
 */
package com.qualara.java_client.ui.dialogs.validatedata.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix "_pt_BR" to the base
 * name and instantiating it reflectively, so both the class name and the implicit public
 * no-argument constructor must stay as they are. Renaming the class, or adding a constructor that
 * takes arguments, stops this table from being chosen for that locale. The lookup then silently
 * uses whatever bundle the fallback chain finds, or throws MissingResourceException when none
 * exists. Keys not present in this table are resolved through any parent bundle that getBundle
 * links in, such as a base bundle for the same family.
 */
public class ValidateDataResBundle_pt_BR extends ListResourceBundle {
	/**
	 * The path uses '/' separators rather than dots because classpath resource lookups expect
	 * slash-separated names. It has no leading slash, which fits ClassLoader.getResource;
	 * Class.getResource would instead resolve such a name relative to the calling class's own
	 * package. The trailing slash lets a caller append a bare file name directly. For example,
	 * IMAGES_DIR + "icon.png" yields
	 * "com/qualara/java_client/ui/dialogs/validatedata/res/images/icon.png" with no separator to
	 * add. Dropping that slash would glue the file name onto "images" and break every lookup built
	 * this way.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/validatedata/res/images/";


	/**
	 * Each row must be a two-element array with a String key first. ListResourceBundle casts
	 * row[0] to String when it builds its lookup map, and it throws NullPointerException on a null
	 * key or value. IDK_ values are autoboxed Integers, so getString on them throws
	 * ClassCastException; use getObject. The two combo rows hold String[] and need getStringArray.
	 * Two message texts contain a %s placeholder that must be filled, for example with
	 * String.format, before display. The cases-range message quotes 9223372036854775807, which is
	 * Long.MAX_VALUE. The date labels spell the year with "aaaa" or "aa" and are display text.
	 */
	private static final Object[][] contents = {

		/*  Holds the common format values*/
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
		{"IDS_FORMAT_DATE_STRING20", "aaaa-mm-dd hh:mm"}, 
		{"IDS_FORMAT_DATE_STRING21", "aaaa-mm-dd hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING22", "aaaa-mm-dd hh:mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING23", "mm:ss"},
		{"IDS_FORMAT_DATE_STRING24", "mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING25", "hh:mm"},
		{"IDS_FORMAT_DATE_STRING26", "hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING27", "hh:mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING28", "ddd hh:mm"},
		{"IDS_FORMAT_DATE_STRING29", "ddd hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING30", "ddd hh:mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING31", "Segunda-feira, terça-feira,..."},
		{"IDS_FORMAT_DATE_STRING32", "Seg, Ter, Qua,..."},
		{"IDS_FORMAT_DATE_STRING33", "Janeiro, Fevereiro,..."},
		{"IDS_FORMAT_DATE_STRING34", "Jan, Fev, Mar,..."},

		/* Holds the VLD_* values*/
		{"IDS_VLD_CAPTION", "Validar dados"}, 
		
		/*  Holds the VLD_VD_* values*/
		{"IDS_VLD_VARIABLES_CAPTION", "Variáveis"},
		{"IDS_VLD_VD_VARIABLES_COLON", "Variáveis:"}, 
		{"IDK_VLD_VD_VARIABLES_COLON_KEY", 70},
		{"IDS_VLD_VD_ANALYSIS_VARIABLES_COLON", "Variáveis da análise:"},
		{"IDK_VLD_VD_ANALYSIS_VARIABLES_COLON_KEY", 73},
		{"IDS_VLD_VD_CASE_ID_VAR_COLON", "Variáveis identificadoras de caso:"}, 
		{"IDK_VLD_VD_CASE_ID_VAR_COLON_KEY", 65},
															
		{"ERR_VLD_VD_MIN_SPEC_ALERT", "Selecione uma ou mais variáveis de análise, variáveis de ID do caso ou regras para aplicar aos seus dados."},
				
			
		/* Holds the VLD_BC_* values*/
		{"IDS_VLD_BC_CAPTION", "Verificações básicas"},
		
		{"IDS_VLD_BC_ANALYSIS_VARS_CAPTION", "Variáveis de análise"},
		{"IDS_VLD_BC_FLAG_VAR_CHECK", "Criar flag para variáveis que falharem em qualquer uma das seguintes verificações"},
		{"IDK_VLD_BC_FLAG_VAR_CHECK_KEY", 70},
		
		
		{"IDS_VLD_BC_MAX_MIS_VAL_COLON", "Porcentagem máxima de valores omissos:"},
		{"IDK_VLD_BC_MAX_MIS_VAL_COLON_KEY", 77},
		{"IDS_VLD_BC_ALL_VARS", "(Aplica-se a todas as variáveis)"},
		{"IDS_VLD_BC_MAX_CASES_SINGLE_CAT_COLON", "Porcentagem máxima de casos em uma única categoria:"},
		{"IDK_VLD_BC_MAX_CASES_SINGLE_CAT_COLON_KEY", 65},
		{"IDS_VLD_BC_CAT_VARS_ONLY", "(Aplica-se apenas a variáveis categóricas)"},
		{"IDS_VLD_BC_MAX_CAT_COUNTONE_COLON", "Porcentagem máxima de categorias com contagem de 1:"},
		{"IDK_VLD_BC_MAX_CAT_COUNTONE_COLON_KEY", 84},
		{"IDS_VLD_BC_CAT_VARS_ONLY2", "(Aplica-se apenas a variáveis categóricas)"},
		{"IDS_VLD_BC_MIN_COEF_VAR_COLON", "Coeficiente mínimo de variação:"},
		{"IDK_VLD_BC_MIN_COEF_VAR_COLON_KEY", 70},
		{"IDS_VLD_BC_SACALE_VARS_ONLY", "(Aplica-se apenas a variáveis de escala)"},
		{"IDS_VLD_BC_MIN_STD_DEV_COLON", "Desvio padrão mínimo:"},
		{"IDK_VLD_BC_MIN_STD_DEV_COLON_KEY", 69},
		{"IDS_VLD_BC_SACALE_VARS_ONLY2", "(Aplica-se apenas a variáveis de escala)"},
		{"IDS_VLD_BC_CASE_ID_CAPTION", "Identificadores de caso"},
		{"IDS_VLD_BC_FLAG_INCOMLETE_CHECK", "Criar flag para IDs incompletos"},
		{"IDK_VLD_BC_FLAG_INCOMLETE_CHECK_KEY", 73},
		{"IDS_VLD_BC_FLAG_EMPTY_CHECK", "Criar flag para casos vazios"},
		{"IDK_VLD_BC_FLAG_EMPTY_CHECK_KEY", 86},
		{"IDS_VLD_BC_FLAG_DUPLICATE_CHECK", "Criar flag para IDs duplicados"},
		{"IDK_VLD_BC_FLAG_DUPLICATE_CHECK_KEY", 78},
		{"IDS_VLD_BC_DEFINE_CASES_COLON", "Definir casos por:"},
		{"IDK_VLD_BC_DEFINE_CASES_COLON_KEY", 66},
		{"ERR_VLD_BC_EMPTY_CASE", "Um caso é considerado vazio se todas as variáveis relevantes estiverem omissas ou em branco."},
		{"ERR_VLD_BC_ENTER_VALUE", "Insira um valor."},
		{"ERR_VLD_BC_ENTER_WITHIN_100_VALUE", "Insira um valor positivo que não exceda 100."},	
		{"IDS_VLD_SVR_DEFINE_CASES_COMBO_VALUES", new String[] {"Todas as variáveis no conjunto de dados, exceto variáveis de ID", "Todas as variáveis de análise"}},

		/* Holds the VLD_SVR_* values*/
		{"IDS_VLD_SVR_CAPTION", "Regras de variável única"},
		{"IDS_VLD_SVR_APPLY_RULES", "Para aplicar regras a uma variável, selecione a variável e, em seguida, marque uma ou mais regras."},
		{"IDS_VLD_SVR_SHOWS", "A lista Variáveis de análise mostra distribuições de valores não omissos com base em uma verificação dos dados. A lista Regras mostra todas as regras que podem ser aplicadas às variáveis selecionadas."},
		{"IDS_VLD_SVR_ANALYSIS_VARS_COLON", "Variáveis da análise:"},
		{"IDK_VLD_SVR_ANALYSIS_VARS_COLON_KEY", 73},
		{"IDS_VLD_SVR_HEADER_VARIABLE", "Variável"},
		{"IDS_VLD_SVR_HEADER_DISTRIBUTION", "Distribuição"},
		{"IDS_VLD_SVR_HEADER_MINIMUM", "Mínimo"},
		{"IDS_VLD_SVR_HEADER_MAXIMUM", "Máximo"},
		{"IDS_VLD_SVR_HEADER_RULES", "Regras"},
		{"IDS_VLD_SVR_RULES_COLON", "Regras:"},
		{"IDK_VLD_SVR_RULES_COLON_KEY", 67},
		{"IDS_VLD_SVR_HEADER_APPLY", "Aplicar"},
		{"IDS_VLD_SVR_HEADER_NAME", "Nome"},
		{"IDS_VLD_SVR_DISPLAY_COLON", "Exibir:"},
		{"IDK_VLD_SVR_DISPLAY_COLON_KEY", 78},
		{"IDS_VLD_SVR_CASES_SCANNED", "Casos verificados: n"},
		{"IDS_VLD_SVR_DEFINE_RULES_3DOT", "Definir regras..."},
		{"IDK_VLD_SVR_DEFINE_RULES_3DOT_KEY", 70},
		{"IDS_VLD_SVR_VAR_DISTRIBUTIONS", "Distribuições de variável"},
		{"IDS_VLD_SVR_LIMIT_NUMBER", "Limitar número de casos verificados"},
		{"IDK_VLD_SVR_LIMIT_NUMBER_KEY", 76},
		{"IDS_VLD_SVR_CASES_COLON", "Casos:"},
		{"IDK_VLD_SVR_CASES_COLON_KEY", 65},
		{"IDS_VLD_SVR_RESCAN", "Verificar novamente"},
		{"IDK_VLD_SVR_RESCAN_KEY", 69},
		{"IDS_VLD_SVR_LIMIT_SCANNED", "Limitar o número de casos verificados não afeta quantos casos são validados."},
		{"IDS_VLD_SVR_DELETE_EXISTING_LINKS", "Excluir ligações existentes entre variáveis e regras"},
		{"IDS_VLD_SVR_REDEFINE_LINKS_COMMENT", "Re(definir) ligações existentes entre variáveis e regras"},
		{"IDS_VLD_SVR_DELETE_SINGLE_VAR_RULES_COMMENT", "Excluir regras de validação de variável única existentes"},
		{"IDS_VLD_SVR_REDIFINE_SINGLE_RULES_COMMENT", "(Re)definir regras de validação de variável única"},
		{"ERR_VLD_SVR_ENTER_POSITIVE", "Insira um número positivo de casos"},
		{"IDS_VLD_SVR_DISPLAY_COMBO_VALUES", new String[] {"Todas as variáveis", "Variáveis numéricas", "Variáveis de sequência de caracteres", "Variáveis de data"}},
		{"IDS_VLD_SVR_NO_RULES_SHOWN", "Nenhuma regra é mostrada porque as variáveis selecionadas têm tipos de dados diferentes"},
		{"ERR_VLD_SVR_ENTER_VALID_CASES_RANGE", "O número de casos inseridos era maior que o máximo permitido. O valor máximo (9223372036854775807) será usado no lugar."},
		{"IDS_VLD_UNLABELED_VALUE_DESC", "Como as variáveis de sequência de caracteres longa não têm rótulos de valor, você deve sempre marcar esta opção para essas variáveis."},
		

		
		/* Holds the VLD_CVR_* values*/
		{"IDS_VLD_CVR_CAPTION", "Regras de variável cruzada"},
		{"IDS_VLD_CVR_RULES_COLON", "Regras:"},
		{"IDK_VLD_CVR_RULES_COLON_KEY", 67},
		{"IDS_VLD_CVR_HEADER_APPLY", "Aplicar"},
		{"IDS_VLD_CVR_HEADER_NAME", "Nome"},
		{"IDS_VLD_CVR_HEADER_EXPRESSION", "Expressão"},
		{"IDS_VLD_CVR_PRESS_DEFINE", "Clique no botão Definir regras para definir as regras de variáveis cruzadas."},
		{"IDS_VLD_CVR_DEFINE_RULES_3DOT", "Definir regras..."},
		{"IDK_VLD_CVR_DEFINE_RULES_3DOT_KEY", 78},
		{"IDS_VLD_CVR_EXISTING_CROSS_RULES_COMMENT", "Excluir regras de validação de variável cruzada existentes"},
		{"IDS_VLD_CVR_REDEFINE_CROSS_RULES_COMMENT", "(Re)definir regras de validação de variável cruzada"},


		/* Holds the VLD_OUT_* values*/
		{"IDS_VLD_OUT_CAPTION", "Saída"},
		{"IDS_VLD_OUT_REPORT_CAPTION", "Relatório por caso"},
		{"IDS_VLD_OUT_LISTALL_CHECK", "Listar violações de regra de validação por caso"},
		{"IDK_VLD_OUT_LISTALL_CHECK_KEY", 76},

		{"IDS_VLD_OUT_MIN_VIOL_COLON", "Número mínimo de violações para um caso a ser incluído:"},
		{"IDK_VLD_OUT_MIN_VIOL_COLON_KEY", 77},
		{"IDS_VLD_OUT_MAXCASES_COLON", "N\u00famero m\u00e1ximo de casos no relat\u00f3rio:"},

		{"IDK_VLD_OUT_MAXCASES_COLON_KEY", 88},
		{"IDS_VLD_OUT_SINGLE_VALIDATION_CAPTION", "Regras de validação de variável única"},
		{"IDS_VLD_OUT_SUM_VIOL_VAR_CHECK", "Sumarizar violações por variável de análise"},
		{"IDK_VLD_OUT_SUM_VIOL_VAR_CHECK_KEY", 73},
		{"IDS_VLD_OUT_SUM_VIOL_RULE_CHECK", "Sumarizar violações por regra"},
		{"IDK_VLD_OUT_SUM_VIOL_RULE_CHECK_KEY", 82},
		{"IDS_VLD_OUT_DISPLAY_CHECK", "Exibir estatísticas descritivas para variáveis de análise"},
		{"IDK_VLD_OUT_DISPLAY_CHECK_KEY", 78},
		{"IDS_VLD_OUT_MOVE_CHECK", "Mover casos com violações de regra de validação para a parte superior do conjunto de dados ativo"},
		{"IDK_VLD_OUT_MOVE_CHECK_KEY", 70},
		{"IDS_VLD_MARK_RULE_OUT_COMMENT", "Marcar variáveis de resultado de regra como no dicionário de dados do SPSS Statistics"},
		{"IDS_VLD_LABEL_INVALID", "Inválido"},
		{"IDS_VLD_LABEL_VALID", "Válido"},
		{"IDS_VLD_VALDATA_SYN_COMMENT", "Validar dados"},
		{"IDS_VLD_SUMCAT_COMMENT", "Sumarizações de variáveis de análise categóricas"},
		{"IDS_VLD_SUMSCALE_COMMENT", "Sumarizações de variáveis de análise de escala"},
		{"ERR_VLD_OUT_ENTER_POSITIVE_INT", "Insira um número inteiro positivo."},
		{"ERR_VLD_OUT_ENTER_WITHIN_1000_VALUE", "Insira um número inteiro positivo que não exceda 1000."},

		/* Holds the VLD_SAVE_* values*/
		{"IDS_VLD_SAVE_CAPTION", "Salvar"},
		{"IDS_VLD_SAVE_VARS_COLON", "Variáveis de sumarização:"},
		{"IDK_VLD_SAVE_VARS_COLON_KEY", 69},
		{"IDS_VLD_SAVE_HEADER_DESC", "Descrição"},
		{"IDS_VLD_SAVE_HEADER_SAVE", "Salvar"},
		{"IDS_VLD_SAVE_HEADER_NAME", "Nome"},
		{"IDS_VLD_SAVE_REPLACE", "Substituir variáveis de sumarização existentes"},
		{"IDK_VLD_SAVE_REPLACE_KEY", 86},
		{"IDS_VLD_SAVE_INDICATOR", "Salvar variáveis indicadoras que registram todas as violações de regra de validação"},
		{"IDK_VLD_SAVE_INDICATOR_KEY", 73},
		{"IDS_VLD_SAVE_VARS_TELL", "As variáveis indicam se um determinado valor de dados ou combinação de valores violou uma regra de validação."},
		{"IDS_VLD_SAVE_FACILITATE", "As variáveis podem facilitar a limpeza e investigação de seus dados. No entanto, dependendo do número de regras aplicadas, essa opção pode incluir muitas variáveis no conjunto de dados ativo."},
										
		{"IDS_VLD_SAVE_NUMBER_VARS", "Número total de variáveis que serão salvas: "},
		{"IDS_VLD_SAVE_EMPTYCASE_DESC", "Indicador de caso vazio"},
		{"IDS_VLD_SAVE_EMPTYCASE_NAME", "EmptyCase"},
		{"IDS_VLD_SAVE_DUP_ID_DESC", "ID de grupo duplicado"},
		{"IDS_VLD_SAVE_DUP_ID_NAME", "DuplicateIDGroup"},
		{"IDS_VLD_SAVE_INCOMPL_ID_DESC", "Indicador de ID incompleto"},
		{"IDS_VLD_SAVE_INCOMPL_ID_NAME", "IncompleteID"},
		{"IDS_VLD_SAVE_VIOLATIONS_DESC", "Violações da regra de validação (contagem total)"},
		{"IDS_VLD_SAVE_VIOLATIONS_NAME", "ValidationRuleViolations"},
		{"ERR_VLD_SAVE_REPLACE_VARS", "Substituir variáveis de sumarização existentes?"},

		/* Holds the VLD_SVAR_* values*/
		{"IDS_VLD_SVAR_RULE_TITLE", "Validar dados: definir regras de validação"},
		{"IDS_VLD_SVAR_SINGLE_RUES_TAB_CAPTION", "Regras de variável única"},

		/* Holds the VLD_CVAR_* values*/
		{"IDS_VLD_CVAR_RULE_TITLE", "Validar dados: definir regras de validação"},
		{"IDS_VLD_CVAR_SINGLE_RUES_TAB_CAPTION", "Regras de variável cruzada"},

		/* Import predefined validation rules */		
		{"IDS_LOAD_PREDEF_VALID_RULES_TITLE", "Carregar regras de validação predefinidas"},
		{"IDK_LOAD_PREDEF_VALID_RULES_TITLE_KEY", 76},
		{"IDS_PREDEF_RULES_EXIST_MESG_TEXT", "As regras de validação serão carregadas no diretório de instalação do SPSS Statistics.\n\nArquivo:  %s\n\nÉ possível aplicar as regras a seus dados usando o diálogo Validar dados ou usá-las como um ponto de início para definir suas próprias regras.\n\nQualquer regra de validação de variável única existente no conjunto de dados ativo será substituída."},
		{"ERR_PREDEF_RULES_DO_NOT_EXIST_MESG", "As regras predefinidas não podem ser carregadas porque o arquivo que contém as regras predefinidas não existe no diretório de instalação do SPSS Statistics.\n\nArquivo:  %s"},

		/* Define Rules dialog constants */
		{"IDS_DEFINE_RULES_TITLE", "Definir regras de validação"},
		{"IDS_DEFINE_RULES_COPY_OF_PART1", "Copiar"},
		{"IDS_DEFINE_RULES_COPY_OF_PART2", " de "},
		{"IDS_RULES_TABLE_TITLE", "Regras:"},
		{"IDK_RULES_TABLE_TITLE_KEY", 82},
		{"IDS_RULE_DEFINITION", "Definição de regra"},
		{"IDS_RULE_NAME", "Nome:"},
		{"IDK_RULE_NAME_KEY", 77},
		{"IDS_RULE_TYPE", "Tipo:"},
		{"IDK_RULE_TYPE_KEY", 84},
		{"IDS_RULE_DATE_FORMAT", "Formato:"},
		{"IDK_RULE_DATE_FORMAT_KEY", 70},
		{"IDS_RULE_VALID_VALUES", "Valores válidos:"},
		{"IDK_RULE_VALID_VALUES_KEY", 70},
		{"IDS_RULE_MINIMUM", "Mínimo:"},
		{"IDK_RULE_MINIMUM_KEY", 73},
		{"IDS_RULE_MAXIMUM", "Máximo:"},
		{"IDK_RULE_MAXIMUM_KEY", 88},
		{"IDS_RULE_VALID_VALUES_MESSAGE_TEXT", "Especifique um valor mínimo, valor máximo ou ambos. Se nenhum for especificado, todos os valores são considerados como dentro do intervalo."},
		{"IDS_ALLOW_UNLABELED_VALUES", "Permitir valores não rotulados dentro do intervalo"},
		{"IDK_ALLOW_UNLABELED_VALUES_KEY", 73},
		{"IDS_ALLOW_NONINTEGER_VALUES", "Permitir valores de número não inteiro dentro do intervalo"},
		{"IDK_ALLOW_NONINTEGER_VALUES_KEY", 85},
		{"IDS_VALID_VALUES_VALUES", "Valores:"},
		{"IDK_VALID_VALUES_VALUES_KEY", 76},
		{"IDS_IGNORE_CASE_CHECKING_VALUES", "Ignorar caso ao verificar valores"},
		{"IDK_IGNORE_CASE_CHECKING_VALUES_KEY", 73},
		{"IDS_ALLOW_USER_MISSING_VALUES", "Permitir valores omissos de usuário"},
		{"IDK_ALLOW_USER_MISSING_VALUES_KEY", 87},
		{"IDS_ALLOW_SYSTEM_MISSING_VALUES", "Permitir valores omissos do sistema"},
		{"IDK_ALLOW_SYSTEM_MISSING_VALUES_KEY", 89},
		{"IDS_ALLOW_BLANK_VALUES", "Permitir valores em branco"},
		{"IDK_ALLOW_BLANK_VALUES_KEY", 66},
		{"IDS_SINGLE_NEW_RULE", "Novo"},
		{"IDK_SINGLE_NEW_RULE_KEY", 78},
		{"IDS_SINGLE_DUPLICATE_RULE", "Duplicar"},
		{"IDK_SINGLE_DUPLICATE_RULE_KEY", 67},
		{"IDS_SINGLE_DELETE_RULE", "Excluir"},
		{"IDK_SINGLE_DELETE_RULE_KEY", 78},
		{"IDS_SINGLE_VARIABLE_RULES_TAB_TITLE", "Regras de variável única"},
		{"IDS_SINGLE_VARIABLE_RULE_DEFAULT_NAME", "SingleVarRule "},
		{"IDS_SINGLE_VARIABLE_RULE_NUMERIC_TYPE", "Numérico"},
		{"IDS_SINGLE_VARIABLE_RULE_STRING_TYPE", "Sequência de caracteres"},
		{"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "Data"},
		{"IDS_VALID_VALUE_WITHIN_RANGE", "Dentro de um intervalo"},
		{"IDS_VALID_VALUE_WITHIN_LIST", "Em uma lista"},
		{"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "Data"},
		{"IDS_RULE_NAME_COLOUMN", "Nome"},
		{"IDS_RULE_TYPE_COLOUMN", "Tipo"},
		{"ERR_RULE_NAME_ERROR", "Insira um nome exclusivo para a regra."},
		{"ERR_RULE_VALUE_ERROR", "Os valores devem ser consistentes com o tipo e formato da regra."},
		{"ERR_GRID_EMPTY_ERROR", "Pelo menos um valor deve ser definido na grade."},
		{"ERR_MIN_MAX_ERROR", "O valor mínimo não pode exceder o valor máximo."},
		{"ERR_CLEAR_GRID_MESSAGE", "Limpar células de grade?"},
		{"ERR_RULE_IS_LINKED", "A regra está ligada a uma ou mais variáveis. Todas as ligações que envolvem a regra serão limpas."},
		{"IDS_DEFRULES_CVR_EXISTING_CROSS_RULES_COMMENT", "Excluir regras de validação de variável cruzada existentes"},
		{"IDS_DEFRULES_CVR_REDEFINE_CROSS_RULES_COMMENT", "(Re)definir regras de validação de variável cruzada"},
		{"IDS_DEFRULES_SVR_DELETE_SINGLE_VAR_RULES_COMMENT", "Excluir regras de validação de variável única existentes"},
		{"IDS_DEFRULES_SVR_REDIFINE_SINGLE_RULES_COMMENT", "(Re)definir regras de validação de variável única"},
		{"IDS_DEFRULES_SVR_DELETE_EXISTING_LINKS", "Excluir ligações existentes entre variáveis e regras"},
		{"IDS_DEFRULES_SVR_REDEFINE_LINKS_COMMENT", "Re(definir) ligações existentes entre variáveis e regras"},
		{"IDS_CROSS_NEW_RULE", "Novo"},
		{"IDK_CROSS_NEW_RULE_KEY", 78},
		{"IDS_CROSS_DUPLICATE_RULE", "Duplicar"},
		{"IDK_CROSS_DUPLICATE_RULE_KEY", 80},
		{"IDS_CROSS_DELETE_RULE", "Excluir"},
		{"IDK_CROSS_DELETE_RULE_KEY", 78},
		{"IDS_CROSS_VARIABLE_RULES_TAB_TITLE", "Regras de variável cruzada"},
		{"IDS_LOGICAL_EXPRESSION", "Expressão lógica (deve avaliar para 1 para um caso inválido):"},
		{"IDK_LOGICAL_EXPRESSION_KEY", 76},
		{"IDS_SOURCE_VARIABLES", "Variáveis:"},
		{"IDK_SOURCE_VARIABLES_KEY", 70},
		{"IDS_INSERT_BUTTON_VARIABLES", "Inserir"},
		{"IDK_INSERT_BUTTON_VARIABLES_KEY", 69},
		{"IDS_INSERT_BUTTON_FUNCTIONS", "Inserir"},
		{"IDK_INSERT_BUTTON_FUNCTIONS_KEY", 84},
		{"IDS_FUNCTIONS_AND_SPECIAL_VARIABLES", "Funções e variáveis especiais"},
		{"IDS_FUNCTIONS_TITLE", "Função:"},
		{"IDK_FUNCTIONS_TITLE_KEY", 70},
		{"IDS_DISPLAY_GROUP", "Exibir:"},
		{"IDK_DISPLAY_GROUP_KEY", 89},
		{"IDS_DESCRIPTION_TITLE", "Descrição:"},
		{"IDK_DESCRIPTION_TITLE_KEY", 65},
		{"IDS_CROSS_VARIABLE_RULE_DEFAULT_NAME", "CrossVarRule "},

		//Identify Unusual cases
		{"IDS_IDENTIFY_UNUSUAL_CASES_SYNTAX_TITLE", "Identificar casos incomuns"},
		{"IDS_IDENTIFY_UNUSUAL_CASES", "Identificar casos incomuns"},
		{"IDS_IDENTIFY_UNUSUAL_VARIABLES_CAPTION", "Variáveis"},
		{"IDS_IDENTIFY_UNUSUAL_OUTPUT_CAPTION", "Saída"},
		{"IDS_IDENTIFY_UNUSUAL_SAVE_CAPTION", "Salvar"},
		{"IDS_IDENTIFY_UNUSUAL_MIS_VAL_CAPTION", "Valores omissos"},
		{"IDS_IDENTIFY_UNUSUAL_OPTIONS_CAPTION", "Opções"},
	
		//Unusual Cases Variables 
		{"IDS_ANALYSIS_VARIABLES", "Variáveis da análise:"},
		{"IDK_ANALYSIS_VARIABLES_KEY", 73},
		{"IDS_VARIABLES", "Variáveis:"},
		{"IDK_VARIABLES_KEY", 70},
		{"IDS_CASE_IDENTIFIER_VARIABLES", "Variável Identificadora de Caso:"},
		{"IDK_CASE_IDENTIFIER_VARIABLES_KEY", 65},
		{"IDS_MEASUREMENT_LABELS", "Para mudar o nível de medição de uma variável, clique com o botão direito nela na lista Variáveis."},

		//Unusual Cases Output
		{"IDS_LIST_UNUSUAL_CHECK", "Lista de casos incomuns e motivos pelos quais eles são considerados incomuns"},
		{"IDK_LIST_UNUSUAL_CHECK_KEY", 76},
		{"IDS_SUMMARIES", "Resumos"},
		{"IDS_PEER_GROUP_NORMS_CHECK", "Normas de grupo de peers"},
		{"IDK_PEER_GROUP_NORMS_CHECK_KEY", 86},
		{"IDS_ANOMALY_INDICES_CHECK", "Índices de anomalia"},
		{"IDK_ANOMALY_INDICES_CHECK_KEY", 73},
		{"IDS_REASON_OCCURENCE_CHECK", "Ocorrência de motivo por variável de análise"},
		{"IDK_REASON_OCCURENCE_CHECK_KEY", 69},
		{"IDS_CASE_PROCESSED_CHECK", "Caso processado"},
		{"IDK_CASE_PROCESSED_CHECK_KEY", 65},
		{"IDS_PEER_GROUP_NORMS_LABEL", "Os grupos de peers são grupos de casos que possuem valores semelhantes para variáveis de análise. Esta opção exibe as distribuições de variáveis de análise por grupo de peers."},
		{"IDS_ANOMALY_INDICES_LABEL", "O índice de anomalia mede quão incomum é um caso com relação a seu grupo de peers. Esta opção exibe a distribuição de valores de índice de anomalia entre casos incomuns."},
		{"IDS_REASON_OCCURENCE_LABEL", "Relata com que frequência cada variável de análise foi responsável por um caso considerado incomum."},
		{"IDS_CASE_PROCESSED_LABEL", "Sumariza a distribuição de casos incluídos e excluídos da análise."},
		{"ERR_OUTPUT_ERROR", "Nenhuma saída foi solicitada, selecione um ou mais itens na guia Saída ou Salvar"},

		//Unusual Cases Save
		{"IDS_SAVE_VARIABLES", "Salvar variáveis"},
		{"IDS_ANOMALY_INDEX_CHECK", "Índice de anomalia"},
		{"IDK_ANOMALY_INDEX_CHECK_KEY", 73},
		{"IDS_PEER_GROUPS_CHECK", "Grupos de peers"},
		{"IDK_PEER_GROUPS_CHECK_KEY", 86},
		{"IDS_REASONS_CHECK", "Motivos"},
		{"IDK_REASONS_CHECK_KEY", 69},
		{"IDS_REPLACE_CHECK", "Substituir variáveis existentes que têm o mesmo nome ou nome raiz"},
		{"IDK_REPLACE_CHECK_KEY", 65},
		{"IDS_ANOMALY_INDEX_LABEL", "Mede a singularidade de cada caso com relação ao seu grupo de peers."},
		{"IDS_PEER_GROUPS_LABEL", "Três variáveis são salvas por grupo de peers: ID, contagem de caso e tamanho como uma porcentagem dos casos na análise."},
		{"IDS_REASONS_LABEL", "Quatro variáveis são salvas por motivo: variável de nome do motivo, variável de valor do motivo, norma de grupo de peers e medida de impacto para a variável de motivo."},
		{"IDS_EXPORT_MODEL_FILE", "Exportar arquivo de modelo"},
		{"IDS_FILE_LABEL", "Arquivo:"},
		{"IDK_FILE_LABEL_KEY", 70},
		{"IDS_BROWSE_BUTTON", "Procurar..."},
		{"IDK_BROWSE_BUTTON_KEY", 66},
		{"IDS_ANOMALY_NAME_LABEL", "Nome:"},
		{"IDK_ANOMALY_NAME_LABEL_KEY", 78},
		{"IDS_PEER_ROOT_NAME_LABEL", "Nome raiz:"},
		{"IDK_PEER_ROOT_NAME_LABEL_KEY", 79},
		{"IDS_REASONS_ROOT_NAME_LABEL", "Nome raiz:"},
		{"IDK_REASONS_ROOT_NAME_LABEL_KEY", 84},
		{"ERR_UNUSUAL_INVALID_SPSSNAME", "Insira um nome de variável válido."},
		{"IDS_FILE_CHOOSER_TITLE", "Especificar arquivo do modelo"},
		{"IDS_FILE_CHOOSER_FILE_DESC", "Linguagem de marcação extensível (*.xml)"},
		{"IDS_FILE_CHOOSER_FILE_EXT", "xml"},
		{"IDS_UNUSUAL_REPLACE_DUP_VAR_LABEL", "As seguintes variáveis serão substituídas:"},

		//Unusual Cases Missing Values
		{"IDS_EXCLUDE_MISSING_VAL", "Excluir valores omissos da análise"},
		{"IDK_EXCLUDE_MISSING_VAL_KEY", 86},
		{"IDS_EXCLUDE_MISSING_VAL_LABEL", "Valores omissos de usuário e do sistema são excluídos."},
		{"IDS_INCLUDE_MISSING_VAL", "Incluir valores omissos na análise"},
		{"IDK_INCLUDE_MISSING_VAL_KEY", 73},
		{"IDS_INCLUDE_MISSING_VAL_LABEL", "Para variáveis de escala, os valores omissos de usuário e do sistema são substituídos pela média global da variável. Para variáveis categóricas, os valores omissos de usuário e do sistema são combinados e incluídos na análise como uma categoria."},
		{"IDS_USE_PROPORTION_CHECK", "Usar proporção de valores omissos por caso como variável de análise"},
		{"IDK_USE_PROPORTION_CHECK_KEY", 67},

		//Unusual Cases Options
		{"IDS_UNUSUAL_OPTIONS_CRITERIA_CAPTION", "Critérios para identificar casos incomuns"},
		{"IDS_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO", "Porcentagem de casos com os maiores valores de índice de anomalia"},
		{"IDK_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO_KEY", 86},
		{"IDS_UNUSUAL_OPTIONS_PERCENT_COLON", "Porcentagem:"},
		{"IDK_UNUSUAL_OPTIONS_PERCENT_COLON_KEY", 85},
		{"IDS_UNUSUAL_OPTIONS_FIXED_RADIO", "Número fixo de casos com os maiores valores de índice de anomalia"},
		{"IDK_UNUSUAL_OPTIONS_FIXED_RADIO_KEY", 70},
		{"IDS_UNUSUAL_OPTIONS_NUMBER", "Número:"},
		{"IDK_UNUSUAL_OPTIONS_NUMBER_KEY", 66},
		{"IDS_UNUSUAL_OPTIONS_IDENTIFY_CHECK", "Identificar apenas casos cujo valor de índice de anomalia atende ou excede um valor mínimo"},
		{"IDK_UNUSUAL_OPTIONS_IDENTIFY_CHECK_KEY", 73},
		{"IDS_UNUSUAL_OPTIONS_CUTOFF_COLON", "Corte:"},
		{"IDK_UNUSUAL_OPTIONS_CUTOFF_COLON_KEY", 84},
		{"IDS_UNUSUAL_OPTIONS_MAX_REASONS_COLON", "Número máximo de motivos:"},
		{"IDK_UNUSUAL_OPTIONS_MAX_REASONS_COLON_KEY", 88},
		{"IDS_UNUSUAL_OPTIONS_SPECIFY_TEXT", "Especifique o número de motivos relatados na saída e incluídos no conjunto de dados ativo, se as variáveis de razão forem salvas. O valor é ajustado para baixo se ele excede o número de variáveis de análise."},
		{"IDS_UNUSUAL_OPTIONS_NUMBER_CAPTION", "Número de grupos de peers"},
		{"IDS_UNUSUAL_OPTIONS_MIN_COLON", "Mínimo:"},
		{"IDK_UNUSUAL_OPTIONS_MIN_COLON_KEY", 78},
		{"IDS_UNUSUAL_OPTIONS_MAX_COLON", "Máximo:"},
		{"IDK_UNUSUAL_OPTIONS_MAX_COLON_KEY", 77},
		{"ERR_UNUSUAL_OPTIONS_PERCENTAGE_ERROR", "Insira um valor positivo que não exceda 100."},
		{"ERR_UNUSUAL_OPTIONS_INTEGER_ERROR", "Insira um número inteiro positivo."},
		{"ERR_UNUSUAL_OPTIONS_MINMAX_ERROR", "O valor mínimo não pode exceder o valor máximo."},
		{"ERR_UNUSUAL_OPTIONS_MAX_REASON_ERROR", "Insira um valor que não exceda 100."},
		{"ERR_UNUSUAL_OPTIONS_CUTOFF_ERROR", "Insira um valor positivo."},
		{"ERR_UNUSUAL_OPTIONS_REASON_ERROR", "Insira um valor."},
	};


	/** Returns the image directory where resources such as icons
	 *  for the GUI are stored
	 *  @return the classpath-relative path of the image folder
	 */
	public static String getImageFolder()
	{
		// Returns the same constant String on every call. Because the method is static, callers
		// can resolve image paths without loading or instantiating any bundle. The result is
		// independent of the locale picked by getBundle: every caller that uses it reaches the
		// same images folder, however the text lookup itself was resolved. Callers that need a
		// full path concatenate an image file name onto this value, relying on the trailing slash
		// described at the field.
		return IMAGES_DIR;
	}
	
	/**
	 * Gives callers the family base name without hard-coding it, so they can pass it to
	 * ResourceBundle.getBundle together with a Locale. For a Locale of pt_BR, getBundle tries the
	 * class named by this string plus "_pt_BR", which is this class. Keeping the name in one place
	 * lets every loader of the family agree on it. Because the method is static, a caller does not
	 * need an already loaded bundle to learn which family to load.
	 */
	public static String getDefaultResourceBundleName()
	{
		// The value is this class's fully qualified name without the "_pt_BR" suffix, in dotted
		// form as getBundle expects for class-based bundles. If the package or the root class name
		// changes, this literal must change with it. Otherwise getBundle searches under a name
		// that matches no class and throws MissingResourceException, unless it finds some other
		// bundle under that stale name. The literal must stay in step with the package declaration
		// at the top of the class.
		return "com.qualara.java_client.ui.dialogs.validatedata.res.ValidateDataResBundle";
	}


	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy, so every instance of this bundle
		// hands out the same table. ListResourceBundle calls this method when it first needs its
		// key map, on the first handleGetObject or key-set request, and then answers later lookups
		// from that map. Code that calls getContents directly and writes into the returned rows
		// therefore changes the one table that all instances share. Rows are read in order while
		// the map is built.
		return contents;
	}

}
