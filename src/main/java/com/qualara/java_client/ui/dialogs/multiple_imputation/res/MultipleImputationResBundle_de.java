/*
 * Supplies the German texts, mnemonic letters and choice lists for the multiple imputation
 * dialogs: the missing-value pattern analysis and the imputation dialog with its variables,
 * method, constraints and output tabs. ResourceBundle.getBundle finds this class through the base
 * name that getDefaultResourceBundleName returns plus a German locale, since the class name is
 * that base name with the "_de" suffix. On the first key lookup, ListResourceBundle calls
 * getContents, builds its own map from the key/value rows in contents and answers later lookups
 * from that map. The two static helpers give callers the base name and the image folder without
 * loading a bundle.
 */
package com.qualara.java_client.ui.dialogs.multiple_imputation.res;

import java.util.ListResourceBundle;

/**
 * Lookups by key go through the inherited ResourceBundle methods. getString and getStringArray
 * cast the stored value, so a caller must use the getter that matches each row's value type, or
 * the cast fails with ClassCastException. If a parent bundle is in the chain, a key with no row
 * here is looked up there.
 */
public class MultipleImputationResBundle_de extends ListResourceBundle {

    /**
     * The path is relative to the classpath root, uses forward slashes and ends with a slash, so a
     * file name can be appended directly, for example getImageFolder() + "name.png". It has no
     * leading slash, which is the form ClassLoader.getResource expects; Class.getResource would
     * resolve such a path relative to this class's package instead.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/multiple_imputation/res/images/";

    /**
     * This method is static, so callers reach the folder through the class name and need no bundle
     * instance or locale lookup. It returns the same constant for every call.
     */
    public static String getImageFolder(){
        // The folder path is the same in every locale, because the constant holds no translated
        // text.
        return IMAGES_DIR;
    }

