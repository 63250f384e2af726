package com.qualara.java_client.ui.dialogs.market_research.res;

import java.util.ListResourceBundle;

/**
 * Polish variant of a ListResourceBundle. The "_pl" suffix lets ResourceBundle lookup choose this
 * class for Polish locales. Keys it does not define fall back to the parent bundle. Values come in
 * three types: String labels, Integer mnemonic key codes (the IDK_..._KEY rows), and String[]
 * combo and option lists. Callers must fetch each with the matching getter: getString on an
 * Integer or String[] value throws ClassCastException. ListResourceBundle loads the rows into a
 * map, so when a key appears twice, the later row wins.
 */
public class MarketResearchResBundle_pl extends ListResourceBundle {
    /**
     * Slash-separated and ending in "/", so an image file name from the table can be appended
     * directly. For example, "blank_grey.png" becomes
     * ".../market_research/res/images/blank_grey.png". There is no leading slash, which is the
     * form class-loader resource lookups expect.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/market_research/res/images/";
    
    //@formatter:off
    private static final Object[][] contents = {
        // Optimal scaling regression dialog
        {"IDS_OS_OPTIMAL_SCALING_TITLE","Regresja dla danych jako\u015Bciowych"}, //$NON-NLS-1$ //$NON-NLS-2$
        //source list
        {"IDS_OS_SRCLIST_LABEL", ""}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_SRCLIST_LABEL_KEY", 35}, //$NON-NLS-1$
        // Analysis tab
        {"IDS_OS_DEPENDENT_VARIABLE_LABEL", "Zmienna zale\u017Cna:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_DEPENDENT_VARIABLE_LABEL_KEY", 90}, //$NON-NLS-1$
        {"IDS_OS_INDEPENDENT_VARIABLE_LABEL", "Zmienne niezale\u017Cne:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_INDEPENDENT_VARIABLE_LABEL_KEY", 73}, //$NON-NLS-1$
        {"IDS_OS_DEPENDENT_DEFINE_SCALE", "Definiuj skal\u0119..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_DEPENDENT_DEFINE_SCALE_KEY", 68}, //$NON-NLS-1$
        {"IDS_OS_INDEPENDENT_DEFINE_SCALE", "Definiuj skal\u0119..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_INDEPENDENT_DEFINE_SCALE_KEY", 70}, //$NON-NLS-1$
        {"IDS_OS_DISCRETIZE", "Dyskretyzacja..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_DISCRETIZE_KEY", 83}, //$NON-NLS-1$
        {"IDS_OS_MISSING", "Braki danych..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_MISSING_KEY", 65}, //$NON-NLS-1$
        {"IDS_OS_SAVE", "Zapisz..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_SAVE_KEY", 90}, //$NON-NLS-1$
        {"ERR_OS_PENDING_ADD_CHANGE_ERR", "Nie uko\u0144czono ostatniej operacji dodawania lub zmiany i zostanie ona odrzucona. Kliknij Anuluj, aby powr\u00F3ci\u0107 do okna dialogowego i doko\u0144czy\u0107 t\u0119 operacj\u0119."}, //$NON-NLS-1$
        // define scale dialog
        {"IDS_OS_DEFINE_SCALE_TITLE", "Regresja dla danych jako\u015Bciowych: Definiuj skal\u0119"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_OPTIMAL_SCALING_LEVEL_PANEL_TITLE", "Poziom skalowania optymalnego"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_SPLINE_PANEL_TITLE", "Krzywa sklejana"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_SPLINE_ORDINAL", "Sklejane w porz\u0105dkowym"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_SPLINE_ORDINAL_KEY", 83}, //$NON-NLS-1$
        {"IDS_OS_SPLINE_NOMINAL", "Sklejane w nominalnym"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_SPLINE_NOMINAL_KEY", 78}, //$NON-NLS-1$
        {"IDS_OS_NUMERIC", "Numeryczna"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_NUMERIC_KEY", 85}, //$NON-NLS-1$
        {"IDS_OS_ORDINAL", "Porz\u0105dkowa"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_ORDINAL_KEY", 79}, //$NON-NLS-1$
        {"IDS_OS_NOMINAL", "Nominalny"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_NOMINAL_KEY", 78}, //$NON-NLS-1$
        {"IDS_OS_DEGREE_LABEL", "Stopie\u0144:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_DEGREE_LABEL_KEY", 69}, //$NON-NLS-1$
        {"IDS_OS_INTERIOR_KNOTS_LABEL", "W\u0119z\u0142y wewn\u0119trzne:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_INTERIOR_KNOTS_LABEL_KEY", 90}, //$NON-NLS-1$
        {"ERR_OS_VALUE_OUT_OF_RANGE", "Warto\u015B\u0107 w polu tekstowym jest spoza zakresu."}, //$NON-NLS-1$ //$NON-NLS-2$
        // strings for discretization dialog
        {"IDS_OS_DISCRETIZE_TITLE","Regresja dla danych jako\u015Bciowych: Dyskretyzacja"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_GROUPING_PANEL_TITLE","Grupowanie"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_VARIABLES_LABEL","Zmienne:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_VARIABLES_LABEL_KEY",78}, //$NON-NLS-1$
        {"IDS_OS_METHOD_LABEL","Metoda:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_METHOD_LABEL_KEY",84}, //$NON-NLS-1$
        {"IDS_OS_CHANGE_BUTTON","Zmie\u0144"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_CHANGE_BUTTON_KEY",90}, //$NON-NLS-1$
        {"IDS_OS_NUM_OF_CATEGORIES_LABEL","Liczba kategorii:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_NUM_OF_CATEGORIES_LABEL_KEY",75}, //$NON-NLS-1$
        {"IDS_OS_DISTRIBUTION_LABEL","Rozk\u0142ad:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_NORMAL","Normalny"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_NORMAL_KEY",78}, //$NON-NLS-1$
        {"IDS_OS_UNIFORM","Jednostajny"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_UNIFORM_KEY",74}, //$NON-NLS-1$
        {"IDS_OS_EQUAL_INTERVALS","R\u00F3wne przedzia\u0142y:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_EQUAL_INTERVALS_KEY",82}, //$NON-NLS-1$
        {"IDS_OS_METHOD_NAMES", new String[]{"Nieokre\u015Blona","Grupowanie","Rangowanie","Mno\u017Cenie"}}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_UNSPECIFIED_DISPLAY_TEXT","Nieokre\u015Blona"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_GROUPING_DISPLAY_TEXT","Grupowanie"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_RANKING_DISPLAY_TEXT","Rangowanie"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_MULTIPLYING_DISPLAY_TEXT","Mno\u017Cenie"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_NORMAL_DISPLAY_TEXT","Zwykle"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_UNIFORM_DISPLAY_TEXT","Jednostajny"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_EXCLUDE_DISPLAY_TEXT","Wykluczanie"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_NUMERIC_DISPLAY_TEXT","Numeryczne"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_ORDINAL_DISPLAY_TEXT","Porz\u0105dkowe"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_NOMINAL_DISPLAY_TEXT","Nominalne"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_SPLINE_ORDINAL_DISPLAY_TEXT", "Porz\u0105dkowy Sklejana"}, //$NON-NLS-1$, $NON-NLS-2$
        {"IDS_OS_SPLINE_NOMINAL_DISPLAY_TEXT", "Nominalny Sklejana"}, //$NON-NLS-1$, $NON-NLS-2$
        {"IDS_OS_IMPUTE_MODE_DISPLAY_TEXT", "Zast\u0119powanie dominant\u0105"}, //$NON-NLS-1$, $NON-NLS-2$
        {"IDS_OS_IMPUTE_EXTRA_CATEGORY_DISPLAY_TEXT", "Zast\u0119powanie dodatkow\u0105 kategori\u0105"}, //$NON-NLS-1$, $NON-NLS-2$
        {"IDS_OS_SPLINE_ORDINAL_DISPLAY_TEXT_DEFAULT", "Porz\u0105dkowy Sklejana 2 2"}, //$NON-NLS-1$, $NON-NLS-2$
        // strings for missing values dialog
        {"IDS_OS_MISSING_TITLE","Regresja dla danych jako\u015Bciowych: Braki danych"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_ANALYSIS_VARIABLES_LABEL","Zmienne analizowane:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_ANALYSIS_VARIABLES_LABEL_KEY",65}, //$NON-NLS-1$
        {"IDS_OS_EXCLUDE","Wyklucz obiekty z brakami danych w tej zmiennej."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_EXCLUDE_KEY",66}, //$NON-NLS-1$
        {"IDS_OS_IMPUTE","Uwzgl\u0119dnij braki danych."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_IMPUTE_KEY",73}, //$NON-NLS-1$
        {"IDS_OS_MODE","Dominanta"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_MODE_KEY",68}, //$NON-NLS-1$
        {"IDS_OS_EXTRA_CATEGORY","Dodatkowa kategoria"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_EXTRA_CATEGORY_KEY",75}, //$NON-NLS-1$
        {"IDS_OS_MISSING_VALUE_STRATEGY_PANEL_TITLE","Traktowanie brak\u00F3w danych"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_STRATEGY_PANEL_TITLE","Strategia"}, //$NON-NLS-1$ //$NON-NLS-2$
        // strings for OptionsDialog
        {"IDS_OS_OPTIONS_TITLE","Regresja dla danych jako\u015Bciowych: Opcje"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_RANGE_OF_CASES","Zakres obserwacji"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_RANGE_OF_CASES_KEY",83}, //$NON-NLS-1$
        {"IDS_OS_FIRST_LABEL","Pierwsza:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_FIRST_LABEL_KEY",65}, //$NON-NLS-1$
        {"IDS_OS_LAST_LABEL","Ostatnia:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_LAST_LABEL_KEY",79}, //$NON-NLS-1$
        {"IDS_OS_SINGLE_CASE","Pojedyncza obserwacja:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_SINGLE_CASE_KEY",78}, //$NON-NLS-1$
        {"IDS_OS_CASES_TO_TREAT","Obserwacje traktowane jako dodatkowe"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_NUMERICAL","Numeryczna"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_NUMERICAL_KEY",85}, //$NON-NLS-1$
        {"IDS_OS_RANDOM","Losowa"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_RANDOM_KEY",76}, //$NON-NLS-1$
        {"IDS_OS_MULTIPLE","Wielokrotne starty systematyczne"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_MULTIPLE_KEY",84}, //$NON-NLS-1$
        {"IDS_OS_USEFIXED","U\u017Cyj sta\u0142ych znak\u00F3w dla wsp\u00F3\u0142czynnik\u00F3w regresji"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_USEFIXED_KEY",71}, //$NON-NLS-1$
        {"IDS_OS_PATTERNS_TO_TEST","Wzory do przetestowania"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_ALL_POSSIBLE","Wszystkie mo\u017Cliwe wzory znak\u00F3w"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_ALL_POSSIBLE_KEY",87}, //$NON-NLS-1$
        {"IDS_OS_REDUCED_NUM","Zmniejszona liczba wzor\u00F3w znak\u00F3w"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_LOSS_OF_VARIANCE","Utrata progu wariancji (%):"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_LOSS_OF_VARIANCE_KEY",67}, //$NON-NLS-1$
        {"IDS_OS_REDUCED_SET_DESC", "Zmniejszony zbi\u00F3r zawiera wzory, przy kt\u00F3rych znaki ujemne znajduj\u0105 si\u0119 tylko dla zmiennych o procencie utraty wariancji wy\u017Cszym od podanego progu."}, //$NON-NLS-1$
        {"IDS_OS_SIGNS_OF_REGRESSION","Znaki wsp\u00F3\u0142czynnik\u00F3w regresji"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_READ_DATASET","Odczytaj ze zbioru danych"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_DATASET_NAME","Nazwa zbioru danych:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_DATASET_NAME_KEY",68}, //$NON-NLS-1$
        {"IDS_OS_READ_DATAFILE","Odczytaj z pliku danych"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_DS_FILE","Plik..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_DS_FILE_KEY",73}, //$NON-NLS-1$
        // SPSS file chooser support
        {"IDS_OS_SPSS_DATAFILE_FILTER","SPSS Statistics (*.sav)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_SPSS_DATAFILE_EXT",".sav"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_SPSS_DATAFILE_OPEN","Otw\u00F3rz"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_SPECIFY_FILE_ERR","Wybierz plik."}, //$NON-NLS-1$ //$NON-NLS-2$
        // strings for the Options tab dialog
        {"IDS_OS_CONVERGENCE_LABEL","Zbie\u017Cno\u015B\u0107:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_CONVERGENCE_LABEL_KEY",66}, //$NON-NLS-1$
        {"IDS_OS_MAX_ITERATIONS_LABEL","Maksymalna liczba iteracji:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_MAX_ITERATIONS_LABEL_KEY",75}, //$NON-NLS-1$
        {"IDS_OS_VARIABLE_LABELS","Etykiety zmiennych lub opisy warto\u015Bci"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_VARIABLE_LABELS_KEY",90}, //$NON-NLS-1$
        {"IDS_OS_LIMIT_FOR_LENGTH_LABEL","D\u0142ugo\u015B\u0107 etykiety:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_LIMIT_FOR_LENGTH_LABEL_KEY",68}, //$NON-NLS-1$
        {"IDS_OS_VARIABLE_NAMES","Nazwy zmiennych lub warto\u015Bci"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_VARIABLE_NAMES_KEY",77}, //$NON-NLS-1$
        // Options tab panel titles
        {"IDS_OS_SUPPLEMENTARY_OBJECTS_PANEL_TITLE", "Obiekty pasywne"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_INITIAL_CONFIGURATION_PANEL_TITLE", "Konfiguracja wst\u0119pna"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_CRITERIA_PANEL_TITLE", "Kryteria"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_LABEL_PLOTS_BY_PANEL_TITLE", "U\u017Cyj do opisu wykres\u00F3w"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ERR_OS_WARNING_INVALID_RANGE","Warto\u015B\u0107 w tym polu tekstowym musi by\u0107 mniejsza lub r\u00F3wna warto\u015Bci w polu z nim powi\u0105zanym."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_OPT_CASE_NUM_OF_SIGN_PATTERN", "Numer obserwacji liczby wzor\u00F3w znak\u00F3w, jaki b\u0119dzie u\u017Cyty:"}, //$NON-NLS-1$
        {"IDK_OS_OPT_CASE_NUM_OF_SIGN_PATTERN_KEY", 79}, //$NON-NLS-1$
        // Output tab
        {"IDS_OS_OUTPUT_TITLE", "Regresja dla danych jako\u015Bciowych: Wyniki"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OS_CATEGORY_QUANTIFICATION_LABEL", "Kwantyfikacje kategorii:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_CATEGORY_QUANTIFICATION_LABEL_KEY",84}, //$NON-NLS-1$
        {"IDS_OS_DESCRIPTIVE_STATISTICS_LABEL", "Statystyki opisowe:"}, //$NON-NLS-1$ //$NON-NLS-2$,
        {"IDK_OS_DESCRIPTIVE_STATISTICS_LABEL_KEY",65}, //$NON-NLS-1$
        {"IDS_OS_MULTIPLE_R","Wielorakie R"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_MULTIPLE_R_KEY",79}, //$NON-NLS-1$
        {"IDS_OS_CO_EFFICIENTS","Wsp\u00F3\u0142czynniki"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_CO_EFFICIENTS_KEY",87}, //$NON-NLS-1$
        {"IDS_OS_ITERATION_HISTORY","Przebieg iteracji"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_ITERATION_HISTORY_KEY",73}, //$NON-NLS-1$
        {"IDS_OS_CORRELATION_ORIG_VARS","Korelacje oryginalnych zmiennych"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_CORRELATION_ORIG_VARS_KEY",82}, //$NON-NLS-1$
        {"IDS_OS_CORRELATION_TRANS_VARS","Korelacje przekszta\u0142conych zmiennych"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_CORRELATION_TRANS_VARS_KEY",69}, //$NON-NLS-1$
        {"IDS_OS_ANOVA","ANOVA"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_ANOVA_KEY",78}, //$NON-NLS-1$
        {"IDS_OS_TABLES_PANEL_TITLE", "Tabele"}, //$NON-NLS-1$ //$NON-NLS-2$
        // regularized models and resampling
        {"IDS_OS_OUTPUT_REGULARIZED_MODELS","Regularyzowane modele i wsp\u00F3\u0142czynniki"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OS_OUTPUT_REGULARIZED_MODELS_KEY",90}, //$NON-NLS-1$
        {"IDS_OS_OUTPUT_RESAMPLING", "Ponowne pr\u00F3bkowanie"}, //$NON-NLS-1$, $NON-NLS-2$
        {"IDS_OS_OUTPUT_NONE", "Brak"}, //$NON-NLS-1$, $NON-NLS-2$
        {"IDK_OS_OUTPUT_NONE_KEY", 65}, //$NON-NLS-1$
        {"IDS_OS_OUTPUT_CROSSVALIDATION", "Walidacja krzy\u017Cowa"}, //$NON-NLS-1$, $NON-NLS-2$
        {"IDK_OS_OUTPUT_CROSSVALIDATION_KEY", 67}, //$NON-NLS-1$
        {"IDS_OS_OUTPUT_NUM_FOLDS", "Liczba sk\u0142ad\u00F3w:"}, //$NON-NLS-1$, $NON-NLS-2$
        {"IDK_OS_OUTPUT_NUM_FOLDS_KEY", 83}, //$NON-NLS-1$
        {"IDS_OS_OUTPUT_632_BOOTSTRAP", ".632 Bootstrap"}, //$NON-NLS-1$, $NON-NLS-2$
        {"IDK_OS_OUTPUT_632_BOOTSTRAP_KEY", 66}, //$NON-NLS-1$
        {"IDS_OS_OUTPUT_NUM_SAMPLES", "Liczba pr\u00F3b:"}, //$NON-NLS-1$, $NON-NLS-2$
        {"IDK_OS_OUTPUT_NUM_SAMPLES_KEY", 76}, //$NON-NLS-1$
        {"ERR_ENTER_A_VAL_FOLDS", "Wprowad\u017A liczb\u0119 sk\u0142ad\u00F3w."}, //$NON-NLS-1$, $NON-NLS-2$
        {"ERR_FOLDS_POS_INTEGER", "Liczba sk\u0142ad\u00F3w musi by\u0107 dodatni\u0105 liczb\u0105 ca\u0142kowit\u0105."}, //$NON-NLS-1$, $NON-NLS-2$
        {"ERR_ENTER_A_VAL_SAMPLES", "Wprowad\u017A liczb\u0119 pr\u00F3b."}, //$NON-NLS-1$, $NON-NLS-2$
        {"ERR_SAMPLES_POS_INTEGER", "Liczba pr\u00F3b musi by\u0107 dodatni\u0105 liczb\u0105 ca\u0142kowit\u0105."}, //$NON-NLS-1$, $NON-NLS-2$
        // dialog strings for the Optimal Scaling Save dialog
        {"IDS_OS_SAVE_TITLE", "Regresja dla danych jako\u015Bciowych: Zapisz"}, //$NON-NLS-1$
        //scoring, active dataset options
        {"IDS_OS_SAVE_PREDICTED_VALUES", "Zapisz warto\u015Bci przewidywane w roboczym zbiorze danych"}, //$NON-NLS-1$
        {"IDK_OS_SAVE_PREDICTED_VALUES_KEY", 80}, //$NON-NLS-1$
        {"IDS_OS_SAVE_RESIDUALS", "Zapisz reszty w roboczym zbiorze danych"}, //$NON-NLS-1$
        {"IDK_OS_SAVE_RESIDUALS_KEY", 82}, //$NON-NLS-1$
        //discretization, active dataset options
        {"IDS_OS_CREATE_DISCRETIZED_DATA", "Utw\u00F3rz dane zdyskretyzowane"}, //$NON-NLS-1$
        {"IDK_OS_CREATE_DISCRETIZED_DATA_KEY", 90}, //$NON-NLS-1$
        // transformed variables, active data options
        {"IDS_OS_SAVE_TRANSFORMED_VARS", "Zapisz zmienne w roboczym zbiorze danych"}, //$NON-NLS-1$
        {"IDK_OS_SAVE_TRANSFORMED_VARS_KEY", 90}, //$NON-NLS-1$
        //transformed variables, new data set options
        {"IDS_OS_CREATE_TRANSFORMED_VARS", "Zapisz przekszta\u0142cone zmienne do nowego zbioru danych lub pliku"}, //$NON-NLS-1$
        {"IDK_OS_CREATE_TRANSFORMED_VARS_KEY", 82}, //$NON-NLS-1$
        //discretized data
        {"IDS_OS_DISCRETIZED_CREATE_NEW_DATASET", "Utw\u00F3rz nowy zbi\u00F3r danych"}, //$NON-NLS-1$
        {"IDK_OS_DISCRETIZED_CREATE_NEW_DATASET_KEY", 78}, //$NON-NLS-1$
        {"IDS_OS_TRANSFROMED_CREATE_NEW_DATASET", "Utw\u00F3rz nowy zbi\u00F3r danych"}, //$NON-NLS-1$
        {"IDK_OS_TRANSFROMED_CREATE_NEW_DATASET_KEY", 65}, //$NON-NLS-1$
        {"IDS_OS_DISCRETIZED_WRITE_NEW_DATA_FILE", "Zapisz w nowym pliku danych"}, //$NON-NLS-1$
        {"IDK_OS_DISCRETIZED_WRITE_NEW_DATA_FILE_KEY", 87}, //$NON-NLS-1$
        {"IDS_OS_TRANSFORMED_WRITE_NEW_DATA_FILE", "Zapisz w nowym pliku danych"}, //$NON-NLS-1$
        {"IDK_OS_TRANSFORMED_WRITE_NEW_DATA_FILE_KEY", 65}, //$NON-NLS-1$
        {"IDS_OS_DISCRETIZED_DATASET_NAME_LABEL", "Nazwa zbioru danych:"}, //$NON-NLS-1$
        {"IDK_OS_DISCRETIZED_DATASET_NAME_LABEL_KEY", 68}, //$NON-NLS-1$
        {"IDS_OS_TRANSFORMED_DATASET_NAME_LABEL", "Nazwa zbioru danych:"}, //$NON-NLS-1$
        {"IDK_OS_TRANSFORMED_DATASET_NAME_LABEL_KEY", 90}, //$NON-NLS-1$
        {"IDS_OS_DISCRETIZED_FILE", "Przegl\u0105daj..."}, //$NON-NLS-1$
        {"IDK_OS_DISCRETIZED_FILE_KEY", 68}, //$NON-NLS-1$
        {"IDS_OS_TRANSFORMED_FILE", "Przegl\u0105daj..."}, //$NON-NLS-1$
        {"IDK_OS_TRANSFORMED_FILE_KEY", 69}, //$NON-NLS-1$
        //panels
        {"IDS_OS_DISCRETIZED_DATA_PANEL_TITLE", "Dane po dyskretyzacji"}, //$NON-NLS-1$
        {"IDS_OS_TRANSFORMED_VARS_PANEL_TITLE", "Przekszta\u0142cone zmienne"}, //$NON-NLS-1$
        //file choosers
        {"IDS_OS_FILE_CHOOSER_TITLE", "Regresja dla danych jako\u015Bciowych: Zapisz do pliku"}, //$NON-NLS-1$
        {"IDS_OS_FILE_FILTER_DESC", "SPSS Statistics (*.sav)"}, //$NON-NLS-1$
        {"IDS_OS_SAVE_FILE_EXTENSION", ".sav"}, //$NON-NLS-1$
        // Save tab: regularized models and signs of regression coefficients
        {"IDS_OS_SAVE_REGULARIZED_MODELS_LABEL", "Regularyzowane modele i wsp\u00F3\u0142czynniki"}, //$NON-NLS-1$
        {"IDS_OS_SAVE_CREATE_REGULARIZED_MODELS_CHECK", "Utw\u00F3rz regularyzowane modele i wsp\u00F3\u0142czynniki"}, //$NON-NLS-1$
        {"IDK_OS_SAVE_CREATE_REGULARIZED_MODELS_CHECK_KEY", 85}, //$NON-NLS-1$
        {"IDS_OS_SAVE_REGU_CREATE_NEW_DATASET", "Utw\u00F3rz nowy zbi\u00F3r danych"}, //$NON-NLS-1$
        {"IDK_OS_SAVE_REGU_CREATE_NEW_DATASET_KEY", 78}, //$NON-NLS-1$
        {"IDS_OS_SAVE_REGU_DATASET_NAME", "Nazwa zbioru danych:"}, //$NON-NLS-1$
        {"IDK_OS_SAVE_REGU_DATASET_NAME_KEY", 90}, //$NON-NLS-1$
        {"IDS_OS_SAVE_REGU_WRITE_NEW_DATA_FILE", "Zapisz w nowym pliku danych"}, //$NON-NLS-1$
        {"IDK_OS_SAVE_REGU_WRITE_NEW_DATA_FILE_KEY", 78}, //$NON-NLS-1$
        {"IDS_OS_SAVE_REGU_FILE", "Przegl\u0105daj..."}, //$NON-NLS-1$
        {"IDK_OS_SAVE_REGU_FILE_KEY", 69}, //$NON-NLS-1$
        {"IDS_OS_SAVE_SIGNS_OF_REGRESSION_COEFF_LABEL", "Znaki wsp\u00F3\u0142czynnik\u00F3w regresji"}, //$NON-NLS-1$
        {"IDS_OS_SAVE_CREATE_SIGNS_REGRESSION_CHECK", "Utw\u00F3rz znaki wsp\u00F3\u0142czynnik\u00F3w regresji"}, //$NON-NLS-1$
        {"IDK_OS_SAVE_CREATE_SIGNS_REGRESSION_CHECK_KEY", 82}, //$NON-NLS-1$
        {"IDS_OS_SAVE_REG_CREATE_NEW_DATASET", "Utw\u00F3rz nowy zbi\u00F3r danych"}, //$NON-NLS-1$
        {"IDK_OS_SAVE_REG_CREATE_NEW_DATASET_KEY", 78}, //$NON-NLS-1$
        {"IDS_OS_SAVE_REG_DATASET_NAME", "Nazwa zbioru danych:"}, //$NON-NLS-1$
        {"IDK_OS_SAVE_REG_DATASET_NAME_KEY", 65}, //$NON-NLS-1$
        {"IDS_OS_SAVE_REG_WRITE_NEW_DATA_FILE", "Zapisz w nowym pliku danych"}, //$NON-NLS-1$
        {"IDK_OS_SAVE_REG_WRITE_NEW_DATA_FILE_KEY", 90}, //$NON-NLS-1$
        {"IDS_OS_SAVE_REG_FILE", "Przegl\u0105daj..."}, //$NON-NLS-1$
        {"IDK_OS_SAVE_REG_FILE_KEY", 69}, //$NON-NLS-1$
        // Plots tab panels
        {"IDS_OS_PLOTS_TITLE", "Regresja dla danych jako\u015Bciowych: Wykresy"}, //$NON-NLS-1$
        {"IDS_OS_VARIABLELIST_LABEL", ""}, //$NON-NLS-1$
        {"IDK_OS_VARIABLELIST_LABEL_KEY", 35},//$NON-NLS-1$
        {"IDS_OS_TRANSFORMATION_PLOTS_LABEL", "Wykresy przekszta\u0142ce\u0144:"}, //$NON-NLS-1$
        {"IDK_OS_TRANSFORMATION_PLOTS_LABEL_KEY", 84},//$NON-NLS-1$
        {"IDS_OS_RESIDUAL_PLOTS_LABEL", "Wykresy reszt:"}, //$NON-NLS-1$
        {"IDK_OS_RESIDUAL_PLOTS_LABEL_KEY", 82},//$NON-NLS-1$
        {"ERR_OS_RESIDUAL_PLOTS_DEPENDENT_VAR_INFO_MESSAGE", "Wykresy reszt nie s\u0105 dost\u0119pne dla zmiennej zale\u017Cnej."}, //$NON-NLS-1$
    // strings for Optimal Regularization dialog
        { "IDS_OS_REG_TITLE", "Regresja dla danych jako\u015Bciowych: Regularyzacja" }, //$NON-NLS-1$
        { "IDS_OS_REG_METHOD_LABEL", "Metoda"}, //$NON-NLS-1$
        { "IDS_OS_REG_NONE_LABEL", "Brak" }, //$NON-NLS-1$
        { "IDK_OS_REG_NONE_LABEL_KEY", 65}, //$NON-NLS-1$
        { "IDS_OS_REG_RIDGE_REGRESSION", "Regresja grzbietowa"}, //$NON-NLS-1$
        { "IDK_OS_REG_RIDGE_REGRESSION_KEY", 82}, //$NON-NLS-1$
        { "IDS_OS_REG_MINIMUM", "Minimum:" }, //$NON-NLS-1$
        { "IDK_OS_REG_MINIMUM_KEY", 77}, //$NON-NLS-1$
        { "IDS_OS_REG_MAXIMUM", "Maksimum:"}, //$NON-NLS-1$
        { "IDK_OS_REG_MAXIMUM_KEY", 75}, //$NON-NLS-1$
        { "IDS_OS_REG_INCREMENT", "Przyrost:"}, //$NON-NLS-1$
        { "IDK_OS_REG_INCREMENT_KEY", 82}, //$NON-NLS-1$
        { "IDS_OS_REG_LASSO", "Lasso"}, //$NON-NLS-1$
        { "IDK_OS_REG_LASSO_KEY", 76}, //$NON-NLS-1$
        { "IDS_OS_REG_ELASTIC_NET", "Elastyczna sie\u0107"}, //$NON-NLS-1$
        { "IDK_OS_REG_ELASTIC_NET_KEY", 67}, //$NON-NLS-1$
        { "IDS_OS_REG_RIDGE_REGRESSION_COLON", "Regresja grzbietowa:"}, //$NON-NLS-1$
        { "IDK_OS_REG_RIDGE_REGRESSION_COLON_KEY", 82}, //$NON-NLS-1$
        { "IDS_OS_REG_LASSO_COLON", "Lasso:"}, //$NON-NLS-1$
        { "IDK_OS_REG_LASSO_COLON_KEY", 83}, //$NON-NLS-1$
        { "IDS_OS_REG_DISPLAY_REG_PLOTS", "Wy\u015Bwietl wykresy regularyzacji"}, //$NON-NLS-1$
        { "IDK_OS_REG_DISPLAY_REG_PLOTS_KEY", 90}, //$NON-NLS-1$
        { "IDS_OS_REG_ELASTIC_NET_PLOTS", "Wykresy sieci elastycznej"}, //$NON-NLS-1$
        { "IDS_OS_REG_PRODUCE_ALL", "Utw\u00F3rz wszystkie mo\u017Cliwe wykresy elastycznej sieci"}, //$NON-NLS-1$
        { "IDK_OS_REG_PRODUCE_ALL_KEY", 87}, //$NON-NLS-1$
        { "IDS_OS_REG_PRODUCE_SOME", "Wykresy sieci elastycznej dla kar regresji grzbietowej"}, //$NON-NLS-1$
        { "IDK_OS_REG_PRODUCE_SOME_KEY", 67}, //$NON-NLS-1$
        { "IDS_OS_REG_RANGE_OF_VALUES", "Zakres warto\u015Bci od"}, //$NON-NLS-1$
        { "IDK_OS_REG_RANGE_OF_VALUES_KEY", 79}, //$NON-NLS-1$
        { "IDS_OS_REG_FIRST", "Pierwsza:"}, //$NON-NLS-1$
        { "IDK_OS_REG_FIRST_KEY", 80}, //$NON-NLS-1$
        { "IDS_OS_REG_LAST", "Ostatnia:"}, //$NON-NLS-1$
        { "IDK_OS_REG_LAST_KEY", 83}, //$NON-NLS-1$
        { "IDS_OS_REG_SINGLE_VALUE", "Pojedyncza warto\u015B\u0107"}, //$NON-NLS-1$
        { "IDK_OS_REG_SINGLE_VALUE_KEY", 87}, //$NON-NLS-1$
        { "IDS_OS_REG_VALUE", "Warto\u015B\u0107:"}, //$NON-NLS-1$
        { "IDK_OS_REG_VALUE_KEY", 79}, //$NON-NLS-1$
        { "IDS_OS_REG_RIDGE_PENALTY", "Warto\u015Bci kar regresji grzbietowej"}, //$NON-NLS-1$
        { "IDS_OS_REG_LIST_OF_PENALTY_VALS", "Lista warto\u015Bci kar"}, //$NON-NLS-1$
        { "IDK_OS_REG_LIST_OF_PENALTY_VALS_KEY", 87}, //$NON-NLS-1$
        { "ERR_PENALTY_VALUE_OUT_OF_RANGE", "Warto\u015Bci musz\u0105 si\u0119 zawiera\u0107 w zbiorze warto\u015Bci zdefiniowanych przez minimum, maksimum i przyrost regresji kraw\u0119dziowej."}, //$NON-NLS-1$
        { "ERR_PENALTY_LIST_OUT_OF_RANGE", "Przynajmniej jedna z warto\u015Bci umieszczonych na Li\u015Bcie warto\u015Bci kar nie znajduje si\u0119 w zbiorze zdefiniowanym przez minimum, maksimum lub przyrost regresji kraw\u0119dziowej, okre\u015Blony w grupie Kary."}, //$NON-NLS-1$
        { "ERR_MIN_VALUE_OUT_OF_RANGE", "Warto\u015B\u0107 minimalna musi by\u0107 mniejsza lub r\u00F3wna maksimum."}, //$NON-NLS-1$
        { "ERR_NO_MIN_VALUE", "Wprowad\u017A warto\u015B\u0107 minimaln\u0105."}, //$NON-NLS-1$
        { "ERR_MAX_VALUE_OUT_OF_RANGE", "Warto\u015B\u0107 maksymalna musi by\u0107 wi\u0119ksza lub r\u00F3wna minimum."}, //$NON-NLS-1$ 
        { "ERR_NO_MAX_VALUE", "Wprowad\u017A warto\u015B\u0107 maksimum."}, //$NON-NLS-1$
        { "ERR_INCR_VALUE_OUT_OF_RANGE", "Przyrost nie mo\u017Ce by\u0107 mniejszy od 0."}, //$NON-NLS-1$
        { "ERR_NO_INCR_VALUE", "Wprowad\u017A warto\u015B\u0107 przyrostu."}, //$NON-NLS-1$
        { "ERR_NO_RIDGE_PENALTY_VALUES", "Wprowad\u017A przynajmniej jedn\u0105 warto\u015B\u0107 kary regresji kraw\u0119dziowej."}, //$NON-NLS-1$
    {"IDS_CORR_ANA_SOURCE_LIST_LABEL", " "}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_CORR_ANA_SOURCE_LIST_LABEL_KEY", 35}, //$NON-NLS-1$
    //Correspondence analysis
    {"IDS_CORRES_ANALYSIS", "Analiza korespondencji"}, //$NON-NLS-1$ //$NON-NLS-2$
    //define range button label and mnemonic value
    {"IDS_DEFINE_3DOT_ROW", "Definiuj zakres..."}, //$NON-NLS-1$ //$NON-NLS-2$

    {"IDK_DEFINE_3DOT_ROW_KEY", 68}, //$NON-NLS-1$
    //define range button label and mnemonic value
    {"IDS_DEFINE_3DOT_COL", "Definiuj zakres..."}, //$NON-NLS-1$ //$NON-NLS-2$

    {"IDK_DEFINE_3DOT_COL_KEY", 69}, //$NON-NLS-1$
    {"IDS_ROW", "Zmienna w wierszach:"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_ROW_KEY", 87}, //$NON-NLS-1$
    {"IDS_COL", "Zmienna w kolumnach:"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_COL_KEY", 75}, //$NON-NLS-1$
    //error message Invalid Dimension value
    {"ERR_INVALID_DIM_MSG", "Niepoprawna warto\u015B\u0107 wymiaru"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDS_CORRESPOND_ANALYSIS_SOURCE_LABEL", ""}, //$NON-NLS-1$
    {"IDK_CORRESPOND_ANALYSIS_SOURCE_LABEL_KEY", 35}, //$NON-NLS-1$
    {"IDS_MIN_VALUE_DOT", "Warto\u015B\u0107 minimalna:"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_MIN_VALUE_DOT_KEY", 77}, //$NON-NLS-1$
    {"IDS_MAX_VALUE_DOT", "Warto\u015B\u0107 maksymalna:"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_MAX_VALUE_DOT_KEY", 83}, //$NON-NLS-1$
    {"IDS_UPDATE", "Aktualizuj"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_UPDATE_KEY", 85}, //$NON-NLS-1$
    //None radio button for category restrictions
    {"IDS_NONE_CONS", "Brak"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_NONE_CONS_KEY", 66}, //$NON-NLS-1$
    //Equal radio button for category restrictions
    {"IDS_CATEGORY_EQ", "Kategorie musz\u0105 by\u0107 r\u00F3wne"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_CATEGORY_EQ_KEY", 75}, //$NON-NLS-1$
    //Passive radio button for category restrictions
    {"IDS_CATEGORY_SUPP", "Kategoria jest pasywna"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_CATEGORY_SUPP_KEY", 80}, //$NON-NLS-1$
    //define range dialog
    {"IDS_DEFINE_RANGE_ROW", "Analiza korespondencji: Definiuj zakres zmiennej wierszowej"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDS_CATEGORY_CONS", "Ograniczenia kategorii"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDS_CATEGORY_RANGE", "Zakres kategorii dla zmiennej wierszowej:"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"ERR_RANGE_EQUAL_MSG", "Warto\u015Bci w tych polach nie mog\u0105 by\u0107 r\u00F3wne"}, //$NON-NLS-1$ //$NON-NLS-2$
    //validation msg if text value entered outside range
    {"ERR_OUT_OF_RANGE_MSG", "Warto\u015B\u0107 w tek\u015Bcie wykracza poza zakres"}, //$NON-NLS-1$ //$NON-NLS-2$
    //validation msg if the range gives too many categories
    {"ERR_OUT_OF_LIMIT_MSG", "Zakres okre\u015Bla zbyt wiele kategorii. Warto\u015Bci\u0105 graniczn\u0105 jest 3000. Wi\u0119cej kategorii mo\u017Cna okre\u015Bli\u0107 za pomoc\u0105 komend."}, //$NON-NLS-1$ //$NON-NLS-2$
    //common error message for equal categories
    {"ERR_EQUAL_CONS_TWO", "Je\u017Celi okre\u015Blono r\u00F3wno\u015B\u0107 kategorii, to co najmniej dwie kategorie musz\u0105 by\u0107 okre\u015Blone jako wzajemnie sobie r\u00F3wne."}, //$NON-NLS-1$ //$NON-NLS-2$
    //common error message for equal categories
    {"ERR_EQUAL_CONS_ONE", "Je\u017Celi okre\u015Blono r\u00F3wno\u015B\u0107 kategorii, to co najmniej jedna kategoria powinna nie by\u0107 pasywna."}, //$NON-NLS-1$ //$NON-NLS-2$
    //common error message for unequal categories
    {"ERR_EQUAL_NOT_CONS_TWO", "Je\u017Celi nie okre\u015Blono r\u00F3wno\u015Bci kategorii, to co najmniej dwie kategorie powinny nie by\u0107 pasywne."}, //$NON-NLS-1$ //$NON-NLS-2$
    //delimiter symbols
    {"IDS_DOT_EQUAL", ":R\u00F3wne"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDS_DOT_SUPPLEMENTAL", ":Pasywna"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDS_COL_MIN_VALUE_DOT", "Warto\u015B\u0107 minimalna:"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_COL_MIN_VALUE_DOT_KEY", 77}, //$NON-NLS-1$
    {"IDS_COL_MAX_VALUE_DOT", "Warto\u015B\u0107 maksymalna:"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_COL_MAX_VALUE_DOT_KEY", 65}, //$NON-NLS-1$
    {"IDS_COL_UPDATE", "Aktualizuj"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_COL_UPDATE_KEY", 85}, //$NON-NLS-1$
    //None radio button for category restrictions
    {"IDS_COL_NONE_CONS", "Brak"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_COL_NONE_CONS_KEY", 65}, //$NON-NLS-1$
    //Equal radio button for category restrictions
    {"IDS_COL_CATEGORY_EQ", "Kategorie musz\u0105 by\u0107 r\u00F3wne"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_COL_CATEGORY_EQ_KEY", 83}, //$NON-NLS-1$
    //Passive radio button for category restrictions
    {"IDS_COL_CATEGORY_SUPP", "Kategoria jest pasywna"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_COL_CATEGORY_SUPP_KEY", 65}, //$NON-NLS-1$
    {"IDS_COL_CATEGORY_CONS", "Ograniczenia kategorii"}, //$NON-NLS-1$ //$NON-NLS-2$
    //define range dialog
    {"IDS_DEFINE_RANGE_COL", "Analiza korespondencji: Definiuj zakres zmiennej kolumnowej"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDS_COL_CATEGORY_RANGE", "Zakres kategorii dla zmiennej kolumnowej:"}, //$NON-NLS-1$ //$NON-NLS-2$
    //correspondence analysis statistics dialog
    {"IDS_CORR_STATS", "Analiza korespondencji: Statystyki"}, //$NON-NLS-1$ //$NON-NLS-2$
    //correspondence table
    {"IDS_CORR_TABLE", "Tabela korespondencji"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_CORR_TABLE_KEY", 67}, //$NON-NLS-1$
    //overview of row points
    {"IDS_ROW_POINTS", "Przegl\u0105d punkt\u00F3w wierszowych"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_ROW_POINTS_KEY", 82}, //$NON-NLS-1$
    //overview of column points
    {"IDS_COL_POINTS", "Przegl\u0105d punkt\u00F3w kolumnowych"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_COL_POINTS_KEY", 76}, //$NON-NLS-1$
    //row profiles
    {"IDS_ROW_PROFILE", "Profile wierszy"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_ROW_PROFILE_KEY", 79}, //$NON-NLS-1$
    //column profiles
    {"IDS_COL_PROFILE", "Profile kolumn"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_COL_PROFILE_KEY", 70}, //$NON-NLS-1$
    //permutations of the correspondence table
    {"IDS_PERMUTATIONS_CORR", "Permutacje tabeli korespondencji"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_PERMUTATIONS_CORR_KEY", 80}, //$NON-NLS-1$
    //label for max dimensions of per.
    {"IDS_MAX_DIMENSION_PER", "Maksymalna liczba wymiar\u00F3w dla permutacji:"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_MAX_DIMENSION_PER_KEY", 77}, //$NON-NLS-1$
    {"IDS_CONF_STATS", "Statystyki ufno\u015Bci"}, //$NON-NLS-1$ //$NON-NLS-2$
    //row points radio button
    {"IDS_STAT_ROW_POINTS", "Punkty wierszowe"}, //$NON-NLS-1$ //$NON-NLS-2$
    //row mnemonic value
    {"IDK_STAT_ROW_POINTS_KEY", 87}, //$NON-NLS-1$
    //col points radio button
    {"IDS_STAT_COL_POINTS", "Punkty kolumnowe"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_STAT_COL_POINTS_KEY", 85}, //$NON-NLS-1$
    //error msg Stat validation
    {"ERR_STAT_DIM_MSG", "Liczba wymiar\u00F3w, dla jakiej powinny by\u0107 utworzone tabele permutowane nie mo\u017Ce przekroczy\u0107 liczby wymiar\u00F3w w rozwi\u0105zaniu."}, //$NON-NLS-1$ //$NON-NLS-2$
    //model dialog
    {"IDS_CORR_MODEL", "Analiza korespondencji: Model"}, //$NON-NLS-1$ //$NON-NLS-2$
    //Dimensions of sol
    {"IDS_DIMENSIONS_SOL", "Wymiary w rozwi\u0105zaniu:"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_DIMENSIONS_SOL_KEY", 90}, //$NON-NLS-1$
    //distance measure
    {"IDS_DIS_MEASURE", "Miara odleg\u0142o\u015Bci"}, //$NON-NLS-1$ //$NON-NLS-2$
    //Chi square distance
    {"IDS_CHI_SQUARE", "Chi-kwadrat"}, //$NON-NLS-1$ //$NON-NLS-2$
    //Mnemonic value
    {"IDK_CHI_SQUARE_KEY", 72}, //$NON-NLS-1$
    //Euclidean distance
    {"IDS_ECLIDEAN_MODEL", "Euklidesowa"}, //$NON-NLS-1$
    //Mnemonic value
    {"IDK_ECLIDEAN_MODEL_KEY", 69}, //$NON-NLS-1$
    //Standardization method
    {"IDS_STAND_METHOD", "Metoda standaryzacji"}, //$NON-NLS-1$ //$NON-NLS-2$
    //Row and col removed
    {"IDS_RNC_REMOVED", "\u015Arednie wierszy i kolumn s\u0105 usuwane"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_RNC_REMOVED_KEY", 68}, //$NON-NLS-1$
    //Row removed
    {"IDS_ROW_REMOVED", "\u015Arednie wierszy s\u0105 usuwane"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_ROW_REMOVED_KEY", 87}, //$NON-NLS-1$
    //col removed
    {"IDS_COL_REMOVED", "\u015Arednie kolumn s\u0105 usuwane"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic key
    {"IDK_COL_REMOVED_KEY", 75}, //$NON-NLS-1$
    //row equalized
    {"IDS_ROW_EQUALIZED", "Sumy wierszy s\u0105 wyr\u00F3wnywane i \u015Brednie s\u0105 usuwane"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_ROW_EQUALIZED_KEY", 82}, //$NON-NLS-1$
    //col equalized
    {"IDS_COL_EQUALIZED", "Sumy kolumn s\u0105 wyr\u00F3wnywane i \u015Brednie s\u0105 usuwane"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_COL_EQUALIZED_KEY", 79}, //$NON-NLS-1$
    //Normalization method
    {"IDS_NORM_METHOD", "Metoda normalizacji"}, //$NON-NLS-1$ //$NON-NLS-2$
    //Symmetrical
    {"IDS_SYMMETRICAL", "Symetryczna"}, //$NON-NLS-1$//$NON-NLS-2$
    //mnemonic value
    {"IDK_SYMMETRICAL_KEY", 83}, //$NON-NLS-1$
    //row principal
    {"IDS_ROW_PRINCIPAL", "Wierszowa"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_ROW_PRINCIPAL_KEY", 90}, //$NON-NLS-1$
    //Custom
    {"IDS_CUSTOM", "U\u017Cytkownika"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_CUSTOM_KEY", 85}, //$NON-NLS-1$
    //Principal
    {"IDS_PRINCIPAL", "Kolumnowo-wierszowa"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_PRINCIPAL_KEY", 78}, //$NON-NLS-1$
    //col principal
    {"IDS_COL_PRINCIPAL", "Kolumnowa"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_COL_PRINCIPAL_KEY", 76}, //$NON-NLS-1$
    //error msg
    {"ERR_MODEL_WARNING_MESSAGE", "Ustawienia wykres\u00F3w wymiar\u00F3w dokonane w oknie Opcji zostan\u0105 zresetowane."}, //$NON-NLS-1$ //$NON-NLS-2$
    //plots dialog
    {"IDS_CORR_PLOT", "Analiza korespondencji: Wykresy"}, //$NON-NLS-1$ //$NON-NLS-2$
    //scatter plot
    {"IDS_SCATTERPLOTS", "Wykresy rozrzutu"}, //$NON-NLS-1$ //$NON-NLS-2$
    //Line plots
    {"IDS_LINE_PLOTS", "Wykresy liniowe"}, //$NON-NLS-1$ //$NON-NLS-2$
    //plot dimensions
    {"IDS_PLOT_DIMENSIONS", "Wykresy wymiar\u00F3w"}, //$NON-NLS-1$ //$NON-NLS-2$
    //idlength scatter plots
    {"IDS_ID_SCATTERPLOT", "Szeroko\u015B\u0107 etykiet warto\u015Bci na wykresach rozrzutu:"}, //$NON-NLS-1$ //$NON-NLS-2$
    // idlength for line plots
    {"IDS_ID_LINE_PLOTS", "Szeroko\u015B\u0107 etykiet warto\u015Bci na wykresach liniowych:"}, //$NON-NLS-1$ //$NON-NLS-2$
    //biplot
    {"IDS_BIPLOT", "\u0141\u0105cznie"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_BIPLOT_KEY", 90}, //$NON-NLS-1$
    //row points
    {"IDS_ROW_PTS", "Punkty wierszowe"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_ROW_PTS_KEY", 79}, //$NON-NLS-1$
    //col points
    {"IDS_COL_PTS", "Punkty kolumnowe"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_COL_PTS_KEY", 77}, //$NON-NLS-1$
    //transformed row categories
    {"IDS_TRANS_ROW_CATEG", "Przekszta\u0142cone kategorie zmiennej wierszowej"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic value
    {"IDK_TRANS_ROW_CATEG_KEY", 84}, //$NON-NLS-1$
    //transformed col
    {"IDS_TRANS_COL_CATEG", "Przekszta\u0142cone kategorie zmiennej kolumnowej"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_TRANS_COL_CATEG_KEY", 65}, //$NON-NLS-1$
    //display all dim in sol
    {"IDS_DISPLAY_ALL", "Poka\u017C wszystkie wymiary w rozwi\u0105zaniu"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_DISPLAY_ALL_KEY", 83}, //$NON-NLS-1$
    //restrict
    {"IDS_RESTRICT_DIM", "Ogranicz liczb\u0119 przedstawianych wymiar\u00F3w"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_RESTRICT_DIM_KEY", 82}, //$NON-NLS-1$
    //lowest dimensions
    {"IDS_LOWEST_DIM", "Minimum wymiar\u00F3w:"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_LOWEST_DIM_KEY", 73}, //$NON-NLS-1$
    //highest dimensions
    {"IDS_HIGHEST_DIM", "Maksimum wymiar\u00F3w:"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_HIGHEST_DIM_KEY", 83}, //$NON-NLS-1$
    //Optimal Scaling dialog
    {"IDS_OPTIMAL_SCALING_TITLE", "Skalowanie optymalne"}, //$NON-NLS-1$ //$NON-NLS-2$
    //Define
    {"IDS_DROS_DEFINE_BUTTON", "Definiuj"}, //$NON-NLS-1$ //$NON-NLS-2$
    //Optimal Scaling Level
    {"IDS_DROS_OPT_SCALING_LEVEL", "Poziom skalowania optymalnego"}, //$NON-NLS-1$ //$NON-NLS-2$
    // Number of sets of variables
    {"IDS_DORS_NUMBER_SETS_VARS", "Liczba zestaw\u00F3w zmiennych"}, //$NON-NLS-1$ //$NON-NLS-2$
    //Analysis
    {"IDS_DORS_SELECTED_ANALYSIS", "Wybrana analiza"}, //$NON-NLS-1$ //$NON-NLS-2$
    //All variables are multiple nominal
    {"IDS_DROS_ALL_VARS_MULTI_NOMINAL", "Wszystkie zmienne s\u0105 nominalne wielokrotne"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_DROS_ALL_VARS_MULTI_NOMINAL_KEY", 65}, //$NON-NLS-1$
    //Some variables are not multiple nominal
    {"IDS_DROS_SOME_VARS_NOT_MUTLI_NOMINAL", "Niekt\u00F3re zmienne nie s\u0105 nominalne wielokrotne"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_DROS_SOME_VARS_NOT_MUTLI_NOMINAL_KEY", 83}, //$NON-NLS-1$
    //One set
    {"IDS_DROS_ONE_SET", "Jeden zestaw"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_DROS_ONE_SET_KEY", 69}, //$NON-NLS-1$
    //Multiple Sets
    {"IDS_DROS_MULTIPLE_SETS", "Wiele zestaw\u00F3w"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_DROS_MULTIPLE_SETS_KEY", 90}, //$NON-NLS-1$
    //multiple correspondence analysis
    {"IDS_DROS_MUTLIPLE_CORRES_ANA", "Wielowymiarowa analiza korespondencji (MCA)"}, //$NON-NLS-1$//$NON-NLS-2$
    //cat PCA
    {"IDS_DROS_CAT_PRIN_COMPS", "Analiza g\u0142\u00F3wnych sk\u0142adowych dla danych jako\u015Bciowych (CATPCA)"}, //$NON-NLS-1$//$NON-NLS-2$
    //OVERALS
    {"IDS_DROS_NONLIN_CAN_CAT", "Nieliniowa analiza korelacji kanonicznych (OVERALS)"}, //$NON-NLS-1$ //$NON-NLS-2$
    /*** error ***/
    {"ERR_DROS_TOO_MANY_VARS_MSG", "Okre\u015Blono zbyt wiele zmiennych pasywnych. Maksymalna liczba zmiennych pasywnych jest liczb\u0105 zmiennych analizy minus dwa."}, //$NON-NLS-1$ //$NON-NLS-2$
    //OVERALS analysis property sheet
    {"IDS_OVERALS_TITLE", "Nieliniowa analiza korelacji kanonicznych (OVERALS)"},//$NON-NLS-1$ //$NON-NLS-2$
    // Set %1$d of %2$d (title of Set panels in OVERALS dialog)
    {"IDS_OVERALS_SET_PANEL_TITLE", "Zestaw %1$d z %2$d"}, //$NON-NLS-1$ //$NON-NLS-2$
    //Label object scores
    {"IDS_OVERALS_LABEL_OBJECT_SCORES_PLOT_BY", "Opis warto\u015Bci obiekt\u00F3w na wykresach:"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_LABEL_OBJECT_SCORES_PLOT_BY_KEY", 83}, //$NON-NLS-1$
    //Dimensions in solution:
    {"IDS_OVERALS_DIMENSIONS_IN_SOL_COLON", "Wymiary w rozwi\u0105zaniu:"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_DIMENSIONS_IN_SOL_COLON_KEY", 77}, //$NON-NLS-1$
    //Options...
    {"IDS_OVERALS_OPTIONS", "Opcje..."}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_OPTIONS_KEY", 79}, //$NON-NLS-1$
    //define range
    {"IDS_OVERALS_DEFINE_RANGE_3DOT", "Definiuj zakres..."}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_DEFINE_RANGE_3DOT_KEY", 90}, //$NON-NLS-1$
    //define
    {"IDS_OVERALS_DEFINE_RANGE_AND_SCALE_3DOT", "Definiuj zakres i typ skali..."}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_DEFINE_RANGE_AND_SCALE_3DOT_KEY", 68}, //$NON-NLS-1$
    //Previous
    {"IDS_OVERALS_PREVIOUS", "Poprzedni"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_PREVIOUS_KEY", 90}, //$NON-NLS-1$
    {"IDS_OVERALS_NEXT", "Nast\u0119pny"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_NEXT_KEY", 78}, //$NON-NLS-1$
    // Variables:
    {"IDS_OVERALS_VARIABLES_COLON", "Zmienne:"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_VARIABLES_COLON_KEY", 69}, //$NON-NLS-1$
    //overals define scale
    {"IDS_OVERALS_DEFINE_RANGE_AND_SCALE_TITLE", "OVERALS: Zdefiniuj zakres i skal\u0119"},//$NON-NLS-1$ //$NON-NLS-2$
    //overals range dialog
    {"IDS_OVERALS_DEFINE_RANGE_TITLE", "OVERALS: Zdefiniuj zakres"}, //$NON-NLS-1$ //$NON-NLS-2$
    //Minimum
    {"IDS_OVERALS_DEF_RANGE_MINIMUM", "Minimum: "}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_DEF_RANGE_MINIMUM_KEY", 73},//$NON-NLS-1$
    //maximum
    {"IDS_OVERALS_DEF_RANGE_MAXIMUM", "Maksimum:"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_DEF_RANGE_MAXIMUM_KEY", 65},
    //measurement
    {"IDS_OVERALS_DEF_RANGE_MEAS_TITLE", "Skala pomiarowa"}, //$NON-NLS-1$ //$NON-NLS-2$
    //ordinal
    {"IDS_OVERALS_DEF_RANGE_ORDINAL", "Porz\u0105dkowa"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_DEF_RANGE_ORDINAL_KEY", 79}, //$NON-NLS-1$
    //snominal
    {"IDS_OVERALS_DEF_RANGE_SNOMINAL", "Nominalna Pojedyncza"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_DEF_RANGE_SNOMINAL_KEY", 67}, //$NON-NLS-1$//$NON-NLS-2$
    //mnominal
    {"IDS_OVERALS_DEF_RANGE_MNOMINAL", "Nominalna wielokrotna"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_DEF_RANGE_MNOMINAL_KEY", 78},
    //q numeric
    {"IDS_OVERALS_DEF_RANGE_NUMERIC", "Ilo\u015Bciowa Dyskretna"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_DEF_RANGE_NUMERIC_KEY", 68}, //$NON-NLS-1$
    //ordinal
    {"IDS_OVERALS_DEF_RANGE_ORDINAL_REP", "Porz\u0105dkowa"}, //$NON-NLS-1$ //$NON-NLS-2$
    //snominal
    {"IDS_OVERALS_DEF_RANGE_SNOMINAL_REP", "P. Nominalna"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnominal
    {"IDS_OVERALS_DEF_RANGE_MNOMINAL_REP", "W. Nominalna"}, //$NON-NLS-1$ //$NON-NLS-2$
    //numeric
    {"IDS_OVERALS_DEF_RANGE_NUMERIC_REP", "Numeryczna"}, //$NON-NLS-1$ //$NON-NLS-2$
    //error msg
    {"ERR_OVERALS_MAX_FIVE_VARS_MSG", "Lista docelowa dopuszcza wy\u0142\u0105cznie %1$d zmiennych, a obecnie zawiera ich %2$d. Czy do\u0142\u0105czy\u0107 pierwsze %3$d z %4$d wybranych zmiennych?"}, //$NON-NLS-1$//$NON-NLS-2$
    /*** overals nonlinear option dialog ***/
    {"IDS_OVERALS_OPT_NONLINEAR_OPTION_TITLE", "OVERALS: Opcje"}, //$NON-NLS-1$
    //Display
    {"IDS_OVERALS_OPT_DISPLAY", "Poka\u017C"}, //$NON-NLS-1$//$NON-NLS-2$
    //freq
    {"IDS_OVERALS_OPT_FREQ", "Cz\u0119sto\u015Bci"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_OPT_FREQ_KEY", 83}, //$NON-NLS-1$
    //Single multiple
    {"IDS_OVERALS_OPT_SING_MULT", "Dopasowanie"}, //$NON-NLS-1$ //$NON-NLS-2$
    //mnemonic
    {"IDK_OVERALS_OPT_SING_MULT_KEY", 68}, //$NON-NLS-1$
    // Centroids
    {"IDS_OVERALS_OPT_CENTROID", "\u015Arodki ci\u0119\u017Cko\u015Bci"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_OPT_CENTROID_KEY", 67},
    //Category quantifications
    {"IDS_OVERALS_OPT_CATEGORY_QUANT", "Kwantyfikacje kategorii"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_OPT_CATEGORY_QUANT_KEY", 75},
    //Iteration history
    {"IDS_OVERALS_OPT_ITER_HISTORY", "Przebieg iteracji"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_OPT_ITER_HISTORY_KEY", 73},
    //object scores
    {"IDS_OVERALS_OPT_OBJ_SCORE", "Oceny obiekt\u00F3w"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_OPT_OBJ_SCORE_KEY", 79},
    {"IDS_OVERALS_OPT_WEIGHT_COMPLOAD", "Wagi i \u0142adunki sk\u0142adowych"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_OPT_WEIGHT_COMPLOAD_KEY", 87},
    //plots
    {"IDS_OVERALS_OPT_PLOT", "Wykresy"}, //$NON-NLS-1$
    //category coordinates
    {"IDS_OVERALS_OPT_CATEG_COORD", "Wsp\u00F3\u0142rz\u0119dne kategorii"}, //$NON-NLS-1$
    {"IDK_OVERALS_OPT_CATEG_COORD_KEY", 83},
    //centroids
    {"IDS_OVERALS_OPT_CATEG_CENTROID", "\u015Arodki ci\u0119\u017Cko\u015Bci kategorii"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_OPT_CATEG_CENTROID_KEY", 68},
    //Object score
    {"IDS_OVERALS_OPT_PLOT_OBJ_SCORE", "Oceny obiekt\u00F3w"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_OPT_PLOT_OBJ_SCORE_KEY", 66},
    //Transformation
    {"IDS_OVERALS_OPT_TRANS", "Transformacje"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_OPT_TRANS_KEY", 82},
    //component loadings
    {"IDS_OVERALS_OPT_COMPLOAD", "\u0141adunki sk\u0142adowych"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_OPT_COMPLOAD_KEY", 68}, //$NON-NLS-1$
    //save
    {"IDS_OVERALS_OPT_SAVE_OBJSCORE", "Zapisz oceny obiekt\u00F3w"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_OPT_SAVE_OBJSCORE_KEY", 67},
    //random configuration
    {"IDS_OVERALS_OPT_USE_RANDCONF", "U\u017Cyj losowej konfiguracji pocz\u0105tkowej"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_OPT_USE_RANDCONF_KEY", 85},
    //criteria
    {"IDS_OVERALS_OPT_CRITERIA", "Kryteria"}, //$NON-NLS-1$
    //MAX_ITERATION
    {"IDS_OVERALS_OPT_MAX_ITER", "Maksymalna liczba iteracji:"}, //$NON-NLS-1$
    //mnemonic
    {"IDK_OVERALS_OPT_MAX_ITER_KEY", 77},
    {"IDS_OVERALS_OPT_CONV", "Zbie\u017Cno\u015B\u0107:"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_OVERALS_OPT_CONV_KEY", 78},
    /*** CATPCA analysis dialog ***/
    {"IDS_CATPCA_TITLE", "Analiza g\u0142\u00F3wnych sk\u0142adowych dla danych jako\u015Bciowych (CATPCA)"}, //$NON-NLS-1$
    /*** Analysis page ***/
    // analysis variables list display name
    {"IDS_CATPCA_ANALYSIS_VARIABLES_COLON", "Zmienne analizowane:"}, //$NON-NLS-1$ //$NON-NLS-2$
    // mnemonic for SELECTED_VARIABLES_TEXT
    {"IDK_CATPCA_ANALYSIS_VARIABLES_COLON_KEY", 65},
    // Supplementary variables list display name
    {"IDS_CATPCA_SUPPLEMENTARY_VARIABLES_COLON", "Zmienne pasywne:"}, //$NON-NLS-1$ //$NON-NLS-2$
    // mnemonic for SUPPLEMENTARY_VARIABLES_TEXT
    {"IDK_CATPCA_SUPPLEMENTARY_VARIABLES_COLON_KEY", 80},
    // Labeling variables list display name
    {"IDS_CATPCA_LABELING_VARIABLES_COLON", "Zmienne etykietuj\u0105ce:"}, //$NON-NLS-1$
    // mnemonic for LABELING_VARIABLES_TEXT
    {"IDK_CATPCA_LABELING_VARIABLES_COLON_KEY", 69},
    // Dimensions in solution
    {"IDS_CATPCA_DIMENSIONS_IN_SOLUTION_COLON", "Wymiary w rozwi\u0105zaniu:"}, //$NON-NLS-1$
    // mnemonic for DIMENSIONS_IN_SOLUTION
    {"IDK_CATPCA_DIMENSIONS_IN_SOLUTION_COLON_KEY", 78},
    // Define scale and weight
    {"IDS_CATPCA_DEFINE_SCALE_AND_WEIGHT_3DOT", "Definiuj skal\u0119 i wag\u0119..."}, //$NON-NLS-1$
    // mnemonic for DEFINE_SCALE_AND_WEIGHT
    {"IDK_CATPCA_DEFINE_SCALE_AND_WEIGHT_3DOT_KEY", 87},
    // Define scale
    {"IDS_CATPCA_DEFINE_SCALE_3DOT", "Definiuj skal\u0119..."}, //$NON-NLS-1$
    // mnemonic for DEFINE_SCALE
    {"IDK_CATPCA_DEFINE_SCALE_3DOT_KEY", 68},
    /*** Main page ***/
    // Plots
    {"IDS_CATPCA_PLOTS_TITLE", "Wykresy"}, //$NON-NLS-1$
    // Discretize
    {"IDS_CATPCA_DISCRETIZE_3DOT", "Dyskretyzacja..."}, //$NON-NLS-1$
    // mnemonic for CATPCA_DISCRETIZE
    {"IDK_CATPCA_DISCRETIZE_3DOT_KEY", 67},
    // Missings...
    {"IDS_CATPCA_MISSING_3DOT", "Braki danych..."}, //$NON-NLS-1$
    // mnemonic for CATPCA_MISSING
    {"IDK_CATPCA_MISSING_3DOT_KEY", 65},
    // Options...
    {"IDS_CATPCA_OPTIONS_3DOT", "Opcje..."}, //$NON-NLS-1$
    // mnemonic for CATPCA_OPTIONS
    {"IDK_CATPCA_OPTIONS_3DOT_KEY", 67},
    // Output...
    {"IDS_CATPCA_OUTPUT_3DOT", "Wyniki..."}, //$NON-NLS-1$
    // mnemonic for CATPCA_OUTPUT
    {"IDK_CATPCA_OUTPUT_3DOT_KEY", 78},
    // Save...
    {"IDS_CATPCA_SAVE_3DOT", "Zapisz..."}, //$NON-NLS-1$
    // mnemonic for CATPCA_SAVE
    {"IDK_CATPCA_SAVE_3DOT_KEY", 90},
    // Bootstrap
    {"IDS_CATPCA_BOOTSTRAP", "Bootstrap..."}, //$NON-NLS-1$
    // mnemonic for CATPCA_BOOTSTRAP
    {"IDK_CATPCA_BOOTSTRAP_KEY", 66},
    // Object
    {"IDS_CATPCA_OBJECT_3DOT", "Obiekt..."}, //$NON-NLS-1$
    // mnemonic for CATPCA_OBJECT
    {"IDK_CATPCA_OBJECT_3DOT_KEY", 66},
    // Category
    {"IDS_CATPCA_CATEGORY_3DOT", "Kategorie..."}, //$NON-NLS-1$
    // mnemonic for CATPCA_CATEGORY
    {"IDK_CATPCA_CATEGORY_3DOT_KEY", 71},
    // Loading
    {"IDS_CATPCA_LOADING_3DOT", "\u0141adunki..."}, //$NON-NLS-1$
    // mnemonic for CATPCA_LOADING
    {"IDK_CATPCA_LOADING_3DOT_KEY", 75},
    // error message
    {"ERR_CATPCA_DIMENSIONS_OUT_OF_RANGE", "Liczba wymiar\u00F3w okre\u015Blonych do zapisu lub przedstawienia na wykresie nie mo\u017Ce przekracza\u0107 liczby wymiar\u00F3w analizy."}, //$NON-NLS-1$
    /*** Scale and Weight dialog ***/
    // Define Scale and Weight
    {"IDS_CATPCA_DEFINE_SCALE_AND_WEIGHT_TITLE", "CATPCA: Definiuj skal\u0119 i wag\u0119"}, //$NON-NLS-1$
    // Define Scale
    {"IDS_CATPCA_DEFINE_SCALE_TITLE", "CATPCA: Definiuj skal\u0119"}, //$NON-NLS-1$
    // OPTIMAL_SCALING_LEVEL_SPLINE_ORDINAL
    {"IDS_CATPCA_SCALING_LEVEL_SPLINE_ORDINAL", "Porz\u0105dkowy Sklejana"}, //$NON-NLS-1$
    // mnemonic for the OPTIMAL_SCALING_LEVEL_SPLINE_ORDINAL
    {"IDK_CATPCA_SCALING_LEVEL_SPLINE_ORDINAL_KEY", 83},
    // OPTIMAL_SCALING_LEVEL_SPLINE_NOMINAL
    {"IDS_CATPCA_SCALING_LEVEL_SPLINE_NOMINAL", "Nominalny Sklejana"}, //$NON-NLS-1$
    // mnemonic for the OPTIMAL_SCALING_LEVEL_SPLINE_NOMINAL
    {"IDK_CATPCA_SCALING_LEVEL_SPLINE_NOMINAL_KEY", 78},
    // OPTIMAL_SCALING_LEVEL_MULTIPLE_NOMINAL
    {"IDS_CATPCA_SCALING_LEVEL_MULTIPLE_NOMINAL", "Nominalny Wielokrotne"}, //$NON-NLS-1$
    // mnemonic for the OPTIMAL_SCALING_LEVEL_MULTIPLE_NOMINAL
    {"IDK_CATPCA_SCALING_LEVEL_MULTIPLE_NOMINAL_KEY", 77},
    // OPTIMAL_SCALING_LEVEL_ORDINAL
    {"IDS_CATPCA_SCALING_LEVEL_ORDINAL", "Porz\u0105dkowy"}, //$NON-NLS-1$
    // mnemonic for the OPTIMAL_SCALING_LEVEL_ORDINAL
    {"IDK_CATPCA_SCALING_LEVEL_ORDINAL_KEY", 79},
    // OPTIMAL_SCALING_LEVEL_NOMINAL
    {"IDS_CATPCA_SCALING_LEVEL_NOMINAL", "Nominalny"}, //$NON-NLS-1$
    // mnemonic for the OPTIMAL_SCALING_LEVEL_NOMINAL
    {"IDK_CATPCA_SCALING_LEVEL_NOMINAL_KEY", 78},
    // OPTIMAL_SCALING_LEVEL_NUMERIC
    {"IDS_CATPCA_SCALING_LEVEL_NUMERIC", "Ilo\u015Bciowy"}, //$NON-NLS-1$
    // OPTIMAL_SCALING_LEVEL_NUMERICAL
    {"IDS_CATPCA_SCALING_LEVEL_NUMERICAL", "Ilo\u015Bciowy"}, //$NON-NLS-1$
    // mnemonic for the OPTIMAL_SCALING_LEVEL_NUMERIC
    {"IDK_CATPCA_SCALING_LEVEL_NUMERIC_KEY", 73},
    // group display name
    {"IDS_CATPCA_SCALING_LEVEL_TITLE", "Poziom skalowania optymalnego"}, //$NON-NLS-1$
    // display name for the Spline group
    {"IDS_CATPCA_SPLINE_TITLE", "Krzywa sklejana"}, //$NON-NLS-1$
    // SPLINE_DEGREE
    {"IDS_CATPCA_SPLINE_DEGREE", "Stopie\u0144:"}, //$NON-NLS-1$
    // mnemonic for the SPLINE_DEGREE
    {"IDK_CATPCA_SPLINE_DEGREE_KEY", 83},
    // SPLINE_INTERIOR_KNOTS
    {"IDS_CATPCA_SPLINE_INTERIOR_KNOTS", "Wewn\u0119trzne w\u0119z\u0142y:"}, //$NON-NLS-1$
    // mnemonic for the IDK_SPLINE_INTERIOR_KNOTS
    {"IDK_CATPCA_SPLINE_INTERIOR_KNOTS_KEY", 69},
    // display name for the weight
    {"IDS_CATPCA_VARIABLE_WEIGHT", "Waga zmiennej:"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATPCA_VARIABLE_WEIGHT_KEY", 90},
    // mnemonic for Continue button
    {"IDK_CATPCA_CONTINUE_KEY", 78},
    /*** Discretize dialog ***/
    {"IDS_CATPCA_DISCRETIZATION_TITLE", "CATPCA: Dyskretyzacja"}, //$NON-NLS-1$
    // "Method" names 
    {"IDS_CATPCA_METHOD_UNSPECIFIED", "Nieokre\u015Blona"}, //$NON-NLS-1$
    {"IDS_CATPCA_METHOD_GROUPING", "Grupowanie"}, //$NON-NLS-1$
    {"IDS_CATPCA_METHOD_RANKING", "Rangowanie"}, //$NON-NLS-1$
    {"IDS_CATPCA_METHOD_MULTIPLYING", "Mno\u017Cenie"}, //$NON-NLS-1$
    // "Distribution" names
    {"IDS_CATPCA_DISTRIBUTION_NORMAL", "Normalny"}, //$NON-NLS-1$
    // mnemonic key
    {"IDK_CATPCA_DISTRIBUTION_NORMAL_KEY", 78},
    {"IDS_CATPCA_DISTRIBUTION_UNIFORM", "Jednostajny"}, //$NON-NLS-1$
    // mnemonic key
    {"IDK_CATPCA_DISTRIBUTION_UNIFORM_KEY", 74},

    // METHOD_COLON
    {"IDS_CATPCA_DISC_METHOD_COLON", "Metoda:"}, //$NON-NLS-1$
    // mnemonic for the IDS_DISC_METHOD_COLON
    {"IDK_CATPCA_DISC_METHOD_COLON_KEY", 84},
    // VARIABLES_COLON
    {"IDS_CATPCA_DISC_VARIABLES_COLON", "Zmienne:"}, //$NON-NLS-1$
    // mnemonic for the IDS_DISC_VARIABLES_COLON
    {"IDK_CATPCA_DISC_VARIABLES_COLON_KEY", 78},
    // group display name
    {"IDS_CATPCA_DISC_GROUPING_TITLE", "Grupowanie"}, //$NON-NLS-1$
    // DISTRIBUTION_COLON
    {"IDS_CATPCA_DISC_DISTRIBUTION_COLON", "Rozk\u0142ad:"}, //$NON-NLS-1$
    // NUMBER_OF_CATEGORIES
    {"IDS_CATPCA_DISC_NUMBER_OF_CAT", "Liczba kategorii:"}, //$NON-NLS-1$
    // mnemonic for the IDS_DISC_NUMBER_OF_CAT
    {"IDK_CATPCA_DISC_NUMBER_OF_CAT_KEY", 69},
    // group display name
    {"IDS_CATPCA_DISC_EQUAL_INERVALS_COLON", "R\u00F3wne przedzia\u0142y:"}, //$NON-NLS-1$
    // mnemonic for the IDS_DISC_EQUAL_INERVALS_COLON
    {"IDK_CATPCA_DISC_EQUAL_INERVALS_COLON_KEY", 82},
    // group display name
    {"IDS_CATPCA_DISC_CHANGE", "Zmie\u0144"}, //$NON-NLS-1$
    // mnemonic for the IDS_DISC_CHANGE
    {"IDK_CATPCA_DISC_CHANGE_KEY", 77},
    // mnemonic key
    {"IDK_CATPCA_DISC_CONTINUE_KEY", 90}, //$NON-NLS-1$
    /*** Missing dialog ***/
    {"IDS_CATPCA_MISSING_VALUES_TITLE", "CATPCA: Braki danych"}, //$NON-NLS-1$
    // MISSING_VALUES_STRATEGY
    {"IDS_CATPCA_MV_STRATEGY_TITLE", "Traktowanie brak\u00F3w danych"}, //$NON-NLS-1$
    // ANALYSIS_VARIABLES_COLON
    {"IDS_CATPCA_MV_ANALYSIS_VARIABLES_COLON", "Zmienne analizowane:"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATPCA_MV_ANALYSIS_VARIABLES_COLON_KEY", 65},
    // SUPPLEMENTARY_VARIABLES_COLON
    {"IDS_CATPCA_MV_SUPPLE_VARIABLES_COLON", "Zmienne pasywne:"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATPCA_MV_SUPPLE_VARIABLES_COLON_KEY", 78},
    // group display name
    {"IDS_CATPCA_MV_STRATEGY", "Strategia"}, //$NON-NLS-1$
    // display name for the Exclude option
    {"IDS_CATPCA_MV_EXCLUDE_VALS", "Wyklucz braki danych; dla korelacji imputacja po kwantyfikacji."}, //$NON-NLS-1$
    // mnemonic for the EXCLUDE_VALUES
    {"IDK_CATPCA_MV_EXCLUDE_VALS_KEY", 69},
    // display name for the Impute option
    {"IDS_CATPCA_MV_IMPUTE_VALS", "Uwzgl\u0119dnij braki danych."}, //$NON-NLS-1$
    // mnemonic for the IMPUTE_VALUES
    {"IDK_CATPCA_MV_IMPUTE_VALS_KEY", 72},
    // display name for the Exclude option
    {"IDS_CATPCA_MV_EXCLUDE_OBJS", "Wyklucz obiekty z brakami danych w tej zmiennej."}, //$NON-NLS-1$
    // mnemonic for the EXCLUDE_OBJECTS
    {"IDK_CATPCA_MV_EXCLUDE_OBJS_KEY", 66},
    // display name for the Mode name
    {"IDS_CATPCA_MV_EXCLUDE_MODE", "Dominanta"}, //$NON-NLS-1$
    // mnemonic for the EXCLUDE_MODE
    {"IDK_CATPCA_MV_EXCLUDE_MODE_KEY", 68},
    // display name for the Add_extra_category name
    {"IDS_CATPCA_MV_EXCLUDE_EXTRA_CAT", "Dodatkowa kategoria"}, //$NON-NLS-1$
    // mnemonic for the EXCLUDE_EXTRA_CATEGORY
    {"IDK_CATPCA_MV_EXCLUDE_EXTRA_CAT_KEY", 79},
    // display name for the Random_category name
    {"IDS_CATPCA_MV_EXCLUDE_RANDOM_CAT", "Losowa kategoria"}, //$NON-NLS-1$
    // mnemonic for the EXCLUDE_RANDOM_CATEGORY
    {"IDK_CATPCA_MV_EXCLUDE_RANDOM_CAT_KEY", 76},
    // display name for the Mode name
    {"IDS_CATPCA_MV_IMPUTE_MODE", "Dominanta"}, //$NON-NLS-1$
    // mnemonic for the IMPUTE_MODE
    {"IDK_CATPCA_MV_IMPUTE_MODE_KEY", 73},
    // display name for the Add_extra_category name
    {"IDS_CATPCA_MV_IMPUTE_EXTRA_CAT", "Dodatkowa kategoria"}, //$NON-NLS-1$
    // mnemonic for the IMPUTE_EXTRA_CATEGORY
    {"IDK_CATPCA_MV_IMPUTE_EXTRA_CAT_KEY", 71},
    // display name for the Random_category name
    {"IDS_CATPCA_MV_IMPUTE_RANDOM_CAT", "Losowa kategoria"}, //$NON-NLS-1$
    // mnemonic for the IMPUTE_RANDOM_CATEGORY
    {"IDK_CATPCA_MV_IMPUTE_RANDOM_CAT_KEY", 84},
    // group display name
    {"IDS_CATPCA_MV_CHANGE", "Zmie\u0144"}, //$NON-NLS-1$
    // mnemonic for the IDS_MV_CHANGE
    {"IDK_CATPCA_MV_CHANGE_KEY", 77},
    {"IDS_CATPCA_MV_EXCLUDE_MISING", "Wykluczanie warto\u015Bci"}, //$NON-NLS-1$
    {"IDS_CATPCA_MV_IMPUTE_MISING", "zast\u0119powanie"}, //$NON-NLS-1$
    {"IDS_CATPCA_MV_EXCLUDE_OBJECTS", "Wykluczanie obiekt\u00F3w"}, //$NON-NLS-1$
    // DISCRETIZE_MODE
    {"IDS_CATPCA_MV_MODE", "dominanta"}, //$NON-NLS-1$
    // EXTRA_CATEGORY
    {"IDS_CATPCA_MV_EXTRA_CAT", "dodatkowa kategoria"}, //$NON-NLS-1$
    // RANDOM_CATEGORY
    {"IDS_CATPCA_MV_RANDOM_CAT", "losowa kategoria"}, //$NON-NLS-1$
    // default mnemonic key
    {"IDK_CATPCA_MV_CONTINUE_KEY", 82},
    /*** Options dialog ***/
    // Options...
    {"IDS_CATPCA_OPTS_TITLE", "CATPCA: Opcje"}, //$NON-NLS-1$
    // group names
    {"IDS_CATPCA_OPTS_SUPPLEMENTARY_OBJECTS", "Obiekty pasywne"}, //$NON-NLS-1$
    {"IDS_CATPCA_OPTS_SUPPLE_OBJ_RANGE_OF_CASES", "Zakres obserwacji"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_SUPPLE_OBJ_RANGE_OF_CASES_KEY", 69},
    {"IDS_CATPCA_OPTS_SUPPLE_OBJ_SINGLE_CASE", "Pojedyncza obserwacja:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_SUPPLE_OBJ_SINGLE_CASE_KEY", 69},
    {"IDS_CATPCA_OPTS_SUPPLE_OBJ_RANGE_FIRST", "Pierwsza:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_SUPPLE_OBJ_RANGE_FIRST_KEY", 87},
    {"IDS_CATPCA_OPTS_SUPPLE_OBJ_RANGE_LAST", "Ostatnia:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_SUPPLE_OBJ_RANGE_LAST_KEY", 83},
    {"IDK_CATPCA_OPTS_SUPPLE_OBJ_ACR_ADD_KEY", 65},
    {"IDK_CATPCA_OPTS_SUPPLE_OBJ_ACR_CHANGE_KEY", 77},
    {"IDK_CATPCA_OPTS_SUPPLE_OBJ_ACR_REMOVE_KEY", 69},
    // Plot dimensions
    {"IDS_CATPCA_OPTS_PLOT_DIM_TITLE", "Wykresy wymiar\u00F3w"}, //$NON-NLS-1$
    {"IDS_CATPCA_OPTS_PLOT_DIM_DISP_ALL_DIMS_IN_THE_SOL", "Poka\u017C wszystkie wymiary w rozwi\u0105zaniu"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_PLOT_DIM_DISP_ALL_DIMS_IN_THE_SOL_KEY", 80},
    {"IDS_CATPCA_OPTS_PLOT_DIM_RESTRICT_NUM_OF_DIM", "Ogranicz liczb\u0119 przedstawianych wymiar\u00F3w"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_PLOT_DIM_RESTRICT_NUM_OF_DIM_KEY", 66},
    {"IDS_CATPCA_OPTS_PLOT_DIM_LOWEST_DIM", "Minimum wymiar\u00F3w:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_PLOT_DIM_LOWEST_DIM_KEY", 78},
    {"IDS_CATPCA_OPTS_PLOT_DIM_HIGHEST_DIM", "Maksimum wymiar\u00F3w:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_PLOT_DIM_HIGHEST_DIM_KEY", 83},
    // Rotation
    {"IDS_CATPCA_OPTS_ROTATION_TITLE", "Rotacja"}, //$NON-NLS-1$
    {"IDS_CATPCA_OPTS_ROTATION_NONE", "Brak"}, //$NON-NLS-1$
    {"IDS_CATPCA_OPTS_ROTATION_VARIMAX", "Varimax"}, //$NON-NLS-1$
    {"IDS_CATPCA_OPTS_ROTATION_OBLIMIN", "Oblimin"}, //$NON-NLS-1$
    {"IDS_CATPCA_OPTS_ROTATION_DELTA", "Delta:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_ROTATION_DELTA_KEY", 68},
    {"IDS_CATPCA_OPTS_ROTATION_EQUIMAX", "Equamax"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_ROTATION_EQUIMAX_KEY", 85},
    {"IDS_CATPCA_OPTS_ROTATION_QUARTIMAX", "Quartimax"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_ROTATION_QUARTIMAX_KEY", 81},
    {"IDS_CATPCA_OPTS_ROTATION_PROMAX", "Promax"}, //$NON-NLS-1$
    {"IDS_CATPCA_OPTS_ROTATION_KAPPA", "Kappa:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_ROTATION_KAPPA_KEY", 75},
    {"IDS_CATPCA_OPTS_ROTATION_KAISER", "Normalizacja Kaisera"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_ROTATION_KAISER_KEY", 90},
    // Configuration
    {"IDS_CATPCA_OPTS_CONFIG_TITLE", "Konfiguracja"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_CONFIG_TITLE_KEY", 71},
    {"IDS_CATPCA_OPTS_CONFIG_OPTIONS", new String[] {"Brak", "Pocz\u0105tkowa", "Ustalona"}}, //$NON-NLS-1$
    // File...
    {"IDS_CATPCA_OPTS_CONFIG_FILE_3DOT", "Plik..."}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_CONFIG_FILE_3DOT_KEY", 80},
    // Normalization Method
    {"IDS_CATPCA_OPTS_NORM_METHOD", "Metoda normalizacji"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_NORM_METHOD_KEY", 78},
    {"IDS_CATPCA_OPTS_NORM_METHOD_OPTIONS", new String[] {"Metoda zmiennowa",
                                                               "Metoda obiektowa",
                                                               "Symetryczna",
                                                               "Niezale\u017Cna",
                                                               "U\u017Cytkownika"}}, //$NON-NLS-1$
    {"IDS_CATPCA_OPTS_NORM_CUSTOM_VAL", "Warto\u015B\u0107 u\u017Cytkownika:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_NORM_CUSTOM_VAL_KEY", 84},
    // Criteria
    {"IDS_CATPCA_OPTS_CRITERIA", "Kryteria"}, //$NON-NLS-1$
    {"IDS_CATPCA_OPTS_CRIT_CONVERGENCE", "Zbie\u017Cno\u015B\u0107:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_CRIT_CONVERGENCE_KEY", 66},
    {"IDS_CATPCA_OPTS_CRIT_MAX_ITERS", "Maksymalna liczba iteracji:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_CRIT_MAX_ITERS_KEY", 83},
    // Label plots by
    {"IDS_CATPCA_OPTS_LBL_PLOT_BY", "U\u017Cyj do opisu wykres\u00F3w"}, //$NON-NLS-1$
    {"IDS_CATPCA_OPTS_LBL_PLOT_VAR_LBL_OR_VAL_LBL", "Etykiety zmiennych lub opisy warto\u015Bci"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_LBL_PLOT_VAR_LBL_OR_VAL_LBL_KEY", 82},
    {"IDS_CATPCA_OPTS_LBL_PLOT_VAR_NAME_OR_VAL", "Nazwy zmiennych lub warto\u015Bci"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_LBL_PLOT_VAR_NAME_OR_VAL_KEY", 77},
    {"IDS_CATPCA_OPTS_LBL_PLOT_LIMI_LABLE_LENGTH", "D\u0142ugo\u015B\u0107 etykiety:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_LBL_PLOT_LIMI_LABLE_LENGTH_KEY", 68},
    // spss file chooser
    {"IDS_CATPCA_OPTS_FILE_CHOOSER_TITLE", "CATPCA: Czytaj plik"}, //$NON-NLS-1$
    // file extension
    {"IDS_CATPCA_OPTS_FILE_EXTENSION", ".sav"}, //$NON-NLS-1$
    // file filter title
    {"IDS_CATPCA_OPTS_FILE_FILTER_DESC", "SPSS Statistics (*.sav)"}, //$NON-NLS-1$
    {"ERR_CATPCA_OPTS_VAL_OUT_OF_RANGE", "Warto\u015B\u0107 wej\u015Bciowa powinna by\u0107 z zakresu od 1 do 99999999."}, //$NON-NLS-1$
    {"ERR_CATPCA_OPTS_VAL_INVALID_RANGE", "Warto\u015B\u0107 w tym polu tekstowym musi by\u0107 mniejsza lub r\u00F3wna warto\u015Bci w polu z nim powi\u0105zanym."}, //$NON-NLS-1$
    {"ERR_CATPCA_OPTS_INVALID_DIM_VAL", "Niepoprawna warto\u015B\u0107 wymiaru."}, //$NON-NLS-1$
    {"IDK_CATPCA_OPTS_CONTINUE_KEY", 77}, //$NON-NLS-1$
    {"ERR_OPTS_PENDING_OPERATION_WARNING", "Nie uko\u0144czono ostatniej operacji dodawania lub zmiany i zostanie ona odrzucona. Kliknij Anuluj, aby powr\u00F3ci\u0107 do okna dialogowego i doko\u0144czy\u0107 t\u0119 operacj\u0119."}, //$NON-NLS-1$
    /*** Output dialog ***/
    // Output...
    {"IDS_CATPCA_OUTPUT_TITLE", "CATPCA: Wyniki"}, //$NON-NLS-1$
    {"IDS_CATPCA_OP_OBJECT_SCORES", "Oceny obiekt\u00F3w"}, //$NON-NLS-1$
    {"IDK_CATPCA_OP_OBJECT_SCORES_KEY", 79},
    {"IDS_CATPCA_OP_COMPONENTS_LOADING", "\u0141adunki sk\u0142adowych"}, //$NON-NLS-1$
    {"IDK_CATPCA_OP_COMPONENTS_LOADING_KEY", 87},
    {"IDS_CATPCA_OP_SORTED_BY_SIZE", "Sortuj wed\u0142ug warto\u015Bci \u0142adunk\u00F3w czynnikowych"}, //$NON-NLS-1$
    {"IDK_CATPCA_OP_SORTED_BY_SIZE_KEY", 83},
    {"IDS_CATPCA_OP_ITERATION_HISTORY", "Przebieg iteracji"}, //$NON-NLS-1$
    {"IDK_CATPCA_OP_ITERATION_HISTORY_KEY", 73},
    {"IDS_CATPCA_OP_CORRE_ORIGINAL_VALS", "Korelacje oryginalnych zmiennych"}, //$NON-NLS-1$
    {"IDK_CATPCA_OP_CORRE_ORIGINAL_VALS_KEY", 82},
    {"IDS_CATPCA_OP_CORRE_TRANS_VALS", "Korelacje przekszta\u0142conych zmiennych"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDK_CATPCA_OP_CORRE_TRANS_VALS_KEY", 69},
    {"IDS_CATPCA_OP_VARIANCE_ACC_FOR", "Wariancja wyja\u015Bniona"}, //$NON-NLS-1$
    {"IDK_CATPCA_OP_VARIANCE_ACC_FOR_KEY", 65},
    {"IDS_CATPCA_OP_QUANTIFIED_VARS", "Zmienne skwantyfikowane:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OP_QUANTIFIED_VARS_KEY", 90},
    {"IDS_CATPCA_OP_LABELING_VARS", "Zmienne etykietuj\u0105ce:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OP_LABELING_VARS_KEY", 69},
    {"IDS_CATPCA_OP_CAT_QUANTS", "Kwantyfikacje kategorii:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OP_CAT_QUANTS_KEY", 65},
    {"IDS_CATPCA_OP_DESC_STATS", "Statystyki opisowe:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OP_DESC_STATS_KEY", 83},
    {"IDS_CATPCA_OP_OBJECT_SCORES_OPTIONS", "Opcje ocen obiekt\u00F3w"}, //$NON-NLS-1$
    {"IDS_CATPCA_OP_TABLES", "Tabele"}, //$NON-NLS-1$
    {"IDS_CATPCA_OP_OBJ_SCORES_INCL_CATS", "Uwzgl\u0119dnij kategorie:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OP_OBJ_SCORES_INCL_CATS_KEY", 85},
    {"IDS_CATPCA_OP_OBJ_SCORES_LABEL_BY", "Etykieta dla ocen obiekt\u00F3w:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OP_OBJ_SCORES_LABEL_BY_KEY", 66},
    {"IDK_CATPCA_OP_CONTINUE_KEY", 75}, //$NON-NLS-1$
    /*** Save dialog ***/
    {"IDS_CATEG_COMP_SAVE", "CATPCA: Zapisz"}, //$NON-NLS-1$
    
    // display name for the Discretized data name
    {"IDS_CATEG_COMP_SAVE_DISCRETIZED", "Dane po dyskretyzacji"}, //$NON-NLS-1$
    // display name for the Discretized data checkbox
    {"IDS_CATEG_COMP_SAVE_CREATE_DISCRETIZED_DATA", "Utw\u00F3rz dane zdyskretyzowane"}, //$NON-NLS-1$
    // mnemonic for the CATEG_COMP_SAVE_CREATE_DISCRETIZED_DATA
    {"IDK_CATEG_COMP_SAVE_CREATE_DISCRETIZED_DATA_KEY", 83},
    // display name for the Create_a_new_dataset radio button
    {"IDS_CATEG_COMP_SAVE_CREATE_DISC_NEWDATA", "Utw\u00F3rz nowy zbi\u00F3r danych"}, //$NON-NLS-1$
    // mnemonic for the CATEG_COMP_SAVE_CREATE_DISC_NEWDATA
    {"IDK_CATEG_COMP_SAVE_CREATE_DISC_NEWDATA_KEY", 78},
    // display name for the Dataset_name_: text field
    {"IDS_CATEG_COMP_SAVE_DISC_DATASET_NAME", "Nazwa zbioru danych:"}, //$NON-NLS-1$
    // mnemonic for the CATEG_COMP_SAVE_DISC_DATASET_NAME
    {"IDK_CATEG_COMP_SAVE_DISC_DATASET_NAME_KEY", 87},
    {"IDS_CATEG_COMP_SAVE_DISC_DATASET_NAME_TEXT", ""}, //$NON-NLS-1$
    // display name for the Write to a new external data file radio button
    {"IDS_CATEG_COMP_SAVE_DISC_WRITE_NEWDATA_FILE", "Zapisz w nowym pliku danych"}, //$NON-NLS-1$
    // mnemonic for the CATEG_COMP_SAVE_DISC_WRITE_NEWDATA_FILE
    {"IDK_CATEG_COMP_SAVE_DISC_WRITE_NEWDATA_FILE_KEY", 78},
    // display name for the file
    {"IDS_CATEG_COMP_SAVE_DISC_FILE", "Plik..."}, //$NON-NLS-1$
    // mnemonic for the CATEG_COMP_SAVE_DISC_FILE
    {"IDK_CATEG_COMP_SAVE_DISC_FILE_KEY", 80},
    // display name for the file from Transformed Variables Save
    {"IDS_CATEG_COMP_SAVE_TRANS_FILE", "Plik..."}, //$NON-NLS-1$
    // mnemonic for the CATEG_COMP_SAVE_TRANS_FILE
    {"IDK_CATEG_COMP_SAVE_TRANS_FILE_KEY", 73},
    // display name for the file from Object Scores Save
    {"IDS_CATEG_COMP_SAVE_OBJ_FILE", "Plik..."}, //$NON-NLS-1$
    // mnemonic for the CATEG_COMP_SAVE_OBJ_FILE
    {"IDK_CATEG_COMP_SAVE_OBJ_FILE_KEY", 76},
    // display name for the file from Approximations Save
    {"IDS_CATEG_COMP_SAVE_APPROX_FILE", "Plik..."}, //$NON-NLS-1$
    // mnemonic for the CATEG_COMP_SAVE_APPROX_FILE
    {"IDK_CATEG_COMP_SAVE_APPROX_FILE_KEY", 83},
    // display name of panel Transformed Variables
    {"IDS_CATEG_COMP_SAVE_TRANSFORMED", "Przekszta\u0142cone zmienne"}, //$NON-NLS-1$
    // display name of Transformed Variables checkbox
    {"IDS_CATEG_COMP_SAVE_SAVE_TRANSFORMED_VARIABLES", "Zapisz zmienne w roboczym zbiorze danych"}, //$NON-NLS-1$
    // display name for the Create transformed variables checkbox
    {"IDS_CATEG_COMP_SAVE_CREATE_TANSFORMED_VARIABLES", "Utw\u00F3rz przekszta\u0142cone zmienne"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATEG_COMP_SAVE_CREATE_TANSFORMED_VARIABLES_KEY", 78},
    // display name for the Create_a_new_dataset radio button
    {"IDS_CATEG_COMP_SAVE_CREATE_TRANS_NEWDATA", "Utw\u00F3rz nowy zbi\u00F3r danych"}, //$NON-NLS-1$
    // display name for the Dataset_name_: text field
    {"IDS_CATEG_COMP_SAVE_TRANS_DATASET_NAME", "Nazwa zbioru danych:"}, //$NON-NLS-1$
    // default dataset name text
    {"IDS_CATEG_COMP_SAVE_TRANS_DATASET_NAME_TEXT", ""}, //$NON-NLS-1$
    // display name for the Write to a new external data file radio button
    {"IDS_CATEG_COMP_SAVE_TRANS_WRITE_NEWDATA_FILE", "Zapisz w nowym pliku danych"}, //$NON-NLS-1$
    // mnemonic for the CATEG_COMP_SAVE_TRANS_WRITE_NEWDATA_FILE
    {"IDK_CATEG_COMP_SAVE_TRANS_WRITE_NEWDATA_FILE_KEY", 87},
    // mnemonic for the CATEG_COMP_SAVE_TRANS_FILE
    {"IDK_CATEG_COMP_SAVE_TRANS_FILE_KEY", 73},
    // display name for the object scores name
    {"IDS_CATEG_COMP_SAVE_OBJ_SCORE", "Oceny obiekt\u00F3w"}, //$NON-NLS-1$
    // display name for the object scores checkbox
    {"IDS_CATEG_COMP_SAVE_SAVE_OBJ_SCORES", "Zapisz oceny w aktywnym zbiorze danych"}, //$NON-NLS-1$
    // display name for the Create object scores checkbox
    {"IDS_CATEG_COMP_SAVE_CREATE_OBJ_SCORES", "Utw\u00F3rz oceny obiekt\u00F3w"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATEG_COMP_SAVE_CREATE_OBJ_SCORES_KEY", 66},
    // display name for the Create_a_new_dataset radio button
    {"IDS_CATEG_COMP_SAVE_CREATE_OBJ_NEWDATA", "Utw\u00F3rz nowy zbi\u00F3r danych"}, //$NON-NLS-1$
    // display name for the Dataset_name_: text field
    {"IDS_CATEG_COMP_SAVE_OBJ_DATASET_NAME", "Nazwa zbioru danych:"}, //$NON-NLS-1$
    // default dataset name text
    {"IDS_CATEG_COMP_SAVE_OBJ_DATASET_NAME_TEXT", ""}, //$NON-NLS-1$
    // display name for the Write to a new external data file radio button
    {"IDS_CATEG_COMP_SAVE_OBJ_WRITE_NEWDATA_FILE", "Zapisz w nowym pliku danych"}, //$NON-NLS-1$
    // mnemonic for the CATEG_COMP_SAVE_OBJ_FILE
    {"IDK_CATEG_COMP_SAVE_OBJ_FILE_KEY", 76},
    // display name for the approximations name
    {"IDS_CATEG_COMP_SAVE_APPROXIMATIONS", "Aproksymacje"}, //$NON-NLS-1$
    // display name for the Save to the active dataset checkbox
    {"IDS_CATEG_COMP_SAVE_ACTIVE_DATASET", "Zapisz w aktywnym zbiorze danych"}, //$NON-NLS-1$
    {"IDS_CATEG_COMP_SAVE_CREATE_APPROXIMATIONS", "Utw\u00F3rz aproksymacje"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATEG_COMP_SAVE_CREATE_APPROXIMATIONS_KEY", 80},
    // display name for the Create_a_new_dataset radio button
    {"IDS_CATEG_COMP_SAVE_CREATE_APPROX_NEWDATA", "Utw\u00F3rz nowy zbi\u00F3r danych"}, //$NON-NLS-1$
    // display name for the Dataset_name_: text field
    {"IDS_CATEG_COMP_SAVE_APPROX_DATASET_NAME", "Nazwa zbioru danych:"}, //$NON-NLS-1$
    // default dataset name text
    {"IDS_CATEG_COMP_SAVE_APPROX_DATASET_NAME_TEXT", ""}, //$NON-NLS-1$
    // display name for the Write to a new external data file radio button
    {"IDS_CATEG_COMP_SAVE_APPROX_WRITE_NEWDATA_FILE", "Zapisz w nowym pliku danych"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATEG_COMP_SAVE_APPROX_FILE_KEY", 83},
    // display name for the Dimensions:
    {"IDS_CATEG_COMP_SAVE_MULTI_NOM_DIM", "Wymiary dla wielokrotnie nominalnych:"}, //$NON-NLS-1$
    // display name for the All:
    {"IDS_CATEG_COMP_SAVE_ALL", "Wszystkie"}, //$NON-NLS-1$
    {"IDK_CATEG_COMP_SAVE_ALL_KEY", 83},
    // display name for the First:
    {"IDS_CATEG_COMP_SAVE_FIRST", "Pierwsze:"}, //$NON-NLS-1$
    {"IDK_CATEG_COMP_SAVE_FIRST_KEY", 83},
    // display name for the dimension/text field
    {"IDS_CATEG_COMP_SAVE_DIM_TEXT", ""}, //$NON-NLS-1$
    // spss file chooser
    {"IDS_CATEG_COMP_SAVE_FILE_CHOOSER_TITLE", "CATPCA: Zapisz w pliku"}, //$NON-NLS-1$
    // file extension
    {"IDS_CATEG_COMP_SAVE_FILE_EXTENSION", ".sav"}, //$NON-NLS-1$
    // file filter title
    {"IDS_CATEG_COMP_SAVE_FILE_FILTER_DESC", "SPSS Statistics (*.sav)"}, //$NON-NLS-1$
    {"IDK_CATEG_COMP_SAVE_CONTINUE_KEY", 67}, //$NON-NLS-1$
    /*** bootstrap ***/
    {"IDS_CATEG_COMP_SAVE_BOOTSTRAP", "Elipsy ufno\u015Bci bootstrap"}, //$NON-NLS-1$
    {"IDS_CATEG_COMP_SAVE_BT_LOADINGS", "Obszary elipsy ufno\u015Bci dla \u0142adunk\u00F3w"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATEG_COMP_SAVE_BT_LOADINGS_KEY", 70},
    {"IDS_CATEG_COMP_SAVE_BT_OBJECT", "Obszary elipsy ufno\u015Bci dla ocen obiekt\u00F3w"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATEG_COMP_SAVE_BT_OBJECT_KEY", 75},
    {"IDS_CATEG_COMP_SAVE_BT_CAT", "Obszary elipsy ufno\u015Bci dla kategorii"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATEG_COMP_SAVE_BT_CAT_KEY", 73},
    {"IDS_CATEG_COMP_SAVE_BT_COORDINATES", "Wsp\u00F3\u0142rz\u0119dne elipsy"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATEG_COMP_SAVE_BT_COORDINATES_KEY", 80},
    // new dataset
    {"IDS_CATEG_COMP_SAVE_BT_NEWDATA", "Utw\u00F3rz nowy zbi\u00F3r danych"}, //$NON-NLS-1$
    {"IDS_CATEG_COMP_SAVE_BT_DATASET_NAME", "Nazwa zbioru danych:"}, //$NON-NLS-1$
    {"IDS_CATEG_COMP_SAVE_BT_WRITE_DATA_FILE", "Zapisz w nowym pliku danych"}, //$NON-NLS-1$
    {"IDS_CATEG_COMP_SAVE_BT_FILE", "Plik..."}, //$NON-NLS-1$
     /*** Bootstrap setting dialog ***/   
    {"IDS_CATPCA_BOOTSTRAP_TITLE", "CATPCA: Bootstrap"}, //$NON-NLS-1$
    // perform
    {"IDS_CATPCA_BOOTSTRAP_PERFORM", "Realizacja metody bootstrapowej"}, //$NON-NLS-1$
    {"IDK_CATPCA_BOOTSTRAP_PERFORM_KEY", 80},

    {"IDS_CATPCA_BOOTSTRAP_BALANCED", "Zr\u00F3wnowa\u017Cone"}, //$NON-NLS-1$
    {"IDK_CATPCA_BOOTSTRAP_BALANCED_KEY", 65},
    {"IDS_CATPCA_BOOTSTRAP_UNBALANCED", "Niezr\u00F3wnowa\u017Cone"}, //$NON-NLS-1$
    {"IDK_CATPCA_BOOTSTRAP_UNBALANCED_KEY", 90},
    // number of samples
    {"IDS_CATPCA_BOOTSTRAP_NUMBER_SAMPLES", "Liczba pr\u00F3b:"}, //$NON-NLS-1$
    {"IDK_CATPCA_BOOTSTRAP_NUMBER_SAMPLES_KEY", 76},
    {"IDS_CATPCA_BOOTSTRAP_CONF_LEVEL", "Poziom ufno\u015Bci (%):"}, //$NON-NLS-1$
    {"IDK_CATPCA_BOOTSTRAP_CONF_LEVEL_KEY", 67},

    // Match method    
    {"IDS_CATPCA_BOOTSTRAP_METHOD_TITLE", "Metoda dopasowania"}, //$NON-NLS-1$
    {"IDS_CATPCA_BOOTSTRAP_PROCRUSTES", "Prokrusta"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATPCA_BOOTSTRAP_PROCRUSTES_KEY", 79},

    // reflection
    {"IDS_CATPCA_BOOTSTRAP_REFLECTION", "Odbicie"}, //$NON-NLS-1$
    {"IDK_CATPCA_BOOTSTRAP_REFLECTION_KEY", 73},
    /*** Ellipses tab dialog ***/
    // Ellipses
    {"IDS_CATPCA_BOOTSTRAP_ELLIPSES_TITLE", "Elipsy ufno\u015Bci"}, //$NON-NLS-1$
    {"IDS_CATPCA_BOOTSTRAP_LOADING_PLOT_TITLE", "Wykres \u0142adunku"}, //$NON-NLS-1$
    {"IDS_CATPCA_BOOTSTRAP_OBJECT_PLOT_TITLE", "Wykres obiektu"}, //$NON-NLS-1$
    {"IDS_CATPCA_BOOTSTRAP_CATEGORY_PLOT_TITLE", "Wykres kategorii"}, //$NON-NLS-1$
    {"IDS_CATPCA_BOOTSTRAP_THRESHOLD_AREA0", "Obszar progu"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATPCA_BOOTSTRAP_THRESHOLD_AREA0_KEY", 83},
    {"IDS_CATPCA_BOOTSTRAP_THRESHOLD_AREA1", "Obszar progu"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATPCA_BOOTSTRAP_THRESHOLD_AREA1_KEY", 71},
    {"IDS_CATPCA_BOOTSTRAP_THRESHOLD_AREA2", "Obszar progu"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_CATPCA_BOOTSTRAP_THRESHOLD_AREA2_KEY", 85},
    {"IDS_CATPCA_BOOTSTRAP_OPERATOR", "Operator"}, //$NON-NLS-1$
    // mnemonic 0
    {"IDK_CATPCA_BOOTSTRAP_OPERATOR_KEY0", 69},
    // mnemonic 1
    {"IDK_CATPCA_BOOTSTRAP_OPERATOR_KEY1", 65},
    {"IDS_CATPCA_BOOTSTRAP_VALUE", "Warto\u015B\u0107"}, //$NON-NLS-1$
    {"IDK_CATPCA_BOOTSTRAP_VALUE_KEY0", 82},
    {"IDK_CATPCA_BOOTSTRAP_VALUE_KEY1", 79},
    {"IDS_CATPCA_BOOTSTRAP_THRESHOLD_OPTIONS", new String[]{"Obszar",
                                                             "Obszar \u015Bredniej + n odchyle\u0144 standardowych"}}, //$NON-NLS-1$
    {"IDS_CATPCA_BOOTSTRAP_NUMBER_POINTS", "Liczba punkt\u00F3w kontur\u00F3w elips:"}, //$NON-NLS-1$
    {"IDK_CATPCA_BOOTSTRAP_NUMBER_POINTS_KEY", 75},
    /*** Object plot dialog ***/
    {"IDS_CATPCA_OBJ_PLOTS_TITLE", "CATPCA: Wykresy obiekt\u00F3w i zmiennych"}, //$NON-NLS-1$
    {"IDS_CATPCA_OBJ_PLOTS", "Wykresy"}, //$NON-NLS-1$
    {"IDS_CATPCA_OBJ_OBJECT_POINTS", "Punkty obiekt\u00F3w"}, //$NON-NLS-1$
    {"IDK_CATPCA_OBJ_OBJECT_POINTS_KEY", 79},
    {"IDS_CATPCA_OBJ_BIPLOT", "Obiekty i zmienne (biplot)"}, //$NON-NLS-1$
    {"IDK_CATPCA_OBJ_BIPLOT_KEY", 75},
    {"IDS_CATPCA_OBJ_TRIPLOT", "Obiekty, \u0142adunki i \u015Brodki ci\u0119\u017Cko\u015Bci (triplot)"}, //$NON-NLS-1$
    {"IDK_CATPCA_OBJ_TRIPLOT_KEY", 66},
    {"IDS_CATPCA_OBJ_VARIABLE_COORDINATES_COLON", "Wsp\u00F3\u0142rz\u0119dne zmiennych:"}, //$NON-NLS-1$
    {"IDS_CATPCA_OBJ_LOADINGS", "\u0141adunki"}, //$NON-NLS-1$
    {"IDK_CATPCA_OBJ_LOADINGS_KEY", 85},
    {"IDS_CATPCA_OBJ_CENTROIDS", "\u015Arodki ci\u0119\u017Cko\u015Bci"}, //$NON-NLS-1$
    {"IDK_CATPCA_OBJ_CENTROIDS_KEY", 67},
    {"IDS_CATPCA_OBJ_BIPLOT_TRIPLOT_VARS", "Zmienne na \u0142\u0105cznych wykresach rozrzutu"}, //$NON-NLS-1$
    {"IDS_CATPCA_OBJ_INCLUDE_COLON", "Uwzgl\u0119dnij:"}, //$NON-NLS-1$
    {"IDS_CATPCA_OBJ_ALL_VARS", "Wszystkie zmienne"}, //$NON-NLS-1$
    {"IDK_CATPCA_OBJ_ALL_VARS_KEY", 77},
    {"IDS_CATPCA_OBJ_SELECTED_VARS", "Wybrane zmienne"}, //$NON-NLS-1$
    {"IDK_CATPCA_OBJ_SELECTED_VARS_KEY", 65},
    {"IDS_CATPCA_OBJ_BI_TRI_VARS_AVAILABLE", "Dost\u0119pne zmienne:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OBJ_BI_TRI_VARS_AVAILABLE_KEY", 83},
    {"IDS_CATPCA_OBJ_BI_TRI_VARS_SELECTED", "Wybrane:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OBJ_BI_TRI_VARS_SELECTED_KEY", 66},
    {"IDS_CATPCA_OBJ_LABEL_OBJECTS", "Etykiety obiekt\u00F3w"}, //$NON-NLS-1$
    {"IDS_CATPCA_OBJ_LABEL_BY", "U\u017Cyj do opisu:"}, //$NON-NLS-1$
    {"IDS_CATPCA_OBJ_CASE_NUMBER", "Numer obserwacji"}, //$NON-NLS-1$
    {"IDK_CATPCA_OBJ_CASE_NUMBER_KEY", 67},
    {"IDS_CATPCA_OBJ_VARIABLE", "Zmienna"}, //$NON-NLS-1$
    {"IDK_CATPCA_OBJ_VARIABLE_KEY", 78},
    {"IDS_CATPCA_OBJ_LABEL_AVAILABLE", "Dost\u0119pne:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OBJ_LABEL_AVAILABLE_KEY", 69},
    {"IDS_CATPCA_OBJ_LABEL_SELECTED", "Wybrane:"}, //$NON-NLS-1$
    {"IDK_CATPCA_OBJ_LABEL_SELECTED_KEY", 87},
    {"IDK_CATPCA_OBJ_SAVE_CONTINUE_KEY", 66}, //$NON-NLS-1$
    /*** Category plot dialog ***/
    {"IDS_CATPCA_CAT_TITLE", "CATPCA: Wykresy kategorii"}, //$NON-NLS-1$
    {"IDS_CATPCA_CAT_CATEGORY_PLOTS_COLON", "Wykresy kategorii:"}, //$NON-NLS-1$
    {"IDK_CATPCA_CAT_CATEGORY_PLOTS_COLON_KEY", 65},
    {"IDS_CATPCA_CAT_JOINT_CATEGORY_PLOTS", "\u0141\u0105czne wykresy kategorii:"}, //$NON-NLS-1$
    {"IDK_CATPCA_CAT_JOINT_CATEGORY_PLOTS_KEY", 67},
    {"IDS_CATPCA_CAT_TRANSFORMATION_PLOTS", "Wykresy przekszta\u0142ce\u0144"}, //$NON-NLS-1$
    {"IDS_CATPCA_CAT_DIMENSIONS_FOR_MULTI_NOM_COLON", "Wymiary dla wielokrotnie nominalnych:"}, //$NON-NLS-1$
    {"IDK_CATPCA_CAT_DIMENSIONS_FOR_MULTI_NOM_COLON_KEY", 77},
    {"IDS_CATPCA_CAT_INCL_RESID_PLOTS", "Do\u0142\u0105cz wykresy reszt"}, //$NON-NLS-1$
    {"IDK_CATPCA_CAT_INCL_RESID_PLOTS_KEY", 68},
    {"IDS_CATPCA_CAT_PROJ_CENTROIDS_OF", "Rzutuj \u015Brodki ci\u0119\u017Cko\u015Bci"}, //$NON-NLS-1$
    {"IDS_CATPCA_CAT_PROJ_CENTROIDS_ONTO", "Na:"}, //$NON-NLS-1$
    {"IDK_CATPCA_CAT_PROJ_CENTROIDS_ONTO_KEY", 78},
    {"IDK_CATPCA_CAT_SAVE_CONTINUE_KEY", 67}, //$NON-NLS-1$
    /*** Loading plot dialog ***/
    {"IDS_CATPCA_LOAD_TITLE", "CATPCA: Wykresy \u0142adunk\u00F3w"}, //$NON-NLS-1$
    {"IDS_CATPCA_LOAD_VARIANCE_ACC_FOR", "Wariancja wyja\u015Bniona"}, //$NON-NLS-1$
    {"IDK_CATPCA_LOAD_VARIANCE_ACC_FOR_KEY", 65}, //$NON-NLS-1$
    {"IDS_CATPCA_LOAD_DISP_COMP_LOADINGS", "Poka\u017C \u0142adunki sk\u0142adowych"},
    {"IDK_CATPCA_LOAD_DISP_COMP_LOADINGS_KEY", 80},
    {"IDS_CATPCA_LOAD_LOADING_VARS", "Zmienne na wykresie \u0142adunk\u00F3w"},
    {"IDS_CATPCA_LOAD_INCLUDE_COLON", "Uwzgl\u0119dnij:"},
    {"IDS_CATPCA_LOAD_ALL_VARS", "Wszystkie zmienne"},
    {"IDK_CATPCA_LOAD_ALL_VARS_KEY", 90},
    {"IDS_CATPCA_LOAD_SELECTED_VARS", "Wybrane zmienne"},
    {"IDK_CATPCA_LOAD_SELECTED_VARS_KEY", 78},
    {"IDS_CATPCA_LOAD_AVAILABLE", "Dost\u0119pne:"},
    {"IDS_CATPCA_LOAD_SELECTED", "Wybrane:"},
    {"IDS_CATPCA_LOAD_INCLUDE_CENTROIDS", "Uwzgl\u0119dnij \u015Brodki ci\u0119\u017Cko\u015Bci"},
    {"IDK_CATPCA_LOAD_INCLUDE_CENTROIDS_KEY", 78},
    {"IDS_CATPCA_LOAD_CENTR_INCLUDE", "Uwzgl\u0119dnij:"},
    {"IDS_CATPCA_LOAD_CENTR_ALL_VARS", "Wszystkie zmienne"},
    {"IDK_CATPCA_LOAD_CENTR_ALL_VARS_KEY", 87},
    {"IDS_CATPCA_LOAD_CENTR_SELECTED_VARS", "Wybrane zmienne"},
    {"IDK_CATPCA_LOAD_CENTR_SELECTED_VARS_KEY", 69},
    {"IDS_CATPCA_LOAD_CENTR_AVAILABLE", "Dost\u0119pne:"},
    {"IDS_CATPCA_LOAD_CENTR_SELECTED", "Wybrane:"},
    {"IDK_CATPCA_LOAD_SAVE_CONTINUE_KEY", 65},
    /*** MCA strings  ***/
     // Multiple correspondence analysis
    {"IDS_MCA_TITLE", "Wielowymiarowa analiza korespondencji"}, //$NON-NLS-1$
    // Analysis page stuff
    // analysis variables list display name
    {"IDS_MCA_ANALYSIS_VARIABLES_COLON", "Zmienne analizowane:"}, //$NON-NLS-1$
    // mnemonic for SELECTED_VARIABLES_TEXT
    {"IDK_MCA_ANALYSIS_VARIABLES_COLON_KEY", 65},
    // Supplementary variables list display name
    {"IDS_MCA_SUPPLEMENTARY_VARIABLES_COLON", "Zmienne pasywne:"}, //$NON-NLS-1$
    // mnemonic for SUPPLEMENTARY_VARIABLES_TEXT
    {"IDK_MCA_SUPPLEMENTARY_VARIABLES_COLON_KEY", 78},
    // Labeling variables list display name
    {"IDS_MCA_LABELING_VARIABLES_COLON", "Zmienne etykietuj\u0105ce:"}, //$NON-NLS-1$
    // mnemonic for LABELING_VARIABLES_TEXT
    {"IDK_MCA_LABELING_VARIABLES_COLON_KEY", 84},
    // Dimensions in solution
    {"IDS_MCA_DIMENSIONS_IN_SOLUTION_COLON", "Wymiary w rozwi\u0105zaniu:"}, //$NON-NLS-1$
    // mnemonic for DIMENSIONS_IN_SOLUTION
    {"IDK_MCA_DIMENSIONS_IN_SOLUTION_COLON_KEY", 82},
    // Define scale and weight
    {"IDS_MCA_DEFINE_SCALE_AND_WEIGHT_3DOT", "Definiuj wag\u0119 zmiennej..."}, //$NON-NLS-1$
    // mnemonic for DEFINE_SCALE_AND_WEIGHT
    {"IDK_MCA_DEFINE_SCALE_AND_WEIGHT_3DOT_KEY", 68},
    // Main page stuff
    // Plots
    {"IDS_MCA_PLOTS_TITLE", "Wykresy"}, //$NON-NLS-1$
    // Discretize
    {"IDS_MCA_DISCRETIZE_3DOT", "Dyskretyzacja..."}, //$NON-NLS-1$
    // mnemonic for MCA_DISCRETIZE
    {"IDK_MCA_DISCRETIZE_3DOT_KEY", 67},
    // Missings...
    {"IDS_MCA_MISSING_3DOT", "Braki danych..."}, //$NON-NLS-1$
    // mnemonic for MCA_MISSING
    {"IDK_MCA_MISSING_3DOT_KEY", 65},
    // Options...
    {"IDS_MCA_OPTIONS_3DOT", "Opcje..."}, //$NON-NLS-1$
    // mnemonic for MCA_OPTIONS
    {"IDK_MCA_OPTIONS_3DOT_KEY", 79},
    // Output...
    {"IDS_MCA_OUTPUT_3DOT", "Wyniki..."}, //$NON-NLS-1$
    // mnemonic for MCA_OUTPUT
    {"IDK_MCA_OUTPUT_3DOT_KEY", 78},
    // Save...
    {"IDS_MCA_SAVE_3DOT", "Zapisz..."}, //$NON-NLS-1$
    // mnemonic for MCA_SAVE
    {"IDK_MCA_SAVE_3DOT_KEY", 65},
    // Object
    {"IDS_MCA_OBJECT_3DOT", "Obiekt..."}, //$NON-NLS-1$
    // mnemonic for MCA_OBJECT
    {"IDK_MCA_OBJECT_3DOT_KEY", 79},
    // MCA_VARIABLE
    {"IDS_MCA_VARIABLE_3DOT", "Zmienna..."}, //$NON-NLS-1$
    // mnemonic for MCA_VARIABLE
    {"IDK_MCA_VARIABLE_3DOT_KEY", 69},
    // error message
    {"ERR_MCA_DIMENSIONS_OUT_OF_RANGE", "Liczba wymiar\u00F3w okre\u015Blonych do zapisu lub przedstawienia na wykresie nie mo\u017Ce przekracza\u0107 liczby wymiar\u00F3w analizy."}, //$NON-NLS-1$
    // error message
    {"ERR_MCA_DIMENSIONS_SAVE_DUPLICATE_DATASET_NAME", "Nazwy nowych zestaw\u00F3w danych okre\u015Blanych w polu dialogowym nie mog\u0105 si\u0119 powtarza\u0107."}, //$NON-NLS-1$
    // Define Scale and Weight
    {"IDS_MCA_DEFINE_SCALE_AND_WEIGHT_TITLE", "MCA: Definiuj wag\u0119 zmiennej"}, //$NON-NLS-1$
    {"IDS_MCA_VARIABLE_WEIGHT", "Waga zmiennej:"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_MCA_VARIABLE_WEIGHT_KEY", 87},
    // mnemonic for Continue button
    {"IDK_MCA_VARIABLE_CONTINUE_KEY", 67}, //$NON-NLS-1$
    // Discretize dialog
    {"IDS_MCA_DISCRETIZATION_TITLE", "MCA: Dyskretyzacja"}, //$NON-NLS-1$
    // "Method" names 
    {"IDS_MCA_METHOD_UNSPECIFIED", "Nieokre\u015Blona"}, //$NON-NLS-1$
    {"IDS_MCA_METHOD_GROUPING", "Grupowanie"}, //$NON-NLS-1$
    {"IDS_MCA_METHOD_RANKING", "Rangowanie"}, //$NON-NLS-1$
    {"IDS_MCA_METHOD_MULTIPLYING", "Mno\u017Cenie"}, //$NON-NLS-1$
    // "Distribution" names
    {"IDS_MCA_DISTRIBUTION_NORMAL", "Normalny"}, //$NON-NLS-1$
    // mnemonic key
    {"IDK_MCA_DISTRIBUTION_NORMAL_KEY", 82},
    {"IDS_MCA_DISTRIBUTION_UNIFORM", "Jednostajny"}, //$NON-NLS-1$
    // mnemonic key
    {"IDK_MCA_DISTRIBUTION_UNIFORM_KEY", 74},
    // METHOD_COLON
    {"IDS_MCA_DISC_METHOD_COLON", "Metoda:"}, //$NON-NLS-1$
    // mnemonic for the IDS_DISC_METHOD_COLON
    {"IDK_MCA_DISC_METHOD_COLON_KEY", 84},
    // VARIABLES_COLON
    {"IDS_MCA_DISC_VARIABLES_COLON", "Zmienne:"}, //$NON-NLS-1$
    // mnemonic for the IDS_DISC_VARIABLES_COLON
    {"IDK_MCA_DISC_VARIABLES_COLON_KEY", 69},
    // group display name
    {"IDS_MCA_DISC_GROUPING_TITLE", "Grupowanie"}, //$NON-NLS-1$
    // DISTRIBUTION_COLON
    {"IDS_MCA_DISC_DISTRIBUTION_COLON", "Rozk\u0142ad:"}, //$NON-NLS-1$
    // NUMBER_OF_CATEGORIES
    {"IDS_MCA_DISC_NUMBER_OF_CAT", "Liczba kategorii:"}, //$NON-NLS-1$
    // mnemonic for the IDS_DISC_NUMBER_OF_CAT
    {"IDK_MCA_DISC_NUMBER_OF_CAT_KEY", 66},
    // group display name
    {"IDS_MCA_DISC_EQUAL_INERVALS_COLON", "R\u00F3wne przedzia\u0142y:"}, //$NON-NLS-1$
    // mnemonic for the IDS_DISC_EQUAL_INERVALS_COLON
    {"IDK_MCA_DISC_EQUAL_INERVALS_COLON_KEY", 68},
    // group display name
    {"IDS_MCA_DISC_CHANGE", "Zmie\u0144"}, //$NON-NLS-1$
    // mnemonic for the IDS_DISC_CHANGE
    {"IDK_MCA_DISC_CHANGE_KEY", 69},
    // mnemonic key
    {"IDK_MCA_DISC_CONTINUE_KEY", 67}, //$NON-NLS-1$
    // Missing dialog stuff
    {"IDS_MCA_MISSING_VALUES_TITLE", "MCA: Braki danych"}, //$NON-NLS-1$
    // MISSING_VALUES_STRATEGY
    {"IDS_MCA_MV_STRATEGY_TITLE", "Traktowanie brak\u00F3w danych"}, //$NON-NLS-1$
    // ANALYSIS_VARIABLES_COLON
    {"IDS_MCA_MV_ANALYSIS_VARIABLES_COLON", "Zmienne analizowane:"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_MCA_MV_ANALYSIS_VARIABLES_COLON_KEY", 65},
    // SUPPLEMENTARY_VARIABLES_COLON
    {"IDS_MCA_MV_SUPPLE_VARIABLES_COLON", "Zmienne pasywne:"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_MCA_MV_SUPPLE_VARIABLES_COLON_KEY", 80},
    // group display name
    {"IDS_MCA_MV_STRATEGY", "Strategia"}, //$NON-NLS-1$
    // display name for the Exclude option
    {"IDS_MCA_MV_EXCLUDE_VALS", "Wyklucz braki danych; dla korelacji podstawianie po kwantyfikacji."}, //$NON-NLS-1$
    // mnemonic for the EXCLUDE_VALUES
    {"IDK_MCA_MV_EXCLUDE_VALS_KEY", 68},
    // display name for the Impute option
    {"IDS_MCA_MV_IMPUTE_VALS", "Uwzgl\u0119dnij braki danych."}, //$NON-NLS-1$
    // mnemonic for the IMPUTE_VALUES
    {"IDK_MCA_MV_IMPUTE_VALS_KEY", 73},
    // display name for the Exclude option
    {"IDS_MCA_MV_EXCLUDE_OBJS", "Wyklucz obiekty z brakami danych w tej zmiennej."}, //$NON-NLS-1$
    // mnemonic for the EXCLUDE_OBJECTS
    {"IDK_MCA_MV_EXCLUDE_OBJS_KEY", 65},
    // display name for the Mode name
    {"IDS_MCA_MV_EXCLUDE_MODE", "Dominanta"}, //$NON-NLS-1$
    // mnemonic for the EXCLUDE_MODE
    {"IDK_MCA_MV_EXCLUDE_MODE_KEY", 68},
    // display name for the Add_extra_category name
    {"IDS_MCA_MV_EXCLUDE_EXTRA_CAT", "Dodatkowa kategoria"}, //$NON-NLS-1$
    // mnemonic for the EXCLUDE_EXTRA_CATEGORY
    {"IDK_MCA_MV_EXCLUDE_EXTRA_CAT_KEY", 75},
    // display name for the Mode name
    {"IDS_MCA_MV_IMPUTE_MODE", "Dominanta"}, //$NON-NLS-1$
    // mnemonic for the IMPUTE_MODE
    {"IDK_MCA_MV_IMPUTE_MODE_KEY", 79},
    // display name for the Add_extra_category name
    {"IDS_MCA_MV_IMPUTE_EXTRA_CAT", "Dodatkowa kategoria"}, //$NON-NLS-1$
    // mnemonic for the IMPUTE_EXTRA_CATEGORY
    {"IDK_MCA_MV_IMPUTE_EXTRA_CAT_KEY", 71},
    // group display name
    {"IDS_MCA_MV_CHANGE", "Zmie\u0144"}, //$NON-NLS-1$
    // mnemonic for the IDS_MV_CHANGE
    {"IDK_MCA_MV_CHANGE_KEY", 69},
    {"IDS_MCA_MV_EXCLUDE_MISING", "Wykluczanie warto\u015Bci"}, //$NON-NLS-1$
    {"IDS_MCA_MV_IMPUTE_MISING", "zast\u0119powanie"}, //$NON-NLS-1$
    {"IDS_MCA_MV_EXCLUDE_OBJECTS", "Wykluczanie obiekt\u00F3w"}, //$NON-NLS-1$
    // DISCRETIZE_MODE
    {"IDS_MCA_MV_MODE", "dominanta"}, //$NON-NLS-1$
    // EXTRA_CATEGORY
    {"IDS_MCA_MV_EXTRA_CAT", "dodatkowa kategoria"}, //$NON-NLS-1$
     // default mnemonic key
    {"IDK_MCA_MV_CONTINUE_KEY", 68},//$NON-NLS-1$
    // Options dialog
    // Options...
    {"IDS_MCA_OPTS_TITLE", "MCA: Opcje"}, //$NON-NLS-1$
    // group names
    {"IDS_MCA_OPTS_SUPPLEMENTARY_OBJECTS", "Obiekty pasywne"}, //$NON-NLS-1$
    {"IDS_MCA_OPTS_SUPPLE_OBJ_RANGE_OF_CASES", "Zakres obserwacji"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_SUPPLE_OBJ_RANGE_OF_CASES_KEY", 83},
    {"IDS_MCA_OPTS_SUPPLE_OBJ_SINGLE_CASE", "Pojedyncza obserwacja:"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_SUPPLE_OBJ_SINGLE_CASE_KEY", 78},
    {"IDS_MCA_OPTS_SUPPLE_OBJ_RANGE_FIRST", "Pierwsza:"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_SUPPLE_OBJ_RANGE_FIRST_KEY", 87},
    {"IDS_MCA_OPTS_SUPPLE_OBJ_RANGE_LAST", "Ostatnia:"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_SUPPLE_OBJ_RANGE_LAST_KEY", 83},
    {"IDK_MCA_OPTS_SUPPLE_OBJ_ACR_ADD_KEY", 65},
    {"IDK_MCA_OPTS_SUPPLE_OBJ_ACR_CHANGE_KEY", 75},
    {"IDK_MCA_OPTS_SUPPLE_OBJ_ACR_REMOVE_KEY", 69},
    // Plot dimensions
    {"IDS_MCA_OPTS_PLOT_DIM_TITLE", "Wykresy wymiar\u00F3w"}, //$NON-NLS-1$
    {"IDS_MCA_OPTS_PLOT_DIM_DISP_ALL_DIMS_IN_THE_SOL", "Poka\u017C wszystkie wymiary w rozwi\u0105zaniu"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_PLOT_DIM_DISP_ALL_DIMS_IN_THE_SOL_KEY", 80},
    {"IDS_MCA_OPTS_PLOT_DIM_RESTRICT_NUM_OF_DIM", "Ogranicz liczb\u0119 przedstawianych wymiar\u00F3w"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_PLOT_DIM_RESTRICT_NUM_OF_DIM_KEY", 66},
    {"IDS_MCA_OPTS_PLOT_DIM_LOWEST_DIM", "Minimum wymiar\u00F3w:"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_PLOT_DIM_LOWEST_DIM_KEY", 73},
    {"IDS_MCA_OPTS_PLOT_DIM_HIGHEST_DIM", "Maksimum wymiar\u00F3w:"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_PLOT_DIM_HIGHEST_DIM_KEY", 77},
    // Configuration
    {"IDS_MCA_OPTS_CONFIG_TITLE", "Konfiguracja"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_CONFIG_TITLE_KEY", 71},
    {"IDS_MCA_OPTS_CONFIG_OPTIONS", new String[] {"Brak", "Pocz\u0105tkowa", "Ustalona"}}, //$NON-NLS-1$
    // File...
    {"IDS_MCA_OPTS_CONFIG_FILE_3DOT", "Plik..."}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_CONFIG_FILE_3DOT_KEY", 75},
    // Normalization Method
    {"IDS_MCA_OPTS_NORM_METHOD", "Metoda normalizacji"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_NORM_METHOD_KEY", 90},
    {"IDS_MCA_OPTS_NORM_METHOD_OPTIONS", new String[] {"Metoda zmiennowa",
                                                       "Metoda obiektowa",
                                                       "Symetryczna",
                                                       "Niezale\u017Cna",
                                                       "U\u017Cytkownika"}}, //$NON-NLS-1$
    {"IDS_MCA_OPTS_NORM_CUSTOM_VAL", "Warto\u015B\u0107 u\u017Cytkownika:"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_NORM_CUSTOM_VAL_KEY", 84},
    // Criteria
    {"IDS_MCA_OPTS_CRITERIA", "Kryteria"}, //$NON-NLS-1$
    {"IDS_MCA_OPTS_CRIT_CONVERGENCE", "Zbie\u017Cno\u015B\u0107:"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_CRIT_CONVERGENCE_KEY", 66},
    {"IDS_MCA_OPTS_CRIT_MAX_ITERS", "Maksymalna liczba iteracji:"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_CRIT_MAX_ITERS_KEY", 75},
    // Label plots by
    {"IDS_MCA_OPTS_LBL_PLOT_BY", "U\u017Cyj do opisu wykres\u00F3w"}, //$NON-NLS-1$
    {"IDS_MCA_OPTS_LBL_PLOT_VAR_LBL_OR_VAL_LBL", "Etykiety zmiennych lub opisy warto\u015Bci"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_LBL_PLOT_VAR_LBL_OR_VAL_LBL_KEY", 69},
    {"IDS_MCA_OPTS_LBL_PLOT_VAR_NAME_OR_VAL", "Nazwy zmiennych lub warto\u015Bci"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_LBL_PLOT_VAR_NAME_OR_VAL_KEY", 90},
    {"IDS_MCA_OPTS_LBL_PLOT_LIMI_LABLE_LENGTH", "D\u0142ugo\u015B\u0107 etykiety:"}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_LBL_PLOT_LIMI_LABLE_LENGTH_KEY", 69},
    // spss file chooser
    {"IDS_MCA_OPTS_FILE_CHOOSER_TITLE", "CATPCA: Czytaj plik"}, //$NON-NLS-1$
    // file extension
    {"IDS_MCA_OPTS_FILE_EXTENSION", ".sav"}, //$NON-NLS-1$
    // file filter title
    {"IDS_MCA_OPTS_FILE_FILTER_DESC", "SPSS Statistics (*.sav)"}, //$NON-NLS-1$
    {"ERR_MCA_OPTS_VAL_OUT_OF_RANGE", "Warto\u015B\u0107 w polu tekstowym jest spoza zakresu."}, //$NON-NLS-1$
    {"ERR_MCA_OPTS_VAL_INVALID_RANGE", "Warto\u015B\u0107 w tym polu tekstowym musi by\u0107 mniejsza lub r\u00F3wna warto\u015Bci w polu z nim powi\u0105zanym."}, //$NON-NLS-1$
    {"ERR_MCA_OPTS_INVALID_DIM_VAL", "Niepoprawna warto\u015B\u0107 wymiaru."}, //$NON-NLS-1$
    {"IDK_MCA_OPTS_CONTINUE_KEY", 65}, //$NON-NLS-1$
    // Output dialog
    // Output...
    {"IDS_MCA_OUTPUT_TITLE", "MCA: Wyniki"}, //$NON-NLS-1$
    {"IDS_MCA_OP_OBJECT_SCORES", "Oceny obiekt\u00F3w"}, //$NON-NLS-1$
    {"IDK_MCA_OP_OBJECT_SCORES_KEY", 79},
    {"IDS_MCA_OP_DISC_MEARSURES", "Miary dyskryminacji"}, //$NON-NLS-1$
    {"IDK_MCA_OP_DISC_MEARSURES_KEY", 68},
    {"IDS_MCA_OP_ITERATION_HISTORY", "Przebieg iteracji"}, //$NON-NLS-1$
    {"IDK_MCA_OP_ITERATION_HISTORY_KEY", 73},
    {"IDS_MCA_OP_CORRE_ORIGINAL_VALS", "Korelacje oryginalnych zmiennych"}, //$NON-NLS-1$
    {"IDK_MCA_OP_CORRE_ORIGINAL_VALS_KEY", 75},
    {"IDS_MCA_OP_CORRE_TRANS_VALS", "Korelacje przekszta\u0142conych zmiennych"}, //$NON-NLS-1$
    {"IDK_MCA_OP_CORRE_TRANS_VALS_KEY", 82},
    {"IDS_MCA_OP_QUANTIFIED_VARS", "Zmienne skwantyfikowane:"}, //$NON-NLS-1$
    {"IDK_MCA_OP_QUANTIFIED_VARS_KEY", 90},
    {"IDS_MCA_OP_LABELING_VARS", "Zmienne etykietuj\u0105ce:"}, //$NON-NLS-1$
    {"IDK_MCA_OP_LABELING_VARS_KEY", 69},
    {"IDS_MCA_OP_CAT_QUANTS", "Kwantyfikacje kategorii i udzia\u0142y:"}, //$NON-NLS-1$
    {"IDK_MCA_OP_CAT_QUANTS_KEY", 65},
    {"IDS_MCA_OP_DESC_STATS", "Statystyki opisowe:"}, //$NON-NLS-1$
    {"IDK_MCA_OP_DESC_STATS_KEY", 83},
    {"IDS_MCA_OP_OBJECT_SCORES_OPTIONS", "Opcje ocen obiekt\u00F3w"}, //$NON-NLS-1$
    {"IDS_MCA_OP_TABLES", "Tabele"}, //$NON-NLS-1$
    {"IDS_MCA_OP_OBJ_SCORES_INCL_CATS", "Uwzgl\u0119dnij kategorie:"}, //$NON-NLS-1$
    {"IDK_MCA_OP_OBJ_SCORES_INCL_CATS_KEY", 85},
    {"IDS_MCA_OP_OBJ_SCORES_LABEL_BY", "Etykieta dla ocen obiekt\u00F3w:"}, //$NON-NLS-1$
    {"IDK_MCA_OP_OBJ_SCORES_LABEL_BY_KEY", 69},
    {"IDK_MCA_OP_CONTINUE_KEY", 67}, //$NON-NLS-1$
    // Save dialog
    // Title string
    {"IDS_MCA_SAVE", "MCA: Zapisz"},    //$NON-NLS-1$
    
    // display name for the Discretized data name
    {"IDS_MCA_SAVE_DISCRETIZED", "Dane po dyskretyzacji"}, //$NON-NLS-1$
    // display name for the Discretized data checkbox
    {"IDS_MCA_SAVE_CREATE_DISCRETIZED_DATA", "Utw\u00F3rz dane zdyskretyzowane"}, //$NON-NLS-1$
    // mnemonic for the MCA_SAVE_CREATE_DISCRETIZED_DATA
    {"IDK_MCA_SAVE_CREATE_DISCRETIZED_DATA_KEY", 85},
    // display name for the Create_a_new_dataset radio button
    {"IDS_MCA_SAVE_CREATE_DISC_NEWDATA", "Utw\u00F3rz nowy zbi\u00F3r danych"}, //$NON-NLS-1$
    // mnemonic for the MCA_SAVE_CREATE_DISC_NEWDATA
    {"IDK_MCA_SAVE_CREATE_DISC_NEWDATA_KEY", 78},
    // display name for the Dataset_name_: text field
    {"IDS_MCA_SAVE_DISC_DATASET_NAME", "Nazwa zbioru danych:"}, //$NON-NLS-1$
    {"IDS_MCA_SAVE_DISC_DATASET_NAME_TEXT", ""}, //$NON-NLS-1$
    // display name for the Write to a new external data file radio button
    {"IDS_MCA_SAVE_DISC_WRITE_NEWDATA_FILE", "Zapisz w nowym pliku danych"}, //$NON-NLS-1$
    // mnemonic for the MCA_SAVE_DISC_WRITE_NEWDATA_FILE
    {"IDK_MCA_SAVE_DISC_WRITE_NEWDATA_FILE_KEY", 90},
    // display name for the file
    {"IDS_MCA_SAVE_DISC_FILE", "Plik..."}, //$NON-NLS-1$
    // mnemonic for the MCA_SAVE_DISC_FILE
    {"IDK_MCA_SAVE_DISC_FILE_KEY", 80},
    // display name of panel Transformed Variables
    {"IDS_MCA_SAVE_TRANSFORMED", "Przekszta\u0142cone zmienne"}, //$NON-NLS-1$
    // display name of Transformed Variables checkbox
    {"IDS_MCA_SAVE_SAVE_TRANSFORMED_VARIABLES", "Zapisz zmienne w roboczym zbiorze danych"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_MCA_SAVE_SAVE_TRANSFORMED_VARIABLES_KEY", 90},
    // display name for the Create transformed variables checkbox
    {"IDS_MCA_SAVE_CREATE_TANSFORMED_VARIABLES", "Utw\u00F3rz przekszta\u0142cone zmienne"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_MCA_SAVE_CREATE_TANSFORMED_VARIABLES_KEY", 69},
    {"IDS_MCA_SAVE_CREATE_TRANS_NEWDATA", "Utw\u00F3rz nowy zbi\u00F3r danych"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_MCA_SAVE_CREATE_TRANS_NEWDATA_KEY", 78},
    // display name for the Dataset_name_: text field
    {"IDS_MCA_SAVE_TRANS_DATASET_NAME", "Nazwa zbioru danych:"}, //$NON-NLS-1$
    // default dataset name text
    {"IDS_MCA_SAVE_TRANS_DATASET_NAME_TEXT", ""}, //$NON-NLS-1$
    // display name for the Write to a new external data file radio button
    {"IDS_MCA_SAVE_TRANS_WRITE_NEWDATA_FILE", "Zapisz w nowym pliku danych"}, //$NON-NLS-1$
    // mnemonic 
    {"IDK_MCA_SAVE_TRANS_WRITE_NEWDATA_FILE_KEY", 85},
    // display name for the file
    {"IDS_MCA_SAVE_TRANS_FILE", "Plik..."}, //$NON-NLS-1$
    // mnemonic 
    {"IDK_MCA_SAVE_TRANS_FILE_KEY", 73},
    // display name for the object scores name
    {"IDS_MCA_SAVE_OBJ_SCORE", "Oceny obiekt\u00F3w"}, //$NON-NLS-1$
    // display name for the object scores checkbox
    {"IDS_MCA_SAVE_SAVE_OBJ_SCORES", "Zapisz oceny w roboczym zbiorze danych"}, //$NON-NLS-1$
    // mnemonic 
    {"IDK_MCA_SAVE_SAVE_OBJ_SCORES_KEY", 79},
    // display name for the Create object scores checkbox
    {"IDS_MCA_SAVE_CREATE_OBJ_SCORES", "Utw\u00F3rz oceny obiekt\u00F3w"}, //$NON-NLS-1$
    // mnemonic 
    {"IDK_MCA_SAVE_CREATE_OBJ_SCORES_KEY", 67},
    // display name for the Create_a_new_dataset radio button
    {"IDS_MCA_SAVE_CREATE_OBJ_NEWDATA", "Utw\u00F3rz nowy zbi\u00F3r danych"}, //$NON-NLS-1$
    // mnemonic 
    {"IDK_MCA_SAVE_CREATE_OBJ_NEWDATA_KEY", 84},
    // display name for the Dataset_name_: text field
    {"IDS_MCA_SAVE_OBJ_DATASET_NAME", "Nazwa zbioru danych:"}, //$NON-NLS-1$
    // default dataset name text
    {"IDS_MCA_SAVE_OBJ_DATASET_NAME_TEXT", ""}, //$NON-NLS-1$
    // display name for the Write to a new external data file radio button
    {"IDS_MCA_SAVE_OBJ_WRITE_NEWDATA_FILE", "Zapisz w nowym pliku danych"}, //$NON-NLS-1$
    // mnemonic for the MCA_SAVE_OBJ_WRITE_NEWDATA_FILE
    {"IDK_MCA_SAVE_OBJ_WRITE_NEWDATA_FILE_KEY", 68},
    // display name for the file
    {"IDS_MCA_SAVE_OBJ_FILE", "Plik..."}, //$NON-NLS-1$
    // mnemonic 
    {"IDK_MCA_SAVE_OBJ_FILE_KEY", 76},
    {"IDS_MCA_SAVE_MULTI_NOM_DIM", "Wymiary dla wielokrotnie nominalnych:"}, //$NON-NLS-1$
    // display name for the All:
    {"IDS_MCA_SAVE_ALL", "Wszystkie"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_MCA_SAVE_ALL_KEY", 87},
    // display name for the First:
    {"IDS_MCA_SAVE_FIRST", "Pierwsze:"}, //$NON-NLS-1$
    // mnemonic
    {"IDK_MCA_SAVE_FIRST_KEY", 83},
    // display name for the dimension/text field
    {"IDS_MCA_SAVE_DIM_TEXT", ""}, //$NON-NLS-1$
    // spss file chooser
    {"IDS_MCA_SAVE_FILE_CHOOSER_TITLE", "CATPCA: Zapisz w pliku"}, //$NON-NLS-1$
    // file extension
    {"IDS_MCA_SAVE_FILE_EXTENSION", ".sav"}, //$NON-NLS-1$
    // file filter title
    {"IDS_MCA_SAVE_FILE_FILTER_DESC", "SPSS Statistics (*.sav)"}, //$NON-NLS-1$
    {"IDK_MCA_SAVE_CONTINUE_KEY", 67}, //$NON-NLS-1$
    // Object plot dialog
    {"IDS_MCA_OBJ_PLOTS_TITLE", "MCA: Wykresy obiekt\u00F3w"}, //$NON-NLS-1$
    {"IDS_MCA_OBJ_PLOTS", "Wykresy"}, //$NON-NLS-1$
    {"IDS_MCA_OBJ_OBJECT_POINTS", "Punkty obiekt\u00F3w"}, //$NON-NLS-1$
    {"IDK_MCA_OBJ_OBJECT_POINTS_KEY", 80},
    {"IDS_MCA_OBJ_BIPLOT", "Obiekty i \u015Brodki ci\u0119\u017Cko\u015Bci (biplot)"}, //$NON-NLS-1$
    {"IDK_MCA_OBJ_BIPLOT_KEY", 79},
    {"IDS_MCA_OBJ_BIPLOT_TRIPLOT_VARS", "Zmienne na \u0142\u0105cznych wykresach rozrzutu"}, //$NON-NLS-1$
    {"IDS_MCA_OBJ_INCLUDE_COLON", "Uwzgl\u0119dnij:"}, //$NON-NLS-1$
    {"IDS_MCA_OBJ_ALL_VARS", "Wszystkie zmienne"}, //$NON-NLS-1$
    {"IDK_MCA_OBJ_ALL_VARS_KEY", 78},
    {"IDS_MCA_OBJ_SELECTED_VARS", "Wybrane zmienne"}, //$NON-NLS-1$
    {"IDK_MCA_OBJ_SELECTED_VARS_KEY", 82},
    {"IDS_MCA_OBJ_BI_TRI_VARS_AVAILABLE", "Dost\u0119pne zmienne:"}, //$NON-NLS-1$
    {"IDK_MCA_OBJ_BI_TRI_VARS_AVAILABLE_KEY", 83},
    {"IDS_MCA_OBJ_BI_TRI_VARS_SELECTED", "Wybrane:"}, //$NON-NLS-1$
    {"IDK_MCA_OBJ_BI_TRI_VARS_SELECTED_KEY", 66},
    {"IDS_MCA_OBJ_LABEL_OBJECTS", "Etykiety obiekt\u00F3w"}, //$NON-NLS-1$
    {"IDS_MCA_OBJ_LABEL_BY", "U\u017Cyj do opisu:"}, //$NON-NLS-1$
    {"IDS_MCA_OBJ_CASE_NUMBER", "Numer obserwacji"}, //$NON-NLS-1$
    {"IDK_MCA_OBJ_CASE_NUMBER_KEY", 66},
    {"IDS_MCA_OBJ_VARIABLE", "Zmienna"}, //$NON-NLS-1$
    {"IDK_MCA_OBJ_VARIABLE_KEY", 69},
    {"IDS_MCA_OBJ_LABEL_AVAILABLE", "Dost\u0119pne:"}, //$NON-NLS-1$
    {"IDK_MCA_OBJ_LABEL_AVAILABLE_KEY", 83},
    {"IDS_MCA_OBJ_LABEL_SELECTED", "Wybrane:"}, //$NON-NLS-1$
    {"IDK_MCA_OBJ_LABEL_SELECTED_KEY", 69},
    {"IDK_MCA_OBJ_CONTINUE_KEY", 85}, //$NON-NLS-1$
    /*** MCA_VAR_PLOT  ***/
    {"IDS_MCA_VAR_TITLE", "MCA: Wykresy zmiennych"}, //$NON-NLS-1$
    {"IDS_MCA_VAR_CATEGORY_PLOTS_COLON", "Wykresy kategorii:"}, //$NON-NLS-1$
    {"IDK_MCA_VAR_CATEGORY_PLOTS_COLON_KEY", 65},
    {"IDS_MCA_VAR_JOINT_CATEGORY_PLOTS", "\u0141\u0105czne wykresy kategorii:"}, //$NON-NLS-1$
    {"IDK_MCA_VAR_JOINT_CATEGORY_PLOTS_KEY", 67},
    {"IDS_MCA_VAR_TRANSFORMATION_PLOTS", "Wykresy przekszta\u0142ce\u0144"}, //$NON-NLS-1$
    {"IDS_MCA_VAR_DIMENSIONS", "Wymiary:"}, //$NON-NLS-1$
    {"IDK_MCA_VAR_DIMENSIONS_KEY", 77},
    {"IDS_MCA_VAR_INCL_RESID_PLOTS", "Do\u0142\u0105cz wykresy reszt"}, //$NON-NLS-1$
    {"IDK_MCA_VAR_INCL_RESID_PLOTS_KEY", 68},
    {"IDS_MCA_VAR_PROJ_CENTROIDS_OF", "Miary dyskryminacji"}, //$NON-NLS-1$
    {"IDS_MCA_VAR_PROJ_CENTROIDS_ONTO", "Przedstaw wykres"}, //$NON-NLS-1$
    {"IDK_MCA_VAR_PROJ_CENTROIDS_ONTO_KEY", 80},
    {"IDS_MCA_VAR_USE_ALL_VARS", "U\u017Cyj wszystkich zmiennych"}, //$NON-NLS-1$
    {"IDK_MCA_VAR_USE_ALL_VARS_KEY", 85},
    {"IDS_MCA_VAR_USE_SELECTED_VARS", "U\u017Cyj wybranych zmiennych"}, //$NON-NLS-1$
    {"IDK_MCA_VAR_USE_SELECTED_VARS_KEY", 66},
    {"IDK_MCA_VAR_CONTINUE_KEY", 67}, //$NON-NLS-1$
    // Multidimensional Unfolding
    {"IDS_MULTI_DIMENSION_UNFOLD", "Wielowymiarowe skalowanie preferencji (PREFSCAL)"},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_PROXIMITIES_COLON", "Odleg\u0142o\u015Bci:"}, // proximities
    {"IDK_MULTI_UNFOLD_PROXIMITIES_COLON_KEY", 79}, {"IDS_MULTI_UNFOLD_WEIGHT_COLON", "Wagi:"}, //$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_WEIGHT_COLON_KEY", 71}, {"IDS_MULTI_UNFOLD_ROWS_COLON", "Wiersze:"}, // rows
    {"IDK_MULTI_UNFOLD_ROWS_COLON_KEY", 87}, {"IDS_MULTI_UNFOLD_SRCS_COLON", "\u0179r\u00F3d\u0142a:"}, // sources
    {"IDK_MULTI_UNFOLD_SRCS_COLON_KEY", 68},
    // Error dialog
    {"ERR_WEIGHT_LIST_WARNNING_MESSAGE", "Podczas u\u017Cywania zmiennych wagi ich liczba musi odpowiada\u0107 liczbie zmiennych podobie\u0144stw."}, //$NON-NLS-1$//List var dim error
    {"ERR_DIMENSION_WARNNING_MESSAGE", "W przypadku zdefiniowanej przez u\u017Cytkownika konfiguracji lub sta\u0142ych wsp\u00F3\u0142rz\u0119dnych liczba zmiennych konfiguracji musi odpowiada\u0107 maksymalnej liczbie wymiar\u00F3w modelu."}, //$NON-NLS-1$
    //  string for source list
    {"IDS_MULTI_DIMENSION_UNFOLD_SOURCE_LIST_LABEL", ""}, {"IDK_MULTI_DIMENSION_UNFOLD_SOURCE_LIST_LABEL _KEY", 35}, //$NON-NLS-1$
    // Output Dialog strings
    {"IDS_MULTI_DIMENSION_UNFOLD_OUTPUT_TITLE", "Wielowymiarowe skalowanie preferencji: Wynik"},//$NON-NLS-1$//$NON-NLS-2$
    {"IDS_MULTI_UNFOLD_INPUT_DATA", "Dane wprowadzane"}, {"IDK_MULTI_UNFOLD_INPUT_DATA_KEY", 78}, //$NON-NLS-1$//$NON-NLS-2$
    {"IDS_MULTI_UNFOLD_MULTI_START", "Wielokrotne starty"}, {"IDK_MULTI_UNFOLD_MULTI_START_KEY", 76}, //$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_INITIAL_DATA", "Wst\u0119pne dane"}, //$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_INITIAL_DATA_KEY", 84}, {"IDS_MULTI_UNFOLD_ITERATE_HIST", "Przebieg iteracji"}, //$NON-NLS-1$//$NON-NLS-2$
    {"IDK_MULTI_UNFOLD_ITERATE_HIST_KEY", 65}, {"IDS_MULTI_UNFOLD_FIT_MEASURE", "Miary dopasowania"}, //$NON-NLS-1$//$NON-NLS-2$
    {"IDK_MULTI_UNFOLD_FIT_MEASURE_KEY", 65}, {"IDS_MULTI_UNFOLD_STRESS_DECOMP", "Dekompozycja STRESS"}, //$NON-NLS-1$//$NON-NLS-2$
    {"IDK_MULTI_UNFOLD_STRESS_DECOMP_KEY", 79}, {"IDS_MULTI_UNFOLD_TRANS_PROX", "Przekszta\u0142cone odleg\u0142o\u015bci"}, //$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_TRANS_PROX_KEY", 83}, {"IDS_MULTI_UNFOLD_FINAL_COMM", "Ostateczna przestrze\u0144 wsp\u00F3lna"},
    {"IDK_MULTI_UNFOLD_FINAL_COMM_KEY", 67}, {"IDS_MULTI_UNFOLD_SPACE_WT", "Wagi przestrzeni"}, // Space Weights
    {"IDK_MULTI_UNFOLD_SPACE_WT_KEY", 78}, {"IDS_MULTI_UNFOLD_INDI_SPACE", "Indywidualne przestrzenie"}, //$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_INDI_SPACE_KEY", 87}, {"IDS_MULTI_UNFOLD_FIT_DIST", "Dopasowane odleg\u0142o\u015bci"}, //$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_FIT_DIST_KEY", 83},
    {"IDS_MULTI_UNFOLD_COMM_SPACE", "Wsp\u00F3\u0142rz\u0119dne przestrzeni wsp\u00F3lnej"}, //$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_COMM_SPACE_KEY", 78}, {"IDS_MULTI_UNFOLD_IND_SPACE_WT", "Wagi indywidualnych przestrzeni"}, //$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_IND_SPACE_WT_KEY", 72}, {"IDS_MULTI_UNFOLD_DIST", "Odleg\u0142o\u015bci"}, //$NON-NLS-1$ 
    {"IDK_MULTI_UNFOLD_DIST_KEY", 73}, {"IDS_MULTI_UNFOLD_TRANS_PROX_SAVE", "Przekszta\u0142cone odleg\u0142o\u015bci"}, 
    {"IDK_MULTI_UNFOLD_TRANS_PROX_SAVE_KEY", 65}, {"IDS_MULTI_UNFOLD_FILE_THREE_DOT", "Plik..."}, // Button, option
    {"IDK_MULTI_UNFOLD_FILE_THREE_DOT_KEY", 75}, {"IDS_MULTI_UNFOLD_DISPLAY", "Poka\u017C"},
    {"IDS_MULTI_UNFOLD_SAVE_NEW_FILE", "Zapisz w nowym pliku"}, //$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_SAVE_FILE_CHOOSER_TITLE", "Wielowymiarowe skalowanie preferencji: Zapisz w pliku"}, 
    {"IDS_SAVE_CREATE_NEW_DATASET_RADIO", "Utw\u00F3rz nowy zbi\u00F3r danych"}, {"IDK_SAVE_CREATE_NEW_DATASET_RADIO_KEY", 82}, //$NON-NLS-1$
    {"IDS_SAVE_DATASET_NAME", "Nazwa zbioru danych:"}, //$NON-NLS-1$
    {"IDK_SAVE_DATASET_NAME_KEY", 68}, {"IDS_SAVE_WRITE_NEW_DATA_FILE_RADIO", "Zapisz w nowym pliku danych"}, //$NON-NLS-1$
    {"IDK_SAVE_WRITE_NEW_DATA_FILE_RADIO_KEY", 87},
    // Model dialog
    {"IDS_MULTI_DIMENSION_UNFOLD_MODEL_TITLE","Wielowymiarowe skalowanie preferencji: Model"},
    {"ERR_MULTI_DIMENSION_UNFOLD_MODEL_MSG","Maksymalna liczba wymiar\u00F3w musi by\u0107 wi\u0119ksza lub r\u00F3wna minimalnej liczbie wymiar\u00F3w. "},
    {"ERR_MULTI_DIMENSION_UNFOLD_MODEL_KNOT_MSG","Maksymalna warto\u015B\u0107 w\u0119z\u0142\u00F3w wewn\u0119trznych nie mo\u017Ce przekracza\u0107 liczby element\u00F3w na li\u015Bcie podobie\u0144stw minus dwa."},
    {"IDS_MULTI_UNFOLD_IDENTITY", "To\u017Csamo\u015B\u0107"},// Identity
    {"IDK_MULTI_UNFOLD_IDENTITY_KEY", 84},
    {"IDS_MULTI_UNFOLD_WEIGHTED",    "Wa\u017Cony euklidesowy"},// Weighted Euclidean
    {"IDK_MULTI_UNFOLD_WEIGHTED_KEY", 87},
    {"IDS_MULTI_UNFOLD_GENERAL", "Uog\u00F3lniony euklidesowy"},    // General Euclidean
    {"IDK_MULTI_UNFOLD_GENERAL_KEY", 71},
    {"IDS_MULTI_UNFOLD_DISSIMILAR", "Niepodobie\u0144stwa"},// Dissimilarities
    {"IDK_MULTI_UNFOLD_DISSIMILAR_KEY", 68},
    {"IDS_MULTI_UNFOLD_SIMILAR", "Podobie\u0144stwa"},// Similarities
    {"IDK_MULTI_UNFOLD_SIMILAR_KEY", 83},
    {"IDS_MULTI_UNFOLD_NONE", "Brak"},    // None
    {"IDK_MULTI_UNFOLD_NONE_KEY", 82},
    {"IDS_MULTI_UNFOLD_LINEAR", "Liniowe"}, //Linear
    {"IDK_MULTI_UNFOLD_LINEAR_KEY", 76},
    {"IDS_MULTI_UNFOLD_SPLINE", "Krzywa sklejana"}, // Spline
    {"IDK_MULTI_UNFOLD_SPLINE_KEY", 87},
    {"IDS_MULTI_UNFOLD_SMOOTH", "Wyg\u0142adzanie"},    // Smooth Monotone
    {"IDK_MULTI_UNFOLD_SMOOTH_KEY",68},
    {"IDS_MULTI_UNFOLD_ORDINAL", "Porz\u0105dkowe"},    // Ordinal
    {"IDK_MULTI_UNFOLD_ORDINAL_KEY", 79},
    {"IDS_MULTI_UNFOLD_INTERCEPT", "Uwzgl\u0119dnij wyraz wolny"},    // Include intercept
    {"IDK_MULTI_UNFOLD_INTERCEPT_KEY", 85},
    {"IDS_MULTI_UNFOLD_OBSERVE", "Rozwi\u0105\u017C zwi\u0105zane obserwacje"},    // Untie tied observations
    {"IDK_MULTI_UNFOLD_OBSERVE_KEY", 90},
    {"IDS_MULTI_UNFOLD_WITH_ROW",    "Oddzielnie w obr\u0119bie ka\u017Cdego wiersza"},    // Separately within each row
    {"IDK_MULTI_UNFOLD_WITH_ROW_KEY", 69},
    {"IDS_MULTI_UNFOLD_WITH_SRC", "Oddzielnie w obr\u0119bie ka\u017Cdej kolumny"},    // Separately within each src
    {"IDK_MULTI_UNFOLD_WITH_SRC_KEY", 79},
    {"IDS_MULTI_UNFOLD_ACROSS_SRC", "R\u00F3wnocze\u015Bnie we wszystkich \u017Ar\u00F3d\u0142ach"},    // Simultaneously across sources
    {"IDK_MULTI_UNFOLD_ACROSS_SRC_KEY", 67},
    {"IDS_MULTI_UNFOLD_MIN", "Minimum:"}, //Min
    {"IDK_MULTI_UNFOLD_MIN_KEY", 78},
    {"IDS_MULTI_UNFOLD_MAX", "Maksimum:"}, //MAX
    {"IDK_MULTI_UNFOLD_MAX_KEY", 75},
    {"IDS_MULTI_UNFOLD_DEGREE", "Stopie\u0144:"}, //Degree
    {"IDK_MULTI_UNFOLD_DEGREE_KEY", 80},
    {"IDS_MULTI_UNFOLD_KNOTS", "Wewn\u0119trzne w\u0119z\u0142y:"}, //Interior Knots
    {"IDK_MULTI_UNFOLD_KNOTS_KEY", 69},
    {"IDS_MULTI_UNFOLD_SCALE_MODEL_PANEL","Model skalowania"}, //Scaling Model
    {"IDS_MULTI_UNFOLD_PROXIMITIES_PANEL","Odleg\u0142o\u015bci"}, //Proximities
    {"IDS_MULTI_UNFOLD_DIMENSION_PANEL","Wymiary"}, //Dimension
    {"IDS_MULTI_UNFOLD_PROX_TRANS_PANEL","Przekszta\u0142cenia odleg\u0142o\u015bci "}, //Proximity Transformations
    {"IDS_MULTI_UNFOLD_APPLY_TRANS_PANEL","Zastosuj przekszta\u0142cenia "}, //Apply Transformations
    // Restrict dialog
    {"IDS_MULTI_UNFOLD_CMN_READ_FROM","Czytaj zmienne z:"}, // Read variables from
    {"IDS_MULTI_UNFOLD_CMN_NUMBER_MATCH","Liczba wybranych musi odpowiada\u0107 maksymalnej wymiarowo\u015Bci modelu: %s"}, // Number selected must match max dimensionality
    {"IDS_MULTI_UNFOLD_CMN_FILE_THREE_DOT","Plik..."}, // Button, option
    {"IDK_MULTI_UNFOLD_CMN_FILE_THREE_DOT_KEY", 80},
    {"IDK_MULTI_UNFOLD_CMN_FILE_THREE_DOT_COL_KEY", 73},
    {"IDS_MULTI_UNFOLD_CMN_AVAILABLE","Dost\u0119pne:"}, // Available
    {"IDK_MULTI_UNFOLD_CMN_AVAILABLE_KEY", 68},
    {"IDK_MULTI_UNFOLD_CMN_AVAILABLE_COL_KEY", 78},
    {"IDS_MULTI_UNFOLD_CMN_SELECTED","Wybrane:"}, // Selected
    {"IDK_MULTI_UNFOLD_CMN_RESTRICT_SELECTED_KEY", 69},
    {"IDK_MULTI_UNFOLD_CMN_OPTION_SELECTED_COL_KEY", 66},
    {"IDK_MULTI_UNFOLD_CMN_OPTION_SELECTED_KEY", 87},
    {"IDS_MULTI_UNFOLD_READ_FILE_CHOOSER_TITLE","Wielowymiarowe skalowanie preferencji: Czytaj plik"}, // Read file title
    {"IDS_MULTI_UNFOLD_FILE_FILTER","SPSS Statistics (*.sav)"}, // SPSS Statistics Data File
    {"IDS_MULTI_UNFOLD_FILE_EXTENSION",".sav"}, // .sav
    {"ERR_MULTI_UNFOLD_FILE_NOT_FOUND","Plik %s nie jest plikiem danych programu SPSS Statistics"}, // Not an SPSS Statistics data file
    //Restrict Dialog
    {"IDS_MULTI_UNFOLD_ROW_OPEN_DATASET_RADIO","Otwarty zbi\u00F3r danych"}, // Open dataset
    {"IDK_MULTI_UNFOLD_ROW_OPEN_DATASET_RADIO_KEY", 68},
    {"IDS_MULTI_UNFOLD_ROW_EXTERNAL_DATAFILE_RADIO","Zewn\u0119trzny plik danych"}, // External data file
    {"IDK_MULTI_UNFOLD_ROW_EXTERNAL_DATAFILE_RADIO_KEY", 90},
    {"IDS_MULTI_UNFOLD_COL_OPEN_DATASET_RADIO","Otwarty zbi\u00F3r danych"}, // Open dataset
    {"IDK_MULTI_UNFOLD_COL_OPEN_DATASET_RADIO_KEY", 84},
    {"IDS_MULTI_UNFOLD_COL_EXTERNAL_DATAFILE_RADIO","Zewn\u0119trzny plik danych"}, // External data file
    {"IDK_MULTI_UNFOLD_COL_EXTERNAL_DATAFILE_RADIO_KEY", 78},
    // Restrict Dialog
    {"IDS_MULTI_DIMENSION_UNFOLD_RESTRICT_TITLE", "Wielowymiarowe skalowanie preferencji: Ograniczenia"},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_ROW_RESTRICT_PAN","Zmienne ograniczaj\u0105ce wiersze"}, // Restrict Row Variables
    {"IDS_MULTI_UNFOLD_COL_RESTRICT_PAN","Zmienne ograniczaj\u0105ce kolumny"}, // Restrict Column Variables
    {"IDS_MULTI_UNFOLD_COM_SPC_RESTRICT_PAN","Ograniczenia przestrzeni wsp\u00F3lnej"}, // Restrict Common Space
    {"IDS_MULTI_UNFOLD_ROW_RESTRICT","Ograniczenia wsp\u00F3\u0142rz\u0119dnych wierszowych"}, // Restrict Coordinates
    {"IDK_MULTI_UNFOLD_ROW_RESTRICT_KEY", 82},
    {"IDS_MULTI_UNFOLD_COL_RESTRICT","Ograniczenia wsp\u00F3\u0142rz\u0119dnych kolumnowych"}, // Restrict Coordinates
    {"IDK_MULTI_UNFOLD_COL_RESTRICT_KEY", 83},
    // Option Dialog
    {"IDS_MULTI_DIMENSION_UNFOLD_OPTIONS_TITLE", "Wielowymiarowe skalowanie preferencji: Opcje"},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_CUSTOM_CFG_PAN","Konfiguracja u\u017Cytkownika"}, // Custom Configuration
    {"IDS_MULTI_UNFOLD_INFO_TEXT_MSG","Zmienne zawieraj\u0105ce wsp\u00F3\u0142rz\u0119dne wierszowe powinny poprzedza\u0107 zmienne zawieraj\u0105ce wsp\u00F3\u0142rz\u0119dne kolumnowe."}, // Info
    // Panel names
    {"IDS_MULTI_UNFOLD_INITIAL_CFG_PAN","Konfiguracja wst\u0119pna"}, // Initial Configuration
    {"IDS_MULTI_UNFOLD_ITERATE_CRITERIA_PAN","Kryteria iteracji"}, // Iterate Criteria
    {"IDS_MULTI_UNFOLD_PENALTY_TERM_PAN","Sk\u0142adnik kary"}, // Penalty Term for Ranking Model
    {"IDS_MULTI_UNFOLD_OPT_COMBO_VALUES", new String[]{"Triangle","Spearman"}}, // Triangle, Spearman
    {"ERR_MULTI_DIMENSION_UNFOLD_OPTION_MSG","Podrz\u0119dne okno dialogowe opcji: Liczba okre\u015Blona dla warto\u015Bci CENTROID jest nieprawid\u0142owa. Oczekiwano dodatniej liczby ca\u0142kowitej mniejszej lub r\u00F3wnej liczbie obiekt\u00F3w kolumn."}, // validations
    {"IDS_MULTI_UNFOLD_OPT_CLASS","Klasyczna"}, // Classical
    {"IDK_MULTI_UNFOLD_OPT_CLASS_KEY", 65},
    {"IDS_MULTI_UNFOLD_OPT_IMPUTE","  Podstawianie:"}, // Imputation
    {"IDK_MULTI_UNFOLD_OPT_IMPUTE_KEY", 87},
    {"IDS_MULTI_UNFOLD_OPT_CLIFF","Ross-Cliff"}, // Ross-Cliff
    {"IDK_MULTI_UNFOLD_OPT_CLIFF_KEY", 70},
    {"IDS_MULTI_UNFOLD_OPT_CORRESPOND","Korespondencja"}, // Correspondence
    {"IDK_MULTI_UNFOLD_OPT_CORRESPOND_KEY", 75},
    {"IDS_MULTI_UNFOLD_OPT_CENTROID","\u015Arodki ci\u0119\u017Cko\u015Bci"}, // Centroid
    {"IDK_MULTI_UNFOLD_OPT_CENTROID_KEY", 82},
    {"IDS_MULTI_UNFOLD_OPT_CHOICE","Wybory:"}, // Choices
    {"IDK_MULTI_UNFOLD_OPT_CHOICE_KEY", 66},
    {"IDS_MULTI_UNFOLD_OPT_RANDOM","Wiele losowych start\u00F3w"}, // Multiple random starts
    {"IDK_MULTI_UNFOLD_OPT_RANDOM_KEY", 82},
    {"IDS_MULTI_UNFOLD_OPT_NUMBER_START","Liczba start\u00F3w:"}, // Number of starts    
    {"IDK_MULTI_UNFOLD_OPT_NUMBER_START_KEY", 76},
    {"IDS_MULTI_UNFOLD_OPT_CUSTOM","U\u017Cytkownika"}, // Custom
    {"IDK_MULTI_UNFOLD_OPT_CUSTOM_KEY", 85},
    {"IDS_MULTI_UNFOLD_OPT_CONVERGE","Zbie\u017Cno\u015B\u0107 STRESS:"}, // Convergence for Stress
    {"IDK_MULTI_UNFOLD_OPT_CONVERGE_KEY", 66},
    {"IDS_MULTI_UNFOLD_OPT_MIN_STRESS","Minimalna warto\u015B\u0107 STRESS:"}, // Minimum Stress
    {"IDK_MULTI_UNFOLD_OPT_MIN_STRESS_KEY", 69},
    {"IDS_MULTI_UNFOLD_OPT_MAX_ITERATE","Maksymalna liczba iteracji:"}, // Maximum Iteration
    {"IDK_MULTI_UNFOLD_OPT_MAX_ITERATE_KEY", 75},
    {"IDS_MULTI_UNFOLD_OPT_STRENGTH","Si\u0142a:"}, // Strength
    {"IDK_MULTI_UNFOLD_OPT_STRENGTH_KEY", 65},
    {"IDS_MULTI_UNFOLD_OPT_RANGE","Zakres:"}, // Range
    {"IDK_MULTI_UNFOLD_OPT_RANGE_KEY", 90},
    // Plot Dialog
    {"IDS_MULTI_DIMENSION_UNFOLD_PLOT_TITLE","Wielowymiarowe skalowanie preferencji: Wykresy"},// Plot//$NON-NLS-1$
    {"IDS_MULTI_DIMENSION_UNFOLD_PLOT","Wykresy"}, // Plot//$NON-NLS-1$
    {"IDS_MULTI_DIMENSION_UNFOLD_COLORS","Style obiekt\u00F3w wierszowych"}, // Row object styles
    {"IDS_MULTI_UNFOLD_PLOT_SRC","\u0179r\u00F3d\u0142o"},//$NON-NLS-1$// source
    {"IDS_MULTI_UNFOLD_PLOT_ROW","Wiersz"},//$NON-NLS-1$// row
    {"IDS_MULTI_DIMENSION_UNFOLD_PLOT_SOURCE_LIST_LABEL", ""},//$NON-NLS-1$
    {"IDK_MULTI_DIMENSION_UNFOLD_PLOT_SOURCE_LIST_LABEL _KEY", 35},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_PLOT_MULTIPLE_START","Wielokrotne starty"}, // Multiple starts
    {"IDK_MULTI_UNFOLD_PLOT_MULTIPLE_START_KEY", 75},
    {"IDS_MULTI_UNFOLD_PLOT_CMN_SPACE","Wst\u0119pna przestrze\u0144 wsp\u00F3lna"}, // Initial common space
    {"IDK_MULTI_UNFOLD_PLOT_CMN_SPACE_KEY", 83},
    {"IDS_MULTI_UNFOLD_PLOT_STRESS_DIMENSION","Warto\u015B\u0107 STRESS dla wymiar\u00F3w"}, // Stress vs dimension
    {"IDK_MULTI_UNFOLD_PLOT_STRESS_DIMENSION_KEY", 68},
    {"IDS_MULTI_UNFOLD_PLOT_FINAL_SPACE","Ostateczna przestrze\u0144 wsp\u00F3lna"}, // Final Common Space
    {"IDK_MULTI_UNFOLD_PLOT_FINAL_SPACE_KEY", 90},
    {"IDS_MULTI_UNFOLD_PLOT_SPACE_WT","Wagi przestrzeni"}, // Space weights
    {"IDK_MULTI_UNFOLD_PLOT_SPACE_WT_KEY", 71},
    {"IDS_MULTI_UNFOLD_PLOT_IND_SPACE","Indywidualne przestrzenie"}, // Individual spaces
    {"IDK_MULTI_UNFOLD_PLOT_IND_SPACE_KEY", 78},
    {"IDS_MULTI_UNFOLD_PLOT_TRANS_PLOT","Wykresy przekszta\u0142ce\u0144"}, // Transformation plots
    {"IDK_MULTI_UNFOLD_PLOT_TRANS_PLOT_KEY", 84},
    {"IDS_MULTI_UNFOLD_PLOT_SHEPARD","Wykresy Sheparda"}, // Shepard plots
    {"IDK_MULTI_UNFOLD_PLOT_SHEPARD_KEY", 72},
    {"IDS_MULTI_UNFOLD_PLOT_SCATTER","Rozrzut dopasowania"}, // Scatter fit
    {"IDK_MULTI_UNFOLD_PLOT_SCATTER_KEY", 80},
    {"IDS_MULTI_UNFOLD_PLOT_RESIDUAL","Wykresy reszt"}, // Residual plots
    {"IDK_MULTI_UNFOLD_PLOT_RESIDUAL_KEY", 83},
    {"IDS_MULTI_UNFOLD_PLOT_ALL_RADIO_SRC","Wszystkie \u017Ar\u00F3d\u0142a"},//$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_PLOT_ALL_RADIO_SRC_KEY", 65},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_PLOT_SELECT_RADIO_SRC","Wybrane \u017Ar\u00F3d\u0142a"},//$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_PLOT_SELECT_RADIO_SRC_KEY", 66},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_PLOT_NUMBER_LABEL_SRC","Numer \u017Ar\u00F3d\u0142a:"},//$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_PLOT_NUMBER_LABEL_SRC_KEY", 77},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_PLOT_LST_SRC","\u0179r\u00F3d\u0142a"},//$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_PLOT_LST_SRC_KEY", 65},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_PLOT_PNL_NAME_SRC","Wykresy \u017Ar\u00F3de\u0142"},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_PLOT_ALL_RADIO_ROW","Wszystkie wiersze"},//$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_PLOT_ALL_RADIO_ROW_KEY", 82},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_PLOT_SELECT_RADIO_ROW","Wybrane wiersze"},//$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_PLOT_SELECT_RADIO_ROW_KEY", 82},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_PLOT_NUMBER_LABEL_ROW","Numer wiersza:   "},//$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_PLOT_NUMBER_LABEL_ROW_KEY", 85},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_PLOT_LST_ROW","Wiersze"},//$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_PLOT_LST_ROW_KEY", 87},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_PLOT_PNL_NAME_ROW","Wykresy wierszy"},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_PLOT_COLOR","Kolory:"},//$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_PLOT_COLOR_KEY", 75},//$NON-NLS-1$
    {"IDS_MULTI_UNFOLD_PLOT_MARKER","Znaczniki:"},//$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_PLOT_MARKER_KEY", 75},//$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_PLOT_ADD_KEY", 68},//$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_PLOT_CHANGE_KEY", 72},//$NON-NLS-1$
    {"IDK_MULTI_UNFOLD_PLOT_REMOVE_KEY", 77},//$NON-NLS-1$
    /*** PROXSCAL  ***/
    {"IDS_PROXSCAL_DEFINE_BUTTON","Definiuj"}, // Define button
    {"IDS_PROXSCAL_DIALOG_TITLE","Skalowanie wielowymiarowe: Format danych"}, // Data format
    {"IDS_PROXSCAL_DATAFORMAT_TITLE","Format danych"}, // Data format
    {"IDS_PROXSCAL_NUMBER_OF_SOURCES_TITLE","Liczba \u017Ar\u00F3de\u0142"}, // Data format number of sources
    {"IDS_PROXSCAL_ONE_SOURCE_TITLE","Jedno \u017Ar\u00F3d\u0142o"}, // One source
    {"IDS_PROXSCAL_MULTIPLE_SOURCES_TITLE","Wiele \u017Ar\u00F3de\u0142"}, // Multiple sources
    {"IDS_PROXSCAL_DATA_ARE_PROXIMITIES","Dane s\u0105 odleg\u0142o\u015Bciami"}, // Data are proximities
    {"IDK_PROXSCAL_DATA_ARE_PROXIMITIES_KEY", 68}, // Data are proximities
    {"IDS_PROXSCAL_CREATE_PROXIMITIES_FROM_DATA","Utw\u00F3rz odleg\u0142o\u015Bci z danych"}, // Create proximities from data
    {"IDK_PROXSCAL_CREATE_PROXIMITIES_FROM_DATA_KEY", 67}, // Create proximities from data
    {"IDS_PROXSCAL_ONE_MATRIX_SOURCE","Jedna macierz \u017Ar\u00F3d\u0142owa"}, // Option one matrix source
    {"IDK_PROXSCAL_ONE_MATRIX_SOURCE_KEY", 79}, // Option one matrix source
    {"IDS_PROXSCAL_MULTIPLE_MATRIX_SOURCES","Wiele macierzy \u017Ar\u00F3d\u0142owych"}, // Option multiple matrices
    {"IDK_PROXSCAL_MULTIPLE_MATRIX_SOURCES_KEY", 77}, // Option multiple matrices
    {"IDS_PROXSCAL_PROXIMITIES_IN_MATRIX_ACROSS_COLUMNS","Odleg\u0142o\u015Bci w macierzy roz\u0142o\u017Conej na kolumny"}, //Proximities in matrix Across columns
    {"IDK_PROXSCAL_PROXIMITIES_IN_MATRIX_ACROSS_COLUMNS_KEY", 65},
    {"IDS_PROXSCAL_PROXIMITIES_IN_SINGLE_COLUMN","Odleg\u0142o\u015Bci w pojedynczej kolumnie."}, // Proximities in single column
    {"IDK_PROXSCAL_PROXIMITIES_IN_SINGLE_COLUMN_KEY", 78},
    {"IDS_PROXSCAL_PROXIMITIES_IN_STACKED_MATRICES_ACROSS_COLUMNS","Odleg\u0142o\u015Bci w zestawionych macierzach roz\u0142o\u017Conych na kolumny."}, // Proximities in stacked matrices across columns
    {"IDK_PROXSCAL_PROXIMITIES_IN_STACKED_MATRICES_ACROSS_COLUMNS_KEY", 84},
    {"IDS_PROXSCAL_PROXIMITIES_ONE_SOURCE_PER_COLUMN","Odleg\u0142o\u015Bci w kolumnach, jedno \u017Ar\u00F3d\u0142o na jedn\u0105 kolumn\u0119."}, // Proximities one source per column
    {"IDK_PROXSCAL_PROXIMITIES_ONE_SOURCE_PER_COLUMN_KEY", 78},
    {"IDS_PROXSCAL_PROXIMITIES_STACKED_IN_SINGLE_COLUMN","Odleg\u0142o\u015Bci zestawione w pojedynczej kolumnie."}, // Proximities stacked in single column
    {"IDK_PROXSCAL_PROXIMITIES_STACKED_IN_SINGLE_COLUMN_KEY", 75},
    {"IDS_PROXSCAL_PROXIMITIES_MATRIX_ACROSS_COLUMN_IMAGE","pMatrixAcrossColumn.png"}, // image file name
    {"IDS_PROXSCAL_PROXIMITIES_SINGLE_COLUMN_IMAGE","pSingleColumn.png"}, // image file name
    {"IDS_PROXSCAL_PROXIMITIES_STACKED_MATRICES_ACROSS_COLUMNS_IMAGE","pStackedMatricesAcrossColumns.png"}, // image file name
    {"IDS_PROXSCAL_PROXIMITIES_ONE_SOURCE_PER_COLUMN_IMAGE","pOneSourcePerColumn.png"}, // image file name
    {"IDS_PROXSCAL_PROXIMITIES_STACKED_IN_SINGLE_COLUMN_IMAGE","pStackedInSingleColumn.png"}, // image file name
    {"IDS_PROXSCAL_BLANK_IMAGE","blank_grey.png"}, // image file name
    {"IDS_PROXSCAL_PROXIMITIES_IN_ONE_COLUMN_TITLE","Skalowanie wielowymiarowe: Odleg\u0142o\u015Bci w jednej kolumnie)"}, // Proximities in single column
    {"IDS_PROXSCAL_PROXIMITIES_IN_ONE_COLUMN_SOURCE_LABEL",""}, // Source label
    {"IDK_PROXSCAL_PROXIMITIES_IN_ONE_COLUMN_SOURCE_LABEL_KEY",35 }, // Proximities in one column
    {"IDS_PROXSCAL_PROXIMITIES","Odleg\u0142o\u015Bci:"}, // Proximites:
    {"IDK_PROXSCAL_PROXIMITIES_KEY", 69}, // Proximites:
    {"IDS_PROXSCAL_ROWS","Wiersze:"}, // Rows:
    {"IDK_PROXSCAL_ROWS_KEY", 87}, // Rows:
    {"IDS_PROXSCAL_COLUMNS","Kolumny:"}, // Columns:
    {"IDK_PROXSCAL_COLUMNS_KEY", 75}, // Columns:
    {"IDS_PROXSCAL_SOURCES","\u0179r\u00F3d\u0142a:"}, // Sources:
    {"IDK_PROXSCAL_SOURCES_KEY", 65}, // Sources:
    {"IDS_PROXSCAL_WEIGHTS","Wagi:"}, // Weights:
    {"IDK_PROXSCAL_WEIGHTS_KEY", 71}, //  Weights:
    {"IDS_PROXSCAL_PROXIMITIES_IN_MATRICES_TITLE","Skalowanie wielowymiarowe: Odleg\u0142o\u015Bci w macierzach"}, // Proximities in matrices
    {"IDS_PROXSCAL_PROXIMITIES_IN_MATRICES_SOURCE_LABEL",""}, // Source label
    {"IDK_PROXSCAL_PROXIMITIES_IN_MATRICES_SOURCE_LABEL_KEY",35 }, // Proximities in Matrices
    {"ERR_PROXSCAL_WEIGHTS_VAR_WARNING","Podczas u\u017Cywania zmiennych wagi ich liczba musi odpowiada\u0107 liczbie zmiennych podobie\u0144stw."}, // Weights must match
     // Proximities in columns
    {"IDS_PROXSCAL_PROXIMITIES_IN_COLUMNS_TITLE","Skalowanie wielowymiarowe: Odleg\u0142o\u015Bci w kolumnach)"}, // Proximities in columns
    {"IDS_PROXSCAL_PROXIMITIES_IN_COLUMNS_SOURCE_LABEL",""}, // Source label
    {"IDK_PROXSCAL_PROXIMITIES_IN_COLUMNS_SOURCE_LABEL_KEY",35 }, // Proximities in one columns
    // Create Proximities
    {"IDS_PROXSCAL_CREATE_PROXIMITIES_TITLE","Skalowanie wielowymiarowe (Utw\u00F3rz odleg\u0142o\u015Bci z danych)"}, // Create proximities
    {"IDS_PROXSCAL_CREATE_PROXIMITIES_SOURCE_LABEL",""}, // Create proximities source label
    {"IDK_PROXSCAL_CREATE_PROXIMITIES_SOURCE_LABEL_KEY",35 }, // Create proximities source label
    {"IDS_PROXSCAL_VARIABLES","Zmienne:"}, // Create proximities variables
    {"IDK_PROXSCAL_VARIABLES_KEY",90  }, // Proximites variables
    {"IDS_PROXSCAL_CREATE_DIST","Utw\u00F3rz odleg\u0142o\u015Bci, u\u017Cywaj\u0105c miary:"}, // Create proximities using measure
    {"IDS_PROXSCAL_MEASURE_3DOTS","Miara..."}, // Measure...
    {"IDK_PROXSCAL_MEASURE_3DOTS_KEY",65 }, // Measure key
    // Model
    {"IDS_PROXSCAL_MODEL_TITLE","Skalowanie wielowymiarowe: Model"}, // Model
    {"IDS_PROXSCAL_SCALING_MODEL_PANEL","Model skalowania"}, // Scaling model
    {"IDS_PROXSCAL_IDENTITY","To\u017Csamo\u015B\u0107"}, //  Identity
    {"IDK_PROXSCAL_IDENTITY_KEY",65 }, // Identity
    {"IDS_PROXSCAL_WEIGHTED_EUCL","Wa\u017Cony euklidesowy"}, // Weighted
    {"IDK_PROXSCAL_WEIGHTED_EUCL_KEY",87 }, // Weighted
    {"IDS_PROXSCAL_GEN_EUCL","Uog\u00F3lniony euklidesowy"}, // Generalized Euc
    {"IDK_PROXSCAL_GEN_EUCL_KEY",71 }, // Generalized Euc
    {"IDS_PROXSCAL_RED_RANK","Zredukowana ranga"}, // Reduced rank
    {"IDK_PROXSCAL_RED_RANK_KEY",69 }, // Reduced rank
    {"IDS_PROXSCAL_RANK","Ranga: "}, // Rank
    {"IDK_PROXSCAL_RANK_KEY",65 }, // Rank
    {"IDS_PROXSCAL_SHAPE_PANEL","Kszta\u0142t"}, // Shape
    {"IDS_PROXSCAL_LOW_TRI_MATRIX","Dolny tr\u00F3jk\u0105t macierzy"}, // Lower triangular matrix
    {"IDK_PROXSCAL_LOW_TRI_MATRIX_KEY",68 }, // Lower triangular matrix
    {"IDS_PROXSCAL_UP_TRI_MATRIX","G\u00F3rny tr\u00F3jk\u0105t macierzy"}, // Upper triangular matrix
    {"IDK_PROXSCAL_UP_TRI_MATRIX_KEY",71 }, // Upper triangular matrix
    {"IDS_PROXSCAL_FULL_MATRIX","Ca\u0142a macierz"}, // Full matrix
    {"IDK_PROXSCAL_FULL_MATRIX_KEY",67 }, // Full matrix
    {"IDS_PROXSCAL_PROX_PANEL","Odleg\u0142o\u015Bci"}, // Proximities
    {"IDS_PROXSCAL_DISSIMILARITIES","Niepodobie\u0144stwa"}, // Dissimilarities
    {"IDK_PROXSCAL_DISSIMILARITIES_KEY",78 }, // Dissimilarities
    {"IDS_PROXSCAL_SIMILARITIES","Podobie\u0144stwa"}, // Similarities
    {"IDK_PROXSCAL_SIMILARITIES_KEY",80 }, // Similarities:
    {"IDS_PROXSCAL_PROX_TRANS_PANEL","Przekszta\u0142cenia odleg\u0142o\u015Bci"}, // Proximity Transformations
    {"IDS_PROXSCAL_RATIO","Ilorazowe"}, // Ratio
    {"IDK_PROXSCAL_RATIO_KEY", 76}, // Ratio
    {"IDS_PROXSCAL_INTERVAL","Przedzia\u0142owe"}, // Interval
    {"IDK_PROXSCAL_INTERVAL_KEY", 87}, // Interval
    {"IDS_PROXSCAL_ORDINAL","Porz\u0105dkowe"}, // Ordinal
    {"IDK_PROXSCAL_ORDINAL_KEY", 80}, // Ordinal
    {"IDS_PROXSCAL_UNTIE","Rozwi\u0105\u017C zwi\u0105zane obserwacje"}, // Untie ties
    {"IDK_PROXSCAL_UNTIE_KEY", 66}, // Untie
    {"IDS_PROXSCAL_SPLINE","Krzywa sklejana"}, //"Spline
    {"IDK_PROXSCAL_SPLINE_KEY", 90}, //"Spline
    {"IDS_PROXSCAL_DEGREE","Stopie\u0144:"}, // Degree
    {"IDK_PROXSCAL_DEGREE_KEY", 69}, // Degree
    {"IDS_PROXSCAL_INT_KNOTS","Wewn\u0119trzne w\u0119z\u0142y:"}, // Interior Knots
    {"IDK_PROXSCAL_INT_KNOTS_KEY", 82}, // Interior Knots
    {"IDS_PROXSCAL_APPLY_TRANS","Zastosuj przekszta\u0142cenia "}, 
    {"IDS_PROXSCAL_INT_KNOTS","Wewn\u0119trzne w\u0119z\u0142y:"}, // Interior Knots
    {"IDK_PROXSCAL_INT_KNOTS_KEY", 82}, // Interior Knots
    {"IDS_PROXSCAL_EACH_SRC_SEP","Oddzielnie w obr\u0119bie ka\u017Cdej kolumny"}, // Separate within data
    {"IDK_PROXSCAL_EACH_SRC_SEP_KEY", 79}, // Separate within data
    {"IDS_PROXSCAL_ALL_SRC_SIMUL","R\u00F3wnocze\u015Bnie we wszystkich \u017Ar\u00F3d\u0142ach"}, // Simultaneously within data
    {"IDK_PROXSCAL_ALL_SRC_SIMUL_KEY", 82}, // Simultaneously within data
    {"IDS_PROXSCAL_DIMENSIONS_PANEL","Wymiary"}, // Dimensions
    {"IDS_PROXSCAL_MIN","Minimum:"}, // Min:
    {"IDK_PROXSCAL_MIN_KEY",78}, // Min:
    {"IDS_PROXSCAL_MAX","Maksimum:"}, // Max:
    {"IDK_PROXSCAL_MAX_KEY",75}, // Max:
    {"ERR_PROXSCAL_MIN_GREATER_WARNING","Maksymalna liczba wymiar\u00F3w musi by\u0107 wi\u0119ksza lub r\u00F3wna minimalnej liczbie wymiar\u00F3w."}, // Maximum must be equal
    {"ERR_PROXSCAL_RANK_GREATER_WARNING","Ranga musi by\u0107 ni\u017Csza ni\u017C maksymalna liczba wymiar\u00F3w."}, // Rank must be < Max
    // Restriction
    {"IDS_PROXSCAL_RESTRICTION_TITLE","Skalowanie wielowymiarowe: Ograniczenia"}, // Restriction
    {"IDS_PROXSCAL_RESTRICTION_COMMONSPACE_PANEL","Ograniczenia przestrzeni wsp\u00F3lnej"},  // Common space panel
    {"IDS_PROXSCAL_RESTRICTION_VARIABLES_PANEL","Zmienne ograniczaj\u0105ce"},  // Variable restriction panel
    { "IDS_PROXSCAL_RESTRICTION_NO_RESTRICTION_RADIOBUTTON", "Bez ogranicze\u0144" },  // No restriction
    { "IDK_PROXSCAL_RESTRICTION_NO_RESTRICTION_RADIOBUTTON_KEY", 66 },  // No restriction
    { "IDS_PROXSCAL_RESTRICTION_SOME_COORDINATES_RADIOBUTTON", "Wsp\u00F3\u0142rz\u0119dne sta\u0142e" },  // Some coordinates fixed
    { "IDK_PROXSCAL_RESTRICTION_SOME_COORDINATES_RADIOBUTTON_KEY", 87},  // Some coordinates fixed
    { "IDS_PROXSCAL_RESTRICTION_LINEAR_COMBINATION_RADIOBUTTON", "Liniowa kombinacja zmiennych niezale\u017Cnych" },  // Linear combination of independent variables
    { "IDK_PROXSCAL_RESTRICTION_LINEAR_COMBINATION_RADIOBUTTON_KEY", 78},  // Linear combination of independent variables
    { "IDS_PROXSCAL_RESTRICTION_READ_VARIABLES_LABEL", "Czytaj zmienne z:" },  // Read variables from
    { "IDS_PROXSCAL_RESTRICTION_INDEPENDENT_VARIABLE_LABEL", "Przekszta\u0142cenia zmiennych niezale\u017Cnych:" },  // Transformations of independent variables
    { "IDK_PROXSCAL_RESTRICTION_INDEPENDENT_VARIABLE_LABEL_KEY", 73  },  // Transformations of independent variables
    { "IDS_PROXSCAL_RESTRICTION_FILE_BUTTON", "Plik..." },  // File button
    { "IDK_PROXSCAL_RESTRICTION_FILE_BUTTON_KEY",80  },  // File button
    { "IDS_PROXSCAL_RESTRICTION_INDEPENDENT_COMBOBOX_ITEMS", new String[] {"Przedzia\u0142owe",
                                                                           "Nominalne",
                                                                           "Porz\u0105dkowe (podziel wi\u0105zania)",
                                                                           "Porz\u0105dkowe (utrzymaj wi\u0105zania)",
                                                                           "Krzywa sklejana"
                                                                           } },  // Independent combobox fields
    // Common source panel
    {"IDS_PROXIMITIES_RESTRICTION_CHANGE_BUTTON", "Zmie\u0144..."}, // Change Button
    {"IDK_PROXIMITIES_RESTRICTION_CHANGE_BUTTON_KEY", 77},//$NON-NLS-1$
    // Individual source
    {"IDS_PROXIMITIES_RESTRICTION_INDEPENDENT_VAR_TRANSFORM_LABEL", "Przekszta\u0142cenia zmiennych niezale\u017Cnych:"}, // Transformations of independent variables
    {"IDK_PROXIMITIES_RESTRICTION_INDEPENDENT_VAR_TRANSFORM_LABEL_KEY", 69},//$NON-NLS-1$
    {"IDS_PROXIMITIES_RESTRICTION_DEGREE_LABEL", "Stopie\u0144:"}, // Degree
    {"IDK_PROXIMITIES_RESTRICTION_DEGREE_LABEL_KEY",  83},//$NON-NLS-1$
    {"IDS_PROXIMITIES_RESTRICTION_DEGREE_TXT", "Stopie\u0144:"}, // Degree
    {"IDK_PROXIMITIES_RESTRICTION_DEGREE_TXT_KEY",  83},//$NON-NLS-1$
    {"IDS_PROXIMITIES_RESTRICTION_KNOTS_LABEL", "W\u0119z\u0142y:"}, // Knots
    {"IDK_PROXIMITIES_RESTRICTION_KNOTS_LABEL_KEY",  87},//$NON-NLS-1$
    {"IDS_PROXIMITIES_RESTRICTION_KNOTS_TXT", "W\u0119z\u0142y:"}, // Knots
    {"IDK_PROXIMITIES_RESTRICTION_KNOTS_TXT_KEY",  90},//$NON-NLS-1$
    { "IDS_PROXIMITIES_RESTRICTION_INDEPENDENT_VAR_TRANSFORM_COMBO", ""},  // Independent variable transform combo
    { "IDS_PROXIMITIES_RESTRICTION_INTERVAL", "Przedzia\u0142owe" },  // Interval
    { "IDS_PROXIMITIES_RESTRICTION_NOMINAL", "Nominalne" },  // Nominal
    { "IDS_PROXIMITIES_RESTRICTION_ORDINAL_BREAK_TIES", "Porz\u0105dkowe (podziel wi\u0105zania)" },  // Ordinal
    { "IDS_PROXIMITIES_RESTRICTION_ORDINAL_KEEP_TIES", "Porz\u0105dkowe (utrzymaj wi\u0105zania)" },  // Ordinal
    { "IDS_PROXIMITIES_RESTRICTION_SPLINE", "Krzywa sklejana" },  // Spline
    { "IDS_PROXIMITIES_RESTRICTION_INTERVAL_DISPLAY", "ufno\u015Bci" },  // Interval
    { "IDS_PROXIMITIES_RESTRICTION_NOMINAL_DISPLAY", "nominalne" },  // Nominal
    { "IDS_PROXIMITIES_RESTRICTION_ORDINAL_BREAK_TIES_DISPLAY", "Porz\u0105dkowe Rozwi\u0105zane" },  // Ordinal_break
    { "IDS_PROXIMITIES_RESTRICTION_ORDINAL_KEEP_TIES_DISPLAY", "Porz\u0105dkowe" },  // Ordinal_keep
    { "IDS_PROXIMITIES_RESTRICTION_SPLINE_DISPLAY", "Sklejana" },  // Spline
    /* Options dialog */
    {"IDS_PROXSCAL_OPTIONS_TITLE","Skalowanie wielowymiarowe: Opcje"}, // Options
    {"IDS_PROXSCAL_INIT_CONFIG_PANEL","Konfiguracja wst\u0119pna"}, // Initial configuration
    {"IDS_PROXSCAL_SIMPLEX","Simplex"}, // Simplex
    {"IDK_PROXSCAL_SIMPLEX_KEY", 88}, // Simplex
    {"IDS_PROXSCAL_TORGERSON","Torgerson"}, // Torgerson
    {"IDK_PROXSCAL_TORGERSON_KEY", 84}, // Torgerson
    {"IDS_PROXSCAL_SINGLE_RAND_START","Pojedynczy losowy start"}, // Single Random starts
    {"IDK_PROXSCAL_SINGLE_RAND_START_KEY", 83}, // Single Random starts
    {"IDS_PROXSCAL_MULT_RAND_START","Wiele losowych start\u00F3w"}, // Multiple random start
    {"IDK_PROXSCAL_MULT_RAND_START_KEY", 87}, // Multiple random start
    {"IDS_PROXSCAL_NO_OF_STARTS","Liczba start\u00F3w: "}, // Number of starts
    {"IDK_PROXSCAL_NO_OF_STARTS_KEY",76 }, // Number of starts
    {"IDS_PROXSCAL_CUSTOM","U\u017Cytkownika"}, // Custom
    {"IDK_PROXSCAL_CUSTOM_KEY", 85}, // Custom
    {"IDS_PROXSCAL_ITER_CRITERIA_PANEL","Kryteria iteracji"}, // Iterate criteria
    {"IDS_PROXSCAL_STRESS_CONV","Zbie\u017Cno\u015B\u0107 STRESS: "}, // Stress convergence
    {"IDK_PROXSCAL_STRESS_CONV_KEY", 90}, // Stress convergence
    {"IDS_PROXSCAL_MIN_STRESS","Minimalna warto\u015B\u0107 STRESS: "}, // Minimum stress
    {"IDK_PROXSCAL_MIN_STRESS_KEY", 78}, // Minimum stress
    {"IDS_PROXSCAL_MAX_ITER","Maksymalna liczba iteracji: "}, // Maximum iterations
    {"IDK_PROXSCAL_MAX_ITER_KEY", 65}, // Maximum iterations
    {"IDS_PROXSCAL_USE_REL_UPD","U\u017Cyj najszybszych algorytm\u00F3w"}, // Use relaxed updates
    {"IDK_PROXSCAL_USE_REL_UPD_KEY", 65}, // Relaxed updates
    {"IDS_PROXSCAL_CUSTOM_CONFIG_PANEL","Konfiguracja u\u017Cytkownika"}, // Custom configuration
    {"ERR_DIMENSION_MATCH_WARNING","W przypadku zdefiniowanej przez u\u017Cytkownika konfiguracji lub sta\u0142ych wsp\u00F3\u0142rz\u0119dnych liczba zmiennych konfiguracji musi odpowiada\u0107 maksymalnej liczbie wymiar\u00F3w modelu."}, // Max dimension warning
    /* Plot options */
    {"IDS_PROXSCAL_PLOTS_DIALOG_TITLE","Skalowanie wielowymiarowe: Wykresy"}, // Plots
    {"IDS_PROXSCAL_PLOTS_PLOTSPANEL_TITLE","Wykresy"}, // Plots panel
    {"IDS_PROXSCAL_PLOTS_SOURCEPLOTS_TITLE","Wykresy \u017Ar\u00F3de\u0142"}, // Source panel
    {"IDS_PROXSCAL_PLOTS_STRESS_CHECKBOX","Warto\u015B\u0107 STRESS"}, // Stress plot
    {"IDK_PROXSCAL_PLOTS_STRESS_CHECKBOX_KEY", 87}, // Stress plot
    {"IDS_PROXSCAL_PLOTS_COMMON_SPACE_CHECKBOX","Przestrze\u0144 wsp\u00F3lna"}, // Common space plot
    {"IDK_PROXSCAL_PLOTS_COMMON_SPACE_CHECKBOX_KEY", 82}, // Common space plot
    {"IDS_PROXSCAL_PLOTS_INDIVIDUAL_SPACES_CHECKBOX","Indywidualne przestrzenie"}, // Individual spaces plot
    {"IDK_PROXSCAL_PLOTS_INDIVIDUAL_SPACES_CHECKBOX_KEY", 73}, // Individual spaces plot
    {"IDS_PROXSCAL_PLOTS_INDIVIDUAL_SPACE_WEIGHTS_CHECKBOX","Wagi indywidualnych przestrzeni"}, // Individual space weights plot
    {"IDK_PROXSCAL_PLOTS_INDIVIDUAL_SPACE_WEIGHTS_CHECKBOX_KEY", 87}, // Individual space weights plot
    {"IDS_PROXSCAL_PLOTS_ORIGINAL_CHECKBOX","Oryginalne vs przekszta\u0142cone odleg\u0142o\u015Bci"}, // Original/transformed distance
    {"IDK_PROXSCAL_PLOTS_ORIGINAL_CHECKBOX_KEY", 79}, // Original/transformed distance
    {"IDS_PROXSCAL_PLOTS_TRANSFORMED_PROXIMITIES_CHECKBOX","Przekszta\u0142cone odleg\u0142o\u015Bci kontra odleg\u0142o\u015Bci"}, // Transformed proximities vs distances plot
    {"IDK_PROXSCAL_PLOTS_TRANSFORMED_PROXIMITIES_CHECKBOX_KEY", 69}, // Transformed plot
    {"IDS_PROXSCAL_PLOTS_TRANSFORMED_INDEPENDENT_CHECKBOX","Przekszta\u0142cone zmienne niezale\u017Cne"}, // Transformed independent variables plot
    {"IDK_PROXSCAL_PLOTS_TRANSFORMED_INDEPENDENT_CHECKBOX_KEY", 84}, // Transformed independent variables
    {"IDS_PROXSCAL_PLOTS1_VARIABLE_CHECKBOX","Korelacje zmiennych i wymiar\u00F3w"}, // Variable and dimension correlations plot
    {"IDK_PROXSCAL_PLOTS1_VARIABLE_CHECKBOX_KEY", 78}, // Variable and dimension correlations plot
    {"IDS_PROXSCAL_PLOTS_ALL_SOURCES_RADIOBUTTON","Wszystkie \u017Ar\u00F3d\u0142a"}, // All sources radibutton
    {"IDK_PROXSCAL_PLOTS_ALL_SOURCES_RADIOBUTTON_KEY", 65}, // All sources radibutton
    {"IDS_PROXSCAL_PLOTS_SELECT_SOURCES_RADIOBUTTON","Wybrane \u017Ar\u00F3d\u0142a"}, // Selected sources radibutton
    {"IDK_PROXSCAL_PLOTS_SELECT_SOURCES_RADIOBUTTON_KEY", 66}, // Selected sources radibutton
    {"IDS_PROXSCAL_PLOTS_SOURCE_NUMBER_LABEL","Numer \u017Ar\u00F3d\u0142a:"}, // Source Number
    {"IDK_PROXSCAL_PLOTS_SOURCE_NUMBER_LABEL_KEY", 77}, // Source Number
    {"IDS_PROXSCAL_PLOTS_SOURCES_LABEL","\u0179r\u00F3d\u0142a:"}, // Sources
    {"IDK_PROXSCAL_PLOTS_SOURCES_LABEL_KEY", 65}, // Sources
    /* Output dialog */
    {"IDS_PROXSCAL_OUTPUT_TITLE","Skalowanie wielowymiarowe: Wyniki"}, // Output
    {"IDS_PROXSCAL_DISPLAY_PANEL","Poka\u017C"}, // Display
    {"IDS_PROXSCAL_COMMON_COORDI","Wsp\u00F3\u0142rz\u0119dne przestrzeni wsp\u00F3lnej"}, // Common coordinate
    {"IDK_PROXSCAL_COMMON_COORDI_KEY", 69}, // Common coordinate
    {"IDS_PROXSCAL_INDV_COORDI","Wsp\u00F3\u0142rz\u0119dne indywidualnych przestrzeni"}, // Individual space coordinate
    {"IDK_PROXSCAL_INDV_COORDI_KEY", 80}, // Individual space coordinate
    {"IDS_PROXSCAL_INDV_WGTS","Wagi indywidualnych przestrzeni"}, // Weights for individual space
    {"IDK_PROXSCAL_INDV_WGTS_KEY", 87}, // Weights for individual space
    {"IDS_PROXSCAL_DISTANCES","Odleg\u0142o\u015Bci"}, // Distances
    {"IDK_PROXSCAL_DISTANCES_KEY", 68}, // Distances
    {"IDS_PROXSCAL_TRANS_PROX","Przekszta\u0142cone odleg\u0142o\u015Bci"}, // Transformed proximities
    {"IDK_PROXSCAL_TRANS_PROX_KEY", 67}, // Transformed proximities
    {"IDS_PROXSCAL_INPUT_DATA","Dane wprowadzane"}, // Input data
    {"IDK_PROXSCAL_INPUT_DATA_KEY", 68}, // Input data
    {"IDS_PROXSCAL_STRESS_FOR_RAND","STRESS dla ka\u017Cdego losowego startu"}, // Stress for each random start
    {"IDK_PROXSCAL_STRESS_FOR_RAND_KEY", 83}, // Stress for each random start
    {"IDS_PROXSCAL_ITER_HISTORY","Przebieg iteracji"}, // Iteration history
    {"IDK_PROXSCAL_ITER_HISTORY_KEY", 73}, // Iteration history
    {"IDS_PROXSCAL_MULT_STRESS","Wiele miar STRESS"}, // Multiple stress measures
    {"IDK_PROXSCAL_MULT_STRESS_KEY", 76}, // Multiple stress measures
    {"IDS_PROXSCAL_STRESS_DECOMP","Dekompozycja STRESS"}, // Stress decomposition
    {"IDK_PROXSCAL_STRESS_DECOMP_KEY", 69}, // Stress decomposition
    {"IDS_PROXSCAL_TRANS_IND_VARS","Przekszta\u0142cone zmienne niezale\u017Cne"}, // Transformed independent variables
    {"IDK_PROXSCAL_TRANS_IND_VARS_KEY", 84}, // Transformed independent variables
    {"IDS_PROXSCAL_VAR_AND_COR","Korelacje zmiennych i wymiar\u00F3w"}, // Variable and dimension correlations
    {"IDK_PROXSCAL_VAR_AND_COR_KEY", 75}, // Variable and dimension correlations
    {"IDS_PROXSCAL_SAVE_TO_NEW_FILE_PANEL","Zapisz w nowym pliku"}, // Save to a new file
    {"IDS_PROXSCAL_SAVE_COMMON_COORDI","Wsp\u00F3\u0142rz\u0119dne przestrzeni wsp\u00F3lnej"}, // Save Common coordinate
    {"IDK_PROXSCAL_SAVE_COMMON_COORDI_KEY", 87}, // Save Common coordinate
    {"IDS_PROXSCAL_SAVE_INDV_WGTS","Wagi indywidualnych przestrzeni"}, // Save Weights for individual space
    {"IDK_PROXSCAL_SAVE_INDV_WGTS_KEY", 87}, // Save Weights for individual space
    {"IDS_PROXSCAL_SAVE_DISTANCES","Odleg\u0142o\u015Bci"}, // Save Distances
    {"IDK_PROXSCAL_SAVE_DISTANCES_KEY", 73}, // Save Distances
    {"IDS_PROXSCAL_SAVE_TRANS_PROX","Przekszta\u0142cone odleg\u0142o\u015Bci"}, // Save Transformed proximities
    {"IDK_PROXSCAL_SAVE_TRANS_PROX_KEY", 67}, // Save Transformed proximities
    {"IDS_PROXSCAL_SAVE_TRANS_IND_VARS","Przekszta\u0142cone zmienne niezale\u017Cne"}, // Save Transformed independent variables
    {"IDK_PROXSCAL_SAVE_TRANS_IND_VARS_KEY", 84}, // Save Transformed independent variables
    {"IDS_PROXSCAL_FILE_3_DOTS","Plik..."}, // File...
    {"IDS_PROXSCAL_FILE_SAVE_TITLE","Skalowanie wielowymiarowe: Zapisz w pliku"}, // Save file title
    {"IDS_PROXSCAL_FILE_READ_TITLE","Skalowanie wielowymiarowe: Czytaj plik"}, // Read file title
    {"IDS_PROXSCAL_FILTER_DESCRIPTION","SPSS Statistics (*.sav)"}, // Filter description
    {"IDS_PROXSCAL_FILE_EXTENSION",".sav"} ,   // Extension
    {"IDS_PROXSCAL_READ_FILE","Skalowanie wielowymiarowe: Czytaj plik"}, // Read file title
    {"IDS_MULTI_UNFOLD_CMN_READ_FROM","Czytaj zmienne z:"}, // Read variables from
    {"IDS_MULTI_UNFOLD_CMN_FILE_THREE_DOT","Plik..."}, // Button, option
    {"IDK_MULTI_UNFOLD_CMN_FILE_THREE_DOT_KEY", 80},
    {"IDS_MULTI_UNFOLD_CMN_AVAILABLE","Dost\u0119pne:"}, // Available
    {"IDK_MULTI_UNFOLD_CMN_AVAILABLE_KEY", 68},
    {"IDS_MULTI_UNFOLD_CMN_SELECTED","Wybrane:"}, // Selected
    {"IDK_MULTI_UNFOLD_CMN_SELECTED_KEY", 65},
    {"IDK_MULTI_UNFOLD_CMN_RESTRICT_SELECTED_KEY", 69},
    {"IDK_MULTI_UNFOLD_CMN_OPTION_SELECTED_KEY", 87},
    {"IDS_MULTI_UNFOLD_READ_FILE_CHOOSER_TITLE","Wielowymiarowe skalowanie preferencji: Czytaj plik"}, // Read file title
    {"IDS_MULTI_UNFOLD_FILE_FILTER","SPSS Statistics (*.sav)"}, // SPSS Statistics Data File
    {"IDS_MULTI_UNFOLD_FILE_EXTENSION",".sav"} ,   // .sav
    {"IDS_PROXSCAL_MEASURE_TITLE","Skalowanie wielowymiarowe: Miara"}, // Multidimensional Scaling: Measure
    {"IDS_PROXSCAL_SQUARED_DIS","Kwadrat odleg\u0142o\u015Bci euklidesowej dla danych binarnych"}, //Squared Euclidean distances for binary data
    {"IDS_ALSCAL_MEASURE_TITLE","Skalowanie wielowymiarowe: Utw\u00F3rz miar\u0119 na podstawie danych"}, // Create measure dialog
    /*Start of customer translation strings */
    {"IDS_ALSCAL_INTERVAL_DOT","Interwa\u0142owe:"}, // Interval:
    {"IDK_ALSCAL_INTERVAL_DOT_KEY", 78}, // Interval
    {"IDS_ALSCAL_BINARY","Binarne:"}, // Binary
    {"IDK_ALSCAL_BINARY_KEY", 66}, // Binary
    {"IDS_ALSCAL_INTERVAL_COMBO_VALUES", new String[]{"!Odleg\u0142o\u015B\u0107 euklidesowa", "Kwadrat odleg\u0142o\u015Bci euklidesowej", "Odleg\u0142o\u015B\u0107 Czebyszewa", "Odleg\u0142o\u015B\u0107 miejska", "Odleg\u0142o\u015B\u0107 Minkowskiego", "Odleg\u0142o\u015B\u0107 niestandardowa"}}, //Interval dis values
    {"IDS_ALSCAL_COUNTS_COMBO_VALUES", new String[]{"Odleg\u0142o\u015B\u0107 chi-kwadrat", "Odleg\u0142o\u015B\u0107 phi-kwadrat"}}, //Counts dis values
    {"IDS_ALSCAL_BINARY_COMBO_VALUES", new String[]{"Odleg\u0142o\u015B\u0107 euklidesowa", "Kwadrat odleg\u0142o\u015Bci euklidesowej", "R\u00F3\u017Cnica wielko\u015Bci", "R\u00F3\u017Cnica wzoru", "Wariancja","Miara Lance'a i Williamsa"}}, //BINARY dis values
    {"IDS_ALSCAL_EULI_DIS","Odleg\u0142o\u015B\u0107 euklidesowa"}, // Euclidean distance
    {"IDS_ALSCAL_SQR_EULI_DIS","Kwadrat odleg\u0142o\u015Bci euklidesowej"}, // Squared Euclidean distance
    {"IDS_ALSCAL_PRESENT","Wyst\u0119puje:"}, // Present
    {"IDK_ALSCAL_PRESENT_KEY", 87}, // Present
    {"IDS_ALSCAL_ABESNT","Nie wyst\u0119puje:"}, //Absent
    {"IDK_ALSCAL_ABESNT_KEY", 78}, // Absent
    {"IDS_ALSCAL_MEASURE","Miara"}, // Measure
    {"IDS_ALSCAL_TVALUES","Przekszta\u0142canie warto\u015Bci"}, // Transform values
    {"IDS_ALSCAL_CREATE_DIS","Macierz odleg\u0142o\u015Bci"}, // Create distance
    {"IDS_ALSCAL_STANDARADIZE","Standaryzacja:"},  // Standardize
    {"IDK_ALSCAL_STANDARADIZE_KEY", 83}, //  Standardize
    {"IDS_ALSCAL_COUNTS","Liczebno\u015Bci:"}, // Counts
    {"IDK_ALSCAL_COUNTS_KEY",  76}, // Counts
    {"IDS_ALSCAL_POWER","Pot\u0119ga:"}, // Power
    {"IDK_ALSCAL_POWER_KEY",  79}, // Power
    {"IDS_ALSCAL_ROOT","Pierwiastek:"},  //Root
    {"IDK_ALSCAL_ROOT_KEY", 69},  //Root
    {"IDS_ALSCAL_MEASURE_DISS_DOT","Miara:"},   //Measure
    {"IDK_ALSCAL_MEASURE_DISS_DOT_KEY", 77},   //Measure
    {"IDS_ALSCAL_MINKOWSKI","Odleg\u0142o\u015b\u0107 Minkowskiego"},   //Minkowski distance
    {"IDS_ALSCAL_CUSTOMIZED","Odleg\u0142o\u015B\u0107 u\u017Cytkownika"},   //Customized
    {"IDS_ALSCAL_BY_VARIABLE","Wed\u0142ug zmiennej"},   // By variable
    {"IDK_ALSCAL_BY_VARIABLE_KEY",  78},   // By variable
    {"IDS_ALSCAL_BY_CASE","Wed\u0142ug obserwacji"}, // By case
    {"IDK_ALSCAL_BY_CASE_KEY",  67}, // By case
    {"IDS_ALSCAL_ABS_VALUES","Warto\u015Bci bezwzgl\u0119dne"},  //Absolute values
    {"IDK_ALSCAL_ABS_VALUES_KEY", 90},  //Absolute values
    {"IDS_ALSCAL_CHANGE_SIGN","Zmie\u0144 znak"}, // Change sign
    {"IDK_DISS_CHANGE_SIGN_KEY",  65}, // Change sign
    {"IDS_DISS_RESCALE","Przeskaluj na zakres 0-1"},  // Rescale 0-1
    {"IDK_DISS_RESCALE_KEY", 69},  // Rescale 0-1
    {"IDS_ALSCAL_BIN_EUCLIDEAN","Odleg\u0142o\u015b\u0107 euklidesowa dla danych binarnych"},  // Euclidean distance for binary data
    {"IDS_ALSCAL_SQUARED_DIS","Kwadrat odleg\u0142o\u015Bci euklidesowej dla danych binarnych"},  // Squared Euclidean distance for binary data
    {"IDS_ALSCAL_NONE","Brak"}, // None
    {"IDS_ALSCAL_STANDARDIZE_COMBO_VALUES", new String[]{"Brak", "Warto\u015Bci statystyki z", "Zakres od -1 do 1", "Zakres od 0 do 1","Maksymalna warto\u015B\u0107 bezwzgl\u0119dna r\u00F3wna 1", "\u015Arednia r\u00F3wna 1", "Odchylenie standardowe r\u00F3wne 1"}}, //Standardize values
    {"IDS_ALSCAL_BETWEEN_VAR", "Mi\u0119dzy zmiennymi"}, // Between variables
    {"IDK_ALSCAL_BETWEEN_VAR_KEY", 79},
    {"IDS_ALSCAL_BETWEEN_CASES", "Mi\u0119dzy obserwacjami"}, // Between cases
    {"IDK_ALSCAL_BETWEEN_CASES_KEY", 69},
    /*End of customer translation strings */
    
    };
    
    /**
     * Gives the folder that holds the image file names listed under the IDS_PROXSCAL_..._IMAGE
     * keys. The names are not localized, so the folder is shared across locales.
     */
    public static String getImageFolder()
    {
        // Returns the constant as is; callers append the file name themselves.
        return IMAGES_DIR;
    }
    /**
     * Fully qualified base name of this bundle family, without a locale suffix. It must stay in
     * step with the package and class name: a mismatch makes ResourceBundle.getBundle fail with
     * MissingResourceException.
     */
    public static String getDefaultResourceBundleName()
    {
        // Dots, not slashes, because getBundle takes a class-style base name.
        return "com.qualara.java_client.ui.dialogs.market_research.res.MarketResearchResBundle";//$NON-NLS-1$
    }
    /**
     * Called by ListResourceBundle on the first key lookup; the rows are then held in the bundle's
     * own map.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so a caller that changes it changes
        // the table for every later reader.
        return contents;
    }
}
