/*
 * Supplies the Brazilian Portuguese text, file-type lists, image file names and integer letter
 * codes for a multi-step geospatial modelling wizard, held as one fixed table of key and value
 * pairs. The standard resource-bundle lookup reads that table through getContents, and callers
 * then fetch single values by key instead of touching the array. Two static helpers return the
 * image folder path and the base bundle name. A caller can join the folder with an image-name
 * value from the table, or pass the base name to the bundle loader, without first holding an
 * instance of this class.
 */
package com.qualara.java_client.ui.dialogs.STEM.res;

import java.util.ListResourceBundle;

/**
 * The loader finds this class because its full name is the base name plus the "_pt_BR" suffix, and
 * it creates the instance through the implicit public no-argument constructor, so that constructor
 * must stay accessible. A key missing here is looked up next in the less specific bundles of the
 * chain, such as a "_pt" variant and then the base bundle, if those exist.
 */
public class STEMResBundle_pt_BR extends ListResourceBundle
{
	/**
	 * Path to the images for the wizard
	 */
    private final static String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/STEM/res/images/";
    /**
     * The path uses slashes, not dots, and ends with a slash. That lets a file name from this
     * bundle be appended directly: IMAGES_DIR + "wizardLogo.png" gives
     * "com/qualara/java_client/ui/dialogs/STEM/res/images/wizardLogo.png".
     */
    public static String getImageFolder() {
    	// The folder is in slash form because it names a resource path rather than a class. It is
    	// this class's package directory followed by "images/", so the image files are expected
    	// beside this class in that subfolder.
    	return IMAGES_DIR;
    }

    /**
     * The dotted base name must match this class's package and its simple name without the locale
     * suffix, because ROOT_NAME + "_pt_BR" has to equal this class's full name. If either one is
     * renamed or moved without the other, a Brazilian Portuguese lookup misses this class and
     * silently falls back to a less specific bundle.
     */
    private final static String ROOT_NAME = "com.qualara.java_client.ui.dialogs.STEM.res.STEMResBundle";

    /**
     * Static so that a caller can get the name before any bundle is loaded. It returns the base
     * name and not this class's own name, so the loader can choose the locale variant itself.
     */
    public static String getDefaultResourceBundleName() {
    	// The same base name serves every locale variant, because the loader appends the locale
    	// suffix. For example, a Brazilian Portuguese locale resolves to this class, while a
    	// locale with no matching variant falls through to the base bundle.
    	return ROOT_NAME;
    }

