/*
 * Supplies one locale's text for a group of dialogs as a static table of key/value pairs. The
 * table holds labels, titles, tooltips and messages written in Polish, integer key codes for the
 * IDK_ entries, bare image file names, and String arrays for a file-chooser filter. getContents
 * hands out the whole table, while getImagePath and its static twin getImageFolder give the
 * classpath folder for those image names. getResourceBundleName and getDefaultResourceBundleName
 * both report the base bundle name, without the _pl suffix that this class's own name carries. The
 * only state is static final constants, so no call must come before another and every instance
 * answers alike.
 */
package com.qualara.java_client.ui.dialogs.TCM.res;

import com.qualara.java_client.ui.resources.SPSSResourceBundle;

public class TCMResBundle_pl extends SPSSResourceBundle {
	private static final Object[][] contents = {
			{ "IDS_TCM_FIELD_CHOOSER_BUTTON_IMAGE_TOOLTIP", "Dodaj wpisy zmiennych metryk" },
			{ "IDS_TCM_SEARCH_BUTTON_IMAGE_TOOLTIP", "Znajd\u017a" },

			{ "IDS_TCM_FIELD_CHOOSER_BUTTON_IMAGE", "fieldChooser.gif" },
			{ "IDS_TCM_SEARCH_BUTTON_IMAGE", "find.gif" },
			{ "IDS_TCM_DATE_TIME_IMAGE", "scaleDateVar.png" },

			{ "IDS_TCM_GATING_TITLE", "Modelowanie przyczynowe szereg\u00f3w czasowych" },
			{ "IDS_TSE_GATING_TITLE", "Eksplorowanie szereg\u00f3w czasowych" },
			{ "IDS_TCM_GATING_DATE_TIME_FIELD_CHECK",
					"Czas ka\u017cdej obserwacji okre\u015blono zmienn\u0105 daty i czasu." },
			{ "IDK_TCM_GATING_DATE_TIME_FIELD_CHECK_KEY", 75 },
			{ "IDS_TCM_GATING_DLG_FIELD_LABEL", "Zmienna daty i czasu:" },
			{ "IDK_TCM_GATING_DLG_FIELD_LABEL_KEY", 76 },
			{ "IDS_TCM_GATING_DLG_NONE", "(brak)" },
			{ "IDS_TCM_GATING_SCANN_DATA_INFO_LABEL",
					"Dane zostan\u0105 zeskanowane w celu okre\u015blenia przedzia\u0142u czasu mi\u0119dzy kolejnymi obserwacjami. Mo\u017cna zmodyfikowa\u0107 te ustawienia wybieraj\u0105c element Obserwacje w zak\u0142adce Zmienne okna modelowania.   " },
			{ "IDS_TCM_SPECIFY_ANY_DIMENSION_FIELDS_CHECKBOX",
					"Okre\u015bl dowolne zmienne wymiar\u00f3w, kt\u00f3re s\u0105 niezb\u0119dne do identyfikacji poszczeg\u00f3lnych szereg\u00f3w w obr\u0119bie zmiennej szeregu czasowego.  " },
			{ "IDK_TCM_SPECIFY_ANY_DIMENSION_FIELDS_CHECKBOX_KEY", 80 },
			{ "IDS_TCM_DATA_STRUC_SOURCE_LABEL", "Zmienne" },
			{ "IDK_TCM_DATA_STRUC_SOURCE_LABEL_KEY", 69 },
			{ "IDS_TCM_GATING_DIMENTION_TARGET_LABEL", "Wymiary:" },
			{ "IDK_TCM_GATING_DIMENTION_TARGET_LABEL_KEY", 73 },
			{ "IDS_TCM_GATING_SPECIFY_SUBSET_BUTTON", "Okre\u015bl podzbi\u00f3r..." },
			{ "IDK_TCM_GATING_SPECIFY_SUBSET_BUTTON_KEY", 68 },
			{ "IDS_TCM_GATING_DATE_TIME_ERROR",
					"Zmienna daty i czasu {0}, kt\u00f3ra definiuje obserwacje w pliku systemu modelu, nie istnieje albo nie jest zmienn\u0105 daty i czasu w aktywnym zbiorze danych." },
			{ "IDS_TCM_GATING_CYCLIC_ERROR",
					"Nast\u0119puj\u0105ce zmienne, kt\u00f3re definiuj\u0105 obserwacje w pliku systemu modelu, nie istniej\u0105 albo nie s\u0105 zmiennymi liczbowymi w aktywnym zbiorze danych: {0}" },
			{ "IDS_TCM_GATING_DATAMODEL_ERROR",
					"Nast\u0119puj\u0105ce zmienne wymiar\u00f3w zdefiniowane w pliku systemu modelu nie istniej\u0105 w aktywnym zbiorze danych: {0}" },
			{ "IDS_TCM_GATING_FILE_ERROR",
					"Model jest niepoprawny lub nie jest obs\u0142ugiwany przez program SPSS Statistics" },
			{ "IDS_TCM_GATING_FILE_ERROR_1_1",
					"Przed u\u017cyciem tego okna dialogowego nale\u017cy zdefiniowa\u0107 czas ka\u017cdej obserwacji w danym szeregu czasowym." },
			{ "IDS_TCM_GATING_FILE_ERROR_1_2",
					"\n\nNaci\u015bnij OK, aby utworzy\u0107 modele przyczynowe szereg\u00f3w czasowych, traktuj\u0105c rekordy jako okresy, okresy cykliczne lub nieoznaczone okresy czasowe." },
			{ "IDS_TCM_GATING_FILE_ERROR_1_3",
					"\n\nNaci\u015bnij opcj\u0119 Zdefiniuj daty, aby utworzy\u0107 specyfikacj\u0119 dat definiuj\u0105c\u0105 czas ka\u017cdej obserwacji." },
			{ "IDS_TCM_GATING_FILE_ERROR_2_1",
					"Przed u\u017cyciem tego okna dialogowego nale\u017cy zdefiniowa\u0107 czas ka\u017cdej obserwacji w danym szeregu czasowym." },
			{ "IDS_TCM_GATING_FILE_ERROR_2_2",
					"\n\nW przypadku zdefiniowania obserwacji przez zmienne ca\u0142kowite naci\u015bnij przycisk OK. W przeciwnym razie musisz doda\u0107 zmienn\u0105 daty i czasu lub zmienne ca\u0142kowite do tego zbioru danych." },
			{ "IDS_TCM_GATING_DISABLING_CUSTOMIZATION_WARNING",
					"Wy\u0142\u0105czenie dostosowania spowoduje usuni\u0119cie wszystkich podzbior\u00f3w wymiar\u00f3w.\nCzy chcesz kontynuowa\u0107?" },
			{ "IDS_TCM_GATING_MAX_NUM_DISTINCT_VALUES_EXCEEDED_WARNING",
					"Przekroczono maksymaln\u0105 liczb\u0119 unikalnych warto\u015bci dla nast\u0119puj\u0105cych zmiennych wymiar\u00f3w: {0}.\nZwi\u0119ksz liczb\u0119 maksymaln\u0105 lub wy\u0142\u0105cz dostosowanie w oparciu o warto\u015bci zmiennych wymiar\u00f3w." },
			{ "IDS_TCM_MODEL_DONT_SHOW_DIALOG",
					"Nie pokazuj tego komunikatu w przysz\u0142o\u015bci." },
			{ "IDS_TCM_MODEL_DONT_SHOW_DIALOG_MNEUMONIC", 69 }, // E
			{ "IDS_TCM_MODEL_DIM_VALUES_GRPBX", "Warto\u015bci wymiar\u00f3w" },
			{ "IDS_TCM_MODEL_ENABLE_CUSTOMIZATION_CHECKBOX",
					"W\u0142\u0105cz dostosowywanie analizy do okre\u015blonych warto\u015bci zmiennych wymiar\u00f3w." },
			{ "IDK_TCM_MODEL_ENABLE_CUSTOMIZATION_CHECKBOX_KEY", 83 }, // S
			{ "IDS_TCM_MODEL_MAX_NUM_DISTICT_VALUES_PER_DIMENSION", "Maksymalna liczba unikalnych warto\u015bci na wymiar:" },
			{ "IDK_TCM_MODEL_MAX_NUM_DISTICT_VALUES_PER_DIMENSION_KEY", 77 }, // M
			{ "IDS_TCM_SELECT_DIM_VALUES_TITLE", "Wybierz warto\u015bci wymiar\u00f3w" },
			{ "IDS_TCM_SELECT_DIM_NAME", "Wymiar: {0}" },
			{ "IDS_TCM_SELECT_METRIC_NAME", "Metryka: {0}" },
			{ "IDS_TCM_SELECT_DIM_VALUES_SELECT_GRPBX", "Wybierz" },
			{ "IDS_TCM_SELECT_DIM_VALUES_SELECTIONS_FOR_GRPBX", "Wybory dla:" },
			{ "IDS_TCM_SELECT_DIM_ALL_VALUES_RB", "Wszystkie warto\u015bci" },
			{ "IDK_TCM_SELECT_DIM_ALL_VALUES_RB_KEY", 89 }, // Y
			{ "IDS_TCM_SELECT_DIM_SELECT_VALUES_TO_INCLUDE_OR_EXCLUDE_RB",
					"Wybierz warto\u015bci do uwzgl\u0119dnienia lub wykluczenia" },
			{ "IDK_TCM_SELECT_DIM_SELECT_VALUES_TO_INCLUDE_OR_EXCLUDE_RB_KEY", 65 }, // A
			{ "IDS_TCM_SELECT_DIM_SELECT_VALUES_RB", "Wybierz warto\u015bci" },
			{ "IDK_TCM_SELECT_DIM_SELECT_VALUES_RB_KEY", 65 }, // A
			{ "IDS_TCM_SELECT_DIM_SPECIFY_VALUES_RB", "Okre\u015bl warto\u015bci" },
			{ "IDK_TCM_SELECT_DIM_SPECIFY_VALUES_RB_KEY", 82 }, // R
			{ "IDS_TCM_SELECT_DIM_UNSELECTED_VALUES_LABEL", "Niewybrane warto\u015bci:" },
			{ "IDK_TCM_SELECT_DIM_UNSELECTED_VALUES_LABEL_KEY", 85 },// U
			{ "IDS_TCM_SELECT_DIM_SELECTED_VALUES_MODE_LABEL", "Tryb:" },
			{ "IDK_TCM_SELECT_DIM_SELECTED_VALUES_MODE_LABEL_KEY", 82 },// R
			{ "IDS_TCM_SELECT_DIM_SELECTED_VALUES_LABEL", "Wybrane warto\u015bci:" },
			{ "IDK_TCM_SELECT_DIM_SELECTED_VALUES_LABEL_KEY", 87 }, // W
			{ "IDS_TCM_SELECT_DIM_ALL_TAB", "Wszystkie" },
			{ "IDS_TCM_SELECT_DIM_INCLUDE_TAB", "Dopasowane({0})" },
			{ "IDS_TCM_SELECT_DIM_EXCLUDE_TAB", "Niedopasowane({0})" },
			{ "IDS_TCM_SELECT_DIM_VALUES_EDIT_LABEL", "Warto\u015bci:" },
			{ "IDK_TCM_SELECT_DIM_VALUES_EDIT_LABEL_KEY", 83 }, // S
			{ "IDS_TCM_SELECT_DIM_PREVIEW_BUTTON", "Podgl\u0105d" },
			{ "IDK_TCM_SELECT_DIM_PREVIEW_BUTTON_KEY", 80 }, // P
			{ "IDS_TCM_SELECT_DIM_OPTIONS_GRPBX", "Opcje" },
			{ "IDS_TCM_SELECT_DIM_MATCH_CASE_CB", "Uwzgl\u0119dniaj wielko\u015b\u0107 liter" },
			{ "IDK_TCM_SELECT_DIM_MATCH_CASE_CB_KEY", 79 }, // O
			{ "IDS_TCM_SELECT_DIM_TYPE_LABEL", "Typ" },
			{ "IDK_TCM_SELECT_DIM_TYPE_LABEL_KEY", 84 }, // T
			{ "IDS_TCM_SELECT_DIM_MODE_INCLUDE", "Uwzgl\u0119dnij" }, // Uwzglednij
			{ "IDS_TCM_SELECT_DIM_MODE_EXCLUDE", "Wyklucz" },// Wyklucz
			{ "IDS_TCM_SELECT_DIM_EXCLUDE_RB", "Wyklucz" },
			{ "IDS_TCM_SET_FILTER_BUTTON", "Filtruj...:" },
			{ "IDS_TCM_SET_FILTER_BUTTON", "Filtruj...:" },
			{ "IDK_TCM_SET_FILTER_BUTTON_KEY", 70 }, // F
			{ "IDS_TCM_SELECT_DIM_FILTER_LABEL", "Aktywny filtr: {0}" },
			{ "IDS_TCM_SELECT_DIM_NO_FILTER", "<brak>" },
			{ "IDS_TCM_FILTER_DISPLAYED_VALUES_TITLE", "Filtruj wy\u015bwietlane warto\u015bci" },
			{ "IDS_TCM_FILTER_DISPLAYED_VALUES_BY_SEARCH_TERM",
					"Filtruj wy\u015bwietlane warto\u015bci wg poszukiwanego terminu:" },
			{ "IDK_TCM_FILTER_DISPLAYED_VALUES_BY_SEARCH_TERM_KEY", 70 }, // F
			{ "IDS_TCM_FILTER_DISPLAYED_VALUES_MATCH_CASE_CB",
					"Uwzgl\u0119dniaj wielko\u015b\u0107 liter" },
			{ "IDK_TCM_FILTER_DISPLAYED_VALUES_MATCH_CASE_CB_KEY", 79 }, // O
			{ "IDS_TCM_DIM_FIELDS_PROGRESS_DLG_TEXT", "Pobieranie warto\u015bci zmiennych wymiar\u00f3w." },
			{ "IDS_TCM_PROGRESS_DLG_TEXT", "Trwa przetwarzanie..." },
			{ "IDS_TCM_PROGRESS_ERROR_TEXT", "B\u0142\u0105d podczas pobierania warto\u015bci zmiennych wymiar\u00f3w." },
			{ "IDS_TCM_PARSING_ERROR_TEXT", "B\u0142\u0105d podczas analizowania kodu XML modelu." },
			{ "IDS_TS_FORECASTING_ESTIMATION_START_AFTER_END_ERROR",
					"Wyznaczony pocz\u0105tek okresu szacowania przypada po wyznaczonym ko\u0144cu okresu szacowania." },
			{ "IDS_TS_FORECASTING_MISSING_FIELD_IN_MODEL_SYSTEM_FILE_ERROR",
					"Zmienna {0} okre\u015blona w ustawieniu Szeregi do wy\u015bwietlenia nie zosta\u0142a znaleziona w pliku systemu modelu." },
			{ "IDS_TS_FORECASTING_DUPLICATE_ROOTNAME_ERROR",
					"Trzony nazw zapisanych zmiennych przewidywanych musz\u0105 by\u0107 unikalne." },
			{ "IDS_TS_FORECASTING_INVALID_NAME_ROOTNAME_ERROR",
					"Wprowad\u017a poprawne nazwy zapisanych zmiennych przewidywanych" },
			{ "IDS_TS_FORECASTING_INVALID_LENGTH_ROOTNAME_ERROR",
					"D\u0142ugo\u015b\u0107 nazw zapisanych zmiennych przewidywanych nie mo\u017ce przekracza\u0107 63 znak\u00f3w. Wprowad\u017a kr\u00f3tsz\u0105 nazw\u0119." },

			{ "IDS_TS_FORECASTING_INVALID_FOLDER_LOCATION_ERROR",
					"Nie mo\u017cna zapisa\u0107 do podanego folderu. Prosz\u0119 wybra\u0107 inn\u0105 lokalizacj\u0119." },
			{ "IDS_TS_FORECASTING_INVALID_DATASETNAME_ERROR", "Wprowad\u017a nazw\u0119 zbioru danych." },
			{ "IDS_TS_FORECASTING_EMPTY_FILE_NAME_ERROR", "Wprowad\u017a nazw\u0119 pliku" },

			{ "IDS_TS_FORECASTING_GATING_TITLE", "Zastosuj modele przyczynowe szereg\u00f3w czasowych" },
			{ "IDS_TS_FORECASTING_GATING_MODEL_FILE_LABEL", "Plik systemu modelu:" },
			{ "IDK_TS_FORECASTING_GATING_MODEL_FILE_LABEL_KEY", 73 }, // I
			{ "IDS_TS_FORECASTING_GATING_BROWSE_BUTTON", "Przegl\u0105daj..." },
			{ "IDK_TS_FORECASTING_GATING_BROWSE_BUTTON_KEY", 71 }, // G
			{ "IDS_TS_FORECASTING_GATING_WHAT_TO_DO_LABEL", "Co zamierzasz zrobi\u0107?" },
			{ "IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_LABEL",
					"Dokonaj ponownej estymacji modeli z uaktualnionymi danymi, utw\u00f3rz prognozy lub wygeneruj wynik opisuj\u0105cy system modelowania przyczynowego szereg\u00f3w czasowych." },
			{ "IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_LABEL",
					"Uruchom scenariusze, aby zbada\u0107 wp\u0142yw specyficznych warto\u015bci wej\u015bciowych na prognozy." },

			{ "IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_IMAGE", "tcm_reestimate.png" },
			{ "IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_UNSEL_FOCUS_IMAGE",
					"tcm_reestimate_unselected_focus.png" },
			{ "IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_SEL_IMAGE", "tcm_reestimate_selected.png" },
			{ "IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_SEL_FOCUS_IMAGE",
					"tcm_reestimate_selected_focus.png" },
			{ "IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_IMAGE", "tcm_runscenarios.png" },
			{ "IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_UNSEL_FOCUS_IMAGE",
					"tcm_runscenarios_unselected_focus.png" },
			{ "IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_SEL_IMAGE", "tcm_runscenarios_selected.png" },
			{ "IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_SEL_FOCUS_IMAGE",
					"tcm_runscenarios_selected_focus.png" },

			{ "IDK_TS_FORECASTING_GATING_KEY", 73 }, // I
			{ "IDS_TS_FORECASTING_GATING_WHAT_TO_DO_LABEL", "Co zamierzasz zrobi\u0107?" },
			{ "IDS_TS_FORECASTING_GATING_FILE_BROWSE_TITLE",
					"Wybierz plik modelowania przyczynowego szereg\u00f3w czasowych" },
			{ "IDS_TS_FORECASTING_GATING_XML_FILE_FILTER_ARRY",
					new String[] { "Plik skompresowany (*.zip)" }, },
			{ "IDS_TS_FORECASTING_GATING_XML_FILE_EXT_ARRY",
					new String[] { ".zip" }, },

			{ "IDS_TCM_FORCASTING_DLG_TITLE", "Prognozowanie modelem przyczynowym szereg\u00f3w czasowych" },
			{ "IDS_TCM_FORCASTING_MODEL_TAB", "Model" },
			{ "IDS_TCM_FORCASTING_OPTIONS_TAB", "Opcje" },
			{ "IDS_TCM_FORCASTING_SAVE_TAB", "Zapisz" },
			{ "IDS_TCM_FORCASTING_MODELTAB_MODEL_PARAMS_GRPBOX", "Parametry modelu" },
			{ "IDS_TCM_FORCASTING_MODELTAB_LOAD_FROM_MODEL_FILE_RB", "Za\u0142aduj z pliku modelu" },
			{ "IDK_TCM_FORCASTING_MODELTAB_LOAD_FROM_MODEL_FILE_RB_KEY", 73 }, // I
			{ "IDS_TCM_FORCASTING_MODELTAB_REESTIMATE_FROM_DATA_RB",
					"Estymuj ponownie na podstawie danych" },
			{ "IDK_TCM_FORCASTING_MODELTAB_REESTIMATE_FROM_DATA_RB_KEY", 69 }, // E
			{ "IDS_TCM_FORCASTING_MODELTAB_ESTIMATION_PERIOD_GRPBOX", "Okres estymacji" },
			{ "IDS_TCM_FORCASTING_MODELTAB_ALL_OSERVATIONS_RB", "Wszystkie obserwacje" },
			{ "IDK_TCM_FORCASTING_MODELTAB_ALL_OSERVATIONS_RB_KEY", 87 }, // W
			{ "IDS_TCM_FORCASTING_MODELTAB_BY_START_END_TIMES_RB",
					"Wyznaczony przez czas pocz\u0105tkowy i ko\u0144cowy" },
			{ "IDK_TCM_FORCASTING_MODELTAB_BY_START_END_TIMES_RB_KEY", 71 }, // G
			{ "IDS_TCM_FORCASTING_MODELTAB_BY_LATEST_EARLIEST_START_TIMES_RB",
					"Wyznaczony przez najwcze\u015bniejszy lub najp\u00f3\u017aniejszy przedzia\u0142 czasowy" },
			{ "IDK_TCM_FORCASTING_MODELTAB_BY_LATEST_EARLIEST_START_TIMES_RB_KEY", 73 }, // I
			{ "IDS_TCM_FORCASTING_DATE_LABEL", "Data" },
			{ "IDS_TCM_FORCASTING_TIME_LABEL", "Czas" },
			{ "IDS_TCM_FORCASTING_DATE_AND_TIME_LABEL", "Data i czas" },

			{ "IDS_TCM_FORCASTING_START_ROW_NAME", "Pocz\u0105tek" },
			{ "IDS_TCM_FORCASTING_END_ROW_NAME", "Koniec" },
			{ "IDS_TCM_FORCASTING_PREDICT_THROUGH_LABEL_ROW_NAME", "Predykcja do" },
			{ "IDS_TCM_FORCASTING_START_OF_SCENARIO_VALUES_ROW_NAME", "Pocz\u0105tek warto\u015bci scenariusza" },
			{ "IDS_TCM_FORCASTING_END_OF_SCENARIO_VALUES_ROW_NAME", "Koniec warto\u015bci scenariusza" },
			{ "IDS_TCM_FORCASTING_MODELTAB_TYPE_COMBOBOX_LABEL", "Typ:" },
			{ "IDK_TCM_FORCASTING_MODELTAB_TYPE_COMBOBOX_LABEL_KEY", 84 }, // T
			{ "IDS_TCM_FORCASTING_MODELTAB_NUM_OBSERVATIONS_LABEL", "Liczba przedzia\u0142\u00f3w czasowych:" },
			{ "IDK_TCM_FORCASTING_MODELTAB_NUM_OBSERVATIONS_LABEL_KEY", 76 }, // L
			{ "IDS_TCM_FORCASTING_MODELTAB_OBSERVATIONS_TO_EXCLUDE_LABEL",
					"Liczba wykluczonych przedzia\u0142\u00f3w:" },
			{ "IDK_TCM_FORCASTING_MODELTAB_OBSERVATIONS_TO_EXCLUDE_LABEL_KEY", 83 }, // S
			{ "IDS_TCM_FORCASTING_MODELTAB_FORECAST_GRPBOX", "Prognoza" },
			{ "IDS_TCM_FORCASTING_MODELTAB_EXTEND_RECORDS_FUTURE_CHECKBOX_LABEL",
					"Rozszerz rekordy na przedzia\u0142y z przysz\u0142o\u015bci" },
			{ "IDK_TCM_FORCASTING_MODELTAB_EXTEND_RECORDS_FUTURE_CHECKBOX_LABEL_KEY", 67 }, // C
			{ "IDS_TCM_FORCASTING_MODELTAB_FORECAST_LATEST_TEXT", "Najp\u00f3\u017aniejszy" },
			{ "IDS_TCM_FORCASTING_MODELTAB_FORECAST_EARLIEST_TEXT", "Najwcze\u015bniejszy" },
			{ "IDS_TCM_FORCASTING_SCENARIO_DEFINITION_VALUES_MUST_BE_SPECIFIED_ERROR_MESSAGE",
					"Dla ka\u017cdego szeregu, kt\u00f3ry ma by\u0107 wy\u015bwietlany, wymagane jest okre\u015blenie warto\u015bci wszystkich wymiar\u00f3w." },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_LOAD_FROM_MODEL_FILE_RB", "Za\u0142aduj z pliku modelu" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_LOAD_FROM_MODEL_FILE_RB_KEY", 77 }, // M
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SELECT_AN_ITEM_LIST_HEADER", "Wybierz element:" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_SELECT_AN_ITEM_LIST_HEADER_KEY", 84 }, // T
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_GENERAL", "Opcje og\u00f3lne" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SIERIES_TO_DISPLAY", "Prezentacja szereg\u00f3w" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OUTPUT_OPTIONS", "Opcje wynik\u00f3w" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH",
					"Szeroko\u015b\u0107 przedzia\u0142u ufno\u015bci (%)" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH_KEY", 80 }, // P
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OUTLIER_THRESHOLD", "Pr\u00f3g (%) dla warto\u015bci odstaj\u0105cej" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_OUTLIER_THRESHOLD_KEY", 73 }, // I
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_", "Pr\u00f3g (%) dla warto\u015bci odstaj\u0105cej" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_SD_KEY", 73 }, // I
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_DISPLAY_TARGETS_GRPBX",
					"Przedstaw zmienne przewidywane w powi\u0105zaniu z najlepszymi modelami" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_FIXED_NUM_TARGETS_RB", "Sta\u0142a liczba zmiennych przewidywanych" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_SD_FIXED_NUM_TARGETS_RB_KEY", 67 }, // C
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_NUMBER_SPINNER_LABEL", "Liczba: " },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_SD_NUMBER_SPINNER_LABEL_KEY", 76 }, // L
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_TARGETS_RB",
					"Procent \u0142\u0105cznej liczby zmiennych przewidywanych" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_TARGETS_RB_KEY", 65 }, // A
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_SPINNER_LABEL", "Procent: " },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_SPINNER_LABEL_KEY", 80 }, // P
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_COMBO_LABEL", "Miara dobroci dopasowania: " },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_COMBO_LABEL_KEY", 68 },// D
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_ROOT_MEAN_SQUARE",
					"Pierwiastek z procentowego b\u0142\u0119du \u015bredniokwadratowego" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_NORMALIZED_BIC", "BIC" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_R_SQUARE", "R-kwadrat" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_AIC", "AIC" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_RSQUARE_ERROR", "Pierwiastek b\u0142\u0119du \u015bredniokwadratowego" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_SPECIFY_INDIVIDUAL_SERIES_GRPBX",
					"Okre\u015bl poszczeg\u00f3lne szeregi" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_SRC_LABEL", "Zmienne: " },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_SRC_LABEL_KEY", 69 }, // E
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_TO_DISPLAY_TARGET_LABEL", "Prezentowane zmienne: " },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_TO_DISPLAY_TARGET_LABEL_KEY", 89 }, // Y
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_SD_OUTPUT_IS_LIMITED_INFO_TEXT",
							"Wynik jest ograniczony do 30 szereg\u00f3w, z uwzgl\u0119dnieniem zmiennych przewidywanych. Szeregi czasowe okre\u015blone indywidualnie maj\u0105 pierwsze\u0144stwo przed zmiennymi przewidywanymi przez najlepsze modele." },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_OUTPUT_FOR_TARGETS_GRPBX", "Wyniki dla zmiennych przewidywanych" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_NETWORK_GRAPH_CHECKBOX", "Og\u00f3lny system modelu" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_NETWORK_GRAPH_CHECKBOX_KEY", 83 }, // S
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_SIGNIFICANCE_LEVEL_LABEL", "Poziomy istotno\u015bci:" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_FIT_GRAPH_CHECKBOX",
					"Statystyki dopasowania modelu i warto\u015bci odstaj\u0105ce" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_FIT_GRAPH_CHECKBOX_KEY", 73 }, // I
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_EFFECTS_CHECKBOX", "Efekty i parametry modelu" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_EFFECTS_CHECKBOX_KEY", 89 }, // Y
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_IMPACT_DIAGRAMS_CHECKBOX", "Diagramy wp\u0142ywu" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_IMPACT_DIAGRAMS_CHECKBOX_KEY", 68 }, // D
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_SERIES_PLOTS_CHECKBOX", "Wykresy szereg\u00f3w" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_SERIES_PLOTS_CHECKBOX_KEY", 75 }, // K
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_RESIDUAL_PLOTS_CHECKBOX", "Wykresy reszt" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_RESIDUAL_PLOTS_CHECKBOX_KEY", 65 }, // A
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TOP_INPUTS_CHECKBOX", "Najlepsze zmienne wej\u015bciowe" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TOP_INPUTS_CHECKBOX_KEY", 90 }, // Z
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_FORECAST_TABLE_CHECKBOX", "Tabela prognoz" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_FORECAST_TABLE_CHECKBOX_KEY", 65 }, // A
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_LABEL", "Typ:" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_EFFECTS", "Efekty" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_CAUSES", "Przyczyny" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_BOTH_CAUSES_AND_EFFECTS",
					"Przyczyny i skutki" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_LEVELS_SPINNER_LABEL", "Poziomy:" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_OUTPUT_FOR_SERIES_GRPBX", "Wyniki dla szereg\u00f3w czasowych" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SAME_AS_FOPR_TARGETS_CHECKBOX",
					"Wyniki tego samego typu jak dla zmiennych przewidywanych" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SAME_AS_FOPR_TARGETS_CHECKBOX_KEY", 76 }, // L
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_NETWORK_GRAPH_CHECKBOX", "Og\u00f3lny system modelu" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_MODEL_FIT_GRAPH_CHECKBOX",
					"Statystyki dopasowania modelu i warto\u015bci odstaj\u0105ce" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_MODEL_EFFECTS_CHECKBOX", "Efekty i parametry modelu" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_IMPACT_DIAGRAMS_CHECKBOX", "Diagramy wp\u0142ywu" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SERIES_PLOTS_CHECKBOX", "Wykresy szereg\u00f3w" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_RESIDUAL_PLOTS_CHECKBOX", "Wykresy reszt" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TOP_INPUTS_CHECKBOX", "Najlepsze zmienne wej\u015bciowe" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_FORECAST_TABLE_CHECKBOX", "Tabela prognoz" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SIGNIFICANCE_LEVEL_LABEL", "Poziomy istotno\u015bci:" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_LABEL", "Typ:" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_EFFECTS", "Efekty" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_CAUSES", "Przyczyny" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_BOTH_CAUSES_AND_EFFECTS",
					"Przyczyny i skutki" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_LEVELS_SPINNER_LABEL", "Poziomy:" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_OUTLIER_ROOT_CAUSE_CHECKBOX",
					"Analiza podstawowych przyczyn warto\u015bci odstaj\u0105cych" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_OUTLIER_ROOT_CAUSE_CHECKBOX_KEY", 84 }, // T
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_CAUSAL_LEVELS_SPINNER_LABEL", "Poziomy przyczynowe:" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_METHOD_COMBOBOX_LABEL", "Metoda" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_METHOD_COMBOBOX_FIRST_PREDICTED", "Pierwsza przewidywana" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_METHOD_COMBOBOX_ALL_PREDICTED", "Wszystkie przewidywane" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_OUTPUT_COMBOBOX_LABEL", "Wynik:" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_INTERACTIVE_OUTLIERS_TABLE_CHART",
					"Interaktywna tabela i wykres warto\u015bci odstaj\u0105cych" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_PIVOT_TABLE_OUTLIERS",
					"Tabela przestawna warto\u015bci odstaj\u0105cych" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_INTERACTIVE_AND_PIVOT_TABLES",
					"Wynik interaktywny i tabela przestawna" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_MF_MODEL_FIT_GRPBX", "Dopasowanie wszystkich modeli" },
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_CHECKBOX", "R-kwadrat" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_CHECKBOX_KEY", 75 }, // K
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_ROOT_MEAN_SQUARE_CHECKBOX",
					"Pierwiastek z procentowego b\u0142\u0119du \u015bredniokwadratowego" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_ROOT_MEAN_SQUARE_CHECKBOX_KEY", 65 }, // A
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_ERROR_CHECKBOX",
					"Pierwiastek b\u0142\u0119du \u015bredniokwadratowego" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_ERROR_CHECKBOX_KEY", 83 }, // S
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_NORMALIZED_BIC_CHECKBOX", "BIC" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_NORMALIZED_BIC_CHECKBOX_KEY", 71 }, // G
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_AIC_CHECKBOX", "AIC" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_AIC_CHECKBOX_KEY", 89 }, // Y
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_OUTLIERS_OVER_TIME_CHECKBOX",
					"Warto\u015bci odstaj\u0105ce w czasie" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_OUTLIERS_OVER_TIME_CHECKBOX_KEY", 85 }, // U
			{ "IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_SERIES_TRANSFORMATIONS_CHECKBOX",
					"Transformacje szereg\u00f3w" },
			{ "IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_SERIES_TRANSFORMATIONS_CHECKBOX_KEY", 69 }, // E
			{ "IDS_TCM_FORCASTING_SAVETAB_SAVE_TARGETS_GRPBX", "Zapisz zmienne przewidywane" },
			{ "IDS_TCM_FORCASTING_SAVETAB_PREDICTED_VALUES_CHECKBOX", "Warto\u015bci przewidywane" },
			{ "IDK_TCM_FORCASTING_SAVETAB_PREDICTED_VALUES_CHECKBOX_KEY", 83 }, // S
			{ "IDS_TCM_FORCASTING_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL", "Trzon nazwy:" },
			{ "IDK_TCM_FORCASTING_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL_KEY", 78 }, // N
			{ "IDS_TCM_FORCASTING_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX",
					"Dolna i g\u00f3rna granica przedzia\u0142u ufno\u015bci:" },
			{ "IDK_TCM_FORCASTING_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX_KEY", 80 }, // P
			{ "IDS_TCM_FORCASTING_SAVETAB_LOWER_ROOTNAME_LABEL", "Trzon nazwy dla dolnej:" },
			{ "IDK_TCM_FORCASTING_SAVETAB_LOWER_ROOTNAME_LABEL_KEY", 68 }, // D
			{ "IDS_TCM_FORCASTING_SAVETAB_UPPER_ROOTNAME_LABEL", "Trzon nazwy dla g\u00f3rnej:" },
			{ "IDK_TCM_FORCASTING_SAVETAB_UPPER_ROOTNAME_LABEL_KEY", 71 }, // G
			{ "IDS_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_CHECKBOX", "Reszty szumu" },
			{ "IDK_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_CHECKBOX_KEY", 90 }, // Z
			{ "IDS_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_ROOTNAME_LABEL", "Trzon nazwy:" },
			{ "IDK_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_ROOTNAME_LABEL_KEY", 78 }, // N
			{ "IDS_TCM_FORCASTING_SAVETAB_INDICATE_CASES_FORCASTS_CHECKBOX",
					"Oznacz obserwacje zawieraj\u0105ce prognoz\u0119" },
			{ "IDS_TCM_FORCASTING_SAVETAB_INDICATE_CASES_FORCASTS_FIELD_NAME_LABEL", "Nazwa zmiennej:" },
			{ "IDS_TCM_FORCASTING_SAVETAB_TARGET_TO_SAVE_LABEL", "Zapisywane zmienne przewidywane:" },
			{ "IDK_TCM_FORCASTING_SAVETAB_TARGET_TO_SAVE_LABEL_KEY", 78 }, // N
			{ "IDS_TCM_FORCASTING_SAVETAB_TARGETS_SPECIFIED_BY_SERIES_TODISPLAY_RB",
					"Zmienne przewidywane okre\u015blone ustawieniami prezentacji szereg\u00f3w" },
			{ "IDK_TCM_FORCASTING_SAVETAB_TARGETS_SPECIFIED_BY_SERIES_TODISPLAY_RB_KEY", 84 }, // T
			{ "IDS_TCM_FORCASTING_SAVETAB_ALL_TARGETS_RB", "Wszystkie zmienne przewidywane" },
			{ "IDK_TCM_FORCASTING_SAVETAB_ALL_TARGETS_RB_KEY", 69 }, // E
			{ "IDS_TCM_FORCASTING_SAVETAB_DESTINATION_OPTIONS_GRPBX", "Opcje miejsca docelowego" },
			{ "IDS_TCM_FORCASTING_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB",
					"Zapisz predykcje i przekszta\u0142cone dane w nowym pliku danych" },
			{ "IDK_TCM_FORCASTING_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB_KEY", 83 }, // S
			{ "IDS_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_RB", "Nowy plik danych SPSS Statistics" },
			{ "IDK_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_RB_KEY", 68 }, // D
			{ "IDS_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL", "Plik:" },
			{ "IDK_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL_KEY", 75 }, // K
			{ "IDS_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL", "Przegl\u0105daj..." },
			{ "IDK_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL_KEY", 68 }, // D
			{ "IDS_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_RB", "Nowy zbi\u00f3r danych" },
			{ "IDK_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_RB_KEY", 68 }, // D
			{ "IDS_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL", "Nazwa zbioru danych:" },
			{ "IDK_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL_KEY", 82 }, // R
			{ "IDS_TCM_FORCASTING_SAVETAB_SAVE_PREDICTIONS_TO_ACTIVE_DATASET_RB",
					"Zapisz predykcje w aktywnym zbiorze danych" },
			{ "IDS_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_CHECKBOX", "Eksportuj system modelu" },
			{ "IDK_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_CHECKBOX_KEY", 83 }, // S
			{ "IDS_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_LABEL", "Plik:" },
			{ "IDK_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_LABEL_KEY", 80 }, // P
			{ "IDS_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_BROWSE_LABEL", "Przegl\u0105daj..." },
			{ "IDK_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_BROWSE_LABEL_KEY", 80 }, // P
			{ "IDS_TCM_FORCASTING_SAVETAB_SAVEAS_DATA_DIALOG_TITLE", "Zapisz dane jako" },
			{ "IDS_TCM_FORCASTING_SAVETAB_SAVEAS_DATA_FILE_FILTER", "SPSS Statistics (*.sav)" },
			{ "IDS_TCM_FORCASTING_SAVETAB_SAVEAS_DATA_FILE_FILTER_EXTN", ".sav" },
			{ "IDS_TCM_FORCASTING_SAVETAB_SAVEAS_MODEL_DIALOG_TITLE",
					"Modelowanie przyczynowe szereg\u00f3w czasowych: Zapisz do pliku" },
			{ "IDS_TCM_FORCASTING_SAVETAB_SAVEAS_MODEL_FILE_FILTER", "Plik skompresowany (*.zip)" },
			{ "IDS_TCM_FORCASTING_SAVETAB_SAVEAS_MODEL_FILE_FILTER_EXTN", ".zip" },

			{ "IDS_TCM_FORCASTING_DATE_LABEL", "Data" },
			{ "IDS_TCM_FORCASTING_TIME_LABEL", "Czas" },
			{ "IDS_TCM_FORCASTING_DATETIME_LABEL", "Data\\Czas" },
			{ "IDS_TCM_FORCASTING_METRIC_TABLE_METRIC", "Metryka" },
			{ "IDS_TCM_FORCASTING_TARGET_METRIC_TABLE_COLUMN", "Metryka przewidywana" },
			{ "IDS_TCM_FORCASTING_ROOT_METRIC_TABLE_COLUMN", "Metryka \u017ar\u00f3d\u0142owa" },
			{ "IDS_TCM_FORCASTING_METRIC_TABLE_ROLE", "Rola" },
			{ "IDS_TCM_FORCASTING_METRIC_TABLE_SERIES_COUNT", "Liczebno\u015b\u0107 szeregu" },
			{ "IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_FORCEDINPUT", "Wej\u015bciowa" },
			{ "IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_BOTH",
					"Zar\u00f3wno przewidywana, jak i wej\u015bciowa" },
			{ "IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_CANDIDATEINPUT",
					"Potencjalna zmienna wej\u015bciowa" },
			{ "IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_TARGETONLY", "Zmienna przewidywana" },
			{ "IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_NONE", "Brak" },
			{ "IDS_TCM_FORCASTING_DELETE_BUTTON_IMAGE", "delete.png" },
			{ "IDS_TCM_FORCASTING_COPY_BUTTON_IMAGE", "copy.gif" },
			{ "IDS_TCM_FORCASTING_UP_BUTTON_IMAGE", "Field_up.png" },
			{ "IDS_TCM_FORCASTING_DOWN_BUTTON_IMAGE", "Field_down.png" },
			{ "IDS_TCM_FORCASTING_DELETE_BUTTON_IMAGE_TOOLTIP", "Usu\u0144" },
			{ "IDS_TCM_FORCASTING_COPY_BUTTON_IMAGE_TOOLTIP", "Kopiuje zaznaczone elementy" },
			{ "IDS_TCM_FORCASTING_UP_BUTTON_IMAGE_TOOLTIP", "Przenie\u015b w g\u00f3r\u0119" },
			{ "IDS_TCM_FORCASTING_DOWN_BUTTON_IMAGE_TOOLTIP", "Przenie\u015b w d\u00f3\u0142" },

			{ "IDS_TCM_FORCASTING_FIND_DIALOG_TITLE", "Znajd\u017a warto\u015b\u0107 wymiaru" },
			{ "IDS_TCM_FORCASTING_FIND_COMBOBOX_LABEL", "Znajd\u017a:" },
			{ "IDK_TCM_FORCASTING_FIND_COMBOBOX_LABEL_KEY", 78 }, // N
			{ "IDS_TCM_FORCASTING_FIND_MATCH_CASE_CHECKBOX", "Uwzgl\u0119dniaj wielko\u015b\u0107 liter:" },
			{ "IDK_TCM_FORCASTING_FIND_MATCH_CASE_CHECKBOX_KEY", 87 }, // W
			{ "IDS_TCM_FORCASTING_FIND_SHOW_OPTIONS_BUTTON", "Poka\u017c opcje >>" },
			{ "IDK_TCM_FORCASTING_FIND_SHOW_OPTIONS_BUTTON_KEY", 79 }, // O
			{ "IDS_TCM_FORCASTING_FIND_HIDE_OPTIONS_BUTTON", "<< Ukryj opcje" },
			{ "IDK_TCM_FORCASTING_FIND_HIDE_OPTIONS_BUTTON_KEY", 85 }, // U
			{ "IDS_TCM_MATCHTO_GRPBX", "Dopasuj do" },
			{ "IDS_TCM_FORCASTING_FIND_CONTAINS_RB", "Zawarto\u015bci" },
			{ "IDK_TCM_FORCASTING_FIND_CONTAINS_RB_KEY", 87 }, // W
			{ "IDS_TCM_FORCASTING_FIND_ENTIRE_VALUE_RB", "Ca\u0142ej warto\u015bci" },
			{ "IDK_TCM_FORCASTING_FIND_ENTIRE_VALUE_RB_KEY", 65 }, // A
			{ "IDS_TCM_FORCASTING_FIND_BEGINS_WITH_RB", "Pocz\u0105tku frazy" },
			{ "IDK_TCM_FORCASTING_FIND_BEGINS_WITH_RB_KEY", 80 }, // P
			{ "IDS_TCM_FORCASTING_FIND_ENDS_WITH_RB", "Ko\u0144ca frazy" },
			{ "IDK_TCM_FORCASTING_FIND_ENDS_WITH_RB_KEY", 90 }, // Z
			{ "IDS_TCM_DIRECTION_GRPBX", "Kierunek" },
			{ "IDS_TCM_FORCASTING_FIND_UP_RB", "W g\u00f3r\u0119" },
			{ "IDK_TCM_FORCASTING_FIND_UP_RB_KEY", 71 }, // G
			{ "IDS_TCM_FORCASTING_FIND_DOWN_RB", "W d\u00f3\u0142" },
			{ "IDK_TCM_FORCASTING_FIND_DOWN_RB_KEY", 68 }, // D
			{ "IDS_TCM_FORCASTING_FIND_NEXT_BUTTON", "Znajd\u017a nast\u0119pny" },
			{ "IDK_TCM_FORCASTING_FIND_NEXT_BUTTON_KEY", 69 }, // E
			{ "IDS_TCM_FORCASTING_FIND_CLOSE_BUTTON", "Zamknij" },
			{ "IDS_TCM_FORCASTING_FIND_HELP_BUTTON", "Pomoc" },

			{ "IDS_TCM_FORCASTING_FIND_NOT_FOUND_MESSAGE",
					"Nie znaleziono wyszukiwanego \u0142a\u0144cucha <{0}>." },

			{ "IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIALOG_TITLE", "Wybierz warto\u015b\u0107 wymiaru" },
			{ "IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_SELECTION_FOR_GRPBX", "Wyb\u00f3r dla:" },
			{ "IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIMENSION_LABEL", "Wymiar: {0}" },
			{ "IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_METRIC_LABEL", "Metryka: {0}" },
			{ "IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIMENSION_VALUES_SRC_LABEL", "Warto\u015bci wymiar\u00f3w:" },
			{ "IDK_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIMENSION_VALUES_SRC_LABEL_KEY", 65 }, // A
			{ "IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_SELECTED_VALUES_TARGET_LABEL", "Wybrana warto\u015b\u0107:" },
			{ "IDK_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_SELECTED_VALUES_TARGET_LABEL_KEY", 87 }, // W

			// TCM Scenarios
			{ "IDS_TCM_SCENARIOS_DLG_TITLE", "Scenariusze modeli przyczynowych szereg\u00f3w czasowych" },
			{ "IDS_TCM_SCENARIOS_SCENARIOS_TAB", "Scenariusze" },
			{ "IDS_TCM_SCENARIOS_OPTIONS_TAB", "Opcje" },
			{ "IDS_TCM_SCENARIOS_SAVE_TAB", "Zapisz" },
			{ "IDS_TCM_SCENARIOS_VALUES_MISSING", "Braki danych" },

			{ "IDS_TCM_SCENARIO_A_ACENARIO_PERIOD_MUST_BE_DEFINED_ERROR_MESSAGE",
					"Wymagane jest zdefiniowanie okresu scenariusza" },
			{ "IDS_TCM_SCENARIO_AT_LEAST_ONE_SCENARIO_MUST_BE_DEFINED_ERROR_MESSAGE",
					"Wymagane jest zdefiniowanie co najmniej jednego scenariusza." },
			{ "IDS_TCM_SCENARIO_AT_LEAST_ONE_SCENARIO__GROUP_MUST_BE_DEFINED_ERROR_MESSAGE",
					"Wymagane jest zdefiniowanie co najmniej jednego scenariusza." },

			{ "IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_SCENARIO_PERIOD_GRPBX", "Okres scenariusza" },
			{ "IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_INFO_TEXT",
					"Przed utworzeniem scenariuszy nale\u017cy zdefiniowa\u0107 okres, kt\u00f3ry b\u0119d\u0105 one obejmowa\u0107" },
			{ "IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_DEFINE_SCENARIO_PERIOD_BUTTON", "Zdefiniuj okres scenariusza" },
			{ "IDK_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_DEFINE_SCENARIO_PERIOD_BUTTON_KEY", 69 }, // E
			{ "IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_SCENARIOS_TABLE_LABEL", "Scenariusze:" },
			{ "IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_ADD_SCENARIO_BUTTON", "Dodaj scenariusz" },
			{ "IDK_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_ADD_SCENARIO_BUTTON_KEY", 68 }, // D
			{ "IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_EDIT_SCENARIO_BUTTON", "Edytuj scenariusz" },
			{ "IDK_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_EDIT_SCENARIO_BUTTON_KEY", 69 }, // E
			{ "IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_SCENARIO_ID_COL", "Identyfikator scenariusza" },
			{ "IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_ROOT_FIELD_COL", "Zmienna \u017ar\u00f3d\u0142owa" },
			{ "IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_SCENARIO_VALUES_COL", "Warto\u015bci scenariusza" },

			{ "IDS_TCM_SCENARIOPERIOD_DLG_TITLE", "Okres scenariusza" },
			{ "IDS_TCM_SCENARIOPERIOD_MODEL_SYSTEM_ESTIMATION_GRPBX", "Okres estymacji systemu modelu" },
			{ "IDS_TCM_SCENARIOPERIOD_ESTIMATION_PERIOD_MODELED_DATA_LABEL", "Okres estymacji modelowanych danych" },
			{ "IDK_TCM_SCENARIOPERIOD_ESTIMATION_PERIOD_MODELED_DATA_LABEL_KEY", 83 }, // S
			{ "IDS_TCM_SCENARIOPERIOD_ESTIMATION_PERIOD_OF_OBSERVATIONS_LABEL", "Okres szacowania obserwacji" },
			{ "IDS_TCM_SCENARIOPERIOD_TIME_INTERVAL_TEXT", "Przedzia\u0142 czasowy: {0}" },
			{ "IDS_TCM_SCENARIOPERIOD_TIME_INTERVAL_OBSERVATIONS_TEXT", "Przedzia\u0142 czasowy obserwacji: {0}" },
			{ "IDS_TCM_SCENARIOPERIOD_TIME_INTERVAL_ANALYSIS_TEXT", "Przedzia\u0142 czasowy analizy: {0}" },
			{ "IDS_TCM_SCENARIOPERIOD_TIME_PERIOD_SCENARIOS_GRPBX", "Okres scenariuszy" },
			{ "IDS_TCM_SCENARIOPERIOD_SPECIFY_BY_START_END_PREDICT_TIMES_RB",
					"Wyznaczony przez pocz\u0105tek, koniec i czas predykcji" },
			{ "IDK_TCM_SCENARIOPERIOD_SPECIFY_BY_START_END_PREDICT_TIMES_RB_KEY", 79 }, // O
			{ "IDS_TCM_SCENARIOPERIOD_SPECIFY_BY_TIME_INTERVALS_RB",
					"Wyznaczony przez przedzia\u0142y zale\u017cne od ko\u0144ca okresu estymacji" },
			{ "IDK_TCM_SCENARIOPERIOD_SPECIFY_BY_TIME_INTERVALS_RB_KEY", 80 }, // P
			{ "IDS_TCM_SCENARIOPERIOD_STARTING_INTERVAL_SCENARIO_VALUES_LABEL",
					"Pocz\u0105tkowy przedzia\u0142 warto\u015bci scenariuszy:" },
			{ "IDK_TCM_SCENARIOPERIOD_STARTING_INTERVAL_SCENARIO_VALUES_LABEL_KEY", 80 }, // P
			{ "IDS_TCM_SCENARIOPERIOD_ENDING_INTERVAL_SCENARIO_VALUES_LABEL",
					"Ko\u0144cowy przedzia\u0142 warto\u015bci scenariuszy:" },
			{ "IDK_TCM_SCENARIOPERIOD_ENDING_INTERVAL_SCENARIO_VALUES_LABEL_KEY", 75 }, // K
			{ "IDS_TCM_SCENARIOPERIOD_INTERVALS_TO_PREDICT_SPINNER_LABEL",
					"Liczba przedzia\u0142\u00f3w obj\u0119tych predykcj\u0105 za ko\u0144cem warto\u015bci scenariusza:" },
			{ "IDK_TCM_SCENARIOPERIOD_INTERVALS_TO_PREDICT_SPINNER_LABEL_KEY", 89 }, // Y
			{ "IDS_TCM_SCENARIOPERIOD_INFO_LABEL",
					"Ko\u0144cem okresu estymacji jest przedzia\u0142 czasowy oznaczony jako 0.  Przedzia\u0142y czasowe wyst\u0119puj\u0105ce przed ko\u0144cem okresu estymacji maj\u0105 warto\u015bci ujemne, a te b\u0119d\u0105ce po ko\u0144cu okresu estymacji maj\u0105 warto\u015bci dodatnie." },
			{ "IDS_TCM_SCENARIOPERIOD_NEW_SCENARIO_PERIOD_WARNING_MESSAGE",
					"Co najmniej jeden scenariusz zawiera warto\u015bci okre\u015blone jawnie wed\u0142ug okresu. Warto\u015bci powi\u0105zane z okresami, kt\u00f3re istniej\u0105 w nowym okresie scenariusza, zostan\u0105 zachowane." },

			{ "IDS_TCM_SCENARIOPERIOD_START_END_MUST_BE_SPECIFIED_ERROR_MESSAGE",
					"Wymagane jest okre\u015blenie pocz\u0105tku i ko\u0144ca okresu scenariusza." },
			{ "IDS_TCM_SCENARIOPERIOD_START_OF_SCENARIO_CANNOT_BE_BEFORE_ESTIMATION_START_ERROR_MESSAGE",
					"Pocz\u0105tek okresu scenariusza nie mo\u017ce wypada\u0107 przed pocz\u0105tkiem okresu szacowania." },
			{ "IDS_TCM_SCENARIOPERIOD_START_GREATER_THAN_END_ERROR_MESSAGE",
					"Pocz\u0105tek okresu scenariusza wypada po ko\u0144cu okresu scenariusza." },
			{ "IDS_TCM_SCENARIOPERIOD_END_GREATER_THAN_PREDICT_THROUGH_ERROR_MESSAGE",
					"Koniec okresu scenariusza wypada po ko\u0144cu okresu predykcji." },
			{ "IDS_TCM_SCENARIOPERIOD_START_EQUALS_END_PREDICT_THROUGH_REQUIRED_ERROR_MESSAGE",
					"Gdy pocz\u0105tek i koniec okresu scenariusza s\u0105 takie same, predykcje musz\u0105 si\u0119ga\u0107 poza koniec okresu scenariusza" },
			{ "IDS_TCM_SCENARIOPERIOD_INCOMPLETE_PREDICT_THROUGH_ERROR_MESSAGE",
					"Niepe\u0142na specyfikacja Predykcja do." },
			{ "IDS_TCM_SCENARIOPERIOD_INVALID_VALUE_ERROR_MESSAGE",
					"Niepoprawna warto\u015b\u0107 pocz\u0105tku, ko\u0144ca lub predykcji do" },

			{ "IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_IS_REQUIRED_ERROR_MESSAGE",
					"Identyfikator scenariusza jest wymagany." },
			{ "IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_ALREADY_IN_USE_ERROR_MESSAGE",
					"Identyfikator scenariusza {0} jest ju\u017c u\u017cywany." },
			{ "IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_PREFIX_REQUIRED_ERROR_MESSAGE",
					"Przedrostek identyfikatora scenariusza jest wymagany." },
			{ "IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_REQUIRED_ERROR_MESSAGE", "Zmienna \u017ar\u00f3d\u0142owa jest wymagana." },
			{ "IDS_TCM_SCENARIO_DEFINITION_ROOT_METRIC_REQUIRED_ERROR_MESSAGE",
					"Metryka \u017ar\u00f3d\u0142owa jest wymagana." },
			{ "IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_REQUIRED_ERROR_MESSAGE",
					"Okre\u015bl wyra\u017cenie dla warto\u015bci scenariusza." },
			{ "IDS_TCM_SCENARIO_DEFINITION_VALUES_MUST_BE_SPECIFIED_ERROR_MESSAGE",
					"Wymagane jest okre\u015blenie warto\u015bci dla wszystkich wymiar\u00f3w metryki \u017ar\u00f3d\u0142owej." },
			{ "IDS_TCM_SCENARIO_DEFINITION_ONE_OR_MORE_AFFECTED_TARGETS_MUST_BE_SPECIFIED_ERROR_MESSAGE",
					"Wymagane jest okre\u015blenie co najmniej jednej docelowej zmiennej przewidywanej." },
			{ "IDS_TCM_SCENARIO_DEFINITION_SCENARIO_VALUES_MUST_BE_SPECIFIED_ERROR_MESSAGE",
					"Wymagane jest okre\u015blenie warto\u015bci scenariusza dla wszystkich przedzia\u0142\u00f3w czasowych w okresie scenariusza." },
			{ "IDS_TCM_SCENARIO_DEFINITION_ONE_OR_MORE_VALUES_VALUES_MUST_BE_SELECTED_ERROR_MESSAGE",
					"Nale\u017cy wybra\u0107 co najmniej jedn\u0105 warto\u015b\u0107." },

			{ "IDS_TCM_SCENARIOS_OPTIONSTAB_SCENARIO_BREADTH_GRPBX", "Zasi\u0119g scenariusza" },
			{ "IDS_TCM_SCENARIOS_OPTIONSTAB_MAX_LEVEL_AFFECTED_TARGETS_SPINNER_LABEL",
					"Maksymalny poziom dla zale\u017cnych zmiennych przewidywanych" },
			{ "IDK_TCM_SCENARIOS_OPTIONSTAB_MAX_LEVEL_AFFECTED_TARGETS_SPINNER_LABEL_KEY", 77 }, // M
			{ "IDS_TCM_SCENARIOS_OPTIONSTAB_MAX_AUTO_DETECT_TARGETS_SPINNER_LABEL",
					"Maksimum automatycznie wykrywanych zmiennych przewidywanych" },
			{ "IDK_TCM_SCENARIOS_OPTIONSTAB_MAX_AUTO_DETECT_TARGETS_SPINNER_LABEL_KEY", 65 }, // A
			{ "IDS_TCM_SCENARIOS_OPTIONSTAB_IMPACT_DIAGRAMS_CHECKBOX", "Diagram wp\u0142ywu" },
			{ "IDK_TCM_SCENARIOS_OPTIONSTAB_IMPACT_DIAGRAMS_CHECKBOX_KEY", 89 }, // Y
			{ "IDS_TCM_SCENARIOS_OPTIONSTAB_SERIES_PLOTS_CHECKBOX", "Wykresy szereg\u00f3w" },
			{ "IDK_TCM_SCENARIOS_OPTIONSTAB_SERIES_PLOTS_CHECKBOX_KEY", 75 }, // K
			{ "IDS_TCM_SCENARIOS_OPTIONSTAB_FORECAST_TABLE_CHECKBOX", "Tabele prognoz i scenariuszy" },
			{ "IDK_TCM_SCENARIOS_OPTIONSTAB_FORECAST_TABLE_CHECKBOX_KEY", 80 }, // P
			{ "IDS_TCM_SCENARIOS_OPTIONSTAB_INCLUDE_CONFIDENCE_INTERVALS_CHECKBOX",
					"Uwzgl\u0119dniaj przedzia\u0142y ufno\u015bci na wykresach i w tabelach" },
			{ "IDK_TCM_SCENARIOS_OPTIONSTAB_INCLUDE_CONFIDENCE_INTERVALS_CHECKBOX_KEY", 78 }, // N
			{ "IDS_TCM_SCENARIOS_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH",
					"Szeroko\u015b\u0107 przedzia\u0142u ufno\u015bci (%)" },
			{ "IDK_TCM_SCENARIOS_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH_KEY", 85 }, // U

			{ "IDS_TCM_SCENARIOS_SAVETAB_SAVE_TARGETS_GRPBX", "Zapisz docelowe zmienne przewidywane" },
			{ "IDS_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUES_CHECKBOX", "Predykcje scenariuszy" },
			{ "IDK_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUES_CHECKBOX_KEY", 69 }, // E
			{ "IDS_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL", "Trzon nazwy:" },
			{ "IDK_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL_KEY", 75 }, // K
			{ "IDS_TCM_SCENARIOS_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX",
					"Dolna i g\u00f3rna granica przedzia\u0142u ufno\u015bci:" },
			{ "IDK_TCM_SCENARIOS_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX_KEY", 80 }, // P
			{ "IDS_TCM_SCENARIOS_SAVETAB_LOWER_ROOTNAME_LABEL", "Trzon nazwy dla dolnej:" },
			{ "IDK_TCM_SCENARIOS_SAVETAB_LOWER_ROOTNAME_LABEL_KEY", 68 }, // D
			{ "IDS_TCM_SCENARIOS_SAVETAB_UPPER_ROOTNAME_LABEL", "Trzon nazwy dla g\u00f3rnej:" },
			{ "IDK_TCM_SCENARIOS_SAVETAB_UPPER_ROOTNAME_LABEL_KEY", 85 }, // U
			{ "IDS_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_CHECKBOX",
					"Oznacz obserwacje zawieraj\u0105ce prognoz\u0119" },
			{ "IDK_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_CHECKBOX_KEY", 89 }, // Y
			{ "IDS_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_FIELD_NAME_LABEL", "Nazwa pola:" },
			{ "IDK_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_FIELD_NAME_LABEL_KEY", 73 }, // I
			{ "IDS_TCM_SCENARIOS_SAVETAB_DESTINATION_OPTIONS_GRPBX", "Wynik" },
			{ "IDS_TCM_SCENARIOS_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB",
					"Zapisz predykcje i przekszta\u0142cone dane w nowym pliku danych" },
			{ "IDK_TCM_SCENARIOS_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB_KEY", 83 }, // S
			{ "IDS_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_RB", "Nowy plik danych SPSS Statistics" },
			{ "IDK_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_RB_KEY", 75 }, // K
			{ "IDS_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL", "Plik:" },
			{ "IDK_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL_KEY", 75 }, // K
			{ "IDS_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL", "Przegl\u0105daj..." },
			{ "IDK_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL_KEY", 90 }, // Z
			{ "IDS_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_RB", "Nowy zbi\u00f3r danych" },
			{ "IDK_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_RB_KEY", 68 }, // D
			{ "IDS_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL", "Nazwa zbioru danych:" },
			{ "IDK_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL_KEY", 73 }, // I
			{ "IDS_TCM_SCENARIOS_SAVETAB_SAVE_PREDICTIONS_TO_ACTIVE_DATASET_RB",
					"Zapisz predykcje w aktywnym zbiorze danych" },
			{ "IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DATA_DIALOG_TITLE", "Zapisz dane jako" },
			{ "IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DATA_FILE_FILTER", "SPSS Statistics (*.sav)" },
			{ "IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DATA_FILE_FILTER_EXTN", ".sav" },
			{ "IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_MODEL_DIALOG_TITLE", "Zapisz dane jako" },
			{ "IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_MODEL_FILE_FILTER", "SPSS Statistics (*.sav)" },
			{ "IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_MODEL_FILE_FILTER_EXTN", ".sav" },

			{ "IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DIALOG_TITLE", "Zapisz dane jako" },
			{ "IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_FILE_FILTER", "SPSS Statistics (*.sav)" },
			{ "IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_FILE_FILTER_EXTN", ".sav" },

			// Scenario definition
			{ "IDS_TCM_SCENARIO_DEFINITION_DLG_TITLE", "Definicja scenariusza" },
			{ "IDS_TCM_SCENARIO_DEFINITION_ROOT_AND_TARGET_FIELDS_GRPBX", "Zmienna \u017ar\u00f3d\u0142owa i przewidywana" },
			{ "IDS_TCM_SCENARIO_DEFINITION_FUNCTION_FIELD_LIST_LABEL", "Zmienne:" },
			{ "IDK_TCM_SCENARIO_DEFINITION_FUNCTION_FIELD_LIST_LABEL_KEY", 69 }, // E
			{ "IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL", "Zmienna \u017ar\u00f3d\u0142owa:" },
			{ "IDK_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL_KEY", 80 }, // P
			{ "IDS_TCM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGETS_CHECKBOX_LABEL",
					"Okre\u015bl docelowe zmienne przewidywane" },
			{ "IDK_TCM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGETS_CHECKBOX_LABEL_KEY", 80 }, // P
			{ "IDS_TCM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGETS_NON_TARGET_ERROR",
					"Na li\u015bcie mo\u017cna umieszcza\u0107 tylko zmienne przewidywane" },
			{ "IDS_TCM_SCENARIO_DEFINITION_FIELDS_LIST_TARGET_FIELD_INFO_TEXT", "* Zmienna docelowa" },
			{ "IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL", "Zmienna \u017ar\u00f3d\u0142owa:" },
			{ "IDK_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL_KEY", 87 }, // W
			{ "IDS_TCM_SCENARIO_DEFINITION_AFFECTED_TARGETS_SRC_LABEL", "Docelowe zmienne przewidywane:" },
			{ "IDK_TCM_SCENARIO_DEFINITION_AFFECTED_TARGETS_SRC_LABEL_KEY", 69 }, // E
			{ "IDS_TCM_SCENARIO_DEFINITION_INFO_LABEL",
					"Domy\u015blnie automatycznie wyznaczane s\u0105 zmienne przewidywane do aktualnego maksimum r\u00f3wnego {0}" },
			{ "IDS_TCM_SCENARIO_DEFINITION_SCENARIO_DEFINITION_GRPBX", "Definicja scenariusza" },
			{ "IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL", "Identyfikator scenariusza:" },
			{ "IDK_TCM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL_KEY", 73 }, // I
			{ "IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_PREFIX_LABEL", "Przedrostek identyfikatora scenariusza:" },
			{ "IDK_TCM_SCENARIO_DEFINITION_SCENARIO_ID_PREFIX_LABEL_KEY", 89 }, // Y
			{ "IDS_TCM_SCENARIO_DEFINITION_INFO_LABEL_2",
					"Warto\u015bci scenariuszy s\u0105 stosowane do danych u\u017cywanych przy modelowaniu po ewentualnej agregacji lub rozk\u0142adzie danych pierwotnych." },

			{ "IDS_TCM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB",
					"Okre\u015bl warto\u015bci scenariusza dla zmiennej \u017ar\u00f3d\u0142owej" },
			{ "IDK_TCM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB_KEY", 83 }, // S
			{ "IDS_TCM_SCENARIO_DEFINITION_READ_BUTTON", "Odczytaj" },
			{ "IDK_TCM_SCENARIO_DEFINITION_READ_BUTTON_KEY", 79 }, // O
			{ "IDS_TCM_SCENARIO_DEFINITION_READ_BUTTON_TOOLTIP", "Odczytaj warto\u015bci zmiennych \u017ar\u00f3d\u0142owych" },
			{ "IDS_TCM_SCENARIO_DEFINITION_READ_BUTTON_PROGRESS_BAR",
					"Odczytywanie warto\u015bci zmiennych \u017ar\u00f3d\u0142owych" },
			{ "IDS_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON", "Prognozuj" },
			{ "IDK_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON_KEY", 79 }, // O
			{ "IDS_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON_TOOLTIP",
					"Prognozuj warto\u015bci zmiennych \u017ar\u00f3d\u0142owych" },
			{ "IDS_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON_PROGRESSBAR",
					"Prognozowanie warto\u015bci zmiennych \u017ar\u00f3d\u0142owych" },
			{ "IDS_TCM_SCENARIO_DEFINITION_FORECAST_INFO_TEXT", "* Warto\u015b\u0107 prognozowana" },

			{ "IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON", "Odczyt\\prognoza" },
			{ "IDK_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_KEY", 69 }, // E
			{ "IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_TOOLTIP",
					"Odczytaj/prognozuj warto\u015bci zmiennych \u017ar\u00f3d\u0142owych" },
			{ "IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_PROGRESSBAR",
					"Odczytywanie/prognozowanie zmiennych \u017ar\u00f3d\u0142owych" },
			{ "IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_PROGRESSBAR",
					"Odczytywanie/prognozowanie zmiennych \u017ar\u00f3d\u0142owych" },

			{ "IDS_TCM_SCENARIO_DEFINITION_DATE_COL", "Data" },
			{ "IDS_TCM_SCENARIO_DEFINITION_SCENARIO_VALUE_COL", "Warto\u015b\u0107 scenariusza" },
			{ "IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_VALUE_COL", "Warto\u015b\u0107 zmiennej \u017ar\u00f3d\u0142owej" },
			{ "IDS_TCM_SCENARIO_DEFINITION_INTERVAL_COL", "Przedzia\u0142owe" },
			{ "IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_TABLE_TEXT", "<Odczyt/Prognoza>" },
			{ "IDS_TCM_SCENARIO_DEFINITION_FORECAST_TABLE_TEXT", "<Prognoza>" },
			{ "IDS_TCM_SCENARIO_DEFINITION_READ_TABLE_TEXT", "<Odczyt>" },
			{ "IDS_TCM_CASECOUNT_DISPLAY_LABEL", "Obserwacja" },

			{ "IDS_TCM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB",
					"Okre\u015bl wyra\u017cenie dla warto\u015bci scenariusza dla zmiennej \u017ar\u00f3d\u0142owej" },
			{ "IDK_TCM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB_KEY", 84 }, // T
			{ "IDS_TCM_SCENARIO_DEFINITION_GROUP_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_LABEL",
					"Wyra\u017cenie dla warto\u015bci scenariusza dla szeregu \u017ar\u00f3d\u0142owego:" },
			{ "IDK_TCM_SCENARIO_DEFINITION_GROUP_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_LABEL_KEY", 83 }, // S
			{ "IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_LABEL", "Wyra\u017cenie:" },
			{ "IDK_TCM_SCENARIO_DEFINITION_EXPRESSION_LABEL_KEY", 87 }, // W
			{ "IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE", "exprbuilder.gif" },
			{ "IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE_TOOLTIP", "Uruchom konstruktora wyra\u017ce\u0144" },

			{ "IDS_TCM_FUNCTION_DLG_TITLE", "Konstruktor wyra\u017ce\u0144 warto\u015bci scenariusza" },
			{ "IDS_TCM_FUNCTION_MULTI_DIM_INFO_TEXT",
					"Zmienne u\u017cywane w wyra\u017ceniach s\u0105 wyznaczane na podstawie zbioru warto\u015bci wymiar\u00f3w okre\u015blonych dla szeregu \u017ar\u00f3d\u0142owego" },
			{ "IDS_TCM_FUNCTION_FIELD_LIST_LABEL", "Zmienna:" },
			{ "IDK_TCM_FUNCTION_FIELD_LIST_LABEL_KEY", 69 }, // E
			{ "IDS_TCM_FUNCTION_EXPRESSIONS_AREA_LABEL", "Wyra\u017cenie:" },
			{ "IDK_TCM_FUNCTION_EXPRESSIONS_AREA_LABEL_KEY", 87 }, // W
			{ "IDS_TCM_FUNCTION_GROUP_LABEL", "Grupa funkcji:" },
			{ "IDK_TCM_FUNCTION_GROUP_LABEL_KEY", 71 }, // G
			{ "IDS_TCM_FUNCTIONS_LABEL", "Funkcje:" },
			{ "IDK_TCM_FUNCTIONS_LABEL_KEY", 85 }, // U
			{ "IDS_TCM_SCENARIO_SELECT_DIM_VALUE_TOOTLIP", "Wybierz warto\u015bci wymiar\u00f3w" },
			{ "IDS_TCM_SCENARIO_GROUP_DEFINITION_DLG_TITLE", "Definicja grupy scenariuszy" },
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_GRPBX_TEXT", "Indywidualne scenariusze:" },
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_ADD_SCENARIO_BUTTON", "Dodaj scenariusz" },
			{ "IDK_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_ADD_SCENARIO_BUTTON_KEY", 73 }, // I
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_EDIT_SCENARIO_BUTTON", "Edytuj scenariusz" },
			{ "IDK_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_EDIT_SCENARIO_BUTTON_KEY", 69 }, // E
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_INFO_TEXT",
					"Mo\u017cesz utworzy\u0107 indywidualny scenariusz dla metryki \u017ar\u00f3d\u0142owej i jednego zestawu warto\u015bci wymiar\u00f3w." },
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_SCENARIO_ID_COL", "Identyfikator scenariusza" },
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_ROOT_METRIC_COL", "Metryka \u017ar\u00f3d\u0142owa" },
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_SCENARIO_VALUES_COL", "Warto\u015bci scenariusza" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_AT_LEAST_ONE_SCENARIO_MUST_BE_DEFINED_ERROR_MESSAGE",
					"Wymagane jest zdefiniowanie co najmniej jednego scenariusza lub grupy scenariuszy." },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_ID_ALREADY_IN_USE_ERROR_MESSAGE",
					"Przedrostek identyfikatora scenariusza {0} jest ju\u017c u\u017cywany." },
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_GRPBX_TEXT", "Indywidualne scenariusze:" },
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_GRPBX_TEXT", "Grupy scenariuszy:" },
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_ADD_SCENARIO_BUTTON", "Dodaj grup\u0119 scenariuszy" },
			{ "IDK_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_ADD_SCENARIO_BUTTON_KEY", 65 }, // A
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_EDIT_SCENARIO_BUTTON", "Edytuj grup\u0119 scenariuszy" },
			{ "IDK_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_EDIT_SCENARIO_BUTTON_KEY", 76 }, // L
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_SCENARIO_ID_PREFIXCOL",
					"Przedrostek identyfikatora scenariusza" },
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_SCENARIO_COUNT_COL", "Liczba scenariuszy" },
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_ROOT_METRIC_COL", "Metryka \u017ar\u00f3d\u0142owa" },
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_EXPRESSION_COL", "Wyra\u017cenie" },
			{ "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_INFO_TEXT",
					"Mo\u017cesz utworzy\u0107 grup\u0119 scenariuszy na podstawie metryki \u017ar\u00f3d\u0142owej i wielu zestaw\u00f3w warto\u015bci wymiar\u00f3w. Ka\u017cdy scenariusz w grupie jest realizowany niezale\u017cnie. " },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_AND_AFFECTED_TARGETS_SERIES_GRPBX",
					"Szereg \u017ar\u00f3d\u0142owy i docelowy szereg przewidywany" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_DEFINITION_GRPBX", "Definicja grupy scenariuszy" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_TABLE_LABEL", "Szereg \u017ar\u00f3d\u0142owy:" },
			{ "IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_TABLE_LABEL_KEY", 87 }, // W
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_SERIES_TABLE_LABEL", "Szereg przewidywany:" },
			{ "IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_SERIES_TABLE_LABEL_KEY", 76 }, // L
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGET_SERIES_CHECK",
					"Okre\u015bl docelowe szeregi przewidywane" },
			{ "IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGET_SERIES_CHECK_KEY", 79 }, // O
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGET_SERIES_INFO_TEXT",
					"Domy\u015blnie automatycznie wyznaczane s\u0105 docelowe szeregi przewidywane do aktualnego maksimum r\u00f3wnego {0}." },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_GROUP_INFO_TEXT",
					"Okre\u015bl kombinacj\u0119 metryki \u017ar\u00f3d\u0142owej i wymiaru definiuj\u0105c\u0105 zbi\u00f3r szereg\u00f3w \u017ar\u00f3d\u0142owych. Dla ka\u017cdego szeregu \u017ar\u00f3d\u0142owego realizowany jest osobny scenariusz." },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_GROUP_EXPRESSION_INFO_TEXT",
					"Wyra\u017cenie jest stosowane do wszystkich szereg\u00f3w \u017ar\u00f3d\u0142owych zdefiniowanych przez metryk\u0119 \u017ar\u00f3d\u0142ow\u0105 i okre\u015blone kombinacje wymiar\u00f3w." },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL", "Identyfikator scenariusza" },
			{ "IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL_KEY", 75 }, // K
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB",
					"Okre\u015bl warto\u015bci scenariusza dla szeregu \u017ar\u00f3d\u0142owego" },
			{ "IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB_KEY", 83 }, // S
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_BUTTON", "Odczytaj" },
			{ "IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_BUTTON_KEY", 79 }, // O
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_BUTTON", "Prognozuj" },
			{ "IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_BUTTON_KEY", 79 }, // O
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_INFO_TEXT", "* Warto\u015b\u0107 prognozowana" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON", "Odczyt\\prognoza" },
			{ "IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_KEY", 79 }, // O
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_DATE_COL", "Data" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_VALUE_COL", "Warto\u015b\u0107 scenariusza" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_VALUE_COL", "Warto\u015b\u0107 szeregu \u017ar\u00f3d\u0142owego" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_INTERVAL_COL", "Przedzia\u0142owe" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_FORECAST_TABLE_TEXT", "<Odczyt/Prognoza>" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_TABLE_TEXT", "<Prognoza>" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_TABLE_TEXT", "<Odczyt>" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_UNIQUE_CASE_ERROR",
					"Dla okre\u015blonego szeregu brak dost\u0119pnych predykcji." },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB",
					"Okre\u015bl wyra\u017cenie dla warto\u015bci scenariusza dla szeregu \u017ar\u00f3d\u0142owego" },
			{ "IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB_KEY", 82 }, // R
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_LABEL", "Wyra\u017cenie:" },
			{ "IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_LABEL_KEY", 87 }, // W
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE", "exprbuilder.gif" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE_TOOLTIP", "Uruchom konstruktora wyra\u017ce\u0144" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SELECT_ROOT_METRIC_DLG_TITLE", "Wybierz metryk\u0119 \u017ar\u00f3d\u0142ow\u0105" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ADD_TARGET_METRIC_ENTRIES_DLG_TITLE",
					"Dodaj wpisy metryk przewidywanych" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_ANY_DIM_VALUE", "<Dowolne: {0}>" },
			{ "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_ALL_VALUES", "Wszystkie warto\u015bci" },
			{ "IDS_TCM_SCENARIO_MULTI_SELECT_ROOT_METRIC_CHOOSER_BUTTON_IMAGE", "fieldChooser.gif" },
			{ "IDS_TCM_SCENARIO_MULTI_SELECT_ROOT_METRIC_CHOOSER_BUTTON_IMAGE_TOOLTIP",
					"Wybierz metryk\u0119 \u017ar\u00f3d\u0142ow\u0105" },
			{ "IDS_TCM_FORCASTING_MULTI_ADD_TARGET_METRIC_CHOOSER_BUTTON_IMAGE", "fieldChooser.gif" },
			{ "IDS_TCM_FORCASTING_MULTI_ADD_TARGET_METRIC_CHOOSER_BUTTON_IMAGE_TOOLTIP", "Dodaj wpisy metryk przewidywanych" },
			{ "TCM_INPUT_TIME_INTERVAL_IRREGULAR", "Nieregularny" },
			{ "TCM_INPUT_TIME_INTERVAL_CYCLIC_PERIOD", "Okresy" },
			{ "TCM_INPUT_TIME_INTERVAL_YEAR", "Lata" },
			{ "TCM_INPUT_TIME_INTERVAL_QUARTER", "Kwarta\u0142y" },
			{ "TCM_INPUT_TIME_INTERVAL_MONTH", "Miesi\u0105ce" },
			{ "TCM_INPUT_TIME_INTERVAL_WEEK", "Tygodnie" },
			{ "TCM_INPUT_TIME_INTERVAL_DAY", "Dni" },
			{ "TCM_INPUT_TIME_INTERVAL_HOUR", "Godziny" },
			{ "TCM_INPUT_TIME_INTERVAL_MINUTE", "Minuty" },
			{ "TCM_INPUT_TIME_INTERVAL_SECONDS", "Sekundy" },
			{ "IDS_TCM_SET_FILTER_ORDER_ASC_IMAGE", "ascending.png" },
			{ "IDS_TCM_SET_FILTER_ORDER_DESC_IMAGE", "descending.png" },
			{ "IDS_TCM_SET_FILTER_BUTTON_IMAGE", "filter.gif" },
			{ "IDS_TCM_SET_FILTER_BUTTON_IMAGE_TOOLTIP", "Filter displayed values" },
			{ "IDS_TCM_DIMENSION_COLHEADER_IMAGE", "icon_dimension.png" },
 };

	/**
	 * Hands the whole table to whatever reads this bundle, and every string comes back raw.
	 * Strings containing {0} are left unfilled, in the placeholder syntax of
	 * java.text.MessageFormat. Under that syntax a lone apostrophe starts quoted text, so an
	 * apostrophe added to such a string would have to be doubled. Several messages, such as the
	 * _1_2, _1_3 and _2_2 error parts, begin with "\n\n", which leaves a blank line when one is
	 * appended after another message. The doubled backslash in "Data\\Czas" arrives as the nine
	 * characters Data\Czas.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static field itself, not a copy, so every call and every instance share one
		// array. The String[] values nested in it are shared the same way. The two gating file
		// arrays each hold one element, the label "Plik skompresowany (*.zip)" and the extension
		// ".zip". They line up position for position only while their lengths and order are kept
		// equal.
		return contents;
	}

	/**
	 * The image folder as a slash-separated classpath path. It equals this class's package with
	 * the dots turned into slashes, plus "images/". Because it ends in "/", a bare name from the
	 * table can be appended directly: "find.gif" gives
	 * "com/qualara/java_client/ui/dialogs/TCM/res/images/find.gif". It is a fixed literal, not
	 * built from the class's package at run time, so moving the package leaves it naming the old
	 * folder. This class never joins the folder to any file name itself.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/TCM/res/images/";

	/**
	 * Being static, this gives the folder to code that has the class but no bundle instance. It
	 * returns the same string that getImagePath returns.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}

	/**
	 * Instance route to the image folder, answering the supertype's method of the same name. It
	 * reads no instance state, so every instance gives the same folder.
	 */
	@Override
	public String getImagePath() {
		// Delegates to the static method instead of reading IMAGES_DIR again, so the instance and
		// static routes can never report different folders.
		return getImageFolder();
	}

	/**
	 * Reports the base name ending in "TCMResBundle", not this class's own name ending in "_pl".
	 * Any instance therefore answers with the name that has no locale suffix.
	 */
	@Override
	public String getResourceBundleName() {
		// Delegates to the static method, so the instance and static routes always give the same
		// name.
		return getDefaultResourceBundleName();
	}

	/**
	 * Static form of the base name, for use without an instance. The name uses dots, the form of a
	 * fully qualified class name, unlike the slash form of IMAGES_DIR. Swapping one form for the
	 * other gives a name or path that matches neither.
	 */
	public static String getDefaultResourceBundleName() {
		// A hard-coded literal. It currently equals this class's fully qualified name,
		// "com.qualara.java_client.ui.dialogs.TCM.res.TCMResBundle_pl", with the trailing "_pl"
		// removed. Like IMAGES_DIR, it does not follow a package or class rename and needs a
		// matching edit.
		return "com.qualara.java_client.ui.dialogs.TCM.res.TCMResBundle";
	}
}
