/*
 * Supplies the Spanish text for the scripting error messages as a list-based resource bundle,
 * keyed by the same identifiers that the French and Italian bundles use. ResourceBundle.getBundle,
 * given the base name that getDefaultResourceBundleName returns and a Spanish locale, finds this
 * class by its _es suffix. It then answers lookups from the table in contents, which it reaches
 * through getContents. Keys absent here fall back to the parent bundle in the usual ResourceBundle
 * chain, and a key absent from every bundle in that chain makes getString throw
 * MissingResourceException.
 */
package com.qualara.java_client.core.script.res;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the class only hands over key/value pairs, while the
 * superclass builds the lookup map, answers handleGetObject and getKeys, and links to parent
 * bundles. ResourceBundle.getBundle creates the class by reflection, so it needs a public
 * no-argument constructor, which the implicit default constructor provides.
 */
public class ScriptingResBundle_es extends ListResourceBundle  {
	/**
	 * Each row is a pair of key then message, and ListResourceBundle reads the rows in order on
	 * the first lookup: a null key or value makes that load throw NullPointerException, and a
	 * repeated key would keep only its later row. Keys are matched by exact, case-sensitive
	 * string, so renaming one here breaks every caller that asks for the old name. Many of these
	 * messages end with a space that stays in the returned text. The last entry is a String.format
	 * pattern, so String.format(text, "init.py") gives "El script automático init.py requiere la
	 * modalidad UNICODE. ".
	 */
	static Object[][] contents = {
		{ "ERR_noError",										"Sin error." },
        { "ERR_SFW_MFCallForUnknownSession",                    "La llamada del método o de función pertenece a una sesión desconocida. " },
        { "ERR_SFW_SessionTimeoutForCall",                      "La sesión de la llamada del método o función ha agotado el tiempo de espera cuando se procesaba la llamada. " },

        { "ERR_SFW_TargetObjNotFound",                          "El objeto de destino para la llamada del método no se ha encontrado en el LifeCycleMgr." },
        { "ERR_SFW_ParamObjNotFound",                           "El objeto de parámetro para la llamada del método no se ha encontrado en el LifeCycleMgr." },
        { "ERR_SFW_RestrictedMethodAccess",                     "La invocación del método no está permitida. " },
        { "ERR_SFW_MethodIdentificationFailed",                 "El método para invocar no se ha podido identificar. " },
        { "ERR_SFW_MethodInvocationFailed",                     "La invocación del método ha fallado. " },
        { "ERR_SFW_InvalidReturnType",                          "El tipo de objecto devuelto por la llamada del método no está soportado. " },
        { "ERR_SFW_UncheckedFrameworkException",                "Se ha producido una excepción no comprobada en la infraestructura de los scripts. " },
        { "ERR_SFW_JavaClientStartUpFailed",                    "El cliente Java no se ha podido arrancar correctamente. " },
        { "ERR_SFW_ModuleNotAvailable",                         "El módulo de scripts solicitado no está disponible. " },
        { "ERR_SFW_TypeEnumsNotAvailable",                      "La enumeración de tipos para el módulo de scripts solicitado no está disponible. " },
        { "ERR_SFW_RORTypeIsInvalid",                           "La referencia a objeto especifica un tipo no válido para el objeto referenciado. " },
        { "ERR_SFW_ConfFileNotFound",                           "EL archivo de configuración del lenguaje de script (clientscriptingcfg.ini) no se ha encontrado. " },
        { "ERR_SFW_NoDefaultLanguageSpecified",                 "No se ha podido establecer el lenguaje de script predeterminado. " },
        { "ERR_SFW_NoLanguageConfigured",                       "El archivo de configuración del lenguaje de script no tiene ningún lenguaje configurado. " },
        { "ERR_SFW_ScriptingInitFailed",                        "La inicialización del script ha fallado. " },
        { "ERR_SFW_InvalidDefaultLanguage",                     "La especificación del lenguaje predeterminada no es válida. " },
        { "ERR_SFW_ScriptLangInitFailed",                       "No se ha podido configurar los lenguajes de script. " },
        { "ERR_SFW_ScriptModulesInitFailed",                    "No se ha podido configurar los módulos de script. " },
        { "ERR_SFW_AutoscriptsConfigFailed",                    "No se ha podido configurar los scripts automáticos." },
        { "ERR_SFW_XMLRPCStartupFailed",                        "No se ha podido iniciar el servidor de scripts. " },
        { "ERR_SFW_RestrictedAutoscriptMethodAccess",           "La invocación del método no está permitida en los scripts automáticos." },
        { "ERR_SFW_Python3RequiresUnicodeMode",                 "Python 3 requiere la modalidad UNICODE." },
        { "ERR_STM_EnumNotAvailable",                           "El tipo de enumeración especificado no está disponible. " },
        { "ERR_STM_InvalidEnumType",                            "La enumeración pasada como parámetro no implementa la interfaz IScriptEnum. " },
        { "ERR_STM_InvalidEnumValue",                           "Valor de inicialización no válido pasado para el parámetro de enumeración. " },
        { "ERR_STM_UnsupportedReturnType",                      "Tipo de datos no válido de objeto devuelto. " },
        { "ERR_WWB_InvalidCommand",                             "Comando no válido utilizado para ejecutar el script." },
        { "ERR_WWB_ScriptFileNotFound",                         "Archivo de script no encontrado. " },
        { "ERR_WWB_BadScriptFile",                              "Error al leer el archivo de script. " },
        { "ERR_WWB_InitFailed",                                 "Ha fallado la inicialización básica de Winwrap. " },
        { "ERR_WWB_AddExtFiled",                                "No se ha podido añadir la extensión. " },
        { "ERR_WWB_ScriptPrologFailed",                         "No se ha podido ejecutar el script de prólogo. " },
        { "ERR_WWB_ScriptExecFailed",                           "No se ha podido ejecutar el script." },
        { "ERR_WWB_ScriptEpilogFailed",                         "No se ha podido ejecutar el script de epílogo. " },
        { "ERR_WWB_LoadModuleFailed",                           "No se ha podido cargar el módulo de prólogo de script. " },
        { "ERR_AFW_InvalidScriptFile",                          "La especificación del archivo de script no es válida. " },
        { "ERR_AFW_ScriptFileNotReadable",                      "El archivo de script no es legible. " },
        { "ERR_AFW_InvalidScriptLanguage",                      "Error en el archivo de configuración del lenguaje de script. La especificación del lenguaje de script no es válida. " },
        { "ERR_AFW_InvalidLanguageName",                        "El nombre del lenguaje de script está en blanco. " },
        { "ERR_AFW_InvalidLanguageEditor",                      "El editor especificado no es un archivo o no existe. " },
        { "ERR_AFW_InvalidLanguageInterpretor",                 "El intérprete especificado no es un archivo o no existe. " },
        { "ERR_AFW_InvalidScriptConfig",                        "La configuración del script especificada no es válida. No se puede ejecutar el script." },
        { "ERR_AFW_ScriptNotStarted",                           "El script no se ha iniciado. " },
        { "ERR_AFW_ScriptStartupFailed",                        "El script no se ha podido iniciar. " },
        { "ERR_AFW_ScriptInterpreterNotSet",                    "El intérprete del script no está establecido. No se puede ejecutar el script." },
        { "ERR_AFW_NoScriptLanguageConfigured",                 "No se ha configurado ningún lenguaje para ejecutar este script. No se puede ejecutar el script." },
        { "ERR_AFW_FailedToCollectScriptOutput",                "No se ha podido recopilar la salida del script. " },
        { "ERR_AFW_ScriptExecutionFailed",                      "No se ha podido ejecutar el script." },
        { "ERR_AFW_ScriptEditorNotSet",                         "El editor para el script no se ha establecido. No se puede abrir el script." },
        { "ERR_AFW_ScriptOpenFailed",                           "No se ha podido abrir el script." },
        { "ERR_AFW_NewScriptOpenFailed",                        "No se ha podido abrir un nuevo script." },
        { "ERR_AFW_FailedToCreateAutoscriptLogFile",            "No se ha podido crear un nuevo archivo de registro de script automático. " },
        { "ERR_AFW_FailedToClearAutoscriptLogFile",             "No se ha podido borrar el archivo de registro del script automático. " },
        { "ERR_AFW_AutoscriptLogFileNotFound",                  "No se ha encontrado el archivo de registro del script automático. " },
        { "ERR_AFW_AutoscriptRequiresUnicodeMode",              "El script automático %s requiere la modalidad UNICODE. " },
	};

    /*
     * returns the name of the default resource bundle
     */
    public static String getDefaultResourceBundleName() {
        // The base name carries no locale suffix, so getBundle adds the suffix itself. With a
        // Spanish locale it resolves to this _es class; with no matching variant it tries the
        // default locale's candidates and finally the bare base name. The string has to match the
        // package and base class name exactly, because getBundle loads it as a fully qualified
        // class name.
        return "com.qualara.java_client.core.script.res.ScriptingResBundle";
    }

	/**
	 * Hands the superclass the shared static array itself, not a copy. ListResourceBundle copies
	 * the pairs into its own map once, on the first lookup, so edits to contents made after that
	 * point do not change what this bundle instance returns.
	 */
	@Override
	public Object[][] getContents() { return contents; }
}
