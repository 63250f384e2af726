/*
 * A Spanish-language resource bundle for the extension manager's dialogs, menus and messages. It
 * supplies one fixed key/value table to the standard ResourceBundle lookup through getContents.
 * Keys starting with IDS_ give display text, and most keys starting with IDK_ give mnemonic
 * character codes for the matching labels. Static helpers are also provided: one returns the
 * bundle base name for callers to pass to ResourceBundle.getBundle, one returns the classpath
 * folder of the manager's images, and one reports whether the JVM is running on macOS. The class
 * holds no per-instance state, so every instance serves the same table.
 */
package com.qualara.shared.extensionmanager.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Spanish locale from the name suffix "_es" on the
 * base name. Each bundle it finds is linked to the bundles for broader locales that it also finds.
 * As a result, a key absent from this table is searched for in those parent bundles before a
 * MissingResourceException is thrown.
 */
public class EmResBundle_es extends ListResourceBundle {

	/** The folder that holds the graphics for the extension manager. */
	private final static String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";
	
	/**
	 * Relative to IMAGES_DIR; joining the two gives
	 * "com/qualara/shared/extensionmanager/res/images/toolbars/". Keep the trailing slash so a file
	 * name can be appended without another separator.
	 */
	private final static String TOOLBARS_DIR = "toolbars/";

