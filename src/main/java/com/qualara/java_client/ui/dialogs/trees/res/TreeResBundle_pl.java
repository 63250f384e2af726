/*
 * Supplies the Polish texts for the classification tree dialogs through the standard
 * ResourceBundle lookup. The texts cover labels, messages, combo-box item arrays and image file
 * names, and mnemonic key codes are stored as Integer values taken from KeyEvent constants.
 * ListResourceBundle reads the key/value table once, through getContents, and answers later
 * lookups from that result. Keys starting with IDS_ or ERR_ hold text, and some of that text
 * carries %s placeholders for String.format. Keys starting with IDK_ hold Integers, so read them
 * with getObject and a cast, because getString on them throws ClassCastException. The two static
 * helpers give the image folder path and the base bundle name, and neither depends on the table.
 */
package com.qualara.java_client.ui.dialogs.trees.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Class to hold Tree Customer user interface resource strings for Polish language.
 */
public class TreeResBundle_pl extends ListResourceBundle {
    /**
     * Directory name for images.
     */
    private final static String IMAGES_DIR =
            "com/qualara/java_client/ui/dialogs/trees/res/images/";

    /**
     * Returns the images folder.
     *
     * @return path name of images folder
     */
    public static String getImageFolder() {
        // Returns the constant as it is, with slash separators, no leading slash and a trailing
        // slash, so an image name can be appended directly. For example, appending the
        // "missing_cat.png" value stored under IDS_TREE_CATEGORIES_TABLW_MISSING_IMAGE gives
        // "com/qualara/java_client/ui/dialogs/trees/res/images/missing_cat.png", a path relative
        // to the classpath root. The path is the same for every locale because the method is
        // static and reads no bundle entry.
        return IMAGES_DIR;
    }

    /**
     * Gets the name of the resource bundle.
     * @return the name of the resource bundle in
     *  <i>com.qualara.java_client.ui.dialogs.trees.res.TreeResBundle</i> format
     */
    public static String getDefaultResourceBundleName() {
        // Returns the dotted base name without a locale suffix. Passing it to
        // ResourceBundle.getBundle with a Polish locale selects this class through the _pl naming
        // convention. Any key missing here is then looked up in the parent bundle with the bare
        // base name. If this string does not match the real package and class name, the lookup
        // fails with MissingResourceException.
        return "com.qualara.java_client.ui.dialogs.trees.res.TreeResBundle";
    }

