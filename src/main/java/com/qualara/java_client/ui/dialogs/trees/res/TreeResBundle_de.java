/*
 * Supplies the German entries for the decision-tree dialogs as a ListResourceBundle: dialog
 * titles, labels, validation and warning messages, keyboard mnemonic codes, image file names and
 * combo-box item lists, all held in one static key/value table. Code that needs these values looks
 * them up by key through the ResourceBundle API. The two static helpers give it the bundle base
 * name and the image folder path without needing an instance. getContents hands the table to the
 * ListResourceBundle machinery, which builds its key lookup from it, and nothing else in the class
 * reads or changes the table. Several texts carry a %s conversion in java.util.Formatter syntax,
 * such as the test-sample label and the file-overwrite prompt, so one argument has to be
 * substituted before display; some texts also contain \n line breaks.
 */
package com.qualara.java_client.ui.dialogs.trees.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class for a German locale by name alone: it appends the
 * suffix _de to the base name that getDefaultResourceBundleName returns and loads the matching
 * class through its public no-argument constructor, which here is the implicit default. Renaming
 * the class or moving the package breaks that match, and German lookups would then stop reaching
 * these entries. Key lookup, keySet and parent fallback all come from ListResourceBundle. The
 * array under IDS_TREE_GROWING_METHOD_ARRAY lists the four method names in the same order as the
 * separate *_ITEM strings: CHAID, Exhaustive CHAID, CRT, QUEST.
 */
public class TreeResBundle_de extends ListResourceBundle {

