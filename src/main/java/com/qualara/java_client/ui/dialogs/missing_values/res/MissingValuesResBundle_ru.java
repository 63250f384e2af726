/*
 * Supplies the Russian-locale texts and keyboard mnemonics for a group of missing-value analysis
 * dialogs through the standard ListResourceBundle mechanism. All entries sit in one static
 * two-column table. Keys starting with IDS or ERR map to display strings, and keys starting with
 * IDK map to integer key codes. The table is built once, when the class is initialised, and
 * getContents hands that same array to the bundle machinery, which then answers lookups by key.
 * Two static helpers expose the image folder and the base bundle name that callers pass to
 * ResourceBundle.getBundle, so this class is chosen for a Russian locale.
 */
package com.qualara.java_client.ui.dialogs.missing_values.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _ru suffix on the simple name is what ResourceBundle.getBundle matches against the requested
 * locale. Renaming the class or moving it out of this package would stop it being found for its
 * base name, and lookups would fall back to a less specific bundle of the same family. getBundle
 * creates the instance reflectively, so the implicit public no-argument constructor must stay
 * available.
 */
public class MissingValuesResBundle_ru extends ListResourceBundle {
	
	/**
	 * Each row must hold exactly two elements, a String key and a non-null value, because
	 * ListResourceBundle rejects null entries. IDK values are int key codes autoboxed to Integer,
	 * so callers must read them with getObject and cast them; getString on such a key throws
	 * ClassCastException. KeyEvent.getExtendedKeyCodeForChar turns Cyrillic mnemonic letters into
	 * key codes, which the Latin VK_ constants do not cover, and these calls run once during
	 * static initialisation. Trailing spaces inside values, as in the OMIT_VAR labels, are part of
	 * the text. The extension entries include their leading dot.
	 */
	private static final Object[][] contents = {
		// MVA - main dlg
		{ "IDS_MVA_SOURCE_LIST_LABEL", "" },
		{ "IDK_MVA_SOURCE_LIST_LABEL_KEY", KeyEvent.VK_END },
		{ "IDS_MVA_TITLE", "Анализ пропущенных значений" }, //$NON-NLS-1$
		{ "IDS_MVA_QUANTATIVE_VAR_LABEL", "Числовые переменные:" }, //$NON-NLS-1$
		{ "IDK_MVA_QUANTATIVE_VAR_LABEL_KEY", KeyEvent.VK_Q },
		{ "IDS_MVA_CATEGORICAL_VAR_LABEL", "Категориальные переменные:" }, //$NON-NLS-1$
		{ "IDK_MVA_CATEGORICAL_VAR_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') },
		{ "IDS_MVA_MAX_CATEGORIES_LABEL", "Макс. число категорий:" }, //$NON-NLS-1$
		{ "IDK_MVA_MAX_CATEGORIES_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('И') },
		{ "IDS_MVA_CASE_LABELS", "Метки наблюдений:" }, //$NON-NLS-1$
		{ "IDK_MVA_CASE_LABELS_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') },
		{ "IDS_MVA_USE_ALL_VARS_BUTTON", "Использовать все переменные" }, //$NON-NLS-1$
		{ "IDK_MVA_USE_ALL_VARS_BUTTON_KEY", KeyEvent.VK_A },
		{ "IDS_MVA_PATTERNS_BUTTON", "Структуры..." }, //$NON-NLS-1$
		{ "IDK_MVA_PATTERNS_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') },
		{ "IDS_MVA_DESCRIPTIVES_BUTTON", "Описательные..." }, //$NON-NLS-1$
		{ "IDK_MVA_DESCRIPTIVES_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('Т') },
		{ "IDS_MVA_ESTIMATION_PANEL", "Оценивание" }, //$NON-NLS-1$
		{ "IDS_MVA_LISTWISE_CHECK", "Целиком" }, //$NON-NLS-1$
		{ "IDK_MVA_LISTWISE_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('И') },
		{ "IDS_MVA_PAIRWISE_CHECK", "Попарно" }, //$NON-NLS-1$
		{ "IDK_MVA_PAIRWISE_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('М') },
		{ "IDS_MVA_EM_CHECK", "Максимизация ожидания" }, //$NON-NLS-1$
		{ "IDK_MVA_EM_CHECK_KEY", KeyEvent.VK_E },
		{ "IDS_MVA_REGRESSION_CHECK", "Регрессия" }, //$NON-NLS-1$
		{ "IDK_MVA_REGRESSION_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('С') },
		{ "IDS_MVA_VARIABLES_BUTTON", "Переменные..." }, //$NON-NLS-1$
		{ "IDK_MVA_VARIABLES_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('В') },
		{ "IDS_MVA_EM_BUTTON", "Максимизация ожидания..." }, //$NON-NLS-1$
		{ "IDK_MVA_EM_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('У') },
		{ "IDS_MVA_REGRESSION_BUTTON", "Регрессия..." }, //$NON-NLS-1$
		{ "IDK_MVA_REGRESSION_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') },
		
		// MVAD - descriptives dlg
		{ "IDS_MVAD_DESC_TITLE", "Анализ пропущенных значений: Описательные" }, //$NON-NLS-1$
		{ "IDS_MVAD_UNIVAR_STATS_CHECK", "Одномерные статистики" }, //$NON-NLS-1$
		{ "IDK_MVAD_UNIVAR_STATS_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('н') },
		{ "IDS_MVAD_PERC_MATCH_CHECK", "Процент несовпадений" }, //$NON-NLS-1$
		{ "IDK_MVAD_PERC_MATCH_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') },
		{ "IDS_MVAD_SORT_MISSING_VAL_CHECK", "Сортировка по структурам пропущенных значений" }, //$NON-NLS-1$
		{ "IDK_MVAD_SORT_MISSING_VAL_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('С') },
		{ "IDS_MVAD_TTEST_CHECK", "t-критерии с группами, заданными индикаторами" }, //$NON-NLS-1$
		{ "IDK_MVAD_TTEST_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') },
		{ "IDS_MVAD_INCLUDE_PROB_CHECK", "Включить вероятности в таблицу" }, //$NON-NLS-1$
		{ "IDK_MVAD_INCLUDE_PROB_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') },
		{ "IDS_MVAD_CROSS_TAB_CHECK", "Таблицы сопряженности для категориальных переменных и переменных-индикаторов" }, //$NON-NLS-1$
		{ "IDK_MVAD_CROSS_TAB_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') },
		{ "IDS_MVAD_INDICATOR_VAR_STATS_PANEL", "Статистики индикаторов" }, //$NON-NLS-1$
		{ "IDS_MVAD_OMIT_VAR_LABEL", "Исключить переменные, в которых пропущено меньше, чем " }, //$NON-NLS-1$
		{ "IDK_MVAD_OMIT_VAR_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
		{ "IDS_MVAD_PERC_CASES_LABEL", "% наблюдений" }, //$NON-NLS-1$
		
		// MVAP - patterns dlg
		{ "IDS_MVAP_PATTERNS_TITLE", "Анализ пропущенных значений: Структуры" }, //$NON-NLS-1$
		{ "IDS_MVAP_DISPLAY_PANEL", "Вывести" }, //$NON-NLS-1$
		{ "IDS_MVAP_VARIABLES_PANEL", "Переменные" }, //$NON-NLS-1$
		{ "IDS_MVAP_SORT_ORDER_PANEL", "Порядок сортировки" }, //$NON-NLS-1$
		{ "IDS_MVAP_TABULATED_CASES_CHECK", "Группировать по структурам пропущенных" }, //$NON-NLS-1$
		{ "IDK_MVAP_TABULATED_CASES_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') },
		{ "IDS_MVAP_TC_SORT_VARS_CHECK", "Сортировать переменные по структурам пропущенных" },  //$NON-NLS-1$
		{ "IDK_MVAP_TC_SORT_VARS_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') },
		{ "IDS_MVAP_CASES_MISSING_VAL_CHECK", "Сортировать наблюдения по структурам пропущенных" }, //$NON-NLS-1$
		{ "IDK_MVAP_CASES_MISSING_VAL_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('У') },
		{ "IDS_MVAP_CMV_TC_SORT_VARS_CHECK", "Сортировать переменные по структурам пропущенных" }, //$NON-NLS-1$
		{ "IDK_MVAP_CMV_TC_SORT_VARS_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
		{ "IDS_MVAP_ALL_CASES_CHECK", "Сортировать по значениям заданной переменной" }, //$NON-NLS-1$
		{ "IDK_MVAP_ALL_CASES_CHECK_KEY", KeyEvent.VK_A },
		{ "IDS_MVAP_OMIT_VAR_LABEL", "Пропустить, если  менее " }, //$NON-NLS-1$
		{ "IDK_MVAP_OMIT_VAR_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
		{ "IDS_MVAP_PERC_CASES_LABEL", "% наблюдений" }, //$NON-NLS-1$
		{ "IDS_MVAP_MISSING_PATTERN_LABEL", "Структуры пропущенных:" }, //$NON-NLS-1$
		{ "IDK_MVAP_MISSING_PATTERN_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') },
		{ "IDS_MVAP_ADD_INFO_LABEL", "Доп. информация:" }, //$NON-NLS-1$
		{ "IDK_MVAP_ADD_INFO_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Т') },
		{ "IDS_MVAP_SORT_BY_LABEL", "Сортировать по:" }, //$NON-NLS-1$
		{ "IDK_MVAP_SORT_BY_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('С') },
		{ "IDS_MVAP_ASC_RADIO", "Возрастанию" }, //$NON-NLS-1$
		{ "IDK_MVAP_ASC_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') },
		{ "IDS_MVAP_DESC_RADIO", "Убыванию" }, //$NON-NLS-1$
		{ "IDK_MVAP_DESC_RADIO_KEY", KeyEvent.VK_E },
		
		// MVAV - variables dlg
		{ "IDS_MVAV_VARIABLES_TITLE", "Анализ пропущенных значений: Переменные для максимизации ожидания и регрессии" }, //$NON-NLS-1$
		{ "IDS_MVAV_VARIABLES_PANEL", "Переменные" }, //$NON-NLS-1$
		{ "IDS_MVAV_BOTH_PANEL", "И то, и другое" }, //$NON-NLS-1$
		{ "IDS_MVAV_QUANTATIVE_VAR_RADIO", "Все числовые" }, //$NON-NLS-1$
		{ "IDK_MVAV_QUANTATIVE_VAR_RADIO_KEY", KeyEvent.VK_A },
		{ "IDS_MVAV_SELECT_VAR_RADIO", "Выбрать переменные" }, //$NON-NLS-1$
		{ "IDK_MVAV_SELECT_VAR_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('С') },
		{ "IDS_MVAV_QUANTATIVE_VAR_LABEL", "Числовые переменные:" }, //$NON-NLS-1$
		{ "IDK_MVAV_QUANTATIVE_VAR_LABEL_KEY", KeyEvent.VK_Q },
		{ "IDS_MVAV_PREDICTED_VAR_LABEL", "Предсказываемые:" }, //$NON-NLS-1$
		{ "IDK_MVAV_PREDICTED_VAR_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Т') },
		{ "IDS_MVAV_PREDICTOR_VAR_LABEL", "Предсказывающие:" }, //$NON-NLS-1$
		{ "IDK_MVAV_PREDICTOR_VAR_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
		
		// MVAE - em dlg
		{ "IDS_MVAE_EM_TITLE", "Анализ пропущенных значений: Максимизация ожидания" }, //$NON-NLS-1$
		{ "IDS_MVAE_DISTRIBUTION_PANEL", "Распределение" }, //$NON-NLS-1$
		{ "IDS_MVAE_NORMAL_RADIO", "Нормальное" }, //$NON-NLS-1$
		{ "IDK_MVAE_NORMAL_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') },
		{ "IDS_MVAE_MIXED_NORMAL_RADIO", "Смесь нормальных" }, //$NON-NLS-1$
		{ "IDK_MVAE_MIXED_NORMAL_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('У') },
		{ "IDS_MVAE_STUDENTS_RADIO", "t Стьюдента" }, //$NON-NLS-1$
		{ "IDK_MVAE_STUDENTS_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('С') },
		{ "IDS_MVAE_MIX_PROP_LABEL", "Доля смеси:" }, //$NON-NLS-1$
		{ "IDK_MVAE_MIX_PROP_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('И') },
		{ "IDS_MVAE_STD_DEV_LABEL", "Отношение стд. откл." }, //$NON-NLS-1$
		{ "IDK_MVAE_STD_DEV_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Т') },
		{ "IDS_MVAE_DEGREE_FREEDOM_LABEL", "Степени свободы:" }, //$NON-NLS-1$
		{ "IDK_MVAE_DEGREE_FREEDOM_LABEL_KEY", KeyEvent.VK_F },
		{ "IDS_MVAE_MAX_ITERATION_LABEL", "Максимум итераций:" }, //$NON-NLS-1$
		{ "IDK_MVAE_MAX_ITERATION_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Р') },
		{ "IDS_MVAE_SAVE_DATA_CHECK", "Сохранить результаты" }, //$NON-NLS-1$
		{ "IDK_MVAE_SAVE_DATA_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('В') },
		{ "IDS_MVAE_CREATE_DATASET_RADIO", "Создать новый набор данных" }, //$NON-NLS-1$
		{ "IDK_MVAE_CREATE_DATASET_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') },
		{ "IDS_MVAE_DATASET_NAME_LABEL", "Имя набора данных:" }, //$NON-NLS-1$
		{ "IDK_MVAE_DATASET_NAME_LABEL_KEY", KeyEvent.VK_A },
		{ "IDS_MVAE_WRITE_FILE_RADIO", "Записать в новый файл данных" }, //$NON-NLS-1$
		{ "IDK_MVAE_WRITE_FILE_RADIO_KEY", KeyEvent.VK_E },
		{ "IDS_MVAE_FILE_BUTTON", "Файл..." }, //$NON-NLS-1$
		{ "IDK_MVAE_FILE_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('И') },
		
		// MVAR - regression dlg
		{ "IDS_MVAR_REGRESSION_TITLE", "Анализ пропущенных значений: Регрессия" }, //$NON-NLS-1$
		{ "IDS_MVAR_ESTIMATION_ADJ_PANEL", "Корректировка оценки" }, //$NON-NLS-1$
		{ "IDS_MVAR_RESIDUALS_RADIO", "Остатки" }, //$NON-NLS-1$
		{ "IDK_MVAR_RESIDUALS_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
		{ "IDS_MVAR_NORMAL_VARIATES_RADIO", "Нормальные вариаты" }, //$NON-NLS-1$
		{ "IDK_MVAR_NORMAL_VARIATES_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') },
		{ "IDS_MVAR_STUDENTS_VARIATES_RADIO", "Вариаты t Стьюдента" }, //$NON-NLS-1$
		{ "IDK_MVAR_STUDENTS_VARIATES_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('С') },
		{ "IDS_MVAR_DEGREE_FREEDOM_LABEL", "Степени свободы:" }, //$NON-NLS-1$
		{ "IDK_MVAR_DEGREE_FREEDOM_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Т') },
		{ "IDS_MVAR_NONE_RADIO", "Нет" }, //$NON-NLS-1$
		{ "IDK_MVAR_NONE_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
		{ "IDS_MVAR_MAX_PREDICTORS_CHECK", "Максимальное число предикторов:" }, //$NON-NLS-1$
		{ "IDK_MVAR_MAX_PREDICTORS_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('И') },
		{ "IDS_MVAR_SAVE_DATA_CHECK", "Сохранить результаты" }, //$NON-NLS-1$
		{ "IDK_MVAR_SAVE_DATA_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('В') },
		{ "IDS_MVAR_CREATE_DATASET_RADIO", "Создать новый набор данных" }, //$NON-NLS-1$
		{ "IDK_MVAR_CREATE_DATASET_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') },
		{ "IDS_MVAR_DATASET_NAME_LABEL", "Имя набора данных:" }, //$NON-NLS-1$
		{ "IDK_MVAR_DATASET_NAME_LABEL_KEY", KeyEvent.VK_A },
		{ "IDS_MVAR_WRITE_FILE_RADIO", "Записать в новый файл данных" }, //$NON-NLS-1$
		{ "IDK_MVAR_WRITE_FILE_RADIO_KEY", KeyEvent.VK_E },
		{ "IDS_MVAR_FILE_BUTTON", "Файл..." }, //$NON-NLS-1$
		{ "IDK_MVAR_FILE_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('И') },
		
		// Common Strings
		{ "IDS_MVA_SAVE_FILE_TITLE", "Анализ пропущенных значений: Сохранить" }, //$NON-NLS-1$
		{ "IDS_MVA_FILE_FILTER", "SPSS Statistics (*.sav)" }, //$NON-NLS-1$
		{ "IDS_MVA_FILE_EXTENSION", ".sav" }, //$NON-NLS-1$
		{ "IDS_MVA_SAVE_FILE_EXTENSION", ".sav" }, //$NON-NLS-1$

		// messages
		{ "ERR_MVA_OUTOFRANGE_WARNING", "Значение в текстовом окне находится вне диапазона." }, //$NON-NLS-1$
	};

	/**
	 * Slash-separated resource path with a trailing slash, so an image file name can be appended
	 * directly. Because it has no leading slash, ClassLoader.getResource resolves it from the
	 * classpath root, whereas Class.getResource would treat it as relative to this class's own
	 * package and miss the folder.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/missing_values/res/images/"; //$NON-NLS-1$

	/**
	 * Static, so callers can reach the folder without obtaining a bundle instance through
	 * getBundle. The path carries no locale part, so every caller gets the same folder whatever
	 * locale is active.
	 */
	public static String getImageFolder() {
		return MissingValuesResBundle_ru.IMAGES_DIR;
	}

	/**
	 * ListResourceBundle calls this when it builds its key lookup. A key absent here is then
	 * searched for in the parent bundle, and a MissingResourceException follows if no bundle in
	 * the chain has it.
	 */
	@Override
	public Object[][] getContents() {
		// The static array itself is returned rather than a copy. Any code that modifies its rows
		// changes them for every instance of this class that reads the table afterwards.
		return MissingValuesResBundle_ru.contents;
	}

	/**
	 * Gives the family base name without a locale suffix, in the dotted form
	 * ResourceBundle.getBundle expects. With a Russian locale, getBundle resolves this name to the
	 * present class. With other locales, it resolves to whichever bundle of that family best
	 * matches, or to the base bundle.
	 */
	public static String getDefaultResourceBundleName(){
		// The string must stay in step with the package and the base of this class's name. If they
		// drift apart, getBundle cannot pair this Russian bundle with the base name and throws
		// MissingResourceException when no bundle of that name exists.
		return "com.qualara.java_client.ui.dialogs.missing_values.res.MissingValuesResBundle"; //$NON-NLS-1$
	}

}
