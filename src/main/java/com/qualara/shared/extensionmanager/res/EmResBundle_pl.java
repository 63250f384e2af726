/*
 * Supplies the Polish user-interface text for the extension manager as a standard Java resource
 * bundle. The static two-column table pairs each String key with a value, and getContents hands
 * that table to ListResourceBundle, which builds its own key lookup from it on first access. Keys
 * beginning IDS_ hold display strings, some of them MessageFormat patterns with {0}, {1} slots.
 * Most IDK_ keys hold KeyEvent virtual-key codes used as mnemonics, though the IDK_LAN_ rows hold
 * strings. Static helpers also give the base bundle name, the classpath folder for images, and a
 * check for whether the JVM reports macOS.
 */
package com.qualara.shared.extensionmanager.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Found by ResourceBundle.getBundle through the _pl suffix when a Polish locale is requested; keys
 * missing here fall back to the parent bundle of the same base name, if one is present on the
 * classpath.
 */
public class EmResBundle_pl extends ListResourceBundle {
	/**
	 * Classpath resource prefix, not a filesystem path: it uses forward slashes and has no leading
	 * slash. The trailing slash lets callers append an image file name directly, e.g. IMAGES_DIR +
	 * "x.png" gives "com/qualara/shared/extensionmanager/res/images/x.png".
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";
	private static final String TOOLBARS_DIR = "toolbars/";
	/**
	 * Each row is {String key, Object value}. ListResourceBundle requires every key to be a String
	 * and every value to be non-null, or loading the bundle fails. IDK_ entries such as
	 * KeyEvent.VK_J are int constants autoboxed to Integer, so callers must read them with
	 * getObject and cast; getString on them throws ClassCastException. The IDK_LAN_ rows are
	 * Strings, so they work with getString but not with an Integer cast. Placeholder values such
	 * as "{0} z {1} grup licencji" are meant for MessageFormat.format: arguments 2 and 5 give "2 z
	 * 5 grup licencji". A literal apostrophe in a pattern would need doubling there. Values may
	 * contain \n to break dialog text across lines.
	 */
	static Object sContents[][] = {
		{"IDS_EXTENSION_MENU", "Pakiety rozszerzeń"}, 
		{"IDK_EXTENSION_MENU_KEY", KeyEvent.VK_J}, 
		{"IDS_MANAGE_MENU", "Zarządzaj rozszerzeniami..."}, 
		{"IDK_MANAGE_MENU_KEY", KeyEvent.VK_L}, 
		{"IDS_INSTALL_MENU", "Zainstaluj pakiet rozszerzeń..."}, 
		{"IDK_INSTALL_MENU_KEY", KeyEvent.VK_L}, 
		{"IDS_CREATE_MENU", "Utwórz pakiet rozszerzeń..."}, 
		{"IDK_CREATE_MENU_KEY", KeyEvent.VK_G}, 
		{"IDS_EDIT_MENU", "Edytuj pakiety rozszerzeń..."}, 
		{"IDK_EDIT_MENU_KEY", KeyEvent.VK_P}, 
		{"IDS_BTN_CANCEL", "Anuluj"}, 
		{"IDS_BTN_OK", "OK"},
		{"IDS_PROGRESS_CONTENT", "Łączenie ze zbiorem IBM SPSS Predictive Analytics w serwisie GitHub."},
		{"IDS_MANAGE_EXTENSION", "Centrum rozszerzeń"}, //Manage Extension Bundle page - Dialog Title
		{"IDS_NO_INTERNET", "Nie wykryto połączenia z Internetem. Wyświetlane będą tylko funkcje, które nie\nwymagają połączenia z Internetem."},
		{"IDS_EXPLORE", "Eksploracja"},
		{"IDS_INSTALLED", "Zainstalowane"},
		{"IDS_SETTINGS", "Ustawienia"},
		{"IDS_SORT_BY", "Sortuj według:"},
		{"IDK_SORT_BY_KEY", KeyEvent.VK_O},
		{"IDS_NAME", "Nazwa"},
		{"IDS_MOST_RECENT", "Najnowsze"},
		{"IDS_SELECT_ALL", "Wybierz wszystkie"},
		{"IDK_SELECT_ALL_KEY", KeyEvent.VK_Y},
		{"IDS_REFINE_BY", "Doprecyzuj wg"},
		{"IDS_SEARCH", "Wyszukiwania i zamiany:"},
		{"IDK_SEARCH_KEY", KeyEvent.VK_F},
		{"IDS_CATEGORY", "Kategoria"},
		{"IDS_ANALYSIS", "Analiza"},
		{"IDS_DATA_MANIPULATION", "Manipulowanie danymi"},
		{"IDS_GEOSPATIAL", "Geoprzestrzenne"},
		{"IDS_PRESENTATION", "Prezentacja"},
		{"IDS_UTILITY", "Narzędziowe"},
		{"IDS_VISUALIZATION", "Wizualizacja"},
		{"IDS_WATSON", "Watson"},
		{"IDS_LANGUAGE", "Język"},
		{"IDS_LAN_NATIVE", "Produkt rodzimy"},
		{"IDS_STATS_SYNTAX", "Komendy programu SPSS Statistics"},
		{"IDK_LAN_JAVA", "Java"},
		{"IDK_LAN_PY2", "Python 2"},
		{"IDK_LAN_PY3", "Python 3"},	
		{"IDK_LAN_R", "R"},		
		{"IDS_PROVIDER", "Opracował:"},
		{"IDS_BUSINESS_PARTNER", "Partner handlowy"},
		{"IDS_COMMUNITY", "Społeczność"},
		{"IDS_IBM", "IBM"},
		{"IDS_STATE", "Status"},
		{"IDS_NOT_INSTALLED", "Niezainstalowane"},		
		{"IDS_UPDATE_AVAILABLE", "Dostępna jest aktualizacja"},
		{"IDS_APPLY", "Zastosuj"},
		{"IDS_LATEST_VERSION", "Najnowsza wersja:"},
		{"IDS_DATE", "Data:"},
		{"IDS_INSTALLED_VERSION", "Zainstalowana wersja:"},
		{"IDS_PREREQUISITES", "Wymagania wstępne:"},
		{"IDS_MORE_INFO", "Więcej informacji..."},
		{"IDS_GET", "Pobierz rozszerzenie"},
		{"IDS_GET_UPDATE", "Pobierz aktualizację"},
		{"IDS_EXTENSIONS_TO_GET", "Rozszerzenia do pobrania:"},
		{"IDS_UPDATES_TO_GET", "Aktualizacje do pobrania:"},
		{"IDS_EXTENSIONS_TO_REMOVE", "Rozszerzenia do zdeinstalowania:"},
		{"IDS_SELECT_ALL_UPDATES", "Wybierz wszystkie aktualizacje"},
		{"IDS_SELECT", "Wybierz"},
		{"IDS_REMOVE", "Deinstaluj rozszerzenie"},
		{"IDS_SETTING_DOWNLOADS", "Ustawienia pobierania"},
		{"IDS_DOWNLOAD_INSTALL", "Pobierz i zainstaluj wybrane rozszerzenia i aktualizacje"},
		{"IDS_DOWNLOAD_NOT_INSTALL", "Pobierz wybrane rozszerzenia i aktualizacje, ale ich nie instaluj"},
		{"IDS_TARGET_FOLDER", "Folder docelowy:"},
		{"IDS_BROWSE", "Przeglądaj"},
		{"IDS_PRIVATE_EXTENSION", "Rozszerzenie prywatne"},
		{"IDS_PRIVATE_ALERT", "Wybrano do usunięcia co najmniej jedno rozszerzenie prywatne. Rozszerzeń prywatnych nie można odtworzyć z serwisu WWW SPSS Predictive Analytics Community.\n\nCzy chcesz kontynuować?"},
		{"IDS_NOT_SHOW", "Nie pokazuj tego komunikatu w przyszłości"},
		{"IDK_NOT_SHOW_KEY", KeyEvent.VK_Y},	
		{"IDS_YES", "Tak"},
		{"IDK_YES_KEY", KeyEvent.VK_T},
		{"IDS_NO", "Nie"},
		{"IDK_NO_KEY", KeyEvent.VK_N},
		{"IDS_REQUIRED", "Wymagane"},
		{"IDS_GET_R", "Aby pobrać wtyczkę integracyjną z językiem R:"},
		{"IDS_GET_PYTHON", "Aby pobrać wtyczkę integracyjną z językiem Python:"},	
		{"IDS_CLOSE", "Zamknij"},
		{"IDS_HELP", "Pomoc"},
		{"IDS_GET_R_DETAIL1", "Zainstaluj Essentials for R. Użytkownicy systemu Linux powinni przeczytać"},
		{"IDS_GET_R_DETAIL2", "instrukcję instalacji pakietu Essentials for R, która zawiera ważne informacje na temat instalacji środowiska R."},
		{"IDS_R_INSTALL", "Instrukcja instalacji pakietu Essentials for R"},		
		{"IDS_R_DOWNLOAD", "Zainstaluj wtyczkę dla języka R"},	
		{"IDS_GET_PYTHON_DETAIL", "Ponownie uruchom instalator programu IBM SPSS Statistics i wybierz opcję instalacji programu Essentials for Python."},	
		{"IDS_MODELER_R_INSTRUCTION", "* Aby włączyć to rozszerzenie, należy nawiązać połączenie z serwerem, na którym jest zainstalowana wtyczka R lub zainstalować wtyczkę R na komputerze lokalnym."},	
		
		// Create Extension Bundle dialog
		{"IDS_CREATE_EXTENSION", "Utwórz pakiet rozszerzeń"},
		{"IDS_OPTIONAL", "Opcjonalne"},
		{"IDS_CREATE_MESSAGE", "Pakiety rozszerzeń ułatwiają dystrybucję komponentów stworzonych przez użytkownika do innych użytkowników. To okno dialogowe pozwala określić nazwę i zawartość pakietu. \n Wypełnienie wartościami pól na tej karcie jest wymagane."},
		{"IDS_NAME_LABEL", "Nazwa:"},
		{"IDK_NAME_LABEL_KEY", KeyEvent.VK_N},	
		{"IDS_FILES", "Pliki:"},
		{"IDK_FILES_KEY", KeyEvent.VK_B},		
		{"IDS_SUMMARY", "Podsumowanie:"},
		{"IDK_SUMMARY_KEY", KeyEvent.VK_F},		
		{"IDS_DESCRIPTION", "Opis:"},
		{"IDK_DESCRITPION_KEY", KeyEvent.VK_Y},
		{"IDS_AUTHOR", "Autor:"},
		{"IDK_AUTHOR_KEY", KeyEvent.VK_F},
		{"IDS_VERSION", "Wersja:"},
		{"IDK_VERSION_KEY", KeyEvent.VK_L},		
		{"IDS_MINI_VERSION", "Minimalna wersja SPSS Statistics:"},
		{"IDK_MINI_VERSION_KEY", KeyEvent.VK_I},			
		{"IDS_TARGET_FILE", "Plik docelowy dla pakietu rozszerzeń"},
		{"IDK_TARGET_FILE_KEY", KeyEvent.VK_R},		
		{"IDK_APPLY_KEY", KeyEvent.VK_A},
		{"IDS_RESET", "Resetuj"},	
		{"IDK_RESET_KEY", KeyEvent.VK_R},	
		{"IDS_MAX_VERSION", "Maksymalna wersja SPSS Statistics:"},	
		{"IDS_INFO_FIELDS", "Pola informacyjne"},
		{"IDS_DATE_LB", "Data:"},
		{"IDK_DATE_LB_KEY", KeyEvent.VK_T},
		{"IDS_LINKS_LB", "Odsyłacze:"},
		{"IDK_LINKS_LB_KEY", KeyEvent.VK_S},		
		{"IDS_KEYWORDS_LB", "Słowa kluczowe:"},
		{"IDK_KEYWORDS_LB_KEY", KeyEvent.VK_K},		
		{"IDS_PLATFORMS_LB", "Platformy:"},
		{"IDS_DEPENDENCIES", "Zależności"},
		{"IDS_PLUG_IN_PYTHON", "Wymagana wtyczka integracyjna z językiem Python"},
		{"IDK_PLUG_IN_PYTHON_KEY", KeyEvent.VK_I},
		{"IDS_PLUG_IN_R", "Wymagana wtyczka integracyjna z językiem R"},
		{"IDK_PLUG_IN_R_KEY", KeyEvent.VK_F},
		{"IDS_R_PACKAGES", "Wymagane pakiety języka R:"},
		{"IDK_R_PACKAGES_KEY", KeyEvent.VK_C},
		{"IDS_PYTHON_MODULES", "Wymagane moduły języka Python:"},
		{"IDK_PYTHON_MODULES_KEY", KeyEvent.VK_L},
		{"IDS_REQUIRED_BUNDLES", "Wymagane pakiety rozszerzeń:"},
		{"IDS_CATALOG_FOLDER", "Folder z katalogami tłumaczeń:"},
		
		// Extension Bundle Installed Details dialog
		{"IDS_EXTENSION_DETAILS", "Informacje o rozszerzeniu"},
		{"IDS_DETAILS", "Szczegóły"},
		{"IDS_RELEASE_DATE", "Data wydania:"},
		{"IDS_COMPONENTS", "Elementy"},
		{"IDS_CUSTOM_DIALOG", "Okna dialogowe użytkownika:"},
		{"IDS_MENU_LOCATION", "Lokalizacja w menu"},
		{"IDS_EXTENSION_COMMANDS", "Komendy rozszerzeń:"},
		{"IDS_PYTHON_REQUIRED", "Wymagana wtyczka Python:"},
		{"IDS_PYTHON_VERSION", "Python wersja:"},
		{"IDS_R_REQUIRED", "Wymagana wtyczka R:"},
		{"IDS_R_PACKAGE_LB", "Pakiety R:"},
		{"IDS_PYTHON_MODULES_LB", "Moduły Python:"},
		{"IDS_EXTENSION_BUNDLES_LB", "Pakiety rozszerzeń:"},

		// Errors
		{"IDS_ERR_1", "Co najmniej jedno rozszerzenie wybrano zarówno do aktualizacji, jak i do usunięcia."},
		{"IDS_ERR_2", "Maksymalna wersja SPSS Statistics nie może być niższa od Minimalnej wersji SPSS Statistics."},
		{"IDS_FILE_EXIST_WARNING_MESSAGE", "Co najmniej jeden plik już istnieje. Czy chcesz zastąpić plik(i)?"},
		
		// License dialog UI keys	
		{"IDS_VIEW_README", "Pokaż plik Readme..."},
		{"IDS_TERM_USE_TITLE", "Warunki używania developerWorks"},
		{"IDS_LICENSE_TITLE", "Licencja"},
		{"IDS_TERM_USE_INTRODUCTION", "Dla tego pakietu rozszerzeń obowiązują następujące warunki używania:"},
		{"IDS_LICENSE_INTRODUCTION", "Licencja na ten pakiet rozszerzeń:"},
		{" IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "Powyższe warunki używania dotyczą wyłącznie korzystania z pakietów rozszerzeń pobranych ze strony społeczności SPSS Community w serwisie IBM developerWorks."},
		{"IDS_README_TITLE", "Szczegóły pakietu rozszerzeń: ReadMe"},
		{"IDS_EXTENSION_README", "Informacje pliku ReadMe"},
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Szczegóły"},
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "Podsumowanie:"},
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "Opis:"},
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "Autor:"},
		{"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "Data wydania:"},
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "Wersja:"},
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "Minimalna wersja SPSS Statistics:"},
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "Minimalna wersja SPSS Modeler:"},
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "Maksymalna wersja SPSS Modeler:"},
		{"IDS_EXTENSION_CUSTOM_NODES", "Węzły użytkownika:"},
		{"IDS_EXTENSION_MODELER_PALETTE", "Paleta"},
		{"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "Odsyłacze:"},
		
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Pokaż plik Readme..."},
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "Wyświetl warunki używania..."},

		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "Elementy"},
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "Nazwa"},
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "Lokalizacja w menu"},
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "Niestandardowe okno dialogowe:"},
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "Komendy rozszerzeń:"},
		{"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", "Zależności"},
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "Wymagana wtyczka Python:"},
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "Wymagana wtyczka R:"},		
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "Pakiety R:"},
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Moduły Python:"},
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "Tak"},
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "Nie"},		
		{"IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "Wymagania rozszerzenia"},
		{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO", "Używany system nie spełnia wymagań do uruchomienia rozszerzenia {0}."}, 	
		{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT", "Możliwe, że system nie spełnia wymagań do uruchomienia rozszerzenia {0}."}, 					
		{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "Używany system spełnia wymagania do uruchomienia rozszerzenia {0}."}, 	
		
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "Wymagane"}, 
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "Zainstalowane"},
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "Wersja SPSS Statistics"},
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION", "Wersja SPSS Modeler"},
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED", "Wtyczka integracyjna z językiem Python"},
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Wtyczka integracyjna z językiem R"},
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Wtyczka integracyjna z językiem Java"}, 
		
		{"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "Tak"}, 
		{"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "Nie"},
		
		{"IDS_EXTENSION_BUNDLES_DOWNLOADING", "Pobieranie rozszerzenia {0}..."},
		{"IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "Pobieranie i instalowanie rozszerzenia {0}..."},
		{"IDS_EXTENSION_BUNDLES_REMOVING", "Deinstalowanie rozszerzenia {0}..."},
		
		{"IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "Zainstalowano rozszerzeń: {0}, zaktualizowano rozszerzeń: {1}, usunięto rozszerzeń: {2}, liczba niepowodzeń: {3}."},
		{"IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "Pobrano rozszerzeń: {0}, usunięto rozszerzeń: {1}, liczba niepowodzeń: {2}."},
		{"IDS_EXTENSION_BUNDLE_REMOVE", "Usunięto rozszerzeń: {0}, liczba niepowodzeń: {1}."},
		{"IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "Postęp"},

		{"IDS_NO_EXTENSION_MATCH", "Żadne rozszerzenia nie spełniają podanych kryteriów."},
		{"IDS_LICENSE_AGREEMENT_TITLE", "Umowa licencyjna"},
		{"IDS_LICENSE_AGREEMENT_TOP_NOTE", "Przed pobraniem rozszerzeń wymienionych poniżej należy zapoznać się z treścią poniższej umowy licencyjnej i ją zaakceptować:"},
		
		{"IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "Rozszerzenia:"},
		{"IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "Umowa licencyjna:"},
		{"IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "Powyższa licencja ma zastosowanie wyłącznie do korzystania z wymienionych powyżej rozszerzeń, które zostały pobrane z kolekcji IBM SPSS Predictive Analytics w serwisie GitHub."},		
		{"IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "Akceptuję warunki umowy licencyjnej."},
		{"IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "Nie akceptuję warunków umowy licencyjnej. Powyższe rozszerzenia nie zostaną pobrane."},
		
		{"IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0} z {1} grup licencji"},
		{"IDS_LICENSE_AGREEMENT_BACK_BUTTON", "<  Wstecz"},
		{"IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "Dalej  >"},
		{"IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "Zakończ"},
		{"IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "Anuluj"},
		{"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", ""},
		{"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "Czy na pewno chcesz anulować pobieranie wszystkich wybranych rozszerzeń?"},
		{"IDS_VIEW_LICENSE", "Wyświetl licencję ..."},
		{"IDS_NO_EXTENSION_INSTALLED", "Brak zainstalowanych rozszerzeń."},
		{"IDS_SHOW_PRIVATE_EXTENSIONS", "Pokaż rozszerzenia prywatne"},
		{"IDK_PRIVATE_EXTENSION_KEY", KeyEvent.VK_I},
		{"IDS_PRIVATE_NOTICE1", "Wyszukiwania i filtry nie mają"},
		{"IDS_PRIVATE_NOTICE2", "zastosowania do rozszerzeń prywatnych"},
		{"IDS_R_PACKAGE_NOTICE", "Uwaga: Jeśli będzie to możliwe, pakiety R wymagane przez wybrane rozszerzenia zostaną pobrane z Internetu."},	
				
		{"IDS_MEET_TOOLTIP",		 "Używany system spełnia wymagania do uruchomienia rozszerzenia" },
        {"IDS_NOT_MEET_TOOLTIP",	 "Używany system nie spełnia wymagań do uruchomienia rozszerzenia" },		
        {"IDS_MAYNOT_MEET_TOOLTIP", "Możliwe, że używany system nie spełnia wymagań do uruchomienia rozszerzenia" },
		{"IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "Nie można pobrać pakietu rozszerzeń {0} z witryny SPSS Community. Spróbuj ponownie później."},
		{"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO"   , "Pakiet {0} został pomyślnie pobrany do:"},
		{"IDS_EXTENSION_DOWNLOADED_TO", "Pliki rozszerzeń pobrano do:\n"},
		{"IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Nie udało się zainstalować pakietu {0}. Nie można zainstalować w określonych lokalizacjach."},
	    {"IDS_EXTENSION_INSTALLED_TO"   , "Pliki rozszerzeń zainstalowano w:\n"},
	};

	/**
	 * ListResourceBundle calls this lazily, on the first key lookup rather than at construction,
	 * and copies the rows into its internal map. That means later edits to sContents are not seen
	 * by a bundle instance that has already loaded.
	 */
	@Override
	public Object[][] getContents() {
		// The shared static array itself is returned, not a copy. Every instance of this class,
		// and any code that reads the result, sees the same rows.
		return sContents;
	}
	
	
	/**
	 * Default name of the resource bundle 
	 * @return the default resource bundle name
	**/
	public static String getDefaultResourceBundleName(){
	   // Returns the base name with no locale suffix, in dotted binary-class form rather than a
	   // resource path. Passing it with a Locale to ResourceBundle.getBundle lets the standard
	   // suffix search pick the matching localized class. For a Polish locale that search reaches
	   // this class via the _pl suffix.
	   return "com.qualara.shared.extensionmanager.res.EmResBundle";
	}	
	
	/**
	 * Gives callers the image prefix without exposing the private constant. The value is the same
	 * for every locale, so it is defined in the bundle class rather than as a table entry.
	 */
	public static String getImageFolder()
	{		
		// Because the prefix has no leading slash, it resolves as-is with ClassLoader.getResource.
		// Class.getResource treats a name without a leading slash as relative to that class's
		// package, so using it there needs a "/" prepended.
		return IMAGES_DIR;
	} 

	/**
	 * Package-private and static, so it needs no bundle instance. It depends only on the JVM's
	 * os.name system property, not on the locale this bundle serves.
	 */
	static boolean isMacOS() {
		// The "Windows" default keeps os non-null when the property is absent. It also makes the
		// method return false in that case, since "windows" does not start with "mac os x".
		String os = System.getProperty("os.name", "Windows"); //$NON-NLS-1$ $NON-NLS-2$
		// Lowercasing makes the test ignore case. For example, "Mac OS X" becomes "mac os x" and
		// matches, while "Linux" becomes "linux" and does not. The default-locale casing rules
		// cannot change this comparison, because the target text has no letters that some locales
		// case differently, such as I.
		os = os.toLowerCase();
		// A prefix test rather than equals, so any os.name that begins with "Mac OS X" in any
		// letter case counts as macOS. A name that merely contains the phrase further along is
		// rejected.
		return os.startsWith("mac os x"); //$NON-NLS-1$
	}

}