    /**
     * Each row is a two-element {key, value} pair. ListResourceBundle copies the rows into its
     * lookup, so a null key or value fails there with a NullPointerException, and a repeated key
     * keeps only one value. Values come in three kinds: String text; Integer mnemonics autoboxed
     * from KeyEvent VK_ codes, used for every IDK_ key here; and String[] lists in three rows.
     * getString casts to String, so it throws a ClassCastException on the Integer and array rows;
     * use getObject with a cast, or getStringArray for the lists. Keys must match character for
     * character, for example IDS_TREE_VAILDATION_VARIABLE or the key containing (ROI).
     */
    private static final java.lang.Object[][] contents = new java.lang.Object[][]{
            {"IDS_TREE_DESCRIPTION", "Vor der Verwendung dieses Dialogfelds sollte für jede Variable in der Analyse das Messniveau richtig eingestellt werden. Außerdem sollten bei kategorialen abhängigen Variablen für jede Kategorie Wertbeschriftungen definiert werden."},
            {"IDS_TREE_DEFINE_DESCRIPTION", "\n\nKlicken Sie auf \"Variableneigenschaften definieren\", um das Messniveau festzulegen oder Beschriftungen für Modellvariablen zu definieren."},
            {"IDS_TREE_OK_DESCRIPTION", "\n\nKlicken Sie auf \"OK\", um das Baummodell zu definieren."},
            {"IDS_DONT_SHOW_DIALOG", "Dieses Dialogfeld nicht mehr anzeigen"},
            {"IDK_TREE_DONT_SHOW_DIALOG_KEY", java.awt.event.KeyEvent.VK_D},
            {"IDK_TREE_DEFINE_VAR_PROPERTIES_KEY", java.awt.event.KeyEvent.VK_V},
            {"IDS_TREE_CATEGORIES_TABLW_IMAGE", "normal_cat.png"},
            {"IDS_TREE_CATEGORIES_TABLW_MISSING_IMAGE", "missing_cat.png"},
            {"IDS_TREE_TITLE", "Entscheidungsbaum"},
            {"IDS_TREE_VARIABLES", "Variablen:"},
            {"IDK_TREE_VARIABLES_KEY", java.awt.event.KeyEvent.VK_V},
            {"IDS_TREE_DEPENDENT_VARIABLES", "Abhängige Variable:"},
            {"IDK_TREE_DEPENDENT_VARIABLES_KEY", java.awt.event.KeyEvent.VK_A},
            {"IDS_TREE_INDEPENDENT_VARIABLES", "Unabhängige Variablen:"},
            {"IDK_TREE_INDEPENDENT_VARIABLES_KEY", java.awt.event.KeyEvent.VK_U},
            {"IDS_TREE_CATEGORIES", "Kategorien..."},
            {"IDK_TREE_CATEGORIES_KEY", java.awt.event.KeyEvent.VK_K},
            {"IDS_TREE_FORCE_FIRST_VARIABLE", "Erste Variable erzwingen"},
            {"IDK_TREE_FORCE_FIRST_VARIABLE_KEY", java.awt.event.KeyEvent.VK_E},
            {"IDS_TREE_INFLUENCE_VARIABLES", "Einflussvariable:"},
            {"IDK_TREE_INFLUENCE_VARIABLES_KEY", java.awt.event.KeyEvent.VK_N},
            {"IDS_TREE_GROWING_METHOD", "Aufbaumethode:"},
            {"IDK_TREE_GROWING_METHOD_KEY", java.awt.event.KeyEvent.VK_A},
            {"IDS_TREE_SYNTAX_TITLE", "Entscheidungsbaum"},
            {"IDS_TREE_VALIDATION_BUTTON", "Validierung..."},
            {"IDK_TREE_VALIDATION_BUTTON_KEY", java.awt.event.KeyEvent.VK_L},
            {"IDS_TREE_CRITERIA_BUTTON", "Kriterien..."},
            {"IDK_TREE_CRITERIA_BUTTON_KEY", java.awt.event.KeyEvent.VK_T},

            {"IDS_TREE_GROWING_METHOD_CHAID_ITEM", "CHAID"},
            {"IDS_TREE_GROWING_METHOD_ECHAID_ITEM", "Exhaustive CHAID"},
            {"IDS_TREE_GROWING_METHOD_CRT_ITEM", "CRT"},
            {"IDS_TREE_GROWING_METHOD_QUEST_ITEM", "QUEST"},

            {"IDS_TREE_VAILDATION_CASES_LABEL", "Fälle mit dem Wert 1 werden der Trainingsstichprobe zugewiesen. Alle anderen werden in der Teststichprobe verwendet."},

            {"IDS_TREE_SAVE_TITLE", "Entscheidungsbaum: Speichern"},
            {"ERR_TREE_SAVE_WRNING_MSG", "Die Dateinamen für Trainings- und Testmodell müssen eindeutig sein."},

            {"IDS_TREE_SAVE_FILE_TRAINING", "Datei:"},
            {"IDK_TREE_SAVE_FILE_TRAINING_KEY", java.awt.event.KeyEvent.VK_E},
            {"IDS_TREE_SAVE_FILE_TEST", "Datei:"},
            {"IDK_TREE_SAVE_FILE_TEST_KEY", java.awt.event.KeyEvent.VK_I},

            {"IDS_TREE_SAVE_SAVED_VARIABLE", "Gespeicherte Variablen"},
            {"IDS_TREE_SAVE_EXPORT_TREE_MODEL_XML", "Baummodell als XML exportieren"},
            {"IDS_TREE_SAVE_TERMINAL_NODE", "Endknotennummer"},
            {"IDK_TREE_SAVE_TERMINAL_NODE_KEY", java.awt.event.KeyEvent.VK_T},

            {"IDS_TREE_SAVE_PREDICTED_VALUE", "Vorhergesagter Wert"},
            {"IDK_TREE_SAVE_PREDICTED_VALUE_KEY", java.awt.event.KeyEvent.VK_V},
            {"IDS_TREE_SAVE_PREDICTED_PROBABILITIES", "Geschätzte Wahrscheinlichkeiten"},
            {"IDK_TREE_SAVE_PREDICTED_PROBABILITIES_KEY", java.awt.event.KeyEvent.VK_W},

            {"IDS_TREE_SAVE_SAMPLE_ASSIGNMENT", "Stichprobenzuweisungen (Training/Tests)"},
            {"IDK_TREE_SAVE_SAMPLE_ASSIGNMENT_KEY", java.awt.event.KeyEvent.VK_S},
            {"IDS_TREE_SAVE_TRAINING_SAMPLE", "Trainingsstichprobe"},
            {"IDK_TREE_SAVE_TRAINING_SAMPLE_KEY", java.awt.event.KeyEvent.VK_A},
            {"IDS_TREE_SAVE_IDS_TEST_SAMPLE", "Teststichprobe"},
            {"IDK_TREE_SAVE_IDS_TEST_SAMPLE_KEY", java.awt.event.KeyEvent.VK_P},

            {"IDS_TREE_SAVE_XML_FILE_FILTER", "Extensible Markup Language (*.xml)"},

            {"IDS_TREE_VALIDATION_INFORMATION", "Bei Auswahl der Beschneidung ist die Kreuzvalidierung für die Methoden CRT und QUEST nicht verfügbar."},

            {"IDS_TREE_VALIDATION_TITLE", "Entscheidungsbaum: Validierung"},

            {"IDS_TREE_VALIDATION_CASE_ALLOCATION", "Fallzuweisung"},

            {"IDS_TREE_VALIDATION_NONE_RADIO", "Ohne"},
            {"IDK_TREE_VALIDATION_NONE_RADIO_KEY", java.awt.event.KeyEvent.VK_N},
            {"IDS_TREE_VALIDATION_CROSSVALIDATION_RADIO", "Kreuzvalidierung"},
            {"IDK_TREE_VALIDATION_CROSSVALIDATION_RADIO_KEY", java.awt.event.KeyEvent.VK_K},
            {"IDS_TREE_VALIDATION_SPLIT_SAMPLE_RADIO", "Split-Sample-Validierung"},
            {"IDK_TREE_VALIDATION_SPLIT_SAMPLE_RADIO_KEY", java.awt.event.KeyEvent.VK_S},
            {"IDS_TREE_VALIDATION_USE_RANDOM_RADIO", "Zufallszuweisung verwenden"},
            {"IDK_TREE_VALIDATION_USE_RANDOM_RADIO_KEY", java.awt.event.KeyEvent.VK_Z},
            {"IDS_TREE_VALIDATION_USE_VARIABLE_RADIO", "Variable verwenden"},
            {"IDK_TREE_VALIDATION_USE_VARIABLE_RADIO_KEY", java.awt.event.KeyEvent.VK_V},
            {"IDS_TREE_VALIDATION_TRAINING_TEST_RADIO", "Trainings- und Teststichproben"},
            {"IDK_TREE_VALIDATION_TRAINING_TEST_RADIO_KEY", java.awt.event.KeyEvent.VK_T},
            {"IDS_TREE_VALIDATIONTEST_SAMPLE_RADIO", "Nur Teststichprobe"},
            {"IDK_TREE_VALIDATIONTEST_SAMPLE_RADIO_KEY", java.awt.event.KeyEvent.VK_E},
            {"IDS_TREE_VAILDATION_NUMBER_SAMPLE", "Anzahl der Stichprobenaufteilungen:"},
            {"IDK_TREE_VAILDATION_NUMBER_SAMPLE_KEY", java.awt.event.KeyEvent.VK_U},
            {"IDS_TREE_VAILDATION_TRAINING_SAMPLE", "Trainingsstichprobe (%):"},

            {"IDS_TREE_VAILDATION_VARIABLE", "Variablen:"},
            {"IDK_TREE_VAILDATION_VARIABLE_KEY", java.awt.event.KeyEvent.VK_B},
            {"IDS_TREE_VAILDATION_TEST_SAMPLE", "Teststichprobe: %s"},
            {"IDS_TREE_VAILDATION_SPLIT_SAMPLE", "Stichprobe aufteilen nach:"},
            {"IDK_TREE_VAILDATION_SPLIT_SAMPLE_KEY", java.awt.event.KeyEvent.VK_P},
            {"IDS_TREE_VALIDATION_DISPLAY_RESULT", "Ergebnisse anzeigen für"},

            {"ERR_TREE_VALIDATION_WARNNING_MESSAGE", "Geben Sie einen positiven Wert kleiner als 100 ein."},
            {"ERR_TREE_VALIDATION_SPLIT_WARNNING_MSG", "Wählen Sie eine Variable zur Aufteilung der Stichprobe aus."},
            {"ERR_TREE_VALIDATION_SAMPLE_FOLD_WARNNING_MSG", "Geben Sie einen Wert zwischen 2 und 25 ein."},


            {"IDS_TREE_CATE_TITLE", "Entscheidungsbaum: Kategorien"},
            {"IDS_TREE_CATE_DEP_VAR_CATE", "Kategorien abhängiger Variablen"},
            {"IDS_TREE_CATE_VAR", "Variable:"},
            {"IDS_TREE_CATE_USE_IN", "In Analyse verwenden:"},
            {"IDK_TREE_CATE_USE_IN_KEY", java.awt.event.KeyEvent.VK_I},
            {"IDS_TREE_CATE_CATEGORY", "Kategorie"},
            {"IDS_TREE_CATE_TARGET", "Ziel"},
            {"IDS_TREE_CATE_EXCLUDE", "Ausschließen:"},
            {"IDK_TREE_CATE_EXCLUDE_KEY", java.awt.event.KeyEvent.VK_E},

            {"IDS_CRI_GLTAB_TITLE", "Aufbaugrenzwerte"},
            {"IDS_TREE_CRI_VARIABLE", "Variable"},
            {"IDS_TREE_CRI_INTERVALS", "Intervalle"},
            {"IDS_TREE_CRI_TITLE", "Entscheidungsbaum: Kriterien"},
            {"IDS_TREE_CRI_GL_MAX_DEPTH", "Maximale Baumtiefe"},
            {"IDS_TREE_CRI_GL_MIN_CASES", "Minimale Anzahl von Fällen"},

            {"IDS_TREE_CRI_GL_VALUE", "Wert:"},
            {"IDK_TREE_CRI_GL_VALUE_KEY", java.awt.event.KeyEvent.VK_W},
            {"IDS_TREE_CRI_GL_PARENT_NODE", "Übergeordneter Knoten:"},
            {"IDK_TREE_CRI_GL_PARENT_NODE_KEY", java.awt.event.KeyEvent.VK_O},
            {"IDS_TREE_CRI_GL_CHILD_NODE", "Untergeordneter Knoten:"},
            {"IDK_TREE_CRI_GL_CHILD_NODE_KEY", java.awt.event.KeyEvent.VK_G},
            {"IDS_TREE_CRI_GL_AUTOMATIC", "Automatisch"},
            {"IDK_TREE_CRI_GL_AUTOMATIC_KEY", java.awt.event.KeyEvent.VK_A},
            {"IDS_TREE_CRI_GL_CUSTOM", "Anpassen"},
            {"IDK_TREE_CRI_GL_CUSTOM_KEY", java.awt.event.KeyEvent.VK_P},
            {"IDS_TREE_CRI_GL_MAX_CASES", "Minimale Anzahl von Fällen"},

            {"IDS_TREE_CRI_GL_MAX_NO", "Die maximale Anzahl der Stufen ist 3 für CHAID; 5 für CRT und QUEST."},

            {"ERR_TREE_CRI_GL_WRNING_MSG", "Geben Sie eine positive ganze Zahl ein."},
            {"ERR_TREE_CRI_GL_PARENT_CHILD_MSG", "Die Mindestanzahl von Fällen für den übergeordneten Knoten darf nicht kleiner sein als die Mindestanzahl von Fällen für untergeordnete Knoten."},

            {"IDS_CRI_CHAIDTAB_TITLE", "CHAID"},

            {"ERR_TREE_CRI_CHAID_SPLIT_WRNING_MSG", "Geben Sie einen Wert größer als 0 und kleiner als 1 ein."},
            {"ERR_TREE_CRI_CHAID_MERG_WRNING_MSG", "Geben Sie einen Wert größer als 0 und kleiner-gleich 1 ein."},
            {"ERR_TREE_CRI_GL_MAX_NO_WRN_MSG", "Geben Sie eine ganze Zahl größer als 0 ein."},

            {"IDS_TREE_CRI_CHAID_SIGN_LEVEL", "Signifikanzniveau für"},
            {"IDS_TREE_CRI_CHAID_SPLIT_NODE", "Aufteilen von Knoten:"},
            {"IDK_TREE_CRI_CHAID_SPLIT_NODE_KEY", java.awt.event.KeyEvent.VK_F},
            {"IDS_TREE_CRI_CHAID_MERG_CATE", "Verbinden von Kategorien:"},
            {"IDK_TREE_CRI_CHAID_MERG_CATE_KEY", java.awt.event.KeyEvent.VK_I},
            {"IDS_TREE_CRI_CHAID_CHI_SQUARE", "Chi-Quadrat-Statistik"},
            {"IDS_TREE_CATE_LABEL", "Wählen Sie mithilfe der Kontrollkästchen eine Kategorie (oder Kategorien) aus, der Ihr Hauptinteresse gilt. Wenn Sie beispielsweise versuchen, die Merkmale von Personen zu ermitteln, die mit großer Wahrscheinlichkeit auf eine Postsendung antworten, so ist die Zielkategorie 'Antwort'."},

            {"IDS_TREE_CRI_CHAID_PEARSON", "Pearson"},
            {"IDK_TREE_CRI_CHAID_PEARSON_KEY", java.awt.event.KeyEvent.VK_P},
            {"IDS_TREE_CRI_CHAID_LIKELIHOOD", "Likelihood-Quotient"},
            {"IDK_TREE_CRI_CHAID_LIKELIHOOD_KEY", java.awt.event.KeyEvent.VK_L},
            {"IDS_TREE_CRI_CHAID_MAX_NO_ITERATION1", "Maximale Anzahl an Iterationen:"},
            {"IDK_TREE_CRI_CHAID_MAX_NO_ITERATION1_KEY", java.awt.event.KeyEvent.VK_X},
            {"IDS_TREE_CRI_CHAID_MIN_CHANGES1", "Mindeständerung bei den erwarteten Zellenhäufigkeiten:"},
            {"IDK_TREE_CRI_CHAID_MIN_CHANGES1_KEY", java.awt.event.KeyEvent.VK_N},
            {"IDS_TREE_CRI_CHAID_MODEL_ESTIMATION", "Modellschätzung"},
            {"IDS_TREE_CRI_CHAID_ADJUST_CHECK", "Signifikanzwerte mit der Bonferroni-Methode anpassen"},
            {"IDK_TREE_CRI_CHAID_ADJUST_CHECK_KEY", java.awt.event.KeyEvent.VK_A},
            {"IDS_TREE_CRI_CHAID_ALLOW_CHECK", "Erneute Aufteilung verbundener Kategorien innerhalb eines Knotens zulassen"},
            {"IDK_TREE_CRI_CHAID_ALLOW_CHECK_KEY", java.awt.event.KeyEvent.VK_Z},


            {"IDS_CRI_SGATETAB_TITLE", "Surrogate"},
            {"IDS_TREE_CRI_SGATES_MAX_SGATES", "Maximale Anzahl der Surrogate"},
            {"IDS_TREE_CRI_SGATES_VALUE_LABEL", "Wert:"},
            {"IDK_TREE_CRI_SGATES_VALUE_LABEL_KEY", java.awt.event.KeyEvent.VK_W},
            {"IDS_TREE_CRI_SGATES_AUTOMATIC_RADIO", "Automatisch (Anzahl der unabhängigen Variablen minus 1)"},
            {"IDK_TREE_CRI_SGATES_AUTOMATIC_RADIO_KEY", java.awt.event.KeyEvent.VK_A},
            {"IDS_TREE_CRI_SGATES_CUSTOM_RADIO", "Benutzerdefiniert:"},
            {"IDK_TREE_CRI_SGATES_CUSTOM_RADIO_KEY", java.awt.event.KeyEvent.VK_U},
            {"IDS_TREE_CRI_SGATES_ARE_USED_LABEL", "Surrogate werden verwendet, um Fälle zu klassifizieren, die bei den im Baum verwendeten unabhängigen Variablen fehlende Werte aufweisen. Geben Sie die maximale Anzahl an Surrogaten an, die für jede Aufteilung berechnet werden sollen."},

            {"IDS_CRI_QUESTTAB_TITLE", "QUEST"},
            {"IDS_TREE_CRI_QUEST_SIGN_LABEL", "Signifikanzniveau für die Aufteilung von Knoten:"},
            {"IDK_TREE_CRI_QUEST_SIGN_LABEL_KEY", java.awt.event.KeyEvent.VK_S},

            {"IDS_CRI_PRUNETAB_TITLE", "Beschneidung"},

            {"ERR_TREE_CRI_PRUN_MAX_DIFF_WRNING_MSG", "Geben Sie einen Wert als Standardfehler ein."},

            {"IDS_TREE_CRI_PRUN_MAX_DIFF_LABEL", "Maximale Differenz beim Risiko (in Standardfehlern):"},
            {"IDK_TREE_CRI_PRUN_MAX_DIFF_LABEL_KEY", java.awt.event.KeyEvent.VK_M},
            {"IDS_TREE_CRI_PRUN_PRUNE_TREE_CHECK", "Baum beschneiden, um eine Überanpassung zu vermeiden"},
            {"IDK_TREE_CRI_PRUN_PRUNE_TREE_CHECK_KEY", java.awt.event.KeyEvent.VK_P},
            {"IDS_TREE_CRI_PRUN_TEXT", "Nachdem der Baum auf seine vollständige Tiefe erweitert wurde, wird er durch Beschneiden auf den kleinsten Teilbaum reduziert, der einen zulässigen Risikowert aufweist.\n\nGeben Sie die höchste zulässige Risikodifferenz zwischen dem beschnittenen Baum und dem Teilbaum mit dem kleinsten Risiko ein.\n\nUm einen einfacheren Baum zu erzielen, erhöhen Sie die maximale Differenz. Um den Teilbaum mit dem kleinsten Risiko auszuwählen, geben Sie 0 ein."},

            {"IDS_CRI_CRTTAB_TITLE", "CRT"},
            {"ERR_TREE_CRI_CRT_MIN_CHNG_WRNING_MSG", "Geben Sie einen Wert größer als 0 ein."},
            {"IDS_TREE_CRI_CRT_GINI_RADIO", "Gini"},
            {"IDK_TREE_CRI_CRT_GINI_RADIO_KEY", java.awt.event.KeyEvent.VK_G},
            {"IDS_TREE_CRI_CRT_TWOING_RADIO", "Twoing"},
            {"IDK_TREE_CRI_CRT_TWOING_RADIO_KEY", java.awt.event.KeyEvent.VK_T},
            {"IDS_TREE_CRI_CRT_SPLIT_LABEL", "Es werden Aufteilungen gesucht, die die Homogenität der untergeordneten Knoten in Bezug auf den Wert der Zielvariablen maximieren."},
            {"IDS_TREE_CRI_CRT_CATE_LABEL", "Die Kategorien der abhängigen Variablen werden in zwei Unterklassen gruppiert. Es werden Aufteilungen gesucht, die die beiden Gruppen am besten trennen."},
            {"IDS_TREE_CRI_CRT_SIMIALR_LABEL", "Ähnlich wie Twoing, außer dass nur nebeneinander liegende Kategorien gruppiert werden können. Dieses Maß steht nur für ordinal abhängige Variablen zur Verfügung."},
            {"IDS_TREE_CRI_ORDER_RADIO", "Ordinales Twoing"},
            {"IDK_TREE_CRI_ORDER_RADIO_KEY", java.awt.event.KeyEvent.VK_O},

            {"IDS_TREE_CRI_CRT_IMPURITY_TITLE", "Unreinheitsmaß"},
            {"IDS_TREE_CRI_CRT_MIN_CHANGE", "Mindeständerung bei der Verbesserung:"},
            {"IDK_TREE_CRI_CRT_MIN_CHANGE_KEY", java.awt.event.KeyEvent.VK_M},
            {"IDS_TREE_CRI_CRT_LARGE_VAL", "Große Werte ergeben tendenziell kleinere Bäume."},

            {"IDS_CRI_INVALS_TAB_TITLE", "Intervalle"},
            {"ERR_TREE_CRI_INVALS_RANGE_WRNING_MSG", "Die Anzahl der Intervalle muss zwischen 2 und 64 liegen."},
            {"IDS_TREE_CRI_INVALS_FIXED", "Feste Zahl"},
            {"IDK_TREE_CRI_INVALS_FIXED_KEY", java.awt.event.KeyEvent.VK_F},
            {"IDS_TREE_CRI_INVALS_CUSTOM", "Anpassen"},
            {"IDK_TREE_CRI_INVALS_CUSTOM_KEY", java.awt.event.KeyEvent.VK_S},
            {"IDS_TREE_CRI_INVALS_VALUE", "Wert:"},
            {"IDK_TREE_CRI_INVALS_VALUE_KEY", java.awt.event.KeyEvent.VK_W},
            {"IDS_TREE_CRI_INVALS_INTERVALS_TITLE", "Intervalle für metrische unabhängige Variablen"},
            {"IDS_TREE_CRI_INVALS_INTERVALS", "Intervalle"},
            {"IDK_TREE_CRI_INVALS_INTERVALS_KEY", java.awt.event.KeyEvent.VK_I},

            {"IDS_TREE_CRI_QUEST_AN_INDEPENDENT", "Zum Aufteilen eines Knotens kann keine unabhängige Variable verwendet werden, es sei denn, ihr Signifikanzwert ist kleiner-gleich dem von Ihnen angegebenen Niveau."},

            {"IDS_TREE_OPT_TITLE", "Entscheidungsbaum: Optionen"},
            {"IDS_TREE_OPT_USER_MISSING_TITLE", "Benutzerdefiniert fehlende Werte nominaler unabhängiger Variablen"},
            {"IDS_TREE_OPT_TREAT_AS_MISSING", "Als fehlende Werte behandeln"},
            {"IDK_TREE_OPT_TREAT_AS_MISSING_KEY", java.awt.event.KeyEvent.VK_F},
            {"IDS_TREE_OPT_TREAT_AS_VALID", "Als gültige Werte behandeln"},
            {"IDK_TREE_OPT_TREAT_AS_VALID_KEY", java.awt.event.KeyEvent.VK_G},
            {"IDS_TREE_OPT_TREATMENT", "Die Behandlung von Fällen mit fehlenden Werten unabhängiger Variablen hängt von der Aufbaumethode ab.\n\nBei CHAID werden fehlende Werte in den Aufbauprozess des Baums als gleitende Kategorie aufgenommen, die mit anderen Kategorien an Baumknoten zusammengeführt werden kann.\n\nBei CRT und QUEST werden fehlende Werte aus dem Aufbauprozess des Baums ausgeschlossen, jedoch mithilfe von Surrogaten klassifiziert."},

            {"IDS_TREE_OPT_MIS_PREDICT", "Vorhergesagte Kategorie:"},
            {"IDS_TREE_OPT_MIS_ACTUAL", "Tatsächlich"},
            {"IDS_TREE_OPT_MIS_CATEGORY", "Kategorie:"},
            {"IDS_TREE_OPT_EQUAL", "In allen Kategorien gleich"},
            {"IDK_TREE_OPT_EQUAL_KEY", java.awt.event.KeyEvent.VK_E},
            {"IDS_TREE_OPT_DUP_LOWER", "Unteres Dreieck duplizieren"},
            {"IDK_TREE_OPT_DUP_LOWER_KEY", java.awt.event.KeyEvent.VK_L},
            {"IDS_TREE_OPT_DUP_UPPER", "Oberes Dreieck duplizieren"},
            {"IDK_TREE_OPT_DUP_UPPER_KEY", java.awt.event.KeyEvent.VK_O},
            {"IDS_TREE_OPT_USE_USE", "Durchschnittliche Zellenwerte verwenden"},
            {"IDK_TREE_OPT_USE_USE_KEY", java.awt.event.KeyEvent.VK_S},

            {"ERR_TREE_OPT_REPLACE_VALS_UPPER_TRIANGLE", "Werte im oberen Dreieck ersetzen?"},
            {"ERR_TREE_OPT_REPLACE_VALS_LOWER_TRIANGLE", "Werte im unteren Dreieck ersetzen?"},
            {"ERR_TREE_OPT_REPLACE_EXISTING_VALS", "Vorhandene Werte ersetzen?"},

            {"IS_TREE_OPT_FILL_MATRIX_TITLE", "Füllmatrix"},

            {"IDS_TREE_OPT_PROFIT_ENTER", "Geben Sie für jede Kategorie Werte für Ertrag und Ausgaben ein. Die Gewinne werden automatisch berechnet."},
            {"IDS_TREE_OPT_PROFIT_CUSTOM", "Anpassen"},
            {"IDK_TREE_OPT_PROFIT_CUSTOM_KEY", java.awt.event.KeyEvent.VK_P},
            {"IDS_TREE_OPT_PROFIT_NONE", "Ohne"},
            {"IDK_TREE_OPT_PROFIT_NONE_KEY", java.awt.event.KeyEvent.VK_N},
            {"IDS_TREE_OPT_MIS_REVENUE", "Werte für Ertrag und Ausgaben:"},
            {"IDK_TREE_OPT_MIS_REVENUE_KEY", java.awt.event.KeyEvent.VK_R},
            {"IDS_TREE_OPT_PROFIT_REVENUE", "Ertrag"},
            {"IDS_TREE_OPT_PROFIT_EXPENSE", "Ausgaben"},
            {"IDS_TREE_OPT_PROFIT", "Gewinn"},

            {"IDS_TREE_OPT_SCR_USE_ORDINAL", "Für jede Kategorie ordinalen Rang verwenden"},
            {"IDK_TREE_OPT_SCR_USE_ORDINAL_KEY", java.awt.event.KeyEvent.VK_O},
            {"IDS_TREE_OPT_SCR_CATEGORY", "Kategoriescores"},
            {"IDK_TREE_OPT_SCR_CATEGORY_KEY", java.awt.event.KeyEvent.VK_S},

            {"IDS_TREE_OPT_PP_OBTAIN", "Aus Trainingsstichprobe übernehmen (empirische A-priori-Wahrscheinlichkeiten)"},
            {"IDK_TREE_OPT_PP_OBTAIN_KEY", java.awt.event.KeyEvent.VK_T},
            {"IDS_TREE_OPT_PP_EQUAL", "In allen Kategorien gleich"},
            {"IDK_TREE_OPT_PP_EQUAL_KEY", java.awt.event.KeyEvent.VK_E},
            {"IDS_TREE_OPT_PP_CUSTOM", "Anpassen"},
            {"IDK_TREE_OPT_PP_CUSTOM_KEY", java.awt.event.KeyEvent.VK_P},
            {"IDS_TREE_OPT_PP_ADJUST", "A-priori-Wahrscheinlichkeiten anhand der Fehlklassifizierungskosten korrigieren"},
            {"IDK_TREE_OPT_PP_ADJUST_KEY", java.awt.event.KeyEvent.VK_A},

            {"IDS_TREE_OPT_MISSINGVAL_TITLE", "Fehlende Werte"},
            {"IDS_TREE_OPT_MISSCLASS_TITLE", "Fehlklassifizierungskosten"},
            {"IDS_TREE_OPT_PROFITS_TITLE", "Gewinne"},
            {"IDS_TREE_OPT_SCORES_TITLE", "Scores"},
            {"IDS_TREE_OPT_PPT_TITLE", "A-priori-Wahrscheinlichkeiten"},
            {"IDS_TREE_OPT_SCORES_VALUE", "Wert"},
            {"IDS_TREE_OPT_SCORES_LABEL", "Die Scores müssen kategorieübergreifend eindeutig sein."},

            {"IDS_BROWSE_3DOT", "Durchsuchen..."},
            {"IDK_BROWSE_3DOT_KEY", java.awt.event.KeyEvent.VK_U},
            {"IDS_BROWSE_3_DOT", "Durchsuchen..."},
            {"IDK_BROWSE_3_DOT_KEY", java.awt.event.KeyEvent.VK_C},

            {"IDS_TREE_OPT_PPT_PRIORS", "A-priori-Wahrscheinlichkeiten:"},
            {"IDK_TREE_OPT_PPT_PRIORS_KEY", java.awt.event.KeyEvent.VK_I},
            {"IDS_TREE_OPT_PPT_SUM", "Summe der Werte:"},
            {"IDS_TREE_OPT_PPT_VALUES", "Die Werte werden automatisch normalisiert"},
            {"IDS_TREE_POT_CUSTOM", "Anpassen"},
            {"IDK_TREE_POT_CUSTOM_KEY", java.awt.event.KeyEvent.VK_P},

            {"IDS_TREE_OUTPUT_TITLE", "Entscheidungsbaum: Ausgabe"},

            {"ERR_TREE_WRNING_MSG", "In der Methode QUEST sind nur nominale abhängige Variablen zulässig."},

            {"IDS_TREE_GROWING_METHOD_ARRAY", new String[]{"CHAID", "Exhaustive CHAID", "CRT", "QUEST"}},

            {"ERR_TREE_CRI_SGATE_WRNING_MSG", "Die maximale Anzahl an Surrogaten ist um 1 kleiner als die Anzahl der unabhängigen Variablen. Im aktuellen Fall ist der zulässige Maximalwert %s"},

            {"ERR_TREE_OPUT_TREE_WRNING_MSG", "Geben Sie einen Prozentsatz zwischen 10 und 200 ein."},

            {"ERR_TREE_OPUT_RULES_NODES_MSG", "Geben Sie eine positive ganze Zahl ein."},
            {"ERR_TREE_OPUT_RULES_PTAGE_MSG", "Geben Sie einen positiven Wert kleiner als 100 ein."},
            {"ERR_TREE_OPUT_RULES_INDEX_MSG", "Geben Sie einen nicht negativen Wert ein."},
            {"ERR_TREE_CRI_QUEST_WRNING_MSG", "Geben Sie einen Wert größer als 0 und kleiner als 1 ein."},

            {"ERR_TREE_QUEST_WRNING_MSG", "In der Methode QUEST sind keine Einflussvariablen zulässig. Soll die Einflussvariable entfernt werden?"},
            {"IDK_TREE_OPT_MIS_ACTUAL_KEY", java.awt.event.KeyEvent.VK_T},
            {"IDS_TREE_OPT_SCR_CUSTOM", "Anpassen"},
            {"IDK_TREE_OPT_SCR_CUSTOM_KEY", java.awt.event.KeyEvent.VK_P},

            {"ERR_TREE_ENTER_NUMBER_MSG", "Geben Sie eine Zahl ein."},
            {"ERR_TREE_NON_NEGATE_MSG", "Geben Sie einen nicht negativen Wert ein."},
            {"ERR_TREE_UNIQUE_MSG", "Scores müssen eindeutig sein."},

            {"IDS_TREE_OUTPUT_STATISTICS", "Statistik"},
            {"IDS_TREE_OUTPUT_MODEL", "Modell"},
            {"IDS_TREE_OUTPUT_SUMMARY", "Übersicht"},
            {"IDK_TREE_OUTPUT_SUMMARY_KEY", java.awt.event.KeyEvent.VK_S},
            {"IDS_TREE_OUTPUT_RISK", "Risiko"},
            {"IDK_TREE_OUTPUT_RISK_KEY", java.awt.event.KeyEvent.VK_R},
            {"IDS_TREE_OUTPUT_CLASSIFICATION_TABLE", "Klassifikationstabelle"},
            {"IDK_TREE_OUTPUT_CLASSIFICATION_TABLE_KEY", java.awt.event.KeyEvent.VK_K},
            {"IDS_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES", "Werte für Kosten, A-priori-Wahrscheinlichkeit, Score und Gewinn"},
            {"IDK_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES_KEY", java.awt.event.KeyEvent.VK_O},

            {"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLES", "Unabhängige Variablen"},
            {"IDS_TREE_OUTPUT_IMPORTANCE_TO_MODEL", "Wichtigkeit für Modell"},
            {"IDK_TREE_OUTPUT_IMPORTANCE_TO_MODEL_KEY", java.awt.event.KeyEvent.VK_I},
            {"IDS_TREE_OUTPUT_SURROGATES_BY_SPLIT", "Surrogate nach Aufteilung"},
            {"IDK_TREE_OUTPUT_SURROGATES_BY_SPLIT_KEY", java.awt.event.KeyEvent.VK_U},

            {"IDS_TREE_OUTPUT_SUMMARY_NP", "Übersicht"},
            {"IDK_TREE_OUTPUT_SUMMARY_NP_KEY", java.awt.event.KeyEvent.VK_B},
            {"IDS_TREE_OUTPUT_BY_TARGET_CATEGORY", "Nach Zielkategorie"},
            {"IDK_TREE_OUTPUT_BY_TARGET_CATEGORY_KEY", java.awt.event.KeyEvent.VK_N},

            {"IDS_TREE_OUTPUT_ROWS", "Zeilen:"},
            {"IDK_TREE_OUTPUT_ROWS_KEY", java.awt.event.KeyEvent.VK_Z},
            {"IDS_TREE_OUTPUT_SORT_ORDER", "Sortier\n-reihenfolge:"},
            {"IDK_TREE_OUTPUT_SORT_ORDER_KEY", java.awt.event.KeyEvent.VK_T},
            {"IDS_TREE_OUTPUT_PERCENTILE_INCREMENT", "Perzentil\n-inkrement:"},
            {"IDK_TREE_OUTPUT_PERCENTILE_INCREMENT_KEY", java.awt.event.KeyEvent.VK_P},
            {"IDS_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS", "Kumulative Statistik anzeigen"},
            {"IDK_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS_KEY", java.awt.event.KeyEvent.VK_A},

            {"IDS_TREE_OUTPUT_ROWS_COMBO_ITEMS", new String[]{"Endknoten", "Perzentile", "Beides"}},
            {"IDS_TREE_OUTPUT_SORT_ORDER_COMBO_ITEMS", new String[]{"Absteigend", "Aufsteigend"}},

            {"IDS_TREE_OUTPUT_TREE", "Baum"},
            {"IDK_TREE_OUTPUT_TREE_KEY", java.awt.event.KeyEvent.VK_M},
            {"IDS_TREE_OUTPUT_DISPLAY", "Anzeige"},
            {"IDS_TREE_OUTPUT_ORIENTATION", "Ausrichtung:"},
            {"IDS_TREE_OUTPUT_TOP_DOWN", "Von oben nach unten"},
            {"IDK_TREE_OUTPUT_TOP_DOWN_KEY", java.awt.event.KeyEvent.VK_U},
            {"IDS_TREE_OUTPUT_LEFT_TO_RIGHT", "Von links nach rechts"},
            {"IDK_TREE_OUTPUT_LEFT_TO_RIGHT_KEY", java.awt.event.KeyEvent.VK_L},
            {"IDS_TREE_OUTPUT_RIGHT_TO_LEFT", "Von rechts nach links"},
            {"IDK_TREE_OUTPUT_RIGHT_TO_LEFT_KEY", java.awt.event.KeyEvent.VK_R},

            {"IDS_TREE_OUTPUT_NODE_CONTENTS", "Knoteninhalte:"},
            {"IDS_TREE_OUTPUT_TABLE", "Tabelle"},
            {"IDK_TREE_OUTPUT_TABLE_KEY", java.awt.event.KeyEvent.VK_B},
            {"IDS_TREE_OUTPUT_CHART", "Diagramm"},
            {"IDK_TREE_OUTPUT_CHART_KEY", java.awt.event.KeyEvent.VK_G},
            {"IDS_TREE_OUTPUT_TABLE_AND_CHART", "Tabelle und Diagramm"},
            {"IDK_TREE_OUTPUT_TABLE_AND_CHART_KEY", java.awt.event.KeyEvent.VK_A},

            {"IDS_TREE_OUTPUT_SCALE", "Skala:"},
            {"IDS_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES", "Automatisch (reduziert die Skala für große Bäume)"},
            {"IDK_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES_KEY", java.awt.event.KeyEvent.VK_O},
            {"IDS_TREE_OUTPUT_CUSTOM", "Anpassen"},
            {"IDK_TREE_OUTPUT_CUSTOM_KEY", java.awt.event.KeyEvent.VK_S},
            {"IDS_TREE_OUTPUT_PERCENT", "Prozent:"},
            {"IDK_TREE_OUTPUT_PERCENT_KEY", java.awt.event.KeyEvent.VK_P},

            {"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS", "Statistik für unabhängige Variablen"},
            {"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS_KEY", java.awt.event.KeyEvent.VK_S},

            {"IDS_TREE_OUTPUT_NODE_DEFINITIONS", "Knotendefinitionen"},
            {"IDK_TREE_OUTPUT_NODE_DEFINITIONS_KEY", java.awt.event.KeyEvent.VK_N},
            {"IDS_TREE_OUTPUT_TREE_IN_TABLE_FORMAT", "Baum im Tabellenformat"},
            {"IDK_TREE_OUTPUT_TREE_IN_TABLE_FORMAT_KEY", java.awt.event.KeyEvent.VK_F},

            {"IDS_TREE_OUTPUT_PLOTS", "Diagramme"},
            {"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL", "Wichtigkeit der unabhängigen Variablen im Modell"},
            {"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL_KEY", java.awt.event.KeyEvent.VK_I},

            {"IDS_TREE_OUTPUT_NODE_PERFORMANCE", "Knotenleistung"},

            {"IDS_TREE_OUTPUT_GAIN", "Gewinn"},
            {"IDK_TREE_OUTPUT_GAIN_KEY", java.awt.event.KeyEvent.VK_G},
            {"IDS_TREE_OUTPUT_INDEX", "Index"},
            {"IDK_TREE_OUTPUT_INDEX_KEY", java.awt.event.KeyEvent.VK_N},
            {"IDS_TREE_OUTPUT_RESPONSE", "Antwort"},
            {"IDK_TREE_OUTPUT_RESPONSE_KEY", java.awt.event.KeyEvent.VK_A},
            {"IDS_TREE_OUTPUT_MEAN", "Mittelwert"},
            {"IDK_TREE_OUTPUT_MEAN_KEY", java.awt.event.KeyEvent.VK_M},
            {"IDS_TREE_OUTPUT_AVERAGE_PROFIT", "Durchschnittlicher Gewinn"},
            {"IDK_TREE_OUTPUT_AVERAGE_PROFIT_KEY", java.awt.event.KeyEvent.VK_D},
            {"IDS_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)", "Anlageertrag (ROI)"},
            {"IDK_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)_KEY", java.awt.event.KeyEvent.VK_R},


            {"IDS_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT", "Perzentil\n-inkrement:"},
            {"IDK_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT_KEY", java.awt.event.KeyEvent.VK_P},

            {"IDS_TREE_OUTPUT_RULES", "Regeln"},
            {"IDS_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES", "Klassifizierungsregeln erstellen"},
            {"IDK_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES_KEY", java.awt.event.KeyEvent.VK_G},
            {"IDS_TREE_OUTPUT_SYNTAX", "Syntax"},
            {"IDS_TREE_OUTPUT_SPSS", "SPSS Statistics"},
            {"IDK_TREE_OUTPUT_SPSS_KEY", java.awt.event.KeyEvent.VK_S},
            {"IDS_TREE_OUTPUT_SQL", "SQL"},
            {"IDK_TREE_OUTPUT_SQL_KEY", java.awt.event.KeyEvent.VK_Q},
            {"IDS_TREE_OUTPUT_SIMPLE_TEXT", "Text"},
            {"IDK_TREE_OUTPUT_SIMPLE_TEXT_KEY", java.awt.event.KeyEvent.VK_X},
            {"IDS_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS", "Variablen- und Wertbeschriftungen verwenden"},
            {"IDK_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS_KEY", java.awt.event.KeyEvent.VK_U},

            {"IDS_TREE_OUTPUT_TYPE", "Typ"},
            {"IDS_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES", "Fällen Werte zuweisen"},
            {"IDK_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES_KEY", java.awt.event.KeyEvent.VK_Z},
            {"IDS_TREE_OUTPUT_SELECT_CASES", "Fälle auswählen"},
            {"IDK_TREE_OUTPUT_SELECT_CASES_KEY", java.awt.event.KeyEvent.VK_L},
            {"IDS_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES", "Surrogate in SPSS Statistics- und SQL-Regeln einschließen"},
            {"IDK_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES_KEY", java.awt.event.KeyEvent.VK_I},

            {"IDS_TREE_OUTPUT_NODES", "Knoten"},
            {"IDS_TREE_OUTPUT_ALL_TERMINAL_NODES", "Alle Endknoten"},
            {"IDK_TREE_OUTPUT_ALL_TERMINAL_NODES_KEY", java.awt.event.KeyEvent.VK_A},
            {"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES", "Beste Endknoten"},
            {"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_KEY", java.awt.event.KeyEvent.VK_B},
            {"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES", "Beste Endknoten bis zu einem angegebenen Prozentsatz der Fälle"},
            {"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES_KEY", java.awt.event.KeyEvent.VK_E},
            {"IDS_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE", "Endknoten, deren Indexwert einen Trennwert erreicht oder überschreitet"},
            {"IDK_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE_KEY", java.awt.event.KeyEvent.VK_R},
            {"IDS_TREE_OUTPUT_ALL_NODES", "Alle Knoten"},
            {"IDK_TREE_OUTPUT_ALL_NODES_KEY", java.awt.event.KeyEvent.VK_O},

            {"IDS_TREE_OUTPUT_NUMBER_OF_NODES", "Anzahl der Knoten:"},
            {"IDK_TREE_OUTPUT_NUMBER_OF_NODES_KEY", java.awt.event.KeyEvent.VK_N},
            {"IDS_TREE_OUTPUT_PERCENTAGE", "Prozent:"},
            {"IDK_TREE_OUTPUT_PERCENTAGE_KEY", java.awt.event.KeyEvent.VK_P},
            {"IDS_TREE_OUTPUT_MINIMUM_INDEX_VALUE", "Minimaler Indexwert:"},
            {"IDK_TREE_OUTPUT_MINIMUM_INDEX_VALUE_KEY", java.awt.event.KeyEvent.VK_W},

            {"IDS_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE", "Regeln in Datei exportieren"},
            {"IDK_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE_KEY", java.awt.event.KeyEvent.VK_X},
            {"IDS_TREE_OUTPUT_FILE", "Datei:"},
            {"IDK_TREE_OUTPUT_FILE_KEY", java.awt.event.KeyEvent.VK_T},
            {"IDS_TREE_OUTPUT_BROWSE", "Durchsuchen..."},
            {"IDK_TREE_OUTPUT_BROWSE_KEY", java.awt.event.KeyEvent.VK_H},
            {"IDS_TREE_OUTPUT_RULES_FILE_DLG_TITLE", "Datei für Klassifizierungsregeln angeben"},
            {"IDS_TREE_OUTPUT_SYNTAX_FILTER", "Syntaxdateien (*.sps)"},
            {"IDS_TREE_OUTPUT_SYNTAX_FILTER_EXTN", ".sps"},
            {"IDS_TREE_OUTPUT_SQL_FILTER", "SQL-Dateien (*.sql)"},
            {"IDS_TREE_OUTPUT_SQL_FILTER_EXTN", ".sql"},
            {"IDS_TREE_OUTPUT_TEXT_FILE_FILTER", "Textdateien (*.txt)"},
            {"IDS_TREE_OUTPUT_TEXT_FILE_FILTER_EXTN", ".txt"},

            {"ERR_TREE_CATEGORIES_WRNING_MSG", "In der Analyse können maximal 64 Kategorien verwendet werden. Schließen Sie einige Kategorien aus."},
            {"ERR_TREE_CRI_SGATE_WRNING_MSG1", "Die maximale Anzahl an Surrogaten ist um 1 kleiner als die Anzahl der unabhängigen Variablen. Im aktuellen Fall gibt es keine unabhängigen Variablen."},

            {"IDK_TREE_VAILDATION_TRAINING_SAMPLE_KEY", java.awt.event.KeyEvent.VK_T},

            {"IDS_TREE_CONTEXT_MENU_DESC_LABEL", "Klicken Sie mit der rechten Maustaste auf eine Variable, um ihr Messniveau in der Variablenliste zu ändern"},
            {"IDS_TREE_ORDINAL_STRING_NOT_ACCEPTED_WRNING_MSG", "Im Modell dürfen keine ordinalen Zeichenfolgevariablen verwendet werden."},

            {"IDS_TREE_CATE_MAX_TITLE", "Maximalzahl der abhängigen Kategorien"},
            {"ERR_TREE_CATE_MAX_MESSAGE", "In der Analyse sind maximal 64 Kategorien für die abhängige Variable zulässig.\n\nKlicken Sie auf \"Kategorien definieren\", um einige Kategorien auszuschließen.\n\nKlicken Sie auf \"Abbrechen\", um zum Hauptdialog zurückzukehren.\n"},

            {"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES", "Kategorien definieren"},
            {"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_KEY", java.awt.event.KeyEvent.VK_D},
            {"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL", "Abbrechen"},
            {"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL_KEY", java.awt.event.KeyEvent.VK_END},

            {"ERR_TREE_CATE_MESSAGE", "Wenn Sie die Kategorien in die Analyse aufnehmen, werden Ihre %s-Spezifikationen unvollständig."},
            {"IDS_TREE_CATE_MESSAGE_PART_COST", "Kosten"},
            {"IDS_TREE_CATE_MESSAGE_PART_PROFIT", "Profit"},
            {"IDS_TREE_CATE_MESSAGE_PART_PPT", "A-priori-Wahrscheinlichkeit"},
            {"IDS_TREE_CATE_MESSAGE_PART_SCORE", "Score"},
            {"IDS_TREE_CATE_MESSAGE_PART_AND", "und"},

            {"ERR_TREE_CUSTOM_CATE_DEP_VAR_LOST_MSG", "Spezifikationen zur benutzerdefinierten Kategorie für die abhängige Variable gehen verloren. Dazu gehören sämtliche benutzerdefinierten Kosten, A-priori-Wahrscheinlichkeiten, Scores und Gewinne. Soll die Variable entfernt werden?"},

            {"IDS_TREE_CRI_CHAID_BONFE_LABEL", "Bonferroni-Methode"},
            {"IDS_TREE_CRI_CHAID_CATE_LABEL", "Kategorien innerhalb eines Knotens"},

            {"IDS_TREE_SAVE_FILE_TITLE", "Modelldatei angeben"},
            {"ERR_TREE_RESET", "Die folgenden in der Baumanalyse verwendeten Variablen sind nicht mehr vorhanden oder ihre Werte haben sich geändert. Entfernen Sie diese Variablen aus dem Baum oder klicken Sie auf 'Zurücksetzen' und geben Sie die Baumanalyse erneut an.\n%s"},
            {"ERR_DIR_MISSING", "Das Verzeichnis %s existiert nicht. Soll es erstellt werden?"},
            {"ERR_FILE_OVERWRITE", "Die Datei %s ist bereits vorhanden.\nErsetzen?"},
            {"ERR_FORCE_VARIABLE_CHECK", "Kreuzvalidierung steht nicht zur Verfügung, wenn ein Prädiktor zwangsweise in das Modell aufgenommen wird. Kreuzvalidierung inaktivieren?"},

    };

