/*
 * Supplies German display text and default settings through Java's ListResourceBundle mechanism.
 * The class holds one static two-column table of key/value pairs and hands it to the library,
 * which builds its lookup map from it on first use. Two static helpers give callers the classpath
 * image folder and the base bundle name to pass to ResourceBundle.getBundle, which is how a
 * German-locale lookup reaches this class. Not every value is a string: some are Integer sizes or
 * key codes and some are String arrays, so each must be read with the accessor that matches its
 * type.
 */
package com.qualara.java_client.core.resources;

import java.util.ListResourceBundle;

/**
 * German-locale bundle of display strings and default settings. ResourceBundle picks this class
 * for a German locale only because its name is the base name returned by
 * getDefaultResourceBundleName plus the "_de" suffix, so renaming or moving it breaks lookup
 * without a compile error. Keys missing here are looked up in the parent bundle for the base name,
 * so a key can be left out rather than given a placeholder value.
 */
public class ComponentResBundle_de extends ListResourceBundle {

	/**
	 * Slash-separated classpath path with a trailing slash, so callers can append a bare file name
	 * and pass the result to a class loader resource lookup. Dropping the trailing slash would
	 * join the folder and file names into one segment.
	 */
	static private final String IMAGES_DIR = "com/qualara/java_client/core/resources/images/";

	/**
	 * Returns the shared image folder path. This is a static method, so calling it through this
	 * subclass gives the same value as every other caller and does not depend on locale.
	 */
	static public String getImageFolder() {
		// IMAGES_DIR is a compile-time constant, so this call and a direct read of the field give
		// the same string. Appending a bare file name works as it stands: getImageFolder() +
		// "x.png" gives com/qualara/java_client/core/resources/images/x.png.
		return IMAGES_DIR;
	}

	/**
	 * Returns the dotted base name that ResourceBundle.getBundle expects. It must stay in step
	 * with this class's package and name minus the "_de" suffix, or the German bundle is never
	 * chosen.
	 */
	static public String getDefaultResourceBundleName()
	{
		// The name is a literal rather than derived from the class object, so moving the package
		// still compiles but leaves this string stale. getBundle adds locale suffixes to it: a
		// request for Locale.GERMAN tries the name with "_de" appended first, which selects this
		// class.
		return "com.qualara.java_client.core.resources.ComponentResBundle";
	}

