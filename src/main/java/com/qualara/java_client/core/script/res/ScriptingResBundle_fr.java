/*
 * Holds the French wording of the scripting error messages in a ListResourceBundle, under the same
 * keys as the Spanish and Italian tables. A French locale passed to ResourceBundle.getBundle,
 * together with the base name from getDefaultResourceBundleName, selects this class through its
 * _fr suffix. Lookups are then served from the contents array handed over by getContents. A key
 * that this table lacks is looked up in the parent bundle instead, and getString throws
 * MissingResourceException only when no bundle in the chain has it.
 */
package com.qualara.java_client.core.script.res;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle turns the array from getContents into its lookup map and handles key listing
 * and parent fallback. That leaves this class with nothing but data, plus the implicit public
 * no-argument constructor that getBundle needs to create it reflectively.
 */
public class ScriptingResBundle_fr extends ListResourceBundle  {
	/**
	 * Rows are key/message pairs loaded in order on the first lookup: a null in either position
	 * makes that load throw NullPointerException, and a repeated key would keep its later row.
	 * Keys must match the strings callers pass to getString character for character. Several
	 * messages contain apostrophes, which java.text.MessageFormat reads as quote characters, so
	 * they appear unchanged only when the text is used raw or through String.format. For example,
	 * String.format on the last entry with "init.py" gives "Autoscript init.py requiert le mode
	 * UNICODE.".
	 */
	static Object[][] contents = {
		{ "ERR_noError",										"Aucune erreur." },
        { "ERR_SFW_MFCallForUnknownSession",                    "L'appel de méthode ou de fonction appartient à une session inconnue." },
        { "ERR_SFW_SessionTimeoutForCall",                      "La session d'appel de méthode ou de fonction a expiré pendant le traitement de l'appel." },

        { "ERR_SFW_TargetObjNotFound",                          "L'objet cible de l'appel de méthode n'a pas été trouvé dans le Gestionnaire de cycle de vie." },
        { "ERR_SFW_ParamObjNotFound",                           "L'objet de paramètre de l'appel de méthode n'a pas été trouvé dans le Gestionnaire de cycle de vie." },
        { "ERR_SFW_RestrictedMethodAccess",                     "L'appel de la méthode n'est pas autorisé." },
        { "ERR_SFW_MethodIdentificationFailed",                 "La méthode à appeler n'a pas pu être identifiée." },
        { "ERR_SFW_MethodInvocationFailed",                     "Echec lors de l'appel de la méthode." },
        { "ERR_SFW_InvalidReturnType",                          "Le type d'objet renvoyé par l'appel de méthode n'est pas pris en charge." },
        { "ERR_SFW_UncheckedFrameworkException",                "Une exception non contrôlée s'est produite dans la structure du script." },
        { "ERR_SFW_JavaClientStartUpFailed",                    "Le client Java n'a pas démarré correctement." },
        { "ERR_SFW_ModuleNotAvailable",							"Le module de script demandé n'est pas disponible." },
        { "ERR_SFW_TypeEnumsNotAvailable",						"L'énumération des types pour le module de script demandé n'est pas disponible." },
        { "ERR_SFW_RORTypeIsInvalid",                           "La référence d'objet distant signale que le type d'objet mentionné n'est pas valide." },
        { "ERR_SFW_ConfFileNotFound",							"Le fichier de configuration du langage de script (clientscriptingcfg.ini) est introuvable." },
        { "ERR_SFW_NoDefaultLanguageSpecified",                 "Impossible de définir le langage de script par défaut." },
        { "ERR_SFW_NoLanguageConfigured",						"Aucun langage n'est configuré pour le fichier de configuration du langage de script." },
        { "ERR_SFW_ScriptingInitFailed",                        "Echec lors de l'initialisation du script." },
        { "ERR_SFW_InvalidDefaultLanguage",                     "La spécification du langage par défaut n'est pas valide." },
        { "ERR_SFW_ScriptLangInitFailed",                       "Echec lors de la configuration des langages de script." },
        { "ERR_SFW_ScriptModulesInitFailed",                    "Echec lors de la configuration des modules de script." },
        { "ERR_SFW_AutoscriptsConfigFailed",                    "Echec lors de la configuration des autoscripts." },
        { "ERR_SFW_XMLRPCStartupFailed",                        "Echec lors du démarrage du serveur de script." },
        { "ERR_SFW_RestrictedAutoscriptMethodAccess",           "L'appel de la méthode n'est pas autorisé dans les autoscripts." },
        { "ERR_SFW_Python3RequiresUnicodeMode",                 "Python 3 requiert le mode UNICODE." },
        { "ERR_STM_EnumNotAvailable",                           "Le type d'énumération indiqué n'est pas disponible." },
        { "ERR_STM_InvalidEnumType",                            "L'énumération passée en tant que paramètre ne met pas en oeuvre l'interface IScriptEnum." },
        { "ERR_STM_InvalidEnumValue",                           "Valeur entière non valide pour le paramètre Enumération." },
        { "ERR_STM_UnsupportedReturnType",                      "Type de données de l'objet renvoyé non valide." },
        { "ERR_WWB_InvalidCommand",                             "Commande non valide utilisée pour exécuter le script." },
        { "ERR_WWB_ScriptFileNotFound",                         "Le fichier script est introuvable." },
        { "ERR_WWB_BadScriptFile",                              "Erreur lors de la lecture du fichier script." },
        { "ERR_WWB_InitFailed",                                 "Echec de l'initialisation de base de Winwrap." },
        { "ERR_WWB_AddExtFiled",                                "Echec de l'ajout d'une extension." },
        { "ERR_WWB_ScriptPrologFailed",                         "Echec de l'exécution du script prologue." },
        { "ERR_WWB_ScriptExecFailed",                           "Echec lors de l'exécution du script." },
        { "ERR_WWB_ScriptEpilogFailed",                         "Echec de l'exécution du script épilogue." },
        { "ERR_WWB_LoadModuleFailed",                           "Echec du chargement du module Prolog du script." },
        { "ERR_AFW_InvalidScriptFile",                          "La spécification du fichier script n'est pas valide." },
        { "ERR_AFW_ScriptFileNotReadable",                      "Le fichier script n'est pas lisible." },
        { "ERR_AFW_InvalidScriptLanguage",                      "Erreur dans le fichier de configuration du langage de script. La spécification du langage de script n'est pas valide." },
        { "ERR_AFW_InvalidLanguageName",                        "Le nom du langage de script est vide." },
        { "ERR_AFW_InvalidLanguageEditor",                      "L'éditeur spécifié n'est pas un fichier ou n'existe pas." },
        { "ERR_AFW_InvalidLanguageInterpretor",                 "L'interpréteur spécifié n'est pas un fichier ou n'existe pas." },
        { "ERR_AFW_InvalidScriptConfig",                        "La configuration de script spécifiée n'est pas valide. Impossible d'exécuter le script." },
        { "ERR_AFW_ScriptNotStarted",                           "Le script n'a pas été démarré." },
        { "ERR_AFW_ScriptStartupFailed",                        "Le script n'a pas pu être démarré." },
        { "ERR_AFW_ScriptInterpreterNotSet",                    "L'interpréteur du script n'est pas défini. Impossible d'exécuter le script." },
        { "ERR_AFW_NoScriptLanguageConfigured",                 "Aucun langage n'est configuré pour exécuter le script. Impossible d'exécuter le script." },
        { "ERR_AFW_FailedToCollectScriptOutput",                "Echec lors de la collecte de la sortie du script." },
        { "ERR_AFW_ScriptExecutionFailed",                      "Echec lors de l'exécution du script." },
        { "ERR_AFW_ScriptEditorNotSet",                         "L'éditeur du script n'est pas défini. Impossible d'ouvrir le script." },
        { "ERR_AFW_ScriptOpenFailed",                           "Echec lors de l'ouverture du script." },
        { "ERR_AFW_NewScriptOpenFailed",                        "Echec de l'ouverture d'un nouveau script." },
        { "ERR_AFW_FailedToCreateAutoscriptLogFile",            "Echec de la création d'un fichier journal d'autoscript." },
        { "ERR_AFW_FailedToClearAutoscriptLogFile",             "Echec de l'effacement du fichier journal d'autoscript." },
        { "ERR_AFW_AutoscriptLogFileNotFound",                  "Fichier journal d'autoscript introuvable." },
        { "ERR_AFW_AutoscriptRequiresUnicodeMode",              "Autoscript %s requiert le mode UNICODE." },
	};

    /*
     * returns the name of the default resource bundle
     */
    public static String getDefaultResourceBundleName() {
        // getBundle appends the locale suffix to this base name, so a French locale resolves to
        // the _fr class. When no variant matches, getBundle tries the default locale and then the
        // base class. The value has to name the base class with its full package, since getBundle
        // loads it as a class name.
        return "com.qualara.java_client.core.script.res.ScriptingResBundle";
    }

	/**
	 * Returns the static array itself rather than a copy. The superclass reads it into a private
	 * map once, on the first lookup, so later changes to contents are not seen by a bundle
	 * instance that has already answered a lookup.
	 */
	@Override
	public Object[][] getContents() { return contents; }
}
