package com.qualara.java_client.ui.dialogs.multiple_imputation.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Russian-locale variant of the multiple imputation dialog texts, chosen by the _ru suffix when
 * getBundle is asked for the base name below with a Russian locale. Any key missing from this
 * class is looked up in the parent bundle along the getBundle fallback chain, so a missing row
 * shows text from that parent, not an error. The class must stay public with a public no-argument
 * constructor (here the implicit one), because getBundle instantiates it by reflection. Covers two
 * dialogs: the missing-pattern analysis dialog and the imputation dialog with its variables,
 * method, constraints and output tabs.
 */
public class MultipleImputationResBundle_ru extends ListResourceBundle {
    
    private static final Object[][] contents = new Object[][]{

     /*Resource file for Analyse Pattern Dialog

    IDS_MI_AP_TITLE                   : Title for Analyse Pattern Dialog
    IDS_MI_AP_SOURCE_LIST_LABEL       : label for source list
    IDK_MI_AP_SOURCE_LIST_LABEL_KEY   : AlternateKey for above label
    IDS_MI_AP_ANALYSIS_VAR_LABEL      : label for Analysis Variables list box
    IDK_MI_AP_ANALYSIS_VAR_LABEL_KEY  : AlternateKey for above label
    IDS_MI_AP_WEIGHT_VAR_LABEL        : "Weight Variable:" label for Weight Variables list box
    IDK_MI_AP_WEIGHT_VAR_LABEL_KEY    : AlternateKey for above label
    IDS_MI_AP_OUTPUT_TITLE            : Title for Output panel
    IDS_MI_AP_SUMMARY_LABEL           : "Summary of Missing Values" label
    IDK_MI_AP_SUMMARY_LABEL_KEY       : AlternateKey for above label
    IDS_MI_AP_PATTERNS_LABEL          : "Patterns of Missing Values" label
    IDK_MI_AP_PATTERNS_LABEL_KEY      : AlternateKey for above label
    IDS_MI_AP_VARIABLE_LABEL          : "Variables with the largest number" label
    IDK_MI_AP_VARIABLE_LABEL_KEY      : AlternateKey for above label              
    IDS_MI_AP_MAX_TO_DISPLAY          : "Maximum number of variables to display label "
    IDK_MI_AP_MAX_TO_DISPLAY_KEY      : AlternateKey for above label
    IDS_MI_AP_MIN_TO_DISPLAY          : "Minimum percentage of missing values..." label
    IDK_MI_AP_MIN_TO_DISPLAY_KEY      : AlternateKey for above label
    ERR_MI_AP_ONE_TARGET_VAR_WARNING  : Warning saying "Two or more Analysis variables required"
    ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING1    : Warning asking to Enter Max Var To Display
    ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING2    : Warning saying max Var To Display should be positive integer value
    ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING3    : Warning asking to Enter Min Var Percent To Display
    ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING4    : Min should be less than 100
    

    */

    //Analyse Patterns Dialog labels
    { "IDS_MI_AP_TITLE","Анализ структур пропущенных значений"},
    { "IDS_MI_AP_SOURCE_LIST_LABEL","Переменные:"},
    { "IDK_MI_AP_SOURCE_LIST_LABEL_KEY",KeyEvent.getExtendedKeyCodeForChar('\u0412')},
    { "IDS_MI_AP_ANALYSIS_VAR_LABEL","Анализировать по переменным:"},
    { "IDK_MI_AP_ANALYSIS_VAR_LABEL_KEY",KeyEvent.VK_A},
    { "IDS_MI_AP_WEIGHT_VAR_LABEL","Веса прецедентов:"},
    { "IDK_MI_AP_WEIGHT_VAR_LABEL_KEY",KeyEvent.getExtendedKeyCodeForChar('\u041c')},
    { "IDS_MI_AP_OUTPUT_TITLE","Вывод"},
    { "IDS_MI_AP_SUMMARY_LABEL","Сводка пропущенных значений"},
    { "IDK_MI_AP_SUMMARY_LABEL_KEY",KeyEvent.getExtendedKeyCodeForChar('\u0421')},
    { "IDS_MI_AP_PATTERNS_LABEL","Структуры пропущенных значений"},
    { "IDK_MI_AP_PATTERNS_LABEL_KEY",KeyEvent.getExtendedKeyCodeForChar('\u041d')},
    { "IDS_MI_AP_VARIABLE_LABEL","Переменные с наибольшей частотой пропущенных значений"},
    { "IDK_MI_AP_VARIABLE_LABEL_KEY",KeyEvent.VK_H},                
    { "IDS_MI_AP_MAX_TO_DISPLAY","Максимальное количество показанных переменных:"},
    { "IDK_MI_AP_MAX_TO_DISPLAY_KEY",KeyEvent.getExtendedKeyCodeForChar('\u0418')},
    { "IDS_MI_AP_MIN_TO_DISPLAY","Минимальный процент пропущенных значений для вывода переменной:"},
    { "IDK_MI_AP_MIN_TO_DISPLAY_KEY",KeyEvent.getExtendedKeyCodeForChar('\u041d')},

    //Error messages
    { "ERR_MI_AP_ONE_TARGET_VAR_WARNING","Для анализа необходимо не менее двух переменных. Добавьте еще одну анализируемую переменную."},
    { "ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING1","Введите максимальное количество показанных переменных."},
    { "ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING2","Максимальное количество показанных переменных должно быть больше нуля."},
    { "ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING3","Введите минимальный показываемый процент пропуска для переменной."},
    { "ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING4","Минимальный показываемый процент пропуска для переменных должен быть меньше 100."},
    
    /*
    IDS_MI_IMPUTE_MISSING_DATA_TITLE	: Dialog Title
    IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_TITLE
    IDS_MI_IMPUTE_MISSING_METHOD_TAB_TITLE
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TAB_TITLE
    IDS_MI_IMPUTE_MISSING_OUTOUT_TAB_TITLE
    --Variables Tab-
    IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL
    IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL_KEY
    IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION
    IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION_KEY
    IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATA_LOCATION_TITLE
    IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL
    IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL_KEY
    IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL
    IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL_KEY
    IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL
    IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL_KEY
    IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON: Browse Button label
    IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON_KEY
    IDS_MI_IMPUTE_MISSING_SAVE_DIALOG_TITLE : Title of Save dialog
    IDS_MI_IMPUTE_MISSING_FILE_FILTER : Filter for the File Chooser
    IDS_MI_IMPUTE_MISSING_FILE_FILTER_EXTN : File extension for the filter
    IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1 : Message saying "Datasets containing..."
    IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2 : Message saying "text icons for data...""   
    -- Method Tab --
    IDS_MI_IMPUTE_MISSING_METHOD_IMPUTATION_TITLE		: Radio Buttons group title
    IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO		: Automatic	: Radio button
    IDK_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO_KEY 	:
    IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_MESG  		: The message describing the automatic method
    IDS_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO   		: Custom	: Radio button
    IDK_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO_KEY   	:
    
    IDS_MI_IMPUTE_MISSING_METHOD_FCS_RADIO	    		: Fully Conditional Specification : radio button		   	
    IDK_MI_IMPUTE_MISSING_METHOD_FCS_RADIO_KEY 			:
    IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG				: The message describing FCS 
    IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO			: Monotone	: Radio button
    IDK_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO_KEY 	: 
    IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_MESG			: The message describing Monotone method
    IDS_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK      	: Include Two-way interaction
    IDK_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK_KEY  	:
    IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL		: Model Type for Scale Variables label
    IDK_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL_KEY 	:
    IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_ARRARY		: Linear Regression/Predictive mean matching(PMM)
    IDS_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL	: Maximum Iterations:
    IDK_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL_KEY:
    IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL    	: Singularity Tolerance:
    IDK_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL_KEY	:
    IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_ARRARY		: Array for tolerance 
    ERR_MI_IMPUTE_MISSING_METHOD_MESG1   		: Enter a value for the maximum number of iterations.
    ERR_MI_IMPUTE_MISSING_METHOD_MESG2   		: Value has to be greater than 0.	
    //-------- Output Tab -----
    IDS_MI_IMPUTE_MISSING_OUTOUT_DISPLAY_PANEL 		: Display Panel Label
    IDS_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK        : Imputation Model check box label
    IDK_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK_KEY    :
    IDS_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK  : Descriptive Statistics check box label
    IDK_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK_KEY: 
    IDS_MI_IMPUTE_MISSING_OUTOUT_HISTORY_PANEL 		: Iteration History Panel Label
    IDS_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK  		: Create Iteration History Check Label
    IDK_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK_KEY	:
    IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL 		: New Dataset panel Label
    IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL_KEY 	:
    IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL		: New Dataset name Label
    IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL_KEY:
    IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL				: Save datafile check box Label
    IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL_KEY 		:
    IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON   	:
    IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON_KEY:
    //-----Contraints Panel------
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_PANEL 		: Panel Title 
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON		: Scan Data Button Label
    IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON_KEY	:
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON	: ReScan Data Button Label
    IDK_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON_KEY:
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK		: Max Number of Scanned cases Label
    IDK_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK_KEY	:
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL		: Max Scanned Label
    IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL_KEY	:
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL	: Variable Summary Tab Label
    IDK_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL_KEY:
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASES_SCANNED_LABEL		: Cases Scanned :
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL	: Define Constrains :
    IDK_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL_KEY : 
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK	: Exclude Variables with large missing data check label
    IDK_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK_KEY: 
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL : Maximum percent missing label
    IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL_KEY : 	   
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL		: MAximum number of cases to draw text field label
    IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL_KEY	:
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL				: MAximum number of paramters to draw text field label
    IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL_KEY			:
    IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MESSAGE         				: Message about increase in max parameter draws 
    //--------constraints Table labels--
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE 		: Variable header table header label
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_PERCENT_MISSING	: Missing Percent table header label
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MIN		: Observed Min table header label
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MAX 		: Observed Max table header label
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE_ROLE 	: Variable Role table header label
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_ROLE_ARRARY : Array for role (impute and use as predictor / impute only / use as predictor only)
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MIN : Min table header label
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MAX : Max table header label
    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_ROUNDING : Rounding table header label

    IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SUMMARY_TOOLTIP_TEXT : "text for tooltip
    ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING1 : Enter a value for the maximum percent missing
    ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING2 : Value for the max percent of missing data must be greater than 0 and less than 100
    ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING3 : Select at least one variable to impute.
    ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING4 : The low value must be smaller than high value.
    ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING5 : Enter a number greater than zero.
    ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING6 : Enter an integer greater than zero
    ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING7 : Invalid value for selected variable types
    IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS : Array for Reset Button : "Reset All tabs"  "Reset Current Tab Settings"    "Cancel Reset "
    ERR_MI_IMPUTE_MISSING_DUPLICATE_DATASET_NAME_WARNING  : Names of new datasets to be saved must be unique 
    ERR_MI_IMPUTE_MISSING_NO_FILE_WARNING1 : Please specify a file.
    ERR_MI_IMPUTE_MISSING_NO_DATASET_WARNING2 : Enter a valid new dataset name. 
    ERR_MI_IMPUTE_MISSING_DUPLICATE_FILE_PATH_WARNING : Names of new files, to be saved, must be unique
    ERR_MI_IMPUTE_MISSING_WARNING2 : Asks whether to reset all tabs or only the current tab
    */    

    //Labels for Impute Miising Data
    { "IDS_MI_IMPUTE_MISSING_DATA_TITLE","Импутировать пропущенные значения"},
    { "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_TITLE","Переменные"},
    { "IDS_MI_IMPUTE_MISSING_METHOD_TAB_TITLE","Метод"},
    { "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TAB_TITLE","Ограничения"},
    { "IDS_MI_IMPUTE_MISSING_OUTOUT_TAB_TITLE","Вывод"},
    //--------Variables Tab------------
    {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL","Переменные в модели"},
    { "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL_KEY",KeyEvent.VK_A},
    { "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION","Количество импутаций:  "},
    { "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION_KEY",KeyEvent.getExtendedKeyCodeForChar('\u0423')}, 
    { "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATA_LOCATION_TITLE", "Расположение данных обработки пропущенных значений" },
    { "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL", "Создать новый набор данных" },
    { "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0425') },
    { "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL", "Имя набора данных:" },
    { "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0422') },
    { "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL", "Сохранить в новом файле данных" },
    { "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u041d') },
    { "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON", "Обзор..." },
    { "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('\u041d') },
    { "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", "После создания набора данных, содержащего пропущенные значения, можно использовать обычные процедуры анализа SPSS Statistics, обозначенные значками, " },
    { "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", " для анализа данных. Полный список поддерживаемых процедур анализа смотрите в справке." },
    { "IDS_MI_IMPUTE_MISSING_SAVE_DIALOG_TITLE", "Импутировать пропущенные значения" },
    { "IDS_MI_IMPUTE_MISSING_FILE_FILTER", "SPSS Statistics (*.sav)" },
    { "IDS_MI_IMPUTE_MISSING_FILE_FILTER_EXTN", ".sav" },
    { "ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", "Введите количество обработок пропущенных значений." },
    { "ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", "Количество обработок пропущенных значений должно быть больше 0." },
    //--------Methods Tab------------
    {"IDS_MI_IMPUTE_MISSING_METHOD_IMPUTATION_TITLE","Метод импутации"},
    {"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO","Автоматически"},
    {"IDK_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO_KEY",KeyEvent.VK_A},
    {"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_MESG","Этот вариант автоматически выбирает метод обработки пропущенных значений на основе сканирования данных."},
    {"IDS_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO","Настраиваемая:"},
    {"IDK_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO_KEY",KeyEvent.getExtendedKeyCodeForChar('\u0425')},
    {"IDS_MI_IMPUTE_MISSING_METHOD_FCS_RADIO","Полностью условная спецификация"},
    {"IDK_MI_IMPUTE_MISSING_METHOD_FCS_RADIO_KEY",KeyEvent.VK_F},
    {"IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG","Этот метод применим для данных с произвольной структурой пропущенных значений."},
    {"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO","Монотонный"},
    {"IDK_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO_KEY",KeyEvent.getExtendedKeyCodeForChar('\u0423')},   
    {"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_MESG","Этот метод применим, когда данные имеют монотонную структуру пропущенных значений. Следует учесть то, что порядок переменных, заданный на вкладке Переменные, будет влиять на результат. "},
    {"IDS_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK","Включение двусторонних взаимодействий в категориальные предикторы"},
    {"IDK_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK_KEY",KeyEvent.getExtendedKeyCodeForChar('\u041d')},              
    {"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL","Тип модели для количественных переменных:"},
    { "IDK_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0422')},
    {"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_ARRARY",new String[]{"Линейная регрессия","Метод согласования предсказанного среднего (PMM)"}},
    {"IDS_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL","Максимум итераций:"},
    {"IDK_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0418')},
    {"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL", "Допуск для вырожденности:"},
    {"IDK_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0421')},
    {"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_ARRARY", new String[]{"1E-007","1E-008","1E-009","1E-010","1E-011","1E-012" }},
    {"ERR_MI_IMPUTE_MISSING_METHOD_MESG1", "Введите максимальное количество итераций."},
    {"ERR_MI_IMPUTE_MISSING_METHOD_MESG2", "Максимальное количество итераций должно быть больше 0."},
     //--------Output Tab------------
    { "IDS_MI_IMPUTE_MISSING_OUTOUT_DISPLAY_PANEL","Вывести"},
    {"IDS_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK", "Модель импутации"},
    {"IDK_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0423')},
    {"IDS_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK", "Описательные статистики для переменных с импутированными значениями"},
    {"IDK_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0422')},
    {"IDS_MI_IMPUTE_MISSING_OUTOUT_HISTORY_PANEL","Хронология итераций"},
    {"IDS_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK","Создать хронологию итераций"},
    {"IDK_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0425')},
    { "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL", "Создать новый набор данных" },
    { "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0425') },
    { "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL", "Имя набора данных:" },
    { "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0422') },
    { "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL", "Сохранить в новом файле данных" },
    { "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u041d') },
    { "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON", "Обзор..." },
    { "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('\u041d') },
    //--------Constraints Tab------------
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_PANEL", "Сканировать данные для получения итогов для переменных"},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON", "Сканировать данные"},
    {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0421')},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON", "Повторно сканировать данные"},
    {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0421')},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK", "Максимальное количество сканируемых наблюдений"},
    {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0418')},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL","Наблюдения:"},
    {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0425')},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL","Сводка переменных:"},
    {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0412')},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASES_SCANNED_LABEL", "Просканировано наблюдений:"},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL", "Задать ограничения:"},
    {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0422')},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK", "Исключить переменные с большим количеством пропущенных данных"},
    {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK_KEY", KeyEvent.VK_E},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL", "Максимальный процент пропущенных:"},
    {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0423')},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL", "Максимальное количество выборок наблюдений:"},
    {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL_KEY", KeyEvent.VK_A},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL", "Максимальное количество выборок параметров:"},
    {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL_KEY", KeyEvent.getExtendedKeyCodeForChar('\u0418')},
    {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MESSAGE", "Увеличение максимального значения выборок параметров может значительно увеличить время анализа."},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE", "Переменные в модели"},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_PERCENT_MISSING", "Процент пропущенных"},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MIN", "Наблюденный минимум"},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MAX", "Наблюденный максимум"},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE_ROLE", "Роль"},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_ROLE_ARRARY",new String[]{"Импутировать и использовать как предиктор","Только импутировать","Только использовать как предиктор"}},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MIN", "Минимум"},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MAX", "Максимум"},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_ROUNDING", "Округление"},
    {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SUMMARY_TOOLTIP_TEXT", "Сканировать данные для просмотра итоговой информации"},
    {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING1", "Ввести значение для максимального процента пропущенных."},
    {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING2", "Значение максимального процента пропущенных должно быть больше 0 и меньше 100."},
    {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING3", "Выбрать переменные для заполнения."},
    {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING4", "Минимальное значение должно быть меньше максимального."},
    {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING5", "Введите число больше нуля."},
    {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING6", "Введите целое значение больше нуля."},
    {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING7", "Некорректное значение для данного типа переменной."},
    {"IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS", new String[]{"Все вкладки", "Текущая вкладка", "Отмена"}},
    {"ERR_MI_IMPUTE_MISSING_DUPLICATE_DATASET_NAME_WARNING", "Несколько имен новых наборов данных, заданных в диалоге, не могут быть одинаковыми." },
    {"ERR_MI_IMPUTE_MISSING_NO_FILE_WARNING1", "Укажите файл." },
    {"ERR_MI_IMPUTE_MISSING_NO_DATASET_WARNING2", "Укажите набор данных." },
    {"ERR_MI_IMPUTE_MISSING_DUPLICATE_FILE_PATH_WARNING", "Несколько имен новых файлов, заданных в диалоге, не могут быть одинаковыми."},
    {"ERR_MI_IMPUTE_MISSING_WARNING2", "Сбросить все вкладки в окне или только текущую вкладку?"}
    
    
};
    
    /**
     * Resource path in slash form, relative to the classpath root, not a dotted package name. It
     * ends with a slash, so a file name can be appended directly to form a full resource path.
     * Removing the trailing slash would glue the folder and file names together.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/multiple_imputation/res/images/";
    
    /** DO NOT CHANGE OR REMOVE THIS METHOD */
    public static String getImageFolder()
    {
        // Returns the same constant string on every call; nothing here depends on locale or state.
        return (IMAGES_DIR);
    }
    
    /** DO NOT CHANGE OR REMOVE THIS METHOD */
    public static String getDefaultResourceBundleName()
    {
        // This is the base name ResourceBundle.getBundle expects: dotted, fully qualified, and
        // without a locale suffix. getBundle appends suffixes such as _ru to this name when it
        // searches for a localized class. The string must name this same package and the class
        // name minus the suffix. If it drifts, the lookup fails with MissingResourceException
        // rather than falling back. The string is hard-coded, so moving or renaming the package
        // means editing it here as well.
        return ("com.qualara.java_client.ui.dialogs.multiple_imputation.res.MultipleImputationResBundle");
    }
    
    //------------- DO NOT CHANGE ANY CODE FROM HERE ONWARDS ------------
   
    public Object [][] getContents() { return contents; }
    
    //--------------DO NOT CHANGE ANY CODE TILL HERE -------------------
    
}