	/**
	 * ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own
	 * map. Changes made to contents after that first lookup are not seen by this bundle instance.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the same static array on every call, without copying it, so all instances of
		// this class read one shared table.
		return contents;
	}
	
	/**
	 * Each row is {key, value}. ListResourceBundle throws NullPointerException on first lookup if
	 * either position is null. When a key appears twice, as IDS_CHART_PIE_BUTTON does, the later
	 * row's value is kept. Rows holding Integer values or autoboxed int key codes must be read
	 * with getObject, and String[] rows with getStringArray, because getString casts to String and
	 * throws ClassCastException on them. Placeholders must survive translation unchanged: %s, %d
	 * and %05d are Formatter patterns, so VAR%05d with 7 gives VAR00007, while {0} and {1} are
	 * MessageFormat arguments.
	 */
	static Object contents[][] =
		{
		{"IDS_APP_TITLE", "SPSS Statistics %1$s"}, //window title, statistics main view
		{"IDS_ROOT", "Statistik"},  // root of var, labels, & str def tree
		{"IDS_WINDOWS", "Windows"},
		{"IDS_MACINTOSH", "Mac"},
		{"IDS_LINUX", "Linux"},
		{"IDS_DEFAULT_OLANG", "German"},
		{"IDS_DEFAULT_CHART_ASPECT_RATIO", "1,7"},
		{"IDS_DEFAULT_CHART_FONT", "SansSerif"},
		{"IDS_DEF_DE_FONT_FACE", "SansSerif"},
		{"IDS_DEF_DE_FONT_SIZE", new Integer(10)},
		{"IDS_DEF_SYNTAX_FONT_FACE", "SansSerif"},
		{"IDS_DEF_SYNTAX_FONT_SIZE", new Integer(10)},
		{"IDS_DEF_VIEWER_FONT_FACE", "SansSerif"},
		{"IDS_DEF_VIEWER_FONT_SIZE", new Integer(10)},
		{"IDS_DEF_VIEWER_TITLE_FONT_FACE", "SansSerif"},
		{"IDS_DEF_VIEWER_TITLE_FONT_SIZE", new Integer(18)},
		{"IDS_DEF_VIEWER_PAGE_TITLE_FONT_FACE", "SansSerif"},
		{"IDS_DEF_VIEWER_PAGE_TITLE_FONT_SIZE", new Integer(14)},
		{"IDS_DEF_VIEWER_TEXT_OUTPUT_FONT_FACE", "Monospaced"},
		{"IDS_DEF_VIEWER_TEXT_OUTPUT_FONT_SIZE", new Integer(14)},
		{"IDS_DEF_SCALE_MEASUREMENT_LEVEL", new Integer(24)},
		{"IDS_DEF_TYPELESS_MEASUREMENT_LEVEL", new Integer(1)},
		{"IDS_DEF_RECENTLY_USED_FILE_LIST", new Integer(10)},
		{"IDS_DEF_MI_FONT_FACE", "SansSerif"},
		{"IDS_MISSING_OBS",     "."}, 
		{"IDS_INDETERMINATE_OBS", "?"},

		{"ERR_DATA_FREE_CLIENT_MSG", "<html><center>Die Daten wurden erfolgreich in SPSS Statistics Server geladen.<br><br>Eine Analyse des Datasets ist m\u00F6glich, aber die Ansicht wurde vom Administrator auf zusammenfassende Angaben (Variablenansicht) eingeschr\u00E4nkt.</center></html>"},
		{"IDS_VARNAME_FORMAT_STR", "VAR%05d"},

		{"IDS_SYNTAX", "Syntax"},
		{"IDS_OUTPUT", "Ausgabe"},
		{"IDS_DOCUMENT", "Dokument"},
		{"IDS_UNTITLED", "Unbenannt"},
		{"IDS_DATASET", "DataSet"},
		{"IDS_VSETS_ALLVARIABLES", "ALLVARIABLES"},
		{"IDS_VSETS_NEWVARIABLES", "NEWVARIABLES"},
		{"IDS_MISSING_VALUE", "Fehlender Wert"},

		{"IDS_SAV_FILE_FILTER", "SPSS Statistics (*.sav, *.zsav)"},
		{"IDS_ZSAV_FILE_FILTER", "SPSS Statistics Komprimiert (*.zsav)"},
		{"IDS_SPSS_PC_FILE_FILTER", "SPSS/PC+ (*.sys)"},
		{"IDS_SPSS_PORT_FILE_FILTER", "Portable (*.por)"},
		{"IDS_XLS_FILE_FILTER", "Excel (*.xls, *.xlsx, *.xlsm)"},
		{"IDS_EXCEL2007_FILE_FILTER", "Excel 2007 (*.xlsx, *.xlsm)"},
		{"IDS_LOTUS_FILE_FILTER", "Lotus (*.w*)"},
		{"IDS_SYLK_FILE_FILTER", "Sylk (*.slk)"},
		{"IDS_DBASE_FILE_FILTER", "dBase (*.dbf)"},
		{"IDS_SAS_LONG_FILE_FILTER", "SAS Long File Name (*.sas7bdat)"},
		{"IDS_SAS_SHORT_FILE_FILTER", "SAS Short File Name (*.sd7)"},
		{"IDS_SAS_V6_WIN_FILE_FILTER", "SAS v6 f\u00FCr Windows (*.sd2)"},
		{"IDS_SAS_V6_UNIX_FILE_FILTER", "SAS v6 f\u00FCr Unix (*.ssd01)"},
		{"IDS_SAS_TRANSPORT_FILE_FILTER", "SAS Transport (*.xpt)"},
		{"IDS_SAS_FILES_FILTER", "SAS (*.sas7bdat, *.sd7, *.sd2, *.ssd01, *.ssd04, *.xpt)"},
		{"IDS_STATA_FILE_FILTER", "Stata (*.dta)"},
		{"IDS_CSV_TEXT_FILES_FILTER", "CSV (*.csv)"},
		{"IDS_TEXT_FILES_FILTER", "Text (*.txt, *.dat, *.csv, *.tab)"},
		{"IDS_ODF_CALC_FILE_FILTER", "ODF oder OpenDocument-Arbeitsblatt (*.ods)"},
		{"IDS_ALL_SUPPORTED_DATA_FILTER", "Alle unterst\u00FCtzten Datentypen"},

		{"IDS_FILE_EXTENSION_SYSTAT", "syd;sys"},
		{"IDS_FILE_EXTENSION_LOTUS", "wk3;wk1;wks"},
		{"IDS_FILE_EXTENSION_SAS", "sas7bdat;sd7;sd2;ssd01;ssd04;xpt"},
		{"IDS_CSV_FILE_EXTENSION_TEXT", "csv"},
		{"IDS_FILE_EXTENSION_TEXT", "txt;dat;csv;tab"},
		{"IDS_FILE_EXTENSION_XLSM", ".xlsm"},
		{"IDS_FILE_EXTENSION_ODS", ".ods"},
		{"IDS_ALL_SUPPORTED_DATA_EXTENSION", "sav;zsav;sys;por;xls;xlsx;xlsm;csv;txt;dat;tab;sas7bdat;sd7;sd2;ssd01;xpt;dta;dbf;w*;slk"},

		{"IDS_FILE_EXTENSION_TXT", ".txt"},
		{"IDS_FILE_EXTENSION_DAT", ".dat"},
		{"IDS_FILE_EXTENSION_CSV", ".csv"},
		{"IDS_FILE_EXTENSION_TAB", ".tab"},
		{"IDS_FILE_EXTENSION_LOG", ".log"},
		{"IDS_FILE_EXTENSION_RTF", ".rtf"},
		
		{"IDS_ERR_OUT_OF_MEMORY", "SPSS Statistics hat ein Problem mit dem Speicher festgestellt. Versuchen Sie, Ihre Arbeit zu speichern, und beenden Sie dann die Anwendung."},		
		
		{"ERR_notHandled", "Nachricht nicht verarbeitet"},
		{"ERR_noError", "Kein Fehler"},
		{"ERR_genericError", "Fehler beim Betriebssystem"},
		{"ERR_classError", "Klassenobjekt konnte nicht instanziiert werden"},
		{"ERR_notConnected", "Server nicht verbunden"},
		{"ERR_notImplemented", "Die angeforderte Funktion wurde nicht implementiert"},
		{"ERR_serializationError", "Fehler bei der Netzserialisierung"},
		{"ERR_networkError", "Allgemeiner Netzfehler"},
		{"ERR_illegalHeader", "Ung\u00FCltige Nachrichtenkopfzeile"},
		{"ERR_intProtocol", "Interner Fehler im Protokoll"},
		{"ERR_invalidUser", "Ung\u00FCltiger Benutzerfehler"},
		{"ERR_emptyPacket", "Leeres Netzpaket"},
		{"ERR_internalError", "Ein interner Serverfehler ist aufgetreten"},
		{"ERR_cantInstantiate", "Erforderliches Serverobjekt konnte nicht instanziiert werden"},
		{"ERR_isDeleting", "Versuch, einen Aufruf zu empfangen, w\u00E4hrend der L\u00F6schvorgang durchgef\u00FChrt wurde"},
		{"ERR_unknownSerialization", "Serialisierungsschema nicht erkannt"},
		{"ERR_proxyDeleted", "Server-Proxy gel\u00F6scht"},
		{"ERR_applicationError", "Fehler auf Anwendungsebene"},
		{"ERR_invalidArgument", "Ung\u00FCltiges Serverfunktionsargument"},
		{"ERR_unknownFailure", "Ein unbekannter interner Serverfehler ist aufgetreten"},
		{"ERR_spawnFailed", "Versuch, einen Slave-Server zu starten, ist fehlgeschlagen"},
		{"ERR_illegalPkgContext", "Versuch, ein Paket in einem f\u00FCr dieses Paket nicht zul\u00E4ssigen Kontext zu instanziieren"},
		{"ERR_failedConnect", "Der Versuch, eine Verbindung zu einem Remote Server herzustellen, ist fehlgeschlagen"},
		{"ERR_socketError", "Allgemeiner Socketfehler"},
		{"ERR_logonError", "Ung\u00FCltige(s) Dom\u00E4ne/Benutzer-ID/Kennwort auf Remote Server"},
		{"ERR_fullUsers", "Anmeldung fehlgeschlagen. Es sind zu viele Benutzer angemeldet"},
		{"ERR_obsoleteFunction", "Versuch seitens der Anwendung, eine veraltete Funktion zu verwenden, die inaktiviert wurde"},
		{"ERR_failedConnectActively", "Der Remote Server hat die Verbindung verweigert"},
		{"ERR_failedConnectNetUnreach", "Fehler beim Herstellen der Verbindung. Das Netz ist nicht erreichbar."},
		{"ERR_failedConnectTimeout", "Zeit\u00FCberschreitung beim Warten auf Serverantwort"},
		{"ERR_failedCreateEnvBlock", "Blockerstellungsfehler bei interner Umgebung"},
		{"ERR_logonErrorSrvPaused", "Anmeldung fehlgeschlagen. Der Server ist derzeit angehalten"},
		{"ERR_incompatibleClientServer", "Anmeldung fehlgeschlagen. Client/Server-Versionen sind nicht kompatibel"},
		{"ERR_serverDeniedSSLClient", "Verbindung fehlgeschlagen. Server hat SSL-Client verweigert"},
		{"ERR_serverDeniedNonSSLClient", "Verbindung fehlgeschlagen. Server hat Nicht-SSL-Client verweigert"},
		{"ERR_invalidServerCertificate", "Verbindung fehlgeschlagen. Ung\u00FCltiges Serverzertifikat"},
		{"ERR_serverFailsAuthentication", "Verbindung fehlgeschlagen. Serverauthentifizierung fehlgeschlagen"},
		{"ERR_cantReadCertAuthList", "Verbindung fehlgeschlagen. Zertifikatautorisierungsliste kann nicht gelesen werden"},
		{"ERR_cantReadServerCertFile", "Verbindung fehlgeschlagen. Serverzertifikat kann nicht gelesen werden"},
		{"ERR_cantLoadCryptoKeys", "Verbindung fehlgeschlagen. Kryptografieschl\u00FCssel k\u00F6nnen nicht geladen werden"},
		{"ERR_cantSeedPRNG", "SSL-Verbindung fehlgeschlagen. Kein Startwert f\u00FCr PRNG festgelegt"},	
		{"ERR_processorConnectionTerminated", "Ein unbekannter Fehler hat die Kommunikation mit dem Prozessor beendet. Der SPSS Statistics-Prozessor ist nicht verf\u00FCgbar."},
		{"ERR_processorLostCommunication", "Ein schwerwiegender Fehler ist aufgetreten und der Client kann nicht mehr mit dem Server kommunizieren."},
		{"ERR_serverFailsSSOAuthentication", "Single-Sign-on-Authentifizierung ist fehlgeschlagen.\nPr\u00FCfen Sie die SSO-Konfiguration.\n"},
		{"ERR_serverFailsGroupAuthorization", "Benutzer besteht gruppenbasierte Berechtigungspr\u00FCfung f\u00FCr diesen Server nicht.\n"},
		
		{"IDS_EXPORT_ERROR", "Ausgabe kann nicht exportiert werden. Nicht gen\u00FCgend Arbeitsspeicher"},
		{"ERR_SCRATCH_VAR_ERROR","Der Variablenname darf kein Name einer Arbeitsvariablen sein."},
		{"ERR_SYSTEM_VAR_ERROR","Der Variablenname darf kein Name einer Systemvariablen sein."},
		{"ERR_RESERVED_WRD_ERROR","Name enth\u00E4lt ein reserviertes Wort."},
		{"ERR_DS_LENGTH_ERROR","Der Name des Datasets muss 1 bis %d Byte umfassen."},
		{"ERR_DS_BAD_CHAR_ERROR","Der Name des neuen Datasets ist ung\u00FCltig.  Die Namen von Datasets m\u00FCssen denselben Regeln entsprechen wie die Namen von Variablen."},
		{"ERR_DS_BAD_FIRST_CHAR_ERROR","Das erste Zeichen im Namen des Datasets ist ung\u00FCltig."},
		{"ERR_DS_BAD_LAST_CHAR_ERROR","Das letzte Zeichen im Namen des Datasets ist ung\u00FCltig."},
		{"ERR_DS_DUP_ACTDS_NAME_ERROR","Das neue Dataset darf nicht denselben Namen wie das Arbeitsdataset erhalten. W\u00E4hlen Sie f\u00FCr das neue Dataset einen anderen Namen aus."},
		{"ERR_DS_DUP_OTHERDS_NAME_ERROR","Der Name des neuen Datasets wird bereits f\u00FCr ein anderes ge\u00F6ffnetes Dataset verwendet.  M\u00F6chten Sie die Werte im Dataset durch die Werte ersetzen, die von der Prozedur generiert werden?"},
		{"ERR_DS_DUP_OTHERFILE_NAME_ERROR","Zwei oder mehr Variablen der neuen, im Dialogfeld angegebenen Datendateien d\u00FCrfen nicht gleich sein."},
		{"ERR_NO_UNIQUE_VAR","Fehler beim Erstellen eines eindeutigen Variablennamens."},
		{"ERR_DS_DUP_DS_NAME_ON_DLG_ERROR","Zwei oder mehr Variablen der neuen im Dialogfeld angegebenen Datasets d\u00FCrfen nicht gleich sein."},
		{"IDS_FORTRAN_ERROR_4309","Ung\u00FCltige Kombination von Datentypen in einer Zuweisung. Zeichenfolgen d\u00FCrfen nur Zeichenfolgevariablen zugewiesen werden. Numerische und logische Mengen d\u00FCrfen nur numerischen Variablen zugewiesen werden. Verwenden Sie wenn m\u00F6glich die Funktion STRING oder NUMBER."},
		{"ERR_FILE_EXIST_WARNING_MESSAGE", "ist bereits vorhanden. Ersetzen?"},
		{"ERR_FILE_DOESNT_EXIST_WARNING_MESSAGE", "Datei nicht gefunden. Stellen Sie sicher, dass der richtige Dateiname angegeben wurde."},
		{"ERR_FOLDER_DOESNT_EXIST_WARNING_MESSAGE", "Ordner nicht gefunden. Pr\u00FCfen Sie, ob der richtige Ordnername angegeben wurde."},
		{"ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE", "Diese Datei kann nicht erstellt werden. Stellen Sie sicher, dass der richtige Dateiname angegeben wurde."},
		{"ERR_FILE_PASSWORD_PROTECTED_WARNING_MESSAGE", "Datei %s kann nicht bearbeitet werden. \u00DCberpr\u00FCfen Sie, ob die Datei kennwortgesch\u00FCtzt ist."},
		{"ERR_DIR_READ_ONLY_ERROR_MESSAGE", "Sie haben keine Speicherberechtigungen f\u00FCr dieses Verzeichnis."},
		{"ERR_WIN7_LIBRARY_ROOT_ERROR_MESSAGE", "Hier kann nicht gespeichert werden. W\u00E4hlen Sie einen anderen Speicherort aus."},
		{"ERR_WIN7_LIBRARY_EMPTY_ERROR_MESSAGE", "Sie m\u00FCssen zuerst einen Ordner in die Bibliothek einschlie\u00DFen, um hier speichern zu k\u00F6nnen."},
		{"ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER", "Speichern im angegebenen Ordner nicht m\u00F6glich.\nW\u00E4hlen Sie einen anderen Speicherort aus."},
		{"ERR_SECURITY_PRIVILEGES_OVER_NETWORK", "Zugriff auf diese Datei nicht m\u00F6glich.\n\u00DCberpr\u00FCfen Sie die Sicherheitsberechtigungen \u00FCber das Netzlaufwerk."},
		{"ERR_FILE_READ_ONLY_MESSAGE", "%s ist schreibgesch\u00FCtzt.\nW\u00E4hlen Sie einen anderen Speicherort aus."},
		{"ERR_FILE_READ_ONLY_FILE_MESSAGE", "Die angegebene Datei %s ist schreibgesch\u00FCtzt oder das Verzeichnis kann nicht beschrieben werden, da es nicht vorhanden ist."},
		{"ERR_FILE_EXISTS_WARNING", "%s ist bereits vorhanden.\nErsetzen?"},
		{"ERR_FILE_EXISTS_OVERWRITE_WARNING", "Die folgende Datei ist bereits vorhanden: %s \nSoll die vorhandene Datei \u00FCberschrieben werden?"},
		{"ERR_FILE_NOT_FOUND_MESSAGE",  "Datei nicht gefunden:\n%s\n"},
		{"IDS_FILE_IN_USE_STRING",  "Datei in Gebrauch"},
		{"ERR_FILE_IN_USE_WARNING_MESSAGE", "Das Dokument {0} wird bereits von einem anderen Benutzer oder Prozess verwendet. Wenn Sie \u00C4nderungen an dem Dokument vornehmen, k\u00F6nnen diese gegebenenfalls \u00C4nderungen anderer Benutzer \u00FCberschreiben bzw. Ihre \u00C4nderungen werden von anderen \u00FCberschrieben.\n\nWollen Sie fortfahren?\n"},
		{"ERR_FILE_PES_EXIST_WARNING_MESSAGE", "ist bereits im Repository vorhanden. M\u00F6chten Sie eine neue Version dieses Objekts im Repository erstellen?\n"},
		{"ERR_DS_DOES_NOT_EXIST", "Vom Client angefordertes Dataset existiert auf diesem Server nicht."},
		{"ERR_DS_OUT_OF_SEQ", "Dataset auf Client und Server nicht synchron."},
		{"ERR_UNDO_OUT_OF_SEQ", "Vom Client angefordertes R\u00FCckg\u00E4ngig ist nicht das aktuellste Ereignis."},
		{"ERR_NO_HNDLR_FOR_DS_MSG", "Kein Server-Handler f\u00FCr DataSetMsg::%s vom Client gesendet."},
		{"ERR_SYS_FILE_ERR", "Fehler in Systemdatei aufgetreten: %s."},
		{"ERR_OPEN_FILE_ERR", "Fehler beim \u00D6ffnen einer Systemdatei: %s."},
		{"ERR_HANDLING_DS_MSG_ERR", "Unbekannter Fehler bei Verarbeitung von DataSetMsg::%s."},
		{"ERR_CONTAINER_DS_MSG_ERR", "Unbekannter Fehler beim Verarbeiten von DataSetMsg in DataSetMsgContainer::%s."},
		{"ERR_INVALID_ROW_RANGE", "Client hat ung\u00FCltigen Zeilenbereich angefordert: %s."},
		{"ERR_COULD_NOT_SAVE_FILE", "Fehler beim Speichern: %s"},
		{"ERR_SAVE_ERR_SAVED_AS_X", "Fehler beim Speichern.\nGespeichert unter: %s"},
		{"ERR_INVALID_VARIABLE", "Client fordert ung\u00FCltige Variable an."},
		{"ERR_COULD_NOT_SET_CELL", "Server konnte Zellenwert nicht einstellen."},
		{"ERR_SAVE_ERR_READONLY", "Datei kann nicht gespeichert werden.  Datei ist schreibgesch\u00FCtzt.\nGespeichert unter: %s"},
		{"ERR_SAVE_ERR_SHARED", "Datei kann nicht gespeichert werden.  M\u00F6glicherweise verwendet eine andere Anwendung die Datei.\nGespeichert unter: %s"},
		{"ERR_INVALID_SEARCH_VALUE", "Der neue Text stimmt nicht mit der Formatierung oder dem Typ der Variablen \u00FCberein."},
		{"ERR_DATA_SOURCE_LOCKED", "Keine Daten von Datenquelle verf\u00FCgbar.\nModifikation der Datenquelle steht an."},
		//--------------------------------------------------------------------------------------------------------------------
		//  ODBC DAC Proxy Error Messages
		//--------------------------------------------------------------------------------------------------------------------
		{"ERR_ODBC_GENERIC_ERROR","Generischer Fehler beim \u00D6ffnen im Proxy"},
		{"ERR_ODBCDAC_PKG_INSTANTIATE_ERR","ODBC-DAC-Paket konnte nicht instanziiert werden."},
		{"ERR_ODBCDAC_SYNC_MSG_ERROR","ODBC-DAC-Paket: Unbekannter Fehler bei Synchronkommunikation"},
		{"ERR_IDS_FILE_MISSING","Abfragedatei nicht gefunden"},
		{"ERR_ODBC_CONNECT_STR_EMPTY","Zeichenfolge \"ODBC Connect\" leer"},
		{"ERR_ODBC_SELECT_STR_EMPTY","Zeichenfolge \"ODBC Select\" leer"},
		{"ERR_ODBC_UNKNOWN_OPEN_ERR","Unbekannter Fehler: ODBC DAC \u00F6ffnen"},
		{"ERR_ODBC_UNEXPECTED_ERR","Nicht erwartete ODBC-Ausnahme:"},
		{"ERR_ODBC_MEMORY_ERR","ODBC-Speicherausnahme:"},
		{"ERR_ODBC_DATA_SRC_UNKNOWN_ERR","Unbekannte ODBC-Ausnahme:"},
		{"ERR_TW_OPEN_ERROR_DESC","Fehler bei der Zeichenfolgesuche des Textassistenten in der Speicherdatenquelle"},
		{"ERR_TW_GENERIC_ERROR","Generischer Fehler beim \u00D6ffnen im Proxy"},
		{"ERR_TW_PKG_INSTANTIATE_ERR","Textassistent-DAC-Paket kann nicht instanziiert werden."},
		{"ERR_TW_SYNC_MSG_ERROR","Fehler bei Synchronnachricht f\u00FCr Textassistent-DAC-Paket"},
		{"ERR_TW_UNKNOWN_OPEN_ERR","Unbekannter DAC-Fehler beim \u00D6ffnen des Textassistenten"},
		{"ERR_TW_COULD_NOT_OPEN_FILE","Fehler beim \u00D6ffnen der Datei des Textassistenten"},
		{"ERR_TW_SEEK_ERROR","Fehler beim Suchen der Datendatei"},
		{"ERR_TW_CLOSE_ERROR","Fehler beim Schlie\u00DFen der Datendatei des Textassistenten"},
		{"ERR_TW_READ_ERROR","Fehler beim Lesen der Daten aus der Datendatei des Textassistenten"},
		{"ERR_TW_INVALID_ENCODING_ERROR","Die Unicode-Codierung dieser Datei wird vom Textassistenten nicht unterst\u00FCtzt. Sie k\u00F6nnen den Befehl DATA LIST verwenden, um UTF-16-Textdatendateien zu lesen."},

		//--------------------------------------------------------------------------------------------------------------------
		// MI errors
		//--------------------------------------------------------------------------------------------------------------------
		{"ERR_MI_NO_VARIABLE","Keine Variable Imputation_ definiert."},
		{"ERR_MI_NOT_NUMERIC","Die Werte der Variable Imputation_ m\u00FCssen ganze Zahlen sein."},
		{"ERR_MI_NOT_SORTED","Das Dataset muss nach der Variable Imputation_ sortiert werden, bevor die imputierten Daten markiert werden k\u00F6nnen. \nJetzt die Daten sortieren und markieren?"},
		{"ERR_MI_WRONG_VARIABLE_TYPE","Die Variable Imputation_ hat mindestens einen negativen Wert. \nF\u00FCr die F\u00E4lle, die die beobachteten Daten enthalten, sollte der Wert 0 sein. F\u00FCr die F\u00E4lle, die die imputierten Daten enthalten, sollten die Werte positive ganze Zahlen sein."},
		{"ERR_MI_NO_ORIGINAL_DATASET","Die Variable Imputation_ muss f\u00FCr die F\u00E4lle, die beobachtete Daten enthalten, den Wert 0 aufweisen.\nKeine solchen F\u00E4lle gefunden."},
		{"ERR_MI_UNEQUAL_FREQUENCIES","Die Werte der Variablen Imputation_ kommen nicht mit gleicher H\u00E4ufigkeit vor. \nPr\u00FCfen Sie, ob F\u00E4lle versehentlich hinzugef\u00FCgt oder gel\u00F6scht wurden."},
		{"ERR_VERSION_MISMATCH_ERROR","Sie haben eine Verbindung zu einem Remote Server hergestellt, der sich nicht auf derselben Versionsstufe befindet wie Ihre Software. Bei fehlender \u00DCbereinstimmung der Softwareversionsstufen wird die Ausgabe auf der Serverversionsstufe erstellt.\n\nInformationen zur Verbindung mit einem Server, der sich auf derselben Versionsstufe befindet wie Ihre Software, erhalten Sie bei Ihrem Administrator."},
		
		{"IDS_FILE_CHOOSER_OPEN_DATA_LOCAL_TITLE", "Daten \u00F6ffnen"},
		{"IDS_FILE_CHOOSER_OPEN_DATA_REMOTE_TITLE","Ferne Datei \u00F6ffnen"},
		{"IDS_FILE_CHOOSER_OPEN_SYNTAX_TITLE","Syntax \u00F6ffnen"},
		{"IDS_FILE_CHOOSER_OPEN_OUTPUT_TITLE","Ausgabe \u00F6ffnen"},
		{"IDS_FILE_CHOOSER_OPEN_SCRIPT_TITLE","Script \u00F6ffnen"},
		{"IDS_FILE_CHOOSER_RUN_SCRIPT_TITLE","Script ausf\u00FChren"},
		{"IDS_FILE_CHOOSER_SELECT_AUTOSCRIPT_TITLE","Autoscript ausw\u00E4hlen"},
		{"IDS_FILE_CHOOSER_SPECIFY_SCRIPT_TITLE","Namen des Scripts festlegen"},
		{"IDS_FILE_CHOOSER_OPEN_EXTENSION_BUNDLE_TITLE","Erweiterungsbundle \u00F6ffnen"},
		{"IDS_FILE_CHOOSER_SAVE_DATA_LOCAL_TITLE", "Daten speichern als"},
		{"IDS_FILE_CHOOSER_SAVE_DATA_REMOTE_TITLE", "Ferne Datei speichern"},
		{"IDS_FILE_CHOOSER_SAVE_SYNTAX_TITLE", "Syntax speichern unter"},
		{"IDS_FILE_CHOOSER_SAVE_OUTPUT_TITLE", "Ausgabe speichern unter"},
		{"IDS_FILE_CHOOSER_SAVE_SCRIPT_TITLE", "Speichern unter"},
		{"IDS_FILE_CHOOSER_PASTE_BUTTON", "Einf\u00FCgen"},
		{"IDK_FILE_CHOOSER_PASTE_BUTTON_KEY", java.awt.event.KeyEvent.VK_E },
		{"IDS_FILE_CHOOSER_HELP_BUTTON", "Hilfe"},
		{"IDK_FILE_CHOOSER_HELP_BUTTON_KEY", java.awt.event.KeyEvent.VK_H },
		{"IDS_FILE_CHOOSER_RUN_BUTTON", "Ausf\u00FChren"},
		{"IDK_FILE_CHOOSER_RUN_BUTTON_KEY", java.awt.event.KeyEvent.VK_F },
		{"IDS_FILE_CHOOSER_APPLY_BUTTON", "Anwenden"},
		{"IDK_FILE_CHOOSER_APPLY_BUTTON_KEY", java.awt.event.KeyEvent.VK_A },
		{"IDS_FILE_CHOOSER_REMOTE_SERVER_LABEL","Remote Server:  "},
		{"IDS_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES","Datei aus Repository abrufen..."},
		{"IDK_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES_KEY",  java.awt.event.KeyEvent.VK_R },
		{"IDS_FILE_CHOOSER_STORE_FILE_TO_PES", "Datei in Repository speichern..."},
		{"IDK_FILE_CHOOSER_STORE_FILE_TO_PES_KEY", java.awt.event.KeyEvent.VK_I },
		{"IDS_FILE_CHOOSER_LOCATE_PES_FOLDER", "Repository-Folder angeben..."},
		{"IDK_FILE_CHOOSER_LOCATE_PES_FOLDER_KEY", java.awt.event.KeyEvent.VK_R },	
		{"IDS_FILE_CHOOSER_DOWNLOAD_OVER_INTERNET", "R-Pakete, die vom ausgew\u00E4hlten Erweiterungsbundle ben\u00F6tigt werden, werden, wenn m\u00F6glich, \u00FCber das Internet heruntergeladen."},
		{"IDS_FILE_CHOOSER_LOOK_IN_LABEL_TEXT", "Suchen in:"},
		{"IDS_FILE_CHOOSER_LOOK_IN_LABEL_KEY", java.awt.event.KeyEvent.VK_I },
		{"IDS_FILE_CHOOSER_FILE_NAME_LABEL_TEXT", "Dateiname:" },
		{"IDS_FILE_CHOOSER_FILE_NAME_LABEL_KEY", java.awt.event.KeyEvent.VK_N },
		{"IDS_FILE_CHOOSER_FILES_OF_TYPE_LABEL_TEXT", "Dateien vom Typ:"},
		{"IDS_FILE_CHOOSER_FILES_OF_TYPE_LABEL_KEY", java.awt.event.KeyEvent.VK_T },
		{"IDS_FILE_CHOOSER_SAVE_IN_LABEL_TEXT", "Speichern in:" },
		{"IDS_FILE_CHOOSER_ACCEPT_ALL_FILE_FILTER_TEXT", "Alle Dateien (*.*)" },
		{"IDS_FILE_CHOOSER_SAVE_FILES_OF_TYPE_LABEL_TEXT", "Speichern als Typ:"},
		{"IDS_FILE_CHOOSER_SAVE_FILES_OF_TYPE_LABEL_KEY", java.awt.event.KeyEvent.VK_T },
		{"IDS_FILE_CHOOSER_FOLDER_LABEL_TEXT","Ordnername:"},
		{"IDS_FILE_CHOOSER_FOLDER_LABEL_KEY", java.awt.event.KeyEvent.VK_N },
		{"IDS_FILE_CHOOSER_OPEN_FOLDER_LABEL_TEXT","Ordner:"},
		{"IDS_FILE_CHOOSER_EXTENSION_BUNDLE_FILE_FILTER_TEXT","Erweiterungsbundledateien (*.spe)"},
		{"IDS_FILE_CHOOSER_CANCEL_BUTTON_TEXT", "Abbrechen"},
		{"IDK_FILE_CHOOSER_CANCEL_BUTTON_KEY", 35 },
		{"IDS_FILE_CHOOSER_OPEN_BUTTON_TEXT", "\u00D6ffnen"},
		{"IDK_FILE_CHOOSER_OPEN_BUTTON_KEY", java.awt.event.KeyEvent.VK_F },
		{"IDS_FILE_CHOOSER_UP_FOLDER_TOOLTIP_TEXT", "Eine Ebene nach oben"},	   
		{"IDS_FILE_CHOOSER_DETAILS_VIEW_TOOLTIP_TEXT", "Details"},	   
		{"IDS_FILE_CHOOSER_SAVE_BUTTON_TEXT", "Speichern"},	   
		{"IDK_FILE_CHOOSER_SAVE_BUTTON_KEY", java.awt.event.KeyEvent.VK_S},	   
		{"IDS_FILE_CHOOSER_NEW_FOLDER_TOOLTIP_TEXT", "Neuen Ordner erstellen"},	   
		{"IDS_FILE_CHOOSER_LIST_VIEW_TOOLTIP_TEXT","Liste"},	   
		{"IDS_FILE_FOLDER_FILTER", "Nur Ordner anzeigen"},	   
		{"IDS_FILE_FOLDER_TEXT", "Ausw\u00E4hlen"},	   
		{"IDK_FILE_FOLDER_KEY", java.awt.event.KeyEvent.VK_L},	   

		{"IDS_EDIT_INSTALLED_EXTENSION_BUNDLES_DIALOG_TITLE","Erweiterungsbundles bearbeiten"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG","Ausgew\u00E4hltes Erweiterungsbundle kann nicht installiert werden. \nSPSS Statistics Version {0} oder h\u00F6her ist erforderlich."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2","Ausgew\u00E4hltes Erweiterungsbundle kann nicht installiert werden. \nEine SPSS Statistics-Version zwischen {0} und {1} ist erforderlich."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3","Ausgew\u00E4hltes Erweiterungsbundle kann nicht installiert werden. \nSPSS Statistics Version {0} ist erforderlich."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG","Ausgew\u00E4hltes Erweiterungsbundle kann nicht installiert werden. Sie m\u00FCssen das \nIntegration Plug-In for R installieren, bevor Sie dieses Erweiterungsbundle installieren."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG","Komponenten dieses Erweiterungsbundles sind bereits vorhanden. \nSoll diese vorherige Version \u00FCberschrieben werden?"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_SUCCESS_MSG","Das Erweiterungsbundle wurde erfolgreich installiert."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG","Ausgew\u00E4hltes Erweiterungsbundle kann nicht installiert werden. Nicht genug Festplattenspeicher."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT","Die folgenden Plug-ins sind f\u00FCr dieses Erweiterungsbundle erforderlich, zurzeit aber nicht installiert:"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT","Klicken Sie auf \"Weiter\", um das Erweiterungsbundle dennoch zu installieren."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT","Erweiterungsbundle kann in keinem der angegebenen Verzeichnisse installiert werden:"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT","Benutzerdefiniertes Dialogfeld kann in keinem der angegebenen Verzeichnisse installiert werden:"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT","Die folgenden erforderlichen R-Pakete konnten nicht installiert werden:"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT","Informationen finden Sie in der Hilfe."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT","Erweiterungsbundle kann nicht im angegebenen Verzeichnis aktualisiert werden: {0}. Starten Sie SPSS Statistics mit der Option \"Als Administrator erneuen\" erneut, um es erneut zu versuchen."},
		{"IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT","Erforderliches Plug-in fehlt"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT","Dialogfeld kann nicht installiert werden"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY","Integration Plug-In for R"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY","Integration Plug-In for Python"},
		{"IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG","Erweiterung kann nicht installiert werden, da erforderliche Eigenschaften fehlen."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG","Bundle {0} erfolgreich installiert."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL1_MSG","Erweiterungsbundle erfolgreich installiert."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG","Bundle {0} konnte nicht installiert werden. SPSS Statistics Version {1} oder h\u00F6her ist erforderlich."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2","Bundle {0} konnte nicht installiert werden. Eine SPSS Statistics-Version zwischen {1} und {2} ist erforderlich."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3","Bundle {0} konnte nicht installiert werden. SPSS Statistics Version {1} ist erforderlich."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG","Bundle {0} konnte nicht installiert werden. Integration Plug-In for R ist erforderlich."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG","Bundle {0} konnte nicht installiert werden. Installation an den angegebenen Speicherpositionen nicht m\u00F6glich."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG","Version {1} des Erweiterungsbundles {0} ist bereits installiert und ist aktueller als Version {2} in diesem Fixpack. Die installierte Version wird beibehalten."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG","Bundle {0} konnte nicht installiert werden. Fehler beim Lesen der Paketdatei aus dem Erweiterungsbundle."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG","Bundle {0} konnte nicht installiert werden. Nicht genug Festplattenspeicher."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG","Bundle {0} konnte nicht installiert werden. Die folgenden erforderlichen R-Pakete wurden auf diesem System nicht gefunden: "},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG",". F\u00FChren Sie dieses Dienstprogramm mit \"-download yes\" erneut aus, um diese aus dem Internet zu beziehen, oder installieren Sie sie manuell und f\u00FChren Sie dieses Dienstprogramm dann erneut aus."},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG","Bundle {0} konnte nicht installiert werden. Die folgenden erforderlichen R-Pakete konnten nicht installiert werden: "},
		{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG",". Installieren Sie sie manuell und f\u00FChren Sie dieses Dienstprogramm dann erneut aus."},
		{"ERR_EDIT_EXTENSION_BUNDLE_READING_SPE_MSG","Fehler beim Lesen des Erweiterungsbundles."},
		{"ERR_EDIT_EXTENSION_BUNDLE_SAVING_SPE_TOO_TEMP_LOC_MSG","Bundledateien k\u00F6nnen nicht an tempor\u00E4rer Speicherposition installiert werden. Nicht genug Festplattenspeicher."},

		//File Chooser Encoding Labels
		{"IDS_FILE_CHOOSER_ENCODING_LABEL", "Codierung:"},
		{"IDK_FILE_CHOOSER_ENCODING_LABEL_KEY", java.awt.event.KeyEvent.VK_C},

		{"IDS_UNICODE_UTF8", "Unicode (UTF-8)" },
		{"IDS_UNICODE_UTF16", "Unicode (UTF-16)" },
		{"IDS_UNICODE_UTF16BE", "Unicode (UTF-16BE)" },
		{"IDS_UNICODE_UTF16LE", "Unicode (UTF-16LE)" },
		{"IDS_LOCAL_ENCODING", "Lokale Codierung" },
		{"IDS_AS_DECLARED_ENCODING", "Wie deklariert" },
		{"IDS_AS_DECLARED_ENCODING_ERROR", "Diese Datei enth\u00E4lt eine nicht erkannte Codierungs-ID. W\u00E4hlen Sie Unicode (UTF-8) oder 'Lokale Codierung' aus." },
		{"IDS_SYNTAX_ENCODING_ERROR", "Diese Datei enth\u00E4lt mindestens ein von der ausgew\u00E4hlten Codierung oder der Standardcodierung nicht erkanntes Zeichen. Die Syntax k\u00F6nnte zu Fehlern oder zur unbeabsichtigten Ergebnissen f\u00FChren. \nKlicken Sie auf 'OK', um fortzufahren. Klicken Sie auf 'Abbrechen', um eine andere Codierung auszuw\u00E4hlen." },
		{"IDS_CHANGE_ENCODING_QUERY", "Unicode UTF-16 wird nicht unterst\u00FCtzt. Soll der Text in Unicode UTF-8 konvertiert werden?" },
		{"IDS_LOCAL_ENCODING_DATA_WARNING", "Text geht verloren, wenn die Datei in lokale Codierung konvertiert wird. Trotzdem speichern?" },
		{"IDS_UNICODE_MIN_STRING_WIDTHS_TITLE","Daten \u00F6ffnen"},
		{"IDS_UNICODE_MIN_STRING_WIDTHS_TEXT","IBM SPSS Statistics wird im Unicode-Codierungsmodus ausgef\u00FChrt. Diese Datei ist in einer l\u00E4ndereinstellungsspezifischen (Codepage) Codierung codiert. Die definierte Breite einer Zeichenfolgevariablen wird automatisch verdreifacht, um einen m\u00F6glichen Datenverlust zu vermeiden.\n\nWenn die Breite aller Zeichenfolgevariablen auf das Minimum gesetzt werden soll, das zur Aufnahme der Daten erforderlich ist, w\u00E4hlen Sie \"Ja\" aus."},
		{"IDS_MIN_STRING_WIDTHS", "Zeichenfolgebreiten anhand beobachteter Werte minimieren" },
		{"IDK_MIN_STRING_WIDTHS_KEY", java.awt.event.KeyEvent.VK_M },
		

		//--------------------------------------------------------------------------------------------------------------------
		//  file filters
		//--------------------------------------------------------------------------------------------------------------------

		{"IDS_SAVE_SAV_FILE_FILTER", "SPSS Statistics (*.sav)"},
		{"IDS_SAVE_ZSAV_FILE_FILTER", "SPSS Statistics Komprimiert (*.zsav)"},
		{"IDS_SAVE_SAV_CP_FILE_FILTER", "SPSS Statistics Lokale Codierung (*.sav)"},
		{"IDS_SAVE_SAV_7_FILE_FILTER", "SPSS 7.0 (*.sav)"},

		{"IDS_SAVE_SPSS_PC_FILE_FILTER", "SPSS/PC+ (*.sys)"},
		{"IDS_SAVE_SPSS_PORT_FILE_FILTER", "Portable (*.por)"},
		{"IDS_SAVE_TAB_DELIMITED_FILE_FILTER", "Tabstoppgetrennt (*.dat)"},
		{"IDS_SAVE_COMMA_DELIMITED_FILE_FILTER", "Kommagetrennt (*.csv)"},
		{"IDS_SAVE_FIXED_ASCII_FILE_FILTER", "Festes ASCII (*.dat)"},
		{"IDS_SAVE_XLS_2_FILE_FILTER", "Excel 2.1 (*.xls)"},
		{"IDS_SAVE_XLS_97_FILE_FILTER", "Excel 97 bis 2003 (*.xls)"},
		{"IDS_SAVE_XLS_X_FILE_FILTER", "Excel 2007 bis 2010 (*.xlsx)"},
		{"IDS_SAVE_WK_3_FILE_FILTER", "1-2-3 Rel 3.0 (*.wk3)"},
		{"IDS_SAVE_WK_1_FILE_FILTER", "1-2-3 Rel 2.0 (*.wk1)"},
		{"IDS_SAVE_WK_S_FILE_FILTER", "1-2-3 Rel 1.0 (*.wks)"},
		{"IDS_SAVE_SYLK_FILE_FILTER", "SYLK (*.slk)"},
		{"IDS_SAVE_DBASE_4_FILE_FILTER", "dBASE IV (*.dbf)"},
		{"IDS_SAVE_DBASE_3_FILE_FILTER", "dBASE III (*.dbf)"},
		{"IDS_SAVE_DBASE_2_FILE_FILTER", "dBASE II (*.dbf)"},

		{"IDS_SAVE_SAS_V6_WIN_FILE_FILTER", "SAS v6 f\u00FCr Windows (*.sd2)"},
		{"IDS_SAVE_SAS_V6_UNIX_FILE_FILTER", "SAS v6 f\u00FCr UNIX (*.ssd01)"},
		{"IDS_SAVE_SAS_V6_ALPHA_FILE_FILTER", "SAS v6 f\u00FCr Alpha/OSF (*.ssd04)"},
		{"IDS_SAVE_SAS_V7_WIN_SHORT_FILE_FILTER", "SAS v7-8 f\u00FCr Windows, kurze Erweiterung (*.sd7)"},
		{"IDS_SAVE_SAS_V7_WIN_LONG_FILE_FILTER", "SAS v7-8 f\u00FCr Windows, lange Erweiterung (*.sas7bdat)"},
		{"IDS_SAVE_SAS_V7_UNIX_FILE_FILTER", "SAS v7-8 f\u00FCr UNIX (*.sas7bdat)"},
		{"IDS_SAVE_SAS_V9_WIN_FILE_FILTER", "SAS v9+ f\u00FCr Windows (*.sas7bdat)"},
		{"IDS_SAVE_SAS_V9_UNIX_FILE_FILTER", "SAS v9+ f\u00FCr UNIX (*.sas7bdat)"},
		{"IDS_SAVE_SAS_TRANSPORT_FILE_FILTER", "SAS Transport (*.xpt)"},

		{"IDS_SAVE_STATA_4_5_FILE_FILTER", "Stata Versionen 4-5 (*.dta)"},
		{"IDS_SAVE_STATA_6_FILE_FILTER", "Stata Version 6 (*.dta)"},
		{"IDS_SAVE_STATA_7_IC_FILE_FILTER", "Stata Version 7 Intercooled (*.dta)"},
		{"IDS_SAVE_STATA_7_SE_FILE_FILTER", "Stata Version 7 SE (*.dta)"},
		{"IDS_SAVE_STATA_8_IC_FILE_FILTER", "Stata Version 8 Intercooled (*.dta)"},
		{"IDS_SAVE_STATA_8_SE_FILE_FILTER", "Stata Version 8 SE (*.dta)"},
		{"IDS_SAVE_STATA_9_IC_FILE_FILTER", "Stata Version 9 Intercooled (*.dta)"},
		{"IDS_SAVE_STATA_9_SE_FILE_FILTER", "Stata Version 9 SE (*.dta)"},
		{"IDS_SAVE_STATA_10_IC_FILE_FILTER", "Stata Version 10 Intercooled (*.dta)"},
		{"IDS_SAVE_STATA_10_SE_FILE_FILTER", "Stata Version 10 SE (*.dta)"},
		{"IDS_SAVE_STATA_11_IC_FILE_FILTER", "Stata Version 11 Intercooled (*.dta)"},
		{"IDS_SAVE_STATA_11_SE_FILE_FILTER", "Stata Version 11 SE (*.dta)"},
		{"IDS_SAVE_STATA_12_IC_FILE_FILTER", "Stata Version 12 Intercooled (*.dta)"},
		{"IDS_SAVE_STATA_12_SE_FILE_FILTER", "Stata Version 12 SE (*.dta)"},
		{"IDS_SAVE_STATA_13_IC_FILE_FILTER", "Stata Version 13 Intercooled (*.dta)"},
		{"IDS_SAVE_STATA_13_SE_FILE_FILTER", "Stata Version 13 SE (*.dta)"},
		{"IDS_SAVE_STATA_14_IC_FILE_FILTER", "Stata Version 14 Intercooled (*.dta)"},
		{"IDS_SAVE_STATA_14_SE_FILE_FILTER", "Stata Version 14 SE (*.dta)"},

		{"IDS_SAVE_ODF_CALC_FILTER", "ODF oder OpenDocument-Arbeitsblatt (*.ods)"},	

		{"IDS_SAVE_SAV_FILE_FILTER_EXTENSION", ".sav"},
		{"IDS_SAVE_ZSAV_FILE_FILTER_EXTENSION", ".zsav"},
		{"IDS_SAVE_SAV_CP_FILE_FILTER_EXTENSION", ".sav"},
		{"IDS_SAVE_SAV_7_FILE_FILTER_EXTENSION", ".sav"},
		{"IDS_SAVE_SPSS_PC_FILE_FILTER_EXTENSION", ".sys"},
		{"IDS_SAVE_SPSS_PORT_FILE_FILTER_EXTENSION", ".por"},
		{"IDS_SAVE_TAB_DELIMITED_FILE_FILTER_EXTENSION", ".dat"},
		{"IDS_SAVE_COMMA_DELIMITED_FILE_FILTER_EXTENSION", ".csv"},
		{"IDS_SAVE_FIXED_ASCII_FILE_FILTER_EXTENSION", ".dat"},
		{"IDS_SAVE_XLS_2_FILE_FILTER_EXTENSION", ".xls"},
		{"IDS_SAVE_XLS_97_FILE_FILTER_EXTENSION", ".xls"},
		{"IDS_SAVE_XLS_X_FILE_FILTER_EXTENSION", ".xlsx"},

		{"IDS_SAVE_WK_3_FILE_FILTER_EXTENSION", ".wk3"},
		{"IDS_SAVE_WK_1_FILE_FILTER_EXTENSION", ".wk1"},
		{"IDS_SAVE_WK_S_FILE_FILTER_EXTENSION", ".wks"},
		{"IDS_SAVE_SYLK_FILE_FILTER_EXTENSION", ".slk"},
		{"IDS_SAVE_DBASE_4_FILE_FILTER_EXTENSION", ".dbf"},
		{"IDS_SAVE_DBASE_3_FILE_FILTER_EXTENSION", ".dbf"},
		{"IDS_SAVE_DBASE_2_FILE_FILTER_EXTENSION", ".dbf"},

		{"IDS_SAVE_SAS_V6_WIN_FILE_FILTER_EXTENSION", ".sd2"},
		{"IDS_SAVE_SAS_V6_UNIX_FILE_FILTER_EXTENSION", ".ssd01"},
		{"IDS_SAVE_SAS_V6_ALPHA_FILE_FILTER_EXTENSION", ".ssd04"},
		{"IDS_SAVE_SAS_V7_WIN_SHORT_FILE_FILTER_EXTENSION", ".sd7"},
		{"IDS_SAVE_SAS_V7_WIN_LONG_FILE_FILTER_EXTENSION", ".sas7bdat"},
		{"IDS_SAVE_SAS_V7_UNIX_FILE_FILTER_EXTENSION", ".sas7bdat"},
		{"IDS_SAVE_SAS_V9_WIN_FILE_FILTER_EXTENSION", ".sas7bdat"},
		{"IDS_SAVE_SAS_V9_UNIX_FILE_FILTER_EXTENSION", ".sas7bdat"},
		{"IDS_SAVE_SAS_TRANSPORT_FILE_FILTER_EXTENSION", ".xpt"},

		{"IDS_SAVE_STATA_4_5_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_6_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_7_IC_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_7_SE_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_8_IC_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_8_SE_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_9_IC_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_9_SE_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_10_IC_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_10_SE_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_11_IC_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_11_SE_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_12_IC_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_12_SE_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_13_IC_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_13_SE_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_14_IC_FILE_FILTER_EXTENSION", ".dta"},
		{"IDS_SAVE_STATA_14_SE_FILE_FILTER_EXTENSION", ".dta"},

		{"IDS_SAVE_ODF_CALC_FILE_FILTER_EXTENSION", ".ods"},	
						
		{"IDS_TEXT_WIZARD_VAR_NAME_PREFIX","F"},


		//--------------------------------------------------------------------------------------------------------------------
		// Native viewer document flavor name
		//--------------------------------------------------------------------------------------------------------------------
		{"IDS_VIEWER_NATIVE",  "SPSS Statistics Viewer-Elemente"},

		{"ERR_WELCOME_INVALID_FILE_WARNING_MSG","Datei %s ist nicht vom angegebenen Typ"},
		{"ERR_PRODUCTION_SWITCH_WARNING", "Die Schalter -runsyntax, -singleseat, -switchserver und -automated werden ignoriert, wenn -production angegeben ist."},
		{"ERR_BACKGROUND_REQUIRES_PRODUCTION",	"Schalter -background wird ignoriert, wenn -production nicht angegeben ist."},
		{"ERR_BACKGROUND_REQUIRES_SERVER",	"Schalter -background wird ignoriert, wenn -server nicht angegeben ist."},
		{"ERR_PRODUCTION_JOB_FILE_NOT_FOUND", "Der Schalter -production ist angegeben, in der Befehlszeile ist jedoch kein Produktionsjob vorhanden."},
		{"ERR_COMMAND_LINE_UNKNOWN_FILE", "Unbekannter Dateityp in der Befehlszeile: "},
		{"ERR_COMMAND_LINE_UNKNOWN_SWITCH", "Unbekannter Schalter in der Befehlszeile: "},
		{"ERR_PRODUCTION_SYNTAX_FILE_NOT_FOUND", "Die Syntaxdatei '%s' wurde nicht gefunden. Vergewissern Sie sich, dass Pfad und Dateiname korrekt sind."},
		{"ERR_PRODUCTION_OUTPUT_FILE_NOT_WRITABLE", "In die Ausgabedatei '%s' kann nicht geschrieben werden. Vergewissern Sie sich, dass Pfad und Dateiname korrekt sind."},
		{"ERR_PRODUCTION_JOB_FILE_UNREADABLE", "Datei '%s' kann nicht gelesen werden. Vergewissern Sie sich, dass Pfad und Dateiname korrekt sind."},
		{"ERR_PRODUCTION_JOB_FILE_NOT_PARSED", "Datei '%s' kann nicht analysiert werden. Vergewissern Sie sich, dass es sich um eine g\u00FCltige Produktionsjobdatei handelt."},
		{"ERR_PRODUCTION_OUTPUT_FILE_WRITE_FAILED", "Fehler beim Erstellen der Ausgabedatei '%s'."},
		{"ERR_PRODUCTION_SYMBOL_BAD_LENGTH", "Symbol '@%s' muss 1 bis 64 Byte umfassen."},
		{"ERR_PRODUCTION_SYMBOL_FIRST", "Das zweite Zeichen in Symbol '@%s' ist ung\u00FCltig."},
		{"ERR_PRODUCTION_SYMBOL_MIDDLE", "Symbol '@%s' enth\u00E4lt ein ung\u00FCltiges Zeichen."},
		{"ERR_PRODUCTION_SYMBOL_LAST", "Das letzte Zeichen in Symbol '@%s' ist ung\u00FCltig."},
		{"ERR_PRODUCTION_SYMBOL_SCRATCH", "Symbol '@%s' darf kein Name einer Arbeitsvariablen sein."},
		{"ERR_PRODUCTION_SYMBOL_SYSTEM", "Symbol '@%s' darf kein Name einer Systemvariablen sein."},
		{"ERR_PRODUCTION_SYMBOL_RESERVED", "Symbol '@%s' enth\u00E4lt ein reserviertes Wort."},
		{"ERR_PRODUCTION_SYMBOL_DUPLICATE", "Symbol '@%s' verwendet einen bereits existierenden Symbolnamen."},
		{"ERR_OUTPUT_DOCUMENT_FILE_WRITE_FAILED", "Der Speichervorgang der Ausgabedatei '%s' wurde wegen knapper Systemressourcen unterbrochen. Versuchen Sie es erneut."},
		{"ERR_OUTPUT_ALREADY_OPEN", "Datei '%s' ist bereits ge\u00F6ffnet."},
		{"ERR_OUTPUT_WRONG_FILE_TYPE", "Datei: '%s': Die Datei ist kein Viewer-Dokument."},
		{"ERR_OUTPUT_FILE_MISSING", "Ausgabe FILE='%s' ist nicht vorhanden."},
		{"ERR_OUTPUT_READ_ONLY_FILE", "In OUTFILE='%s' kann nicht geschrieben werden. Datei ist schreibgesch\u00FCtzt."},
		{"ERR_OUTPUT_FILE_IN_USE", "In OUTFILE='%s' kann nicht geschrieben werden. Die Datei ist in einem anderen Fenster ge\u00F6ffnet."},
		{"ERR_OUTPUT_INVALID_SPEC", "Ung\u00FCltige Spezifikation f\u00FCr OUTFILE='%s'"},
		{"ERR_OUTPUT_NAME_NOT_FOUND", "NAME='%s' von Ausgabedokument ist nicht vorhanden."},
		{"ERR_OUTPUT_SAVE_FAILED", "Fehler beim Speichern des Dokuments. '%s'"},
		{"ERR_OUTPUT_OPEN_FAILED", "Fehler beim \u00D6ffnen des Dokuments. '%s'"},
		{"ERR_OUTPUT_INVALID_WARNING", "Unbekannter Fehler f\u00FCr Datei '%s'."},
		{"ERR_OUTPUT_OPEN_PASSWORD_EMPTY", "Fehler beim \u00D6ffnen des Dokuments. Leere Kennw\u00F6rter sind nicht zul\u00E4ssig. '%s'"},
		{"ERR_OUTPUT_OPEN_PASSWORD_TOO_LONG", "Fehler beim \u00D6ffnen des Dokuments. Kennw\u00F6rter mit mehr als 10 Zeichen sind nicht zul\u00E4ssig. '%s'"},
		{"ERR_OUTPUT_SAVE_PASSWORD_EMPTY", "Fehler beim Speichern des Dokuments. Leere Kennw\u00F6rter sind nicht zul\u00E4ssig. '%s'"},
		{"ERR_OUTPUT_SAVE_PASSWORD_TOO_LONG", "Fehler beim Speichern des Dokuments. Kennw\u00F6rter mit mehr als 10 Zeichen sind nicht zul\u00E4ssig. '%s'"},
		{"ERR_FILE_OPEN_PASSWORD_FAILED", "Das eingegebene Kennwort ist falsch. Vergewissern Sie sich, dass die Feststelltaste inaktiviert ist, und verwenden Sie die richtige Gro\u00DF- und Kleinschreibung."},
		{"ERR_UNSUPPORTED_COMMAND_PASSWORD_FAILED", "Kennwortgesch\u00FCtzte Dateien k\u00F6nnen von dieser Prozedur nicht gelesen werden.\n\nSie m\u00FCssen die Datei entweder vor Beginn der Prozedur mit Kennworteingabe \u00F6ffnen oder die Datei ohne Kennwort speichern."},
		{"ERR_READ_ONLY_PASSWORD_FAILED", "Die kennwortgesch\u00FCtzte Datei kann nicht entschl\u00FCsselt werden, da sie schreibgesch\u00FCtzt ist."},


		//--------------------------------------------------------------------------------------------------------------------
		//  Data flavor names for keeping track of where an outside object is coming
		//  from if the user drops it onto the viewer
		//--------------------------------------------------------------------------------------------------------------------
		{"IDS_NATIVE_FLAVOR",  "SPSS Statistics Viewer-Objekt"},
		{"IDS_HTML_FLAVOR", "HTML"},
		{"IDS_TEXT_FLAVOR", "Text"},
		{"IDS_IMAGE_FLAVOR", "Bild"},
		{"IDS_RTF_FLAVOR", "RTF"},

		//--------------------------------------------------------------------------------------------------------------------
		// Strings used during export to text
		//--------------------------------------------------------------------------------------------------------------------
		{"IDS_TEXT_EXPORT_CHART_TITLE", "Diagrammtitel: "},
		{"IDS_TEXT_EXPORT_PATH_FOR_CHART", "Diagrammdatei exportiert nach: "},


		//--------------------------------------------------------------------------------------------------------------------
		// Page Setup labels
		//--------------------------------------------------------------------------------------------------------------------

		{"IDS_PAGE_SETUP_PORTRAIT_ORIENTATION","0 Grad"},
		{"IDS_PAGE_SETUP_LANDSCAPE_ORIENTATION","90 Grad"},
		{"IDS_PAGE_SETUP_DEFAULT_PAPER_WIDTH","21 cm"},
		{"IDS_PAGE_SETUP_DEFAULT_PAPER_HEIGHT","29,7 cm"},
		{"IDS_PAGE_SETUP_DEFAULT_MARGIN_LEFT","1,25 cm"},
		{"IDS_PAGE_SETUP_DEFAULT_MARGIN_RIGHT","1,25 cm"},
		{"IDS_PAGE_SETUP_DEFAULT_MARGIN_TOP","1,25 cm"},
		{"IDS_PAGE_SETUP_DEFAULT_MARGIN_BOTTOM","1,25 cm"},
		
		//--------------------------------------------------------------------------------------------------------------------
		// Page Setup Attributes
		//--------------------------------------------------------------------------------------------------------------------
		{"IDS_PAGE_ATTRIBUTES_DEFAULT_CHART_SIZE", "Wie vorgegeben"},
		{"IDS_PAGE_ATTRIBUTES_DEFAULT_INITIAL_PAGE_NUMBER", "1"},
		
		{"IDS_PAGE_ATTRIBUTES_DEFAULT_PAGE_HEADER", "<html>\n" +
										"<head>\n" +
										"\n" +
										"</head>\n" +
										"<body>\n" +
										"<p style=\"text-align:center; margin-top: 0\">&amp;[PageTitle]</p>\n" +
										"</body>\n" +
										"</html>"},
		{"IDS_PAGE_ATTRIBUTES_DEFAULT_PAGE_FOOTER","<html>\n" +	
										"<head>\n" +
										"\n" +
										"</head>\n" +
										"<body>\n" +
										"<p style=\"text-align:right; margin-top: 0\">Seite &amp;[Page]</p>\n" +
										"</body>\n" +
										"</html>"},
	
		//--------------------------------------------------------------------------------------------------------------------
		// Export to word/xls/ppt dialog
		//--------------------------------------------------------------------------------------------------------------------
		{"IDS_LOCAL_COMPUTER","Lokaler Computer"}, // "Local computer" 
		{"IDS_NO_SERVERS_FOUND","Keine Server gefunden"}, // "No servers were found" 
		{"IDS_CLUSTER_DEFAULT_NAME","Cluster"},
	
		//-------------------------------------------------------------------------------------------------------------------------
		// Document type constants used by dialogs - numbers only.
		//-------------------------------------------------------------------------------------------------------------------------
		{"IDS_EXPORTOUTPUT_DOC_TYPE_HTML","0"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_PLAIN","1"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_XLS","2"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_WORDDOCUMENT","3"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_PPT","4"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_PDF","5"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_XLSX","6"},
		{"IDS_EXPORTOUTPUT_DOC_TYPE_XLSM","7"},

		{"IDS_FILEEXTENSION_TYPE_HTML","htm"},
		{"IDS_FILEEXTENSION_TYPE_TXT","txt"},
		{"IDS_FILEEXTENSION_TYPE_XLS","xls"},
		{"IDS_FILEEXTENSION_TYPE_XLSX","xlsx"},
		{"IDS_FILEEXTENSION_TYPE_XLSM","xlsm"},
		{"IDS_FILEEXTENSION_TYPE_WORDDOCUMENT","doc"},
		{"IDS_FILEEXTENSION_TYPE_PDF","pdf"},
		{"IDS_FILEEXTENSION_TYPE_PPT","ppt"},
		
		//--------------------------------------------------------------------------------------------------------------------------
		// PES constants
		//--------------------------------------------------------------------------------------------------------------------------
		{"ERR_IDS_PES_NOT_CONNECTED","Keine Verbindung mit Repository."},
		{"ERR_IDS_PES_URI_NOT_FOUND","URI-Datei '%s' f\u00FCr Repository nicht gefunden."},
		{"ERR_IDS_PES_COMMUNICATION_ERR","Fehler beim Versuch, mit Repository zu kommunizieren."},
		{"ERR_IDS_PES_RETRIEVE_ERR","Diese Datei konnte nicht aus dem Repository abgerufen werden. M\u00F6gliche Ursachen: ung\u00FCltige Dateispezifikation, Sie verf\u00FCgen nicht \u00FCber die Berechtigung, die Datei zu lesen."},
		{"ERR_IDS_PES_STORE_ERR","Die Datei konnte nicht im Repository gespeichert werden. M\u00F6gliche Ursachen: ung\u00FCltige Dateispezifikation, Sie verf\u00FCgen nicht \u00FCber die Berechtigung, die Datei zu schreiben und/oder das Zielverzeichnis ist nicht vorhanden."},
		{"ERR_IDS_PES_LOCK_FAILED_ERR","Die Datei konnte aus dem Repository nicht als gesperrt abgerufen werden.  Versuchen Sie die Datei als entsperrt abzurufen." },
		
		//---- P2P messages -----
		{"IDS_P2P_MESSAGE_TTTLE", "Nachricht vom SPSS Statistics-Server \u00FCbertragen"},
		{"IDS_P2P_MESSAGE_TO", "An"},
		{"IDS_P2P_MESSAGE_FROM", "Von"},
		{"IDS_P2P_MESSAGE_TIME", "Zeit"},
		{"IDS_P2P_MESSAGE_1", "Nachricht"},
		
		{"IDS_SYNTAX_FILE_FILTER", "Syntax (*.sps)"},
		{"IDS_SYNTAX_FILE_FILTER_EXTENSION", ".sps"},
		{"IDS_SYNTAX_ENCRYPTED_FILE_FILTER_NAME", "SPSS Statistics: Verschl\u00FCsselte Syntax"},
		{"IDS_SYNTAX_ENCRYPTED_FILE_FILTER", "Verschl\u00FCsselte Syntax (*.spsx)"},
		{"IDS_SYNTAX_ENCRYPTED_FILE_FILTER_EXTENSION", ".spsx"},
		
		{"IDS_OUTPUT_FILE_FILTER", "Viewer-Dokument (*.spv)"},
		{"IDS_OUTPUT_FILE_FILTER_NAME", "Viewer-Dokument"}, 
		{"IDS_OUTPUT_FILE_FILTER_EXTENSION", ".spv"},
		{"IDS_OUTPUT_SAVE_FILE_FILTER", "Viewer-Dateien (*.spv)"},
		{"IDS_OUTPUT_SAVE_FILE_FILTER_EXTENSION", ".spv"},
		
		{"IDS_OUTPUT_SAVE_WREPORT_FILTER", "SPSS-Webbericht (*.htm)"},
		{"IDS_OUTPUT_SAVE_WREPORT_FILTER_NAME", "SPSS-Webbericht"},
		{"IDS_OUTPUT_SAVE_WREPORT_FILTER_EXTENSION", ".htm"},
		{"IDS_OUTPUT_SAVE_AREPORT_FILTER", "Cognos Active Report (*.mht)"},
		{"IDS_OUTPUT_SAVE_AREPORT_FILTER_EXTENSION", ".mht"},    
	
		{"IDS_SPLAN_FILE_FILTER", "Simulationsplan (*.splan)"},
		{"IDS_SPLAN_FILE_FILTER_NAME", "Simulationsplan"},
		{"IDS_SPLAN_FILE_FILTER_EXTENSION", ".splan"}, 
		
		{"IDS_ZCOMPRESSED_FILE_FILTER", "Statistics: Komprimierte Daten (*.zsav)"},
		{"IDS_ZCOMPRESSED_FILE_FILTER_NAME", "SPSS Statistics: Komprimierte Daten"},
		{"IDS_ZCOMPRESSED_FILE_FILTER_EXTENSION", ".zsav"},
		
		{"IDS_FILE_LOCATIONS_DOCUMENTS_DIR","Dokumente"},
		{"IDS_FILE_LOCATIONS_MYDOCUMENTS_DIR","Eigene Dokumente"},
		{"IDS_FILE_LOCATIONS_SAMPLES_DIR","Stichproben"},
		{"IDS_SCRIPTING_CPS_HEADER_ITEM_DESC", "\u00DCberschrift"},
		{"IDS_SCRIPTING_CPS_TEXT_ITEM_DESC", "Text"},
		{"IDS_SCRIPTING_CPS_TITLE_ITEM_DESC", "Titel"},
		{"IDS_SCRIPTING_CPS_PAGE_TITLE_ITEM_DESC", "Seitentitel"},
		
		{"ERR_SCRIPTING_IPV6_NOT_SUPPORTED",	"SPSS Statistics-Client-Scripting konnte nicht gestartet werden. IPv6-Adressen (Internet Protocol Version 6) werden nicht unterst\u00FCtzt. "},
		{"ERR_SCRIPTING_UNKNOWN_HOST",	"SPSS Statistics-Client-Scripting konnte nicht gestartet werden. Der Netzhost kann nicht gefunden werden. "},

		{"IDS_EXPORT_TITLE", "Exportfortschritt"},
		{"IDS_EXPORTING_MSG", "Exportieren "},
		{"IDS_END_EXPORTING_MSG", "Der Export wird in eine Datei gespeichert... "},
		
		// SPE installation
		{"IDS_SPD_COMMAND_LINE_SPE_INQUIRY","Durch diese Aktion wird das Erweiterungsbundle %s installiert"}, 
		{"IDS_SPD_COMMAND_LINE_SPD_INQUIRY","Durch diese Aktion wird die benutzerdefinierte Dialogdatei %s installiert"}, 
		{"IDS_INSTALL","Installieren"},
		{"IDS_EDIT","Bearbeiten"},

		{"ERR_NO_STYLESHEET","Sie m\u00FCssen ein Style-Sheet angeben."}, 
		{"DEFAULT_STYLESHEET","Traditionell"}, 
		
		//fileOpenErrorMessages
		{"FO_ERR_DIR_NODE_DOES_NOT_EXIST", "Unterverzeichnis %s ist nicht vorhanden."},
		{"FO_ERR_COULD_NOT_BIND", " Konnte nicht an Unterordner %s binden."},
		{"FO_ERR_COULD_NOT_ENUM_CONTENTS", "Auf den Ordner konnte nicht zugegriffen werden.\n%s"},
		{"FO_ERR_GENERIC_ERROR", "%s"},
		{"FO_ERR_DRIVE_ERROR", "Auf %s kann nicht zugegriffen werden.\n\n%s"},
		{"FO_ERR_FILE_DOES_NOT_EXIST", "%s\nDatei nicht gefunden.\nStellen Sie sicher, dass der richtige Dateiname angegeben wurde."},
		{"FO_ERR_FILE_STAT_ERROR", "%s\nFehler beim Lesen des Dateistatus."},
		{"FO_ERR_FILE_IS_SPECIAL", "%s\nGefundene Datei ist eine spezielle Datei."},
		{"FO_ERR_GROUP_INFO", "Beim Lesen der Gruppenrechte ist ein Fehler aufgetreten."},
		{"FO_ERR_DIR_NOT_WRITEABLE", "%s\nSie haben keine Speicherberechtigungen f\u00FCr dieses Verzeichnis."},
		{"FO_ERR_LAST_ERROR", "Beim Verarbeiten der Anforderung des Dialogfelds \n'Ferne Datei' ist ein Serverfehler aufgetreten.\n%s"},
		
		{"ChartCanNotBeDrawn", "Das gew\u00FCnschte Diagramm kann nicht gezeichnet werden."},

		// unknown viewer object placeholders
		{"IDS_OUTPUT_UNKNOWN_NODE", "Unbekannt"},
		{"IDS_OUTPUT_UNKNOWN_MSG_TITLE", "Unbekannter Objekttyp"},
		{"IDS_OUTPUT_UNKNOWN_MSG", "Dieses Viewer-Dokument wurde in einer neueren Version der Software erstellt und dieses Objekt kann in Ihrer aktuellen Version der Software nicht angezeigt werden. Sie m\u00FCssen ein Upgrade auf eine neuere Version der Software ausf\u00FChren, um diese Ausgabe anzeigen zu k\u00F6nnen.\n\n" +
																"Wenn Sie eine Kopie dieser Datei mit dieser Version der Software speichern, werden diese Elemente verworfen und sind auch bei Verwendung einer neueren Version der Software nicht mehr verf\u00FCgbar."},
		
		// license expiry strings
		{"ERR_CLIENT_LIC_EXPIRED", "Ihre Lizenz ist abgelaufen."},
		
		{"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_GRACE_PERIOD_OK_M", "Ihre Lizenz l\u00E4uft in %d Tagen ab."},
		{"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_GRACE_PERIOD_OK_S", "Ihre Lizenz l\u00E4uft in 1 Tag ab."},
		
		{"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_NO_GRACE_PERIOD_M", "Ihre Lizenz l\u00E4uft in %d Tagen ab."},
		{"ERR_CLIENT_LIC_ABOUT_TO_EXPIRE_NO_GRACE_PERIOD_S", "Ihre Lizenz l\u00E4uft in 1 Tag ab."},

		{"ERR_CLIENT_LIC_EXPIRED_GRACE_PEROID_OK", "Das Datum f\u00FCr die Lizenzverl\u00E4ngerung ist verstrichen.  Dieses Produkt funktioniert bald nicht mehr, wenn nicht eine neue Lizenz installiert wird."},

		//HTML replacements
		{"IDS_HTML_WEBREPORT_TITLE","Webbericht"},	
		{"IDS_HTML_MENU_UNDO","R\u00FCckg\u00E4ngig"},
		{"IDS_HTML_MENU_EDIT","Tabelle bearbeiten"},
		{"IDS_HTML_MENU_HELP","Hilfe zur Verwendung des Dokuments \u00F6ffnen"},
		{"IDS_HTML_MENU_HELP_CLOSE","Hilfefenster schlie\u00DFen"},
		{"IDS_HTML_MENU_MENU","Men\u00FC 'Tools' \u00F6ffnen"},
		{"IDS_HTML_MENU_SMALLSCREEN_NAV_TREE","Navigationsstruktur \u00F6ffnen"},
		{"IDS_HTML_MENU_SMALLSCREEN_PREV_OBJ","Zur\u00FCck"},
		{"IDS_HTML_MENU_SMALLSCREEN_NEXT_OBJ","Weiter"},
		{"IDS_HTML_MENU_SMALLSCREEN_FULL_VERSION","Vollversion \u00F6ffnen"},
		{"IDS_HTML_MENU_DISABLED","(Steuerelemente vom System inaktiviert)"},
		{"IDS_HTML_OBJECT_PRINT","Objekt drucken"},
		{"IDS_HTML_OBJECT_TABLELOOK","Tabellenvorlage \u00E4ndern"},
		{"IDS_HTML_OBJECT_COMMENT","Kommentar bearbeiten"},
		{"IDS_HTML_BAR_SEPARATOR","Abstand"},
		{"IDS_HTML_SELECT_TABLE","Gesamte Tabelle ausw\u00E4hlen"},
		{"IDS_HTML_SELECT_TABLE_BODY","Tabellenkorpus ausw\u00E4hlen"},
		{"IDS_HTML_SELECT_TABLE_ROW","Tabellenzeile ausw\u00E4hlen"},
		{"IDS_HTML_SELECT_TABLE_COL","Tabellenspalte ausw\u00E4hlen"},
		{"IDS_HTML_UNDO_CHANGE","\u00C4nderung r\u00FCckg\u00E4ngig machen"},
		{"IDS_HTML_TRANSPOSE","Tabelle transponieren"},
		{"IDS_HTML_EDIT_BOLD","Fett"},
		{"IDS_HTML_MENU_DECIMAL_MINUS","Anzahl angezeigter Dezimalstellen verringern"},
		{"IDS_HTML_MENU_DECIMAL_PLUS","Anzahl angezeigter Dezimalstellen erh\u00F6hen"},
		{"IDS_HTML_MENU_DROP_BTN","Dropdown-Schaltfl\u00E4che"},
		{"IDS_HTML_MENU_FONT_MINUS","Schriftgr\u00F6\u00DFe verringern"},
		{"IDS_HTML_MENU_FONT_PLUS","Schriftgr\u00F6\u00DFe erh\u00F6hen"},
		{"IDS_HTML_MENU_ITALIC","Kursiv"},
		{"IDS_HTML_MENU_UNDERLINE","Unterstrichen"},
		{"IDS_HTML_FONT_TEXT_COLOR","Textfarbe"},
		{"IDS_HTML_FONT_BACKGROUND_COLOR","Hintergrundfarbe"},
		{"IDS_HTML_ITEM_MORE","(mehr)"},
		{"IDS_HTML_ITEM_LESS","(weniger)"},
		{"IDS_HTML_ITEM_MORE_TOOLTIP","Mehr vom Titel und Kommentar anzeigen."},
		{"IDS_HTML_ITEM_LESS_TOOLTIP","Weniger vom Titel und Kommentar anzeigen."},
		{"IDS_HTML_ITEM_MODELVIEWER_NO_EDIT","Tabellen vom Modellviewer k\u00F6nnen nicht bearbeitet werden"},
		{"IDS_HTML_ITEM_VIZTABLE_NO_EDIT","\u00C4ltere Tabellen k\u00F6nnen nicht bearbeitet werden"},
		{"IDS_HTML_HELP_ABOUT","INFO"},
		{"IDS_HTML_HELP_CREATEDUSING","Erstellt mit:"},
		{"IDS_HTML_HELP_CREATION","Erstellungsdatum:"},
		{"IDS_HTML_HELP_DOCUMENT","Dokumentversion:"},
		{"IDS_HTML_HELP_ORIGINAL","Original"},
		{"IDS_HTML_HELP_SAVED_COPY","Gespeicherte Kopie"},
		{"IDS_HTML_HELP_SAVED","Speicherdatum:"},
		{"IDS_HTML_HELP_NAVIGATION","Navigationssteuerelemente"},
		{"IDS_HTML_HELP_CONTENTS","\u00D6ffnet und schlie\u00DFt die Liste der Diagramme und Tabellen im Webbericht"},
		{"IDS_HTML_HELP_PREVNEXT","N\u00E4chste oder vorherige Tabelle bzw. n\u00E4chstes oder vorheriges Diagramm im Webbericht anzeigen"},
		{"IDS_HTML_HELP_HELP","\u00D6ffnet die Hilfe"},
		{"IDS_HTML_HELP_PAGEVIEW","Seitenansicht"},
		{"IDS_HTML_HELP_OBJECTVIEW","Objektansicht"},
		{"IDS_HTML_HELP_TOOLBAR","Schaltfl\u00E4chen auf der Symbolleiste"},
		{"IDS_HTML_HELP_SERVER","Verbindung zu einem Server wird hergestellt"},
		{"IDS_HTML_HELP_TABLES","Tabellen bearbeiten"},
		{"IDS_HTML_HELP_CHARTS","Diagramme bearbeiten"},
		{"IDS_HTML_HELP_UNDO_D","Macht die letzte \u00C4nderung im Dokument r\u00FCckg\u00E4ngig."},
		{"IDS_HTML_HELP_EDIT_D","\u00D6ffnen Sie das Editortool f\u00FCr Tabellen und Diagramme.  Bestimmte Bearbeitungsoptionen sind nur verf\u00FCgbar, wenn eine Verbindung zu einem Internet-Server besteht."},
		{"IDS_HTML_HELP_SAVE_D","Erstellt eine neue Kopie des Webberichts mit den gespeicherten \u00C4nderungen."},
		{"IDS_HTML_HELP_PRINT_D","Druckt in der Objektansicht das aktuelle Objekt und in der Seitenansicht alle Objekte."},
		{"IDS_HTML_HELP_SIMPLE_D","Wechselt in eine Ansicht, in der im Webbericht alle Tabellen und Diagramme auf einer einzigen Seite angezeigt werden."},
		{"IDS_HTML_HELP_COMPLEX_D","Wechselt in eine Ansicht, in der im Webbericht alle Tabellen bzw. Diagramme nacheinander angezeigt werden."},
		{"IDS_HTML_HELP_SERVER1","Der Status der Verbindung des Webberichts mit einem Internet-Server wird in der rechten oberen Ecke des Webberichts dargestellt."},
		{"IDS_HTML_HELP_SERVER2","Zum \u00D6ffnen eines Webberichts ist keine Internetverbindung erforderlich."},
		{"IDS_HTML_HELP_SERVER3","Bei Verwendung einer gespeicherten Kopie des Webberichts k\u00F6nnen Sie alle Diagramme und Tabellen anzeigen und verf\u00FCgen \u00FCber beschr\u00E4nkte Bearbeitungsm\u00F6glichkeiten, wenn keine Verbindung zum Internet besteht."},
		{"IDS_HTML_HELP_SERVER4","Ein Webbericht, der mit einem Internet-Server verbunden wird, bietet eine wesentlich umfangreichere Funktionalit\u00E4t f\u00FCr die Bearbeitung von Tabellen und Diagrammen."},
		{"IDS_HTML_HELP_SERVER5","Wenn vom Autor bei der Erstellung des Webberichts ein Internet-Server angegeben wurde, versucht der Webbericht, wenn er ge\u00F6ffnet wird, automatisch eine Verbindung zu dem Server herzustellen."},
		{"IDS_HTML_HELP_SERVER6","Wenn f\u00FCr den Webbericht keine Verbindung zu einem Server hergestellt wird, klicken Sie auf die Serverstatusnachricht, um Tools aufzurufen, mit denen ein erneuter Verbindungsversuch durchgef\u00FChrt, ein anderer Server ausgew\u00E4hlt oder eine neue Serveradresse eingegeben werden kann."},
		{"IDS_HTML_HELP_SERVER7","Informationen zum Hinzuf\u00FCgen der funktional erweiterten Steuerelemente zu Ihrem Internet-Server finden Sie unter "},
		{"IDS_HTML_HELP_SERVER8","Wenn Sie eine neue Serververbindung angeben, lautet das bevorzugte Format http://xxx.xxx.xxx.xxx:xxxx."},
		{"IDS_HTML_HELP_TABLE1","Einige dieser Funktionen sind nur verf\u00FCgbar, wenn eine Verbindung zu einem Internet-Server besteht."},
		{"IDS_HTML_HELP_TABLE2","Diagramm erstellen"},
		{"IDS_HTML_HELP_TABLE3","Erstellen Sie aus den ausgew\u00E4hlten Zellen in der Tabelle ein Diagramm."},
		{"IDS_HTML_HELP_TABLE4","Drehen und sortieren"},
		{"IDS_HTML_HELP_TABLE5","Transponieren, sortieren und drehen Sie die Tabelle."},
		{"IDS_HTML_HELP_TABLE6","Die Hintergrundfarbe der ausgew\u00E4hlten Zellen."},
		{"IDS_HTML_HELP_TABLE7","Textfarbe und -stil"},
		{"IDS_HTML_HELP_TABLE8","Schriftfarbe, -stil und -gr\u00F6\u00DFe."},
		{"IDS_HTML_HELP_TABLE9","Anzahl der Dezimalstellen."},
		{"IDS_HTML_HELP_ALL","Alle"},
		{"IDS_HTML_HELP_ALL2","diese Funktionen sind nur verf\u00FCgbar, wenn eine Verbindung zu einem Internet-Server besteht."},
		{"IDS_HTML_HELP_CHART1","H\u00F6he und Breite des Diagramms \u00E4ndern"},
		{"IDS_HTML_HELP_CHART2","Die Hintergrundfarbe des ausgew\u00E4hlten Objekts."},
		{"IDS_HTML_HELP_CHART3","Rahmenart und Linienstil"},
		{"IDS_HTML_HELP_CHART4","Die Farbe und St\u00E4rke der Linie bzw. des Rahmens."},
		{"IDS_HTML_HELP_CHART5","Achseneigenschaften"},
		{"IDS_HTML_HELP_CHART6","\u00C4ndern Sie die Skala und zeigen Sie Achsentitel und -teilstriche an."},
		{"IDS_HTML_HELP_PREVIOUS","Vorheriges Objekt im Dokument anzeigen (geschlossene Objekte werden \u00FCbersprungen)."},
		{"IDS_HTML_HELP_NEXT","N\u00E4chstes Objekt im Dokument anzeigen (geschlossene Elemente werden \u00FCbersprungen)."},
		{"IDS_HTML_HELP_CONTROLS","Steuerelemente und Optionen"},
    // New Viewer Toolbar Strings
    {"IDS_HTML_NAV_NAVIGATION_TOOLBAR","Navigationstools"},
    {"IDS_HTML_NAV_SHOW_NAVIGATION_PANE","Navigationsstruktur \u00F6ffnen"},
    {"IDS_HTML_NAV_PREVIOUS_OBJECT","Zur\u00FCck"},
    {"IDS_HTML_NAV_NEXT_OBJECT","Weiter"},
    {"IDS_HTML_PRINT","Drucken"},
    {"IDS_HTML_NEW_TAB","In neuer Registerkarte \u00F6ffnen"},
    {"IDS_HTML_SIMPLIFIED_VIEW","In vereinfachter Ansicht \u00F6ffnen"},
    {"IDS_HTML_INTERACTIVE_TAB","In interaktiver Ansicht \u00F6ffnen"},
    {"IDS_HTML_PRINT_TOOLTIP","Alle Diagramme und Tabellen drucken"},
    {"IDS_HTML_SIMPLIFIED_TOOLTIP","Dokument in vereinfachter Ansicht \u00F6ffnen"},
    {"IDS_HTML_INTERACTIVE_TOOLTIP","Dokument in interaktiver Ansicht \u00F6ffnen"},
    {"IDS_HTML_EDIT_TOOLBAR","Symbolleisten bearbeiten"},
    {"IDS_HTML_EDIT_TOOLBAR_HELP","Sie k\u00F6nnen mit der Bearbeitungssymbolleiste die Darstellung von Tabellen wie z. B. die Schriftartattribute, die Hintergrundfarbe und die Anzahl der Dezimalstellen \u00E4ndern. Sie k\u00F6nnen auch eine Tabellenvorlage auf die gesamte Tabelle anwenden und Zeilen und Spalten transponieren. Sie k\u00F6nnen weder Datenwerte in der Tabelle \u00E4ndern noch andere Objekte als Tabellen bearbeiten."},
    {"IDS_HTML_TOOLS_MENU","Men\u00FC 'Tools'"},
    {"IDS_HTML_TOOLS_PRINT_MENU","Drucken"},
    {"IDS_HTML_TOOLS_PRINT_MENU_HELP","Druckt den gesamten Inhalt des Webberichts."},
    {"IDS_HTML_TOOLS_NEWTAB_MENU","In vereinfachter Ansicht \u00F6ffnen"},
    {"IDS_HTML_TOOLS_NEWTAB_MENU_HELP","Zeigt den gesamten Inhalt des Webberichts in einer vereinfachten Ansicht an. Statt nur das ausgew\u00E4hlte Ausgabeobjekt anzuzeigen, wird der gesamte Inhalt angezeigt. Sie k\u00F6nnen Schichten in mehrdimensionalen Tabellen \u00E4ndern, jedoch keine anderen \u00C4nderungen an der Tabelle vornehmen."},
    
		{"IDS_HTML_TABLELOOKS", new String[]{"Systemstandard", "Klassisch", "Klassisch alternativ", "Kobalt alternativ", "Grau", "Grau alternativ", ""}},
		{"IDS_HTML_TABLELOOK_ASDISPLAYED", "Wie angezeigt"},
		{"IDS_HTML_TABLE_TEXT", "Tabelle"},
		{"IDS_HTML_HEADER_COUNTS_TEXT", "%d Stufen von Spalten\u00FCberschriften und %d Stufen von Zeilen\u00FCberschriften"},
		{"IDS_HTML_HEADER_COUNTS_LAYERS_TEXT", "%d Schichten, %d Stufen von Spalten\u00FCberschriften und %d Stufen von Zeilen\u00FCberschriften"},
		{"IDS_HTML_TABLE_COUNTS_TEXT", "Tabelle mit %d Spalten und %d Zeilen"},
		{"IDS_ITEM_LOG","Log"},
		{"IDS_HTML_BROWSER_NOT_SUPPORTED","Das Bild ist sehr gro\u00DF und wird in Internet Explorer Version 8 oder fr\u00FCher m\u00F6glicherweise nicht korrekt angezeigt.<br />Aktualisieren Sie Ihren Browser auf Internet Explorer Version 9 oder h\u00F6her oder verwenden Sie einen anderen Browser."},

		//SRS reconnect messages and buttons
		{"SRS_DisconnectStarted","Die Verbindung zu SPSS Statistics Server ist nicht mehr vorhanden.\n\nSPSS Statistics versucht, die Verbindung automatisch wiederherzustellen.\nWenn Sie Verbindungswiederherstellung abbrechen, geht die aktuelle Sitzung verloren."},
		{"SRS_ReconnectFailed","Eine Verbindung zu SPSS Statistics Server konnte nicht erneut hergestellt werden.\n\nIhre aktuelle Sitzung wurde beendet. Sie m\u00FCssen Ihre Ausgabe speichern und alle Jobs erneut \u00FCbergeben, die nicht abgeschlossen wurden."},
		{"SRS_ReconnectSuccess","Ihre Verbindung zu IBM SPSS Statistics Server wurde erfolgreich wiederhergestellt."},
		
		//header strings
    {"IDS_HEADER_CONTENTS","Inhalt"},
    {"IDS_HEADER_CONTENTS_TOOLTIP","Inhalt des Webberichts"},
    {"IDS_HEADER_PREVIOUS","Zur\u00FCck"},
    {"IDS_HEADER_NEXT","Weiter"},
    {"IDS_HEADER_HELP","Hilfe"},
    {"IDS_HEADER_HELP_TOOLTIP","Hilfe zum Verwenden von Webberichten"},
		{"IDS_HEADER_SERVER_MSG", new String[]{"Verbunden mit dem Server", "Nicht mit dem Server verbunden", "Steuerelemente wurden vom System inaktiviert", "Einfache Ansicht"}},

    //disconnected div
    {"IDS_HTML_SAVE_PAGE","Speichern"},
    {"IDS_HTML_EDIT_PAGE","Bearbeiten"},
    {"IDS_HTML_SWITCH_VIEW_SIMPLE","In einfache Ansicht wechseln"},
    {"IDS_HTML_SWITCH_VIEW_COMPLEX","In interaktive Ansicht wechseln"},
    {"IDS_HTML_CONNECT_SERVER","Verbindung zum Server herstellen"},

    //color names
		{"IDS_HTML_COLOR_NAMES", new String[]{"Wei\u00DF", "Schwarz", "Transparent", "Hellgrau", "Hellrot", "Hellorange", "Hellgelb", "Hellgr\u00FCn", "Hellblau", "Grau", "Rot", "Orange", "Gelb", "Gr\u00FCn", "Blau", "Dunkelgrau", "Dunkelrot", "Dunkelorange", "Dunkelgelb", "Dunkelgr\u00FCn", "Dunkelblau"}},

    //save as strings
    {"IDS_SVAE_PANE_NEW_NAME","Neuer Name"},
    {"IDS_SVAE_PANE_SAVE_LOCATION","Speicherort"},
    {"IDS_SVAE_PANE_SAVE_DEVICE","Auf Einheit speichern"},
    {"IDS_SVAE_PANE_SAVE_SERVER","Auf Server speichern"},
    {"IDS_SVAE_PANE_WHAT_SAVE","Zu speicherndes Objekt"},
    {"IDS_SVAE_PANE_ENTIRE_DOC","Gesamtes Dokument speichern"},
    {"IDS_SVAE_PANE_CURRENT_OBJ","Nur aktuelles Objekt speichern"},
    {"IDS_SVAE_PANE_OK","OK"},
   
	  //sever pane (pickServer)
    {"IDS_SERVER_PANE_STATUS", new String[]{"Mit Server verbunden.", "Die Verbindung zum angegebenen Server kann nicht hergestellt werden.", 
    "Verbindung zum Server konnte nicht hergestellt werden", "IBM SPSS Statistics Server unter der angegebenen Adresse nicht gefunden"}},
    {"IDS_SERVER_PANE_TITLE", "Serververbindung"},
    {"IDS_SERVER_PANE_CURRENT", "Aktuelle URL"},
    {"IDS_SERVER_PANE_SAVED_URLS", "Gespeicherte Serververbindungen"},
    {"IDS_SERVER_PANE_STATUS_MSG", "Status"},
    {"IDS_SERVER_PANE_CONNECT", "Verbinden"},
    {"IDS_SERVER_PANE_NEW","Neu"},
    {"IDS_SERVER_PANE_NEW_URL","Neue Server-URL:"}, 
    {"IDS_SERVER_PANE_INTERACTIVE_MODE","Interaktives Diagramm"},
   
    // table cell menu text
		{"IDS_CELL_ADD_CHART", "Diagramm hinzuf\u00FCgen"},
		{"IDS_CELL_SHOW_HIDE_LAST", "Letzte Zeile oder Spalte ein- oder ausblenden"},
		{"IDS_CELL_PIVOT_SORT", "Drehen und sortieren"},
		{"IDS_CELL_BACKGROUND", "Hintergrund"},
		{"IDS_LINE_BORDER", "Linie und Rahmen"},
		{"IDS_CELL_TEXT_FORMAT", "Textformat"},
		{"IDS_CELL_NUMBER_FORMAT", "Zahlenformat"},
		{"IDS_PROP_CHART_SIZE", "Diagrammgr\u00F6\u00DFe"},
		{"IDS_PROP_AXIS_OPTIONS", "Achsenoptionen"},
		{"IDS_PROP_ASPECT_RATION", "Seitenverh\u00E4ltnis beibehalten"},
		{"IDS_PROP_AXIS_TITLE", "Achsentitel anzeigen"},
		{"IDS_PROP_AXIS_TICKS", "Teilstriche anzeigen"},
		{"IDS_CELL_CLOSE", "Schlie\u00DFen"},
		
		// table edit toolbox buttons
		{"IDS_TABLE2CHART_BUTTON", "Tabelle in Diagramm"},
		{"IDS_LINE_BORDER_BUTTON", "Linie und Rahmen"},
		{"IDS_TEXT_PROPERTIES_BUTTON", "Schriftart"},
		{"IDS_TEXT_FONT_FAMILY", "Schriftartengruppe"},
		{"IDS_TEXT_FONT_SIZE", "Schriftgr\u00F6\u00DFe"},
		{"IDS_NUMBER_FORMAT_BUTTON", "Zahlenoptionen"},
		{"IDS_NO_CHART_BUTTON", "Kein Diagramm"},
		{"IDS_CHART_BAR_BUTTON", "Als Balkendiagramm anzeigen"},
		{"IDS_CHART_LINE_BUTTON", "Als Liniendiagramm anzeigen"},
		{"IDS_CHART_AREA_BUTTON", "Als Fl\u00E4chendiagramm anzeigen"},
		{"IDS_CHART_PIE_BUTTON", "Als Kreisdiagramm anzeigen"},
		{"IDS_SORT_ASCENDING_BUTTON", "Aufsteigend sortieren"},
		{"IDS_SORT_DESCENDING_BUTTON", "Absteigend sortieren"},
		{"IDS_CHART_PIE_BUTTON", "Als Kreisdiagramm anzeigen"}, 
		{"IDS_LAYERS_DROPBOX", "Schichten"},
		{"IDS_ROWS_DROPBOX", "Zeilen"},
		{"IDS_COLUMNS_DROPBOX", "Spalten"},	
		{"IDS_CONTEXTMENU_DELETE", "L\u00F6schen"},
		{"IDS_PAGE_LEAVE_WARNING", "Beim Verlassen der Seite gehen alle \u00C4nderungen verloren. Sie k\u00F6nnen die Seite vor dem Verlassen speichern."},
		{"IDS_TEXT_MESSAGE_ITEM", "Nachrichtenelement im Textformat"},
		
		// Word XAR
		{"IDS_STEM_RULES_MAP","Regelkarte"},	
		{"IDS_STEM_RULES_WORD_CLOUD","Wortcloud f\u00FCr Regeln"},	
		{"IDS_STEM_RULES_CONFIDENCE","Konfidenz"},	
		{"IDS_STEM_RULES_SUPPORT","Regelunterst\u00FCtzung"},	
		{"IDS_STEM_RULES_LIFT","Lift"},	
		{"IDS_STEM_RULES_ANT_SUPPORT","Bedingungsunterst\u00FCtzung"},	
		{"IDS_STEM_RULES_DEPLOYABILITY","Bereitstellbarkeit"},	
		{"IDS_TCM_OVERALL_MODEL_SYSTEM","Gesamtmodellsystem"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY","Gesamtmodellqualit\u00E4t"},
		{"IDS_TCM_OUTLIER_DISTRIBUTION","Ausrei\u00dFerverteilung"},
		{"IDS_TCM_OUTLIER_DISTRIBUTION_WARNING", "Es gibt keine Ausrei\u00dFer f\u00FCr dieses Modellsystem."},		
		{"IDS_TCM_OUTLIER_ROOT_CAUSE", "Analyse der Ursachen f\u00FCr Ausrei\u00DFer"},
		{"IDS_TCM_OUTLIER_ROOT_CAUSE_WARNING", "Es gibt keine Ausrei\u00dFer f\u00FCr diese Zeitreihe."},	
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS", "Statistiken zur Anpassungsg\u00FCte f\u00FCr beste Modelle"},	
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES","Anpassungsstatistik f\u00FCr Modelle mit Zuordnung zu "},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS","Zeitreihen mit Ausrei\u00dFern f\u00FCr "},
		{"IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING","F\u00FCr die ausgew\u00E4hlte Zeitreihe sind keine Statistiken zur Modellanpassungsg\u00FCte verf\u00FCgbar."},
		{"IDS_TCM_NO_OUTLIERS_WARNING","Der ausgew\u00E4hlten Zeitreihe sind keine Ausrei\u00dFer zugeordnet."},
		{"IDS_TCM_IMPACT_DIAGRAM","Wirkungsdiagramm"},
		{"IDS_TCM_IMPACT_DIAGRAM_CAUSES","Ursachen"},
		{"IDS_TCM_IMPACT_DIAGRAM_EFFECTS","Effekte"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS", "Beste Modelle"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES", "Einzelne Zeitreihe"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES","Alle Zeitreihen"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS","Modelle ohne Eingaben"},
		{"IDS_TCM_WITH_MSF_INFO_PRROC_MODELING", "Temporale kausale Modellierung"},
		{"IDS_TCM_WITH_MSF_INFO_PRROC_FORECAST", "Vorhersage temporaler kausaler Modelle"},
		{"IDS_TCM_WITH_MSF_INFO_ITEMNAME_OMS", "Gesamtmodellsystem"},
		{"IDS_TCM_WITH_MSF_INFO_ITEMNAME_DIAGRAM", "Wirkungsdiagramm"},
		{"IDS_TCM_WITH_MSF_INFO_ITEMNAME_OUTLIER", "Analyse der Ursachen f\u00FCr Ausrei\u00dFer"},
		{"IDS_TCM_WITH_MSF_INFO_FEAT_DIAGRAM", "Wirkungsdiagramm generieren"},	
		{"IDS_TCM_WITH_MSF_INFO_FEAT_OUTLIER", "Fehlerursachen f\u00FCr Ausrei\u00DFer ermitteln"},
		{"IDS_INTERACTIVE_OUTPUT_TITLE_SEP", "- "},
		{"IDS_TCM_SCENARIO_ANALYSIS","Szenarioanalyse"},
		{"IDS_TCM_SCENARIO_ANALYSIS_FORECAST_WARNING", "Es gibt keine vorhergesagten Werte f\u00FCr diese Zeitreihe."},		
		{"IDS_TCM_SCENARIO_ANALYSIS_DEFINITION_WARNING", "Es gibt keine Szenariodefinition f\u00FCr diese Zeitreihe."},
		{"IDS_TCM_SEQUENCE_DIAGRAM","Sequenzdiagramm"},
		{"IDS_TCM_SERIES_PLOTS","Zeitreihendiagramme"},
		
		// Outlier
		{"IDS_OUTLIER_CLUSTERS","Ausrei\u00dFercluster"},
		{"IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE","Cluster\u00FCbergreifende Merkmalbedeutung"},
		{"IDS_STP_CLUSTERS_MAP_BY_CLOSENESS", "Nach N\u00E4he zuordnen"},
		{"IDS_STP_CLUSTERS_MAP_BY_SIZE", "Nach Gr\u00F6\u00DFe zuordnen"},
		{"IDS_STP_CORRELATIONS_HEAT_MAP", "Korrelations-Heat-Map"},
		{"IDS_STP_CORRELATIONS_MAP", "Korrelationsmap"},
		{"IDS_STP_TABLE_FILTER_TOP", "Oben "},
		{"IDS_STP_TABLE_FILTER_RELATED_REGIONS", "Zugeh\u00F6rge Bereiche"},
		{"IDS_STP_TABLE_FILTER_SELECTED_REGION",	"Ausgew\u00E4hlter Bereich: "},
		{"IDS_STP_SPATIAL_CORRELATION_MATRIX",	"R\u00E4umliche Korrelationsmatrix "},
		{"IDS_STP_SPATIAL_COVARIANCE_MATRIX", "R\u00E4umliche Kovarianzmatrix "},

		{"IDS_TABLE_DESCRIPTON", "Tabelle {0} hat {1} Zeilen und {2} Spalten."},
		{"IDS_TITLE", "Titel"},
		{"IDS_TARGET", "Ziel"},
		
		// Auto Classifier
		{"IDS_LINEAR_ENGINE","Lineare Engine"},
		{"IDS_GENERALIZED_LINEAR_MODEL","Verallgemeinertes lineares Modell"},
		{"IDS_SVM_LINEAR_ENGINE","Lineares SVM"},
		{"IDS_RANDOM_TREES","Random Trees"},
		{"IDS_MODEL_INFORMATION","Modellinformationen"},
		{"IDS_PREDICTOR_IMPORTANCE","Pr\u00e4diktoreinfluss"},
		{"IDS_RECORDS_SUMMARY","Datensatzzusammenfassung"},
		{"IDS_PREDICTED_BY_OBSERVED","Vorhergesagt/Beobachtet"},
		{"IDS_RESIDUAL_BY_PREDICTED","Residuum/Vorhergesagt"},
		{"IDS_CONFUSION_MATRIX","Konfusionsmatrix"},
		{"IDS_TREES_AS","Tree-AS"},
		{"IDS_TREES_DECISION_RULES","Entscheidungsregeln"},
		{"IDS_TREES_TOP_DECISION_RULES","Obere Entscheidungsregeln"},
		{"IDS_TREES_TOP_DECISION_RULES_CAT","Obere Entscheidungsregeln f\u00FCr Zielkategorie"},
		{"IDS_TREES_DECISION_RULES_FOR","Entscheidungsregeln f\u00FCr"},
		{"IDS_TREES_TOP_DECISION_RULES_FOR","Obere Entscheidungsregeln f\u00FCr"},
		{"IDS_TABLE_PAGE","Seite"},
		{"IDS_WARNING","Warnung"},
		{"IDS_WARNINGS","Warnungen"},
		{"IDS_NO_TOP_DECISION_RULES_WARNING","Vom Modell wurden keine oberen Entscheidungsregeln generiert."},
		
		// Auto Forecaster
		{"IDS_TIME_SERIES","Zeitreihen"},
		{"IDS_TEMPORAL_INFORMATION_SUMMARY","Zusammenfassung der temporalen Informationen"},
		{"IDS_CORRELOGRAM","Korrelogramm"},
		{"IDS_PARAMETER_ESTIMATES","Parametersch\u00e4tzungen"},
		{"IDS_OBSERVED_AND_PREDICTED","Beobachtet und vorhergesagt"},
		{"IDS_TOP_TEN_PREDICTORS_SHOWN","Die 10 h\u00e4ufigsten Pr\u00e4diktoren werden angezeigt."},
		{"IDS_RANGE_OF_PREDICTORS_SHOWN","Pr\u00e4diktoren %d - %d von %d anzeigen."},

		//Python 2 or 3
		{"IDS_FILE_CHOOSER_PYTHON_VERSION_LABEL","Python-Version:"},
		{"IDS_PYTHON2","Python2"},
		{"IDS_PYTHON2_KEY",java.awt.event.KeyEvent.VK_Y},
		{"IDS_PYTHON3","Python3"},
		{"IDS_PYTHON3_KEY",java.awt.event.KeyEvent.VK_H}		

		};

}
