/*
 * Supplies the Russian-language labels, dialog titles, warning texts, combo-box item lists and
 * mnemonic key codes for the statistics dialogs for nonlinear regression, probit analysis,
 * multinomial logistic regression, two-stage least squares, weight estimation and linear
 * regression. The data is one static table of key/value rows, and ListResourceBundle turns it into
 * a lookup table. When ResourceBundle.getBundle is asked for the base name returned by
 * getDefaultResourceBundleName with a Russian locale, it picks this class by the "_ru" suffix and
 * calls getContents to fill its lookup. Dialog code then reads entries by key through getString,
 * getStringArray or getObject. The static getImageFolder helper gives the class-path prefix used
 * to load dialog images.
 */
package com.qualara.java_client.ui.dialogs.pro_stats.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ProStatsResBundle_ru - a ListResourceBundle subclass for Pro Statistics related modules localized text 
 * Language: Russian 
**/
public class ProStatsResBundle_ru extends ListResourceBundle{
    private static final Object[][] contents = {
                /**
                ** NonLinear regression related text
                **/
				//NonLinear dialog related
				{"IDS_NONLINEAR_REGRESSION_SOURCE_LIST_LABEL" , " "},
				{"IDK_NONLINEAR_REGRESSION_SOURCE_LIST_LABEL_KEY" , 35},
				{"IDS_NONLINEAR_REGRESSION" , "Нелинейная регрессия"},	
				{"IDS_NONLINEAR_PARAMETERS_3DOT" , "Параметры..."},	
				{"IDK_NONLINEAR_PARAMETERS_3DOT_KEY" , 65},
				{"IDS_NONLINEAR_DEPENDENT_COLON" , "Зависимая переменная:"},	
				{"IDK_NONLINEAR_DEPENDENT_COLON_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},
				{"IDS_NONLINEAR_MODEL_EXP_COLON" , "Выражение, задающее модель:"},	
				{"IDK_NONLINEAR_MODEL_EXP_COLON_KEY" , KeyEvent.getExtendedKeyCodeForChar(1059)},	
				{"IDS_NONLINEAR_MODEL_FUNCTIONS_COLON" , "Функции:"},	
				{"IDK_NONLINEAR_MODEL_FUNCTIONS_COLON_KEY" , 70},
    
                //Syntax Text
				{"IDS_NONLINEAR_REGRESSION_SYNTAX_TITLE" , "Нелинейная регрессия"},
    
                //Constants
				{"IDS_NONLINEAR_LOSS_SOURCE_LIST_LABEL" , " "},
				{"IDK_NONLINEAR_LOSS_SOURCE_LIST_LABEL_KEY" , 35},
				{"IDS_NONLINEAR_LOSS_3DOT" , "Функция потерь..."},	
				{"IDK_NONLINEAR_LOSS_3DOT_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},
    
				{"IDS_NONLINEAR_CONSTRAINTS_3DOT" , "Ограничения..."},	
				{"IDK_NONLINEAR_CONSTRAINTS_3DOT_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},
    
                //Parameter constraints dialog text
				{"IDS_NONLINEAR_PARAM_CONS_TITLE" , "Нелинейная регрессия: Ограничения на параметры"},	
				{"IDS_NONLINEAR_PARAM_CONS_PARAMETERS_COLON" , "Параметры:"},	
				{"IDK_NONLINEAR_PARAM_CONS_PARAMETERS_COLON_KEY" , KeyEvent.getExtendedKeyCodeForChar(1060)},	
				{"IDS_NONLINEAR_PARAM_CONS_UNCONSTRAINED_RADIO" , "Без ограничений"},	
				{"IDK_NONLINEAR_PARAM_CONS_UNCONSTRAINED_RADIO_KEY" , KeyEvent.getExtendedKeyCodeForChar(1085)},	
				{"IDS_NONLINEAR_PARAM_CONS_DEFINE_CONS_RADIO" , "Задать ограничения параметров:"},	
				{"IDK_NONLINEAR_PARAM_CONS_DEFINE_CONS_RADIO_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},
				{"ERR_NO_PARAM_INVOLVED_WARNING" , "В заданном ограничении нет ни одного параметра."},	
				{"ERR_NOT_DEFINED_PARAM_WARNING" , "Заданное не является параметром."},
    
                //Save Dialog text
				{"IDS_NONLINEAR_SAVE_TITLE" , "Нелинейная регрессия: Сохранить новые переменные"},	
				{"IDS_NONLINEAR_SAVE_PREDICTED_CHECK" , "Предсказанные значения"},	
				{"IDK_NONLINEAR_SAVE_PREDICTED_CHECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1060)},
    
				{"IDS_NONLINEAR_SAVE_RESIDUALS_CHECK" , "Остатки"},	
				{"IDK_NONLINEAR_SAVE_RESIDUALS_CHECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},
    
				{"IDS_NONLINEAR_SAVE_DERIVATIVES_CHECK" , "Производные"},	
				{"IDK_NONLINEAR_SAVE_DERIVATIVES_CHECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},
                
				{"IDS_NONLINEAR_SAVE_LOSS_CHECK" , "Значения функции потерь"},
				{"IDK_NONLINEAR_SAVE_LOSS_CHECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},
    
                //Options Dialog text
				{"IDS_NONLINEAR_OPTIONS_TITLE" , "Нелинейная регрессия: Параметры"},
				{"IDS_NONLINEAR_OPTIONS_BOOTSTRAP_CHECK" , "Бутстреп оценки стандартной ошибки"},
				{"IDK_NONLINEAR_OPTIONS_BOOTSTRAP_CHECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
    
				{"IDS_NONLINEAR_OPTIONS_EST_METHOD" , "Метод оценивания"},
				{"IDS_NONLINEAR_OPTIONS_SEQ_PROGRA_RADIO" , "Последовательное квадратичное программирование"},
				{"IDK_NONLINEAR_OPTIONS_SEQ_PROGRA_RADIO_KEY" , KeyEvent.getExtendedKeyCodeForChar(1057)},
    
				{"IDS_NONLINEAR_OPTIONS_LEVEN_MARQ_RADIO" , "Левенберга-Марквардта"},
				{"IDK_NONLINEAR_OPTIONS_LEVEN_MARQ_RADIO_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},
    
				{"IDS_NONLINEAR_OPTIONS_SEQ_PROGRA" , "Последовательное Q программирование"},
				{"IDS_NONLINEAR_OPTIONS_LEVEN_MARQ" , "Левенберга-Марквардта"},
    
				{"IDS_NONLINEAR_OPTIONS_SEQ_MAX_ITER_COLON_LABEL" , "Максимум итераций:"},
				{"IDK_NONLINEAR_OPTIONS_SEQ_MAX_ITER_COLON_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1059)},
				{"IDS_NONLINEAR_OPTIONS_STEP_LIMIT_COLON_LABEL" , "Ограничение шага:"},
				{"IDK_NONLINEAR_OPTIONS_STEP_LIMIT_COLON_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1044)},
				{"IDS_NONLINEAR_OPTIONS_OPT_TOL_COLON_LABEL" , "Точность поиска экстремума:"},
				{"IDK_NONLINEAR_OPTIONS_OPT_TOL_COLON_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},
				{"IDS_NONLINEAR_OPTIONS_FUNCT_PREC_COLON_LABEL" , "Точность функции:"},
				{"IDK_NONLINEAR_OPTIONS_FUNCT_PREC_COLON_LABEL_KEY" , 70},
				{"IDS_NONLINEAR_OPTIONS_INFINITE_STEP_COLON_LABEL" , "Бесконечный шаг:"},
				{"IDK_NONLINEAR_OPTIONS_INFINITE_STEP_COLON_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1056)},
    
				{"IDS_NONLINEAR_OPTIONS_LEVEN_MAX_ITER_COLON_LABEL" , "Максимум итераций:"},
				{"IDK_NONLINEAR_OPTIONS_LEVEN_MAX_ITER_COLON_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},
				{"IDS_NONLINEAR_OPTIONS_SUM_SQR_COLON_LABEL" , "Сходимость суммы квадратов:"},
				{"IDK_NONLINEAR_OPTIONS_SUM_SQR_COLON_LABEL_KEY" , 81},
				{"IDS_NONLINEAR_OPTIONS_PARAM_CONV_COLON_LABEL" , "Сходимость параметров:"},
				{"IDK_NONLINEAR_OPTIONS_PARAM_CONV_COLON_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},
    
                //Categories for combo boxes
				{"IDS_NONLINEAR_OPTIONS_SSC+1" , "1E-2"},
				{"IDS_NONLINEAR_OPTIONS_SSC+2" , "1E-3"},
				{"IDS_NONLINEAR_OPTIONS_SSC+3" , "1E-4"},
				{"IDS_NONLINEAR_OPTIONS_SSC+4" , "1E-5"},
				{"IDS_NONLINEAR_OPTIONS_SSC+5" , "1E-6"},
				{"IDS_NONLINEAR_OPTIONS_SSC+6" , "1E-7"},
				{"IDS_NONLINEAR_OPTIONS_SSC+7" , "1E-8"},
				{"IDS_NONLINEAR_OPTIONS_SSC+8" , "1E-9"},
				{"IDS_NONLINEAR_OPTIONS_SSC+9" , "1E-10"},
				{"IDS_NONLINEAR_OPTIONS_SSC+10" , "Отключить"},
    
                {"IDS_NONLINEAR_OPTIONS_PARC+1" , "1E-2"},
				{"IDS_NONLINEAR_OPTIONS_PARC+2" , "1E-3"},
				{"IDS_NONLINEAR_OPTIONS_PARC+3" , "1E-4"},
				{"IDS_NONLINEAR_OPTIONS_PARC+4" , "1E-5"},
				{"IDS_NONLINEAR_OPTIONS_PARC+5" , "1E-6"},
				{"IDS_NONLINEAR_OPTIONS_PARC+6" , "1E-7"},
				{"IDS_NONLINEAR_OPTIONS_PARC+7" , "1E-8"},
				{"IDS_NONLINEAR_OPTIONS_PARC+8" , "1E-9"},
				{"IDS_NONLINEAR_OPTIONS_PARC+9" , "1E-10"},
				{"IDS_NONLINEAR_OPTIONS_PARC+10" , "Отключить"},
    
                {"IDS_NONLINEAR_OPTIONS_OPT+1" , "По умолчанию"},
				{"IDS_NONLINEAR_OPTIONS_OPT+2" , "1"},
				{"IDS_NONLINEAR_OPTIONS_OPT+3" ,  "1E-1"},
				{"IDS_NONLINEAR_OPTIONS_OPT+4" , "1E-2"},
				{"IDS_NONLINEAR_OPTIONS_OPT+5" , "1E-3"},
				{"IDS_NONLINEAR_OPTIONS_OPT+6" , "1E-4"},
				{"IDS_NONLINEAR_OPTIONS_OPT+7" , "1E-5"},
				{"IDS_NONLINEAR_OPTIONS_OPT+8" , "1E-6"},
				{"IDS_NONLINEAR_OPTIONS_OPT+9" , "1E-7"},
				{"IDS_NONLINEAR_OPTIONS_OPT+10" , "1E-8"},
				{"IDS_NONLINEAR_OPTIONS_OPT+11" , "1E-9"},
				{"IDS_NONLINEAR_OPTIONS_OPT+12" , "1E-10"},
				{"IDS_NONLINEAR_OPTIONS_OPT+13" , "1E-11"},
				{"IDS_NONLINEAR_OPTIONS_OPT+14" , "1E-12"},
				{"IDS_NONLINEAR_OPTIONS_OPT+15" , "1E-13"},
				{"IDS_NONLINEAR_OPTIONS_OPT+16" , "1E-14"},
				{"IDS_NONLINEAR_OPTIONS_OPT+17" , "1E-15"},
    
                {"IDS_NONLINEAR_OPTIONS_FUN+1" , "По умолчанию"},
				{"IDS_NONLINEAR_OPTIONS_FUN+2" , "1E-1"},
				{"IDS_NONLINEAR_OPTIONS_FUN+3" ,  "1E-2"},
				{"IDS_NONLINEAR_OPTIONS_FUN+4" , "1E-3"},
				{"IDS_NONLINEAR_OPTIONS_FUN+5" , "1E-4"},
				{"IDS_NONLINEAR_OPTIONS_FUN+6" , "1E-5"},
				{"IDS_NONLINEAR_OPTIONS_FUN+7" , "1E-6"},
				{"IDS_NONLINEAR_OPTIONS_FUN+8" , "1E-7"},
				{"IDS_NONLINEAR_OPTIONS_FUN+9" , "1E-8"},
				{"IDS_NONLINEAR_OPTIONS_FUN+10" , "1E-9"},
				{"IDS_NONLINEAR_OPTIONS_FUN+11" , "1E-10"},
				{"IDS_NONLINEAR_OPTIONS_FUN+12" , "1E-11"},
				{"IDS_NONLINEAR_OPTIONS_FUN+13" , "1E-12"},
				{"IDS_NONLINEAR_OPTIONS_FUN+14" , "1E-13"},
				{"IDS_NONLINEAR_OPTIONS_FUN+15" , "1E-14"},
				{"IDS_NONLINEAR_OPTIONS_FUN+16" , "1E-15"},
    			{"IDS_NONLINEAR_OPTIONS_FUN+17" , "Отключить"},																																									
				{"IDS_NONLINEAR_OPTIONS_ISTEP+1" , "1E+20"},
				{"IDS_NONLINEAR_OPTIONS_ISTEP+2" ,  "1E+19"},
				{"IDS_NONLINEAR_OPTIONS_ISTEP+3" , "1E+18"},
				{"IDS_NONLINEAR_OPTIONS_ISTEP+4" , "1E+17"},
				{"IDS_NONLINEAR_OPTIONS_ISTEP+5" , "1E+16"},
				{"IDS_NONLINEAR_OPTIONS_ISTEP+6" , "1E+15"},
				{"IDS_NONLINEAR_OPTIONS_ISTEP+7" , "1E+14"},
				{"IDS_NONLINEAR_OPTIONS_ISTEP+8" , "1E+13"},
				{"IDS_NONLINEAR_OPTIONS_ISTEP+9" , "1E+12"},
				{"IDS_NONLINEAR_OPTIONS_ISTEP+10" , "1E+11"},
				{"IDS_NONLINEAR_OPTIONS_ISTEP+11" , "1E+10"},
    
                //For parameters dialog
				{"IDS_NONLINEAR_PARAM_TITLE" , "Нелинейная регрессия: Параметры"},
				{"IDS_NONLINEAR_PARAM_NAME_COLON" , "Имя:  "},
				{"IDK_NONLINEAR_PARAM_NAME_COLON_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
				{"IDS_NONLINEAR_PARAM_VALUE_COLON" , "Начальное значение:"},
				{"IDK_NONLINEAR_PARAM_VALUE_COLON_KEY" , KeyEvent.getExtendedKeyCodeForChar(1057)},
				{"IDS_NONLINEAR_PARAM_USE_START_VALUE_PREV_ANA_CHECK" , "Взять начальные значения из предыдущего анализа"},
				{"IDK_NONLINEAR_PARAM_USE_START_VALUE_PREV_ANA_CHECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1085)},
				{"ERR_NONLINEAR_PARAM_DELETE_CONS_OPTION" , "Удалить ограничения, включающие этот параметр?"},
				{"ERR_NONLINEAR_PARAM_DELETE_LOSS_OPTION" , "Данный параметр используется в пользовательской функции потерь. Удалить эту функцию?"},
				{"ERR_NONLINEAR_PARAM_NAME_INVALID" , "Недопустимое имя параметра."},
    
                //For Loss function Dialog
				{"IDS_NONLINEAR_LOSS_TITLE" , "Нелинейная регрессия: Функция потерь"},
				{"IDS_NONLINEAR_LOSS_PARAMETERS_COLON" , "Параметры:"},
				{"IDK_NONLINEAR_LOSS_PARAMETERS_COLON_KEY" , KeyEvent.getExtendedKeyCodeForChar(1060)},
				{"IDS_NONLINEAR_LOSS_SUM_SQRD_RES_RADIO" , "Сумма квадратов остатков"},
				{"IDK_NONLINEAR_LOSS_SUM_SQRD_RES_RADIO_KEY" , KeyEvent.getExtendedKeyCodeForChar(1057)},
				{"IDS_NONLINEAR_LOSS_FUNCTION_COLON_RADIO" , "Пользовательская функция потерь:"},
				{"IDK_NONLINEAR_LOSS_FUNCTION_COLON_RADIO_KEY" , KeyEvent.getExtendedKeyCodeForChar(1085)},
				{"IDS_NONLINEAR_LOSS_FUNCTIONS_COLON" , "Функции:"},
				{"IDK_NONLINEAR_LOSS_FUNCTIONS_COLON_KEY" , 70},
				{"ERR_NONLINEAR_USE_SEQUENTIAL_QUA_PROG_OPTION" , "Вы задали ограничения для параметров или функцию потерь. Эти параметры нельзя использовать с задаваемым по умолчанию алгоритмом Левенберга-Марквардта. Использовать вместо него последовательный алгоритм квадратичного программирования?"},
				{"ERR_NONLINEAR_DUPLICATE_NAME" , "Это имя повторяет имя другой создаваемой переменной."},
				{"ERR_NONLINEAR_PARAM_CHANGES_PENDING" , "Изменения отложены."},
    
                /**
                ** End of NonLinear dialog related text
                **/
    
                /**
                ** Probit Dialog and option dialog related text
                **/
				{"IDS_PROBIT_RES_FREQ" , "Частота отклика:"},
				{"IDK_PROBIT_RES_FREQ_KEY" , KeyEvent.getExtendedKeyCodeForChar(1057)},
				{"IDS_PROBIT_TOTAL" , "Число испытуемых:"},						
				{"IDK_PROBIT_TOTAL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1044)},	
				{"IDS_PROBIT_FACTOR" , "Фактор:"},								
				{"IDK_PROBIT_FACTOR_KEY" , 70},								
				{"IDS_PROBIT_DEFINE" , "Задать диапазон..."},						
				{"IDK_PROBIT_DEFINE_KEY" , 69},								
				{"IDS_PROBIT_COVARIATE" , "Ковариаты:"},							
				{"IDK_PROBIT_COVARIATE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},	
				{"IDS_PROBIT_TRANSFORM" , "Преобразование:"},						
				{"IDK_PROBIT_TRANSFORM_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},	
				{"IDS_PROBIT_PROBIT" , "Пробит"},									
				{"IDK_PROBIT_PROBIT_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},	
				{"IDS_PROBIT_LOGIT" , "Логит"},									
				{"IDK_PROBIT_LOGIT_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},	
				{"IDS_PROBIT_MODEL" , "Модель"},									
				{"IDS_PROBIT_ANALYSIS" , "Пробит анализ"},							
    
				{"IDS_PROBIT_MODEL_VALUES" , new String [] {"Нет", "Десятичный логарифм", "Натуральный логарифм"}},
    
				{"IDS_PROBIT_DEFINE_RANGE" , "Пробит анализ: Задать диапазон"},	
				{"IDS_PROBIT_OPT_TITLE" , "Пробит анализ: Параметры"},	
    
				{"IDS_PROBIT_STATISTICS" , "Статистика"},
				{"IDS_PROBIT_NATURAL_RESPONSE" , "Естественная доля откликов"},
				{"IDS_PROBIT_CRITERIA" , "Критерии"},
				{"IDS_PROBIT_FREQUECIES" , "Частоты"},
				{"IDK_PROBIT_FREQUECIES_KEY" , 70},
				{"IDS_PROBIT_MEDIAN" , "Относительная медианная эффективность"},
				{"IDK_PROBIT_MEDIAN_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},
				{"IDS_PROBIT_PARALLELISM" , "Критерий параллельности"},
				{"IDK_PROBIT_PARALLELISM_KEY" , KeyEvent.getExtendedKeyCodeForChar(1060)},
				{"IDS_PROBIT_FIDUCIAL" , "Фидуциальные доверительные интервалы"},			
				{"IDK_PROBIT_FIDUCIAL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},	
				{"IDS_PROBIT_SIGNIFICANCE" , "Значимость при поправке на неоднородность:"},			
				{"IDK_PROBIT_SIGNIFICANCE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},	
				{"IDS_PROBIT_NONE" , "Нет"},									
				{"IDK_PROBIT_NONE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},	
				{"IDS_PROBIT_CAL_DATA" , "Оценить по данным"},						
				{"IDK_PROBIT_CAL_DATA_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},	
				{"IDS_PROBIT_VALUE" , "Значение:"},								
				{"IDK_PROBIT_VALUE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1042)},	
				{"IDS_PROBIT_MAX_ITERATIONS" , "Максимум итераций:"},				
				{"IDK_PROBIT_MAX_ITERATIONS_KEY" , KeyEvent.getExtendedKeyCodeForChar(1059)},	
				{"IDS_PROBIT_STEP_LIMIT" , "Ограничение шага:"},					
				{"IDK_PROBIT_STEP_LIMIT_KEY" , KeyEvent.getExtendedKeyCodeForChar(1057)},	
				{"IDS_PROBIT_OPTIMALITY" , "Точность поиска экстремума:"},			
				{"IDK_PROBIT_OPTIMALITY_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},		
    
				{"IDS_PROBIT_OPT_TOLERANCE_VALUES" , new String []{"По умолчанию", "1", "1E-1",
				"1E-2", "1E-3", "1E-4", "1E-5", "1E-6", "1E-7", "1E-8", "1E-9", "1E-10", "1E-11",
                            "1E-12", "1E-13", "1E-14", "1E-15"}},
    
				// NewSourceList related text
				{"IDS_PROBIT_SOURCE_LABEL" , ""},
				{"IDK_PROBIT_SOURCE_LABEL_KEY" , 35},
    
                /**
				**  End of PROBIT analysis specific strings 
				**/
    
                /**
				** Start of multinomial regression specific strings
				**/
				// Multinomial logistic regression title 
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_TITLE" , "Полиномиальная логистическая регрессия"},
				// SourceList related text
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_SOURCE_LIST_LABEL" , ""},
				{"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_SOURCE_LIST_LABEL_KEY" , 35},
    
				// Common texts
				{"IDS_CRITERIA_3DOT" , "Критерии..."},
				{"IDK_CRITERIA_3DOT_KEY" , 69},
    
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_SAVE_3DOT" , "Сохранить..."},
				{"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_SAVE_3DOT_KEY" , KeyEvent.getExtendedKeyCodeForChar(1042)},
    
				{"IDS_DEPENDENT" , "Зависимая переменная:"},
				{"IDK_DEPENDENT_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},
    
				{"IDS_REFERENCE_CATEGORY_3DOT" , "Опорная категория..."},
				{"IDK_REFERENCE_CATEGORY_3DOT_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
    
				{"IDS_REFERENCE_CATEGORY_LAST" , "Последняя"},
				{"IDS_REFERENCE_CATEGORY_FIRST" , "Первая"},
				{"IDS_REFERENCE_CATEGORY_CUSTOM" , "Настраиваемая:"},
    
    
				{"IDS_FACTORS" , "Фактор(ы):"},
				{"IDK_FACTORS_KEY" , 70},
				{"IDK_COVARIATE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},
    
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_COVARIATE" , "Ковариаты:"},
				{"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_COVARIATE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},
    
				// For Model dialog		
    
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_TITLE" , "Полиномиальная логистическая регрессия: Модель"},
    
				{"IDS_SPECIFY_MODEL" , "Задать модель"},
				{"IDS_MAIN_EFFECTS" , "Главные эффекты"},
				{"IDK_MAIN_EFFECTS_KEY" , KeyEvent.getExtendedKeyCodeForChar(1059)},
    
				{"IDS_FULL_FACTORIAL" , "Полная факторная"},
				{"IDK_FULL_FACTORIAL_KEY" , 65},
    
				{"IDS_CUSTOM_STEPWISE" , "Настраиваемая/шаговая"},
				{"IDK_CUSTOM_STEPWISE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},
    
				{"IDS_FACTORS_AND_COVARIATES" , "Факторы и ковариаты:"},
				{"IDK_FACTORS_AND_COVARIATES_KEY" , 70},
    
				// Build Terms related
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS" , "Создать члены"},
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION1" , "Взаимодействие"},
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION2" , "Главные эффекты"},
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION3" , "Все 2-факторные"},
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION4" , "Все 3-факторные"},
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION5" , "Все 4-факторные"},
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION6" , "Все 5-факторные"},
    
				// Source List Related Text
    
				{"IDS_FORCED_ENTRY_TERMS" , "Принудительное включение:"},
				{"IDK_FORCED_ENTRY_TERMS_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},
    
				{"IDS_STEPWISE_TERMS" , "Отбор:"},
				{"IDK_STEPWISE_TERMS_KEY" , KeyEvent.getExtendedKeyCodeForChar(1057)},
    
				{"IDS_STEPWISE_METHOD" , "Метод отбора:"},
				{"IDK_STEPWISE_METHOD_KEY" , KeyEvent.getExtendedKeyCodeForChar(1052)},
				{"IDS_STEPWISE_METHOD_OPTION1" , "Включение"},
				{"IDS_STEPWISE_METHOD_OPTION2" , "Последовательное удаление"},
				{"IDS_STEPWISE_METHOD_OPTION3" , "Прямой шаговый"},
				{"IDS_STEPWISE_METHOD_OPTION4" , "Обратный шаговый"},
    
				// Intercept in the model related
    
				{"IDS_INSTERCEPT_IN_MODEL" , "Включить в модель свободный член"},
				{"IDK_INSTERCEPT_IN_MODEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
    
				// For Messages
				{"ERR_UNIQUE_TERMS_ERROR" , "Один или несколько добавляемых членов уже указаны в другом месте модели. Все члены, введенные для принудительного ввода и поэтапного выполнения, должны быть уникальными."},	
    
                /** Model dialog text ends **/
    
    
                /**  Statistics dialog related */	
    
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_STATISTICS_TITLE" , "Полиномиальная логистическая регрессия: Статистики"},
    
				{"IDS_CASE_PROCESSING_SUMMARY" , "Сводный отчет обработки наблюдений"},
				{"IDK_CASE_PROCESSING_SUMMARY_KEY" , KeyEvent.getExtendedKeyCodeForChar(1057)},
				{"IDS_MULTINOMIAL_LOGISTIC_MODEL" , "Модель"},
				{"IDS_PSEUDO_R_SQUARE" , "Псевдо R-квадрат"},
				{"IDK_PSEUDO_R_SQUARE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1060)},
    
				{"IDS_STEP_SUMMARY" , "Сводка по шагам"},
				{"IDK_STEP_SUMMARY_KEY" , KeyEvent.getExtendedKeyCodeForChar(1059)},
    
				{"IDS_MODEL_FITTING_INFORMATION" , "Подгонка модели"},
				{"IDK_MODEL_FITTING_INFORMATION_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},
    
				{"IDS_INFORMATION_CRITERIA" , "Информационные критерии"},
				{"IDK_INFORMATION_CRITERIA_KEY" , KeyEvent.getExtendedKeyCodeForChar(1056)},
    
				{"IDS_CELL_PROBABLITIES" , "Вероятности в ячейках"},
				{"IDK_CELL_PROBABLITIES_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
    
				{"IDS_CLASSIFICATION_TABLE" , "Таблица классификации"},
				{"IDK_CLASSIFICATION_TABLE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1044)},
    
				{"IDS_GOODNESS_OF_FIT" , "Согласие модели"},
				{"IDK_GOODNESS_OF_FIT_KEY" , KeyEvent.getExtendedKeyCodeForChar(1049)},
    
				{"IDS_MONOTONICITY_MEASURE" , "Меры монотонности"},
				{"IDK_MONOTONICITY_MEASURE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},
    
				{"IDS_MULTINOMIAL_LOGISTIC_PARAMETERS" , "Анализ важности независимых переменных"},
				{"IDS_PARAMETER_ESTIMATES" , "Оценки"},
				{"IDK_PARAMETER_ESTIMATES_KEY" , 69},
    
				{"IDS_LIKELIHOOD_RATIO_TESTS" , "Критерии отношения правдоподобия"},
				{"IDK_LIKELIHOOD_RATIO_TESTS_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},
    
				{"IDS_ASMPTOTIC_CORRELATIONS" , "Асимптотические корреляции"},
				{"IDK_ASMPTOTIC_CORRELATIONS_KEY" , 65},
    
				{"IDS_ASMPTOTIC_COVARIANCES" , "Асимптотические ковариации"},
				{"IDK_ASMPTOTIC_COVARIANCES_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},
    
				{"IDS_PARAMETER_CONFIDENCE_INTERVAL" , "Доверительный интервал (%):"},
				{"IDK_PARAMETER_CONFIDENCE_INTERVAL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
    
				{"IDS_DEFINE_SUBPOPULATIONS" , "Задать подгруппы"},
				{"IDS_PATTERNS_BY_FACTORS" , "Ковариационные структуры задаются факторами и ковариатами"},
				{"IDK_PATTERNS_BY_FACTORS_KEY" , 70},
    
				{"IDS_PATTERNS_BY_GIVEN_LIST" , "Ковариационные структуры задаются приведенным ниже списком переменных"},
				{"IDK_PATTERNS_BY_GIVEN_LIST_KEY" , KeyEvent.getExtendedKeyCodeForChar(1042)},
				{"IDS_SUBPOPULATIONS" , "Подсовокупности:"},
				{"IDK_SUBPOPULATIONS_KEY" , KeyEvent.getExtendedKeyCodeForChar(1085)},
    
                /** Statistics Dialog ends **/
    
    
                /** Criteria Dialog related */
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_TITLE" , "Полиномиальная логистическая регрессия: Критерии сходимости"},
    
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_ITERATIONS" , "Итерации"},
    
				{"IDS_MAXIMUM_ITERATIONS" , "Максимум итераций:"},
				{"IDK_MAXIMUM_ITERATIONS_KEY" , KeyEvent.getExtendedKeyCodeForChar(1059)},
    
				{"IDS_MAXIMUM_STEP_HALVING" , "Максимум делений шага на 2:"},
				{"IDK_MAXIMUM_STEP_HALVING_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},
    
				{"IDS_LOG_LIKELIHOOD_CONVERGENCE" , "Сходимость функции логарифмического правдоподобия:"},
				{"IDK_LOG_LIKELIHOOD_CONVERGENCE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},
    
				{"IDS_PARAMETER_CONVERGENCE" , "Сходимость параметров:"},
				{"IDK_PARAMETER_CONVERGENCE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1060)},
    
				{"IDS_ITERATION_HISTORY" , "Выводить хронологию итераций каждые"},
				{"IDK_ITERATION_HISTORY_KEY" , 72},
    
				{"IDS_ITERATION_HISTORY_STEPS" , "шага(ов)"},
    
				{"IDS_CHECK_DATA_POINT_SEPARATION" , "Проверять разделение точек данных, начиная с итерации"},
				{"IDK_CHECK_DATA_POINT_SEPARATION_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},
    
				{"IDS_CHECK_DATA_POINT_SEPARATION_ITERATION" , "и далее"},
    
				{"IDS_DELTA" , "Дельта:"},
				{"IDK_DELTA_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},
    
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_SINGULARITY_TOLERANCE" , "Допуск для вырожденности:"},
				{"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_SINGULARITY_TOLERANCE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1057)},
    
				{"IDK_SINGULARITY_TOLERANCE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1057)},
    
				{"ERR_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_OUT_OF_RANGE" , "Значение в текстовом окне находится вне диапазона."},	
    			//Criterial dialog ends
    
    
				//Option Dialog related
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_OPTIONS_TITLE" , "Полиномиальная логистическая регрессия: Параметры"},
    
				{"IDS_DISPERSION_SCALE" ,  "Шкала дисперсии"},
				{"IDS_SCALE" ,  "Шкала:"},
    
				{"IDK_SCALE_KEY" ,  KeyEvent.getExtendedKeyCodeForChar(1048)},
    
				{"IDS_SCALE_OPTION_NONE" ,  "Нет"},
				{"IDS_SCALE_OPTION_USER_DEFINED" ,  "Заданный пользователем"},
				{"IDS_SCALE_OPTION_PEARSON" ,  "Пирсона"},
				{"IDS_SCALE_OPTION_DEVIANCE" ,  "Отклонение"},
				{"IDS_SCALE_VALUE" , "Значение:"},
				{"IDK_SCALE_VALUE_KEY" ,  KeyEvent.getExtendedKeyCodeForChar(1042)},
				{"IDS_STEPWISE_OPTIONS" ,  "Критерии шагового отбора"},
				{"IDS_CONTRAINT_ENTRY" , "Иерархические ограничения при включении и удалении эффектов"},
				{"IDK_CONTRAINT_ENTRY_KEY" , 72},
				{"IDS_COVARIATES_LIKE_FACTORS" , "Рассматривать ковариаты как факторы при определении иерархии"},
				{"IDK_COVARIATES_LIKE_FACTORS_KEY" , KeyEvent.getExtendedKeyCodeForChar(1044)},
				{"IDS_FACTORIAL_TERMS" , "Учитывать только факторы при определении иерархии, все ковариаты включаются одновременно"},
				{"IDK_FACTORIAL_TERMS_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},
				{"IDS_COVARIATE_EFFECTS" , "В рамках эффектов ковариатов учитывать только факторы при определении иерархии"},
				{"IDK_COVARIATE_EFFECTS_KEY" , KeyEvent.getExtendedKeyCodeForChar(1052)},
				{"IDS_ENTRY_PROBABLITY" , "Вероятность включения:"},
				{"IDK_ENTRY_PROBABLITY_KEY" , 69},
				{"IDS_ENTRY_TEST" , "Критерий включения:"},
				{"IDK_ENTRY_TEST_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
				{"IDS_ENTRY_TEST_OPTION1" , "Отношение правдоподобия"},
				{"IDS_ENTRY_TEST_OPTION2" , "Значение"},
				{"IDS_REMOVAL_PROBABLITY" , "Вероятность удаления:"},
				{"IDK_REMOVAL_PROBABLITY_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},
				{"IDS_REMOVAL_TEST" , "Критерий удаления:"},
				{"IDK_REMOVAL_TEST_KEY" , KeyEvent.getExtendedKeyCodeForChar(1057)},
				{"IDS_REMOVAL_TEST_OPTION1" , "Отношение правдоподобия"},
				{"IDS_REMOVAL_TEST_OPTION2" , "Вальд"},
				{"IDS_MINIMUM_STEPPED_EFFECTS" , "Минимальное число эффектов в модели (для обратных методов)"},
				{"IDK_MINIMUM_STEPPED_EFFECTS_KEY" , KeyEvent.getExtendedKeyCodeForChar(1059)},
				{"IDS_MAXIMUM_STEPPED_EFFECTS" , "Максимальное число эффектов в модели (для прямых методов)"},
				{"IDK_MAXIMUM_STEPPED_EFFECTS_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},
    
                //Save Dialog text
    
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_SAVE_TITLE" , "Полиномиальная логистическая регрессия: Сохранить"},
    
				{"IDS_SAVED_VARIABLES" , "Сохраняемые переменные"},
    
				{"IDS_ESTIMATED_RESPONSE_PROBABLITIES" , "Оцененные вероятности отклика"},
				{"IDK_ESTIMATED_RESPONSE_PROBABLITIES_KEY" , 69},
    
				{"IDS_PREDICTED_CATEGORY" , "Предсказанная категория"},
				{"IDK_PREDICTED_CATEGORY_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},
    
				{"IDS_PREDICTED_CATEGORY_PROBABILITY" , "Вероятность предсказанной категории"},
				{"IDK_PREDICTED_CATEGORY_PROBABILITY_KEY" , KeyEvent.getExtendedKeyCodeForChar(1060)},
    
				{"IDS_ACTUAL_CATEGORY_PROBABILITY" , "Вероятность действительной категории"},
				{"IDK_ACTUAL_CATEGORY_PROBABILITY_KEY" , 65},
    
				{"IDS_EXPORT_TO_XML_FILE" , "Экспортировать информацию о модели в формате XML"},
				{"IDS_BROWSE" , "Обзор..."},
				{"IDK_BROWSE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
				{"IDS_INCLUDE_COVARIANCE_MATRIX" , "Включить матрицу ковариаций"},
				{"IDK_INCLUDE_COVARIANCE_MATRIX_KEY" , KeyEvent.getExtendedKeyCodeForChar(1056)},
    
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_FILE_CHOOSER_TITLE" , "Мультиномиальная логистическая регрессия: Сохранить в файл"},
				{"IDS_FILE_SAVE" , "Сохранить"},
				{"IDS_XML_FILE_FILTER" , "Язык XML (*.xml)"},
				{"IDS_XML_FILE_FILTER_EXTENSION" , ".xml"},
				{"ERR_DIR_MISSING" , "Каталог %s не существует. Создать его?"},
				{"ERR_FILE_OVERWRITE" , "Файл %s уже существует.\nХотите ли вы его заменить?"},
    
    			/**  Reference Category Dialog related 
    
    			***/
				{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_REFERENCE_CATEGORY_TITLE" , "Мультиномиальная логистическая регрессия: Опорная категория"},
				{"IDS_REFERENCE_CATEGORY" , "Опорная категория"},
				{"IDS_FIRST_CATEGORY" , "Первая категория"},
				{"IDK_FIRST_CATEGORY_KEY" , 70},
				{"IDS_LAST_CATEGORY" , "Последняя категория"},
				{"IDK_LAST_CATEGORY_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},
    
				{"IDS_CUSTOM_CATEGORY" , "Настраиваемая:"},
				{"IDK_CUSTOM_CATEGORY_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},
    
				{"IDS_CUSTOM_CATEGORY_VALUE" , "Значение"},
				{"IDK_CUSTOM_CATEGORY_VALUE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1042)},
				{"IDS_CATEGORY_ORDER" , "Порядок категорий"},
				{"IDS_CATEGORY_ORDER_ASCENDING" , "По возрастанию"},
				{"IDK_CATEGORY_ORDER_ASCENDING_KEY" , 65},
    
				{"IDS_CATEGORY_ORDER_DESCENDING" , "По убыванию"},
				{"IDK_CATEGORY_ORDER_DESCENDING_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},  //** Reference category dialog ends **/
    
    
                /***  Two stage least squares specific dialogs ***/
				{"IDS_TWO_STAGE_SOURCE_LIST_LABEL" , " "},
				{"IDK_TWO_STAGE_SOURCE_LIST_LABEL_KEY" , 35},
				{"IDS_TWO_STAGE_LEAST_SQUARES" , "Двухэтапный МНК"},
				{"IDS_DEPENDENT_COLON" , "Зависимая переменная:"},
				{"IDK_DEPENDENT_COLON_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},
				{"IDS_EXPLANATORY_COLON" , "Объясняющие переменные:"},
				{"IDK_EXPLANATORY_COLON_KEY" , 69},
				{"IDS_INSTRUMENTAL_COLON" , "Инструментальные:"},
				{"IDK_INSTRUMENTAL_COLON_KEY" , KeyEvent.getExtendedKeyCodeForChar(1056)},
				{"IDS_INCLUDE_CONSTANT_CHECK" , "Включить в уравнение константу"},
				{"IDK_INCLUDE_CONSTANT_CHECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
				{"ERR_WARNING_MSG_FOR_LISTS" , "Чтобы использовать двухэтапный МНК нужно задать равное число инструментальных и объясняющих переменных."},
				{"ERR_CONFIRM_MSG_NEW_VARS" , "Спецификация добавит в файл данных следующее количество переменных: %1$d. Сохранить все переменные (%2$d)?"},
				{"IDS_TWO_STAGE_LEAST_SQUARES_SYNTAX_TITLE" , "Двухэтапный МНК"},
				{"IDS_TWO_STAGE_OPTIONS_TITLE" , "Двухэтапный МНК: Параметры"},
                /** Save Dialog begins **/
				{"IDS_SAVE_NEW_VARIABLES" , "Сохранить новые переменные"},
				{"IDS_PREDICTED_CHECK" , "Предсказанные"},
				{"IDK_PREDICTED_CHECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1060)},
				{"IDS_RESIDUALS_CHECK" , "Остатки"},
				{"IDK_RESIDUALS_CHECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},
				{"IDS_COVARIANCE_CHECK" , "Вывести ковариацию параметров"},
				{"IDK_COVARIANCE_CHECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},
                /** Save Dialog ends **/
				/** End Two Stage least squares specific dialogs */
    
                /*************** Weight Estimation Related text ******************/
				{"IDS_WEIGHT_ESTIMATION_TITLE" , "Взвешенное оценивание"},
				{"IDS_WEIGHT_ESTIMATION_SRCLIST_LABEL" , ""},
				{"IDK_WEIGHT_ESTIMATION_SRCLIST_LABEL_KEY" , 35},
				{"IDS_WEIGHT_ESTIMATION_OPTIONS_TITLE" , "Взвешенное оценивание: Параметры"},
    
				{"IDS_WEIGHT_ESTIMATION_WEIGHT_FUNCTION_TITLE" , "Весовая функция: 1/(весовая переменная)** степень"},
    
				{"IDS_WEIGHT_ESTIMATION_DISPLAY_ANOVA_TITLE" , "Вывести таблицу дисперсионного анализа и оценки"},
				{"IDS_WEIGHT_ESTIMATION_OPTIONS_BEST_POWER" , "Для лучшей степени"},
				{"IDK_WEIGHT_ESTIMATION_OPTIONS_BEST_POWER_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
    
    
				{"IDS_WEIGHT_ESTIMATION_OPTIONS_EACH_POWER_VALUE" , "Для каждой степени"},
				{"IDK_WEIGHT_ESTIMATION_OPTIONS_EACH_POWER_VALUE_KEY" , 69},
    
				{"IDS_WEIGHT_ESTIMATION_OPTIONS_SAVE_BEST_WEIGHT" , "Сохранить лучшие веса как новую переменную"},
				{"IDK_WEIGHT_ESTIMATION_OPTIONS_SAVE_BEST_WEIGHT_KEY" , KeyEvent.getExtendedKeyCodeForChar(1057)},
    
				{"IDS_WEIGHT_ESTIMATION_DEPENDENT" , "Зависимая переменная:"},
				{"IDK_WEIGHT_ESTIMATION_DEPENDENT_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},
    
				{"IDS_WEIGHT_ESTIMATION_INDEPENDENT" , "Независимые переменные:"},
				{"IDK_WEIGHT_ESTIMATION_INDEPENDENT_KEY" , KeyEvent.getExtendedKeyCodeForChar(1056)},
    
				{"IDS_WEIGHT_ESTIMATION_WEIGHT_VARIABLE" , "Переменная весов:"},
				{"IDK_WEIGHT_ESTIMATION_WEIGHT_VARIABLE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1052)},
    
				{"IDS_WEIGHT_ESTIMATION_INCLUDE_CONSTANT" , "Включить в уравнение константу"},
				{"IDK_WEIGHT_ESTIMATION_INCLUDE_CONSTANT_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},
    
				{"IDS_WEIGHT_ESTIMATION_POWER_RANGE" , "Степень от:"},
				{"IDK_WEIGHT_ESTIMATION_POWER_RANGE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
    
				{"IDS_WEIGHT_ESTIMATION_THROUGH" , "до:"},
				{"IDK_WEIGHT_ESTIMATION_THROUGH_KEY" , KeyEvent.getExtendedKeyCodeForChar(1044)},
    
				{"IDS_WEIGHT_ESTIMATION_BY" , "по:"},
				{"IDK_WEIGHT_ESTIMATION_BY_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
    
    
				{"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_ASSOCIATED_TEXTVAL_SMALLER" , "Значение в текстовом поле должно быть меньше или равно значению в связанном текстовом поле."},
				{"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_BY_TEXTVAL_SMALLER" , "Значение должно быть меньше или равно разности значений, указанных в двух предыдущих текстовых полях."},
				{"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_RANGE_LIMIT" , "Диапазон значений степени должен давать 150 или меньше значений. Заданный диапазон должен быть модифицирован."},
				{"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_SPECIFICATION" , "Спецификация добавит переменную к файлу данных. Сохранить одну переменную?"},
    
				{"ERR_WEIGHT_ESTIMATION_DEPENDENT_INDEPENDENT_MESSAGE" , "Переменная не может быть одновременно и зависимой, и независимой."},
				{"IDS_WEIGHT_ESTIMATION_SYNTAX_TITLE" , "Взвешенное оценивание"},
    
                /*************** Weight Estimation Related text Ends  ******************/
    
                /**
				*  Linear Regression Related Text
				*/
                //Linear Regression Main Dialog text
				{"IDS_REG_LINEAR_TITLE" , "Линейная регрессия"},
				{"IDK_REG_LINEAR_SAVE_BUTTON_KEY" , 65},
				{"IDS_REG_LINEAR_DEP_VAR_LIST_LABEL" , "Зависимая переменная:"},
				{"IDK_REG_LINEAR_DEP_VAR_LIST_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},
				{"IDS_REG_LINEAR_SEL_VAR_LIST_LABEL" , "Переменная отбора наблюдений:"},
				{"IDK_REG_LINEAR_SEL_VAR_LIST_LABEL_KEY" , 69},
				{"IDS_REG_LINEAR_RULE_BUTTON" , "Правило..."},
				{"IDK_REG_LINEAR_RULE_BUTTON_KEY" , KeyEvent.getExtendedKeyCodeForChar(1085)},
    
				{"IDS_REG_LINEAR_LAYER_METHOD_LABEL" , "Метод:"},
				{"IDK_REG_LINEAR_LAYER_METHOD_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1059)},
				{"IDS_REG_LINEAR_LAYER_LIST_LABEL" , "Независимые переменные:"},
				{"IDK_REG_LINEAR_LAYER_LIST_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1056)},
    
				{"IDS_REG_LINEAR_LAYERED_TITLE" , "Блок "},
				{"IDK_REG_LINEAR_LAYERED_TITLE_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
    
    
				{"IDS_REG_LINEAR_CASE_VAR_LIST_LABEL" , "Метки наблюдений:"},
				{"IDK_REG_LINEAR_CASE_VAR_LIST_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},
				{"IDS_REG_LINEAR_WLS_VAR_LIST_LABEL" , "Веса для взвешенного МНК:"},
				{"IDK_REG_LINEAR_WLS_VAR_LIST_LABEL_KEY" , 72},
    
				{"IDS_REG_LINEAR_METHOD_COMBO" , new String [] {"Ввод", "Пошагово", "Удалить", "Назад", "Переадресовать"}},
    
				// Source label for the method lists
				{"IDS_REG_LINEAR_SOURCE_LABEL" , " "},
				{"IDK_REG_LINEAR_SOURCE_LABEL_KEY" , 35},
    
                /** Linear Regression Rule dialog text ****/
				{"IDS_REG_LINEAR_RULES_TITLE" , "Линейная регрессия: Задание правила"},
				{"IDS_REG_LINEAR_RULES_DEFINE_LABEL" , "Задать правило отбора"},
				{"IDK_REG_LINEAR_RULES_DEFINE_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},
				{"IDS_REG_LINEAR_RULES_VALUE_LABEL" , "Значение:"},
				{"IDK_REG_LINEAR_RULES_VALUE_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1042)},
    
				{"IDS_REG_LINEAR_RULES_RULES_COMBO" , new String [] {"Равно", "Не равно", "меньше чем",
				"Меньше или равно", "больше чем", "Больше или равно"}},
    
				{"IDS_REG_LINEAR_RULES_RULES_STRING_COMBO" , new String [] {"Равно", "Не равно"}},
				{"ERR_REG_LINEAR_RULES_INVALID_VAL_MSG" , "Недопустимое числовое значение"},
    
				//Save Dialog text
				 {"IDS_REG_LINEAR_SAVE_TITLE" , "Линейная регрессия: Сохранение"},
				 {"IDS_REG_LINEAR_SAVE_PROBABILITIES_BORDER_TITLE" , "Предсказанные значения"},
				 {"IDS_REG_LINEAR_SAVE_RESIDUAL_BORDER_TITLE" , "Остатки"},
				 {"IDS_REG_LINEAR_SAVE_INFLUENECE_BORDER_TITLE" , "Статистики влияния"},
				 {"IDS_REG_LINEAR_SAVE_DISTANCES_BORDER_TITLE" , "Расстояния"},
				 {"IDS_REG_LINEAR_SAVE_PREDICTION_INTERVAL_BORDER_TITLE" , "Интервалы предсказания"},
				 {"IDS_REG_LINEAR_SAVE_EXPORT_BORDER_TITLE" , "Экспортировать информацию о модели в формате XML"},
    
				 {"IDS_REG_LINEAR_SAVE_UNSTANDARD_PREDICTED_CHECK" , "Нестандартизированные"},
				 {"IDK_REG_LINEAR_SAVE_UNSTANDARD_PREDICTED_CHECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1085)},
				 {"IDS_REG_LINEAR_SAVE_STANDARD_PREDICTED_CKECK" , "Стандартизированные"},
				 {"IDK_REG_LINEAR_SAVE_STANDARD_PREDICTED_CKECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},
				 {"IDS_REG_LINEAR_SAVE_ADJUSTED_CKECK" , "Скорректированные"},
				 {"IDK_REG_LINEAR_SAVE_ADJUSTED_CKECK_KEY" , 74},
				 {"IDS_REG_LINEAR_SAVE_SE_OF_MEAN_CKECK" , "Среднеквадратичная ошибка средних"},
				 {"IDK_REG_LINEAR_SAVE_SE_OF_MEAN_CKECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1060)},
				 {"IDS_REG_LINEAR_SAVE_UNSTANDARD_RESIDUALS_CHECK" , "Нестандартизированные"},
				 {"IDK_REG_LINEAR_SAVE_UNSTANDARD_RESIDUALS_CHECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
				 {"IDS_REG_LINEAR_SAVE_STANDARD_RESIDUALS_CKECK" , "Стандартизированные"},
				 {"IDK_REG_LINEAR_SAVE_STANDARD_RESIDUALS_CKECK_KEY" , 65},
				 {"IDS_REG_LINEAR_SAVE_STUDENTIZED_CKECK" , "Стьюдентизированные"},
				 {"IDK_REG_LINEAR_SAVE_STUDENTIZED_CKECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1057)},
				 {"IDS_REG_LINEAR_SAVE_DELETED_CKECK" , "Удаленные"},
				 {"IDK_REG_LINEAR_SAVE_DELETED_CKECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},
				 {"IDS_REG_LINEAR_SAVE_STUDENTIZED_DELETED_CKECK" , "Стьюдентизированные удаленные "},
				 {"IDK_REG_LINEAR_SAVE_STUDENTIZED_DELETED_CKECK_KEY" , 69},
				 {"IDS_REG_LINEAR_SAVE_MAHALANOBIS_CKECK" , "Махаланобиса"},
				 {"IDK_REG_LINEAR_SAVE_MAHALANOBIS_CKECK_KEY" , 72},
				 {"IDS_REG_LINEAR_SAVE_COOKS_CKECK" , "Кука"},
				 {"IDK_REG_LINEAR_SAVE_COOKS_CKECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1055)},
				 {"IDS_REG_LINEAR_SAVE_LEVERAGE_CKECK" , "Влияние наблюдений"},
				 {"IDK_REG_LINEAR_SAVE_LEVERAGE_CKECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1049)},
				 {"IDS_REG_LINEAR_SAVE_DFBETA_CKECK" , "DfBeta(s)"},
				 {"IDK_REG_LINEAR_SAVE_DFBETA_CKECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},
				 {"IDS_REG_LINEAR_SAVE_STANDARD_DFBETA_CKECK" , "Стандартизированные DfBeta"},
				 {"IDK_REG_LINEAR_SAVE_STANDARD_DFBETA_CKECK_KEY" , 90},
				 {"IDS_REG_LINEAR_SAVE_DFFIT_CKECK" , "DfFit"},
				 {"IDK_REG_LINEAR_SAVE_DFFIT_CKECK_KEY" , 70},
				 {"IDS_REG_LINEAR_SAVE_STANDARD_DFFIT_CKECK" , "Стандартизированные DfFit"},
				 {"IDK_REG_LINEAR_SAVE_STANDARD_DFFIT_CKECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1044)},
				 {"IDS_REG_LINEAR_SAVE_COVARIANCE_CKECK" , "Ковариационное отношение"},
				 {"IDK_REG_LINEAR_SAVE_COVARIANCE_CKECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1042)},
				 {"IDS_REG_LINEAR_SAVE_MEAN_CKECK" , "Среднее"},
				 {"IDK_REG_LINEAR_SAVE_MEAN_CKECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1059)},
				 {"IDS_REG_LINEAR_SAVE_INDIVIDUAL_CKECK" , "Отдельное значение"},
				 {"IDK_REG_LINEAR_SAVE_INDIVIDUAL_CKECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1056)},
				 {"IDS_REG_LINEAR_SAVE_INCLUDE_CKECK" , "Включить матрицу ковариаций"},
				 {"IDK_REG_LINEAR_SAVE_INCLUDE_CKECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},
				 {"IDS_REG_LINEAR_SAVE_CONFIDENCE_LABEL" , "Доверительный интервал:"},
				 {"IDK_REG_LINEAR_SAVE_CONFIDENCE_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},
				 {"IDS_REG_LINEAR_SAVE_BROWSE_BUTTON" , "Обзор..."},
				 {"IDK_REG_LINEAR_SAVE_BROWSE_BUTTON_KEY" , KeyEvent.getExtendedKeyCodeForChar(1052)},
				 {"IDS_REG_LINEAR_SAVE_FILE_TITLE" , "Линейная регрессия: Сохранить в файле"},
				 {"IDS_REG_LINEAR_SAVE_FILE_DESC" , "Язык XML (*.xml)"},
				 {"IDS_REG_LINEAR_SAVE_FILE_DESC_SAV" , "SPSS Statistics (*.sav)"},
				 {"IDS_REG_LINEAR_SAVE_FILE_EXT" , ".xml"},
				 {"IDS_REG_LINEAR_SAVE_FILE_EXT_SAV" , ".sav"},
				 {"IDS_REG_LINEAR_SAVE_PERCENTAGE_LABEL" , "%"},
    
				 {"IDS_REG_LINEAR_SAVE_EXPORT_TO_XML_FILE" , "Экспортировать информацию о модели в формате XML"},										
   
				 {"IDS_REG_LINEAR_SAVE_COEFFICIENT_STAT_TITLE" , "Статистики коэффициентов"},										
				 {"IDS_REG_LINEAR_SAVE_CREATE_COEFFICIENT_STAT_CKECK" , "Создать статистики коэффициентов"},										
				 {"IDK_REG_LINEAR_SAVE_CREATE_COEFFICIENT_STAT_CKECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},										
    
				 {"IDS_REG_LINEAR_SAVE_CREATE_DATASET_RADIO" , "Создать новый набор данных"},										
				 {"IDK_REG_LINEAR_SAVE_CREATE_DATASET_RADIO_KEY" , 35},										
				 {"IDS_REG_LINEAR_SAVE_WRITE_DATASET_RADIO" , "Записать в новый файл данных"},										
				 {"IDK_REG_LINEAR_SAVE_WRITE_DATASET_RADIO_KEY" , 35},										
				 {"IDS_REG_LINEAR_SAVE_DATASET_NAME_LABEL" , "Имя набора данных:"},										
				 {"IDK_REG_LINEAR_SAVE_DATASET_NAME_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},										
				 {"IDS_REG_LINEAR_SAVE_FILE_BUTTON" , "Файл..."},										
				 {"IDK_REG_LINEAR_SAVE_FILE_BUTTON_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},
				 {"ERR_OS_ERR_MESSAGE_DATASET_INUSE" , "Имя нового набора данных уже используется для другого открытого набора данных. Заменить значения в наборе данных на сгенерированные процедурой?"},
				 {"ERR_OS_ERR_MESSAGE_CHOOSE_NEWDATASET" , "Новый набор данных не может иметь такое же имя, как рабочий набор данных. Задайте другое имя для нового набора данных."},
				//Options Dialog Texts
				 {"IDS_REG_LINEAR_OPTIONS_TITLE" , "Линейная регрессия: Параметры"},
				 {"ERR_LINEAR_REG_OPTIONS_ERR_MSG" , "Значение в текстовом поле должно быть меньше значения в другом текстовом поле, связанном с первым."},
				 {"IDS_LINEAR_REG_OPTIONS_STEPPING_METHOD_TITLE" , "Критерии шагового отбора"},
				 {"IDS_LINEAR_REG_OPTIONS_MISSING_VALUE_TITLE" , "Пропущенные значения"},										
    
				 {"IDS_LINEAR_REG_OPTIONS_USE_PROBAB_RADIO" , "Использовать вероятность F"},										
				 {"IDK_LINEAR_REG_OPTIONS_USE_PROBAB_RADIO_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},										
				 {"IDS_LINEAR_REG_OPTIONS_USE_F_VALUE_RADIO" , "Использовать F-значение"},										
				 {"IDK_LINEAR_REG_OPTIONS_USE_F_VALUE_RADIO_KEY" , KeyEvent.getExtendedKeyCodeForChar(1042)},										
				 {"IDS_LINEAR_REG_OPTIONS_INCLUDE_CONSTANT_CHECK" , "Включить в уравнение константу"},										
				 {"IDK_LINEAR_REG_OPTIONS_INCLUDE_CONSTANT_CHECK_KEY" , KeyEvent.getExtendedKeyCodeForChar(1056)},										
				 {"IDS_LINEAR_REG_OPTIONS_LISTWISE_RADIO" , "Исключать наблюдения целиком"},										
				 {"IDK_LINEAR_REG_OPTIONS_LISTWISE_RADIO_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},										
				 {"IDS_LINEAR_REG_OPTIONS_PAIRWISE_RADIO" , "Исключать наблюдения попарно"},										
				 {"IDK_LINEAR_REG_OPTIONS_PAIRWISE_RADIO_KEY" , KeyEvent.getExtendedKeyCodeForChar(1060)},										
				 {"IDS_LINEAR_REG_OPTIONS_REPLACE_MEAN_RADIO" , "Заменить средним"},										
				 {"IDK_LINEAR_REG_OPTIONS_REPLACE_MEAN_RADIO_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},										
    
				 {"IDS_LINEAR_REG_OPTIONS_USE_PROBAB_ENTRY_LBL" , "Включение:"},										
				 {"IDK_LINEAR_REG_OPTIONS_USE_PROBAB_ENTRY_LBL_KEY" , 69},										
				 {"IDS_LINEAR_REG_OPTIONS_USE_PROBAB_REMOVAL_LBL" , "Удаление:"},										
				 {"IDK_LINEAR_REG_OPTIONS_USE_PROBAB_REMOVAL_LBL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1059)},										
				 {"IDS_LINEAR_REG_OPTIONS_USE_F_VAL_ENTRY_LBL" , "Включение:"},										
				 {"IDK_LINEAR_REG_OPTIONS_USE_F_VAL_ENTRY_LBL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},										
				 {"IDS_LINEAR_REG_OPTIONS_USE_F_VAL_REMOVAL_LBL" , "Удаление:"},										
				 {"IDK_LINEAR_REG_OPTIONS_USE_F_VAL_REMOVAL_LBL_KEY" , 65},										
    
				 {"IDS_REG_LINEAR_INDEPENDENT_LABEL" , "Независимые переменные:"},										
				 {"IDK_REG_LINEAR_INDEPENDENT_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1056)},
    
				 {"IDS_REG_LINEAR_STATISTICS_DLG_TITLE" , "Линейная регрессия: Статистики"},										
				 {"IDS_REG_LINEAR_STATISTICS_REG_COEFF_PANEL" , "Коэффициенты регрессии"},										
				 {"IDS_REG_LINEAR_STATISTICS_RESIDUALS_PANEL" , "Остатки"},										
				 {"IDS_REG_LINEAR_STATISTICS_ESTIMATES_CHECKBOX" , "Оценки"},										
				 {"IDK_REG_LINEAR_STATISTICS_ESTIMATES_CHECKBOX_KEY" , 69},										
				 {"IDS_REG_LINEAR_STATISTICS_CONFIDENCE_INTERVALS_CHECKBOX" , "Доверительные интервалы"},										
				 {"IDK_REG_LINEAR_STATISTICS_CONFIDENCE_INTERVALS_CHECKBOX_KEY" , KeyEvent.getExtendedKeyCodeForChar(1053)},										
				 {"IDS_REG_LINEAR_STATISTICS_LEVEL_LABEL" , "Уровень (%):"},										
				 {"IDK_REG_LINEAR_STATISTICS_LEVEL_LABEL_KEY" , 519},										
				 {"IDS_REG_LINEAR_STATISTICS_COVARIANCE_MATRIX_CHECKBOX" , "Матрица ковариаций"},										
				 {"IDK_REG_LINEAR_STATISTICS_COVARIANCE_MATRIX_CHECKBOX_KEY" , KeyEvent.getExtendedKeyCodeForChar(1042)},										
				 {"IDS_REG_LINEAR_STATISTICS_MODEL_FIT_CHECKBOX" , "Согласие модели"},										
				 {"IDK_REG_LINEAR_STATISTICS_MODEL_FIT_CHECKBOX_KEY" , KeyEvent.getExtendedKeyCodeForChar(1059)},										
				 {"IDS_REG_LINEAR_STATISTICS_R_SQUARED_CHECKBOX" , "Изменение R-квадрат"},										
				 {"IDK_REG_LINEAR_STATISTICS_R_SQUARED_CHECKBOX_KEY" , KeyEvent.getExtendedKeyCodeForChar(1057)},										
				 {"IDS_REG_LINEAR_STATISTICS_DESCRIPTIVES_CHECKBOX" , "Описательные статистики"},										
				 {"IDK_REG_LINEAR_STATISTICS_DESCRIPTIVES_CHECKBOX_KEY" , KeyEvent.getExtendedKeyCodeForChar(1058)},										
				 {"IDS_REG_LINEAR_STATISTICS_PART_AND_PARTIAL_CHECKBOX" , "Частичные и частные корреляции"},										
				 {"IDK_REG_LINEAR_STATISTICS_PART_AND_PARTIAL_CHECKBOX_KEY" , KeyEvent.getExtendedKeyCodeForChar(1060)},										
				 {"IDS_REG_LINEAR_STATISTICS_COLLINEARITY_CHECKBOX" , "Диагностики коллинеарности"},										
				 {"IDK_REG_LINEAR_STATISTICS_COLLINEARITY_CHECKBOX_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},										
				 {"IDS_REG_LINEAR_STATISTICS_DURBIN_WATSON_CHECKBOX" , "Дарбин-Уотсон"},										
				 {"IDK_REG_LINEAR_STATISTICS_DURBIN_WATSON_CHECKBOX_KEY" , KeyEvent.getExtendedKeyCodeForChar(1085)},										
				 {"IDS_REG_LINEAR_STATISTICS_CASEWISE_DIAGNOSTICS_CHECKBOX" , "Диагностика по наблюдениям"},										
				 {"IDK_REG_LINEAR_STATISTICS_CASEWISE_DIAGNOSTICS_CHECKBOX_KEY" , KeyEvent.getExtendedKeyCodeForChar(1061)},										
				 {"IDS_REG_LINEAR_STATISTICS_OUTLIERS_OUTSIDE_RADIOBUTTON" , "Выбросы за пределами:"},										
				 {"IDK_REG_LINEAR_STATISTICS_OUTLIERS_OUTSIDE_RADIOBUTTON_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},										
				 {"IDS_REG_LINEAR_STATISTICS_ALL_CASES_RADIOBUTTON" , "Все наблюдения"},										
				 {"IDK_REG_LINEAR_STATISTICS_ALL_CASES_RADIOBUTTON_KEY" , 65},										
				 {"IDS_REG_LINEAR_STATISTICS_STD_DEVIATION_LABEL" , "среднеквадратичных отклонений"},	
				 {"IDK_REG_LINEAR_STATISTICS_STD_DEVIATION_LABEL_KEY" , '#'},
    
                 //Plots Dialog	
				 {"IDS_REG_LINEAR_PLOTS_DLG_TITLE" , "Линейная регрессия: Графики"},										
				 {"IDS_REG_LINEAR_PLOTS_SCATTER_PANEL" , "Диаграмма рассеяния"},										
				 {"IDS_REG_LINEAR_PLOTS_SCATTER_OF_PANEL" , "из"},										
    			 {"IDS_REG_LINEAR_PLOTS_STD_RESIDUALS_PANEL" , "Графики стандартизированных остатков"},
				 {"IDS_REG_LINEAR_PLOTS_X_LABEL" , "X:"},										
				 {"IDK_REG_LINEAR_PLOTS_X_LABEL_KEY" , KeyEvent.getExtendedKeyCodeForChar(1048)},										
				 {"IDS_REG_LINEAR_PLOTS_Y_LABEL" , "Y:"},										
				 {"IDK_REG_LINEAR_PLOTS_Y_LABEL_KEY" , 89},										
                 {"IDS_REG_LINEAR_PLOTS_HISTOGRAM_CHECKBOX" , "Гистограмма"},										
				 {"IDK_REG_LINEAR_PLOTS_HISTOGRAM_CHECKBOX_KEY" , 72},										
				 {"IDS_REG_LINEAR_PLOTS_NORMAL_CHECKBOX" , "Нормальный вероятностный график"},										
				 {"IDK_REG_LINEAR_PLOTS_NORMAL_CHECKBOX_KEY" , KeyEvent.getExtendedKeyCodeForChar(1054)},
				 {"IDS_REG_LINEAR_PLOTS_PRODUCE_CHECKBOX" , "Вывести все частные графики"},										
				 {"IDK_REG_LINEAR_PLOTS_PRODUCE_CHECKBOX_KEY" , KeyEvent.getExtendedKeyCodeForChar(1060)},										
				 {"IDS_REG_LINEAR_PLOTS_SOURCE_LIST_CONTENTS" , new String []{"DEPENDNT", "*ZPRED",
                    "*ZRESID", "*DRESID", "*ADJPRED", "*SRESID", "*SDRESID"}}	
			};

    /**
     * Holds a class-path-relative folder path, written with slashes and a trailing slash so a
     * caller can append a bare image file name. It does not change with the locale of this bundle.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/pro_stats/res/images/";

	/**
     * Return the prefix for the default and localized images used in the Pro Statistics Dialogs. 
     **/
    public static String getImageFolder()	{
        // Returns the shared constant itself rather than a new string. Because the method is
        // static, it can be called without loading the bundle. For example, appending "x.png"
        // yields "com/qualara/java_client/ui/dialogs/pro_stats/res/images/x.png".
        return IMAGES_DIR;
    }
    
    /**
     * Return Pro Statistics Dialogs default name for ResourceBundle
     **/
    public static String getDefaultResourceBundleName(){
        // Gives the dotted, fully qualified base name without any locale suffix. That is the form
        // ResourceBundle.getBundle expects, and it lets getBundle pick this "_ru" class for a
        // Russian locale and fall back to the base class for other locales. The literal must match
        // the package and class name of the base bundle, or getBundle throws
        // MissingResourceException.
        return "com.qualara.java_client.ui.dialogs.pro_stats.res.ProStatsResBundle";
    }
    

   /**
    * Lets ListResourceBundle read the table it uses to build its key lookup when an entry is first
    * requested. Returning the static array means every instance of this bundle shares one table.
    */
   @Override
    public Object[][] getContents() {
        // Hands out the array itself, not a copy, so any change a caller makes to a row or a
        // String[] value would change what later lookups return.
        return contents;
   }
}