    /** Object array containing this resource bundle's strings by key. */
    static private final Object[][] contents =
    {
                    // Description text:

            {"IDS_TREE_DESCRIPTION","Poziom pomiaru powinien być poprawnie zdefiniowany dla każdej zmiennej "
                    + "wykorzystywanej w tej analizie. Ponadto, jeśli zmienna zależna jest zmienną jakościową, powinna "
                    + "posiadać etykiety dla każdej kategorii."},
            {"IDS_TREE_DEFINE_DESCRIPTION","\n\nNaciśnij Definiuj właściwości zmiennych, aby zdefiniować poziom pomiaru "
                    + "lub nadać etykiety wartościom i zmiennym wykorzystywanym w modelu."},
            {"IDS_TREE_OK_DESCRIPTION","\n\nNaciśnij OK, aby zdefiniować model drzewa."},
            {"IDS_DONT_SHOW_DIALOG","Nie pokazuj tego komunikatu w przyszłości"},

    // General:

            {"IDK_TREE_DONT_SHOW_DIALOG_KEY", KeyEvent.VK_D},
            {"IDK_TREE_DEFINE_VAR_PROPERTIES_KEY", KeyEvent.VK_V},
            {"IDS_TREE_CATEGORIES_TABLW_IMAGE", "normal_cat.png"},
            {"IDS_TREE_CATEGORIES_TABLW_MISSING_IMAGE", "missing_cat.png"},

    // Main dialog:

            {"IDS_TREE_TITLE", "Drzewo klasyfikacyjne"},
            {"IDS_TREE_VARIABLES", "Zmienne:"},
            {"IDK_TREE_VARIABLES_KEY", KeyEvent.VK_M},
            {"IDS_TREE_DEPENDENT_VARIABLES", "Zmienna zależna:"},
            {"IDK_TREE_DEPENDENT_VARIABLES_KEY", KeyEvent.VK_Z},
            {"IDS_TREE_INDEPENDENT_VARIABLES", "Zmienne niezależne:"},
            {"IDK_TREE_INDEPENDENT_VARIABLES_KEY", KeyEvent.VK_M},
            {"IDS_TREE_CATEGORIES", "Kategorie..."},
            {"IDK_TREE_CATEGORIES_KEY", KeyEvent.VK_A},
            {"IDS_TREE_FORCE_FIRST_VARIABLE", "Wymuś pierwszą zmienną"},
            {"IDK_TREE_FORCE_FIRST_VARIABLE_KEY", KeyEvent.VK_U},
            {"IDS_TREE_INFLUENCE_VARIABLES", "Zmienna wpływu:"},
            {"IDK_TREE_INFLUENCE_VARIABLES_KEY", KeyEvent.VK_I},
            {"IDS_TREE_GROWING_METHOD", "Metoda wzrostu drzewa:"},
            {"IDK_TREE_GROWING_METHOD_KEY", KeyEvent.VK_T},
            {"IDS_TREE_SYNTAX_TITLE", "Drzewo klasyfikacyjne"},
            {"IDS_TREE_VALIDATION_BUTTON", "Walidacja..."},
            {"IDK_TREE_VALIDATION_BUTTON_KEY", KeyEvent.VK_D},
            {"IDS_TREE_CRITERIA_BUTTON","Kryteria..."},
            {"IDK_TREE_CRITERIA_BUTTON_KEY", KeyEvent.VK_K},
            {"IDS_TREE_GROWING_METHOD_CHAID_ITEM","CHAID"},
            {"IDS_TREE_GROWING_METHOD_ECHAID_ITEM","Wyczerpujący CHAID"},
            {"IDS_TREE_GROWING_METHOD_CRT_ITEM","CRT"},
            {"IDS_TREE_GROWING_METHOD_QUEST_ITEM","QUEST"},
            {"IDS_TREE_VAILDATION_CASES_LABEL","Obserwacje z wartością 1 są przypisane do próby uczącej. "
                    + "Wszystkie inne są używane w próbie testującej."},

    // Save dialog:

            {"IDS_TREE_SAVE_TITLE", "Drzewo klasyfikacyjne: Zapisz"},
            {"ERR_TREE_SAVE_WRNING_MSG","Nazwy plików modeli uczenia i testów muszą być niepowtarzalne."},
            {"IDS_TREE_SAVE_FILE_TRAINING", "Plik:"},
            {"IDK_TREE_SAVE_FILE_TRAINING_KEY", KeyEvent.VK_K},
            {"IDS_TREE_SAVE_FILE_TEST", "Plik:"},
            {"IDK_TREE_SAVE_FILE_TEST_KEY", KeyEvent.VK_I},
            {"IDS_TREE_SAVE_SAVED_VARIABLE","Zapisywane zmienne"},
            {"IDS_TREE_SAVE_EXPORT_TREE_MODEL_XML","Eksportuj model drzewa jako plik XML"},
            {"IDS_TREE_SAVE_TERMINAL_NODE","Numer węzła końcowego"},
            {"IDK_TREE_SAVE_TERMINAL_NODE_KEY", KeyEvent.VK_N},
            {"IDS_TREE_SAVE_PREDICTED_VALUE","Wartość przewidywana"},
            {"IDK_TREE_SAVE_PREDICTED_VALUE_KEY", KeyEvent.VK_W},
            {"IDS_TREE_SAVE_PREDICTED_PROBABILITIES","Przewidywane prawdopodobieństwa"},
            {"IDK_TREE_SAVE_PREDICTED_PROBABILITIES_KEY", KeyEvent.VK_P},
            {"IDS_TREE_SAVE_SAMPLE_ASSIGNMENT","Przypisanie do próby (ucząca/testująca)"},
            {"IDK_TREE_SAVE_SAMPLE_ASSIGNMENT_KEY", KeyEvent.VK_R},
            {"IDS_TREE_SAVE_TRAINING_SAMPLE","Próba ucząca"},
            {"IDK_TREE_SAVE_TRAINING_SAMPLE_KEY", KeyEvent.VK_A},
            {"IDS_TREE_SAVE_IDS_TEST_SAMPLE","Próba testująca"},
            {"IDK_TREE_SAVE_IDS_TEST_SAMPLE_KEY", KeyEvent.VK_T},
            {"IDS_TREE_SAVE_XML_FILE_FILTER","Extensible Markup Language (*.xml)"},

    // Validation dialog:

            {"IDS_TREE_VALIDATION_INFORMATION","W wypadku wybrania opcji przycinania walidacja krzyżowa nie jest dostępna w metodach CRT i Quest"},
            {"IDS_TREE_VALIDATION_TITLE", "Drzewo klasyfikacyjne: Walidacja"},
            {"IDS_TREE_VALIDATION_CASE_ALLOCATION","Przydział obserwacji"},
            {"IDS_TREE_VALIDATION_NONE_RADIO","Brak"},
            {"IDK_TREE_VALIDATION_NONE_RADIO_KEY", KeyEvent.VK_B},
            {"IDS_TREE_VALIDATION_CROSSVALIDATION_RADIO","Walidacja krzyżowa"},
            {"IDK_TREE_VALIDATION_CROSSVALIDATION_RADIO_KEY", KeyEvent.VK_W},
            {"IDS_TREE_VALIDATION_SPLIT_SAMPLE_RADIO","Walidacja z podziałem próby"},
            {"IDK_TREE_VALIDATION_SPLIT_SAMPLE_RADIO_KEY", KeyEvent.VK_A},
            {"IDS_TREE_VALIDATION_USE_RANDOM_RADIO","Wykorzystaj przypisanie losowe"},
            {"IDK_TREE_VALIDATION_USE_RANDOM_RADIO_KEY", KeyEvent.VK_K},
            {"IDS_TREE_VALIDATION_USE_VARIABLE_RADIO","Użyj zmiennej"},
            {"IDK_TREE_VALIDATION_USE_VARIABLE_RADIO_KEY", KeyEvent.VK_U},
            {"IDS_TREE_VALIDATION_TRAINING_TEST_RADIO","Dla próby uczącej i testującej"},
            {"IDK_TREE_VALIDATION_TRAINING_TEST_RADIO_KEY", KeyEvent.VK_D},
            {"IDS_TREE_VALIDATIONTEST_SAMPLE_RADIO","Tylko dla próby testującej"},
            {"IDK_TREE_VALIDATIONTEST_SAMPLE_RADIO_KEY", KeyEvent.VK_T},
            {"IDS_TREE_VAILDATION_NUMBER_SAMPLE","Liczba składów dla próby:"},
            {"IDK_TREE_VAILDATION_NUMBER_SAMPLE_KEY", KeyEvent.VK_L},
            {"IDS_TREE_VAILDATION_TRAINING_SAMPLE","Próba ucząca (%):"},
            {"IDS_TREE_VAILDATION_VARIABLE","Zmienne:"},
            {"IDK_TREE_VAILDATION_VARIABLE_KEY", KeyEvent.VK_Z},
            {"IDS_TREE_VAILDATION_TEST_SAMPLE","Próba testująca: %s"},
            {"IDS_TREE_VAILDATION_SPLIT_SAMPLE","Podziel próbę według:"},
            {"IDK_TREE_VAILDATION_SPLIT_SAMPLE_KEY", KeyEvent.VK_O},
            {"IDS_TREE_VALIDATION_DISPLAY_RESULT","Przedstaw wyniki"},
            {"ERR_TREE_VALIDATION_WARNNING_MESSAGE","Wprowadź dodatnią wartość mniejszą od 100."},
            {"ERR_TREE_VALIDATION_SPLIT_WARNNING_MSG","Wybierz zmienną, aby podzielić próbę."},
            {"ERR_TREE_VALIDATION_SAMPLE_FOLD_WARNNING_MSG","Wprowadź wartość pomiędzy 2 i 25."},

    // Categories dialog:

            {"IDS_TREE_CATE_TITLE","Drzewo klasyfikacyjne: Kategorie"},
            {"IDS_TREE_CATE_DEP_VAR_CATE","Kategorie zmiennej zależnej"},
            {"IDS_TREE_CATE_VAR","Zmienna:"},
            {"IDS_TREE_CATE_USE_IN","Używane w analizie:"},
            {"IDK_TREE_CATE_USE_IN_KEY", KeyEvent.VK_U},
            {"IDS_TREE_CATE_CATEGORY","Kategoria"},
            {"IDS_TREE_CATE_TARGET","Docelowa"},
            {"IDS_TREE_CATE_EXCLUDE","Wykluczone:"},
            {"IDK_TREE_CATE_EXCLUDE_KEY", KeyEvent.VK_W},
            {"IDS_CRI_GLTAB_TITLE","Ograniczenia wzrostu"},
            {"IDS_TREE_CRI_VARIABLE","Zmienna"},
            {"IDS_TREE_CRI_INTERVALS","Przedziały"},
            {"IDS_TREE_CRI_TITLE","Drzewo klasyfikacyjne: Kryteria"},
            {"IDS_TREE_CRI_GL_MAX_DEPTH","Maksymalna głębokość drzewa"},
            {"IDS_TREE_CRI_GL_MIN_CASES","Minimalna liczba obserwacji"},
            {"IDS_TREE_CRI_GL_VALUE","Wartość:"},
            {"IDK_TREE_CRI_GL_VALUE_KEY", KeyEvent.VK_A},
            {"IDS_TREE_CRI_GL_PARENT_NODE","Węzeł nadrzędny:"},
            {"IDK_TREE_CRI_GL_PARENT_NODE_KEY", KeyEvent.VK_W},
            {"IDS_TREE_CRI_GL_CHILD_NODE","Węzeł podrzędny:"},
            {"IDK_TREE_CRI_GL_CHILD_NODE_KEY", KeyEvent.VK_Z},
            {"IDS_TREE_CRI_GL_AUTOMATIC","Automatyczna"},
            {"IDK_TREE_CRI_GL_AUTOMATIC_KEY", KeyEvent.VK_A},
            {"IDS_TREE_CRI_GL_CUSTOM","Użytkownika"},
            {"IDK_TREE_CRI_GL_CUSTOM_KEY", KeyEvent.VK_K},
            {"IDS_TREE_CRI_GL_MAX_CASES","Minimalna liczba obserwacji"},
            {"IDS_TREE_CRI_GL_MAX_NO","Maksimum poziomów dla CHAID to 3, zaś dla CRT i QUEST jest równe 5."},
            {"ERR_TREE_CRI_GL_WRNING_MSG","Wprowadź dodatnią liczbę całkowitą"},
            {"ERR_TREE_CRI_GL_PARENT_CHILD_MSG","Minimalna liczba obserwacji w węźle nadrzędnym nie może być mniejsza niż minimalna liczba w węzłach podrzędnych."},
            {"IDS_CRI_CHAIDTAB_TITLE","CHAID"},
            {"ERR_TREE_CRI_CHAID_SPLIT_WRNING_MSG","Wprowadź wartość większą od zera i mniejszą od jeden."},
            {"ERR_TREE_CRI_CHAID_MERG_WRNING_MSG","Wprowadź wartość większą od zera i mniejszą lub równą jeden."},
            {"ERR_TREE_CRI_GL_MAX_NO_WRN_MSG","Wprowadź liczbę całkowitą większą od zera."},
            {"IDS_TREE_CRI_CHAID_SIGN_LEVEL","Poziom istotności"},
            {"IDS_TREE_CRI_CHAID_SPLIT_NODE","Węzły podziału:"},
            {"IDK_TREE_CRI_CHAID_SPLIT_NODE_KEY", KeyEvent.VK_S},
            {"IDS_TREE_CRI_CHAID_MERG_CATE","Połączone kategorie:"},
            {"IDK_TREE_CRI_CHAID_MERG_CATE_KEY", KeyEvent.VK_O},
            {"IDS_TREE_CRI_CHAID_CHI_SQUARE","Statystyka chi-kwadrat"},
            {"IDS_TREE_CATE_LABEL", "Zaznacz kategorie będące przedmiotem zainteresowania. Na przykład, jeśli zamierzasz "
                                + "zidentyfikować osoby, które najprawdopodobniej odpowiedzą na ofertę, wówczas "
                                + "'odpowiedź' powinna być kategorią docelową."},
            {"IDS_TREE_CRI_CHAID_PEARSON","Pearson"},
            {"IDK_TREE_CRI_CHAID_PEARSON_KEY", KeyEvent.VK_P},
            {"IDS_TREE_CRI_CHAID_LIKELIHOOD","Iloraz wiarygodności"},
            {"IDK_TREE_CRI_CHAID_LIKELIHOOD_KEY", KeyEvent.VK_I},
            {"IDS_TREE_CRI_CHAID_MAX_NO_ITERATION1","Maksymalna liczba iteracji:"},
            {"IDK_TREE_CRI_CHAID_MAX_NO_ITERATION1_KEY", KeyEvent.VK_M},
            {"IDS_TREE_CRI_CHAID_MIN_CHANGES1","Minimalna zmiana w oczekiwanych częstościach komórkowych:"},
            {"IDK_TREE_CRI_CHAID_MIN_CHANGES1_KEY", KeyEvent.VK_N},
            {"IDS_TREE_CRI_CHAID_MODEL_ESTIMATION","Estymacja modelu"},
            {"IDS_TREE_CRI_CHAID_ADJUST_CHECK","Skoryguj wartości istotności stosując metodę Bonferroniego"},
            {"IDK_TREE_CRI_CHAID_ADJUST_CHECK_KEY", KeyEvent.VK_S},
            {"IDS_TREE_CRI_CHAID_ALLOW_CHECK", "Zezwalaj na ponowny podział połączonych kategorii w węzłach"},
            {"IDK_TREE_CRI_CHAID_ALLOW_CHECK_KEY", KeyEvent.VK_Z},
            {"IDS_CRI_SGATETAB_TITLE","Predyktory substytucyjne"},
            {"IDS_TREE_CRI_SGATES_MAX_SGATES","Maksymalna liczba predyktorów substytucyjnych"},
            {"IDS_TREE_CRI_SGATES_VALUE_LABEL","Wartość:"},
            {"IDK_TREE_CRI_SGATES_VALUE_LABEL_KEY", KeyEvent.VK_A},
            {"IDS_TREE_CRI_SGATES_AUTOMATIC_RADIO","Automatyczna (jeden mniej niż liczba zmiennych niezależnych)"},
            {"IDK_TREE_CRI_SGATES_AUTOMATIC_RADIO_KEY", KeyEvent.VK_A},
            {"IDS_TREE_CRI_SGATES_CUSTOM_RADIO","Użytkownika:"},
            {"IDK_TREE_CRI_SGATES_CUSTOM_RADIO_KEY", KeyEvent.VK_U},
            {"IDS_TREE_CRI_SGATES_ARE_USED_LABEL","Predyktory substytucyjne (surogaty) są używane do klasyfikacji obserwacji, "
                                                   + "które posiadają braki danych w zmiennych niezależnych "
                                                   + "wykorzystywanych do budowy drzewa. Należy określić "
                                                   + "maksymalną liczbę predyktorów substytucyjnych możliwych "
                                                   + "do wyliczenia dla każdego podziału."},
            {"IDS_CRI_QUESTTAB_TITLE","QUEST"},
            {"IDS_TREE_CRI_QUEST_SIGN_LABEL", "Poziom istotności dla podziału węzłów:"},
            {"IDK_TREE_CRI_QUEST_SIGN_LABEL_KEY", KeyEvent.VK_P},
            {"IDS_CRI_PRUNETAB_TITLE","Przycinanie"},
            {"ERR_TREE_CRI_PRUN_MAX_DIFF_WRNING_MSG","Wprowadź wartość błędu standardowego"},
            {"IDS_TREE_CRI_PRUN_MAX_DIFF_LABEL","Maksymalna różnica w ryzyku (w błędach standardowych):"},
            {"IDK_TREE_CRI_PRUN_MAX_DIFF_LABEL_KEY", KeyEvent.VK_M},
            {"IDS_TREE_CRI_PRUN_PRUNE_TREE_CHECK","Przytnij drzewo, aby uniknąć nadmiernego dopasowania"},
            {"IDK_TREE_CRI_PRUN_PRUNE_TREE_CHECK_KEY", KeyEvent.VK_P},
            {"IDS_TREE_CRI_PRUN_TEXT","Po rozrośnięciu drzewa do pełnych rozmiarów przycinanie zmniejsza drzewo do najmniejszego poddrzewa z dopuszczalną wartością ryzyka.\n\n"+
                              "Wprowadź maksymalną dopuszczalną różnicę ryzyka pomiędzy przyciętym drzewem a poddrzewem z najmniejszym ryzykiem.\n\n"+
                              "W celu stworzenia prostszego drzewa zwiększ maksymalną różnicę. Aby wybrać poddrzewo z najmniejszym ryzykiem, wprowadź 0."},
            {"IDS_CRI_CRTTAB_TITLE","CRT"},
            {"ERR_TREE_CRI_CRT_MIN_CHNG_WRNING_MSG","Wprowadź wartość większą od zera."},
            {"IDS_TREE_CRI_CRT_GINI_RADIO","Gini"},
            {"IDK_TREE_CRI_CRT_GINI_RADIO_KEY", KeyEvent.VK_G},
            {"IDS_TREE_CRI_CRT_TWOING_RADIO","Twoing"},
            {"IDK_TREE_CRI_CRT_TWOING_RADIO_KEY", KeyEvent.VK_T},
            {"IDS_TREE_CRI_CRT_SPLIT_LABEL","Podziały są dokonywane w sposób, który maksymalizuje jednorodność węzłów podrzędnych ze względu na wartość zmiennej docelowej."},
            {"IDS_TREE_CRI_CRT_CATE_LABEL","Kategorie zmiennej zależnej są grupowane w dwie podklasy. Podziały są dokonywane w oparciu o najlepszy separator przydzielający do dwóch grup."},
            {"IDS_TREE_CRI_CRT_SIMIALR_LABEL","Podobna do miary Twoing, ale tylko sąsiednie kategorie mogą być grupowane. Ta miara jest dostępna tylko dla porządkowych zmiennych zależnych."},
            {"IDS_TREE_CRI_ORDER_RADIO","Porządkowy Twoing"},
            {"IDK_TREE_CRI_ORDER_RADIO_KEY", KeyEvent.VK_P},
            {"IDS_TREE_CRI_CRT_IMPURITY_TITLE","Miara zanieczyszczenia"},
            {"IDS_TREE_CRI_CRT_MIN_CHANGE","Minimalna zmiana w ulepszeniu:"},
            {"IDK_TREE_CRI_CRT_MIN_CHANGE_KEY", KeyEvent.VK_M},
            {"IDS_TREE_CRI_CRT_LARGE_VAL","Przy większych wartościach algorytm ma skłonność do tworzenia mniejszych drzew."},
            {"IDS_CRI_INVALS_TAB_TITLE","Przedziały"},
            {"ERR_TREE_CRI_INVALS_RANGE_WRNING_MSG","Liczba przedziałów musi być pomiędzy 2 i 64."},
            {"IDS_TREE_CRI_INVALS_FIXED","Ustalona liczba przedziałów"},
            {"IDK_TREE_CRI_INVALS_FIXED_KEY", KeyEvent.VK_S},
            {"IDS_TREE_CRI_INVALS_CUSTOM","Użytkownika"},
            {"IDK_TREE_CRI_INVALS_CUSTOM_KEY", KeyEvent.VK_K},
            {"IDS_TREE_CRI_INVALS_VALUE","Wartość:"},
            {"IDK_TREE_CRI_INVALS_VALUE_KEY", KeyEvent.VK_A},
            {"IDS_TREE_CRI_INVALS_INTERVALS_TITLE","Przedziały dla ilościowych zmiennych niezależnych"},
            {"IDS_TREE_CRI_INVALS_INTERVALS","Przedziały"},
            {"IDK_TREE_CRI_INVALS_INTERVALS_KEY", KeyEvent.VK_I},
            {"IDS_TREE_CRI_QUEST_AN_INDEPENDENT","Zmienna niezależna nie może być wykorzystana do podziału węzła, jeśli jej wartość istotności jest mniejsza lub równa poziomowi zdefiniowanemu przez użytkownika."},
            {"IDS_TREE_OPT_TITLE","Drzewo klasyfikacyjne: Opcje"},
            {"IDS_TREE_OPT_USER_MISSING_TITLE","Braki danych użytkownika dla nominalnych zmiennych niezależnych"},
            {"IDS_TREE_OPT_TREAT_AS_MISSING","Traktuj jako brakujące wartości"},
            {"IDK_TREE_OPT_TREAT_AS_MISSING_KEY", KeyEvent.VK_T},
            {"IDS_TREE_OPT_TREAT_AS_VALID","Traktuj jako ważne wartości"},
            {"IDK_TREE_OPT_TREAT_AS_VALID_KEY", KeyEvent.VK_A},
            {"IDS_TREE_OPT_TREATMENT","Traktowanie obserwacji z brakującymi wartościami zmiennych niezależnych zależy "
                    + "od metody budowy drzewa.\n\nW przypadku CHAID brakujące wartości są zawarte w procesie budowy drzewa "
                    + "jako kategoria zmienna, która może się łączyć z innymi kategoriami w węzłach drzewa.\n\nW przypadku CRT i "
                    + "QUEST brakujące wartości są wyłączone z procesu budowy drzewa, ale są klasyfikowane za pomocą substytutów."},
            {"IDS_TREE_OPT_MIS_PREDICT","Przewidywana kategoria:"},
            {"IDS_TREE_OPT_MIS_ACTUAL","Rzeczywista"},
            {"IDS_TREE_OPT_MIS_CATEGORY","Kategoria:"},
            {"IDS_TREE_OPT_EQUAL","Równe dla wszystkich kategorii"},
            {"IDK_TREE_OPT_EQUAL_KEY", KeyEvent.VK_R},
            {"IDS_TREE_OPT_DUP_LOWER","Powtórz dolny trójkąt"},
            {"IDK_TREE_OPT_DUP_LOWER_KEY",KeyEvent.VK_L},
            {"IDS_TREE_OPT_DUP_UPPER","Powtórz górny trójkąt"},
            {"IDK_TREE_OPT_DUP_UPPER_KEY",KeyEvent.VK_U},
            {"IDS_TREE_OPT_USE_USE","Użyj średnich wartości"},
            {"IDK_TREE_OPT_USE_USE_KEY",KeyEvent.VK_S},

            {"ERR_TREE_OPT_REPLACE_VALS_UPPER_TRIANGLE","Czy zamienić wartości w górnym trójkącie macierzy?"},
            {"ERR_TREE_OPT_REPLACE_VALS_LOWER_TRIANGLE","Czy zamienić wartości w dolnym trójkącie macierzy?"},
            {"ERR_TREE_OPT_REPLACE_EXISTING_VALS","Czy zamienić istniejące wartości?"},
            {"IS_TREE_OPT_FILL_MATRIX_TITLE","Wypełnianie macierzy"},

            {"IDS_TREE_OPT_PROFIT_ENTER","Wprowadź wartości przychodów i kosztów dla każdej kategorii. Zyski są wyliczane automatycznie"},
            {"IDS_TREE_OPT_PROFIT_CUSTOM","Użytkownika"},
            {"IDK_TREE_OPT_PROFIT_CUSTOM_KEY", KeyEvent.VK_K},
            {"IDS_TREE_OPT_PROFIT_NONE","Brak"},
            {"IDK_TREE_OPT_PROFIT_NONE_KEY", KeyEvent.VK_B},

            {"IDS_TREE_OPT_MIS_REVENUE","Wartości przychodów i kosztów:"},
            {"IDK_TREE_OPT_MIS_REVENUE_KEY", KeyEvent.VK_W},
            {"IDS_TREE_OPT_PROFIT_REVENUE","Przychód"},
            {"IDS_TREE_OPT_PROFIT_EXPENSE","Koszt"},
            {"IDS_TREE_OPT_PROFIT","Zyski"},
            {"IDS_TREE_OPT_SCR_USE_ORDINAL","Ranga porządkowa dla każdej kategorii"},
            {"IDK_TREE_OPT_SCR_USE_ORDINAL_KEY", KeyEvent.VK_R},
            {"IDS_TREE_OPT_SCR_CATEGORY","Oceny kategorii"},
            {"IDK_TREE_OPT_SCR_CATEGORY_KEY", KeyEvent.VK_O},
            {"IDS_TREE_OPT_PP_OBTAIN","Uzyskane z próby uczącej (empiryczne)"},
            {"IDK_TREE_OPT_PP_OBTAIN_KEY", KeyEvent.VK_Z},
            {"IDS_TREE_OPT_PP_EQUAL","Równe dla wszystkich kategorii"},
            {"IDK_TREE_OPT_PP_EQUAL_KEY", KeyEvent.VK_R},
            {"IDS_TREE_OPT_PP_CUSTOM","Użytkownika"},
            {"IDK_TREE_OPT_PP_CUSTOM_KEY", KeyEvent.VK_K},
            {"IDS_TREE_OPT_PP_ADJUST","Skoryguj aprioryczne używając kosztów błędnej klasyfikacji"},
            {"IDK_TREE_OPT_PP_ADJUST_KEY",KeyEvent.VK_S},
            {"IDS_TREE_OPT_MISSINGVAL_TITLE","Braki danych"},
            {"IDS_TREE_OPT_MISSCLASS_TITLE","Koszty błędnej klasyfikacji"},
            {"IDS_TREE_OPT_PROFITS_TITLE","Zyski"},
            {"IDS_TREE_OPT_SCORES_TITLE","Oceny"},
            {"IDS_TREE_OPT_PPT_TITLE","Prawdopodobieństwa a priori"},
            {"IDS_TREE_OPT_SCORES_VALUE","Wartość"},
            {"IDS_TREE_OPT_SCORES_LABEL","Oceny muszą być unikalne dla wszystkich kategorii."},
            {"IDS_BROWSE_3DOT","Przeglądaj..."},
            {"IDK_BROWSE_3DOT_KEY", KeyEvent.VK_O},
            {"IDS_BROWSE_3_DOT","Przeglądaj..."},
            {"IDK_BROWSE_3_DOT_KEY", KeyEvent.VK_P},
            {"IDS_TREE_OPT_PPT_PRIORS","Prawdopodobieństwa a priori:"},
            {"IDK_TREE_OPT_PPT_PRIORS_KEY", KeyEvent.VK_P},
            {"IDS_TREE_OPT_PPT_SUM","Suma wartości:"},
            {"IDS_TREE_OPT_PPT_VALUES","Wartości są automatycznie normalizowane"},
            {"IDS_TREE_POT_CUSTOM","Użytkownika"},
            {"IDK_TREE_POT_CUSTOM_KEY", KeyEvent.VK_K},

    // Outputs dialog:

            {"IDS_TREE_OUTPUT_TITLE","Drzewo klasyfikacyjne: Wyniki"},

    // Error messages:

            {"ERR_TREE_WRNING_MSG", "Metoda QUEST dopuszcza użycie tylko nominalnych zmiennych zależnych."},
            {"IDS_TREE_GROWING_METHOD_ARRAY", new String[] {
                    "CHAID", // 0
                    "Wyczerpujący CHAID", // 1
                    "CRT", // 2
                    "QUEST" // 3
            }},
            {"ERR_TREE_CRI_SGATE_WRNING_MSG","Maksymalna liczba substytutów jest o jeden niższa niż liczba zmiennych niezależnych. W bieżącej obserwacji dopuszczalna wartość to %s"},
            {"ERR_TREE_OPUT_TREE_WRNING_MSG","Wprowadź procent pomiędzy 10 i 200."},
            {"ERR_TREE_OPUT_RULES_NODES_MSG","Wprowadź dodatnią liczbę całkowitą"},
            {"ERR_TREE_OPUT_RULES_PTAGE_MSG","Wprowadź dodatnią wartość mniejszą od 100."},
            {"ERR_TREE_OPUT_RULES_INDEX_MSG","Wprowadź wartość nieujemną."},
            {"ERR_TREE_CRI_QUEST_WRNING_MSG", "Wprowadź wartość większą od zera i mniejszą od jeden."},
            {"ERR_TREE_QUEST_WRNING_MSG", "Metoda QUEST nie akceptuje zmiennych wpływu. Czy usunąć zmienną wpływu?"},

            {"IDK_TREE_OPT_MIS_ACTUAL_KEY", KeyEvent.VK_A},
            {"IDS_TREE_OPT_SCR_CUSTOM","Użytkownika"},
            {"IDK_TREE_OPT_SCR_CUSTOM_KEY", KeyEvent.VK_K},
            {"ERR_TREE_ENTER_NUMBER_MSG","Wprowadź liczbę."},
            {"ERR_TREE_NON_NEGATE_MSG","Wprowadź wartość nieujemną."},
            {"ERR_TREE_UNIQUE_MSG","Oceny muszą być unikalne."},
            {"IDS_TREE_OUTPUT_STATISTICS","Statystyki"},
            {"IDS_TREE_OUTPUT_MODEL","Model"},
            {"IDS_TREE_OUTPUT_SUMMARY","Podsumowanie"},
            {"IDK_TREE_OUTPUT_SUMMARY_KEY", KeyEvent.VK_P},
            {"IDS_TREE_OUTPUT_RISK","Ryzyko"},
            {"IDK_TREE_OUTPUT_RISK_KEY", KeyEvent.VK_R},
            {"IDS_TREE_OUTPUT_CLASSIFICATION_TABLE","Tabela klasyfikacji"},
            {"IDK_TREE_OUTPUT_CLASSIFICATION_TABLE_KEY", KeyEvent.VK_T},
            {"IDS_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES","Koszt, prawdopodobieństwo a priori, ocena i zysk"},
            {"IDK_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES_KEY", KeyEvent.VK_K},
            {"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLES","Zmienne niezależne"},
            {"IDS_TREE_OUTPUT_IMPORTANCE_TO_MODEL","Ważność predyktora dla modelu"},
            {"IDK_TREE_OUTPUT_IMPORTANCE_TO_MODEL_KEY", KeyEvent.VK_A},
            {"IDS_TREE_OUTPUT_SURROGATES_BY_SPLIT","Substytucyjne według podziału"},
            {"IDK_TREE_OUTPUT_SURROGATES_BY_SPLIT_KEY", KeyEvent.VK_B},
            {"IDS_TREE_OUTPUT_SUMMARY_NP","Podsumowanie"},
            {"IDK_TREE_OUTPUT_SUMMARY_NP_KEY", KeyEvent.VK_M},
            {"IDS_TREE_OUTPUT_BY_TARGET_CATEGORY","Według kategorii docelowej"},
            {"IDK_TREE_OUTPUT_BY_TARGET_CATEGORY_KEY", KeyEvent.VK_W},
            {"IDS_TREE_OUTPUT_ROWS","Wiersze:"},
            {"IDK_TREE_OUTPUT_ROWS_KEY", KeyEvent.VK_W},
            {"IDS_TREE_OUTPUT_SORT_ORDER","Porządek sortowania:"},
            {"IDK_TREE_OUTPUT_SORT_ORDER_KEY", KeyEvent.VK_O},
            {"IDS_TREE_OUTPUT_PERCENTILE_INCREMENT","Przyrost percentylowy:"},
            {"IDK_TREE_OUTPUT_PERCENTILE_INCREMENT_KEY", KeyEvent.VK_P},
            {"IDS_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS","Statystyki wartości skumulowanych"},
            {"IDK_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS_KEY", KeyEvent.VK_S},
            {"IDS_TREE_OUTPUT_ROWS_COMBO_ITEMS", new String[] {
                "Węzły końcowe", // 0
                "Percentyle", // 1
                "Oba elementy" // 2
            }},
            {"IDS_TREE_OUTPUT_SORT_ORDER_COMBO_ITEMS", new String[] {
                "Malejąco", // 0
                "Rosnąco" // 1
            }},

            {"IDS_TREE_OUTPUT_TREE","Drzewo"},
            {"IDK_TREE_OUTPUT_TREE_KEY", KeyEvent.VK_E},
            {"IDS_TREE_OUTPUT_DISPLAY","Widok drzewa"},
            {"IDS_TREE_OUTPUT_ORIENTATION","Orientacja:"},
            {"IDS_TREE_OUTPUT_TOP_DOWN","Z góry na dół"},
            {"IDK_TREE_OUTPUT_TOP_DOWN_KEY", KeyEvent.VK_Z},
            {"IDS_TREE_OUTPUT_LEFT_TO_RIGHT","Od lewej do prawej"},
            {"IDK_TREE_OUTPUT_LEFT_TO_RIGHT_KEY", KeyEvent.VK_O},
            {"IDS_TREE_OUTPUT_RIGHT_TO_LEFT","Od prawej do lewej"},
            {"IDK_TREE_OUTPUT_RIGHT_TO_LEFT_KEY", KeyEvent.VK_D},
            {"IDS_TREE_OUTPUT_NODE_CONTENTS","Zawartość węzłów w postaci:"},
            {"IDS_TREE_OUTPUT_TABLE","Tabela"},
            {"IDK_TREE_OUTPUT_TABLE_KEY", KeyEvent.VK_B},
            {"IDS_TREE_OUTPUT_CHART","Wykres"},
            {"IDK_TREE_OUTPUT_CHART_KEY", KeyEvent.VK_B},
            {"IDS_TREE_OUTPUT_TABLE_AND_CHART","Tabela i wykres"},
            {"IDK_TREE_OUTPUT_TABLE_AND_CHART_KEY", KeyEvent.VK_B},
            {"IDS_TREE_OUTPUT_SCALE","Skala:"},
            {"IDS_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES","Automatyczne (pomniejszanie dużych drzew)"},
            {"IDK_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES_KEY", KeyEvent.VK_A},
            {"IDS_TREE_OUTPUT_CUSTOM","Użytkownika"},
            {"IDK_TREE_OUTPUT_CUSTOM_KEY", KeyEvent.VK_A},
            {"IDS_TREE_OUTPUT_PERCENT","Procent:"},
            {"IDK_TREE_OUTPUT_PERCENT_KEY", KeyEvent.VK_P},
            {"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS","Statystyki zmiennej niezależnej"},
            {"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS_KEY", KeyEvent.VK_S},
            {"IDS_TREE_OUTPUT_NODE_DEFINITIONS","Definicje węzłów"},
            {"IDK_TREE_OUTPUT_NODE_DEFINITIONS_KEY", KeyEvent.VK_E},
            {"IDS_TREE_OUTPUT_TREE_IN_TABLE_FORMAT","Drzewo w postaci tabeli"},
            {"IDK_TREE_OUTPUT_TREE_IN_TABLE_FORMAT_KEY", KeyEvent.VK_W},

            {"IDS_TREE_OUTPUT_PLOTS","Wykresy"},
            {"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL","Ważność zmiennej niezależnej dla modelu"},
            {"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL_KEY", KeyEvent.VK_W},
            {"IDS_TREE_OUTPUT_NODE_PERFORMANCE","Wydajność węzłów"},
            {"IDS_TREE_OUTPUT_GAIN","Korzyści"},
            {"IDK_TREE_OUTPUT_GAIN_KEY",  KeyEvent.VK_K},
            {"IDS_TREE_OUTPUT_INDEX","Indeks"},
            {"IDK_TREE_OUTPUT_INDEX_KEY", KeyEvent.VK_N},
            {"IDS_TREE_OUTPUT_RESPONSE","Odpowiedź"},
            {"IDK_TREE_OUTPUT_RESPONSE_KEY", KeyEvent.VK_O},
            {"IDS_TREE_OUTPUT_MEAN","Średnia"},
            {"IDK_TREE_OUTPUT_MEAN_KEY", KeyEvent.VK_E},
            {"IDS_TREE_OUTPUT_AVERAGE_PROFIT","Przeciętny zysk"},
            {"IDK_TREE_OUTPUT_AVERAGE_PROFIT_KEY", KeyEvent.VK_P},
            {"IDS_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)","Zwrot z inwestycji (ROI)"},
            {"IDK_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)_KEY", KeyEvent.VK_R},
            {"IDS_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT","Przyrost percentylowy:"},
            {"IDK_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT_KEY", KeyEvent.VK_P},

            {"IDS_TREE_OUTPUT_RULES","Reguły"},
            {"IDS_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES","Utwórz reguły klasyfikacji"},
            {"IDK_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES_KEY", KeyEvent.VK_R},
            {"IDS_TREE_OUTPUT_SYNTAX","Forma prezentacji reguł"},
            {"IDS_TREE_OUTPUT_SPSS","SPSS Statistics"},
            {"IDK_TREE_OUTPUT_SPSS_KEY", KeyEvent.VK_S},
            {"IDS_TREE_OUTPUT_SQL","SQL"},
            {"IDK_TREE_OUTPUT_SQL_KEY", KeyEvent.VK_Q},
            {"IDS_TREE_OUTPUT_SIMPLE_TEXT","Prosty tekst"},
            {"IDK_TREE_OUTPUT_SIMPLE_TEXT_KEY", KeyEvent.VK_T},
            {"IDS_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS","Etykiety zmiennych i wartości"},
            {"IDK_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS_KEY", KeyEvent.VK_E},
            {"IDS_TREE_OUTPUT_TYPE","Typ"},
            {"IDS_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES","Przypisz wartości do obserwacji"},
            {"IDK_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES_KEY", KeyEvent.VK_P},
            {"IDS_TREE_OUTPUT_SELECT_CASES","Wybierz obserwacje"},
            {"IDK_TREE_OUTPUT_SELECT_CASES_KEY", KeyEvent.VK_B},
            {"IDS_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES","Dołącz predyktory substytucyjne w regułach SPSS Statistics i SQL"},
            {"IDK_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES_KEY", KeyEvent.VK_D},

            {"IDS_TREE_OUTPUT_NODES", "Węzły"},
            {"IDS_TREE_OUTPUT_ALL_TERMINAL_NODES", "Wszystkie węzły końcowe"},
            {"IDK_TREE_OUTPUT_ALL_TERMINAL_NODES_KEY", KeyEvent.VK_K},
            {"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES", "Najlepsze węzły końcowe"},
            {"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_KEY", KeyEvent.VK_N},
            {"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES", "Najlepsze węzły końcowe do podanego procentu obserwacji"},
            {"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES_KEY", KeyEvent.VK_A},
            {"IDS_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE", "Węzły końcowe z indeksem równym lub większym od wartości granicznej"},
            {"IDK_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE_KEY", KeyEvent.VK_Z},
            {"IDS_TREE_OUTPUT_ALL_NODES", "Wszystkie węzły"},
            {"IDK_TREE_OUTPUT_ALL_NODES_KEY", KeyEvent.VK_W},
            {"IDS_TREE_OUTPUT_NUMBER_OF_NODES", "Liczba węzłów:"},
            {"IDK_TREE_OUTPUT_NUMBER_OF_NODES_KEY", KeyEvent.VK_N},
            {"IDS_TREE_OUTPUT_PERCENTAGE", "Procent:"},
            {"IDK_TREE_OUTPUT_PERCENTAGE_KEY", KeyEvent.VK_C},
            {"IDS_TREE_OUTPUT_MINIMUM_INDEX_VALUE", "Minimalny indeks:"},
            {"IDK_TREE_OUTPUT_MINIMUM_INDEX_VALUE_KEY", KeyEvent.VK_M},
            {"IDS_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE", "Eksportuj reguły do pliku"},
            {"IDK_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE_KEY", KeyEvent.VK_O},
            {"IDS_TREE_OUTPUT_FILE", "Plik:"},
            {"IDK_TREE_OUTPUT_FILE_KEY", KeyEvent.VK_K},
            {"IDS_TREE_OUTPUT_BROWSE", "Przeglądaj..."},
            {"IDK_TREE_OUTPUT_BROWSE_KEY", KeyEvent.VK_W},
            {"IDS_TREE_OUTPUT_RULES_FILE_DLG_TITLE", "Plik reguł klasyfikacji"},
            {"IDS_TREE_OUTPUT_SYNTAX_FILTER", "Pliki komend (*.sps)"},
            {"IDS_TREE_OUTPUT_SYNTAX_FILTER_EXTN", ".sps"},
            {"IDS_TREE_OUTPUT_SQL_FILTER", "Pliki SQL (*.sql)"},
            {"IDS_TREE_OUTPUT_SQL_FILTER_EXTN", ".sql"},
            {"IDS_TREE_OUTPUT_TEXT_FILE_FILTER", "Pliki tekstowe (*.txt)"},
            {"IDS_TREE_OUTPUT_TEXT_FILE_FILTER_EXTN", ".txt"},
            {"ERR_TREE_CATEGORIES_WRNING_MSG","W analizie mogą być użyte maksymalnie 64 kategorie. "
                    + "Wyłącz niektóre kategorie."},
            {"ERR_TREE_CRI_SGATE_WRNING_MSG1","Maksymalna liczba substytutów jest o jeden niższa niż liczba "
                    + "zmiennych niezależnych. W bieżącej obserwacji nie ma zmiennych niezależnych."},
            {"IDK_TREE_VAILDATION_TRAINING_SAMPLE_KEY",KeyEvent.VK_P},
            {"IDS_TREE_CONTEXT_MENU_DESC_LABEL", "Kliknij prawym klawiszem myszy na nazwie zmiennej, aby zmienić jej poziom pomiaru."},
            {"IDS_TREE_ORDINAL_STRING_NOT_ACCEPTED_WRNING_MSG","Porządkowa zmienna łańcuchowa nie może być użyta w modelu."},
            {"IDS_TREE_CATE_MAX_TITLE", "Maksimum kategorii dla zmiennej zależnej"},
            {"ERR_TREE_CATE_MAX_MESSAGE", "Analiza dopuszcza maksymalnie 64 kategorie dla zmiennych zależnych.\n\nNaciśnij przycisk Zdefiniuj kategorie, aby wyłączyć niektóre kategorie.\n\nNaciśnij Anuluj, aby powrócić do głównego okna dialogowego.\n"},
            {"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES", "Definiuj kategorie"},
            {"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_KEY", KeyEvent.VK_D},
            {"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL", "Anuluj"},
            {"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL_KEY", 35},
            {"ERR_TREE_CATE_MESSAGE", "Jeżeli te kategorie zostaną uwzględnione w analizie, wówczas %s specyfikacji będzie niekompletnych."},
            {"IDS_TREE_CATE_MESSAGE_PART_COST", "Koszt"},
            {"IDS_TREE_CATE_MESSAGE_PART_PROFIT", "Zyski"},
            {"IDS_TREE_CATE_MESSAGE_PART_PPT", "Prawdopodobieństwo a priori"},
            {"IDS_TREE_CATE_MESSAGE_PART_SCORE", "Ocena"},
            {"IDS_TREE_CATE_MESSAGE_PART_AND", "i"},
            {"ERR_TREE_CUSTOM_CATE_DEP_VAR_LOST_MSG", "Specyfikacje kategorii zmiennej zależnej zostaną utracone."
                    + " Obejmuje to również wszystkie zdefiniowane przez użytkownika koszty, prawdopodobieństwa a priori,"
                    + " oceny i zyski. Czy usunąć tę zmienną?"},
            {"IDS_TREE_CRI_CHAID_BONFE_LABEL", "Metoda Bonferroniego"},
            {"IDS_TREE_CRI_CHAID_CATE_LABEL", "kategorie w ramach węzła"},
            {"IDS_TREE_SAVE_FILE_TITLE", "Wskaż plik modelu"},
            {"ERR_TREE_RESET", "Następujące zmienne wykorzystane w analizie drzewa już nie istnieją lub ich właściwości zostały zmienione. Usuń te zmienne z drzewa lub naciśnij przycisk Wyczyść i ponownie określ analizę drzewa.\n%s"},
            {"ERR_DIR_MISSING","Katalog %s nie istnieje. Czy chcesz go utworzyć?"},
            {"ERR_FILE_OVERWRITE","Plik %s już istnieje.\nCzy zamienić istniejący plik?"},
            {"ERR_FORCE_VARIABLE_CHECK","Walidacja krzyżowa nie jest dostępna, gdy predyktor jest wymuszony w modelu. Wyłączyć walidację krzyżową?"},
    };

    /**
     * Returns the key/value pairs of this bundle.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy. ListResourceBundle calls this method
        // when it first loads its lookup table and copies each pair into that table. It rejects
        // any null key or null value with a NullPointerException, and if a key appears twice, the
        // later pair replaces the earlier one. Array values such as IDS_TREE_GROWING_METHOD_ARRAY
        // come back through getStringArray, with their item positions fixed by the order written
        // in the table.
        return contents;
    }
}
