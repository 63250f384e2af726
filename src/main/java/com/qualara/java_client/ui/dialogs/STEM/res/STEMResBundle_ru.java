/*
 * Supplies the Russian texts for the STEM spatial-temporal modeling wizard and its sub-dialogs as
 * a ListResourceBundle. These are labels, column headers, option lists, file filters, image file
 * names, messages and keyboard mnemonics. All data sits in one static table of key and value
 * pairs. ResourceBundle reads that table through getContents and builds its lookup from it, and
 * callers then fetch values by key. Keys beginning with IDS hold a String or a String[], and keys
 * beginning with IDK hold an int key code boxed as Integer. Two static helpers return the
 * classpath image folder and the base bundle name, so neither needs an instance.
 */
package com.qualara.java_client.ui.dialogs.STEM.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class for a Russian locale because its name is the base name
 * from getDefaultResourceBundleName plus the "_ru" suffix. A key missing from this table is looked
 * up in the parent bundle of the chain. If no bundle in the chain has the key, a
 * MissingResourceException is thrown. Values must be read with the accessor that matches their
 * type. getString works on String entries and getStringArray on String[] entries. IDK entries need
 * getObject and a cast to Integer, because getString on them throws ClassCastException. The
 * getImageFolder and getDefaultResourceBundleName methods are static, so the wizard can use them
 * before any bundle is loaded.
 */
public class STEMResBundle_ru extends ListResourceBundle {

