/*
 * Supplies German text and settings for a group of data-transformation dialogs through the
 * standard ListResourceBundle mechanism. ResourceBundle.getBundle, given the family name that
 * getDefaultResourceBundleName returns and a German locale, can load this class, and then reads
 * getContents once to build its key-to-value lookup. The one static table mixes Strings (titles,
 * labels, messages, date patterns), Integers under IDK_ keys and a few String arrays, so each
 * caller must pick the accessor that matches the stored type. getImageFolder stands apart from the
 * bundle machinery and only hands out a classpath folder for images. Nothing here changes after
 * class loading.
 */
package com.qualara.java_client.ui.dialogs.base.transform.res;

import java.util.ListResourceBundle;

/**
 * The _de suffix is what lets ResourceBundle.getBundle pick this class for a German locale from
 * the family named by getDefaultResourceBundleName. Keys absent here are looked up in the parent
 * bundle that getBundle links for the family, if one exists, so an entry left out falls back
 * rather than failing at once. A key found in neither bundle makes getString or getObject throw
 * MissingResourceException. The class has no constructor of its own, and getBundle needs a public
 * no-argument one to create it, which the compiler-supplied default constructor provides.
 */
public class TransformResBundle_de extends ListResourceBundle {

    /**
     * Each row is a two-element pair: the first element must be a String key, because
     * ListResourceBundle casts it to String, and neither element may be null when the lookup is
     * built. Bare numbers such as 90 are autoboxed to Integer, so those rows must be read with
     * getObject and cast to Integer; calling getString on them throws ClassCastException. The rows
     * built with new String[] must be read with getStringArray. Keys using prefixes IDS_, IDK_ and
     * ERR_ are plain map keys, and the prefix has no effect on the lookup. Once loaded, each key
     * resolves to exactly one value.
     */
    private static final Object[][] contents = { 
    	   
        {"IDS_COMPUTE_DIALOG_TITLE", "Variable berechnen"},
        {"IDS_COMPUTE_TARGET_VARIABLE_LABEL", "Zielvariable:"},
        {"IDK_COMPUTE_TARGET_VARIABLE_LABEL_KEY", 90},
        {"IDS_COMPUTE_NUMERIC_EXPRESSION_LABEL", "Numerischer Ausdruck:"},
        {"IDK_COMPUTE_NUMERIC_EXPRESSION_LABEL_KEY", 69},
        {"IDS_COMPUTE_TYPE_LABEL_BUTTON", "Typ & Beschriftung..."},
        {"IDK_COMPUTE_TYPE_LABEL_BUTTON_KEY", 89},
        {"IDS_COMPUTE_FUNCTION_GROUP_LABEL", "Funktionsgruppe:"},
        {"IDK_COMPUTE_FUNCTION_GROUP_LABEL_KEY", 71},
        {"IDS_COMPUTE_FUNCTIONS_SPECIAL_VARIABLES_LABEL", "Funktionen und Sondervariablen:"},
        {"IDK_COMPUTE_FUNCTIONS_SPECIAL_VARIABLES_LABEL_KEY", 70},
        {"IDS_COMPUTE_OPTIONAL_CASE_SELECTION_LABEL", "(optionale Fallauswahlbedingung)"},
        {"ERR_COMPUTE_CHANGE_VARIABLE_ERROR", "Bestehende Variable verändern?"},
        
        {"IDS_COMPUTE_STRING_EXPRESSION_LABEL", "Zeichenfolgeausdruck:"},
        {"IDK_COMPUTE_STRING_EXPRESSION_LABEL_KEY", 71},
        
        
        {"IDS_COMPUTE_TYPELABEL_DIALOG_TITLE", "Variable berechnen: Typ und Beschriftung"},
        {"IDS_COMPUTE_TYPELABEL_LABEL_PANEL", "Beschriftung"},
        {"IDS_COMPUTE_TYPELABEL_LABEL_RADIO", "Beschriftung:"},
        {"IDK_COMPUTE_TYPELABEL_LABEL_RADIO_KEY", 66},
        {"IDS_COMPUTE_TYPELABEL_USE_EXPRESSION_RADIO", "Ausdruck als Beschriftung verwenden"},
        {"IDK_COMPUTE_TYPELABEL_USE_EXPRESSION_RADIO_KEY", 85},
        {"IDS_COMPUTE_TYPELABEL_TYPE_PANEL", "Typ"},
        {"IDS_COMPUTE_TYPELABEL_NUMERIC_RADIO", "Numerisch"},
        {"IDK_COMPUTE_TYPELABEL_NUMERIC_RADIO_KEY", 78},
        {"IDS_COMPUTE_TYPELABEL_STRING_RADIO", "Zeichenfolge"},
        {"IDK_COMPUTE_TYPELABEL_STRING_RADIO_KEY", 90},
        {"IDS_COMPUTE_TYPELABEL_WIDTH_LABEL", "Breite:"},
        {"IDK_COMPUTE_TYPELABEL_WIDTH_LABEL_KEY", 66},
      
        
        {"IDS_TC_ALL_CASES", "Alle Fälle einschließen"},
        {"IDK_TC_ALL_CASES_KEY", 65},
        {"IDS_TC_INCLUDE_IF", "Fall einschließen, wenn Bedingung erfüllt ist:"},
        {"IDK_TC_INCLUDE_IF_KEY", 70},
        {"IDS_TC_COMPUTEIF_TITLE", "Variable berechnen: Falls Bedingung erfüllt ist"},
        {"IDS_TC_FUNCTION_GROUP_LABEL", "Funktionsgruppe:"},
        {"IDK_TC_FUNCTION_GROUP_LABEL_KEY", 71},
        {"IDS_TC_FUNCTION_SPECIAL_VARIBLES_LABEL", "Funktionen und Sondervariablen:"},
        {"IDK_TC_FUNCTION_SPECIAL_VARIBLES_LABEL_KEY", 70},
        
        
        {"IDS_CREATE_TIME_SERIES_SOURCE_LIST_LABEL", ""},
        {"IDK_CREATE_TIME_SERIES_SOURCE_LIST_LABEL_KEY", 35},
        {"IDS_CREATE_TIME_SERIES", "Zeitreihen erstellen"},
        {"IDS_NAME_FUNCTION", "Name und Funktion"},
        {"IDS_FUNCTION", "Funktion:"},
        {"IDK_FUNCTION_KEY", 70},
        {"IDS_NAME", "Name:"},
        {"IDK_NAME_KEY", 65},
        {"IDS_ORDER", "Reihenfolge:"},
        {"IDK_ORDER_KEY", 79},
        {"IDS_SPAN", "Spanne:"},
        {"IDK_SPAN_KEY", 83},
        {"IDS_PERIODICITY", "Aktuelle Periodizität:"},
        {"IDS_NONE", "Keine"},
        {"IDS_VARIABLES_COLON", "Neue Variable(n):"},
        {"IDK_VARIABLES_COLON_KEY", 78},
        {"IDS_FUNC_DIFF", "Differenz"},
        {"IDS_FUNC_SDIFF", "Saisonale Differenz"},
        {"IDS_FUNC_MA", "Zentrierter gleitender Durchschnitt"},
        {"IDS_FUNC_PMA", "Zurückgreifender gleitender Durchschn."},
        {"IDS_FUNC_RMED", "Gleitende Mediane"},
        {"IDS_FUNC_CSUM", "Kumulative Summe"},
        {"IDS_FUNC_LAG", "Lag"},
        {"IDS_FUNC_LEAD", "Vorlauf"},
        {"IDS_FUNC_SMOOTH", "Glätten"},
        {"ERR_DUPLICATE_VARIABLE_MSG", "Doppelte neue Variablen."},
        {"ERR_SAVE_CHANGES_WARNING", "Alle anstehenden Änderungen gehen verloren."},
        {"ERR_EMPTY_ORDER_SPAN_MSG", "Der Eingabewert muss eine Zahl zwischen 1 und 999 sein."},
        {"ERR_NO_PERIODICITY_WARNING_MSG", "Für eine neue Variable wurde die Funktion \"Saisonale Differenz\" angegeben, jedoch keine Periodizität für die Arbeitsdatendatei definiert. Definieren Sie die " +
        "Datumsangaben neu oder entfernen Sie die neue Variable."},
        {"IDS_SHIFT_VALUES_SOURCE_LIST_LABEL", ""},
        {"IDK_SHIFT_VALUES_SOURCE_LIST_LABEL_KEY", 35},
        {"IDS_SHIFT_VALUES", "Werte verschieben"},
        {"IDS_NAME_METHOD", "Name und Methode"},
        
        {"IDS_METHOD", "Methode:"},
        {"IDK_METHOD_KEY", 77},
        {"IDS_NAME", "Name:"},
        {"IDK_NAME_KEY", 78},
        {"IDS_METHOD_LAG_RADIO", "Wert aus früherem Fall beziehen (Lag)"},
        {"IDK_METHOD_LAG_RADIO_KEY", 69},
        {"IDS_METHOD_LEAD_RADIO", "Wert aus späterem Fall beziehen (Lead)"},
        {"IDK_METHOD_LEAD_RADIO_KEY", 84},
        {"IDS_NUM_CASES_SHIFT", "Anzahl an zu verschiebenden Fällen:"},
        {"IDK_NUM_CASES_SHIFT_KEY", 85},
       
        {"IDS_VARIABLES_COLON", "Variable -> Neuer Name"},
        {"IDK_VARIABLES_COLON_KEY", 65},
        {"IDS_METHOD_LAG", "Lag"},
        {"IDS_METHOD_LEAD", "Vorlauf"},
        {"ERR_DUPLICATE_VARIABLE_MSG", "Doppelte neue Variablen."},
        {"ERR_DUPLICATE_SRC_VARIABLE_MSG", "Dieser Variablenname existiert bereits."},
        {"ERR_SAVE_CHANGES_WARNING", "Alle anstehenden Änderungen gehen verloren."},
        {"ERR_EMPTY_CASES_TO_SHIFT_MSG", "Der Eingabewert muss eine Zahl größer-gleich 0 sein."},
        
        {"IDS_AUTOMATIC_RECODE_TRANSFORM", "Automatisch umcodieren"},
        {"IDS_AUTOMATIC_RECODE_TRANSFORM_SOURCE_LABEL", ""},
        {"IDK_AUTOMATIC_RECODE_TRANSFORM_SOURCE_LABEL_KEY", 35},
        {"IDS_VARIABLES_NEW_NAME", "Variable -> Neuer Name"},
        {"IDK_VARIABLES_NEW_NAME_KEY", 86},
        {"IDS_NEW_NAME_LABEL", "Neuer Name:"},
        {"IDK_NEW_NAME_LABEL_KEY", 78},
        {"IDS_LOWEST_VALUE_RADIO", "Kleinstem Wert"},
        {"IDS_HIGHEST_VALUE_RADIO", "Größtem Wert"},
        {"IDK_HIGHEST_VALUE_RADIO_KEY", 71},
        {"IDK_LOWEST_VALUE_RADIO_KEY", 76},
        {"IDS_RADIO", "Umcodierung beginnen bei"},
        {"IDS_USE_SAME_CHECK", "Dasselbe Umcodierungsschema für alle Variablen verwenden"},
        {"IDK_USE_SAME_CHECK_KEY", 85},
        {"IDS_TREAT_BLANK_CHECK", "Leere Zeichenfolgewerte als benutzerdefiniert fehlend behandeln"},
        {"IDK_TREAT_BLANK_CHECK_KEY", 66},
        {"IDS_APPLY_TEMPLATE_CHECK", "Vorlage übernehmen aus:   "},
        {"IDK_APPLY_TEMPLATE_CHECK_KEY", 86},
        {"IDS_SAVE_TEMPLATE_CHECK", "Vorlage speichern als:   "},
        {"IDK_SAVE_TEMPLATE_CHECK_KEY", 83},
        {"IDS_NEW_NAME_BUTTON", "Neuen Namen hinzufügen"},
        {"IDK_NEW_NAME_BUTTON_KEY", 65},
        {"IDS_TEMPLATE", "Vorlage"},
        {"IDS_FILE", "Datei..."},
        {"IDK_FILE_KEY", 68},
        {"IDS_FILET", "Datei..."},
        {"IDK_FILET_KEY", 73},
        {"IDS_FILTER_DESCRIPTION", "Vorlage für automatische Umcodierung (*.sat)"},
        {"IDS_FILE_EXTENSION", ".sat"},
        {"IDS_SAV_FILE_EXTENSION", ".sav"},
        {"IDS_FILE_DIALOG_TITLE", "Automatisch umcodieren: Vorlage zuweisen"},
        {"IDS_FILE_DIALOG_SAVE_TITLE", "Automatisch umcodieren: Vorlage speichern"},
        {"ERR_DUPLICATE_ERROR_MESSAGE", "Dieser Variablenname existiert bereits."},
        {"ERR_FILE_MESSAGE", "Datei %s ist keine SPSS Statistics-Datendatei" },
        
        {"IDS_RANKCASES",  "Rangfolge bilden"},
        {"IDS_RANKCASES_ASSIGNSMALLEST",  "Kleinstem Wert"},
        {"IDK_RANKCASES_ASSIGNSMALLEST_KEY",  75},
        {"IDS_RANKCASES_ASSIGNLARGEST",  "Größtem Wert"},
        {"IDK_RANKCASES_ASSIGNLARGEST_KEY",  71},
        {"IDS_RANKCASES_VARLIST_COLON",  "Variable(n):"},
        {"IDK_RANKCASES_VARLIST_COLON_KEY",  86},
        {"IDS_RANKCASES_BY_COLON",  "Schritt:"},
        {"IDK_RANKCASES_BY_COLON_KEY",  83},
        {"IDS_RANKCASES_ASSIGN",  "Rang 1 zuweisen"},
        {"IDS_RANKCASES_RANKTYPES_3DOTS",  "Rangtypen..."},
        {"IDK_RANKCASES_RANKTYPES_3DOTS_KEY",  89},
        {"IDS_RANKCASES_TIES_3DOTS",  "Rangbindungen..."},
        {"IDK_RANKCASES_TIES_3DOTS_KEY",  82},
        {"IDS_RANKCASES_DISPSUMMARY",  "Zusammenfassung anzeigen"},
        {"IDK_RANKCASES_DISPSUMMARY_KEY",  85},
        {"IDS_RANKCASES_TYPES",  "Rangfolge bilden: Typen"},
        {"IDS_RANKCASES_TYPES_PROPORTIONEST",  "Formel für Anteilsschätzungen"},
        {"IDS_RANKCASES_TYPES_BLOM",  "Blom"},
        {"IDK_RANKCASES_TYPES_BLOM_KEY",  66},
        {"IDS_RANKCASES_TYPES_TUKEY",  "Tukey"},
        {"IDK_RANKCASES_TYPES_TUKEY_KEY",  84},
        {"IDS_RANKCASES_TYPES_RANKIT",  "Rankit"},
        {"IDK_RANKCASES_TYPES_RANKIT_KEY",  75},
        {"IDS_RANKCASES_TYPES_VANDERW",  "Van der Waerden"},
        {"IDK_RANKCASES_TYPES_VANDERW_KEY",  86},
        {"IDS_RANKCASES_TYPES_RANK",  "Rang"},
        {"IDK_RANKCASES_TYPES_RANK_KEY",  82},
        {"IDS_RANKCASES_TYPES_SAVAGESCORE",  "Savage-Score"},
        {"IDK_RANKCASES_TYPES_SAVAGESCORE_KEY",  83},
        {"IDS_RANKCASES_TYPES_FRACTRANK",  "Relativer Rang"},
        {"IDK_RANKCASES_TYPES_FRACTRANK_KEY",  82},
        {"IDS_RANKCASES_TYPES_FRACTRANKPERC",  "Relativer Rang als %"},
        {"IDS_RANKCASES_TYPES_SUMOFCASE",  "Summe der Fallgewichtungen"},
        {"IDK_RANKCASES_TYPES_SUMOFCASE_KEY",  67},
        {"IDS_RANKCASES_TYPES_NTILES",  "N-Perzentile:"},
        {"IDK_RANKCASES_TYPES_NTILES_KEY",  78},
        {"IDS_RANKCASES_TYPES_PROPEST",  "Anteilsschätzungen"},
        {"IDK_RANKCASES_TYPES_PROPEST_KEY",  69},
        {"IDS_RANKCASES_TYPES_NORMALSCORES",  "Normalscores"},
        {"IDK_RANKCASES_TYPES_NORMALSCORES_KEY",  79},
        {"IDS_RANKCASES_TIES",  "Rangfolge bilden: Rangbindungen"},
        {"IDS_RANKCASES_TIES_RANKASSIGNED",  "Zugewiesener Rang bei Rangbindungen"},
        {"IDS_RANKCASES_TIES_MEAN",  "Mittelwert"},
        {"IDK_RANKCASES_TIES_MEAN_KEY",  77},
        {"IDS_RANKCASES_TIES_LOW",  "Minimum"},
        {"IDK_RANKCASES_TIES_LOW_KEY",  73},
        {"IDS_RANKCASES_TIES_HIGH",  "Maximum"},
        {"IDK_RANKCASES_TIES_HIGH_KEY",  88},
        {"IDS_RANKCASES_TIES_SEQUENTIAL",  "Ränge fortlaufend vergeben"},
        {"IDK_RANKCASES_TIES_SEQUENTIAL_KEY",  70},
       
        
        {"IDS_RANNUMGENEATORS", "Zufallszahlengenerator"},
        {"IDS_RANNUMGENEATORS_ACTIVE", "Aktiver Generator"},
        {"IDS_RANNUMGENEATORS_ACTIVE_CHECK", "Aktiven Generator festlegen"},
        {"IDK_RANNUMGENEATORS_ACTIVE_CHECK_KEY", 71},
        {"IDS_RANNUMGENEATORS_SPSS_RADIO", "Mit SPSS 12 kompatibel"},
        {"IDK_RANNUMGENEATORS_SPSS_RADIO_KEY", 83},
        {"IDS_RANNUMGENEATORS_TWISTER_RADIO", "Mersenne Twister"},
        {"IDK_RANNUMGENEATORS_TWISTER_RADIO_KEY", 77},
        {"IDS_RANNUMGENEATORS_INITIALIZATION", "Initialisierung des aktiven Generators"},
        {"IDS_RANNUMGENEATORS_INITIALIZATION_CHECK", "Anfangswert festlegen"},
        {"IDK_RANNUMGENEATORS_INITIALIZATION_CHECK_KEY", 69},
        {"IDS_RANNUMGENEATORS_RANDOM_RADIO", "Zufällig"},
        {"IDK_RANNUMGENEATORS_RANDOM_RADIO_KEY", 90},
        {"IDS_RANNUMGENEATORS_FIXED_RADIO", "Fester Wert"},
        {"IDK_RANNUMGENEATORS_FIXED_RADIO_KEY", 70},
        {"IDS_RANNUMGENERATORS_VAL_COLON", "Wert:"},
        {"IDK_RANNUMGENERATORS_VAL_COLON_KEY", 87},
        {"IDS_RANNUMGENERATORS_CURRENT_COLON", "Derzeit aktiver Generator:"},
        {"IDS_RANNUMGENERATORS_LONGLABLE_COLON", "Die Einstellung für den aktiven Generator wird sofort übernommen und gilt auch für zukünftige Sitzungen.\n\nEinige Prozeduren weisen interne "
        		+ "Zufallszahlengeneratoren auf. Eine vollständige Liste finden Sie in der Hilfe."},
        
        
        
        
        
        { "IDS_RISV", "Umcodieren in dieselben Variablen"}, 
        { "IDS_RISV_SRCLIST_LABEL", ""}, 
        { "IDK_RISV_SRCLIST_LABEL_KEY", 35}, 
        { "IDS_RISV_VARIABLES", "Variablen:"}, 
        { "IDK_RISV_VARIABLES_KEY", 86}, 
        { "IDS_RISV_NUMERIC_VARIABLES", "Numerische Variablen:"}, 
        { "IDS_RISV_STRING_VARIABLES", "Zeichenfolgevariablen:"}, 
        { "IDS_RISV_OLD_AND_NEW_VALUES_BUTTON", "Alte und neue Werte..."}, 
        { "IDK_RISV_OLD_AND_NEW_VALUES_BUTTON_KEY", 65 }, 
        { "IDS_RISV_IF_CONDITION", "(optionale Fallauswahlbedingung)"}, 
        { "IDS_RISV_CLEAR_OLD_NEW_WARNING", "Alte und neue Werte löschen?"}, 
        { "IDS_RISV_DIFF_LENGTH_WARNING", "Warnung: Die umzucodierenden Variablen sind unterschiedlich lang. Das Umcodieren kann für einige "
        		+ "Variablen falsche Werte ergeben."}, 
        { "IDS_RISV_PADDING_WARNING", "Beim Umcodieren wurde ein Wert angegeben, der die Länge einiger Variablen beim "
        		+ "Umcodieren überschreitet. Kürzere Werte werden zum Vergleich mit Leerzeichen aufgefüllt."}, 
        { "IDS_RISV_TRUNCATE_WARNING", "Beim Umcodieren wurde ein zuzuordnender Wert angegeben, der die Länge einiger Variablen beim "
        		+ "Umcodieren überschreitet. Die Werte werden abgeschnitten."},
        		
        { "IDS_RISV_LIST_FILTER_INFO_MESSAGE",  
        	   "Die Liste kann entweder numerische Variablen oder Zeichenfolgevariablen enthalten."},
        		
        		{ "IDS_RISV_OANV", "Umcodieren in dieselben Variablen: Alte und neue Werte"},

        		{ "IDS_RISV_OANV_OLD_VALUE", "Alter Wert"},
        		{ "IDS_RISV_OANV_VALUE_OLD_RADIO", "Wert:"},
        		{ "IDK_RISV_OANV_VALUE_OLD_RADIO_KEY", 87 },
        		{ "IDS_RISV_OANV_SYSTEM_MISSING_OLD_RADIO", "Systemdefiniert fehlend"},
        		{ "IDK_RISV_OANV_SYSTEM_MISSING_OLD_RADIO_KEY", 83 },
        		{ "IDS_RISV_OANV_SYSTEM_OR_USER_MISSING_RADIO", "System- oder benutzerdefiniert fehlende Werte"},
        		{ "IDK_RISV_OANV_SYSTEM_OR_USER_MISSING_RADIO_KEY", 85 },
        		{ "IDS_RISV_OANV_RANGE_RADIO", "Bereich:"},
        		{ "IDK_RISV_OANV_RANGE_RADIO_KEY", 66 },
        		{ "IDS_RISV_OANV_THROUGH", "bis"},
        		{ "IDK_RISV_OANV_THROUGH_KEY", 73 },
        		{ "IDS_RISV_OANV_RANGE_LOWEST_THROUGH_VALUE_RADIO", "Bereich, KLEINSTER bis Wert:"},
        		{ "IDK_RISV_OANV_RANGE_LOWEST_THROUGH_VALUE_RADIO_KEY", 75 },
        		{ "IDS_RISV_OANV_RANGE_VALUE_THROUGH_HIGHEST_RADIO", "Bereich, Wert bis GRÖSSTER:"},
        		{ "IDK_RISV_OANV_RANGE_VALUE_THROUGH_HIGHEST_RADIO_KEY", 71 },
        		{ "IDS_RISV_OANV_ALL_OTHER_VALUES_RADIO", "Alle anderen Werte"},
        		{ "IDK_RISV_OANV_ALL_OTHER_VALUES_RADIO_KEY", 65 },

        		{ "IDS_RISV_OANV_NEW_VALUE", "Neuer Wert"},
        		{ "IDS_RISV_OANV_VALUE_NEW_RADIO", "Wert:"},
        		{ "IDK_RISV_OANV_VALUE_NEW_RADIO_KEY", 87 },
        		{ "IDS_RISV_OANV_SYSTEM_MISSING_NEW_RADIO", "Systemdefiniert fehlend"},
        		{ "IDK_RISV_OANV_SYSTEM_MISSING_NEW_RADIO_KEY", 89 },

        		{ "IDS_RISV_OANV_OLD_NEW", "Alt --> Neu:"},
        		{ "IDK_RISV_OANV_OLD_NEW_KEY", 65 },

        		{ "ERR_RISV_OANV_VAL_EXIST_WARNING", "Dieser Wert ist bereits in der Liste vorhanden."},
        		{ "ERR_RISV_OANV_RANGE_WARNING", "Der Wert in dem Textfeld muss kleiner als der Wert in dem verbundenen Textfeld sein."},
        		
        		
        		{"IDS_RECODE_SAME_IF_CASES", "Umcodieren in dieselben Variablen: Falls Bedingung erfüllt ist"},
        		{"IDS_RECODE_DIFFERENT_IF_CASES", "Umcodieren in andere Variablen: Falls Bedingung erfüllt ist"},
        		{"IDS_IF_CASES_INCLUDE_ALL_CASES_RADIO", "Alle Fälle einschließen"},
        		{"IDK_IF_CASES_INCLUDE_ALL_CASES_RADIO_KEY", 65},
        		{"IDS_IF_CASES_INCLUDE_IF_CASE_SATISFIES_CONDITION", "Fall einschließen, wenn Bedingung erfüllt ist:"},
        		{"IDK_IF_CASES_INCLUDE_IF_CASE_SATISFIES_CONDITION_KEY", 73},
        		{"IDS_IF_CASES_FUNCTION_LABEL", "Funktionen:"},
        		{"IDK_IF_CASES_FUNCTION_LABEL_KEY", 70},
        		
        		{"IDS_COUNT_OCCURRENCES_TITLE", "Häufigkeiten von Werten in Fällen zählen"},
        	    
        	   { "IDS_COUNT_SRCLIST_LABEL", " "},
                {"IDK_COUNT_SRCLIST_LABEL_KEY", 35},
                {"IDS_COUNT_TARGET_VARIABLE_LABEL", "Zielvariable:"},
                {"IDK_COUNT_TARGET_VARIABLE_LABEL_KEY", 90},
                {"IDS_COUNT_TARGET_LABEL", "Beschriftung:"},
                {"IDK_COUNT_TARGET_LABEL_KEY", 66},
                {"IDS_COUNT_VARIABLES_LABEL", "Variablen:"},
                {"IDK_COUNT_VARIABLES_LABEL_KEY", 86},
                {"IDS_COUNT_DEFINE_VALUES", "Werte definieren..."},
                {"IDK_COUNT_DEFINE_VALUES_KEY", 68},
                {"IDS_COUNT_OPTIONAL_CASE_SELECTION", "(optionale Fallauswahlbedingung)"},
                {"IDS_COUNT_NUMERIC_VARIABLES", "Numerische Variablen:"},
                {"IDS_COUNT_STRING_VARIABLES", "Zeichenfolgevariablen:"},
                {"ERR_COUNT_INFO_CLEARING_VALUES_TO_COUNT_LIST", "Liste der zu zählenden Werte wird gelöscht"},
                {"ERR_COUNT_WARNING_CHANGE_EXISTING_VARIABLE", "Bestehende Variable verändern?"},
                {"ERR_COUNT_LIST_FILTER_INFO_MESSAGE", "Die Liste kann entweder numerische Variablen oder Zeichenfolgevariablen enthalten."},
                {"ERR_COUNT_LONG_VALUE_ERROR_MESSAGE", "Die zu zählende Zeichenfolge ist länger als einige der Variablen in der Zählliste. Kürzere Werte werden zum Vergleich mit Leerzeichen"
                		+ " aufgefüllt."},
                
                { "IDS_COUNT_IF", "Zählen: Falls Bedingung erfüllt ist"},
                { "IDS_COUNT_VALUES", "Werte in Fällen zählen: Welche Werte?"},

                { "IDS_COUNT_VALUE_PANEL", "Wert"},
                { "IDS_COUNT_VALUE", "Wert:"},
                { "IDK_COUNT_VALUE_KEY", 87 },

                { "IDS_COUNT_SYSTEM_MISSING", "Systemdefiniert fehlend"},
                { "IDK_COUNT_SYSTEM_MISSING_KEY", 83 },
                { "IDS_COUNT_SYSTEM_OR_USER_MISSING", "System- oder benutzerdefiniert fehlende Werte"},
                { "IDK_COUNT_SYSTEM_OR_USER_MISSING_KEY", 85 },

                { "IDS_COUNT_RANGE", "Bereich:"},
                { "IDK_COUNT_RANGE_KEY", 66 },
                { "IDS_COUNT_RANGE_LOWEST", "Bereich, KLEINSTER bis Wert:"},
                { "IDK_COUNT_RANGE_LOWEST_KEY", 75 },
                { "IDS_COUNT_RANGE_HIGHEST", "Bereich, Wert bis GRÖSSTER:"},
                { "IDK_COUNT_RANGE_HIGHEST_KEY", 71 },

                { "IDS_COUNT_THROUGH", "bis:"},
                { "IDK_COUNT_THROUGH_KEY", 73 },

                { "IDS_COUNT_VALUES_TO_COUNT", "Zu zählende Werte:"},
                { "IDK_COUNT_VALUES_TO_COUNT_KEY", 90 },

                { "ERR_COUNT_WARNING_VALUE_ALREADY_EXISTS", "Dieser Wert ist bereits in der"
                		+ " Liste vorhanden."},
                { "ERR_COUNT_WARNING_INVALID_RANGE", "Der Wert in dem Textfeld muss kleiner als"
                		+ " der Wert in dem verbundenen Textfeld sein."},
                { "ERR_COUNT_WARNING_PENDING_OPERATION_LOST", "Alle anstehenden Operationen zum Hinzufügen "
                		+ "oder Ändern gehen verloren."}, 
        		
                { "IDS_DATE_AND_TIME_WIZARD", "Assistent für Datum und Uhrzeit"}, 

                { "IDS_DNTW_LEARN", "Erfahren, wie Datum und Uhrzeit in SPSS Statistics dargestellt werden"}, 
                { "IDK_DNTW_LEARN_KEY", 76 }, 
        		
                { "IDS_DNTW_CRT_DATE_STR", "Eine Datums-/Zeitvariable aus einer Zeichenfolge erstellen, "
                		+ "die ein Datum oder eine Uhrzeit enthält"}, 
                { "IDK_DNTW_CRT_DATE_STR_KEY", 83 }, 
        		
                { "IDS_DNTW_CRT_PART", "Eine Datums-/Zeitvariable aus einer Variablen erstellen, in der Teile von Datums- "
                		+ "und Uhrzeitangaben enthalten sind"}, 
                { "IDK_DNTW_CRT_PART_KEY", 86 }, 
        		
                { "IDS_DNTW_CAL_DATE", "Berechnungen mit Datums- und Zeitwerten durchführen"}, 
                { "IDK_DNTW_CAL_DATE_KEY", 67 }, 
        		
                { "IDS_EXTRACT_PART_DATE", "Einen Teil einer Datums- oder Zeitvariablen extrahieren"}, 
                { "IDK_EXTRACT_PART_DATE_KEY", 88 }, 
        		
                { "IDS_ASSIGN_TO_DATABASE", "Einem Dataset (für Zeitreihendaten) Periodizität zuweisen. Dadurch wird der Assistent beendet und das "
                		+ "Dialogfeld \"Datum definieren\" geöffnet."}, 
                { "IDK_ASSIGN_TO_DATABASE_KEY", 65 }, 
        		
                { "IDS_DATE_AND_TIME_WIZARD", "Assistent für Datum und Uhrzeit"}, 

                { "IDS_DNTW_WELCOME", "Herzlich willkommen beim Assistenten für Datum und Uhrzeit"}, 
                { "IDS_DNTW_LIKE", "Wie möchten Sie vorgehen?"}, 

                { "ERR_DNTW_INFO_MSG", "Es sind keine Variablen des entsprechenden Typs für diese Aufgabe vorhanden."}, 

                { "IDS_CDNTW_CREATE", "Erstellen Sie eine Datums-/Zeitvariablen aus einer Zeichenfolgevariablen.\n\nWählen Sie die "
                		+ "Zeichenfolgevariable aus, die das Datum bzw. die Uhrzeit enthält, die konvertiert werden sollen.\n\nWählen Sie das "
                		+ "entsprechende Muster aus und klicken Sie auf 'Weiter'.  Wenn kein Muster zu der Zeichenfolge passt, kann der "
                		+ "Assistent die betreffende Variable nicht umwandeln."}, 

                { "IDS_CDNTW_CREATE_MAC", "Erstellen Sie eine Datums-/Zeitvariablen aus einer Zeichenfolgevariablen.\n\nWählen Sie die "
                		+ "Zeichenfolgevariable aus, die das Datum bzw. die Uhrzeit enthält, die konvertiert werden sollen.\n\nWählen Sie das "
                		+ "entsprechende Muster aus und klicken Sie auf 'Weiter'.  Wenn kein Muster zu der Zeichenfolge passt, kann der "
                		+ "Assistent die betreffende Variable nicht umwandeln."}, 

                { "IDS_CDNTW_CREATE_DATE_WITH_STRING", "Erstellen einer Datums-/Zeitvariablen aus einer Zeichenfolgevariablen"}, 

                { "IDS_CDNTW_VARIABLES_DOT", "Variablen:"}, 
                { "IDK_CDNTW_VARIABLES_DOT_KEY", 86 }, 

                { "IDS_CDNTW_SAMPLE_VALUE", "Beispielwerte:"}, 
                { "IDK_CDNTW_SAMPLE_VALUE_KEY", 66 }, 

                { "IDS_CDNTW_PATTERNS", "Muster:"}, 
                { "IDK_CDNTW_PATTERNS_KEY", 77 }, 

                { "IDS_CDNTW_TITLE", "Assistent für Datum und Uhrzeit - Schritt 1 von 2"}, 

                { "IDS_CDNTW_INFO_TEXT", "Muster für Datumsangaben sind nicht auf die angezeigten Trennzeichen begrenzt. Striche, Punkte, "
                		+ "Kommas, Schrägstriche oder Leerzeichen können in den Eingabewerten für Datumsangaben als Trennzeichen verwendet werden."}, 

                { "IDS_DD_DASH_MMM_DASH_YYYY", "tt-mmm-jjjj"}, 
                { "IDS_DD_DASH_MMM_DASH_YY", "tt-mmm-jj"},
                { "IDS_DD_DASH_MM_DASH_YYYY", "tt-mm-jjjj"},
                { "IDS_DD_DASH_MM_DASH_YY", "tt-mm-jj"},
                { "IDS_DD_SLASH_MM_SLASH_YYYY", "mm/tt/jjjj"},
                { "IDS_DD_SLASH_MM_SLASH_YY", "mm/tt/jj"},
                { "IDS_DD_DOT_MM_DOT_YYYY", "tt.mm.jjjj"},
                { "IDS_DD_DOT_MM_DOT_YY", "tt.mm.jj"},
                { "IDS_YYDDD", "jjttt"},
                { "IDS_YYYYDDD", "jjjjttt"},
                { "IDS_Q_Q_YYYY", "q Q jjjj"},
                { "IDS_Q_Q_YY", "q Q jj"},
                { "IDS_MMM_YYYY", "mmm jjjj"},
                { "IDS_MMM_YY", "mmm jj"},
                { "IDS_WW_WK_YYYY", "ww WK jjjj"},
                { "IDS_WW_WK_YY", "ww WK jj"},
                { "IDS_DD_DASH_MMM_DASH_YYYY_HH_COLON_MM", "tt-mmm-jjjj hh:mm"},
                { "IDS_DD_DASH_MMM_DASH_YYYY_HH_COLON_MM_COLON_SS", "tt-mmm-jjjj hh:mm:ss"},
                { "IDS_DD_DASH_MMM_DASH_YYYY_HH_COLON_MM_COLON_SS_DOT_S", "tt-mmm-jjjj hh:mm:ss:ss"},
                { "IDS_HH_COLON_MM", "hh:mm"},
                { "IDS_HH_COLON_MM_COLON_SS", "hh:mm:ss"},
                { "IDS_HH_COLON_MM_COLON_SS_DOT_S", "hh:mm:ss.s"},
                { "IDS_DDD_HH_COLON_MM", "ttt hh:mm"},
                { "IDS_DDD_HH_COLON_MM_COLON_SS", "ttt hh:mm:ss"},
                { "IDS_DDD_HH_COLON_MM_COLON_SS_DOT_S", "ttt hh:mm:ss.s"},
                { "IDS_YYYY_SLASH_MM_SLASH_DD", "jjjj/mm/tt"},
                { "IDS_YYYY_SLASH_MMM_SLASH_DD", "jjjj/mmm/tt"},
                { "IDS_YY_SLASH_MM_SLASH_DD", "jj/mm/tt"},
                { "IDS_YYYYMMDD", "jjjjmmtt"},
                { "IDS_YYMMDD", "jjmmtt"},
                { "IDS_DDMMYYYY", "ttmmjjjj"},
                { "IDS_DDMMYY", "ttmmjj"},
                { "IDS_MMDDYYYY", "mmttjjjj"},
                { "IDS_MMDDYY", "mmttjj"},
                { "IDS_HHMM", "hhmm"},
                { "IDS_HHMMSS", "hhmmss"},
                { "IDS_MTIME5", "mm:ss"},
                { "IDS_MTIME8_2", "mm:ss.ss"},
                { "IDS_YMDHMS16", "jjjj-mm-tt hh:mm"},
                { "IDS_YMDHMS19", "jjjj-mm-tt hh:mm:ss"},
                { "IDS_YMDHMS22_2", "jjjj-mm-tt hh:mm.ss.ss"},
                   
              
               
                { "ERR_CDNTW_WRN_MSG", "Sie haben ein Datumsformat mit nur zwei Stellen für die Jahresangabe ausgewählt. Jahr wird entsprechend dem unter "
                		+ "\"Optionen\"/\"Daten\" angegebenen Jahrhundertbereich interpretiert. Die aktuellen Einstellungen lauten:\nAnfangsjahr:{0}\nEndjahr:{1}"}, 
        		
                { "IDS_CDNTW2_COMPLETE_STRING", "Geben Sie die Spezifikationen für die neue Variable an, bzw. bearbeiten Sie sie"}, 

                { "IDS_CDNTW2_INPUT_VAR", "Eingabevariable:"}, 
                { "IDK_CDNTW2_INPUT_VAR_KEY", 86 }, 

                { "IDS_CDNTW2_IN_FORMAT", "Eingabeformat:"}, 
                { "IDK_CDNTW2_IN_FORMAT_KEY", 70 }, 

                { "IDS_CDNTW2_RES_VAR", "Ergebnisvariable:"}, 
                { "IDK_CDNTW2_RES_VAR_KEY", 82 }, 

                { "IDS_CDNTW2_OUT_FORMAT", "Ausgabeformat:"}, 
                { "IDK_CDNTW2_OUT_FORMAT_KEY", 65 }, 

                { "IDS_CDNTW2_VAR_LABEL", "Variablenbeschriftung:"}, 
                { "IDK_CDNTW2_VAR_LABEL_KEY", 76 }, 

                { "IDS_CDNTW2_CRT_VAR", "Variable jetzt erstellen"}, 
                { "IDK_CDNTW2_CRT_VAR_KEY", 74 }, 

                { "IDS_CDNTW2_PASTE_SYNTAX", "Syntax in Syntaxfenster einfügen"}, 
                { "IDK_CDNTW2_PASTE_SYNTAX_KEY", 89 }, 

                { "IDS_CDNTW2_TITLE", "Assistent für Datum und Uhrzeit - Schritt 2 von 2"}, 
                { "IDS_CDNTW2_EXECUTION", "Ausführung"}, 

                { "ERR_CDNTW2_SAME_NAME", "Der Name der Zielvariablen ist mit dem Namen einer der Eingabevariablen identisch. Geben Sie einen anderen Variablennamen ein."}, 
                { "ERR_CDNTW2_ALREADY_EXIST", "Soll eine bestehende Variable ersetzt werden?"}, 
                { "ERR_CDNTW2_FORMAT_REQUIRED", "Sie müssen ein Ausgabeformat auswählen."}, 

       
                
                { "IDS_CDNTP1_VARIABLE_DOT", "Variablen:"}, 
                { "IDK_CDNTP1_VARIABLE_DOT_KEY", 86 }, 

                { "IDS_CDNTP1_YEAR_DOT", "Jahr:"}, 
                { "IDK_CDNTP1_YEAR_DOT_KEY", 74 }, 

                { "IDS_CDNTP1_MONTH_DOT", "Monat:"}, 
                { "IDK_CDNTP1_MONTH_DOT_KEY", 77 }, 

                { "IDS_CDNTP1_DAY_OF_MONTH", "Tag des Monats:"}, 
                { "IDK_CDNTP1_DAY_OF_MONTH_KEY", 84 }, 

                { "IDS_CDNTP1_DAY_OF_YEAR", "Tag des Jahres:"}, 
                { "IDK_CDNTP1_DAY_OF_YEAR_KEY", 74 }, 

                { "IDS_CDNTP1_DAYS", "Tage:"}, 
                { "IDK_CDNTP1_DAYS_KEY", 65 }, 

                { "IDS_CDNTP1_HOURS", "Stunden:"}, 
                { "IDK_CDNTP1_HOURS_KEY", 68 }, 

                { "IDS_CDNTP1_MINUTES", "Minuten:"}, 
                { "IDK_CDNTP1_MINUTES_KEY", 85 }, 

                { "IDS_CDNTP1_SECONDS", "Sekunden:"}, 
                { "IDK_CDNTP1_SECONDS_KEY", 83 }, 

                { "IDS_CDNTP1_RES_VAR_TYPE_UNKWOWN", "Typ der Ergebnisvariablen:    Unbekannt"}, 
                { "IDS_CDNTP1_RES_VAR_TYPE_DATE", "Typ der Ergebnisvariablen:    Datum"}, 
                { "IDS_CDNTP1_RES_VAR_TYPE_DTIME", "Typ der Ergebnisvariablen:    Datum/Zeit"}, 
                { "IDS_CDNTP1_RES_VAR_TYPE_DURATION", "Typ der Ergebnisvariablen:    Dauer"}, 
               
                { "IDS_CDNTP1_CRT_PART_LABEL", "Sie können eine Variable für Datum/Uhrzeit oder Dauer aus numerischen Variablen erstellen, die einen Teil "
                		+ "der Informationen enthalten, beispielsweise Jahre, Monate oder Stunden. Bei den Teilen (außer Sekunden) darf es sich nicht bereits um Variablen für "
                		+ "Datum/Uhrzeit oder Dauer handeln."}, 
                { "IDS_CDNTP1_SELECT_VAR", "Wählen Sie unten die entsprechenden Variablen aus und klicken Sie auf \"Weiter\"."}, 
                { "IDS_CDNTP1_SELECT_MAC_VAR", "Wählen Sie unten die entsprechenden Variablen aus und klicken Sie auf \"Weiter\""}, 
                { "IDS_CDNTP2_SELECT_VAR", "Sie können die Ergebnisvariable benennen und beschriften und ihr ein geeignetes Format zuweisen"}, 
                { "ERR_CDNTP_RES_MSG", "Der Variablenname enthält ein unzulässiges Zeichen"}, 
                { "ERR_CDNTP_DAYS_MSG", "Tage können nur kombiniert werden mit:\n- Stunden\n- Minuten\n- Sekunden"}, 
                { "ERR_CDNTP_DAY_OF_YEAR_MSG", "Tag des Jahres kann nicht kombiniert werden mit:\n- Monat\n- Tag des Monats"}, 

                { "IDS_DNTL_LEARN_TITLE", "Assistent für Datum und Uhrzeit - Schritt 1 von 1"},

                { "IDS_DNTL_LEARN", "Datums-/Zeitvariablen in SPSS Statistics stehen für Datum, Uhrzeiten und Dauer."},

                { "IDS_DNTL_LEARN_DESCRIPTION", "Es handelt sich dabei um numerische Variablen mit speziellen Anzeigeformaten, die Sie ändern können.\n\nDer numerische Wert eines Datums bzw. "
                		+ "einer Uhrzeit ist die Anzahl der Sekunden seit dem 14. Oktober 1582, 0:00 Uhr. \n\nSie können bei Transformationen und Prozeduren eingesetzt werden.\n\n$TIME ist eine "
                		+ "spezielle Variable, die bei Transformationen verwendet wird und den aktuellen Wert für Datum und Uhrzeit enthält.\n\nSie können Teile eines Datums extrahieren, beispielsweise "
                		+ "das Jahr oder die Stunde, und Datumsangaben aus Kalendereinheiten erstellen. \n\nSie können Datumszeichenfolgen in numerische Datenwerte umwandeln und umgekehrt."},

                { "IDS_DNTW_ADD_OR_SUBTRACT", "Addieren bzw. Subtrahieren einer Dauer zu bzw. von einem Datum (z. B. Hinzufügen eines Monats zu einem Alter oder Addieren einer Zeitvariablen zu einer "
               		+ "Datums-/Zeitvariablen) "},                     {"IDK_DNTW_ADD_OR_SUBTRACT_KEY", 65}, 

                { "IDS_DNTW_CALCULATE_THE_NUBER", "Berechnen der Anzahl der Zeiteinheiten zwischen zwei Datumswerten (z. B. Berechnen eines Alters in Jahren aus dem Geburtsdatum "
               		+ "und einem weiteren Datum)"},               {"IDK_DNTW_CALCULATE_THE_NUBER_KEY", 67}, 
                { "IDS_DNTW_SUBSTRACT_TWO_DURATIONS", "Subtrahieren zweier Werte für Dauer (z. B. Arbeitszeit - Anfahrtszeit)"},               {"IDK_DNTW_SUBSTRACT_TWO_DURATIONS_KEY", 83}, 

                { "IDS_DNTW_INFO_DOT_IMAGE", "DE_icon_active.png"},               {"IDS_DNTW_DO_CALCULATIONS_LABEL", "Berechnungen mit Datumswerten durchführen\n\n Wählen Sie eine der folgenden Aufgaben "
               		+ "aus und klicken Sie auf 'Weiter'."},
                { "IDS_DNTW_DO_CALCULATIONS_LABEL_MAC", "Berechnungen mit Datumswerten durchführen\n\n Wählen Sie eine der folgenden Aufgaben "
               		+ "aus und klicken Sie auf 'Weiter'."},

                { "IDS_DNTW_ADD_TO_LABEL", "Addieren zu bzw. Subtrahieren von einer Datums- oder einer Datums-/Zeitvariablen\n\nSie eine Datums- oder eine Datums-/Zeitvariable aus. "
                		+ "Wählen Sie anschließend entweder eine Variable für die Dauer oder eine gewöhnliche Variable aus oder geben Sie eine Konstante ein. Legen Sie die Einheiten für die "
                		+ "Dauer und die Operation entsprechend fest und klicken Sie auf 'Weiter'."},

                { "IDS_DNTW_ADD_TO_LABEL_MAC", "Addieren zu bzw. Subtrahieren von einer Datums- oder einer Datums-/Zeitvariablen\n\nSie eine Datums- oder eine Datums-/Zeitvariable aus. "
                		+ "Wählen Sie anschließend eine Variable für die Dauer oder eine gewöhnliche Variable aus oder geben Sie eine Konstante ein. Legen Sie die Einheiten für die "
                		+ "Dauer und die Operation entsprechend fest und klicken Sie auf 'Weiter'."},

                { "IDS_DNTW_SOURCE_VARIABLES", "Variablen:"},               {"IDK_DNTW_SOURCE_VARIABLES_KEY", 86}, 
                { "IDS_DNTW_DATE_LABEL", "Datum:"},               {"IDK_DNTW_DATE_LABEL_KEY", 68}, 
                { "IDS_DNTW_DURATION_LABEL", "Dauervariable:"},               {"IDK_DNTW_DURATION_LABEL_KEY", 82}, 
                { "IDS_DNTW_DURATION_CONSTANT_LABEL", "Dauerkonstante:"},               {"IDK_DNTW_DURATION_CONSTANT_LABEL_KEY", 75}, 

                { "IDS_DNTW_OPERATION_TITLE", "Operation"},               
                { "IDS_DNTW_OPERATION_SUBSTRACTION", "Subtraktion"},               { "IDK_DNTW_OPERATION_SUBSTRACTION_KEY", 83}, 
                { "IDS_DNTW_OPERATION_ADDITION", "Addition"},               {"IDK_DNTW_OPERATION_ADDITION_KEY", 65}, 
                { "IDS_DNTW_UNITS_LABEL", "Einheiten:"},                   {"IDK_DNTW_UNITS_LABEL_KEY", 69}, 
                { "IDS_DNTW_TIME_LABEL", "$TIME ist das aktuelle Datum und die aktuelle Uhrzeit."},
                { "IDS_DNTW_ADD_OR_SUBTRACT_STEP_THIRD_TITLE", "Assistent für Datum und Uhrzeit - Schritt 3 von 3"},
                { "IDS_DNTW_ENTER_NAME_LABEL", "Geben Sie einen Namen für die Ergebnisvariable und, sofern gewünscht, eine Beschriftung ein. Der "
                		+ "Ergebnisvariablen wird das Format für die Datums-/Zeit-Eingabevariable zugewiesen."},
                { "IDS_DNTW_CALCULATION_LABEL", "Berechnung:"},               
                { "IDS_DNTW_EXTRACT_CALCULATION_LABEL", "Berechnung:"},               
                { "IDS_DNTW_CALCULATION_SAME_LINE_LABEL", "Berechnung:"},               
                { "IDS_DNTW_RESULT_VARIABLE_LABEL", "Ergebnisvariable:"},               {"IDK_DNTW_RESULT_VARIABLE_LABEL_KEY", 82}, 
                { "IDS_DNTW_VARIABLE_LABEL", "Variablenbeschriftung:"},               {"IDK_DNTW_VARIABLE_LABEL_KEY", 66}, 

                { "IDS_DNTW_EXECUTION_TITLE", "Ausführung"},               
                { "IDS_DNTW_CREATE_VARIABLE", "Variable jetzt erstellen"},               {"IDK_DNTW_CREATE_VARIABLE_KEY", 74}, 
                { "IDS_DNTW_PASTE_SYNTAX", "Syntax in Syntaxfenster einfügen"},               {"IDK_DNTW_PASTE_SYNTAX_KEY", 89}, 
                { "IDS_DNTW_CALCULATE_THE_NUMBER_TITLE", "Assistent für Datum und Uhrzeit - Schritt 2 von 3"},
                { "IDS_DNTW_DATE1_LABEL", "Datum1:"},               {"IDK_DNTW_DATE1_LABEL_KEY", 68}, 
                { "IDS_DNTW_MINUS_DATE2_LABEL", "minus Datum2:"},               {"IDK_DNTW_MINUS_DATE2_LABEL_KEY", 77}, 
                { "IDS_DNTW_UNIT_LABEL", "Einheit:"},               {"IDK_DNTW_UNIT_LABEL_KEY", 69}, 
                { "IDS_DNTW_CALCULATE_THE_NUMBER", "Berechnung der Anzahl der Zeiteinheiten zwischen zwei Datums- oder Datums-/Zeitvariablen. \n\nDas "
                		+ "Ergebnis ist eine ganzzahlige Variable. Alle Bruchteile einer Einheit werden verworfen. Das Ergebnis ist eine Variable für die Dauer. "
                		+ "In der unten stehenden Variablenliste werden nur Variablen für die Dauer angezeigt."},
                { "IDS_DNTW_CALCULATE_DIFFRENCE_LABEL", "Berechnen Sie die Differenz aus zwei Variablen für die Dauer.\n\nDas Ergebnis ist eine "
                		+ "Variable für die Dauer. In der unten stehenden Variablenliste werden nur Variablen für die Dauer angezeigt."},
                { "IDS_DNTW_DURATION1_LABEL", "Dauer1:"},               {"IDK_DNTW_DURATION1_LABEL_KEY", 68}, 
                { "IDS_DNTW_MINUS_DURATION2_LABEL", "minus Dauer2:"},               {"IDK_DNTW_MINUS_DURATION2_LABEL_KEY", 85}, 
                { "IDS_DNTW_OUTPUT_FORMAT_LABEL", "Ausgabeformat:"},               {"IDK_DNTW_OUTPUT_FORMAT_LABEL_KEY", 65}, 
                { "IDS_DNTW_UNITS_LABEL", "Einheiten:"},               {"IDK_DNTW_UNITS_LABEL_KEY", 69}, 
                { "IDS_DNTW_STEP_ONE_OF_THREE_TITLE", "Assistent für Datum und Uhrzeit - Schritt 1 von 3"},
                { "IDS_DNTW_STEP_TWO_OF_THREE_TITLE", "Assistent für Datum und Uhrzeit - Schritt 2 von 3"},
                { "IDS_DNTW_STEP_THREE_OF_THREE_TITLE", "Assistent für Datum und Uhrzeit - Schritt 3 von 3"},
                { "IDS_DNTW_STEP_ONE_OF_TWO_TITLE", "Assistent für Datum und Uhrzeit - Schritt 1 von 2"},
                { "IDS_DNTW_STEP_TWO_OF_TWO_TITLE", "Assistent für Datum und Uhrzeit - Schritt 2 von 2"},

                { "IDS_DNTW_OUTPUT_FORMAT_VALUES", new String[] { "hh:mm", "hh:mm:ss", "hh:mm:ss.s", "ttt hh:mm", "ttt hh:mm:ss", "ttt hh:mm:ss.s" } }, 
                { "IDS_DNTW_UNITS_COMBO_VALUES", new String[] {  "Dauer",  "Jahre",  "Monate",  "Tage",  "Stunden",  
               										    		"Minuten",  "Sekunden",  "Quartale",  "Wochen"  } },  		 
               { "IDS_DNTW_UNITS_TO_EXTRACT", new String[] {  "Jahre",  "Monate",  "Tage",  "Stunden",  "Minuten",  
            		   										"Sekunden",  "Quartale",  "Wochen",  "Datumsteil",  "Zeitteil",  "Wochentag", "Tag des Jahres" } },  

               { "IDS_DNTW_CALCULATE_THE_NUMBER_UNITS", new String[] {  "Jahre",  "Monate",  "Wochen",  
            		   														"Tage",  "Stunden",  "Minuten",  "Sekunden" } },

               { "IDS_DNTW_PATTERNS_OUTPUT_VALUES", new String[]{  "tt-mmm-jjjj",  "tt-mmm-jj",  "mm/tt/jjjj",  "mm/tt/jj",  "tt.mm.jjjj",  "tt.mm.jj",  "jjttt",  "jjjjttt",  
                                                                    "q Q jjjj",  "q Q jj",  "mmm jjjj",  "mmm jj",  "ww WK jjjj",  "ww WK jj",  "tt-mmm-jjjj hh:mm",  "tt-mmm-jjjj hh:mm:ss",  
                                                                        "tt-mmm-jjjj hh:mm:ss.s",  "jjjj/mm/tt",  "jj/mm/tt" } },

               { "IDS_DNTW_GET_PART_LABEL", "Abrufen eines Teils von Datum oder Uhrzeit als gewöhnliche numerische Variable.\n\nWählen Sie eine "
            		   							+ "Variable und die zu extrahierende Komponente des Datums bzw. der Uhrzeit aus."},               
               { "IDS_DNTW_DATE_OR_TIME_LABEL", "Datum oder Zeit:"},               {"IDK_DNTW_DATE_OR_TIME_LABEL_KEY", 68}, 
               { "IDS_DNTW_FORMAT_LABEL", "Format:"},           
               { "IDS_DNTW_UNKNOWN_LABEL", "Unbekannt"},           
               { "IDS_DNTW_UNITS_TO_EXTRACT_LABEL", "Zu extrahierende Einheit:"},               {"IDK_DNTW_UNITS_TO_EXTRACT_LABEL_KEY", 88}, 
               { "IDS_DNTW_INPUT_VARIABLE_LABEL", "Eingabevariable:"},           
               { "IDS_DNTW_UNIT_EXTRACTED_LABEL", "Extrahierte Einheit:"},           
               { "IDS_DNTW_EXTRACT_ENTER_NAME_LABEL", "Geben Sie einen Namen für die Ergebnisvariable und, sofern gewünscht, eine Beschriftung ein."},
               { "ERR_DNTW_UNITS_WARNNING_MESSAGE", "Dauervariablen sollten nur mit "
            		   + "Dauereinheiten verwendet werden und Dauereinheiten sollten nicht mit anderen Variablentypen verwendet werden"},
               { "ERR_DNTW_ILLEGAL_MSG_WARNNING_MESSAGE", "Der Variablenname enthält ein unzulässiges Zeichen"},
               { "IDS_DNTW_DATE_OR_TIME_FORMAT", "Unbekannt"},           
               { "ERR_DNTW_UNITS_WARNNING_MESSAGE_FOR_CONSTANT", "Die Einheit für eine Konstante kann keine Dauer sein"},
               { "ERR_DNTW_SAME_VARIABLE_WARNNING_MESSAGE", "Der Name der Zielvariablen ist mit dem Namen einer der Eingabevariablen identisch. Geben Sie einen anderen Variablennamen ein."},
               { "IDS_DNTW_SUBTRACT_DURATION_STEP_THREE", "Subtrahieren zweier Werte für Dauer - Schritt 3"},
               { "ERR_DNTW_OK_TO_REPLACE_OPTION_MESSAGE", "Soll eine bestehende Variable ersetzt werden?"},
               { "IDS_DNTW_CURRENT_DATE_AND_TIME", "Aktuelles Datum und aktuelle Uhrzeit"},               
               { "IDS_DNTW_TIME", "$TIME"},               
               { "IDS_DNTW_RESULT_TREATMENT", "Ergebnisbehandlung"},           
               { "IDS_DNTW_TRUNC_TO_INT", "Auf ganze Zahl kürzen"},               {"IDK_DNTW_TRUNC_TO_INT_KEY", 75}, 
               { "IDS_DNTW_ROUND_TO_INT", "Auf ganze Zahl runden"},               {"IDK_DNTW_ROUND_TO_INT_KEY", 82}, 
               { "IDS_DNTW_RETAIN_FRACTION", "Bruchteil beibehalten"},               {"IDK_DNTW_RETAIN_FRACTION_KEY", 66}, 
               { "IDS_DNTW_MONTH_YEAR_UNITS", "Für Einheiten von Monat und Jahr basiert das Ergebnis auf "
            		   + "durchschnittlichen Einheitenlängen, es sei denn, es wird abgeschnitten."},


              
               
               
               
                { "IDS_RMV_TITLE", "Fehlende Werte ersetzen"},
                { "IDS_RMV_SRCLIST_LABEL", ""},
                { "IDK_RMV_SRCLIST_LABEL_KEY", 35},
                { "IDS_RMV_NEW_VARIABLES_LABEL", "Neue Variable(n):"},
                { "IDK_RMV_NEW_VARIABLES_LABEL_KEY", 78},
                { "IDS_RMV_NAME_LABEL", "Name:"},
                { "IDK_RMV_NAME_LABEL_KEY", 65},
                { "IDS_RMV_METHOD_LABEL", "Methode:"},
                { "IDK_RMV_METHOD_LABEL_KEY", 77},
                { "IDS_RMV_SPAN_OF_NEARBY_PT_LABEL", "Anzahl der Nachbarpunkte:"},


                { "IDS_RMV_NUMBER_RADIO", "Anzahl:"},
                { "IDK_RMV_NUMBER_RADIO_KEY", 90},
                { "IDS_RMV_ALL_RADIO", "Alle"},  
                { "IDK_RMV_ALL_RADIO_KEY", 76},

                { "IDS_RMV_NAME_AND_METHOD_PANEL_TITLE", "Name und Methode"},                                          

                //Method names
                { "IDS_RMV_METHOD_NAMES", new String[] { "Mittelwert der Zeitreihe", "Mittel der Nachbarpunkte", "Median der Nachbarpunkte", "Lineare Interpolation", "Linearer Trend am Punkt"} },

                //Error messages
                { "ERR_RMV_DUPLICATE_NEW_VARIABLES", "Doppelte neue Variablen."}, 
                { "ERR_RMV_VALUE_OUT_OF_RANGE", "Der Wert in einem Textfeld liegt außerhalb des zulässigen Bereichs."},             
                { "ERR_RMV_WARNING_PENDING_OPERATION_LOST", "Alle anstehenden Änderungen gehen verloren."}, 
                { "ERR_RMV_WARNING_CHANGE_EXISTING_VARIABLE", "Vorhandene Variable(n) ändern?"}, 

                { "IDS_RIDV", "Umcodieren in andere Variablen"},
                { "IDS_RIDV_SRCLIST_LABEL", ""},
                { "IDK_RIDV_SRCLIST_LABEL_KEY", 35},
                { "IDS_RIDV_INPUT_OUTPUT_VAR", "Eingabevariable -> Ausgabevariable:"},
                { "IDK_RIDV_INPUT_OUTPUT_VAR_KEY", 86},
                { "IDS_RIDV_NUMERIC_OUTPUT_VAR", "Numerische Var. -> Ausgabevar.:"},
                { "IDS_RIDV_STRING_OUTPUT_VAR", "Zeichenfolgevariable -> Ausgabevar.:"},
                { "IDS_RIDV_OLD_AND_NEW_VALUES_BUTTON", "Alte und neue Werte..."},
                { "IDK_RIDV_OLD_AND_NEW_VALUES_BUTTON_KEY", 65},
                { "IDS_RIDV_IF_CONDITION", "(optionale Fallauswahlbedingung)"},
                { "IDS_RIDV_OUTPUT_VAR", "Ausgabevariable"},
                { "IDS_RIDV_NAME_LABEL", "Name:"},
                { "IDK_RIDV_NAME_LABEL_KEY", 78},
                { "IDS_RIDV_LABEL_LABEL", "Beschriftung:"},
                { "IDK_RIDV_LABEL_LABEL_KEY", 66},
                //Messages and warnings
                {"ERR_RIDV_CLEAR_OLD_NEW_WARNING", "Alte und neue Werte löschen?"},
                {"ERR_RIDV_DIFF_LENGTH_WARNING", "Warnung: Die umzucodierenden Variablen sind unterschiedlich lang. Das Umcodieren kann für einige "
                		+ "Variablen falsche Werte ergeben."},
                { "ERR_RIDV_PADDING_WARNING", "Beim Umcodieren wurde ein Wert angegeben, der die Länge einiger Variablen beim "
                		+ "Umcodieren überschreitet. Kürzere Werte werden zum Vergleich mit Leerzeichen aufgefüllt."},
                { "ERR_RIDV_TRUNCATE_WARNING", "Beim Umcodieren wurde ein zuzuordnender Wert angegeben, der die Länge einiger Variablen beim "
                		+ "Umcodieren überschreitet. Die Werte werden abgeschnitten."},
                { "ERR_RIDV_DUPLICATE_VARIABLE_CREATION_WARNING", "Dieser Variablenname wird bereits für eine andere zu erzeugende Variable verwendet."},
                { "ERR_RIDV_TYPE_MISMATCH_WARNING", "Fehler: Beim Umcodieren wurde für die vorhandene Variable %s ein Variablentyp angegeben, der nicht dem "
                		+ "bisherigen Typ entspricht."},
                { "ERR_RIDV_LIST_FILTER_INFO_MESSAGE", "Die Liste kann entweder numerische Variablen oder Zeichenfolgevariablen enthalten."},
                { "IDS_RIDV_OANV", "Umcodieren in andere Variablen: Alte und neue Werte"},

                { "IDS_RIDV_OANV_OLD_VALUE", "Alter Wert"},
                { "IDS_RIDV_OANV_VALUE_OLD_RADIO", "Wert:"},
                { "IDK_RIDV_OANV_VALUE_OLD_RADIO_KEY", 87 },
                { "IDS_RIDV_OANV_SYSTEM_MISSING_OLD_RADIO", "Systemdefiniert fehlend"},
                { "IDK_RIDV_OANV_SYSTEM_MISSING_OLD_RADIO_KEY", 83 },
                { "IDS_RIDV_OANV_SYSTEM_OR_USER_MISSING_RADIO", "System- oder benutzerdefiniert fehlende Werte"},
                { "IDK_RIDV_OANV_SYSTEM_OR_USER_MISSING_RADIO_KEY", 85 },
                { "IDS_RIDV_OANV_RANGE_RADIO", "Bereich:"},
                { "IDK_RIDV_OANV_RANGE_RADIO_KEY", 66 },
                { "IDS_RIDV_OANV_THROUGH", "bis"},
                { "IDK_RIDV_OANV_THROUGH_KEY", 73 },
                { "IDS_RIDV_OANV_RANGE_LOWEST_THROUGH_VALUE_RADIO", "Bereich, KLEINSTER bis Wert:"},
                { "IDK_RIDV_OANV_RANGE_LOWEST_THROUGH_VALUE_RADIO_KEY", 75 },
                { "IDS_RIDV_OANV_RANGE_VALUE_THROUGH_HIGHEST_RADIO", "Bereich, Wert bis GRÖSSTER:"},
                { "IDK_RIDV_OANV_RANGE_VALUE_THROUGH_HIGHEST_RADIO_KEY", 71 },
                { "IDS_RIDV_OANV_ALL_OTHER_VALUES_RADIO", "Alle anderen Werte"},
                { "IDK_RIDV_OANV_ALL_OTHER_VALUES_RADIO_KEY", 65 },

                { "IDS_RIDV_OANV_NEW_VALUE", "Neuer Wert"},
                { "IDS_RIDV_OANV_VALUE_NEW_RADIO", "Wert:"},
                { "IDK_RIDV_OANV_VALUE_NEW_RADIO_KEY", 87 },
                { "IDS_RIDV_OANV_SYSTEM_MISSING_NEW_RADIO", "Systemdefiniert fehlend"},
                { "IDK_RIDV_OANV_SYSTEM_MISSING_NEW_RADIO_KEY", 89 },
                { "IDS_RIDV_OANV_COPY_OLD_VALUE_RADIO", "Alte Werte kopieren"},
                { "IDK_RIDV_OANV_COPY_OLD_VALUE_RADIO_KEY", 80 },

                { "IDS_RIDV_OANV_OLD_NEW", "Alt --> Neu:"},
                { "IDK_RIDV_OANV_OLD_NEW_KEY", 65 },

                { "IDS_RIDV_OANV_OUTPUT_VAR_STR_CHECK", "Ausgabe der Variablen als Zeichenfolgen"},
                { "IDK_RIDV_OANV_OUTPUT_VAR_STR_CHECK_KEY", 86 },
                { "IDS_RIDV_OANV_WIDTH_LABEL", "Breite:"},
                { "IDK_RIDV_OANV_WIDTH_LABEL_KEY", 66 },
                { "IDS_RIDV_OANV_CONVERT_NUMSTRING_TO_NUM", "Num. Zeichenfolgen in Zahlen umwandeln ('5'->5)"},
                { "IDK_RIDV_OANV_CONVERT_NUMSTRING_TO_NUM_KEY", 77 },

                { "ERR_RIDV_OANV_VAL_EXIST_WARNING", "Dieser Wert ist bereits in der Liste vorhanden."},
                { "ERR_RIDV_OANV_PENDING_ADD_CHANGE_WARNING", "Letzte Operation vom Typ 'Hinzufügen' bzw. 'Ändern' wurde nicht abgeschlossen und wird verworfen. "
                		+ "Klicken Sie auf 'Abbrechen', um zum Dialogfeld zurückzukehren und die Operation abzuschließen."},
                { "ERR_RIDV_OANV_INAPPROPRIATE_OUTPUT_WARNING", "Ungeeignete Ausgabewerte löschen?"},
                { "ERR_RIDV_OANV_WIDTH_RANGE_WARNING", "Der Wert in einem Textfeld liegt außerhalb des zulässigen Bereichs."},
                
                { "IDS_VISUAL_BANDER_TITLE", "Visuelle Klassierung"},
                { "IDS_VB_LABEL1", "Wählen Sie die Variablen aus, deren Werte in Klassen gruppiert werden sollen. Die Daten werden durchsucht, wenn Sie auf "
                		+ "\"Weiter\" klicken."},

                { "IDS_VB_LABEL2", "Die unten stehende Variablenliste enthält alle numerischen ordinalen und metrischen Variablen."},
                { "IDS_VB_VARLIST_LABEL", "Variablen:"},
                { "IDK_VB_VARLIST_LABEL_KEY", 86},
                { "IDS_VB_BANDLIST_LABEL", "Variablen für Klassierung:"},
                { "IDK_VB_BANDLIST_LABEL_KEY", 75},
                { "IDS_VB_LIMIT_CASES", "Anzahl der durchsuchten Fälle beschränken auf:"},
                { "IDK_VB_LIMIT_CASES_KEY", 66},
                { "IDS_VISUAL_BANDER_SYNTAX_TITLE", "Visuelle Klassierung"},

                { "IDS_VB_GRID_DESC", "Geben Sie Intervall-Trennwerte ein oder klicken Sie auf \"Trennwerte erstellen\", um automatische Trennwerte zu erstellen. Ein Trennwert von 10 beispielsweise definiert "
                		+ "ein Intervall, das über dem vorangegangenen Intervall beginnt und bei 10 endet."},

                { "IDS_SCANNING_CASES", "Fälle durchsuchen"},

                { "IDS_VB_SCANNED_VARLIST_LABEL", "Liste der durchsuchten Variablen:"},
                { "IDK_VB_SCANNED_VARLIST_LABEL_KEY", 67},
                { "IDS_VB_COPY_BANDS", "Klassen kopieren"},

                { "IDS_VB_FROM_ANOTHER_VAR_BUTTON", "Aus einer anderen Variablen..."},
                { "IDK_VB_FROM_ANOTHER_VAR_BUTTON_KEY", 86},
                { "IDS_VB_TO_OTHER_VAR_BUTTON", "Zu anderen Variablen..."},
                { "IDK_VB_TO_OTHER_VAR_BUTTON_KEY", 90},
                { "IDS_VB_CASES_SCANNED", "Durchsuchte Fälle:"},
                { "IDS_VB_MISSING_VALUES", "Fehlende Werte:"},
                { "IDS_VB_NAME", "Name:"},
                { "IDS_VB_LABEL", "Beschriftung:"},
                { "IDS_VB_CURRENT_VAR", "Aktuelle Variable:"},
                { "IDS_VB_BANDED_VAR", "Klassierte Variable:"},
                { "IDK_VB_BANDED_VAR_KEY", 75},
                { "IDS_VB_MINIMUM_VALUE", "Minimum:"},
                { "IDS_VB_MAXIMUM_VALUE", "Maximum:"},
                { "IDS_VB_NONMISSING_VALUE", "Nicht fehlende Werte"},
                { "IDS_VB_GRID_LABEL", "Raster:"},
                { "IDK_VB_GRID_LABEL_KEY", 82},
                { "IDS_VB_UPPER_ENDPOINTS", "Obere Endpunkte"},
                { "IDS_VB_ENDPOINTS_INCLUDED", "Eingeschlossen (<=)"},
                { "IDK_VB_ENDPOINTS_INCLUDED_KEY", 73},
                { "IDS_VB_ENDPOINTS_EXCLUDED", "Ausgeschlossen(<)"},
                { "IDK_VB_ENDPOINTS_EXCLUDED_KEY", 83},
                { "IDS_VB_MAKE_CUTPOINTS_BUTTON", "Trennwerte erstellen..."},
                { "IDK_VB_MAKE_CUTPOINTS_BUTTON_KEY", 87},
                { "IDS_VB_MAKE_LABELS_BUTTON", "Beschriftungen erstellen"},
                { "IDK_VB_MAKE_LABELS_BUTTON_KEY", 66},
                { "IDS_VB_REVERSE_SCALE_CHECK", "Skala umkehren"},
                { "IDK_VB_REVERSE_SCALE_CHECK_KEY", 83},
                { "IDS_VB_MAKE_CUTPOINTS", "Trennwerte erstellen"},
                { "IDS_VB_BRACKET_BINNED", "(Klassiert)"},
                { "IDS_VB_CUTPOINT_OVERLAPED_MSG", "Alle Werte müssen eindeutig sein."},
                { "ERR_VB_CLEAR_LABELS_MSG", "Sollen die Beschriftungen gelöscht werden?"},
                { "ERR_VB_CLEAR_VALUE_LABELS_MSG", "Sollen die Werte und Beschriftungen gelöscht werden?"},
                { "IDS_VB_GRID_HIGH_VALUE", "HOCH"},
                { "IDS_VB_APPLY_BUTTON", "Anwenden"},
                { "IDK_VB_APPLY_BUTTON_KEY", 65},
                { "IDS_VB_EQUAL_WIDTH_INTERVALS", "Intervalle mit gleicher Breite"},
                { "IDK_VB_EQUAL_WIDTH_INTERVALS_KEY", 69},
                { "IDS_VB_EQUAL_PERCENTILES_BASED_ON_SCANNED_CASES", "Gleiche Perzentile auf der Grundlage der durchsuchten Fälle"},
                { "IDK_VB_EQUAL_PERCENTILES_BASED_ON_SCANNED_CASES_KEY", 85},
                { "IDS_VB_CUTPOINTS_AT_MEAN_AND_SELECTED_STANDARD_DEVIATIONS_BASED_ON_SCANNED_CASES", "Trennwerte bei Mittelwert und ausgewählten "
                		+ "Standardabweichungen auf der Grundlage der durchsuchten Fälle"},
                { "IDK_VB_CUTPOINTS_AT_MEAN_AND_SELECTED_STANDARD_DEVIATIONS_BASED_ON_SCANNED_CASES_KEY", 67},
                { "IDS_VB_INTERVALS_FILL_IN_AT_LEAST_TWO_FIELDS", "Intervalle - mindestens zwei Felder ausfüllen"},

                { "IDS_VB_FIRST_CUTPOINT_LOCATION", "Position des ersten Trennwerts:"},
                { "IDK_VB_FIRST_CUTPOINT_LOCATION_KEY", 80},
                { "IDS_VB_NUMBER_OF_CUTPOINTS", "Anzahl der Trennwerte:"},
                { "IDK_VB_NUMBER_OF_CUTPOINTS_KEY", 78},
                { "IDS_VB_WIDTH", "Breite:"},
                { "IDK_VB_WIDTH_KEY", 66},
                { "IDS_VB_LAST_CUTPOINT_LOCATION", "Position des letzten Trennwerts:"},
                { "IDS_VB_INTERVALS_FILL_IN_EITHER_FIELD", "Intervalle - eines der beiden Felder ausfüllen"},

                { "IDS_VB_NUMBER_OF_CUTPOINTS(%)", "Anzahl der Trennwerte:"},
                { "IDK_VB_NUMBER_OF_CUTPOINTS(%)_KEY", 78},
                { "IDS_VB_WIDTH(%)", "Breite (%):"},
                { "IDK_VB_WIDTH(%)_KEY", 66},

                { "IDS_VB_+/-_1_STD_DEVIATION", "+/- 1 Std.-Abw."},
                { "IDK_VB_+/-_1_STD_DEVIATION_KEY", 69},
                { "IDS_VB_+/-_2_STD_DEVIATION", "+/- 2 Std.-Abw."},
                { "IDK_VB_+/-_2_STD_DEVIATION_KEY", 50},
                { "IDS_VB_+/-_3_STD_DEVIATION", "+/- 3 Std.-Abw."},
                { "IDK_VB_+/-_3_STD_DEVIATION_KEY", 51},
                { "IDS_APPLY_DESC", "Durch \"Zuweisen\" werden die Trennwertdefinitionen durch diese Spezifikation ersetzt.\nEin "
                		+ "letztes Intervall enthält alle übrigen Werte: N Trennwerte führen zu N+1 "
                		+ "Intervallen."},
                { "IDS_VB_LEVEL", "Niveau"},
                { "IDS_VB_VARIABLE", "Variable"},
                { "IDS_VB_LABEL_TB", "Beschriftung"},
                { "IDS_VB_VALUE", "Wert"},
                { "ERR_VB_EXISTING_CUTPOINTS_REPLACED", "Die bestehenden Trennwertdefinitionen werden ersetzt."},
                { "ERR_VB_WIDTH_TOO_SMALL", "Die angegebene Breite führt zu über 500 Klassen. Wählen Sie einen größeren Wert für die Breite."},
                { "IDS_VB_COPY_TO_DESC", "Wählen Sie die Variablen aus, deren Klassierung wie die der aktuellen Variablen erfolgen soll."},
                { "IDS_VB_COPY_FROM_DESC", "Wählen Sie die Variable aus, deren Klassierungszuordnung auf die aktuelle Variable kopiert werden soll."},
                { "ERR_VB_LESS_CUTPOINTS_GENERATED", "Aufgrund der in den Daten vorhandenen Granularität werden nur %d Trennwerte erstellt."},
                { "ERR_VB_KEY_DUPLICATE_MESSAGE", "Alle Werte müssen eindeutig sein."},
                { "IDS_VB_DELETE_ROW_MENUITEM", "Zeile löschen"},
                { "IDS_VB_DELETE_LABELS_MENUITEM", "Alle Beschriftungen löschen"},
                { "IDS_VB_DELETE_CUTPOINTS_MENUITEM", "Alle Trennwerte löschen"},
                { "IDS_VB_COPY_BUTTON", "Kopieren"},
                { "IDK_VB_COPY_BUTTON_KEY", 75},
                { "IDS_VB_COPY_FROM_TITLE", "Klassen in \"Aktuell\" kopieren"},
                { "IDS_VB_COPY_TO_TITLE", "Klassen aus \"Aktuell\" kopieren"},
                { "IDS_VB_COPY_VARIABLE", "Variablen:"},
                { "IDK_VB_COPY_VARIABLE_KEY", 86},
                { "ERR_VB_DUPLICATED_BANDEDVAR_MESSAGE", "Für zwei klassierte Variablen wurde derselbe Name angegeben. Wählen Sie einen anderen Namen "
                		+ "aus."},
                { "ERR_VB_VARIABLE_WEIGHT_OR_FILTER", "Die Variable wird bereits als Gewichtung oder Filter verwendet. Wählen Sie einen anderen Namen aus."},
                { "ERR_VB_VARIABLE_IN_SCAN_LIST", "Es sind möglicherweise Klassierungsspezifikationen für die Ausgabevariable vorhanden. Soll die bestehende "
                		+ "Variable ersetzt und diese Spezifikationen verworfen werden?"},
                { "ERR_VB_VARIABLE_EXIST", "Soll die bestehende Variable ersetzt werden?"},
                { "ERR_VB_VARIABLE_SELECTED_NOT_VALID", "Es wurde mindestens eine Variable ausgewählt, die nicht mehr existiert oder die mittlerweile einen "
                		+ "ungeeigneten Typ aufweist. Diese Variablen werden aus der Liste entfernt."},
                { "ERR_VB_M_OF_N_LABELS_CREATED", "%1$d von %2$d Beschriftungen werden erstellt."},
                { "ERR_VB_MISSING_NAME_OR_CUTPT", "Bei den Klassierungsspezifikationen für Variable(n) %s fehlt der Name einer klassierten Variablen oder es "
                		+ "fehlen Trennwerte. Ignorieren?"},
                { "ERR_VB_VARIABLE_CREATED_COUNT", "Mit diesen Klassierungsspezifikationen werden %d Variablen erstellt."},
                { "ERR_VB_DISCARD_CHANGES", "Änderungen verwerfen?"},
                { "ERR_VB_DISCARD_ALL_CHANGES", "Änderungen an allen Variablen verwerfen?"},
                { "ERR_VB_MISSING_SPEC_CHANGED", "Hinweis: Bei einigen Ausgabevariablen weichen die Codes für fehlende Werte von den Eingabecodes ab, damit sie "
                		+ "sich von den Klassierungswerten unterscheiden."},
                { "ERR_VB_ALL_VALUES_ARE_MISSING", "Alle Werte für die Variable sind als fehlend definiert. Sie kann nicht klassiert werden."},
                { "IDS_VB_NO_DATA_FOR_HISTOGRAM", "Keine Daten oder Konstantenvariable"},
                { "ERR_VB_NUMBER_TOO_SMALL_OR_MANY", "Die Anzahl der Klassen muss positiv und nicht größer als 500 sein."},
                { "ERR_VB_AUTO_LABEL_NO_LONGER_CORRECT", "Die automatisch erstellten Beschriftungen sind möglicherweise nicht mehr korrekt"},
                { "ERR_VB_BIN_WIDTH_POSITIVE", "Die Breite der Klassen muss positiv sein."},
                { "ERR_VB_BIN_WIDTH_PTILE_POSITIVE", "Die Breite der Klassen muss positiv und nicht größer als 50 sein."},
                
              //begin Prepared Models
                {"IDS_PREPAREMODEL_LOADMODEL" , "Modell vorbereiten: Modell laden"}, 


                {"IDS_PREPAREMODEL_LOADMODEL_NAME" , "Name:"}, 
                {"IDK_PREPAREMODEL_LOADMODEL_NAME_KEY" , 78}, 
                
                {"IDS_PREPAREMODEL_LOADMODEL_FILE" , "Datei..."}, 
                {"IDK_PREPAREMODEL_LOADMODEL_FILE_KEY" , 68}, 
       
                {"IDS_PREPAREMODEL_LOADMODEL_MISSING" , "Fehlende Werte"}, 
                
                {"IDS_PREPAREMODEL_LOADMODEL_SUBSTITUTE" , "Werte ersetzen"}, 
                {"IDK_PREPAREMODEL_LOADMODEL_SUBSTITUTE_KEY" , 87}, 
                
                {"IDS_PREPAREMODEL_LOADMODEL_SYSMISSING" , "Systemdefiniert fehlende Werte verwenden"}, 
                {"IDK_PREPAREMODEL_LOADMODEL_SYSMISSING_KEY" , 83}, 
                
                {"IDS_PREPAREMODEL_LOADMODEL_LONGLABLE_COLON" , "Um dieses Modell anzuwenden, verwenden Sie die nur mit SPSS Statistics-Server verfügbaren Funktionen ApplyModel oder StrApplyModel (Menü "
                		+ "\"Transformieren\" > \"Berechnen\"). "}, 
                
                { "IDS_PREPAREMODEL_LOADMODEL_OPEN_XML_FILE_DIALOG_TITLE",  "Modelldatei öffnen" }, 
                { "IDS_PREPAREMODEL_LOADMODEL_OPEN_XML_FILE_FILTER", "PMML-Dateien (*.xml)" }, 
                { "IDS_PREPAREMODEL_LOADMODEL_OPEN_XML_FILE_EXTENSION", ".xml" }, 
                { "ERR_PREPAREMODEL_LOADMODEL_SCRATCH_VAR_NAME_MESSAGE", "Der Variablenname darf kein Name einer Arbeitsvariablen sein." },
                { "ERR_PREPAREMODEL_LOADMODEL_VAR_NAME_MESSAGE", "Die Modellhandle muss 1 bis 64 Byte umfassen." },
                { "ERR_PREPAREMODEL_LOADMODEL_RES_NAME_MESSAGE", "Der Name darf keine reservierte Variable enthalten." },
                { "ERR_PREPAREMODEL_LOADMODEL_DATASET_NAME_NOT_VALID_MESSAGE", "Der Name des neuen Modellhandles ist ungültig. Die Namen von Modellhandles"
                		+ " müssen denselben Regeln entsprechen wie die Namen von Variablen." },
                { "ERR_PREPAREMODEL_LOADMODEL_FIRST_BADCHAR_MESSAGE", "Das erste Zeichen im Modellhandle ist ungültig." },
                { "ERR_PREPAREMODEL_LOADMODEL_LAST_BADCHAR_MESSAGE", "Das letzte Zeichen im Modellhandle ist ungültig." },
                { "ERR_PREPAREMODEL_LOADMODEL_SYSTEM_MESSAGE", "Der Variablenname darf kein Name einer Systemvariablen sein." },
                { "IDS_PREPAREMODEL_LOADMODEL_OPEN_MML_FILE_FILTER", "PMML-Dateien (*.mml)" }, 
                { "IDS_PREPAREMODEL_LOADMODEL_OPEN_MML_FILE_EXTENSION", ".mml" }, 
                { "IDS_PREPAREMODEL_LOADMODEL_SYNTAX_TITLE", "Modell laden" }, 
                
              //end Prepared Models
                
              //Begin -- OptimalBinning
                { "IDS_OPTIMAL_BINNING_TITLE", "Optimale Klassierung" }, 
                { "ERR_OPTIMAL_BINNING_OUTPUT_SAVE_SELECTION_WARNING", "Wählen Sie auf der Registerkarte \"Ausgabe\" oder \"Speichern\" mindestens eine Option aus." },
                { "IDS_OPTIMAL_BINNING_VARIABLE_REPLACE_WARNING_LABEL", "Folgende Variablen werden ersetzt:" }, 
                { "IDK_OPTIMAL_BINNING_VARIABLE_REPLACE_WARNING_LABEL_KEY", 84 }, 
                { "IDS_OPTIMAL_BINNING_SYNTAX_TITLE", "Optimale Klassierung" }, 
                
                { "IDS_OPTIMAL_BINNING_VARIABLES_CAPTION", "Variablen" }, 
                { "IDS_OPTIMAL_BINNING_VARIABLES_VAR_LABEL", "Variablen:" }, 
                { "IDK_OPTIMAL_BINNING_VARIABLES_VAR_LABEL_KEY", 86 },
                { "IDS_OPTIMAL_BINNING_VARIABLES_VARS_TO_BIN_LABEL", "Variablen für Klassierung:" }, 
                { "IDK_OPTIMAL_BINNING_VARIABLES_VARS_TO_BIN_LABEL_KEY", 75 },
                { "IDS_OPTIMAL_BINNING_VARIABLES_OPTIMIZE_BINS_LABEL", "Klassierung optimieren in Hinblick auf:" }, 
                { "IDK_OPTIMAL_BINNING_VARIABLES_OPTIMIZE_BINS_LABEL_KEY", 79 },
                { "IDS_OPTIMAL_BINNING_VARIABLES_MULTILINE_ONE_MESSAGE", "Wählen Sie eine oder mehrere metrische Variablen für die "
                		+ "Klassierung sowie eine nominale Optimierungsvariable.\nDie ausgewählten Klassen maximieren die Zuordnung zwischen " +
                		"der klassierten Variablen und der Leitvariablen." },
                { "IDS_OPTIMAL_BINNING_VARIABLES_MULTILINE_TWO_MESSAGE", "Auf der Registerkarte \"Speichern\" können Sie Variablen, die "
                		+ "Klassenwerte enthalten und/oder Klassierungsregeln speichern." },
                
                { "IDS_OPTIMAL_BINNING_OUTPUT_CAPTION", "Ausgabe" }, 
                { "IDS_OPTIMAL_BINNING_OUTPUT_DISPLAY_PANEL", "Anzeige" }, 
                { "IDS_OPTIMAL_BINNING_OUTPUT_ENDPOINTS_FOR_BINS_CHECK", "Endpunkte für Klassen" }, 
                { "IDK_OPTIMAL_BINNING_OUTPUT_ENDPOINTS_FOR_BINS_CHECK_KEY", 69 },
                { "IDS_OPTIMAL_BINNING_OUTPUT_DESCRIPTIVE_STATS_CHECK", "Beschreibende Statistiken für Eingabevariablen" }, 
                { "IDK_OPTIMAL_BINNING_OUTPUT_DESCRIPTIVE_STATS_CHECK_KEY", 66 },
                { "IDS_OPTIMAL_BINNING_OUTPUT_MODEL_ENTROPY_CHECK", "Modellentropie für Eingabevariablen" }, 
                { "IDK_OPTIMAL_BINNING_OUTPUT_MODEL_ENTROPY_CHECK_KEY", 77 },
                
                { "IDS_OPTIMAL_BINNING_OPTIONS_CAPTION", "Optionen" }, 
                { "IDS_OPTIMAL_BINNING_OPTIONS_PREPROCESSING_TITLE", "Vorverarbeitung" }, 
                { "IDS_OPTIMAL_BINNING_OPTIONS_PRE_BIN_CHECK", "Vorklassierung von Variablen durchführen, um die Leistung bei großen Datasets zu "
                		+ "verbessern" }, 
                { "IDK_OPTIMAL_BINNING_OPTIONS_PRE_BIN_CHECK_KEY", 86 },
                { "IDS_OPTIMAL_BINNING_OPTIONS_MAX_BIN_LABEL", "Geben Sie die maximale Anzahl an Klassen an, die für jede Variable "
                		+ "nach der Vorverarbeitung bestehen sollen." }, 
                { "IDS_OPTIMAL_BINNING_OPTIONS_MAX_BIN_TEXT", "Maximale Anzahl an Klassen:" }, 
                { "IDK_OPTIMAL_BINNING_OPTIONS_MAX_BIN_TEXT_KEY", 88 },
                { "IDS_OPTIMAL_BINNING_OPTIONS_SPARSELY_TITLE", "Dünn besetzte Klassen" }, 
                { "IDS_OPTIMAL_BINNING_OPTIONS_MERGE_BIN_CHECK", "Klassen mit relativ kleinen Fallzahlen mit einem größeren Nachbarn "
                		+ "zusammenführen" }, 
                { "IDK_OPTIMAL_BINNING_OPTIONS_MERGE_BIN_CHECK_KEY", 77 },
                { "IDS_OPTIMAL_BINNING_OPTIONS_THRESHOLD_RATIO_TEXT", "Schwellenwert (Verhältnis): " }, 
                { "IDK_OPTIMAL_BINNING_OPTIONS_THRESHOLD_RATIO_TEXT_KEY", 84 },
                { "IDS_OPTIMAL_BINNING_OPTIONS_MERGE_BIN_LABEL", "Eine Klasse wird zusammengeführt, wenn das Verhältnis ihrer Größe (Anzahl" +
                		" der Fälle) zu dem einer benachbarten Klasse kleiner als der angegebene Schwellenwert ist. Höhere Schwellenwerte führen "
                		+ "in der Regel zu einem größeren Zusammenführungsumfang." }, 
                { "IDS_OPTIMAL_BINNING_OPTIONS_BIN_ENDPOINTS_TITLE", "Klassengrenzen" }, 
                { "IDS_OPTIMAL_BINNING_OPTIONS_LOWER_INCLUSIVE_RADIO", "Der untere Endpunkt wird eingeschlossen, der obere ausgeschlossen (Minimum " +
                		"<= x < Maximum)" }, 
                { "IDK_OPTIMAL_BINNING_OPTIONS_LOWER_INCLUSIVE_RADIO_KEY", 76 },
                { "IDS_OPTIMAL_BINNING_OPTIONS_LOWER_EXLUSIVE_RADIO", "Der untere Endpunkt wird ausgeschlossen, der obere eingeschlossen (Minimum " +
                		"< x <=Maximum)" }, 
                { "IDK_OPTIMAL_BINNING_OPTIONS_LOWER_EXLUSIVE_RADIO_KEY", 87 },
                { "IDS_OPTIMAL_BINNING_OPTIONS_FIRST_BIN_TITLE", "Erste (niedrigste) Klasse" }, 
                { "IDS_OPTIMAL_BINNING_OPTIONS_FIRST_UNBOUNDED_RADIO", "Unbegrenzt (dehnt sich bis negativ unendlich aus)" }, 
                { "IDK_OPTIMAL_BINNING_OPTIONS_FIRST_UNBOUNDED_RADIO_KEY", 85 },
                { "IDS_OPTIMAL_BINNING_OPTIONS_FIRST_BOUNDED_RADIO", "Begrenzt durch niedrigsten Datenwert" }, 
                { "IDK_OPTIMAL_BINNING_OPTIONS_FIRST_BOUNDED_RADIO_KEY", 71 },
                { "IDS_OPTIMAL_BINNING_OPTIONS_LAST_BIN_TITLE", "Letzte (höchste) Klasse" }, 
                { "IDS_OPTIMAL_BINNING_OPTIONS_LAST_UNBOUNDED_RADIO", "Unbegrenzt (dehnt sich bis positiv unendlich aus)" }, 
                { "IDK_OPTIMAL_BINNING_OPTIONS_LAST_UNBOUNDED_RADIO_KEY", 78 },
                { "IDS_OPTIMAL_BINNING_OPTIONS_LAST_BOUNDED_RADIO", "Begrenzt durch höchsten Datenwert" }, 
                { "IDK_OPTIMAL_BINNING_OPTIONS_LAST_BOUNDED_RADIO_KEY", 66 },
                
                { "IDS_OPTIMAL_BINNING_MISSING_VALUE_CAPTION", "Fehlende Werte" }, 
                { "IDS_OPTIMAL_BINNING_MISSING_VALUE_TITLE", "Fälle mit fehlenden Werten ausschließen" }, 
                { "IDS_OPTIMAL_BINNING_MISSING_VALUE_PAIRWISE_RADIO", "Paarweise" }, 
                { "IDK_OPTIMAL_BINNING_MISSING_VALUE_PAIRWISE_RADIO_KEY", 65 },
                { "IDS_OPTIMAL_BINNING_MISSING_VALUE_LISTWISE_RADIO", "Listenweise" }, 
                { "IDK_OPTIMAL_BINNING_MISSING_VALUE_LISTWISE_RADIO_KEY", 76 },
                { "IDS_OPTIMAL_BINNING_MISSING_VALUE_PAIRWISE_LABEL", "Nutzt bei der Klassierung mehrerer Variablen so viele Fälle wie möglich." }, 
                { "IDS_OPTIMAL_BINNING_MISSING_VALUE_LIKEWISE_LABEL", "Gewährleistet, dass bei der Klassierung mehrerer Variablen eine konsistente " +
                		"Fallbasis verwendet wird." }, 
                { "IDS_OPTIMAL_BINNING_MISSING_VALUE_USERWISE_LABEL", "Benutzerdefiniert fehlende Werte werden immer als ungültig behandelt." }, 
                
                { "IDS_OPTIMAL_BINNING_SAVE_CAPTION", "Speichern" }, 
                { "IDS_OPTIMAL_BINNING_SAVE_ACTIVA_DATASHEET_TITLE", "Variablen in aktivem Dataset speichern" }, 
                { "IDS_OPTIMAL_BINNING_SAVE_BINNED_DATA_CHECK", "Variablen erstellen, die Klassenwerte enthalten" }, 
                { "IDK_OPTIMAL_BINNING_SAVE_BINNED_DATA_CHECK_KEY", 86 },
                { "IDS_OPTIMAL_BINNING_SAVE_SUFFIX_TEXT", "Suffix für Ausgabevariablen: " }, 
                { "IDK_OPTIMAL_BINNING_SAVE_SUFFIX_TEXT_KEY", 83 },
                { "IDS_OPTIMAL_BINNING_SAVE_ONE_LABEL", "Für jede Variable, für die die Klassierung erfolgt, wird genau eine Variable " +
                		"erstellt. Die Namen der Ausgabevariablen werden durch Anfügen eines Unterstrichs und des Suffixes an den Namen der ursprünglichen " +
                		"Variablen erstellt. Beispiel: Alter_Klasse." }, 
                { "IDS_OPTIMAL_BINNING_SAVE_REPLACE_CHECK", "Vorhandene Variablen mit demselben Namen ersetzen" }, 
                { "IDK_OPTIMAL_BINNING_SAVE_REPLACE_CHECK_KEY", 69 },
                { "IDS_OPTIMAL_BINNING_SAVE_RULE_TITLE", "Klassierungsregeln als Syntax speichern" }, 
                { "IDS_OPTIMAL_BINNING_SAVE_FILE_FILETEXT", "Datei: " }, 
                { "IDK_OPTIMAL_BINNING_SAVE_FILE_FILETEXT_KEY", 68 },
                { "IDS_OPTIMAL_BINNING_SAVE_BROWSE_BUTTON", "Durchsuchen..." }, 
                { "IDK_OPTIMAL_BINNING_SAVE_BROWSE_BUTTON_KEY", 83 },
                { "IDS_OPTIMAL_BINNING_SAVE_SPECIFY_FILE_LABEL", "Um Klassierungsregeln zu speichern, geben Sie eine Datei an. Sie k" +
                		"önnen die gespeicherte Syntax für die Klassierung von Fällen verwenden, die zum Zeitpunkt der Klassenerstellung noch" +
                		" nicht verfügbar sind." }, 
                { "IDS_OPTIMAL_BINNING_SAVE_DIALOG_TITLE", "Regeldatei angeben" }, 
                { "IDS_OPTIMAL_BINNING_SAVE_SPSS_EXTENSION", ".sps" }, 
                { "IDS_OPTIMAL_BINNING_SAVE_SPSS_FILTER", "Syntax (*.sps)" }, 
                { "ERR_OPTIMAL_BINNING_SAVE_WARNING", "Bei dem Suffix muss es sich um einen gültigen Variablennamen handeln." },
                { "ERR_OPTIMAL_BINNING_SAVE_EXCEED_VARIABLE_NAME_WARNING", "Die Variablennamen dürfen nicht mehr als 64 Byte umfassen. " +
                		"Geben Sie ein kürzeres Suffix ein." },
                { "IDS_OPTIMAL_BINNING_SAVE_BIN_VALUE", "Klasse" }, 

             // End -- OptimalBinning
                
                { "IDS_BF_SCORE_TITLE", "Scores zurücktransformieren" },
                { "IDS_BTS_SRC_VARLIST_LABEL", "Felder:" }, 
                { "IDK_BTS_SRC_VARLIST_LABEL_KEY", 70 },
                { "IDS_BTS_TARGET_VAR_LABEL", "Zurückzutransformierendes Feld:" }, 
                { "IDK_BTS_TARGET_VAR_LABEL_KEY", 65 },
                { "IDS_BTS_NEW_FIELD_SUFFIX_LABEL", "Suffix für neues Feld:" }, 
                { "IDK_BTS_NEW_FIELD_SUFFIX_LABEL_KEY", 83 },
                { "IDS_BTS_NEW_FIELD_SUFFIX_DEFAULT", "_backtransformed" }, 
                { "IDS_BTS_XML_FILE_LABEL", "XML-Datei:" }, 
                { "IDK_BTS_XML_FILE_LABEL_KEY", 88 },
                { "IDS_BTS_XML_FILE_FILTER", "Extensible Markup Language (*.xml)" }, 
                { "IDS_BTS_XML_FILE_EXT", "xml" }, 
                { "ERR_BTS_SUFFIX_WARNING1", "Geben Sie eine gültige Feldnamenerweiterung ein." }, 
                { "ERR_BTS_SUFFIX_WARNING2", "Feldnamenerweiterungen dürfen nicht länger als 63 Zeichen sein." }, 
                { "ERR_BTS_XML_FILE_NOT_EXISTS", "Die Datei ist nicht vorhanden." }, 
                { "IDS_BTS_MESG", "Wenn Sie Ihre Daten mit der interaktiven oder automatischen Datenvorbereitung transformiert haben, verwenden Sie nach der "
                		+ "Modellierung dieses Dialogfeld, um die vorhergesagten Werte in ihre ursprünglichen Einheiten zurückzutransformieren." },
                
                

    };

