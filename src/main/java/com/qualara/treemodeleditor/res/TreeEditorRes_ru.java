/*
 * Supplies the Russian-language user interface text for a tree model editor as a Java resource
 * bundle. It covers menu labels, tooltips, mnemonic key codes, icon resource paths, dialog and
 * window titles, messages and accessibility speech text. All the data sits in one static
 * two-column table of key/value pairs, which the ListResourceBundle base class reads through
 * getContents and turns into its lookup map on first use. Keys follow a suffix scheme around a
 * shared base name, so one action's label, tooltip, mnemonic and icons are found by appending
 * _TOOLTIP, _KEY, _IMAGE or _LARGEIMAGE to that name.
 */
package com.qualara.treemodeleditor.res;

import java.util.ListResourceBundle;

/**
 * Under ResourceBundle naming rules, the _ru suffix lets ResourceBundle.getBundle pick this class
 * when the requested locale's language is Russian. A key not listed here is looked up in any
 * parent bundle that getBundle links above it, and getObject throws MissingResourceException only
 * if no bundle in the chain has the key. Values are typed Object, so _KEY entries must be read
 * with getObject and cast to Integer. Calling getString on them throws ClassCastException, because
 * getString casts the value to String.
 */
public class TreeEditorRes_ru extends ListResourceBundle {
        /**
         * This is a path prefix for the _IMAGE and _LARGEIMAGE values. The trailing slash is
         * needed because file names are appended with plain concatenation. For example, IMAGES_DIR
         * + "treemap.gif" gives "com/qualara/treemodeleditor/images/treemap.gif". The path has no
         * leading slash, so it is in the form of a classpath resource name rather than a file
         * system path. Being a public static final String set to a literal, it is a compile-time
         * constant, and other classes that use it get the value inlined. After changing it, those
         * classes need recompiling. The concatenations below are also constant expressions and are
         * fixed when this class is compiled.
         */
        public final static String IMAGES_DIR = "com/qualara/treemodeleditor/images/";
        /**
         * Each row is a two-element array with the key first and the value second.
         * ListResourceBundle throws NullPointerException while building its map if any key or
         * value is null. Rows are loaded in order, so when a key appears more than once the later
         * row replaces the earlier one, and editing only the first copy has no visible effect. A
         * char literal such as 'F' widens to its character code, 70. The {0} in
         * MemoryWarningMessage is java.text.MessageFormat placeholder syntax and stays literal
         * unless the text goes through a formatter. The \n in File_Exist_Msg is a real line break.
         */
        static final Object[][] contents = {

            // menu items
            {"File_Menu", "Файл"},
            {"File_Menu_TOOLTIP", "Меню Файл"},
            {"File_Menu_KEY", new Integer('F')},

            {"View_Menu", "Вид"},
            {"View_Menu_TOOLTIP", "Меню Вид"},
            {"View_Menu_KEY", new Integer(1042)},

            {"Options_Menu", "Параметры"},
            {"Options_Menu_TOOLTIP", "Меню Параметры"},
            {"Options_Menu_KEY", new Integer(1054)},

            {"Help_Menu", "Справка"},
            {"Help_Menu_TOOLTIP", "Справка о программе"},
            {"Help_Menu_KEY", new Integer('H')},

            {"Zoom_Menu_Item", "Шкала..."},
            {"Zoom_Menu_Item_TOOLTIP", "Задать шкалу дерева"},
            {"Zoom_Menu_Item_KEY", new Integer(1061)},

            {"Node_Contents_Menu", "Содержание узла"},
            {"Node_Contents_Menu_TOOLTIP", "Задать содержание узла дерева"},
            {"Node_Contents_Menu_KEY", new Integer(1053)},

            {"Orientation_Menu", "Ориентация"},
            {"Orientation_Menu_TOOLTIP", "Задать ориентацию дерева"},
            {"Orientation_Menu_KEY", new Integer(1054)},

            {"Rules_Menu", "Правила"},
            {"Rules_Menu_TOOLTIP", "Меню Правила"},
            {"Rules_Menu_KEY", new Integer(1054)},

            {"Export_Pmml_Menu_Item", "Экспорт PMML..."},
            {"Export_Pmml_Menu_Item_TOOLTIP", "Экспортировать модель дерева как PMML"},
            {"Export_Pmml_Menu_Item_KEY", new Integer('E')},

            {"Exit_Menu_Item", "Закрыть"},
            {"Exit_Menu_Item_TOOLTIP", "Закрыть редактор"},
            {"Exit_Menu_Item_KEY", new Integer(1061)},

            {"Toolbar_Menu_Item", "Панель инструментов"},
            {"Toolbar_Menu_Item_TOOLTIP", "Показать панель инструментов"},
            {"Toolbar_Menu_Item_KEY", new Integer(1053)},

            {"Status_Bar_Menu_Item", "Строка состояния"},
            {"Status_Bar_Menu_Item_TOOLTIP", "Показать строку состояния"},
            {"Status_Bar_Menu_Item_KEY", new Integer(1057)},

            {"TreeMap_Menu_Item", "Карта дерева"},
            {"TreeMap_Menu_Item_TOOLTIP", "Открыть/закрыть окно карты дерева"},
            {"TreeMap_Menu_Item_KEY", new Integer(1044)},
            {"TreeMap_Menu_Item_IMAGE", IMAGES_DIR + "treemap.gif"},
            {"TreeMap_Menu_Item_LARGEIMAGE", IMAGES_DIR + "treemap32.gif"},

            {"SummWin_Menu_Item", "Итог"},
            {"SummWin_Menu_Item_TOOLTIP", "Открыть/закрыть окно итогов"},
            {"SummWin_Menu_Item_KEY", new Integer(1053)},
            {"SummWin_Menu_Item_IMAGE", IMAGES_DIR + "sumwin.gif"},
            {"SummWin_Menu_Item_LARGEIMAGE", IMAGES_DIR + "sumwin32.gif"},


            {"PropWin_Menu_Item", "Свойства"},
            {"PropWin_Menu_Item_TOOLTIP", "Открыть/закрыть окно свойств"},
            {"PropWin_Menu_Item_KEY", new Integer(1060)},
            {"PropWin_Menu_Item_IMAGE", IMAGES_DIR + "propwin.gif"},
            {"PropWin_Menu_Item_LARGEIMAGE", IMAGES_DIR + "propwin32.gif"},

            {"LargeIcon_Menu_Item", "Большие кнопки"},
            {"LargeIcon_Menu_Item_TOOLTIP", "Увеличить/уменьшить размер кнопок панели инструментов"},
            {"LargeIcon_Menu_Item_KEY", new Integer(1048)},


            {"Accessible_Menu_Item", "Специальная карта"},
            {"Accessible_Menu_Item_TOOLTIP", "Показать карту окна для пользователей с ограниченными зрительными возможностями"},
            {"Accessible_Menu_Item_KEY", new Integer('A')},

            {"Fit_Window_Menu_Item", "Подогнать к окну"},
            {"Fit_Window_Menu_Item_TOOLTIP", "Подогнать дерево к текущим размерам окна"},
            {"Fit_Window_Menu_Item_KEY", new Integer('F')},

            {"Percent_25_Menu_Item", "25%"},
            {"Percent_25_Menu_Item_TOOLTIP", "Шкала дерева составляет 25% от реальной величины"},
            {"Percent_25_Menu_Item_KEY", new Integer('2')},

            {"Percent_50_Menu_Item", "50%"},
            {"Percent_50_Menu_Item_TOOLTIP", "Шкала дерева составляет 50% от реальной величины"},
            {"Percent_50_Menu_Item_KEY", new Integer('5')},

            {"Percent_100_Menu_Item", "100%"},
            {"Percent_100_Menu_Item_TOOLTIP", "Шкала дерева составляет 100% от реальной величины"},
            {"Percent_100_Menu_Item_KEY", new Integer('1')},

            {"Percent_150_Menu_Item", "150%"},
            {"Percent_150_Menu_Item_TOOLTIP", "Шкала дерева составляет 150% от реальной величины"},

            {"Percent_200_Menu_Item", "200%"},
            {"Percent_200_Menu_Item_TOOLTIP", "Шкала дерева составляет 200% от реальной величины"},
            {"Percent_200_Menu_Item_KEY", new Integer('0')},

            {"Custom_Zoom_Menu_Item", "Настраиваемая:"},
            {"Custom_Zoom_Menu_Item_TOOLTIP", "Задаваемая шкала дерева"},
            {"Custom_Zoom_Menu_Item_KEY", new Integer(1061)},

            {"Table_Only_Menu_Item", "Таблица"},
            {"Table_Only_Menu_Item_TOOLTIP", "Показывать таблицы в узлах дерева"},
            {"Table_Only_Menu_Item_KEY", new Integer(1044)},
            {"Table_Only_Menu_Item_IMAGE", IMAGES_DIR + "table.gif"},
            {"Table_Only_Menu_Item_LARGEIMAGE", IMAGES_DIR + "table32.gif"},

            {"Chart_Only_Menu_Item", "Редактор диаграмм"},
            {"Chart_Only_Menu_Item_TOOLTIP", "Показывать диаграммы в узлах дерева"},
            {"Chart_Only_Menu_Item_KEY", new Integer(1061)},
            {"Chart_Only_Menu_Item_IMAGE", IMAGES_DIR + "chart.gif"},
            {"Chart_Only_Menu_Item_LARGEIMAGE", IMAGES_DIR + "chart32.gif"},

            {"Table_And_Chart_Menu_Item", "Таблица и диаграмма"},
            {"Table_And_Chart_Menu_Item_TOOLTIP", "Показывать таблицы и диаграммы в узлах дерева"},
            {"Table_And_Chart_Menu_Item_KEY", new Integer('A')},
            {"Table_And_Chart_Menu_Item_IMAGE", IMAGES_DIR + "tablechart.gif"},
            {"Table_And_Chart_Menu_Item_LARGEIMAGE", IMAGES_DIR + "tablechart32.gif"},

           {"Top_Down_Menu_Item", "Сверху вниз"},
            {"Top_Down_Menu_Item_TOOLTIP", "Ориентация сверху вниз"},
            {"Top_Down_Menu_Item_KEY", new Integer(1044)},
            {"Top_Down_Menu_Item_IMAGE", IMAGES_DIR + "topdown.gif"},
            {"Top_Down_Menu_Item_LARGEIMAGE", IMAGES_DIR + "topdown32.gif"},

            {"Left_To_Right_Menu_Item", "Слева направо"},
            {"Left_To_Right_Menu_Item_TOOLTIP", "Ориентация слева направо"},
            {"Left_To_Right_Menu_Item_KEY", new Integer(1048)},
            {"Left_To_Right_Menu_Item_IMAGE", IMAGES_DIR + "leftright.gif"},
            {"Left_To_Right_Menu_Item_LARGEIMAGE", IMAGES_DIR + "leftright32.gif"},

            {"Right_To_Left_Menu_Item", "Справа налево"},
            {"Right_To_Left_Menu_Item_TOOLTIP", "Ориентация справа налево"},
            {"Right_To_Left_Menu_Item_KEY", new Integer(1054)},
            {"Right_To_Left_Menu_Item_IMAGE", IMAGES_DIR + "rightleft.gif"},
            {"Right_To_Left_Menu_Item_LARGEIMAGE", IMAGES_DIR + "rightleft32.gif"},
            
            {"Hilite_Predicted_Menu_Item", "Выделять предсказанное"},
            {"Hilite_Predicted_Menu_Item_TOOLTIP", "Выделять предсказанное"},
            {"Hilite_Predicted_Menu_Item_KEY", new Integer('H')},

            {"Show_Legend_Menu_Item", "Легенда"},
            {"Show_Legend_Menu_Item_TOOLTIP", "Показывать легенду узла"},
            {"Show_Legend_Menu_Item_KEY", new Integer(1048)},

            {"Branch_Stats_Menu_Item", "Статистики независимых переменных"},
            {"Branch_Stats_Menu_Item_TOOLTIP", "Показывать статистики независимых переменных"},
            {"Branch_Stats_Menu_Item_KEY", new Integer(1056)},

            {"Branch_Variable_Menu_Item", "Независимые переменные"},
            {"Branch_Variable_Menu_Item_TOOLTIP", "Показывать имена независимых переменных"},
            {"Branch_Variable_Menu_Item_KEY", new Integer(1042)},

            {"Text_Ranges_Menu_Item", "Диапазоны как текст"},
            {"Text_Ranges_Menu_Item_TOOLTIP", "Переключает между выводом диапазона значений порядковых переменных в виде текста и математического выражения"},
            {"Text_Ranges_Menu_Item_KEY", new Integer(1044)},
            

            {"Pred_Ranges_Menu_Item", "Характеристики узлов"},
            {"Pred_Ranges_Menu_Item_TOOLTIP", "Показывает характеристики узлов"},
            {"Pred_Ranges_Menu_Item_KEY", new Integer(1058)},
            
            {"Help_Topics_Menu_Item", "Темы..."},
            {"Help_Topics_Menu_Item_TOOLTIP", "Просмотр тем справки"},
            {"Help_Topics_Menu_Item_KEY", new Integer(1044)},

            {"Sum_Help_Topics_Menu_Item", "Темы..."},
            {"Sum_Help_Topics_Menu_Item_TOOLTIP", "Просмотр общего окна тем справки"},
            {"Sum_Help_Topics_Menu_Item_KEY", new Integer(1044)},


            {"Table_Menu_Item", "Таблица"},
            {"Table_Menu_Item_TOOLTIP", "Таблица"},
            {"Table_Menu_Item_KEY", new Integer(1044)},
            
            {"Chart_Menu_Item", "Редактор диаграмм"},
            {"Chart_Menu_Item_TOOLTIP", "Редактор диаграмм"},
            {"Chart_Menu_Item_KEY", new Integer(1061)},
            
            {"Rules_Menu_Item", "Правила"},
            {"Rules_Menu_Item_TOOLTIP", "Правила"},
            {"Rules_Menu_Item_KEY", new Integer(1054)},

            {"Apply_Rules_Menu_Item", "Отбор наблюдений..."},
            {"Apply_Rules_Menu_Item_TOOLTIP", "Отбор наблюдений в текущем наборе данных"},
            {"Apply_Rules_Menu_Item_KEY", new Integer('F')},

            {"Export_Rules_Menu_Item", "Экспортировать...."},
            {"Export_Rules_Menu_Item_TOOLTIP", "Экспорт правил в файл"},
            {"Export_Rules_Menu_Item_KEY", new Integer('E')},

            {"SPSS_Format_Menu_Item", "SPSS Statistics"},
            {"SPSS_Format_Menu_Item_TOOLTIP", "Создать правила как синтаксис"},
            {"SPSS_Format_Menu_Item_KEY", new Integer(1057)},

            {"SQL_Format_Menu_Item", "SQL"},
            {"SQL_Format_Menu_Item_TOOLTIP", "Создавать правила в виде запроса SQL"},
            {"SQL_Format_Menu_Item_KEY", new Integer('S')},

            {"Generic_Format_Menu_Item", "Текст"},
            {"Generic_Format_Menu_Item_TOOLTIP", "Создавать правила в обычном текстовом виде"},
            {"Generic_Format_Menu_Item_KEY", new Integer(1059)},

            {"Select_Cases_Menu_Item", "Отбор наблюдений"},
            {"Select_Cases_Menu_Item_TOOLTIP", "Создает правила отбора наблюдений"},
            {"Select_Cases_Menu_Item_KEY", new Integer(1061)},

            {"Assign_Values_Menu_Item", "Присвоение значение"},
            {"Assign_Values_Menu_Item_TOOLTIP", "Создает правила для присвоения значений"},
            {"Assign_Values_Menu_Item_KEY", new Integer('A')},

            {"Use_Labels_Menu_Item", "Использовать метки"},
            {"Use_Labels_Menu_Item_TOOLTIP", "Показывать метки или значения"},
            {"Use_Labels_Menu_Item_KEY", new Integer(1048)},


        // dialogs

            {"Apply_Rules_Var_Name", "Имя переменной:"},
            {"Apply_Rules_Var_Name_KEY", new Integer(1042)},

            {"Apply_Rules_Help_Text", "Введите ниже имя новой переменной отбора"},

            {"Export_Rules_Syntax", "Синтаксис"},

            {"Export_Rules_For_Node", "Правила экспорта для узла (узлов): "},

            {"Export_Rules_Type", "Тип"},

            {"Export_Rules_Name", "Имя:"},
            {"Export_Rules_Name_KEY", new Integer(1053)},

            {"Percent_Label", "Процент:"},

            {"Insert_Filter_Var", "filter_$"},

            {"Export_Rules_OK_Action", "OK"},
            {"Export_Rules_OK_Action_TOOLTIP", "Правила экспорта"},

            {"Export_Rules_Cancel_Action", "Отмена"},
            {"Export_Rules_Cancel_Action_TOOLTIP", "Отмена"},

            {"Export_Rules_Help_Action", "Справка"},
            {"Export_Rules_Help_Action_TOOLTIP", "Справка"},

            {"Export_Rules_Browse_Action", "Обзор..."},
            {"Export_Rules_Browse_Action_TOOLTIP", "Обзор для задания файла вывода"},
            {"Export_Rules_Browse_Action_KEY", new Integer(1053)},

            {"Export_Rules_Spss_Action", "SPSS Statistics"},
            {"Export_Rules_Spss_Action_TOOLTIP", "Создать синтаксис"},
            {"Export_Rules_Spss_Action_KEY", new Integer(1057)},

            {"Export_Rules_Sql_Action", "SQL"},
            {"Export_Rules_Sql_Action_TOOLTIP", "Создать запрос SQL"},
            {"Export_Rules_Sql_Action_KEY", new Integer('S')},

            {"Export_Rules_Generic_Action", "Текст"},
            {"Export_Rules_Generic_Action_TOOLTIP", "Создать правила в текстовом виде"},
            {"Export_Rules_Generic_Action_KEY", new Integer(1059)},

            {"Export_Rules_Use_Labels_Action", "Использовать метки"},
            {"Export_Rules_Use_Labels_Action_TOOLTIP", "Использовать метки переменных и значений для обычных текстовых правил"},
            {"Export_Rules_Use_Labels_Action_KEY", new Integer(1053)},

            {"Export_Rules_Select_Cases_Action", "Отбор наблюдений"},
            {"Export_Rules_Select_Cases_Action_TOOLTIP", ""},
            {"Export_Rules_Select_Cases_Action_KEY", new Integer(1061)},

            {"Export_Rules_Assign_Values_Action", "Присвоение наблюдениям предсказанных значений"},
            {"Export_Rules_Assign_Values_Action_TOOLTIP", ""},
            {"Export_Rules_Assign_Values_Action_KEY", new Integer(1060)},

            {"Export_Rules_Include_Surrogates_Action", "Включить суррогаты"},
            {"Export_Rules_Include_Surrogates_Action_TOOLTIP", ""},
            {"Export_Rules_Include_Surrogates_Action_KEY", new Integer(1056)},

            {"Scale_Dlg_Ok_Action", "OK"},
            {"Scale_Dlg_Ok_Action_TOOLTIP", "Применить установки и закрыть"},

            {"Scale_Dlg_Apply_Action", "Применить"},
            {"Scale_Dlg_Apply_Action_TOOLTIP", "Применить шкалу"},

            {"Scale_Dlg_Help_Action", "Справка"},
            {"Scale_Dlg_Help_Action_TOOLTIP", "Справка"},

            {"Palette_Apply_Action", "Применить"},
            {"Palette_Apply_Action_KEY", new Integer('A')},
            {"Palette_Apply_Action_TOOLTIP", "Применить изменения палитры"},

            {"Palette_Close_Action", "Закрыть"},
            {"Palette_Close_Action_TOOLTIP", "Закрыть окно палитры"},

            {"Palette_Cancel_Action", "Отмена"},
            {"Palette_Cancel_Action_KEY", new Integer(1061)},
            {"Palette_Cancel_Action_TOOLTIP", "Отменить все изменения палитры"},

            {"Palette_Help_Action", "Справка"},
            {"Palette_Help_Action_KEY", new Integer('H')},
            {"Palette_Help_Action_TOOLTIP", "Справка по палитре"},

            {"TreeMap_Window_Title", "Карта дерева"},
            {"Summary_Window_Title", "Узел"},
            {"Summary_Plural_Window_Title", "Узлы"},
            {"Apply_Rules_Dlg_Title", "Отбирать наблюдения"},
            {"Export_Rules_Dlg_Title", "Экспортировать правила"},
            {"File_Name_Title", "Выбор выходного файла"},
            {"Scale_Dialog_Title", "Шкалы"},

            {"File_Browse_Save", "Сохранить"},
            {"File_Browse_Title", "Сохранить правила в файле"},
            {"File_Exist_Title", "Файл существует"},
            {"Enter_Scale_Title", "Ввести значение шкалы"},

            {"Palette_Win_Title", "Свойства"},
            {"Colors_Tab_Title", "Цвет"},
            {"Text_Tab_Title", "Текст"},
            {"Nodes_Tab_Title", "Диаграммы узлов"},

            {"ACCESSIBLE_WINDOW_TITLE", "Карта дерева для пользователей с ограниченными зрительными возможностями"},
            {"Save", "Сохранить"},
            {"Filter_Feedback", "Ваши данные были отфильтрованы на основе выделенного узла (узлов)"},
            {"Feedback_Title", "Правило успешно применено"},
            {"Editor_Title", "Редактор дерева"},
            {"Invalid_File_Name", "Недопустимое имя файла"},
            {"Missing_File_Name", "Пропущенное имя файла"},
            {"File_Write_Error", "Ошибка при создании файла"},
            {"File_Exist_Msg", "Этот файл уже существует. \nЗаменить существующий файл?"},
            {"Invalid_Custom_Scale", "Недопустимое значение шкалы. Введите целое число от 10 до 200"},
            {"MemoryWarningMessage", "Шкала дерева слишком велика.  Значение шкалы в окне вывода будет установлено равным {0}%."},
            {"MemoryWarningTitle", "Предупреждение о нехватке памяти"},

            // Color  Chooser
            {"Toolbar_Sample_Char", "A"},
            {"Toolbar_Format_Fill_Color", "Цвет фона"},
            {"NodeTextColor", "Цвет текста в узлах"},
            {"LinkTextColor", "Цвет ветви"},
            {"Toolbar_Format_Node_Color", "Цвет фона в узлах"},
            {"ToolBar_Format_Font_Size", "Размер шрифта в дереве"},
            {"ToolBar_Format_Zoom_Factor", "Шкала"},

            {"ColorRadioButtonBlack", "Черный"},
            {"ColorRadioButtonWhite", "Белый"},
            {"ColorRadioButtonNone", "Прозрачный"},
            {"ColorRadioButtonRed_SPEECH", "Красный="},
            {"ColorRadioButtonGreen_SPEECH", "Зеленый="},
            {"ColorRadioButtonBlue_SPEECH", "Синий="},
            {"PDColorChooserTitleKey", "Выберите цвет"},
            {"ColorWellPanelReset", "Сброс"},
            {"ColorWellPanelReset_KEY", new Integer(1054)},
            {"ColorWellPanelEdit", "Правка"},
            {"ColorPaletteBorderPrompt", "Границы"},
            {"ColorPaletteBorderPrompt_KEY", new Integer(1054)},
           {"ColorPaletteBranchPrompt", "Ветви"},
           {"ColorPaletteBranchPrompt_KEY", new Integer(1053)},
            {"ColorPaletteNodeFillPrompt", "Фон узла"},
            {"ColorPaletteNodeFillPrompt_KEY", new Integer(1053)},
           {"ColorPalettePredCatPrompt","Предсказанная категория"},
           {"ColorPalettePredCatPrompt_KEY",new Integer(1060)},
           {"ColorPaletteBkndFillPrompt", "Фон дерева"},
            {"ColorPaletteBkndFillPrompt_KEY", new Integer(1053)},
            {"ColorWellPanelEdit_KEY", new Integer('E')},
            {"ColorPaletteBranch_SPEECH", "Задает цвет соединений между узлами"},
            {"ColorPaletteBorder_SPEECH", "Задает цвет границы узлов"},
            {"ColorPaletteNodes_SPEECH", "Задает цвет фона узлов"},
            {"ColorPalettePredCat_SPEECH", "Подсвечивает предсказанную категорию"},
            {"ColorPaletteBknd_SPEECH", "Задает цвет фона дерева"},
            // Text Size/Style Chooser
            {"TextPaletteFont", "Шрифт"},
            {"TextPaletteFont_KEY", new Integer('F')},
            {"TextPaletteSize", "Объем"},
            {"TextPaletteSize_KEY" , new Integer(1057)},
            {"TextPaletteStyle", "Стиль"},
            {"TextPaletteStyle_KEY", new Integer('Y')},
            {"TextPaletteFace", "Имя"},
            {"TextPaletteSize", "Объем"},
            {"TextPaletteStyle", "Стиль"},
            {"TextPaletteNormal", "Нормальный"},
            {"TextPaletteBold", "Полужирный"},
            {"TextPaletteItalics", "Курсив"},
            {"TextPaletteBoldItalics", "Полужирный курсив"},
            {"TextPalettePrecision", "Десятичные знаки"},
            {"TextPalettePrecision_KEY", new Integer(1058)},
            {"TextPaletteNodes", "Текст в узле"},
            {"TextPaletteNodes_KEY", new Integer(1053)},
            {"TextPaletteLinks", "Текст в ветви"},
            {"TextPaletteLinks_KEY", new Integer(1054)},
            {"TextSpeechStyle_SPEECH", "Задайте стиль текста. Текущий стиль: "},
            {"TextSpeechFont_SPEECH", "Задайте шрифт текста. Текущий шрифт: "},
            {"TextSpeechSize_SPEECH", "Задайте размер текста. Текущий размер: "},
            {"TextPaletteNodes_SPEECH", "Задать цвет текста в узлах"},
            {"TextPaletteLinks_SPEECH", "Задать цвет текста вне узлов"},
            // Nodes panel labels
            {"NodesTabCatLabel", "Категории"},
            {"NodesTabCatLabel_KEY", new Integer(1049)},
            {"NodesTabAverage", "Среднее"},

            {"Show_Children", "Показывать дочерние узлы"},
            {"Hide_Children", "Скрывать дочерние узлы"}

        };

        /**
         * ListResourceBundle calls this the first time any key is requested from this bundle
         * object, or when its keys are listed. It copies the pairs into its own hash map and
         * answers every later lookup from that map. Changes made to the array after that point are
         * therefore not seen by lookups on the same bundle instance.
         */
        @Override
        public Object[][] getContents(){
            // Returns the shared static array itself rather than a copy, so every instance of this
            // bundle reads the same rows.
            return contents;
        }
}
