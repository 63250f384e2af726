/*
 * Supplies the Polish text, mnemonic key codes, keyboard shortcuts, image file names and option
 * lists that dialogs look up by key. A caller passes the base name from
 * getDefaultResourceBundleName to ResourceBundle.getBundle, which loads this class for a Polish
 * locale. ListResourceBundle then calls getContents and loads the rows in order into its key map
 * the first time any key is looked up. If a key appears in more than one row, the later row's
 * value is the one lookups return, because each row overwrites the earlier map entry. Image rows
 * give only a file name, and a caller joins it to the folder from getImageFolder to get a
 * class-path resource path.
 */
package com.qualara.java_client.ui.dialogs.common.res;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * Polish entries for the common dialog resources, looked up by ResourceBundle.getBundle under the
 * base name returned below with the "_pl" locale suffix. Values are of mixed types, so callers
 * must fetch them with getObject and cast: String labels and file names, Integer mnemonic codes
 * from KeyEvent, KeyStroke shortcuts and String arrays.
 */
public class CommonDlgResBundle_pl extends ListResourceBundle {

    /**
     * Slash-separated with a trailing slash so that an image file name from the table can be
     * appended directly to form a class-path resource path, for example "images/" + "swap.png".
     */
    private static final String IMAGES_DIR =
            "com/qualara/java_client/ui/dialogs/common/res/images/";

    /**
     * Static, so the image folder is the same whatever locale is active. Image entries in the
     * table hold only bare file names that are meant to be resolved against this folder.
     */
    public static String getImageFolder() {
        // The string has no leading slash, so it suits ClassLoader.getResource, which resolves
        // from the class-path root. Class.getResource would instead resolve it relative to this
        // class's own package, which would repeat the package folders. For example, with the
        // IDS_PAIR_VARIABLE_SWAP_BUTTON_IMAGE value the joined path is
        // com/qualara/java_client/ui/dialogs/common/res/images/swap.png.
        return IMAGES_DIR;
    }

    /**
     * The base name has no locale suffix. Passing it to ResourceBundle.getBundle lets the locale
     * lookup choose this class, another locale's class or the base class.
     */
    public static String getDefaultResourceBundleName() {
        // The name uses dots and is a fully qualified class name, unlike the slash-separated image
        // folder path. For a requested locale of pl_PL, getBundle tries CommonDlgResBundle_pl_PL
        // first and then CommonDlgResBundle_pl, so this class answers when no more specific class
        // exists. Any key missing from this table is then looked up in the parent bundle, which is
        // the base CommonDlgResBundle class if that class is present.
        return "com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle";
    }