    /**
     * Each row is a two-element {key, value} pair. IDS_ values are Strings. Most IDK_ values are
     * int character codes that autobox to Integer, for example (int) 'B' gives 66, so those keys
     * must be read with getObject and cast to Integer, because getString on them throws
     * ClassCastException. The IDK_LAN_ rows are the exception and hold Strings. Values containing
     * {0}, {1} and so on are MessageFormat patterns. For example, formatting
     * IDS_EXTENSION_BUNDLE_REMOVE with arguments 3 and 1 yields "3 extensiones desinstaladas con 1
     * anomalías". Embedded \n characters give explicit line breaks in the longer messages.
     */
    static Object[][] sContents = { 
    	{ "IDS_EXTENSION_MENU", "Paquetes de extensi\u00f3n" },
    	{ "IDK_EXTENSION_MENU_KEY", (int) 'B' },
    	{ "IDS_MANAGE_MENU", "Gestionar extensiones..." },
    	{ "IDK_MANAGE_MENU_KEY", (int) 'M' },
    	{ "IDS_INSTALL_MENU", "Instalar paquete de extensi\u00f3n local..." },
    	{ "IDK_INSTALL_MENU_KEY", (int) 'I' },
    	{ "IDS_CREATE_MENU", "Crear paquete de extensi\u00f3n..." }, 
    	{ "IDK_CREATE_MENU_KEY", (int) 'C' },
    	{ "IDS_EDIT_MENU", "Modificar paquetes de extensi\u00f3n..." }, 
    	{ "IDK_EDIT_MENU_KEY", (int) 'E' },
    	{ "IDS_BTN_CANCEL", "Cancelar" },
    	{ "IDS_BTN_OK", "Aceptar" },   
    	{ "IDS_PROGRESS_CONTENT", "Conectando a la colecci\u00f3n de IBM SPSS Predictive Analytics en GitHub." },   
    	{ "IDS_MANAGE_EXTENSION", "Hub de ampliaci\u00f3n" },
    	{ "IDS_NO_INTERNET", "No se ha detectado ninguna conexi\u00f3n a Internet. Solo se mostrar\u00e1n las\n caracter\u00edsticas que no requieren una conexi\u00f3n de Internet." },
    	{ "IDS_EXPLORE", "Explorar" },
    	{ "IDS_INSTALLED", "Instalado" },
    	{ "IDS_SETTINGS", "Configuraci\u00f3n" },
    	{ "IDS_SORT_BY", "Ordenar por:" },
     	{ "IDK_SORT_BY_KEY", (int) 'O' },
     	{ "IDS_NAME", "Nombre" },
     	{ "IDS_MOST_RECENT", "M\u00e1s reciente" },
     	{ "IDS_SELECT_ALL", "Seleccionar todo" },
     	{ "IDK_SELECT_ALL_KEY", (int) 'E' },
     	{ "IDS_REFINE_BY", "Refinar por" },
     	{ "IDS_SEARCH", "Buscar:" },
     	{ "IDK_SEARCH_KEY", (int) 'S' },
     	{ "IDS_CATEGORY", "Categor\u00eda" },
     	{ "IDS_ANALYSIS", "An\u00e1lisis" },
     	{ "IDS_DATA_MANIPULATION", "Manipulaci\u00f3n de datos" },
     	{ "IDS_GEOSPATIAL", "Geoespacial" },
     	{ "IDS_PRESENTATION", "Presentaci\u00f3n" },
     	{ "IDS_UTILITY", "Utilidad" },
     	{ "IDS_VISUALIZATION", "Visualizaci\u00f3n" },
     	{ "IDS_WATSON", "Watson" },
     	{ "IDS_LANGUAGE", "Idioma" },
     	{ "IDS_LAN_NATIVE", "Producto nativo" },
     	{ "IDS_STATS_SYNTAX", "Sintaxis de SPSS Statistics" },
     	{ "IDK_LAN_JAVA", "Java" },
     	{ "IDK_LAN_PY2", "Python 2" },
     	{ "IDK_LAN_PY3", "Python 3" },
     	{ "IDK_LAN_R", "R" },
     	{ "IDS_PROVIDER", "Desarrollado por" },
     	{ "IDS_BUSINESS_PARTNER", "Business Partner" },
     	{ "IDS_COMMUNITY", "Comunidad" },
     	{ "IDS_IBM", "IBM" },
     	{ "IDS_STATE", "Estado" },
     	{ "IDS_NOT_INSTALLED", "No instalado" },
     	{ "IDS_UPDATE_AVAILABLE", "Actualizaci\u00f3n disponible" },
     	{ "IDS_APPLY", "Aplicar" },
     	{ "IDS_LATEST_VERSION", "\u00daltima versi\u00f3n:" },
     	{ "IDS_DATE", "Fecha:" },
     	{ "IDS_INSTALLED_VERSION", "Versi\u00f3n instalada:" },
     	{ "IDS_PREREQUISITES", "Requisitos previos:" },
     	{ "IDS_MORE_INFO", "M\u00e1s info..." },
     	{ "IDS_GET", "Obtener extensi\u00f3n" },
     	{ "IDS_GET_UPDATE", "Obtener actualizaci\u00f3n" },
     	{ "IDS_EXTENSIONS_TO_GET", "Extensiones para obtener:" },
     	{ "IDS_UPDATES_TO_GET", "Actualizaciones para obtener:" },
     	{ "IDS_EXTENSIONS_TO_REMOVE", "Extensiones para desinstalar:" },
     	{ "IDS_SELECT_ALL_UPDATES", "Seleccionar todas las actualizaciones" },
     	{ "IDS_SELECT", "Seleccionar" },
     	{ "IDS_REMOVE", "Desinstalar extensi\u00f3n" },
     	{ "IDS_SETTING_DOWNLOADS", "Valores para descargas" },
     	{ "IDS_DOWNLOAD_INSTALL", "Descargar e instalar extensiones y actualizaciones seleccionadas" },
     	{ "IDS_DOWNLOAD_NOT_INSTALL", "Descargar pero no instalar extensiones y actualizaciones seleccionadas" },
     	{ "IDS_TARGET_FOLDER", "Carpeta de destino:" },
     	{ "IDS_BROWSE", "Examinar" },
     	{ "IDS_PRIVATE_EXTENSION", "Extensi\u00f3n privada" },
     	{ "IDS_PRIVATE_ALERT", "Se ha seleccionado una o m\u00e1s extensiones privadas para la eliminaci\u00f3n. Las extensiones privadas no se pueden restaurar desde el sitio web de la comunidad de SPSS Predictive Analytics.\n\n\u00bfDesea continuar?" },
     	{ "IDS_NOT_SHOW", "No mostrar esta alerta de nuevo" },
     	{ "IDK_NOT_SHOW_KEY", (int) 'D' },
     	{ "IDS_YES", "S\u00ed" },
     	{ "IDK_YES_KEY", (int) 'Y' },
     	{ "IDS_NO", "No" },
     	{ "IDK_NO_KEY", (int) 'N' },
     	
     	{ "IDS_REQUIRED","Obligatorio" },
     	{ "IDS_GET_R","Para obtener el complemento de integraci\u00f3n para R:" },
     	{ "IDS_GET_PYTHON","Para obtener el complemento de integraci\u00f3n para Python:" },
     	{ "IDS_CLOSE","Cerrar" },
     	{ "IDS_HELP","Ayuda" },
     	{ "IDS_GET_R_DETAIL1","Instalar Essentials for R. Los usuarios de Linux deben leer Essentials for R" },
		{ "IDS_GET_R_DETAIL2","Instrucciones de instalaci\u00f3n para obtener informaci\u00f3n importante sobre c\u00f3mo instalar R." },
		{ "IDS_R_INSTALL", "Instrucciones de instalaci\u00f3n de Essentials for R"},
		{ "IDS_R_DOWNLOAD", "Instalar Plug-in for R"},
		{ "IDS_GET_PYTHON_DETAIL", "Volver a ejecutar el instalador de IBM SPSS Statistics y elegir instalar Essentials for Python." },
		{ "IDS_MODELER_R_INSTRUCTION", "* Para ejecutar la extensi\u00f3n, debe conectarse a un servidor donde est\u00e1 instalado el complemento para R o instale el complemento para R en el sistema local." },
		
		{ "IDS_CREATE_EXTENSION","Crear paquete de extensi\u00f3n" },
		{ "IDS_OPTIONAL","Opcional" },
		{ "IDS_CREATE_MESSAGE","Los paquetes de extensi\u00f3n facilitan la distribuci\u00f3n de componentes personalizados a otros usuarios. Este di\u00e1logo le permite especificar el nombre y el \ncontenido del paquete. Los valores de esta pesta\u00f1a son obligatorios." },
		{ "IDS_NAME_LABEL", "Nombre:" },
		{ "IDK_NAME_LABEL_KEY", (int) 'N' },
		{ "IDS_FILES", "Archivos:" },
		{ "IDK_FILES_KEY", (int) 'F' },
		{ "IDS_SUMMARY", "Resumen:" },
		{ "IDK_SUMMARY_KEY", (int) 'S' },
		{ "IDS_DESCRIPTION", "Descripci\u00f3n:" },
		{ "IDK_DESCRITPION_KEY", (int) 'D' },
		{ "IDS_AUTHOR", "Autor:" },
		{ "IDK_AUTHOR_KEY", (int) 'U' },
		{ "IDS_VERSION", "Versi\u00f3n:" },
		{ "IDK_VERSION_KEY", (int) 'V' },
		{ "IDS_MINI_VERSION", "Versi\u00f3n m\u00ednima de SPSS Statistics:" },
		{ "IDK_MINI_VERSION_KEY", (int) 'P' },
		{ "IDS_TARGET_FILE", "Archivo de destino para paquete de extensi\u00f3n" },
		{ "IDK_TARGET_FILE_KEY", (int) 'T' },
		{ "IDK_APPLY_KEY", (int) 'A' },	
		{ "IDS_RESET","Restablecer" },
		{ "IDK_RESET_KEY", (int) 'R' },	
		{ "IDS_MAX_VERSION","Versi\u00f3n m\u00e1xima de SPSS Statistics:" },
		{ "IDS_INFO_FIELDS","Campos de informaci\u00f3n" },
		{ "IDS_DATE_LB","Fecha:" }, 
		{ "IDK_DATE_LB_KEY", (int) 'D' },			
		{ "IDS_LINKS_LB","Enlaces:" },	
		{ "IDK_LINKS_LB_KEY", (int) 'L' },
		{ "IDS_KEYWORDS_LB","Palabras clave:" },
		{ "IDK_KEYWORDS_LB_KEY", (int) 'K' },	
		{ "IDS_PLATFORMS_LB","Plataformas:" },
		{ "IDS_DEPENDENCIES","Dependencias" },	
		{ "IDS_PLUG_IN_PYTHON","Se necesita el complemento de integraci\u00f3n para Python" }, 
		{ "IDK_PLUG_IN_PYTHON_KEY", (int) 'P' },
		{ "IDS_PLUG_IN_R","Se necesita el complemento de integraci\u00f3n para R" }, 
		{ "IDK_PLUG_IN_R_KEY", (int) 'U' },
		{ "IDS_R_PACKAGES","Paquetes R obligatorios:" }, 
		{ "IDK_R_PACKAGES_KEY", (int) 'Q' },
		{ "IDS_PYTHON_MODULES","M\u00f3dulos de Python obligatorios:" }, 
		{ "IDK_PYTHON_MODULES_KEY", (int) 'M' },
		{ "IDS_REQUIRED_BUNDLES","Paquetes de extensi\u00f3n necesarios:" }, 
		{ "IDS_CATALOG_FOLDER","Carpeta del cat\u00e1logo de traducci\u00f3n:" }, 
		
		
		{ "IDS_EXTENSION_DETAILS","Detalles de extensi\u00f3n" }, 
		{ "IDS_DETAILS","Detalles" }, 
		{ "IDS_RELEASE_DATE","Fecha de publicaci\u00f3n:" }, 
		{ "IDS_COMPONENTS","Componentes" }, 
		{ "IDS_CUSTOM_DIALOG","Di\u00e1logos personalizados:" }, 
		{ "IDS_MENU_LOCATION","Ubicaci\u00f3n de men\u00fa" }, 
		{ "IDS_EXTENSION_COMMANDS","Comando(s) de extensi\u00f3n:" }, 
		{ "IDS_PYTHON_REQUIRED","Se necesita el complemento de Python:" }, 
		{ "IDS_PYTHON_VERSION","Versi\u00f3n de Python:" }, 
		{ "IDS_R_REQUIRED","Complemento R necesario:" }, 
		{ "IDS_R_PACKAGE_LB","Paquetes R:" }, 
		{ "IDS_PYTHON_MODULES_LB","M\u00f3dulos de Python:" }, 
		{ "IDS_EXTENSION_BUNDLES_LB","Paquetes de extensi\u00f3n:" },
			
		{ "IDS_ERR_1","Se han seleccionado una o m\u00e1s extensiones para ambas acciones, actualizar y eliminar." },
		{ "IDS_ERR_2","La versi\u00f3n m\u00e1xima de SPSS Statistics no puede ser menor que la versi\u00f3n m\u00ednima de SPSS Statistics." },   
		{ "IDS_FILE_EXIST_WARNING_MESSAGE","Uno o m\u00e1s archivos ya existe(n). \u00bfDesea reemplazar el archivo o archivos?" },   
		
		{ "IDS_VIEW_README","Ver archivo L\u00e9ame..."},
		{ "IDS_TERM_USE_TITLE",  "Condiciones de uso de developerWorks"},
		{ "IDS_LICENSE_TITLE",  "Licencia"},
		{ "IDS_TERM_USE_INTRODUCTION","Las condiciones de uso siguientes est\u00e1n en vigor para este paquete de extensi\u00f3n."},
		{ "IDS_LICENSE_INTRODUCTION","La licencia para este paquete de extensi\u00f3n:"},	
		{ " IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION","Las condiciones de uso anteriores se aplican estrictamente al uso de los paquetes de extensi\u00f3n descargados de la comunidad SPSS de IBM developerWorks."}, 
		{ "IDS_README_TITLE","Detalles del paquete de extensi\u00f3n: L\u00e9ame"},
		{ "IDS_EXTENSION_README","Informaci\u00f3n de L\u00e9ame"},
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS","Detalles"}, 
		{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY","Resumen:"}, 
		{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION","Descripci\u00f3n:"}, 
		{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR","Autor:"}, 
		{ "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE","Fecha de publicaci\u00f3n:"}, 
		{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION","Versi\u00f3n:"}, 
		{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION","Versi\u00f3n m\u00ednima de SPSS Statistics:"}, 
		{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION","Versi\u00f3n m\u00ednima de SPSS Modeler:"}, 
		{ "IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX","Versi\u00f3n m\u00e1xima de SPSS Modeler:"},
		{ "IDS_EXTENSION_CUSTOM_NODES","Nodos personalizados:"},
		{ "IDS_EXTENSION_MODELER_PALETTE","Paleta"},
		{ "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS","Enlaces:"},
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME","Ver archivo L\u00e9ame..."}, 
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE","Ver condiciones de uso..."}, 
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS","Componentes"}, 
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME","Nombre"}, 
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC","Ubicaci\u00f3n de men\u00fa"},
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG","Cuadro de di\u00e1logo personalizado:"}, 
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS","Comando(s) de extensi\u00f3n:"}, 
		 { "IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES","Dependencias"},
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ","Se necesita el complemento de Python:"}, 
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ","Complemento R necesario:"}, 
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS","Paquetes R:"}, 
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS","M\u00f3dulos de Python:"}, 
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES","S\u00ed"}, 
		{ "IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO","No"}, 
		{ "IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE","Requisitos de extensi\u00f3n"},
		{ "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO","El sistema no cumple los requisitos para ejecutar la extensi\u00f3n {0}."} ,
		{ "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT","El sistema podr\u00eda no cumplir los requisitos para ejecutar la extensi\u00f3n {0}."} ,
		{ "IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES","Su sistema cumple los requisitos para ejecutar la ampliaci\u00f3n {0}."} ,
		{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED","Obligatorio"}, 
		{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed","Instalado"}, 
		{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION","Versi\u00f3n de SPSS Statistics"}, 
		{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION","Versi\u00f3n de SPSS Modeler"}, 
		{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED","Complemento de integraci\u00f3n para Python"},
		{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED","Complemento de integraci\u00f3n para R"},
		{ "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED","Complemento de integraci\u00f3n para Java"},
		{ "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES","S\u00ed"}, 
		{ "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO","No"}, 
		{ "IDS_EXTENSION_BUNDLES_DOWNLOADING","Descargando extensi\u00f3n {0} ..."}, 
		{ "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING","Descargando e instalando la extensi\u00f3n {0} ..."}, 
		{ "IDS_EXTENSION_BUNDLES_REMOVING","Desinstalando la extensi\u00f3n {0} ..."}, 
		{ "IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE","{0} extensiones instaladas, {1} extensiones actualizadas y {2} extensiones desinstaladas con {3} anomal\u00edas."}, 
		{ "IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE","{0} extensiones descargadas y {1} extensiones desinstaladas con {2} anomal\u00edas."}, 
		{ "IDS_EXTENSION_BUNDLE_REMOVE","{0} extensiones desinstaladas con {1} anomal\u00edas."}, 
		{ "IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "Progreso"},
	
		{ "IDS_NO_EXTENSION_MATCH","Ninguna ampliaci\u00f3n coincide con los criterios especificados."},
		
		{ "IDS_LICENSE_AGREEMENT_TITLE","Acuerdo de licencia"},
		{ "IDS_LICENSE_AGREEMENT_TOP_NOTE","Antes de descargar las extensiones listadas aqu\u00ed, debe revisar y aceptar el acuerdo de licencia siguiente:"},
		{ "IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL","Extensiones:"},
		{ "IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL","Acuerdo de licencia:"},
		{ "IDS_LICENSE_AGREEMENT_BOTTOM_NOTE","La licencia anterior se aplica estrictamente al uso de las extensiones, listadas arriba, que se han descargado desde la colecci\u00f3n de IBM SPSS Predictive Analytics en GitHub."},
		{ "IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON","Acepto los t\u00e9rminos del acuerdo de licencia."},
		{ "IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON","No acepto los t\u00e9rminos del acuerdo de licencia. Las extensiones anteriores no se descargar\u00e1n."},
		{ "IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL","{0} de {1} grupos de licencias" },
		{ "IDS_LICENSE_AGREEMENT_BACK_BUTTON","<  Anterior" },
		{ "IDS_LICENSE_AGREEMENT_NEXT_BUTTON","Siguiente  >" },
		{ "IDS_LICENSE_AGREEMENT_FINISH_BUTTON","Finalizar" },
    	{ "IDS_LICENSE_AGREEMENT_CANCEL_BUTTON","Cancelar" },
    	{ "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE","" },
    	{ "IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG","\u00bfRealmente desea cancelar la descarga de todas las extensiones seleccionadas?" },
    	{ "IDS_VIEW_LICENSE","Ver licencia..."},
    	
    	{ "IDS_NO_EXTENSION_INSTALLED", "No se han instalado extensiones." },
    	
    	{ "IDS_SHOW_PRIVATE_EXTENSIONS", "Mostrar extensiones privadas" },
    	{ "IDK_PRIVATE_EXTENSION_KEY", (int) 'P' },	
    	
    	{ "IDS_PRIVATE_NOTICE1", "Las b\u00fasquedas y los filtros no" },
    	{ "IDS_PRIVATE_NOTICE2", "se aplican a las extensiones privadas" },
    	
    	{ "IDS_R_PACKAGE_NOTICE", "Nota: Los paquetes de R necesarios para las extensiones seleccionadas se descargar\u00e1n en Internet, si es posible."},
    	{ "IDS_MEET_TOOLTIP", "El sistema cumple los requisitos para ejecutar la extensi\u00f3n." },
     	{ "IDS_NOT_MEET_TOOLTIP", "El sistema no cumple los requisitos para ejecutar la extensi\u00f3n." },
     	{ "IDS_MAYNOT_MEET_TOOLTIP", "El sistema podr\u00eda no cumplir los requisitos para ejecutar la extensi\u00f3n." },

    	{ "IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "No se ha podido descargar el paquete de extensi\u00f3n {0} desde el sitio web de la comunidad SPSS. Int\u00e9ntelo de nuevo m\u00e1s tarde."},	
    	{ "IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "El grupo {0} se ha descargado correctamente en:"},		
    	{ "IDS_EXTENSION_DOWNLOADED_TO", "Archivos de extensi\u00f3n descargados en:\n"},
    	{ "IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "No se ha podido instalar el paquete {0}. No se puede instalar en las ubicaciones especificadas."},
	    { "IDS_EXTENSION_INSTALLED_TO", "Archivos de extensi\u00f3n instalados en:\n"}, 

    };

    /**
     * ListResourceBundle calls this method lazily, on the first key lookup or key enumeration, to
     * build its internal hash map. After that, lookups use the map and never reread the array. A
     * null key or value in any row makes that first lookup throw NullPointerException, and if a
     * key appeared twice, the later row would replace the earlier one.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy. Every instance of this bundle
        // therefore builds its map from the same rows, and a change to the array becomes visible
        // only to instances whose map has not yet been built.
        return sContents;
    }    
  
    /**
     * Gives the base name without any locale suffix, which is the form ResourceBundle.getBundle
     * expects. With a Spanish locale, getBundle appends "_es" and resolves to this class. With a
     * locale that has no matching class, it falls back to whatever bundles exist for broader
     * locales or the default locale, or to the base name itself.
     */
    public static String getDefaultResourceBundleName() {
        // Uses dots, not slashes, because getBundle treats the base name as a fully qualified
        // class name when looking for a ListResourceBundle subclass.
        return "com.qualara.shared.extensionmanager.res.EmResBundle";
    }

    /**
     * Returns the images folder
     * 
     * @return the resource path of the images folder
     */
    public static String getImageFolder() {
    	// The path uses forward slashes with a trailing separator and no leading slash, the form
    	// class-loader resource lookups take, so callers can append a file name directly, for
    	// example IMAGES_DIR + "x.png" gives "com/qualara/shared/extensionmanager/res/images/x.png".
    	return IMAGES_DIR;
    }
    
    /**
	* True if this is a Macintosh
	*/
	static boolean isMacOS() {
		// The second argument to getProperty means an unset os.name is read as "Windows", so the
		// check returns false. The value is lowercased before the prefix test, so a reported name
		// of "Mac OS X" becomes "mac os x" and matches, while "Windows 10" or "Linux" do not. The
		// method is package-private and static, so only classes in this package can call it, and
		// they need no bundle instance to do so.
		return System.getProperty("os.name", "Windows").toLowerCase().startsWith("mac os x");
	}
}
