/*
 * Holds the default English messages for the scripting framework's error codes, grouped by key
 * prefix (SFW, STM, WWB, AFW), as a list resource bundle. A caller passes the base name from
 * getDefaultResourceBundleName to ResourceBundle.getBundle. When the locale has a matching
 * suffixed class, such as ScriptingResBundle_de, that class answers first and this bundle becomes
 * its parent, supplying any key the locale class lacks. getContents exposes the static table that
 * ListResourceBundle reads on the first lookup.
 */
package com.qualara.java_client.core.script.res;

import java.util.ListResourceBundle;

public class ScriptingResBundle extends ListResourceBundle
{
	/**
	 * Keys are case-sensitive and must match the caller's strings exactly, including spellings
	 * such as ERR_WWB_AddExtFiled. A key absent here and in every locale bundle makes getString
	 * throw MissingResourceException. Locale bundles reuse these keys, so renaming one here means
	 * renaming it in each translation too. ERR_AFW_AutoscriptRequiresUnicodeMode carries a %s
	 * placeholder: String.format with the name X gives "Autoscript X requires UNICODE mode."
	 */
	static Object[][] contents = {
		// Keys and output for the error codes
		{"ERR_noError", "No error."},
		{"ERR_SFW_MFCallForUnknownSession", "Method or Function call belongs to an unknown session."},
		{"ERR_SFW_SessionTimeoutForCall", "The session of the Method or Function call timed out while the call was being processed."},
		{"ERR_SFW_TargetObjNotFound", "The target object for the method call was not found in the LifeCycleMgr."},
		{"ERR_SFW_ParamObjNotFound", "The parameter object for the method call was not found in the LifeCycleMgr."},
		{"ERR_SFW_RestrictedMethodAccess", "The method invokation is not allowed."},
		{"ERR_SFW_MethodIdentificationFailed", "The method to invoke could not be identified."},
		{"ERR_SFW_MethodInvocationFailed", "The method invocation failed."},
		{"ERR_SFW_InvalidReturnType", "The object type returned by the method call is not supported."},
		{"ERR_SFW_UncheckedFrameworkException", "An unchecked exception occurred in the scripting framework."},
	    {"ERR_SFW_JavaClientStartUpFailed", "The Java Client failed to startup properly."},
	    {"ERR_SFW_ModuleNotAvailable", "The requested scripting module is not available."},
	    {"ERR_SFW_TypeEnumsNotAvailable", "The Types Enumeration for the requested scripting module is not available."},
	    {"ERR_SFW_RORTypeIsInvalid", "The Remote Object Reference specifies an invalid type for the referenced object."},
	    {"ERR_SFW_ConfFileNotFound", "The scripting language config file (clientscriptingcfg.ini) not found."},
	    {"ERR_SFW_NoDefaultLanguageSpecified", "Unable to set the default scripting language."},
	    {"ERR_SFW_NoLanguageConfigured", "The scripting language config file has no language configured."},
	    {"ERR_SFW_ScriptingInitFailed", "Scripting initialization failed."},
        {"ERR_SFW_InvalidDefaultLanguage", "Default language specification is invalid."},
        {"ERR_SFW_ScriptLangInitFailed", "Failed to configure scripting languages."},
        {"ERR_SFW_ScriptModulesInitFailed", "Failed to configure scripting modules."},
        {"ERR_SFW_AutoscriptsConfigFailed", "Failed to configure autoscripts."},
        {"ERR_SFW_XMLRPCStartupFailed", "Failed to start scripting server."},
        {"ERR_SFW_RestrictedAutoscriptMethodAccess", "The method invokation is not allowed in autoscripts."},
        {"ERR_SFW_Python3RequiresUnicodeMode", "Python 3 requires UNICODE mode."},
        
		{"ERR_STM_EnumNotAvailable", "Specified Enum type is not available."},
		{"ERR_STM_InvalidEnumType", "Enum passed as parameter doesn't implement IScriptEnum interface."},
		{"ERR_STM_InvalidEnumValue", "Invalid int value passed for Enum Parameter."},
		{"ERR_STM_UnsupportedReturnType", "Invalid data type of returned object."},	 

		{"ERR_WWB_InvalidCommand", "Invalid command used to execute the script."},
		{"ERR_WWB_ScriptFileNotFound", "Script file not found."},
		{"ERR_WWB_BadScriptFile", "Error reading script file."},
		{"ERR_WWB_InitFailed", "Winwrap basic initialization failed."},
		{"ERR_WWB_AddExtFiled", "Failed to add extension."},
		{"ERR_WWB_ScriptPrologFailed", "Failed to execute the prolog script."},
		{"ERR_WWB_ScriptExecFailed", "Failed to execute the script."},
		{"ERR_WWB_ScriptEpilogFailed", "Failed to execute the epilog script."},
	    {"ERR_WWB_LoadModuleFailed", "Failed to load the script prolog module."},
	    
		{"ERR_AFW_InvalidScriptFile", "The script file specification is invalid."},
		{"ERR_AFW_ScriptFileNotReadable", "The script file is not readable."},
		{"ERR_AFW_InvalidScriptLanguage", "Error in scripting language configuration file. The script language specification is invalid."},
		{"ERR_AFW_InvalidLanguageName", "The script language name is blank."},
		{"ERR_AFW_InvalidLanguageEditor", "The specified Editor is not a file or does not exist."},
		{"ERR_AFW_InvalidLanguageInterpretor", "The specified Interpretor is not a file or does not exist."},
		{"ERR_AFW_InvalidScriptConfig", "The specified script config is invalid. Cant run the script."},
		{"ERR_AFW_ScriptNotStarted", "The script has not been started."},
		{"ERR_AFW_ScriptStartupFailed", "The script could not be started."},
		{"ERR_AFW_ScriptInterpreterNotSet", "The interpreter for the script is not set. Cannot run the script."},
		{"ERR_AFW_NoScriptLanguageConfigured", "No language is configured to execute this script. Cannot run the script."},
		{"ERR_AFW_FailedToCollectScriptOutput", "Failed to collect script output."},
		{"ERR_AFW_ScriptExecutionFailed", "Failed to execute the script."},
		{"ERR_AFW_ScriptEditorNotSet", "The editor for the script is not set. Cannot open the script."},
		{"ERR_AFW_ScriptOpenFailed", "Failed to open the script."},
		{"ERR_AFW_NewScriptOpenFailed", "Failed to open a new script."},
		{"ERR_AFW_FailedToCreateAutoscriptLogFile", "Failed to create a new autoscript log file."},
		{"ERR_AFW_FailedToClearAutoscriptLogFile", "Failed to clear the autoscript log file."},
		{"ERR_AFW_AutoscriptLogFileNotFound", "Autoscript log file not found."},
		{"ERR_AFW_AutoscriptRequiresUnicodeMode", "Autoscript %s requires UNICODE mode."}
	};

    /** Returns the base name of this resource bundle family */
    public static String getDefaultResourceBundleName(){
    	// Returns the base name with no locale suffix, and the trailing marker tells Eclipse's
    	// externalization check to skip this literal. Passing it with Locale.GERMAN to
    	// ResourceBundle.getBundle tries ScriptingResBundle_de first, with this class as fallback.
    	return "com.qualara.java_client.core.script.res.ScriptingResBundle"; //$NON-NLS-1$
    }

	/**
	 * ListResourceBundle copies these pairs into its own lookup map on the first key lookup. Every
	 * key and message must be non-null, or that load throws NullPointerException.
	 */
	@Override
	public Object[][] getContents() {
		// Hands out the static array itself rather than a copy, so every instance of this class
		// reads the same table.
		return contents;
	}
}
