/*
 * Holds the Russian messages for the same error keys. ResourceBundle.getBundle picks this class
 * for the ru locale and also for regional variants such as ru_RU that have no closer class.
 * ListResourceBundle reads the table from getContents on the first lookup and caches it in a map.
 */
package com.qualara.java_client.core.script.cps.res;

import java.util.ListResourceBundle;

/**
 * The class name must be the base name plus "_ru", because the loader builds candidate class names
 * from the locale, so a rename breaks Russian lookups.
 */
public class CPSResBundle_ru extends ListResourceBundle
{
/**
 * The rows keep the same keys as the pt_BR and zh_CN tables, so getString answers any of them
 * without falling back to the parent bundle. If a key appeared twice, the later row would replace
 * the earlier one in the lookup map.
 */
static Object[][] contents = 
{
	{"ERR_NoError",                "Ошибки нет."},
    {"ERR_CPS_UIAgentUnpluged", "Пользовательский интерфейс недоступен."},
	{"ERR_CPS_IndexOutOfBounds",                "Индекс вышел за пределы."},
    {"ERR_CPS_OperationNotSupported", "Эта операция не поддерживается текущим объектом."},
    {"ERR_CPS_InvalidArgument", "Недопустимое значение аргумента."},
    {"ERR_CPS_InvalidPassword", "В качестве пароля должен быть указан хотя бы один символ."},
    {"ERR_CPS_NoPassword", "Для файла требуется пароль."},
	{"ERR_CPS_WrongPassword", "Недопустимый пароль."},
	{"ERR_CPS_NotAFile", "Не является файлом."},
	{"ERR_CPS_FileNotFound", "Файл не найден."},
	{"ERR_CPS_FileNotReadable", "Не удается прочитать файл. Возможно, отсутствуют необходимые права."},
	{"ERR_CPS_InvalidDirectoryPath", "Указан недопустимый путь."},
	{"ERR_CPS_InvalidDatasetName", "Указанное имя набора данных либо содержит недопустимые символы, либо является пустым."},
	{"ERR_CPS_NotAConfiguredServer", "Указанный сервер отсутствует в настроенном списке."},
	{"ERR_CPS_Invalid_Menupath", "Путь к меню не существует."},
	{"ERR_CPS_UnableToInvokeDialog", "Невозможно вызвать указанное диалоговое окно."},
	{"ERR_CPS_UnavailableHeaderItem", "Указанный заголовок отсутствует в дереве."},
	{"ERR_CPS_ConnectionFailed", "Сбой подключения клиент-сервер."},
	{"ERR_CPS_UnableToSetXML", "Невозможно настроить XML."},
	{"ERR_CPS_InvalidExportFormatException", "Указан недопустимый формат экспорта."},
	{"ERR_CPS_OptionSetFailed", "Не удалось сохранить параметры из-за отказа склада опций."},
	{"ERR_CPS_OptionGetFailed", "Не удалось загрузить параметры из-за отказа склада опций."},
	{"ERR_CPS_PivotTableError", "В мобильной таблице произошла ошибка."},
	{"ERR_CPS_SpssClientError", "В клиенте SPSS Statistics произошла ошибка."},
	{"ERR_CPS_ViewerError", "В средстве просмотра SPSS Statistics произошла ошибка."},
	{"ERR_CPS_DocumentOpeningFailed", "Не удалось открыть документ."},
	{"ERR_CPS_InvalidLevelValue", "Недопустимое входное значение уровня элемента."},
	{"ERR_CPS_UnableCallRunSyntax", "Невозможно использовать RunSyntax api, если сценарий инициируется командой SCRIPT."},
	{"ERR_CPS_PowerPointNotInstalled", "Для экспорта в формат PowerPoint (PPT) должен быть установлен PowerPoint."},
	{"ERR_CPS_Python3RequiresUnicodeMode", "Для Python 3 требуется режим UNICODE."},

};



/**
 * Returns the same base name as the pt_BR and zh_CN bundles, and the locale suffix is never part
 * of it.
 */
public static String getDefaultResourceBundleName() { return "com.qualara.java_client.core.script.cps.res.CPSResBundle"; }

/**
 * ListResourceBundle calls this method itself, while code that needs a message goes through
 * getString or getObject.
 */
public Object[][] getContents() { return contents; }
}
