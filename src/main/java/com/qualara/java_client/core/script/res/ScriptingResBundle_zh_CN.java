/*
 * Supplies the Simplified Chinese (zh_CN) text for the scripting framework's error keys, as a
 * ListResourceBundle whose key-to-message pairs come from one static table. ResourceBundle lookup
 * picks this class when the base name from getDefaultResourceBundleName is requested for the zh_CN
 * locale, and it reads the table through getContents.
 */
package com.qualara.java_client.core.script.res;

import java.util.ListResourceBundle;

public class ScriptingResBundle_zh_CN extends ListResourceBundle {
	
	/**
	 * Returns the base name without a locale suffix, which is the form ResourceBundle.getBundle
	 * expects. With locale zh_CN, the standard naming rule appends "_zh_CN" to reach this class. A
	 * key absent here falls back to the parent bundles.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.core.script.res.ScriptingResBundle";
	}
	
	/**
	 * Each row is {key, message}, and the keys mirror those in the other locale tables so one key
	 * resolves in every language. A null key or message makes the first lookup throw
	 * NullPointerException, and for a repeated key the later row wins. The last message carries a
	 * %s placeholder, so it expects one argument when it is formatted. Dropping that placeholder
	 * in a translation changes what the message shows.
	 */
	static Object[][] contents = {
		{"ERR_noError", "未出错。"}, 
				
		// generic messages - applicable for all languages
		{"ERR_SFW_MFCallForUnknownSession", "方法或函数调用属于未知会话。"}, 
		{"ERR_SFW_SessionTimeoutForCall", "方法或函数调用会话在系统处理调用时超时。"}, 
		{"ERR_SFW_TargetObjNotFound", "在 LifeCycleMgr 中未找到方法调用的目标对象。"}, 
		{"ERR_SFW_ParamObjNotFound", "在 LifeCycleMgr 中未找到方法调用的参数对象。"}, 
		{"ERR_SFW_RestrictedMethodAccess", "不允许使用方法调用。"}, 
		{"ERR_SFW_MethodIdentificationFailed", "无法识别要调用的方法。"}, 
		{"ERR_SFW_MethodInvocationFailed", "方法调用失败。"}, 
		{"ERR_SFW_InvalidReturnType", "不支持方法调用所返回的对象类型。"}, 
		{"ERR_SFW_UncheckedFrameworkException", "脚本编制框架中发生未经检查的异常。"}, 
		{"ERR_SFW_JavaClientStartUpFailed", "Java 客户端未能正常启动。"}, 
		{"ERR_SFW_ModuleNotAvailable", "所请求的脚本编制模块不可用。"}, 
		{"ERR_SFW_TypeEnumsNotAvailable", "所请求的脚本编制模块的类型枚举不可用。"}, 
		{"ERR_SFW_RORTypeIsInvalid", "远程对象引用为所引用的对象指定了无效类型。"}, 
		{"ERR_SFW_ConfFileNotFound", "未找到脚本编制语言配置文件 (clientscriptingcfg.ini)。"}, 
		{"ERR_SFW_NoDefaultLanguageSpecified", "无法设置缺省的脚本语言。"}, 
		{"ERR_SFW_NoLanguageConfigured", "脚本语言配置文件未配置任何语言。"}, 
		{"ERR_SFW_ScriptingInitFailed", "脚本编制初始化失败。"}, 
		{"ERR_SFW_InvalidDefaultLanguage", "指定的缺省语言无效。"}, 
		{"ERR_SFW_ScriptLangInitFailed", "未能配置脚本语言。"}, 
		{"ERR_SFW_ScriptModulesInitFailed", "未能配置脚本编制模块。"}, 
		{"ERR_SFW_AutoscriptsConfigFailed", "未能配置自动脚本。"}, 
		{"ERR_SFW_XMLRPCStartupFailed", "未能启动脚本编制服务器。"}, 
		{"ERR_SFW_RestrictedAutoscriptMethodAccess", "不允许在自动脚本中使用方法调用。"}, 
		{"ERR_SFW_Python3RequiresUnicodeMode", "Python 3 需要 UNICODE 方式。"}, 
		
		// Scripting model messages
		{"ERR_STM_EnumNotAvailable", "指定的枚举类型不可用。"}, 
		{"ERR_STM_InvalidEnumType", "作为参数传递的枚举未实现 IScriptEnum 接口。"}, 
		{"ERR_STM_InvalidEnumValue", "为枚举参数传递的 int 值无效。"}, 
		{"ERR_STM_UnsupportedReturnType", "所返回的对象的数据类型无效。"}, 
		
		// WWB Script execution Engine
		{"ERR_WWB_InvalidCommand", "用于执行此脚本的命令无效。"}, 
		{"ERR_WWB_ScriptFileNotFound", "找不到脚本文件。"}, 
		{"ERR_WWB_BadScriptFile", "读取脚本文件时出错。"}, 
		{"ERR_WWB_InitFailed", "Winwrap Basic 初始化失败。"}, 
		{"ERR_WWB_AddExtFiled", "未能添加扩展名。"}, 
		{"ERR_WWB_ScriptPrologFailed", "未能执行 prolog 脚本。"}, 
		{"ERR_WWB_ScriptExecFailed", "未能执行脚本。"}, 
		{"ERR_WWB_ScriptEpilogFailed", "未能执行 epilog 脚本。"}, 
		{"ERR_WWB_LoadModuleFailed", "未能装入脚本 prolog 模块。"}, 
		
		// Abstract Script Execution Engine
		{"ERR_AFW_InvalidScriptFile", "指定的脚本文件无效。"}, 
		{"ERR_AFW_ScriptFileNotReadable", "脚本文件不可读。"}, 
		{"ERR_AFW_InvalidScriptLanguage", "脚本语言配置文件中存在错误。指定的脚本语言无效。"}, 
		{"ERR_AFW_InvalidLanguageName", "脚本语言名称为空。"}, 
		{"ERR_AFW_InvalidLanguageEditor", "指定的编辑器不是文件或不存在。"}, 
		{"ERR_AFW_InvalidLanguageInterpretor", "指定的解释器不是文件或不存在。"}, 
		{"ERR_AFW_InvalidScriptConfig", "指定的脚本配置无效。无法运行脚本。"}, 
		{"ERR_AFW_ScriptNotStarted", "脚本未启动。"}, 
		{"ERR_AFW_ScriptStartupFailed", "脚本无法启动。"}, 
		{"ERR_AFW_ScriptInterpreterNotSet", "脚本的解释器未进行设置。无法运行该脚本。"}, 
		{"ERR_AFW_NoScriptLanguageConfigured", "未配置任何语言来执行此脚本。无法运行该脚本。"}, 
		{"ERR_AFW_FailedToCollectScriptOutput", "未能收集脚本输出。"}, 
		{"ERR_AFW_ScriptExecutionFailed", "未能执行脚本。"}, 
		{"ERR_AFW_ScriptEditorNotSet", "脚本的编辑器未进行设置。无法打开该脚本。"}, 
		{"ERR_AFW_ScriptOpenFailed", "未能打开此脚本。"}, 
		{"ERR_AFW_NewScriptOpenFailed", "未能打开新脚本。"}, 
		{"ERR_AFW_FailedToCreateAutoscriptLogFile", "未能创建新的自动脚本日志文件。"}, 
		{"ERR_AFW_FailedToClearAutoscriptLogFile", "未能清除自动脚本日志文件。"}, 
		{"ERR_AFW_AutoscriptLogFileNotFound", "找不到自动脚本日志文件。"}, 
		{"ERR_AFW_AutoscriptRequiresUnicodeMode", "自动脚本 %s 需要 UNICODE 方式。"}

	};

	/**
	 * ListResourceBundle calls this once, on the first lookup, and copies the rows into its own
	 * cached map. Edits to the returned array after that point are not seen by this bundle.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
