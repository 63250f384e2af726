package com.qualara.java_client.ui.dialogs.base.transform.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Polish variant of the bundle family named by getDefaultResourceBundleName; the "_pl" suffix is
 * what lets ResourceBundle pick this class for a Polish locale. Any key not listed here is looked
 * up in the parent bundle instead, so every key the dialogs ask for must stay spelled exactly as
 * in the base bundle.
 */
public class TransformResBundle_pl extends ListResourceBundle{
	private static final Object[][] contents = 
	{
		// compute dialog resources
		{"IDS_COMPUTE_DIALOG_TITLE","Oblicz warto\u015bci zmiennej"},
		{"IDS_COMPUTE_TARGET_VARIABLE_LABEL","Zmienna wynikowa:"},
		{"IDK_COMPUTE_TARGET_VARIABLE_LABEL_KEY",new Integer(KeyEvent.VK_M)},
		{"IDS_COMPUTE_NUMERIC_EXPRESSION_LABEL","Wyra\u017cenie numeryczne:"},
		{"IDK_COMPUTE_NUMERIC_EXPRESSION_LABEL_KEY",new Integer(KeyEvent.VK_N)}, 
		{"IDS_COMPUTE_TYPE_LABEL_BUTTON","Typ i etykieta..."},
		{"IDK_COMPUTE_TYPE_LABEL_BUTTON_KEY",new Integer(KeyEvent.VK_E)},
		{"IDS_COMPUTE_FUNCTION_GROUP_LABEL","Grupa funkcji:"},
		{"IDK_COMPUTE_FUNCTION_GROUP_LABEL_KEY",new Integer(KeyEvent.VK_G)},
		{"IDS_COMPUTE_FUNCTIONS_SPECIAL_VARIABLES_LABEL","Funkcje i zmienne specjalne:"},
		{"IDK_COMPUTE_FUNCTIONS_SPECIAL_VARIABLES_LABEL_KEY",new Integer(KeyEvent.VK_F)},
		{"IDS_COMPUTE_OPTIONAL_CASE_SELECTION_LABEL","(opcjonalny warunek wyboru obserwacji)"},
		{"ERR_COMPUTE_CHANGE_VARIABLE_ERROR","Zamieni\u0107 istniej\u0105c\u0105 zmienn\u0105?"},
		// end compute dialog resources	
		
		// compute type label dialog resource
		{"IDS_COMPUTE_STRING_EXPRESSION_LABEL","Wyra\u017cenie \u0142a\u0144cuchowe:"},
		{"IDK_COMPUTE_STRING_EXPRESSION_LABEL_KEY",new Integer(KeyEvent.VK_T)},
		{"IDS_COMPUTE_TYPELABEL_DIALOG_TITLE","Oblicz warto\u015bci zmiennej: Typ i etykieta"},
		{"IDS_COMPUTE_TYPELABEL_LABEL_PANEL","Etykieta"},
		{"IDS_COMPUTE_TYPELABEL_LABEL_RADIO","Etykieta:"},
		{"IDK_COMPUTE_TYPELABEL_LABEL_RADIO_KEY",new Integer(KeyEvent.VK_E)},		
		{"IDS_COMPUTE_TYPELABEL_USE_EXPRESSION_RADIO","U\u017cyj formu\u0142y wyra\u017cenia jako etykiety"},
		{"IDK_COMPUTE_TYPELABEL_USE_EXPRESSION_RADIO_KEY",new Integer(KeyEvent.VK_U)},
		{"IDS_COMPUTE_TYPELABEL_TYPE_PANEL","Typ"},
		{"IDS_COMPUTE_TYPELABEL_NUMERIC_RADIO","Numeryczny"},
		{"IDK_COMPUTE_TYPELABEL_NUMERIC_RADIO_KEY",new Integer(KeyEvent.VK_N)},
		{"IDS_COMPUTE_TYPELABEL_STRING_RADIO","\u0141a\u0144cuchowy"},
		{"IDK_COMPUTE_TYPELABEL_STRING_RADIO_KEY",new Integer(KeyEvent.VK_A)},
		{"IDS_COMPUTE_TYPELABEL_WIDTH_LABEL","Szeroko\u015b\u0107:"},
		{"IDK_COMPUTE_TYPELABEL_WIDTH_LABEL_KEY",new Integer(KeyEvent.VK_S)},	
		// end compute type resource	

		// temp compute 
		{"IDS_TC_ALL_CASES",      "Uwzgl\u0119dnij wszystkie obserwacje"},
		{"IDK_TC_ALL_CASES_KEY",  new Integer(KeyEvent.VK_W)},
		{"IDS_TC_INCLUDE_IF",     "Uwzgl\u0119dnij, je\u015bli obserwacja spe\u0142nia warunek:"},
		{"IDK_TC_INCLUDE_IF_KEY", new Integer(KeyEvent.VK_U)},
		{"IDS_TC_COMPUTEIF_TITLE", "Oblicz warto\u015bci zmiennej: Warunkowo"},
		{"IDS_TC_FUNCTION_GROUP_LABEL", "Grupa funkcji:"},
		{"IDK_TC_FUNCTION_GROUP_LABEL_KEY", new Integer(KeyEvent.VK_G)},
		{"IDS_TC_FUNCTION_SPECIAL_VARIBLES_LABEL", "Funkcje i zmienne specjalne:"},
		{"IDK_TC_FUNCTION_SPECIAL_VARIBLES_LABEL_KEY", new Integer(KeyEvent.VK_F)},
		
		// end temp compute

		// create time series dialog
		{"IDS_CREATE_TIME_SERIES_SOURCE_LIST_LABEL","" },
		{"IDK_CREATE_TIME_SERIES_SOURCE_LIST_LABEL_KEY", new Integer(35)},
		{"IDS_CREATE_TIME_SERIES", "Utw\u00f3rz szereg czasowy"},
		{"IDS_NAME_FUNCTION",           "Nazwa i funkcja" },
		{"IDS_FUNCTION",          "Funkcja:"},
		{"IDK_FUNCTION_KEY",      new Integer(KeyEvent.VK_F)},         
		{"IDS_NAME",              "Nazwa:"},
		{"IDK_NAME_KEY",          new Integer(KeyEvent.VK_A)},               
		{"IDS_ORDER",             "Rz\u0105d:"},
		{"IDK_ORDER_KEY",         new Integer(KeyEvent.VK_U)},          
		{"IDS_SPAN",              "Rozpi\u0119to\u015b\u0107:"},
		{"IDK_SPAN_KEY",          new Integer(KeyEvent.VK_Z)},           
		{"IDS_PERIODICITY",       "Aktualna okresowo\u015b\u0107:"},//"Current Periodicity:"
		{"IDS_NONE",              "Brak"},                //"None"
		{"IDS_VARIABLES_COLON",    "Zmienne wynikowe:"},          //"Variables:" 
		{"IDK_VARIABLES_COLON_KEY", new Integer(KeyEvent.VK_Z)}, 
		{"IDS_FUNC_DIFF",         "R\u00f3\u017cnice"},              //"Difference:"
		{"IDS_FUNC_SDIFF",        "R\u00f3\u017cnice sezonowe"},//"Seasonal difference:"
		{"IDS_FUNC_MA",           "Centrowana \u015brednia ruchoma"},   //"Centered moving average:"
		{"IDS_FUNC_PMA",          "Uprzednia \u015brednia ruchoma"},           //"Prior moving average:"
		{"IDS_FUNC_RMED",         "Mediany ruchome"},               //"Running medians:"
		{"IDS_FUNC_CSUM",         "Suma skumulowana"},               //"Cumulative sum:"
		{"IDS_FUNC_LAG",          "Op\u00f3\u017anienie"},                   //"Lag:"
		{"IDS_FUNC_LEAD",         "Wyprzedzenie"},                  //"Lead:"
		{"IDS_FUNC_SMOOTH",       "Wyg\u0142adzanie"},                 //"Smoothing:"
		{"ERR_DUPLICATE_VARIABLE_MSG","Powt\u00f3rzone nowe zmienne."},	//"New variables list contains duplicate name."		
		{"ERR_SAVE_CHANGES_WARNING","Wszelkie zawieszone operacje typu Zmie\u0144 b\u0119d\u0105 utracone."},//"Pending Change Operations will be lost."
		{"ERR_EMPTY_ORDER_SPAN_MSG", "Wprowadzona warto\u015b\u0107 musi by\u0107 liczb\u0105 od 1 do 999."}, //"Entered value must be a number between 1 and 999."
		{"ERR_NO_PERIODICITY_WARNING_MSG", "Funkcja R\u00f3\u017cnic sezonowych zosta\u0142a okre\u015blona dla nowej zmiennej, lecz dla roboczego pliku danych nie zdefiniowano okresowo\u015bci. U\u017cyj Definiuj dat\u0119 i czas, aby zmieni\u0107 ustawienia daty i czasu lub usu\u0144 now\u0105 zmienn\u0105."},	//"The Seasonal Difference function was specified for the new variable, but no periodicity is defined for the working data file. Use Define Dates to change the date settings, or remove the new variable."

		// create shift values dialog
		{"IDS_SHIFT_VALUES_SOURCE_LIST_LABEL","" },
		{"IDK_SHIFT_VALUES_SOURCE_LIST_LABEL_KEY", new Integer(35)},
		{"IDS_SHIFT_VALUES", "Przesu\u0144 warto\u015bci"},	        //"Shift Values"  
		{"IDS_NAME_METHOD", "Nazwa i metoda"},	//"Name and Method"		
		{"IDS_METHOD", "Metoda:"},
		{"IDK_METHOD_KEY", new Integer(KeyEvent.VK_M)}, 
		{"IDS_NAME", "Nazwa:"},
		{"IDK_NAME_KEY", new Integer(KeyEvent.VK_N)},                     
		{"IDS_METHOD_LAG_RADIO",  "Pobierz warto\u015b\u0107 z wcze\u015bniejszej obserwacji (op\u00f3\u017anienie)"},//"Create Lag"
		{"IDK_METHOD_LAG_RADIO_KEY", new Integer(KeyEvent.VK_W)},
		{"IDS_METHOD_LEAD_RADIO", "Pobierz warto\u015b\u0107 z p\u00f3\u017aniejszej obserwacji (wyprzedzenie)"}, //"Create Lead"
		{"IDK_METHOD_LEAD_RADIO_KEY", new Integer(KeyEvent.VK_P)},
		{"IDS_NUM_CASES_SHIFT", "Liczba obserwacji do przesuni\u0119cia:"},
		{"IDK_NUM_CASES_SHIFT_KEY", new Integer(KeyEvent.VK_O)},
		{"IDS_VARIABLES_COLON","Zmienna wynikowa->Nowa nazwa" },//"Variable list"
		{"IDK_VARIABLES_COLON_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_METHOD_LAG", "Op\u00f3\u017anienie"},	//"Lag"		
		{"IDS_METHOD_LEAD", "Wyprzedzenie"},	//"Lead"		
		{"ERR_DUPLICATE_VARIABLE_MSG","Powt\u00f3rzone nowe zmienne."},	//"New variables list contains duplicate name."		
		{"ERR_DUPLICATE_SRC_VARIABLE_MSG","Nazwa tej zmiennej jest taka sama jak nazwa zmiennej ju\u017c istniej\u0105cej."},
		{"ERR_SAVE_CHANGES_WARNING","Wszelkie zawieszone operacje typu Zmie\u0144 b\u0119d\u0105 utracone."},//"Pending Change Operations will be lost."
		{"ERR_EMPTY_CASES_TO_SHIFT_MSG", "Wprowadzana warto\u015b\u0107 musi by\u0107 liczb\u0105 r\u00f3wn\u0105 lub wi\u0119ksz\u0105 od 0."}, //"Entered value must be a number greater than or equal to 0"

		// automatic recode dialog
		{"IDS_AUTOMATIC_RECODE_TRANSFORM", "Automatyczne rekodowanie"},//"Automatic Recode"
		{"IDS_AUTOMATIC_RECODE_TRANSFORM_SOURCE_LABEL","" },
		{"IDK_AUTOMATIC_RECODE_TRANSFORM_SOURCE_LABEL_KEY", new Integer(35)},	        	        	        
		{"IDS_VARIABLES_NEW_NAME", "Zmienna wynikowa->Nowa nazwa"},	//"Variable -> New Name"
		{"IDK_VARIABLES_NEW_NAME_KEY", new Integer(KeyEvent.VK_V)},         
		{"IDS_NEW_NAME_LABEL",     "Nowa nazwa:"},               //"New Name"
		{"IDK_NEW_NAME_LABEL_KEY", new Integer(KeyEvent.VK_N)},         
		{"IDS_LOWEST_VALUE_RADIO",     "Najmniejsza warto\u015b\u0107"},            //"Lowest value"
		{"IDS_HIGHEST_VALUE_RADIO",    "Najwi\u0119ksza warto\u015b\u0107"},            //"Highest value"
		{"IDK_HIGHEST_VALUE_RADIO_KEY",new Integer(KeyEvent.VK_N)}, 
		{"IDK_LOWEST_VALUE_RADIO_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_RADIO",              "Rekoduj zaczynaj\u0105c od"},                   //"Recode starting from"
		{"IDS_USE_SAME_CHECK","U\u017cyj tego samego schematu rekodowania dla wszystkich zmiennych"},    //"Use the same scheme for all variables"
		{"IDK_USE_SAME_CHECK_KEY", new Integer(KeyEvent.VK_U)},         		
		{"IDS_TREAT_BLANK_CHECK",  "Traktuj puste ci\u0105gi znak\u00f3w jako braki danych u\u017cytkownika"},//"Treat blank strings as user-missing"
		{"IDK_TREAT_BLANK_CHECK_KEY", new Integer(KeyEvent.VK_T)},         		
		{"IDS_APPLY_TEMPLATE_CHECK","Zastosuj szablon z:   "},     //"Apply template from:"
		{"IDK_APPLY_TEMPLATE_CHECK_KEY", new Integer(KeyEvent.VK_Z)},         		
		{"IDS_SAVE_TEMPLATE_CHECK","Zapisz szablon w:   "},     //"Save the template in:"
		{"IDK_SAVE_TEMPLATE_CHECK_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_NEW_NAME_BUTTON",    "Dodaj now\u0105 nazw\u0119"},               //"Add New Name"
		{"IDK_NEW_NAME_BUTTON_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_TEMPLATE", "Szablon"},    	    
		{"IDS_FILE",     "Plik..."},
		{"IDK_FILE_KEY", new Integer(KeyEvent.VK_P)}, 
		{"IDS_FILET",     "Plik..."},
		{"IDK_FILET_KEY", new Integer(KeyEvent.VK_P)}, 
		{"IDS_FILTER_DESCRIPTION",    "Szablon automatycznego przekodowania (*.sat)"},  //"Automatic Recode Template (*.sat)"
		{"IDS_FILE_EXTENSION", ".sat"},
		{"IDS_SAV_FILE_EXTENSION", ".sav"},
		{"IDS_FILE_DIALOG_TITLE", "Automatyczne przekodowanie: Zastosuj szablon"},//"Automatic Recode: Apply Template"
		{"IDS_FILE_DIALOG_SAVE_TITLE", "Automatyczne przekodowanie: Zapisz szablon"},	//"Automatic Recode: Save Template"
		{"ERR_DUPLICATE_ERROR_MESSAGE", "Nazwa tej zmiennej jest taka sama jak nazwa zmiennej ju\u017c istniej\u0105cej."},//"New name duplicates an existing variable name." 
		{"ERR_FILE_MESSAGE", "Plik %s nie jest plikiem danych programu SPSS Statistics"},

		// rank cases dialog
		{"IDS_RANKCASES", "Ranguj obserwacje"},  //"Rank Cases"
		{"IDS_RANKCASES_ASSIGNSMALLEST", "Warto\u015bci najmniejszej"},  //"Smallest"
		{"IDK_RANKCASES_ASSIGNSMALLEST_KEY", new Integer(KeyEvent.VK_M)},
		{"IDS_RANKCASES_ASSIGNLARGEST", "Warto\u015bci najwi\u0119kszej"},  //"Largest"
		{"IDK_RANKCASES_ASSIGNLARGEST_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_RANKCASES_VARLIST_COLON",  "Zmienne:"}, //"Variables"
		{"IDK_RANKCASES_VARLIST_COLON_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_RANKCASES_BY_COLON",   "Wed\u0142ug:"},  //"By"
		{"IDK_RANKCASES_BY_COLON_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_RANKCASES_ASSIGN", "Przypisz rang\u0119 1 do"},    //"Assign rank 1 to"
		{"IDS_RANKCASES_RANKTYPES_3DOTS",  "Typy rang..."},  //"Rank Types..."
		{"IDK_RANKCASES_RANKTYPES_3DOTS_KEY", new Integer(KeyEvent.VK_T)},
		{"IDS_RANKCASES_TIES_3DOTS", "Wi\u0105zania..."},  //"Ties..."
		{"IDK_RANKCASES_TIES_3DOTS_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_RANKCASES_DISPSUMMARY", "Wy\u015bwietl tabele podsumowuj\u0105ce"},    //"Display summary tables"
		{"IDK_RANKCASES_DISPSUMMARY_KEY", new Integer(KeyEvent.VK_B)},  
		{"IDS_RANKCASES_TYPES",   "Ranguj obserwacje: Typy rang"},                             //"Rank Cases: Types"
		{"IDS_RANKCASES_TYPES_PROPORTIONEST", "Formu\u0142a estymacji rozk\u0142adu"},  //"Proportion Estimation Formula"
		{"IDS_RANKCASES_TYPES_BLOM", "Blom"},  //"Blom"
		{"IDK_RANKCASES_TYPES_BLOM_KEY", new Integer(KeyEvent.VK_B)}, 
		{"IDS_RANKCASES_TYPES_TUKEY",    "Tukey"},  //"Tukey" 		
		{"IDK_RANKCASES_TYPES_TUKEY_KEY", new Integer(KeyEvent.VK_T)},  
		{"IDS_RANKCASES_TYPES_RANKIT",    "Rankit"},  //"Rankit" 	
		{"IDK_RANKCASES_TYPES_RANKIT_KEY", new Integer(KeyEvent.VK_A)},  
		{"IDS_RANKCASES_TYPES_VANDERW", "Van der Waerden"},  //"Van der Waerden" 
		{"IDK_RANKCASES_TYPES_VANDERW_KEY", new Integer(KeyEvent.VK_V)},  
		{"IDS_RANKCASES_TYPES_RANK",   "Ranga"},                  //"Rank"                
		{"IDK_RANKCASES_TYPES_RANK_KEY", new Integer(KeyEvent.VK_R)},  
		{"IDS_RANKCASES_TYPES_SAVAGESCORE",  "Ocena Savage'a"},  //"Savage score"                
		{"IDK_RANKCASES_TYPES_SAVAGESCORE_KEY", new Integer(KeyEvent.VK_O)},  
		{"IDS_RANKCASES_TYPES_FRACTRANK",      "Ranga u\u0142amkowa"},        //"Fractional rank" 
		{"IDK_RANKCASES_TYPES_FRACTRANK_KEY", new Integer(KeyEvent.VK_U)},  
		{"IDS_RANKCASES_TYPES_FRACTRANKPERC",  "Ranga u\u0142amkowa jako %"},  //"Fractional rank as %" 		
		{"IDS_RANKCASES_TYPES_SUMOFCASE", "Suma wag obserwacji"},   //"Sum of case" 
		{"IDK_RANKCASES_TYPES_SUMOFCASE_KEY", new Integer(KeyEvent.VK_S)},         		
		{"IDS_RANKCASES_TYPES_NTILES",     "N-tyle:"},  //"N-tiles:"
		{"IDK_RANKCASES_TYPES_NTILES_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_RANKCASES_TYPES_PROPEST",  "Oceny cz\u0119sto\u015bci"},     //"Proportion estimation:" 		
		{"IDK_RANKCASES_TYPES_PROPEST_KEY", new Integer(KeyEvent.VK_C)},
		{"IDS_RANKCASES_TYPES_NORMALSCORES", "Wyniki normalne"},  //"Normal scores"		
		{"IDK_RANKCASES_TYPES_NORMALSCORES_KEY", new Integer(KeyEvent.VK_K)},
		{"IDS_RANKCASES_TIES", "Ranguj obserwacje: Wi\u0105zania"},  //"Rank Cases: Ties"
		{"IDS_RANKCASES_TIES_RANKASSIGNED", "Rangi przypisane do wi\u0105za\u0144"},     //"Rank assigned to ties"
		{"IDS_RANKCASES_TIES_MEAN",   "\u015arednia"},    //"Mean" 		
		{"IDK_RANKCASES_TIES_MEAN_KEY", new Integer(KeyEvent.VK_E)},
		{"IDS_RANKCASES_TIES_LOW",   "Najmniejsza"},    //"Low" 
		{"IDK_RANKCASES_TIES_LOW_KEY", new Integer(KeyEvent.VK_M)},
		{"IDS_RANKCASES_TIES_HIGH",   "Najwi\u0119ksza"},    //"High" 		
		{"IDK_RANKCASES_TIES_HIGH_KEY", new Integer(KeyEvent.VK_K)},
		{"IDS_RANKCASES_TIES_SEQUENTIAL",   "Kolejne rangi dla niepowtarzalnych warto\u015bci"},    //"Sequential rank for distinct values" 
		{"IDK_RANKCASES_TIES_SEQUENTIAL_KEY", new Integer(KeyEvent.VK_K)},

		// Random Number Generators Dialog
		{"IDS_RANNUMGENEATORS",   "Generatory liczb losowych"},    //"Random Number Generators" 
		{"IDS_RANNUMGENEATORS_ACTIVE",   "Aktywny generator liczb losowych"},    //"Active Generator for Random Numbers" 
		{"IDS_RANNUMGENEATORS_ACTIVE_CHECK",  "Aktywny generator"},    //"Active Generator"
		{"IDK_RANNUMGENEATORS_ACTIVE_CHECK_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_RANNUMGENEATORS_SPSS_RADIO",  "Zgodny z SPSS 12"},      //"SPSS 12-compatible" 		
		{"IDK_RANNUMGENEATORS_SPSS_RADIO_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_RANNUMGENEATORS_TWISTER_RADIO","Mersenne Twister"},  //"Mersenne Twister"		
		{"IDK_RANNUMGENEATORS_TWISTER_RADIO_KEY", new Integer(KeyEvent.VK_M)},
		{"IDS_RANNUMGENEATORS_INITIALIZATION",   "Inicjalizacja aktywnego generatora"},    //"Active Generator Initialization" 
		{"IDS_RANNUMGENEATORS_INITIALIZATION_CHECK", "Ustaw punkt startowy"},  //"Set Starting Point"
		{"IDK_RANNUMGENEATORS_INITIALIZATION_CHECK_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_RANNUMGENEATORS_RANDOM_RADIO",    "Losowa"},  //"Random"	        		 
		{"IDK_RANNUMGENEATORS_RANDOM_RADIO_KEY", new Integer(KeyEvent.VK_L)},
		{"IDS_RANNUMGENEATORS_FIXED_RADIO", "Ustalona warto\u015b\u0107 startowa"},                   //"Fixed Value:"
		{"IDK_RANNUMGENEATORS_FIXED_RADIO_KEY", new Integer(KeyEvent.VK_U)},
		{"IDS_RANNUMGENERATORS_VAL_COLON",  "Warto\u015b\u0107:"},      //"Value:"
		{"IDK_RANNUMGENERATORS_VAL_COLON_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_RANNUMGENERATORS_CURRENT_COLON", "Aktualnie aktywny generator:"},                   //"Current active generator:"
		{"IDS_RANNUMGENERATORS_LONGLABLE_COLON", "Ustawienie aktywnego generatora jest stosowane natychmiast i do przysz\u0142ych sesji." +
											"\n\nNiekt\u00f3re procedury maj\u0105 wewn\u0119trzne generatory liczb losowych.  Zajrzyj do Pomocy w celu zapoznania si\u0119 z pe\u0142n\u0105 list\u0105."},          
		//"Settings for the active generator of random numbers will take effect immediately and will stay in effect for future sessions." + 
		//"\n\nSome procedures have internal random number generators.  Refer to Help for a list of procedures with internal random number generators." 

		// Recode into Same Variables Dialog
		{"IDS_RISV", "Rekoduj na te same zmienne"},	//"Recode into Same Variables"		
		{"IDS_RISV_SRCLIST_LABEL","" },
		{"IDK_RISV_SRCLIST_LABEL_KEY", new Integer(35)},
		{"IDS_RISV_VARIABLES", "Zmienne:"},	//"Variables:"		
		{"IDK_RISV_VARIABLES_KEY", new Integer(KeyEvent.VK_M)},	
		{"IDS_RISV_NUMERIC_VARIABLES", "Zmienne numeryczne:"},                   //"Numeric Variables:"
		{"IDS_RISV_STRING_VARIABLES", "Zmienne \u0142a\u0144cuchowe:"},        //"String Variables:"
		{"IDS_RISV_OLD_AND_NEW_VALUES_BUTTON", "Warto\u015bci \u017ar\u00f3d\u0142owe i wynikowe..."}, //"Old and New Values..."		
		{"IDK_RISV_OLD_AND_NEW_VALUES_BUTTON_KEY", new Integer(KeyEvent.VK_A)},	
		{"IDS_RISV_IF_CONDITION", "(opcjonalny warunek wyboru obserwacji)"}, //"(optional if condition)"
		{"IDS_RISV_CLEAR_OLD_NEW_WARNING", "Czy\u015bci Warto\u015bci \u017ar\u00f3d\u0142owe i wynikowe."},//"Clear Old and New Values."
		{"IDS_RISV_DIFF_LENGTH_WARNING", "Ostrze\u017cenie: Zapisywane zmienne \u0142a\u0144cuchowe maj\u0105 r\u00f3\u017cn\u0105 d\u0142ugo\u015b\u0107. Dla niekt\u00f3rych zmiennych rekodowanie mo\u017ce by\u0107 nieodpowiednie."},             //"Warning: Replaced string variables have different lengths.  For some variables recode may not be appropriate."
		{"IDS_RISV_PADDING_WARNING", "W rekodowaniu okre\u015blono rekodowan\u0105 warto\u015b\u0107 o d\u0142ugo\u015bci wi\u0119kszej od niekt\u00f3rych zmiennych. Do por\u00f3wnywania kr\u00f3tsze warto\u015bci b\u0119d\u0105 uzupe\u0142nione spacjami."},  //"The recoded value specified is longer than some variables being recoded.  To compare shorter values, values will be padded to the left."
		{"IDS_RISV_TRUNCATE_WARNING", "W rekodowaniu okre\u015blono przydzielan\u0105 warto\u015b\u0107 o d\u0142ugo\u015bci wi\u0119kszej od niekt\u00f3rych przekodowywanych zmiennych. Warto\u015bci te b\u0119d\u0105 obci\u0119te."}, //"The value to be assigned specified is longer than some variables being recoded.  To assign this value, some values will be trunctated."
		{"IDS_RISV_LIST_FILTER_INFO_MESSAGE", "Na li\u015bcie mog\u0105 si\u0119 znajdowa\u0107 albo zmienne numeryczne, albo zmienne \u0142a\u0144cuchowe."},            //"List can contain either numeric or string variables, not both."     

		{"IDS_RISV_OANV", "Rekoduj na te same zmienne: Warto\u015bci \u017ar\u00f3d\u0142owe i wynikowe"},	//"Recode into Same Variables: Old and New Values"		
		{"IDS_RISV_OANV_OLD_VALUE", "Warto\u015b\u0107 \u017ar\u00f3d\u0142owa"},	//"Old Value"		
		{"IDS_RISV_OANV_VALUE_OLD_RADIO", "Warto\u015b\u0107:"},                      //"Value:"
		{"IDK_RISV_OANV_VALUE_OLD_RADIO_KEY", new Integer(KeyEvent.VK_A)}, 
		{"IDS_RISV_OANV_SYSTEM_MISSING_OLD_RADIO", "Systemowy brak danych"}, //"System-missing"
		{"IDK_RISV_OANV_SYSTEM_MISSING_OLD_RADIO_KEY", new Integer(KeyEvent.VK_S)}, 
		{"IDS_RISV_OANV_SYSTEM_OR_USER_MISSING_RADIO", "Systemowy lub zdefiniowany brak danych"}, //"System-or-user-missing"
		{"IDK_RISV_OANV_SYSTEM_OR_USER_MISSING_RADIO_KEY", new Integer(KeyEvent.VK_E)}, 
		{"IDS_RISV_OANV_RANGE_RADIO", "Zakres:"}, //"Range:"
		{"IDK_RISV_OANV_RANGE_RADIO_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_RISV_OANV_THROUGH", "do"},                //"through"
		{"IDK_RISV_OANV_THROUGH_KEY", new Integer(KeyEvent.VK_O)},
		{"IDS_RISV_OANV_RANGE_LOWEST_THROUGH_VALUE_RADIO", "Zakres warto\u015bci, od najmniejszej do podanej:"},   //"lowest through (and including) value"
		{"IDK_RISV_OANV_RANGE_LOWEST_THROUGH_VALUE_RADIO_KEY", new Integer(KeyEvent.VK_K)},
		{"IDS_RISV_OANV_RANGE_VALUE_THROUGH_HIGHEST_RADIO", "Zakres warto\u015bci, od podanej do najwi\u0119kszej:"},  //"value through (and including) highest"
		{"IDK_RISV_OANV_RANGE_VALUE_THROUGH_HIGHEST_RADIO_KEY", new Integer(KeyEvent.VK_R)},
		{"IDS_RISV_OANV_ALL_OTHER_VALUES_RADIO", "Wszystkie pozosta\u0142e warto\u015bci"}, //"All other values"
		{"IDK_RISV_OANV_ALL_OTHER_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_T)},
		{"IDS_RISV_OANV_NEW_VALUE", "Warto\u015b\u0107 wynikowa"},             //"New Value"	        
		{"IDS_RISV_OANV_VALUE_NEW_RADIO", "Warto\u015b\u0107:"},      //"Value:"
		{"IDK_RISV_OANV_VALUE_NEW_RADIO_KEY", new Integer(KeyEvent.VK_O)},
		{"IDS_RISV_OANV_SYSTEM_MISSING_NEW_RADIO", "Systemowy brak danych"},   //"System-missing"
		{"IDK_RISV_OANV_SYSTEM_MISSING_NEW_RADIO_KEY", new Integer(KeyEvent.VK_B)},
		{"IDS_RISV_OANV_OLD_NEW", "\u0179r\u00f3d\u0142owa --> Wynikowa:"},   //"Old-->New:"
		{"IDK_RISV_OANV_OLD_NEW_KEY", new Integer(KeyEvent.VK_Y)},
		{"ERR_RISV_OANV_VAL_EXIST_WARNING","Ta warto\u015b\u0107 ju\u017c wyst\u0119puje na li\u015bcie."},	//"This value already exists on the list."
		{"ERR_RISV_OANV_RANGE_WARNING","Warto\u015b\u0107 w tym polu musi by\u0107 mniejsza od warto\u015bci podanej w polu z nim powi\u0105zanym."},		//"Value must be less than or equal to value in the associated field"

		// Recode Interactive If Cases
		{"IDS_RECODE_SAME_IF_CASES",     "Rekoduj na te same zmienne: Warunkowo"},      //"Recode into Same Variables: If Cases"
		{"IDS_RECODE_DIFFERENT_IF_CASES",     "Rekoduj na inne zmienne: Warunkowo"},      //"Recode into Different Variables: If Cases"
		{"IDS_IF_CASES_INCLUDE_ALL_CASES_RADIO", "Uwzgl\u0119dnij wszystkie obserwacje"}, //"Include all cases"
		{"IDK_IF_CASES_INCLUDE_ALL_CASES_RADIO_KEY", new Integer(KeyEvent.VK_W)},
		{"IDS_IF_CASES_INCLUDE_IF_CASE_SATISFIES_CONDITION", "Uwzgl\u0119dnij, je\u015bli obserwacja spe\u0142nia warunek:"},   //"Include if case satifies condition"
		{"IDK_IF_CASES_INCLUDE_IF_CASE_SATISFIES_CONDITION_KEY", new Integer(KeyEvent.VK_U)},
		{"IDS_IF_CASES_FUNCTION_LABEL", "Funkcje:"},   //"Functions:"
		{"IDK_IF_CASES_FUNCTION_LABEL_KEY", new Integer(KeyEvent.VK_F)},

		//Count Ocurrences resources.
		{"IDS_COUNT_OCCURRENCES_TITLE","Zlicz wyst\u0105pienia warto\u015bci w obr\u0119bie obserwacji"},  //"Count Occurrences of Values Within Cases"
		{"IDS_COUNT_SRCLIST_LABEL"," " },
		{"IDK_COUNT_SRCLIST_LABEL_KEY", new Integer(35)},		
		{"IDS_COUNT_TARGET_VARIABLE_LABEL","Zmienna wynikowa:"}, //"Target Variable:"
		{"IDK_COUNT_TARGET_VARIABLE_LABEL_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_COUNT_TARGET_LABEL", "Etykieta zmiennej wynikowej:"}, //"Target Label:"
		{"IDK_COUNT_TARGET_LABEL_KEY", new Integer(KeyEvent.VK_E)},
		{"IDS_COUNT_VARIABLES_LABEL", "Zmienne:"}, //"Variables:"
		{"IDK_COUNT_VARIABLES_LABEL_KEY", new Integer(KeyEvent.VK_M)},
		{"IDS_COUNT_DEFINE_VALUES", "Definiuj warto\u015bci..."}, //"Define Values..."
		{"IDK_COUNT_DEFINE_VALUES_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_COUNT_OPTIONAL_CASE_SELECTION", "(opcjonalny warunek wyboru obserwacji)"}, //"(optional if condition)"
		{"IDS_COUNT_NUMERIC_VARIABLES", "Zmienne numeryczne:"},  //"Numeric Variables:"
		{"IDS_COUNT_STRING_VARIABLES", "Zmienne \u0142a\u0144cuchowe:"},  //"String Variables:"
		{"ERR_COUNT_INFO_CLEARING_VALUES_TO_COUNT_LIST","Czyszczenie listy Warto\u015bci do zliczenia"}, //"Clearing Values to Count List."
		{"ERR_COUNT_WARNING_CHANGE_EXISTING_VARIABLE", "Zamieni\u0107 istniej\u0105c\u0105 zmienn\u0105?"},//"Replace existing variable?"		
		{"ERR_COUNT_LIST_FILTER_INFO_MESSAGE", "Na li\u015bcie mog\u0105 si\u0119 znajdowa\u0107 albo zmienne numeryczne, albo zmienne \u0142a\u0144cuchowe."},	//"List can contain either numeric or string variables, not both."		
		{"ERR_COUNT_LONG_VALUE_ERROR_MESSAGE", "Okre\u015blono warto\u015b\u0107 do zliczania, kt\u00f3ra jest d\u0142u\u017csza od niekt\u00f3rych zmiennych w tej opcji. Do por\u00f3wnywania kr\u00f3tsze warto\u015bci b\u0119d\u0105 uzupe\u0142nione spacjami."}, // The value to count specified is longer than some variables in this option.  To compare shorter values, values will be padded to the left.
		{"IDS_COUNT_IF", "Zlicz wyst\u0105pienia warto\u015bci w obr\u0119bie obserwacji: Warunkowo"},	//Count Occurrences of Values Within Cases: If
		// end dialog
		{"IDS_COUNT_VALUES", "Zlicz warto\u015bci w obr\u0119bie obserwacji: Warto\u015b\u0107 zliczana"},	//"Count Values Within Cases: Value to Count"		
		{"IDS_COUNT_VALUE_PANEL", "Warto\u015b\u0107"},	//"Value"		
		{"IDS_COUNT_VALUE", "Warto\u015b\u0107:"},	//"Value:"
		{"IDK_COUNT_VALUE_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_COUNT_SYSTEM_MISSING", "Systemowy brak danych"},	//"System-missing"
		{"IDK_COUNT_SYSTEM_MISSING_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_COUNT_SYSTEM_OR_USER_MISSING", "Systemowy lub zdefiniowany brak danych"},	//"System-or-user-missing"
		{"IDK_COUNT_SYSTEM_OR_USER_MISSING_KEY", new Integer(KeyEvent.VK_E)},
		{"IDS_COUNT_RANGE", "Zakres:"},	//"Range:"
		{"IDK_COUNT_RANGE_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_COUNT_RANGE_LOWEST", "Zakres warto\u015bci, od najmniejszej do podanej:"},	//"Lowest through value: "
		{"IDK_COUNT_RANGE_LOWEST_KEY", new Integer(KeyEvent.VK_K)},
		{"IDS_COUNT_RANGE_HIGHEST", "Zakres warto\u015bci, od podanej do najwi\u0119kszej:"},	//"Value through highest:"
		{"IDK_COUNT_RANGE_HIGHEST_KEY", new Integer(KeyEvent.VK_R)},
		{"IDS_COUNT_THROUGH", "do:"},	//"through:"
		{"IDK_COUNT_THROUGH_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_COUNT_VALUES_TO_COUNT", "Zliczane warto\u015bci:"},	//"Values to Count:"
		{"IDK_COUNT_VALUES_TO_COUNT_KEY", new Integer(KeyEvent.VK_C)},		
		{"ERR_COUNT_WARNING_VALUE_ALREADY_EXISTS","Ta warto\u015b\u0107 ju\u017c wyst\u0119puje na li\u015bcie."},	//"This value is already in the list."
		{"ERR_COUNT_WARNING_INVALID_RANGE","Warto\u015b\u0107 w tym polu musi by\u0107 mniejsza od warto\u015bci podanej w polu z nim powi\u0105zanym."},		//"Value must be less than or equal to value in the associated field"
		{"ERR_COUNT_WARNING_PENDING_OPERATION_LOST","Wszystkie oczekuj\u0105ce operacje Dodaj lub Zmie\u0144 zostan\u0105 utracone."},	//"All pending Add or Change operations will be lost."
		
		// end dialog
		// end resources	
		
		// date and time wizard resources
		{"IDS_DATE_AND_TIME_WIZARD", "Kreator oblicze\u0144 daty i czasu"},//"Date and Time Wizard"
		{"IDS_DNTW_LEARN", "Dowiedz si\u0119, jak data i czas s\u0105 przedstawiane w programie SPSS Statistics"},//"Learn How Dates and Times Are Represented in SPSS Statistics"
		{"IDK_DNTW_LEARN_KEY", new Integer(KeyEvent.VK_D)},  
		{"IDS_DNTW_CRT_DATE_STR", "Utworzy\u0107 zmienn\u0105 w formacie daty i czasu na podstawie zmiennej \u0142a\u0144cuchowej"},//"Create a Date/Time Variable from a String Variable"
		{"IDK_DNTW_CRT_DATE_STR_KEY", new Integer(KeyEvent.VK_T)},   
		{"IDS_DNTW_CRT_PART", "Utworzy\u0107 zmienn\u0105 daty i czasu z cz\u0105stkowych warto\u015bci daty i czasu"},//"Create a Date/Time Variable from Component Date/Time Values"
		{"IDK_DNTW_CRT_PART_KEY", new Integer(KeyEvent.VK_U)},                                                                                 
		{"IDS_DNTW_CAL_DATE", "Wykona\u0107 obliczenia w oparciu o istniej\u0105ce warto\u015bci w formacie daty i czasu"},//"Calculate with Existing Date/Time Values"
		{"IDK_DNTW_CAL_DATE_KEY", new Integer(KeyEvent.VK_W)},                                                                                 
		{"IDS_EXTRACT_PART_DATE", "Wyodr\u0119bni\u0107 cz\u0119\u015b\u0107 daty lub czasu ze zmiennej w formacie daty i czasu"},//"Extract Part of a Date/Time Variable"
		{"IDK_EXTRACT_PART_DATE_KEY", new Integer(KeyEvent.VK_O)},                                                                                 
		{"IDS_ASSIGN_TO_DATABASE", "Przypisa\u0107 okresowo\u015b\u0107 do zbioru danych (dla danych z szeregami czasowymi). Ta opcja ko\u0144czy dzia\u0142anie Kreatora i otwiera okno dialogowe Definiuj dat\u0119 i czas"},//"Assign a Periodicity to the Database (for time series data). This option ends the Wizard and opens the Define Dates dialog"
		{"IDK_ASSIGN_TO_DATABASE_KEY", new Integer(KeyEvent.VK_P)},                                                                                 
		{"IDS_DATE_AND_TIME_WIZARD", "Kreator oblicze\u0144 daty i czasu"},//"Date and Time Wizard"
		{"IDS_DNTW_WELCOME", "Witamy w Kreatorze oblicze\u0144 daty i czasu"},//"Welcome to the Date and Time Wizard"
		{"IDS_DNTW_LIKE", "Co zamierzasz zrobi\u0107?"},//"What do you want to do?"
		{"ERR_DNTW_INFO_MSG", "Brak zmiennych odpowiedniego typu do wykonania tej operacji."},//"There are no variables of the appropriate type to complete this operation."
		{"IDS_CDNTW_CREATE", "Utw\u00f3rz zmienn\u0105 daty/czasu ze zmiennej \u0142a\u0144cuchowej" +
			   "\n\nZaznacz zmienn\u0105 \u0142a\u0144cuchow\u0105 przechowuj\u0105c\u0105 dat\u0119 lub czas, kt\u00f3ra ma zosta\u0107 przekonwertowana." +
			   "\n\nZaznacz odpowiedni wz\u00f3r i naci\u015bnij Dalej. Je\u015bli \u0142a\u0144cuchowi nie odpowiada \u017caden wz\u00f3r, kreator nie mo\u017ce przekonwertowa\u0107 tej zmiennej."},
		//"Create a Date/Time Variable from a String Variable
		//  Select the string variable containing dates and times you want to convert.
		//  Select the matching date pattern and click Next. If no patterns match your strings, the Wizard cannot convert the variable."
		{"IDS_CDNTW_CREATE_MAC", "Utw\u00f3rz zmienn\u0105 daty/czasu ze zmiennej \u0142a\u0144cuchowej" +
			   "\n\nZaznacz zmienn\u0105 \u0142a\u0144cuchow\u0105 przechowuj\u0105c\u0105 dat\u0119 lub czas, kt\u00f3ra ma zosta\u0107 przekonwertowana." +
			   "\n\nZaznacz odpowiedni wz\u00f3r i naci\u015bnij opcj\u0119 Kontynuuj. Je\u015bli \u0142a\u0144cuchowi nie odpowiada \u017caden wz\u00f3r, kreator nie mo\u017ce przekonwertowa\u0107 tej zmiennej."},
		//"Create a Date/Time Variable from a String Variable
		//  Select the string variable containing dates and times you want to convert.
		//  Select the matching date pattern and click Continue. If no patterns match your strings, the Wizard cannot convert the variable."
		{"IDS_CDNTW_CREATE_DATE_WITH_STRING", "Tworzenie zmiennej daty i czasu ze zmiennej \u0142a\u0144cuchowej"},//"Create a Date/Time Variable from a String Variable"
		{"IDS_CDNTW_VARIABLES_DOT", "Zmienne:"},                             //"Variables:"
		{"IDK_CDNTW_VARIABLES_DOT_KEY", new Integer(KeyEvent.VK_M)},  
		{"IDS_CDNTW_SAMPLE_VALUE", "Przyk\u0142adowe warto\u015bci:"},                          //"Sample Value:"
		{"IDK_CDNTW_SAMPLE_VALUE_KEY", new Integer(KeyEvent.VK_P)},  
		{"IDS_CDNTW_PATTERNS", "Wzorce:"},                             //"Patterns:"
		{"IDK_CDNTW_PATTERNS_KEY", new Integer(KeyEvent.VK_W)},  
		{"IDS_CDNTW_TITLE", "Kreator oblicze\u0144 daty i czasu - Krok 1 z 2"},
		{"IDS_CDNTW_INFO_TEXT", "Wzorce dat nie s\u0105 ograniczone do wy\u015bwietlanych ogranicznik\u00f3w. Jako ograniczniki w warto\u015bciach wej\u015bciowych dat mo\u017cna u\u017cywa\u0107 \u0142\u0105cznik\u00f3w, kropek, przecink\u00f3w, uko\u015bnik\u00f3w lub spacji."},//"The date patterns are not restricted to the displayed delimiters. In input values only hyphens, periods, commas, slashes, and blanks are recognized as delimiters."
		{"IDS_DD_DASH_MMM_DASH_YYYY", "dd-mmm-rrrr"},
		{"IDS_DD_DASH_MMM_DASH_YY", "dd-mmm-rr"},
		{"IDS_DD_DASH_MM_DASH_YYYY", "dd-mm-rrrr"},
		{"IDS_DD_DASH_MM_DASH_YY", "dd-mm-rr"},
		{"IDS_DD_SLASH_MM_SLASH_YYYY", "mm/dd/rrrr"},
		{"IDS_DD_SLASH_MM_SLASH_YY", "mm/dd/rr"},
		{"IDS_DD_DOT_MM_DOT_YYYY", "dd.mm.rrrr"},
		{"IDS_DD_DOT_MM_DOT_YY", "dd.mm.rr"},
		{"IDS_YYDDD", "rrddd"},
		{"IDS_YYYYDDD", "rrrrddd"},
		{"IDS_Q_Q_YYYY", "k Kw rrrr"},//"Q Q YYYY"
		{"IDS_Q_Q_YY", "k Kw rr"},    // "Q Q YY"
		{"IDS_MMM_YYYY", "mmm rrrr"},//"MMM YYYY"  
		{"IDS_MMM_YY", "mmm rr"},    //"MMM YY"   
		{"IDS_WW_WK_YYYY", "tt Tydz. rrrr"},//"WW WK YYYY"
		{"IDS_WW_WK_YY", "tt Tydz. rr"},//"WW WK YY"
		{"IDS_DD_DASH_MMM_DASH_YYYY_HH_COLON_MM", "dd-mmm-rrrr gg:mm"},
		{"IDS_DD_DASH_MMM_DASH_YYYY_HH_COLON_MM_COLON_SS", "dd-mmm-rrrr gg:mm:ss"},
		{"IDS_DD_DASH_MMM_DASH_YYYY_HH_COLON_MM_COLON_SS_DOT_S", "dd-mmm-rrrr gg:mm:ss.ss"},
		{"IDS_HH_COLON_MM", "gg:mm"},    
		{"IDS_HH_COLON_MM_COLON_SS", "gg:mm:ss"},    
		{"IDS_HH_COLON_MM_COLON_SS_DOT_S", "gg:mm:ss.s"},
		{"IDS_DDD_HH_COLON_MM", "ddd gg:mm"},
		{"IDS_DDD_HH_COLON_MM_COLON_SS", "ddd gg:mm:ss"},
		{"IDS_DDD_HH_COLON_MM_COLON_SS_DOT_S", "ddd gg:mm:ss.s"},
		{"IDS_YYYY_SLASH_MM_SLASH_DD", "rrrr/mm/dd"},
		{"IDS_YYYY_SLASH_MMM_SLASH_DD", "rrrr/mmm/dd"},
		{"IDS_YY_SLASH_MM_SLASH_DD", "rr/mm/dd"},
		{"IDS_YYYYMMDD", "rrrrmmdd"},			
		{"IDS_YYMMDD", "rrmmdd"},			
		{"IDS_DDMMYYYY", "ddmmrrrr"},
		{"IDS_DDMMYY", "ddmmrr"},	
		{"IDS_MMDDYYYY", "mmddrrrr"},
		{"IDS_MMDDYY", "mmddrr"},			 
		{"IDS_HHMM", "ggmm"},                 //"HHMM"
		{"IDS_HHMMSS", "ggmmss"},                 //"HHMMSS"
		{"IDS_MTIME5", "mm:ss"},               //"MTIME5:"
		{"IDS_MTIME8_2", "mm:ss.ss"},             //"MTIME8.2:"
		{"IDS_YMDHMS16", "rrrr-mm-dd gg:mm"},       //"YMDHMS16:"
		{"IDS_YMDHMS19", "rrrr-mm-dd gg:mm.ss"},       //"YMDHMS19:"
		{"IDS_YMDHMS22_2", "rrrr-mm-dd gg:mm.ss.ss"},     //"YMDHMS22.2"
		{"ERR_CDNTW_WRN_MSG", "W wybranym formacie daty rok jest zapisywany tylko dwiema cyframi. Wyb\u00f3r wieku zostanie dokonany zgodnie z przedzia\u0142em wieku okre\u015blonym w funkcji Opcje/Dane. Bie\u017c\u0105ce ustawienia\nPocz\u0105tkowy rok: {0}\nKo\u0144cowy rok: {1}"
		                     }, //"The selected date format has a two-digit year.The century is inferred from the century range specified in Edit/Preferences/Data. Current settings are: Start Year:{0}\nEnd Year: {1}"
		// end cdntw		
		// begin cdntw2 
		{"IDS_CDNTW2_COMPLETE_STRING", "Uzupe\u0142nij lub zmie\u0144 specyfikacj\u0119 nowej zmiennej"},//"Assist Completion or Modification of New Variable Specification"
		{"IDS_CDNTW2_INPUT_VAR", "Zmienna \u017ar\u00f3d\u0142owa:"},                     //"Input Variable:"
		{"IDK_CDNTW2_INPUT_VAR_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_CDNTW2_IN_FORMAT", "Format wej\u015bciowy:"},                   //"Input Format:"
		{"IDK_CDNTW2_IN_FORMAT_KEY", new Integer(KeyEvent.VK_F)},
		{"IDS_CDNTW2_RES_VAR", "Zmienna wynikowa:"},				 //"Result Variable:"
		{"IDK_CDNTW2_RES_VAR_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_CDNTW2_OUT_FORMAT", "Format wynikowy:"},				  //"Output Format:"
		{"IDK_CDNTW2_OUT_FORMAT_KEY", new Integer(KeyEvent.VK_O)},
		{"IDS_CDNTW2_VAR_LABEL", "Etykieta zmiennej:"},			  //"Variable Label:"
		{"IDK_CDNTW2_VAR_LABEL_KEY", new Integer(KeyEvent.VK_T)},
		{"IDS_CDNTW2_CRT_VAR", "Utw\u00f3rz zmienn\u0105"},						//"Create Variable"
		{"IDK_CDNTW2_CRT_VAR_KEY", new Integer(KeyEvent.VK_U)},
		{"IDS_CDNTW2_PASTE_SYNTAX", "Wklej polecenie do okna edytora komend"},			//"Paste the syntax into the syntax window"
		{"IDK_CDNTW2_PASTE_SYNTAX_KEY", new Integer(KeyEvent.VK_W)},
		{"IDS_CDNTW2_TITLE", "Kreator oblicze\u0144 daty i czasu - Krok 2 z 2"},			//"Date and Time Wizard - Step 2 of 2"
		{"IDS_CDNTW2_EXECUTION", "Wykonanie wygenerowanej komendy"},	//"Execution of the Pasted Syntax"
		{"ERR_CDNTW2_SAME_NAME", "Zmienna docelowa posiada tak\u0105 sam\u0105 nazw\u0119 jak jedna ze zmiennych \u017ar\u00f3d\u0142owych. Prosz\u0119 poda\u0107 inn\u0105 nazw\u0119 dla tej zmiennej."},//"Target variable has the same name as one of the source variable, please provide another name"
		{"ERR_CDNTW2_ALREADY_EXIST", "Chcesz zast\u0105pi\u0107 istniej\u0105c\u0105 zmienn\u0105?"},	//"You want to replace the existing variable?"
		{"ERR_CDNTW2_FORMAT_REQUIRED", "Musisz wybra\u0107 format wyj\u015bciowy."}, // You have to choose output format
		// end cdntw2  
		// cdntp1 start
		{"IDS_CDNTP1_VARIABLE_DOT", "Zmienne:"},         //"Variables:"
		{"IDK_CDNTP1_VARIABLE_DOT_KEY", new Integer(KeyEvent.VK_M)},  	        
		{"IDS_CDNTP1_YEAR_DOT", "Rok:"},               // "Year:"
		{"IDK_CDNTP1_YEAR_DOT_KEY", new Integer(KeyEvent.VK_R)},           
		{"IDS_CDNTP1_MONTH_DOT", "Miesi\u0105c:"},              // "Month:"
		{"IDK_CDNTP1_MONTH_DOT_KEY", new Integer(KeyEvent.VK_I)},  
		{"IDS_CDNTP1_DAY_OF_MONTH", "Dzie\u0144 miesi\u0105ca:"},      // "Day of Month:"
		{"IDK_CDNTP1_DAY_OF_MONTH_KEY", new Integer(KeyEvent.VK_D)},   
		{"IDS_CDNTP1_DAY_OF_YEAR", "Dzie\u0144 roku:"},         // "Day of Year:"
		{"IDK_CDNTP1_DAY_OF_YEAR_KEY", new Integer(KeyEvent.VK_Z)}, 
		{"IDS_CDNTP1_DAYS", "Dni:"},                 // "Days:"
		{"IDK_CDNTP1_DAYS_KEY", new Integer(KeyEvent.VK_N)}, 
		{"IDS_CDNTP1_HOURS", "Godziny:"},                // "Hours:"
		{"IDK_CDNTP1_HOURS_KEY", new Integer(KeyEvent.VK_G)}, 
		{"IDS_CDNTP1_MINUTES", "Minuty:"},              // "Minutes:"
		{"IDK_CDNTP1_MINUTES_KEY", new Integer(KeyEvent.VK_U)}, 
		{"IDS_CDNTP1_SECONDS", "Sekundy:"},              // "Seconds:"
		{"IDK_CDNTP1_SECONDS_KEY", new Integer(KeyEvent.VK_S)},                  
		{"IDS_CDNTP1_RES_VAR_TYPE_UNKWOWN", "Rodzaj zmiennej wynikowej:    Nieznany"},// "Resulting Variable Type: Unknown"
		{"IDS_CDNTP1_RES_VAR_TYPE_DATE", "Rodzaj zmiennej wynikowej:    Data"},// "Resulting Variable Type: Date"
		{"IDS_CDNTP1_RES_VAR_TYPE_DTIME", "Rodzaj zmiennej wynikowej:    Data/czas"},//"Resulting Variable Type: DateTime"
		{"IDS_CDNTP1_RES_VAR_TYPE_DURATION", "Rodzaj zmiennej wynikowej:    Czas trwania"},//"Resulting Variable Type: Duration"
		{"IDS_CDNTP1_CRT_PART_LABEL", "Ze zmiennych numerycznych zawieraj\u0105cych cz\u0119\u015b\u0107 informacji, takich jak lata, miesi\u0105ce i godziny, mo\u017cesz utworzy\u0107 zmienn\u0105 daty/czasu lub czasu trwania. Cz\u0119\u015bci (inne ni\u017c sekundy) nie powinny by\u0107 ju\u017c zmiennymi daty/czasu lub czasu trwania."},//"You can create a Date/Time or Duration variable from numeric variables containing parts of information such as years,months, and hours.The parts (other than seconds) should not themselves be DateTime or Duration variables."
		{"IDS_CDNTP1_SELECT_VAR", "Wybierz odpowiednie zmienne i okre\u015bl jakie cz\u0105stkowe warto\u015bci daty i czasu one zawieraj\u0105"},//"Select the relevant variables and indicate what component(s) of a DateTime value they contain:"
		{"IDS_CDNTP1_SELECT_MAC_VAR", "Wybierz poni\u017cej odpowiednie zmienne i kliknij przycisk Kontynuuj"},//"Select the relevant variables:"
		// end cdntp1 
		// resource IDS_CDNTP2_SELECT_VAR
		{"IDS_CDNTP2_SELECT_VAR","W tym kroku Kreatora mo\u017cna nada\u0107 nazw\u0119 zmiennej wynikowej i jej etykiet\u0119, a tak\u017ce przypisa\u0107 jej w\u0142a\u015bciwy format"}, //"For the resulting variable, specify a name,an optional label,and a valid output format:
		{"ERR_CDNTP_RES_MSG","Nazwa zmiennej zawiera niedopuszczalny znak"},//"Variable name contains an illegal character"
		{"ERR_CDNTP_DAYS_MSG","Dni mo\u017cna po\u0142\u0105czy\u0107 tylko z:\n- godzinami\n- minutami\n- sekundami"},// "Days can only be included with:\n-hours\n-minutes\n-seconds"
		{"ERR_CDNTP_DAY_OF_YEAR_MSG","Dzie\u0144 roku nie mo\u017ce by\u0107 \u0142\u0105czony ze zmiennymi typu:\n- Miesi\u0105c\n- Dzie\u0144 miesi\u0105ca"},//"Day of year cannot be combined with:\n-Month\n-Day of Month"

		// cdntl resources
		{"IDS_DNTL_LEARN_TITLE", "Kreator oblicze\u0144 daty i czasu - Krok 1 z 1"},//"Date and time wizard - Step 1 of 1"
		{"IDS_DNTL_LEARN", "Zmienne w formacie daty i czasu w programie SPSS Statistics reprezentuj\u0105 dane okre\u015blaj\u0105ce dat\u0119, czas oraz ich zmian\u0119."},//"Date and time variables in SPSS Statistics represent actual date information, time information, or date-time changes."
		{"IDS_DNTL_LEARN_DESCRIPTION", "Zmienne daty i czasu s\u0105 zmiennymi numerycznymi ze specjalnymi formatami wy\u015bwietlania, kt\u00f3re mo\u017cna zmienia\u0107." + 
		"\n\nNumeryczna warto\u015b\u0107 okre\u015blonej daty lub czasu jest w istocie liczb\u0105 sekund, kt\u00f3re up\u0142yn\u0119\u0142y od p\u00f3\u0142nocy 14 pa\u017adziernika 1582 roku."+
		"\n\nZmienne daty i czasu mog\u0105 by\u0107 u\u017cywane w r\u00f3\u017cnych przekszta\u0142ceniach i procedurach."+
		"\n\n$TIME jest specjaln\u0105 zmienn\u0105 przechowuj\u0105c\u0105 aktualn\u0105 dat\u0119 i czas, kt\u00f3ra mo\u017ce by\u0107 wykorzystywana w r\u00f3\u017cnych transformacjach danych zwi\u0105zanych z czasem i dat\u0105."+
		"\n\nMo\u017cna wyodr\u0119bni\u0107 cz\u0119\u015bci daty i czasu, takie jak rok, miesi\u0105c, godzina ze zmiennych w formacie daty i czasu oraz utworzy\u0107 dat\u0119 na podstawie jednostek kalendarzowych."+
		"\n\nMo\u017cna r\u00f3wnie\u017c dokona\u0107 konwersji pomi\u0119dzy ci\u0105gami \u0142a\u0144cuchowymi oznaczaj\u0105cymi dat\u0119 a warto\u015bciami numerycznymi j\u0105 definiuj\u0105cymi."},	
		   // These variables are numeric variables with special display formats that you can vary.
		   // The numeric value of a particular date or time is the number of seconds from midnight on October 14, 1582.
		   // Date and time variables may be used in many different computations and procedures.
		   // $TIME is a special variable that calls up the current date and time and can be used in a variety of date and time calculations.
		   // You can extract parts of the date and time, such as: year, month, and hour, from date and time variables and create dates from calendar units.
		   // You can also do conversions between date and time string representations and actual numeric representations.
		{"IDS_DNTW_ADD_OR_SUBTRACT", "Dodaj lub odejmij czas trwania od warto\u015bci daty (np. dodaj miesi\u0105c do wieku lub dodaj warto\u015bci czasu do zmiennej daty/czasu) "},// "Add or Subtract from Date Values (Add a month to age or add days,hours to date/time variable)"
		{"IDK_DNTW_ADD_OR_SUBTRACT_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_DNTW_CALCULATE_THE_NUBER", "Wylicz liczb\u0119 jednostek czasu pomi\u0119dzy dwoma datami (np. oblicz wiek wyra\u017cony w latach pocz\u0105wszy od daty urodzenia a\u017c do dzisiaj)"},// "Calculate the Number of Time Units between Dates (Calculate age in years from birthdate till today)"
		{"IDK_DNTW_CALCULATE_THE_NUBER_KEY", new Integer(KeyEvent.VK_W)},
		{"IDS_DNTW_SUBSTRACT_TWO_DURATIONS", "Odejmij dwa czasy trwania (np. ca\u0142kowity czas po\u015bwi\u0119cony pracy minus czas dojazdu do pracy)"},// "Substract Two Duration Values(total time spent in job minus time spent commuting to job)"
		{"IDK_DNTW_SUBSTRACT_TWO_DURATIONS_KEY", new Integer(KeyEvent.VK_O)},

		// cdntw
		{"IDS_DNTW_INFO_DOT_IMAGE","DE_icon_active.png"},
		{"IDS_DNTW_DO_CALCULATIONS_LABEL"," Przeprowad\u017a obliczenia na Datach\n\n Wybierz jedno z nast\u0119puj\u0105cych zada\u0144 i naci\u015bnij Dalej"},//Do Calculations with Dates\n\nChoose one of the following tasks and then click Next.
		{"IDS_DNTW_DO_CALCULATIONS_LABEL_MAC"," Przeprowad\u017a obliczenia na Datach\n\n Wybierz jedno z nast\u0119puj\u0105cych zada\u0144 i naci\u015bnij Kontynuuj"},//Do Calculations with Dates\n\nChoose one of the following tasks and then click Continue.
		{"IDS_DNTW_ADD_TO_LABEL","Dodaj do lub odejmij od daty lub zmiennej daty/czasu\n\nWybierz dat\u0119 lub zmienn\u0105 daty/czasu. Nast\u0119pnie wybierz zmienn\u0105 czasu trwania lub zwyk\u0142\u0105 zmienn\u0105, lub wprowad\u017a sta\u0142\u0105; Ustaw odpowiednio jednostki czasu trwania oraz wyb\u00f3r operacji i naci\u015bnij Dalej."},//Add to or Substract from a Date or Date/Time Variable\n\nChoose a date or date/time variable. Then choose a duration variable or other numeric variable, or enter a constant. Specify the appropriate duration unit and Operation selection, and then click Next.
		{"IDS_DNTW_ADD_TO_LABEL_MAC","Dodaj do lub odejmij od daty lub zmiennej daty/czasu\n\nWybierz dat\u0119 lub zmienn\u0105 daty/czasu. Nast\u0119pnie wybierz zmienn\u0105 czasu trwania lub zwyk\u0142\u0105 zmienn\u0105, lub wprowad\u017a sta\u0142\u0105; Ustaw odpowiednio jednostki czasu trwania oraz wyb\u00f3r operacji i naci\u015bnij Kontynuuj."},//Add to or Substract from a Date or Date/Time Variable\n\nChoose a date or date/time variable. Then choose a duration variable or other numeric variable, or enter a constant. Specify the appropriate duration unit and Operation selection, and then click Continue.
		{"IDS_DNTW_SOURCE_VARIABLES", "Zmienne:"},     //"Variables:"
		{"IDK_DNTW_SOURCE_VARIABLES_KEY", new Integer(KeyEvent.VK_M)},	         
		{"IDS_DNTW_DATE_LABEL","Data:"},  //"Date:"
		{"IDK_DNTW_DATE_LABEL_KEY", new Integer(KeyEvent.VK_D)},	         
		{"IDS_DNTW_DURATION_LABEL","Zmienna czasu trwania:"}, //"Duration Variable:"
		{"IDK_DNTW_DURATION_LABEL_KEY", new Integer(KeyEvent.VK_M)},
		{"IDS_DNTW_DURATION_CONSTANT_LABEL","Sta\u0142a warto\u015b\u0107 czasu:"}, //"Duration Constant:"
		{"IDK_DNTW_DURATION_CONSTANT_LABEL_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_DNTW_OPERATION_TITLE","Operacja"},                    //"Operation"     
		{"IDS_DNTW_OPERATION_SUBSTRACTION","Odejmowanie"},               //"Substraction"
		{"IDK_DNTW_OPERATION_SUBSTRACTION_KEY", new Integer(KeyEvent.VK_O)}, 
		{"IDS_DNTW_OPERATION_ADDITION","Dodawanie"},                //"Addition"
		{"IDK_DNTW_OPERATION_ADDITION_KEY", new Integer(KeyEvent.VK_A)},                   
		{"IDS_DNTW_UNITS_LABEL","Jednostka:"},                //"Units:"
		{"IDK_DNTW_UNITS_LABEL_KEY", new Integer(KeyEvent.VK_J)},
		{"IDS_DNTW_TIME_LABEL","$TIME oznacza aktualn\u0105 dat\u0119 i czas."},   //"$TIME means the current date and time"
		{"IDS_DNTW_ADD_OR_SUBTRACT_STEP_THIRD_TITLE","Kreator oblicze\u0144 daty i czasu - Krok 3 z 3"},//"Date and Time Wizard - Step 3 of 3"
		{"IDS_DNTW_ENTER_NAME_LABEL","Wprowad\u017a nazw\u0119 i etykiet\u0119 (opcjonalnie) dla zmiennej wynikowej. Format wej\u015bciowej zmiennej daty/czasu zostanie zastosowany do zmiennej wynikowej."},//"Enter a name and an optional label for the resulting variable.The input Date/Time variable's format will be applied to the result."
		{"IDS_DNTW_CALCULATION_LABEL", "Obliczenia:"},              //"Calculation:"     
		{"IDS_DNTW_EXTRACT_CALCULATION_LABEL", "Obliczenia:"},              //"Calculation:"
		{"IDS_DNTW_CALCULATION_SAME_LINE_LABEL", "    Obliczenia:"},              //"Calculation:"
		{"IDS_DNTW_RESULT_VARIABLE_LABEL", "Zmienna wynikowa:"},      //"Result Variable:"
		{"IDK_DNTW_RESULT_VARIABLE_LABEL_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_DNTW_VARIABLE_LABEL","Etykieta zmiennej:"},                //"Variable Label:" 		
		{"IDK_DNTW_VARIABLE_LABEL_KEY", new Integer(KeyEvent.VK_E)},
		{"IDS_DNTW_EXECUTION_TITLE","Wykonanie wygenerowanej komendy"},                    //"Execution of the Pasted Syntax"
		{"IDS_DNTW_CREATE_VARIABLE","Utw\u00f3rz zmienn\u0105"},                    //"Create Variable"
		{"IDK_DNTW_CREATE_VARIABLE_KEY", new Integer(KeyEvent.VK_U)}, 
		{"IDS_DNTW_PASTE_SYNTAX","Wklej polecenie do okna edytora komend"},                    //"Paste the syntax into the syntax window"
		{"IDK_DNTW_PASTE_SYNTAX_KEY", new Integer(KeyEvent.VK_W)},                                 
		{"IDS_DNTW_CALCULATE_THE_NUMBER_TITLE", "Kreator oblicze\u0144 daty i czasu - Krok 2 z 3"},//"Date and Time Wizard- Step 2 of 3"
		{"IDS_DNTW_DATE1_LABEL", "Data 1:"},                    //"Date 1:"
		{"IDK_DNTW_DATE1_LABEL_KEY", new Integer(KeyEvent.VK_D)}, 
		{"IDS_DNTW_MINUS_DATE2_LABEL", "odejmowana Data 2:"},   //"- Date 2:"		
		{"IDK_DNTW_MINUS_DATE2_LABEL_KEY", new Integer(KeyEvent.VK_O)}, 
		{"IDS_DNTW_UNIT_LABEL", "Jednostka:"},                    //"Unit:"		
		{"IDK_DNTW_UNIT_LABEL_KEY", new Integer(KeyEvent.VK_J)},
		{"IDS_DNTW_CALCULATE_THE_NUMBER", "Oblicz liczb\u0119 jednostek czasu mi\u0119dzy dwoma zmiennymi daty lub daty/czasu.\n\nWynik b\u0119dzie liczb\u0105 ca\u0142kowit\u0105. Jakakolwiek u\u0142amkowa cz\u0119\u015b\u0107 jednostki zostanie odrzucona. Wynikiem b\u0119dzie zmienna czasu trwania. W poni\u017cszej li\u015bcie zmiennych pokazane zosta\u0142y tylko zmienne czasu trwania."},//  Calculate the Number of Time Units Between Two Date or Date/Time Variables\n\nThe result will be an integer. Any fractional part unit is discarded. The result is a duration variable. Only duration variables are listed.
		{"IDS_DNTW_CALCULATE_DIFFRENCE_LABEL", "Oblicz r\u00f3\u017cnic\u0119 mi\u0119dzy dwiema zmiennymi typu czas trwania.\n\nWynik b\u0119dzie zmienn\u0105 typu czas trwania. Na poni\u017cszej li\u015bcie zmiennych s\u0105 przedstawione tylko zmienne typu czas trwania."},// Calculate the Difference between Two Duration Variables\n\nThe result will be a duration variable. Only duration variables are listed.
		{"IDS_DNTW_DURATION1_LABEL", "Czas trwania 1:"},		 // "Duration 1:"
		{"IDK_DNTW_DURATION1_LABEL_KEY", new Integer(KeyEvent.VK_C)},
		{"IDS_DNTW_MINUS_DURATION2_LABEL", "odejmowany Czas trwania 2:"},  //"- Duration 2:"
		{"IDK_DNTW_MINUS_DURATION2_LABEL_KEY", new Integer(KeyEvent.VK_M)},
		{"IDS_DNTW_OUTPUT_FORMAT_LABEL", "Format wynikowy:"}, // "Output Format:"
		{"IDK_DNTW_OUTPUT_FORMAT_LABEL_KEY", new Integer(KeyEvent.VK_O)},

		{"IDS_DNTW_UNITS_LABEL", "Jednostka:"}, // "Units:"
		{"IDK_DNTW_UNITS_LABEL_KEY", new Integer(KeyEvent.VK_J)},
		

		
		{"IDS_DNTW_STEP_ONE_OF_THREE_TITLE", "Kreator oblicze\u0144 daty i czasu - Krok 1 z 3"},//"Date and Time Wizard - Step 1 of 3"
		{"IDS_DNTW_STEP_TWO_OF_THREE_TITLE", "Kreator oblicze\u0144 daty i czasu - Krok 2 z 3"},//"Date and Time Wizard - Step 2 of 3"
		{"IDS_DNTW_STEP_THREE_OF_THREE_TITLE", "Kreator oblicze\u0144 daty i czasu - Krok 3 z 3"},//"Date and Time Wizard - Step 3 of 3"
		{"IDS_DNTW_STEP_ONE_OF_TWO_TITLE", "Kreator oblicze\u0144 daty i czasu - Krok 1 z 2"},//"Date and Time Wizard - Step 1 of 2"
		{"IDS_DNTW_STEP_TWO_OF_TWO_TITLE", "Kreator oblicze\u0144 daty i czasu - Krok 2 z 2"},//"Date and Time Wizard - Step 2 of 2"
		{"IDS_DNTW_OUTPUT_FORMAT_VALUES", new String[] {"gg:mm","gg:mm:ss","gg:mm:ss.s","ddd gg:mm",	"ddd gg:mm:ss","ddd gg:mm:ss.s"} }, // "HH:MM", "HH:MM:SS","HH:MM:SS.s","DDD HH:MM","DDD HH:MM:SS","DDD HH:MM:SS.s"
		{"IDS_DNTW_UNITS_COMBO_VALUES", new String[] {"Czas trwania","Lata","Miesi\u0105c","Dzie\u0144","Godzina","Minuta","Sekunda","Kwarta\u0142","Tydzie\u0144"} },// "Duration","Year", "Month", "Day","Hour","Minute","Second","Quarter","Week"
		{"IDS_DNTW_UNITS_TO_EXTRACT", new String[] {"Lata","Miesi\u0105c","Dzie\u0144","Godzina","Minuta","Sekunda","Kwarta\u0142","Tydzie\u0144","Cz\u0119\u015b\u0107 daty","Cz\u0119\u015b\u0107 czasu","Dzie\u0144 tygodnia","Dzie\u0144 roku"} },// "Year","Month","Day","Hour","Minute","Second","Quarter","Week","Date Part","Time Part","Day of Week","Day of Year"
		{"IDS_DNTW_CALCULATE_THE_NUMBER_UNITS", new String[] {"Lata","Miesi\u0105c","Tydzie\u0144","Dzie\u0144","Godzina","Minuta","Sekunda"} },// "Year", "Month", "Week","Day","Hour","Minute","Second"
		
		{"IDS_DNTW_PATTERNS_OUTPUT_VALUES", new String[] {"dd-mmm-rrrr","dd-mmm-rr","mm/dd/rrrr","mm/dd/rr",	"dd.mm.rrrr","dd.mm.rr","rrddd","rrrrddd","k K rrrr","k K rr","mmm rrrr","mmm rr",
		                                                                                                                                                                                                                                                                                              "tt TY rrrr","tt TY rr","dd-mmm-rrrr gg:mm",
		                                                                                                                                                                                                                                                                                              "dd-mmm-rrrr gg:mm:ss","dd-mmm-rrrr gg:mm:ss.s","rrrr/mm/dd","rr/mm/dd"} },
		{"IDS_DNTW_GET_PART_LABEL", "Wydziel cz\u0119\u015b\u0107 daty lub czasu jako zwyk\u0142\u0105 zmienn\u0105 liczbow\u0105.\n\nWybierz zmienn\u0105 oraz sk\u0142adnik daty lub czasu, kt\u00f3ry ma zosta\u0107 wyekstrahowany."},//"Get Part of a Date or Time as an Ordinary Numeric Variable\n\nSelect the variable and component of the date or time you want to extract"
		{"IDS_DNTW_DATE_OR_TIME_LABEL", "Data lub czas:"},                     //"Date or time:"
		{"IDK_DNTW_DATE_OR_TIME_LABEL_KEY", new Integer(KeyEvent.VK_D)},                  
		{"IDS_DNTW_FORMAT_LABEL", "Format:"},             //"Format:"
		{"IDS_DNTW_UNKNOWN_LABEL", "Nieznany"},              //"Unknown"  
		{"IDS_DNTW_UNITS_TO_EXTRACT_LABEL", "Jednostka do wyodr\u0119bnienia:"},      //"Unit to extract:"
		{"IDK_DNTW_UNITS_TO_EXTRACT_LABEL_KEY", new Integer(KeyEvent.VK_J)}, 
		{"IDS_DNTW_INPUT_VARIABLE_LABEL", "Zmienna wej\u015bciowa:"},	 //"Input Variable"		
		{"IDS_DNTW_UNIT_EXTRACTED_LABEL", "Wyodr\u0119bniana jednostka:"},	 //"Unit Extracted"		
		{"IDS_DNTW_EXTRACT_ENTER_NAME_LABEL", "Wprowad\u017a nazw\u0119 zmiennej wynikowej oraz opcjonalnie nadaj jej etykiet\u0119."},	 //"Enter a name for the resulting variable and optionally assign it a label."		
		{"ERR_DNTW_UNITS_WARNNING_MESSAGE", "Zmienne czasu trwania powinny by\u0107 u\u017cywane tylko z jednostkami czasu trwania, a jednostki okre\u015blaj\u0105ce czas trwania nie powinny by\u0107 u\u017cywane z innymi typami zmiennych"},	 //"Duration variables should be used only with duration units, and duration units should not be used with other variable types."
		{"ERR_DNTW_ILLEGAL_MSG_WARNNING_MESSAGE", "Nazwa zmiennej zawiera niedopuszczalny znak"},	 //"Variable name contains an illegal character"
		{"IDS_DNTW_DATE_OR_TIME_FORMAT", "Nieznany"},	 //"Unknown"		
		{"ERR_DNTW_UNITS_WARNNING_MESSAGE_FOR_CONSTANT", "Jednostka wybrana dla sta\u0142ej warto\u015bci czasu nie mo\u017ce by\u0107 czasem trwania"},	 //"A units selection cannot duration type for a duration constant"		
		{"ERR_DNTW_SAME_VARIABLE_WARNNING_MESSAGE", "Zmienna wynikowa posiada tak\u0105 sam\u0105 nazw\u0119 jak jedna ze zmiennych \u017ar\u00f3d\u0142owych. Prosz\u0119 poda\u0107 inn\u0105 nazw\u0119 dla tej zmiennej."},	 //"Result variable following the same name like in source variable, please write another name"		
		{"IDS_DNTW_SUBTRACT_DURATION_STEP_THREE", "Odejmowanie dw\u00f3ch czas\u00f3w trwania, krok 3"},	 //"Subtract Two Duration Values, Step 3"	
		{"ERR_DNTW_OK_TO_REPLACE_OPTION_MESSAGE", "Chcesz zast\u0105pi\u0107 istniej\u0105c\u0105 zmienn\u0105?"},	 //"You want replace existing variable?"	
		{"IDS_DNTW_CURRENT_DATE_AND_TIME", "Aktualna data i czas"},	 //"Current Date and Time"	
		{"IDS_DNTW_TIME", "$TIME"},	 //"$TIME"	
		{"IDS_DNTW_RESULT_TREATMENT", "Obs\u0142uga wynik\u00f3w"},	 //"Result Treatment"	
		{"IDS_DNTW_TRUNC_TO_INT", "Skr\u00f3\u0107 do liczby ca\u0142kowitej"},	 //"Truncate to Integer"	
		{"IDK_DNTW_TRUNC_TO_INT_KEY", new Integer(KeyEvent.VK_T)}, 
		{"IDS_DNTW_ROUND_TO_INT", "Zaokr\u0105glaj do liczby ca\u0142kowitej"},	 //"Round to Integer"	
		{"IDK_DNTW_ROUND_TO_INT_KEY", new Integer(KeyEvent.VK_R)}, 
		{"IDS_DNTW_RETAIN_FRACTION", "Zachowaj cz\u0119\u015b\u0107 u\u0142amkow\u0105"},	 //"Retain Fraction"	
		{"IDK_DNTW_RETAIN_FRACTION_KEY", new Integer(KeyEvent.VK_F)}, 
		{"IDS_DNTW_MONTH_YEAR_UNITS", "Je\u015bli nie zostanie wykonane skracanie, w przypadku miesi\u0119cy i lat wynik zostanie stworzony na podstawie przeci\u0119tnej d\u0142ugo\u015bci jednostki."},	 //"On calculations with months and years,an average length unit is created if truncation is not applied "	

		// replace missing with mean dialog
		{"IDS_RMV_TITLE", "Zast\u0105p braki danych"	},                   //"Replace Missing Values"
		{"IDS_RMV_SRCLIST_LABEL",  ""},
		{"IDK_RMV_SRCLIST_LABEL_KEY", new Integer(35)},
		{"IDS_RMV_NEW_VARIABLES_LABEL",  "Zmienne wynikowe:"},    //"New Variables:"				
		{"IDK_RMV_NEW_VARIABLES_LABEL_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_RMV_NAME_LABEL",  "Nazwa zmiennej:"},              //"Name:"				
		{"IDK_RMV_NAME_LABEL_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_RMV_METHOD_LABEL",  "Metoda:"},              //"Method:"
		{"IDK_RMV_METHOD_LABEL_KEY", new Integer(KeyEvent.VK_M)},
		{"IDS_RMV_SPAN_OF_NEARBY_PT_LABEL",  "Liczba s\u0105siednich obserwacji:"},   //"Span of nearby points:"
		{"IDS_RMV_NUMBER_RADIO",  "Dok\u0142adnie:"},                   //"Number:"
		{"IDK_RMV_NUMBER_RADIO_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_RMV_ALL_RADIO",  "Wszystkie"},                   //"All"         
		{"IDK_RMV_ALL_RADIO_KEY", new Integer(KeyEvent.VK_L)},
		{"IDS_RMV_NAME_AND_METHOD_PANEL_TITLE", "Nazwa i metoda"},	 //"Name and Method"
		{"IDS_RMV_METHOD_NAMES",new String[] {"\u015arednia ze wszystkich obserwacji",
			                                  "\u015arednia z s\u0105siednich obserwacji",
			                                  "Mediana s\u0105siednich obserwacji", 
			                                  "Interpolacja liniowa", 
			                                  "Trend liniowy w punkcie"
		                                      } },	 //"Series Mean","Mean of nearby points","Median of nearby points","Linear interpolation","Linear trend at point"
		{"ERR_RMV_DUPLICATE_NEW_VARIABLES", "Powt\u00f3rzone nowe zmienne."},        //"New variables list contains duplicate name."
		{"ERR_RMV_VALUE_OUT_OF_RANGE", "Warto\u015b\u0107 w polu tekstowym jest spoza zakresu."},        //"Value in the text field is out-of-range."
		{"ERR_RMV_WARNING_PENDING_OPERATION_LOST", "Wszelkie zawieszone operacje typu Zmie\u0144 b\u0119d\u0105 utracone."},       //"Pending Change Operations will be lost."
		{"ERR_RMV_WARNING_CHANGE_EXISTING_VARIABLE", "Czy zamieni\u0107 istniej\u0105ce zmienne?"},       //"Replace existing variable(s)?"
		// end
		
		// recode into different variables dialog
		{"IDS_RIDV", "Rekoduj na inne zmienne"},	//"Recode into Different Variables"		
		{"IDS_RIDV_SRCLIST_LABEL","" },
		{"IDK_RIDV_SRCLIST_LABEL_KEY", new Integer(35)},
		{"IDS_RIDV_INPUT_OUTPUT_VAR", "Zmienna \u017ar\u00f3d\u0142owa -> wynikowa"},            //"Input Variable -> Output Variable"
		{"IDK_RIDV_INPUT_OUTPUT_VAR_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_RIDV_NUMERIC_OUTPUT_VAR", "Zmienna numeryczna -> wynikowa:"},               //"Numeric Variable ->Output Variable:"
		{"IDS_RIDV_STRING_OUTPUT_VAR", "Zmienna \u0142a\u0144cuchowa -> wynikowa:"},               //"String Variable ->Output Variable:"
		{"IDS_RIDV_OLD_AND_NEW_VALUES_BUTTON", "Warto\u015bci \u017ar\u00f3d\u0142owe i wynikowe..."},              //"Old and New Values..."
		{"IDK_RIDV_OLD_AND_NEW_VALUES_BUTTON_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_RIDV_IF_CONDITION", "(opcjonalny warunek wyboru obserwacji)"},                        //"(optional if condition)"
		{"IDS_RIDV_OUTPUT_VAR", "Zmienna wynikowa"},	                 //"Output Variable"	        		
		{"IDS_RIDV_NAME_LABEL", "Nazwa:"},     //"Name:"	        		
		{"IDK_RIDV_NAME_LABEL_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_RIDV_LABEL_LABEL", "Etykieta:"},     //"Label:"	        		
		{"IDK_RIDV_LABEL_LABEL_KEY", new Integer(KeyEvent.VK_E)},
		{"ERR_RIDV_CLEAR_OLD_NEW_WARNING", "Czy\u015bci Warto\u015bci \u017ar\u00f3d\u0142owe i wynikowe."},	//"Clear Old and New Values."		
		{"ERR_RIDV_DIFF_LENGTH_WARNING", "Ostrze\u017cenie: Zapisywane zmienne \u0142a\u0144cuchowe maj\u0105 r\u00f3\u017cn\u0105 d\u0142ugo\u015b\u0107. Dla niekt\u00f3rych zmiennych rekodowanie mo\u017ce by\u0107 nieodpowiednie."},	//"Warning: Replaced string variables have different lengths.  For some variables recode may not be appropriate."		
		{"ERR_RIDV_PADDING_WARNING", "W rekodowaniu okre\u015blono rekodowan\u0105 warto\u015b\u0107 o d\u0142ugo\u015bci wi\u0119kszej od niekt\u00f3rych zmiennych. Do por\u00f3wnywania kr\u00f3tsze warto\u015bci b\u0119d\u0105 uzupe\u0142nione spacjami."},	//"The recoded value specified is longer than some variables being recoded.  To compare shorter values, values will be padded to the left."		
		{"ERR_RIDV_TRUNCATE_WARNING", "W rekodowaniu okre\u015blono przydzielan\u0105 warto\u015b\u0107 o d\u0142ugo\u015bci wi\u0119kszej od niekt\u00f3rych przekodowywanych zmiennych. Warto\u015bci te b\u0119d\u0105 obci\u0119te."},	//"The value to be assigned specified is longer than some variables being recoded.  To assign this value, some values will be trunctated."		
		{"ERR_RIDV_DUPLICATE_VARIABLE_CREATION_WARNING", "Ta nazwa powiela nazw\u0119 innej, ju\u017c tworzonej zmiennej."},	//"This name duplicates the name of another new variable being created"		
		{"ERR_RIDV_TYPE_MISMATCH_WARNING","B\u0142\u0105d: W komendzie Rekoduj okre\u015blono typ zmiennej wynikowej (%s), nie jest zgodny z jej aktualnym typem."},	//"Error: TO variable in RECODE command is specified with type (%s) which does not match current variable type"		
		{"ERR_RIDV_LIST_FILTER_INFO_MESSAGE", "Na li\u015bcie mog\u0105 si\u0119 znajdowa\u0107 albo zmienne numeryczne, albo zmienne \u0142a\u0144cuchowe."}, //"List can contain either numeric or string variables, not both."
		
		// recode into different variables: old and new values
		{"IDS_RIDV_OANV", "Rekoduj na inne zmienne: Warto\u015bci \u017ar\u00f3d\u0142owe i wynikowe"},	//"Recode into Different Variables: Old and New Values"		
		{"IDS_RIDV_OANV_OLD_VALUE", "Warto\u015b\u0107 \u017ar\u00f3d\u0142owa"},	//"Old Value"		
		{"IDS_RIDV_OANV_VALUE_OLD_RADIO", "Warto\u015b\u0107:"},                  //"Value:"
		{"IDK_RIDV_OANV_VALUE_OLD_RADIO_KEY", new Integer(KeyEvent.VK_A)}, 
		{"IDS_RIDV_OANV_SYSTEM_MISSING_OLD_RADIO", "Systemowy brak danych"}, //"System-missing"
		{"IDK_RIDV_OANV_SYSTEM_MISSING_OLD_RADIO_KEY", new Integer(KeyEvent.VK_S)}, 
		{"IDS_RIDV_OANV_SYSTEM_OR_USER_MISSING_RADIO", "Systemowy lub zdefiniowany brak danych"}, //"System-or-user-missing"
		{"IDK_RIDV_OANV_SYSTEM_OR_USER_MISSING_RADIO_KEY", new Integer(KeyEvent.VK_E)}, 
		{"IDS_RIDV_OANV_RANGE_RADIO", "Zakres:"}, //"Range:"
		{"IDK_RIDV_OANV_RANGE_RADIO_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_RIDV_OANV_THROUGH", "do"},                //"through"
		{"IDK_RIDV_OANV_THROUGH_KEY", new Integer(KeyEvent.VK_O)},
		{"IDS_RIDV_OANV_RANGE_LOWEST_THROUGH_VALUE_RADIO", "Zakres warto\u015bci, od najmniejszej do podanej:"},   //"lowest through (and including) value"
		{"IDK_RIDV_OANV_RANGE_LOWEST_THROUGH_VALUE_RADIO_KEY", new Integer(KeyEvent.VK_K)},
		{"IDS_RIDV_OANV_RANGE_VALUE_THROUGH_HIGHEST_RADIO", "Zakres warto\u015bci, od podanej do najwi\u0119kszej:"},  //"value through (and including) highest"
		{"IDK_RIDV_OANV_RANGE_VALUE_THROUGH_HIGHEST_RADIO_KEY", new Integer(KeyEvent.VK_R)},
		{"IDS_RIDV_OANV_ALL_OTHER_VALUES_RADIO", "Wszystkie pozosta\u0142e warto\u015bci"}, //"All other values"
		{"IDK_RIDV_OANV_ALL_OTHER_VALUES_RADIO_KEY", new Integer(KeyEvent.VK_T)},
		{"IDS_RIDV_OANV_NEW_VALUE", "Warto\u015b\u0107 wynikowa"},             //"New Value"	        
		{"IDS_RIDV_OANV_VALUE_NEW_RADIO", "Warto\u015b\u0107:"},      //"Value:"
		{"IDK_RIDV_OANV_VALUE_NEW_RADIO_KEY", new Integer(KeyEvent.VK_O)},
		{"IDS_RIDV_OANV_SYSTEM_MISSING_NEW_RADIO", "Systemowy brak danych"},   //"System-missing"
		{"IDK_RIDV_OANV_SYSTEM_MISSING_NEW_RADIO_KEY", new Integer(KeyEvent.VK_B)},
		{"IDS_RIDV_OANV_COPY_OLD_VALUE_RADIO", "Kopiuj warto\u015bci \u017ar\u00f3d\u0142owe"},//"Copy old value(s)"	        
		{"IDK_RIDV_OANV_COPY_OLD_VALUE_RADIO_KEY", new Integer(KeyEvent.VK_I)}, 
		{"IDS_RIDV_OANV_OLD_NEW", "\u0179r\u00f3d\u0142owa --> Wynikowa:"},   //"Old-->New:"
		{"IDK_RIDV_OANV_OLD_NEW_KEY", new Integer(KeyEvent.VK_Y)},
		{"IDS_RIDV_OANV_OUTPUT_VAR_STR_CHECK", "Zmienne wynikowe s\u0105 typu \u0142a\u0144cuchowego" },  //"Output variables are strings"
		{"IDK_RIDV_OANV_OUTPUT_VAR_STR_CHECK_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_RIDV_OANV_WIDTH_LABEL", "Szeroko\u015b\u0107:"},	//"Width:"
		{"IDK_RIDV_OANV_WIDTH_LABEL_KEY", new Integer(KeyEvent.VK_K)}, 
		{"IDS_RIDV_OANV_CONVERT_NUMSTRING_TO_NUM", "Zamie\u0144 ci\u0105gi \u0142a\u0144cuchowe na liczby ('5'->5)"}, //"Convert numeric strings to numbers ('5'->5)"
		{"IDK_RIDV_OANV_CONVERT_NUMSTRING_TO_NUM_KEY", new Integer(KeyEvent.VK_C)},
		{"ERR_RIDV_OANV_VAL_EXIST_WARNING", "Ta warto\u015b\u0107 ju\u017c wyst\u0119puje na li\u015bcie."},	//"This value already exists on the list."
		{"ERR_RIDV_OANV_PENDING_ADD_CHANGE_WARNING", "Nie uko\u0144czono ostatniej operacji dodawania lub zmiany i zostanie ona odrzucona. Kliknij Anuluj, aby powr\u00f3ci\u0107 do okna dialogowego i doko\u0144czy\u0107 t\u0119 operacj\u0119."},	//"A final add or change operation has not been completed and will be discarded.  Click cancel to return to the dialog and complete the operation."
		{"ERR_RIDV_OANV_INAPPROPRIATE_OUTPUT_WARNING", "Czy wyczy\u015bci\u0107 nieodpowiednie warto\u015bci wynikowe?"},	//"Inappropriate output values were entered.  Do you want to clear them?"
		{"ERR_RIDV_OANV_WIDTH_RANGE_WARNING", "Warto\u015b\u0107 w polu tekstowym jest spoza zakresu."},	//"Value in the text field is out-of-range."

		// visual bander dialog
		{"IDS_VISUAL_BANDER_TITLE", "Kategoryzacja wizualna"},//"Visual Bander"
		{"IDS_VB_LABEL1","Wybierz te zmienne, kt\u00f3rych warto\u015bci zostan\u0105 zgrupowane w kategorie. Warto\u015bci wybranych do kategoryzacji zmiennych zostan\u0105 zeskanowane, gdy klikniesz przycisk Dalej."},//"Select the variables you want to group into categories(Bins). \nThe values of the selected to be binned variables will be scanned when you click Next."
		{"IDS_VB_LABEL2","Poni\u017csza lista zmiennych zawiera wszystkie numeryczne zmienne porz\u0105dkowe, nominalne i ilo\u015bciowe."},//"The list below contains all the nominal,ordinal ,and scale numeric variables."
		{"IDS_VB_VARLIST_LABEL","Zmienne:"}, //"Variables:"
		{"IDK_VB_VARLIST_LABEL_KEY", new Integer(KeyEvent.VK_M)},
		{"IDS_VB_BANDLIST_LABEL","Zmienne do kategoryzacji:"}, //"Variables to be Binned:"
		{"IDK_VB_BANDLIST_LABEL_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_VB_LIMIT_CASES", "Ogranicz liczb\u0119 skanowanych obserwacji do:"}, //"Limit number of scanned cases to:"
		{"IDK_VB_LIMIT_CASES_KEY", new Integer(KeyEvent.VK_O)},
		// end
		{"IDS_VISUAL_BANDER_SYNTAX_TITLE", "Kategoryzacja wizualna"}, //"Visual Bander"
		{"IDS_VB_GRID_DESC","Wprowad\u017a warto\u015bci dla punkt\u00f3w podzia\u0142u na przedzia\u0142y lub kliknij Punkty podzia\u0142u dla uzyskania przedzia\u0142\u00f3w wyliczanych automatycznie. Na przyk\u0142ad, punkt podzia\u0142u r\u00f3wny 10 definiuje przedzia\u0142 rozpoczynaj\u0105cy si\u0119 powy\u017cej poprzedniego przedzia\u0142u i maj\u0105cy sw\u00f3j koniec w warto\u015bci 10."}, //"Enter values for the cutpoints or click Make Cutpoints for auto-created intervals. Cutpoints define upper endpoints. For example,a cutpoint value of 10 defines an interval starting above the previous cutpoint and ending at and including the cutpoint value."
		{"IDS_SCANNING_CASES","Skanowanie obserwacji"}, //"Scanning Cases"
		{"IDS_VB_SCANNED_VARLIST_LABEL","Zeskanowane zmienne:"}, //"Scanned Variables:"
		{"IDK_VB_SCANNED_VARLIST_LABEL_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_VB_COPY_BANDS","Skopiuj kategoryzacj\u0119"}, //"Copy Bands"
		{"IDS_VB_FROM_ANOTHER_VAR_BUTTON","Z innej zmiennej..."}, //"From Another Variable..."
		{"IDK_VB_FROM_ANOTHER_VAR_BUTTON_KEY", new Integer(KeyEvent.VK_I)},
		{"IDS_VB_TO_OTHER_VAR_BUTTON","Na inn\u0105 zmienn\u0105..."}, //"To Other Variables..."
		{"IDK_VB_TO_OTHER_VAR_BUTTON_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_VB_CASES_SCANNED","Zeskanowane obserwacje:"}, //"Cases Scanned:"
		{"IDS_VB_MISSING_VALUES","Braki danych:"}, //"Missing Values:"
		{"IDS_VB_NAME","Nazwa zmiennej:"}, //"Name:"
		{"IDS_VB_LABEL","Etykieta:"}, //"Label:"
		{"IDS_VB_CURRENT_VAR","Wybrana zmienna:"}, //"Current Variable:"
		{"IDS_VB_BANDED_VAR","Skategoryzowana:"}, //"Banded:"
		{"IDK_VB_BANDED_VAR_KEY", new Integer(KeyEvent.VK_M)},
		{"IDS_VB_MINIMUM_VALUE","Minimum:"}, //"Minimum:"
		{"IDS_VB_MAXIMUM_VALUE","Maksimum:"}, //"Maximum:"
		{"IDS_VB_NONMISSING_VALUE","Wykres warto\u015bci bez brak\u00f3w danych"}, //"Non-Missing Value Plot"
		{"IDS_VB_GRID_LABEL", "Tabela warto\u015bci i etykiet:"},//"Value and Label Grid:"
		{"IDK_VB_GRID_LABEL_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_VB_UPPER_ENDPOINTS", "G\u00f3rne granice przedzia\u0142\u00f3w"},	//"Upper Endpoints"
		{"IDS_VB_ENDPOINTS_INCLUDED", "Uwzgl\u0119dnione (<=)"},	//"Included(<=)"
		{"IDK_VB_ENDPOINTS_INCLUDED_KEY", new Integer(KeyEvent.VK_U)},
		{"IDS_VB_ENDPOINTS_EXCLUDED", "Wykluczone (<)"},	//"Excluded(<)"
		{"IDK_VB_ENDPOINTS_EXCLUDED_KEY", new Integer(KeyEvent.VK_L)},
		{"IDS_VB_MAKE_CUTPOINTS_BUTTON", "Punkty podzia\u0142u..."},  //"Make Cutpoints..."
		{"IDK_VB_MAKE_CUTPOINTS_BUTTON_KEY", new Integer(KeyEvent.VK_P)},	
		{"IDS_VB_MAKE_LABELS_BUTTON", "Utw\u00f3rz etykiety"}, //"Make Labels"
		{"IDK_VB_MAKE_LABELS_BUTTON_KEY", new Integer(KeyEvent.VK_E)},	
		{"IDS_VB_REVERSE_SCALE_CHECK", "Odwr\u00f3\u0107 skal\u0119"}, //"Reverse Scale"
		{"IDK_VB_REVERSE_SCALE_CHECK_KEY", new Integer(KeyEvent.VK_O)},	
		{"IDS_VB_MAKE_CUTPOINTS", "Punkty podzia\u0142u"}, //"Make Cutpoints"
		{"IDS_VB_BRACKET_BINNED", " (Podzielone)"},                                   //"(Binned)"
		{"IDS_VB_CUTPOINT_OVERLAPED_MSG","Wszystkie warto\u015bci musz\u0105 by\u0107 rozdzielne."},	      //"All values must be unique."
		{"ERR_VB_CLEAR_LABELS_MSG","Czy wyczy\u015bci\u0107 etykiety?"},	      //"Clear Labels?"
		{"ERR_VB_CLEAR_VALUE_LABELS_MSG","Czy wyczy\u015bci\u0107 warto\u015bci i etykiety?"},	      //"Clear Values and Labels?"
		{"IDS_VB_GRID_HIGH_VALUE","HIGH"}, //"HIGH"
		{"IDS_VB_APPLY_BUTTON","Zastosuj"}, //"Apply"
		{"IDK_VB_APPLY_BUTTON_KEY", new Integer(KeyEvent.VK_Z)},		
		{"IDS_VB_EQUAL_WIDTH_INTERVALS","R\u00f3wne szeroko\u015bci przedzia\u0142\u00f3w"},	//"Equal Width Intervals"
		{"IDK_VB_EQUAL_WIDTH_INTERVALS_KEY", new Integer(KeyEvent.VK_R)},
		{"IDS_VB_EQUAL_PERCENTILES_BASED_ON_SCANNED_CASES","R\u00f3wne percentyle (obliczone na podstawie zeskanowanych warto\u015bci)"},	//"Equal Percentiles (based on scanned cases)"
		{"IDK_VB_EQUAL_PERCENTILES_BASED_ON_SCANNED_CASES_KEY", new Integer(KeyEvent.VK_W)},
		{"IDS_VB_CUTPOINTS_AT_MEAN_AND_SELECTED_STANDARD_DEVIATIONS_BASED_ON_SCANNED_CASES","Punkty podzia\u0142u w \u015bredniej i odchyleniach standardowych (z zeskanowanych warto\u015bci)"},	//"Cutpoints at Mean and Selected Standard Deviations (based on scanned cases)"
		{"IDK_VB_CUTPOINTS_AT_MEAN_AND_SELECTED_STANDARD_DEVIATIONS_BASED_ON_SCANNED_CASES_KEY", new Integer(KeyEvent.VK_P)},
		{"IDS_VB_INTERVALS_FILL_IN_AT_LEAST_TWO_FIELDS","Definicja przedzia\u0142\u00f3w (poprzez wype\u0142nienie co najmniej dw\u00f3ch p\u00f3l)"},	//"Intervals(Fill in at least two fields)"
		{"IDS_VB_FIRST_CUTPOINT_LOCATION","Po\u0142o\u017cenie pierwszego punktu podzia\u0142u:"},	//"First Cutpoint Location:"
		{"IDK_VB_FIRST_CUTPOINT_LOCATION_KEY", new Integer(KeyEvent.VK_P)},
		{"IDS_VB_NUMBER_OF_CUTPOINTS","Liczba punkt\u00f3w podzia\u0142u:"},	//"Number of Cutpoints:"
		{"IDK_VB_NUMBER_OF_CUTPOINTS_KEY", new Integer(KeyEvent.VK_C)},
		{"IDS_VB_WIDTH","Szeroko\u015b\u0107 przedzia\u0142\u00f3w:"},	//"Width:"
		{"IDK_VB_WIDTH_KEY", new Integer(KeyEvent.VK_W)},
		{"IDS_VB_LAST_CUTPOINT_LOCATION","Po\u0142o\u017cenie ostatniego punktu podzia\u0142u:"},	//"Last Cutpoint Location:"
		{"IDS_VB_INTERVALS_FILL_IN_EITHER_FIELD","Definicja przedzia\u0142\u00f3w (poprzez wype\u0142nienie kt\u00f3regokolwiek z p\u00f3l)"},	//"Intervals(Fill in either fields)"
		{"IDS_VB_NUMBER_OF_CUTPOINTS(%)","Liczba punkt\u00f3w podzia\u0142u:"},	//"Number of Cutpoints:"
		{"IDK_VB_NUMBER_OF_CUTPOINTS(%)_KEY", new Integer(KeyEvent.VK_C)},
		{"IDS_VB_WIDTH(%)","Szeroko\u015b\u0107 przedzia\u0142\u00f3w (%):"},	//"Width(%):"
		{"IDK_VB_WIDTH(%)_KEY", new Integer(KeyEvent.VK_W)},
		{"IDS_VB_+/-_1_STD_DEVIATION","+/- 1 odchylenie standardowe"},	//"+/- 1 std deviation "
		{"IDK_VB_+/-_1_STD_DEVIATION_KEY", new Integer(KeyEvent.VK_1)},
		{"IDS_VB_+/-_2_STD_DEVIATION","+/- 2 odchylenia standardowe"},	//"+/- 2 std deviation "
		{"IDK_VB_+/-_2_STD_DEVIATION_KEY", new Integer(KeyEvent.VK_2)},
		{"IDS_VB_+/-_3_STD_DEVIATION","+/- 3 odchylenia standardowe"},	//"+/- 3 std deviation "
		{"IDK_VB_+/-_3_STD_DEVIATION_KEY", new Integer(KeyEvent.VK_3)},
		{"IDS_APPLY_DESC","Naci\u015bni\u0119cie Zastosuj zamieni aktualne definicje punkt\u00f3w podzia\u0142u na okre\u015blon\u0105 tutaj specyfikacj\u0119.\nOstateczny podzia\u0142 b\u0119dzie uwzgl\u0119dnia\u0142 wszystkie pozosta\u0142e warto\u015bci: N punkt\u00f3w podzia\u0142u tworzy N+1 przedzia\u0142\u00f3w (kategorii)."},	//"Pressing Apply replaces the current cutpoint definitions with the ones specified here. The final bander will include all other values: N cutpoints leads to N+1 bins."		
		{"IDS_VB_LEVEL","Poziom"},	//"Level"		
		{"IDS_VB_VARIABLE","Zmienna"},	//"Variable"		
		{"IDS_VB_LABEL_TB","Etykieta"},	//"Label"		
		{"IDS_VB_VALUE","Warto\u015b\u0107"},	//"Value"		
		{"ERR_VB_EXISTING_CUTPOINTS_REPLACED", "Istniej\u0105ce definicje punkt\u00f3w podzia\u0142u zostan\u0105 zamienione."},	//"Existing cutpoint definitions will be replaced."		
		{"ERR_VB_WIDTH_TOO_SMALL", "Okre\u015blona szeroko\u015b\u0107 oznacza ponad 500 punkt\u00f3w podzia\u0142u.  Wprowad\u017a szersz\u0105 warto\u015b\u0107."},//"Specified width implies more than 500 cutpoints.  Enter a larger value."		
		{"IDS_VB_COPY_TO_DESC","Wybierz zmienne, kt\u00f3re zostan\u0105 kategoryzowane tak jak aktualna zmienna."},	//"Select the variable(s) that you want to band as the current variable has been banded."		
		{"IDS_VB_COPY_FROM_DESC","Wybierz zmienn\u0105, z kt\u00f3rej specyfikacja kategoryzacji zostanie skopiowana na aktualn\u0105 zmienn\u0105."},	//"Select the variable from which you want to copy the banding specification to the current variable."		
		{"ERR_VB_LESS_CUTPOINTS_GENERATED", "Zostanie utworzonych tylko %d punkt\u00f3w podzia\u0142u ze wzgl\u0119du na granulacj\u0119 danych."},	//"Only %d cutpoints will be generated based on data granularity."
		{"ERR_VB_KEY_DUPLICATE_MESSAGE","Wszystkie warto\u015bci musz\u0105 by\u0107 rozdzielne."},	//"All values must be unique."	
        {"IDS_VB_DELETE_ROW_MENUITEM","Usu\u0144 wiersz"},	//"Delete Row"				
        {"IDS_VB_DELETE_LABELS_MENUITEM","Usu\u0144 wszystkie etykiety"},	//"Delete All Labels"				
        {"IDS_VB_DELETE_CUTPOINTS_MENUITEM","Usu\u0144 wszystkie punkty podzia\u0142u"},	//"Delete All Cutpoints"				
        // end
        // Copy from another variable dialog
		{"IDS_VB_COPY_BUTTON","Kopiuj"},	//"Copy"
		{"IDK_VB_COPY_BUTTON_KEY", new Integer(KeyEvent.VK_K)},
		{"IDS_VB_COPY_FROM_TITLE","Kopiuj kategoryzacj\u0119 na aktualn\u0105 zmienn\u0105"},	//"Copy Banding to the Current Variable"				
		{"IDS_VB_COPY_TO_TITLE","Kopiuj kategoryzacj\u0119 z aktualnej zmiennej"},	//"Copy Banding from the Current Variable"				
		{"IDS_VB_COPY_VARIABLE","Zmienne:"},	//"Variables:"
		{"IDK_VB_COPY_VARIABLE_KEY", new Integer(KeyEvent.VK_M)},
		{"ERR_VB_DUPLICATED_BANDEDVAR_MESSAGE", "Dla dw\u00f3ch dzielonych zmiennych zosta\u0142a wprowadzona taka sama zmienna.  Wprowad\u017a inn\u0105 nazw\u0119."},	//"Duplicated banded variable name.  Enter a different one."				
		{"ERR_VB_VARIABLE_WEIGHT_OR_FILTER", "Zmienna jest u\u017cywana jako waga lub zmienna filtruj\u0105ca.  Prosz\u0119 wybra\u0107 inn\u0105 zmienn\u0105."},	//"Variable is in use as the weight or as the filter variable.  Choose a different variable."				
		{"ERR_VB_VARIABLE_IN_SCAN_LIST", "Zmienna wyj\u015bciowa mo\u017ce mie\u0107 wprowadzon\u0105 specyfikacj\u0119 podzia\u0142u.  Czy chcesz zast\u0105pi\u0107 istniej\u0105c\u0105 zmienn\u0105 i odrzuci\u0107 t\u0119 specyfikacj\u0119?"},	//"Variable may have banding specifications entered.  Do you want to replace the existing variable and discard its specification?"				
		{"ERR_VB_VARIABLE_EXIST","Czy zamieni\u0107 istniej\u0105c\u0105 zmienn\u0105?"},	//"Replace existing variable?"				
		{"ERR_VB_VARIABLE_SELECTED_NOT_VALID","Jedna lub wi\u0119cej z wybranych zmiennych ju\u017c nie istnieje lub obecnie ma niew\u0142a\u015bciwy typ. Takie zmienne zostan\u0105 usuni\u0119te z tej listy."},	//"One or more selected variable(s) has no longer exists in or currently has the wrong type.  These variable(s) will be removed from the list."				
		{"ERR_VB_M_OF_N_LABELS_CREATED", "Zostanie utworzone %1$d z %2$d etykiet."},	//"%1$d of %2$d labels will be created."
		{"ERR_VB_MISSING_NAME_OR_CUTPT","Specyfikacja dzielenia dla zmiennej (zmiennych) (%s) nie zawiera nazwy dzielonej zmiennej ani punkt\u00f3w dzielenia.  Czy chcesz kontynuowa\u0107?"},	//"Banding specification for variable(s)(%s) is missing a name of the banded variable and/or cutpoints.  Do you want to continue?"				
		{"ERR_VB_VARIABLE_CREATED_COUNT","Na podstawie danej specyfikacji kategoryzacji zostanie utworzone %d zmiennych."},	//"%d variables will be created based on the banding specifications provided."				
		{"ERR_VB_DISCARD_CHANGES","Czy odrzuci\u0107 dokonane zmiany?"},	//"Discard changes?"				
		{"ERR_VB_DISCARD_ALL_CHANGES","Czy odrzuci\u0107 zmiany dla wszystkich zmiennych?"},	//"Discard changes for ALL variables?"				
		{"ERR_VB_MISSING_SPEC_CHANGED","Uwaga: Brakuj\u0105ce kody warto\u015bci dla niekt\u00f3rych zmiennych wyj\u015bciowych r\u00f3\u017cni\u0105 si\u0119 od kod\u00f3w wej\u015bciowych. Ma to na celu odr\u00f3\u017cnienie ich od dzielonych warto\u015bci."},	//"Note: Missing code values for some of the output variables are different from their code values from the input variables. It is designed to distinguish them from banded values."				
		{"ERR_VB_ALL_VALUES_ARE_MISSING","Wszystkie warto\u015bci dla danej zmiennej zosta\u0142y zdefiniowane jako brakuj\u0105ce.  Podzia\u0142 nie jest mo\u017cliwy."},	//"All values for a variable have been defined as missing.  Banding is not possible."				
		{"IDS_VB_NO_DATA_FOR_HISTOGRAM","Brak danych lub zmienna o sta\u0142ych warto\u015bciach"},	//"No data or constant variable"				
		{"ERR_VB_NUMBER_TOO_SMALL_OR_MANY","Liczba punkt\u00f3w dzielenia musi by\u0107 dodatnia i nie wi\u0119ksza ni\u017c 500."},	//"Number of cutpoints must be positive and no greater than 500."			
		{"ERR_VB_AUTO_LABEL_NO_LONGER_CORRECT","Utworzone automatycznie etykiety mog\u0105 ju\u017c d\u0142u\u017cej nie by\u0107 poprawne"},	//"Auto-generated label may no longer be correct"		
		{"ERR_VB_BIN_WIDTH_POSITIVE","Szeroko\u015b\u0107 kategorii musi by\u0107 dodatnia."},	//"Bin width must be positive"		
		{"ERR_VB_BIN_WIDTH_PTILE_POSITIVE","Szeroko\u015b\u0107 kategorii musi by\u0107 dodatnia i nie wi\u0119ksza od 50."},	//"Bin width must be positive and no greater than 50"		
		// end
		//// Prepare Model Dialog Load Resource
		{"IDS_PREPAREMODEL_LOADMODEL", "Przygotowanie modelu: \u0141adowanie modelu"},//"Prepare Model: Load Model"
		{"IDS_PREPAREMODEL_LOADMODEL_NAME", "Nazwa:"	},
		{"IDK_PREPAREMODEL_LOADMODEL_NAME_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_PREPAREMODEL_LOADMODEL_FILE", "Plik..."	},
		{"IDK_PREPAREMODEL_LOADMODEL_FILE_KEY", new Integer(KeyEvent.VK_P)},
		{"IDS_PREPAREMODEL_LOADMODEL_MISSING", "Braki danych"	},
		{"IDS_PREPAREMODEL_LOADMODEL_SUBSTITUTE", "Zastosuj podstawianie warto\u015bci"	},
		{"IDK_PREPAREMODEL_LOADMODEL_SUBSTITUTE_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_PREPAREMODEL_LOADMODEL_SYSMISSING", "U\u017cyj systemowych brak\u00f3w danych"	},
		{"IDK_PREPAREMODEL_LOADMODEL_SYSMISSING_KEY", new Integer(KeyEvent.VK_U)},
		{"IDS_PREPAREMODEL_LOADMODEL_LONGLABLE_COLON", "Aby zastosowa\u0107 ten model, nale\u017cy u\u017cy\u0107 funkcji ApplyModel lub StrApplyModel, dost\u0119pnych tylko przy pod\u0142\u0105czeniu serwera SPSS Statistics w procedurze COMPUTE. "},	//"To apply this model, you must use the ApplyModel or StrApplyModel function, available only when an SPSS Statistics Server connection is made, in COMPUTE."
		{"IDS_PREPAREMODEL_LOADMODEL_OPEN_XML_FILE_DIALOG_TITLE", "Otw\u00f3rz plik modelu" },
		{"IDS_PREPAREMODEL_LOADMODEL_OPEN_XML_FILE_FILTER", "Pliki PMML (*.xml)" },
		{"IDS_PREPAREMODEL_LOADMODEL_OPEN_XML_FILE_EXTENSION", ".xml" },
		{"ERR_PREPAREMODEL_LOADMODEL_SCRATCH_VAR_NAME_MESSAGE", "Nazwa nie mo\u017ce by\u0107 tymczasow\u0105 nazw\u0105 zmiennej."},//"The name may not be a scratch variable."		
		{"ERR_PREPAREMODEL_LOADMODEL_VAR_NAME_MESSAGE", "Nazwa modelu musi mie\u0107 od 1 do 64 znak\u00f3w."},//"Model name must be 1-64 characters in length."		
		{"ERR_PREPAREMODEL_LOADMODEL_RES_NAME_MESSAGE", "Nazwa nie mo\u017ce zawiera\u0107 zarezerwowanej zmiennej."},//"The variable name may not contain a reserved variable."		
		{"ERR_PREPAREMODEL_LOADMODEL_DATASET_NAME_NOT_VALID_MESSAGE", "Nazwa nowego modelu jest niepoprawna. Nazwy modeli podlegaj\u0105 takim samym regu\u0142om, jak nazwy zmiennych."},//"Specified name of the new model is not valid. Model name is subject to the same rules as variable names."		
		{"ERR_PREPAREMODEL_LOADMODEL_FIRST_BADCHAR_MESSAGE", "Nazwa modelu zawiera niedopuszczalny pierwszy znak."},//"Model names may begin only with a letter,underline,or dollar sign."		
		{"ERR_PREPAREMODEL_LOADMODEL_LAST_BADCHAR_MESSAGE", "Nazwa modelu zawiera niedopuszczalny ostatni znak."},//"Model names have the same restrictions as variable names."		
		{"ERR_PREPAREMODEL_LOADMODEL_SYSTEM_MESSAGE", "Nazwa zmiennej nie mo\u017ce by\u0107 identyczna z nazw\u0105 zmiennej systemowej."},//"A variable name cannot equal any keyword on SPSS Statistics command."	
		{"IDS_PREPAREMODEL_LOADMODEL_OPEN_MML_FILE_FILTER", "Pliki PMML (*.mml)" },
		{"IDS_PREPAREMODEL_LOADMODEL_OPEN_MML_FILE_EXTENSION", ".mml" },
		{"IDS_PREPAREMODEL_LOADMODEL_SYNTAX_TITLE", "Za\u0142aduj model"},//"Load Model" 
		//// end Prepare Model Dialog Load Resource
		// start Binning server
		{"IDS_OPTIMAL_BINNING_TITLE", "Kategoryzacja optymalna"},//"Optimal Binning"
		{"ERR_OPTIMAL_BINNING_OUTPUT_SAVE_SELECTION_WARNING", "Wybierz na karcie Raport lub Zapisz przynajmniej jeden element."},//"Select at least one item  either from Output or Save tabs."	
		{"IDS_OPTIMAL_BINNING_VARIABLE_REPLACE_WARNING_LABEL","Nast\u0119puj\u0105ce zmienne zostan\u0105 zast\u0105pione:" },  //"The following Variables will be replaced"
		{"IDK_OPTIMAL_BINNING_VARIABLE_REPLACE_WARNING_LABEL_KEY",new Integer(KeyEvent.VK_N)}, 
		// start Binning syntax
		{"IDS_OPTIMAL_BINNING_SYNTAX_TITLE", "Kategoryzacja optymalna"},//"Optimal Binning"
		{"IDS_OPTIMAL_BINNING_VARIABLES_CAPTION", "Zmienne"},	//"Variables"		
		{"IDS_OPTIMAL_BINNING_VARIABLES_VAR_LABEL", "Zmienne:"},                     //"Variables:"
		{"IDK_OPTIMAL_BINNING_VARIABLES_VAR_LABEL_KEY",new Integer(KeyEvent.VK_M)},
		{"IDS_OPTIMAL_BINNING_VARIABLES_VARS_TO_BIN_LABEL", "Zmienne do kategoryzacji:"},            //"Variables to Bin:"
		{"IDK_OPTIMAL_BINNING_VARIABLES_VARS_TO_BIN_LABEL_KEY",new Integer(KeyEvent.VK_B)},
		{"IDS_OPTIMAL_BINNING_VARIABLES_OPTIMIZE_BINS_LABEL", "Optymalizuj kategoryzacje w odniesieniu do:"},       //"Optimize Bins with Respect to:"
		{"IDK_OPTIMAL_BINNING_VARIABLES_OPTIMIZE_BINS_LABEL_KEY",new Integer(KeyEvent.VK_O)},
		{"IDS_OPTIMAL_BINNING_VARIABLES_MULTILINE_ONE_MESSAGE", "Wybierz przynajmniej jedn\u0105 zmienn\u0105 ilo\u015bciow\u0105 do kategoryzacji oraz nominaln\u0105 zmienn\u0105 optymalizuj\u0105c\u0105." +"\n" + 
		                                                            "Utworzone kategorie maksymalizuj\u0105 si\u0142\u0119 zwi\u0105zku mi\u0119dzy zmienn\u0105 kategoryzowan\u0105 i zmienn\u0105 optymalizuj\u0105c\u0105."},	//"Select at least one scale variable to bin and a nominal optimizing variable. The bins created will maximize the association between the variable to bin and the optimizing variable."		
		{"IDS_OPTIMAL_BINNING_VARIABLES_MULTILINE_TWO_MESSAGE", "Aby zapisa\u0107 zmienne zawieraj\u0105ce skategoryzowane warto\u015bci i/lub regu\u0142y dzielenia, skorzystaj z zak\u0142adki Zapisz."},//"To save variables containing binned values and/or binning rules use Save tab"
		{"IDS_OPTIMAL_BINNING_OUTPUT_CAPTION", "Wynik"},              //"Output"         
		{"IDS_OPTIMAL_BINNING_OUTPUT_DISPLAY_PANEL", "Poka\u017c"},	             //"Display"	        		
		{"IDS_OPTIMAL_BINNING_OUTPUT_ENDPOINTS_FOR_BINS_CHECK", "Punkty brzegowe kategorii"},                //"Endpoints for Bins"
		{"IDK_OPTIMAL_BINNING_OUTPUT_ENDPOINTS_FOR_BINS_CHECK_KEY", new Integer(KeyEvent.VK_E)},
		{"IDS_OPTIMAL_BINNING_OUTPUT_DESCRIPTIVE_STATS_CHECK", "Statystyki opisowe dla kategoryzowanych zmiennych"},                //"Descriptive Statistics for Binned Variables"
		{"IDK_OPTIMAL_BINNING_OUTPUT_DESCRIPTIVE_STATS_CHECK_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_OPTIMAL_BINNING_OUTPUT_MODEL_ENTROPY_CHECK", "Entropia modelu dla kategoryzowanych zmiennych"},                //"Model Entropy for Binned Variables"
		{"IDK_OPTIMAL_BINNING_OUTPUT_MODEL_ENTROPY_CHECK_KEY", new Integer(KeyEvent.VK_M)},
		{"IDS_OPTIMAL_BINNING_OPTIONS_CAPTION", "Opcje"},	//"Options"		
		{"IDS_OPTIMAL_BINNING_OPTIONS_PREPROCESSING_TITLE", "Przetwarzanie wst\u0119pne"},	        //"Preprocessing"		
		{"IDS_OPTIMAL_BINNING_OPTIONS_PRE_BIN_CHECK", "Wst\u0119pna kategoryzacja zmiennych dla zwi\u0119kszenia wydajno\u015bci na du\u017cych zbiorach danych"},                //"Pre-bin variables for optimization on large data files"
		{"IDK_OPTIMAL_BINNING_OPTIONS_PRE_BIN_CHECK_KEY", new Integer(KeyEvent.VK_P)},
		{"IDS_OPTIMAL_BINNING_OPTIONS_MAX_BIN_LABEL", "Okre\u015bl maksymaln\u0105 liczb\u0119 kategorii dla ka\u017cdej zmiennej po zako\u0144czeniu wst\u0119pnego przetwarzania."},                //"Specify the maximum number of bins for each variable after preprocessing."
		{"IDS_OPTIMAL_BINNING_OPTIONS_MAX_BIN_TEXT", "Maksymalna liczba kategorii:"},     //"Maximum number of bins:"
		{"IDK_OPTIMAL_BINNING_OPTIONS_MAX_BIN_TEXT_KEY", new Integer(KeyEvent.VK_M)},
		{"IDS_OPTIMAL_BINNING_OPTIONS_SPARSELY_TITLE", "Kategorie ma\u0142oliczne"},       //"Sparsely Populated Bins"
		{"IDS_OPTIMAL_BINNING_OPTIONS_MERGE_BIN_CHECK", "Po\u0142\u0105cz kategorie o relatywnie ma\u0142ej liczebno\u015bci z wi\u0119kszymi s\u0105siadami"},              //"Merge bins with small case count with larger adjacent bins"
		{"IDK_OPTIMAL_BINNING_OPTIONS_MERGE_BIN_CHECK_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_OPTIMAL_BINNING_OPTIONS_THRESHOLD_RATIO_TEXT", "Pr\u00f3g (udzia\u0142): "},  //"Threshold (ratio): "
		{"IDK_OPTIMAL_BINNING_OPTIONS_THRESHOLD_RATIO_TEXT_KEY", new Integer(KeyEvent.VK_G)},
		{"IDS_OPTIMAL_BINNING_OPTIONS_MERGE_BIN_LABEL", "Kategoria zostanie do\u0142\u0105czona, je\u015bli udzia\u0142 jej rozmiaru (liczba obserwacji) do s\u0105siedniej kategorii b\u0119dzie mniejszy od podanego progu. Wy\u017csze progi prowadz\u0105 do cz\u0119stszego \u0142\u0105czenia."},	//"A bin will be merged if the ratio of its case count to the larger adjacent bin is less than the threshold. Higher thresholds result in more merging."		
		{"IDS_OPTIMAL_BINNING_OPTIONS_BIN_ENDPOINTS_TITLE", "Punkty brzegowe kategorii"},	//"Bin Endpoints"		
		{"IDS_OPTIMAL_BINNING_OPTIONS_LOWER_INCLUSIVE_RADIO", "Przedzia\u0142 lewostronnie domkni\u0119ty (dolny punkt <= x < g\u00f3rny punkt)"},	//"Lower endpoints inclusive(lowerbound<=x<upper bound)"
		{"IDK_OPTIMAL_BINNING_OPTIONS_LOWER_INCLUSIVE_RADIO_KEY", new Integer(KeyEvent.VK_L)},
		{"IDS_OPTIMAL_BINNING_OPTIONS_LOWER_EXLUSIVE_RADIO", "Przedzia\u0142 prawostronnie domkni\u0119ty (dolny punkt < x <= g\u00f3rny punkt)"},	//"Upper endpoints inclusive(lowerbound<x<=upper bound)"
		{"IDK_OPTIMAL_BINNING_OPTIONS_LOWER_EXLUSIVE_RADIO_KEY", new Integer(KeyEvent.VK_W)},		
		{"IDS_OPTIMAL_BINNING_OPTIONS_FIRST_BIN_TITLE", "Pierwsza kategoria (najni\u017csza)"},	//"First Bin(lowest)"		
		{"IDS_OPTIMAL_BINNING_OPTIONS_FIRST_UNBOUNDED_RADIO", "Nieograniczone (do minus niesko\u0144czono\u015bci)"},	//"Unbounded(towards negative infinity)"
		{"IDK_OPTIMAL_BINNING_OPTIONS_FIRST_UNBOUNDED_RADIO_KEY", new Integer(KeyEvent.VK_U)},
		{"IDS_OPTIMAL_BINNING_OPTIONS_FIRST_BOUNDED_RADIO", "Ograniczone najni\u017csz\u0105 warto\u015bci\u0105"},	//"Bounded by lowest value of x"
		{"IDK_OPTIMAL_BINNING_OPTIONS_FIRST_BOUNDED_RADIO_KEY", new Integer(KeyEvent.VK_C)},
		{"IDS_OPTIMAL_BINNING_OPTIONS_LAST_BIN_TITLE", "Ostatnia kategoria (najwy\u017csza)"},	//"Last Bin(highest)"		
		{"IDS_OPTIMAL_BINNING_OPTIONS_LAST_UNBOUNDED_RADIO", "Nieograniczone (do plus niesko\u0144czono\u015bci)"},	//"Unbounded(towards positive infinity)"
		{"IDK_OPTIMAL_BINNING_OPTIONS_LAST_UNBOUNDED_RADIO_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_OPTIMAL_BINNING_OPTIONS_LAST_BOUNDED_RADIO", "Ograniczone najwi\u0119ksz\u0105 warto\u015bci\u0105"},	//"Bounded by highest value of x"
		{"IDK_OPTIMAL_BINNING_OPTIONS_LAST_BOUNDED_RADIO_KEY", new Integer(KeyEvent.VK_O)},			
		{"IDS_OPTIMAL_BINNING_MISSING_VALUE_CAPTION", "Braki danych"},	//"Missing Values"		
		{"IDS_OPTIMAL_BINNING_MISSING_VALUE_TITLE", "Wy\u0142\u0105cz obserwacje z brakami danych"},	//"Exclude cases missing on"		
		{"IDS_OPTIMAL_BINNING_MISSING_VALUE_PAIRWISE_RADIO", "Parami"},	//"Pairwise"		
		{"IDK_OPTIMAL_BINNING_MISSING_VALUE_PAIRWISE_RADIO_KEY", new Integer(KeyEvent.VK_P)},
		{"IDS_OPTIMAL_BINNING_MISSING_VALUE_LISTWISE_RADIO", "Obserwacjami"},	//"Listwise"		
		{"IDK_OPTIMAL_BINNING_MISSING_VALUE_LISTWISE_RADIO_KEY", new Integer(KeyEvent.VK_O)},		
		{"IDS_OPTIMAL_BINNING_MISSING_VALUE_PAIRWISE_LABEL", "Kategoryzuje tak wiele obserwacji jak to mo\u017cliwe w przypadku u\u017cycia wielu zmiennych."},	//"Bins the maximum number of usable cases for the Analysis Variables."		
		{"IDS_OPTIMAL_BINNING_MISSING_VALUE_LIKEWISE_LABEL", "Zapewnia sp\u00f3jn\u0105 baz\u0119 obserwacji w przypadku jednoczesnej kategoryzacji wielu zmiennych."},	//"Uses a consistent set of cases for all Analysis Variables."		
		{"IDS_OPTIMAL_BINNING_MISSING_VALUE_USERWISE_LABEL", "Braki danych zdefiniowane przez u\u017cytkownika s\u0105 zawsze traktowane jako warto\u015bci niepoprawne."},	//"Cases with user-defined missing values are treated as invalid."		
		{"IDS_OPTIMAL_BINNING_SAVE_CAPTION", "Zapisz"},	//"Save"		
		{"IDS_OPTIMAL_BINNING_SAVE_ACTIVA_DATASHEET_TITLE", "Zapisz zmienne w aktywnym zbiorze danych"},	//"Save variables to active dataset"		
		{"IDS_OPTIMAL_BINNING_SAVE_BINNED_DATA_CHECK", "Utw\u00f3rz zmienne zawieraj\u0105ce skategoryzowane dane"},	//"Create variables containing binned values"
		{"IDK_OPTIMAL_BINNING_SAVE_BINNED_DATA_CHECK_KEY", new Integer(KeyEvent.VK_C)},
		{"IDS_OPTIMAL_BINNING_SAVE_SUFFIX_TEXT", "Sufiks dla zmiennych wyj\u015bciowych: "},       //"Suffix for output variables:"
		{"IDK_OPTIMAL_BINNING_SAVE_SUFFIX_TEXT_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_OPTIMAL_BINNING_SAVE_ONE_LABEL", "Dla ka\u017cdej kategoryzowanej zmiennej tworzona jest jedna zmienna. Nazwy zmiennych wynikowych s\u0105 tworzone przez dodanie do nazwy oryginalnej zmiennej znaku podkre\u015blenia i sufiksu, np. Wiek_kateg."},	//"One variable is created for each binned variable. Output names are created by appending an underscore and the suffix to the original variable name. For example,Age_bin "		
		{"IDS_OPTIMAL_BINNING_SAVE_REPLACE_CHECK","Zast\u0105p istniej\u0105ce zmienne o tej samej nazwie"},	//"Replace existing variables of the same name"
		{"IDK_OPTIMAL_BINNING_SAVE_REPLACE_CHECK_KEY", new Integer(KeyEvent.VK_E)},
		{"IDS_OPTIMAL_BINNING_SAVE_RULE_TITLE", "Zapisz regu\u0142y kategoryzacji jako komendy"},	//"Save binning rule as syntax"		
		{"IDS_OPTIMAL_BINNING_SAVE_FILE_FILETEXT", "Plik: "},                       //"File:"
		{"IDK_OPTIMAL_BINNING_SAVE_FILE_FILETEXT_KEY", new Integer(KeyEvent.VK_K)},
		{"IDS_OPTIMAL_BINNING_SAVE_BROWSE_BUTTON", "Przegl\u0105daj..."},                   //"Browse..."
		{"IDK_OPTIMAL_BINNING_SAVE_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_P)},
		{"IDS_OPTIMAL_BINNING_SAVE_SPECIFY_FILE_LABEL", "Podaj nazw\u0119 pliku, w kt\u00f3rym chcesz zapisa\u0107 regu\u0142y kategoryzacji. Zapisane komendy mog\u0105 by\u0107 nast\u0119pnie wykorzystane do kategoryzacji obserwacji niedost\u0119pnych podczas tworzenia podzia\u0142u."},//"Specify the file in which you would like to save binning rules.Saved syntax can later be used to bin holdout cases not used when binning rules. "		
		{"IDS_OPTIMAL_BINNING_SAVE_DIALOG_TITLE", "Okre\u015bl plik z regu\u0142ami"},//"Specify Rules File"		
		{"IDS_OPTIMAL_BINNING_SAVE_SPSS_EXTENSION", ".sps"},//".sps"		
		{"IDS_OPTIMAL_BINNING_SAVE_SPSS_FILTER", "Komendy (*.sps)"},//"Syntax (*.sps)"		
		{"ERR_OPTIMAL_BINNING_SAVE_WARNING", "Sufiks musi by\u0107 prawid\u0142ow\u0105 nazw\u0105 zmiennej."},	//"Suffix must constitute a valid variable name"		
		{"ERR_OPTIMAL_BINNING_SAVE_EXCEED_VARIABLE_NAME_WARNING", "Nazwa zmiennej nie mo\u017ce przekroczy\u0107 64 znak\u00f3w. Wprowad\u017a kr\u00f3tszy sufiks."},	//"Variable name longer than 64 characters. Please specify shorter suffix."		
		{"IDS_OPTIMAL_BINNING_SAVE_BIN_VALUE", "kateg"},	//"bin"		
		//// end
		// Back scoring dialog
		{"IDS_BF_SCORE_TITLE", "Przywr\u00f3cone oceny"},          //"Back-Transformed Scores"
		{"IDS_BTS_SRC_VARLIST_LABEL", "Zmienne:"},          //"Variables:"		        
		{"IDK_BTS_SRC_VARLIST_LABEL_KEY",new Integer(KeyEvent.VK_Z)}, 
		{"IDS_BTS_TARGET_VAR_LABEL", "Zmienna do przywr\u00f3cenia:"},                     //"Variable to be Back-Transformed:"
		{"IDK_BTS_TARGET_VAR_LABEL_KEY",new Integer(KeyEvent.VK_P)}, 
		{"IDS_BTS_NEW_FIELD_SUFFIX_LABEL", "Przyrostek nowej zmiennej:"},                     //"New Field Suffix:"
		{"IDK_BTS_NEW_FIELD_SUFFIX_LABEL_KEY",new Integer(KeyEvent.VK_S)}, 
		{"IDS_BTS_NEW_FIELD_SUFFIX_DEFAULT", "_backtransformed"},            //"_backtransformed"
		{"IDS_BTS_XML_FILE_LABEL", "Plik XML:"},                     //"XML File:"
		{"IDK_BTS_XML_FILE_LABEL_KEY",new Integer(KeyEvent.VK_X)}, 
		{"IDS_BTS_XML_FILE_FILTER", "Extensible Markup Language (*.xml)"},            //"Extensible Markup Language (*.xml)"
		{"IDS_BTS_XML_FILE_EXT",    "xml"},                    //"xml"		
		{"ERR_BTS_SUFFIX_WARNING1", "Wprowad\u017a prawid\u0142owe rozszerzenie nazwy zmiennej."},
		//"Enter a valid extension to the variable name."		
		{"ERR_BTS_SUFFIX_WARNING2", "D\u0142ugo\u015b\u0107 rozszerzenia nazwy zmiennej nie mo\u017ce przekroczy\u0107 63 znak\u00f3w."},	
		//"The length of the variable name extension cannot exceed 63 characters."		
		{"ERR_BTS_XML_FILE_NOT_EXISTS", "Podany plik nie istnieje."},	
		//"The specified file doesn't exist."	
		{"IDS_BTS_MESG", "Je\u017celi do przekszta\u0142ce\u0144 wykorzystano interaktywne lub automatyczne przygotowanie danych, to po modelowaniu nale\u017cy u\u017cy\u0107 tej procedury, kt\u00f3ra przywr\u00f3ci przewidywanym warto\u015bciom ich oryginalne jednostki."},	
		//"Use this procedure after modeling with dependent variable transformations specified interactively or generated automatically through Prepare Data for Modeling.It back-transforms predicted scores to the units of the original dependent variable(s)."		
		// end
	};

	/**
	 * Classpath-relative folder, with a trailing slash, for images this bundle names, such as the
	 * value of IDS_DNTW_INFO_DOT_IMAGE. Callers append a file name directly, so dropping the slash
	 * would break the path.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/transform/res/images/";
	/**
	 * Static, so callers can get the folder without loading a bundle instance; it returns the same
	 * constant for every locale variant.
	 */
	public static String getImageFolder(){
		return IMAGES_DIR;
	}
	/**
	 * Base name that callers pass to ResourceBundle.getBundle. The locale lookup then resolves it
	 * to this class for Polish, so the string must match the package and base class name exactly.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.base.transform.res.TransformResBundle";			
	}
	/**
	 * Returns the shared static array itself, not a copy, so writing into the result would change
	 * the table for every later lookup. ListResourceBundle reads it to build its key map, and only
	 * the value's type and key spelling matter there.
	 */
	public Object[][] getContents(){
		return contents;
	}
}
