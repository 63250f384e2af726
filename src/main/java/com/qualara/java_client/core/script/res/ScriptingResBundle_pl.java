/*
 * Supplies Brazilian Portuguese texts for the scripting error keys as a ListResourceBundle.
 * ResourceBundle.getBundle loads this class when asked for the base name from
 * getDefaultResourceBundleName with a Portuguese language and Brazil country locale. It then calls
 * getContents once to build its key lookup. A key missing here is looked up in the parent bundles,
 * first any _pt bundle and then the base bundle. The table is a static array shared by every
 * instance and read through getContents.
 */
package com.qualara.java_client.core.script.res;

import java.util.ListResourceBundle;

/**
 * Java finds this class by name: the _pl suffix on the base name ties it to the Polish locale, so
 * renaming the class or moving its package breaks the lookup.
 */
public class ScriptingResBundle_pl extends ListResourceBundle
{
	/**
	 * Returns the base name without a locale suffix, the form ResourceBundle.getBundle expects.
	 * getBundle appends _pl itself for a Polish locale, so this string must stay equal to the
	 * package plus base class name or no bundle is found.
	 */
	public static String getDefaultResourceBundleName()
	{
		return "com.qualara.java_client.core.script.res.ScriptingResBundle";
    }

	/**
	 * Each row is a key followed by its text, and ListResourceBundle needs both to be non-null.
	 * Keys must match the base bundle's keys exactly: a misspelled key is never asked for, and the
	 * parent's text is shown instead. The prefixes SFW, STM, WWB and AFW only group rows for
	 * reading, and row order does not matter for lookup. The last entry holds a %s format
	 * specifier, so its text must be formatted with one argument before display. A translation
	 * that adds or drops a specifier changes what that formatting produces.
	 */
	static Object[][] contents = { { "ERR_noError", "Brak błędów." },

        { "ERR_SFW_MFCallForUnknownSession", "Metoda lub wywołanie funkcji należy do nieznanej sesji." },
        { "ERR_SFW_SessionTimeoutForCall", "Sesja metody lub wywołania funkcji przekroczyła limit czasu podczas przetwarzania wywołania." }, 
        { "ERR_SFW_TargetObjNotFound", "Obiekt docelowy wywołania metody nie został odnaleziony w LifeCycleMgr." }, 
        { "ERR_SFW_ParamObjNotFound", "Parametr obiektu wywołania metody nie został odnaleziony w LifeCycleMgr." }, 
        { "ERR_SFW_RestrictedMethodAccess", "Wywołanie metody jest niedozwolone." }, 
        { "ERR_SFW_MethodIdentificationFailed", "Nie można zidentyfikować metody, która ma zostać wywołana." }, 
        { "ERR_SFW_MethodInvocationFailed", "Wywołanie metody nie powiodło się." }, 
        { "ERR_SFW_InvalidReturnType", "Typ obiektu zwrócony przez wywołanie metody nie jest obsługiwany." }, 
        { "ERR_SFW_UncheckedFrameworkException", "Wystąpił niesprawdzony wyjątek w strukturze skryptów." }, 
        { "ERR_SFW_JavaClientStartUpFailed", "Klient Java nie został poprawnie uruchomiony." }, 
        { "ERR_SFW_ModuleNotAvailable", "Żądany moduł skryptów nie jest dostępny." }, 
        { "ERR_SFW_TypeEnumsNotAvailable", "Lista typów dla żądanego modułu skryptów jest niedostępna." }, 
        { "ERR_SFW_RORTypeIsInvalid", "W zdalnym dostępie do obiektu określono nieprawidłowy typ obiektu." }, 

        { "ERR_SFW_ConfFileNotFound", "Plik konfiguracyjny języka skryptów (clientscriptingcfg.ini) nie został odnaleziony." }, 
        { "ERR_SFW_NoDefaultLanguageSpecified", "Nie można ustawić domyślnego języka skryptów." }, 
        { "ERR_SFW_NoLanguageConfigured", "W pliku konfiguracyjnym języka skryptów nie skonfigurowano języka." }, 
        { "ERR_SFW_ScriptingInitFailed", "Inicjalizacja skryptów nie powiodła się." }, 
        { "ERR_SFW_InvalidDefaultLanguage", "Domyślna specyfikacja języka jest nieprawidłowa." }, 
        { "ERR_SFW_ScriptLangInitFailed", "Konfiguracja języków skryptów nie powiodła się." }, 
        { "ERR_SFW_ScriptModulesInitFailed", "Konfiguracja modułów skryptów nie powiodła się." }, 
        { "ERR_SFW_AutoscriptsConfigFailed", "Konfiguracja skryptów automatycznych nie powiodła się." }, 
        { "ERR_SFW_XMLRPCStartupFailed", "Uruchomienie serwera skryptów nie powiodło si." }, 
        { "ERR_SFW_RestrictedAutoscriptMethodAccess", "Wywołanie metody jest niedozwolone w skryptach automatycznych." }, 

        { "ERR_SFW_Python3RequiresUnicodeMode", "Python 3 wymaga trybu UNICODE." }, 

        { "ERR_STM_EnumNotAvailable", "Określony typ Enum jest niedostępny." }, 
        { "ERR_STM_InvalidEnumType", "Typ Enum podany jako parametr nie umożliwia zastosowania interfejsu IScriptEnum." }, 
        { "ERR_STM_InvalidEnumValue", "Nieprawidłowa wartość int podana jako parametr Enum." }, 
        { "ERR_STM_UnsupportedReturnType", "Nieprawidłowy typ danych zwracanego obiektu." }, 

        { "ERR_WWB_InvalidCommand", "Użyto nieprawidłowej komendy do wykonania skryptu." }, 
        { "ERR_WWB_ScriptFileNotFound", "Nie odnaleziono pliku skryptu." }, 
        { "ERR_WWB_BadScriptFile", "Błąd odczytu pliku skryptu." }, 
        { "ERR_WWB_InitFailed", "Inicjalizacja Winwrap basic nie powiodła się." }, 
        { "ERR_WWB_AddExtFiled", "Dodanie rozszerzenia nie powiodło się." }, 
        { "ERR_WWB_ScriptPrologFailed", "Wykonanie prologu skryptu nie powiodło się." }, 
        { "ERR_WWB_ScriptExecFailed", "Wykonanie skryptu nie powiodło się." }, 
        { "ERR_WWB_ScriptEpilogFailed", "Wykonanie epilogu skryptu nie powiodło się." }, 
        { "ERR_WWB_LoadModuleFailed", "Załadowanie modułu prologu skryptu nie powiodło się." }, 

        { "ERR_AFW_InvalidScriptFile", "Specyfikacja pliku skryptu jest nieprawidłowa." }, 
        { "ERR_AFW_ScriptFileNotReadable", "Plik skryptu jest nieczytelny." }, 
        { "ERR_AFW_InvalidScriptLanguage", "Błąd w pliku konfiguracyjnym języka skryptów. Specyfikacja języka skryptu jest nieprawidłowa." }, 
        { "ERR_AFW_InvalidLanguageName", "Nazwa języka skryptu jest pusta." }, 
        { "ERR_AFW_InvalidLanguageEditor", "Określony edytor nie jest plikiem lub nie istnieje." }, 
        { "ERR_AFW_InvalidLanguageInterpretor", "Określony interpreter nie jest plikiem lub nie istnieje." }, 
        { "ERR_AFW_InvalidScriptConfig", "Określony plik konfiguracyjny skryptu jest nieprawidłowy. Nie można uruchomić skryptu." }, 
        { "ERR_AFW_ScriptNotStarted", "Skrypt nie został uruchomiony." }, 
        { "ERR_AFW_ScriptStartupFailed", "Skrypt nie mógł zostać uruchomiony." }, 
        { "ERR_AFW_ScriptInterpreterNotSet", "Interpreter skryptu nie został skonfigurowany. Nie można uruchomić skryptu." }, 
        { "ERR_AFW_NoScriptLanguageConfigured", "Nie skonfigurowano języka wykonywania tego skryptu. Nie można uruchomić skryptu." }, 
        { "ERR_AFW_FailedToCollectScriptOutput", "Odebranie wyniku skryptu nie powiodło się." }, 
        { "ERR_AFW_ScriptExecutionFailed", "Wykonanie skryptu nie powiodło się." }, 
        { "ERR_AFW_ScriptEditorNotSet", "Edytor skryptu nie został skonfigurowany. Nie można otworzyć skryptu." }, 
        { "ERR_AFW_ScriptOpenFailed", "Otwarcie skryptu nie powiodło się." }, 
        { "ERR_AFW_NewScriptOpenFailed", "Otwarcie nowego skryptu nie powiodło się." }, 
        { "ERR_AFW_FailedToCreateAutoscriptLogFile", "Utworzenie pliku dziennika nowego skryptu automatycznego nie powiodło się." }, 
        { "ERR_AFW_FailedToClearAutoscriptLogFile", "Wyczyszczenie pliku dziennika skryptu automatycznego nie powiodło się." }, 
        { "ERR_AFW_AutoscriptLogFileNotFound", "Plik dziennika skryptu automatycznego nie został odnaleziony." }, 
        { "ERR_AFW_AutoscriptRequiresUnicodeMode", "Autoskrypt %s wymaga trybu UNICODE." }, 
	};

	/**
	 * ListResourceBundle calls this when it builds its lookup table, so the returned pairs are the
	 * only source of this class's texts.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the static array itself, not a copy, so a caller that changes an element changes
		// it for every instance of this class.
		return contents;
	}
}
