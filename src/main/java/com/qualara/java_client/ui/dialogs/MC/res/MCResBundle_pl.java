/*
 * Supplies the Polish text, keyboard mnemonics, option lists and image file names for the
 * simulation dialogs as a ListResourceBundle. The standard ResourceBundle machinery calls
 * getContents once per bundle instance, turns each key and value pair of the static contents table
 * into a lookup map, and answers getString, getStringArray and getObject from that map. The two
 * static helpers hand out the image folder path and the base bundle name, so callers can locate
 * images and load the bundle without building those strings themselves. Every member is static or
 * reads static data, so no instance state needs setting up and no call order is needed beyond the
 * class initializing.
 */
package com.qualara.java_client.ui.dialogs.MC.res;

import java.util.ListResourceBundle;

/**
 * The ResourceBundle lookup for the base name plus locale "pl" finds this class by appending "_pl"
 * to the base name. For example,
 * getBundle("com.qualara.java_client.ui.dialogs.MC.res.MCResBundle", new Locale("pl")) tries the
 * class MCResBundle_pl and loads this table. When loaded through getBundle, a key missing here is
 * looked up further along the bundle's parent chain. If the key is found nowhere, getString or
 * getObject throws MissingResourceException. Lookups on one bundle instance read the same map
 * built on first access, so concurrent readers see the same values.
 */
public class MCResBundle_pl extends ListResourceBundle {
	
	/**
	 * Slash-separated and with no leading slash, the form that ClassLoader.getResource expects for
	 * a classpath resource name. The trailing slash lets a bare file name from the table be
	 * appended directly: adding "lock.png" gives
	 * "com/qualara/java_client/ui/dialogs/MC/res/images/lock.png". Without that slash the folder
	 * name and the file name would run together into a path that does not exist.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/MC/res/images/";
 
	 /**
	  * Returns the shared constant rather than a computed path, so every call yields the same
	  * String. The table's image entries hold only file names such as "Normal.png" and
	  * "Normal_L.png", which need a folder prefix to resolve to a location. Changing the folder
	  * here moves the location for every image name in the table at once. The file names
	  * themselves stay unchanged.
	  */
	 public static String getImageFolder() { return IMAGES_DIR; }
	 
	 /**
	  * Static, so a caller can obtain the base name before any bundle instance exists, which is
	  * what getBundle needs in order to choose this or another locale's class. The returned name
	  * has no locale suffix. Passing this class's own name, which ends in "_pl", to getBundle
	  * would instead look for names like MCResBundle_pl_pl and would lose the base-name fallback.
	  */
	 public static String getDefaultResourceBundleName() { 
		 // Dots, not slashes, because ResourceBundle.getBundle takes a fully qualified class-style
		 // base name. This string must match this class's package and name without the "_pl"
		 // suffix. If the package is renamed, this literal must change with it, or getBundle
		 // throws MissingResourceException.
		 return "com.qualara.java_client.ui.dialogs.MC.res.MCResBundle"; 
	 }

	/**
	 * ListResourceBundle calls this lazily on the first key lookup or key enumeration, not when
	 * the bundle is constructed. It builds its map once and does not call it again for that
	 * instance. While building the map, a key that is not a String fails with ClassCastException.
	 * A null key or null value fails with NullPointerException. If two rows share a key, the later
	 * row overwrites the earlier one in the map.
	 */
	@Override
	public Object[][] getContents() {
		// Hands out the static array itself, so every instance and every caller of getContents
		// shares one table. Writing into the returned rows would change what any bundle instance
		// builds its map from after that point. The forward reference to contents is legal because
		// static fields are initialized when the class initializes, before any instance method can
		// run, so this never returns null.
		return contents;
	}
	
