package com.qualara.java_client.ui.dialogs.validatedata.res;

import java.util.ListResourceBundle;

/**
 * German bundle for the Validate Data and Identify Unusual Cases dialogs. ResourceBundle.getBundle
 * picks this class by its _de suffix for German locales. Any key missing here is looked up in the
 * parent bundle named by getDefaultResourceBundleName, so this class does not need to list every
 * key the base bundle has. Values are of three kinds: plain label and message Strings, Integer
 * mnemonic key codes for the IDK_*_KEY entries, and String arrays for combo box item lists.
 * Callers must read each key with the matching accessor. getString on an Integer entry throws
 * ClassCastException. String arrays are read with getStringArray or getObject.
 */
public class ValidateDataResBundle_de extends ListResourceBundle {

    /**
     * ListResourceBundle calls this lazily on the first lookup and builds its key map from the
     * rows. Every row must be a two-element pair of a non-null String key and a non-null value, or
     * building that map throws. If a key occurs more than once, the later row replaces the earlier
     * one in the map, so only the last value for that key is ever returned.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static table itself, so every instance of this bundle reads the same rows.
        // Row order does not matter for lookup, because lookups go through the map built from
        // these rows, not through the array index.
        return contents;
    }
    
    /**
     * Static and locale-independent, so it returns the same folder whichever locale bundle a
     * caller loaded. The value ends in a slash, so callers add an image file name directly, for
     * example IMAGES_DIR + "x.gif". The path has no leading slash, which matches resource lookups
     * relative to the classpath root.
     */
    public static String getImageFolder() {return IMAGES_DIR;}
    /**
     * Must match the fully qualified name of the base bundle class exactly, package included.
     * ResourceBundle.getBundle adds the locale suffix to this name, for example _de, to find this
     * class. A name that no longer matches the base class makes getBundle throw
     * MissingResourceException instead of falling back.
     */
    public static String getDefaultResourceBundleName() {return"com.qualara.java_client.ui.dialogs.validatedata.res.ValidateDataResBundle";}

