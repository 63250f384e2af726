/*
 * Supplies Russian text for error and validation messages, keyed by identifier strings, as a
 * list-based resource bundle. The standard ResourceBundle lookup finds this class when the base
 * name from getDefaultResourceBundleName is requested with a Russian locale, because it appends
 * the locale suffix to that base name. The bundle takes its key/value pairs from getContents,
 * which returns the static contents table. Callers then read a message by key with getString or
 * getObject. Keys not found here are looked up in the parent bundle set up by the lookup chain, so
 * this table can cover only part of the base bundle's keys.
 */
package com.qualara.java_client.core.script.COM.res;

import java.util.ListResourceBundle;

/**
 * 
 *         A ResourceBundle with contents in Russian.
 */

public class COMResBundle_ru extends ListResourceBundle {
	/**
	 * Gives the bundle family's base name, without any locale suffix. The platform lookup turns it
	 * into this class by adding the locale: for a Russian locale, the base name plus "_ru" is this
	 * class's fully qualified name. It is static, so it is called on the class rather than through
	 * the ResourceBundle type, and it does not override any bundle method.
	 */
	static public String getDefaultResourceBundleName() {
		// The string must match the fully qualified name of the base bundle class, package
		// included. Otherwise getBundle cannot locate the family from it.
		return "com.qualara.java_client.core.script.COM.res.COMResBundle";
	}

