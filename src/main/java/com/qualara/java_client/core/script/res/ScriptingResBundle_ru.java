/*
 * Supplies the Russian texts of scripting error messages as a ListResourceBundle, keyed by error
 * identifiers such as ERR_noError. Key prefixes group the entries by the source areas named in the
 * table's inline comments. The Java ResourceBundle machinery picks this class by its _ru suffix
 * when a bundle is asked for a Russian locale under the base name that
 * getDefaultResourceBundleName returns. On first lookup the bundle calls getContents and reads
 * each row of the shared contents table as a key and its message. It then answers later getString
 * calls from that data. Keys absent here are looked up along the parent bundle chain, ending at
 * the base-name bundle when one exists.
 */
package com.qualara.java_client.core.script.res;

import java.util.ListResourceBundle;

/** 
	The ScriptingResBundle provides the Russian text messages
	presented to the user for scripting errors.
 */
public class ScriptingResBundle_ru extends ListResourceBundle
{
    /**
     * Static, so a caller can get the base name without first loading any bundle; the returned
     * value does not depend on the locale this class serves.
     */
    public static String getDefaultResourceBundleName()
    {
        // The name has no locale suffix. Passing it to ResourceBundle.getBundle with a Russian
        // locale resolves to this class by appending _ru, while other locales resolve to their own
        // suffixed classes or fall back to the base class.
        return "com.qualara.java_client.core.script.res.ScriptingResBundle";
    }

    /** @return the key/message pairs of this ResourceBundle
    */
    @Override
    public Object[][] getContents()
    {
        // Returns the static table itself rather than a copy. ListResourceBundle reads it once, on
        // first lookup, and keeps the pairs in its own map, so later edits to contents are not
        // seen by an already loaded bundle. Each row needs a String key first and a non-null
        // message second, or loading fails with an exception. The last message holds a %s
        // placeholder that getString returns as literal text, so a caller must pass it through a
        // formatter such as String.format to fill in a value.
        return contents;
    }

