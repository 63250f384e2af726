/*
 * Supplies the Russian text, mnemonic key codes and keyboard accelerators for the custom dialog
 * builder's screens, menus, property editors, tool palette and messages, as a ListResourceBundle.
 * The whole key/value table is built once, when the class is initialized, into the static
 * sContents array. getContents hands that array to the ResourceBundle machinery, which copies it
 * into its own lookup map the first time a key is asked for. Values come in three kinds:
 * user-visible strings, int key codes for mnemonics, and KeyStroke accelerators. Two static
 * helpers give callers the base bundle name to pass to ResourceBundle.getBundle and the classpath
 * folder that holds the builder's images.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.res;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * Ru resource bundle
 */
public class BuilderResBundle_ru extends ListResourceBundle {
	/**
	 * Each row is {String key, value}, and a null key or value makes the bundle throw
	 * NullPointerException on its first lookup. IDK_ values are Integers (autoboxed ints) or
	 * KeyStrokes, so callers must read them with getObject and a cast, because getString on them
	 * throws ClassCastException. Most mnemonic codes come from KeyEvent.getExtendedKeyCodeForChar
	 * applied to a character code point, and a few rows store a literal key code instead. A %s in
	 * the text is a String.format-style slot: IDS_REMOVE_QUERY formatted with "abc" gives "Удалить
	 * спецификацию <abc>?". The KeyStroke rows query the default Toolkit for the platform's menu
	 * modifier during class initialization, and that call throws HeadlessException when there is
	 * no display.
	 */
	static Object[][] sContents = {
			// IDS_... are string resources
			{ "IDS_UIBUILDER_TITLE", "Мастер настраиваемых диалоговых окон" },
			{ "IDS_UNTITLED", "(Без имени)" },

			// Name for the identifier of specification dialog
			{ "IDS_EXT_NAME", "Имя спецификации диалогового окна" },

			// Identifier for sub-dialog box
			{ "IDS_SUBDLG_ID", "Имя вложенного диалогового окна" },

			{ "IDS_OK", "ОК" },
			{ "IDS_CANCEL", "Отмена" },

			{ "IDS_PROPERTIES", "Свойства" },
			{ "IDS_TITLE", "Заголовок" },
			{ "IDS_TIP", "Всплывающая подсказка" },
			{ "IDS_NAME", "Имя" }, 
			{ "IDS_SYNTAX", "Синтаксис" },

			{ "IDS_REQUIRED_ADD_ONS", "Требующиеся дополнения" },
			{ "IDS_HELPFILE", "Файл справки" },
			{ "IDS_WEBAPP_PROPERTIES", "Свойства разворачивания веб-проектов" },

			{ "IDS_DEFAULT", "По умолчанию" },
			{ "IDS_OPEN_SPEC", "Открыть спецификацию пользовательского интерфейса" },
			{ "IDS_SAVE_SPEC", "Сохранить текущую спецификацию" },

			{ "IDS_SNAP_TO_GRID", "Привязать к сетке" },
			{ "IDK_SNAP_TO_GRID_KEY", KeyEvent.getExtendedKeyCodeForChar(1049) },
			{ "IDS_SNAP_TO_GRID_TIP", "Привязать элементы управления к сетке" },

			{ "IDS_AUTO_LAYOUT", "Автоматическое размещение" },// Auto Layout
			{ "IDK_AUTO_LAYOUT_KEY", 65 },
			{ "IDS_AUTO_LAYOUT_TIP",
					"Автоматическое размещение элементов управления" },// Tooltip
																		// for
																		// Auto
																		// Layout

			{ "IDS_DO_LAYOUT", "Выполнить размещение" }, // Do Layout
			{ "IDK_DO_LAYOUT_KEY", KeyEvent.getExtendedKeyCodeForChar(1048) },
			{ "IDS_DO_LAYOUT_TIP", "Выполнить контрольный макет" }, // Do Layout

			// Get and set deployed dialog box specs
			{ "IDS_OPEN_DEPLOYED_SPEC", "Открыть установленное:" },
            { "IDK_OPEN_DEPLOYED_SPEC_KEY", KeyEvent.getExtendedKeyCodeForChar(1058) },

            { "IDS_OPEN_DEPLOYED_SPEC_TIP", "Открыть установленное диалоговое окно" },
			{ "IDS_SAVE_DEPLOYED_SPEC", "Установить"  },// Set
			{ "IDK_SAVE_DEPLOYED_SPEC_KEY", KeyEvent.getExtendedKeyCodeForChar(1056) },

			{ "IDS_SAVE_DEPLOYED_SPEC_TIP", "Установить текущую спецификацию"  },// Set  tooltip.
            { "IDS_UNDEPLOY_SPEC", "Удаление:" },// Undeploy.
			{ "IDK_UNDEPLOY_SPEC_KEY", KeyEvent.getExtendedKeyCodeForChar(1085) },
            { "IDS_UNDEPLOY_SPEC_TIP", "Удалить установленную спецификацию" }, // Undeploy

            { "IDS_RESET", "Очистить полотно" },     // Reset.
			{ "IDK_RESET_KEY", KeyEvent.getExtendedKeyCodeForChar(1054) },

			{ "IDS_RESET_TIP", "Очистить текущую спецификацию" },    // Reset tooltip.
            { "IDS_TEST_DLG", "Тестовый запуск диалогового окна..." },

			{ "IDK_TEST_DLG_KEY", KeyEvent.getExtendedKeyCodeForChar(1042) },
            { "IDS_TEST_DLG_TIP", "Тестовое представление текущей спецификации" },

			{ "IDS_EDIT_LOCATION", "Изменить расположение" },
			{ "IDS_EDIT_SYNTAX_TEMPLATE", "Изменить шаблон" },

			{ "IDK_TOOLS_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
            { "IDS_VIEW_TOOLBOX", "Палитра инструментов" },
            { "IDK_VIEW_TOOLBOX_KEY", KeyEvent.getExtendedKeyCodeForChar(1060) },
            { "IDS_VIEW_TOOLBOX_DESC", "Вывести палитру инструментов" },


            { "IDS_VIEW_TOOLBAR", "Панель инструментов" },
            { "IDK_VIEW_TOOLBAR_KEY", KeyEvent.getExtendedKeyCodeForChar(1044) },
            { "IDS_VIEW_TOOLBAR_DESC", "Вывести панель инструментов" },


            { "UI_BUILDER_SAVE_QUERY", "Сохранить содержимое мастера пользовательского интерфейса в %s?" },
            { "IDS_RECENTLY_USED", "Последние использованные" },
            { "IDK_RECENTLY_USED_KEY", KeyEvent.getExtendedKeyCodeForChar(1054) },
            { "IDS_DEPLOYED", "установленные" },
            { "IDS_DIALOG_DEPLOYED", "Спецификация откроется в меню при следующем запуске SPSS Statistics" },
            { "IDS_DIALOG_INSTALLED", "Спецификация установлена:\n%s." },
            { "IDS_UNINSTALL_MSG", "Для завершения удаления необходимо перезапустить SPSS Statistics" },
            { "IDS_PROPERTY_LABEL", "Свойство" },
            { "IDS_VALUE_LABEL", "Значение" },

            { "IDS_IDENTIFIER", "Идентификатор" },
            { "IDS_DEF_SRC_TITLE", "Переменные:" },
            { "IDS_DEF_TGT_TITLE", "Целевой список:" },
            { "IDS_DEF_BUTTON_TITLE", "Кнопка..." },
            { "IDS_DEF_BROWSE_TITLE", "Обзор..." },
            { "IDS_DEF_FSB_TITLE", "Выбрать файл:" },
            { "IDS_DEF_CHKBOX_TITLE", "Переключатель" },
            { "IDS_DEF_STATIC_TITLE", "Статическое текстовое поле" },
            { "IDS_DEF_RADIO_GROUP_TITLE", "Заголовок группы" },
            { "IDS_DEF_CHECKBOX_GROUP_TITLE", "Заголовок группы" },
            { "IDS_DEF_GROUP_TITLE", "Заголовок группы" },
            { "IDS_DEF_COMBO_TITLE", "Поле со списком:" },
            { "IDS_DEF_COMBO_ITEM", "Элемент по умолчанию 1" },
            { "IDS_DEF_LISTBOX_TITLE", "Список:" },
            { "IDS_DEF_LISTBOX_ITEM", "Элемент по умолчанию 1" },
            { "IDS_RADIO1", "Радиокнопка 1" },
            { "IDS_RADIO1_TIP", "Первая радиокнопка" },
            { "IDS_RADIO2", "Переключатель 2" },
            { "IDS_RADIO2_TIP", "Вторая радиокнопка" },
            { "IDS_PROPERTY", "Свойство" },
            { "IDS_VALUE", "Значение" },
            { "IDS_LIST_TYPE", "Тип целевого списка" },
            { "IDS_SINGLE_ITEM", "Однозначный список" },
            { "IDS_MULTI_ITEM", "Многозначный список" },
            { "IDS_MULTI_ITEM_PROMPT", "Разрешить несколько элементов" },
            { "IDS_DEFAULT_VALUE", "Значение по умолчанию" },
            { "IDS_DLG_PROPS", "Свойства диалогового окна" },
            { "IDS_CHECKBOX_PROPS", "Свойства переключателя" },
            { "IDS_CHECKBOX_GROUP_PROPS", "Свойства группы переключателей" },
            { "IDS_ITEM_GROUP_PROPS", "Свойства группы элементов" },
            { "IDS_COMBO_PROPS", "Свойства поля со списком" },
            { "IDS_LIST_PROPS", "Свойства списка" },
            { "IDS_EDIT_PROPS", "Свойства текстового поля" },
            { "IDS_NUMERIC_EDIT_PROPS", "Свойства числового поля" },
            { "IDS_STATIC_PROPS", "Свойства статического текстового поля" },
            { "IDS_RADIO_GROUP_PROPS", "Свойства группы радиокнопок" },
            { "IDS_SRC_LIST_PROPS", "Свойства списка исходных переменных" },
            { "IDS_TGT_LIST_PROPS", "Свойства списка целевых переменных" },
            { "IDS_SUB_DLG_PROPS", "Свойства кнопки вложенного диалогового окна" },
            { "IDS_FSB_PROPS", "Свойства проводника по файловой системе" },
            { "IDK_PROPERTIES_KEY", KeyEvent.getExtendedKeyCodeForChar(1060) },
            { "IDS_SUB_DIALOG", "Вложенное диалоговое окно" },
            { "IDS_MNEMONIC_KEY", "Горячая клавиша" },
            { "IDS_NESTED_GROUP", "Вложенная группа" },
            { "IDS_SELECT_TO_EDIT", "Выберите, чтобы изменить" },
            { "IDS_BUTTON_EDIT_ACTION", "..." },
            { "IDS_DEFINE_RADIOS", "Радиокнопки" },
            { "IDS_RADIO_DLG_TITLE", "Свойства группы радиокнопок" },
            { "IDS_LIST_DLG_TITLE", "Свойства элемента списка" },
            { "IDS_MANUAL_VALUES", "Значения, заданные вручную" },
			{ "IDK_MANUAL_VALUES_KEY", KeyEvent.getExtendedKeyCodeForChar(1059) },
			{ "IDS_LIST_SRC_VALUES", "Значения, основанные на содержимом целевого управляющего списка" },
            { "IDK_LIST_SRC_VALUES_KEY", KeyEvent.getExtendedKeyCodeForChar(1042) },
            { "IDS_VAR_NAMES", "Имена переменных" },
            { "IDK_VAR_NAMES_KEY", KeyEvent.getExtendedKeyCodeForChar(1053) },
            { "IDS_VALUE_LABELS", "Метки значений" },
            { "IDK_VALUE_LABELS_KEY", KeyEvent.getExtendedKeyCodeForChar(1048) },
            { "IDS_CUSTOM_ATTR", "Настраиваемый атрибут" },
            { "IDK_CUSTOM_ATTR_KEY", KeyEvent.getExtendedKeyCodeForChar(1061) },
            { "IDS_TARGET_LIST_LABEL", "Целевой список:" },
            { "IDK_TARGET_LIST_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar(1044) }, // "Д"
            { "IDS_VALUES_BASED_ON", "Значения, основанные на:" },
            { "IDS_SYNTAX_LABEL", "Синтаксис:" },
			{ "IDK_SYNTAX_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar(1048) },
			{ "IDS_USE_VALUES_IN_SYNTAX", "Записать в синтаксис значение (а не метку)" },
            { "IDK_USE_VALUES_IN_SYNTAX_KEY", KeyEvent.getExtendedKeyCodeForChar(1052) },
            { "IDS_NO_TARGET_WARNING", "В диалоговом окне отсутствует целевой список идентификатора %s." },
            { "IDS_SELECT_TO_EDIT", "(Выберите, чтобы изменить...)" },
            { "IDS_DEFINE_LIST", "Элементы списка" },
            { "IDS_SELECT_TYPE", "Тип Список" },
            { "IDS_SINGLE_SELECT", "Выбор одного элементов" },
            { "IDS_MULTIPLE_SELECT", "Выбор нескольких элементов" },
            { "IDS_CHECK_SELECT", "Выбор установкой переключателя" },


            { "IDS_BROWSE_HELP_TITLE", "Выбрать файл справки" },
            { "IDS_BROWSE_PROP_TITLE", "Выбрать файл свойств" },

            { "IDS_HTM_FILTER_TYPE", "Файлы справки в формате HTML" },
			{ "IDS_TRANSFER_OP", "Перенос переменных" },
			{ "IDS_MOVE_VARS", "Переместить переменные" },
			{ "IDS_COPY_VARS", "Скопировать переменные" },
			{ "IDS_CHECKED", "Установлен" },
			{ "IDS_UNCHECKED", "Снят" },

            { "IDS_MENU_LOCATION", "Местоположение меню" },
            { "IDS_MENU_LOCATION_TIP", "Местоположение целевого меню" },
			{ "IDK_MENU_LOCATION_KEY", KeyEvent.getExtendedKeyCodeForChar(1059) },

			{ "IDS_SYNTAX_DIAGRAM", "Шаблон синтаксиса" },
			{ "IDS_SYNTAX_DIAGRAM_TIP", "Шаблон синтаксиса диалога" },
			{ "IDK_SYNTAX_DIAGRAM_KEY", KeyEvent.getExtendedKeyCodeForChar(1044) },

            { "IDS_CHECKBOX_TITLE", "Название переключателя" },
			{ "IDS_BUTTON_TITLE", "Название кнопки" },
			{ "IDS_BUTTON_TIP", "Всплывающая подсказка кнопки" },
            { "IDS_BUTTON_MNEMONIC_KEY", "Горячая клавиша кнопки" },
            { "IDS_TEXT_CONTENT_FIELD", "Содержимое текста" },
            { "IDS_VARIABLE_NAME", "Имя переменной" },
            { "IDS_ANY", "Все" },
            { "IDS_NUMBER_TYPE_FIELD", "Числовой тип" },
            { "IDS_INTEGER", "Целочисленная" },
            { "IDS_NUMBER", "Действительное число" },
            { "IDS_MIN_VALUE", "Минимальное значение" },
            { "IDS_MAX_VALUE", "Максимальное значение" },
            { "IDS_BROWSER_TYPE", "Тип проводника" },
            { "IDS_LOCATE_FILE", "Указать файл" },
            { "IDS_LOCATE_FOLDER", "Указать папку" },
            { "IDS_FILE_SYSTEM_OP", "Операция файловой системы" },
            { "IDS_OPEN", "Открыть" },
            { "IDS_SAVE", "Сохранить" },
            { "IDS_CHECKED_SYNTAX", "Синтаксис проверен" },
            { "IDS_UNCHECKED_SYNTAX", "Синтаксис не проверен" },
            { "IDS_TRUE", "Истина" },
			{ "IDS_FALSE", "Ложь" },
			{ "IDS_IS_REQUIRED", "Требуется для выполнения" },
			{ "IDS_VAR_FILTER", "Фильтр переменной" },
			{ "IDS_SERVER", "Сервер" },
			{ "IDS_CLIENT", "Клиент" },
			{ "IDS_FILE_SYSTEM_TYPE", "Тип файловой системы" },
			{ "IDS_FILE_FILTER", "Фильтр файлов" },
			{ "IDS_MODELESS", "Без режима" },
			{ "IDS_ITALIC_VALUE", "2" },
			{ "IDS_DUPLICATE_ID_WARNING", "Повторяющийся идентификатор элемента. Выберите уникальное имя." },
			{ "IDS_INVALID_SYNTAX_WARNING", "Синтаксис для данного диалогового окна, возможно, не будет выполнен правильно, поскольку ссылки на некоторые элементы управления неверны.  Продолжить сохранение?" },
			{ "IDS_MISSING_ID_WARNING", "Отсутствует идентификатор расширений. Выберите уникальное имя." },
			{ "IDS_MISSING_EL_ID_WARNING", "Идентификатор пропущенного элемента. Выберите уникальное имя." },
			{ "IDS_IDS_CANT_HAVE_SPACES", "Недопустимый идентификатор элемента. В именах идентификаторов не допускаются пробелы." },
			{ "IDS_DISCARD_CHANGES_QUERY", "Это действие приведет к отмене изменений, внесенных в текущую спецификацию.\n\nПродолжить?" },
			{ "IDS_CLOSE_CHANGES_QUERY", "Закрытие окна мастера настраиваемых диалоговых окон приведет к отмене изменений, внесенных в текущую спецификацию.\n\nПродолжить?" },
			{ "IDS_ERROR_EXECUTING_DLG", "Ошибка при запуске диалогового окна" },
			{ "IDS_ERROR_OPENING_DLG", "Ошибка при открытии спецификации в следующей строке: " },
			{ "IDS_ERROR_SAVING_DLG", "Ошибка при сохранении спецификации диалогового окна. Необходимы разрешения на запись в каталог развертывания." },
			{ "IDS_NO_MENU_WARNING", "Не указано расположение меню для этой спецификации. Спецификацию нельзя установить без указания положения меню." },
			{ "IDS_NO_TEMPLATE_WARNING", "Для этой спецификации не задан шаблон синтаксиса. Спецификацию нельзя установить без шаблона синтаксиса." },
			{ "IDS_OVERWRITE_SPEC_QUERY", "Установленная спецификация с таким именем уже существует.\n\nПерезаписать предыдущую версию?" },
			{ "IDS_INVALID_MIN_MAX", "Минимальное значение должно быть меньше максимального." },
			{ "IDS_CANNOT_INSTALL_DIALOG", "Не удалось установить диалоговое окно" },
			{ "IDS_NO_SYNTAX_TEMPLATE_MSG", "Не удалось установить %s, так как отсутствует допустимый шаблон синтаксиса.\n\nОткрыть эту спецификацию в мастере настраиваемых диалоговых окон?" },
			{ "IDS_NO_MENU_LOCATION_MSG", "Не удалось установить %s, так как отсутствует допустимое расположение меню.\n\nОткрыть эту спецификацию в мастере настраиваемых диалоговых окон?" },
			{ "IDS_ICON_TOO_LARGE", "Изображение слишком большое. Выберите изображение размером 16 х 16 пикселов." },
			{ "IDS_SAME_MENU_ITEM_WARNING", "Спецификация с таким положением и меткой меню уже существует.\n\nУдалить существующую спецификацию?" },
			{ "IDS_INSTALL_SPEC_ERROR", "Невозможно установить в указанное место.\n\nОбратитесь к справке" },

			{ "IDS_INVALID_DEFAULT", "Недопустимое значение по умолчанию" },
			{ "IDS_MISSING_IMAGE_FILE", "Невозможно найти файл изображения:\n%s" },
			{ "IDS_BAD_PACKAGE_FILE", "Невозможно установить %s: недопустимый файл пакета" },
			{ "IDS_CANT_MAKE_TEMP_FOLDER", "Невозможно создать временную папку:\n%s" },
			{ "IDS_DELETE_LINKED", "Ссылка на удаленный Целевой список была задана в другом элементе управления.  Открыть диалоговое окно Свойства элемента для управляющего элемента, в котором была задана ссылка?" },
			{ "IDS_BAD_MENU_PATH", "Неверный заголовок меню, заголовок не может содержать символ '>'." },
			{ "IDS_PALETTE_WIN_TITLE", "Инструменты" }, //Tool Palette Window

            // Tool names.
			{ "IDS_CHECKBOX_TOOL", "Переключатель" },
			{ "IDS_CHECKBOX_GROUP_TOOL", "Группа переключателей" },
            { "IDS_COMBOBOX_TOOL", "Поле со списком" },
			{ "IDS_DLG_TAB_TOOL", "Вкладка" },
			{ "IDS_EDIT_TEXT_TOOL", "Поле ввода текста" },
			{ "IDS_NUMBER_EDIT_TOOL", "Поле ввода чисел" },
			{ "IDS_LISTBOX_TOOL", "Список" },
			{ "IDS_RADIO_GROUP_TOOL", "Группа радиокнопок" },
			{ "IDS_SRC_LIST_TOOL", "Исходный список" },
            { "IDS_STATIC_TEXT_TOOL", "Статическое текстовое поле" },
			{ "IDS_SUB_DLG_TOOL", "Кнопка вложенного диалога" },
			{ "IDS_TARGET_LIST_TOOL", "Целевой список" },
            { "IDS_FILE_SYSTEM_BROWSER_TOOL", "Проводник по файлам" },
			{ "IDS_ITEM_GROUP_TOOL", "Группа элементов" },
			{ "IDS_CHECKBOX_TOOL_TIP", "Переключатель" },

            // Tool tips.
			{ "IDS_CHECKBOX_GROUP_TOOL_TIP", "Группа, управляемая переключателем" },
			{ "IDS_COMBOBOX_TOOL_TIP", "Поле со списком" },
			{ "IDS_DLG_TAB_TOOL_TIP", "Вкладка диалогового окна" },

            { "IDS_EDIT_TEXT_TOOL_TIP", "Текстовое поле" },
			{ "IDS_NUMBER_EDIT_TOOL_TIP", "Поле ввода чисел" },
			{ "IDS_LISTBOX_TOOL_TIP", "Управляющий элемент списка" },
			{ "IDS_RADIO_GROUP_TOOL_TIP", "Группа радиокнопок" },

            { "IDS_SRC_LIST_TOOL_TIP", "Список исходных переменных" },
			{ "IDS_STATIC_TEXT_TOOL_TIP", "Статическое текстовое поле" },
			{ "IDS_SUB_DLG_TOOL_TIP", "Кнопка вложенного диалогового окна" },
			{ "IDS_TARGET_LIST_TOOL_TIP", "Список целевых переменных" },
            { "IDS_FILE_SYSTEM_BROWSER_TOOL_TIP", "Проводник по файловой системе" },
			{ "IDS_ITEM_GROUP_TOOL_TIP", "Элементы управления, связанные с группой" },

            // Keyboard shortcuts for menu items.
            { "IDK_CANVAS_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
            { "IDK_PROPS_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },

            { "IDS_REQ_ADD_ONS_TITLE", "Требующиеся дополнения" },
            { "IDS_CHECK_ALL_REQUIRED", "Отметьте все требуемые дополнения:" },
            { "IDS_R_PROGRAMMABILITY", "Надстройка интеграции R" },
            { "IDS_PYTHON_PROGRAMMABILITY", "Надстройка интеграции Python" },
            { "IDS_NONE", "Нет" },

            { "IDS_MENU_ITEM_TITLE", "Заголовок:" },
			{ "IDK_MENU_ITEM_TITLE_KEY", KeyEvent.getExtendedKeyCodeForChar(1044) }, //"Д"
            { "IDS_LOCATE_MENU_DLG_TITLE", "Местоположение меню" },
            { "IDS_DISPLAY_DIVIDER", "Вывести разделитель:" },
            { "IDK_DISPLAY_DIVIDER_KEY", KeyEvent.getExtendedKeyCodeForChar(1058) },
            { "IDS_MENU_LOCATION_INSTALL_TO_FRAME", "Установить в:" },
            { "IDK_MENU_LOCATION_INSTALL_TO_FRAME_KEY", KeyEvent.getExtendedKeyCodeForChar(1056) },

            { "IDS_MENU_LOCATION_CUSTOM_LABEL", "*Пользовательский элемент" },
            { "IDS_MENU_LOCATION_MOVE_UNDER_NEW_MENU_BUTTON", "Переместить под новое меню" },
            { "IDK_MENU_LOCATION_MOVE_UNDER_NEW_MENU_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar(1059) },

            //Location of the menu item
            { "IDS_MENU_LOCATION_INSTALL_TO_ALL_FRAMES", "Все окна" },
            { "IDS_MENU_LOCATION_INSTALL_TO_DATA_FRAME", "Редактор Данных" },
            { "IDS_MENU_LOCATION_INSTALL_TO_SYNTAX_FRAME", "Синтаксис" },

            { "IDS_MENU_LOCATION_INSTALL_TO_VIEWER_FRAME", "Средство просмотра" },

            // Options
            {"IDS_DISPLAY_SEPARATOR_ABOVE", "Вывести разделитель сверху"},//"disp sep above"
            {"IDK_DISPLAY_SEPARATOR_ABOVE_KEY", KeyEvent.getExtendedKeyCodeForChar(1060)},//"Ф"
            {"IDS_DISPLAY_SEPARATOR_BELOW", "Вывести разделитель снизу"},//"disp sep below"
            {"IDK_DISPLAY_SEPARATOR_BELOW_KEY", KeyEvent.getExtendedKeyCodeForChar(1057)},//"С"

            {"IDS_EDIT_MENU_ITEM", "Правка"},//"Edit"
            {"IDK_EDIT_MENU_ITEM_KEY", KeyEvent.getExtendedKeyCodeForChar(1057)},//mnemonic

            {"IDS_MENU_LOCATION_NEW_MENU_ITEM", "Новый элемент меню"},
            {"IDS_MENU_LOCATION_NEW_MENU", "Новое меню"},//New Menu
            {"IDS_SPSS_MENUS", "Меню:"},
            {"IDK_SPSS_MENUS_KEY", KeyEvent.getExtendedKeyCodeForChar(1059)},//mnemonic

            {"IDS_ABOVE", "Выше"},//above
            {"IDS_BELOW", "Ниже"},//below
            {"IDS_BOTH", "Двойного назначения"},//both

            { "IDS_ADD", "Добавить" },
			{ "IDK_ADD_KEY", 65 },
			{ "IDS_MOVE_UP", "Переместить вверх" },
			{ "IDK_MOVE_UP_KEY", KeyEvent.getExtendedKeyCodeForChar(1085) },
			{ "IDS_MOVE_DOWN", "Переместить вниз" },
			{ "IDK_MOVE_DOWN_KEY", KeyEvent.getExtendedKeyCodeForChar(1054) },

            { "IDS_DELETE", "Удалить" },
			{ "IDK_DELETE_KEY", 69 },
			{ "IDS_IMAGE", "Рисунок:" },

            { "IDS_SAMPLE_VAR", "Переменная" },
            { "IDS_SAMPLE_VALUE_LABEL", "Метка значения" },
			{ "IDS_SAMPLE_ATTR", "Атрибут" },

            { "IDS_SAVE_CLEF_DLG_TITLE", "Экспортировать спецификацию диалогового окна" },
			{ "IDS_OPEN_CLEF_DLG_TITLE", "Импортировать спецификацию диалогового окна" },
			{ "IDS_PKG_FILE_DESC", "Файлы пакета настраиваемых диалоговых окон (*.spd)" },
			{ "IDS_BAD_CLEF_FILE_MSG", "Ошибка при доступе к спецификации настраиваемых диалоговых окон" },

			{ "IDS_SYNTAX_DIAGRAM_DESC", "Введите ниже шаблон синтаксиса. Шаблон синтаксиса используется для генерации генерирования для вашего диалогового окна. Введите заменяемые значения, используя соответствующий идентификатор управляющего элемента, заключенный в символы '%s'.\n\nНапример, одна из строк шаблона синтаксиса может быть такой:\n  /VARIABLES %svar_list%s\n" },
			{ "IDS_SYNTAX_DIAGRAM_DESC2", "Совет: Вставить идентификатор управляющего элемента можно выбрав его из списка всех доступных идентификаторов управляющих элементов путем установки указателя на место, где вы хотели бы вставить идентификатор, и последующего одновременного нажатия клавиш [CTRL] и пробел. В списке содержатся идентификаторы управляющих элементов, сопровождаемые элементами синтаксиса, доступные для текущего контекста." },

            { "IDS_FILTER_DLG_TITLE", "Фильтр" },
			{ "IDS_VAR_TYPE", "Тип" },
			{ "IDS_VAR_MEAS", "Шкала измерений" },
			{ "IDS_VAR_SPECIAL", "Особая" },
			{ "IDS_NUMERIC", "Числовая (исключая дату и время)" },
			{ "IDK_NUMERIC_KEY", KeyEvent.getExtendedKeyCodeForChar(1053) },
			{ "IDS_DATETIME", "Дата/Время" },
			{ "IDK_DATETIME_KEY", KeyEvent.getExtendedKeyCodeForChar(1058) },
			{ "IDS_STRING", "Текстовая" },
			{ "IDK_STRING_KEY", KeyEvent.getExtendedKeyCodeForChar(1057) }, // "С" (текСтовая)
			{ "IDS_NOMINAL", "Номинальная" },
			{ "IDK_NOMINAL_KEY", KeyEvent.getExtendedKeyCodeForChar(1059) },
			{ "IDS_ORDINAL", "Порядковая" },
			{ "IDK_ORDINAL_KEY", KeyEvent.getExtendedKeyCodeForChar(1054) }, // "О"
			{ "IDS_SCALE", "Количественная" },
			{ "IDK_SCALE_KEY", KeyEvent.getExtendedKeyCodeForChar(1061) },
			{ "IDS_MRVARS", "Наборы множественных ответов" },
			{ "IDK_MRVARS_KEY", KeyEvent.getExtendedKeyCodeForChar(1054) },

            { "IDS_OPEN_DEPLOYED_DLG_TITLE", "Открыть установленное диалоговое окно" },
            { "IDS_REMOVE_DEPLOYED_DLG_TITLE", "Удалить спецификацию" },
            { "IDS_DEPLOYED_DIALOGS", "Установленные спецификации:" },
			{ "IDK_DEPLOYED_DIALOGS_KEY", KeyEvent.getExtendedKeyCodeForChar(1056) }, // Р
            { "IDS_REMOVE_QUERY", "Удалить спецификацию <%s>?" },
            { "IDS_SAVE_AS_EXTERNAL", "Сохранить эту спецификацию как внешний файл" },

            { "IDS_OPEN_IMAGE_TITLE", "Указать расположение изображения" },
			{ "IDS_IMAGE_FILE_DESC", "Файлы изображения (*.png;*.gif)" },
			{ "IDS_FILE_FILTER_DLG_TITLE", "Фильтр файлов" },
			{ "IDS_ALL_FILE_TYPES", "Все файлы (*.*)" },
			{ "IDK_ALL_FILE_TYPES_KEY", 65 },
			{ "IDS_DATA_FILE", "Файл данных (*.sav;*.zsav)" },
			{ "IDK_DATA_FILE_KEY", KeyEvent.getExtendedKeyCodeForChar(1058) },

			{ "IDS_CS_PLAN", "План сложной выборки (*.csplan;*.csaplan)" },
            { "IDK_CS_PLAN_KEY", KeyEvent.getExtendedKeyCodeForChar(1061) },  // "Х"

			{ "IDS_OTHER", "Другой" },
			{ "IDK_OTHER_KEY", KeyEvent.getExtendedKeyCodeForChar(1054) },
			{ "IDS_SUFFIX", "Суффикс" }, // suffix

			// Warnings
			{ "IDS_BAD_FILTER_WARNING", "Недопустимый фильтр файлов '%s'.\n\nДопустимые фильтры файлов должны начинаться с \"*.\" и содержать хотя бы один символ после точки.\n\nНесколько фильтров надо отделять друг от друга точками с запятыми." },

			// Disclaimers
			{ "IDS_ASTERISK_DESC", "* Эта версия спецификации отсутствует в меню программы из-за конфликта имен." },

            // standard button labels
            { "IDS_BROWSE_BUTTON_TEXT", "Обзор..." },
			{ "IDK_BROWSE_BUTTON_TEXT_KEY", KeyEvent.getExtendedKeyCodeForChar(1053) },

            { "IDS_INSTALL_DIALOG", "Установить диалоговое окно" },

            // Compatibility mode alert dialog box for enhanced install.
            { "IDS_ENHANCED_VERSION_ALERT_TITLE", "Мастер настраиваемых диалоговых окон для расширений" },

            { "IDS_ENHANCED_VERSION_ALERT_MESG", "Вы открыли мастер настраиваемых диалоговых окон для расширений. Эта версия создает пользовательские диалоговые окна, которые будут несовместимы с выпусками IBM SPSS Statistics до 24.\n\nЧтобы создать пользовательское диалоговое окно, совместимое с выпусками до 24-го, нажмите кнопку режима Совместимость. Режим совместимости можно ввести также, выбрав Расширения>Утилиты>Построитель пользовательских диалоговых окон.\n" },

			{ "IDS_DONOT_SHOW_ENHANCED", "Не показывать это сообщение в дальнейшем" },
            { "IDK_DONOT_SHOW_KEY", KeyEvent.getExtendedKeyCodeForChar(1058) },
            { "IDS_ENHANCED_BUTTON", "Продолжить" },
            { "IDK_ENHANCED_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar(1054) },

            { "IDS_COMPATIBLE_BUTTON", "Режим совместимости" },
			{ "IDK_COMPATIBLE_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar(1061) },  // "Х"

            {"CDBNewMenuItem_IMAGE", "com/qualara/java_client/ui/dialogs/base/custom_gui/ui_builder/res/images/cdbNewMenuItem.png"}

	};

	/**
	 * This is a classpath resource path with '/' separators, no leading slash and a trailing
	 * slash, so a file name can be appended directly. For example, IMAGES_DIR +
	 * "cdbNewMenuItem.png" equals the CDBNewMenuItem_IMAGE value in sContents. Because it has no
	 * leading slash, ClassLoader.getResource resolves it from the classpath root, while
	 * Class.getResource would resolve it relative to this class's package. The table row spells
	 * the same folder out in full, so moving the images means editing both places.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/custom_gui/ui_builder/res/images/";

	/**
	 * ListResourceBundle calls this the first time a key or the key set is requested on an
	 * instance. It copies every pair into its own HashMap and answers all later lookups from that
	 * map, so the array is read only once per bundle instance.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so every instance of this
		// bundle reads the same rows.
		return sContents;
	}

	/**
	 * Get default resource bundle name
	 */
	public static String getDefaultResourceBundleName() {
		// This is the base name with no locale suffix. When ResourceBundle.getBundle is given this
		// name with a Russian locale, it appends "_ru" and finds this class. The base-name bundle,
		// when the lookup finds one, becomes this bundle's parent, so keys absent here are looked
		// up there. The string must match the package path and the base class name exactly, or
		// getBundle throws MissingResourceException.
		return "com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.res.BuilderResBundle";
	}

	/**
	 * Get the image folder.
	 */
	public static String getImageFolder() {
		// Being static, this needs no bundle instance. Callers append a file name to the returned
		// folder, which already ends in '/'. Because it has no leading slash, the result should be
		// resolved through a ClassLoader.
		return IMAGES_DIR;
	}

}
