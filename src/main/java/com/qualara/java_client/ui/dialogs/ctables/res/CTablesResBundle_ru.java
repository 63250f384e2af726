/*
 * Supplies the Russian resources for the tables dialog and its sub-dialogs (summary statistics,
 * categories and totals, computed categories, titles, tests, options and reset) as a standard
 * ListResourceBundle. Each entry pairs a string key with a value. The key prefix sets the value's
 * type: IDS_ and ERR_ keys hold text, IDK_ keys hold integer key codes for mnemonics, and IDI_
 * keys hold image file names. An IDI_ file name is used together with the folder returned by
 * getImageFolder. getDefaultResourceBundleName gives the base name under which
 * ResourceBundle.getBundle finds this class for a Russian locale. The JDK reads the table through
 * getContents when a lookup first needs it.
 */
package com.qualara.java_client.ui.dialogs.ctables.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The base name returned by getDefaultResourceBundleName plus the suffix "_ru" gives this class's
 * fully qualified name, so ResourceBundle.getBundle picks this class for the "ru" language. The
 * JDK tries candidates such as base_ru_RU, then base_ru, then the base itself. Keys missing here
 * fall through to a parent bundle, if getBundle found one. Lookups go through getObject or
 * getString on the inherited ResourceBundle API, which reaches the table through getContents. The
 * class adds only static helpers and no instance state, so one instance can serve every caller.
 */
public class CTablesResBundle_ru extends ListResourceBundle {
  /**
   * Slash-separated classpath directory with no leading slash and with a trailing slash. An IDI_
   * value can therefore be appended directly, for example IMAGES_DIR + "title.png" gives
   * "com/qualara/java_client/ui/dialogs/ctables/res/images/title.png". Dropping the trailing slash
   * would join the folder and the file name into one wrong segment.
   */
  private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/ctables/res/images/";

  /**
   * Static, so callers can build an image path without loading the bundle first. The result uses
   * slashes with no leading slash, which is the form ClassLoader.getResource expects. For example,
   * getImageFolder() + "corner.png" names the image stored under IDI_CORNER_IMAGE.
   * Class.getResource would read the same string relative to the calling class's package, because
   * it has no leading slash. The folder is the same for every locale, because it is a constant of
   * this class and not a bundle entry.
   */
  public static String getImageFolder() {
    // Returns the same constant on every call, so callers comparing or caching the folder string
    // will always see one value.
    return IMAGES_DIR;
  }

