/*
 * Gives German translations of the scripting framework's error messages, keyed by the same strings
 * as ScriptingResBundle, for ResourceBundle.getBundle to pick when the requested locale is German.
 * The lookup uses the family base name from getDefaultResourceBundleName. The _de suffix selects
 * this class, and ScriptingResBundle becomes its parent, so any key missing here falls back to the
 * English text. Messages are returned as stored, and no formatting happens in this class.
 */
package com.qualara.java_client.core.script.res;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus _de, because getBundle finds locale variants only by
 * that naming pattern. Under another name, German lookups would quietly fall back to the English
 * parent.
 */
public class ScriptingResBundle_de extends ListResourceBundle {
    /**
     * Holds the same keys, in the same order, as ScriptingResBundle's table; only the messages
     * differ. Non-ASCII letters are written as backslash-u escapes, which the Java compiler turns
     * into characters before parsing, so the file compiles the same under any source encoding.
     * ERR_AFW_AutoscriptRequiresUnicodeMode keeps its single %s placeholder, so the argument used
     * for the English text fits here too: String.format with the name X yields "Autoscript X
     * erfordert den UNICODE-Modus."
     */
    static Object[][] contents = {

        {"ERR_noError","Kein Fehler."},
        {"ERR_SFW_MFCallForUnknownSession","Methoden- bzw. Funktionsaufruf geh\u00f6rt zu unbekannter Sitzung."},
        {"ERR_SFW_SessionTimeoutForCall","Es fand eine Zeit\u00fcberschreitung bei der Sitzung des Methoden- bzw. Funktionsaufrufs statt, w\u00e4hrend der Aufruf verarbeitet wurde."},
        {"ERR_SFW_TargetObjNotFound","Das Zielobjekt f\u00fcr den Methodenaufruf wurde nicht in LifeCycleMgr gefunden."},
        {"ERR_SFW_ParamObjNotFound","Das Parameterobjekt f\u00fcr den Methodenaufruf wurde nicht in LifeCycleMgr gefunden."},
        {"ERR_SFW_RestrictedMethodAccess","Der Methodenaufruf ist nicht zul\u00e4ssig."},
        {"ERR_SFW_MethodIdentificationFailed","Die aufzurufende Methode konnte nicht identifiziert werden."},
        {"ERR_SFW_MethodInvocationFailed","Methodenaufruf fehlgeschlagen."},
        {"ERR_SFW_InvalidReturnType","Der vom Methodenaufruf ausgegebene Objekttyp wird nicht unterst\u00fctzt."},
        {"ERR_SFW_UncheckedFrameworkException","Unchecked-Ausnahme im Scripting-Framework."},
    	{"ERR_SFW_JavaClientStartUpFailed", "Der Java Client wurde nicht ordnungsgem\u00e4\u00df gestartet."},
    	{"ERR_SFW_ModuleNotAvailable", "Das angeforderte Scripting-Modul ist nicht verf\u00fcgbar."},
    	{"ERR_SFW_TypeEnumsNotAvailable", "Die Typenaufz\u00e4hlung f\u00fcr das angeforderte Scripting-Modul ist nicht verf\u00fcgbar."},
    	{"ERR_SFW_RORTypeIsInvalid", "Die 'Remote Object Reference' gibt einen ung\u00fcltigen Typ f\u00fcr das referenzierte Objekt an."},
    	{"ERR_SFW_ConfFileNotFound", "Die Konfigurationsdatei der Scripting-Sprache (clientscriptingcfg.ini) wurde nicht gefunden."},
    	{"ERR_SFW_NoDefaultLanguageSpecified", "Die Standard-Scriptingsprache kann nicht eingerichtet werden."},
    	{"ERR_SFW_NoLanguageConfigured", "F\u00fcr die Konfigurationsdatei der Scripting-Sprache wurde keine Sprache konfiguriert."},
        {"ERR_SFW_ScriptingInitFailed", "Fehler bei Scripting-Initialisieren."},
        {"ERR_SFW_InvalidDefaultLanguage", "Die Spezifikation der Standardsprache ist ung\u00fcltig."},
        {"ERR_SFW_ScriptLangInitFailed", "Fehler beim Konfigurieren der Scripting-Sprache."},
        {"ERR_SFW_ScriptModulesInitFailed", "Fehler beim Konfigurieren der Scripting-Module."},
        {"ERR_SFW_AutoscriptsConfigFailed", "Fehler beim Konfigurieren des Autoscripts."},
        {"ERR_SFW_XMLRPCStartupFailed", "Fehler beim Start des Scripting-Servers."},
        {"ERR_SFW_RestrictedAutoscriptMethodAccess", "Der Methodenaufruf ist in Autoscripts nicht zul\u00e4ssig."},
        {"ERR_SFW_Python3RequiresUnicodeMode", "F\u00fcr Python 3 ist der Unicode-Modus erforderlich."},
        
        {"ERR_STM_EnumNotAvailable","Der angegebene Enum-Typ ist nicht verf\u00fcgbar."},
        {"ERR_STM_InvalidEnumType","Als Parameter weitergeleitetes Enum implementiert die IScriptEnum-Schnittstelle nicht."},
        {"ERR_STM_InvalidEnumValue","Ung\u00fcltiger Anfangswert f\u00fcr Enum-Parameter weitergeleitet."},
        {"ERR_STM_UnsupportedReturnType","Ung\u00fcltiger Datentyp des ausgegebenen Objekts."},
        
        {"ERR_WWB_InvalidCommand","Ung\u00fcltiger Befehl f\u00fcr das Ausf\u00fchren des Scripts."},
        {"ERR_WWB_ScriptFileNotFound","Scriptdatei nicht gefunden."},
        {"ERR_WWB_BadScriptFile","Fehler beim Lesen der Scriptdatei."},
        {"ERR_WWB_InitFailed","Winwrap-Basisinitialisierung fehlgeschlagen."},
        {"ERR_WWB_AddExtFiled","Fehler beim Anh\u00e4ngen der Dateierweiterung."},
        {"ERR_WWB_ScriptPrologFailed","Fehler beim Ausf\u00fchren des Prologscripts."},
        {"ERR_WWB_ScriptExecFailed","Fehler beim Ausf\u00fchren des Scripts."},
        {"ERR_WWB_ScriptEpilogFailed","Fehler beim Ausf\u00fchren des Epilogscripts."},
    	{"ERR_WWB_LoadModuleFailed", "Fehler beim Laden des Scriptprologmoduls."},
    	
        {"ERR_AFW_InvalidScriptFile","Die Spezifikation der Scriptdatei ist ung\u00fcltig."},
        {"ERR_AFW_ScriptFileNotReadable","Scriptdatei ist nicht lesbar."},
        {"ERR_AFW_InvalidScriptLanguage","Fehler in der Konfigurationsdatei der Scripting-Sprache. Die Spezifikation der scriptbasierten Sprache ist ung\u00fcltig."},
        {"ERR_AFW_InvalidLanguageName","Der Name der scriptbasierten Sprache ist leer."},
        {"ERR_AFW_InvalidLanguageEditor","Beim angegebenen Editor handelt es sich nicht um eine Datei oder er ist nicht vorhanden."},
        {"ERR_AFW_InvalidLanguageInterpretor","Beim angegebenen Interpreter handelt es sich nicht um eine Datei oder er ist nicht vorhanden."},
        {"ERR_AFW_InvalidScriptConfig","Die angegebene Scriptkonfiguration ist ung\u00fcltig. Ausf\u00fchren des Scripts nicht m\u00f6glich."},
        {"ERR_AFW_ScriptNotStarted","Das Script wurde nicht gestartet."},
        {"ERR_AFW_ScriptStartupFailed","Das Script konnte nicht gestartet werden."},
        {"ERR_AFW_ScriptInterpreterNotSet","Der Interpreter f\u00fcr das Script wurde nicht festgelegt. Ausf\u00fchren des Scripts nicht m\u00f6glich."},
        {"ERR_AFW_NoScriptLanguageConfigured","Es wurde keine Sprache zum Ausf\u00fchren des Scripts konfiguriert. Ausf\u00fchren des Scripts nicht m\u00f6glich."},
        {"ERR_AFW_FailedToCollectScriptOutput","Fehler beim Einholen der Scriptausgabe."},
        {"ERR_AFW_ScriptExecutionFailed","Fehler beim Ausf\u00fchren des Scripts."},
        {"ERR_AFW_ScriptEditorNotSet","Der Editor f\u00fcr das Script wurde nicht festgelegt. \u00d6ffnen des Scripts nicht m\u00f6glich."},
        {"ERR_AFW_ScriptOpenFailed","Fehler beim \u00d6ffnen des Scripts."},
        {"ERR_AFW_NewScriptOpenFailed","Fehler beim \u00d6ffnen eines neuen Scripts."},
        {"ERR_AFW_FailedToCreateAutoscriptLogFile","Fehler beim Erstellen einer neuen Autoscript-Protokolldatei."},
        {"ERR_AFW_FailedToClearAutoscriptLogFile","Fehler beim L\u00f6schen der Autoscript-Protokolldatei."},
        {"ERR_AFW_AutoscriptLogFileNotFound","Autoscript-Protokolldatei nicht gefunden."},
        {"ERR_AFW_AutoscriptRequiresUnicodeMode", "Autoscript %s erfordert den UNICODE-Modus."}
    };

    /** Returns the base name of this resource bundle family */
    public static String getDefaultResourceBundleName(){
        // Returns the family base name rather than this class's own name, so callers request the
        // family and let the locale choose. For example, Locale.GERMANY makes getBundle look for a
        // _de_DE class before landing on this one.
        return "com.qualara.java_client.core.script.res.ScriptingResBundle";
    }

    /**
     * ListResourceBundle loads these pairs into its own map on the first lookup, and a null key or
     * message throws NullPointerException there. A key present here takes precedence over the
     * parent's English text.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static table without copying, so each instance of this class reads
        // the same array.
        return contents;
    }
}
