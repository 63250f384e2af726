/*
 * Supplies the Traditional Chinese (zh_TW) text for the scripting framework's error keys, held in
 * one static array of key-to-message pairs that ListResourceBundle serves.
 * getDefaultResourceBundleName gives the shared base name, ResourceBundle resolves it to this
 * class for the zh_TW locale, and getContents hands the table over for lookup.
 */
package com.qualara.java_client.core.script.res;

import java.util.ListResourceBundle;

public class ScriptingResBundle_zh_TW extends ListResourceBundle {
	
	/**
	 * Both locale classes return this same base name. getBundle, given this name and locale zh_TW,
	 * builds the candidate class name ending in "_zh_TW". Keys missing here fall back to the
	 * bundle for the bare base name.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.core.script.res.ScriptingResBundle";
	}
	
	/**
	 * Rows are {key, message}, grouped by subsystem prefix (SFW, STM, WWB, AFW). A key not listed
	 * here is resolved from the parent bundle instead. A null entry throws NullPointerException on
	 * the first lookup, and a duplicated key keeps its last message. The final entry keeps the %s
	 * placeholder so the formatted text can still insert one argument; translating or dropping it
	 * changes how many arguments the message uses.
	 */
	static Object[][] contents = {
		{"ERR_noError", "沒有錯誤。"}, 
				
		// generic messages - applicable for all languages
		{"ERR_SFW_MFCallForUnknownSession", "屬於不明階段作業的方法或函數呼叫。"}, 
		{"ERR_SFW_SessionTimeoutForCall", "正在處理方法或函數呼叫時逾時的呼叫階段作業。"}, 
		{"ERR_SFW_TargetObjNotFound", "在 LifeCycleMgr 中找不到方法呼叫的目標物件。"}, 
		{"ERR_SFW_ParamObjNotFound", "在 LifeCycleMgr 中找不到方法呼叫的參數物件。"}, 
		{"ERR_SFW_RestrictedMethodAccess", "不容許進行方法呼叫。"}, 
		{"ERR_SFW_MethodIdentificationFailed", "無法識別要呼叫的方法。"}, 
		{"ERR_SFW_MethodInvocationFailed", "方法呼叫失敗。"}, 
		{"ERR_SFW_InvalidReturnType", "不支援方法呼叫傳回的物件類型。"}, 
		{"ERR_SFW_UncheckedFrameworkException", "在 Scripting 架構中發生未檢查異常狀況。"}, 
		{"ERR_SFW_JavaClientStartUpFailed", "Java 用戶端無法適當地啟動。"}, 
		{"ERR_SFW_ModuleNotAvailable", "所要求的 Scripting 模組無法使用。"}, 
		{"ERR_SFW_TypeEnumsNotAvailable", "所要求的 Scripting 模組的類型列舉無法使用。"}, 
		{"ERR_SFW_RORTypeIsInvalid", "遠端物件參照為參照物件指定的類型無效。"}, 
		{"ERR_SFW_ConfFileNotFound", "找不到 Scripting 語言配置檔案 (clientscriptingcfg.ini)。"}, 
		{"ERR_SFW_NoDefaultLanguageSpecified", "無法設定預設 Scripting 語言。"}, 
		{"ERR_SFW_NoLanguageConfigured", "Scripting 語言配置檔案未配置語言。"}, 
		{"ERR_SFW_ScriptingInitFailed", "Scripting 起始設定失敗。"}, 
		{"ERR_SFW_InvalidDefaultLanguage", "預設語言規格無效。"}, 
		{"ERR_SFW_ScriptLangInitFailed", "無法配置 Scripting 語言。"}, 
		{"ERR_SFW_ScriptModulesInitFailed", "無法配置 Scripting 模組。"}, 
		{"ERR_SFW_AutoscriptsConfigFailed", "無法配置 Autoscript。"}, 
		{"ERR_SFW_XMLRPCStartupFailed", "無法啟動 Scripting 伺服器。"}, 
		{"ERR_SFW_RestrictedAutoscriptMethodAccess", "在 Autoscript 中不容許進行方法呼叫。"}, 
		{"ERR_SFW_Python3RequiresUnicodeMode", "Python 3 需要 UNICODE 模式。"}, 
		
		// Scripting model messages
		{"ERR_STM_EnumNotAvailable", "指定的列舉類型無法使用。"}, 
		{"ERR_STM_InvalidEnumType", "作為參數傳遞的列舉未實作 IScriptEnum 介面。"}, 
		{"ERR_STM_InvalidEnumValue", "傳遞給列舉參數的整數值無效。"}, 
		{"ERR_STM_UnsupportedReturnType", "傳回的物件的資料類型無效。"}, 
		
		// WWB Script execution Engine
		{"ERR_WWB_InvalidCommand", "用來執行 Script 的指令無效。"}, 
		{"ERR_WWB_ScriptFileNotFound", "找不到 Script 檔。"}, 
		{"ERR_WWB_BadScriptFile", "讀取 Script 檔時發生錯誤。"}, 
		{"ERR_WWB_InitFailed", "Winwrap 基本起始設定失敗。"}, 
		{"ERR_WWB_AddExtFiled", "無法新增延伸。"}, 
		{"ERR_WWB_ScriptPrologFailed", "無法執行前言 Script。"}, 
		{"ERR_WWB_ScriptExecFailed", "無法執行 Script。"}, 
		{"ERR_WWB_ScriptEpilogFailed", "無法執行結尾 Script。"}, 
		{"ERR_WWB_LoadModuleFailed", "無法載入 Script 前言模組。"}, 
		
		// Abstract Script Execution Engine
		{"ERR_AFW_InvalidScriptFile", "Script 檔規格無效。"}, 
		{"ERR_AFW_ScriptFileNotReadable", "Script 檔不可讀取。"}, 
		{"ERR_AFW_InvalidScriptLanguage", "Scripting 語言配置檔中發生錯誤。Script 語言規格無效。"}, 
		{"ERR_AFW_InvalidLanguageName", "Script 語言名稱為空白。"}, 
		{"ERR_AFW_InvalidLanguageEditor", "指定的編輯器不是檔案或者不存在。"}, 
		{"ERR_AFW_InvalidLanguageInterpretor", "指定的直譯器不是檔案或者不存在。"}, 
		{"ERR_AFW_InvalidScriptConfig", "指定的 Script 配置無效。無法執行 Script。"}, 
		{"ERR_AFW_ScriptNotStarted", "未啟動 Script。"}, 
		{"ERR_AFW_ScriptStartupFailed", "無法啟動 Script。"}, 
		{"ERR_AFW_ScriptInterpreterNotSet", "未設定 Script 的直譯器。無法執行 Script。"}, 
		{"ERR_AFW_NoScriptLanguageConfigured", "沒有配置執行這個 Script 的語言。無法執行 Script。"}, 
		{"ERR_AFW_FailedToCollectScriptOutput", "無法收集 Script 輸出。"}, 
		{"ERR_AFW_ScriptExecutionFailed", "無法執行 Script。"}, 
		{"ERR_AFW_ScriptEditorNotSet", "未設定 Script 的編輯器。無法開啟 Script。"}, 
		{"ERR_AFW_ScriptOpenFailed", "無法開啟 Script。"}, 
		{"ERR_AFW_NewScriptOpenFailed", "無法開啟新的 Script。"}, 
		{"ERR_AFW_FailedToCreateAutoscriptLogFile", "無法建立新的 Autoscript 日誌檔。"}, 
		{"ERR_AFW_FailedToClearAutoscriptLogFile", "無法清除 Autoscript 日誌檔。"}, 
		{"ERR_AFW_AutoscriptLogFileNotFound", "找不到 Autoscript 日誌檔。"}, 
		{"ERR_AFW_AutoscriptRequiresUnicodeMode", "Autoscript %s 需要 UNICODE 模式。"}

	};

	/**
	 * ListResourceBundle calls this on the first getObject or getString, after which the rows live
	 * in its cached map. The static array itself is returned, not a copy, so it is the one place
	 * these messages are defined for this locale.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
