/*
 * Supplies the Russian text for the menu editor, toolbar customisation and new-tool dialogs as a
 * ListResourceBundle. Each entry pairs a key with a value: IDS_ keys hold labels, IDK_ keys hold
 * Integer key codes for mnemonics, a few keys hold String arrays of combo box items, and ERR_ keys
 * hold message strings, some with String.format placeholders. ResourceBundle reads the table
 * through getContents the first time a key is looked up. The two static helpers expose the
 * bundle's base name and the classpath folder for images, so callers can resolve related resources
 * without hard-coding paths.
 */
package com.qualara.java_client.ui.dialogs.base.view.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding "_ru" to the base name returned by
 * getDefaultResourceBundleName, so a Russian locale gets these entries. Keys missing here are
 * looked up in the parent bundle chain instead.
 */
public class ViewResBundle_ru extends ListResourceBundle {
	private static final Object[][] contents = {

			{ "IDS_MENU_EDITOR_TITLE", "Редактор меню" },
			{ "IDS_MENU_LABEL", "Меню" }, { "IDK_MENU_LABEL_KEY", 0x45 },
			{ "IDS_APPLY_TO_LABEL", "Применить к:" },
			{ "IDK_APPLY_TO_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar(1060) }, // Ф
			{ "IDS_APPLY_TO_COMBO_ITEMS",
					new String[] { "Редактор Данных", "Средство просмотра",
							"Синтаксис" } },
			{ "IDS_OK", "ОК" },
			{ "IDK_OK_KEY", KeyEvent.getExtendedKeyCodeForChar(1056) }, // Р
			{ "IDS_CANCEL", "Отмена" },
			{ "IDK_CANCEL_KEY", KeyEvent.getExtendedKeyCodeForChar(1056) }, // Р
			{ "IDS_INSERT_ITEM", "Вставить элемент" },
			{ "IDK_INSERT_ITEM_KEY", KeyEvent.getExtendedKeyCodeForChar(1056) },
			{ "IDS_INSERT_MENU", "Вставить меню" },
			{ "IDK_INSERT_MENU_KEY", KeyEvent.getExtendedKeyCodeForChar(1059) },
			{ "IDS_INSERT_SEPARATOR", "Вставить разделитель" },
			{ "IDK_INSERT_SEPARATOR_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1057) },
			{ "IDS_DELETE", "Удалить" },
			{ "IDK_DELETE_KEY", KeyEvent.getExtendedKeyCodeForChar(1058) },
			{ "IDS_HELP", "Справка" }, { "IDK_HELP_KEY", 0x48 },
			{ "IDS_FILE_TYPE_PANEL_BORDER", "Тип файла" },
			{ "IDS_SEND_DATA_TYPE_LABEL", "Отправить данные как тип:" },
			{ "IDK_SEND_DATA_TYPE_LABEL_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1044) }, // Д
			{ "IDS_DATA_TYPE_COMBO_ITEMS", new String[] {
					"Нет", "Файл данных SPSS Statistics", "XLS - Файлы Excel",
					"SYLK", "Lotus 1-2-3 - выпуск 3",
					"Значения, разделенные символами табуляции", "dBase - IV" } },
			{ "IDS_APPLICATION", "Программа" }, { "IDK_APPLICATION_KEY", 0x41 },
			{ "IDS_SYNTAX", "Синтаксис" },
			{ "IDK_SYNTAX_KEY", KeyEvent.getExtendedKeyCodeForChar(1048) }, // И
			{ "IDS_SCRIPT", "Сценарий" },
			{ "IDK_SCRIPT_KEY", KeyEvent.getExtendedKeyCodeForChar(1061) }, // Х
			{ "IDS_FILE_NAME_LABEL", "Имя файла:" },
			{ "IDK_FILE_NAME_LABEL_KEY", 0x46 },
			{ "IDS_BROWSE_BUTTON", "Обзор..." },
			{ "IDK_BROWSE_BUTTON_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1052) }, // М
			// POPUP MENU

			{ "IDS_POPUP_UNDO_MENU", "Откат" },
			{ "IDS_POPUP_CUT_MENU", "Вырезать" },
			{ "IDS_POPUP_COPY_MENU", "Скопировать" },
			{ "IDS_POPUP_PASTE_MENU", "Вставить" },
			{ "IDS_POPUP_DELETE_MENU", "Удалить" },
			{ "IDS_POPUP_RENAME_MENU", "Переименовать" },
			{ "IDS_POPUP_SELECT_ALL_MENU", "Выделить все" },
			{ "IDS_POPUP_CLEAR_ERROR_TABLE_MENU", "Очистить" },
			{ "IDS_POPUP_RUN_ALL_MENU", "Запустить все" },
			{ "IDS_POPUP_RUN_SELECTION_MENU",
					"Запустить выделенный фрагмент" },
			{ "IDS_POPUP_RUN_TO_END_MENU", "Запустить до конца" },
			{ "IDS_POPUP_RUN_STEP_THROUGH", "Пошаговые действия" },
			{ "IDS_POPUP_RUN_STEP_FROM_START", "С начала" },
			{ "IDS_POPUP_RUN_STEP_FROM_CURRENT", "С текущего места" },
			{ "IDS_POPUP_SYNTAX_HELP_MENU", "Справка" },
			{ "IDS_POPUP_RUN_CONTINUE_MENU", "Продолжить" },
			{ "IDS_POPUP_SELECT_COMMAND_MENU", "Выбрать команду" },
			{ "IDS_POPUP_BREAKPOINT_MENU",
					"Переключить контрольную точку" },
			{ "IDS_POPUP_BOOKMARK_MENU", "Переключить закладку" },
			{ "IDS_POPUP_RENAME_BOOKMARK_MENU", "Переименовать закладку" },
			{ "IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG",
					"Клавишные последовательности синтаксиса..." },
			{ "ERR_DELETE_MENUITEM_MESSAGE_FORMAT",
					"Удалить элемент <%s>?" },
			{ "ERR_DELETE_MENU_MESSAGE_FORMAT",
					"Удалить меню <%s> и все его элементы?" },
			{ "IDS_APPLICATION_FILE", "Программы (*.exe)" },
			{ "IDS_APPLICATION_FILE_EXTENSION", ".exe" },
			{ "IDS_SYNTAX_FILE", "Файлы синтаксиса (*.sps)" },
			{ "IDS_SYNTAX_FILE_EXTENSION", ".sps" },
			{ "ERR_NAME_CONFLICT_MESSAGE",
					"Заголовок меню уже используется другим элементом." },
			{
					"ERR_NO_FILENAME_SPECIFIED_MESSAGE",
					"Укажите имя исполняемого файла для <%s>." },
			{
					"ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE",
					"Пункт <%1$s> в меню <%2$s> должен содержать хотя бы один исполняемый пункт меню." },
			{ "ERR_FILE_NAME_DOESNOT_EXIST_MESSAGE",
					"Файл с таким именем не существует." },
			{
					"ERR_BAD_MENU_TITLE",
					"Неверный заголовок меню, заголовок не может содержать символ '>'." },
			{ "IDS_MENU_EDITOR_NEW_MENU", "Новое меню" },
			{ "IDS_MENU_EDITOR_NEW_MENU_ITEM", "Новый элемент меню" },
			{ "IDS_MENU_EDITOR_END_OF_MENU", "(Конец меню %s)" },
			{ "IDS_MENU_EDITOR_ACCELERATOR_DUPLICATE_DIALOG_TITLE",
					"Дублирующееся сочетание клавиш" },
			{
					"ERR_MENU_EDITOR_ACCELERATOR_DUPLICATE_MESSAGE",
					"Указанный здесь ускоритель уже занят" },
			{
					"IDS_TB_SHOW_TOOLBARS_TITLE",
					"Панели инструментов" },
			{ "IDS_TB_WINDOW", "Окно:" },
			{ "IDK_TB_WINDOW_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1052) }, // М
			{ "IDS_TB_WINDOW_OPTIONS", new String[] { "Все",
					"Редактор Данных", "Синтаксис", "Вывод" } },
			{ "IDS_TB_TOOLBARS", "Панели:" },
			{ "IDK_TB_TOOLBARS_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1044) }, // Д
			{ "IDS_TB_TOOLBARS_SHOW_HEADER", "Показывать" },
			{ "IDS_TB_TOOLBARS_NAME_HEADER", "Имя" },
			{
					"IDS_TB_SHOW_TOOLTIPS",
					"Выводить подсказки" },
			{
					"IDK_TB_SHOW_TOOLTIPS_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1057) }, // С
			{
					"IDS_TB_LARGE_BUTTONS",
					"Большие кнопки" },
			{
					"IDK_TB_LARGE_BUTTONS_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1048) }, // И
			{ "IDS_TB_NEW", "Создать..." },
			{ "IDK_TB_NEW_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1053) }, // Н
			{
					"IDS_TB_EDIT",
					"Редактировать поле группировки..." },
			{
					"IDK_TB_EDIT_KEY",
					0x45 }, // E
			{ "IDS_TB_DELETE", "Удалить" },
			{ "IDS_TB_DELETE_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1048) }, // И
			{
					"ERR_TB_WARNING_DELETE",
					"Удалить панель инструментов <%s>?" },
			{ "IDS_TOOLBAR_PROPERTIES_TITLE",
					"Свойства панели инструментов" },
			{ "IDS_TOOLBAR_NAME_LABEL", "Название панели:" },
			{ "IDK_TOOLBAR_NAME_LABEL_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1044) }, // Д
			{ "IDS_TOOLBAR_WINDOW_PANEL",
					"Выводить в следующих окнах" },
			{ "IDS_TOOLBAR_DATA_EDITOR_CHECK", "Редактор Данных" },
			{ "IDK_TOOLBAR_DATA_EDITOR_CHECK_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1058) }, // Т
			{ "IDS_TOOLBAR_VIEWER_CHECK", "Средство просмотра" },
			{ "IDK_TOOLBAR_VIEWER_CHECK_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1042) }, // В
			{ "IDS_TOOLBAR_SYNTAX_CHECK", "Синтаксис" },
			{ "IDK_TOOLBAR_SYNTAX_CHECK_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1057) }, // С
			{ "IDS_EDIT_TOOLBAR_TITLE",
					"Изменить панель инструментов" },
			{ "IDS_TB_NEW_TOOL", "Новый инструмент..." },
			{ "IDK_TB_NEW_TOOL_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1053) }, // Н
			{ "IDS_TB_REMOVE_TOOL_BUTTON", "Удалить инструмент" },
			{ "IDK_TB_REMOVE_TOOL_BUTTON_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1042) }, // В
			{
					"IDS_TB_CATEGORIES_LABEL",
					"Категории:" },
			{
					"IDK_TB_CATEGORIES_LABEL_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1061) }, // Х
			{
					"IDS_TB_TOOLS_LABEL",
					"Инструменты:" },
			{
					"IDK_TB_TOOLS_LABEL_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1044) }, // Д
			{ "IDS_TB_CUSTOMIZE_TOOLBAR",
					"Настройка панели инструментов:" },
			{ "ERR_TB_DUPLICATE_TB_NAME",
					"Панель инструментов с именем <%s> уже существует." },
			{ "ERR_TB_ITEM_ALREADY_EXISTS",
					"Элемент уже присутствует на этой панели." },
			{ "IDS_TB_CHANGE_IMAGE_BUTTON", "Изменить изображение..." },
			{ "IDK_TB_CHANGE_IMAGE_BUTTON_KEY", 0x48 }, // H
			{ "IDS_TB_RESET_TOOLBAR_BUTTON", "Сброс панели" },
			{ "IDK_TB_RESET_TOOLBAR_BUTTON_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1054) }, // О
			{ "IDS_TB_CLEAR_TOOLBAR_BUTTON", "Очистить панель" },
			{ "IDK_TB_CLEAR_TOOLBAR_BUTTON_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1057) }, // С
			{
					"IDS_TB_PROPERTIES_BUTTON",
					"Свойства панели инструментов..." },
			{
					"IDK_TB_PROPERTIES_BUTTON_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1060) }, // Ф
			{ "IDS_TB_USER_DEFINED_TOOL_CAT",
					"Заданное пользователем" },
			{ "IDS_TB_OTHERS_CAT", "Другие" },
			{ "IDS_TB_COPY_TOOL", "Скопировать" },
			{ "IDK_TB_COPY_TOOL_KEY", KeyEvent.getExtendedKeyCodeForChar(1061) },
			{
					"IDS_TB_ADD_TO_TOOLBAR",
					"Добавить на панель инструментов" },
			{ "IDK_TB_ADD_TO_TOOLBAR_KEY", 0x41 }, // A
			{ "IDS_TB_CUT_TOOL", "Вырезать" },
			{ "IDK_TB_CUT_TOOL_KEY", KeyEvent.getExtendedKeyCodeForChar(1061) }, // Х
			{ "IDS_TB_PASTE_TOOL", "Вставить" },
			{
					"IDK_TB_PASTE_TOOL_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1060) }, // Ф
			{ "IDS_TB_DELETE_TOOL", "Удалить" },
			{
					"IDK_TB_DELETE_TOOL_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1058) }, // Т
			{ "IDS_TB_OPEN_IMAGE_FILE",
					"Открыть файл изображения" },
			{
					"IDS_TB_BMP_FILE",
					"Точечный рисунок (*.bmp)" },
			{ "IDS_TB_BMP_FILE_EXTENSION", ".bmp" },
			{ "IDS_TB_PNG_FILE", "Формат PNG (*.png)" },
			{ "IDS_TB_PNG_FILE_EXTENSION", ".png" },
			{ "IDS_TB_GIF_FILE", "Формат GIF (*.gif)" },
			{ "IDS_TB_GIF_FILE_EXTENSION", ".gif" },
			{ "IDS_TB_JPEG_FILE",
					"Формат JPEG (*.jpg, *.jpeg)" },
			{
					"IDS_TB_JPEG_FILE_EXTENSION",
					".jpg,.jpeg" },
			{ "ERR_TB_FILE_DOES_NOT_EXIST_WARNING",
					"Файл с таким именем не существует." },
			{
					"ERR_TB_FILE_ERROR_READING_FILE",
					"Не удалось открыть указанный файл." },
			{ "IDS_TB_NEW_TOOL_TITLE", "Создать новый инструмент" },
			{ "IDS_TB_NEW_TOOL_DESCRIPTION_TITLE", "Описание" },
			{ "IDS_TB_NEW_TOOL_LABEL_LABEL", "Заголовок:" },
			{ "IDK_TB_NEW_TOOL_LABEL_LABEL_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1048) }, // И
			{ "IDS_TB_NEW_TOOL_ACTION_TITLE", "Действие" },
			{ "IDS_TB_NEW_TOOL_APPPLICATION_RADIO", "Программа" },
			{ "IDK_TB_NEW_TOOL_APPPLICATION_RADIO_KEY", 0x41 }, // A

			{ "IDS_TB_NEW_TOOL_SYNTAX_RADIO", "Синтаксис" },
			{ "IDK_TB_NEW_TOOL_SYNTAX_RADIO_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1048) }, // И
			{ "IDS_TB_NEW_TOOL_SCRIPT_RADIO", "Сценарий" },
			{ "IDK_TB_NEW_TOOL_SCRIPT_RADIO_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1057) }, // С
			{
					"IDS_TB_NEW_TOOL_SEND_DATA_LABEL",
					"Отправить данные в следующем формате:" },
			{
					"IDK_TB_NEW_TOOL_SEND_DATA_LABEL_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1044) }, // Д
			{ "IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS", new String[] {
					"Нет", "Файл данных SPSS Statistics", "XLS - Файлы Excel",
					"SYLK", "Lotus 1-2-3 - выпуск 3",
					"Значения, разделенные символами табуляции", "dBase - IV" } },
			{ "IDS_TB_NEW_TOOL_FILENAME_LABEL", "Имя файла:" },
			{ "IDK_TB_NEW_TOOL_FILENAME_LABEL_KEY", 0x46 },
			{ "IDS_TB_NEW_TOOL_BROWSE_BUTTON", "Обзор..." },
			{
					"IDK_TB_NEW_TOOL_BROWSE_BUTTON_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1053) }, // Н
			{ "IDS_TB_NEW_TOOL_APPLICATION_FILE",
					"Программа (*.exe)" },
			{ "IDS_TB_NEW_TOOL_APPLICATION_FILE_EXTENSION",
					".exe" },
			{
					"IDS_TB_NEW_TOOL_SYNTAX_FILE",
					"Файлы синтаксиса (*.sps)" },
			{ "IDS_TB_NEW_TOOL_SYNTAX_FILE_EXTENSION",
					".sps" },
			{ "IDS_TB_NEW_TOOL_LANGUAGE_LABEL", "Язык:" },
			{ "IDK_TB_NEW_TOOL_LANGUAGE_LABEL_KEY",
					KeyEvent.getExtendedKeyCodeForChar(1053) }, // Н
	};

	/**
	 * Slash-separated and ending in a slash, so appending a file name gives a classpath resource
	 * path. For example, IMAGES_DIR + "a.png" becomes ".../res/images/a.png". There is no leading
	 * slash.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/view/res/images/";

	/**
	 * Static, so callers can find the image folder without loading the bundle through
	 * ResourceBundle.getBundle.
	 */
	public static String getImageFolder() {
		// Returns the constant unchanged. Callers concatenate file names onto it and rely on the
		// trailing slash in IMAGES_DIR.
		return (IMAGES_DIR);
	}

	/**
	 * Gives the dotted base name that ResourceBundle.getBundle expects, unlike the slash form of
	 * IMAGES_DIR. Passing it with a Russian locale selects this class, and other locales fall back
	 * to sibling bundles or to the base bundle itself.
	 */
	public static String getDefaultResourceBundleName() {
		// The name has no locale suffix. ResourceBundle appends "_ru" or other suffixes itself
		// while searching for a match.
		return ("com.qualara.java_client.ui.dialogs.base.view.res.ViewResBundle");
	}

	/**
	 * ListResourceBundle calls this when it first builds its key map. Any problem in the table,
	 * such as a null key or value, surfaces on that first lookup rather than when the class loads.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy.
		return contents;
	}
}
