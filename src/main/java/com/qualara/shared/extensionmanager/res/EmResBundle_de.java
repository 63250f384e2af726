/*
 * German-language strings and keyboard codes for the extension manager's menus, dialogs, tabs,
 * progress messages and license screens. The class extends ListResourceBundle, so lookups through
 * ResourceBundle read the key/value table in sContents through getContents, and any key missing
 * here falls back to the parent bundle of the same base name. That base name is what
 * getDefaultResourceBundleName returns, so callers can ask for the bundle without hard-coding the
 * class. Two unrelated static helpers also live here: one gives the classpath folder for images,
 * and one reports whether the JVM is running on macOS.
 */
package com.qualara.shared.extensionmanager.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * 
 * Extension Manager GUI Resources
 * 
 * Bundle Name: file: com.qualara.shared.extensionmanager.res.EmResBundle  
 * 
 */
public class  EmResBundle_de extends ListResourceBundle
{
	/**
	 * Each row is a two-element pair of key and value, grouped by screen under the comment
	 * headers. The value type depends on the row, not on the key's prefix. Most IDK_ rows hold an
	 * Integer key code used as a mnemonic, such as IDK_YES_KEY with VK_J for the letter J in "Ja".
	 * The IDK_LAN_ rows hold Strings. Callers must therefore fetch Integer rows with getObject and
	 * a cast, because getString on an Integer row throws ClassCastException. Values containing a
	 * \n carry a literal newline character in the text.
	 */
	static Object[][] sContents = {

    // Extension Menu
		{"IDS_EXTENSION_MENU", "Erweiterungsbundles"}, 
		{"IDK_EXTENSION_MENU_KEY",      (Integer)KeyEvent.VK_B},
		{"IDS_MANAGE_MENU", "Erweiterungen verwalten..."}, 
		{"IDK_MANAGE_MENU_KEY",      (Integer)KeyEvent.VK_E},
		{"IDS_INSTALL_MENU", "Lokales Erweiterungsbundle installieren..."}, 
		{"IDK_INSTALL_MENU_KEY",      (Integer)KeyEvent.VK_I},
        {"IDS_CREATE_MENU", "Erweiterungsbundle erstellen..."}, 
    	{"IDK_CREATE_MENU_KEY",      (Integer)KeyEvent.VK_S},
		{"IDS_EDIT_MENU", "Erweiterungsbundles bearbeiten..."}, 
		{"IDK_EDIT_MENU_KEY",      (Integer)KeyEvent.VK_B},
		
    // Buttons
		{"IDS_BTN_CANCEL", "Abbrechen"},
		{"IDS_BTN_OK", "OK"},
		
    //Wait label
		{"IDS_PROGRESS_CONTENT", "Die Verbindung zur Sammlung für IBM SPSS Predictive Analytics auf GitHub wird hergestellt."},

    //Tab titles
        {"IDS_MANAGE_EXTENSION", "Erweiterungshub"},
        {"IDS_NO_INTERNET", "Es wurde keine Internetverbindung gefunden. Nur Features, die keine\nInternetverbindung erfordern, werden angezeigt."},

    //common
        {"IDS_EXPLORE", "Untersuchen"},
        {"IDS_INSTALLED", "Installiert"},
        {"IDS_SETTINGS", "Einstellungen"},
        {"IDS_SORT_BY", "Sortieren nach:"},
        {"IDK_SORT_BY_KEY", (Integer)KeyEvent.VK_O},
        {"IDS_NAME", "Name"},
        {"IDS_MOST_RECENT", "Letzter"},
        {"IDS_SELECT_ALL", "Alles auswählen"},
        {"IDK_SELECT_ALL_KEY", (Integer)KeyEvent.VK_E},

    //explore
        {"IDS_REFINE_BY", "Optimieren nach"},
        {"IDS_SEARCH", "Suche:"},
        {"IDK_SEARCH_KEY", (Integer)KeyEvent.VK_S},
        {"IDS_CATEGORY", "Kategorie"},
        {"IDS_ANALYSIS", "Analyse"},
        {"IDS_DATA_MANIPULATION", "Datenbearbeitung"},
        {"IDS_GEOSPATIAL", "Georäumlich"},
        {"IDS_PRESENTATION", "Darstellung"},
        {"IDS_UTILITY", "Dienstprogramm"},
        {"IDS_VISUALIZATION", "Visualisierung"},
        {"IDS_WATSON", "Watson"},
        {"IDS_LANGUAGE", "Sprache"},
        {"IDS_LAN_NATIVE", "Natives Produkt"},
        {"IDS_STATS_SYNTAX", "SPSS Statistics - Syntax"},
        {"IDK_LAN_JAVA", "Java"},
        {"IDK_LAN_PY2", "Python 2"},
        {"IDK_LAN_PY3", "Python 3"},
        {"IDK_LAN_R", "R"},
        {"IDS_PROVIDER", "Entwickelt von"},
        {"IDS_BUSINESS_PARTNER", "Geschäftspartner"},
        {"IDS_COMMUNITY", "Community"},
        {"IDS_IBM", "IBM"},
        {"IDS_STATE", "Status"},
        {"IDS_NOT_INSTALLED", "Nicht installiert"},
        {"IDS_UPDATE_AVAILABLE", "Aktualisierung verfügbar"},
        {"IDS_APPLY", "Anwenden"},
        {"IDS_LATEST_VERSION", "Letzte Version:"},
        {"IDS_DATE", "Datum:"},
        {"IDS_INSTALLED_VERSION", "Installierte Version:"},
        {"IDS_PREREQUISITES", "Voraussetzungen:"},
        {"IDS_MORE_INFO", "Weitere Informationen..."},

    //Download extension
        {"IDS_GET", "Erweiterung abrufen"},
        {"IDS_GET_UPDATE", "Aktualisierung abrufen"},
        {"IDS_EXTENSIONS_TO_GET", "Abzurufende Erweiterungen:"},
        {"IDS_UPDATES_TO_GET", "Abzurufende Aktualisierungen:"},
        {"IDS_EXTENSIONS_TO_REMOVE", "Zu deinstallierende Erweiterungen:"},
        {"IDS_SELECT_ALL_UPDATES", "Alle Aktualisierungen auswählen"},
        {"IDS_SELECT", "Auswählen"},
        {"IDS_REMOVE", "Erweiterung deinstallieren"},
        {"IDS_SETTING_DOWNLOADS", "Einstellungen für Downloads"},
        {"IDS_DOWNLOAD_INSTALL", "Ausgewählte Erweiterungen und Aktualisierungen herunterladen und installieren"},
        {"IDS_DOWNLOAD_NOT_INSTALL", "Ausgewählte Erweiterungen und Aktualisierungen herunterladen, aber nicht installieren"},
        {"IDS_TARGET_FOLDER", "Zielordner:"},
        {"IDS_BROWSE", "Durchsuchen"},
        {"IDS_PRIVATE_EXTENSION", "Private Erweiterung"},
        {"IDS_PRIVATE_ALERT", "Mindestens eine private Erweiterung wurde zum Entfernen ausgewählt. Private Erweiterungen können nicht über die Website der SPSS Predictive Analytics Community wiederhergestellt werden.\n\nMöchten Sie fortfahren?"},
        {"IDS_NOT_SHOW", "Diesen Alert nicht wieder anzeigen"},
        {"IDK_NOT_SHOW_KEY", (Integer)KeyEvent.VK_D},
        {"IDS_YES", "Ja"},
        {"IDK_YES_KEY", (Integer)KeyEvent.VK_J},
        {"IDS_NO", "Nein"},
        {"IDK_NO_KEY", (Integer)KeyEvent.VK_N},
        {"IDS_REQUIRED", "Erforderlich"},
        {"IDS_GET_R", "So rufen Sie das Integration Plug-in for R ab:"},
        {"IDS_GET_PYTHON", "So rufen Sie das Integration Plug-in for Python ab:"},
        {"IDS_CLOSE", "Schließen"},
        {"IDS_HELP", "Hilfe"},
        {"IDS_GET_R_DETAIL1", "Installieren Sie Essentials for R. Linux-Benutzer finden in den"},
        {"IDS_GET_R_DETAIL2", "Installationsanweisungen wichtige Informationen zum Installieren von R."},
        {"IDS_R_INSTALL", "Essentials for R - Installationsanweisungen"},
        {"IDS_R_DOWNLOAD", "Plug-in for R installieren"},
        {"IDS_GET_PYTHON_DETAIL", "Führen Sie das Installationsprogramm für IBM SPSS Statistics erneut aus und wählen Sie aus, dass Essentials for Python installiert werden soll."},
        {"IDS_MODELER_R_INSTRUCTION", "* Zum Ausführen dieser Erweiterung müssen Sie die Verbindung zu einem Server herstellen, auf dem das Plug-in for R installiert ist, oder Sie müssen das Plug-in for R auf dem lokalen Computer installieren."},

    //Create extension bundle
        {"IDS_CREATE_EXTENSION", "Erweiterungsbundle erstellen"},
        {"IDS_OPTIONAL", "Optional"},
        {"IDS_CREATE_MESSAGE", "Erweiterungsbundle erleichtern die Weitergabe benutzerdefinierter Komponenten an andere Benutzer. Über dieses Dialogfeld können \nSie den Namen und den Inhalt Ihres Bundles angeben. Die Werte auf dieser Registerkarte sind erforderlich."},
        {"IDS_NAME_LABEL", "Name:"},
        {"IDK_NAME_LABEL_KEY", (Integer)KeyEvent.VK_N},
        {"IDS_FILES", "Dateien:"},
        {"IDK_FILES_KEY", (Integer)KeyEvent.VK_D},
        {"IDS_SUMMARY", "Zusammenfassung:"},
        {"IDK_SUMMARY_KEY", (Integer)KeyEvent.VK_S},
        {"IDS_DESCRIPTION", "Beschreibung:"},
        {"IDK_DESCRITPION_KEY", (Integer)KeyEvent.VK_B},
        {"IDS_AUTHOR", "Autor:"},
        {"IDK_AUTHOR_KEY", (Integer)KeyEvent.VK_U},
        {"IDS_VERSION", "Version:"},
        {"IDK_VERSION_KEY", (Integer)KeyEvent.VK_V},
        {"IDS_MINI_VERSION", "Mindestversion von SPSS Statistics:"},
        {"IDK_MINI_VERSION_KEY", (Integer)KeyEvent.VK_P},
        {"IDS_TARGET_FILE", "Zieldatei für Erweiterungsbundle"},
        {"IDK_TARGET_FILE_KEY", (Integer)KeyEvent.VK_T},
        {"IDK_APPLY_KEY", (Integer)KeyEvent.VK_A},
        {"IDS_RESET", "Zurücksetzen"},
        {"IDK_RESET_KEY", (Integer)KeyEvent.VK_Z},
        {"IDS_MAX_VERSION", "Maximale Version von SPSS Statistics:"},
        {"IDS_INFO_FIELDS", "Informationsfelder"},
        {"IDS_DATE_LB", "Datum:"},
        {"IDK_DATE_LB_KEY", (Integer)KeyEvent.VK_D},
        {"IDS_LINKS_LB", "Verknüpfungen:"},
        {"IDK_LINKS_LB_KEY", (Integer)KeyEvent.VK_V},
        {"IDS_KEYWORDS_LB", "Schlüsselwörter:"},
        {"IDK_KEYWORDS_LB_KEY", (Integer)KeyEvent.VK_S},
        {"IDS_PLATFORMS_LB", "Plattformen:"},
        {"IDS_DEPENDENCIES", "Abhängigkeiten"},
        {"IDS_PLUG_IN_PYTHON", "Integration Plug-In for Python erforderlich"},
        {"IDK_PLUG_IN_PYTHON_KEY", (Integer)KeyEvent.VK_P},
        {"IDS_PLUG_IN_R", "Integration Plug-In for R erforderlich"},
        {"IDK_PLUG_IN_R_KEY", (Integer)KeyEvent.VK_U},
        {"IDS_R_PACKAGES", "Erforderliche R-Pakete:"},
        {"IDK_R_PACKAGES_KEY", (Integer)KeyEvent.VK_R},
        {"IDS_PYTHON_MODULES", "Erforderliche Python-Module:"},
        {"IDK_PYTHON_MODULES_KEY", (Integer)KeyEvent.VK_M},
        {"IDS_REQUIRED_BUNDLES", "Erforderliche Erweiterungsbundles:"},
        {"IDS_CATALOG_FOLDER", "Ordner für Übersetzungskataloge:"},

    //Extension details from server
        {"IDS_EXTENSION_DETAILS", "Erweiterungsdetails"},
        {"IDS_DETAILS", "Details"},
        {"IDS_RELEASE_DATE", "Releasedatum:"},
        {"IDS_COMPONENTS", "Komponenten"},
        {"IDS_CUSTOM_DIALOG", "Benutzerdefinierte(s) Dialogfeld(er):"},
        {"IDS_MENU_LOCATION", "Menüposition"},
        {"IDS_EXTENSION_COMMANDS", "Erweiterungsbefehl(e):"},
        {"IDS_PYTHON_REQUIRED", "Python-Plug-in erforderlich:"},
        {"IDS_PYTHON_VERSION", "Python-Version:"},
        {"IDS_R_REQUIRED", "R-Plug-in erforderlich:"},
        {"IDS_R_PACKAGE_LB", "R-Pakete:"},
        {"IDS_PYTHON_MODULES_LB", "Python-Module:"},
        {"IDS_EXTENSION_BUNDLES_LB", "Erweiterungsbundles:"},

    // Error Messages

        {"IDS_ERR_1", "Mindestens eine Erweiterung wurde sowohl zum Aktualisieren als auch zum Entfernen ausgewählt."},
        {"IDS_ERR_2", "Die maximale SPSS Statistics-Version darf nicht kleiner als die minimale SPSS Statistics-Version sein."},

        {"IDS_FILE_EXIST_WARNING_MESSAGE","Mindestens eine Datei ist bereits vorhanden. Möchten Sie die Datei(en) ersetzen?"},


        {"IDS_VIEW_README", "Readme anzeigen..."},
        {"IDS_TERM_USE_TITLE", "Nutzungsbedingungen von developerWorks"},
        {"IDS_LICENSE_TITLE", "Lizenz"},
        {"IDS_TERM_USE_INTRODUCTION", "Die folgenden Nutzungsbedingungen gelten für dieses Erweiterungsbundle:"},
        {"IDS_LICENSE_INTRODUCTION", "Lizenz für dieses Erweiterungsbundle:"},
        {" IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "Die oben genannten Nutzungsbedingungen gelten streng für die Verwendung der Erweiterungsbundles, die Sie von SPSS Community in IBM developerWorks heruntergeladen haben."},
        {"IDS_README_TITLE", "Erweiterungsbundledetails: Readme"},
        {"IDS_EXTENSION_README", "Readme-Informationen"},

        //ViewInstallExt.dlg
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS",                  "Details"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY",			                  "Zusammenfassung:"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION",		                  "Beschreibung:"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR",			                  "Autor:"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE",      		          "Releasedatum:"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION",			                  "Version:"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION",  		      "Mindestversion von SPSS Statistics:"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", 		      "Mindestversion von SPSS Modeler:"},
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", 	      "Maximale Version von SPSS Modeler:"},
        {"IDS_EXTENSION_CUSTOM_NODES", 											  "Benutzerdefinierte(r) Knoten:"},
        {"IDS_EXTENSION_MODELER_PALETTE", 										  "Palette"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS",             		          "Verknüpfungen:"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME",             "Readme anzeigen..."},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE",              "Nutzungsbedingungen anzeigen..."},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS",             "Komponenten"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME",             		  "Name"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC",               "Menüposition"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG",                "Benutzerdefiniertes Dialogfeld:"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS",                "Erweiterungsbefehl(e):"},
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES",                      "Abhängigkeiten"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ",               "Python-Plug-in erforderlich:"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ",                  "R-Plug-in erforderlich:"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS",                 "R-Pakete:"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS",              "Python-Module:"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES",                    "Ja"},
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO",                     "Nein"},

        //ExtensionBundelsRequirement.dlg
        {"IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE",                          "Anforderungen für Erweiterung"},
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO",                   "Ihr System erfüllt nicht die Anforderungen zum Ausführen der Erweiterung {0}."},
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT",                "Ihr System erfüllt möglicherweise nicht die Anforderungen zum Ausführen der Erweiterung {0}."},
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES",                  "Ihr System erfüllt die Anforderungen zum Ausführen der Erweiterung {0}."},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED",                   "Erforderlich"},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed",                  "Installiert"},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION",              "SPSS Statistics-Version"},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION",            "SPSS Modeler-Version"},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED",     "Integration Plug-in for Python"},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED",          "Integration Plug-in for R"},
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED",       "Integration Plug-in for Java"},
        {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES",                   "Ja"},
        {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO",                    "Nein"},

        {"IDS_EXTENSION_BUNDLES_DOWNLOADING",                                   "Erweiterung {0} wird heruntergeladen..."},
        {"IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING",                        "Erweiterung {0} wird heruntergeladen und installiert..."},
        {"IDS_EXTENSION_BUNDLES_REMOVING",                                      "Erweiterung {0} wird deinstalliert..."},
        {"IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE",                               "{0} Erweiterung(en) installiert, {1} Erweiterung(en) aktualisiert und {2} Erweiterung(en) deinstalliert. Anzahl der dabei aufgetretenen Fehler: {3}."},
        {"IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE",                              "{0} Erweiterung(en) heruntergeladen und {1} Erweiterung(en) deinstalliert. Anzahl der dabei aufgetretenen Fehler: {2}."},
        {"IDS_EXTENSION_BUNDLE_REMOVE",                                         "{0} Erweiterung(en) deinstalliert. Anzahl der dabei aufgetretenen Fehler: {1}."},
        {"IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE",                            "Fortschritt"},
        {"IDS_NO_EXTENSION_MATCH",                                              "Keine Erweiterung stimmt mit den angegebenen Kriterien überein."},
        // License agreement
        {"IDS_LICENSE_AGREEMENT_TITLE",                                         "Lizenzvereinbarung"},
        {"IDS_LICENSE_AGREEMENT_TOP_NOTE",                                      "Vor dem Herunterladen der unten aufgelisteten Erweiterungen müssen Sie die folgende Lizenzvereinbarung lesen und akzeptieren:"},
        {"IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL",                          "Erweiterungen:"},
        {"IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL",                       "Lizenzvereinbarung:"},
        {"IDS_LICENSE_AGREEMENT_BOTTOM_NOTE","Die obige Lizenz gilt ausschließlich für Ihre Verwendung der oben aufgelisteten Erweiterungen, die aus der Sammlung für IBM SPSS Predictive Analytics auf GitHub heruntergeladen wurden."},
        {"IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON",                                 "Ich akzeptiere die Lizenzvereinbarung."},
        {"IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON",                             "Ich akzeptiere die Lizenzvereinbarung nicht. Die oben genannten Erweiterungen werden nicht heruntergeladen."},
        {"IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL",                            "{0} von {1} Lizenzgruppen"},
        {"IDS_LICENSE_AGREEMENT_BACK_BUTTON",                                   "< Zurück"},
        {"IDS_LICENSE_AGREEMENT_NEXT_BUTTON",                                   "Weiter >"},
        {"IDS_LICENSE_AGREEMENT_FINISH_BUTTON",                                 "Fertigstellen"},
        {"IDS_LICENSE_AGREEMENT_CANCEL_BUTTON",                                 "Abbrechen"},
        {"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE",                          ""},
        {"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG","Möchten Sie den Download aller ausgewählten Erweiterungen wirklich abbrechen?"},
        {"IDS_VIEW_LICENSE","Lizenz anzeigen..."},

        {"IDS_NO_EXTENSION_INSTALLED",                                          "Es sind keine Erweiterungen installiert."},
        //private extensions
        {"IDS_SHOW_PRIVATE_EXTENSIONS",                                         "Private Erweiterungen anzeigen"},
        {"IDK_PRIVATE_EXTENSION_KEY",       (Integer)KeyEvent.VK_P},
        {"IDS_PRIVATE_NOTICE1","Suchen und Filter gelten nicht"},
        {"IDS_PRIVATE_NOTICE2","für private Erweiterungen"},

        {"IDS_R_PACKAGE_NOTICE", "Hinweis: R-Pakete, die für die ausgewählten Erweiterungen erforderlich sind, werden nach Möglichkeit über das Internet heruntergeladen."},
        {"IDS_MEET_TOOLTIP", "Ihr System erfüllt die Anforderungen zum Ausführen der Erweiterung"},
        {"IDS_NOT_MEET_TOOLTIP", "Ihr System erfüllt nicht die Anforderungen zum Ausführen der Erweiterung"},
        {"IDS_MAYNOT_MEET_TOOLTIP", "Ihr System erfüllt möglicherweise nicht die Anforderungen zum Ausführen der Erweiterung"},

        //GitHub Download
        {"IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "Erweiterungsbundle {0} kann nicht von der SPSS Community-Website heruntergeladen werden. Versuchen Sie es später noch einmal."},
        {"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "Bundle {0} wurde erfolgreich an folgenden Speicherort heruntergeladen:"},
        {"IDS_EXTENSION_DOWNLOADED_TO", "Erweiterungsdateien heruntergeladen in:\n"},
        {"IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Bundle {0} konnte nicht installiert werden. Installation an den angegebenen Speicherpositionen nicht möglich."},
        {"IDS_EXTENSION_INSTALLED_TO", "Erweiterungsdateien installiert in:\n"}
    };

    // Location for the images here
    private static final String TOOLBARS_DIR = "toolbars/";
    /**
     * The path uses slashes and ends with a slash, so a caller can append a file name directly:
     * adding "x.png" gives ".../res/images/x.png". It has no leading slash, so ClassLoader
     * resource lookups resolve it from the classpath root. Class.getResource would instead treat a
     * path like this as relative to the calling class's package.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";

	/**
	 * ListResourceBundle calls this to build its lookup map, so the method is the only route by
	 * which the rows in sContents reach ResourceBundle.getObject and getString.
	 */
	public Object[][] getContents()
	{
		// The same static array instance is handed out for every instance of this class, with no
		// copy made. Because ListResourceBundle reads the array once when it builds its map,
		// changing rows after the bundle has been queried does not alter the results of later
		// lookups on that bundle.
		return sContents;
	}

    /**
    * Method that gets the default resource bundle name.
    */
    public static String getDefaultResourceBundleName()
    {
        // This is the base name without a locale suffix. ResourceBundle.getBundle combines it with
        // the requested locale, so asking for German picks this _de class, and other locales pick
        // their own suffixed classes or the base class. The string must stay equal to this package
        // plus "EmResBundle", or getBundle throws MissingResourceException.
        return "com.qualara.shared.extensionmanager.res.EmResBundle";
    }

    /**
    * Method called to retrieve the folder which stores the images.
    */
    public static String getImageFolder()
    {
        // The helper returns the constant as it is, so every image path the callers build depends
        // on the folder layout under the res package staying in step with IMAGES_DIR.
        return IMAGES_DIR;
    }

	/**
	 * Method identifies if the system is running on Mac.
	 */
	static boolean isMacOS()
	{
		// When the os.name property is absent, the default "Windows" makes the result false.
		// Otherwise the name is lower-cased before the prefix test, so "Mac OS X" becomes "mac os
		// x" and returns true, while a value such as "Windows 10" or "Linux" returns false. Only
		// names that start with that exact prefix count, and the method is package-private, so
		// only classes in this package can call it.
		return System.getProperty("os.name", "Windows").toLowerCase().startsWith("mac os x");
	}
}