    /**
     * A slash-separated path without a leading slash, which makes it relative to the classpath
     * root. That form fits ClassLoader.getResource or getResourceAsStream directly.
     * Class.getResource, by contrast, would resolve it against this class's own package and look
     * in a folder nested one package deeper. A file name stored in the table, such as the value
     * under IDS_DNTW_INFO_DOT_IMAGE, can be appended to it because the path already ends with a
     * slash, so no separator has to be added when joining.
     */
    private static final String IMAGES_DIR =
            "com/qualara/java_client/ui/dialogs/base/transform/res/images/";

    /**
     * Method returns the image folder path for this resource bundle.
     * @return image folder.
     */
    public static String getImageFolder() {
        // Returns the constant itself, so every call yields the same String, and the result does
        // not depend on the locale. The path is shared by the whole bundle family rather than
        // being specific to German. The method is static and not part of the ResourceBundle API,
        // so callers reach it through the class name rather than through a bundle obtained from
        // getBundle. It performs no check that the folder actually exists on the classpath.
        return IMAGES_DIR;
    }


    /**
     * Gives the family base name that ResourceBundle.getBundle expects: dot-separated, fully
     * qualified and without a locale suffix. getBundle appends locale suffixes such as _de itself
     * when it searches for candidates, so passing this class's own name instead would skip the
     * fallback chain. As a static method it can be called before any bundle instance exists, which
     * is when the name is needed to load one.
     */
    public static String getDefaultResourceBundleName() {
        // The returned name differs from this class's own name only by the missing _de suffix.
        // Renaming or moving the package means updating this literal together with IMAGES_DIR,
        // since neither is derived from the class object. If the two fall out of step with the
        // actual package, getBundle will not find this class under the name returned here and will
        // throw MissingResourceException when no candidate in the family can be found.
        return "com.qualara.java_client.ui.dialogs.base.transform.res.TransformResBundle";
    }

    /**
     * Implements the one abstract method of ListResourceBundle. The base class calls it when it
     * first needs a key and copies the pairs into its own lookup map, after which the lookup no
     * longer consults this array. handleGetKeySet and getKeys are also answered from that map, so
     * every key in the table is reported by keySet once the map is built.
     */
    public Object[][] getContents() {
        // Hands out the shared static array itself, not a copy, so every instance and every caller
        // of this method see the same rows. Changing an element through the returned reference
        // alters the table for later readers of this method. It does not change a lookup map that
        // ListResourceBundle has already built from it.
        return contents;
    }
}
