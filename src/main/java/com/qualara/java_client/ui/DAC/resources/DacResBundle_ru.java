/*
 * Supplies the Russian texts and keyboard mnemonics for the Excel-reading dialog and its open-file
 * options through the standard ResourceBundle lookup. Keys starting IDS_ or ERR_ map to display
 * strings, and IDK_ keys map to Integer key codes. ResourceBundle calls getContents to build its
 * key table, so the static array is the only source of this data. The two static helpers return
 * the classpath image folder and the base bundle name, so callers don't have to hard-code either.
 */
package com.qualara.java_client.ui.DAC.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

public class DacResBundle_ru extends ListResourceBundle {
	/**
	 * Classpath-relative path with a trailing slash, so an image file name can be appended
	 * directly.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/DAC/resources/images/";

	public static String getImageFolder() {
		return IMAGES_DIR;
	}

	/**
	 * Returns the family base name with no locale suffix; ResourceBundle.getBundle with a Russian
	 * locale resolves it to this class through the _ru suffix.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.DAC.resources.DacResBundle";
	}

	/**
	 * Each row pairs a key with a value; IDK_ values are autoboxed Integers, so read them with
	 * getObject and cast, since getString on them throws ClassCastException. Cyrillic mnemonics go
	 * through KeyEvent.getExtendedKeyCodeForChar because Cyrillic letters have no VK_ constant,
	 * while Latin ones cast the char: (int) 'N' is 78, equal to KeyEvent.VK_N. Messages containing
	 * [%s] take one format argument, the cell range text.
	 */
	static Object[][] contents =
	{
			{ "IDS_OPEN_XLS_TITLE", "Открытие файлов Excel" },
			{ "IDS_READ_VAR_NAMES", "Читать имена переменных из первой строки данных" },
			{ "IDS_WORKSHEET_COLON", "Лист:" },
			{ "IDS_RANGE_COLON", "Диапазон:" },
			{ "IDS_MAX_STRING_WIDTH", "Максимальная ширина текстовых столбцов:" },
			{ "IDS_OK", "ОК" },
			{ "IDS_CANCEL", "Отмена" },
			{ "IDS_HELP", "Справка" },
			{ "IDS_READ_EXCEL_PLEASE_WAIT", "Генерируются данные предварительного просмотра из файла : " },
			{ "IDS_READ_EXCEL_DATA_DIALOG_TITLE", "Читать файл Excel" },
			{ "IDS_READ_EXCEL_DATA_TEXT_AREA_LABEL", "Файл:" },
			{ "IDS_READ_EXCEL_DATA_WORKSHEET_CB", "Лист:" },
			{ "IDK_READ_EXCEL_DATA_WORKSHEET_CB_KEY", KeyEvent.getExtendedKeyCodeForChar('П') },
			{ "IDS_READ_EXCEL_DATA_RANGE_TEXT_FIELD", "Диапазон:" },
			{ "IDK_READ_EXCEL_DATA_RANGE_TEXT_FIELD_KEY", (int) 'N' },
			{ "IDS_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX", "Читать имена переменных из первой строки данных" },
			{ "IDK_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX_KEY", KeyEvent.getExtendedKeyCodeForChar('В') },
			{ "IDS_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX", "Игнорировать скрытые строки и столбцы" },
			{ "IDK_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX_KEY", (int) 'I' },
			{ "IDS_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "Удалить начальные пробелы из строковых значений" },
			{ "IDK_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", (int) 'M' },
			{ "IDS_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "Удалить хвостовые пробелы из строковых значений" },
			{ "IDK_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", (int) 'G' },
			{ "IDS_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "Процентная доля значений, определяющих тип данных:" },
			{ "IDK_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER_KEY", (int) 'E' },
			{ "IDS_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL", "Просмотр" },
			{ "IDK_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('М') },
			{ "IDS_READ_EXCEL_DATA_PREVIEW_INFO_TEXT", "Конечный тип данных основан на всех данных и может отличаться от предварительно просмотренных результатов, основанных на первых 200 строках данных. При предварительном просмотре выводятся только первые 500 столбцов." },
			{ "ERR_MAX_WIDTH_ERROR_MSG", "Максимальная ширина должна быть положительным числом не больше 32767" },
			{ "ERR_INVALID_CELL_RANGE_MSG", "Указан недопустимый диапазон ячеек [%s]" },
			{ "ERR_BAD_CELL_RANGE_MSG", "Диапазон ячеек [%s] выходит за границы диапазона ячеек листа" },
			{ "ERR_BAD_FILE_ERROR_MSG", "Ошибка при доступе к файлу Excel. Этот фал пуст, поврежден или записан в неверном формате; не удалось открыть файл:" },
			{ "ERR_FILE_ACCESS_ERROR_MSG", "Ошибка при доступе к файлу Excel. Если файл открыт в другой программе, закройте его и повторите попытку." },
			{ "ERR_JVM_CREATE_ERROR_MSG", "Ошибка при запуске виртуальной Java-машины. Не удается открыть файл:" },
			{ "ERR_USES_STRICT_OOXML", "Этот файл Excel был создан с использованием схемы Microsoft Strict OOXML, которая не поддерживается; файл нельзя открыть." },
			{ "IDS_FILE_OPT_TITLE", "Параметры открытия файлов" },
			{ "IDS_OPT_READ_VAR_NAMES", "Читать имена переменных" }
	};

	/**
	 * ListResourceBundle reads this array once, on first lookup, to build its key map, so later
	 * changes to contents are not seen by an already loaded bundle.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
