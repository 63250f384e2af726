/*
 * Supplies the Polish text, sizes, mnemonic key codes and file-filter data that the client's user
 * interface looks up by key. The JDK's ResourceBundle machinery gets the single static table
 * through getContents and builds its key map from it. Any key this table lacks falls back to the
 * base bundle whose name getDefaultResourceBundleName returns. The two static helpers need no
 * bundle instance, so callers can find the image folder or the base bundle name before any lookup
 * happens. No object state exists beyond that one shared table, and callers need no set order of
 * calls.
 */
package com.qualara.java_client.core.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Polish translation of the component resource bundle, looked up by key through the standard
 * ResourceBundle locale fallback. Values are not all strings: most are String, some are boxed
 * Integer (font sizes, counts, KeyEvent mnemonic codes) and some are String[] (table looks, color
 * names, server status lines). Callers must use getObject or getStringArray for those, because
 * getString on an Integer or array entry throws ClassCastException.
 */
public class ComponentResBundle_pl extends ListResourceBundle {
    /**
     * Gives the image resource folder for this locale. The path is classpath-relative with no
     * leading slash and ends in a slash, so callers append a bare file name, for example "images/"
     * + "x.png". IMAGES_DIR is a compile-time constant, so reading it here before its declaration
     * in the source is fine.
     */
    public static String getImageFolder() {
        // IMAGES_DIR is private, so this getter is the only way code outside the class reaches the
        // folder. The path has no locale part, so it points at the same folder as the value the
        // base bundle would give.
        return IMAGES_DIR;
    }

    /**
     * Fully qualified name of the base bundle this locale file extends. It is a string literal, so
     * a package or class rename will not update it and lookups through it would then fail with
     * MissingResourceException.
     */
    public static String getDefaultResourceBundleName () {
        // The name has no "_pl" suffix. Passing it to ResourceBundle.getBundle with a Polish
        // locale resolves to this class again, while other locales resolve to their own variant or
        // to the base class itself.
        return "com.qualara.java_client.core.resources.ComponentResBundle";
    }

