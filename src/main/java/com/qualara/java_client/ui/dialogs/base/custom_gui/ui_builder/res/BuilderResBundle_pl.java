/*
 * Supplies the Polish texts, mnemonic values, keyboard shortcuts and one image path for the dialog
 * builder screens through the standard ListResourceBundle mechanism. The whole table sits in one
 * static array that getContents hands back, and ResourceBundle turns it into a key lookup the
 * first time a key is asked for. Callers then fetch text with getString and the non-String entries
 * with getObject. Two static helpers expose the bundle's base name and the image folder path, so
 * neither has to be hard-coded elsewhere.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.res;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * ResourceBundle.getBundle picks this class for a Polish locale because its name is the base name
 * plus the _pl suffix, and it creates the instance through the implicit public no-argument
 * constructor. Building sContents during class initialization calls
 * Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() three times, so loading the class needs an
 * AWT toolkit: in a headless JVM that call throws HeadlessException and initialization fails. The
 * mask is the platform's menu-shortcut modifier, such as Ctrl on Windows and Command on macOS, so
 * the three KeyStroke shortcuts follow each platform's convention.
 */
public class BuilderResBundle_pl extends ListResourceBundle
{
    /**
     * Each row pairs a String key with its value. Most values are Strings; the IDK_..._KEY rows
     * hold int literals autoboxed to Integer, and three IDK_ shortcut rows hold KeyStroke objects.
     * Calling getString on an Integer or KeyStroke row throws ClassCastException, so read those
     * rows with getObject and cast. Several texts carry printf-style %s slots;
     * IDS_SYNTAX_DIAGRAM_DESC has three, so filling it takes three arguments in order. When a key
     * repeats, the later row wins, so IDS_SELECT_TO_EDIT resolves to "(Wybierz, aby edytować...)"
     * and not to the earlier shorter text.
     */
    static Object[][] sContents = 
    { 
        { "IDS_UIBUILDER_TITLE"         , 	    "IBM SPSS Statistics Edytor okien dialogowych" }, //$NON-NLS-1$
        { "IDS_UNTITLED" 	            ,       "(Bez nazwy)" }, //$NON-NLS-1$
        { "IDS_EXT_NAME" 	            ,       "Nazwa okna dialogowego" }, //$NON-NLS-1$
        { "IDS_SUBDLG_ID" 	            ,       "Nazwa podrzędnego okna dialogowego"}, //$NON-NLS-1$
        { "IDS_OK" 	                    ,       "OK" }, //$NON-NLS-1$
        { "IDS_CANCEL" 	                ,       "Anuluj" }, //$NON-NLS-1$
        { "IDS_PROPERTIES"              ,       "Właściwości" }, //$NON-NLS-1$
        { "IDS_TITLE"                   ,       "Tytuł" }, //$NON-NLS-1$
        { "IDS_TIP"                     ,       "Podpowiedź" }, //$NON-NLS-1$
        { "IDS_NAME"                    ,       "Nazwa" }, //$NON-NLS-1$
        { "IDS_SYNTAX"                  ,       "Komendy" }, //$NON-NLS-1$
        { "IDS_REQUIRED_ADD_ONS"		,       "Wymagane dodatki" },  //$NON-NLS-1$
        { "IDS_HELPFILE"                ,       "Plik pomocy" }, //$NON-NLS-1$
        { "IDS_WEBAPP_PROPERTIES"		,       "Właściwości wdrożenia w sieci WWW" }, //$NON-NLS-1$
        { "IDS_DEFAULT"                 ,       "Domyślna" }, //$NON-NLS-1$
        { "IDS_OPEN_SPEC"               ,       "Otwórz zapisane okno dialogowe" }, //$NON-NLS-1$
        { "IDS_SAVE_SPEC"               ,       "Zapisz bieżące okno dialogowe" }, //$NON-NLS-1$
        { "IDS_SNAP_TO_GRID"            ,       "Przyciągaj do siatki" }, //$NON-NLS-1$
        { "IDK_SNAP_TO_GRID_KEY"         , 71 }, //$NON-NLS-1$
        { "IDS_SNAP_TO_GRID_TIP"        ,       "Przyciągaj kontrolki do siatki" }, //$NON-NLS-1$
        { "IDS_AUTO_LAYOUT"             ,       "Automatyczny układ" }, //$NON-NLS-1$
        { "IDK_AUTO_LAYOUT_KEY"          , 73 }, //$NON-NLS-1$
        { "IDS_AUTO_LAYOUT_TIP"         ,       "Automatyczny układ kontrolek" }, //$NON-NLS-1$
        { "IDS_DO_LAYOUT"               ,       "Wykonaj układ" }, //$NON-NLS-1$
        { "IDK_DO_LAYOUT_KEY"            , 75 }, //$NON-NLS-1$
        { "IDS_DO_LAYOUT_TIP"           ,       "Wykonaj układ kontrolek" }, //$NON-NLS-1$
        { "IDS_OPEN_DEPLOYED_SPEC"      ,       "Otwórz zainstalowane..." }, //$NON-NLS-1$
        { "IDK_OPEN_DEPLOYED_SPEC_KEY"   , 65 }, //$NON-NLS-1$
        { "IDS_OPEN_DEPLOYED_SPEC_TIP"  ,       "Otwórz zainstalowane okno dialogowe" }, //$NON-NLS-1$
        { "IDS_SAVE_DEPLOYED_SPEC"      ,       "Zainstaluj" }, //$NON-NLS-1$
        { "IDK_SAVE_DEPLOYED_SPEC_KEY"   , 83 }, //$NON-NLS-1$
        { "IDS_SAVE_DEPLOYED_SPEC_TIP"  ,       "Zainstaluj bieżące okno dialogowe" }, //$NON-NLS-1$
        { "IDS_UNDEPLOY_SPEC"           ,       "Odinstaluj..." }, //$NON-NLS-1$
        { "IDK_UNDEPLOY_SPEC_KEY"        , 68 }, //$NON-NLS-1$
        { "IDS_UNDEPLOY_SPEC_TIP"       ,       "Usuń zainstalowane okno dialogowe" }, //$NON-NLS-1$
        { "IDS_RESET"                   ,       "Wyczyść obszar roboczy" }, //$NON-NLS-1$
        { "IDK_RESET_KEY"                , 87 }, //$NON-NLS-1$
        { "IDS_RESET_TIP"               ,       "Wyczyść bieżącą specyfikację" }, //$NON-NLS-1$
        { "IDS_TEST_DLG"                ,       "Podgląd okna dialogowego..." }, //$NON-NLS-1$
        { "IDK_TEST_DLG_KEY"             , 71 }, //$NON-NLS-1$
        { "IDS_TEST_DLG_TIP"            ,       "Podgląd bieżącego okna dialogowego" }, //$NON-NLS-1$
        { "IDS_EDIT_LOCATION"           ,       "Edytuj lokalizację" }, //$NON-NLS-1$
        { "IDS_EDIT_SYNTAX_TEMPLATE"    ,       "Edytuj szablon" }, //$NON-NLS-1$
        { "IDK_TOOLS_SHORTCUT"          , KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
        { "IDS_VIEW_TOOLBOX"            ,       "Paleta narzędzi" }, //$NON-NLS-1$
        { "IDK_VIEW_TOOLBOX_KEY"         , 80 }, //$NON-NLS-1$
        { "IDS_VIEW_TOOLBOX_DESC"       ,       "Podgląd palety narzędzi" }, //$NON-NLS-1$
        { "IDS_VIEW_TOOLBAR"            ,       "Pasek narzędzi" }, //$NON-NLS-1$
        { "IDK_VIEW_TOOLBAR_KEY"         , 78 }, //$NON-NLS-1$
        { "IDS_VIEW_TOOLBAR_DESC"       ,       "Podgląd paska narzędzi" }, //$NON-NLS-1$
        { "UI_BUILDER_SAVE_QUERY"	    ,       "Zapisać zawartość edytora interfejsu w %s?" }, //$NON-NLS-1$
        { "IDS_RECENTLY_USED"           ,       "Ostatnio używane" }, //$NON-NLS-1$
        { "IDK_RECENTLY_USED_KEY"        , 85 }, //$NON-NLS-1$
        { "IDS_DEPLOYED"                ,       "zainstalowane" }, //$NON-NLS-1$
        { "IDS_DIALOG_DEPLOYED"	        ,       "Okno dialogowe będzie dostępne w menu przy następnym uruchomieniu programu SPSS Statistics" }, //$NON-NLS-1$
        { "IDS_DIALOG_INSTALLED"        ,       "Okno dialogowe zainstalowano w:\n%s."  }, 	//$NON-NLS-1$
        { "IDS_UNINSTALL_MSG"           ,       "Aby zakończyć proces odinstalowywania, należy uruchomić program SPSS Statistics ponownie" }, //$NON-NLS-1$
        { "IDS_PROPERTY_LABEL"          ,       "Właściwość" }, //$NON-NLS-1$
        { "IDS_VALUE_LABEL"             ,       "Wartość" }, //$NON-NLS-1$
        { "IDS_IDENTIFIER"              ,       "Identyfikator" }, //$NON-NLS-1$
        { "IDS_DEF_SRC_TITLE"           ,       "Zmienne:" }, //$NON-NLS-1$
        { "IDS_DEF_TGT_TITLE"           ,       "Lista docelowa:" }, //$NON-NLS-1$
        { "IDS_DEF_BUTTON_TITLE"        ,       "Przycisk..." }, //$NON-NLS-1$
        { "IDS_DEF_BROWSE_TITLE"        ,       "Przeglądaj..." }, //$NON-NLS-1$
        { "IDS_DEF_FSB_TITLE"           ,       "Wskaż plik:" }, //$NON-NLS-1$
        { "IDS_DEF_CHKBOX_TITLE"        ,       "Pole wyboru" }, //$NON-NLS-1$
        { "IDS_DEF_STATIC_TITLE"        ,       "Tekst statyczny" }, //$NON-NLS-1$
        { "IDS_DEF_RADIO_GROUP_TITLE"   ,       "Tytuł grupy" }, //$NON-NLS-1$
        { "IDS_DEF_CHECKBOX_GROUP_TITLE",       "Tytuł grupy" }, //$NON-NLS-1$
        { "IDS_DEF_GROUP_TITLE"         ,       "Tytuł grupy" }, //$NON-NLS-1$
        { "IDS_DEF_COMBO_TITLE"         ,       "Pole kombi:" }, //$NON-NLS-1$
        { "IDS_DEF_COMBO_ITEM"          ,       "Element domyślny 1" }, //$NON-NLS-1$
        { "IDS_DEF_LISTBOX_TITLE"       ,       "Lista elementów:" }, //$NON-NLS-1$
        { "IDS_DEF_LISTBOX_ITEM"        ,       "Element domyślny 1" }, //$NON-NLS-1$
        { "IDS_RADIO1"                  ,       "Przycisk opcji 1" }, //$NON-NLS-1$
        { "IDS_RADIO1_TIP"              ,       "Pierwszy przycisk opcji" }, //$NON-NLS-1$
        { "IDS_RADIO2"                  ,       "Przycisk opcji 2" }, //$NON-NLS-1$
        { "IDS_RADIO2_TIP"              ,       "Drugi przycisk opcji" }, //$NON-NLS-1$
        { "IDS_PROPERTY"                ,       "Właściwość" }, //$NON-NLS-1$
        { "IDS_VALUE"                   ,       "Wartość" }, //$NON-NLS-1$
        { "IDS_LIST_TYPE"               ,       "Typ listy docelowej" }, //$NON-NLS-1$
        { "IDS_SINGLE_ITEM"             ,       "Lista jednoelementowa" }, //$NON-NLS-1$
        { "IDS_MULTI_ITEM"              ,       "Lista wieloelementowa" }, //$NON-NLS-1$
        { "IDS_MULTI_ITEM_PROMPT"       ,       "Dopuszczaj wiele elementów docelowych" }, //$NON-NLS-1$
        { "IDS_DEFAULT_VALUE"           ,       "Wartość domyślna" }, //$NON-NLS-1$
        { "IDS_DLG_PROPS"               ,       "Właściwości okna dialogowego" }, //$NON-NLS-1$
        { "IDS_CHECKBOX_PROPS"          ,       "Właściwości pola wyboru" }, //$NON-NLS-1$
        { "IDS_CHECKBOX_GROUP_PROPS"    ,       "Właściwości grupy pól wyboru" }, //$NON-NLS-1$
        { "IDS_ITEM_GROUP_PROPS"        ,       "Właściwości grupy elementów" }, //$NON-NLS-1$
        { "IDS_COMBO_PROPS"             ,       "Właściwości pola kombi" }, //$NON-NLS-1$
        { "IDS_LIST_PROPS"              ,       "Właściwości listy elementów" }, //$NON-NLS-1$
        { "IDS_EDIT_PROPS"              ,       "Właściwości kontrolki tekstowej" }, //$NON-NLS-1$
        { "IDS_NUMERIC_EDIT_PROPS"      ,       "Właściwości kontrolki numerycznej" }, //$NON-NLS-1$
        { "IDS_STATIC_PROPS"            ,       "Właściwości tekstu statycznego" }, //$NON-NLS-1$
        { "IDS_RADIO_GROUP_PROPS"       ,       "Właściwości grupy przycisków opcji" }, //$NON-NLS-1$
        { "IDS_SRC_LIST_PROPS"          ,       "Właściwości listy zmiennych źródłowych" }, //$NON-NLS-1$
        { "IDS_TGT_LIST_PROPS"          ,       "Właściwości listy zmiennych docelowych" }, //$NON-NLS-1$
        { "IDS_SUB_DLG_PROPS"           ,       "Właściwości przycisku podrzędnego okna dialogowego" }, //$NON-NLS-1$
        { "IDS_FSB_PROPS"               ,       "Właściwości przeglądarki systemu plików" }, //$NON-NLS-1$
        
        { "IDK_PROPERTIES_KEY"           , 87 }, //$NON-NLS-1$
        { "IDS_SUB_DIALOG"              ,       "Podrzędne okno dialogowe" }, //$NON-NLS-1$
        { "IDS_MNEMONIC_KEY"            ,       "Klawisz skrótu" }, //$NON-NLS-1$
        { "IDS_NESTED_GROUP"            ,       "Grupa zagnieżdżona" }, //$NON-NLS-1$
        { "IDS_SELECT_TO_EDIT"          ,       "Wybierz, aby edytować" }, //$NON-NLS-1$
        { "IDS_BUTTON_EDIT_ACTION"      ,       "..." }, //$NON-NLS-1$
        
        { "IDS_DEFINE_RADIOS"           ,       "Przyciski opcji" }, //$NON-NLS-1$
        { "IDS_RADIO_DLG_TITLE"         ,       "Właściwości grupy przycisków opcji" }, //$NON-NLS-1$
        { "IDS_LIST_DLG_TITLE"          ,       "Właściwości listy elementów" }, //$NON-NLS-1$
        
        { "IDS_MANUAL_VALUES"           ,       "Wartości zdefiniowane ręcznie" }, //$NON-NLS-1$
        { "IDK_MANUAL_VALUES_KEY"        , 89 }, //$NON-NLS-1$
        { "IDS_LIST_SRC_VALUES"         ,       "Wartości bazujące na zawartości listy docelowej" }, //$NON-NLS-1$
        { "IDK_LIST_SRC_VALUES_KEY"      , 73 }, //$NON-NLS-1$
        { "IDS_VAR_NAMES"               ,       "Nazwy zmiennych" }, //$NON-NLS-1$
        { "IDK_VAR_NAMES_KEY"            , 78 }, //$NON-NLS-1$
        { "IDS_VALUE_LABELS"            ,       "Etykiety wartości" }, //$NON-NLS-1$
        { "IDK_VALUE_LABELS_KEY"         , 75 }, //$NON-NLS-1$
        { "IDS_CUSTOM_ATTR"             ,       "Atrybutu użytkownika" }, //$NON-NLS-1$
        { "IDK_CUSTOM_ATTR_KEY"          , 75 }, //$NON-NLS-1$
        { "IDS_TARGET_LIST_LABEL"       ,       "Lista docelowa:" }, //$NON-NLS-1$
        { "IDK_TARGET_LIST_LABEL_KEY"    , 80 }, //$NON-NLS-1$
        { "IDS_VALUES_BASED_ON"         ,       "Wartości na podstawie:" }, //$NON-NLS-1$
        
        { "IDS_SYNTAX_LABEL"            ,       "Komendy:" }, //$NON-NLS-1$
        { "IDK_SYNTAX_LABEL_KEY"         , 78 }, //$NON-NLS-1$
        { "IDS_USE_VALUES_IN_SYNTAX"    ,       "Wpisz wartość (nie etykietę) do komendy" }, //$NON-NLS-1$
        { "IDK_USE_VALUES_IN_SYNTAX_KEY" , 77 }, //$NON-NLS-1$
        
        { "IDS_NO_TARGET_WARNING"       ,       "W oknie dialogowym nie ma Listy docelowej o identyfikatorze %s." }, //$NON-NLS-1$
        
        { "IDS_SELECT_TO_EDIT"          ,       "(Wybierz, aby edytować...)" }, //$NON-NLS-1$
        { "IDS_DEFINE_LIST"             ,       "Elementy listy" }, //$NON-NLS-1$   
        { "IDS_SELECT_TYPE"             ,       "Typ listy elementów" }, //$NON-NLS-1$
        { "IDS_SINGLE_SELECT"           ,       "Wybór pojedynczy" }, //$NON-NLS-1$
        { "IDS_MULTIPLE_SELECT"         ,       "Wybór wielokrotny" }, //$NON-NLS-1$    
        { "IDS_CHECK_SELECT"            ,       "Pole wyboru" }, //$NON-NLS-1$
        
        { "IDS_BROWSE_HELP_TITLE"       ,       "Wskaż plik z pomocą" }, //$NON-NLS-1$
        { "IDS_BROWSE_PROP_TITLE"       ,       "Wskaż plik z właściwościami" }, //$NON-NLS-1$
        { "IDS_HTM_FILTER_TYPE"         ,       "Pliki HTML pomocy" }, //$NON-NLS-1$
        { "IDS_TRANSFER_OP"             ,       "Przemieszczanie zmiennych" }, //$NON-NLS-1$
        { "IDS_MOVE_VARS"               ,       "Przenieś zmienne" }, //$NON-NLS-1$
        { "IDS_COPY_VARS"               ,       "Kopiuj zmienne" }, //$NON-NLS-1$
        { "IDS_CHECKED"                 ,       "Zaznaczone" }, //$NON-NLS-1$
        { "IDS_UNCHECKED"               ,       "Odznaczone" }, //$NON-NLS-1$
        { "IDS_MENU_LOCATION"           ,       "Lokalizacja w menu" }, //$NON-NLS-1$
        { "IDS_MENU_LOCATION_TIP"       ,       "Lokalizacja w menu" }, //$NON-NLS-1$ 
        { "IDK_MENU_LOCATION_KEY"        , 76 }, //$NON-NLS-1$
        { "IDS_SYNTAX_DIAGRAM"          ,       "Szablon komend" }, //$NON-NLS-1$
        { "IDS_SYNTAX_DIAGRAM_TIP"      ,       "Szablon komend dla okna dialogowego" }, //$NON-NLS-1$
        { "IDK_SYNTAX_DIAGRAM_KEY"       , 66 }, //$NON-NLS-1$
        { "IDS_CHECKBOX_TITLE"          ,       "Nazwa pola wyboru" }, //$NON-NLS-1$
        { "IDS_BUTTON_TITLE"            ,       "Nazwa przycisku" }, //$NON-NLS-1$    
        { "IDS_BUTTON_TIP"              ,       "Wskazówka do przycisku" }, //$NON-NLS-1$        
        { "IDS_BUTTON_MNEMONIC_KEY"     ,       "Klawisz skrótu do przycisku" }, //$NON-NLS-1$
        { "IDS_TEXT_CONTENT_FIELD"      ,       "Zawartość pól tekstowych" }, //$NON-NLS-1$
        { "IDS_VARIABLE_NAME"           ,       "Nazwa zmiennej" }, //$NON-NLS-1$
        { "IDS_ANY"                     ,       "Dowolna" }, //$NON-NLS-1$
        { "IDS_NUMBER_TYPE_FIELD"       ,       "Typ wartości liczbowej" }, //$NON-NLS-1$
        { "IDS_INTEGER"                 ,       "Liczba całkowita" }, //$NON-NLS-1$
        { "IDS_NUMBER"                  ,       "Liczba rzeczywista" }, //$NON-NLS-1$
        { "IDS_MIN_VALUE"               ,       "Wartość minimalna" }, //$NON-NLS-1$
        { "IDS_MAX_VALUE"               ,       "Wartość maksymalna" }, //$NON-NLS-1$
        { "IDS_BROWSER_TYPE"            ,       "Typ przeglądania" }, //$NON-NLS-1$
        { "IDS_LOCATE_FILE"             ,       "Wskaż plik" }, //$NON-NLS-1$
        { "IDS_LOCATE_FOLDER"           ,       "Wskaż folder" }, //$NON-NLS-1$
        { "IDS_FILE_SYSTEM_OP"     		,       "Operacja w systemie plików" }, //$NON-NLS-1$
        { "IDS_OPEN"                    ,       "Otwórz" }, //$NON-NLS-1$
        { "IDS_SAVE"                    ,       "Zapisz" }, //$NON-NLS-1$
        { "IDS_CHECKED_SYNTAX"          ,       "Komendy dla zaznaczonego" }, //$NON-NLS-1$
        { "IDS_UNCHECKED_SYNTAX"        ,       "Komendy dla niezaznaczonego" }, //$NON-NLS-1$
        { "IDS_TRUE"                    ,       "Prawda" }, //$NON-NLS-1$
        { "IDS_FALSE"                   ,       "Fałsz" }, //$NON-NLS-1$
        { "IDS_IS_REQUIRED"             ,       "Wymagane do wykonania" }, //$NON-NLS-1$        
        { "IDS_VAR_FILTER"              ,       "Filtr zmiennej" }, //$NON-NLS-1$
        { "IDS_SERVER"                  ,       "Serwer" }, //$NON-NLS-1$  
        { "IDS_CLIENT"                  ,       "Klient" }, //$NON-NLS-1$                
        { "IDS_FILE_SYSTEM_TYPE"        ,       "Typ systemu plików" }, //$NON-NLS-1$
        { "IDS_FILE_FILTER"             ,       "Filtr pliku" }, //$NON-NLS-1$
        { "IDS_MODELESS"                ,       "Niemodalne" }, //$NON-NLS-1$
        { "IDS_ITALIC_VALUE"            ,       "2" },
        { "IDS_DUPLICATE_ID_WARNING"    ,       "Powtórzony identyfikator elementu. Wprowadź unikalną nazwę." }, //$NON-NLS-1$
        { "IDS_INVALID_SYNTAX_WARNING"  ,       "Składnia poleceń dla tego okna dialogowego najprawdopodobniej nie zadziała poprawnie, ponieważ niektóre z referencji kontrolnych są nieprawidłowe.  Czy mimo to chcesz zapisać?" }, //$NON-NLS-1$
        { "IDS_MISSING_ID_WARNING"      ,       "Brakujący identyfikator rozszerzenia. Wprowadź unikalną nazwę." }, //$NON-NLS-1$
        { "IDS_MISSING_EL_ID_WARNING"   ,       "Brak identyfikatora elementów. Wprowadź unikalną nazwę." }, //$NON-NLS-1$
        { "IDS_IDS_CANT_HAVE_SPACES"    ,       "Nieprawidłowy identyfikator elementu. Spacje są niedozwolone w nazwie identyfikatora." }, //$NON-NLS-1$3
        { "IDS_DISCARD_CHANGES_QUERY"   ,       "Po wykonaniu tego działania zostaną utracone zmiany wprowadzone w oknie dialogowym.\n\nCzy chcesz kontynuować?" },     //$NON-NLS-1$3
        { "IDS_CLOSE_CHANGES_QUERY"     ,       "Zamknięcie edytora okien dialogowych spowoduje utratę zmian wprowadzonych w oknie dialogowym.\n\nCzy chcesz kontynuować?" },     //$NON-NLS-1$3
        { "IDS_ERROR_EXECUTING_DLG"     ,       "Błąd wykonywania okna dialogowego" },      //$NON-NLS-1$3
        { "IDS_ERROR_OPENING_DLG"       ,       "Błąd podczas otwierania specyfikacji zlokalizowanej w: "},     //$NON-NLS-1$3
        { "IDS_ERROR_SAVING_DLG"   		,       "Błąd zapisywania specyfikacji okna dialogowego. Musisz mieć uprawnienia do zapisywania do folderu projektu." },      //$NON-NLS-1$3
        { "IDS_NO_MENU_WARNING"         ,       "Wybrane okno dialogowe nie ma lokalizacji w menu. Nie można zainstalować okna dialogowego bez lokalizacji w menu." }, //$NON-NLS-1$
        { "IDS_NO_TEMPLATE_WARNING"     ,       "Wybrane okno dialogowe nie ma zdefiniowanego szablonu komend. Nie jest możliwa instalacja takiego okna." }, //$NON-NLS-1$
        { "IDS_OVERWRITE_SPEC_QUERY"    ,       "Istnieje już zainstalowane okno dialogowe o takiej samej nazwie.\n\nCzy chcesz nadpisać poprzednią wersję?" },  //$NON-NLS-1$
        { "IDS_INVALID_MIN_MAX"         ,       "Wartość minimalna musi być mniejsza niż wartość maksymalna" },  //$NON-NLS-1$
    	{ "IDS_CANNOT_INSTALL_DIALOG"   ,       "Nie można zainstalować okna dialogowego" }, //$NON-NLS-1$
    	{ "IDS_NO_SYNTAX_TEMPLATE_MSG"  ,       "Okno %s nie może być zainstalowane, ponieważ brak w nim szablonu komend.\n\nCzy chcesz otworzyć to okno w edytorze okien dialogowych?" }, //$NON-NLS-1$
    	{ "IDS_NO_MENU_LOCATION_MSG"    ,       "Okno %s nie może być zainstalowane, ponieważ nie ma wskazanej prawidłowej lokalizacji w menu.\n\nCzy chcesz otworzyć to okno w kreatorze niestandardowych okien dialogowych?" }, //$NON-NLS-1$
    	{ "IDS_ICON_TOO_LARGE"          ,       "Obraz jest zbyt duży. Wybierz obraz o rozmiarze 16 x 16 pikseli." }, //$NON-NLS-1$
    	{ "IDS_SAME_MENU_ITEM_WARNING"  ,       "Istnieje już okno dialogowe z tym samym opisem i lokalizacją w menu.\n\nCzy chcesz odinstalować istniejące okno dialogowe?" }, //$NON-NLS-1$ 
    	{ "IDS_INSTALL_SPEC_ERROR"      ,       "Nie można zainstalować okna w określonej lokalizacji.\n\nPoszukaj rozwiązania w systemie Pomocy" }, //$NON-NLS-1$    	
    	{ "IDS_INVALID_DEFAULT"         ,       "Niewłaściwa wartość domyślna" }, //$NON-NLS-1$
    	{ "IDS_MISSING_IMAGE_FILE"      ,       "Nie można odnaleźć pliku obrazu:\n%s" }, //$NON-NLS-1$
    	{ "IDS_BAD_PACKAGE_FILE"        ,       "Nie można zainstalować %s: Nieprawidłowy plik pakietu"}, //$NON-NLS-1$
    	{ "IDS_CANT_MAKE_TEMP_FOLDER"   ,       "Nie można utworzyć folderu tymczasowego:\n%s" }, //$NON-NLS-1$
    	{ "IDS_DELETE_LINKED"           ,       "Usunięta Lista docelowa była kontrolowana przez inny element.  Czy otworzyć okno właściwości listy dla tej kontrolki?" }, //$NON-NLS-1$
    	{ "IDS_BAD_MENU_PATH"           ,       "Niepoprawny tytuł menu, ponieważ nie może zawierać znaku '>'." }, //$NON-NLS-1$
    	
    	{ "IDS_PALETTE_WIN_TITLE"            ,  "Narzędzia" }, //$NON-NLS-1$
        { "IDS_CHECKBOX_TOOL"                ,  "Pole wyboru" }, //$NON-NLS-1$
        { "IDS_CHECKBOX_GROUP_TOOL"          ,  "Grupa pól wyboru" }, //$NON-NLS-1$
        { "IDS_COMBOBOX_TOOL"                ,  "Pole kombi" }, //$NON-NLS-1$
        { "IDS_DLG_TAB_TOOL"                 ,  "Kontrolka zakładek" }, //$NON-NLS-1$
        { "IDS_EDIT_TEXT_TOOL"               ,  "Kontrolka tekstowa" }, //$NON-NLS-1$
        { "IDS_NUMBER_EDIT_TOOL"             ,  "Kontrolka numeryczna" }, //$NON-NLS-1$
        { "IDS_LISTBOX_TOOL"                 ,  "Lista elementów" }, //$NON-NLS-1$
        { "IDS_RADIO_GROUP_TOOL"             ,  "Grupa przycisków opcji" }, //$NON-NLS-1$
        { "IDS_SRC_LIST_TOOL"                ,  "Lista źródłowa" }, //$NON-NLS-1$
        { "IDS_STATIC_TEXT_TOOL"             ,  "Tekst statyczny" }, //$NON-NLS-1$
        { "IDS_SUB_DLG_TOOL"                 ,  "Przycisk okna podrzędnego" }, //$NON-NLS-1$
        { "IDS_TARGET_LIST_TOOL"             ,  "Lista docelowa" }, //$NON-NLS-1$
        { "IDS_FILE_SYSTEM_BROWSER_TOOL"     ,  "Przeglądarka plików" }, //$NON-NLS-1$
        { "IDS_ITEM_GROUP_TOOL"              ,  "Grupa elementów" }, //$NON-NLS-1$
        
        { "IDS_CHECKBOX_TOOL_TIP"          ,  "Kontrolka pola wyboru" }, //$NON-NLS-1$
        { "IDS_CHECKBOX_GROUP_TOOL_TIP"    ,  "Grupa kontrolowana polem wyboru" }, //$NON-NLS-1$
        { "IDS_COMBOBOX_TOOL_TIP"          ,  "Kontrolka pola kombi" }, //$NON-NLS-1$
        { "IDS_DLG_TAB_TOOL_TIP"           ,  "Kontrolka zakładki okna dialogowego" }, //$NON-NLS-1$
        { "IDS_EDIT_TEXT_TOOL_TIP"         ,  "Kontrolka edycji tekstu" }, //$NON-NLS-1$
        { "IDS_NUMBER_EDIT_TOOL_TIP"       ,  "Kontrolka edycji numerycznej" }, //$NON-NLS-1$
        { "IDS_LISTBOX_TOOL_TIP"           ,  "Kontrolka listy elementów" }, //$NON-NLS-1$
        { "IDS_RADIO_GROUP_TOOL_TIP"       ,  "Grupa przycisków opcji" }, //$NON-NLS-1$
        { "IDS_SRC_LIST_TOOL_TIP"          ,  "Lista zmiennej źródłowej" }, //$NON-NLS-1$
        { "IDS_STATIC_TEXT_TOOL_TIP"       ,  "Kontrolka tekstu statycznego" }, //$NON-NLS-1$
        { "IDS_SUB_DLG_TOOL_TIP"           ,  "Kontrolka przycisku podrzędnego okna dialogowego" }, //$NON-NLS-1$
        { "IDS_TARGET_LIST_TOOL_TIP"       ,  "Lista zmiennej docelowej" }, //$NON-NLS-1$
        { "IDS_FILE_SYSTEM_BROWSER_TOOL_TIP",  "Przeglądarka systemu plików" }, //$NON-NLS-1$
        { "IDS_ITEM_GROUP_TOOL_TIP"        ,  "Kontrolki związane w grupę" }, //$NON-NLS-1$
        
    	{ "IDK_CANVAS_SHORTCUT"  ,                KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, //$NON-NLS-1$
    	{ "IDK_PROPS_SHORTCUT"   ,                KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, //$NON-NLS-1$
    	
    	{ "IDS_REQ_ADD_ONS_TITLE"                    ,        "Wymagane dodatki" }, //$NON-NLS-1$ 
    	{ "IDS_CHECK_ALL_REQUIRED"                   ,        "Sprawdź wszystkie wymagane dodatki:" }, //$NON-NLS-1$ 
    	{ "IDS_R_PROGRAMMABILITY"                    ,        "Wtyczka integracyjna z językiem R" }, //$NON-NLS-1$ 
    	{ "IDS_PYTHON_PROGRAMMABILITY"               ,        "Wtyczka integracyjna z językiem Python" }, //$NON-NLS-1$ 
    	{ "IDS_NONE"                                 ,        "Brak" }, //$NON-NLS-1$ 
    	
        { "IDS_MENU_ITEM_TITLE"	                            ,"Tytuł:" }, //$NON-NLS-1$
        { "IDK_MENU_ITEM_TITLE_KEY"	                            , 80 }, //$NON-NLS-1$    	
        { "IDS_LOCATE_MENU_DLG_TITLE"			            ,"Lokalizacja w menu" }, //$NON-NLS-1$
        { "IDS_DISPLAY_DIVIDER"                        	    ,"Wyświetl separator:" }, //$NON-NLS-1$
        { "IDK_DISPLAY_DIVIDER_KEY"                  	    , 87 }, //$NON-NLS-1$
        { "IDS_MENU_LOCATION_INSTALL_TO_FRAME"			    ,"Zainstaluj w:" }, //$NON-NLS-1$
        { "IDK_MENU_LOCATION_INSTALL_TO_FRAME_KEY"			, 73 }, //$NON-NLS-1$
        { "IDS_MENU_LOCATION_CUSTOM_LABEL"			        ,"*Element użytkownika" }, //$NON-NLS-1$
        { "IDS_MENU_LOCATION_MOVE_UNDER_NEW_MENU_BUTTON" 	,"Przenieś do nowego menu" }, //$NON-NLS-1$
        { "IDK_MENU_LOCATION_MOVE_UNDER_NEW_MENU_BUTTON_KEY" 	,77 }, //$NON-NLS-1$
        { "IDS_MENU_LOCATION_INSTALL_TO_ALL_FRAMES"			,"Wszystkie okna" }, //$NON-NLS-1$
        { "IDS_MENU_LOCATION_INSTALL_TO_DATA_FRAME"			,"Okno edytora danych" }, //$NON-NLS-1$
        { "IDS_MENU_LOCATION_INSTALL_TO_SYNTAX_FRAME"		,"Komendy" }, //$NON-NLS-1$
        { "IDS_MENU_LOCATION_INSTALL_TO_VIEWER_FRAME"		,"Okno raportów" }, //$NON-NLS-1$
        { "IDS_DISPLAY_SEPARATOR_ABOVE"                  	    ,"Wyświetl separator powyżej" }, //$NON-NLS-1$
        { "IDK_DISPLAY_SEPARATOR_ABOVE_KEY"             	    , 87 }, //$NON-NLS-1$
        { "IDS_DISPLAY_SEPARATOR_BELOW"                  	    ,"Wyświetl separator poniżej" }, //$NON-NLS-1$
        { "IDK_DISPLAY_SEPARATOR_BELOW_KEY"                  	    , 78 }, //$NON-NLS-1$
        { "IDS_EDIT_MENU_ITEM"                  	        	,"Edytuj" }, //$NON-NLS-1$
        { "IDK_EDIT_MENU_ITEM_KEY"                  	        	, 69 }, //$NON-NLS-1$
        { "IDS_MENU_LOCATION_NEW_MENU_ITEM"                  	,"Nowa pozycja menu" }, //$NON-NLS-1$
        { "IDS_MENU_LOCATION_NEW_MENU"                  	    ,"Nowe menu" }, //$NON-NLS-1$
        { "IDS_SPSS_MENUS"                                      ,"Menu:" }, //$NON-NLS-1$
        { "IDK_SPSS_MENUS_KEY"                                  , 85 }, //$NON-NLS-1$
        
        { "IDS_ABOVE"	                            ,"Powyżej" }, //$NON-NLS-1$
        { "IDS_BELOW"	                            ,"Poniżej" }, //$NON-NLS-1$
        { "IDS_BOTH"	                            ,"Łącznie" }, //$NON-NLS-1$
        
        { "IDS_ADD"	                                 ,"Dodaj" }, //$NON-NLS-1$
        { "IDK_ADD_KEY"                                 , 79 }, //$NON-NLS-1$
        { "IDS_MOVE_UP"	                             ,"Przesuń w górę" }, //$NON-NLS-1$
        { "IDK_MOVE_UP_KEY"                              , 71 }, //$NON-NLS-1$
        { "IDS_MOVE_DOWN"	                             ,"Przesuń w dół" }, //$NON-NLS-1$
        { "IDK_MOVE_DOWN_KEY"                             , 68 }, //$NON-NLS-1$
        { "IDS_DELETE"	                             ,"Usuń" }, //$NON-NLS-1$
        { "IDK_DELETE_KEY"                              , 71 }, //$NON-NLS-1$
        { "IDS_IMAGE"	                             ,"Obraz:" }, //$NON-NLS-1$
        { "IDS_SAMPLE_VAR"	                         ,"Zmienna" }, //$NON-NLS-1$
        { "IDS_SAMPLE_VALUE_LABEL"	                 ,"Etykieta wartości" }, //$NON-NLS-1$
        { "IDS_SAMPLE_ATTR"	                         ,"Atrybut" }, //$NON-NLS-1$
        
        { "IDS_SAVE_CLEF_DLG_TITLE"	                         ,"Zapisz specyfikację okna dialogowego" }, //$NON-NLS-1$
        { "IDS_OPEN_CLEF_DLG_TITLE"	                         ,"Otwórz specyfikację okna dialogowego" }, //$NON-NLS-1$
        { "IDS_PKG_FILE_DESC"	                         ,"Pliki pakietu okna dialogowego użytkownika (*.spd)" }, //$NON-NLS-1$
        { "IDS_BAD_CLEF_FILE_MSG"	                         ,"Błąd podczas odczytu specyfikacji okna dialogowego użytkownika" }, //$NON-NLS-1$
        { "IDS_SYNTAX_DIAGRAM_DESC"	                         ,"Wprowadź poniżej szablon komend. Szablon ten służy do generowania komend projektowanego okna dialogowego. Określ wartości parametrów za pomocą odpowiednich identyfikatorów zawartych między symbolami '%s'.\n\nNa przykład: wiersz szablonu komend może zawierać ciąg:\n  /VARIABLES %svar_list%s\n" }, //$NON-NLS-1$
        { "IDS_SYNTAX_DIAGRAM_DESC2"	                         ,"Wskazówka: Możesz wybrać z listy dostępnych parametrów sterujących, ustawiając kursor w miejscu, w którym chcesz wstawić identyfikator parametru, a następnie naciskając jednocześnie klawisze <CTRL> i <SPACJA>. Lista zawiera identyfikatory sterujące z elementami składni komend dostępne w bieżącym kontekście." }, //$NON-NLS-1$
        
        { "IDS_FILTER_DLG_TITLE"                ,             "Filtr" }, //$NON-NLS-1$
        { "IDS_VAR_TYPE"                        ,             "Typ" }, //$NON-NLS-1$ 
        { "IDS_VAR_MEAS"                        ,             "Poziom pomiaru" }, //$NON-NLS-1$
        { "IDS_VAR_SPECIAL"                     ,             "Specjalne" }, //$NON-NLS-1$
        { "IDS_NUMERIC"                         ,             "Numeryczna (poza datą/czasem)" }, //$NON-NLS-1$
        { "IDK_NUMERIC_KEY"                      , 78 }, //$NON-NLS-1$
        { "IDS_DATETIME"                        ,             "Data i czas" }, //$NON-NLS-1$
        { "IDK_DATETIME_KEY"                     , 71 }, //$NON-NLS-1$
        { "IDS_STRING"                          ,             "Łańcuchowa" }, //$NON-NLS-1$
        { "IDK_STRING_KEY"                       , 72 }, //$NON-NLS-1$
        { "IDS_NOMINAL"                         ,             "Nominalna" }, //$NON-NLS-1$
        { "IDK_NOMINAL_KEY"                      , 78 }, //$NON-NLS-1$
        { "IDS_ORDINAL"                         ,             "Porządkowa" }, //$NON-NLS-1$
        { "IDK_ORDINAL_KEY"                      , 79 }, //$NON-NLS-1$
        { "IDS_SCALE"                           ,             "Ilościowa" }, //$NON-NLS-1$
        { "IDK_SCALE_KEY"                        , 76 }, //$NON-NLS-1$
        { "IDS_MRVARS"                          ,             "Zestawy wielokrotnych odpowiedzi" }, //$NON-NLS-1$
        { "IDK_MRVARS_KEY"                       , 69 }, //$NON-NLS-1$
        
        { "IDS_OPEN_DEPLOYED_DLG_TITLE"                ,             "Otwórz zainstalowane okno dialogowe" }, //$NON-NLS-1$
        { "IDS_REMOVE_DEPLOYED_DLG_TITLE"                ,             "Odinstaluj okno dialogowe" }, //$NON-NLS-1$
        { "IDS_DEPLOYED_DIALOGS"                ,             "Zainstalowane okna dialogowe:" }, //$NON-NLS-1$
        { "IDK_DEPLOYED_DIALOGS_KEY"                 , 73 }, //$NON-NLS-1$
        { "IDS_REMOVE_QUERY"                ,             "Czy na pewno chcesz odinstalować okno dialogowe %s?" }, //$NON-NLS-1$
                
    	{ "IDS_SAVE_AS_EXTERNAL"                ,             "Zapisz okno dialogowe w zewnętrznym pliku" }, //$NON-NLS-1$    	
    	{ "IDS_OPEN_IMAGE_TITLE"               ,              "Lokalizacja pliku obrazu" }, //$NON-NLS-1$  
        { "IDS_IMAGE_FILE_DESC"                 ,             "Pliki obrazów (*.png;*.gif)" }, //$NON-NLS-1$    	
    	
        { "IDS_FILE_FILTER_DLG_TITLE"	   ,         "Filtr pliku" }, //$NON-NLS-1$
        { "IDS_ALL_FILE_TYPES"	           ,         "Wszystkie typy plików (*.*)" }, //$NON-NLS-1$
        { "IDK_ALL_FILE_TYPES_KEY"	        ,        73 }, //$NON-NLS-1$
        { "IDS_DATA_FILE"	               ,         "Plik danych (*.sav;*.zsav)" }, //$NON-NLS-1$
        { "IDK_DATA_FILE_KEY"	            ,        71 }, //$NON-NLS-1$
        { "IDS_CS_PLAN"	               ,             "Plan prób złożonych (*.csplan;*.csaplan)" }, //$NON-NLS-1$
        { "IDK_CS_PLAN_KEY"	                ,        90 }, //$NON-NLS-1$        
        { "IDS_OTHER"	               ,             "Inne" }, //$NON-NLS-1$
        { "IDK_OTHER_KEY"	                ,        73 }, //$NON-NLS-1$
        { "IDS_SUFFIX"	               ,             "Symbol po" }, //$NON-NLS-1$
        
        { "IDS_BAD_FILTER_WARNING"	   ,             "Niepoprawny filtr pliku '%s'.\n\nPoprawne filtry plików muszą zaczynać się od \"*.\" i zawierać co najmniej jeden znak po kropce.\n\nMożna określić wiele filtrów plików, rozdzielając je średnikami." }, //$NON-NLS-1$
        
        { "IDS_ASTERISK_DESC"                       , "* Ta wersja okna dialogowego nie pojawi się w menu aplikacji ze względu na konflikt nazw." },
        
        { "IDS_BROWSE_BUTTON_TEXT"            ,             "Przeglądaj..." }, //$NON-NLS-1$
        { "IDK_BROWSE_BUTTON_TEXT_KEY"         , 80 }, //$NON-NLS-1$
        
        { "IDS_INSTALL_DIALOG"                ,             "Zainstaluj okno dialogowe" }, //$NON-NLS-1$
        
        { "IDS_ENHANCED_VERSION_ALERT_TITLE"            ,             "Edytor okien dialogowych dla rozszerzeń" }, //$NON-NLS-1$ 
        { "IDS_ENHANCED_VERSION_ALERT_MESG"			   ,              "Otwarto Edytor okien dialogowych dla rozszerzeń. Ta wersja tworzy okna dialogowe, które nie są zgodne z wersjami IBM SPSS Statistics wcześniejszymi niż 24.\n\nAby utworzyć okno dialogowe zgodne z wersjami wcześniejszymi niż 24, kliknij tryb zgodności. Tryb zgodności można także włączyć, wybierając kolejno opcje Rozszerzenia>Narzędzia>Edytor okien dialogowych (tryb zgodności).\n" }, //$NON-NLS-1$  
        { "IDS_DONOT_SHOW_ENHANCED"                              ,             "Nie pokazuj tego komunikatu w przyszłości" }, //$NON-NLS-1$ 
        { "IDK_DONOT_SHOW_KEY"                                     , 79 }, //$NON-NLS-1$      
        { "IDS_ENHANCED_BUTTON"                                 ,             "Dalej" }, //$NON-NLS-1$ 
        { "IDK_ENHANCED_BUTTON_KEY"                                 , 68 }, //$NON-NLS-1$ 
        { "IDS_COMPATIBLE_BUTTON"                                ,             "Tryb zgodności" }, //$NON-NLS-1$ 
        { "IDK_COMPATIBLE_BUTTON_KEY"                               , 76 }, //$NON-NLS-1$ 
        
        { "CDBNewMenuItem_IMAGE"        ,  "com/qualara/java_client/ui/dialogs/base/custom_gui/ui_builder/res/images/cdbNewMenuItem.png" }, //$NON-NLS-1$ //$NON-NLS-2$
    };    
    
    // Folder images are stored in.
    private final static String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/custom_gui/ui_builder/res/images/";  //$NON-NLS-1$
    
    
    /**
     * Hands back the static table itself rather than a copy, so every instance of this bundle
     * shares one array, and any write into it through this reference is seen by all of them.
     * ListResourceBundle calls this method on the first key lookup of an instance, builds its key
     * map from the rows in order, and keeps that map. Edits to the array after that first lookup
     * therefore do not change what the instance returns. A null key or value in any row makes that
     * map build fail with NullPointerException.
     */
    public Object[][] getContents()
    {
        // Because the rows become a map, getKeys on this bundle reports a repeated key such as
        // IDS_SELECT_TO_EDIT only once. For a key absent from every row, handleGetObject returns
        // null, which lets getObject fall back to a parent bundle before it throws
        // MissingResourceException.
        return sContents;
    }
    /**
     * Static, so it can be called before any bundle is loaded. It returns the dotted base name
     * with no locale suffix, which is the form ResourceBundle.getBundle expects. Passing it
     * together with a Polish locale, for example new Locale("pl"), makes getBundle resolve to this
     * class, because it appends "_pl" to this name. The string is written out in full rather than
     * derived from the class, so renaming the package or the class family means updating it by
     * hand.
     */
    public static String getDefaultResourceBundleName()
    {
        return "com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.res.BuilderResBundle";
    }
    /**
     * Returns a path that uses forward slashes, has no leading slash and ends in one, which is the
     * shape ClassLoader.getResource takes; callers append a bare file name. For example,
     * getImageFolder() + "cdbNewMenuItem.png" yields exactly the CDBNewMenuItem_IMAGE value in the
     * table. That row spells its prefix out separately, so moving the folder means changing both
     * IMAGES_DIR and that row.
     */
    public static String getImageFolder()
    {
    	return IMAGES_DIR;
    }	
}