    /**
     * A classpath-style relative path with forward slashes and a trailing slash, so appending an
     * image entry from the table gives a full resource name. For example, IMAGES_DIR +
     * "normal_cat.png" becomes com/qualara/java_client/ui/dialogs/trees/res/images/normal_cat.png;
     * without the trailing slash the folder and file name would run together. It has no leading
     * slash. ClassLoader.getResource reads such a name from the classpath root, while
     * Class.getResource would resolve it relative to the calling class's package.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/trees/res/images/";

    /**
     * The method is static, so callers can get the folder without loading the bundle. It returns
     * the same constant whatever the locale, because it does not depend on any bundle instance.
     * The result is the folder only; callers append the file name themselves.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     * Returns the base name in dotted form without the _de suffix, which is the form
     * ResourceBundle.getBundle expects. Passed with a German Locale, it makes the loader try
     * TreeResBundle_de, which is this class; other locales try their own suffixes, then those of
     * the default locale, then the base name itself. The name is a plain literal, so it does not
     * follow the package if the classes are moved.
     */
    public static String getDefaultResourceBundleName() {

        return "com.qualara.java_client.ui.dialogs.trees.res.TreeResBundle";
    }

    /**
     * Hands back the shared static array itself, not a copy, so every instance returns the same
     * table. ListResourceBundle calls this when it first builds its lookup. It casts row[0] to
     * String as the key and takes row[1] as the value, so every row must keep exactly that
     * two-element shape with a String key.
     */
    @Override
    public java.lang.Object[][] getContents() {
        return contents;
    }
}
