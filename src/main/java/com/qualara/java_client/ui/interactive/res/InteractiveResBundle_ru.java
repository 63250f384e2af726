/*
 * Russian UI text for the interactive output views, served through Java's ListResourceBundle
 * mechanism. The platform calls getContents once, the first time a key is requested, and builds
 * its key lookup from the returned pairs. The _ru suffix on the class name is how
 * ResourceBundle.getBundle matches this class to a Russian locale under the base name that
 * getDefaultResourceBundleName returns. Two static helpers need no bundle instance: one gives the
 * classpath folder for images, and the other gives that base name.
 */
package com.qualara.java_client.ui.interactive.res;

import java.util.ListResourceBundle;

/**
 * Holds no per-instance state. Every lookup resolves against the static contents array, so all
 * instances return the same values.
 */
public class InteractiveResBundle_ru extends ListResourceBundle
{	

	/**
	 * Each row is a {key, value} pair. ListResourceBundle requires the key to be a String and
	 * neither key nor value to be null, or it throws NullPointerException while building its
	 * lookup. If a key appears twice, the later row overwrites the earlier one. Most values are
	 * Strings. The sort-array entry is a five-element String array, so it must be read with
	 * getStringArray or getObject; getString on it fails with ClassCastException. The {0} in the
	 * not-found series message is a MessageFormat placeholder for argument zero. Trailing spaces
	 * in values such as the rule prefix and page separator are deliberate and keep them apart from
	 * any text joined after them.
	 */
	private static final Object[][] contents = 
	{
			{ "IDS_INTERACTIVE_OUTPUT_TITLE", "Интерактивный вывод" },
			{ "IDS_INTERACTIVE_OUTPUT_TITLE_SEP", " - " }, 
			{ "IDS_INTERACTIVE_COPY_TO_VIEWER_TOOLTIP", "Копировать в окно просмотра" },
			{ "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY", new String[] {"Показатель доверия", "Поддержка правила", "Рост", "Поддержка условия", "Внедряемость" } } ,
			{ "IDS_STEM_RULES_MAP", "Карта правил" },
			{ "IDS_STEM_RULES_MAP_SORT", "Сортировка:" },
			{ "IDS_STEM_RULES_WORD_CLOUD", "Облако слов правил" },
			{ "IDS_STEM_RULES_WORD_CLOUD_CONFIDENCE", "Облако слов правил - Достоверность" },
			{ "IDS_STEM_RULES_WORD_CLOUD_SUPPORT", "Облако слов правил - Поддержка правила" },
			{ "IDS_STEM_RULES_WORD_CLOUD_LIFT", "Облако слов правил - Подъем" },
			{ "IDS_STEM_RULES_WORD_CLOUD_ANT_SUPPORT", "Облако слов правил - Поддержка условия" },
			{ "IDS_STEM_RULES_WORD_CLOUD_DEPLOYABILITY", "Облако слов правил - Внедряемость" },
			{ "IDS_STEM_RULES_WORD_CLOUD_SORT", "Сортировка:" },
			{ "IDS_STEM_RULES_CONFIDENCE", "Показатель доверия" },
			{ "IDS_STEM_RULES_SUPPORT", "Поддержка правила" },
			{ "IDS_STEM_RULES_LIFT", "Рост" },
			{ "IDS_STEM_RULES_ANT_SUPPORT", "Поддержка условия" },
			{ "IDS_STEM_RULES_DEPLOYABILITY", "Внедряемость" },
			{ "IDS_STEM_RULE_PREFIX", "Правило " },
			{"IDS_TCM_CHART", "Диаграмма"}, //$NON-NLS-$
			{"IDS_TCM_HISTOGRAM", "Гистограмма"}, //$NON-NLS-$
			{"IDS_TCM_DOTPLOT", "Точки"}, //$NON-NLS-$
			{"IDS_TCM_MAP", "Карты"}, //$NON-NLS-$
			{"IDS_TCM_TABLE", "Таблица"}, //$NON-NLS-$
			{"IDS_TCM_IMAGE", "Рисунок"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_SYSTEM","Система модели в целом"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_SYSTEM_RELATIONS","Выделить отношения для:"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS","Модели верхней части списка"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES","Отдельный ряд"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES","Все ряды"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS","Просмотреть модели без входных данных"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_NAME","Имя ряда:"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_SYSTEM_HIDE_LINKS","Скрыть связи с величиной значимости больше:"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_SYSTEM_MODEL_FIT_STATISTICS","Статистика аппроксимации модели"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS","Ряды с выбросами"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS","Статистика аппроксимации для моделей верхней части списка"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES","Статистика аппроксимации для моделей, связанных с "}, //$NON-NLS-$
	        {"IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING","Статистика подгонки модели недоступна для выбранных рядов."}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_QUALITY","Качество модели в целом"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL","Найти модель для назначения:"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL_DEFAULT","(Введите, чтобы найти назначение)"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_SERIES","(Введите, чтобы найти ряд)"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_QUALITY_NOTFOUND_SERIES_MSG","Ряды {0} не найдены"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_QUALITY_AIC","AIC"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_QUALITY_BIC","BIC"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_QUALITY_NBIC","NBIC"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_QUALITY_RMSE","КСКО"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_QUALITY_RMSPE","RMSPE"}, //$NON-NLS-$
	        {"IDS_TCM_OVERALL_MODEL_QUALITY_R_SQUARED","R-квадрат"}, //$NON-NLS-$
	        {"IDS_TCM_OUTLIER_DISTRIBUTION","Распределение выбросов"}, //$NON-NLS-$
	        {"IDS_TCM_OUTLIER_ROOT_CAUSE","Анализ основных причин выбросов"}, //$NON-NLS-$
	        {"IDS_TCM_OUTLIER_ROOT_CAUSE_OUTLIERS_TABLE","Таблица"}, //$NON-NLS-$
	        {"IDS_TCM_NO_OUTLIERS_WARNING","Нет выбросов, связанных с выбранными рядами."}, //$NON-NLS-$
	        {"IDS_TCM_IMPACT_DIAGRAM","Диаграмма влияния"}, //$NON-NLS-$
	        {"IDS_TCM_IMPACT_DIAGRAM_CAUSES","Причины"}, //$NON-NLS-$
	        {"IDS_TCM_IMPACT_DIAGRAM_EFFECTS","Эффекты"}, //$NON-NLS-$
	        {"IDS_TCM_IMPACT_DIAGRAM_SERIES_OF_INTEREST","Интересующие вас ряды:"}, //$NON-NLS-$
	        {"IDS_TCM_IMPACT_DIAGRAM_SHOW","Показать:"}, //$NON-NLS-$
	        {"IDS_TCM_IMPACT_DIAGRAM_SHOW_EFFECTS","Эффекты ряда"}, //$NON-NLS-$
	        {"IDS_TCM_IMPACT_DIAGRAM_SHOW_CAUSES","Причины ряда"}, //$NON-NLS-$
	        {"IDS_TCM_IMPACT_DIAGRAM_NUMBER_OF_LEVELS","Число уровней для вывода:"}, //$NON-NLS-$
	        {"IDS_TCM_CREATE_IMPACT_DIAGRAM","Создать диаграмму влияния"}, //$NON-NLS-$
	        {"IDS_TCM_CREATE_IMPACT_DIAGRAM_ERROR","Не удалось создать диаграмму влияния"}, //$NON-NLS-$
	        {"IDS_TCM_SCENARIO_ANALYSIS","Анализ сценария"}, //$NON-NLS-$
	        {"IDS_TCM_SCENARIO_ANALYSIS_SCENARIO_DEFINITION","Определение сценария"}, //$NON-NLS-$
	        {"IDS_TCM_SCENARIO_ANALYSIS_FORECASTED_VALUES","Значения прогноза"}, //$NON-NLS-$
	        {"IDS_TCM_SEQUENCE_DIAGRAM","Диаграмма последовательности"}, //$NON-NLS-$
			{"IDS_TCM_SEQUENCE","Порядковый номер"}, //$NON-NLS-$
			{"IDS_TCM_SERIES_PLOTS","Графики рядов"}, //$NON-NLS-$
			{"IDS_OUTLIER_CLUSTERS","Кластеры выбросов"},
			{"IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE","Важность межкластерной характеристики"},
			{"IDS_AT_NEAREST_REGULAR_CLUSTER","У ближайшего регулярного кластера"},
			{"IDS_STP_CLUSTERS_MAP_BY_CLOSENESS", "Отобразить по близости"},
			{"IDS_STP_CLUSTERS_MAP_BY_SIZE", "Отобразить по размеру"},
			{"IDS_STP_CORRELATIONS_HEAT_MAP", "Тепловая карта корреляций"},
			{"IDS_STP_CORRELATIONS_MAP", "Карта корреляций"},
			{"IDS_STP_CORRELATION", "Корреляция"},
			{"IDS_STP_COVARIANCE", "Ковариация"},
			{"IDS_STP_SPATIAL_CORRELATION_MATRIX", "Пространственная корреляционная матрица"},
			{"IDS_STP_SPATIAL_COVARIANCE_MATRIX", "Пространственная ковариационная матрица"},
			{"IDS_STP_TIME_SERIES", "Временные ряды"},
			{"IDS_STP_TIME_SERIES_PLOT", "График временного ряда"},
			{"IDS_STP_TABLE_FILTER_TOP", "По верхнему краю "},
			{"IDS_STP_TABLE_FILTER_RELATED_REGIONS", "Связанные регионы"},
			{"IDS_STP_TABLE_FILTER_SELECTED_REGION", "Выбранный регион: "},
			{"IDS_PERFORMING_REQUESTED_ACTION", "Выполнение требуемого действия."},
			{"IDS_TREES_TOP_DECISION_RULES", "Главные правила решений"},
			{"IDS_TREES_TABLE_CONTENTS", "Содержимое таблицы:"},
			{"IDS_TREES_TOP_RULES", "Главные правила решений"},
			{"IDS_TREES_TOP_RULES_BY_CATEGORY", "Главные правила решений по категориям"},
			{"IDS_TREES_ALL_RULES", "Все правила"},
			{"IDS_TREES_TARGET_CATEGORY", "Категория назначения:"},
			{"IDS_TREES_FIND_RULE_BY_ID", "Найти правило по ID:"},
			{"IDS_TREES_PAGE", "Страница:"},
			{"IDS_TREES_PAGE_OF", "из "},
			{"IDS_PREDICTOR_IMPORTANCE", "Важность предиктора"},
			{"IDS_PREDICTOR_LEAST", "Наименее важный"},
			{"IDS_PREDICTOR_MOST", "Наиболее важный"},
			{"IDS_INVALID_PAGE_TITLE", "Страница вывода"},
			{"IDS_INVALID_PAGE_NUMBER", "Указан недопустимый номер страницы."},
			{"IDS_FIND_RULE_TITLE", "Найти правило"},
			{"IDS_RULE_ID_NOT_FOUND", "Правило с указанным ID не найдено."},
			{"IDS_CHART", "Диаграмма"},
			{"IDS_MAP", "Карты"},
			{"IDS_TABLE", "Таблица"},
			{"IDS_IMAGE", "Рисунок"},
	};


	/**
	 * Uses slash separators rather than dots because it is a classpath resource path, not a class
	 * name. The trailing slash lets a caller append an image file name directly.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/interactive/res/images/"; //$NON-NLS-$
	
	/**
	 * Returns the same constant for every locale. This bundle keeps no Russian-specific image
	 * folder, so images resolve identically regardless of language.
	 */
	public static String getImageFolder()
	{
		// Returns the string constant itself, so every call yields an equal value and nothing is
		// computed per call.
		return IMAGES_DIR;
	}
	
	/**
	 * Gives callers the locale-neutral base name to pass to ResourceBundle.getBundle, so they need
	 * not hard-code it.
	 */
	public static String getDefaultResourceBundleName()
	{
		// Dotted class-name form without any locale suffix. With a Russian locale, getBundle
		// appends _ru and loads this class. With other locales it falls back along its usual
		// candidate chain, ending at the base name itself.
		return "com.qualara.java_client.ui.interactive.res.InteractiveResBundle"; //$NON-NLS-$
	}

	/**
	 * Hands back the same static array reference on every call. ListResourceBundle reads it when
	 * it first builds its lookup, so the row layout described on the array must hold at that
	 * moment.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the array directly without copying. Any change made through the returned
		// reference before the lookup is built would alter what the bundle serves.
		return contents;
	}
}