  /**
   * Keys are Strings and values are either String or Integer. IDK_ values are int key codes
   * autoboxed to Integer, so a caller must read them with getObject and cast to Integer. Calling
   * getString on an IDK_ key throws ClassCastException. The VK_ values are compile-time constants.
   * The getExtendedKeyCodeForChar values are worked out once, when the class initializes. That
   * method returns VK_UNDEFINED for a character that is not on the primary level of a known
   * keyboard layout, so a new Cyrillic mnemonic should be a letter on the Russian layout. When the
   * JDK loads this table, a null key or value throws NullPointerException. If a key repeats, the
   * later pair replaces the earlier one.
   */
  private static final Object[][] contents = { { "IDS_ROWS", "Строки" }, { "IDK_ROWS_KEY", KeyEvent.getExtendedKeyCodeForChar('М') }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDS_COLUMNS", "Столбцы" }, { "IDK_COLUMNS_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDS_LAYERS_HEADER", "Слои" }, { "IDK_LAYERS_HEADER_KEY", KeyEvent.VK_Y }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDS_CATEGORICAL", "Категориальная" }, { "IDS_SCALE", "Количественная" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDS_LARGE_TABLE_TITLE", "Большая таблица" }, //$NON-NLS-1$
      { "IDS_LARGE_TABLE_MSG", //$NON-NLS-1$
          "<HTML>В обычном представлении будет создана слишком большая таблица.<BR>Рекомендуется использовать компактное представление.<BR><BR>Переключиться в режим компактного представления?</HTML>" }, //$NON-NLS-1$
      { "IDS_DONT_SHOW_AGAIN", "Не показывать это диалоговое окно в будущем" }, //$NON-NLS-1$
      { "IDK_DONT_SHOW_AGAIN_KEY", KeyEvent.getExtendedKeyCodeForChar('Т') }, //$NON-NLS-1$
      { "IDS_YES", "Да" }, { "IDK_YES_KEY", KeyEvent.VK_Y }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDS_NO", "Нет" }, { "IDK_NO_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDS_DESCRIPTION", //$NON-NLS-1$
          "Для оптимального использования этого диалогового окна для всех категориальных переменных должны быть заданы метки значений и присвоены корректные шкалы измерений" }, //$NON-NLS-1$
      { "IDS_DEFINE_DESCRIPTION", //$NON-NLS-1$
          "\n\nЭто можно выполнить с помощью команды Задать свойства переменных." }, //$NON-NLS-1$
      { "IDS_DONT_SHOW_DIALOG", "Не показывать это сообщение в дальнейшем" }, //$NON-NLS-1$
      { "IDS_CTABLES_WINDOW_TITLE", "Настраиваемые таблицы" }, //$NON-NLS-1$
      { "IDS_ASSIGN_VARS_TAB_TITLE", "Таблица" }, //$NON-NLS-1$
      { "IDS_TITLES_TAB_TITLE", "Заголовки" }, //$NON-NLS-1$
      { "IDS_TEST_STATS_TAB_TITLE", "Статистические критерии" }, //$NON-NLS-1$
      { "IDS_OPTIONS_TAB_TITLE", "Параметры" }, //$NON-NLS-1$
      { "IDS_VAR_LABEL", "Переменные:" }, { "IDK_VAR_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('В') }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDS_CATEGORIES_LABEL", "Категории:" }, //$NON-NLS-1$
      { "IDS_DEFINE_GROUP", "Задать" }, { "IDS_SUM_STATS_GROUP", "Итоговые статистики" }, { "IDS_NORMAL", "Нормальный" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDK_NORMAL_KEY", KeyEvent.VK_A }, { "IDI_NORMAL_VIEW_ENABLED_IMAGE", "normal_view_enabled.png" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDI_NORMAL_VIEW_DISABLED_IMAGE", "normal_view_disabled.png" }, { "IDS_COMPACT", "Компактный" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDK_COMPACT_KEY", KeyEvent.getExtendedKeyCodeForChar('У') }, //$NON-NLS-1$
      { "IDI_COMPACT_VIEW_ENABLED_IMAGE", "compact_view_enabled.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDI_COMPACT_VIEW_DISABLED_IMAGE", "compact_view_disabled.png" }, { "IDS_LAYERS", "Слои" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDK_LAYERS_KEY", KeyEvent.getExtendedKeyCodeForChar('И') }, //$NON-NLS-1$
      { "IDI_LAYERS_VIEW_ENABLED_IMAGE", "layers_view_enabled.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDI_LAYERS_VIEW_DISABLED_IMAGE", "layers_view_disabled.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDI_LAYERS_VIEW_CHECKED_IMAGE", "layers_view_checked.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDS_SUMM_DLG_LABEL", "Итоговые статистики..." }, //$NON-NLS-1$
      { "IDK_SUMM_DLG_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('С') }, //$NON-NLS-1$
      { "IDI_SUMM_DLG_ENABLED_IMAGE", "summary_dlg_enabled.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDI_SUMM_DLG_DISABLED_IMAGE", "summary_dlg_disabled.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDS_CATS_DLG_LABEL", "Категории и итоги..." }, //$NON-NLS-1$
      { "IDK_CATS_DLG_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, //$NON-NLS-1$
      { "IDI_CATS_DLG_ENABLED_IMAGE", "cats_dlg_enabled.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDI_CATS_DLG_DISABLED_IMAGE", "cats_dlg_disabled.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDS_STAT_POS_LABEL", "Расположение:" }, //$NON-NLS-1$
      { "IDK_STAT_POS_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Р') }, //$NON-NLS-1$
      { "IDS_STAT_SRC_LABEL", "Источник:" }, //$NON-NLS-1$
      { "IDK_STAT_SRC_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('н') }, //$NON-NLS-1$
      { "IDS_HIDE", "Скрыть" }, //$NON-NLS-1$
      { "IDS_HIDE_TIP", "Скрыть метки статистик" }, //$NON-NLS-1$
      { "IDK_HIDE_KEY", KeyEvent.VK_H }, //$NON-NLS-1$
      { "IDS_CAT_POS_LABEL", "Расположение категорий:" }, //$NON-NLS-1$
      { "IDS_CAT_POS_DEFAULT", "По умолчанию" }, //$NON-NLS-1$
      { "IDS_CAT_POS_ROW", "Метки строк в столбцах" }, //$NON-NLS-1$
      { "IDS_CAT_POS_COL", "Метки столбцов в строках" }, //$NON-NLS-1$
      { "IDK_CAT_POS_LABEL_KEY", KeyEvent.VK_E }, //$NON-NLS-1$
      { "IDS_LAYER_GROUP", "Вывод слоев" }, //$NON-NLS-1$
      { "IDS_LAYER_EACH", "Каждая категория как слой" }, //$NON-NLS-1$
      { "IDK_LAYER_EACH_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, //$NON-NLS-1$
      { "IDS_LAYER_COMB", "Каждая комбинация категорий как слой" }, //$NON-NLS-1$
      { "IDK_LAYER_COMB_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') }, //$NON-NLS-1$
      { "IDS_ROW_VARIABLES", "Переменные строк" }, //$NON-NLS-1$
      { "IDS_COLUMN_VARIABLES", "Переменные столбцов" }, //$NON-NLS-1$
      { "IDS_LAYER_VARIABLES", "Переменные слоев" }, //$NON-NLS-1$ 
      { "IDS_DATE_LABEL", "Дата" }, //$NON-NLS-1$
      { "IDK_DATE_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Т') }, //$NON-NLS-1$
      { "IDI_DATE_ENABLED_IMAGE", "date_enabled.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDS_TIME_LABEL", "Время" }, //$NON-NLS-1$
      { "IDK_TIME_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('У') }, //$NON-NLS-1$
      { "IDI_TIME_ENABLED_IMAGE", "time_enabled.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDS_TABLE_EX_LABEL", "Выражение" }, //$NON-NLS-1$
      { "IDK_TABLE_EX_LABEL_KEY", KeyEvent.VK_E }, //$NON-NLS-1$
      { "IDI_TABLE_EX_ENABLED_IMAGE", "table_ex_enabled.png" }, //$NON-NLS-1$  //$NON-NLS-2$
      { "IDS_TITLE", "Заголовок:" }, //$NON-NLS-1$
      { "IDK_TITLE_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, //$NON-NLS-1$
      { "IDI_TITLE_IMAGE", "title.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDS_CAPTION", "Подпись:" }, //$NON-NLS-1$
      { "IDK_CAPTION_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, //$NON-NLS-1$
      { "IDI_CAPTION_IMAGE", "caption.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDS_CORNER", "Угол:" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDK_CORNER_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, //$NON-NLS-1$
      { "IDI_CORNER_IMAGE", "corner.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDS_DATE_INSERTION", "&[Текущая дата]" }, //$NON-NLS-1$
      { "IDS_TABLE_EX_INSERTION", "&[Табличное выражение]" }, //$NON-NLS-1$
      { "IDS_TIME_INSERTION", "&[Текущее время]" }, //$NON-NLS-1$
      { "IDS_COLUMN_TITLE", "Средние и пропорции по столбцам" }, //$NON-NLS-1$
      { "IDS_COLUMN_TESTS_TITLE", "Критерии" }, //$NON-NLS-1$
      { "IDS_CHI_SQUARE_CHECK", "Проверка независимости (критерий хи-квадрат)" }, //$NON-NLS-1$
      { "IDK_CHI_SQUARE_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, //$NON-NLS-1$
      { "IDS_SIG_LEVEL", "Уровень значимости:" }, //$NON-NLS-1$
      { "IDK_SIG_LEVEL_KEY0", KeyEvent.VK_G }, //$NON-NLS-1$
      { "IDK_SIG_LEVEL_KEY1", KeyEvent.getExtendedKeyCodeForChar('И') }, //$NON-NLS-1$
      { "IDS_T_TESTS_CHECK", "Сравнение средних между столбцами" }, //$NON-NLS-1$
      { "IDK_T_TESTS_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, //$NON-NLS-1$
      { "IDS_T_TESTS_ADJUST_CHECK", "Настроить p-значения на множественность сравнений" }, //$NON-NLS-1$
      { "IDK_T_TESTS_ADJUST_CHECK_KEY", KeyEvent.VK_J }, //$NON-NLS-1$
      { "IDS_TESTS_ESTIMATE_CHECK", "Оценивать дисперсию только по сравниваемым категориям (всегда выполняется для множественных ответов)" }, //$NON-NLS-1$
      { "IDK_TESTS_ESTIMATE_CHECK_KEY", KeyEvent.VK_E }, //$NON-NLS-1$
      { "IDS_Z_TESTS_CHECK", "Сравнить доли между столбцами" }, //$NON-NLS-1$
      { "IDK_Z_TESTS_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, //$NON-NLS-1$
      { "IDS_Z_TESTS_ADJUST_CHECK", "Поправка p-значений на множественность сравнений (метод Бонферрони)" }, //$NON-NLS-1$
      { "IDK_Z_TESTS_ADJUST_CHECK_KEY", KeyEvent.VK_J }, //$NON-NLS-1$
      { "IDS_COLUMN_ADJUST_BONF", "Бонферрони" }, //$NON-NLS-1$
      { "IDK_COLUMN_ADJUST_BONF_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') }, //$NON-NLS-1$
      { "IDS_COLUMN_ADJUST_BENJ", "Бенджамини-Хохберг" }, //$NON-NLS-1$
      { "IDK_COLUMN_ADJUST_BENJ_KEY", KeyEvent.VK_H }, //$NON-NLS-1$
      { "IDS_USE_SUBTOTALS_CHECK", "Использовать подытоги вместо подытоженных категорий" }, //$NON-NLS-1$
      { "IDK_USE_SUBTOTALS_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('н') }, //$NON-NLS-1$
      { "IDS_INCLUDE_MULTI_CHECK", "Включить в проверки переменные множественных ответов" }, //$NON-NLS-1$
      { "IDK_INCLUDE_MULTI_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Р') }, //$NON-NLS-1$

      { "IDS_TEST_INFO", //$NON-NLS-1$
          "Критерии хи-квадрат и сравнения пропорций по столбцам применяются к таблицам, в которых категориальные переменные существуют и в строках, и в столбцах.\nКритерии средних по столбцам применяются к таблицам, в которых количественные переменные существуют в строках, а категориальные переменные - в столбцах.\nКритерии не применяются для таблиц, в которых метки категорий перенесены из их табличного измерения по умолчанию.\nИтоговые значения исключаются из всех критериев. Подытоги используются только в тех случаях, если они выводятся в таблице выше категорий, входящих в подытоги, или если эти категории являются скрытыми.\nВычисленные категории исключаются из критериев значимости." }, //$NON-NLS-1$
      { "IDS_SIG_TITLE", "Вывести значимые различия" }, //$NON-NLS-1$
      { "IDS_SIG_SEP_TBL_RADIO", "В отдельной таблице" }, //$NON-NLS-1$
      { "IDK_SIG_SEP_TBL_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('С') }, //$NON-NLS-1$
      { "IDS_SIG_MAIN_TBL_RADIO", "В главной таблице" }, //$NON-NLS-1$
      { "IDK_SIG_MAIN_TBL_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('У') }, //$NON-NLS-1$
      { "IDS_SIG_SEP_TBL_CHECK", "Вывести значения значимости" }, //$NON-NLS-1$
      { "IDK_SIG_SEP_TBL_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Т') }, //$NON-NLS-1$
      { "IDS_SIG_USE_APA_CHECK", "Использовать нижние индексы в стиле APA" }, //$NON-NLS-1$
      { "IDK_SIG_USE_APA_CHECK_KEY", KeyEvent.VK_A }, //$NON-NLS-1$
      { "IDS_SIG_TWO_VALUES_ALERT", "Два значения значимости не могут совпадать." }, //$NON-NLS-1$
      { "IDS_DATA_CELL_GROUP", "Значения в ячейках" }, //$NON-NLS-1$
      { "IDS_DATA_COLUMN_GROUP", "Ширина столбцов" }, //$NON-NLS-1$
      { "IDS_MISSING_VALUES_GROUP", "Пропущенные значения для количественных переменных" }, //$NON-NLS-1$
      { "IDS_EMPTY_CELLS", "Вид пустых ячеек:" }, //$NON-NLS-1$
      { "IDS_ZERO_RADIO", "Нуль" }, { "IDK_ZERO_RADIO_KEY", KeyEvent.VK_Z }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDS_BLANK_RADIO", "Пробел" }, //$NON-NLS-1$
      { "IDK_BLANK_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') }, //$NON-NLS-1$
      { "IDS_TEXT_RADIO", "Текст" }, //$NON-NLS-1$
      { "IDK_TEXT_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, //$NON-NLS-1$
      { "IDS_TABLELOOK_RADIO", "Как в шаблоне таблиц" }, //$NON-NLS-1$
      { "IDK_TABLELOOK_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('И') }, //$NON-NLS-1$
      { "IDS_CUSTOM_RADIO", "Настраиваемая:" }, //$NON-NLS-1$
      { "IDK_CUSTOM_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, //$NON-NLS-1$
      { "IDS_MIN_LABEL", "Минимум:" }, //$NON-NLS-1$
      { "IDK_MIN_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') }, //$NON-NLS-1$
      { "IDS_MAX_LABEL", "Максимум:" }, //$NON-NLS-1$
      { "IDK_MAX_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('И') }, //$NON-NLS-1$
      { "IDS_UNITS_LABEL", "Единицы:" }, //$NON-NLS-1$
      { "IDK_UNITS_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('н') }, //$NON-NLS-1$
      { "IDS_POINTS", "Пункты" }, //$NON-NLS-1$
      { "IDS_INCHES", "Дюймы" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDS_CENTIMETERS", "Сантиметры" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDS_VAR_BY_VAR_RADIO", "Максимальное использование доступных данных (попарное исключение)" }, //$NON-NLS-1$
      { "IDK_VAR_BY_VAR_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('У') }, //$NON-NLS-1$
      { "IDS_LISTWISE_RADIO", "Использовать только наблюдения без пропущенных значений во всех количественных переменных (исключение целиком)" }, //$NON-NLS-1$
      { "IDK_LISTWISE_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, //$NON-NLS-1$
      { "IDS_EFFECTIVE_BASE_GROUP", "эффективная база" }, //$NON-NLS-1$
      { "IDS_USE_EFF_VAR_CHECK", "Использовать переменную весов эффективной базы" }, //$NON-NLS-1$
      { "IDK_USE_EFF_VAR_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('н') }, //$NON-NLS-1$
      { "IDS_USE_EFF_SRCVAR_LABEL", "Переменные" }, //$NON-NLS-1$
      { "IDK_USE_EFF_SRCVAR_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('В') }, //$NON-NLS-1$
      { "IDS_USE_EFF_TARGETVAR_LABEL", "Переменная веса" }, //$NON-NLS-1$
      { "IDK_USE_EFF_TARGETVAR_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('М') }, //$NON-NLS-1$
      { "IDS_STATS_NOT_COMP", "Статистика, которая не подлежит вычислению." }, //$NON-NLS-1$
      { "IDK_STATS_NOT_COMP_KEY", KeyEvent.getExtendedKeyCodeForChar('С') }, //$NON-NLS-1$
      { "IDS_COUNT_DUP_CHECK", //$NON-NLS-1$
          "Подсчитывать повторяющиеся ответы для наборов множественных ответов" }, //$NON-NLS-1$
      { "IDK_COUNT_DUP_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Т') }, //$NON-NLS-1$

      { "IDS_HIDE_SMALL", "Скрывать малые количества" }, //$NON-NLS-1$
      { "IDK_HIDE_SMALL_KEY", KeyEvent.VK_H }, //$NON-NLS-1$
      { "IDS_LESS_THAN", "Меньше" }, //$NON-NLS-1$

      { "ERR_MIN_MAX_VALID", "Минимум не может быть больше максимума." }, //$NON-NLS-1$
      { "ERR_MIN_TOO_LOW", "Минимум не может быть меньше %1$s %2$s." }, //$NON-NLS-1$
      { "ERR_MAX_TOO_HIGH", "Максимальное значение не может превышать %1$s %2$s." }, //$NON-NLS-1$
      { "ERR_MIN_EMPTY", "Поле минимума пусто. Введите число" }, //$NON-NLS-1$
      { "ERR_MAX_EMPTY", "Введите число" }, //$NON-NLS-1$
      { "ERR_LESS_THAN_EMPTY", "Введите целое положительное число." },//$NON-NLS-1$
      { "ERR_WEIGHT_VAR_EMPTY", //$NON-NLS-1$
          "Выберите переменную весов или отмените выбор (отключите) Использовать переменную эффективных весов." }, //$NON-NLS-1$

      { "IDS_TABLE_STYLE_BUTTON_CTABLES", "Стиль таблицы..." }, //$NON-NLS-1$ 
      { "IDK_TABLE_STYLE_BUTTON_CTABLES_KEY", KeyEvent.VK_Y }, //$NON-NLS-1$

      { "IDS_SUMMARY_STAT_TITLE", "Итоговые статистики: " }, //$NON-NLS-1$
      { "IDS_SELECTED_VAR_LABEL", "Выбранная переменная: {0}" }, //$NON-NLS-1$
      { "IDS_MULTIPLE_VARS", "(Несколько переменных)" }, //$NON-NLS-1$
      { "IDS_STAT_LIST", "Статистики:" }, { "IDK_STAT_LIST_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDK_STAT_LIST_TOTAL_KEY", KeyEvent.getExtendedKeyCodeForChar('Р') }, //$NON-NLS-1$
      { "IDS_DISPLAY", "Показать:" }, //$NON-NLS-1$
      { "IDK_DISPLAY_KEY", KeyEvent.getExtendedKeyCodeForChar('Т') }, //$NON-NLS-1$
      { "IDK_DISPLAY_TOTAL_KEY", KeyEvent.VK_Y }, //$NON-NLS-1$
      { "IDS_STAT_NAME", "Статистика" }, //$NON-NLS-1$
      { "IDS_STAT_LABEL", "Метка" }, //$NON-NLS-1$ 
      { "IDS_STAT_FORMAT", "Формат" }, //$NON-NLS-1$
      { "IDS_STAT_DECIMALS", "Десятичные" }, //$NON-NLS-1$
      { "IDS_TOTAL_CHECK", "Задать статистики для итогов и подытогов" }, //$NON-NLS-1$
      { "IDK_TOTAL_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, //$NON-NLS-1$
      { "IDS_APPLY_SELECTION", "Применить к выделенному" }, //$NON-NLS-1$
      { "IDK_APPLY_SELECTION_KEY", KeyEvent.getExtendedKeyCodeForChar('С') }, //$NON-NLS-1$
      { "IDS_APPLY_ALL", "Применить ко всем" }, //$NON-NLS-1$
      { "IDK_APPLY_ALL_KEY", KeyEvent.VK_A }, //$NON-NLS-1$
      { "IDS_CLOSE", "Закрыть" }, //$NON-NLS-1$
      { "IDS_CONFI_INTERVALS_GROUP", "Доверительные интервалы" }, //$NON-NLS-1$
      { "IDS_CONFI_INTERVALS_LEVEL", "Уровень (%):" }, //$NON-NLS-1$
      { "IDK_CONFI_INTERVALS_LEVEL_KEY", KeyEvent.getExtendedKeyCodeForChar('В') }, //$NON-NLS-1$
      { "IDS_NOT_APPLY_ALERT_MSG", //$NON-NLS-1$
          "Изменения для сводной статистики не применены. Нажмите кнопку Отмена, чтобы применить изменения, затем выберите Применить к выбранным или Применить ко всем." }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_TITLE", "Категории и итоги" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_MULCAT_SET", "(Набор категориальных множественных ответов)" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_MULDICH_SET", "(Набор дихотомических множественных ответов)" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_MULTIVAR", "Показаны параметры для первой выбранной переменной ({0})" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_DISPLAY", "Вывести" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_VALUES", "Значения" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_VALUE_LABEL", "Значения" }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_VALUE_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('н') }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_COL_LABEL", "Метка" }, //$NON-NLS-1$
      { "IDS_DEFINE_SUBTOTAL_TITLE", "Задать подытог" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_SUBTOTAL", "Новый подытог" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_SUBTOTAL_CC", "Подытоги и вычисляемые категории" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_LABEL", "Заголовок:" }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('И') }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_TOTAL_LABEL_KEY", KeyEvent.VK_E }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('И') }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_HIDECAT_CHECK", "Скрыть категории" }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_HIDECAT_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_HIDECAT_CHECK1", "Скрыть в таблице подытоженные категории" }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_HIDECAT_CHECK1_KEY", KeyEvent.VK_H }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_INSERT", "Вставка" }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_INSERT_KEY", KeyEvent.getExtendedKeyCodeForChar('Р') }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_ADDSUBTOTAL", "Добавить подытог..." }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_ADDSUBTOTAL_KEY", KeyEvent.getExtendedKeyCodeForChar('С') }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_ADDCATEGORY", "Добавить категорию..." }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_ADDCATEGORY_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_EDIT", "Редактировать поле группировки..." }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_EDIT_KEY", KeyEvent.getExtendedKeyCodeForChar('Р') }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_CATOMIT", "Категорий, не включенных ни в один подытог: {0}" }, //$NON-NLS-1$ 
      { "IDS_CATSTOTALS_DELETE", "Удалить подытог" }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_DELETE_KEY", KeyEvent.getExtendedKeyCodeForChar('Т') }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_DELETE1", "Удалить" }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_DELETE1_KEY", KeyEvent.getExtendedKeyCodeForChar('Т') }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_SORT", "Сортировка категорий" }, //$NON-NLS-1$ 
      { "IDS_CATSTOTALS_BY", "По:" }, { "IDK_CATSTOTALS_BY_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDS_CATSTOTALS_BY_VALUE", "Значение" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_BY_LABEL", "Метка" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_BY_COUNT", "Количество" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_BY_SET", "Порядок" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_ORDER", "Порядок:" }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_ORDER_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_ASCENDING", "По возрастанию" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_DESCENDING", "По убыванию" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_BY_COUNT_INFO", //$NON-NLS-1$
          "Сетка может не отражать реального следования категорий в таблице" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_SHOW", "Показывать" }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_TOTAL", "Всего" }, { "IDK_CATSTOTALS_TOTAL_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDS_CATSTOTALS_MISS", "Пропущенные значения" }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_MISS_KEY", KeyEvent.getExtendedKeyCodeForChar('У') }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_EMPTY", "Пустые категории" }, //$NON-NLS-1$ 
      { "IDK_CATSTOTALS_EMPTY_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') }, //$NON-NLS-1$ 
      { "IDS_CATSTOTALS_OTHER", "Другие значения, обнаруженные при сканировании данных" }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_OTHER_KEY", KeyEvent.VK_F }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_EXCLUDE", "Исключить:" }, //$NON-NLS-1$
      { "IDK_CATSTOTALS_EXCLUDE_KEY", KeyEvent.getExtendedKeyCodeForChar('И') }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_APPEAR", "Вывод итогов и подытогов" }, //$NON-NLS-1$ 
      { "IDS_CATSTOTALS_ABOVE", "Над категориями, к которым они относятся" },//$NON-NLS-1$
      { "IDK_CATSTOTALS_ABOVE_KEY", KeyEvent.getExtendedKeyCodeForChar('В') }, //$NON-NLS-1$
      { "IDS_CATSTOTALS_BELOW", "Под категориями, к которым они относятся" },//$NON-NLS-1$
      { "IDK_CATSTOTALS_BELOW_KEY", KeyEvent.getExtendedKeyCodeForChar('М') }, //$NON-NLS-1$ 
      { "IDS_CATSTOTALS_HIDECAT", "(Нет)" }, //$NON-NLS-1$
      { "IDI_CATSTOTALS_SUBTOTAL_HIDE_IMAGE", "totals_hid.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDI_CATSTOTALS_SUBTOTAL_IMAGE", "totals_c.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDI_CATSTOTALS_COMPCAT_IMAGE", "comp_cat.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDI_CATSTOTALS_COMPCAT_HIDE_IMAGE", "comp_cat_hid.png" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "IDS_CATSTOTALS_APPLY", "Применить" }, //$NON-NLS-1$ 
      { "IDK_CATSTOTALS_APPLY_KEY", KeyEvent.VK_A }, //$NON-NLS-1$
      { "ERR_CATSTOTALS_DELETE_MSG", "Удалить следующее количество элементов: {0}?" }, //$NON-NLS-1$
      { "ERR_EMPTY_SUBTOTALS", //$NON-NLS-1$
          "В сетку вставлен, по крайней мере, один пустой подытог." }, //$NON-NLS-1$
      { "ERR_EMPTY_SUBTOTALS_FORCOMP", //$NON-NLS-1$
          "Невозможно создать вычисляемую категорию, если сетка содержит один или несколько пустых подытогов" }, //$NON-NLS-1$
      { "ERR_EMPTY_SUBTOTALS_COMPCAT", //$NON-NLS-1$
          "Для каждого подытога и категории необходимо задать метку." }, //$NON-NLS-1$
      { "ERR_VALUES_SCANNED_MSG", //$NON-NLS-1$
          "Другие значения, обнаруженные при сканировании данных, не будут включены в таблицу." }, //$NON-NLS-1$
      { "ERR_EXCLUDE_AFFECT_MSG", //$NON-NLS-1$
          "Станет недействительным следующее количество вычисляемых категорий: {0}. Отменить их?" }, //$NON-NLS-1$
      { "IDS_DEFINE_COMPCAT_TITLE", "Задать вычисляемую категорию" }, //$NON-NLS-1$
      { "IDS_EXPRESS_TAB_TITLE", "Выражение" }, //$NON-NLS-1$ 
      { "IDS_FORMATS_TAB_TITLE", "Форматы вывода" }, //$NON-NLS-1$ 
      { "IDS_EXPRESS_TAB_COMPCAT_LABEL", "Метка для вычисляемой категории:" }, //$NON-NLS-1$ 
      { "IDK_EXPRESS_TAB_COMPCAT_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('И') }, //$NON-NLS-1$
      { "IDS_EXPRESS_TAB_CAT_LABEL", "Категории:" }, //$NON-NLS-1$
      { "IDK_EXPRESS_TAB_CAT_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, //$NON-NLS-1$
      { "IDS_EXPRESS_TAB_TOTALS_LABEL", "Итоги и подытоги:" }, //$NON-NLS-1$
      { "IDK_EXPRESS_TAB_TOTALS_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, //$NON-NLS-1$
      { "IDS_EXPRESS_TAB_EXPRESS_LABEL", "Выражение для вычисляемой категории:" }, //$NON-NLS-1$
      { "IDK_EXPRESS_TAB_EXPRESS_LABEL_KEY", KeyEvent.VK_E }, //$NON-NLS-1$
      { "IDS_EXPRESS_TAB_OPERATOR", "Операторы" }, //$NON-NLS-1$
      { "IDS_EXPRESS_TAB_HIDE_CAT", "Скрыть в таблице используемые в выражении категории" }, //$NON-NLS-1$
      { "IDK_EXPRESS_TAB_HIDE_CAT_KEY", KeyEvent.VK_H }, //$NON-NLS-1$
      { "IDI_EXPRESS_TAB_TOTAL_IMAGE", "total.png" }, { "IDI_EXPRESS_TAB_OTHER_IMAGE", "other.png" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "ERR_EXPRESS_TAB_MSG", "Недопустимое выражение." }, //$NON-NLS-1$ 
      { "ERR_EXPRESS_TAB_NOEXCLUDED", //$NON-NLS-1$
          "В выражении содержится, по крайней мере, одна исключенная категория." }, //$NON-NLS-1$
      { "ERR_EXPRESS_TAB_NOTQuoted", "Значение категории текстовой переменной должно быть заключено в кавычки." }, //$NON-NLS-1$
      { "IDS_FORMAT_TAB_FORMAT_LABEL", "Форматы вывода:" }, //$NON-NLS-1$ 
      { "IDS_RESET_QUERY_TITLE", "Сброс настраиваемых таблиц" }, //$NON-NLS-1$ 
      { "IDS_ALL_TABS", "Все вкладки" }, { "IDK_ALL_TABS_KEY", KeyEvent.VK_A }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      { "IDS_CURRENT_TAB", "Текущая вкладка" },//$NON-NLS-1$
      { "IDK_CURRENT_TAB_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, //$NON-NLS-1$
      { "IDS_RESET_QUERY_TEXT", //$NON-NLS-1$
          "Сбросить все вкладки в окне или только текущую вкладку?" }, //$NON-NLS-1$
      { "IDS_CANCEL", "Отмена" } //$NON-NLS-1$ //$NON-NLS-2$

  };

  /**
   * ListResourceBundle turns this array into its lookup map the first time a key or the key set is
   * requested. Lookups after that use the map, not the array. Each inner array must have exactly
   * two elements, key first, or loading will fail or misread the pairs. Message texts use two
   * placeholder syntaxes. Entries with {0}, such as IDS_SELECTED_VAR_LABEL, fit
   * java.text.MessageFormat: formatting it with "age" yields "Выбранная переменная: age". Entries
   * with %1$s and %2$s, such as ERR_MIN_TOO_LOW, fit String.format with two arguments, for example
   * a number and a unit name.
   */
  @Override
  public Object[][] getContents() {
    // Hands back the field itself, not a copy, so the JDK's lookup map is built from exactly the
    // pairs declared above. The array is built in a static initializer, so every instance of this
    // class shares the one table.
    return contents;
  }

  /**
   * Gives the dotted base name that ResourceBundle.getBundle takes, which differs from
   * getImageFolder's slash form. Static, so the bundle can be requested before any instance
   * exists. For example, getBundle(getDefaultResourceBundleName(), new Locale("ru")) resolves to
   * this class. A non-Russian locale resolves to another candidate, or to the base bundle, which
   * sits in the same package as this class.
   */
  public static String getDefaultResourceBundleName() {
    // Must match the base bundle's fully qualified class name exactly, including case. Otherwise
    // getBundle throws MissingResourceException if it finds no candidate at all.
    return "com.qualara.java_client.ui.dialogs.ctables.res.CTablesResBundle"; //$NON-NLS-1$
  }
}