    /**
     * Each row is a {key, value} pair, and ListResourceBundle reads column 0 as the String key and
     * column 1 as the value. A null key or value makes the bundle's first lookup throw
     * NullPointerException rather than skip the row. If a key appears twice, the later row
     * overwrites the earlier one in the lookup map. Bare int literals and KeyEvent.VK_* constants
     * are autoboxed to Integer, so callers read them with getObject and cast. Message patterns use
     * two placeholder styles: "%s"/"%d" entries need String.format, so "VAR%05d" with 7 gives
     * "VAR00007", while "{0}" entries need MessageFormat.format.
     */
    static Object[][] contents = {

            {"IDS_APP_TITLE",        //$NON-NLS-1$
                    "aplikacja SPSS Statistics %1$s"},
            {"IDS_ROOT", "Statistics"}, //$NON-NLS-1$ //$NON-NLS-2$


            // os types

            {"IDS_WINDOWS", "Windows"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_MACINTOSH", "Mac"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_LINUX", "Linux"}, //$NON-NLS-1$ //$NON-NLS-2$

            // default output language

            {"IDS_DEFAULT_OLANG", "Polish"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"IDS_DEFAULT_CHART_ASPECT_RATIO", "1.7"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_DEFAULT_CHART_FONT", "SansSerif"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_DEF_DE_FONT_FACE", "SansSerif"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_DEF_DE_FONT_SIZE", 10}, //$NON-NLS-1$ //int


            {"IDS_DEF_SYNTAX_FONT_FACE", "SansSerif"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_DEF_SYNTAX_FONT_SIZE", 10}, //$NON-NLS-1$ //int


            {"IDS_DEF_VIEWER_FONT_FACE", "SansSerif"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_DEF_VIEWER_FONT_SIZE", 10}, //$NON-NLS-1$ //int


            {"IDS_DEF_VIEWER_TITLE_FONT_FACE", "SansSerif"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_DEF_VIEWER_TITLE_FONT_SIZE", 18}, //$NON-NLS-1$ //int

            {"IDS_DEF_VIEWER_PAGE_TITLE_FONT_FACE", "SansSerif"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_DEF_VIEWER_PAGE_TITLE_FONT_SIZE", 14}, //$NON-NLS-1$ //int

            {"IDS_DEF_VIEWER_TEXT_OUTPUT_FONT_FACE", "Monospaced"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_DEF_VIEWER_TEXT_OUTPUT_FONT_SIZE", 14}, //$NON-NLS-1$ //int

            {"IDS_DEF_SCALE_MEASUREMENT_LEVEL", 24}, //$NON-NLS-1$ //int

            {
                    "IDS_DEF_TYPELESS_MEASUREMENT_LEVEL", 1}, //$NON-NLS-1$ //int

            {"IDS_DEF_RECENTLY_USED_FILE_LIST", 10}, //$NON-NLS-1$ //int

            {"IDS_DEF_MI_FONT_FACE", "SansSerif"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_MISSING_OBS", "."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_INDETERMINATE_OBS", "?"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_DATA_FREE_CLIENT_MSG",
                    "<html><center>Dane zosta\u0142y pomy\u015blnie przes\u0142ane do serwera SPSS Statistics." + //$NON-NLS-1$
                            "<br><br>Mo\u017cna dokona\u0107 analizy na zbiorze danych, ale podgl\u0105d danych zosta\u0142" + //$NON-NLS-1$
                            " ograniczony przez administratora wy\u0142\u0105cznie do podsumowania (Widok zmiennych)." + //$NON-NLS-1$
                            "</center></html>"}, //$NON-NLS-1$

            {"IDS_VARNAME_FORMAT_STR",
                    "VAR%05d"}, //$NON-NLS-1$

            {"IDS_SYNTAX", "Komendy"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_OUTPUT", "Wynik"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_DOCUMENT", "Dokument"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_UNTITLED", "BezNazwy"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_DATASET", "Zbi\u00f3rDanych"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_VSETS_ALLVARIABLES", "WSZYSTKIE"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_VSETS_NEWVARIABLES", "NOWEZMIENNE"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_MISSING_VALUE", "Brakuj\u0105ca warto\u015b\u0107"},

            {"IDS_SAV_FILE_FILTER", "SPSS Statistics (*.sav, *.zsav)"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_ZSAV_FILE_FILTER", "Skompresowany plik SPSS Statistics (*.zsav)"}, //$NON-NLS-1$ //$NON-NLS-2$

            {
                    "IDS_SPSS_PC_FILE_FILTER", "SPSS/PC+ (*.sys)"}, //$NON-NLS-1$ //$NON-NLS-2$

            {
                    "IDS_SPSS_PORT_FILE_FILTER", "Portable (*.por)"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_XLS_FILE_FILTER",
                    "Excel (*.xls, *.xlsx, *.xlsm)"}, //$NON-NLS-1$
            {"IDS_EXCEL2007_FILE_FILTER",
                    "Excel 2007 (*.xlsx, *.xlsm)"}, //$NON-NLS-1$

            {
                    "IDS_LOTUS_FILE_FILTER", "Lotus (*.w*)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {
                    "IDS_SYLK_FILE_FILTER", "Sylk (*.slk)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {
                    "IDS_DBASE_FILE_FILTER", "dBase (*.dbf)"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_SAS_LONG_FILE_FILTER",
                    "SAS d\u0142uga nazwa pliku (*.sas7bdat)"}, //$NON-NLS-1$

            {"IDS_SAS_SHORT_FILE_FILTER",
                    "SAS kr\u00f3tka nazwa pliku (*.sd7)"}, //$NON-NLS-1$

            {"IDS_SAS_V6_WIN_FILE_FILTER",
                    "SAS v6 dla Windows (*.sd2)"}, //$NON-NLS-1$

            {"IDS_SAS_V6_UNIX_FILE_FILTER",
                    "SAS v6 dla systemu Unix (*.ssd01)"}, //$NON-NLS-1$

            {"IDS_SAS_TRANSPORT_FILE_FILTER",
                    "SAS Transport (*.xpt)"}, //$NON-NLS-1$
            {"IDS_SAS_FILES_FILTER",
                    "SAS (*.sas7bdat, *.sd7, *.sd2, *.ssd01, *.ssd04, *.xpt)"}, //$NON-NLS-1$

            {
                    "IDS_STATA_FILE_FILTER", "Stata (*.dta)"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_CSV_TEXT_FILES_FILTER", //$NON-NLS-1$
                    "CSV (*.csv)"},

            {"IDS_TEXT_FILES_FILTER", //$NON-NLS-1$
                    "Tekst (*.txt, *.dat, *.csv, *.tab)"},

            {"IDS_ODF_CALC_FILE_FILTER", //$NON-NLS-1$
                    "Arkusz kalkulacyjny ODF lub OpenDocument (*.ods)"},

            {"IDS_ALL_SUPPORTED_DATA_FILTER", //$NON-NLS-1$
                    "Wszystkie obs\u0142ugiwane typy danych"},

            {"IDS_FILE_EXTENSION_SYSTAT", //$NON-NLS-1$
                    "syd;sys"},

            {"IDS_FILE_EXTENSION_LOTUS", //$NON-NLS-1$
                    "wk3;wk1;wks"},

            {"IDS_FILE_EXTENSION_SAS", //$NON-NLS-1$
                    "sas7bdat;sd7;sd2;ssd01;ssd04;xpt"},

            {"IDS_CSV_FILE_EXTENSION_TEXT", "csv"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_FILE_EXTENSION_TEXT", "txt;dat;csv;tab"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_FILE_EXTENSION_XLSM", ".xlsm"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_EXTENSION_ODS", ".ods"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_ALL_SUPPORTED_DATA_EXTENSION", //$NON-NLS-1$
                    "sav;zsav;sys;por;xls;xlsx;xlsm;csv;txt;dat;tab;" + //$NON-NLS-1$
                            "sas7bdat;sd7;sd2;ssd01;xpt;dta;dbf;w*;slk"}, //$NON-NLS-1$

            {"IDS_FILE_EXTENSION_TXT", ".txt"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_EXTENSION_DAT", ".dat"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_EXTENSION_CSV", ".csv"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_EXTENSION_TAB", ".tab"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_EXTENSION_LOG", ".log"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_EXTENSION_RTF", ".rtf"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_ERR_OUT_OF_MEMORY", //$NON-NLS-1$
                    "W aplikacji SPSS Statistics wyst\u0105pi\u0142 problem z pami\u0119ci\u0105. Spr\u00f3buj zapisa\u0107 swoj\u0105 prac\u0119, a nast\u0119pnie zamkn\u0105\u0107 aplikacj\u0119."},

            /*
             * ERROR RESOURCES
             */

            {"ERR_notHandled", "Komunikat nie zosta\u0142 przetworzony"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_noError", "Bez b\u0142\u0119du"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_genericError", "B\u0142\u0105d systemu operacyjnego"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_classError", "Nie mo\u017cna zrealizowa\u0107 obiektu klasy"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_notConnected", "Brak po\u0142\u0105czenia z serwerem"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_notImplemented", "\u017b\u0105dana funkcja nie zosta\u0142a zrealizowana"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_serializationError", "B\u0142\u0105d serializacji sieci"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_networkError", "Og\u00f3lny b\u0142\u0105d sieci"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_illegalHeader", "Nieprawid\u0142owy nag\u0142\u00f3wek wiadomo\u015bci"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_intProtocol", "Wewn\u0119trzny b\u0142\u0105d protoko\u0142u"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_invalidUser", "B\u0142\u0105d nieprawid\u0142owego u\u017cytkownika"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_emptyPacket", "Pusty pakiet sieciowy"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_internalError", "Wyst\u0105pi\u0142 b\u0142\u0105d wewn\u0119trzny serwera"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_cantInstantiate", "Nie mo\u017cna zrealizowa\u0107 wymaganego obiektu serwera"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_isDeleting", "Spr\u00f3buj odebra\u0107 wezwanie podczas procesu usuwania"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_unknownSerialization", "Nie rozpoznano schematu serializacji"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_proxyDeleted", "Usuni\u0119to serwer proxy"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_applicationError", "B\u0142\u0105d na poziomie aplikacji"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_invalidArgument", "Nieprawid\u0142owy argument funkcji serwera"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_unknownFailure", "Wyst\u0105pi\u0142 nieznany problem wewn\u0119trzny serwera"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_spawnFailed", "Pr\u00f3ba uruchomienia serwera podrz\u0119dnego nie powiod\u0142a si\u0119"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_illegalPkgContext", "Pr\u00f3ba zrealizowania pakietu w nieprawid\u0142owym kontek\u015bcie pakietu"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_failedConnect", "Pr\u00f3ba po\u0142\u0105czenia z serwerem zdalnym nie powiod\u0142a si\u0119"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_socketError", "Og\u00f3lny b\u0142\u0105d \u0142\u0105cza"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_logonError", "Nieprawid\u0142owa domena/ID u\u017cytkownika/has\u0142o na serwerze zdalnym"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_fullUsers", "Logowanie nie powiod\u0142o si\u0119. Zbyt wielu u\u017cytkownik\u00f3w jest zalogowanych"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_obsoleteFunction", "Pr\u00f3ba u\u017cycia w cz\u0119\u015bci aplikacji przestarza\u0142ej funkcji, kt\u00f3ra zosta\u0142a zdezaktywowana"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_failedConnectActively", "Serwer zdalny odrzuci\u0142 po\u0142\u0105czenie"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_failedConnectNetUnreach", "Po\u0142\u0105czenie nie powiod\u0142o si\u0119. Sie\u0107 jest niedost\u0119pna"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_failedConnectTimeout", "Przekroczono limit czasu oczekiwania na odpowied\u017a serwera"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_failedCreateEnvBlock", "B\u0142\u0105d wewn\u0119trzny tworzenia bloku \u015brodowiska"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_logonErrorSrvPaused", "Logowanie nie powiod\u0142o si\u0119. Serwer jest aktualnie wstrzymany"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_incompatibleClientServer", "Logowanie nie powiod\u0142o si\u0119. Wersje klienta/serwera s\u0105 niezgodne"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_serverDeniedSSLClient", "Po\u0142\u0105czenie nie powiod\u0142o si\u0119. Serwer odrzuci\u0142 klienta SSL"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_serverDeniedNonSSLClient", "Po\u0142\u0105czenie nie powiod\u0142o si\u0119. Serwer odrzuci\u0142 klienta innego ni\u017c SSL"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_invalidServerCertificate", "Po\u0142\u0105czenie nie powiod\u0142o si\u0119. Nieprawid\u0142owy certyfikat serwera"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_serverFailsAuthentication", "Po\u0142\u0105czenie nie powiod\u0142o si\u0119. Uwierzytelnienie serwera nie powiod\u0142o si\u0119"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_cantReadCertAuthList", "Po\u0142\u0105czenie nie powiod\u0142o si\u0119. Nie mo\u017cna odczyta\u0107 listy autoryzacyjnej certyfikatu"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_cantReadServerCertFile", "Po\u0142\u0105czenie nie powiod\u0142o si\u0119. Nie mo\u017cna odczyta\u0107 certyfikatu serwera"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_cantLoadCryptoKeys", "Po\u0142\u0105czenie nie powiod\u0142o si\u0119. Nie mo\u017cna za\u0142adowa\u0107 kluczy kryptograficznych"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_cantSeedPRNG", "Po\u0142\u0105czenie SSL nie powiod\u0142o si\u0119. Nie wytworzono generatora liczb pseudolosowych (PRNG)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_processorConnectionTerminated", "Nieznany b\u0142\u0105d spowodowa\u0142 zerwanie komunikacji z procesorem. Procesor SPSS Statistics jest niedost\u0119pny."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_processorLostCommunication", "Wyst\u0105pi\u0142 b\u0142\u0105d krytyczny i klient nie mo\u017ce d\u0142u\u017cej utrzyma\u0107 komunikacji z serwerem."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_serverFailsSSOAuthentication", "Pojedyncze uwierzytelnianie (SSO) nie powiod\u0142o si\u0119.\n" + //$NON-NLS-1$ //$NON-NLS-2$
                    "Sprawd\u017a konfiguracj\u0119 uwierzytelniania SSO.\n"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_serverFailsGroupAuthorization", "U\u017cytkownik nie przeszed\u0142 pomy\u015blnie weryfikacji autoryzacji grupy.\n"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"IDS_EXPORT_ERROR", "Nie mo\u017cna eksportowa\u0107 raportu. Brak pami\u0119ci"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_SCRATCH_VAR_ERROR", "Nazwa nie mo\u017ce by\u0107 tymczasow\u0105 nazw\u0105 zmiennej."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_SYSTEM_VAR_ERROR", "Nazwa zmiennej nie mo\u017ce by\u0107 identyczna z nazw\u0105 zmiennej systemowej."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_RESERVED_WRD_ERROR", "Nazwa zawiera zarezerwowane s\u0142owo."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_DS_LENGTH_ERROR", "Nazwa zbioru danych musi mie\u0107 od 1 do %d bajt\u00f3w."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_DS_BAD_CHAR_ERROR", "Nazwa nowego zbioru danych jest niepoprawna. " +  //$NON-NLS-1$
            " Nazwy zbior\u00f3w danych SPSS podlegaj\u0105 takim samym regu\u0142om, jak nazwy zmiennych."}, //$NON-NLS-1$

            {"ERR_DS_BAD_FIRST_CHAR_ERROR", "Nazwa zbioru danych zawiera niedopuszczalny pierwszy znak."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_DS_BAD_LAST_CHAR_ERROR", "Nazwa zbioru danych zawiera niedopuszczalny ostatni znak."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_DS_DUP_ACTDS_NAME_ERROR", "Nowy zbi\u00f3r danych nie mo\u017ce mie\u0107 takiej samej nazwy jak nazwa zbioru roboczego." + //$NON-NLS-1$
            "  Prosz\u0119 poda\u0107 inn\u0105 nazw\u0119 dla nowego zbioru danych."}, //$NON-NLS-1$

            {"ERR_DS_DUP_OTHERDS_NAME_ERROR", "Nazwa nowego zbioru danych jest taka sama jak nazwa innego otwartego zbioru." + //$NON-NLS-1$
            "  Czy chcesz, aby warto\u015bci tamtego zbioru danych zosta\u0142y zast\u0105pione warto\u015bciami wygenerowanymi przez t\u0119 procedur\u0119?"},//$NON-NLS-1$

            {"ERR_DS_DUP_OTHERFILE_NAME_ERROR", "\u017badne dwie nazwy nowych plik\u00f3w danych wprowadzone do okna dialogowego nie mog\u0105 by\u0107 takie same."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_NO_UNIQUE_VAR", "Wygenerowanie unikalnej nazwy zmiennej nie powiod\u0142o si\u0119."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_DS_DUP_DS_NAME_ON_DLG_ERROR", "\u017badne dwie nazwy zbior\u00f3w danych wprowadzone do okna dialogowego nie mog\u0105 by\u0107 takie same."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_FORTRAN_ERROR_4309", "Niepoprawna kombinacja typ\u00f3w danych w przypisaniu. " + //$NON-NLS-1$
                    "Ci\u0105gi znakowe mog\u0105 by\u0107 przypisywane jedynie do zmiennych \u0142a\u0144cuchowych. " + //$NON-NLS-1$
                    "Warto\u015bci numeryczne i logiczne mog\u0105 by\u0107 przypisywane jedynie do zmiennych numerycznych. " + //$NON-NLS-1$
                    "Rozwa\u017c u\u017cycie funkcji STRING lub NUMBER."}, //$NON-NLS-1$
            {"ERR_FILE_EXIST_WARNING_MESSAGE", "ju\u017c istnieje. Czy chcesz zast\u0105pi\u0107?"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_FILE_DOESNT_EXIST_WARNING_MESSAGE", "Nie znaleziono pliku. Sprawd\u017a, czy podano prawid\u0142ow\u0105 nazw\u0119 pliku."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_FOLDER_DOESNT_EXIST_WARNING_MESSAGE", "Nie mo\u017cna odnale\u017a\u0107 folderu. Sprawd\u017a, czy podana zosta\u0142a poprawna nazwa folderu."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE", "Nie mo\u017cna utworzy\u0107 tego pliku. Sprawd\u017a, czy podano prawid\u0142ow\u0105 nazw\u0119 pliku."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_FILE_PASSWORD_PROTECTED_WARNING_MESSAGE", "Nie mo\u017cna zmodyfikowa\u0107 pliku %s. Prosz\u0119 sprawdzi\u0107, czy plik nie jest chroniony has\u0142em."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_DIR_READ_ONLY_ERROR_MESSAGE", "Nie masz uprawnie\u0144 do zapisywania w tym katalogu."}, //$NON-NLS-1$ //$NON-NLS-2$

            // Windows 7 library save errors
            {"ERR_WIN7_LIBRARY_ROOT_ERROR_MESSAGE", "Nie mo\u017cesz dokona\u0107 zapisu w tym miejscu. Wybierz inn\u0105 lokalizacj\u0119."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_WIN7_LIBRARY_EMPTY_ERROR_MESSAGE", "W celu zapisania w tym miejscu musisz najpierw do\u0142\u0105czy\u0107 folder do biblioteki."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER", //$NON-NLS-1$
                    "Nie mo\u017cesz dokona\u0107 zapisu w okre\u015blonym folderze.\n" + //$NON-NLS-1$
                            "Wybierz inn\u0105 lokalizacj\u0119."}, //$NON-NLS-1$

            {"ERR_SECURITY_PRIVILEGES_OVER_NETWORK", //$NON-NLS-1$
                    "Nie mo\u017cna uzyska\u0107 dost\u0119pu do tego pliku.\n" + //$NON-NLS-1$
                            "Sprawd\u017a uprawnienia do dysku sieciowego."}, //$NON-NLS-1$
            {"ERR_FILE_READ_ONLY_MESSAGE", "%s ma atrybut tylko do odczytu.\nWybierz inn\u0105 lokalizacj\u0119."}, //$NON-NLS-1$
            {"ERR_FILE_READ_ONLY_FILE_MESSAGE", "Okre\u015blony plik %s ma atrybut tylko do odczytu."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_FILE_EXISTS_WARNING", "Plik %s ju\u017c istnieje.\nCzy chcesz go zast\u0105pi\u0107?"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_FILE_EXISTS_OVERWRITE_WARNING", "Nast\u0119puj\u0105cy plik ju\u017c istnieje: %s \n" + //$NON-NLS-1$ //$NON-NLS-2$
            "Zast\u0105pi\u0107 istniej\u0105cy plik?"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_FILE_NOT_FOUND_MESSAGE", "Nie odnaleziono pliku::\n%s\n"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_IN_USE_STRING", "Plik jest u\u017cywany"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_FILE_IN_USE_WARNING_MESSAGE", //$NON-NLS-1$
                    "Dokument {0} jest ju\u017c u\u017cywany przez innego u\u017cytkownika lub inny proces. "
                            + " Wprowadzenie zmian do tego dokumentu mo\u017ce usun\u0105\u0107 zmiany wprowadzone przez innych u\u017cytkownik\u00f3w. "
                            + "Poza tym wprowadzone zmiany mog\u0105 zosta\u0107 usuni\u0119te przez innych u\u017cytkownik\u00f3w.\n\nCzy chcesz kontynuowa\u0107?\n"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_FILE_PES_EXIST_WARNING_MESSAGE", "istnieje ju\u017c w repozytorium. Czy chcesz utworzy\u0107 now\u0105 wersj\u0119 tego obiektu w repozytorium?\n"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_DS_DOES_NOT_EXIST", "Klient za\u017c\u0105da\u0142 przekazania zestawu danych, kt\u00f3re nie istniej\u0105 na serwerze."},  //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_DS_OUT_OF_SEQ", "Zbiory danych klienta i serwera s\u0105 w niew\u0142a\u015bciwej kolejno\u015bci."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_UNDO_OUT_OF_SEQ", "\u017b\u0105danie klienta dotyczy cofni\u0119cia nieostatniego zdarzenia."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_NO_HNDLR_FOR_DS_MSG", "Brak handlera serwera dla komendy DataSetMsg klienta::%s."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_SYS_FILE_ERR", "Wyst\u0105pi\u0142 b\u0142\u0105d pliku systemowego: %s."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_OPEN_FILE_ERR", "Wyst\u0105pi\u0142 b\u0142\u0105d podczas otwierania pliku systemowego: %s."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_HANDLING_DS_MSG_ERR", "Wyst\u0105pi\u0142 nieznany b\u0142\u0105d przetwarzania komendy DataSetMsg::%s."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_CONTAINER_DS_MSG_ERR", "Wyst\u0105pi\u0142 nieznany b\u0142\u0105d podczas przetwarzania komendy DataSetMsg::%s przez DataSetMsgContainer."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_INVALID_ROW_RANGE", "Klient za\u017c\u0105da\u0142 nieprawid\u0142owego zakresu wierszy: %s."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_COULD_NOT_SAVE_FILE", "Wyst\u0105pi\u0142 b\u0142\u0105d podczas zapisu: %s"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_SAVE_ERR_SAVED_AS_X", "Wyst\u0105pi\u0142 b\u0142\u0105d podczas zapisu.\nZapisano jako: %s"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_INVALID_VARIABLE",
                    "Klient za\u017c\u0105da\u0142 niepoprawnej zmiennej."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_COULD_NOT_SET_CELL",
                    "Serwer nie m\u00f3g\u0142 ustali\u0107 warto\u015bci kom\u00f3rki."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_SAVE_ERR_READONLY", //$NON-NLS-1$
                    "Nie mo\u017cna zapisa\u0107 pliku.  Plik ma atrybut tylko do odczytu.\nZapisz jako: %s"}, //$NON-NLS-1$

            {"ERR_SAVE_ERR_SHARED", //$NON-NLS-1$
                    "Nie mo\u017cna zapisa\u0107 pliku.  Plik mo\u017ce by\u0107 u\u017cywany przez inn\u0105 aplikacj\u0119.\nZapisano jako: %s"}, //$NON-NLS-1$

            {"ERR_INVALID_SEARCH_VALUE", //$NON-NLS-1$
                    "Zast\u0119powany tekst jest niezgodny z typem lub formatem zmiennej."}, //$NON-NLS-1$

            {"ERR_DATA_SOURCE_LOCKED", //$NON-NLS-1$
                    "Nie mo\u017cna pozyska\u0107 danych ze \u017ar\u00f3d\u0142a danych.\n" + //$NON-NLS-1$
                            "Modyfikacja \u017ar\u00f3d\u0142a danych jest zawieszona."}, //$NON-NLS-1$

            { "ERR_ODBC_GENERIC_ERROR", "Og\u00f3lny b\u0142\u0105d otwarcia w Proxy"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_ODBCDAC_PKG_INSTANTIATE_ERR", "ODBC DAC Pakiet nie mo\u017ce zadzia\u0142a\u0107"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_ODBCDAC_SYNC_MSG_ERROR", "ODBC DAC Pakiet: Nieznany b\u0142\u0105d synchroniczny"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_IDS_FILE_MISSING", "Nie odnaleziono pliku kwerendy"},       //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_ODBC_CONNECT_STR_EMPTY", "ODBC \u0141\u0105czenie Ci\u0105g znak\u00f3w jest pusty"},     //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_ODBC_SELECT_STR_EMPTY", "ODBC Wybieranie Ci\u0105g znak\u00f3w jest pusty"},     //$NON-NLS-1$ //$NON-NLS-2$


            {"ERR_ODBC_UNKNOWN_OPEN_ERR", "ODBC DAC Nieznany b\u0142\u0105d otwarcia"},     //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_ODBC_UNEXPECTED_ERR", "Nieoczekiwany wyj\u0105tek ODBC:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_ODBC_MEMORY_ERR", "Wyj\u0105tek pami\u0119ci ODBC:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_ODBC_DATA_SRC_UNKNOWN_ERR", "Nieznany wyj\u0105tek ODBC:"}, //$NON-NLS-1$ //$NON-NLS-2$


            // TextWizard Errors Strings

            {"ERR_TW_OPEN_ERROR_DESC", "B\u0142\u0105d podczas uruchamiania skanowania tekstu kreatora tekstu w pami\u0119ci \u017ar\u00f3d\u0142a danych"},      //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_TW_GENERIC_ERROR", "Og\u00f3lny b\u0142\u0105d otwarcia w Proxy"},  //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_TW_PKG_INSTANTIATE_ERR", "Kreator importu tekstu DAC Pakiet nie mo\u017ce zadzia\u0142a\u0107."},           //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_TW_SYNC_MSG_ERROR", "Kreator importu tekstu DAC Komunikat o b\u0142\u0119dzie pakietu synchronicznego"},                //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_TW_UNKNOWN_OPEN_ERR", "Nieznany b\u0142\u0105d otwarcia w module DAC Kreatora importu tekstu"},           //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_TW_COULD_NOT_OPEN_FILE", "B\u0142\u0105d podczas otwierania pliku kreatora tekstu"},     //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_TW_SEEK_ERROR", "Wyst\u0105pi\u0142 b\u0142\u0105d podczas przeszukiwania pliku danych"},         //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_TW_CLOSE_ERROR", "Wyst\u0105pi\u0142 b\u0142\u0105d Kreatora importu tekstu podczas zamykania pliku danych"},         //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_TW_READ_ERROR", "Wyst\u0105pi\u0142 b\u0142\u0105d Kreatora importu tekstu podczas czytania pliku danych"},         //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_TW_INVALID_ENCODING_ERROR",
                    "Kodowanie Unicode tego pliku nie jest obs\u0142ugiwane przez Kreatora tekstu. " +//$NON-NLS-1$
                            "Mo\u017cesz u\u017cy\u0107 komendy DATA LIST do czytania plik\u00f3w danych tekstowych UTF-16."},//$NON-NLS-1$

            {"ERR_MI_NO_VARIABLE",
                    "Nie zdefiniowano zmiennej Imputation_."},//$NON-NLS-1$

            {"ERR_MI_NOT_NUMERIC",
                    "Warto\u015bci zmiennej Imputation_ musz\u0105 by\u0107 liczbami ca\u0142kowitymi."},//$NON-NLS-1$

            {"ERR_MI_NOT_SORTED",
                    "Przed oznaczeniem podstawionych danych zbiory danych musz\u0105 by\u0107 posortowane wed\u0142ug zmiennej " +//$NON-NLS-1$
                            "Imputation_. \nPosortowa\u0107 i oznaczy\u0107 teraz dane?"},//$NON-NLS-1$

            {"ERR_MI_WRONG_VARIABLE_TYPE",
                    "Zmienna Imputation_ ma przynajmniej jedn\u0105 warto\u015b\u0107 ujemn\u0105. " +//$NON-NLS-1$
                            "\nDla spraw zawieraj\u0105cych dane obserwacji, jej warto\u015b\u0107 powinna wynosi\u0107 0. Dla spraw " +//$NON-NLS-1$
                            "zawieraj\u0105cych dane wprowadzone, jej warto\u015b\u0107 powinna by\u0107 dodatni\u0105 liczb\u0105 ca\u0142kowit\u0105."},//$NON-NLS-1$

            {"ERR_MI_NO_ORIGINAL_DATASET",
                    "Zmienna Imputation_ musi mie\u0107 warto\u015b\u0107 0 dla spraw zawieraj\u0105cych dane zaobserwowane.\n" +//$NON-NLS-1$
                            "Nie znaleziono takich spraw."},//$NON-NLS-1$

            {"ERR_MI_UNEQUAL_FREQUENCIES",
                    "Warto\u015bci zmiennej Imputation_ nie wyst\u0119puj\u0105 z tak\u0105 sam\u0105 cz\u0119stotliwo\u015bci\u0105.\n" +//$NON-NLS-1$
                            "Sprawd\u017a, czy sprawy nie zosta\u0142y przez przypadek dodane lub usuni\u0119te."},//$NON-NLS-1$

            {"ERR_VERSION_MISMATCH_ERROR",
                    "Po\u0142\u0105czy\u0142e\u015b si\u0119 z serwerem zdalnym, kt\u00f3rego poziom wydania jest r\u00f3\u017cny od poziomu wydania Twojego oprogramowania. Gry wydania oprogramowania nie " +//$NON-NLS-1$
                            "zgadzaj\u0105 si\u0119, wyj\u015bcie jest tworzone na poziomie wydania Serwera.\n\n" +//$NON-NLS-1$
                            "Prosz\u0119 skontaktowa\u0107 si\u0119 ze swoim administratorem, aby uzyska\u0107 informacje na temat, jak po\u0142\u0105czy\u0107 si\u0119 z Serwerem na tym samym poziomie wydania, co Twoje oprogramowanie."},//$NON-NLS-1$
            {"IDS_FILE_CHOOSER_OPEN_DATA_LOCAL_TITLE", "Otw\u00f3rz dane"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_OPEN_DATA_REMOTE_TITLE", "Otw\u00f3rz zdalnie plik"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_OPEN_SYNTAX_TITLE", "Otw\u00f3rz komendy"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_OPEN_OUTPUT_TITLE", "Otw\u00f3rz raport"}, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_FILE_CHOOSER_OPEN_SCRIPT_TITLE", "Otw\u00f3rz skrypt"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_RUN_SCRIPT_TITLE", "Uruchom skrypt"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_SELECT_AUTOSCRIPT_TITLE", "Wybierz skrypt automatyczny"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_SPECIFY_SCRIPT_TITLE", "Okre\u015bl nazw\u0119 skryptu"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_OPEN_EXTENSION_BUNDLE_TITLE", "Otw\u00f3rz plik pakietu rozszerze\u0144"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_SAVE_DATA_LOCAL_TITLE", "Zapisz dane jako"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_SAVE_DATA_REMOTE_TITLE", "Zapisz zdalnie plik"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_SAVE_SYNTAX_TITLE", "Zapisz komendy jako"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_SAVE_OUTPUT_TITLE", "Zapisz wynik jako"}, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_FILE_CHOOSER_SAVE_SCRIPT_TITLE", "Zapisz jako"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_FILE_CHOOSER_PASTE_BUTTON", "Wklej"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDK_FILE_CHOOSER_PASTE_BUTTON_KEY", KeyEvent.VK_E}, //$NON-NLS-1$ //int
            {"IDS_FILE_CHOOSER_HELP_BUTTON", "Pomoc"}, //$NON-NLS-1$ //$NON-NLS-2$
            {
                    "IDK_FILE_CHOOSER_HELP_BUTTON_KEY", KeyEvent.VK_C}, //$NON-NLS-1$ //int
            {"IDS_FILE_CHOOSER_RUN_BUTTON", "Uruchom"}, //$NON-NLS-1$ //$NON-NLS-2$
            {
                    "IDK_FILE_CHOOSER_RUN_BUTTON_KEY", KeyEvent.VK_U}, //$NON-NLS-1$ //int
            {"IDS_FILE_CHOOSER_APPLY_BUTTON", "Zastosuj"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDK_FILE_CHOOSER_APPLY_BUTTON_KEY", KeyEvent.VK_Z}, //$NON-NLS-1$ //int
            {"IDS_FILE_CHOOSER_REMOTE_SERVER_LABEL", "Zdalny serwer:  "}, //$NON-NLS-1$ //$NON-NLS-2$

            // actions in file chooser dialog toolbar dropdown menu

            { "IDS_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES", "Pobierz plik z repozytorium..."}, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDK_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES_KEY", KeyEvent.VK_R}, //$NON-NLS-1$ //int
            { "IDS_FILE_CHOOSER_STORE_FILE_TO_PES", "Sk\u0142aduj plik w repozytorium..."}, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDK_FILE_CHOOSER_STORE_FILE_TO_PES_KEY", KeyEvent.VK_K}, //$NON-NLS-1$ //int
            {"IDS_FILE_CHOOSER_LOCATE_PES_FOLDER", "Zlokalizuj folder repozytorium..."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDK_FILE_CHOOSER_LOCATE_PES_FOLDER_KEY", KeyEvent.VK_Z}, //$NON-NLS-1$ //int

            { "IDS_FILE_CHOOSER_DOWNLOAD_OVER_INTERNET",
                    "Je\u015bli b\u0119dzie to mo\u017cliwe, to komponenty j\u0119zyka R wymagane przez wybrany pakiet rozszerze\u0144 " //$NON-NLS-1$
                            + "zostan\u0105 pobrane z Internetu."}, //$NON-NLS-1$

            {"IDS_FILE_CHOOSER_LOOK_IN_LABEL_TEXT", "Szukaj w:"},         //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_LOOK_IN_LABEL_KEY", KeyEvent.VK_W},        //$NON-NLS-1$ //int

            {"IDS_FILE_CHOOSER_FILE_NAME_LABEL_TEXT", "Nazwa pliku:"},      //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_FILE_NAME_LABEL_KEY", KeyEvent.VK_N},        //$NON-NLS-1$ //int
            {"IDS_FILE_CHOOSER_FILES_OF_TYPE_LABEL_TEXT", "Pliki typu:"},   //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_FILES_OF_TYPE_LABEL_KEY", KeyEvent.VK_T},    //$NON-NLS-1$ //int


            {"IDS_FILE_CHOOSER_SAVE_IN_LABEL_TEXT", "Zapisz w:"},         //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_ACCEPT_ALL_FILE_FILTER_TEXT", "Wszystkie pliki (*.*)"},  //$NON-NLS-1$

            {"IDS_FILE_CHOOSER_SAVE_FILES_OF_TYPE_LABEL_TEXT", "Zapisz jako typ:"},  //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_SAVE_FILES_OF_TYPE_LABEL_KEY", KeyEvent.VK_Y},  //$NON-NLS-1$ //int
            {"IDS_FILE_CHOOSER_FOLDER_LABEL_TEXT", "Nazwa folderu:"},  //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_FOLDER_LABEL_KEY", KeyEvent.VK_N},    //$NON-NLS-1$ //int
            {"IDS_FILE_CHOOSER_OPEN_FOLDER_LABEL_TEXT", "Folder:"},  //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_EXTENSION_BUNDLE_FILE_FILTER_TEXT", "Pliki pakiet\u00f3w rozszerze\u0144 (*.spe)"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_FILE_CHOOSER_CANCEL_BUTTON_TEXT", "Anuluj"},    //$NON-NLS-1$ //$NON-NLS-2$
            {"IDK_FILE_CHOOSER_CANCEL_BUTTON_KEY", 35},    //$NON-NLS-1$ //int
            {"IDS_FILE_CHOOSER_OPEN_BUTTON_TEXT", "Otw\u00f3rz"},     //$NON-NLS-1$ //$NON-NLS-2$
            {"IDK_FILE_CHOOSER_OPEN_BUTTON_KEY", KeyEvent.VK_O},      //$NON-NLS-1$ //int
            /*
             * Tooltips cannot use mnemonics in Java, hence there is no IDK_ Keys defined for the tooltips
             */
            {"IDS_FILE_CHOOSER_UP_FOLDER_TOOLTIP_TEXT", "Jeden poziom do g\u00f3ry"},              //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_DETAILS_VIEW_TOOLTIP_TEXT", "Szczeg\u00f3\u0142y"},   //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_SAVE_BUTTON_TEXT", "Zapisz"},          //$NON-NLS-1$ //$NON-NLS-2$
            {"IDK_FILE_CHOOSER_SAVE_BUTTON_KEY", KeyEvent.VK_Z},      //$NON-NLS-1$ //int
            {"IDS_FILE_CHOOSER_NEW_FOLDER_TOOLTIP_TEXT", "Utw\u00f3rz nowy folder"},                //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_CHOOSER_LIST_VIEW_TOOLTIP_TEXT", "Lista"},                        //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_FILE_FOLDER_FILTER",                                //$NON-NLS-1$
                    "Wy\u015bwietl tylko foldery"},
            {"IDS_FILE_FOLDER_TEXT",       "Zaznacz"},                           //$NON-NLS-1$ //$NON-NLS-2$
            {"IDK_FILE_FOLDER_KEY",                               KeyEvent.VK_C},                                 //$NON-NLS-1$ //int

            {"IDS_EDIT_INSTALLED_EXTENSION_BUNDLES_DIALOG_TITLE", "Edytuj pakiety rozszerze\u0144"},                                 //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG", "Nie mo\u017cna zainstalowa\u0107 wybranego pakietu rozszerze\u0144. \nWymagany jest program SPSS Statistics w wersji {0} lub wy\u017cszej."},    //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2", "Nie mo\u017cna zainstalowa\u0107 wybranego pakietu rozszerze\u0144. \nWymagany jest program SPSS Statistics w wersji od {0} do {1}."},    //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3", "Nie mo\u017cna zainstalowa\u0107 wybranego pakietu rozszerze\u0144. \nWymagany jest program SPSS Statistics w wersji {0}."},    //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG", "Nie mo\u017cna zainstalowa\u0107 wybranego pakietu rozszerze\u0144. "  //$NON-NLS-1$
                    + "Nale\u017cy zainstalowa\u0107 \nwtyczk\u0119 integracyjn\u0105 z j\u0119zykiem R przed zainstalowaniem tego pakietu rozszerze\u0144."},   //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG", "Sk\u0142adniki tego pakietu rozszerze\u0144 s\u0105 ju\u017c obecne. \n" //$NON-NLS-1$
                    + "Czy chcesz nadpisa\u0107 t\u0119 poprzedni\u0105 wersj\u0119?"},   //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_SUCCESS_MSG", "Pakiet rozszerze\u0144 zosta\u0142 pomy\u015blnie zainstalowany."},   //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "Nie mo\u017cna zainstalowa\u0107 wybranego pakietu rozszerze\u0144. Brak miejsca na dysku."},    //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT", "Ten pakiet rozszerze\u0144 wymaga nast\u0119puj\u0105cych wtyczek, kt\u00f3re aktualnie nie s\u0105 zainstalowane:"},   //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT", "Naci\u015bnij przycisk \"Dalej\", aby mimo to zainstalowa\u0107 pakiet rozszerze\u0144."},      //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT", "Nie mo\u017cna zainstalowa\u0107 pakietu rozszerze\u0144 w \u017cadnej z podanych lokalizacji:"}, //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT", "Nie mo\u017cna zainstalowa\u0107 pakietu okna dialogowego u\u017cytkownika w \u017cadnej z podanych lokalizacji:"},     //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT", "Nie uda\u0142o si\u0119 zainstalowa\u0107 nast\u0119puj\u0105cych wymaganych pakiet\u00f3w R:"},     //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT", "Patrz Pomoc."},     //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT", "Nie mo\u017cna zaktualizowa\u0107 pakietu rozszerze\u0144 w podanej lokalizacji: {0}. Zrestartuj SPSS Statistics w trybie \"Uruchom jako Administrator\", aby spr\u00f3bowa\u0107 ponownie."},      //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT", "Brak wymaganej wtyczki"},       //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT", "Nie mo\u017cna zainstalowa\u0107 okna dialogowego"},       //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY", "Wtyczka integracyjna z j\u0119zykiem R"},     //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY", "Wtyczka integracyjna z j\u0119zykiem Python"},     //$NON-NLS-1$
            {"IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG", "Nie mo\u017cna zainstalowa\u0107 rozszerzenia z powodu braku wymaganych w\u0142a\u015bciwo\u015bci."},      //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG", "Zestaw {0} zainstalowany pomy\u015blnie."},    //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL1_MSG", "Instalacja pakietu rozszerze\u0144 powiod\u0142a si\u0119."},       //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG", "Nie uda\u0142o si\u0119 zainstalowa\u0107 zestawu {0}. Wymagany jest program SPSS Statistics w wersji {1} lub wy\u017cszej."},      //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2", "Nie uda\u0142o si\u0119 zainstalowa\u0107 zestawu {0}. Wymagany jest program SPSS Statistics w wersji od {1} do {2}."},      //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3", "Nie uda\u0142o si\u0119 zainstalowa\u0107 zestawu {0}. Wymagany jest program SPSS Statistics w wersji {1}."},      //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG", "Nie uda\u0142o si\u0119 zainstalowa\u0107 zestawu {0}. Wymagana jest wtyczka integracyjna z j\u0119zykiem R."},     //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Nie uda\u0142o si\u0119 zainstalowa\u0107 zestawu {0}. Nie mo\u017cna zainstalowa\u0107 w okre\u015blonych lokalizacjach."},    //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG", "Wersja {1} pakietu rozszerze\u0144 {0} jest ju\u017c zainstalowana i nowsza ni\u017c wersja {2} w tym pakiecie poprawek. Zainstalowana wersja zostanie zachowana."},     //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG", "Nie uda\u0142o si\u0119 zainstalowa\u0107 zestawu {0}. B\u0142\u0105d odczytu pliku pakietu z zestawu rozszerze\u0144."}, //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "Nie uda\u0142o si\u0119 zainstalowa\u0107 zestawu {0}. Brak miejsca na dysku."},    //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG", "Nie uda\u0142o si\u0119 zainstalowa\u0107 zestawu {0}. W tym komputerze nie znaleziono nast\u0119puj\u0105cych wymaganych pakiet\u00f3w R: "},  //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG", ". Uruchom to narz\u0119dzie ponownie z -download yes, aby uzyska\u0107 je z Internetu lub zainstaluj je r\u0119cznie i ponownie uruchom to narz\u0119dzie."},     //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG", "Nie uda\u0142o si\u0119 zainstalowa\u0107 zestawu {0}. Nie mo\u017cna by\u0142o zainstalowa\u0107 nast\u0119puj\u0105cych wymaganych pakiet\u00f3w R: "},     //$NON-NLS-1$
            {"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG", ". Zainstaluj je r\u0119cznie i ponownie uruchom to narz\u0119dzie."},     //$NON-NLS-1$

            {"ERR_EDIT_EXTENSION_BUNDLE_READING_SPE_MSG", "B\u0142\u0105d odczytu pakietu rozszerze\u0144."},    //$NON-NLS-1$
            {"ERR_EDIT_EXTENSION_BUNDLE_SAVING_SPE_TOO_TEMP_LOC_MSG", "Nie mo\u017cna zainstalowa\u0107 plik\u00f3w pakietu w tymczasowej lokalizacji. Brak wolnego miejsca na dysku."},    //$NON-NLS-1$
            {"IDS_FILE_CHOOSER_ENCODING_LABEL", "Kodowanie:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDK_FILE_CHOOSER_ENCODING_LABEL_KEY", 	KeyEvent.VK_E}, //$NON-NLS-1$ //int
            {"IDS_UNICODE_UTF8", "Unicode (UTF-8)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_UNICODE_UTF16", "Unicode (UTF-16)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_UNICODE_UTF16BE", "Unicode (UTF-16BE)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_UNICODE_UTF16LE", "Unicode (UTF-16LE)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_LOCAL_ENCODING", "Kodowanie lokalne"}, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_AS_DECLARED_ENCODING", "Jak zadeklarowano"},  //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_AS_DECLARED_ENCODING_ERROR", "Ten plik zawiera nierozpoznany identyfikator kodowania. " + //$NON-NLS-1$ //$NON-NLS-2$
                    "Wybierz kodowanie Unicode (UTF-8) lub lokalne."}, //$NON-NLS-1$
            {"IDS_SYNTAX_ENCODING_ERROR", "Ten plik zawiera jeden lub wi\u0119cej znak\u00f3w nierozpoznanych przez wybrane lub domy\u015blne kodowanie. " + //$NON-NLS-1$ //$NON-NLS-2$
                    "Sk\u0142adnia mo\u017ce generowa\u0107 b\u0142\u0119dy lub mo\u017ce prowadzi\u0107 do niepo\u017c\u0105danych wynik\u00f3w.\n" + //$NON-NLS-1$
                    "Aby kontynuowa\u0107, kliknij przycisk OK. Naci\u015bnij przycisk Anuluj, aby " + //$NON-NLS-1$
                    "wybra\u0107 inne kodowanie."}, //$NON-NLS-1$
            {"IDS_CHANGE_ENCODING_QUERY", //$NON-NLS-1$
                    "Kodowanie Unicode UTF-16 nie jest obs\u0142ugiwane. Przekszta\u0142ci\u0107 tekst do zestawu " + //$NON-NLS-1$
                            "Unicode UTF-8?"}, //$NON-NLS-1$
            {"IDS_LOCAL_ENCODING_DATA_WARNING",  //$NON-NLS-1$
                    "Podczas konwersji pliku do kodowania lokalnego nast\u0105pi utrata tekstu. Zapisa\u0107 mimo to?"}, //$NON-NLS-1$


            {"IDS_UNICODE_MIN_STRING_WIDTHS_TITLE",  //$NON-NLS-1$
                    "Otw\u00f3rz dane"}, //$NON-NLS-1$
            { "IDS_UNICODE_MIN_STRING_WIDTHS_TEXT", "Program IBM SPSS Statistics dzia\u0142a w trybie kodowania Unicode. " + //$NON-NLS-1$ //$NON-NLS-2$
                    "Ten plik jest kodowany z u\u017cyciem lokalnego kodowania (strony kodowej). Zdefiniowana " + //$NON-NLS-1$
                    "szeroko\u015b\u0107 dowolnych zmiennych \u0142a\u0144cuchowych zostanie automatycznie potrojona " + //$NON-NLS-1$
                    "w celu unikni\u0119cia mo\u017cliwej utraty danych." + //$NON-NLS-1$
                    "\n\nAby okre\u015bli\u0107 szeroko\u015b\u0107 wszystkich zmiennych " + //$NON-NLS-1$
                    "\u0142a\u0144cuchowych jako minimaln\u0105 wymagan\u0105 warto\u015b\u0107 w celu " + //$NON-NLS-1$
                    "zachowania danych, wybierz opcj\u0119 \"Tak\"."}, //$NON-NLS-1$
            { "IDS_MIN_STRING_WIDTHS", "Ustal szeroko\u015b\u0107 zmiennych \u0142a\u0144cuchowych na bazie ich warto\u015bci"}, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDK_MIN_STRING_WIDTHS_KEY", KeyEvent.VK_M},   //$NON-NLS-1$  // int

            // Save-as file filter names

            {"IDS_SAVE_SAV_FILE_FILTER",  //$NON-NLS-1$
                    "SPSS Statistics (*.sav)"},

            {"IDS_SAVE_ZSAV_FILE_FILTER",  //$NON-NLS-1$
                    "Skompresowany plik SPSS Statistics (*.zsav)"},
            {"IDS_SAVE_SAV_CP_FILE_FILTER",  //$NON-NLS-1$
                    "Kodowanie lokalne SPSS Statistics (*.sav)"},
            {"IDS_SAVE_SAV_7_FILE_FILTER",  //$NON-NLS-1$
                    "SPSS 7.0 (*.sav)"},
            {
                    "IDS_SAVE_SPSS_PC_FILE_FILTER", "SPSS/PC+ (*.sys)"},  //$NON-NLS-1$
            {
                    "IDS_SAVE_SPSS_PORT_FILE_FILTER", "Portable (*.por)"},  //$NON-NLS-1$
            {
                    "IDS_SAVE_TAB_DELIMITED_FILE_FILTER", "Rozdzielany tabulatorami (*.dat)"},  //$NON-NLS-1$
            {"IDS_SAVE_COMMA_DELIMITED_FILE_FILTER",  //$NON-NLS-1$
                    "Rozdzielany przecinkami (*.csv)"},
            {"IDS_SAVE_FIXED_ASCII_FILE_FILTER",  //$NON-NLS-1$
                    "Fixed ASCII (*.dat)"},
            {"IDS_SAVE_XLS_2_FILE_FILTER",  //$NON-NLS-1$
                    "Excel 2.1 (*.xls)"},
            {"IDS_SAVE_XLS_97_FILE_FILTER",  //$NON-NLS-1$
                    "Excel 97 do 2003 (*.xls)"},
            {"IDS_SAVE_XLS_X_FILE_FILTER",  //$NON-NLS-1$
                    "pakiet Excel 2007 do 2010 (*.xlsx)"},
            {
                    "IDS_SAVE_WK_3_FILE_FILTER", "1-2-3 Rel 3.0 (*.wk3)"},  //$NON-NLS-1$
            {
                    "IDS_SAVE_WK_1_FILE_FILTER", "1-2-3 Rel 2.0 (*.wk1)"},  //$NON-NLS-1$
            {
                    "IDS_SAVE_WK_S_FILE_FILTER", "1-2-3 Rel 1.0 (*.wks)"},  //$NON-NLS-1$
            {"IDS_SAVE_SYLK_FILE_FILTER",  //$NON-NLS-1$
                    "SYLK (*.slk)"},
            {"IDS_SAVE_DBASE_4_FILE_FILTER",  //$NON-NLS-1$
                    "dBASE IV (*.dbf)"},
            {"IDS_SAVE_DBASE_3_FILE_FILTER",  //$NON-NLS-1$
                    "dBASE III (*.dbf)"},
            {"IDS_SAVE_DBASE_2_FILE_FILTER",  //$NON-NLS-1$
                    "dBASE II (*.dbf)"},
            {"IDS_SAVE_SAS_V6_WIN_FILE_FILTER",  //$NON-NLS-1$
                    "SAS v6 dla systemu Windows (*.sd2)"},
            {"IDS_SAVE_SAS_V6_UNIX_FILE_FILTER",  //$NON-NLS-1$
                    "SAS v6 dla systemu UNIX (*.ssd01)"},
            {"IDS_SAVE_SAS_V6_ALPHA_FILE_FILTER",  //$NON-NLS-1$
                    "SAS v6 dla systemu Alpha/OSF (*.ssd04)"},
            {"IDS_SAVE_SAS_V7_WIN_SHORT_FILE_FILTER",  //$NON-NLS-1$
                    "SAS v7-8 Windows short extension (*.sd7)"},
            {"IDS_SAVE_SAS_V7_WIN_LONG_FILE_FILTER",  //$NON-NLS-1$
                    "SAS v7-8 Windows long extension (*.sas7bdat)"},
            {"IDS_SAVE_SAS_V7_UNIX_FILE_FILTER",  //$NON-NLS-1$
                    "SAS v7-8 for UNIX (*.sas7bdat)"},
            {"IDS_SAVE_SAS_V9_WIN_FILE_FILTER",  //$NON-NLS-1$
                    "SAS v9+ Windows (*.sas7bdat)"},
            {"IDS_SAVE_SAS_V9_UNIX_FILE_FILTER",  //$NON-NLS-1$
                    "SAS v9+ for UNIX (*.sas7bdat)"},
            {"IDS_SAVE_SAS_TRANSPORT_FILE_FILTER",  //$NON-NLS-1$
                    "SAS Transport (*.xpt)"},
            {"IDS_SAVE_STATA_4_5_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersje 4-5 (*.dta)"},
            {"IDS_SAVE_STATA_6_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 6 (*.dta)"},
            {"IDS_SAVE_STATA_7_IC_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 7 Intercooled (*.dta)"},
            {"IDS_SAVE_STATA_7_SE_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 7 SE (*.dta)"},
            {"IDS_SAVE_STATA_8_IC_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 8 Intercooled (*.dta)"},
            {"IDS_SAVE_STATA_8_SE_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 8 SE (*.dta)"},
            {"IDS_SAVE_STATA_9_IC_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 9 Intercooled (*.dta)"},
            {"IDS_SAVE_STATA_9_SE_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 9 SE (*.dta)"},
            {"IDS_SAVE_STATA_10_IC_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 10 Intercooled (*.dta)"},
            {"IDS_SAVE_STATA_10_SE_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 10 SE (*.dta)"},
            {"IDS_SAVE_STATA_11_IC_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 11 Intercooled (*.dta)"},
            {"IDS_SAVE_STATA_11_SE_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 11 SE (*.dta)"},
            {"IDS_SAVE_STATA_12_IC_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 12 Intercooled (*.dta)"},
            {"IDS_SAVE_STATA_12_SE_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 12 SE (*.dta)"},
            { "IDS_SAVE_STATA_13_IC_FILE_FILTER",  //$NON-NLS-1$ //$NON-NLS-2$
                    "Stata wersja 13 Intercooled (*.dta)"},
            {"IDS_SAVE_STATA_13_SE_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 13 SE (*.dta)"},
            { "IDS_SAVE_STATA_14_IC_FILE_FILTER",  //$NON-NLS-1$ //$NON-NLS-2$
                    "Stata wersja 14 Intercooled (*.dta)"},
            {"IDS_SAVE_STATA_14_SE_FILE_FILTER",  //$NON-NLS-1$
                    "Stata wersja 14 SE (*.dta)"},

            {"IDS_SAVE_ODF_CALC_FILTER",  //$NON-NLS-1$
                    "Arkusz kalkulacyjny ODF lub OpenDocument (*.ods)"},

            // Save-as file filter extensions

            {"IDS_SAVE_SAV_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".sav"},
            { "IDS_SAVE_ZSAV_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".zsav"},
            {"IDS_SAVE_SAV_CP_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".sav"},
            {"IDS_SAVE_SAV_7_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".sav"},
            {"IDS_SAVE_SPSS_PC_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".sys"},
            {"IDS_SAVE_SPSS_PORT_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".por"},
            {"IDS_SAVE_TAB_DELIMITED_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".dat"},
            {"IDS_SAVE_COMMA_DELIMITED_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".csv"},
            { "IDS_SAVE_FIXED_ASCII_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".dat"},
            {"IDS_SAVE_XLS_2_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".xls"},
            {"IDS_SAVE_XLS_97_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".xls"},
            {"IDS_SAVE_XLS_X_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".xlsx"},
            { "IDS_SAVE_WK_3_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".wk3"},
            { "IDS_SAVE_WK_1_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".wk1"},
            { "IDS_SAVE_WK_S_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".wks"},
            {"IDS_SAVE_SYLK_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".slk"},
            {"IDS_SAVE_DBASE_4_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".dbf"},
            {"IDS_SAVE_DBASE_3_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".dbf"},
            {"IDS_SAVE_DBASE_2_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".dbf"},
            {"IDS_SAVE_SAS_V6_WIN_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".sd2"},
            {"IDS_SAVE_SAS_V6_UNIX_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".ssd01"},
            {"IDS_SAVE_SAS_V6_ALPHA_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".ssd04"},
            {"IDS_SAVE_SAS_V7_WIN_SHORT_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".sd7"},
            {"IDS_SAVE_SAS_V7_WIN_LONG_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".sas7bdat"},
            {"IDS_SAVE_SAS_V7_UNIX_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".sas7bdat"},
            {"IDS_SAVE_SAS_V9_WIN_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".sas7bdat"},
            {"IDS_SAVE_SAS_V9_UNIX_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".sas7bdat"},
            {"IDS_SAVE_SAS_TRANSPORT_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".xpt"},
            { "IDS_SAVE_STATA_4_5_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".dta"},
            { "IDS_SAVE_STATA_6_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".dta"},
            {"IDS_SAVE_STATA_7_IC_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".dta"},
            { "IDS_SAVE_STATA_7_SE_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".dta"},
            { "IDS_SAVE_STATA_8_IC_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".dta"},
            {"IDS_SAVE_STATA_8_SE_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".dta"},
            {"IDS_SAVE_STATA_9_IC_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".dta"},
            { "IDS_SAVE_STATA_9_SE_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".dta"},
            {"IDS_SAVE_STATA_10_IC_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".dta"},
            { "IDS_SAVE_STATA_10_SE_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".dta"},
            {"IDS_SAVE_STATA_11_IC_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".dta"},
            { "IDS_SAVE_STATA_11_SE_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".dta"},
            {"IDS_SAVE_STATA_12_IC_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".dta"},
            { "IDS_SAVE_STATA_12_SE_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".dta"},
            {"IDS_SAVE_STATA_13_IC_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".dta"},
            { "IDS_SAVE_STATA_13_SE_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".dta"},
            {"IDS_SAVE_STATA_14_IC_FILE_FILTER_EXTENSION",  //$NON-NLS-1$
                    ".dta"},
            { "IDS_SAVE_STATA_14_SE_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".dta"},
            { "IDS_SAVE_ODF_CALC_FILE_FILTER_EXTENSION",  //$NON-NLS-1$ //$NON-NLS-2$
                    ".ods"},


            // Text wizard variable name prefix

            {"IDS_TEXT_WIZARD_VAR_NAME_PREFIX", "V"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_VIEWER_NATIVE", "elementy Podgl\u0105du programu SPSS Statistics"}, //$NON-NLS-1$ //$NON-NLS-2$

            { "ERR_WELCOME_INVALID_FILE_WARNING_MSG", "plik %s nie jest okre\u015blonego typu"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_PRODUCTION_SWITCH_WARNING", //$NON-NLS-1$
                    "Prze\u0142\u0105czniki -runsyntax, -singleseat, -switchserver " + //$NON-NLS-1$
                            "i -automated s\u0105 ignorowane, gdy okre\u015blony jest element -production."}, //$NON-NLS-1$

            {"ERR_BACKGROUND_REQUIRES_PRODUCTION", //$NON-NLS-1$
                    "Prze\u0142\u0105cznik -background jest ignorowany, gdy element -production nie jest okre\u015blony."}, //$NON-NLS-1$

            {"ERR_BACKGROUND_REQUIRES_SERVER", //$NON-NLS-1$
                    "Prze\u0142\u0105cznik -background jest ignorowany, gdy element -server nie jest okre\u015blony."}, //$NON-NLS-1$

            {"ERR_PRODUCTION_JOB_FILE_NOT_FOUND", //$NON-NLS-1$
                    "Prze\u0142\u0105cznik -production jest okre\u015blony, ale \u017caden plik zadania production nie wyst\u0119puje w wierszu komend."},  //$NON-NLS-1$

            {"ERR_COMMAND_LINE_UNKNOWN_FILE", //$NON-NLS-1$
                    "W linii komendy podano nieznany typ pliku: "}, //$NON-NLS-1$

            {"ERR_COMMAND_LINE_UNKNOWN_SWITCH", //$NON-NLS-1$
                    "W linii komendy podano nieprawid\u0142owy prze\u0142\u0105cznik: "}, //$NON-NLS-1$

            {"ERR_PRODUCTION_SYNTAX_FILE_NOT_FOUND", //$NON-NLS-1$
                    "Nie znaleziono pliku sk\u0142adni '%s'. " + //$NON-NLS-1$
                            "Upewnij si\u0119, \u017ce podano prawid\u0142ow\u0105 \u015bcie\u017ck\u0119 i nazw\u0119 pliku."}, //$NON-NLS-1$

            {"ERR_PRODUCTION_OUTPUT_FILE_NOT_WRITABLE", //$NON-NLS-1$
                    "Nie mo\u017cna zapisa\u0107 pliku wynikowego '%s'. " + //$NON-NLS-1$
                            "Upewnij si\u0119, \u017ce podano prawid\u0142ow\u0105 \u015bcie\u017ck\u0119 i nazw\u0119 pliku."}, //$NON-NLS-1$

            {"ERR_PRODUCTION_JOB_FILE_UNREADABLE", //$NON-NLS-1$
                    "Nie mo\u017cna odczyta\u0107 pliku '%s'. " + //$NON-NLS-1$
                            "Upewnij si\u0119, \u017ce podano prawid\u0142ow\u0105 \u015bcie\u017ck\u0119 i nazw\u0119 pliku."}, //$NON-NLS-1$

            {"ERR_PRODUCTION_JOB_FILE_NOT_PARSED", //$NON-NLS-1$
                    "Pliku '%s' nie mo\u017cna podda\u0107 analizie. " + //$NON-NLS-1$
                            "Upewnij si\u0119, \u017ce jest to wa\u017cny plik zlecenia produkcyjnego."}, //$NON-NLS-1$

            {"ERR_PRODUCTION_OUTPUT_FILE_WRITE_FAILED", //$NON-NLS-1$
                    "Utworzenie pliku raportu '%s' nie powiod\u0142o si\u0119."}, //$NON-NLS-1$

            {"ERR_PRODUCTION_SYMBOL_BAD_LENGTH", //$NON-NLS-1$
                    "Symbol '@%s' musi mie\u0107 do 1 do 64 bajt\u00f3w."}, //$NON-NLS-1$

            {"ERR_PRODUCTION_SYMBOL_FIRST", //$NON-NLS-1$
                    "Drugi znak symbolu '@%s' jest niepoprawny."}, //$NON-NLS-1$

            {"ERR_PRODUCTION_SYMBOL_MIDDLE", //$NON-NLS-1$
                    "Symbol '@%s' zawiera niepoprawny znak."}, //$NON-NLS-1$

            {"ERR_PRODUCTION_SYMBOL_LAST", //$NON-NLS-1$
                    "Ostatni znak symbolu '@%s' jest niepoprawny."}, //$NON-NLS-1$

            {"ERR_PRODUCTION_SYMBOL_SCRATCH", //$NON-NLS-1$
                    "Symbol '@%s' nie mo\u017ce by\u0107 nazw\u0105 zmiennej roboczej."}, //$NON-NLS-1$

            {"ERR_PRODUCTION_SYMBOL_SYSTEM", //$NON-NLS-1$
                    "Symbol '@%s' nie mo\u017ce by\u0107 nazw\u0105 zmiennej systemowej."}, //$NON-NLS-1$

            {"ERR_PRODUCTION_SYMBOL_RESERVED", //$NON-NLS-1$
                    "Symbol '@%s' zawiera zarezerwowane s\u0142owo."}, //$NON-NLS-1$

            {"ERR_PRODUCTION_SYMBOL_DUPLICATE", //$NON-NLS-1$
                    "Symbol '@%s' powiela istniej\u0105c\u0105 nazw\u0119 symbolu."}, //$NON-NLS-1$


            { "ERR_OUTPUT_DOCUMENT_FILE_WRITE_FAILED", //$NON-NLS-1$ //$NON-NLS-2$
                    "Zapisywanie pliku raportu '%s' zosta\u0142o przerwane ze " + //$NON-NLS-1$
                            "wzgl\u0119du na niedost\u0119pno\u015b\u0107 zasob\u00f3w systemowych. " + //$NON-NLS-1$
                            "Ponowienie operacji."}, //$NON-NLS-1$

            {"ERR_OUTPUT_ALREADY_OPEN",  //$NON-NLS-1$
                    "Plik '%s' jest ju\u017c otwarty."}, //$NON-NLS-1$

            {"ERR_OUTPUT_WRONG_FILE_TYPE",  //$NON-NLS-1$
                    "Plik: '%s' Plik nie jest dokumentem Viewer."}, //$NON-NLS-1$

            {"ERR_OUTPUT_FILE_MISSING",  //$NON-NLS-1$
                    "Wyj\u015bcie FILE='%s' nie istnieje."}, //$NON-NLS-1$

            {"ERR_OUTPUT_READ_ONLY_FILE", //$NON-NLS-1$
                    "Nie mo\u017cna zapisa\u0107 OUTFILE='%s'. Plik jest tylko do odczytu."}, //$NON-NLS-1$

            {"ERR_OUTPUT_FILE_IN_USE", //$NON-NLS-1$
                    "Nie mo\u017cna zapisa\u0107 OUTFILE='%s'. Plik jest otwarty w innym oknie."}, //$NON-NLS-1$

            {"ERR_OUTPUT_INVALID_SPEC", //$NON-NLS-1$
                    "Nieprawid\u0142owa specyfikacja pliku dla OUTFILE='%s'"}, //$NON-NLS-1$

            {"ERR_OUTPUT_NAME_NOT_FOUND", //$NON-NLS-1$
                    "Dokument wyj\u015bciowy NAME='%s' nie istnieje."}, //$NON-NLS-1$

            {"ERR_OUTPUT_SAVE_FAILED",  //$NON-NLS-1$
                    "Nie mo\u017cna zapisa\u0107 dokumentu. '%s'"}, //$NON-NLS-1$

            {"ERR_OUTPUT_OPEN_FAILED",  //$NON-NLS-1$
                    "Nie powiod\u0142o si\u0119 otwarcie dokumentu. '%s'"}, //$NON-NLS-1$

            {"ERR_OUTPUT_INVALID_WARNING",  //$NON-NLS-1$
                    "Nieznany b\u0142\u0105d dla pliku '%s'."}, //$NON-NLS-1$


            {"ERR_OUTPUT_OPEN_PASSWORD_EMPTY", //$NON-NLS-1$
                    "Nie uda\u0142o si\u0119 otworzy\u0107 dokumentu. " + //$NON-NLS-1$
                            "Puste has\u0142a s\u0105 niedozwolone. " + //$NON-NLS-1$
                            "'%s'"}, //$NON-NLS-1$

            {"ERR_OUTPUT_OPEN_PASSWORD_TOO_LONG", //$NON-NLS-1$
                    "Nie uda\u0142o si\u0119 otworzy\u0107 dokumentu. " + //$NON-NLS-1$
                            "Niedozwolone s\u0105 has\u0142a d\u0142u\u017csze ni\u017c 10 znak\u00f3w. " + //$NON-NLS-1$
                            "'%s'"}, //$NON-NLS-1$

            {"ERR_OUTPUT_SAVE_PASSWORD_EMPTY", //$NON-NLS-1$
                    "Nie uda\u0142o si\u0119 zapisa\u0107 dokumentu. " + //$NON-NLS-1$
                            "Puste has\u0142a s\u0105 niedozwolone. " + //$NON-NLS-1$
                            "'%s'"}, //$NON-NLS-1$

            {"ERR_OUTPUT_SAVE_PASSWORD_TOO_LONG", //$NON-NLS-1$
                    "Nie uda\u0142o si\u0119 zapisa\u0107 dokumentu. " + //$NON-NLS-1$
                            "Niedozwolone s\u0105 has\u0142a d\u0142u\u017csze ni\u017c 10 znak\u00f3w. " + //$NON-NLS-1$
                            "'%s'"}, //$NON-NLS-1$

            { "ERR_FILE_OPEN_PASSWORD_FAILED", //$NON-NLS-1$ //$NON-NLS-2$
                    "Wprowadzone has\u0142o jest niepoprawne. Upewnij si\u0119, " +
                            "czy nie jest wci\u015bni\u0119ty klawisz Caps Lock i u\u017cyj poprawnie " +
                            "du\u017cych liter."
            },

            {"ERR_UNSUPPORTED_COMMAND_PASSWORD_FAILED", //$NON-NLS-1$
                    "Ta procedura nie mo\u017ce odczyta\u0107 plik\u00f3w chronionych has\u0142em.\n\n" +
                            "Przed rozpocz\u0119ciem procedury musisz otworzy\u0107 plik u\u017cywaj\u0105c has\u0142a lub zapisa\u0107 plik bez has\u0142a." //$NON-NLS-1$
            },

            {"ERR_READ_ONLY_PASSWORD_FAILED",  //$NON-NLS-1$
                    "Plik chroniony has\u0142em nie mo\u017ce zosta\u0107 odszyfrowany, " +
                            "poniewa\u017c jest on tylko do odczytu."//$NON-NLS-1$
            },

            {"IDS_NATIVE_FLAVOR", "Obiekt podgl\u0105du SPSS Statistics"},         //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_HTML_FLAVOR", "HTML"},                     //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_TEXT_FLAVOR", "Tekst"},                     //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_IMAGE_FLAVOR", "Obrazek"},                    //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_RTF_FLAVOR", "RTF"},                      //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_TEXT_EXPORT_CHART_TITLE", "Tytu\u0142 wykresu: "},          //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_TEXT_EXPORT_PATH_FOR_CHART", "Plik wykresu wyeksportowano do: "},    //$NON-NLS-1$ //$NON-NLS-2$


            // Orientation types.
            {"IDS_PAGE_SETUP_PORTRAIT_ORIENTATION", "0 stopni"},        //$NON-NLS-1$
            {"IDS_PAGE_SETUP_LANDSCAPE_ORIENTATION", "90 stopni"},       //$NON-NLS-1$

            // margin defaults
            {"IDS_PAGE_SETUP_DEFAULT_PAPER_WIDTH", "8,5 cala"}, //$NON-NLS-1$
            {"IDS_PAGE_SETUP_DEFAULT_PAPER_HEIGHT", "11 cali"}, //$NON-NLS-1$
            {"IDS_PAGE_SETUP_DEFAULT_MARGIN_LEFT", "0,5 cala"},  //$NON-NLS-1$
            {"IDS_PAGE_SETUP_DEFAULT_MARGIN_RIGHT", "0,5 cala"},  //$NON-NLS-1$
            {"IDS_PAGE_SETUP_DEFAULT_MARGIN_TOP", "0,5 cala"},  //$NON-NLS-1$
            {"IDS_PAGE_SETUP_DEFAULT_MARGIN_BOTTOM", "0,5 cala"},  //$NON-NLS-1$


            {"IDS_PAGE_ATTRIBUTES_DEFAULT_CHART_SIZE", "tak jak jest"},
            {"IDS_PAGE_ATTRIBUTES_DEFAULT_INITIAL_PAGE_NUMBER", "1"},
            {"IDS_PAGE_ATTRIBUTES_DEFAULT_PAGE_HEADER",
                    "<html>" + //$NON-NLS-1$
                            "\n<head>" +
                            "\n\n</head>" +
                            "\n<body>" +
                            "\n<p style=\"text-align:center; margin-top: 0\">&amp;[PageTitle]</p>" +//$NON-NLS-1$
                            "\n</body>" +
                            "\n</html>"//$NON-NLS-1$

            },
            {"IDS_PAGE_ATTRIBUTES_DEFAULT_PAGE_FOOTER",
                    "<html>" + //$NON-NLS-1$
                            "\n<head>" +
                            "\n\n</head>" +
                            "\n<body>" +
                            "\n<p style=\"text-align:right; margin-top: 0\">Strona &amp;[Page]</p>" +//$NON-NLS-1$
                            "\n</body>" +
                            "\n</html>"}, //$NON-NLS-1$


            // localized server names
            {"IDS_LOCAL_COMPUTER", "Komputer lokalny"},
            {"IDS_NO_SERVERS_FOUND", "Nie znaleziono \u017cadnego serwera"},
            { "IDS_CLUSTER_DEFAULT_NAME", "Klaster"},

            // DO NOT LOCALIZE THOSE WHITE TXT
            { "IDS_EXPORTOUTPUT_DOC_TYPE_HTML", "0"},
            { "IDS_EXPORTOUTPUT_DOC_TYPE_TXT_PLAIN", "1"},
            { "IDS_EXPORTOUTPUT_DOC_TYPE_XLS", "2"},
            { "IDS_EXPORTOUTPUT_DOC_TYPE_WORDDOCUMENT", "3"},
            { "IDS_EXPORTOUTPUT_DOC_TYPE_PPT", "4"},
            { "IDS_EXPORTOUTPUT_DOC_TYPE_PDF", "5"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_XLSX", "6"},
            {"IDS_EXPORTOUTPUT_DOC_TYPE_XLSM", "7"},
            {"IDS_FILEEXTENSION_TYPE_HTML", "htm"},
            {"IDS_FILEEXTENSION_TYPE_TXT", "txt"},
            {"IDS_FILEEXTENSION_TYPE_XLS", "xls"},
            {"IDS_FILEEXTENSION_TYPE_XLSX","xlsx"},
            {"IDS_FILEEXTENSION_TYPE_XLSM","xlsm"},
            {"IDS_FILEEXTENSION_TYPE_WORDDOCUMENT", "doc"},
            {"IDS_FILEEXTENSION_TYPE_PDF", "pdf"},
            {"IDS_FILEEXTENSION_TYPE_PPT","ppt"},

            {"ERR_IDS_PES_NOT_CONNECTED", "Nie pod\u0142\u0105czono do repozytorium."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_IDS_PES_URI_NOT_FOUND", "Plik URI '%s' repozytorium nie zosta\u0142 odnaleziony."}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERR_IDS_PES_COMMUNICATION_ERR", "Wyst\u0105pi\u0142 b\u0142\u0105d podczas pr\u00f3by komunikacji z us\u0142ugami repozytorium."},//$NON-NLS-1$ //$NON-NLS-2$
            {
                    "ERR_IDS_PES_RETRIEVE_ERR", "Nie uda\u0142o si\u0119 pobra\u0107 pliku z repozytorium. " +//$NON-NLS-1$ //$NON-NLS-2$
                            "Mo\u017cliwe powody: nieprawid\u0142owa specyfikacja pliku, brak uprawnie\u0144 do odczytu pliku."},//$NON-NLS-1$ //$NON-NLS-2$
            {
                    "ERR_IDS_PES_STORE_ERR", "Nie uda\u0142o si\u0119 przes\u0142a\u0107 pliku do repozytorium. " +//$NON-NLS-1$//$NON-NLS-2$
                            "Mo\u017cliwe powody: nieprawid\u0142owa specyfikacja pliku, brak uprawnie\u0144 do zapisu pliku " +//$NON-NLS-1$
                            "i/lub katalog docelowy nie istnieje."},//$NON-NLS-1$ //$NON-NLS-2$
            {
                    "ERR_IDS_PES_LOCK_FAILED_ERR", //$NON-NLS-1$
                    "Pliku nie mo\u017cna by\u0142o pobra\u0107 z repozytorium, gdy\u017c jest on zablokowany.  Spr\u00f3buj pobra\u0107 plik, gdy b\u0119dzie on odblokowany." //$NON-NLS-1$
            },

            {"IDS_P2P_MESSAGE_TTTLE", "Komunikat rozg\u0142oszeniowy od serwera SPSS Statistics"}, //$NON-NLS-1$ //$NON-NLS-2$

            { "IDS_P2P_MESSAGE_TO", "Do"},     //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_P2P_MESSAGE_FROM", "Od"},    //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_P2P_MESSAGE_TIME", "Czas"},    //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_P2P_MESSAGE_1", "Komunikat"},   //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_SYNTAX_FILE_FILTER", "Komendy (*.sps)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_SYNTAX_FILE_FILTER_EXTENSION", ".sps"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_SYNTAX_ENCRYPTED_FILE_FILTER_NAME", "Zaszyfrowane komendy SPSS Statistics"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_SYNTAX_ENCRYPTED_FILE_FILTER", "Zaszyfrowane komendy (*.spsx)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_SYNTAX_ENCRYPTED_FILE_FILTER_EXTENSION", ".spsx"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_OUTPUT_FILE_FILTER", "Dokument Viewer (*.spv)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_OUTPUT_FILE_FILTER_NAME", "Dokument Edytora raport\u00f3w"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_OUTPUT_FILE_FILTER_EXTENSION", ".spv"}, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_OUTPUT_SAVE_FILE_FILTER", "Dokumenty Viewer (*.spv)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_OUTPUT_SAVE_FILE_FILTER_EXTENSION", ".spv"}, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_OUTPUT_SAVE_WREPORT_FILTER", "Raport WWW SPSS (*.htm)"}, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_OUTPUT_SAVE_WREPORT_FILTER_NAME", "Raport WWW SPSS"}, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_OUTPUT_SAVE_WREPORT_FILTER_EXTENSION", ".htm"}, //$NON-NLS-1$ //$NON-NLS-2$

            { "IDS_OUTPUT_SAVE_AREPORT_FILTER", "Raport aktywny Cognos (*.mht)"}, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_OUTPUT_SAVE_AREPORT_FILTER_EXTENSION", ".mht"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_SPLAN_FILE_FILTER", "Plan symulacji (*.splan)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_SPLAN_FILE_FILTER_NAME", "Plan symulacji"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_SPLAN_FILE_FILTER_EXTENSION", ".splan"}, //$NON-NLS-1$ //$NON-NLS-2$

            { "IDS_ZCOMPRESSED_FILE_FILTER", "Statistics Compressed Data (*.zsav)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_ZCOMPRESSED_FILE_FILTER_NAME", "Skompresowane dane programu SPSS Statistics"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_ZCOMPRESSED_FILE_FILTER_EXTENSION", ".zsav"}, //$NON-NLS-1$ //$NON-NLS-2$

            //file location types

            {"IDS_FILE_LOCATIONS_DOCUMENTS_DIR", "Dokumenty"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_FILE_LOCATIONS_MYDOCUMENTS_DIR", "Moje dokumenty"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_FILE_LOCATIONS_SAMPLES_DIR", "Pr\u00f3bki"}, //$NON-NLS-1$ //$NON-NLS-2$

            // Scripting item descriptions
            { "IDS_SCRIPTING_CPS_HEADER_ITEM_DESC", "Nag\u0142\u00f3wek"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_SCRIPTING_CPS_TEXT_ITEM_DESC", "Tekst"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_SCRIPTING_CPS_TITLE_ITEM_DESC", "Tytu\u0142"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_SCRIPTING_CPS_PAGE_TITLE_ITEM_DESC", "Tytu\u0142 strony"}, //$NON-NLS-1$ //$NON-NLS-2$

            // Scripting startup errors
            {"ERR_SCRIPTING_IPV6_NOT_SUPPORTED", //$NON-NLS-1$
                    "Nie powiod\u0142o si\u0119 uruchomienie j\u0119zyka skryptowego klienta SPSS Statistics. " + //$NON-NLS-1$
                            "Adresy sieciowe IPv6 nie s\u0105 obs\u0142ugiwane, "}, //$NON-NLS-1$

            {"ERR_SCRIPTING_UNKNOWN_HOST", //$NON-NLS-1$
                    "Nie powiod\u0142o si\u0119 uruchomienie j\u0119zyka skryptowego klienta SPSS Statistics. " + //$NON-NLS-1$
                            "Nie znaleziono hosta sieci, "}, //$NON-NLS-1$

            // Export progress dialog strings
            { "IDS_EXPORT_TITLE", "Post\u0119p eksportu"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_EXPORTING_MSG",     "Eksportowanie "}, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_END_EXPORTING_MSG",    "Zapisz eksport do pliku... "}, //$NON-NLS-1$ //$NON-NLS-2$

            // Command line dialog box query
            { "IDS_SPD_COMMAND_LINE_SPE_INQUIRY",  //$NON-NLS-1$ //$NON-NLS-2$
                    "To dzia\u0142anie spowoduje zainstalowanie pakietu rozszerze\u0144 %s"},  //$NON-NLS-1$
            { "IDS_SPD_COMMAND_LINE_SPD_INQUIRY",  //$NON-NLS-1$ //$NON-NLS-2$
                    "To dzia\u0142anie spowoduje zainstalowanie pliku okna dialogowego u\u017cytkownika %s"}, //$NON-NLS-1$
            {"IDS_INSTALL", "Instaluj"},       //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_EDIT", "Edytuj"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERR_NO_STYLESHEET", "Nale\u017cy wprowadzi\u0107 arkusz stylu."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"DEFAULT_STYLESHEET", "Tradycyjny"}, //$NON-NLS-1$ //$NON-NLS-2$

            // File Dialog Errors - all start FO_
            {"FO_ERR_DIR_NODE_DOES_NOT_EXIST",        "Podkatalog %s nie istnieje."},   //$NON-NLS-1$ //$NON-NLS-2$
            {"FO_ERR_COULD_NOT_BIND",                 " Utworzenie powi\u0105zania do podkatalogu %s nie powiod\u0142o si\u0119."},//$NON-NLS-1$ //$NON-NLS-2$
            {"FO_ERR_COULD_NOT_ENUM_CONTENTS",        "Folder nie jest dost\u0119pny.\n%s"},//$NON-NLS-1$ //$NON-NLS-2$
            {"FO_ERR_GENERIC_ERROR",                  "%s"},//$NON-NLS-1$
            {"FO_ERR_DRIVE_ERROR",                    "%s nie jest dost\u0119pny.\n\n%s"},     //$NON-NLS-1$ //$NON-NLS-2$
            {"FO_ERR_FILE_DOES_NOT_EXIST",            "%s\n" + //$NON-NLS-1$
                    "nNie znaleziono pliku.\n" + //$NON-NLS-1$
                    "Sprawd\u017a, czy zosta\u0142a podana poprawna nazwa pliku."},   //$NON-NLS-1$
            {"FO_ERR_FILE_STAT_ERROR",                "%s\n" + //$NON-NLS-1$
                    "B\u0142\u0105d podczas odczytywania stanu pliku."},   //$NON-NLS-1$
            {"FO_ERR_FILE_IS_SPECIAL",                "%s\n" + //$NON-NLS-1$
                    "Odnaleziony plik jest plikiem specjalnym."},   //$NON-NLS-1$
            {"FO_ERR_GROUP_INFO",                     "Podczas odczytywania uprawnie\u0144 grupy wyst\u0105pi\u0142 b\u0142\u0105d."},   //$NON-NLS-1$ //$NON-NLS-2$
            {"FO_ERR_DIR_NOT_WRITEABLE",              "%s\n" + //$NON-NLS-1$
                    "U\u017cytkownik nie ma uprawnie\u0144 do zapisu w tym katalogu."},   //$NON-NLS-1$
            {"FO_ERR_LAST_ERROR",                     "Podczas przetwarzania \u017c\u0105dania okna dialogowego zdalnej obs\u0142ugi plik\u00f3w\n" + //$NON-NLS-1$
                    "wyst\u0105pi\u0142 b\u0142\u0105d serwera.\n" + //$NON-NLS-1$
                    "%s"},

            {"ChartCanNotBeDrawn", "\u017b\u0105dany wykres nie mo\u017ce by\u0107 przedstawiony."},//$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_OUTPUT_UNKNOWN_NODE", "Nieznany"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"IDS_OUTPUT_UNKNOWN_MSG_TITLE",   //$NON-NLS-1$
                    "Nieznany typ obiektu"}, //$NON-NLS-1$
            {"IDS_OUTPUT_UNKNOWN_MSG",   //$NON-NLS-1$
                    "Ten raport zosta\u0142 utworzony w nowszej wersji oprogramowania i obiektu nie da si\u0119 " + //$NON-NLS-1$
                            "wy\u015bwietli\u0107 w bie\u017c\u0105cej wersji. Aby wy\u015bwietli\u0107 ten wynik, nale\u017cy " + //$NON-NLS-1$
                            "zaktualizowa\u0107 oprogramowanie do nowszej wersji.\n\n" +  //$NON-NLS-1$
                            "Je\u015bli zapiszesz kopi\u0119 tego pliku za pomoc\u0105 obecnie u\u017cywanej wersji " + //$NON-NLS-1$
                            "oprogramowania, elementy te zostan\u0105 odrzucone i b\u0119d\u0105 niedost\u0119pne, nawet przy " + //$NON-NLS-1$
                            "u\u017cyciu nowszej wersji programu."},          //$NON-NLS-1$


            {"ERR_CLIENT_LIC_EXPIRED",    //$NON-NLS-1$
                    "Twoja licencja straci\u0142a wa\u017cno\u015b\u0107."}, //$NON-NLS-1$

            {"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_GRACE_PERIOD_OK_M", //$NON-NLS-1$
                    "Twoja licencja straci wa\u017cno\u015b\u0107 za %d dni."}, //$NON-NLS-1$

            {"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_GRACE_PERIOD_OK_S", //$NON-NLS-1$
                    "Twoja licencja straci wa\u017cno\u015b\u0107 za 1 dzie\u0144."}, //$NON-NLS-1$

            {"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_NO_GRACE_PERIOD_M", //$NON-NLS-1$
                    "Twoja licencja straci wa\u017cno\u015b\u0107 za %d dni."}, //$NON-NLS-1$

            {"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_NO_GRACE_PERIOD_S", //$NON-NLS-1$
                    "Twoja licencja straci wa\u017cno\u015b\u0107 za 1 dzie\u0144."}, //$NON-NLS-1$

            {"ERR_CLIENT_LIC_EXPIRED_GRACE_PEROID_OK",    //$NON-NLS-1$
                    "Min\u0119\u0142a data przed\u0142u\u017cenia wa\u017cno\u015bci Twojej licencji. " +//$NON-NLS-1$
                            " Ten produkt przestanie dzia\u0142a\u0107, je\u015bli wkr\u00f3tce nie " +//$NON-NLS-1$
                            "zostanie zainstalowana nowa licencja."}, //$NON-NLS-1$


            //
            // Web report strings
            //

            {"IDS_HTML_WEBREPORT_TITLE", "Raport WWW"}, // <title>
            // Strings for the menu bar
            {"IDS_HTML_MENU_UNDO", "Cofnij"},
            {"IDS_HTML_MENU_EDIT", "Edytuj tabel\u0119"},
            {"IDS_HTML_MENU_HELP", "Otw\u00f3rz pomoc dotycz\u0105c\u0105 korzystania z dokumentu"},
            {"IDS_HTML_MENU_HELP_CLOSE", "Zamknij okno pomocy"},
            {"IDS_HTML_MENU_MENU", "Otw\u00f3rz menu narz\u0119dzi"},
            {"IDS_HTML_MENU_SMALLSCREEN_NAV_TREE", "Otw\u00f3rz drzewo nawigacji"},
            {"IDS_HTML_MENU_SMALLSCREEN_PREV_OBJ", "Poprzedni"},
            {"IDS_HTML_MENU_SMALLSCREEN_NEXT_OBJ", "Nast\u0119pny"},
            {"IDS_HTML_MENU_SMALLSCREEN_FULL_VERSION", "Otw\u00f3rz pe\u0142n\u0105 wersj\u0119"},
            {"IDS_HTML_MENU_DISABLED", "(Kontrolki wy\u0142\u0105czone przez system)"},     // Block of strings for menu selection, context menu and buttons

            {"IDS_HTML_OBJECT_PRINT", "Wydrukuj obiekt"},
            {"IDS_HTML_OBJECT_TABLELOOK", "Zmie\u0144 wygl\u0105d tabeli"},
            {"IDS_HTML_OBJECT_COMMENT", "Edytuj komentarz"},

            // Strings for the Edit control bar
            {"IDS_HTML_BAR_SEPARATOR", "Separator"},
            {"IDS_HTML_SELECT_TABLE", "Zaznacz ca\u0142\u0105 tabel\u0119"},

            {
                    "IDS_HTML_SELECT_TABLE_BODY", "Zaznacz tre\u015b\u0107 tabeli"},

            {
                    "IDS_HTML_SELECT_TABLE_ROW", "Zaznacz wiersz tabeli"},

            {
                    "IDS_HTML_SELECT_TABLE_COL", "Zaznacz kolumn\u0119 tabeli"},

            {
                    "IDS_HTML_UNDO_CHANGE", "Cofnij zmian\u0119"},
            {"IDS_HTML_TRANSPOSE", "Transponuj tabel\u0119"},
            {"IDS_HTML_EDIT_BOLD", "Pogrubiony"},

            // select controls
            {
                    "IDS_HTML_MENU_DECIMAL_MINUS", "Zmniejsz liczb\u0119" +  //$NON-NLS-1$ //$NON-NLS-2$
                    " wy\u015bwietlanych miejsc dziesi\u0119tnych"}, //$NON-NLS-1$
            {
                    "IDS_HTML_MENU_DECIMAL_PLUS", "Zwi\u0119ksz liczb\u0119" +  //$NON-NLS-1$ //$NON-NLS-2$
                    " wy\u015bwietlanych miejsc dziesi\u0119tnych"}, //$NON-NLS-1$
            {
                    "IDS_HTML_MENU_DROP_BTN", "Przycisk rozwijania"},

            {"IDS_HTML_MENU_FONT_MINUS", "Zmniejsz rozmiar czcionki"},
            {"IDS_HTML_MENU_FONT_PLUS", "Zwi\u0119ksz rozmiar czcionki"},
            {"IDS_HTML_MENU_ITALIC", "Kursywa"},
            {"IDS_HTML_MENU_UNDERLINE", "Podkre\u015blenie"},

            // Toggle buttons strings
            {"IDS_HTML_FONT_TEXT_COLOR", "Kolor tekstu"}, //$NON-NLS-1$
            {"IDS_HTML_FONT_BACKGROUND_COLOR", "Kolor t\u0142a"}, //$NON-NLS-1$

            // Item title area
            {"IDS_HTML_ITEM_MORE", "(wi\u0119cej)"}, //$NON-NLS-1$
            {"IDS_HTML_ITEM_LESS", "(mniej)"}, //$NON-NLS-1$
            {
                    "IDS_HTML_ITEM_MORE_TOOLTIP", "Zobacz wi\u0119cej tytu\u0142u i komentarza."},

            {"IDS_HTML_ITEM_LESS_TOOLTIP", "Zwi\u0144 tytu\u0142 i komentarz."},

            {
                    "IDS_HTML_ITEM_MODELVIEWER_NO_EDIT", "Nie mo\u017cna edytowa\u0107 tabel z okna modelu"},

            {
                    "IDS_HTML_ITEM_VIZTABLE_NO_EDIT", "Nie mo\u017cna edytowa\u0107 starszych tabel"},

            // Help About
            {"IDS_HTML_HELP_ABOUT", "INFORMACJE"}, //$NON-NLS-1$
            { "IDS_HTML_HELP_CREATEDUSING", "Utworzono za pomoc\u0105:"}, //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_HTML_HELP_CREATION", "Data utworzenia:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_HTML_HELP_DOCUMENT", "Wersja dokumentu:"}, //$NON-NLS-1$

            {"IDS_HTML_HELP_ORIGINAL", "Oryginalne"}, //$NON-NLS-1$
            {
                    "IDS_HTML_HELP_SAVED_COPY", "Zapisana kopia"},    //$NON-NLS-1$ //$NON-NLS-2$
            { "IDS_HTML_HELP_SAVED", "Data zapisu:"}, //$NON-NLS-1$ //$NON-NLS-2$

            // Help Navigation Controls

            {"IDS_HTML_HELP_NAVIGATION", "Kontrolki do nawigacji"},
            {
                    "IDS_HTML_HELP_CONTENTS", "Otwiera i zamyka list\u0119 wykres\u00f3w i tabel w raporcie WWW."}, //$NON-NLS-1$
            {
                    "IDS_HTML_HELP_PREVNEXT", "Wy\u015bwietl nast\u0119pn\u0105 lub poprzedni\u0105 tabel\u0119 lub wykres w raporcie WWW"},
            {
                    "IDS_HTML_HELP_HELP", "Otwiera pomoc"},

            // Help Web Report Concept
            {
                    "IDS_HTML_HELP_PAGEVIEW", "Widok strony"},
            {
                    "IDS_HTML_HELP_OBJECTVIEW", "Widok obiektu"},
            {
                    "IDS_HTML_HELP_TOOLBAR", "Przyciski paska narz\u0119dzi"},
            {"IDS_HTML_HELP_SERVER", "\u0141\u0105czenie z serwerem"},
            {
                    "IDS_HTML_HELP_TABLES", "Edycja tabel"},
            {
                    "IDS_HTML_HELP_CHARTS", "Edycja wykres\u00f3w"},

            // Help Toolbar Buttons
            {
                    "IDS_HTML_HELP_UNDO_D", "Cofa ostatni\u0105 zmian\u0119 wprowadzon\u0105 w dokumencie."},
            {
                    "IDS_HTML_HELP_EDIT_D", "Otwiera narz\u0119dzie edytora tabel i wykres\u00f3w.  Niekt\u00f3re opcje edycji s\u0105 dost\u0119pne tylko po po\u0142\u0105czeniu z serwerem internetowym."},

            {
                    "IDS_HTML_HELP_SAVE_D", "Tworzy now\u0105 kopi\u0119 raportu WWW z u\u017cyciem zapisanych zmian."},
            {
                    "IDS_HTML_HELP_PRINT_D", "Drukuje bie\u017c\u0105cy obiekt, gdy u\u017cytkownik pracuje w widoku obiekt\u00f3w i wszystkie obiekty w widoku strony."},

            {
                    "IDS_HTML_HELP_SIMPLE_D", "Prze\u0142\u0105cza raport WWW na wy\u015bwietlanie wszystkich tabel i wykres\u00f3w na pojedynczej stronie."},

            {
                    "IDS_HTML_HELP_COMPLEX_D", "W raporcie WWW w\u0142\u0105cza pojedyncze wy\u015bwietlanie ka\u017cdej tabeli lub wykresu."},

            // Help Status control
            {
                    "IDS_HTML_HELP_SERVER1", "Status po\u0142\u0105czenia raportu WWW z serwerem internetowym jest wy\u015bwietlany w prawym g\u00f3rnym naro\u017cniku raportu WWW."},

            {
                    "IDS_HTML_HELP_SERVER2", "Po\u0142\u0105czenie internetowe nie jest wymagane do otwarcia raportu WWW."},

            {
                    "IDS_HTML_HELP_SERVER3", "Przy u\u017cyciu zapisanej kopii raportu WWW mo\u017cna wy\u015bwietli\u0107 wszystkie wykresy lub tabele oraz wprowadza\u0107 edycje w ograniczonym zakresie w przypadku braku po\u0142\u0105czenia z Internetem."},

            {
                    "IDS_HTML_HELP_SERVER4", "Po\u0142\u0105czenie raportu WWW z serwerem internetowym zapewni dost\u0119p do znacznie szerszych funkcji edycji tabel i wykres\u00f3w."},

            {
                    "IDS_HTML_HELP_SERVER5", "Je\u015bli autor okre\u015bli\u0142 serwer internetowy podczas tworzenia raportu WWW, to w przypadku otwarcia raportu nast\u0105pi automatyczna pr\u00f3ba nawi\u0105zania po\u0142\u0105czenia z serwerem."},

            {
                    "IDS_HTML_HELP_SERVER6", "Je\u015bli raport WWW nie nawi\u0105\u017ce po\u0142\u0105czenia z serwerem, nale\u017cy klikn\u0105\u0107 " +  //$NON-NLS-1$ //$NON-NLS-2$
                    "komunikat o statusie serwera w celu otwarcia panelu narz\u0119dzi i wykonania " + //$NON-NLS-1$ //$NON-NLS-2$
                    "ponownej pr\u00f3by nawi\u0105zania po\u0142\u0105czenia. Nast\u0119pnie nale\u017cy spr\u00f3bowa\u0107 u\u017cy\u0107 " + //$NON-NLS-1$ //$NON-NLS-2$
                    "innego serwera lub wprowadzi\u0107 nowy adres serwera."}, //$NON-NLS-1$

            {
                    "IDS_HTML_HELP_SERVER7", "Informacje na temat dodawania rozszerzonych kontrolek do serwera internetowego zawiera "}, //$NON-NLS-1$

            {
                    "IDS_HTML_HELP_SERVER8", "W przypadku okre\u015blenia nowego po\u0142\u0105czenia z serwerem preferowany format ma posta\u0107 http://xxx.xxx.xxx.xxx:xxxx."},

            // table tool
            {
                    "IDS_HTML_HELP_TABLE1", "Niekt\u00f3re z tych funkcji s\u0105 dost\u0119pne tylko po po\u0142\u0105czeniu z serwerem internetowym."},

            // table menu commands
            {
                    "IDS_HTML_HELP_TABLE2", "Utw\u00f3rz wykres"},
            {
                    "IDS_HTML_HELP_TABLE3", "Utw\u00f3rz wykres na podstawie wybranych kom\u00f3rek w tabeli."},
            {
                    "IDS_HTML_HELP_TABLE4", "Przestaw i sortuj"},
            {
                    "IDS_HTML_HELP_TABLE5", "Transponowanie, sortowanie i przestawianie tabeli."},
            {
                    "IDS_HTML_HELP_TABLE6", "Kolor t\u0142a wybranych kom\u00f3rek."},
            {
                    "IDS_HTML_HELP_TABLE7", "Kolor tekstu i styl"},
            {
                    "IDS_HTML_HELP_TABLE8", "Kolor czcionki, styl i wielko\u015b\u0107."},
            {
                    "IDS_HTML_HELP_TABLE9", "Liczba miejsc dziesi\u0119tnych."},

            // all tools
            {
                    "IDS_HTML_HELP_ALL", "Wszystkie"}, //$NON-NLS-1$
            {
                    "IDS_HTML_HELP_ALL2", "Wszystkie z tych funkcji s\u0105 dost\u0119pne tylko po po\u0142\u0105czeniu z serwerem internetowym."},

            // chart tool
            {
                    "IDS_HTML_HELP_CHART1", "Zmie\u0144 wysoko\u015b\u0107 i szeroko\u015b\u0107 wykresu"},
            {
                    "IDS_HTML_HELP_CHART2", "Kolor t\u0142a wybranego obiektu."},
            {
                    "IDS_HTML_HELP_CHART3", "Obramowanie i styl linii"},
            {
                    "IDS_HTML_HELP_CHART4", "Kolor i grubo\u015b\u0107 linii lub obramowania."},
            {
                    "IDS_HTML_HELP_CHART5", "W\u0142a\u015bciwo\u015bci osi"},
            {
                    "IDS_HTML_HELP_CHART6", "Zmie\u0144 skal\u0119 i wy\u015bwietl tytu\u0142y osi i znaczniki."},

            // next prev buttons
            {
                    "IDS_HTML_HELP_PREVIOUS", "Wy\u015bwietl poprzedni obiekt w dokumencie (zamkni\u0119te obiekty zostan\u0105 pomini\u0119te)."},
            {
                    "IDS_HTML_HELP_NEXT", "Wy\u015bwietl nast\u0119pny obiekt w dokumencie (zamkni\u0119te elementy zostan\u0105 pomini\u0119te)."},

            // Help Controls
            {
                    "IDS_HTML_HELP_CONTROLS", "Kontrolki i opcje"},

            //
            // web reports shared strings
            //

            {"IDS_HTML_NAV_NAVIGATION_TOOLBAR", "Narz\u0119dzia do nawigacji"},
            {
                    "IDS_HTML_NAV_SHOW_NAVIGATION_PANE", "Otw\u00f3rz drzewo nawigacji"},
            {
                    "IDS_HTML_NAV_PREVIOUS_OBJECT", "Poprzedni"},
            {
                    "IDS_HTML_NAV_NEXT_OBJECT", "Nast\u0119pny"}, {
                    "IDS_HTML_PRINT", "Drukuj"},

            {
                    "IDS_HTML_NEW_TAB", "Otw\u00f3rz w nowej karcie"},

            {
                    "IDS_HTML_SIMPLIFIED_VIEW", "Otw\u00f3rz w widoku uproszczonym"},

            {
                    "IDS_HTML_INTERACTIVE_TAB", "Otw\u00f3rz w widoku interaktywnym"},

            {
                    "IDS_HTML_PRINT_TOOLTIP", "Wydrukuj wszystkie wykresy i tabele"},

            {
                    "IDS_HTML_SIMPLIFIED_TOOLTIP", "Otw\u00f3rz dokument jako widok uproszczony"},

            {
                    "IDS_HTML_INTERACTIVE_TOOLTIP", "Otw\u00f3rz dokument jako widok interaktywny"},

            {
                    "IDS_HTML_EDIT_TOOLBAR", "Pasek narz\u0119dzi edycji"},

            {
                    "IDS_HTML_EDIT_TOOLBAR_HELP",
                    "Za pomoc\u0105 paska narz\u0119dzi edycji mo\u017cna modyfikowa\u0107 wygl\u0105d tabel - " +  //$NON-NLS-1$ //$NON-NLS-2$
                            "mi\u0119dzy innymi mo\u017cna zmienia\u0107 atrybuty czcionki, kolor t\u0142a oraz liczb\u0119 miejsc " + //$NON-NLS-1$ //$NON-NLS-2$
                            "dziesi\u0119tnych. Mo\u017cna r\u00f3wnie\u017c zastosowa\u0107 wygl\u0105d tabeli wzgl\u0119dem " + //$NON-NLS-1$ //$NON-NLS-2$
                            "ca\u0142ej tabeli i przeprowadzi\u0107 transpozycj\u0119 wierszy i kolumn. Nie mo\u017cesz zmienia\u0107 " +  //$NON-NLS-1$ //$NON-NLS-2$
                            "warto\u015bci danych w tabeli ani edytowa\u0107 obiekt\u00f3w innych ni\u017c" +  //$NON-NLS-1$ //$NON-NLS-2$
                            " tabele."},

            {
                    "IDS_HTML_TOOLS_MENU", "Menu narz\u0119dzi"},

            {
                    "IDS_HTML_TOOLS_PRINT_MENU", "Drukuj"},

            {
                    "IDS_HTML_TOOLS_PRINT_MENU_HELP", "Umo\u017cliwia wydrukowanie ca\u0142ej zawarto\u015bci raportu WWW."},

            {
                    "IDS_HTML_TOOLS_NEWTAB_MENU", "Otw\u00f3rz w widoku uproszczonym"},

            {
                    "IDS_HTML_TOOLS_NEWTAB_MENU_HELP", "Umo\u017cliwia wy\u015bwietlenie ca\u0142ej zawarto\u015bci raportu WWW w widoku uproszczonym. " +  //$NON-NLS-1$ //$NON-NLS-2$
                    "Wy\u015bwietlana jest ca\u0142a zawarto\u015b\u0107, a nie wybrane obiekty wynikowe. " + //$NON-NLS-1$ //$NON-NLS-2$
                    "Umo\u017cliwia zmian\u0119 warstw w tabelach wielowymiarowych, ale " +  //$NON-NLS-1$ //$NON-NLS-2$
                    "nie mo\u017cna wprowadza\u0107 \u017cadnych zmian do tabeli."},                        //$NON-NLS-1$

            // tableLook names

            {
                    "IDS_HTML_TABLELOOKS",
                    new String[]{
                            "Domy\u015blny systemowy", "Klasyczny", "Klasyczny alternatywny",
                            "Kobaltowy alternatywny", "Szary", "Szary alternatywny", "",
                    }
            },
    {
        "IDS_HTML_TABLELOOK_ASDISPLAYED", "Tak, jak wy\u015bwietlane"}, {
        "IDS_HTML_TABLE_TEXT", "tabela"
        }, {
                "IDS_HTML_HEADER_COUNTS_TEXT",
                "%d poziom\u00f3w nag\u0142\u00f3wk\u00f3w kolumn i %d poziom\u00f3w nag\u0142\u00f3wk\u00f3w wierszy"
        }, {
                "IDS_HTML_HEADER_COUNTS_LAYERS_TEXT",
                "%d warstw, %d poziom\u00f3w nag\u0142\u00f3wk\u00f3w kolumn i %d poziom\u00f3w nag\u0142\u00f3wk\u00f3w wierszy"
        }, {
                "IDS_HTML_TABLE_COUNTS_TEXT", "tabela z %d kolumnami i %d wierszami"
        }, {
                "IDS_ITEM_LOG", "Dziennik"
        }, // name of logs
    {
            "IDS_HTML_BROWSER_NOT_SUPPORTED",
            "Obraz jest bardzo du\u017cy i mo\u017cliwe, \u017ce w programie Internet Explorer wersja 8 i starszym nie b\u0119dzie wy\u015bwietlany poprawnie.<br />Zaktualizuj przegl\u0105dark\u0119 do wersji Internet Explorer 9 albo starszej, albo u\u017cyj innej przegl\u0105darki."
    }, {
            "SRS_DisconnectStarted",
            "Utracono po\u0142\u0105czenie z serwerem SPSS Statistics.\n\nSPSS Statistics automatycznie"
                    + " podejmuje pr\u00f3b\u0119 ponownego nawi\u0105zania po\u0142\u0105czenia.\n"
                    + "Je\u015bli anulujesz ponowne po\u0142\u0105czenie, utracisz bie\u017c\u0105c\u0105 sesj\u0119."
    }, {
            "SRS_ReconnectFailed",
            "Nie mo\u017cna ponownie nawi\u0105za\u0107 po\u0142\u0105czenia z serwerem SPSS "
                    + "Statistics.\n\nBie\u017c\u0105ca sesja zosta\u0142a przerwana. Wymagane jest zapisanie "
                    + "danych wynikowych i ponowne wprowadzenie wszelkich zada\u0144, kt\u00f3re "
                    + "nie zosta\u0142y zako\u0144czone."
    }, {
            "SRS_ReconnectSuccess",
            "Nast\u0105pi\u0142o pomy\u015blne ponowne po\u0142\u0105czenie z serwerem IBM SPSS "
                    + "Statistics."},

            // Report page
    {
            "IDS_HEADER_CONTENTS", "Zawarto\u015b\u0107"
    }, {
            "IDS_HEADER_CONTENTS_TOOLTIP", "Zawarto\u015b\u0107 raportu WWW"
    }, {
            "IDS_HEADER_PREVIOUS", "Poprzedni"
    }, {
            "IDS_HEADER_NEXT", "Nast\u0119pny"
    }, {
            "IDS_HEADER_HELP", "Pomoc"
    }, {
            "IDS_HEADER_HELP_TOOLTIP", "Pomoc na podstawie raport\u00f3w WWW"
    }, {
            "IDS_HEADER_SERVER_MSG", new String[]{
            "Po\u0142\u0105czono z serwerem", "Brak po\u0142\u0105czenia z serwerem",
            "Kontrolki wy\u0142\u0105czone przez system", "Widok prosty"
    }
    }, {
            "IDS_HTML_SAVE_PAGE", "Zapisz"}, // tabbed pane menu selections
    {
            "IDS_HTML_EDIT_PAGE", "Edytuj"},
    {
            "IDS_HTML_SWITCH_VIEW_SIMPLE", "Wybierz widok prosty"},
    {
            "IDS_HTML_SWITCH_VIEW_COMPLEX", "Wybierz widok interaktywny"},
    {
            "IDS_HTML_CONNECT_SERVER", "Po\u0142\u0105cz z serwerem"}, // end menu

    {
            "IDS_HTML_COLOR_NAMES", new String[]{
            "Bia\u0142y",
            "Czarny",
            "Przezroczysty",
            "Jasny szary",
            "Jasny czerwony",
            "Jasny pomara\u0144czowy",
            "Jasny \u017c\u00f3\u0142ty",
            "Jasny zielony",
            "Jasny niebieski",
            "Szary",
            "Czerwony",
            "Pomara\u0144czowy",
            "\u017b\u00f3\u0142ty",
            "Zielony",
            "Niebieski",
            "Ciemny szary",
            "Ciemny czerwony",
            "Ciemny pomara\u0144czowy",
            "Ciemny \u017c\u00f3\u0142ty",
            "Ciemny zielony",
            "Ciemny niebieski"
    } // end color list
    }, {
            "IDS_SVAE_PANE_NEW_NAME", "Nowa nazwa"}, // save pane
    {
            "IDS_SVAE_PANE_SAVE_LOCATION", "Zapisz lokalizacj\u0119"},

            {
                    "IDS_SVAE_PANE_SAVE_DEVICE", "Zapisz w urz\u0105dzeniu"},

            {
                    "IDS_SVAE_PANE_SAVE_SERVER", "Zapisz na serwerze"}, {

            "IDS_SVAE_PANE_WHAT_SAVE", "Co zapisa\u0107"}, {
            "IDS_SVAE_PANE_ENTIRE_DOC", "Zapisz ca\u0142y dokument"}, {
            "IDS_SVAE_PANE_CURRENT_OBJ", "Zapisz tylko bie\u017c\u0105cy obiekt"}, {
            "IDS_SVAE_PANE_OK", "OK"}, // server connect pane

            {
                    "IDS_SERVER_PANE_STATUS", new String[]{
                    "Aktualnie po\u0142\u0105czony z serwerem.",
                    "Nie mo\u017cna po\u0142\u0105czy\u0107 z podanym serwerem.",
                    "Po\u0142\u0105czenie z serwerem nie powiod\u0142o si\u0119",
                    "W okre\u015blonym adresie nie znaleziono serwera IBM SPSS Statistics"
            }
            }, {
            "IDS_SERVER_PANE_TITLE", "Po\u0142\u0105czenie z serwerem"}, {
            "IDS_SERVER_PANE_CURRENT", "Bie\u017c\u0105cy adres URL"}, {
            "IDS_SERVER_PANE_SAVED_URLS", "Zapisane po\u0142\u0105czenia z serwerami"}, {
            "IDS_SERVER_PANE_STATUS_MSG", "Status"}, {
            "IDS_SERVER_PANE_CONNECT", "Po\u0142\u0105cz"}, {
            "IDS_SERVER_PANE_NEW", "Nowe"}, {
            "IDS_SERVER_PANE_NEW_URL", "Nowy adres URL serwera:"}, // ******** table tool strings **********
    {
            "IDS_SERVER_PANE_INTERACTIVE_MODE", "Wykres interaktywny"},
            {
                    "IDS_CELL_ADD_CHART", "Dodaj wykres"},
            {
                    "IDS_CELL_SHOW_HIDE_LAST", "Poka\u017c lub ukryj ostatni wiersz lub kolumn\u0119"},
            {
                    "IDS_CELL_PIVOT_SORT", "Przestaw i sortuj"},
            {
                    "IDS_CELL_BACKGROUND", "T\u0142o"},
            {
                    "IDS_LINE_BORDER", "Linie i obramowania"},
            {
                    "IDS_CELL_TEXT_FORMAT", "Format tekstu"},
            {
                    "IDS_CELL_NUMBER_FORMAT", "Format liczb"},
            {
                    "IDS_PROP_CHART_SIZE", "Rozmiar wykresu"},
            {
                    "IDS_PROP_AXIS_OPTIONS", "Opcje osi"},
            {
                    "IDS_PROP_ASPECT_RATION", "Zablokuj wsp\u00f3\u0142czynnik proporcji"},
            {
                    "IDS_PROP_AXIS_TITLE", "Wy\u015bwietl tytu\u0142 osi"},
            {
                    "IDS_PROP_AXIS_TICKS", "Wy\u015bwietl znaczniki"},
            {
                    "IDS_CELL_CLOSE", "Zamknij"},
            {
                    "IDS_TABLE2CHART_BUTTON", "Tabela lub wykres"},
            {
                    "IDS_LINE_BORDER_BUTTON", "Linia i obramowanie"},
            {
                    "IDS_TEXT_PROPERTIES_BUTTON", "Czcionka"},
            {
                    "IDS_TEXT_FONT_FAMILY", "Rodzina czcionek"},
            {
                    "IDS_TEXT_FONT_SIZE", "Rozmiar czcionki"},
            {
                    "IDS_NUMBER_FORMAT_BUTTON", "Opcje liczb"},
            {
                    "IDS_NO_CHART_BUTTON", "Bez wykresu"},
            {
                    "IDS_CHART_BAR_BUTTON", "Wy\u015bwietl jako wykres s\u0142upkowy"},
            {
                    "IDS_CHART_LINE_BUTTON", "Wy\u015bwietl jako wykres liniowy"},
            {
                    "IDS_CHART_AREA_BUTTON", "Wy\u015bwietl jako wykres warstwowy"},
            {
                    "IDS_CHART_PIE_BUTTON", "Wy\u015bwietl jako wykres ko\u0142owy"},
            {
                    "IDS_SORT_ASCENDING_BUTTON", "Sortuj rosn\u0105co"},
            {
                    "IDS_SORT_DESCENDING_BUTTON", "Sortuj malej\u0105co"},
            {
                    "IDS_CHART_PIE_BUTTON", "Wy\u015bwietl jako wykres ko\u0142owy"},
            {
                    "IDS_LAYERS_DROPBOX", "Warstwy"},
            {
                    "IDS_ROWS_DROPBOX", "Wiersze"},
            {
                    "IDS_COLUMNS_DROPBOX", "Kolumny"},
            {
                    "IDS_CONTEXTMENU_DELETE", "Usu\u0144"},
            {
                    "IDS_PAGE_LEAVE_WARNING", "Wszystkie zmiany zostan\u0105 utracone po opuszczeniu tej strony. Przed opuszczeniem strony mo\u017cna j\u0105 zapisa\u0107."},

            {
                    "IDS_TEXT_MESSAGE_ITEM", "Prosty komunikat tekstowy"}, // name of text output item
    { //***** STEM rules strings
            "IDS_STEM_RULES_MAP", "Mapa regu\u0142"},

            {
                    "IDS_STEM_RULES_WORD_CLOUD", "Chmura s\u0142\u00f3w regu\u0142"},

            {
                    "IDS_STEM_RULES_CONFIDENCE", "Ufno\u015b\u0107"},

            {
                    "IDS_STEM_RULES_SUPPORT", "Pokrycie regu\u0142"},

            {
                    "IDS_STEM_RULES_LIFT", "Przyrost"},

            {
                    "IDS_STEM_RULES_ANT_SUPPORT", "Pokrycie warunk\u00f3w"},

            {
                    "IDS_STEM_RULES_DEPLOYABILITY", "Wdra\u017calno\u015b\u0107"},

            { //***** TCM strings
            "IDS_TCM_OVERALL_MODEL_SYSTEM", "Og\u00f3lny system modelu"},

            {
                    "IDS_TCM_OVERALL_MODEL_QUALITY", "Og\u00f3lna jako\u015b\u0107 modelu"},

            {
                    "IDS_TCM_OUTLIER_DISTRIBUTION", "Rozk\u0142ad warto\u015bci odstaj\u0105cych"},

            { //***** no outlier for the given model system
            "IDS_TCM_OUTLIER_DISTRIBUTION_WARNING", "Z tym systemem modelu nie s\u0105 skojarzone \u017cadne warto\u015bci odstaj\u0105ce."},

            {
            "IDS_TCM_OUTLIER_ROOT_CAUSE", "Analiza podstawowych przyczyn warto\u015bci odstaj\u0105cych"},

            { //***** no outlier for the given series
            "IDS_TCM_OUTLIER_ROOT_CAUSE_WARNING", "Brak warto\u015bci odstaj\u0105cych dla tego szeregu."},

            {
            "IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS", "Dopasuj statystyki dla najlepszych modeli"},

            {
            "IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES", "Statystyki dopasowania dla modeli powi\u0105zanych z " },

            {
            "IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS", "Szereg z warto\u015bciami odstaj\u0105cymi dla " },

            { //***** no model fit statistics for the given series
            "IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING", "Statystyki dopasowania modelu nie s\u0105 dost\u0119pne dla wybranego szeregu."},

            { //***** no outlier series for the given series
            "IDS_TCM_NO_OUTLIERS_WARNING", "Z wybranym szeregiem nie s\u0105 skojarzone \u017cadne warto\u015bci odstaj\u0105ce."},

            {
            "IDS_TCM_IMPACT_DIAGRAM", "Diagram wp\u0142ywu"},

            {
            "IDS_TCM_IMPACT_DIAGRAM_CAUSES", "Przyczyny"},

            {
            "IDS_TCM_IMPACT_DIAGRAM_EFFECTS", "Efekty"},

            {
            "IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS", "Najlepsze modele"},

            {
            "IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES", "Jeden szereg"},

            {
            "IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES", "Wszystkie szeregi"},

            {
            "IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS", "Modele bez danych wej\u015bc."},

            {
            "IDS_TCM_WITH_MSF_INFO_PRROC_MODELING", "Modelowanie przyczynowe szereg\u00f3w czasowych"},

            {
            "IDS_TCM_WITH_MSF_INFO_PRROC_FORECAST", "Prognozowanie modelem przyczynowym szereg\u00f3w czasowych"},

            {
            "IDS_TCM_WITH_MSF_INFO_ITEMNAME_OMS", "Og\u00f3lny system modelu"},

            {
            "IDS_TCM_WITH_MSF_INFO_ITEMNAME_DIAGRAM", "Diagram wp\u0142ywu"},

            {
            "IDS_TCM_WITH_MSF_INFO_ITEMNAME_OUTLIER", "Analiza podstawowych przyczyn warto\u015bci odstaj\u0105cych"},

            {
            "IDS_TCM_WITH_MSF_INFO_FEAT_DIAGRAM", "Wygeneruj diagram wp\u0142ywu"},

            {
            "IDS_TCM_WITH_MSF_INFO_FEAT_OUTLIER", "Okre\u015bl podstawowe przyczyny warto\u015bci odstaj\u0105cych"},

            {
            "IDS_INTERACTIVE_OUTPUT_TITLE_SEP", " - "},

            {
            "IDS_TCM_SCENARIO_ANALYSIS", "Analiza scenariusz"},

            { //***** no forecast values for the given series
            "IDS_TCM_SCENARIO_ANALYSIS_FORECAST_WARNING", "Brak warto\u015bci prognozowanych dla tego szeregu."},

            { //***** no scenario definition for the given series
            "IDS_TCM_SCENARIO_ANALYSIS_DEFINITION_WARNING", "Brak definicji scenariusza dla tego szeregu."},

            {
                    "IDS_TCM_SEQUENCE_DIAGRAM", "Diagram sekwencji"},


            {"IDS_TCM_SERIES_PLOTS", "Wykresy szereg\u00f3w"}, {
            "IDS_OUTLIER_CLUSTERS", "Skupienia odstaj\u0105ce"
    }, //***** Outlier clusters displayed in features summary
    {
            "IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE", "Wa\u017cno\u015b\u0107 predyktora mi\u0119dzy grupami"
    }, //***** Predictor importance across cluster graph
    {
            "IDS_STP_CLUSTERS_MAP_BY_CLOSENESS", "Mapa wg blisko\u015bci"
    }, //***** Cluster shown on a map by proximity
    {
            "IDS_STP_CLUSTERS_MAP_BY_SIZE", "Mapa wg wielko\u015bci"
    }, //***** Cluster on a map with cluster size controlling circle radius
    {
            "IDS_STP_CORRELATIONS_HEAT_MAP", "Mapa nat\u0119\u017ce\u0144 korelacji"
    }, //***** Correlation  heat map - used in tab name
    {
            "IDS_STP_CORRELATIONS_MAP", "Mapa korelacji"
    }, //***** Correlation  map - used in graph name
    {
            "IDS_STP_TABLE_FILTER_TOP", "G\u00f3rne "
    },               //***** Table filter when you picked in a magnitude, i.e. top 5 rules sorted by support or confidence.
    {
            "IDS_STP_TABLE_FILTER_RELATED_REGIONS", "Pokrewne regiony"
    },                    //***** Table filter when you picked related regions to show in a table
    {
            "IDS_STP_TABLE_FILTER_SELECTED_REGION", "Wybrany region: " //***** Table filter when you selected a region in a related regions table
    }, {
            "IDS_STP_SPATIAL_CORRELATION_MATRIX", "Macierz korelacji przestrzennej "
    }, //***** Spatial correlation matrix - used as a table name in spatial field info in output summary
    {
            "IDS_STP_SPATIAL_COVARIANCE_MATRIX", "Macierz kowariancji przestrzennej "
    }, //***** Spatial covariance matrix - used as a table name in spatial field info in output summary

    {
            "IDS_TABLE_DESCRIPTON", "Tabela {0} ma wierszy: {1} i kolumn: {2}." //***** used for Table summary
    }, {
            "IDS_TITLE", "Tytu\u0142"}, //***** section title
    {
            "IDS_TARGET", "Przewidywane"
    }, //***** target header
    {
            "IDS_LINEAR_ENGINE", "Silnik liniowy"
    }, //***** linear engine header
    {
            "IDS_GENERALIZED_LINEAR_MODEL", "Uog\u00f3lniony model liniowy"
    }, //***** generalized linear model header
    {
            "IDS_SVM_LINEAR_ENGINE", "Liniowe SVM"
    }, //***** linear SVM header
    {
            "IDS_RANDOM_TREES", "Drzewa losowe"
    }, //***** Random trees header
    {
            "IDS_MODEL_INFORMATION", "Informacja o modelu"
    }, //***** Model information header
    {
            "IDS_PREDICTOR_IMPORTANCE", "Wa\u017cno\u015b\u0107 predyktor\u00f3w"
    }, //***** Predictor importance header
    {
            "IDS_RECORDS_SUMMARY", "Podsumowanie rekord\u00f3w"
    }, //***** Records summary header
    {
            "IDS_PREDICTED_BY_OBSERVED", "Przewidywane wed\u0142ug obserwowanych"
    }, //***** Predicted by observed header
    {
            "IDS_RESIDUAL_BY_PREDICTED", "Reszta wzgl\u0119dem przewidywanych"
    }, //***** Residual by predicted header
    {
            "IDS_CONFUSION_MATRIX", "Macierz zmieszania"
    }, //***** Confusion matrix
    {
            "IDS_TREES_AS", "Drzewo-AS"
    }, //*****  Trees As Rules header
    {
            "IDS_TREES_DECISION_RULES", "Regu\u0142y decyzyjne"
    }, //***** Decision rules header
    {
            "IDS_TREES_TOP_DECISION_RULES", "Najwa\u017cniejsze regu\u0142y decyzyjne"
    }, //***** Top decision rules header
    {
            "IDS_TREES_TOP_DECISION_RULES_CAT",
            "Najwa\u017cniejsze regu\u0142y decyzyjne dla kategorii przewidywanej"
    }, //***** Top decision rules for Category N header
    {
            "IDS_TREES_DECISION_RULES_FOR", "Regu\u0142y decyzyjne dla"
    }, //***** Decision rules table name prefix
    {
            "IDS_TREES_TOP_DECISION_RULES_FOR", "Najwa\u017cniejsze regu\u0142y decyzyjne dla"
    }, //***** Top decision rules table name prefix
    {
            "IDS_TABLE_PAGE", "Strona"
    }, //***** 'Page' in Tree As Rules table footnote
    {
            "IDS_WARNING", "Ostrze\u017cenie"
    }, //***** Warning header
    {
            "IDS_WARNINGS", "Ostrze\u017cenia"
    }, //***** Warnings header
    {
            "IDS_NO_TOP_DECISION_RULES_WARNING", "Dla modelu nie wygenerowano \u017cadnych najwa\u017cniejszych regu\u0142 decyzyjnych."}, //***** No top decisions for...

    {
            "IDS_TIME_SERIES", "Szeregi czasowe"},  //***** Time Series header
    {
            "IDS_TEMPORAL_INFORMATION_SUMMARY", "Podsumowanie informacji o definicji czasu"}, //***** Temporal information summary
    {
            "IDS_CORRELOGRAM", "Korelogram"}, {
            "IDS_PARAMETER_ESTIMATES", "Oszacowania parametr\u00f3w"},  //***** Parameter estimates
    {
            "IDS_OBSERVED_AND_PREDICTED", "Obserwowane i przewidywane"}, //***** Observed and predicted
    {
            "IDS_TOP_TEN_PREDICTORS_SHOWN", "Przedstawiono g\u00f3rne 10 predyktor\u00f3w." //***** Top 10 predictors shown [in a table]
    }, //***** <n> <N> of <Total> predictors shown

    {"IDS_RANGE_OF_PREDICTORS_SHOWN", "Pokazywanie predyktor\u00f3w %d \u2013 %d z %d."
    }, //*****  python version 2 or 3 selection
    {"IDS_FILE_CHOOSER_PYTHON_VERSION_LABEL",
        "Python wersja:"},

    {"IDS_PYTHON2",
            "Python2"},

    {"IDS_PYTHON2_KEY",
               KeyEvent.VK_Y},

    {"IDS_PYTHON3",
            "Python3"},

    {"IDS_PYTHON3_KEY",
               KeyEvent.VK_H},

        };

    /**
     * Folder returned by getImageFolder. Being static final with a literal value, it is inlined at
     * compile time into any class that reads it directly.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/core/resources/images/"; //$NON-NLS-1$

    /**
     * Required by ListResourceBundle. It returns the shared static array itself rather than a
     * copy, so whatever contents holds at first lookup becomes the bundle's data.
     */
    @Override
    public Object[][] getContents() {
            // ListResourceBundle calls this when it first builds its lookup map for the bundle and
            // then answers getObject from that map. Because contents is static and not final, any
            // code in the package that reassigns or edits it before that first lookup changes what
            // every Polish lookup returns.
            return contents;
    }
}