    /**
     * Returns the base name without a locale suffix, which ResourceBundle.getBundle needs. Passing
     * this class's own full name would tie the lookup to German instead of letting the locale
     * decide.
     */
    public static String getDefaultResourceBundleName() {
        // With Locale.GERMAN, getBundle appends "_de" to this string and so resolves this class.
        // With other locales it picks other suffixes and, failing those, the base name itself.
        return "com.qualara.java_client.ui.dialogs.multiple_imputation.res.MultipleImputationResBundle";

    }
    private static final Object[][] contents = {
        
        {"IDS_MI_AP_TITLE", "Muster analysieren"},
        {"IDS_MI_AP_SOURCE_LIST_LABEL", "Variablen:"},
        {"IDK_MI_AP_SOURCE_LIST_LABEL_KEY",  Integer.valueOf('V')},
        {"IDS_MI_AP_ANALYSIS_VAR_LABEL", "Über Variablen analysieren:"},
        {"IDK_MI_AP_ANALYSIS_VAR_LABEL_KEY",  Integer.valueOf('A')},
        {"IDS_MI_AP_WEIGHT_VAR_LABEL", "Analysegewichtung:"},
        {"IDK_MI_AP_WEIGHT_VAR_LABEL_KEY", Integer.valueOf('W')},
        {"IDS_MI_AP_OUTPUT_TITLE", "Ausgabe"},
        {"IDS_MI_AP_SUMMARY_LABEL", "Zusammenfassung der fehlenden Werte"},
        {"IDK_MI_AP_SUMMARY_LABEL_KEY", Integer.valueOf('S')},
        {"IDS_MI_AP_PATTERNS_LABEL", "Muster der fehlenden Werte"},
        {"IDK_MI_AP_PATTERNS_LABEL_KEY", Integer.valueOf('N')},
        {"IDS_MI_AP_VARIABLE_LABEL", "Variablen mit der höchsten Häufigkeit an fehlenden Werten"},
        {"IDK_MI_AP_VARIABLE_LABEL_KEY", Integer.valueOf('H')},
        {"IDS_MI_AP_MAX_TO_DISPLAY", "Maximale Anzahl an angezeigten Variablen:"},
        {"IDK_MI_AP_MAX_TO_DISPLAY_KEY", Integer.valueOf('X')},
        {"IDS_MI_AP_MIN_TO_DISPLAY", "Minimaler Prozentsatz \"Fehlend\" für die Anzeige von Variablen:"},
        {"IDK_MI_AP_MIN_TO_DISPLAY_KEY", Integer.valueOf('N')},
        {"ERR_MI_AP_ONE_TARGET_VAR_WARNING", "Für die Durchführung einer Analyse sind mindestens zwei Variablen erforderlich. Fügen Sie eine weitere Analysevariable hinzu."},
        {"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING1", "Geben Sie eine maximale Anzahl an anzuzeigenden Variablen ein."},
        {"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING2", "Die Maximalzahl der anzuzeigenden Variablen muss größer als null sein."},
        {"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING3", "Geben Sie einen minimalen Prozentsatz \"Fehlend\" für die Anzeige von Variablen ein."},
        {"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING4", "Der minimale Prozentsatz \"Fehlend\" für die Anzeige von Variablen muss kleiner als 100 sein."},
        {"IDS_MI_IMPUTE_MISSING_DATA_TITLE", "Fehlende Datenwerte imputieren"},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_TITLE", "Variablen"},
        {"IDS_MI_IMPUTE_MISSING_METHOD_TAB_TITLE", "Methode"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TAB_TITLE", "Nebenbedingungen"},
        {"IDS_MI_IMPUTE_MISSING_OUTOUT_TAB_TITLE", "Ausgabe"},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL", "Variablen im Modell"},
        {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL_KEY", Integer.valueOf('A')},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION", "Imputationen:  "},
        {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION_KEY", Integer.valueOf('M')},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATA_LOCATION_TITLE", "Ort der imputierten Daten"},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL", "Neues Dataset erstellen"},
        {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL_KEY", Integer.valueOf('E')},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL", "Datasetname:"},
        {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL_KEY", Integer.valueOf('D')},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL", "In neue Datendatei schreiben"},
        {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL_KEY", Integer.valueOf('N')},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON", "Durchsuchen..."},
        {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON_KEY", Integer.valueOf('U')},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", "Nach Generierung eines Datasets mit den imputierten Werten können Sie herkömmliche SPSS Statistics-Analyseverfahren verwenden, die mit dem Symbol gekennzeichnet sind. "},
        {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", " markiert sind, um Ihre Daten zu analysieren. Eine vollständige Liste der unterstützten Analyseverfahren finden Sie in der Hilfe."},
        {"IDS_MI_IMPUTE_MISSING_SAVE_DIALOG_TITLE", "Fehlende Datenwerte imputieren: In Datei speichern"},
        {"IDS_MI_IMPUTE_MISSING_FILE_FILTER", "SPSS Statistics (*.sav)"},
        {"IDS_MI_IMPUTE_MISSING_FILE_FILTER_EXTN", ".sav"},
        {"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", "Geben Sie die Anzahl an Imputationen ein."},
        {"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", "Die Anzahl der Imputationen muss größer als null sein."},
        {"IDS_MI_IMPUTE_MISSING_METHOD_IMPUTATION_TITLE", "Imputationsmethode"},
        {"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO", "Automatisch"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO_KEY", Integer.valueOf('A')},
        {"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_MESG", "Diese Option wählt automatisch eine Imputationsmethode auf der Basis einer Untersuchung Ihrer Daten."},
        {"IDS_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO", "Anpassen"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO_KEY", Integer.valueOf('P')},
        {"IDS_MI_IMPUTE_MISSING_METHOD_FCS_RADIO", "Vollständig bedingte Spezifikation (MCMC)"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_FCS_RADIO_KEY", Integer.valueOf('V')},
        {"IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG", "Diese Methode eignet sich für Daten mit einem willkürlichen Muster fehlender Werte."},
        {"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO", "Monoton"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO_KEY", Integer.valueOf('M')},
        {"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_MESG", "Diese Methode eignet sich für Daten mit einem monotonen Muster fehlender Werte. Beachten Sie, dass sich die in der Registerkarte \"Variablen\" angegebene Reihenfolge der Variablen auf das Ergebnis auswirkt. "},
        {"IDS_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK", "Zweiwegeinteraktionen bei kategorialen Prädiktoren aufnehmen"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK_KEY", Integer.valueOf('N')},
        {"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL", "Modelltyp für metrische Variablen:"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL_KEY", Integer.valueOf('D')},
        {"IDS_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL", "Maximalzahl der Iterationen:"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL_KEY", Integer.valueOf('X')},
        {"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL", "Toleranz für Prüfung auf Singularität:"},
        {"IDK_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL_KEY", Integer.valueOf('S')},
        {"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_ARRARY", new String[]{"Lineare Regression", "Predictive Mean Matching (PMM)"}},
        {"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_ARRARY", new String[]{"1E-007", "1E-008", "1E-009", "1E-010", "1E-011", "1E-012"}},
        {"ERR_MI_IMPUTE_MISSING_METHOD_MESG1", "Maximale Anzahl an Iterationen angeben."},
        {"ERR_MI_IMPUTE_MISSING_METHOD_MESG2", "Die maximale Anzahl der Iterationen muss größer als null sein."},
        {"IDS_MI_IMPUTE_MISSING_OUTOUT_DISPLAY_PANEL", "Anzeige"},
        {"IDS_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK", "Imputationsmodell"},
        {"IDK_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK_KEY", Integer.valueOf('M')},
        {"IDS_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK", "Beschreibende Statistiken für Variablen mit imputierten Werten"},
        {"IDK_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK_KEY", Integer.valueOf('D')},
        {"IDS_MI_IMPUTE_MISSING_OUTOUT_HISTORY_PANEL", "Iterationsverlauf"},
        {"IDS_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK", "Iterationsverlauf erstellen"},
        {"IDK_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK_KEY", Integer.valueOf('V')},
        {"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL", "Neues Dataset erstellen"},
        {"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL_KEY", Integer.valueOf('E')},
        {"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL", "Datasetname:"},
        {"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL_KEY", Integer.valueOf('D')},
        {"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL", "In neue Datendatei schreiben"},
        {"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL_KEY", Integer.valueOf('N')},
        {"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON", "Durchsuchen..."},
        {"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON_KEY", Integer.valueOf('U')},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_PANEL", "Datenscan für Variablenzusammenfassung"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON", "Daten durchsuchen"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON_KEY", Integer.valueOf('S')},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON", "Daten neu durchsuchen"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON_KEY", Integer.valueOf('S')},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK", "Anzahl der durchsuchten Fälle beschränken"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK_KEY", Integer.valueOf('L')},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL", "Fälle:"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL_KEY", Integer.valueOf('F')},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL", "Variablenzusammenfassung:"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL_KEY", Integer.valueOf('V')},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASES_SCANNED_LABEL", "Durchsuchte Fälle:"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL", "Nebenbedingungen definieren:"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL_KEY", Integer.valueOf('D')},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK", "Variablen mit großen Mengen fehlender Daten ausschließen"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK_KEY", Integer.valueOf('E')},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL", "Maximaler Prozentsatz 'Fehlend':"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL_KEY", Integer.valueOf('M')},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL", "Maximale Fallziehungen:"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL_KEY", Integer.valueOf('A')},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL", "Maximale Parameterziehungen:"},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL_KEY", Integer.valueOf('X')},
        {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MESSAGE", "Eine Erhöhung der maximalen Parameterziehungen kann die Analysezeit erheblich verlängern."},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE", "Variablen im Modell"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_PERCENT_MISSING", "Prozent Fehlend"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MIN", "Beobachtetes Min"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MAX", "Beobachtetes Max"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE_ROLE", "Rolle"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_ROLE_ARRARY", new String[]{"Imputieren und als Prädiktor verwenden", "Nur imputieren", "Nur als Prädiktor verwenden"}},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MIN", "Min"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MAX", "Max"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_ROUNDING", "Runden"},
        {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SUMMARY_TOOLTIP_TEXT", "Daten durchsuchen, um Variablenzusammenfassungen anzuzeigen"},
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING1", "Geben Sie einen Wert für den maximalen Prozentsatz 'Fehlend' ein."},
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING2", "Der Wert für den maximalen Prozentsatz 'Fehlend' muss größer als null und kleiner als 100 sein."},
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING3", "Wählen Sie eine Variable aus, die imputiert werden soll."},
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING4", "Das Minimum muss kleiner als das Maximum sein."},
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING5", "Geben Sie eine Zahl größer null ein."},
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING6", "Geben Sie eine ganze Zahl größer als 0 ein."},
        {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING7", "Falscher Wert für Variablentyp."},
        {"ERR_MI_IMPUTE_MISSING_NO_FILE_WARNING1", "Geben Sie eine Datei an."},
        {"ERR_MI_IMPUTE_MISSING_NO_DATASET_WARNING2", "Geben Sie ein Dataset an."},
        {"ERR_MI_IMPUTE_MISSING_DUPLICATE_DATASET_NAME_WARNING", "Zwei oder mehr Variablen der neuen im Dialogfeld angegebenen Datasets dürfen nicht gleich sein."},
        {"ERR_MI_IMPUTE_MISSING_DUPLICATE_FILE_PATH_WARNING", "Zwei oder mehr Namen der neuen im Dialogfeld angegebenen Dateien dürfen nicht gleich sein."},
        {"IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS",new String[]{"Alle Registerkarten","Aktuelle Registerkarte","Abbrechen"}},
        {"ERR_MI_IMPUTE_MISSING_WARNING2", "Sollen alle Registerkarte in diesem Fenster oder nur die aktuelle Registerkarte zurückgesetzt werden?"},        
    };

    /**
     * ResourceBundle machinery calls this method, normally once per bundle instance when the first
     * key is looked up. The map built from the rows answers every lookup after that.
     */
    @Override
    public Object[][] getContents() {
        // Returns the private array itself, not a copy, so a caller could change the rows through
        // it. Changes made after the bundle has built its map would not reach that map's lookups.
        return contents;
    }
}
