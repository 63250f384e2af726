/*
 * Supplies the Polish text, key codes and image file names for a custom tables dialog and its
 * child dialogs, as key/value rows that Java's ResourceBundle lookup serves by key. Keys starting
 * IDS hold display text, IDK hold Integer key codes taken from KeyEvent, IDI hold bare image file
 * names, and ERR hold validation and error messages. An IDI name becomes a loadable path only when
 * it is prefixed with the folder string from getImageFolder. getDefaultResourceBundleName gives
 * the base bundle's dotted name, and through that base bundle any key absent here can still be
 * answered.
 */
package com.qualara.java_client.ui.dialogs.ctables.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _pl suffix is what lets ResourceBundle.getBundle choose this class for a Polish locale when
 * it is asked for the base name that getDefaultResourceBundleName returns. The base bundle then
 * becomes this bundle's parent, so a key missing here is answered by the parent, and a key missing
 * from both makes getObject or getString throw MissingResourceException. getBundle creates the
 * class reflectively, so it needs a public no-argument constructor, which here is the implicit
 * one. Renaming the class or dropping the suffix stops getBundle from treating it as the Polish
 * variant.
 */
public class CTablesResBundle_pl extends ListResourceBundle
{
	/**
	 * A classpath-style folder with forward slashes and a trailing slash, so plain string
	 * concatenation with an IDI value gives a full resource path: IMAGES_DIR plus "title.png" ends
	 * in ".../res/images/title.png". It has no leading slash, so ClassLoader.getResource resolves
	 * it from the classpath root, while Class.getResource would treat it as relative to the
	 * calling class's package. The same package path appears in dotted form in
	 * getDefaultResourceBundleName, so moving the package means changing both strings.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/ctables/res/images/";
	/**
	 * Each row is a two-element array of a String key and a non-null value. ListResourceBundle
	 * copies the rows into its lookup map when it first needs them. A null key or value throws
	 * NullPointerException at that moment, and if a key appears in more than one row, the value
	 * from the later row is kept. Values are not all strings: IDK rows hold Integer objects, so
	 * callers must read them with getObject and cast to Integer, because getString on such a key
	 * throws ClassCastException. Keys are case-sensitive, so they must match the lookup exactly,
	 * e.g. ERR_EXPRESS_TAB_NOTQuoted.
	 */
	private static final Object[][] contents = 
	{
		// LOCALIZE THIS
		{"IDS_ROWS", "Wiersze"},
		{"IDK_ROWS_KEY", new Integer(KeyEvent.VK_W)},
		{"IDS_COLUMNS", "Kolumny"},
		{"IDK_COLUMNS_KEY", new Integer(KeyEvent.VK_O)},
		{"IDS_LAYERS_HEADER", "Warstwy"},
		{"IDK_LAYERS_HEADER_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_CATEGORICAL", "Jakościowa"},
		{"IDS_SCALE", "Skala"},
		{"IDS_LARGE_TABLE_TITLE", "Duża tabela"},
		{"IDS_LARGE_TABLE_MSG","<HTML>Wybranie tych opcji spowoduje wyświetlenie bardzo dużej tabeli w podglądzie normalnym.<BR>Rekomendowane jest przełączenie na widok kompaktowy.<BR><BR>Czy przełączyć do trybu podglądu kompaktowego??</HTML>"},
		{"IDS_DONT_SHOW_AGAIN", "Nie pokazuj tego komunikatu w przyszłości"},
		{"IDK_DONT_SHOW_AGAIN_KEY", new Integer(KeyEvent.VK_O)},		
		{"IDS_YES", "Tak"},
		{"IDK_YES_KEY", new Integer(KeyEvent.VK_T)},
		{"IDS_NO", "Nie"},
		{"IDK_NO_KEY", new Integer(KeyEvent.VK_N)},	
		{"IDS_DESCRIPTION", "Dla optymalnego wykorzystania tej procedury wszystkie zmienne jakościowe powinny mieć zdefiniowane etykiety wartości i właściwe poziomy pomiaru"},
		{"IDS_DEFINE_DESCRIPTION", "\n\nProcedura Definiuj właściwości zmiennych ułatwia ich właściwe zdefiniowanie."},
		{"IDS_DONT_SHOW_DIALOG", "Nie pokazuj tego okna dialogowego w przyszłości"},
		// Title of the Custom Tables window.
		{"IDS_CTABLES_WINDOW_TITLE", "Tabele użytkownika"},
		// Tab titles in the Custom Tables window
		{"IDS_ASSIGN_VARS_TAB_TITLE", "Tabela"},
		{"IDS_TITLES_TAB_TITLE", "Tytuły"},
	    {"IDS_TEST_STATS_TAB_TITLE", "Testy"},
		{"IDS_OPTIONS_TAB_TITLE", "Opcje"},
		// Tab title and fine labels from the assign variables tab
		{"IDS_VAR_LABEL", "Zmienne:"},
		{"IDK_VAR_LABEL_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_CATEGORIES_LABEL", "Kategorie:"},
		{"IDS_DEFINE_GROUP", "Definiuj"},
		{"IDS_SUM_STATS_GROUP", "Statystyki podsumowujące"},
		// Localize the tool tip for Normal view.
		{"IDS_NORMAL", "Normalny"},
		// Use this character as the mnemonic key for the Normal label.
		{"IDK_NORMAL_KEY", new Integer(KeyEvent.VK_L)},
		// Filenames of the button images for the view toggle buttons
		{"IDI_NORMAL_VIEW_ENABLED_IMAGE", "normal_view_enabled.png"},
		{"IDI_NORMAL_VIEW_DISABLED_IMAGE", "normal_view_disabled.png"},
		// Localize the tool tip for the Compact view.
		{"IDS_COMPACT", "Kompaktowy"},
		// Use this character as the mnemonic key for the Compact label.
		{"IDK_COMPACT_KEY", new Integer(KeyEvent.VK_M)},
		{"IDI_COMPACT_VIEW_ENABLED_IMAGE", "compact_view_enabled.png"},
		{"IDI_COMPACT_VIEW_DISABLED_IMAGE", "compact_view_disabled.png"},
		// Localize the tool tip for the Layers view.
		{"IDS_LAYERS","Warstwy"},
		// Use this character as the mnemonic key for the Layers label.
		{"IDK_LAYERS_KEY", new Integer(KeyEvent.VK_S)},
		{"IDI_LAYERS_VIEW_ENABLED_IMAGE", "layers_view_enabled.png"},
		{"IDI_LAYERS_VIEW_DISABLED_IMAGE", "layers_view_disabled.png"},
		{"IDI_LAYERS_VIEW_CHECKED_IMAGE", "layers_view_checked.png"},
		{"IDS_SUMM_DLG_LABEL", "Statystyki podsumowujące..."},
		{"IDK_SUMM_DLG_LABEL_KEY", new Integer(KeyEvent.VK_U)},
		{"IDI_SUMM_DLG_ENABLED_IMAGE", "summary_dlg_enabled.png"},
		{"IDI_SUMM_DLG_DISABLED_IMAGE", "summary_dlg_disabled.png"},
		{"IDS_CATS_DLG_LABEL", "Kategorie i podsumowania..."},
		{"IDK_CATS_DLG_LABEL_KEY", new Integer(KeyEvent.VK_G)},
		{"IDI_CATS_DLG_ENABLED_IMAGE", "cats_dlg_enabled.png"},
		{"IDI_CATS_DLG_DISABLED_IMAGE", "cats_dlg_disabled.png"},
		{"IDS_STAT_POS_LABEL", "Pozycja:"},
		{"IDK_STAT_POS_LABEL_KEY", new Integer(KeyEvent.VK_J)},
		{"IDS_STAT_SRC_LABEL", "Źródło:"},
		{"IDK_STAT_SRC_LABEL_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_HIDE", "Ukryj"},
		{"IDS_HIDE_TIP", "Ukryj etykiety statystyk"},
		{"IDK_HIDE_KEY", new Integer(KeyEvent.VK_Y)},
		{"IDS_CAT_POS_LABEL", "Pozycja kategorii:"},
		{"IDS_CAT_POS_DEFAULT", "Domyślnie"},
		{"IDS_CAT_POS_ROW", "Etykiety wierszy w kolumnach"},
		{"IDS_CAT_POS_COL", "Etykiety kolumn w wierszach"},
		{"IDK_CAT_POS_LABEL_KEY", new Integer(KeyEvent.VK_E)},
		{"IDS_LAYER_GROUP", "Warstwy tworzą"},
		{"IDS_LAYER_EACH", "Oddzielne kategorie (zestawienie)"},
		{"IDK_LAYER_EACH_KEY", new Integer(KeyEvent.VK_T)},
		{"IDS_LAYER_COMB", "Kombinacje kategorii (zagnieżdżanie)"},
		{"IDK_LAYER_COMB_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_ROW_VARIABLES", "Zmienne w wierszach"},
		{"IDS_COLUMN_VARIABLES", "Zmienne w kolumnach"},
		{"IDS_LAYER_VARIABLES", "Zmienne w warstwie"},
		{"IDS_DATE_LABEL", "Data"},
		{"IDK_DATE_LABEL_KEY", new Integer(KeyEvent.VK_D)},
		{"IDI_DATE_ENABLED_IMAGE", "date_enabled.png"},
	    {"IDS_TIME_LABEL", "Czas"},
		{"IDK_TIME_LABEL_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDI_TIME_ENABLED_IMAGE", "time_enabled.png"},
		{"IDS_TABLE_EX_LABEL", "Reguła"},
		{"IDK_TABLE_EX_LABEL_KEY", new Integer(KeyEvent.VK_E)},
		{"IDI_TABLE_EX_ENABLED_IMAGE", "table_ex_enabled.png"},
		{"IDS_TITLE", "Tytuł:"},
		{"IDK_TITLE_KEY", new Integer(KeyEvent.VK_T)},
		{"IDI_TITLE_IMAGE", "title.png"},
		{"IDS_CAPTION", "Stopka:"},
		{"IDK_CAPTION_KEY", new Integer(KeyEvent.VK_S)},
		{"IDI_CAPTION_IMAGE", "caption.png"},
		{"IDS_CORNER", "Narożnik:"},
		{"IDK_CORNER_KEY", new Integer(KeyEvent.VK_O)},
		{"IDI_CORNER_IMAGE", "corner.png"},
		{"IDS_DATE_INSERTION", "&[Current Date]"},
		{"IDS_TABLE_EX_INSERTION", "&[Table Expression]"},
		{"IDS_TIME_INSERTION", "&[Current Time]"},
		// Test statistic tab strings
		{"IDS_COLUMN_TITLE","Średnie kolumnowe i proporcje kolumnowe"},
		{"IDS_COLUMN_TESTS_TITLE","Testy"},
		{"IDS_CHI_SQUARE_CHECK","Testy niezależności (Chi-kwadrat)"},
		{"IDK_CHI_SQUARE_CHECK_KEY", new Integer(KeyEvent.VK_T)},
		{"IDS_SIG_LEVEL","Poziom istotności:"},
		{"IDK_SIG_LEVEL_KEY0", new Integer(KeyEvent.VK_T)},
	    {"IDK_SIG_LEVEL_KEY1", new Integer(KeyEvent.VK_T)},
		{"IDS_T_TESTS_CHECK", "Porównaj średnie kolumn"},
		{"IDK_T_TESTS_CHECK_KEY", new Integer(KeyEvent.VK_P)},
		{"IDS_T_TESTS_ADJUST_CHECK", "Skoryguj wartości p dla wielokrotnych porównań"},
		{"IDK_T_TESTS_ADJUST_CHECK_KEY", new Integer(KeyEvent.VK_J)},
		{"IDS_TESTS_ESTIMATE_CHECK", "Oszacuj wariancję tylko na podstawie porównywanych kategorii (zawsze dla wielokrotnych odpowiedzi)"},
		{"IDK_TESTS_ESTIMATE_CHECK_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_Z_TESTS_CHECK", "Porównaj proporcje kolumn"},
		{"IDK_Z_TESTS_CHECK_KEY", new Integer(KeyEvent.VK_O)},
		{"IDS_Z_TESTS_ADJUST_CHECK", "Dostosuj wartości p do porównań wielokrotnych (metoda Bonferroniego)"},
		{"IDK_Z_TESTS_ADJUST_CHECK_KEY", new Integer(KeyEvent.VK_J)},
		{"IDS_COLUMN_ADJUST_BONF", "Test Bonferroniego"},
		{"IDK_COLUMN_ADJUST_BONF_KEY", new Integer(KeyEvent.VK_F)},
		{"IDS_COLUMN_ADJUST_BENJ", "Benjamini-Hochberg"},
		{"IDK_COLUMN_ADJUST_BENJ_KEY", new Integer(KeyEvent.VK_H)},
		{"IDS_USE_SUBTOTALS_CHECK", "Użyj sum pośrednich w miejsce podsumowywanych kategorii"},
		{"IDK_USE_SUBTOTALS_CHECK_KEY", new Integer(KeyEvent.VK_U)},
		{"IDS_INCLUDE_MULTI_CHECK", "Uwzględnij w testach zmienne wielokrotnych odpowiedzi"},
		{"IDK_INCLUDE_MULTI_CHECK_KEY", new Integer(KeyEvent.VK_I)},
		{"IDS_TEST_INFO", "Testy chi-kwadrat i proporcji kolumn mają zastosowanie do tabel, w których zmienne jakościowe znajdują się zarówno w wierszach, jak i w kolumnach.\nTesty średnich kolumnowych stosuje się do tabel, w których w wierszach znajdują się zmienne ilościowe, a w kolumnach zmienne jakościowe.\nTesty nie są wykonywane dla tabel, w których etykiety kategorii zostały przesunięte poza ich domyślny wymiar tabeli.\nSumy całkowite są wyłączone ze wszystkich testów. Sumy pośrednie są używane tylko wówczas, gdy odpowiadające im kategorie są ukryte lub powyżej wybrano opcję użycia sum pośrednich w miejsce podsumowywanych kategorii.\nWyliczane kategorie są wyłączone z testów istotności."},
		{"IDS_SIG_TITLE", "Zidentyfikuj istotne różnice"},
		{"IDS_SIG_SEP_TBL_RADIO", "Przedstaw w oddzielnej tabeli"},
		{"IDK_SIG_SEP_TBL_RADIO_KEY", new Integer(KeyEvent.VK_W)},
		{"IDS_SIG_MAIN_TBL_RADIO", "Przedstaw w tabeli głównej"},
		{"IDK_SIG_MAIN_TBL_RADIO_KEY", new Integer(KeyEvent.VK_B)},
		{"IDS_SIG_SEP_TBL_CHECK", "Pokaż wartości istotności"},
		{"IDK_SIG_SEP_TBL_CHECK_KEY", new Integer(KeyEvent.VK_K)},
		{"IDS_SIG_USE_APA_CHECK", "Użyj indeksów typu APA"},
		{"IDK_SIG_USE_APA_CHECK_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_SIG_TWO_VALUES_ALERT", "Dwie wartości istotności nie mogą być identyczne."},
		// String for Options tab.
	    {"IDS_DATA_CELL_GROUP","Wygląd komórek danych"},
		{"IDS_DATA_COLUMN_GROUP","Szerokość dla kolumn danych"},
	    {"IDS_MISSING_VALUES_GROUP","Braki danych dla zmiennych ilościowych"},
		{"IDS_EMPTY_CELLS", "Puste komórki:"},
		{"IDS_ZERO_RADIO", "Zero"},
		{"IDK_ZERO_RADIO_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_BLANK_RADIO", "Puste"},
		{"IDK_BLANK_RADIO_KEY", new Integer(KeyEvent.VK_P)},
		{"IDS_TEXT_RADIO", "Tekst"},
		{"IDK_TEXT_RADIO_KEY", new Integer(KeyEvent.VK_T)},
		{"IDS_TABLELOOK_RADIO", "Ustawienia szablonu TableLook"},
		{"IDK_TABLELOOK_RADIO_KEY", new Integer(KeyEvent.VK_L)},
		{"IDS_CUSTOM_RADIO", "Użytkownika"},
		{"IDK_CUSTOM_RADIO_KEY", new Integer(KeyEvent.VK_U)},
		{"IDS_MIN_LABEL", "Minimum:"},
		{"IDK_MIN_LABEL_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_MAX_LABEL", "Maksimum:"},
		{"IDK_MAX_LABEL_KEY", new Integer(KeyEvent.VK_K)},
		{"IDS_UNITS_LABEL", "Jednostka:"},
		{"IDK_UNITS_LABEL_KEY", new Integer(KeyEvent.VK_J)},
		{"IDS_POINTS", "Punkty"},
		{"IDS_INCHES", "Cale"},
		{"IDS_CENTIMETERS", "Centymetry"},
		{"IDS_VAR_BY_VAR_RADIO", "Maksymalizuj użycie dostępnych danych (usuwanie według zmiennych)"},
		{"IDK_VAR_BY_VAR_RADIO_KEY", new Integer(KeyEvent.VK_M)},
		{"IDS_LISTWISE_RADIO", "Użyj jednorodnej bazy obserwacji dla zmiennych ilościowych (usuwanie obserwacjami)"},
		{"IDK_LISTWISE_RADIO_KEY", new Integer(KeyEvent.VK_O)},
		{"IDS_EFFECTIVE_BASE_GROUP","Rzeczywista podstawa"},
		{"IDS_USE_EFF_VAR_CHECK","Użyj rzeczywistej podstawy zmiennej ważącej"},
		{"IDK_USE_EFF_VAR_CHECK_KEY", new Integer(KeyEvent.VK_E)},
		{"IDS_USE_EFF_SRCVAR_LABEL","Zmienne"},
		{"IDK_USE_EFF_SRCVAR_LABEL_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_USE_EFF_TARGETVAR_LABEL","Zmienna ważąca"},
		{"IDK_USE_EFF_TARGETVAR_LABEL_KEY", new Integer(KeyEvent.VK_W)},
		{"IDS_STATS_NOT_COMP","Statystyki, których nie można wyliczyć:"},
		{"IDK_STATS_NOT_COMP_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_COUNT_DUP_CHECK","Zlicz powtarzające się odpowiedzi dla zestawów wielokrotnych kategorii"},
		{"IDK_COUNT_DUP_CHECK_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_HIDE_SMALL","Ukryj małe liczebności"},
		{"IDK_HIDE_SMALL_KEY", new Integer(KeyEvent.VK_B)},
		{"IDS_LESS_THAN","Mniej niż"},
		{"ERR_MIN_MAX_VALID", "Minimum nie może być większe od maksimum."},
		{"ERR_MIN_TOO_LOW", "Minimum nie może być mniejsze niż %1$s %2$s."},
		{"ERR_MAX_TOO_HIGH", "Maksimum nie może być większe niż %1$s %2$s."},
		{"ERR_MIN_EMPTY", "Pole Minimum jest puste. Wprowadź liczbę"},
		{"ERR_MAX_EMPTY", "Wprowadź liczbę"},
		{"ERR_LESS_THAN_EMPTY", "Proszę wprowadzić dodatnią liczbę całkowitą"},
		{"ERR_WEIGHT_VAR_EMPTY", "Wybierz zmienną ważącą lub usuń zaznaczenie opcji Użyj efektywnej zmiennej ważącej."},
		// Strings for the Table Formats button.
		{"IDS_TABLE_STYLE_BUTTON_CTABLES", "Styl tabeli..."},
		{"IDK_TABLE_STYLE_BUTTON_CTABLES_KEY", new Integer(KeyEvent.VK_Y)},
		// String for the Summary Statistics child dialog.
		{"IDS_SUMMARY_STAT_TITLE", "Statystyki podsumowujące: "},
		{"IDS_SELECTED_VAR_LABEL", "Wybrana zmienna: {0}"},
		{"IDS_MULTIPLE_VARS", "(Wiele zmiennych)"},
		{"IDS_STAT_LIST", "Statystyki:"},
		{"IDK_STAT_LIST_KEY", new Integer(KeyEvent.VK_T)},
		{"IDK_STAT_LIST_TOTAL_KEY", new Integer(KeyEvent.VK_I)},
		{"IDS_DISPLAY", "Pokaż:"},
		{"IDK_DISPLAY_KEY", new Integer(KeyEvent.VK_P)},
		{"IDK_DISPLAY_TOTAL_KEY", new Integer(KeyEvent.VK_Y)},
		{"IDS_STAT_NAME", "Statystyki"},
		{"IDS_STAT_LABEL", "Etykieta"},
		{"IDS_STAT_FORMAT", "Format"},
		{"IDS_STAT_DECIMALS", "Dziesiętne"},
		{"IDS_TOTAL_CHECK","Statystyki użytkownika dla podsumowań ogółem i sum pośrednich"},
		{"IDK_TOTAL_CHECK_KEY", new Integer(KeyEvent.VK_C)},
		{"IDS_APPLY_SELECTION", "Zastosuj do wybranej"},
		{"IDK_APPLY_SELECTION_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_APPLY_ALL", "Zastosuj do wszystkich"},
		{"IDK_APPLY_ALL_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_CLOSE", "Zamknij"},
	    {"IDS_CONFI_INTERVALS_GROUP","Przedziały ufności"},
		{"IDS_CONFI_INTERVALS_LEVEL","Poziom(%):"},
		{"IDK_CONFI_INTERVALS_LEVEL_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_NOT_APPLY_ALERT_MSG", "Zmiany w statystykach podsumowujących nie zostały wprowadzone. Kliknij przycisk Anuluj, aby wprowadzić zmiany, a następnie kliknij opcję Zastosuj do wybranej albo Zastosuj do wszystkich."},
		// Strings for the Categories and Totals child dialog.
		{"IDS_CATSTOTALS_TITLE", "Kategorie i podsumowania"},
		{"IDS_CATSTOTALS_MULCAT_SET", "(Zestaw wielokrotnych kategorii)"},
		{"IDS_CATSTOTALS_MULDICH_SET", "(Zestaw wielokrotnych dychotomii)"},
		{"IDS_CATSTOTALS_MULTIVAR", "Ustawienia są przedstawione dla pierwszej wybranej zmiennej ({0})"},
		{"IDS_CATSTOTALS_DISPLAY", "Pokaż"},
		{"IDS_CATSTOTALS_VALUES", "Wartości"},
		{"IDS_CATSTOTALS_VALUE_LABEL", "Wartości"},
		{"IDK_CATSTOTALS_VALUE_LABEL_KEY", new Integer(KeyEvent.VK_T)},
		{"IDS_CATSTOTALS_COL_LABEL", "Etykieta"},
		{"IDS_DEFINE_SUBTOTAL_TITLE", "Definiuj sumę pośrednią"},
		{"IDS_CATSTOTALS_SUBTOTAL", "Suma pośrednia"},
		{"IDS_CATSTOTALS_SUBTOTAL_CC", "Sumy pośrednie i wyliczane kategorie"},
		{"IDS_CATSTOTALS_LABEL", "Etykieta:"},
		{"IDK_CATSTOTALS_LABEL_KEY", new Integer(KeyEvent.VK_T)},
		{"IDK_CATSTOTALS_TOTAL_LABEL_KEY", new Integer(KeyEvent.VK_E)},
		{"IDK_CATSTOTALS_LABEL_KEY", new Integer(KeyEvent.VK_T)},
		{"IDS_CATSTOTALS_HIDECAT_CHECK", "Ukryj kategorie"},
		{"IDK_CATSTOTALS_HIDECAT_CHECK_KEY", new Integer(KeyEvent.VK_K)},
		{"IDS_CATSTOTALS_HIDECAT_CHECK1", "Ukryj w tabeli podsumowane kategorie"},
		{"IDK_CATSTOTALS_HIDECAT_CHECK1_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_CATSTOTALS_INSERT", "Wstaw"},
		{"IDK_CATSTOTALS_INSERT_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_CATSTOTALS_ADDSUBTOTAL", "Dodaj podsumowanie..."},
		{"IDK_CATSTOTALS_ADDSUBTOTAL_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_CATSTOTALS_ADDCATEGORY", "Dodaj kategorię..."},
		{"IDK_CATSTOTALS_ADDCATEGORY_KEY", new Integer(KeyEvent.VK_K)},
		{"IDS_CATSTOTALS_EDIT", "Edytuj..."},
		{"IDK_CATSTOTALS_EDIT_KEY", new Integer(KeyEvent.VK_Y)},
		{"IDS_CATSTOTALS_CATOMIT", "Kategorie pominięte we wszystkich sumach pośrednich: {0}"},
		{"IDS_CATSTOTALS_DELETE", "Usuń sumę"},
		{"IDK_CATSTOTALS_DELETE_KEY", new Integer(KeyEvent.VK_U)},
		{"IDS_CATSTOTALS_DELETE1", "Usuń"},
		{"IDK_CATSTOTALS_DELETE1_KEY", new Integer(KeyEvent.VK_U)},
		{"IDS_CATSTOTALS_SORT", "Sortuj kategorie"},
		{"IDS_CATSTOTALS_BY", "Według:"},
		{"IDK_CATSTOTALS_BY_KEY", new Integer(KeyEvent.VK_G)},
		{"IDS_CATSTOTALS_BY_VALUE", "Wartość"},
		{"IDS_CATSTOTALS_BY_LABEL", "Etykieta"},
		{"IDS_CATSTOTALS_BY_COUNT", "Liczebność"},
		{"IDS_CATSTOTALS_BY_SET", "<Ustal porządek>"},
		{"IDS_CATSTOTALS_ORDER", "Uporządkowanie:"},
		{"IDK_CATSTOTALS_ORDER_KEY", new Integer(KeyEvent.VK_Z)},
		{"IDS_CATSTOTALS_ASCENDING", "Rosnąco"},
		{"IDS_CATSTOTALS_DESCENDING", "Malejąco"},
		{"IDS_CATSTOTALS_BY_COUNT_INFO", "Powyższy przykładowy układ może nie odzwierciedlać porządku, w jakim kategorie pojawią się w tabeli"},
		{"IDS_CATSTOTALS_SHOW", "Pokaż"},
		{"IDS_CATSTOTALS_TOTAL", "Podsumowanie ogółem"},
		{"IDK_CATSTOTALS_TOTAL_KEY", new Integer(KeyEvent.VK_O)},
		{"IDS_CATSTOTALS_MISS", "Brakujące wartości"},
		{"IDK_CATSTOTALS_MISS_KEY", new Integer(KeyEvent.VK_D)},
		{"IDS_CATSTOTALS_EMPTY", "Puste kategorie"},
		{"IDK_CATSTOTALS_EMPTY_KEY", new Integer(KeyEvent.VK_P)},
		{"IDS_CATSTOTALS_OTHER", "Inne wartości znalezione podczas skanowania danych"},
		{"IDK_CATSTOTALS_OTHER_KEY", new Integer(KeyEvent.VK_N)},
		{"IDS_CATSTOTALS_EXCLUDE", "Wyklucz kategorie:"},
		{"IDK_CATSTOTALS_EXCLUDE_KEY", new Integer(KeyEvent.VK_L)},
		{"IDS_CATSTOTALS_APPEAR", "Umiejscowienie podsumowań"},
		{"IDS_CATSTOTALS_ABOVE", "Powyżej kategorii, do których się odnoszą"},
		{"IDK_CATSTOTALS_ABOVE_KEY", new Integer(KeyEvent.VK_W)},
		{"IDS_CATSTOTALS_BELOW", "Poniżej kategorii, do których się odnoszą"},
		{"IDK_CATSTOTALS_BELOW_KEY", new Integer(KeyEvent.VK_I)},
		{"IDS_CATSTOTALS_HIDECAT", "(Brak)"},
		{"IDI_CATSTOTALS_SUBTOTAL_HIDE_IMAGE", "totals_hid.png"},
		{"IDI_CATSTOTALS_SUBTOTAL_IMAGE", "totals_c.png"},
		{"IDI_CATSTOTALS_COMPCAT_IMAGE", "comp_cat.png"},
		{"IDI_CATSTOTALS_COMPCAT_HIDE_IMAGE", "comp_cat_hid.png"},
		{"IDS_CATSTOTALS_APPLY", "Zastosuj"},
		{"IDK_CATSTOTALS_APPLY_KEY", new Integer(KeyEvent.VK_A)},
		{"ERR_CATSTOTALS_DELETE_MSG", "Usunąć {0} elementów?"},
        {"ERR_EMPTY_SUBTOTALS", "Siatka zawiera jedną lub więcej pustych podsumowań."},
		{"ERR_EMPTY_SUBTOTALS_FORCOMP", "Nie można utworzyć obliczonej kategorii, gdy siatka zawiera jedną lub więcej pustych podsum"},
		{"ERR_EMPTY_SUBTOTALS_COMPCAT", "Etykieta musi zostać zdefiniowana dla każdej podsumy/kategorii."},
		{"ERR_VALUES_SCANNED_MSG", "Inne wartości znalezione podczas skanowania danych nie zostaną uwzględnione w tabeli."},
        {"ERR_EXCLUDE_AFFECT_MSG", "{0} obliczonych kategorii będzie niepoprawna. Czy je odrzucić?"},
		// Strings for the Compute Category child dialog.
		{"IDS_DEFINE_COMPCAT_TITLE","Definiuj wyliczaną kategorię"},
		{"IDS_EXPRESS_TAB_TITLE", "Wyrażenie"},
		{"IDS_FORMATS_TAB_TITLE", "Formaty"},
		{"IDS_EXPRESS_TAB_COMPCAT_LABEL", "Etykieta wyliczanej kategorii"},
		{"IDK_EXPRESS_TAB_COMPCAT_LABEL_KEY", new Integer(KeyEvent.VK_L)},
		{"IDS_EXPRESS_TAB_CAT_LABEL", "Kategorie:"},
		{"IDK_EXPRESS_TAB_CAT_LABEL_KEY", new Integer(KeyEvent.VK_O)},
		{"IDS_EXPRESS_TAB_TOTALS_LABEL", "Ogółem i sumy pośrednie:"},
		{"IDK_EXPRESS_TAB_TOTALS_LABEL_KEY", new Integer(KeyEvent.VK_S)},
		{"IDS_EXPRESS_TAB_EXPRESS_LABEL", "Wyrażenie dla wyliczanej kategorii:"},
		{"IDK_EXPRESS_TAB_EXPRESS_LABEL_KEY", new Integer(KeyEvent.VK_E)},
		{"IDS_EXPRESS_TAB_OPERATOR", "Operatory"},
		{"IDS_EXPRESS_TAB_HIDE_CAT", "Ukryj w tabeli kategorie używane w wyrażeniu"},
		{"IDK_EXPRESS_TAB_HIDE_CAT_KEY", new Integer(KeyEvent.VK_E)},
		{"IDI_EXPRESS_TAB_TOTAL_IMAGE", "total.png"},
		{"IDI_EXPRESS_TAB_OTHER_IMAGE", "other.png"},
		{"ERR_EXPRESS_TAB_MSG", "Wyrażenie jest niepoprawne."},
		{"ERR_EXPRESS_TAB_NOEXCLUDED", "W wyrażeniu znajduje się co najmniej jedna wykluczona kategoria."},
		{"ERR_EXPRESS_TAB_NOTQuoted", "Wartość kategorii dla zmiennej łańcuchowej musi być w cudzysłowie."},
		{"IDS_FORMAT_TAB_FORMAT_LABEL","Wyświetlane formaty:"},
		{"IDS_RESET_QUERY_TITLE", "Resetuj tabele użytkownika"},
		{"IDS_ALL_TABS", "Wszystkie"},
		{"IDK_ALL_TABS_KEY", new Integer(KeyEvent.VK_A)},
		{"IDS_CURRENT_TAB", "Aktualna"},
		{"IDK_CURRENT_TAB_KEY", new Integer(KeyEvent.VK_E)},
		{"IDS_RESET_QUERY_TEXT", "Czy chcesz wyczyścić wszystkie zakładki w tym oknie, czy tylko bieżącą zakładkę?"},
		{"IDS_CANCEL", "Anuluj"}
	};