    /**
     * Package path written with slashes, not dots, so it can be passed as a resource name. It must
     * stay in step with the package declared at the top of this file if the images are moved.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/validatedata/res/images/";	// path to images dir

    // IDK_*_KEY entries hold the mnemonic key code for the matching IDS_* label
    private static final Object[][] contents = {
        {"IDS_FORMAT_DATE_STRING1", "tt-mmm-jjjj"},
        {"IDS_FORMAT_DATE_STRING2", "tt-mmm-jj"},
        {"IDS_FORMAT_DATE_STRING3", "mm/tt/jjjj"},
        {"IDS_FORMAT_DATE_STRING4", "mm/tt/jj"},
        {"IDS_FORMAT_DATE_STRING5", "tt.mm.jjjj"},
        {"IDS_FORMAT_DATE_STRING6", "tt.mm.jj"},
        {"IDS_FORMAT_DATE_STRING7", "jjjj/mm/tt"},
        {"IDS_FORMAT_DATE_STRING8", "jj/mm/tt"},
        {"IDS_FORMAT_DATE_STRING9", "jjttt"},
        {"IDS_FORMAT_DATE_STRING10", "jjjjttt"},
        {"IDS_FORMAT_DATE_STRING11", "q Q jjjj"},
        {"IDS_FORMAT_DATE_STRING12", "q Q jj"},
        {"IDS_FORMAT_DATE_STRING13", "mmm jjjj"},
        {"IDS_FORMAT_DATE_STRING14", "mmm jj"},
        {"IDS_FORMAT_DATE_STRING15", "ww WK jjjj"},
        {"IDS_FORMAT_DATE_STRING16", "ww WK jj"},
        {"IDS_FORMAT_DATE_STRING17", "tt-mmm-jjjj hh:mm"},
        {"IDS_FORMAT_DATE_STRING18", "tt-mmm-jjjj hh:mm:ss"},
        {"IDS_FORMAT_DATE_STRING19", "tt-mmm-jjjj hh:mm:ss:ss"},
        {"IDS_FORMAT_DATE_STRING20", "jjjj-mm-tt hh:mm"},
        {"IDS_FORMAT_DATE_STRING21", "jjjj-mm-tt hh:mm:ss"},
        {"IDS_FORMAT_DATE_STRING22", "jjjj-mm-tt hh:mm:ss.ss"},
        {"IDS_FORMAT_DATE_STRING23", "mm:ss"},
        {"IDS_FORMAT_DATE_STRING24", "mm:ss.ss"},
        {"IDS_FORMAT_DATE_STRING25", "hh:mm"},
        {"IDS_FORMAT_DATE_STRING26", "hh:mm:ss"},
        {"IDS_FORMAT_DATE_STRING27", "hh:mm:ss.ss"},
        {"IDS_FORMAT_DATE_STRING28", "ttt hh:mm"},
        {"IDS_FORMAT_DATE_STRING29", "ttt hh:mm:ss"},
        {"IDS_FORMAT_DATE_STRING30", "ttt hh:mm:ss.ss"},
        {"IDS_FORMAT_DATE_STRING31", "Montag, Dienstag,..."},
        {"IDS_FORMAT_DATE_STRING32", "Mo, Di, Mi,..."},
        {"IDS_FORMAT_DATE_STRING33", "Januar, Februar,..."},
        {"IDS_FORMAT_DATE_STRING34", "Jan, Feb, M\u00E4r,..."},
        
        {"IDS_VLD_CAPTION", "Daten validieren"},	// Validate Data
    	{"IDS_VLD_VARIABLES_CAPTION", "Variablen"},	// Variables

		{"IDS_VLD_VD_VARIABLES_COLON", "Variablen:"},	// Variables:
		{"IDK_VLD_VD_VARIABLES_COLON_KEY",	Integer.valueOf('V')},
		{"IDS_VLD_VD_ANALYSIS_VARIABLES_COLON", "Analysevariablen:"},	// Analysis Variables:
		{"IDK_VLD_VD_ANALYSIS_VARIABLES_COLON_KEY",	Integer.valueOf('A')},
		{"IDS_VLD_VD_CASE_ID_VAR_COLON", "Fall-ID-Variablen:"},	// Case ID Variables:
		{"IDK_VLD_VD_CASE_ID_VAR_COLON_KEY", Integer.valueOf('F')},
		{"ERR_VLD_VD_MIN_SPEC_ALERT", "W\u00E4hlen Sie eine oder mehrere Analysevariablen, Fall-ID-Variablen oder Regeln aus, um diese den Daten zuzuweisen."},	// You must select at least one analysis variable, case ID variable, or rule to assign to the data.
    	{"IDS_VLD_BC_CAPTION", "Grundlegende Pr\u00FCfungen"},	// Basic Checks
    	{"IDS_VLD_BC_ANALYSIS_VARS_CAPTION", "Analysevariablen"},	// Analysis Variables
		{"IDS_VLD_BC_FLAG_VAR_CHECK", "Variablen mit Fehlern in folgenden Pr\u00FCfungen markieren"},	// Flag the variables with errors in the following checks:
		{"IDK_VLD_BC_FLAG_VAR_CHECK_KEY",	Integer.valueOf('F')},
		{"IDS_VLD_BC_MAX_MIS_VAL_COLON", "Maximaler Prozentsatz fehlender Werte:"},	// Maximum % missing values:
		{"IDK_VLD_BC_MAX_MIS_VAL_COLON_KEY",	Integer.valueOf('M')},
		{"IDS_VLD_BC_ALL_VARS", "(Gilt f\u00FCr alle Variablen)"},	// (applies to all variables)
		{"IDS_VLD_BC_MAX_CASES_SINGLE_CAT_COLON", "Maximaler Prozentsatz der F\u00E4lle in einer einzelnen Kategorie:"},	// Maximum % of cases in a single category:
		{"IDK_VLD_BC_MAX_CASES_SINGLE_CAT_COLON_KEY",	Integer.valueOf('X')},
		{"IDS_VLD_BC_CAT_VARS_ONLY", "(Gilt nur f\u00FCr kategoriale Variablen)"},	// (categorical variables only)
		{"IDS_VLD_BC_MAX_CAT_COUNTONE_COLON", "Maximaler Prozentsatz der Kategorien mit Anzahl 1:"},	// Maximum % of categories with count 1:
		{"IDK_VLD_BC_MAX_CAT_COUNTONE_COLON_KEY",	Integer.valueOf('T')},
		{"IDS_VLD_BC_CAT_VARS_ONLY2", "(Gilt nur f\u00FCr kategoriale Variablen)"},	// (categorical variables only)
		{"IDS_VLD_BC_MIN_COEF_VAR_COLON", "Minimaler Variationskoeffizient:"},	// Minimum coefficient of variation:
		{"IDK_VLD_BC_MIN_COEF_VAR_COLON_KEY",	Integer.valueOf('V')},
		{"IDS_VLD_BC_SACALE_VARS_ONLY", "(Gilt nur f\u00FCr metrische Variablen)"},	// (scale variables only)
		{"IDS_VLD_BC_MIN_STD_DEV_COLON", "Minimale Standardabweichung:"},	// Minimum standard deviation:
		{"IDK_VLD_BC_MIN_STD_DEV_COLON_KEY",	Integer.valueOf('S')},
		{"IDS_VLD_BC_SACALE_VARS_ONLY2", "(Gilt nur f\u00FCr metrische Variablen)"},	// (scale variables only)
		{"IDS_VLD_BC_CASE_ID_CAPTION", "Fall-IDs"},	// Case IDs
		{"IDS_VLD_BC_FLAG_INCOMLETE_CHECK", "Unvollst\u00E4ndige IDs markieren"},	// Flag incomplete IDs
		{"IDK_VLD_BC_FLAG_INCOMLETE_CHECK_KEY",	Integer.valueOf('I')},
		{"IDS_VLD_BC_FLAG_EMPTY_CHECK", "Leere F\u00E4lle markieren"},	// Flag empty cases
		{"IDK_VLD_BC_FLAG_EMPTY_CHECK_KEY",	Integer.valueOf('E')},
		{"IDS_VLD_BC_FLAG_DUPLICATE_CHECK", "Doppelte IDs markieren"},	// Flag duplicate IDs
		{"IDK_VLD_BC_FLAG_DUPLICATE_CHECK_KEY",	Integer.valueOf('D')},
		{"IDS_VLD_BC_DEFINE_CASES_COLON", "F\u00E4lle definieren nach:"},	// Define cases by:
		{"IDK_VLD_BC_DEFINE_CASES_COLON_KEY",	Integer.valueOf('F')},
		{"ERR_VLD_BC_EMPTY_CASE", "Ein Fall gilt als leer, wenn alle relevanten Variablen fehlen oder leer sind."},	// A case is considered empty if all relevant variables are missing or blank.
		{"ERR_VLD_BC_ENTER_VALUE", "Geben Sie einen Wert ein."},	// Enter a value.
		{"ERR_VLD_BC_ENTER_WITHIN_100_VALUE", "Geben Sie einen positiven Wert ein, der 100 nicht \u00FCberschreitet."},	// Enter a positive value that does not exceed 100.
		{"IDS_VLD_SVR_DEFINE_CASES_COMBO_VALUES", new String[] {"Alle Variablen im Dataset ohne ID-Variablen",
                                                                "Alle Analysevariablen"
                                               }},	// All variables in dataset without ID variables, All analysis variables
		{"IDS_VLD_SVR_CAPTION", "Regeln f\u00FCr eine Variable"},	// Single-Variable Rules
		{"IDS_VLD_SVR_APPLY_RULES", "Um Regeln einer Variablen zuzuweisen, w\u00E4hlen Sie die Variable aus und aktivieren eine oder mehrere Regeln."},	// To apply rules to a variable, select the variable and enable one or more of the rules.
		{"IDS_VLD_SVR_SHOWS", "Die Liste \"Analysevariablen\" zeigt Verteilungen nicht fehlender Werte aufgrund des Durchsuchens der Daten. Die Liste \"Regeln\" zeigt alle Regeln, die den ausgew\u00E4hlten Variablen zugewiesen werden k\u00F6nnen."},	// The Analysis Variables list shows distributions of nonmissing values as a result of scanning data. The rules list shows all rules that can be applied to the selected variables.
		{"IDS_VLD_SVR_ANALYSIS_VARS_COLON", "Analysevariablen:"},	// Analysis Variables:
		{"IDK_VLD_SVR_ANALYSIS_VARS_COLON_KEY",	Integer.valueOf('A')},
		{"IDS_VLD_SVR_HEADER_VARIABLE", "Variable"},	// Variable
		{"IDS_VLD_SVR_HEADER_DISTRIBUTION", "Verteilung"},	// Distribution
		{"IDS_VLD_SVR_HEADER_MINIMUM", "Minimum"},	// Minimum
		{"IDS_VLD_SVR_HEADER_MAXIMUM", "Maximum"},	// Maximum
		{"IDS_VLD_SVR_HEADER_RULES", "Regeln"},	// Rules
		{"IDS_VLD_SVR_RULES_COLON", "Regeln:"},	// Rules:
		{"IDK_VLD_SVR_RULES_COLON_KEY",	Integer.valueOf('R')},
		{"IDS_VLD_SVR_HEADER_APPLY", "Anwenden"},	// Apply
		{"IDS_VLD_SVR_HEADER_NAME", "Name"},	// Name
		{"IDS_VLD_SVR_DISPLAY_COLON", "Anzeigen:"},	// Display:
		{"IDK_VLD_SVR_DISPLAY_COLON_KEY",	Integer.valueOf('Z')},
		{"IDS_VLD_SVR_CASES_SCANNED", "Durchsuchte F\u00E4lle: n"},	// Cases scanned:
		{"IDS_VLD_SVR_DEFINE_RULES_3DOT", "Regeln definieren..."},	// Define Rules...
		{"IDK_VLD_SVR_DEFINE_RULES_3DOT_KEY",	Integer.valueOf('F')},
		{"IDS_VLD_SVR_VAR_DISTRIBUTIONS", "Variablenverteilungen"},	// Variable Distributions
		{"IDS_VLD_SVR_LIMIT_NUMBER", "Anzahl der durchsuchten F\u00E4lle beschr\u00E4nken"},	// Limit the number of cases scanned
		{"IDK_VLD_SVR_LIMIT_NUMBER_KEY",	Integer.valueOf('L')},
		{"IDS_VLD_SVR_CASES_COLON", "F\u00E4lle:"},	// Cases:
		{"IDK_VLD_SVR_CASES_COLON_KEY",	Integer.valueOf('F')},
		{"IDS_VLD_SVR_RESCAN", "Erneut durchsuchen"},	// Rescan
		{"IDK_VLD_SVR_RESCAN_KEY",	Integer.valueOf('S')},
		{"IDS_VLD_SVR_LIMIT_SCANNED", "Begrenzen der durchsuchten F\u00E4lle hat keinen Einfluss auf die Anzahl der validierten F\u00E4lle."},	// Limiting the cases scanned does not affect the number of cases validated.
		{"IDS_VLD_SVR_DELETE_EXISTING_LINKS", "Vorhandene Verkn\u00FCpfungen zwischen Variablen und Regeln l\u00F6schen"},	// Delete existing links between variables and rules
		{"IDS_VLD_SVR_REDEFINE_LINKS_COMMENT", "Verkn\u00FCpfungen zwischen Variablen und Regeln (erneut) definieren"},	// Redefine links between variables and rules
		{"IDS_VLD_SVR_DELETE_SINGLE_VAR_RULES_COMMENT", "Vorhandene Validierungsregeln f\u00FCr eine Variable l\u00F6schen"},	// Delete existing single-variable validation rules
		{"IDS_VLD_SVR_REDIFINE_SINGLE_RULES_COMMENT", "Validierungsregeln f\u00FCr eine Variable (erneut) definieren"},	// Redefine single-variable validation rules
		{"ERR_VLD_SVR_ENTER_POSITIVE", "Geben Sie eine positive Anzahl der F\u00E4lle ein"},	// Enter a positive number of cases
		{"IDS_VLD_SVR_DISPLAY_COMBO_VALUES", new String[] {"Alle Variablen",
                                               "Numerische Variablen",
                                               "Zeichenfolgevariablen",
                                               "Datumsvariablen"
                                              }},	// All variables, Numeric variables, String variables, Date variables
		{"IDS_VLD_SVR_NO_RULES_SHOWN", "Es werden keine Regeln angezeigt, weil die ausgew\u00E4hlten Variablen unterschiedliche Datentypen besitzen"},	// No rules are shown because the selected variables are of different data types.
		{"ERR_VLD_SVR_ENTER_VALID_CASES_RANGE", "Die Anzahl der eingegebenen F\u00E4lle war gr\u00F6\u00DFer als der zul\u00E4ssige Maximalwert. Stattdessen wird der Maximalwert (9223372036854775807) verwendet."},	// The number of cases entered exceeded the maximum; the maximum (9223372036854775807) is used instead.
		{"IDS_VLD_UNLABELED_VALUE_DESC", "Da lange Zeichenfolgevariablen keine Wertbeschriftungen besitzen, sollte diese Option f\u00FCr solche Variablen immer aktiviert sein."},	// You should always allow unlabeled values for long string variables because these variables have no value labels.
		{"IDS_VLD_CVR_CAPTION", "Regeln f\u00FCr mehrere Variablen"},	// Cross-Variable Rules
		{"IDS_VLD_CVR_RULES_COLON", "Regeln:"},	// Rules:
		{"IDK_VLD_CVR_RULES_COLON_KEY",	Integer.valueOf('R')},
		{"IDS_VLD_CVR_HEADER_APPLY", "Anwenden"},	// Apply
		{"IDS_VLD_CVR_HEADER_NAME", "Name"},	// Name
		{"IDS_VLD_CVR_HEADER_EXPRESSION", "Ausdruck"},	// Expression
		{"IDS_VLD_CVR_PRESS_DEFINE", "Klicken Sie auf die Schaltfl\u00E4che \"Regeln definieren\", um Regeln f\u00FCr mehrere Variablen zu definieren."},	// To define rules that apply to multiple variables, press Define Rules.
		{"IDS_VLD_CVR_DEFINE_RULES_3DOT", "Regeln definieren..."},	// Define Rules...
		{"IDK_VLD_CVR_DEFINE_RULES_3DOT_KEY",	Integer.valueOf('D')},
		{"IDS_VLD_CVR_EXISTING_CROSS_RULES_COMMENT", "Vorhandene Validierungsregeln f\u00FCr mehrere Variablen l\u00F6schen"},	// Delete existing cross-variable validation rules
		{"IDS_VLD_CVR_REDEFINE_CROSS_RULES_COMMENT", "Validierungsregeln f\u00FCr mehrere Variablen (erneut) definieren"},	// Redefine cross-variable validation rules
		{"IDS_VLD_OUT_CAPTION", "Ausgabe"},	// Output
		{"IDS_VLD_OUT_REPORT_CAPTION", "Fallweiser Bericht"},	// Case-wise Report
		{"IDS_VLD_OUT_LISTALL_CHECK", "Verletzungen von Validierungsregeln nach Fall auff\u00FChren"},	// List all validation rule violations by case
		{"IDK_VLD_OUT_LISTALL_CHECK_KEY",	Integer.valueOf('L')},
		{"IDS_VLD_OUT_MIN_VIOL_COLON", "Mindestanzahl der Verletzungen, damit ein Fall enthalten ist:"},	// Minimum number of violations for a case to be included:
		{"IDK_VLD_OUT_MIN_VIOL_COLON_KEY",	Integer.valueOf('M')},
		{"IDS_VLD_OUT_MAXCASES_COLON", "H\u00F6chstanzahl der F\u00E4lle im Bericht:"},	// Maximum number of cases in report:
		{"IDK_VLD_OUT_MAXCASES_COLON_KEY",	Integer.valueOf('H')},
		{"IDS_VLD_OUT_SINGLE_VALIDATION_CAPTION", "Validierungsregeln f\u00FCr eine Variable"},	// Single-Variable Validation Rules
		{"IDS_VLD_OUT_SUM_VIOL_VAR_CHECK", "Verletzungen nach Analysevariable zusammenfassen"},	// Summarize violations by analysis variable
		{"IDK_VLD_OUT_SUM_VIOL_VAR_CHECK_KEY",	Integer.valueOf('A')},
		{"IDS_VLD_OUT_SUM_VIOL_RULE_CHECK", "Verletzungen nach Regel zusammenfassen"},	// Summarize violations by rule
		{"IDK_VLD_OUT_SUM_VIOL_RULE_CHECK_KEY",	Integer.valueOf('R')},
		{"IDS_VLD_OUT_DISPLAY_CHECK", "Deskriptive Statistik f\u00FCr Analysevariablen anzeigen"},	// Display descriptive statistics for analysis variables
		{"IDK_VLD_OUT_DISPLAY_CHECK_KEY",	Integer.valueOf('D')},
		{"IDS_VLD_OUT_MOVE_CHECK", "F\u00E4lle, die Validierungsregeln verletzen, an den Anfang des aktiven Datasets verschieben"},	// Move cases that violate validation rules to the top of the active dataset
		{"IDK_VLD_OUT_MOVE_CHECK_KEY",	Integer.valueOf('V')},
		{"IDS_VLD_MARK_RULE_OUT_COMMENT", "Regelergebnisvariablen im SPSS Statistics-Datenw\u00F6rterbuch markieren"},	// Mark rule outcome variables in the SPSS Statistics data dictionary
		{"IDS_VLD_LABEL_INVALID", "Ung\u00FCltig"},	// Invalid
		{"IDS_VLD_LABEL_VALID", "G\u00FCltig"},	// Valid
		{"IDS_VLD_VALDATA_SYN_COMMENT", "Daten validieren"},	// Validate Data
		{"IDS_VLD_SUMCAT_COMMENT", "Auswertungen von kategorialen Analysevariablen"},	// Summaries of Categorical Analysis Variables
		{"IDS_VLD_SUMSCALE_COMMENT", "Auswertungen von metrischen Analysevariablen"},	// Summaries of Scale Analysis Variables
		{"ERR_VLD_OUT_ENTER_POSITIVE_INT", "Geben Sie eine positive ganze Zahl ein."},	// Enter a positive integer.
		{"ERR_VLD_OUT_ENTER_WITHIN_1000_VALUE", "Geben Sie eine positive ganze Zahl ein, die 1000 nicht \u00FCberschreitet."},	// Enter a positive integer that does not exceed 1000.
		{"IDS_VLD_SAVE_CAPTION", "Speichern"},	// Save
		{"IDS_VLD_SAVE_VARS_COLON", "Auswertungsvariablen:"},	// Summary Variables:
		{"IDK_VLD_SAVE_VARS_COLON_KEY",	Integer.valueOf('S')},
		{"IDS_VLD_SAVE_HEADER_DESC", "Beschreibung"},	// Description
		{"IDS_VLD_SAVE_HEADER_SAVE", "Speichern"},	// Save
		{"IDS_VLD_SAVE_HEADER_NAME", "Name"},	// Name
		{"IDS_VLD_SAVE_REPLACE", "Vorhandene Auswertungsvariablen ersetzen"},	// Replace existing summary variables
		{"IDK_VLD_SAVE_REPLACE_KEY",	Integer.valueOf('E')},
		{"IDS_VLD_SAVE_INDICATOR", "Indikatorvariablen speichern, die alle Verletzungen von Validierungsregeln aufzeichnen"},	// Save indicator variables that record all validation rule violations
		{"IDK_VLD_SAVE_INDICATOR_KEY",	Integer.valueOf('I')},
		{"IDS_VLD_SAVE_VARS_TELL", "Die Variablen geben an, ob ein bestimmter Datenwert oder eine Wertekombination eine Validierungsregel verletzt hat."},	// These variables tell you whether a particular data value or combination of values violated a validation rule.
		{"IDS_VLD_SAVE_FACILITATE", "Diese Variablen k\u00F6nnen das Bereinigen und Untersuchen Ihrer Daten vereinfachen. Je nach Anzahl der angewendeten Regeln werden dem aktiven Dataset bei dieser Option jedoch m\u00F6glicherweise viele Variablen hinzugef\u00FCgt."},	// These variables may simplify cleaning and investigating your data, but they can add many variables to the active dataset, depending on the number of rules applied.
		{"IDS_VLD_SAVE_NUMBER_VARS", "Gesamtzahl der gespeicherten Variablen: "},	// Total number of saved variables
		{"IDS_VLD_SAVE_EMPTYCASE_DESC", "Indikator f\u00FCr leere F\u00E4lle"},	// Empty case indicator
		{"IDS_VLD_SAVE_EMPTYCASE_NAME", "LeererFall"},	// emptycase
		{"IDS_VLD_SAVE_DUP_ID_DESC", "Gruppe mit doppelten IDs"},	// Duplicate ID group
		{"IDS_VLD_SAVE_DUP_ID_NAME", "GruppeDoppelterIDs"},	// duplicateidgroup
		{"IDS_VLD_SAVE_INCOMPL_ID_DESC", "Unvollst\u00E4ndiger ID-Indikator"},	// Incomplete ID indicator
		{"IDS_VLD_SAVE_INCOMPL_ID_NAME", "Unvollst\u00E4ndigeID"},	// incompleteid
		{"IDS_VLD_SAVE_VIOLATIONS_DESC", "Verletzungen von Validierungsregeln (Gesamt)"},	// Total validation rule violations
		{"IDS_VLD_SAVE_VIOLATIONS_NAME", "ValidierungsRegelVerletzungen"},	// validationruleviolations
		{"ERR_VLD_SAVE_REPLACE_VARS", "Vorhandene Auswertungsvariablen ersetzen?"},	// Replace existing summary variables?
		{"IDS_VLD_SVAR_RULE_TITLE", "Daten validieren: Validierungsregeln definieren"},	// Validate Data: Define Validation Rules
		{"IDS_VLD_SVAR_SINGLE_RUES_TAB_CAPTION", "Regeln f\u00FCr eine Variable"},	// Single-Variable Rules
		{"IDS_VLD_CVAR_RULE_TITLE", "Daten validieren: Validierungsregeln definieren"},	// Validate Data: Define Validation Rules
		{"IDS_VLD_CVAR_SINGLE_RUES_TAB_CAPTION", "Regeln f\u00FCr mehrere Variablen"},	// Cross-Variable Rules
		{"IDS_LOAD_PREDEF_VALID_RULES_TITLE", "Vordefinierte Validierungsregeln laden"},	// Load Predefined Validation Rules
		{"IDK_LOAD_PREDEF_VALID_RULES_TITLE_KEY",	Integer.valueOf('L')},
		{"IDS_PREDEF_RULES_EXIST_MESG_TEXT", "Validierungsregeln werden aus dem SPSS Statistics-Installationsverzeichnis geladen.\n\nDatei:  %s\n\nSie k\u00F6nnen die Regeln den Daten mithilfe des Dialogfelds 'Daten validieren' zuweisen oder sie als Ausgangspunkt f\u00FCr die Definition eigener Regeln verwenden.\n\nAlle vorhandenen Validierungsregeln f\u00FCr eine Variable im aktiven Dataset werden ersetzt."},	// Predefined rules are being loaded from the SPSS Statistics installation directory.\n\nFile:  %s\n\nYou can use the Validate Data dialog box to assign them to your data, or you can use them as a starting point for creating your own rules.\n\nAny existing single-variable validation rules in the active dataset will be replaced.
		{"ERR_PREDEF_RULES_DO_NOT_EXIST_MESG", "Vordefinierte Regeln k\u00F6nnen nicht geladen werden, weil die Datei, die die vordefinierten Regeln enth\u00E4lt, im SPSS Statistics-Installationsverzeichnis nicht existiert.\n\nDatei: %s"},	// Predefined rules cannot be loaded because the file that contains them does not exist in the SPSS Statistics installation directory.\n\nFile: %s
		{"IDS_DEFINE_RULES_TITLE", "Validierungsregeln definieren"},	// Define Validation Rules
		{"IDS_DEFINE_RULES_COPY_OF_PART1", "Kopieren"},	// Copy
		{"IDS_DEFINE_RULES_COPY_OF_PART2", " von "},	// of
		{"IDS_RULES_TABLE_TITLE", "Regeln:"},	// Rules:
		{"IDK_RULES_TABLE_TITLE_KEY",	Integer.valueOf('R')},
		{"IDS_RULE_DEFINITION", "Regeldefinition"},	// Rule Definition
		{"IDS_RULE_NAME", "Name:"},	// Name:
		{"IDK_RULE_NAME_KEY",	Integer.valueOf('M')},
		{"IDS_RULE_TYPE", "Typ:"},	// Type:
		{"IDK_RULE_TYPE_KEY",	Integer.valueOf('T')},
		{"IDS_RULE_DATE_FORMAT", "Format:"},	// Format:
		{"IDK_RULE_DATE_FORMAT_KEY",	Integer.valueOf('F')},
		{"IDS_RULE_VALID_VALUES", "G\u00FCltige Werte:"},	// Valid Values:
		{"IDK_RULE_VALID_VALUES_KEY",	Integer.valueOf('W')},
		{"IDS_RULE_MINIMUM", "Minimum:"},	// Minimum:
		{"IDK_RULE_MINIMUM_KEY",	Integer.valueOf('I')},
		{"IDS_RULE_MAXIMUM", "Maximum:"},	// Maximum:
		{"IDK_RULE_MAXIMUM_KEY",	Integer.valueOf('X')},
		{"IDS_RULE_VALID_VALUES_MESSAGE_TEXT", "Geben Sie einen Minimalwert, einen Maximalwert oder beides an. Wenn keiner dieser Werte angegeben wird, gelten alle Werte als innerhalb des Bereichs."},	// Specify a minimum value, a maximum value, or both. If neither value is specified, all values are treated as within the range.
		{"IDS_ALLOW_UNLABELED_VALUES", "Werte ohne Beschriftung im Bereich zulassen"},	// Allow values without labels within range
		{"IDK_ALLOW_UNLABELED_VALUES_KEY",	Integer.valueOf('Z')},
		{"IDS_ALLOW_NONINTEGER_VALUES", "Nicht ganzzahlige Werte im Bereich zulassen"},	// Allow non-integer values within range
		{"IDK_ALLOW_NONINTEGER_VALUES_KEY",	Integer.valueOf('G')},
		{"IDS_VALID_VALUES_VALUES", "Werte:"},	// Values:
		{"IDK_VALID_VALUES_VALUES_KEY",	Integer.valueOf('E')},
		{"IDS_IGNORE_CASE_CHECKING_VALUES", "Gro\u00DF-/Kleinschreibung bei der Wertepr\u00FCfung ignorieren"},	// Ignore case when checking values
		{"IDK_IGNORE_CASE_CHECKING_VALUES_KEY",	Integer.valueOf('I')},
		{"IDS_ALLOW_USER_MISSING_VALUES", "Benutzerdefiniert fehlende Werte zulassen"},	// Allow user-missing values
		{"IDK_ALLOW_USER_MISSING_VALUES_KEY",	Integer.valueOf('B')},
		{"IDS_ALLOW_SYSTEM_MISSING_VALUES", "Systemdefiniert fehlende Werte zulassen"},	// Allow system-missing values
		{"IDK_ALLOW_SYSTEM_MISSING_VALUES_KEY",	Integer.valueOf('Y')},
		{"IDS_ALLOW_BLANK_VALUES", "Leere Werte zulassen"},	// Allow blank values
		{"IDK_ALLOW_BLANK_VALUES_KEY",	Integer.valueOf('L')},
		{"IDS_SINGLE_NEW_RULE", "Neu"},	// New
		{"IDK_SINGLE_NEW_RULE_KEY",	Integer.valueOf('N')},
		{"IDS_SINGLE_DUPLICATE_RULE", "Duplizieren"},	// Duplicate
		{"IDK_SINGLE_DUPLICATE_RULE_KEY",	Integer.valueOf('U')},
		{"IDS_SINGLE_DELETE_RULE", "L\u00F6schen"},	// Delete
		{"IDK_SINGLE_DELETE_RULE_KEY",	Integer.valueOf('C')},
		{"IDS_SINGLE_VARIABLE_RULES_TAB_TITLE", "Regeln f\u00FCr eine Variable"},	// Single-Variable Rules
		{"IDS_SINGLE_VARIABLE_RULE_DEFAULT_NAME", "EinVarRegel "},	// SingleVarRule
		{"IDS_SINGLE_VARIABLE_RULE_NUMERIC_TYPE", "Numerisch"},	// Numeric
		{"IDS_SINGLE_VARIABLE_RULE_STRING_TYPE", "Zeichenfolge"},	// String
		{"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "Datum"},	// Date
		{"IDS_VALID_VALUE_WITHIN_RANGE", "Innerhalb des Bereichs"},	// Within Range
		{"IDS_VALID_VALUE_WITHIN_LIST", "In einer Liste"},	// Within a List
		{"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "Datum"},	// Date
		{"IDS_RULE_NAME_COLOUMN", "Name"},	// Name
		{"IDS_RULE_TYPE_COLOUMN", "Typ"},	// Type
		{"ERR_RULE_NAME_ERROR", "Geben Sie einen eindeutigen Namen f\u00FCr die Regel ein."},	// Specify a unique name for the rule.
		{"ERR_RULE_VALUE_ERROR", "Werte m\u00FCssen mit Typ und Format der Regel konsistent sein."},	// Values must be consistent with the type and format of the rule.
		{"ERR_GRID_EMPTY_ERROR", "Im Raster muss mindestens ein Wert definiert sein."},	// At least one value must be defined in the grid.
		{"ERR_MIN_MAX_ERROR", "Der Minimalwert darf nicht \u00FCber dem Maximalwert liegen."},	// The minimum value should not exceed the maximum value.
		{"ERR_CLEAR_GRID_MESSAGE", "Rasterzellen leeren?"},	// Clear the grid cells?
		{"ERR_RULE_IS_LINKED", "Die Regel ist mit einer oder mehreren Variablen verkn\u00FCpft. Alle Verkn\u00FCpfungen f\u00FCr die Regel werden gel\u00F6scht."},	// The rule is linked to one or more variables. All links for the rule will be deleted.
		{"IDS_DEFRULES_CVR_EXISTING_CROSS_RULES_COMMENT", "Vorhandene Validierungsregeln f\u00FCr mehrere Variablen l\u00F6schen"},	// CVR - Delete existing cross-variable validation rules
		{"IDS_DEFRULES_CVR_REDEFINE_CROSS_RULES_COMMENT", "Validierungsregeln f\u00FCr mehrere Variablen (erneut) definieren"},	// CVR - Redefine cross-variable validation rules
		{"IDS_DEFRULES_SVR_DELETE_SINGLE_VAR_RULES_COMMENT", "Vorhandene Validierungsregeln f\u00FCr eine Variable l\u00F6schen"},	// SVR - Delete existing single-variable validation rules
		{"IDS_DEFRULES_SVR_REDIFINE_SINGLE_RULES_COMMENT", "Validierungsregeln f\u00FCr eine Variable (erneut) definieren"},	// SVR - Redefine single-variable validation rules
		{"IDS_DEFRULES_SVR_DELETE_EXISTING_LINKS", "Vorhandene Verkn\u00FCpfungen zwischen Variablen und Regeln l\u00F6schen"},	// SVR - Delete existing links between variables and rules
		{"IDS_DEFRULES_SVR_REDEFINE_LINKS_COMMENT", "Verkn\u00FCpfungen zwischen Variablen und Regeln (erneut) definieren"},	// SVR - Redefine links between variables and rules
		{"IDS_CROSS_NEW_RULE", "Neu"},	// New
		{"IDK_CROSS_NEW_RULE_KEY",	Integer.valueOf('N')},
		{"IDS_CROSS_DUPLICATE_RULE", "Duplizieren"},	// Duplicate
		{"IDK_CROSS_DUPLICATE_RULE_KEY",	Integer.valueOf('P')},
		{"IDS_CROSS_DELETE_RULE", "L\u00F6schen"},	// Delete
		{"IDK_CROSS_DELETE_RULE_KEY",	Integer.valueOf('L')},
		{"IDS_CROSS_VARIABLE_RULES_TAB_TITLE", "Regeln f\u00FCr mehrere Variablen"},	// Cross-Variable Rules
		{"IDS_LOGICAL_EXPRESSION", "Logischer Ausdruck (muss bei einem ung\u00FCltigen Fall 1 entsprechen):"},	// Logical Expression (must evaluate to 1 for an invalid case):
		{"IDK_LOGICAL_EXPRESSION_KEY",	Integer.valueOf('L')},
		{"IDS_SOURCE_VARIABLES", "Variablen:"},	// Variables:
		{"IDK_SOURCE_VARIABLES_KEY",	Integer.valueOf('V')},
		{"IDS_INSERT_BUTTON_VARIABLES", "Einf\u00FCgen"},	// Insert
		{"IDK_INSERT_BUTTON_VARIABLES_KEY",	Integer.valueOf('I')},
		{"IDS_INSERT_BUTTON_FUNCTIONS", "Einf\u00FCgen"},	// Insert
		{"IDK_INSERT_BUTTON_FUNCTIONS_KEY",	Integer.valueOf('G')},
		{"IDS_FUNCTIONS_AND_SPECIAL_VARIABLES", "Funktionen und Sondervariablen"},	// Functions and Special Variables
		{"IDS_FUNCTIONS_TITLE", "Funktion:"},	// Function:
		{"IDK_FUNCTIONS_TITLE_KEY",	Integer.valueOf('F')},
		{"IDS_DISPLAY_GROUP", "Anzeigen:"},	// Display:
		{"IDK_DISPLAY_GROUP_KEY",	Integer.valueOf('Z')},
		{"IDS_DESCRIPTION_TITLE", "Beschreibung:"},	// Description:
		{"IDK_DESCRIPTION_TITLE_KEY",	Integer.valueOf('B')},
		{"IDS_CROSS_VARIABLE_RULE_DEFAULT_NAME", "MehrVarRegel "},	// CrossVarRule
		{"IDS_IDENTIFY_UNUSUAL_CASES_SYNTAX_TITLE", "Ungew\u00F6hnliche F\u00E4lle identifizieren"},	// Identify Unusual Cases
		{"IDS_IDENTIFY_UNUSUAL_CASES", "Ungew\u00F6hnliche F\u00E4lle identifizieren"},	// Identify Unusual Cases
		{"IDS_IDENTIFY_UNUSUAL_VARIABLES_CAPTION", "Variablen"},	// Variables
		{"IDS_IDENTIFY_UNUSUAL_OUTPUT_CAPTION", "Ausgabe"},	// Output
		{"IDS_IDENTIFY_UNUSUAL_SAVE_CAPTION", "Speichern"},	// Save
		{"IDS_IDENTIFY_UNUSUAL_MIS_VAL_CAPTION", "Fehlende Werte"},	// Missing Values
		{"IDS_IDENTIFY_UNUSUAL_OPTIONS_CAPTION", "Optionen"},	// Options
		{"IDS_ANALYSIS_VARIABLES", "Analysevariablen:"},	// Analysis Variables:
		{"IDK_ANALYSIS_VARIABLES_KEY",	Integer.valueOf('A')},
		{"IDS_VARIABLES", "Variablen:"},	// Variables:
		{"IDK_VARIABLES_KEY",	Integer.valueOf('V')},
		{"IDS_CASE_IDENTIFIER_VARIABLES", "Fall-ID-Variable:"},	// Case Identifier Variable:
		{"IDK_CASE_IDENTIFIER_VARIABLES_KEY",	Integer.valueOf('F')},
		{"IDS_MEASUREMENT_LABELS", "Klicken Sie in der Liste \"Variablen\" mit der rechten Maustaste auf eine Variable, um deren Messniveau zu \u00E4ndern."},	// In the Variable(s) list, right-click a variable to change the measurement level.
		{"IDS_LIST_UNUSUAL_CHECK", "Liste ungew\u00F6hnlicher F\u00E4lle und Ursachen f\u00FCr die Ungew\u00F6hnlichkeit"},	// List unusual cases and reasons for unusualness
		{"IDK_LIST_UNUSUAL_CHECK_KEY",	Integer.valueOf('L')},
		{"IDS_SUMMARIES", "Auswertungen"},	// Summaries
		{"IDS_PEER_GROUP_NORMS_CHECK", "Normwerte der Peergruppen"},	// Peer group norms
		{"IDK_PEER_GROUP_NORMS_CHECK_KEY",	Integer.valueOf('E')},
		{"IDS_ANOMALY_INDICES_CHECK", "Anomalieindizes"},	// Anomaly indices
		{"IDK_ANOMALY_INDICES_CHECK_KEY",	Integer.valueOf('A')},
		{"IDS_REASON_OCCURENCE_CHECK", "Vorkommen der Ursache nach Analysevariablen"},	// Reason occurrence by analysis variables
		{"IDK_REASON_OCCURENCE_CHECK_KEY",	Integer.valueOf('S')},
		{"IDS_CASE_PROCESSED_CHECK", "Verarbeiteter Fall"},	// Processed case
		{"IDK_CASE_PROCESSED_CHECK_KEY",	Integer.valueOf('F')},
		{"IDS_PEER_GROUP_NORMS_LABEL", "Hierbei handelt es sich um Gruppen von F\u00E4llen mit \u00E4hnlichen Werten f\u00FCr die Analysevariablen. Bei dieser Option werden die Verteilungen der Analysevariablen nach Gruppen angezeigt."},	// These are groups of cases with similar values for the analysis variables. This option produces distributions of the analysis variables by group.
		{"IDS_ANOMALY_INDICES_LABEL", "Der Anomalieindex ist ein Ma\u00DF, das die Ungew\u00F6hnlichkeit eines Falls in Bezug auf die Angeh\u00F6rigen seiner Peergruppe widerspiegelt. Bei dieser Option wird die Verteilung der Anomalie-Indexwerte bei den ungew\u00F6hnlichen F\u00E4llen angezeigt."},	// Anomaly index is a measure of unusualness relative to the members of a peer group. This option produces a distribution of anomaly index values among unusual cases.
		{"IDS_REASON_OCCURENCE_LABEL", "Hierbei wird gezeigt, wie oft jede Analysevariable die Ursache f\u00FCr die Ungew\u00F6hnlichkeit eines Falls war."},	// This option shows how often each analysis variable was the reason a case is unusual.
		{"IDS_CASE_PROCESSED_LABEL", "Bei dieser Option wird die Verteilung der F\u00E4lle zusammengefasst, die in die Analyse aufgenommen bzw. aus ihr ausgeschlossen wurden."},	// This summary lists the distribution of cases included in and excluded from the analysis.
		{"ERR_OUTPUT_ERROR", "Es wurde keine Ausgabe angefordert. W\u00E4hlen Sie auf der Registerkarte \"Ausgabe\" oder \"Speichern\" mindestens eine Option aus."},	// No output requested. Select at least one option in the Output or Save tab.
		{"IDS_SAVE_VARIABLES", "Variablen speichern"},	// Save Variables
		{"IDS_ANOMALY_INDEX_CHECK", "Anomalieindex"},	// Anomaly index
		{"IDK_ANOMALY_INDEX_CHECK_KEY",	Integer.valueOf('A')},
		{"IDS_PEER_GROUPS_CHECK", "Peergruppen"},	// Peer groups
		{"IDK_PEER_GROUPS_CHECK_KEY",	Integer.valueOf('E')},
		{"IDS_REASONS_CHECK", "Ursachen"},	// Reasons
		{"IDK_REASONS_CHECK_KEY",	Integer.valueOf('S')},
		{"IDS_REPLACE_CHECK", "Bestehende Variablen ersetzen, die denselben Namen oder Stammnamen aufweisen"},	// Replace existing variables having the same names or root names
		{"IDK_REPLACE_CHECK_KEY",	Integer.valueOf('R')},
		{"IDS_ANOMALY_INDEX_LABEL", "Misst die Ungew\u00f6hnlichkeit eines Falls in Bezug auf die Angeh\u00f6rigen seiner Peergruppe."},	// Measures the unusualness of a case relative to the members of its peer group.
		{"IDS_PEER_GROUPS_LABEL", "F\u00fcr jede Peergruppe werden drei Variablen gespeichert: ID, Fallanzahl und Gr\u00f6\u00dfe als Prozentsatz der F\u00e4lle in der Analyse."},	// For each peer group, three variables are saved: id, the member count, and the size percent relative to the cases in the analysis.
		{"IDS_REASONS_LABEL", "F\u00fcr jede Ursache werden vier Variablen gespeichert: Name der Ursachenvariablen, Wert der Ursachenvariablen, Normwert der Peergruppe und Einflussma\u00df f\u00fcr die Ursachenvariable."},	// For each reason, four variables are saved: the reason variable name, the reason variable value, the peer group norm, and the impact measure for the reason variable.
		{"IDS_EXPORT_MODEL_FILE", "Modelldatei exportieren"},	// Export model file
		{"IDS_FILE_LABEL", "Datei:"},	// File:
		{"IDK_FILE_LABEL_KEY",	Integer.valueOf('D')},
		{"IDS_BROWSE_BUTTON", "Durchsuchen..."},	// Browse...
		{"IDK_BROWSE_BUTTON_KEY",	Integer.valueOf('U')},
		{"IDS_ANOMALY_NAME_LABEL", "Name:"},	// Name:
		{"IDK_ANOMALY_NAME_LABEL_KEY",	Integer.valueOf('N')},
		{"IDS_PEER_ROOT_NAME_LABEL", "Stammname:"},	// Root name:
		{"IDK_PEER_ROOT_NAME_LABEL_KEY",	Integer.valueOf('M')},
		{"IDS_REASONS_ROOT_NAME_LABEL", "Stammname:"},	// Root name:
		{"IDK_REASONS_ROOT_NAME_LABEL_KEY",	Integer.valueOf('T')},
		{"ERR_UNUSUAL_INVALID_SPSSNAME", "Geben Sie einen g\u00fcltigen Variablennamen ein."},	// Specify a valid variable name.
		{"IDS_FILE_CHOOSER_TITLE", "Modelldatei angeben"},	// Specify Model File
		{"IDS_FILE_CHOOSER_FILE_DESC", "Extensible Markup Language (*.xml)"},	// Extensible Markup Language (*.xml)
		{"IDS_FILE_CHOOSER_FILE_EXT", "xml"},	// xml
		{"IDS_UNUSUAL_REPLACE_DUP_VAR_LABEL", "Folgende Variablen werden ersetzt:"},	// The following variables will be replaced:
		{"IDS_EXCLUDE_MISSING_VAL", "Fehlende Werte aus der Analyse ausschlie\u00DFen"},	// Exclude Missing Values from Analysis
		{"IDK_EXCLUDE_MISSING_VAL_KEY",	Integer.valueOf('E')},
		{"IDS_EXCLUDE_MISSING_VAL_LABEL", "Benutzer- und systemdefiniert fehlende Werte werden ausgeschlossen."},	// User-missing and system-missing values are excluded.
		{"IDS_INCLUDE_MISSING_VAL", "Fehlende Werte in die Analyse aufnehmen"},	// Include Missing Values in Analysis
		{"IDK_INCLUDE_MISSING_VAL_KEY",	Integer.valueOf('I')},
		{"IDS_INCLUDE_MISSING_VAL_LABEL", "Bei metrischen Variablen werden benutzer- und systemdefiniert fehlende Werte durch den Gesamtmittelwert der Variablen ersetzt. Bei kategorialen Variablen werden benutzer- und systemdefiniert fehlende Werte zusammengefasst und als Kategorie in die Analyse aufgenommen."},	// User- and system-missing values are replaced with the overall mean. User- and system-missing values are combined and treated as a category for categorical variables.
		{"IDS_USE_PROPORTION_CHECK", "Anteil fehlender Werte pro Fall als Analysevariable verwenden"},	// Use proportion of missing values by case as an analysis variable
		{"IDK_USE_PROPORTION_CHECK_KEY",	Integer.valueOf('A')},
		{"IDS_UNUSUAL_OPTIONS_CRITERIA_CAPTION", "Kriterien zum Identifizieren ungew\u00F6hnlicher F\u00E4lle"},	// Criteria for Identifying Unusual Cases
		{"IDS_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO", "Prozentsatz der F\u00E4lle mit den h\u00F6chsten Anomalieindexwerten"},	// Percentage of cases with the highest anomaly index values
		{"IDK_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO_KEY",	Integer.valueOf('E')},
		{"IDS_UNUSUAL_OPTIONS_PERCENT_COLON", "Prozent:"},	// Percent:
		{"IDK_UNUSUAL_OPTIONS_PERCENT_COLON_KEY",	Integer.valueOf('P')},
		{"IDS_UNUSUAL_OPTIONS_FIXED_RADIO", "Feste Anzahl von F\u00E4llen mit den h\u00F6chsten Anomalieindexwerten"},	// Fixed number of cases with the highest anomaly index values
		{"IDK_UNUSUAL_OPTIONS_FIXED_RADIO_KEY",	Integer.valueOf('F')},
		{"IDS_UNUSUAL_OPTIONS_NUMBER", "Anzahl:"},	// Number:
		{"IDK_UNUSUAL_OPTIONS_NUMBER_KEY",	Integer.valueOf('A')},
		{"IDS_UNUSUAL_OPTIONS_IDENTIFY_CHECK", "Nur F\u00E4lle identifizieren, deren Anomalieindex gr\u00F6\u00DFer-gleich einem Minimalwert ist"},	// Identify only cases whose anomaly index is greater than or equal to a minimum value
		{"IDK_UNUSUAL_OPTIONS_IDENTIFY_CHECK_KEY",	Integer.valueOf('I')},
		{"IDS_UNUSUAL_OPTIONS_CUTOFF_COLON", "Trennwert:"},	// Cutoff value:
		{"IDK_UNUSUAL_OPTIONS_CUTOFF_COLON_KEY",	Integer.valueOf('T')},
		{"IDS_UNUSUAL_OPTIONS_MAX_REASONS_COLON", "Maximale Anzahl von Ursachen:"},	// Maximum number of reasons:
		{"IDK_UNUSUAL_OPTIONS_MAX_REASONS_COLON_KEY",	Integer.valueOf('X')},
		{"IDS_UNUSUAL_OPTIONS_SPECIFY_TEXT", "Geben Sie an, wie viele Ursachen ausgegeben und, falls Ursachenvariablen gespeichert werden, dem aktiven Dataset hinzugef\u00FCgt werden. Der Wert wird nach unten angepasst, wenn er die Anzahl der Analysevariablen \u00FCberschreitet."},	// Specify the number of reasons to report and, if reason variables are saved, to add to the active dataset. The value is reduced if it exceeds the number of analysis variables.
		{"IDS_UNUSUAL_OPTIONS_NUMBER_CAPTION", "Anzahl von Peergruppen"},	// Number of Peer Groups
		{"IDS_UNUSUAL_OPTIONS_MIN_COLON", "Minimum:"},	// Minimum:
		{"IDK_UNUSUAL_OPTIONS_MIN_COLON_KEY",	Integer.valueOf('N')},
		{"IDS_UNUSUAL_OPTIONS_MAX_COLON", "Maximum:"},	// Maximum:
		{"IDK_UNUSUAL_OPTIONS_MAX_COLON_KEY",	Integer.valueOf('M')},
		{"ERR_UNUSUAL_OPTIONS_PERCENTAGE_ERROR", "Geben Sie einen positiven Wert ein, der 100 nicht \u00FCberschreitet."},	// Enter a positive value that does not exceed 100.
		{"ERR_UNUSUAL_OPTIONS_INTEGER_ERROR", "Geben Sie eine positive ganze Zahl ein."},	// Enter a positive integer.
		{"ERR_UNUSUAL_OPTIONS_MINMAX_ERROR", "Der Minimalwert darf nicht \u00FCber dem Maximalwert liegen."},	// The minimum value should not exceed the maximum value.
		{"ERR_UNUSUAL_OPTIONS_MAX_REASON_ERROR", "Geben Sie einen Wert kleiner-gleich 100 ein."},	// Enter a value less than or equal to 100.
		{"ERR_UNUSUAL_OPTIONS_CUTOFF_ERROR", "Geben Sie einen positiven Wert ein."},	// Enter a positive value.
		{"ERR_UNUSUAL_OPTIONS_REASON_ERROR", "Geben Sie einen Wert ein."},	// Enter a value.
    };

}