	/**
	 * Each row holds a String key at index 0 and its value at index 1. A value is plain text, a
	 * String array, or an Integer built from a char, which stores that character's code: new
	 * Integer('M') holds 77 and Integer.valueOf('D') holds 68. Each key must be read with the
	 * matching accessor, because getString casts to String and throws ClassCastException on an
	 * Integer or array row. Paired arrays, such as a filter list and its extension list, have
	 * equal lengths and line up by index: "(*.dbf)" sits at index 1 beside ".dbf".
	 */
	private static final Object[][] contents = new Object[][]
	  {

			{"IDS_STEM_DATA_PREP_TITLE", "Preparar Mapas para Modelagem Temporal Espacial"},
            {"IDS_STEM_MAPS_TAB_TITLE", "Mapas"},
            {"IDS_STEM_FIELDS_TAB_TITLE", "Campos"},
            {"IDS_STEMP_SETTTINGS_TAB_TITLE", "Configura\u00e7\u00f5es"},

			{"IDS_STEM_MAPS_MAP_TABLE_LABEL", "Mapas:"},
			{"IDK_STEM_MAPS_MAP_TABLE_LABEL_KEY", new Integer('M')},

			{"IDS_STEM_MAPS_MAP_TABLE_HEADER_ARRARY", new String[]{"Nome do Mapa","Atributos", "Coment\u00e1rios"}},

			{"IDS_STEM_FIELDS_DATA_TABLE_LABEL", "Campos em"},
			{"IDK_STEM_FIELDS_DATA_TABLE_LABEL_KEY", new Integer('F')},
			{"IDS_STEM_FIELDS_DATA_TABLE_HEADER_ARRARY", new String[]{"Manter","campos", "Valores"}},

			{"IDS_STEM_FIELDS_DATA_FILE_FILTER_ARRY", new String[]{"(*.csv)", "(*.dbf)", "(*.proj)", "(*.sav)"}},
			{"IDS_STEM_FIELDS_DATA_FILE_EXT_ARRY", new String[]{".csv", ".dbf", ".proj", ".sav"}},
			{"IDS_STEM_FIELDS_OPEN_DATA_FILE_TITLE", "Abrir um Arquivo de Atributo de Dados"},

			{"IDS_STEM_WIZARD_DLG_TITLE", "Assistente do STEM"},

			{"IDS_STEM_STEP_ONE_TITLE", "Assistente de Modelagem Geoespacial"},

			{"IDS_STEM_STEP_ONE_INFO", "Bem-vindo ao Assistente de Modelagem Geoespacial \n\n"+
							"Com esse assistente, \u00e9 poss\u00edvel criar modelos que incorporam informa\u00e7\u00f5es geoespaciais (mapas) " +
							"em modelos de associa\u00e7\u00e3o e de s\u00e9ries temporais."},
			{"IDS_STEM_STEP_ONE_IMAGE", "wizardLogo.png"},
			{"IDS_STEM_STEP_ONE_WHAT_TO_DO", "O que voc\u00ea gostaria de fazer?"},
			{"IDS_STEM_STEP_ONE_CREATE_RULE_BUTTON_LABEL",
				"Localize associa\u00e7\u00f5es com base em dados do evento e geoespaciais (Regras de Associa\u00e7\u00e3o Geoespacial)"},
			{"IDK_STEM_STEP_ONE_CREATE_RULE_BUTTON_LABEL_KEY", new Integer('R')},
			{"IDS_STEM_STEP_ONE_MAKE_PREDICTION_BUTTON_LABEL",
					"Crie um modelo de s\u00e9rie temporal com dados geoespaciais (Predi\u00e7\u00e3o Espacial-Temporal)"},
			{"IDK_STEM_STEP_ONE_MAKE_PREDICTION_BUTTON_LABEL_KEY", new Integer('P')},
			{"IDS_STEM_STEP_ONE_SCORE_BUTTON_LABEL",
					"Escore ou preveja com um arquivo de modelo geoespacial existente"},
			{"IDK_STEM_STEP_ONE_SCORE_BUTTON_LABEL_KEY", new Integer('D')},
			{"IDS_STEM_STEP_ONE_NOT_USE_MAP_CHECK",	"N\u00e3o use um mapa separado no modelo (use apenas campos de coordenadas nos dados)"},
			{"IDK_STEM_STEP_ONE_NOT_USE_MAP_CHECK_KEY", new Integer('D')},
			{"IDS_STEM_STEP_ONE_SCORE_PATH_LABEL", "Arquivo:"},
			{"IDK_STEM_STEP_ONE_SCORE_PATH_LABEL_KEY", new Integer('F')},

			{"IDS_STEM_STEP_ONE_SCORE_BUTTON", "Procurar"},
			{"IDK_STEM_STEP_ONE_SCORE_BUTTON_KEY", new Integer('R')},

			{"IDS_STEM_STEP_ONE_XML_FILE_FILTER_ARRY", new String[]{"Linguagem de marca\u00e7\u00e3o extens\u00edvel (*.xml)",
				"Linguagem de Marca\u00e7\u00e3o Extens\u00edvel (*.pmml)","Arquivo compactado (*.zip)"}},
			{"IDS_STEM_STEP_ONE_XML_FILE_EXT_ARRY", new String[]{".xml", ".pmml",".zip"}},

			{"IDS_STEM_STEP_TWO_TITLE", "STEM 2 - Campos GSAR"},
			{"IDS_STEM_STEP_TWO_INFOR_TEXT", "Designe campos de fontes de dados dentro do modelo de associa\u00e7\u00e3o." +
					"  A Condi\u00e7\u00e3o \u00e9 o precursor ou a entrada de uma regra.  A Predi\u00e7\u00e3o \u00e9 o resultado " +
					"ou a consequ\u00eancia esperada da regra."},
			{"IDS_STEM_STEP_TWO_EVENT_DATA_INFOR_TEXT", "Os Dados do Evento est\u00e3o no conjunto de dados ativo. " +
					"Cada registro nos Dados do Evento representa um evento ou caso."},
			{"IDS_STEM_STEP_TWO_PREDEFINED_CHECK", "Usar fun\u00e7\u00f5es predefinidas"},
			{"IDK_STEM_STEP_TWO_PREDEFINED_CHECK_KEY", new Integer('P')},
			{"IDS_STEM_STEP_TWO_DATA_SOURCE_COMBO", "Origens de dados"},
			{"IDK_STEM_STEP_TWO_DATA_SOURCE_COMBO_KEY", new Integer('D')},
			{"IDS_STEM_STEP_TWO_DATA_SOURCE_COMBO_ARRY", new String[]{"Todas as origens de dados","Dados do Evento"}},
			{"IDS_STEM_STEP_TWO_DATA_SOURCE_STP_COMBO_ARRY", new String[]{"Todas as origens de dados","Densidade de Ponto"}},
			{"IDS_STEM_STEP_TWO_EVENT_DATA_TAB", "Dados do Evento"},
			{"IDK_STEM_STEP_TWO_EVENT_DATA_TAB_KEY", new Integer('E')},

			{"IDS_STEM_STEP_TWO_GTT_CHECK", "Esse conjunto de dados \u00e9 um GTT"},
			{"IDK_STEM_STEP_TWO_GTT_CHECK_KEY", new Integer('G')},

			{"IDS_STEM_STEP_TWO_SOURCE_LIST", "Campos:"},
			{"IDK_STEM_STEP_TWO_SOURCE_LIST_KEY", new Integer('F')},


			{"IDS_STEM_STEP_TWO_BOTH_LIST", "Ambos (Condi\u00e7\u00e3o e Predi\u00e7\u00e3o):"},
			{"IDK_STEM_STEP_TWO_BOTH_LIST_KEY", new Integer('T')},

			{"IDS_STEM_STEP_TWO_CONSEQUENT_LIST", "Somente Condi\u00e7\u00e3o:"},
			{"IDK_STEM_STEP_TWO_CONSEQUENT_LIST_KEY", new Integer('O')},

			{"IDS_STEM_STEP_TWO_ANTECEDENT_LIST", "Somente Predi\u00e7\u00e3o:"},
			{"IDK_STEM_STEP_TWO_ANTECEDENT_LIST_KEY", new Integer('E')},

			{"IDS_STEM_STEP_TWO_PREDEFINED_ROLE", "Usar fun\u00e7\u00f5es predefinidas"},
			{"IDK_STEM_STEP_TWO_PREDEFINED_ROLE_KEY", new Integer('P')},

			{"IDS_STEM_STEP_TWO_CUSTOM_ROLE", "Usar fun\u00e7\u00f5es customizadas"},
			{"IDK_STEM_STEP_TWO_CUSTOM_ROLE_KEY", new Integer('C')},

			{"IDS_STEM_STP_DEFINE_ROLE_INFOR_TEXT", "Designe os campos das fontes de dados dentro do modelo de S\u00e9rie Temporal." +
					"  Deve-se designar um campo de tempo a partir de cada origem de dados no modelo."},

			{"IDS_STEM_STP_DEFINE_ROLE_TARGET_LIST", "Resposta:"},
			{"IDK_STEM_STP_DEFINE_ROLE_TARGET_LIST_KEY", new Integer('T')},

			{"IDS_STEM_STP_DEFINE_ROLE_PREDICTOR_LIST", "Preditores:"},
			{"IDK_STEM_STP_DEFINE_ROLE_PREDICTOR_LIST_KEY", new Integer('P')},

			{"IDS_STEM_STP_DEFINE_ROLE_TIME_PANEL_TITLE", "Campos de Tempo"},

			{"IDS_STEM_STP_DEFINE_ROLE_TIME_LIST", "Campos de Tempo:"},
			{"IDK_STEM_STP_DEFINE_ROLE_TIME_LIST_KEY", new Integer('I')},

			{"IDS_STEM_STP_DEFINE_ROLE_TIME_INFOR_TEXT", "Campos de tempo de diferentes fontes " +
					"devem representar o mesmo intervalo."},

			{"IDS_STEM_STP_DEFINE_ROLE_TIME_STAMP_RADIO", "Dados do registro de data e hora"},
			{"IDK_STEM_STP_DEFINE_ROLE_TIME_STAMP_RADIO_KEY", new Integer('S')},

			{"IDS_STEM_STP_DEFINE_ROLE_CYCLIC_PERIOD_RADIO", "Per\u00edodos c\u00edclicos"},
			{"IDK_STEM_STP_DEFINE_ROLE_CYCLIC_PERIOD_RADIO_KEY", new Integer('C')},


			{"IDS_STEM_STEP_THREE_TITLE", "STEM 3 - Selecionar Mapas"},
			{"IDS_STEM_STEP_THREE_INFOR_TEXT_1",
					"Incluir mapas ao modelo."},

			{"IDS_STEM_STEP_THREE_INFOR_TEXT_2",
					"Os mapas devem ser um arquivo de forma (shp) e ter um arquivo de banco de dados associado (dbf). " +
					" \u00c9 poss\u00edvel ignorar a inclus\u00e3o de mapas se os dados geoespaciais estiverem integrados nos dados" +
					" ou se n\u00e3o desejar usar os dados geoespaciais no modelo.  (O valor de Relacionamento \u00e9 o \u00fanico usado para os modelos de associa\u00e7\u00e3o)."},
			{"IDS_STEM_STEP_THREE_LOAD_MAP_SPEC_BUTTON", "Carregar uma Especifica\u00e7\u00e3o de Mapa"},
			{"IDK_STEM_STEP_THREE_LOAD_MAP_SPEC_BUTTON_KEY", new Integer('L')},
			{"IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_FILTER",
					"Arquivo de Especifica\u00e7\u00e3o de Mapa SPSS (*.mplan)"},
			{"IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_FILTER_EXTN", ".mplan"},
			{"IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_TITLE", " Abrindo um arquivo de Especifica\u00e7\u00e3o de Mapa"},

			{"IDS_STEM_XML_FILE_FILTER", "Arquivo compactado (*.zip)"},
			{"IDS_STEM_XML_FILE_FILTER_EXT", ".zip"},

			{"IDS_STEM_XML_FILE_CHHOOSER_TITLE", "Especificar arquivo do modelo"},

			{"IDS_STEM_SHP_FILE_INFO", "Um mapa requer um arquivo .shp e um arquivo .dbf." +
					"  Esses arquivos devem ter o mesmo nome raiz e devem estar contidos na mesma pasta ou arquivo zip."},

			{"IDS_STEM_LOAD_MAP_PROGRESS_DLG_TEXT", "Carregando mapa de visualiza\u00e7\u00e3o..."},

			{"IDS_STEM_MAPS_MAP_TABLE_LABEL", "Mapas:"},
			{"IDK_STEM_MAPS_MAP_TABLE_LABEL_KEY", new Integer('M')},

			{"IDS_STEM_STEP_THREE_MAP_TABLE_HEADER_ARRARY", new String[]{"Mapear","Relacionamento"}},

			{"IDS_STEM_MAPS_ADD_FILE_BUTTON_LABEL",	"Incluir Arquivo de Mapa"},
			{"IDK_STEM_MAPS_ADD_FILE_BUTTON_LABEL_KEY", new Integer('A')},

			{"IDS_STEM_MAPS_ADD_SERVICE_BUTTON_LABEL",	"Incluir Servi\u00e7o"},
			{"IDK_STEM_MAPS_ADD_SERVICE_BUTTON_LABEL_KEY", new Integer('S')},

			{"IDS_STEM_MAPS_RELATION_BUTTON_LABEL",	"Relacionamento"},
			{"IDK_STEM_MAPS_RELATION_BUTTON_LABEL_KEY", new Integer('R')},

			{"IDS_STEM_STEP_THREE_MAP_RELATIONSHIP_ARRARY", new String[]
			                         {"Dentro de", "Fechar", "Cont\u00e9m", "Cruzado", "Faz intersec\u00e7\u00e3o com", "Norte de", "Sul de", "Leste de", "Oeste de"}},

			{"IDS_STEM_MAPS_UP_BUTTON_LABEL","Mover para cima"},
			{"IDK_STEM_MAPS_UP_BUTTON_LABEL_KEY", Integer.valueOf('U')},

			{"IDS_STEM_MAPS_DOWN_BUTTON_LABEL", "Mover para baixo"},
			{"IDK_STEM_MAPS_DOWN_BUTTON_LABEL_KEY", Integer.valueOf('D')},

			{"IDS_STEM_MAPS_DELETE_BUTTON_LABEL", "Remover"},
			{"IDK_STEM_MAPS_DELETE_BUTTON_LABEL_KEY",Integer.valueOf('E')},

			{"IDS_STEM_MAPS_PREVIEW_ALL_BUTTON_LABEL","Visualizar Tudo"},
			{"IDK_STEM_MAPS_PREVIEW_ALL_BUTTON_LABEL_KEY",Integer.valueOf('V')},

			{"IDS_STEM_MAPS_PREVIEW_PANEL_LABEL",	"Visualizar"},
			{"IDK_STEM_MAPS_PREVIEW_PANEL_LABEL_KEY",Integer.valueOf('P')},

			{"IDS_STEM_MAPS_SHP_FILE_FILTER_ARRY",new String[]{"ESRI(*.shp)","Arquivo compactado (*.zip)"}},
			{"IDS_STEM_MAPS_SHP_FILE_EXT_ARRY",new String[]{".shp",".zip"}},
			{"IDS_STEM_MAPS_OPEN_SHP_FILE_TITLE","Abrir um Arquivo de Forma"},

			{"IDS_STEM_STEP_MERGE_EVENT_INFOR_TEXT1",
					"Definir Campos de Dados do Evento\n\n"+
					"Todas as fontes de dados definidas como Dados do Evento ser\u00e3o mescladas em uma \u00fanica origem de dados " +
					"para prop\u00f3sitos de defini\u00e7\u00e3o de pap\u00e9is.  Use os controles abaixo para selecionar " +
					"quais campos deseja que apare\u00e7am na origem de dados mesclada. "
			},
			{"IDS_STEM_STEP_MERGE_EVENT_INFOR_TEXT2",
					"Os campos s\u00e3o preenchidos automaticamente pelos seus nomes e todos os " +
					"campos comuns devem ter o mesmo tipo e n\u00edvel de medida."
			},

			{"IDS_STEM_FIELDS_MERGE_EVENT_KEEP_BUTTON_LABEL", "Manter tudo"},
			{"IDK_STEM_FIELDS_MERGE_EVENT_KEEP_BUTTON_LABEL_KEY",Integer.valueOf('K')},

			{"IDS_STEM_FIELDS_MERGE_EVENT_EXCLUDE_BUTTON_LABEL","Excluir Todos"},
			{"IDK_STEM_FIELDS_MERGE_EVENT_EXCLUDE_BUTTON_LABEL_KEY",Integer.valueOf('E')},

			{"IDS_STEM_FIELDS_MERGE_EVENT_FILTER_LABEL", "Filtro"},
			{"IDK_STEM_FIELDS_MERGE_EVENT_FILTER_LABEL_KEY",Integer.valueOf('F')},
			{"IDS_STEM_FIELDS_MERGE_EVENT_FILTER_VALUE_COMMON", "somente campos comuns"},
			{"IDS_STEM_FIELDS_MERGE_EVENT_FILTER_VALUE_ALL", "Todas as origens de dados"},
			{"IDS_STEM_FIELDS_MERGE_EVENT_TABLE_HEADER_ARRARY", new String[]{"Origens de dados","Campo","Tipo", "Medi\u00e7\u00e3o"
																				, "Manter"}},
			{"IDS_STEM_FIELDS_MERGE_EVENT_TABLE_LABEL", "Campos dispon\u00edveis"},
			{"IDK_STEM_FIELDS_MERGE_EVENT_TABLE_LABEL_KEY",Integer.valueOf('A')},
			{"IDS_STEM_FIELDS_MERGE_EVENT_TYPE_STRING", "Sequ\u00eancia de caracteres"},
			{"IDS_STEM_FIELDS_MERGE_EVENT_TYPE_NUMERIC", "Num\u00e9rico"},

			{"IDS_STEM_STEP_FOUR_TITLE", "STEM 4 - Incluir Dados de Contexto"},
			{"IDS_STEM_STEM_HELP_INFOR_TEXT", "Origens de Dados\n\n"+
							"Incluir conjuntos de dados no modelo. " +
							" O conjunto de dados ativo e os dados de quaisquer Arquivos de Mapas s\u00e3o inclu\u00eddos automaticamente na lista abaixo. " +
							" Tamb\u00e9m \u00e9 poss\u00edvel incluir quaisquer conjuntos de dados abertos ou arquivos de dados na lista." +
							"  Todos as origens de dados devem ser associadas aos mapas usando coordenadas ou chaves."
			},
			{"IDS_STEM_GSAR_CONTEXT_INFOR_TEXT", "(Dados de contexto s\u00e3o dados sobre o mapa.  Deve haver pelo " +
							"menos um conjunto de dados de contexto."
			},
			{"IDS_STEM_GSAR_EVNET_INFOR_TEXT", "(Os dados do evento representam eventos que ocorreram no mapa e s\u00e3o " +
							"representados por pontos.  Deve haver pelo menos uma origem de dados de eventos e todos os dados de " +
							"eventos devem ter a mesma associa\u00e7\u00e3o."
			},
			{"IDS_STEM_STP_CONTEXT_INFOR_TEXT", "(Os dados de contexto s\u00e3o dados sobre o mapa.  O conjunto de dados " +
							"de contexto \u00e9 obrigat\u00f3rio.)"
			},

			{"IDS_STEM_STP_POINT_DENSITY_INFOR_TEXT", "(A origem de dados de Densidade de ponto \u00e9 opcional.  Ela \u00e9 " +
							"usada apenas ao calcular a Estimativa de Densidade de Kernel, KDE.)"
			},
			{"IDS_STEM_FIELDS_SOURCE_TABLE_LABEL", "Dados de Contexto:"},
			{"IDK_STEM_FIELDS_SOURCE_TABLE_LABEL_KEY",Integer.valueOf('C')},


			{"IDS_STEM_FIELDS_SOURCE_TABLE_HEADER_ARRARY", new String[]{"Origem","Nome", "Status", "Associa\u00e7\u00e3o Espacial"}},
			{"IDS_STEM_FIELDS_SOURCE_TABLE_ROLE_ARRARY", new String[]{"Evento", "Contexto", "Excluir"}},
			{"IDS_STEM_FIELDS_SOURCE_TABLE_ROLE_STP_ARRARY", new String[]{"Densidade de Ponto", "Contexto", "Excluir"}},
			{"IDS_STEM_FIELDS_ADD_BUTTON_LABEL", "Incluir"},
			{"IDK_STEM_FIELDS_ADD_BUTTON_LABEL_KEY",Integer.valueOf('A')},

			{"IDS_STEM_FIELDS_VALIDATE_BUTTON_LABEL", "Validar Chave"},
			{"IDK_STEM_FIELDS_VALIDATE_BUTTON_LABEL_KEY",Integer.valueOf('V')},

			{"IDS_STEM_FIELDS_ASSOCIATE_BUTTON_LABEL", "Associar..."},
			{"IDK_STEM_FIELDS_ASSOCIATE_BUTTON_LABEL_KEY",Integer.valueOf('S')},

			{"IDS_STEM_FIELDS_DELETE_BUTTON_LABEL", "Remover"},
			{"IDK_STEM_FIELDS_DELETE_BUTTON_LABEL_KEY",Integer.valueOf('R')},

			{"IDS_STEM_FIELDS_SOURCE_CONTEXT_ID", "Contexto"},
			{"IDS_STEM_FIELDS_SOURCE_EVENT_DATA_ID", "Dados do Evento"},
			{"IDS_STEM_FIELDS_SOURCE_PINT_DENSITY_ID", "Densidade de Ponto"},

			{"IDS_STEM_FIELDS_EVNET_SOURCE_TABLE_LABEL", "Dados do Evento:"},
			{"IDK_STEM_FIELDS_EVNET_SOURCE_TABLE_LABEL_KEY",Integer.valueOf('E')},

			{"IDS_STEM_FIELDS_POINT_DENSITY_SOURCE_TABLE_LABEL", "Densidade de Ponto:"},
			{"IDK_STEM_FIELDS_POINT_DENSITY_SOURCE_TABLE_LABEL_KEY",Integer.valueOf('E')},

			{"IDS_STEM_FIELDS_EVNET_ADD_BUTTON_LABEL", "Incluir"},
			{"IDK_STEM_FIELDS_EVNET_ADD_BUTTON_LABEL_KEY",Integer.valueOf('D')},

			{"IDS_STEM_FIELDS_EVNET_VALIDATE_BUTTON_LABEL", "Validar Chave"},
			{"IDK_STEM_FIELDS_EVNET_VALIDATE_BUTTON_LABEL_KEY",Integer.valueOf('K')},

			{"IDS_STEM_FIELDS_EVNET_ASSOCIATE_BUTTON_LABEL", "Associar..."},
			{"IDK_STEM_FIELDS_EVNET_ASSOCIATE_BUTTON_LABEL_KEY",Integer.valueOf('I')},

			{"IDS_STEM_FIELDS_EVNET_DELETE_BUTTON_LABEL", "Remover"},
			{"IDK_STEM_FIELDS_EVNET_DELETE_BUTTON_LABEL_KEY",Integer.valueOf('M')},

			{"IDS_STEM_CONTEXT_DATA_MAP_ASSOC_DEFAULT", "Associa\u00e7\u00e3o necess\u00e1ria"},
			{"IDS_STEM_CONTEXT_DATA_MAP_ASSOC_SET", "Conjunto de associa\u00e7\u00f5es"},

			{"IDS_STEM_CONTEXT_DATA_SOURCE_DEFAULT", "Conjunto de dados ativo"},
			{"IDS_STEM_CONTEXT_DATA_DEFAULT_KEY", "Identificador Padr\u00e3o"},

			{"IDS_STEM_CONTEXT_DATA_DUPLICATE_ID", "Este nome j\u00e1 existe."},
			{"IDS_STEM_CONTEXT_DATA_GSAR_ASSOC_NOT_SAME",
					"Todas as origens de dados do evento devem ter o mesmo m\u00e9todo de associa\u00e7\u00e3o, ou " +
					"coordenadas ou chaves.  Altere as origens de dados dos eventos selecionadas ou torne os m\u00e9todos de associa\u00e7\u00e3o " +
					"consistentes."
			},
			{"IDS_STEM_CONTEXT_DATA_GSAR_MAP_GEO_TYPE_NOT_SAME",
				"Ao usar as chaves para diversas origens de dados do evento," +
				" os mapas associados a essas origens de dados devem ter os mesmos tipos de recurso.  Altere a origem de dados do evento" +
				" selecionada ou selecione mapas diferentes."
			},
			{"IDS_STEM_CONTEXT_DATA_STP_TOO_FEW_CONT_FIELDS",
				"Todas as origens de dados devem ter pelo menos um campo que pode ser usado como um incremento de tempo na an\u00e1lise"
			},
			{"IDS_STEM_CONTEXT_DATA_STATUS_NOT_SET_IMAGE", "NotSet.png"},
			{"IDS_STEM_CONTEXT_DATA_STATUS_NOT_SET_SMALL_IMAGE", "NotSetSmall.png"},
			{"IDS_STEM_CONTEXT_DATA_STATUS_SET_IMAGE", "AssocSet.png"},
			{"IDS_STEM_CONTEXT_DATA_STATUS_SET_SMALL_IMAGE", "AssocSetSmall.png"},

			{"IDS_STEM_STEP_FIVE_TITLE", "STEM 5 - Campos de Contexto GSAR"},

			{"IDS_STEM_STEP_FIVE_FIELDS_TABLE_LABEL", "Campos de Contexto"},
			{"IDK_STEM_STEP_FIVE_FIELDS_TABLE_LABEL_KEY",Integer.valueOf('C')},
			{"IDS_STEM_STEP_FIVE_FIELDS_TABLE_HEADER_ARRARY", new String[]{"Nome","R\u00f3tulo", "Papel","Agrega\u00e7\u00e3o"}},
			{"IDS_STEM_STEP_FIVE_FIELDS_ROLE_ARRARY", new String[]{"Resposta", "Preditor", "Ambos"}},
			{"IDS_STEM_STEP_FIVE_FIELDS_TABLE_AGGREGATION_ARRARY", new String[]{"Usar padr\u00e3o", "M\u00e9dia", "Mediana","Soma"}},
			{"IDS_STEM_STEP_FIVE_FIELDS_TABLE_AGGR_ORDINAL_ARRARY", new String[]{"Usar padr\u00e3o","Mediana","Moda","Mais alto","Mais baixo"}},
			{"IDS_STEM_STEP_FIVE_FIELDS_AGGREGATION_ARRARY", new String[]{"M\u00e9dia", "Mediana","Soma"}},
			{"IDS_STEM_STEP_FIVE_FIELDS_AGGR_ORDINAL_ARRARY", new String[]{"Mediana","Moda","Mais alto","Mais baixo"}},
			{"IDS_STEM_BIN_AGGRE_DEFAULT", "Usar padr\u00e3o"},
			{"IDS_STEM_BIN_AGGRE_MEAN", "M\u00e9dia"},
			{"IDS_STEM_BIN_AGGRE_MEDIAN", "Mediana"},
			{"IDS_STEM_BIN_AGGRE_MODE", "Moda"},
			{"IDS_STEM_BIN_AGGRE_SUM", "Soma"},
			{"IDS_STEM_BIN_AGGRE_HIGH", "Mais alto"},
			{"IDS_STEM_BIN_AGGRE_LOW", "Mais baixo"},
			{"IDS_STEM_STEP_FIVE_AGGREGATE_MAP_CHECK",	"Agregar o mapa"},
			{"IDK_STEM_STEP_FIVE_AGGREGATE_MAP_CHECK_KEY",Integer.valueOf('M')},

			{"IDS_STEM_STEP_SIX_TITLE", "STEM 6 - Associar Dados aos Mapas"},

			{"IDS_STEM_STEP_SIX_EVENT_LABEL", "Dados do Evento"},
			{"IDK_STEM_STEP_SIX_EVENT_LABEL_KEY",Integer.valueOf('E')},

			{"IDS_STEM_STEP_SIX_COORDINATES_RADIO", "Coordenadas"},
			{"IDK_STEM_STEP_SIX_COORDINATES_RADIO_KEY",Integer.valueOf('C')},
			{"IDS_STEM_STEP_SIX_COORDINATES_X", "X(longitude):"},
			{"IDK_STEM_STEP_SIX_COORDINATES_X_KEY",Integer.valueOf('X')},
			{"IDS_STEM_STEP_SIX_COORDINATES_Y", "Y(latitude):"},
			{"IDK_STEM_STEP_SIX_COORDINATES_Y_KEY",Integer.valueOf('Y')},
			{"IDS_STEM_STEP_SIX_MAP", "Mapa:"},
			{"IDK_STEM_STEP_SIX_MAP_KEY",Integer.valueOf('M')},

			{"IDS_STEM_STEP_SIX_MAP_KEY", "Chave de mapa:"},
			{"IDK_STEM_STEP_SIX_MAP_KEY_KEY",Integer.valueOf('A')},
			{"IDS_STEM_STEP_SIX_DATA_KEY", "Chave de Dados:"},
			{"IDK_STEM_STEP_SIX_DATA_KEY_KEY",Integer.valueOf('D')},
			{"IDS_STEM_STEP_SIX_KEY_RADIO", "Chave"},
			{"IDK_STEM_STEP_SIX_KEY_RADIO_KEY",Integer.valueOf('K')},

			{"IDS_STEM_STEP_SIX_CONTEXT_DATA_TABLE_LABEL", "Dados de Contexto"},
			{"IDK_STEM_STEP_SIX_CONTEXT_DATA_TABLE_LABEL_KEY",Integer.valueOf('C')},
			{"IDS_STEM_STEP_SIX_CONTEXT_DATA_TABLE_HEADER_ARRARY", new String[]{"Nome", "Mapear", "Chave de Mapa", "Chave de Dados"}},
			{"IDS_STEM_STEP_SIX_VALIDATE_BUTTON", "Validar Pares de Chave"},
			{"IDK_STEM_STEP_SIX_VALIDATE_BUTTON_KEY",Integer.valueOf('V')},

			{"IDS_STEM_STEP_SEVEN_TITLE", "STEM 7 -  Par\u00e2metros e Op\u00e7\u00f5es de Modelo"},
			{"IDS_STEM_STEP_SEVEN_INFO_TEXT", "Escolha as configura\u00e7\u00f5es para construir o modelo e a sa\u00edda."},
			{"IDS_STEM_STEP_SEVEN_SIDEBAR_LABEL", "Selecione um item:"},
			{"IDK_STEM_STEP_SEVEN_SIDEBAR_LABEL_KEY",Integer.valueOf('S')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_SETTIMG_INFO", "Configura\u00e7\u00f5es para qual sa\u00edda ser\u00e1 produzida"},

			{"IDS_STEM_STEP_SEVEN_RULE_BUIDING_TITLE", "Constru\u00e7\u00e3o de Regra"},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_TITLE", "Sa\u00edda"},
			{"IDS_STEM_STEP_SEVEN_SAVE_TITLE", "Salvar"},
			{"IDS_STEM_STEP_SEVEN_AGGREGATION_TITLE", "Categoriza\u00e7\u00e3o e Agrega\u00e7\u00e3o"},

			{"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_TABLE_TITLE", "Tabelas de Regras"},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_TABLE_LABEL", "Criar tabelas para o seguinte"},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_CONF", "Confian\u00e7a"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_CONF_KEY",Integer.valueOf('C')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_SUPPORT", "Suporte de Regra"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_SUPPORT_KEY",Integer.valueOf('R')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_LIFT","Eleva\u00e7\u00e3o"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_LIFT_KEY",Integer.valueOf('L')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_ANTE","Suporte de condi\u00e7\u00e3o"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_ANTE_KEY",Integer.valueOf('O')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_DEPLOY","Implementa\u00e7\u00e3o"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_DEPLOY_KEY",Integer.valueOf('D')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_TO_SHOW_LABEL", "Regras para exibir"},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_UP_TO", "At\u00e9"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_UP_TO_KEY",Integer.valueOf('U')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_ALL", "Todos"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_ALL_KEY",Integer.valueOf('L')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_NUM", "N\u00famero:"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_NUM_KEY",Integer.valueOf('N')},