    /**
     * ListResourceBundle calls this to build its key lookup. Every key and value in the table must
     * be non-null.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy.
        return contents;
    }

    /**
     * Each row is {key, value}. IDS_ rows are display text, IDK_ rows are KeyEvent virtual-key
     * codes that are autoboxed to Integer, and _IMAGE rows are file names under IMAGES_DIR.
     * Placeholder styles differ between entries: "{0}" is filled only by java.text.MessageFormat,
     * while "%s", "%d" and "%1$s" are filled only by String.format. A caller has to use the
     * formatter that matches each entry's style. Entries made of String arrays are positional, so
     * their order has to stay aligned with the choices that the consuming control expects at each
     * index.
     */
    private static final Object[][] contents = {

        {"IDS_OK", "OK"},
        {"IDS_OPEN", "Otw\u00F3rz"},
        {"IDS_EXIT", "Zako\u0144cz"},

        {"IDS_RUN",  "Uruchom"},

        {"IDS_PASTE", "Wklej"},
        {"IDK_PASTE_KEY", KeyEvent.VK_K},

        {"IDS_RESET", "Resetuj"},
        {"IDK_RESET_KEY", KeyEvent.VK_E},

        {"IDS_CANCEL", "Anuluj"},
        {"IDK_CANCEL_KEY", KeyEvent.VK_END},

        {"IDS_HELP", "Pomoc"},
        {"IDK_HELP_KEY", KeyEvent.VK_END},

        {"IDS_CONTINUE", "Dalej"},
        {"IDK_CONTINUE_KEY", KeyEvent.VK_D},

        {"IDS_RETURN_TO_DIALOG", "Powr\u00F3\u0107 do okna dialogowego"},

        {"IDS_APPLY", "Zastosuj"},
        {"IDK_APPLY_KEY", KeyEvent.VK_Z},

        {"IDS_CLOSE", "Zamknij"},

        {"IDS_BACK", "<  Wstecz"},
        {"IDS_BACK_MAC", "Wstecz"},
        {"IDK_BACK_KEY", KeyEvent.VK_W},

        {"IDS_NEXT", "Dalej >"},
        {"IDS_NEXT_MAC", "Dalej"},
        {"IDK_NEXT_KEY", KeyEvent.VK_N},

        {"IDS_FINISH", "Zako\u0144cz"},
        {"IDS_FINISH_MAC", "Gotowe"},
        {"IDK_FINISH_KEY",  KeyEvent.VK_END},

        {"IDS_STOP", "Stop"},
        {"IDK_STOP_KEY", KeyEvent.VK_S},

        {"IDS_DEFINE", "Definiuj"},

        {"IDS_COPY", "Kopiuj"},

        {"IDS_HOME_PAGE_BUTTON", "Strona macierzysta..."},
        {"IDK_HOME_PAGE_BUTTON_KEY", KeyEvent.VK_M},


        {"IDS_YES", "Tak"},
        {"IDK_YES_KEY", KeyEvent.VK_A},

        {"IDS_NO", "Nie"},
        {"IDK_NO_KEY", KeyEvent.VK_N},

        {"IDS_ADDITIONAL_DETAILS", "Dodatkowe szczeg\u00F3\u0142y"},

        {"IDS_VALIDATE", "Sprawd\u017A poprawno\u015B\u0107"},
        {"IDK_VALIDATE_KEY", KeyEvent.VK_W},

        {"IDS_ASSOCIATION", "Powi\u0105\u017C..."},
        {"IDK_ASSOCIATION_KEY", KeyEvent.VK_I},

        // Variables source list
        {"IDS_SOURCE_VARIABLE_LIST_LABEL", "Zmienne \u017Ar\u00F3d\u0142owe"},

        // Preview status dialog constants
        {"IDS_YES_TO_ALL", "Tak na wszystkie"},
        {"IDK_YES_TO_ALL_KEY", KeyEvent.VK_I},
        {"IDS_DONT_SHOW_DIALOG", "Nie pokazuj tego komunikatu w przysz\u0142o\u015Bci"},

        {"IDS_DEFINE_VAR_PROPERTIES", "Definiuj w\u0142a\u015Bciwo\u015Bci zmiennych..."},
        {"IDK_DEFINE_VAR_PROPERTIES_KEY", KeyEvent.VK_W},

        {"IDS_COMMON_OPTIONS_3DOT", "Opcje..."},
        {"IDK_COMMON_OPTIONS_3DOT_KEY", KeyEvent.VK_O},

        //stats viewer menu options
        {"IDS_REPORT_COMMON_OPTIONS_3DOT", "Opcje..."},
        {"IDK_REPORT_COMMON_OPTIONS_3DOT_KEY", KeyEvent.VK_O},
        {"IDS_REPORT_COMMON_LAYOUT_3DOT", "Uk\u0142ad..."},
        {"IDK_REPORT_COMMON_LAYOUT_3DOT_KEY", KeyEvent.VK_U},
        {"IDS_REPORT_COMMON_TITLES_3DOT", "Tytu\u0142y..."},
        {"IDK_REPORT_COMMON_TITLES_3DOT_KEY", KeyEvent.VK_T},

        {"IDS_COMMON_STATS_3DOT", "Statystyki..."},
        {"IDK_COMMON_STATS_3DOT_KEY", KeyEvent.VK_S},

        {"IDS_COMMON_SUMMARY_3DOT", "Podsumowania..."},
        {"IDK_COMMON_SUMMARY_3DOT_KEY", KeyEvent.VK_P},

        {"IDS_COMMON_FORMAT_3DOT", "Format..."},
        {"IDK_COMMON_FORMAT_3DOT_KEY", KeyEvent.VK_F},
        {"IDS_COMMON_DATA_FORMAT_3DOT", "Format..."},
        {"IDK_COMMON_DATA_FORMAT_3DOT_KEY", KeyEvent.VK_A},

        {"IDS_COMMON_MODEL_BUTTON", "Model..."},
        {"IDK_COMMON_MODEL_BUTTON_KEY", KeyEvent.VK_M},

        {"IDS_COMMON_CONTRASTS_BUTTON", "Kontrasty..."},
        {"IDK_COMMON_CONTRASTS_BUTTON_KEY", KeyEvent.VK_N},

        {"IDS_COMMON_PLOTS_BUTTON", "Wykresy..."},
        {"IDK_COMMON_PLOTS_BUTTON_KEY", KeyEvent.VK_Y},

        {"IDS_COMMON_POSTHOC_BUTTON", "Post hoc..."},
        {"IDK_COMMON_POSTHOC_BUTTON_KEY", KeyEvent.VK_H},

        {"IDS_COMMON_EMMEANS_BUTTON", "\u015Arednie EM..."},
        {"IDK_COMMON_EMMEANS_BUTTON_KEY", KeyEvent.VK_E},

        {"IDS_COMMON_REGU_BUTTON", "Regularyzacja..."},
        {"IDK_COMMON_REGU_BUTTON_KEY", KeyEvent.VK_R},

        {"IDS_COMMON_SAVE_BUTTON", "Zapisz..."},
        {"IDK_COMMON_SAVE_BUTTON_KEY", KeyEvent.VK_A},

        {"IDS_COMMON_SAVE_DLG_BUTTON", "Zapisz"},

        {"IDS_COMMON_OUTPUT_BUTTON", "Wyniki..."},
        {"IDK_COMMON_OUTPUT_BUTTON_KEY", KeyEvent.VK_Y},

        {"IDS_COMMON_RESTRICT_BUTTON","Ograniczenia..."},
        {"IDK_COMMON_RESTRICT_BUTTON_KEY", KeyEvent.VK_C},

        {"IDS_COMMON_EXACT_BUTTON", "Dok\u0142adne.."},
        {"IDK_COMMON_EXACT_BUTTON_KEY", KeyEvent.VK_D},

        {"IDS_COMMON_MISS_VALUE_BUTTON", "Braki danych..."},
        {"IDK_COMMON_MISS_VALUE_BUTTON_KEY", KeyEvent.VK_B},

        {"IDS_COMMON_IF_BUTTON", "Je\u017Celi..."},
        {"IDK_COMMON_IF_BUTTON_KEY", KeyEvent.VK_I},

        {"IDS_COMMON_CHANGE_BUTTON", "Zmie\u0144"},
        {"IDK_COMMON_CHANGE_BUTTON_KEY", KeyEvent.VK_Z},

        {"IDS_CONTROL_RULES_BUTTON", "Regu\u0142y kontroli..."},
        {"IDK_CONTROL_RULES_BUTTON_KEY", KeyEvent.VK_E},

        //Usability items
        // Server Logon Settings widget IDs
        {"IDS_SRVR_LOGON_SETTINGS", "Parametry po\u0142\u0105czenia z serwerem SPSS"},
        {"IDS_SERVER_NAME_COLON", "Nazwa serwera:"},
        {"IDS_PORT_NUMBER_COLON", "Numer portu:"},
        {"IDS_DESCRIPTION_COLON", "Opis:"},
        {"IDS_ADV_CONNECTION_SETTINGS", "Zaawansowane ustawienia po\u0142\u0105czenia"},
        {"IDS_SSL_CONNECT", "Po\u0142\u0105czenie z wykorzystaniem protoko\u0142u Secure Socket Layer"},
        {"IDS_SRVR_SEARCH_DIALOG", "Wyszukaj serwery"},
        // Server Logon dialog IDs
        {"IDS_SERVER_LOGIN",       "Logowanie do serwera obliczeniowego"},
        {"IDS_SERVER_NAME",        "Nazwa serwera"},
        {"IDS_DESCRIPTION",        "Opis"},
        {"IDS_PORT",               "Port"},
        {"IDS_STARTUP_DEFAULT",    "Uwaga: Zaznaczenie opcji wskazuje domy\u015Blny serwer obliczeniowy"},
        {"IDS_ADD_ELLIPSIS",       "Dodaj..."},
        {"IDS_EDIT_ELLIPSIS",      "Edytuj..."},
        {"IDS_DELETE",             "Usu\u0144"},
        {"IDS_SEARCH",             "Szukaj..."},
        {"IDS_SET_CREDENTIALS", "Ustaw dane uwierzytelniaj\u0105ce"},
        {"IDS_USER_ID_COLON","ID u\u017Cytkownika:"},
        {"IDS_PASSWORD_COLON","Has\u0142o:"},
        {"IDS_DOMAIN_COLON","Domena:"},
        {"IDS_RETAIN_PSWD","Zapami\u0119taj to has\u0142o"},
        {"IDS_NONE_PARENS","(brak)"},
        {"IDS_DEFAULT","Domy\u015Blna"},
        {"IDS_COP_ERROR_DIALOG","COP: Okno dialogowe B\u0141\u0104D"},
        {"IDS_COP_CLUSTER_NAME","Zesp\u00F3\u0142"},
        // Server Locator dialog IDs
        {"IDS_SERVER_NAME_REQUIRED_MSG", "Wymagana jest nazwa serwera. Podaj nazw\u0119 serwera."},
        {"IDS_SERVER_NAME_WHITESPACE_MSG", "Nazwa serwera rozpoczyna si\u0119 lub ko\u0144czy co najmniej jedn\u0105 spacj\u0105. Czy kontynuowa\u0107 z u\u017Cyciem tej nazwy?"},
        {"IDS_PORT_REQUIRED_MSG", "Wymagany jest numer portu. Podaj numer portu (0-65535)."},
        {"IDS_PORT_OUT_OF_RANGE_MSG", "Numer cz\u0119\u015Bci poza zakresem. Podaj numer portu (0-65535)."},

        {"IDS_LEFT_ARROW_IMAGE",  "left_arrow.png"},
        {"IDS_UP_ARROW_IMAGE",  "up_arrow.png"},
        {"IDS_RIGHT_ARROW_IMAGE",  "right_arrow.png"},
        {"IDS_DOWN_ARROW_IMAGE",  "down_arrow.png"},

        {"IDS_LEFT_ARROW_DISABLED_IMAGE",  "left_arrow_disabled.png"},
        {"IDS_UP_ARROW_DISABLED_IMAGE",  "up_arrow_disabled.png"},
        {"IDS_RIGHT_ARROW_DISABLED_IMAGE",  "right_arrow_disabled.png"},
        {"IDS_DOWN_ARROW_DISABLED_IMAGE",  "down_arrow_disabled.png"},

        {"IDS_SMALL_PLUS_IMAGE",  "small_plus.png"},
        {"IDS_SMALL_UP_ARROW_IMAGE",  "small_up_arrow.png"},
        {"IDS_SMALL_DOWN_ARROW_IMAGE",  "small_down_arrow.png"},
        {"IDS_SMALL_DELETE_IMAGE",  "small_delete.png"},

        {"IDS_SMALL_PLUS_DISABLED_IMAGE",  "small_plus_disabled.png"},
        {"IDS_SMALL_UP_ARROW_DISABLED_IMAGE",  "small_up_arrow_disabled.png"},
        {"IDS_SMALL_DOWN_ARROW_DISABLED_IMAGE",  "small_down_arrow_disabled.png"},
        {"IDS_SMALL_DELETE_DISABLED_IMAGE",  "small_delete_disabled.png"},

        {"IDS_EXCLUDE_IMAGE",  "exclude.png"},
        {"IDS_EXCLUDE_DISABLED_IMAGE",  "exclude_disabled.png"},
        {"IDS_INCLUDE_IMAGE",  "include.png"},
        {"IDS_INCLUDE_DISABLED_IMAGE",  "include_disabled.png"},

        {"IDS_SCALE_VAR_IMAGE",  "scaleVar.png"},
        {"IDS_ORDINAL_VAR_IMAGE",  "ordinalVar.png"},
        {"IDS_ORDINAL_STRING_VAR_IMAGE",  "ordinalStringVar.png"},
        {"IDS_NOMINAL_VAR_IMAGE",  "nominalVar.png"},
        {"IDS_NOMINAL_STRING_VAR_IMAGE",  "nominalStringVar.png"},
        {"IDS_NOMINAL_ORDINAL_VAR_IMAGE",  "nominalOrdinalVar.png"},

        {"IDS_SCALE_DATE_VAR_IMAGE",  "scaleDateVar.png"},
        {"IDS_ORDINAL_DATE_VAR_IMAGE",  "ordinalDateVar.png"},
        {"IDS_NOMINAL_DATE_VAR_IMAGE",  "nominalDateVar.png"},
        {"IDS_SCALE_TIME_VAR_IMAGE",  "scaleTimeVar.png"},
        {"IDS_ORDINAL_TIME_VAR_IMAGE",  "ordinalTimeVar.png"},
        {"IDS_NOMINAL_TIME_VAR_IMAGE",  "nominalTimeVar.png"},

        {"IDS_MC_SET_VAR_IMAGE",  "MCSetVar.png"},
        {"IDS_MD_SET_VAR_IMAGE",  "MDSetVar.png"},
        {"IDS_CALCULATED_SCALE_VAR_IMAGE",  "calculatedScaleVar.png"},

        {"IDS_FACTOR_IMAGE",  "factor.png"},
        {"IDS_COVARIATE_IMAGE",  "covariate.png"},
        {"IDS_RANDOM_IMAGE",  "random.png"},
        {"IDS_TIME_DEPENDENT_VAR_IMAGE",  "timeDependentVar.png"},

        {"IDS_ROLE_INPUT_IMAGE",  "role_input.png"},
        {"IDS_ROLE_TARGET_IMAGE", "role_target.png"},
        {"IDS_ROLE_BOTH_IMAGE",   "role_both.png"},
        {"IDS_ROLE_NONE_IMAGE",   "role_none.png"},
        {"IDS_ROLE_PARTITION_IMAGE",   "role_partition.png"},
        {"IDS_ROLE_SPLIT_IMAGE",   "role_split.png"},

        {"IDS_NORMAL_CAT_IMAGE",  "normal_cat.png"},
        {"IDS_MISSING_CAT_IMAGE",  "missing_cat.png"},
        {"IDS_SUB_TOTAL_CAT_IMAGE",  "subtotal_cat.png"},

        {"IDS_SWAP_CURSOR_IMAGE",  "SwapCursor.png"},
        {"IDS_ALIGN_LEFT_IMAGE",  "AlignLeft.png"},
        {"IDS_ALIGN_RIGHT_IMAGE",  "AlignRight.png"},
        {"IDS_ALIGN_CENTER_IMAGE",  "AlignCenter.png"},

        {"IDS_MIXED_SELECTION",  "Wyb\u00F3r mieszany"},
        {"IDS_NO_CATEGORIES",  "Brak kategorii"},
        {"IDS_SCALE_VARIABLE",  "(zmienna ilo\u015Bciowa)"},
        {"IDS_NO_SELECTIONS",  "Nie wybrano zmiennych"},
        {"IDS_CATEGORY_NUM",  "Kategoria %d"},
        {"IDS_NO_LABELED_CATEGORIES", "Brak kategorii z etykietami"},

        {"IDS_ADD", "Dodaj"},
        {"IDK_ADD_KEY", KeyEvent.VK_D},
        {"IDS_CHANGE", "Zmie\u0144"},
        {"IDK_CHANGE_KEY", KeyEvent.VK_Z},
        {"IDS_REMOVE", "Usu\u0144"},
        {"IDK_REMOVE_KEY", KeyEvent.VK_S},

        {"IDS_ADD_1", "Dodaj"},
        {"IDK_ADD_1_KEY", KeyEvent.VK_A},
        {"IDS_CHANGE_1", "Zmie\u0144"},
        {"IDK_CHANGE_1_KEY", KeyEvent.VK_M},
        {"IDS_REMOVE_1", "Usu\u0144"},
        {"IDK_REMOVE_1_KEY", KeyEvent.VK_U},

        {"IDS_DEFINE_SETS_SET_NAME", "Nazwa zestawu:"},
        {"IDK_DEFINE_SETS_SET_NAME_KEY", KeyEvent.VK_N},

        {"IDS_ADD_SET", "Dodaj"},
        {"IDK_ADD_SET_KEY", KeyEvent.VK_A},
        {"IDS_CHANGE_SET", "Zmie\u0144"},
        {"IDK_CHANGE_SET_KEY", KeyEvent.VK_M},
        {"IDS_REMOVE_SET", "Usu\u0144"},
        {"IDK_REMOVE_SET_KEY", KeyEvent.VK_U},

        {"IDS_MORE_ELLIPSIS", "Wi\u0119cej..."},

        {"IDS_BUTTON_EDIT_ACTION", "..."},
        {"IDK_BUTTON_EDIT_ACTION_KEY", KeyEvent.VK_F2},

        {"IDS_BUTTON_EDIT_ACTION_TOOLTIP", "Dost\u0119p do informacji o kom\u00F3rce"},
        {"IDS_BUTTON_EDIT_TYPE_TOOLTIP", "Ustaw typ zmiennej"},
        {"IDS_BUTTON_EDIT_VALUES_TOOLTIP", "Modyfikuj etykiety warto\u015Bci"},
        {"IDS_BUTTON_EDIT_MISSING_TOOLTIP", "Edytuj brakuj\u0105ce warto\u015Bci"},

        //Data Editor
        // Cell Edit IDs
        {"IDS_VARIABLE_INFO", "Informacja o zmiennej..."},
        {"IDK_VARIABLE_INFO_KEY", KeyEvent.VK_M},

        // Variable View IDs
        {"IDS_DISPLAY_NAMES", "Poka\u017C nazwy zmiennych"},
        {"IDK_DISPLAY_NAMES_KEY", KeyEvent.VK_P},

        {"IDS_DISPLAY_LABELS", "Poka\u017C etykiety zmiennych"},
        {"IDK_DISPLAY_LABELS_KEY", KeyEvent.VK_E},

        {"IDS_ALPHA_SORT", "Sortowanie alfabetyczne"},
        {"IDK_ALPHA_SORT_KEY", KeyEvent.VK_A},

        {"IDS_FILE_SORT", "Sortuj wed\u0142ug porz\u0105dku w pliku"},
        {"IDK_FILE_SORT_KEY", KeyEvent.VK_G},

        {"IDS_MEASUREMENT_SORT", "Sortuj wed\u0142ug poziomu pomiaru"},
        {"IDK_MEASUREMENT_SORT_KEY", KeyEvent.VK_M},

        {"IDS_NOMINAL", "Nominalna"},
        {"IDS_ORDINAL", "Porz\u0105dkowa"},
        {"IDS_SCALE", "Skala"},

        {"IDS_CATEGORICAL", "Jako\u015Bciowa"},
        {"IDK_CATEGORICAL_KEY", KeyEvent.VK_J},

        {"IDS_MEASUREMENT_UNKNOWN", "Nieznany"},

        {"IDS_ALIGNMENT_LEFT", "Do lewej"},
        {"IDS_ALIGNMENT_RIGHT", "Do prawej"},
        {"IDS_ALIGNMENT_CENTER", "Wy\u015Brodkowane"},

        {"IDS_ROLE_INPUT", "Wej\u015Bcie"},
        {"IDS_ROLE_TARGET", "Wyj\u015Bcie"},
        {"IDS_ROLE_BOTH", "\u0141\u0105cznie"},
        {"IDS_ROLE_NONE", "Brak"},
        {"IDS_ROLE_PARTITION", "Podzia\u0142"},
        {"IDS_ROLE_SPLIT", "Separacja"},

        // Variable View
        {"IDS_COMBINE", "Po\u0142\u0105cz..."},
        {"IDK_COMBINE_KEY", KeyEvent.VK_C},

        {"IDS_EDIT_COMBINE_SET", "Edytuj zestaw po\u0142\u0105czonych..."},
        {"IDK_EDIT_COMBINE_SET_KEY", KeyEvent.VK_E},

        {"IDS_DELETE_COMBINE_SET", "Usu\u0144 zestaw po\u0142\u0105czonych"},
        {"IDK_DELETE_COMBINE_SET_KEY", KeyEvent.VK_T},

        // Data Editor
        {"ERR_IGRAPHS_DELETE_COMBINED_SET_MSG", "Usun\u0105\u0107 kategori\u0119 i warto\u015B\u0107?"},

        // Variable Information Dialog Box
        {"IDS_VARIABLE_INFORMATION", "Informacja o zmiennej"},
        {"IDS_NAME_COLON", "Nazwa:"},
        {"IDS_LABEL_COLON", "Etykieta:"},
        {"IDS_ATTRIBUTES_COLON", "Atrybuty u\u017Cytkownika:"},
        {"IDK_ATTRIBUTES_COLON_KEY", KeyEvent.VK_A},
        {"IDS_VALUE_LABELS_COLON", "Etykiety warto\u015Bci:"},
        {"IDK_VALUE_LABELS_COLON_KEY", KeyEvent.VK_K},
        {"IDS_MEASUREMENT_COLON", "Poziom pomiaru:"},
        {"IDS_MEASUREMENT_LEVEL_COLON", "Poziom pomiaru:"},
        {"IDS_MISSING_VALUES_COLON", "Braki danych:"},
        {"IDS_TYPE_COLON", "Typ:"},

        // Variables Dialog Box
        {"IDS_VAR_DLG_NAME", "Nazwa"},
        {"IDS_VAR_DLG_LABEL", "Etykieta"},
        {"IDS_VAR_DLG_TYPE", "Typ"},
        {"IDS_VAR_DLG_MEASUREMENT", "Pomiar"},
        {"IDS_VAR_DLG_MISSING_VALUES", "Braki danych"},
        {"IDS_VAR_DLG_VALUE", "Warto\u015B\u0107"},
        {"IDS_VAR_DLG_COPY", "Kopiuj"},
        {"IDK_VAR_DLG_COPY_KEY", KeyEvent.VK_U},

        //Preview Dialog box
        {"IDS_PREVIEW_PRINT", "Drukuj"},
        {"IDK_PREVIEW_PRINT_KEY", KeyEvent.VK_D},

        {"IDS_PREVIEW_NEXT", "Nast\u0119pna"},
        {"IDK_PREVIEW_NEXT_KEY", KeyEvent.VK_N},

        {"IDS_PREVIEW_PREV", "Poprzednia"},
        {"IDK_PREVIEW_PREV_KEY", KeyEvent.VK_P},

        {"IDS_PREVIEW_ONE_PAGE", "Jedna"},
        {"IDK_PREVIEW_ONE_PAGE_KEY", KeyEvent.VK_E},

        {"IDS_PREVIEW_TWO_PAGE", "Dwie"},
        {"IDK_PREVIEW_TWO_PAGE_KEY", KeyEvent.VK_W},

        {"IDS_PREVIEW_ZOOM_IN", "Powi\u0119ksz"},
        {"IDK_PREVIEW_ZOOM_IN_KEY", KeyEvent.VK_S},

        {"IDS_PREVIEW_ZOOM_OUT", "Pomniejsz"},
        {"IDK_PREVIEW_ZOOM_OUT_KEY", KeyEvent.VK_O},

        {"IDS_PREVIEW_PAGESETUP", "Ustawienia strony"},
        {"IDS_PREVIEW_PAGESETUP_KEY", KeyEvent.VK_A},

        {"IDS_PREVIEW_CLOSE", "Zamknij"},
        {"IDK_PREVIEW_CLOSE_KEY", KeyEvent.VK_M},

        //Page Status Label
        {"IDS_PREVIEW_PAGE", "Strona "},

        // Data Editor Splash Screen
        {"IDS_PREVIEW_READY", "Procesor SPSS Statistics jest gotowy"},
        {"IDS_SPLASH_COPY", "Numer seryjny tej kopii programu %s to: "},
        {"IDS_SPLASH_FILENAME", "splash.png"},
        {"IDS_SPLASH_FILENAME_CLOUD", "statisticssplash-02.png"},
        // For Student edition
        {"IDS_SPLASH_FILENAME_STUDENT", "splash-Student.png"},
        {"IDS_SPLASH_FILENAME_DEVELOPR", "splash-DevelopR.png"},
        {"IDS_SMARTREADER_ABOUT_IMAGE",  "splash-Smartreader.png"},
        // Help About Dialog Box
        {"IDS_HELP_RELEASE_INFO", "Wersja %1$s"},
        {"IDS_HELP_BUILD_INFO", "Kompilacja %1$s"},
        {"IDS_HELP_CLIENT_INFO_64BIT", "wersja 64-bitowa"},
        {"IDS_HELP_CLIENT_INFO_32BIT", "wersja 32-bitowa"},
        {"IDS_HELP_STATS_COPYRIGHT_STMT", "Licensed Materials - Property of IBM Corp. \u00A9 Copyright IBM Corporation and its licensors 1989, 2018.   "
        		+ "IBM, logo IBM, ibm.com i SPSS s\u0105 znakami towarowymi lub zastrze\u017Conymi znakami towarowymi International Business Machines Corp. "
        		+ "zarejestrowanymi w wielu systemach prawnych na ca\u0142ym \u015Bwiecie. "
        		+ " Aktualna lista znak\u00F3w towarowych IBM dost\u0119pna jest w serwisie WWW IBM pod adresem www.ibm.com/legal/copytrade.shtml.  "
        		+ "Nazwy innych produkt\u00F3w i us\u0142ug mog\u0105 by\u0107 znakami towarowymi IBM lub innych podmiot\u00F3w. "
        		+ "Ten Program jest licencjonowany zgodnie z warunkami umowy licencyjnej do\u0142\u0105czonej do Programu. "
        		+ " Licencja ta mo\u017Ce znajdowa\u0107 si\u0119 w katalogu produktu lub bibliotece o nazwie \"License\" albo \"Non_IBM_License\" "
        		+ "(je\u015Bli ma zastosowanie) lub mo\u017Ce by\u0107 dostarczana w postaci wydrukowanej. "
        		+ "Nale\u017Cy uwa\u017Cnie przeczyta\u0107 t\u0119 umow\u0119 przed skorzystaniem z Programu. "
        		+ "Korzystanie z Programu oznacza zgod\u0119 U\u017Cytkownika na warunki zawarte w umowie."},
        {"IDS_HELP_STATS_VERSION_NUM", "Wersja"},
        {"IDS_HELP_SMARTREADER_COPYRIGHT_STMT",  "Licensed Materials - Property of IBM Corp. \u00A9 Copyright IBM Corporation and its licensors 2007, 2018. "
        		+ "IBM, logo IBM, ibm.com i SPSS s\u0105 znakami towarowymi lub zastrze\u017Conymi znakami towarowymi International Business Machines Corp. "
        		+ "zarejestrowanymi w wielu systemach prawnych na ca\u0142ym \u015Bwiecie. "
        		+ " Aktualna lista znak\u00F3w towarowych IBM dost\u0119pna jest w serwisie WWW IBM pod adresem www.ibm.com/legal/copytrade.shtml.  "
        		+ "Nazwy innych produkt\u00F3w i us\u0142ug mog\u0105 by\u0107 znakami towarowymi IBM lub innych podmiot\u00F3w. "
        		+ "Ten Program jest licencjonowany zgodnie z warunkami umowy licencyjnej do\u0142\u0105czonej do Programu. "
        		+ " Licencja ta mo\u017Ce znajdowa\u0107 si\u0119 w katalogu produktu lub bibliotece o nazwie \"License\" albo \"Non_IBM_License\" "
        		+ "(je\u015Bli ma zastosowanie) lub mo\u017Ce by\u0107 dostarczana w postaci wydrukowanej. "
        		+ "Nale\u017Cy uwa\u017Cnie przeczyta\u0107 t\u0119 umow\u0119 przed skorzystaniem z Programu. "
        		+ "Korzystanie z Programu oznacza zgod\u0119 U\u017Cytkownika na warunki zawarte w umowie."},

        //Font Dialog Box
        {"IDS_FONT", "Czcionka:"},
        {"IDK_FONT_KEY", KeyEvent.VK_C},
        {"IDK_FONT_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.ALT_MASK)},

        {"IDS_FONT_STYLE", "Styl czcionki:"},
        {"IDK_FONT_STYLE_KEY", KeyEvent.VK_Y},
        {"IDK_FONT_STYLE_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.ALT_MASK)},

        {"IDS_FONT_SIZE", "Rozmiar:"},
        {"IDK_FONT_SIZE_KEY", KeyEvent.VK_R},
        {"IDK_FONT_SIZE_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.ALT_MASK)},

        {"IDS_FONT_REGULAR", "Normalny"},
        {"IDS_FONT_ITALIC",  "Kursywa"},
        {"IDS_FONT_BOLD",  "Pogrubienie"},
        {"IDS_FONT_BOLD_ITALIC",  "Pogrubiona kursywa"},

        {"IDS_FONT_SAMPLE",  "Przyk\u0142ad"},
        {"IDS_FONT_SAMPLE_MESG", "Niekt\u00F3re znaki nie mog\u0105 zosta\u0107 wy\u015Bwietlone w wybranej czcionce."},


        {"IDS_MORE_WINDOWS_TITLE", "Wybierz okno"},

        {"IDS_DS_MSGS", "Komunikaty \u017Ar\u00F3d\u0142a danych"},
        {"IDS_STOP_DS_WARNINGS", "Nie pokazuj ostrze\u017Ce\u0144 dla tego \u017Ar\u00F3d\u0142a danych"},
        {"IDS_RECALL_MSG", "Przywr\u00F3\u0107 %s"},


        //Medallia Dialog Box
        {"IDS_MEDALLIA_PROVIDE_FEEDBACK", "Podziel si\u0119 opini\u0105"},
        {"IDS_MEDALLIA_NO_THANKYOU", "Mo\u017Ce p\u00F3\u017Aniej"},
        {"IDS_MEDALLIA_TITLE",   "Podziel si\u0119 opini\u0105 z IBM"},
        {"IDS_MEDALLIA_CONTENT",  "Napisz nam, co my\u015Blisz o programie IBM SPSS Statistics. To zajmie tylko kilka minut, "
        		+ "a bardzo pomo\u017Ce nam w doskonaleniu us\u0142ug."},
        {"IDS_MEDALLIA_PRIVACY_POLICY", "Strategia ochrony prywatno\u015Bci IBM"},
        {"IDS_MEDALLIA_OPTION_OUT",   "Kliknij tutaj, aby zrezygnowa\u0107 z udzia\u0142u w tej ankiecie"},

        //Error Dialog Box
        {"ERR_OUT_OF_RANGE_ERROR_MSG", "Warto\u015B\u0107 w polu tekstowym jest spoza zakresu."},
        {"ERR_NEED_DATA_MSG", "W edytorze danych musz\u0105 znajdowa\u0107 si\u0119 dane, "
        		+ "aby wykona\u0107 t\u0119 operacj\u0119."},
        {"ERR_NEED_DATA_MSG_SIMULATION", "Aby zako\u0144czy\u0107 t\u0119 czynno\u015B\u0107, "
        		+ "musisz otworzy\u0107 plik danych."},
        {"IDS_OPEN_DATA_FILE", "Otw\u00F3rz plik danych..."},
        {"ERR_BADVAR_BAD_LENGTH_ERROR_MESSAGE", "Nazwa zmiennej musi mie\u0107 od 1 do 64 znak\u00F3w."},
        {"ERR_BADVAR_FIRST_ERROR_MESSAGE", "Pierwszy znak w nazwie zmiennej jest niedopuszczalny."},
        {"ERR_BADVAR_MIDDLE_ERROR_MESSAGE", "Nazwa zmiennej zawiera niedopuszczalny znak."},
        {"ERR_BADVAR_LAST_ERROR_MESSAGE", "Ostatni znak w nazwie zmiennej jest niedopuszczalny."},
        {"ERR_BADVAR_SCRATCH_ERROR_MESSAGE", "Nazwa nie mo\u017Ce by\u0107 tymczasow\u0105 nazw\u0105 zmiennej."},
        {"ERR_BADVAR_SYSTEM_ERROR_MESSAGE", "Nazwa zmiennej nie mo\u017Ce by\u0107 identyczna z nazw\u0105 zmiennej systemowej."},
        {"ERR_BADVAR_RESERVED_ERROR_MESSAGE", "Nazwa zawiera zastrze\u017Cone s\u0142owo."},
        {"ERR_BADVAR_DUPLICATE_ERROR_MESSAGE", "Nazwa tej zmiennej jest taka sama jak nazwa zmiennej ju\u017C istniej\u0105cej."},
        {"ERR_BADVAR_MULTIPLE_PASTE_WARNING", "Aby wklei\u0107 kopie tej samej nazwy do wielu zmiennych; "
        		+ "zostan\u0105 im przypisane unikatowe nazwy. Dalej?"},
        {"ERR_BADVAR_LENGTH_ERROR_MESSAGE", "Nazwa zmiennej jest zbyt d\u0142uga. Skr\u00F3\u0107 nazw\u0119."},
        {"ERR_BAD_VAR_NAME", "Niepoprawna nazwa zmiennej."},
        {"ERR_TRAILING_UNDERSCORE_MESSAGE", "Niekt\u00F3re nazwy zako\u0144czone podkre\u015Bleniem s\u0105 specjalnymi zmiennymi "
        		+ "aplikacji SPSS Statistics. Ko\u0144czenie nazw zmiennych u\u017Cytkownika tym znakiem jest niewskazane."},
        {"ERR_ACR_CONTINUE_WARNING", "Nie uko\u0144czono ostatniej operacji dodawania lub zmiany i zostanie ona odrzucona. "
        		+ "Kliknij Anuluj, aby powr\u00F3ci\u0107 do okna dialogowego i doko\u0144czy\u0107 t\u0119 operacj\u0119."},
        {"ERR_TYPE_MISMATCH", "Wyst\u0119puje niezgodno\u015B\u0107 typ\u00F3w. Operacja nie mo\u017Ce by\u0107 wykonana."},
        {"ERR_DISTRIBUTE_EXTENSION_HELP_MSG", "Pomoc dla rozszerzenia jest dost\u0119pna wy\u0142\u0105cznie w trybie lokalnym, "
        		+ "lecz obecnie w\u0142\u0105czony jest tryb analizy rozproszonej. Pomoc dla komendy rozszerzaj\u0105cej mo\u017Cna uzyska\u0107, "
        		+ "w\u0142\u0105czaj\u0105c tryb lokalny i naciskaj\u0105c klawisz F1."},
        {"ERR_NO_EXTENSION_HELP_MSG", "Nie znaleziono pliku pomocy dla komendy rozszerzaj\u0105cej."},
        {"ERR_BAD_DATASET_BAD_LENGTH_ERROR_MESSAGE", "Nazwa zbioru danych musi mie\u0107 od 1 do 64 znak\u00F3w."},
        {"ERR_BAD_DATASET_FIRST_ERROR_MESSAGE",  "Nazwa zbioru danych zawiera niedopuszczalny pierwszy znak."},
        {"ERR_BAD_DATASET_MIDDLE_ERROR_MESSAGE", "Nazwa nowego zbioru danych jest niepoprawna. "
        		+ "Nazwy zbior\u00F3w danych SPSS podlegaj\u0105 takim samym regu\u0142om, jak nazwy zmiennych."},
        {"ERR_BAD_DATASET_LAST_ERROR_MESSAGE", "Nazwa zbioru danych zawiera niedopuszczalny ostatni znak."},
        {"ERR_BAD_DATASET_SCRATCH_ERROR_MESSAGE", "Nazwa nie mo\u017Ce by\u0107 tymczasow\u0105 nazw\u0105 zmiennej."},
        {"ERR_BAD_DATASET_SYSTEM_ERROR_MESSAGE", "Nazwa zmiennej nie mo\u017Ce by\u0107 identyczna z nazw\u0105 zmiennej systemowej."},
        {"ERR_BAD_DATASET_RESERVED_ERROR_MESSAGE", "Nazwa zawiera zastrze\u017Cone s\u0142owo."},

        {"ERR_TEMP_XFORMS_MSG", "Ta w\u0142a\u015Bciwo\u015B\u0107 mo\u017Ce by\u0107 uruchomiona, gdy tymczasowe transformacje s\u0105 zawieszone."},

        {"ERR_LIST_MAX_LIMIT_EXCEEDED_WARNING", "Na li\u015Bcie mo\u017Ce znajdowa\u0107 si\u0119 maksymalnie %d zmiennych."},
        {"ERR_SOURCE_LIST_EMPTY_WARNING", "Wszystkie zmienne w roboczym pliku danych lub u\u017Cywanym zestawie zmiennych "
        		+ "s\u0105 nieodpowiednie w tym oknie dialogowym."},
        {"ERR_BAD_TARGET_VARIABLE", "Przynajmniej jedna zmienna docelowa nie jest ju\u017C wa\u017cna."},

        //Date Variables
        {"IDS_COP_WS_NOTFOUND", "Nie odnaleziono us\u0142ugi sieciowej COP."},
        {"IDS_CYCLE", "Cykl:"},
        {"IDS_YEARS", "Rok:"},
        {"IDS_QUARTERS", "Kwarta\u0142:"},
        {"IDS_MONTHS", "Miesi\u0105c:"},
        {"IDS_DAYS", "Dzie\u0144:"},
        {"IDS_WEEKS", "Tydzie\u0144:"},
        {"IDS_HOURS", "Godzina:"},
        {"IDS_MINUTES", "Minuta:"},
        {"IDS_SECONDS", "Sekunda:"},
        {"IDS_OBSERVATIONS", "Obserwacja:"},


        //Date Variables
        {"ERR_SAVE_FIRST_MSG", "           Czy najpierw zapisa\u0107 zmiany?"},

        // Computer Variables
        {"IDS_COMP_GROUP_ALL", "Wszystkie"},
        {"IDS_COMP_GROUP_ARITH", "Funkcje arytmetyczne"},
        {"IDS_COMP_GROUP_CDF", "CDF & Niecentralne CDF"},
        {"IDS_COMP_GROUP_CONVERT", "Funkcje konwersji"},
        {"IDS_COMP_GROUP_DATE_TIME", "Aktualnej daty i czasu"},
        {"IDS_COMP_GROUP_DATE_ARITH", "Obliczenia na datach"},
        {"IDS_COMP_GROUP_DATE_CREATE", "Tworz\u0105ce dat\u0119"},
        {"IDS_COMP_GROUP_DATE_EXTRACT", "Wyodr\u0119bniaj\u0105ce dat\u0119"},
        {"IDS_COMP_GROUP_INVERSE_DF", "Odwrotne DF"},
        {"IDS_COMP_GROUP_PDF", "PDF & Niecentralne PDF"},
        {"IDS_COMP_GROUP_MISC", "R\u00F3\u017Cne"},
        {"IDS_COMP_GROUP_MISSING", "Braki danych"},
        {"IDS_COMP_GROUP_TIME_CREATE", "Tworz\u0105ce czas"},
        {"IDS_COMP_GROUP_TIME_EXTRACT", "Wyodr\u0119bniaj\u0105ce czas"},
        {"IDS_COMP_GROUP_RANDOM", "Liczby losowe"},
        {"IDS_COMP_GROUP_SEARCH", "Wyszukiwania i zamiany"},
        {"IDS_COMP_GROUP_SERVER", "Ocenianie"},
        {"IDS_COMP_GROUP_SIG", "Dotycz\u0105ce istotno\u015Bci"},
        {"IDS_COMP_GROUP_STATS", "Funkcje statystyczne"},
        {"IDS_COMP_GROUP_STRING", "Operacji na tekstach"},

        // icon images
        {"IDS_CALENDAR_DATE_TIME_IMAGE", "calendar.png"},
        {"IDS_INFO_DOT_IMAGE",  "infodot.png"},

        // LayerWidget
        {"IDS_LAYER_WIDGET_PREVIOUS", "Poprzednia"},
        {"IDK_LAYER_WIDGET_PREVIOUS_KEY", KeyEvent.VK_P},
        {"IDS_LAYER_WIDGET_NEXT", "Nast\u0119pna"},
        {"IDK_LAYER_WIDGET_NEXT_KEY", KeyEvent.VK_N},
        {"IDS_LAYER_WIDGET_INDEPENDENT_LAYER_TITLE1",  "Warstwa "},
        {"IDS_LAYER_WIDGET_INDEPENDENT_LAYER_TITLE2",  " z "},
        {"IDS_LAYER_WIDGET_PREVIOUS_BUTTON", "Poprzednia"},
        {"IDS_LAYER_WIDGET_NEXT_BUTTON", "Nast\u0119pna"},

        // Grid Presenter
        {"IDS_SCANNING_CASES_LABEL", "Skanowanie obserwacji. Prosz\u0119 czeka\u0107."},

        {"IDS_GO_TO", "Przejd\u017A do"},
        {"IDS_GO","Przejd\u017A"},
        {"IDS_CASE", "Obserwacja"},
        {"IDS_VARIABLE", "Zmienna"},
        {"IDS_IMPUTATION", "Podstawianie"},
        {"IDS_GOTO_CASE_NUM", "Przejd\u017A do obserwacji o numerze:"},
        {"IDK_GOTO_CASE_NUM_KEY", KeyEvent.VK_C},

        {"IDS_GOTO_VARIABLE", "Przejd\u017A do zmiennej o nazwie:"},
        {"IDK_GOTO_VARIABLE_KEY", KeyEvent.VK_M},

        {"IDS_GOTO_DATASET", "Przejd\u017A do podstawienia:"},
        {"IDK_GOTO_DATASET_KEY", KeyEvent.VK_P},

        //Missing Values Dialog
        {"IDS_MISSING_VALUES", "Braki danych"},

        {"IDS_NO_MISS_RADIO", "Bez brak\u00F3w danych"},
        {"IDK_NO_MISS_RADIO_KEY", KeyEvent.VK_N},

        {"IDS_DISCM_RADIO",  "Warto\u015Bci dyskretne brak\u00F3w"},
        {"IDK_DISCM_RADIO_KEY", KeyEvent.VK_D},

        {"IDS_RNGM_RADIO", "Przedzia\u0142 warto\u015Bci plus warto\u015B\u0107 dyskretna"},
        {"IDK_RNGM_RADIO_KEY", KeyEvent.VK_R},

        {"IDS_LOW_LABEL", "Dolna granica:"},
        {"IDK_LOW_LABEL_KEY", KeyEvent.VK_G},
        {"IDS_HIGH_LABEL", "G\u00F3rna granica:"},
        {"IDS_LOWEST_STRING_VALUE_FOR_LO", "Najni\u017Cszy"},
        {"IDS_HIGHEST_STRING_VALUE_FOR_HI", "Najwy\u017Cszy"},
        {"IDK_HIGH_LABEL_KEY", KeyEvent.VK_W},

        {"IDS_DISCRETE_LABEL", "Warto\u015B\u0107 dyskretna:"},
        {"IDK_DISCRETE_LABEL_KEY", KeyEvent.VK_S},

        {"ERR_MISSING_UNIQUE_ERROR", "Warto\u015Bci dla brak\u00F3w danych musz\u0105 by\u0107 unikalne."},
        {"ERR_MISSING_RANGE_ERROR", "Niepoprawna specyfikacja przedzia\u0142u warto\u015Bci."},
        {"ERR_MISSING_TYPE_ERROR", "Niepoprawna warto\u015B\u0107 dla tego typu zmiennej."},
        {"ERR_MISSING_EMPTY_ERROR", "Nale\u017Cy wprowadzi\u0107 co najmniej jedn\u0105 dyskretn\u0105 warto\u015B\u0107 dla brak\u00F3w danych."},
        {"ERR_MISSING_OVERFLOW_MSG", "Brakuj\u0105ca warto\u015B\u0107 tekstu zbyt d\u0142uga dla bie\u017C\u0105cej lokalizacji serwera"},
        {"ERR_MISSING_UNMAPPABLE_MSG", "Nie mo\u017Cna odwzorowa\u0107 brakuj\u0105cej warto\u015Bci tekstu dla bie\u017C\u0105cych ustawieniach narodowych serwera"},

        //Value Labels Dialgo
        {"IDS_VALUE_LABELS", "Etykiety warto\u015Bci"},
        {"IDS_VALUE", "Warto\u015B\u0107:"},
        {"IDK_VALUE_KEY", KeyEvent.VK_W},
        {"IDS_LABEL", "Etykieta:"},
        {"IDK_LABEL_KEY", KeyEvent.VK_E},
        {"ERR_DUP_VALUE_QUERY", "Dla tej warto\u015Bci zdefiniowano ju\u017C etykiet\u0119. "
        		+ "Zast\u0105pi\u0107 istniej\u0105c\u0105 etykiet\u0119?"},
        {"IDS_SPELLING", "Pisownia..."},
        {"IDK_SPELLING_KEY", KeyEvent.VK_S},
        {"IDS_LABEL_LIMIT_MSG", "Etykiety warto\u015Bci nie mog\u0105 by\u0107 d\u0142u\u017Csze od 120 znak\u00F3w."},

        //Variable Type Dialog
        {"IDS_VARIABLE_TYPE", "Typ zmiennej"},
        {"IDS_NUMERIC_RADIO", "Numeryczna"},
        {"IDK_NUMERIC_RADIO_KEY", KeyEvent.VK_N},

        {"IDS_COMMA_RADIO", "Przecinkowa"},
        {"IDK_COMMA_RADIO_KEY", KeyEvent.VK_C},

        {"IDS_DOT_RADIO", "Z kropk\u0105"},
        {"IDK_DOT_RADIO_KEY", KeyEvent.VK_P},

        {"IDS_SCI_RADIO", "Notacja naukowa"},
        {"IDK_SCI_RADIO_KEY", KeyEvent.VK_C},

        {"IDS_DATE_RADIO", "Data i czas"},
        {"IDK_DATE_RADIO_KEY", KeyEvent.VK_D},

        {"IDS_DOLLAR_RADIO", "Dolar"},
        {"IDK_DOLLAR_RADIO_KEY", KeyEvent.VK_L},

        {"IDS_CUSTOM_RADIO", "Waluta u\u017Cytkownika"},
        {"IDK_CUSTOM_RADIO_KEY", KeyEvent.VK_U},

        {"IDS_STRING_RADIO", "\u0141a\u0144cuchowa"},
        {"IDK_STRING_RADIO_KEY", KeyEvent.VK_H},

        {"IDS_RESTRICTED_NUMERIC_RADIO", "Ograniczona Numeryczna (ca\u0142kowite z poprzedzaj\u0105cymi zerami)"},
        {"IDK_RESTRICTED_NUMERIC_RADIO_KEY", KeyEvent.VK_E},

        //Right side variable pane
        {"IDS_WIDTH_COLON", "Szeroko\u015B\u0107:"},
        {"IDK_WIDTH_COLON_KEY", KeyEvent.VK_R},
        {"IDS_DECIMALS_COLON", "Miejsca dziesi\u0119tne:"},
        {"IDK_DECIMALS_COLON_KEY", KeyEvent.VK_C},

        // Date Format List
        {"IDS_DATE11", "dd-mmm-rrrr"},
        {"IDS_DATE9", "dd-mmm-rr"},
        {"IDS_ADATE10", "mm/dd/rrrr"},
        {"IDS_ADATE8", "mm/dd/rr"},
        {"IDS_EDATE10", "dd.mm.rrrr"},
        {"IDS_EDATE8", "dd.mm.rr"},
        {"IDS_SDATE10", "rrrr/mm/dd"},
        {"IDS_SDATE8", "rr/mm/dd"},
        {"IDS_JDATE5", "rrddd"},
        {"IDS_JDATE7", "rrrrddd"},
        {"IDS_QYR8", "k K rrrr"},
        {"IDS_QYR6", "k K rr"},
        {"IDS_MOYR8", "mmm rrrr"},
        {"IDS_MOYR6", "mmm rr"},
        {"IDS_WKYR10", "tt TY rrrr"},
        {"IDS_WKYR8", "tt TY rr"},
        {"IDS_DATETIME17", "dd-mmm-rrrr gg:mm"},
        {"IDS_DATETIME20", "dd-mmm-rrrr gg:mm:ss"},
        {"IDS_DATETIME23_2", "dd-mmm-rrrr gg:mm:ss.ss"},
        {"IDS_YMDHMS16", "rrrr-mm-dd gg:mm"},
        {"IDS_YMDHMS19", "rrrr-mm-dd gg:mm:ss"},
        {"IDS_YMDHMS22_2", "rrrr-mm-dd gg:mm:ss.ss"},
        {"IDS_MTIME5", "mm:ss"},
        {"IDS_MTIME8_2", "mm:ss.ss"},
        {"IDS_TIME5", "gg:mm"},
        {"IDS_TIME8", "gg:mm:ss"},
        {"IDS_TIME11_2", "gg:mm:ss.ss"},
        {"IDS_DTIME9", "ddd gg:mm"},
        {"IDS_DTIME12", "ddd gg:mm:ss"},
        {"IDS_DTIME15_2", "ddd gg:mm:ss.ss"},

        // Currency Format List
        {"IDS_DOLLAR2", "$#"},
        {"IDS_DOLLAR3", "$##"},
        {"IDS_DOLLAR4", "$###"},
        {"IDS_DOLLAR7_2", "$###.##"},
        {"IDS_DOLLAR6", "$#,###"},
        {"IDS_DOLLAR9_2", "$#,###.##"},
        {"IDS_DOLLAR8", "$###,###"},
        {"IDS_DOLLAR11_2", "$###,###.##"},
        {"IDS_DOLLAR12", "$###,###,###"},
        {"IDS_DOLLAR15_2", "$###,###,###.##"},
        {"IDS_DOLLAR16", "$###,###,###,###"},
        {"IDS_DOLLAR19_2", "$###,###,###,###.##"},
        {"IDS_CCA", "CCA"},
        {"IDS_CCB", "CCB"},
        {"IDS_CCC", "CCC"},
        {"IDS_CCD", "CCD"},
        {"IDS_CCE", "CCE"},

        // FormatSampleLabel
        {"IDS_SAMPLE", "Przyk\u0142ad"},
        {"IDS_CHARS_COLON", "Liczba znak\u00F3w:"},
        {"IDK_CHARS_COLON_KEY", KeyEvent.VK_L},

        // Error Messages
        {"ERR_ZERO_VAR_WIDTH_ERROR", "Szeroko\u015B\u0107 zmiennej musi wynosi\u0107 co najmniej 1 znak."},// for Numeric and Restricted Numeric 0
        {"ERR_SMALL_VAR_WIDTH_ERROR", "Liczba miejsc dziesi\u0119tnych jest zbyt du\u017Ca dla tej "
        		+ "szeroko\u015Bci pola."},  //  for Restricted Numeric, negative values
        {"ERR_DOLLAR_VAR_WIDTH_ERROR", "Warto\u015B\u0107 szeroko\u015Bci minus liczba miejsc dziesi\u0119tnych"
        		+ " musi wynosi\u0107 2 lub wi\u0119cej w przypadku dolara."},   // for Currency
        {"ERR_STRING_WIDTH_ERROR", "Szeroko\u015B\u0107 zmiennej \u0142a\u0144cuchowej nie mo\u017Ce przekracza\u0107 32767 znak\u00F3w."},
        {"VAR_TYPE_DLG_INFO_TEXT", "Typ Numeryczna uwzgl\u0119dnia ustawienia dotycz\u0105ce grupowania cyfr, "
        		+ "podczas gdy typ Ograniczona Numeryczna nigdy nie wykorzystuje grupowania cyfr."},
        {"ERR_INVALID_RESTRICTED_NUMERIC_WIDTH", "Szeroko\u015B\u0107 zmiennej musi by\u0107 pomi\u0119dzy 1 a 40 znak\u00F3w."},

        // Insights
        {"ERR_GRAPH_CONVERT_TO_SCALE_MESSAGE_SINGLE_ITEM_VAR_LIST", "Tylko zmienne ilo\u015Bciowe mog\u0105 zosta\u0107 "
        		+ "u\u017Cyte w tym celu. Czy chcesz dokona\u0107 konwersji zmiennej nominalnej %s na ilo\u015Bciow\u0105? "
        		+ "Do ka\u017Cdej kategorii zostanie przypisana niepowtarzalna warto\u015B\u0107."},
        {"ERR_GRAPH_CONVERT_TO_SCALE_MESSAGE_NORMAL_VAR_LIST", "Tylko zmienne ilo\u015Bciowe mog\u0105 zosta\u0107 przypisane "
        		+ "w tym celu. Czy chcesz dokona\u0107 konwersji wszystkich warto\u015Bci jako\u015Bciowych na zmienne "
        		+ "ilo\u015Bciowe? Do ka\u017Cdej kategorii zostanie przypisana niepowtarzalna warto\u015B\u0107."},
        {"ERR_GRAPH_CONVERT_TO_CATEGORICAL_MESSAGE_SINGLE_ITEM_VAR_LIST", "Tylko zmienne jako\u015Bciowe mog\u0105 zosta\u0107 "
        		+ "u\u017Cyte w tym celu. Czy chcesz dokona\u0107 konwersji zmiennej ilo\u015Bciowej %s na jako\u015Bciow\u0105? "
        		+ "Ka\u017Cda niepowtarzalna warto\u015B\u0107 b\u0119dzie traktowana jako oddzielna kategoria."},
        {"ERR_GRAPH_CONVERT_TO_CATEGORICAL_MESSAGE_NORMAL_VAR_LIST", "Tylko zmienne jako\u015Bciowe mog\u0105 zosta\u0107 "
        		+ "przypisane w tym celu. Czy chcesz dokona\u0107 konwersji wszystkich warto\u015Bci ilo\u015Bciowych na "
        		+ "zmienne jako\u015Bciowe? Ka\u017Cda niepowtarzalna warto\u015B\u0107 b\u0119dzie traktowana jako oddzielna kategoria."},
        {"ERR_GRAPH_CONVERT_MESSAGE_CONVERT_BUTTON_TEXT", "Konwertuj"},

        {"IDS_GRAPH_CANNOT_DROP_VARIABLE_POPUP_TITLE", "Nie mo\u017Cna przeci\u0105gn\u0105\u0107 zmiennej"},

        {"ERR_GRAPH_CANNOT_SWAP_BUILT_IN_VAR_WARNING", "W tym miejscu nie mo\u017Cna zamieni\u0107 wbudowanej zmiennej.\n"
        		+ "Najpierw nale\u017Cy przenie\u015B\u0107 wbudowan\u0105 zmienn\u0105 na list\u0119 \u017Ar\u00F3d\u0142ow\u0105."},

        // Customize Variable View Dialog
        {"IDS_CVV_TITLE", "Dostosuj widok zmiennych"},
        {"IDS_CVV_TABLE_STATIC_TEXT", "Wybierz i uporz\u0105dkuj atrybuty wy\u015Bwietlane w widoku zmiennych"},
        {"IDK_CVV_TABLE_STATIC_TEXT_KEY", KeyEvent.VK_R},

        {"IDS_CVV_RESTORE_DEFAULTS_BUTTON", "Przywr\u00F3\u0107 domy\u015Blne"},
        {"IDK_CVV_RESTORE_DEFAULTS_BUTTON_KEY", KeyEvent.VK_D},

        {"IDS_CVV_SHOW_COLUMN", "Poka\u017C"},
        {"IDS_CVV_NAME_COLUMN", "Nazwa"},

        {"DataLabelsPaletteMoveBtn0_SPEECH", "Przesu\u0144 wybrany element o jedno miejsce wy\u017Cej"},
        {"DataLabelsPaletteMoveBtn1_SPEECH", "Przesu\u0144 wybrany element o jedno miejsce ni\u017Cej"},

        //Output Viewer
        {"IDS_SORT_ASCENDING",  "Sortuj rosn\u0105co..."},
        {"IDS_SORT_DESCENDING", "Sortuj malej\u0105co..."},

        //Sort Variables
        {"IDS_SVV_TITLE", "Sortuj zmienne"},
        {"IDS_VAR_VIEW_COLUMNS", "Kolumny w widoku zmiennej"},
        {"IDK_VAR_VIEW_COLUMNS_KEY", KeyEvent.VK_W},
        {"IDS_SORT_ORDER", "Porz\u0105dek sortowania"},
        {"IDS_ASCENDING", "Rosn\u0105co"},
        {"IDK_ASCENDING_KEY", KeyEvent.VK_R},
        {"IDS_DESCENDING", "Malej\u0105co"},
        {"IDK_DESCENDING_KEY", KeyEvent.VK_M},

        {"IDS_SAVE_PRE_SORTED", "Zapisz aktualny porz\u0105dek sortowania zmiennych jako nowy atrybut"},
        {"IDK_SAVE_PRE_SORTED_KEY", KeyEvent.VK_S},
        {"IDS_ATTR_NAME_PROMPT", "Nazwa atrybutu:"},
        {"IDK_ATTR_NAME_PROMPT_KEY", KeyEvent.VK_N},

        {"IDS_SAVE_CURRENT_ORDER", "Zapisa\u0107 bie\u017C\u0105c\u0105 kolejno\u015B\u0107?"},
        {"IDS_SAVE_ORDER_PROMPT", "Zapisa\u0107 bie\u017C\u0105c\u0105 kolejno\u015B\u0107 "
        		+ "(wst\u0119pnie posortowanej) zmiennej w nowym atrybucie?"},
        {"ERR_ATTR_IN_USE_QUERY", "Atrybut %1$s jest ju\u017C u\u017Cywany, "
        		+ "czy chcesz zast\u0105pi\u0107 %2$s nowym atrybutem?"},
        {"ERR_INVALID_ATTR_NAME", "Nieprawid\u0142owa nazwa atrybutu"},

        // Custom File Type Variables
        {"ERR_CANNOT_ACCEPT_VARS_PRESENT_IN_OTHER_TARGET_LIST",  "Ta lista dopuszcza tylko takie zmienne, "
        		+ "kt\u00F3re nie wyst\u0119puj\u0105 na innych docelowych listach zmiennych."},
        {"ERR_CANNOT_SWAP_VAR_FROM_MOVE_COPY_LIST", "Zmienne nie mog\u0105 zosta\u0107 zamienione. "
        		+ "Przenie\u015B (%s) na list\u0119 \u017Ar\u00F3d\u0142ow\u0105 i spr\u00F3buj ponownie."},
        {"ERR_CANNOT_SWAP_VAR_WRONG_TYPE_MEASUREMENT", "Zmienne nie mog\u0105 zosta\u0107 zamienione, "
        		+ "poniewa\u017C (%s) nie jest prawid\u0142owym typem lub poziomem pomiaru."},

        // Swap Role OR Measure Level Cursor
        {"IDS_CURSOR_NAME", "Zast\u0105p elementy"},

        // Custom Attribute Array
        {"IDS_CUSTOM_ATTR_TITLE", "Atrybut u\u017Cytkownika: Tablica"},
        {"IDS_CUSTOM_ATTR_ADD_BUTTON", "Dodaj"},
        {"IDK_CUSTOM_ATTR_ADD_BUTTON_KEY", KeyEvent.VK_D},
        {"IDS_CUSTOM_ATTR_DELETE_BUTTON", "Usu\u0144"},
        {"IDK_CUSTOM_ATTR_DELETE_BUTTON_KEY", KeyEvent.VK_U},
        {"IDS_CUSTOM_ATTR_NAME", "Nazwa"},
        {"IDS_CUSTOM_ATTR_VALUE", "Warto\u015B\u0107"},
        {"IDS_CUSTOM_ATTR_ARRAY_LABEL", "Tablica: "},
        {"IDK_CUSTOM_ATTR_ARRAY_LABEL_KEY", KeyEvent.VK_A},

        //Window inactive images

        {"IDI_DE_WINDOW_INACTIVE_IMAGE", "DE_icon_inactive.png"},
        {"IDI_SYNTAX_WINDOW_INACTIVE_IMAGE", "Syntax_icon_inactive.png"},
        {"IDI_OUTPUT_WINDOW_INACTIVE_IMAGE", "Output_icon_inactive.png"},

        //Welcome Dialog RecentSampleFiles

        {"IDS_WELCOME_DIALOG_TITLE", "Witamy w programie IBM SPSS Statistics"},
        {"IDS_WELCOME_DIALOG_NEW_FILES", "Nowe pliki:"},
        {"IDK_WELCOME_DIALOG_NEW_FILES_KEY", KeyEvent.VK_N},
        {"IDS_WELCOME_DIALOG_RECENT_FILES", "Niedawne pliki:"},
        {"IDK_WELCOME_DIALOG_RECENT_FILES_KEY", KeyEvent.VK_I},
        {"IDS_WELCOME_DIALOG_WHATSNEW", "Co nowego:"},
        {"IDK_WELCOME_DIALOG_WHATSNEW_KEY", KeyEvent.VK_C},
        {"TXT_LEFT_ARROW_MESSAGE", "Poprzedni temat"},
        {"TXT_RIGHT_ARROW_MESSAGE", "Nast\u0119pny temat"},

        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_1", "B\u0142yskawiczne tworzenie atrakcyjnych wykres\u00F3w"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_2", "Bardziej atrakcyjna forma wykres\u00F3w w aplikacjach Microsoft Office"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_3", "Uwzgl\u0119dnianie nazw zmiennych przy kopiowaniu i wklejaniu"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_4", "Zaawansowane funkcje statystyczne"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_5", "Statystyki bayesowskie"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_6", "Tryb edycji kolumny komend"},

        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_1", "whats_new_new_chartbuilder.png" },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_2", "whats_new_copy_mgo_object.png" },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_3", "whats_new_copy_paste_varnames.png" },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_4", "whats_new_profile_plots.png" },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_5", "whats_new_bayes.png" },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_6", "whats_new_sytnaxeditor.png" },

        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_1", "Ustawienia domy\u015Blne zapewniaj\u0105ce atrakcyjny wygl\u0105d wykres\u00F3w. "
        		+ "Mo\u017Cna teraz szybko zmodyfikowa\u0107 kolory wykresu bez wychodzenia z interfejsu Kreatora wykres\u00F3w." },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_2", "Wykresy mo\u017Cna kopiowa\u0107 jako obiekty graficzne pakietu Microsoft Office i manipulowa\u0107 nimi w aplikacjach tego pakietu." },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_3", "W Edytorze danych mo\u017Cna kopiowa\u0107 i wkleja\u0107 nazwy zmiennych lub etykiety." },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_4", "Funkcje i udoskonalenia procedur GENLINMIXED i GLM/UNIANOVA, o kt\u00F3re prosili klienci." },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_5", "Dost\u0119pne jest wnioskowanie bayesowskie dotycz\u0105ce regresji, testy T, ANOVA, korelacja parami i inne techniki." },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_6", "Mo\u017Cliwa jest jednoczesna edycja wielu wierszy i wklejanie danych w kolejnych wierszach. " },

        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_1", "Zarz\u0105dzaj na IBM.com"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_2", "Sprawd\u017A, czy s\u0105 aktualizacje"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_3", "B\u0142yskawiczne tworzenie atrakcyjnych wykres\u00F3w"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_4", "Bardziej atrakcyjna forma wykres\u00F3w w aplikacjach Microsoft Office"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_5", "Uwzgl\u0119dnianie nazw zmiennych przy kopiowaniu i wklejaniu"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_6", "Zaawansowane funkcje statystyczne"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_7", "Statystyki bayesowskie"},
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_8", "Tryb edycji kolumny komend"},

        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_1", "whats_new_p_s.png" },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_2", "whats_new_check_for_updates.png" },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_3", "whats_new_new_chartbuilder.png" },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_4", "whats_new_copy_mgo_object.png" },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_5", "whats_new_copy_paste_varnames.png" },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_6", "whats_new_profile_plots.png" },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_7", "whats_new_bayes.png" },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_8", "whats_new_sytnaxeditor.png" },

        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_1", "Pobieranie oprogramowania, aktualizowanie sk\u0142adnik\u00F3w i zarz\u0105dzanie kontami u\u017Cytkownik\u00F3w z jednego miejsca." },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_2", "Stosowanie nowych funkcji i poprawek za po\u015Brednictwem opcji menu Pomoc." },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_3", "Ustawienia domy\u015Blne zapewniaj\u0105ce atrakcyjny wygl\u0105d wykres\u00F3w. "
        		+ "Mo\u017Cna teraz szybko zmodyfikowa\u0107 kolory wykresu bez wychodzenia z interfejsu Kreatora wykres\u00F3w." },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_4", "Wykresy mo\u017Cna kopiowa\u0107 jako obiekty graficzne pakietu Microsoft Office i manipulowa\u0107 nimi w aplikacjach tego pakietu." },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_5", "W Edytorze danych mo\u017Cna kopiowa\u0107 i wkleja\u0107 nazwy zmiennych lub etykiety." },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_6", "Funkcje i udoskonalenia procedur GENLINMIXED i GLM/UNIANOVA, o kt\u00F3re prosili klienci." },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_7", "Dost\u0119pne jest wnioskowanie bayesowskie dotycz\u0105ce regresji, testy T, ANOVA, korelacja parami i inne techniki." },
        {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_8", "Mo\u017Cliwa jest jednoczesna edycja wielu wierszy i wklejanie danych w kolejnych wierszach. " },

        {"IDS_WELCOME_DIALOG_TITLE_EXTENSION_HUB","Centrum rozszerze\u0144 IBM SPSS Statistics"},
        {"IDS_WELCOME_DIALOG_TITLE_CDB","\u0141atwiejsze tworzenie rozszerze\u0144"},
        {"IDS_WELCOME_DIALOG_TITLE_CTABLES","Udoskonalenia w obs\u0142udze tabel u\u017Cytkownika"},
        {"IDS_WELCOME_DIALOG_TITLE_IMPORT_EXPORT","Bardziej inteligentny import i eksport"},
        {"IDS_WELCOME_DIALOG_TITLE_EXTENSION_TLOOKS","Atrakcyjne wizualnie tabele"},

        {"IDS_WELCOME_DIALOG_COMMUNITY_BIG_IMAGE","welcome_in-product.png"},
        {"IDS_WELCOME_DIALOG_HELP_IMAGE","welcome_help.png"},
        {"IDS_WELCOME_DIALOG_REGISTER_IMAGE","welcome_register.png"},
        {"IDS_WELCOME_DIALOG_DOCUMENTS_IMAGE","welcome_document.png"},
        {"IDS_WELCOME_DIALOG_COMMUNITY_IMAGE","welcome_community.png"},
        {"IDS_WELCOME_DIALOG_MANAGE_ACCOUNT_IMAGE","welcome_manage_account.png"},
        {"IDS_WELCOME_DIALOG_VISIT_MARKETPLACE_IMAGE","welcome_visit_marketplace.png"},

        {"IDS_WELCOME_DIALOG_DESC_EXTENSION_HUB","Centrum rozszerze\u0144, czyli serwis Extension Hub, umo\u017Cliwia \u0142atwe pobieranie, aktualizowanie i usuwanie rozszerze\u0144. Spr\u00F3buj czego\u015B nowego."},
        {"IDS_WELCOME_DIALOG_DESC_CDB","Teraz jeszcze \u0142atwiej mo\u017Cna tworzy\u0107 i udost\u0119pnia\u0107 rozszerzenia zaprogramowane w j\u0119zyku R, Python lub j\u0119zyku komend SPSS. "
        		+ " Wypr\u00F3buj Edytor okien dialogowych dla rozszerze\u0144 w nowym menu Rozszerzenia."},
        {"IDS_WELCOME_DIALOG_DESC_CTABLES","Jedna z naszych najpopularniejszych procedur zosta\u0142a wyposa\u017Cona w nowe funkcje statystyczne oraz funkcje zasugerowane przez u\u017Cytkownik\u00F3w."},
        {"IDS_WELCOME_DIALOG_DESC_IMPORT_EXPORT","Wczytywanie danych i eksportowanie ich z programu IBM SPSS Statistics nigdy jeszcze nie by\u0142o tak \u0142atwe: pliki w popularnych formatach mo\u017Cna importowa\u0107 i eksportowa\u0107 jednym klikni\u0119ciem."},
        {"IDS_WELCOME_DIALOG_DESC_TLOOKS","Nowoczesne style wygl\u0105du tabel z dodatkowymi opcjami ich formatowania."},

        //MP Show Status Types
        {"IDS_WELCOME_DIALOG_MP","Modu\u0142y i funkcje programowania:"},
        {"IDK_WELCOME_DIALOG_MP_KEY",KeyEvent.VK_M},
        {"IDS_WELCOME_DIALOG_MP_TEXT","Dowiedz si\u0119 wi\u0119cej o modu\u0142ach i rozszerzeniach u\u0142atwiaj\u0105cych programowanie",},
        {"IDS_WELCOME_DIALOG_MP_SHOW_LABEL","Poka\u017C:"},
        {"IDK_WELCOME_DIALOG_MP_SHOW_LABEL_KEY",KeyEvent.VK_O},
        {"IDS_WELCOME_DIALOG_MP_SHOW_VALUES", new String[] { "Zainstalowane", "Niezainstalowane","Wszystkie"}},

        {"IDS_WELCOME_DIALOG_GETTING_STARTED","Pierwsze kroki:"},
        {"IDK_WELCOME_DIALOG_TUTORIALS_KEY",KeyEvent.VK_S},

        {"IDS_WELCOME_DIALOG_SHOW_CHECKBOX","Nie pokazuj tego okna dialogowego w przysz\u0142o\u015Bci"},
        {"IDK_WELCOME_DIALOG_SHOW_CHECKBOX_KEY",KeyEvent.VK_E},

        // Recent Files List
        {"IDS_WELCOME_DIALOG_NEWFILES_1_ITEM", "Nowy zbi\u00F3r danych"},
        {"IDS_WELCOME_DIALOG_NEWFILES_2_ITEM", "Nowe zapytanie do bazy danych..."},

        {"IDS_WELCOME_DIALOG_RECENTFILES_LAST_ITEM", "Otw\u00F3rz inny plik..."},

        {"IDS_WELCOME_DIALOG_SAMPLE_FOLDER_ITEM", "Otw\u00F3rz folder z danymi przyk\u0142adowymi..."},
        {"IDS_WELCOME_DIALOG_RECENTFILES_REMOTE_DATA_ITEM", "Otw\u00F3rz plik danych lub serwer zdalny..."},


        // Licence Process
        {"IDS_WELCOME_DIALOG_REGISTERED_FOR_A_TRIAL_LABEL","Skorzystaj z wersji pr\u00F3bnej po uprzedniej rejestracji"},
        {"IDS_WELCOME_DIALOG_TO_START_YOUR_TRIAL_LABEL","Aby rozpocz\u0105\u0107 korzystanie z wersji pr\u00F3bnej, wprowad\u017A adres e-mail podany przy rejestracji."},

        {"IDS_WELCOME_DIALOG_EMAIL_ADDRESS_LABEL","Adres e-mail:"},
        {"IDK_WELCOME_DIALOG_EMAIL_ADDRESS_LABEL_KEY",KeyEvent.VK_A},
        {"IDS_WELCOME_DIALOG_START_TRIAL_BUTTON","Rozpocznij okres pr\u00F3bny"},
        {"IDK_WELCOME_DIALOG_START_TRIAL_BUTTON_KEY",KeyEvent.VK_R},

        {"IDS_WELCOME_DIALOG_TRAIL_NO_INTERNET","Program IBM SPSS Statistics nie wykry\u0142 po\u0142\u0105czenia z Internetem. "
        		+ "Aby kontynuowa\u0107 pr\u00F3bne u\u017Cytkowanie, zapewnij dost\u0119p do\n "
        		+ "Internetu i zrestartuj IBM SPSS Statistics. By\u0107 mo\u017Ce konieczne b\u0119dzie wpisanie IBM SPSS Statistics\n"
        		+ "na list\u0119 dozwolonych aplikacji w firewallu, aby mo\u017Cliwe by\u0142o uwierzytelnienie. Instrukcje dodawania aplikacji na list\u0119\n"
        		+ "dozwolonych aplikacji mo\u017Cesz znale\u017A\u0107 w dokumentacji firewalla. Ewentualnie zwr\u00F3\u0107 si\u0119\n"
        		+ "do administratora systemu (i przeka\u017C mu numer portu\\URL)."},

        {"IDS_WELCOME_DIALOG_ALREADY_PURCHASE_NO_INTERNET","Aby rozpocz\u0105\u0107 korzystanie z zakupionej wersji, musisz mie\u0107 dost\u0119p do Internetu.\n"
        		+ "Zapewnij dost\u0119p do Internetu i zrestartuj IBM SPSS Statistics.\n"
        		+ "Wi\u0119cej informacji o dost\u0119pie do Internetu zawiera powy\u017Csza uwaga."},

        {"IDS_WELCOME_DIALOG_INVALID_EMAIL_ADDRESS","Niepoprawny adres e-mail"},

        {"IDS_WELCOME_DIALOG_ALREADY_PURCHASED_SPSS_LABEL","Masz zakupiony produkt IBM SPSS Statistics?"},
        {"IDS_WELCOME_DIALOG_LICENSE_PRODUCT","Aktywuj licencj\u0119 na produkt"},
        {"IDS_WELCOME_DIALOG_LICENSE_PRODUCT_TOOLTIP","Kliknij tutaj, aby rozpocz\u0105\u0107 proces aktywowania licencji"},
        {"IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_LABEL","Uruchomienie kreatora licencjonowania spowoduje \n"
        		+ "zamkni\u0119cie programu IBM SPSS Statistics."},

        {"IDS_WELCOME_DIALOG_LINUX_LAUNCH_LAW_FIRST_TIME_LABEL","Je\u015Bli Twoja organizacja zakupi\u0142a oprogramowanie IBM SPSS Statistics,\n"
        		+ "kliknij przycisk Zako\u0144cz i uruchom Kreatora autoryzacji licencji."},
        {"IDS_WELCOME_DIALOG_LINUX_LAUNCH_LAW_TRIAL_LABEL","Je\u015Bli masz lub Twoja organizacja ma ju\u017C zakupione oprogramowanie\n"
        		+ "IBM SPSS Statistics, zamknij\n"
        		+ "IBM SPSS Statistics i uruchom Kreatora\n"
        		+ " autoryzacji licencji."},

        {"IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_FIRST_TIME_LABEL","Uruchomienie kreatora licencjonowania spowoduje zamkni\u0119cie"
        		+ " programu IBM SPSS Statistics."},

        {"IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_TRIAL_LABEL","Uruchomienie kreatora licencjonowania spowoduje \n"
        		+ "zamkni\u0119cie programu IBM SPSS Statistics."},

        {"IDS_WELCOME_DIALOG_TO_START_TRIAL_CONTACT_SALES_REP","Aby rozpocz\u0105\u0107 okres pr\u00F3bny, skontaktuj si\u0119 z przedstawicielem handlowym w celu uzyskania\n"
        		+ " licencji pr\u00F3bnej lub spr\u00F3buj ponownie, gdy b\u0119dziesz mie\u0107 dost\u0119p do Internetu."},

        {"IDS_WELCOME_DIALOG_PLEASE_CONTACT_SALES_REP_TRIAL","Aby zakupi\u0107 IBM SPSS Statistics, skontaktuj si\u0119\n"
        		+ "z przedstawicielem handlowym lub spr\u00F3buj ponownie,\n"
        		+ "gdy b\u0119dziesz mie\u0107 dost\u0119p do Internetu."},

        {"IDS_WELCOME_DIALOG_PLEASE_CONTACT_SALES_REP_FIRST_TIME","Aby zakupi\u0107 IBM SPSS Statistics, skontaktuj si\u0119 z przedstawicielem handlowym\n"
        		+ "lub spr\u00F3buj ponownie, gdy b\u0119dziesz mie\u0107 dost\u0119p do Internetu."},


        {"IDS_WELCOME_DIALOG_INTERNET_IS_REQUIRED_TO_PURCHASE","Do zakupu oprogramowania IBM SPSS Statistics wymagane jest po\u0142\u0105czenie z Internetem."},

        {"IDS_WELCOME_DIALOG_INTERNET_IS_REQUIRED_TO_START_TRIAL","Do rozpocz\u0119cia okresu pr\u00F3bnego wymagane jest po\u0142\u0105czenie z Internetem."},
        {"IDK_WELCOME_DIALOG_LICENSE_PRODUCT_KEY",KeyEvent.VK_L},
        {"IDS_WELCOME_DIALOG_READY_TO_PURCHASE_SPSS_LABEL","Chcesz kupi\u0107 IBM SPSS Statistics?"},
        {"IDS_WELCOME_DIALOG_BUY_NOW","Kup teraz"},
        {"IDK_WELCOME_DIALOG_BUY_NOW_KEY",KeyEvent.VK_K},

        {"IDS_STARTUP_DLG_BUY_NOW_LABEL","Opcje zakupu zostan\u0105\n"
        		+ "aktywowane po nast\u0119pnym\n"
        		+ "uruchomieniu IBM SPSS Statistics"},

        {"IDS_WELCOME_DIALOG_OFFLINE_WILL_EXPIRE_TEXT","Okres u\u017Cytkowania w trybie bez po\u0142\u0105czenia zako\u0144czy si\u0119 za {0} dni."},
        {"IDS_WELCOME_DIALOG_TRIAL_WILL_EXPIRE_TEXT","Pozosta\u0142a liczba dni okresu pr\u00F3bnego: {0}."},
        {"IDS_WELCOME_DIALOG_TRIAL_WILL_EXPIRE_ONE_DAY_TEXT","Pozosta\u0142 1 dzie\u0144 okresu pr\u00F3bnego."},

        //SPSS expiration
        {"IDS_WELCOME_DIALOG_DLG_TRIAL_EXPIRED_TEXT","Okres pr\u00F3bny zako\u0144czy\u0142 si\u0119."},
        {"IDS_WELCOME_DIALOG_TRIAL_WILL_STOP_FUNCTIONING_SOON_TEXT","SPSS Statistics wkr\u00F3tce przestanie dzia\u0142a\u0107."},
        {"IDS_WELCOME_DIALOG_DLG_SPSS_EXPIRED_INFORMATION", "<br><br>Odnowienie umowy?<br>"
                + "<UL><LI>Skontaktuj si\u0119 bezpo\u015Brednio ze swoim opiekunem w IBM.<br><br>"
                + "<LI>Je\u015Bli nie masz danych kontaktowych swojego opiekuna w IBM, skorzystaj z "
                + "<a href={0}>serwisu danych kontaktowych elektronicznej obs\u0142ugi klienta</a> "
                + "i odszukaj dane w\u0142a\u015Bciwej osoby do kontakt\u00F3w w dziale sprzeda\u017Cy."
                + "</UL><br><br>Licencjonowanie<br>"
                + "<UL><LI>Uzyskaj kod autoryzacyjny w <a href={1}>Centrum kluczy licencyjnych</a>:.<br><br>"
                + "<LI>Aby uzyska\u0107 pomoc w sprawach zwi\u0105zanych z licencjonowaniem, wejd\u017A na <a href={2}>fora licencjonowania IBM SPSS</a>."
                + "</UL><br><br>Pliki do pobrania<br>"
                + "<UL><LI>Aby pobra\u0107 oprogramowanie, przejd\u017A do serwisu <a href={3}>spo\u0142eczno\u015Bci Passport Advantage</a>."
                + "<LI>Je\u015Bli potrzebujesz pomocy w sprawie pobierania plik\u00F3w, skorzystaj z "
                + "<a href={4}>serwisu danych kontaktowych elektronicznej obs\u0142ugi klienta</a>."
                + "</UL><br><br><font size=\"+2\">Klienci uprawnieni do wsparcia na mocy umowy o wsparcie:</font><br><br>"
                + "<font size=\"+1\">Otwieranie zg\u0142oszenia w Internecie - </font><br><br>"
                + "<OL><LI><a href={5}>Otw\u00F3rz zg\u0142oszenie</a> (konieczne b\u0119dzie zalogowanie "
                + "si\u0119 przy u\u017Cyciu identyfikatora IBMid). Je\u015Bli nie masz jeszcze konta w IBM, "
                + "mo\u017Cesz <a href={6}>za\u0142o\u017Cy\u0107</a> je i uzyska\u0107 IBMid.<br><br>"
                + "<LI>Wybierz rodzaj problemu z listy na ekranie nowego zg\u0142oszenia. "
                + "Do utworzenia nowego zg\u0142oszenia potrzebny b\u0119dzie numer klienta IBM "
                + "(IBM Customer Number, ICN). Istniej\u0105ce numery ICN s\u0105 wykrywane automatycznie "
                + "i pomagaj\u0105 w ustaleniu zakresu uprawnie\u0144 do wsparcia.<br><br>"
                + "<LI>Wprowad\u017A wymagane informacje i prze\u015Blij zg\u0142oszenie do dzia\u0142u wsparcia.</OL><br><br> "
                + "<font size=\"+1\">Otwieranie zg\u0142oszenia przez telefon - </font><br><br>"
                + "<OL><LI>Odczytaj sw\u00F3j numer klienta IBM (ICN) "
                + "z dokumentu Proof of Entitlement lub uzyskaj ten numer od swojego opiekuna w IBM.<br><br>"
                + "<LI>U\u017Cyj <a href={7}>Katalogu danych kontaktowych na \u015Bwiecie</a>, aby wyszuka\u0107 "
                + "dane kontaktowe w\u0142a\u015Bciwe dla Twojego regionu, i otw\u00F3rz zg\u0142oszenie.</OL>"
                + "<br><br><font size=\"+2\">Pozostali klienci:</font><br><br>"
                + "<UL><LI><a href={8}>Forum dWAnswers - wsparcie</a><br><br></UL>"  },

        {"IDS_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_LABEL",
                "Chcesz skontaktowa\u0107 si\u0119 z dzia\u0142em wsparcia IBM SPSS?"},
        {"IDS_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_BUTTON","Opcje wsparcia"},
        {"IDK_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_BUTTON_KEY",KeyEvent.VK_S},
        {"IDS_WELCOME_DIALOG_DLG_SPSS_EXPIRED_TEXT","Oprogramowanie IBM SPSS Statistics utraci\u0142o wa\u017Cno\u015B\u0107."},
        {"IDS_WELCOME_DIALOG_SPSS_EXPIRED_STOP_FUNCTIONING_SOON_TEXT","Oprogramowanie IBM SPSS Statistics utraci\u0142o wa\u017Cno\u015B\u0107 i wkr\u00F3tce przestanie dzia\u0142a\u0107."},
        {"IDS_WELCOME_DIALOG_REGISTER_SPSS_BUTTON","Zarejestruj program SPSS Statistics"},
        {"IDS_WELCOME_DIALOG_REGISTER_SPSS_BUTTON_INFO","Dzi\u0119ki temu b\u0119dziesz mie\u0107 dost\u0119p do najnowszych\n"
        		+ "informacji, aktualizacji\n"
        		+ "i wersji. "},

        {"IDS_WELCOME_DIALOG_GET_SUPPORT_BUTTON","Uzyskaj pomoc i wsparcie w okresie pr\u00F3bnym."},
        {"IDS_WELCOME_DIALOG_GET_SUPPORT_LICENSED_BUTTON","Uzyskaj pomoc i wsparcie."},
        {"IDS_WELCOME_DIALOG_VIEW_SPSS_TUTORIALS_BUTTON","Skorzystaj z kurs\u00F3w"},

        {"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_BUTTON","Odwied\u017A stron\u0119 spo\u0142eczno\u015Bci"},
        {"IDS_WELCOME_DIALOG_MANAGE_ACCOUNT_BUTTON","Zarz\u0105dzaj kontem"},
        {"IDS_WELCOME_DIALOG_IBM_MARKETPLACE","IBM Marketplace"},

        {"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_LONG_TEXT","Odwied\u017A stron\u0119 spo\u0142eczno\u015Bci w celu"
        		+ " skorzystania z dodatkowych zasob\u00F3w i wsparcia."},
        {"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_ACCESIBLE_TEXT","Odwied\u017A stron\u0119 spo\u0142eczno\u015Bci w celu"
        		+ " skorzystania z dodatkowych zasob\u00F3w i wsparcia."},

        {"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_LABEL","w celu skorzystania z dodatkowych zasob\u00F3w i wsparcia."},
        {"IDS_WELCOME_DIALOG_VISIT_PRODUCTS_SERVICES_LABEL","Na stronie Produkty i us\u0142ugi mo\u017Cesz \n"
        		+ "zarz\u0105dza\u0107 kontami u\u017Cytkownik\u00F3w\n"
        		+ ", kupowa\u0107 dodatki \n"
        		+ "i anulowa\u0107 subskrypcj\u0119."},

        {"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_WINDOWS","Nie powiod\u0142o si\u0119 uruchomienie Kreatora autoryzacji licencji.\n"
        		+ "Aby aktywowa\u0107 licencj\u0119 na produkt, zamknij program IBM SPSS Statistics i uruchom Kreatora autoryzacji licencji "
        		+ "z grupy IBM SPSS Statistics w menu Start systemu Windows."},

        {"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_MAC","Nie powiod\u0142o si\u0119 uruchomienie Kreatora autoryzacji licencji.\n"
        		+ "Aby aktywowa\u0107 licencj\u0119 na produkt, zamknij program IBM SPSS Statistics i uruchom Kreatora autoryzacji licencji "
        		+ "z folderu aplikacji IBM SPSS Statistics."},

        {"IDS_STARTUP_DLG_STUDENT_VERSION_NO_SYNTAX_FILES","W wersji studenckiej nie mo\u017Cna otwiera\u0107 plik\u00F3w komend."},

        {"IDS_WELCOME_DIALOG_IBM_MARKETPLACE_LABEL","W serwisie IBM Marketplace\n"
        		+ "znajdziesz informacje\n"
        		+ "o dodatkach do IBM SPSS Statistics\n"
        		+ "oraz o innych\n"
        		+ "produktach SPSS."},

        //Operating System Menu
        {"IDS_WELCOME_DIALOG_WIN", "Windows"},
        {"IDS_WELCOME_DIALOG_MAC", "Apple Macintosh"},
        {"IDS_WELCOME_DIALOG_LINUX", "Linux"},
        {"IDS_WELCOME_DIALOG_AIX", "AIX"},
        {"IDS_WELCOME_DIALOG_HPUX", "HPUX"},
        {"IDS_WELCOME_DIALOG_SOLARIS", "Solaris"},

        //What's NEW Buttons

        {"IDS_WELCOME_DIALOG_24_ExtensionHub_IMAGE","WhatsNew24ExtensionHub.png"},
        {"IDS_WELCOME_DIALOG_24_TableLooks_IMAGE","WhatsNew24TableLooks.png"},
        {"IDS_WELCOME_DIALOG_24_CDB_IMAGE","WhatsNew24CDB.png"},
        {"IDS_WELCOME_DIALOG_24_Export_IMAGE","WhatsNew24Export.png"},
        {"IDS_WELCOME_DIALOG_24_CTablesIMAGE","WhatsNew24CTables.png"},
        {"IDS_WELCOME_DIALOG_RUN_TUTORIAL_IMAGE","tutorial.png"},

        {"IDS_WELCOME_DIALOG_ARROWL_IMAGE","arrowleft.png"},
        {"IDS_WELCOME_DIALOG_ARROWR_IMAGE","arrowright.png"},

        {"IDS_WELCOME_DIALOG_MODULE_IMAGE","module.png"},

        {"IDS_WELCOME_DIALOG_BANNER_IMAGE","topBanner.png"},
        {"IDS_WELCOME_DIALOG_BANNER_MAC_IMAGE","topBanner_mac.png"},

        //Recent Draw button

        {"IDS_WELCOME_DIALOG_SAMPLE_FILES_LABEL","Pliki przyk\u0142adowe:"},
        {"IDK_WELCOME_DIALOG_SAMPLE_FILES_LABEL_KEY",KeyEvent.VK_P},

        //What's NEW Buttons
        {"IDS_WELCOME_DIALOG_SAMPLE_FILES_TAB","Pliki przyk\u0142adowe"},
        {"IDS_WELCOME_DIALOG_RECENT_FILES_TAB","Niedawno u\u017Cywane pliki"},

        //Categories Buttons
        {"IDS_WELCOME_DIALOG_SAMPLE_FILES_ALL","Wszystkie"},

        //Language Menu
        {"IDS_WELCOME_DIALOG_ENGLISH", "Angielski"},
        {"IDS_WELCOME_DIALOG_FRENCH", "Francuski"},
        {"IDS_WELCOME_DIALOG_GERMAN", "Niemiecki"},
        {"IDS_WELCOME_DIALOG_ITALIAN", "W\u0142oski"},
        {"IDS_WELCOME_DIALOG_JAPANESE", "Japo\u0144ski"},
        {"IDS_WELCOME_DIALOG_KOREAN", "Korea\u0144ski"},
        {"IDS_WELCOME_DIALOG_POLISH", "Polski"},
        {"IDS_WELCOME_DIALOG_PORTUGUESE_BRAZIL", "Portugalski (Brazylia)"},
        {"IDS_WELCOME_DIALOG_RUSSIAN", "Rosyjski"},
        {"IDS_WELCOME_DIALOG_SIMPLIFILED_CHINESE", "Chi\u0144ski (uproszczony)"},
        {"IDS_WELCOME_DIALOG_SPANISH", "Hiszpa\u0144ski"},
        {"IDS_WELCOME_DIALOG_TRADITIONAL_CHINESE", "Chi\u0144ski (tradycyjny)"},


        // Welcome Dialog Recent Files
        {"IDS_SPSS_NO_FILE_DROP_IMAGE",  "nodropfile.png"},
        {"IDS_SPSS_NO_FILE_DROP_SMALL_IMAGE",  "nodropfilesmall.png"},
        {"IDS_SPSS_TRANSPARENT_IMAGE", "transparent_16.png"},

        // Filter Extensions
        {"IDS_WELCOME_OUTPUT_FILE_FILTER_EXTENSION",  ".spv"},
        {"IDS_WELCOME_SAV_FILE_FILTER_EXTENSION", ".sav"},
        {"IDS_WELCOME_ZSAV_FILE_FILTER_EXTENSION", ".zsav"},
        {"IDS_WELCOME_SPS_FILE_FILTER_EXTENSION", "sps"},   // without '.'

        {"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_DESC1", "Pliki SPSS Statistics (*.sav, *.zsav, *.sps, *.spsx, *.spv, *.spq)"},
        {"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_DESC2", "Pliki SPSS Statistics (*.sps, *.spv, *.spq)"},
        {"IDS_WELCOME_OPEN_SPSS_DATA_FILE_FILTER_DESC", "Pliki danych SPSS Statistics (*.sav, *.zsav)"},
        {"IDS_WELCOME_OPEN_SPSS_OUT_FILE_FILTER_DESC", "Pliki wynikowe SPSS Statistics (*.spv)"},
        {"IDS_WELCOME_OPEN_SPSS_SYNTAX_FILE_FILTER_DESC", "Pliki komend SPSS Statistics (*.sps, *.spsx)"},
        {"IDS_WELCOME_OPEN_EXCELDATA_FILE_FILTER_DESC",  "Dane Excel (*.xls, *.xlsx, *.xlsm)"},
        {"IDS_WELCOME_OPEN_SASDATA_FILE_FILTER_DESC",  "Dane SAS (*.sas7bdat, *.sd7, *.sd2, *.ssd01, *.22d04, *.xpt)"},
        {"IDS_WELCOME_OPEN_TEXTDATA_FILE_FILTER_DESC", "Dane tekstowe (*.txt, *.dat, *.csv, *.tab)"},
        {"IDS_WELCOME_OPEN_OTERDATA_FILE_FILTER_DESC",  "Inne dane (*.por, *.w, *.slk, *dbf, *.dta)"},

        {"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_EXT1", "sav;zsav;sps;spsx;spv;spq"},                    //This is required for mac only
        {"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_EXT2", "sps;spv;spq"},             //This is required for mac only
        {"IDS_WELCOME_OPEN_SPSS_DATA_FILE_FILTER_EXT", "sav;zsav"},    //This is required for mac only
        {"IDS_WELCOME_OPEN_SPSS_OUT_FILE_FILTER_EXT", "spv"},           //This is required for mac only
        {"IDS_WELCOME_OPEN_SPSS_SYNTAX_FILE_FILTER_EXT", "sps;spsx"},    //This is required for mac only
        {"IDS_WELCOME_OPEN_EXCELDATA_FILE_FILTER_EXT", "xls;xlsx;xlsm"},      //This is required for mac only
        {"IDS_WELCOME_OPEN_SASDATA_FILE_FILTER_EXT",  "sas7bdat;sd7;sd2;ssd01;22d04;xpt"},  //This is required for mac only
        {"IDS_WELCOME_OPEN_TEXTDATA_FILE_FILTER_EXT", "txt;dat;csv;tab"},      //This is required for mac only
        {"IDS_WELCOME_OPEN_OTERDATA_FILE_FILTER_EXT", "por;w;slk;dbf;dta"},    //This is required for mac only

        // Choose File Dialog Box
        // Save Variables Sub Dialog Box
        {"IDS_SAVE_FILE_VARIABLES_BUTTON", "Zmienne..."},
        {"IDK_SAVE_FILE_VARIABLES_BUTTON_KEY", KeyEvent.VK_M},

        {"IDS_SAVE_FILE_KEEPING_LABEL", "Zachowanie {0} z {1} zmiennych."},

        {"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET", "Zapisz nazwy zmiennych do pliku"},
        {"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_KEY", KeyEvent.VK_W},

        {"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_NAMES", "Nazwy"},
        {"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_NAMES_KEY", KeyEvent.VK_N},

        {"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_LABELS", "Etykiety"},
        {"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_LABELS_KEY", KeyEvent.VK_E},

        {"IDS_SAVE_FILE_SAVE_VALUE_LABELS", "Je\u015Bli wyst\u0119puj\u0105, zapisz etykiety zamiast warto\u015Bci danych"},
        {"IDK_SAVE_FILE_SAVE_VALUE_LABELS_KEY", KeyEvent.VK_A},

        {"IDS_SAVE_FILE_SAVE_VALUE_LABELS_TO_FILE", "Zapisz etykiety warto\u015Bci do pliku .sas"},
        {"IDK_SAVE_FILE_SAVE_VALUE_LABELS_TO_FILE_KEY", KeyEvent.VK_A},

        {"IDS_ENCRYPT_FILE_WITH_PASSWORD", "Zaszyfruj plik u\u017Cywaj\u0105c has\u0142a"},
        {"IDK_ENCRYPT_FILE_WITH_PASSWORD_KEY", KeyEvent.VK_Y},

        {"IDS_SAVE_FILE_SHEET_NAME", "Nazwa arkusza:"},
        {"IDK_SAVE_FILE_SHEET_NAME_KEY", KeyEvent.VK_A},

        {"IDS_SAVE_APPEND_SHEET_TO_EXISTING_FILE", "Dopisz arkusz do istniej\u0105cego pliku"},
        {"IDK_SAVE_APPEND_SHEET_TO_EXISTING_FILE_KEY", KeyEvent.VK_I},

        // File Chooser Lock Option
        {"IDS_FILE_CHOOSER_SMARTREADER_LOCK", "Zablokuj plik, aby zapobiec edycji w programie Smartreader"},
        {"IDK_FILE_CHOOSER_SMARTREADER_LOCK_KEY", KeyEvent.VK_L},

        // File Chooser Save Model View dialogue (STORE command check box).
        {"IDS_FILE_CHOOSER_STORE_MODEL_INFO", "Niekt\u00F3re elementy okna modelu w tym dokumencie wynikowym wymagaj\u0105 informacji dodatkowych"
        		+ " w celu aktywacji konkretnych funkcji interaktywnych."},
        {"IDS_FILE_CHOOSER_STORE_MODEL_SYSTEM_FILE", "Sk\u0142aduj wymagane informacje o modelu z dokumentem wynikowym"},
        {"IDK_FILE_CHOOSER_STORE_MODEL_SYSTEM_FILE_KEY", KeyEvent.VK_P},
        {"IDS_FILE_CHOOSER_STORE_MORE_INFO", "Wi\u0119cej informacji..."},
        {"IDK_FILE_CHOOSER_STORE_MORE_INFO_KEY", KeyEvent.VK_O},
        {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_TITLE", "Okna modelu, kt\u00F3rych dotyczy zagadnienie"},
        {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_INFO", "Nast\u0119puj\u0105ce elementy okna modelu w tym dokumencie wynikowym wymagaj\u0105 informacji dodatkowych"
        		+ " w celu aktywacji okre\u015Blonych funkcji interaktywnych. Zapisanie tych informacji wraz z dokumentem wynikowym mo\u017Ce"
        		+ " znacz\u0105co zwi\u0119kszy\u0107 rozmiar dokumentu."},
        {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER0", "Procedura"},
        {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER1", "Nazwa elementu"},
        {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER2", "W\u0142a\u015Bciwo\u015B\u0107"},


        //  File Chooser Settings Panel

        {"IDS_FILE_CHOOSER_FILE_PANE_VIEW", "Widok"},
        {"IDS_FILE_CHOOSER_FILE_PANE_LIST", "Lista"},
        {"IDS_FILE_CHOOSER_FILE_PANE_DETAILS", "Szczeg\u00F3\u0142y"},
        {"IDS_FILE_CHOOSER_FILE_PANE_REFRESH", "Od\u015Bwie\u017C"},
        {"IDS_FILE_CHOOSER_FILE_PANE_NEW_FOLDER", "Nowy folder"},
        {"IDS_FILE_CHOOSER_FILE_PANE_NAME", "Nazwa"},
        {"IDS_FILE_CHOOSER_FILE_PANE_SIZE", "Wielko\u015B\u0107"},
        {"IDS_FILE_CHOOSER_FILE_PANE_MODIFIED", "Zmodyfikowano"},

        {"IDS_CHART_TEMPLATE_FILE_DIALOG_TITLE", "U\u017Cyj szablonu z pliku"},
        {"IDS_CHART_TEMPLATE_FILE_FILTER_DESC", "Szablon wykresu (*.sgt)"},
        {"IDS_CHART_TEMPLATE_FILE_FILTER_EXTENSION", ".sgt"},

        // --------------- Page Setup ---------------

        // Page Setup Dialog (tab-container)
        {"IDS_PAGESETUP_DIALOG_TITLE", "Atrybuty strony"},

        // Header/Footer Tab - Page Setup
        {"IDS_PAGESETUP_HEADER_TAB_TITLE", "Nag\u0142\u00F3wek/Stopka"},

        {"IDS_PAGESETUP_OPTIONS_TAB_TITLE", "Opcje"},

        {"IDS_PAGESETUP_HEADER_TAB_HEADER_LABEL", "Nag\u0142\u00F3wek"},
        {"IDS_PAGESETUP_HEADER_TAB_TOP_PAGE_MARGIN_LABEL", "- - - - - - - - - - - - - - - - - - - - "
        		+ "G\u00F3rny margines strony - - - - - - - - - - - - - - - - - - - -"},

        {"IDS_PAGESETUP_HEADER_TAB_FOOTER_LABEL", "Stopka"},
        {"IDS_PAGESETUP_HEADER_TAB_BOTTOM_PAGE_MARGIN_LABEL", "- - - - - - - - - - - - - - - - - - - - "
        		+ "Dolny margines strony - - - - - - - - - - - - - - - - - - - -"},

        {"IDS_PAGESETUP_MAKE_DEFAULT_BUTTON", "Dostosuj"},

        {"IDS_PAGESETUP_OPTIONS_TAB_PRINTED_CHART_PANEL", "Rozmiar drukowanych wykres\u00F3w"},
        {"IDS_PAGESETUP_OPTIONS_TAB_AS_IS_RADIOBUTTON", "Tak jak jest"},
        {"IDK_PAGESETUP_OPTIONS_TAB_AS_IS_RADIOBUTTON_KEY", KeyEvent.VK_J},
        {"IDS_PAGESETUP_OPTIONS_TAB_FULL_PAGE_RADIOBUTTON", "Na ca\u0142\u0105 stron\u0119"},
        {"IDK_PAGESETUP_OPTIONS_TAB_FULL_PAGE_RADIOBUTTON_KEY", KeyEvent.VK_C},
        {"IDS_PAGESETUP_OPTIONS_TAB_HALF_PAGE_RADIOBUTTON", "Wysoko\u015B\u0107 na p\u00F3\u0142 strony"},
        {"IDK_PAGESETUP_OPTIONS_TAB_HALF_PAGE_RADIOBUTTON_KEY", KeyEvent.VK_O},
        {"IDS_PAGESETUP_OPTIONS_TAB_QUARTER_PAGE_RADIOBUTTON", "Wysoko\u015B\u0107 na \u0107wier\u0107 strony"},
        {"IDK_PAGESETUP_OPTIONS_TAB_QUARTER_PAGE_RADIOBUTTON_KEY", KeyEvent.VK_K},

        {"IDS_PAGESETUP_OPTIONS_TAB_SPACE_BET_LABEL", "Odst\u0119p mi\u0119dzy pozycjami:"},
        {"IDK_PAGESETUP_OPTIONS_TAB_SPACE_BET_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_PAGESETUP_OPTIONS_TAB_PTS_LABEL", "pts"},
        {"IDS_PAGESETUP_OPTIONS_TAB_CMS_LABEL", "cm"},
        {"IDS_PAGESETUP_OPTIONS_TAB_INS_LABEL", "cale"},

        {"IDS_PAGESETUP_OPTIONS_TAB_NUMBER_PAGES_LABEL", "Numeracja stron rozpoczyna si\u0119 od:"},
        {"IDK_PAGESETUP_OPTIONS_TAB_NUMBER_PAGES_LABEL_KEY", KeyEvent.VK_N},

        {"IDS_PAGESETUP_HEADER_TAB_DEFAULT_BUTTON", "Dostosuj"},
        {"IDK_PAGESETUP_HEADER_TAB_DEFAULT_BUTTON_KEY", KeyEvent.VK_D},

        {"IDS_PAGESETUP_HEADER_TAB_REGISTRYENTRY_FILENAME", "RegistryEntry.txt"},

        {"IDS_PAGESETUP_HEADER_TAB_DATE_IMAGE", "Date.png"},
        {"IDS_PAGESETUP_HEADER_TAB_TIME_IMAGE", "Time.png"},
        {"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_IMAGE", "PageNumber.png"},
        {"IDS_PAGESETUP_HEADER_TAB_PAGETITLE_IMAGE", "PageTitle.png"},
        {"IDS_PAGESETUP_HEADER_TAB_FILENAME_IMAGE",  "Filename.png"},
        {"IDS_PAGESETUP_HEADER_TAB_FONT_IMAGE", "Font.png"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING1_IMAGE", "Heading1.png"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING2_IMAGE", "Heading2.png"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING3_IMAGE", "Heading3.png"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING4_IMAGE", "Heading4.png"},
        {"IDS_PAGESETUP_HEADER_TAB_ALIGN_LEFT_IMAGE", "AlignLeft.png"},
        {"IDS_PAGESETUP_HEADER_TAB_ALIGN_CENTER_IMAGE", "AlignCenter.png"},
        {"IDS_PAGESETUP_HEADER_TAB_ALIGN_RIGHT_IMAGE", "AlignRight.png"},

        {"IDS_PAGESETUP_OPTIONS_TAB_AS_IS_IMAGE", "AsIs.png"},
        {"IDS_PAGESETUP_OPTIONS_TAB_FULL_IMAGE", "Full.png"},
        {"IDS_PAGESETUP_OPTIONS_TAB_HALF_IMAGE", "Half.png"},
        {"IDS_PAGESETUP_OPTIONS_TAB_QUARTER_IMAGE", "Quarter.png"},

        // Tooltips
        {"IDS_PAGESETUP_HEADER_TAB_DATE_TOOLTIP", "Data"},
        {"IDS_PAGESETUP_HEADER_TAB_TIME_TOOLTIP", "Godzina"},
        {"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_TOOLTIP", "Numer strony"},
        {"IDS_PAGESETUP_HEADER_TAB_PAGETITLE_TOOLTIP", "Tytu\u0142 strony"},
        {"IDS_PAGESETUP_HEADER_TAB_FILENAME_TOOLTIP", "Nazwa pliku"},
        {"IDS_PAGESETUP_HEADER_TAB_FONT_TOOLTIP", "Czcionka"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING1_TOOLTIP", "Nag\u0142\u00F3wek 1 poziomu"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING2_TOOLTIP", "Nag\u0142\u00F3wek 2 poziomu"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING3_TOOLTIP", "Nag\u0142\u00F3wek 3 poziomu"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING4_TOOLTIP", "Nag\u0142\u00F3wek 4 poziomu"},
        {"IDS_PAGESETUP_HEADER_TAB_ALIGN_LEFT_TOOLTIP", "Wyr\u00F3wnanie do lewej"},
        {"IDS_PAGESETUP_HEADER_TAB_ALIGN_CENTER_TOOLTIP", "Wy\u015Brodkowane"},
        {"IDS_PAGESETUP_HEADER_TAB_ALIGN_RIGHT_TOOLTIP", "Wyr\u00F3wnanie do prawej"},

        {"IDS_PAGESETUP_HEADER_TAB_DATE_INSERT_STRING", "&[Date]"},
        {"IDS_PAGESETUP_HEADER_TAB_TIME_INSERT_STRING", "&[Time]"},
        {"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_INSERT_STRING", "&[Page]"},
        {"IDS_PAGESETUP_HEADER_TAB_FILENAME_INSERT_STRING", "&[Filename]"},
        {"IDS_PAGESETUP_HEADER_TAB_PAGE_TITLE_INSERT_STRING", "&[PageTitle]"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING1_INSERT_STRING", "&[Head1]"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING2_INSERT_STRING", "&[Head2]"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING3_INSERT_STRING", "&[Head3]"},
        {"IDS_PAGESETUP_HEADER_TAB_HEADING4_INSERT_STRING", "&[Head4]"},

        {"IDS_PAGESETUP_HEADER_TAB_DEFAULT_HEADER_TEXT", "&[Page Title]"},
        {"IDS_PAGESETUP_HEADER_TAB_DEFAULT_FOOTER_TEXT", "Strona &[Page]"},

        // Error Messages
        {"ERR_PAGESETUP_OPTIONS_TAB_SPACESPINNER_INVALID_NUMBER_MSG", "Podaj warto\u015B\u0107 ca\u0142kowit\u0105 pomi\u0119dzy 1 i 720."},
        {"ERR_PAGESETUP_OPTIONS_TAB_NUMBERSPINNER_INVALID_NUMBER_MSG", "Podaj warto\u015B\u0107 ca\u0142kowit\u0105 pomi\u0119dzy 1 i 1000."},

        {"IDS_FONT_CHOOSER_EFFECT_PANEL_TITLE", "Efekty"},
        {"IDS_FONT_CHOOSER_COLOR_LABEL", "Kolor:"},
        {"IDK_FONT_CHOOSER_COLOR_LABEL_KEY", KeyEvent.VK_L},
        {"IDS_FONTCHOOSER_STRIKE_CHECK", "Przekre\u015Blony"},
        {"IDK_FONTCHOOSER_STRIKE_CHECK_KEY", KeyEvent.VK_K},
        {"IDS_FONTCHOOSER_UNDERLINE_CHECK", "Podkre\u015Blony"},
        {"IDK_FONTCHOOSER_UNDERLINE_CHECK_KEY", KeyEvent.VK_O},
        {"IDS_FONT_CHOOSER_COLOR_COMBO",
            new String[] { "Czarny", "Ciemnoczerwony", "Zielony", "Oliwkowy", "Granatowy", "Fioletowy", "Niebieskozielony",
                "Szary", "Srebrny", "Czerwony", "\u017B\u00F3\u0142tozielony", "\u017B\u00F3\u0142ty", "Niebieski",
                "Fuksja", "B\u0142\u0119kitny", "Bia\u0142y"}},
        {"IDS_FONT_STATIC_TEXT", "To jest czcionka OpenType. Ta sama czcionka b\u0119dzie u\u017Cywana na ekranie i przy drukowaniu."},
        {"IDS_FONT_CHOOSER_DIALOG_TITLE", "Czcionka"},
        {"IDS_OTHER", "Inne"},
        {"ERR_CANNOT_START", "Nie mo\u017Cna uruchomi\u0107 \"%s\""},
        {"IDS_TOOLBARS_3DOT", "Paski narz\u0119dzi.."},
        {"IDS_TOOLBARS_CUSTOMIZE_3DOT", "Dostosuj..."},
        {"ERR_FILE_NOT_FOUND", "Nie znaleziono \"%s\"."},

        // Swap Buttons
        {"TXT_ADD_MESSAGE", "Strza\u0142ka dodaj do {0}"},
        {"TXT_REMOVE_MESSAGE", "Strza\u0142ka usu\u0144 z {0}"},
        {"TXT_MOVE_UP_MESSAGE", "Przycisk strza\u0142ki Przesu\u0144 w g\u00F3r\u0119"},
        {"TXT_MOVE_DOWN_MESSAGE", "Przycisk strza\u0142ki Przesu\u0144 w d\u00F3\u0142"},
        {"MOVE_UP_IMAGE_TOOLTIP", "Przenie\u015B w g\u00F3r\u0119"},
        {"MOVE_DOWN_IMAGE_TOOLTIP", "Przenie\u015B w d\u00F3\u0142"},

        {"ERR_FILE_NOT_VALID_SAV", "Plik {0} nie jest plikiem danych SPSS Statistics"},

        //Filtered Source Varible List Filter Messages
        {"ERR_FILTER_ORDINAL_MSG", "Zmienne porz\u0105dkowe nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_NOMINAL_MSG", "Zmienne nominalne nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_SCALE_MSG", "Zmienne ilo\u015Bciowe nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_STRING_MSG", "Zmienne \u0142a\u0144cuchowe nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_INTEGER_MSG", "Zmienne numeryczne nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_DATE_MSG", "Zmienne daty nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_TIME_MSG", "Zmienne czasu nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_ORDINAL_STRING_MSG", "\u0141a\u0144cuchowe zmienne porz\u0105dkowe nie s\u0105 "
        		+ "dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_ORDINAL_INTEGER_MSG", "Numeryczne zmienne porz\u0105dkowe nie s\u0105 dopuszczalne "
        		+ "na li\u015Bcie."},
        {"ERR_FILTER_ORDINAL_DATE_MSG", "Zmienne porz\u0105dkowe daty nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_ORDINAL_TIME_MSG", "Zmienne porz\u0105dkowe czasu nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_NOMINAL_STRING_MSG",  "\u0141a\u0144cuchowe zmienne nominalne nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_NOMINAL_INTEGER_MSG",  "Numeryczne zmienne nominalne nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_NOMINAL_DATE_MSG",  "Zmienne nominalne daty nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_NOMINAL_TIME_MSG",  "Zmienne nominalne czasu nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_SCALE_STRING_MSG", "\u0141a\u0144cuchowe zmienne ilo\u015Bciowe nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_SCALE_INTEGER_MSG", "Numeryczne zmienne ilo\u015Bciowe nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_SCALE_DATE_MSG", "Zmienne ilo\u015Bciowe daty nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_SCALE_TIME_MSG", "Zmienne ilo\u015Bciowe czasu nie s\u0105 dopuszczalne na li\u015Bcie."},
        {"ERR_FILTER_MR_VARS_MSG", "Zmienne wielokrotnych odpowiedzi nie s\u0105 dopuszczalne na li\u015Bcie."},

        {"ERR_FILTER_ONLY_ORDINAL_MSG", "Lista dopuszcza wy\u0142\u0105cznie zmienne porz\u0105dkowe."},
        {"ERR_FILTER_ONLY_NOMINAL_MSG", "Lista dopuszcza wy\u0142\u0105cznie zmienne nominalne."},
        {"ERR_FILTER_ONLY_SCALE_MSG", "Lista dopuszcza wy\u0142\u0105cznie zmienne ilo\u015Bciowe."},
        {"ERR_FILTER_ONLY_STRING_MSG", "Lista dopuszcza wy\u0142\u0105cznie zmienne \u0142a\u0144cuchowe."},
        {"ERR_FILTER_ONLY_INTEGER_MSG", "Lista dopuszcza wy\u0142\u0105cznie zmienne numeryczne."},
        {"ERR_FILTER_ONLY_DATE_MSG", "Lista dopuszcza wy\u0142\u0105cznie zmienne daty."},
        {"ERR_FILTER_ONLY_TIME_MSG", "Lista dopuszcza wy\u0142\u0105cznie zmienne czasu."},
        {"ERR_FILTER_ONLY_DATE_DATETIME_MSG", "W tym polu mog\u0105 by\u0107 wykorzystane wy\u0142\u0105cznie zmienne daty/czasu."},

        {"ERR_FILTER_ONLY_ORDINAL_STRING_MSG", "Lista dopuszcza wy\u0142\u0105cznie zmienne porz\u0105dkowe."},
        {"ERR_FILTER_ONLY_ORDINAL_INTEGER_MSG", "Lista dopuszcza wy\u0142\u0105cznie numeryczne zmienne porz\u0105dkowe."},
        {"ERR_FILTER_ONLY_ORDINAL_DATE_MSG", "Lista dopuszcza wy\u0142\u0105cznie zmienne porz\u0105dkowe daty."},
        {"ERR_FILTER_ONLY_ORDINAL_TIME_MSG", "Lista dopuszcza wy\u0142\u0105cznie porz\u0105dkowe zmienne czasu."},
        {"ERR_FILTER_ONLY_NOMINAL_STRING_MSG",  "Lista dopuszcza wy\u0142\u0105cznie \u0142a\u0144cuchowe zmienne nominalne."},
        {"ERR_FILTER_ONLY_NOMINAL_INTEGER_MSG",  "Lista dopuszcza wy\u0142\u0105cznie numeryczne zmienne nominalne."},
        {"ERR_FILTER_ONLY_NOMINAL_DATE_MSG",  "Lista dopuszcza wy\u0142\u0105cznie zmienne nominalne daty."},
        {"ERR_FILTER_ONLY_NOMINAL_TIME_MSG",  "Lista dopuszcza wy\u0142\u0105cznie zmienne nominalne czasu."},
        {"ERR_FILTER_ONLY_SCALE_STRING_MSG", "Lista dopuszcza wy\u0142\u0105cznie \u0142a\u0144cuchowe zmienne ilo\u015Bciowe."},
        {"ERR_FILTER_ONLY_SCALE_INTEGER_MSG", "Lista dopuszcza wy\u0142\u0105cznie numeryczne zmienne ilo\u015Bciowe."},
        {"ERR_FILTER_ONLY_SCALE_DATE_MSG", "Lista dopuszcza wy\u0142\u0105cznie zmienne ilo\u015Bciowe daty."},
        {"ERR_FILTER_ONLY_SCALE_TIME_MSG", "Lista dopuszcza wy\u0142\u0105cznie zmienne ilo\u015Bciowe czasu."},

        //Filtered Target Varible List Filter Messages
        {"ERR_DUP_VARIABLE_IN_DATASET", "Nazwa tej zmiennej jest taka sama jak nazwa zmiennej ju\u017C istniej\u0105cej."},
        {"ERR_REPLACE_EXISITING_VARIABLE_IN_DATASET", "Zast\u0105pi\u0107 istniej\u0105ce zmienne?"},
        {"ERR_VAR_NOT_PRESENT_IN_DATASET", "Wybrana pozycja: %s - nie jest zmienn\u0105 w roboczym pliku danych."},

        //Function Dialog Messages
        {"IDS_FUNCTION_GROUP_LABEL", "Grupa funkcji:"},
        {"IDK_FUNCTION_GROUP_LABEL_KEY", KeyEvent.VK_G},

        {"IDS_FUNCTION_SPECIAL_VARIABLES_LABEL", "Funkcje i zmienne specjalne:"},
        {"IDK_FUNCTION_SPECIAL_VARIABLES_LABEL_KEY", KeyEvent.VK_F},

        // Pair Variables Table Messages
        {"ERR_PAIR_VARIABLE_DUPLICATE_PAIR_WARNING", "Siatka zawiera powt\u00F3rzon\u0105 par\u0119."},
        {"ERR_PAIR_VARIABLE_TOO_SAME_VARS_WARNING", "Tylko jedna lub dwie zmienne mog\u0105 by\u0107 umieszczone na siatce r\u00F3wnocze\u015Bnie."},
        {"IDS_PAIR_VARIABLE_SWAP_BUTTON_IMAGE", "swap.png"},
        {"ERR_PAIR_VARIABLE_EMPTY_ROW_WARNING", "Nie mo\u017Cna usun\u0105\u0107 pustego wiersza."},
        {"ERR_PAIR_VARIABLE_DUPLICATE_CELL_WARNING", "Para musi zawiera\u0107 dwie r\u00F3\u017Cne zmienne."},

        // --------------- Publish To Web ---------------
        //Publish To Web Dialog
        {"IDS_PUBLISHTOWEB_DIALOG_TITLE", "Publikuj w sieci WWW"},

        {"IDS_PUBLISHTOWEB_OBJECT_EXPORT_PANEL_TITLE", "Zawarto\u015B\u0107 do opublikowania"},

        {"IDS_PUBLISHTOWEB_ALL_RADIO", "Wszystkie obiekty"},
        {"IDK_PUBLISHTOWEB_ALL_RADIO_KEY", KeyEvent.VK_W},

        {"IDS_PUBLISHTOWEB_ALL_VISIBLE_RADIO", "Tylko widoczne obiekty"},
        {"IDK_PUBLISHTOWEB_ALL_VISIBLE_RADIO_KEY", KeyEvent.VK_W},

        {"IDS_PUBLISHTOWEB_SELECTED_RADIO", "Tylko zaznaczone obiektywy"},
        {"IDK_PUBLISHTOWEB_SELECTED_RADIO_KEY", KeyEvent.VK_T},

        {"IDS_PUBLISHTOWEB_DOC_PANEL_TITLE", "Publikuj tabele przestawne jako"},

        {"IDS_PUBLISHTOWEB_INTERACTIVE_RADIO", "Interaktywne"},
        {"IDK_PUBLISHTOWEB_INTERACTIVE_RADIO_KEY", KeyEvent.VK_I},

        {"IDS_PUBLISHTOWEB_STATIC_RADIO", "Statyczne"},
        {"IDK_PUBLISHTOWEB_STATIC_RADIO_KEY", KeyEvent.VK_S},

        // --------------- Export To Output ---------------
        //Export to Output Dialog
        {"IDS_EXPORTOUTPUT_DIALOG_TITLE", "Eksportuj raport wynikowy"},

        {"IDS_EXPORTOUTPUT_OBJECT_EXPORT_PANEL_TITLE", "Eksport obiekt\u00F3w"},

        {"IDS_EXPORTOUTPUT_ALL_RADIO", "Wszystkie"},
        {"IDK_EXPORTOUTPUT_ALL_RADIO_KEY", KeyEvent.VK_W},

        {"IDS_EXPORTOUTPUT_ALL_VISIBLE_RADIO", "Wszystkie widoczne"},
        {"IDK_EXPORTOUTPUT_ALL_VISIBLE_RADIO_KEY", KeyEvent.VK_W},

        {"IDS_EXPORTOUTPUT_SELECTED_RADIO", "Wybrane"},
        {"IDK_EXPORTOUTPUT_SELECTED_RADIO_KEY", KeyEvent.VK_Y},

        {"IDS_EXPORTOUTPUT_DOC_PANEL_TITLE", "Dokument"},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_LABEL", "Typ:"},
        {"IDK_EXPORTOUTPUT_DOC_TYPE_LABEL_KEY", KeyEvent.VK_Y},

        {"IDS_EXPORTOUTPUT_DOC_OPTIONS_LABEL", "Opcje:"},
        {"IDK_EXPORTOUTPUT_DOC_OPTIONS_LABEL_KEY", KeyEvent.VK_O},

        {"IDS_EXPORTOUTPUT_DOC_CHANGE_OPTIONS_BUTTON", "Zmie\u0144 opcje..."},
        {"IDK_EXPORTOUTPUT_DOC_CHANGE_OPTIONS_BUTTON_KEY", KeyEvent.VK_C},

        {"IDS_EXPORTOUTPUT_FILE_NAME_LABEL", "Plik:"},
        {"IDK_EXPORTOUTPUT_FILE_NAME_LABEL_KEY", KeyEvent.VK_P},
        {"IDS_EXPORTOUTPUT_DOC_BROWSE_BUTTON", "Przegl\u0105daj..."},
        {"IDK_EXPORTOUTPUT_DOC_BROWSE_BUTTON_KEY", KeyEvent.VK_E},

        {"IDS_EXPORTOUTPUT_GRAPHICS_PANEL_TITLE", "Grafika"},

        {"IDS_EXPORTOUTPUT_GRAPHICS_TYPE_LABEL", "Typ:"},
        {"IDK_EXPORTOUTPUT_GRAPHICS_TYPE_LABEL_KEY", KeyEvent.VK_T},

        {"IDS_EXPORTOUTPUT_GRAPHICS_OPTIONS_LABEL", "Opcje:"},
        {"IDK_EXPORTOUTPUT_GRAPHICS_OPTIONS_LABEL_KEY", KeyEvent.VK_C},

        {"IDS_EXPORTOUTPUT_GRAPHICS_CHANGE_OPTIONS_BUTTON", "Zmie\u0144 opcje..."},
        {"IDK_EXPORTOUTPUT_GRAPHICS_CHANGE_OPTIONS_BUTTON_KEY", KeyEvent.VK_Z},

        {"IDS_EXPORTOUTPUT_ROOT_FILE_NAME_LABEL", "Trzon nazwy pliku:"},
        {"IDK_EXPORTOUTPUT_ROOT_FILE_NAME_LABEL_KEY", KeyEvent.VK_N},
        {"IDS_EXPORTOUTPUT_GRAPHICS_BROWSE_BUTTON", "Przegl\u0105daj..."},
        {"IDK_EXPORTOUTPUT_GRAPHICS_BROWSE_BUTTON_KEY", KeyEvent.VK_G},

        {"IDS_EXPORTOUTPUT_SAVE_FILE_DIALOG_TITLE", "Zapisz plik"},
        {"IDS_EXPORTOUTPUT_FILE_NAME_DEFAULT", "OUTPUT"},

        {"IDS_EXPORTOUTPUT_NO_OPTIONS_AVAILABLE", "\u017Badne opcje nie s\u0105 dost\u0119pne"},
        {"IDS_EXPORTOUTPUT_OPEN_FOLDER_CHECK", "Otw\u00F3rz folder zawieraj\u0105cy"},
        {"IDK_EXPORTOUTPUT_OPEN_FOLDER_CHECK_KEY", KeyEvent.VK_O},

        // File Extensions
        {"IDS_EXPORTOUTPUT_MHT_FILTER_EXTN",  "*.mht"},
        {"IDS_EXPORTOUTPUT_GRAPHICS_ONLY_EXT", "Brak (tylko grafika)"},

        {"IDS_EXPORTOUTPUT_DOC_FILTER_EXTN_MAC_LINUX", new String[] { "*.xls", "*.xlsx", "*.xlsm", "*.htm", "*.pdf", "*.txt", "*.txt", "*.txt", "*.doc", "\u017Baden (tylko grafika)"}},

        // Export Document Types Text String
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLS", "Tabele, tekst i wykresy zostan\u0105 wyeksportowane do nowego lub istniej\u0105cego "
        		+ "arkusza skoroszytu Excel 97-2004. Wykresy b\u0119d\u0105 wbudowane w skoroszyt. Nie s\u0105 dost\u0119pne \u017Cadne opcje dotycz\u0105ce grafiki."},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLSX", "Tabele, tekst i wykresy zostan\u0105 wyeksportowane do nowego lub istniej\u0105cego arkusza "
        		+ "skoroszytu w formacie Excel 2007 lub nowszym, opartym o XML. Wykresy b\u0119d\u0105 wbudowane w skoroszyt. Nie s\u0105 dost\u0119pne \u017Cadne opcje dotycz\u0105ce grafiki."},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLSM", "Tabele, tekst i wykresy zostan\u0105 wyeksportowane do nowego lub istniej\u0105cego arkusza "
        		+ "skoroszytu w formacie Excel 2007 lub nowszym, opartym o XML z w\u0142\u0105czon\u0105 obs\u0142ug\u0105 makr. Makra "
        		+ "nie b\u0119d\u0105 jednak tworzone. Wykresy b\u0119d\u0105 wbudowane w skoroszyt. Nie ma dost\u0119pnych \u017Cadnych opcji graficznych."},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_HTML", "Zostanie stworzony plik HTML zawieraj\u0105cy wyj\u015Bcie tekstowe, tabele i osadzone obiekty graficzne."},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_WEB", "Raport WWW to interaktywny dokument, kt\u00F3ry jest zgodny z wi\u0119kszo\u015Bci\u0105 przegl\u0105darek. "
        		+ "Ten typ obs\u0142uguje r\u00F3wnie\u017C opcjonalnie raporty aktywne Cognos."},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_PDF", "Zostanie utworzony dokument PDF zawieraj\u0105cy tekst oraz obiekty graficzne. Obiekty graficzne "
        		+ "zostan\u0105 osadzone w dokumencie. Nie ma dost\u0119pnych \u017Cadnych opcji graficznych."},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_PPT", "Zostanie stworzona prezentacja programu PowerPoint zawieraj\u0105ca tabele przestawne oraz obiekty graficzne."
        		+ "  Obiekty graficzne zostan\u0105 osadzone w dokumencie, w formacie Tagged Image File (TIF). Elementy tekstowe, inne ni\u017C tabele przestawne, nie zostan\u0105 wyeksportowane."},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT", "Zostanie stworzony plik tekstowy zawieraj\u0105cy wyj\u015Bcie tekstowe oraz \u015Bcie\u017Cki do oddzielnych plik\u00F3w "
        		+ "graficznych. Dost\u0119pnych jest wiele format\u00F3w plik\u00F3w graficznych."},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT1",  "Zostanie stworzony plik tekstowy zawieraj\u0105cy wyj\u015Bcie tekstowe w formacie Unicode oraz \u015Bcie\u017Cki do oddzielnych"
        		+ " plik\u00F3w graficznych. Wykorzystane b\u0119dzie kodowanie UTF-8. Dost\u0119pnych jest wiele format\u00F3w plik\u00F3w graficznych."},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT2",  "Zostanie stworzony plik tekstowy zawieraj\u0105cy wyj\u015Bcie tekstowe w formacie Unicode oraz \u015Bcie\u017Cki do oddzielnych "
        		+ "plik\u00F3w graficznych. Wykorzystane b\u0119dzie kodowanie UTF-16. Dost\u0119pnych jest wiele format\u00F3w plik\u00F3w graficznych."},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_DOC", "Zostanie stworzony dokument tekstu sformatowanego zawieraj\u0105cy zar\u00F3wno tekst, jak i wykresy. "
        		+ "Wykresy b\u0119d\u0105 wbudowane w dokument. Nie ma dost\u0119pnych \u017Cadnych opcji graficznych."},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_NONE", "Wyeksportowane zostan\u0105 tylko wykresy. Dost\u0119pnych jest wiele format\u00F3w plik\u00F3w graficznych."},

        //Export Graphics Types
        {"IDS_EXPORTOUTPUT_GRAPHICS_TYPE_COMBO", new String[] {"Mapa bitowa (*.bmp)", "Ulepszony plik meta (*.emf)",
        		"Wstawiony Postscript (*.eps)", "Plik JPEG (*.jpg)", "Plik PNG (*.png)", "Plik Tagged Image (*.tif)",
        		"Portable Document Format (*.pdf)"}},
        {"IDS_EXPORTOUTPUT_HTML_GRAPH_TYPE_COMBO", new String[] { "Mapa bitowa (*.bmp)", "Plik JPEG (*.jpg)",
        		"Plik PNG (*.png)"}},

        {"IDS_EXPORTOUTPUT_GRAPHICS_FILTER_EXTN", new String[] {"*.bmp", "*.emf", "*.eps", "*.jpg", "*.png", "*.tif", "*.pdf"}},
        {"IDS_EXPORTOUTPUT_HTML_GRAAPH_FILTER_EXTN", new String[] {"*.bmp", "*.jpg", "*.png"}},

        {"IDS_EXPORTOUTPUT_DOC_TXT_OPTIONS_NAMES", new String[] {"Format tabel przestawnych", "Szeroko\u015B\u0107 kolumn", "Liczba znak\u00F3w",
            "Znak granicy wiersza", "Znak granicy kolumny", "Warstwy w tabelach przestawnych", "Do\u0142\u0105cz przypisy i nag\u0142\u00F3wek"}},

        {"IDS_EXPORTOUTPUT_DOC_TXT_TABS_COLS_OPTIONS_NAMES",  new String[] { "Format tabel przestawnych", "Warstwy tabel przestawnych", "Do\u0142\u0105cz przypisy i nag\u0142\u00F3wek",
            "Mi\u0119dzy tabelami wstaw znak nowej strony"}},
        {"IDS_EXPORTOUTPUT_DOC_COMMON_OPTIONS_NAMES", new String[] {"Warstwy w tabelach przestawnych", "Do\u0142\u0105cz przypisy i nag\u0142\u00F3wek"}},
        {"IDS_EXPORTOUTPUT_DOC_PPT_OPTIONS_NAMES", new String[] {"Warstwy tabel przestawnych", "Do\u0142\u0105cz przypisy i nag\u0142\u00F3wek",
        		"U\u017Cyj szkic\u00F3w wpis\u00F3w Przegl\u0105darki jako tytu\u0142\u00F3w slajd\u00F3w"}},
        {"IDS_EXPORTOUTPUT_DOC_PDF_OPTIONS_NAMES", new String[] {"Osadzone zak\u0142adki", "Osadzone czcionki",
        		"Warstwy tabel przestawnych"}},
        {"IDS_EXPORTOUTPUT_DEFAULT_DOC_OPTIONS_NAMES", new String[] {"Warstwy tabel przestawnych", "Do\u0142\u0105cz przypisy i nag\u0142\u00F3wek"}},

        // Text Constants
        {"IDS_EXPORTOUTPUT_PAGE_SETUP_OPTIONS", new String[] {"Orientacja strony", "Pionowa", "Pozioma", "Szeroko\u015B\u0107 strony", "Wysoko\u015B\u0107 strony", "G\u00F3rny margines strony", "Dolny margines strony", "Lewy margines strony", "Prawy margines strony"}},

        {"IDS_EXPORTOUTPUT_PAGE_MEASURE_UNITS", new String[] { "Jednostka miary", "Cale", "Milimetry", "Centymetry", "Nieznana"}},

        {"IDS_EXPORTOUTPUT_OPTION_SELECTED", "Tak"},
        {"IDS_EXPORTOUTPUT_OPTION_NOT_SELECTED", "Nie"},

        // Graphics Export Options constants
        {"IDS_EXPORTOUTPUT_GRAPHICS_JPEG_OPTIONS_NAMES", new String[] { "Rozmiar obrazu (%)", "Konwertuj do odcieni szaro\u015Bci"}},
        {"IDS_EXPORTOUTPUT_GRAPHICS_PNG_OPTIONS_NAMES", new String[] { "Rozmiar obrazu (%)", "G\u0142\u0119bia koloru"}},
        {"IDS_EXPORTOUTPUT_GRAPHICS_TIFF_OPTIONS_NAMES", new String[] { "Rozmiar obrazu (%)"}},
        {"IDS_EXPORTOUTPUT_GRAPHICS_EMF_OPTIONS_NAMES", new String[] {"Rozmiar obrazu (%)"}},
        {"IDS_EXPORTOUTPUT_GRAPHICS_BMP_OPTIONS_NAMES",  new String[] { "Rozmiar obrazu (%)", "Skompresuj obraz, aby zmniejszy\u0107 rozmiar pliku"}},
        {"IDS_EXPORTOUTPUT_GRAPHICS_EPS_OPTIONS_NAMES", new String[] { "Typ rozmiaru obrazu",  "Rozmiar w procentach",  "Szeroko\u015B\u0107 w {0}",  "Za\u0142\u0105cz podgl\u0105d obrazu w formacie TIFF",  "Czcionki"}},

        // Export Document Types
        {"IDS_EXPORTOUTPUT_DOC_TYPE_NONE", "Brak (tylko grafika)"},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_HTML", "HTML (*.htm)"},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_WREPORT_HTML", "Raport WWW (*.htm lub *.mht)"},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_XLSX", "Excel 2007 i nowszy (*.xlsx)"},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_XLSM", "Excel 2007 i nowsze z w\u0142\u0105czon\u0105 obs\u0142ug\u0105 makr (*.xlsm)"},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_XLS",  "Excel 97-2004 (*.xls)"},

        {"IDS_EXPORTOUTPUT_DOC_TYPE_PDF", "Portable Document Format (*.pdf)"},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_PPT", "PowerPoint (*.ppt)"},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_WORD_RTF", "Word/RTF (*.doc)"},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_PLAIN", "Tekst - zwyk\u0142y (*.txt)"},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_UTF8", "Tekst - UTF8 (*.txt)"},
        {"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_UTF16", "Tekst - UTF16 (*.txt)"},

        // Export Graphics Types
        {"IDS_EXPORTOUTPUT_JPEG_OPTION",  "Plik JPEG (*.jpg)"},
        {"IDS_EXPORTOUTPUT_PNG_OPTION",  "Plik PNG (*.png)"},
        {"IDS_EXPORTOUTPUT_TIFF_OPTION",  "Plik TIF (*.tif)"},
        {"IDS_EXPORTOUTPUT_BMP_OPTION", "Bitmapa (*.bmp)"},
        {"IDS_EXPORTOUTPUT_EPS_OPTION", "Encapsulated Postscript (*.eps)"},
        {"IDS_EXPORTOUTPUT_EMF_OPTION", "Pliki Enhanced Metafile (*.emf)"},
        {"IDS_EXPORTOUTPUT_GRAPHICS_PDF_OPTION", "Portable Document Format (*.pdf)"},

        // Export Document Options Dialog Box Titles
        {"IDS_EXPORTOUTPUT_HTML_OPTIONS_TITLE", "Eksportuj raport: Opcje HTML"},
        {"IDS_EXPORTOUTPUT_WORD_RTF_OPTIONS_TITLE", "Eksportuj raport: Opcje Word/RTF"},
        {"IDS_EXPORTOUTPUT_EXCEL_OPTIONS_TITLE", "Eksportuj raport: Opcje Excel"},
        {"IDS_EXPORTOUTPUT_PPT_OPTIONS_TITLE", "Eksportuj raport: Opcje PowerPoint"},
        {"IDS_EXPORTOUTPUT_TEXT_OPTIONS_TITLE", "Eksportuj raport: Opcje tekstowe"},
        {"IDS_EXPORTOUTPUT_TEXT_UTF8_OPTIONS_TITLE", "Eksportuj raport: Opcje tekstu UTF-8"},
        {"IDS_EXPORTOUTPUT_TEXT_UTF16_OPTIONS_TITLE", "Eksportuj raport: Opcje tekstu UTF-16"},
        {"IDS_EXPORTOUTPUT_PDF_OPTIONS_TITLE", "Eksportuj raport: Opcje PDF"},
        {"IDS_EXPORTOUTPUT_GRAPH_OPTIONS_TITLE", "Eksportuj raport: Tylko grafika"},
        {"IDS_EXPORTOUTPUT_WEB_REPORT_OPTIONS_TITLE", "Eksportuj raport: Opcje Raport WWW"},

        // Export Graphics Options Dialog Box Titles
        {"IDS_EXPORTOUTPUT_JPEG_OPTIONS_TITLE", "Eksportuj raport: Opcje JPEG"},
        {"IDS_EXPORTOUTPUT_PNG_OPTIONS_TITLE", "Eksportuj raport: Opcje PNG"},
        {"IDS_EXPORTOUTPUT_TIFF_OPTIONS_TITLE", "Eksportuj raport: Opcje TIFF"},
        {"IDS_EXPORTOUTPUT_EMF_OPTIONS_TITLE", "Eksportuj raport: Opcje EMF"},
        {"IDS_EXPORTOUTPUT_BMP_OPTIONS_TITLE", "Eksportuj raport: Opcje BMP"},
        {"IDS_EXPORTOUTPUT_EPS_OPTIONS_TITLE", "Eksportuj raport: Opcje EPS"},

        // Document Options Dialog Box Controls
        {"IDS_EXPORTOUTPUT_DOC_COMMON_HONOR_PRINT_RADIO", "Uwzgl\u0119dnij ustawienia drukowania warstw okre\u015Blone we w\u0142a\u015Bciwo\u015Bciach tabel"},
        {"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_ALL_RADIO", "Eksportuj wszystkie warstwy"},
        {"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_ALL_RADIO_KEY", KeyEvent.VK_E},
        {"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_VISIBLE_RADIO", "Eksportuj tylko widoczne warstwy"},
        {"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_VISIBLE_RADIO_KEY", KeyEvent.VK_T},
        {"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_INTERACTIVE_CHECK", "Eksportuj tabele warstwowe jako interaktywne"},
        {"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_INTERACTIVE_CHECK_KEY", KeyEvent.VK_W},
        {"IDS_EXPORTOUTPUT_DOC_COMMON_FOOTNOTE_CAPTION_CHECK", "Za\u0142\u0105cz przypisy i podpisy"},
        {"IDK_EXPORTOUTPUT_DOC_COMMON_FOOTNOTE_CAPTION_CHECK_KEY", KeyEvent.VK_C},
        {"IDS_EXPORTOUTPUT_DOC_COMMON_USE_VIEWER_OUTLINE_CHECK", "U\u017Cyj pozycji ze struktury raportu jako tytu\u0142\u00F3w slajd\u00F3w"},
        {"IDK_EXPORTOUTPUT_DOC_COMMON_USE_VIEWER_OUTLINE_CHECK_KEY", KeyEvent.VK_U},
        {"IDS_EXPORTOUTPUT_DOC_COMMON_PIVOT_TABLE_PANEL_TITLE", "Warstwy tabel przestawnych"},

        {"IDS_EXPORTOUTPUT_PAGE_SETUP_BUTTON", "Ustawienia strony dla eksportu..."},
        {"IDK_EXPORTOUTPUT_PAGE_SETUP_BUTTON_KEY", KeyEvent.VK_P},

        // Excel Options Dialog Box Controls
        {"IDS_EXPORTOUTPUT_XLS_DO_GROUP_TITLE", "Co zamierzasz zrobi\u0107?"},

        {"IDS_EXPORTOUTPUT_XLS_DO_FILE_RADIO", "Utw\u00F3rz skoroszyt"},
        {"IDS_EXPORTOUTPUT_XLS_DO_FILE_TXT",  "Podanie nazwy skoroszytu ju\u017C istniej\u0105cego spowoduje jego nadpisanie."},

        {"IDS_EXPORTOUTPUT_XLS_DO_SHEET_RADIO", "Utw\u00F3rz arkusz"},
        {"IDS_EXPORTOUTPUT_XLS_DO_SHEET_TXT", "Podanie nazwy arkusza ju\u017C istniej\u0105cego spowoduje jego nadpisanie."},

        {"IDS_EXPORTOUTPUT_XLS_DO_MODIFY_RADIO", "Zmodyfikuj istniej\u0105cy arkusz"},
        {"IDK_EXPORTOUTPUT_XLS_DO_MODIFY_RADIO_KEY", KeyEvent.VK_M},
        {"IDS_EXPORTOUTPUT_XLS_DO_MODIFY_TXT", "Zostan\u0105 wyeksportowane tylko elementy nie b\u0119d\u0105ce grafik\u0105."},

        {"IDS_EXPORTOUTPUT_XLS_SHEET_NAME", "Nazwa arkusza:"},
        {"IDK_EXPORTOUTPUT_XLS_SHEET_NAME_KEY", KeyEvent.VK_W},

        {"IDS_EXPORTOUTPUT_XLS_LOC_GROUP_TITLE", "Po\u0142o\u017Cenie w arkuszu"},

        {"IDS_EXPORTOUTPUT_XLS_LOC_COLUMN_RADIO", "Za ostatni\u0105 kolumn\u0105"},

        {"IDS_EXPORTOUTPUT_XLS_LOC_ROW_RADIO", "Po ostatnim wierszu"},
        {"IDK_EXPORTOUTPUT_XLS_LOC_ROW_RADIO_KEY", KeyEvent.VK_P},

        {"IDS_EXPORTOUTPUT_XLS_LOC_CELL_RADIO", "Zaczynaj\u0105c od kom\u00F3rki"},
        {"IDK_EXPORTOUTPUT_XLS_LOC_CELL_RADIO_KEY", KeyEvent.VK_A},
        {"IDS_EXPORTOUTPUT_XLS_LOC_START_TXT", "Kom\u00F3rka:"},
        {"IDK_EXPORTOUTPUT_XLS_LOC_START_TXT_KEY", KeyEvent.VK_K},

        {"IDS_EXPORTOUTPUT_XLS_LOC_DATA_TXT", "Dane istniej\u0105ce w okre\u015Blonej lokalizacji zostan\u0105 nadpisane."},
        {"IDS_EXPORTOUTPUT_XLS_OPTIONS", new String[] { "Nazwa arkusza", "Adres kom\u00F3rki pocz\u0105tkowej"}},
        {"ERR_EXPORTOUTPUT_XLS_SHEET_ENTER_NAME",  "Wprowad\u017A nazw\u0119 arkusza, kt\u00F3ry chcesz zmodyfikowa\u0107."},
        {"ERR_EXPORTOUTPUT_XLS_SHEET_LONG_NAME", "Nazwa arkusza jest zbyt d\u0142uga. Wprowad\u017A nazw\u0119 arkusza kr\u00F3tsz\u0105 ni\u017C 32 znaki."},
        {"ERR_EXPORTOUTPUT_XLS_SHEET_BAD_NAME", "Nazwa skoroszytu zawiera przynajmniej jeden z nast\u0119puj\u0105cych niepoprawnych znak\u00F3w: / \\ ? * [ ]\n\nWprowad\u017A nazw\u0119 skoroszytu, "
        		+ "kt\u00F3ra nie zawiera \u017Cadnego z tych znak\u00F3w."},
        {"ERR_EXPORTOUTPUT_XLS_CELL_ENTER_NAME", "Wprowad\u017A adres kom\u00F3rki pocz\u0105tkowej."},

        //Export Model Options
        {"IDS_EXPORTOUTPUT_MODEL_PRINT_SET_RADIO", "Uwzgl\u0119dnij ustawienia drukowania modeli okre\u015Blone we w\u0142a\u015Bciwo\u015Bciach"},
        {"IDS_EXPORTOUTPUT_MODEL_ALL_RADIO", "Eksportuj wszystkie widoki"},
        {"IDK_EXPORTOUTPUT_MODEL_ALL_RADIO_KEY", KeyEvent.VK_W},
        {"IDS_EXPORTOUTPUT_MODEL_VISIBLE_RADIO", "Eksportuj tylko widoczny widok"},
        {"IDK_EXPORTOUTPUT_MODEL_VISIBLE_RADIO_KEY", KeyEvent.VK_T},
        {"IDS_EXPORTOUTPUT_MODEL_GROUP_TITLE", "Widoki modeli"},

        {"IDS_EXPORTOUTPUT_WIDETABLE_WRAP_RADIO", "Zawi\u0144 tabel\u0119, aby dopasowa\u0107 j\u0105 do margines\u00F3w strony"},
        {"IDK_EXPORTOUTPUT_WIDETABLE_WRAP_RADIO_KEY", KeyEvent.VK_W},
        {"IDS_EXPORTOUTPUT_WIDETABLE_SHRINK_RADIO", "Zmniejsz szeroko\u015B\u0107, aby dopasowa\u0107 do margines\u00F3w strony"},
        {"IDK_EXPORTOUTPUT_WIDETABLE_SHRINK_RADIO_KEY", KeyEvent.VK_S},
        {"IDS_EXPORTOUTPUT_WIDETABLE_EXTEND_RADIO", "Nie zmieniaj szeroko\u015Bci"},
        {"IDK_EXPORTOUTPUT_WIDETABLE_EXTEND_RADIO_KEY", KeyEvent.VK_Z},
        {"IDS_EXPORTOUTPUT_WIDETABLE_GROUP_TITLE", "Szerokie tabele przestawne"},

        // PDF Options Dialog Box Controls
        {"IDS_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_CHECK", "Osadzone zak\u0142adki"},
        {"IDK_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_CHECK_KEY", KeyEvent.VK_D},

        {"IDS_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_STATIC_TEXT", "Zak\u0142adki odpowiadaj\u0105 poszczeg\u00F3lnym pozycjom ze struktury raportu."
        		+ " Osadzenie zak\u0142adek mo\u017Ce pom\u00F3c u\u017Cytkownikom w poruszaniu si\u0119 po du\u017Cym dokumencie."},

        {"IDS_EXPORTOUTPUT_PDF_EMBED_FONTS_CHECK", "Osadzone czcionki"},
        {"IDK_EXPORTOUTPUT_PDF_EMBED_FONTS_CHECK_KEY", KeyEvent.VK_C},

        // PPt Options Dialog
        {"IDS_EXPORTOUTPUT_PPT_VIEWER_OUTLINE_CHECK",  "U\u017Cyj pozycji ze struktury raportu jako tytu\u0142\u00F3w slajd\u00F3w"},
        {"IDK_EXPORTOUTPUT_PPT_VIEWER_OUTLINE_CHECK_KEY", KeyEvent.VK_U},

        // Text Options Dialog Box Controls

        {"IDS_EXPORTOUTPUT_TEXT_TABS_COLUMNS_RADIO", "U\u017Cyj znaku tabulacji, aby oddzieli\u0107 kolumny"},
        {"IDK_EXPORTOUTPUT_TEXT_TABS_COLUMNS_RADIO_KEY", KeyEvent.VK_T},

        {"IDS_EXPORTOUTPUT_TEXT_SPACES_COLUMNS_RADIO", "U\u017Cyj znaku odst\u0119pu, aby oddzieli\u0107 kolumny"},
        {"IDK_EXPORTOUTPUT_TEXT_SPACES_COLUMNS_RADIO_KEY", KeyEvent.VK_S},

        {"IDS_EXPORTOUTPUT_TEXT_AUTOFIT_RADIO", "Autodopasowanie"},
        {"IDK_EXPORTOUTPUT_TEXT_AUTOFIT_RADIO_KEY", KeyEvent.VK_U},

        {"IDS_EXPORTOUTPUT_TEXT_CUSTOM_RADIO", "U\u017Cytkownika"},
        {"IDK_EXPORTOUTPUT_TEXT_CUSTOM_RADIO_KEY", KeyEvent.VK_U},

        {"IDS_EXPORTOUTPUT_TEXT_NO_OF_CHARACTERS_LABEL", "Liczba znak\u00F3w:"},
        {"IDK_EXPORTOUTPUT_TEXT_NO_OF_CHARACTERS_LABEL_KEY", KeyEvent.VK_D},

        {"IDS_EXPORTOUTPUT_TEXT_ROW_BORDER_CHAR_LABEL", "Znak ko\u0144ca wiersza:"},
        {"IDK_EXPORTOUTPUT_TEXT_ROW_BORDER_CHAR_LABEL_KEY", KeyEvent.VK_R},

        {"IDS_EXPORTOUTPUT_TEXT_COL_BORDER_CHAR_LABEL", "Znak granicy kolumny:"},
        {"IDK_EXPORTOUTPUT_TEXT_COL_BORDER_CHAR_LABEL_KEY", KeyEvent.VK_M},

        {"IDS_EXPORTOUTPUT_TEXT_PAGE_BREAK_CHECK", "Wstaw podzia\u0142 stron pomi\u0119dzy tabele"},
        {"IDK_EXPORTOUTPUT_TEXT_PAGE_BREAK_CHECK_KEY", KeyEvent.VK_W},

        {"IDS_EXPORTOUTPUT_TEXT_PIVOT_TABLE_PANEL_TITLE", "Format tabeli przestawnej"},
        {"IDS_EXPORTOUTPUT_TEXT_COLUMN_WIDTH_PANEL_TITLE", "Szeroko\u015B\u0107 kolumny"},

        // Graphic Options Dialog Box Controls
        {"IDS_EXPORTOUTPUT_GRAPHICS_IMAGE_SIZE_LABEL", "Rozmiar obrazu (%):"},
        {"IDK_EXPORTOUTPUT_GRAPHICS_IMAGE_SIZE_LABEL_KEY", KeyEvent.VK_M},

        {"IDS_EXPORTOUTPUT_GRAPHICS_INVERT_COLORS_CHECK", "Odwr\u00F3\u0107 kolory (efekt negatywu fotograficznego)"},
        {"IDK_EXPORTOUTPUT_GRAPHICS_INVERT_COLORS_CHECK_KEY", KeyEvent.VK_D},

        {"IDS_EXPORTOUTPUT_GRAPHICS_COMPRESS_IMAGE_CHECK", "Kompresuj obraz, aby ograniczy\u0107 rozmiar pliku"},
        {"IDK_EXPORTOUTPUT_GRAPHICS_COMPRESS_IMAGE_CHECK_KEY", KeyEvent.VK_K},

        // JPEG Options Dialog Box Controls
        {"IDS_EXPORTOUTPUT_JPEG_GRAYSCALE_CHECK",  "Konwertuj na skal\u0119 szaro\u015Bci"},
        {"IDK_EXPORTOUTPUT_JPEG_GRAYSCALE_CHECK_KEY", KeyEvent.VK_C},

        // PNG Options Dialog Box Controls
        {"IDS_EXPORTOUTPUT_PNG_COLOR_DEPTH_LABEL",  "G\u0142\u0119bia kolor\u00F3w:"},
        {"IDK_EXPORTOUTPUT_PNG_COLOR_DEPTH_LABEL_KEY", KeyEvent.VK_K},
        {"IDS_EXPORTOUTPUT_PNG_COLOR_DEPTH_COMBO", new String[] {"Bie\u017C\u0105ca g\u0142\u0119bia ekranu", "Czarny i bia\u0142y",
            "256 odcieni szaro\u015Bci", "16 kolor\u00F3w", "256 kolor\u00F3w", "Prawdziwy kolor (24-bitowy)", "Prawdziwy kolor (32-bitowy)"}},

        // EPS Options Dialog Box Controls
        {"IDS_EXPORTOUTPUT_EPS_CURRENT_SIZE_RADIO", "Procentowa warto\u015B\u0107 bie\u017C\u0105cego rozmiaru"},
        {"IDK_EXPORTOUTPUT_EPS_CURRENT_SIZE_RADIO_KEY", KeyEvent.VK_P},
        {"IDS_EXPORTOUTPUT_EPS_PERCENTAGE_LABEL", "Procent:"},
        {"IDK_EXPORTOUTPUT_EPS_PERCENTAGE_LABEL_KEY", KeyEvent.VK_C},

        {"IDS_EXPORTOUTPUT_EPS_PHYSICAL_SIZE_RADIO", "Rozmiar fizyczny (takie same proporcje)"},
        {"IDK_EXPORTOUTPUT_EPS_PHYSICAL_SIZE_RADIO_KEY", KeyEvent.VK_R},
        {"IDS_EXPORTOUTPUT_EPS_POINTS_WIDTH_LABEL", "Szeroko\u015B\u0107 w punktach:"},
        {"IDK_EXPORTOUTPUT_EPS_POINTS_WIDTH_LABEL_KEY", KeyEvent.VK_O},
        {"IDS_EXPORTOUTPUT_EPS_CENTIMETER_WIDTH_LABEL", "Szeroko\u015B\u0107 w centymetrach:"},
        {"IDK_EXPORTOUTPUT_EPS_CENTIMETER_WIDTH_LABEL_KEY", KeyEvent.VK_W},
        {"IDS_EXPORTOUTPUT_EPS_INCHES_WIDTH_LABEL", "Szeroko\u015B\u0107 w calach:"},
        {"IDK_EXPORTOUTPUT_EPS_INCHES_WIDTH_LABEL_KEY", KeyEvent.VK_O},

        {"IDS_EXPORTOUTPUT_EPS_TIFF_PREVIEW_CHECK",  "Za\u0142\u0105cz podgl\u0105d obrazu w formacie TIFF"},
        {"IDK_EXPORTOUTPUT_EPS_TIFF_PREVIEW_CHECK_KEY", KeyEvent.VK_A},

        {"IDS_EXPORTOUTPUT_EPS_USE_FONTS_RADIO", "U\u017Cyj referencji czcionek"},
        {"IDK_EXPORTOUTPUT_EPS_USE_FONTS_RADIO_KEY", KeyEvent.VK_O},
        {"IDS_EXPORTOUTPUT_EPS_REPLACE_FONTS_RADIO", "Zamie\u0144 czcionki na krzywe"},
        {"IDK_EXPORTOUTPUT_EPS_REPLACE_FONTS_RADIO_KEY", KeyEvent.VK_A},

        {"IDS_EXPORTOUTPUT_EPS_IMAGE_SIZE_PANEL_TITLE", "Rozmiar obrazu"},
        {"IDS_EXPORTOUTPUT_EPS_FONTS_PANEL_TITLE", "Czcionki"},

        // Web Report Options Dialog Box Controls
        {"IDS_EXPORTOUTPUT_WREPORT_TITLE", "Opcje raportu WWW"},
        {"IDS_EXPORTOUTPUT_WREPORT_REPORT_TITLE", "Tytu\u0142 raportu"},

        {"IDS_EXPORTOUTPUT_WREPORT_FILENAME_RADIO", "Nazwa pliku"},
        {"IDK_EXPORTOUTPUT_WREPORT_FILENAME_RADIO_KEY", KeyEvent.VK_P},

        {"IDS_EXPORTOUTPUT_WREPORT_CUSTOM_RADIO", "U\u017Cytkownika"},
        {"IDK_EXPORTOUTPUT_WREPORT_CUSTOM_RADIO_KEY", KeyEvent.VK_K},

        {"IDS_EXPORTOUTPUT_WREPORT_TITLE_LABEL", "Tytu\u0142:"},
        {"IDK_EXPORTOUTPUT_WREPORT_TITLE_LABEL_KEY", KeyEvent.VK_U},

        {"IDS_EXPORTOUTPUT_WREPORT_FORMAT_TITLE", "Format raportu"},
        {"IDS_EXPORTOUTPUT_WREPORT_SPSS_RADIO", "Raport WWW SPSS (HTML5)"},
        {"IDK_EXPORTOUTPUT_WREPORT_SPSS_RADIO_KEY", KeyEvent.VK_S},
        {"IDS_EXPORTOUTPUT_WREPORT_COGNO_RADIO", "Raport aktywny Cognos (mht)"},
        {"IDK_EXPORTOUTPUT_WREPORT_COGNO_RADIO_KEY", KeyEvent.VK_A},

        {"IDS_EXPORTOUTPUT_WREPORT_EXCLUDE_TITLE", "Wyklucz obiekty"},
        {"IDS_EXPORTOUTPUT_WREPORT_EXCLUDE_LABEL", "Wybierz obiekty, kt\u00F3rych nie zamierzasz uwzgl\u0119dnia\u0107 w raporcie"},

        {"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK0", "Tekst"},
        {"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK0_KEY", KeyEvent.VK_E},

        {"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK1", "Dzienniki"},
        {"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK1_KEY", KeyEvent.VK_D},
        {"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK2", "Tabele uwag"},
        {"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK2_KEY", KeyEvent.VK_U},
        {"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK3", "Komunikaty ostrzegawcze i komunikaty o b\u0142\u0119dach"},
        {"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK3_KEY", KeyEvent.VK_W},

        {"IDS_EXPORTOUTPUT_WREPORT_RESTYLE_CHECK",  "Zmie\u0144 styl tabel i wykres\u00F3w w celu dostosowania do raport\u00F3w WW"},
        {"IDK_EXPORTOUTPUT_WREPORT_RESTYLE_CHECK_KEY", KeyEvent.VK_R},
        {"IDS_EXPORTOUTPUT_WREPORT_RESTYLE_TITLE", "Zmie\u0144 styl obiekt\u00F3w"},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_TITLE", "Po\u0142\u0105czenie z serwerem WWW"},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVERCONN_TITLE", "Po\u0142\u0105czenie z serwerem"},
        {"IDK_EXPORTOUTPUT_WREPORT_URL_KEY", KeyEvent.VK_O},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_USE",  "U\u017Cyj"},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_LABEL", "Etykieta"},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_URL", "Adres URL"},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_UP", "W g\u00F3r\u0119"},
        {"IDK_EXPORTOUTPUT_WREPORT_SERVER_UP_KEY", KeyEvent.VK_G},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_DOWN", "W d\u00F3\u0142"},
        {"IDK_EXPORTOUTPUT_WREPORT_SERVER_DOWN_KEY", KeyEvent.VK_D},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_VALIDATE", "Sprawd\u017A poprawno\u015B\u0107"},
        {"IDK_EXPORTOUTPUT_WREPORT_SERVER_VALIDATE_KEY", KeyEvent.VK_S},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_DELETE", "Usu\u0144"},
        {"IDK_EXPORTOUTPUT_WREPORT_SERVER_DELETE_KEY", KeyEvent.VK_U},

        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_SUB_TITLE", "Dodaj nowe po\u0142\u0105czenie"},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_IGNORE", "Ignoruj"},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_EDIT", "Edytuj"},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_VALID_MSG", "Adres jest prawid\u0142owy."},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_INVALID_MSG1", "Po\u0142\u0105czenie z adresem nie powiod\u0142o si\u0119."},
        {"IDS_EXPORTOUTPUT_WREPORT_SERVER_INVALID_MSG2", "Plik\u00F3w raport\u00F3w WWW SPSS nie mo\u017Cna znale\u017A\u0107 na serwerze zawartym na li\u015Bcie."},

        // Image Size Types
        {"IDS_EXPORTOUTPUT_EPS_POINTS", "pkt"},
        {"IDS_EXPORTOUTPUT_EPS_INCHES", "cale"},
        {"IDS_EXPORTOUTPUT_EPS_CENTIMETERS", "cm"},

        // Error Messages
        {"ERR_EXPORTOUTPUT_NO_GRAPHIC_OBJECT_WARNING", "Wybrany typ dokumentu to \"Brak (tylko grafika)\", ale w\u015Br\u00F3d obiekt\u00F3w "
        		+ "wybranych do eksportu nie ma \u017Cadnych element\u00F3w graficznych.\n\nWybierz inny typ dokumentu lub okre\u015Bl inne obiekty do eksportu."},
        {"ERR_EXPORTOUTPUT_NO_OF_CHARS_EMPTY_ERROR_MSG",  "Wprowad\u017A liczb\u0119 znak\u00F3w dopuszczalnych w kolumnie."},
        {"ERR_EXPORTOUTPUT_ROW_BORDER_EMPTY_ERROR_MSG",  "Wprowad\u017A znak ko\u0144ca wiersza."},
        {"ERR_EXPORTOUTPUT_COL_BORDER_EMPTY_ERROR_MSG",  "Wprowad\u017A znak granicy kolumny."},
        {"ERR_EXPORTOUTPUT_IMG_SIZE_EMPTY_ERROR_MSG",  "Wprowad\u017A warto\u015B\u0107 rozmiaru eksportowanych obraz\u00F3w.\n\n"
        		+ "Powinna to by\u0107 warto\u015B\u0107 procentowa oryginalnego rozmiaru obrazu."},
        {"ERR_EXPORTOUTPUT_IMG_SIZE_GREATER_ERROR_MSG", "Maksymalna wielko\u015B\u0107 obrazu to 200% oryginalnego rozmiaru.\n\nCzy zmieni\u0107 warto\u015B\u0107 na 200?"},
        {"ERR_EXPORTOUTPUT_INVALID_FILE_WARNING", "Okre\u015Blona nazwa pliku jest nieprawid\u0142owa.\nPodaj prawid\u0142ow\u0105 nazw\u0119 pliku."},
        {"ERR_EXPORTOUTPUT_MAX_COL_EXCEED_ERROR_MSG", "Do programu Excel wyeksportowa\u0107 mo\u017Cna nie wi\u0119cej ni\u017C 255 kolumn"},
        {"ERR_EXPORTOUTPUT_GENERAL_FALURE", "W czasie eksportu wynik\u00F3w wyst\u0105pi\u0142 b\u0142\u0105d. Raport m\u00F3g\u0142 nie zosta\u0107 wyeksportowany."},
        {"ERR_EXPORTOUTPUT_VIEWER_EMPTY", "Dokument raportu jest pusty. Brak danych do eksportu."},
        {"ERR_EXPORTOUTPUT_NO_VISIBLE_ITEMS", "Wszystkie elementy w raporcie s\u0105 ukryte."
        		+ " Nie jest mo\u017Cliwe wykonanie eksportu wszystkich widocznych element\u00F3w."},
        {"ERR_EXPORTOUTPUT_PPT_NOT_INSTALLED", "Aby mo\u017Cliwy by\u0142 eksport do formatu programu PowerPoint (PPT), "
        		+ "program PowerPoint musi by\u0107 zainstalowany."},
        // Warning Messages
        {"IDS_EXPORTOUTPUT_CHART_NOT_IN_EXCEL_MSG",  "Wykresy nie s\u0105 do\u0142\u0105czane w eksporcie do Excela"},
        {"IDS_EXPORTOUTPUT_DONT_SHOW_AGAIN_CHECK", "Nie pokazuj tego komunikatu w przysz\u0142o\u015Bci"},
        {"IDK_EXPORTOUTPUT_DONT_SHOW_AGAIN_CHECK_KEY",  KeyEvent.VK_E},

        {"IDS_ALERT_HIDE_MSG_CHECK", "Nie wy\u015Bwietlaj tego komunikatu przez miesi\u0105c"},
        {"IDK_ALERT_HIDE_MSG_CHECK_KEY", KeyEvent.VK_C},

        // --------------- Print ---------------
        {"IDS_PAGE_ATTR_TITLE", "Atrybuty strony"},
        {"IDS_PRINT_TITLE", "Drukuj"},
        {"IDS_PRINTER", "Drukarka:"},
        {"IDK_PRINTER_KEY", KeyEvent.VK_K},

        {"IDS_PRINT_RANGE", "Zakres druku"},

        {"IDS_PRINT_ALL", "Wszystko"},
        {"IDK_PRINT_ALL_KEY", KeyEvent.VK_A},

        {"IDS_PRINT_ALL_VISIBLE",  "Ca\u0142y widoczny raport"},
        {"IDK_PRINT_ALL_VISIBLE_KEY", KeyEvent.VK_C},

        {"IDS_PRINT_SELECTION", "Zaznaczenie"},
        {"IDK_PRINT_SELECTION_KEY", KeyEvent.VK_N},

        {"IDS_PRINT_SELECTED_OUTPUT", "Wybrany wynik"},
        {"IDK_PRINT_SELECTED_OUTPUT_KEY", KeyEvent.VK_R},

        {"IDS_PRINT_NUM_COPY", "Liczba kopii:"},
        {"IDK_PRINT_NUM_COPY_KEY", KeyEvent.VK_K},

        {"IDS_PRINT_COLLATE", "Segreguj"},
        {"IDK_PRINT_COLLATE_KEY", KeyEvent.VK_S},

        {"IDS_PRINT_SAVE_PAGESETUP_CHECK", "Zachowaj ustawienia wydruku jako domy\u015Blne"},
        {"IDK_PRINT_SAVE_PAGESETUP_CHECK_KEY", KeyEvent.VK_D},

        // Buttons
        {"IDS_PRINT_OK", "OK"},
        {"IDS_PRINT_CANCEL", "Anuluj"},

        // Model views Printing
        {"IDS_MODEL_PRINT_HONOR", "Zachowaj ustawienia wydruku dla ka\u017Cdego modelu"},
        {"IDS_MODEL_PRINT_HONOR_KEY", KeyEvent.VK_U},

        {"IDS_PRINT_VIEWSMODELS", "Widoki modeli"},
        {"IDS_PRINT_SETTING_TITLE", "Widok wydruku"},
        {"IDS_PRINT_SETTING", "Ustawienia wydruku"},

        {"IDS_PRINT_VISIBLE", "Drukuj tylko widoczne widoki"},
        {"IDS_PRINT_VISIBLE_KEY", KeyEvent.VK_W},

        {"IDS_PRINT_ALL", "Drukuj wszystkie widoki"},
        {"IDS_PRINT_ALL_KEY", KeyEvent.VK_W},
        {"IDS_PRINT_NUM_VIEWS", "Liczba widok\u00F3w: {0}"},
        {"IDS_PRINT_NUM_ALERT","Ta opcja utworzy podczas drukowania lub eksportowania r\u00F3\u017Cne wersje wynik\u00F3w w liczbie {0}.\n" +
                "Czy na pewno chcesz wydrukowa\u0107 wszystkie widoki?"},

        //Export PDF Footer
        {"IDS_EXPORT_PDF_FOOTER_PAGE", "Strona"},

        //Window Toolbar Default and Customize Menu Items
        {"IDS_TOOLBAR_DEFAUT_DATA_EDITOR", "Okno edytora danych"},
        {"IDS_TOOLBAR_DEFAUT_VIEWER_STANDARD", "Standardowe okno raportu"},
        {"IDS_TOOLBAR_DEFAUT_VIEWER_OUTLINE", "Struktura okna raportu"},
        {"IDS_TOOLBAR_DEFAUT_SYNTAX_EDITOR", "Okno edytora komend"},
        {"IDS_TOOLBAR_DEFAUT_SYNTAX_TOOLS", "Narz\u0119dzia komend"},

        // Bookmarks
        {"IDS_RENAME_BOOKMARK_TITLE", "Zmie\u0144 nazw\u0119 zak\u0142adki"},

        {"IDS_RENAME_BOOKMARK_LABEL", "Nazwa zak\u0142adki:"},
        {"IDS_RENAME_BOOKMARK_LABEL_KEY", KeyEvent.VK_Z},

        //Viewer doc version warning icon and text
        {"IDS_DOC_VERSION_WARNING_IMAGE", "warning.png"},
        {"IDS_EARLY_VERSION_WARNING", "Ten raport zosta\u0142 utworzony we wcze\u015Bniejszej wersji oprogramowania."
        		+ "  Je\u017Celi zostan\u0105 wprowadzone i zapisane zmiany przy u\u017Cyciu aktualnej wersji "
        		+ "programu, w\u00F3wczas zmienione elementy mog\u0105 nie by\u0107 poprawnie wy\u015Bwietlane w poprzedniej wersji."},
        {"IDS_LATER_VERSION_WARNING",  "Ten raport zosta\u0142 utworzony w wersji {0} programu IBM SPSS Statistics i niekt\u00F3re obiekty mog\u0105"
        		+ " nie by\u0107 widoczne dla Twojej aktualnej wersji oprogramowania.\n\nJe\u015Bli zapiszesz kopi\u0119 tego pliku"
        		+ " u\u017Cywaj\u0105c {1}, niekt\u00F3re elementy mog\u0105 nie by\u0107 wy\u015Bwietlane poprawnie w starszych wersjach."},

        // Core Statistics

        // This is one common vector that used by "BivariateCorrelationsJNet" and "NoParamPopup" - Tests for one sample/ paired sample
        {"IDS_COMMON_BOOTSTRAPPING_TITLE", "Bootstrap"},
        {"IDS_COMMON_BOOTSTRAPPING_BUTTON", "Bootstrap..."},
        {"IDK_COMMON_BOOTSTRAPPING_BUTTON_KEY", KeyEvent.VK_Z},

        // For GLM Bootstrap
        {"IDS_COMMON_BOOTSTRAPPING_GLM_BUTTON", "Bootstrap..."},
        {"IDK_COMMON_BOOTSTRAPPING_GLM_BUTTON_KEY", KeyEvent.VK_PERIOD},

        // For Crosstabs Bootstrap
        {"IDS_COMMON_BOOTSTRAPPING_BUTTON_CROSS_TABLE", "Bootstrap..."},
        {"IDK_COMMON_BOOTSTRAPPING_BUTTON_CROSS_TABLE_KEY", KeyEvent.VK_A},

        // For Logistic Bootstrap
        {"IDS_COMMON_BOOTSTRAPPING_BUTTON_LOGISTIC", "Bootstrap..."},
        {"IDK_COMMON_BOOTSTRAPPING_BUTTON_LOGISTIC_KEY", KeyEvent.VK_T},

        {"IDS_TABLE_STYLE_BUTTON_BIVARIATE", "Styl..."},
        {"IDK_TABLE_STYLE_BUTTON_BIVARIATE_KEY", KeyEvent.VK_L},

        {"IDS_TABLE_STYLE_BUTTON_CROSSTABS", "Styl..."},
        {"IDK_TABLE_STYLE_BUTTON_CROSSTABS_KEY", KeyEvent.VK_L},
        {"IDS_TABLE_STYLE_BUTTON_DESCRIPTIVES", "Styl..."},
        {"IDK_TABLE_STYLE_BUTTON_DESCRIPTIVES_KEY", KeyEvent.VK_L},
        {"IDS_TABLE_STYLE_BUTTON_FREQUENCIES", "Styl..."},
        {"IDK_TABLE_STYLE_BUTTON_FREQUENCIES_KEY", KeyEvent.VK_L},
        {"IDS_TABLE_STYLE_BUTTON_BINARY_LOGISTIC_REGRESSION", "Styl..."},
        {"IDK_TABLE_STYLE_BUTTON_BINARY_LOGISTIC_REGRESSION_KEY", KeyEvent.VK_L},
        {"IDS_TABLE_STYLE_BUTTON_LINEAR_REGRESSION", "Styl..."},
        {"IDK_TABLE_STYLE_BUTTON_LINEAR_REGRESSION_KEY", KeyEvent.VK_P},
        {"IDS_TABLE_STYLE_BUTTON_MEANS", "Styl..."},
        {"IDK_TABLE_STYLE_BUTTON_MEANS_KEY", KeyEvent.VK_L},

        // Bootstrapping
        {"IDS_COMMON_BOOTSTRAP_PERFORM_BOOTSTRAP", "Realizacja metody bootstrapowej"},
        {"IDK_COMMON_BOOTSTRAP_PERFORM_BOOTSTRAP_KEY", KeyEvent.VK_Z},

        {"IDS_COMMON_BOOTSTRAP_NUM_SAMPLES_LABEL", "Liczba pr\u00F3b:"},
        {"IDK_COMMON_BOOTSTRAP_NUM_SAMPLES_LABEL_KEY", KeyEvent.VK_L},

        {"IDS_COMMON_BOOTSTRAP_SET_SEED_CHECK", "Warto\u015B\u0107 startowa generatora Mersenne Twister"},
        {"IDK_COMMON_BOOTSTRAP_SET_SEED_CHECK_KEY", KeyEvent.VK_S},
        {"IDS_COMMON_BOOTSTRAP_SEED_LABEL", "Warto\u015B\u0107:"},
        {"IDK_COMMON_BOOTSTRAP_SEED_LABEL_KEY", KeyEvent.VK_R},

        {"IDS_COMMON_BOOTSTRAP_CONF_PANEL_TITLE", "Przedzia\u0142y ufno\u015Bci"},

        {"IDS_COMMON_BOOTSTRAP_CONF_LEVEL_LABEL", "Poziom(%):"},
        {"IDK_COMMON_BOOTSTRAP_CONF_LEVEL_LABEL_KEY", KeyEvent.VK_P},
        {"IDS_COMMON_BOOTSTRAP_PERCENTILE", "Percentyl"},
        {"IDK_COMMON_BOOTSTRAP_PERCENTILE_KEY", KeyEvent.VK_C},
        {"IDS_COMMON_BOOTSTRAP_BCA", "Metoda przyspieszona skorygowana o obci\u0105\u017Cenie (BCa)"},
        {"IDK_COMMON_BOOTSTRAP_BCA_KEY", KeyEvent.VK_M},

        {"IDS_COMMON_BOOTSTRAP_SAMPLING_PANEL_TITLE", "Losowanie"},
        {"IDS_COMMON_BOOTSTRAP_SIMPLE_METHOD", "Proste"},
        {"IDK_COMMON_BOOTSTRAP_SIMPLE_METHOD_KEY", KeyEvent.VK_S},

        {"IDS_COMMON_BOOTSTRAP_STRATIFIED_METHOD", "Warstwowe"},
        {"IDK_COMMON_BOOTSTRAP_STRATIFIED_METHOD_KEY", KeyEvent.VK_T},

        {"IDS_COMMON_BOOTSTRAP_VARIABLE_LABLE", "Zmienne:"},
        {"IDK_COMMON_BOOTSTRAP_VARIABLE_LABLE_KEY", KeyEvent.VK_N},

        {"IDS_COMMON_BOOTSTRAP_STRATA_VARIABLE_LABEL", "Zmienne warstwuj\u0105ce:"},
        {"IDK_COMMON_BOOTSTRAP_STRATA_VARIABLE_LABEL_KEY", KeyEvent.VK_R},

        // Error Messages
        {"ERR_COMMON_BOOTSTRAP_NUM_SAMPLES", "Wprowad\u017A dodatni\u0105 liczb\u0119 ca\u0142kowit\u0105"},
        {"ERR_COMMON_BOOTSTRAP_RANDOM_SEED", "Wprowad\u017A liczb\u0119 ca\u0142kowit\u0105 z zakresu od 1 do 2 000 000 000."},
        {"ERR_COMMON_BOOTSTRAP_CONF_LEVEL", "Podaj liczb\u0119 wi\u0119ksz\u0105 lub r\u00F3wn\u0105 50 i mniejsz\u0105 od 100."},
        {"ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST", "Musi by\u0107 okre\u015Blona co najmniej jedna zmienna warstwuj\u0105ca, aby przeprowadzi\u0107 losowanie warstwowe."},
        {"ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST_MESG2", "\nKliknij OK, aby otworzy\u0107 podrz\u0119dne okno dialogowe Bootstrap i okre\u015Bl zmienn\u0105 warstwy lub wybierz proste pr\u00F3bkowanie."},
        {"ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST_MESG3", "Dla %s przedzia\u0142\u00F3w ufno\u015Bci wymaganych jest wi\u0119cej pr\u00F3b."},

        {"ERR_INTERNAL_ERROR", "B\u0142\u0105d wewn\u0119trzny"},

        // Interactive Data Prep
        {"ERR_NO_XFORMS", "Interaktywne przygotowanie danych nie zaleca \u017Cadnych transformacji"},

        //Data Preperation Dailogue Messages
        {"IDS_MEASURELEVEL_TITLE", "Poziom pomiaru"},
        {"IDS_MEASURELEVEL_SCANDATA", "Skanowanie danych"},
        {"IDK_MEASURELEVEL_SCANDATA_KEY", KeyEvent.VK_S},
        {"IDS_MEASURELEVEL_ASSIGN", "Przypisz r\u0119cznie..."},
        {"IDK_MEASURELEVEL_ASSIGN_KEY", KeyEvent.VK_R},
        {"IDS_MEASURELEVEL_ALERT_MSG", "W\u0142a\u015Bciwy poziom pomiaru jest wa\u017Cny dla tej "
        		+ "procedury. Poziom pomiaru jest nieznany dla jednej lub wielu zmiennych "
        		+ "w zbiorze danych. Zmiennym tym mo\u017Cna przypisa\u0107 poziom pomiaru manualnie lub "
        		+ "automatycznie w wyniku skanowania danych."},

        {"IDS_STEM_PLAN_MODIFIED_SKIP_BUTTON", "Pomi\u0144"},
        {"IDK_STEM_PLAN_MODIFIED_SKIP_BUTTON_KEY", KeyEvent.VK_S},
        {"IDS_STEM_PLAN_MODIFIED_BROWSE_BUTTON", "Przegl\u0105daj"},
        {"IDK_STEM_PLAN_MODIFIED_BROWSE_BUTTON_KEY", KeyEvent.VK_Z},

        {"IDS_ASSIGN_MEASURELEVEL_TITLE", "Ustaw poziom pomiaru w przypadku nieznanego"},

        {"IDS_OVERALL_INFO", "To okno dialogowe wy\u015Bwietla tylko te zmienne, dla kt\u00F3rych poziom "
        		+ "pomiaru jest nieznany. U\u017Cyj widoku zmiennej w edytorze danych, aby "
        		+ "zmieni\u0107 poziom pomiaru dla innych zmiennych."},

        {"IDS_SOURCE_LABEL", "Zmienne z nieznanym poziomem pomiaru"},
        {"IDK_SOURCE_LABEL_KEY", KeyEvent.VK_Z},

        {"IDS_TARGET_LABEL0", "Nominalne"},
        {"IDK_TARGET_LABEL0_KEY", KeyEvent.VK_N},
        {"IDS_TARGET_LABEL1", "Porz\u0105dkowe"},
        {"IDK_TARGET_LABEL1_KEY", KeyEvent.VK_O},
        {"IDS_TARGET_LABEL2", "Ilo\u015Bciowe"},
        {"IDK_TARGET_LABEL2_KEY", KeyEvent.VK_C},
        {"IDS_TARGET_EXPLAIN0",  "Stosowany dla nieporangowanych kategorii, takich jak region lub kod "
        		+ "pocztowy. Mog\u0105 to by\u0107 warto\u015Bci numeryczne lub \u0142a\u0144cuchowe"},
        {"IDS_TARGET_EXPLAIN1", "U\u017Cywany dla kategorii porangowanych, takich jak oceny (1=niska,"
        		+ " 2=\u015Brednia, 3=wysoka). Powinny to by\u0107 warto\u015Bci numeryczne."},
        {"IDS_TARGET_EXPLAIN2", "Stosowany, gdy por\u00F3wnywanie odleg\u0142o\u015Bci pomi\u0119dzy "
        		+ "warto\u015Bciami jest odpowiednie, jak wiek w latach lub doch\u00F3d w dolarach. "
        		+ "S\u0105 to zawsze warto\u015Bci numeryczne."},

        {"IDS_TEMP_TRANSFORM_TITLE", "Transformacje tymczasowe"},
        {"IDS_TEMP_TRANSFORM_INFO", "Przekszta\u0142cenia tymczasowe wchodz\u0105 w \u017Cycie i wyst\u0119puj\u0105 pola "
        		+ "z nieznanym poziomem pomiaru. Nale\u017Cy rozpozna\u0107 tymczasowe przekszta\u0142cenia przed kontynuowaniem."},

        //GeneralTab Constants
        {"IDS_CELL_COLOR_DLG_TITLE", "Kolor kom\u00F3rki"},
        {"IDS_BK_COLOR_LABEL", "Kolor t\u0142a     "},
        {"IDK_BK_COLOR_LABEL_KEY", KeyEvent.VK_T},
        {"IDS_TEXT_COLOR_LABEL", "Kolor tekstu"},
        {"IDK_TEXT_COLOR_LABEL_KEY", KeyEvent.VK_O},


        //Editable table
        {"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_STYLE_RADIO", "Wyeksportuj ze stylami oraz sta\u0142ymi szeroko\u015Bciami kolumn"},
        {"IDK_EXPORTOUTPUT_DOC_COMMON_HTML_STYLE_RADIO_KEY", KeyEvent.VK_Y},
        {"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_NOSTYLE_RADIO", "Eksportuj bez stylizacji"},
        {"IDK_EXPORTOUTPUT_DOC_COMMON_HTML_NOSTYLE_RADIO_KEY", KeyEvent.VK_P},
        {"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_TABLES_AS_HTML", "Tabele jako HTML"},

        {"IDS_EXPORTOUTPUT_DOC_COMMON_PRESERVE_BREAKPOINT_CHECK", "Zabezpiecz punkty i grupy przerwania"},
        {"IDK_EXPORTOUTPUT_DOC_COMMON_PRESERVE_BREAKPOINT_CHECK_KEY", KeyEvent.VK_U},
        {"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_PRESERVE_BREAK_POINTS", "Zabezpiecz punkty i grupy przerwania"},


        // HSOutlookExp Constants
        {"IDS_LONG_TABLE_ROW_LABEL_WARNING", "Nast\u0119puj\u0105ce tabele przestawne zawieraj\u0105 bardzo d\u0142ug\u0105 etykiet\u0119 wiersz. "
        		+ " Tych tabel nie mo\u017Cna zawija\u0107 i zosta\u0142y zmniejszone, dzi\u0119ki czemu zmie\u015Bci\u0142y si\u0119 na stronie. Rozwa\u017C r\u0119czn\u0105 edycj\u0119 tabel w celu zw\u0119\u017Cenia etykiet wierszy."},


        // Switching Server
        {"IDS_RECONNECT_ATTEMPT_CANCEL_TITLE", "Pr\u00F3ba ponownego po\u0142\u0105czenia"},
        {"IDS_RECONNECT_ATTEMPT_CLOSE", "Anuluj ponowne po\u0142\u0105czenie"},
        {"IDK_RECONNECT_ATTEMPT_CLOSE", KeyEvent.VK_N},
        {"IDS_RECONNECT_PROGRESS_TEXT", "Pozosta\u0142o: %s"},
        {"IDS_RECONNECT_ATTEMPT_TEXT", "Utracono po\u0142\u0105czenie z serwerem SPSS Statistics.\n\nSPSS Statistics automatycznie podejmuje pr\u00F3b\u0119 "
        		+ "ponownego nawi\u0105zania po\u0142\u0105czenia.\n"
        		+ "Je\u015Bli anulujesz ponowne po\u0142\u0105czenie, utracisz bie\u017C\u0105c\u0105 sesj\u0119."},

        // New startup dialog
        // Titles
        {"IDS_STARTUP_DLG_SPSS_TITLE", "IBM SPSS Statistics"},
        {"IDS_STARTUP_DLG_MODELER_TITLE", "IBM SPSS Modeler"},

        {"IDS_STARTUP_DLG_SPSS_WELCOME_TEXT", "Witamy w programie IBM SPSS Statistics!"},
        {"IDS_STARTUP_DLG_MODELER_WELCOME_TEXT", "Witamy w programie IBM SPSS Modeler!"},
        {"IDS_STARTUP_DLG_CLICK_BUTTON_SIGN_IN_IBM_ID", "Aby u\u017Cywa\u0107 programu na pr\u00F3b\u0119, kliknij przycisk i zaloguj si\u0119, "
        		+ "podaj\u0105c sw\u00F3j identyfikator IBM."},

        // Statements for first run, no trial
        {"IDS_STARTUP_DLG_TRIAL_FIRST_TIME_NO_INTERNET", "Program IBM SPSS Modeler nie wykry\u0142 po\u0142\u0105czenia z Internetem. "
        		+ "Aby wypr\u00F3bowa\u0107 produkt, zapewnij dost\u0119p do\n"
        		+ " Internetu i zrestartuj IBM SPSS Modeler. By\u0107 mo\u017Ce konieczne b\u0119dzie wpisanie IBM SPSS Modeler\n"
        		+ "na list\u0119 dozwolonych aplikacji w firewallu, aby mo\u017Cliwe by\u0142o uwierzytelnienie. Instrukcje dodawania aplikacji na list\u0119\n"
        		+ "dozwolonych aplikacji mo\u017Cesz znale\u017A\u0107 w dokumentacji firewalla. Ewentualnie zwr\u00F3\u0107 si\u0119 do administratora systemu "
        		+ "(i przeka\u017C mu numer portu/URL)."},

        // Statements for in-trial but no Internet connection
        {"IDS_STARTUP_DLG_IN_TRIAL_NO_INTERNET", "Program IBM SPSS Modeler nie wykry\u0142 po\u0142\u0105czenia z Internetem. "
        		+ "Aby kontynuowa\u0107 pr\u00F3bne u\u017Cytkowanie, zapewnij dost\u0119p do\n"
        		+ " Internetu i zrestartuj IBM SPSS Modeler. By\u0107 mo\u017Ce konieczne b\u0119dzie wpisanie IBM SPSS Modeler\n"
        		+ "na list\u0119 dozwolonych aplikacji w firewallu, aby mo\u017Cliwe by\u0142o uwierzytelnienie. Instrukcje dodawania aplikacji na list\u0119\n"
        		+ "dozwolonych aplikacji mo\u017Cesz znale\u017A\u0107 w dokumentacji firewalla. Ewentualnie zwr\u00F3\u0107 si\u0119 do administratora systemu "
        		+ "(i przeka\u017C mu numer portu/URL)."},

        {"IDS_STARTUP_DLG_IF_YOU_REGISTERED_FOR_TRIAL_TEXT", "Aby rozpocz\u0105\u0107 korzystanie z wersji pr\u00F3bnej, wprowad\u017A adres e-mail podany przy rejestracji."},
        {"IDS_STARTUP_DLG_IF_YOU_REGISTERED_FOR_TRIAL_NO_INTERNET_TEXT", "Je\u015Bli ju\u017C zarejestrowa\u0142e\u015B/-a\u015B si\u0119 na okres pr\u00F3bny, kliknij opcj\u0119 Rozpocznij okres pr\u00F3bny."},

        {"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_STATISTICS_TEXT", "Je\u015Bli masz ju\u017C zakupiony produkt IBM SPSS Statistics, \n"
        		+ " zarejestruj swoj\u0105 licencj\u0119."},
        {"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_MODELER_TEXT", "Je\u015Bli masz ju\u017C zakupiony produkt IBM SPSS Modeler, zarejestruj swoj\u0105 licencj\u0119."},

        {"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_STATISTICS_LINUX_TEXT", "Je\u015Bli masz ju\u017C zakupiony produkt IBM SPSS Statistics, \n"
        		+ " zamknij aplikacj\u0119 IBM SPSS Statistics i uruchom Kreatora autoryzacji licencji."},
        {"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_MODELER_LINUX_TEXT", "Je\u015Bli masz ju\u017C zakupiony produkt IBM SPSS Modeler, \n"
        		+ " zamknij aplikacj\u0119 IBM SPSS Modeler i uruchom Kreatora autoryzacji licencji."},

        {"IDS_STARTUP_DLG_PURCHASE_STATISTICS_SPSS_TEXT", "Kup produkt IBM SPSS Statistics."},
        {"IDS_STARTUP_DLG_PURCHASE_SPSS_MODELER_TEXT", "Kup produkt IBM SPSS Modeler."},
        {"IDS_STARTUP_DLG_LEARN_MORE_AND_PURCHASE", "Dowiedz si\u0119 wi\u0119cej i kup {0}."},
        {"IDS_STARTUP_DLG_CONNECT_TO_LEARN_MORE_AND_PURCHASE", "Aby zakupi\u0107 IBM SPSS Modeler, skontaktuj si\u0119 z przedstawicielem handlowym lub spr\u00F3buj ponownie, \n"
        		+ "gdy b\u0119dziesz mie\u0107 dost\u0119p do Internetu."},

        // Email name text and limitation key
        {"IDS_STARTUP_DLG_EMAIL_ADDRESS_LABEL", "Adres e-mail:"},
        {"IDK_STARTUP_DLG_EMAIL_ADDRESS_LABEL_KEY", KeyEvent.VK_E},

        // Internet info
        {"IDS_STARTUP_DLG_INTERNET_CONNECTION_REQUIRED_LABEL", "Do rozpocz\u0119cia okresu pr\u00F3bnego wymagane jest po\u0142\u0105czenie z Internetem."},
        {"IDS_STARTUP_DLG_PLEASE_CONNECT_TO_INTERNET_SPSS_LABEL", "Po\u0142\u0105cz si\u0119 z Internetem i zrestartuj aplikacj\u0119 IBM SPSS Statistics."},
        {"IDS_STARTUP_DLG_PLEASE_CONNECT_TO_INTERNET_MODELER_LABEL", "Po\u0142\u0105cz si\u0119 z Internetem i zrestartuj aplikacj\u0119 IBM SPSS Modeler."},

        // Invalid email warning
        {"IDS_STARTUP_DLG_INVALID_EMAIL_ADDRESS", "Niepoprawny adres e-mail"},

        {"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_WINDOWS", "Nie powiod\u0142o si\u0119 uruchomienie Kreatora autoryzacji licencji.\n"
        		+ "Aby aktywowa\u0107 licencj\u0119 na produkt, zamknij {0} i uruchom Kreatora autoryzacji licencji z grupy programu {0} w menu Start systemu Windows."},

        {"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_MAC", "Nie powiod\u0142o si\u0119 uruchomienie Kreatora autoryzacji licencji.\n"
        		+ "Aby aktywowa\u0107 licencj\u0119 na produkt, zamknij {0} i uruchom Kreatora autoryzacji licencji z folderu aplikacji {0}."},

        // IBM account steps and
        {"IDS_STARTUP_DLG_BUY_NOW", "Kup teraz"},
        {"IDK_STARTUP_DLG_BUY_NOW_KEY", KeyEvent.VK_K},

        {"IDS_STARTUP_DLG_LINKEDIN", "Zarejestruj si\u0119"},
        {"IDK_STARTUP_DLG_LINKEDIN_KEY", KeyEvent.VK_L},

        {"IDS_STARTUP_DLG_LINKEDIN_IMAGE","linkedin.png" },
        {"IDS_STARTUP_DLG_LICENSE_PRODUCT", "Aktywuj licencj\u0119 na produkt"},
        {"IDK_STARTUP_DLG_LICENSE_PRODUCT_KEY", KeyEvent.VK_L},
        {"IDS_STARTUP_DLG_LICENSE_PRODUCT_TOOLTIP", "Kliknij tutaj, aby rozpocz\u0105\u0107 proces aktywowania licencji"},

        //Trials
        {"IDS_STARTUP_DLG_START_TRIAL", "Rozpocznij okres pr\u00F3bny"},
        {"IDK_STARTUP_DLG_START_TRIAL_KEY", KeyEvent.VK_R},

        {"IDS_STARTUP_DLG_CONTINUE_TRIAL", "Kontynuuj okres pr\u00F3bny"},
        {"IDK_STARTUP_DLG_CONTINUE_TRIAL_KEY", KeyEvent.VK_P},

        {"IDS_STARTUP_DLG_CONTINUE_TRIAL_EXPIRED", "Dalej"},
        {"IDK_STARTUP_DLG_CONTINUE_TRIAL_EXPIRED_KEY", KeyEvent.VK_D},


        // Operating System Menu
        {"IDS_STARTUP_DLG_WIN", "Windows"},
        {"IDS_STARTUP_DLG_MAC", "Apple Macintosh"},
        {"IDS_STARTUP_DLG_LINUX", "Linux"},
        {"IDS_STARTUP_DLG_AIX", "AIX"},
        {"IDS_STARTUP_DLG_HPUX", "HPUX"},
        {"IDS_STARTUP_DLG_SOLARIS", "Solaris"},

        {"IDS_STARTUP_TRIAL_DLG_SPSS_TITLE", "Wersja pr\u00F3bna produktu IBM SPSS Statistics"},
        {"IDS_STARTUP_TRIAL_DLG_MODELER_TITLE", "Wersja pr\u00F3bna produktu IBM SPSS Modeler"},

        {"IDS_STARTUP_TRIAL_DLG_TRIAL_WILL_EXPIRE_TEXT", "Pozosta\u0142a liczba dni okresu pr\u00F3bnego: {1}."},

        {"IDS_STARTUP_TRIAL_DLG_TRIAL_EXPIRED_TEXT", "Tw\u00F3j okres pr\u00F3bny korzystania z produktu {0} zako\u0144czy\u0142 si\u0119."},
        {"IDS_STARTUP_TRIAL_DLG_TRIAL_EXPIRED_ONE_DAY_TEXT", "Tw\u00F3j okres pr\u00F3bny korzystania z produktu {0} zako\u0144czy si\u0119 za 1 dzie\u0144."},
        {"IDS_STARTUP_TRIAL_DLG_TRIAL_WILL_STOP_FUNCTIONING_SOON_TEXT", "{0} wkr\u00F3tce przestanie dzia\u0142a\u0107."},

        {"IDS_STARTUP_TRIAL_DLG_DO_NOT_SHOW_THIS_MESSAGE_AGAIN", "Nie pokazuj tego komunikatu w przysz\u0142o\u015Bci"},

        {"IDS_STARTUP_TRIAL_DLG_GET_SUPPORT_BUTTON", "Skorzystaj ze wsparcia w okresie pr\u00F3bnym."},

        {"IDS_STARTUP_TRIAL_DLG_GET_SUPPORT_BUTTON", "Skorzystaj ze wsparcia w okresie pr\u00F3bnym."},
        {"IDS_STARTUP_TRIAL_DLG_VIEW_SPSS_TUTORIALS_BUTTON", "Wy\u015Bwietl kursy IBM SPSS Statistics."},
        {"IDS_STARTUP_TRIAL_DLG_VIEW_MODELER_TUTORIALS_BUTTON", "Wy\u015Bwietl kursy IBM SPSS Modeler."},
        {"IDS_STARTUP_TRIAL_DLG_VISIT_ANALYTICS_COMMUNITY_BUTTON", "Odwied\u017A serwis spo\u0142eczno\u015Bci IBM SPSS Predictive Analytics po odpowiedzi na cz\u0119ste pytania, porady i triki."},

        {"IDS_STARTUP_TRIAL_DLG_LINUX_TO_LICENSE_SPSS_STATISTICS_LABEL", "Aby aktywowa\u0107 licencj\u0119 na produkt SPSS Statistics, zamknij klienta i uruchom Kreatora autoryzacji licencji."},
        {"IDS_STARTUP_TRIAL_DLG_LINUX_TO_LICENSE_SPSS_MODELER_LABEL", "Aby aktywowa\u0107 licencj\u0119 na produkt SPSS Modeler, zamknij klienta i uruchom Kreatora autoryzacji licencji."},

        //Grid Measure
        {"IDS_SOURCE_MEASURE_ALL", "Wszystkie"},
        {"IDK_SOURCE_MEASURE_ALL_KEY", KeyEvent.VK_K},

        //Grid Sort Menu Options
        {"IDS_SOURCE_SORT_LABEL", "Sortowanie:"},
        {"IDS_SOURCE_SORT_COMBO_ARRY", new String[] { "Brak", "Alfanumeryczne", "Pomiar"}},

        {"IDS_SOURCE_MEASURE_READIO_NONE", "Brak"},
        {"IDK_SOURCE_MEASURE_READIO_NONE_KEY", KeyEvent.VK_K},
        {"IDS_SOURCE_MEASURE_READIO_NAME", "Alfanumeryczne"},
        {"IDK_SOURCE_MEASURE_READIO_NAME_KEY", KeyEvent.VK_A},
        {"IDS_SOURCE_MEASURE_READIO_MEASURE", "Pomiar"},
        {"IDK_SOURCE_MEASURE_READIO_MEASURE_KEY", KeyEvent.VK_M},

        {"IDS_SOURCE_SORT_ASCENDING_IMAGE",  "ascending.png"},
        {"IDS_SOURCE_SORT_DESCENDING_IMAGE", "descending.png"},
        {"IDS_SOURCE_SORT_SHOW_LABEL_IMAGE", "showLabels.png"},
        {"IDS_SOURCE_SORT_ASCENDING_TOOLTIP", "U\u017Cyj kolejno\u015Bci rosn\u0105cej"},
        {"IDS_SOURCE_SORT_DESCENDING_TOOLTIP", "U\u017Cyj kolejno\u015Bci malej\u0105cej"},
        {"IDS_SOURCE_SORT_DISPLAY_NAME_TOOLTIP", "Wy\u015Bwietl nazwy p\u00F3l"},
        {"IDS_SOURCE_SORT_DISPLAY_LABEL_TOOLTIP", "Wy\u015Bwietl etykiety p\u00F3l"},
        {"IDS_SOURCE_MEASURE_SCALE_TOOLTIP", "Wybierz wszystkie zmienne ci\u0105g\u0142e"},
        {"IDS_SOURCE_MEASURE_NOMINAL_TOOLTIP", "Wybierz wszystkie zmienne nominalne"},
        {"IDS_SOURCE_MEASURE_ORDINAL_TOOLTIP", "Wybierz wszystkie zmienne porz\u0105dkowe"},

        //Grid Select Menu Items
        {"IDS_SOURCE_SELECT_NONE", "Brak"},
        {"IDK_SOURCE_SELECT_NONE_KEY", KeyEvent.VK_B},
        {"IDS_SOURCE_SELECT_MULTI_FIELD_IMAGE", "fieldChooser.png"},
        {"IDS_SOURCE_SELECT_DELETE_IMAGE", "delete.png"},

        {"IDS_FORMAT_DATE_STRING1", "dd-mmm-rrrr"},
        {"IDS_FORMAT_DATE_STRING2", "dd-mmm-rr"},
        {"IDS_FORMAT_DATE_STRING3", "mm/dd/rrrr"},
        {"IDS_FORMAT_DATE_STRING4", "mm/dd/rr"},
        {"IDS_FORMAT_DATE_STRING5", "dd.mm.rrrr"},
        {"IDS_FORMAT_DATE_STRING6", "dd.mm.rr"},
        {"IDS_FORMAT_DATE_STRING7", "rrrr/mm/dd"},
        {"IDS_FORMAT_DATE_STRING8", "rr/mm/dd"},
        {"IDS_FORMAT_DATE_STRING9", "rrddd"},
        {"IDS_FORMAT_DATE_STRING10", "rrrrddd"},
        {"IDS_FORMAT_DATE_STRING11", "k Kw rrrr"},
        {"IDS_FORMAT_DATE_STRING12", "k Kw rr"},
        {"IDS_FORMAT_DATE_STRING13", "mmm rrrr"},
        {"IDS_FORMAT_DATE_STRING14", "mmm rr"},
        {"IDS_FORMAT_DATE_STRING15", "tt Tydz. rrrr"},
        {"IDS_FORMAT_DATE_STRING16", "tt Tydz. rr"},
        {"IDS_FORMAT_DATE_STRING17", "dd-mmm-rrrr gg:mm"},
        {"IDS_FORMAT_DATE_STRING18", "dd-mmm-rrrr gg:mm:ss"},
        {"IDS_FORMAT_DATE_STRING19", "dd-mmm-rrrr gg:mm:ss.ss"},
        {"IDS_FORMAT_DATE_STRING20", "gg:mm"},
        {"IDS_FORMAT_DATE_STRING21", "gg:mm:ss"},
        {"IDS_FORMAT_DATE_STRING22", "gg:mm:ss.ss"},
        {"IDS_FORMAT_DATE_STRING23", "ddd gg:mm"},
        {"IDS_FORMAT_DATE_STRING24", "ddd gg:mm:ss"},
        {"IDS_FORMAT_DATE_STRING25", "ddd gg:mm:ss.ss"},
        {"IDS_FORMAT_DATE_STRING26", "Poniedzia\u0142ek, Wtorek,..."},
        {"IDS_FORMAT_DATE_STRING27", "Pon, Wto, \u015Aro,..."},
        {"IDS_FORMAT_DATE_STRING28", "Stycze\u0144, Luty,..."},
        {"IDS_FORMAT_DATE_STRING29", "Sty, Lut, Mar,..."},
        {"IDS_FORMAT_DATE_STRING30", "mm:ss"},
        {"IDS_FORMAT_DATE_STRING31", "mm:ss.ss"},
        {"IDS_FORMAT_DATE_STRING32", "rrrr-mm-dd gg:mm"},
        {"IDS_FORMAT_DATE_STRING33", "rrrr-mm-dd gg:mm:ss"},
        {"IDS_FORMAT_DATE_STRING34", "rrrr-mm-dd gg:mm:ss.ss"},

        // Defaults used for ISO format
        {"eDEFAULT_ISO_DATETIME", "rrrr-mm-dd gg:mm:ss"},
        {"eDEFAULT_ISO_DATE", "rrrr-mm-dd"},
        {"eDEFAULT_ISO_TIME", "gg:mm:ss"},

        //TCM Gating data
        {"IDS_TCM_GATING_DEFINE_DATES_BUTTON", "Zdefiniuj daty..."},
        {"IDK_TCM_GATING_DEFINE_DATES_BUTTON_KEY", KeyEvent.VK_E},

        // OCB
        {"IDS_HELP_MANUALLY_CHECK_UPDATE_NO_UPDATE_MSG","Produkt IBM SPSS Statistics Subscription jest aktualny."},
        {"IDS_HELP_MANUALLY_CHECK_UPDATE_NO_UPDATE_TITLE","Aktualizuj"},

        // SPSS Word Document Field Image for Continued image.
        {"FieldType.continuous.date_IMAGE", "scaleDateField.png"},
        {"FieldType.continuous.time_IMAGE", "scaleTimeField.png"},
        {"FieldType.continuous.timestamp_IMAGE", "scaleTimestampField.png"},

        {"FieldType.ordinal.string_IMAGE", "ordinalStringField.png"},
        {"FieldType.ordinal.date_IMAGE", "ordinalDateField.png"},
        {"FieldType.ordinal.time_IMAGE", "ordinalTimeField.png"},
        {"FieldType.ordinal.timestamp_IMAGE", "ordinalTimestampField.png"},

        {"FieldType.nominal.string_IMAGE", "nominalStringField.png"},
        {"FieldType.nominal.date_IMAGE", "nominalDateField.png"},
        {"FieldType.nominal.time_IMAGE", "nominalTimeField.png"},
        {"FieldType.nominal.timestamp_IMAGE", "nominalTimestampField.png"},

        {"FieldType.discrete.string_IMAGE", "discreteField.png"},
        {"FieldType.flag.string_IMAGE", "flagStringField.png"},
        {"FieldType.flag.integer_IMAGE", "measureFlag.png"},

        {"IDS_TERM_CONDITIONS_KEY", "Warunki"}

    };
}