	/**
	 * ListResourceBundle calls getContents when a lookup first needs the map, and does so under
	 * its own lock. From then on handleGetObject and getKeys answer from that map, so this array
	 * is not read again for the same bundle instance, and later edits to it are not seen. getKeys
	 * also lists the parent bundle's keys, so enumerating this bundle can show keys that have no
	 * row here.
	 */
	@Override
	public Object[][] getContents() 
	{
		// Returns the static array itself rather than a copy, so every instance of this class
		// gives ListResourceBundle the same rows. Callers receive text in several forms. A {0}
		// value such as IDS_SELECTED_VAR_LABEL is a MessageFormat pattern: formatting it with
		// "wiek" gives "Wybrana zmienna: wiek". ERR_MIN_TOO_LOW and ERR_MAX_TOO_HIGH use
		// String.format indices, so formatting with "0" and "Punkty" puts "0" at %1$s and "Punkty"
		// at %2$s. IDS_TEST_INFO contains "\n" breaks. IDS_LARGE_TABLE_MSG starts with <HTML>,
		// which Swing text components render as HTML, with each <BR> as a line break.
		return contents;
	}

	/**
	 * Static, so callers can build image paths without loading or holding a bundle instance. The
	 * result depends on no locale or lookup state, because the method reads IMAGES_DIR directly.
	 * The IDI file names in contents are meant to follow this string, and together they form a
	 * resource path that the caller loads.
	 */
	public static String getImageFolder()
	{	
		// Returns the folder in which the image files are located.
		return IMAGES_DIR;
	}
	
	/**
	 * The dotted name carries no locale suffix. Passing it with a Polish Locale to
	 * ResourceBundle.getBundle can select this class, while other locales are resolved against
	 * other candidates or fall back to the base class. It must equal this class's package and
	 * simple name without "_pl", character for character, or getBundle will not treat this class
	 * as a candidate for that base name. The base class named here is the parent that answers keys
	 * missing from contents.
	 */
	public static String getDefaultResourceBundleName()
	{	
		// Returns the full name of the base resource bundle.
		return "com.qualara.java_client.ui.dialogs.ctables.res.CTablesResBundle";
	}
}
