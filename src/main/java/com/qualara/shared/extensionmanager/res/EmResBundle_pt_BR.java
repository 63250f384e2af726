/*
 * Supplies the Brazilian Portuguese labels, messages and keyboard mnemonic codes for the extension
 * manager's menus and dialogs through Java's ListResourceBundle lookup. ResourceBundle.getBundle,
 * given the base name from getDefaultResourceBundleName and a pt_BR locale, loads this class by
 * appending "_pt_BR" to that name, then calls getContents and turns the returned key/value pairs
 * into its own lookup map. Text entries are read with getString, while the Integer mnemonic
 * entries must be read with getObject. Entries holding {0} to {3} are patterns whose arguments are
 * filled by index, so a translation may reorder them but must keep every index. The static helpers
 * for the image folder and the operating-system check never touch the table.
 */
package com.qualara.shared.extensionmanager.res;

import java.util.ListResourceBundle;

/**
 * The Brazilian Portuguese resource bundle for the Extension Manager project.
 */
public class EmResBundle_pt_BR extends ListResourceBundle {

	/** Directory to the image resources */
	private static final String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";
	/** Directory to the toolbar image resources */
	private static final String TOOLBARS_DIR = "toolbars/";

	
	static Object[][] sContents =
	{   
 	    { "IDS_EXTENSION_MENU", "Pacotes configur\u00e1veis de extens\u00e3o" },
	    { "IDK_EXTENSION_MENU_KEY", (int) 'B' },
	    { "IDS_MANAGE_MENU", "Gerenciar extens\u00f5es..." },
	    { "IDK_MANAGE_MENU_KEY", (int) 'M' },
	    { "IDS_INSTALL_MENU", "Instalar Pacote Configur\u00e1vel de Extens\u00e3o Local..." },
	    { "IDK_INSTALL_MENU_KEY", (int) 'I' },
	    { "IDS_CREATE_MENU", "Criar pacote configur\u00e1vel de extens\u00e3o..." },
	    { "IDK_CREATE_MENU_KEY", (int) 'A' },
	    { "IDS_EDIT_MENU", "Editar pacotes configur\u00e1veis de extens\u00e3o..." },
	    { "IDK_EDIT_MENU_KEY", (int) 'V' },
	    { "IDS_BTN_CANCEL", "Cancelar" },
	    { "IDS_BTN_OK", "OK" },
	    { "IDS_PROGRESS_CONTENT", "Conectando-se \u00e0 cole\u00e7\u00e3o do IBM SPSS Predictive Analytics no GitHub." },
	    /* Manage Extension Dialog */
	    { "IDS_MANAGE_EXTENSION", "Hub de Extens\u00e3o" },
	    { "IDS_NO_INTERNET", "Nenhuma conex\u00e3o de Internet foi detectada. Apenas as vari\u00e1veis que n\u00e3o requerem\numa conex\u00e3o de Internet ser\u00e3o exibidas." },
	    { "IDS_EXPLORE", "Explorar" },
	    { "IDS_INSTALLED", "Instalado" },
	    { "IDS_SETTINGS", "Configura\u00e7\u00f5es" },
	    { "IDS_SORT_BY", "Ordenar por:" },
	    { "IDK_SORT_BY_KEY", (int) 'O' },
	    { "IDS_NAME", "Nome" },
	    { "IDS_MOST_RECENT", "Mais recente" },
        { "IDS_SELECT_ALL", "Selecionar todos" },
        { "IDK_SELECT_ALL_KEY", (int) 'V' },
	    { "IDS_REFINE_BY", "Refinar Por" },
	    { "IDS_SEARCH", "Procurar:" },
	    { "IDK_SEARCH_KEY", (int) 'E' },
	    { "IDS_CATEGORY", "Categoria" },
	    { "IDS_ANALYSIS", "An\u00e1lise" },
	    { "IDS_DATA_MANIPULATION", "Manipula\u00e7\u00e3o de dados" },
	    { "IDS_GEOSPATIAL", "Geo-espacial" },
	    { "IDS_PRESENTATION", "Apresenta\u00e7\u00e3o" },
	    { "IDS_UTILITY", "Utilit\u00e1rio" },
	    { "IDS_VISUALIZATION", "Visualiza\u00e7\u00e3o" },
	    { "IDS_WATSON", "Watson" },
	    { "IDS_LANGUAGE", "Idioma" },
	    { "IDS_LAN_NATIVE", "Produto Nativo" },
	    { "IDS_STATS_SYNTAX", "Sintaxe de SPSS Statistics" },
	    { "IDK_LAN_JAVA", "Java" },
	    { "IDK_LAN_PY2", "Python 2" },
	    { "IDK_LAN_PY3", "Python 3" },
	    { "IDK_LAN_R", "R" },
	    { "IDS_PROVIDER", "Desenvolvido por" },
	    { "IDS_BUSINESS_PARTNER", "Parceiro de Neg\u00f3cios" },
	    { "IDS_COMMUNITY", "Comunidade" },
	    { "IDS_IBM", "IBM" },
	    { "IDS_STATE", "Estado" },
	    { "IDS_NOT_INSTALLED", "N\u00e3o instalado" },
	    { "IDS_UPDATE_AVAILABLE", "Atualiza\u00e7\u00e3o dispon\u00edvel" },
	    { "IDS_APPLY", "Aplicar" },
	    { "IDS_LATEST_VERSION", "Vers\u00e3o mais recente:" },
	    { "IDS_DATE", "Data:" },
	    { "IDS_INSTALLED_VERSION", "Vers\u00e3o instalada:" },
	    { "IDS_PREREQUISITES", "Pr\u00e9-requisitos:" },
	    { "IDS_MORE_INFO", "Mais informa\u00e7\u00f5es..." },
	    { "IDS_GET", "Obter extens\u00e3o" },
	    { "IDS_GET_UPDATE", "Obter atualiza\u00e7\u00e3o" },
	    { "IDS_EXTENSIONS_TO_GET", "Extens\u00f5es a serem obtidas:" },
	    { "IDS_UPDATES_TO_GET", "Atualiza\u00e7\u00f5es a serem obtidas:" },
	    { "IDS_EXTENSIONS_TO_REMOVE", "Extens\u00f5es a serem desinstaladas:" },
	    { "IDS_SELECT_ALL_UPDATES", "Selecionar todas as atualiza\u00e7\u00f5es" },
	    { "IDS_SELECT", "Selecionar" },
	    { "IDS_REMOVE", "Desinstalar extens\u00e3o" },
	    { "IDS_SETTING_DOWNLOADS", "Configura\u00e7\u00f5es para downloads" },
	    { "IDS_DOWNLOAD_INSTALL", "Fazer download e instalar extens\u00f5es e atualiza\u00e7\u00f5es selecionadas" },
	    { "IDS_DOWNLOAD_NOT_INSTALL", "Fazer download mas n\u00e3o instalar extens\u00f5es e atualiza\u00e7\u00f5es selecionadas" },
	    { "IDS_TARGET_FOLDER", "Pasta de destino:" },
	    { "IDS_BROWSE", "Navegar" },
	    { "IDS_PRIVATE_EXTENSION", "Extens\u00e3o privada" },
	    { "IDS_PRIVATE_ALERT", "Uma ou mais extens\u00f5es privadas foram selecionadas para remo\u00e7\u00e3o. As extens\u00f5es privadas n\u00e3o podem ser restauradas a partir do website do SPSS Predictive Analytics Community.\n\nDeseja continuar?" },
	    { "IDS_NOT_SHOW", "N\u00e3o mostrar este alerta novamente" },
	    { "IDK_NOT_SHOW_KEY", (int) 'N' },
	    { "IDS_YES", "Sim" },
	    { "IDK_YES_KEY", (int) 'Y' },
	    { "IDS_NO", "N\u00e3o" },
	    { "IDK_NO_KEY", (int) 'N' },
        { "IDS_REQUIRED", "Exigido" },
        { "IDS_GET_R", "Para obter o Integration Plug-in for R:" },
        { "IDS_GET_PYTHON", "Para obter o Integration Plug-in for Python:" },
        { "IDS_CLOSE", "Fechar" },
        { "IDS_HELP", "Ajuda" },        
        { "IDS_GET_R_DETAIL1", "Instalar o Essentials for R. Os usu\u00e1rios do Linux devem ler o Essentials for R" },
        { "IDS_GET_R_DETAIL2", "Instru\u00e7\u00f5es de instala\u00e7\u00e3o para importantes informa\u00e7\u00f5es sobre a instala\u00e7\u00e3o do R." },
        { "IDS_R_INSTALL", "Instru\u00e7\u00f5es de instala\u00e7\u00e3o do Essentials for R" },
        { "IDS_R_DOWNLOAD", "Plug-in de instala\u00e7\u00e3o para R" },
        { "IDS_GET_PYTHON_DETAIL", "Executar novamente o instalador do IBM SPSS Statistics e escolher instalar o Essentials for Python." },
        { "IDS_MODELER_R_INSTRUCTION", "* Para executar esta extens\u00e3o, deve-se conectar a um servidor em que o Plug-in for R esteja instalado ou instalar o Plug-in for R no computador local." },    
        /* Create Extension Dialog */
        { "IDS_CREATE_EXTENSION", "Criar pacote configur\u00e1vel de extens\u00e3o" },
        { "IDS_OPTIONAL", "Opcional" },
        { "IDS_CREATE_MESSAGE", "Os pacotes configur\u00e1veis de extens\u00e3o facilitam a distribui\u00e7\u00e3o de componentes customizados para outros usu\u00e1rios. Este di\u00e1logo permite especificar o nome e \nconte\u00fados do seu pacote configur\u00e1vel. Os valores nesta guia s\u00e3o necess\u00e1rios." },
        { "IDS_NAME_LABEL", "Nome:" },
        { "IDK_NAME_LABEL_KEY", (int) 'N' },
        { "IDS_FILES", "Arquivos:" },
        { "IDK_FILES_KEY", (int) 'F' },
        { "IDS_SUMMARY", "Sumariza\u00e7\u00e3o:" },
        { "IDK_SUMMARY_KEY", (int) 'E' },
        { "IDS_DESCRIPTION", "Descri\u00e7\u00e3o:" },
        { "IDK_DESCRITPION_KEY", (int) 'N' },
        { "IDS_AUTHOR", "Autor:" },
        { "IDK_AUTHOR_KEY", (int) 'C' },
        { "IDS_VERSION", "Vers\u00e3o:" },
        { "IDK_VERSION_KEY", (int) 'F' },
        { "IDS_MINI_VERSION", "Vers\u00e3o m\u00ednima do SPSS Statistics:" },
        { "IDK_MINI_VERSION_KEY", (int) 'P' },
        { "IDS_TARGET_FILE", "Arquivo de resposta para pacote configur\u00e1vel de extens\u00e3o" },
        { "IDK_TARGET_FILE_KEY", (int) 'T' },
        { "IDK_APPLY_KEY", (int) 'A' },
        { "IDS_RESET", "Reconfigurar" },
        { "IDK_RESET_KEY", (int) 'R' },
        { "IDS_MAX_VERSION", "Vers\u00e3o m\u00e1xima do SPSS Statistics:" },
        { "IDS_INFO_FIELDS", "Campos de informa\u00e7\u00f5es" },
        { "IDS_DATE_LB", "Data:" },
        { "IDK_DATE_LB_KEY", (int) 'N' },
        { "IDS_LINKS_LB", "Liga\u00e7\u00f5es:" },
        { "IDK_LINKS_LB_KEY", (int) 'L' },
        { "IDS_KEYWORDS_LB", "Palavras-chave:" },
        { "IDK_KEYWORDS_LB_KEY", (int) 'K' },
        { "IDS_PLATFORMS_LB", "Plataformas:" },
        { "IDS_DEPENDENCIES", "Depend\u00eancias" },
        { "IDS_PLUG_IN_PYTHON", "Plug-in de integra\u00e7\u00e3o para Python obrigat\u00f3rio" },
        { "IDK_PLUG_IN_PYTHON_KEY", (int) 'P' },
        { "IDS_PLUG_IN_R", "Plug-in de integra\u00e7\u00e3o para R obrigat\u00f3rio" },
        { "IDK_PLUG_IN_R_KEY", (int) 'C' },
        { "IDS_R_PACKAGES", "Pacotes R necess\u00e1rios:" },
        { "IDK_R_PACKAGES_KEY", (int) 'Q' },
        { "IDS_PYTHON_MODULES", "M\u00f3dulos Python necess\u00e1rios:" },
        { "IDK_PYTHON_MODULES_KEY", (int) 'M' },
        { "IDS_REQUIRED_BUNDLES", "Pacotes configur\u00e1veis de extens\u00e3o necess\u00e1rios:" },
        { "IDS_CATALOG_FOLDER", "Pasta de cat\u00e1logos de convers\u00e3o:" },
        { "IDS_EXTENSION_DETAILS", "Detalhes de extens\u00e3o" },
        { "IDS_DETAILS", "Detalhes" },
        { "IDS_RELEASE_DATE", "Data da libera\u00e7\u00e3o:" },
        { "IDS_COMPONENTS", "Componentes" },
        { "IDS_CUSTOM_DIALOG", "Di\u00e1logo(s) customizado(s):" },
        { "IDS_MENU_LOCATION", "Loca\u00e7\u00e3o do menu" },
        { "IDS_EXTENSION_COMMANDS", "Comando(s) de extens\u00e3o:" },
        { "IDS_PYTHON_REQUIRED", "O plug-in do Python \u00e9 obrigat\u00f3rio:" },
        { "IDS_PYTHON_VERSION", "Vers\u00e3o do Python:" },
        { "IDS_R_REQUIRED", "O plug-in de R \u00e9 obrigat\u00f3rio:" },
        { "IDS_R_PACKAGE_LB", "Pacotes de R:" },
        { "IDS_PYTHON_MODULES_LB", "M\u00f3dulos Python:" },
        { "IDS_EXTENSION_BUNDLES_LB", "Pacotes configur\u00e1veis de extens\u00e3o:" },
        { "IDS_ERR_1", "Uma ou mais extens\u00f5es foram selecionadas para atualiza\u00e7\u00e3o e remo\u00e7\u00e3o." },
        { "IDS_ERR_2", "A Vers\u00e3o m\u00e1xima do SPSS Statistics n\u00e3o pode ser menor que a Vers\u00e3o m\u00ednima do SPSS Statistics." },
        { "IDS_FILE_EXIST_WARNING_MESSAGE", "Um ou mais arquivos j\u00e1 existem. Deseja substituir o arquivo?" },
        { "IDS_VIEW_README", "Visualizar Leia-me..." },
        { "IDS_TERM_USE_TITLE", "Termos de Uso do developerWorks" },
        { "IDS_LICENSE_TITLE", "Licen\u00e7a" },
        { "IDS_TERM_USE_INTRODUCTION", "Os termos de uso a seguir est\u00e3o em vigor para este pacote configur\u00e1vel de extens\u00e3o:" },
        { "IDS_LICENSE_INTRODUCTION", "A licen\u00e7a para este pacote configur\u00e1vel de extens\u00e3o:" }, 
        { " IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "Os termos de uso acima s\u00e3o aplic\u00e1veis estritamente ao seu uso do(s) pacote(s) configur\u00e1vel(eis) de extens\u00e3o transferidos por download a partir da Comunidade SPSS no IBM developerWorks." }, 
        { "IDS_README_TITLE", "Detalhes do Pacote Configur\u00e1vel de Extens\u00e3o: Leia-me" },
        { "IDS_EXTENSION_README", "Informa\u00e7\u00f5es do arquivo Leia-me" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Detalhes" },
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "Sumariza\u00e7\u00e3o:" }, 
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "Descri\u00e7\u00e3o:" }, 
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "Autor:" }, 
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "Data da libera\u00e7\u00e3o:" }, 
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "Vers\u00e3o:" }, 
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "Vers\u00e3o m\u00ednima do SPSS Statistics:" }, 
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "Vers\u00e3o M\u00ednima do SPSS Modeler:" }, 
        { "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "Vers\u00e3o m\u00e1xima do SPSS Modeler:" }, 
        { "IDS_EXTENSION_CUSTOM_NODES", "N\u00f3(s) customizado(s):" }, 
        { "IDS_EXTENSION_MODELER_PALETTE", "Paleta" },        
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "Liga\u00e7\u00f5es:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Visualizar Leia-me..." }, 
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "Visualizar termos de uso..." }, 
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "Componentes" }, 
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "Nome" }, 
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "Localiza\u00e7\u00e3o do menu" }, 
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "Di\u00e1logo customizado:" }, 
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "Comando(s) de extens\u00e3o:" }, 
        { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", "Depend\u00eancias" }, 
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "O plug-in do Python \u00e9 obrigat\u00f3rio:" }, 
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "O plug-in de R \u00e9 obrigat\u00f3rio:" }, 
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "Pacotes de R:" }, 
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "M\u00f3dulos Python:" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "Sim" },
        { "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "N\u00e3o" },
        { "IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "Requisitos da extens\u00e3o" },
        { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO", "Seu sistema n\u00e3o atende aos requisitos para executar a extens\u00e3o {0}." },
        { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT", "Seu sistema pode n\u00e3o atender aos requisitos para executar a extens\u00e3o {0}." },
        { "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "Seu sistema atende aos requisitos para executar a extens\u00e3o {0}." },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "Exigido" },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "Instalado" },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "Vers\u00e3o do SPSS Statistics" },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION", "Vers\u00e3o do SPSS Modeler" },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED", "Plug-in de Integra\u00e7\u00e3o para o Python" },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Plug-in de Integra\u00e7\u00e3o para R" },
        { "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Plug-in de Integra\u00e7\u00e3o para Java" },
        { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "Sim" },
        { "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "N\u00e3o" },
        { "IDS_EXTENSION_BUNDLES_DOWNLOADING", "Fazendo download da extens\u00e3o {0}..." },
        { "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "Fazendo download e instalando a extens\u00e3o {0}..." },
        { "IDS_EXTENSION_BUNDLES_REMOVING", "Desinstalando a extens\u00e3o {0}..." },
        { "IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "{0} extens\u00e3o(\u00f5es) instalada(s), {1} extens\u00e3o(\u00f5es) atualizada(s) e {2} extens\u00e3o(\u00f5es) desinstalada(s) com {3} falha(s)." },
        { "IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "{0} extens\u00e3o(\u00f5es) transferida(s) por download e {1} extens\u00e3o(\u00f5es) desinstalada(s) com {2} falha(s)." },
        { "IDS_EXTENSION_BUNDLE_REMOVE", "{0} extens\u00e3o(\u00f5es) desinstalada(s) com {1} falha(s)." },
        { "IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "Andamento" },
        { "IDS_NO_EXTENSION_MATCH", "Nenhuma extens\u00e3o corresponde aos crit\u00e9rios especificados." },
        /* License Agreement Dialog */
        { "IDS_LICENSE_AGREEMENT_TITLE", "Contrato de Licen\u00e7a" },
        { "IDS_LICENSE_AGREEMENT_TOP_NOTE", "Antes de fazer o download das extens\u00f5es listadas abaixo, deve-se revisar e aceitar o contrato de licen\u00e7a a seguir:" },
        { "IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "Extens\u00f5es:" },
        { "IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "Acordo de Licen\u00e7a:" },
        { "IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "A licen\u00e7a acima aplica-se estritamente ao seu uso das extens\u00f5es listadas acima, que s\u00e3o transferidas por download da cole\u00e7\u00e3o do IBM SPSS Predictive Analytics cno GitHub." },
        { "IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "Aceito os termos no contrato de licen\u00e7a." },
        { "IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "N\u00e3o aceito os termos do contrato de licen\u00e7a. As extens\u00f5es acima n\u00e3o ser\u00e3o transferidas por download." },
        { "IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0} de {1} grupos de licen\u00e7a" },
        { "IDS_LICENSE_AGREEMENT_BACK_BUTTON", "<  Voltar" },
        { "IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "Pr\u00f3ximo >" },
        { "IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "Concluir" },
        { "IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "Cancelar" },
        { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", "" },
        { "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "Voc\u00ea realmente deseja cancelar o download de todas as extens\u00f5es selecionadas?" },
        { "IDS_VIEW_LICENSE", "Visualizar licen\u00e7a..." },
        { "IDS_NO_EXTENSION_INSTALLED", "N\u00e3o h\u00e1 nenhuma extens\u00e3o instalada." },
        { "IDS_SHOW_PRIVATE_EXTENSIONS", "Mostrar extens\u00f5es privadas" },
        { "IDK_PRIVATE_EXTENSION_KEY", (int) 'P' },
        { "IDS_PRIVATE_NOTICE1", "Procuras e filtros n\u00e3o" },
        { "IDS_PRIVATE_NOTICE2", "aplicar a extens\u00f5es privadas" },
        { "IDS_R_PACKAGE_NOTICE", "Nota: Os pacotes R necess\u00e1rios paras as extens\u00f5es selecionadas ser\u00e3o transferidos por download por meio da Internet, se poss\u00edvel." },
        { "IDS_MEET_TOOLTIP", "Seu sistema atende aos requisitos para executar a extens\u00e3o" }, 
        { "IDS_NOT_MEET_TOOLTIP", "Seu sistema n\u00e3o atende aos requisitos para executar a extens\u00e3o" }, 
        { "IDS_MAYNOT_MEET_TOOLTIP", "Seu sistema pode n\u00e3o atender aos requisitos para executar a extens\u00e3o" }, 
        { "IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "N\u00e3o \u00e9 poss\u00edvel fazer download  do pacote configur\u00e1vel de extens\u00e3o {0} a partir do website SPSS Community. Tente novamente mais tarde." },
        { "IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "O pacote configur\u00e1vel {0} foi transferido por download para:" },
        { "IDS_EXTENSION_DOWNLOADED_TO", "Arquivos de extens\u00e3o transferidos por download para:\n" },
        { "IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Falha ao instalar o pacote configur\u00e1vel {0}. N\u00e3o \u00e9 poss\u00edvel instalar nos locais especificados." }, 
        { "IDS_EXTENSION_INSTALLED_TO", "Arquivos de extens\u00e3o instalados para:\n" }
	};
    
    /**
     * Gets the list of locale specific resources.
     * 
     * @return An array of all resources handled by this resource bundle. Note
     *         that each array is an [key, value] pair, not a map.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance of this bundle
        // shares one table. ListResourceBundle reads it only when it builds its lookup map on the
        // first key request or key listing, so changes to sContents made after that are not seen
        // by a bundle that has already loaded. The results of getKeys and containsKey come from
        // that same map.
        return sContents;
    }
    
    /**
	 * @return the default resource bundle name
	 */
	public static String getDefaultResourceBundleName() 
	{
		// The literal is this class's fully qualified name without the "_pt_BR" suffix, which is
		// the base name ResourceBundle.getBundle needs. With locale pt_BR it tries
		// EmResBundle_pt_BR first, then EmResBundle_pt, before falling back toward the base
		// EmResBundle. Keys missing from the bundle it finds are looked up in whichever of those
		// parents are present. Moving or renaming the package means changing this string by hand,
		// since nothing derives it from the class.
		return "com.qualara.shared.extensionmanager.res.EmResBundle";
	}


	/**
	 * @return the image resource directory
	 */
	public static String getImageFolder() 
	{
		// The path is relative with a trailing slash and no leading one, so callers append a file
		// name and load it through a ClassLoader, which takes names without a leading slash.
		// TOOLBARS_DIR is relative to this folder, e.g. IMAGES_DIR + TOOLBARS_DIR + "x.png" gives
		// "com/qualara/shared/extensionmanager/res/images/toolbars/x.png".
		return IMAGES_DIR;
	}
	
	/** A static utility method for platform checking */
	static boolean isMacOS()
	{
		// The default "Windows" is used only when the os.name property is absent, so that case
		// reads as not macOS instead of failing with a NullPointerException on the next line. If a
		// SecurityManager forbids reading the property, System.getProperty throws
		// SecurityException, and that exception propagates out of this method.
		String strOsName = System.getProperty("os.name", "Windows");
		// Lowercasing makes the prefix test ignore case, e.g. "Mac OS X" becomes "mac os x" and
		// returns true, while "Windows 11" or "Linux" return false. The match is on a prefix, so
		// any value beginning with "mac os x" qualifies, but a value such as "Darwin" or a plain
		// "macOS" does not.
		return strOsName.toLowerCase().startsWith("mac os x");
	}
	
}