    private static final Object[][] contents = {

		{ "IDS_STEM_DATA_PREP_TITLE", "Подготовить карты для пространственно-временного моделирования" },
		{ "IDS_STEM_MAPS_TAB_TITLE", "Карты" }, //Maps
		{ "IDS_STEM_FIELDS_TAB_TITLE", "Поля" }, //Fields
		{ "IDS_STEMP_SETTTINGS_TAB_TITLE", "Параметры" }, //Settings
		
		{ "IDS_STEM_MAPS_MAP_TABLE_LABEL", "Карты:" }, //Maps:
		{ "IDK_STEM_MAPS_MAP_TABLE_LABEL_KEY", KeyEvent.VK_M },
		
		{ "IDS_STEM_MAPS_MAP_TABLE_HEADER_ARRARY", new String[] {"Имя карты", "Атрибуты", "Комментарии"} },//Map Name,Attributes,Notes

		{ "IDS_STEM_FIELDS_DATA_TABLE_LABEL", "Поля в"},
		
		{ "IDK_STEM_FIELDS_DATA_TABLE_LABEL_KEY", KeyEvent.VK_F },
		
		{ "IDS_STEM_FIELDS_DATA_TABLE_HEADER_ARRARY", new String[] {"Оставить", "поля", "Значения"} },//Keep,Fields,Values
		
		{ "IDS_STEM_FIELDS_DATA_FILE_FILTER_ARRY", new String[] {"(*.csv)", "(*.dbf)", "(*.proj)", "(*.sav)"} },
		{ "IDS_STEM_FIELDS_DATA_FILE_EXT_ARRY", new String[] {".csv", ".dbf", ".proj", ".sav"} },
		{ "IDS_STEM_FIELDS_OPEN_DATA_FILE_TITLE", "Открыть файл атрибутов данных" },
		
        { "IDS_STEM_WIZARD_DLG_TITLE", "Мастер STEM" }, // Wizard Dialog Title
		{ "IDS_STEM_STEP_ONE_TITLE", "Мастер по геопространственному моделированию" },

        { "IDS_STEM_STEP_ONE_INFO", "Вас приветствует Мастер по геопространственному моделированию \n\n" +
                      
                         "При помощи этого Мастера можно создавать модели,"+
                         " включающие геопространственную информацию (карты) в модели"+
                         " объединений и временных рядов."},

        { "IDS_STEM_STEP_ONE_IMAGE", "wizardLogo.png"},
        { "IDS_STEM_STEP_ONE_WHAT_TO_DO", "Что требуется выполнить?"},
        { "IDS_STEM_STEP_ONE_CREATE_RULE_BUTTON_LABEL", "Найдите связи на основе событий и геопространственных данных (геопространственные правила связывания)" },

        { "IDK_STEM_STEP_ONE_CREATE_RULE_BUTTON_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('О')},

        { "IDS_STEM_STEP_ONE_MAKE_PREDICTION_BUTTON_LABEL", "Создайте модель временных рядов с геопространственными данными (пространственно-временное предсказание)" },

        { "IDK_STEM_STEP_ONE_MAKE_PREDICTION_BUTTON_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') },
      
        { "IDS_STEM_STEP_ONE_SCORE_BUTTON_LABEL", "Выполните скоринг или прогнозирование с помощью существующего файла геопространственной модели" },

        { "IDK_STEM_STEP_ONE_SCORE_BUTTON_LABEL_KEY", KeyEvent.VK_D },
        { "IDS_STEM_STEP_ONE_NOT_USE_MAP_CHECK", "Не используйте в модели отдельную карту (используйте только поля координат в данных)" },

        { "IDK_STEM_STEP_ONE_NOT_USE_MAP_CHECK_KEY", KeyEvent.VK_D },
        { "IDS_STEM_STEP_ONE_SCORE_PATH_LABEL", "Файл:" },

        { "IDK_STEM_STEP_ONE_SCORE_PATH_LABEL_KEY", KeyEvent.VK_F },
        { "IDS_STEM_STEP_ONE_SCORE_BUTTON", "Обзор" },

        { "IDK_STEM_STEP_ONE_SCORE_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
        { "IDS_STEM_STEP_ONE_XML_FILE_FILTER_ARRY", new String[] {"Расширяемый язык разметки (*.xml)", "Расширяемый язык разметки (*.pmml)", "Сжатый файл(*.zip)"} },

        { "IDS_STEM_STEP_ONE_XML_FILE_EXT_ARRY", new String[] {".xml", ".pmml", ".zip"} },
        { "IDS_STEM_STEP_TWO_TITLE", "STEM 2 - поля GSAR" },

        { "IDS_STEM_STEP_TWO_INFOR_TEXT", "Назначьте поля из источников данных в модели связывания.  " +
                "Условие - это предварительные или входные данные для правила.  " +
                "Предсказание - это результат или ожидаемое следствие правила." },

        { "IDS_STEM_STEP_TWO_EVENT_DATA_INFOR_TEXT",
        "Данные событий - это активный набор данных. " +
        "Каждая запись в Данных событий представляет событие или наблюдение." },
        { "IDS_STEM_STEP_TWO_PREDEFINED_CHECK", "Использовать роли" }, 

        { "IDK_STEM_STEP_TWO_PREDEFINED_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') }, 
        { "IDS_STEM_STEP_TWO_DATA_SOURCE_COMBO", "Источники данных" }, 

        { "IDK_STEM_STEP_TWO_DATA_SOURCE_COMBO_KEY", KeyEvent.VK_D }, 
        { "IDS_STEM_STEP_TWO_DATA_SOURCE_COMBO_ARRY", new String[] {"Все источники данных", "Данные события"} }, 

        { "IDS_STEM_STEP_TWO_DATA_SOURCE_STP_COMBO_ARRY", new String[] {"Все источники данных", "Плотность точек"} }, 
        { "IDS_STEM_STEP_TWO_EVENT_DATA_TAB", "Данные события" }, //Event Data
        
        { "IDK_STEM_STEP_TWO_EVENT_DATA_TAB_KEY", KeyEvent.VK_E },
        { "IDS_STEM_STEP_TWO_GTT_CHECK", "Данный набор данных - это GTT" }, 
        
        { "IDK_STEM_STEP_TWO_GTT_CHECK_KEY", KeyEvent.VK_G },
        { "IDS_STEM_STEP_TWO_SOURCE_LIST", "Поля:" },
        
        { "IDK_STEM_STEP_TWO_SOURCE_LIST_KEY", KeyEvent.VK_F },
        { "IDS_STEM_STEP_TWO_BOTH_LIST", "Оба (условие и предсказание):" },
        
        { "IDK_STEM_STEP_TWO_BOTH_LIST_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') },
        { "IDS_STEM_STEP_TWO_CONSEQUENT_LIST", "Только условие:" },
        
        { "IDK_STEM_STEP_TWO_CONSEQUENT_LIST_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
        { "IDS_STEM_STEP_TWO_ANTECEDENT_LIST", "Только предсказание:" },
        
        { "IDK_STEM_STEP_TWO_ANTECEDENT_LIST_KEY", KeyEvent.VK_E },
        { "IDS_STEM_STEP_TWO_PREDEFINED_ROLE", "Использовать роли" },
        
        { "IDK_STEM_STEP_TWO_PREDEFINED_ROLE_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') },
        { "IDS_STEM_STEP_TWO_CUSTOM_ROLE", "Использовать пользовательские роли" },
        
        { "IDK_STEM_STEP_TWO_CUSTOM_ROLE_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') },
        { "IDS_STEM_STP_DEFINE_ROLE_INFOR_TEXT", "Назначьте поля из источников данных в модели временных рядов." +
                "  Необходимо назначить поле времени из каждого источника данных в модели." },
        
        { "IDS_STEM_STP_DEFINE_ROLE_TARGET_LIST", "Целевое значение:" },
        
        { "IDK_STEM_STP_DEFINE_ROLE_TARGET_LIST_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') },
        { "IDS_STEM_STP_DEFINE_ROLE_PREDICTOR_LIST", "Предикторы:" },
        
        { "IDK_STEM_STP_DEFINE_ROLE_PREDICTOR_LIST_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') },
        { "IDS_STEM_STP_DEFINE_ROLE_TIME_PANEL_TITLE", "Поля времени" },//Time Fields 
        { "IDS_STEM_STP_DEFINE_ROLE_TIME_LIST", "Поля времени:" },
        
        { "IDK_STEM_STP_DEFINE_ROLE_TIME_LIST_KEY", KeyEvent.VK_I },
        { "IDS_STEM_STP_DEFINE_ROLE_TIME_INFOR_TEXT", "Поля времени из разных источников"+
        " должны представлять один и тот же интервал времени." },
        { "IDS_STEM_STP_DEFINE_ROLE_TIME_STAMP_RADIO", "Данные отметки времени" },//Timestamp data
        
        { "IDK_STEM_STP_DEFINE_ROLE_TIME_STAMP_RADIO_KEY", KeyEvent.VK_S },

        { "IDS_STEM_STP_DEFINE_ROLE_CYCLIC_PERIOD_RADIO", "Периоды циклов" },//Cyclic period 
        { "IDK_STEM_STP_DEFINE_ROLE_CYCLIC_PERIOD_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') },

        { "IDS_STEM_STEP_THREE_TITLE", "STEM 3 - выбрать карты" }, //STEM 3 - Select Maps
        
        { "IDS_STEM_STEP_THREE_INFOR_TEXT_1", "Добавьте карты в модель." },
        { "IDS_STEM_STEP_THREE_INFOR_TEXT_2", "Карты должны быть файлом формы (shp), и у них должен быть связанный файл базы данных (dbf).  " +
                "Можно пропустить добавление карт, если геопространственные данные встроены в общие данные или"+
                " вы не хотите использовать геопространственные данные в модели.  " +
                "(Значение взаимосвязи используется только для моделей связывания.)" },

        { "IDS_STEM_STEP_THREE_LOAD_MAP_SPEC_BUTTON", "Загрузите спецификацию карты" },
        
        { "IDK_STEM_STEP_THREE_LOAD_MAP_SPEC_BUTTON_KEY", KeyEvent.VK_L },
        { "IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_FILTER", "Файл спецификации карты SPSS (*.mplan)" },
        { "IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_FILTER_EXTN", ".mplan"}, 
        { "IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_TITLE", " Открытие файла спецификации карты" },
        { "IDS_STEM_XML_FILE_FILTER", "Сжатый файл(*.zip)" },
        { "IDS_STEM_XML_FILE_FILTER_EXT", ".zip" },
        { "IDS_STEM_XML_FILE_CHHOOSER_TITLE", "Задать файл модели" },//Set model file
        { "IDS_STEM_SHP_FILE_INFO", "Для карты требуются и файл .shp, и файл .dbf.  У этих файлов должно быть одинаковое корневое имя, и они должны содержаться в одной папке или в одном файле zip." },
        { "IDS_STEM_LOAD_MAP_PROGRESS_DLG_TEXT", "Загрузка карты для предварительного просмотра..." },
        { "IDS_STEM_MAPS_MAP_TABLE_LABEL", "Карты:" },
        { "IDK_STEM_MAPS_MAP_TABLE_LABEL_KEY", KeyEvent.VK_M },
        {"IDS_STEM_STEP_THREE_MAP_TABLE_HEADER_ARRARY", new String[] {"Карты", "Взаимосвязь"}},
        { "IDS_STEM_MAPS_ADD_FILE_BUTTON_LABEL", "Добавить файл карты" },
        { "IDK_STEM_MAPS_ADD_FILE_BUTTON_LABEL_KEY", KeyEvent.VK_A},
        { "IDS_STEM_MAPS_ADD_SERVICE_BUTTON_LABEL", "Добавить службу" },
        { "IDK_STEM_MAPS_ADD_SERVICE_BUTTON_LABEL_KEY", KeyEvent.VK_S },
        { "IDS_STEM_MAPS_RELATION_BUTTON_LABEL", "Взаимосвязь" },
        { "IDK_STEM_MAPS_RELATION_BUTTON_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
        { "IDS_STEM_STEP_THREE_MAP_RELATIONSHIP_ARRARY", new String[] {"В", "Закрыть", "Содержит", "Пересечение", "Пересекает", "К северу от", "К югу от", "К востоку от", "К западу от"} },
        { "IDS_STEM_MAPS_UP_BUTTON_LABEL", "Переместить вверх" },
        { "IDK_STEM_MAPS_UP_BUTTON_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('н') },
        { "IDS_STEM_MAPS_DOWN_BUTTON_LABEL", "Переместить вниз"},
        { "IDK_STEM_MAPS_DOWN_BUTTON_LABEL_KEY", KeyEvent.VK_D },
        { "IDS_STEM_MAPS_DELETE_BUTTON_LABEL", "Удалить" },
        { "IDK_STEM_MAPS_DELETE_BUTTON_LABEL_KEY", KeyEvent.VK_E },
        { "IDS_STEM_MAPS_PREVIEW_ALL_BUTTON_LABEL", "Предварительный просмотр всех" },
        { "IDK_STEM_MAPS_PREVIEW_ALL_BUTTON_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('В') },
        { "IDS_STEM_MAPS_PREVIEW_PANEL_LABEL", "Просмотр" },
        { "IDK_STEM_MAPS_PREVIEW_PANEL_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') },
        { "IDS_STEM_MAPS_SHP_FILE_FILTER_ARRY", new String[] {"ESRI(*.shp)", "Сжатый файл(*.zip)"} },
        { "IDS_STEM_MAPS_SHP_FILE_EXT_ARRY", new String[] {".shp", ".zip"} },
        { "IDS_STEM_MAPS_OPEN_SHP_FILE_TITLE", "Открыть файл форм" },//Open Shape File
        { "IDS_STEM_STEP_MERGE_EVENT_INFOR_TEXT1", "Определите поля Данных событий\n\n" +
               "Все источники данных, определенные как данные событий, будут объединены в один источник данных для определения ролей.  "+
               "Используйте элементы управления ниже для выбора, какие поля должны появиться в объединенном источнике данных. "},
        { "IDS_STEM_STEP_MERGE_EVENT_INFOR_TEXT2", "Поля автоматически сопоставляются по их именам, у всех общих полей должны быть одинаковые типы и уровни измерений." },
        { "IDS_STEM_FIELDS_MERGE_EVENT_KEEP_BUTTON_LABEL", "Сохранить все" },
        { "IDK_STEM_FIELDS_MERGE_EVENT_KEEP_BUTTON_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('П') },
        { "IDS_STEM_FIELDS_MERGE_EVENT_EXCLUDE_BUTTON_LABEL", "Исключить все" },
        { "IDK_STEM_FIELDS_MERGE_EVENT_EXCLUDE_BUTTON_LABEL_KEY", KeyEvent.VK_E },
        { "IDS_STEM_FIELDS_MERGE_EVENT_FILTER_LABEL", "Фильтр" },
        { "IDK_STEM_FIELDS_MERGE_EVENT_FILTER_LABEL_KEY", KeyEvent.VK_F },
        { "IDS_STEM_FIELDS_MERGE_EVENT_FILTER_VALUE_COMMON", "только общие поля" },
        { "IDS_STEM_FIELDS_MERGE_EVENT_FILTER_VALUE_ALL", "Все источники данных" },
        { "IDS_STEM_FIELDS_MERGE_EVENT_TABLE_HEADER_ARRARY", new String[] {"Источники данных", "Поле", "Тип", "Измерение", "Оставить"}},
        { "IDS_STEM_FIELDS_MERGE_EVENT_TABLE_LABEL", "Доступные поля" },
        { "IDK_STEM_FIELDS_MERGE_EVENT_TABLE_LABEL_KEY", KeyEvent.VK_A },
        { "IDS_STEM_FIELDS_MERGE_EVENT_TYPE_STRING", "Строка" }, //String
        { "IDS_STEM_FIELDS_MERGE_EVENT_TYPE_NUMERIC", "Числовой" }, //Numeric
        { "IDS_STEM_STEP_FOUR_TITLE", "STEM 4 - добавить данные контекста" },
        { "IDS_STEM_STEM_HELP_INFOR_TEXT", "Источники данных\n\n" +
                       "Добавьте наборы данных в модель.  Активный набор данных и данные всех файлов карт автоматически добавляются" +
                       " в список ниже.  К этому списку можно добавить также любые открытые наборы данных или файлы данных." +
                       "  Все источники данных должны быть связаны с картами при помощи координат или ключей." },
        { "IDS_STEM_GSAR_CONTEXT_INFOR_TEXT", "(Данные контекста - это данные о карте.  Должен существовать по крайней мере один набор данных контекста."},
    { "IDS_STEM_GSAR_EVNET_INFOR_TEXT", "(Данные событий представляют события, произошедшие на карте, и представлены точками.  Должен существовать по крайней мере один источник данных событий, " +
    "и у всех данных событий должны быть одинаковые ассоциации.)" },

        { "IDS_STEM_STP_CONTEXT_INFOR_TEXT", "(Данные контекста - это данные о карте.  Требуется набор данных контекста."},
        { "IDS_STEM_STP_POINT_DENSITY_INFOR_TEXT", "(Источника данных плотности точек не обязателен.  Он используется только при вычислении оценки плотности ядра - Kernel Density Estimate, KDE.)"},
        { "IDS_STEM_FIELDS_SOURCE_TABLE_LABEL", "Данные контекста:" },
        { "IDK_STEM_FIELDS_SOURCE_TABLE_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') },
        { "IDS_STEM_FIELDS_SOURCE_TABLE_HEADER_ARRARY", new String[] {"Источник", "Имя", "Статус", "Пространственная ассоциация"} },//Source,Name,Status,Space Relationship 
        { "IDS_STEM_FIELDS_SOURCE_TABLE_ROLE_ARRARY", new String[] {"Событие", "Контекст", "Исключать"} },//Event,Context,Exclude
        { "IDS_STEM_FIELDS_SOURCE_TABLE_ROLE_STP_ARRARY", new String[] {"Плотность точек", "Контекст", "Исключать"} },//Point Density,Context,Exclude
        { "IDS_STEM_FIELDS_ADD_BUTTON_LABEL", "Добавить" },
        { "IDK_STEM_FIELDS_ADD_BUTTON_LABEL_KEY", KeyEvent.VK_A },
        { "IDS_STEM_FIELDS_VALIDATE_BUTTON_LABEL", "Проверить ключ" },
        { "IDK_STEM_FIELDS_VALIDATE_BUTTON_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('В') },
        { "IDS_STEM_FIELDS_ASSOCIATE_BUTTON_LABEL", "Ассоциировать..." },
        { "IDK_STEM_FIELDS_ASSOCIATE_BUTTON_LABEL_KEY", KeyEvent.VK_S },
        { "IDS_STEM_FIELDS_DELETE_BUTTON_LABEL", "Удалить" },
        { "IDK_STEM_FIELDS_DELETE_BUTTON_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('О')},
        { "IDS_STEM_FIELDS_SOURCE_CONTEXT_ID", "Контекст" },
        { "IDS_STEM_FIELDS_SOURCE_EVENT_DATA_ID", "Данные события"},//Event Data
        { "IDS_STEM_FIELDS_SOURCE_PINT_DENSITY_ID", "Плотность точек"},//Point Density 
        { "IDS_STEM_FIELDS_EVNET_SOURCE_TABLE_LABEL", "Данные событий:" },
        { "IDK_STEM_FIELDS_EVNET_SOURCE_TABLE_LABEL_KEY", KeyEvent.VK_E },
        { "IDS_STEM_FIELDS_POINT_DENSITY_SOURCE_TABLE_LABEL", "Плотность точек:" },//Point Density:
        { "IDK_STEM_FIELDS_POINT_DENSITY_SOURCE_TABLE_LABEL_KEY", KeyEvent.VK_E },
        { "IDS_STEM_FIELDS_EVNET_ADD_BUTTON_LABEL", "Добавить" },
        { "IDK_STEM_FIELDS_EVNET_ADD_BUTTON_LABEL_KEY", KeyEvent.VK_D },
        { "IDS_STEM_FIELDS_EVNET_VALIDATE_BUTTON_LABEL", "Проверить ключ" },
        { "IDK_STEM_FIELDS_EVNET_VALIDATE_BUTTON_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('П') },
        { "IDS_STEM_FIELDS_EVNET_ASSOCIATE_BUTTON_LABEL", "Ассоциировать..." },
        { "IDK_STEM_FIELDS_EVNET_ASSOCIATE_BUTTON_LABEL_KEY", KeyEvent.VK_I },
        { "IDS_STEM_FIELDS_EVNET_DELETE_BUTTON_LABEL", "Удалить" },
        { "IDK_STEM_FIELDS_EVNET_DELETE_BUTTON_LABEL_KEY", KeyEvent.VK_M },
        { "IDS_STEM_CONTEXT_DATA_MAP_ASSOC_DEFAULT", "Требуется ассоциация" },      //Association Required
        { "IDS_STEM_CONTEXT_DATA_MAP_ASSOC_SET", "Набор ассоциаций" },
        { "IDS_STEM_CONTEXT_DATA_SOURCE_DEFAULT", "Активный набор данных" },
        { "IDS_STEM_CONTEXT_DATA_DEFAULT_KEY", "Идентификатор по умолчанию" },
        { "IDS_STEM_CONTEXT_DATA_DUPLICATE_ID", "Это имя уже существует." },

        { "IDS_STEM_CONTEXT_DATA_GSAR_ASSOC_NOT_SAME", "У всех источников данных событий должен быть один и тот же способ ассоциирования, через координаты или ключи.  Или измените выбранные источники данных событий, или согласуйте их способы ассоциирования."},
        { "IDS_STEM_CONTEXT_DATA_GSAR_MAP_GEO_TYPE_NOT_SAME", "При использовании ключей для нескольких источников данных событий у карт, ассоциированных с этими источниками данных, должны быть одинаковые типы деталей.  Или измените выбранные источники данных событий, или выберите другие карты."},
        { "IDS_STEM_CONTEXT_DATA_STP_TOO_FEW_CONT_FIELDS", "У всех источников данных должно быть по крайней мере одно поле, которое можно использовать для инкремента времени при анализе" },

        { "IDS_STEM_CONTEXT_DATA_STATUS_NOT_SET_IMAGE", "NotSet.png" },
        { "IDS_STEM_CONTEXT_DATA_STATUS_NOT_SET_SMALL_IMAGE", "NotSetSmall.png" },
        { "IDS_STEM_CONTEXT_DATA_STATUS_SET_IMAGE", "AssocSet.png" },
        { "IDS_STEM_CONTEXT_DATA_STATUS_SET_SMALL_IMAGE", "AssocSetSmall.png" },
        { "IDS_STEM_STEP_FIVE_TITLE", "STEM 5 - поля контекста GSAR"},//STEM 5 - GSAR Context Fields
        { "IDS_STEM_STEP_FIVE_FIELDS_TABLE_LABEL", "Поля контекста" },//Context Fields
        { "IDK_STEM_STEP_FIVE_FIELDS_TABLE_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') },
        { "IDS_STEM_STEP_FIVE_FIELDS_TABLE_HEADER_ARRARY", new String[] {"Имя", "Метка", "Роль", "Агрегация"} },
        { "IDS_STEM_STEP_FIVE_FIELDS_ROLE_ARRARY", new String[] {"Целевая", "Предиктор", "Обе"} },//Target,Predictor,Both
        { "IDS_STEM_STEP_FIVE_FIELDS_TABLE_AGGREGATION_ARRARY", new String[] {"Использовать значение по умолчанию", "Среднее", "Медиана", "Сумма"} },//Use Bin Default,Mean,Median,Sum
        { "IDS_STEM_STEP_FIVE_FIELDS_TABLE_AGGR_ORDINAL_ARRARY", new String[] {"Использовать значение по умолчанию", "Медиана", "Мода", "Наибольшее", "Наименьшее"} },
        { "IDS_STEM_STEP_FIVE_FIELDS_AGGREGATION_ARRARY", new String[] {"Среднее", "Медиана", "Сумма"} },//Mean,Median,Sum
        { "IDS_STEM_STEP_FIVE_FIELDS_AGGR_ORDINAL_ARRARY", new String[] {"Медиана", "Мода", "Наибольшее", "Наименьшее"} },//Median,Mode,Greatest,Least
        { "IDS_STEM_BIN_AGGRE_DEFAULT", "Использовать значение по умолчанию" },
        { "IDS_STEM_BIN_AGGRE_MEAN", "Среднее" },
        { "IDS_STEM_BIN_AGGRE_MEDIAN", "Медиана" },
        { "IDS_STEM_BIN_AGGRE_MODE", "Мода" },
        { "IDS_STEM_BIN_AGGRE_SUM", "Сумма" },
        { "IDS_STEM_BIN_AGGRE_HIGH", "Наибольшее" },
        { "IDS_STEM_BIN_AGGRE_LOW", "Наименьшее" },

        { "IDS_STEM_STEP_FIVE_AGGREGATE_MAP_CHECK", "Агрегировать карту" },//Aggregate Map
        { "IDK_STEM_STEP_FIVE_AGGREGATE_MAP_CHECK_KEY", KeyEvent.VK_M },

        { "IDS_STEM_STEP_SIX_TITLE", "STEM 6 - ассоциировать данные с картами"},//STEM 6 - Associate Data with Map
        { "IDS_STEM_STEP_SIX_EVENT_LABEL", "Данные события" },
        { "IDK_STEM_STEP_SIX_EVENT_LABEL_KEY", KeyEvent.VK_E },
        { "IDS_STEM_STEP_SIX_COORDINATES_RADIO", "Координаты" },
        { "IDK_STEM_STEP_SIX_COORDINATES_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') },
        { "IDS_STEM_STEP_SIX_COORDINATES_X", "X(долгота):" },//Longitude
        { "IDK_STEM_STEP_SIX_COORDINATES_X_KEY", KeyEvent.getExtendedKeyCodeForChar('И') },
        { "IDS_STEM_STEP_SIX_COORDINATES_Y", "Y(широта):" },//Latitude
        { "IDK_STEM_STEP_SIX_COORDINATES_Y_KEY", KeyEvent.VK_Y },
        { "IDS_STEM_STEP_SIX_MAP", "Карта:" },
        { "IDK_STEM_STEP_SIX_MAP_KEY", KeyEvent.VK_M },
        { "IDS_STEM_STEP_SIX_MAP_KEY", "Ключ карты:" },
        { "IDK_STEM_STEP_SIX_MAP_KEY_KEY", KeyEvent.VK_A},
        { "IDS_STEM_STEP_SIX_DATA_KEY", "Ключ данных:" },//Data Key:
        { "IDK_STEM_STEP_SIX_DATA_KEY_KEY", KeyEvent.VK_D},
        { "IDS_STEM_STEP_SIX_KEY_RADIO", "Ключ" },//Key
        { "IDK_STEM_STEP_SIX_KEY_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('П')},
        { "IDS_STEM_STEP_SIX_CONTEXT_DATA_TABLE_LABEL", "Данные контекста" },//Context Data
        { "IDK_STEM_STEP_SIX_CONTEXT_DATA_TABLE_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Х')},
        { "IDS_STEM_STEP_SIX_CONTEXT_DATA_TABLE_HEADER_ARRARY", new String[] {"Имя", "Карты", "Ключ карты", "Ключ данных"} },//Name,Map,Map Key,Data Key
        { "IDS_STEM_STEP_SIX_VALIDATE_BUTTON", "Проверить пары ключей" },//Validate Key Pairs
        { "IDK_STEM_STEP_SIX_VALIDATE_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('В') }, 
        { "IDS_STEM_STEP_SEVEN_TITLE", "STEM 7 - параметры и опции модели" },//STEM - 7 Model Settings and Options
        { "IDS_STEM_STEP_SEVEN_INFO_TEXT", "Выберите параметры для построения модели и ее вывода." },//Select settings to build the model and the model output.
        { "IDS_STEM_STEP_SEVEN_SIDEBAR_LABEL", "Выберите элемент:" }, //Choose Item:
        { "IDK_STEM_STEP_SEVEN_SIDEBAR_LABEL_KEY", KeyEvent.VK_S },
        { "IDS_STEM_STEP_SEVEN_OUTPUT_SETTIMG_INFO", "Параметры генерирования вывода" },//Output Generating Settings
        { "IDS_STEM_STEP_SEVEN_RULE_BUIDING_TITLE", "Построение правил" },//Rule Building
        { "IDS_STEM_STEP_SEVEN_OUTPUT_TITLE", "Вывод" }, //Output
        { "IDS_STEM_STEP_SEVEN_SAVE_TITLE", "Сохранить" },//Save
        { "IDS_STEM_STEP_SEVEN_AGGREGATION_TITLE", "Разбивка по интервалам и агрегация" },//Binning and Aggregation 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_TABLE_TITLE", "Таблицы правил" },//Rule Tables
        { "IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_TABLE_LABEL", "Создайте таблицы для следующих целей" },//Create tables for the following targets 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_CONF", "Показатель доверия" },//Confidence
        { "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_CONF_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_SUPPORT", "Поддержка правила"}, //Rule Support
        { "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_SUPPORT_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_LIFT", "Рост" }, //Lift
        { "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_LIFT_KEY", KeyEvent.VK_L }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_ANTE", "Поддержка условия"}, //Antecedent Support
        { "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_ANTE_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_DEPLOY", "Внедрение"}, //Deployability
        { "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_DEPLOY_KEY", KeyEvent.VK_D }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_TO_SHOW_LABEL", "Правила для вывода" },//Rules to Show
        { "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_UP_TO", "Не более" },//Up to
        { "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_UP_TO_KEY", KeyEvent.getExtendedKeyCodeForChar('н') }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_ALL", "Все" },//All
        { "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_ALL_KEY", KeyEvent.VK_L }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_NUM", "Количество:" },//Number:
        { "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_NUM_KEY", KeyEvent.VK_N }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_MAP_TITLE", "Карты" }, //Map
        { "IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_MAP_LABEL", "Создайте карты для следующих" },//Create maps for the following
        { "IDS_STEM_STEP_SEVEN_OUTPUT_MAP_CONF", "Показатель доверия" },//Confidence
        { "IDK_STEM_STEP_SEVEN_OUTPUT_MAP_CONF_KEY", KeyEvent.VK_F }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_MAP_SUPPORT", "Поддержка правила" },//Support
        { "IDK_STEM_STEP_SEVEN_OUTPUT_MAP_SUPPORT_KEY", KeyEvent.VK_E }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_MAP_LIFT", "Рост" }, //Lift
        { "IDK_STEM_STEP_SEVEN_OUTPUT_MAP_LIFT_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_MAP_ANTE", "Поддержка условия" },//Antecedent Support
        { "IDK_STEM_STEP_SEVEN_OUTPUT_MAP_ANTE_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_MAP_DEPLOY", "Внедрение" },//Deployability
        { "IDK_STEM_STEP_SEVEN_OUTPUT_MAP_DEPLOY_KEY", KeyEvent.VK_Y }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_MAP_NUM", "Максимальное число правил для вывода:" },//Maximum number of rules to output:
        { "IDK_STEM_STEP_SEVEN_OUTPUT_MAP_NUM_KEY", KeyEvent.getExtendedKeyCodeForChar('И') }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_TITLE", "Сортируемое облако слов правил" },//Rule Wordle
        { "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_CHECK", "Создайте сортируемое облако слов" },//Create rule wordle
        { "IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('М') }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT", "Сортировка по умолчанию:" },//Default sorting:
        { "IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
        {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY", new String[] {"Показатель доверия", "Поддержка", "Рост", "Поддержка условия", "Внедряемость"}},
        { "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_NUL_RULES", "Максимальное число правил для вывода:" },//Maximum number of rules to output:
        { "IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_NUL_RULES_KEY", KeyEvent.VK_A }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_TITLE", "Таблицы информации модели" },//Model Information Tables
        { "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_TRANS", "Преобразования полей" },//Field Transformations
        { "IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_TRANS_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_SUMMARY", "Сводка записей" },//Case Summary
        { "IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_SUMMARY_KEY", KeyEvent.VK_M }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_RULE_STATS", "Статистика правил" },//Rule Statistics
        { "IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_RULE_STATS_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_ITEM", "Наиболее часто встречаемые элементы" },//Frequent Itemsets 
        { "IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_ITEM_KEY", KeyEvent.VK_I }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_FIELDS", "Наиболее часто встречаемые поля" },//Frequent Fields
        { "IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_FIELDS_KEY", KeyEvent.VK_Q }, 
        { "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_EXCLUDE_INPUT", "Исключенные данные ввода" },//Input Data Excluded
        { "IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_EXCLUDE_INPUT_KEY", KeyEvent.getExtendedKeyCodeForChar('И') }, 
        { "IDS_STEM_STEP_SEVEN_SAVE_SETTIMG_INFO", "Параметры для сохранения новых полей и файлов" },//Parameters for Saving New Fields and File
        { "IDS_STEM_STEP_SEVEN_SAVE_PMML_CHECK", "Сохранить PMML для модели"},//Save PMML for Model 
        { "IDK_STEM_STEP_SEVEN_SAVE_PMML_CHECK_KEY", KeyEvent.VK_S }, 
        { "IDS_STEM_STEP_SEVEN_SAVE_PMML_FILED", "Файл:" }, //File:
        { "IDK_STEM_STEP_SEVEN_SAVE_PMML_FILED_KEY", KeyEvent.VK_F }, 
        { "IDS_STEM_STEP_SEVEN_SAVE_PMML_BUTTON", "Обзор..." },//Browse...
        { "IDK_STEM_STEP_SEVEN_SAVE_PMML_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('Н')}, 
        { "IDS_STEM_STEP_SEVEN_SAVE_MAP_CHECK", "Сохранить карту и данные контекста как спецификацию карты" },//Save Map and Context Data as a Map Specification
        { "IDK_STEM_STEP_SEVEN_SAVE_MAP_CHECK_KEY", KeyEvent.VK_M },
        { "IDS_STEM_STEP_SEVEN_SAVE_MAP_TITLE", "Сохранить спецификацию карты" },

        { "IDS_STEM_STEP_SEVEN_SAVE_MAP_FIELD", "Файл:" },
        { "IDK_STEM_STEP_SEVEN_SAVE_MAP_FIELD_KEY", KeyEvent.VK_I },
        { "IDS_STEM_STEP_SEVEN_SAVE_MAP_BUTTON", "Обзор..." },
        { "IDK_STEM_STEP_SEVEN_SAVE_MAP_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },

        { "IDS_STEM_STEP_SEVEN_SAVE_COPY_MAP", "Скопировать все карты и файлы в спецификацию" },//Copy All Map and Files into the specification
        { "IDK_STEM_STEP_SEVEN_SAVE_COPY_MAP_KEY", KeyEvent.VK_S },
        { "IDS_STEM_STEP_SEVEN_SAVE_TARGET_TITLE", "Значения назначения" },//Target Values
        { "IDS_STEM_STEP_SEVEN_SAVE_TARGET_INFO", "Предсказанные значения для выбранных полей консеквентов" },//Predicated value for the selected fields of the Consequents
        { "IDS_STEM_STEP_SEVEN_SAVE_TARGET_LABEL", "Назначения:" },//Assign
        { "IDK_STEM_STEP_SEVEN_SAVE_PMML_FILED_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') },
        { "IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_TITLE", "Поля лучших правил" },//Best Rule Fields
        { "IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_INFO", "Поля, содержащие лучшие правила для каждого наблюдения в данных." },//Fields containing best rules for each observation in the data.
        { "IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_NUM_LABEL", "Число лучших правил:" }, // Number of best rules
        { "IDK_STEM_STEP_SEVEN_SAVE_BEST_RULE_NUM_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('н') },
        { "IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_NAME_LABEL", "Префикс имени:" }, //Name Prefix:
        { "IDK_STEM_STEP_SEVEN_SAVE_BEST_RULE_NAME_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') },
        { "IDS_STEM_SETTINGS_SAVE_SCORING_PANEL_TITLE", "Скоринг" }, //Scoring
        { "IDS_STEM_SETTINGS_SAVE_SCORING_LIST_LABEL", "Источники данных для скоринга:" },//Data Sources to Score:
        { "IDK_STEM_SETTINGS_SAVE_SCORING_LIST_LABEL_KEY", KeyEvent.VK_D }, 
        { "IDS_STEM_SETTINGS_SAVE_SCORING_PANEL_MESSAGE", "Источники данных, которые не открыты, будут открыты как новые наборы данных для скоринга." },//Data sources not open will be opened as new datasets for scoring.
        { "IDS_STEM_STEP_SEVEN_BUIDING_INFO", "Параметры построения новых правил" }, //Build new rules: parameters
        { "IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_TITLE", "Элементов на правило" }, //Items Per Rule
        { "IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_INFO", "Общий максимум не может превышать 10"},//The total maximum cannot exceed 10
        { "IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_CONSEQ", "Максимальное число предсказаний:" },
        { "IDK_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_CONSEQ_KEY", KeyEvent.VK_M }, 
        { "IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_ANTE", "Максимальное число условий:"},//Maximum number of antecedents:
        { "IDK_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_ANTE_KEY", KeyEvent.VK_A }, 
        { "IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_TITLE", "Критерии правил" }, //Rule Criteria
        { "IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_INFO", "Для рассмотрения правила должны быть выполнены следующие критерии"},//Then check the following criteria for a rule to be considered
        { "IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_CONF", "Показатель доверия:" },//Confidence:
        { "IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_CONF_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, 
        { "IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_SUPPORT", "Поддержка правил:" },//Rule Support:
        { "IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_SUPPORT_KEY", KeyEvent.VK_S }, 
        { "IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_LIFT", "Рост:" },//Lift:
        { "IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_LIFT_KEY", KeyEvent.VK_L }, 
        { "IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_ANTE", "Поддержка условий:" },//Antecedent Support:
        { "IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_ANTE_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, 
        { "IDS_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TITLE", "Исключить пару" }, //Exclude Pairs
        { "IDS_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TABLE_LABEL", "Игнорировать правила с этими парами:" },//Ignore rules with these pairs:
        { "IDK_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TABLE_LABEL_KEY", KeyEvent.VK_I }, 
        { "IDS_STEM_STEP_SEVEN_BUIDING_TREAT_TITLE", "Рассматривать как одинаковые" }, //Treat as the Same
        { "IDS_STEM_STEP_SEVEN_BUIDING_TREAT_TABLE_LABEL", "Рассматривать эти поля как одинаковые:" },//Treat these fields as the same:
        { "IDK_STEM_STEP_SEVEN_BUIDING_TREAT_TABLE_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, 
        { "IDS_STEM_STEP_SEVEN_BINNING_INFO", "Агрегация и разбиение на интервалы по умолчанию" },//Default Aggregation and Binning
        { "IDS_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION", "Количественная:" },//quantitative:
        { "IDK_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, 
        { "IDS_STEM_STEP_SEVEN_DEFAULT_ORDINAL", "Порядковая:" }, //ordinal:
        { "IDK_STEM_STEP_SEVEN_DEFAULT_ORDINAL_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, 
        { "IDS_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION_ARRARY", new String[] {"Среднее", "Медиана", "Мода", "Сумма"} },//Mean,Median,Mode,Sum
        { "IDS_STEM_STEP_SEVEN_BINNING_AUTO_BIN", "Число интервалов:" },  //Bins:
        { "IDK_STEM_STEP_SEVEN_BINNING_AUTO_BIN_KEY", KeyEvent.getExtendedKeyCodeForChar('н') }, 
        { "IDS_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE", "Пользовательские параметры для конкретных полей:" },//Custom Setting for Specific Fields:
        { "IDK_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, 
        { "IDS_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE_HEADER", new String[] {"Источник", "Поле", "Агрегация", "Интервалы"} },//Source,Field,Aggregation,Bins
        { "IDS_STEM_FINISH_TITLE", "Мастер по геопространственному моделированию" },
        { "IDS_STEM_FINISH_PREVIEW_LABEL", "Просмотр" }, //preview
        { "IDK_STEM_FINISH_PREVIEW_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') },
        { "IDS_STEM_FINISH_RUN_RADIO", "Запустить модель"},//run the model
        { "IDK_STEM_FINISH_RUN_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('О'), },
        { "IDS_STEM_FINISH_PASTE_RADIO", "Вставить синтаксис"},//Paste syntax
        { "IDK_STEM_FINISH_PASTE_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф'), },
        { "IDS_STEM_ADD_CONTEXT_SUB_TITLE", "Добавить источник данных" },//Add Data Source
        { "IDS_STEM_ADD_CONTEXT_SUB_INFO", "Добавить источники данных в модель.  Вы можете добавить один и тот же источник данных несколько раз, если нужно использовать различные пространственные связывания с разными полями." },
        { "IDS_STEM_ADD_CONTEXT_SUB_OPEN_RADIO", "Открытый набор данных" },//An open dataset
        { "IDK_STEM_ADD_CONTEXT_SUB_OPEN_RADIO_KEY", KeyEvent.getExtendedKeyCodeForChar('О'), },
        { "IDS_STEM_ADD_CONTEXT_SUB_MAP_DATA_RADIO", "Данные с одной из карт" },//Data from one of the maps
        { "IDK_STEM_ADD_CONTEXT_SUB_MAP_DATA_RADIO_KEY", KeyEvent.VK_D, },
        { "IDS_STEM_ADD_CONTEXT_SUB_CHOOSE_RADIO", "Файл данных SPSS Statistics (.sav)" },//A data file (.sav)
        { "IDK_STEM_ADD_CONTEXT_SUB_CHOOSE_RADIO_KEY", KeyEvent.VK_S, },
        { "IDS_STEM_ADD_CONTEXT_SUB_BROWSE_BUTTON", "Обзор..." },//Browse...
        { "IDK_STEM_ADD_CONTEXT_SUB_BROWSE_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('Н'), },
        { "IDS_STEM_ADD_CONTEXT_SUB_INFO1", "Базы данных и файлы других форматов сначала надо открывать в редакторе данных." },//Databases and files of other formats must first be opened in the Data Editor.
        { "IDS_STEM_ADD_CONTEXT_SUB_BROWSE_FILE_TITLE", "Открыть файл" },//Open File
        { "IDS_STEM_ADD_CONTEXT_SUB_FILE_FILTER", new String[] {"SPSS Statistics (*.sav)"} },
        { "IDS_STEM_ADD_CONTEXT_SUB_FILE_EXTENSION", new String[] {".sav"} },
        { "IDS_STEM_ADD_CONTEXT_SUB_ERROR_MESG", "В этом наборе данных есть несколько полей с неопределенными уровнями измерений.  Такие поля не будут использоваться в модели.  Хотите все-таки загрузить этот файл данных?" },
        { "IDS_STEM_GEOSPATIAL_RELATION_SUB_TITLE", "Геопространственная взаимосвязь" },
        { "IDS_STEM_GEOSPATIAL_RELATION_SUB_INFO", "Геопространственная взаимосвязь используется в модели для определения, как события связаны " +
        "с деталями на карте.  (Эта взаимосвязь не используется для моделирования временных рядов, но ее нужно определить, " +
        "если вы планируете использовать ту же спецификацию карты для моделей связывания.)" },
        { "IDS_STEM_GEOSPATIAL_RELATION_SUB_MAP_LABEL", "Карта:" }, //Map:

        { "IDK_STEM_GEOSPATIAL_RELATION_SUB_MAP_LABEL_KEY", KeyEvent.VK_M },
        { "IDS_STEM_GEOSPATIAL_RELATION_SUB_LAYER_LABEL", "Слой:" }, //Layer:
        { "IDK_STEM_GEOSPATIAL_RELATION_SUB_LAYER_LABEL_KEY", KeyEvent.VK_L },
        { "IDS_STEM_GEOSPATIAL_RELATION_SUB_RELA_COMBO_LABEL", "Взаимосвязь:" }, //Relationship:
        { "IDK_STEM_GEOSPATIAL_RELATION_SUB_RELA_COMBO_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
        { "IDS_STEM_GEOSPATIAL_RELATION_SUB_DISTANCE_LABEL", "Расстояние:" }, //Distance:
        { "IDK_STEM_GEOSPATIAL_RELATION_SUB_DISTANCE_LABEL_KEY", KeyEvent.VK_D },
        { "IDS_STEM_GEOSPATIAL_RELATION_SUB_INCRE_COMBO_LABEL", "Шаг:"},//Increment:
        { "IDK_STEM_GEOSPATIAL_RELATION_SUB_INCRE_COMBO_LABEL_KEY", KeyEvent.VK_I },
        { "IDS_STEM_GEOSPATIAL_RELATION_SUB_MAX_ASSOCIATION", "Максимальное число связей:" },//Max Association
        { "IDK_STEM_GEOSPATIAL_RELATION_SUB_MAX_ASSOCIATION_KEY", KeyEvent.VK_A },
        { "IDS_STEM_PROJECTION_SUB_TITLE", "Проекции и система координат" },//Projection & Coordinate System
        { "IDS_STEM_PROJECTION_SUB_INFO", "Проекция и система координат добавленной карты несовместимы." +
        "  Для совместного использования в модели у всех ее элементов должны быть одинаковые проекция и координаты. " +
        " Выберите, какая карта будет служить в модели основой для определения проекции и системы координат." },
        { "IDS_STEM_PROJECTION_SUB_RADIO_GROUP_LABEL", "Выберите, какая карта будет служить в модели основой для определения проекции и системы координат:" },
        { "IDS_STEM_PROJECTION_SUB_PROJECTON_LABEL", "Проекция:" },   //Projection:
        { "IDS_STEM_PROJECTION_SUB_COORDINATE_LABEL", "Координата:" },//Coordinate:
        { "IDS_STEM_PROJECTION_SUB_USE_CHECK", "Используйте этот выбор для всех добавляемых в модель карт" },//Use this selection for all maps added to the model
        { "IDK_STEM_PROJECTION_SUB_USE_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('н') },
        { "IDS_STEM_SELECT_COORDINATE_SUB_TITLE", "Задайте систему координат" }, //Specify Coordinate System
        { "IDS_STEM_SELECT_COORDINATE_SUB_INFO", "В выбранной карте или у указанных координат нет предварительно определенной системы координат.  Без системы координат карту нельзя правильно вывести и обработать." },
        { "IDS_STEM_SELECT_COORDINATE_SUB_RADIO_GROUP_LABEL", "Выберите систему координат:" },//Select coordinate system:
        { "IDS_STEM_SELECT_COORDINATE_SUB_DEFAULT_GEO", "Географические данные по умолчанию (долгота и широта)" }, //Default geographic values
        { "IDK_STEM_SELECT_COORDINATE_SUB_DEFAULT_GEO_KEY", KeyEvent.VK_G },
        { "IDS_STEM_SELECT_COORDINATE_SUB_SIMEPLE_CARTESIAN", "Простые евклидовы координаты (X и Y)"}, //Simple cartesian values
        { "IDK_STEM_SELECT_COORDINATE_SUB_SIMEPLE_CARTESIAN_KEY", KeyEvent.VK_S },
        { "IDS_STEM_SELECT_COORDINATE_SUB_KNOWN_ID", "Использовать как известный ID" },//Use known ID
        { "IDK_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_KEY", KeyEvent.getExtendedKeyCodeForChar('П') },
        { "IDS_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_FIELD", "WKID:" },//WKID Field
        { "IDK_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_FIELD_KEY", KeyEvent.getExtendedKeyCodeForChar('М') },
        { "IDS_STEM_SELECT_COORDINATE_SUB_COORDINATE", "Использовать имя системы координат"},//Use coordinate name
        { "IDK_STEM_SELECT_COORDINATE_SUB_COORDINATE_KEY", KeyEvent.getExtendedKeyCodeForChar('Х')},
        { "IDS_STEM_SELECT_COORDINATE_SUB_CS_NAME_FIELD", "Имя системы координат:" },//Coordinate Name:
        { "IDK_STEM_SELECT_COORDINATE_SUB_CS_NAME_FIELD_KEY", KeyEvent.VK_N },
        { "IDS_STEM_SELECT_COORDINATE_SUB_WRONG_WKID_MESG", "Введен недопустимый известный ID" }, //Invalid WKID
        { "IDS_STEM_SELECT_COORDINATE_SUB_WRONG_CSNAME_MESG", "Введено недопустимое имя системы координат" },//Invalid Coordinate Name
        { "IDS_STEM_SELECT_PROJECTION_SUB_TITLE", "Задайте проекцию" },   //Select projection
        { "IDS_STEM_SELECT_PROJECTION_SUB_INFO", "В выбранной карте отсутствует важная информация (проекционная система координат), " +
        "требуемая для ее правильного построения.  Какой из вариантов ниже точнее описывает вашу карту?" },
        { "IDS_STEM_SELECT_PROJECTION_SUB_RADIO_GROUP_LABEL", "Проекции:" }, //Projection
        { "IDS_STEM_SELECT_PROJECTION_SUB_MERCATOR", "Город, регион или страна (проекция Меркатора)"},
        { "IDK_STEM_SELECT_PROJECTION_SUB_MERCATOR_KEY", KeyEvent.VK_M },
        { "IDS_STEM_SELECT_PROJECTION_SUB_WINKEL", "Большая страна, несколько стран или континенты (тройная проекция Винкеля)"},
        { "IDK_STEM_SELECT_PROJECTION_SUB_WINKEL_KEY", KeyEvent.getExtendedKeyCodeForChar('М') },
        { "IDS_STEM_SELECT_PROJECTION_SUB_EQUATOR_MERCATOR", "Область, близкая к экватору (проекция Меркатора)"},
        { "IDK_STEM_SELECT_PROJECTION_SUB_EQUATOR_MERCATOR_KEY", KeyEvent.VK_A },
        { "IDS_STEM_SELECT_PROJECTION_SUB_STEREO", "Область, близкая к одному из полюсов (стереографическая проекция)"},
        { "IDK_STEM_SELECT_PROJECTION_SUB_STEREO_KEY", KeyEvent.VK_S },
        { "IDS_STEM_BINNING_SUB_TITLE", "Интервалы" },//Bins
        { "IDS_STEM_BINNING_SUB_INFO", "Задайте граничные точки для разделения выбранного непрерывного поля по интервалам"},//Enter cut points
        { "IDS_STEM_BINNING_SUB_SELECTED_FIELD_LABEL", "Выбранное поле:" }, //Selected field
        { "IDS_STEM_BINNING_SUB_RADIO_GROUP_LABEL", "Используемый способ:" },//Method to use:
        { "IDS_STEM_BINNING_SUB_AUTO_BIN", "Автоматическое разделение на интервалы" }, //Automatic binning
        { "IDK_STEM_BINNING_SUB_AUTO_BIN_KEY", KeyEvent.VK_A },
        { "IDS_STEM_BINNING_SUB_MANUAL_BIN", "Задаваемые вручную граничные точки" },//Manual cut points
        { "IDK_STEM_BINNING_SUB_MANUAL_BIN_KEY", KeyEvent.VK_M },
        { "IDS_STEM_BINNING_SUB_CUT_TABLE", "Граничные точки" },//Cut points
        { "IDS_STEM_BINNING_SUB_AUTO_BIN_VALUE", "Автоматически" },//Automatic
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_TITLE", "Ассоциация карты и данных" },//Map Association
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_LABEL", "Ассоциация" }, //Association
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_DATA_LABEL", "Источник:"},//Source:
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_DATA_LABEL_KEY", KeyEvent.VK_D },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_MAP_LABEL", "Карта:" }, //Map:
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_MAP_LABEL_KEY", KeyEvent.VK_M },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_BY_KEY", "Значения ключей" }, //Key Value
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_BY_KEY_KEY", KeyEvent.getExtendedKeyCodeForChar('П') },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE", "Координаты" }, //Coordinates
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS", "Система координат:" },//Coordinate system:
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS_KEY", KeyEvent.VK_S },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_WKID", "WKID:" }, //WKID
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_WKID_KEY", KeyEvent.getExtendedKeyCodeForChar('М') },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_NAME", "Имя:" }, //Name:
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_NAME_KEY", KeyEvent.VK_N },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_KEY_PANEL_TITLE", "Выбрать ключи" },//Select key pairs
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_DATASET_LABEL", "Поля набора данных" },//Dataset Fields
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_DATASET_LABEL_KEY", KeyEvent.VK_F },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_DATA_KEY_LABEL", "Ключи данных:" },//Data Key:
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_DATA_KEY_LABEL_KEY", KeyEvent.VK_A },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_MAP_KEY_LABEL", "Доступные ключи карты:" },//Map Key Available:
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_MAP_KEY_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('В') },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_SELECT_MAP_KEY_LABEL", "Ключ карты:"},//Map Key:
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_SELECT_MAP_KEY_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_X", "X (долгота):" },   //Longitude
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_X_KEY", KeyEvent.getExtendedKeyCodeForChar('И') },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Y", "Y (широта):" },   //Latitude
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Y_KEY", KeyEvent.VK_Y },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Z", "Z:" }, //Z
        { "IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Z_KEY", KeyEvent.VK_Z },
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS_VALUES", new String[] {"Долгота и широта", "Простые X и Y", "Задайте известный ID", "Задайте имя системы координат"} },//Longitude and latitude,Simple X and Y,Specify known ID,Specify coordinate name
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_TABLE_HEADER", new String[] {"Ключ данных", "Ключ карты"} },//Data key,Map key
        { "IDS_STEM_DATA_MAP_ASSOC_SUB_SAME_VAR_ERROR", "Координаты X, Y и Z должны использовать разные поля"},

        { "IDS_STEM_ASSOC_DISPLAY_KEY", "Ключ:" },//Key:
        { "IDS_STEM_VALIDATE_KEYS_SUB_TITLE", "Проверить ключи" },//Validate Key Pairs
        { "IDS_STEM_VALIDATE_KEYS_SUB_DATA_LABEL", "Ключ данных:" },//Data Key
        { "IDK_STEM_VALIDATE_KEYS_SUB_DATA_LABEL_KEY", KeyEvent.VK_D }, 
        { "IDS_STEM_VALIDATE_KEYS_SUB_MAP_LABEL", "Ключ карты:" },//Map Key
        { "IDK_STEM_VALIDATE_KEYS_SUB_MAP_LABEL_KEY", KeyEvent.VK_M }, 
        { "IDS_STEM_VALIDATE_KEYS_SUB_RESULT", "Результаты проверки" },//Validation Results
        { "IDK_STEM_VALIDATE_KEYS_SUB_RESULT_KEY", KeyEvent.getExtendedKeyCodeForChar('В') }, 
        { "IDS_STEM_VALIDATE_KEYS_NUM_DATA_KEYS", "Ключи данных:" },//Data Keys:
        { "IDS_STEM_VALIDATE_KEYS_NUM_MAP_KEYS", "Ключи карты:" },  //map Keys:
        { "IDS_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE", "Запись без соответствий:" },//Nonmatching value:
        { "IDK_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, 
        { "IDS_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE_HEADER", new String[] {"Значения ключей данных", "Сопоставить"} },//Data key values,Match
        { "IDS_STEM_VALIDATE_KEYS_SUB_DATA_SOURCE_LABEL", "Источник:" },//Source:
        { "IDS_STEM_VALIDATE_KEYS_SUB_MAP_SOURCE_LABEL", "Карта:" },//Map:
        { "IDS_STEM_VALIDATE_KEYS_SUB_KEY_NAME_LABEL", "Имя ключа:" },//Key Name:
        { "IDS_STEM_VALIDATE_KEYS_SUB_NUM_KEYS_LABEL", "Число значений:"},//Number of values:
        { "IDS_STEM_VALIDATE_KEYS_SUB_MATCH_LABEL", "Значения с соответствиями:" },//Values with matches:
        { "IDS_STEM_VALIDATE_KEYS_SUB_UN_MATCH_LABEL", "Значения без соответствий:" },//Values without matches:
        { "IDS_STEM_VALIDATE_KEYS_TOO_MANY_UNMATCHED", "Существует много несовпадающих значений ключей, продолжить проверку?" }, //There are too many unmatched key values.  Continue verification?
        { "IDS_STEM_MAP_SERVICE_SUB_TITLE", "Соединиться со службой карт" }, //Connect to Map Service
        { "IDS_STEM_MAP_SERVICE_SUB_MAP_URL_LABEL", "URL службы карт:" },//Map Service URL:
        { "IDK_STEM_MAP_SERVICE_SUB_MAP_URL_LABEL_KEY", KeyEvent.VK_M },
        { "IDS_STEM_MAP_SERVICE_SUB_REFRESH_BUTTON", "Обновить" },//Refresh
        { "IDK_STEM_MAP_SERVICE_SUB_REFRESH_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
        { "IDS_STEM_MAP_SERVICE_SUB_ALL_MAPS_LABEL", "Доступные карты:" },//Maps Available:
        { "IDK_STEM_MAP_SERVICE_SUB_ALL_MAPS_LABEL_KEY", KeyEvent.VK_A },
        { "IDS_STEM_MAP_SERVICE_SUB_ALL_MAPS_ROOT", "Карты" }, //Maps
        { "IDS_STEM_MAP_SERVICE_SUB_MAP_INFO_LABEL", "Информация:" },//Map Information
        { "IDK_STEM_MAP_SERVICE_SUB_MAP_INFO_LABEL_KEY", KeyEvent.VK_I },
        { "IDS_STP_SETTING_INFO", "Выберите параметры для построения модели и ее вывода" },//Select settings to create the model and model output
        { "IDS_STP_SETTING_PANLE_LABEL", "Выберите элемент:" },//Select item
        { "IDK_STP_SETTING_PANLE_LABEL_KEY", KeyEvent.VK_S },
        { "IDS_STP_SETTING_TIME_INTERVAL_TITLE", "Интервалы времени" }, //Time Intervals
        { "IDS_STP_SETTING_TIME_INTERVAL_INFO", "Параметры для установки интервала времени и агрегации в течение времени" },//Settings for time interval and aggregation over time
        { "IDS_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_LABEL", "Выбранные поля времени:" },//Time fields selected:
        { "IDK_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_LABEL_KEY", KeyEvent.VK_S }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_HEADER", new String[] {"Источник", "Поле времени", "Интервальная"} },//Source,Time field,Interval
        { "IDS_STP_SETTING_TIME_INTERVAL_AGGREGATION_PANEL_TITLE", "Агрегация" },//Aggregation
        { "IDS_STP_SETTING_TIME_INTERVAL_FF_TABLE_LABEL", "Пользовательские параметры для заданных полей:" },
        { "IDK_STP_SETTING_TIME_INTERVAL_FF_TABLE_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_FF_TABLE_HEADER", new String[] {"Служба", "Поле", "Агрегация"} }, //Service,Field,Aggregation
        { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_INFO", "Параметры по умолчанию:" },//Default Settings
        { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_CONT", "Количественная:" },   //quantitative:
        { "IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO", "Интервал времени:" },//Time interval:
        { "IDK_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_VALUES", new String[] {"", "Годы", "Кварталы", "Месяцы", "Недели", "Дни", "Часы", "Мин.", "Секунды", "Длительность в часах", "Длительность в минутах", "Длительность в секундах", "Периоды"} }, //,Years,Quarters,Months,Weeks,Days,Hours,Mins,Seconds,Duration in hours,Duration in minutes,Duration in seconds,Periods
        { "IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_PERIOD", new String[] {"Периоды"} }, //Periods
        { "IDS_STP_SETTING_TIME_INTERVAL_START_VALUE", "Начальное значение:" },//Start Value:
        { "IDK_STP_SETTING_TIME_INTERVAL_START_VALUE_KEY", KeyEvent.getExtendedKeyCodeForChar('В') }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_INCREMENT_BY", "Изменение на:" },//Increment By:
        { "IDK_STP_SETTING_TIME_INTERVAL_INCREMENT_BY_KEY", KeyEvent.VK_I }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_NUM_PER_WEEK", "Число дней в неделю:" },//Days per week:
        { "IDK_STP_SETTING_TIME_INTERVAL_NUM_PER_WEEK_KEY", KeyEvent.VK_N }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO", "Неделя начинается с:" },//Week begins on:
        { "IDK_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO_KEY", KeyEvent.getExtendedKeyCodeForChar('М') }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO_VALUES", new String[] {"воскресенье", "Понедельник", "Вторник", "Среда", "Четверг", "пятница", "Суббота"} },//Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday
        { "IDS_STP_SETTING_TIME_INTERVAL_NUM_HOURS_DAY", "Число часов в день:" },//Hours per day:
        { "IDK_STP_SETTING_TIME_INTERVAL_NUM_HOURS_DAY_KEY", KeyEvent.VK_H }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_DAY_BEGIN_HOUR", "День начинается с часа:" },//Day begins on hour:
        { "IDK_STP_SETTING_TIME_INTERVAL_DAY_BEGIN_HOUR_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_INFO", "У каждого источника данных с циклическими полями должно быть одинаковое количество полей.  " +
                 "Циклические поля должны определяться от максимальной единицы времени до минимальной (например, сначала дни, затем часы и затем минуты)" },

        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TABLE_HEADER", new String[] {"Источник", "Поле"} },
        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_TABLE_HAS_TIME_VAR", new String[] {"Да", "Нет"} }, //yes,no

        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TITLE", "Первое циклическое поле" },//First cyclic field
        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TABLE_LABEL", "Первые циклические поля:" },//First cyclic fields:
        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_LENGTH", "Первая циклическая длина:" },//First cycle length:
        { "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_LENGTH_KEY", KeyEvent.VK_L }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_INCREMENT_VALUE", "Шаг:" },  //Increment Value:
        { "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_INCREMENT_VALUE_KEY", KeyEvent.VK_I }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_TITLE", "Второе циклическое поле" },//Second Cyclic Field
        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_TABLE_HEADER", new String[] {"Источник", "Поле"} },
        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_TABLE_LABEL", "Вторые циклические поля:" },//Second cyclic fields:
        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_LENGTH", "Вторая циклическая длина:" },//Second cycle length:
        { "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_LENGTH_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_START_VALUE", "Второе начальное значение:" },//Second start value:
        { "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_START_VALUE_KEY", KeyEvent.VK_E }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_TITLE", "Третье циклическое поле" },//Third cyclic field
        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_TABLE_LABEL", "Третьи циклические поля:" },//Third cyclic fields:
        { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_CYCLE_START_VALUE", "Третье начальное значение:" },//Third start value:
        { "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_CYCLE_START_VALUE_KEY", KeyEvent.VK_S }, 
        { "IDS_STP_SETTING_AGGREGATION_TITLE", "Агрегация" },//Aggregation
        { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_CONT_VALUES", new String[] {"Среднее", "Медиана", "Сумма"} },//Mean,Median,Sum

        { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL", "Номинальные:" },//Nominal:
        { "IDK_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL_KEY", KeyEvent.VK_N }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL_VALUES", new String[] {"Мода", "Первая", "Последняя"} },//Mode,First,Last
        { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL", "Порядковая:" },//ordinal:
        { "IDK_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, 
        { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL_VALUES", new String[] {"Медиана", "Мода", "Наибольшее", "Наименьшее"} },//Median,Mode,Greatest, Least
        { "IDS_STP_SETTING_OUTPUT_TITLE", "Вывод" },//Output
        { "IDS_STP_SETTING_OUTPUT_INFO", "Параметры вывода." },//Output Settings.
        { "IDS_STP_SETTING_OUTPUT_SPATIAL_PANEL_TITLE", "Карты" },//Map
        { "IDS_STP_SETTING_OUTPUT_SPATIAL_TARGET_CHECK", "Целевые поля" },//Target Fields
        { "IDK_STP_SETTING_OUTPUT_SPATIAL_TARGET_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, 
        { "IDS_STP_SETTING_OUTPUT_SPATIAL_CORREL_CHECK", "Корреляция" },//Correlation
        { "IDK_STP_SETTING_OUTPUT_SPATIAL_CORREL_CHECK_KEY", KeyEvent.VK_S }, 
        { "IDS_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_CHECK", "Кластеры" },//Clusters
        { "IDK_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_CHECK_KEY", KeyEvent.VK_S }, 
        { "IDS_STP_SETTING_OUTPUT_SPATIAL_THRESHOLD_SPINNER", "Порог сходства положения:" },//Location Similarity Threshold:
        { "IDK_STP_SETTING_OUTPUT_SPATIAL_THRESHOLD_SPINNER_KEY", KeyEvent.VK_L }, 
        { "IDS_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_SPINNER", "Укажите максимальное количество кластеров:" },//Specify the maximum number of clusters:
        { "IDK_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_SPINNER_KEY", KeyEvent.VK_M }, 
        { "IDS_STP_SETTING_OUTPUT_SAVE_PANEL_TITLE", "Сохранить" },//Save
        { "IDS_STP_SETTING_OUTPUT_SAVE_XML_CHECK", "Сохранить XML для модели" },//Save XML for the model
        { "IDK_STP_SETTING_OUTPUT_SAVE_XML_CHECK_KEY", KeyEvent.VK_S },
        { "IDS_STP_SETTING_OUTPUT_SAVE_XML_FILED", "Файл:" },//File:
        { "IDK_STP_SETTING_OUTPUT_SAVE_XML_FILED_KEY", KeyEvent.VK_F }, 
        { "IDS_STP_SETTING_OUTPUT_SAVE_XML_BUTTON", "Обзор..." },//Browse...
        { "IDK_STP_SETTING_OUTPUT_SAVE_XML_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('Н') }, 
        { "IDS_STP_SETTING_OUTPUT_SAVE_MAP_CHECK", "Сохранить карту и данные контекста как спецификацию карты" },//save Map and Context Data as a Map Specification
        { "IDK_STP_SETTING_OUTPUT_SAVE_MAP_CHECK_KEY", KeyEvent.VK_M },
        { "IDS_STP_SETTING_OUTPUT_SAVE_MAP_FIELD", "Файл:" },//File:
        { "IDK_STP_SETTING_OUTPUT_SAVE_MAP_FIELD_KEY", KeyEvent.VK_I },
        { "IDS_STP_SETTING_OUTPUT_SAVE_MAP_BUTTON", "Обзор..." },//Browse
        { "IDK_STP_SETTING_OUTPUT_SAVE_MAP_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
        { "IDS_STP_SETTING_OUTPUT_SAVE_COPY_MAP", "Скопировать все карты и файлы в спецификацию" },//Copy Maps and file into the specification
        { "IDK_STP_SETTING_OUTPUT_SAVE_COPY_MAP_KEY", KeyEvent.VK_S },
        { "IDS_STP_SETTING_OUTPUT_MODEL_PANEL_TITLE", "Таблицы оценки моделей и диаграммы" },//Model Evaluation Tables and Charts
        { "IDS_STP_SETTING_OUTPUT_MODEL_SPEC_CHECK", "Спецификации моделей" },//Model Specification
        { "IDK_STP_SETTING_OUTPUT_MODEL_SPEC_CHECK_KEY", KeyEvent.VK_M }, 
        { "IDS_STP_SETTING_OUTPUT_MODEL_TEMPORAL_CHECK", "Сводка временной информации" },//Temporal Case Summary
        { "IDK_STP_SETTING_OUTPUT_MODEL_TEMPORAL_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') }, 
        { "IDS_STP_SETTING_OUTPUT_LOC_SUMMARY_CHECK", "Сводка положений" },//Location Summary
        { "IDK_STP_SETTING_OUTPUT_LOC_SUMMARY_CHECK_KEY", KeyEvent.VK_L }, 
        { "IDS_STP_SETTING_OUTPUT_MODEL_QUALITY_CHECK", "Качество модели" },//Model Quality
        { "IDK_STP_SETTING_OUTPUT_MODEL_QUALITY_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, 
        { "IDS_STP_SETTING_OUTPUT_MODEL_TEST_EFFECT_CHECK", "Критерий воздействия в структуре средних" },//Criterion of Effect in Mean Structure
        { "IDK_STP_SETTING_OUTPUT_MODEL_TEST_EFFECT_CHECK_KEY", KeyEvent.VK_E }, 
        { "IDS_STP_SETTING_OUTPUT_MODEL_MEAN_STRUC_CHECK", "Структура средних для коэффициентов модели" },//Mean Structure for Model Coefficients
        { "IDK_STP_SETTING_OUTPUT_MODEL_MEAN_STRUC_CHECK_KEY", KeyEvent.VK_S }, 
        { "IDS_STP_SETTING_OUTPUT_MODEL_AUTOREGR_CHECK", "Коэффициента авторегрессии" },//Autoregression Coefficients
        { "IDK_STP_SETTING_OUTPUT_MODEL_AUTOREGR_CHECK_KEY", KeyEvent.VK_A }, 
        { "IDS_STP_SETTING_OUTPUT_MODEL_TEST_SPATIAL_CHECK", "Критерии пространственной ковариации" },//Test of Spatial Covariation
        { "IDK_STP_SETTING_OUTPUT_MODEL_TEST_SPATIAL_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, 
        { "IDS_STP_SETTING_OUTPUT_MODEL_PARAM_CHECK", "Параметрическая пространственная ковариация" },//Parameterized Spatial Covariation
        { "IDK_STP_SETTING_OUTPUT_MODEL_PARAM_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') }, 
        { "IDS_STP_SETTING_MODEL_OPTION_TITLE", "Параметры модели" },//Model Parameters
        { "IDS_STP_SETTING_MODEL_OPTION_INFO", "Параметры для установки интервала времени и агрегации в течение времени" },//Parameters for setting interval and aggregation
        { "IDS_STP_SETTING_MODEL_OPTION_SETTING_TITLE", "Параметры модели" },//Model Parameters
        { "IDS_STP_SETTING_MODEL_OPTION_AUTO_INTERCEPT", "Автоматически включать свободный член" }, //Automatic intercept
        { "IDK_STP_SETTING_MODEL_OPTION_AUTO_INTERCEPT_KEY", KeyEvent.VK_A },
        { "IDS_STP_SETTING_MODEL_OPTION_MAX_AUTO_LAG", "Максимальный лаг авторегрессии:" },//Maximum auto regression lag:
        { "IDK_STP_SETTING_MODEL_OPTION_MAX_AUTO_LAG_KEY", KeyEvent.VK_M }, 
        { "IDS_STP_SETTING_MODEL_OPTION_CONF_INTERVAL", "Доверительный интервал:" },//Confidence interval:
        { "IDK_STP_SETTING_MODEL_OPTION_CONF_INTERVAL_KEY", KeyEvent.VK_F }, 
        { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_TITLE", "Пространственная ковариация" }, //Spatial Covariation
        { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_INFO", "Способ оценки" }, //Estimate Method
        { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM", "Параметрическое" }, //Parameterized
        { "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') }, 
        { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_EMPIRICAL", "Непараметрическое" },//Nonparameterized
        { "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_EMPIRICAL_KEY", KeyEvent.VK_E }, 
        { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_COMPUTE", "Вычислить кластер положений" },//Compute cluster of locations
        { "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_COMPUTE_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, 
        { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER", "Модель:" },//Model:
        { "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER_KEY", KeyEvent.getExtendedKeyCodeForChar('В') }, 
        { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER_VALUES", new String[] {"Экспоненциальное", "Степенная и экспоненциальная", "Нормальное"} }, //Exponential,Power and Exponential,normal
        { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_POWER", "Степень:" },//Power:
        { "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_POWER_KEY", KeyEvent.getExtendedKeyCodeForChar('Ф') }, 
        { "IDS_STP_SETTING_ADVANCED_TITLE", "Дополнительные параметры" },//Advanced Settings
        { "IDS_STP_SETTING_ADVANCED_INFO", "Параметры интервалов времени и агрегации в течение времени." },//Settings for time interval and aggregation over time.
        { "IDS_STP_SETTING_ADVANCED_DATA_PANEL_TITLE", "Отсеивание данных" },//Data trimming
        { "IDS_STP_SETTING_ADVANCED_MISSING_PERCENT", "Максимальное число наблюдений с пропущенными значениями (%):" },//Maximum missing percent:
        { "IDK_STP_SETTING_ADVANCED_MISSING_PERCENT_KEY", KeyEvent.VK_M }, 
        { "IDS_STP_SETTING_ADVANCED_SIG_LEVEL", "Уровень значимости:" },//Significance level:
        { "IDK_STP_SETTING_ADVANCED_SIG_LEVEL_KEY", KeyEvent.VK_N }, 
        { "IDS_STP_SETTING_ADVANCED_SCORING_PANEL_TITLE", "Опции оценки" },//Scoring Options
        { "IDS_STP_SETTING_ADVANCED_SCORING_INFO", "Показатель неопределенности - это процентное значение, представляющее рост неопределенности при распространении прогнозирования в будущее. Верхний и нижний предел неопределенности прогнозирования будет увеличиваться на эту процентную долю при всяком шаге в будущее." },
        { "IDS_STP_SETTING_ADVANCED_SCORING_FACTOR", "Показатель неопределенности (%):" },//Uncertainty factor(%):
        { "IDK_STP_SETTING_ADVANCED_SCORING_FACTOR_KEY", KeyEvent.getExtendedKeyCodeForChar('н') }, 
        { "IDS_STP_SETTING_SAVE_TITLE", "Сохранить" },//Save
        { "IDS_STP_SETTING_SAVE_INFO", "Параметры для сохранения новых полей и файлов" },//Save new fields and files
        { "IDS_STP_SETTING_SAVE_SCORING_TITLE", "Скоринг" },//Scoring
        { "IDS_STP_SETTING_SAVE_SCORING_NO_SCORE", "Без скоринга" },  //No scoring
        { "IDK_STP_SETTING_SAVE_SCORING_NO_SCORE_KEY", KeyEvent.VK_N }, 
        { "IDS_STP_SETTING_SAVE_SCORING_SCORE_OPEN", "Выполнить скоринг для открытого набора данных" },//Score for the open data sources
        { "IDK_STP_SETTING_SAVE_SCORING_SCORE_OPEN_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, 
        { "IDS_STP_SETTING_SAVE_SCORING_SCORE_SPSS", "Выполнить скоринг для файла данных SPSS" },//Score for an SPSS data file
        { "IDK_STP_SETTING_SAVE_SCORING_SCORE_SPSS_KEY", KeyEvent.getExtendedKeyCodeForChar('Х') }, 
        { "IDS_STP_SETTING_SAVE_SCORING_SCORE_BROWSE", "Обзор..." }, //Browse...
        { "IDK_STP_SETTING_SAVE_SCORING_SCORE_BROWSE_KEY", KeyEvent.getExtendedKeyCodeForChar('О') }, 
        { "IDS_STP_SETTING_SAVE_SCORING_SCORE_SPSS_LABEL", "Файл:" },//File:
        { "IDK_STP_SETTING_SAVE_SCORING_SCORE_SPSS_LABEL_KEY", KeyEvent.VK_I }, 
        { "IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE", "Обзор..." },//Browse...
        { "IDK_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE_KEY", KeyEvent.VK_E }, 
        { "IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_SPSS_LABEL", "Новый файл с выполненным скорингом:" },//New file saved with scoring:
        { "IDK_STP_SETTING_SAVE_NEW_SCORING_SCORE_SPSS_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('М') }, 
        { "IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE_FILE_TITLE", "Сохранить файл" },//Save File
        { "IDS_STP_KED_SUB_TITLE", "Ядерная оценка плотности" },    
        { "IDS_STP_KDE_SUB_HELP_INFO", "Когда данные событий основаны на координатах, вы можете решить использовать плотность точек (KDE) как назначение или предиктор вместо полей данных."},
        { "IDS_STP_KDE_SUB_RADIO_GROUP_TITLE", "Использовать плотность?" },
        { "IDS_STP_KDE_SUB_USE_EXISTING", "Использовать поля данных" }, //Use existing data fields
        { "IDK_STP_KDE_SUB_USE_EXISTING_KEY", KeyEvent.VK_F },
        { "IDS_STP_KDE_SUB_CALCULATE", "Вычислить KDE для координат" }, //Calculate KDE from coordinates
        { "IDK_STP_KDE_SUB_CALCULATE_KEY", KeyEvent.getExtendedKeyCodeForChar('П') },
        { "IDS_STP_KDE_SUB_ROLE_FOR_KDE", "Роль для KDE:" },  //Role for KDE:
        { "IDK_STP_KDE_SUB_ROLE_FOR_KDE_KEY", KeyEvent.getExtendedKeyCodeForChar('О') },
        { "IDS_STP_KDE_SUB_ROLE_VALUES", new String[] {"Целевая", "Предиктор"} },  //Target,Predictor
        { "IDS_STP_KDE_SUB_TIME_FIELD", "Поле времени:" }, //Time Field:
        { "IDK_STP_KDE_SUB_TIME_FIELD_KEY", KeyEvent.getExtendedKeyCodeForChar('Д') },
        { "IDS_STP_SELECT_MAP_SUB_TITLE", "Выберите карту" },//Select a map
        { "IDS_STP_SELECT_MAP_SUB_HELP_INFO", "Пространственно-временная процедура допускает только одну карту в анализе. " +
        "В загруженной спецификации несколько карт. Выберите карту, которую нужно использовать при анализе." }, //Space-Time procedure only allows one map in the analysis. Multiple maps are in the loaded specification.  Select a map to use in the analysis.
        { "IDS_STP_SELECT_MAP_LIST_LABEL", "Выберите карту:" },//Choose map file:
        { "IDK_STP_SELECT_MAP_LIST_LABEL_KEY", KeyEvent.VK_S },
        { "IDS_STEM_GEOSPATIAL_RELATION_SUB_INCREMENT_VALUES", new String[] {"Мили", "Футы", "Километры", "Метры"} },//Miles,Feet,Kilometers,Meters
        { "IDS_STEM_MULTI_FIELD_CHOOSER_TITLE", "Средство выбора полей" }, //Field Chooser
        { "IDS_STEM_MAP_SPEC_ERROR", "Недопустимый файл спецификации карты." },//Invalid map specification file
        { "IDS_STEM_MAP_FILE_ERROR", "Недопустимый файл карты." }, //Invalid map file
        { "IDS_STEM_MAP_SETTING_SAME_FIELD", "Нельзя дважды выбирать одно и то же поле в одной строке." },//Can not select the same field twice in one row
        { "IDS_STEM_MAP_SETTING_UNMATCH_MEASUR", "Чтобы несколько полей рассматривались как одно поле, у них должен быть одинаковый уровень измерений." },
        { "IDS_STEM_OUT_OF_RANGE_VALUE", "Входное значение должно быть числом в диапазоне от %s до %s." },//The input value must be a number in the range %s to %s.
        { "IDS_STEM_EXISTING_DATA_SOURCE_ROLE", "Только у одного источника может быть роль %s.  Изменить роль %s на Исключать?" },//There is an existing data source with %s as its role. Change the role of a %s to Exclude?
        { "IDS_STEM_VALIDATE_SAME_TYPE_ERROR", "У выбранных ключей карты и данных должен быть одинаковый тип (количественный или строковый)." },
        { "IDS_STEM_MAP_SPEC_FILE_ERROR", "Файл %s более не доступен." },//File %s is no longer accessible.
        { "IDS_STEM_MAP_SPEC_DATASET_ERROR", "Набор данных %s более не доступен." },//Data source %s is no longer accessible.
        { "IDS_STP_SCORE_FILE_IN_USE_ERROR", "Файл %s уже используется." },//The file %s is already in use.
        { "IDS_STP_SCORE_FILE_ALREADY_EXIST_ERROR", "Имя файла уже существует. Выберите другое имя." },
        { "IDS_STP_TIME_INTERVAL_DETECTION_ERROR", "Не удается обнаружить инкремент для выбранного поля времени %s.  Возможно, в этом поле недостаточно интервалов, чтобы определить инкремент.  Выберите другое поле." },//Unable to determine increment for time field %s.  The field may have too few distinct date/time values to detect an increment. Try using a different field.
        { "IDS_STP_TIME_INTERVAL_UNMATCH_DATE_FORMAT_ERROR", "У полей времени должен быть одинаковый формат: оба поля - дата/время или оба поля - числовые." },//"Time fields must have matching formats: both fields date/time or both fields numeric."
     };

    /**
     * folder where the images are located
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/STEM/res/images/";

    /**
     * @return the imageFolder
     */
    public static String getImageFolder() {
        // The path is relative to the classpath root: it has no leading slash, ends with a slash,
        // and repeats this class's package folders followed by "images/". A file name can be
        // appended directly, for example
        // "com/qualara/java_client/ui/dialogs/STEM/res/images/wizardLogo.png". That form suits
        // ClassLoader.getResource. Class.getResource would instead resolve a path without a
        // leading slash relative to the calling class's package. Because it is a literal, it does
        // not follow the package if the class moves, and it is the same for every locale.
        return IMAGES_DIR;
    }

    /**
     * The returned value is the fully qualified base name of the bundle family, with no locale
     * suffix. Passing it to ResourceBundle.getBundle together with a Locale lets the standard
     * lookup choose the class for that locale. For a Russian locale, for example, it chooses the
     * class named by this string plus "_ru", which is this class. The lookup falls back toward the
     * base class when no closer match exists. The method is static and the same in every locale,
     * so code can ask for the name without first loading a bundle. If the package or base class is
     * renamed, this literal has to change with it, because nothing derives it from the class
     * itself.
     */
    public static String getDefaultResourceBundleName() {
        // The dotted form is the one ResourceBundle.getBundle expects, not a slash-separated path.
        // The lookup appends locale suffixes such as "_ru" to this exact string. A wrong package
        // segment or a changed letter case makes that lookup fail with MissingResourceException.
        return "com.qualara.java_client.ui.dialogs.STEM.res.STEMResBundle";
    }

    /**
     * ListResourceBundle calls this when a lookup first needs its data. It turns the rows into a
     * key-to-value map and answers every later getObject, getString and getStringArray call from
     * that map. Changing rows of the returned array after that point does not change the answers.
     * The values themselves are handed out as stored, so the same String[] object is shared by
     * every caller who reads that key.
     */
    @Override
    public Object[][] getContents() {
        // The static array itself is returned, not a copy, so every instance of this bundle reads
        // the same rows. Each row must hold a non-null String key and a non-null value, or
        // building the lookup fails with a NullPointerException.
        return contents;
    }

}
