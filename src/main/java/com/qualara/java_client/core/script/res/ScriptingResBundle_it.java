/*
 * Provides the Italian error texts for scripting as a ListResourceBundle, keyed identically to the
 * Spanish and French tables. ResourceBundle.getBundle picks this class when it is given an Italian
 * locale and the base name from getDefaultResourceBundleName, matching the class by its _it
 * suffix. getString is then served from the pairs in contents, which reach the superclass through
 * getContents. A key missing here is resolved through the parent bundle, and if no bundle in that
 * chain has it, MissingResourceException is thrown.
 */
package com.qualara.java_client.core.script.res;

import java.util.ListResourceBundle;

/**
 * All lookup behaviour is inherited from ListResourceBundle, which builds a map from getContents
 * and handles key enumeration and the parent chain. The implicit public no-argument constructor is
 * what getBundle uses to create the class by reflection.
 */
public class ScriptingResBundle_it extends ListResourceBundle  {
	/**
	 * Each row pairs a key with its Italian message, and the superclass loads the rows in order on
	 * the first lookup. A null key or value makes that load throw NullPointerException, and a
	 * repeated key would leave only its later row. Callers must use these key strings exactly,
	 * case included. Apostrophes in the messages would be treated as quote characters by
	 * java.text.MessageFormat, so the texts read correctly only when used raw or with
	 * String.format. For example, String.format on the last entry with "init.py" yields "Lo script
	 * automatico init.py richiede la modalità UNICODE.".
	 */
	static Object[][] contents = {
		{ "ERR_noError",										"Nessun errore." },
        { "ERR_SFW_MFCallForUnknownSession",                    "La chiamata di metodo o funzione appartiene a una sessione sconosciuta." },
        { "ERR_SFW_SessionTimeoutForCall",                      "La sessione della chiamata di metodo o funzione è scaduta mentre era in corso l'elaborazione della chiamata." },

        { "ERR_SFW_TargetObjNotFound",                          "L'oggetto obiettivo per la chiamata del metodo non è stato trovato in LifeCycleMgr." },
        { "ERR_SFW_ParamObjNotFound",                           "L'oggetto parametro per la chiamata del metodo non è stato trovato in LifeCycleMgr." },
        { "ERR_SFW_RestrictedMethodAccess",                     "Il richiamo del metodo non è consentito." },
        { "ERR_SFW_MethodIdentificationFailed",                 "Non è stato possibile identificare il metodo da richiamare." },
        { "ERR_SFW_MethodInvocationFailed",                     "Richiamo del metodo non riuscito." },
        { "ERR_SFW_InvalidReturnType",                          "Il tipo di oggetto restituito dalla chiamata del metodo non è supportato." },
        { "ERR_SFW_UncheckedFrameworkException",                "Si è verificata un'eccezione non verificata nel framework di script." },
        { "ERR_SFW_JavaClientStartUpFailed",                    "Client Java non avviato correttamente." },
        { "ERR_SFW_ModuleNotAvailable",                         "Il modulo di script richiesto non è disponibile." },
        { "ERR_SFW_TypeEnumsNotAvailable",                      "L'enumerazione dei tipi per il modulo di script richiesto non è disponibile." },
        { "ERR_SFW_RORTypeIsInvalid",                           "Il riferimento dell'oggetto remoto specifica un tipo non valido per l'oggetto di riferimento." },
        { "ERR_SFW_ConfFileNotFound",                           "File di configurazione del linguaggio di script (clientscriptingcfg.ini) non trovato." },
        { "ERR_SFW_NoDefaultLanguageSpecified",                 "Impossibile impostare il linguaggio di script predefinito." },
        { "ERR_SFW_NoLanguageConfigured",                       "Per il file di configurazione del linguaggio di script non è configurato alcun linguaggio." },
        { "ERR_SFW_ScriptingInitFailed",                        "Inizializzazione dello script non riuscita." },
        { "ERR_SFW_InvalidDefaultLanguage",                     "La specifica del linguaggio predefinito non è valida." },
        { "ERR_SFW_ScriptLangInitFailed",                       "Configurazione dei linguaggi di script non riuscita." },
        { "ERR_SFW_ScriptModulesInitFailed",                    "Configurazione dei moduli di script non riuscita." },
        { "ERR_SFW_AutoscriptsConfigFailed",                    "Configurazione degli script automatici non riuscita." },
        { "ERR_SFW_XMLRPCStartupFailed",                        "Avvio del server di script non riuscito." },
        { "ERR_SFW_RestrictedAutoscriptMethodAccess",           "Il richiamo del metodo non è consentito negli script automatici." },
        { "ERR_SFW_Python3RequiresUnicodeMode",                 "Python 3 richiede la modalità UNICODE." },
        { "ERR_STM_EnumNotAvailable",                           "Il tipo Enum specificato non è disponibile." },
        { "ERR_STM_InvalidEnumType",                            "Enum passato come parametro non implementa l'interfaccia IScriptEnum." },
        { "ERR_STM_InvalidEnumValue",                           "Valore int non valido passato per il parametro Enum." },
        { "ERR_STM_UnsupportedReturnType",                      "Tipo di dati non valido dell'oggetto restituito." },
        { "ERR_WWB_InvalidCommand",                             "Comando non valido utilizzato per eseguire lo script." },
        { "ERR_WWB_ScriptFileNotFound",                         "File di script non trovato." },
        { "ERR_WWB_BadScriptFile",                              "Errore di lettura del file di script." },
        { "ERR_WWB_InitFailed",                                 "Inizializzazione di base di Winwrap non riuscita." },
        { "ERR_WWB_AddExtFiled",                                "Aggiunta dell'estensione non riuscita." },
        { "ERR_WWB_ScriptPrologFailed",                         "Esecuzione dello script prolog non riuscita." },
        { "ERR_WWB_ScriptExecFailed",                           "Esecuzione dello script non riuscita." },
        { "ERR_WWB_ScriptEpilogFailed",                         "Esecuzione dello script epilog non riuscita." },
        { "ERR_WWB_LoadModuleFailed",                           "Caricamento del modulo prolog dello script non riuscito." },
        { "ERR_AFW_InvalidScriptFile",                          "La specifica del file di script non è valida." },
        { "ERR_AFW_ScriptFileNotReadable",                      "Il file di script non è leggibile." },
        { "ERR_AFW_InvalidScriptLanguage",                      "Errore nel file di configurazione del linguaggio di script. La specifica del linguaggio di script non è valida." },
        { "ERR_AFW_InvalidLanguageName",                        "Il nome del linguaggio di script è vuoto." },
        { "ERR_AFW_InvalidLanguageEditor",                      "L'editor specificato non è un file o non esiste." },
        { "ERR_AFW_InvalidLanguageInterpretor",                 "L'interprete specificato non è un file o non esiste." },
        { "ERR_AFW_InvalidScriptConfig",                        "La configurazione dello script specificato non è valida. Impossibile eseguire lo script." },
        { "ERR_AFW_ScriptNotStarted",                           "Lo script non è stato avviato." },
        { "ERR_AFW_ScriptStartupFailed",                        "Impossibile avviare lo script." },
        { "ERR_AFW_ScriptInterpreterNotSet",                    "L'interprete per lo script non è impostato. Impossibile eseguire lo script." },
        { "ERR_AFW_NoScriptLanguageConfigured",                 "Nessun linguaggio configurato per eseguire questo script. Impossibile eseguire lo script." },
        { "ERR_AFW_FailedToCollectScriptOutput",                "Raccolta dell'output dello script non riuscita." },
        { "ERR_AFW_ScriptExecutionFailed",                      "Esecuzione dello script non riuscita." },
        { "ERR_AFW_ScriptEditorNotSet",                         "L'editor per lo script non è impostato. Impossibile aprire lo script." },
        { "ERR_AFW_ScriptOpenFailed",                           "Apertura dello script non riuscita." },
        { "ERR_AFW_NewScriptOpenFailed",                        "Apertura di un nuovo script non riuscita." },
        { "ERR_AFW_FailedToCreateAutoscriptLogFile",            "Creazione di un nuovo file di log dello script automatico non riuscita." },
        { "ERR_AFW_FailedToClearAutoscriptLogFile",             "Cancellazione del file di log dello script automatico non riuscita." },
        { "ERR_AFW_AutoscriptLogFileNotFound",                  "File di log dello script automatico non trovato." },
        { "ERR_AFW_AutoscriptRequiresUnicodeMode",              "Lo script automatico %s richiede la modalità UNICODE." },
	};

    /*
     * returns the name of the default resource bundle
     */
    public static String getDefaultResourceBundleName() {
        // The returned base name has no locale part, so getBundle adds _it for an Italian locale.
        // When no variant matches, it falls back through the default locale and then to the base
        // class. The string must equal the fully qualified name of the base class, or getBundle
        // cannot load it.
        return "com.qualara.java_client.core.script.res.ScriptingResBundle";
    }

	/**
	 * The superclass receives the shared static array itself. It copies the pairs into its own map
	 * on the first lookup only, so changing contents afterwards does not affect the messages an
	 * already-loaded bundle instance returns.
	 */
	@Override
	public Object[][] getContents() { return contents; }
}