			{"IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_MAP_TITLE", "Mapear"},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_MAP_LABEL", "Criar mapas para o seguinte"},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_CONF", "Confian\u00e7a"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_CONF_KEY",Integer.valueOf('F')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_SUPPORT", "Suporte de regra"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_SUPPORT_KEY",Integer.valueOf('E')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_LIFT", "Eleva\u00e7\u00e3o"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_LIFT_KEY",Integer.valueOf('T')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_ANTE", "Suporte de condi\u00e7\u00e3o"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_ANTE_KEY",Integer.valueOf('P')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_DEPLOY", "Implementa\u00e7\u00e3o"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_DEPLOY_KEY",Integer.valueOf('Y')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_NUM", "M\u00e1ximo de regras para exibir:"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_NUM_KEY",Integer.valueOf('X')},

			{"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_TITLE", "Nuvem de palavras classific\u00e1veis de regras"},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_CHECK","Criar uma Nuvem de Palavras classific\u00e1veis"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_CHECK_KEY",Integer.valueOf('W')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT","Classifica\u00e7\u00e3o padr\u00e3o:"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_KEY",Integer.valueOf('R')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY", new String[]{"Confian\u00e7a",
						"Suporte","Eleva\u00e7\u00e3o","Suporte de condi\u00e7\u00e3o","Implementabilidade"}},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_NUL_RULES", "M\u00e1ximo de regras para exibir:"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_NUL_RULES_KEY",Integer.valueOf('A')},

			{"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_TITLE", "Tabelas de informa\u00e7\u00f5es de modelo"},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_TRANS","Transforma\u00e7\u00f5es de campo"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_TRANS_KEY",Integer.valueOf('T')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_SUMMARY","Sumariza\u00e7\u00e3o de registros"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_SUMMARY_KEY", Integer.valueOf('M')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_RULE_STATS", "Estat\u00edsticas de regras"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_RULE_STATS_KEY",Integer.valueOf('C')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_ITEM", "Itens mais frequentes"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_ITEM_KEY", Integer.valueOf('I')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_FIELDS", "Campos mais frequentes"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_FIELDS_KEY", Integer.valueOf('Q')},
			{"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_EXCLUDE_INPUT", "Entradas exclu\u00eddas"},
				{"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_EXCLUDE_INPUT_KEY", Integer.valueOf('X')},

			{"IDS_STEM_STEP_SEVEN_SAVE_SETTIMG_INFO",
				"Configura\u00e7\u00f5es para salvar novos campos e arquivos"},
			{"IDS_STEM_STEP_SEVEN_SAVE_PMML_CHECK","Salvar PMML para o modelo"},
				{"IDK_STEM_STEP_SEVEN_SAVE_PMML_CHECK_KEY",Integer.valueOf('S')},
			{"IDS_STEM_STEP_SEVEN_SAVE_PMML_FILED","Arquivo:"},
				{"IDK_STEM_STEP_SEVEN_SAVE_PMML_FILED_KEY",Integer.valueOf('F')},
			{"IDS_STEM_STEP_SEVEN_SAVE_PMML_BUTTON","Procurar..."},
				{"IDK_STEM_STEP_SEVEN_SAVE_PMML_BUTTON_KEY",Integer.valueOf('B')},

			{"IDS_STEM_STEP_SEVEN_SAVE_MAP_CHECK",
				"Salvar o mapa e dados de contexto como uma especifica\u00e7\u00e3o de mapa"},
				{"IDK_STEM_STEP_SEVEN_SAVE_MAP_CHECK_KEY",Integer.valueOf('M')},
			{"IDS_STEM_STEP_SEVEN_SAVE_MAP_TITLE", "Salvar especifica\u00e7\u00e3o de mapa"},
				{"IDS_STEM_STEP_SEVEN_SAVE_MAP_FIELD", "Arquivo:"},
				{"IDK_STEM_STEP_SEVEN_SAVE_MAP_FIELD_KEY",Integer.valueOf('I')},
				{"IDS_STEM_STEP_SEVEN_SAVE_MAP_BUTTON", "Procurar..."},
				{"IDK_STEM_STEP_SEVEN_SAVE_MAP_BUTTON_KEY",Integer.valueOf('R')},
			{"IDS_STEM_STEP_SEVEN_SAVE_COPY_MAP",
				"Copiar qualquer mapa e arquivo na especifica\u00e7\u00e3o"},
				{"IDK_STEM_STEP_SEVEN_SAVE_COPY_MAP_KEY",Integer.valueOf('S')},

			{"IDS_STEM_STEP_SEVEN_SAVE_TARGET_TITLE","Valores de Resposta"},
			{"IDS_STEM_STEP_SEVEN_SAVE_TARGET_INFO","Valores preditos para campos consequentes selecionados"},
			{"IDS_STEM_STEP_SEVEN_SAVE_TARGET_LABEL","Respostas:"},
			{"IDK_STEM_STEP_SEVEN_SAVE_PMML_FILED_KEY",Integer.valueOf('T')},

			{"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_TITLE", "Melhores Campos de Regras"},
			{"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_INFO", "Os campos que cont\u00eam as melhores regras de cada caso na tabela."},
			{"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_NUM_LABEL", "N\u00famero de melhores regras:"},
				{"IDK_STEM_STEP_SEVEN_SAVE_BEST_RULE_NUM_LABEL_KEY",Integer.valueOf('U')},
			{"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_NAME_LABEL", "Prefixo do Nome:"},
				{"IDK_STEM_STEP_SEVEN_SAVE_BEST_RULE_NAME_LABEL_KEY",Integer.valueOf('P')},

			{"IDS_STEM_SETTINGS_SAVE_SCORING_PANEL_TITLE", "Escoragem"},
			{"IDS_STEM_SETTINGS_SAVE_SCORING_LIST_LABEL", "Origens de Dados para Escorar:"},
			{"IDK_STEM_SETTINGS_SAVE_SCORING_LIST_LABEL_KEY",Integer.valueOf('D')},
			{"IDS_STEM_SETTINGS_SAVE_SCORING_PANEL_MESSAGE",
					"As origens de dados que n\u00e3o est\u00e3o abertas ser\u00e3o abertas " +
					"como novos conjuntos de dados para escoragem."},

			{"IDS_STEM_STEP_SEVEN_BUIDING_INFO",
					"Configura\u00e7\u00f5es de como as regras s\u00e3o constru\u00eddas"},
			{"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_TITLE",
					"Itens por Regra"},
			{"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_INFO",
					"O total m\u00e1ximo n\u00e3o pode exceder 10"},
			{"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_CONSEQ",
					"M\u00e1ximo de predi\u00e7\u00f5es:"},
				{"IDK_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_CONSEQ_KEY",Integer.valueOf('M')},
			{"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_ANTE",
					"M\u00e1ximo de condi\u00e7\u00f5es:"},
				{"IDK_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_ANTE_KEY",Integer.valueOf('A')},
			{"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_TITLE", "Crit\u00e9rios de Regra"},
			{"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_INFO",
					"As regras devem atender aos seguintes valores de crit\u00e9rios a serem considerados"},
			{"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_CONF", "Confian\u00e7a:"},
				{"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_CONF_KEY",Integer.valueOf('C')},
			{"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_SUPPORT", "Suporte de Regra:"},
				{"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_SUPPORT_KEY",Integer.valueOf('S')},
			{"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_LIFT","Eleva\u00e7\u00e3o:"},
				{"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_LIFT_KEY",Integer.valueOf('L')},
			{"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_ANTE","Suporte de Condi\u00e7\u00e3o:"},
				{"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_ANTE_KEY",Integer.valueOf('O')},
			{"IDS_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TITLE", "Excluir par"},
			{"IDS_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TABLE_LABEL", "Ignorar regras com esses pares:"},
				{"IDK_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TABLE_LABEL_KEY",Integer.valueOf('I')},
			{"IDS_STEM_STEP_SEVEN_BUIDING_TREAT_TITLE", "Tratar como Igual"},
			{"IDS_STEM_STEP_SEVEN_BUIDING_TREAT_TABLE_LABEL", "Tratar esses campos como iguais:"},
				{"IDK_STEM_STEP_SEVEN_BUIDING_TREAT_TABLE_LABEL_KEY",Integer.valueOf('T')},

			{"IDS_STEM_STEP_SEVEN_BINNING_INFO", "Agrega\u00e7\u00e3o e categoriza\u00e7\u00e3o padr\u00e3o"},
			{"IDS_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION", "Cont\u00ednua:"},
				{"IDK_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION_KEY",Integer.valueOf('C')},
			{"IDS_STEM_STEP_SEVEN_DEFAULT_ORDINAL", "Ordinal:"},
				{"IDK_STEM_STEP_SEVEN_DEFAULT_ORDINAL_KEY",Integer.valueOf('O')},

			{"IDS_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION_ARRARY", new String[]{"M\u00e9dia","Mediana","Moda","Soma"}},

			{"IDS_STEM_STEP_SEVEN_BINNING_AUTO_BIN","N\u00famero de categorias:"},
				{"IDK_STEM_STEP_SEVEN_BINNING_AUTO_BIN_KEY",Integer.valueOf('U')},
			{"IDS_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE",
					"Configura\u00e7\u00f5es customizadas para campos espec\u00edficos:"},
				{"IDK_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE_KEY",Integer.valueOf('T')},

			{"IDS_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE_HEADER", new String[]{"Origem","Campo","Agrega\u00e7\u00e3o","Categorias"}},

			{"IDS_STEM_FINISH_TITLE", "Assistente de  Modelagem Geoespacial"},

			{"IDS_STEM_FINISH_PREVIEW_LABEL", "Visualizar"},
			{"IDK_STEM_FINISH_PREVIEW_LABEL_KEY",Integer.valueOf('P')},
				{"IDS_STEM_FINISH_RUN_RADIO", "Executar Modelo"},
			{"IDK_STEM_FINISH_RUN_RADIO_KEY",Integer.valueOf('R')},
			{"IDS_STEM_FINISH_PASTE_RADIO", "Colar Sintaxe"},
			{"IDK_STEM_FINISH_PASTE_RADIO_KEY",Integer.valueOf('P')},

			{"IDS_STEM_ADD_CONTEXT_SUB_TITLE",	"Incluir uma origem de dados"},
			{"IDS_STEM_ADD_CONTEXT_SUB_INFO",	"Inclua origens de dados no modelo.  \u00c9 poss\u00edvel incluir a " +
					"mesma origem de dados diversas vezes se desejar usar diferentes Associa\u00e7\u00f5es Especiais com campos diferentes."},
			{"IDS_STEM_ADD_CONTEXT_SUB_OPEN_RADIO",	"Um conjunto de dados aberto"},
			{"IDK_STEM_ADD_CONTEXT_SUB_OPEN_RADIO_KEY",Integer.valueOf('O')},

			{"IDS_STEM_ADD_CONTEXT_SUB_MAP_DATA_RADIO",	"Dados de um dos mapas"},
			{"IDK_STEM_ADD_CONTEXT_SUB_MAP_DATA_RADIO_KEY",Integer.valueOf('D')},

			{"IDS_STEM_ADD_CONTEXT_SUB_CHOOSE_RADIO", "Um arquivo de dados do SPSS Statistics (.sav)"},
			{"IDK_STEM_ADD_CONTEXT_SUB_CHOOSE_RADIO_KEY",Integer.valueOf('S')},
			{"IDS_STEM_ADD_CONTEXT_SUB_BROWSE_BUTTON", "Procurar..."},
			{"IDK_STEM_ADD_CONTEXT_SUB_BROWSE_BUTTON_KEY",Integer.valueOf('B')},
			{"IDS_STEM_ADD_CONTEXT_SUB_INFO1",
					"Os bancos de dados e outro formato de arquivo devem ser abertos primeiro " +
					"no Editor de Dados."},

			{"IDS_STEM_ADD_CONTEXT_SUB_BROWSE_FILE_TITLE", "Abrir arquivo"},
			{"IDS_STEM_ADD_CONTEXT_SUB_FILE_FILTER", new String[]{"SPSS Statistics (*.sav)"}},
			{"IDS_STEM_ADD_CONTEXT_SUB_FILE_EXTENSION", new String[]{".sav"}},

			{"IDS_STEM_ADD_CONTEXT_SUB_ERROR_MESG",
							"Esse conjunto de dados possui alguns campos com n\u00edvel de medi\u00e7\u00e3o indefinido.  " +
							 "Esses campos n\u00e3o ser\u00e3o utiliz\u00e1veis no modelo.  Deseja carregar esse arquivo de dados mesmo assim?"},

			{"IDS_STEM_GEOSPATIAL_RELATION_SUB_TITLE", "Relacionamento Geoespacial"},
			{"IDS_STEM_GEOSPATIAL_RELATION_SUB_INFO",
							"O relacionamento geoespacial \u00e9 usado pelo modelo para determinar como os eventos se " +
							"relacionam aos recursos no mapa.  (Esse relacionamento n\u00e3o \u00e9 usado para modelagem " +
							"de s\u00e9ries temporais, por\u00e9m ele dever\u00e1 ser definido se planejar usar a mesma " +
							"especifica\u00e7\u00e3o de mapa para modelos de associa\u00e7\u00e3o)."},
			{"IDS_STEM_GEOSPATIAL_RELATION_SUB_MAP_LABEL", "Mapa:"},
				{"IDK_STEM_GEOSPATIAL_RELATION_SUB_MAP_LABEL_KEY",Integer.valueOf('M')},
			{"IDS_STEM_GEOSPATIAL_RELATION_SUB_LAYER_LABEL", "Camada:"},
				{"IDK_STEM_GEOSPATIAL_RELATION_SUB_LAYER_LABEL_KEY",Integer.valueOf('L')},
			{"IDS_STEM_GEOSPATIAL_RELATION_SUB_RELA_COMBO_LABEL", "Relacionamento:"},
				{"IDK_STEM_GEOSPATIAL_RELATION_SUB_RELA_COMBO_LABEL_KEY",Integer.valueOf('R')},
			{"IDS_STEM_GEOSPATIAL_RELATION_SUB_DISTANCE_LABEL", "Dist\u00e2ncia:"},
				{"IDK_STEM_GEOSPATIAL_RELATION_SUB_DISTANCE_LABEL_KEY",Integer.valueOf('D')},
			{"IDS_STEM_GEOSPATIAL_RELATION_SUB_INCRE_COMBO_LABEL", "Incremento:"},
				{"IDK_STEM_GEOSPATIAL_RELATION_SUB_INCRE_COMBO_LABEL_KEY",Integer.valueOf('I')},
			{"IDS_STEM_GEOSPATIAL_RELATION_SUB_MAX_ASSOCIATION", "M\u00e1ximo de associa\u00e7\u00f5es:"},
				{"IDK_STEM_GEOSPATIAL_RELATION_SUB_MAX_ASSOCIATION_KEY",Integer.valueOf('A')},

			{"IDS_STEM_PROJECTION_SUB_TITLE", "Proje\u00e7\u00f5es e Sistema de Coordenadas"},
			{"IDS_STEM_PROJECTION_SUB_INFO", "A proje\u00e7\u00e3o e o sistema de coordenadas do mapa inclu\u00eddo n\u00e3o s\u00e3o consistentes."+
					"  Todos os mapas devem ter a mesma proje\u00e7\u00e3o e as mesmas coordenadas para serem usados juntos no modelo."+
					"  Selecione qual mapa servir\u00e1 como base da proje\u00e7\u00e3o e do" +
					" sistema de coordenadas do modelo."},
			{"IDS_STEM_PROJECTION_SUB_RADIO_GROUP_LABEL", "Selecione um mapa a ser usado como base da proje\u00e7\u00e3o e coordenadas:"},

			{"IDS_STEM_PROJECTION_SUB_PROJECTON_LABEL", "Proje\u00e7\u00e3o:"},
			{"IDS_STEM_PROJECTION_SUB_COORDINATE_LABEL", "Coordenada:"},

			{"IDS_STEM_PROJECTION_SUB_USE_CHECK",
					"Use essa sele\u00e7\u00e3o para todos os mapas inclu\u00eddos no modelo"},
					{"IDK_STEM_PROJECTION_SUB_USE_CHECK_KEY",Integer.valueOf('U')},

			{"IDS_STEM_SELECT_COORDINATE_SUB_TITLE", "Configurar Sistema de Coordenadas"},
			{"IDS_STEM_SELECT_COORDINATE_SUB_INFO",
					"O mapa selecionado ou as coordenadas especificadas n\u00e3o possuem um sistema de " +
					"coordenadas predefinido.  Sem o sistema de coordenadas, o mapa n\u00e3o poder\u00e1 ser plotado e " +
					"renderizado corretamente."},
			{"IDS_STEM_SELECT_COORDINATE_SUB_RADIO_GROUP_LABEL", "Selecionar um sistema de coordenadas:"},
			{"IDS_STEM_SELECT_COORDINATE_SUB_DEFAULT_GEO", "Geogr\u00e1fico padr\u00e3o (longitude e latitude)"},
				{"IDK_STEM_SELECT_COORDINATE_SUB_DEFAULT_GEO_KEY",Integer.valueOf('G')},
			{"IDS_STEM_SELECT_COORDINATE_SUB_SIMEPLE_CARTESIAN", "Cartesiano simples (X e Y)"},
				{"IDK_STEM_SELECT_COORDINATE_SUB_SIMEPLE_CARTESIAN_KEY",Integer.valueOf('S')},
			{"IDS_STEM_SELECT_COORDINATE_SUB_KNOWN_ID", "Usar um ID bem-conhecido"},
				{"IDK_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_KEY",Integer.valueOf('K')},
			{"IDS_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_FIELD", "WKID:"},
				{"IDK_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_FIELD_KEY",Integer.valueOf('W')},
			{"IDS_STEM_SELECT_COORDINATE_SUB_COORDINATE", "Usar um nome do Sistema de Coordenadas"},
				{"IDK_STEM_SELECT_COORDINATE_SUB_COORDINATE_KEY",Integer.valueOf('C')},
			{"IDS_STEM_SELECT_COORDINATE_SUB_CS_NAME_FIELD", "Nome do CS:"},
				{"IDK_STEM_SELECT_COORDINATE_SUB_CS_NAME_FIELD_KEY",Integer.valueOf('N')},

			{"IDS_STEM_SELECT_COORDINATE_SUB_WRONG_WKID_MESG", "O ID Bem-Conhecido inserido n\u00e3o \u00e9 v\u00e1lido"},
			{"IDS_STEM_SELECT_COORDINATE_SUB_WRONG_CSNAME_MESG", "O Nome do CS inserido n\u00e3o \u00e9 v\u00e1lido"},

			{"IDS_STEM_SELECT_PROJECTION_SUB_TITLE", "Configurar Proje\u00e7\u00e3o"},
			{"IDS_STEM_SELECT_PROJECTION_SUB_INFO",
					"Est\u00e3o ausentes do mapa selecionado informa\u00e7\u00f5es importantes (o sistema de " +
					"coordenadas projetado) necess\u00e1rias para renderiz\u00e1-lo corretamente.  " +
					"Qual op\u00e7\u00e3o abaixo melhor descreve seu mapa."},
			{"IDS_STEM_SELECT_PROJECTION_SUB_RADIO_GROUP_LABEL", "Proje\u00e7\u00f5es:"},

			{"IDS_STEM_SELECT_PROJECTION_SUB_MERCATOR", "Uma cidade, regi\u00e3o ou pa\u00eds (Mercator)"},
				{"IDK_STEM_SELECT_PROJECTION_SUB_MERCATOR_KEY",Integer.valueOf('M')},
			{"IDS_STEM_SELECT_PROJECTION_SUB_WINKEL", "Um pa\u00eds grande, v\u00e1rios pa\u00edses ou continentes (Winkel Tripel)"},
				{"IDK_STEM_SELECT_PROJECTION_SUB_WINKEL_KEY",Integer.valueOf('W')},
			{"IDS_STEM_SELECT_PROJECTION_SUB_EQUATOR_MERCATOR", "Uma \u00e1rea muito pr\u00f3xima ao equador (Mercator)"},
				{"IDK_STEM_SELECT_PROJECTION_SUB_EQUATOR_MERCATOR_KEY",Integer.valueOf('A')},
			{"IDS_STEM_SELECT_PROJECTION_SUB_STEREO", "Uma \u00e1rea pr\u00f3xima a um dos polos (Estereogr\u00e1fico)"},
				{"IDK_STEM_SELECT_PROJECTION_SUB_STEREO_KEY",Integer.valueOf('S')},

			{"IDS_STEM_BINNING_SUB_TITLE", "Categorias"},
			{"IDS_STEM_BINNING_SUB_INFO",
					"Configure pontos de corte para categorizar o campo cont\u00ednuo selecionado"},
			{"IDS_STEM_BINNING_SUB_SELECTED_FIELD_LABEL", "Campo selecionado:"},
			{"IDS_STEM_BINNING_SUB_RADIO_GROUP_LABEL", "M\u00e9todo de uso:"},
			{"IDS_STEM_BINNING_SUB_AUTO_BIN", "Categoriza\u00e7\u00e3o autom\u00e1tica"},
				{"IDK_STEM_BINNING_SUB_AUTO_BIN_KEY",Integer.valueOf('A')},
			{"IDS_STEM_BINNING_SUB_MANUAL_BIN", "Configurar manualmente pontos de corte"},
				{"IDK_STEM_BINNING_SUB_MANUAL_BIN_KEY",Integer.valueOf('M')},
			{"IDS_STEM_BINNING_SUB_CUT_TABLE", "Pontos de Corte"},

			{"IDS_STEM_BINNING_SUB_AUTO_BIN_VALUE", "Autom\u00e1tico"},

			{"IDS_STEM_DATA_MAP_ASSOC_SUB_TITLE", "Associa\u00e7\u00e3o de Dados e Mapa"},
			{"IDS_STEM_DATA_MAP_ASSOC_SUB_LABEL", "Associa\u00e7\u00e3o"},

			{"IDS_STEM_DATA_MAP_ASSOC_SUB_DATA_LABEL", "Origem de dados:"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_DATA_LABEL_KEY",Integer.valueOf('D')},
			{"IDS_STEM_DATA_MAP_ASSOC_SUB_MAP_LABEL", "Mapa:"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_MAP_LABEL_KEY",Integer.valueOf('M')},

			{"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_KEY", "Valores da chave"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_KEY_KEY",Integer.valueOf('K')},
			{"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE", "Coordenadas"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_KEY",Integer.valueOf('C')},
			{"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS", "Sistema de coordenadas:"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS_KEY",Integer.valueOf('S')},
			{"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_WKID", "WKID:"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_WKID_KEY",Integer.valueOf('W')},
			{"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_NAME", "Nome:"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_NAME_KEY",Integer.valueOf('N')},
			{"IDS_STEM_DATA_MAP_ASSOC_SUB_KEY_PANEL_TITLE", "Selecionar Chaves"},

			{"IDS_STEM_DATA_MAP_ASSOC_SUB_DATASET_LABEL", "Campos de conjunto de dados:"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_DATASET_LABEL_KEY",Integer.valueOf('F')},
			{"IDS_STEM_DATA_MAP_ASSOC_SUB_DATA_KEY_LABEL", "Chaves de dados:"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_DATA_KEY_LABEL_KEY",Integer.valueOf('A')},
			{"IDS_STEM_DATA_MAP_ASSOC_SUB_MAP_KEY_LABEL", "Chaves de mapa dispon\u00edveis:"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_MAP_KEY_LABEL_KEY",Integer.valueOf('V')},
			{"IDS_STEM_DATA_MAP_ASSOC_SUB_SELECT_MAP_KEY_LABEL", "Chave de mapa:"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_SELECT_MAP_KEY_LABEL_KEY",Integer.valueOf('P')},

			{"IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_X", "X (longitude):"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_X_KEY",Integer.valueOf('X')},
			{"IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Y", "Y (latitude):"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Y_KEY",Integer.valueOf('Y')},
			{"IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Z", "Z:"},
				{"IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Z_KEY",Integer.valueOf('Z')},

			{"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS_VALUES",
				new String[]{"Longitude e Latitude", "X e Y simples", "Especifique um ID Bem-Conhecido", "Especifique um Nome do Sistema de Coordenadas"}},

			{"IDS_STEM_DATA_MAP_ASSOC_SUB_TABLE_HEADER", new String[]{"Chave de Dados", "Chave de Mapa"}},

			{"IDS_STEM_DATA_MAP_ASSOC_SUB_SAME_VAR_ERROR", "As coordenadas X, Y e Z devem usar campos diferentes"},

			{"IDS_STEM_ASSOC_DISPLAY_KEY", "Chave:"},

			{"IDS_STEM_VALIDATE_KEYS_SUB_TITLE", "Validar chaves"},
			{"IDS_STEM_VALIDATE_KEYS_SUB_DATA_LABEL", "Chave de dados:"},
				{"IDK_STEM_VALIDATE_KEYS_SUB_DATA_LABEL_KEY",Integer.valueOf('D')},
			{"IDS_STEM_VALIDATE_KEYS_SUB_MAP_LABEL", "Chave de mapa:"},
				{"IDK_STEM_VALIDATE_KEYS_SUB_MAP_LABEL_KEY",Integer.valueOf('M')},
			{"IDS_STEM_VALIDATE_KEYS_SUB_RESULT", "Resultados da valida\u00e7\u00e3o:"},
				{"IDK_STEM_VALIDATE_KEYS_SUB_RESULT_KEY",Integer.valueOf('V')},
			{"IDS_STEM_VALIDATE_KEYS_NUM_DATA_KEYS", "Chaves de dados:"},
			{"IDS_STEM_VALIDATE_KEYS_NUM_MAP_KEYS", "Chaves de mapa:"},
			{"IDS_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE", "Registro sem correspond\u00eancia:"},
				{"IDK_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE_KEY",Integer.valueOf('R')},
			{"IDS_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE_HEADER", new String[]{"Valores da chave de dados", "Combinar com"}},

			{"IDS_STEM_VALIDATE_KEYS_SUB_DATA_SOURCE_LABEL", "Origem:"},
			{"IDS_STEM_VALIDATE_KEYS_SUB_MAP_SOURCE_LABEL", "Mapa:"},
			{"IDS_STEM_VALIDATE_KEYS_SUB_KEY_NAME_LABEL", "Nome da Chave:"},
			{"IDS_STEM_VALIDATE_KEYS_SUB_NUM_KEYS_LABEL", "N\u00fameros de valores:"},
			{"IDS_STEM_VALIDATE_KEYS_SUB_MATCH_LABEL", "Valores correspondentes:"},
			{"IDS_STEM_VALIDATE_KEYS_SUB_UN_MATCH_LABEL", "Valores sem correspond\u00eancia:"},

			{"IDS_STEM_VALIDATE_KEYS_TOO_MANY_UNMATCHED",
					"H\u00e1 um n\u00famero grande de valores de chave n\u00e3o correspondidos, deseja continuar a valida\u00e7\u00e3o?"},

			{"IDS_STEM_MAP_SERVICE_SUB_TITLE", "Conectar-se a um Servi\u00e7o de Mapa"},
			{"IDS_STEM_MAP_SERVICE_SUB_MAP_URL_LABEL", "URL de Servi\u00e7o de Mapa:"},
				{"IDK_STEM_MAP_SERVICE_SUB_MAP_URL_LABEL_KEY",Integer.valueOf('M')},
			{"IDS_STEM_MAP_SERVICE_SUB_REFRESH_BUTTON", "Atualizar"},
				{"IDK_STEM_MAP_SERVICE_SUB_REFRESH_BUTTON_KEY",Integer.valueOf('R')},
			{"IDS_STEM_MAP_SERVICE_SUB_ALL_MAPS_LABEL", "Mapas Dispon\u00edveis:"},
				{"IDK_STEM_MAP_SERVICE_SUB_ALL_MAPS_LABEL_KEY",Integer.valueOf('A')},
			{"IDS_STEM_MAP_SERVICE_SUB_ALL_MAPS_ROOT", "Mapas"},
			{"IDS_STEM_MAP_SERVICE_SUB_MAP_INFO_LABEL", "Informa\u00e7\u00f5es:"},
				{"IDK_STEM_MAP_SERVICE_SUB_MAP_INFO_LABEL_KEY",Integer.valueOf('I')},


			// STP settings
			{"IDS_STP_SETTING_INFO","Escolha as configura\u00e7\u00f5es para construir o modelo e a sa\u00edda"},
			{"IDS_STP_SETTING_PANLE_LABEL", "Selecione um item:"},
				{"IDK_STP_SETTING_PANLE_LABEL_KEY",Integer.valueOf('S')},
			//tab
			{"IDS_STP_SETTING_TIME_INTERVAL_TITLE", "Intervalos de tempo"},
			{"IDS_STP_SETTING_TIME_INTERVAL_INFO","Configura\u00e7\u00f5es para definir o intervalo de tempo e a agrega\u00e7\u00e3o " +
											   "ao longo do tempo"},
			{"IDS_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_LABEL", "Campos de Tempo Selecionados:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_LABEL_KEY",Integer.valueOf('S')},
			{"IDS_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_HEADER",
								new String[]{"Origem", "Campo de Tempo", "Intervalo"}},

			{"IDS_STP_SETTING_TIME_INTERVAL_AGGREGATION_PANEL_TITLE", "Agrega\u00e7\u00e3o"},

			{"IDS_STP_SETTING_TIME_INTERVAL_FF_TABLE_LABEL",
							"Configura\u00e7\u00f5es customizadas para campos especificados:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_FF_TABLE_LABEL_KEY",Integer.valueOf('C')},
			{"IDS_STP_SETTING_TIME_INTERVAL_FF_TABLE_HEADER",
									new String[]{"Servi\u00e7o", "Campo", "Agrega\u00e7\u00e3o"}},
			{"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_INFO", "Configura\u00e7\u00f5es padr\u00e3o:"},
			{"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_CONT", "Cont\u00ednua:"},

			{"IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO", "Intervalo de Tempo:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_KEY",Integer.valueOf('T')},
			{"IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_VALUES",
				new String[]{"", "Anos", "Trimestres", "Meses", "Semanas", "Dias", "Horas",
						"Minutos", "Segundos", "Dura\u00e7\u00e3o em Horas","Dura\u00e7\u00e3o em Minutos","Dura\u00e7\u00e3o em Segundos", "Per\u00edodos"}},

			{"IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_PERIOD", new String[]{"Per\u00edodos"}},

			{"IDS_STP_SETTING_TIME_INTERVAL_START_VALUE", "Valor Inicial:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_START_VALUE_KEY",Integer.valueOf('V')},
			{"IDS_STP_SETTING_TIME_INTERVAL_INCREMENT_BY", "Incrementar por:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_INCREMENT_BY_KEY",Integer.valueOf('I')},

			{"IDS_STP_SETTING_TIME_INTERVAL_NUM_PER_WEEK", "N\u00famero de dias por semana:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_NUM_PER_WEEK_KEY",Integer.valueOf('N')},
			{"IDS_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO", "A semana inicia em:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO_KEY",Integer.valueOf('W')},
			{"IDS_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO_VALUES",
					new String[]{"Domingo", "Segunda-feira", "Ter\u00e7a-feira", "Quarta-feira", "Quinta-feira", "Sexta-feira", "S\u00e1bado"}},

			{"IDS_STP_SETTING_TIME_INTERVAL_NUM_HOURS_DAY", "N\u00famero de horas em um dia:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_NUM_HOURS_DAY_KEY",Integer.valueOf('H')},

			{"IDS_STP_SETTING_TIME_INTERVAL_DAY_BEGIN_HOUR", "O dia inicia na hora:"},
			{"IDK_STP_SETTING_TIME_INTERVAL_DAY_BEGIN_HOUR_KEY",Integer.valueOf('B')},

			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_INFO",
					"Cada origem de dados com campos de ciclo deve ter o mesmo n\u00famero de campos. " +
					" Os campos de ciclo devem ser definidos do maior para o menor (exemplo, primeiro Dias, depois Horas e depois Minutos)"},
			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TABLE_HEADER", new String[]{"Origem", "Campo"}},
			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_TABLE_HAS_TIME_VAR", new String[]{"Sim", "N\u00e3o"}},

			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TITLE", "Primeiro campo de ciclo"},
			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TABLE_LABEL", "Primeiros campos de ciclo:"},
			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_LENGTH", "Primeira dura\u00e7\u00e3o de ciclo:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_LENGTH_KEY",Integer.valueOf('L')},
			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_INCREMENT_VALUE", "Incremento:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_INCREMENT_VALUE_KEY",Integer.valueOf('I')},

			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_TITLE", "Segundo campo de ciclo"},
			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_TABLE_HEADER", new String[]{"Origem", "Campo"}},
			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_TABLE_LABEL", "Segundos campos de ciclo:"},
			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_LENGTH", "Segunda dura\u00e7\u00e3o de ciclo:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_LENGTH_KEY",Integer.valueOf('C')},
			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_START_VALUE", "Segundo valor de in\u00edcio:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_START_VALUE_KEY",Integer.valueOf('E')},

			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_TITLE", "Terceiro campo de ciclo"},
			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_TABLE_LABEL", "Terceiros campos de ciclo:"},
			{"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_CYCLE_START_VALUE", "Terceiro valor de in\u00edcio:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_CYCLE_START_VALUE_KEY",Integer.valueOf('S')},

			{"IDS_STP_SETTING_AGGREGATION_TITLE", "Agrega\u00e7\u00e3o"},
			{"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_CONT_VALUES", new String[]{"M\u00e9dia", "Mediana", "Soma"}},

			{"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL", "Nominal:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL_KEY",Integer.valueOf('N')},
			{"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL_VALUES", new String[]{"Moda","Primeiros", "\u00daltimo"}},

			{"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL", "Ordinal:"},
				{"IDK_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL_KEY",Integer.valueOf('O')},
			{"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL_VALUES", new String[]{"Mediana","Moda","Mais alto","Mais baixo"}},
			{"IDS_STP_SETTING_OUTPUT_TITLE", "Sa\u00edda"},
			{"IDS_STP_SETTING_OUTPUT_INFO", "Configura\u00e7\u00f5es de sa\u00edda."},

			{"IDS_STP_SETTING_OUTPUT_SPATIAL_PANEL_TITLE", "Mapas"},
			{"IDS_STP_SETTING_OUTPUT_SPATIAL_TARGET_CHECK",	"Respostas"},
				{"IDK_STP_SETTING_OUTPUT_SPATIAL_TARGET_CHECK_KEY",Integer.valueOf('T')},
			{"IDS_STP_SETTING_OUTPUT_SPATIAL_CORREL_CHECK",	"Correla\u00e7\u00e3o"},
				{"IDK_STP_SETTING_OUTPUT_SPATIAL_CORREL_CHECK_KEY",Integer.valueOf('S')},
			{"IDS_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_CHECK", "Clusters"},
				{"IDK_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_CHECK_KEY",Integer.valueOf('S')},
			{"IDS_STP_SETTING_OUTPUT_SPATIAL_THRESHOLD_SPINNER", "Limite de similaridade de localiza\u00e7\u00e3o:"},
				{"IDK_STP_SETTING_OUTPUT_SPATIAL_THRESHOLD_SPINNER_KEY",	Integer.valueOf('L')},
			{"IDS_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_SPINNER", "Especifique o n\u00famero m\u00e1ximo de clusters:"},
				{"IDK_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_SPINNER_KEY",Integer.valueOf('M')},

			{"IDS_STP_SETTING_OUTPUT_SAVE_PANEL_TITLE", "Salvar"},
			{"IDS_STP_SETTING_OUTPUT_SAVE_XML_CHECK", "Salvar o XML para o modelo"},
				{"IDK_STP_SETTING_OUTPUT_SAVE_XML_CHECK_KEY",Integer.valueOf('S')},
			{"IDS_STP_SETTING_OUTPUT_SAVE_XML_FILED", "Arquivo:"},
				{"IDK_STP_SETTING_OUTPUT_SAVE_XML_FILED_KEY",Integer.valueOf('F')},

			{"IDS_STP_SETTING_OUTPUT_SAVE_XML_BUTTON","Procurar..."},
				{"IDK_STP_SETTING_OUTPUT_SAVE_XML_BUTTON_KEY",Integer.valueOf('B')},

			{"IDS_STP_SETTING_OUTPUT_SAVE_MAP_CHECK","Salvar o mapa e dados de contexto como uma especifica\u00e7\u00e3o de mapa"},
				{"IDK_STP_SETTING_OUTPUT_SAVE_MAP_CHECK_KEY",Integer.valueOf('M')},
			{"IDS_STP_SETTING_OUTPUT_SAVE_MAP_FIELD", "Arquivo:"},
				{"IDK_STP_SETTING_OUTPUT_SAVE_MAP_FIELD_KEY",Integer.valueOf('I')},
				{"IDS_STP_SETTING_OUTPUT_SAVE_MAP_BUTTON", "Procurar..."},
				{"IDK_STP_SETTING_OUTPUT_SAVE_MAP_BUTTON_KEY",Integer.valueOf('R')},
			{"IDS_STP_SETTING_OUTPUT_SAVE_COPY_MAP",
				"Copiar qualquer mapa e arquivos de dados de contexto na especifica\u00e7\u00e3o"},
				{"IDK_STP_SETTING_OUTPUT_SAVE_COPY_MAP_KEY",Integer.valueOf('S')},

			{"IDS_STP_SETTING_OUTPUT_MODEL_PANEL_TITLE", "Tabelas e Gr\u00e1ficos de Avalia\u00e7\u00e3o de Modelo"},
			{"IDS_STP_SETTING_OUTPUT_MODEL_SPEC_CHECK","Especifica\u00e7\u00f5es de modelo"},
				{"IDK_STP_SETTING_OUTPUT_MODEL_SPEC_CHECK_KEY",Integer.valueOf('M')},
			{"IDS_STP_SETTING_OUTPUT_MODEL_TEMPORAL_CHECK","Sumariza\u00e7\u00e3o de informa\u00e7\u00f5es temporais"},
				{"IDK_STP_SETTING_OUTPUT_MODEL_TEMPORAL_CHECK_KEY",Integer.valueOf('T')},
			{"IDS_STP_SETTING_OUTPUT_LOC_SUMMARY_CHECK","Sumariza\u00e7\u00e3o de localiza\u00e7\u00f5es"},
				{"IDK_STP_SETTING_OUTPUT_LOC_SUMMARY_CHECK_KEY",Integer.valueOf('L')},
			{"IDS_STP_SETTING_OUTPUT_MODEL_QUALITY_CHECK","Qualidade do modelo"},
				{"IDK_STP_SETTING_OUTPUT_MODEL_QUALITY_CHECK_KEY",Integer.valueOf('O')},
			{"IDS_STP_SETTING_OUTPUT_MODEL_TEST_EFFECT_CHECK","Testes de efeitos na estrutura m\u00e9dia"},
				{"IDK_STP_SETTING_OUTPUT_MODEL_TEST_EFFECT_CHECK_KEY",Integer.valueOf('E')},
			{"IDS_STP_SETTING_OUTPUT_MODEL_MEAN_STRUC_CHECK","Estrutura m\u00e9dia de coeficientes do modelo"},
				{"IDK_STP_SETTING_OUTPUT_MODEL_MEAN_STRUC_CHECK_KEY",Integer.valueOf('S')},
			{"IDS_STP_SETTING_OUTPUT_MODEL_AUTOREGR_CHECK","Coeficientes autoregressivos"},
				{"IDK_STP_SETTING_OUTPUT_MODEL_AUTOREGR_CHECK_KEY",Integer.valueOf('A')},

			{"IDS_STP_SETTING_OUTPUT_MODEL_TEST_SPATIAL_CHECK","Testes de covari\u00e2ncia espacial"},
				{"IDK_STP_SETTING_OUTPUT_MODEL_TEST_SPATIAL_CHECK_KEY",Integer.valueOf('C')},
			{"IDS_STP_SETTING_OUTPUT_MODEL_PARAM_CHECK","Covari\u00e2ncia espacial param\u00e9trica"},
				{"IDK_STP_SETTING_OUTPUT_MODEL_PARAM_CHECK_KEY",Integer.valueOf('P')},

			{"IDS_STP_SETTING_MODEL_OPTION_TITLE", "Op\u00e7\u00f5es do Modelo"},
			{"IDS_STP_SETTING_MODEL_OPTION_INFO","Configura\u00e7\u00f5es para definir o intervalo de tempo e a agrega\u00e7\u00e3o " +
					"ao longo do tempo."},

			{"IDS_STP_SETTING_MODEL_OPTION_SETTING_TITLE", "Configura\u00e7\u00f5es de modelo"},
			{"IDS_STP_SETTING_MODEL_OPTION_AUTO_INTERCEPT",	"Incluir automaticamente um intercepto"},
				{"IDK_STP_SETTING_MODEL_OPTION_AUTO_INTERCEPT_KEY",Integer.valueOf('A')},
			{"IDS_STP_SETTING_MODEL_OPTION_MAX_AUTO_LAG","Lag m\u00e1ximo de autorregress\u00e3o:"},
				{"IDK_STP_SETTING_MODEL_OPTION_MAX_AUTO_LAG_KEY",Integer.valueOf('M')},
			{"IDS_STP_SETTING_MODEL_OPTION_CONF_INTERVAL","Intervalo de confian\u00e7a:"},
				{"IDK_STP_SETTING_MODEL_OPTION_CONF_INTERVAL_KEY",Integer.valueOf('F')},

			{"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_TITLE",
					"Covari\u00e2ncia espacial"},
			{"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_INFO", "M\u00e9todo de estima\u00e7\u00e3o:"},
			{"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM",
					"Param\u00e9trico"},
						{"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_KEY",Integer.valueOf('P')},
			{"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_EMPIRICAL",
					"N\u00e3o param\u00e9trica"},
						{"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_EMPIRICAL_KEY",Integer.valueOf('E')},
			{"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_COMPUTE",
					"Calcular cluster de localiza\u00e7\u00e3o"},
						{"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_COMPUTE_KEY",Integer.valueOf('C')},

			{"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER","Modelo:"},
			{"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER_KEY",Integer.valueOf('V')},
			{"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER_VALUES", new String[]{"Exponencial","Pot\u00eancia Exponencial","Gaussiana"}},
			{"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_POWER","Pot\u00eancia:"},
				{"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_POWER_KEY",Integer.valueOf('P')},


			{"IDS_STP_SETTING_ADVANCED_TITLE", "Avan\u00e7ado"},
			{"IDS_STP_SETTING_ADVANCED_INFO","Configura\u00e7\u00f5es do intervalo de tempo e agrega\u00e7\u00e3o ao longo do tempo."},

			{"IDS_STP_SETTING_ADVANCED_DATA_PANEL_TITLE", "Rastreamento de dados"},
			{"IDS_STP_SETTING_ADVANCED_MISSING_PERCENT","M\u00e1ximo de casos com valores omissos (%):"},
				{"IDK_STP_SETTING_ADVANCED_MISSING_PERCENT_KEY",Integer.valueOf('M')},
			{"IDS_STP_SETTING_ADVANCED_SIG_LEVEL","N\u00edvel de signific\u00e2ncia:"},
				{"IDK_STP_SETTING_ADVANCED_SIG_LEVEL_KEY",Integer.valueOf('N')},

			{"IDS_STP_SETTING_ADVANCED_SCORING_PANEL_TITLE", "Op\u00e7\u00f5es de escoragem"},
			{"IDS_STP_SETTING_ADVANCED_SCORING_INFO","O fator de incerteza \u00e9 um valor percentual que representa o crescimento da incerteza " +
					"ao prever o futuro. O limite superior e inferior da incerteza da previs\u00e3o aumentar\u00e1 por essa porcentagem a cada etapa no futuro."},
			{"IDS_STP_SETTING_ADVANCED_SCORING_FACTOR","Fator de incerteza (%):"},
				{"IDK_STP_SETTING_ADVANCED_SCORING_FACTOR_KEY",Integer.valueOf('U')},

			{"IDS_STP_SETTING_SAVE_TITLE", "Salvar"},
			{"IDS_STP_SETTING_SAVE_INFO", "Configura\u00e7\u00f5es para salvar novos campos e arquivos"},
			{"IDS_STP_SETTING_SAVE_SCORING_TITLE", "Escoragem"},
			{"IDS_STP_SETTING_SAVE_SCORING_NO_SCORE", "Nenhuma escoragem"},
				{"IDK_STP_SETTING_SAVE_SCORING_NO_SCORE_KEY" ,Integer.valueOf('N')},
			{"IDS_STP_SETTING_SAVE_SCORING_SCORE_OPEN", "Escorar um conjunto de dados aberto"},
				{"IDK_STP_SETTING_SAVE_SCORING_SCORE_OPEN_KEY",Integer.valueOf('O')},
			{"IDS_STP_SETTING_SAVE_SCORING_SCORE_SPSS", "Escorar um arquivo de dados do SPSS"},
				{"IDK_STP_SETTING_SAVE_SCORING_SCORE_SPSS_KEY",Integer.valueOf('C')},
			{"IDS_STP_SETTING_SAVE_SCORING_SCORE_BROWSE", "Procurar..."},
				{"IDK_STP_SETTING_SAVE_SCORING_SCORE_BROWSE_KEY",Integer.valueOf('R')},
			{"IDS_STP_SETTING_SAVE_SCORING_SCORE_SPSS_LABEL", "Arquivo:"},
				{"IDK_STP_SETTING_SAVE_SCORING_SCORE_SPSS_LABEL_KEY",Integer.valueOf('I')},
			{"IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE", "Procurar..."},
				{"IDK_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE_KEY",Integer.valueOf('E')},
			{"IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_SPSS_LABEL", "Novo arquivo escorado:"},
				{"IDK_STP_SETTING_SAVE_NEW_SCORING_SCORE_SPSS_LABEL_KEY",Integer.valueOf('W')},
			{"IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE_FILE_TITLE", "Salvar arquivo"},

			//STP DATA prep
			{"IDS_STP_KED_SUB_TITLE", "Estimativa de densidade de kernel"},
			{"IDS_STP_KDE_SUB_HELP_INFO",
					"Quando os dados do evento s\u00e3o baseados em coordenadas, \u00e9 poss\u00edvel decidir usar a densidade " +
					"dos pontos (o KDE) como a resposta ou o preditor em vez de usar os campos nos dados."},

			{"IDS_STP_KDE_SUB_RADIO_GROUP_TITLE", "Deseja usar a densidade?"},
			{"IDS_STP_KDE_SUB_USE_EXISTING", "Usar os campos a partir dos dados"},
				{"IDK_STP_KDE_SUB_USE_EXISTING_KEY",Integer.valueOf('F')},
			{"IDS_STP_KDE_SUB_CALCULATE", "Calcular o KDE para as coordenadas"},
				{"IDK_STP_KDE_SUB_CALCULATE_KEY",Integer.valueOf('K')},
			{"IDS_STP_KDE_SUB_ROLE_FOR_KDE", "Papel para KDE:"},
				{"IDK_STP_KDE_SUB_ROLE_FOR_KDE_KEY",Integer.valueOf('R')},
			{"IDS_STP_KDE_SUB_ROLE_VALUES", new String[]{"Resposta", "Preditor"}},
			{"IDS_STP_KDE_SUB_TIME_FIELD", "Campo de Tempo:"},
				{"IDK_STP_KDE_SUB_TIME_FIELD_KEY",Integer.valueOf('T')},

			{"IDS_STP_SELECT_MAP_SUB_TITLE", "Selecionar Mapa"},
			{"IDS_STP_SELECT_MAP_SUB_HELP_INFO",
					"O procedimento Temporal Espacial permite apenas um mapa na an\u00e1lise. " +
					"A especifica\u00e7\u00e3o de mapa carregada possui mais de um mapa. " +
					"Escolha o mapa que deseja usar nessa an\u00e1lise."},

			{"IDS_STP_SELECT_MAP_LIST_LABEL", "Selecione um mapa:"},
				{"IDK_STP_SELECT_MAP_LIST_LABEL_KEY",Integer.valueOf('S')},

    {"IDS_STEM_GEOSPATIAL_RELATION_SUB_INCREMENT_VALUES", new String[]{"Milhas", "P\u00e9s","Quil\u00f4metros","Metros"}},

    {"IDS_STEM_MULTI_FIELD_CHOOSER_TITLE", "Seletor de campo"},
    {"IDS_STEM_MAP_SPEC_ERROR", "Arquivo de especifica\u00e7\u00e3o de mapa inv\u00e1lido."},
    {"IDS_STEM_MAP_FILE_ERROR", "Arquivo de mapa inv\u00e1lido."},

    {"IDS_STEM_MAP_SETTING_SAME_FIELD", "O mesmo campo n\u00e3o pode ser selecionado duas vezes na mesma linha."},
    {"IDS_STEM_MAP_SETTING_UNMATCH_MEASUR", "Os campos devem ter o mesmo n\u00edvel de medi\u00e7\u00e3o para serem " +
    		"tratados como um campo \u00fanico."},
    {"IDS_STEM_OUT_OF_RANGE_VALUE", "O valor de entrada deve ser um n\u00famero entre %s e %s."},

			{"IDS_STEM_EXISTING_DATA_SOURCE_ROLE",
					"Apenas uma origem pode ter o papel %s.  Deseja alterar a fun\u00e7\u00e3o de %s para Excluir?"},
			{"IDS_STEM_VALIDATE_SAME_TYPE_ERROR",
					"O Mapa e as Chaves de Dados selecionados devem possuir o mesmo " +
					"tipo (Cont\u00ednuo ou Sequ\u00eancia)."},
			{"IDS_STEM_MAP_SPEC_FILE_ERROR",
					"O arquivo %s n\u00e3o est\u00e1 mais dispon\u00edvel."},
			{"IDS_STEM_MAP_SPEC_DATASET_ERROR",
					"O conjunto de dados %s n\u00e3o est\u00e1 mais dispon\u00edvel."},

			{"IDS_STP_SCORE_FILE_IN_USE_ERROR",
					"O arquivo %s j\u00e1 est\u00e1 em uso."},

			{"IDS_STP_SCORE_FILE_ALREADY_EXIST_ERROR",
					"O nome do arquivo j\u00e1 existe. Selecione um nome diferente."},

			{"IDS_STP_TIME_INTERVAL_DETECTION_ERROR",
					"O incremento para o campo de tempo selecionado %s n\u00e3o pode ser detectado."+
					"  \u00c9 poss\u00edvel que n\u00e3o haja intervalos suficientes no campo para"+
					" determinar o incremento.  Selecione um campo diferente."},

			{"IDS_STP_TIME_INTERVAL_UNMATCH_DATE_FORMAT_ERROR",
					"Os campos de tempo devem ter o mesmo formato, ambos data/hora " +
					"ou ambos somente num\u00e9rico."}

  };

	/**
	 * The base class calls this method once, before its first lookup, and copies the pairs into a
	 * map in array order. A null key or value makes that step throw NullPointerException. When a
	 * key appears more than once, the later pair replaces the earlier one, so only the last value
	 * for that key is ever returned. A key found in no bundle of the chain makes getObject throw
	 * MissingResourceException.
	 */
	@Override
	public Object[][] getContents () {
		// Returns the static array itself rather than a copy, so every instance of this bundle
		// shares the same rows. Text values that contain %s follow Formatter placeholder syntax
		// and are filled in order. For example, the out-of-range message formatted with 0 and 100
		// reads "... entre 0 e 100.".
		return contents;
	}
}
