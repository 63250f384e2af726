/*
 * Provides Simplified Chinese messages for the same error keys. ResourceBundle.getBundle picks
 * this class for the zh_CN locale, and lookups go through ListResourceBundle's cached map.
 */
package com.qualara.java_client.core.script.cps.res;

import java.util.ListResourceBundle;

/**
 * Public with an implicit no-argument constructor, which getBundle needs to create it by
 * reflection.
 */
public class CPSResBundle_zh_CN extends ListResourceBundle
{
/**
 * Looking up a key that is not in this table throws MissingResourceException only if no parent
 * bundle has that key either.
 */
static Object[][] contents = 
{
	{"ERR_NoError",                "未出错。"},
    {"ERR_CPS_UIAgentUnpluged", "UI 不可用。"},
	{"ERR_CPS_IndexOutOfBounds",                "索引超出界限。"},
    {"ERR_CPS_OperationNotSupported", "当前对象不支持此操作。"},
    {"ERR_CPS_InvalidArgument", "不是有效的自变量值。"},
    {"ERR_CPS_InvalidPassword", "密码长度必须至少为一个字符。"},
    {"ERR_CPS_NoPassword", "文件需要密码。"},
	{"ERR_CPS_WrongPassword", "密码无效。"},
	{"ERR_CPS_NotAFile", "不是文件。"},
	{"ERR_CPS_FileNotFound", "找不到文件。"},
	{"ERR_CPS_FileNotReadable", "文件不可读。可能没有许可权。"},
	{"ERR_CPS_InvalidDirectoryPath", "指定的路径无效。"},
	{"ERR_CPS_InvalidDatasetName", "指定的数据集名称包含非法字符或它为空白。"},
	{"ERR_CPS_NotAConfiguredServer", "指定的服务器并非来自所配置的列表。"},
	{"ERR_CPS_Invalid_Menupath", "菜单路径不存在。"},
	{"ERR_CPS_UnableToInvokeDialog", "无法调用指定的对话框。"},
	{"ERR_CPS_UnavailableHeaderItem", "树中不存在指定的标题项。"},
	{"ERR_CPS_ConnectionFailed", "客户机服务器连接失败。"},
	{"ERR_CPS_UnableToSetXML", "无法设置 XML。"},
	{"ERR_CPS_InvalidExportFormatException", "指定了无效的导出格式。"},
	{"ERR_CPS_OptionSetFailed", "由于选项存储失败，无法保存选项。"},
	{"ERR_CPS_OptionGetFailed", "由于选项存储失败，无法检索选项。"},
	{"ERR_CPS_PivotTableError", "透视表中发生错误。"},
	{"ERR_CPS_SpssClientError", "SPSS Statistics 客户机中发生错误。"},
	{"ERR_CPS_ViewerError", "SPSS Statistics Viewer 中发生错误。"},
	{"ERR_CPS_DocumentOpeningFailed", "打开文档失败。"},
	{"ERR_CPS_InvalidLevelValue", "项的级别输入值无效。"},
	{"ERR_CPS_UnableCallRunSyntax", "某个脚本由 SCRIPT 命令调用时，无法使用 RunSyntax api。"},
	{"ERR_CPS_PowerPointNotInstalled", "要导出为 PowerPoint (PPT) 格式，必须安装 PowerPoint。"},
	{"ERR_CPS_Python3RequiresUnicodeMode", "Python 3 需要 UNICODE 方式。"},

};



/**
 * Base name for getBundle, and with Locale.SIMPLIFIED_CHINESE it selects this class.
 */
public static String getDefaultResourceBundleName() { return "com.qualara.java_client.core.script.cps.res.CPSResBundle"; }

/**
 * Returns the shared static array, which is read once when the bundle builds its lookup map.
 */
public Object[][] getContents() { return contents; }
}