	/**
	 * Each row is a two-element array of key and value, and the key prefix shows the value's type.
	 * IDS_ rows hold a String or a String[]. The few IDX_ and IMS_ rows hold a String. Read
	 * String[] rows with getStringArray. Each IDK_ row holds an Integer, autoboxed from a char
	 * cast such as (int)'P', which is 80. For uppercase letters that code equals the matching
	 * KeyEvent.VK_ constant, such as VK_P, the form Swing mnemonic setters take. getString on an
	 * IDK_ key throws ClassCastException, so those need getObject and a cast. Some strings carry
	 * placeholders: "%s" suits String.format, and "{0}" in the distribution tooltip suits
	 * MessageFormat. Every value must be non-null, or building the lookup map fails.
	 */
	private static final Object[][] contents = 
		{

		    
		    //****************
    		// SIMPLIFIED IDs
    		//****************
		    { "IDS_SIMULATION_GATING_TITLE"                      , "Symulacja: Źródło modelu" },
            { "IDS_SIMULATION_MANUALLY_LABEL"                    , "Wpisz równania" },
            { "IDK_SIMULATION_MANUALLY_LABEL_KEY"            	 , (int)'P' },
            { "IDS_SIMULATION_MANUALLY_IMAGE"					 , "manuTyped.png"},
            
            { "IDS_SIMULATION_LOAD_MODEL_LABEL"                  , "Wybierz plik modelu SPSS" },
            { "IDK_SIMULATION_LOAD_MODEL_LABEL_KEY"              , (int)'W' },
            { "IDS_SIMULATION_LOAD_MODEL_IMAGE"					 , "loadModel.png"},
            
            { "IDS_SIMULATION_LOAD_PLAN_LABEL"                   	, "Otwórz istniejący plan symulacji" },
            { "IDK_SIMULATION_LOAD_PLAN_LABEL_KEY"               , (int)'S' },
            { "IDS_SIMULATION_LOAD_PLAN_IMAGE"					 , "loadPlan.png"},
            
            { "IDS_SIMULATION_SELECTION_DESCRIPTION"             , "Symulacja stworzy dane, które zostaną zastosowane do modeli statystycznych.  " +
                                                                   "Modele mogą być istniejącymi plikami modelu SPSS Statistics lub mogą zostać wprowadzone ręcznie w formie równań." },
           
            { "IDS_SIMULATION_GATING_ADVANCED_CHECK"             , "Otwórz w kreatorze symulacji" },
            { "IDK_SIMULATION_GATING_ADVANCED_CHECK_KEY"		 , (int)'A' },
    		{ "IDS_SIMULATION_CREATE_DATA_IMAGE"					,"manuTyped.png"},
    		{ "IDS_SIMULATION_CREATE_DATA_LABEL"					,"Utwórz dane symulowane"},
    		{ "IDK_SIMULATION_CREATE_DATA_LABEL_KEY"				,(int)'R'},
            

        	{ "IDS_MC_TITLE"									, "Kreator symulacji" },
        	{ "IDS_MC_MODEL_TAB_TITLE"							, "Model" },
        	{ "IDS_MC_SIMULATION_TAB_TITLE"						, "Symulacja" },
        	{ "IDS_MC_SIMULATION_FIELD_SIDE_BAR_TITLE"			, "Symulowane pola" },
        	{ "IDS_MC_FIXED_VALUES_SIDE_BAR_TITLE"				, "Stałe wartości" },
        	{ "IDS_MC_CORRELATIONS_SIDE_BAR_TITLE"				, "Korelacje" },
        	{ "IDS_MC_OPTIONS_SIDE_BAR_TITLE"					, "Opcje zaawansowane" },
        	{ "IDS_MC_DENSITY_FUNCTIONS_SIDE_BAR_TITLE"			, "Funkcje gęstości" },
        	{ "IDS_MC_OUTPUT_SIDE_BAR_TITLE"					, "Raport" },
        	{ "IDS_MC_SAVE_SIDE_BAR_TITLE"						, "Zapisz" },
        	{ "IDS_MC_EQUATION_EDITOR_TITLE"					, "Edytor równań" },
        	{ "IDS_MC_SIMULATION_TAB_SIDEBAR_LABEL"				, "Wybierz element:" },
        	{ "IDK_MC_SIMULATION_TAB_SIDEBAR_LABEL_KEY"			, (int)'Y' },
        	{ "IDS_MC_SAVE_PLANE_BUTTON_LABEL"					, "Zapisz Symulację..." },
        	{ "IDK_MC_SAVE_PLANE_BUTTON_LABEL_KEY"				, (int)'S' },
        	{ "IDS_MC_SIMULATED_TAB_INFO_ARRARY"				, new String[]{"Symulowane pola", "Korelacje", "Opcje", "Raport"} },
        	{ "IDS_MC_CORRELATIOM_EXCLUDE_MESG"					, "Wykluczone dane wejściowe (stałe wartości lub nominalny poziom pomiaru): "},
        	
        	{ "IDS_MC_MODEL_EQUATION_TABLE_LABEL"				,	"Równanie:" },
        	{ "IDK_MC_MODEL_EQUATION_TABLE_LABEL_KEY"			,	(int)'E' },
        	{ "IDS_MC_MODEL_EDIT_BUTTON"						,	"Edytuj..."	},
        	{ "IDK_MC_MODEL_EDIT_BUTTON_KEY"					,	(int)'E' 	},
        	{ "IDS_MC_MODEL_COPY_BUTTON"						,	"Duplikuj"	},
        	{ "IDK_MC_MODEL_COPY_BUTTON_KEY"					,	(int)'K'	},
        	{ "IDS_MC_MODEL_DELETE_BUTTON"						,	"Usuń"	},
        	{ "IDK_MC_MODEL_DELETE_BUTTON_KEY"					,	(int)'U' },
        	{ "IDS_MC_MODEL_FILE_TABLE_LABEL"					,	"Pliki modelu:"	},
        	{ "IDK_MC_MODEL_FILE_TABLE_LABEL_KEY"				,	(int)'M'	},
        	{ "IDS_MC_EQUATION_COMMENT_LABEL"					,	"Komentarze:"},
        	{ "IDK_MC_EQUATION_COMMENT_LABEL_KEY"				,	(int)'Z' },
        	{ "IDS_MC_MODEL_DELETE_MODEL_BUTTON"				,	"Usuń"	},
        	{ "IDK_MC_MODEL_DELETE_MODEL_BUTTON_KEY"			,	(int)'U' },
        	
        	{ "IDS_MC_NAME_AND_TTYPE_TITLE"						,	"Zdefiniowane dane wejściowe"},
        	{ "IDS_MC_NAME_AND_TYPE_MSG"						,	"Zdefiniuj dane wejściowe dla modelu, których nie ma w zbiorze danych."},
        	{ "IDS_MC_NAME_TYPE_NAME_LABEL"						,	"Nazwa:"	},
        	{ "IDK_MC_NAME_TYPE_NAME_LABEL_KEY"					,	(int)'A' 	},
        	{ "IDS_MC_NAME_TYPE_ROLE_LABEL"						,	"Rola:"	},
        	{ "IDK_MC_NAME_TYPE_ROLE_LABEL_KEY"					,	(int)'R' 	},
        	{ "IDS_MC_NAME_TYPE_TARGET_RADIO"					,	"Przewidywana"	},
        	{ "IDK_MC_NAME_TYPE_TARGET_RADIO_KEY"				,	(int)'W'	},
        	{ "IDS_MC_NAME_TYPE_CREATE_TARGET_CHECK"			,	"Stwórz raport dla tej zmiennej przewidywanej"},
        	{ "IDK_MC_NAME_TYPE_CREATE_TARGET_CHECK_KEY"		,	(int)'R' },
        	{ "IDS_MC_NAME_TYPE_DISTRIBUTION_BUTTON"			,	"Dane wejściowe do zasymulowania"	},
        	{ "IDK_MC_NAME_TYPE_DISTRIBUTION_BUTTON_KEY"		,	(int)'S' 	},
        	{ "IDS_MC_NAME_TYPE_MEASUREMENT_LABEL"				,	"Pomiar:"},
        	{ "IDK_MC_NAME_TYPE_MEASUREMENT_LABEL_KEY"			,	(int)'Z' },
        	{ "IDS_MC_NAME_TYPE_FIXED_BUTTON"					,	"Dane wejściowe o ustalonej wartości"	},
        	{ "IDK_MC_NAME_TYPE_FIXED_BUTTON_KEY"				,	(int)'S' 	},
        	{ "IDS_MC_NAME_TYPE_TYPE_LABEL"						,	"Typ:"	},
        	{ "IDK_MC_NAME_TYPE_TYPE_LABEL_KEY"					,	(int)'Y' 	},
        	{ "IDS_MC_NAME_TYPE_DEFAULT_LABEL"					,	"Domyślne:"},
        	{ "IDK_MC_NAME_TYPE_DEFAULT_LABEL_KEY"				,	(int)'D' },
        	{ "IDS_MC_NAME_TYPE_VALUELABEL_LABEL"				,	"Etykiety wartości:"},
        	{ "IDK_MC_NAME_TYPE_VALUELABEL_LABEL_KEY"			,	(int)'E' },
        	{ "IDS_MC_NAME_TYPE_TARGET_INPUT_TITLE"				,	"Zmienne przewidywane i symulowane dane wejściowe"},
        	{ "IDS_MC_NAME_TYPE_TABLE_COL_NAME_ARRARY"			, new String[]{"Wartość", "Etykieta"} },
        	{ "IDS_MC_NAME_TYPE_FIXED_TYPE_ARRARY"				, new String[]{"Numeryczny", "Łańcuchowy"} },
        	{ "IDS_MC_NAME_TYPE_ML_ARRARY"						, new String[]{"Ciągły", "Łańcuchowy", "Liczbowy nominalny", "Porządkowy"} },
        	{ "IDS_MC_NAME_TYPE_TARGET_ML_ARRARY"				, new String[]{"Ilościowy", "Nominalny", "Porządkowy"} },
        	{ "IDS_MC_NAME_TYPE_ML_FIT_SELECT_ARRARY"			, new String[]{"Ilościowy", "Nominalny", "Porządkowy"} },
        	
        	{ "IDS_MC_LOAD_PLAN_FILE_BUTTON"					,	"Załaduj plik symulacji..."	},
        	{ "IDK_MC_LOAD_PLAN_FILE_BUTTON_KEY"				,	(int)'S' 	},
        	{ "IDS_MC_MODEL_TAB_MODEL_SOURCE_LABEL"				,	"Źródło modelu"	},
        	{ "IDK_MC_MODEL_TAB_MODEL_SOURCE_LABEL_KEY"			,	(int)'M'	},
        	{ "IDS_MC_LOAD_MODEL_FILE_BUTTON"					,	"Zaznacz plik modelu SPSS"	},
        	{ "IDK_MC_LOAD_MODEL_FILE_BUTTON_KEY"				,	(int)'L'	},
        	{ "IDS_MC_MODEL_ENTER_EQUATION_BUTTON"				,	"Wpisz równania dla modelu"	},
        	{ "IDK_MC_MODEL_ENTER_EQUATION_BUTTON_KEY"			,	(int)'W'	},
        	{ "IDS_MC_MODEL_PMML_BROWER_BUTTON"					,	"Przeglądaj"	},
        	{ "IDK_MC_MODEL_PMML_BROWER_BUTTON_KEY"				,	(int)'A'	},
        	{ "IDS_MC_MODEL_PATH_LABEL"							,	"Plik:"	},
        	{ "IDS_MC_MODEL_MODEL_LABEL"						, "Model:" },
        	{ "IDS_MC_MODEL_INPUTS_LABEL"						, "Dane wejściowe:" },
        	{ "IDS_MC_MODEL_TARGET_LABEL"						, "Przewidywana:" },
        	{ "IDS_MC_MODEL_FILE_TABLE_HEADER_ARRARY"			, new String[]{"Przewidywana", "Dane wejściowe", "Model", "Plik", "Komentarze"} },
        	{ "IDS_MC_NEW_EQUATION_BUTTON"						,	"Nowe równanie..."	},
        	{ "IDK_MC_NEW_EQUATION_BUTTON_KEY"					,	(int)'O'	},
        	{ "IDS_MC_MODEL_CREATE_DATA_BUTTON"					,	"Utwórz dane symulowane bez modelu"	},
        	{ "IDK_MC_MODEL_CREATE_DATA_BUTTON_KEY"				,	(int)'T'	},
        	{ "IDS_MC_MODEL_CREATE_DATA_SOURCE_LABEL"			,	"Zmienne w zbiorze danych:"},
        	{ "IDK_MC_MODEL_CREATE_DATA_SOURCE_LABEL_KEY"		,	(int)'B' },
        	{ "IDS_MC_MODEL_CREATE_DATA_TARGET_LABEL"			,	"Symulowane zmienne:"},
        	{ "IDK_MC_MODEL_CREATE_DATA_TARGET_LABEL_KEY"		,	(int)'Y' },
        	{ "IDS_MC_MODEL_CREATE_DATA_NEW_BUTTON"				,	"Nowy..."},
        	{ "IDK_MC_MODEL_CREATE_DATA_NEW_BUTTON_KEY"			,	(int)'N' },
        	{ "IDS_MC_MODEL_CREATE_DATA_EDIT_BUTTON"			,	"Edytuj..."},
        	{ "IDK_MC_MODEL_CREATE_DATA_EDIT_BUTTON_KEY"		,	(int)'D' },
        	{ "IDS_MC_MODEL_CREATE_DATA_DELETE_BUTTON"			,	"Usuń"},
        	{ "IDK_MC_MODEL_CREATE_DATA_DELETE_BUTTON_KEY"		,	(int)'S' },
        	{ "IDS_MC_NEW_EQUATION_INPUTS_LABEL"				,	"Zdefiniowane dane wejściowe:"},
        	{ "IDK_MC_NEW_EQUATION_INPUTS_LABEL_KEY"			,	(int)'A' },
        	{ "IDS_MC_NEW_EQUATION_FIELD_LABEL"					,	"Zmienna:"},
        	{ "IDK_MC_NEW_EQUATION_FIELD_LABEL_KEY"				,	(int)'Z' },
        	{ "IDS_MC_EQUATION_TABLE_HEADER_ARRARY"				, new String[]{"Przewidywana", "Wyrażenie numeryczne", "Dane wejściowe", "Komentarze"} },
        	{ "IDS_MC_NEW_EQUATION_TARGET_INCLUDED_CHECK"		,	"Zaraportuj przewidywaną w raporcie"},
        	{ "IDK_MC_NEW_EQUATION_TARGET_INCLUDED_CHECK_KEY"	,	(int)'R' },
        	{ "IDS_MC_NEW_EQUATION_TARGET_LABEL"				,	"Zmienna przewidywana:"},
        	{ "IDK_MC_NEW_EQUATION_TARGET_LABEL_KEY"			,	(int)'W' },
        	{ "IDS_MC_NEW_EQUATION_TARGET_EDIT"					,	"Edytuj..."},
        	{ "IDK_MC_NEW_EQUATION_TARGET_EDIT_KEY"				,	(int)'E' },
        	{ "IDS_MC_NEW_EQUATION_TYPE_LABEL"					,	"Edytuj..."},
        	{ "IDK_MC_NEW_EQUATION_TYPE_LABEL_KEY"				,	(int)'E' },
        	{ "IDS_MC_NEW_EQUATION_NEW_LABEL"					,	"Nowa..."},
        	{ "IDK_MC_NEW_EQUATION_NEW_LABEL_KEY"				,	(int)'N' },
        	{ "IDS_MC_NEW_EQUATION_EXPRESSION_LABEL"			,	"Wyrażenie numeryczne:"},
        	{ "IDK_MC_NEW_EQUATION_EXPRESSION_LABEL_KEY"		,	(int)'E' },
        	{ "IDS_MC_NEW_EQUATION_FUNCTION_GROUP_LABEL"		,	"Grupa funkcji:"},
        	{ "IDK_MC_NEW_EQUATION_FUNCTION_GROUP_LABEL_KEY"	,	(int)'G' },
        	{ "IDS_MC_NEW_EQUATION_FUNCTION_AND_VARIABLE_LABEL"		,	"Funkcja i zmienna specjalna:"},
        	{ "IDK_MC_NEW_EQUATION_FUNCTION_AND_VARIABLE_LABEL_KEY"	,	(int)'U' },
    		{ "IDS_MC_XML_FILE_FILTER_ARRY"						,	new String[]{"Rozszerzalny Język Znaczników (*.xml)","Rozszerzalny Język Znaczników (*.pmml)","Plik skompresowany (*.zip)"} },
    		{ "IDS_MC_XML_FILE_EXT_ARRY"						,	new String[]{".xml", ".pmml", ".zip"} },
    		{ "IDS_MC_SAV_FILE_FILTER"							,	"SPSS Statistics (*.sav)" },
    		{ "IDS_MC_SAV_FILE_EXT"								,	".sav" },
    		{ "IDS_MC_EXCEL_FILE_FILTER_ARRAY"					,	new String[]{"Excel 2007 do 2010 (*.xlsx)","Excel 97 do 2003 (*.xls)"} },
    		{ "IDS_MC_EXCEL_FILE_EXT_ARRAY"						,	new String[]{".xlsx", ".xls"} },
    		
    		{ "IDS_MC_SAVE_DIALOG_TITLE"						,	"Zapisz dane jako" },
    		
    		{ "IDS_MC_SIMULATED_FIELD_LABEL"					,	"Symulowane pola wejściowe:"	},
    		{ "IDK_MC_SIMULATED_FIELD_LABEL_KEY"				,	(int)'I'	},
    		{ "IDS_MC_SIMULATED_FIELD_TIME_STAMP"				,	"(Zapisano: %s)"	},
    		{ "IDS_MC_SIMULATED_FIELD_FITALL_BUTTON"			,	"Dopasuj wszystkie"	},
    		{ "IDK_MC_SIMULATED_FIELD_FITALL_BUTTON_KEY"		,	(int)'A'	},
    		{ "IDS_MC_SIMULATED_FIELD_FIT_SELECTED_BUTTON"		,	"Dopasuj"	},
    		{ "IDK_MC_SIMULATED_FIELD_FIT_SELECTED_BUTTON_KEY"	,	(int)'D'	},
    		{ "IDS_MC_SIMULATED_FIELD_FIT_DETAIL_BUTTON"		,	"Szczegóły dopasowania..."	},
    		{ "IDK_MC_SIMULATED_FIELD_FIT_DETAIL_BUTTON_KEY"	,	(int)'D'	},
    		{ "IDS_MC_SIMULATED_FIELD_ITERATE_BUTTON"			,	"Analiza czułości..."	},
    		{ "IDK_MC_SIMULATED_FIELD_ITERATE_BUTTON_KEY"		,	(int)'S'	},
    		
    		{ "IDS_MC_SIMULATED_FIELD_LOCK_IMAGE"				,	"lock.png"	},
    		{ "IDS_MC_SIMULATED_FIELD_NOT_SET_IMAGE"			,	"FitBefore.png"	},
    		{ "IDS_MC_SIMULATED_FIELD_NOT_SET_SMALL_IMAGE"		,	"FitBeforeSmall.png"	},
    		{ "IDS_MC_SIMULATED_FIELD_MANUAL_DEFINE_IMAGE"		,	"MatchedManual.png"	},
    		{ "IDS_MC_SIMULATED_FIELD_MANUAL_DEFINE_SMALL_IMAGE",	"MatchedManualSmall.png"	},
    		{ "IDS_MC_SIMULATED_FIELD_MATCH_FITTED_IMAGE"		,	"MatchFit.png"	},
    		{ "IDS_MC_SIMULATED_FIELD_MATCH_FITTED_SMALL_IMAGE"	,	"MatchFitSmall.png"	},
    		{ "IDS_MC_SIMULATED_FIELD_NOT_FIT_IMAGE"			,	"NotSet.png"	},
    		{ "IDS_MC_SIMULATED_FIELD_NOT_FIT_SMALL_IMAGE"		,	"NotSetSmall.png"	},
    		{ "IDS_MC_SIMULATED_FIELD_OVERRIDDEN_IMAGE"			,	"MatchedOverridden.png"	},
    		{ "IDS_MC_SIMULATED_FIELD_OVERRIDDEN_SMALL_IMAGE"	,	"MatchedOverridden.png"	},
    		{ "IDS_MC_SIMULATED_FIELD_NOT_SET_TOOLTIP"			,	"Rozkład został dopasowany do pola, które nie jest już dostępne"	},
    		{ "IDS_MC_SIMULATED_FIELD_MANUAL_DEFINE_TOOLTIP"	,	"Rozkład niestandardowy"	},
    		{ "IDS_MC_SIMULATED_FIELD_MATCH_FITTED_TOOLTIP"		,	"dopasowane"	},
    		{ "IDS_MC_SIMULATED_FIELD_NOT_FIT_TOOLTIP"			,	"Nie ustawiono rozkładu"	},
    		{ "IDS_MC_SIMULATED_FIELD_OVERRIDDEN_TOOLTIP"		,	"Wybrano dopasowanie alternatywne"	},
    		{ "IDS_MC_SIMULATED_FIELD_TABLE_COLUMN_NAME_ARRARY"	, new String[]{"Dane wejściowe","Pomiar","Dopasuj do...", "Rozkład"} },
    		{ "IDS_MC_SIMULATED_FIELD_TABLE_LOCK"				,	"Blokada"	},
    		{ "IDS_MC_SIMULATED_FIELD_TOOLTIP_TEXT"				,	"Tabela symulowanych zmiennych"	},

    		{ "IDS_MC_FITALL_TITLE"								,	"Wyniki dla opcji Dopasuj wszystkie"},
    		{ "IDS_MC_SIMULATED_FIELD_TABLE_PARAMETERS"			,	"Parametry:"	},
    		{ "IDK_MC_SIMULATED_FIELD_TABLE_PARAMETERS_KEY"		,	(int)'T'	},
    		{ "IDS_MC_SIMULATED_FIELD_TABLE_FITTO_NONE"			,	"- Brak -"	},
    		
            { "IDS_MC_SIMULATED_FIELD_DIST_NORMAL_HELP"			,	"Rozkład: Normalny\nPrzedział: Ciągły.  \nPrzykład: Wysokość przeciętnej osoby z populacji. (*Wartości Min i Maks są opcjonalne)."},
            { "IDS_MC_SIMULATED_FIELD_DIST_NORMAL_HELP_IMAGE"		       , "Normal.png"					 },
            { "IDS_MC_SIMULATED_FIELD_DIST_NORMAL_HELP_IMAGE_COMMA"	   , "Normal_L.png"					 },
            
            { "IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL_HELP"				, "Rozkład: Dwumianowy\nPrzedział: Liczby całkowite większe lub równe zero.  \nPrzykład:  Liczba goli strzelonych dla stałej liczby prób."},
            { "IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL_HELP_IMAGE"		      , "Binomial.png"					},
            { "IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL_HELP_IMAGE_COMMA"	  , "Binomial_L.png"				},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_HELP"				  , "Rozkład: Dwumianowy ujemny\nPrzedział: Liczby całkowite większe lub równe zero. \nPrzykład:  Liczba miesięcy, które upłyną, zanim część silnika ulegnie uszkodzeniu.  (*Wartości Min i Maks są opcjonalne)"},
            { "IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_HELP_IMAGE"		      , "NegBinomial.png"				},
            { "IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_HELP_IMAGE_COMMA"	      , "NegBinomial_L.png"				 },
    		
            { "IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL_HELP"			  , "Rozkład: Jakościowy\nZbiór przynajmniej dwóch kategorii dyskretnych, każdej z własnym prawdopodobieństwem wystąpienia.  \nPrzykłady: Płeć lub kody pocztowe."},
            { "IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL_HELP_IMAGE"		  , "Categorical.png"				},
            { "IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL_HELP_IMAGE_COMMA"  , "Categorical_L.png"			},

            { "IDS_MC_SIMULATED_FIELD_DIST_EMPIRICAL_HELP"				  , "Rozkład: Empiryczny\nPrawdopodobieństwo każdej wartości wyliczane bezpośrednio z użyciem danych."},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_POISSON_HELP"				  , "Rozkład: Poissona\nPrzedział: Liczby całkowite większe lub równe zero. \nPrzykład: Liczba domów, które zostaną sprzedane, biorąc pod uwagę znaną średnią. (*Min i maks są opcjonalne)"},
            { "IDS_MC_SIMULATED_FIELD_DIST_POISSON_HELP_IMAGE"	          , "Poisson.png"					},
            { "IDS_MC_SIMULATED_FIELD_DIST_POISSON_HELP_IMAGE_COMMA"	  , "Poisson_L.png"					},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL_HELP"				  , "Rozkład: lognormalny\n zakres: dodatni, ilościowy.  \nPrzykład: koncentracja substancji skażającej po uwolnieniu (*wartości min. i maks. są opcjonalne)"},
            { "IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL_HELP_IMAGE"		  , "LogNormal.png"					},
            { "IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL_HELP_IMAGE_COMMA"	  , "LogNormal_L.png"				},
   		
            { "IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR_HELP"			      , "Rozkład: trójkątny\n Zakres: ilościowy w określonym zakresie.  \nPrzykład: czas wymagany do ukończenia zadania, znając dany przydział czasu."},
            { "IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR_HELP_IMAGE"		  , "Triangle.png"					},
            { "IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR_HELP_IMAGE_COMMA"	  , "Triangle_L.png"				},
   		
            { "IDS_MC_SIMULATED_FIELD_DIST_UNIFORM_HELP"			      , "Rozkład: jednostajny\n Zakres: ilościowy w określonym zakresie.  \nPrzykład: wynik użycia generatora liczb pseudolosowych."},
            { "IDS_MC_SIMULATED_FIELD_DIST_UNIFORM_HELP_IMAGE"		      , "Uniform.png"					},
            { "IDS_MC_SIMULATED_FIELD_DIST_UNIFORM_HELP_IMAGE_COMMA"	  , "Uniform_L.png"					},
   		
            { "IDS_MC_SIMULATED_FIELD_DIST_GAMMA_HELP"			          , "Rozkład: gamma\n Zakres: ilościowy, dodatni. \nPrzykład: ilość dziennego opadu deszczu.  (*Wartości Min i Maks są opcjonalne)."},
            { "IDS_MC_SIMULATED_FIELD_DIST_GAMMA_HELP_IMAGE"		      , "Gamma.png"							},
            { "IDS_MC_SIMULATED_FIELD_DIST_GAMMA_HELP_IMAGE_COMMA"	      , "Gamma_L.png"							},
        
            { "IDS_MC_SIMULATED_FIELD_DIST_WEIBULL_HELP"			      , "Rozkład: Weibulla\n Zakres: ilościowy, dodatni.  \nPrzykład: czas prawidłowego działania podzespołu silnika. (*Wartości Min i Maks są opcjonalne)"},
            { "IDS_MC_SIMULATED_FIELD_DIST_WEIBULL_HELP_IMAGE"		      , "Weibull.png"							},
            { "IDS_MC_SIMULATED_FIELD_DIST_WEIBULL_HELP_IMAGE_COMMA"	  , "Weibull_L.png"						},
   		
            { "IDS_MC_SIMULATED_FIELD_DIST_BETA_HELP"			     	  , "Rozkład: Beta\n Przedział wartości: ciągły, liczby od 0 do 1. \nPrzykład: prawdopodobieństwo dokonania zakupu przez klienta.  (*Wartości Min i Maks są opcjonalne)."},
            { "IDS_MC_SIMULATED_FIELD_DIST_BETA_HELP_IMAGE"			      , "Beta.png"							},
            { "IDS_MC_SIMULATED_FIELD_DIST_BETA_HELP_IMAGE_COMMA"		  , "Beta_L.png"						},
   		
            { "IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL_HELP"			  , "Rozkład: Wykładniczy\n Przedział wartości: dodatni i ilościowy.  \nPrzykład: szansa na wystąpienie burzy, znając jej oddalenie. (*Wartości Min i Maks są opcjonalne)."},
            { "IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL_HELP_IMAGE"		  , "Exponential.png"					},
            { "IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL_HELP_IMAGE_COMMA"  , "Exponential_L.png"					},
        
            { "IDS_MC_SIMULATED_FIELD_DIST_RANGE_HELP"			          , "Rozkład: Zakres\n Zestaw zakresów w skali ilościowej.  \nPrzykład: wiek respondentów rozbity na kategorie: małe dziecko, młody nastolatek, nastolatek itd."},
            { "IDS_MC_SIMULATED_FIELD_DIST_RANGE_HELP_IMAGE"			  , "Ranges.png"						},
            { "IDS_MC_SIMULATED_FIELD_DIST_RANGE_HELP_IMAGE_COMMA"	      , "Ranges_L.png"						},
   		
            { "IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI_HELP"			      , "Rozkład: Bernoulliego\n Obejmuje tylko dwie wartości, pojedyncze zdarzenie tak/nie.  \nPrzykład: pojedynczy rzut monetą."},
            { "IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI_HELP_IMAGE"	      , "Bernoulli.png"						},
            { "IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI_HELP_IMAGE_COMMA"	  , "Bernoulli_L.png"					},
   		
            { "IDS_MC_SIMULATED_FIELD_DIST_FIXED_HELP"			      	  , "Rozkład: Ustalony\nStała."							},
            
            { "IDS_MC_CORRELATION_PANEL_HELP"			      			  , "Korelacje używane są, by upewnić się, że oczekiwane relacje między " +
                                                                            "zmiennymi danych wejściowych zostaną zachowane podczas ich symulacji. " +
                                                                            "Na przykład: wysokość i waga są skorelowane, jeśli symulowana wartość " +
                                                                            "dla wysokości jest duża, oczekuje się, że symulowana wartość wagi również będzie duża."							},
            { "IDS_MC_OPTION_PANEL_HELP"				   			  	  , "Liczba obserwacji do zasymulowania ustala, ile obserwacji zostanie stworzonych z " +
                                                                            " każdej danej wejściowej, może być to liczba stała lub wartość bazująca na teście statystycznym. " +
                                                                            "Dopasowanie rozkładu ustala, w jaki sposób z danych tworzone i zaznaczane są rozkłady."},
            
            { "IDS_MC_DF_PDF_HELP"					   			  	      , "Funkcja gęstości prawdopodobieństwa - wyświetla prawdopodobieństwo wystąpienia każdej z wartości. Można zdefiniować regiony w celu określenia prawdopodobieństwa wystąpienia podanego wyniku."},
            { "IDS_MC_DF_PDF_HELP_IMAGE"					   			  , "PFDexample.png"},
            { "IDS_MC_DF_CDF_HELP_IMAGE"					   			  , "CDFexample.png"},
            
            { "IDS_MC_DF_CDF_HELP"					   			  	      , "Funkcja skumulowanego rozkładu - wyświetla skumulowane prawdopodobieństwo dla każdej z wartości."},
            
            { "IDS_MC_OUTPUT_TORNADO_HELP"					   			  , "Wykres tornado - Wyświetla wartości statystyczne jako poziome słupki, rozchodzące się w obydwie strony linii osi. "+						 	
            																"Każdy słupek reprezentuje inne pole danych wejściowych, są one uporządkowane od najmniejszego do największego."},
            { "IDS_MC_OUTPUT_TORNADO_HELP_IMAGE"					   			  , "Tornadoexample.png"},
            
            { "IDS_MC_OUTPUT_BOXPLOT_HELP"					   			  	  , "Wykres skrzynkowy - Wyświetla rozkład wartości zmiennych przewidywanych."},
            { "IDS_MC_OUTPUT_BOXPLOT_HELP_IMAGE"					   			  , "Boxexample.png"},
            
            { "IDS_MC_OUTPUT_SCATTER_PLOT_HELP"					     		  , "Wykres rozrzutu – wyświetla wyliczone wartości zmiennej przewidywanej względem wartości symulowanych " +
            													            "zmiennych wejściowych. Dla każdej zmiennej wejściowej tworzony jest oddzielny wykres."},
            { "IDS_MC_OUTPUT_SCATTER_PLOT_HELP_IMAGE"					     		  , "ScatterExample.png"},
            
            { "IDS_MC_SAVE_PANEL_HELP"					     		  , 	"Plik planu zawiera wszystkie informacje wymagane do uruchomienia symulacji. Symulowane dane to wszystkie symulowane dane wejściowe oraz wyliczone wartości przewidywanych stworzone podczas działania symulacji."},
            

            //PARAMS
            { "IDS_MC_SIMULATED_PARAM_NAME_MEAN"				          , "średnia"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_STDDEV"				      	  , "odchstd"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_N"				              , "n"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_PROB"				          , "prob"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_THRESH"			     	      , "thresh"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_MIN"							  , "min"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_MAX"				              , "max"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_NBINS"							  , "nbins"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_A"							  , "a"},

            
            { "IDS_MC_SIMULATED_PARAM_NAME_B"							  , "b"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_C"							  , "c"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_MODE"						  , "dominanta"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_SHAPE"						  , "kształt"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_SCALE"						  , "skala"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_SHAPE_1"						  , "kształt1"},
            
            { "IDS_MC_SIMULATED_PARAM_NAME_SHAPE_2"						  , "kształt2"},

            { "IDS_MC_SIMULATED_PARAM_NAME_VALUE"						  , "wartość"},

            { "IDS_MC_SIMULATED_FIELD_DIST_NONE"				  		  , "Brak"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_NORMAL"				  		  , "Normalny"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_BINOMIAL"				  	  , "Dwumianowy"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_NEGBIN"				  	  	  , "Dwumianowy ujemny - niepowodzenia"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_NEGBIN_TRIAL"			  	  , "Dwumianowy ujemny - próby"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_MULTINOMIAL"			  	  	  , "Jakościowy"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_EMPIRICAL"			  		  , "Empiryczny"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_POISSON"			  		  	  , "Poissona"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_LOGNORMAL"			  	  	  , "Lognormalny"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_TRIANGULAR"			  	  		  , "Trójkątny"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_UNIFORM"			  	  		  , "Jednostajny"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_GAMMA"			  	  		 	 , "Gamma"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_WEIBULL"			  	  		 	 , "Rozkład Weibulla"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_BETA"			  	  		 	 , "Rozkład beta"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_EXPONENTIAL"			  	  		 , "Wykładniczy"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_RANGE"			  	  		 	 , "Przedziałowy"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_BERNOULLI"			  	  		 , "Bernoulliego"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_FIXED"			  	  		 	 , "Ustalony"},
            
            { "IDS_MC_SIMULATED_FIELD_DIST_TOOLTIP"			  	  		 	 , "Przykład obrazu dla {0}"},
            
            
            //MC_FIT_DETAILS_DIALOG
            
            { "IDS_MC_FIT_SELECTED_TITLE"                         		 , "Szczegóły dopasowania" },
            { "IDS_MC_FIT_SELECTED_FIELD_TO_FIT_LABEL"                    , "Dane wejściowe:" },
            { "IDK_MC_FIT_SELECTED_FIELD_TO_FIT_LABEL_KEY"                , (int)'I' },
            { "IDS_MC_FIT_SELECTED_GENERATE_FIT_BUTTON"                   , "Uruchom ponowne dopasowanie" },
            { "IDK_MC_FIT_SELECTED_GENERATE_FIT_BUTTON_KEY"               , (int)'P' },
            
            { "IDS_MC_FITTED_RESULT_NAME_ARRARY"                          , new String[]{"Użyj", "Rozkład", "Dopasuj statystyki", "Parametry", "Dopasuj ponownie"} },
            
            { "IDS_MC_FIT_SELECTED_FITTED_TABLE_LABEL"                    , "Rozkłady:" },
            { "IDK_MC_FIT_SELECTED_FITTED_TABLE_LABEL_KEY"                , (int)'D' },
            { "IDS_MC_FIT_SELECTED_MLEVL_LABEL"                    		  , "Traktuj jako (Miara):" },
            { "IDK_MC_FIT_SELECTED_MLEVL_LABEL_KEY"                		  , (int)'M' },
            
            
            { "IDS_MC_FIT_SELECTED_FITTED_COLUMN_ARRAY"                   , new String[]{"Tak", "Nie"} },
            
            { "IDS_MC_FIT_SELECTED_NOT_FIT"                   			  , "Nie pasuje" },
            { "IDS_MC_FIT_SELECTED_CANNOT_BE_FIT"                   	  , "Nie można dopasować" },
            { "IDS_MC_FIT_SELECTED_NOT_USED"                   			  , "Nie używaj" },
            { "IDS_MC_FIT_SELECTED_USE"                   			 	  , "Użyj" },
            { "IDS_MC_FIT_SELECTED_FIT"                   			 	  , "Dopasuj" },
            
            { "IMS_MC_MLEVEL_CONTINOUS"                   			 		  , "Ciągły" },           
            
            
            //MC_SENSITIVITY_DIALOG
            
            { "IDS_MC_SENSITIVITY_TITLE"                                  , "Analiza czułości" },
            { "IDS_MC_SENSITIVITY_MESSAGE"                                , "Jedno symulowane pole lub stałą wartość mogą być iterowane w celu stworzenia analizy czułości. "+
            																"Pojedynczy parametr może ulec zmianie, aby przetestować wpływ różnych wartości na wartość przewidywanej."},
            { "IDS_MC_SENSITIVITY_NUM_ITERATIOM_SPINNER"                  , "Dane wejściowe:" },
            { "IDS_MC_SENSITIVITY_MANUALLY_SET_BUTTON"                    , "Brak iteracji " },
            { "IDK_MC_SENSITIVITY_MANUALLY_SET_BUTTON_KEY"                , (int)'A' },
            { "IDS_MC_SENSITIVITY_THROUGH_ITERATION_BUTTON"               , "Iteruj" },
            { "IDK_MC_SENSITIVITY_THROUGH_ITERATION_BUTTON_KEY"           , (int)'I' },
            
            { "IDS_MC_SENSITIVITY_PARAMETER_COMBO"                        , "Parametry do iterowania:" },
            { "IDK_MC_SENSITIVITY_PARAMETER_COMBO_KEY"                    , (int)'P' },
            
            { "IDS_MC_SENSITIVITY_PARAMETER_TABLE_LABEL"                  , "Wartość parametru w iteracjach:" },
            { "IDK_MC_SENSITIVITY_PARAMETER_TABLE_LABEL_KEY"              , (int)'W' },
            { "IDS_MC_SENSITIVITY_PARAMETER_TABLE_COLUMN_ARRAY"           , new String[]{"", "Wartość"} },
            
            
            //MC_CORRELATION
            
            { "IDS_MC_CORRELATION_RECALCULATE_BUTTON"                     , "Ponownie przelicz korelacje podczas dopasowywania" },
            { "IDK_MC_CORRELATION_RECALCULATE_BUTTON_KEY"                 , (int)'P' },
            
            { "IDS_MC_CORRELATION_DONNOT_BUTTON"                    	  , "Nie przeliczaj ponownie korelacji podczas dopasowywania" },
            { "IDK_MC_CORRELATION_DONNOT_BUTTON_KEY"                      , (int)'O' },
            { "IDS_MC_CORRELATION_STRUCT_COMBO"                    	  	  , "Struktura korelacji:"},
            { "IDK_MC_CORRELATION_STRUCT_COMBO_KEY"                    	  , (int)'K'},
            
            
            { "IDS_MC_CORRELATION_STRUCT_COMBO_ARRAY"                     , new String[]{"Bez struktury", "Czynnik pierwszego rzędu ze stałą diagonalną"} },
            
            { "IDS_MC_CORRELATION_RESET_BUTTON"                		      , "Resetuj" },
            { "IDK_MC_CORRELATION_RESET_BUTTON_KEY"                		  , (int)'T' },
            
            { "IDS_MC_CORRELATION_VALIDATE_BUTTON"                		  , "Sprawdź poprawność" },
            { "IDK_MC_CORRELATION_VALIDATE_BUTTON_KEY"                	  , (int)'S' },
            
            { "IDS_MC_CORRELATION_TABLE_LABEL"                			  , "Korelacje:" },
            { "IDK_MC_CORRELATION_TABLE_LABEL_KEY"                		  , (int)'L' },
            
            { "IDS_MC_CORRELATION_REST_MESG"                			  , "Czy ustawić wartości wszystkich korelacji na 0?" },
            
            { "IDS_MC_CORRELATION_CORR_CROSSTAB_CHECK"                	  , "Użyj dopasowanej wielodzielczej tabeli kontyngencji dla wejściowych zmiennych z rozkładem kategorialnym" },
            { "IDK_MC_CORRELATION_CORR_CROSSTAB_CHECK_KEY"                , (int)'U' },
            
            { "IDS_MC_CORRELATION_CONTIGENCY_FROM_DATA_BUTTON"            , "Oblicz tabelę kontyngencji dla danych z aktywnego zbioru" },
            { "IDK_MC_CORRELATION_CONTIGENCY_FROM_DATA_BUTTON_KEY"        , (int)'B' },
            
            { "IDS_MC_CORRELATION_CONTIGENCY_FROM_PLAN_BUTTON"            , "Użyj tabeli kontyngencji z załadowanego planu symulacji" },
            { "IDK_MC_CORRELATION_CONTIGENCY_FROM_PLAN_BUTTON_KEY"        , (int)'N' },
            
            { "IDK_MC_CORRELATION_CORR_CROSSTAB_INFO"                     , "Wszystkie dopasowywane zmienne wejściowe z rozkładem kategorialnym są " +
                                                                            "uwzględnione w tabeli kontyngencji wyliczanej dla danych z aktywnego zbioru. " +
                                                                            "Modyfikacja zmiennej wejściowej usuwa ją z tabeli kontyngencji." },


            // MC_OPTION_DIALOG
            
            { "IDS_MC_OPTION_MAX_CASES_TITLE"                        	  , "Liczba obserwacji do zasymulowania" },
            { "IDS_MC_OPTION_NUM_SIMULATED_CASE_LABEL"                    , "Maksymalna liczba obserwacji:" },
            { "IDS_MC_OPTION_TARGET_COMBO_LABEL"                    	  , "Kryteria zatrzymania dla zmiennej przewidywanej:" },
            { "IDK_MC_OPTION_TARGET_COMBO_LABEL_KEY"                      , (int)'R' },
            { "IDK_MC_OPTION_NUM_SIMULATED_CASE_LABEL_KEY"                , (int)'C' },
            { "IDS_MC_OPTION_NUM_SIMULATED_CASE_LABEL_TAIL"               , "(Dotyczy wszystkich trzech kryteriów zatrzymywania)" },
            { "IDS_MC_OPTION_STOP_CRITERIA_LABEL"                    	  , "Kryteria zatrzymania" },
            { "IDS_MC_OPTION_STOP_CRITERIA_RADIO_NONE"                    , "Kontynuuj do czasu osiągnięcia maksimum" },
            { "IDK_MC_OPTION_STOP_CRITERIA_RADIO_NONE_KEY"                , (int)'N' },
            { "IDS_MC_OPTION_STOP_CRITERIA_RADIO_BY_TAIL"                 , "Zatrzymaj, gdy zostaną wylosowane wartości skrajne z rozkładu" },
            { "IDK_MC_OPTION_STOP_CRITERIA_RADIO_BY_TAIL_KEY"             , (int)'T' },
            { "IDS_MC_OPTION_STOP_TAIL_TYPE"                              , "Typ:" },
            { "IDK_MC_OPTION_STOP_TAIL_TYPE_KEY"                          , (int)'Y' },
            { "IDS_MC_OPTION_STOP_TAIL_TYPE_ARRAY"                        , new String[]{"Percentyl", "Wartość"} },

            { "IDS_MC_OPTION_STOP_TAIL_SIDE"                              , "Strona rozkładu:" },
            { "IDK_MC_OPTION_STOP_TAIL_SIDE_KEY"                          , (int)'R' },
            { "IDS_MC_OPTION_STOP_TAIL_SIDE_ARRAY"                        , new String[]{"Lewa", "Prawa"} },
            { "IDS_MC_OPTION_STOP_TAIL_PERCENTILE"              		  , "Percentyl:" },
            { "IDK_MC_OPTION_STOP_TAIL_PERCENTILE_KEY"                    , (int)'P' },
            { "IDS_MC_OPTION_STOP_TAIL_FREQ"	                          , "Częstość:" },
            { "IDK_MC_OPTION_STOP_TAIL_FREQ_KEY"   	                      , (int)'Z' },
            { "IDS_MC_OPTION_STOP_TAIL_VALUE"	                          , "Wartość:" },
            { "IDK_MC_OPTION_STOP_TAIL_VALUE_KEY"   	                  , (int)'W' },


            { "IDS_MC_OPTION_STOP_CRITERIA_RADIO_BY_THRESHOLD"            , "Zatrzymaj, gdy przedział ufności średniej jest w granicach wyznaczonych progiem" },
            { "IDK_MC_OPTION_STOP_CRITERIA_RADIO_BY_THRESHOLD_KEY"        , (int)'M' },
            { "IDS_MC_OPTION_STOP_CRITERIA_THRESH_TYPE"                   , "Typ progu:" },
            { "IDK_MC_OPTION_STOP_CRITERIA_THRESH_TYPE_KEY"                   , (int)'Y' },
            { "IDS_MC_OPTION_STOP_THRESH_TYPE_ARRAY"                      , new String[]{"Procent", "Wartość"}},
            { "IDS_MC_OPTION_STOP_THRESH_PERCENTILE"     	              , "Próg jako procent:" },
            { "IDK_MC_OPTION_STOP_THRESH_PERCENTILE_KEY"      	          , (int)'P' },
            { "IDS_MC_OPTION_STOP_CRITERIA_CONFIDENCE"	                  , "Ufność:" },
            { "IDK_MC_OPTION_STOP_CRITERIA_CONFIDENCE_KEY"  	          , (int)'O' },
            { "IDS_MC_OPTION_STOP_THRESH_VALUE"     		              , "Próg jako wartość:" },
            { "IDK_MC_OPTION_STOP_THRESH_VALUE_KEY"     		          , (int)'A' },

            { "IDS_MC_OPTION_EMPIRICAL_PANLE_TITLE"     		          , "Rozkład empiryczny" },
            { "IDS_MC_OPTION_EMPIRICAL_BIN_LABEL"           		      , "Kontenery:" },
            { "IDK_MC_OPTION_EMPIRICAL_BIN_LABEL_KEY"           		  , (int)'I' },

            { "IDS_MC_OPTION_RANDOM_SEED_PANLE_TITLE"           		  , "Wartość pseudolosowa" },
            { "IDS_MC_OPTION_SEED_CHECK"           		                  , "Replikuj wyniki" },
            { "IDK_MC_OPTION_SEED_CHECK_KEY"           		              , (int)'N' },
            { "IDS_MC_OPTION_SEED_GENERATE_BUTTON"           		      , "Generuj" },
            { "IDK_MC_OPTION_SEED_GENERATE_BUTTON_KEY"           		  , (int)'U' },
            { "IDS_MC_OPTION_SEED_FIELD_LABEL"           		          , "Wartość pseudolosowa:" },
            { "IDK_MC_OPTION_SEED_FIELD_LABEL_KEY"           		      , (int)'E' },

            { "IDS_MC_OPTION_STOP_CRITERIA_PERCENT_LABEL"                 , "Procent" },

            { "IDS_MC_OPTION_FITTING_TITLE"           		              , "Dopasowanie" },
            { "IDS_MC_OPTION_NUM_CASES_TO_USE_LABEL"           		      , "Liczba losowanych obserwacji" },
            { "IDS_MC_OPTION_LIMIT_TO_N_LABEL"           		          , "Ogranicz do N obserwacji:" },
            { "IDK_MC_OPTION_LIMIT_TO_N_LABEL_KEY"           		      , (int)'O' },
            { "IDS_MC_OPTION_LIMIT_TO_N_FIELD"           		          , "N:" },
            { "IDK_MC_OPTION_LIMIT_TO_N_FIELD_KEY"           		      , (int)'N' },
            { "IDS_MC_OPTION_ALL_CASE_LABEL"           		              , "Wszystkie obserwacje" },
            { "IDK_MC_OPTION_ALL_CASE_LABEL_KEY"           		          , (int)'A' },

            { "IDS_MC_OPTION_FIT_FOR_CAT_FIELD_LABEL"           		  , "Poprawność dopasowania pól jakościowych" },
            { "IDS_MC_OPTION_CHI_SQUARE_LABEL"           		          , "Chi-kwadrat" },
            { "IDK_MC_OPTION_CHI_SQUARE_LABEL_KEY"           		      , (int)'I' },
            { "IDS_MC_OPTION_KS_CATE_LABEL"           		              , "Kołmogorowa-Smirnowa" },
            { "IDK_MC_OPTION_KS_CATE_LABEL_KEY"           		          , (int)'G' },

            { "IDS_MC_OPTION_FIT_FOR_SCALE_FIELD_LABEL"           		  , "Kryteria poprawności dopasowania (ciągłe)" },
            { "IDS_MC_OPTION_ANDERSON_DARLING_LABEL"           		      , "Andersona-Darlinga" },
            { "IDK_MC_OPTION_ANDERSON_DARLING_LABEL_KEY"           		  , (int)'D' },
            { "IDS_MC_OPTION_KS_SCALE_LABEL"           		              , "Kołmogorowa-Smirnowa" },
            { "IDK_MC_OPTION_KS_SCALE_LABEL_KEY"           		          , (int)'K' },

            { "IDS_MC_OPTION_CAT_MISSING_LABEL"           		          , "Braki danych użytkownika dla zmiennych wejściowych z rozkładem kategorialnym" },
            { "IDS_MC_OPTION_CAT_EXCLUDE_BUTTON"           		          , "Wyklucz" },
            { "IDK_MC_OPTION_CAT_EXCLUDE_BUTTON_KEY"           		      , (int)'L' },
            { "IDS_MC_OPTION_CAT_INCLUDE_BUTTON"           		          , "Uwzględnij" },
            { "IDK_MC_OPTION_CAT_INCLUDE_BUTTON_KEY"           		      , (int)'J' },

           // MC_DENSITY_FUNCTION_DIALOG

            { "IDS_MC_DFUNCTIONS_PDF_CHECK"           		  			  , "Funkcja gęstości prawdopodobieństwa (PDF)" },
            { "IDK_MC_DFUNCTIONS_PDF_CHECK_KEY"           		  		  , (int)'P' },
            { "IDS_MC_DFUNCTIONS_CDF_CHECK"           		  			  , "Skumulowana funkcja rozkładu (CDF)" },
            { "IDK_MC_DFUNCTIONS_CDF_CHECK_KEY"           		  		  , (int)'K' },

            { "IDS_MC_DFUNCTIONS_SLIDER_PANEL_TITLE"           		  	  , "Pozycje suwaków na wykresie" },
            { "IDS_MC_DFUNCTIONS_SLIDER_SET_CHECK"           		  	  , "Ustaw początkowe pozycje suwaków" },
            { "IDK_MC_DFUNCTIONS_SLIDER_SET_CHECK_KEY"           		  , (int)'C' },
            { "IDS_MC_DFUNCTIONS_SLIDER_LOWER_LABEL"           		  	  , "Dolna" },
            { "IDK_MC_DFUNCTIONS_SLIDER_LOWER_LABEL_KEY"           		  , (int)'N' },
            { "IDS_MC_DFUNCTIONS_SLIDER_UPPER_LABEL"           		  	  , "Górna" },
            { "IDK_MC_DFUNCTIONS_SLIDER_UPPER_LABEL_KEY"           		  , (int)'R' },
            { "IDS_MC_DFUNCTIONS_SLIDER_NEG_INF_CHECK"           		  , "-Nieskończoność" },
            { "IDK_MC_DFUNCTIONS_SLIDER_NEG_INF_CHECK_KEY"           		  , (int)'E' },
            { "IDS_MC_DFUNCTIONS_SLIDER_POS_INF_CHECK"           		  , "Nieskończoność" },
            { "IDK_MC_DFUNCTIONS_SLIDER_POS_INF_CHECK_KEY"           		  , (int)'O' },

            { "IDS_MC_DFUNCTIONS_REF_PANEL_TITLE"           		  	  , "Linie odniesienia (dane ciągłe)" },
            { "IDS_MC_DFUNCTIONS_REF_MEAN_CHECK"           		  	      , "Średnia" },
            { "IDK_MC_DFUNCTIONS_REF_MEAN_CHECK_KEY"           		      , (int)'R' },
            { "IDS_MC_DFUNCTIONS_REF_MEDIAN_CHECK"           		  	  , "Mediana" },
            { "IDK_MC_DFUNCTIONS_REF_MEDIAN_CHECK_KEY"           		  , (int)'D' },
            { "IDS_MC_DFUNCTIONS_REF_SIGMA_CHECK"           		  	  , "Sigmy" },
            { "IDK_MC_DFUNCTIONS_REF_SIGMA_CHECK_KEY"           		  , (int)'S' },
            { "IDS_MC_DFUNCTIONS_REF_PERCENTILE_CHECK"           		  , "Percentyle" },
            { "IDK_MC_DFUNCTIONS_REF_PERCENTILE_CHECK_KEY"           	  , (int)'T' },
            { "IDS_MC_DFUNCTIONS_REF_CUSTOM_CHECK"           		  	  , "Niestandardowe linie referencyjne" },
            { "IDK_MC_DFUNCTIONS_REF_CUSTOM_CHECK_KEY"           		  , (int)'R' },
            { "IDS_MC_DFUNCTIONS_SIGMA_NUMBER_LABEL"           		  	  , "Liczba:" },
            { "IDK_MC_DFUNCTIONS_SIGMA_NUMBER_LABEL_KEY"           		  , (int)'B' },
            { "IDS_MC_DFUNCTIONS_REF_TOP_LABEL"           		  	  	  , "Górny:" },
            { "IDK_MC_DFUNCTIONS_REF_TOP_LABEL_KEY"           		  	  , (int)'G' },
            { "IDS_MC_DFUNCTIONS_REF_BOTTOM_LABEL"           		  	  , "Dolny:" },
            { "IDK_MC_DFUNCTIONS_REF_BOTTOM_LABEL_KEY"           		  , (int)'D' },
            { "IDS_MC_DFUNCTIONS_REF_VALUE_LABEL"           		  	  , "Wartości:" },
            { "IDK_MC_DFUNCTIONS_REF_VALUE_LABEL_KEY"           		  , (int)'W' },

            { "IDS_MC_DFUNCTIONS_OVERLAY_CHECK"           		  	  	  , "Nakładaj wyniki pochodzące z oddzielnych ciągłych przewidywanych zmiennych" },
            { "IDK_MC_DFUNCTIONS_OVERLAY_CHECK_KEY"           		  	  , (int)'O' },

            { "IDS_MC_DFUNCTIONS_CAT_PANEL_TITLE"           		  	  , "Jakościowa zmienna przewidywana (tylko PDF)" },
            { "IDS_MC_DFUNCTIONS_CAT_GROUP_LABEL"           		  	  , "Wartości kategorii do zaraportowania" },
            { "IDS_MC_DFUNCTIONS_PRED_CAT_CHECK"           		  	  	  , "Przewidywana kategoria" },
            { "IDK_MC_DFUNCTIONS_PRED_CAT_CHECK_KEY"           		  	  , (int)'R' },
            { "IDS_MC_DFUNCTIONS_PRED_PROB_CHECK"           		  	  , "Przewidywane prawdopodobieństwa" },
            { "IDK_MC_DFUNCTIONS_PRED_PROB_CHECK_KEY"           		  , (int)'D' },
            { "IDS_MC_DFUNCTIONS_BOTH_PRED_PROB_CHECK"           		  , "Łącznie" },
            { "IDK_MC_DFUNCTIONS_BOTH_PRED_PROB_CHECK_KEY"           	  , (int)'C' },

            { "IDS_MC_DFUNCTIONS_GROUPING_LABEL"           		  	  	  , "Grupowanie w analizie czułości" },
            { "IDS_MC_DFUNCTIONS_GROUP_CAT_BUTTON"           		  	  , "Grupuj razem kategorie" },
            { "IDK_MC_DFUNCTIONS_GROUP_CAT_BUTTON_KEY"           		  , (int)'G' },
            { "IDS_MC_DFUNCTIONS_GROUP_ITERATION_BUTTON"           		  , "Grupuj razem iteracje" },
            { "IDK_MC_DFUNCTIONS_GROUP_ITERATION_BUTTON_KEY"          	  , (int)'I' },

            //MC_OUTPUT_DIALOG
            { "IDS_MC_OUTPUT_TORNADO_CHART_TITLE"           		  	  , "Wykresy tornado " },
            { "IDS_MC_OUTPUT_BOXPLOT_CHECK"           		  	  		  , "Wykresy skrzynkowe rozkładów zmiennych przewidywanych" },
            { "IDK_MC_OUTPUT_BOXPLOT_CHECK_KEY"           		  	  	  , (int)'D' },
            { "IDS_MC_OUTPUT_OVERLAY_CHECK"           		  	  		  , "Nakładaj wyniki dla odrębnych zmiennych przewidywanych" },
            { "IDK_MC_OUTPUT_OVERLAY_CHECK_KEY"           		  	  	  , (int)'B' },

            { "IDS_MC_OUTPUT_TORNADO_CHECK"           		  	  		  , "Korelacja zmiennej przewidywanej z wejściową (wykres tornado)" },
            { "IDK_MC_OUTPUT_TORNADO_CHECK_KEY"           		  	  	  , (int)'T' },
            { "IDS_MC_OUTPUT_USE_ORDINAL_CHECK"           		  	  	  , "Użyj korelacji wieloseryjnej i polichorycznej dla zmiennych porządkowych" },
            { "IDK_MC_OUTPUT_USE_ORDINAL_CHECK_KEY"           		  	  , (int)'P' },

            { "IDS_MC_OUTPUT_CONTRI_TO_VARIANCE_CHECK"           		  , "Udział w wariancji (wykres tornado)" },
            { "IDK_MC_OUTPUT_CONTRI_TO_VARIANCE_CHECK_KEY"           	  , (int)'W' },

            { "IDS_MC_OUTPUT_SENSITIVITY_TO_CHAHNGE_CHECK"           	  , "Wrażliwość zmiennej przewidywanej na zmiany w zmiennych wejściowych (wykres tornado)" },
            { "IDK_MC_OUTPUT_SENSITIVITY_TO_CHAHNGE_CHECK_KEY"           	  , (int)'N' },
            { "IDS_MC_OUTPUT_INPUT_STDDEV_LABEL"           		  		  , "Modulacja zmiennych wejściowych (odchylenia standardowe):" },
            { "IDK_MC_OUTPUT_INPUT_STDDEV_LABEL_KEY"           		  	      , (int)'M' },



            { "IDS_MC_OUTPUT_SCATTERPLOT_MATRIX_CHECK"           		  , "Wykresy rozrzutu zmiennych przewidywanych względem wejściowych" },
            { "IDK_MC_OUTPUT_SCATTERPLOT_MATRIX_CHECK_KEY"           	  , (int)'I' },

            { "IDS_MC_OUTPUT_PERCENTILE_VALUE_PANEL_TITLE"           	  , "Wartości percentyli rozkładów przewidywanych" },
            { "IDS_MC_OUTPUT_CREATE_TABLE_CHECK"           		          , "Stwórz tabelę wartości percentyli " },
            { "IDK_MC_OUTPUT_CREATE_TABLE_CHECK_KEY"           		      , (int)'S' },
            { "IDS_MC_OUTPUT_QUARTILE_CHECK"           		              , "Kwartyle" },
            { "IDK_MC_OUTPUT_QUARTILE_CHECK_KEY"           		          , (int)'K' },
            { "IDS_MC_OUTPUT_PRED_PROB_CHECK"           		          , "Przewidywane prawdopodobieństwa" },
            { "IDK_MC_OUTPUT_PRED_PROB_CHECK_KEY"           		      , (int)'P' },
            { "IDS_MC_OUTPUT_INVERVAL_CHECK"           		              , "Przedziały" },
            { "IDK_MC_OUTPUT_INVERVAL_CHECK_KEY"           		          , (int)'E' },
            { "IDS_MC_OUTPUT_INVERVAL_LABEL"           		              , "Liczba:" },
            { "IDK_MC_OUTPUT_INVERVAL_LABEL_KEY"           		          , (int)'L' },
            { "IDS_MC_OUTPUT_CUSTOM_PERCENT_CHECK"           	          , "Percentyle niestandardowe" },
            { "IDK_MC_OUTPUT_CUSTOM_PERCENT_CHECK_KEY"                    , (int)'S' },
            { "IDS_MC_OUTPUT_CUSTOM_PERCENTILE_LABEL"           	      , "Wartości:" },
            { "IDK_MC_OUTPUT_CUSTOM_PERCENTILE_LABEL_KEY"           	  , (int)'R' },

            { "IDS_MC_OUTPUT_DESCRIB_CHECK"           		              , "Statystyki opisowe rozkładów przewidywanych" },
            { "IDK_MC_OUTPUT_DESCRIB_CHECK_KEY"           		          , (int)'D' },

            { "IDS_MC_OUTPUT_CONF_INTERVAL_LABEL"           		      , "Poziom ufności (%):" },
            { "IDK_MC_OUTPUT_CONF_INTERVAL_LABEL_KEY"           		  , (int)'U' },

            { "IDS_MC_OUTPUT_SIM_TARGET_LABEL"           		          , "Symulowane dane wejściowe, które zostaną zawarte w raportach:" },
            { "IDK_MC_OUTPUT_SIM_TARGET_LABEL_KEY"           		      , (int)'O' },
            { "IDS_MC_OUTPUT_CORRELATION_CROSSTAB_CHECK"           	      , "Korelacje i tabela kontyngencji dla danych wejściowych" },
            { "IDK_MC_OUTPUT_CORRELATION_CROSSTAB_CHECK_KEY"              , (int)'Y' },
            { "IDS_MC_OUTPUT_FORMAT_TABLE_LABEL"           		      	  , "Wyświetlane formaty:" },
            { "IDK_MC_OUTPUT_FORMAT_TABLE_LABEL_KEY"           		      , (int)'F' },
            { "IDS_MC_OUTPUT_FORMAT_TABLE_COLUMN_NAME"           		  , new String[]{"Pole", "Format", "Dziesiętne"} },

            { "IDS_MC_OUTPUT_FORMAT_TABLE_FORMAT_COMBO"           		  , new String[]{"Numeryczne", "Kropka" , "Przecinek" , "Procent" , "Notacja naukowa" , "Dolar" , "Waluta (CCA)" , "Waluta (CCB)"
            																			 , "Waluta (CCC)" , "Waluta (CCD)" , "Waluta (CCE)" , "Liczba ograniczona"} },

            { "IDS_MC_OUTPUT_SAVE_SIMULATION_FILE_TITLE"           	  	  , "Zapisz plik symulacji" },
            { "IDS_MC_OUTPUT_SAVE_PLAN_FILE_FILTER"           		  	  , "Plan symulacji SPSS (*.splan)" },
            { "IDS_MC_OUTPUT_SAVE_PLAN_FILE_FILTER_EXTN"               	  , ".splan" },

            { "IDS_MC_OPEN_SIMULATION_PLAN_FILE_TITLE"           		  , " Otwieranie planu symulacji" },

            { "IDS_MC_OUTPUT_LIMIT_TABLE_LABEL"           		  		  , "Ograniczenie przedziałów dla przewidywanych zmiennych ilościowych:" },
            { "IDK_MC_OUTPUT_LIMIT_TABLE_LABEL_KEY"                       , (int)'G' },
            { "IDS_MC_OUTPUT_LIMIT_TABLE_COLUMN_NAME"                     , new String[]{"Przewidywana", "Ograniczenie", "Minimum", "Maksimum"} },
            { "IDS_MC_OUTPUT_LIMIT_VALUE_COMBO"                           , new String[]{"Brak", "Dolne", "Górne", "Łącznie"}},

            //MC_SAVE_DIAOLOG

            { "IDS_MC_SAVE_PLAN_FILE_CHECK"	                              , "Zapisz plik planu dla tej symulacji" },
            { "IDK_MC_SAVE_PLAN_FILE_CHECK_KEY"	                          , (int)'S' },
            { "IDS_MC_SAVE_PLAN_FILE_LABEL"	                              , "Plik:" },
            { "IDK_MC_SAVE_PLAN_FILE_LABEL_KEY"	                          , (int)'P' },
            { "IDS_MC_SAVE_PLAN_FILE_BUTTON"	                          , "Przeglądaj..." },
            { "IDK_MC_SAVE_PLAN_FILE_BUTTON_KEY"	                      , (int)'G' },

            { "IDS_MC_SAVE_PLAN_BROWSE_BUTTON"	                          , "Przeglądaj..."},
            { "IDK_MC_SAVE_PLAN_BROWSE_BUTTON_KEY"	                      , (int)'E'},

            { "IDS_MC_SAVE_SIM_DATA_CHECK"	                              , "Zapisz symulowane dane jako nowy plik danych" },
            { "IDK_MC_SAVE_SIM_DATA_CHECK_KEY"	                          , (int)'D' },
            { "IDS_MC_SAVE_SAV_FILE_LABEL"	                              , "Plik:" },
            { "IDK_MC_SAVE_SAV_FILE_LABEL_KEY"	                          , (int)'L' },
            { "IDS_MC_SAVE_AS_SAV_FILE_BUTTON"	                          , "Nowy plik danych programu SPSS Statistics" },
            { "IDK_MC_SAVE_AS_SAV_FILE_BUTTON_KEY"	                      , (int)'W' },
            { "IDS_MC_SAVE_SAV_BROWSE_BUTTON"	                          , "Przeglądaj..."},
            { "IDK_MC_SAVE_SAV_BROWSE_BUTTON_KEY"	                      , (int)'Z'},

            { "IDS_MC_SAVE_DATASET_BUTTON"	                              , "Nowy zbiór danych" },
            { "IDK_MC_SAVE_DATASET_BUTTON_KEY"	                          , (int)'A' },
            { "IDS_MC_SAVE_DATASET_LABEL"	                              , "Nazwa zbioru danych:" },
            { "IDK_MC_SAVE_DATASET_LABEL_KEY"	                          , (int)'N' },

            { "IDS_MC_SAVE_EXCEL_FILE_LABEL"	                          , "Plik:" },
            { "IDK_MC_SAVE_EXCEL_FILE_LABEL_KEY"	                      , (int)'I' },
            { "IDS_MC_SAVE_AS_EXCEL_FILE_BUTTON"	                      , "Plik Excel" },
            { "IDK_MC_SAVE_AS_EXCEL_FILE_BUTTON_KEY"	                  , (int)'X' },
            { "IDS_MC_SAVE_EXCEL_BROWSE_BUTTON"	                          , "Przeglądaj..."},
            { "IDK_MC_SAVE_EXCEL_BROWSE_BUTTON_KEY"	                      , (int)'J'},

            //Simple Simulation
            { "IDS_SIMPLE_SIMULATION_TITLE"			                  , "Uruchom symulację" },

            { "IDS_MC_SIMPLE_SIMULATION_TAB"			                  , "Symulacja" },
            { "IDS_MC_SIMPLE_OUTPUT_TAB"				                  , "Raport" },

            { "IDS_MC_SIMPLE_SIM_TAB_FIELDS_TO_SIMULATE_LABEL"		      , "Pola do zasymulowania" },
            { "IDS_MC_SIMPLE_SIMULATION_INPUTS_LABEL"		                  , "Symulowane dane wejściowe:" },
            { "IDK_MC_SIMPLE_SIMULATION_INPUTS_LABEL_KEY"			      , (int)'S' },
            { "IDS_MC_SIMPLE_SIM_TAB_REFITALL_BUTTON"			          , "Dopasuj ponownie wszystkie" },
            { "IDK_MC_SIMPLE_SIM_TAB_REFITALL_BUTTON_KEY"			      , (int)'A' },
            { "IDS_MC_SIMPLE_SIM_TAB_SENSITIVITY_BUTTON"			      , "Analiza czułości..." },
            { "IDK_MC_SIMPLE_SIM_TAB_SENSITIVITY_BUTTON_KEY"			  , (int)'C' },
            { "IDS_MC_SIMPLE_MISSING_HANDLE_CHECK"			              , "Podczas dopasowania uwzględnij braki danych użytkownika dla wejściowych zmiennych jakościowych" },
            { "IDK_MC_SIMPLE_MISSING_HANDLE_CHECK_KEY"			          , (int)'I' },

            { "IDS_MC_SIMPLE_SIMULATION_NAME_LABEL"					  , "Nazwa: " },
            { "IDS_MC_SIMPLE_SIMULATION_FIT_TO_FIELD_RADIO"			  , "Dopasuj pole w zbiorze danych" },
            { "IDK_MC_SIMPLE_SIMULATION_FIT_TO_FIELD_RADIO_KEY"		  , (int)'S' },
            { "IDS_MC_SIMPLE_SIMULATION_FIELD_COMBO_LABEL"			  , "Pole:" },
            { "IDK_MC_SIMPLE_SIMULATION_FIELD_COMBO_LABEL_KEY"		  , (int)'E' },
            { "IDS_MC_SIMPLE_SIMULATION_EDIT_THE_PARAMS_RADIO"		  , "Ustaw rozkład ręcznie" },
            { "IDK_MC_SIMPLE_SIMULATION_EDIT_THE_PARAMS_RADIO_KEY"	  , (int)'L' },
            { "IDS_MC_SIMPLE_SIMULATION_DISTRIBUTIONS_COMBO_LABEL"	  , "Rozkłady:" },
            { "IDK_MC_SIMPLE_SIMULATION_DISTRIBUTIONS_COMBO_LABEL_KEY", (int)'D' },

            { "IDS_MC_SIMPLE_SIMULATION_PARAMS_TABLE_LABEL"			  , "Parametry:" },
            { "IDK_MC_SIMPLE_SIMULATION_PARAMS_TABLE_LABEL_KEY"		  , (int)'P' },

            { "IDS_MC_SIMPLE_OUTPUT_TAB_OTHERCHARTSTABLES_GROUPBOX"	  , "Inne wykresy i tabele" },
            { "IDS_MC_SIMPLE_OUTPUT_TAB_TORNADO_CHARTS_GROUPBOX"	  , "Wykresy tornado" },
            { "IDS_MC_SIMPLE_OUTPUT_TAB_DENSITY_FUNCTIONS_GROUPBOX"	  , "Funkcje gęstości" },
            { "IDS_MC_SIMPLE_OUTPUT_TAB_SAVE_GROUPBOX"			      , "Zapisz" },
            { "IDS_MC_SIMPLE_OUTPUT_PDF_CHECK"			              , "Funkcja gęstości prawdopodobieństwa (PDF)" },
            { "IDK_MC_SIMPLE_OUTPUT_PDF_CHECK_KEY"			          , (int)'P' },
            { "IDS_MC_SIMPLE_OUTPUT_CDF_CHECK"			              , "Skumulowana funkcja gęstości (CDF)" },
            { "IDK_MC_SIMPLE_OUTPUT_CDF_CHECK_KEY"			          , (int)'C' },
            { "IDS_MC_SIMPLE_OUTPUT_TORNADO_CHECK"			          , "Korelacja przewidywanej i danych wejściowych" },
            { "IDK_MC_SIMPLE_OUTPUT_TORNADO_CHECK_KEY"			      , (int)'R' },
            { "IDS_MC_SIMPLE_OUTPUT_CONTRI_TO_VARIANCE_CHECK"		  , "Udział w wariancji" },
            { "IDK_MC_SIMPLE_OUTPUT_CONTRI_TO_VARIANCE_CHECK_KEY"	  , (int)'W' },
            { "IDS_MC_SIMPLE_OUTPUT_SENSITIVITY_TO_CHANGE_CHECK"	  , "Czułość na zmiany przewidywanej" },
            { "IDK_MC_SIMPLE_OUTPUT_SENSITIVITY_TO_CHANGE_CHECK_KEY"  , (int)'I' },
            { "IDS_MC_SIMPLE_OUTPUT_CORRELATION_CROSSTAB_CHECK"		  , "Korelacje i tabela kontyngencji dla danych wejściowych" },
            { "IDK_MC_SIMPLE_OUTPUT_CORRELATION_CROSSTAB_CHECK_KEY"	  , (int)'Y' },
            { "IDS_MC_SIMPLE_OUTPUT_SCATTERPLOT_MATRIX_CHECK"		  , "Wykresy rozrzucone przewidywanych w stosunku do danych" },
            { "IDK_MC_SIMPLE_OUTPUT_SCATTERPLOT_MATRIX_CHECK_KEY"	  , (int)'U' },
            { "IDS_MC_SIMPLE_OUTPUT_BOXPLOT_CHECK"			          , "Wykresy skrzynkowe rozkładów przewidywanych" },
            { "IDK_MC_SIMPLE_OUTPUT_BOXPLOT_CHECK_KEY"			      , (int)'K' },
            { "IDS_MC_SIMPLE_OUTPUT_QUARTILE_TABLE_CHECK"			  , "Tabela kwartyli" },
            { "IDK_MC_SIMPLE_OUTPUT_QUARTILE_TABLE_CHECK_KEY"		  , (int)'W' },
            { "IDS_MC_SIMPLE_OUTPUT_OVERLAY_CHECK"			          , "Nakładaj wyniki pochodzące od osobnych przewidywanych" },
            { "IDK_MC_SIMPLE_OUTPUT_OVERLAY_CHECK_KEY"			      , (int)'O' },

            { "IDS_MC_SIMPLE_OPEN_DIFF_PLAN_FILE"			          , "Otwórz inny plik planu..." },
            { "IDK_MC_SIMPLE_OPEN_DIFF_PLAN_FILE_KEY"			      , (int)'N' },
            { "IDS_MC_SIMPLE_PLAN_LABEL_TEXT"			              , "Plan:" },
            { "IDK_MC_SIMPLE_PLAN_LABEL_TEXT_KEY"			          , (int)'N' },
            { "IDS_MC_SIMPLE_UPDATED_LABEL_TEXT"			          , "Zaktualizowany:" },
            { "IDK_MC_SIM PLE_UPDATED_LABEL_TEXT_KEY"			      , (int)'U' },


            { "IDS_MC_SIMPLE_SAVE_PLAN_FILE_CHECK"	                  , "Zapisz plik planu dla tej symulacji" },
            { "IDK_MC_SIMPLE_SAVE_PLAN_FILE_CHECK_KEY"	              , (int)'S' },
            { "IDS_MC_SIMPLE_SAVE_PLAN_FILE_BUTTON"	                  , "Przeglądaj..." },
            { "IDK_MC_SIMPLE_SAVE_PLAN_FILE_BUTTON_KEY"	              , (int)'A' },
            { "IDS_MC_SIMPLE_SAVE_PLAN_BROWSE_BUTTON"	              , "Przeglądaj..."},
            { "IDK_MC_SIMPLE_SAVE_PLAN_BROWSE_BUTTON_KEY"	          , (int)'R'},

            { "IDS_MC_SIMPLE_SAVE_SIM_DATA_CHECK"	                  , "Zapisz symulowane dane w nowym pliku danych" },
            { "IDK_MC_SIMPLE_SAVE_SIM_DATA_CHECK_KEY"	              , (int)'D' },
            { "IDS_MC_SIMPLE_SAVE_SAV_FILE_LABEL"	                  , "Plik:" },
            { "IDK_MC_SIMPLE_SAVE_SAV_FILE_LABEL_KEY"	              , (int)'L' },

            { "IDS_MC_SIMPLE_SAVE_AS_SAV_FILE_BUTTON"	              , "Nowy plik danych programu SPSS Statistics" },
            { "IDK_MC_SIMPLE_SAVE_AS_SAV_FILE_BUTTON_KEY"	          , (int)'W' },
            { "IDS_MC_SIMPLE_SAVE_SAV_BROWSE_BUTTON"	              , "Przeglądaj..."},
            { "IDK_MC_SIMPLE_SAVE_SAV_BROWSE_BUTTON_KEY"	          , (int)'E'},

            { "IDS_MC_SIMPLE_SAVE_DATASET_BUTTON"	                  , "Nowy zbiór danych" },
            { "IDK_MC_SIMPLE_SAVE_DATASET_BUTTON_KEY"	              , (int)'A' },
            { "IDS_MC_SIMPLE_SAVE_DATASET_LABEL"	                  , "Nazwa zbioru danych:" },
            { "IDK_MC_SIMPLE_SAVE_DATASET_LABEL_KEY"	              , (int)'Z' },

            { "IDS_MC_SIMPLE_SAVE_EXCEL_FILE_LABEL"	                  , "Plik:" },
            { "IDK_MC_SIMPLE_SAVE_EXCEL_FILE_LABEL_KEY"	              , (int)'L' },
            { "IDS_MC_SIMPLE_SAVE_AS_EXCEL_FILE_BUTTON"	              , "Plik Excel" },
            { "IDK_MC_SIMPLE_SAVE_AS_EXCEL_FILE_BUTTON_KEY"	          , (int)'X' },
            { "IDS_MC_SIMPLE_SAVE_EXCEL_BROWSE_BUTTON"	              , "Przeglądaj..."},
            { "IDK_MC_SIMPLE_SAVE_EXCEL_BROWSE_BUTTON_KEY"	          , (int)'E'},


            //Others
            { "IDS_MC_SIMPLE_FIELD_LOCKED"	                              , "Zablokowany" },
            { "IDS_MC_SIMPLE_FIELD_UNLOCKED"	                          , "Odblokowany" },

            { "IDS_MC_SIMPLE_FIELD_MIN"	                              	  , " Min:" },
            { "IDK_MC_SIMPLE_FIELD_MIN_KEY"	                              , (int)'M' },
            { "IDS_MC_SIMPLE_FIELD_MAX"	                              	  , " Maks:" },
            { "IDK_MC_SIMPLE_FIELD_MAX_KEY"	                              , (int)'K' },


            { "IDS_MC_ERROR_INVALID_MODEL"	                      		  , "Model jest niepoprawny lub nie jest obsługiwany przez program SPSS Statistics" },
            { "IDS_MC_ERROR_NOT_SUPPORTED_MODEL"	                      , "modele nie są obsługiwane przez procedurę Symulacji" },
            { "IDS_MC_ERROR_DEFINED_INPUT_SUB_EMPTY"                      , "Wprowadź nazwę"},
            
            { "IDX_MC_FIT_DETAILS_DIST_COMBIN_ERROR"		     		  , "Rozkład Empiryczny nie może zostać określony z innymi rozkładami." },
            { "IDX_MC_FIT_DETAILS_DIST_REFIT_ERROR"		     		  , "Ponowne dopasowanie posiada błędy." },

            { "IDS_MC_MODEL_PMML_NOT_MATCH"                      	  	  , "Zaznaczony model nie zgadza się z modelem, którym znajduje się już w planie. " +
            																"Dodanie tego nowego modelu spowoduje usunięcie wszystkich rozkładów i " +
            																"parametrów dla symulowanych danych wejściowych w tym planie Symulacji. " +
            																"Czy chcesz zmienić model?"},
            { "IDS_MC_MODEL_CHANGE_FROM_EQUATION_TO_MODEL"             	  , "Zmiana źródła modelu zresetuje okno dialogowe Symulacji. Czy chcesz zmienić źródło modelu?" },
            { "IDS_MC_ERROR_ENTER_NUMBER"                      	  		  , "Proszę wprowadzić tylko liczbę." },
            { "IDS_MC_ERROR_SUM_OVER_ONE"                      	  		  , "Proporcje muszą w sumie wynosić 1.00.  Obecnie ich suma wynosi: %s" },
            { "IDS_MC_ERROR_DELETE_EQUATION"                      	  	  , "Czy usunąć równanie %s?" },
    		
            { "IDS_MC_DUPLICATE_EQUATION_COMMENTS"                        , "(Kopia %s)" },
            { "IDS_MC_INVALID_PARAMETER_VALUE_MIN_MAX"                    , "Parametr ma wartość z przedziału od %s do %s" },
            { "IDS_MC_INVALID_PARAMETER_VALUE_MIN"                        , "Parametr musi być większy od 0" },
            { "IDS_MC_INVALID_PARAMETER_VALUE_NONE_NEG"		              , "Parametr nie może być ujemny" },
            
        	{ "IDS_MC_MIN_GREAT_MAX_ERROR"                      	  	  , "Wartość Min musi być mniejsza niż wartość Maks." },
            { "IDS_MC_MAX_LESS_MIN_ERROR"                      	  		  , "Wartość Maks. musi być większa niż wartość Min." },
            { "IDS_MC_MAX_MODE_MIN_ERROR"                      	  		  , "Wartość Maks. musi być większa niż wartość Min., a tryb nie może być mniejszy niż Min. ani większy niż Maks." },
            { "IDS_MC_EXISTING_ITERATION"                      	  		  , "W symulacji iterowana może być tylko jedna dana wejściowa na raz. Czy chcesz usunąć iteracje dla %s" },
            { "IDS_MC_SAVE_FILED_EMPTY"                      	  		  , "Nie można zostawić pustego pola" },
            { "IDS_MC_MODEL_PMML_NO_INPUT"                      	  	  , "modele nie są obsługiwane przez procedurę Symulacji z uwagi na brak danych wejściowych." },
            { "IDS_MC_ERROR_BOTH_INF"                      	  	  		  , "Nie można wybrać jednocześnie -Nieskończoności i Nieskończoności" },
            { "IDS_MC_ERROR_CATS_NOT_MATCH"                      	  	  , "Następujących wejściowych danych kategorialnych nie można dopasować do danych. " +
            																"Wszystkie obserwacje z niebrakującymi wartościami mają nieprawidłowe wartości kategorii. " +
            																"Prawdopodobieństwa dla poprawnych kategorii tych danych wejściowych należy określić ręcznie." },
            { "IDS_MC_ERROR_CANNOT_FIT"                      	  		  , "Nie można dopasować danych, ponieważ brak poprawnych obserwacji." },
            { "IDS_MC_ERROR_LIMIT_TABLE"                      	  		  , "Wartość minimalna nie może być większa niż maksymalna" },
            { "IDS_MC_PLAN_WITH_CONTIGENCY_WARNING"			     		  , "Wybrany plan symulacji zawiera tabelę kontyngencji powiązań między " +
                                                    						"kategorialnymi danymi wejściowymi. Dla danych wejściowych zawartych w tabeli " +
                                            								"ustawiono opcję Tylko do odczytu, aby zapobiec niespójnościom między tabelą a dystrybucjami " +
                                            								"dla tych danych wejściowych.\n\nAby zmodyfikować dane wejściowe, wybierz w " +
                                            								"ustawieniach korelacji opcję \"Oblicz tabelę kontyngencji dla danych z aktywnego zbioru\". " +
                                           									"To spowoduje ponowne obliczenie tabeli kontyngencji dla danych z aktywnego zbioru." },
            
            { "IDS_MC_CHANGE_FIELD_WARNING"			     		  		  , "Użycie tabeli kontyngencji z załadowanym planem symulacji spowoduje " +
                                    										"odrzucenie wszelkich zmian wprowadzonych do danych wejściowych dołączonych " +
                                    										"do tabeli. Czy na pewno chcesz kontynuować?" }
            
    };

}