	/** ResourceBundle contents
	*/
    static Object[][] contents = new Object[][]
    {
	    // Scripting Errors
        {"ERR_noError", 								"Ошибки нет."},
//Errors from ScriptingFramework 
		{"ERR_SFW_MFCallForUnknownSession",			"Вызов метода или функции относится к неизвестному сеансу."},
		{"ERR_SFW_SessionTimeoutForCall",				"При обработке вызова истекло время ожидания в сеансе вызова метода или функции."},
		{"ERR_SFW_TargetObjNotFound",					"Целевой объект для вызова метода не обнаружен в LifeCycleMgr."},
		{"ERR_SFW_ParamObjNotFound",					"Объект параметра для вызова метода не обнаружен в LifeCycleMgr."},
		{"ERR_SFW_RestrictedMethodAccess",				"Вызов метода запрещен."},
		{"ERR_SFW_MethodIdentificationFailed",			"Не удается определить вызываемый метод."},
		{"ERR_SFW_MethodInvocationFailed",				"Сбой при вызове метода."},
		{"ERR_SFW_InvalidReturnType",					"Возвращенный при вызове метода тип объекта не поддерживается."},
		{"ERR_SFW_UncheckedFrameworkException",		"В среде выполнения сценариев произошло непроверенное исключение."},
		{"ERR_SFW_JavaClientStartUpFailed",			"Не удалось запустить клиент Java."},
        {"ERR_SFW_ModuleNotAvailable",                 "Запрошенный модуль сценария недоступен."},
		{"ERR_SFW_TypeEnumsNotAvailable",				"Перечисление типов для запрошенного модуля сценария недоступно."},
        {"ERR_SFW_RORTypeIsInvalid",                   "В ссылке на удаленный объект указан недопустимый тип объекта."},	
		{"ERR_SFW_ConfFileNotFound",					"Не найден файл конфигурации языка сценариев (clientscriptingcfg.ini)."},
		{"ERR_SFW_NoDefaultLanguageSpecified",			"Невозможно установить язык сценариев по умолчанию."},
		
		{"ERR_SFW_NoLanguageConfigured",				"В файле конфигурации языка сценариев не настроен язык."},
		{"ERR_SFW_ScriptingInitFailed",				"Ошибка при инициализации сценариев."},
		{"ERR_SFW_InvalidDefaultLanguage",				"Недопустимая спецификация языка по умолчанию."},
		{"ERR_SFW_ScriptLangInitFailed",				"Не удалось настроить языки сценариев."},
		{"ERR_SFW_ScriptModulesInitFailed",			"Не удалось настроить модули сценариев."},
		{"ERR_SFW_AutoscriptsConfigFailed",			"Не удалось настроить автосценарии."},
		{"ERR_SFW_XMLRPCStartupFailed",				"Не удалось запустить сервер сценариев."},
        {"ERR_SFW_RestrictedAutoscriptMethodAccess",	"Вызов методов в автосценариях запрещен."},
        {"ERR_SFW_Python3RequiresUnicodeMode",			"Для Python 3 требуется режим UNICODE."},

//Errors from ScriptingTypeMigration
        {"ERR_STM_EnumNotAvailable",					"Указанный тип перечисления недоступен."},
		{"ERR_STM_InvalidEnumType",					"В переданном в качестве параметра перечислении не реализован интерфейс IScriptEnum."},
		{"ERR_STM_InvalidEnumValue",					"Для параметра перечисления передано недопустимое целое значение."},
        {"ERR_STM_UnsupportedReturnType",				"Недопустимый тип данных возвращенного объекта."},

//Errors from ScriptWrapperFramework
        {"ERR_WWB_InvalidCommand",						"Для выполнения сценария использована недопустимая команда."},
		{"ERR_WWB_ScriptFileNotFound",					"Файл сценария не найден."},
        {"ERR_WWB_BadScriptFile",						"Ошибка при чтении файла сценария."},
        {"ERR_WWB_InitFailed",							"Сбой базовой инициализации Winwrap."},
        {"ERR_WWB_AddExtFiled",				        "Не удалось добавить расширение."},
        {"ERR_WWB_ScriptPrologFailed",					"Не удалось выполнить сценарий prolog."},
        {"ERR_WWB_ScriptExecFailed",					"Не удалось выполнить сценарий."},
        {"ERR_WWB_ScriptEpilogFailed",					"Не удалось выполнить сценарий epilog."},
        {"ERR_WWB_LoadModuleFailed",					"Не удалось загрузить модуль сценария prolog."},

//Errors from AutoScriptFramework
        {"ERR_AFW_InvalidScriptFile",					"Недопустимая спецификация файла сценария."},
		{"ERR_AFW_ScriptFileNotReadable",				"Не удалось прочитать файл сценария."},
		{"ERR_AFW_InvalidScriptLanguage",				"Ошибка в файле конфигурации языка сценариев. Недопустимая спецификация языка сценариев."},
        {"ERR_AFW_InvalidLanguageName",				"Указано пустое имя языка сценариев."},
        {"ERR_AFW_InvalidLanguageEditor",				"Указанный редактор не является файлом или не существует."},
        {"ERR_AFW_InvalidLanguageInterpretor",			"Указанный интерпретатор не является файлом или не существует."},
        {"ERR_AFW_InvalidScriptConfig",				"Указанная конфигурация сценария недопустима. Не удается запустить сценарий."},
		{"ERR_AFW_ScriptNotStarted",					"Сценарий не запущен."},
		{"ERR_AFW_ScriptStartupFailed",				"Не удалось запустить сценарий."},
        {"ERR_AFW_ScriptInterpreterNotSet",            "Не задан интерпретатор сценария. Не удается запустить сценарий."},
        {"ERR_AFW_NoScriptLanguageConfigured",         "Не задан язык для выполнения сценария. Не удается запустить сценарий."},
        {"ERR_AFW_FailedToCollectScriptOutput",        "Не удалось получить выходные данные сценария."},
        {"ERR_AFW_ScriptExecutionFailed",         		"Не удалось выполнить сценарий."},
        {"ERR_AFW_ScriptEditorNotSet",					"Не задан редактор для сценария. Не удалось открыть сценарий."},
        {"ERR_AFW_ScriptOpenFailed",					"Не удалось открыть сценарий."},
        {"ERR_AFW_NewScriptOpenFailed",                "Не удалось открыть новый сценарий."},
		{"ERR_AFW_FailedToCreateAutoscriptLogFile",	"Не удалось создать файл журнала автосценария."},
		{"ERR_AFW_FailedToClearAutoscriptLogFile",		"Не удалось очистить файл журнала автосценария."},
		{"ERR_AFW_AutoscriptLogFileNotFound",			"Файл журнала автосценария не найден."},
        {"ERR_AFW_AutoscriptRequiresUnicodeMode",   	"Для Autoscript %s требуется режим UNICODE."},
    };
}
