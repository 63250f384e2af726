/*
 * Supplies the Polish text, keyboard mnemonics and option lists for the multiple imputation
 * dialogs: an "analyze patterns" dialog and a tabbed "impute missing values" dialog. The standard
 * ResourceBundle lookup finds this class by adding the _pl suffix to the base name that
 * getDefaultResourceBundleName returns. It then calls getContents once and serves each key from
 * the shared contents table. The two static helpers give callers the image folder path and that
 * base name without needing a bundle instance, so they can be called before any locale is chosen.
 */
package com.qualara.java_client.ui.dialogs.multiple_imputation.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * All String ID which used in MultipleImputation dialog.
 */

public class MultipleImputationResBundle_pl extends ListResourceBundle {
	/**
	 * Class-path style folder with a trailing slash and no leading slash. Callers can append an
	 * image file name directly, for example IMAGES_DIR + "icon.png", with no separator added. The
	 * text has the same path in slash form as the package of this class, so the images sit beside
	 * these bundle classes.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/multiple_imputation/res/images/";
	
	/**
	 * Static, so it needs no bundle lookup. Every call returns the same constant, so callers may
	 * cache the result.
	 */
	public static String getImageFolder() {
		// The value is fixed at compile time and does not depend on the locale. Every language
		// variant that uses the same folder resolves images to the same files.
		return IMAGES_DIR;
	}
	
	/**
	 * Returns the dotted base name without any locale suffix, which is the form
	 * ResourceBundle.getBundle expects. Passing it with a Polish locale makes the lookup append
	 * _pl and load this class. A key missing here falls back to the parent bundle for the base
	 * name. If that also lacks it, a MissingResourceException follows.
	 */
	public static String getDefaultResourceBundleName(){
		// Must stay in step with the package and class names of this bundle family. If it drifts,
		// getBundle finds no class for the locale and falls back to the next candidate bundle, or
		// throws MissingResourceException if there is none.
		return "com.qualara.java_client.ui.dialogs.multiple_imputation.res.MultipleImputationResBundle";
	}

