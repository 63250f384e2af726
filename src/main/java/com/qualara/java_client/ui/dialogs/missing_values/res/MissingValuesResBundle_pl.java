/*
 * Supplies Polish text for the missing-values analysis dialogs as a ListResourceBundle. One static
 * table pairs each key with either a display string or an Integer, and the Java resource-bundle
 * machinery reads that table through getContents. Two static helpers give callers the classpath
 * folder for the dialogs' images and the base bundle name that ResourceBundle.getBundle needs to
 * reach this locale variant. Nothing changes after class loading, because every value is fixed in
 * the table.
 */
package com.qualara.java_client.ui.dialogs.missing_values.res;

import java.util.ListResourceBundle;

/**
 * Reached through ResourceBundle.getBundle when the requested locale is Polish. Its name is the
 * base name from getDefaultResourceBundleName with the _pl suffix added. A key missing here is
 * looked up in any parent bundle that getBundle links in, and if no bundle has it, lookup throws
 * MissingResourceException.
 */
public class MissingValuesResBundle_pl extends ListResourceBundle {

	private static final Object[][] contents = {
		{"IDS_MVA_SOURCE_LIST_LABEL", ""},
		{"IDK_MVA_SOURCE_LIST_LABEL_KEY", Integer.valueOf(35)},

		{"IDS_MVA_TITLE", "Analiza brak\u00f3w danych"},
		{"IDS_MVA_QUANTATIVE_VAR_LABEL", "Zmienne ilo\u015bciowe:"},
		{"IDK_MVA_QUANTATIVE_VAR_LABEL_KEY", Integer.valueOf(73)},
		{"IDS_MVA_CATEGORICAL_VAR_LABEL", "Zmienne jako\u015bciowe:"},
		{"IDK_MVA_CATEGORICAL_VAR_LABEL_KEY", Integer.valueOf(74)},
		{"IDS_MVA_MAX_CATEGORIES_LABEL", "Maksimum kategorii:"},
		{"IDK_MVA_MAX_CATEGORIES_LABEL_KEY", Integer.valueOf(77)},
		{"IDS_MVA_CASE_LABELS", "Etykiety obserwacji:"},
		{"IDK_MVA_CASE_LABELS_KEY", Integer.valueOf(66)},
		{"IDS_MVA_USE_ALL_VARS_BUTTON", "U\u017cyj wszystkich zmiennych"},
		{"IDK_MVA_USE_ALL_VARS_BUTTON_KEY", Integer.valueOf(72)},
		{"IDS_MVA_PATTERNS_BUTTON", "Uk\u0142ady..."},
		{"IDK_MVA_PATTERNS_BUTTON_KEY", Integer.valueOf(89)},
		{"IDS_MVA_DESCRIPTIVES_BUTTON", "Statystyki..."},
		{"IDK_MVA_DESCRIPTIVES_BUTTON_KEY", Integer.valueOf(83)},
		{"IDS_MVA_ESTIMATION_PANEL", "Oszacowanie"},
		{"IDS_MVA_LISTWISE_CHECK", "Obserwacjami"},
		{"IDK_MVA_LISTWISE_CHECK_KEY", Integer.valueOf(87)},
		{"IDS_MVA_PAIRWISE_CHECK", "Parami"},
		{"IDK_MVA_PAIRWISE_CHECK_KEY", Integer.valueOf(80)},
		{"IDS_MVA_EM_CHECK", "EM"},
		{"IDK_MVA_EM_CHECK_KEY", Integer.valueOf(69)},
		{"IDS_MVA_REGRESSION_CHECK", "Regresja"},
		{"IDK_MVA_REGRESSION_CHECK_KEY", Integer.valueOf(83)},
		{"IDS_MVA_VARIABLES_BUTTON", "Zmienne..."},
		{"IDK_MVA_VARIABLES_BUTTON_KEY", Integer.valueOf(90)},
		{"IDS_MVA_EM_BUTTON", "EM..."},
		{"IDK_MVA_EM_BUTTON_KEY", Integer.valueOf(77)},
		{"IDS_MVA_REGRESSION_BUTTON", "Regresja..."},
		{"IDK_MVA_REGRESSION_BUTTON_KEY", Integer.valueOf(83)},

		{"IDS_MVAD_DESC_TITLE", "Analiza brak\u00f3w danych: Statystyki opisowe"},
		{"IDS_MVAD_UNIVAR_STATS_CHECK", "Statystyki jednej zmiennej"},
		{"IDK_MVAD_UNIVAR_STATS_CHECK_KEY", Integer.valueOf(83)},
		{"IDS_MVAD_PERC_MATCH_CHECK", "Procent niedopasowa\u0144"},
		{"IDK_MVAD_PERC_MATCH_CHECK_KEY", Integer.valueOf(80)},
		{"IDS_MVAD_SORT_MISSING_VAL_CHECK", "Sortuj wed\u0142ug uk\u0142ad\u00f3w brak\u00f3w danych"},
		{"IDK_MVAD_SORT_MISSING_VAL_CHECK_KEY", Integer.valueOf(79)},
		{"IDS_MVAD_TTEST_CHECK", "Testy t grup zdefiniowanych przez zmienn\u0105 wska\u017anikow\u0105"},
		{"IDK_MVAD_TTEST_CHECK_KEY", Integer.valueOf(84)},
		{"IDS_MVAD_INCLUDE_PROB_CHECK", "Uwzgl\u0119dnij prawdopodobie\u0144stwa w tabeli"},
		{"IDK_MVAD_INCLUDE_PROB_CHECK_KEY", Integer.valueOf(85)},
		{"IDS_MVAD_CROSS_TAB_CHECK", "Tabela krzy\u017cowa zmiennej jako\u015bciowej ze wska\u017anikow\u0105"},
		{"IDK_MVAD_CROSS_TAB_CHECK_KEY", Integer.valueOf(65)},
		{"IDS_MVAD_INDICATOR_VAR_STATS_PANEL", "Statystyki zmiennej wska\u017anikowej"},
		{"IDS_MVAD_OMIT_VAR_LABEL", "Pomi\u0144 zmienne zawieraj\u0105ce mniej brak\u00f3w danych ni\u017c "},
		{"IDK_MVAD_OMIT_VAR_LABEL_KEY", Integer.valueOf(77)},
		{"IDS_MVAD_PERC_CASES_LABEL", "% obserwacji"},

		{"IDS_MVAP_PATTERNS_TITLE", "Analiza brak\u00f3w danych: Uk\u0142ady"},

		{"IDS_MVAP_DISPLAY_PANEL", "Poka\u017c"},
		{"IDS_MVAP_VARIABLES_PANEL", "Zmienne"},
		{"IDS_MVAP_SORT_ORDER_PANEL", "Sortowanie"},
		{"IDS_MVAP_TABULATED_CASES_CHECK", "Tabela obserwacji, pogrupowanych wed\u0142ug uk\u0142ad\u00f3w brak\u00f3w danych"},
		{"IDK_MVAP_TABULATED_CASES_CHECK_KEY", Integer.valueOf(84)},
		{"IDS_MVAP_TC_SORT_VARS_CHECK", "Sortuj zmienne wed\u0142ug uk\u0142ad\u00f3w brak\u00f3w danych"},
		{"IDK_MVAP_TC_SORT_VARS_CHECK_KEY", Integer.valueOf(90)},
		{"IDS_MVAP_CASES_MISSING_VAL_CHECK", "Obserwacje z brakami, uporz\u0105dkowane wed\u0142ug uk\u0142ad\u00f3w"},
		{"IDK_MVAP_CASES_MISSING_VAL_CHECK_KEY", Integer.valueOf(79)},
		{"IDS_MVAP_CMV_TC_SORT_VARS_CHECK", "Sortuj zmienne wed\u0142ug uk\u0142ad\u00f3w brak\u00f3w danych"},
		{"IDK_MVAP_CMV_TC_SORT_VARS_CHECK_KEY", Integer.valueOf(90)},
		{"IDS_MVAP_ALL_CASES_CHECK", "Wszystkie obserwacje lub sortowane przez zmienn\u0105 filtruj\u0105c\u0105"},
		{"IDK_MVAP_ALL_CASES_CHECK_KEY", Integer.valueOf(87)},
		{"IDS_MVAP_OMIT_VAR_LABEL", "Pomi\u0144 uk\u0142ady zawieraj\u0105ce mniej ni\u017c "},
		{"IDK_MVAP_OMIT_VAR_LABEL_KEY", Integer.valueOf(80)},
		{"IDS_MVAP_PERC_CASES_LABEL", "% obserwacji"},

		{"IDS_MVAP_MISSING_PATTERN_LABEL", "Uk\u0142ady brak\u00f3w danych dla:"},
		{"IDK_MVAP_MISSING_PATTERN_LABEL_KEY", Integer.valueOf(85)},
		{"IDS_MVAP_ADD_INFO_LABEL", "Dodatkowe informacje o:"},
		{"IDK_MVAP_ADD_INFO_LABEL_KEY", Integer.valueOf(68)},
		{"IDS_MVAP_SORT_BY_LABEL", "Sortuj wed\u0142ug:"},
		{"IDK_MVAP_SORT_BY_LABEL_KEY", Integer.valueOf(83)},

		{"IDS_MVAP_ASC_RADIO", "Rosn\u0105co"},
		{"IDK_MVAP_ASC_RADIO_KEY", Integer.valueOf(67)},
		{"IDS_MVAP_DESC_RADIO", "Malej\u0105co"},
		{"IDK_MVAP_DESC_RADIO_KEY", Integer.valueOf(77)},

		{"IDS_MVAV_VARIABLES_TITLE", "Analiza brak\u00f3w danych: Zmienne dla metody EM i regresyjnej"},
		{"IDS_MVAV_VARIABLES_PANEL", "Zmienne"},
		{"IDS_MVAV_BOTH_PANEL", "Na obie"},
		{"IDS_MVAV_QUANTATIVE_VAR_RADIO", "U\u017cyj wszystkich zmiennych ilo\u015bciowych"},
		{"IDK_MVAV_QUANTATIVE_VAR_RADIO_KEY", Integer.valueOf(85)},
		{"IDS_MVAV_SELECT_VAR_RADIO", "Wyb\u00f3r zmiennych"},
		{"IDK_MVAV_SELECT_VAR_RADIO_KEY", Integer.valueOf(87)},
		{"IDS_MVAV_QUANTATIVE_VAR_LABEL", "Zmienne ilo\u015bciowe:"},
		{"IDK_MVAV_QUANTATIVE_VAR_LABEL_KEY", Integer.valueOf(73)},
		{"IDS_MVAV_PREDICTED_VAR_LABEL", "Zmienne przewidywane:"},
		{"IDK_MVAV_PREDICTED_VAR_LABEL_KEY", Integer.valueOf(90)},
		{"IDS_MVAV_PREDICTOR_VAR_LABEL", "Predyktory:"},
		{"IDK_MVAV_PREDICTOR_VAR_LABEL_KEY", Integer.valueOf(80)},

		{"IDS_MVAE_EM_TITLE", "Analiza brak\u00f3w danych: EM"},
		{"IDS_MVAE_DISTRIBUTION_PANEL", "Rozk\u0142ad"},
		{"IDS_MVAE_NORMAL_RADIO", "Normalny"},
		{"IDK_MVAE_NORMAL_RADIO_KEY", Integer.valueOf(78)},
		{"IDS_MVAE_MIXED_NORMAL_RADIO", "Normalny mieszany"},
		{"IDK_MVAE_MIXED_NORMAL_RADIO_KEY", Integer.valueOf(77)},
		{"IDS_MVAE_STUDENTS_RADIO", "t Studenta"},
		{"IDK_MVAE_STUDENTS_RADIO_KEY", Integer.valueOf(83)},
		{"IDS_MVAE_MIX_PROP_LABEL", "Proporcja mieszania:"},
		{"IDK_MVAE_MIX_PROP_LABEL_KEY", Integer.valueOf(67)},
		{"IDS_MVAE_STD_DEV_LABEL", "Wsp\u00f3\u0142czynnik odchylenia standardowego:"},
		{"IDK_MVAE_STD_DEV_LABEL_KEY", Integer.valueOf(87)},
		{"IDS_MVAE_DEGREE_FREEDOM_LABEL", "Stopnie swobody:"},
		{"IDK_MVAE_DEGREE_FREEDOM_LABEL_KEY", Integer.valueOf(79)},
		{"IDS_MVAE_MAX_ITERATION_LABEL", "Maksymalna liczba iteracji:"},
		{"IDK_MVAE_MAX_ITERATION_LABEL_KEY", Integer.valueOf(65)},
		{"IDS_MVAE_SAVE_DATA_CHECK", "Zapisz kompletne dane"},
		{"IDK_MVAE_SAVE_DATA_CHECK_KEY", Integer.valueOf(90)},
		{"IDS_MVAE_CREATE_DATASET_RADIO", "Utw\u00f3rz nowy zbi\u00f3r danych"},
		{"IDK_MVAE_CREATE_DATASET_RADIO_KEY", Integer.valueOf(84)},
		{"IDS_MVAE_DATASET_NAME_LABEL", "Nazwa zbioru danych:"},
		{"IDK_MVAE_DATASET_NAME_LABEL_KEY", Integer.valueOf(66)},
		{"IDS_MVAE_WRITE_FILE_RADIO", "Zapisz w nowym pliku danych"},
		{"IDK_MVAE_WRITE_FILE_RADIO_KEY", Integer.valueOf(73)},
		{"IDS_MVAE_FILE_BUTTON", "Plik..."},
		{"IDK_MVAE_FILE_BUTTON_KEY", Integer.valueOf(76)},

		{"IDS_MVAR_REGRESSION_TITLE", "Analiza brak\u00f3w danych: Regresja"},
		{"IDS_MVAR_ESTIMATION_ADJ_PANEL", "Korekcja oszacowania"},
		{"IDS_MVAR_RESIDUALS_RADIO", "Reszty"},
		{"IDK_MVAR_RESIDUALS_RADIO_KEY", Integer.valueOf(82)},
		{"IDS_MVAR_NORMAL_VARIATES_RADIO", "Zmienne losowe normalne"},
		{"IDK_MVAR_NORMAL_VARIATES_RADIO_KEY", Integer.valueOf(78)},
		{"IDS_MVAR_STUDENTS_VARIATES_RADIO", "Zmienne losowe t Studenta"},
		{"IDK_MVAR_STUDENTS_VARIATES_RADIO_KEY", Integer.valueOf(83)},
		{"IDS_MVAR_DEGREE_FREEDOM_LABEL", "Stopnie swobody:"},
		{"IDK_MVAR_DEGREE_FREEDOM_LABEL_KEY", Integer.valueOf(79)},
		{"IDS_MVAR_NONE_RADIO", "Brak"},
		{"IDK_MVAR_NONE_RADIO_KEY", Integer.valueOf(75)},
		{"IDS_MVAR_MAX_PREDICTORS_CHECK", "Maksymalna liczba predyktor\u00f3w:"},
		{"IDK_MVAR_MAX_PREDICTORS_CHECK_KEY", Integer.valueOf(77)},
		{"IDS_MVAR_SAVE_DATA_CHECK", "Zapisz kompletne dane"},
		{"IDK_MVAR_SAVE_DATA_CHECK_KEY", Integer.valueOf(90)},
		{"IDS_MVAR_CREATE_DATASET_RADIO", "Utw\u00f3rz nowy zbi\u00f3r danych"},
		{"IDK_MVAR_CREATE_DATASET_RADIO_KEY", Integer.valueOf(84)},
		{"IDS_MVAR_DATASET_NAME_LABEL", "Nazwa zbioru danych:"},
		{"IDK_MVAR_DATASET_NAME_LABEL_KEY", Integer.valueOf(65)},
		{"IDS_MVAR_WRITE_FILE_RADIO", "Zapisz w nowym pliku danych"},
		{"IDK_MVAR_WRITE_FILE_RADIO_KEY", Integer.valueOf(87)},
		{"IDS_MVAR_FILE_BUTTON", "Plik..."},
		{"IDK_MVAR_FILE_BUTTON_KEY", Integer.valueOf(76)},
                {"IDS_MVA_SAVE_FILE_TITLE", "Analiza brak\u00f3w danych: Zapisz w pliku"},
                
		{"IDS_MVA_FILE_FILTER", "SPSS Statistics (*.sav)"},
		{"IDS_MVA_FILE_EXTENSION", ".sav"},
		{"IDS_MVA_SAVE_FILE_EXTENSION", ".sav"},
		{"ERR_MVA_OUTOFRANGE_WARNING", "Warto\u015b\u0107 w polu tekstowym jest spoza zakresu."}
	};