	/**
	 * Each row is a two-element pair: the key string first, then the Russian message. Keys must be
	 * non-null Strings and values must be non-null, because the bundle rejects null entries when
	 * it builds its lookup map. If a key appeared twice, the later row would replace the earlier
	 * one in that map. Message text is returned exactly as written, so the escaped newline in the
	 * margin message reaches the caller as a real line break.
	 */
	static Object[][] contents = {
			{ "IDS_OAE_BAD_MEASUREMENTSYSTEM", "Недопустимое значение системы измерений." },
			{ "IDS_OAE_BAD_OUTPUT_BEEP", "Недопустимое выходное звуковое значение." },
			{ "IDS_OAE_BAD_OUTPUT_SOUND_FILENAME",
					"Указанный выходной звуковой файл не существует." },
			{ "IDS_OAE_BAD_OUTLINE_FONT", "Не удалось найти указанный контурный шрифт." },
			{ "IDS_OAE_BAD_CHART_ASPECT_RATIO", "Недопустимые пропорции диаграммы" },
			{ "IDS_OAE_BAD_CHART_EXPORT_FORMAT", "Недопустимый формат экспорта диаграммы" },
			{ "IDS_OAE_BAD_COPY_SPECIAL_FORMAT", "Неверный специальный формат копирования" },
			{ "IDS_OAE_BAD_DEF_ITEM_JUSTIFICATION",
					"Недопустимое значение выравнивания объекта по умолчанию" },
			{ "IDS_OAE_BAD_ITEM_JUSTIFICATION", "Недопустимое значение выравнивания объекта" },
			{ "IDS_OAE_VALUE_TRUE_FALSE", "Входное значение должно быть True (истина) или False (ложь)." },

			{ "IDS_AUTO_UNKNOWN_ERROR", "Неизвестная внутренняя ошибка" },
			{ "IDS_AUTO_INVALID_MENUPATH", "Путь к меню не существует" },

			{ "ERR_COM_UIAgentUnpluged", "Пользовательский интерфейс недоступен" },
			{ "ERR_COM_OptionGetFailed", "Не удалось загрузить параметры из-за отказа склада опций." },
			{ "ERR_COM_OptionSetFailed", "Не удалось сохранить параметры из-за отказа склада опций." },
			{ "ERR_COM_ToolBarStateSetFailed",
					"Не удалось сохранить параметры видимости панели инструментов из-за отказа склада панелей инструментов." },
			{ "ERR_COM_IndexOutOfBound", "Индекс вышел за пределы." },
			{ "ERR_COM_NullDataDocuemnt", "По указанному индексу находится пустой документ." },
			{ "ERR_COM_NullVariable", "По указанному индексу находится пустая переменная." },
			{ "ERR_COM_InvalidDirectoryPath", "Указана недопустимая папка." },
			{ "ERR_COM_InvalidHeightValue", "Недопустимое входное значение высоты окна." },
			{ "ERR_COM_InvalidWidthValue", "Недопустимое входное значение ширины окна." },
			{ "ERR_COM_InvalidTopValue",
					"Недопустимое входное значение положения окна по вертикали." },
			{ "ERR_COM_InvalidLeftValue",
					"Недопустимое входное значение положения окна по горизонтали." },
			{ "ERR_COM_DocumentOpeningFailed", "Не удалось открыть документ." },
			{ "ERR_COM_UnableToInvokeDialog",
					"Невозможно вызвать указанное диалоговое окно." },
			{ "ERR_COM_InvalidVariableName", "Недопустимое имя переменной." },
			{ "ERR_COM_InvalidRowNumber", "Недопустимый номер строки." },
			{ "ERR_COM_RTFConversionError", "Ошибка преобразования RTF." },
			{ "ERR_COM_UnableToActivateTableItem",
					"Не удалось активировать объект таблицы." },
			{ "ERR_COM_InvalidObject",
					"Недопустимое значение выравнивания объекта!" },
			{ "ERR_COM_InvalidOrientation", "Неверна ориентация бумаги." },
			{ "ERR_COM_InvalidWindowState",
					"Недопустимое входное значение состояния окна." },
			{ "ERR_COM_InvalidSplitterPositionValue",
					"Недопустимое значение положения разделителя." },
			{ "ERR_COM_ParseException", "Недопустимое значение параметра." },
			{ "ERR_COM_InvalidChartSize", "Недопустимое значение размера диаграммы." },
			{ "ERR_COM_InvalidSpaceBetweenItemsValue",
					"Недопустимое значение расстояния между элементами." },
			{ "ERR_COM_InvalidStartingPageValue",
					"Недопустимое значение номера начальной страницы." },
			{ "ERR_COM_FailedToSave", "Не удалось сохранить документ." },
			{ "ERR_COM_MethodNotSupported", "Метод не поддерживается." },
			{ "ERR_COM_InvalidExportTextColumnWidth",
					"Недопустимое значение ширины столбца экспортируемого текста." },
			{ "ERR_COM_InvalidExportTextRowSeparator",
					"Недопустимое значение разделителя строк экспортируемого текста." },
			{ "ERR_COM_InvalidExportTextColumnSeparator",
					"Недопустимое значение разделителя столбцов экспортируемого текста." },
			{ "ERR_COM_InvalidExportTextDelimiter",
					"Недопустимое значение разделителя экспортируемого текста." },
			{ "ERR_COM_NotActivateObject",
					"Не удалось активировать объект или объект не является OLE-объектом." },
			{ "ERR_COM_NotGetObjectsDispatch",
					"Не удалось отправить объекты!" },
			{ "ERR_COM_InvalidExportTextCellFormatting",
					"Недопустимое значение форматирования ячеек экспортируемого текста." },
			{ "ERR_COM_InvalidPaperSize",
					"Неправильное значение размера бумаги." },
			{ "ERR_COM_InvalidValueForValueAt",
					"Вариант, назначенный свойству ValueAt, должен иметь тип BSTR." },
			{ "ERR_COM_GenericError",
					"При выполнении метода произошла ошибка." },
			{ "ERR_COM_InvalidTreeExportType",
					"Недопустимый тип экспорта дерева" },
			{ "ERR_COM_PivotTableError",
					"В библиотеке мобильных таблиц произошла ошибка." },
			{ "ERR_COM_RtfError",
					"В библиотеке RTF произошла ошибка." },
			{ "ERR_COM_SpsswinError",
					"В библиотеке spsswin произошла ошибка." },
			{ "ERR_COM_TreeviewError",
					"В библиотеке treeview произошла ошибка." },
			{ "ERR_COM_VischartError",
					"В библиотеке vischart произошла ошибка." },
			{ "ERR_COM_InvalidReturnValue",
					"Недопустимое возвращаемое значение." },
			{ "ERR_COM_SpssScriptContextError",
					"В контексте SpssScriptContext произошла ошибка." },
			{ "ERR_COM_NotDeactivateObject",
					"Не удалось деактивировать объект или объект не является OLE-объектом." },
			{ "ERR_COM_UnableToActivateTextItem",
					"Не удалось активировать текстовый объект." },
			{ "ERR_COM_UnableToActivateChartItem",
					"Не удалось активировать объект диаграммы." },
			{ "ERR_COM_Invalid_Margin_Value",
					"Недопустимое значение поля! \nОбласть печати будет слишком мала." },
			{ "ERR_COM_Invalid_Width_Value",
					"Недопустимое входное значение ширины элемента." },
			{ "ERR_COM_Invalid_Height_Value",
					"Недопустимое входное значение высоты элемента." },
			{ "ERR_COM_Invalid_Level_Value",
					"Недопустимое входное значение уровня элемента." },
			{ "ERR_COM_InvalidLowerMargin",
					"Недопустимое значение нижнего поля в параметрах печати." },
			{ "ERR_COM_InvalidPaperSource",
					"Неправильное значение источника бумаги." },
			{ "ERR_COM_BadParameter",
					"Функции был передан недопустимый параметр." },
			{ "ERR_COM_PowerPointNotInstalled",
					"Для экспорта в формат PowerPoint (PPT) должен быть установлен PowerPoint." },
			{ "ERR_COM_NoPassword",
					"Для файла требуется пароль." },
			{ "ERR_COM_WrongPassword",
					"Недопустимый пароль." },
			{ "ERR_COM_InvalidPassword",
					"В качестве пароля должен быть указан хотя бы один символ." }

	};

	/**
	 * ListResourceBundle calls this when it builds its internal lookup map on first use, then
	 * answers later key requests from that map. Lookups on an instance therefore reflect the table
	 * as it stood when that map was built.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static table itself, not a copy, so every instance of this bundle
		// reads the same rows.
		return contents;
	}
}