	private static final Object[][] contents = {
	    // Analyze Patterns
		// Title
		{"IDS_MI_AP_TITLE", "Analiza uk\u0142ad\u00f3w"},
		
		// Target Variable list
		{"IDS_MI_AP_SOURCE_LIST_LABEL", "Zmienne:"},
		{"IDK_MI_AP_SOURCE_LIST_LABEL_KEY", KeyEvent.VK_Z},
		
		{"IDS_MI_AP_ANALYSIS_VAR_LABEL", "Analizowane zmienne"},
		{"IDK_MI_AP_ANALYSIS_VAR_LABEL_KEY", KeyEvent.VK_A},
		
		{"IDS_MI_AP_WEIGHT_VAR_LABEL", "Waga analizy:"},
		{"IDK_MI_AP_WEIGHT_VAR_LABEL_KEY", KeyEvent.VK_W},
		
		// Output Tab
		{"IDS_MI_AP_OUTPUT_TITLE", "Wynik"},
		{"IDS_MI_AP_SUMMARY_LABEL", "Podsumowanie brak\u00f3w danych"},
		{"IDK_MI_AP_SUMMARY_LABEL_KEY", KeyEvent.VK_S},
		
		{"IDS_MI_AP_PATTERNS_LABEL", "Uk\u0142ady brak\u00f3w danych"},
		{"IDK_MI_AP_PATTERNS_LABEL_KEY", KeyEvent.VK_N},
		
		{"IDS_MI_AP_VARIABLE_LABEL", "Zmienne o najwy\u017cszej cz\u0119sto\u015bci brak\u00f3w danych"},
		{"IDK_MI_AP_VARIABLE_LABEL_KEY", KeyEvent.VK_W},
		
		{"IDS_MI_AP_MAX_TO_DISPLAY", "Maksymalna liczba wy\u015bwietlanych zmiennych:"},
		{"IDK_MI_AP_MAX_TO_DISPLAY_KEY", KeyEvent.VK_K},
		
		{"IDS_MI_AP_MIN_TO_DISPLAY", "Minimalny procent brak\u00f3w powoduj\u0105cy wy\u015bwietlenie zmiennej:"},
		{"IDK_MI_AP_MIN_TO_DISPLAY_KEY", KeyEvent.VK_N},
		
		{"ERR_MI_AP_ONE_TARGET_VAR_WARNING", "Do uko\u0144czenia analizy wymagane s\u0105 co najmniej 2 zmienne. Dodaj nast\u0119pn\u0105 zmienn\u0105 do analizy."},
		{"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING1", "Wprowad\u017a maksymaln\u0105 liczb\u0119 wy\u015bwietlanych zmiennych."},
		{"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING2", "Maksymalna liczba wy\u015bwietlanych zmiennych musi by\u0107 wi\u0119ksza od zera."},
		{"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING3", "Wprowad\u017a minimalny procent brak\u00f3w powoduj\u0105cy wy\u015bwietlenie zmiennych."},
		{"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING4", "Minimalny procent brak\u00f3w powoduj\u0105cy wy\u015bwietlenie zmiennych musi by\u0107 mniejszy ni\u017c 100."},
	    		
		// Impute Missing Values		
		// Title
		{"IDS_MI_IMPUTE_MISSING_DATA_TITLE", "Podstaw brakuj\u0105ce warto\u015bci"},
		
		// Variable Tab
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_TITLE", "Zmienne"},
		{"IDS_MI_IMPUTE_MISSING_METHOD_TAB_TITLE", "Metoda"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TAB_TITLE", "Ograniczenia"},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_TAB_TITLE", "Wynik"},
		
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL", "Zmienne w modelu"},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL_KEY", KeyEvent.VK_E},
		
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION", "Podstawienia:  "},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION_KEY", KeyEvent.VK_P},
		
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATA_LOCATION_TITLE", "Lokalizacja danych z podstawieniami"},
		
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL", "Utw\u00f3rz nowy zbi\u00f3r danych"},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL_KEY", KeyEvent.VK_W},
		
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL", "Nazwa zbioru danych:"},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL_KEY", KeyEvent.VK_D},
		
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL", "Zapisz w nowym pliku danych"},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL_KEY", KeyEvent.VK_N},
		
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON", "Przegl\u0105daj..."},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON_KEY", KeyEvent.VK_D},
		
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", "Po utworzeniu zbioru danych z warto\u015bciami podstawionymi mo\u017cna go analizowa\u0107 za pomoc\u0105 standardowych procedur programu SPSS Statistics, oznaczonych ikon\u0105 "},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", " Zobacz w systemie pomocy pe\u0142n\u0105 list\u0119 obs\u0142ugiwanych procedur."},
		
		// Browse Button Dialog		
		{"IDS_MI_IMPUTE_MISSING_SAVE_DIALOG_TITLE", "Podstaw brakuj\u0105ce warto\u015bci: Zapisz w pliku"},
		
		// File Filter
		{"IDS_MI_IMPUTE_MISSING_FILE_FILTER", "SPSS Statistics (*.sav)"},
		{"IDS_MI_IMPUTE_MISSING_FILE_FILTER_EXTN", ".sav"},	
		
		{"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", "Wprowad\u017a liczb\u0119 podstawie\u0144."},
		{"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", "Liczba podstawie\u0144 musi by\u0107 wi\u0119ksza ni\u017c 0."},
		
		// Method Tab		
		{"IDS_MI_IMPUTE_MISSING_METHOD_IMPUTATION_TITLE", "Metoda podstawiania"},
		
		{"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO", "Automatycznie"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO_KEY", KeyEvent.VK_A},
		
		{"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_MESG", "Ta opcja automatycznie dobiera metod\u0119 podstawiania po zeskanowaniu danych."},
		
		{"IDS_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO", "U\u017cytkownika"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO_KEY", KeyEvent.VK_U},
		
		{"IDS_MI_IMPUTE_MISSING_METHOD_FCS_RADIO", "Ca\u0142kowicie warunkowa specyfikacja (MCMC)"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_FCS_RADIO_KEY", KeyEvent.VK_C},
		
		{"IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG", "Metoda odpowiednia dla danych z arbitralnymi uk\u0142adami brak\u00f3w danych."},
		
		{"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO", "Monotonicznie"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO_KEY", KeyEvent.VK_M},
		
		{"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_MESG", "Ta metoda jest odpowiednia dla danych, kt\u00f3re posiadaj\u0105 monotoniczne uk\u0142ady brak\u00f3w danych. Porz\u0105dek na li\u015bcie analizowanych zmiennych okre\u015blony w zak\u0142adce Zmienne b\u0119dzie mia\u0142 wp\u0142yw na wyniki. "},

		{"IDS_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK", "Uwzgl\u0119dnij interakcje drugiego rz\u0119du pomi\u0119dzy predyktorami jako\u015bciowymi"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK_KEY", KeyEvent.VK_N},
		
		{"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL", "Typ modelu dla zmiennych ilo\u015bciowych:"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL_KEY", KeyEvent.VK_T},
		
		{"IDS_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL", "Maksymalna liczba iteracji:"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL_KEY", KeyEvent.VK_K},
		
		{"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL", "Tolerancja osobliwo\u015bci:"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL_KEY", KeyEvent.VK_S},
		
		{"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_ARRARY", new String[] {"Regresja liniowa", "Dopasowanie \u015brednimi predykcyjnymi (PMM)"}},
		{"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_ARRARY", new String[] {"1E-007", "1E-008", "1E-009", "1E-010", "1E-011", "1E-012"}},
		
		{"ERR_MI_IMPUTE_MISSING_METHOD_MESG1", "Wprowad\u017a maksymaln\u0105 liczb\u0119 iteracji."},
		{"ERR_MI_IMPUTE_MISSING_METHOD_MESG2", "Maksymalna liczba iteracji musi by\u0107 wi\u0119ksza ni\u017c 0."},
		
		// Output Tab
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_DISPLAY_PANEL", "Poka\u017c"},
		
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK", "Model podstawiania"},
		{"IDK_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK_KEY", KeyEvent.VK_M},
		
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK", "Statystyki opisowe dla zmiennych z podstawionymi warto\u015bciami"}, 
		{"IDK_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK_KEY", KeyEvent.VK_S},
		
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_HISTORY_PANEL", "Przebieg iteracji"},
		
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK", "Utw\u00f3rz przebieg iteracji"},
		{"IDK_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK_KEY", KeyEvent.VK_U}, 
		
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL", "Utw\u00f3rz nowy zbi\u00f3r danych"},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL_KEY", KeyEvent.VK_Z},
		
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL", "Nazwa zbioru danych:"},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL_KEY", KeyEvent.VK_D},
		
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL", "Zapisz w nowym pliku danych"},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL_KEY", KeyEvent.VK_Z},
		
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON", "Przegl\u0105daj..."},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON_KEY", KeyEvent.VK_P},
		
		// Contraints Tab
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_PANEL", "Skanowanie danych dla podsumowania zmiennej"},
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON", "Skanowanie danych"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON_KEY", KeyEvent.VK_W},
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON", "Zeskanuj dane ponownie"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON_KEY", KeyEvent.VK_Z},
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK", "Ogranicz liczb\u0119 skanowanych obserwacji"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK_KEY", KeyEvent.VK_O},
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL", "Obserwacje:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL_KEY", KeyEvent.VK_B},
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL", "Podsumowanie zmiennej:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL_KEY", KeyEvent.VK_P},
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASES_SCANNED_LABEL", "Zeskanowane obserwacje:"},
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL", "Zdefiniuj ograniczenia:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL_KEY", KeyEvent.VK_D},
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK", "Wyklucz zmienne z du\u017c\u0105 liczb\u0105 brak\u00f3w danych"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK_KEY", KeyEvent.VK_W},
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL", "Maksymalny procent brak\u00f3w:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL_KEY", KeyEvent.VK_M},
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL", "Maksymalna liczba pr\u00f3b obserwacji:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL_KEY", KeyEvent.VK_A},
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL", "Maksymalna liczba pr\u00f3b parametr\u00f3w:"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL_KEY", KeyEvent.VK_K},
		
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MESSAGE", "Zwi\u0119kszenie maksymalnej liczby pr\u00f3b parametr\u00f3w mo\u017ce znacz\u0105co wyd\u0142u\u017cy\u0107 analiz\u0119."},
		
		// Table Header		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE", "Zmienne w modelu"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_PERCENT_MISSING", "Procent brak\u00f3w"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MIN", "Obserwowane minimum"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MAX", "Obserwowane maksimum"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE_ROLE", "Rola"},
		
		// Table Role		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_ROLE_ARRARY", new String[] {"Podstaw i u\u017cyj jako predyktora",
			                                                                          "Tylko podstaw",
			                                                                          "Tylko u\u017cyj jako predyktora"}},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MIN", "Minimum"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MAX", "Maksimum"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_ROUNDING", "Zaokr\u0105glanie"},
		
		// Constraints Table
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SUMMARY_TOOLTIP_TEXT", "Skanowanie danych w celu wy\u015bwietlenia podsumowania zmiennej"},
		
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING1", "Wprowad\u017a warto\u015b\u0107 maksimum procentu brak\u00f3w."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING2", "Warto\u015b\u0107 maksimum procentu brak\u00f3w musi by\u0107 wi\u0119kszy od zera i mniejsza od 100."},
		
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING3", "Wybierz zmienn\u0105 do podstawienia."},
		
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING4", "Warto\u015b\u0107 minimalna musi by\u0107 ni\u017csza ni\u017c maksymalna."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING5", "Wprowad\u017a warto\u015b\u0107 wi\u0119ksz\u0105 od zera."},
		
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING6", "Wprowad\u017a liczb\u0119 ca\u0142kowit\u0105 wi\u0119ksz\u0105 od zera."},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING7", "Nieprawid\u0142owa warto\u015b\u0107 dla tego typu zmiennej."},
		
		//No file 
		{"ERR_MI_IMPUTE_MISSING_NO_FILE_WARNING1", "Wybierz plik."},
		//No dataset 
		{"ERR_MI_IMPUTE_MISSING_NO_DATASET_WARNING2", "Wybierz zbi\u00f3r danych."},
		// Duplicate Dataset name
		{"ERR_MI_IMPUTE_MISSING_DUPLICATE_DATASET_NAME_WARNING", "\u017badne dwie nazwy zbior\u00f3w danych wprowadzone do okna dialogowego nie mog\u0105 by\u0107 takie same."},
		// Duplicate File Path
		{"ERR_MI_IMPUTE_MISSING_DUPLICATE_FILE_PATH_WARNING", "\u017badne dwie nazwy nowych plik\u00f3w wprowadzone do okna dialogowego nie mog\u0105 by\u0107 takie same."},
		
		// Reset Button
		{"IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS", new String [] {"Wszystkie", "Aktualna", "Anuluj"}},
		{"ERR_MI_IMPUTE_MISSING_WARNING2", "Czy chcesz wyczy\u015bci\u0107 wszystkie zak\u0142adki w tym oknie, czy tylko bie\u017c\u0105c\u0105 zak\u0142adk\u0119?"}
	};
	
	/**
	 * Get the bundle contents.
	 * 
	 * @return the contents
	 */
    @Override
    public Object[][] getContents() {
		// Returns the shared static array itself, not a copy. ListResourceBundle reads it once, on
		// the first lookup, into its own key map and serves later lookups from that map. Changing
		// the array afterwards therefore does not change the values a bundle returns, yet any
		// caller holding this reference can still modify the rows.
		return contents;
	}
}