	/**
	 * ListResourceBundle reads these rows lazily, the first time a key is looked up, and builds
	 * its own lookup map from them. It also answers getKeys from that map, so every key in the
	 * table is listed for this locale.
	 */
	@Override
	public Object[][] getContents() { return contents; }

	/**
	 * Returns a slash-separated classpath resource path that ends in a slash, in the form
	 * ClassLoader.getResource accepts, so a caller can append an image file name directly. The
	 * constant it reads is declared just below. That order works because a static final String
	 * initialised with a literal is a compile-time constant.
	 */
	public static String getImageFolder() { return IMAGES_DIR; }
	/**
	 * Repeats this class's package path with slashes plus an images subfolder. Renaming or moving
	 * the package does not update it, so the string must be changed by hand to keep the path
	 * matching.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/missing_values/res/images/";

	/**
	 * Gives the base name, without any locale suffix, that callers pass to
	 * ResourceBundle.getBundle. getBundle then tries names with suffixes for the wanted locale,
	 * such as this class for Polish, before falling back to the plain base name.
	 */
	public static String getDefaultResourceBundleName() {
		// Uses dots, not slashes, because getBundle takes a fully qualified class-style name. It
		// must stay equal to this class's name minus _pl. If the two drift apart after a rename,
		// getBundle can no longer find this Polish variant, and Polish users get fallback text
		// instead.
		return "com.qualara.java_client.ui.dialogs.missing_values.res.MissingValuesResBundle";
	}
}
